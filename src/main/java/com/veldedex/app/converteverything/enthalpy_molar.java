/*
 * Converts a molar enthalpy value typed by the user into one or all of seven units, keeping
 * per-converter state in a database row whose id arrives as an intent extra. onCreate reads that
 * row to restore the last unit choices, the favourite flag, the use count and the saved favourite
 * unit pairs, then wires the action-bar mode list and the tappable text views. Every path that
 * runs a conversion parses the input into cnum and then calls convert, which takes factors from
 * getNums, shows the result text and records the use and a history event through listDB. Favourite
 * pairs live as space-separated index strings f1 and f2, as the parallel lists fav1 and fav2 and
 * as the labels in favunits, and each add or remove rebuilds the strings and labels from the
 * lists.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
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
 * The listeners and dialogs share the screen's state through these fields, so a conversion uses
 * whatever unit, precision and mode was chosen last.
 */
public class enthalpy_molar extends SherlockActivity {
	private TextView first_text, to_unit, unit_text, precision_text, undo_button, third_text, second_text, value_text, favu, placeholder;
	private EditText results, first_edit, second_edit, third_edit;

	/**
	 * Last value parsed from the input box; convert and the share action read it, so it can lag
	 * behind text edited since the last conversion.
	 */
	private double cnum;
	private TableLayout tlayout;
	String curr;
	private Menu menu;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private listDB mDbHelper;
	private long mRowId;
	private long isFavorite = 0;
	private long usenum;
	private String use_name;
	/**
	 * Private preferences file whose "theme_pref" flag picks the dark or light theme, layout and
	 * menu icons.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Applied to results only while prec is true, though the share action formats cnum with it
	 * either way; starts at up to two decimals and precisionOptions replaces it.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");

	/**
	 * Whether convert passes each result through df; false shows the plain double text.
	 */
	private boolean prec = false;
	static final int DATE_DIALOG_ID = 0, TIME_DIALOG_ID = 1;

	/**
	 * Order here is the index used by the rows and columns of getNums, by pos and by the saved
	 * from indexes in fav1.
	 */
	String[] units = { "J/mol", "J/kmol", "kcal/kmol",
			"cal/mol", "Btu/lbmol", "kJ/mol", "kcal/mol" };

	/**
	 * Shifted by one against units: index 0 means every unit and index k picks units[k-1], so pos1
	 * and fav2 entries are used with a minus one, e.g. kJ/mol is to_units[6] and units[5].
	 */
	String[] to_units = { "All available units", "J/mol", "J/kmol", "kcal/kmol",
			"cal/mol", "Btu/lbmol", "kJ/mol", "kcal/mol" };

	/**
	 * pos indexes units as the from unit; pos1 indexes to_units as the target, 0 meaning all
	 * units.
	 */
	private int pos = 0, pos1 = 0;
	private CharSequence from_unit = units[0];
	/**
	 * Index of the chosen pair within fav1, fav2 and favunits.
	 */
	private int fav_pos = 0;
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True while the favourites mode of the action-bar list is active; convert then ignores pos
	 * and pos1 for the result.
	 */
	private boolean infavs = false;
	private int mYear, mMonth, mDay, mHour, mMinute;
	/**
	 * Favourite from and to indexes joined by single spaces, as stored in the row; both equal to
	 * "0" marks an empty list.
	 */
	private String f1, f2;
	private TextView date_view;
	/**
	 * Labels offered by the favourite chooser, one per pair, rebuilt from fav1 and fav2.
	 */
	String[] favunits = { "No favorites" };

	protected void onCreate(Bundle savedInstanceState) {

		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);

