package com.veldedex.app.converteverything;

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

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;

import java.text.DecimalFormat;
import java.util.ArrayList;

// Activity for the fluid calculations: sets up the screen, reads the stored
// record for this entry and checks that the required input fields are filled
// in before running the calculation.
public class fluid extends SherlockActivity {

	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private listDB mDbHelper;
	private Menu menu;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText edit_days;
	private EditText edit_weeks;
	private EditText edit_months;
	private EditText edit_years;
	private TextView placeholder;
	private TextView undo_button;
	private TextView date_view;
	private EditText results;
	private TextView t16;
	private TextView t1;
	private TextView t2;
	private TextView t3;
	private TextView t4;
	private TextView t5;
	private TextView precision_text;
	private TableLayout tlayout;
	private TextView text3;
	private TextView text4;
	private TextView text1;
	private TextView text2;
	private TextView value_text;
	private TextView unit_text;
	private TableRow tire_row, trow3, trow4, trow1, trow2, trow5;
	private EditText edit5;
	private EditText edit3;
	private EditText edit2;
	private EditText edit1;
	String curr;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private long start_date;
	private long mRowId;
	private long isFavorite = 0;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Shows up to five decimals and groups thousands, dropping trailing zeros: 12345.678901
	 * becomes "12,345.6789" and 3.0 becomes "3".
	 */
	DecimalFormat df = new DecimalFormat("#,##0.#####");
	private String use_name;
	private long usenum;
	private double cnum8;
	private double cnum3;
	private double cnum2;
	private double cnum;
	private double cnum4;
	private double cnum5;
	private double cnum6;
	private double cnum7;
	/**
	 * The index of each entry is the pos value that check() branches on, so pos 0 is "Specific
	 * Gravity with Water Weight" and pos 54 is "Gutter Carryover". Inserting or reordering entries
	 * shifts every pos number used there.
	 */
	String[] units = {"Specific Gravity with Water Weight",
			"Broad Crested Weir", "Rectangular Weir",
			"Specific Gravity with Water Weight Loss", "Flow Rate",
			"Fluid Pressure", "Absolute Pressure", "Compressibility",
			"Fluid Density with Pressure",
			"Hazen Williams - Mean Fluid Velocity",
			"Hazen Williams - Fluid Flow Rate", "Manning Flow Velocity",
			"Minor Losses", "Water Horsepower", "Brake Horsepower",
			"Pump Efficiency", "Venturi Meter for Flow Rate",
			"Aluminum Pipe Pressure Rating",
			"Buried Corrugated Metal Pipe Thrust - Pressure",
			"Buried Corrugated Metal Pipe Thrust - Pipe Wall",
			"Buried Corrugated Metal Pipe Thrust - Cross Sectional Area",
			"Chezy Velocity", "Chezy Coefficient", "Darcy Law - Flow Rate",
			"Darcy's Law - Hydraulic Gradient",
			"Darcys Law - Seepage Velocity", "Darcy's Law - Flux",
			"Darcy's Law - Seepage Velocity and Porosity",
			"Darcy's Law - Void Ratio", "Darcy Law - Porosity",
			"Darcy Law - Saturated Soil", "Ductile Iron Pipe - Wall Thickness",
			"Ductile Iron Pipe - Pressure", "Mean Depth",
			"Orifice Flow Rate", "Parshall Flume Flow Rate",
			"Permeameter Porous Medium Flow Rate",
			"External Hydrostatic Pressure", "Pipe Soil Weight Pressure",
			"Pipe Water Buoyancy Factor",
			"Soil Load Per Linear Length Of Pipe", "Pipe Vacuum Pressure Load",
			"Plastic Pipe - Outside Diameter Controlled",
			"Plastic Pipe - Inside Diameter Controlled",
			"Plastic Pipe - AWWA C900 Pressure Class",
			"Plastic Pipe - Short Term Pressure Rating",
			"Plastic Pipe - Outside Diameter Controlled Short Term Strength",
			"Smooth Wall Steel Pipe - Pressure Rating", "Thrust Block",
			"Water Hammer - Maximum Surge Pressure Head",
			"Water Hammer - Maximum Surge Pressure for a Fluid",
			"Water Hammer - Maximum Surge Pressure for Water",
			"Gutter Interception Capacity", "Gutter Capture Efficiency",
			"Gutter Carryover" };

	/**
	 * Starts at 0, so the screen opens on the first entry of units, which matches the labels set
	 * in onCreate.
	 */
	private int pos = 0;

