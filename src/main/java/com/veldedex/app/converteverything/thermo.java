/*
 * An activity that works out thermodynamic quantities from up to five numbers the user types in.
 * The user first picks a calculation type from units, which sets pos, and then picks which
 * quantity to solve for from focal_length, which sets pos1. Each pick relabels the input fields
 * and resets their hints, and a type change also shows or hides table rows. A tap on the
 * placeholder view or the refresh menu item checks that the fields that type needs are filled and
 * then calls convert. convert reads the five fields into cnum to cnum5, applies the formula chosen
 * by pos and pos1, shows the text, and records the use in the listDB row whose id came with the
 * launching intent. pos, pos1, focal_length and the cnum fields are shared state between the
 * dialog callbacks, the click listeners and convert.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * All state lives in instance fields that the dialog callbacks, the click listeners and convert
 * read and write. It uses the ActionBarSherlock activity, action bar and menu types instead of the
 * platform ones.
 */
public class thermo extends SherlockActivity {

	private TextView first_text;

	private TextView t1;
	private TextView t2;
	private TextView t3;
	private TextView options;
	private TextView placeholder;
	private TextView first_edit;
	private TextView second_text;
	private TextView precision_text;
	private TextView text1;
	private TextView text2;
	private TextView text4;
	private TextView text3;
	private TextView presText;
	private EditText edit_days;
	private EditText edit_weeks;
	private EditText edit_months;
	private EditText edit_years;
	private EditText edit5;
	private int weeks = 0;
	private int months = 0;
	private int days = 0;
	private int years = 0;
	private TableRow trow2;
	private TableRow trow3;
	private TableRow trow4;
	private TableRow trow5;
	private TableRow options_row;
	private TableRow precisionrow;
	private long start_date;
	private TableLayout tlayout;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private EditText second_edit;
	private EditText third_edit;
	private TextView third_text;
	private TextView value_text;
	private TextView date_view;
	private TextView undo_button;
	private EditText results;
	/**
	 * Opened in onCreate and closed in onDestroy. convert uses it for usage counts and event
	 * records, and the favourite menu item uses it to write the "fav" flag.
	 */
	private listDB mDbHelper;
	private Menu menu;
	/**
	 * Row id taken from the launching intent; every database call here is keyed by it.
	 */
	private long mRowId;
	/**
	 * Holds 0 or 1, loaded from the "fav" column; the favourite menu item flips it and writes the
	 * new value back each time.
	 */
	private long isFavorite = 0;
	private String use_name;
	/**
	 * Loaded from "used_num"; convert pre-increments it before writing, so the stored count rises
	 * by exactly one per calculation that gets past parsing.
	 */
	private long usenum;
	private TextView unit_text;
	/**
	 * Name of the private shared preferences file; onCreate and onCreateOptionsMenu both read the
	 * "theme_pref" flag from it.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	
	
	/**
	 * Order matters: pos indexes this array, and every branch tests pos by number, so index 0 is
	 * conductivity, 4 the linear/volumetric relationship and 5 heat flow.
	 */
	String units[] = {"Thermal Conductivity", "Thermal Diffusivity","Thermal Linear Expansion", "Thermal Volumetric Expansion", "Linear/Volumetric Relationship Expansion", "Heat Flow"};
	/**
	 * Choices for what to solve for, indexed by pos1. The starting contents are the list used for
	 * pos 0. unitOptions replaces the whole array with a list of two, four or five entries on each
	 * type change, so its length varies and pos1 is reset to 0 alongside it.
	 */
	String focal_length[] = {"Heat Transfer Rate/Flux","Thermal Conductivity Constant", "Temperature Differential", "Distance/Length"};
	/**
	 * Index into units for the current calculation type; it starts at 0 to match the text onCreate
	 * puts in first_edit.
	 */
	private int pos = 0;
	/**
	 * Index into focal_length; it picks the formula inside each pos branch of convert and the
	 * label layout in focalOptions.
	 */
	private int pos1 = 0;
	private int pos2 = 0;
	private int pos3 = 0;
	private int mMinute;
	private int mHour;
	private int mDay;
	private int mMonth;
	private int mYear;
	String curr;
	private CharSequence from_unit = units[0];
	/**
	 * cnum through cnum5 hold the numbers parsed from edit_days, edit_weeks, edit_months,
	 * edit_years and edit5, in that order. What each one means depends on the labels set for the
	 * current pos and pos1, and convert's formulas assume that layout.
	 */
	private double cnum;
	private double cnum2;
	private double cnum3;
	private double cnum4;
	private double cnum5;
	private String measure[] = {"feet", "inches", "meters", "cm"};
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme flag is read before super.onCreate because setTheme must come before the
		// content view is inflated for the theme to apply to it.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		if (theme_pref) {
			// On FROYO and older the light theme with a dark action bar is used; newer versions
			// get the default Sherlock theme.
			if(android.os.Build.VERSION.SDK_INT<=android.os.Build.VERSION_CODES.FROYO){
				this.setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				this.setTheme(R.style.Theme_Sherlock);
			}
		}
		super.onCreate(savedInstanceState);
		if (theme_pref) {
			// The dark layout is used with the same flag, so the view ids looked up below must
			// exist in both thermo and thermo_dark.
			setContentView(R.layout.thermo_dark);
		} else{
			setContentView(R.layout.thermo);
		}
		// The title is wrapped in a SpannableString so one TypefaceSpan, covering every character
		// from 0 to its length, can set the action bar font.
		SpannableString s = new SpannableString("Thermodynamics");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);		
		com.actionbarsherlock.app.ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
		
		first_text = (TextView) findViewById(R.id.Question_text);
		first_text.setText("Calculate");
		
		third_text = (TextView) findViewById(R.id.upcoming);
		
		value_text = (TextView) findViewById(R.id.image_text);
		
		unit_text = (TextView) findViewById(R.id.TextView02);
		
		text3 = (TextView) findViewById(R.id.TextView05);
		
		text4 = (TextView) findViewById(R.id.TextView04);
		
		presText = (TextView) findViewById(R.id.TextView08);
		
		options = (TextView) findViewById(R.id.TextView12);
		
		t1 = (TextView) findViewById(R.id.TextView09);
		
		t2 = (TextView) findViewById(R.id.TextView10);
		
		t3 = (TextView) findViewById(R.id.TextView11);
	
		precision_text = (TextView) findViewById(R.id.TextView03);
		
		text1 = (TextView) findViewById(R.id.TextView01);
			
		text2 = (TextView) findViewById(R.id.TextView06);
		
	    trow4 = (TableRow) findViewById(R.id.TableRow03);
	    
	    trow3 = (TableRow) findViewById(R.id.TableRow12);
	    
	    trow2 = (TableRow) findViewById(R.id.TableRow02);
	    
	    trow5 = (TableRow) findViewById(R.id.TableRow16);
	    
	    options_row = (TableRow) findViewById(R.id.TableRow21);
	    
	
		
	    precisionrow = (TableRow) findViewById(R.id.TableRow19);
	    
	    placeholder = (TextView)findViewById(R.id.image_placeholder);
		
		first_edit = (TextView)findViewById(R.id.TextDate);
	    // The screen opens on pos 0 with pos1 0. The labels and hints set below match what
	    // unitOptions sets for pos 0, and the edit_weeks hint is left empty as it is there.
	    first_edit.setText(units[pos]);
		
		results = (EditText)findViewById(R.id.results);
		
		edit_days = (EditText)findViewById(R.id.EditText04);
		
		edit_weeks = (EditText)findViewById(R.id.EditText03);
		
		edit_months = (EditText)findViewById(R.id.EditText02);
		
		edit_years = (EditText)findViewById(R.id.EditText01);
		
		edit5 = (EditText)findViewById(R.id.EditText05);
		
		
	
		text2.setText("Enter the values below:");
		
		precision_text.setText("Thermal Conductivity CST");
		
		unit_text.setText("Temperature Differential");
		
		text1.setText("Distance or Length");

		options.setText(focal_length[pos1]);
		
		edit_days.setHint("cal/deg-cm-s");
					
		edit_weeks.setHint("");
		
		edit_months.setHint("cm");
		
		

		
		tlayout = (TableLayout)findViewById(R.id.TableLayout05);

		
		// The database must be open before the deck row is fetched a few lines later.
		mDbHelper = new listDB(this);
        mDbHelper.open();
		// The launching intent must carry extras; the row id is read under "id", and
		// Bundle.getLong gives 0 when that key is missing.
		mRowId = getIntent().getExtras().getLong("id");
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);

        // The activity manages this cursor's lifecycle, so it is not closed here, unlike the
        // cursor in convert.
        startManagingCursor(nCursor);

		// The "fav", "used_num" and "used" values are read straight from the cursor as returned by
		// fetchDeck, with no move call before them.
		isFavorite = nCursor.getLong(
				nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(
				nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(
				nCursor.getColumnIndexOrThrow("used"));
		
		// Tapping the type label opens the calculation-type dialog.
		first_edit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				unitOptions();
				
			}
		});
		
	
		
		// Tapping the solve-for label opens the list for the current type, whatever focal_length
		// holds at that moment.
		options.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				focalOptions();
			}
		});
		
		// The placeholder acts as the calculate button. How many fields must be filled depends on
		// pos: three for types 0 and 1, four for 2 and 3, only edit_days for 4, and all five for
		// heat flow. If a required field is blank a toast appears and convert is not called.
		placeholder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (pos == 0 || pos == 1 ){
					if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals("")){
						Toast.makeText(thermo.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					} else {
						
						convert();
						// After a successful convert the soft keyboard is hidden using
						// first_edit's window token; any view in the window would do.
						InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}
				if (pos == 2 || pos == 3 ){
					if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals("")||edit_years.getText().toString().equals("")){
						Toast.makeText(thermo.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					} else {
						
						convert();
						InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}
				// For type 4 only edit_days is checked, because its formulas read only cnum.
				if (pos == 4){
					if(edit_days.getText().toString().equals("")){
						Toast.makeText(thermo.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					} else {
						
						convert();
						InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}
				// Heat flow is the only type that needs edit5, since its formula divides by cnum5.
				if (pos == 5){
					if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals("")||edit_years.getText().toString().equals("")||edit5.getText().toString().equals("")){
						Toast.makeText(thermo.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					} else {
						
						convert();
						InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}
				
			}
	});
		
		
	}

	
	/**
	 * Parses all five fields, picks one formula from pos and then pos1, shows the result and logs
	 * it. On a parse error it returns before touching the result view or the database, so the last
	 * result and the usage count stay as they were.
	 */
	private void convert() {
		
		// Gets at most one result line, since only one pos branch and one pos1 branch within it
		// can match.
		StringBuilder sb = new StringBuilder();
		
		
		// A value may be typed as a fraction. The text is split on "/" and the first part is
		// divided by each later part in turn, so "3/4" gives 0.75 and "8/2/2" gives 2.0. A
		// trailing slash adds nothing because split drops trailing empty strings, so "4/" gives
		// 4.0. A leading slash leaves an empty first part, and any part that is not a number shows
		// a message instead. "1/0" gives Infinity, not an error. The four blocks below follow the
		// same rule for cnum2 to cnum5.
		try {
		// Each field is parsed only when it has text, so the fields that a type doesn't use are
		// skipped. Callers check the required fields before calling.
		if(!edit_days.getText().toString().equals("")){
		String s = edit_days.getText().toString();
	    boolean p = s.contains("/");

	     if (p) {
	      String[] parts = s.split("/");
	      // An empty array comes only from text made of slashes alone, such as "/" or "//",
	      // because split drops every trailing empty string; it is turned into the same
	      // NumberFormatException as any bad part.
	      if (parts.length == 0) {
	          throw new NumberFormatException();
	      }
	      // Each parsed part is kept in deci, but only the running quotient in cnum is used
	      // afterwards.
	      Double[] deci = new Double[parts.length];

	      for (int i = 0; i < parts.length; i++) {
	       deci[i] = Double.parseDouble(parts[i]);

	       if (i == 0) {
	        cnum = deci[i];
	       } else {
	        cnum = cnum / deci[i];
	       }
	      }

	     } else {

	      cnum = Double.parseDouble(edit_days.getText().toString());
	     }
		}
		
		// Same parsing for the second field into cnum2.
		if(!edit_weeks.getText().toString().equals("")){
			String s = edit_weeks.getText().toString();
		    boolean p = s.contains("/");

		     if (p) {
		      String[] parts = s.split("/");
		      if (parts.length == 0) {
		          throw new NumberFormatException();
		      }
		      Double[] deci = new Double[parts.length];

		      for (int i = 0; i < parts.length; i++) {
		       deci[i] = Double.parseDouble(parts[i]);

		       if (i == 0) {
		        cnum2 = deci[i];
		       } else {
		        cnum2 = cnum2 / deci[i];
		       }
		      }

		     } else {

		      cnum2 = Double.parseDouble(edit_weeks.getText().toString());
		     }
			}
		// Same parsing for the third field into cnum3.
		if(!edit_months.getText().toString().equals("")){
			String s = edit_months.getText().toString();
		    boolean p = s.contains("/");

		     if (p) {
		      String[] parts = s.split("/");
		      if (parts.length == 0) {
		          throw new NumberFormatException();
		      }
		      Double[] deci = new Double[parts.length];

		      for (int i = 0; i < parts.length; i++) {
		       deci[i] = Double.parseDouble(parts[i]);

		       if (i == 0) {
		        cnum3 = deci[i];
		       } else {
		        cnum3 = cnum3 / deci[i];
		       }
		      }

		     } else {

		      cnum3 = Double.parseDouble(edit_months.getText().toString());
		     }
			}
		// Same parsing for the fourth field into cnum4.
		if(!edit_years.getText().toString().equals("")){
			String s = edit_years.getText().toString();
		    boolean p = s.contains("/");

		     if (p) {
		      String[] parts = s.split("/");
		      if (parts.length == 0) {
		          throw new NumberFormatException();
		      }
		      Double[] deci = new Double[parts.length];

		      for (int i = 0; i < parts.length; i++) {
		       deci[i] = Double.parseDouble(parts[i]);

		       if (i == 0) {
		        cnum4 = deci[i];
		       } else {
		        cnum4 = cnum4 / deci[i];
		       }
		      }

		     } else {

		      cnum4 = Double.parseDouble(edit_years.getText().toString());
		     }
			}
		// Same parsing for the fifth field, only used by heat flow, into cnum5.
		if(!edit5.getText().toString().equals("")){
			String s = edit5.getText().toString();
		    boolean p = s.contains("/");

		     if (p) {
		      String[] parts = s.split("/");
		      if (parts.length == 0) {
		          throw new NumberFormatException();
		      }
		      Double[] deci = new Double[parts.length];

		      for (int i = 0; i < parts.length; i++) {
		       deci[i] = Double.parseDouble(parts[i]);

		       if (i == 0) {
		        cnum5 = deci[i];
		       } else {
		        cnum5 = cnum5 / deci[i];
		       }
		      }

		     } else {

		      cnum5 = Double.parseDouble(edit5.getText().toString());
		     }
			}
		} catch (NumberFormatException e) {
			// One toast covers every field. Fields parsed before the bad one keep their new values
			// in their cnum fields.
			Toast.makeText(thermo.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
			return;
		}
		
		
		
		
		// Heat conduction: flux = conductivity times temperature difference over length. With pos1
		// 0 the fields hold conductivity, difference and length, so 0.5, 20 and 4 give 0.5 * (20 /
		// 4) = 2.5 calorie/cm2-s.
		if(pos == 0){
			if(pos1 == 0){
				double num = cnum * (cnum2/cnum3);
				sb.append(Double.toString(num)+ " calorie/cm2-s");
			}
			// With pos1 1 the fields hold difference, length and flux, so conductivity is flux *
			// length / difference: 2.5 * 4 / 20 = 0.5.
			if(pos1 == 1){
				double num = cnum3 * (cnum2)/(cnum);
				sb.append(Double.toString(num)+ " calorie/degree-cm-s");
			}
			// With pos1 2 the fields hold conductivity, length and flux, giving the difference 2.5
			// * 4 / 0.5 = 20. No unit text is appended here.
			if(pos1 == 2){
				sb.append(Double.toString(cnum3 * cnum2/cnum));
			}
			// With pos1 3 the fields hold conductivity, difference and flux, giving the length 0.5
			// * (20 / 2.5) = 4 cm.
			if(pos1 == 3){
				double num = cnum * (cnum2/cnum3);
				sb.append(Double.toString(num)+ " cm");
	}
		}
		
		// Diffusivity = conductivity / (density * specific heat). With pos1 0 the values 0.6, 1000
		// and 4000 give 0.6 / 4,000,000 = 1.5e-7 m2/s.
		if(pos == 1){
			if(pos1 == 0){
				double num = cnum / (cnum2*cnum3);
				sb.append(Double.toString(num)+ " m2/s");
			}
			// With pos1 1 the fields hold density, specific heat and diffusivity, and their
			// product gives conductivity: 1000 * 4000 * 1.5e-7 = 0.6 W/m-K.
			if(pos1 == 1){
				double num = cnum*cnum2*cnum3;
				sb.append(Double.toString(num)+ " W/m-K");
			}
			// With pos1 2 the fields hold conductivity, specific heat and diffusivity: 0.6 / (4000
			// * 1.5e-7) = 1000 kg/m3.
			if(pos1 == 2){
				double num = cnum/(cnum2*cnum3);
				sb.append(Double.toString(num)+ " kg/m3");
	}
			// With pos1 3 the fields hold conductivity, density and diffusivity: 0.6 / (1000 *
			// 1.5e-7) = 4000 J/kg-K.
			if(pos1 == 3){
				double num = cnum/(cnum2 *cnum3);
				sb.append(Double.toString(num)+ " J/kg-K");
			}
		}
		// Linear expansion, where the final length equals the initial length times (1 +
		// coefficient times temperature change). With pos1 0 the fields hold initial length, final
		// length, initial temp and final temp, so 10, 10.01, 0 and 100 give 0.01 / (10 * 100) =
		// 1e-5 K^-1.
		if(pos == 2){
			if(pos1 == 0){
				double num = (cnum2-cnum)/(cnum*(cnum4-cnum3));
				sb.append(Double.toString(num)+ " K^-1");
			}
			// With pos1 1 the fields hold final length, initial temp, final temp and coefficient,
			// so the initial length is 10.01 / (1e-5 * 100 + 1) = 10.01 / 1.001 = 10 m.
			if(pos1 == 1){
				double num = (cnum/((cnum4 * (cnum3-cnum2))+1));
				sb.append(Double.toString(num)+ " m");
			}
			// With pos1 2 the fields hold initial length, initial temp, final temp and
			// coefficient, so the final length is 1e-5 * 10 * 100 + 10 = 10.01 m.
			if(pos1 == 2){
				double num = (cnum4* cnum*(cnum3-cnum2))+cnum;
				sb.append(Double.toString(num)+ " m");
			}
			// With pos1 3 the fields hold initial length, final length, final temp and
			// coefficient, so the initial temp is 100 - 0.01 / (1e-5 * 10) = 100 - 100 = 0
			// celsius.
			if(pos1 == 3){
				double num = (cnum3-((cnum2-cnum)/(cnum4*cnum)));
				sb.append(Double.toString(num)+ " celsius");
			}
			// With pos1 4 the third field is the initial temp instead, so the final temp is 0.01 /
			// (1e-5 * 10) + 0 = 100 celsius.
			if(pos1 == 4){
				double num = ((cnum2-cnum)/(cnum4*cnum))+cnum3;
				sb.append(Double.toString(num)+ " celsius");
			}
		}
		
		// Volumetric expansion uses the same five formulas as the linear case, with volumes in
		// place of lengths. Only the unit text differs.
		if(pos == 3){
			if(pos1 == 0){
				double num = (cnum2-cnum)/(cnum*(cnum4-cnum3));
				sb.append(Double.toString(num)+ " K^-1");
			}
			if(pos1 == 1){
				double num = (cnum/((cnum4 * (cnum3-cnum2))+1));
				sb.append(Double.toString(num)+ " m^3");
			}
			if(pos1 == 2){
				double num = (cnum4* cnum*(cnum3-cnum2))+cnum;
				sb.append(Double.toString(num)+ " m^3");
			}
			if(pos1 == 3){
				double num = (cnum3-((cnum2-cnum)/(cnum4*cnum)));
				sb.append(Double.toString(num)+ " celsius");
			}
			if(pos1 == 4){
				double num = ((cnum2-cnum)/(cnum4*cnum))+cnum3;
				sb.append(Double.toString(num)+ " celsius");
			}
		}
		
		// A volumetric coefficient is taken as three times the linear one. Only cnum is read, so
		// 1.2e-5 gives 3.6e-5 with pos1 0, and with pos1 1 the division turns 3.6e-5 back into
		// 1.2e-5.
		if(pos == 4){
			if(pos1 == 0){
				double num = cnum*3;
				sb.append(Double.toString(num)+ " K^-1");
			}
			if(pos1 == 1){
				double num = cnum/3;
				sb.append(Double.toString(num)+" K^-1");
			}
		
		}
		
		// Heat flow through a slab: conductivity * area * (hot - cold) / thickness, with no pos1
		// branch. Hot 70, cold 30, conductivity 0.25, area 100 and thickness 2 give 0.25 * 100 *
		// 40 / 2 = 500 Btu/h.
		if(pos == 5){
			double num = (cnum3 * cnum4*(cnum -cnum2))/cnum5;
			sb.append(Double.toString(num)+ " Btu/h");
		}
		// The placeholder and the result field take turns on screen; the clear menu item swaps
		// them back.
		placeholder.setVisibility(View.GONE);
		results.setText(sb.toString());
		results.setVisibility(View.VISIBLE);
		// The time is stored in whole seconds, which is the unit dateFormat expects.
		long timestamp = System.currentTimeMillis()/1000;
		// usenum is incremented before the call, so the stored count and the field stay equal.
		mDbHelper.updateUsed(mRowId,"times",timestamp,++usenum);
		// The row is fetched again only to read its name for the event. This cursor is closed by
		// hand because it is not managed by the activity.
		Cursor note = mDbHelper.fetchDeck(mRowId);
        String title = note.getString(
                note.getColumnIndexOrThrow(listDB.KEY_NAME));
        note.close();
        // Each calculation is logged with the deck name, the time in seconds, the shown result
        // text and the row id.
        mDbHelper.createEvent(title, timestamp, results.getText().toString(),mRowId);
		}


	/**
	 * With the dark theme, the refresh and favourite icons are replaced by their dark versions
	 * before the menu is returned.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.card_menu, menu);
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		if (theme_pref) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
	     }
		
		return super.onCreateOptionsMenu(menu);
		
	}	

	/**
	 * Shows the solve-for list for the current type. A choice sets pos1 and clears four input
	 * fields and the result. It then sets labels and hints so that the fields line up with the
	 * cnum order that convert's formula for that pos1 expects.
	 */
	public void focalOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	// -1 means no item is preselected; the list is whatever focal_length holds when the dialog
    	// is built.
    	builder.setSingleChoiceItems(focal_length, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	    	pos1 = item;
    	    	options.setText(focal_length[item]);
    	        // The dialog closes as soon as a choice is made, before the fields are relabelled.
    	        dialog.cancel();
    	        edit_days.setText("");
        		edit_weeks.setText("");
        		edit_months.setText("");
        		edit_years.setText("");
        		results.setText("");
        		try {
        		if(!edit_days.getText().toString().equals("")){
        		String s = edit_days.getText().toString();
        	    boolean p = s.contains("/");

        	     if (p) {
        	      String[] parts = s.split("/");
        	      Double[] deci = new Double[parts.length];

        	      for (int i = 0; i < parts.length; i++) {
        	       deci[i] = Double.parseDouble(parts[i]);

        	       if (i == 0) {
        	        cnum = deci[i];
        	       } else {
        	        cnum = cnum / deci[i];
        	       }
        	      }

        	     } else {

        	      cnum = Double.parseDouble(edit_days.getText().toString());
        	     }
        		}
        		
        		if(!edit_weeks.getText().toString().equals("")){
        			String s = edit_weeks.getText().toString();
        		    boolean p = s.contains("/");

        		     if (p) {
        		      String[] parts = s.split("/");
        		      Double[] deci = new Double[parts.length];

        		      for (int i = 0; i < parts.length; i++) {
        		       deci[i] = Double.parseDouble(parts[i]);

        		       if (i == 0) {
        		        cnum2 = deci[i];
        		       } else {
        		        cnum2 = cnum2 / deci[i];
        		       }
        		      }

        		     } else {

        		      cnum2 = Double.parseDouble(edit_weeks.getText().toString());
        		     }
        			}
        		if(!edit_months.getText().toString().equals("")){
        			String s = edit_months.getText().toString();
        		    boolean p = s.contains("/");

        		     if (p) {
        		      String[] parts = s.split("/");
        		      Double[] deci = new Double[parts.length];

        		      for (int i = 0; i < parts.length; i++) {
        		       deci[i] = Double.parseDouble(parts[i]);

        		       if (i == 0) {
        		        cnum3 = deci[i];
        		       } else {
        		        cnum3 = cnum3 / deci[i];
        		       }
        		      }

        		     } else {

        		      cnum3 = Double.parseDouble(edit_months.getText().toString());
        		     }
        			}
        		if(!edit_years.getText().toString().equals("")){
        			String s = edit_years.getText().toString();
        		    boolean p = s.contains("/");

        		     if (p) {
        		      String[] parts = s.split("/");
        		      Double[] deci = new Double[parts.length];

        		      for (int i = 0; i < parts.length; i++) {
        		       deci[i] = Double.parseDouble(parts[i]);

        		       if (i == 0) {
        		        cnum4 = deci[i];
        		       } else {
        		        cnum4 = cnum4 / deci[i];
        		       }
        		      }

        		     } else {

        		      cnum4 = Double.parseDouble(edit_years.getText().toString());
        		     }
        			}
        		if(!edit5.getText().toString().equals("")){
        			String s = edit5.getText().toString();
        		    boolean p = s.contains("/");

        		     if (p) {
        		      String[] parts = s.split("/");
        		      if (parts.length == 0) {
        		          throw new NumberFormatException();
        		      }
        		      Double[] deci = new Double[parts.length];

        		      for (int i = 0; i < parts.length; i++) {
        		       deci[i] = Double.parseDouble(parts[i]);

        		       if (i == 0) {
        		        cnum5 = deci[i];
        		       } else {
        		        cnum5 = cnum5 / deci[i];
        		       }
        		      }

        		     } else {

        		      cnum5 = Double.parseDouble(edit5.getText().toString());
        		     }
        			}
        		} catch (NumberFormatException e) {
        			Toast.makeText(thermo.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
        		}
        		
        		// For each pos1 the field holding the solved quantity is dropped and the rest move
        		// up. For pos1 1, for example, edit_days holds the temperature difference instead
        		// of the conductivity.
        		if(pos == 0){
        			if(pos1 == 0){
        				edit_days.setHint("cal/deg-cm-s");					
        				edit_weeks.setHint("");					
        				edit_months.setHint("cm");
        				precision_text.setText("Thermal Conductivity CST");					
        				unit_text.setText("Temperature Differential");
        				text1.setText("Distance or Length");


        			}
        			if(pos1 == 1){
        				edit_days.setHint("");					
        				edit_weeks.setHint("cm");					
        				edit_months.setHint("cal/cm2-s");
        				precision_text.setText("Temperature Differential");					
        				unit_text.setText("Distance or Length");
        				text1.setText("Heat Transfer Rate or Flux");

        				}
        			if(pos1 == 2){
        				edit_days.setHint("cal/deg-cm-s");					
        				edit_weeks.setHint("cm");					
        				edit_months.setHint("cal/cm2-s");
        				precision_text.setText("Thermal Conductivity CST");					
        				unit_text.setText("Distance or Length");
        				text1.setText("Heat Transfer Rate or Flux");
        				}
        			if(pos1 == 3){
        				edit_days.setHint("cal/deg-cm-s");					
        				edit_weeks.setHint("");					
        				edit_months.setHint("cal/cm2-s");
        				precision_text.setText("Thermal Conductivity CST");					
        				unit_text.setText("Temperature Differential");
        				text1.setText("Heat Transfer Rate or Flux");
        				}
        		if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals("")){
        			} else {
        				
        				convert();
        				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        			}
        		}
        		
        		// Relabelling for diffusivity follows the same drop-and-shift rule over
        		// conductivity, density, specific heat and diffusivity.
        		if(pos == 1){
        			if(pos1 == 0){
        				edit_days.setHint("W/m-K");					
        				edit_weeks.setHint("kg/m3");					
        				edit_months.setHint("J/kg-K");
        				precision_text.setText("Thermal Conductivity");					
        				unit_text.setText("Density");
        				text1.setText("Specific Heat Capacity");


        			}
        			if(pos1 == 1){
        				edit_days.setHint("kg/m3");					
        				edit_weeks.setHint("J/kg-K");					
        				edit_months.setHint("m2/s");
        				precision_text.setText("Density");					
        				unit_text.setText("Specific Heat Capacity");
        				text1.setText("Thermal Diffusivity");

        				}
        			if(pos1 == 2){
        				edit_days.setHint("W/m-K");					
        				edit_weeks.setHint("J/kg-K");					
        				edit_months.setHint("m2/s");
        				precision_text.setText("Thermal Conductivity");					
        				unit_text.setText("Specific Heat Capacity");
        				text1.setText("Thermal Diffusivity");
        				}
        			if(pos1 == 3){
        				edit_days.setHint("W/m-K");					
        				edit_weeks.setHint("kg/m3");					
        				edit_months.setHint("m2/s");
        				precision_text.setText("Thermal Conductivity");					
        				unit_text.setText("Density");
        				text1.setText("Thermal Diffusivity");
        				}
        		if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals("")){
        			} else {
        				
        				convert();
        				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        			}
        		}
        		// Four fields are relabelled for expansion, and text3 names the fourth one. The
        		// order for each pos1 matches the formulas in convert's pos 2 branch.
        		if(pos == 2){
        			if(pos1 == 0){
        				edit_days.setHint("m");					
        				edit_weeks.setHint("m");					
        				edit_months.setHint("celsius");
        				edit_years.setHint("celsius");
        				precision_text.setText("Initial Length");					
        				unit_text.setText("Final Length");
        				text1.setText("Initial Temp");
        				text3.setText("Final Temp");



        			}
        			if(pos1 == 1){
        				edit_days.setHint("m");					
        				edit_weeks.setHint("celsius");					
        				edit_months.setHint("celsius");
        				edit_years.setHint("K^-1");
        				precision_text.setText("Final Length");					
        				unit_text.setText("Initial Temp");
        				text1.setText("Final Temp");
        				text3.setText("Thermal Linear Exp Coefficient");



        				}
        			if(pos1 == 2){
        				edit_days.setHint("m");					
        				edit_weeks.setHint("celsius");					
        				edit_months.setHint("celsius");
        				edit_years.setHint("K^-1");
        				precision_text.setText("Initial Length");					
        				unit_text.setText("Initial Temp");
        				text1.setText("Final Temp");
        				text3.setText("Thermal Linear Exp Coefficient");


        				}
        			if(pos1 == 3){
        				edit_days.setHint("m");					
        				edit_weeks.setHint("m");					
        				edit_months.setHint("celsius");
        				edit_years.setHint("K^-1");
        				precision_text.setText("Initial Length");					
        				unit_text.setText("Final Length");
        				text1.setText("Final Temp");
        				text3.setText("Thermal Linear Exp Coefficient");


        				}
        			if(pos1 == 4){
        				edit_days.setHint("m");					
        				edit_weeks.setHint("m");					
        				edit_months.setHint("celsius");
        				edit_years.setHint("K^-1");
        				precision_text.setText("Initial Length");					
        				unit_text.setText("Final Length");
        				text1.setText("Initial Temp");
        				text3.setText("Thermal Linear Exp Coefficient");


        				}
        		if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals("")){
        			} else {
        				
        				convert();
        				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        			}
        		}
        		// The same layouts as linear expansion, with volumes and the volumetric
        		// coefficient.
        		if(pos == 3){
        			if(pos1 == 0){
        				edit_days.setHint("m^3");					
        				edit_weeks.setHint("m^3");					
        				edit_months.setHint("celsius");
        				edit_years.setHint("celsius");
        				text2.setText("Enter the values below:");
        				precision_text.setText("Initial volume");					
        				unit_text.setText("Final volume");
        				text1.setText("Initial Temp");
        				text3.setText("Final Temp");


        			}
        			if(pos1 == 1){
        				edit_days.setHint("m^3");					
        				edit_weeks.setHint("celsius");					
        				edit_months.setHint("celsius");
        				edit_years.setHint("K^-1");
        				text2.setText("Enter the values below:");
        				precision_text.setText("Final volume");					
        				unit_text.setText("Initial Temp");
        				text1.setText("Final Temp");
        				text3.setText("Thermal Vol. Exp. Coefficient");



        				}
        			if(pos1 == 2){
        				edit_days.setHint("m^3");					
        				edit_weeks.setHint("celsius");					
        				edit_months.setHint("celsius");
        				edit_years.setHint("K^-1");
        				text2.setText("Enter the values below:");
        				precision_text.setText("Initial volume");					
        				unit_text.setText("Initial Temp");
        				text1.setText("Final Temp");
        				text3.setText("Thermal Vol. Exp. Coefficient");


        				}
        			if(pos1 == 3){
        				edit_days.setHint("m^3");					
        				edit_weeks.setHint("m^3");					
        				edit_months.setHint("celsius");
        				edit_years.setHint("K^-1");
        				text2.setText("Enter the values below:");
        				precision_text.setText("Initial volume");					
        				unit_text.setText("Final volume");
        				text1.setText("Final Temp");
        				text3.setText("Thermal Vol. Exp. Coefficient");


        				}
        			if(pos1 == 4){
        				edit_days.setHint("m^3");					
        				edit_weeks.setHint("m^3");					
        				edit_months.setHint("celsius");
        				edit_years.setHint("K^-1");
        				text2.setText("Enter the values below:");
        				precision_text.setText("Initial volume");					
        				unit_text.setText("Final volume");
        				text1.setText("Initial Temp");
        				text3.setText("Thermal Vol. Exp. Coefficient");


        				}
        		if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals("")){
        			} else {
        				
        				convert();
        				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        			}
        		}
        		// For type 4 both choices keep the same hints; only the first label changes, to
        		// name the coefficient that edit_days holds.
        		if(pos == 4){
        			if(pos1 == 0){
        				edit_days.setHint("K^-1");					
        				edit_weeks.setHint("m^3");					
        				edit_months.setHint("celsius");
        				edit_years.setHint("celsius");
        				text2.setText("Enter the values below:");
        				precision_text.setText("Thermal Linear Exp Coefficient");					
        				unit_text.setText("Final volume");
        				text1.setText("Initial Temp");
        				text3.setText("Final Temp");


        			}
        			if(pos1 == 1){
        				edit_days.setHint("K^-1");					
        				edit_weeks.setHint("m^3");					
        				edit_months.setHint("celsius");
        				edit_years.setHint("celsius");
        				text2.setText("Enter the values below:");
        				precision_text.setText("Thermal Volumetric Exp Coefficient");					
        				unit_text.setText("Final volume");
        				text1.setText("Initial Temp");
        				text3.setText("Final Temp");



        				}
        		
        		if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals("")){
        			} else {
        				
        				convert();
        				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        			}
        		}
    	       
    	    }
    	});
    	AlertDialog alert = builder.create();
    	alert.show();
	}
	
	/**
	 * Shows the calculation-type list. A choice sets pos and clears four input fields and the
	 * result. It then sets the hints, labels and row visibility for that type, replaces
	 * focal_length with that type's solve-for list and resets pos1 to 0.
	 */
	public void unitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	// Selecting an entry here always resets the solve-for choice, so convert next runs the
    	// first formula of the new type.
    	builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	    	pos = item;
    	    	from_unit = units[item];
    	        first_edit.setText(from_unit);
    	        dialog.cancel();
    	        edit_days.setText("");
        		edit_weeks.setText("");
        		edit_months.setText("");
        		edit_years.setText("");
        		results.setText("");
        		try {
        		if(!edit_days.getText().toString().equals("")){
            		String s = edit_days.getText().toString();
            	    boolean p = s.contains("/");

            	     if (p) {
            	      String[] parts = s.split("/");
            	      Double[] deci = new Double[parts.length];

            	      for (int i = 0; i < parts.length; i++) {
            	       deci[i] = Double.parseDouble(parts[i]);

            	       if (i == 0) {
            	        cnum = deci[i];
            	       } else {
            	        cnum = cnum / deci[i];
            	       }
            	      }

            	     } else {

            	      cnum = Double.parseDouble(edit_days.getText().toString());
            	     }
            		}
        		
        		if(!edit_weeks.getText().toString().equals("")){
        			String s = edit_weeks.getText().toString();
        		    boolean p = s.contains("/");

        		     if (p) {
        		      String[] parts = s.split("/");
        		      Double[] deci = new Double[parts.length];

        		      for (int i = 0; i < parts.length; i++) {
        		       deci[i] = Double.parseDouble(parts[i]);

        		       if (i == 0) {
        		        cnum2 = deci[i];
        		       } else {
        		        cnum2 = cnum2 / deci[i];
        		       }
        		      }

        		     } else {

        		      cnum2 = Double.parseDouble(edit_weeks.getText().toString());
        		     }
        			}
        		if(!edit_months.getText().toString().equals("")){
        			String s = edit_months.getText().toString();
        		    boolean p = s.contains("/");

        		     if (p) {
        		      String[] parts = s.split("/");
        		      Double[] deci = new Double[parts.length];

        		      for (int i = 0; i < parts.length; i++) {
        		       deci[i] = Double.parseDouble(parts[i]);

        		       if (i == 0) {
        		        cnum3 = deci[i];
        		       } else {
        		        cnum3 = cnum3 / deci[i];
        		       }
        		      }

        		     } else {

        		      cnum3 = Double.parseDouble(edit_months.getText().toString());
        		     }
        			}
        		if(!edit_years.getText().toString().equals("")){
        			String s = edit_years.getText().toString();
        		    boolean p = s.contains("/");

        		     if (p) {
        		      String[] parts = s.split("/");
        		      Double[] deci = new Double[parts.length];

        		      for (int i = 0; i < parts.length; i++) {
        		       deci[i] = Double.parseDouble(parts[i]);

        		       if (i == 0) {
        		        cnum4 = deci[i];
        		       } else {
        		        cnum4 = cnum4 / deci[i];
        		       }
        		      }

        		     } else {

        		      cnum4 = Double.parseDouble(edit_years.getText().toString());
        		     }
        			}
        		if(!edit5.getText().toString().equals("")){
        			String s = edit5.getText().toString();
        		    boolean p = s.contains("/");

        		     if (p) {
        		      String[] parts = s.split("/");
        		      if (parts.length == 0) {
        		          throw new NumberFormatException();
        		      }
        		      Double[] deci = new Double[parts.length];

        		      for (int i = 0; i < parts.length; i++) {
        		       deci[i] = Double.parseDouble(parts[i]);

        		       if (i == 0) {
        		        cnum5 = deci[i];
        		       } else {
        		        cnum5 = cnum5 / deci[i];
        		       }
        		      }

        		     } else {

        		      cnum5 = Double.parseDouble(edit5.getText().toString());
        		     }
        			}
        		} catch (NumberFormatException e) {
        			Toast.makeText(thermo.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
        		}
        		
        		// Types 0 and 1 need three fields: trow2 and trow3 are shown, while trow4 and
        		// trow5 are hidden.
        		if(pos == 0 || pos == 1){
        			
        			if(pos == 0){
        				edit_days.setHint("cal/deg-cm-s");					
        				edit_weeks.setHint("");					
        				edit_months.setHint("cm");
        				text2.setText("Enter the values below:");
        				precision_text.setText("Thermal Conductivity CST");					
        				unit_text.setText("Temperature Differential");
        				text1.setText("Distance or Length");
        				options_row.setVisibility(View.VISIBLE);
        				options.setText(focal_length[pos1]);
        				trow3.setVisibility(View.VISIBLE);
        				trow2.setVisibility(View.VISIBLE);
        				trow4.setVisibility(View.GONE);
        				trow5.setVisibility(View.GONE);
        				
        				// The list is replaced only after the earlier setText, so the label is set
        				// again once pos1 is 0 to show the new list's first entry.
        				focal_length = new String[] {"Heat Transfer Rate/Flux","Thermal Conductivity Constant", "Temperature Differential", "Distance/Length"};
        				pos1 = 0;
            	    	options.setText(focal_length[pos1]);
            	    	
        			}
        			if(pos == 1){
        				edit_days.setHint("W/m-K");					
        				edit_weeks.setHint("kg/m3");					
        				edit_months.setHint("J/kg-K");
        				text2.setText("Enter the values below:");
        				precision_text.setText("Thermal Conductivity");					
        				unit_text.setText("Density");
        				text1.setText("Specific Heat Capacity");
        				options_row.setVisibility(View.VISIBLE);
        				options.setText(focal_length[pos1]);
        				trow3.setVisibility(View.VISIBLE);
        				trow2.setVisibility(View.VISIBLE);
        				trow4.setVisibility(View.GONE);
        				trow5.setVisibility(View.GONE);
        				
        				// For diffusivity the first choice is diffusivity itself, matching
        				// convert's pos1 0 formula for pos 1.
        				focal_length = new String[] {"Thermal Diffusivity","Thermal Conductivity", "Density", "Specific Heat Capacity"};
        				pos1 = 0;
            	    	options.setText(focal_length[pos1]);

        				}
        			
        			
        		if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals("")){
        			} else {
        				
        				convert();
        				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        			}
        		}
        		
        		
        		// Types 2 and 3 also show trow4, for the fourth field.
        		if(pos == 2 || pos == 3){
        			
        			if(pos == 2){
        				edit_days.setHint("m");					
        				edit_weeks.setHint("m");					
        				edit_months.setHint("celsius");
        				edit_years.setHint("celsius");
        				text2.setText("Enter the values below:");
        				precision_text.setText("Initial Length");					
        				unit_text.setText("Final Length");
        				text1.setText("Initial Temp");
        				text3.setText("Final Temp");
        				options_row.setVisibility(View.VISIBLE);
        				options.setText(focal_length[pos1]);
        				trow3.setVisibility(View.VISIBLE);
        				trow2.setVisibility(View.VISIBLE);
        				trow4.setVisibility(View.VISIBLE);
        				trow5.setVisibility(View.GONE);
        				
        				// Five choices, so pos1 can reach 4 only for expansion types.
        				focal_length = new String[] {"Thermal Linear Exp Coefficient","Initial Length", "Final Length", "Initial Temperature","Final Temperature"};
        				pos1 = 0;
            	    	options.setText(focal_length[pos1]);
        			
        						
        			}
        			if(pos == 3){
        				edit_days.setHint("m^3");					
        				edit_weeks.setHint("m^3");					
        				edit_months.setHint("celsius");
        				edit_years.setHint("celsius");
        				text2.setText("Enter the values below:");
        				precision_text.setText("Initial volume");					
        				unit_text.setText("Final volume");
        				text1.setText("Initial Temp");
        				text3.setText("Final Temp");
        				options_row.setVisibility(View.VISIBLE);
        				options.setText(focal_length[pos1]);
        				trow3.setVisibility(View.VISIBLE);
        				trow2.setVisibility(View.VISIBLE);
        				trow4.setVisibility(View.VISIBLE);
        				trow5.setVisibility(View.GONE);
        				
        				focal_length = new String[] {"Thermal Volumetric Exp Coefficient","Initial Volume", "Final Volume", "Initial Temperature","Final Temperature"};
        				pos1 = 0;
            	    	options.setText(focal_length[pos1]);

        			}
        		if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals("")||edit_years.getText().toString().equals("")){
        			} else {
        				
        				convert();
        				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        			}
        		}
        		
        		// Type 4 hides all four optional rows and reads only edit_days. The labels set for
        		// the other fields are not on screen.
        		if(pos == 4){
        			
        			if(pos == 4){
        				edit_days.setHint("K^-1");					
        				edit_weeks.setHint("m^3");					
        				edit_months.setHint("celsius");
        				edit_years.setHint("celsius");
        				text2.setText("Enter the values below:");
        				precision_text.setText("Thermal Linear Exp Coefficient");					
        				unit_text.setText("Final volume");
        				text1.setText("Initial Temp");
        				text3.setText("Final Temp");
        				options_row.setVisibility(View.VISIBLE);
        				options.setText(focal_length[pos1]);
        				trow3.setVisibility(View.GONE);
        				trow2.setVisibility(View.GONE);
        				trow4.setVisibility(View.GONE);
        				trow5.setVisibility(View.GONE);
        				
        				// Two choices match convert's two branches for pos 4: times three first,
        				// then divide by three.
        				focal_length = new String[] {"Thermal Volumetric Exp Coefficient","Thermal Linear Exp Coefficient"};
        				pos1 = 0;
            	    	options.setText(focal_length[pos1]);

        						
        			}
        			
        		
        		if(edit_days.getText().toString().equals("")){
        			} else {
        				
        				convert();
        				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        			}
        		}
        		
        		// Heat flow hides the solve-for row since convert has a single formula for it, and
        		// shows all four optional rows so all five fields can be entered.
        		if(pos == 5){
        			
        			if(pos == 5){
        				edit_days.setHint("F");					
        				edit_weeks.setHint("F");					
        				edit_months.setHint("h ft2 \u00b0F");
        				edit_years.setHint("ft2");
        				edit5.setHint("inches");
        				text2.setText("Enter the values below:");
        				precision_text.setText("Temp of Hot Surface");					
        				unit_text.setText("Temp of Cold Surface");
        				text1.setText("Conductivity of Material Btu-in.");
        				text3.setText("Area");
        				text4.setText("Thickness");
        				options_row.setVisibility(View.GONE);
        				options.setText(focal_length[pos1]);
        				trow3.setVisibility(View.VISIBLE);
        				trow2.setVisibility(View.VISIBLE);
        				trow4.setVisibility(View.VISIBLE);
        				trow5.setVisibility(View.VISIBLE);
        				
        				// focal_length still gets a two-entry list and pos1 is reset to 0, but
        				// convert ignores pos1 for this type.
        				focal_length = new String[] {"Thermal Volumetric Exp Coefficient","Thermal Linear Exp Coefficient"};
        				pos1 = 0;
            	    	options.setText(focal_length[pos1]);

        						
        			}
        			
        		
        		if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals("")||edit_years.getText().toString().equals("")||edit5.getText().toString().equals("")){
        			} else {
        				
        				convert();
        				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        			}
        		}
    	       
    	    }
    	});
    	AlertDialog alert = builder.create();
    	alert.show();
	}


	/**
	 * Turns a time in seconds, as stored by convert, into milliseconds for Date and formats it
	 * with the device's locale.
	 */
	private String dateFormat(long s) {
		long timestamp = s*1000;
		Date d = new Date(timestamp);
		return d.toLocaleString();
	}


	/**
	 * The favourite, share, clear and refresh items are handled here. Returning true marks the
	 * item as consumed.
	 */
	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		// Handle item selection
	    switch (item.getItemId()) {
	        case R.id.menu_fav:
	        	// Favorite selector
	        	if(isFavorite == 0){
	        		// The database is written first, then the field, so later toggles flip from
	        		// the stored state.
	        		mDbHelper.updateFav(mRowId, 1);
	        		isFavorite = 1;
	        		Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
	        	} else {
	        		mDbHelper.updateFav(mRowId, 0);
	        		isFavorite = 0;
	        		Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
	        	}
	            return true;
	        // Shares the current result text as plain text through the system chooser. The text is
	        // sent as it is, even when it is empty.
	        case R.id.menu_share:
	        	// Share menu option
	        	Intent intent = new Intent(android.content.Intent.ACTION_SEND);
	        	intent.setType("text/plain");
	        	intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
	        	intent.putExtra(android.content.Intent.EXTRA_TEXT, "" + results.getText().toString());
	        	startActivity(Intent.createChooser(intent, "Share..."));
	        	return true;
	       
	        // Clears the result and swaps it back for the placeholder, so the next tap on the
	        // placeholder runs a new calculation.
	        case R.id.menu_clear:
	        	edit_days.setText("");
	    		edit_weeks.setText("");
	    		edit_months.setText("");
	    		edit_years.setText("");
	    		results.setText("");
	    		results.setVisibility(View.GONE);
	    		placeholder.setVisibility(View.VISIBLE);
	        	return true;
	        // Refresh repeats the placeholder's per-type checks on required fields before calling
	        // convert.
	        case R.id.menu_refresh:
	        	if (pos == 0 || pos == 1 ){
					if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals("")){
						Toast.makeText(thermo.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					} else {
						
						convert();
						InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}
				if (pos == 2 || pos == 3 ){
					if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals("")||edit_years.getText().toString().equals("")){
						Toast.makeText(thermo.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					} else {
						
						convert();
						InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}
				if (pos == 4){
					if(edit_days.getText().toString().equals("")){
						Toast.makeText(thermo.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					} else {
						
						convert();
						InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}
				if (pos == 5){
					if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals("")||edit_years.getText().toString().equals("")||edit5.getText().toString().equals("")){
						Toast.makeText(thermo.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					} else {
						
						convert();
						InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}
	        	return true;
	        	
	        	
	       
	        default:
	            // Returning false for any other item leaves it to other handlers.
	            return false;
	    }
	}


	
	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
	}
