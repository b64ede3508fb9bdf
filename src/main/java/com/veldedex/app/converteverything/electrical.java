/*
 * Runs a set of electrical calculators on one screen. The formula chooser sets pos, relabels the
 * input rows and shows or hides them. The calculate placeholder and the refresh menu item each
 * check that pos's required fields are filled, then call convert. convert parses the inputs into
 * the shared cnum fields, builds the result text, shows it, and writes a use count and a history
 * event through mDbHelper. mDbHelper is opened in onCreate and closed in onDestroy, and every read
 * and write uses the row id that onCreate takes from the launching intent.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class electrical extends SherlockActivity {
	/**
	 * Favorite flag read from the row's "fav" column in onCreate. The favorites menu item flips it
	 * between 0 and 1 and writes the new value through updateFav.
	 */
	private long isFavorite;
	/**
	 * Database helper opened in onCreate and closed in onDestroy. convert and the menu handlers
	 * use it only between those two calls.
	 */
	private listDB mDbHelper;
	/**
	 * Row id read from the intent extra "id". It keys the fetchDeck, updateUsed, createEvent and
	 * updateFav calls.
	 */
	private long mRowId;
	private Menu menu;
	/**
	 * Parsed inputs, in field order: cnum from edit_days, cnum2 from edit_weeks, cnum3 from
	 * edit_months, cnum4 from edit_years, cnum5 from edit5. They are fields, so a value survives
	 * from one convert call to the next.
	 */
	private double cnum,cnum2,cnum3,cnum4,cnum5;
	/**
	 * Use count read from "used_num". convert pre-increments it before each write, so the stored
	 * count and this copy stay equal.
	 */
	private long usenum;
	private String use_name;
	/**
	 * Despite their date-unit names, these five fields hold the calculator inputs, first to fifth.
	 */
	private EditText edit_days;
	private EditText edit_weeks;
	private EditText edit_months;
	private EditText edit_years;
	private EditText edit5;
	private int days = 0;
	private int weeks = 0;
	private TextView placeholder;
	private TextView first_edit;
	private int months = 0;
	private int years = 0;
	private EditText results;
	/**
	 * Shared preferences file read for the boolean "theme_pref" key, both in onCreate and in
	 * onCreateOptionsMenu.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	private DecimalFormat df = new DecimalFormat( "#,##0.######" );
	private TextView text1;
	private TextView text2;
	private TextView text3;
	private TextView text4;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TableLayout tlayout;
	private TextView precision_text;
	private TextView value_text;
	private TextView unit_text;
	private TextView date_view;
	/**
	 * Rows that extra inputs sit in. Each formula branch sets the visibility of all four, so none
	 * keeps a state from the previous formula.
	 */
	private TableRow trow2;
	private TableRow trow3;
	private TableRow trow4;
	private TableRow prec_row;
	private EditText second_edit;
	private TableRow trow5;
	private EditText third_edit;
	private TextView undo_button;
	private long start_date;
	/**
	 * Last date and time picked in the picker dialogs. They seed the pickers built in
	 * onCreateDialog and are combined into start_date when a time is set.
	 */
	private int mYear;
    private int mMonth;
    private int mDay;
    String curr;
    private int mHour;
    private int mMinute;
    /**
     * Ids matched by the switch in onCreateDialog to pick which picker dialog to build.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
	
    ArrayList<Long> myArr = new ArrayList<Long>();
	 
	
	/**
	 * Builds the screen for formula 0 and loads the row's favorite flag, use count and name before
	 * any handler can run.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        
         // The theme must be applied before super.onCreate and setContentView; after that point
         // setTheme no longer affects the inflated layout. With the dark preference, API 8 and
         // below get the light theme with a dark action bar, and newer versions get the plain
         // Sherlock theme.
         SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	       Boolean theme_pref = settings.getBoolean("theme_pref", false);
	
	       if(theme_pref){
	       	int SDK_INT = Build.VERSION.SDK_INT;
		       	if (SDK_INT <= Build.VERSION_CODES.FROYO){
		       		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		       	}else{
		       		setTheme(R.style.Theme_Sherlock);
		       	}
	       }
	
	       super.onCreate(savedInstanceState);
	       
	       // The layout matches the theme choice above: elec_dark goes with the dark preference.
	       if(theme_pref){setContentView(R.layout.elec_dark);}
	       else{setContentView(R.layout.elec);}
	       
	       // The span covers the whole title, index 0 up to its length of 10, so every letter uses
	       // the named font.
	       SpannableString s = new SpannableString("Electrical");
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	       
			// Update the action bar title with the TypefaceSpan instance
			ActionBar actionBar = getSupportActionBar();
			
			
			actionBar.setTitle(s);
        
        
        first_text = (TextView)findViewById(R.id.Question_text);
        
        first_text.setText("Calculate");
        
        third_text = (TextView)findViewById(R.id.upcoming);
        
        
        
         value_text = (TextView)findViewById(R.id.image_text);
        unit_text = (TextView)findViewById(R.id.TextView02);
        text3 = (TextView)findViewById(R.id.TextView05);
        text4 = (TextView)findViewById(R.id.TextView04);
        precision_text = (TextView)findViewById(R.id.TextView03);
        text1 = (TextView)findViewById(R.id.TextView01);
        text2 = (TextView)findViewById(R.id.TextView06);
        trow4 = (TableRow)findViewById(R.id.TableRow03);
        trow3 = (TableRow)findViewById(R.id.TableRow12);
        trow2 = (TableRow)findViewById(R.id.TableRow02);
        trow5 = (TableRow)findViewById(R.id.TableRow16);
        // All four extra rows are hidden first. The lines below then show only those that formula
        // 0 needs.
        trow4.setVisibility(View.GONE);
        trow5.setVisibility(View.GONE);
        trow2.setVisibility(View.GONE);
        trow3.setVisibility(View.GONE);
        placeholder = (TextView)findViewById(R.id.image_placeholder);
        first_edit = (TextView)findViewById(R.id.TextDate);
        results = (EditText)findViewById(R.id.results);
        edit_days = (EditText)findViewById(R.id.EditText04);
        edit_weeks = (EditText)findViewById(R.id.EditText03);
        edit_months = (EditText)findViewById(R.id.EditText02);
        edit_years = (EditText)findViewById(R.id.EditText01);
        edit5 = (EditText)findViewById(R.id.EditText05);
        
        tlayout = (TableLayout)findViewById(R.id.TableLayout05);
        
        // pos starts at 0, so the chooser label shows units[0]. Field initializers run at
        // construction, before onCreate, so units is already filled here.
        first_edit.setText(units[pos]);
 		 // Default labels for formula 0, which takes four inputs. convert reads them as cnum
 		 // (current), cnum2 (area), cnum3 (turns) and cnum4 (length).
 		 text2.setText("Enter 4 known values:");
 		 precision_text.setText("Current(amps)");
 		unit_text.setText("Area(m^2)");
 		text1.setText("Number of turns");
 		text3.setText("Length(m)");
 		trow3.setVisibility(View.VISIBLE);
 		trow2.setVisibility(View.VISIBLE);
 		trow4.setVisibility(View.VISIBLE);
 		trow5.setVisibility(View.GONE);
 		
       // The helper must be open before fetchDeck below.
       mDbHelper = new listDB(this);
 		mDbHelper.open();
 		
 		// getExtras must be non-null or this line throws. A missing "id" key yields the Bundle
 		// default of 0.
 		mRowId = getIntent().getExtras().getLong("id");
			Cursor nCursor = mDbHelper.fetchDeck(mRowId);
			// A managed cursor follows the activity lifecycle, so it is not closed here, unlike
			// the cursor in convert.
			startManagingCursor(nCursor);
			isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
			usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
			use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));

        
  			// Tapping the formula label opens the chooser dialog, which changes pos.
  			first_edit.setOnClickListener(new OnClickListener() {
 	  		    public void onClick(View v) {
 	  		    	
 	  		    	unitOptions();
 	  		    	
 	  		  		}
 	  		 	});
  			
  			// The placeholder acts as the calculate button. Only emptiness is checked here; text
  			// that is not a number is caught inside convert.
  			placeholder.setOnClickListener(new OnClickListener() {
 	  		    public void onClick(View v) {
 	  		    	
 	  		    	// The required fields depend on pos. Formulas 1 and 2 need three fields; 6, 7,
 	  		    	// 9 and 10 need only the first, which holds a list; 3, 4, 5, 8 and 11 need
 	  		    	// two; formula 0 needs four.
 	  		    	if(pos == 1 || pos == 2){
 	      	    		
 	      	    		if(edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("") ){
 	      	    		Context context = electrical.this;
 	      	    		CharSequence text = "One or more required fields is blank";
 	      	    		int duration = Toast.LENGTH_SHORT;

 	      	    		Toast toast = Toast.makeText(context, text, duration);
 	      	    		toast.show();
 	      	    		}else{
 	      				convert();
 	      				
 	      		        InputMethodManager imm = (InputMethodManager)getSystemService(
 	      		  	      Context.INPUT_METHOD_SERVICE);
 	      		  	    // The keyboard is hidden only after convert returns, so the result is not
 	      		  	    // covered.
 	      		  	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
 	      	    		}
 	      	    	}
 	      	    	
 	      	    	else if(pos == 6 || pos == 7 || pos == 9 || pos == 10){
 	      	    	
 	      	    		if(edit_days.getText().toString().equals("")){
 		      	    		Context context = electrical.this;
 		      	    		CharSequence text = "One or more required fields is blank";
 		      	    		int duration = Toast.LENGTH_SHORT;

 		      	    		Toast toast = Toast.makeText(context, text, duration);
 		      	    		toast.show();
 		      	    		}else{
 		      				convert();
 		      				
 		      		        InputMethodManager imm = (InputMethodManager)getSystemService(
 		      		  	      Context.INPUT_METHOD_SERVICE);
 		      		  	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
 		      	    		}
 	      	    	}
 	      	    	else if(pos == 3 || pos == 4 || pos == 5 || pos == 8 || pos == 11){
 	      	    	
 	      	    		if(edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") ){
 		      	    		Context context = electrical.this;
 		      	    		CharSequence text = "One or more required fields is blank";
 		      	    		int duration = Toast.LENGTH_SHORT;

 		      	    		Toast toast = Toast.makeText(context, text, duration);
 		      	    		toast.show();
 		      	    		}else{
 		      				convert();
 		      				
 		      		        InputMethodManager imm = (InputMethodManager)getSystemService(
 		      		  	      Context.INPUT_METHOD_SERVICE);
 		      		  	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
 		      	    		}
 	      	    	}
 	      	    	else if(pos == 211){
     	      	    	
 	      	    		//Enter 5 known values:
 	      	    		if(edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("") || edit5.getText().toString().equals("")){
     	      	    		Context context = electrical.this;
     	      	    		CharSequence text = "One or more required fields is blank";
     	      	    		int duration = Toast.LENGTH_SHORT;

     	      	    		Toast toast = Toast.makeText(context, text, duration);
     	      	    		toast.show();
     	      	    		}else{
     	      				convert();
     	      				
     	      		        InputMethodManager imm = (InputMethodManager)getSystemService(
     	      		  	      Context.INPUT_METHOD_SERVICE);
     	      		  	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
     	      	    		}
 	      	    		
     	      	    	}
 	      	    	else if(pos == 0){
     	      	    	
 	      	    		//Enter 4 known values:
 	      	    		if(edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("")){
     	      	    		Context context = electrical.this;
     	      	    		CharSequence text = "One or more required fields is blank";
     	      	    		int duration = Toast.LENGTH_SHORT;

     	      	    		Toast toast = Toast.makeText(context, text, duration);
     	      	    		toast.show();
     	      	    		}else{
     	      				convert();
     	      				
     	      		        InputMethodManager imm = (InputMethodManager)getSystemService(
     	      		  	      Context.INPUT_METHOD_SERVICE);
     	      		  	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
     	      	    		}
 	      	    		
     	      	    	}
 	      	    	
 	  		  		}
 	  		 	});
    }
    /**
     * The index into this array is pos, and the order must match the pos branches in convert and
     * unitOptions. For example, index 6 is the parallel-resistance list and index 11 is the power
     * factor.
     */
    String[] units={"Solenoid Coil Electromagnetic Force", "Capacitor Energy and Time Constant", "Air Core Inductor Inductance","Parallel Resistor","Straight Wire Inductor","8051 PIC UC Time Delay","Parallel Resistance of Electronic Circuit","Series Resistance","Electrical Admittance","Series Capacitor","Parallel Capacitor","Electrical Power Factor"};
    /**
     * Selected formula index into units, set by the chooser dialog.
     */
    private int pos = 0;
   /**
    * Name of the selected formula. The chooser keeps it equal to units[pos].
    */
   private CharSequence from_unit = units[0];
   /**
    * Parses the input fields into cnum through cnum5, evaluates the formula chosen by pos, shows
    * the text result and records the use and a history event. An empty field is skipped and keeps
    * its previous cnum value. Text that is not a number or a fraction shows a message and
    * nothing is converted.
    */
   private void convert() {
    	
    	boolean p,p1,p2,p3,p4;
    	// Result lines collect here and reach the screen only if the whole try block finishes.
    	StringBuilder builder = new StringBuilder();
    	
    	try {
    	// The list formulas (6, 7, 9, 10) skip this parse because their first field holds a comma
    	// list. Their own branches parse it; parseDouble on "100,220" would throw.
    	if(pos != 6 && pos != 7 && pos != 9 && pos != 10){
	    	if(edit_days.getText().toString().equals("")){}else{
	    		String s = edit_days.getText().toString();
	    		
	    		// A fraction is divided left to right. "3/4" gives 3 then 3/4 = 0.75, and "8/2/2"
	    		// gives 2. "3/" splits to ["3"] and gives 3. "1/0" gives Infinity rather than an
	    		// exception.
	    		p = s.contains("/"); 
				if(p == true){
						String[] parts = s.split("/");
						// A lone "/" splits to an empty array because split drops trailing empty
						// strings. The throw sends it to the message. "/4" splits to ["", "4"] and
						// fails in parseDouble instead.
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						 for(int i=0;i<parts.length;i++) {
						
							deci[i] = Double.parseDouble(parts[i]);
							if(i == 0){
								cnum = deci[i];
							}else{
								cnum = cnum / deci[i];
							}	
						
						 }
				}else{
					cnum = Double.parseDouble(edit_days.getText().toString());
				}
	    		}
	    	}
		    	// The second to fifth fields are parsed for every formula, each by the same
		    	// fraction rule as the first.
		    	if(edit_weeks.getText().toString().equals("")){}else{
		    		String s = edit_weeks.getText().toString();
					
					p1 = s.contains("/"); 
					if(p1 == true){
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							 for(int i=0;i<parts.length;i++) {
							
								deci[i] = Double.parseDouble(parts[i]);
								if(i == 0){
									cnum2 = deci[i];
								}else{
									cnum2 = cnum2 / deci[i];
								}	
							
							 }
					}else{
		    		cnum2 = Double.parseDouble(edit_weeks.getText().toString());}
		    	}
		    	if(edit_months.getText().toString().equals("")){}else{
		    		String s = edit_months.getText().toString();
					
					p2 = s.contains("/"); 
					if(p2 == true){
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							 for(int i=0;i<parts.length;i++) {
							
								deci[i] = Double.parseDouble(parts[i]);
								if(i == 0){
									cnum3 = deci[i];
								}else{
									cnum3 = cnum3 / deci[i];
								}	
							
							 }
					}else{
		    		cnum3 = Double.parseDouble(edit_months.getText().toString());}
		    	}
		    	if(edit_years.getText().toString().equals("")){}else{
		    		String s = edit_years.getText().toString();
					
					p3 = s.contains("/"); 
					if(p3 == true){
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							 for(int i=0;i<parts.length;i++) {
							
								deci[i] = Double.parseDouble(parts[i]);
								if(i == 0){
									cnum4 = deci[i];
								}else{
									cnum4 = cnum4 / deci[i];
								}	
							
							 }
					}else{
		    		cnum4 = Double.parseDouble(edit_years.getText().toString());}
		    	}
		    	if(edit5.getText().toString().equals("")){}else{	
		    		String s = edit5.getText().toString();
					
					p4 = s.contains("/"); 
					if(p4 == true){
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							 for(int i=0;i<parts.length;i++) {
							
								deci[i] = Double.parseDouble(parts[i]);
								if(i == 0){
									cnum5 = deci[i];
								}else{
									cnum5 = cnum5 / deci[i];
								}	
							
							 }
					}else{
		    		cnum5 = Double.parseDouble(edit5.getText().toString());}
		    	}
    		
    	
	
	    
	   
				
					// Each formula is a separate if on pos. For pos 0 to 11, exactly one branch
					// appends text.
					if(pos == 0){
						double num;
						double mi;
						mi = (4*Math.PI)*(Math.pow(10,-7)); // vacuum permeability
						// Example: cnum=1, cnum2=0.01, cnum3=100, cnum4=0.1 gives
						// (100)²·1.2566e-6·0.01 / (2·0.01) ≈ 0.00628 N. A cnum4 of 0 divides by
						// zero and prints Infinity or NaN; no exception is thrown.
						num = ((cnum3*cnum)*(cnum3*cnum)*mi*cnum2) / (2* Math.pow(cnum4,2));
						builder.append("F: " + Double.toString(num) +" Newtons");
					}
					if(pos == 1){
						double num,num1;
						double c;
						
							// Capacitance is entered in microfarads, so 1e-06 converts it to
							// farads. Example: cnum=10 V, cnum2=100, cnum3=1000 Ω gives c=1e-4,
							// E=10²·1e-4/2=0.005 J and T=1e-4·1000=0.1 s.
							c = cnum2*1e-06;
							num = ((cnum)*(cnum)*c) / 2;
							num1 = c*cnum3;
							 
						builder.append("T(RC): " + Double.toString(num1) +" seconds\n");
					    builder.append("E: " + Double.toString(num) +" Joules\n");
						
					}
					if(pos == 2){
						double e;
						// Inductance in microhenries from cnum (diameter), cnum2 (length) and
						// cnum3 (turns), the inch units labelled in unitOptions. Example: d=1,
						// l=2, n=10 gives 1·100/(18+80) ≈ 1.0204 µH.
						e = ((Math.pow(cnum,2)*Math.pow(cnum3,2)) / (18*cnum+(40*cnum2)));
						
						builder.append("Inductance: " + Double.toString(e) +" \u00B5H\n");
					}
					if(pos == 3){
						double r3;
						 // Two resistors in parallel. Example: 100 and 100 give 1/(0.01+0.01) =
						 // 50. A zero resistor makes 1/0 Infinity, so the result prints 0.0.
						 r3 = (1/(1/cnum + 1/cnum2));
						
						builder.append("Parallel Resistance: " + Double.toString(r3) +" Ohms\n");
						
					}
					
					if(pos == 4){
						double I;
						// Straight wire inductance 0.00508·l·(ln(4l/d) − 0.75) µH, with length and
						// diameter in inches. Example: l=10, d=0.1 gives 0.0508·(5.991 − 0.75) ≈
						// 0.266 µH.
						I = 0.00508 * cnum * (Math.log((4 * cnum) / cnum2) - 0.75);
						builder.append("Inductance: " + Double.toString(I) +" \u00B5H\n");
						
					}
					
					if(pos == 5){
						double d,f;
						// cnum is the clock in MHz, and each tick takes 12 (or 6) clock periods.
						// At 12 MHz, f = 1 µs and d = 0.5 µs.
						f = 1/(cnum/12);

						d = 1/(cnum/6);
						
						builder.append("Single Timer TIC Duration(12-Clock Parts): " + Double.toString(f) +" uSec\n\n");
						
						builder.append("Single Timer TIC Duration(6-Clock Parts): " + Double.toString(d) +" uSec\n\n");
						
						// Maximum run-time in ms is 256 ticks for 8 bits or 65536 for 16 bits,
						// times the tick length, over 1000. At 12 MHz the 8-bit limit is 0.256 ms
						// and the 16-bit limit is 65.536 ms.
						builder.append("8-bit Timer Counter Max Run-Time(12 Clock): " + Double.toString((256*f)/1000.0) +" mSec\n\n");
						
						builder.append("8-bit Timer Counter Max Run-Time(6 Clock): " + Double.toString((256*d)/1000.0) +" mSec\n\n");
						
						builder.append("16-bit Timer Counter Max Run-Time(12 Clock): " + Double.toString((65536*f)/1000.0) +" mSec\n\n");
						
						builder.append("16-bit Timer Counter Max Run-Time(6 Clock): " + Double.toString((65536*d)/1000.0) +" mSec\n\n");
						
						// cnum2 is the desired run-time in ms, and cnum2/f·1000 is the tick count
						// for it. With f=1 µs and cnum2=0.1 that is 100 ticks, so the 8-bit reload
						// is 256-100 = 156.
						builder.append("8-Bit DRT Reload Value(12 Clock): " + Double.toString(256-((cnum2/f)*1000)) +" mSec\n\n");
						
						builder.append("8-Bit DRT Reload Value(6 Clock): " + Double.toString(256-((cnum2/d)*1000)) +" mSec\n\n");
						
						builder.append("16-Bit DRT Reload Value(12 Clock): " + Double.toString(65536-((cnum2/f)*1000)) +" mSec\n\n");
						
						builder.append("16-Bit DRT Reload Value(6 Clock): " + Double.toString(65536-((cnum2/d)*1000)) +" mSec\n\n");
					
				
					}
					
					//Parallel Resistance of Electronic circuit:
					if(pos == 6){
						
						// The list is split on commas. parseDouble trims spaces, so "100, 100"
						// works. Trailing empty entries are dropped by split, but an empty entry
						// in the middle such as "1,,2" shows a message.
						String s = edit_days.getText().toString();
						String[] parts1 = s.split(",");
						 double[] parts = new double[parts1.length];
						 double all = 0;
						 for(int i=0;i<parts1.length;i++) {
							 double ss = Double.parseDouble(parts1[i]);
							 // Each resistor becomes its conductance 1/R. Example: "100,100" gives
							 // 0.01 and 0.01, a sum of 0.02, and 1/0.02 = 50 Ω.
							 double tc = 1/ss;
							
							 parts[i] = tc;
						 
						 }
						 all = parts[0];
						 
						 // The running sum starts at index 1 because parts[0] already seeded it.
						 // Commas alone such as "," split into no element, so parts[0] throws and
						 // the message shows, as in every list formula.
						 for(int i=1;i<parts1.length;i++) {
							 all = all + parts[i];
						 }
						
						 builder.append("Parallel Resistance value in a Circuit: " + Double.toString(1/all) +" Ohms\n");
						
					}
					
					//Resistance value in series electronic circuit:
					if(pos == 7){
						
						// Series resistors simply add. Example: "100,220" gives 320 Ω. A list of
						// one value returns that value.
						String s = edit_days.getText().toString();
						String[] parts1 = s.split(",");
						 double[] parts = new double[parts1.length];
						 double all = 0;
						 for(int i=0;i<parts1.length;i++) {
							
							 parts[i] = Double.parseDouble(parts1[i]); 
						 
						 }
						 all = parts[0];
						 
						 for(int i=1;i<parts1.length;i++) {
							 all = all + parts[i];
						 }
						
						 builder.append("Resistance value in series electronic circuit: " + Double.toString(all) +" Ohms\n");
						
					}
					
					//Parallel Capacitor
				if(pos == 10){
						
						// Parallel capacitors add like series resistors. Example: "10,22" gives 32
						// nF.
						String s = edit_days.getText().toString();
						String[] parts1 = s.split(",");
						 double[] parts = new double[parts1.length];
						 double all = 0;
						 for(int i=0;i<parts1.length;i++) {
							
							 parts[i] = Double.parseDouble(parts1[i]); 
						 
						 }
						 all = parts[0];
						 
						 for(int i=1;i<parts1.length;i++) {
							 all = all + parts[i];
						 }
						
						 builder.append("Total Capacitance Value: " + Double.toString(all) +" nF\n");
						
					}
				
				//Series Capacitor
			if(pos == 9){
					
					// Series capacitors combine by reciprocals, like parallel resistors. Example:
					// "10,10" gives 0.1+0.1 = 0.2 and 1/0.2 = 5 nF.
					String s = edit_days.getText().toString();
					String[] parts1 = s.split(",");
					 double[] parts = new double[parts1.length];
					 double all = 0;
					 for(int i=0;i<parts1.length;i++) {
						 double ss = Double.parseDouble(parts1[i]);
						 double tc = 1/ss;
						
						 parts[i] = tc;
					 
					 }
					 all = parts[0];
					 
					 for(int i=1;i<parts1.length;i++) {
						 all = all + parts[i];
					 }
					
					 builder.append("Total Capacitance Value: " + Double.toString(1/all) +" nF\n");
					
				}
				
				//Electrical Admittance.
				if(pos == 8){
					double y,j;
				// Admittance is 1/(R + jX) = (R − jX)/(R² + X²), with cnum as R and cnum2 as X.
				// Example: R=3, X=4 gives y=3/25=0.12 and j=4/25=0.16. R and X both 0 give NaN.
				y = cnum / (Math.pow(cnum,2) + Math.pow(cnum2,2));
				j = cnum2 / (Math.pow(cnum,2) + Math.pow(cnum2,2));
				builder.append("Admittance (Y): " + Double.toString(y) +" - j " + Double.toString(j) +" siemens\n");
				}
				
				//Power factor.
				if(pos == 11){
					double x;
					// Power factor is P/√(P²+Q²), with cnum as real power and cnum2 as reactive
					// power. Example: P=3, Q=4 gives 3/5 = 0.6.
					x = cnum / Math.sqrt((cnum*cnum) + (cnum2*cnum2));
				builder.append("AC Circuit Power Factor: " + Double.toString(x) +"\n");
				}
		
			
			
				
		
    	} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
    		Toast.makeText(electrical.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
    		return;
    	}
		// Hiding the placeholder and showing the results swaps the calculate area for the output.
		// The clear menu item swaps them back.
		placeholder.setVisibility(View.GONE);
		
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
		
		// Seconds since the epoch. The same value goes to both updateUsed and createEvent, so the
		// use time and the history entry match.
		long timestamp = System.currentTimeMillis()/1000;
		// Adds one to usenum and writes it as the use count.
		mDbHelper.updateUsed(mRowId, "times",timestamp,(++usenum));
		
		// The row's name is read fresh for the event title. This cursor is not managed, so it is
		// closed here once the name is read.
		Cursor note = mDbHelper.fetchDeck(mRowId);
    	 String title = note.getString(
                 note.getColumnIndexOrThrow(listDB.KEY_NAME));
    	 note.close();
    	 
		// The history event stores the title, the time, the full result text as shown and the row
		// id.
		mDbHelper.createEvent(title, timestamp, results.getText().toString(),mRowId);
		
    }
   
   
   
    /**
     * Inflates the card menu. With the dark preference, the refresh and favorite icons are swapped
     * for their dark variants.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {       
        // Inflate the menu items for use in the action bar
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.card_menu, menu);
       // The theme preference is read again here rather than kept from onCreate.
       SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
       Boolean theme_pref = settings.getBoolean("theme_pref", false);
       
       if(theme_pref){
    		
			//Dark theme icons.
       MenuItem refresh = menu.findItem(R.id.menu_refresh);
       refresh.setIcon(R.drawable.refresh_dark);
       
       MenuItem fav = menu.findItem(R.id.menu_fav);
       fav.setIcon(R.drawable.bookmark_dark);
       }
        
        return super.onCreateOptionsMenu(menu);
    }

	
	/**
	 * Shows a single-choice list of units with nothing preselected (-1). A pick sets pos, closes
	 * the dialog, clears the inputs and result, and relabels and shows the rows that the new
	 * formula needs.
	 */
	public void unitOptions(){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Choose...");
		
			builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int item) {
			    	boolean p,p1,p2,p3,p4;
			    	pos = item;
			    	from_unit = units[item];
			    	
			    	first_edit.setText(from_unit);
			    	dialog.cancel();
					
					// Only the first four inputs lose their text. edit5 loses just its hint, so
					// its text and cnum5 carry over.
					edit_days.setText("");
					edit_weeks.setText("");
					edit_months.setText("");
					edit_years.setText("");
					edit_days.setHint("");
					edit_weeks.setHint("");
					edit_months.setHint("");
					edit_years.setHint("");
					edit5.setHint("");
					results.setText("");
					
					// The first four fields were just emptied, so only edit5 can still hold text
					// here, and at most cnum5 changes. A bad value shows the message, and
					// relabelling continues.
					try {
					if(edit_days.getText().toString().equals("")){}else{
						String s = edit_days.getText().toString();
						
						p = s.contains("/"); 
						if(p == true){
								String[] parts = s.split("/");
								Double[] deci = new Double[parts.length];
								 for(int i=0;i<parts.length;i++) {
								
									deci[i] = Double.parseDouble(parts[i]);
									if(i == 0){
										cnum = deci[i];
									}else{
										cnum = cnum / deci[i];
									}	
								
								 }
						}else{
			    		cnum = Double.parseDouble(edit_days.getText().toString());
					}
			    	}
			    	if(edit_weeks.getText().toString().equals("")){}else{
			    		String s = edit_weeks.getText().toString();
						
						p1 = s.contains("/"); 
						if(p1 == true){
								String[] parts = s.split("/");
								Double[] deci = new Double[parts.length];
								 for(int i=0;i<parts.length;i++) {
								
									deci[i] = Double.parseDouble(parts[i]);
									if(i == 0){
										cnum2 = deci[i];
									}else{
										cnum2 = cnum2 / deci[i];
									}	
								
								 }
						}else{
			    		cnum2 = Double.parseDouble(edit_weeks.getText().toString());}
			    	}
			    	if(edit_months.getText().toString().equals("")){}else{
			    		String s = edit_months.getText().toString();
						
						p2 = s.contains("/"); 
						if(p2 == true){
								String[] parts = s.split("/");
								Double[] deci = new Double[parts.length];
								 for(int i=0;i<parts.length;i++) {
								
									deci[i] = Double.parseDouble(parts[i]);
									if(i == 0){
										cnum3 = deci[i];
									}else{
										cnum3 = cnum3 / deci[i];
									}	
								
								 }
						}else{
			    		cnum3 = Double.parseDouble(edit_months.getText().toString());}
			    	}
			    	if(edit_years.getText().toString().equals("")){}else{
			    		String s = edit_years.getText().toString();
						
						p3 = s.contains("/"); 
						if(p3 == true){
								String[] parts = s.split("/");
								Double[] deci = new Double[parts.length];
								 for(int i=0;i<parts.length;i++) {
								
									deci[i] = Double.parseDouble(parts[i]);
									if(i == 0){
										cnum4 = deci[i];
									}else{
										cnum4 = cnum4 / deci[i];
									}	
								
								 }
						}else{
			    		cnum4 = Double.parseDouble(edit_years.getText().toString());}
			    	}
			    	if(edit5.getText().toString().equals("")){}else{	
			    		String s = edit5.getText().toString();
						
						p4 = s.contains("/"); 
						if(p4 == true){
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[parts.length];
								 for(int i=0;i<parts.length;i++) {
								
									deci[i] = Double.parseDouble(parts[i]);
									if(i == 0){
										cnum5 = deci[i];
									}else{
										cnum5 = cnum5 / deci[i];
									}	
								
								 }
						}else{
			    		cnum5 = Double.parseDouble(edit5.getText().toString());}
			    	}
					} catch (NumberFormatException e) {
						Toast.makeText(electrical.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
					}
					
					
					
					// Formulas 1 and 2 take the final else branch. Every other index falls into
					// the groups below.
					if(pos != 1 && pos != 2){
						// List formulas use only the first field, so all four extra rows are
						// hidden. Formulas 9 and 10 then relabel it for capacitors in nF.
						if(pos == 6 || pos == 7 || pos == 9 || pos == 10){
							text2.setText("Enter values separated by comma:");
							precision_text.setText("Resistors(Ohms)");
							trow3.setVisibility(View.GONE);
							trow2.setVisibility(View.GONE);
							trow4.setVisibility(View.GONE);
							trow5.setVisibility(View.GONE);
							
							if(pos == 9 || pos == 10){
								text2.setText("Enter values separated by comma:");
								precision_text.setText("Capacitors(nF)");
								trow3.setVisibility(View.GONE);
								trow2.setVisibility(View.GONE);
								trow4.setVisibility(View.GONE);
								trow5.setVisibility(View.GONE);
							}
							if(edit_days.getText().toString().equals("")){}else{
								
								convert();
								
								InputMethodManager imm = (InputMethodManager)getSystemService(
				      		  	      Context.INPUT_METHOD_SERVICE);
				      		  	    imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
							}
							
							
						}else

						if(pos == 3 || pos == 4 || pos == 5 || pos == 8 || pos == 11){
							
							// Each two-input formula shows only trow3 beside the first field and
							// hides the other rows. The two labels name what convert reads as cnum
							// and cnum2.
							if(pos == 3){
							text2.setText("Enter 2 known values:");
							precision_text.setText("Resistor(R1)");
							unit_text.setText("Resistor(R2)");
							trow3.setVisibility(View.VISIBLE);
							trow2.setVisibility(View.GONE);
							trow4.setVisibility(View.GONE);
							trow5.setVisibility(View.GONE);
							}
							
							if(pos == 5){
								text2.setText("Enter 2 known values:");
								 precision_text.setText("Microcontroller Clock Freq.(mhz)");
								 unit_text.setText("Desired Timer Run-Time(ms)");
								 trow3.setVisibility(View.VISIBLE);
									trow2.setVisibility(View.GONE);
									trow4.setVisibility(View.GONE);
									trow5.setVisibility(View.GONE);
								}
							
							if(pos == 4){
								text2.setText("Enter 2 known values:");
								precision_text.setText("Length(in)");
								unit_text.setText("Diameter(in)");
								trow3.setVisibility(View.VISIBLE);
								trow2.setVisibility(View.GONE);
								trow4.setVisibility(View.GONE);
								trow5.setVisibility(View.GONE);
								}
							if(pos == 8){
								text2.setText("Enter 2 known values:");
								precision_text.setText("Resistance(ohms)");
								unit_text.setText("Reactance(ohms)");
								 trow3.setVisibility(View.VISIBLE);
									trow2.setVisibility(View.GONE);
									trow4.setVisibility(View.GONE);
									trow5.setVisibility(View.GONE);
								}
							if(pos == 11){
								text2.setText("Enter 2 known values:");
								precision_text.setText("Value of Real Power");
								unit_text.setText("Reactive Power");
								 trow3.setVisibility(View.VISIBLE);
								trow2.setVisibility(View.GONE);
								trow4.setVisibility(View.GONE);
								trow5.setVisibility(View.GONE);
								}
							
							if(edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") ){}else{
								
								convert();
								
								InputMethodManager imm = (InputMethodManager)getSystemService(
				      		  	      Context.INPUT_METHOD_SERVICE);
				      		  	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
							}
							
						}else if(pos == 211){
							
							text2.setText("Enter 5 known values:");
							 precision_text.setText("Base1(b1)");
							 unit_text.setText("Base2(b2)");
							 text1.setText("Total height(h)");
							 text3.setText("Partial height(h1)");
							 text4.setText("Length(L)");
							 trow3.setVisibility(View.VISIBLE);
							 trow2.setVisibility(View.VISIBLE);
							 trow4.setVisibility(View.VISIBLE); 
							 trow5.setVisibility(View.VISIBLE);
							
							if(edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("") || edit5.getText().toString().equals("")){}else{
								
								convert();
								
								InputMethodManager imm = (InputMethodManager)getSystemService(
				      		  	      Context.INPUT_METHOD_SERVICE);
				      		  	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
							}
							
						}else if(pos == 0){
							
							

							// Restores the four-input labels and rows that onCreate set for
							// formula 0.
							if(pos == 0){
								text2.setText("Enter 4 known values:");
								precision_text.setText("Current(amps)");
								unit_text.setText("Area(m^2)");
								text1.setText("Number of turns");
								text3.setText("Length(m)");
								trow3.setVisibility(View.VISIBLE);
								trow2.setVisibility(View.VISIBLE);
								trow4.setVisibility(View.VISIBLE);
								trow5.setVisibility(View.GONE);
								}
							
							
							if(edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("")){}else{
								
								convert();
								
								InputMethodManager imm = (InputMethodManager)getSystemService(
				      		  	      Context.INPUT_METHOD_SERVICE);
				      		  	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
							}
							
						}
					
					}else{
						
							
						// Formula 2 needs three inputs: diameter as cnum, length as cnum2 and
						// turns as cnum3, matching the inductance formula in convert.
						if(pos == 2){
							text2.setText("Enter 3 known values:");

							precision_text.setText("Coil Diameter(in)");
							unit_text.setText("Coil Length(in)");
							text1.setText("Number of turns");
							trow3.setVisibility(View.VISIBLE);
							 trow2.setVisibility(View.VISIBLE);
							 trow4.setVisibility(View.GONE);
							 trow5.setVisibility(View.GONE);
							}
						
						// Formula 1 needs three inputs: voltage as cnum, capacitance in µF as
						// cnum2 and load resistance as cnum3, matching the energy and RC branch in
						// convert.
						if(pos == 1){
							text2.setText("Enter 3 known values:");
							
							
							precision_text.setText("Voltage across capacitor(V)");
							unit_text.setText("Capacitance(µF)");
							text1.setText("Load Resistance(Ohms)");
							trow3.setVisibility(View.VISIBLE);
							 trow2.setVisibility(View.VISIBLE);
							 trow4.setVisibility(View.GONE);
							 trow5.setVisibility(View.GONE);
							}	
						
			
						if(pos == 6){
							text2.setText("Enter 3 known values:");
							
							precision_text.setText("Base area(A1)");
							unit_text.setText("Top area(A2)");
							text1.setText("Height");
							trow3.setVisibility(View.VISIBLE);
							trow4.setVisibility(View.INVISIBLE);
							trow5.setVisibility(View.INVISIBLE);
							trow2.setVisibility(View.VISIBLE);
							}
						if(pos == 7){
							text2.setText("Enter 3 known values:");
							
							precision_text.setText("Length");
							unit_text.setText("Width");
							text1.setText("Height");
							trow3.setVisibility(View.VISIBLE);
							trow2.setVisibility(View.VISIBLE);
							trow4.setVisibility(View.INVISIBLE);
							trow5.setVisibility(View.INVISIBLE);
							}
						if(pos == 14){
							text2.setText("Enter 3 known values:");
							
							precision_text.setText("Height");
							unit_text.setText("Width");
							text1.setText("Depth");
							trow3.setVisibility(View.VISIBLE);
							trow2.setVisibility(View.VISIBLE);
							trow4.setVisibility(View.INVISIBLE);
							trow5.setVisibility(View.INVISIBLE);
							}
						
						if(edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("")){}else{
							
							convert();
							
							InputMethodManager imm = (InputMethodManager)getSystemService(
			      		  	      Context.INPUT_METHOD_SERVICE);
			      		  	    imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
						}
					}
					
			    
			}
			});
			// The dialog is built only after its items and listener are set, then shown at once.
			AlertDialog alert = builder.create();
			alert.show();
			
	}
	
	/**
	 * Takes seconds since the epoch, scales them to milliseconds for Date, and formats the result
	 * in the device's locale.
	 */
	private String dateFormat(long s){
	
		long timestamp =s * 1000L;
			//get your date in a format readable for humans
			Date d = new Date(timestamp);
			
			return d.toLocaleString();
	}
	
	
	 /**
	  * Only stores the picked date. The time listener combines it with the time.
	  */
	 private DatePickerDialog.OnDateSetListener mDateSetListener =
	            new DatePickerDialog.OnDateSetListener() {

	                public void onDateSet(DatePicker view, int year, 
	                                      int monthOfYear, int dayOfMonth) {
	                    mYear = year;
	                    mMonth = monthOfYear;
	                    mDay = dayOfMonth;
	               
	                 
	                }
	            };
		
	private  TimePickerDialog.OnTimeSetListener mTimeSetListener =
	    new TimePickerDialog.OnTimeSetListener() {

	      
			// Combines the stored date with the picked time into seconds, then multiplies by 1000
			// back to milliseconds. start_date therefore has whole-minute precision, and
			// first_edit shows it formatted for the locale.
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				    mHour = hourOfDay;
                    mMinute = minute;
                   
                    long mydate = componentTimeToTimestamp(
                            mYear, mMonth, mDay, mHour, mMinute);
                            start_date = mydate * 1000L;
           			 Date d = new Date(start_date);
           			first_edit.setText(d.toLocaleString());
			}};
                    
                    /**
                     * Managed-dialog callback: the id picks which picker to build, seeded from the
                     * stored date and time fields. An unmatched id returns null. The false
                     * argument gives the time picker a 12-hour view.
                     */
                    @Override
           		    protected Dialog onCreateDialog(int id) {
           		      Dialog dialog = null;
           		      
           		 
           		      switch(id) {
           		    
           		     
           		      
           		      case DATE_DIALOG_ID:
           		        dialog = new DatePickerDialog(this,
           		                    mDateSetListener,
           		                     mYear, mMonth, mDay);
           		      
           		        break;
           		      case TIME_DIALOG_ID:
           		    	  dialog = new TimePickerDialog(this,
           			      	        mTimeSetListener,
           			      	        mHour,
           			      	        mMinute,
           			      	        false);	
           		    }
           		      
           		      return dialog;
           		    }
                    
                    /**
                     * Uses the default time zone. The month is zero-based, as DatePicker supplies
                     * it. The seconds are set to 0, and dividing by 1000 drops the milliseconds
                     * that getInstance left from the current time.
                     */
                    private long componentTimeToTimestamp(int year, int month,
                            int day, int hour, int minute) {
                        Calendar c = Calendar.getInstance();
                        c.set(year, month, day, hour, minute, 0);
                        return c.getTimeInMillis()/1000;
                    }
                    
                    /**
                     * Handles refresh, favorite, share and clear. Refresh, share and clear fall
                     * through to return true, while favorite returns true directly.
                     */
                    @Override
            	    public boolean onOptionsItemSelected(MenuItem item) {
            	        switch (item.getItemId()) {
            	        	case R.id.menu_refresh:
            	        		
            	        		
            	        		// Refresh applies the same required-field rules per pos as the
            	        		// calculate placeholder before calling convert.
            	        		if(pos == 1 || pos == 2){
            	        	if(edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") 
            	        	|| edit_months.getText().toString().equals("")){
            	    		Context context = electrical.this;
            	    		CharSequence text = "One or more required fields is blank";
            	    		int duration = Toast.LENGTH_SHORT;

            	    		Toast toast = Toast.makeText(context, text, duration);
            	    		toast.show();
            	    		}else{
            				convert();
            				InputMethodManager imm = (InputMethodManager)getSystemService(
                	      		  	      Context.INPUT_METHOD_SERVICE);
                	      		  	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            	    		}
            	    	}
            	    	
            	    	else if(pos == 3 || pos == 4 || pos == 5 || pos == 8 || pos == 11){
            	    	
            	    		if(edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") ){
		      	    		Context context = electrical.this;
		      	    		CharSequence text = "One or more required fields is blank";
		      	    		int duration = Toast.LENGTH_SHORT;

		      	    		Toast toast = Toast.makeText(context, text, duration);
		      	    		toast.show();
		      	    		}else{
		      				convert();
		      				
		      				InputMethodManager imm = (InputMethodManager)getSystemService(
		      		  	      Context.INPUT_METHOD_SERVICE);
		      		  	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		      	    		}
            	    	}
            	    	else if(pos == 6 || pos == 7 || pos == 9 || pos == 10){
     	      	    	
		 	      	    		if(edit_days.getText().toString().equals("")){
			 		      	    		Context context = electrical.this;
			 		      	    		CharSequence text = "One or more required fields is blank";
			 		      	    		int duration = Toast.LENGTH_SHORT;
	
			 		      	    		Toast toast = Toast.makeText(context, text, duration);
			 		      	    		toast.show();
			 		      	    		}else{
			 		      				convert();
			 		      				
			 		      				InputMethodManager imm = (InputMethodManager)getSystemService(
			 		      		  	      Context.INPUT_METHOD_SERVICE);
			 		      		  	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			 		      	    		}
		 	      	    	}
            	    	else if(pos == 112){
	      	    	
		 	      	    		if(edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("") || edit5.getText().toString().equals("")){
			 		      	    		Context context = electrical.this;
			 		      	    		CharSequence text = "One or more required fields is blank";
			 		      	    		int duration = Toast.LENGTH_SHORT;
	
			 		      	    		Toast toast = Toast.makeText(context, text, duration);
			 		      	    		toast.show();
			 		      	    		}else{
			 		      				convert();
			 		      				
			 		      				InputMethodManager imm = (InputMethodManager)getSystemService(
			 		      		  	      Context.INPUT_METHOD_SERVICE);
			 		      		  	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			 		      	    		}
		 	      	    	}
            	    	else if(pos == 0){
		      	    		
		 	      	    		if(edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("")){
		 		      	    		Context context = electrical.this;
		 		      	    		CharSequence text = "One or more required fields is blank";
		 		      	    		int duration = Toast.LENGTH_SHORT;
	
		 		      	    		Toast toast = Toast.makeText(context, text, duration);
		 		      	    		toast.show();
		 		      	    		}else{
		 		      				convert();
		 		      				
		 		      				InputMethodManager imm = (InputMethodManager)getSystemService(
		 		      		  	      Context.INPUT_METHOD_SERVICE);
		 		      		  	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		 		      	    		}
		 	      	    		
		 	      	    	}
            	    	
            	    		break;
            	            case R.id.menu_fav:
            	            	
            	            	// Writes the toggled flag to the database first, then updates the
            	            	// local copy so the next tap flips it back.
            	            	if(isFavorite == 0){
            	            		mDbHelper.updateFav(mRowId, 1L);
            	            		
            	            		isFavorite = 1;
            	            		
            	            		Context context = electrical.this;
            	            		CharSequence text = "Added to favorites";
            	            		int duration = Toast.LENGTH_SHORT;

            	            		Toast toast = Toast.makeText(context, text, duration);
            	            		toast.show();
            	            		}else{
            	            			
            	            			mDbHelper.updateFav(mRowId, 0L);
            	            			isFavorite = 0;
            	            			Context context = electrical.this;
                	            		CharSequence text = "Removed from favorites";
                	            		int duration = Toast.LENGTH_SHORT;

                	            		Toast toast = Toast.makeText(context, text, duration);
                	            		toast.show();
            	            			
            	            		}
            	            	
            	            	
            	                return true;
            	            case R.id.menu_share:
            	                // Shares the current result text as plain text through the system
            	                // chooser. If nothing has been calculated, the text is empty.
            	                Intent intent = new Intent(Intent.ACTION_SEND);
            	                intent.setType("text/plain");
            	                intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
            	                intent.putExtra(Intent.EXTRA_TEXT, ""+results.getText().toString()+"");
            	                startActivity(Intent.createChooser(intent, "Share..."));
            	                break;
            	            // Empties the first four inputs and the result, and restores the
            	            // placeholder so the calculate control shows again.
            	            case R.id.menu_clear:
            	            	
            	            	edit_days.setText("");
            	            	edit_weeks.setText("");
            	            	edit_months.setText("");
            	            	edit_years.setText("");
            	              results.setText("");
            	              results.setVisibility(View.GONE);
            	              placeholder.setVisibility(View.VISIBLE);
            	            	
            	                break;
            	            
            	            default:
            	                // Unhandled ids return false so other handlers can act on them.
            	                return false;
            	        }
            	        
            	        return true;
            	        
            	    }

	@Override
	protected void onDestroy() {
		// The helper is closed before the superclass teardown; it is not used again after this
		// point.
		mDbHelper.close();
		super.onDestroy();
	}
}
