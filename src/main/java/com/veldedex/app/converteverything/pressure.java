/*
 * Converts a typed pressure value from one unit to a single chosen unit, or to every unit at once,
 * and shows the result as text. At startup it reads one converter row from listDB: the use count,
 * the last chosen units, the bookmark flag and the favorite unit pairs. It writes usage,
 * positions, favorites and a history event back as the user works. The convert button, the refresh
 * item and each unit, favorite and precision picker all parse the input into cnum and then call
 * convert. convert reads the shared fields pos, pos1, infavs, fav_pos, prec and df. The action bar
 * list switches between free unit choice and a mode that converts only stored favorite pairs.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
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
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Expects the starting Intent to carry a long extra "id" naming the listDB row. onCreate calls
 * getExtras() on it directly, so starting without extras throws.
 */
public class pressure extends SherlockActivity {

	ArrayList<Long> myArr = new ArrayList<Long>();
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	/**
	 * Holds 0 or 1. The bookmark menu item toggles it and mirrors it to the "fav" column.
	 */
	private long isFavorite = 0;
	String curr;
	/**
	 * Use count loaded from "used_num". It is pre-incremented on each conversion before being
	 * written back.
	 */
	private long usenum;
	private String use_name;
	private TextView undo_button;
	private TextView date_view;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView unit_text;
	private TextView to_unit;
	private TextView favu;
	private EditText results;
	private TextView value_text;
	private TableLayout tlayout;
	private TextView placeholder;
	private TextView precision_text;
	private listDB mDbHelper;
	private long mRowId;
	private Menu menu;
	private String PREF_FILE_NAME = "PrefFile";  
	/**
	 * Pattern used once a precision other than "No formatting" is picked. It groups thousands and
	 * keeps at most two decimals, so 101325.01 prints as "101,325.01". The share item uses it even
	 * when prec is false.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * When false, convert prints results with Java's default double-to-string. That switches to
	 * exponent form for very large or small values, such as 1.0E-5.
	 */
	private boolean prec = false;
	/**
	 * Numeric input after parsing. Each parsing block sets it just before calling convert, and the
	 * share item reads it again later.
	 */
	private double cnum;

	/**
	 * Source unit names. Each index must match the same index in values; for example units[4]
	 * "bar" pairs with values[4] 100000.0.
	 */
	String[] units = {
			"atmosphere (standard)",
			"atmosphere (technical)",
			"attobar",  
			"attopascal", 
			"bar", 
			"barad", 
			"barye", 
			"centibar", 
			"centihg", 
			"centimeter of mercury (0 °C)", 
			"centimeter of water (4 °C)", 
			"centipascal", 
			"centitorr", 
			"decibar", 
			"decipascal", 
			"decitorr", 
			"dekabar", 
			"dekapascal", 
			"dyne/square centimeter", 
			"exabar",
			"exapascal", 
			"femtobar", 
			"femtopascal", 
			"foot of air (0 °C)",
			"foot of air (15 °C)",
			"foot of head",
			"foot of mercury (0 °C)",
			"foot of water (4 °C)",
			"gigabar", 
			"gigapascal", 
			"gram-force/square centimeter", 
			"hectobar", 
			"hectopascal", 
			"inch of air (0 °C)", 
			"inch of air (15 °C)", 
			"inch of mercury (0 °C)",
			"inch of water (4 °C)",
			"kilobar",
			"kilogram-force/square centimeter",
			"kilogram-force/square meter",
			"kilogram-force/square millimeter",
			"kilonewton/square meter", 
			"kilopascal",
			"kilopond/square centimeter",
			"kilopond/square meter", 
			"kilopond/square millimeter",
			"kip/square foot", 
			"kip/square inch", 
			"megabar", 
			"meganewton/square meter", 
			"megapascal", 
			"meter of air (0 °C)", 
			"meter of air (15 °C)", 
			"meter of head", 
			"microbar", 
			"micrometer of mercury (0 °C)",
			"micrometer of water (4 °C)", 
			"micron of mercury (0 °C)", 
			"micropascal", 
			"millibar", 
			"millihg", 
			"millimeter of mercury (0 °C)", 
			"millimeter of water (4 °C)", 
			"millipascal", 
			"millitorr", 
			"nanobar", 
			"nanopascal", 
			"newton/square meter", 
			"newton/square millimeter", 
			"ounce/square inch", 
			"pascal", 
			"petabar", 
			"petapascal", 
			"picobar", 
			"picopascal", 
			"pieze", 
			"pound/square foot", 
			"pound/square inch", 
			"poundal/square foot", 
			"sthene/square meter", 
			"technical atmosphere", 
			"terabar",
			"terapascal", 
			"ton/square foot (long)", 
			"ton/square foot (short)", 
			"ton/square inch (long)", 
			"ton/square inch (short)", 
			"ton/square meter", 
			"torr", 
			"Water Column (centimeter)",
			"Water Column (inch)",
			"Water Column (millimeter)", 
			"yoctobar", 
			"yoctopascal", 
			"yottabar", 
			"yottapascal", 
			"zeptobar", 
			"zeptopascal", 
			"zettabar", 
			"zettapascal"
	};
	
