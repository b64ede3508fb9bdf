/*
 * Runs a mass flow rate converter screen that parses a typed number or fraction, multiplies it by
 * a row of fixed factors and lists the result in one target unit or in all 26 units. Its state is
 * loaded from one database row picked by the intent's "id" extra: the last from and to units, use
 * count, favorite flag and favorite unit pairs. Every unit, target, precision or favorite choice
 * re-parses the input and calls convert(), which also writes the use count, positions and a
 * history event back to that row. The action bar list switches between free unit selection and a
 * favorites mode that cycles through saved pairs.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class flow_mass extends SherlockActivity {
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView to_unit;
	private TextView unit_text;
	private TextView value_text;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private TextView placeholder;
	private TextView date_view;
	private TextView undo_button;
	private TextView precision_text;
	private TextView favu;
	private TableLayout tlayout;
	private Menu menu;
	private listDB mDbHelper;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Row id of this converter's database record, taken from the intent extras in onCreate and
	 * used by every database update.
	 */
	private long mRowId;
	/**
	 * Mirrors the row's "fav" column as 0 or 1; the favorites menu item toggles it.
	 */
	private long isFavorite = 0;
	/**
	 * Use count from the "used_num" column; convert() pre-increments it before storing, so each
	 * conversion adds one.
	 */
	private long usenum;
	private String use_name;
	
	static final int DATE_DIALOG_ID =0;
    static final int TIME_DIALOG_ID =1;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;


    private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Pattern with grouping separators and at most two fraction digits, e.g. 1234.5678 formats as
	 * "1,234.57"; precisionOptions replaces it with longer patterns.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * When false, convert() appends the raw double text instead of formatting it with df.
	 */
	private boolean prec = false;
	
	/**
	 * The order of this array is the row and column order of every table in getNums, so adding or
	 * moving a unit means changing every row as well.
	 */
	String[] units = { "centigram/second", "decigram/second", "dekagram/second", "exagram/second", 
			"gigagram/second", "gram/day", "gram/hour", "gram/minute", "gram/second", "hectogram/second", 
			"kilogram/day", "kilogram/hour", "kilogram/minute", "kilogram/second", "megagram/second", 
			"microgram/second", "milligram/day", "milligram/hour", "milligram/minute", "milligram/second", 
			"petagram/second", "pound/day", "pound/hour", "pound/minute", "pound/second", 
			"teragram/second" };
	/**
	 * Same units shifted by one behind an "all" entry, so to_units[i] equals units[i - 1] for i >=
	 * 1; that is why convert() subtracts 1 from target indices.
	 */
	String[] to_units = { "All available units", "centigram/second", "decigram/second", "dekagram/second", "exagram/second", 
			"gigagram/second", "gram/day", "gram/hour", "gram/minute", "gram/second", "hectogram/second", 
			"kilogram/day", "kilogram/hour", "kilogram/minute", "kilogram/second", "megagram/second", 
			"microgram/second", "milligram/day", "milligram/hour", "milligram/minute", "milligram/second", 
			"petagram/second", "pound/day", "pound/hour", "pound/minute", "pound/second", 
			"teragram/second" };

	/**
	 * Index into units for the from unit; pos1 below is an index into to_units, where 0 means list
	 * every unit.
	 */
	private int pos = 0;
	private int pos1 = 0;
	private CharSequence from_unit = units[0];
	
	/**
	 * Space-separated index lists as stored in the row's from_fav and to_fav columns; both equal
	 * to "0" marks the empty favorites list.
	 */
	private String f1;
	private String f2;
	/**
	 * Index into fav1, fav2 and favunits of the favorite pair currently shown.
	 */
	private int fav_pos = 0;
	/**
	 * Parallel lists: entry i of fav1 is a units index and entry i of fav2 the matching to_units
	 * index of favorite pair i.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True while the action bar list is on favorites, which makes convert() use the current
	 * favorite pair instead of pos and pos1.
	 */
	private boolean infavs = false;
	
	String[] favunits = { "No favorites" };
	
	/**
	 * Last parsed input value; convert() multiplies it and the share action formats it.
	 */
	private double cnum;
	
	String curr;

	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate so views built afterwards use it; the
		// matching layout is picked after that call.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);

		if (theme_pref) {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO)
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			else
				setTheme(R.style.Theme_Sherlock);
		}

		super.onCreate(savedInstanceState);

		if (theme_pref)
			setContentView(R.layout.layout_dark);
		else
			setContentView(R.layout.layout);

		// These rows are shown or hidden by the navigation callback: the unit rows in normal mode,
		// the favorites row in favorites mode.
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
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
		to_unit.setText(to_units[pos1]);

		placeholder = (TextView) findViewById(R.id.image_placeholder);

		first_edit = (EditText) findViewById(R.id.question);

		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);

		// The helper stays open for the activity's life and is closed in onDestroy.
		mDbHelper = new listDB(this);
		mDbHelper.open();
		
		Bundle extras = getIntent().getExtras();
		// Bundle.getLong returns 0 when the "id" key is absent.
		mRowId = extras.getLong("id");

		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		
		isFavorite = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor
				.getColumnIndexOrThrow("used"));
		// Restores the positions that convert() last saved through updatePosition.
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		// Matches the initial prec value of false.
		precision_text.setText("No formatting");
		
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		
		// Splitting on a space turns "8 3" into ["8", "3"]; the "0" sentinel becomes a one-element
		// list ["0"].
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));

		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this,
				R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);

		// Handles the two action bar list entries: position 0 is normal conversion, position 1 is
		// favorites. Any other position changes nothing and still reports the event as handled.
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
			String[] items = getResources().getStringArray(R.array.opt_menu);

			public boolean onNavigationItemSelected(int itemPosition, long itemId) {

				switch (itemPosition) {
				// Each switch clears the input and result and shows the placeholder again, so a
				// result from one mode is never left on screen in the other.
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
					// Both strings at "0" is the empty sentinel; a real favorite can never have a
					// to index of 0, because adding one is refused while pos1 is 0.
					if(f1.equals("0") && f2.equals("0")){
						favu.setText("No favorites");
					}
					else {
						// Labels pair the from unit with the to unit, e.g. fav1 "8" and fav2 "14"
						// give "gram/second -> kilogram/second".
						favunits = new String[fav1.size()];
						for (int a = 0; a < fav1.size(); a++) {
							favunits[a] = units[Integer.parseInt(fav1.get(a))] + " -> " + to_units[Integer.parseInt(fav2.get(a))];

						}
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

		// With no favorites there is nothing to choose, so a hint is shown and the keyboard hidden
		// instead of opening the dialog.
		favu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(flow_mass.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
	        		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);		
				}
				else {
					favunitOptions();
				}
			}
		});

		unit_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				unitOptions();
			}
		});

		precision_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				precisionOptions();
			}
		});

		to_unit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				tounitOptions();
			}
		});

		// The placeholder works as the convert button. Input with slashes is divided left to
		// right, e.g. "3/4/2" gives 3 / 4 = 0.75, then 0.75 / 2 = 0.375; other input is parsed as
		// a plain double.
		placeholder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						// A lone "/" splits to an empty array because trailing empty strings are
						// dropped, so it is turned into the same invalid number error.
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int a = 0; a < parts.length; a++) {
							deci[a] = Double.parseDouble(parts[a]);
							if (a == 0)
								cnum = deci[a];
							else
								cnum /= deci[a];
						}
					} else
						cnum = Double.parseDouble(first_edit.getText().toString());
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(flow_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else
					Toast.makeText(flow_mass.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
		});

	}

	// Factors converting one unit of units[pos] into each entry of units
	private double[] getNums(int pos) {
		// Each case replaces this array, so it is only returned, filled with zeros, when pos
		// matches none of the 26 cases. In every row, num[v] is how many units[v] equal one
		// units[pos]; for example, case 8 (gram/second) has num[13] = 0.001 for kilogram/second,
		// and each row has 1.0 at its own index.
		double[] num = new double[units.length];
		switch (pos) {
		case 0:
			// Centigram/second row: 1 cg/s is 0.01 g/s, and 0.01 × 86400 seconds gives the 864.0
			// gram/day entry at index 5.
			num = new double[] { 1.0, 0.1, 0.001, 1e-20, 1e-11, 864.0, 36.0, 0.6, 0.01, 0.0001, 0.864, 0.036, 0.0006,
					1e-05, 1e-08, 10000.0, 864000.0, 36000.0, 600.0, 10.0, 1e-17, 1.9047939452773,
					0.079366414386556, 0.0013227735731093, 2.2046226217363e-05, 1e-14 };
			break;
		case 1:
			num = new double[] { 10.0, 1.0, 0.01, 1e-19, 1e-10, 8640.0, 360.0, 6.0, 0.1, 0.001, 8.64, 0.36, 0.006,
					0.0001, 1e-07, 100000.0, 8.64E06, 360000.0, 6000.0, 100.0, 1e-16, 19.047939452773,
					0.79366414386556, 0.013227735731093, 0.00022046226217363, 1e-13 };
			break;
		case 2:
			num = new double[] { 1000.0, 100.0, 1.0, 1e-17, 1e-08, 864000.0, 36000.0, 600.0, 10.0, 0.1, 864.0, 36.0,
					0.6, 0.01, 1e-05, 1E07, 8.64E08, 3.6E07, 600000.0, 10000.0, 1e-14, 1904.7939452773,
					79.366414386556, 1.3227735731093, 0.022046226217363, 1e-11 };
			break;
		case 3:
			num = new double[] { 1E20, 1E19, 1E17, 1.0, 1E09, 8.64E22, 3.6E21, 6E19, 1E18, 1E16, 8.64E19, 3.6E18,
					6E16, 1E15, 1E12, 1E24, 8.64E25, 3.6E24, 6E22, 1E21, 1000.0, 1.9047939452773E20,
					7.9366414386556E18, 1.3227735731093E17, 2.2046226217363E15, 1E06 };
			break;
		case 4:
			num = new double[] { 1E11, 1E10, 1E08, 1e-09, 1.0, 8.64E13, 3.6E12, 6E10, 1E09, 1E07, 8.64E10, 3.6E09,
					6E07, 1E06, 1000.0, 1E15, 8.64E16, 3.6E15, 6E13, 1E12, 1e-06, 1.9047939452773E11,
					7.9366414386556E09, 1.3227735731093E08, 2.2046226217363E06, 0.001 };
			break;
		case 5:
			num = new double[] { 0.0011574074074074, 0.00011574074074074, 1.1574074074074e-06, 1.1574074074074e-23,
					1.1574074074074e-14, 1.0, 0.041666666666667, 0.00069444444444444, 1.1574074074074e-05,
					1.1574074074074e-07, 0.001, 4.1666666666667e-05, 6.9444444444444e-07, 1.1574074074074e-08,
					1.1574074074074e-11, 11.574074074074, 1000.0, 41.666666666667, 0.69444444444444,
					0.011574074074074, 1.1574074074074e-20, 0.0022046226218488, 9.1859275910366e-05,
					1.5309879318394e-06, 2.5516465529355e-08, 1.1574074074074e-17 };
			break;
		case 6:
			num = new double[] { 0.027777777777778, 0.0027777777777778, 2.7777777777778e-05, 2.7777777777778e-22,
					2.7777777777778e-13, 24.0, 1.0, 0.016666666666667, 0.00027777777777778, 2.7777777777778e-06,
					0.024, 0.001, 1.6666666666667e-05, 2.7777777777778e-07, 2.7777777777778e-10, 277.77777777778,
					24000.0, 1000.0, 16.666666666667, 0.27777777777778, 2.7777777777778e-19, 0.052910942924371,
					0.0022046226218488, 3.6743710364146e-05, 6.1239517270452e-07, 2.7777777777778e-16 };
			break;
		case 7:
			num = new double[] { 1.6666666666667, 0.16666666666667, 0.0016666666666667, 1.6666666666667e-20,
					1.6666666666667e-11, 1440.0, 60.0, 1.0, 0.016666666666667, 0.00016666666666667, 1.44, 0.06,
					0.001, 1.6666666666667e-05, 1.6666666666667e-08, 16666.666666667, 1.44E06, 60000.0, 1000.0,
					16.666666666667, 1.6666666666667e-17, 3.1746565754622, 0.13227735731093, 0.0022046226218488,
					3.6743710362271e-05, 1.6666666666667e-14 };
			break;
		case 8:
			num = new double[] { 100.0, 10.0, 0.1, 1e-18, 1e-09, 86400.0, 3600.0, 60.0, 1.0, 0.01, 86.4, 3.6, 0.06,
					0.001, 1e-06, 1E06, 8.64E07, 3.6E06, 60000.0, 1000.0, 1e-15, 190.47939452773, 7.9366414386556,
					0.13227735731093, 0.0022046226217363, 1e-12 };
			break;
		case 9:
			num = new double[] { 10000.0, 1000.0, 10.0, 1e-16, 1e-07, 8.64E06, 360000.0, 6000.0, 100.0, 1.0, 8640.0,
					360.0, 6.0, 0.1, 0.0001, 1E08, 8.64E09, 3.6E08, 6E06, 100000.0, 1e-13, 19047.939452773,
					793.66414386556, 13.227735731093, 0.22046226217363, 1e-10 };
			break;
		case 10:
			num = new double[] { 1.1574074074074, 0.11574074074074, 0.0011574074074074, 1.1574074074074e-20,
					1.1574074074074e-11, 1000.0, 41.666666666667, 0.69444444444444, 0.011574074074074,
					0.00011574074074074, 1.0, 0.041666666666667, 0.00069444444444444, 1.1574074074074e-05,
					1.1574074074074e-08, 11574.074074074, 1E06, 41666.666666667, 694.44444444444, 11.574074074074,
					1.1574074074074e-17, 2.2046226218488, 0.091859275910366, 0.0015309879318394,
					2.5516465529355e-05, 1.1574074074074e-14 };
			break;
		case 11:
			num = new double[] { 27.777777777778, 2.7777777777778, 0.027777777777778, 2.7777777777778e-19,
					2.7777777777778e-10, 24000.0, 1000.0, 16.666666666667, 0.27777777777778, 0.0027777777777778,
					24.0, 1.0, 0.016666666666667, 0.00027777777777778, 2.7777777777778e-07, 277777.77777778, 2.4E07,
					1E06, 16666.666666667, 277.77777777778, 2.7777777777778e-16, 52.910942924371, 2.2046226218488,
					0.036743710364146, 0.00061239517270452, 2.7777777777778e-13 };
			break;
		case 12:
			num = new double[] { 1666.6666666667, 166.66666666667, 1.6666666666667, 1.6666666666667e-17,
					1.6666666666667e-08, 1.44E06, 60000.0, 1000.0, 16.666666666667, 0.16666666666667, 1440.0, 60.0,
					1.0, 0.016666666666667, 1.6666666666667e-05, 1.6666666666667E07, 1.44E09, 6E07, 1E06,
					16666.666666667, 1.6666666666667e-14, 3174.6565754622, 132.27735731093, 2.2046226218488,
					0.036743710362271, 1.6666666666667e-11 };
			break;
		case 13:
			num = new double[] { 100000.0, 10000.0, 100.0, 1e-15, 1e-06, 8.64E07, 3.6E06, 60000.0, 1000.0, 10.0,
					86400.0, 3600.0, 60.0, 1.0, 0.001, 1E09, 8.64E10, 3.6E09, 6E07, 1E06, 1e-12, 190479.39452773,
					7936.6414386556, 132.27735731093, 2.2046226217363, 1e-09 };
			break;
		case 14:
			num = new double[] { 1E08, 1E07, 100000.0, 1e-12, 0.001, 8.64E10, 3.6E09, 6E07, 1E06, 10000.0, 8.64E07,
					3.6E06, 60000.0, 1000.0, 1.0, 1E12, 8.64E13, 3.6E12, 6E10, 1E09, 1e-09, 1.9047939452773E08,
					7.9366414386556E06, 132277.35731093, 2204.6226217363, 1e-06 };
			break;
		case 15:
			num = new double[] { 0.0001, 1e-05, 1e-07, 1e-24, 1e-15, 0.0864, 0.0036, 6e-05, 1e-06, 1e-08, 8.64e-05,
					3.6e-06, 6e-08, 1e-09, 1e-12, 1.0, 86.4, 3.6, 0.06, 0.001, 1e-21, 0.00019047939452773,
					7.9366414386556e-06, 1.3227735731093e-07, 2.2046226217363e-09, 1e-18 };
			break;
		case 16:
			num = new double[] { 1.1574074074074e-06, 1.1574074074074e-07, 1.1574074074074e-09, 1.1574074074074e-26,
					1.1574074074074e-17, 0.001, 4.1666666666667e-05, 6.9444444444444e-07, 1.1574074074074e-08,
					1.1574074074074e-10, 1e-06, 4.1666666666667e-08, 6.9444444444444e-10, 1.1574074074074e-11,
					1.1574074074074e-14, 0.011574074074074, 1.0, 0.041666666666667, 0.00069444444444444,
					1.1574074074074e-05, 1.1574074074074e-23, 2.2046226218488e-06, 9.1859275910366e-08,
					1.5309879318394e-09, 2.5516465529355e-11, 1.1574074074074e-20 };
			break;
		case 17:
			num = new double[] { 2.7777777777778e-05, 2.7777777777778e-06, 2.7777777777778e-08, 2.7777777777778e-25,
					2.7777777777778e-16, 0.024, 0.001, 1.6666666666667e-05, 2.7777777777778e-07,
					2.7777777777778e-09, 2.4e-05, 1e-06, 1.6666666666667e-08, 2.7777777777778e-10,
					2.7777777777778e-13, 0.27777777777778, 24.0, 1.0, 0.016666666666667, 0.00027777777777778,
					2.7777777777778e-22, 5.2910942924371e-05, 2.2046226218488e-06, 3.6743710364146e-08,
					6.1239517270452e-10, 2.7777777777778e-19 };
			break;
		case 18:
			num = new double[] { 0.0016666666666667, 0.00016666666666667, 1.6666666666667e-06, 1.6666666666667e-23,
					1.6666666666667e-14, 1.44, 0.06, 0.001, 1.6666666666667e-05, 1.6666666666667e-07, 0.00144,
					6e-05, 1e-06, 1.6666666666667e-08, 1.6666666666667e-11, 16.666666666667, 1440.0, 60.0, 1.0,
					0.016666666666667, 1.6666666666667e-20, 0.0031746565754622, 0.00013227735731093,
					2.2046226218488e-06, 3.6743710362271e-08, 1.6666666666667e-17 };
			break;
		case 19:
			num = new double[] { 0.1, 0.01, 0.0001, 1e-21, 1e-12, 86.4, 3.6, 0.06, 0.001, 1e-05, 0.0864, 0.0036,
					6e-05, 1e-06, 1e-09, 1000.0, 86400.0, 3600.0, 60.0, 1.0, 1e-18, 0.19047939452773,
					0.0079366414386556, 0.00013227735731093, 2.2046226217363e-06, 1e-15 };
			break;
		case 20:
			num = new double[] { 1E17, 1E16, 1E14, 0.001, 1E06, 8.64E19, 3.6E18, 6E16, 1E15, 1E13, 8.64E16, 3.6E15,
					6E13, 1E12, 1E09, 1E21, 8.64E22, 3.6E21, 6E19, 1E18, 1.0, 1.9047939452773E17,
					7.9366414386556E15, 1.3227735731093E14, 2.2046226217363E12, 1000.0 };
			break;
		case 21:
			// Pound/day row: one pound is 453.59237 grams, which appears directly as the gram/day
			// entry, and 0.45359237 is the kilogram/day entry.
			num = new double[] { 0.52499116898148, 0.052499116898148, 0.00052499116898148, 5.2499116898148e-21,
					5.2499116898148e-12, 453.59237, 18.899682083333, 0.31499470138889, 0.0052499116898148,
					5.2499116898148e-05, 0.45359237, 0.018899682083333, 0.00031499470138889, 5.2499116898148e-06,
					5.2499116898148e-09, 5249.9116898148, 453592.37, 18899.682083333, 314.99470138889,
					5.2499116898148, 5.2499116898148e-18, 1.0, 0.041666666666667, 0.00069444444444444,
					1.1574074073483e-05, 5.2499116898148e-15 };
			break;
		case 22:
			num = new double[] { 12.599788055556, 1.2599788055556, 0.012599788055556, 1.2599788055556e-19,
					1.2599788055556e-10, 10886.21688, 453.59237, 7.5598728333333, 0.12599788055556,
					0.0012599788055556, 10.88621688, 0.45359237, 0.0075598728333333, 0.00012599788055556,
					1.2599788055556e-07, 125997.88055556, 1.088621688E07, 453592.37, 7559.8728333333,
					125.99788055556, 1.2599788055556e-16, 24.0, 1.0, 0.016666666666667, 0.0002777777777636,
					1.2599788055556e-13 };
			break;
		case 23:
			num = new double[] { 755.98728333333, 75.598728333333, 0.75598728333333, 7.5598728333333e-18,
					7.5598728333333e-09, 653173.0128, 27215.5422, 453.59237, 7.5598728333333, 0.075598728333333,
					653.1730128, 27.2155422, 0.45359237, 0.0075598728333333, 7.5598728333333e-06,
					7.5598728333333E06, 6.531730128E08, 2.72155422E07, 453592.37, 7559.8728333333,
					7.5598728333333e-15, 1440.0, 60.0, 1.0, 0.016666666665816, 7.5598728333333e-12 };
			break;
		case 24:
			num = new double[] { 45359.237002315, 4535.9237002315, 45.359237002315, 4.5359237002315e-16,
					4.5359237002315e-07, 3.919038077E07, 1.6329325320833E06, 27215.542201389, 453.59237002315,
					4.5359237002315, 39190.38077, 1632.9325320833, 27.215542201389, 0.45359237002315,
					0.00045359237002315, 4.5359237002315E08, 3.919038077E10, 1.6329325320833E09, 2.7215542201389E07,
					453592.37002315, 4.5359237002315e-13, 86400.000004409, 3600.0000001837, 60.000000003062, 1.0,
					4.5359237002315e-10 };
			break;
		case 25:
			num = new double[] { 1E14, 1E13, 1E11, 1e-06, 1000.0, 8.64E16, 3.6E15, 6E13, 1E12, 1E10, 8.64E13, 3.6E12,
					6E10, 1E09, 1E06, 1E18, 8.64E19, 3.6E18, 6E16, 1E15, 0.001, 1.9047939452773E14,
					7.9366414386556E12, 1.3227735731093E11, 2.2046226217363E09, 1.0 };
			break;
		}

		return num;
	}
	
	/**
	 * Builds the result text from cnum and the factor row of the from-unit, records the use in the
	 * database, and shows the result.
	 */
	private void convert() {
		// Favorites mode with the empty sentinel has no pair to use, so this returns before any
		// database write.
		if (infavs && favu.getText().toString().equals("No favorites")) {
			Toast.makeText(flow_mass.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		StringBuilder nt = new StringBuilder();
		// The factor row comes from the current favorite's from index in favorites mode, otherwise
		// from pos.
		double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
		
		// from_unit feeds the history event text here and the share text later, so it is reset on
		// every conversion.
		from_unit = units[pos];
		
		if (infavs) {
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			if (prec) {
				// fav2 holds to_units indices, so 1 is subtracted to reach units and the factor
				// column; e.g. "14" gives units[13], kilogram/second.
				nt.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": "
						+ df.format(cnum * num[Integer.parseInt(fav2.get(fav_pos)) - 1]) + "\n");
			} else {
				nt.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": "
						+ (cnum * num[Integer.parseInt(fav2.get(fav_pos)) - 1]) + "\n");
			}
		} else {

			if (prec) {
				// pos1 of 0 is the "All available units" entry, so one line is written for each of
				// the 26 units, including the from unit itself at factor 1.0.
				if (pos1==0) {
					for (int v = 0; v < units.length; v++) {
						nt.append(units[v] + ": " + df.format(cnum * num[v])
								+ "\n");
					}
				} else
					nt.append(units[pos1-1] + ": " + df.format(cnum * num[pos1-1])
							+ "\n");
			} else {
				if (pos1==0) {
					for (int v = 0; v < units.length; v++) {
						nt.append(units[v] + ": " + (cnum * num[v]) + "\n");
					}
				} else
					nt.append(units[pos1-1] + ": " + (cnum * num[pos1-1]) + "\n");
			}
		}
		
		// Stored in whole seconds, not milliseconds.
		long timestamp = System.currentTimeMillis() / 1000;
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		// pos and pos1 are saved even in favorites mode, where the favorite pair was used instead
		// of them.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// The row is fetched again only to get its name for the event title; this cursor is not
		// managed, so it is closed right away.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// With input "2" from gram/second to kilogram/second the event text is "2 gram/second
		// equals:\nkilogram/second: 0.002\n".
		mDbHelper.createEvent(title, timestamp, first_edit.getText().toString() + " " + from_unit
				+ " equals:\n" + nt.toString(), mRowId);
		// The placeholder and the result field take turns in the same place: a result hides the
		// placeholder, and clearing shows it again.
		placeholder.setVisibility(View.GONE);
		results.setText(nt.toString());
		results.setVisibility(View.VISIBLE);
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
		com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.convert_menu, menu);

		// Under the dark theme, three menu icons are swapped for the variants drawn for it.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		
		if (theme_pref) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}

		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Opens a single-choice list of the favorite labels with nothing preselected. Picking one sets
	 * fav_pos and, only when the input is not blank, parses it and converts at once; blank input
	 * is skipped without a message.
	 */
	public void favunitOptions() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, final int item) {
				fav_pos = item;
				favu.setText(favunits[fav_pos]);
				dialog.cancel();
				if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int a = 0; a < parts.length; a++) {
							deci[a] = Double.parseDouble(parts[a]);
							if (a == 0)
								cnum = deci[a];
							else
								cnum /= deci[a];
						}
					} else
						cnum = Double.parseDouble(first_edit.getText().toString());
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(flow_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Lets the user pick the target, with index 0 meaning every unit, then re-runs the conversion
	 * on non-blank input. In favorites mode convert() ignores pos1, but the new value is still
	 * saved.
	 */
	public void tounitOptions() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, final int item) {
				pos1 = item;
				to_unit.setText(to_units[pos1]);
				dialog.cancel();
				if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int a = 0; a < parts.length; a++) {
							deci[a] = Double.parseDouble(parts[a]);
							if (a == 0)
								cnum = deci[a];
							else
								cnum /= deci[a];
						}
					} else
						cnum = Double.parseDouble(first_edit.getText().toString());
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(flow_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Sets pos and the shown from unit, then converts any non-blank input again with the new
	 * factor row.
	 */
	public void unitOptions() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, final int item) {
				pos = item;
				from_unit = units[item];
				unit_text.setText(from_unit);
				dialog.cancel();
				if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int a = 0; a < parts.length; a++) {
							deci[a] = Double.parseDouble(parts[a]);
							if (a == 0)
								cnum = deci[a];
							else
								cnum /= deci[a];
						}
					} else
						cnum = Double.parseDouble(first_edit.getText().toString());
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(flow_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	public void precisionOptions() {
		final CharSequence[] items = { "No formatting", "2 decimal points", 
				"3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", 
				"8 decimal points", "9 decimal points", "10 decimal points",
				"15 decimal points", "20 decimal points", "50 decimal points" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, final int item) {
				// Items 1 to 9 use a pattern with item + 1 optional fraction digits, e.g. item 3
				// gives "#,##0.####" for "4 decimal points"; items 10 to 12 use 15, 20 and 50
				// digits.
				precision_text.setText(items[item]);

				// Item 0 only turns formatting off and leaves df as it was, and the share action
				// still formats with that df.
				if (item == 0)
					prec = false;
				if (item == 1) {
					prec = true;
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
				dialog.cancel();
				if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int a = 0; a < parts.length; a++) {
							deci[a] = Double.parseDouble(parts[a]);
							if (a == 0)
								cnum = deci[a];
							else
								cnum /= deci[a];
						}
					} else
						cnum = Double.parseDouble(first_edit.getText().toString());
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(flow_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	
	/**
	 * Handles the favorite toggle, share, clear, refresh and favorite-unit items; ids not listed
	 * return false so they are reported as unhandled.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_fav:
			// Writes the new flag to the row before updating the local copy, so the next press
			// toggles from the stored state.
			if (isFavorite==0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			}else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}

			return true;
		case R.id.menu_share:
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// The shared text is the formatted input value and from unit followed by whatever the
			// result field shows, which may be empty if nothing was converted yet.
			sendIntent.putExtra(Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit
					+ " =\n" + results.getText().toString());
			startActivity(Intent.createChooser(sendIntent, "Share..."));
			return true;
		case R.id.menu_clear:
			// Only the shown text is cleared; cnum and from_unit keep their last values for a
			// later share.
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return true;
		case R.id.menu_refresh:
			// In favorites mode the empty sentinel is checked first, so no parse is attempted when
			// no pair exists.
			if (infavs) {
				if(favu.getText().toString().equals("No favorites")){
					Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				}
				else if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int a = 0; a < parts.length; a++) {
							deci[a] = Double.parseDouble(parts[a]);
							if (a == 0)
								cnum = deci[a];
							else
								cnum /= deci[a];
						}
					} else
						cnum = Double.parseDouble(first_edit.getText().toString());
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(flow_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				} else
					Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
			else {
				if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int a = 0; a < parts.length; a++) {
							deci[a] = Double.parseDouble(parts[a]);
							if (a == 0)
								cnum = deci[a];
							else
								cnum /= deci[a];
						}
					} else
						cnum = Double.parseDouble(first_edit.getText().toString());
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(flow_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				} else
					Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
			// Reached after every refresh branch, so the keyboard is hidden whether the conversion
			// ran, failed or was skipped.
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		// In favorites mode this removes the shown pair; in normal mode it saves the current pos
		// and pos1 as a new pair.
		case R.id.fav_unit:
			if(infavs){
				if(f1.equals("0") && f2.equals("0")){
					Toast.makeText(this, "Nothing to remove", Toast.LENGTH_SHORT).show();
				}
				else {
					// Removes the same index from both lists to keep them parallel.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
					// An emptied list gets the "0" sentinel back, so the joined strings become "0"
					// and "0" and the split in onCreate still yields one entry.
					if(fav1.size()==0 && fav2.size()==0){
						fav1.add("0");
						fav2.add("0");
					}
					// Rejoins the lists with single spaces, e.g. ["8", "3"] becomes "8 3", the
					// format that onCreate splits.
					StringBuilder n1 = new StringBuilder();
					StringBuilder n2 = new StringBuilder();
					for(int p = 0; p<fav1.size();p++){
						n1.append(fav1.get(p) + " ");
						n2.append(fav2.get(p) + " ");
					}
					f1 = n1.toString().trim();
					f2 = n2.toString().trim();

					favunits = new String[fav1.size()];
					
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					if(f1.equals("0") && f2.equals("0")){
						favu.setText("No favorites");
					}
					else {
						for (int a = 0; a < fav1.size(); a++) {
							favunits[a] = units[Integer.parseInt(fav1.get(a))] + " -> " + to_units[Integer.parseInt(fav2.get(a))];
						}
						// After a removal the display goes back to the first remaining pair, so
						// fav_pos never points past the shortened list.
						fav_pos = 0;
						favu.setText(favunits[fav_pos]);
					}
					Toast.makeText(this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
				}
			}
			else{
				// The "all units" target can't be stored as a pair, and refusing it keeps the
				// stored to index nonzero for every real favorite.
				if (pos1==0)
					Toast.makeText(this, "For individual unit use only", Toast.LENGTH_SHORT).show();
				else {
					// When only the sentinel is present, its entry is overwritten instead of
					// appended to, so no "0" pair stays in front of the new one.
					if(f1.equals("0") && f2.equals("0")){
						fav1.set(0, Integer.toString(pos));
						fav2.set(0, Integer.toString(pos1));
						
						StringBuilder n1 = new StringBuilder();
						StringBuilder n2 = new StringBuilder();
						for(int p = 0; p<fav1.size();p++){
							n1.append(fav1.get(p) + " ");
							n2.append(fav2.get(p) + " ");
						}
						f1 = n1.toString().trim();
						f2 = n2.toString().trim();
						
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()];
						for (int a = 0; a < fav1.size(); a++) {
							favunits[a] = units[Integer.parseInt(fav1.get(a))] + " -> " + to_units[Integer.parseInt(fav2.get(a))];
						}
						favu.setText(favunits[0]);
					}
					else {
						// Appends without checking for an equal pair, so saving the same pair
						// twice stores it twice.
						fav1.add(Integer.toString(pos));
						fav2.add(Integer.toString(pos1));
						
						StringBuilder n1 = new StringBuilder();
						StringBuilder n2 = new StringBuilder();
						for(int p = 0; p<fav1.size();p++){
							n1.append(fav1.get(p) + " ");
							n2.append(fav2.get(p) + " ");
						}
						f1 = n1.toString().trim();
						f2 = n2.toString().trim();
						
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()];
						
						for (int a = 0; a < fav1.size(); a++) {
							favunits[a] = units[Integer.parseInt(fav1.get(a))] + " -> " + to_units[Integer.parseInt(fav2.get(a))];
						}
						favu.setText(favunits[0]);
					}
					Toast.makeText(this, "Added to favorite units", Toast.LENGTH_SHORT).show();
				}
			}
			InputMethodManager imm2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);			
			return true;
		default:
			return false;
		}
	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate.
		mDbHelper.close();
		super.onDestroy();
	}
}
