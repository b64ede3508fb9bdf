/*
 * Android screen that takes a speed typed as a plain number or as a slash-separated quotient,
 * converts it from the chosen unit into all 22 entries of units, shows the list and logs the
 * conversion through the listDB helper. Four entry points each parse first_edit into the shared
 * field cnum and then call convert(): the convert placeholder, the unit dialog, the precision
 * dialog and the refresh menu item. convert() reads cnum, from_unit, prec and df to build the
 * result text, then writes a usage update and an event row. onCreate must run first, since it
 * opens the helper and loads mRowId, the favorite flag and the usage count that convert() and the
 * menu rely on; onDestroy closes the helper.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Conversion state lives in fields rather than being passed between methods, so each handler must
 * finish parsing into cnum before convert() reads it.
 */
public class speed_linear extends SherlockActivity {
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private String use_name;
	private Menu menu;
	private TextView first_text, second_text, third_text, value_text, unit_text, date_view,
	undo_button, placeholder, precision_text; //TextViews
	private EditText first_edit, second_edit, third_edit, results; //EditTexts
    /**
     * Numeric value parsed from first_edit, read by convert() and by the share action. A failed
     * parse can leave a partial quotient here, but the handlers return before convert(). The clear
     * action does not reset it.
     */
    private double cnum;
    /**
     * Usage count read from the used_num column. convert() pre-increments it, so a stored 4 is
     * written back as 5 on the next conversion.
     */
    private long usenum;
    private TableLayout tlayout; //View
    /**
     * Row id taken from the launching intent's "id" extra; Bundle.getLong returns 0 when that key
     * is absent. Every database call in this class passes this id.
     */
    private long mRowId;
    /**
     * Opened in onCreate and closed in onDestroy; convert() and the favorite action need it open.
     */
    private listDB mDbHelper;
    String curr;
    ArrayList<Long> myArr = new ArrayList<Long>();
    /**
     * Mirrors the fav column as 0 or 1; the favorite menu item flips it and writes the new value
     * back with updateFav.
     */
    private long isFavorite = 0;
    //used for SharedPreferences
    private String PREF_FILE_NAME = "PrefFile";
	private int mYear, mMonth, mDay, mHour, mMinute;
	/**
	 * Fraction digits are optional '#', so trailing zeros are dropped and rounding is half-even:
	 * 2.5 prints as "2.5" and 1234.567 as "1,234.57". precisionOptions replaces this with a
	 * pattern of a different length.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##"); //used to format number to two decimal points
	/**
	 * When false, convert() appends raw Double.toString values and ignores df; precisionOptions
	 * sets it true for every choice except the first.
	 */
	private boolean prec = false;
	//used for populating DialogBox
	String [] units = {"centimeter/hour","centimeter/minute","centimeter/second","foot/hour","foot/minute",
			"foot/second","kilometer/hour","kilometer/minute","kilometer/second","knot","light","mach(at sea level)",
			"mach(SI standard)","meter/hour","meter/minute","meter/second","mile/hour","mile/minute","mile/second",
			"yard/hour","yard/minute","yard/second"};
	/**
	 * Starts as units[0], the same text onCreate puts in unit_text. It is only ever assigned
	 * entries of units, and convert() finds the source table by equality against those entries.
	 * The order of units must therefore match the column order of every ratio table.
	 */
	private CharSequence from_unit = units[0]; //used to store string of units selected
    