	/**
	 * The same list shifted by one, with "All available units" at index 0, so to_units[k] names
	 * units[k - 1]. convert relies on this offset when it subtracts 1 from pos1 and from stored
	 * target indices.
	 */
	String[] to_units = {
			"All available units",
			"atmosphere (standard)",
			"atmosphere (technical)",
			"attobar",  
			"attopascal", 
			"bar", 
			"barad", 
			"barye", 
			"centibar", 
			"centihg", 
			"centimeter of mercury (0 °C)", 
			"centimeter of water (4 °C)", 
			"centipascal", 
			"centitorr", 
			"decibar", 
			"decipascal", 
			"decitorr", 
			"dekabar", 
			"dekapascal", 
			"dyne/square centimeter", 
			"exabar",
			"exapascal", 
			"femtobar", 
			"femtopascal", 
			"foot of air (0 °C)",
			"foot of air (15 °C)",
			"foot of head",
			"foot of mercury (0 °C)",
			"foot of water (4 °C)",
			"gigabar", 
			"gigapascal", 
			"gram-force/square centimeter", 
			"hectobar", 
			"hectopascal", 
			"inch of air (0 °C)", 
			"inch of air (15 °C)", 
			"inch of mercury (0 °C)",
			"inch of water (4 °C)",
			"kilobar",
			"kilogram-force/square centimeter",
			"kilogram-force/square meter",
			"kilogram-force/square millimeter",
			"kilonewton/square meter", 
			"kilopascal",
			"kilopond/square centimeter",
			"kilopond/square meter", 
			"kilopond/square millimeter",
			"kip/square foot", 
			"kip/square inch", 
			"megabar", 
			"meganewton/square meter", 
			"megapascal", 
			"meter of air (0 °C)", 
			"meter of air (15 °C)", 
			"meter of head", 
			"microbar", 
			"micrometer of mercury (0 °C)",
			"micrometer of water (4 °C)", 
			"micron of mercury (0 °C)", 
			"micropascal", 
			"millibar", 
			"millihg", 
			"millimeter of mercury (0 °C)", 
			"millimeter of water (4 °C)", 
			"millipascal", 
			"millitorr", 
			"nanobar", 
			"nanopascal", 
			"newton/square meter", 
			"newton/square millimeter", 
			"ounce/square inch", 
			"pascal", 
			"petabar", 
			"petapascal", 
			"picobar", 
			"picopascal", 
			"pieze", 
			"pound/square foot", 
			"pound/square inch", 
			"poundal/square foot", 
			"sthene/square meter", 
			"technical atmosphere", 
			"terabar",
			"terapascal", 
			"ton/square foot (long)", 
			"ton/square foot (short)", 
			"ton/square inch (long)", 
			"ton/square inch (short)", 
			"ton/square meter", 
			"torr", 
			"Water Column (centimeter)",
			"Water Column (inch)",
			"Water Column (millimeter)",
			"yoctobar", 
			"yoctopascal", 
			"yottabar", 
			"yottapascal", 
			"zeptobar", 
			"zeptopascal", 
			"zettabar", 
			"zettapascal"
	};
	
