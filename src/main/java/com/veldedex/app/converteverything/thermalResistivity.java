/*
 * Runs a thermal resistivity converter screen backed by one database row, whose saved source unit,
 * target unit, use count and favorite unit pairs are loaded in onCreate. The user picks units,
 * output precision or a saved favorite pair through dialogs, and switches between normal and
 * favorites mode with the action bar list. Every trigger parses the typed text into the shared
 * field cnum before calling convert. convert multiplies cnum by a row of the factor table from
 * getNums, shows the text and records usage and a history event through the helper. Favorite pairs
 * are kept as two parallel lists and mirrored into the row as space-separated index strings, with
 * "0" in both meaning there are none.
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
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class thermalResistivity extends SherlockActivity {
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;

	private TextView to_unit, favu, unit_text, first_text, precision_text,
			second_text, third_text, value_text, placeholder, undo_button,
			date_view;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private Menu menu;
	/**
	 * Opened in onCreate and closed in onDestroy; every read and write of the converter row goes
	 * through it.
	 */
	private listDB mDbHelper;
	/**
	 * mRowId is the converter row taken from the launching intent, isFavorite is a 0/1 flag
	 * toggled from the menu, and usenum is incremented once per conversion.
	 */
	private long mRowId, isFavorite, usenum;
	/**
	 * f1 and f2 hold the favorite source and target indexes as space-separated strings, exactly as
	 * stored in the row; "0" in both is the empty marker.
	 */
	private String use_name, f1, f2;
	private TableLayout tlayout;
	/**
	 * Last parsed input value, written by every parse path before convert and reused by the share
	 * action.
	 */
	private double cnum;
	ArrayList<Long> myArr = new ArrayList<Long>();

	private String PREF_FILE_NAME = "PrefFile";

	/**
	 * Used only when prec is true, and by the share text; replaced by the precision dialog.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private boolean prec = false;

	/**
	 * Order matters: index i here is both the row selector passed to getNums and the column i of
	 * each returned factor array.
	 */
	String[] units = { "centimeter-°C/watt", "hour-foot-°F/BTU(int)",
			"hour-foot-°F/BTU(thermochem)", "hour-square-foot-°F/BTU(int)-inch",
			"hour-sq.foot-°F/BTU(thermochem)-inch", "meter-K/kilowatt",
			"meter-K/watt", "second-centimeter-°C/calorie(int)",
			"second-cm-°C/calorie(thermochem)" };

	/**
	 * Index into units of the source unit; restored from the row and saved back by convert.
	 */
	private int pos = 0;
	/**
	 * Same units shifted up by one with an "all" entry at 0, so target index pos1 maps to
	 * units[pos1 - 1] and factor num[pos1 - 1]; pos1 == 0 means list every unit.
	 */
	String[] to_units = { "All available units", "centimeter-°C/watt",
			"hour-foot-°F/BTU(int)", "hour-foot-°F/BTU(thermochem)",
			"hour-square-foot-°F/BTU(int)-inch",
			"hour-sq.foot-°F/BTU(thermochem)-inch", "meter-K/kilowatt",
			"meter-K/watt", "second-centimeter-°C/calorie(int)",
			"second-cm-°C/calorie(thermochem)" };

	private int pos1 = 0;

	/**
	 * Source unit name placed in the history text and share text; convert sets it to the
	 * favorite's source in favorites mode.
	 */
	private CharSequence from_unit = units[0];

	/**
	 * Index of the chosen favorite pair, shared by fav1, fav2 and favunits.
	 */
	private int fav_pos = 0;
	/**
	 * Parallel lists: fav1.get(i) is a units index and fav2.get(i) is a to_units index of the same
	 * favorite pair.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True while the action bar list is on its second entry; convert then uses the favorite pair
	 * instead of pos and pos1.
	 */
	private boolean infavs = false;
	/**
	 * Labels shown in the favorites dialog, rebuilt from fav1 and fav2 whenever the lists change
	 * or favorites mode is entered.
	 */
	String[] favunits = { "No favorites" };

	/**
	 * Builds the screen, loads this converter's saved state from the database and wires every
	 * click handler. The launching intent must carry an "id" extra naming the row.
	 */
	protected void onCreate(Bundle savedInstanceState) {

		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME,
				MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);

		// The theme has to be applied before super.onCreate and setContentView so that the
		// inflated views pick it up.
		if (theme_pref) {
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

		Bundle extras = getIntent().getExtras();
		mRowId = extras.getLong("id");

		// Restores the converter's state from its row; startManagingCursor ties the cursor's
		// lifetime to the activity.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);

		isFavorite = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor
				.getColumnIndexOrThrow("used"));
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		unit_text.setText(units[pos]);
		// The label always starts as "No formatting" because prec and df start in their
		// unformatted state, not loaded from the row.
		precision_text.setText("No formatting");

		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));

		// Splitting on spaces turns "3 5" into ["3", "5"]; the empty marker "0" becomes the
		// one-element list ["0"], so both lists always have at least one element.
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));

		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this,
				R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
		// Position 0 of the action bar list is normal mode, showing the unit rows; position 1 is
		// favorites mode, showing the favorite row. Both branches clear the input and result so a
		// result from the other mode is not left on screen.
		OnNavigationListener callback = new OnNavigationListener() {

			String[] items = getResources().getStringArray(R.array.opt_menu);

			@Override
			public boolean onNavigationItemSelected(int itemPosition,
					long itemId) {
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

					// Skipped only when both strings are the empty marker; otherwise a label
					// "source -> target" is built per pair and the first pair is selected.
					if (!f1.equals("0") || !f2.equals("0")) {
						favunits = new String[fav1.size()];
						for (int i = 0; i < fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))]
									+ " -> "
									+ to_units[Integer
											.parseInt(fav2.get(i))];
						}
						fav_pos = 0;
						favu.setText(favunits[0]);
					} else {
						favu.setText("No favorites");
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

		favu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The label text doubles as the empty-state flag: while it reads "No favorites"
				// the dialog is not opened, because favunits may hold only the placeholder entry.
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(thermalResistivity.this,
							"Add favorites by clicking the star icon above",
							Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(
							first_edit.getWindowToken(), 0);
				} else {
					favunitOptions();
				}
			}
		});

		to_unit.setText(to_units[pos1]);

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
				// Input may be a plain number or slash-separated numbers divided left to right, so
				// "3/4/2" gives 3 / 4 / 2 = 0.375. A trailing slash is ignored because split drops
				// trailing empty tokens, so "6/" gives 6. A zero divisor yields Infinity or NaN. A
				// token that is not a number, such as the empty one before "/3", shows a message
				// instead.
				if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					try {
					Boolean p = s.contains("/");
					if (p) {
						String delims = "/";
						String[] tokens = s.split(delims);
						if (tokens.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[tokens.length];
						for (int i = 0; i < tokens.length; i++) {
							deci[i] = Double.parseDouble(tokens[i]);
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
					} catch (NumberFormatException e) {
						Toast.makeText(thermalResistivity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					// Reached only after parsing succeeds, since the catch returns before convert
					// and before the keyboard is hidden.
					convert();

					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(
							first_edit.getWindowToken(), 0);
				} else {
					Toast.makeText(thermalResistivity.this,
							"One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	/**
	 * Returns the factors that convert one unit of units[from] into each unit, indexed like units;
	 * every row has 1 at its own index. For example, from 6 (meter-K/watt) gives num[0] = 100, so
	 * 2 meter-K/watt becomes 200 centimeter-°C/watt. A from outside 0..8 matches no case and
	 * returns the zero-filled array allocated first.
	 */
	private double[] getNums(int from) {
		double[] num = new double[units.length];

		switch (from) {
		case (0):
			num = new double[] { 1, 0.017307346663714, 0.017295772054462,
					0.0014422788886428, 0.0014413143378718, 10, 0.01, 4.1868,
					4.1840 };
			break;
		case (1):
			num = new double[] { 57.7789316543, 1, 0.99933123144311,
					0.083333333333333, 0.083277602620259, 577.789316543,
					0.577789316543, 241.90883105022, 241.74705004159 };
			break;
		case (2):
			num = new double[] { 57.817598246042, 1.0006692161076, 1,
					0.083389101342299, 0.083333333333333, 578.17598246042,
					0.57817598246042, 242.07072033653, 241.90883106144 };
			break;
		case (3):
			num = new double[] { 693.3471798516, 12, 11.991974777317, 1,
					0.9993312314431, 6933.471798516, 6.933471798516,
					2902.9059726027, 2900.9646004991 };
			break;
		case (4):
			num = new double[] { 693.8111789525, 12.008030593291, 12,
					1.0006692161076, 1, 6938.111789525, 6.938111789525,
					2904.8486440383, 2902.9059727373 };
			break;
		case (5):
			num = new double[] { 0.1, 0.0017307346663714, 0.0017295772054462,
					0.00014422788886428, 0.00014413143378718, 1, 0.001,
					0.41868, 0.41840 };
			break;
		case (6):
			num = new double[] { 100, 1.7307346663714, 1.7295772054462,
					0.14422788886428, 0.14413143378718, 1000, 1, 418.68,
					418.40 };
			break;
		case (7):
			num = new double[] { 0.2388458966275, 0.0041337887321377,
					0.0041310241842128, 0.0003444823943448,
					0.00034425201535106, 2.388458966275, 0.002388458966275, 1,
					0.99933123148944 };
			break;
		case (8):
			num = new double[] { 0.23900573613767, 0.0041365551299507,
					0.004133788731946, 0.0003447129274959,
					0.00034448239432883, 2.3900573613767, 0.0023900573613767,
					1.0006692160612, 1 };
			break;
		}

		return num;
	}

	/**
	 * Formats cnum in the chosen target unit, or in all units, shows the text, and records the
	 * use. Callers must set cnum first; this method does no parsing of its own.
	 */
	private void convert() {
		// Favorites mode with no saved pairs has no pair index to read, so it stops before
		// touching fav1 or fav2.
		if (infavs && favu.getText().toString().equals("No favorites")) {
			Toast.makeText(thermalResistivity.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}

		StringBuilder tcon = new StringBuilder();
		double[] to_unit_arr = new double[units.length];

		// in favorites mode the factors belong to the favorite's source unit
		double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos))
				: pos);
		// Default for normal mode; the favorites branch below replaces it so that the history text
		// names the source the factors came from.
		from_unit = units[pos];

		if (infavs) {
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			// The favorite's target is a to_units index, hence the -1: a stored target "1" reads
			// num[0] and the label units[0]. Favorites never hold target 0, because adding one
			// requires pos1 != 0.
			if (prec) {
				tcon.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1]
						+ ": "
						+ df.format(cnum
								* num[Integer.parseInt(fav2.get(fav_pos)) - 1])
						+ "\n");
			} else {
				tcon.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1]
						+ ": "
						+ cnum
						* num[Integer.parseInt(fav2.get(fav_pos)) - 1] + "\n");
			}
		} else {
			// With prec false the raw double is concatenated, so the output can show long
			// fractions or exponent notation; with prec true df rounds and groups the digits.
			if (prec) {
				if (pos1 == 0) {
					// The "all" choice writes one line per unit; the source unit appears too, with
					// factor 1.
					for (int i = 0; i < units.length; i++) {
						to_unit_arr[i] = cnum * num[i];
						tcon.append(units[i] + ": " + df.format(to_unit_arr[i])
								+ "\n");
					}
				} else {
					tcon.append(units[pos1 - 1] + ": "
							+ df.format(cnum * num[pos1 - 1]) + "\n");
				}
			} else {
				if (pos1 == 0) {
					for (int i = 0; i < units.length; i++) {
						to_unit_arr[i] = cnum * num[i];
						tcon.append(units[i] + ": " + to_unit_arr[i] + "\n");
					}
				} else {
					tcon.append(units[pos1 - 1] + ": " + cnum
							* num[pos1 - 1] + "\n");
				}
			}

		}

		// History timestamps are stored in whole seconds.
		long timestamp = (System.currentTimeMillis()) / 1000;

		// The use counter is incremented before it is written, so the stored value counts this
		// conversion. The normal-mode pos and pos1 are saved even when a favorite pair was used.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		mDbHelper.updatePosition(mRowId, pos, pos1);

		// The row is fetched again only to read its name for the history entry, and the cursor is
		// closed right away because it is not managed.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note
				.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();

		// The history entry stores the text as typed, such as "3/4", and not the parsed cnum.
		mDbHelper.createEvent(
				title,
				timestamp,
				first_edit.getText().toString() + " "
						+ from_unit + " equals:\n"
						+ tcon.toString(), mRowId);

		placeholder.setVisibility(View.GONE);

		// The result field replaces the placeholder, which is also the convert button, until clear
		// or a mode switch restores it.
		results.setText(tcon.toString());
		results.setVisibility(View.VISIBLE);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);

		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME,
				MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);

		if (theme_pref) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Shows the favorite pairs and makes the chosen one current. If input is present it parses and
	 * converts at once, so the result follows the selection.
	 */
	public void favunitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(favunits, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
				
						fav_pos = item;
						// The label is set before parsing, so a failed parse still leaves the new
						// pair selected.
						favu.setText(favunits[fav_pos]);
						dialog.cancel();
						if (!first_edit.getText().toString().equals("")) {
							String s = first_edit.getText().toString();
							try {
							Boolean p = s.contains("/");
							if (p) {
								String delims = "/";
								String[] tokens = s.split(delims);
								if (tokens.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[tokens.length];
								for (int i = 0; i < tokens.length; i++) {
									deci[i] = Double.parseDouble(tokens[i]);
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
							} catch (NumberFormatException e) {
								Toast.makeText(thermalResistivity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
								return;
							}
							convert();

							InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									first_edit.getWindowToken(), 0);
						}
					}
				});

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Lets the user choose a target unit or the "all" entry (item 0), then reconverts the current
	 * input if there is any.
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
							Boolean p = s.contains("/");
							if (p) {
								String delims = "/";
								String[] tokens = s.split(delims);
								if (tokens.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[tokens.length];
								for (int i = 0; i < tokens.length; i++) {
									deci[i] = Double.parseDouble(tokens[i]);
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
							} catch (NumberFormatException e) {
								Toast.makeText(thermalResistivity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
								return;
							}
							convert();

							InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									first_edit.getWindowToken(), 0);
						}
					}

				});

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Lets the user choose the source unit, then reconverts. pos is changed before parsing, so a
	 * later failed parse still keeps the new unit.
	 */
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

						if (!first_edit.getText().toString().equals("")) {
							String s = first_edit.getText().toString();
							try {
							Boolean p = s.contains("/");
							if (p) {
								String delims = "/";
								String[] tokens = s.split(delims);
								if (tokens.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[tokens.length];
								for (int i = 0; i < tokens.length; i++) {
									deci[i] = Double.parseDouble(tokens[i]);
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
							} catch (NumberFormatException e) {
								Toast.makeText(thermalResistivity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
								return;
							}
							convert();

							InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									first_edit.getWindowToken(), 0);
						}
					}

				});

		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Chooses how results are formatted. Item 0 turns formatting off, items 1 to 9 allow item + 1
	 * decimal places, and items 10, 11 and 12 allow 15, 20 and 50 places. "#" digits are optional,
	 * so with three places 1234.5678 shows as "1,234.568" and 1.5 shows as "1.5".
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
						// Item 0 leaves df as it was; only prec changes, so share still formats
						// with the last pattern chosen.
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
							df = new DecimalFormat(
									"#,##0.##################################################");
						}
						dialog.cancel();
						// As in the other dialogs, an empty input only changes the setting and
						// shows no message.
						if (!first_edit.getText().toString().equals("")) {
							String s = first_edit.getText().toString();
							try {
							Boolean p = s.contains("/");
							if (p) {
								String delims = "/";
								String[] tokens = s.split(delims);
								if (tokens.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[tokens.length];
								for (int i = 0; i < tokens.length; i++) {
									deci[i] = Double.parseDouble(tokens[i]);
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
							} catch (NumberFormatException e) {
								Toast.makeText(thermalResistivity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
								return;
							}
							convert();

							InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									first_edit.getWindowToken(), 0);
						}
					}

				});

		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Handles the action bar items: converter favorite flag, share, clear, reconvert and favorite
	 * unit pairs. It returns false for anything else so that other handlers can see the item.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.menu_fav:
			// Toggles whether the whole converter is a favorite. The in-memory flag is updated
			// with the row so that the next tap flips it back.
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
		case R.id.menu_share: {
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");

			// The shared value always goes through df, even when results were shown unformatted,
			// and it is followed by the result text currently on screen.
			i.putExtra(Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit + " =\n"
					+ results.getText().toString());
			startActivity(Intent.createChooser(i, "Share..."));
			return true; }
		// Clears the fields only; nothing saved in the database is undone.
		case R.id.menu_clear:

			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return true;
		// Reconverts the current input in whichever mode is active. Unlike the placeholder
		// handler, convert sits inside the try here and the keyboard is hidden even when parsing
		// fails.
		case R.id.menu_refresh:
			if (infavs) {
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(this, "No favorite units to convert",
							Toast.LENGTH_SHORT).show();
				} else {
					if (!first_edit.getText().toString().equals("")) {
						String s = first_edit.getText().toString();
						try {
						Boolean p = s.contains("/");
						if (p) {
							String delims = "/";
							String[] tokens = s.split(delims);
							if (tokens.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[tokens.length];
							for (int i = 0; i < tokens.length; i++) {
								deci[i] = Double.parseDouble(tokens[i]);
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
							Toast.makeText(thermalResistivity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(this,
								"One or more required fields is blank",
								Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					try {
					Boolean p = s.contains("/");
					if (p) {
						String delims = "/";
						String[] tokens = s.split(delims);
						if (tokens.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[tokens.length];
						for (int i = 0; i < tokens.length; i++) {
							deci[i] = Double.parseDouble(tokens[i]);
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
						Toast.makeText(thermalResistivity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(this,
							"One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
				}
			}
			// Runs after every branch above, including blank and failed input.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		// In favorites mode this removes the selected pair; in normal mode it adds the current pos
		// and pos1 as a new pair. Either way both strings are saved to the row and the labels are
		// rebuilt.
		case R.id.fav_unit:
			if (infavs) {
				// Removal is refused only while both strings are the empty marker, which is also
				// the state the lists return to once the last pair is removed.
				if (!(f1.equals("0") && f2.equals("0"))) {
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
					// Removing the last pair leaves both lists empty, so the "0" marker is put
					// back. This keeps the stored strings at "0" and keeps index 0 readable. For
					// example, removing index 0 from "3 5" / "2 7" leaves "5" / "7".
					if (fav1.size() == 0){
						if (fav2.size() == 0){
							fav1.add("0");
							fav2.add("0");
						}
					}
					StringBuilder builder1 = new StringBuilder();
					StringBuilder builder2 = new StringBuilder();
					for (int i = 0; i < fav1.size(); i++) {
						builder1.append(fav1.get(i) + " ");
						builder2.append(fav2.get(i) + " ");
					}
					f1 = builder1.toString().trim();
					f2 = builder2.toString().trim();
					favunits = new String[fav1.size()];
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					// After the removal of the last pair both strings are "0", so the label falls
					// back to "No favorites" and favunits keeps a single null slot.
					if (!f1.equals("0") || !f2.equals("0")){
						for (int i = 0; i<fav1.size(); i++){
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						// Selection goes back to the first pair because fav_pos may now be past
						// the end of the shortened lists.
						fav_pos = 0;
						favu.setText(favunits[fav_pos]);
					} else {
						favu.setText("No favorites");
					}
					Toast.makeText(this, "Removed from favorite units",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(this, "Nothing to remove",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				// A pair with the "all" target cannot be a favorite, because convert's favorites
				// branch reads one factor at target index - 1.
				if (pos1 == 0) {
					Toast.makeText(this, "For individual unit use only",
							Toast.LENGTH_SHORT).show();
				} else {
					// While the lists hold only the marker, the new pair overwrites element 0
					// instead of being appended, so "0" never ends up beside a real pair.
					if (f1.equals("0") && f2.equals("0")) {
						fav1.set(0, Integer.toString((pos)));
						fav2.set(0, Integer.toString((pos1)));
						StringBuilder builder1 = new StringBuilder();
						StringBuilder builder2 = new StringBuilder();
						for (int i = 0; i < fav1.size(); i++) {
							builder1.append(fav1.get(i) + " ");
							builder2.append(fav2.get(i) + " ");
						}
						f1 = builder1.toString().trim();
						f2 = builder2.toString().trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()];
						for (int i = 0; i < fav1.size(); i++){
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						favu.setText(favunits[0]);
					} else {
						// Appends without checking for an existing equal pair, so the same pair
						// can be saved more than once. The label shows the first pair, not the one
						// just added.
						fav1.add(Integer.toString((pos)));
						fav2.add(Integer.toString((pos1)));
						StringBuilder builder1 = new StringBuilder();
						StringBuilder builder2 = new StringBuilder();
						for (int i = 0; i < fav1.size(); i++) {
							builder1.append(fav1.get(i) + " ");
							builder2.append(fav2.get(i) + " ");
						}
						f1 = builder1.toString().trim();
						f2 = builder2.toString().trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);

						favunits = new String[fav1.size()];
						for (int i = 0; i < fav1.size(); i++){
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						favu.setText(favunits[0]);
					}
					Toast.makeText(this, "Added to favorite units",
							Toast.LENGTH_SHORT).show();
				}
			}
			InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		default:
			return false;
		}
	}

	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
