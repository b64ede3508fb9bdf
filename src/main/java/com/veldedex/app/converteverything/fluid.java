/*
 * Runs a fluid and pipe formula calculator inside one activity. Tapping the formula name opens a
 * dialog that sets pos and rebuilds the input rows, labels and hints. Tapping t16 opens a second
 * dialog that sets pos1 and relabels the same fields. A tap on the placeholder, or the refresh
 * menu item, goes through check(), which tests only the fields that pos needs and then calls
 * convert(). convert() parses the fields, evaluates the formula, swaps the placeholder for the
 * result and writes a usage count and an event through mDbHelper. The helper is opened in onCreate
 * and closed in onDestroy, so every calculation and favorite toggle has to happen between those
 * two calls.
 */
package com.veldedex.app.converteverything;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import com.actionbarsherlock.view.MenuItem;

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
/**
 * Activity for fluid-mechanics calculations. A dialog picks a calculation by its index in units.
 * That index decides which input rows are shown, how they are labelled and which unit hints
 * appear. pos holds the index, and funits lists the quantities the chosen calculation can solve
 * for.
 *
 * Activity for the fluid formulas. funitOptions relabels the input fields for the formula chosen
 * by pos and the quantity chosen by pos1.
 *
 * Calculator screen for fluid formulas. Up to eight numeric fields are parsed into cnum to cnum8.
 * pos picks the formula, and pos1 picks which quantity of that formula is solved for. Each result
 * is shown and then logged through mDbHelper.
 */
public class fluid extends SherlockActivity {

	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	/**
	 * Database helper for this calculator's stored record. onCreate opens it before the first
	 * fetchDeck, and onDestroy closes it. convert() writes usage and event rows through it, and
	 * the favorite menu item writes the flag through it.
	 */
	private listDB mDbHelper;
	private Menu menu;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	/**
	 * TextView used as a button. It shows units[pos] and opens unitOptions when tapped. check()
	 * and one of the dialog paths also pass its window token to the keyboard manager.
	 */
	private TextView first_edit;
	private EditText second_edit;
	private EditText third_edit;
	/**
	 * convert() turns its text into cnum. It starts hidden. unitOptions shows it for formulas 1,
	 * 2, 16, 19 and 35, which are the formulas whose expressions read cnum. Every branch that
	 * fills funits with a sub-choice hides it again.
	 */
	private EditText edit_days;
	/**
	 * Parsed into cnum2. Every formula's expression reads cnum2. In the formulas with a
	 * sub-choice, this field holds the quantity that unit_text names.
	 */
	private EditText edit_weeks;
	/**
	 * Parsed into cnum3. In the formulas with a sub-choice, it holds the quantity that text1
	 * names.
	 */
	private EditText edit_months;
	/**
	 * Parsed into cnum4. In the sub-choice formulas, text3 names it. Only formulas with at least
	 * three inputs read cnum4.
	 */
	private EditText edit_years;
	/**
	 * Tap target that runs check(). This view and results take turns on screen: convert() hides
	 * this one and shows results. Picking a formula, picking a sub-choice or the clear item
	 * reverses that.
	 */
	private TextView placeholder;
	private TextView undo_button;
	private TextView date_view;
	/**
	 * Holds the formatted answer that convert() writes. The share item sends whatever text it has,
	 * so sharing before any calculation sends an empty string.
	 */
	private EditText results;
	/**
	 * Shows funits[pos1], the quantity being solved for, and opens funitOptions when tapped. It is
	 * hidden for the formulas that have no sub-choice (1, 2, 16, 19 and 35), since convert()
	 * ignores pos1 for them.
	 */
	private TextView t16;
	/**
	 * t1 through t5 are only ever set to GONE in this class, both at start-up and at the top of
	 * each dialog handler.
	 */
	private TextView t1;
	private TextView t2;
	private TextView t3;
	private TextView t4;
	private TextView t5;
	/**
	 * Labels the first input row. It names edit_days's quantity when that field is shown. In the
	 * sub-choice formulas, where edit_days is hidden, it reads "Calculate" instead.
	 */
	private TextView precision_text;
	private TableLayout tlayout;
	/**
	 * Label paired with edit_years, set together with that field's hint in the three- and
	 * four-input branches.
	 */
	private TextView text3;
	/**
	 * Label paired with edit5, used only by the four- and five-input layouts.
	 */
	private TextView text4;
	/**
	 * Label paired with edit_months. In the sub-choice formulas, its text is the second known
	 * quantity, which convert() reads as cnum3.
	 */
	private TextView text1;
	/**
	 * Tells the user how many values to type, for example "Enter 3 known values:". Each layout
	 * branch in unitOptions sets it to match the fields that check() will require.
	 */
	private TextView text2;
	private TextView value_text;
	/**
	 * Label paired with edit_weeks. In the sub-choice formulas it names the first known quantity,
	 * which convert() reads as cnum2.
	 */
	private TextView unit_text;
	/**
	 * Rows shown or hidden per formula. trow4 is shown in the branches whose check() group also
	 * demands edit_years. trow5 is shown where edit5 is demanded too.
	 */
	private TableRow tire_row, trow3, trow4, trow1, trow2, trow5;
	/**
	 * Parsed into cnum5. Only formulas 8, 16, 34, 36 and 50 read it, in each case as their fourth
	 * or fifth value.
	 */
	private EditText edit5;
	/**
	 * edit3, edit2 and edit1 go through the same parsing as the other fields into cnum8, cnum7 and
	 * cnum6 whenever they hold text.
	 */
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
	/**
	 * Row id of this calculator's record, taken from the launching Intent. fetchDeck, updateUsed,
	 * createEvent and updateFav are all keyed by it.
	 */
	private long mRowId;
	/**
	 * Favorite flag loaded from the "fav" column. The menu toggle treats 0 as not favorite and any
	 * other value as favorite, and writes back exactly 1 or 0.
	 */
	private long isFavorite = 0;
	/**
	 * SharedPreferences file holding the boolean "theme_pref". Both onCreate and
	 * onCreateOptionsMenu read it, so the theme, the layout and the menu icons agree.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	DecimalFormat df = new DecimalFormat("#,##0.#####");
	private String use_name;
	/**
	 * Usage count loaded from "used_num". convert() increments it before each updateUsed call, so
	 * a stored count of 5 is written as 6 after the first result and 7 after the second.
	 */
	private long usenum;
	/**
	 * cnum through cnum8 live on the activity, not on one calculation. Picking another formula
	 * clears the fields' text but leaves these numbers as they were. They all start at 0.0.
	 */
	private double cnum8;
	private double cnum3;
	private double cnum2;
	/**
	 * Value from edit_days. Formulas 1, 2, 16, 19 and 35 are the ones that use it: as weir width,
	 * weir head, the larger Venturi area, pipe pressure, and flume throat width.
	 */
	private double cnum;
	private double cnum4;
	private double cnum5;
	private double cnum6;
	private double cnum7;
	/**
	 * Formula names shown in the chooser dialog, with indices 0 to 54. convert() also starts each
	 * logged event text with units[pos], so renaming an entry changes the history text as well.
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
	 * Index of the chosen entry in units. The branches in unitOptions test literal values of it,
	 * so adding, removing or reordering entries in units changes which layout each entry gets.
	 */
	private int pos = 0;

	ArrayList<Long> myArr = new ArrayList<Long>();
	private int days = 0;
	private int weeks = 0;
	private int months = 0;
	private int years = 0;
	/**
	 * Index into funits for the quantity shown in t16. It must stay below funits.length. The lists
	 * assigned below hold from 2 to 5 entries, so each branch that replaces funits sets this back
	 * to 0 before reading from it.
	 * Index of the quantity left out of the current formula. It is set from the tapped dialog row,
	 * and the first formula is what 0 starts on.
	 */
	private int pos1 = 0;
	/**
	 * pos1 indexes this array. At 0 the selector shows "Specific Gravity".
	 * Same list that the item-0 branch assigns, so t16 matches the default selection before the
	 * dialog is used.
	 * Row titles of the choice dialog. Their count bounds what the dialog can store in pos1: 0, 1
	 * or 2.
	 */
	String[] funits = {"Specific Gravity",
			"Object in Air Weight",
			"Equal Volume in Water Weight"};
	/**
	 * This initializer reads units by simple name, so units must stay declared above it.
	 * Starts at units[0] so it agrees with pos = 0 before the user picks anything.
	 */
	private CharSequence from_unit = units[0];