	/**
	 * Size of each unit in a shared base where pascal and newton/square meter are 1.0. Converting
	 * multiplies by the source entry and divides by the target entry: 2 bar to kilopascal is 2 *
	 * 100000.0 / 1000 = 200. Adding a unit means inserting its name into both name arrays and its
	 * factor here at the matching index.
	 */
	double[] values = {
			101325.01, 
			98066.5,
			1e-13, 
			1e-18,
			100000.0, 
			0.1, 
			0.1, 
			1000, 
			1333.2239, 
			1333.2239, 
			98.0665, 
			0.01, 
			1.3332237, 
			10000.0, 
			0.1, 
			13.332237, 
			1000000.0, 
			10.0, 
			0.1, 
			1E23,
			1E18, 
			1e-10, 
			1e-15, 
			3.8640888, 
			3.6622931, 
			2989.0669, 
			40636.664, 
			2989.0669, 
			1E14, 
			1E9, 
			98.0665, 
			1E7, 
			100.0, 
			0.3220074,
			0.30519109166666664, 
			3386.3886666666663,
			249.0889083333333,
			1E8,
			98066.5,
			9.80665, 
			9.80665E6, 
			1000, 
			1000,
			98066.5, 
			9.80665, 
			9.80665E6,
			47880.258888888886, 
			6894757.279999999, 
			1E11, 
			1E6, 
			1E6,
			12.677457, 
			12.015397,
			9804.139432,  
			0.1, 
			0.13332239, 
			0.00980665, 
			0.13332239, 
			1e-6, 
			100.0, 
			133.32239, 
			133.32239, 
			9.80665, 
			0.001, 
			0.13332237, 
			0.0001, 
			1e-9, 
			1.0, 
			1E6,
			430.92233, 
			1.0, 
			1E20, 
			1E15, 
			1e-7, 
			1e-12, 
			1E3, 
			47.88025888888889,
			6894.75728,
			1.4881639,
			1E3,
			98066.5,
			1E17,
			1E12,
			107251.77991111111,
			95760.51777777777,
			1.54442563072E7,
			1.3789514559999999E7,
			9806.65,
			133.32237,
			98.0665,
			249.0889083333333, 
			9.80665, 
			1e-19,
			1e-24,
			1E29,
			1E24,
			1e-16, 
			1e-21, 
			1E26,
			1E21
			};	
	
