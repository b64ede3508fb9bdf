/*
 * Converts a typed electric current amount between units and records each conversion against one
 * listDB row, whose id arrives in the launching intent. onCreate loads that row's last from and to
 * units, its use counter and its favorite unit pairs, then wires the action bar list to switch
 * between a free unit picker and a favorites picker. Every trigger (the placeholder, each choice
 * dialog and the refresh item) parses the input into cnum and then calls convert. convert reads
 * the shared fields pos, pos1, fav_pos, infavs, prec and df, builds the result text and writes
 * usage, positions and a history event back to the database. The options menu toggles the row's
 * favorite flag, shares or clears the result, and adds or removes favorite unit pairs, which are
 * stored as space-separated index strings.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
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
 * Program that converts various electric current units and keeps a database of
 * the conversions.
 */
public class current extends SherlockActivity {
	private TextView unit_text, precision_text, first_text, favu, date_view,
			third_text, value_text, to_unit;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private EditText first_edit, second_edit, third_edit, results;
	/**
	 * Parsed input value shared by all entry points; each caller sets it just before calling
	 * convert, and the share item formats whatever value was parsed last.
	 */
	private double cnum;
	private TableLayout tlayout;
	private TextView placeholder, undo_button;
	private String use_name;
	private listDB mDbHelper;
	/**
	 * Row id of this conversion in listDB, its use counter (pre-incremented and written by
	 * convert) and its favorite flag, which menu_fav toggles between 0 and 1.
	 */
	private long mRowId, usenum, isFavorite = 0;
	String curr;
	ArrayList<Long> myArr = new ArrayList<Long>();

	private String PREF_FILE_NAME = "PrefFile";

	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;

	// Formatting conversion results
	private DecimalFormat df = new DecimalFormat("#,##0.##");

	// Precision check setup
	private boolean prec = false;

	// The array containing electric current values
	double values[] = { 10, 1, 1, 10, 0.01, 1, 0.1, 10, 10, 3.335641E-10,
			3.335641E-10, 3.335641E-10, 1000000000d, 0.79577472, 100, 1000,
			1000000, 0.000001, 0.001, 0.001, 0.000000001, 0.000000000001, 1,
			0.0000000003335641, 1000000000000d, 1, 1, 1 };

	// All the units names
	String[] units = { "abampere", "ampere", "amp", "biot", "centiampere",
			"coulomb/second", "deciampere", "dekaampere",
			"electromagnetic unit of current", "electrostatic unit of current",
			"franklin/second", "gaussian electric current", "gigaampere",
			"gilbert", "hectoampere", "kiloampere", "megaampere",
			"microampere", "milliampere", "milliamp", "nanoampere",
			"picoampere", "siemens volt", "statampere", "teraampere",
			"volt/ohm", "watt/volt", "weber/henry" };

	// Target unit names, led by the option for all units
	String[] to_units = { "All available units", "abampere", "ampere", "amp",
			"biot", "centiampere", "coulomb/second", "deciampere",
			"dekaampere", "electromagnetic unit of current",
			"electrostatic unit of current", "franklin/second",
			"gaussian electric current", "gigaampere", "gilbert",
			"hectoampere", "kiloampere", "megaampere", "microampere",
			"milliampere", "milliamp", "nanoampere", "picoampere",
			"siemens volt", "statampere", "teraampere", "volt/ohm",
			"watt/volt", "weber/henry" };

