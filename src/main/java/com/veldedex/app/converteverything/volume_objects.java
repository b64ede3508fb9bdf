/*
 * Runs an Android screen that computes the volume of one of sixteen solids from up to five typed
 * numbers, then records each result in the app's database. The chosen solid's index, pos, drives
 * everything. The object dialog, the convert tap and the refresh menu item all check which fields
 * pos needs before calling convert. convert parses the five fields into cnum to cnum5, relabels
 * and shows or hides rows for pos, and applies that solid's formula. It shows the result, bumps
 * the row's use count and stores an event. The cnum fields and pos persist between calls, so a
 * field left empty keeps its earlier parsed value.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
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
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * One activity per database row, whose id arrives as the long extra "id". The row's favourite flag
 * and use count are read once in onCreate and then kept in fields, which are written back on each
 * change.
 */
public class volume_objects extends SherlockActivity {
	
	ArrayList<Long> myArr = new ArrayList<Long>();
	
	//For Calendar
	private int mYear;
    /**
     * mYear, mMonth and mDay hold the last date from the date picker, with the month zero-based as
     * DatePicker reports it. They stay 0 until a date is set.
     */
    private int mMonth;
    private int mDay;
    /**
     * Milliseconds since the epoch, set only in onTimeSet.
     */
    private long start_date; 
	private int mHour;
    private int mMinute;
    
    /**
     * These two ids are the only ones onCreateDialog builds a dialog for.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1; 
	
    private TextView undo_button;
    
    //Initialize favorites id
 	private long isFavorite=0;
	
    /**
     * cnum to cnum5 hold the parsed values of edit_days, edit_weeks, edit_months, edit_years and
     * edit5, in that order. An empty field skips its parse, so its cnum keeps the value from the
     * last call that saw text there.
     */
    private double cnum, cnum2, cnum3, cnum4, cnum5;
    
    private int days=0, weeks=0, months=0, years=0;
    
    private long usenum;
	
    
    //Initialize Database class
    private listDB mDbHelper;
 	
 	/**
 	 * Row id from the intent, used for every fetch and update of this screen's row.
 	 */
 	private long mRowId;
 	/**
 	 * Read from the "used" column in onCreate.
 	 */
 	private String use_name;
 	
 	/**
 	 * The five inputs, in the order they feed cnum to cnum5. Their names do not match what they
 	 * hold, which comes from the labels set for pos.
 	 */
 	private EditText edit_days, edit_weeks, edit_months, edit_years, edit5;
 	/**
 	 * The label views are retitled by convert and unitOptions for each solid, so a solid's field
 	 * names are set in both places.
 	 */
 	private TextView text1, text2, placeholder, text3, precision_text, first_text, unit_text, text4, value_text, third_text, second_text;
 	private Menu menu;
 	String curr;
 	
 	
 	private TextView date_view, first_edit;
 	/**
 	 * results shows the computed volume and takes the placeholder's place once a conversion
 	 * succeeds.
 	 */
 	private EditText second_edit, third_edit, results;
 	
 	private TableLayout tlayout;
 	/**
 	 * The number of visible rows follows the field count. One-value solids hide all four rows,
 	 * two-value solids show only trow3, three-value solids show trow2 and trow3, four values add
 	 * trow4, and five add trow5.
 	 */
 	private TableRow trow2, trow3, trow4, trow5;
 	
 	/**
 	 * The pattern groups thousands and keeps up to two decimals, so 1234.567 formats as
 	 * "1,234.57".
 	 */
 	private DecimalFormat df = new DecimalFormat("#,##0.##");
 	
    /**
     * Each name's index is the pos value tested in convert, unitOptions and the required-field
     * checks. Reordering or inserting names changes which formula and which fields every entry
     * gets.
     */
    String[] units = {
    		"Barrel",
    		"Cone",
    		"Cube",
    		"Cylinder - hollow", 
    		"Ellipsoid",
    		"Polygon",
    		"Pyramid",
    		"Rectangular Box",
    		"Sphere",
    		"Sphere - partially filled",
    		"Torus",
    		"Trapezoid",
    		"Wedge",
    		"Cylinder",
    		"Cuboid",
    		"Cylinder - Hemispherical Ends"};
    /**
     * Index into units of the selected solid. It is 0 (Barrel) until the dialog sets it, and only
     * dialog item indexes 0 to 15 are ever stored.
     */
    private int pos = 0;
    
    /**
     * Last chosen solid's name, shown in first_edit.
     */
    private CharSequence from_unit = units[0]; 
	
	/**
	 * Private preference file whose boolean "theme_pref" picks the dark theme and layout, both
	 * here and in onCreateOptionsMenu.
	 */
	private String PREF_FILE_NAME="PrefFile";
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		
		// Restore preferences
	    SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    // Defaults to false when the key is absent, giving the light layout and no theme call.
	    Boolean theme_pref = settings.getBoolean("theme_pref", false);
		
