/*
 * Converts one fuel-consumption or fuel-economy figure into all twelve listed units and shows the
 * list as text. onCreate loads a database record by the "id" intent extra, taking its favorite
 * flag, usage count and saved source-unit index, and wires the input handlers. The Convert
 * placeholder, the unit and precision dialogs and the refresh menu item each parse the input into
 * cnum and then call convert. convert reads the factor row from getNums, formats every line,
 * records usage and an event through listDB, and swaps the placeholder for the results box. The
 * helper is opened in onCreate and closed in onDestroy.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class fuel extends SherlockActivity {
	/**
	 * Database helper opened in onCreate and used by convert and the favorite toggle; it is closed
	 * in onDestroy, so no database call is valid after that.
	 */
	private listDB mDbHelper;
	private Menu menu;
	/**
	 * Record id taken from the "id" intent extra; every read and write in this activity targets
	 * this one row.
	 */
	private long mRowId;
	private TextView first_text;
	private TextView precision_text;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private TextView second_text;
	private EditText results;
	private TextView third_text;
	private TextView date_view;
	private TextView value_text;
	private TextView undo_button;
	private TextView to_unit;
	private TextView unit_text;
	private TableLayout tlayout;
	private TableRow trow3;
	private TextView placeholder;
	String curr;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Favorite flag from the record's fav column; the menu toggle treats 0 as not favorite and any
	 * other value as favorite, then stores 1 or 0.
	 */
	private long isFavorite = 0;
	/**
	 * Input value after parsing. In a division chain it is updated part by part, so a parse that
	 * fails midway, such as "8/x", leaves it at 8.
	 */
	private double cnum;
	/**
	 * Usage count read from the record's used_num column; convert pre-increments it before storing
	 * it.
	 */
	private long usenum;
	private String use_name;
	/**
	 * SharedPreferences file read for theme_pref in onCreate and again in onCreateOptionsMenu.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Formatter used for the lines when prec is true, and always for the input value in the share
	 * text. Each "#" is an optional digit, so with this pattern 29.40 prints as "29.4" and, in an
	 * English locale, 1234.567 prints as "1,234.57".
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private int mYear;
	/**
	 * True once a precision other than "No formatting" is chosen; convert then formats through df
	 * instead of printing the raw double.
	 */
	private boolean prec = false;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	
	/**
	 * Source and target units. Index order matters because getNums columns follow it. convert also
	 * treats indices 1 to 6 (distance per volume) as one group, and 0 plus 7 to 11 (volume per
	 * distance) as the other.
	 */
	String[] units = { "liters/100 km", "miles/gallon(US)", "km/gallon(US)", "miles/gallon(UK)", "km/gallon(UK)",  "miles/liter", "km/liter", "gallons(US)/100 miles",  "gallons(US)/100 km", "gallons(UK)/100 miles", "gallons(UK)/100 km", "liters/100 miles"};			
	/**
	 * Same list with a leading "All available units" entry, so index n here is index n-1 in units;
	 * only entry pos1, which stays 0, is ever shown.
	 */
	String[] to_units = { "All available units", "liters/100 km", "miles/gallon(US)", "km/gallon(US)", "miles/gallon(UK)", "km/gallon(UK)",  "miles/liter", "km/liter", "gallons(US)/100 miles",  "gallons(US)/100 km", "gallons(UK)/100 miles", "gallons(UK)/100 km", "liters/100 miles"};
	/**
	 * Source unit index into units and the row selector for getNums; it is loaded from the
	 * record's from_unit column and changed by the unit dialog.
	 */
	private int pos = 0;
	private int pos1 = 0;
	
	/**
	 * Starts at units[0]; onCreate changes pos but not this field, which is refreshed only by
	 * convert and the unit dialog.
	 */
	private CharSequence from_unit = units[0];
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        // The theme has to be applied before super.onCreate and setContentView so the inflated
        // views pick it up; the layout file is chosen from the same preference.
        SharedPreferences settings2 = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE);
      	Boolean theme_pref = settings2.getBoolean("theme_pref", false);
      	if(theme_pref == true){
      		int SDK_INT = Build.VERSION.SDK_INT;
      		// Froyo and older get the light theme with a dark action bar instead of the full dark
      		// theme.
      		if(SDK_INT <= Build.VERSION_CODES.FROYO) {
      			setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
      		}
      		else {
      			setTheme(R.style.Theme_Sherlock);
      		}
      	}
    	super.onCreate(savedInstanceState);
    	if(theme_pref == true){
    		setContentView(R.layout.layout_dark);
    	}
    	else {
            setContentView(R.layout.layout);
        }
    	SpannableString s = new SpannableString("Fuel");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Update the action bar title with the TypefaceSpan instance
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
    	first_text=(TextView)findViewById(R.id.Question_text);
    	third_text=(TextView)findViewById(R.id.upcoming);
    	value_text=(TextView)findViewById(R.id.image_text);
    	unit_text=(TextView)findViewById(R.id.TextView02);
    	trow3=(TableRow)findViewById(R.id.TableRow03);
    	// This row is hidden here and nothing else in the activity shows it again.
    	trow3.setVisibility(View.GONE);
    	unit_text.setText(units[0]);
    	precision_text=(TextView)findViewById(R.id.TextView03);
    	to_unit=(TextView)findViewById(R.id.TextView05);
    	// Shows to_units[0] because pos1 is never changed.
    	to_unit.setText(to_units[pos1]);
    	placeholder=(TextView)findViewById(R.id.image_placeholder);
        first_edit=(EditText)findViewById(R.id.question);
        results=(EditText)findViewById(R.id.results);
        tlayout = (TableLayout)findViewById(R.id.TableLayout05);
        mDbHelper = new listDB(this);
        mDbHelper.open();
        Bundle extras = getIntent().getExtras(); 
        // Bundle.getLong yields 0 when the "id" key is absent.
        mRowId = extras.getLong("id");
        
        // The reads below rely on fetchDeck returning the cursor already positioned on the record,
        // since no move call is made here.
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // startManagingCursor ties this cursor to the activity lifecycle, so it is not closed
        // here, unlike the one opened in convert.
        startManagingCursor(nCursor);
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        // Restores the saved source unit; the value indexes units directly, so it has to lie in 0
        // to 11.
        pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
        unit_text.setText(units[pos]);
        // The label matches prec starting false, even though df already holds the two-place
        // pattern.
        precision_text.setText("No formatting");
    	// Tapping the unit label opens the unit dialog, which reconverts at once when input is
    	// present.
    	unit_text.setOnClickListener(new OnClickListener(){
        	public void onClick(View view){
        		unitOptions();
        	}
    	});
    	precision_text.setOnClickListener(new OnClickListener(){
        	public void onClick(View view){
        		precisionOptions();
        	}
    	});
    	// The placeholder view acts as the Convert button. On success it hides the soft keyboard;
    	// on a parse error it returns early and leaves the keyboard up.
    	placeholder.setOnClickListener(new OnClickListener(){
	    	public void onClick(View arg0) {
	    		// Input may be a plain number or a chain of divisions evaluated left to right.
	    		// "3/4" gives 0.75 and "100/2/5" gives 10. A trailing slash is ignored because
	    		// split drops trailing empty strings. A leading slash or any non-numeric part
	    		// makes parseDouble throw NumberFormatException, which shows a message and skips
	    		// the conversion. A zero divisor gives Infinity, or NaN for 0/0.
	    		if(!first_edit.getText().toString().equals("")){
	    			String s;
	    			s = first_edit.getText().toString();
	    			boolean p;
	    			p = s.contains("/");
	    			try{
	    			if(p == true){
	    				String[] parts;
	    				parts = s.split("/");
	    				// Input such as "/" or "//" splits into an empty array, so parseDouble
	    				// never runs; this explicit throw routes it to the same message.
	    				if (parts.length == 0) {
	    					throw new NumberFormatException();
	    				}
	    				Double[] deci = new Double[parts.length];
	    				for(int i = 0; i < parts.length; i++){
	    					// parseDouble trims surrounding whitespace and also accepts forms such
	    					// as "1e3", "NaN" or "Infinity".
	    					deci[i] = Double.parseDouble(parts[i]);
	    					if(i == 0){
	    						cnum = deci[i];
	    					}
	    					else{
	    						cnum = cnum/deci[i];
	    					}
	    				}
	    			}
	    			else{
	    			cnum = Double.parseDouble(first_edit.getText().toString());
	    			}
	    			}
	    			catch(NumberFormatException e){
	    				Toast.makeText(fuel.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    				return;
	    			}
	    			// convert reads cnum and pos from the fields, so both must be set before this
	    			// call.
	    			convert();
	    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	                imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    		}
	    		else{
	    			Toast.makeText(fuel.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();					
	    		}
	    	}
    	});
    }
    /**
     * Returns the factor row for the current pos. Entry i pairs units[pos] with units[i], and the
     * diagonal entry is 1.0 so the source unit echoes the input. convert decides whether to
     * multiply or divide by each entry. For a pos outside 0 to 11, the zero-filled array of length
     * 12 comes back.
     */
    private double[] getNums(){
    	double[] num = new double[units.length];
    	switch(pos){
    	case 0:
    		// Row for liters/100 km. With input 8, index 1 gives 235.2145833 / 8 ≈ 29.4
    		// miles/gallon(US) and index 11 gives 8 × 1.609344 ≈ 12.87 liters/100 miles.
    		num = new double[] {1.0,235.2145833,378.5411784,282.4809363,454.609,62.1371192,100.0,0.4251437,0.2641721,0.3540062,0.2199692,1.609344};
    		break;
    	case 1:
    		// Row for miles/gallon(US). With input 30, index 0 gives 235.2145833 / 30 ≈ 7.84
    		// liters/100 km and index 2 gives 30 × 1.609344 ≈ 48.28 km/gallon(US).
    		num = new double[] {235.2145833,1.0,1.609344,1.2009499,1.9327416,0.2641721,0.4251437,100.0,62.1371192,83.2674185,51.7399751,378.5411784};
    		break;
    	case 2:
    		num = new double[] {378.5411784,0.6213712,1.0,0.7462357,1.2009499,0.1641489,0.2641721,160.9344,100.0,134.0059203,83.2674185,609.2029742};
    		break;
    	case 3:
    		num = new double[] {282.4809363,0.8326742,1.3400592,1.0,1.609344,0.2199692,0.3540062,120.0949926,74.6235687,100.0,62.1371192,454.609};
    		break;
    	case 4:
    		num = new double[] {454.609,0.5173998,0.8326742,0.6213712,1.0,0.1366826,0.2199692,193.2741557,120.0949926,160.9344,100.0,731.6222665};
    		break;
    	case 5:
    		num = new double[] {62.1371192,3.7854118,6.0920297,4.54609,7.3162227,1.0,1.609344,26.4172052,16.4148903,21.9969248,13.6682554,100.0};
    		break;
    	case 6:
    		num = new double[] {100.0,2.3521458,3.7854118,2.8248094,4.54609,0.6213712,1.0,42.5143707,26.4172052,35.400619,21.9969248,160.9344};
    		break;
    	case 7:
    		// Row for gallons(US)/100 miles. With input 3, index 8 gives 3 × 0.6213712 ≈ 1.86
    		// gallons(US)/100 km and index 1 gives 100 / 3 ≈ 33.33 miles/gallon(US).
    		num = new double[] {2.3521458,100.0,160.9344,120.0949926,193.2741557,26.4172052,42.5143707,1.0,0.6213712,0.8326742,0.5173998,3.7854118};
    		break;
    	case 8:
    		num = new double[] {3.7854118,62.1371192,100.0,74.6235687,120.0949926,16.4148903,26.4172052,1.609344,1.0,1.3400592,0.8326742,6.0920297};
    		break;
    	case 9:
    		num = new double[] {2.8248094,83.2674185,134.0059203,100.0,160.9344,21.9969248,35.400619,1.2009499,0.7462357,1.0,0.6213712,4.54609};
    		break;
    	case 10:
    		num = new double[] {4.54609,51.7399751,83.2674185,62.1371192,100.0,13.6682554,21.9969248,1.9327416,1.2009499,1.609344,1.0,7.3162227};
    		break;
    	case 11:
    		num = new double[] {0.6213712,378.5411784,609.2029742,454.609,731.6222665,100.0,160.9344,0.2641721,0.1641489,0.2199692,0.1366826,1.0};
    		break;
    	default:
    		break;
    	}
    	return num;
    }
    /**
     * Builds one line per unit in units order. Every pos block applies one rule: a target in the
     * same group as the source gets cnum × factor, and a target in the other group gets factor /
     * cnum, since the two groups are reciprocal in form. With cnum 0 the reciprocal lines become
     * Infinity and the others 0. Afterwards the usage data, the event and the results view are
     * updated.
     */
    private void convert(){
    	StringBuilder builder = new StringBuilder();	
    	double[] num = getNums();
    	// Refreshed here so the event text and a later share name the unit actually converted
    	// from.
    	from_unit = units[pos];
    	// Both branches hold the same twelve pos blocks with the same multiply/divide split; they
    	// differ only in df.format versus the raw double, so any change to one needs the same
    	// change in the other.
    	if(prec == true){
    		// For liters/100 km, indices 1 to 6 are divided and 7 to 11 multiplied. Input 8 with
    		// "#,##0.##" shows "29.4 miles/gallon(US)" and "12.87 liters/100 miles".
    		if(pos == 0){
    			for(int i = 0; i < units.length; i++){
        			if(i == pos){
        				builder.append( df.format((num[i]*cnum)) + " " + units[i] + "\n");
        			}
        			else if(i == pos + 1 || i == pos + 2 || i == pos + 3 || i == pos + 4 || i == pos + 5 || i == pos + 6){
        				builder.append( df.format((num[i]/cnum)) + " " + units[i] + "\n");
        			}
        			else{
        				builder.append(df.format((num[i]*cnum)) + " " + units[i] + "\n");
        			}
        		}
    			
    		}
    		// For miles/gallon(US), pos + 1 to pos + 5 reach indices 2 to 6 and are multiplied;
    		// index 0 and 7 to 11 are divided.
    		if(pos == 1){
    			for(int i = 0; i < units.length; i++){
        			if(i == pos){
        				builder.append( df.format((num[i]*cnum)) + " " + units[i] + "\n");
        			}
        			else if(i == pos + 1 || i == pos + 2 || i == pos + 3 || i == pos + 4 || i == pos + 5){
        				builder.append( df.format((num[i]*cnum)) + " " + units[i] + "\n");
        			}
        			else{
        				builder.append(df.format((num[i]/cnum)) + " " + units[i] + "\n");
        			}
        		}	
    		}
    		if(pos == 2){
    			for(int i = 0; i < units.length; i++){
        			if(i == pos){
        				builder.append( df.format((num[i]*cnum)) + " " + units[i] + "\n");
        			}
        			else if(i == pos + 1 || i == pos + 2 || i == pos + 3 || i == pos + 4 || i == pos - 1){
        				builder.append( df.format((num[i]*cnum)) + " " + units[i] + "\n");
        			}
        			else{
        				builder.append(df.format((num[i]/cnum)) + " " + units[i] + "\n");
        			}
        		}	
    		}
    		if(pos == 3){
    			for(int i = 0; i < units.length; i++){
        			if(i == pos){
        				builder.append( df.format((num[i]*cnum)) + " " + units[i] + "\n");
        			}
        			else if(i == pos + 1 || i == pos + 2 || i == pos + 3 || i == pos - 2 || i == pos - 1){
        				builder.append( df.format((num[i]*cnum)) + " " + units[i] + "\n");
        			}
        			else{
        				builder.append(df.format((num[i]/cnum)) + " " + units[i] + "\n");
        			}
        		}	
    		}
    		if(pos == 4){
    			for(int i = 0; i < units.length; i++){
        			if(i == pos){
        				builder.append( df.format((num[i]*cnum)) + " " + units[i] + "\n");
        			}
        			else if(i == pos + 1 || i == pos + 2 || i == pos - 3 || i == pos - 2 || i == pos - 1){
        				builder.append( df.format((num[i]*cnum)) + " " + units[i] + "\n");
        			}
        			else{
        				builder.append(df.format((num[i]/cnum)) + " " + units[i] + "\n");
        			}
        		}	
    		}
    		if(pos == 5){
    			for(int i = 0; i < units.length; i++){
        			if(i == pos){
        				builder.append( df.format((num[i]*cnum)) + " " + units[i] + "\n");
        			}
        			else if(i == pos + 1 || i == pos - 4 || i == pos - 3 || i == pos - 2 || i == pos - 1){
        				builder.append( df.format((num[i]*cnum)) + " " + units[i] + "\n");
        			}
        			else{
        				builder.append(df.format((num[i]/cnum)) + " " + units[i] + "\n");
        			}
        		}	
    		}
    		if(pos == 6){
    			for(int i = 0; i < units.length; i++){
        			if(i == pos){
        				builder.append( df.format((num[i]*cnum)) + " " + units[i] + "\n");
        			}
        			else if(i == pos - 5 || i == pos - 4 || i == pos - 3 || i == pos - 2 || i == pos - 1){
        				builder.append( df.format((num[i]*cnum)) + " " + units[i] + "\n");
        			}
        			else{
        				builder.append(df.format((num[i]/cnum)) + " " + units[i] + "\n");
        			}
        		}	
    		}
    		if(pos == 7){
    			for(int i = 0; i < units.length; i++){
        			if(i == pos){
        				builder.append( df.format((num[i]*cnum)) + " " + units[i] + "\n");
        			}
        			else if(i == 0 || i == pos + 1 || i == pos + 2 || i == pos + 3 || i == pos + 4){
        				builder.append( df.format((num[i]*cnum)) + " " + units[i] + "\n");
        			}
        			else{
        				builder.append(df.format((num[i]/cnum)) + " " + units[i] + "\n");
        			}
        		}	
    		}
    		if(pos == 8){
    			for(int i = 0; i < units.length; i++){
        			if(i == pos){
        				builder.append( df.format((num[i]*cnum)) + " " + units[i] + "\n");
        			}
        			else if(i == 0 || i == pos + 1 || i == pos + 2 || i == pos + 3 || i == pos - 1){
        				builder.append( df.format((num[i]*cnum)) + " " + units[i] + "\n");
        			}
        			else{
        				builder.append(df.format((num[i]/cnum)) + " " + units[i] + "\n");
        			}
        		}	
    		}
    		if(pos == 9){
    			for(int i = 0; i < units.length; i++){
        			if(i == pos){
        				builder.append( df.format((num[i]*cnum)) + " " + units[i] + "\n");
        			}
        			else if(i == 0 || i == pos + 1 || i == pos + 2 || i == pos - 1 || i == pos - 2){
        				builder.append( df.format((num[i]*cnum)) + " " + units[i] + "\n");
        			}
        			else{
        				builder.append(df.format((num[i]/cnum)) + " " + units[i] + "\n");
        			}
        		}	
    		}
    		if(pos == 10){
    			for(int i = 0; i < units.length; i++){
        			if(i == pos){
        				builder.append( df.format((num[i]*cnum)) + " " + units[i] + "\n");
        			}
        			else if(i == 0 || i == pos + 1 || i == pos - 3 || i == pos - 1 || i == pos - 2){
        				builder.append( df.format((num[i]*cnum)) + " " + units[i] + "\n");
        			}
        			else{
        				builder.append(df.format((num[i]/cnum)) + " " + units[i] + "\n");
        			}
        		}	
    		}
    		if(pos == 11){
    			for(int i = 0; i < units.length; i++){
        			if(i == pos){
        				builder.append( df.format((num[i]*cnum)) + " " + units[i] + "\n");
        			}
        			else if(i == 0 || i == pos - 4 || i == pos - 3 || i == pos - 1 || i == pos - 2){
        				builder.append( df.format((num[i]*cnum)) + " " + units[i] + "\n");
        			}
        			else{
        				builder.append(df.format((num[i]/cnum)) + " " + units[i] + "\n");
        			}
        		}	
    		}
    	}
    	
    	else {
    		// Unformatted lines concatenate the double directly, so Java's Double.toString form
    		// appears, including long fractions and scientific notation such as 1.0E-4 for values
    		// below 0.001.
    		if(pos == 0){
    			for(int i = 0; i < units.length; i++){
        			if(i == pos){
        				// cnum × 1.0 echoes the input for the source unit.
        				builder.append(( ((cnum)*num[i])) + " " + units[i] + "\n");
        			}
        			else if(i == pos + 1 || i == pos + 2 || i == pos + 3 || i == pos + 4 || i == pos + 5 || i == pos + 6){
        				builder.append(( ((num[i])/cnum)) + " " + units[i] + "\n");
        			}
        			else{
        				builder.append((((cnum)*num[i])) + " " + units[i] + "\n");
        			}
        		}
    			
    		}
    		if(pos == 1){
    			for(int i = 0; i < units.length; i++){
        			if(i == pos){
        				builder.append(( ((cnum)*num[i])) + " " + units[i] + "\n");
        			}
        			else if(i == pos + 1 || i == pos + 2 || i == pos + 3 || i == pos + 4 || i == pos + 5){
        				builder.append(( ((cnum)*num[i])) + " " + units[i] + "\n");
        			}
        			else{
        				builder.append(( ((num[i])/cnum)) + " " + units[i] + "\n");
        			}
        		}	
    		}
    		if(pos == 2){
    			for(int i = 0; i < units.length; i++){
        			if(i == pos){
        				builder.append(( ((cnum)*num[i])) + " " + units[i] + "\n");
        			}
        			else if(i == pos + 1 || i == pos + 2 || i == pos + 3 || i == pos + 4|| i == pos - 1){
        				builder.append(( ((cnum)*num[i])) + " " + units[i] + "\n");
        			}
        			else{
        				builder.append(( ((num[i])/cnum)) + " " + units[i] + "\n");
        			}
        		}	
    		}
    		if(pos == 3){
    			for(int i = 0; i < units.length; i++){
        			if(i == pos){
        				builder.append(( ((cnum)*num[i])) + " " + units[i] + "\n");
        			}
        			else if(i == pos + 1 || i == pos + 2 || i == pos + 3 || i == pos - 2 || i == pos - 1){
        				builder.append(( ((cnum)*num[i])) + " " + units[i] + "\n");
        			}
        			else{
        				builder.append(( ((num[i])/cnum)) + " " + units[i] + "\n");
        			}
        		}	
    		}
    		if(pos == 4){
    			for(int i = 0; i < units.length; i++){
        			if(i == pos){
        				builder.append(( ((cnum)*num[i])) + " " + units[i] + "\n");
        			}
        			else if(i == pos + 1 || i == pos + 2 || i == pos - 3 || i == pos - 2 || i == pos - 1){
        				builder.append(( ((cnum)*num[i])) + " " + units[i] + "\n");
        			}
        			else{
        				builder.append(( ((num[i])/cnum)) + " " + units[i] + "\n");
        			}
        		}	
    		}
    		if(pos == 5){
    			for(int i = 0; i < units.length; i++){
        			if(i == pos){
        				builder.append(( ((cnum)*num[i])) + " " + units[i] + "\n");
        			}
        			else if(i == pos + 1 || i == pos - 4 || i == pos - 3 || i == pos - 2 || i == pos - 1){
        				builder.append(( ((cnum)*num[i])) + " " + units[i] + "\n");
        			}
        			else{
        				builder.append(( ((num[i])/cnum)) + " " + units[i] + "\n");
        			}
        		}	
    		}
    		if(pos == 6){
    			for(int i = 0; i < units.length; i++){
        			if(i == pos){
        				builder.append(( ((cnum)*num[i])) + " " + units[i] + "\n");
        			}
        			else if(i == pos - 5 || i == pos - 4 || i == pos - 3 || i == pos - 2 || i == pos - 1){
        				builder.append(( ((cnum)*num[i])) + " " + units[i] + "\n");
        			}
        			else{
        				builder.append(( ((num[i])/cnum)) + " " + units[i] + "\n");
        			}
        		}	
    		}
    		if(pos == 7){
    			for(int i = 0; i < units.length; i++){
        			if(i == pos){
        				builder.append(( ((cnum)*num[i])) + " " + units[i] + "\n");
        			}
        			else if(i == 0 || i == pos + 1 || i == pos + 2 || i == pos + 3  || i == pos + 4){
        				builder.append(( ((cnum)*num[i])) + " " + units[i] + "\n");
        			}
        			else{
        				builder.append(( ((num[i])/cnum)) + " " + units[i] + "\n");
        			}
        		}	
    		}
    		if(pos == 8){
    			for(int i = 0; i < units.length; i++){
        			if(i == pos){
        				builder.append(( ((cnum)*num[i])) + " " + units[i] + "\n");
        			}
        			else if(i == 0 || i == pos + 1 || i == pos + 2 || i == pos + 3|| i == pos - 1){
        				builder.append(( ((cnum)*num[i])) + " " + units[i] + "\n");
        			}
        			else{
        				builder.append(( ((num[i])/cnum)) + " " + units[i] + "\n");
        			}
        		}	
    		}
    		if(pos == 9){
    			for(int i = 0; i < units.length; i++){
        			if(i == pos){
        				builder.append(( ((cnum)*num[i])) + " " + units[i] + "\n");
        			}
        			else if(i == 0 || i == pos + 1 || i == pos + 2 || i == pos - 1 || i == pos - 2){
        				builder.append(( ((cnum)*num[i])) + " " + units[i] + "\n");
        			}
        			else{
        				builder.append(( ((num[i])/cnum)) + " " + units[i] + "\n");
        			}
        		}	
    		}
    		if(pos == 10){
    			for(int i = 0; i < units.length; i++){
        			if(i == pos){
        				builder.append(( ((cnum)*num[i])) + " " + units[i] + "\n");
        			}
        			else if(i == 0 || i == pos + 1 || i == pos - 3 || i == pos - 1 || i == pos - 2){
        				builder.append(( ((cnum)*num[i])) + " " + units[i] + "\n");
        			}
        			else{
        				builder.append(( ((num[i])/cnum)) + " " + units[i] + "\n");
        			}
        		}	
    		}
    		if(pos == 11){
    			for(int i = 0; i < units.length; i++){
        			if(i == pos){
        				builder.append(( ((cnum)*num[i])) + " " + units[i] + "\n");
        			}
        			else if(i == 0 || i == pos - 4 || i == pos - 3 || i == pos - 1 || i == pos - 2){
        				builder.append(( ((cnum)*num[i])) + " " + units[i] + "\n");
        			}
        			else{
        				builder.append(( ((num[i])/cnum)) + " " + units[i] + "\n");
        			}
        		}	
    		}
    	}
        // Seconds since the epoch, not milliseconds. Each conversion adds one to the stored count.
        long timestamp = System.currentTimeMillis() / 1000;
		// usenum started from the stored used_num, so the count continues across launches of this
		// activity.
		mDbHelper.updateUsed(mRowId, "times" , (timestamp), (++usenum));
		// This is the only updatePosition call, so a unit picked in the dialog is passed to the
		// database only once a conversion runs.
		mDbHelper.updatePosition(mRowId, pos, pos);
		// A fresh, unmanaged cursor is opened just to read the record name and is closed at once.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The event keeps the raw input text, such as "3/4", rather than cnum, followed by the
		// same lines shown on screen.
		mDbHelper.createEvent(title, timestamp, first_edit.getText().toString() + " " + from_unit + " equals:\n" + builder.toString(),mRowId);
		// Results replace the placeholder; the clear menu item restores it.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
    }
    /**
     * The theme preference is read again here because onCreate kept it only in a local; the light
     * theme keeps the menu's default icons.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) { // Inflates the menu and applies dark icons for the dark theme
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.card_menu, menu);
        SharedPreferences settings2 = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE);
    	Boolean theme_pref = settings2.getBoolean("theme_pref", false);
    	if(theme_pref == true){
    		menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
    		menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
    	}
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Lets the user pick the source unit; -1 leaves no item checked. Picking closes the dialog
     * and, when input is present, reparses and reconverts with the same steps as the Convert
     * button.
     */
    public void unitOptions(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Choose...");

        builder.setSingleChoiceItems(units, -1, 

        new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int item) {
            	// item is an index into units, so it serves directly as pos and as the getNums
            	// row.
            	pos = item;
            	from_unit = units[item];
            	unit_text.setText(from_unit);
                dialog.cancel();
                if(!first_edit.getText().toString().equals("")){
	    			String s;
	    			s = first_edit.getText().toString();
	    			boolean p;
	    			p = s.contains("/");
	    			try{
	    			if(p == true){
	    				String[] parts;
	    				parts = s.split("/");
	    				if (parts.length == 0) {
	    					throw new NumberFormatException();
	    				}
	    				Double[] deci = new Double[parts.length];
	    				for(int i = 0; i < parts.length; i++){
	    					deci[i] = Double.parseDouble(parts[i]);
	    					if(i == 0){
	    						cnum = deci[i];
	    					}
	    					else{
	    						cnum = cnum/deci[i];
	    					}
	    				}
	    			}
	    			else{
	    			cnum = Double.parseDouble(first_edit.getText().toString());
	    			}
	    			}
	    			catch(NumberFormatException e){
	    				Toast.makeText(fuel.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    				// A parse error returns before convert, leaving the earlier results on
	    				// screen while unit_text already shows the new unit.
	    				return;
	    			}
	    			convert();
	    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	                imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                }
            }

        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Sets prec and df from the chosen item and reconverts if input is present. The choice lives
     * only in these fields and is not written anywhere, so a new instance starts with prec false.
     */
    public void precisionOptions(){
        // Item index maps to the number of optional fraction digits: items 1 to 9 give 2 to 10,
        // and items 10 to 12 give 15, 20 and 50.
        final CharSequence[] items = {"No formatting", "2 decimal points","3 decimal points","4 decimal points","5 decimal points","6 decimal points","7 decimal points","8 decimal points","9 decimal points","10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Choose...");

        builder.setSingleChoiceItems(items, -1, 

        new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int item) {
            	precision_text.setText(items[item]);
            	// "No formatting" clears prec but keeps the previous df, which the share action
            	// still uses for the input value.
            	if(item == 0){
            		prec = false;
            	}
            	if(item == 1){
            		prec = true;
            		// The digits are optional, so "2 decimal points" shows at most two and drops
            		// trailing zeros: 12.5 prints as "12.5", not "12.50".
            		df = new DecimalFormat("#,##0.##");
            	}
            	if(item == 2){
            		prec = true;
            		df = new DecimalFormat("#,##0.###");
            	}
            	if(item == 3){
            		prec = true;
            		df = new DecimalFormat("#,##0.####");
            	}
            	if(item == 4){
            		prec = true;
            		df = new DecimalFormat("#,##0.#####");
            	}
            	if(item == 5){
            		prec = true;
            		df = new DecimalFormat("#,##0.######");
            	}
            	if(item == 6){
            		prec = true;
            		df = new DecimalFormat("#,##0.#######");
            	}
            	if(item == 7){
            		prec = true;
            		df = new DecimalFormat("#,##0.########");
            	}
            	if(item == 8){
            		prec = true;
            		df = new DecimalFormat("#,##0.#########");
            	}
            	if(item == 9){
            		prec = true;
            		df = new DecimalFormat("#,##0.##########");
            	}
            	if(item == 10){
            		prec = true;
            		df = new DecimalFormat("#,##0.###############");
            	}
            	if(item == 11){
            		prec = true;
            		df = new DecimalFormat("#,##0.####################");
            	}
            	if(item == 12){
            		prec = true;
            		df = new DecimalFormat("#,##0.##################################################");
            	}dialog.cancel();
            	if(!first_edit.getText().toString().equals("")){
	    			String s;
	    			s = first_edit.getText().toString();
	    			boolean p;
	    			p = s.contains("/");
	    			try{
	    			if(p == true){
	    				String[] parts;
	    				parts = s.split("/");
	    				if (parts.length == 0) {
	    					throw new NumberFormatException();
	    				}
	    				Double[] deci = new Double[parts.length];
	    				for(int i = 0; i < parts.length; i++){
	    					deci[i] = Double.parseDouble(parts[i]);
	    					if(i == 0){
	    						cnum = deci[i];
	    					}
	    					else{
	    						cnum = cnum/deci[i];
	    					}
	    				}
	    			}
	    			else{
	    			cnum = Double.parseDouble(first_edit.getText().toString());
	    			}
	    			}
	    			catch(NumberFormatException e){
	    				Toast.makeText(fuel.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    				return;
	    			}
	    			convert();
	    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	                imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            	}
            }

        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Returns true for the four handled ids and false for any other, without calling the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) { // Menu button click listeners
    	boolean result = true;
    	switch(item.getItemId()){
    	case R.id.menu_fav:
            	// The field is updated along with the database write so the next toggle flips from
            	// the stored state.
            	if(isFavorite == 0){
            		mDbHelper.updateFav(mRowId, 1);
            		isFavorite = 1;
            		Toast.makeText(fuel.this, "Added to favorites", Toast.LENGTH_SHORT).show();
            	}
            	else{
            		mDbHelper.updateFav(mRowId, 0);
            		isFavorite = 0;
            		Toast.makeText(fuel.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
            	}
            	break;
    	case R.id.menu_share:
    		// The share text is the input formatted with df, then from_unit, then the results box;
    		// before any conversion cnum is 0 and the results are empty.
    		Intent sendIntent = new Intent(Intent.ACTION_SEND);
    		sendIntent.setType("text/plain");
    		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
    		sendIntent.putExtra(Intent.EXTRA_TEXT, df.format(cnum) + " "  + from_unit + " =\n" + results.getText().toString());
    		startActivity(Intent.createChooser(sendIntent, "Share..."));
    		break;
    	case R.id.menu_clear:
    		// Returns to the pre-conversion view: empty input, hidden results, visible
    		// placeholder. cnum and the database are left as they are.
    		first_edit.setText("");
    		results.setText("");
    		results.setVisibility(View.GONE);
    		placeholder.setVisibility(View.VISIBLE);
    		break;
    	case R.id.menu_refresh:
    		// Unlike the Convert button, convert sits inside the try here, and the keyboard is
    		// hidden even when parsing fails.
    		if(!first_edit.getText().toString().equals("")){
    			String s;
    			s = first_edit.getText().toString();
    			boolean p;
    			p = s.contains("/");
    			try{
    			if(p == true){
    				String[] parts;
    				parts = s.split("/");
    				if (parts.length == 0) {
    					throw new NumberFormatException();
    				}
    				Double[] deci = new Double[parts.length];
    				for(int i = 0; i < parts.length; i++){
    					deci[i] = Double.parseDouble(parts[i]);
    					if(i == 0){
    						cnum = deci[i];
    					}
    					else{
    						cnum = cnum/deci[i];
    					}
    				}
    			}
    			else{
    			cnum = Double.parseDouble(first_edit.getText().toString());
    			}
    			convert();
    			}
    			catch(NumberFormatException e){
    				Toast.makeText(fuel.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    			}
    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    		}
    		else{
    			Toast.makeText(fuel.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();					
    		}
    		break;
    	default:
    		result=false;
    	}
    	return result;
    }

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the superclass teardown; the cursor from
		// onCreate is managed by the activity.
		mDbHelper.close();
		super.onDestroy();
	}
}