	// Positions for user selected units
	private int pos = 0, pos1 = 0;
	/**
	 * Source unit name used in the history entry and the share text; convert resets it from pos,
	 * or from the stored pair when in favorites mode.
	 */
	private CharSequence from_unit = units[0];
	/**
	 * Index into fav1, fav2 and favunits of the favorite pair currently shown in favu.
	 */
	private int fav_pos = 0;
	/**
	 * Parallel lists: entry i of fav1 is an index into units and entry i of fav2 is an index into
	 * to_units, so fav2 values are one higher than the units index they name. A single "0" in both
	 * lists marks that there are no favorites. This marker cannot clash with a real pair, because
	 * pairs are only added when pos1 is nonzero.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True while the favorites view is selected in the action bar list; it makes convert use the
	 * chosen favorite pair instead of pos and pos1.
	 */
	private boolean infavs = false;
	/**
	 * Space-joined forms of fav1 and fav2, as stored in the from_fav and to_fav columns; "0" and
	 * "0" is the empty marker tested throughout.
	 */
	private String f1, f2;

	// The favorite electric current conversions
	String[] favunits = { "No favorites" };

	private Menu menu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The preference is read before super.onCreate because setTheme only takes effect if it is
		// called before the activity builds its views.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE).getBoolean("theme_pref", false);

		if (theme_pref == true) {
			// FROYO and older get the light theme with a dark action bar; newer versions get the
			// dark Sherlock theme. Without the preference, the manifest theme stays.
			if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		}

		super.onCreate(savedInstanceState);

		if (theme_pref == true) {
			setContentView(R.layout.layout_dark);
		} else {
			setContentView(R.layout.layout);
		}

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

		// getExtras() is dereferenced directly, so the activity must be started with an extras
		// bundle carrying "id".
		mRowId = getIntent().getExtras().getLong("id");

		// Columns are read without moving the cursor, so this relies on fetchDeck returning a
		// cursor already positioned on the row.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);