       	 if (theme_pref) {
	            
           	// Devices at or below Froyo get the light theme with a dark action bar, and newer ones
           	// get the plain Sherlock theme.
           	if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.FROYO){
      			
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
				
			}else{
				
				setTheme(R.style.Theme_Sherlock);
				
			}
            
       	}
		
		// setTheme runs before super.onCreate and setContentView so the chosen theme applies when
		// the layout is inflated.
		super.onCreate(savedInstanceState);
		
		if (theme_pref){
            
            // The dark preference selects a separate layout. Both layouts must define every id
            // looked up below, or findViewById returns null for the missing ones.
            setContentView(R.layout.lead_time_dark);
            
       	}else{
       		
       		setContentView(R.layout.lead_time);
       		
       	}
		
		// The span covers the whole title, from 0 to s.length().
		SpannableString s = new SpannableString("Volume");
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    
    	// Update the action bar title with the TypefaceSpan instance
    	ActionBar actionBar = getSupportActionBar();
    	actionBar.setTitle(s);
		
    	// The labels set here match convert's pos 0 case, so the screen opens ready for a barrel
    	// without the dialog being used.
    	first_text = (TextView) findViewById(R.id.Question_text);
    	first_text.setText("Object");
    	third_text = (TextView) findViewById(R.id.upcoming);
    	value_text = (TextView) findViewById(R.id.image_text);
    	unit_text = (TextView) findViewById(R.id.TextView02);
        
    	text3 = (TextView) findViewById(R.id.TextView05);
    	text4 = (TextView) findViewById(R.id.TextView04);
    	unit_text.setText("Top/bottom radius");
    	precision_text = (TextView) findViewById(R.id.TextView03);
    	precision_text.setText("Middle radius");
    	text1 = (TextView) findViewById(R.id.TextView01);
    	
    	text2 = (TextView) findViewById(R.id.TextView06);
    	text2.setText("Enter 3 known values:");
    	text1.setText("Height");
        
        trow4 = (TableRow) findViewById(R.id.TableRow03);
        trow3 = (TableRow) findViewById(R.id.TableRow12);
        trow2 = (TableRow) findViewById(R.id.TableRow02);
        trow5 = (TableRow) findViewById(R.id.TableRow16);
        
        // Barrel needs three values, so only trow2 and trow3 stay visible.
        trow4.setVisibility(View.GONE);
        trow5.setVisibility(View.GONE);
        
    	placeholder = (TextView) findViewById(R.id.image_placeholder);
    	
    	
    	first_edit = (TextView) findViewById(R.id.TextDate);
    	// Matches units[0], the same solid as the starting pos of 0.
    	first_edit.setText("Barrel");
    	
    	results = (EditText) findViewById(R.id.results);
    	
    	edit_days = (EditText) findViewById(R.id.EditText04);
    	edit_weeks = (EditText) findViewById(R.id.EditText03);
    	edit_months = (EditText) findViewById(R.id.EditText02);
    	edit_years = (EditText) findViewById(R.id.EditText01);
    	
    	edit5 = (EditText) findViewById(R.id.EditText05);
    	
    	tlayout = (TableLayout) findViewById(R.id.TableLayout05);
    	
    	
    	//Instantiate database db class
 			mDbHelper = new listDB(this);
 			// The helper must be open before fetchDeck below. onDestroy closes it.
 			mDbHelper.open();
 			
 			//Get card id from intent
 	 		mRowId = getIntent().getExtras().getLong("id");
 			// Letting the activity manage the cursor ties its lifetime to the activity's, unlike
 			// the cursor in convert, which is closed by hand.
 			Cursor nCursor = mDbHelper.fetchDeck(mRowId);
 			startManagingCursor(nCursor);
 			// Holds 0 or 1 and is flipped together with the "fav" column in onOptionsItemSelected.
 			isFavorite = 
 					nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
 			// usenum is read only here, and each convert adds one and writes it as the new use count.
 			usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
 			use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
 			
 			//Object selection
    		first_edit.setOnClickListener(new View.OnClickListener() {

            	@Override
    			public void onClick(View v) {
            		unitOptions();
            	}
            });
    		
    		//Convert Button
    		placeholder.setOnClickListener(new View.OnClickListener() {

            	@Override
    			public void onClick(View v) {
            		//Check to see if required fields are empty
            		
            		if (pos==0||pos==1||pos==3||pos==4||pos==5
            			||pos==6||pos==7||pos==14){
            			
            		// Only emptiness is checked here. Text that is not a number gets through and
            		// is reported by convert's own parse.
            		if(edit_days.getText().toString().equals("")||
            				edit_weeks.getText().toString().equals("")||
            				edit_months.getText().toString().equals(""))
            		{	
    					Toast.makeText(volume_objects.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    					
    				}
    				else
    				{
    					convert();
    	            		
    					// The keyboard is hidden only after a conversion attempt, and it is left
    					// up when a required field is blank.
    					InputMethodManager imm = (InputMethodManager)getSystemService(
    					INPUT_METHOD_SERVICE);
    							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    				}
            		
            	
            		
            		}else if(pos==2||pos==8){
            			
            			if(edit_days.getText().toString().equals("")){
                			
        					Toast.makeText(volume_objects.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
        					
        				}
        				else
        				{
        					convert();

        					InputMethodManager imm = (InputMethodManager)getSystemService(
        					INPUT_METHOD_SERVICE);
        							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        				}
            			
            			
            		}else if(pos==9||pos==10||pos==13||pos==15){
            			
            			if(edit_days.getText().toString().equals("")||
                				edit_weeks.getText().toString().equals("")	
                				)
                		{	
        					Toast.makeText(volume_objects.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
        					
        				}
        				else
        				{
        					convert();

        					InputMethodManager imm = (InputMethodManager)getSystemService(
        					INPUT_METHOD_SERVICE);
        							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        				}
            			
            		}else if(pos==11){
            			
            			if(edit_days.getText().toString().equals("")||
                				edit_weeks.getText().toString().equals("")||
                				edit_months.getText().toString().equals("")||
                				edit_years.getText().toString().equals("")||
                				edit5.getText().toString().equals(""))
                		{	
        					Toast.makeText(volume_objects.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
        					
        				}
        				else
        				{
        					convert();

        					InputMethodManager imm = (InputMethodManager)getSystemService(
        					INPUT_METHOD_SERVICE);
        							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        				}
            			
            		}else if(pos==12){
            			
            			if(edit_days.getText().toString().equals("")||
                				edit_weeks.getText().toString().equals("")||
                				edit_months.getText().toString().equals("")||
                				edit_years.getText().toString().equals("")  				
                				)
                		{	
        					Toast.makeText(volume_objects.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
        					
        				}
        				else
        				{
        					convert();

        					InputMethodManager imm = (InputMethodManager)getSystemService(
        					INPUT_METHOD_SERVICE);
        							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        				}
            			
            		}
            		
            	}
            });
    		
    		
        
	}

	/**
	 * Parses all five fields before doing anything else, so a bad number returns before any label,
	 * the result or the database is touched. It then relabels the screen for pos, computes num
	 * from that solid's formula, and shows it. On success it writes the new use count and a result
	 * event for mRowId.
	 */
	private void convert() {
		
		// One string is reused for every field in turn.
		String input;
		
		//Inputs written as fractions (e.g. 1/2) are divided out
		try {
		// A blank field is skipped rather than treated as 0, so a field not needed by the current
		// solid may still hold an older value in its cnum.
		if(!edit_days.getText().toString().equals("")){
		input = edit_days.getText().toString();
		// Fraction rule: "3/4" gives 0.75, and "1/2/4" divides left to right to 0.125. "1/0" gives
		// Infinity rather than an exception. A trailing slash, as in "3/", is dropped by split and
		// gives 3. A leading one, as in "/2", parses an empty part, which shows a message and
		// converts nothing, as does any non-numeric text.
		boolean p = input.contains("/");
		
		
		if(p){
			String[] parts = input.split("/");
			// Input made only of slashes, such as "/" or "//", splits into an empty array because
			// trailing empty strings are dropped. Throwing here sends it down the same "not a
			// valid number" path.
			if (parts.length == 0) {
				throw new NumberFormatException();
			}
			Double[] deci = new Double[parts.length];
			
			for(int i = 0; i < parts.length; i++){
				
				// If a later part fails to parse, cnum already holds the partial quotient of the
				// earlier parts, but the catch below returns before it is used.
				deci[i] = Double.parseDouble(parts[i]);
				
				if(i==0){
					cnum = deci[i];
				}else{
					
					cnum = cnum / deci[i];
				}
				
			}
			
		}else{
			
			
			// parseDouble trims surrounding whitespace and accepts forms such as "1e3", giving
			// 1000.0.
			cnum = Double.parseDouble(
					edit_days.getText().toString());
			
			
		}
		}
    	
		// The same parse as above, written into cnum2. Each field writes only its own cnum.
		if(!edit_weeks.getText().toString().equals("")){
			
			input = edit_weeks.getText().toString();
			boolean p = input.contains("/");
			
			
			if(p){
				String[] parts = input.split("/");
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[parts.length];
				
				for(int i = 0; i < parts.length; i++){
					
					deci[i] = Double.parseDouble(parts[i]);
					
					if(i==0){
						cnum2 = deci[i];
					}else{
						
						cnum2 = cnum2 / deci[i];
					}
					
				}
				
			}else{
				
				
				cnum2 = Double.parseDouble(
						edit_weeks.getText().toString());
				
				
			}
    	
    	}
		
		// The same parse for the third field, into cnum3.
		if(!edit_months.getText().toString().equals("")){
			
			input = edit_months.getText().toString();
			boolean p = input.contains("/");
			
			
			if(p){
				String[] parts = input.split("/");
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[parts.length];
				
				for(int i = 0; i < parts.length; i++){
					
					deci[i] = Double.parseDouble(parts[i]);
					
					if(i==0){
						cnum3 = deci[i];
					}else{
						
						cnum3 = cnum3 / deci[i];
					}
					
				}
				
			}else{
				
				
				cnum3 = Double.parseDouble(
						edit_months.getText().toString());
				
				
			}
    	
    	}
		
		
		// The same parse for the fourth field, into cnum4.
		if(!edit_years.getText().toString().equals("")){
			
			input = edit_years.getText().toString();
			boolean p = input.contains("/");
			
			
			if(p){
				String[] parts = input.split("/");
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[parts.length];
				
				for(int i = 0; i < parts.length; i++){
					
					deci[i] = Double.parseDouble(parts[i]);
					
					if(i==0){
						cnum4 = deci[i];
					}else{
						
						cnum4 = cnum4 / deci[i];
					}
					
				}
				
			}else{
				
				
				cnum4 = Double.parseDouble(
						edit_years.getText().toString());
				
				
			}
    	
    	}
		
		// The same parse for the fifth field, into cnum5.
		if(!edit5.getText().toString().equals("")){
			
			input = edit5.getText().toString();
			boolean p = input.contains("/");
			
			
			if(p){
				String[] parts = input.split("/");
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[parts.length];
				
				for(int i = 0; i < parts.length; i++){
					
					deci[i] = Double.parseDouble(parts[i]);
					
					if(i==0){
						cnum5 = deci[i];
					}else{
						
						cnum5 = cnum5 / deci[i];
					}
					
				}
				
			}else{
				
				
				cnum5 = Double.parseDouble(
						edit5.getText().toString());
				
				
			}
    	
    	}
		} catch (NumberFormatException e) {
			// Fields parsed earlier in this call keep their new values, but nothing else changes.
			Toast.makeText(volume_objects.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
			return;
		}
		
		
		
		//Conversion switch
		      double num = 0;
		      
		      
		      // Each case repeats the labels and row visibility that unitOptions sets, then
		      // computes. The labels are reapplied here, so a conversion leaves the screen in step
		      // with pos.
		      if(pos==0){
		    	  text2.setText("Enter 3 known values:");
		    	  precision_text.setText("Middle radius");
		    	  unit_text.setText("Top/bottom radius");
		    	  text1.setText("Height");
		    	  
		    	  trow3.setVisibility(View.VISIBLE);
		    	  trow2.setVisibility(View.VISIBLE);
		    	  trow4.setVisibility(View.GONE);
		    	  trow5.setVisibility(View.GONE);
		    	  
		    	  // π·cnum3·(2·cnum² + cnum2²)/3. With cnum=2, cnum2=1 and cnum3=3, this is
		    	  // π·3·(8+1)/3 = 9π ≈ 28.27.
		    	  num = (((Math.PI*cnum3)*((2*Math.pow(cnum,2))+(Math.pow(cnum2,2))))/3);
		    	  
		      }
		      if(pos==1){
		    	  text2.setText("Enter 3 known values:");
		    	  precision_text.setText("Radius 1");
		    	  unit_text.setText("Radius 2");
		    	  text1.setText("Height");
		    	  
		    	  trow3.setVisibility(View.VISIBLE);
		    	  trow2.setVisibility(View.VISIBLE);
		    	  trow4.setVisibility(View.GONE);
		    	  trow5.setVisibility(View.GONE);
		    	  
			      // π·cnum3/3·(cnum² + cnum·cnum2 + cnum2²). With cnum=1, cnum2=2 and cnum3=3,
			      // this is π·(1+2+4) = 7π ≈ 21.99.
			      num = ((Math.PI*cnum3/3)*
		    	  		((Math.pow(cnum,2)+(cnum*cnum2))+(Math.pow(cnum2,2))));
			      
		      }
		      if(pos==2){
		    	
		    	  text2.setText("Enter 1 known value:");
		    	  precision_text.setText("Side");
		    	  
		    	  trow3.setVisibility(View.GONE);
		    	  trow2.setVisibility(View.GONE);
		    	  trow4.setVisibility(View.GONE);
		    	  trow5.setVisibility(View.GONE);
		    	  
		    	  // The side cubed, so 3 gives 27.0.
		    	  num = Math.pow(cnum,3);
			     
		    	  
		      }
		      if(pos==3){
		    	
		    	  text2.setText("Enter 3 known values:");
		    	  precision_text.setText("Outer radius");
		    	  unit_text.setText("Inner radius");
		    	  text1.setText("Height");
		    	  
		    	  trow3.setVisibility(View.VISIBLE);
		    	  trow2.setVisibility(View.VISIBLE);
		    	  trow4.setVisibility(View.GONE);
		    	  trow5.setVisibility(View.GONE);
			     
			      // π·cnum3·(cnum² − cnum2²). With cnum=3, cnum2=2 and cnum3=1, this is 5π ≈
			      // 15.71. The result goes negative when cnum2 is larger than cnum.
			      num = (Math.PI*cnum3)*(Math.pow(cnum,2)-
			    		  (Math.pow(cnum2,2)));
			      
		      }
		      if(pos==4){
		    	  text2.setText("Enter 3 known values:");
		    	  precision_text.setText("Major axis");
		    	  unit_text.setText("Minor axis");
		    	  text1.setText("Vertical axis");
		    	  
		    	  trow3.setVisibility(View.VISIBLE);
		    	  trow2.setVisibility(View.VISIBLE);
		    	  trow4.setVisibility(View.GONE);
		    	  trow5.setVisibility(View.GONE);
			     
			      
			     // The product of the three values times π/6. With 2, 3 and 4, this is 24·π/6 = 4π
			     // ≈ 12.57.
			     num = (Math.PI/6)*(cnum*cnum2*cnum3);
			     
		      }
		      if(pos==5){
		    	  text2.setText("Enter 3 known values:");
		    	  precision_text.setText("Number of sides(N)");
		    	  unit_text.setText("Side");
		    	  text1.setText("Height");
		    	  
		    	  trow3.setVisibility(View.VISIBLE);
		    	  trow2.setVisibility(View.VISIBLE);
		    	  trow4.setVisibility(View.GONE);
		    	  trow5.setVisibility(View.GONE);
			     
			     // Evaluated left to right as (cnum·cnum2)·(cnum2/2/tan(π/cnum))/2·cnum3. With
			     // cnum=4, cnum2=2 and cnum3=3: tan(π/4)=1, so 8·1 = 8, /2 = 4, ·3 = 12. A cnum of
			     // 0 makes π/0 Infinity, whose tangent is NaN.
			     num = (cnum*cnum2)*(cnum2/2/Math.tan((Math.PI)/cnum))/2*cnum3;
			     
		      }
		      if(pos==6){
		    	  text2.setText("Enter 3 known values:");
		    	  precision_text.setText("Base area(A1)");
		    	  unit_text.setText("Top area(A2)");
		    	  text1.setText("Height");
		    	  
		    	  trow3.setVisibility(View.VISIBLE);
		    	  trow2.setVisibility(View.VISIBLE);
		    	  trow4.setVisibility(View.GONE);
		    	  trow5.setVisibility(View.GONE);
			     
			     // (cnum + cnum2 + √(cnum·cnum2))·cnum3/3. With 4, 1 and 3, this is (4+1+2)·1 = 7.
			     // A negative product gives NaN from the square root.
			     num = (cnum+cnum2+Math.sqrt(cnum*cnum2))*(cnum3/3);
		    	  
		      }
		      if(pos==7){
		    	  text2.setText("Enter 3 known values:");
		    	  precision_text.setText("Length");
		    	  unit_text.setText("Width");
		    	  text1.setText("Height");
		    	  
		    	  trow3.setVisibility(View.VISIBLE);
		    	  trow2.setVisibility(View.VISIBLE);
		    	  trow4.setVisibility(View.GONE);
		    	  trow5.setVisibility(View.GONE);
			     
			     // The product of the three fields, so 2, 3 and 4 give 24.
			     num = cnum*cnum2*cnum3;
		    	  
		      }
		      if(pos==8){
		    	  text2.setText("Enter 1 known values:");
		    	  precision_text.setText("Radius");
		    	 
		    	  trow3.setVisibility(View.GONE);
		    	  trow2.setVisibility(View.GONE);
		    	  trow4.setVisibility(View.GONE);
		    	  trow5.setVisibility(View.GONE);
		    	  
		    	 // 4π·cnum³/3, so a value of 3 gives 36π ≈ 113.10.
		    	 num = ((4.0*Math.PI)*Math.pow(cnum,3))/3;
		    	  
		      }
		      if(pos==9){
		    	  text2.setText("Enter 2 known values:");
		    	  precision_text.setText("Height");
		    	  unit_text.setText("Radius");
		    	  
		    	  trow3.setVisibility(View.VISIBLE);
		    	  trow2.setVisibility(View.GONE);
		    	  trow4.setVisibility(View.GONE);
		    	  trow5.setVisibility(View.GONE);
			      
		    	  
			     // π·cnum²·cnum2 − π·cnum³/3. With cnum=1 and cnum2=2, this is 2π − π/3 = 5π/3 ≈
			     // 5.24.
			     num = (Math.PI*Math.pow(cnum,2)*cnum2)-
			     ((Math.PI*Math.pow(cnum,3))/3);
		    	  
		      }
		      if(pos==10){
		    	  text2.setText("Enter 2 known values:");
		    	  precision_text.setText("Inner diameter");
		    	  unit_text.setText("Band width");
		    	  
		    	  trow3.setVisibility(View.VISIBLE);
		    	  trow2.setVisibility(View.GONE);
		    	  trow4.setVisibility(View.GONE);
		    	  trow5.setVisibility(View.GONE);
			     
			     // π²·(cnum+cnum2)·cnum2²/4, the centre diameter being inner diameter plus band
			     // width. cnum=4, cnum2=2 gives 6π² ≈ 59.22.
			     num = (Math.pow(Math.PI,2)*(cnum+cnum2)
			    		 *(Math.pow(cnum2,2)))/4;
		    	  
		      }
		      if(pos==11){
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
		    	  
		    	 // cnum5·(cnum + (cnum2−cnum)·cnum4/cnum3 + cnum)·cnum4/2. With cnum=2, cnum2=4,
		    	 // cnum3=4, cnum4=2 and cnum5=10: (4−2)·2/4 = 1, 2+1+2 = 5, and 10·5·2/2 = 50. A
		    	 // cnum3 of 0 divides by zero and gives Infinity or NaN.
		    	 num = cnum5*(cnum+((cnum2-cnum)*cnum4/cnum3)+cnum)*cnum4/2;
		    	  
		      }
		      
		      if(pos==12){
		    	  
		    	  text2.setText("Enter 4 known values:");
		    	  precision_text.setText("Height");
		    	  unit_text.setText("Base length (A)");
		    	  text1.setText("Base width (B)");
		    	  text3.setText("Top length (C)");
		    	  
		    	  trow3.setVisibility(View.VISIBLE);
		    	  trow2.setVisibility(View.VISIBLE);
		    	  trow4.setVisibility(View.VISIBLE);
		    	  trow5.setVisibility(View.GONE);
		    	 
		    	 // (2·cnum2 + cnum4)·cnum3·cnum/6. With cnum=6, cnum2=2, cnum3=3 and cnum4=2, this
		    	 // is (4+2)·3·6/6 = 18.
		    	 num = ((2*cnum2)+cnum4)*cnum3*cnum/6;
		    	  
		      }
		      
		      if(pos==13){
		    	  text2.setText("Enter 2 known values:");
		    	  precision_text.setText("Radius");
		    	  unit_text.setText("Height");
		    	  
		    	  trow3.setVisibility(View.VISIBLE);
		    	  trow2.setVisibility(View.GONE);
		    	  trow4.setVisibility(View.GONE);
		    	  trow5.setVisibility(View.GONE);
		    	  
		    	 // π·cnum²·cnum2. With cnum=2 and cnum2=3, this is 12π ≈ 37.70.
		    	 num = Math.PI*Math.pow(cnum,2)*cnum2;
		    	  
		      }
		      
		      if(pos==14){
		    	  text2.setText("Enter 3 known values:");
		    	  precision_text.setText("Height");
		    	  unit_text.setText("Width");
		    	  text1.setText("Depth");
		    	  
		    	  trow3.setVisibility(View.VISIBLE);
		    	  trow2.setVisibility(View.VISIBLE);
		    	  trow4.setVisibility(View.GONE);
		    	  trow5.setVisibility(View.GONE);
		    	  
		    	 // The same product as case 7, with different labels.
		    	 num = cnum*cnum2*cnum3;
		    	  
		      }
		      
		      if(pos==15){
		    	  text2.setText("Enter 2 known values:");
		    	  precision_text.setText("Radius");
		    	  unit_text.setText("Length");
		    	  
		    	  trow3.setVisibility(View.VISIBLE);
		    	  trow2.setVisibility(View.GONE);
		    	  trow4.setVisibility(View.GONE);
		    	  trow5.setVisibility(View.GONE);
		    	  
		    	 // π·cnum²·cnum2 + (4/3)·π·cnum³. With cnum=1 and cnum2=3, this is 3π + 4π/3 =
		    	 // 13π/3 ≈ 13.61. The 4.0/3.0 keeps the division in floating point.
		    	 num = (Math.PI*Math.pow(cnum,2)*cnum2)+
		    			 ((4.0/3.0)*Math.PI*Math.pow(cnum,3));
		    	  
		      }    	  
			
			//Put the results in edittext
			placeholder.setVisibility(View.GONE);
			// Double.toString gives full precision, so 9π shows as 28.274333882308138, and NaN or
			// Infinity show as those words.
			results.setText(Double.toString(num));
			results.setVisibility(View.VISIBLE);
			
			//Update number of uses
			long timestamp = System.currentTimeMillis()/1000;
			// The timestamp is in whole seconds, with the milliseconds dropped by the integer
			// division. This write runs on every successful conversion, including those started by
			// picking a solid in the dialog.
			mDbHelper.updateUsed(mRowId, "times", timestamp, 
					++usenum);
			
			//Get name to store with the result
			Cursor note = mDbHelper.fetchDeck(mRowId);
			// The row's name is fetched again for each result and stored with it. This cursor is
			// closed right away.
			String title = note.getString(
					note.getColumnIndexOrThrow(listDB.KEY_NAME));
			note.close();
			
			//Record the result
			mDbHelper.createEvent(title, 
					timestamp, Double.toString(num), mRowId);
		
		return;
		
	}//End convert()
	
	
	//CREATE the menu
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		
		
	
        // The inflated menu holds the refresh and favourite items whose icons are looked up below,
        // and onOptionsItemSelected handles the share and clear items as well.
        getSupportMenuInflater().inflate(R.menu.card_menu, menu);
        
        Boolean theme_pref;
		// Restore preferences
	    SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    theme_pref = settings.getBoolean("theme_pref", false);
	    
	    // With the dark theme, two icons are swapped for their dark versions. The light theme
	    // keeps the icons from the menu resource.
	    if (theme_pref) {
	            
       			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
       			
       			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
            
       	}
        
        return super.onCreateOptionsMenu(menu); 
    }//End CREATE Menu
	
	/**
	 * Shows the solid chooser. A pick sets pos, reparses the fields, relabels the screen, and
	 * converts at once if every field that solid needs is filled, without a message when some are
	 * blank.
	 */
	public void unitOptions(){
    	
     //Set up AlertDialog
         AlertDialog.Builder builder = new AlertDialog.Builder(this);
         
         builder.setTitle("Choose...");
         // -1 starts the list with nothing checked. The item index becomes pos directly, which
         // ties it to the order of units.
         builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int item) {
            	
            	// pos is set before the parse and relabel below, so every check from here on uses
            	// the new solid.
            	pos = item;
             	from_unit = units[item];
             	first_edit.setText(from_unit);
             	
             	
             	// The dialog is closed before the work below, so an error message appears over the
             	// activity.
             	dialog.cancel();
             	
             	// The same fraction parsing as convert; bad text shows a message, and the labels
             	// still change.
             	try {
             	// This parse runs before the relabel. When the fields are filled, convert parses
             	// them again and reaches the same values.
             	if(!edit_days.getText().toString().equals("")){
        			
        			String input = edit_days.getText().toString();
        			boolean p = input.contains("/");
        			
        			
        			if(p){
        				String[] parts = input.split("/");
        				if (parts.length == 0) {
        					throw new NumberFormatException();
        				}
        				Double[] deci = new Double[parts.length];
        				
        				for(int i = 0; i < parts.length; i++){
        					
        					deci[i] = Double.parseDouble(parts[i]);
        					
        					if(i==0){
        						cnum = deci[i];
        					}else{
        						
        						cnum = cnum / deci[i];
        					}
        					
        				}
        				
        			}else{
        				
        				
        				cnum = Double.parseDouble(
        						edit_days.getText().toString());
        				
        				
        			}
        			}
        	    	
        			if(!edit_weeks.getText().toString().equals("")){
        				
        				String input = edit_weeks.getText().toString();
        				boolean p = input.contains("/");
        				
        				
        				if(p){
        					String[] parts = input.split("/");
        					if (parts.length == 0) {
        						throw new NumberFormatException();
        					}
        					Double[] deci = new Double[parts.length];
        					
        					for(int i = 0; i < parts.length; i++){
        						
        						deci[i] = Double.parseDouble(parts[i]);
        						
        						if(i==0){
        							cnum2 = deci[i];
        						}else{
        							
        							cnum2 = cnum2 / deci[i];
        						}
        						
        					}
        					
        				}else{
        					
        					
        					cnum2 = Double.parseDouble(
        							edit_weeks.getText().toString());
        					
        					
        				}
        	    	
        	    	}
        			
        			if(!edit_months.getText().toString().equals("")){
        				
        				String input = edit_months.getText().toString();
        				boolean p = input.contains("/");
        				
        				
        				if(p){
        					String[] parts = input.split("/");
        					if (parts.length == 0) {
        						throw new NumberFormatException();
        					}
        					Double[] deci = new Double[parts.length];
        					
        					for(int i = 0; i < parts.length; i++){
        						
        						deci[i] = Double.parseDouble(parts[i]);
        						
        						if(i==0){
        							cnum3 = deci[i];
        						}else{
        							
        							cnum3 = cnum3 / deci[i];
        						}
        						
        					}
        					
        				}else{
        					
        					
        					cnum3 = Double.parseDouble(
        							edit_months.getText().toString());
        					
        					
        				}
        	    	
        	    	}
        			
        			
        			if(!edit_years.getText().toString().equals("")){
        				
        				String input = edit_years.getText().toString();
        				boolean p = input.contains("/");
        				
        				
        				if(p){
        					String[] parts = input.split("/");
        					if (parts.length == 0) {
        						throw new NumberFormatException();
        					}
        					Double[] deci = new Double[parts.length];
        					
        					for(int i = 0; i < parts.length; i++){
        						
        						deci[i] = Double.parseDouble(parts[i]);
        						
        						if(i==0){
        							cnum4 = deci[i];
        						}else{
        							
        							cnum4 = cnum4 / deci[i];
        						}
        						
        					}
        					
        				}else{
        					
        					
        					cnum4 = Double.parseDouble(
        							edit_years.getText().toString());
        					
        					
        				}
        	    	
        	    	}
        			
        			if(!edit5.getText().toString().equals("")){
        				
        				String input = edit5.getText().toString();
        				boolean p = input.contains("/");
        				
        				
        				if(p){
        					String[] parts = input.split("/");
        					if (parts.length == 0) {
        						throw new NumberFormatException();
        					}
        					Double[] deci = new Double[parts.length];
        					
        					for(int i = 0; i < parts.length; i++){
        						
        						deci[i] = Double.parseDouble(parts[i]);
        						
        						if(i==0){
        							cnum5 = deci[i];
        						}else{
        							
        							cnum5 = cnum5 / deci[i];
        						}
        						
        					}
        					
        				}else{
        					
        					
        					cnum5 = Double.parseDouble(
        							edit5.getText().toString());
        					
        					
        				}
        	    	
        	    	}	
             	} catch (NumberFormatException e) {
             		// Unlike convert, the method does not return here. Relabelling goes ahead, and
             		// if the required fields are non-empty, convert runs, hits the same bad text,
             		// and shows the message a second time.
             		Toast.makeText(volume_objects.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
             	}
        			
        			
        			// These eight solids use the same three-field rule as the convert tap.
        			if(pos==0||pos==1||pos==3||pos==4||pos==5
                			||pos==6||pos==7||pos==14){
        				
        				if(pos==0){
        					text2.setText("Enter 3 known values:");
        					precision_text.setText("Middle radius");
        					unit_text.setText("Top/bottom radius");
        					text1.setText("Height");
        					
        					trow3.setVisibility(View.VISIBLE);
        					trow2.setVisibility(View.VISIBLE);
        					trow4.setVisibility(View.GONE);
        					trow5.setVisibility(View.GONE);
        				}
        				if(pos==1){
        					text2.setText("Enter 3 known values:");
        					precision_text.setText("Radius 1");
        					unit_text.setText("Radius 2");
        					text1.setText("Height");
        					
        					trow3.setVisibility(View.VISIBLE);
        					trow2.setVisibility(View.VISIBLE);
        					trow4.setVisibility(View.GONE);
        					trow5.setVisibility(View.GONE);
        				}
        				if(pos==3){
        					text2.setText("Enter 3 known values:");
        					precision_text.setText("Outer radius");
        					unit_text.setText("Inner radius");
        					text1.setText("Height");
        					
        					trow3.setVisibility(View.VISIBLE);
        					trow2.setVisibility(View.VISIBLE);
        					trow4.setVisibility(View.GONE);
        					trow5.setVisibility(View.GONE);
        				}
        				if(pos==4){
        					text2.setText("Enter 3 known values:");
        					precision_text.setText("Major axis");
        					unit_text.setText("Minor axis");
        					text1.setText("Vertical axis");
        					
        					trow3.setVisibility(View.VISIBLE);
        					trow2.setVisibility(View.VISIBLE);
        					trow4.setVisibility(View.GONE);
        					trow5.setVisibility(View.GONE);
        				}
        				if(pos==5){
        					text2.setText("Enter 3 known values:");
        					precision_text.setText("Number of sides(N)");
        					unit_text.setText("Side");
        					text1.setText("Height");
        					
        					trow3.setVisibility(View.VISIBLE);
        					trow2.setVisibility(View.VISIBLE);
        					trow4.setVisibility(View.GONE);
        					trow5.setVisibility(View.GONE);
        				}
        				if(pos==6){
        					text2.setText("Enter 3 known values:");
        					precision_text.setText("Base area(A1)");
        					unit_text.setText("Top area(A2)");
        					text1.setText("Height");
        					
        					trow3.setVisibility(View.VISIBLE);
        					trow4.setVisibility(View.GONE);
        					trow5.setVisibility(View.GONE);
        					trow2.setVisibility(View.VISIBLE);
        				}
        				if(pos==7){
        					text2.setText("Enter 3 known values:");
        					precision_text.setText("Length");
        					unit_text.setText("Width");
        					text1.setText("Height");
        					
        					trow3.setVisibility(View.VISIBLE);
        					trow2.setVisibility(View.VISIBLE);
        					trow4.setVisibility(View.GONE);
        					trow5.setVisibility(View.GONE);
        				}
        				if(pos==14){
        					text2.setText("Enter 3 known values:");
        					precision_text.setText("Height");
        					unit_text.setText("Width");
        					text1.setText("Depth");
        					
        					trow3.setVisibility(View.VISIBLE);
        					trow2.setVisibility(View.VISIBLE);
        					trow4.setVisibility(View.GONE);
        					trow5.setVisibility(View.GONE);
        				}

    	            	// Auto-convert runs only when every required field holds text. Otherwise
    	            	// the new labels are shown and nothing is computed.
    	            	if(!edit_days.getText().toString().equals("")&&
    	        				!edit_weeks.getText().toString().equals("")&&
    	        				!edit_months.getText().toString().equals(""))
    	        		{
    	    				convert();
    	    					
    	    				InputMethodManager imm = (InputMethodManager)getSystemService(
    	    				INPUT_METHOD_SERVICE);
    	    						// Here the keyboard is dismissed with edit_days' window token.
    	    						// The other branches use first_edit's, and both views belong
    	    						// to the same window.
    	    						imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
    	    					
        	            }
                		
                	}else if(pos==2||pos==8){
                		
                		// One-value solids set only the prompt and one label. Labels on the hidden
                		// rows keep whatever text they had before.
                		if(pos==2){
                			text2.setText("Enter 1 known value:");
                			precision_text.setText("Side");
                			
                			trow3.setVisibility(View.GONE);
                			trow2.setVisibility(View.GONE);
                			trow4.setVisibility(View.GONE);
                			trow5.setVisibility(View.GONE);
                		}
                		if(pos==8){
                			text2.setText("Enter 1 known value:");
                			precision_text.setText("Radius");
                			
                			trow3.setVisibility(View.GONE);
                			trow2.setVisibility(View.GONE);
                			trow4.setVisibility(View.GONE);
                			trow5.setVisibility(View.GONE);
                		}

            			// A single filled field is enough for cube and sphere.
            			if(!edit_days.getText().toString().equals("")){
        					convert();

        					InputMethodManager imm = (InputMethodManager)getSystemService(
        					INPUT_METHOD_SERVICE);
        							imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
        				}
                			
                			
                	}else if(pos==9||pos==10||pos==13||pos==15){
                			
                		if(pos==9){
                			  text2.setText("Enter 2 known values:");
            		    	  precision_text.setText("Height");
            		    	  unit_text.setText("Radius");
            		    	  
            		    	  trow3.setVisibility(View.VISIBLE);
            		    	  trow2.setVisibility(View.GONE);
            		    	  trow4.setVisibility(View.GONE);
            		    	  trow5.setVisibility(View.GONE);

                	      }
                      
                		if(pos==10){
                			  text2.setText("Enter 2 known values:");
            		    	  precision_text.setText("Inner diameter");
            		    	  unit_text.setText("Band width");
            		    	  
            		    	  trow3.setVisibility(View.VISIBLE);
            		    	  trow2.setVisibility(View.GONE);
            		    	  trow4.setVisibility(View.GONE);
            		    	  trow5.setVisibility(View.GONE);
            		    	  
                	      }
                		
                		if(pos==13){
          
                					text2.setText("Enter 2 known values:");
                			    	  precision_text.setText("Radius");
                			    	  unit_text.setText("Height");
                			    	  
                			    	  trow3.setVisibility(View.VISIBLE);
                			    	  trow2.setVisibility(View.GONE);
                			    	  trow4.setVisibility(View.GONE);
                			    	  trow5.setVisibility(View.GONE);
                			    	 
                        }
                		if(pos==15){
                			
                			  text2.setText("Enter 2 known values:");
          		    	  precision_text.setText("Radius");
          		    	  unit_text.setText("Length");
          		    	  
          		    	  trow3.setVisibility(View.VISIBLE);
          		    	  trow2.setVisibility(View.GONE);
          		    	  trow4.setVisibility(View.GONE);
          		    	  trow5.setVisibility(View.GONE);
                			
                		}
                			
                		// Two-value solids convert once the first two fields hold text.
                		if(!edit_days.getText().toString().equals("")&&
                				!edit_weeks.getText().toString().equals("")	
                				)
                		{	
        					convert();

        					InputMethodManager imm = (InputMethodManager)getSystemService(
        					INPUT_METHOD_SERVICE);
        							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        				}
                			
                	}else if(pos==11){
                		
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
                		
                		// All five fields must hold text before the trapezoid converts.
                		if(!edit_days.getText().toString().equals("")&&
    	        				!edit_weeks.getText().toString().equals("")&&
    	        				!edit_months.getText().toString().equals("")&&
    	        				!edit_years.getText().toString().equals("")&&
    	        				!edit5.getText().toString().equals(""))
    	        		{	
        					convert();

        					InputMethodManager imm = (InputMethodManager)getSystemService(
        					INPUT_METHOD_SERVICE);
        							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        				}
                			
                	}else if(pos==12){
                		
                			text2.setText("Enter 4 known values:");
            		    	  precision_text.setText("Height");
            		    	  unit_text.setText("Base length (A)");
            		    	  text1.setText("Base width (B)");
            		    	  text3.setText("Top length (C)");
                		
                		trow3.setVisibility(View.VISIBLE);
                		trow2.setVisibility(View.VISIBLE);
                		
                		trow4.setVisibility(View.VISIBLE);
                		trow5.setVisibility(View.GONE);
                		
                		// The wedge converts once the first four fields hold text.
                		if(!edit_days.getText().toString().equals("")&&
    	        				!edit_weeks.getText().toString().equals("")&&
    	        				!edit_months.getText().toString().equals("")&&
    	        				!edit_years.getText().toString().equals("")  				
    	        				)
    	        		{	
        					convert();

        					InputMethodManager imm = (InputMethodManager)getSystemService(
        					INPUT_METHOD_SERVICE);
        							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        				}
                			
                	}
                 
             }//End onClick
         }); //End onClick Listener
         
         AlertDialog alert = builder.create();
             
         alert.show();
         
     }
	
    /**
     * Takes seconds, scales them to milliseconds, and formats them with the device's locale and
     * time zone. For example, 90 becomes 90000 ms.
     */
    private String dateFormat(long s){
		
		long timestamp = s * 1000;
		Date d = new Date(timestamp);
		return d.toLocaleString();
    	
    }
	
	
    /**
     * Stores the picked date and nothing else. onTimeSet later combines it with a time.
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

    
    /**
     * Combines the stored date with the picked time and shows the result in first_edit, the same
     * view that names the chosen solid. If no date was picked first, the year, month and day still
     * hold 0.
     */
    private TimePickerDialog.OnTimeSetListener mTimeSetListener =
            new TimePickerDialog.OnTimeSetListener() {

				public void onTimeSet(TimePicker view,
						int hourOfDay, int minute) {
					mHour = hourOfDay;
		            mMinute = minute;
		
		            // The conversion to seconds and back to milliseconds zeroes any leftover
		            // millisecond part, so start_date always lands on a whole minute.
		            long mydate = componentTimeToTimestamp(mYear, mMonth, mDay, mHour, mMinute);
		            start_date=mydate*1000;
		            
		            Date d = new Date(start_date);
		            first_edit.setText(d.toLocaleString());
				}
            };
            
            
            /**
             * Id 0 builds a date picker and id 1 a time picker, each seeded with the stored
             * fields. Any other id returns null.
             */
            @Override
            protected Dialog onCreateDialog(int id) {
                Dialog dialog;
                switch(id) {
                case DATE_DIALOG_ID:
                    dialog = new DatePickerDialog(this,
                                mDateSetListener,
                                mYear, mMonth, mDay);
                    break;
                case TIME_DIALOG_ID:
                    // false asks for the 12-hour picker rather than 24-hour.
                    dialog = new TimePickerDialog(this, mTimeSetListener, mHour, mMinute, false);
                    break;
                default:
                    dialog = null;
                    break;
                }
                return dialog;
            }
           
            /**
             * Builds a timestamp in whole seconds in the default time zone. month is zero-based,
             * as DatePicker supplies it.
             */
            private long componentTimeToTimestamp(int year, int month, int day, int hour, int minute) {
    		    Calendar c = Calendar.getInstance();
    			// set leaves the millisecond field at its current value from getInstance. The
    			// division by 1000 below drops it, so the result has seconds set to 0.
    			c.set(year, month, day, hour, minute, 0);
				return c.getTimeInMillis()/1000;
    		}

    @Override
    	public boolean onOptionsItemSelected(MenuItem item) {
				
	    switch (item.getItemId()) {
	        
	        
	        case R.id.menu_fav:
	        	// Flips between 0 and 1, writing the database first and then the in-memory copy,
	        	// so the next tap reads the updated flag.
	        	if (isFavorite == 0){
	        		mDbHelper.updateFav(mRowId, 1);
	        		isFavorite = 1;
	        		Toast.makeText(volume_objects.this, "Added to favorites", Toast.LENGTH_SHORT).show();
	        	}else{
	        		mDbHelper.updateFav(mRowId, 0);
	        		isFavorite = 0;
	        		Toast.makeText(volume_objects.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
	        	}
	        	
	            break;
	
	        case R.id.menu_share:
	            // Shares the current result text as plain text through the system chooser. If no
	            // conversion has run yet, the text is empty.
	            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
	            intent.setType("text/plain");
	            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
	            intent.putExtra(android.content.Intent.EXTRA_TEXT, ""+results.getText().toString());
	            startActivity(Intent.createChooser(intent, "Share..."));
	            break;
	            
	        // Empties all five inputs and the result, and brings back the placeholder button. cnum
	        // to cnum5 are not reset, but the emptied fields now fail every required-field check
	        // until new text is typed.
	        case R.id.menu_clear:
       		 edit_days.setText("");
       		 edit_weeks.setText("");
       		 edit_months.setText("");
       		 edit_years.setText("");
       		 edit5.setText("");
       		 results.setText("");
       		 results.setVisibility(View.GONE);
       		placeholder.setVisibility(View.VISIBLE);
       		 break;
       		 
	        // Repeats the convert tap's per-solid check. This is the way to recompute after the
	        // placeholder has been hidden by a first result.
	        case R.id.menu_refresh:    	
		            if (pos==0||pos==1||pos==3||pos==4||pos==5
		        			||pos==6||pos==7||pos==14){
		            		
		            		if(edit_days.getText().toString().equals("")||
		            				edit_weeks.getText().toString().equals("")||
		            				edit_months.getText().toString().equals(""))
		            		{	
		    					Toast.makeText(volume_objects.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		    					
		    				}
		    				else
		    				{
		    					convert();
		    	            		
		    					InputMethodManager imm = (InputMethodManager)getSystemService(
		    					INPUT_METHOD_SERVICE);
		    							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    				}
		            		
		            	
		            		
		            		}else if(pos==2||pos==8){
		            			
		            			if(edit_days.getText().toString().equals("")){
		                			
		        					Toast.makeText(volume_objects.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		        					
		        				}
		        				else
		        				{
		        					convert();

		        					InputMethodManager imm = (InputMethodManager)getSystemService(
		        					INPUT_METHOD_SERVICE);
		        							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		        				}
		            			
		            			
		            		}else if(pos==9||pos==10||pos==13||pos==15){
		            			
		            			if(edit_days.getText().toString().equals("")||
		                				edit_weeks.getText().toString().equals("")	
		                				)
		                		{	
		        					Toast.makeText(volume_objects.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		        					
		        				}
		        				else
		        				{
		        					convert();

		        					InputMethodManager imm = (InputMethodManager)getSystemService(
		        					INPUT_METHOD_SERVICE);
		        							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		        				}
		            			
		            		}else if(pos==11){
		            			
		            			if(edit_days.getText().toString().equals("")||
		                				edit_weeks.getText().toString().equals("")||
		                				edit_months.getText().toString().equals("")||
		                				edit_years.getText().toString().equals("")||
		                				edit5.getText().toString().equals(""))
		                		{	
		        					Toast.makeText(volume_objects.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		        					
		        				}
		        				else
		        				{
		        					convert();

		        					InputMethodManager imm = (InputMethodManager)getSystemService(
		        					INPUT_METHOD_SERVICE);
		        							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		        				}
		            			
		            		}else if(pos==12){
		            			
		            			if(edit_days.getText().toString().equals("")||
		                				edit_weeks.getText().toString().equals("")||
		                				edit_months.getText().toString().equals("")||
		                				edit_years.getText().toString().equals("")  				
		                				)
		                		{	
		        					Toast.makeText(volume_objects.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		        					
		        				}
		        				else
		        				{
		        					convert();

		        					InputMethodManager imm = (InputMethodManager)getSystemService(
		        					INPUT_METHOD_SERVICE);
		        							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		        				}
		            			
		            		}
	       		 	break;
	       		 
	        
	        default:
	            // Returning false leaves unhandled items to other handlers. The four handled cases
	            // fall through to return true.
	            return false;
	    }
	
	    return true;
	}
    
    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate before the activity finishes tearing down.
        mDbHelper.close();
        super.onDestroy();
    }
}