	ArrayList<Long> myArr = new ArrayList<Long>();
	private int days = 0;
	private int weeks = 0;
	private int months = 0;
	private int years = 0;
	private int pos1 = 0;
	/**
	 * pos1 indexes this array. At 0 the selector shows "Specific Gravity".
	 */
	String[] funits = {"Specific Gravity",
			"Object in Air Weight",
			"Equal Volume in Water Weight"};
	/**
	 * This initializer reads units by simple name, so units must stay declared above it.
	 */
	private CharSequence from_unit = units[0];

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// An unset preference reads as false, which gives the default theme and layout.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, 0).getBoolean("theme_pref", false);
        if (theme_pref){
            // The theme has to be chosen before setContentView inflates the layout, or the views
            // keep the default theme. SDK 8 and below get the light variant.
            int SDK_INT = android.os.Build.VERSION.SDK_INT;
			if (SDK_INT<=8){
        setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);}
        else{
            setTheme(R.style.Theme_Sherlock);
        }

        }
		super.onCreate(savedInstanceState);
        // Both layouts must define every id looked up below, since each findViewById result is
        // cast and used without a null check.
        if (theme_pref){
        setContentView(R.layout.automotive_dark);
        }else{
		setContentView(R.layout.automotive);}

		SpannableString s = new SpannableString("Fluid");
		s.setSpan(
				new TypefaceSpan(this, "BebasNeue"), 0,
				s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
		first_text = (TextView) findViewById(R.id.Question_text);
		// Creates the textviews that will be used to display information such
		// as what the output field is equal to.
		first_text.setText("Determine");
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		// Creates the textviews that will be used to display information like,
		// what to input.
		unit_text = (TextView) findViewById(R.id.TextView02);
		text3 = (TextView) findViewById(R.id.TextView05);
		text4 = (TextView) findViewById(R.id.TextView04);
		// Creates the textviews that will be used to identify which textviews
		// are being used as modifiable units.
		t1 = (TextView) findViewById(R.id.TextView09);
		t2 = (TextView) findViewById(R.id.TextView10);
		t3 = (TextView) findViewById(R.id.TextView11);
		t4 = (TextView) findViewById(R.id.TextView12);
		t5 = (TextView) findViewById(R.id.TextView13);
		t16 = (TextView) findViewById(R.id.TextView16);
		t16.setText(funits[pos1]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		text1 = (TextView) findViewById(R.id.TextView01);
		text2 = (TextView) findViewById(R.id.TextView06);
		// These labels describe pos 0, whose branch in check() requires exactly two fields.
		text2.setText("Enter 2 known values:");
		precision_text.setText("Calculate");

		unit_text.setText("Object in Air Wt(N)");
		text1.setText("Equal Vol of Water Wt(N)");

		// Grabs the table rows to hide, and redisplay if needed.
		trow4 = (TableRow) findViewById(R.id.TableRow03);
		trow3 = (TableRow) findViewById(R.id.TableRow12);
		trow2 = (TableRow) findViewById(R.id.TableRow02);
		trow1 = (TableRow) findViewById(R.id.TableRow14);
		trow5 = (TableRow) findViewById(R.id.TableRow16);
		tire_row = (TableRow) findViewById(R.id.TableRow21);

		// Hidden because pos 0 uses none of these rows.
		tire_row.setVisibility(View.GONE);
		trow4.setVisibility(View.GONE);
		trow5.setVisibility(View.GONE);

		t1.setVisibility(View.GONE);
		t2.setVisibility(View.GONE);
		t3.setVisibility(View.GONE);
		t4.setVisibility(View.GONE);
		t5.setVisibility(View.GONE);
		t16.setVisibility(View.VISIBLE);

		// Captures the image placeholder.
		placeholder = (TextView) findViewById(R.id.image_placeholder);

		first_edit = (TextView) findViewById(R.id.TextDate);
		first_edit.setText(units[pos]);
		// Creates the input fields and output field.
		results = (EditText) findViewById(R.id.results);
		// This field is hidden further down, yet check() requires it for pos 1, 2, 16, 19 and 35.
		edit_days = (EditText) findViewById(R.id.EditText04);
		edit_weeks = (EditText) findViewById(R.id.EditText03);
		edit_months = (EditText) findViewById(R.id.EditText02);
		edit_years = (EditText) findViewById(R.id.EditText01);
		edit5 = (EditText) findViewById(R.id.EditText05);
		edit1 = (EditText) findViewById(R.id.EditText07);
		edit2 = (EditText) findViewById(R.id.EditText06);

		edit3 = (EditText) findViewById(R.id.EditText08);

		// Hides the edit_days input field.
		edit_days.setVisibility(View.GONE);

		tlayout = (TableLayout) findViewById(R.id.TableLayout05);

		mDbHelper = new listDB(this);
		mDbHelper.open();
		// The starting intent must carry extras. A missing "id" key reads as 0 rather than
		// failing.
		mRowId = getIntent().getExtras().getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// The activity manages this cursor's lifecycle, so it is not closed here.
		startManagingCursor(nCursor);
		// Columns are read without moving the cursor, so fetchDeck must return it already on the
		// record's row. Otherwise these reads throw.
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor
				.getColumnIndexOrThrow("used"));

		first_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				unitOptions();
			}
		});

		t16.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				funitOptions();
			}
		});

		// This is activated when they click the conversion button.
		// Starts the check() method that validates what data
		// needs to be checked
		placeholder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				check();

			}
		});

	}

	// This method checks that the required input fields are filled in.
	// It takes a check brute force style with a big if statement that simply
	// checks if all the fields are filled.
	private void check() {
		// This if/else chain ends at pos == 1. The pos == 55 test and the chain starting at pos ==
		// 54 are separate ifs. No pos value appears in more than one list, so a click runs
		// convert() at most once. A pos found in no list does nothing and shows no message.
		// Putting a value in two lists would run convert() twice.
		if (pos == 2) {

			// Only an empty string counts as blank, so a field holding just a space passes and
			// reaches convert().
			if (!edit_days.getText().toString().equals("")
					&& !edit_weeks.getText().toString().equals("")
					&& !edit_months.getText().toString().equals("")) {
				convert();
				// The keyboard is hidden only after a successful convert(). When a field is blank
				// it stays open so the user can fill it in. Any view in the window supplies a
				// valid token.
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

			} else {
				Toast.makeText(this, "One or more required fields is blank",
						Toast.LENGTH_SHORT).show();
			}

		} else if (pos == 12345) {

			if (!edit_days.getText().toString().equals("")) {
				convert();
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

			} else {
				Toast.makeText(this, "One or more required fields is blank",
						Toast.LENGTH_SHORT).show();
			}

		} else if (pos == 19 || pos == 35) {

			if (!edit_days.getText().toString().equals("")
					&& !edit_weeks.getText().toString().equals("")) {
				convert();
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

			} else {
				Toast.makeText(this, "One or more required fields is blank",
						Toast.LENGTH_SHORT).show();
			}

		} else if (pos == 16) {

			if (!edit_days.getText().toString().equals("")
					&& !edit_weeks.getText().toString().equals("")
					&& !edit_months.getText().toString().equals("")
					&& !edit_years.getText().toString().equals("")
					&& !edit5.getText().toString().equals("")) {
				convert();
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

			} else {
				Toast.makeText(this, "One or more required fields is blank",
						Toast.LENGTH_SHORT).show();
			}

		} else if (pos == 50 || pos == 8 || pos == 34 || pos == 36) {

			// edit_days is not required here; these four fields are.
			if (


					!edit_weeks.getText().toString().equals("")
					&& !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("")&& !edit5.getText().toString()
							.equals("")) {
				convert();
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

			} else {
				Toast.makeText(this, "One or more required fields is blank",
						Toast.LENGTH_SHORT).show();
			}

		} else if (pos == 51 || pos == 49 || pos == 47 || pos == 44 || pos == 9
				|| pos == 10 || pos == 11 || pos == 14 ||
				pos == 17 || pos == 18 || pos == 21 || pos == 23 || pos == 24
				|| pos == 25 || pos == 31) {

			if (
					!edit_weeks.getText().toString().equals("")
					&& !edit_months.getText().toString().equals("")
					&& !edit_years.getText().toString().equals("")) {
				convert();
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

			} else {
				Toast.makeText(this, "One or more required fields is blank",
						Toast.LENGTH_SHORT).show();
			}

		} else if (pos == 1) {

			if (!edit_days.getText().toString().equals("")
					&& !edit_weeks.getText().toString().equals("")
					&& !edit_months.getText().toString().equals("")
					&& !edit_years.getText().toString().equals("")
					) {
				convert();
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

			} else {
				Toast.makeText(this, "One or more required fields is blank",
						Toast.LENGTH_SHORT).show();
			}

		
}if (pos == 55) {

		// This branch reads edit1, edit2 and edit3 instead of the fields the other branches check.
		if (!edit1.getText().toString().equals("")
				&& !edit2.getText().toString().equals("")
				&& !edit3.getText().toString().equals("")
				) {
			convert();
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

		} else {
			Toast.makeText(this, "One or more required fields is blank",
					Toast.LENGTH_SHORT).show();
		}

	
}
	// pos 0, the starting entry, lands here and needs only edit_weeks and edit_months, matching
	// the "Enter 2 known values" prompt.
	if (pos == 54 || pos == 53 || pos == 52 || pos == 48 || pos == 46
				|| pos == 45 || pos == 43 || pos == 42 ||
				pos == 41 || pos == 40 || pos == 39 || pos == 38 || pos == 37
				|| pos == 33 || pos == 32 || pos == 0 || pos == 3 || pos == 4
				|| pos == 5 || pos == 6 || pos == 12 || pos == 13 || pos == 15
				|| pos == 20 || pos == 22 || pos == 26 || pos == 27 || pos == 28
				|| pos == 29 || pos == 30) {

			if (
					!edit_weeks.getText().toString().equals("")
					&& !edit_months.getText().toString().equals("")
					) {
				convert();
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

			} else {
				Toast.makeText(this, "One or more required fields is blank",
						Toast.LENGTH_SHORT).show();
			}

		} else if (pos == 7) {

			// Compressibility needs a single input.
			if (

					!edit_weeks.getText().toString().equals("")

					) {
				convert();
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

			} else {
				Toast.makeText(this, "One or more required fields is blank",
						Toast.LENGTH_SHORT).show();
			}

		} else if (pos == 164) {

			if (

			!edit_weeks.getText().toString().equals("") )

			{
				convert();
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

			} else {
				Toast.makeText(this, "One or more required fields is blank",
						Toast.LENGTH_SHORT).show();
			}

		}
	}

	}
