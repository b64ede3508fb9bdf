/*
 * Converts a magnetic flux value typed by the user into one unit or into all 23 units, and records
 * each conversion against a stored deck row. onCreate loads the row named by the "id" extra
 * through listDB and restores the last source and destination units and the two space-separated
 * favourite lists. It then wires taps on the unit, precision, favourite and placeholder views.
 * Every trigger parses the input, either a plain number or an a/b/c chain, into cnum and calls
 * convert. convert divides cnum by the factor row from getNums, writes usage, positions and a
 * history event to the database, and shows the text. The action-bar list switches between free
 * unit choice and stored favourite pairs, and the options menu edits favourites, toggles the deck
 * flag, clears, shares or reruns.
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
 * All conversion state lives in fields. The dialog and menu handlers change pos, pos1, fav_pos,
 * prec and df, then rerun the same parse-and-convert steps, so convert reads whatever those fields
 * hold at the moment it is called.
 */
public class magnetic_flux extends SherlockActivity {

	/**
	 * Opened in onCreate and closed in onDestroy. Each read and write of the deck row in this
	 * activity goes through this helper.
	 */
	private listDB mDbHelper;
	/**
	 * Row id taken from the launching intent's "id" extra; every database update here targets this
	 * row.
	 */
	private long mRowId;
	private EditText first_edit, second_edit, third_edit, results;
	private TextView first_text, second_text, third_text, value_text,
			placeholder;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Deck favourite flag read from the "fav" column. menu_fav flips it between 0 and 1 and writes
	 * the new value back.
	 */
	private long isFavorite = 0;
	/**
	 * Use counter read from "used_num". convert pre-increments it before saving, so a row read as
	 * 4 is stored as 5 after one conversion.
	 */
	private long usenum;

	private TableLayout tlayout;
	private String use_name, f1, f2;
	private TextView date_view, to_unit, unit_text, precision_text, undo_button,
			favu;
	private int mYear, mMonth, mDay, mHour, mMinute;
	private Menu menu;
	/**
	 * Preferences file whose "theme_pref" boolean picks the dark layout, theme and menu icons. A
	 * missing key reads as false, which gives the light look.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Used when prec is true and by menu_share. The default pattern groups thousands and keeps at
	 * most two fraction digits, so 1234.5678 becomes 1,234.57.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * False prints the raw double through string concatenation; true passes each result through
	 * df.
	 */
	private boolean prec = false;
	/**
	 * Last parsed input value. The parsing handlers write it, convert reads it, and menu_share
	 * formats it again.
	 */
	private double cnum;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;

	// Units array

	String[] units = { "weber", "milliweber", "microweber", "kiloweber",
			"megaweber", "volt second", "unit pole", "megaline", "kiloline",
			"line", "maxwell", "Magnetic flux quantum",
			"tesla square meter", "tesla square centimeter",
			"tesla square micrometer", "gauss square meter",
			"gauss square centimeter", "Gauss square yard",
			"Gauss square foot", "Gauss square inch", "tesla square yard",
			"tesla square foot", "tesla square inch" };
	
	/**
	 * Destination choices. Index 0 means every unit, and index k (k of 1 or more) names units[k -
	 * 1]; that offset is why convert subtracts one from pos1 and from stored fav2 entries.
	 */
	String[] to_units = { "All available units", "weber", "milliweber", "microweber", "kiloweber",
			"megaweber", "volt second", "unit pole", "megaline", "kiloline",
			"line", "maxwell", "Magnetic flux quantum",
			"tesla square meter", "tesla square centimeter",
			"tesla square micrometer", "gauss square meter",
			"gauss square centimeter", "Gauss square yard",
			"Gauss square foot", "Gauss square inch", "tesla square yard",
			"tesla square foot", "tesla square inch" };

	String curr;
	/**
	 * pos indexes units (the source) and pos1 indexes to_units (the destination, where 0 means
	 * all). Both are restored from the database in onCreate and saved by convert.
	 */
	private int pos = 0, pos1 = 0;
	private CharSequence from_unit = units[0];

	/**
	 * Index into fav1, fav2 and favunits of the favourite pair currently shown in favu.
	 */
	private int fav_pos = 0;
	/**
	 * Parallel lists: fav1 holds favourite source indices into units, and fav2 holds destination
	 * indices into to_units. The single pair "0"/"0" marks an empty list. Adding a pair requires
	 * pos1 != 0, so a real pair never has fav2 "0" and cannot be mistaken for the marker.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True while the favourites entry of the action-bar list is selected. convert then takes both
	 * units from the pair at fav_pos instead of from pos and pos1.
	 */
	private boolean infavs = false;

