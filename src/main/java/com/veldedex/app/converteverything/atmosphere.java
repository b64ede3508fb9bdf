/*
 * Shows an atmosphere and flow calculator: from an altitude, a speed and a reference length it
 * builds a text report of temperature, density, pressure, speed of sound, viscosity, Mach number,
 * dynamic pressure, pressure coefficients, Reynolds number and skin-friction coefficients.
 * onCreate applies the saved theme, sets up the form with default values and loads this screen's
 * database record by the "id" intent extra. Tapping the placeholder or the refresh item, or
 * picking a unit system or precision in a dialog, leads to convert(). convert() parses the fields
 * into cnum, cnum2 and cnum3, calls Compute() for the report, then records the use and the result
 * in listDB. The dialogs set the shared fields pos, prec and df, which Compute() reads; the
 * database helper is opened in onCreate and closed in onDestroy.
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
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

public class atmosphere extends SherlockActivity {
	// date and time
    private int mYear;
    private int mMonth;
    private int mDay;

    private int mHour;
    private int mMinute;

    private Menu menu;
	
    private TextView text4;
	private TableRow trow5;
	ArrayList<Long> myArr = new ArrayList<Long>();
	
    private long start_date;
	
    private EditText edit5;
    private EditText edit_days;
    private EditText edit_weeks;
    private EditText edit_months;
    private EditText edit_years;
	private TableRow trow4;
	private String use_name;
	
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;

	private int days = 0;
	private int weeks = 0;
	private int months = 0;
	private int years = 0;
	
	/**
	 * Index 0 is English and 1 is Metric; pos indexes this array, and Compute() treats pos 0 as
	 * feet-based input and any other value as metres converted to feet.
	 */
	String[] units = {"English", "Metric"};
	String[] currency = {"$", "\u20ac", "\u00a3"};
	/**
	 * Selected unit system, set only by unitOptions(); it changes how the entered numbers are
	 * read, not the numbers themselves.
	 */
	private int pos = 0;

	private CharSequence from_unit = units[0];

	/**
	 * When false, Compute() appends raw double text, so very small values such as viscosity can
	 * appear in E notation; when true, every number goes through df.
	 */
	private boolean prec = false;

	private String PREF_FILE_NAME = "PrefFile";
	private TableRow trow3;
	private TableRow trow2;
	private TextView undo_button;

	private TextView first_edit;
	private TextView unit_text;

	private double cnum5;

	private EditText second_edit;
	private EditText results;

	String curr;

	private TextView placeholder;

	private TextView first_text;

	private TextView second_text;

	private TextView precision_text;
	/**
	 * Starts with the same pattern as the "2 decimal points" choice, but it is used only once prec
	 * becomes true.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private TextView text3;
	private TextView text2;
	private TextView text1;
	/**
	 * cnum, cnum2 and cnum3 hold the last parsed altitude, speed and reference length; a blank
	 * field is skipped during parsing, so its previous value stays in place.
	 */
	private double cnum;
	private double cnum2;
	private double cnum3;
	private double cnum4;
	/**
	 * Mirrors the record's "fav" column as 1 or 0, and is kept in step with the database by the
	 * favorite menu item.
	 */
	private long isFavorite = 0;
	private TextView value_text;

	private TextView presText;
	private listDB mDbHelper;
	private TextView third_text;
	private TextView date_view;
	/**
	 * Primary key of this screen's record, used for every listDB read and write.
	 */
	private long mRowId;
	/**
	 * Running use count, incremented and written back on each successful calculation.
	 */
	private long usenum;
	private TableLayout tlayout;

	private TableRow precisionrow;
	private EditText third_edit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

	    // The theme is chosen before super.onCreate and setContentView, because a theme has to be
	    // in place before any views are inflated.
	    SharedPreferences pref=getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE);
	    Boolean theme_pref = pref.getBoolean("theme_pref", false);
	    if (theme_pref){
	    	int SDK_INT = Build.VERSION.SDK_INT;
	        // Devices at or below FROYO get the light theme with a dark action bar, and newer
	        // devices get the plain Sherlock theme.
	        if (SDK_INT <= Build.VERSION_CODES.FROYO){
	        	//Apply old theme
	        	this.setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	        } else {
				this.setTheme(R.style.Theme_Sherlock);
	        }
	    }
	    
	super.onCreate(savedInstanceState);
	    // The same preference chooses a dark or light layout, so both layouts must define every
	    // view id looked up below.
	    if (theme_pref){
	    	setContentView(R.layout.lead_time_dark);
	    }
	    else{
	    	setContentView(R.layout.lead_time);
	    }
	   
		// The custom typeface span covers the whole title, from 0 to its length.
		SpannableString s = new SpannableString("Atmosphere");
	    s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
	            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
		first_text = (TextView) findViewById(R.id.Question_text);
		first_text.setText("Measurement units");
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);

		text3 =(TextView) findViewById(R.id.TextView05);
		text4 =(TextView) findViewById(R.id.TextView04);
		presText = (TextView) findViewById(R.id.TextView08);
		trow5 =(TableRow) findViewById(R.id.TableRow16);
		precisionrow =(TableRow) findViewById(R.id.TableRow19);
		trow4 =(TableRow) findViewById(R.id.TableRow03);
		precision_text = (TextView) findViewById(R.id.TextView03);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (TextView) findViewById(R.id.TextDate);

		results = (EditText) findViewById(R.id.results);
		first_edit.setText(units[pos]);
		text1 =(TextView) findViewById(R.id.TextView01);
		text2 = (TextView) findViewById(R.id.TextView06);

		trow3 =(TableRow) findViewById(R.id.TableRow12);
		trow2 =(TableRow) findViewById(R.id.TableRow02);

		edit_days = (EditText) findViewById(R.id.EditText04);
		edit_weeks = (EditText) findViewById(R.id.EditText03);
		edit_months = (EditText) findViewById(R.id.EditText02);
		edit_years = (EditText) findViewById(R.id.EditText01);
		edit5 = (EditText) findViewById(R.id.EditText05);
        // Defaults are altitude 0, speed 1 and length 1; at altitude 0 every band ratio in
        // Compute() is 1, so the report shows the sea-level base values 518.67 and 2116.22.
        text2.setText("Enter the values below:");
        precision_text.setText("Altitude(ft)");
        unit_text.setText("Speed(ft/sec)");
        text1.setText("Reference Length(ft)");
        edit_days.setText("0.0");
        edit_weeks.setText("1.0");
        edit_months.setText("1.0");

        // Only the three input rows this calculator uses are shown; the other two rows of the
        // shared layout are hidden.
        trow3.setVisibility(View.VISIBLE);
        trow2.setVisibility(View.VISIBLE);
        precisionrow.setVisibility(View.VISIBLE);

        trow4.setVisibility(View.GONE);

        trow5.setVisibility(View.GONE);
        tlayout = (TableLayout) findViewById(R.id.TableLayout05);
         
        // getExtras() must contain a long "id", and the cursor is read at once for the favorite
        // flag, the use count and the "used" value.
        mDbHelper = new listDB(this);
        mDbHelper.open();
        mRowId = this.getIntent().getExtras().getLong("id");
        
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // A managed cursor is tied to the activity's lifecycle, so it is not closed by hand,
        // unlike the cursor in convert().
        startManagingCursor(nCursor);
        int isfav = nCursor.getColumnIndexOrThrow("fav");
        isFavorite = nCursor.getLong(isfav); // 1 = true 0=false
        
    	int used_num = nCursor.getColumnIndexOrThrow("used_num");
    	usenum = nCursor.getLong(used_num);
    	int cat = nCursor.getColumnIndexOrThrow("used");
	    use_name = nCursor.getString(cat);

        
        presText.setText("No formatting");
        
        
		first_edit.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
			
				unitOptions();

			}});
        
		presText.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
	
				precisionOptions();
								
			}});
        
    	placeholder.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// This only checks for empty text; malformed numbers are caught and reported
				// inside convert().
				if(edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("")){
					Toast.makeText(atmosphere.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
				else{
				convert();
				InputMethodManager imm = (InputMethodManager)getSystemService(
					    Context.INPUT_METHOD_SERVICE);
					  // The keyboard is hidden after the result is shown, so the result stays
					  // visible.
					  imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					  
				}
				

			}});


	}



	/**
	 * Parses the three required fields, and only if all of them parse does it show Compute()'s
	 * report and log it; parsing writes straight into the shared cnum fields.
	 */
	private void convert() {

		try {
		if (!edit_days.getText().toString().equals("")){
			String s = edit_days.getText().toString() ;
			final boolean p = s.contains("/");
	
			// Fractions are divided left to right, so "3/4/2" gives 0.375. "4/" gives 4 because
			// split drops trailing empty parts. "/4" and any non-numeric part make parseDouble
			// throw NumberFormatException, which is caught below. "1/0" gives Infinity.
			if (p){
				String[] parts = s.split("/");
				// Input made only of slashes, such as "/" or "//", splits into an empty array, and
				// throwing here sends it to the same error toast as other bad input.
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci= new Double[parts.length];
				for (int i=0; i < parts.length;i++){
					deci[i] = Double.parseDouble(parts[i]);
					if (i == 0)
						cnum = deci[i];
					else
						cnum = cnum/deci[i];							
				}
	
			}
			else{
				cnum = Double.parseDouble(edit_days.getText().toString());
			}
		}
		// The speed and length fields follow the same fraction and blank-field rules as the
		// altitude field above.
		if (!edit_weeks.getText().toString().equals("")){
			String s = edit_weeks.getText().toString() ;
			final boolean p = s.contains("/");
	
			if (p){
				String[] parts = s.split("/");
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci= new Double[parts.length];
				for (int i=0; i < parts.length;i++){
					deci[i] = Double.parseDouble(parts[i]);
					if (i == 0)
						cnum2 = deci[i];
					else
						cnum2 = cnum2/deci[i];							
				}
	
			}
			else{
				cnum2 = Double.parseDouble(edit_weeks.getText().toString());
			}
		}
		if (!edit_months.getText().toString().equals("")){
			String s = edit_months.getText().toString() ;
			final boolean p = s.contains("/");
	
			if (p){
				String[] parts = s.split("/");
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci= new Double[parts.length];
				for (int i=0; i < parts.length;i++){
					deci[i] = Double.parseDouble(parts[i]);
					if (i == 0)
						cnum3 = deci[i];
					else
						cnum3 = cnum3/deci[i];							
				}
	
			}
			else{
				cnum3 = Double.parseDouble(edit_months.getText().toString());
			}
		}
		
		} catch (NumberFormatException e) {
			// This returns before the results view or the database is touched, so bad input leaves
			// the previous result on screen and records no use.
			Toast.makeText(atmosphere.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
			return;
		}
		placeholder.setVisibility(View.GONE);
		results.setText(Compute());
		results.setVisibility(View.VISIBLE);
		
		
		// The timestamp is kept in seconds, which is why dateFormat multiplies by 1000.
		long timestamp = System.currentTimeMillis()/1000;
		
		// The pre-increment stores the new count and keeps it in usenum; for example, 4 becomes 5
		// in both places.
		mDbHelper.updateUsed(mRowId,"times",timestamp,++usenum);
        // The title is read after the update, and this unmanaged cursor is closed at once.
        Cursor note = mDbHelper.fetchDeck(mRowId);
        String title;
        int c = note.getColumnIndexOrThrow(listDB.KEY_NAME);
	    title = note.getString(c);
	    note.close();
		
		// This must follow setText, because the event stores the text now shown in the results
		// view.
		mDbHelper.createEvent(title, timestamp, results.getText().toString() ,mRowId);

	}



	/**
	 * Converts the inputs to feet, finds the temperature, density and pressure ratios for the
	 * altitude, derives the flow quantities in English units and writes them as lines, converted
	 * to SI when pos is not 0.
	 */
	private String Compute() {



	double h;
	double v;
	double rl;
	if (pos == 0){
		h=cnum;
		v=cnum2;
		rl = cnum3;
	}
	else{
		// Metric input is scaled from metres to feet, so the model below always works in feet; for
		// example, 1000 m becomes 3280.8 ft.
		h=cnum * 3.2808;
		v=cnum2 *3.2808;
		rl = cnum3 *3.2808;
	}
	
		
		// The sea-level temperature, density and pressure are scaled by saTheta, saSigma and
		// saDelta to give tempVal, rhoVal and pVal.
		double TEMPSL = 518.67;
		double RHOSL = 0.00237689;
		double PRESSSL = 2116.22;
		double saTheta = 1;
		double saSigma = 1;
		double saDelta = 1; 
		// Ratios to sea level, chosen by altitude band (ft)
		if (h < 232940) {
			saTheta = 1.434843-(h/337634);
			saSigma = Math.pow(0.79899-(h/606330),11.20114);
			saDelta = Math.pow(0.838263-(h/577922),12.20114);
			}
	 
		// In this band and in the 36089 to 65617 band, the temperature ratio is held constant
		// while density and pressure change exponentially with altitude.
		if (h < 167323)	   {
			saTheta = 0.939268;
			saSigma = 0.00116533*Math.exp((h-154200)/(-25992));
			saDelta = 0.00109456*Math.exp((h-154200)/(-25992));
	 
		}
		if (h < 154199){
			saTheta = 0.482561+(h/337634);
			saSigma = Math.pow(0.857003 + (h/190115),-13.20114);
			saDelta = Math.pow(0.898309+(h/181373),-12.20114);
		}

	 
		if (h < 104987){
			saTheta = 0.682457+(h/945374);
			saSigma = Math.pow(0.978261+(h/659515),-35.16319);
			saDelta = Math.pow(0.988626+(h/652600),-34.16319);
		}
	 
		if (h < 65617){
			saTheta = 0.751865;
			saSigma = 0.297076*Math.exp((36089-h)/20806);
			saDelta = 0.223361*Math.exp((36089-h)/20806);
		}
	 
		// Worked example: at h = 10000, saTheta = 1 - 10000/145442 ≈ 0.93124, so tempVal ≈ 483.0,
		// and saDelta ≈ 0.93124^5.2559 ≈ 0.6877, so pVal ≈ 1455 lb/ft^2.
		if (h < 36089){
			saTheta = 1 - (h/145442);
			saSigma = Math.pow(1-(h/145442),4.255876);
			saDelta = Math.pow(1-(h/145442),5.255876);
		}
		
		double tempVal = TEMPSL*saTheta;
	    double rhoVal = RHOSL*saSigma;
	    double pVal = PRESSSL*saDelta;
	    // Viscosity grows as T^1.5/(198.72 + T) and is scaled down by one million, in the lb
	    // sec/ft^2 units used in the report.
	    double viscVal = (.0226968*Math.pow(tempVal,1.5))/(198.72+tempVal)/1000000;
	    // At sea level, sqrt(1.4 * 1716.56 * 518.67) ≈ 1116.4 ft/sec, so a speed of 1116.4 gives a
	    // Mach number of about 1.
	    double soundVal = Math.sqrt(1.4*1716.56*tempVal);
	    double machVal = v/soundVal;
	    // For example, at sea level and Mach 0.5, the dynamic pressure is 0.7 * 2116.22 * 0.25 ≈
	    // 370.3 lb/ft^2.
	    double qVal = 0.7*pVal*machVal*machVal;
	    double reynolds = v*rl*rhoVal/viscVal;
	    // log(reynolds)/log(10) is the base-10 logarithm; for Re = 1e6 it gives 6, so cfturb =
	    // 0.455/6^2.58 ≈ 0.00447 and cflam = 1.328/1000 = 0.001328.
	    double cfturb = 0.455/(Math.pow(Math.log(reynolds)/Math.log(10),2.58));
	    double cflam = 1.328/Math.sqrt(reynolds);
	    
	    StringBuilder builder = new StringBuilder();
	    

		// Metric lines divide the English values by conversion factors; temperature, for example,
		// is divided by 1.8.
		if (prec == false) {
           if (pos == 0)
               builder.append("Temperature: "+ tempVal +" ƒR \n");
	    	else
	    		builder.append("Temperature: "+ (tempVal) / 1.8 +" deg K \n");	      
           
           if (pos == 0)
               builder.append("Density: "+ rhoVal +" sl/ft^3 \n");	    	
	       else
	    	   builder.append("Density: "+ (rhoVal) / 0.068521 /0.028317 +" kg/m^3 \n");	         
     

           if (pos == 0)
           builder.append("Pressure: "+ pVal +" lb/ft^2 \n");
	       else
	    	   builder.append("Pressure: "+ pVal / 0.020885  +" N/m^2 \n");	      
          
           if (pos == 0)
           builder.append("Speed of Sound: "+ soundVal +" ft/sec \n");
	       else
	    	   builder.append("Speed of Sound: "+ soundVal / 3.2808  +" m/sec \n");	      

           if (pos == 0)
           builder.append("Viscosity: "+ viscVal +" lb sec/ft^2 \n");
	       else
	    	   builder.append("Viscosity: "+ viscVal / 0.22481 / 0.092903  +" N sec/m^2 \n");	      
      

           builder.append("Mach Number: "+ machVal +"\n");
           
           if (pos == 0)
           builder.append("Dynamic Pressure: "+ qVal +" lb/ft^2 \n");
	       else
	    	   builder.append("Dynamic Pressure: "+ qVal / 0.020885 +" N/m^2 \n");	      
      
           // Both pressure coefficients divide by 0.7*M^2, so a speed of 0 gives M = 0, and double
           // division then yields -Infinity rather than an exception.
           builder.append("Critical Cp: "+ ((Math.pow((5.0/6 + (machVal*machVal)/6),3.5)-1))/(0.7*machVal*machVal) +"\n");
           builder.append("Vacuum Cp: "+ (-1)/(0.7*machVal*machVal) +"\n");
           builder.append("Reynolds Number: "+ reynolds +"\n");
           builder.append("Laminar Cf: "+ cflam +"\n");
           builder.append("Turbulent Cf: "+ cfturb +"\n");
           
		} 	
		else {
		    // This branch produces the same lines as the raw branch, passed through df;
		    // DecimalFormat groups thousands and rounds half-even by default, so 2116.22 with two
		    // decimals shows as "2,116.22".
		    if (pos == 0)
		        builder.append("Temperature: "+ df.format(tempVal) +" ƒR \n");
		 	else
		 		builder.append("Temperature: "+ df.format((tempVal) / 1.8) +" deg K \n");	      
		        
		    if (pos == 0)
		        builder.append("Density: "+ df.format(rhoVal) +" sl/ft^3 \n");	    	
			else
			   builder.append("Density: "+ df.format((rhoVal) / 0.068521 /0.028317) +" kg/m^3 \n");	         
		  

		    if (pos == 0)
		    builder.append("Pressure: "+ df.format(pVal) +" lb/ft^2 \n");
			else
			   builder.append("Pressure: "+ df.format(pVal / 0.020885)  +" N/m^2 \n");	      
		       
		    if (pos == 0)
		    builder.append("Speed of Sound: "+ df.format(soundVal) +" ft/sec \n");
			else
		 	   builder.append("Speed of Sound: "+ df.format(soundVal / 3.2808)  +" m/sec \n");	      

		    if (pos == 0)
		    builder.append("Viscosity: "+ df.format(viscVal) +" lb sec/ft^2 \n");
			else
		 	   builder.append("Viscosity: "+ df.format(viscVal / 0.22481 / 0.092903)  +" N sec/m^2 \n");	      
		   

		    builder.append("Mach Number: "+ df.format(machVal) +"\n");
		        
		    if (pos == 0)
		    builder.append("Dynamic Pressure: "+ df.format(qVal) +" lb/ft^2 \n");
			else
			   builder.append("Dynamic Pressure: "+ df.format(qVal / 0.020885) +" N/m^2 \n");	      
		   
		    builder.append("Critical Cp: "+ df.format(((Math.pow((5.0/6 + (machVal*machVal)/6),3.5)-1))/(0.7*machVal*machVal)) +"\n");
		    builder.append("Vacuum Cp: "+ df.format((-1)/(0.7*machVal*machVal)) +"\n");
		    builder.append("Reynolds Number: "+ df.format(reynolds) +"\n");
		    builder.append("Laminar Cf: "+ df.format(cflam) +"\n");
		    builder.append("Turbulent Cf: "+ df.format(cfturb) +"\n");
		}
		return builder.toString();
	 }

	@SuppressWarnings("deprecation")
	public void precisionOptions() {
		// For items 1 to 9, item n allows n+1 decimal places; items 10, 11 and 12 allow 15, 20 and
		// 50.
		final CharSequence[] items ={"No formatting","2 decimal points","3 decimal points","4 decimal points","5 decimal points","6 decimal points","7 decimal points","8 decimal points","9 decimal points","10 decimal points","15 decimal points","20 decimal points","50 decimal points"};

		AlertDialog.Builder builder= new AlertDialog.Builder(this);
		
			builder.setTitle("Choose...");
			builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int item) {
			    	
			    	presText.setText(items[item]);
			    	// Item 0 only turns prec off and keeps the last df pattern; each other item
			    	// replaces df before the recalculation below.
			    	if (item == 0){
			    		prec = false;
			    		}
					    if (item == 1){
			    		prec = true;
			       		df  = new DecimalFormat ("#,##0.##");
			    		}
					    if (item == 2){
			    		prec = true;
			       		df  = new DecimalFormat ("#,##0.###");
			    		}
					    if (item == 3){
			    		prec = true;
			       		df  = new DecimalFormat ("#,##0.####");
			    		}
					    if (item == 4){
			    		prec = true;
			       		df  = new DecimalFormat ("#,##0.#####");
			    		}
					    if (item == 5){
			    		prec = true;
			       		df  = new DecimalFormat ("#,##0.######");
			    		}
					    if (item == 6){
			    		prec = true;
			       		df  = new DecimalFormat ("#,##0.#######");
			    		}
					    if (item == 7){
			    		prec = true;
			       		df  = new DecimalFormat ("#,##0.########");
			    		}
					    if (item == 8){
			    		prec = true;
			       		df  = new DecimalFormat ("#,##0.#########");
			    		}
					    if (item == 9){
			    		prec = true;
			       		df  = new DecimalFormat ("#,##0.##########");
			    		}
					    if (item == 10){
			    		prec = true;
			       		df  = new DecimalFormat ("#,##0.###############");
			    		}
					    if (item == 11){
			    		prec = true;
			       		df  = new DecimalFormat ("#,##0.####################");
			    		}
					    if (item == 12){
			    		prec = true;
			       		df  = new DecimalFormat ("#,##0.##################################################");
			    		}
						// Parse errors are ignored here, because convert() parses the fields again
						// and reports them.
						try {
						if(!edit_days.getText().toString().equals("")){
							String s = edit_days.getText().toString() ;
							final boolean p = s.contains("/");
					
							if (p){
								String[] parts = s.split("/");
								Double[] deci= new Double[parts.length];
								for (int i=0; i < parts.length;i++){
									deci[i] = Double.parseDouble(parts[i]);
									if (i == 0)
										cnum = deci[i];
									else
										cnum = cnum/deci[i];							
								}
					
							}
							else{
								cnum = Double.parseDouble(edit_days.getText().toString());
							}
						}
						if (!edit_weeks.getText().toString().equals("")){
							String s = edit_weeks.getText().toString() ;
							final boolean p = s.contains("/");
					
							if (p){
								String[] parts = s.split("/");
								Double[] deci= new Double[parts.length];
								for (int i=0; i < parts.length;i++){
									deci[i] = Double.parseDouble(parts[i]);
									if (i == 0)
										cnum2 = deci[i];
									else
										cnum2 = cnum2/deci[i];							
								}
					
							}
							else{
								cnum2 = Double.parseDouble(edit_weeks.getText().toString());
							}
						}
						if (!edit_months.getText().toString().equals("")){
							String s = edit_months.getText().toString() ;
							final boolean p = s.contains("/");
					
							if (p){
								String[] parts = s.split("/");
								Double[] deci= new Double[parts.length];
								for (int i=0; i < parts.length;i++){
									deci[i] = Double.parseDouble(parts[i]);
									if (i == 0)
										cnum3 = deci[i];
									else
										cnum3 = cnum3/deci[i];							
								}
					
							}
							else{
								cnum3 = Double.parseDouble(edit_months.getText().toString());
							}
						}
						} catch (NumberFormatException e) {
							// convert() below shows a message for a malformed field.
						}
						
					
						// This applies the same required-field rule as the placeholder tap, so
						// choosing a precision with a blank field changes the label without
						// recalculating.
						if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")){
						convert();
						InputMethodManager imm = (InputMethodManager)getSystemService(
							    Context.INPUT_METHOD_SERVICE);
							  imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);		
						}


			        // The dialog closes only after the recalculation has run.
			        dialog.cancel();
			      }
			  });
			AlertDialog alert = builder.create();
			    alert.show();
	
		
		
	}
	
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // We have a menu item to show in action bar.
        getSupportMenuInflater().inflate(R.menu.card_menu, menu);
        SharedPreferences pref=getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE);
	    Boolean theme_pref = pref.getBoolean("theme_pref", false);
	    
	    // The dark theme replaces two action-bar icons after the menu is inflated.
	    if (theme_pref){
	    	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
            menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
	    }
	    
        return super.onCreateOptionsMenu(menu);
    }
	
	public void unitOptions() {
		
		AlertDialog.Builder builder= new AlertDialog.Builder(this);
		
			builder.setTitle("Choose...");
			builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			    
				@Override
				public void onClick(DialogInterface dialog, int item) {
	
					// Changing units reinterprets the numbers already entered rather than
					// converting them; 1000 entered as feet becomes 1000 m, which Compute() treats
					// as 3280.8 ft.
					pos = item;
			    	from_unit = units[item];
			    	first_edit.setText(from_unit);
					
					// The dialog closes before the fields are reparsed and the result is
					// recalculated.
					dialog.cancel();
					
					try {
					if(!edit_days.getText().toString().equals("")){
						String s = edit_days.getText().toString() ;
						final boolean p = s.contains("/");
				
						if (p){
							String[] parts = s.split("/");
							Double[] deci= new Double[parts.length];
							for (int i=0; i < parts.length;i++){
								deci[i] = Double.parseDouble(parts[i]);
								if (i == 0)
									cnum = deci[i];
								else
									cnum = cnum/deci[i];							
							}
				
						}
						else{
							cnum = Double.parseDouble(edit_days.getText().toString());
						}
					}
					if (!edit_weeks.getText().toString().equals("")){
						String s = edit_weeks.getText().toString() ;
						final boolean p = s.contains("/");
				
						if (p){
							String[] parts = s.split("/");
							Double[] deci= new Double[parts.length];
							for (int i=0; i < parts.length;i++){
								deci[i] = Double.parseDouble(parts[i]);
								if (i == 0)
									cnum2 = deci[i];
								else
									cnum2 = cnum2/deci[i];							
							}
				
						}
						else{
							cnum2 = Double.parseDouble(edit_weeks.getText().toString());
						}
					}
					if (!edit_months.getText().toString().equals("")){
						String s = edit_months.getText().toString() ;
						final boolean p = s.contains("/");
				
						if (p){
							String[] parts = s.split("/");
							Double[] deci= new Double[parts.length];
							for (int i=0; i < parts.length;i++){
								deci[i] = Double.parseDouble(parts[i]);
								if (i == 0)
									cnum3 = deci[i];
								else
									cnum3 = cnum3/deci[i];							
							}
				
						}
						else{
							cnum3 = Double.parseDouble(edit_months.getText().toString());
						}
					}
					if (!edit_years.getText().toString().equals("")){
						String s = edit_years.getText().toString() ;
						final boolean p = s.contains("/");
				
						if (p){
							String[] parts = s.split("/");
							Double[] deci= new Double[parts.length];
							for (int i=0; i < parts.length;i++){
								deci[i] = Double.parseDouble(parts[i]);
								if (i == 0)
									cnum4 = deci[i];
								else
									cnum4 = cnum4/deci[i];							
							}
				
						}
						else{
							cnum4 = Double.parseDouble(edit_years.getText().toString());
						}
					}
					if (!edit5.getText().toString().equals("")){
						String s = edit5.getText().toString() ;
						final boolean p = s.contains("/");
				
						if (p){
							String[] parts = s.split("/");
							Double[] deci= new Double[parts.length];
							for (int i=0; i < parts.length;i++){
								deci[i] = Double.parseDouble(parts[i]);
								if (i == 0)
									cnum5 = deci[i];
								else
									cnum5 = cnum5/deci[i];							
							}
				
						}
						else{
							cnum5 = Double.parseDouble(edit5.getText().toString());
						}
					}						
					} catch (NumberFormatException e) {
						// convert() below shows a message for a malformed field.
					}
							
					// The input labels are updated to match the chosen unit system before the
					// recalculation.
					if (pos == 0){
						precision_text.setText("Altitude(ft)");
						unit_text.setText("Speed(ft/sec)");
						text1.setText("Reference Length(ft)");
					}
					else{
						precision_text.setText("Altitude(m)");
						unit_text.setText("Speed(m/sec)");
						text1.setText("Reference Length(m)");
					}
					
					if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")){
					convert();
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
	 * Takes seconds, as stored by convert(), and formats them with the deprecated
	 * Date.toLocaleString in the device's locale.
	 */
	private String dateFormat(long s){
		
		long timestamp = s * 1000;
			 Date d = new Date(timestamp);
			 return d.toLocaleString();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
                boolean result = true;
                switch (item.getItemId()) {
                
                case R.id.menu_fav:
                	
                	// Each tap flips the database flag and the cached field between 0 and 1, so
                	// they stay equal.
                	if (isFavorite==0){
                    mDbHelper.updateFav(mRowId,1);
                    isFavorite=1;
                    Toast.makeText(atmosphere.this, "Added to favorites", Toast.LENGTH_SHORT).show();
                	}
                    else {
                    	mDbHelper.updateFav(mRowId,0);
                        isFavorite=0;
                        Toast.makeText(atmosphere.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
                        
                    }
                    break;
                    
                case R.id.menu_share:
    	           Intent intent = new Intent(Intent.ACTION_SEND);
    	           intent.setType("text/plain");
    	           intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
    	           // This shares whatever is in the results view, which is empty text if nothing
    	           // has been calculated or it was cleared.
    	           intent.putExtra(Intent.EXTRA_TEXT, results.getText().toString() + "");
    	           startActivity(Intent.createChooser(intent, "Share..."));
                	
                    break;
                    
                case R.id.menu_clear:
                	// After clearing, refresh and the placeholder reject the blank fields, so the
                	// old cnum values are not used until new numbers are entered.
                	edit_days.setText("");
                	edit_weeks.setText("");
                	edit_months.setText("");
                	edit_years.setText("");
                	results.setText("");
                	results.setVisibility(View.GONE);
                	placeholder.setVisibility(View.VISIBLE);
                	break;
                case R.id.menu_refresh:
                	
    				// Refresh applies the same required-field check and keyboard hiding as the
    				// placeholder tap.
    				if(edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("")){
    					Toast.makeText(atmosphere.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    				}
    				else{
    				convert();
    				InputMethodManager imm = (InputMethodManager)getSystemService(
    					    Context.INPUT_METHOD_SERVICE);
    					  imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

    				}
                	

                    break;
                    
          
                default:
                        // Unhandled items return false, so other menu handlers can process them.
                        result = false;
                }

                return result;
        }
	
	@Override
	protected void onDestroy() {
		// This closes the helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
