/*
 * Runs one Android converter screen for energy-per-mass units. The user types an amount, which may
 * be a chain of divisions, and picks a from-unit and either one target or all targets; the screen
 * then lists the converted values. Every selection handler and menu action parses the input into
 * cnum and calls convert. convert takes the from-unit's row of divisors from usenum, divides cnum
 * by the chosen entries, and records the use and a history entry through listDB. onCreate loads
 * all settings from one database row, picked by the id in the launching intent, and changes to
 * unit positions, favorite pairs and usage counts are written back to that row. A list in the
 * action bar switches between free unit choice and a saved list of from/to favorite pairs, stored
 * as two space-separated index strings.
 */
package com.veldedex.app.converteverything;

import android.content.Context;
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
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Activity that keeps all screen state in fields. Every handler reads and writes the same pos,
 * pos1, fav_pos, infavs, prec, df and cnum, so each handler sees whatever the previous one left
 * behind.
 */
public class fuel_mass extends SherlockActivity {

	/**
	 * first_edit holds the typed amount and results shows convert's output text. results is
	 * hidden, and the placeholder shown, whenever the input is cleared by a mode switch or the
	 * clear action.
	 */
	private EditText first_edit, second_edit, third_edit, results;
	/**
	 * unit_text, to_unit, precision_text and favu are clickable labels that open the choice
	 * dialogs. placeholder starts a conversion when tapped, and results takes its place once a
	 * result exists.
	 */
	private TextView first_text, second_text, third_text, undo_button, placeholder, 
	unit_text, value_text, date_view, to_unit, precision_text, favu;
	private TableLayout tlayout;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Database helper, opened in onCreate and closed in onDestroy; every read and write of this
	 * converter's row goes through it.
	 */
	private listDB mDbHelper;
	/**
	 * mRowId picks the database row for this screen. isFavorite mirrors that row's fav column as 0
	 * or 1 and is flipped by the star menu item.
	 */
	private long mRowId, isFavorite = 0;
	/**
	 * In-memory copy of the row's used_num count, loaded in onCreate; convert raises it and writes
	 * it back.
	 */
	private long usenum;
	/**
	 * Name of the shared preferences file; onCreate and onCreateOptionsMenu read the theme_pref
	 * flag from it.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Formatter used when prec is true and always for the amount in shared text. This starting
	 * pattern groups thousands and keeps at most two decimals, so 1234.567 becomes "1,234.57".
	 * precisionOptions replaces it.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private int mYear, mMonth, mDay, mHour, mMinute;
	/**
	 * When false, convert prints raw Double.toString values, which can come out in E notation such
	 * as 7.5E-4. When true, convert passes each value through df.
	 */
	private boolean prec = false;
	String curr;
	/**
	 * The 70 from-unit labels. An index into this array is the value of pos and of each fav1
	 * entry, and usenum's row for index k lists its divisors in this same order.
	 */
	String[] units = {
			"joule/gram (J/g)", "joule/kilogram (J/kg)", "millijoule/kilogram (mJ/kg)", "joule/milligram (J/mg)", "joule/microgram (J/ug)",
			"joule/nanogram (J/ng)", "joule/ton (J/t)", "joule/carat (J/ct)", "joule/grain", "joule/gamma", "joule/slug", "kilojoule/gram (kJ/g)", 
			"kilojoule/kilogram (kJ/kg)", "kilojoule/ton (kJ/t)", "millijoule/gram (mJ/g)", "millijoule/milligram", "millijoule/microgram", 
			"millijoule/nanogram (mJ/ng)", "microjoule/gram (uJ/g)", "microjoule/milligram", "microjoule/microgram", "microjoule/nanogram (uJ/ng)", 
			"microjoule/picogram (uJ/pg)", "nanojoule/nanogram (nJ/ng)", "erg/microgram", "newton meter/gram (N.m/g)", 
			"kilowatt-second/gram", "kilowatt-second/kilogram", "kilowatt-hour/gram (kW.h/g)", "kilowatt-hour/kilogram", "watt-hour/gram (W.h/g)",
			"watt-hour/kilogram (W.h/kg)", "watt-second/gram (W.s/g)", "watt-second/kilogram", "joule/ounce (J/oz)", "joule/kilopound (J/kip)",
			"joule/pound (J/lb)", "joule/poundal (J/pdl)", "kilojoule/kilopound (kJ/kip)", "kilojoule/pound (kJ/lb)", "kilojoule/poundal (kJ/pdl)",
			"kilowatt-hour/kilopound", "kilowatt-hour/pound (kW.h/lb)", "kilowatt-second/kilopound", "kilowatt-second/pound", "watt-hour/kilopound (W.h/kip)",
			"watt-hour/pound (W.h/lb)", "watt-second/kilopound", "watt-second/pound (W.s/lb)", "horsepower hour/kilopound", 
			"horsepower hour/pound", "horsepower hour/gram", "horsepower hour/kilogram", "kilocalorie/kilopound", "kilocalorie/pound (kcal/lb)",
			"calorie/pound (cal/lb)", "calorie/ounce (cal/oz)", "kilocalorie/ounce (kcal/oz)", "kilocalorie/gram (kcal/g)",
			"kilocalorie/kilogram", "kilocalorie/milligram", "kilocalorie/microgram", "calorie/gram (cal/g)", "calorie/milligram (cal/mg)", 
			"calorie/microgram (cal/ug)", "Btu/gram (Btu/g)", "Btu/kilogram (Btu/kg)", "Btu/kilopound (Btu/kip)", "Btu/pound (Btu/lb)", 
			"Btu/ounce (Btu/oz)"
	};
	/**
	 * Target labels. Index 0 means show every unit, and index k for k of 1 or more names units[k -
	 * 1], which is why convert subtracts one from pos1 and from fav2 entries.
	 */
	String[] to_units = {
			"All available units", "joule/gram (J/g)", "joule/kilogram (J/kg)", "millijoule/kilogram (mJ/kg)", "joule/milligram (J/mg)", "joule/microgram (J/ug)",
			"joule/nanogram (J/ng)", "joule/ton (J/t)", "joule/carat (J/ct)", "joule/grain", "joule/gamma", "joule/slug", "kilojoule/gram (kJ/g)", 
			"kilojoule/kilogram (kJ/kg)", "kilojoule/ton (kJ/t)", "millijoule/gram (mJ/g)", "millijoule/milligram", "millijoule/microgram", 
			"millijoule/nanogram (mJ/ng)", "microjoule/gram (uJ/g)", "microjoule/milligram", "microjoule/microgram", "microjoule/nanogram (uJ/ng)", 
			"microjoule/picogram (uJ/pg)", "nanojoule/nanogram (nJ/ng)", "erg/microgram", "newton meter/gram (N.m/g)", 
			"kilowatt-second/gram", "kilowatt-second/kilogram", "kilowatt-hour/gram (kW.h/g)", "kilowatt-hour/kilogram", "watt-hour/gram (W.h/g)",
			"watt-hour/kilogram (W.h/kg)", "watt-second/gram (W.s/g)", "watt-second/kilogram", "joule/ounce (J/oz)", "joule/kilopound (J/kip)",
			"joule/pound (J/lb)", "joule/poundal (J/pdl)", "kilojoule/kilopound (kJ/kip)", "kilojoule/pound (kJ/lb)", "kilojoule/poundal (kJ/pdl)",
			"kilowatt-hour/kilopound", "kilowatt-hour/pound (kW.h/lb)", "kilowatt-second/kilopound", "kilowatt-second/pound", "watt-hour/kilopound (W.h/kip)",
			"watt-hour/pound (W.h/lb)", "watt-second/kilopound", "watt-second/pound (W.s/lb)", "horsepower hour/kilopound", 
			"horsepower hour/pound", "horsepower hour/gram", "horsepower hour/kilogram", "kilocalorie/kilopound", "kilocalorie/pound (kcal/lb)",
			"calorie/pound (cal/lb)", "calorie/ounce (cal/oz)", "kilocalorie/ounce (kcal/oz)", "kilocalorie/gram (kcal/g)",
			"kilocalorie/kilogram", "kilocalorie/milligram", "kilocalorie/microgram", "calorie/gram (cal/g)", "calorie/milligram (cal/mg)", 
			"calorie/microgram (cal/ug)", "Btu/gram (Btu/g)", "Btu/kilogram (Btu/kg)", "Btu/kilopound (Btu/kip)", "Btu/pound (Btu/lb)", 
			"Btu/ounce (Btu/oz)"
	};
	/**
	 * pos indexes units and pos1 indexes to_units. Both are replaced from the database in onCreate
	 * and saved back by convert.
	 */
	private int pos = 0, pos1 = 0;
	/**
	 * Label of the from-unit, used in the history text and the shared text. convert resets it from
	 * pos, or from the current favorite in favorites mode.
	 */
	private CharSequence from_unit = units[0];
	private Menu menu;
	/**
	 * f1 and f2 are the stored favorite strings, space-separated indexes such as "3 7". When both
	 * equal "0", the favorites list is empty. use_name holds the row's used column.
	 */
	private String f1, f2, use_name;
	/**
	 * Index of the favorite pair shown in favu; the same index applies to fav1, fav2 and favunits.
	 */
	private int fav_pos = 0;
	static final int DATE_DIALOG_ID = 0, TIME_DIALOG_ID = 1;
	/**
	 * fav1 and fav2 are parallel lists parsed from f1 and f2. Entry i of each forms one favorite:
	 * fav1 gives a units index and fav2 a to_units index, so the two lists must always have the
	 * same size.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True while the action-bar list is on its second item. convert then uses the current favorite
	 * pair instead of pos and pos1.
	 */
	private boolean infavs = false;
	/**
	 * Labels for the favorites dialog in the form "from -> to". They are rebuilt from fav1 and
	 * fav2 whenever those lists change.
	 */
	String[] favunits = {
			"No favorites"
	};

	/**
	 * Loads this converter's saved row, restores the unit positions and favorites, and wires the
	 * action-bar list and all click handlers. The intent must carry a long "id" extra, and the
	 * row's from_fav and to_fav columns must hold non-null strings.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate and setContentView, because views are
		// inflated with whatever theme is active then. The same flag picks the dark layout below.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		if(theme_pref) {
			// Devices at or below Froyo get the light theme with a dark action bar; later versions
			// get the full dark theme.
			if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		}
		// Runs after setTheme so the chosen theme applies to the window and everything inflated
		// into it.
		super.onCreate(savedInstanceState);
		if(theme_pref) {
			setContentView(R.layout.layout_dark);
		} else {
			setContentView(R.layout.layout);
		} 
		// Rows shown in normal mode (the from and to choosers) or in favorites mode (the favorite
		// chooser). The navigation callback swaps their visibility.
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);
		ActionBar actionBar = getSupportActionBar();
		// List navigation puts the opt_menu spinner in the action bar, and hiding the title leaves
		// room for it.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setDisplayShowTitleEnabled(false);
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		// The labels start at the first unit and at "All available units" until the saved
		// positions are read from the row further down.
		unit_text.setText(units[0]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		to_unit = (TextView) findViewById(R.id.TextView05);
		to_unit.setText(to_units[pos1]);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText)findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);

		// The helper must be opened before fetchDeck is called, and it stays open for the
		// activity's whole life.
		mDbHelper = new listDB(this);
		mDbHelper.open();

		Bundle extras = getIntent().getExtras();
		// getExtras returns null when the intent has no extras, so this line relies on every
		// caller setting "id".
		mRowId = extras.getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// startManagingCursor ties this cursor to the activity's lifecycle, so the activity closes
		// it.
		startManagingCursor(nCursor);
		// Columns are read from the returned cursor with no move call first. A missing column name
		// makes getColumnIndexOrThrow throw IllegalArgumentException.
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		// The stored positions are used as array indexes at once, so from_unit must be 0 to 69 and
		// to_unit 0 to 70, or the next two lines throw.
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		// Formatting always starts off on entry, matching prec's initial false, whatever was
		// chosen on an earlier visit.
		precision_text.setText("No formatting");
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		// Splitting "3 7" gives ["3", "7"]. The stored "0" gives the one-element list ["0"], which
		// the add-favorite code overwrites in place rather than appending to.
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
		// Adapter over the opt_menu string array. Its position 0 is normal mode and position 1 is
		// favorites mode, matching the switch below.
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(
				fuel_mass.this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
			String[] items = getResources().getStringArray(R.array.opt_menu);
			@Override
			public boolean onNavigationItemSelected(int itemPosition, long itemId) {
				// Both branches clear the input and the result, so a value entered in one mode is
				// never shown against the other mode's units.
				switch(itemPosition) {
				// Normal mode: show the from and to chooser rows and hide the favorite row.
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
				// Favorites mode: hide the unit choosers and show the favorite label, rebuilt from
				// the current lists.
				case 1:
					cfrom.setVisibility(View.GONE);
					cto.setVisibility(View.GONE);
					favrow.setVisibility(View.VISIBLE);
					// The list counts as empty only when both strings are exactly "0"; any other
					// content means at least one saved pair.
					if(!f1.equals("0") || !f2.equals("0")) {
						favunits = new String[fav1.size()];
						for(int i = 0; i < fav1.size(); i++) {
							// Each entry pairs a units label with a to_units label. For fav1 "1"
							// and fav2 "1" the label reads "joule/kilogram (J/kg) -> joule/gram
							// (J/g)". An entry that is not a number throws NumberFormatException
							// here.
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						// Shows the first favorite and points fav_pos at it.
						fav_pos = 0;
						favu.setText(favunits[fav_pos]);
					} else {
						// The literal "No favorites" doubles as a flag: favu's click handler and
						// the refresh menu item compare the label text against it.
						favu.setText("No favorites");
					}
					first_edit.setText("");
					results.setText("");
					results.setVisibility(View.GONE);
					placeholder.setVisibility(View.VISIBLE);
					infavs = true;
					break;
				}
				// Returning true tells the action bar the selection was handled.
				return true;
			}
		};
		// Registers the spinner; from here on every spinner change runs the callback above.
		actionBar.setListNavigationCallbacks(adapter, callback);
		favu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the label when there are no favorites shows a hint instead of an empty
				// dialog, and also hides the keyboard.
				if(favu.getText().toString().equals("No favorites")) {
					Toast.makeText(fuel_mass.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					// Otherwise opens the favorites chooser, which also reconverts when there is
					// input.
					favunitOptions();
				}
			}
		});
		// Each label opens its own single-choice dialog, and every one of those dialogs reconverts
		// the current input after a pick.
		unit_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				unitOptions();
			}
		});
		to_unit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tounitOptions();
			}
		});
		precision_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				precisionOptions();
			}
		});
		// The placeholder acts as the convert button. It parses the input into cnum, runs convert,
		// and hides the keyboard whether or not parsing worked.
		placeholder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only an exactly empty field is rejected here. Spaces pass and then fail the
				// parse, which shows a message.
				if(!first_edit.getText().toString().equals("")) {
					// The text is read again as s because the parse below may split it.
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					try {
					if(p) {
						// Input like "a/b/c" is divided left to right. "3/4" gives 0.75 and
						// "12/2/3" gives 2. split drops trailing empty strings, so "3/" reads as
						// 3. A leading "/" or any part that is not a number shows a message
						// instead of converting. A zero divisor gives Infinity, not an exception.
						String[] parts = s.split("/");
						// Input made only of slashes, such as "//", splits to an empty array and
						// is rejected the same way as a bad number.
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						// deci keeps each parsed part. cnum is overwritten by the first part and
						// then divided in place by each later part.
						Double deci[] = new Double[parts.length];
						for(int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							// cnum is written as the parts are read, so for "6/x" it already holds
							// 6 when parsing "x" throws. convert is then skipped, but later code
							// that reads cnum, such as sharing, sees 6.
							if(i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum/deci[i];
							}
						}
					} else {
						// Double.parseDouble also accepts forms such as "1e3" and "-2", and it
						// trims surrounding whitespace first.
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					// convert runs only after cnum is fully parsed; a NumberFormatException from
					// any part jumps past it.
					convert();
					} catch(NumberFormatException e) {
						// Only NumberFormatException is caught here; any other exception raised
						// inside convert propagates.
						Toast.makeText(fuel_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					// Runs after both a successful conversion and a failed parse.
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					// An empty field gets this message, and the previous result stays on screen.
					Toast.makeText(fuel_mass.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	/**
	 * Last parsed input amount, shared by every parse site, by convert and by the share action. It
	 * is 0.0 until the first successful parse.
	 */
	private double cnum;

