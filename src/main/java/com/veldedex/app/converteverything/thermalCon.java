/*
 * Converts a thermal-conductivity value between nine units and records each conversion in a local
 * database through listDB. onCreate loads a saved row (usage count, last from/to units, favourite
 * flag and favourite unit pairs), wires the views and sets up two modes chosen from the action-bar
 * list: free choice of source and target, or a saved favourite pair. Every trigger (the convert
 * button, the three choice dialogs and the refresh item) parses the input into cnum and then calls
 * convert. convert multiplies cnum by a row from getNums, shows the text and writes the usage
 * count, positions and a history entry back to the database.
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
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class thermalCon extends SherlockActivity {
	
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;

	/**
	 * Key of the database row this screen reads and updates; it comes from the launching intent's
	 * "id" extra.
	 */
	private long mRowId;
	private TextView placeholder, first_text, second_text, value_text, date_view, precision_text,
			unit_text, third_text, favu;
	private EditText first_edit, second_edit, third_edit, results;
	private TextView undo_button;
	private TableLayout tlayout;
	/**
	 * Opened in onCreate and closed in onDestroy, so convert and the favourite actions only work
	 * between those two calls.
	 */
	private listDB mDbHelper;
	/**
	 * Last parsed input, shared between the parsing code, convert and the share action; it keeps
	 * its old value when parsing fails.
	 */
	private double cnum;
	private Menu menu;
	private String use_name;
	/**
	 * Usage counter loaded from the row; convert increments it before writing it back, so each
	 * successful conversion adds exactly one.
	 */
	private long usenum;
	private int mMonth;
	private int mDay;
	private int mYear;
	private int mHour;
	private int mMinute;

	String curr;

	private TextView to_unit;

	ArrayList<Long> myArr = new ArrayList<Long>();

	/**
	 * 0 or 1, mirrored to the row by the favourite menu item.
	 */
	private long isFavorite = 0;
	private String PREF_FILE_NAME = "PrefFile";

	/**
	 * When false, results use Java's default double-to-text form, for example 2000.0 or 1.0E-4;
	 * when true, they go through df.
	 */
	private boolean prec = false;
	/**
	 * '#' marks optional digits, so "#,##0.##" groups thousands and keeps up to two decimals:
	 * 1234.5678 becomes "1,234.57" and 2.5 stays "2.5".
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");

	/**
	 * The order is the index scheme used everywhere: pos, getNums rows and columns, and the stored
	 * favourite source indexes all point into this array.
	 */
	String[] units = { "BTU(int)-inch/hour-square foot-°F", 
			"BTU(int)/hour-foot-°F", 
			"BTU(thermochem)-inch/hour-sq. foot-°F", 
			"BTU(thermochem)/hour-foot-°F", 
			"calorie(int)/second-centimeter-°C",  
			"calorie(thermochem)/second-cm-°C", 
			"kilowatt/meter-K", 
			"watt/centimeter-°C", 
			"watt/meter-K" };

	private int pos = 0;
	/**
	 * Index 0 means "every unit", so to_units[k] names the same unit as units[k - 1]; convert and
	 * the favourite pairs rely on this one-place shift.
	 */
	String[] to_units = {"All available units", "BTU(int)-inch/hour-square foot-°F", 
			"BTU(int)/hour-foot-°F", 
			"BTU(thermochem)-inch/hour-sq. foot-°F", 
			"BTU(thermochem)/hour-foot-°F", 
			"calorie(int)/second-centimeter-°C",  
			"calorie(thermochem)/second-cm-°C", 
			"kilowatt/meter-K", 
			"watt/centimeter-°C", 
			"watt/meter-K" };
	/**
	 * Index into to_units, not into units; 0 selects the all-units listing.
	 */
	private int pos1 = 0;
	/**
	 * Label of the source unit used in the history text and the share text.
	 */
	private CharSequence from_unit = units[0];

	/**
	 * Index into fav1/fav2 of the favourite pair currently selected in favourites mode.
	 */
	private int fav_pos = 0;

	/**
	 * fav1 and fav2 are parallel lists of index strings: fav1 holds units indexes, fav2 holds
	 * to_units indexes, and entry i of each forms one pair. A single "0" in both is the "no
	 * favorites" marker. A real pair can never have a target of 0, because adding one is refused
	 * when pos1 is 0.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * Space-joined forms of fav1 and fav2 as stored in the row, for example "8 6" and "7 9".
	 */
	private String f1, f2;

	/**
	 * True while the action-bar list is on its second entry, the favourites mode; convert then
	 * takes its units from the selected pair instead of pos and pos1.
	 */
	private boolean infavs = false;

	/**
	 * Display labels "source -> target" for each favourite pair, rebuilt whenever the lists
	 * change.
	 */
	String[] favunits = { "No favorites" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The theme must be applied before super.onCreate and setContentView, or the views are
		// built with the default theme.
		SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);

		Boolean theme_pref = prefs.getBoolean("theme_pref", false);

		if (theme_pref) {
			// On Froyo and older the dark preference uses the light theme with a dark action bar;
			// newer versions get the full dark theme.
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
		
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow =(TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);
		
		// This creates the dropdown navigation with items from the
		// array "opt_menu"
		ActionBar actionBar = getSupportActionBar();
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

		mDbHelper = new listDB(this);
		mDbHelper.open();

		Bundle extras = getIntent().getExtras();

		// Reading this row fills the fields that the rest of the activity keeps changing:
		// favourite flag, usage data, last from/to positions and the favourite strings.
		mRowId = extras.getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// Hands the cursor to the activity so its lifecycle is managed along with the screen.
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor
				.getColumnIndexOrThrow("used"));
		// Restores the units used last time; convert stores them again through updatePosition.
		pos = nCursor.getInt(nCursor
				.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor
				.getColumnIndexOrThrow("to_unit"));
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		precision_text.setText("No formatting");

		f1 = nCursor.getString(nCursor
				.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor
				.getColumnIndexOrThrow("to_fav"));

		// Splitting on single spaces turns "8 6" into ["8", "6"]. The marker string "0" becomes a
		// one-item list, which the add path later overwrites in place.
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));

		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this,
				R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);

		// Switching modes always clears the input and the shown result, so a result from one mode
		// is never left on screen in the other.
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
			// Get the same strings provided for the drop-down's ArrayAdapter
			String[] items = getResources().getStringArray(R.array.opt_menu);

			@Override
			public boolean onNavigationItemSelected(int itemPosition,
					long itemId) {

				// Position 0 shows the free from/to rows; position 1 hides them and shows the
				// favourite row instead.
				switch (itemPosition) {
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
					// Both strings equal "0" only in the empty-marker state. Otherwise labels are
					// rebuilt and the first pair is selected, for example "watt/meter-K ->
					// kilowatt/meter-K" for fav1 "8" and fav2 "7".
					if (f1.equals("0") && f2.equals("0")) {
						favu.setText("No favorites");
					} else {
						favunits = new String[fav1.size()];
						for (int i = 0; i < fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> "
									+ to_units[Integer.parseInt(fav2.get(i))];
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
		
		// Tapping the favourite label opens the pair chooser, or only shows a hint when there are
		// no pairs to choose from.
		favu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(thermalCon.this,
							"Add favorites by clicking the star icon above",
							Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager) getSystemService(
							Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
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

			@Override
			public void onClick(View v) {
				tounitOptions();
			}

		});

		// The convert button. Parsing is in a try block so bad input shows a message and returns
		// before convert runs; the keyboard is hidden only after a successful conversion.
		placeholder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (first_edit.getText().toString().equals("")) {
					Toast.makeText(thermalCon.this,
							"One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
				} else {
					try {
					String s3 = first_edit.getText().toString();
					// gets the input where your fractions are
					boolean p = s3.contains("/");
					// sees if there's a "/" in the numbers

					if (p) {
						// Pieces are divided left to right: "3/4" gives 0.75 and "12/2/3" gives 2.
						// A non-numeric piece shows a message instead. A zero divisor yields
						// Infinity or NaN. split drops trailing empty pieces, so "5/" reads as 5,
						// but "/2" starts with an empty piece and shows the message.
						String[] list2 = s3.split("/");
						// split drops trailing empty strings, so input made only of slashes, such
						// as "/" or "//", yields an empty array and is reported as invalid here.
						if (list2.length == 0) {
							throw new NumberFormatException();
						}
						// seperates the numbers into an array along the "/"
						Double[] deci1 = new Double[list2.length];
						// The first piece seeds cnum and each later piece divides it, so "6/4"
						// gives 6 then 1.5.
						for (int i = 0; i < list2.length; i++) {
							deci1[i] = Double.parseDouble(list2[i]);
							if (i == 0) {
								cnum = deci1[i];

							} else {
								cnum /= deci1[i];
								// modifies the value if there is a fraction
							}
						}
					} else {
						cnum = Double
								.parseDouble(first_edit.getText().toString());
					}
					} catch (NumberFormatException e) {
						Toast.makeText(thermalCon.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					// Runs only when cnum holds the freshly parsed value; the catch returns first
					// on failure.
					convert();
					InputMethodManager imm = (InputMethodManager) getSystemService(
							Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});

	}

	// conversion factors from the unit at the given index into every unit
	private double[] getNums(int from) {
		// Row 'from' of a 9x9 factor table: the value in unit 'from' times num[i] gives the value
		// in units[i]. For example, 5 watt/meter-K (row 8) times column 6 (0.001) gives 0.005
		// kilowatt/meter-K. Each diagonal entry is 1. This is an array of zeros unless a case
		// below replaces it.
		double[] num = new double[units.length];

		switch (from) {

		// Each case's values follow the order of the units array, so a new unit needs a new column
		// in every case as well as its own case.
		case 0:
			// BTU(int)-inch/hour-square foot-°F -> values
			num = new double[] { 1,
					0.083333333333334,
					1.0006692161076,
					0.083389101342299, 
					0.00034448239434481, 
					0.0003447129274959, 
					0.00014422788886428, 
					0.0014422788886428,
					0.14422788886428 };
			break;
		case 1:
			// BTU(int)/hour-foot-°F -> values
			num = new double[] { 12, 
					1,
					12.008030593291, 
					1.0006692161076, 
					0.0041337887321376, 
					0.0041365551299507, 
					0.0017307346663714, 
					0.017307346663714,
					1.7307346663714 };
			break;
			
		case 2: 
			// BTU(thermochem)-inch/hour-sq. foot-°F -> values
			num = new double[] {0.9993312314431,
					0.083277602620259,
					1,
					0.083333333333333, 
					0.00034425201535106, 
					0.00034448239432883, 
					0.00014413143378718, 
					0.0014413143378718,
					0.14413143378718 };
			break;
		case 3: 
			// BTU(thermochem)/hour-foot-°F -> values
			num = new double[] {11.991974777317,  
					0.99933123144311,  
					12, 
					1,
					0.0041310241842128, 
					0.004133788731946, 
					0.0017295772054462, 
					0.017295772054462,
					1.7295772054462 };
			break;
		case 4: 
			// calorie(int)/second-centimeter-°C -> values
			num = new double[] {2902.9059726027,
					241.90883105022,
					2904.8486440383, 
					242.07072033653, 
					1, 
					1.0006692160612,
					0.41868, 
					4.1868, 
					418.68 };
			break;
		case 5: 
			// calorie(thermochem)/second-centimeter-°C -> values
			num = new double[] {2900.9646004991,  
					241.74705004159, 
					2902.9059727373, 
					241.90883106144,
					0.99933123148944, 
					1, 
					0.4184, 
					4.184, 
					418.4 };
			break;
		case 6: 
			// kilowatt/meter-K -> values
			num = new double[] {6933.4717985159,
					577.789316543,
					6938.111789525,
					578.17598246042,
					2.388458966275,
					2.3900573613767,
					1,
					10, 
					1000 };
			break;
		case 7: 
			// watt/centimeter-°C -> values
			num = new double[] {693.34717985159, 
					57.7789316543, 
					693.8111789525, 
					57.817598246042,
					0.2388458966275,  
					0.23900573613767, 
					0.1, 
					1, 
					100 };
			break;
		case 8: 
			// watt/meter-K -> values
			num = new double[] {6.9334717985159,
					0.577789316543,
					6.938111789525, 
					0.57817598246042, 
					0.002388458966275, 
					0.0023900573613767,
					0.001, 
					0.01, 
					1 };
			break;
		}

		// The caller indexes this array with units indexes, never with to_units indexes.
		return num;
	}
	/**
	 * Builds the result text from cnum, shows it, and persists the usage count, current positions
	 * and a history entry. Callers must set cnum first; convert does no parsing itself.
	 */
	private void convert() {
		StringBuilder sb = new StringBuilder();
		/**
		 * sb holds the output
		 */
		double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
		
		// Set from pos first, then overwritten in favourites mode so the history text names the
		// pair's source unit.
		from_unit = units[pos];

		if (infavs) {
			// In the empty-marker state getNums above has already run on index 0 harmlessly; this
			// return stops before any text or database write.
			if (f1.equals("0") && f2.equals("0")) {
				Toast.makeText(thermalCon.this, "No favorite units to convert",
						Toast.LENGTH_SHORT).show();
				return;
			}
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			if (prec) {
				// The stored target indexes to_units, so subtracting one gives the units/num
				// column: target "7" prints units[6], kilowatt/meter-K.
				sb.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": "
						+ df.format(cnum
								* num[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");
			} else {
				sb.append(units[Integer.parseInt(fav2.get(fav_pos))-1]
						+ ": "
						+ cnum
								* num[Integer.parseInt(fav2.get(fav_pos))-1] + "\n");
			}
		} else {
			if (prec) {
				// pos1 of 0 lists all nine units, for example 2 kilowatt/meter-K gives one line
				// per unit, including "watt/meter-K: 2,000".
				if (pos1 == 0) {

					for (int i = 0; i < units.length; i++) {
						sb.append(units[i] + ": " + df.format(cnum * num[i])
								+ "\n");
					}

				} else {
					// Single target: the same one-place shift from to_units to units as in the
					// favourite branch.
					sb.append(units[pos1-1] + ": "
							+ df.format(cnum * num[pos1-1]) + "\n");
				}

			} else {
				// The unformatted twin of the block above; here 2 kilowatt/meter-K to watt/meter-K
				// prints "2000.0".
				if (pos1 == 0) {

					for (int i = 0; i < units.length; i++) {
						sb.append(units[i] + ": " + cnum * num[i] + "\n");
					}

				} else {
					sb.append(units[pos1-1] + ": " + cnum
							* num[pos1-1] + "\n");
				}
			}
		}

		// Seconds since the epoch, used both for the usage time and for the history entry.
		long time = System.currentTimeMillis() / 1000;
		// The pre-increment writes the new count and keeps usenum in step with the row for the
		// next conversion.
		mDbHelper.updateUsed(mRowId, "times", time, ++usenum);
		// Saves the free-mode positions even in favourites mode, so the next onCreate restores the
		// last chosen source and target.
		mDbHelper.updatePosition(mRowId, pos, pos1);

		// The row's name becomes the title of the history entry; this cursor is closed at once,
		// unlike the one in onCreate.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note
				.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();

		// The history text repeats the raw input as typed (for example "3/4"), not the parsed
		// number, followed by the source unit and the result lines.
		mDbHelper.createEvent(title, time, first_edit.getText().toString() + " "
				+ from_unit + " equals:\n" + sb.toString(), mRowId);

		// Swaps the convert button for the result box; the clear and mode-switch actions swap them
		// back.
		placeholder.setVisibility(View.GONE);
		results.setText(sb.toString());
		results.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
		SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = prefs.getBoolean("theme_pref", false);
		// Only three icons change for the dark preference; the other items keep the icons from the
		// menu resource.
		if (theme_pref) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}
		return super.onCreateOptionsMenu(menu);

	}

	/**
	 * Lets the user pick a favourite pair; choosing one stores its index in fav_pos and reconverts
	 * if the input is not blank.
	 */
	public void favunitOptions() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 leaves no item pre-checked, so the dialog does not show the current selection.
		builder.setSingleChoiceItems(favunits, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						fav_pos = item;
						favu.setText(favunits[fav_pos]);
						dialog.cancel();
						// Blank input just changes the selection, with no message; other input is
						// parsed the same way as on the convert button.
						if (!first_edit.getText().toString().equals("")) {
							try {
							String s3 = first_edit.getText().toString();
							// gets the input where your fractions are
							boolean p = s3.contains("/");
							// sees if there's a "/" in the numbers

							if (p) {
								String[] list2 = s3.split("/");
								if (list2.length == 0) {
									throw new NumberFormatException();
								}
								// seperates the numbers into an array along the
								// "/"
								Double[] deci1 = new Double[list2.length];
								for (int i = 0; i < list2.length; i++) {
									deci1[i] = Double.parseDouble(list2[i]);
									if (i == 0) {
										cnum = deci1[i];

									} else {
										cnum /= deci1[i];
										// modifies the value if there is a
										// fraction
									}
								}
							} else {
								cnum = Double.parseDouble(first_edit.getText()
										.toString());
							}
							} catch (NumberFormatException e) {
								Toast.makeText(thermalCon.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
								return;
							}
							convert();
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

	/**
	 * Picks the target into pos1, where 0 means every unit, and reconverts when there is input.
	 */
	public void tounitOptions() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");

		builder.setSingleChoiceItems(to_units, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						// The dialog lists to_units, so item is already a to_units index and needs
						// no shift here.
						pos1 = item;
						to_unit.setText(to_units[pos1]);
						dialog.cancel();
						if (!first_edit.getText().toString().equals("")) {
							try {
							String s3 = first_edit.getText().toString();
							// gets the input where your fractions are
							boolean p = s3.contains("/");
							// sees if there's a "/" in the numbers

							if (p) {
								String[] list2 = s3.split("/");
								if (list2.length == 0) {
									throw new NumberFormatException();
								}
								// seperates the numbers into an array along the
								// "/"
								Double[] deci1 = new Double[list2.length];
								for (int i = 0; i < list2.length; i++) {
									deci1[i] = Double.parseDouble(list2[i]);
									if (i == 0) {
										cnum = deci1[i];

									} else {
										cnum /= deci1[i];
										// modifies the value if there is a
										// fraction
									}
								}
							} else {
								cnum = Double.parseDouble(first_edit.getText()
										.toString());
							}
							} catch (NumberFormatException e) {
								Toast.makeText(thermalCon.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
								return;
							}
							convert();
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

	/**
	 * Picks the source unit into pos and from_unit, and reconverts when there is input.
	 */
	public void unitOptions() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");

		builder.setSingleChoiceItems(units, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						pos = item;
						from_unit = units[item];
						unit_text.setText(from_unit);
						dialog.cancel();
						if (!first_edit.getText().toString().equals("")) {
							try {
							String s3 = first_edit.getText().toString();
							// gets the input where your fractions are
							boolean p = s3.contains("/");
							// sees if there's a "/" in the numbers

							if (p) {
								String[] list2 = s3.split("/");
								if (list2.length == 0) {
									throw new NumberFormatException();
								}
								// seperates the numbers into an array along the
								// "/"
								Double[] deci1 = new Double[list2.length];
								for (int i = 0; i < list2.length; i++) {
									deci1[i] = Double.parseDouble(list2[i]);
									if (i == 0) {
										cnum = deci1[i];

									} else {
										cnum /= deci1[i];
										// modifies the value if there is a
										// fraction
									}
								}
							} else {
								cnum = Double.parseDouble(first_edit.getText()
										.toString());
							}
							} catch (NumberFormatException e) {
								Toast.makeText(thermalCon.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
								return;
							}
							convert();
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

	/**
	 * Maps a choice of display precision to prec and df, then reconverts when there is input.
	 */
	public void precisionOptions() {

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
						// Choosing "No formatting" leaves df as it was, so the share text still
						// uses the last chosen pattern.
						if (item == 0) {
							prec = false;
						}
						// Each later choice adds '#' digits after the point; for example item 3
						// allows up to four decimals and item 12 up to fifty.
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
							df = new DecimalFormat(
									"#,##0.##################################################");
						}
						dialog.cancel();
						if (!first_edit.getText().toString().equals("")) {
							try {
							String s3 = first_edit.getText().toString();
							// gets the input where your fractions are
							boolean p = s3.contains("/");
							// sees if there's a "/" in the numbers

							if (p) {
								String[] list2 = s3.split("/");
								if (list2.length == 0) {
									throw new NumberFormatException();
								}
								// seperates the numbers into an array along the
								// "/"
								Double[] deci1 = new Double[list2.length];
								for (int i = 0; i < list2.length; i++) {
									deci1[i] = Double.parseDouble(list2[i]);
									if (i == 0) {
										cnum = deci1[i];

									} else {
										cnum /= deci1[i];
										// modifies the value if there is a
										// fraction
									}
								}
							} else {
								cnum = Double.parseDouble(first_edit.getText()
										.toString());
							}
							} catch (NumberFormatException e) {
								Toast.makeText(thermalCon.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
								return;
							}
							convert();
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

	/**
	 * Handles the favourite toggle, share, clear, refresh and favourite-unit add/remove items; any
	 * other id returns false so the item is passed on.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_fav:

			// Flips the flag in both the field and the row, so each tap alternates between adding
			// and removing.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(thermalCon.this, "Added to favorites",
						Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(thermalCon.this, "Removed from favorites",
						Toast.LENGTH_SHORT).show();
			}
			return true;

		case R.id.menu_share:
			// Shares the input formatted with df, the source unit label and the shown result text
			// through the system chooser.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			String shareBody2 = "";
			shareBody2 = shareBody2
					+ (df.format(cnum) + " " + from_unit + " =\n" + results
							.getText().toString());
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody2);
			startActivity(Intent.createChooser(sharingIntent, "Share..."));
			return true;

		// Clears only the input and result; units, precision and favourites stay as they are.
		case R.id.menu_clear:
			first_edit.setText("");
			results.setText("");

			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return true;

		case R.id.menu_refresh:
			// Reconverts the current input. In favourites mode with no pairs it only shows a
			// message, and blank input also just shows a message.
			if (infavs) {
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(thermalCon.this,
							"No favorite units to convert", Toast.LENGTH_SHORT)
							.show();
				} else {
					if (!first_edit.getText().toString().equals("")) {
						try {
						String s3 = first_edit.getText().toString();
						// gets the input where your fractions are
						boolean p = s3.contains("/");
						// sees if there's a "/" in the numbers

						if (p) {
							String[] list2 = s3.split("/");
							if (list2.length == 0) {
								throw new NumberFormatException();
							}
							// seperates the numbers into an array along the
							// "/"
							Double[] deci1 = new Double[list2.length];
							for (int i = 0; i < list2.length; i++) {
								deci1[i] = Double.parseDouble(list2[i]);
								if (i == 0) {
									cnum = deci1[i];

								} else {
									cnum /= deci1[i];
									// modifies the value if there is a fraction
								}
							}
						} else {
							cnum = Double.parseDouble(first_edit.getText()
									.toString());
						}
						// Unlike the convert button, convert runs inside the try here, so a failed
						// parse skips it and only the message appears.
						convert();
						} catch (NumberFormatException e) {
							Toast.makeText(thermalCon.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(thermalCon.this,
								"One or more required fields is blank",
								Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				if (!first_edit.getText().toString().equals("")) {
					try {
					String s3 = first_edit.getText().toString();
					// gets the input where your fractions are
					boolean p = s3.contains("/");
					// sees if there's a "/" in the numbers

					if (p) {
						String[] list2 = s3.split("/");
						if (list2.length == 0) {
							throw new NumberFormatException();
						}
						// seperates the numbers into an array along the "/"
						Double[] deci1 = new Double[list2.length];
						for (int i = 0; i < list2.length; i++) {
							deci1[i] = Double.parseDouble(list2[i]);
							if (i == 0) {
								cnum = deci1[i];

							} else {
								cnum /= deci1[i];
								// modifies the value if there is a fraction
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText()
								.toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(thermalCon.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(thermalCon.this,
							"One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
				}
			}
			// Runs after every refresh outcome, success or not.
			InputMethodManager imm = (InputMethodManager) getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		// In favourites mode this removes the selected pair; in free mode it adds the current
		// pos/pos1 pair.
		case R.id.fav_unit:
			if (infavs) {
				if (f1.equals("0") && f2.equals("0")) {
					Toast.makeText(thermalCon.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
				} else {
					// Both lists drop the same index so the pairs stay aligned.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
					// An emptied list gets the "0" marker back, so f1/f2 never become empty
					// strings and the empty-state checks keep working.
					if (fav1.size() == 0 && fav2.size() == 0) {
						fav1.add("0");
						fav2.add("0");
					}
					// Rejoins the lists with single spaces and trims the trailing one: ["8", "6"]
					// becomes "8 6".
					StringBuilder s = new StringBuilder();
					StringBuilder s1 = new StringBuilder();
					for (int i = 0; i < fav1.size(); i++) {
						s.append(fav1.get(i)+" ");
						s1.append(fav2.get(i)+" ");
					}
					f1 = s.toString().trim();
					f2 = s1.toString().trim();
					favunits = new String[fav1.size()];
					// Persisted before the labels are rebuilt; removing the last pair stores "0"
					// and "0".
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					if (f1.equals("0") && f2.equals("0")) {
						favu.setText("No favorites");
					} else {
						for (int i = 0; i < fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> "
									+ to_units[Integer.parseInt(fav2.get(i))];
						}
						// After a removal the selection returns to the first remaining pair.
						fav_pos = 0;
						favu.setText(favunits[fav_pos]);
					}
					
					Toast.makeText(thermalCon.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
				}
			} else {
				if (pos1 == 0) {
					// the "all units" target cannot be stored as a favorite
					Toast.makeText(thermalCon.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
				} else {
					// In the empty-marker state the first pair overwrites the "0" entries instead
					// of being appended, so the marker is not kept as a pair.
					if (f1.equals("0") && f2.equals("0")) {
						fav1.set(0, Integer.toString(pos));
						fav2.set(0, Integer.toString(pos1));
						StringBuilder s = new StringBuilder();
						StringBuilder s1 = new StringBuilder();
						for (int i = 0; i < fav1.size(); i++) {
							s.append(fav1.get(i)+" ");
							s1.append(fav2.get(i)+" ");
						}
						f1 = s.toString().trim();
						f2 = s1.toString().trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()];
						for (int i = 0; i < fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> "
									+ to_units[Integer.parseInt(fav2.get(i))];
						}
						
						favu.setText(favunits[0]);
					} else {
						// Appends without checking for an existing equal pair, so the same pair
						// can be stored more than once.
						fav1.add(Integer.toString(pos));
						fav2.add(Integer.toString(pos1));
						StringBuilder s = new StringBuilder();
						StringBuilder s1 = new StringBuilder();
						for (int i = 0; i < fav1.size(); i++) {
							s.append(fav1.get(i)+" ");
							s1.append(fav2.get(i)+" ");
						}
						f1 = s.toString().trim();
						f2 = s1.toString().trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()];
						for (int i = 0; i < fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> "
									+ to_units[Integer.parseInt(fav2.get(i))];
						}
						
						// The label shows the first pair, not the one just added; fav_pos is left
						// unchanged.
						favu.setText(favunits[0]);
						
					}
					Toast.makeText(thermalCon.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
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

	/**
	 * Closes the database helper opened in onCreate.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
