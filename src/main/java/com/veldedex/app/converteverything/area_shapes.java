/*
 * Computes a measure, mostly an area, for a shape picked from a fixed list of nineteen, and for
 * two of the shapes a block of related measures. Picking a shape in unitOptions stores its index
 * in pos and relabels and shows or hides the input rows. A tap on the placeholder or the refresh
 * item checks that the fields this shape needs are filled, then convert parses up to five inputs,
 * fractions included, into the cnum fields and applies the formula for pos. Those fields persist
 * between runs, so an empty field reuses its last value. Each run that parses cleanly shows its
 * result, bumps the use count of the database row named by the intent's id and logs an event,
 * while the menu also shares, clears and toggles the row's favorite flag.
 */
package com.veldedex.app.converteverything;

import static java.lang.Math.PI;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;
import static java.lang.Math.tan;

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
 * Keeps the chosen shape index, the parsed inputs and the database row's use and favorite state in
 * fields that onCreate fills, unitOptions and convert update, and the menu handlers read.
 */
public class area_shapes extends SherlockActivity {

    private TextView unit_text;
    private TextView text4;
    private TextView text3;
    private TextView precision_text;
    private TextView text2;
    private TextView text1;
    private EditText edit_days;
    private EditText edit_weeks;
    private EditText edit_months;
    private EditText edit_years;
    private EditText edit5;
    /**
     * Parsed value of edit_days; cnum2 to cnum5 hold edit_weeks, edit_months, edit_years and edit5
     * in that order, and none is reset between runs.
     */
    private double cnum;
    private double cnum2;
    ArrayList<Long> myArr = new ArrayList<Long>();
    private TableRow trow2;
    private TextView third_text;
    private TextView second_text;
    private TextView value_text;
    private TextView first_text;
    private EditText third_edit;
    private EditText second_edit;
    private TextView placeholder;
    private TextView first_edit;
    private TableLayout tlayout;
    private TextView date_view;
    private long start_date;
    private EditText results;
    private TextView undo_button;
    private int days=0;
    private int weeks=0;
    private int months =0;
    private int years=0;
    private TableRow trow3;
    private TableRow trow4;
    private double cnum3;
    private double cnum4;
    private double cnum5;
    private TableRow trow5;
	/**
	 * Mirrors the row's fav column: 0 means not a favorite, and the menu toggle treats any other
	 * value as a favorite before writing 0 or 1 back.
	 */
	private long isFavorite = 0;
	private listDB mDbHelper;
	/**
	 * Row id taken from the intent's "id" extra; every database lookup and update in this class
	 * uses it.
	 */
	private long mRowId;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Use count read from the used_num column, incremented before each write in convert.
	 */
	private long usenum;
	private String use_name;
	String curr;
	/**
	 * Groups thousands and keeps at most four decimals, so 1234.56789 prints as "1,234.5679"; only
	 * the multi-line results of indices 17 and 18 go through it.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.####");
	private Menu menu;
	
    @Override 
    protected void onCreate(Bundle savedInstanceState) {
        
        // The theme flag is read before super.onCreate because setTheme only affects views
        // inflated after it; the same flag later picks the dark layout and the dark menu icons.
        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE); 
        Boolean theme_pref = settings.getBoolean("theme_pref", false);
        
        if(theme_pref){
    		int SDK_INT = Build.VERSION.SDK_INT;
    		if (SDK_INT <= Build.VERSION_CODES.FROYO) {
    		    setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
    		} else {
    		    setTheme(R.style.Theme_Sherlock);
    		}
        }
        super.onCreate(savedInstanceState);
        if(theme_pref){
        	setContentView(R.layout.lead_time_dark);
        } else {
        	setContentView(R.layout.lead_time);
        }
    	// A TypefaceSpan built with this context and the "BebasNeue" name covers the whole title
    	// text.
    	SpannableString s = new SpannableString("Area");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Update the action bar title with the TypefaceSpan instance
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
        first_text = (TextView) findViewById(R.id.Question_text);
        first_text.setText("Shape");
        
        third_text = (TextView) findViewById(R.id.upcoming);

        
        value_text = (TextView) findViewById(R.id.image_text);
        
        
        unit_text = (TextView) findViewById(R.id.TextView02);
        text3 = (TextView) findViewById(R.id.TextView05);
        text4 = (TextView) findViewById(R.id.TextView04);
        
        // These labels match index 0, the annulus, since pos starts at 0 and no shape has been
        // chosen yet.
        unit_text.setText("Outer radius");
        
        precision_text = (TextView) findViewById(R.id.TextView03);
          precision_text.setText("Inner radius");
        
          text1 = (TextView) findViewById(R.id.TextView01);
          text2 = (TextView) findViewById(R.id.TextView06);
          text2.setText("Enter 2 known values:");
          text1.setText("Height");
          
          trow4 = (TableRow) findViewById(R.id.TableRow03);
          trow3 = (TableRow) findViewById(R.id.TableRow12);
          trow2 = (TableRow) findViewById(R.id.TableRow02);
          trow5 = (TableRow) findViewById(R.id.TableRow16);
          
          
          // trow2, trow4 and trow5 start hidden, which suits the two-value annulus.
          trow2.setVisibility(View.GONE);
          trow4.setVisibility(View.GONE);
          trow5.setVisibility(View.GONE);
        
        placeholder = (TextView) findViewById(R.id.image_placeholder);
        
        first_edit = (TextView) findViewById(R.id.TextDate);
		// units and pos are instance fields, so they are already initialized when onCreate runs
		// and the label can show the starting shape name.
		first_edit.setText(units[pos]);
        
        
        results = (EditText) findViewById(R.id.results);
      // convert reads these five inputs into cnum, cnum2, cnum3, cnum4 and cnum5 respectively.
      edit_days = (EditText) findViewById(R.id.EditText04);
      edit_weeks = (EditText) findViewById(R.id.EditText03);
      edit_months = (EditText) findViewById(R.id.EditText02);
      edit_years = (EditText) findViewById(R.id.EditText01);
      edit5 = (EditText) findViewById(R.id.EditText05);
      
      tlayout = (TableLayout) findViewById(R.id.TableLayout05);
      
      // Opened here and closed in onDestroy; convert and the menu handlers use the helper in
      // between.
      mDbHelper = new listDB(this);
      mDbHelper.open();
        
        // getExtras returns null when the intent carries no extras, so this activity must be
        // started with an "id" long extra or it fails here.
        mRowId = this.getIntent().getExtras().getLong("id");
        
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        startManagingCursor(nCursor);
        
        // Reads the row at the cursor's current position; startManagingCursor ties this cursor's
        // lifetime to the activity.
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
    
        // Tapping the shape label opens the shape chooser.
        first_edit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				unitOptions();
				
			}
		});
      
		// The required fields depend on how many values the chosen shape's formula reads: the
		// first group needs the first two inputs, the second only the first, the third the first
		// three. The same grouping appears in unitOptions and the refresh menu item, so a new
		// shape index has to be added in all three places and in convert.
		placeholder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The three groups together cover indices 0 to 18 exactly once, so only one of the
				// three checks applies per tap.
				if(pos == 0 || pos == 2 || pos == 4 || pos == 5 || pos == 9 || pos == 11 || pos == 12 || pos == 13
						|| pos == 14 || pos == 15 || pos == 16 || pos == 18){
				// Only emptiness is checked here; text that is not a number is caught inside
				// convert.
				if((edit_days.getText().toString().equals("") || (edit_weeks.getText().toString().equals("")))){
					Toast.makeText(area_shapes.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				} else {
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(
						      Context.INPUT_METHOD_SERVICE);
						// The keyboard is hidden once convert returns, whether or not it reported
						// an invalid number.
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			      
				}
			      }
				
				if(pos == 1 || pos == 6 || pos == 8){
					if((edit_days.getText().toString().equals(""))){
						Toast.makeText(area_shapes.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					} else {
						convert();
						InputMethodManager imm = (InputMethodManager)getSystemService(
							      Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				      
					}
				      }
				if(pos == 3 || pos == 7 || pos == 10 || pos == 17){
					if((edit_days.getText().toString().equals("") || (edit_weeks.getText().toString().equals("")) || (edit_months.getText().toString().equals("")))){
						Toast.makeText(area_shapes.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					} else {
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
     * An entry's index is the pos value that convert, unitOptions and the field checks branch on,
     * so reordering this array changes which formula and labels each name gets.
     */
    String[] units ={
    		"Annulus", 
    		"Circle", 
    		"Ellipse", 
    		"Parallelogram", 
    		"Rectangle", 
    		"Sector of a Circle", 
    		"Square", 
    		"Trapezoid", 
    		"Equilateral Triangle", 
    		"Right Triangle",
    		"Scalene Triangle", 
    		"Polygon(by length)", 
    		"Polygon(by radius)",
    		"Polygon(by Apothem)",
    		"Kite",
    		"Rhombus(base/height)",
    		"Rhombus(diagonal)",
    		"Conical Frustum",
    		"Regular Incircle Polygon"
    		};
    