	/**
	 * Returns the divisor row for from-unit index pos; convert prints cnum / num[i] as the amount
	 * in units[i]. For example, with pos 1, num[0] is 1000, so 5000 entered becomes 5000 / 1000 =
	 * 5 in units[0]. The method shares its name with the long field usenum, and Java tells them
	 * apart because this one is called with parentheses.
	 */
	private double[] usenum(int pos) {
		// A new zero-filled array on each call. Cases 0 to 22 fill it slot by slot; later cases
		// replace it with an array literal.
		double[] num = new double[units.length];
		// Case labels follow the order of units, so case k holds the divisors used when units[k]
		// is the from-unit.
		switch(pos) {
		// Row for units[0]. Entering 2 with target index 1 gives 2 / 0.001 = 2000, and with target
		// index 28 gives 2 / 3.6e+06, about 5.56E-7.
		case 0:
			num[0] = 1;
			num[1] = 0.001;
			num[2] = 1.0e-06;
			num[3] = 1000;
			num[4] = 1.0e+06;
			num[5] = 1.0e+09;
			num[6] = 1.0e-06;
			num[7] = 5;
			num[8] = 15.432358352941;
			num[9] = 1.0e+06;
			num[10] = 6.8521999995715E-05;
			num[11] = 1000;
			num[12] = 1;
			num[13] = 0.001;
			num[14] = 0.001;
			num[15] = 1;
			num[16] = 1000;
			num[17] = 1.0e+06;
			num[18] = 1.0e-06;
			num[19] = 0.001;
			num[20] = 1;
			num[21] = 1000;
			num[22] = 1.0e+06;
			num[23] = 1;
			num[24] = 0.1;
			num[25] = 1;
			num[26] = 1000;
			num[27] = 1;
			num[28] = 3.6e+06;
			num[29] = 3600;
			num[30] = 3600;
			num[31] = 3.6;
			num[32] = 1;
			num[33] = 0.001;
			num[34] = 0.035273962005572;
			num[35] = 2.2046226253482E-06;
			num[36] = 0.0022046226253482;
			num[37] = 0.070988848536213;
			num[38] = 0.0022046226253482;
			num[39] = 2.2046226253482;
			num[40] = 70.988848536213;
			num[41] = 0.13227735752089;
			num[42] = 132.27735752089;
			num[43] = 0.0022046226253482;
			num[44] = 2.2046226253482;
			num[45] = 0.00013227735752089;
			num[46] = 0.13227735752089;
			num[47] = 2.2046226253482E-06;
			num[48] = 0.0022046226253482;
			num[49] = 5.911528070891;
			num[50] = 5911.528070891;
			num[51] = 2680965.1474531;
			num[52] = 2680.9651474531;
			num[53] = 0.009230313991456;
			num[54] = 9.230313991456;
			num[55] = 0.009230313991456;
			num[56] = 0.1476850238633;
			num[57] = 147.6850238633;
			num[58] = 4186.7999934703;
			num[59] = 4.1867999934703;
			num[60] = 4186799.9934703;
			num[61] = 4186799993.4703;
			num[62] = 4.1867999934703;
			num[63] = 4186.7999934703;
			num[64] = 4186799.9934703;
			num[65] = 1055.0559865459;
			num[66] = 1.0550559865459;
			num[67] = 0.0023260002917735;
			num[68] = 2.3260002917735;
			num[69] = 37.216004668376;
			break;
		// Row for units[1]. num[1] is 1, so choosing the same unit returns the input; num[3] is
		// 1.0e+06, so 2000000 entered gives 2.0 for units[3].
		case 1:
			num[0] = 1000;
			num[1] = 1;
			num[2] = 0.001;
			num[3] = 1.0e+06;
			num[4] = 1.0e+09;
			num[5] = 1.0e+12;
			num[6] = 0.001;
			num[7] = 5000;
			num[8] = 15432.358352941;
			num[9] = 1.0e+09;
			num[10] = 0.068521999995715;
			num[11] = 1.0e+06;
			num[12] = 1000;
			num[13] = 1;
			num[14] = 1;
			num[15] = 1000;
			num[16] = 1.0e+06;
			num[17] = 1.0e+09;
			num[18] = 0.001;
			num[19] = 1;
			num[20] = 1000;
			num[21] = 1.0e+06;
			num[22] = 1.0e+09;
			num[23] = 1000;
			num[24] = 100;
			num[25] = 1000;
			num[26] = 1.0e+06;
			num[27] = 1000;
			num[28] = 3.6e+09;
			num[29] = 3.6e+06;
			num[30] = 3.6e+06;
			num[31] = 3600;
			num[32] = 1000;
			num[33] = 1;
			num[34] = 35.273962005572;
			num[35] = 0.0022046226253482;
			num[36] = 2.2046226253482;
			num[37] = 70.988848536213;
			num[38] = 2.2046226253482;
			num[39] = 2204.6226253482;
			num[40] = 70988.848536213;
			num[41] = 132.27735752089;
			num[42] = 132277.35752089;
			num[43] = 2.2046226253482;
			num[44] = 2204.6226253482;
			num[45] = 0.13227735752089;
			num[46] = 132.27735752089;
			num[47] = 0.0022046226253482;
			num[48] = 2.2046226253482;
			num[49] = 5911.528070891;
			num[50] = 5911528.070891;
			num[51] = 2680965147.4531;
			num[52] = 2680965.1474531;
			num[53] = 9.230313991456;
			num[54] = 9230.313991456;
			num[55] = 9.230313991456;
			num[56] = 147.6850238633;
			num[57] = 147685.0238633;
			num[58] = 4186799.9934703;
			num[59] = 4186.7999934703;
			num[60] = 4186799993.4703;
			num[61] = 4186799993470.3;
			num[62] = 4186.7999934703;
			num[63] = 4186799.9934703;
			num[64] = 4186799993.4703;
			num[65] = 1055055.9865459;
			num[66] = 1055.0559865459;
			num[67] = 2.3260002917735;
			num[68] = 2326.0002917735;
			num[69] = 37216.004668376;
			break;
		// Row for units[2]. num[0] is 1000000, so 3000000 entered gives 3.0 in units[0]; num[2]
		// and num[6] are both 1.
		case 2:
			num[0] = 1000000;
			num[1] = 1000;
			num[2] = 1;
			num[3] = 1.0e+09;
			num[4] = 1.0e+12;
			num[5] = 1.0e+15;
			num[6] = 1;
			num[7] = 5000000.0;
			num[8] = 15432358.352941;
			num[9] = 1.0e+12;
			num[10] = 68.521999995715;
			num[11] = 1.0e+09;
			num[12] = 1000000;
			num[13] = 1000;
			num[14] = 1000;
			num[15] = 1.0e+06;
			num[16] = 1.0e+09;
			num[17] = 1.0e+12;
			num[18] = 1;
			num[19] = 1000;
			num[20] = 1.0e+06;
			num[21] = 1.0e+09;
			num[22] = 1.0e+12;
			num[23] = 1.0e+06;
			num[24] = 100000;
			num[25] = 1.0e+06;
			num[26] = 1.0e+09;
			num[27] = 1.0e+06;
			num[28] = 3.6e+12;
			num[29] = 3600000000.0;
			num[30] = 3600000000.0;
			num[31] = 3.6e+06;
			num[32] = 1.0e+06;
			num[33] = 1000;
			num[34] = 35273.962005572;
			num[35] = 2.2046226253482;
			num[36] = 2204.6226253482;
			num[37] = 70988.848536213;
			num[38] = 2204.6226253482;
			num[39] = 2204622.6253482;
			num[40] = 70988848.536213;
			num[41] = 132277.35752089;
			num[42] = 132277357.52089;
			num[43] = 2204.6226253482;
			num[44] = 2204622.6253482;
			num[45] = 132.27735752089;
			num[46] = 132277.35752089;
			num[47] = 2.2046226253482;
			num[48] = 2204.6226253482;
			num[49] = 5911528.070891;
			num[50] = 5911528070.891;
			num[51] = 2680965147453.1;
			num[52] = 2680965147.4531;
			num[53] = 9230.313991456;
			num[54] = 9230313.991456;
			num[55] = 9230.313991456;
			num[56] = 147685.0238633;
			num[57] = 147685023.8633;
			num[58] = 4186799993.4703;
			num[59] = 4186799.9934703;
			num[60] = 4186799993470.3;
			num[61] = 4.1867999934703E+15;
			num[62] = 4186799.9934703;
			num[63] = 4186799993.4703;
			num[64] = 4186799993470.3;
			num[65] = 1055055986.5459;
			num[66] = 1055055.9865459;
			num[67] = 2326.0002917735;
			num[68] = 2326000.2917735;
			num[69] = 37216004.668376;

			break;
		// Row for units[3]. 4 entered gives 4 / 1000 = 0.004 with target index 4, and 4 / 0.001 =
		// 4000 with target index 0.
		case 3:
			num[0] = 0.001;
			num[1] = 1.0e-06;
			num[2] = 1.0e-09;
			num[3] = 1;
			num[4] = 1000;
			num[5] = 1.0e+06;
			num[6] = 1.0e-09;
			num[7] = 0.005;
			num[8] = 0.015432358352941;
			num[9] = 1000;
			num[10] = 6.8521999995715E-08;
			num[11] = 1;
			num[12] = 0.001;
			num[13] = 1.0e-06;
			num[14] = 1.0e-06;
			num[15] = 0.001;
			num[16] = 1;
			num[17] = 1000;
			num[18] = 1.0e-09;
			num[19] = 1.0e-06;
			num[20] = 0.001;
			num[21] = 1;
			num[22] = 1000;
			num[23] = 0.001;
			num[24] = 0.0001;
			num[25] = 0.001;
			num[26] = 1;
			num[27] = 0.001;
			num[28] = 3600;
			num[29] = 3.6;
			num[30] = 3.6;
			num[31] = 0.0036;
			num[32] = 0.001;
			num[33] = 1.0e-06;
			num[34] = 3.5273962005572E-05;
			num[35] = 2.2046226253482E-09;
			num[36] = 2.2046226253482E-06;
			num[37] = 7.0988848536213E-05;
			num[38] = 2.2046226253482E-06;
			num[39] = 0.0022046226253482;
			num[40] = 0.070988848536213;
			num[41] = 0.00013227735752089;
			num[42] = 0.13227735752089;
			num[43] = 2.2046226253482E-06;
			num[44] = 0.0022046226253482;
			num[45] = 1.3227735752089E-07;
			num[46] = 0.00013227735752089;
			num[47] = 2.2046226253482E-09;
			num[48] = 2.2046226253482E-06;
			num[49] = 0.005911528070891;
			num[50] = 5.911528070891;
			num[51] = 2680.9651474531;
			num[52] = 2.6809651474531;
			num[53] = 9.230313991456E-06;
			num[54] = 0.009230313991456;
			num[55] = 9.230313991456E-06;
			num[56] = 0.0001476850238633;
			num[57] = 0.1476850238633;
			num[58] = 4.1867999934703;
			num[59] = 0.0041867999934703;
			num[60] = 4186.7999934703;
			num[61] = 4186799.9934703;
			num[62] = 0.0041867999934703;
			num[63] = 4.1867999934703;
			num[64] = 4186.7999934703;
			num[65] = 1.0550559865459;
			num[66] = 0.0010550559865459;
			num[67] = 2.3260002917735E-06;
			num[68] = 0.0023260002917735;
			num[69] = 0.037216004668376;
			break;
		// Row for units[4]. num[4] and num[9] are both 1, so those two targets show the input
		// unchanged.
		case 4:
			num[0] = 1.0e-06;
			num[1] = 1.0e-09;
			num[2] = 1.0e-12;
			num[3] = 0.001;
			num[4] = 1;
			num[5] = 1000;
			num[6] = 1.0e-12;
			num[7] = 5.0e-06;
			num[8] = 1.5432358352941E-05;
			num[9] = 1;
			num[10] = 6.8521999995715E-11;
			num[11] = 0.001;
			num[12] = 1.0e-06;
			num[13] = 1.0e-09;
			num[14] = 1.0e-09;
			num[15] = 1.0e-06;
			num[16] = 0.001;
			num[17] = 1;
			num[18] = 1.0e-12;
			num[19] = 1.0e-09;
			num[20] = 1.0e-06;
			num[21] = 0.001;
			num[22] = 1;
			num[23] = 1.0e-06;
			num[24] = 1.0e-07;
			num[25] = 1.0e-06;
			num[26] = 0.001;
			num[27] = 1.0e-06;
			num[28] = 3.6;
			num[29] = 0.0036;
			num[30] = 0.0036;
			num[31] = 3.6e-06;
			num[32] = 1.0e-06;
			num[33] = 1.0e-09;
			num[34] = 3.5273962005572E-08;
			num[35] = 2.2046226253482E-12;
			num[36] = 2.2046226253482E-09;
			num[37] = 7.0988848536213E-08;
			num[38] = 2.2046226253482E-09;
			num[39] = 2.2046226253482E-06;
			num[40] = 7.0988848536213E-05;
			num[41] = 1.3227735752089E-07;
			num[42] = 0.00013227735752089;
			num[43] = 2.2046226253482E-09;
			num[44] = 2.2046226253482E-06;
			num[45] = 1.3227735752089E-10;
			num[46] = 1.3227735752089E-07;
			num[47] = 2.2046226253482E-12;
			num[48] = 2.2046226253482E-09;
			num[49] = 5.911528070891E-06;
			num[50] = 0.005911528070891;
			num[51] = 2.6809651474531;
			num[52] = 0.0026809651474531;
			num[53] = 9.230313991456E-09;
			num[54] = 9.230313991456E-06;
			num[55] = 9.230313991456E-09;
			num[56] = 1.4768502386330E-07;
			num[57] = 0.00014768502386330;
			num[58] = 0.0041867999934703;
			num[59] = 4.1867999934703E-06;
			num[60] = 4.1867999934703;
			num[61] = 4186.7999934703;
			num[62] = 4.1867999934703E-06;
			num[63] = 0.0041867999934703;
			num[64] = 4.1867999934703;
			num[65] = 0.0010550559865459;
			num[66] = 1.0550559865459E-06;
			num[67] = 2.3260002917735E-09;
			num[68] = 2.3260002917735E-06;
			num[69] = 3.7216004668376E-05;
			break;
		// Row for units[5]. num[0] is 1.0e-09, so 2 entered gives 2.0E9 in units[0], printed in E
		// notation when prec is false.
		case 5:
			num[0] = 1.0e-09;
			num[1] = 1.0e-12;
			num[2] = 1.0e-15;
			num[3] = 1.0e-06;
			num[4] = 0.001;
			num[5] = 1;
			num[6] = 1.0e-15;
			num[7] = 5.0e-09;
			num[8] = 1.5432358352941E-08;
			num[9] = 0.001;
			num[10] = 6.8521999995715E-14;
			num[11] = 1.0e-06;
			num[12] = 1.0e-09;
			num[13] = 1.0e-12;
			num[14] = 1.0e-12;
			num[15] = 1.0e-09;
			num[16] = 1.0e-06;
			num[17] = 0.001;
			num[18] = 1.0e-15;
			num[19] = 1.0e-12;
			num[20] = 1.0e-09;
			num[21] = 1.0e-06;
			num[22] = 0.001;
			num[23] = 1.0e-09;
			num[24] = 1.0e-10;
			num[25] = 1.0e-09;
			num[26] = 1.0e-06;
			num[27] = 1.0e-09;
			num[28] = 0.0036;
			num[29] = 0.0000036;
			num[30] = 0.0000036;
			num[31] = 3.6e-09;
			num[32] = 1.0e-09;
			num[33] = 1.0e-12;
			num[34] = 3.5273962005572E-11;
			num[35] = 2.2046226253482E-15;
			num[36] = 2.2046226253482E-12;
			num[37] = 7.0988848536213E-11;
			num[38] = 2.2046226253482E-12;
			num[39] = 2.2046226253482e-09;
			num[40] = 7.0988848536213e-08;
			num[41] = 1.3227735752089e-10;
			num[42] = 1.3227735752089E-07;
			num[43] = 2.2046226253482E-12;
			num[44] = 2.2046226253482e-09;
			num[45] = 1.3227735752089E-13;
			num[46] = 1.3227735752089E-10;
			num[47] = 2.2046226253482E-15;
			num[48] = 2.2046226253482e-12;
			num[49] = 5.911528070891e-09;
			num[50] = 5.911528070891e-06;
			num[51] = 0.0026809651474531;
			num[52] = 0.0000026809651474531;
			num[53] = 9.230313991456E-12;
			num[54] = 9.230313991456E-09;
			num[55] = 9.230313991456E-12;
			num[56] = 1.4768502386330e-10;
			num[57] = 1.4768502386330E-07;
			num[58] = 4.1867999934703E-06;
			num[59] = 4.1867999934703E-09;
			num[60] = 0.0041867999934703;
			num[61] = 4.1867999934703;
			num[62] = 4.1867999934703E-09;
			num[63] = 4.1867999934703E-06;
			num[64] = 0.0041867999934703;
			num[65] = 0.0000010550559865459;
			num[66] = 1.0550559865459E-09;
			num[67] = 2.3260002917735E-12;
			num[68] = 2.3260002917735E-09;
			num[69] = 3.7216004668376E-08;
			break;
		// Row for units[6]. num[2], num[6] and num[18] are 1, so those three targets echo the
		// input.
		case 6:
			num[0] = 1000000;
			num[1] = 1000;
			num[2] = 1;
			num[3] = 1.0e+09;
			num[4] = 1.0e+12;
			num[5] = 1.0e+15;
			num[6] = 1;
			num[7] = 5000000.0;
			num[8] = 15432358.352941;
			num[9] = 1.0e+12;
			num[10] = 68.521999995715;
			num[11] = 1.0e+09;
			num[12] = 1000000;
			num[13] = 1000;
			num[14] = 1000;
			num[15] = 1.0e+06;
			num[16] = 1.0e+09;
			num[17] = 1.0e+12;
			num[18] = 1;
			num[19] = 1000;
			num[20] = 1.0e+06;
			num[21] = 1.0e+09;
			num[22] = 1.0e+12;
			num[23] = 1.0e+06;
			num[24] = 100000;
			num[25] = 1.0e+06;
			num[26] = 1.0e+09;
			num[27] = 1.0e+06;
			num[28] = 3.6e+12;
			num[29] = 3600000000.0;
			num[30] = 3600000000.0;
			num[31] = 3.6e+06;
			num[32] = 1.0e+06;
			num[33] = 1000;
			num[34] = 35273.962005572;
			num[35] = 2.2046226253482;
			num[36] = 2204.6226253482;
			num[37] = 70988.848536213;
			num[38] = 2204.6226253482;
			num[39] = 2204622.6253482;
			num[40] = 70988848.536213;
			num[41] = 132277.35752089;
			num[42] = 132277357.52089;
			num[43] = 2204.6226253482;
			num[44] = 2204622.6253482;
			num[45] = 132.27735752089;
			num[46] = 132277.35752089;
			num[47] = 2.2046226253482;
			num[48] = 2204.6226253482;
			num[49] = 5911528.070891;
			num[50] = 5911528070.891;
			num[51] = 2680965147453.1;
			num[52] = 2680965147.4531;
			num[53] = 9230.313991456;
			num[54] = 9230313.991456;
			num[55] = 9230.313991456;
			num[56] = 147685.0238633;
			num[57] = 147685023.8633;
			num[58] = 4186799993.4703;
			num[59] = 4186799.9934703;
			num[60] = 4186799993470.3;
			num[61] = 4.1867999934703E+15;
			num[62] = 4186799.9934703;
			num[63] = 4186799993.4703;
			num[64] = 4186799993470.3;
			num[65] = 1055055986.5459;
			num[66] = 1055055.9865459;
			num[67] = 2326.0002917735;
			num[68] = 2326000.2917735;
			num[69] = 37216004.668376;
			break;
		// Row for units[7]. num[0] is 0.2, so 1 entered gives 1 / 0.2 = 5 in units[0]; num[7] is
		// 1.
		case 7:
			num[0] = 0.2;
			num[1] = 0.0002;
			num[2] = 2.0e-07;
			num[3] = 200;
			num[4] = 200000;
			num[5] = 2.0e+08;
			num[6] = 2.0e-07;
			num[7] = 1;
			num[8] = 3.0864716705883;
			num[9] = 200000;
			num[10] = 1.3704399999143E-05;
			num[11] = 200;
			num[12] = 0.2;
			num[13] = 0.0002;
			num[14] = 0.0002;
			num[15] = 0.2;
			num[16] = 200;
			num[17] = 200000;
			num[18] = 2.0e-07;
			num[19] = 0.0002;
			num[20] = 0.2;
			num[21] = 200;
			num[22] = 200000;
			num[23] = 0.2;
			num[24] = 0.02;
			num[25] = 0.2;
			num[26] = 200;
			num[27] = 0.2;
			num[28] = 720000;
			num[29] = 720;
			num[30] = 720;
			num[31] = 0.72;
			num[32] = 0.2;
			num[33] = 0.0002;
			num[34] = 0.0070547924011144;
			num[35] = 4.4092452506965E-07;
			num[36] = 0.00044092452506965;
			num[37] = 0.014197769707243;
			num[38] = 0.00044092452506965;
			num[39] = 0.44092452506965;
			num[40] = 14.197769707243;
			num[41] = 0.026455471504179;
			num[42] = 26.455471504179;
			num[43] = 0.00044092452506965;
			num[44] = 0.44092452506965;
			num[45] = 0.000026455471504179;
			num[46] = 0.026455471504179;
			num[47] = 4.4092452506965E-07;
			num[48] = 0.00044092452506965;
			num[49] = 1.1823056141782;
			num[50] = 1182.3056141782;
			num[51] = 536193.02949062;
			num[52] = 536.19302949062;
			num[53] = 0.0018460627982912;
			num[54] = 1.8460627982912;
			num[55] = 0.0018460627982912;
			num[56] = 0.029537004772659;
			num[57] = 29.537004772659;
			num[58] = 837.35999869405;
			num[59] = 0.83735999869405;
			num[60] = 837359.99869405;
			num[61] = 837359998.69405;
			num[62] = 0.83735999869405;
			num[63] = 837.35999869405;
			num[64] = 837359.99869405;
			num[65] = 211.01119730919;
			num[66] = 0.21101119730919;
			num[67] = 0.0004652000583547;
			num[68] = 0.4652000583547;
			num[69] = 7.4432009336751;
			break;
		// Row for units[8]. 5 entered with target index 0 gives 5 / 0.06479891, about 77.1618;
		// with prec on and the two-decimal df, this prints "77.16".
		case 8:
			num[0] = 0.06479891;
			num[1] = 0.00006479891;
			num[2] = 0.00000006479891;
			num[3] = 64.79891;
			num[4] = 64798.91;
			num[5] = 64798910.0;
			num[6] = 0.00000006479891;
			num[7] = 0.32399455;
			num[8] = 1.0;
			num[9] = 64798.91;
			num[10] = 4.4401509107423E-06;
			num[11] = 64.79891;
			num[12] = 0.06479891;
			num[13] = 0.00006479891;
			num[14] = 0.00006479891;
			num[15] = 0.06479891;
			num[16] = 64.79891;
			num[17] = 64798.91;
			num[18] = 0.00000006479891;
			num[19] = 0.00006479891;
			num[20] = 0.06479891;
			num[21] = 64.79891;
			num[22] = 64798.91;
			num[23] = 0.06479891;
			num[24] = 0.006479891;
			num[25] = 0.06479891;
			num[26] = 64.79891;
			num[27] = 0.06479891;
			num[28] = 233276.076;
			num[29] = 233.276076;
			num[30] = 233.276076;
			num[31] = 0.233276076;
			num[32] = 0.06479891;
			num[33] = 0.00006479891;
			num[34] = 0.0022857142893425;
			num[35] = 1.428571430839E-07;
			num[36] = 0.0001428571430839;
			num[37] = 0.0046000000073017;
			num[38] = 0.0001428571430839;
			num[39] = 0.1428571430839;
			num[40] = 4.6000000073017;
			num[41] = 0.0085714285850342;
			num[42] = 8.5714285850342;
			num[43] = 0.0001428571430839;
			num[44] = 0.1428571430839;
			num[45] = 0.0000085714285850342;
			num[46] = 0.0085714285850342;
			num[47] = 1.428571430839E-07;
			num[48] = 0.0001428571430839;
			num[49] = 0.38306057542814;
			num[50] = 383.06057542814;
			num[51] = 173723.61930295;
			num[52] = 173.72361930295;
			num[53] = 0.0005981142856041;
			num[54] = 0.5981142856041;
			num[55] = 0.0005981142856041;
			num[56] = 0.0095698285696655;
			num[57] = 9.5698285696655;
			num[58] = 271.30007596488;
			num[59] = 0.27130007596488;
			num[60] = 271300.07596488;
			num[61] = 271300075.96488;
			num[62] = 0.27130007596488;
			num[63] = 271.30007596488;
			num[64] = 271300.07596488;
			num[65] = 68.366477917151;
			num[66] = 0.068366477917151;
			num[67] = 0.0001507222835666;
			num[68] = 0.1507222835666;
			num[69] = 2.4115565370657;
			break;
		// Row for units[9]. num[4], num[9], num[17] and num[22] are all 1.
		case 9:
			num[0] = 1.0e-06;
			num[1] = 1.0e-09;
			num[2] = 1.0e-12;
			num[3] = 0.001;
			num[4] = 1;
			num[5] = 1000;
			num[6] = 1.0e-12;
			num[7] = 5.0e-06;
			num[8] = 1.5432358352941E-05;
			num[9] = 1;
			num[10] = 6.8521999995715E-11;
			num[11] = 0.001;
			num[12] = 1.0e-06;
			num[13] = 1.0e-09;
			num[14] = 1.0e-09;
			num[15] = 1.0e-06;
			num[16] = 0.001;
			num[17] = 1;
			num[18] = 1.0e-12;
			num[19] = 1.0e-09;
			num[20] = 1.0e-06;
			num[21] = 0.001;
			num[22] = 1;
			num[23] = 1.0e-06;
			num[24] = 1.0e-07;
			num[25] = 1.0e-06;
			num[26] = 0.001;
			num[27] = 1.0e-06;
			num[28] = 3.6;
			num[29] = 0.0036;
			num[30] = 0.0036;
			num[31] = 3.6e-06;
			num[32] = 1.0e-06;
			num[33] = 1.0e-09;
			num[34] = 3.5273962005572E-08;
			num[35] = 2.2046226253482E-12;
			num[36] = 2.2046226253482E-09;
			num[37] = 7.0988848536213E-08;
			num[38] = 2.2046226253482E-09;
			num[39] = 2.2046226253482E-06;
			num[40] = 7.0988848536213E-05;
			num[41] = 1.3227735752089E-07;
			num[42] = 0.00013227735752089;
			num[43] = 2.2046226253482E-09;
			num[44] = 2.2046226253482E-06;
			num[45] = 1.3227735752089E-10;
			num[46] = 1.3227735752089E-07;
			num[47] = 2.2046226253482E-12;
			num[48] = 2.2046226253482E-09;
			num[49] = 5.911528070891E-06;
			num[50] = 0.005911528070891;
			num[51] = 2.6809651474531;
			num[52] = 0.0026809651474531;
			num[53] = 9.230313991456E-09;
			num[54] = 9.230313991456E-06;
			num[55] = 9.230313991456E-09;
			num[56] = 1.4768502386330E-07;
			num[57] = 0.00014768502386330;
			num[58] = 0.0041867999934703;
			num[59] = 4.1867999934703E-06;
			num[60] = 4.1867999934703;
			num[61] = 4186.7999934703;
			num[62] = 4.1867999934703E-06;
			num[63] = 0.0041867999934703;
			num[64] = 4.1867999934703;
			num[65] = 0.0010550559865459;
			num[66] = 1.0550559865459E-06;
			num[67] = 2.3260002917735E-09;
			num[68] = 2.3260002917735E-06;
			num[69] = 3.7216004668376E-05;
			break;
		// Row for units[10]. num[10] is 1, and entering 14593.85307 with target index 0 gives
		// exactly 1.0.
		case 10:
			num[0] = 14593.85307;
			num[1] = 14.59385307;
			num[2] = 0.01459385307;
			num[3] = 1.459385307e+07;
			num[4] = 1.459385307e+10;
			num[5] = 1.459385307e+13;
			num[6] = 0.01459385307;
			num[7] = 72969.26535;
			num[8] = 225217.57032641;
			num[9] = 1.459385307e+10;
			num[10] = 1;
			num[11] = 1.459385307e+07;
			num[12] = 14593.85307;
			num[13] = 14.59385307;
			num[14] = 14.59385307;
			num[15] = 14593.85307;
			num[16] = 1.459385307e+07;
			num[17] = 1.459385307e+10;
			num[18] = 0.01459385307;
			num[19] = 14.59385307;
			num[20] = 14593.85307;
			num[21] = 1.459385307e+07;
			num[22] = 1.459385307e+10;
			num[23] = 14593.85307;
			num[24] = 1459.385307;
			num[25] = 14593.85307;
			num[26] = 1.459385307e+07;
			num[27] = 14593.85307;
			num[28] = 5.2537871052e+10;
			num[29] = 5.2537871052e+07;
			num[30] = 5.2537871052e+07;
			num[31] = 52537.871052;
			num[32] = 14593.85307;
			num[33] = 14.59385307;
			num[34] = 514.78301870608;
			num[35] = 0.03217393866913;
			num[36] = 32.17393866913;
			num[37] = 1036.000825146;
			num[38] = 32.17393866913;
			num[39] = 32173.93866913;
			num[40] = 1.036000825146e+06;
			num[41] = 1930.4363201478;
			num[42] = 1.9304363201478e+06;
			num[43] = 32.17393866913;
			num[44] = 32173.93866913;
			num[45] = 1.9304363201478;
			num[46] = 1930.4363201478;
			num[47] = 0.03217393866913;
			num[48] = 32.17393866913;
			num[49] = 86271.972085764;
			num[50] = 8.6271972085764e+07;
			num[51] = 3.9125611447721e+10;
			num[52] = 3.9125611447721e+07;
			num[53] = 134.70584618127;
			num[54] = 134705.84618127;
			num[55] = 134.70584618127;
			num[56] = 2155.2935389004;
			num[57] = 2.1552935389004e+06;
			num[58] = 6.1101543938182e+07;
			num[59] = 61101.543938182;
			num[60] = 6.1101543938182e+10;
			num[61] = 6.1101543938182e+13;
			num[62] = 61101.543938182;
			num[63] = 6.1101543938182e+07;
			num[64] = 6.1101543938182e+10;
			num[65] = 1.5397332048275e+07;
			num[66] = 15397.332048275;
			num[67] = 33.945306498919;
			num[68] = 33945.306498919;
			num[69] = 543124.90398271;
			break;
		// Row for units[11]. num[12] is 0.001, so 1 entered becomes 1000.0 in units[12].
		case 11:
			num[0] = 0.001;
			num[1] = 1.0e-06;
			num[2] = 1.0e-09;
			num[3] = 1;
			num[4] = 1000;
			num[5] = 1.0e+06;
			num[6] = 1.0e-09;
			num[7] = 0.005;
			num[8] = 0.015432358352941;
			num[9] = 1000;
			num[10] = 6.8521999995715E-08;
			num[11] = 1;
			num[12] = 0.001;
			num[13] = 1.0e-06;
			num[14] = 1.0e-06;
			num[15] = 0.001;
			num[16] = 1;
			num[17] = 1000;
			num[18] = 1.0e-09;
			num[19] = 1.0e-06;
			num[20] = 0.001;
			num[21] = 1;
			num[22] = 1000;
			num[23] = 0.001;
			num[24] = 0.0001;
			num[25] = 0.001;
			num[26] = 1;
			num[27] = 0.001;
			num[28] = 3600;
			num[29] = 3.6;
			num[30] = 3.6;
			num[31] = 0.0036;
			num[32] = 0.001;
			num[33] = 1.0e-06;
			num[34] = 3.5273962005572E-05;
			num[35] = 2.2046226253482E-09;
			num[36] = 2.2046226253482E-06;
			num[37] = 7.0988848536213E-05;
			num[38] = 2.2046226253482E-06;
			num[39] = 0.0022046226253482;
			num[40] = 0.070988848536213;
			num[41] = 0.00013227735752089;
			num[42] = 0.13227735752089;
			num[43] = 2.2046226253482E-06;
			num[44] = 0.0022046226253482;
			num[45] = 1.3227735752089E-07;
			num[46] = 0.00013227735752089;
			num[47] = 2.2046226253482E-09;
			num[48] = 2.2046226253482E-06;
			num[49] = 0.005911528070891;
			num[50] = 5.911528070891;
			num[51] = 2680.9651474531;
			num[52] = 2.6809651474531;
			num[53] = 9.230313991456E-06;
			num[54] = 0.009230313991456;
			num[55] = 9.230313991456E-06;
			num[56] = 0.0001476850238633;
			num[57] = 0.1476850238633;
			num[58] = 4.1867999934703;
			num[59] = 0.0041867999934703;
			num[60] = 4186.7999934703;
			num[61] = 4186799.9934703;
			num[62] = 0.0041867999934703;
			num[63] = 4.1867999934703;
			num[64] = 4186.7999934703;
			num[65] = 1.0550559865459;
			num[66] = 0.0010550559865459;
			num[67] = 2.3260002917735E-06;
			num[68] = 0.0023260002917735;
			num[69] = 0.037216004668376;
			break;
		// Row for units[12]. num[11] is 1000, so 1000 entered becomes 1.0 in units[11], the
		// reverse of the case 11 example.
		case 12:
			num[0] = 1;
			num[1] = 0.001;
			num[2] = 1.0e-06;
			num[3] = 1000;
			num[4] = 1.0e+06;
			num[5] = 1.0e+09;
			num[6] = 1.0e-06;
			num[7] = 5;
			num[8] = 15.432358352941;
			num[9] = 1.0e+06;
			num[10] = 6.8521999995715E-05;
			num[11] = 1000;
			num[12] = 1;
			num[13] = 0.001;
			num[14] = 0.001;
			num[15] = 1;
			num[16] = 1000;
			num[17] = 1.0e+06;
			num[18] = 1.0e-06;
			num[19] = 0.001;
			num[20] = 1;
			num[21] = 1000;
			num[22] = 1.0e+06;
			num[23] = 1;
			num[24] = 0.1;
			num[25] = 1;
			num[26] = 1000;
			num[27] = 1;
			num[28] = 3.6e+06;
			num[29] = 3600;
			num[30] = 3600;
			num[31] = 3.6;
			num[32] = 1;
			num[33] = 0.001;
			num[34] = 0.035273962005572;
			num[35] = 2.2046226253482E-06;
			num[36] = 0.0022046226253482;
			num[37] = 0.070988848536213;
			num[38] = 0.0022046226253482;
			num[39] = 2.2046226253482;
			num[40] = 70.988848536213;
			num[41] = 0.13227735752089;
			num[42] = 132.27735752089;
			num[43] = 0.0022046226253482;
			num[44] = 2.2046226253482;
			num[45] = 0.00013227735752089;
			num[46] = 0.13227735752089;
			num[47] = 2.2046226253482E-06;
			num[48] = 0.0022046226253482;
			num[49] = 5.911528070891;
			num[50] = 5911.528070891;
			num[51] = 2680965.1474531;
			num[52] = 2680.9651474531;
			num[53] = 0.009230313991456;
			num[54] = 9.230313991456;
			num[55] = 0.009230313991456;
			num[56] = 0.1476850238633;
			num[57] = 147.6850238633;
			num[58] = 4186.7999934703;
			num[59] = 4.1867999934703;
			num[60] = 4186799.9934703;
			num[61] = 4186799993.4703;
			num[62] = 4.1867999934703;
			num[63] = 4186.7999934703;
			num[64] = 4186799.9934703;
			num[65] = 1055.0559865459;
			num[66] = 1.0550559865459;
			num[67] = 0.0023260002917735;
			num[68] = 2.3260002917735;
			num[69] = 37.216004668376;
			break;
		// Row for units[13]. num[13], num[14] and num[19] are 1, so those targets show the input
		// as it is.
		case 13:
			num[0] = 1000;
			num[1] = 1;
			num[2] = 0.001;
			num[3] = 1.0e+06;
			num[4] = 1.0e+09;
			num[5] = 1.0e+12;
			num[6] = 0.001;
			num[7] = 5000;
			num[8] = 15432.358352941;
			num[9] = 1.0e+09;
			num[10] = 0.068521999995715;
			num[11] = 1.0e+06;
			num[12] = 1000;
			num[13] = 1;
			num[14] = 1;
			num[15] = 1000;
			num[16] = 1.0e+06;
			num[17] = 1.0e+09;
			num[18] = 0.001;
			num[19] = 1;
			num[20] = 1000;
			num[21] = 1.0e+06;
			num[22] = 1.0e+09;
			num[23] = 1000;
			num[24] = 100;
			num[25] = 1000;
			num[26] = 1.0e+06;
			num[27] = 1000;
			num[28] = 3.6e+09;
			num[29] = 3.6e+06;
			num[30] = 3.6e+06;
			num[31] = 3600;
			num[32] = 1000;
			num[33] = 1;
			num[34] = 35.273962005572;
			num[35] = 0.0022046226253482;
			num[36] = 2.2046226253482;
			num[37] = 70.988848536213;
			num[38] = 2.2046226253482;
			num[39] = 2204.6226253482;
			num[40] = 70988.848536213;
			num[41] = 132.27735752089;
			num[42] = 132277.35752089;
			num[43] = 2.2046226253482;
			num[44] = 2204.6226253482;
			num[45] = 0.13227735752089;
			num[46] = 132.27735752089;
			num[47] = 0.0022046226253482;
			num[48] = 2.2046226253482;
			num[49] = 5911.528070891;
			num[50] = 5911528.070891;
			num[51] = 2680965147.4531;
			num[52] = 2680965.1474531;
			num[53] = 9.230313991456;
			num[54] = 9230.313991456;
			num[55] = 9.230313991456;
			num[56] = 147.6850238633;
			num[57] = 147685.0238633;
			num[58] = 4186799.9934703;
			num[59] = 4186.7999934703;
			num[60] = 4186799993.4703;
			num[61] = 4186799993470.3;
			num[62] = 4186.7999934703;
			num[63] = 4186799.9934703;
			num[64] = 4186799993.4703;
			num[65] = 1055055.9865459;
			num[66] = 1055.0559865459;
			num[67] = 2.3260002917735;
			num[68] = 2326.0002917735;
			num[69] = 37216.004668376;
			break;
		// Row for units[14]. num[15] is 1000, so 7 entered gives 0.007 for units[15].
		case 14:
			num[0] = 1000;
			num[1] = 1;
			num[2] = 0.001;
			num[3] = 1.0e+06;
			num[4] = 1.0e+09;
			num[5] = 1.0e+12;
			num[6] = 0.001;
			num[7] = 5000;
			num[8] = 15432.358352941;
			num[9] = 1.0e+09;
			num[10] = 0.068521999995715;
			num[11] = 1.0e+06;
			num[12] = 1000;
			num[13] = 1;
			num[14] = 1;
			num[15] = 1000;
			num[16] = 1.0e+06;
			num[17] = 1.0e+09;
			num[18] = 0.001;
			num[19] = 1;
			num[20] = 1000;
			num[21] = 1.0e+06;
			num[22] = 1.0e+09;
			num[23] = 1000;
			num[24] = 100;
			num[25] = 1000;
			num[26] = 1.0e+06;
			num[27] = 1000;
			num[28] = 3.6e+09;
			num[29] = 3.6e+06;
			num[30] = 3.6e+06;
			num[31] = 3600;
			num[32] = 1000;
			num[33] = 1;
			num[34] = 35.273962005572;
			num[35] = 0.0022046226253482;
			num[36] = 2.2046226253482;
			num[37] = 70.988848536213;
			num[38] = 2.2046226253482;
			num[39] = 2204.6226253482;
			num[40] = 70988.848536213;
			num[41] = 132.27735752089;
			num[42] = 132277.35752089;
			num[43] = 2.2046226253482;
			num[44] = 2204.6226253482;
			num[45] = 0.13227735752089;
			num[46] = 132.27735752089;
			num[47] = 0.0022046226253482;
			num[48] = 2.2046226253482;
			num[49] = 5911.528070891;
			num[50] = 5911528.070891;
			num[51] = 2680965147.4531;
			num[52] = 2680965.1474531;
			num[53] = 9.230313991456;
			num[54] = 9230.313991456;
			num[55] = 9.230313991456;
			num[56] = 147.6850238633;
			num[57] = 147685.0238633;
			num[58] = 4186799.9934703;
			num[59] = 4186.7999934703;
			num[60] = 4186799993.4703;
			num[61] = 4186799993470.3;
			num[62] = 4186.7999934703;
			num[63] = 4186799.9934703;
			num[64] = 4186799993.4703;
			num[65] = 1055055.9865459;
			num[66] = 1055.0559865459;
			num[67] = 2.3260002917735;
			num[68] = 2326.0002917735;
			num[69] = 37216.004668376;
			break;
		// Row for units[15]. num[16] is 1000 and num[14] is 0.001, so 3 entered shows 0.003 for
		// units[16] and 3000.0 for units[14].
		case 15:
			num[0] = 1;
			num[1] = 0.001;
			num[2] = 1.0e-06;
			num[3] = 1000;
			num[4] = 1.0e+06;
			num[5] = 1.0e+09;
			num[6] = 1.0e-06;
			num[7] = 5;
			num[8] = 15.432358352941;
			num[9] = 1.0e+06;
			num[10] = 6.8521999995715E-05;
			num[11] = 1000;
			num[12] = 1;
			num[13] = 0.001;
			num[14] = 0.001;
			num[15] = 1;
			num[16] = 1000;
			num[17] = 1.0e+06;
			num[18] = 1.0e-06;
			num[19] = 0.001;
			num[20] = 1;
			num[21] = 1000;
			num[22] = 1.0e+06;
			num[23] = 1;
			num[24] = 0.1;
			num[25] = 1;
			num[26] = 1000;
			num[27] = 1;
			num[28] = 3.6e+06;
			num[29] = 3600;
			num[30] = 3600;
			num[31] = 3.6;
			num[32] = 1;
			num[33] = 0.001;
			num[34] = 0.035273962005572;
			num[35] = 2.2046226253482E-06;
			num[36] = 0.0022046226253482;
			num[37] = 0.070988848536213;
			num[38] = 0.0022046226253482;
			num[39] = 2.2046226253482;
			num[40] = 70.988848536213;
			num[41] = 0.13227735752089;
			num[42] = 132.27735752089;
			num[43] = 0.0022046226253482;
			num[44] = 2.2046226253482;
			num[45] = 0.00013227735752089;
			num[46] = 0.13227735752089;
			num[47] = 2.2046226253482E-06;
			num[48] = 0.0022046226253482;
			num[49] = 5.911528070891;
			num[50] = 5911.528070891;
			num[51] = 2680965.1474531;
			num[52] = 2680.9651474531;
			num[53] = 0.009230313991456;
			num[54] = 9.230313991456;
			num[55] = 0.009230313991456;
			num[56] = 0.1476850238633;
			num[57] = 147.6850238633;
			num[58] = 4186.7999934703;
			num[59] = 4.1867999934703;
			num[60] = 4186799.9934703;
			num[61] = 4186799993.4703;
			num[62] = 4.1867999934703;
			num[63] = 4186.7999934703;
			num[64] = 4186799.9934703;
			num[65] = 1055.0559865459;
			num[66] = 1.0550559865459;
			num[67] = 0.0023260002917735;
			num[68] = 2.3260002917735;
			num[69] = 37.216004668376;
			break;
		// Row for units[16]. num[17] is 1000, so 2500 entered gives 2.5 for units[17].
		case 16:
			num[0] = 0.001;
			num[1] = 1.0e-06;
			num[2] = 1.0e-09;
			num[3] = 1;
			num[4] = 1000;
			num[5] = 1.0e+06;
			num[6] = 1.0e-09;
			num[7] = 0.005;
			num[8] = 0.015432358352941;
			num[9] = 1000;
			num[10] = 6.8521999995715E-08;
			num[11] = 1;
			num[12] = 0.001;
			num[13] = 1.0e-06;
			num[14] = 1.0e-06;
			num[15] = 0.001;
			num[16] = 1;
			num[17] = 1000;
			num[18] = 1.0e-09;
			num[19] = 1.0e-06;
			num[20] = 0.001;
			num[21] = 1;
			num[22] = 1000;
			num[23] = 0.001;
			num[24] = 0.0001;
			num[25] = 0.001;
			num[26] = 1;
			num[27] = 0.001;
			num[28] = 3600;
			num[29] = 3.6;
			num[30] = 3.6;
			num[31] = 0.0036;
			num[32] = 0.001;
			num[33] = 1.0e-06;
			num[34] = 3.5273962005572E-05;
			num[35] = 2.2046226253482E-09;
			num[36] = 2.2046226253482E-06;
			num[37] = 7.0988848536213E-05;
			num[38] = 2.2046226253482E-06;
			num[39] = 0.0022046226253482;
			num[40] = 0.070988848536213;
			num[41] = 0.00013227735752089;
			num[42] = 0.13227735752089;
			num[43] = 2.2046226253482E-06;
			num[44] = 0.0022046226253482;
			num[45] = 1.3227735752089E-07;
			num[46] = 0.00013227735752089;
			num[47] = 2.2046226253482E-09;
			num[48] = 2.2046226253482E-06;
			num[49] = 0.005911528070891;
			num[50] = 5.911528070891;
			num[51] = 2680.9651474531;
			num[52] = 2.6809651474531;
			num[53] = 9.230313991456E-06;
			num[54] = 0.009230313991456;
			num[55] = 9.230313991456E-06;
			num[56] = 0.0001476850238633;
			num[57] = 0.1476850238633;
			num[58] = 4.1867999934703;
			num[59] = 0.0041867999934703;
			num[60] = 4186.7999934703;
			num[61] = 4186799.9934703;
			num[62] = 0.0041867999934703;
			num[63] = 4.1867999934703;
			num[64] = 4186.7999934703;
			num[65] = 1.0550559865459;
			num[66] = 0.0010550559865459;
			num[67] = 2.3260002917735E-06;
			num[68] = 0.0023260002917735;
			num[69] = 0.037216004668376;
			break;
		// Row for units[17]. num[17] is 1 and num[16] is 0.001, so 0.5 entered gives 500.0 for
		// units[16].
		case 17:
			num[0] = 1.0e-06;
			num[1] = 1.0e-09;
			num[2] = 1.0e-12;
			num[3] = 0.001;
			num[4] = 1;
			num[5] = 1000;
			num[6] = 1.0e-12;
			num[7] = 5.0e-06;
			num[8] = 1.5432358352941E-05;
			num[9] = 1;
			num[10] = 6.8521999995715E-11;
			num[11] = 0.001;
			num[12] = 1.0e-06;
			num[13] = 1.0e-09;
			num[14] = 1.0e-09;
			num[15] = 1.0e-06;
			num[16] = 0.001;
			num[17] = 1;
			num[18] = 1.0e-12;
			num[19] = 1.0e-09;
			num[20] = 1.0e-06;
			num[21] = 0.001;
			num[22] = 1;
			num[23] = 1.0e-06;
			num[24] = 1.0e-07;
			num[25] = 1.0e-06;
			num[26] = 0.001;
			num[27] = 1.0e-06;
			num[28] = 3.6;
			num[29] = 0.0036;
			num[30] = 0.0036;
			num[31] = 3.6e-06;
			num[32] = 1.0e-06;
			num[33] = 1.0e-09;
			num[34] = 3.5273962005572E-08;
			num[35] = 2.2046226253482E-12;
			num[36] = 2.2046226253482E-09;
			num[37] = 7.0988848536213E-08;
			num[38] = 2.2046226253482E-09;
			num[39] = 2.2046226253482E-06;
			num[40] = 7.0988848536213E-05;
			num[41] = 1.3227735752089E-07;
			num[42] = 0.00013227735752089;
			num[43] = 2.2046226253482E-09;
			num[44] = 2.2046226253482E-06;
			num[45] = 1.3227735752089E-10;
			num[46] = 1.3227735752089E-07;
			num[47] = 2.2046226253482E-12;
			num[48] = 2.2046226253482E-09;
			num[49] = 5.911528070891E-06;
			num[50] = 0.005911528070891;
			num[51] = 2.6809651474531;
			num[52] = 0.0026809651474531;
			num[53] = 9.230313991456E-09;
			num[54] = 9.230313991456E-06;
			num[55] = 9.230313991456E-09;
			num[56] = 1.4768502386330E-07;
			num[57] = 0.00014768502386330;
			num[58] = 0.0041867999934703;
			num[59] = 4.1867999934703E-06;
			num[60] = 4.1867999934703;
			num[61] = 4186.7999934703;
			num[62] = 4.1867999934703E-06;
			num[63] = 0.0041867999934703;
			num[64] = 4.1867999934703;
			num[65] = 0.0010550559865459;
			num[66] = 1.0550559865459E-06;
			num[67] = 2.3260002917735E-09;
			num[68] = 2.3260002917735E-06;
			num[69] = 3.7216004668376E-05;
			break;
		// Row for units[18]. num[18] is 1 and num[19] is 1000, so 9000 entered gives 9.0 for
		// units[19].
		case 18:
			num[0] = 1000000;
			num[1] = 1000;
			num[2] = 1;
			num[3] = 1.0e+09;
			num[4] = 1.0e+12;
			num[5] = 1.0e+15;
			num[6] = 1;
			num[7] = 5000000.0;
			num[8] = 15432358.352941;
			num[9] = 1.0e+12;
			num[10] = 68.521999995715;
			num[11] = 1.0e+09;
			num[12] = 1000000;
			num[13] = 1000;
			num[14] = 1000;
			num[15] = 1.0e+06;
			num[16] = 1.0e+09;
			num[17] = 1.0e+12;
			num[18] = 1;
			num[19] = 1000;
			num[20] = 1.0e+06;
			num[21] = 1.0e+09;
			num[22] = 1.0e+12;
			num[23] = 1.0e+06;
			num[24] = 100000;
			num[25] = 1.0e+06;
			num[26] = 1.0e+09;
			num[27] = 1.0e+06;
			num[28] = 3.6e+12;
			num[29] = 3600000000.0;
			num[30] = 3600000000.0;
			num[31] = 3.6e+06;
			num[32] = 1.0e+06;
			num[33] = 1000;
			num[34] = 35273.962005572;
			num[35] = 2.2046226253482;
			num[36] = 2204.6226253482;
			num[37] = 70988.848536213;
			num[38] = 2204.6226253482;
			num[39] = 2204622.6253482;
			num[40] = 70988848.536213;
			num[41] = 132277.35752089;
			num[42] = 132277357.52089;
			num[43] = 2204.6226253482;
			num[44] = 2204622.6253482;
			num[45] = 132.27735752089;
			num[46] = 132277.35752089;
			num[47] = 2.2046226253482;
			num[48] = 2204.6226253482;
			num[49] = 5911528.070891;
			num[50] = 5911528070.891;
			num[51] = 2680965147453.1;
			num[52] = 2680965147.4531;
			num[53] = 9230.313991456;
			num[54] = 9230313.991456;
			num[55] = 9230.313991456;
			num[56] = 147685.0238633;
			num[57] = 147685023.8633;
			num[58] = 4186799993.4703;
			num[59] = 4186799.9934703;
			num[60] = 4186799993470.3;
			num[61] = 4.1867999934703E+15;
			num[62] = 4186799.9934703;
			num[63] = 4186799993.4703;
			num[64] = 4186799993470.3;
			num[65] = 1055055986.5459;
			num[66] = 1055055.9865459;
			num[67] = 2326.0002917735;
			num[68] = 2326000.2917735;
			num[69] = 37216004.668376;
			break;
		// Row for units[19]. num[20] is 1000, so 1 entered shows 0.001 for units[20].
		case 19:
			num[0] = 1000;
			num[1] = 1;
			num[2] = 0.001;
			num[3] = 1.0e+06;
			num[4] = 1.0e+09;
			num[5] = 1.0e+12;
			num[6] = 0.001;
			num[7] = 5000;
			num[8] = 15432.358352941;
			num[9] = 1.0e+09;
			num[10] = 0.068521999995715;
			num[11] = 1.0e+06;
			num[12] = 1000;
			num[13] = 1;
			num[14] = 1;
			num[15] = 1000;
			num[16] = 1.0e+06;
			num[17] = 1.0e+09;
			num[18] = 0.001;
			num[19] = 1;
			num[20] = 1000;
			num[21] = 1.0e+06;
			num[22] = 1.0e+09;
			num[23] = 1000;
			num[24] = 100;
			num[25] = 1000;
			num[26] = 1.0e+06;
			num[27] = 1000;
			num[28] = 3.6e+09;
			num[29] = 3.6e+06;
			num[30] = 3.6e+06;
			num[31] = 3600;
			num[32] = 1000;
			num[33] = 1;
			num[34] = 35.273962005572;
			num[35] = 0.0022046226253482;
			num[36] = 2.2046226253482;
			num[37] = 70.988848536213;
			num[38] = 2.2046226253482;
			num[39] = 2204.6226253482;
			num[40] = 70988.848536213;
			num[41] = 132.27735752089;
			num[42] = 132277.35752089;
			num[43] = 2.2046226253482;
			num[44] = 2204.6226253482;
			num[45] = 0.13227735752089;
			num[46] = 132.27735752089;
			num[47] = 0.0022046226253482;
			num[48] = 2.2046226253482;
			num[49] = 5911.528070891;
			num[50] = 5911528.070891;
			num[51] = 2680965147.4531;
			num[52] = 2680965.1474531;
			num[53] = 9.230313991456;
			num[54] = 9230.313991456;
			num[55] = 9.230313991456;
			num[56] = 147.6850238633;
			num[57] = 147685.0238633;
			num[58] = 4186799.9934703;
			num[59] = 4186.7999934703;
			num[60] = 4186799993.4703;
			num[61] = 4186799993470.3;
			num[62] = 4186.7999934703;
			num[63] = 4186799.9934703;
			num[64] = 4186799993.4703;
			num[65] = 1055055.9865459;
			num[66] = 1055.0559865459;
			num[67] = 2.3260002917735;
			num[68] = 2326.0002917735;
			num[69] = 37216.004668376;
			break;
		// Row for units[20]. num[28] is 3.6e+06, so 7.2e+06 entered shows 2.0 for units[28].
		case 20:
			num[0] = 1;
			num[1] = 0.001;
			num[2] = 1.0e-06;
			num[3] = 1000;
			num[4] = 1.0e+06;
			num[5] = 1.0e+09;
			num[6] = 1.0e-06;
			num[7] = 5;
			num[8] = 15.432358352941;
			num[9] = 1.0e+06;
			num[10] = 6.8521999995715E-05;
			num[11] = 1000;
			num[12] = 1;
			num[13] = 0.001;
			num[14] = 0.001;
			num[15] = 1;
			num[16] = 1000;
			num[17] = 1.0e+06;
			num[18] = 1.0e-06;
			num[19] = 0.001;
			num[20] = 1;
			num[21] = 1000;
			num[22] = 1.0e+06;
			num[23] = 1;
			num[24] = 0.1;
			num[25] = 1;
			num[26] = 1000;
			num[27] = 1;
			num[28] = 3.6e+06;
			num[29] = 3600;
			num[30] = 3600;
			num[31] = 3.6;
			num[32] = 1;
			num[33] = 0.001;
			num[34] = 0.035273962005572;
			num[35] = 2.2046226253482E-06;
			num[36] = 0.0022046226253482;
			num[37] = 0.070988848536213;
			num[38] = 0.0022046226253482;
			num[39] = 2.2046226253482;
			num[40] = 70.988848536213;
			num[41] = 0.13227735752089;
			num[42] = 132.27735752089;
			num[43] = 0.0022046226253482;
			num[44] = 2.2046226253482;
			num[45] = 0.00013227735752089;
			num[46] = 0.13227735752089;
			num[47] = 2.2046226253482E-06;
			num[48] = 0.0022046226253482;
			num[49] = 5.911528070891;
			num[50] = 5911.528070891;
			num[51] = 2680965.1474531;
			num[52] = 2680.9651474531;
			num[53] = 0.009230313991456;
			num[54] = 9.230313991456;
			num[55] = 0.009230313991456;
			num[56] = 0.1476850238633;
			num[57] = 147.6850238633;
			num[58] = 4186.7999934703;
			num[59] = 4.1867999934703;
			num[60] = 4186799.9934703;
			num[61] = 4186799993.4703;
			num[62] = 4.1867999934703;
			num[63] = 4186.7999934703;
			num[64] = 4186799.9934703;
			num[65] = 1055.0559865459;
			num[66] = 1.0550559865459;
			num[67] = 0.0023260002917735;
			num[68] = 2.3260002917735;
			num[69] = 37.216004668376;
			break;
		// Row for units[21]. num[21] is 1 and num[0] is 0.001, so 6 entered shows 6000.0 for
		// units[0].
		case 21:
			num[0] = 0.001;
			num[1] = 1.0e-06;
			num[2] = 1.0e-09;
			num[3] = 1;
			num[4] = 1000;
			num[5] = 1.0e+06;
			num[6] = 1.0e-09;
			num[7] = 0.005;
			num[8] = 0.015432358352941;
			num[9] = 1000;
			num[10] = 6.8521999995715E-08;
			num[11] = 1;
			num[12] = 0.001;
			num[13] = 1.0e-06;
			num[14] = 1.0e-06;
			num[15] = 0.001;
			num[16] = 1;
			num[17] = 1000;
			num[18] = 1.0e-09;
			num[19] = 1.0e-06;
			num[20] = 0.001;
			num[21] = 1;
			num[22] = 1000;
			num[23] = 0.001;
			num[24] = 0.0001;
			num[25] = 0.001;
			num[26] = 1;
			num[27] = 0.001;
			num[28] = 3600;
			num[29] = 3.6;
			num[30] = 3.6;
			num[31] = 0.0036;
			num[32] = 0.001;
			num[33] = 1.0e-06;
			num[34] = 3.5273962005572E-05;
			num[35] = 2.2046226253482E-09;
			num[36] = 2.2046226253482E-06;
			num[37] = 7.0988848536213E-05;
			num[38] = 2.2046226253482E-06;
			num[39] = 0.0022046226253482;
			num[40] = 0.070988848536213;
			num[41] = 0.00013227735752089;
			num[42] = 0.13227735752089;
			num[43] = 2.2046226253482E-06;
			num[44] = 0.0022046226253482;
			num[45] = 1.3227735752089E-07;
			num[46] = 0.00013227735752089;
			num[47] = 2.2046226253482E-09;
			num[48] = 2.2046226253482E-06;
			num[49] = 0.005911528070891;
			num[50] = 5.911528070891;
			num[51] = 2680.9651474531;
			num[52] = 2.6809651474531;
			num[53] = 9.230313991456E-06;
			num[54] = 0.009230313991456;
			num[55] = 9.230313991456E-06;
			num[56] = 0.0001476850238633;
			num[57] = 0.1476850238633;
			num[58] = 4.1867999934703;
			num[59] = 0.0041867999934703;
			num[60] = 4186.7999934703;
			num[61] = 4186799.9934703;
			num[62] = 0.0041867999934703;
			num[63] = 4.1867999934703;
			num[64] = 4186.7999934703;
			num[65] = 1.0550559865459;
			num[66] = 0.0010550559865459;
			num[67] = 2.3260002917735E-06;
			num[68] = 0.0023260002917735;
			num[69] = 0.037216004668376;
			break;
		// Row for units[22], the last row filled slot by slot. num[22] and num[4] are both 1.
		case 22:
			num[0] = 1.0e-06;
			num[1] = 1.0e-09;
			num[2] = 1.0e-12;
			num[3] = 0.001;
			num[4] = 1;
			num[5] = 1000;
			num[6] = 1.0e-12;
			num[7] = 5.0e-06;
			num[8] = 1.5432358352941E-05;
			num[9] = 1;
			num[10] = 6.8521999995715E-11;
			num[11] = 0.001;
			num[12] = 1.0e-06;
			num[13] = 1.0e-09;
			num[14] = 1.0e-09;
			num[15] = 1.0e-06;
			num[16] = 0.001;
			num[17] = 1;
			num[18] = 1.0e-12;
			num[19] = 1.0e-09;
			num[20] = 1.0e-06;
			num[21] = 0.001;
			num[22] = 1;
			num[23] = 1.0e-06;
			num[24] = 1.0e-07;
			num[25] = 1.0e-06;
			num[26] = 0.001;
			num[27] = 1.0e-06;
			num[28] = 3.6;
			num[29] = 0.0036;
			num[30] = 0.0036;
			num[31] = 3.6e-06;
			num[32] = 1.0e-06;
			num[33] = 1.0e-09;
			num[34] = 3.5273962005572E-08;
			num[35] = 2.2046226253482E-12;
			num[36] = 2.2046226253482E-09;
			num[37] = 7.0988848536213E-08;
			num[38] = 2.2046226253482E-09;
			num[39] = 2.2046226253482E-06;
			num[40] = 7.0988848536213E-05;
			num[41] = 1.3227735752089E-07;
			num[42] = 0.00013227735752089;
			num[43] = 2.2046226253482E-09;
			num[44] = 2.2046226253482E-06;
			num[45] = 1.3227735752089E-10;
			num[46] = 1.3227735752089E-07;
			num[47] = 2.2046226253482E-12;
			num[48] = 2.2046226253482E-09;
			num[49] = 5.911528070891E-06;
			num[50] = 0.005911528070891;
			num[51] = 2.6809651474531;
			num[52] = 0.0026809651474531;
			num[53] = 9.230313991456E-09;
			num[54] = 9.230313991456E-06;
			num[55] = 9.230313991456E-09;
			num[56] = 1.4768502386330E-07;
			num[57] = 0.00014768502386330;
			num[58] = 0.0041867999934703;
			num[59] = 4.1867999934703E-06;
			num[60] = 4.1867999934703;
			num[61] = 4186.7999934703;
			num[62] = 4.1867999934703E-06;
			num[63] = 0.0041867999934703;
			num[64] = 4.1867999934703;
			num[65] = 0.0010550559865459;
			num[66] = 1.0550559865459E-06;
			num[67] = 2.3260002917735E-09;
			num[68] = 2.3260002917735E-06;
			num[69] = 3.7216004668376E-05;
			break;
		// Row for units[23], written as a literal; its index 23 holds 1.
		case 23:
			// Assigning a literal discards the zeroed array made at the top of the method. convert
			// reads num[i] for every i below units.length, so each literal needs at least as many
			// values as units, in units order, or convert throws ArrayIndexOutOfBoundsException.
			num = new double[]{
					1, 0.001, 0.000001, 1000, 1000000, 1000000000, 0.000001, 5, 15.432358352941, 1000000, 0.000068521999995715, 1000, 1, 0.001,
					0.001, 1, 1000, 1000000, 0.000001, 0.001, 1, 1000, 1000000, 1, 0.1, 1, 1000, 1, 3600000, 3600, 3600, 3.6, 1, 0.001, 
					0.035273962005572, 0.0000022046226253482, 0.0022046226253482, 0.070988848536213, 0.0022046226253482, 2.2046226253482, 
					70.988848536213, 0.13227735752089, 132.27735752089, 0.0022046226253482, 2.2046226253482, 0.00013227735752089, 
					0.13227735752089, 0.0000022046226253482, 0.0022046226253482, 5.911528070891, 5911.528070891, 2680965.1474531, 2680.9651474531,
					0.009230313991456, 9.230313991456, 0.009230313991456, 0.1476850238633, 147.6850238633, 4186.7999934703, 4.1867999934703, 
					4186799.9934703, 4186799993.4703, 4.1867999934703, 4186.7999934703, 4186799.9934703, 1055.0559865459, 1.0550559865459, 
					0.0023260002917735, 2.3260002917735, 37.216004668376
			};
			break;
		// Row for units[24]. The literal's index 24 is 1 and index 0 is 10, so 30 entered gives
		// 3.0 for units[0].
		case 24:
			num = new double[] {
					10, 0.01, 0.00001, 10000, 10000000, 10000000000.0, 0.00001, 50, 154.32358352941, 10000000, 0.00068521999995715, 10000, 10, 0.01, 
					0.01, 10, 10000, 10000000, 0.00001, 0.01, 10, 10000, 10000000, 10, 1, 10, 10000, 10, 36000000, 36000, 36000, 36, 10, 0.01, 
					0.35273962005572, 0.000022046226253482, 0.022046226253482, 0.70988848536213, 0.022046226253482, 22.046226253482, 709.88848536213, 
					1.3227735752089, 1322.7735752089, 0.022046226253482, 22.046226253482, 0.0013227735752089, 1.3227735752089, 0.000022046226253482, 
					0.022046226253482, 59.11528070891, 59115.28070891, 26809651.474531, 26809.651474531, 0.09230313991456, 92.30313991456, 
					0.09230313991456, 1.476850238633, 1476.850238633, 41867.999934703, 41.867999934703, 41867999.934703, 41867999934.703, 
					41.867999934703, 41867.999934703, 41867999.934703, 10550.559865459, 10.550559865459, 0.023260002917735, 23.260002917735, 
					372.16004668376
			};
			break;
		// Row for units[25]. Index 25 is 1 and index 24 is 0.1, so 1 entered gives 10.0 for
		// units[24].
		case 25:
			num = new double[] {
					1, 0.001, 0.000001, 1000, 1000000, 1000000000, 0.000001, 5, 15.432358352941, 1000000, 0.000068521999995715, 1000, 1, 0.001, 0.001,
					1, 1000, 1000000, 0.000001, 0.001, 1, 1000, 1000000, 1, 0.1, 1, 1000, 1, 3600000, 3600, 3600, 3.6, 1, 0.001, 0.035273962005572, 
					0.0000022046226253482, 0.0022046226253482, 0.070988848536213, 0.0022046226253482, 2.2046226253482, 70.988848536213, 0.13227735752089, 
					132.27735752089, 0.0022046226253482, 2.2046226253482, 0.00013227735752089, 0.13227735752089, 0.0000022046226253482, 0.0022046226253482, 
					5.911528070891, 5911.528070891, 2680965.1474531, 2680.9651474531, 0.009230313991456, 9.230313991456, 0.009230313991456, 0.1476850238633, 
					147.6850238633, 4186.7999934703, 4.1867999934703, 4186799.9934703, 4186799993.4703, 4.1867999934703, 4186.7999934703, 
					4186799.9934703, 1055.0559865459, 1.0550559865459, 0.0023260002917735, 2.3260002917735, 37.216004668376
			};
			break;
		// Row for units[26]. Indexes 26 and 3 are 1 and index 0 is 0.001, so 2 entered gives
		// 2000.0 for units[0].
		case 26:
			num = new double[] {
					0.001, 0.000001, 0.000000001, 1, 1000, 1000000, 0.000000001, 0.005, 0.015432358352941, 1000, 0.000000068521999995715, 1, 0.001, 
					0.000001, 0.000001, 0.001, 1, 1000, 0.000000001, 0.000001, 0.001, 1, 1000, 0.001, 0.0001, 0.001, 1, 0.001, 3600, 3.6, 3.6, 
					0.0036, 0.001, 0.000001, 0.000035273962005572, 0.0000000022046226253482, 0.0000022046226253482, 0.000070988848536213, 
					0.0000022046226253482, 0.0022046226253482, 0.070988848536213, 0.00013227735752089, 0.13227735752089, 0.0000022046226253482, 
					0.0022046226253482, 0.00000013227735752089, 0.00013227735752089, 0.0000000022046226253482, 0.0000022046226253482, 0.005911528070891, 
					5.911528070891, 2680.9651474531, 2.6809651474531, 0.000009230313991456, 0.009230313991456, 0.000009230313991456, 
					0.0001476850238633, 0.1476850238633, 4.1867999934703, 0.0041867999934703, 4186.7999934703, 4186799.9934703, 0.0041867999934703, 
					4.1867999934703, 4186.7999934703, 1.0550559865459, 0.0010550559865459, 0.0000023260002917735, 0.0023260002917735, 0.037216004668376
			};
			break;
		// Row for units[27]. Index 27 is 1 and index 26 is 1000.
		case 27:
			num = new double[] {
					1, 0.001, 0.000001, 1000, 1000000, 1000000000, 0.000001, 5, 15.432358352941, 1000000, 0.000068521999995715, 1000, 1, 0.001, 0.001, 
					1, 1000, 1000000, 0.000001, 0.001, 1, 1000, 1000000, 1, 0.1, 1, 1000, 1, 3600000, 3600, 3600, 3.6, 1, 0.001, 0.035273962005572, 
					0.0000022046226253482, 0.0022046226253482, 0.070988848536213, 0.0022046226253482, 2.2046226253482, 70.988848536213, 0.13227735752089, 
					132.27735752089, 0.0022046226253482, 2.2046226253482, 0.00013227735752089, 0.13227735752089, 0.0000022046226253482, 0.0022046226253482, 
					5.911528070891, 5911.528070891, 2680965.1474531, 2680.9651474531, 0.009230313991456, 9.230313991456, 0.009230313991456, 0.1476850238633, 
					147.6850238633, 4186.7999934703, 4.1867999934703, 4186799.9934703, 4186799993.4703, 4.1867999934703, 4186.7999934703, 4186799.9934703, 
					1055.0559865459, 1.0550559865459, 0.0023260002917735, 2.3260002917735, 37.216004668376
			};
			break;
		// Row for units[28]. Index 28 is 1 and index 0 is 2.7777777777778e-7, so 1 entered prints
		// about 3600000 for units[0]. The divisor is rounded, so the unformatted digits need not
		// come out as a round number.
		case 28:
			num = new double[] {
					2.7777777777778e-7, 2.7777777777778e-10, 2.7777777777778e-13, 0.00027777777777778, 0.27777777777778, 277.77777777778, 
					2.7777777777778e-13, 1.3888888888889e-6, 4.2867662091504e-6, 0.27777777777778, 1.9033888887699e-11, 
					0.00027777777777778, 2.7777777777778e-7, 2.7777777777778e-10, 2.7777777777778e-10, 2.7777777777778e-7, 0.00027777777777778, 
					0.27777777777778, 2.7777777777778e-13, 2.7777777777778e-10, 2.7777777777778e-7, 0.00027777777777778, 0.27777777777778, 
					2.7777777777778e-7, 2.7777777777778e-8, 2.7777777777778e-7, 0.00027777777777778, 2.7777777777778e-7, 1, 0.001, 0.001, 0.000001, 
					2.7777777777778e-7, 2.7777777777778e-10, 9.7983227793255e-9, 6.1239517370784e-13, 6.1239517370784e-10, 
					1.9719124593393e-8, 6.1239517370784e-10, 6.1239517370784e-7, 1.9719124593393e-5, 3.6743710422471e-8, 
					3.6743710422471e-5, 6.1239517370784e-10, 6.1239517370784e-7, 3.6743710422471e-11, 3.6743710422471e-8, 
					6.1239517370784e-13, 6.1239517370784e-10, 1.6420911308031e-6, 0.0016420911308031, 0.74471254095919, 0.00074471254095919, 
					2.5639761087378e-9, 2.5639761087378e-6, 2.5639761087378e-9, 4.1023617739804e-8, 4.1023617739804e-5, 
					0.0011629999981862, 1.1629999981862e-6, 1.1629999981862, 1162.9999981862, 1.1629999981862e-6, 0.0011629999981862, 
					1.1629999981862, 0.00029307110737387, 2.9307110737387e-7, 6.461111921593e-10, 6.461111921593e-7, 1.0337779074549e-5
			};
			break;
		// Row for units[29]. Indexes 29 and 30 are 1 and index 28 is 1000, so 4000 entered gives
		// 4.0 for units[28].
		case 29:
			num = new double[] {
					0.00027777777777778, 2.7777777777778e-7, 2.7777777777778e-10, 0.27777777777778, 277.77777777778, 277777.77777778, 
					2.7777777777778e-10, 0.0013888888888889, 0.0042867662091504, 277.77777777778, 1.9033888887699e-8, 0.27777777777778, 
					0.00027777777777778, 2.7777777777778e-7, 2.7777777777778e-7, 0.00027777777777778, 0.27777777777778, 277.77777777778, 
					2.7777777777778e-10, 2.7777777777778e-7, 0.00027777777777778, 0.27777777777778, 277.77777777778, 0.00027777777777778, 
					0.000027777777777778, 0.00027777777777778, 0.27777777777778, 0.00027777777777778, 1000, 1, 1, 0.001, 0.00027777777777778, 
					2.7777777777778e-7, 9.7983227793255e-6, 6.1239517370784e-10, 6.1239517370784e-7, 1.9719124593393e-5, 
					6.1239517370784e-7, 0.00061239517370784, 0.019719124593393, 3.6743710422471e-5, 0.036743710422471, 6.1239517370784e-7, 
					0.00061239517370784, 3.6743710422471e-8, 3.6743710422471e-5, 6.1239517370784e-10, 6.1239517370784e-7, 
					0.0016420911308031, 1.6420911308031, 744.71254095919, 0.74471254095919, 2.5639761087378e-6, 0.0025639761087378, 
					2.5639761087378e-6, 4.1023617739804e-5, 0.041023617739804, 1.1629999981862, 0.0011629999981862, 1162.9999981862, 
					1162999.9981862, 0.0011629999981862, 1.1629999981862, 1162.9999981862, 0.29307110737387, 0.00029307110737387, 
					6.461111921593e-7, 0.0006461111921593, 0.010337779074549
			};
			break;
		// Row for units[30], laid out like case 29: index 30 is 1 and index 31 is 0.001.
		case 30:
			num = new double[] {
					0.00027777777777778, 2.7777777777778e-7, 2.7777777777778e-10, 0.27777777777778, 277.77777777778, 277777.77777778, 
					2.7777777777778e-10, 0.0013888888888889, 0.0042867662091504, 277.77777777778, 1.9033888887699e-8, 0.27777777777778, 
					0.00027777777777778, 2.7777777777778e-7, 2.7777777777778e-7, 0.00027777777777778, 0.27777777777778, 277.77777777778, 
					2.7777777777778e-10, 2.7777777777778e-7, 0.00027777777777778, 0.27777777777778, 277.77777777778, 0.00027777777777778, 
					0.000027777777777778, 0.00027777777777778, 0.27777777777778, 0.00027777777777778, 1000, 1, 1, 0.001, 0.00027777777777778, 
					2.7777777777778e-7, 9.7983227793255e-6, 6.1239517370784e-10, 6.1239517370784e-7, 1.9719124593393e-5, 
					6.1239517370784e-7, 0.00061239517370784, 0.019719124593393, 3.6743710422471e-5, 0.036743710422471, 6.1239517370784e-7, 
					0.00061239517370784, 3.6743710422471e-8, 3.6743710422471e-5, 6.1239517370784e-10, 6.1239517370784e-7, 
					0.0016420911308031, 1.6420911308031, 744.71254095919, 0.74471254095919, 2.5639761087378e-6, 0.0025639761087378, 
					2.5639761087378e-6, 4.1023617739804e-5, 0.041023617739804, 1.1629999981862, 0.0011629999981862, 1162.9999981862, 
					1162999.9981862, 0.0011629999981862, 1.1629999981862, 1162.9999981862, 0.29307110737387, 0.00029307110737387, 
					6.461111921593e-7, 0.0006461111921593, 0.010337779074549
			};
			break;
		// Row for units[31]. Index 31 is 1 and index 28 is 1000000, so 5 entered gives 5.0E-6 for
		// units[28].
		case 31:
			num = new double[] {
					0.27777777777778, 0.00027777777777778, 2.7777777777778e-7, 277.77777777778, 277777.77777778, 277777777.77778, 
					2.7777777777778e-7, 1.3888888888889, 4.2867662091504, 277777.77777778, 1.9033888887699e-5, 277.77777777778, 
					0.27777777777778, 0.00027777777777778, 0.00027777777777778, 0.27777777777778, 277.77777777778, 277777.77777778, 
					2.7777777777778e-7, 0.00027777777777778, 0.27777777777778, 277.77777777778, 277777.77777778, 0.27777777777778, 
					0.027777777777778, 0.27777777777778, 277.77777777778, 0.27777777777778, 1000000, 1000, 1000, 1, 0.27777777777778, 
					0.00027777777777778, 0.0097983227793255, 6.1239517370784e-7, 0.00061239517370784, 0.019719124593393, 0.00061239517370784, 
					0.61239517370784, 19.719124593393, 0.036743710422471, 36.743710422471, 0.00061239517370784, 0.61239517370784, 3.6743710422471e-5, 
					0.036743710422471, 6.1239517370784e-7, 0.00061239517370784, 1.6420911308031, 1642.0911308031, 744712.54095919, 744.71254095919, 
					0.0025639761087378, 2.5639761087378, 0.0025639761087378, 0.041023617739804, 41.023617739804, 1162.9999981862, 1.1629999981862, 
					1162999.9981862, 1162999998.1862, 1.1629999981862, 1162.9999981862, 1162999.9981862, 293.07110737387, 0.29307110737387, 
					0.0006461111921593, 0.6461111921593, 10.337779074549
			};
			break;
		// Row for units[32]. Index 32 is 1 and index 33 is 0.001.
		case 32:
			num = new double[] {
					1, 0.001, 0.000001, 1000, 1000000, 1000000000.0, 0.000001, 5, 15.432358352941, 1000000, 0.000068521999995715, 1000, 
					1, 0.001, 0.001, 1, 1000, 1000000, 0.000001, 0.001, 1, 1000, 1000000, 1, 0.1, 1, 1000, 1, 3600000, 3600, 3600, 3.6, 
					1, 0.001, 0.035273962005572, 0.0000022046226253482, 0.0022046226253482, 0.070988848536213, 0.0022046226253482, 
					2.2046226253482, 70.988848536213, 0.13227735752089, 132.27735752089, 0.0022046226253482, 2.2046226253482, 
					0.00013227735752089, 0.13227735752089, 0.0000022046226253482, 0.0022046226253482, 5.911528070891, 5911.528070891, 
					2680965.1474531, 2680.9651474531, 0.009230313991456, 9.230313991456, 0.009230313991456, 0.1476850238633, 147.6850238633, 
					4186.7999934703, 4.1867999934703, 4186799.9934703, 4186799993.4703, 4.1867999934703, 4186.7999934703, 4186799.9934703, 
					1055.0559865459, 1.0550559865459, 0.0023260002917735, 2.3260002917735, 37.216004668376
			};
			break;
		// Row for units[33]. Index 33 is 1 and index 32 is 1000, so 1 entered gives 0.001 for
		// units[32].
		case 33:
			num = new double[] {
					1000, 1, 0.001, 1000000, 1000000000, 1000000000000.0, 0.001, 5000, 15432.358352941, 1000000000, 0.068521999995715,
					1000000, 1000, 1, 1, 1000, 1000000, 1000000000, 0.001, 1, 1000, 1000000, 1000000000, 1000, 100, 1000, 1000000, 1000, 
					3600000000.0, 3600000, 3600000, 3600, 1000, 1, 35.273962005572, 0.0022046226253482, 2.2046226253482, 70.988848536213, 
					2.2046226253482, 2204.6226253482, 70988.848536213, 132.27735752089, 132277.35752089, 2.2046226253482, 2204.6226253482, 
					0.13227735752089, 132.27735752089, 0.0022046226253482, 2.2046226253482, 5911.528070891, 5911528.070891, 2680965147.4531, 
					2680965.1474531, 9.230313991456, 9230.313991456, 9.230313991456, 147.6850238633, 147685.0238633, 4186799.9934703, 
					4186.7999934703, 4186799993.4703, 4186799993470.3, 4186.7999934703, 4186799.9934703, 4186799993.4703, 1055055.9865459, 
					1055.0559865459, 2.3260002917735, 2326.0002917735, 37216.004668376
			};
			break;
		// Row for units[34]. Index 34 is 1 and index 0 is 28.34952308, so entering 28.34952308
		// gives exactly 1.0 for units[0].
		case 34:
			num = new double[] {
					28.34952308, 0.02834952308, 0.00002834952308, 28349.52308, 28349523.08, 28349523080.0, 0.00002834952308, 141.7476154,
					437.49999930554, 28349523.08, 0.0019425660203663, 28349.52308, 28.34952308, 0.02834952308, 0.02834952308, 28.34952308, 
					28349.52308, 28349523.08, 0.00002834952308, 0.02834952308, 28.34952308, 28349.52308, 28349523.08, 28.34952308, 
					2.834952308, 28.34952308, 28349.52308, 28.34952308, 102058283.088, 102058.283088, 102058.283088, 102.058283088, 28.34952308,
					0.02834952308, 1, 0.0000625, 0.0625, 2.0125, 0.0625, 62.5, 2012.5, 3.75, 3750, 0.0625, 62.5, 0.00375, 3.75, 
					0.0000625, 0.0625, 167.58900148379, 167589.00148379, 76004083.324397, 76004.083324397, 0.26167499953643, 
					261.67499953643, 0.26167499953643, 4.1867999925828, 4186.7999925828, 118693.78304623, 118.69378304623, 
					118693783.04623, 118693783046.23, 118.69378304623, 118693.78304623, 118693783.04623, 29910.334041276, 
					29.910334041276, 0.065940998955719, 65.940998955719, 1055.0559832915
			};
			break;
		// Row for units[35]. Index 35 is 1, index 36 is 1000 and index 34 is 16000.
		case 35:
			num = new double[] {
					453592.36928, 453.59236928, 0.45359236928, 453592369.28, 453592369280.0, 453592369280000.0, 0.45359236928, 2267961.8464, 
					6999999.9888887, 453592369280.0, 31.08105632586, 453592369.28, 453592.36928, 453.59236928, 453.59236928, 453592.36928, 
					453592369.28, 453592369280.0, 0.45359236928, 453.59236928, 453592.36928, 453592369.28, 453592369280.0, 453592.36928, 
					45359.236928, 453592.36928, 453592369.28, 453592.36928, 1632932529408.0, 1632932529.408, 1632932529.408, 1632932.529408, 
					453592.36928, 453.59236928, 16000, 1, 1000, 32200, 1000, 1000000, 32200000, 60000, 60000000, 1000, 1000000, 60, 60000, 
					1, 1000, 2681424.0237407, 2681424023.7407, 1216065333190.3, 1216065333.1903, 4186.7999925828, 4186799.9925828, 
					4186.7999925828, 66988.799881326, 66988799.881326, 1899100528.7397, 1899100.5287397, 1899100528739.7, 1899100528739700.0, 
					1899100.5287397, 1899100528.7397, 1899100528739.7, 478565344.66041, 478565.34466041, 1055.0559832915, 1055055.9832915, 
					16880895.732664
			};
			break;
		// Row for units[36]. Index 35 is 0.001, so 1 entered gives 1000.0 for units[35]; index 36
		// is 1.
		case 36:
			num = new double[] {
					453.59236928, 0.45359236928, 0.00045359236928, 453592.36928, 453592369.28, 453592369280.0, 0.00045359236928, 2267.9618464, 
					6999.9999888887, 453592369.28, 0.03108105632586, 453592.36928, 453.59236928, 0.45359236928, 0.45359236928, 453.59236928, 
					453592.36928, 453592369.28, 0.00045359236928, 0.45359236928, 453.59236928, 453592.36928, 453592369.28, 453.59236928, 
					45.359236928, 453.59236928, 453592.36928, 453.59236928, 1632932529.408, 1632932.529408, 1632932.529408, 1632.932529408, 
					453.59236928, 0.45359236928, 16, 0.001, 1, 32.2, 1, 1000, 32200, 60, 60000, 1, 1000, 0.06, 60, 0.001, 1, 2681.4240237407, 
					2681424.0237407, 1216065333.1903, 1216065.3331903, 4.1867999925828, 4186.7999925828, 4.1867999925828, 66.988799881326, 
					66988.799881326, 1899100.5287397, 1899.1005287397, 1899100528.7397, 1899100528739.7, 1899.1005287397, 1899100.5287397, 
					1899100528.7397, 478565.34466041, 478.56534466041, 1.0550559832915, 1055.0559832915, 16880.895732664
			};
			break;
		// Row for units[37]. Index 37 is 1 and index 40 is 1000.
		case 37:
			num = new double[] {
					14.086719542857, 0.014086719542857, 0.000014086719542857, 14086.719542857, 14086719.542857, 14086719542.857, 
					0.000014086719542857, 70.433597714286, 217.39130400275, 14086719.542857, 0.00096525019645529, 14086.719542857, 
					14.086719542857, 0.014086719542857, 0.014086719542857, 14.086719542857, 14086.719542857, 14086719.542857, 
					0.000014086719542857, 0.014086719542857, 14.086719542857, 14086.719542857, 14086719.542857, 14.086719542857, 
					1.4086719542857, 14.086719542857, 14086.719542857, 14.086719542857, 50712190.354286, 50712.190354286, 50712.190354286, 
					50.712190354286, 14.086719542857, 0.014086719542857, 0.49689440993789, 0.000031055900621118, 0.031055900621118, 1,
					0.031055900621118, 31.055900621118, 1000, 1.8633540372671, 1863.3540372671, 0.031055900621118, 31.055900621118, 
					0.0018633540372671, 1.8633540372671, 0.000031055900621118, 0.031055900621118, 83.274038004369, 83274.038004369, 
					37766004.136346, 37766.004136346, 0.13002484449015, 130.02484449015, 0.13002484449015, 2.0803975118424, 2080.3975118424,
					58978.27729005200, 58.978277290052, 58978277.290052, 58978277290.052, 58.978277290052, 58978.27729005200, 
					58978277.290052, 14862.277784485, 14.862277784485, 0.032765713766817, 32.765713766817, 524.25142026907
			};
			break;
		// Row for units[38]. Indexes 36 and 38 are both 1.
		case 38:
			num = new double[] {
					453.59236928, 0.45359236928, 0.00045359236928, 453592.36928, 453592369.28, 453592369280.0, 0.00045359236928, 2267.9618464,
					6999.9999888887, 453592369.28, 0.03108105632586, 453592.36928, 453.59236928, 0.45359236928, 0.45359236928, 453.59236928, 
					453592.36928, 453592369.28, 0.00045359236928, 0.45359236928, 453.59236928, 453592.36928, 453592369.28, 453.59236928, 45.359236928,
					453.59236928, 453592.36928, 453.59236928, 1632932529.408, 1632932.529408, 1632932.529408, 1632.932529408, 453.59236928, 
					0.45359236928, 16, 0.001, 1, 32.2, 1, 1000, 32200, 60, 60000, 1, 1000, 0.06, 60, 0.001, 1, 2681.4240237407, 2681424.0237407, 
					1216065333.1903, 1216065.3331903, 4.1867999925828, 4186.7999925828, 4.1867999925828, 66.988799881326, 66988.799881326, 
					1899100.5287397, 1899.1005287397, 1899100528.7397, 1899100528739.7, 1899.1005287397, 1899100.5287397, 1899100528.7397, 
					478565.34466041, 478.56534466041, 1.0550559832915, 1055.0559832915, 16880.895732664
			};
			break;
		// Row for units[39]. Index 39 is 1 and index 38 is 0.001, so 2 entered gives 2000.0 for
		// units[38].
		case 39:
			num = new double[] {
					0.45359236928, 0.00045359236928, 0.00000045359236928, 453.59236928, 453592.36928, 453592369.28, 0.00000045359236928, 
					2.2679618464, 6.9999999888887, 453592.36928, 0.00003108105632586, 453.59236928, 0.45359236928, 0.00045359236928, 
					0.00045359236928, 0.45359236928, 453.59236928, 453592.36928, 0.00000045359236928, 0.00045359236928, 0.45359236928, 
					453.59236928, 453592.36928, 0.45359236928, 0.045359236928, 0.45359236928, 453.59236928, 0.45359236928, 1632932.529408, 
					1632.932529408, 1632.932529408, 1.632932529408, 0.45359236928, 0.00045359236928, 0.016, 0.000001, 0.001, 0.0322, 0.001, 1, 
					32.2, 0.06, 60, 0.001, 1, 0.00006, 0.06, 0.000001, 0.001, 2.6814240237407, 2681.4240237407, 1216065.3331903, 1216.0653331903,
					0.0041867999925828, 4.1867999925828, 0.0041867999925828, 0.066988799881326, 66.988799881326, 1899.1005287397, 
					1.8991005287397, 1899100.5287397, 1899100528.7397, 1.8991005287397, 1899.1005287397, 1899100.5287397, 478.56534466041,
					0.47856534466041, 0.0010550559832915, 1.0550559832915, 16.880895732664
			};
			break;			
		// Row for units[40]. Index 40 is 1 and index 37 is 0.001, so 2 entered gives 2000.0 for
		// units[37].
		case 40:
			num = new double[] {
					0.014086719542857, 0.000014086719542857, 0.000000014086719542857, 14.086719542857, 14086.719542857, 14086719.542857, 
					0.000000014086719542857, 0.070433597714286, 0.21739130400275, 14086.719542857, 0.00000096525019645529, 14.086719542857, 
					0.014086719542857, 0.000014086719542857, 0.000014086719542857, 0.014086719542857, 14.086719542857, 14086.719542857, 
					0.000000014086719542857, 0.000014086719542857, 0.014086719542857, 14.086719542857, 14086.719542857, 0.014086719542857, 
					0.0014086719542857, 0.014086719542857, 14.086719542857, 0.014086719542857, 50712.190354286, 50.712190354286, 
					50.712190354286, 0.050712190354286, 0.014086719542857, 0.000014086719542857, 0.00049689440993789, 0.000000031055900621118, 
					0.000031055900621118, 0.001, 0.000031055900621118, 0.031055900621118, 1, 0.0018633540372671, 1.8633540372671, 
					0.000031055900621118, 0.031055900621118, 0.0000018633540372671, 0.0018633540372671, 0.000000031055900621118, 
					0.000031055900621118, 0.083274038004369, 83.274038004369, 37766.004136346, 37.766004136346, 0.00013002484449015, 
					0.13002484449015, 0.00013002484449015, 0.0020803975118424, 2.0803975118424, 58.978277290052, 0.058978277290052, 
					58978.277290052, 58978277.290052, 0.058978277290052, 58.978277290052, 58978.277290052, 14.862277784485, 
					0.014862277784485, 0.000032765713766817, 0.032765713766817, 0.52425142026907
			};
			break;
		// Row for units[41]. Index 41 is 1 and index 42 is 1000.
		case 41:
			num = new double[] {
					7.5598728213333, 0.0075598728213333, 0.0000075598728213333, 7559.8728213333, 7559872.8213333, 7559872821.3333, 
					0.0000075598728213333, 37.799364106667, 116.66666648148, 7559872.8213333, 0.00051801760543101, 7559.8728213333, 7.5598728213333,
					0.0075598728213333, 0.0075598728213333, 7.5598728213333, 7559.8728213333, 7559872.8213333, 0.0000075598728213333, 
					0.0075598728213333, 7.5598728213333, 7559.8728213333, 7559872.8213333, 7.5598728213333, 0.75598728213333, 7.5598728213333, 
					7559.8728213333, 7.5598728213333, 27215542.1568, 27215.5421568, 27215.5421568, 27.2155421568, 7.5598728213333, 
					0.0075598728213333, 0.26666666666667, 0.000016666666666667, 0.016666666666667, 0.53666666666667, 0.016666666666667, 16.666666666667,
					536.66666666667, 1, 1000, 0.016666666666667, 16.666666666667, 0.001, 1, 0.000016666666666667, 0.016666666666667, 44.6904003956780,
					44690.400395678, 20267755.553172, 20267.755553172, 0.069779999876381, 69.779999876381, 0.069779999876381, 1.1164799980221, 
					1116.4799980221, 31651.675478994, 31.651675478994, 31651675.478994, 31651675478.994, 31.651675478994, 31651.675478994, 
					31651675.478994, 7976.0890776736, 7.9760890776736, 0.017584266388192, 17.584266388192, 281.34826221107
			};
			break;
		// Row for units[42]. Index 42 is 1 and index 41 is 0.001.
		case 42:
			num = new double[] {
					0.0075598728213333, 7.5598728213333e-6, 7.5598728213333e-9, 7.5598728213333, 7559.8728213333, 7559872.8213333,
					7.5598728213333e-9, 0.037799364106667, 0.11666666648148, 7559.8728213333, 5.1801760543101e-7, 
					7.5598728213333, 0.0075598728213333, 7.5598728213333e-6, 7.5598728213333e-6, 0.0075598728213333, 7.5598728213333,
					7559.8728213333, 7.5598728213333e-9, 7.5598728213333e-6, 0.0075598728213333, 7.5598728213333, 7559.8728213333, 
					0.0075598728213333, 0.00075598728213333, 0.0075598728213333, 7.5598728213333, 0.0075598728213333, 27215.5421568, 
					27.2155421568, 27.2155421568, 0.0272155421568, 0.0075598728213333, 7.5598728213333e-6, 0.00026666666666667,
					1.6666666666667e-8, 1.6666666666667e-5, 0.00053666666666667, 1.6666666666667e-5, 0.016666666666667, 
					0.53666666666667, 0.001, 1, 1.6666666666667e-5, 0.016666666666667, 0.000001, 0.001, 1.6666666666667e-8, 
					1.6666666666667e-5, 0.044690400395678, 44.690400395678, 20267.755553172, 20.267755553172, 6.9779999876381e-5, 
					0.069779999876381, 6.9779999876381e-5, 0.0011164799980221, 1.1164799980221, 31.651675478994, 0.031651675478994, 
					31651.675478994, 31651675.478994, 0.031651675478994, 31.651675478994, 31651.675478994, 7.9760890776736, 0.0079760890776736, 
					1.7584266388192e-5, 0.017584266388192, 0.28134826221107
			};
			break;
		// Row for units[43]. Indexes 43 and 48 are 1.
		case 43:
			num = new double[] {
					453.59236928, 0.45359236928, 0.00045359236928, 453592.36928, 453592369.28, 453592369280.0, 0.00045359236928, 2267.9618464, 
					6999.9999888887, 453592369.28, 0.03108105632586, 453592.36928, 453.59236928, 0.45359236928, 0.45359236928, 453.59236928, 
					453592.36928, 453592369.28, 0.00045359236928, 0.45359236928, 453.59236928, 453592.36928, 453592369.28, 453.59236928, 
					45.359236928, 453.59236928, 453592.36928, 453.59236928, 1632932529.408, 1632932.529408, 1632932.529408, 1632.932529408, 
					453.59236928, 0.45359236928, 16, 0.001, 1, 32.2, 1, 1000, 32200, 60, 60000, 1, 1000, 0.06, 60, 0.001, 1, 2681.4240237407, 
					2681424.0237407, 1216065333.1903, 1216065.3331903, 4.1867999925828, 4186.7999925828, 4.1867999925828, 66.988799881326, 
					66988.799881326, 1899100.5287397, 1899.1005287397, 1899100528.7397, 1899100528739.7, 1899.1005287397, 1899100.5287397, 
					1899100528.7397, 478565.34466041, 478.56534466041, 1.0550559832915, 1055.0559832915, 16880.895732664
			};
			break;
		// Row for units[44]. Index 44 is 1 and index 42 is 60, so 120 entered gives 2.0 for
		// units[42].
		case 44:
			num = new double[] {
					0.45359236928, 0.00045359236928, 0.00000045359236928, 453.59236928, 453592.36928, 453592369.28, 0.00000045359236928, 
					2.2679618464, 6.9999999888887, 453592.36928, 0.00003108105632586, 453.59236928, 0.45359236928, 0.00045359236928, 
					0.00045359236928, 0.45359236928, 453.59236928, 453592.36928, 0.00000045359236928, 0.00045359236928, 0.45359236928, 
					453.59236928, 453592.36928, 0.45359236928, 0.045359236928, 0.45359236928, 453.59236928, 0.45359236928, 1632932.529408, 
					1632.932529408, 1632.932529408, 1.632932529408, 0.45359236928, 0.00045359236928, 0.016, 0.000001, 0.001, 0.0322, 0.001, 1, 
					32.2, 0.06, 60, 0.001, 1, 0.00006, 0.06, 0.000001, 0.001, 2.6814240237407, 2681.4240237407, 1216065.3331903, 1216.0653331903,
					0.0041867999925828, 4.1867999925828, 0.0041867999925828, 0.066988799881326, 66.988799881326, 1899.1005287397, 
					1.8991005287397, 1899100.5287397, 1899100528.7397, 1.8991005287397, 1899.1005287397, 1899100.5287397, 478.56534466041, 
					0.47856534466041, 0.0010550559832915, 1.0550559832915, 16.880895732664
			};
			break;
		// Row for units[45]. Index 45 is 1 and index 46 is 1000.
		case 45:
			num = new double[] {
					7559.8728213333, 7.5598728213333, 0.0075598728213333, 7559872.8213333, 7559872821.3333, 7559872821333.3, 
					0.0075598728213333, 37799.364106667, 116666.66648148, 7559872821.3333, 0.51801760543101, 7559872.8213333, 7559.8728213333, 
					7.5598728213333, 7.5598728213333, 7559.8728213333, 7559872.8213333, 7559872821.3333, 0.0075598728213333, 7.5598728213333, 
					7559.8728213333, 7559872.8213333, 7559872821.3333, 7559.8728213333, 755.98728213333, 7559.8728213333, 7559872.8213333, 
					7559.8728213333, 27215542156.8, 27215542.1568, 27215542.1568, 27215.5421568, 7559.8728213333, 7.5598728213333, 266.66666666667,
					0.016666666666667, 16.666666666667, 536.66666666667, 16.666666666667, 16666.666666667, 536666.66666667, 1000, 1000000, 
					16.666666666667, 16666.666666667, 1, 1000, 0.016666666666667, 16.666666666667, 44690.400395678, 44690400.395678, 20267755553.172,
					20267755.553172, 69.779999876381, 69779.999876381, 69.779999876381, 1116.4799980221, 1116479.9980221, 31651675.478994, 
					31651.675478994, 31651675478.994, 31651675478994.0, 31651.675478994, 31651675.478994, 31651675478.994, 7976089.0776736,
					7976.0890776736, 17.584266388192, 17584.266388192, 281348.26221107
			};
			break;
		// Row for units[46]. Indexes 41 and 46 are 1.
		case 46:
			num = new double[] {
					7.5598728213333, 0.0075598728213333, 0.0000075598728213333, 7559.8728213333, 7559872.8213333, 7559872821.3333, 0.0000075598728213333,
					37.799364106667, 116.66666648148, 7559872.8213333, 0.00051801760543101, 7559.8728213333, 7.5598728213333, 0.0075598728213333, 
					0.0075598728213333, 7.5598728213333, 7559.8728213333, 7559872.8213333, 0.0000075598728213333, 0.0075598728213333, 
					7.5598728213333, 7559.8728213333, 7559872.8213333, 7.5598728213333, 0.75598728213333, 7.5598728213333, 7559.8728213333, 
					7.5598728213333, 27215542.1568, 27215.5421568, 27215.5421568, 27.2155421568, 7.5598728213333, 0.0075598728213333, 
					0.26666666666667, 0.000016666666666667, 0.016666666666667, 0.53666666666667, 0.016666666666667, 16.666666666667, 
					536.66666666667, 1, 1000, 0.016666666666667, 16.666666666667, 0.001, 1, 0.000016666666666667, 0.016666666666667, 
					44.690400395678, 44690.400395678, 20267755.553172, 20267.755553172, 0.069779999876381, 69.779999876381, 0.069779999876381, 
					1.1164799980221, 1116.4799980221, 31651.675478994, 31.651675478994, 31651675.478994, 31651675478.994, 31.651675478994, 
					31651.675478994, 31651675.478994, 7976.0890776736, 7.9760890776736, 0.017584266388192, 17.584266388192, 281.34826221107
			};
			break;
		// Row for units[47]. Indexes 35 and 47 are 1.
		case 47:
			num = new double[] {
					453592.36928, 453.59236928, 0.45359236928, 453592369.28, 453592369280.0, 453592369280000.0, 0.45359236928, 2267961.8464, 
					6999999.9888887, 453592369280.0, 31.08105632586, 453592369.28, 453592.36928, 453.59236928, 453.59236928, 453592.36928, 
					453592369.28, 453592369280.0, 0.45359236928, 453.59236928, 453592.36928, 453592369.28, 453592369280.0, 453592.36928, 
					45359.236928, 453592.36928, 453592369.28, 453592.36928, 1632932529408.0, 1632932529.408, 1632932529.408, 1632932.529408, 
					453592.36928, 453.59236928, 16000, 1, 1000, 32200, 1000, 1000000, 32200000, 60000, 60000000, 1000, 1000000, 60, 60000, 
					1, 1000, 2681424.0237407, 2681424023.7407, 1216065333190.3, 1216065333.1903, 4186.7999925828, 4186799.9925828, 
					4186.7999925828, 66988.799881326, 66988799.881326, 1899100528.7397, 1899100.5287397, 1899100528739.7, 1899100528739700.0,
					1899100.5287397, 1899100528.7397, 1899100528739.7, 478565344.66041, 478565.34466041, 1055.0559832915, 1055055.9832915, 
					16880895.732664
			};
			break;	
		// Row for units[48]. Index 48 is 1 and index 47 is 0.001.
		case 48:
			num = new double[] {
					453.59236928, 0.45359236928, 0.00045359236928, 453592.36928, 453592369.28, 453592369280.0, 0.00045359236928, 2267.9618464,
					6999.9999888887, 453592369.28, 0.03108105632586, 453592.36928, 453.59236928, 0.45359236928, 0.45359236928, 453.59236928,
					453592.36928, 453592369.28, 0.00045359236928, 0.45359236928, 453.59236928, 453592.36928, 453592369.28, 453.59236928, 
					45.359236928, 453.59236928, 453592.36928, 453.59236928, 1632932529.408, 1632932.529408, 1632932.529408, 1632.932529408, 
					453.59236928, 0.45359236928, 16, 0.001, 1, 32.2, 1, 1000, 32200, 60, 60000, 1, 1000, 0.06, 60, 0.001, 1, 2681.4240237407, 
					2681424.0237407, 1216065333.1903, 1216065.3331903, 4.1867999925828, 4186.7999925828, 4.1867999925828, 66.988799881326, 
					66988.799881326, 1899100.5287397, 1899.1005287397, 1899100528.7397, 1899100528739.7, 1899.1005287397, 1899100.5287397, 
					1899100528.7397, 478565.34466041, 478.56534466041, 1.0550559832915, 1055.0559832915, 16880.895732664
			};
			break;
		// Row for units[49]. Index 49 is 1 and index 50 is 1000, so 4000 entered gives 4.0 for
		// units[50].
		case 49:
			num = new double[] {
					0.169161, 0.000169161, 1.69161e-7, 169.161, 169161, 169161000, 1.69161e-7, 0.845805, 2.6105531713419, 169161, 
					1.1591250041275e-5, 169.161, 0.169161, 0.000169161, 0.000169161, 0.169161, 169.161, 169161, 1.69161e-7, 0.000169161,
					0.169161, 169.161, 169161, 0.169161, 0.0169161, 0.169161, 169.161, 0.169161, 608979.6, 608.9796, 608.9796, .6089796,
					0.169161, 0.000169161, 0.0059669786868245, 3.7293616792653e-7, 0.00037293616792653, 0.012008544607234, 0.00037293616792653,
					0.37293616792653, 12.008544607234, 0.022376170075592, 22.376170075592, 0.00037293616792653, 0.37293616792653, 
					0.000022376170075592, 0.022376170075592, 3.7293616792653e-7, 0.00037293616792653, 1, 1000, 453514.74530831, 453.51474530831, 
					0.0015614091451087, 1.5614091451087, 0.0015614091451087, 0.024982546321739, 24.982546321739, 708.24327369542, 
					0.70824327369542, 708243.27369542, 708243273.69542, 0.70824327369542, 708.24327369542, 708243.27369542, 178.4743257401, 
					0.1784743257401, 0.00039346853535669, 0.39346853535669, 6.2954965657071
			};
			break;
		// Row for units[50]. Index 50 is 1 and index 49 is 0.001.
		case 50:
			num = new double[] {
					0.000169161, 1.69161e-7, 1.69161e-10, 0.169161, 169.161, 169161, 1.69161e-10, 0.000845805, 0.0026105531713419, 169.161, 
					1.1591250041275e-8, 0.169161, 0.000169161, 1.69161e-7, 1.69161e-7, 0.000169161, 0.169161, 169.161, 1.69161e-10, 
					1.69161e-7, 0.000169161, 0.169161, 169.161, 0.000169161, 0.0000169161, 0.000169161, 0.169161, 0.000169161, 608.9796, 
					0.6089796, 0.6089796, 0.0006089796, 0.000169161, 1.69161e-7, 5.9669786868245e-6, 3.7293616792653e-10, 3.7293616792653e-7, 
					0.000012008544607234, 3.7293616792653e-7, 0.00037293616792653, 0.012008544607234, 0.000022376170075592, 
					0.022376170075592, 3.7293616792653e-7, 0.00037293616792653, 2.2376170075592e-8, 0.000022376170075592, 3.7293616792653e-10, 
					3.7293616792653e-7, 0.001, 1, 453.51474530831, 0.45351474530831, 1.5614091451087e-6, 0.0015614091451087, 1.5614091451087e-6,
					0.000024982546321739, 0.024982546321739, 0.70824327369542, 0.00070824327369542, 708.24327369542, 708243.27369542, 
					0.00070824327369542, 0.70824327369542, 708.24327369542, 0.1784743257401, 0.0001784743257401, 0.00000039346853535669,
					0.00039346853535669, 0.0062954965657071
			};
			break;
		// Row for units[51]. Index 51 is 1 and index 52 is 0.001, so 3 entered gives 3000.0 for
		// units[52].
		case 51:
			num = new double[] {
					3.73e-7, 3.73e-10, 3.73e-13, 0.000373, 0.373, 373, 3.73e-13, 1.865e-6, 5.7562696656472e-6, 0.373, 2.5558705998402e-11, 
					0.000373, 3.73e-7, 3.73e-10, 3.73e-10, 3.73e-7, 0.000373, 0.373, 3.73e-13, 3.73e-10, 3.73e-7, 0.000373, 0.373, 3.73e-7,
					3.73e-8, 3.73e-7, 0.000373, 3.73e-7, 1.3428, 0.0013428, 0.0013428, 1.3428e-6, 3.73e-7, 3.73e-10, 1.3157187828078e-8, 
					8.2232423925489e-13, 8.2232423925489e-10, 2.6478840504008e-8, 8.2232423925489e-10, 8.2232423925489e-7, 2.6478840504008e-5,
					4.9339454355294e-8, 0.000049339454355294, 8.2232423925489e-10, 8.2232423925489e-7, 4.9339454355294e-11, 4.9339454355294e-8, 
					8.2232423925489e-13, 8.2232423925489e-10, 2.2049999704424e-6, 0.0022049999704424, 1, 0.001, 3.4429071188131e-9, .0000034429071188131,
					3.4429071188131e-9, 5.5086513901009e-8, 0.000055086513901009, 0.0015616763975644, 1.5616763975644e-6, 1.5616763975644, 
					1561.6763975644, 1.5616763975644e-6, 0.0015616763975644, 1.5616763975644, 0.00039353588298163, 3.9353588298163e-7, 
					8.6759810883151e-10, 8.6759810883151e-7, 0.0000138815697413040
			};
			break;
		// Row for units[52]. Index 52 is 1 and index 51 is 1000.
		case 52:
			num = new double[] {
					0.000373, 3.73e-7, 3.73e-10, 0.373, 373, 373000, 3.73e-10, 0.001865, 0.0057562696656472, 373, 2.5558705998402e-8, 0.373, 
					0.000373, 3.73e-7, 3.73e-7, 0.000373, 0.373, 373, 3.73e-10, 3.73e-7, 0.000373, 0.373, 373, 0.000373, 0.0000373, 0.000373, 
					0.373, 0.000373, 1342.8, 1.3428, 1.3428, 0.0013428, 0.000373, 3.73e-7, 0.000013157187828078, 8.2232423925489e-10, 
					8.2232423925489e-7, 0.000026478840504008, 8.2232423925489e-7, 0.00082232423925489, 0.026478840504008, 0.000049339454355294, 
					0.049339454355294, 8.2232423925489e-7, 0.00082232423925489, 4.9339454355294e-8, 0.000049339454355294, 8.2232423925489e-10, 
					8.2232423925489e-7, 0.0022049999704424, 2.2049999704424, 1000, 1, 0.0000034429071188131, 0.0034429071188131, 0.0000034429071188131, 
					0.000055086513901009, 0.055086513901009, 1.5616763975644, 0.0015616763975644, 1561.6763975644, 1561676.3975644, 0.0015616763975644, 
					1.5616763975644, 1561.6763975644, 0.39353588298163, 0.00039353588298163, 8.6759810883151e-7, 0.00086759810883151, 0.013881569741304
			};
			break;
		// Row for units[53]. Indexes 53 and 55 are 1, and index 56 is 16, so 32 entered gives 2.0
		// for units[56].
		case 53:
			num = new double[] {
					108.338676336, 0.108338676336, 0.000108338676336, 108338.676336, 108338676.336, 108338676336.0, 0.000108338676336, 541.69338168,
					1671.9212767005, 108338676.336, 0.0074235827794311, 108338.676336, 108.338676336, 0.108338676336, 0.108338676336, 108.338676336,
					108338.676336, 108338676.336, 0.000108338676336, 0.108338676336, 108.338676336, 108338.676336, 108338676.336, 108.338676336,
					10.8338676336, 108.338676336, 108338.676336, 108.338676336, 390019234.8096, 390019.2348096, 390019.2348096, 390.0192348096, 
					108.338676336, 0.108338676336, 3.82153435281, 0.00023884589705063, 0.23884589705063, 7.6908378850301, 0.23884589705063, 
					238.84589705063, 7690.8378850301, 14.330753823038, 14330.753823038, 0.23884589705063, 238.84589705063, 0.014330753823038, 
					14.330753823038, 0.00023884589705063, 0.23884589705063, 640.44712632344, 640447.12632344, 290452215.37802, 290452.21537802,
					1, 1000, 1, 16, 16000, 453592.36937614, 453.59236937614, 453592369.37614, 453592369376.14, 453.59236937614, 453592.36937614, 
					453592369.37614, 114303.36904276, 114.30336904276, 0.25199579276789, 251.99579276789, 4031.9326842862
			};
			break;
		// Row for units[54]. Index 54 is 1 and index 57 is 16.
		case 54:
			num = new double[] {
					0.108338676336, 0.000108338676336, 0.000000108338676336, 108.338676336, 108338.676336, 108338676.336, 0.000000108338676336,
					0.54169338168, 1.6719212767005, 108338.676336, 0.0000074235827794311, 108.338676336, 0.108338676336, 0.000108338676336, 
					0.000108338676336, 0.108338676336, 108.338676336, 108338.676336, 0.000000108338676336, 0.000108338676336, 0.108338676336, 
					108.338676336, 108338.676336, 0.108338676336, 0.0108338676336, 0.108338676336, 108.338676336, 0.108338676336, 
					390019.2348096, 390.0192348096, 390.0192348096, 0.3900192348096, 0.108338676336, 0.000108338676336, 0.00382153435281, 
					0.00000023884589705063, 0.00023884589705063, 0.0076908378850301, 0.00023884589705063, 0.23884589705063, 7.6908378850301, 
					0.014330753823038, 14.330753823038, 0.00023884589705063, 0.23884589705063, 0.000014330753823038, 0.014330753823038, 
					0.00000023884589705063, 0.00023884589705063, 0.64044712632344, 640.44712632344, 290452.21537802, 290.45221537802, 0.001, 1, 0.001,
					0.016, 16, 453.59236937614, 0.45359236937614, 453592.36937614, 453592369.37614, 0.45359236937614, 453.59236937614, 
					453592.36937614, 114.30336904276, 0.11430336904276, 0.00025199579276789, 0.25199579276789, 4.0319326842862
			};
			break;
		// Row for units[55]. Indexes 53 and 55 are 1 and index 57 is 16000.
		case 55:
			num = new double[] {
					108.338676336, 0.108338676336, 0.000108338676336, 108338.676336, 108338676.336, 108338676336.0, 0.000108338676336, 541.69338168,
					1671.9212767005, 108338676.336, 0.0074235827794311, 108338.676336, 108.338676336, 0.108338676336, 0.108338676336, 108.338676336, 
					108338.676336, 108338676.336, 0.000108338676336, 0.108338676336, 108.338676336, 108338.676336, 108338676.336, 108.338676336, 
					10.8338676336, 108.338676336, 108338.676336, 108.338676336, 390019234.8096, 390019.2348096, 390019.2348096, 390.0192348096, 
					108.338676336, 0.108338676336, 3.82153435281, 0.00023884589705063, 0.23884589705063, 7.6908378850301, 0.23884589705063, 
					238.84589705063, 7690.8378850301, 14.330753823038, 14330.753823038, 0.23884589705063, 238.84589705063, 0.014330753823038, 
					14.330753823038, 0.00023884589705063, 0.23884589705063, 640.44712632344, 640447.12632344, 290452215.37802, 290452.21537802, 1, 
					1000, 1, 16, 16000, 453592.36937614, 453.59236937614, 453592369.37614, 453592369376.14, 453.59236937614, 453592.36937614, 
					453592369.37614, 114303.36904276, 114.30336904276, 0.25199579276789, 251.99579276789, 4031.9326842862
			};
			break;
		// Row for units[56]. Index 56 is 1 and index 54 is 62.5, so 125 entered gives 2.0 for
		// units[54].
		case 56:
			num = new double[] {
					6.771167271, 0.006771167271, 0.000006771167271, 6771.167271, 6771167.271, 6771167271.0, 0.000006771167271, 33.855836355, 
					104.49507979378, 6771167.271, 0.00046397392371445, 6771.167271, 6.771167271, 0.006771167271, 0.006771167271, 6.771167271, 
					6771.167271, 6771167.271, 0.000006771167271, 0.006771167271, 6.771167271, 6771.167271, 6771167.271, 6.771167271,
					0.6771167271, 6.771167271, 6771.167271, 6.771167271, 24376202.1756, 24376.2021756, 24376.2021756, 24.3762021756, 6.771167271, 
					0.006771167271, 0.23884589705063, 0.000014927868565664, 0.014927868565664, 0.48067736781438, 0.014927868565664, 
					14.927868565664, 480.67736781438, 0.89567211393984, 895.67211393984, 0.014927868565664, 14.927868565664, 0.00089567211393984, 
					0.89567211393984, 0.000014927868565664, 0.014927868565664, 40.027945395215, 40027.945395215, 18153263.461126, 
					18153.263461126, 0.0625, 62.5, 0.0625, 1, 1000, 28349.523086009, 28.349523086009, 
					28349523.086009, 28349523086.009, 28.349523086009, 28349.523086009, 28349523.086009, 7143.9605651724, 7.1439605651724, 
					0.015749737047993, 15.749737047993, 251.99579276789
			};
			break;
		// Row for units[57]. Index 57 is 1 and index 56 is 0.001.
		case 57:
			num = new double[] {
					0.006771167271, 0.000006771167271, 0.000000006771167271, 6.771167271, 6771.167271, 6771167.271, 0.000000006771167271, 
					0.033855836355, 0.10449507979378, 6771.167271, 0.00000046397392371445, 6.771167271, 0.006771167271, 0.000006771167271,
					0.000006771167271, 0.006771167271, 6.771167271, 6771.167271, 0.000000006771167271, 0.000006771167271, 0.006771167271, 
					6.771167271, 6771.167271, 0.006771167271, 0.0006771167271, 0.006771167271, 6.771167271, 0.006771167271, 24376.2021756, 
					24.3762021756, 24.3762021756, 0.0243762021756, 0.006771167271, 0.000006771167271, 0.00023884589705063,
					0.000000014927868565664, 0.000014927868565664, 0.00048067736781438, 0.000014927868565664, 0.014927868565664, 0.48067736781438, 
					0.00089567211393984, 0.89567211393984, 0.000014927868565664, 0.014927868565664, 0.00000089567211393984, 0.00089567211393984,
					0.000000014927868565664, 0.000014927868565664, 0.040027945395215, 40.027945395215, 18153.263461126, 18.153263461126, 0.0000625, 
					0.0625, 0.0000625, 0.001, 1, 28.349523086009, 0.028349523086009, 28349.523086009, 28349523.086009, 0.028349523086009, 28.349523086009,
					28349.523086009, 7.1439605651724, 0.0071439605651724, 0.000015749737047993, 0.015749737047993, 0.25199579276789
			};
			break;
		// Row for units[58]. Indexes 58 and 63 are 1, and index 61 is 1000000, so 3000000 entered
		// gives 3.0 for units[61].
		case 58:
			num = new double[] {
					0.000238845897, 2.38845897e-7, 2.38845897e-10, 0.238845897, 238.845897, 238845.897, 2.38845897e-10, 0.001194229485, 
					0.0036859554736337, 238.845897, 0.000000016366198553210, 0.238845897, 0.000238845897, 2.38845897e-7, 2.38845897e-7, 
					0.000238845897, 0.238845897, 238.845897, 2.38845897e-10, 2.38845897e-7, 0.000238845897, 0.238845897, 238.845897, 0.000238845897, 
					0.0000238845897, 0.000238845897, 0.238845897, 0.000238845897, 859.845229200000, 0.85984522920000, 0.85984522920000, 
					0.000859845229200000, 0.000238845897, 2.38845897e-7, 0.0000084250410959647, 5.2656506849779e-10, 5.2656506849779e-7, 
					0.000016955395205629, 5.2656506849779e-7, 0.00052656506849779, 0.016955395205629, 0.000031593904109868, 0.031593904109868, 
					5.2656506849779e-7, 0.00052656506849779, 3.1593904109868e-8, 0.000031593904109868, 5.2656506849779e-10, 5.2656506849779e-7, 
					0.0014119442247327, 1.4119442247327, 640.33752546917, 0.64033752546917, 0.0000022046226248810, 0.0022046226248810, 
					0.0000022046226248810, 0.0000352739619980950, 0.035273961998095, 1, 0.001, 1000, 1000000, 0.001, 1, 1000, 0.25199579349178, 
					0.00025199579349178, 5.5555562611090e-7, 0.00055555562611090, 0.0088888900177744
			};
			break;
		// Row for units[59]. Index 59 is 1 and index 58 is 1000.
		case 59:
			num = new double[] {
					0.238845897, 0.000238845897, 2.38845897e-7, 238.845897, 238845.897, 238845897, 2.38845897e-7, 1.194229485, 3.6859554736337, 
					238845.897, 0.000016366198553210, 238.845897, 0.238845897, 0.000238845897, 0.000238845897, 0.238845897, 238.845897, 
					238845.897, 2.38845897e-7, 0.000238845897, 0.238845897, 238.845897, 238845.897, 0.238845897, 0.0238845897, 0.238845897, 
					238.845897, 0.238845897, 859845.2292, 859.8452292, 859.8452292, 0.8598452292, 0.238845897, 0.000238845897, 0.0084250410959647, 
					5.2656506849779e-7, 0.00052656506849779, 0.016955395205629, 0.00052656506849779, 0.52656506849779, 16.955395205629, 
					0.031593904109868, 31.593904109868, 0.00052656506849779, 0.52656506849779, 3.1593904109868e-5, 0.031593904109868, 
					5.2656506849779e-7, 0.00052656506849779, 1.4119442247327, 1411.9442247327, 640337.52546917, 640.33752546917, 0.0022046226248810,
					2.2046226248809, 0.0022046226248810, 0.035273961998095, 35.273961998095, 1000, 1, 1000000, 1000000000, 1, 1000, 1000000, 
					251.99579349178, 0.25199579349178, 0.00055555562611090, 0.5555556261109, 8.8888900177744
			};
			break;
		// Row for units[60]. Index 60 is 1 and index 58 is 0.001.
		case 60:
			num = new double[] {
				2.38845897e-7, 2.38845897e-10, 2.38845897e-13, 0.000238845897, 0.238845897, 238.845897, 2.38845897e-13, 1.194229485e-6, 
				3.6859554736337e-6, 0.238845897, 1.636619855321e-11, 0.000238845897, 2.38845897e-7, 2.38845897e-10, 2.38845897e-10, 
				2.38845897e-7, 0.000238845897, 0.238845897, 2.38845897e-13, 2.38845897e-10, 2.38845897e-7, 0.000238845897, 0.238845897,
				2.38845897e-7, 2.38845897e-8, 2.38845897e-7, 0.000238845897, 2.38845897e-7, 0.8598452292, 0.00085984522920, 0.00085984522920, 
				8.598452292e-7, 2.38845897e-7, 2.38845897e-10, 0.0000000084250410959647, 5.2656506849779e-13, 5.2656506849779e-10, 
				0.000000016955395205629, 5.2656506849779e-10, 5.2656506849779e-7, 0.000016955395205629, 3.1593904109868e-8, 0.000031593904109868, 
				5.2656506849779e-10, 5.2656506849779e-7, 3.1593904109868e-11, 3.1593904109868e-8, 5.2656506849779e-13, 5.2656506849779e-10, 
				0.0000014119442247327, 0.0014119442247327, 0.64033752546917, 0.00064033752546917, 2.2046226248809e-9, 0.0000022046226248810, 
				2.2046226248809e-9, 3.5273961998095e-8, 0.000035273961998095, 0.001, 1e-6, 1, 1000, 1e-6, 0.001, 1, 0.00025199579349178,
				2.5199579349178e-7, 5.5555562611090e-10, 5.5555562611090e-7, 8.8888900177744e-6
			};
			break;
		// Row for units[61]. Index 61 is 1 and index 60 is 0.001.
		case 61:
			num = new double[] {
				2.38845897e-10, 2.38845897e-13, 2.38845897e-16, 2.38845897e-7, 0.000238845897, 0.238845897, 2.38845897e-16, 1.194229485e-9,
				3.6859554736337e-9, 0.000238845897, 1.636619855321e-14, 2.38845897e-7, 2.38845897e-10, 2.38845897e-13, 2.38845897e-13,
				2.38845897e-10, 2.38845897e-7, 0.000238845897, 2.38845897e-16, 2.38845897e-13, 2.38845897e-10, 2.38845897e-7, 0.000238845897, 
				2.38845897e-10, 2.38845897e-11, 2.38845897e-10, 2.38845897e-7, 2.38845897e-10, 0.00085984522920, 8.598452292e-7, 8.598452292e-7, 
				8.598452292e-10, 2.38845897e-10, 2.38845897e-13, 0.0000000000084250410959647, 5.2656506849779e-16, 5.2656506849779e-13,
				0.000000000016955395205629, 5.2656506849779e-13, 5.2656506849779e-10, 0.000000016955395205629, 3.1593904109868e-11, 
				0.000000031593904109868, 5.2656506849779e-13, 5.2656506849779e-10, 3.1593904109868e-14, 3.1593904109868e-11, 
				5.2656506849779e-16, 5.2656506849779e-13, 0.0000000014119442247327, 0.0000014119442247327, 0.00064033752546917, 
				6.4033752546917e-7, 2.2046226248810e-12, 2.2046226248809e-9, 2.2046226248810e-12, 3.5273961998095e-11, 0.000000035273961998095,
				1e-6, 1e-9, 0.001, 1, 1e-9, 1e-6, 0.001, 2.5199579349178e-7, 2.5199579349178e-10, 5.5555562611090e-13, 5.5555562611090e-10, 
				8.8888900177744e-9
			};
			break;
		// Row for units[62]. Indexes 59 and 62 are 1.
		case 62:
			num = new double[] {
					0.238845897, 0.000238845897, 0.000000238845897, 238.845897, 238845.897, 238845897, 0.000000238845897, 1.194229485, 
					3.6859554736337, 238845.897, 0.000016366198553210, 238.845897, 0.238845897, 0.000238845897, 0.000238845897, 0.238845897, 
					238.845897, 238845.897, 0.000000238845897, 0.000238845897, 0.238845897, 238.845897, 238845.897, 0.238845897, 0.0238845897,
					0.238845897, 238.845897, 0.238845897, 859845.2292, 859.8452292, 859.8452292, 0.8598452292, 0.238845897, 0.000238845897, 
					0.0084250410959647, 5.2656506849779e-7, 0.00052656506849779, 0.016955395205629, 0.00052656506849779, 0.52656506849779,
					16.955395205629, 0.031593904109868, 31.593904109868, 0.00052656506849779, 0.52656506849779, 3.1593904109868e-5, 
					0.031593904109868, 5.2656506849779e-7, 0.00052656506849779, 1.4119442247327, 1411.9442247327, 640337.52546917, 640.33752546917,
					0.0022046226248810, 2.2046226248809, 0.0022046226248810, 0.035273961998095, 35.273961998095, 1000, 1, 1000000, 1000000000, 1,
					1000, 1000000, 251.99579349178, 0.25199579349178, 0.00055555562611090, 0.5555556261109, 8.8888900177744
			};
			break;
		// Row for units[63]. Indexes 58 and 63 are 1 and index 64 is 1000.
		case 63:
			num = new double[] {
					0.000238845897, 2.38845897e-7, 2.38845897e-10, 0.238845897, 238.845897, 238845.897, 2.38845897e-10, 0.001194229485, 
					0.0036859554736337, 238.845897, 0.000000016366198553210, 0.238845897, 0.000238845897, 2.38845897e-7, 2.38845897e-7, 
					0.000238845897, 0.238845897, 238.845897, 2.38845897e-10, 2.38845897e-7, 0.000238845897, 0.238845897, 238.845897, 
					0.000238845897, 0.0000238845897, 0.000238845897, 0.238845897, 0.000238845897, 859.845229200000, 0.85984522920000, 
					0.85984522920000, 0.000859845229200000, 0.000238845897, 2.38845897e-7, 0.0000084250410959647, 5.2656506849779e-10, 
					5.2656506849779e-7, 0.000016955395205629, 5.2656506849779e-7, 0.00052656506849779, 0.016955395205629, 0.000031593904109868, 
					0.031593904109868, 5.2656506849779e-7, 0.00052656506849779, 3.1593904109868e-8, 0.000031593904109868, 5.2656506849779e-10, 
					5.2656506849779e-7, 0.0014119442247327, 1.4119442247327, 640.33752546917, 0.64033752546917, 0.0000022046226248810, 
					0.0022046226248810, 0.0000022046226248810, 0.0000352739619980950, 0.035273961998095, 1, 0.001, 1000, 1000000, 0.001, 1,
					1000, 0.25199579349178, 0.00025199579349178, 5.5555562611090e-7, 0.00055555562611090, 0.0088888900177744
			};
			break;
		// Row for units[64]. Indexes 60 and 64 are 1 and index 61 is 1000.
		case 64:
			num = new double[] {
					2.38845897e-7, 2.38845897e-10, 2.38845897e-13, 0.000238845897, 0.238845897, 238.845897, 2.38845897e-13, 1.194229485e-6,
					3.6859554736337e-6, 0.238845897, 1.636619855321e-11, 0.000238845897, 2.38845897e-7, 2.38845897e-10, 2.38845897e-10,
					2.38845897e-7, 0.000238845897, 0.238845897, 2.38845897e-13, 2.38845897e-10, 2.38845897e-7, 0.000238845897, 0.238845897,
					2.38845897e-7, 2.38845897e-8, 2.38845897e-7, 0.000238845897, 2.38845897e-7, 0.8598452292, 0.00085984522920, 0.00085984522920, 
					8.598452292e-7, 2.38845897e-7, 2.38845897e-10, 0.0000000084250410959647, 5.2656506849779e-13, 5.2656506849779e-10, 
					0.000000016955395205629, 5.2656506849779e-10, 5.2656506849779e-7, 0.000016955395205629, 3.1593904109868e-8, 0.000031593904109868,
					5.2656506849779e-10, 5.2656506849779e-7, 3.1593904109868e-11, 3.1593904109868e-8, 5.2656506849779e-13, 5.2656506849779e-10, 
					0.0000014119442247327, 0.0014119442247327, 0.64033752546917, 0.00064033752546917, 2.2046226248809e-9, 0.0000022046226248810,
					2.2046226248809e-9, 3.5273961998095e-8, 0.000035273961998095, 0.001, 1e-6, 1, 1000, 1e-6, 0.001, 1, 0.00025199579349178, 
					2.5199579349178e-7, 5.5555562611090e-10, 5.5555562611090e-7, 8.8888900177744e-6
			};
			break;
		// Row for units[65]. Index 65 is 1 and index 58 is 3.968320209411, so 1 entered gives
		// about 0.252 for units[58].
		case 65:
			num = new double[] {
					0.000947817, 9.47817e-7, 9.47817e-10, 0.947817, 947.817, 947817, 9.47817e-10, 0.004739085, 0.01462705159701, 947.817, 
					0.000000064946316469938, 0.947817, 0.000947817, 9.47817e-7, 9.47817e-7, 0.000947817, 0.947817, 947.817, 9.47817e-10, 
					9.47817e-7, 0.000947817, 0.947817, 947.817, 0.000947817, 0.0000947817, 0.000947817, 0.947817, 0.000947817, 3412.1412,
					3.4121412, 3.4121412, 0.0034121412, 0.000947817, 9.47817e-7, 0.000033433260846235, 2.0895788028897e-9, 2.0895788028897e-6, 
					0.000067284437453048, 2.0895788028897e-6, 0.0020895788028897, 0.067284437453048, 0.00012537472817338, 0.12537472817338,
					2.0895788028897e-6, 0.0020895788028897, 1.2537472817338e-7, 0.00012537472817338, 2.0895788028897e-9, 2.0895788028897e-6,
					0.0056030468015677, 5.6030468015677, 2541.0643431635, 2.5410643431635, 0.0000087486485164398, 0.0087486485164398, 
					0.0000087486485164398, 0.00013997837626304, 0.13997837626304, 3.968320209411, 0.003968320209411, 3968.3202094110, 3968320.2094110,
					0.003968320209411, 3.9683202094110, 3968.3202094110, 1, 0.001, 2.2046226185479e-6, 0.0022046226185479, 0.035273961896766
			};
			break;
		// Row for units[66]. Index 66 is 1 and index 65 is 1000.
		case 66:
			num = new double[] {
					0.947817, 0.000947817, 9.47817e-7, 947.817, 947817, 947817000, 9.47817e-7, 4.739085, 14.62705159701, 947817, 
					0.000064946316469938, 947.817, 0.947817, 0.000947817, 0.000947817, 0.947817, 947.817, 947817, 9.47817e-7, 0.000947817,
					0.947817, 947.817, 947817, 0.947817, 0.0947817, 0.947817, 947.817, 0.947817, 3412141.2, 3412.1412, 3412.1412, 3.4121412,
					0.947817, 0.000947817, 0.033433260846235, 0.0000020895788028897, 0.0020895788028897, 0.067284437453048, 0.0020895788028897,
					2.0895788028897, 67.284437453048, 0.12537472817338, 125.37472817338, 0.0020895788028897, 2.0895788028897, 
					0.00012537472817338, 0.12537472817338, 0.0000020895788028897, 0.0020895788028897, 5.6030468015677, 5603.0468015677,
					2541064.3431635, 2541.0643431635, 0.0087486485164398, 8.7486485164398, 0.0087486485164398, 0.13997837626304, 139.97837626304, 
					3968.320209411000, 3.9683202094110, 3968320.2094110, 3968320209.4110, 3.9683202094110, 3968.320209411000, 3968320.2094110, 1000,
					1, 0.0022046226185479, 2.2046226185479, 35.273961896766
			};
			break;
		// Row for units[67]. Index 67 is 1, index 68 is 1000 and index 69 is 16000.
		case 67:
			num = new double[] {
					429.92256, 0.42992256, 0.00042992256, 429922.56, 429922560, 429922560000.0, 0.00042992256, 2149.6128, 6634.7190099340, 
					429922560, 0.029459153654478, 429922.56, 429.92256, 0.42992256, 0.42992256, 429.92256, 429922.56, 429922560, 0.00042992256, 
					0.42992256, 429.92256, 429922.56, 429922560, 429.92256, 42.992256, 429.92256, 429922.56, 429.92256, 1547721216, 1547721.216,
					1547721.216, 1547.721216, 429.92256, 0.42992256, 15.165072046778, 0.00094781700292363, 0.94781700292363, 30.519707494141,
					0.94781700292363, 947.81700292363, 30519.707494141, 56.869020175418, 56869.020175418, 0.94781700292363, 947.81700292363, 
					0.056869020175418, 56.869020175418, 0.00094781700292363, 0.94781700292363, 2541.4992817493, 2541499.2817493, 
					1152607399.4638, 1152607.3994638, 3.9683202208106, 3968.3202208106, 3.9683202208106, 63.493123532969, 63493.123532969, 
					1799999.7714007, 1799.9997714007, 1799999771.4007, 1799999771400.7, 1799.9997714007, 1799999.7714007, 1799999771.4007, 
					453592.37067915, 453.59237067915, 1, 1000, 16000
			};
			break;
		// Row for units[68]. Index 68 is 1 and index 69 is 16, so 32 entered gives 2.0 for
		// units[69].
		case 68:
			num = new double[] {
					0.42992256, 0.00042992256, 0.00000042992256, 429.92256, 429922.56, 429922560, 0.00000042992256, 2.1496128, 6.6347190099340, 
					429922.56, 0.000029459153654478, 429.92256, 0.42992256, 0.00042992256, 0.00042992256, 0.42992256, 429.92256, 429922.56, 
					0.00000042992256, 0.00042992256, 0.42992256, 429.92256, 429922.56, 0.42992256, 0.042992256, 0.42992256, 429.92256,
					0.42992256, 1547721.216, 1547.721216, 1547.721216, 1.547721216, 0.42992256, 0.00042992256, 0.015165072046778, 
					0.00000094781700292363, 0.00094781700292363, 0.030519707494141, 0.00094781700292363, 0.94781700292363, 30.519707494141, 
					0.056869020175418, 56.869020175418, 0.00094781700292363, 0.94781700292363, 0.000056869020175418, 0.056869020175418, 
					0.00000094781700292363, 0.00094781700292363, 2.5414992817493, 2541.4992817493, 1152607.3994638, 1152.6073994638, 
					0.0039683202208106, 3.9683202208106, 0.0039683202208106, 0.063493123532969, 63.493123532969, 1799.9997714007, 
					1.7999997714007, 1799999.7714007, 1799999771.4007, 1.7999997714007, 1799.9997714007, 1799999.7714007, 453.59237067915, 
					0.45359237067915, 0.001, 1, 16
			};
			break;
		// Last row, for units[69]. Index 69 is 1 and index 68 is 0.0625, so 1 entered gives 16.0
		// for units[68].
		case 69:
			num = new double[] {
					0.02687016, 0.00002687016, 0.00000002687016, 26.87016, 26870.16, 26870160, 0.00000002687016, 0.1343508, 0.41466993812087, 
					26870.16, 0.0000018411971034049, 26.87016, 0.02687016, 0.00002687016, 0.00002687016, 0.02687016, 26.87016, 26870.16, 
					0.00000002687016, 0.00002687016, 0.02687016, 26.87016, 26870.16, 0.02687016, 0.002687016, 0.02687016, 26.87016, 0.02687016, 
					96732.576, 96.732576, 96.732576, 0.096732576, 0.02687016, 0.00002687016, 0.00094781700292363, 0.000000059238562682727,
					0.000059238562682727, 0.0019074817183838, 0.000059238562682727, 0.059238562682727, 1.9074817183838, 0.0035543137609636,
					3.5543137609636, 0.000059238562682727, 0.059238562682727, 0.0000035543137609636, 0.0035543137609636, 0.000000059238562682727,
					0.000059238562682727, 0.1588437051093300, 158.84370510933, 72037.962466488, 72.037962466488, 0.00024802001380066, 
					0.24802001380066, 0.00024802001380066, 0.0039683202208106, 3.9683202208106, 112.499985712550, 0.11249998571255, 
					112499.98571255, 112499985.7125500, 0.11249998571255, 112.499985712550, 112499.98571255, 28.349523167447, 0.028349523167447, 
					0.0000625, 0.0625, 1
			};
			break;
		// Reached only for an index outside 0 to 69. The zero-filled array is returned, and
		// dividing by its zeros gives Infinity, or NaN when cnum is 0.
		default:
			break;
		}
		// The caller gets a new array on each call, so the array convert holds cannot change
		// between calls.
		return num;


	}