	/**
	 * Applies the theme, builds the views, loads the favorite flag and usage data for mRowId, and
	 * wires the unit, precision and convert click handlers.
	 */
	@Override
  protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate because setTheme has to be called before the activity creates
		// its views. The flag defaults to false, which keeps the manifest theme and the plain
		// layout.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		if(theme_pref){
		      // On FROYO and older the light theme with a dark action bar is applied; on newer
		      // versions the dark Sherlock theme is applied. With the flag off, no theme is set
		      // here.
		      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO)
		      {
		    	  setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		      }
		      
		      else
		      {
		    	  setTheme(R.style.Theme_Sherlock);
		      }
		}
	      
	      super.onCreate(savedInstanceState);
	      // The layout is chosen by the same flag. Both layouts must define every view id looked
	      // up below, or the later calls on those views fail with a NullPointerException.
	      if (theme_pref) {
	      setContentView(R.layout.layout_dark);
	      } else {
	    	  setContentView(R.layout.layout);
	      }
	      // The action bar title is a spannable string whose span runs from index 0 to its full
	      // length, so the whole word takes the given font.
	      SpannableString s = new SpannableString("Speed");
	      s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
	              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ActionBar actionBar = getSupportActionBar();
			actionBar.setTitle(s);
		  first_text = (TextView) findViewById(R.id.Question_text); //initial entry question text
		  third_text = (TextView) findViewById(R.id.upcoming); //placeholder for selected unit
		  value_text = (TextView) findViewById(R.id.image_text); //image text
		  unit_text = (TextView) findViewById(R.id.TextView02); //initial entry unit
		  unit_text.setText(units[0]); //initialized unit
		  precision_text = (TextView) findViewById(R.id.TextView03); //precision text
		  placeholder = (TextView) findViewById(R.id.image_placeholder); //placeholder image
		  first_edit = (EditText) findViewById(R.id.question); //initial entry edittext
		  //Refers to EditText box for results
		  results = (EditText) findViewById(R.id.results); //results edittext
		  //Refers to tableview holding top units row
		  tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		  
		  // The helper must be open before the cursor below is fetched and before any convert()
		  // call writes usage data.
		  mDbHelper = new listDB(this);
		  mDbHelper.open();
		  
		//Get the row id from the extras in intent used to start the activity
		  mRowId = getIntent().getExtras().getLong("id");
	      // The cursor is handed to the activity to manage, and the three columns are read from it
	      // at once. getColumnIndexOrThrow raises IllegalArgumentException if a column name is
	      // missing from the result.
	      Cursor nCursor = mDbHelper.fetchDeck(mRowId);
	      startManagingCursor(nCursor);
	      isFavorite = nCursor.getLong(
	         		nCursor.getColumnIndexOrThrow("fav"));
	          //usenum refers to how many times a unit has been used
	          usenum = nCursor.getLong(
	         		nCursor.getColumnIndexOrThrow("used_num"));
	          use_name = nCursor.getString(
	         		nCursor.getColumnIndexOrThrow("used"));
	          
  			// The label starts at the first precision choice, which matches prec starting as
  			// false.
  			precision_text.setText("No formatting");
  			
		  //onClick listener for initial unit EditText, opens Dialog
		  unit_text.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					// Opens the unit picker; picking a unit also reconverts any current input.
					unitOptions();
									
				}
		  });
		  
		  //onClick listener for precision_text, opens Dialog
		  precision_text.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					// Opens the precision picker; a choice also reconverts any current input.
					precisionOptions();
									
				}
		  });
		  
		  //onClick listener for the convert button, mostly converts first_edit to hold value to be converted
		  placeholder.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					//check if EditText is filled
					if(!first_edit.getText().toString().equals("") ){
						// Only truly empty text gets the blank-field toast. Whitespace goes to
						// Double.parseDouble, which trims it, so " 5 " converts as 5 while "   "
						// fails with the number message. Forms such as "1e3" are also accepted.
						String s = first_edit.getText().toString(); //hold string from EditText
						try {
						boolean p = s.contains("/"); //returns true if string has / listed in it
						
						// Slash input is divided left to right: "10/4" gives 10 and then 2.5, and
						// "1/2/4" gives 0.125. A divisor of 0 produces Infinity or NaN through
						// double division rather than an exception, and that value is converted.
						if(p){
							String[] parts = s.split("/"); //splits string at every /
							// String.split drops trailing empty strings, so "/" or "//" yields an
							// empty array and is routed to the invalid-number toast here. "5/"
							// splits to just "5" and parses as 5.
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];

							for(int i = 0; i < parts.length; i++){
								// Double.parseDouble throws NumberFormatException on an empty or
								// non-numeric part, for example "a/2", and a message shows instead.
								deci[i] = Double.parseDouble(parts[i]); //convert split strings to doubles
								if(i == 0){
									cnum = deci[i]; //first index
								}
								else{
									cnum = (cnum/deci[i]); //performs division with each new part[]
								}
							}
						}
						else
						//converted string to double, calculations work with cnum
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
						catch (NumberFormatException e) {
							// Returning here skips convert(), so the results box and the database
							// stay as they were.
							Toast.makeText(speed_linear.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							return;
						}
						
						// convert() reads cnum and from_unit and records the conversion, so it
						// must follow the parse.
						convert(); //calls convert method
						
						//hides keyboard
	                	InputMethodManager imm = (InputMethodManager)getSystemService(
	                	        Context.INPUT_METHOD_SERVICE);
	                	// Hides the soft keyboard tied to first_edit's window, which leaves the
	                	// results box in view.
	                	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
					else{
						//alerts user that the initial EditText is blank and to populate it
						Toast.makeText(speed_linear.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
					
									
				}
		  
		  });

      }

    
    /**
     * Each table below is the row for one source unit: entry i is the factor from that unit to
     * units[i], so the value shown for units[i] is cnum times entry i. Every table has 22 entries
     * in the order of units. Entry k of the table for units[k] is 1, so the input reappears
     * unchanged in its own unit. Adding or reordering a unit means changing units, every table and
     * both branch chains together. The tables are rebuilt on each call.
     */
    private void convert(){
    	/** These arrays hold the conversion ratios for the units before conversion occurs**/
        double[] cent_hour = new double[]{
        		1,
	    				0.016666666666667,
	    				0.00027777777777778,
	    				0.032808398950131,
	    				0.00054680664916885,
	    				0.0000091134441528142,
	    				0.00001,
	    				0.00000016666666666667,
	    				0.0000000027777777777778,
	    				5.3995680345572e-6,
	    				9.2656693110598e-15,
	    				8.3804313575628e-9,
	    				9.41471503389e-9,
	    				0.01,
	    				0.00016666666666667,
	    				0.0000027777777777778,
	    				0.0000062137119223733,
	    				0.00000010356186537289,
	    				1.7260310895481e-9,
	    				.0109361329833770,
	    				.00018226888305628,
	    				.0000030378147176047 
    	};
        
        // Example: 10 centimeter/minute times entry 0, which is 60, gives 600.0 centimeter/hour.
        double[] cent_minute = new double[]{
        		60,
    				1,
    				0.016666666666667,
    				1.9685039370079,
    				0.032808398950131,
    				0.00054680664916885,
    				0.0006,
    				0.00001,
    				0.00000016666666666667,
    				3.2397408207343e-4,
    				5.5594015866359e-13,
    				5.0282588145377e-7,
    				5.648829020334e-7,
    				0.6,
    				0.01,
    				0.00016666666666667,
    				0.00037282271534240,
    				0.0000062137119223733,
    				1.0356186537289e-7,
    				0.65616797900262,
    				0.010936132983377,
    				0.00018226888305628,
        };
        
// Entries 13 to 15 show the metric steps: 1 centimeter/second is 36 meter/hour, 0.6 meter/minute
// and 0.01 meter/second.
double[] cent_second = new double[]{
        		3600,
	    				60,
	    				1,
	    				118.11023622047,
	    				1.9685039370079,
	    				0.032808398950131,
	    				0.036,
	    				0.0006,
	    				0.00001,
	    				1.9438444924406e-2,
	    				3.3356409519815e-11,
	    				3.0169552887226e-5,
	    				3.3892974122004e-5,
	    				36,
	    				0.6,
	    				0.01,
	    				.022369362920544,
	    				0.00037282271534240,
	    				0.0000062137119223733,
	    				39.370078740157,
	    				.65616797900262,
	    				.010936132983377
		};


	// Entry 19 is a truncated 1/3, so 3 foot/hour gives a value just under 1 yard/hour; with
	// two-digit formatting it prints as 1.
	double[] foot_hour = new double[]{
        		30.48,
	    				0.508,
	    				0.0084666666666667,
	    				1,
	    				0.016666666666667,
	    				0.00027777777777778,
	    				0.0003048,
	    				0.00000508,
	    				8.4666666666667e-8,
	    				1.6457883369330e-4,
	    				2.824176006011e-13,
	    				2.5543554777852e-7,
	    				2.8696051423297e-7,
	    				0.3048,
	    				0.00508,
	    				0.000084666666666667,
	    				0.00018939393939394,
	    				0.0000031565656565657,
	    				5.2609427609428e-8,
	    				0.33333333333333,
	    				0.0055555555555556,
	    				0.000092592592592593};
	double[] foot_minute = new double[]{
				1828.8,
	    				30.48,
	    				0.508,
	    				60,
	    				1,
	    				0.016666666666667,
	    				0.018288,
	    				0.0003048,
	    				0.00000508,
	    				9.8747300215983e-3,
	    				1.6945056036066e-11,
	    				1.5326132866711e-5,
	    				1.7217630853978e-5,
	    				18.288,
	    				0.3048,
	    				0.00508,
	    				0.011363636363636,
	    				0.00018939393939394,
	    				0.0000031565656565657,
	    				20.0,
	    				0.33333333333333,
	    				0.0055555555555556 };

	// Entry 3 is 3600 because an hour has 3600 seconds: 2 foot/second becomes 7200.0 foot/hour.
	double[] foot_second = new double[]{
				109728,
	    				1828.8,
	    				30.48,
	    				3600,
	    				60,
	    				1,
	    				1.09728,
	    				0.018288,
	    				0.0003048,
	    				0.5924838012959,
	    				1.0167033621640e-9,
	    				0.00091956797200265,
	    				0.0010330578512387,
	    				1097.28,
	    				18.288,
	    				0.3048,
	    				0.68181818181818,
	    				0.011363636363636,
	    				0.00018939393939394,
	    				1200.0,
	    				20.0,
	    				0.33333333333333 };
	
	// Entry 15: 36 kilometer/hour times 0.27777777777778 gives a value slightly above 10
	// meter/second. The extra digits show in unformatted output but vanish after formatting.
	double[] kilo_hour = new double[]{
				100000,
	    				1666.6666666667,
	    				27.777777777778,
	    				3280.8398950131,
	    				54.680664916885,
	    				0.91134441528142,
	    				1,
	    				0.016666666666667,
	    				0.00027777777777778,
	    				0.53995680345572,
	    				0.00000000092656693110598,
	    				0.00083804313575628,
	    				0.000941471503389,
	    				1000,
	    				16.666666666667,
	    				0.27777777777778,
	    				0.62137119223733,
	    				0.010356186537289,
	    				0.00017260310895481,
	    				1093.6132983377,
	    				18.226888305628,
	    				0.30378147176047 };
	
	double[] kilo_minute = new double[]{
				6000000,
	    				100000,
	    				1666.6666666667,
	    				196850.39370079,
	    				3280.8398950131,
	    				54.680664916885,
	    				60,
	    				1,
	    				0.016666666666667,
	    				32.397408207343,
	    				5.5594015866359e-8,
	    				0.050282588145377,
	    				0.05648829020334,
	    				60000,
	    				1000,
	    				16.666666666667,
	    				37.28227153424,
	    				0.62137119223733,
	    				0.010356186537289,
	    				65616.797900262,
	    				1093.6132983377,
	    				18.226888305628 };
	
	// Example: 1 kilometer/second times entry 0 gives 360000000 centimeter/hour, which unformatted
	// output prints as 3.6E8.
	double[] kilo_second = new double[]{
				360000000,
	    				6000000,
	    				100000,
	    				11811023.622047,
	    				196850.39370079,
	    				3280.8398950131,
	    				3600,
	    				60,
	    				1,
	    				1943.8444924406,
	    				3.3356409519815e-6,
	    				3.0169552887226,
	    				3.3892974122004,
	    				3600000,
	    				60000,
	    				1000,
	    				2236.9362920544,
	    				37.28227153424,
	    				0.62137119223733,
	    				3937007.8740157,
	    				65616.797900262,
	    				1093.6132983377 };
	
	// Entry 6 gives 1 knot as 1.852 kilometer/hour, so 20 knot shows as 37.04 kilometer/hour with
	// two-digit formatting.
	double[] knot = new double[]{
				185200,
	    				3086.6666666667,
	    				51.444444444444,
	    				6076.1154855643,
	    				101.26859142607,
	    				1.6878098571012,
	    				1.852,
	    				0.030866666666667,
	    				0.00051444444444444,
	    				1,
	    				1.7160019564083e-9,
	    				.0015520558874206,
	    			    .0017436052242764,
	    				1852,
	    				30.866666666667,
	    				.51444444444444,
	    				1.1507794480235,
	    				0.019179657467059,
	    				0.00031966095778432,
	    				2025.3718285214,
	    				33.756197142024,
	    				0.5626032857004 };
	
	// In this row, entry 10 is 1 and entry 8, 299792.458, is the kilometer/second value for one
	// unit of light.
	double[] light = new double[]{
				1.0792528488e+14,
	    				1.798754748e+12,
	    				2.99792458e+10,
	    				3.5408558031496e+12,
	    				5.9014263385827e+10,
	    				9.8357105643045e+8,
	    				1.0792528488e+9,
	    				1.798754748e+7,
	    				299792.458,
	    				5.8274991835853e+8,
	    				1,
	    				904460.44168225,
	    				1.0160858020966e+6,
	    				1.0792528488e+12,
	    				1.798754748e+10,
	    				2.99792458e+8,
	    				6.706166293844e+8,
	    				11176943.823073,
	    				186282.39705122,
	    				1.1802852677165e+12,
	    				19671421128.609,
	    				0.32785701881015e+9 };
	
	// Entry 15, 331.46, is the meter/second value of 1 mach(at sea level); entry 11 is 1.
	double[] mach_sea = new double[]{
				119325600,
	    				1988760,
	    				33146,
	    				3914881.8897638,
	    				65248.031496063,
	    				1087.467191601,
	    				1193.256,
	    				19.8876,
	    				0.33146,
	    				644.30669546436,
	    				0.0000011056315499438,
	    				1,
	    				1.123416520248,
	    				1193256,
	    				19887.6,
	    				331.46,
	    				741.45490336435,
	    				12.357581722739,
	    				0.20595969537899,
	    				1304960.6299213,
	    				21749.343832021,
	    				362.48906386702 };
	
	
	// Entry 11 here, 0.89014179689942, and entry 12 of mach_sea, 1.123416520248, convert between
	// the two mach units in opposite directions; their product is close to 1.
	double[] mach_standard = new double[]{
				106216704.0001,
	    				1770278.4000017,
	    				29504.640000028,
	    				3484800.0000033,
	    				58080.000000055,
	    				968.00000000092,
	    				1062.167040001,
	    				17.702784000017,
	    				0.29504640000028,
	    				573.52431965497,
	    				9.8416885457566e-7,
	    				0.89014179689942,
	    				1,
	    				1062167.040001,
	    				17702.784000017,
	    				295.04640000028,
	    				660.00000000063,
	    				11.00000000001,
	    				.18333333333351,
	    				1161600.0000011,
	    				19360.000000018,
	    				322.66666666697 };
	
	
	double[] meter_hour = new double[]{
				100,
	    				1.6666666666667,
	    				0.027777777777778,
	    				3.2808398950131,
	    				0.054680664916885,
	    				0.00091134441528142,
	    				0.001,
	    				0.000016666666666667,
	    				0.00000027777777777778,
	    				0.00053995680345572,
	    				9.2656693110598e-13,
	    				0.00000083804313575628,
	    				0.00000094147150338900,
	    				1,
	    				0.016666666666667,
	    				0.00027777777777778,
	    				0.000621371192237330,
	    				0.010356186537289e-3,
	    				0.00000017260310895481,
	    				1.0936132983377,
	    				0.018226888305628,
	    				0.00030378147176047 };
	
	
	double[] meter_minute = new double[]{
				6000,
	    				100,
	    				1.6666666666667,
	    				196.85039370079,
	    				3.2808398950131,
	    				0.054680664916885,
	    				0.06,
	    				0.001,
	    				0.000016666666666667,
	    				0.032397408207343,
	    				5.5594015866359e-11,
	    				0.000050282588145377,
	    				0.00005648829020340,
	    				60,
	    				1,
	    				0.016666666666667,
	    				0.037282271534240,
	    				0.00062137119223733,
	    				0.000010356186537289,
	    				65.616797900262,
	    				1.0936132983377,
	    				0.018226888305628 };
	
	// Example: 10 meter/second gives 36.0 kilometer/hour from entry 6, and 22.369362920544
	// mile/hour from entry 16, shown as 22.37 with the default pattern. Entry 10 is tiny, so with
	// two-digit formatting that line prints as 0.
	double[] meter_second = new double[]{
				360000,
	    				6000,
	    				100,
	    				11811.023622047,
	    				196.85039370079,
	    				3.2808398950131,
	    				3.6,
	    				0.06,
	    				0.001,
	    				1.9438444924406,
	    				3.3356409519815e-9,
	    				0.0030169552887226,
	    				0.0033892974122004,
	    				3600,
	    				60,
	    				1,
	    				2.2369362920544,
	    				0.037282271534240,
	    				0.00062137119223733,
	    				3937.0078740157,
	    				65.616797900262,
	    				1.0936132983377 };
	
	// Entry 4 is exact: 60 mile/hour times 88 gives 5280.0 foot/minute.
	double[] mile_hour = new double[]{
				160934.4,
	    				2682.24,
	    				44.704,
	    				5280,
	    				88,
	    				1.4666666666667,
	    				1.609344,
	    				0.0268224,
	    				0.00044704,
	    				0.86897624190065,
	    				1.4911649311738e-9,
	    				0.0013486996922706,
	    				0.0015151515151501,
	    				1609.344,
	    				26.8224,
	    				0.44704,
	    				1,
	    				0.016666666666667,
	    				0.00027777777777778,
	    				1760,
	    				29.333333333333,
	    				.48888888888889 };
	
	double[] mile_minute = new double[]{
				9656064,
	    				160934.4,
	    				2682.24,
	    				316800,
	    				5280,
	    				88,
	    				96.56064,
	    				1.609344,
	    				0.0268224,
	    			    52.138574514039,
	    				8.9469895870429e-8,
	    				0.080921981536234,
	    				0.090909090909004,
	    				96560.64,
	    				1609.344,
	    				26.8224,
	    				60,
	    				1,
	    				0.016666666666667,
	    				105600,
	    				1760,
	    				29.333333333333 };
	
	// Large factors can overflow double: 1e300 mile/second times entry 0 exceeds the largest
	// double, so that line becomes Infinity.
	double[] mile_second = new double[]{
				579363840,
	    				9656064,
	    				160934.4,
	    				19008000,
	    				316800,
	    				5280,
	    				5793.6384,
	    				96.56064,
	    				1.609344,
	    				3128.3144708423,
	    				5.3681937522257e-6,
	    				4.8553188921740,
	    				5.4545454545403,
	    				5793638.4,
	    				96560.64,
	    				1609.344,
	    				3600,
	    				60,
	    				1,
	    				6336000,
	    				105600,
	    				1760 };
	
	// Entry 3 is 3 because a yard is three feet, and entry 13, 0.9144, converts to meter/hour.
	double[] yard_hour = new double[]{
				91.44,
	    				1.524,
	    				0.0254,
	    				3,
	    				0.05,
	    				0.00083333333333333,
	    				0.00091440,
	    				0.00001524,
	    				0.000000254,
	    				0.00049373650107991,
	    				8.4725280180331e-13,
	    			    0.00000076630664333555,
	    				0.00000086088154269891,
	    				0.9144,
	    				0.01524,
	    				0.000254,
	    				0.00056818181818182,
	    				0.000009469696969697,
	    				0.00000015782828282828,
	    				1,
	    				.016666666666667,
	    				.00027777777777778 };
	
	double[] yard_minute = new double[]{
				5486.4,
	    				91.44,
	    				1.524,
	    				180,
	    				3,
	    				0.05,
	    				0.054864,
	    				0.0009144,
	    				0.00001524,
	    				0.029624190064795,
	    				5.0835168108198e-11,
	    				0.000045978398600133,
	    				0.000051652892561934,
	    				54.864,
	    				0.9144,
	    				0.01524,
	    				0.034090909090909,
	    				0.00056818181818182,
	    				0.000009469696969697,
	    				60,
	    				1,
	    				0.016666666666667 };
	
	// Entry 20 is 60, so 1 yard/second becomes 60.0 yard/minute.
	double[] yard_second = new double[]{
				329184,
	    				5486.4,
	    				91.44,
	    				10800,
	    				180,
	    				3,
	    				3.29184,
	    				0.054864,
	    				0.0009144,
	    				1.7774514038877,
	    				3.0501100864919e-9,
	    				0.002758703916008,
	    				0.0030991735537161,
	    				3291.84,
	    				54.864,
	    				0.9144,
	    				2.0454545454545,
	    				0.034090909090909,
	    				0.00056818181818182,
	    				3600,
	    				60,
	    				1 };
	
      // Each appended line is the value, a space, the unit name and a newline, giving 22 lines.
      // The same text is both shown and logged.
      StringBuilder builder = new StringBuilder(); //used for formatting results
      // This chain formats every value with df, and the else chain appends the raw double. The ifs
      // are independent rather than else-if. units holds 22 distinct strings and from_unit is only
      // ever assigned one of them, so exactly one loop runs. Were no entry matched, builder would
      // stay empty, and the empty text would still be logged and shown.
      if (prec == true){
	      // Units are checked from the last to the first; the order has no effect because only one
	      // test matches.
	      if (from_unit.equals(units[21])){
	    	  // The loop bound is units.length, so each table needs at least 22 entries or an
	    	  // ArrayIndexOutOfBoundsException follows.
	    	  for (int i = 0; i< units.length; i++){
	    		  //formatted cnum multiplied by conversion ratio to get converted values
	    		  builder.append(df.format(cnum*yard_second[i]) +" "+ units[i] + "\n");
	    	  }
	      }
	      
	      if (from_unit.equals(units[20])){
	    	  for (int i = 0; i< units.length; i++){
	    		  builder.append(df.format(cnum*yard_minute[i]) +" "+ units[i] + "\n");
	    	  }
	      }
	      
	      if (from_unit.equals(units[19])){
	    	  for (int i = 0; i< units.length; i++){
	    		  builder.append(df.format(cnum*yard_hour[i]) +" "+ units[i] + "\n");
	    	  }
	      }
	    		  
	      if (from_unit.equals(units[18])){
	    	  for (int i = 0; i< units.length; i++){
	    		  builder.append(df.format(cnum*mile_second[i]) +" "+ units[i] + "\n");
	    	  }
	      
	      }
	      
	      if (from_unit.equals(units[17])){
	    	  for (int i = 0; i< units.length; i++){
	    		  builder.append(df.format(cnum*mile_minute[i]) +" "+ units[i] + "\n");
	    	  }
	      }
	    		  
	      if (from_unit.equals(units[16])){
	    	  for (int i = 0; i< units.length; i++){
	    		  builder.append(df.format(cnum*mile_hour[i]) +" "+ units[i] + "\n");
	    	  }
	      }
	    		  
	      if (from_unit.equals(units[15])){
	    	  for (int i = 0; i< units.length; i++){
	    		  builder.append(df.format(cnum*meter_second[i]) +" "+ units[i] + "\n");
	    	  }
	      }
	    		  
	      if (from_unit.equals(units[14])){
	    	  for (int i = 0; i< units.length; i++){
	    		  builder.append(df.format(cnum*meter_minute[i]) +" "+ units[i] + "\n");
	    	  }
	      }
	      
	      if (from_unit.equals(units[13])){
	    	  for (int i = 0; i< units.length; i++){
	    		  builder.append(df.format(cnum*meter_hour[i]) +" "+ units[i] + "\n");
	    	  }
	      }
	    		  
	      if (from_unit.equals(units[12])){
	    	  for (int i = 0; i< units.length; i++){
	    		  builder.append(df.format(cnum*mach_standard[i]) +" "+ units[i] + "\n");
	    	  }
	      }
	    		  
	      if (from_unit.equals(units[11])){
	    	  for (int i = 0; i< units.length; i++){
	    		  builder.append(df.format(cnum*mach_sea[i]) +" "+ units[i] + "\n");
	    	  }
	      }
	    		  
	      if (from_unit.equals(units[10])){
	    	  for (int i = 0; i< units.length; i++){
	    		  builder.append(df.format(cnum*light[i]) +" "+ units[i] + "\n");
	    	  }
	      }
	    		  
	      if (from_unit.equals(units[9])){
	    	  for (int i = 0; i< units.length; i++){
	    		  builder.append(df.format(cnum*knot[i]) +" "+ units[i] + "\n");
	    	  }
	      }
	    		  
	      if (from_unit.equals(units[8])){
	    	  for (int i = 0; i< units.length; i++){
	    		  builder.append(df.format(cnum*kilo_second[i]) +" "+ units[i] + "\n");
	    	  }
	      }
	    		  
	      if (from_unit.equals(units[7])){
	    	  for (int i = 0; i< units.length; i++){
	    		  builder.append(df.format(cnum*kilo_minute[i]) +" "+ units[i] + "\n");
	    	  }
	      }
	    		  
	      if (from_unit.equals(units[6])){
	    	  for (int i = 0; i< units.length; i++){
	    		  builder.append(df.format(cnum*kilo_hour[i]) +" "+ units[i] + "\n");
	    	  }
	      }
	    		  
	      if (from_unit.equals(units[5])){
	    	  for (int i = 0; i< units.length; i++){
	    		  builder.append(df.format(cnum*foot_second[i]) +" "+ units[i] + "\n");
	    	  }
	      }
	    		  
	      if (from_unit.equals(units[4])){
	    	  for (int i = 0; i< units.length; i++){
	    		  builder.append(df.format(cnum*foot_minute[i]) +" "+ units[i] + "\n");
	    	  }
	      }
	          		  
	      if (from_unit.equals(units[3])){
	    	  for (int i = 0; i< units.length; i++){
	    		  builder.append(df.format(cnum*foot_hour[i]) +" "+ units[i] + "\n");
	    	  }
	      }
	    		  
	      if (from_unit.equals(units[2])){
	    	  for (int i = 0; i< units.length; i++){
	    		  builder.append(df.format(cnum*cent_second[i]) +" "+ units[i] + "\n");
	    	  }
	      }
	    		  
	      if (from_unit.equals(units[1])){
	    	  for (int i = 0; i< units.length; i++){
	    		  builder.append(df.format(cnum*cent_minute[i]) +" "+ units[i] + "\n");
	    	  }
	      }
	   
	      if (from_unit.equals(units[0])){
	    	  for (int i = 0; i< units.length; i++){
	    		  builder.append(df.format(cnum*cent_hour[i]) +" "+ units[i] + "\n");
	    	  }
	      }
	    		  
	      }
	 //formatting stuff done, back to normal conversion below
	      else{
		      // Unformatted values come from Double.toString: 2.5 stays "2.5" and 36 shows as
		      // "36.0". Magnitudes of 10^7 or more, or below 10^-3, switch to exponent form such
		      // as "3.6E8".
		      if (from_unit.equals(units[21])){
		    	  for (int i = 0; i< units.length; i++){
		    		  builder.append((cnum*yard_second[i]) +" "+ units[i] + "\n");
		    	  }
		      }
		      
		      if (from_unit.equals(units[20])){
		    	  for (int i = 0; i< units.length; i++){
		    		  builder.append((cnum*yard_minute[i]) +" "+ units[i] + "\n");
		    	  }
		      }
		      
		      if (from_unit.equals(units[19])){
		    	  for (int i = 0; i< units.length; i++){
		    		  builder.append((cnum*yard_hour[i]) +" "+ units[i] + "\n");
		    	  }
		      }
		    		  
		      if (from_unit.equals(units[18])){
		    	  for (int i = 0; i< units.length; i++){
		    		  builder.append((cnum*mile_second[i]) +" "+ units[i] + "\n");
		    	  }
		      
		      }
		      
		      if (from_unit.equals(units[17])){
		    	  for (int i = 0; i< units.length; i++){
		    		  builder.append((cnum*mile_minute[i]) +" "+ units[i] + "\n");
		    	  }
		      }
		    		  
		      if (from_unit.equals(units[16])){
		    	  for (int i = 0; i< units.length; i++){
		    		  builder.append((cnum*mile_hour[i]) +" "+ units[i] + "\n");
		    	  }
		      }
		    		  
		      if (from_unit.equals(units[15])){
		    	  for (int i = 0; i< units.length; i++){
		    		  builder.append((cnum*meter_second[i]) +" "+ units[i] + "\n");
		    	  }
		      }
		    		  
		      if (from_unit.equals(units[14])){
		    	  for (int i = 0; i< units.length; i++){
		    		  builder.append((cnum*meter_minute[i]) +" "+ units[i] + "\n");
		    	  }
		      }
		      
		      if (from_unit.equals(units[13])){
		    	  for (int i = 0; i< units.length; i++){
		    		  builder.append((cnum*meter_hour[i]) +" "+ units[i] + "\n");
		    	  }
		      }
		    		  
		      if (from_unit.equals(units[12])){
		    	  for (int i = 0; i< units.length; i++){
		    		  builder.append((cnum*mach_standard[i]) +" "+ units[i] + "\n");
		    	  }
		      }
		    		  
		      if (from_unit.equals(units[11])){
		    	  for (int i = 0; i< units.length; i++){
		    		  builder.append((cnum*mach_sea[i]) +" "+ units[i] + "\n");
		    	  }
		      }
		    		  
		      if (from_unit.equals(units[10])){
		    	  for (int i = 0; i< units.length; i++){
		    		  builder.append((cnum*light[i]) +" "+ units[i] + "\n");
		    	  }
		      }
		    		  
		      if (from_unit.equals(units[9])){
		    	  for (int i = 0; i< units.length; i++){
		    		  builder.append((cnum*knot[i]) +" "+ units[i] + "\n");
		    	  }
		      }
		    		  
		      if (from_unit.equals(units[8])){
		    	  for (int i = 0; i< units.length; i++){
		    		  builder.append((cnum*kilo_second[i]) +" "+ units[i] + "\n");
		    	  }
		      }
		    		  
		      if (from_unit.equals(units[7])){
		    	  for (int i = 0; i< units.length; i++){
		    		  builder.append((cnum*kilo_minute[i]) +" "+ units[i] + "\n");
		    	  }
		      }
		    		  
		      if (from_unit.equals(units[6])){
		    	  for (int i = 0; i< units.length; i++){
		    		  builder.append((cnum*kilo_hour[i]) +" "+ units[i] + "\n");
		    	  }
		      }
		    		  
		      if (from_unit.equals(units[5])){
		    	  for (int i = 0; i< units.length; i++){
		    		  builder.append((cnum*foot_second[i]) +" "+ units[i] + "\n");
		    	  }
		      }
		    		  
		      if (from_unit.equals(units[4])){
		    	  for (int i = 0; i< units.length; i++){
		    		  builder.append((cnum*foot_minute[i]) +" "+ units[i] + "\n");
		    	  }
		      }
		          		  
		      if (from_unit.equals(units[3])){
		    	  for (int i = 0; i< units.length; i++){
		    		  builder.append((cnum*foot_hour[i]) +" "+ units[i] + "\n");
		    	  }
		      }
		    		  
		      if (from_unit.equals(units[2])){
		    	  for (int i = 0; i< units.length; i++){
		    		  builder.append((cnum*cent_second[i]) +" "+ units[i] + "\n");
		    	  }
		      }
		    		  
		      if (from_unit.equals(units[1])){
		    	  for (int i = 0; i< units.length; i++){
		    		  builder.append((cnum*cent_minute[i]) +" "+ units[i] + "\n");
		    	  }
		      }
		   
		      if (from_unit.equals(units[0])){
		    	  for (int i = 0; i< units.length; i++){
		    		  builder.append((cnum*cent_hour[i]) +" "+ units[i] + "\n");
		    	  }
		      }
		    		  
		      }
      
      // Seconds since the epoch; this local shadows the String field of the same name, and the
      // same timestamp goes to both database calls.
      long curr = System.currentTimeMillis()/1000;
       
	// usenum is incremented before the call, so the stored count and the field stay equal after
	// each conversion.
	mDbHelper.updateUsed(mRowId, "times", curr, ++usenum);
    // The row is fetched again only to read its KEY_NAME title for the event entry. This cursor is
    // closed here, unlike the managed one from onCreate.
    Cursor note = mDbHelper.fetchDeck(mRowId);
    String title = note.getString(
      		note.getColumnIndexOrThrow(listDB.KEY_NAME));
    note.close();
    
    // The logged text starts with the raw input string, not cnum, so "10/4" is recorded as typed.
    // The unit and the same result lines shown on screen follow it.
    mDbHelper.createEvent(title, curr,
            first_edit.getText().toString() + " " + from_unit + " equals:\n" + builder.toString(), mRowId);
    
    // Swaps the convert placeholder for the results box; the clear menu item reverses this.
    placeholder.setVisibility(View.GONE);
    results.setText(builder.toString());
    results.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates the card menu and, when theme_pref is set, replaces the refresh and favorite icons
     * with their dark variants. The preference is read again here rather than kept from onCreate.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
    	MenuInflater inflater = getSupportMenuInflater();
    	inflater.inflate(R.menu.card_menu, menu);
    	Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
    	if (theme_pref){
        	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
        	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
    	}

    	return super.onCreateOptionsMenu(menu);
    }
    
    /**
     * Shows the 22 units with none preselected. Choosing one sets from_unit and the label and
     * closes the dialog. When first_edit has text, it then reparses and converts in the new unit;
     * with empty input only the unit changes and no message appears.
     */
    public void unitOptions(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	    	// Update Chosen unit of measurement
    	    	from_unit = units[item];
    	    	unit_text.setText(from_unit);    	    	
    	        // cancel dismisses the dialog; the rest of this handler still runs afterwards.
    	        dialog.cancel();
    	        
    	      //Below is copy and pasted from the placeholder onClickListener from up above
    	        if(!first_edit.getText().toString().equals("") ){
					String s = first_edit.getText().toString(); //hold string from EditText
					
					try {
					boolean p = s.contains("/"); //returns true if string has / listed in it
					
					// Same parsing as the placeholder handler: left-to-right division for slash
					// input, and a toast with an early return on any NumberFormatException.
					if(p){
						String[] parts = s.split("/"); //splits string at every /
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];

						for(int i = 0; i < parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]); //convert split strings to doubles
							if(i == 0){
								cnum = deci[i]; //first index
							}
							else{
								cnum = (cnum/deci[i]); //performs division with each new part[]
							}
						}
					}
					else
					//converted string to double, calculations work with cnum
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					catch (NumberFormatException e) {
						Toast.makeText(speed_linear.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						// Returning here skips convert(), but from_unit and the label have already
						// changed.
						return;
					}
					
					convert(); //calls convert method
					
					//hides keyboard
                	InputMethodManager imm = (InputMethodManager)getSystemService(
                	        Context.INPUT_METHOD_SERVICE);
                	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
    	    }
    	});
    	AlertDialog alert = builder.create();
    	alert.show();  
   
    }
    
    /**
     * Item k from 1 to 9 keeps k + 1 optional fraction digits, and items 10 to 12 keep 15, 20 and
     * 50. Item 0 turns formatting off but leaves df as it was, so the share action keeps using the
     * last pattern chosen.
     */
    public void precisionOptions(){
        final CharSequence[] items = {"No formatting","2 decimal points", "3 decimal points","4 decimal points",
        		"5 decimal points","6 decimal points","7 decimal points","8 decimal points",
        		"9 decimal points","10 decimal points","15 decimal points","20 decimal points","50 decimal points"};

    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	    	precision_text.setText(items[item]);
 					
    	        // Each index is tested by its own if; only the branch equal to item changes prec
    	        // or df.
    	        if (item == 0){
    	        	prec = false;
    	        }
    	        if (item == 1){
    	        	prec = true;    	        	
        	        df = new DecimalFormat("#,##0.##");
        	    }
    	        // Example: with three digits, 22.369362920544 shows as 22.369, and 2.5 stays 2.5
    	        // because '#' drops trailing zeros.
    	        if (item == 2){
    	        	prec = true;    	        	
        	        df = new DecimalFormat("#,##0.###");
        	    }
    	        if (item == 3){
    	        	prec = true;
        	        df = new DecimalFormat("#,##0.####");
        	    }
    	        if (item == 4){
    	        	prec = true;
        	        df = new DecimalFormat("#,##0.#####");
        	    }
    	        if (item == 5){
    	        	prec = true;
        	        df = new DecimalFormat("#,##0.######");
        	    }
    	        if (item == 6){
    	        	prec = true;
        	        df = new DecimalFormat("#,##0.#######");
        	    }
    	        if (item == 7){
    	        	prec = true;
        	        df = new DecimalFormat("#,##0.########");
        	    }
    	        if (item == 8){
    	        	prec = true;
        	        df = new DecimalFormat("#,##0.#########");
        	    }
    	        if (item == 9){
    	        	prec = true;
        	        df = new DecimalFormat("#,##0.##########");
        	    }
    	        
    	        if (item == 10){
    	        	prec = true;
        	        df = new DecimalFormat("#,##0.###############");
        	    }
    	        
    	        if (item == 11){
    	        	prec = true;
        	        df = new DecimalFormat("#,##0.####################");
        	    }
    	        if (item == 12){
    	        	prec = true;
        	        df = new DecimalFormat("#,##0.##################################################");
        	    }
    	        
    	        // As in unitOptions, the dialog closes and any current input is reconverted with
    	        // the new setting.
    	        dialog.cancel();
    	        
    	      //Below is copy and pasted from the placeholder onClickListener from up above
    	        if(!first_edit.getText().toString().equals("") ){
					String s = first_edit.getText().toString(); //hold string from EditText
					
					try {
					boolean p = s.contains("/"); //returns true if string has / listed in it
					
					if(p){
						String[] parts = s.split("/"); //splits string at every /
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];

						for(int i = 0; i < parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]); //convert split strings to doubles
							if(i == 0){
								cnum = deci[i]; //first index
							}
							else{
								cnum = (cnum/deci[i]); //performs division with each new part[]
							}
						}
					}
					else
					//converted string to double, calculations work with cnum
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					catch (NumberFormatException e) {
						Toast.makeText(speed_linear.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						// The new precision setting stays in force even though no conversion ran.
						return;
					}
					
					convert(); //calls convert method
					
					//hides keyboard
                	InputMethodManager imm = (InputMethodManager)getSystemService(
                	        Context.INPUT_METHOD_SERVICE);
                	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
    	    }
    	});
    	AlertDialog alert = builder.create();
    	alert.show();  
   
    }

    
    /**
     * Handles the four card-menu actions and returns false for any other item id, which marks that
     * item as not handled here.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean result = true;
    	
        switch (item.getItemId()) {

        case R.id.menu_fav:
            // Toggles isFavorite between 0 and 1, writes it with updateFav and confirms the new
            // state with a toast.
            if(isFavorite == 0){
                mDbHelper.updateFav(mRowId, (long) 1);
                isFavorite = 1;
                Toast.makeText(this,"Added to favorites", Toast.LENGTH_SHORT).show();
                
                }
            else{
                mDbHelper.updateFav(mRowId, (long) 0);
                isFavorite = 0;
                Toast.makeText(this,"Removed from favorites", Toast.LENGTH_SHORT).show();
                
                }
            return true; 
        
        case R.id.menu_share:
            // Shares plain text built from df.format(cnum), whatever prec is, followed by the unit
            // and the current results text. Before any conversion, cnum is 0.
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
            intent.putExtra(Intent.EXTRA_TEXT, ""+df.format(cnum) + " " + from_unit + " =\n" 
            +results.getText().toString() );
            startActivity(Intent.createChooser(intent, "Share..."));
            return true;
            
        // Clears the input and output and shows the placeholder again. cnum, from_unit and the
        // stored data are left as they were.
        case R.id.menu_clear:
        	first_edit.setText("");
        	results.setText("");
            results.setVisibility(View.GONE);
            
            placeholder.setVisibility(View.VISIBLE);
        	return true;
        
        case R.id.menu_refresh:
        	
			// Repeats the parse and convert of the placeholder handler, so each refresh logs
			// another event and raises the usage count.
			if(!first_edit.getText().toString().equals("") ){
				String s = first_edit.getText().toString(); //hold string from EditText
				
				try {
				boolean p = s.contains("/"); //returns true if string has / listed in it
				
				if(p){
					String[] parts = s.split("/"); //splits string at every /
					if (parts.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[parts.length];

					for(int i = 0; i < parts.length; i++){
						deci[i] = Double.parseDouble(parts[i]); //convert split strings to doubles
						if(i == 0){
							cnum = deci[i]; //first index
						}
						else{
							cnum = (cnum/deci[i]); //performs division with each new part[]
						}
					}
				}
				else
				//converted string to double, calculations work with cnum
					cnum = Double.parseDouble(first_edit.getText().toString());
				}
				catch (NumberFormatException e) {
					Toast.makeText(speed_linear.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					// Returns true because the item counts as handled even when the input is
					// rejected.
					return true;
				}
				
				convert(); //calls convert method
				
				//hides keyboard
            	InputMethodManager imm = (InputMethodManager)getSystemService(
            	        Context.INPUT_METHOD_SERVICE);
            	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			}
			else{
				//alerts user that the initial EditText is blank and to populate it
				Toast.makeText(speed_linear.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
        	
            
            return true;
                  
                
        // Unknown item ids end here, and the method then returns false.
        default:
        	result = false;
        	
          
    }
        
        return result;
}    

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate before the superclass teardown; no database call
        // can follow this point.
        mDbHelper.close();
        super.onDestroy();
    }
}
