/*
 * Converts a molar flow rate typed by the user into one chosen unit or into all 26 units. The from
 * and to units are picked in dialogs, or the user picks a saved favorite from-to pair, and each
 * result is written to a local database as history. onCreate reads the stored entry for the row id
 * passed in the launching Intent, restores the last unit choices and favorite pairs, and attaches
 * the click listeners that open the dialogs. Every handler parses the input into cnum and then
 * calls convert, which scales it by a factor row from getNums. The shared fields pos, pos1,
 * fav_pos, infavs, prec and df decide which lines convert builds, so they must be set before
 * convert runs.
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
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SpinnerAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.OnNavigationListener;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds one converter screen. Its unit choices and favorite pairs are read from, and written back
 * to, the row mRowId through listDB.
 */
public class flow_molar extends SherlockActivity {
	/**
	 * Database row of this converter, taken from the "id" extra of the Intent; every listDB read
	 * and write in this class uses it.
	 */
	private long mRowId;
	private TableLayout tlayout;
	private TextView unit_text;
	private TextView precision_text;
	private TextView first_text;
	private TextView third_text;
	private TextView value_text;
	String curr;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private TextView placeholder;
	private TextView to_unit;
	private EditText results;
	private TextView date_view;
	private TextView undo_button;
	private TextView favu;
	/**
	 * Use count read from the column used_num. convert pre-increments it before storing, so the
	 * first conversion writes the stored count plus one.
	 */
	private long usenum;
	/**
	 * Value parsed by the latest handler; convert multiplies it and share prints it. When a
	 * fraction fails partway, it keeps what was computed before the failing part: "3/x" leaves 3.
	 */
	private double cnum;
	private String use_name;
	private listDB mDbHelper;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private Menu menu;
	/**
	 * Holds 0 or 1, mirroring the fav column of the row; the menu_fav item flips it.
	 */
	private long isFavorite = 0;
	private String PREF_FILE_NAME = "PrefFile";
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	/**
	 * Each '#' is an optional digit, so this pattern allows at most two fraction digits, drops
	 * trailing zeros and groups thousands: 1234.5 gives "1,234.5". convert uses it only when prec
	 * is true, but share always uses it.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * When true, convert formats each value with df; when false, it prints the raw double.
	 */
	private boolean prec = false;
	/**
	 * The order of this array is the index space for pos, for the fav1 entries and for both the
	 * rows and the columns of getNums. Reordering it means reordering every factor table, and it
	 * also changes the meaning of indices already stored in the database.
	 */
	String[] units = { "attomol/second", "centimol/second", "decimol/second",
			"dekamol/second", "examol/second", "femtomol/second",
			"gigamol/second", "hectomol/second", "kilomol/day",
			"kilomol/hour", "kilomol/minute", "kilomol/second", "megamol/second", 
			"micromol/second", "millimol/day", "millimol/hour", "millimol/minute", 
			"millimol/second", "mol/day", "mol/hour", "mol/minute", "mol/second", "nanomol/second", 
			"petamol/second", "picomol/second", "teramol/second" };
	/**
	 * Same list shifted by one, with "All available units" at 0, so to_units[k] is units[k - 1].
	 * This is why convert subtracts 1 from pos1 and from the favorite targets.
	 */
	String[] to_units = { "All available units", "attomol/second", "centimol/second",
			"decimol/second", "dekamol/second", "examol/second", "femtomol/second",
			"gigamol/second", "hectomol/second", "kilomol/day",
			"kilomol/hour", "kilomol/minute", "kilomol/second", "megamol/second", 
			"micromol/second", "millimol/day", "millimol/hour", "millimol/minute", 
			"millimol/second", "mol/day", "mol/hour", "mol/minute", "mol/second", "nanomol/second", 
			"petamol/second", "picomol/second", "teramol/second" };
	/**
	 * pos indexes units and selects the getNums row. pos1 indexes to_units, where 0 means list
	 * every unit.
	 */
	private int pos = 0;
	private int pos1 = 0;
	/**
	 * Source unit label used by the history entry and by share; until the first conversion, share
	 * prints units[0].
	 */
	private CharSequence from_unit = units[0];
	/**
	 * Index of the selected pair in fav1, fav2 and favunits; it is reset to 0 whenever the labels
	 * are rebuilt.
	 */
	private int fav_pos = 0;
	/**
	 * Parallel lists of index strings that must keep the same length: fav1 holds units indices and
	 * fav2 holds to_units indices.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * Space-joined forms stored in the from_fav and to_fav columns. "0" and "0" together mean no
	 * favorites. Adding a favorite requires pos1 != 0, so a real target is never "0".
	 */
	private String f1;
	private String f2;
	/**
	 * True while the favorites navigation item is shown; it switches convert to the selected pair.
	 */
	private boolean infavs = false;
	/**
	 * Labels for the favorites dialog, one per pair; until the favorites mode builds them, the
	 * array holds only the placeholder text.
	 */
	String[] favunits = { "No favorites" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is read and applied before super.onCreate, because it must be set before the
		// window and its views are created.
		SharedPreferences setting = this.getSharedPreferences(PREF_FILE_NAME,
				MODE_PRIVATE);
		Boolean theme_pref = setting.getBoolean("theme_pref", false);
		if (theme_pref) {
			// With the dark preference, FROYO and older get the light theme with a dark action
			// bar, and newer versions get Theme_Sherlock. Both use layout_dark.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);			
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		}
		super.onCreate(savedInstanceState);
		if (theme_pref) {
			setContentView(R.layout.layout_dark);
		} else {
			setContentView(R.layout.layout);
		}
		// The navigation callback toggles these rows: cfrom and cto are shown for regular
		// conversion, and favrow for favorites.
		final TableRow cfrom = (TableRow) this.findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) this.findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) this.findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);

		ActionBar actionBar = getSupportActionBar();
		// The list drop-down of R.array.opt_menu replaces the title. Position 0 is regular
		// conversion and position 1 is favorite units.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setDisplayShowTitleEnabled(false);
		// Used for top, contains comments
		first_text = (TextView) findViewById(R.id.Question_text);
		// Used for the bottom where unit changing isn't possible, won't be used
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

		// The helper is opened here and closed in onDestroy; convert and the menu handlers rely on
		// it staying open in between.
		mDbHelper = new listDB(this);
		mDbHelper.open();

		// Get the rowId from the Intent
		mRowId = this.getIntent().getExtras().getLong("id");

		// startManagingCursor ties the cursor to the activity lifecycle, while its values are
		// copied into fields right away.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));

		// Restores the unit selections saved by the last convert through updatePosition. The
		// labels index the arrays directly, so a stored value outside their range throws
		// ArrayIndexOutOfBoundsException here.
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		// The label starts at "No formatting" to match prec being false.
		precision_text.setText("No formatting");

		// Load up favorites and create arrays if possible
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		// Splits on a single space: "9 21" gives ["9", "21"], and the sentinel "0" gives ["0"].
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));

		// Create list of items with drop down menu
		// Create an ArrayAdapter using the string array and a default spinner
		// layout
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this,
				R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);

		// Both branches clear the input and hide the result, so an old result is never shown under
		// the other mode.
		OnNavigationListener callback = new OnNavigationListener() {
			// Get list of the options
			String[] items = getResources().getStringArray(
					R.array.opt_menu);

			// Code to execute for each navigation item
			public boolean onNavigationItemSelected(int position, long itemId) {
				switch (position) {
				// Regular conversion
				case 0:
					cfrom.setVisibility(View.VISIBLE);
					cto.setVisibility(View.VISIBLE);
					favrow.setVisibility(View.GONE);
					// Clearing infavs makes convert use pos and pos1 again.
					infavs = false;
					first_edit.setText("");
					results.setText("");
					results.setVisibility(View.GONE);
					placeholder.setVisibility(View.VISIBLE);
					break;
				// Favorite units
				case 1:
					cfrom.setVisibility(View.GONE);
					cto.setVisibility(View.GONE);
					favrow.setVisibility(View.VISIBLE);
					// The sentinel pair means there is nothing to label.
					if (f1.equals("0") && f2.equals("0")) {
						favu.setText("No favorites");
					} else {
						// With fav1 ["9"] and fav2 ["21"], the label is "kilomol/hour ->
						// mol/minute". fav2 indexes to_units directly here, so no 1 is subtracted.
						favunits = new String[fav1.size()];
						for (int i = 0; i < fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						// Each time this mode is entered, the selection starts at the first pair.
						fav_pos = 0;
						favu.setText(favunits[0]);
					}
					first_edit.setText("");
					results.setText("");
					results.setVisibility(View.GONE);
					placeholder.setVisibility(View.VISIBLE);
					// infavs is set even with no favorites; convert checks the sentinel again and
					// stops with a toast.
					infavs = true;
					break;
				}
				return true;
			}
		};
		actionBar.setListNavigationCallbacks(adapter, callback);

		// Dialog for favorite units
		favu.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The label text is the guard: favunitOptions relies on favunits having been built
				// by the favorites navigation branch.
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(flow_molar.this, "Add favorites by clicking the star icon above",
							Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager) getSystemService(
							Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					favunitOptions();
				}
			}
		});

		// Dialog for choosing units
		unit_text.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				unitOptions();
			}
		});
		
		// Dialog for choosing precision
		precision_text.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				precisionOptions();
			}
		});

		// Dialog for choosing target units
		to_unit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				tounitOptions();
			}
		});

		// Convert the entered value, which may be written as a fraction (a/b)
		placeholder.setOnClickListener(new OnClickListener() {
			// Blank input only shows a toast. Otherwise the text is parsed into cnum and
			// converted.
			public void onClick(View v) {
				if (!(first_edit.getText().toString()
						.equals(""))) {
					String s = first_edit.getText()
							.toString();
					// A value with slashes is divided left to right: "3/4" gives 0.75 and "1/2/4"
					// gives 0.125. Dividing by zero yields Infinity or NaN rather than an
					// exception, while a part that is not a number shows a message. The same
					// parsing is repeated in every dialog handler and in refresh, so a change to
					// the accepted format must be made in all of them.
					try {
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s
								.split("/");
						// String.split drops trailing empty strings, so "/" or "//" gives zero
						// parts and must be rejected explicitly. "1/" gives ["1"] and converts 1,
						// while "/2" gives ["", "2"], and parsing "" throws.
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double
									.parseDouble(parts[i]);
							if (i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum
										/ deci[i];
							}
						}
					} else {
						cnum = Double
								.parseDouble(first_edit
										.getText()
										.toString());
					}
					// convert runs inside the try, so a NumberFormatException from
					// Integer.parseInt on a malformed stored favorite also ends in the "Please
					// enter a valid number" toast.
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(flow_molar.this, "Please enter a valid number",
								Toast.LENGTH_SHORT).show();
					}
					// The keyboard is hidden after both a successful and a failed parse.
					InputMethodManager imm = (InputMethodManager) getSystemService(
							Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit
							.getWindowToken(), 0);
				} else {
					Toast.makeText(flow_molar.this, "One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

	}
	
	// Conversion factors from the given unit to every entry of units
	private double[] getNums(int from) {
		// Row from of the factor table: entry i is the amount in units[i] equal to 1 of
		// units[from], so the diagonal entry is 1.0. For a from outside 0 to 25, no case matches
		// and this all-zero array is returned.
		double[] num = new double[units.length];
		switch (from) {
		case 0:
			double[] num0 = { 1.0, 1e-16, 1e-17, 1e-19, 1e-36, 0.001, 1e-27, 1e-20, 8.64e-17, 3.6e-18, 6e-20,
			1e-21, 1e-24, 1e-12, 8.64e-11, 3.6e-12, 6e-14, 1e-15, 8.64e-14, 3.6e-15, 6e-17, 1e-18, 1e-09,
			1e-33, 1e-06, 1e-30 };
			num = num0;
			break;
		case 1:
			double[] num1 = { 1E16, 1.0, 0.1, 0.001, 1e-20, 1E13, 1e-11, 0.0001, 0.864, 0.036, 0.0006, 1e-05,
			1e-08, 10000.0, 864000.0, 36000.0, 600.0, 10.0, 864.0, 36.0, 0.6, 0.01, 1E07, 1e-17, 1E10,
			1e-14 };
			num = num1;
			break;
		case 2:
			double[] num2 = { 1E17, 10.0, 1.0, 0.01, 1e-19, 1E14, 1e-10, 0.001, 8.64, 0.36, 0.006, 0.0001, 1e-07,
			100000.0, 8.64E06, 360000.0, 6000.0, 100.0, 8640.0, 360.0, 6.0, 0.1, 1E08, 1e-16, 1E11, 1e-13 };
			num = num2;
			break;
		case 3:
			double[] num3 = { 1E19, 1000.0, 100.0, 1.0, 1e-17, 1E16, 1e-08, 0.1, 864.0, 36.0, 0.6, 0.01, 1e-05,
			1E07, 8.64E08, 3.6E07, 600000.0, 10000.0, 864000.0, 36000.0, 600.0, 10.0, 1E10, 1e-14, 1E13,
			1e-11 };
			num = num3;
			break;
		case 4:
			double[] num4 = { 1E36, 1E20, 1E19, 1E17, 1.0, 1E33, 1E09, 1E16, 8.64E19, 3.6E18, 6E16, 1E15, 1E12,
			1E24, 8.64E25, 3.6E24, 6E22, 1E21, 8.64E22, 3.6E21, 6E19, 1E18, 1E27, 1000.0, 1E30, 1E06 };
			num = num4;
			break;
		case 5:
			double[] num5 = { 1000.0, 1e-13, 1e-14, 1e-16, 1e-33, 1.0, 1e-24, 1e-17, 8.64e-14, 3.6e-15, 6e-17,
			1e-18, 1e-21, 1e-09, 8.64e-08, 3.6e-09, 6e-11, 1e-12, 8.64e-11, 3.6e-12, 6e-14, 1e-15, 1e-06,
			1e-30, 0.001, 1e-27 };
			num = num5;
			break;
		case 6:
			double[] num6 = { 1E27, 1E11, 1E10, 1E08, 1e-09, 1E24, 1.0, 1E07, 8.64E10, 3.6E09, 6E07, 1E06, 1000.0,
			1E15, 8.64E16, 3.6E15, 6E13, 1E12, 8.64E13, 3.6E12, 6E10, 1E09, 1E18, 1e-06, 1E21, 0.001 };
			num = num6;
			break;
		case 7:
			double[] num7 = { 1E20, 10000.0, 1000.0, 10.0, 1e-16, 1E17, 1e-07, 1.0, 8640.0, 360.0, 6.0, 0.1,
			0.0001, 1E08, 8.64E09, 3.6E08, 6E06, 100000.0, 8.64E06, 360000.0, 6000.0, 100.0, 1E11, 1e-13,
			1E14, 1e-10 };
			num = num7;
			break;
		// kilomol/day: 1000 mol per 86400 s gives 0.011574074074074 mol/second at index 21.
		// Repeating decimals are cut at about 14 digits, so a round trip through 86.4 gives
		// 0.9999999999999936, not exactly 1.
		case 8:
			double[] num8 = { 1.1574074074074E16, 1.1574074074074, 0.11574074074074, 0.0011574074074074,
			1.1574074074074e-20, 1.1574074074074E13, 1.1574074074074e-11, 0.00011574074074074, 1.0,
			0.041666666666667, 0.00069444444444444, 1.1574074074074e-05, 1.1574074074074e-08,
			11574.074074074, 1E06, 41666.666666667, 694.44444444444, 11.574074074074, 1000.0,
			41.666666666667, 0.69444444444444, 0.011574074074074, 1.1574074074074E07, 1.1574074074074e-17,
			1.1574074074074E10, 1.1574074074074e-14 };
			num = num8;
			break;
		// kilomol/hour: 2 kilomol/hour to mol/minute uses index 20, 2 × 16.666666666667 =
		// 33.333333333334, since 2000 mol per 60 minutes is 33.33.
		case 9:
			double[] num9 = { 2.7777777777778E17, 27.777777777778, 2.7777777777778, 0.027777777777778,
			2.7777777777778e-19, 2.7777777777778E14, 2.7777777777778e-10, 0.0027777777777778, 24.0, 1.0,
			0.016666666666667, 0.00027777777777778, 2.7777777777778e-07, 277777.77777778, 2.4E07, 1E06,
			16666.666666667, 277.77777777778, 24000.0, 1000.0, 16.666666666667, 0.27777777777778,
			2.7777777777778E08, 2.7777777777778e-16, 2.7777777777778E11, 2.7777777777778e-13 };
			num = num9;
			break;
		case 10:
			double[] num10 = { 1.6666666666667E19, 1666.6666666667, 166.66666666667, 1.6666666666667,
			1.6666666666667e-17, 1.6666666666667E16, 1.6666666666667e-08, 0.16666666666667, 1440.0, 60.0,
			1.0, 0.016666666666667, 1.6666666666667e-05, 1.6666666666667E07, 1.44E09, 6E07, 1E06,
			16666.666666667, 1.44E06, 60000.0, 1000.0, 16.666666666667, 1.6666666666667E10,
			1.6666666666667e-14, 1.6666666666667E13, 1.6666666666667e-11 };
			num = num10;
			break;
		case 11:
			double[] num11 = { 1E21, 100000.0, 10000.0, 100.0, 1e-15, 1E18, 1e-06, 10.0, 86400.0, 3600.0, 60.0, 1.0,
			0.001, 1E09, 8.64E10, 3.6E09, 6E07, 1E06, 8.64E07, 3.6E06, 60000.0, 1000.0, 1E12, 1e-12, 1E15,
			1e-09 };
			num = num11;
			break;
		case 12:
			double[] num12 = { 1E24, 1E08, 1E07, 100000.0, 1e-12, 1E21, 0.001, 10000.0, 8.64E07, 3.6E06, 60000.0,
			1000.0, 1.0, 1E12, 8.64E13, 3.6E12, 6E10, 1E09, 8.64E10, 3.6E09, 6E07, 1E06, 1E15, 1e-09, 1E18,
			1e-06 };
			num = num12;
			break;
		case 13:
			double[] num13 = { 1E12, 0.0001, 1e-05, 1e-07, 1e-24, 1E09, 1e-15, 1e-08, 8.64e-05, 3.6e-06, 6e-08,
			1e-09, 1e-12, 1.0, 86.4, 3.6, 0.06, 0.001, 0.0864, 0.0036, 6e-05, 1e-06, 1000.0, 1e-21, 1E06,
			1e-18 };
			num = num13;
			break;
		case 14:
			double[] num14 = { 1.1574074074074E10, 1.1574074074074e-06, 1.1574074074074e-07, 1.1574074074074e-09,
			1.1574074074074e-26, 1.1574074074074E07, 1.1574074074074e-17, 1.1574074074074e-10, 1e-06,
			4.1666666666667e-08, 6.9444444444444e-10, 1.1574074074074e-11, 1.1574074074074e-14,
			0.011574074074074, 1.0, 0.041666666666667, 0.00069444444444444, 1.1574074074074e-05, 0.001,
			4.1666666666667e-05, 6.9444444444444e-07, 1.1574074074074e-08, 11.574074074074,
			1.1574074074074e-23, 11574.074074074, 1.1574074074074e-20 };
			num = num14;
			break;
		case 15:
			double[] num15 = { 2.7777777777778E11, 2.7777777777778e-05, 2.7777777777778e-06, 2.7777777777778e-08,
			2.7777777777778e-25, 2.7777777777778E08, 2.7777777777778e-16, 2.7777777777778e-09, 2.4e-05,
			1e-06, 1.6666666666667e-08, 2.7777777777778e-10, 2.7777777777778e-13, 0.27777777777778, 24.0,
			1.0, 0.016666666666667, 0.00027777777777778, 0.024, 0.001, 1.6666666666667e-05,
			2.7777777777778e-07, 277.77777777778, 2.7777777777778e-22, 277777.77777778, 2.7777777777778e-19 };
			num = num15;
			break;
		case 16:
			double[] num16 = { 1.6666666666667E13, 0.0016666666666667, 0.00016666666666667, 1.6666666666667e-06,
			1.6666666666667e-23, 1.6666666666667E10, 1.6666666666667e-14, 1.6666666666667e-07, 0.00144,
			6e-05, 1e-06, 1.6666666666667e-08, 1.6666666666667e-11, 16.666666666667, 1440.0, 60.0, 1.0,
			0.016666666666667, 1.44, 0.06, 0.001, 1.6666666666667e-05, 16666.666666667, 1.6666666666667e-20,
			1.6666666666667E07, 1.6666666666667e-17 };
			num = num16;
			break;
		case 17:
			double[] num17 = { 1E15, 0.1, 0.01, 0.0001, 1e-21, 1E12, 1e-12, 1e-05, 0.0864, 0.0036, 6e-05, 1e-06,
			1e-09, 1000.0, 86400.0, 3600.0, 60.0, 1.0, 86.4, 3.6, 0.06, 0.001, 1E06, 1e-18, 1E09, 1e-15 };
			num = num17;
			break;
		case 18:
			double[] num18 = { 1.1574074074074E13, 0.0011574074074074, 0.00011574074074074, 1.1574074074074e-06,
			1.1574074074074e-23, 1.1574074074074E10, 1.1574074074074e-14, 1.1574074074074e-07, 0.001,
			4.1666666666667e-05, 6.9444444444444e-07, 1.1574074074074e-08, 1.1574074074074e-11,
			11.574074074074, 1000.0, 41.666666666667, 0.69444444444444, 0.011574074074074, 1.0,
			0.041666666666667, 0.00069444444444444, 1.1574074074074e-05, 11574.074074074,
			1.1574074074074e-20, 1.1574074074074E07, 1.1574074074074e-17 };
			num = num18;
			break;
		case 19:
			double[] num19 = { 2.7777777777778E14, 0.027777777777778, 0.0027777777777778, 2.7777777777778e-05,
			2.7777777777778e-22, 2.7777777777778E11, 2.7777777777778e-13, 2.7777777777778e-06, 0.024, 0.001,
			1.6666666666667e-05, 2.7777777777778e-07, 2.7777777777778e-10, 277.77777777778, 24000.0, 1000.0,
			16.666666666667, 0.27777777777778, 24.0, 1.0, 0.016666666666667, 0.00027777777777778,
			277777.77777778, 2.7777777777778e-19, 2.7777777777778E08, 2.7777777777778e-16 };
			num = num19;
			break;
		case 20:
			double[] num20 = { 1.6666666666667E16, 1.6666666666667, 0.16666666666667, 0.0016666666666667,
			1.6666666666667e-20, 1.6666666666667E13, 1.6666666666667e-11, 0.00016666666666667, 1.44, 0.06,
			0.001, 1.6666666666667e-05, 1.6666666666667e-08, 16666.666666667, 1.44E06, 60000.0, 1000.0,
			16.666666666667, 1440.0, 60.0, 1.0, 0.016666666666667, 1.6666666666667E07, 1.6666666666667e-17,
			1.6666666666667E10, 1.6666666666667e-14 };
			num = num20;
			break;
		case 21:
			// mol/second: index 8 is 86.4 because 86400 mol per day is 86.4 kilomol/day.
			double[] num21 = { 1E18, 100.0, 10.0, 0.1, 1e-18, 1E15, 1e-09, 0.01, 86.4, 3.6, 0.06, 0.001, 1e-06,
			1E06, 8.64E07, 3.6E06, 60000.0, 1000.0, 86400.0, 3600.0, 60.0, 1.0, 1E09, 1e-15, 1E12, 1e-12 };
			num = num21;
			break;
		case 22:
			double[] num22 = { 1E09, 1e-07, 1e-08, 1e-10, 1e-27, 1E06, 1e-18, 1e-11, 8.64e-08, 3.6e-09, 6e-11,
			1e-12, 1e-15, 0.001, 0.0864, 0.0036, 6e-05, 1e-06, 8.64e-05, 3.6e-06, 6e-08, 1e-09, 1.0, 1e-24,
			1000.0, 1e-21 };
			num = num22;
			break;
		case 23:
			double[] num23 = { 1E33, 1E17, 1E16, 1E14, 0.001, 1E30, 1E06, 1E13, 8.64E16, 3.6E15, 6E13, 1E12, 1E09,
			1E21, 8.64E22, 3.6E21, 6E19, 1E18, 8.64E19, 3.6E18, 6E16, 1E15, 1E24, 1.0, 1E27, 1000.0 };
			num = num23;
			break;
		case 24:
			double[] num24 = { 1E06, 1e-10, 1e-11, 1e-13, 1e-30, 1000.0, 1e-21, 1e-14, 8.64e-11, 3.6e-12, 6e-14,
			1e-15, 1e-18, 1e-06, 8.64e-05, 3.6e-06, 6e-08, 1e-09, 8.64e-08, 3.6e-09, 6e-11, 1e-12, 0.001,
			1e-27, 1.0, 1e-24 };
			num = num24;
			break;
		case 25:
			double[] num25 = { 1E30, 1E14, 1E13, 1E11, 1e-06, 1E27, 1000.0, 1E10, 8.64E13, 3.6E12, 6E10, 1E09, 1E06,
			1E18, 8.64E19, 3.6E18, 6E16, 1E15, 8.64E16, 3.6E15, 6E13, 1E12, 1E21, 0.001, 1E24, 1.0 };
			num = num25;
			break;
		}
		return num;
	}

	/**
	 * Builds one line per target unit from cnum and the factor row, records the use and a history
	 * event in the database, then shows the text. The caller must have parsed cnum first.
	 */
	private void convert() {
		StringBuilder builder = new StringBuilder();
		// With the favorites mode active and only the sentinel stored, there is no pair to
		// convert.
		if (infavs && f1.equals("0") && f2.equals("0")) {
			Toast.makeText(flow_molar.this, "No favorite units to convert",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The factor row is chosen by the from unit of the selected favorite in favorites mode,
		// and by pos otherwise.
		double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
		from_unit = units[pos];
		if (infavs) {
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			if (prec) {
					// The favorite target is stored as a to_units index, so 1 is subtracted to
					// reach units and num: a stored "21" gives units[20], mol/minute.
					builder.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": "
							+ df.format(cnum
									* num[Integer.parseInt(fav2.get(fav_pos)) - 1])
							+ "\n");
			} else {
				builder.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": "
						+ cnum
						* num[Integer.parseInt(fav2.get(fav_pos)) - 1] + "\n");
			}
		} else if (prec) {
				// pos1 0 means "All available units", which produces all 26 lines in units order.
				if (pos1 == 0) {
					for (int i = 0; i < units.length; i++) {
						builder.append(units[i] + ": " + df.format(cnum * num[i])
								+ "\n");
					}
				} else {
					builder.append(units[pos1 - 1] + ": "
							+ df.format(cnum * num[pos1 - 1]) + "\n");
				}
		} else {
			if (pos1 == 0) {
				for (int i = 0; i < units.length; i++) {
					// Without formatting, Java's double-to-string conversion is used, which
					// switches to E notation below 0.001 and from 10 million upward: 1 mol/second
					// in attomol/second prints "1.0E18".
					builder.append(units[i] + ": " + cnum * num[i] + "\n");
				}
			} else {
				builder.append(units[pos1 - 1] + ": " + cnum * num[pos1 - 1]
						+ "\n");
			}
		}
		// Seconds since the epoch, shared by the use record and the history event.
		long datetime = System.currentTimeMillis() / 1000;
		// The regular pos and pos1 are saved even in favorites mode, and onCreate restores them on
		// the next launch.
		mDbHelper.updateUsed(mRowId, "times", datetime, ++usenum);
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// The title is reread for the history entry. This cursor is not managed, so it is closed
		// right after use.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note
				.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The history body is the raw input text, the from unit, and the lines, for example "2
		// kilomol/hour equals:\nmol/minute: 33.333333333334\n".
		mDbHelper.createEvent(
				title,
				datetime,
				first_edit.getText().toString() + " " + from_unit
						+ " equals:\n" + builder.toString(), mRowId);
		// The result field replaces the placeholder until mode changes or clear bring the
		// placeholder back.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// With the dark preference, three icons are swapped. Menu.findItem returns null for an id
		// that is absent from convert_menu.
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.convert_menu, menu);
		SharedPreferences setting = this.getSharedPreferences(PREF_FILE_NAME,
				MODE_PRIVATE);
		Boolean theme_pref = setting.getBoolean("theme_pref", false);
		if (theme_pref) {
			MenuItem item = menu.findItem(R.id.menu_refresh);
			item.setIcon(R.drawable.refresh_dark);
			MenuItem item1 = menu.findItem(R.id.menu_fav);
			item1.setIcon(R.drawable.bookmark_dark);	
			MenuItem item2 = menu.findItem(R.id.fav_unit);
			item2.setIcon(R.drawable.fav_unit_white);	
		}
		return super.onCreateOptionsMenu(menu);
	}

	public void favunitOptions() {
		// Single-choice dialog with nothing preselected (-1). A pick changes the selected pair
		// and, when input is present, converts at once; with blank input only the label changes.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(favunits, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						fav_pos = item;
						favu.setText(favunits[fav_pos]);
						dialog.cancel();
						if (!(first_edit.getText().toString().equals(""))) {
							String s = first_edit.getText()
									.toString();
							try {
							boolean p = s.contains("/");
							if (p) {
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[parts.length];
								for (int i = 0; i < parts.length; i++) {
									deci[i] = Double
											.parseDouble(parts[i]);
									if (i == 0) {
										cnum = deci[i];
									} else {
										cnum = cnum
												/ deci[i];
									}
								}
							} else {
								cnum = Double.parseDouble(first_edit
										.getText().toString());
							}
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(flow_molar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
							InputMethodManager imm = (InputMethodManager) getSystemService(
									Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									first_edit.getWindowToken(), 0);
						}
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	public void tounitOptions() {
		// Picking item 0 sets pos1 to 0, which makes convert list every unit.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						pos1 = item;
						to_unit.setText(to_units[pos1]);
						dialog.cancel();
						if (!(first_edit.getText().toString().equals(""))) {
							String s = first_edit.getText()
									.toString();
							try {
							boolean p = s.contains("/");
							if (p) {
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[parts.length];
								for (int i = 0; i < parts.length; i++) {
									deci[i] = Double
											.parseDouble(parts[i]);
									if (i == 0) {
										cnum = deci[i];
									} else {
										cnum = cnum
												/ deci[i];
									}
								}
							} else {
								cnum = Double.parseDouble(first_edit
										.getText().toString());
							}
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(flow_molar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
							InputMethodManager imm = (InputMethodManager) getSystemService(
									Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									first_edit.getWindowToken(), 0);
						}
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	public void unitOptions() {
		// The chosen index becomes the getNums row; from_unit is also set here, though convert
		// sets it again.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						pos = item;
						from_unit = units[item];
						unit_text.setText(from_unit);
						dialog.cancel();
						if (!(first_edit.getText().toString().equals(""))) {
							String s = first_edit.getText()
									.toString();
							try {
							boolean p = s.contains("/");
							if (p) {
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[parts.length];
								for (int i = 0; i < parts.length; i++) {
									deci[i] = Double
											.parseDouble(parts[i]);
									if (i == 0) {
										cnum = deci[i];
									} else {
										cnum = cnum
												/ deci[i];
									}
								}
							} else {
								cnum = Double.parseDouble(first_edit
										.getText().toString());
							}
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(flow_molar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
							InputMethodManager imm = (InputMethodManager) getSystemService(
									Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									first_edit.getWindowToken(), 0);
						}
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	public void precisionOptions() {
		// Items 1 to 9 map to patterns with 2 to 10 optional fraction digits; items 10 to 12 map
		// to 15, 20 and 50.
		final CharSequence[] items = { "No formatting", "2 decimal points",
				"3 decimal points", "4 decimal points", "5 decimal points",
				"6 decimal points", "7 decimal points", "8 decimal points",
				"9 decimal points", "10 decimal points", "15 decimal points",
				 "20 decimal points", "50 decimal points" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						precision_text.setText(items[item]);
						// Item 0 only clears prec. df keeps the last pattern, which share still
						// uses.
						if (item == 0) {
							prec = false;
						}
						if (item == 1) {
							prec = true;
							// DecimalFormat rounds HALF_EVEN by default, so 0.125 with two digits
							// gives "0.12", and 1e-20 gives "0".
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
						// A new precision is applied at once by converting the current input
						// again.
						if (!(first_edit.getText().toString().equals(""))) {
							String s = first_edit.getText()
									.toString();
							try {
							boolean p = s.contains("/");
							if (p) {
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[parts.length];
								for (int i = 0; i < parts.length; i++) {
									deci[i] = Double
											.parseDouble(parts[i]);
									if (i == 0) {
										cnum = deci[i];
									} else {
										cnum = cnum
												/ deci[i];
									}
								}
							} else {
								cnum = Double.parseDouble(first_edit
										.getText().toString());
							}
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(flow_molar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
							InputMethodManager imm = (InputMethodManager) getSystemService(
									Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									first_edit.getWindowToken(), 0);
						}
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_fav:
			// The database is updated before the local flag, so the next tap reads the toggled
			// value.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1L);
				isFavorite = 1;
				Toast.makeText(flow_molar.this, "Added to favorites",
						Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId, 0L);
				isFavorite = 0;
				Toast.makeText(flow_molar.this, "Removed from favorites",
						Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.menu_share:
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			// The value is formatted with df even when prec is false; with the default pattern an
			// input of 0.001 is shared as "0". The result text is whatever the result field
			// currently shows.
			String shareBody = df.format(cnum) + " " + from_unit
					+ " =\n" + results.getText().toString();
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share..."));
			return true;
		case R.id.menu_clear:
			// cnum is left unchanged, so share after clear still prints the last parsed value.
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return true;
		case R.id.menu_refresh:
			if (infavs) {
				// This branch checks the label rather than f1 and f2; convert repeats the sentinel
				// check.
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(flow_molar.this, "No favorite units to convert",
							Toast.LENGTH_SHORT).show();
				} else {
					if (!(first_edit.getText().toString().equals(""))) {
						try {
						String s = first_edit.getText().toString();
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
									cnum = deci[i];
								} else {
									cnum = cnum / deci[i];
								}
							}
						} else {
							cnum = Double.parseDouble(first_edit.getText()
									.toString());
						}
						convert();
						} catch (NumberFormatException e) {
							Toast.makeText(flow_molar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(flow_molar.this, "One or more required fields is blank",
								Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				if (!(first_edit.getText().toString().equals(""))) {
					try {
					String s = first_edit.getText().toString();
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
								cnum = deci[i];
							} else {
								cnum = cnum / deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText()
								.toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(flow_molar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(flow_molar.this, "One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
				}
			}
			// The keyboard is hidden in every refresh branch.
			InputMethodManager imm = (InputMethodManager) getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		// In favorites mode this item removes the selected pair; in regular mode it adds the
		// current pos and pos1 as a pair.
		case R.id.fav_unit:
			if (infavs) {
				if (f1.equals("0") && f2.equals("0")) {
					Toast.makeText(flow_molar.this, "Nothing to remove",
							Toast.LENGTH_SHORT).show();
				} else {
					// The same index is removed from both lists so they stay parallel.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
					// An emptied list gets the sentinel back, so the stored strings become "0" and
					// "0".
					if (fav1.size() == 0 && fav2.size() == 0) {
						fav1.add("0");
						fav2.add("0");
					}
					StringBuilder tempf1 = new StringBuilder();
					StringBuilder tempf2 = new StringBuilder();
					// Joined with spaces and trimmed: ["9", "21"] gives "9 21".
					for (int i = 0; i < fav1.size(); i++) {
						tempf1.append(fav1.get(i) + " ");
						tempf2.append(fav2.get(i) + " ");
					}
					f1 = tempf1.toString().trim();
					f2 = tempf2.toString().trim();
					favunits = new String[fav1.size()];
					// The stored strings are written before the labels are rebuilt.
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					if (f1.equals("0") && f2.equals("0")) {
						favu.setText("No favorites");
					} else {
						for (int i = 0; i < fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						fav_pos = 0;
						favu.setText(favunits[fav_pos]);	
					}
					Toast.makeText(flow_molar.this, "Removed from favorite units",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				// A favorite converts to one target, and a target of 0 would also be read as the
				// sentinel.
				if (pos1 == 0) {
					Toast.makeText(flow_molar.this, "For individual unit use only",
							Toast.LENGTH_SHORT).show();
				} else {
					// set replaces the single "0" placeholder; add would leave it in the list as a
					// pair.
					if (f1.equals("0") && f2.equals("0")) {
						fav1.set(0, Integer.toString(pos));
						fav2.set(0, Integer.toString(pos1));
						StringBuilder tempf1 = new StringBuilder();
						StringBuilder tempf2 = new StringBuilder();
						for (int i = 0; i < fav1.size(); i++) {
							tempf1.append(fav1.get(i) + " ");
							tempf2.append(fav2.get(i) + " ");
						}
						f1 = tempf1.toString().trim();
						f2 = tempf2.toString().trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()];
						for (int i = 0; i < fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						favu.setText(favunits[0]);
					} else {
						// Appends without checking for duplicates, so adding the same pair twice
						// stores it twice.
						fav1.add(Integer.toString(pos));
						fav2.add(Integer.toString(pos1));
						StringBuilder tempf1 = new StringBuilder();
						StringBuilder tempf2 = new StringBuilder();
						for (int i = 0; i < fav1.size(); i++) {
							tempf1.append(fav1.get(i) + " ");
							tempf2.append(fav2.get(i) + " ");
						}
						f1 = tempf1.toString().trim();
						f2 = tempf2.toString().trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()];
						for (int i = 0; i < fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						favu.setText(favunits[0]);
					}
					Toast.makeText(flow_molar.this, "Added to favorite units",
							Toast.LENGTH_SHORT).show();
				}
			}
			InputMethodManager imm2 = (InputMethodManager) getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		default:
			return false;
		}
	}

	@Override
	protected void onDestroy() {
		// The database helper is closed before the activity is torn down, ending the open from
		// onCreate.
		mDbHelper.close();
		super.onDestroy();
	}
}