	/**
	 * Labels for the favourite picker, rebuilt whenever the lists change. It keeps this single
	 * placeholder until favourites mode is first entered.
	 */
	String[] favunits = { "No favorites" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);

		// The theme must be set before super.onCreate and setContentView so the inflated views use
		// it. On FROYO and older, the light theme with a dark action bar is used in place of the
		// dark theme.
		if (theme_pref) {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO)
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			else
				setTheme(R.style.Theme_Sherlock);
		}
		super.onCreate(savedInstanceState);
		// The layout resource follows the same preference so its colours match the chosen theme.
		if (theme_pref)
			setContentView(R.layout.layout_dark);
		else
			setContentView(R.layout.layout);

		// actionbar!
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		// The from and to rows and the favourites row (favrow) are swapped in and out by the
		// navigation callback below. favu shows the label of the selected favourite pair.
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);

		ActionBar actionBar = getSupportActionBar();
		// List navigation replaces the title with a drop-down built from R.array.opt_menu. Its
		// positions 0 and 1 select unit mode and favourites mode.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setDisplayShowTitleEnabled(false);

		to_unit = (TextView) findViewById(R.id.TextView05);
		to_unit.setText(to_units[pos1]);

		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);

		tlayout = (TableLayout) findViewById(R.id.TableLayout05);

		// Must be open before the first cursor is fetched. It stays open for the activity's life
		// because convert and the menu handlers write through it.
		mDbHelper = new listDB(this);
		mDbHelper.open();

		// get the ID of the list
		mRowId = getIntent().getExtras().getLong("id");

		// getting info from database
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// startManagingCursor ties this cursor to the activity lifecycle, so it is not closed
		// here. Its columns are read straight from the current row.
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor
				.getColumnIndexOrThrow("used"));

		// The stored positions index units and to_units directly, so they must lie in 0..22 and
		// 0..23 for the setText calls below to succeed.
		pos=nCursor.getInt(nCursor
				.getColumnIndexOrThrow("from_unit"));
		pos1=nCursor.getInt(nCursor
				.getColumnIndexOrThrow("to_unit"));
		
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		// Every launch starts unformatted, matching prec = false, because the precision choice is
		// not stored.
		precision_text.setText("No formatting");

		// f1 and f2 are space-separated index lists. For example, "0 3" and "2 11" split into two
		// pairs: weber -> milliweber and kiloweber -> maxwell.
		f1 = nCursor.getString(nCursor
				.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor
				.getColumnIndexOrThrow("to_fav"));

		// Wrapping in new ArrayList allows the later add and remove calls, which the fixed-size
		// list from Arrays.asList alone would reject.
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));

		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this,
				R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
		OnNavigationListener callback = new OnNavigationListener() {
			// Get the same strings provided for the drop-down's ArrayAdapter
			String[] items = getResources().getStringArray(R.array.opt_menu);

			@Override
			public boolean onNavigationItemSelected(int position, long itemId) {
				// Both branches clear the input and hide the results, so a value computed in one
				// mode is never left on screen in the other.
				switch (position) {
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
					// The lists count as empty only when both strings are the "0" marker. Each
					// label pairs units[fav1[i]] with to_units[fav2[i]], so fav1 "0" with fav2 "2"
					// reads "weber -> milliweber", and fav_pos restarts at the first pair.
					if (!f1.equals("0") || !f2.equals("0")) {
						favunits = new String[fav1.size()];
						for (int i = 0; i < fav1.size(); i++)
							favunits[i] = units[Integer
									.parseInt(fav1.get(i))]
									+ " -> "
									+ to_units[Integer.parseInt(fav2.get(i))];
						fav_pos = 0;
						favu.setText(favunits[0]);
					} else
						favu.setText("No favorites");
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

		favu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The check relies on the exact "No favorites" text that other code sets when the
				// lists are empty. With no pair, the tap only shows a hint and hides the keyboard.
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(magnetic_flux.this,
							"Add favorites by clicking the star icon above",
							Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager) magnetic_flux.this
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(
							first_edit.getWindowToken(), 0);
				} else {
					favunitOptions();
				}
			}
		});

		unit_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				unitOptions();
			}
		});

		precision_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				precisionOptions();
			}
		});

		to_unit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tounitOptions();
			}
		});

		// The placeholder acts as the convert button. After a successful conversion the results
		// view takes its place.
		placeholder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					boolean p;
					try {
					// Input may be a chain of divisions evaluated left to right: "10/4" gives 2.5
					// and "8/2/2" gives 2. "3/" splits to ["3"] and yields 3. "/" splits to an
					// empty array and is rejected, and "/3" fails when parsing the empty first
					// part. A zero divisor raises nothing and gives Infinity or NaN.
					p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0)
								cnum = deci[i];
							else
								cnum = cnum / deci[i];
						}
					} else
						cnum = Double
								.parseDouble(first_edit.getText().toString());

					// Reached only when parsing succeeded. A NumberFormatException skips convert
					// and leaves the previous result showing.
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(magnetic_flux.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					// The keyboard is hidden whether or not the parse failed.
					InputMethodManager imm = (InputMethodManager) magnetic_flux.this
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(
							first_edit.getWindowToken(), 0);
				} else {
					Toast.makeText(magnetic_flux.this,
							"One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	// Conversion factors for the given from unit; value / factor[i] gives units[i]
	private double[] getNums(int from) {
		// This zero-filled array is returned only for a from index outside 0..22, through the
		// default branch.
		double[] num = new double[units.length];
		switch (from) {
		// Each row has one entry per units index, and dividing by the entry converts out of the
		// row's unit. With from = 0 (weber), 2 / num[1] = 2 / 0.001 gives 2000 milliweber, and 2 /
		// num[10] gives 2E8 maxwell. The entry at the row's own index is 1, as at case 0 index 0
		// and case 14 index 14.
		case 0:
			// weber
			num = new double[] { 1, 0.001, 1E-6, 1000, 1E6, 1, 1.2566370613719E-7,
			0.01, 1E-5, 1E-8, 1E-8, 2.0661157024793E-15, 1, 1E-4,
			1E-12, 1E-4, 1E-8, 8.3612736000334E-5, 9.2903040000372E-6,
			6.4516000000258E-8, 0.83612736000334, 0.092903040000372,
			0.00064516000000258 };
			break;
		case 1:
			// milliweber
			num = new double[] { 1E3, 1, 0.001, 1E6, 1E9, 1E3, 1.2566370613719E-4,
			10, 0.01, 1e-5, 1e-5, 2.0661157024793E-12, 1000.0, 0.1, 1E-09,
			0.1, 1e-5, 0.083612736000334, 0.0092903040000372, 6.4516000000258E-5,
			836.12736000334, 92.903040000372, 0.64516000000258 };
			break;
		case 2:
			// microweber
			num = new double[] { 1E6, 1E3, 1, 1E9, 1E12, 1E6, 0.12566370613719, 
		10000.0, 10.000, 0.01, 0.01,2.0661157024793E-9, 1E6, 100, 1E-06, 100, 0.01, 
		 83.612736000334, 9.2903040000372, 0.064516000000258, 836127.36000334, 
		92903.040000372, 645.16000000258};
			break;
		case 3:
			// kiloweber
			num = new double[] { 1.0E-3, 1.0E-6, 1.0E-9, 1.0, 1.0E3, 1.0E-3,
			1.2566370613719E-10, 1.0E-5, 1.0E-8, 1.0E-11, 1.0E-11, 
			2.0661157024793E-18, 0.001, 1.0E-7, 1E-15, 1.0E-7, 1.0E-11, 
			8.3612736000334E-8, 9.2903040000372E-9, 6.4516000000258E-11,
			0.00083612736000334, 9.2903040000372E-5, 6.4516000000258E-7 };
			break;
		case 4:
			// megaweber
			num = new double[] { 1.0E-6, 1.0E-9, 1.0E-12, 1.0E-3, 1.0, 1.0E-6,
			1.2566370613719E-13, 1.000e-8, 1.000e-11, 1.000e-14, 1.000e-14,
			2.0661157024793E-21, 1e-6, 1.000e-10, 1E-18, 1.000e-10,
			1.000e-14, 8.3612736000334e-11, 9.2903040000372e-12,
			6.4516000000258e-14, 8.3612736000334e-7,
			9.2903040000372e-8, 6.4516000000258e-10 };
			break;
		case 5:
			// volt second
			num = new double[] { 1, 1.000e-3, 1.000e-6, 1000, 1.000e6, 1,
			1.2566370613719E-07, 10.000e-3, 10.000e-6, 10.000e-9, 10.000e-9,
			2.0661157024793e-15, 1, 1.000e-4, 1E-12, 1.000e-4, 10.000e-9,
			8.3612736000334e-05, 9.2903040000372e-06, 6.4516000000258e-08, 0.83612736000334,
			0.092903040000372, 0.00064516000000258 };
			break;
		case 6:
			// unit pole
			num = new double[] { 7957747.155, 7957.747155, 7.957747155,
			7.957747155e+9, 7.957747155e+12, 7957747.155, 1, 79577.47155,
			7.957747155e+1, 7.957747155e-2, 7.957747155e-2, 1.6441626353306e-08,
			795774.7155e+1, 7.957747155e+2, 7.957747155E-06, 7.957747155e+2,
			7.957747155e-2, 665.36901202843, 73.929890225381,
			0.51340201545403, 6.6536901202843e+6, 739298.90225381,
			5134.0201545403 };
			break;
		case 7:
			// megaline
			num = new double[] { 100, 1.000e-1, 1.000e-4, 100000, 1.000e+8, 100,
			1.2566370613719E-05, 1, 1.000e-3, 1.000e-6, 1.000e-6,
			2.0661157024793e-13, 100, 1.000e-2, 1E-10, 1.000e-2, 1.000e-6,
			0.0083612736000334, 0.00092903040000372, 6.4516000000258E-06, 83.612736000334,
			9.2903040000372, 0.064516000000258 };
			break;
		case 8:
			// kiloline
			num = new double[] { 1.000e+5, 1.000e+2, 1.000e-1, 1.000e+8, 
			1.000e+11, 1.000e+5, 1.2566370613719E-02, 1.000e+3, 1.000, 1.000e-3,
			1.000e-3, 2.0661157024793e-10, 1.000e+5, 1.000e+1, 1E-07, 
			1.000e+1, 1.000e-3, 8.3612736000334, 0.92903040000372, 
		0.0064516000000258, 83612.736000334, 9290.3040000372, 6.4516000000258e+01};
			break;
		case 9:
			// line
			num = new double[] { 1.000e+8, 1.000e+5, 1.000e+2, 1.000e+11, 
			1.000e+14, 1.000e+8, 12.566370613719000, 1.000e+6, 1.000e+3, 
			1.000, 1.000, 2.0661157024793e-07, 1.000e+8, 1.000e+4, 0.0001,
			1.000e+4, 1.000, 8.3612736000334e+3, 9.2903040000372e+2, 
			6.451600000025800, 8.3612736000334e+7, 9.2903040000372e+6, 6.4516000000258e+4  };
			break;
		case 10:
			// Maxwell
			num = new double[] { 1.000e+8, 1.000e+5, 1.000e+2, 1.000e+11, 
			1.000e+14, 1.000e+8, 12.566370613719000, 1.000e+6, 1.000e+3, 
			1.000, 1.000, 2.0661157024793e-07, 1.000e+8, 1.000e+4, 0.0001,
			1.000e+4, 1.000, 8361.2736000334, 929.03040000372, 6.4516000000258,
			8.3612736000334e+7, 9.2903040000372e+6, 64516.000000258 };
			break;
		case 11:
			// Magnetic flux quantum
			num = new double[] { 4.840e+14, 4.840e+11, 4.840e+8, 4.840e+17, 
			4.840e+20, 4.840e+14, 60821233.770401, 4.840e+12, 4.840e+9, 
			4.840e+6, 4.840e+6, 1, 4.840e+14, 4.840e+10, 484.0, 4.84e+10,
			4.840e+6, 4.0468564224162e+10, 4.496507136018e+9, 31225744.000125,
			4.0468564224162e+14, 4.496507136018e+13, 312257440001.25 };
			break;
		case 12:
			// tesla square meter
			num = new double[] { 1, 0.001, 1.000e-6, 1000, 1.000e+6, 1,
			1.2566370613719000e-07, 0.01, 1.000e-5, 1.000e-8, 1.000e-8,
			2.0661157024793e-15, 1, 1.000e-4, 1E-12, 1.000e-4, 1.000e-8,
			8.3612736000334e-5, 9.2903040000372e-6, 6.4516000000258e-08,
			0.83612736000334, 0.092903040000372, 0.00064516000000258 };
			break;
		case 13:
			// tesla square centimeter
			num = new double[] { 1e4, 10, 0.01, 1.0e7, 1.0e10, 1e4,
			0.0012566370613719, 100, 0.1, 1.0e-4, 1.0e-4, 2.0661157024793E-11,
			1e4, 1, 1E-08, 1, 1e-4, 0.83612736000334, 0.092903040000372,
			6.4516000000258e-04, 8361.2736000334, 929.03040000372,
			6.4516000000258 };
			break;
		case 14:
			// tesla square micrometer
			num = new double[] { 1E+12, 1000000000.0, 1000000.0, 1E+15, 1E+18, 1E+12,
			125663.70613719, 10000000000.0, 10000000.0, 10000.0, 10000.0, 0.0020661157024793,
			1E+12, 100000000.0, 1, 100000000.0, 10000.0, 83612736.000334, 9290304.0000372,
			64516.000000258, 836127360003.34, 92903040000.372,
			645160000.00258 };
			break;
		case 15:
			// gauss square meter
			num = new double[] { 1e4, 10, 1e-2, 1.0e7, 1.0e10, 1e4,
			1.2566370613719E-03, 100, 10.0e-2, 1.0e-4, 1.0e-4, 2.0661157024793E-11,
			1e4, 1000.0e-3, 1E-08, 1, 1.0e-4, 0.83612736000334, 0.092903040000372,
			6.4516000000258e-4, 8361.2736000334, 929.03040000372, 
			6.4516000000258 };
			break;
		case 16:
			// gauss square centimeter
			num = new double[] { 1.0e8, 1.0e5, 1.0e2, 1.0e11, 1.0e14, 1.0e8,
			12.566370613719, 1.0e6, 1.0e3, 1, 1, 2.0661157024793E-07,
			1e8, 1e4, 0.0001, 1e4, 1, 8361.2736000334, 929.03040000372, 6.4516000000258,
			83612736.0000334, 9290304.0000372, 64516.0000002580 };
			break;
		case 17:
			// Gauss square yard
			num = new double[] { 11959.900462963, 11.959900462963, 0.011959900462963,
			1.1959900462963e+07, 1.1959900462963e+10, 11959.900462963, 0.0015029254172079,
			119.59900462963, 0.11959900462963, 0.00011959900462963, 0.00011959900462963,
			2.4710538146618e-11, 11959.900462963, 1.1959900462963, 1.1959900462963E-08,
			1.1959900462963, 0.00011959900462963, 1.0, 0.11111111111111, 0.00077160493827161,
			10000.0, 1111.1111111111, 7.716049382716 };
			break;
		case 18:
			// Gauss square foot
			num = new double[] { 107639.10416667, 107.63910416667, 0.10763910416667,
			1.0763910416667e+08, 1.0763910416667e+11, 107639.10416667, 0.013526328754871,
			1076.3910416667, 1.0763910416667, 0.0010763910416667, 0.0010763910416667,
			2.2239484331956e-10, 107639.10416667, 10.763910416667, 1.0763910416667E-07,
			10.763910416667, 0.0010763910416667, 9.0, 1.0, 0.0069444444444444,
			90000.0, 10000.0, 69.444444444444 };
			break;
		case 19:
			// Gauss square inch
			num = new double[] { 1.5500031e+07, 15500.031, 15.500031,
			1.5500031e+10, 1.5500031e+13, 1.5500031e+07, 1.9477913407014,
			155000.31, 155.00031, 0.15500031, 0.15500031,
			3.2024857438017e-08, 1.5500031e+07, 1550.0031, 1.5500031E-05,
			1550.0031, 0.15500031, 1296.0, 144.0, 1.0, 1.296e+07,
			1.44e+06, 10000.0 };
			break;
		case 20:
			// tesla square yard
			num = new double[] { 1.1959900462963, 0.0011959900462963, 1.1959900462963e-06,
			1195.9900462963, 1.1959900462963e+06, 1.1959900462963, 1.5029254172079e-07,
			0.011959900462963, 1.1959900462963e-05, 1.1959900462963e-08, 1.1959900462963e-08,
			2.4710538146618e-15, 1.1959900462963, 0.00011959900462963, 1.1959900462963E-12,
			0.00011959900462963, 1.1959900462963e-08, 0.0001, 1.1111111111111e-05, 7.716049382716e-08, 1.0,
			0.11111111111111, 0.0007716049382716 };
			break;
		case 21:
			// tesla square foot
			num = new double[] { 10.763910416667, 0.010763910416667, 1.0763910416667e-05, 10763.910416667,
			1.0763910416667e+07, 10.763910416667, 1.3526328754871e-06, 0.10763910416667,
			0.00010763910416667, 1.0763910416667e-07, 1.0763910416667e-07, 2.2239484331956e-14,
			10.763910416667, 0.0010763910416667, 1.0763910416667E-11, 0.0010763910416667,
			1.0763910416667e-07, 0.0009, 0.0001, 6.9444444444444e-07, 9.0,
			1.0, 0.0069444444444444 };
			break;
		case 22:
			// tesla square inch
			num = new double[] { 1550.0031, 1.5500031, 0.0015500031, 1.5500031e+06, 1.5500031e+09,
			1550.0031, 0.00019477913407014, 15.500031, 0.015500031, 1.5500031e-05,
			1.5500031e-05, 3.2024857438017e-12, 1550.0031, 0.15500031, 1.5500031E-09,
			0.15500031, 1.5500031e-05, 0.1296, 0.0144,
			0.0001, 1296.0, 144.0, 1.0 };
			break;
		default:
			break;
		}
		return num;
	}

	/**
	 * cnum must already hold the parsed input. The method builds the result text, then saves
	 * usage, positions and a history event before showing it. The source row defaults to pos, but
	 * in favourites mode both units come from the pair at fav_pos.
	 */
	private void convert() {
		StringBuilder builder = new StringBuilder();
		double[] num = getNums(pos);
		from_unit = units[pos];	
		
		if (infavs) {	
			// With no favourite pair it returns before any database write or display change.
			if (favu.getText().toString().equals("No favorites")) {
				Toast.makeText(magnetic_flux.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				return;
			}
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			// favorites convert from their own stored unit
			num = getNums(Integer.parseInt(fav1.get(fav_pos)));
			// fav2 holds to_units indices, so one is subtracted to reach units and the factor row;
			// a stored "2" selects units[1], milliweber.
			if (prec)
				builder.append(units[Integer.parseInt(fav2.get(fav_pos) ) - 1] + ": "
						+ df.format(((cnum) / num[Integer.parseInt(fav2.get(fav_pos) ) - 1]))
						+ "\n");
			else
				builder.append(units[Integer.parseInt(fav2.get(fav_pos) ) - 1] + ": "
						+ ((cnum) / num[Integer.parseInt(fav2.get(fav_pos)) - 1] )
						 + "\n"); 
		}
		else{ 
			if (prec){
				// pos1 = 0 lists all 23 units in units order; any other value prints only
				// units[pos1 - 1]. For example, cnum 2 with pos 0 and pos1 4 prints "kiloweber:
				// 0.002" unformatted, but "kiloweber: 0" under the default two-digit df.
				if (pos1 == 0)
					for (int i = 0; i < units.length; i++)
						builder.append(units[i]	+ ": "	+ df.format(((cnum) / num[i])) + "\n");	
				else 
					builder.append(units[pos1-1] + ": " + df.format(((cnum) / num[pos1-1])) + "\n");
			}
			else{
				if (pos1 == 0)
				for(int i = 0; i < units.length; i++)
						builder.append(units[i] + ": " + ((cnum) / num[i] )  + "\n");
				else  builder.append(units[pos1-1] + ": " + ((cnum) / num[pos1-1]) + "\n");

			}

		}

		// The timestamp is in seconds; the same value goes to the usage columns and to the history
		// event.
		long timestamp = System.currentTimeMillis()/1000;
		// Usage and positions are saved on each successful conversion, which lets onCreate reopen
		// with the last units used.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		// updating from and to positions
		mDbHelper.updatePosition(mRowId,pos,pos1);
	
		// creating history event
		Cursor note = mDbHelper.fetchDeck(mRowId);
		// The row is fetched again only for its name. This cursor is not managed, so it is closed
		// by hand.
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The history text repeats the raw input string rather than cnum, so "10/4" is recorded as
		// typed, followed by the source unit and the result lines.
		mDbHelper.createEvent(
						title,
						timestamp, 
						first_edit.getText().toString() + " " + from_unit + " equals:\n" + builder.toString(), 
						mRowId);
	
		// The results stay in place of the placeholder until a mode switch or menu_clear swaps
		// them back.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.convert_menu, menu);

		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if (theme_pref) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Choosing an entry only moves fav_pos and the label. If input is present, the result is
	 * recomputed for the new pair.
	 */
	public void favunitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(favunits, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, final int item) {
						fav_pos = item;
						favu.setText(favunits[fav_pos]);
						dialog.cancel();
						if (!first_edit.getText().toString().equals("")) {
							String s = first_edit.getText().toString();
							boolean p;
							try {
							p = s.contains("/");
							if (p) {
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[parts.length];
								for (int i = 0; i < parts.length; i++) {
									deci[i] = Double.parseDouble(parts[i]);
									if (i == 0)
										cnum = deci[i];
									else
										cnum = cnum / deci[i];
								}
							} else
								cnum = Double.parseDouble(first_edit.getText()
										.toString());
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(magnetic_flux.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
							InputMethodManager imm = (InputMethodManager) magnetic_flux.this
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									first_edit.getWindowToken(), 0);
						}
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Index 0 selects all units; any other index k later prints units[k - 1]. The current input,
	 * if any, is converted again right away.
	 */
	public void tounitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, final int item) {
						pos1 = item;
						to_unit.setText(to_units[pos1]);
						dialog.cancel();
						if (!first_edit.getText().toString().equals("")) {
							String s = first_edit.getText().toString();
							boolean p;
							try {
							p = s.contains("/");
							if (p) {
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[parts.length];
								for (int i = 0; i < parts.length; i++) {
									deci[i] = Double.parseDouble(parts[i]);
									if (i == 0)
										cnum = deci[i];
									else
										cnum = cnum / deci[i];
								}
							} else
								cnum = Double.parseDouble(first_edit.getText()
										.toString());
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(magnetic_flux.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
							InputMethodManager imm = (InputMethodManager) magnetic_flux.this
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									first_edit.getWindowToken(), 0);
						}
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Updates pos and the label together, so convert and the history text name the same source
	 * unit, then reconverts any current input.
	 */
	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, final int item) {
						pos = item;
						from_unit = units[item];
						unit_text.setText(from_unit);
						dialog.cancel();
						if (!first_edit.getText().toString().equals("")) {
							String s = first_edit.getText().toString();
							boolean p;
							try {
							p = s.contains("/");
							if (p) {
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[parts.length];
								for (int i = 0; i < parts.length; i++) {
									deci[i] = Double.parseDouble(parts[i]);
									if (i == 0)
										cnum = deci[i];
									else
										cnum = cnum / deci[i];
								}
							} else
								cnum = Double.parseDouble(first_edit.getText()
										.toString());
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(magnetic_flux.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
							InputMethodManager imm = (InputMethodManager) magnetic_flux.this
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									first_edit.getWindowToken(), 0);
						}
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Index 0 turns formatting off but keeps the previous df, which menu_share still uses. Indexes
	 * 1 to 12 set a pattern whose count of optional fraction digits matches its label; for
	 * example, index 10 gives 15 and index 12 gives 50.
	 */
	public void precisionOptions() {
		final CharSequence[] items = { "No formatting", "2 decimal points",
				"3 decimal points", "4 decimal points", "5 decimal points",
				"6 decimal points", "7 decimal points", "8 decimal points",
				"9 decimal points", "10 decimal points",
				"15 decimal points", "20 decimal points", "50 decimal points" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, final int item) {
						precision_text.setText(items[item]);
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
							boolean p;
							try {
							p = s.contains("/");
							if (p) {
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[parts.length];
								for (int i = 0; i < parts.length; i++) {
									deci[i] = Double.parseDouble(parts[i]);
									if (i == 0)
										cnum = deci[i];
									else
										cnum = cnum / deci[i];
								}
							} else
								cnum = Double.parseDouble(first_edit.getText()
										.toString());
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(magnetic_flux.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
							InputMethodManager imm = (InputMethodManager) magnetic_flux.this
									.getSystemService(Context.INPUT_METHOD_SERVICE);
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
		boolean result = true;
		InputMethodManager imm;
		switch (item.getItemId()) {
		// In favourites mode this removes the shown pair; otherwise it adds the current pos and
		// pos1 as a new pair.
		case R.id.fav_unit:
			if (infavs) {
				if (f1.equals("0") && f2.equals("0"))
					//no favorites
					Toast.makeText(magnetic_flux.this, "Nothing to remove",
							Toast.LENGTH_SHORT).show();
				else {
					// Removing the last pair empties both lists, so the "0" marker is put back
					// before the lists are joined and saved.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
					if (fav1.size() == 0 && fav2.size() == 0) {
						fav1.add("0");
						fav2.add("0");
					}
					StringBuilder builder1 = new StringBuilder();
					StringBuilder builder2 = new StringBuilder();
					for (int i = 0; i < fav1.size(); i++) {
						builder1.append(fav1.get(i) + " ");
						builder2.append(fav2.get(i) + " ");
					}
					// Joining with spaces and trimming gives the format onCreate splits, so [0, 3]
					// becomes "0 3".
					f1 = builder1.toString().trim();
					f2 = builder2.toString().trim();
					favunits = new String[fav1.size()];
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					if (!f1.equals("0") || !f2.equals("0")){
						for (int i = 0; i < fav1.size(); i++)
							favunits[i] = units[Integer.parseInt(fav1.get(i))]
									+ " -> "
									+ to_units[Integer.parseInt(fav2.get(i))];
						fav_pos=0;
						favu.setText(favunits[fav_pos]);
					}
					else favu.setText("No favorites");
					Toast.makeText(magnetic_flux.this,
							"Removed from favorite units", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				// The all-units destination has no single target, so it cannot be stored as a
				// pair.
				if (pos1 == 0)
					//"All available units"
					Toast.makeText(magnetic_flux.this,
							"For individual unit use only", Toast.LENGTH_SHORT)
							.show();
				else{
					// While the empty marker is present, its slot is overwritten instead of
					// appended to, so the marker never sits beside a real pair.
					if (f1.equals("0") && f2.equals("0")){
						fav1.set(0, Integer.toString(pos));
						fav2.set(0, Integer.toString(pos1));						
						StringBuilder builder1 = new StringBuilder();
						StringBuilder builder2 = new StringBuilder();
						for (int i = 0; i < fav1.size(); i++){
							builder1.append(fav1.get(i) + " ");
							builder2.append(fav2.get(i) + " ");
						}
						f1 = builder1.toString().trim();
						f2 = builder2.toString().trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()];
						for (int i = 0; i < fav1.size(); i++)
							favunits[i] = units[Integer.parseInt(fav1.get(i))]
									+ " -> "
									+ to_units[Integer.parseInt(fav2.get(i))];
						favu.setText(favunits[0]);
					}
					else{
						// Duplicates are not checked, so adding the same pair twice stores it
						// twice.
						fav1.add(Integer.toString(pos));
						fav2.add(Integer.toString(pos1));							
						StringBuilder builder1 = new StringBuilder();
						StringBuilder builder2 = new StringBuilder();
						for (int i = 0; i < fav1.size(); i++){
							builder1.append(fav1.get(i) + " ");
							builder2.append(fav2.get(i) + " ");
						}
						f1 = builder1.toString().trim();
						f2 = builder2.toString().trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()];
						for (int i = 0; i < fav1.size(); i++)
							favunits[i] = units[Integer.parseInt(fav1.get(i))]
									+ " -> "
									+ to_units[Integer.parseInt(fav2.get(i))];
						favu.setText(favunits[0]);
					}
					Toast.makeText(magnetic_flux.this, "Added to favorite units",
							Toast.LENGTH_SHORT).show();
				}
			}
			imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			break;
		case R.id.menu_fav:
			// Flips the deck flag in both the database and the field, so repeated taps alternate
			// between adding and removing.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1L);
				isFavorite = 1;
				Toast.makeText(magnetic_flux.this, "Added to favorites",
						Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId, 0L);
				isFavorite = 0;
				Toast.makeText(magnetic_flux.this, "Removed from favorites",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.menu_clear:
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			break;
		// The shared prefix formats cnum with df even when prec is false, so it is rounded to df's
		// digits (two by default), while the result lines are shared as displayed.
		case R.id.menu_share:
			final Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			intent.putExtra(Intent.EXTRA_TEXT, ""
					+ (df.format(cnum) + " "	+ from_unit + " =\n" + results.getText()
							.toString()));
			startActivity(Intent.createChooser(intent, "Share..."));
			break;
		case R.id.menu_refresh:
			// Refresh reruns the parse and convert for the current mode. In favourites mode it
			// first checks that a pair exists, and both modes reject blank input.
			if (infavs){
				if (favu.getText().toString().equals("No favorites")) Toast.makeText(magnetic_flux.this,
						"No favorite units to convert",
						Toast.LENGTH_SHORT).show();
				else{
					if (!first_edit.getText().toString().equals("")) {
						String s = first_edit.getText().toString();
						boolean p;
						try {
						p = s.contains("/");
						if (p) {
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							for (int i = 0; i < parts.length; i++) {
								deci[i] = Double.parseDouble(parts[i]);
								if (i == 0)
									cnum = deci[i];
								else
									cnum = cnum / deci[i];
							}
						} else
							cnum = Double
									.parseDouble(first_edit.getText().toString());
						convert();
						} catch (NumberFormatException e) {
							Toast.makeText(magnetic_flux.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(magnetic_flux.this,
								"One or more required fields is blank",
								Toast.LENGTH_SHORT).show();
					}}}
			else{
			if (!first_edit.getText().toString().equals("")) {
				String s = first_edit.getText().toString();
				boolean p;
				try {
				p = s.contains("/");
				if (p) {
					String[] parts = s.split("/");
					if (parts.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[parts.length];
					for (int i = 0; i < parts.length; i++) {
						deci[i] = Double.parseDouble(parts[i]);
						if (i == 0)
							cnum = deci[i];
						else
							cnum = cnum / deci[i];
					}
				} else
					cnum = Double
							.parseDouble(first_edit.getText().toString());
				convert();
				} catch (NumberFormatException e) {
					Toast.makeText(magnetic_flux.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(magnetic_flux.this,
						"One or more required fields is blank",
						Toast.LENGTH_SHORT).show();
			}}
			// The keyboard is hidden after every refresh outcome, including errors.
			imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			break;
		default:
			// Unhandled items return false so the framework can process them elsewhere.
			result = false;
		}
		return result;
	}

	@Override
	protected void onDestroy() {
		// Matches the open in onCreate. The cursor fetched there was handed to the activity
		// through startManagingCursor.
		mDbHelper.close();
		super.onDestroy();
	}
}