		isFavorite = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("fav"));

		usenum = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("used_num"));

		use_name = nCursor.getString(nCursor
				.getColumnIndexOrThrow("used"));

		// Retrieve the last positions used
		pos = nCursor.getInt(nCursor
				.getColumnIndexOrThrow("from_unit"));

		// pos indexes units (0 to 27) and pos1 indexes to_units (0 to 28, where 0 means all
		// units); the stored values are used as array indices without a range check.
		pos1 = nCursor.getInt(nCursor
				.getColumnIndexOrThrow("to_unit"));

		// Populate the text views with information from the last conversion
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		precision_text.setText("No formatting");

		// Store unit conversion favorites to respective ArrayLists
		f1 = nCursor.getString(nCursor
				.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor
				.getColumnIndexOrThrow("to_fav"));

		// A stored "1 2" becomes ["1", "2"], and the empty marker "0" becomes a one-element list
		// ["0"].
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));

		SpinnerAdapter mSpinnerAdapter = ArrayAdapter.createFromResource(this,
				R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
		// Position 0 shows the free from/to pickers and position 1 shows the favorites row; both
		// clear the input and the result so that an old result never stays under a changed mode.
		OnNavigationListener mNavigationCallback = new OnNavigationListener() {
			String[] items = getResources()
					.getStringArray(R.array.opt_menu);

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
					// Both strings are "0" only in the empty state, so the label array is rebuilt
					// only when real pairs exist.
					if (f1.equals("0") && f2.equals("0")) {
						favu.setText("No favorites");
					} else {
						favunits = new String[fav1.size()];
						for (int i = 0; i < fav1.size(); i++) {
							// With fav1 entry "1" and fav2 entry "19", the label is "ampere ->
							// milliampere"; to_units is indexed without an offset because fav2
							// already holds to_units indices.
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

		actionBar.setListNavigationCallbacks(mSpinnerAdapter,
				mNavigationCallback);

		favu.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The label text, not f1 and f2, decides whether there is anything to pick; the
				// keyboard is hidden so the toast stays visible.
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(current.this,
							"Add favorites by clicking the star icon above",
							Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					favunitOptions();
				}
			}
		});

		// Launch unit dialog
		unit_text.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				unitOptions();
			}
		});

		// Launch decimal formatting dialog
		precision_text.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				precisionOptions();
			}
		});

		// Launch unit dialog
		to_unit.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				tounitOptions();
			}
		});

		placeholder.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (!(first_edit.getText().toString().equals(""))) {
					String input = first_edit.getText().toString();
					// A slash makes the input a chain of divisions: "3/4" gives 0.75 and "12/2/3"
					// gives 2. String.split drops trailing empty parts, so "3/" reads as 3, and "/"
					// alone leaves no part and is not a number. The same parsing is repeated in each
					// dialog handler and in menu_refresh.
					try {
					if (input.contains("/")) {
						String[] check = input.split("/");
						if (check.length == 0) {
							throw new NumberFormatException();
						}
						// Division by zero does not throw for doubles, so "1/0" sets cnum to
						// Infinity and "0/0" to NaN, and both are printed as such.
						Double[] parts = new Double[check.length];
						for (int i = 0; i < check.length; i++) {
							parts[i] = Double.parseDouble(check[i]);
							if (i == 0) {
								cnum = parts[i];
							} else {
								cnum = cnum / parts[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText()
								.toString());
					}
					// convert runs inside the try, so a NumberFormatException raised by its
					// Integer.parseInt of stored favorite indices also shows the invalid-number
					// toast.
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(current.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					// The keyboard is hidden after both a conversion and an invalid-number toast,
					// but not when the field is blank.
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					Toast.makeText(current.this,
							"One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Builds the result text from cnum as cnum * values[from] / values[to], where values holds
	 * each unit's size relative to the ampere (whose entry is 1). It then logs the use and shows
	 * the text in place of the placeholder. Callers must set cnum first.
	 */
	private void convert() {
		// An empty favorites list has no pair to convert, so nothing is written to the database.
		if (infavs && f1.equals("0") && f2.equals("0")) {
			Toast.makeText(current.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		// Set up returnvalue string
		StringBuilder returnvalue = new StringBuilder();
		// Get from unit text
		from_unit = units[pos];

		// In favorites mode, fav1 gives the units index directly, while fav2 holds a to_units
		// index, so 1 is subtracted before indexing units and values.
		if (infavs == true) {
			// If favorite units are selected
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			if (prec == true) {
				// With fav1 "1" (ampere, 1) and fav2 "19", units[18] is milliampere with value
				// 0.001, so an input of 5 yields "milliampere: 5000".
				returnvalue
						.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1]
								+ ": "
								+ (df.format((cnum
										* values[Integer.parseInt(fav1
												.get(fav_pos))] / values[Integer
										.parseInt(fav2.get(fav_pos)) - 1])))
								+ "\n");
			} else {
				returnvalue
						.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1]
								+ ": "
								+ (cnum
										* values[Integer.parseInt(fav1
												.get(fav_pos))] / values[Integer
										.parseInt(fav2.get(fav_pos)) - 1])
								+ "\n");
			}
		} else {
			if (prec == true) {
				// pos1 of 0 selects "All available units", which writes one line for each of the
				// 28 units, including the source unit itself.
				if (pos1 == 0) {
					for (int i = 0; i < units.length; i++) {
						returnvalue.append(units[i]
								+ ": "
								+ (df.format(cnum * values[pos] / values[i]))
								+ "\n");
					}
				} else {
					// to_units is units with one extra leading entry, so pos1 - 1 is the matching
					// units and values index.
					returnvalue.append(units[pos1 - 1]
							+ ": "
							+ (df.format(cnum * values[pos] / values[pos1 - 1]))
							+ "\n");
				}
			} else {
				if (pos1 == 0) {
					for (int i = 0; i < units.length; i++) {
						returnvalue.append(units[i] + ": " + (cnum
								* values[pos] / values[i])
								+ "\n");
					}
				} else {
					returnvalue.append(units[pos1 - 1] + ": " + (cnum
							* values[pos] / values[pos1 - 1])
							+ "\n");
				}
			}
		}

		// Find the current time
		long time = System.currentTimeMillis() / 1000;

		// Update the conversion's used time and query the database for data.
		mDbHelper.updateUsed(mRowId, "times", time, ++usenum);
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// The row is fetched again only for its name, which becomes the event title; the cursor is
		// closed here because it is not managed.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();

		// Log the conversion as an event
		mDbHelper.createEvent(title, time, first_edit.getText().toString()
				+ " " + from_unit + " equals:\n" + returnvalue.toString(),
				mRowId);

		// Populate the results with the conversion
		placeholder.setVisibility(View.GONE);
		results.setText(returnvalue.toString());
		results.setVisibility(View.VISIBLE);
	}

	/**
	 * The theme preference is read again so that the dark theme gets matching light icons for
	 * refresh, favorite and favorite-unit.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getSupportMenuInflater();
		menuInflater.inflate(R.menu.convert_menu, menu);

		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE).getBoolean("theme_pref", false);

		if (theme_pref == true) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}

		return super.onCreateOptionsMenu(menu);
	}
	
	// Launch the favorite units dialog list
	public void favunitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(favunits, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						fav_pos = item;
						favu.setText(favunits[fav_pos]);
						dialog.cancel();
						// Automatically launch the conversion if
						// text is entered.
						if (!(first_edit.getText().toString().equals(""))) {
							String input = first_edit.getText().toString();
							try {
							if (input.contains("/")) {
								String[] check = input.split("/");
								if (check.length == 0) {
									throw new NumberFormatException();
								}
								Double[] parts = new Double[check.length];
								for (int i = 0; i < check.length; i++) {
									parts[i] = Double.parseDouble(check[i]);
									if (i == 0) {
										cnum = parts[i];
									} else {
										cnum = cnum / parts[i];
									}
								}
							} else {
								cnum = Double.parseDouble(first_edit.getText()
										.toString());
							}
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(current.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
							InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									first_edit.getWindowToken(), 0);
						}
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	// Launch "To unit" dialog
	public void tounitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						pos1 = item;
						to_unit.setText(to_units[pos1]);
						dialog.cancel();
						// Automatically launch the conversion if
						// text is entered.
						if (!(first_edit.getText().toString().equals(""))) {
							String input = first_edit.getText().toString();
							try {
							if (input.contains("/")) {
								String[] check = input.split("/");
								if (check.length == 0) {
									throw new NumberFormatException();
								}
								Double[] parts = new Double[check.length];
								for (int i = 0; i < check.length; i++) {
									parts[i] = Double.parseDouble(check[i]);
									if (i == 0) {
										cnum = parts[i];
									} else {
										cnum = cnum / parts[i];
									}
								}
							} else {
								cnum = Double.parseDouble(first_edit.getText()
										.toString());
							}
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(current.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
							InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									first_edit.getWindowToken(), 0);
						}
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	// Launch the unit list dialog
	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						pos = item;
						from_unit = units[pos];
						unit_text.setText(from_unit);
						dialog.cancel();
						// Automatically launch the conversion if
						// text is entered.
						if (!(first_edit.getText().toString().equals(""))) {
							String input = first_edit.getText().toString();
							try {
							if (input.contains("/")) {
								String[] check = input.split("/");
								if (check.length == 0) {
									throw new NumberFormatException();
								}
								Double[] parts = new Double[check.length];
								for (int i = 0; i < check.length; i++) {
									parts[i] = Double.parseDouble(check[i]);
									if (i == 0) {
										cnum = parts[i];
									} else {
										cnum = cnum / parts[i];
									}
								}
							} else {
								cnum = Double.parseDouble(first_edit.getText()
										.toString());
							}
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(current.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
							InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									first_edit.getWindowToken(), 0);
						}
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	// Launch the decimal place options for the conversion results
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

						if (item == 0) {
							prec = false;
						}

						if (item == 1) {
							prec = true;
							// With "#,##0.##", 1234.5 prints as "1,234.5" and 0.001 prints as "0",
							// since the optional digits stop after two places.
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

						// The dialog is closed before converting, so any toast from the conversion
						// appears over the activity.
						dialog.cancel();
						// Automatically launch the conversion if
						// text is entered.
						if (!(first_edit.getText().toString().equals(""))) {
							String input = first_edit.getText().toString();
							try {
							if (input.contains("/")) {
								String[] check = input.split("/");
								if (check.length == 0) {
									throw new NumberFormatException();
								}
								Double[] parts = new Double[check.length];
								for (int i = 0; i < check.length; i++) {
									parts[i] = Double.parseDouble(check[i]);
									if (i == 0) {
										cnum = parts[i];
									} else {
										cnum = cnum / parts[i];
									}
								}
							} else {
								cnum = Double.parseDouble(first_edit.getText()
										.toString());
							}
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(current.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
							InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									first_edit.getWindowToken(), 0);
						}
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	// Select the various items in the options menu here
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_fav:
			// Toggles the whole row's favorite flag in the database and in the field together, so
			// repeated taps alternate between adding and removing.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT)
						.show();
			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(this, "Removed from favorites",
						Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.menu_refresh:
			if (infavs == true) {
				// In favorites mode, the label text decides emptiness here, unlike convert, which
				// tests f1 and f2.
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(this, "No favorite units to convert",
							Toast.LENGTH_SHORT).show();
				} else {
					if (!(first_edit.getText().toString().equals(""))) {
						String input = first_edit.getText().toString();
						try {
						if (input.contains("/")) {
							String[] check = input.split("/");
							if (check.length == 0) {
								throw new NumberFormatException();
							}
							Double[] parts = new Double[check.length];
							for (int i = 0; i < check.length; i++) {
								parts[i] = Double.parseDouble(check[i]);
								if (i == 0) {
									cnum = parts[i];
								} else {
									cnum = cnum / parts[i];
								}
							}
						} else {
							cnum = Double.parseDouble(first_edit.getText()
									.toString());
						}
						convert();
						} catch (NumberFormatException e) {
							Toast.makeText(current.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(current.this,
								"One or more required fields is blank",
								Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				if (!(first_edit.getText().toString().equals(""))) {
					String input = first_edit.getText().toString();
					try {
					if (input.contains("/")) {
						String[] check = input.split("/");
						if (check.length == 0) {
							throw new NumberFormatException();
						}
						Double[] parts = new Double[check.length];
						for (int i = 0; i < check.length; i++) {
							parts[i] = Double.parseDouble(check[i]);
							if (i == 0) {
								cnum = parts[i];
							} else {
								cnum = cnum / parts[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText()
								.toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(current.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(this, "One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
				}
			}
			// The keyboard is hidden after every refresh outcome, including the blank-field toast.
			InputMethodManager imm = (InputMethodManager) this
					.getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		// The share text always uses df, even when formatting is off, so the input shows with up
		// to two decimals by default while the result lines are unformatted.
		case R.id.menu_share:
			final Intent Shareit = new Intent(android.content.Intent.ACTION_SEND);
			Shareit.setType("text/plain");
			Shareit.putExtra(android.content.Intent.EXTRA_SUBJECT,
					"Convert Everything");
			Shareit.putExtra(
					android.content.Intent.EXTRA_TEXT,
					df.format(cnum) + " " + from_unit + " =\n"
							+ results.getText().toString());
			startActivity(Intent.createChooser(Shareit, "Share..."));
			return true;
		// Clearing resets only the views; cnum, the positions and the favorites keep their values.
		case R.id.menu_clear:
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return true;
		// In favorites mode, this removes the shown pair. Otherwise it adds the current pos and
		// pos1 pair, then persists both index strings so that onCreate can rebuild the lists.
		case R.id.fav_unit:
			if (infavs == true) {
				if (f1.equals("0") && f2.equals("0")) {
					Toast.makeText(this, "Nothing to remove",
							Toast.LENGTH_SHORT).show();
				} else {
					// fav_pos always points at a real entry here, because it is reset to 0
					// whenever the label array is rebuilt.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
					// Removing the last pair restores the "0" marker, so the stored strings are
					// never empty and the split in onCreate still yields one entry.
					if ((fav1.size() == 0) && (fav2.size() == 0)) {
						fav1.add("0");
						fav2.add("0");
					}

					// Joins with trailing spaces and then trims, so ["1", "2"] becomes "1 2".
					StringBuilder jf1 = new StringBuilder();
					StringBuilder jf2 = new StringBuilder();
					for (int i = 0; i < fav1.size(); i++) {
						jf1.append(fav1.get(i) + " ");
						jf2.append(fav2.get(i) + " ");
					}

					f1 = jf1.toString().trim();
					f2 = jf2.toString().trim();

					favunits = new String[fav1.size()];

					mDbHelper.updateFavUnits(mRowId, f1, f2);

					if (f1.equals("0") && f2.equals("0")) {
						favu.setText("No favorites");
					} else {
						for (int i = 0; i < fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))]
									+ " -> "
									+ to_units[Integer.parseInt(fav2.get(i))];
						}
						// After a removal the first remaining pair is shown, whichever pair was
						// removed.
						fav_pos = 0;
						favu.setText(favunits[fav_pos]);
					}
					Toast.makeText(this, "Removed from favorite units",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				// A pair with pos1 of 0 would be "all units", which has no single target value,
				// and a stored "0" would look like the empty marker.
				if (pos1 != 0) {
					if (f1.equals("0") && f2.equals("0")) {
						// In the empty state, each list holds exactly one "0", so it is
						// overwritten in place rather than appended after.
						fav1.set(0, (Integer.toString(pos)));
						fav2.set(0, (Integer.toString(pos1)));
						StringBuilder jf1 = new StringBuilder();
						StringBuilder jf2 = new StringBuilder();
						for (int i = 0; i < fav1.size(); i++) {
							jf1.append(fav1.get(i) + " ");
							jf2.append(fav2.get(i) + " ");
						}

						f1 = jf1.toString().trim();
						f2 = jf2.toString().trim();

						mDbHelper.updateFavUnits(mRowId, f1, f2);

						favunits = new String[fav1.size()];

						for (int i = 0; i < fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))]
									+ " -> "
									+ to_units[Integer.parseInt(fav2.get(i))];
						}
						favu.setText(favunits[0]);
					} else {
						// Pairs are appended without a duplicate check, so the same pair can be
						// listed more than once.
						fav1.add((Integer.toString(pos)));
						fav2.add((Integer.toString(pos1)));
						StringBuilder jf1 = new StringBuilder();
						StringBuilder jf2 = new StringBuilder();
						for (int i = 0; i < fav1.size(); i++) {
							jf1.append(fav1.get(i) + " ");
							jf2.append(fav2.get(i) + " ");
						}

						f1 = jf1.toString().trim();
						f2 = jf2.toString().trim();

						mDbHelper.updateFavUnits(mRowId, f1, f2);

						favunits = new String[fav1.size()];

						for (int i = 0; i < fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))]
									+ " -> "
									+ to_units[Integer.parseInt(fav2.get(i))];
						}
						// The label shows the first pair, not the one just added, and fav_pos is
						// left as it was.
						favu.setText(favunits[0]);
					}
					Toast.makeText(this, "Added to favorite units",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(this, "For individual unit use only",
							Toast.LENGTH_SHORT).show();
				}
			}
			InputMethodManager imm2 = (InputMethodManager) this
					.getSystemService(INPUT_METHOD_SERVICE);
			imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		default:
			return false;
		}
	}

	/**
	 * The helper opened in onCreate is closed before the activity is torn down.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