	/**
	 * Index into units of the current shape; starting at 0 matches the annulus labels set in
	 * onCreate.
	 */
	private int pos=0;
    /**
     * Must stay declared below units, whose value its initializer reads.
     */
    private CharSequence from_unit = units[0];
    
    /**
     * Parses the inputs, computes the value for pos, shows it and records the run; callers check
     * the required fields before calling it.
     */
    private void convert(){
    	
// An empty field leaves its cnum value from the previous run in place. parseDouble throws
// NumberFormatException on non-numeric text, which is caught below and reported.
try {
// Each of the five blocks below repeats the same steps for its own field and cnum value, so a
// change to the parsing has to be made in all five, and again in unitOptions.
if(!edit_days.getText().toString().equals("")){
		
    		
			 String s = edit_days.getText().toString();
			 boolean p;
			 p= s.contains("/");
			 if(p){
			 // A fraction is divided left to right: "3/4" gives 0.75 and "1/2/4" gives 0.125. A
			 // trailing slash, as in "3/", gives just 3. A leading one, as in "/4", shows a
			 // message instead. "3/0" gives Infinity, not an exception.
			 String[] parts = s.split("/");
			 // Only an input made entirely of slashes, such as "/" or "//", splits to an empty
			 // array, since split drops trailing empty strings; throwing sends it to the same
			 // message as other bad text.
			 if (parts.length == 0) {
			     throw new NumberFormatException();
			 }
			 Double[] deci = new Double[parts.length];
			 for(int i =0; i< parts.length; i++){
				 // A failure in any field stops the parse at that point, but fields parsed before
				 // it keep their new values.
				 deci[i] = Double.parseDouble(parts[i]);
				 if(i == 0){
				 cnum =  deci[i];
				 } else {
					 cnum = cnum/deci[i]; 
				 }
			 }
			 } else {
    		// parseDouble also accepts forms such as "-2", "1e3" and text with surrounding spaces.
    		cnum= Double.parseDouble(edit_days.getText().toString());
			 }
			 
    	}
		if(!edit_weeks.getText().toString().equals("")){
       		
			 String s = edit_weeks.getText().toString();
			 boolean p;
			 p= s.contains("/");
			 if(p){
			 String[] parts = s.split("/");
			 if (parts.length == 0) {
			     throw new NumberFormatException();
			 }
			 Double[] deci = new Double[parts.length];
			 for(int i =0; i< parts.length; i++){
				 deci[i] = Double.parseDouble(parts[i]);
				 if(i == 0){
				 cnum2 =  deci[i];
				 } else {
					 cnum2 = cnum2/deci[i]; 
				 }
			 }
			 } else {
       		cnum2= Double.parseDouble(edit_weeks.getText().toString());
			 }
		}
		if(!edit_months.getText().toString().equals("")){
	       		
			 String s = edit_months.getText().toString();
			 boolean p;
			 p= s.contains("/");
			 if(p){
			 String[] parts = s.split("/");
			 if (parts.length == 0) {
			     throw new NumberFormatException();
			 }
			 Double[] deci = new Double[parts.length];
			 for(int i =0; i< parts.length; i++){
				 deci[i] = Double.parseDouble(parts[i]);
				 if(i == 0){
				 cnum3 =  deci[i];
				 } else {
					 cnum3 = cnum3/deci[i]; 
				 }
			 }
			 } else {
			cnum3= Double.parseDouble(edit_months.getText().toString());
			 }
		}
        if(!edit_years.getText().toString().equals("")){
	       		
			 String s = edit_years.getText().toString();
			 boolean p;
			 p= s.contains("/");
			 if(p){
			 String[] parts = s.split("/");
			 if (parts.length == 0) {
			     throw new NumberFormatException();
			 }
			 Double[] deci = new Double[parts.length];
			 for(int i =0; i< parts.length; i++){
				 deci[i] = Double.parseDouble(parts[i]);
				 if(i == 0){
				 cnum4 =  deci[i];
				 } else {
					 cnum4 = cnum4/deci[i]; 
				 }
			 }
			 } else {
        	cnum4= Double.parseDouble(edit_years.getText().toString());
			 }
		}
        if(!edit5.getText().toString().equals("")){
        	String s = edit5.getText().toString();
   		 boolean p;
   		 p= s.contains("/");
   		 if(p){
   		 String[] parts = s.split("/");
   		 if (parts.length == 0) {
   		     throw new NumberFormatException();
   		 }
   		 Double[] deci = new Double[parts.length];
   		 for(int i =0; i< parts.length; i++){
   			 deci[i] = Double.parseDouble(parts[i]);
   			 if(i == 0){
   			 cnum5 =  deci[i];
   			 } else {
   				 cnum5 = cnum5/deci[i]; 
   			 }
   		 }
   		 } else {
        	cnum5= Double.parseDouble(edit5.getText().toString());
        	}
		}
        } catch (NumberFormatException e) {
        	Toast.makeText(this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
        	// Returning here leaves the shown result, the use count and the event log untouched.
        	return;
        }
        // num stays 0 for indices 17 and 18, which write their output to builder instead.
        double num=0;
        
        //Area
        //Annulus 0
        //Circle 1
        //Ellipse 2
        //Parallelogram 3
        //Rectangle 4
        //Sector of a circle 5
        
        //Square 6
        //Trapezoid 7
        //Equilateral Triangle 8
        //Right Triangle 9
        
        //Scalene Triangle 10
        //Polygon (by Length)  11
        //Polygon (by Radius) 12
        //Polygon (by Apothem) 13
        //Kite 14
        
        //Rhombus (base/height) 15
        //Rhombus (diagonal) 16
        //Conical Frustum  17
        //Regular Incircle Polygon 18
        // Area = π(R2 - r2)
        //Also known as: circular ring
//Input Dimensions
        // R = Outer radius
        //r = Inner radius
        StringBuilder builder = new StringBuilder();
        
        // For indices 0 to 10 convert reapplies the labels and rows that unitOptions already set
        // for the same index; indices 11 to 18 rely on unitOptions alone.
        if(pos ==0){
        	text2.setText("Enter 2 known values:");
            precision_text.setText("Inner radius");
            unit_text.setText("Outer radius");
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.GONE);
            trow4.setVisibility(View.GONE);
            trow5.setVisibility(View.GONE);
        	// cnum is subtracted, so it is the inner radius: inner 3 and outer 5 give π·(25 − 9) ≈
        	// 50.27.
        	num = PI*(pow(cnum2, 2) - pow(cnum, 2));
        }
        
        //Area
        // A = π · r2
        //Input Dimensions
        //r = Radius of circle
        if(pos ==1){
        	text2.setText("Enter 1 known value:");
            precision_text.setText("Radius");
            unit_text.setText("Diameter");
        	trow3.setVisibility(View.GONE);
        	trow2.setVisibility(View.GONE);
            trow4.setVisibility(View.GONE);
            trow5.setVisibility(View.GONE);
            // Only the first input is read: a radius of 2 gives 4π ≈ 12.57.
            num = PI * pow(cnum, 2);
        }
        // Equation
        // Area = π/4ab
        // Input Dimensions
        //a = Major axis length
        // b = Minor axis length
        if(pos ==2){
        	text2.setText("Enter 2 known values:");
            precision_text.setText("Major axis");
            unit_text.setText("Minor axis");
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.GONE);
            trow4.setVisibility(View.GONE);
            trow5.setVisibility(View.GONE);
            // Both inputs are halved before multiplying, so 4 and 2 give π·2·1 ≈ 6.28.
            num = PI * (cnum/2) * (cnum2/2);
        }
        // Equation
        // Area = a · b · sin(θ)
        //Input Dimensions
        //a = Side A length
        //b = Side B length
        //θ = The angle between sides A and B
        if(pos ==3){
        	text2.setText("Enter 3 known values:");
            precision_text.setText("Side A");
            unit_text.setText("Side B");
            text1.setText("Angle");
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.VISIBLE);
            trow4.setVisibility(View.GONE);
            trow5.setVisibility(View.GONE);
            // The angle is entered in degrees and converted to radians: sides 4 and 5 at 30
            // degrees give 20·sin(π/6), about 10.
            num = (cnum * cnum2) * sin((PI * cnum3)/180);
        }
		// Area = ℓ · w
        // Dimensions
        // ℓ = Length
        // w = width
        if(pos ==4){
        	text2.setText("Enter 2 known values:");
            precision_text.setText("Length");
            unit_text.setText("Width");
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.GONE);
            trow4.setVisibility(View.GONE);
            trow5.setVisibility(View.GONE);
            num = cnum * cnum2;
        }
        //Area
        //A = (πr2)·(θ/360°)
        //Input Dimensions
       // r = Radius of sector
       // θ = Angle of sector
       if(pos ==5){
    	   text2.setText("Enter 2 known values:");
           precision_text.setText("Radius");
           unit_text.setText("Angle");
           trow3.setVisibility(View.VISIBLE);
           trow2.setVisibility(View.GONE);
           trow4.setVisibility(View.GONE);
           trow5.setVisibility(View.GONE);
            // The angle is taken as a share of 360 degrees: radius 2 at 90 degrees gives 4π·90/360
            // ≈ 3.14.
            num = (PI * pow(cnum, 2)) * cnum2/360;
        }
        //Area 
        // A = s2
       //Input Dimensions
      //  s = Side length
       if(pos ==6){
    	   text2.setText("Enter 1 known value:");
           precision_text.setText("Side");
           unit_text.setText("Diameter");
           trow3.setVisibility(View.GONE);
           trow2.setVisibility(View.GONE);
           trow4.setVisibility(View.GONE);
           trow5.setVisibility(View.GONE);
           num = pow(cnum, 2);
        }
        //Area = h/2 · (a + b)
        //Input Dimensions
        //a = Length of side a
        //b = Length of side b
        //h = Height, or distance between sides a and b
        if(pos ==7){
        	text2.setText("Enter 3 known values:");
            precision_text.setText("Parallel Side A");
            unit_text.setText("Parallel Side B");
            text1.setText("Distance between A & B (h)");
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.VISIBLE);
            trow4.setVisibility(View.GONE);
            trow5.setVisibility(View.GONE);
            // Parallel sides 3 and 5 at distance 4 give (8·4)/2 = 16.
            num = ((cnum + cnum2) * cnum3)/2;
        }
        //Area 
        //A = (s2√3)/4
        //Input Dimensions
        //s = Side length
        if(pos ==8){
        	text2.setText("Enter 1 known value:");
            precision_text.setText("Side");
            unit_text.setText("Diameter");
            trow3.setVisibility(View.GONE);
            trow2.setVisibility(View.GONE);
            trow4.setVisibility(View.GONE);
            trow5.setVisibility(View.GONE);
            // A side of 2 gives √3·4/4 ≈ 1.73.
            num = (sqrt(3) * pow(cnum,2))/4;
        }
        //Area = 1/2 · (a · b)
        //Input Dimensions
        //a = Length of leg A
        //b = Length of leg B
        if(pos ==9){
        	text2.setText("Enter 2 known values:");
            precision_text.setText("Leg 1 (a)");
            unit_text.setText("Leg 1 (b)");
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.GONE);
            trow4.setVisibility(View.GONE);
            trow5.setVisibility(View.GONE);
            // Legs 3 and 4 give 6.
            num = (cnum * cnum2)/2;
        }
        // Area = √s(s - a)·(s - b)·(s - c)
        // Input Dimensions
        // a = Length of side a 
        // b = Length of side b
        //  c = Length of side c
        if(pos ==10){
        	text2.setText("Enter 3 known values:");
            precision_text.setText("Side A");
            unit_text.setText("Side B");
            text1.setText("Side C");
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.VISIBLE);
            trow4.setVisibility(View.GONE);
            trow5.setVisibility(View.GONE);
            // Heron's formula with the semi-perimeter s: sides 3, 4 and 5 give s = 6 and
            // √(6·3·2·1) = 6.
            double s = (cnum + cnum2 + cnum3)/2;
            // Sides that cannot close a triangle, such as 1, 1 and 3, make the product negative,
            // and sqrt then returns NaN, which is shown as "NaN".
            num = sqrt(s * (s-cnum)*(s-cnum2) * (s-cnum3));
        }
        //Area = (n · s2/4) · cot(π/n)
        //Input Dimensions
        //s = Side length
        //n = Number of sides
        if(pos ==11){
        	// cnum is the side length and cnum2 the side count, with division by tan standing in
        	// for the cotangent: side 2 with 4 sides gives 4·4/(4·tan(π/4)), about 4. A count of 0
        	// makes π/0 infinite and the tangent NaN.
        	num = pow(cnum, 2) * cnum2 / (4 * tan(PI/cnum2));
        }
        // Area = 1/2 · az · sin(2π/n) · n
        //az = Radius of circumscribed circle
        //n = Number of sides
        if(pos ==12){
        	// cnum is the circumradius: radius 1 with 4 sides gives 0.5·1·sin(π/2)·4 = 2.
        	num = .5 * pow(cnum,2) * sin((2*PI)/cnum2) * cnum2;
        }
        //Apothem = r · cos(π/n)
        //r = Radius
        //n = Number of sides
        if(pos ==13){
        	// Yields the apothem cnum·cos(π/cnum2): radius 2 with 6 sides gives 2·cos(π/6) ≈ 1.73.
        	num = cnum * cos(PI/cnum2); 
        }
       
      //Area = 1/2 · d1 · d2
      // Dimensions
      //d1 = Length of diagonal 1
      //d2 = Length of diagonal 2
        if(pos ==14){
        	// Diagonals 4 and 6 give 12; index 16 computes the same product.
        	num = .5 * cnum * cnum2; 
        }
		// Area = base · height
        //Dimensions
        //Base
        //Height
        if(pos ==15){
        	num = (cnum * cnum2);
        }
        //Area = 1/2 · d1 · d2
        //Dimensions
        // d1 = Length of diagonal 1
        // d2 = Length of diagonal 2
        if(pos ==16){
        	num = (.5 * cnum * cnum2); 
        }
        
        // Reads the two radii and the height from the first three inputs and lists six measures
        // instead of one number.
        if(pos == 17){
        	double r1 = cnum;
    		double r2 = cnum2;
    		double h = cnum3;
    		double v, l, sa, bsa, tsa, tota;
    		double c = 1/3d;
    		// v is multiplied by c = 1/3 only when printed: r1 2, r2 1 and height 3 give v = 21π,
    		// shown as 7π ≈ 21.99.
    		v = PI * h * (pow(r1, 2) + pow(r2, 2) + (r1 * r2));
    		// Slant height from the radius difference and the height; the example gives √10 ≈
    		// 3.1623, which the total below reuses.
    		l = sqrt(pow((r1 - r2), 2) + pow(h, 2));
    		sa = PI * (r1 + r2) * sqrt(pow((r1 - r2), 2) + pow(h, 2));
    		// bsa comes from r1 and is printed on the "Top Surface Area" line, tsa from r2 on the
    		// "Base Surface Area" line.
    		bsa = PI * pow(r1, 2);
    		tsa = PI * pow(r2, 2);
    		// Both end areas plus the lateral π·(r1 + r2)·l: the example gives π·(4 + 1 +
    		// 3·3.1623) ≈ 45.51.
    		tota = PI * (pow(r1, 2) + pow(r2, 2) + ((r1 +r2) * l));
    		
			// The unit text is fixed in the strings: m^3 for the volume and m^2 on every other
			// line.
			builder.append("Volume: " + df.format(v * c) + " m^3\n");
			builder.append("Slant Height : " + df.format(l) + " m^2\n");
			builder.append("Lateral Surface Area: " + df.format(sa) + " m^2\n");
			builder.append("Top Surface Area: " + df.format(bsa) + " m^2\n");
			builder.append("Base Surface Area: " + df.format(tsa) + " m^2\n");
			builder.append("Total Surface Area : " + df.format(tota) + " m^2\n");
			
        }
        // cnum is the side count and cnum2 the side length, matching the labels unitOptions sets
        // for this index.
        if(pos == 18){
        	double n = cnum;
    		double l = cnum2;
    		double rad, ca, pa, ratio;
    		
    		
    		// Inradius l/(2·tan(π/n)): 6 sides of length 2 give 1/tan(π/6) ≈ 1.7321.
    		rad = l/(2*tan(PI/n));
    		ca = PI*pow(rad, 2);
    		pa= .5 * n * l * rad;
    		// With those inputs the incircle area π·3 ≈ 9.4248 and the polygon area 0.5·6·2·1.7321
    		// ≈ 10.3923 give a ratio of about 0.9069.
    		ratio = ca/pa;
    		builder.append("Inradius: " + df.format(rad) + " \n");
			builder.append("Area of the incircle: " + df.format(ca) + " \n");
			builder.append("Area of the polygon: " + df.format(pa) + " \n");
			builder.append("Ratio of the area: " + df.format(ratio) + " \n");
    		
    		
        }
    			
        // The placeholder gives way to the results field until the clear menu item swaps them
        // back.
        placeholder.setVisibility(View.GONE);
       if(pos != 17 && pos !=18){
			   // Single values are written with Double.toString, unformatted, so the annulus
			   // example appears as 50.26548245743669.
			   results.setText(Double.toString(num));
		} else {
			results.setText(builder.toString());
		}
        
        results.setVisibility(View.VISIBLE);
		// The database receives seconds, not milliseconds.
		long timestamp = System.currentTimeMillis()/1000;
		// Each run adds one to the use count.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		// The row is fetched again only for its name, and this cursor is closed here because the
		// activity does not manage it.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// Each run logs the row's name, the time, the exact text shown in results and the row id.
		mDbHelper.createEvent(title, timestamp, results.getText().toString(), mRowId);
    	
    }
    
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// On the dark theme the refresh and favorite icons are replaced by their dark variants.
    	getSupportMenuInflater().inflate(R.menu.card_menu, menu);
    	SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE); 
        Boolean theme_pref = settings.getBoolean("theme_pref", false);
        if(theme_pref){
    	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
    	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
        }
        
    	return super.onCreateOptionsMenu(menu);
    }
    
    /**
     * Opens a single-choice list with nothing preselected; picking an entry stores pos and the
     * shape name, closes the dialog, re-reads the inputs and relabels the form for the new shape,
     * but computes nothing.
     */
    public void unitOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        
        
        builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
            	 // pos is set first because the relabelling below branches on it.
            	 pos = item;
            	 from_unit = units[item];
            	
        		first_edit.setText(from_unit);
        
        		dialog.cancel();
        			
        		// Parses the five fields as convert does; the values land in the cnum fields,
        		// which convert parses again before it uses them.
        		try {
        		if(!edit_days.getText().toString().equals("")){
        		
        			 String s = edit_days.getText().toString();
        			 boolean p;
        			 p= s.contains("/");
        			 if(p){
        			 // With no check for an empty array here, an all-slash entry skips the loop
        			 // and leaves the stored value as it was.
        			 String[] parts = s.split("/");
        			 Double[] deci = new Double[parts.length];
        			 for(int i =0; i< parts.length; i++){
        				 deci[i] = Double.parseDouble(parts[i]);
        				 if(i == 0){
        				 cnum =  deci[i];
        				 } else {
        					 cnum = cnum/deci[i]; 
        				 }
        			 }
        			 } else {
            		cnum= Double.parseDouble(edit_days.getText().toString());
        			 }
        			 
            	}
        		if(!edit_weeks.getText().toString().equals("")){
               		
        			 String s = edit_weeks.getText().toString();
        			 boolean p;
        			 p= s.contains("/");
        			 if(p){
        			 String[] parts = s.split("/");
        			 Double[] deci = new Double[parts.length];
        			 for(int i =0; i< parts.length; i++){
        				 deci[i] = Double.parseDouble(parts[i]);
        				 if(i == 0){
        				 cnum2 =  deci[i];
        				 } else {
        					 cnum2 = cnum2/deci[i]; 
        				 }
        			 }
        			 } else {
                		cnum2= Double.parseDouble(edit_weeks.getText().toString());
        			 }
        		}
        		if(!edit_months.getText().toString().equals("")){
        	       		
        			 String s = edit_months.getText().toString();
        			 boolean p;
        			 p= s.contains("/");
        			 if(p){
        			 String[] parts = s.split("/");
        			 Double[] deci = new Double[parts.length];
        			 for(int i =0; i< parts.length; i++){
        				 deci[i] = Double.parseDouble(parts[i]);
        				 if(i == 0){
        				 cnum3 =  deci[i];
        				 } else {
        					 cnum3 = cnum3/deci[i]; 
        				 }
        			 }
        			 } else {
        			cnum3= Double.parseDouble(edit_months.getText().toString());
        			 }
        		}
                if(!edit_years.getText().toString().equals("")){
        	       		
        			 String s = edit_years.getText().toString();
        			 boolean p;
        			 p= s.contains("/");
        			 if(p){
        			 String[] parts = s.split("/");
        			 Double[] deci = new Double[parts.length];
        			 for(int i =0; i< parts.length; i++){
        				 deci[i] = Double.parseDouble(parts[i]);
        				 if(i == 0){
        				 cnum4 =  deci[i];
        				 } else {
        					 cnum4 = cnum4/deci[i]; 
        				 }
        			 }
        			 } else {
                	cnum4= Double.parseDouble(edit_years.getText().toString());
        			 }
        		}
                if(!edit5.getText().toString().equals("")){
                	String s = edit5.getText().toString();
           		 boolean p;
           		 p= s.contains("/");
           		 if(p){
           		 String[] parts = s.split("/");
           		 Double[] deci = new Double[parts.length];
           		 for(int i =0; i< parts.length; i++){
           			 deci[i] = Double.parseDouble(parts[i]);
           			 if(i == 0){
           			 cnum5 =  deci[i];
           			 } else {
           				 cnum5 = cnum5/deci[i]; 
           			 }
           		 }
           		 } else {
                	cnum5= Double.parseDouble(edit5.getText().toString());
                	}
        		}
        		} catch (NumberFormatException e) {
        			// convert reports the invalid field when the calculation runs.
        		}
        		
        		// In every branch below, the text put in precision_text names the value convert
        		// reads from cnum, unit_text the one from cnum2 and text1 the one from cnum3.
        		if(pos == 0 || pos == 2 || pos == 4 || pos == 5 || pos == 9 || pos == 11 || pos == 12 || pos == 13
						|| pos == 14 || pos == 15 || pos == 16 || pos == 18){
        			if(pos ==0){
                    	text2.setText("Enter 2 known values:");
                        precision_text.setText("Inner radius");
                        unit_text.setText("Outer radius");
                        trow3.setVisibility(View.VISIBLE);
                        trow2.setVisibility(View.GONE);
                        trow4.setVisibility(View.GONE);
                        trow5.setVisibility(View.GONE);
                    }
        			if(pos ==2){
                    	text2.setText("Enter 2 known values:");
                        precision_text.setText("Major axis");
                        unit_text.setText("Minor axis");
                        trow3.setVisibility(View.VISIBLE);
                        trow2.setVisibility(View.GONE);
                        trow4.setVisibility(View.GONE);
                        trow5.setVisibility(View.GONE);
                    }
        			// Number of sides is labelled first because convert reads the count from cnum
        			// and the length from cnum2.
        			if(pos ==18){
                    	text2.setText("Enter 2 known values:");
                        precision_text.setText("Number of sides");
                        unit_text.setText("Length of side");
                        trow3.setVisibility(View.VISIBLE);
                        trow2.setVisibility(View.GONE);
                        trow4.setVisibility(View.GONE);
                        trow5.setVisibility(View.GONE);
                    }
        			if(pos ==4){
                    	text2.setText("Enter 2 known values:");
                        precision_text.setText("Length");
                        unit_text.setText("Width");
                        trow3.setVisibility(View.VISIBLE);
                        trow2.setVisibility(View.GONE);
                        trow4.setVisibility(View.GONE);
                        trow5.setVisibility(View.GONE);
                    }
        			if(pos ==5){
                    	text2.setText("Enter 2 known values:");
                        precision_text.setText("Radius");
                        unit_text.setText("Angle");
                        trow3.setVisibility(View.VISIBLE);
                        trow2.setVisibility(View.GONE);
                        trow4.setVisibility(View.GONE);
                        trow5.setVisibility(View.GONE);
                    }
        			if(pos ==9){
                    	text2.setText("Enter 2 known values:");
                        precision_text.setText("Leg 1 (a)");
                        unit_text.setText("Leg 1 (b)");
                        trow3.setVisibility(View.VISIBLE);
                        trow2.setVisibility(View.GONE);
                        trow4.setVisibility(View.GONE);
                        trow5.setVisibility(View.GONE);
                    }
               
                    // Side length comes first here because convert reads it from cnum and the
                    // count from cnum2, the reverse of index 18.
                    if(pos ==11){
                    	text2.setText("Enter 2 known values:");
                        precision_text.setText("Length of side");
                        unit_text.setText("No. of sides");
                        trow3.setVisibility(View.VISIBLE);
                        trow2.setVisibility(View.GONE);
                        trow4.setVisibility(View.GONE);
                        trow5.setVisibility(View.GONE);
                    }
                   	
                    // Indices 12 and 13 share labels because both read a radius from cnum and a
                    // side count from cnum2.
                    if(pos ==12 || pos == 13){
                    	text2.setText("Enter 2 known values:");
                        precision_text.setText("Radius");
                        unit_text.setText("No. of sides");
                        trow3.setVisibility(View.VISIBLE);
                        trow2.setVisibility(View.GONE);
                        trow4.setVisibility(View.GONE);
                        trow5.setVisibility(View.GONE);
                    }
                    if(pos ==14){
                    	text2.setText("Enter 2 known values:");
                        precision_text.setText("Diagonal 1");
                        unit_text.setText("Diagonal 2");
                        trow3.setVisibility(View.VISIBLE);
                        trow2.setVisibility(View.GONE);
                        trow4.setVisibility(View.GONE);
                        trow5.setVisibility(View.GONE);
                    }
                    if(pos ==15){
                    	text2.setText("Enter 2 known values:");
                        precision_text.setText("Base");
                        unit_text.setText("Height");
                        trow3.setVisibility(View.VISIBLE);
                        trow2.setVisibility(View.GONE);
                        trow4.setVisibility(View.GONE);
                        trow5.setVisibility(View.GONE);
                    }
                    if(pos ==16){
                    	text2.setText("Enter 2 known values:");
                        precision_text.setText("Diagonal 1");
                        unit_text.setText("Diagonal 2");
                        trow3.setVisibility(View.VISIBLE);
                        trow2.setVisibility(View.GONE);
                        trow4.setVisibility(View.GONE);
                        trow5.setVisibility(View.GONE);
                    }
                    
        		}
        		
        		// One-value shapes hide trow3 and trow2 as well, leaving only the first input.
        		if(pos == 1 || pos == 6 || pos == 8){
        			
        			if(pos ==1){
                    	text2.setText("Enter 1 known value:");
                        precision_text.setText("Radius");
                        unit_text.setText("Diameter");
                    	trow3.setVisibility(View.GONE);
                    	trow2.setVisibility(View.GONE);
                        trow4.setVisibility(View.GONE);
                        trow5.setVisibility(View.GONE);
                    }
                   

        			if(pos ==6){
                    	text2.setText("Enter 1 known value:");
                        precision_text.setText("Side");
                        unit_text.setText("Diameter");
                        trow3.setVisibility(View.GONE);
                        trow2.setVisibility(View.GONE);
                        trow4.setVisibility(View.GONE);
                        trow5.setVisibility(View.GONE);
                    }
                   

        			if(pos ==8){
                    	text2.setText("Enter 1 known value:");
                        precision_text.setText("Side");
                        unit_text.setText("Diameter");
                        trow3.setVisibility(View.GONE);
                        trow2.setVisibility(View.GONE);
                        trow4.setVisibility(View.GONE);
                        trow5.setVisibility(View.GONE);
                    }
                   
        		}
        		// Only three-value shapes show trow2 and relabel text1, so text1 keeps the last
        		// text set here when another group is chosen.
        		if(pos ==3 || pos == 7 || pos == 10 || pos ==17){
        			
        			
                    if(pos ==3){
                    	text2.setText("Enter 3 known values:");
                        precision_text.setText("Side A");
                        unit_text.setText("Side B");
                        text1.setText("Angle");
                        trow3.setVisibility(View.VISIBLE);
                        trow2.setVisibility(View.VISIBLE);
                        trow4.setVisibility(View.GONE);
                        trow5.setVisibility(View.GONE);
                    }
                   

        			if(pos ==7){
                    	text2.setText("Enter 3 known values:");
                        precision_text.setText("Parallel Side A");
                        unit_text.setText("Parallel Side B");
                        text1.setText("Distance between A & B (h)");
                        trow3.setVisibility(View.VISIBLE);
                        trow2.setVisibility(View.VISIBLE);
                        trow4.setVisibility(View.GONE);
                        trow5.setVisibility(View.GONE);
                    }
                    if(pos ==10){
                    	text2.setText("Enter 3 known values:");
                        precision_text.setText("Side A");
                        unit_text.setText("Side B");
                        text1.setText("Side C");
                        trow3.setVisibility(View.VISIBLE);
                        trow2.setVisibility(View.VISIBLE);
                        trow4.setVisibility(View.GONE);
                        trow5.setVisibility(View.GONE);
                    }
                   

                    if(pos == 17){
                    	text2.setText("Enter 3 known values:");
                        precision_text.setText("Conical radius value(r1)");
                        unit_text.setText("Conical radius value(r2)");
                        text1.setText("Conical height");
                        trow3.setVisibility(View.VISIBLE);
                        trow2.setVisibility(View.VISIBLE);
                        trow4.setVisibility(View.GONE);
                        trow5.setVisibility(View.GONE);
                    	
                    }
        		}
            } 
        });
        
        // A fresh dialog is built and shown on each tap of the shape label.
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    /**
     * Takes a time in seconds and multiplies by 1000 because Date expects milliseconds; the text
     * follows the device locale.
     */
    private String dateFormat(long l) {
		long ver =  (l*1000);
		Date d = new Date(ver);
		 
		return (d.toLocaleString());
				 
	}
    /**
     * Date and time chosen in the picker dialogs: the date listener only stores its part and the
     * time listener combines both.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    /**
     * Ids passed to onCreateDialog to pick between the date and the time picker.
     */
    static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
    
    // the callback received when the user "sets" the Date in the DatePickerDialog
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
    	
    	
        @Override
        public void onDateSet(DatePicker view, int year, 
                              int monthOfYear, int dayOfMonth) {
            // monthOfYear is zero-based, the form Calendar.set expects in
            // componentTimeToTimestamp.
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            
        }
    };

    // the callback received when the user "sets" the Time in the TimePickerDialog
    private TimePickerDialog.OnTimeSetListener mTimeSetListener =
        new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            mHour = hourOfDay;
            mMinute = minute;
           // Uses whatever date fields are stored, so choosing a time before any date uses zeroed
           // fields, and the lenient Calendar rolls day 0 back to the last day of the previous
           // month.
           long mydate = componentTimeToTimestamp(mYear, mMonth, mDay, mHour, mMinute);
           // The helper returns seconds, scaled back to milliseconds for Date.
           start_date = mydate *1000;
            Date d = new Date(start_date);
   			 
    		
    		// The chosen moment replaces the shape name shown in first_edit.
    		first_edit.setText(d.toLocaleString());
        }
    };
    
    private long componentTimeToTimestamp(int year, int month, int day,int hour, int minute )
    {
        Calendar c = Calendar.getInstance();

        // Seconds are set to 0, and dividing by 1000 drops the milliseconds getInstance kept from
        // the current time, so every result is a whole minute.
        c.set( year, month, day, hour, minute, 0);
        return c.getTimeInMillis() / 1000;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
    	AlertDialog Dialog;
    	
        // Each picker opens on the stored fields; any other id returns null.
        switch (id) {
        case DATE_DIALOG_ID:
            Dialog = new DatePickerDialog(this,
                        mDateSetListener,
                        mYear, mMonth, mDay);
            break;
      
        case TIME_DIALOG_ID:
        	// false asks for a 12-hour clock.
        	Dialog = new TimePickerDialog(this,
                mTimeSetListener, mHour, mMinute, false);
        	break;
       
        default:
        	Dialog = null;
        	break;
    }
		return Dialog;
        
    }
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    // Sends whatever results holds, even empty text, as plain text through the system chooser.
	    case R.id.menu_share:
	    	Intent intent = new Intent(android.content.Intent.ACTION_SEND); 
			intent.setType("text/plain");
			intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
			intent.putExtra(android.content.Intent.EXTRA_TEXT, ""+(results.getText().toString()));
			startActivity(Intent.createChooser(intent,"Share..."));
	    	break;
	   // Empties the first four inputs and the result and brings back the placeholder; the cnum
	   // fields keep their old values.
	   case R.id.menu_clear:
		   edit_days.setText("");
			  edit_weeks.setText("");
			  edit_months.setText("");
			  edit_years.setText("");
			  results.setText("");
			  results.setVisibility(View.GONE);
			  placeholder.setVisibility(View.VISIBLE);
		   break;
	    case R.id.menu_fav:
	    	// The flag changes in memory and in the row together, so the next tap toggles from the
	    	// stored state.
	    	if(isFavorite == 0){
		    		mDbHelper.updateFav(mRowId, 1);
		    		isFavorite = 1;
		    		 Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
		    	}else{
		    		mDbHelper.updateFav(mRowId, 0);
		    		isFavorite = 0;
		    		Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
		    	
		    	}
	    	
	    	break;   
	   
	   
	    
		// Same field checks as the placeholder tap, so either path runs convert only when the
		// inputs the shape needs are filled.
		case R.id.menu_refresh:
			if(pos == 0 || pos == 2 || pos == 4 || pos == 5 || pos == 9 || pos == 11 || pos == 12 || pos == 13
					|| pos == 14 || pos == 15 || pos == 16 || pos == 18){
			if((edit_days.getText().toString().equals("") || (edit_weeks.getText().toString().equals("")))){
				Toast.makeText(area_shapes.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			} else {
				convert();
				InputMethodManager imm = (InputMethodManager)getSystemService(
					      Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		      
			}
		      }
			
			if(pos == 1 || pos == 6 || pos == 8){
				if((edit_days.getText().toString().equals(""))){
					Toast.makeText(area_shapes.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				} else {
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(
						      Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			      
				}
			      }
			if(pos == 3 || pos == 7 || pos == 10 || pos == 17){
				if((edit_days.getText().toString().equals("") || (edit_weeks.getText().toString().equals("")) || (edit_months.getText().toString().equals("")))){
					Toast.makeText(area_shapes.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				} else {
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(
						      Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			      
				}
			      }
			break;
			

	      default:
	        // Items this switch does not handle return false so they pass on to other handlers.
	        return false;
	    }
	    return true;
	}


    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate, so no database call may follow this point.
        mDbHelper.close();
        super.onDestroy();
    }
}
