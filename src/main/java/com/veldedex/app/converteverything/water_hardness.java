/*
 * Water hardness converter screen. It reads one saved row from listDB, using the "id" intent
 * extra. The row restores the last from and to units, the favorite pairs and the use count. Every
 * trigger (the placeholder tap, a choice in any picker, or refresh) parses the input text into
 * cnum and then calls convert(). convert() scales cnum by a row of factors from getNums() and
 * shows the text. It also saves the use count, the unit positions and an event line back to the
 * database. Shared fields pos, pos1, fav_pos, infavs, prec and df decide which factors and which
 * format that call uses.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SpinnerAdapter;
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
import java.util.Arrays;

public class water_hardness extends SherlockActivity {
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
    /**
     * Database row id from the "id" extra; every listDB read and write here is keyed by it.
     */
    private long mRowId;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private TextView date_view;
	private EditText results;
	String curr;
	private EditText third_edit;
	private TextView third_text;
	private TextView first_text;
	private EditText first_edit;
	private TextView second_text;
	private EditText second_edit;
	private TextView to_unit;
	private TextView unit_text;
	private TextView value_text;
	private TextView precision_text;
	private TextView placeholder;
	private TextView favu;
	private TableLayout tlayout;
	private TextView undo_button;
    ArrayList<Long> myArr = new ArrayList<Long>();
    /**
     * Mirrors the row's "fav" column as 0 or 1; only the menu_fav item flips it.
     */
    private long isFavorite = 0;
    private String use_name;
    private Menu menu;
    /**
     * Last parsed input value. convert() and the share text both read it, so it must be set before
     * either runs.
     */
    private double cnum;
    /**
     * Use count read from "used_num"; convert() increments it before storing it back.
     */
    private long usenum;
    private listDB mDbHelper;
    private String PREF_FILE_NAME = "PrefFile";
    /**
     * Starts with the same pattern as the "2 decimal points" choice, so share text is formatted
     * even if no precision was picked.
     */
    private DecimalFormat df = new DecimalFormat("#,##0.##");
    /**
     * Parallel space-separated lists of favorite from and to indexes. "0" in both means there are
     * no favorites.
     */
    private String f1, f2;
    /**
     * False means results are written with plain double-to-string concatenation; true means they
     * go through df.
     */
    private boolean prec = false;
    
    
    String[] units={"milligrammes per litre (mg/l) as calcium (Ca)", "parts per million (ppm) as calcium (Ca)", "milligrammmes per litre (mg/l) as calcium carbonate (CaCO3)", "parts per million(ppm) as calcium carbonate(CaCO3)", "English (Clark) degrees (grains per Imperial gallon)", "German degrees", "French degrees", "USA degrees (grains per US gallon)", "milli-equivalents per litre (meq/l or mval/l)"};
    /**
     * Shifted by one against units: index 0 is the "all units" choice, and to_units[i] names the
     * same unit as units[i - 1] for i of 1 or more. That is why conversions index units and
     * factors with pos1 - 1.
     */
    String[] to_units={"All available units", "milligrammes per litre (mg/l) as calcium (Ca)", "parts per million (ppm) as calcium (Ca)", "milligrammmes per litre (mg/l) as calcium carbonate (CaCO3)", "parts per million(ppm) as calcium carbonate(CaCO3)", "English (Clark) degrees (grains per Imperial gallon)", "German degrees", "French degrees", "USA degrees (grains per US gallon)", "milli-equivalents per litre (meq/l or mval/l)"};
    /**
     * pos indexes units, pos1 indexes to_units, and fav_pos indexes the favorite pair lists.
     */
    private int pos = 0, pos1 = 0, fav_pos = 0;
    ArrayList<String> fav1 = new ArrayList<String>();
    ArrayList<String> fav2 = new ArrayList<String>();
    /**
     * True while the action bar list is on its second entry. convert() and getNums() then take
     * units from the selected favorite pair instead of pos and pos1.
     */
    private boolean infavs = false; 
    String[] favunits = {"No favorites"};
    
    /**
     * Label of the source unit, placed in the saved event text and the share text; convert()
     * resets it on each run.
     */
    private CharSequence from_unit=units[0];
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        // The theme must be chosen before super.onCreate and setContentView, so the preference is
        // read first.
        SharedPreferences prefFile = this.getSharedPreferences(
        		    PREF_FILE_NAME, MODE_PRIVATE);
        Boolean theme_pref = prefFile.getBoolean("theme_pref", false);
        if(theme_pref){
        	// API levels up to Froyo get the light theme with a dark action bar instead of the
        	// full dark theme.
        	if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO){
        		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
        	}
        	else{
        		setTheme(R.style.Theme_Sherlock);
        	}
        }
        
        super.onCreate(savedInstanceState);
        // The dark preference also selects a separate layout file.
        if(theme_pref){
        setContentView(R.layout.layout_dark);
        }
        else{
        	setContentView(R.layout.layout);
        }
        
        TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
        TableRow cto = (TableRow) findViewById(R.id.TableRow03);
        TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
        favu = (TextView) findViewById(R.id.TextView07);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setDisplayShowTitleEnabled(false);
        
        
        
    	first_text = (TextView) findViewById(R.id.Question_text);
    	third_text = (TextView) findViewById(R.id.upcoming);
        value_text = (TextView) findViewById(R.id.image_text);
        unit_text = (TextView) findViewById(R.id.TextView02);
        unit_text.setText(units[0]);
        precision_text = (TextView) findViewById(R.id.TextView03);
        to_unit = (TextView) findViewById(R.id.TextView05);
        to_unit.setText(to_units[0]);
        placeholder = (TextView) findViewById(R.id.image_placeholder);
	   	first_edit = (EditText) findViewById(R.id.question);
	   	results = (EditText) findViewById(R.id.results);
	   	tlayout = (TableLayout) findViewById(R.id.TableLayout05);
	   	mDbHelper = new listDB(this);
	    mDbHelper.open();
        Cursor nCursor = null;
        

        
	    // The activity needs an "id" extra naming the row to load.
	    mRowId = getIntent().getExtras().getLong("id");
        nCursor = mDbHelper.fetchDeck(mRowId);
        startManagingCursor(nCursor);
        // Columns are read straight from the returned cursor without moving it first.
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        
        // Restores the positions that convert() saved through updatePosition on the last run.
        pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
        pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
        unit_text.setText(units[pos]);
        to_unit.setText(to_units[pos1]);
        // Precision is not stored, so the label and prec both start unformatted.
        precision_text.setText("No formatting");
        
        f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
        f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
        // Splitting "0" gives the single-element list ["0"]. The add-favorite path replaces that
        // element rather than appending after it.
        fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
        fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
        
        
        // The action bar drop-down lists R.array.opt_menu. Entry 0 is normal conversion and entry
        // 1 is favorites; other positions change nothing.
        SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
        ActionBar.OnNavigationListener callback = new  ActionBar.OnNavigationListener(){
        	String[] items = getResources().getStringArray(R.array.opt_menu);
        	@Override
        	public boolean onNavigationItemSelected(
        	int itemPosition, long itemId) {
        		switch(itemPosition){
        		// Normal mode shows the from and to rows and hides the favorites row. It clears
        		// input and output so no result from the other mode stays on screen.
        		case 0:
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
            		cfrom.setVisibility(View.GONE);
            		cto.setVisibility(View.GONE);
            		favrow.setVisibility(View.VISIBLE);
            		// Rebuilds the pair labels from the index lists. For example, fav1 "2" and
            		// fav2 "5" give the mg/l as CaCO3 label joined by " -> " to the English
            		// (Clark) degrees label from to_units.
            		if(!(f1.equals("0") && f2.equals("0"))){
            			favunits = new String[fav1.size()];
            			for(int x = 0; x < fav1.size(); x++){
            				favunits[x] = units[Integer.parseInt(fav1.get(x))] + " -> " + to_units[Integer.parseInt(fav2.get(x))];
            			}
            			// Selection always goes back to the first pair when the mode is entered.
            			fav_pos = 0;
            			favu.setText(favunits[0]);
            		}
            		else{
            			// This exact label text also serves as the empty-state flag, checked by
            			// the click handler, convert() and refresh.
            			favu.setText("No favorites");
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
        
        favu.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) { 
		    	// With no favorites, the tap only shows a hint and hides the keyboard; no picker
		    	// opens.
		    	if(favu.getText().toString().equals("No favorites")){
		    		Toast.makeText(water_hardness.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
	        		InputMethodManager imm = (InputMethodManager)getSystemService(
	        			      Context.INPUT_METHOD_SERVICE);
	        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    	}
		    	else{
			    	favunitOptions();
		    	}
		    } 
		});
	   	unit_text.setOnClickListener(new View.OnClickListener() {
	 	    public void onClick(View v) { 
	 	    	unitOptions();
	 	    } 
	 	});
	   	precision_text.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) { 
		    	precisionOptions();
		    } 
		});
	   	to_unit.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) { 
		    	tounitOptions();
		    } 
		});
        
        // The placeholder view acts as the convert button until a result replaces it.
        placeholder.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) { 
		    	if(!(first_edit.getText().toString().equals(""))){
		    		String s = first_edit.getText().toString();
		        	// Input may be a chain of divisions taken left to right: "3/4" gives 0.75 and
		        	// "12/2/3" gives 2. An empty or non-numeric part, as in "/4" or "1//2", shows a
		        	// message instead. split drops a trailing empty part, so "4/" gives 4. Dividing
		        	// by 0 gives Infinity.
		        	boolean p = s.contains("/");
		        	try {
		        	if(p == true){
			    	String splitString[] = s.split("/");
			    	// Input made only of slashes, such as "/" or "//", splits into an empty array
			    	// and is sent to the same error message.
			    	if (splitString.length == 0) {
			    		throw new NumberFormatException();
			    	}
			    	Double deci[] = new Double[splitString.length];      	            	
			    	for(int i = 0; i < splitString.length; i++){
			    		// A later bad part fails after cnum already holds the earlier quotient.
			    		// For "3/x", cnum becomes 3 and the old result stays on screen.
			    		deci[i] = Double.parseDouble(splitString[i]);
			    		if(i == 0){
			    			cnum = deci[i];
			    			}
			    		else{
			    			cnum = (cnum/deci[i]);
			    		}
			    	}
		    	}
		    	else{
		    		cnum = Double.parseDouble(first_edit.getText().toString()); //first edit
		    	}
		    	
		    	// Reached only after every part parsed, so convert() never sees a half-parsed
		    	// value.
		    	convert();
		        	} catch (NumberFormatException e) {
		        		Toast.makeText(water_hardness.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		        	}
	 			// The keyboard is hidden whether or not parsing succeeded.
	 			InputMethodManager imm = (InputMethodManager)getSystemService(
	 			      Context.INPUT_METHOD_SERVICE);
	 			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    	}
		    	else{
		    		// A blank input produces a message and no parsing.
		    		Toast.makeText(water_hardness.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		    	}
		    }
		});

    }    
    /**
     * Returns the factors for converting from the unit at pos, or in favorites mode from the
     * selected pair's own from unit. Entry i multiplies a value in that
     * unit to give units[i]. For example, pos 0 with 10 mg/l as Ca gives 10 * 2.5 = 25 mg/l as
     * CaCO3 at index 2. The factors are rounded, so a round trip is not exact: 5.71 * 0.175 =
     * 0.99925.
     */
    private double[] getNums(){
		// This zero-filled array is returned only when the chosen index falls outside 0 to 8.
		double[] num = new double[units.length];
		switch(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos){
		case 0: //mg/l as Ca
			num = new double[]{1, 1, 2.5, 2.5, 0.175, 0.14, 0.25, 0.15, 0.05};
			break;
		case 1: //ppm as Ca
			num = new double[]{1, 1, 2.5, 2.5, 0.175, 0.14, 0.25, 0.15, 0.05};
			break;
		case 2: //mg/l as CaCO3
			num = new double[]{0.4, 0.4, 1, 1, 0.07, 0.056, 0.1, 0.06, 0.02};
			break;
		case 3: //ppm as CaCO3
			num = new double[]{0.4, 0.4, 1, 1, 0.07, 0.056, 0.1, 0.06, 0.02};
			break;
		case 4: //English Clark degrees (gr/Im. gal.)
			num = new double[]{5.71, 5.71, 14.28, 14.28, 1, 0.8, 1.43, 0.86, 0.29};
			break;
		case 5: //German degrees
			num = new double[]{7.14, 7.14, 17.8, 17.8, 1.25, 1, 1.79, 1.07, 0.36};
			break;
		case 6: //French degrees
			num = new double[]{4, 4, 10, 10, 0.7, 0.56, 1, 0.6, 0.2};
			break;
		case 7: //US degrees
			num = new double[]{6.86, 6.86, 17.15, 17.15, 1.2, 0.96, 1.71, 1, 0.34};
			break;
		case 8: //milliequivalents per liter
			num = new double[]{20, 20, 50, 50, 3.5, 2.8, 5, 3, 1};
			break;
		}
		return num;
	}
    /**
     * Builds the result text from cnum and the factor row, records the run in the database, then
     * swaps the placeholder for the result field.
     */
    private void convert(){
    	// Favorites mode with nothing saved has no pair to index, so it stops before getNums()
    	// would read fav1.
    	if(infavs && favu.getText().toString().equals("No favorites")){
    		Toast.makeText(water_hardness.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	long timestamp;
    	
    	StringBuilder sb; 

    	sb = new StringBuilder();
		double num[] = getNums();
		// Normal-mode label; the favorites branch overwrites it with the pair's source unit.
		from_unit = units[pos];
		
	
		if(infavs == false){
		if(prec == true){
    			// "All available units" lists every unit. For example, 10 mg/l as Ca with
    			// two-decimal format gives nine lines, including 25 for CaCO3 and 1.4 for German
    			// degrees.
    			if((pos1 == 0)){ //All available units
    				for(int i = 0; i < units.length; i++){
    					sb.append(units[i] + ": " + df.format(cnum*num[i]) + "\n");
    				}
    			}
    			else{ //Individual unit
    				// pos1 6 maps to units[5], German degrees, so 10 mg/l as Ca gives 10 * 0.14 =
    				// 1.4.
    				sb.append(units[pos1-1] + ": " + df.format(cnum*num[pos1-1]) + "\n");
    			}
    		}
    		else{ //no precision
    			if((pos1 == 0)){ //All available units
    				for(int i = 0; i < units.length; i++){
    					// Unformatted output is the raw double string, so float rounding noise can
    					// show in the digits.
    					sb.append(units[i] + ": " + (cnum*num[i]) + "\n");
    				}
    			}
    			else{ //Individual unit
    				sb.append(units[pos1-1] + ": " + (cnum*num[pos1-1]) + "\n");
    			}
    		}
		}
		else{ //infav == true
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			if(prec == true){
    			// fav2 stores to_units indexes, so subtracting one gives the matching units and
    			// factor index. Pairs always have a to index of at least 1 because adding one with
    			// pos1 0 is refused.
    			sb.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + df.format(cnum*num[Integer.parseInt(fav2.get(fav_pos)) - 1]) + "\n");
    		}
			else{
				sb.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + (cnum*num[Integer.parseInt(fav2.get(fav_pos)) - 1]) + "\n");
			}
		}

		// Timestamp in seconds; the same value goes to updateUsed and to the event.
		timestamp = System.currentTimeMillis() / 1000;
		// The count is pre-incremented, so the stored value and the field stay equal after the
		// call.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		// Saves the normal-mode positions even when the conversion used a favorite pair, so
		// favorites never change what onCreate restores.
		mDbHelper.updatePosition(mRowId, pos, pos1);
    	// The row is read again only to get its name as the event title.
    	Cursor note = mDbHelper.fetchDeck(mRowId);
    	String title = note.getString(note
                .getColumnIndexOrThrow(listDB.KEY_NAME));
    	note.close();

		// The event keeps the raw input text, so "3/4" is logged as typed rather than as 0.75.
		mDbHelper.createEvent(title, timestamp, first_edit.getText().toString() + " " + from_unit + " equals:\n" + sb.toString(), mRowId);

		placeholder.setVisibility(View.GONE);
		results.setText(sb.toString());
		results.setVisibility(View.VISIBLE);
		
		
	}

    

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
       // Inflate the menu items for use in the action bar
       MenuInflater inflater = getSupportMenuInflater();
       inflater.inflate(R.menu.convert_menu, menu);

       SharedPreferences prefFile = this.getSharedPreferences(
    		    PREF_FILE_NAME, MODE_PRIVATE);
       Boolean theme_pref = prefFile.getBoolean("theme_pref", false);
       // Dark theme swaps three action icons for dark variants.
       if(theme_pref){
    	   menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
    	   menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
    	   menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
       }
       
       
      return super.onCreateOptionsMenu(menu);
    }

    
    
    

    public void favunitOptions(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// Picking a pair makes it current and, if there is input, converts again at once. With
		// empty input the dialog just closes without a message.
		builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, final int item) {
		    	fav_pos = item;
		    	favu.setText(favunits[fav_pos]);
		        dialog.cancel();
				if(!(first_edit.getText().toString().equals(""))){
		    		String s = first_edit.getText().toString();
		        	boolean p = s.contains("/");
		        	try {
		        	if(p == true){
			    	String splitString[] = s.split("/");
			    	if (splitString.length == 0) {
			    		throw new NumberFormatException();
			    	}
			    	Double deci[] = new Double[splitString.length];      	            	
			    	for(int i = 0; i < splitString.length; i++){
			    		deci[i] = Double.parseDouble(splitString[i]);
			    		if(i == 0){
			    			cnum = deci[i];
			    			}
			    		else{
			    			cnum = (cnum/deci[i]);
			    		}
			    	}
		    	}
		    	else{
		    		cnum = Double.parseDouble(first_edit.getText().toString()); //first edit
		    	}
		    	convert();
		        	} catch (NumberFormatException e) {
		        		Toast.makeText(water_hardness.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		        	}
	 			InputMethodManager imm = (InputMethodManager)getSystemService(
	 			      Context.INPUT_METHOD_SERVICE);
	 			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
    }
    public void tounitOptions(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// A new target index takes effect on the next conversion, which runs at once when input is
		// present. Index 0 lists every unit.
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, final int item) {
		    	pos1 = item;
		        to_unit.setText(to_units[pos1]);
		        dialog.cancel();
				if(!(first_edit.getText().toString().equals(""))){
		    		String s = first_edit.getText().toString();
		        	boolean p = s.contains("/");
		        	try {
		        	if(p == true){
			    	String splitString[] = s.split("/");
			    	if (splitString.length == 0) {
			    		throw new NumberFormatException();
			    	}
			    	Double deci[] = new Double[splitString.length];      	            	
			    	for(int i = 0; i < splitString.length; i++){
			    		deci[i] = Double.parseDouble(splitString[i]);
			    		if(i == 0){
			    			cnum = deci[i];
			    			}
			    		else{
			    			cnum = (cnum/deci[i]);
			    		}
			    	}
		    	}
		    	else{
		    		cnum = Double.parseDouble(first_edit.getText().toString()); //first edit
		    	}
		    	convert();
		        	} catch (NumberFormatException e) {
		        		Toast.makeText(water_hardness.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		        	}
	 			InputMethodManager imm = (InputMethodManager)getSystemService(
	 			      Context.INPUT_METHOD_SERVICE);
	 			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
    }
    public void unitOptions(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, final int item) {
		    	// Changing pos also changes the factor row getNums() picks in normal mode.
		    	pos = item;
		        from_unit = units[item];
		        unit_text.setText(from_unit);
		        dialog.cancel();
				if(!(first_edit.getText().toString().equals(""))){
		    		String s = first_edit.getText().toString();
		        	boolean p = s.contains("/");
		        	try {
		        	if(p == true){
			    	String splitString[] = s.split("/");
			    	if (splitString.length == 0) {
			    		throw new NumberFormatException();
			    	}
			    	Double deci[] = new Double[splitString.length];      	            	
			    	for(int i = 0; i < splitString.length; i++){
			    		deci[i] = Double.parseDouble(splitString[i]);
			    		if(i == 0){
			    			cnum = deci[i];
			    			}
			    		else{
			    			cnum = (cnum/deci[i]);
			    		}
			    	}
		    	}
		    	else{
		    		cnum = Double.parseDouble(first_edit.getText().toString()); //first edit
		    	}
		    	convert();
		        	} catch (NumberFormatException e) {
		        		Toast.makeText(water_hardness.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		        	}
	 			InputMethodManager imm = (InputMethodManager)getSystemService(
	 			      Context.INPUT_METHOD_SERVICE);
	 			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
    }
    public void precisionOptions(){
    	// Item positions are matched one by one below to DecimalFormat patterns.
    	final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, final int item) {
		    	// Each "#" is an optional digit, so trailing zeros are dropped: with "#,##0.##",
		    	// 1234.5678 shows as "1,234.57" and 1.5 as "1.5".
		    	precision_text.setText(items[item]);
		    	// "No formatting" only clears prec and keeps the last pattern, which share still
		    	// uses.
		    	if(item == 0){ //No formating
		    		prec = false;
		    	}
		    	if(item == 1){//2 decimal points
		    		prec = true;
		    		df = new DecimalFormat("#,##0.##");
		    	}
		    	if(item == 2){//3 decimal points
		    		prec = true;
		    		df = new DecimalFormat("#,##0.###");
		    	}
		    	if(item == 3){//4 decimal points
		    		prec = true;
		    		df = new DecimalFormat("#,##0.####");
		    	}
		    	if(item == 4){//5 decimal points
		    		prec = true;
		    		df = new DecimalFormat("#,##0.#####");
		    	}
		    	if(item == 5){//6 decimal points
		    		prec = true;
		    		df = new DecimalFormat("#,##0.######");
		    	}
		    	if(item == 6){//7 decimal points
		    		prec = true;
		    		df = new DecimalFormat("#,##0.#######");
		    	}
		    	if(item == 7){//8 decimal points
		    		prec = true;
		    		df = new DecimalFormat("#,##0.########");
		    	}
		    	if(item == 8){//9 decimal points
		    		prec = true;
		    		df = new DecimalFormat("#,##0.#########");
		    	}
		    	if(item == 9){//10 decimal points
		    		prec = true;
		    		df = new DecimalFormat("#,##0.##########");
		    	}
		    	if(item == 10){//15 decimal points
		    		prec = true;
		    		df = new DecimalFormat("#,##0.###############");
		    	}
		    	if(item == 11){//20 decimal points
		    		prec = true;
		    		df = new DecimalFormat("#,##0.####################");
		    	}
		    	if(item == 12){//50 decimal points
		    		prec = true;
		    		df = new DecimalFormat("#,##0.##################################################");
		    	}
		        
		        // After a new format is chosen, the current input is converted again when present.
		        dialog.cancel();
				if(!(first_edit.getText().toString().equals(""))){
		    		String s = first_edit.getText().toString();
		        	boolean p = s.contains("/");
		        	try {
		        	if(p == true){
			    	String splitString[] = s.split("/");
			    	if (splitString.length == 0) {
			    		throw new NumberFormatException();
			    	}
			    	Double deci[] = new Double[splitString.length];      	            	
			    	for(int i = 0; i < splitString.length; i++){
			    		deci[i] = Double.parseDouble(splitString[i]);
			    		if(i == 0){
			    			cnum = deci[i];
			    			}
			    		else{
			    			cnum = (cnum/deci[i]);
			    		}
			    	}
		    	}
		    	else{
		    		cnum = Double.parseDouble(first_edit.getText().toString()); //first edit
		    	}
		    	convert();
		        	} catch (NumberFormatException e) {
		        		Toast.makeText(water_hardness.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		        	}
	 			InputMethodManager imm = (InputMethodManager)getSystemService(
	 			      Context.INPUT_METHOD_SERVICE);
	 			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
    }
	@Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {

        // Refresh repeats the placeholder conversion. In favorites mode it first refuses when no
        // pair is saved.
        case R.id.menu_refresh:
        	if(infavs == true){
        		if(favu.getText().toString().equals("No favorites")){
        			Toast.makeText(water_hardness.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
        		}
        		else if(!(first_edit.getText().toString().equals(""))){
        		String s = first_edit.getText().toString();
            	boolean p = s.contains("/");
            	try {
            	if(p == true){
    	    	String splitString[] = s.split("/");
    	    	if (splitString.length == 0) {
    	    		throw new NumberFormatException();
    	    	}
    	    	Double deci[] = new Double[splitString.length];      	            	
    	    	for(int i = 0; i < splitString.length; i++){
    	    		deci[i] = Double.parseDouble(splitString[i]);
    	    		if(i == 0){
    	    			cnum = deci[i];
    	    			}
    	    		else{
    	    			cnum = (cnum/deci[i]);
    	    		}
    	    	}
        	}
        	else{
        		cnum = Double.parseDouble(first_edit.getText().toString()); //first edit
        	}
        	convert();
            	} catch (NumberFormatException e) {
            		Toast.makeText(water_hardness.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            	}
        	}
        	else{
        		Toast.makeText(water_hardness.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
        	}
        	}
        	else{
        		if(!(first_edit.getText().toString().equals(""))){
            		String s = first_edit.getText().toString();
                	boolean p = s.contains("/");
                	try {
                	if(p == true){
        	    	String splitString[] = s.split("/");
        	    	if (splitString.length == 0) {
        	    		throw new NumberFormatException();
        	    	}
        	    	Double deci[] = new Double[splitString.length];      	            	
        	    	for(int i = 0; i < splitString.length; i++){
        	    		deci[i] = Double.parseDouble(splitString[i]);
        	    		if(i == 0){
        	    			cnum = deci[i];
        	    			}
        	    		else{
        	    			cnum = (cnum/deci[i]);
        	    		}
        	    	}
            	}
            	else{
            		cnum = Double.parseDouble(first_edit.getText().toString()); //first edit
            	}
            	convert();
                	} catch (NumberFormatException e) {
                		Toast.makeText(water_hardness.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                	}
        	}
        	else{
        		Toast.makeText(water_hardness.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
        	}

        	}
 			// Every refresh branch ends by hiding the keyboard.
 			InputMethodManager imm = (InputMethodManager)getSystemService(
 			      Context.INPUT_METHOD_SERVICE);
 			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        	break;
        // In favorites mode this item removes the selected pair; in normal mode it saves the
        // current from and to as a pair.
        case R.id.fav_unit: 
        	if(infavs == true){
        		// The "0"/"0" sentinel means the lists hold no real pair to delete.
        		if(f1.equals("0") && f2.equals("0")){
        			Toast.makeText(water_hardness.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
        		}
        		else{
        		fav1.remove(fav_pos);
        		fav2.remove(fav_pos);
       
        		// Removing the last pair puts the "0" sentinel back so the stored strings never
        		// become empty.
        		if(fav1.size() == 0 && fav2.size() == 0){
        			fav1.add("0");
        			fav2.add("0");
        		}
        		
        		// Rejoins the lists with spaces and trims the trailing one: ["2","5"] gives "2 5".
        		StringBuilder FirstPos = new StringBuilder();
        		StringBuilder SecPos = new StringBuilder();

        		for(int i = 0; i <fav1.size(); i++){
        		FirstPos.append(fav1.get(i) + " ");
        		SecPos.append(fav2.get(i) + " ");
        		}
            	f1 = FirstPos.toString().trim();
            	f2 = SecPos.toString().trim();
            	
            	favunits = new String[fav1.size()];
            	// The stored strings are updated before the labels are rebuilt.
            	mDbHelper.updateFavUnits(mRowId, f1, f2);
            	if(!(f1.equals("0") && f2.equals("0"))){
            		for(int x = 0; x < fav1.size(); x++){
            			favunits[x] = units[Integer.parseInt(fav1.get(x))] + " -> " + to_units[Integer.parseInt(fav2.get(x))];
            		}
            		fav_pos = 0;
        			favu.setText(favunits[fav_pos]);
        		}
        		else{
        			favu.setText("No favorites");
        		}
        		Toast.makeText(water_hardness.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
        		}
        	}
        	else{
        		// "All available units" cannot be a favorite. This keeps a real pair's to index at
        		// least 1, so "0" in both lists is never a saved pair.
        		if(pos1 == 0){
        			Toast.makeText(water_hardness.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
            	}
            	else{
            	if(f1.equals("0") && f2.equals("0")){
            		// The first real pair overwrites the sentinel element instead of appending
            		// after it.
            		fav1.set(0, Integer.toString(pos));
            		fav2.set(0, Integer.toString(pos1));
            		
            		StringBuilder FirstPos = new StringBuilder();
            		StringBuilder SecPos = new StringBuilder();
            		for(int i = 0; i <fav1.size(); i++){
            		FirstPos.append(fav1.get(i) + " ");
            		SecPos.append(fav2.get(i) + " ");
            		}
                	f1 = FirstPos.toString().trim();
                	f2 = SecPos.toString().trim();
                	
                	mDbHelper.updateFavUnits(mRowId, f1, f2);
                	favunits = new String[fav1.size()];
            		for(int x = 0; x < fav1.size(); x++){
            			favunits[x] = units[Integer.parseInt(fav1.get(x))] + " -> " + to_units[Integer.parseInt(fav2.get(x))];
            		}
            		favu.setText(favunits[0]);
            	}
            	else{
            		
            		// Appends without checking for an existing equal pair, so the same pair can
            		// appear more than once.
            		fav1.add(Integer.toString(pos));
            		fav2.add(Integer.toString(pos1));
            		
            		StringBuilder FirstPos = new StringBuilder();
            		StringBuilder SecPos = new StringBuilder();
            		for(int i = 0; i <fav1.size(); i++){
            		FirstPos.append(fav1.get(i) + " ");
            		SecPos.append(fav2.get(i) + " ");
            		}
                	f1 = FirstPos.toString().trim();
                	f2 = SecPos.toString().trim();
                	
                	mDbHelper.updateFavUnits(mRowId, f1, f2);
                	favunits = new String[fav1.size()];
            		for(int x = 0; x < fav1.size(); x++){
            			favunits[x] = units[Integer.parseInt(fav1.get(x))] + " -> " + to_units[Integer.parseInt(fav2.get(x))];
            		}
            		// The label shows the first pair while fav_pos keeps its old value.
            		favu.setText(favunits[0]);
            	}
        		Toast.makeText(water_hardness.this, "Added to favorite units", Toast.LENGTH_SHORT).show();

                }
        	}
			InputMethodManager imm2 = (InputMethodManager)getSystemService(
			      Context.INPUT_METHOD_SERVICE);
			imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            
        	break;
        case R.id.menu_share: 
        	Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        	intent.setType("text/plain");
        	intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
        	// Uses df whatever prec says, plus cnum and from_unit from the last run. Before any
        	// conversion this gives 0 and the first unit label over an empty result.
        	intent.putExtra(android.content.Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
        	startActivity(Intent.createChooser(intent, "Share..."));
        	break;
        case R.id.menu_fav: 
        	// Toggles the row's favorite flag in the database and keeps the field in step.
        	if(isFavorite == 0){
        		mDbHelper.updateFav(mRowId, 1);
        		isFavorite = 1;
        		Toast.makeText(water_hardness.this, "Added to favorites", Toast.LENGTH_SHORT).show();

        	}
        	else{
        		mDbHelper.updateFav(mRowId, 0);
        		isFavorite = 0;
        		Toast.makeText(water_hardness.this, "Removed from favorites", Toast.LENGTH_SHORT).show();

        	}
        	break;
        // Clears the input and the result and shows the placeholder button again; stored data is
        // untouched.
        case R.id.menu_clear: 
        	first_edit.setText("");
        		results.setText("");
        		results.setVisibility(View.GONE);
        		placeholder.setVisibility(View.VISIBLE);
        	break;
        // Returning false lets other handlers process items not listed here.
        default:
            return false;
        }
        return true;
    }

	

    
    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate before the activity is torn down.
        mDbHelper.close();
        super.onDestroy();
    }
}