	/**
	 * Index into units for the source unit. It is restored from the "from_unit" column and saved
	 * back by convert.
	 */
	private int pos = 0;
	/**
	 * Index into to_units for the target, where 0 means convert to every unit. It is restored from
	 * "to_unit" and saved by convert.
	 */
	private int pos1 = 0;
	/**
	 * Field initializers run in order, so pos is already 0 here. convert and unitOptions reassign
	 * this value, and the share item reads it.
	 */
	private CharSequence from_unit = units[pos];
	/**
	 * Index into fav1, fav2 and favunits of the favorite pair on screen. It is reset to 0 whenever
	 * favorites mode opens or a pair is removed.
	 */
	private int fav_pos = 0;
	/**
	 * Source indices of the favorite pairs, as decimal strings. fav2 holds the matching to_units
	 * positions at the same list index, so both lists must always change together.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * Space-separated forms of fav1 and fav2 as stored in the database; the pair "0" and "0" marks
	 * no favorites. A real pair never has a target of 0, because only a single chosen target can
	 * be saved, so the marker never matches a stored pair.
	 */
	private String f1;
	private String f2;
	/**
	 * True while the favorites navigation entry is selected. convert then takes its units from the
	 * current favorite pair instead of pos and pos1.
	 */
	private boolean infavs = false;
	/**
	 * Labels shown by favunitOptions, each in the form "source -> target". They are rebuilt from
	 * fav1 and fav2 when favorites mode opens or a pair is added or removed.
	 */
	String favunits[] = {
			"No favorites",
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate and setContentView inflate any views, which
		// is why the preference is read first.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		if (theme_pref) {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(com.actionbarsherlock.R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(com.actionbarsherlock.R.style.Theme_Sherlock);
			}
		}
		super.onCreate(savedInstanceState);
		if (theme_pref) {
			setContentView(R.layout.layout_dark);
		} else {
			setContentView(R.layout.layout);
		}
		// These rows have their visibility swapped by the navigation callback, so they are
		// captured as finals for the anonymous listener.
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setDisplayShowTitleEnabled(false);
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[pos]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		to_unit = (TextView) findViewById(R.id.TextView05);
		to_unit.setText(to_units[pos1]);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		mDbHelper = new listDB(this);
		mDbHelper.open();
		// Every column is read straight from the returned cursor. startManagingCursor ties the
		// cursor's lifetime to the activity.
		mRowId = getIntent().getExtras().getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		isFavorite = (nCursor.getLong(
				nCursor.getColumnIndexOrThrow("fav")));
		usenum = (nCursor.getLong(
				nCursor.getColumnIndexOrThrow("used_num")));
		use_name = (nCursor.getString(
				nCursor.getColumnIndexOrThrow("used")));
		pos = (nCursor.getInt(
				nCursor.getColumnIndexOrThrow("from_unit")));
		pos1 = (nCursor.getInt(
				nCursor.getColumnIndexOrThrow("to_unit")));
		// The labels are set again because pos and pos1 now hold the stored positions rather than
		// the defaults used above.
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		// The precision label resets on each launch, because prec and df are not stored.
		precision_text.setText("No formatting");
		f1 = (nCursor.getString(
				nCursor.getColumnIndexOrThrow("from_fav")));
		f2 = (nCursor.getString(
				nCursor.getColumnIndexOrThrow("to_fav")));
		// Splitting "3 12" gives ["3", "12"]. The marker "0" gives the one-element list ["0"],
		// which the add branch later overwrites in place.
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this,
				R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
			String[] items = getResources().getStringArray(R.array.opt_menu);


			// Position 0 is free unit choice and 1 is favorites mode. Both clear the input and the
			// result, so an old result never shows under the other mode.
			public boolean onNavigationItemSelected(int position, long itemId) {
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
					// With only the marker pair there is nothing to list. favunits keeps its last
					// value, and the label shows the empty text that the click handlers check for.
					if (f1.equals("0") && f2.equals("0")) {
						favu.setText("No favorites");
					} else {
						favunits = new String[fav1.size()];
						for (int i = 0; i < fav1.size(); i++ ) {	
							// The source index looks up units directly. The target index is a
							// to_units position, so it is looked up in to_units with no offset.
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units [Integer.parseInt(fav2.get(i))];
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
				default:
					break;
				}
				return true;
			}
		};
		actionBar.setListNavigationCallbacks(adapter, callback);					
		favu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The label text doubles as the empty-favorites flag. Any change to the "No
				// favorites" string must be made everywhere it is set or compared.
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(pressure.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					favunitOptions();
				}
			}
		});
		unit_text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				unitOptions();
			}
		});			
		precision_text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				precisionOptions();
			}
		});
		to_unit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tounitOptions();
			}
		});		
		placeholder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// In favorites mode with nothing saved, there is no pair to convert.
				if (infavs && favu.getText().toString().equals("No favorites")) {
					Toast.makeText(pressure.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				} else if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					// Input may be a chain of divisions: "3/4" gives 0.75 and "8/2/2" gives 2. A
					// zero divisor gives Infinity instead of an exception, while a part that isn't
					// a number shows a message.
					try {
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						// Input made only of slashes, such as "/" or "//", splits to an empty
						// array because String.split drops trailing empty strings, so it is
						// rejected here. "6/" gives ["6"] and converts as 6.
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0;i<parts.length;i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum / deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(pressure.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					// The keyboard is hidden whether or not parsing succeeded.
					InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}else {
					Toast.makeText(
						pressure.this,
						"One or more required fields is blank",
						Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	/**
	 * Builds the result text from cnum and the shared selection fields, shows it, and records the
	 * run in the database; callers must set cnum first. In favorites mode the marker check keeps
	 * the "0" entries from being read as a pair.
	 */
	private void convert() {
		if (infavs && f1.equals("0") && f2.equals("0")) {
			Toast.makeText(pressure.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		StringBuilder mult = new StringBuilder();
		from_unit = units[pos];
		if (infavs == true) {
			// Stored target indices are to_units positions, so 1 is subtracted to reach units and
			// values. A pair saved as "4" and "43" converts bar to kilopascal: cnum * 100000.0 /
			// 1000.
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			if (prec == true) {
				mult.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + df.format(cnum * values[Integer.parseInt(fav1.get(fav_pos))] / values[Integer.parseInt(fav2.get(fav_pos)) - 1]) + "\n");
			} else { //prec == false
				mult.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + (cnum * values[Integer.parseInt(fav1.get(fav_pos))] / values[Integer.parseInt(fav2.get(fav_pos)) - 1] )+ "\n");
			}
		} else { //no favs			
			// Both branches use the same arithmetic; prec only decides whether df or the default
			// double text is used.
			if (prec == true) {
				// With pos1 at 0 every unit is listed, the source unit included, so 1 bar also
				// prints 1.0 next to "bar".
				if(pos1 == 0) {
					for (int i=0;i<units.length;i++) {						
						mult.append(units[i] + ": " + df.format(cnum * values[pos] / values[i]) + "\n");
					}
				} else {	
					// pos1 is a to_units position, so minus one gives the matching units and
					// values index.
					mult.append(units[pos1 - 1] + ": " + df.format(cnum * values[pos] / values[pos1 - 1]) + "\n");
				} 
			} else { //prec == false
				if(pos1 == 0) {
					for (int i=0;i<units.length;i++) {			
						mult.append(units[i] + ": " + (cnum * values[pos] / values[i])+ "\n");
					}
				} else {
					mult.append(units[pos1 - 1] + ": " + (cnum * values[pos] / values[pos1 - 1] )+ "\n");
				}
			}
		}
		// Seconds since the epoch. The same timestamp goes to the usage record and to the history
		// event.
		long timestamp = System.currentTimeMillis() / 1000;
		// The in-memory count is incremented first, so the stored value and the field stay equal.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);	
		// Stores the free-mode choice so the next launch restores it. In favorites mode this
		// writes pos and pos1 unchanged.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// The title is fetched again for the event. This cursor is not managed, so it is closed
		// here.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The event text keeps the raw input, such as "3/4", not the parsed cnum.
		mDbHelper.createEvent(title, timestamp, first_edit.getText().toString() + " " + from_unit + " equals:\n" + mult.toString(), mRowId);
		placeholder.setVisibility(View.GONE);
		results.setText(mult.toString());
		results.setVisibility(View.VISIBLE);
	}
	
	/**
	 * The dark theme swaps three icons for light variants. These item ids must exist in
	 * convert_menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		MenuItem refresh,star,savef;
		if (theme_pref) {
			refresh = menu.findItem(R.id.menu_refresh);
			refresh.setIcon(R.drawable.refresh_dark);
			star = menu.findItem(R.id.menu_fav);
			star.setIcon(R.drawable.bookmark_dark);
			savef = menu.findItem(R.id.fav_unit);
			savef.setIcon(R.drawable.fav_unit_white);
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Shows favunits as a single-choice list. Picking one sets fav_pos and, if there is input,
	 * converts again with the same parsing as the convert button. It relies on favunits being
	 * built, which the label check in the click handler ensures.
	 */
	public void favunitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
				fav_pos = item;
				favu.setText(favunits[fav_pos]);
				dialog.cancel();
				if (!first_edit.getText().toString().equals("")) {			
					try {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0;i<parts.length;i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum / deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(pressure.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();

	}
	
	/**
	 * Picking a target stores it in pos1 and converts again if there is input. In favorites mode
	 * convert ignores pos1, so the new target only matters after switching back.
	 */
	public void tounitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
				pos1 = item;
				to_unit.setText(to_units[pos1]);
				dialog.cancel();
				if (!first_edit.getText().toString().equals("")) {			
					try {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0;i<parts.length;i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum / deci[i];
							}
						}
					} else { // no "/" found
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(pressure.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();

	}
	
	/**
	 * Picking a source stores it in pos and from_unit, then converts again with the same parsing
	 * as the other pickers.
	 */
	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {			
				pos = item;
				from_unit = units[item];
				unit_text.setText(from_unit);
				dialog.cancel();
				if (!first_edit.getText().toString().equals("")) {			
					try {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0;i<parts.length;i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum / deci[i];
							}
						}
					} else { // no "/" found
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(pressure.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
			AlertDialog alert = builder.create();
			alert.show();
	}
	
	/**
	 * List positions map to patterns: 1 to 9 give 2 to 10 optional decimals, 10 gives 15, 11 gives
	 * 20 and 12 gives 50. '#' digits drop trailing zeros, so 2.5 under "#,##0.###" prints "2.5".
	 */
	public void precisionOptions() {
		final CharSequence[] items = {
				"No formatting",
				"2 decimal points",
				"3 decimal points", 
				"4 decimal points", 
				"5 decimal points", 
				"6 decimal points", 
				"7 decimal points", 
				"8 decimal points", 
				"9 decimal points", 
				"10 decimal points", 
				"15 decimal points",
				"20 decimal points",
				"50 decimal points"
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					precision_text.setText(items[item]);
					// Choosing "No formatting" only clears prec and keeps the previous df, which
					// the share item still uses.
					if (item == 0) {
						prec = false;
					}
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
						try {
						String s = first_edit.getText().toString();
						boolean p = s.contains("/");
						if (p) {
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							for (int i=0;i<parts.length;i++) {
								deci[i] = Double.parseDouble(parts[i]);
								if (i == 0) {
									cnum = deci[i];
								} else {
									cnum = cnum / deci[i];
								}
							}
						} else { // no "/" found
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
						convert();
						} catch (NumberFormatException e) {
							Toast.makeText(pressure.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
						InputMethodManager imm = (InputMethodManager) getSystemService(
							Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Handles refresh, adding or removing a favorite pair, share, the bookmark toggle and clear.
	 * Each handled item returns true; unknown ids return false so the framework may handle them.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_refresh:
			// Refresh converts the current input again under whichever mode is active. The
			// favorites branch first rejects the empty label.
			if (infavs == true) {
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(pressure.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				} else {
					if (!first_edit.getText().toString().equals("")) {			
						try {
						String s = first_edit.getText().toString();
						boolean p = s.contains("/");
						if (p) {
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							for (int i=0;i<parts.length;i++) {
								deci[i] = Double.parseDouble(parts[i]);
								if (i == 0) {
									cnum = deci[i];
								} else {
									cnum = cnum / deci[i];
								}
							}
						} else { // no "/" found
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
						convert();
						} catch (NumberFormatException e) {
							Toast.makeText(pressure.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
					} else {					
						Toast.makeText(pressure.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				if (!first_edit.getText().toString().equals("")) {			
					try {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0;i<parts.length;i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum / deci[i];
							}
						}
					} else { // no "/" found
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(pressure.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				} else {					
					Toast.makeText(pressure.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}
			InputMethodManager imm = (InputMethodManager) getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;	
		case R.id.fav_unit:
			// In favorites mode this item removes the shown pair. Otherwise it saves the current
			// pos and pos1 as a new pair.
			if (infavs == true) {
				if (f1.equals("0") && f2.equals("0")) {
					Toast.makeText(pressure.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
				} else {
					// Both lists drop the same index so the pairs stay aligned. Removing the last
					// pair puts the "0" marker back, so the stored strings never end up empty.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
					if (fav1.size() == 0 && fav2.size() == 0) {
						fav1.add("0");
						fav2.add("0");
					}		
					// Joins with spaces and trims the trailing one, so ["4", "12"] becomes "4 12",
					// the form split(" ") reads at startup.
					StringBuilder fa1 = new StringBuilder();
					StringBuilder fa2 = new StringBuilder();
					for (int i = 0; i < fav1.size(); i++) {
						fa1.append(fav1.get(i) + " ");
						fa2.append(fav2.get(i) + " ");
					}
					f1 = fa1.toString().trim();
					f2 = fa2.toString().trim();
					// favunits is sized first. When only the marker remains it is left unfilled,
					// and the label alone shows the empty state.
					favunits = new String[fav1.size()];
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					if (f1.equals("0") && f2.equals("0")) {
						favu.setText("No favorites");
					} else {
						for (int i=0;i<fav1.size();i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						fav_pos = 0;
						favu.setText(favunits[fav_pos]);
					}
					Toast.makeText(pressure.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
				}
			} else { //no favs
				// Saving a pair needs a single target, so "All available units" cannot be stored.
				if (pos1 == 0) {
					Toast.makeText(pressure.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
				} else {
					// The marker list holds one "0" entry, so it is overwritten in place instead
					// of appended to.
					if (f1.equals("0") && f2.equals("0")) {
						fav1.set(0,Integer.toString(pos));
						fav2.set(0,Integer.toString(pos1));
						StringBuilder fa1 = new StringBuilder();
						StringBuilder fa2 = new StringBuilder();
						for (int i = 0; i < fav1.size(); i++) {
							fa1.append(fav1.get(i) + " ");
							fa2.append(fav2.get(i) + " ");
						}
						f1 = fa1.toString().trim();
						f2 = fa2.toString().trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()];
						for (int i=0;i<fav1.size();i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						favu.setText(favunits[0]);
					} else {
						// No check is made for an existing equal pair, so saving the same units
						// twice stores them twice.
						fav1.add(Integer.toString(pos));
						fav2.add(Integer.toString(pos1));
						StringBuilder fa1 = new StringBuilder();
						StringBuilder fa2 = new StringBuilder();
						for (int i = 0; i < fav1.size(); i++) {
							fa1.append(fav1.get(i) + " ");
							fa2.append(fav2.get(i) + " ");
						}
						f1 = fa1.toString().trim();
						f2 = fa2.toString().trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()];
						for (int i=0;i<fav1.size();i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						favu.setText(favunits[0]);
					}
				Toast.makeText(pressure.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
				}
			}
			InputMethodManager imm2 = (InputMethodManager) getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		case R.id.menu_share:
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// Shares the last parsed value formatted with df, followed by the result text. The
			// result text is empty if nothing has been converted yet.
			intent.putExtra(Intent.EXTRA_TEXT, (df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString()));
			
			startActivity(Intent.createChooser(intent, "Share..."));
			return true;
		case R.id.menu_fav:
			// Toggles the bookmark flag for the whole converter row, which is separate from the
			// favorite unit pairs.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(pressure.this, "Added to favorites", Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(pressure.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			return true;
		// Returns the screen to its input state without touching the database.
		case R.id.menu_clear:
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return true;
		default:
			return false;
		}
	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity goes away.
		mDbHelper.close();
		super.onDestroy();
	}
}
