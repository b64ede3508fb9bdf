/*
 * Runs one converter screen for lumber volumes. Input can be a number or a chain of divisions,
 * converted into one target unit or into every unit at once. It reads and writes its state through
 * listDB using the row id passed in the starting intent: the last from and to units, a use
 * counter, a favorite flag and a list of favorite unit pairs. Every handler that can trigger a
 * conversion first parses the input into cnum and then calls convert(). convert() multiplies cnum
 * by one row of factors from getNums, shows the text, logs it as an event and saves the unit
 * choices. The action bar list switches between the free converter and a favorites mode, and the
 * infavs flag tells convert() which unit indices to use.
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
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SpinnerAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.OnNavigationListener;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class volume_lumber extends SherlockActivity {
	private TextView first_text, second_text, third_text, value_text, unit_text, precision_text, to_unit, placeholder, date_view, undo_button;
	private EditText first_edit, second_edit, third_edit, results;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private long mRowId;
	private Menu menu;
	/**
	 * Mirrors the row's "fav" column as 0 or 1. The favorite menu item flips both this field and
	 * the database value together.
	 */
	private long isFavorite = 0;
	String curr;
	/**
	 * Use counter loaded from "used_num". convert() pre-increments it before storing, so the
	 * stored value counts the conversion that just ran.
	 */
	private long usenum;
	private String use_name;
    private String PREF_FILE_NAME = "PrefFile"; 
    /**
     * Formatter used only when prec is true, and always when sharing. The number of '#' after the
     * decimal point is the maximum number of fraction digits, so this default keeps at most 2.
     */
    private DecimalFormat df = new DecimalFormat("#,##0.##");
    /**
     * False means results are built by plain double-to-string concatenation, which can show values
     * like 1.0E-5 instead of a formatted number.
     */
    private boolean prec = false;
    private listDB mDbHelper;
    private TableLayout tlayout;
    /**
     * Source unit names. Their order is also the column order of every factor row returned by
     * getNums, so the two must change together.
     */
    String [] units = {"1000 board feet","1000 square feet (1/2-inch panels)","1000 square feet (1/4-inch panels)","1000 square feet (1/8-inch panels)","1000 square feet (3/4-inch panels)","1000 square feet (3/8-inch panels)","board feet","cord","cord (80 cubic ft)","cord feet","cross tie","cubic feet","cubic inch","cubic meter","cunit","pallet","switch tie"};
    /**
     * Index into units for the source unit. It is restored from the database and saved back by
     * convert().
     */
    private int pos = 0;
    /**
     * Target choices: index 0 means every unit, and index k (k >= 1) names units[k-1]. This is why
     * convert() subtracts 1 from target indices.
     */
    String [] to_units = {"All available units","1000 board feet","1000 square feet (1/2-inch panels)","1000 square feet (1/4-inch panels)","1000 square feet (1/8-inch panels)","1000 square feet (3/4-inch panels)","1000 square feet (3/8-inch panels)","board feet","cord","cord (80 cubic ft)","cord feet","cross tie","cubic feet","cubic inch","cubic meter","cunit","pallet","switch tie"};
    /**
     * Index into to_units, not units. A value of 0 makes convert() list all units.
     */
    private int pos1 = 0;
    /**
     * Source unit name used in the event log text and the share text.
     */
    private CharSequence from_unit = units[0];
    private TextView favu;
    /**
     * Index of the selected favorite pair within fav1, fav2 and favunits.
     */
    private int fav_pos = 0;
    /**
     * fav1 holds source indices into units and fav2 holds target indices into to_units. They are
     * parallel lists and are always added to and removed from in step.
     */
    ArrayList<String> fav1 = new ArrayList<String>();
    ArrayList<String> fav2 = new ArrayList<String>();
    /**
     * Space-joined string forms of fav1 and fav2, as stored in the database columns "from_fav" and
     * "to_fav".
     */
    private String f1, f2;
    /**
     * Set by the action bar list. When true, convert() takes its units from the selected favorite
     * pair instead of pos and pos1.
     */
    private boolean infavs = false;
    /**
     * Last parsed input value. It is shared by every conversion path and by the share action.
     */
    private double cnum;
    /**
     * Labels for the favorites dialog, rebuilt from fav1 and fav2 whenever the list changes.
     */
    String[] favunits = { "No favorites" };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme has to be chosen before super.onCreate and setContentView, or the views are
		// built with the default theme.
		SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    Boolean theme_pref = mPrefs.getBoolean("theme_pref", false);
	    if (theme_pref) {
	    	if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
	    		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	    	} else {
	    		setTheme(R.style.Theme_Sherlock);
	    	}
	    }
		super.onCreate(savedInstanceState);
		if (theme_pref) {
			setContentView(R.layout.layout_dark);
		} else {
			setContentView(R.layout.layout);
		}
		// The from and to rows are shown only in converter mode and the favorites row only in
		// favorites mode. The navigation callback toggles them.
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);
		 ActionBar actionBar = getSupportActionBar();
		    actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		    actionBar.setDisplayShowTitleEnabled(false);
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		to_unit = (TextView) findViewById(R.id.TextView05);
		to_unit.setText(to_units[pos1]);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		mDbHelper = new listDB(this);
		mDbHelper.open();
		// Requires the launching intent to carry an "id" extra naming the listDB row for this
		// converter.
		mRowId = getIntent().getExtras().getLong("id");
    Cursor nCursor = mDbHelper.fetchDeck(mRowId);
    startManagingCursor(nCursor);
    isFavorite = nCursor.getLong(nCursor
            .getColumnIndexOrThrow("fav"));
    usenum = nCursor.getLong(nCursor
            .getColumnIndexOrThrow("used_num"));
    use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
    // Restores the last used source and target units, so the screen reopens where the previous
    // conversion left it.
    pos = nCursor.getInt(nCursor
            .getColumnIndexOrThrow("from_unit"));
    pos1 = nCursor.getInt(nCursor
            .getColumnIndexOrThrow("to_unit"));
    unit_text.setText(units[pos]);
    to_unit.setText(to_units[pos1]);
    precision_text.setText("No formatting");
    f1 = nCursor.getString(nCursor
            .getColumnIndexOrThrow("from_fav"));
    f2 = nCursor.getString(nCursor
            .getColumnIndexOrThrow("to_fav"));
    // favorites are stored as space-separated unit indices
    fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
    fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
    SpinnerAdapter adapter = ArrayAdapter.createFromResource(volume_lumber.this, R.array.opt_menu,
				android.R.layout.simple_spinner_dropdown_item);
		// Position 0 of the action bar list is the normal converter and position 1 is favorites
		// mode. Both clear the input and result so a value from one mode is not shown under the
		// other mode's units.
		OnNavigationListener callback = new OnNavigationListener() {
		    // Get array of values for navigation
		    String[] items = getResources().getStringArray(R.array.opt_menu);
		    @Override
		    public boolean onNavigationItemSelected(int position, long id) {
		        switch(position) {

		        case 0:
		            // Execute if in first page
		        	cfrom.setVisibility(View.VISIBLE);
		        	cto.setVisibility(View.VISIBLE);
		        	favrow.setVisibility(View.GONE);
		        	infavs = false;
		        	first_edit.setText("");
		        	results.setText("");
		        	results.setVisibility(View.GONE);
		        	placeholder.setVisibility(View.VISIBLE);
		            break;
		        case 1:
		            // Execute if in second page
		        	cfrom.setVisibility(View.GONE);
		        	cto.setVisibility(View.GONE);
		        	favrow.setVisibility(View.VISIBLE);
		        	// Empty favorites are recognized only by the "0"/"0" pair, not by list size.
		        	if (f1.equals("0")&&f2.equals("0")){
        				favu.setText("No favorites");
        			} else {
        			favunits = new String[fav1.size()];
        			for (int i = 0; i < fav1.size(); i++) {
        				// Builds labels such as "1000 board feet -> board feet" from source index
        				// 0 and target index 7.
        				favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
        			}
        			// Entering favorites mode always selects the first pair.
        			fav_pos = 0;
        			favu.setText(favunits[0]);
        			}
		        	first_edit.setText("");
		        	results.setText("");
		        	results.setVisibility(View.GONE);
		        	placeholder.setVisibility(View.VISIBLE);
		        	infavs = true;
		            break;
		        }
		        return true;
		    }
		};
		actionBar.setListNavigationCallbacks(adapter, callback);
		// The label text doubles as the empty-list flag, so tapping "No favorites" shows a hint
		// instead of an empty dialog.
		favu.setOnClickListener(new OnClickListener() {
		    public void onClick(View v) {
		    	if (favu.getText().toString().equals("No favorites")){
		    		Toast.makeText(volume_lumber.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
		    		InputMethodManager imm = (InputMethodManager) getSystemService(
		    				  Context.INPUT_METHOD_SERVICE);
		    				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    	} else {
		        favunitOptions();
		    }	    
		    }
		});
		unit_text.setOnClickListener(new OnClickListener() {
    	    public void onClick(View v) {
    	        unitOptions();
    	    }       
    	});
		to_unit.setOnClickListener(new OnClickListener() {
    	    public void onClick(View v) {
    	        tounitOptions();
    	    }       
    	});
    	precision_text.setOnClickListener(new OnClickListener() {
    	    public void onClick(View v) {
    	        precisionOptions();
    	    }       
    	});

        placeholder.setOnClickListener(new OnClickListener(){
	        @Override
	        public void onClick(View v) {
	    	// Input may be a plain number or a chain of divisions, evaluated left to right: "3/4"
	    	// gives 0.75 and "1/2/2" gives 0.25. A non-numeric part such as "/4" shows a message
	    	// instead. A trailing "3/" reads as 3, because split drops trailing
	    	// empty strings. A zero divisor gives Infinity or NaN rather than an exception. The
	    	// same parsing is repeated in every dialog and menu handler.
	    	if (!first_edit.getText().toString().equals("")) {  //if not empty

	            String s = first_edit.getText().toString();
	            try {
	            boolean p = s.contains("/");
	            if(p) { 
	            	String parts[] = s.split("/");
	            	if (parts.length == 0) {
	            		throw new NumberFormatException();
	            	}
	            	Double[] deci = new Double[parts.length];
	            	for ( int i=0; i<parts.length; i++ )
	            	{
	            	    deci[i] = Double.parseDouble(parts[i]);
	            	    if (i == 0) {
	            	    	cnum = deci[i];
	            	    } else {
	            	    	cnum = cnum / deci[i];
	            	    }
	            	}
	            } else {
	            cnum = Double.parseDouble(first_edit.getText().toString());
	            }
	            } catch (NumberFormatException e) {
	            	Toast.makeText(volume_lumber.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	            	return;
	            }
	            
	            // Runs only after cnum has been parsed without error. The keyboard is hidden
	            // afterwards so the result is not covered.
	            convert();
	            InputMethodManager imm = (InputMethodManager) getSystemService(
	    				  Context.INPUT_METHOD_SERVICE);
	    				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        	} else {		
	        	Toast.makeText(volume_lumber.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
	        	}
	        }
	    });

	}
	
	/**
	 * Returns how many of each unit in units equals one of the unit at the given index. Entry i of
	 * the row pairs with units[i], and each row has 1 at its own index. For example, row 11 (cubic
	 * feet) holds 1728 at index 12 (cubic inch). Any index outside 0 to 16 returns an array of
	 * zeros.
	 */
	private double[] getNums(int pos){
		double[] num = new double[units.length];
		switch (pos) { 
		case 0:
			// Example: 2 in "1000 board feet" converted to "board feet" uses num[6] = 1000, giving
			// 2000.
			num = new double[]{1,2,4,8,1.3333333333333,2.6666666666667,1000,0.65104166666667,1.0416666666667,5.2083333333333,25,83.333333333333,144000,2.359737216,0.83333333333333,58.823529411765,15.873015873016};
			break;
		case 1:
			num = new double[]{0.5,1,2,4,0.66666666666667,1.3333333333333,500,0.32552083333333,0.52083333333333,2.6041666666667,12.5,41.666666666667,72000,1.179868608,0.41666666666667,29.411764705882,7.9365079365079};
			break;
		case 2:
			num = new double[]{0.25,0.5,1,2,0.33333333333333,0.66666666666667,250,0.16276041666667,0.26041666666667,1.3020833333333,6.25,20.833333333333,36000,0.589934304,0.20833333333333,14.705882352941,3.968253968254};
			break;
		case 3:
			num = new double[]{0.125,0.25,0.5,1,0.16666666666667,0.33333333333333,125,0.081380208333333,0.13020833333333,0.65104166666667,3.125,10.416666666667,18000,0.294967152,0.10416666666667,7.3529411764706,1.984126984127};
			break;
		case 4:
			num = new double[]{0.75,1.5,3,6,1,2,750,0.48828125,0.78125,3.90625,18.75,62.5,108000,1.769802912,0.625,44.117647058824,11.904761904762};
			break;
		case 5:
			num = new double[]{0.375,0.75,1.5,3,0.5,1,375,0.244140625,0.390625,1.953125,9.375,31.25,54000,0.884901456,0.3125,22.058823529412,5.952380952381};
			break;
		case 6:
			num = new double[]{0.001,0.002,0.004,0.008,0.0013333333333333,0.0026666666666667,1,0.00065104166666667,0.0010416666666667,0.0052083333333333,0.025,0.083333333333333,144,0.002359737216,0.00083333333333333,0.058823529411765,0.015873015873016};
			break;
		case 7:
			num = new double[]{1.536,3.072,6.144,12.288,2.048,4.096,1536,1,1.6,8,38.4,128,221184,3.624556363776,1.28,90.352941176471,24.380952380952};
			break;
		case 8:
			num = new double[]{0.96,1.92,3.84,7.68,1.28,2.56,960,0.625,1,5,24,80,138240,2.26534772736,0.8,56.470588235294,15.238095238095};
			break;
		case 9:
			num = new double[]{0.192,0.384,0.768,1.536,0.256,0.512,192,0.125,0.2,1,4.8,16,27648,0.453069545472,0.16,11.294117647059,3.047619047619};
			break;
		case 10:
			num = new double[]{0.04,0.08,0.16,0.32,0.053333333333333,0.10666666666667,40,0.026041666666667,0.041666666666667,0.20833333333333,1,3.3333333333333,5760,0.09438948864,0.033333333333333,2.3529411764706,0.63492063492063};
			break;
		case 11:
			num = new double[]{0.012,0.024,0.048,0.096,0.016,0.032,12,0.0078125,0.0125,0.0625,0.3,1,1728,0.028316846592,0.01,0.70588235294118,0.19047619047619};
			break;
		case 12:
			num = new double[]{6.9444444444444E-06,1.3888888888889E-05,2.7777777777778E-05,5.5555555555556E-05,9.2592592592593E-6,1.8518518518519E-5,0.0069444444444444,4.5211226851852E-6,7.2337962962963E-6,3.6168981481481E-5,0.00017361111111111,0.00057870370370370,1,1.6387064E-5,5.787037037037E-6,0.00040849673202614,0.00011022927689594};
			break;
		case 13:
			num = new double[]{0.42377600065786,0.84755200131573,1.6951040026315,3.3902080052629,0.56503466754382,1.1300693350876,423.77600065786,0.27589583376163,0.44143333401861,2.207166670093,10.594400016447,35.314666721489,61023.744094732,1,0.35314666721489,24.928000038698,6.7266031850454};
			break;
		case 14:
			num = new double[]{1.2,2.4,4.8,9.6,1.6,3.2,1200,0.78125,1.25,6.25,30,100,172800,2.8316846592,1,70.588235294118,19.047619047619};
			break;
		case 15:
			num = new double[]{0.017,0.034,0.068,0.136,0.022666666666667,0.045333333333333,17,0.011067708333333,0.017708333333333,0.088541666666667,0.425,1.4166666666667,2448,0.040115532672,0.014166666666667,1,0.26984126984127};
			break;
		case 16:
			num = new double[]{0.063,0.126,0.252,0.504,0.084,0.168,63,0.041015625,0.065625,0.328125,1.575,5.25,9072,0.148663444608,0.0525,3.7058823529412,1};
			break;
		}
		return num; 
	}
	
	/**
	 * Builds one result line per target unit as cnum times the factor from the source unit's row.
	 * It then records the use, saves the unit choices, logs the text as an event and shows it.
	 * Callers must have parsed cnum first, because this method reads only the field.
	 */
	private void convert() {
		StringBuilder output = new StringBuilder();
		// In favorites mode the factor row comes from the selected pair's source index. If the
		// list is empty, fav1 holds "0", so this still resolves to a valid row before the empty
		// check below returns.
		double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
		from_unit = units[pos];
		if (infavs) {
			if (favu.getText().toString().equals("No favorites")){
				Toast.makeText(volume_lumber.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				return;
			}
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			if (prec) {
			// The favorite's target index is a to_units index, so 1 is subtracted to reach both
			// the units name and the factor. For example, target 12 reads units[11] "cubic feet"
			// and num[11].
			output.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + df.format(cnum * num[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");
			} else {
			output.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + cnum * num[Integer.parseInt(fav2.get(fav_pos))-1] + "\n");
			}
		} else {
				 if (prec) {
					 // A target of 0 ("All available units") lists every unit, including the
					 // source unit itself with factor 1.
					 if (pos1 == 0) {
						 for (int i = 0; i < units.length; i++) {
							 output.append(units[i] + ": " + df.format(cnum * num[i]) + "\n");
						 }
					 } else {
				// Single target: for example, pos1 = 7 selects units[6] "board feet" and num[6].
				output.append(units[pos1-1] + ": " + df.format(cnum * num[pos1-1]) + "\n");
					 }
				} else {
					if (pos1 == 0) {
						 for (int i = 0; i < units.length; i++) {
							 output.append(units[i] + ": " + cnum * num[i] + "\n");
						 }
					 } else {
				output.append(units[pos1-1] + ": " + cnum * num[pos1-1] + "\n");
						}
				}
		}
	    // The timestamp is in seconds, not milliseconds, and is shared by the usage update and the
	    // event below.
	    long now =  (System.currentTimeMillis() / 1000);
	    mDbHelper.updateUsed(mRowId, "times", now, ++usenum);
	    // Saves pos and pos1 even in favorites mode, so only the converter mode's choices are
	    // restored on the next start.
	    mDbHelper.updatePosition(mRowId, pos, pos1);
	    // Fetches the row again only to read its name for the event title, and closes the cursor
	    // at once because it is not managed.
	    Cursor note = mDbHelper.fetchDeck(mRowId);
	    String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
	    note.close();
	    // The log keeps the raw input text, not the parsed cnum, so an input of "3/4" is recorded
	    // as typed.
	    mDbHelper.createEvent(title, now, first_edit.getText().toString() + " " + from_unit + " equals:\n" + output.toString(), mRowId);
	    // The placeholder doubles as the convert button, so it is hidden while a result is
	    // visible. The clear and mode actions bring it back.
	    placeholder.setVisibility(View.GONE);
	    results.setText(output.toString());
	    results.setVisibility(View.VISIBLE);
	}
	
    /**
     * In the dark theme, three menu icons are swapped for variants drawn for a dark action bar.
     * The preference is read again here instead of being kept from onCreate.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
    	getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
    	SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
    	Boolean theme_pref =  mPrefs.getBoolean("theme_pref", false);
    	if (theme_pref) {
    		menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
    		menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
    		menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
    	}
        return super.onCreateOptionsMenu(menu);
    }
	
	/**
	 * Lets the user pick a favorite pair and reconverts right away if there is input. Passing -1
	 * means no item starts checked.
	 */
	public void favunitOptions(){
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	builder.setTitle("Choose...");
	builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int item) {
	    	// The dialog item index lines up with fav1 and fav2 because favunits is built from
	    	// them in the same order.
	    	fav_pos = item;
	    	favu.setText(favunits[fav_pos]);
	        dialog.cancel();	    
	            if (!first_edit.getText().toString().equals("")) { //if not empty
		            String s = first_edit.getText().toString();
		            try {
		            boolean p = s.contains("/");
		            if(p) { 
		            	String parts[] = s.split("/");
		            	if (parts.length == 0) {
		            		throw new NumberFormatException();
		            	}
		            	Double[] deci = new Double[parts.length];
		            	for ( int i=0; i<parts.length; i++ )
		            	{
		            	    deci[i] = Double.parseDouble(parts[i]);
		            	    if (i == 0) {
		            	    	cnum = deci[i];
		            	    } else {
		            	    	cnum = cnum / deci[i];
		            	    }
		            	}
		            } else {
		            cnum = Double.parseDouble(first_edit.getText().toString());
		            }
		            } catch (NumberFormatException e) {
		            	Toast.makeText(volume_lumber.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		            	return;
		            }
	        	convert();
	        	InputMethodManager imm = (InputMethodManager) getSystemService(
	    				  Context.INPUT_METHOD_SERVICE);
	    				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	            }
	        
	    }
	});
	AlertDialog alert = builder.create();
	alert.show();
	}
	
	/**
	 * Picks the target unit. Choosing the first entry switches the result to list every unit.
	 */
	public void tounitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		        	// pos1 is a to_units index; convert() maps it to units by subtracting 1.
		        	pos1 = item;
		            to_unit.setText(to_units[pos1]);
		            dialog.cancel();
		            if (!first_edit.getText().toString().equals("")) { //if not empty
			            String s = first_edit.getText().toString();
			            try {
			            boolean p = s.contains("/");
			            if(p) { 
			            	String parts[] = s.split("/");
			            	if (parts.length == 0) {
			            		throw new NumberFormatException();
			            	}
			            	Double[] deci = new Double[parts.length];
			            	for ( int i=0; i<parts.length; i++ )
			            	{
			            	    deci[i] = Double.parseDouble(parts[i]);
			            	    if (i == 0) {
			            	    	cnum = deci[i];
			            	    } else {
			            	    	cnum = cnum / deci[i];
			            	    }
			            	}
			            } else {
			            cnum = Double.parseDouble(first_edit.getText().toString());
			            }
			            } catch (NumberFormatException e) {
			            	Toast.makeText(volume_lumber.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
			            	return;
			            }
		        	convert();
		        	InputMethodManager imm = (InputMethodManager) getSystemService(
		    				  Context.INPUT_METHOD_SERVICE);
		    				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		            }
		        }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	/**
	 * Picks the source unit, which selects the factor row convert() reads, and reconverts if there
	 * is input.
	 */
	public void unitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		        	// units and the dialog items share one array, so the item index is the getNums
		        	// row index.
		        	pos = item;
		        	from_unit = units[item];
		            unit_text.setText(from_unit);
		            dialog.cancel();
		            if (!first_edit.getText().toString().equals("")) { //if not empty
			            String s = first_edit.getText().toString();
			            try {
			            boolean p = s.contains("/");
			            if(p) { 
			            	String parts[] = s.split("/");
			            	if (parts.length == 0) {
			            		throw new NumberFormatException();
			            	}
			            	Double[] deci = new Double[parts.length];
			            	for ( int i=0; i<parts.length; i++ )
			            	{
			            	    deci[i] = Double.parseDouble(parts[i]);
			            	    if (i == 0) {
			            	    	cnum = deci[i];
			            	    } else {
			            	    	cnum = cnum / deci[i];
			            	    }
			            	}
			            } else {
			            cnum = Double.parseDouble(first_edit.getText().toString());
			            }
			            } catch (NumberFormatException e) {
			            	Toast.makeText(volume_lumber.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
			            	return;
			            }
		        	convert();
		        	InputMethodManager imm = (InputMethodManager) getSystemService(
		    				  Context.INPUT_METHOD_SERVICE);
		    				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		            }		            		            
		        }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Sets how results are rounded: the first item turns formatting off, and the rest build a
	 * formatter with that many optional fraction digits.
	 */
	public void precisionOptions(){
		// Item order must match the item checks below. Items 1 to 9 give 2 to 10 digits, then 15,
		// 20 and 50.
		final CharSequence[] items =  {"No formatting","2 decimal points","3 decimal points","4 decimal points","5 decimal points","6 decimal points","7 decimal points","8 decimal points","9 decimal points","10 decimal points","15 decimal points","20 decimal points","50 decimal points"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		        precision_text.setText(items[item]);
		        // Only prec changes for "No formatting". df keeps its previous pattern, which the
		        // share action still uses.
		        if (item == 0) {
		        	prec = false;
		        }
		        if (item == 1) {
		        	prec = true;
		        	// For example, 1234.5678 formats as "1,234.57" with this pattern in an English
		        	// locale.
		        	df = new DecimalFormat("#,##0.##");
		        }
		        if (item == 2) {
		        	prec = true;
		        	df = new DecimalFormat("#,##0.###");
		        }
		        if (item == 3) {
		        	prec = true;
		        	df = new DecimalFormat("#,##0.####");
		        }
		        if (item == 4) {
		        	prec = true;
		        	df = new DecimalFormat("#,##0.#####");
		        }
		        if (item == 5) {
		        	prec = true;
		        	df = new DecimalFormat("#,##0.######");
		        }
		        if (item == 6) {
		        	prec = true;
		        	df = new DecimalFormat("#,##0.#######");
		        }
		        if (item == 7) {
		        	prec = true;
		        	df = new DecimalFormat("#,##0.########");
		        }
		        if (item == 8) {
		        	prec = true;
		        	df = new DecimalFormat("#,##0.#########");
		        }
		        if (item == 9) {
		        	prec = true;
		        	df = new DecimalFormat("#,##0.##########");
		        }
		        if (item == 10) {
		        	prec = true;
		        	df = new DecimalFormat("#,##0.###############");
		        }
		        if (item == 11) {
		        	prec = true;
		        	df = new DecimalFormat("#,##0.####################");
		        }
		        if (item == 12) {
		        	prec = true;
		        	df = new DecimalFormat("#,##0.##################################################");
		        }
		        // The new precision takes effect immediately by parsing and converting the current
		        // input again.
		        dialog.cancel();
		            if (!first_edit.getText().toString().equals("")) { //if not empty
			            String s = first_edit.getText().toString();
			            try {
			            boolean p = s.contains("/");
			            if(p) { 
			            	String parts[] = s.split("/");
			            	if (parts.length == 0) {
			            		throw new NumberFormatException();
			            	}
			            	Double[] deci = new Double[parts.length];
			            	for ( int i=0; i<parts.length; i++ )
			            	{
			            	    deci[i] = Double.parseDouble(parts[i]);
			            	    if (i == 0) {
			            	    	cnum = deci[i];
			            	    } else {
			            	    	cnum = cnum / deci[i];
			            	    }
			            	}
			            } else {
			            cnum = Double.parseDouble(first_edit.getText().toString());
			            }
			            } catch (NumberFormatException e) {
			            	Toast.makeText(volume_lumber.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
			            	return;
			            }
		        	convert();
		        	InputMethodManager imm = (InputMethodManager) getSystemService(
		    				  Context.INPUT_METHOD_SERVICE);
		    				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		            }
		        }
		    
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Handles the action bar items and returns true for each one it handles. Any other item id
	 * returns false so the caller can process it.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_fav:
			// Toggles the favorite flag in memory and in the database together, so the two stay in
			// agreement.
			if (isFavorite == 0) {
            mDbHelper.updateFav(mRowId, 1);
            isFavorite = 1;
            Toast.makeText(volume_lumber.this, "Added to favorites", Toast.LENGTH_SHORT).show();
			} else {
            mDbHelper.updateFav(mRowId, 0);
            isFavorite = 0;
            Toast.makeText(volume_lumber.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
            return true;
		case R.id.menu_share:
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// The input value is always shown through df here, even when formatting is off,
			// followed by the result text exactly as displayed.
			sendIntent.putExtra(Intent.EXTRA_TEXT, "" + df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
	        startActivity(Intent.createChooser(sendIntent, "Share..."));
			return true;
		// Resets the screen to its empty state without touching any saved units or history.
		case R.id.menu_clear:
		           first_edit.setText("");
		           results.setText("");
	        	   results.setVisibility(View.GONE);
	        	   placeholder.setVisibility(View.VISIBLE);
		           return true;
		// Re-runs the conversion with the current input and units. The keyboard is hidden on every
		// branch, including the error branches.
		case R.id.menu_refresh:
    		if (infavs) {
	    		if (favu.getText().toString().equals("No favorites")){
	    			Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
	    		} else {
	            if (!first_edit.getText().toString().equals("")) { //if not empty
		            String s = first_edit.getText().toString();
		            try {
		            boolean p = s.contains("/");
		            if(p) { 
		            	String parts[] = s.split("/");
		            	if (parts.length == 0) {
		            		throw new NumberFormatException();
		            	}
		            	Double[] deci = new Double[parts.length];
		            	for ( int i=0; i<parts.length; i++ )
		            	{
		            	    deci[i] = Double.parseDouble(parts[i]);
		            	    if (i == 0) {
		            	    	cnum = deci[i];
		            	    } else {
		            	    	cnum = cnum / deci[i];
		            	    }
		            	}
		            } else {
		            cnum = Double.parseDouble(first_edit.getText().toString());
		            }
	        	// convert() sits inside the try here, so a NumberFormatException thrown while it
	        	// reads the favorite indices is also reported as an invalid number.
	        	convert();
		            } catch (NumberFormatException e) {
		            	Toast.makeText(volume_lumber.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		            }
	            }
    			else {		
    			Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    			}
	            }
    		} else {
            if (!first_edit.getText().toString().equals("")) { //if not empty
	            String s = first_edit.getText().toString();
	            try {
	            boolean p = s.contains("/");
	            if(p) { 
	            	String parts[] = s.split("/");
	            	if (parts.length == 0) {
	            		throw new NumberFormatException();
	            	}
	            	Double[] deci = new Double[parts.length];
	            	for ( int i=0; i<parts.length; i++ )
	            	{
	            	    deci[i] = Double.parseDouble(parts[i]);
	            	    if (i == 0) {
	            	    	cnum = deci[i];
	            	    } else {
	            	    	cnum = cnum / deci[i];
	            	    }
	            	}
	            } else {
	            cnum = Double.parseDouble(first_edit.getText().toString());
	            }
        	convert();
	            } catch (NumberFormatException e) {
	            	Toast.makeText(volume_lumber.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	            }
            }
			else {		
			Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
    		}
        	InputMethodManager imm = (InputMethodManager) getSystemService(
            	Context.INPUT_METHOD_SERVICE);
            	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    		return true;
		// Toggles favorite unit pairs. In favorites mode it removes the selected pair; in
		// converter mode it adds the current pos and pos1 pair.
		case R.id.fav_unit:
			if (infavs) {
				if (f1.equals("0")&&f2.equals("0")){
					Toast.makeText(volume_lumber.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
				} else {
					// Removes the pair at fav_pos from both parallel lists so their indices stay
					// matched.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
					// An emptied list is refilled with the "0"/"0" marker, so the stored strings
					// are never blank and split in onCreate still yields one entry.
					if (fav1.size() == 0 && fav2.size() == 0) {
						fav1.add("0");
						fav2.add("0");
					}
					StringBuilder outputf1 = new StringBuilder();
					StringBuilder outputf2 = new StringBuilder();
					for (int i = 0; i < fav1.size(); i++){
						outputf1.append(fav1.get(i) + " ");
						outputf2.append(fav2.get(i) + " ");
					}
					// Joining with spaces and trimming produces the same form onCreate splits, for
					// example "0 6".
					f1 = outputf1.toString().trim();
					f2 = outputf2.toString().trim();
					favunits = new String[fav1.size()];
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					if (f1.equals("0")&&f2.equals("0")){
        				favu.setText("No favorites");
        			} else {
        		    for (int i = 0; i < fav1.size(); i++){
        		    	favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
        		    }
        		    // After a removal, selection returns to the first remaining pair so fav_pos
        		    // stays within the shortened list.
        		    fav_pos = 0;
        		    favu.setText(favunits[fav_pos]);
        			}
		            Toast.makeText(volume_lumber.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
				}
			} else {
				// "All available units" cannot be saved, which also keeps a real pair from ever
				// matching the empty marker.
				if (pos1 == 0) {
					Toast.makeText(volume_lumber.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
				} else {
				// When the list holds only the marker, the marker slot is overwritten instead of
				// appended to, so it does not survive as a bogus pair.
				if (f1.equals("0")&&f2.equals("0")){
					fav1.set(0, Integer.toString(pos));
					fav2.set(0, Integer.toString(pos1));
					StringBuilder outputf1 = new StringBuilder();
					StringBuilder outputf2 = new StringBuilder();
					for (int i = 0; i < fav1.size(); i++){
						outputf1.append(fav1.get(i) + " ");
						outputf2.append(fav2.get(i) + " ");
					}
					f1 = outputf1.toString().trim();
					f2 = outputf2.toString().trim();
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					favunits = new String[fav1.size()];
        		    for (int i = 0; i < fav1.size(); i++){
        		    	favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
        		    }
        		    favu.setText(favunits[0]);
        		} else {
					// Appends without checking for duplicates, so the same pair can be stored more
					// than once.
					fav1.add(Integer.toString(pos));
					fav2.add(Integer.toString(pos1));
					StringBuilder outputf1 = new StringBuilder();
					StringBuilder outputf2 = new StringBuilder();
					for (int i = 0; i < fav1.size(); i++){
						outputf1.append(fav1.get(i) + " ");
						outputf2.append(fav2.get(i) + " ");
					}
					f1 = outputf1.toString().trim();
					f2 = outputf2.toString().trim();
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					favunits = new String[fav1.size()];
					for (int i = 0; i < fav1.size(); i++){
	        		    	favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
	        		    }
	        		    // The label shows the first pair after adding, whichever pair was just
	        		    // appended.
	        		    favu.setText(favunits[0]);
				}
				Toast.makeText(volume_lumber.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
				}
				}
			InputMethodManager imm2 = (InputMethodManager) getSystemService(
    				  Context.INPUT_METHOD_SERVICE);
    				imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		}
		return false;
	}

	/**
	 * Closes the database helper opened in onCreate before the activity is torn down.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