		// The theme is set before super.onCreate and setContentView so the views are built with
		// it.
		if (theme_pref) {
			// On FROYO or older the dark preference gets the light theme with a dark action bar;
			// newer versions get the dark Sherlock theme.
			if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO)
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
				else
					setTheme(R.style.Theme_Sherlock);
		}
		super.onCreate(savedInstanceState);

		if (theme_pref) {
			setContentView(R.layout.layout_dark);
		} else {
			setContentView(R.layout.layout);
		}
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);
		// find actionbar
		ActionBar actionBar = getSupportActionBar();
		// List navigation puts the mode spinner in the action bar in place of the title.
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
		// The helper stays open for the activity's life and is closed in onDestroy; convert and
		// the favourite actions write through it.
		mDbHelper = new listDB(this);
		mDbHelper.open();

		Bundle extras = getIntent().getExtras();
		mRowId = extras.getLong("id");
		// The row for the id passed by the launching screen supplies every saved setting read
		// below; startManagingCursor hands the cursor's lifecycle to the activity.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));

		// usenum is incremented on each conversion and written back by convert.
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));

		// initialize unit selections using saved settings
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));

		// Restores the selections convert last saved through updatePosition.
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);

		// Precision starts unformatted on each launch, since prec is not kept in the row.
		precision_text.setText("No formatting");
		// retrieving saved favorites
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));

		// initialize the fav arraylist with favorites from DB entry
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		// Splitting on single spaces gives parallel lists, e.g. f1 "0 4" and f2 "6 2" give the
		// pairs J/mol to kJ/mol and Btu/lbmol to J/kmol; the empty marker splits to one "0" in
		// each.
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));

		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this,
				R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);

		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
			String[] items = getResources().getStringArray(R.array.opt_menu);

			public boolean onNavigationItemSelected(int itemPosition,
					long itemId) {
				// Item 0 is normal conversion and item 1 the favourites view. Both clear input and
				// output, so a result from one mode never stays visible in the other.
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
					// With the empty marker no labels are built; otherwise every pair gets a
					// label, e.g. fav1 "0" and fav2 "6" give "J/mol -> kJ/mol", and the first pair
					// is selected.
					if (f1.equals("0") && f2.equals("0"))
						favu.setText("No favorites");
					else {

						favunits = new String[fav1.size()];
						for (int i = 0; i < fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))]
									+ " -> "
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

		// alert box
		favu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The label text itself marks the empty state, so the chooser opens only when real
				// pairs exist.
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(enthalpy_molar.this,
							"Add favorites by clicking the star icon above",
							Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else
					favunitOptions();
			}
		});
		// alert box
		unit_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				unitOptions();
			}
		});

		// alert box
		precision_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				precisionOptions();
			}
		});
		// alert box
		to_unit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tounitOptions();
			}
		});

		// Tapping the placeholder runs a conversion; it is hidden once results show and comes back
		// when the input is cleared or the mode changes.
		placeholder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!first_edit.getText().toString().equals("")) {

					// an input like 1/3 is evaluated as a chain of divisions
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if(p == true) 
					{
						// The parts are divided left to right, so "12/2/3" gives 12 / 2 / 3 = 2.
						// String.split drops trailing empty parts, so "6/" yields 6, while "/3"
						// has an empty first part and shows a message instead. Dividing by zero
						// gives Infinity or NaN rather than an exception. The same parsing is
						// repeated in each dialog handler and in the refresh action, so change them
						// together.
						String[] parts = s.split("/");
						// Catches input made only of slashes, e.g. "//", for which split returns
						// no parts at all.
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci= new Double[parts.length];
						for(int i=0;i<parts.length;i++)
						{
							deci[i]=Double.parseDouble(parts[i]);
							if(i==0)
								cnum = deci[i];
							else
								cnum = cnum / deci[i];

						}
					}
					else
					{
						cnum = Double.parseDouble(first_edit.getText()
								.toString());
					}
					// Reached only when every part parsed; a failing part leaves cnum at the value
					// reached so far, e.g. 6 for "6/x", which the share action would then use.
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(enthalpy_molar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					// The keyboard is hidden after any attempt, whether or not it converted.
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					Toast.makeText(enthalpy_molar.this,
							"One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	// conversion factors from the given unit to each entry of units
	private double[] getNums(int from) {
		// A from value outside 0 to 6 falls through the switch and returns this all-zero array of
		// units.length entries.
		double[] num = new double[units.length];

		// Row from gives, at index i, the multiplier from units[from] to units[i], with 1 at its
		// own index; e.g. from 5 (kJ/mol) and 2.5 give 2.5 * 1000 = 2500 J/mol. Rows 2 and 3 match
		// because one kcal/kmol equals one cal/mol.
		switch (from) {

		case 0: // J/mol
			num = new double[] { 1, 1000, 0.2388458966275, 0.2388458966275,
					0.4299207656029, 0.001, 0.0002388458966275 };
			break;
		case 1: // J/kmol
			num = new double[] { 0.001, 1, 0.0002388458966275,
					0.0002388458966275, 0.0004299207656029, 0.000001,
					0.0000002388458966275 };
			break;
		case 2:// kcal/kmol
			num = new double[] { 4.1868, 4186.8, 1,
					1, 1.7999922614262, 0.0041868, 0.001 };
			break;
		case 3: // cal/mol
			num = new double[] {  4.1868, 4186.8, 1,
					1, 1.7999922614262, 0.0041868, 0.001 };
			break;

		case 4: // Btu/lbmol
			num = new double[] { 2.32601, 2326.01, 0.55555794401452,
					0.55555794401452, 1, 0.00232601, 0.00055555794401452 };
			break;
		case 5: // kJ/mol
			num = new double[] { 1000, 1000000, 238.845896627496,
					238.845896627496, 429.9207656028994, 1, 0.2388458966275 };
			break;
		case 6: // kcal/mol
			num = new double[] { 4186.8, 4186800, 1000.0000000000002,
					1000.0000000000002, 1799.992261426219,
					4.1868, 1 };
			break;
		}
		return num;
	}

	/**
	 * Needs cnum already parsed; builds one line per target unit, shows them and then records the
	 * use in the database.
	 */
	private void convert() {
		StringBuilder builder = new StringBuilder();
		// These factors use pos; favourites mode replaces both the row and from_unit below.
		double[] num = getNums(pos);
		from_unit = units[pos];

		if (infavs) {
			// With the empty marker there is no pair to convert, so nothing is shown or recorded.
			if (f1.equals("0") && f2.equals("0")) {
				Toast.makeText(enthalpy_molar.this,
						"No favorite units to convert",
						Toast.LENGTH_SHORT).show();
				return;
			}
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			num = getNums(Integer.parseInt(fav1.get(fav_pos)));
			// The saved to index is shifted down by one, e.g. a fav2 entry "6" selects units[5],
			// kJ/mol, and num[5].
			if (prec)
				builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1]
						+ ": "
						+ (df.format((cnum
								* num[Integer.parseInt(fav2.get(fav_pos))-1])))
						+ "\n");
			else
				builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1]
						+ ": "
						+ ((cnum * num[Integer.parseInt(fav2.get(fav_pos))-1])) + "\n");
		} else {
			if (prec) {

				// pos1 of 0 lists every unit, one line each; otherwise only units[pos1-1] is
				// shown, e.g. 2 J/mol with pos1 6 gives "kJ/mol: 0.002".
				if (pos1 == 0) {
					for (int i = 0; i < units.length; i++) {
						builder.append(units[i] + ": "
								+ (df.format((cnum * num[i]))) + "\n");
					}
				} else
					builder.append(units[pos1-1] + ": "
							+ (df.format((cnum * num[pos1-1]))) + "\n");
			} else {
				if (pos1 == 0) {
					for (int i = 0; i < units.length; i++) {
						// Without formatting the double's own text is used, so small values appear
						// in scientific notation, e.g. 1 J/mol gives "kcal/mol:
						// 2.388458966275E-4".
						builder.append(units[i] + ": " + (cnum * num[i])
								+ "\n");
					}
				} else
					builder.append(units[pos1-1] + ": " + (cnum * num[pos1-1])
							+ "\n");
			}
		}
		long timeNow = System.currentTimeMillis();
		// Seconds since the epoch, the form that both the use record and the event get.
		long newTime = (timeNow / 1000);

		// The pre-increment writes the new count and keeps usenum in step for the next conversion.
		mDbHelper.updateUsed(mRowId, "times", newTime, ++usenum);
		// Saves the normal-mode selections even in favourites mode, so onCreate reopens on them.
		mDbHelper.updatePosition(mRowId, pos, pos1);

		// grab the top title from db to update the event history
		Cursor note = mDbHelper.fetchDeck(mRowId);
		// The row's name becomes the event title; this cursor is not managed, so it is closed
		// right away.
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The history text repeats the raw input rather than cnum, so "1/2" is stored as typed.
		mDbHelper.createEvent(title, newTime,
				first_edit.getText().toString() + " " + from_unit
						+ " equals:\n" + builder.toString(), mRowId);
		// Results replace the placeholder until the input is cleared or the mode changes.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
	}

	/**
	 * Swaps three icons for dark variants when the dark preference is set, reading the same flag
	 * as onCreate.
	 */
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);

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
	 * Offers the favourite labels in a single-choice list; picking one selects that pair and, if
	 * input is present, reconverts with it at once.
	 */
	public void favunitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Choose...");

		// -1 leaves no entry checked when the list opens.
		builder.setSingleChoiceItems(favunits, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						fav_pos = item;
						favu.setText(favunits[fav_pos]);
						dialog.cancel();
						if (!first_edit.getText().toString().equals("")) {
							String s = first_edit.getText().toString();
							try {
							boolean p = s.contains("/");
							if(p == true) 
							{
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci= new Double[parts.length];
								for(int i=0;i<parts.length;i++)
								{
									deci[i]=Double.parseDouble(parts[i]);
									if(i==0)
										cnum = deci[i];
									else
										cnum = cnum / deci[i];

								}
							}
							else
							{
								cnum = Double.parseDouble(first_edit.getText()
										.toString());
							}
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(enthalpy_molar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
							InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit
									.getWindowToken(), 0);
						}

					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Sets pos1 from the chosen entry of to_units, 0 meaning all units, and reconverts if input is
	 * present.
	 */
	public void tounitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Choose...");

		builder.setSingleChoiceItems(to_units, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						pos1 = item;
						to_unit.setText(to_units[pos1]);
						dialog.cancel();
						if (!first_edit.getText().toString().equals("")) {
							String s = first_edit.getText().toString();
							try {
							boolean p = s.contains("/");
							if(p == true) 
							{
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci= new Double[parts.length];
								for(int i=0;i<parts.length;i++)
								{
									deci[i]=Double.parseDouble(parts[i]);
									if(i==0)
										cnum = deci[i];
									else
										cnum = cnum / deci[i];

								}
							}
							else
							{
								cnum = Double.parseDouble(first_edit.getText()
										.toString());
							}
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(enthalpy_molar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
							InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit
									.getWindowToken(), 0);
						}

					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Sets pos from the chosen entry of units and reconverts if input is present.
	 */
	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Choose...");

		builder.setSingleChoiceItems(units, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						pos = item;
						// convert reassigns from_unit from pos anyway; setting it here keeps the
						// label and the share text current before any conversion.
						from_unit = units[item];
						unit_text.setText(from_unit);
						dialog.cancel();

						if (!first_edit.getText().toString().equals("")) {

							String s = first_edit.getText().toString();
							try {
							boolean p = s.contains("/");
							if(p == true) 
							{
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci= new Double[parts.length];
								for(int i=0;i<parts.length;i++)
								{
									deci[i]=Double.parseDouble(parts[i]);
									if(i==0)
										cnum = deci[i];
									else
										cnum = cnum / deci[i];

								}
							}
							else
							{
								cnum = Double.parseDouble(first_edit.getText()
										.toString());
							}
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(enthalpy_molar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
							InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit
									.getWindowToken(), 0);
						}

					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Each choice above 0 sets prec and a pattern with that many optional decimals, e.g.
	 * "#,##0.##" prints 1234.5678 as "1,234.57", 2.5 as "2.5" and 0.004 as "0"; choice 0 only
	 * clears prec and keeps the last pattern, which sharing still uses.
	 */
	public void precisionOptions() {
		// Positions here match the item checks below, so both must keep the same order.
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
							df = new DecimalFormat(
									"#,##0.##################################################");
						}
						// The dialog closes before the reconversion so the result is visible
						// straight away.
						dialog.cancel();

						if (!first_edit.getText().toString().equals("")) {

							String s = first_edit.getText().toString();
							try {
							boolean p = s.contains("/");
							if(p == true) 
							{
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci= new Double[parts.length];
								for(int i=0;i<parts.length;i++)
								{
									deci[i]=Double.parseDouble(parts[i]);
									if(i==0)
										cnum = deci[i];
									else
										cnum = cnum / deci[i];

								}
							}
							else
							{
								cnum = Double.parseDouble(first_edit.getText()
										.toString());
							}
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(enthalpy_molar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
							InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit
									.getWindowToken(), 0);
						}

					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Handles the action-bar items; each known id returns true and any other returns false.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case R.id.menu_fav:
			// isFavorite mirrors the row's fav column, so the next tap toggles the right way.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(this,
						"Added to favorites", Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(this,
						"Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.menu_share:
			// share code here
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// Shares the last parsed cnum formatted with df, whatever prec is, then the results
			// text as shown.
			intent.putExtra(Intent.EXTRA_TEXT, ""+(df.format(cnum)).toString() + " " + from_unit + " =\n"+results.getText().toString());
			startActivity(Intent.createChooser(intent, "Share..."));
			return true;

		case R.id.menu_clear:
			// Resets the screen to its empty state without touching the saved settings.
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return true;
		case R.id.menu_refresh:

			// In favourites mode the label text decides whether pairs exist; in both modes blank
			// input is refused.
			if (infavs) {
				if (favu.getText().toString().equals("No favorites"))
					Toast.makeText(this,
							"No favorite units to convert",
							Toast.LENGTH_SHORT).show();
				else if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if(p == true) 
					{
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci= new Double[parts.length];
						for(int i=0;i<parts.length;i++)
						{
							deci[i]=Double.parseDouble(parts[i]);
							if(i==0)
								cnum = deci[i];
							else
								cnum = cnum / deci[i];

						}
					}
					else
					{
						cnum = Double.parseDouble(first_edit.getText()
								.toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(enthalpy_molar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(this,
							"One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if(p == true) 
					{
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci= new Double[parts.length];
						for(int i=0;i<parts.length;i++)
						{
							deci[i]=Double.parseDouble(parts[i]);
							if(i==0)
								cnum = deci[i];
							else
								cnum = cnum / deci[i];

						}
					}
					else
					{
						cnum = Double.parseDouble(first_edit.getText()
								.toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(enthalpy_molar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(this,
							"One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
				}
			}
			// The keyboard is hidden after every refresh, even when nothing converted.
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

			return true;
		case R.id.fav_unit:

			if (infavs) {
				if (f1.equals("0") && f2.equals("0"))
					Toast.makeText(this, "Nothing to remove",
							Toast.LENGTH_SHORT).show();
				else {
					// Removes the selected pair from both lists at the same index so they stay
					// parallel.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
					// An emptied list gets the "0" marker back, so f1 and f2 are never stored as
					// empty strings.
					if (fav1.size() == 0 && fav2.size() == 0) {
						fav1.add("0");
						fav2.add("0");
					}
					StringBuilder builder = new StringBuilder();
					StringBuilder builder2 = new StringBuilder();
					for (int i = 0; i < fav1.size(); i++) {
						builder.append(fav1.get(i) + " ");
						builder2.append(fav2.get(i) + " ");
					}
					f1 = builder.toString().trim();
					f2 = builder2.toString().trim();

					favunits = new String[fav1.size()];
					// The row is updated before the labels are rebuilt, so the new list survives a
					// restart.
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					if (f1.equals("0") && f2.equals("0"))
						favu.setText("No favorites");
					else {

						for (int i = 0; i < fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))]
									+ " -> "
									+ to_units[Integer.parseInt(fav2.get(i))];
						}
						// Selection goes back to the first pair, since the removed index may now
						// be past the end.
						fav_pos = 0;
						favu.setText(favunits[fav_pos]);
					}
					Toast.makeText(this,
							"Removed from favorite units",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				// All units has no single target, so only pairs with a real to unit are saved;
				// this keeps 0 free as the to index of the empty marker.
				if(pos1 == 0)
				{
					Toast.makeText(this,
						"For individual unit use only", Toast.LENGTH_SHORT).show();
				}
				else {

				// The marker occupies index 0, so the first real pair overwrites it rather than
				// being appended after it.
				if (f1.equals("0") && f2.equals("0")) {
					fav1.set(0, Integer.toString(pos));
					fav2.set(0, Integer.toString(pos1));
					StringBuilder builder = new StringBuilder();
					StringBuilder builder2 = new StringBuilder();
					for (int i = 0; i < fav1.size(); i++) {
						builder.append(fav1.get(i) + " ");
						builder2.append(fav2.get(i) + " ");
					}
					f1 = builder.toString().trim();
					f2 = builder2.toString().trim();
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					favunits = new String[fav1.size()];
					for (int i = 0; i < fav1.size(); i++) {
						favunits[i] = units[Integer.parseInt(fav1.get(i))]
								+ " -> "
								+ to_units[Integer.parseInt(fav2.get(i))];
					}
					favu.setText(favunits[0]);
				} else {
					// Appends after the existing pairs; a pair already in the list is added again,
					// since nothing here checks for duplicates.
					fav1.add(Integer.toString(pos));
					fav2.add(Integer.toString(pos1));
					StringBuilder builder = new StringBuilder();
					StringBuilder builder2 = new StringBuilder();
					for (int i = 0; i < fav1.size(); i++) {
						builder.append(fav1.get(i) + " ");
						builder2.append(fav2.get(i) + " ");
					}
					f1 = builder.toString().trim();
					f2 = builder2.toString().trim();
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					favunits = new String[fav1.size()];
					for (int i = 0; i < fav1.size(); i++) {
						favunits[i] = units[Integer.parseInt(fav1.get(i))]
								+ " -> "
								+ to_units[Integer.parseInt(fav2.get(i))];
					}
					// The label shows the first pair after adding, not the one just added.
					favu.setText(favunits[0]);
				}
				Toast.makeText(this,
						"Added to favorite units",
						Toast.LENGTH_SHORT).show();
				}
			}
			// Hidden after any favourite-unit action, including the refused ones.
			InputMethodManager imm2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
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