	/**
	 * Builds the screen for formula 0, solving for funits[0]. It then loads this calculator's
	 * record and wires the three tap targets. The theme has to be chosen before super.onCreate and
	 * setContentView. The helper has to be open before fetchDeck reads the record.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		// getBoolean returns false when the key is missing, so the plain theme and light layout
		// are used until the preference has been saved.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
        if (theme_pref){
            int SDK_INT = android.os.Build.VERSION.SDK_INT;
			// On API level 8 or below, the dark preference gives a light theme with a dark action
			// bar rather than the fully dark theme.
			if (SDK_INT<=android.os.Build.VERSION_CODES.FROYO){
        setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);}
        else{
            setTheme(R.style.Theme_Sherlock);
        }

        }
		// The setTheme calls above come before this call and before setContentView, because a
		// theme only takes effect if it is set before the activity's views are inflated.
		super.onCreate(savedInstanceState);
        // The layout follows the same preference as the theme, so the dark layout is only paired
        // with a dark-styled theme.
        if (theme_pref){
        setContentView(R.layout.automotive_dark);
        }else{
		setContentView(R.layout.automotive);}

		// The span runs from index 0 to s.length(), so it covers the whole title.
		// SPAN_EXCLUSIVE_EXCLUSIVE keeps it from spreading onto text inserted at either end.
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
		// pos1 is still 0 here, so t16 opens on "Specific Gravity", the first entry of the initial
		// funits.
		t16.setText(funits[pos1]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		text1 = (TextView) findViewById(R.id.TextView01);
		text2 = (TextView) findViewById(R.id.TextView06);
		text2.setText("Enter 2 known values:");
		precision_text.setText("Calculate");

		// Starting labels for formula 0 when solving for specific gravity. The weight in air goes
		// in edit_weeks and becomes cnum2. The equal-volume water weight goes in edit_months and
		// becomes cnum3. convert() then divides cnum2 by cnum3.
		unit_text.setText("Object in Air Wt(N)");
		text1.setText("Equal Vol of Water Wt(N)");

		// Grabs the table rows to hide, and redisplay if needed.
		trow4 = (TableRow) findViewById(R.id.TableRow03);
		trow3 = (TableRow) findViewById(R.id.TableRow12);
		trow2 = (TableRow) findViewById(R.id.TableRow02);
		trow1 = (TableRow) findViewById(R.id.TableRow14);
		trow5 = (TableRow) findViewById(R.id.TableRow16);
		tire_row = (TableRow) findViewById(R.id.TableRow21);

		// Hiding tire_row, trow4 and trow5 leaves the three rows that the two-input group uses.
		// This matches what check() requires for pos 0: edit_weeks and edit_months.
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

		// Shows units[0] at launch, consistent with pos starting at 0.
		first_edit = (TextView) findViewById(R.id.TextDate);
		first_edit.setText(units[pos]);
		// Creates the input fields and output field.
		results = (EditText) findViewById(R.id.results);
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

		// open() must come before fetchDeck below and before any convert(), because both read or
		// write through the helper.
		mDbHelper = new listDB(this);
		mDbHelper.open();
		// getExtras() returns null for an Intent without extras, so the caller has to supply a
		// long "id" extra. If extras exist but have no "id", getLong returns 0 and that row is
		// fetched.
		mRowId = getIntent().getExtras().getLong("id");
		// The record is read straight from this cursor with no move call here, so fetchDeck must
		// hand it back already positioned on the matching row.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// The activity manages this cursor's lifecycle. That is why it is not closed here, unlike
		// the short-lived cursor in convert().
		startManagingCursor(nCursor);
		// getColumnIndexOrThrow throws IllegalArgumentException if the record lacks "fav",
		// "used_num" or "used", so all three columns must exist.
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor
				.getColumnIndexOrThrow("used"));

		// Opening the chooser and picking a formula clears the inputs and the result, so typed
		// values do not carry over to the next formula.
		first_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				unitOptions();
			}
		});

		// The sub-choice dialog lists whatever funits the last formula pick assigned. For formulas
		// without a sub-choice, t16 is hidden, so this listener cannot fire.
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
		// Every index from 0 to 54 matches exactly one group in this method, and each group tests
		// only the fields its formulas read. Formula 2 needs three values, and edit_days is shown
		// for it, so its test starts at edit_days.
		if (pos == 2) {

			if (!edit_days.getText().toString().equals("")
					&& !edit_weeks.getText().toString().equals("")
					&& !edit_months.getText().toString().equals("")) {
				convert();
				// Hides the soft keyboard once a result is computed. Any view attached to this
				// window gives a usable token, and first_edit is the one used here.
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

			// Formulas 19 and 35 read only cnum and cnum2, so edit_days and edit_weeks are the
			// required pair.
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

			// The Venturi formula needs every visible field: two areas, two pressures and a
			// density, mapped to cnum through cnum5.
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

			// Four-input sub-choice formulas. edit_days is hidden for them, so the test runs from
			// edit_weeks through edit5, which are cnum2 to cnum5.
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

			// Three-input sub-choice formulas read cnum2, cnum3 and cnum4, so edit_weeks,
			// edit_months and edit_years must hold text. edit5 is not tested.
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

			// The broad-crested weir reads cnum through cnum4: width, head 1, head 2 and the
			// discharge constant.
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
	// Starts a second if-chain. No index appears in both chains, so one tap gives at most one
	// result or one "blank" toast. This group holds the two-input sub-choice formulas.
	if (pos == 54 || pos == 53 || pos == 52 || pos == 48 || pos == 46
				|| pos == 45 || pos == 43 || pos == 42 ||
				pos == 41 || pos == 40 || pos == 39 || pos == 38 || pos == 37
				|| pos == 33 || pos == 32 || pos == 0 || pos == 3 || pos == 4
				|| pos == 5 || pos == 6 || pos == 12 || pos == 13 || pos == 15
				|| pos == 20 || pos == 22 || pos == 26 || pos == 27 || pos == 28
				|| pos == 29 || pos == 30) {

			// Two-input formulas read only cnum2 and cnum3, so a leftover blank edit_years or
			// edit5 does not block them.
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

			// Compressibility and bulk modulus are reciprocals of each other, so edit_weeks alone
			// is required.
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

    // shows a dialog for choosing the calculation, resets the inputs and shows the fields it needs
    public void unitOptions() {
        // The dialog lists units, so the tapped row index is the formula index stored into pos.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        // The checked item is -1, so no row appears selected and the list does not mark the
        // formula that is currently active.
        builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int item) {
        // pos and the shown name are updated before the layout branches below read pos. The rows,
        // labels and hints they set stay in place until the next pick.
        pos = item;
        from_unit = units[item];
        first_edit.setText(from_unit);
        // Hints and text of the five main fields are cleared on every pick. The branches below
        // then set hints only for the fields their formula uses, so unused fields stay blank.
        edit_days.setHint("");
        edit_weeks.setHint("");
        edit_months.setHint("");
        edit_years.setHint("");
        edit5.setHint("");
        edit_days.setText("");
        edit_weeks.setText("");
        edit_months.setText("");
        edit_years.setText("");
        edit5.setText("");
        // The previous answer is cleared and hidden and the placeholder comes back, so a result
        // from another formula does not stay on screen.
        results.setText("");
        results.setVisibility(View.GONE);
        placeholder.setVisibility(View.VISIBLE);
        t1.setVisibility(View.GONE);
        t2.setVisibility(View.GONE);
        t3.setVisibility(View.GONE);
        t4.setVisibility(View.GONE);
        t5.setVisibility(View.GONE);
        // cancel() dismisses the dialog immediately. The rest of this handler still runs, because
        // it only updates this activity's views.
        dialog.cancel();
        //shows input rows depending on the chosen item
        if (pos == 2) {
            // Rectangular weir: three rows and edit_days made visible for three values. t16 is
            // hidden because convert() ignores pos1 for this formula.
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.VISIBLE);
            trow1.setVisibility(View.VISIBLE);
            tire_row.setVisibility(View.GONE);
            trow4.setVisibility(View.GONE);
            trow5.setVisibility(View.GONE);

            text2.setText("Enter 3 known values:");
            t16.setVisibility(View.GONE);
            edit_days.setVisibility(View.VISIBLE);

            if (pos == 2) {
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);

                // Head goes in edit_days (cnum), width in edit_weeks (cnum2) and the constant in
                // edit_months (cnum3), the order convert() uses for Q = (2/3)*C*b*sqrt(2g)*H^1.5.
                precision_text.setText("Head on the Weir(m)");
                unit_text.setText("Width of the Weir(m)");
                text1.setText("Discharge Constant");

            }

            //input options
            if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")
                    && !edit_months.getText().toString().equals("")){
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
            }
        }

        else if (pos == 1) {
            // Broad-crested weir: trow4 is added for a fourth value, and edit_days is shown for
            // the width.
            text2.setText("Enter 4 known values:");
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.VISIBLE);
            trow4.setVisibility(View.VISIBLE);
            trow1.setVisibility(View.VISIBLE);
            trow5.setVisibility(View.GONE);
            tire_row.setVisibility(View.GONE);
            t16.setVisibility(View.GONE);
            edit_days.setVisibility(View.VISIBLE);

            if (pos == 1) {
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);

                // Width goes to cnum, head 1 to cnum2, head 2 to cnum3 and the constant to cnum4.
                // convert() subtracts head 2 from head 1, so head 1 is expected to be the larger.
                precision_text.setText("Width of the Weir(m)");
                unit_text.setText("Head 1 on the Weir(m)");
                text1.setText("Head 2 on the Weir(m)");
                text3.setText("Discharge Constant");

            }

            if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")
                    && !edit_months.getText().toString().equals("")
                    && !edit_years.getText().toString().equals("")){
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
            }
        }

        else if (pos == 23454) {
            text2.setText("Enter 1 known value:");
            tire_row.setVisibility(View.GONE);
            trow3.setVisibility(View.GONE);
            trow2.setVisibility(View.GONE);
            trow4.setVisibility(View.GONE);
            trow1.setVisibility(View.VISIBLE);
            trow5.setVisibility(View.GONE);
            t16.setVisibility(View.GONE);
            edit_days.setVisibility(View.VISIBLE);

            if (pos == 12) {
                precision_text.setText("No. of people or booths:");
            }

            if (!edit_days.getText().toString().equals("")){
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
            }
        }

        else if (pos == 19 || pos == 35) {
            // Two inputs, in edit_days and edit_weeks. trow2 is hidden because neither formula
            // uses a third value.
            text2.setText("Enter 2 known values:");
            tire_row.setVisibility(View.GONE);
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.GONE);
            trow4.setVisibility(View.GONE);
            trow5.setVisibility(View.GONE);
            trow1.setVisibility(View.VISIBLE);
            t1.setVisibility(View.GONE);
            t2.setVisibility(View.GONE);
            t3.setVisibility(View.GONE);
            t4.setVisibility(View.GONE);
            t5.setVisibility(View.GONE);
            t16.setVisibility(View.GONE);
            edit_days.setVisibility(View.VISIBLE);
            if (pos == 19){
                precision_text.setText("Pressure on Pipe");
                unit_text.setText("Pipe Outside Diameter");
                // Units appear only as hints here. Pressure is in lb/ft^2 and diameter in inches,
                // and convert() divides by 12 to match those inches.
                edit_days.setHint("lb/ft^2");
                edit_weeks.setHint("inch");
            }

            // Throat width goes in edit_days (cnum) and upstream depth in edit_weeks (cnum2), both
            // in feet. The result is shown in ft3/s.
            if (pos == 35){
                precision_text.setText("Throat Section Width");
                unit_text.setText("Upstream Depth");
                edit_days.setHint("ft");
                edit_weeks.setHint("ft");
            }

            if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")){
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            }
        }

        else if (pos == 16) {
            // All five rows are shown for the Venturi meter, which reads cnum through cnum5.
            text2.setText("Enter 5 known values:");
            tire_row.setVisibility(View.GONE);
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.VISIBLE);
            trow4.setVisibility(View.VISIBLE);
            trow5.setVisibility(View.VISIBLE);
            trow1.setVisibility(View.VISIBLE);
            t16.setVisibility(View.GONE);
            edit_days.setVisibility(View.VISIBLE);

            if (pos == 16) {
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);

                // Area 1 goes to cnum, area 2 to cnum2, the pressures to cnum3 and cnum4, and
                // density to cnum5. convert() gives a real result when area 2 is smaller than area
                // 1 and pressure 1 exceeds pressure 2. Otherwise the square root receives a
                // negative number and shows NaN.
                precision_text.setText("Area 1(m^2)");
                unit_text.setText("Area 2(m^2)");
                text1.setText("Pressure 1(P)");
                text3.setText("Pressure 2(P)");
                text4.setText("Density(kg/m^3)");
            }

            if (pos == 15) {
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);

                precision_text.setText("Couple Moment at free end");
                unit_text.setText("Elastic Modulus(psi)");
                text1.setText("Area moment of inertia(in)");
                text3.setText("Length of the beam(in)");
                text4.setText("Load position");
            }

            if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")
                    && !edit_months.getText().toString().equals("")
                    && !edit_years.getText().toString().equals("")
                    && !edit5.getText().toString().equals("")){
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            }
        }

        else if (pos == 55) {
            text2.setText("Enter 3 known values:");
            trow1.setVisibility(View.GONE);
            trow3.setVisibility(View.GONE);
            trow2.setVisibility(View.GONE);
            trow4.setVisibility(View.GONE);
            trow5.setVisibility(View.GONE);
            tire_row.setVisibility(View.VISIBLE);
            t16.setVisibility(View.GONE);
            edit_days.setVisibility(View.VISIBLE);
            if (pos == 3) {
                precision_text.setText("Annual salary");
            }
            if (!edit1.getText().toString().equals("") && !edit2.getText().toString().equals("")
                    && !edit3.getText().toString().equals("")){
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
            }
        }

        else if (pos == 50 || pos == 8 || pos == 34 || pos == 36) {
            // Four-input sub-choice group. edit_days is hidden, and edit_weeks through edit5 carry
            // the values, so trow4 and trow5 are both shown.
            text2.setText("Enter 4 known values:");
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.VISIBLE);
            trow1.setVisibility(View.VISIBLE);
            tire_row.setVisibility(View.GONE);
            trow4.setVisibility(View.VISIBLE);
            trow5.setVisibility(View.VISIBLE);
            // For water-hammer surge in a fluid, the four labels follow funits[1] to funits[4] in
            // order. With pos1 at 0, wave velocity, velocity change, unit weight and gravity land
            // in cnum2 to cnum5.
            if (pos == 50) {
                funits = new String[]{"Maximum Surge Pressure for a Fluid","Pressure Wave Velocity","Fluid Velocity Change","Unit Weight of Fluid","Acceleration of Gravity"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Pressure Wave Velocity");
                text1.setText("Fluid Velocity Change");
                text3.setText("Unit Weight of Fluid");
                text4.setText("Acceleration of Gravity");
                // These hints are set after the reset at the top of the handler, so they remain.
                // The pressure-column branch further down sets none, and its fields stay
                // hint-less.
                edit_weeks.setHint("ft/s");
                edit_months.setHint("ft/s");
                edit_years.setHint("lb/ft^3");
                edit5.setHint("ft/s^2");
            }
            if (pos == 36) {
                // Permeameter: flow rate is funits[0]. Permeability, area, head change and length
                // fill edit_weeks to edit5 for Q = K*A*dh/L.
                funits = new String[]{"Porous Medium Flow Rate","Permeability Coefficient","Cross Sectional Area","Pressure Head Change","Length Change"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Permeability Coefficient");
                text1.setText("Cross Sectional Area");
                text3.setText("Pressure Head Change");
                text4.setText("Length Change");
                edit_weeks.setHint("m^3/day-m^2");
                edit_months.setHint("m^2");
                edit_years.setHint("m");
                edit5.setHint("m");
            }
            if (pos == 34) {
                // Orifice: discharge coefficient, area, gravity and centre-line head fill cnum2 to
                // cnum5. The coefficient's blank hint reflects that it has no unit.
                funits = new String[]{"Flow Rate","Discharge Coefficient","Orifice Area","Gravitational Constant","Center Line Head"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Discharge Coefficient");
                text1.setText("Orifice Area");
                text3.setText("Gravitational Constant");
                text4.setText("Center Line Head(m)");
                edit_weeks.setHint("");
                edit_months.setHint("m^2");
                edit_years.setHint("m/s^2");
                edit5.setHint("m");
            }
            if (pos == 8) {
                // Fluid density from a pressure column. Units are written into the label text
                // here, not into field hints.
                funits = new String[]{"Fluid Density","Pressure at Bottom of the Column","Pressure at the Top of the Column","Acceleration of Gravity","Height of Depth of the Liquid Column"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Pressure Bottom of Column(P)");
                text1.setText("Pressure Top of Column(P)");
                text3.setText("Acceleration of Gravity(m/s^2)");
                text4.setText("Ht of Depth Liquid Column(m)");
            }

            if (!edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")
                    && !edit_years.getText().toString().equals("")
                    && !edit5.getText().toString().equals("")){
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
            }
        }

        else if (pos == 51 || pos == 49 || pos == 47 || pos == 44 || pos == 9 || pos == 10 || pos == 11 || pos == 14 || pos == 17 || pos == 18 || pos == 21 || pos == 23 || pos == 24 || pos == 25 || pos == 31) {
            // Three-input group: edit_years is needed and trow4 is shown, while edit5's row stays
            // hidden.
            text2.setText("Enter 3 known values:");
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.VISIBLE);
            trow1.setVisibility(View.VISIBLE);
            tire_row.setVisibility(View.GONE);
            trow4.setVisibility(View.VISIBLE);
            trow5.setVisibility(View.GONE);

            if (pos == 51) {
                // Water-hammer surge for water: wave velocity, velocity change and gravity go to
                // cnum2, cnum3 and cnum4. convert() divides their product form by 2.31 times
                // gravity.
                funits = new String[]{"Maximum Surge Pressure for Water","Pressure Wave Velocity","Fluid Velocity Change","Acceleration of Gravity"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Pressure Wave Velocity");
                text1.setText("Fluid Velocity Change");
                text3.setText("Acceleration of Gravity");
                edit_weeks.setHint("ft/s");
                edit_months.setHint("ft/s");
                edit_years.setHint("lb/in^2");
            }
            // Surge head: the same three inputs in metric hints. convert() returns a*dv/g in
            // metres.
            if (pos == 49) {
                funits = new String[]{"Maximum Surge Pressure Head in Length of Fluid","Pressure Wave Velocity","Fluid Velocity Change","Acceleration of Gravity"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Pressure Wave Velocity");
                text1.setText("Fluid Velocity Change");
                text3.setText("Acceleration of Gravity");
                edit_weeks.setHint("m/s");
                edit_months.setHint("m/s");
                edit_years.setHint("m/s^2");
            }
            // Smooth-wall steel pipe rating: allowable stress, wall thickness and outside diameter
            // feed P = 2*S*t/D.
            if (pos == 47) {
                funits = new String[]{"Pressure Rating","Allowable Stress","Wall Thickness","Pipe Outside Diameter"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Allowable Stress");
                text1.setText("Wall Thickness");
                text3.setText("Pipe Outside Diameter");
                edit_weeks.setHint("P");
                edit_months.setHint("m");
                edit_years.setHint("m");
            }
            // C900 pressure class: design stress, inside-diameter dimension ratio and surge
            // pressure, with the two pressures hinted in P and the ratio left unitless.
            if (pos == 44) {
                funits = new String[]{"Pressure Class or Pressure Rating","Hydrostatic Design Stress","Dimension Ratio for Pipe Inside Dia","Surge Pressure"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Hydrostatic Design Stress");
                text1.setText("Dim Ratio for Pipe Inside Dia");
                text3.setText("Surge Pressure");
                edit_weeks.setHint("P");
                edit_months.setHint("");
                edit_years.setHint("P");
            }

            // Seepage velocity from Darcy flux, gross area and voids area, which convert()
            // combines as v*A/Av.
            if (pos == 25) {
                funits = new String[]{"Seepage Velocity","Darcy Velocity or Flux","Flow Gross Cross Sectional Area","Voids Effective Cross Sectional Area"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Darcy Velocity or Flux");
                text1.setText("Flow Gross Cross Sect Area");
                text3.setText("Voids Eff Cross Sect Area");
                edit_weeks.setHint("m");
                edit_months.setHint("");
                edit_years.setHint("m");
            }

            // Ductile iron wall thickness from internal pressure, outside diameter and yield
            // strength, t = P*D/(2*S).
            if (pos == 31) {
                funits = new String[]{"Net Pipe Wall Thickness","Internal Pressure","Outside Pipe Diameter","Yield Strength"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Internal Pressure");
                text1.setText("Outside Pipe Diameter");
                text3.setText("Yield Strength");
                edit_weeks.setHint("P");
                edit_months.setHint("m");
                edit_years.setHint("P");
            }

            // Hydraulic gradient from the two pressure heads and the column length. The gradient
            // is a ratio, so its field elsewhere gets a blank hint.
            if (pos == 24) {
                funits = new String[]{"Hydraulic Gradient","Pressure Head at Point 1","Pressure Head at Point 2","Length of Column"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Pressure Head at Point 1");
                text1.setText("Pressure Head at Point 2");
                text3.setText("Length of Column");
                edit_weeks.setHint("m");
                edit_months.setHint("");
                edit_years.setHint("m");
            }

            // Darcy flow rate from conductivity, gradient and area, Q = K*i*A. The gradient is
            // unitless, hence the blank edit_months hint.
            if (pos == 23) {
                funits = new String[]{"Flow Rate","Hydraulic Conductivity","Hydraulic Gradient","Flow Cross Sectional Area"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Hydraulic Conductivity");
                text1.setText("Hydraulic Gradient");
                text3.setText("Flow Cross Sectional Area");
                edit_weeks.setHint("m/s");
                edit_months.setHint("");
                edit_years.setHint("m^2");
            }

            // Chezy velocity from coefficient, hydraulic radius and slope. Only the radius has a
            // unit hint.
            if (pos == 21) {
                funits = new String[]{"Flow Velocity","Chezy Coefficient","Hydraulic Radius","Slope"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Chezy Coefficient");
                text1.setText("Hydraulic Radius");
                text3.setText("Slope");
                edit_weeks.setHint("");
                edit_months.setHint("m");
                edit_years.setHint("");
            }

            // Pressure on a buried pipe is the sum of soil, wheel and vacuum pressures, all hinted
            // in P.
            if (pos == 18) {
                funits = new String[]{"Pressure on Pipe","Pressure Due to Soil Weight","Pressure Due to Wheel Load","Internal Vacuum Pressure"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Pressure Due to Soil Weight");
                text1.setText("Pressure Due to Wheel Load");
                text3.setText("Internal Vacuum Pressure");
                edit_weeks.setHint("P");
                edit_months.setHint("P");
                edit_years.setHint("P");
            }

            if (pos == 17) {
                // Same funits, labels and hints as the steel pipe branch above. convert()
                // evaluates both formulas with P = 2*S*t/D.
                funits = new String[]{"Pressure Rating","Allowable Stress","Wall Thickness","Pipe Outside Diameter"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Allowable Stress");
                text1.setText("Wall Thickness");
                text3.setText("Pipe Outside Diameter");
                edit_weeks.setHint("P");
                edit_months.setHint("m");
                edit_years.setHint("m");
            }

            // Brake horsepower: flow in gpm, head in feet and efficiency, which convert() treats
            // as a percent.
            if (pos == 14) {
                funits = new String[]{"Water Horsepower","Flow Rate or Discharge","Total Head","Pump Efficiency"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Flow Rate/Discharge");
                text1.setText("Total Head");
                text3.setText("Pump Efficiency");
                edit_weeks.setHint("gpm");
                edit_months.setHint("ft");
                edit_years.setHint("");
            }

            // No hints are set for Hazen-Williams velocity, so all three fields are blank after
            // the reset. The radius label carries its unit in its text instead.
            if (pos == 9) {
                funits = new String[]{"Mean Flow Velocity","Friction Coefficient","Hydraulic Radius","Hydraulic Grade Line Slope"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Friction Coefficient");
                text1.setText("Hydraulic Radius(m)");
                text3.setText("Hydraulic Grade Line Slope");
            }

            // Hazen-Williams flow rate: friction coefficient, pipe diameter and slope, with the
            // diameter unit written in its label.
            if (pos == 10) {
                funits = new String[]{"Discharge or Fluid Flow Rate","Friction Coefficient","Pipe Diameter","Hydraulic Grade Line Slope"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Friction Coefficient");
                text1.setText("Pipe Diameter(m)");
                text3.setText("Hydraulic Grade Line Slope");
            }

            // Manning velocity in feet: hydraulic radius, energy slope and roughness coefficient.
            if (pos == 11) {
                funits = new String[]{"Flow Velocity","Hydraulic Radius","Energy Grade Line Slope","Roughness Coefficient"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Hydraulic Radius(ft)");
                text1.setText("Energy Grade Line Slope");
                text3.setText("Roughness Coefficient");
            }

            //input options
            if (!edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")
                    && !edit_years.getText().toString().equals("")
                    && !edit5.getText().toString().equals("")){
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
            }
        }

        else if (pos == 7) {
            // Single-input layout: trow2 is hidden, and only edit_weeks takes a value, either the
            // modulus or the compressibility.
            text2.setText("Enter 2 known values:");
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.GONE);
            trow1.setVisibility(View.VISIBLE);
            tire_row.setVisibility(View.GONE);
            trow4.setVisibility(View.GONE);
            trow5.setVisibility(View.GONE);

            if (pos == 7) {
                // This funits has two entries, so the sub-choice dialog can only set pos1 to 0 or
                // 1.
                funits = new String[]{"Compressibility","Bulk Modulus"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Bulk Modulus(P)");
            }

            //input options
            if (!edit_weeks.getText().toString().equals("")){
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
            }
        }

        else if (pos == 54 || pos == 53 || pos == 52 || pos == 48 || pos == 46 || pos == 45 || pos == 43 || pos == 42 || pos == 41 || pos == 40 || pos == 39 || pos == 38 || pos == 37 || pos == 33 || pos == 32 || pos == 0 || pos == 3 || pos == 4 || pos == 5 || pos == 6 || pos == 12 || pos == 13 || pos == 15 || pos == 20 || pos == 22 || pos == 26 || pos == 27 || pos == 28 || pos == 29 || pos == 30) {
            // Two-input group: three rows are shown, but with edit_days hidden, only edit_weeks
            // and edit_months take values.
            text2.setText("Enter 2 known values:");
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.VISIBLE);
            trow1.setVisibility(View.VISIBLE);
            tire_row.setVisibility(View.GONE);
            trow4.setVisibility(View.GONE);
            trow5.setVisibility(View.GONE);

            // Gutter carryover: capture rate in edit_weeks (cnum2) and total rate in edit_months
            // (cnum3). convert() subtracts the capture rate from the total.
            if (pos == 54) {
                funits = new String[]{"Gutter Carryover","Capture Flow Rate","Total Flow Rate"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Capture Flow Rate");
                text1.setText("Total Flow Rate");
                edit_weeks.setHint("m^3/s");
                edit_months.setHint("m^3/s");
            }

            // Capture efficiency uses ft^3/s hints, while gutter carryover above uses m^3/s.
            if (pos == 53) {
                funits = new String[]{"Gutter Capture Efficiency","Capture Flow Rate","Total Flow Rate"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Capture Flow Rate");
                text1.setText("Total Flow Rate");
                edit_weeks.setHint("ft^3/s");
                edit_months.setHint("ft^3/s");
            }

            // Grate interception: perimeter and flow depth in feet, for Q = 3*P*d^1.5.
            if (pos == 52) {
                funits = new String[]{"Capture Flow Rate or Interception Capacity","Grate Perimeter","Flow Depth"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Grate Perimeter");
                text1.setText("Flow Depth");
                edit_weeks.setHint("ft");
                edit_months.setHint("ft");
            }

            // Thrust block area from thrust force in N and bearing pressure in P.
            if (pos == 48) {
                funits = new String[]{"Area of Thrust Block","Thrust Force","Allowable Soil Bearing Pressure"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Thrust Force");
                text1.setText("Allowable Soil Bearing Pressure");
                edit_weeks.setHint("N");
                edit_months.setHint("P");
            }

            // Plastic pipe quick-burst strength from hoop strength and outside dimension ratio.
            // The ratio has no unit, hence its blank hint.
            if (pos == 46) {
                funits = new String[]{"Short Term Strength or Quick Burst Pressure","Short Term Hoop Strength","Outside Dimension Ratio"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Short Term Hoop Strength");
                text1.setText("Outside Dimension Ratio");
                edit_weeks.setHint("P");
                edit_months.setHint("");
            }

            // Short-term rating from burst strength and a unitless safety factor.
            if (pos == 45) {
                funits = new String[]{"Short Term Pressure Rating","Short Term Strength or Quick Burst Pressure","Safety Factor"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Short Term Str or Quick Burst Pr");
                text1.setText("Safety Factor");
                edit_weeks.setHint("P");
                edit_months.setHint("");
            }

            // Inside-diameter-controlled pipe. convert() uses DR + 1 here, where the
            // outside-diameter branch below uses DR - 1.
            if (pos == 43) {
                funits = new String[]{"Pressure Class or Pressure Rating","Hydrostatic Design Stress","Dimension Ratio for Pipe Inside Dia"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Hydrostatic Design Stress");
                text1.setText("Dim Ratio for Pipe Outside Dia");
                edit_weeks.setHint("P");
                edit_months.setHint("");
            }

            // Outside-diameter-controlled pipe: design stress and dimension ratio for PR = 2*S/(DR
            // - 1).
            if (pos == 42) {
                funits = new String[]{"Pressure Class or Pressure Rating","Hydrostatic Design Stress","Dimension Ratio for Pipe Outside Dia"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Hydrostatic Design Stress");
                text1.setText("Dim Ratio for Pipe Outside Dia");
                edit_weeks.setHint("P");
                edit_months.setHint("");
            }

            // Vacuum load per length from pressure in lb/ft^2 and inside diameter in inches.
            // convert() divides by 12 to convert the inches.
            if (pos == 41) {
                funits = new String[]{"Vacuum Load per Linear Length of Pipe","Internal Vacuum Pressure","Inside Pipe Diameter"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Internal Vacuum Pressure");
                text1.setText("Inside Pipe Diameter");
                edit_weeks.setHint("lb/ft^2");
                edit_months.setHint("inch");
            }

            // Soil load per length uses the same P*D/12 arithmetic and the same units as the
            // vacuum load.
            if (pos == 40) {
                funits = new String[]{"Soil Load Per Linear Length Of Pipe","Soil Weight Pressure","Pipe Outside Diameter"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Soil Weight Pressure");
                text1.setText("Pipe Outside Diameter");
                edit_weeks.setHint("lb/ft^2");
                edit_months.setHint("inch");
            }

            // Buoyancy factor from two heights in feet above the pipe top.
            if (pos == 39) {
                funits = new String[]{"Water Buoyancy Factor","Height of Water above Pipe Top","Height of Ground Surface above Pipe Top"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Ht of Water above Pipe Top");
                text1.setText("Ht of Gnd Surf above Pipe Top");
                edit_weeks.setHint("ft");
                edit_months.setHint("ft");
            }

            // Soil weight pressure from unit weight in lb/ft^3 and cover depth in feet.
            if (pos == 38) {
                funits = new String[]{"Pressure due to Soil Weight","Soil Unit Weight","Ht Pipe Top to Ground Surface"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Soil Unit Weight");
                text1.setText("Ht Pipe Top to Ground Surface");
                edit_weeks.setHint("lb/ft^3");
                edit_months.setHint("ft");
            }

            // External hydrostatic pressure. Here the water unit weight is labelled first and the
            // height second, the reverse of funits. The product is unchanged by that order.
            if (pos == 37) {
                funits = new String[]{"External Hydrostatic Pressure","Height of Water above Pipe Top","Water Unit Weight"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Water Unit Weight");
                text1.setText("Ht Water above Pipe Top");
                edit_weeks.setHint("lb/ft^3");
                edit_months.setHint("ft");
            }

            // Mean depth from flow area in m^2 and top width in m.
            if (pos == 33) {
                funits = new String[]{"Mean Depth","Area of Section Flow","Top Water Surface Width"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Area of Section Flow");
                text1.setText("Top Water Surface Width");
                edit_weeks.setHint("m^2");
                edit_months.setHint("m");
            }

            // Ductile iron internal pressure from working and surge pressures, both in P.
            if (pos == 32) {
                funits = new String[]{"Internal Pressure","Working Pressure","Maximum Surge Pressure"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Working Pressure");
                text1.setText("Maximum Surge Pressure");
                edit_weeks.setHint("P");
                edit_months.setHint("P");
            }

            // Saturated soil total volume from voids and solids volumes in m^3.
            if (pos == 30) {
                funits = new String[]{"Total Volume","Voids Volume","Solids Volume"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Voids Volume");
                text1.setText("Solids Volume");
                edit_weeks.setHint("m^3");
                edit_months.setHint("m^3");
            }

            // Porosity from voids and total volume, two m^3 inputs.
            if (pos == 29) {
                funits = new String[]{"Porosity","Voids Volume","Total Volume"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Voids Volume");
                text1.setText("Total Volume");
                edit_weeks.setHint("m^3");
                edit_months.setHint("m^3");
            }

            // Void ratio from voids and solids volume, two m^3 inputs.
            if (pos == 28) {
                funits = new String[]{"Void Ratio","Voids Volume","Solids Volume"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Voids Volume");
                text1.setText("Solids Volume");
                edit_weeks.setHint("m^3");
                edit_months.setHint("m^3");
            }

            // Seepage velocity from Darcy flux in m/s and a unitless porosity.
            if (pos == 27) {
                funits = new String[]{"Seepage Velocity","Darcy Velocity or Flux","Porosity"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Darcy Velocity or Flux");
                text1.setText("Porosity");
                edit_weeks.setHint("m/s");
                edit_months.setHint("");
            }

            // Darcy flux from conductivity in m/s and a unitless gradient.
            if (pos == 26) {
                funits = new String[]{"Darcy Velocity or Flux","Hydraulic Conductivity","Hydraulic Gradient"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Hydraulic Conductivity");
                text1.setText("Hydraulic Gradient");
                edit_weeks.setHint("m/s");
                edit_months.setHint("");
            }

            // Chezy coefficient from roughness and hydraulic radius. Only the radius is hinted.
            if (pos == 22) {
                funits = new String[]{"Chezy Coefficient","Roughness Coefficient","Hydraulic Radius"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Roughness Coefficient");
                text1.setText("Hydraulic Radius");
                edit_weeks.setHint("");
                edit_months.setHint("m");
            }

            // Corrugated pipe wall area from thrust in lb/ft and compressive stress in lb/in^2.
            if (pos == 20) {
                funits = new String[]{"Required Wall Cross Sectional Area","Thrust in Pipe Wall","Allowable Long Term Compressive Stress"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Thrust in Pipe Wall");
                text1.setText("LT Compressive Stress");
                edit_weeks.setHint("lb/ft");
                edit_months.setHint("lb/in^2");
            }

            // Restores formula 0's funits and its first-quantity labels after another formula
            // changed them.
            if (pos == 0) {
                funits = new String[]{"Specific Gravity","Object in Air Weight","Equal Volume in Water Weight"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Object in Air Weight(N)");
                text1.setText("Equal Vol of Water Wt(N)");
            }

            // Pump efficiency is computed as water horsepower over brake horsepower, a plain
            // ratio. The brake horsepower formula, by contrast, takes efficiency as a percent.
            if (pos == 15) {
                funits = new String[]{"Pump Efficiency","Water Horsepower","Brake Horsepower"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Water Horsepower");
                text1.setText("Brake Horsepower");
                edit_weeks.setHint("HP");
                edit_months.setHint("HP");
            }

            // Water horsepower from flow in gpm and head in feet, with units written in the
            // labels.
            if (pos == 13) {
                funits = new String[]{"Water Horsepower","Flow Rate or Discharge","Total Head"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Flow Rate/Discharge(gpm)");
                text1.setText("Total head(ft)");
            }

            // Flow rate from area and velocity, with units written in the labels.
            if (pos == 4) {
                funits = new String[]{"Flow Rate","Flow Area","Flow Velocity"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Flow Area(m^2)");
                text1.setText("Flow Velocity(m/s)");
            }

            // Absolute pressure from gauge and atmospheric pressure. All three are in the same
            // pressure unit, so convert() just adds or subtracts.
            if (pos == 6) {
                funits = new String[]{"Absolute Pressure","Guage Pressure","Atmospheric Pressure"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Gauge Pressure(P)");
                text1.setText("Atm Pressure(P)");
            }

            // Specific gravity variant that uses the weight lost under water instead of an
            // equal-volume water weight. The arithmetic is the same as formula 0.
            if (pos == 3) {
                funits = new String[]{"Specific Gravity","Object in Air Weight","Submerged in Water Wt Loss"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Object in Air Weight(N)");
                text1.setText("Submg Water Wt Loss(N)");
            }

            // Pressure from force in N and area in m^2.
            if (pos == 5) {
                funits = new String[]{"Pressure","Force","Area"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Force(N)");
                text1.setText("Area(m^2)");
            }

            // Minor head loss from velocity and a unitless loss coefficient.
            if (pos == 12) {
                funits = new String[]{"Head Loss","Velocity","Closed Conduits Energy Loss Coefficient"};
                pos1 = 0;
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Calculate");
                unit_text.setText("Velocity(m/s)");
                text1.setText("Closed Conduits E Loss Coef");
            }

            //input options
            if (!edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")){
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
            }
        }

        else if (pos == 146) {
            text2.setText("Enter 1 known values:");
            trow3.setVisibility(View.VISIBLE);
            trow2.setVisibility(View.GONE);
            trow1.setVisibility(View.VISIBLE);
            tire_row.setVisibility(View.GONE);
            trow4.setVisibility(View.GONE);
            trow5.setVisibility(View.GONE);
            if (pos == 16) {
                funits = new String[]{"Fahrenheit", "Celsius"};
                t16.setText(funits[pos1]);
                t1.setVisibility(View.GONE);
                t2.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t16.setVisibility(View.VISIBLE);
                edit_days.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t5.setVisibility(View.GONE);
                precision_text.setText("Unit");
                unit_text.setText("Temperature");
            }
            //data entry
            if (!edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")){
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
            }
        }
        }
        
        });
        // Only creates and shows the dialog. All layout work happens later, in the click handler.
        AlertDialog alert = builder.create();
        alert.show();
    }

    //---------------------------------------------------------------
    //Unit choice dialog: relabels the inputs for the selected option
    //---------------------------------------------------------------
    public void funitOptions() {
        // Offers the current funits, which the last formula pick assigned, so the rows always
        // belong to a formula whose layout shows t16.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        // this.funits is read once, when the list is built. The handler reads funits again, which
        // is the same array unless unitOptions runs while this dialog is open.
        builder.setSingleChoiceItems(this.funits, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

                // The tapped row becomes the unknown. t16 then echoes its name so the user sees
                // what will be computed.
                pos1 = item;
                t16.setText(funits[pos1]);
                dialog.cancel();

                // Every typed value and the result are cleared, because each field's meaning
                // changes with pos1.
                edit_days.setText("");
                edit_weeks.setText("");
                edit_months.setText("");
                edit_years.setText("");
                edit5.setText("");
                results.setText("");
                // All hints are cleared first. The formula's branch below then sets hints only for
                // the fields it uses.
                edit_days.setHint("");
                edit_weeks.setHint("");
                edit_months.setHint("");
                edit_years.setHint("");
                edit5.setHint("");
                results.setVisibility(View.GONE);
                placeholder.setVisibility(View.VISIBLE);
                // Two-input group. Each formula's branch relabels edit_weeks (unit_text) and
                // edit_months (text1) with the two quantities other than the unknown.
                if (pos == 54
                        || pos == 53
                        || pos == 52
                        || pos == 48
                        || pos == 46
                        || pos == 45
                        || pos == 43
                        || pos == 42
                        || pos == 41
                        || pos == 40
                        || pos == 39
                        || pos == 38
                        || pos == 37
                        || pos == 33
                        || pos == 32
                        || pos == 0 || pos == 3
                        || pos == 4 || pos == 5
                        || pos == 6  || pos == 12
                        || pos == 13
                        || pos == 15
                        || pos == 20
                        || pos == 22
                        || pos == 26
                        || pos == 27
                        || pos == 28
                        || pos == 29
                        || pos == 30
                        ) {
                    // In this branch the known quantities appear in funits order, with funits[0]
                    // moved to the end. For pos1 1 that gives total rate, then carryover.
                    if (pos == 54) {
                        if (pos1 == 0) {
                            unit_text.setText("Capture Flow Rate");
                            text1.setText("Total Flow Rate");
                            edit_weeks.setHint("m^3/s");
                            edit_months.setHint("m^3/s");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Total Flow Rate");
                            text1.setText("Gutter Carryover");
                            edit_weeks.setHint("m^3/s");
                            edit_months.setHint("m^3/s");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Capture Flow Rate");
                            text1.setText("Gutter Carryover");
                            edit_weeks.setHint("m^3/s");
                            edit_months.setHint("m^3/s");

                        }
                    }

                    // Solving for capture or total flow needs the efficiency as a percent, hence
                    // the "%" hint. convert() divides or multiplies by 100 to match.
                    if (pos == 53) {
                        if (pos1 == 0) {
                            unit_text.setText("Capture Flow Rate");
                            text1.setText("Total Flow Rate");
                            edit_weeks.setHint("ft^3/s");
                            edit_months.setHint("ft^3/s");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Total Flow Rate");
                            text1.setText("Gutter Capture Efficiency");
                            edit_weeks.setHint("ft^3/s");
                            edit_months.setHint("%");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Capture Flow Rate");
                            text1.setText("Gutter Capture Efficiency");
                            edit_weeks.setHint("ft^3/s");
                            edit_months.setHint("%");

                        }
                    }

                    // With pos1 2, flow depth is solved from perimeter (cnum2) and capture (cnum3)
                    // as (Q/(3P))^(2/3).
                    if (pos == 52) {
                        if (pos1 == 0) {
                            unit_text.setText("Grate Perimeter");
                            text1.setText("Flow Depth");
                            edit_weeks.setHint("ft");
                            edit_months.setHint("ft");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Flow Depth");
                            text1.setText("Capture Flow Rate/Interception Cap");
                            edit_weeks.setHint("ft");
                            edit_months.setHint("ft^3/s");


                        }
                        if (pos1 == 2) {
                            unit_text.setText("Grate Perimeter");
                            text1.setText("Capture Flow Rate/Interception Cap");
                            edit_weeks.setHint("ft");
                            edit_months.setHint("ft^3/s");
                        }
                    }

                    // Solving for thrust force takes bearing pressure into cnum2 and block area
                    // into cnum3, which convert() multiplies. For example, 200000 P times 2 m^2
                    // gives 400000 N.
                    if (pos == 48) {
                        if (pos1 == 0) {
                            unit_text.setText("Thrust Force");
                            text1.setText("Allowable Soil Bearing Pressure");
                            edit_weeks.setHint("N");
                            edit_months.setHint("P");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Allowable Soil Bearing Pressure");
                            text1.setText("Area of Thrust Block");
                            edit_weeks.setHint("P");
                            edit_months.setHint("m^2");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Thrust Force");
                            text1.setText("Area of Thrust Block");
                            edit_weeks.setHint("N");
                            edit_months.setHint("m^2");
                        }
                    }


                    // With pos1 2 the dimension ratio is solved as 2*S/P + 1 from hoop strength
                    // (cnum2) and burst pressure (cnum3).
                    if (pos == 46) {
                        if (pos1 == 0) {
                            unit_text.setText("Short Term Hoop Strength");
                            text1.setText("Outside Dimension Ratio");
                            edit_weeks.setHint("P");
                            edit_months.setHint("");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Outside Dimension Ratio");
                            text1.setText("Short Term Str/Quick Burst P");
                            edit_weeks.setHint("");
                            edit_months.setHint("P");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Short Term Hoop Strength");
                            text1.setText("Short Term Str/Quick Burst P");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");
                        }
                    }


                    // With pos1 1, burst strength is the safety factor times the rating. With pos1
                    // 2, the factor is strength divided by rating.
                    if (pos == 45) {
                        if (pos1 == 0) {
                            unit_text.setText("Short Term Str or Quick Burst Pr");
                            text1.setText("Safety Factor");
                            edit_weeks.setHint("P");
                            edit_months.setHint("");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Safety Factor");
                            text1.setText("Short Term Pressure Rating");
                            edit_weeks.setHint("");
                            edit_months.setHint("P");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Short Term Str or Quick Burst Pr");
                            text1.setText("Short Term Pressure Rating");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");
                        }
                    }
                    // Inside-diameter pipe. With pos1 1, stress is PC*(DR + 1)/2, with the ratio
                    // in cnum2 and the class in cnum3.
                    if (pos == 43) {
                        if (pos1 == 0) {
                            unit_text.setText("Hydrostatic Design Stress");
                            text1.setText("Dim Ratio for Pipe Inside Dia");
                            edit_weeks.setHint("P");
                            edit_months.setHint("");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Dim Ratio for Pipe Inside Dia");
                            text1.setText("Pressure Class or Pressure Rating");
                            edit_weeks.setHint("");
                            edit_months.setHint("P");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Hydrostatic Design Stress");
                            text1.setText("Pressure Class or Pressure Rating");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");
                        }
                    }


                    // Outside-diameter pipe. With pos1 1, stress is PC*(DR - 1)/2. With pos1 2, DR
                    // = 2*S/PC + 1.
                    if (pos == 42) {
                        if (pos1 == 0) {
                            unit_text.setText("Hydrostatic Design Stress");
                            text1.setText("Dim Ratio for Pipe Outside Dia");
                            edit_weeks.setHint("P");
                            edit_months.setHint("");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Dim Ratio for Pipe Outside Dia");
                            text1.setText("Pressure Class or Pressure Rating");
                            edit_weeks.setHint("");
                            edit_months.setHint("P");
                        }
                        if (pos1 == 2) {
                            unit_text.setText("Hydrostatic Design Stress");
                            text1.setText("Pressure Class or Pressure Rating");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");
                        }
                    }

                    // Solving for vacuum pressure or diameter divides 12 times the load (cnum3) by
                    // the other known value (cnum2).
                    if (pos == 41) {
                        if (pos1 == 0) {
                            unit_text.setText("Internal Vacuum Pressure");
                            text1.setText("Inside Pipe Diameter");
                            edit_weeks.setHint("lb/ft^2");
                            edit_months.setHint("inch");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Inside Pipe Diameter");
                            text1.setText("Vacuum Load per Lt of Pipe");
                            edit_weeks.setHint("inch");
                            edit_months.setHint("lb/ft");
                        }
                        if (pos1 == 2) {
                            unit_text.setText("Internal Vacuum Pressure");
                            text1.setText("Vacuum Load per Lt of Pipe");
                            edit_weeks.setHint("lb/ft^2");
                            edit_months.setHint("lb/ft");
                        }
                    }

                    // Soil load inverses use the same 12*W/other quotient as the vacuum load.
                    if (pos == 40) {
                        if (pos1 == 0) {
                            unit_text.setText("Soil Weight Pressure");
                            text1.setText("Pipe Outside Diameter");
                            edit_weeks.setHint("lb/ft^2");
                            edit_months.setHint("inch");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Pipe Outside Diameter");
                            text1.setText("Soil Load Per Lt Of Pipe");
                            edit_weeks.setHint("inch");
                            edit_months.setHint("lb/ft");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Soil Weight Pressure");
                            text1.setText("Soil Load Per Lt Of Pipe");
                            edit_weeks.setHint("lb/ft^2");
                            edit_months.setHint("lb/ft");
                        }
                    }

                    // With pos1 1, the water height is (1 - Rw)*h/0.33. With pos1 2, the ground
                    // height is 0.33*hw/(1 - Rw).
                    if (pos == 39) {
                        if (pos1 == 0) {
                            unit_text.setText("Ht of Water above Pipe Top");
                            text1.setText("Ht of Gnd Surf above Pipe Top");
                            edit_weeks.setHint("ft");
                            edit_months.setHint("ft");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Ht of Gnd Surf above Pipe Top");
                            text1.setText("Water Buoyancy Factor");
                            edit_weeks.setHint("ft");
                            edit_months.setHint("");
                        }
                        if (pos1 == 2) {
                            unit_text.setText("Height of Water above Pipe Top");
                            text1.setText("Water Buoyancy Factor");
                            edit_weeks.setHint("ft");
                            edit_months.setHint("");
                        }
                    }

                    // With pos1 1, the cover depth goes in cnum2 and the pressure in cnum3, and
                    // convert() divides pressure by depth to give unit weight.
                    if (pos == 38) {
                        if (pos1 == 0) {
                            unit_text.setText("Soil Unit Weight");
                            text1.setText("Ht Pipe Top to Ground Surface");
                            edit_weeks.setHint("lb/ft^3");
                            edit_months.setHint("ft");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Ht Pipe Top to Ground Surface");
                            text1.setText("Pressure due to Soil Weight");
                            edit_weeks.setHint("lb");
                            edit_months.setHint("lb/ft^3");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Soil Unit Weight");
                            text1.setText("Pressure due to Soil Weight");
                            edit_weeks.setHint("lb/ft^3");
                            edit_months.setHint("lb/ft^2");

                        }
                    }

                    // In this branch pos1 0 lists unit weight before height, the reverse of
                    // funits. That is harmless because convert() multiplies the two.
                    if (pos == 37) {
                        if (pos1 == 0) {
                            unit_text.setText("Water Unit Weight");
                            text1.setText("Ht Water above Pipe Top");
                            edit_weeks.setHint("lb/ft^3");
                            edit_months.setHint("ft");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Water Unit Weight");
                            text1.setText("External Hydrostatic Pressure");
                            edit_weeks.setHint("lb/ft^3");
                            edit_months.setHint("lb/ft^2");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Ht Water above Pipe Top");
                            text1.setText("External Hydrostatic Pressure");
                            edit_weeks.setHint("ft");
                            edit_months.setHint("lb/ft^2");
                        }
                    }

                    // With pos1 1, area is top width times mean depth. With pos1 2, width is area
                    // divided by depth.
                    if (pos == 33) {
                        if (pos1 == 0) {
                            unit_text.setText("Area of Section Flow");
                            text1.setText("Top Water Surface Width");
                            edit_weeks.setHint("m^2");
                            edit_months.setHint("m");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Top Water Surface Width");
                            text1.setText("Mean Depth");
                            edit_weeks.setHint("m");
                            edit_months.setHint("m");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Area of Section Flow");
                            text1.setText("Mean Depth");
                            edit_weeks.setHint("m^2");
                            edit_months.setHint("m");
                        }
                    }

                    // Solving for a component pressure halves the internal pressure (cnum3) and
                    // subtracts the other component (cnum2).
                    if (pos == 32) {
                        if (pos1 == 0) {
                            unit_text.setText("Working Pressure");
                            text1.setText("Maximum Surge Pressure");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Maximum Surge Pressure");
                            text1.setText("Internal Pressure");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Working Pressure");
                            text1.setText("Internal Pressure");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");
                        }
                    }

                    // Solving for voids or solids subtracts the known part (cnum2) from the total
                    // volume (cnum3).
                    if (pos == 30) {
                        if (pos1 == 0) {
                            unit_text.setText("Voids Volume");
                            text1.setText("Solids Volume");
                            edit_weeks.setHint("m^3");
                            edit_months.setHint("m^3");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Solids Volume");
                            text1.setText("Total Volume");
                            edit_weeks.setHint("m^3");
                            edit_months.setHint("m^3");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Voids Volume");
                            text1.setText("Total Volume");
                            edit_weeks.setHint("m^3");
                            edit_months.setHint("m^3");
                        }
                    }
                    // For porosity, voids volume is total volume times porosity, and total volume
                    // is voids divided by porosity.
                    if (pos == 29) {
                        if (pos1 == 0) {
                            unit_text.setText("Voids Volume");
                            text1.setText("Total Volume");
                            edit_weeks.setHint("m^3");
                            edit_months.setHint("m^3");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Total Volume");
                            text1.setText("Porosity");
                            edit_weeks.setHint("m^3");
                            edit_months.setHint("");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Voids Volume");
                            text1.setText("Porosity");
                            edit_weeks.setHint("m^3");
                            edit_months.setHint("");
                        }
                    }
                    // For void ratio, voids volume is solids times ratio, and solids volume is
                    // voids divided by ratio.
                    if (pos == 28) {
                        if (pos1 == 0) {
                            unit_text.setText("Voids Volume");
                            text1.setText("Solids Volume");
                            edit_weeks.setHint("m^3");
                            edit_months.setHint("m^3");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Solids Volume");
                            text1.setText("Void Ratio");
                            edit_weeks.setHint("m^3");
                            edit_months.setHint("");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Voids Volume");
                            text1.setText("Void Ratio");
                            edit_weeks.setHint("m^3");
                            edit_months.setHint("");
                        }
                    }
                    // With pos1 1, flux is porosity times seepage velocity. With pos1 2, porosity
                    // is flux over seepage velocity.
                    if (pos == 27) {
                        if (pos1 == 0) {
                            unit_text.setText("Darcy Velocity or Flux");
                            text1.setText("Porosity");
                            edit_weeks.setHint("m/s");
                            edit_months.setHint("");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Porosity");
                            text1.setText("Seepage Velocity");
                            edit_weeks.setHint("");
                            edit_months.setHint("m/s");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Darcy Velocity or Flux");
                            text1.setText("Seepage Velocity");
                            edit_weeks.setHint("m/s");
                            edit_months.setHint("m/s");

                        }
                    }
                    // The inverses divide the flux (cnum3) by the known conductivity or gradient
                    // (cnum2).
                    if (pos == 26) {
                        if (pos1 == 0) {
                            unit_text.setText("Hydraulic Conductivity");
                            text1.setText("Hydraulic Gradient");
                            edit_weeks.setHint("m/s");
                            edit_months.setHint("");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Hydraulic Gradient");
                            text1.setText("Darcy Velocity or Flux");
                            edit_weeks.setHint("");
                            edit_months.setHint("m/s");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Hydraulic Conductivity");
                            text1.setText("Darcy Velocity or Flux");
                            edit_weeks.setHint("m/s");
                            edit_months.setHint("m/s");
                        }
                    }

                    // With pos1 2, hydraulic radius comes back as (C*n)^6 from roughness (cnum2)
                    // and coefficient (cnum3).
                    if (pos == 22) {
                        if (pos1 == 0) {
                            unit_text.setText("Roughness Coefficient");
                            text1.setText("Hydraulic Radius");
                            edit_weeks.setHint("");
                            edit_months.setHint("m");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Hydraulic Radius");
                            text1.setText("Chezy Coefficient");
                            edit_weeks.setHint("m");
                            edit_months.setHint("");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Roughness Coefficient");
                            text1.setText("Chezy Coefficient");
                            edit_weeks.setHint("");
                            edit_months.setHint("");

                        }
                    }


                    // Thrust is 12 times stress times area. Stress is thrust over 12 times area.
                    if (pos == 20) {
                        if (pos1 == 0) {
                            unit_text.setText("Thrust in Pipe Wall");
                            text1.setText("LT Compressive Stress");
                            edit_weeks.setHint("lb/ft");
                            edit_months.setHint("lb/in^2");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("LT Compressive Stress");
                            text1.setText("Req Wall Cross Sect Area");
                            edit_weeks.setHint("lb/in^2");
                            edit_months.setHint("inch");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Thrust in Pipe Wall");
                            text1.setText("Req Wall Cross Sect Area");
                            edit_weeks.setHint("lb/ft");
                            edit_months.setHint("inch");
                        }
                    }


                    // With pos1 1, water horsepower is brake horsepower times efficiency. With
                    // pos1 2, brake horsepower is water horsepower divided by efficiency.
                    if (pos == 15) {
                        if (pos1 == 0) {
                            unit_text.setText("Water Horsepower");
                            text1.setText("Brake Horsepower");
                            edit_weeks.setHint("HP");
                            edit_months.setHint("HP");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Brake Horsepower");
                            text1.setText("Pump Efficiency");
                            edit_weeks.setHint("HP");
                            edit_months.setHint("");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Water Horsepower");
                            text1.setText("Pump Efficiency");
                            edit_weeks.setHint("HP");
                            edit_months.setHint("");

                        }
                    }


                    // The inverses compute 3960 times horsepower (cnum3) divided by the known flow
                    // or head (cnum2).
                    if (pos == 13) {
                        if (pos1 == 0) {
                            unit_text.setText("Flow Rate/Discharge(gpm)");
                            text1.setText("Total Head(ft)");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Total Head(ft)");
                            text1.setText("Water Horsepower(HP)");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Flow Rate/Discharge(gpm)");
                            text1.setText("Water Horsepower(HP)");

                        }
                    }

                    // With pos1 1, weight in air is the equal-volume water weight times specific
                    // gravity. With pos1 2, the water weight is air weight divided by specific
                    // gravity.
                    if (pos == 0) {
                        if (pos1 == 0) {
                            unit_text.setText("Object in Air Wt(N)");
                            text1.setText("Equal Vol. of Water Wt(N)");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Equal Vol of Water Wt(N)");
                            text1.setText("Specific Gravity");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Object in Air Wt(N)");
                            text1.setText("Specific Gravity");

                        }
                    }

                    // Same inverses as formula 0, with the submerged weight loss in place of the
                    // water weight.
                    if (pos == 3) {
                        if (pos1 == 0) {
                            unit_text.setText("Object in Air Wt(N)");
                            text1.setText("Submerged in Water Wt Loss(N)");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Submerged in Water Wt Loss(N)");
                            text1.setText("Specific Gravity");
                        }
                        if (pos1 == 2) {
                            unit_text.setText("Object in Air Wt(N)");
                            text1.setText("Specific Gravity");

                        }
                    }

                    // Solving for area or velocity divides the flow rate (cnum3) by the other
                    // known value (cnum2).
                    if (pos == 4) {
                        if (pos1 == 0) {
                            unit_text.setText("Flow Area(m^2)");
                            text1.setText("Flow Velocity(m/s)");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Flow Velocity(m/s)");
                            text1.setText("Flow Rate(m^3/s)");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Flow Area(m^2)");
                            text1.setText("Flow Rate(m^3/s)");
                        }
                    }

                    // With pos1 1, force is area times pressure. With pos1 2, area is force over
                    // pressure.
                    if (pos == 5) {
                        if (pos1 == 0) {
                            unit_text.setText("Force(N)");
                            text1.setText("Area(m^2)");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Area(m^2)");
                            text1.setText("Pressure(N/m^2)");
                        }
                        if (pos1 == 2) {
                            unit_text.setText("Force(N)");
                            text1.setText("Pressure(N/m^2)");
                        }
                    }

                    // Both inverses subtract the known pressure (cnum2) from the absolute pressure
                    // (cnum3).
                    if (pos == 6) {
                        if (pos1 == 0) {
                            unit_text.setText("Gauge Pressure(P)");
                            text1.setText("Atm Pressure(P)");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Atm Pressure(P)");
                            text1.setText("Absolute Pressure(P)");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Gauge Pressure(P)");
                            text1.setText("Absolute Pressure(P)");

                        }
                    }

                    // With pos1 1, velocity is sqrt(2g*h/K). With pos1 2, K = 2g*h/v^2.
                    if (pos == 12) {
                        if (pos1 == 0) {
                            unit_text.setText("Velocity(m/s)");
                            text1.setText("Closed Conduits E Loss Coef");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Closed Conduits E Loss Coef");
                            text1.setText("Head Loss(m)");
                        }
                        if (pos1 == 2) {
                            unit_text.setText("Velocity(m/s)");
                            text1.setText("Head Loss(m)");
                        }
                    }


                    if (edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("")) {
                        //DO NOTHING

                    }else {
                        convert();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
                    }
                }
                // One input in this branch. The label alternates between bulk modulus and
                // compressibility, and convert() returns the reciprocal either way.
                if (pos == 7) {
                    if (pos == 7) {
                        if (pos1 == 0) {
                            unit_text.setText("Bulk Modulus(P)");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Compressibility(m^2/N)");
                        }

                    }

                    if (edit_weeks.getText().toString().equals("")) {
                        //DO NOTHING

                    }else {
                        convert();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
                    }
                }

                // Three-input group. unit_text, text1 and text3 label edit_weeks, edit_months and
                // edit_years, which are cnum2, cnum3 and cnum4.
                if (pos == 51
                        || pos == 49
                        || pos == 47
                        || pos == 44
                        || pos == 9
                        || pos == 10
                        ||  pos == 11
                        ||  pos == 14
                        || pos == 17
                        ||  pos == 18
                        ||  pos == 21
                        ||  pos == 23
                        ||  pos == 24
                        || pos == 25
                        ||  pos == 31 ) {

                    // When pos1 is above 0, the inputs are the remaining funits entries from index
                    // 1 upward, then funits[0] last. For pos1 2 that is wave velocity, gravity,
                    // then surge pressure.
                    if (pos == 51) {
                        if (pos1 == 0) {
                            unit_text.setText("Pressure Wave Velocity");
                            text1.setText("Fluid Velocity Change");
                            text3.setText("Acceleration of Gravity");
                            edit_weeks.setHint("ft/s");
                            edit_months.setHint("ft/s");
                            edit_years.setHint("ft/s^2");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Fluid Velocity Change");
                            text1.setText("Acceleration of Gravity");
                            text3.setText("Max Surge P for Water");
                            edit_weeks.setHint("ft/s");
                            edit_months.setHint("ft/s^2");
                            edit_years.setHint("lb/in^2");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Pressure Wave Velocity");
                            text1.setText("Acceleration of Gravity");
                            text3.setText("Max Surge P for Water");
                            edit_weeks.setHint("ft/s");
                            edit_months.setHint("ft/s^2");
                            edit_years.setHint("lb/in^2");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Pressure Wave Velocity");
                            text1.setText("Fluid Velocity Change");
                            text3.setText("Max Surge P for Water");
                            edit_weeks.setHint("ft/s");
                            edit_months.setHint("ft/s");
                            edit_years.setHint("lb/in^2");

                        }

                    }

                    // Surge head inverses: wave velocity is H*g/dv, and gravity is a*dv/H, with H
                    // always the last input.
                    if (pos == 49) {
                        if (pos1 == 0) {
                            unit_text.setText("Pressure Wave Velocity");
                            text1.setText("Fluid Velocity Change");
                            text3.setText("Acceleration of Gravity");
                            edit_weeks.setHint("m/s");
                            edit_months.setHint("m/s");
                            edit_years.setHint("m/s^2");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Fluid Velocity Change");
                            text1.setText("Acceleration of Gravity");
                            text3.setText("Max Surge P Head in Lt of Fluid");
                            edit_weeks.setHint("m/s");
                            edit_months.setHint("m/s^2");
                            edit_years.setHint("m");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Pressure Wave Velocity");
                            text1.setText("Acceleration of Gravity");
                            text3.setText("Max Surge P Head in Lt of Fluid");
                            edit_weeks.setHint("m/s");
                            edit_months.setHint("m/s^2");
                            edit_years.setHint("m");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Pressure Wave Velocity");
                            text1.setText("Fluid Velocity Change");
                            text3.setText("Max Surge P Head in Lt of Fluid");
                            edit_weeks.setHint("m/s");
                            edit_months.setHint("m/s");
                            edit_years.setHint("m");

                        }

                    }

                    // Steel pipe inverses: stress and thickness both come from P*D/(2*other), and
                    // diameter comes from 2*S*t/P.
                    if (pos == 47) {
                        if (pos1 == 0) {
                            unit_text.setText("Allowable Stress");
                            text1.setText("Wall Thickness");
                            text3.setText("Pipe Outside Diameter");
                            edit_weeks.setHint("P");
                            edit_months.setHint("m");
                            edit_years.setHint("m");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Wall Thickness");
                            text1.setText("Pipe Outside Diameter");
                            text3.setText("Pressure Rating");
                            edit_weeks.setHint("m");
                            edit_months.setHint("m");
                            edit_years.setHint("P");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Allowable Stress");
                            text1.setText("Pipe Outside Diameter");
                            text3.setText("Pressure Rating");
                            edit_weeks.setHint("P");
                            edit_months.setHint("m");
                            edit_years.setHint("P");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Allowable Stress");
                            text1.setText("Wall Thickness");
                            text3.setText("Pressure Rating");
                            edit_weeks.setHint("P");
                            edit_months.setHint("m");
                            edit_years.setHint("P");

                        }

                    }

                    // With pos1 1, stress is (PC + Ps)*(DR - 1)/2. Surge pressure reuses the
                    // forward expression, with the class in cnum4.
                    if (pos == 44) {
                        if (pos1 == 0) {
                            unit_text.setText("Hydrostatic Design Stress");
                            text1.setText("Dim Ratio for Pipe Inside Dia");
                            text3.setText("Surge Pressure");
                            edit_weeks.setHint("P");
                            edit_months.setHint("");
                            edit_years.setHint("P");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Dim Ratio for Pipe Inside Dia");
                            text1.setText("Surge Pressure");
                            text3.setText("Pressure Class or Pressure Rating");
                            edit_weeks.setHint("");
                            edit_months.setHint("P");
                            edit_years.setHint("P");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Hydrostatic Design Stress");
                            text1.setText("Surge Pressure");
                            text3.setText("Pressure Class or Pressure Rating");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");
                            edit_years.setHint("P");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Hydrostatic Design Stress");
                            text1.setText("Dim Ratio for Pipe Inside Dia");
                            text3.setText("Pressure Class or Pressure Rating");
                            edit_weeks.setHint("P");
                            edit_months.setHint("");
                            edit_years.setHint("P");

                        }
                    }

                    // Ductile iron inverses: pressure and diameter both come from 2*S*t/other, and
                    // yield strength from P*D/(2*t).
                    if (pos == 31) {
                        if (pos1 == 0) {
                            unit_text.setText("Internal Pressure");
                            text1.setText("Outside Pipe Diameter");
                            text3.setText("Yield Strength");
                            edit_weeks.setHint("P");
                            edit_months.setHint("m");
                            edit_years.setHint("P");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Outside Pipe Diameter");
                            text1.setText("Yield Strength");
                            text3.setText("Net Pipe Wall Thickness");
                            edit_weeks.setHint("m");
                            edit_months.setHint("P");
                            edit_years.setHint("m");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Internal Pressure");
                            text1.setText("Yield Strength");
                            text3.setText("Net Pipe Wall Thickness");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");
                            edit_years.setHint("m");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Internal Pressure");
                            text1.setText("Outside Pipe Diameter");
                            text3.setText("Net Pipe Wall Thickness");
                            edit_weeks.setHint("P");
                            edit_months.setHint("m");
                            edit_years.setHint("m");

                        }
                    }

                    // Seepage inverses: flux and gross area both come from vs*Av/other, and voids
                    // area from v*A/vs.
                    if (pos == 25) {
                        if (pos1 == 0) {
                            unit_text.setText("Darcy Velocity or Flux");
                            text1.setText("Flow Gross Cross Sect Area");
                            text3.setText("Voids Eff Cross Sect Area");
                            edit_weeks.setHint("m");
                            edit_months.setHint("");
                            edit_years.setHint("m");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Flow Gross Cross Sect Area");
                            text1.setText("Voids Eff Cross Sect Area");
                            text3.setText("Seepage Velocity");
                            edit_weeks.setHint("");
                            edit_months.setHint("m");
                            edit_years.setHint("m");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Darcy Velocity or Flux");
                            text1.setText("Voids Eff Cross Sect Area");
                            text3.setText("Seepage Velocity");
                            edit_weeks.setHint("m");
                            edit_months.setHint("m");
                            edit_years.setHint("m");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Darcy Velocity or Flux");
                            text1.setText("Flow Gross Cross Sect Area");
                            text3.setText("Seepage Velocity");
                            edit_weeks.setHint("m");
                            edit_months.setHint("");
                            edit_years.setHint("m");

                        }
                    }

                    // With pos1 1, head 1 is h2 + L*i. With pos1 2, head 2 is h1 - L*i. Solving
                    // for length reuses the forward quotient.
                    if (pos == 24) {
                        if (pos1 == 0) {
                            unit_text.setText("Pressure Head at Point 1");
                            text1.setText("Pressure Head at Point 2");
                            text3.setText("Length of Column");
                            edit_weeks.setHint("m");
                            edit_months.setHint("");
                            edit_years.setHint("m");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Pressure Head at Point 2");
                            text1.setText("Length of Column");
                            text3.setText("Hydraulic Gradient");
                            edit_weeks.setHint("");
                            edit_months.setHint("m");
                            edit_years.setHint("m");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Pressure Head at Point 1");
                            text1.setText("Length of Column");
                            text3.setText("Hydraulic Gradient");
                            edit_weeks.setHint("m");
                            edit_months.setHint("m");
                            edit_years.setHint("m");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Pressure Head at Point 1");
                            text1.setText("Pressure Head at Point 2");
                            text3.setText("Hydraulic Gradient");
                            edit_weeks.setHint("m");
                            edit_months.setHint("");
                            edit_years.setHint("m");

                        }
                    }
                    // Every inverse divides the flow rate in cnum4 by the product of the two known
                    // values.
                    if (pos == 23) {
                        if (pos1 == 0) {
                            unit_text.setText("Hydraulic Conductivity");
                            text1.setText("Hydraulic Gradient");
                            text3.setText("Flow Cross Sectional Area");
                            edit_weeks.setHint("m/s");
                            edit_months.setHint("");
                            edit_years.setHint("m^2");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Hydraulic Gradient");
                            text1.setText("Flow Cross Sectional Area");
                            text3.setText("Flow Rate");
                            edit_weeks.setHint("");
                            edit_months.setHint("m^2");
                            edit_years.setHint("m^3/s");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Hydraulic Conductivity");
                            text1.setText("Flow Cross Sectional Area");
                            text3.setText("Flow Rate");
                            edit_weeks.setHint("m/s");
                            edit_months.setHint("m^2");
                            edit_years.setHint("m^3/s");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Hydraulic Conductivity");
                            text1.setText("Hydraulic Gradient");
                            text3.setText("Flow Rate");
                            edit_weeks.setHint("m/s");
                            edit_months.setHint("");
                            edit_years.setHint("m^3/s");

                        }
                    }

                    // Radius and slope both come from (V/C)^2 divided by the other known value.
                    // The coefficient comes from V/sqrt(R*S).
                    if (pos == 21) {
                        if (pos1 == 0) {
                            unit_text.setText("Chezy Coefficient");
                            text1.setText("Hydraulic Radius");
                            text3.setText("Slope");
                            edit_weeks.setHint("");
                            edit_months.setHint("m");
                            edit_years.setHint("");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Hydraulic Radius");
                            text1.setText("Slope");
                            text3.setText("Flow Velocity");
                            edit_weeks.setHint("m");
                            edit_months.setHint("");
                            edit_years.setHint("m/s");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Chezy Coefficient");
                            text1.setText("Slope");
                            text3.setText("Flow Velocity");
                            edit_weeks.setHint("");
                            edit_months.setHint("");
                            edit_years.setHint("m/s");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Chezy Coefficient");
                            text1.setText("Hydraulic Radius");
                            text3.setText("Flow Velocity");
                            edit_weeks.setHint("");
                            edit_months.setHint("m");
                            edit_years.setHint("m/s");

                        }
                    }


                    // Each part of the pipe pressure is the total (cnum4) minus the two known
                    // parts.
                    if (pos == 18) {
                        if (pos1 == 0) {
                            unit_text.setText("Pressure Due to Soil Weight");
                            text1.setText("Pressure Due to Wheel Load");
                            text3.setText("Internal Vacuum Pressure");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");
                            edit_years.setHint("P");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Pressure Due to Wheel Load");
                            text1.setText("Internal Vacuum Pressure");
                            text3.setText("Pressure on Pipe");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");
                            edit_years.setHint("P");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Pressure Due to Soil Weight");
                            text1.setText("Internal Vacuum Pressure");
                            text3.setText("Pressure on Pipe");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");
                            edit_years.setHint("P");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Pressure Due to Soil Weight");
                            text1.setText("Pressure Due to Wheel Load");
                            text3.setText("Pressure on Pipe");
                            edit_weeks.setHint("P");
                            edit_months.setHint("P");
                            edit_years.setHint("P");

                        }
                    }

                    // Same inverses as the steel pipe formula, because the aluminum rating shares
                    // P = 2*S*t/D.
                    if (pos == 17) {
                        if (pos1 == 0) {
                            unit_text.setText("Allowable Stress");
                            text1.setText("Wall Thickness");
                            text3.setText("Pipe Outside Diameter");
                            edit_weeks.setHint("P");
                            edit_months.setHint("m");
                            edit_years.setHint("m");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Wall Thickness");
                            text1.setText("Pipe Outside Diameter");
                            text3.setText("Pressure Rating");
                            edit_weeks.setHint("m");
                            edit_months.setHint("m");
                            edit_years.setHint("P");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Allowable Stress");
                            text1.setText("Pipe Outside Diameter");
                            text3.setText("Pressure Rating");
                            edit_weeks.setHint("P");
                            edit_months.setHint("m");
                            edit_years.setHint("P");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Allowable Stress");
                            text1.setText("Wall Thickness");
                            text3.setText("Pressure Rating");
                            edit_weeks.setHint("P");
                            edit_months.setHint("m");
                            edit_years.setHint("P");

                        }
                    }

                    // Flow and head both come from 3960*HP*E/(other*100). Efficiency reuses the
                    // forward expression, with horsepower in cnum4.
                    if (pos == 14) {
                        if (pos1 == 0) {
                            unit_text.setText("Flow Rate/Discharge");
                            text1.setText("Total Head");
                            text3.setText("Pump Efficiency");
                            edit_weeks.setHint("gpm");
                            edit_months.setHint("ft");
                            edit_years.setHint("");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Total Head");
                            text1.setText("Pump Efficiency");
                            text3.setText("Water Horsepower");
                            edit_weeks.setHint("ft");
                            edit_months.setHint("");
                            edit_years.setHint("HP");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Flow Rate/Discharge");
                            text1.setText("Pump Efficiency");
                            text3.setText("Water Horsepower");
                            edit_weeks.setHint("gpm");
                            edit_months.setHint("");
                            edit_years.setHint("HP");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Flow Rate/Discharge");
                            text1.setText("Total Head");
                            text3.setText("Water Horsepower");
                            edit_weeks.setHint("gpm");
                            edit_months.setHint("ft");
                            edit_years.setHint("HP");

                        }
                    }


                    // In these branches only edit_years gets a hint. edit_weeks and edit_months
                    // stay blank after the clear above.
                    if (pos == 10) {
                        if (pos1 == 0) {
                            unit_text.setText("Friction Coefficient");
                            text1.setText("Pipe Diameter(m)");
                            text3.setText("Hydraulic Grade Line Slope");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Pipe Diameter(m)");
                            text1.setText("Hydraulic Grade Line Slope");
                            text3.setText("Discharge/Fluid Flow Rate");
                            edit_years.setHint("(m^3/s)");
                        }
                        if (pos1 == 2) {
                            unit_text.setText("Friction Coefficient");
                            text1.setText("Hydraulic Grade Line Slope");
                            text3.setText("Discharge/Fluid Flow Rate");
                            edit_years.setHint("(m^3/s)");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Friction Coefficient");
                            text1.setText("Pipe Diameter(m)");
                            text3.setText("Discharge/Fluid Flow Rate");
                            edit_years.setHint("(m^3/s)");

                        }
                    }

                    // Hazen-Williams inverses raise the remaining quotient to 1/0.63 for the
                    // radius or 1/0.54 for the slope.
                    if (pos == 9) {
                        if (pos1 == 0) {
                            unit_text.setText("Friction Coefficient");
                            text1.setText("Hydraulic Radius(m)");
                            text3.setText("Hydraulic Grade Line Slope");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Hydraulic Radius(m)");
                            text1.setText("Hydraulic Grade Line Slope");
                            text3.setText("Mean Flow Velocity(m/s)");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Friction Coefficient");
                            text1.setText("Hydraulic Grade Line Slope");
                            text3.setText("Mean Flow Velocity(m/s)");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Friction Coefficient");
                            text1.setText("Hydraulic Radius(m)");
                            text3.setText("Mean Flow Velocity(m/s)");

                        }
                    }

                    // Manning inverses: the radius uses the exponent 1/0.66, and the slope is
                    // squared. Roughness reuses the velocity expression, dividing by the velocity
                    // in cnum4.
                    if (pos == 11) {
                        if (pos1 == 0) {
                            unit_text.setText("Hydraulic Radius(ft)");
                            text1.setText("Energy Grade Line Slope");
                            text3.setText("Roughness Coefficient");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Energy Grade Line Slope");
                            text1.setText("Roughness Coefficient");
                            text3.setText("Flow Velocity(f/s)");
                        }
                        if (pos1 == 2) {
                            unit_text.setText("Hydraulic Radius(ft)");
                            text1.setText("Roughness Coefficient");
                            text3.setText("Flow Velocity(f/s)");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Hydraulic Radius(ft)");
                            text1.setText("Energy Grade Line Slope");
                            text3.setText("Flow Velocity(f/s)");

                        }
                    }


                    if (edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("")) {
                        //DO NOTHING

                    }else {
                        convert();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
                    }
                }



                // Four-input group, where text4 and edit5 join the relabelling and carry cnum5.
                if (pos == 50
                        || pos == 8
                        || pos == 34
                        || pos == 36
                        ) {
                    // With pos1 4, gravity is solved from wave velocity, velocity change and unit
                    // weight, with surge pressure in edit5.
                    if (pos == 50) {
                        if (pos1 == 0) {
                            unit_text.setText("Pressure Wave Velocity");
                            text1.setText("Fluid Velocity Change");
                            text3.setText("Unit Weight of Fluid");
                            text4.setText("Acceleration of Gravity");
                            edit_weeks.setHint("ft/s");
                            edit_months.setHint("ft/s");
                            edit_years.setHint("lb/ft^3");
                            edit5.setHint("ft/s^2");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Fluid Velocity Change");
                            text1.setText("Unit Weight of Fluid");
                            text3.setText("Acceleration of Gravity");
                            text4.setText("Max Surge P for a Fluid");
                            edit_weeks.setHint("ft/s");
                            edit_months.setHint("lb/ft^3");
                            edit_years.setHint("ft/s^2");
                            edit5.setHint("lb/in^2");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Pressure Wave Velocity");
                            text1.setText("Unit Weight of Fluid");
                            text3.setText("Acceleration of Gravity");
                            text4.setText("Max Surge P for a Fluid");
                            edit_weeks.setHint("ft/s");
                            edit_months.setHint("lb/ft^3");
                            edit_years.setHint("ft/s^2");
                            edit5.setHint("lb/in^2");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Pressure Wave Velocity");
                            text1.setText("Fluid Velocity Change");
                            text3.setText("Acceleration of Gravity");
                            text4.setText("Max Surge P for a Fluid");
                            edit_weeks.setHint("ft/s");
                            edit_months.setHint("ft/s");
                            edit_years.setHint("ft/s^2");
                            edit5.setHint("lb/in^2");

                        }
                        if (pos1 == 4) {
                            unit_text.setText("Pressure Wave Velocity");
                            text1.setText("Fluid Velocity Change");
                            text3.setText("Unit Weight of Fluid");
                            text4.setText("Max Surge P for a Fluid");
                            edit_weeks.setHint("ft/s");
                            edit_months.setHint("ft/s");
                            edit_years.setHint("lb/ft^3");
                            edit5.setHint("lb/in^2");

                        }
                    }
                    // Permeameter: pos1 1 to 3 divide Q*L by the other two known values, and pos1
                    // 4 reuses K*A*dh/Q for the length.
                    if (pos == 36) {
                        if (pos1 == 0) {
                            unit_text.setText("Permeability Coefficient");
                            text1.setText("Cross Sectional Area");
                            text3.setText("Pressure Head Change");
                            text4.setText("Length Change");
                            edit_weeks.setHint("m^3/day-m^2");
                            edit_months.setHint("m^2");
                            edit_years.setHint("m");
                            edit5.setHint("m");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Cross Sectional Area");
                            text1.setText("Pressure Head Change");
                            text3.setText("Length Change");
                            text4.setText("Porous Medium Flow Rate");
                            edit_weeks.setHint("m^2");
                            edit_months.setHint("m");
                            edit_years.setHint("m");
                            edit5.setHint("m^3/s");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Permeability Coefficient");
                            text1.setText("Pressure Head Change");
                            text3.setText("Length Change");
                            text4.setText("Porous Medium Flow Rate");
                            edit_weeks.setHint("m^3/day-m^2");
                            edit_months.setHint("m");
                            edit_years.setHint("m");
                            edit5.setHint("m^3/s");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Permeability Coefficient");
                            text1.setText("Cross Sectional Area");
                            text3.setText("Length Change");
                            text4.setText("Porous Medium Flow Rate");
                            edit_weeks.setHint("m^3/day-m^2");
                            edit_months.setHint("m^2");
                            edit_years.setHint("m");
                            edit5.setHint("m^3/s");

                        }
                        if (pos1 == 4) {
                            unit_text.setText("Permeability Coefficient");
                            text1.setText("Cross Sectional Area");
                            text3.setText("Pressure Head Change");
                            text4.setText("Porous Medium Flow Rate");
                            edit_weeks.setHint("m^3/day-m^2");
                            edit_months.setHint("m^2");
                            edit_years.setHint("m");
                            edit5.setHint("m^3/s");

                        }
                    }

                    // With pos1 3 or 4, the quotient (Q/(Cd*A))^2/(2*other) gives gravity or head,
                    // whichever one is unknown.
                    if (pos == 34) {
                        if (pos1 == 0) {
                            unit_text.setText("Discharge Coefficient");
                            text1.setText("Orifice Area");
                            text3.setText("Gravitational Constant");
                            text4.setText("Center Line Head(m)");
                            edit_weeks.setHint("");
                            edit_months.setHint("m^2");
                            edit_years.setHint("m/s^2");
                            edit5.setHint("m");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Orifice Area");
                            text1.setText("Gravitational Constant");
                            text3.setText("Center Line Head");
                            text4.setText("Flow Rate");
                            edit_weeks.setHint("m^2");
                            edit_months.setHint("m/s^2");
                            edit_years.setHint("m");
                            edit5.setHint("m^3/s");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Discharge Coefficient");
                            text1.setText("Gravitational Constant");
                            text3.setText("Center Line Head");
                            text4.setText("Flow Rate");
                            edit_weeks.setHint("");
                            edit_months.setHint("m/s^2");
                            edit_years.setHint("m");
                            edit5.setHint("m^3/s");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Discharge Coefficient");
                            text1.setText("Orifice Area");
                            text3.setText("Center Line Head");
                            text4.setText("Flow Rate");
                            edit_weeks.setHint("");
                            edit_months.setHint("m^2");
                            edit_years.setHint("m");
                            edit5.setHint("m^3/s");

                        }
                        if (pos1 == 4) {
                            unit_text.setText("Discharge Coefficient");
                            text1.setText("Orifice Area");
                            text3.setText("Gravitational Constant");
                            text4.setText("Flow Rate");
                            edit_weeks.setHint("");
                            edit_months.setHint("m^2");
                            edit_years.setHint("m/s^2");
                            edit5.setHint("m^3/s");

                        }
                    }

                    // With pos1 4, bottom pressure, top pressure, gravity and density go to cnum2
                    // to cnum5. convert() reuses the density quotient, since (Pb - Pt)/(g*rho)
                    // equals the height.
                    if (pos == 8) {
                        if (pos1 == 0) {
                            unit_text.setText("Pressure Bottom of Column(P)");
                            text1.setText("Pressure Top of Column(P)");
                            text3.setText("Acceleration of Gravity(m/s^2)");
                            text4.setText("Ht of Depth Liquid Column(m)");

                        }
                        if (pos1 == 1) {
                            unit_text.setText("Pressure Top of Column(P)");
                            text1.setText("Acceleration of Gravity(m/s^2)");
                            text3.setText("Ht of Depth Liquid Column(m)");
                            text4.setText("Fluid Density(kg/m^3)");

                        }
                        if (pos1 == 2) {
                            unit_text.setText("Pressure Bottom of Column(P)");
                            text1.setText("Acceleration of Gravity(m/s^2)");
                            text3.setText("Ht of Depth Liquid Column(m)");
                            text4.setText("Fluid Density(kg/m^3)");

                        }
                        if (pos1 == 3) {
                            unit_text.setText("Pressure Bottom of Column(P)");
                            text1.setText("Pressure Top of Column(P)");
                            text3.setText("Ht of Depth Liquid Column(m)");
                            text4.setText("Fluid Density(kg/m^3)");

                        }
                        if (pos1 == 4) {
                            unit_text.setText("Pressure Bottom of Column(P)");
                            text1.setText("Pressure Top of Column(P)");
                            text3.setText("Acceleration of Gravity(m/s^2)");
                            text4.setText("Fluid Density(kg/m^3)");

                        }
                    }

                    if (edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("") || edit5.getText().toString().equals("")) {
                        //DO NOTHING

                    }else {
                        convert();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
                    }
                }
            }
        });

        // The dialog is shown at once, and the relabelling runs only when a row is tapped.
        AlertDialog alert = builder.create();
        alert.show();


    }

	/**
	 * Parses each non-empty field, then evaluates the formula chosen by pos and pos1. An empty
	 * field is skipped, not zeroed, so its cnum keeps the last parsed value (0.0 before any
	 * parse). Text that parseDouble rejects shows a message and no result is computed.
	 * Division by zero gives Infinity or NaN, not an exception, and that text is what gets
	 * displayed.
	 */
	private void convert() {
		// All eight fields are parsed inside one try. A bad field stops the run before any result,
		// but fields parsed before it keep their newly assigned values.
		try {
		// A field may hold a plain number or a slash chain such as "3/4" or "1/2/4", which is
		// divided left to right.
		if (!edit_days.getText().toString().equals("")) {
			String inputString = "" + edit_days.getText().toString();
			// Any "/" switches to piecewise parsing, because Double.parseDouble alone rejects the
			// slash.
			boolean p = inputString.contains("/");
			if (p == true) {
				// split drops trailing empty strings, so "3/" parses as 3. "/4" gives an empty
				// first piece, which parseDouble rejects.
				String[] pieces = inputString.split("/");
				// Text made only of slashes, such as "/", splits into an empty array. It is
				// reported through the same catch as any other bad number.
				if (pieces.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[pieces.length];
				// Left-to-right division: "1/2/4" gives 1, then 0.5, then 0.125.
				for (int i = 0; i < pieces.length; i++) {
					deci[i] = Double.parseDouble(pieces[i]);
					if (i == 0) {
						cnum = deci[i];
					} else {
						cnum = (cnum / deci[i]);
					}
				}
			} else {
				// parseDouble trims surrounding whitespace and accepts exponent forms such as
				// "1e3". It rejects grouping commas, so "1,000" triggers the message.
				cnum = Double.parseDouble(edit_days.getText().toString());
			}
		}
		// Same steps for edit_weeks, into cnum2.
		if (!edit_weeks.getText().toString().equals("")) {
			String inputString = "" + edit_weeks.getText().toString();
			boolean p = inputString.contains("/");
			if (p == true) {
				String[] pieces = inputString.split("/");
				if (pieces.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[pieces.length];
				for (int i = 0; i < pieces.length; i++) {
					deci[i] = Double.parseDouble(pieces[i]);
					if (i == 0) {
						cnum2 = deci[i];
					} else {
						cnum2 = (cnum2 / deci[i]);
					}
				}
			} else {
				cnum2 = Double.parseDouble(edit_weeks.getText().toString());
			}
		}
		// Same steps for edit_months, into cnum3.
		if (!edit_months.getText().toString().equals("")) {
			String inputString = "" + edit_months.getText().toString();
			boolean p = inputString.contains("/");
			if (p == true) {
				String[] pieces = inputString.split("/");
				if (pieces.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[pieces.length];
				for (int i = 0; i < pieces.length; i++) {
					deci[i] = Double.parseDouble(pieces[i]);
					if (i == 0) {
						cnum3 = deci[i];
					} else {
						cnum3 = (cnum3 / deci[i]);
					}
				}
			} else {
				cnum3 = Double.parseDouble(edit_months.getText().toString());
			}
		}
		// Same steps for edit_years, into cnum4.
		if (!edit_years.getText().toString().equals("")) {
			String inputString = "" + edit_years.getText().toString();
			boolean p = inputString.contains("/");
			if (p == true) {
				String[] pieces = inputString.split("/");
				if (pieces.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[pieces.length];
				for (int i = 0; i < pieces.length; i++) {
					deci[i] = Double.parseDouble(pieces[i]);
					if (i == 0) {
						cnum4 = deci[i];
					} else {
						cnum4 = (cnum4 / deci[i]);
					}
				}
			} else {
				cnum4 = Double.parseDouble(edit_years.getText().toString());
			}
		}
		// Same steps for edit5, into cnum5.
		if (!edit5.getText().toString().equals("")) {
			String inputString = "" + edit5.getText().toString();
			boolean p = inputString.contains("/");
			if (p == true) {
				String[] pieces = inputString.split("/");
				if (pieces.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[pieces.length];
				for (int i = 0; i < pieces.length; i++) {
					deci[i] = Double.parseDouble(pieces[i]);
					if (i == 0) {
						cnum5 = deci[i];
					} else {
						cnum5 = (cnum5 / deci[i]);
					}
				}
			} else {
				cnum5 = Double.parseDouble(edit5.getText().toString());
			}
		}
		// edit1, edit2 and edit3 follow into cnum6, cnum7 and cnum8 whenever they hold text,
		// whatever formula is chosen.
		if (!edit1.getText().toString().equals("")) {
			String inputString = "" + edit1.getText().toString();
			boolean p = inputString.contains("/");
			if (p == true) {
				String[] pieces = inputString.split("/");
				if (pieces.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[pieces.length];
				for (int i = 0; i < pieces.length; i++) {
					deci[i] = Double.parseDouble(pieces[i]);
					if (i == 0) {
						cnum6 = deci[i];
					} else {
						cnum6 = (cnum6 / deci[i]);
					}
				}
			} else {
				cnum6 = Double.parseDouble(edit1.getText().toString());
			}
		}
		if (!edit2.getText().toString().equals("")) {
			String inputString = "" + edit2.getText().toString();
			boolean p = inputString.contains("/");
			if (p == true) {
				String[] pieces = inputString.split("/");
				if (pieces.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[pieces.length];
				for (int i = 0; i < pieces.length; i++) {
					deci[i] = Double.parseDouble(pieces[i]);
					if (i == 0) {
						cnum7 = deci[i];
					} else {
						cnum7 = (cnum7 / deci[i]);
					}
				}
			} else {
				cnum7 = Double.parseDouble(edit2.getText().toString());
			}
		}
		if (!edit3.getText().toString().equals("")) {
			String inputString = "" + edit3.getText().toString();
			boolean p = inputString.contains("/");
			if (p == true) {
				String[] pieces = inputString.split("/");
				if (pieces.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[pieces.length];
				for (int i = 0; i < pieces.length; i++) {
					deci[i] = Double.parseDouble(pieces[i]);
					if (i == 0) {
						cnum8 = deci[i];
					} else {
						cnum8 = (cnum8 / deci[i]);
					}
				}
			} else {
				cnum8 = Double.parseDouble(edit3.getText().toString());
			}
		}
		} catch (NumberFormatException e) {
			// The toast appears once, for the first field that fails. Returning here leaves the
			// result view and the database untouched.
			Toast.makeText(this, "One or more fields is not a valid number",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// grid is overwritten by whichever branch matches. The text shown comes only from
		// dispString, which stays empty if no pos1 branch of the formula matches.
		double grid = 0;
		// Inputs map as edit_days to cnum, edit_weeks to cnum2, edit_months to cnum3, edit_years
		// to cnum4 and edit5 to cnum5. Appending a double uses Double.toString, so 0.0001 shows as
		// 1.0E-4 and 12345678.0 as 1.2345678E7, with no rounding.
		StringBuilder dispString = new StringBuilder();
		// Specific gravity is weight in air over the weight of an equal water volume: 10 N / 4 N =
		// 2.5. pos1 2 recovers the water weight as 10 / 2.5 = 4 N.
		if (pos == 0) {
			if (pos1 == 0) {
				grid = cnum2 / cnum3;
				dispString.append(grid);
			}
			if (pos1 == 1) {
				grid = cnum2 * cnum3;
				dispString.append(grid + " N");
			}
			if (pos1 == 2) {
				grid = cnum2 / cnum3;
				dispString.append(grid + " N");
			}
		}
		// Broad-crested weir Q = C*h2*b*sqrt(2g*(h1 - h2)). With b 2, h1 1.0, h2 0.6 and C 0.5,
		// the result is 0.6*sqrt(7.848), about 1.68 m^3/s. If h2 exceeds h1, the root becomes NaN.
		if (pos == 1) {
			double slope = cnum2 - cnum3;
			double grav = 9.81;
			grid = cnum4 * cnum3 * cnum * Math.pow(2 * grav * slope, 0.5);
			dispString.append("Water Flow Rate: " + grid + " m^3/s");
		}
		// Rectangular weir: with H 0.25, b 1.5 and C 0.6, the result is 0.9*4.429*0.125 = 0.498,
		// times 2/3, about 0.332 m^3/s.
		if (pos == 2) {
			double grav = 9.81;
			grid = (2.0 / 3.0) * ((cnum3 * cnum2) * Math.pow(2.0 * grav, 0.5)
					* Math.pow(cnum, 3.0 / 2.0));
			dispString.append("Flow Rate: " + grid + " m^3/s");
		}
		// Same arithmetic as formula 0. The second input is the weight lost when submerged.
		if (pos == 3) {
			if (pos1 == 0) {
				grid = cnum2 / cnum3;
				dispString.append(grid);
			}
			if (pos1 == 1) {
				grid = cnum2 * cnum3;
				dispString.append(grid + " N");
			}
			if (pos1 == 2) {
				grid = cnum2 / cnum3;
				dispString.append(grid + " N");
			}
		}
		// Q = A*v, so 2 m^2 at 3 m/s gives 6 m^3/s. Both inverses divide the rate in cnum3 by the
		// known value in cnum2.
		if (pos == 4) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3;
				dispString.append(grid + " m^3/s");
			}
			if (pos1 == 1) {
				grid = cnum3 / cnum2;
				dispString.append(grid + " m^2");
			}
			if (pos1 == 2) {
				grid = cnum3 / cnum2;
				dispString.append(grid + " m/s");
			}
		}
		// Pressure is force over area: 100 N on 0.5 m^2 gives 200 N/m^2.
		if (pos == 5) {
			if (pos1 == 0) {
				grid = cnum2 / cnum3;
				dispString.append(grid + " N/m^2");
			}
			if (pos1 == 1) {
				grid = cnum3 * cnum2;
				dispString.append(grid + " N");
			}
			if (pos1 == 2) {
				grid = cnum2 / cnum3;
				dispString.append(grid + " m^2");
			}
		}
		// Absolute pressure is gauge plus atmospheric, for example 200 + 101 = 301. The unit is
		// appended once, after the pos1 tests, because all three cases share it.
		if (pos == 6) {
			if (pos1 == 0) {
				grid = cnum2 + cnum3;
			}
			if (pos1 == 1) {
				grid = cnum3 - cnum2;
			}
			if (pos1 == 2) {
				grid = cnum3 - cnum2;
			}
			dispString.append(grid + " P");
		}
		// Both cases compute 1/cnum2 because the two quantities are reciprocals. A modulus of
		// 2.0E9 P gives 5.0E-10 m^2/N.
		if (pos == 7) {
			if (pos1 == 0) {
				grid = 1 / cnum2;
				dispString.append(grid + " m^2/N");
			}
			if (pos1 == 1) {
				grid = 1 / cnum2;
				dispString.append(grid + " P");
			}

		}
		// Density is (Pb - Pt)/(g*h). With Pb 200000, Pt 100000, g 9.81 and h 10, the density is
		// about 1019.4 kg/m^3.
		if (pos == 8) {
			if (pos1 == 0) {
				grid = (cnum2 - cnum3) / (cnum4 * cnum5);
				dispString.append(grid + " kg/m^3");
			}
			if (pos1 == 1) {
				grid = cnum2 + (cnum3 * cnum4 * cnum5);
				dispString.append(grid + " P");
			}
			if (pos1 == 2) {
				grid = cnum2 - (cnum5 * cnum3 * cnum4);
				dispString.append(grid + " P");
			}
			// Solving for g or h needs the same quotient because the inputs shift: cnum4 and cnum5
			// then hold the other two of g, h and density.
			if (pos1 == 3 || pos1 == 4) {
				grid = (cnum2 - cnum3) / (cnum4 * cnum5);
				if (pos1 == 3) {
					dispString.append(grid + " m/s^2");
				} else {
					dispString.append(grid + " m");
				}
			}
		}
		// Hazen-Williams v = 0.85*C*R^0.63*S^0.54. With C 100, R 0.5 and S 0.01, the result is
		// 85*0.646*0.0832, about 4.57 m/s.
		if (pos == 9) {
			if (pos1 == 0) {
				grid = 0.85 * cnum2 * Math.pow(cnum3, 0.63)
						* Math.pow(cnum4, 0.54);
				dispString.append(grid + " m/s");
			}
			if (pos1 == 1) {
				grid = cnum4 / (0.85 * Math.pow(cnum2, 0.63) * Math.pow(cnum3,
						0.54));
				dispString.append(grid);
			}
			if (pos1 == 2) {
				grid = Math.pow(
						cnum4 / (0.85 * cnum2 * Math.pow(cnum3, 0.54)),
						1 / 0.63);
				dispString.append(grid + " m");
			}
			if (pos1 == 3) {
				grid = Math.pow(
						cnum4 / (0.85 * cnum2 * Math.pow(cnum3, 0.63)),
						1 / 0.54);
				dispString.append(grid);
			}
		}
		// Q = 0.285*C*D^2.63*S^0.54. The inverses follow the velocity formula, with 2.63 as the
		// diameter exponent.
		if (pos == 10) {
			if (pos1 == 0) {
				grid = 0.285 * cnum2 * Math.pow(cnum3, 2.63)
						* Math.pow(cnum4, 0.54);
				dispString.append(grid + " m^3/s");
			}
			if (pos1 == 1) {
				grid = cnum4 / (0.285 * Math.pow(cnum2, 2.63) * Math.pow(cnum3,
						0.54));
				dispString.append(grid);
			}
			if (pos1 == 2) {
				grid = Math.pow(
						cnum4 / (0.285 * cnum2 * Math.pow(cnum3, 0.54)), 1 / 2.63);
				dispString.append(grid + " m");
			}
			if (pos1 == 3) {
				grid = Math.pow(
						cnum4 / (0.285 * cnum2 * Math.pow(cnum3, 2.63)),
						1 / 0.54);
				dispString.append(grid);
			}
		}
		// Manning V = 1.49*R^0.66*sqrt(S)/n in feet. With R 2, S 0.001 and n 0.013, the result is
		// 2.354*0.0316/0.013, about 5.73 ft/s.
		if (pos == 11) {
			if (pos1 == 0) {
				grid = 1.49 * Math.pow(cnum2, 0.66) * Math.pow(cnum3, 0.5)
						/ cnum4;
				dispString.append(grid + " foot/second");
			}
			if (pos1 == 1) {
				grid = Math.pow(cnum4 * cnum3 / (1.49 * Math.pow(cnum2, 0.5)),
						1 / 0.66);
				dispString.append(grid + " foot");
			}
			if (pos1 == 2) {
				grid = Math.pow(cnum4 * cnum3 / (1.49 * Math.pow(cnum2, 0.66)),
						2.0);
				dispString.append(grid);
			}
			if (pos1 == 3) {
				grid = 1.49 * Math.pow(cnum2, 0.66) * Math.pow(cnum3, 0.5)
						/ cnum4;
				dispString.append(grid);
			}
		}
		// Minor loss h = K*v^2/(2g), with g 9.8 here rather than the 9.81 the weirs use. With v 2
		// and K 0.5, the loss is 2/19.6, about 0.102 m.
		if (pos == 12) {
			double grav = 9.8;
			if (pos1 == 0) {
				grid = cnum3 * cnum2 * cnum2 / (2.0 * grav);
				dispString.append(grid + " m");
			}
			if (pos1 == 1) {
				grid = Math.sqrt(2.0 * grav * cnum3 / cnum2);
				dispString.append(grid + " m/s");
			}
			if (pos1 == 2) {
				grid = 2 * grav * cnum3 / (cnum2 * cnum2);
				dispString.append(grid);
			}
		}
		// Water horsepower is Q*H/3960 with gpm and feet: 500 gpm at 79.2 ft gives 10 HP.
		if (pos == 13) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3 / 3960.0;
				dispString.append(grid + " HP");
			}
			if (pos1 == 1) {
				grid = 3960.0 * cnum3 / cnum2;
				dispString.append(grid + " gpm");
			}
			if (pos1 == 2) {
				grid = 3960.0 * cnum3 / cnum2;
				dispString.append(grid + " ft");
			}
		}
		// Brake horsepower with efficiency in percent is 100*Q*H/(3960*E). With 500 gpm, 79.2 ft
		// and 80, the result is 12.5. The float literal 100.f widens to exactly 100.0.
		if (pos == 14) {
			if (pos1 == 0) {
				grid = 100.f * cnum2 * cnum3 / (3960.0 * cnum4);
				dispString.append(grid + " HP");
			}
			if (pos1 == 1) {
				grid = 3960.0 * cnum4 * cnum3 / (cnum2 * 100.f);
				dispString.append(grid + " gpm");
			}
			if (pos1 == 2) {
				grid = 3960.0 * cnum4 * cnum3 / (cnum2 * 100.f);
				dispString.append(grid + " ft");
			}
			if (pos1 == 3) {
				grid = 100.f * cnum2 * cnum3 / (3960.0 * cnum4);
				dispString.append(grid);
			}
		}
		// Efficiency as a plain ratio: 8 HP of water power over 10 HP of brake power gives 0.8.
		if (pos == 15) {
			if (pos1 == 0) {
				grid = cnum2 / cnum3;
				dispString.append(grid);
			}
			if (pos1 == 1) {
				grid = cnum2 * cnum3;
				dispString.append(grid + " HP");
			}
			if (pos1 == 2) {
				grid = cnum2 / cnum3;
				dispString.append(grid + " HP");
			}
		}
		// Venturi Q = A2*sqrt(2*(P1 - P2)/(rho*(1 - (A2/A1)^2))). With A1 0.02, A2 0.01, P1
		// 120000, P2 100000 and rho 1000, the root is sqrt(53.33), about 7.30, so Q is about
		// 0.0730 m^3/s.
		if (pos == 16) {
			grid = cnum2
					* Math.sqrt(2.0
							* (cnum3 - cnum4)
							/ (cnum5 * (1.0 - (cnum2 / cnum) * (cnum2 / cnum))));
			dispString.append("Flow Rate: " + grid + " m^3/s");
		}
		// P = 2*S*t/D: S 1.0E8, t 0.005 and D 0.2 give 5000000 P. The inverses pair up because the
		// labels shift the inputs into cnum2 to cnum4.
		if (pos == 17) {
			if (pos1 == 0) {
				grid = 2.0 * cnum2 * cnum3 / cnum4;
				dispString.append(grid + " P");
			}
			if (pos1 == 1) {
				grid = cnum4 * cnum3 / (2.0 * cnum2);
				dispString.append(grid + " P");
			}
			if (pos1 == 2) {
				grid = cnum4 * cnum3 / (2.0 * cnum2);
				dispString.append(grid + " m");
			}
			if (pos1 == 3) {
				grid = 2.0 * cnum2 * cnum3 / cnum4;
				dispString.append(grid + " m");
			}
		}
		// Total pipe pressure is the sum of three parts. Each inverse subtracts the two known
		// parts from the total in cnum4.
		if (pos == 18) {
			if (pos1 == 0) {
				grid = cnum2 + cnum3 + cnum4;
				dispString.append(grid + " P");
			}
			if (pos1 == 1) {
				grid = cnum4 - cnum2 - cnum3;
				dispString.append(grid + " P");
			}
			if (pos1 == 2) {
				grid = cnum4 - cnum2 - cnum3;
				dispString.append(grid + " P");
			}
			if (pos1 == 3) {
				grid = cnum4 - cnum2 - cnum3;
				dispString.append(grid + " P");
			}
		}
		// Wall thrust is P*D/24, with D in inches. Dividing by 12 converts to feet, and dividing
		// by 2 takes half the diameter. 1000 lb/ft^2 on a 24 inch pipe gives 1000 lb/ft.
		if (pos == 19) {
			grid = (cnum * cnum2) / (12.0 * 2.0);
			dispString.append(grid + " lb/ft");
		}
		// Required area is T/(12*fc): 6000 lb/ft against 10000 lb/in^2 gives 0.05.
		if (pos == 20) {
			if (pos1 == 0) {
				grid = cnum2 / (12 * cnum3);
				dispString.append(grid + " inch");
			}
			if (pos1 == 1) {
				grid = 12 * cnum3 * cnum2;
				dispString.append(grid + " lb/ft");
			}
			if (pos1 == 2) {
				grid = cnum2 / (12 * cnum3);
				dispString.append(grid + " lb/in^2");
			}
		}
		// Chezy V = C*sqrt(R*S): C 50, R 1 and S 0.0004 give 1 m/s. R and S come from one shared
		// expression.
		if (pos == 21) {
			if (pos1 == 0) {
				grid = cnum2 * Math.sqrt(cnum3 * cnum4);
				dispString.append(grid + " m/s");
			}
			if (pos1 == 1) {
				grid = cnum4 / Math.sqrt(cnum2 * cnum3);
				dispString.append(grid);
			}
			if (pos1 == 2) {
				grid = (1.0 / cnum3) * ((cnum4 / cnum2) * (cnum4 / cnum2));
				dispString.append(grid + " m");
			}
			if (pos1 == 3) {
				grid = (1.0 / cnum3) * ((cnum4 / cnum2) * (cnum4 / cnum2));
				dispString.append(grid);
			}
		}
		// C = R^(1/6)/n: n 0.015 and R 1 give about 66.67. Solving for R gives (C*n)^6.
		if (pos == 22) {
			if (pos1 == 0) {
				grid = (1.0 / cnum2) * Math.pow(cnum3, 1.0 / 6.0);
				dispString.append(grid);
			}
			if (pos1 == 1) {
				grid = (1.0 / cnum3) * Math.pow(cnum2, 1.0 / 6.0);
				dispString.append(grid);
			}
			if (pos1 == 2) {
				grid = Math.pow(cnum3 * cnum2, 6.0);
				dispString.append(grid + " m");
			}
		}
		// Q = K*i*A. Each inverse divides Q in cnum4 by the product of the two known factors.
		if (pos == 23) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3 * cnum4;
				dispString.append(grid + " m^3/s");
			}
			if (pos1 == 1) {
				grid = cnum4 / (cnum2 * cnum3);
				dispString.append(grid + " m/s");
			}
			if (pos1 == 2) {
				grid = cnum4 / (cnum2 * cnum3);
				dispString.append(grid);
			}
			if (pos1 == 3) {
				grid = cnum4 / (cnum2 * cnum3);
				dispString.append(grid + " m^2");
			}
		}
		// Gradient i = (h1 - h2)/L: 10, 6 and 20 give 0.2. Solving for length reuses this
		// quotient, with i in cnum4.
		if (pos == 24) {
			if (pos1 == 0) {
				grid = (cnum2 - cnum3) / cnum4;
				dispString.append(grid + " m");
			}
			if (pos1 == 1) {
				grid = cnum2 + cnum3 * cnum4;
				dispString.append(grid + " m");
			}
			if (pos1 == 2) {
				grid = cnum2 - cnum3 * cnum4;
				dispString.append(grid);
			}
			if (pos1 == 3) {
				grid = (cnum2 - cnum3) / cnum4;
				dispString.append(grid + " m");
			}
		}
		// Seepage velocity is flux times gross area over voids area. The four cases reduce to two
		// expressions because each label set shifts the inputs.
		if (pos == 25) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3 / cnum4;
				dispString.append(grid + " m");
			}
			if (pos1 == 1) {
				grid = cnum4 * cnum3 / cnum2;
				dispString.append(grid + " m");
			}
			if (pos1 == 2) {
				grid = cnum4 * cnum3 / cnum2;
				dispString.append(grid);
			}
			if (pos1 == 3) {
				grid = cnum2 * cnum3 / cnum4;
				dispString.append(grid + " m");
			}
		}
		// Flux is conductivity times gradient: 0.001 m/s times 0.5 gives 0.0005 m/s.
		if (pos == 26) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3;
				dispString.append(grid + " m/s");
			}
			if (pos1 == 1) {
				grid = cnum3 / cnum2;
				dispString.append(grid + " m/s");
			}
			if (pos1 == 2) {
				grid = cnum3 / cnum2;
				dispString.append(grid);
			}
		}
		// Seepage velocity is flux over porosity: 0.001 / 0.25 = 0.004 m/s.
		if (pos == 27) {
			if (pos1 == 0) {
				grid = cnum2 / cnum3;
				dispString.append(grid + " m/s");
			}
			if (pos1 == 1) {
				grid = cnum3 * cnum2;
				dispString.append(grid + " m/s");
			}
			if (pos1 == 2) {
				grid = cnum2 / cnum3;
				dispString.append(grid);
			}
		}
		// Void ratio Vv/Vs and porosity Vv/Vt have the same shape, so one block serves both
		// formulas. 2 m^3 of voids in 8 m^3 total gives 0.25.
		if (pos == 28 || pos == 29) {
			if (pos1 == 0) {
				grid = cnum2 / cnum3;
				dispString.append(grid);
			}
			if (pos1 == 1) {
				grid = cnum3 * cnum2;
				dispString.append(grid + " m^3");
			}
			if (pos1 == 2) {
				grid = cnum2 / cnum3;
				dispString.append(grid + " m^3");
			}
		}
		// Total volume is voids plus solids. The inverses subtract the known part from the total
		// in cnum3.
		if (pos == 30) {
			if (pos1 == 0) {
				grid = cnum2 + cnum3;
				dispString.append(grid + " m^3");
			}
			if (pos1 == 1) {
				grid = cnum3 - cnum2;
				dispString.append(grid + " m^3");
			}
			if (pos1 == 2) {
				grid = cnum3 - cnum2;
				dispString.append(grid + " m^3");
			}
		}
		// Wall thickness t = P*D/(2*S). Solving for yield strength reuses this quotient, with t in
		// cnum4.
		if (pos == 31) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3 / (2 * cnum4);
				dispString.append(grid + " m");
			}
			if (pos1 == 1) {
				grid = 2 * cnum4 * cnum3 / cnum2;
				dispString.append(grid + " P");
			}
			if (pos1 == 2) {
				grid = 2 * cnum4 * cnum3 / cnum2;
				dispString.append(grid + " m");
			}
			if (pos1 == 3) {
				grid = cnum2 * cnum3 / (2 * cnum4);
				dispString.append(grid + " P");
			}
		}
		// Internal pressure is 2*(working + surge): 100 and 50 give 300.
		if (pos == 32) {
			if (pos1 == 0) {
				grid = 2.0 * (cnum2 + cnum3);
				dispString.append(grid + " P");
			}
			if (pos1 == 1) {
				grid = cnum3 / 2.0 - cnum2;
				dispString.append(grid + " P");
			}
			if (pos1 == 2) {
				grid = cnum3 / 2.0 - cnum2;
				dispString.append(grid + " P");
			}
		}
		// Mean depth is area over top width: 12 m^2 over 4 m gives 3 m.
		if (pos == 33) {
			if (pos1 == 0) {
				grid = cnum2 / cnum3;
				dispString.append(grid + " m");
			}
			if (pos1 == 1) {
				grid = cnum2 * cnum3;
				dispString.append(grid + " m^2");
			}
			if (pos1 == 2) {
				grid = cnum2 / cnum3;
				dispString.append(grid + " m");
			}
		}
		// Permeameter Q = K*A*dh/L. Solving for length reuses the forward expression, with Q in
		// cnum5.
		if (pos == 36) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3 * cnum4 / cnum5;
				dispString.append(grid + " m^3/s");
			}
			if (pos1 == 1) {
				grid = cnum5 * cnum4 / (cnum2 * cnum3);
				dispString.append(grid + " m^3/day-m^2");
			}
			if (pos1 == 2) {
				grid = cnum5 * cnum4 / (cnum3 * cnum2);
				dispString.append(grid + " m^2");
			}
			if (pos1 == 3) {
				grid = cnum5 * cnum4 / (cnum3 * cnum2);
				dispString.append(grid + " m");
			}
			if (pos1 == 4) {
				grid = cnum2 * cnum3 * cnum4 / cnum5;
				dispString.append(grid + " m");
			}
		}
		// Flume flow is 4*W*H^(1.522*W^0.026). With W 1 ft and H 2 ft, the result is 4*2^1.522,
		// about 11.49 ft3/s.
		if (pos == 35) {
			grid = 4 * cnum * Math.pow(cnum2, 1.522 * Math.pow(cnum, 0.026));
			dispString.append(grid + " ft3/s");
		}
		// Orifice Q = Cd*A*sqrt(2*g*h). With Cd 0.6, A 0.01, g 9.81 and h 2, the result is
		// 0.006*6.264, about 0.0376 m^3/s.
		if (pos == 34) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3 * Math.sqrt(2 * cnum4 * cnum5);
				dispString.append(grid + " m^3/s");
			}
			if (pos1 == 1) {
				grid = cnum5 / (cnum2 * Math.sqrt(2 * cnum3 * cnum4));
				dispString.append(grid);
			}
			if (pos1 == 2) {
				grid = cnum5 / (cnum2 * Math.sqrt(2 * cnum3 * cnum4));
				dispString.append(grid + " m^2");
			}
			// Gravity and head are both (Q/(Cd*A))^2 divided by 2 times the other. The label shift
			// puts the known one of the two in cnum4.
			if (pos1 == 3 || pos1 == 4) {
				grid = (cnum5 / (cnum2 * cnum3))
						* (cnum5 / (cnum2 * cnum3)) / (2 * cnum4);
				if (pos1 == 3) {
					dispString.append(grid + " m/s^2");
				} else {
					dispString.append(grid + " m");
				}
			}
		}
		// External pressure is unit weight times height: 62.4 lb/ft^3 times 10 ft gives 624
		// lb/ft^2.
		if (pos == 37) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3;
				dispString.append(grid + " lb/ft^2");
			}
			if (pos1 == 1) {
				grid = cnum3 / cnum2;
				dispString.append(grid + " ft");
			}
			if (pos1 == 2) {
				grid = cnum3 / cnum2;
				dispString.append(grid + " lb/ft^3");
			}
		}
		// Same product form for soil weight pressure. The two inverses appear in the order that
		// matches this formula's labels.
		if (pos == 38) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3;
				dispString.append(grid + " lb/ft^2");
			}
			if (pos1 == 1) {
				grid = cnum3 / cnum2;
				dispString.append(grid + " lb/ft^3");
			}
			if (pos1 == 2) {
				grid = cnum3 / cnum2;
				dispString.append(grid + " ft");
			}
		}
		// Buoyancy factor Rw = 1 - 0.33*hw/h. 3 ft of water under 9 ft of cover gives 0.89.
		if (pos == 39) {
			if (pos1 == 0) {
				grid = 1 - .33 * (cnum2 / cnum3);
				dispString.append(grid);
			}
			if (pos1 == 1) {
				grid = (1 - cnum3) * cnum2 / .33;
				dispString.append(grid + " ft");
			}
			if (pos1 == 2) {
				grid = .33 * cnum2 / (1 - cnum3);
				dispString.append(grid + " ft");
			}

		}
		// Load per length is P*D/12, with D in inches: 1000 and 24 give 2000 lb/ft. Formulas 40
		// and 41 differ only in their labels.
		if (pos == 40 || pos == 41) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3 / 12;
				dispString.append(grid + " lb/ft^2");
			}
			if (pos1 == 1) {
				grid = 12 * cnum3 / cnum2;
				dispString.append(grid + " lb/ft^2");
			}
			if (pos1 == 2) {
				grid = 12 * cnum3 / cnum2;
				dispString.append(grid + " inch");
			}
		}
		// PR = 2*S/(DR - 1): S 1000 and DR 21 give 100.
		if (pos == 42) {
			if (pos1 == 0) {
				grid = 2 * cnum2 / (cnum3 - 1);
				dispString.append(grid + " P");
			}
			if (pos1 == 1) {
				grid = cnum3 * (cnum2 - 1) / 2;
				dispString.append(grid + " P");
			}
			if (pos1 == 2) {
				grid = 2 * cnum2 / cnum3 + 1;
				dispString.append(grid);
			}
		}
		// The inside-diameter form uses DR + 1: S 1000 and DR 19 give 100.
		if (pos == 43) {
			if (pos1 == 0) {
				grid = 2 * cnum2 / (cnum3 + 1);
				dispString.append(grid + " P");
			}
			if (pos1 == 1) {
				grid = cnum3 * (cnum2 + 1) / 2;
				dispString.append(grid + " P");
			}
			if (pos1 == 2) {
				grid = 2 * cnum2 / cnum3 - 1;
				dispString.append(grid);
			}
		}
		// Pressure class is 2*S/(DR - 1) minus surge. The stress inverse adds the surge back
		// before scaling.
		if (pos == 44) {
			if (pos1 == 0) {
				grid = 2 * cnum2 / (cnum3 - 1) - cnum4;
				dispString.append(grid + " P");
			}
			if (pos1 == 1) {
				grid = (cnum4 + cnum3) * (cnum2 - 1) / 2;
				dispString.append(grid + " P");
			}
			if (pos1 == 2) {
				grid = 2 * cnum2 / (cnum4 + cnum3) + 1;
				dispString.append(grid);
			}
			if (pos1 == 3) {
				grid = 2 * cnum2 / (cnum3 - 1) - cnum4;
				dispString.append(grid + " P");
			}
		}
		// Short-term rating is strength over safety factor: 1000 / 2.5 = 400.
		if (pos == 45) {
			if (pos1 == 0) {
				grid = cnum2 / cnum3;
				dispString.append(grid + " P");
			}
			if (pos1 == 1) {
				grid = cnum2 * cnum3;
				dispString.append(grid + " P");
			}
			if (pos1 == 2) {
				grid = cnum2 / cnum3;
				dispString.append(grid);
			}
		}
		// Same arithmetic as the outside-diameter pipe, here applied to hoop strength and burst
		// pressure.
		if (pos == 46) {
			if (pos1 == 0) {
				grid = 2 * cnum2 / (cnum3 - 1);
				dispString.append(grid + " P");
			}
			if (pos1 == 1) {
				grid = cnum3 * (cnum2 - 1) / 2;
				dispString.append(grid + " P");
			}
			if (pos1 == 2) {
				grid = 2 * cnum2 / cnum3 + 1;
				dispString.append(grid);
			}
		}
		// Same equations as the aluminum pipe rating.
		if (pos == 47) {
			if (pos1 == 0) {
				grid = 2 * cnum2 * cnum3 / cnum4;
				dispString.append(grid + " P");
			}
			if (pos1 == 1) {
				grid = cnum4 * cnum3 / (2 * cnum2);
				dispString.append(grid + " P");
			}
			if (pos1 == 2) {
				grid = cnum4 * cnum3 / (2 * cnum2);
				dispString.append(grid + " m");
			}
			if (pos1 == 3) {
				grid = 2 * cnum2 * cnum3 / cnum4;
				dispString.append(grid + " m");
			}
		}
		// Block area is thrust over bearing pressure: 400000 N over 200000 P gives 2 m^2.
		if (pos == 48) {
			if (pos1 == 0) {
				grid = cnum2 / cnum3;
				dispString.append(grid + " m^2");
			}
			if (pos1 == 1) {
				grid = cnum2 * cnum3;
				dispString.append(grid + " N");
			}
			if (pos1 == 2) {
				grid = cnum2 / cnum3;
				dispString.append(grid + " P");
			}
		}
		// Surge head is a*dv/g: 1000 m/s, 2 m/s and 9.81 give about 203.9 m.
		if (pos == 49) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3 / cnum4;
				dispString.append(grid + " m");
			}
			if (pos1 == 1) {
				grid = cnum4 * cnum3 / cnum2;
				dispString.append(grid + " m/s");
			}
			if (pos1 == 2) {
				grid = cnum4 * cnum3 / cnum2;
				dispString.append(grid + " m/s");
			}
			if (pos1 == 3) {
				grid = cnum2 * cnum3 / cnum4;
				dispString.append(grid + " m/s^2");
			}
		}
		// Surge pressure is a*dv*gamma/(144*g), where 144 turns lb/ft^2 into lb/in^2. With 4000,
		// 3, 62.4 and 32.2, the result is 748800/4636.8, about 161.5 lb/in^2.
		if (pos == 50) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3 * cnum4 / (144.0 * cnum5);
				dispString.append(grid + " lb/in^2");
			}
			if (pos1 == 1) {
				grid = 144.0 * cnum5 * cnum4 / (cnum2 * cnum3);
				dispString.append(grid + " ft/s");
			}
			if (pos1 == 2) {
				grid = 144.0 * cnum5 * cnum4 / (cnum3 * cnum2);
				dispString.append(grid + " ft/s");
			}
			if (pos1 == 3) {
				grid = 144.0 * cnum5 * cnum4 / (cnum3 * cnum2);
				dispString.append(grid + " lb/ft^3");
			}
			if (pos1 == 4) {
				grid = cnum2 * cnum3 * cnum4 / (144.0 * cnum5);
				dispString.append(grid + " ft/s^2");
			}
		}
		// The water form has the fixed factor 2.31 in place of a unit weight: 4000*3/(32.2*2.31),
		// about 161.3 lb/in^2.
		if (pos == 51) {
			if (pos1 == 0) {
				grid = cnum2 * cnum3 / (cnum4 * 2.31);
				dispString.append(grid + " lb/in^2");
			}
			if (pos1 == 1) {
				grid = 2.31 * cnum4 * cnum3 / cnum2;
				dispString.append(grid + " ft/s");
			}
			if (pos1 == 2) {
				grid = 2.31 * cnum4 * cnum3 / cnum2;
				dispString.append(grid + " ft/s");
			}
			if (pos1 == 3) {
				grid = cnum2 * cnum3 / (cnum4 * 2.31);
				dispString.append(grid + " ft/s^2");
			}
		}
		// Interception capacity Q = 3*P*d^1.5: a perimeter of 4 ft and depth of 0.25 ft give 1.5
		// ft^3/s.
		if (pos == 52) {
			if (pos1 == 0) {
				grid = 3 * cnum2 * Math.pow(cnum3, 1.5);
				dispString.append(grid + " ft^3/s");
			}
			if (pos1 == 1) {
				grid = cnum3 / (3 * Math.pow(cnum2, 1.5));
				dispString.append(grid + " ft");
			}
			if (pos1 == 2) {
				grid = Math.pow(cnum3 / (3 * cnum2), 2.0 / 3.0);
				dispString.append(grid + " ft");
			}
		}
		// Efficiency in percent: 2 over 8 ft^3/s gives 25. Solving for capture divides the percent
		// by 100 first.
		if (pos == 53) {
			if (pos1 == 0) {
				grid = 100 * (cnum2 / cnum3);
				dispString.append(grid + " %");
			}
			if (pos1 == 1) {
				grid = cnum3 * (cnum2 / 100);
				dispString.append(grid + " ft^3/s");
			}
			if (pos1 == 2) {
				grid = 100 * (cnum2 / cnum3);
				dispString.append(grid + " ft^3/s");
			}
		}
		// Carryover is total minus capture: 10 - 7 = 3 m^3/s. Solving for total adds the two back.
		if (pos == 54) {
			if (pos1 == 0) {
				grid = cnum3 - cnum2;
				dispString.append(grid + " m^3/s");
			}
			if (pos1 == 1) {
				grid = cnum2 - cnum3;
				dispString.append(grid + " m^3/s");
			}
			if (pos1 == 2) {
				grid = cnum2 + cnum3;
				dispString.append(grid + " m^3/s");
			}
		}
		// Reached only after parsing succeeds. The result view is shown even when no branch
		// produced text.
		placeholder.setVisibility(View.GONE);
		results.setText(dispString.toString());
		results.setVisibility(View.VISIBLE);

		// Whole seconds since the epoch. The same value goes to both updateUsed and createEvent,
		// so the two records carry one timestamp.
		long curTime = System.currentTimeMillis() / 1000;
		// The pre-increment updates the field before the call, so the stored count and usenum stay
		// equal for the next result.
		mDbHelper.updateUsed(mRowId, "times", curTime, ++usenum);
		// Creating new event
		Cursor note = mDbHelper.fetchDeck(mRowId);
		// A fresh cursor supplies the record's name. Unlike the managed cursor in onCreate, it is
		// closed right after this read.
		String title = note.getString(note
				.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The event text is the formula name, a newline, then the result, for example "Flow
		// Rate:\n6.0 m^3/s".
		mDbHelper.createEvent(
				title,
				curTime,
				units[pos] + ":\n" + dispString.toString(), mRowId);
	}

	/**
	 * Inflates the card menu. When "theme_pref" is set, the refresh and favorite items get their
	 * dark-theme icons, read from the same preference file as onCreate.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.card_menu, menu);

		// Get theme preference
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME,
				MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if (theme_pref == true) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		}
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Handles the favorite, share, clear and refresh items. It returns true for those four and
	 * false for any other id.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean value = false;
		Toast toast;
		switch (item.getItemId()) {
		case R.id.menu_fav:
			// Writes the new flag to the database, then mirrors it in isFavorite, so the next tap
			// flips it back.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				toast = Toast.makeText(this, "Added to favorites",
						Toast.LENGTH_SHORT);
				toast.show();
			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				toast = Toast.makeText(this, "Removed from favorites",
						Toast.LENGTH_SHORT);
				toast.show();
			}
			value = true;
			break;
		case R.id.menu_share:
			// Sends the current result text as plain text through a chooser, with "Convert
			// Everything" as the subject.
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			sendIntent.putExtra(Intent.EXTRA_TEXT, ""
					+ results.getText().toString());
			startActivity(Intent.createChooser(sendIntent, "Share..."));
			value = true;
			break;
		case R.id.menu_clear:
			// Clears edit_days through edit_years and the result. pos, pos1, labels and hints
			// stay, so the same calculation remains set up.
			edit_days.setText("");
			edit_weeks.setText("");
			edit_months.setText("");
			edit_years.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			value = true;
			break;
		case R.id.menu_refresh:
			// Refresh reruns check(), so it recomputes only when the required fields are filled.
			check();
			value = true;
			break;
		}
		return value;
	}

	@Override
	protected void onDestroy() {
		// The helper is closed last, after any convert() or favorite write, and before the
		// superclass teardown.
		mDbHelper.close();
		super.onDestroy();
	}
}