	/**
	 * Builds the result text for cnum and the current unit choice, shows it, and records the use.
	 * It reads pos, pos1, prec, df, infavs, fav1, fav2 and fav_pos as the handlers set them, so
	 * callers must set cnum first. Each call writes three things to the database: the use time and
	 * count, the current unit positions, and a history event.
	 */
	private void convert() {
		// In favorites mode with the empty-list marker there is no pair to read, so nothing is
		// converted or recorded.
		if(infavs && f1.equals("0") && f2.equals("0")) {
			Toast.makeText(fuel_mass.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		// message collects one "label: value" line per shown unit, each ending in a newline.
		StringBuilder message = new StringBuilder();
		double num[] = new double[units.length];
		// The array from usenum() replaces the one allocated on the line before, so num always
		// holds usenum()'s row for the from-unit, the favorite's own in favorites mode.
		num = usenum(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
		// from_unit follows pos here; the favorites branch below overrides it, so the history and
		// share text name the unit actually used.
		from_unit = units[pos];
		if(infavs) {
			from_unit = units[(Integer.parseInt(fav1.get(fav_pos)))];
			if(prec == true) {
				// A favorite converts to a single unit. Its fav2 entry is a to_units index, so one
				// is subtracted to reach the units and num index: with fav2 "1" the line reads
				// units[0] and cnum / num[0].
				message.append(units[(Integer.parseInt(fav2.get(fav_pos))-1)] + 
						": " + df.format(cnum/num[Integer.parseInt(fav2.get(fav_pos))-1])+ "\n");
			} else {
				// Without formatting the value is appended as a double, so Double.toString decides
				// its form, for example "5000000.0" or "7.5E-4".
				message.append(units[(Integer.parseInt(fav2.get(fav_pos))-1)] + 
						": " + cnum/num[Integer.parseInt(fav2.get(fav_pos))-1]+ "\n");
			}

		} else {
			// Normal mode: pos1 0 lists all 70 units, and any other pos1 shows only units[pos1 -
			// 1]. Example: "3/4" gives cnum 0.75; with pos 1 and pos1 1, num[0] is 1000, and the
			// line reads "joule/gram (J/g): 7.5E-4", or "0" through the default two-decimal df.
			if(prec == true) {
				if(pos1 == 0) {
					// One line per unit in units order, including the from-unit itself.
					for(int i = 0; i < units.length; i++) {
						message.append(units[i] + ": " + df.format(cnum/num[i]) + "\n");
					}
				} else {
					message.append(units[pos1-1] + ": " + df.format(cnum/num[pos1-1]) + "\n");
				}
			} else {
				if(pos1 == 0) {
					for(int i = 0; i < units.length; i++) {
						message.append(units[i] + ": " + cnum/num[i] + "\n");
					}
				} else {
					// Single target: for pos1 5 the line uses units[4] and cnum / num[4].
					message.append(units[pos1-1] + ": " + cnum/num[pos1-1] + "\n");
				}
			}
		}
		// Seconds since the epoch. The same value is stored as the use time and on the history
		// event, so the two always match.
		long timestamp = System.currentTimeMillis()/1000;
		// The stored count grows by one on each conversion, and "times" is passed as the column
		// name.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		// Saves pos and pos1 even in favorites mode, where the favorite's own units were used for
		// the result.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// The row's name column becomes the history title. This cursor is closed right after
		// reading, unlike the managed one in onCreate.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The history text uses the raw input string, not cnum, so "3/4" is stored exactly as
		// typed, followed by the from-unit label and the result lines.
		mDbHelper.createEvent(title, timestamp, first_edit.getText().toString() + " " + from_unit + " equals:\n" + message.toString(), mRowId);
		// The placeholder stays hidden until a mode switch or the clear action brings it back.
		placeholder.setVisibility(View.GONE);
		results.setText(message.toString());
		results.setVisibility(View.VISIBLE);
	}


	/**
	 * Inflates the convert menu and, for the dark theme, swaps three icons for dark variants
	 * before returning the superclass result.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.convert_menu, menu);
		// Reads the same preference flag as onCreate, so the icons match the theme chosen there.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		if(theme_pref) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		} 
		return(super.onCreateOptionsMenu(menu));
	}
	
	/**
	 * Shows the favorite pairs; picking one selects it and reconverts the current input. The
	 * dialog uses favunits as it is when this method runs, so favunits must already be rebuilt
	 * after any change to the lists.
	 */
	public void favunitOptions() {

		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 means no item is preselected, so even the current favorite can be picked again.
		builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// fav_pos is set before convert runs, so the result uses the newly picked pair.
				fav_pos = item;
				favu.setText(favunits[fav_pos]);
				// The dialog is dismissed before parsing.
				dialog.cancel();
				// With an empty field the dialog just closes, with no message, unlike the
				// placeholder handler.
				if(!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					try {
					if(p) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double deci[] = new Double[parts.length];
						for(int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if(i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum/deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					// infavs is true on this path, since the favorite label is visible only in
					// favorites mode.
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(fuel_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					// The keyboard is hidden after any pick made with input present, even when the
					// parse failed.
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		android.app.AlertDialog alert = builder.create();
		alert.show();
	
}

	/**
	 * Lets the user pick a target from to_units, where position 0 selects all units. Reconverts
	 * when there is input.
	 */
	public void tounitOptions() {

		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// pos1 keeps the to_units index as chosen; convert and the favorite code subtract
				// the extra one themselves.
				pos1 = item;
				to_unit.setText(to_units[pos1]);
				dialog.cancel();
				if(!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					try {
					if(p) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double deci[] = new Double[parts.length];
						for(int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if(i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum/deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					// The new pos1 is saved to the row inside convert; with no input, it is not
					// saved until the next conversion.
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(fuel_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		android.app.AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Lets the user pick the from-unit; pos becomes the index into units and into usenum's rows.
	 */
	public void unitOptions() {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos = item;
				// from_unit is set here so the label shows the new unit at once; convert sets it
				// again from pos.
				from_unit = units[item];
				unit_text.setText(from_unit);
				dialog.cancel();
				if(!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					try {
					if(p) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double deci[] = new Double[parts.length];
						for(int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if(i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum/deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					// Recomputes with the from-unit row that usenum returns for the new pos.
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(fuel_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		android.app.AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Offers output formats. The first turns formatting off, and the others set prec and a new df.
	 * Each pattern uses optional '#' digits, so trailing zeros are dropped: 2.5 with three
	 * decimals prints "2.5", and 1234.5678 prints "1,234.568".
	 */
	public void precisionOptions() {
		final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", 
				"4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", 
				"8 decimal points", "9 decimal points", "10 decimal points", 
				"15 decimal points", "20 decimal points", "50 decimal points"};

		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				precision_text.setText(items[item]);
				// Item 0 turns prec off but keeps the last df, which the share action still uses
				// for the amount.
				if(item == 0) {
					prec = false;
				}
				// Items 1 to 9 allow item + 1 decimal places, so item 1 gives two places and item
				// 9 gives ten.
				if(item == 1) {
					prec = true;
					df = new DecimalFormat("#,##0.##");
				}
				if(item == 2) {
					prec = true;
					df = new DecimalFormat("#,##0.###");
				}
				if(item == 3) {
					prec = true;
					df = new DecimalFormat("#,##0.####");
				}
				if(item == 4) {
					prec = true;
					df = new DecimalFormat("#,##0.#####");
				}
				if(item == 5) {
					prec = true;
					df = new DecimalFormat("#,##0.######");
				}
				if(item == 6) {
					prec = true;
					df = new DecimalFormat("#,##0.#######");
				}
				if(item == 7) {
					prec = true;
					df = new DecimalFormat("#,##0.########");
				}
				if(item == 8) {
					prec = true;
					df = new DecimalFormat("#,##0.#########");
				}
				if(item == 9) {
					prec = true;
					df = new DecimalFormat("#,##0.##########");
				}
				// Items 10 and 11 jump to fifteen and twenty places.
				if(item == 10) {
					prec = true;
					df = new DecimalFormat("#,##0.###############");
				}
				if(item == 11) {
					prec = true;
					df = new DecimalFormat("#,##0.####################");
				}
				// Item 12 allows up to fifty places; the pattern only caps the digits and does not
				// pad them.
				if(item == 12) {
					prec = true;
					df = new DecimalFormat("#,##0.##################################################");
				}
				// The chosen format applies to the reconversion below and to every later
				// conversion until it is changed again.
				dialog.cancel();

				// With no input the format is stored but nothing is converted.
				if(!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					try {
					if(p) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double deci[] = new Double[parts.length];
						for(int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if(i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum/deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(fuel_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		android.app.AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Handles the star, share, clear, refresh and favorite-unit menu items, returning true for
	 * each of them and false for any other id.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Toggles the row's fav column between 1 and 0 and keeps isFavorite in step with it.
		case R.id.menu_fav:
			if(isFavorite == 0) {
				mDbHelper.updateFav(mRowId, (long) 1);
				isFavorite = 1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId, (long) 0);
				isFavorite = 0;
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			return(true);
		// Shares plain text through the system chooser: the amount formatted by df, the from-unit
		// label, and the current result text.
		case R.id.menu_share:
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// cnum goes through df even when prec is off, so with the default two-decimal pattern
			// 0.0001 is shared as "0" while the result text keeps its full digits. Before any
			// conversion, cnum is 0 and results is empty.
			sendIntent.putExtra(Intent.EXTRA_TEXT, "" + df.format(cnum) + " " + from_unit + " =" + "\n" + results.getText().toString());
			startActivity(Intent.createChooser(sendIntent, "Share..."));
			return(true);
		// Clears the input and result and brings the placeholder back; the database row is left
		// unchanged.
		case R.id.menu_clear:
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return(true);
		// Re-runs the conversion with the current settings, checking for the favorites case first.
		case R.id.menu_refresh:
			// In favorites mode, the label text decides whether any pair exists.
			if(infavs) {
				// The else after this check has no braces; the if/else that checks the input field
				// below is its entire body.
				if(favu.getText().toString().equals("No favorites")) {
					Toast.makeText(fuel_mass.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				} else
					if(!first_edit.getText().toString().equals("")) {
						String s = first_edit.getText().toString();
						boolean p = s.contains("/");
						try {
						if(p) {
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double deci[] = new Double[parts.length];
							for(int i = 0; i < parts.length; i++) {
								deci[i] = Double.parseDouble(parts[i]);
								if(i == 0) {
									cnum = deci[i];
								} else {
									cnum = cnum/deci[i];
								}
							}
						} else {
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
						convert();
						} catch (NumberFormatException e) {
							Toast.makeText(fuel_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(fuel_mass.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
			} else {
				// Normal mode: the same parse and convert steps as the placeholder handler, with
				// the same blank-field message.
				if(!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					try {
					if(p) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double deci[] = new Double[parts.length];
						for(int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if(i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum/deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(fuel_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(fuel_mass.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}
			// imm is declared in this case. All cases of a switch share one scope, which lets the
			// fav_unit case below assign imm without declaring it again.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return(true);
		// Adds or removes a favorite pair: in favorites mode it removes the shown pair, and in
		// normal mode it adds the current pos and pos1.
		case R.id.fav_unit:
			if(infavs) {
				// There is nothing to remove when the lists hold only the empty-list marker.
				if(f1.equals("0") && f2.equals("0")) {
					Toast.makeText(fuel_mass.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
				} else {
					// Removes index fav_pos from both lists together, which keeps them parallel.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
					// Removing the last pair puts back the "0"/"0" marker, so the stored strings
					// read as empty again.
					if(fav1.size() == 0 && fav2.size() == 0) {
						fav1.add("0");
						fav2.add("0");
					}
					// Joins each list with single spaces; trim then drops the trailing one, so
					// ["3", "7"] is saved as "3 7".
					StringBuilder fav1builder = new StringBuilder();
					StringBuilder fav2builder = new StringBuilder();
					for(int i = 0; i < fav1.size(); i++) {	
						fav1builder.append(fav1.get(i) + " ");
						fav2builder.append(fav2.get(i) + " ");
					}
					f1 = fav1builder.toString().trim();
					f2 = fav2builder.toString().trim();
					// favunits is sized before saving but filled only when pairs remain. With the
					// marker back, its single slot stays null and the label shows "No favorites"
					// instead.
					favunits = new String[fav1.size()];
					// The trimmed strings go to the row right away, so a removal survives leaving
					// the screen.
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					// After a removal, the first remaining pair becomes the current one.
					if(!f1.equals("0") || !f2.equals("0")) {
						for(int i = 0; i < fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						fav_pos = 0;
						favu.setText(favunits[fav_pos]);
					} else {
						favu.setText("No favorites");
					}
					Toast.makeText(fuel_mass.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
				} 
			} else {
				// A favorite needs a single target, so the all-units choice is refused. This also
				// means a stored to-index is never 0, which keeps real pairs apart from the
				// "0"/"0" marker.
				if(pos1 == 0) {
					Toast.makeText(fuel_mass.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
				} else {
					// Adding to an empty list replaces the marker at index 0 of both lists, so the
					// lists then hold exactly this one pair.
					if(f1.equals("0") && f2.equals("0")) {
						fav1.set(0, Integer.toString(pos));
						fav2.set(0, Integer.toString(pos1));
						StringBuilder fav1builder = new StringBuilder();
						StringBuilder fav2builder = new StringBuilder();
						for(int i = 0; i < fav1.size(); i++) {	
							fav1builder.append(fav1.get(i) + " ");
							fav2builder.append(fav2.get(i) + " ");
						}
						f1 = fav1builder.toString().trim();
						f2 = fav2builder.toString().trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()];
						for(int i = 0; i < fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						favu.setText(favunits[0]);
					} else {
						// Otherwise the pair is appended. There is no duplicate check, so the same
						// pair can be stored twice.
						fav1.add(Integer.toString(pos));
						fav2.add(Integer.toString(pos1));
						StringBuilder fav1builder = new StringBuilder();
						StringBuilder fav2builder = new StringBuilder();
						for(int i = 0; i < fav1.size(); i++) {	
							fav1builder.append(fav1.get(i) + " ");
							fav2builder.append(fav2.get(i) + " ");
						}
						f1 = fav1builder.toString().trim();
						f2 = fav2builder.toString().trim();
						// The joined strings are written to the row at once, so the new favorite
						// survives a restart.
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()];
						for(int i = 0; i < fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						// fav_pos is left alone here; switching to favorites mode resets it to 0.
						favu.setText(favunits[0]);
					} 
					Toast.makeText(fuel_mass.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
				} 
			}
			// Runs after both the add path and the remove path.
			imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return(true);
		// Other menu ids are left unhandled.
		default:
			return false;
		}
	}


	/**
	 * Closes the database helper before the superclass tears the activity down.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
