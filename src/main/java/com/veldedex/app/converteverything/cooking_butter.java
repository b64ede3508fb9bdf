/*
 * Converts an entered amount of butter from one kitchen unit to one unit or to all of them, and
 * keeps per-record state through listDB. onCreate restores the source unit, the target unit and
 * the favorite pairs from the record named by the launching intent's "id" extra. It then wires
 * click handlers and an action-bar list that switches between normal mode and a favorite-pairs
 * mode. Each trigger parses the input into the shared field cnum before calling convert. convert
 * takes a factor row from getNums, builds the result text, bumps the usage count, saves the unit
 * positions and logs a history event. Favorite pairs live both as two parallel lists and as
 * space-joined strings that are written back to the database after each add or remove.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * One screen per record. The fields pos, pos1, fav_pos, infavs, prec and df together decide what
 * the next conversion produces, and the four choice dialogs reconvert at once when the input is
 * not blank.
 */
public class cooking_butter extends SherlockActivity {
	ArrayList<Long> myArr = new ArrayList<Long>();
	private TableLayout tlayout;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private TextView date_view;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private listDB mDbHelper;
	private long mRowId;
	/**
	 * Record favorite flag read from the "fav" column: 0 means not a favorite, and the favorite
	 * menu item toggles it between 0 and 1.
	 */
	private long isFavorite = 0;
	private Menu menu;
	/**
	 * Usage count read from "used_num". convert pre-increments it before saving, so a record at 4
	 * is stored as 5 after the next conversion.
	 */
	private long usenum;
	private String use_name;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Pattern for formatted results and for the shared amount. "#" digits are optional, so
	 * 226.796185 formats as "226.8" and 1234.5 as "1,234.5".
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * When false, results print as raw double text and df is skipped, except in the share text,
	 * which always uses df.
	 */
	private boolean prec = false;
	/**
	 * Amount last parsed from the input. Each parse block sets it before convert reads it, and the
	 * share action reuses it.
	 */
	private double cnum;
	String curr;
	private TextView to_unit;
	private TextView undo_button;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView unit_text;
	private TextView value_text;
	private TextView placeholder;
	private TextView precision_text;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	/**
	 * Conversion units. An index here is a source position and also a column index into the rows
	 * getNums returns, so this order must match those rows.
	 */
	String[] units = {"Half stick", "Stick", "Double stick", "Cup", "Gram", "Ounce", "Pound", "Teaspoon(UK)", "Teaspoon(US)", "Tablespoon(UK)", "Tablespoon(US)"};
	/**
	 * Target choices, shifted by one against units because index 0 means every unit; a target
	 * index k maps to units[k - 1], so 5 is "Gram".
	 */
	String[] to_units = {"All available units", "Half stick", "Stick", "Double stick", "Cup", "Gram", "Ounce", "Pound", "Teaspoon(UK)", "Teaspoon(US)", "Tablespoon(UK)", "Tablespoon(US)"};
	/**
	 * Index into units for the source unit. It selects the getNums row and is saved as the
	 * record's "from_unit".
	 */
	private int pos = 0;
	/**
	 * Index into to_units for the target. 0 lists all units, any other value picks one, and it is
	 * saved as "to_unit".
	 */
	private int pos1 = 0;
	/**
	 * Source unit name used in history and share text; convert resets it from pos or from the
	 * chosen favorite.
	 */
	private CharSequence from_unit = units[0];
	private TextView favu;
	/**
	 * Index of the favorite pair shown in favu and used by convert. It is reset to 0 when the
	 * pairs are loaded into the favorites view or one is removed.
	 */
	private int fav_pos = 0;
	/**
	 * Parallel lists of favorite pairs: fav1 holds a units index and fav2 the matching to_units
	 * index at the same position. The single pair "0","0" stands for no favorites.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * Space-joined forms of fav1 and fav2 as stored in the "from_fav" and "to_fav" columns. Both
	 * equal "0" when there are no favorites, which is what the checks on f1 and f2 test.
	 */
	private String f1;
	private String f2;
	/**
	 * True while the action-bar list is on its favorites entry; convert and the menu then act on
	 * the chosen pair instead of pos and pos1.
	 */
	private boolean infavs = false;
	/**
	 * Labels such as "Stick -> Gram" built from the pair lists in the same order, so a dialog
	 * choice index is also a valid fav_pos.
	 */
	String[] favunits = {"No favorites"};

	/**
	 * Applies the saved theme, loads the matching layout, restores the record's units and favorite
	 * pairs, then registers the handlers. Nothing converts until the user acts.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is chosen before super.onCreate and setContentView so that the views created
		// afterwards use it.
		SharedPreferences sp = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = sp.getBoolean("theme_pref", false); // false is the default
		if (theme_pref == true) {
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
		mDbHelper = new listDB(cooking_butter.this);
		mDbHelper.open();
		Bundle extras = getIntent().getExtras();
        // The row id picks the record whose columns are restored below and which every later
        // database update targets.
        mRowId = extras.getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// The activity manages this cursor's lifecycle, unlike the cursor in convert, which is
		// closed at once.
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		// Shows the restored positions; both must lie within units and to_units or these lookups
		// throw.
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		precision_text.setText("No formatting");
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		// Splits on single spaces, so "1 3" gives ["1","3"] and the sentinel "0" gives ["0"].
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
		
		//Check what to do when the unit conversion spinner is used
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
		// Entry 0 of opt_menu is the normal layout and entry 1 the favorites list. Both clear the
		// input and the result, so a conversion made in the other mode is not left on screen.
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
			
			String[] items = getResources().getStringArray(R.array.opt_menu);
			@Override
			public boolean onNavigationItemSelected(int itemPosition, long itemId) {
				
				switch (itemPosition) {
				case 0:
					//Normal layout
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
					//Favorites units
					cfrom.setVisibility(View.GONE);
					cto.setVisibility(View.GONE);
					favrow.setVisibility(View.VISIBLE);
					// Labels are rebuilt from the lists each time the favorites view opens; for
					// fav1 ["1"] and fav2 ["5"] the label is "Stick -> Gram".
					if (f1.equals("0") && f2.equals("0")) {
						favu.setText("No favorites");
					} else {
						favunits = new String[fav1.size()];
						for (int y = 0; y < fav1.size(); y++) {
							favunits[y] = units[Integer.parseInt(fav1.get(y))] + " -> " + to_units[Integer.parseInt(fav2.get(y))];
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
		
		favu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Emptiness is judged from the label text here, which the rebuild code sets to "No
				// favorites" whenever both strings are the sentinel.
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(cooking_butter.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					favunitOptions();
				}
			}
		});
		
		unit_text.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				unitOptions();
			}
		});
		
		to_unit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				tounitOptions();
			}
		});
		
		precision_text.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				precisionOptions();
			}
		});
		
		//Convert
		placeholder.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Blank input gets a message. Otherwise the text is parsed into cnum, and any
				// parse failure returns before convert, so no history is written.
				if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					// A "/" makes the input a fraction, divided left to right. "1/2" gives 0.5 and
					// "1/2/2" gives 0.25. A trailing "/" is dropped by split, so "1/" gives 1.
					// "/2" has an empty first part, so a message shows instead. Dividing by "0" gives
					// Infinity or NaN instead of throwing.
					try {
					boolean p = s.contains("/");
					if (p == true) {
						String [] parts = s.split("/");
						// Reached for "/" or "//", where split leaves no parts at all.
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double [] deci;
						deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0) {
								cnum = deci[0];
							} else {
								cnum = cnum/deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					} catch (NumberFormatException e) {
						Toast.makeText(cooking_butter.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					// convert reads cnum and the unit fields, so it must run after the parse above
					// has set cnum.
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					Toast.makeText(cooking_butter.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	/**
	 * Returns the factor row for the source unit in pos: entry i is how many of units[i] equal one
	 * source unit. With pos 1 (Stick), entry 4 is 113.3980925, so 2 sticks give 226.796185 grams.
	 */
	private double[] getNums() {
		double[] num = new double[units.length];
		switch (pos) {
		case 0:
			num = new double[]{1, 0.5, 0.25, 0.25, 56.69904625, 2, 0.125, 12.796588941, 12, 3.1991472353, 3.9999999999};
			break;
		case 1:
			num = new double[]{2, 1, 0.5, 0.5, 113.3980925, 4, 0.25, 25.593177883, 24, 6.3982944705, 7.9999999997};
			break;
		case 2:
			num = new double[]{4, 2, 1, 1, 226.796185, 8, 0.5, 51.186355765, 48, 12.796588941, 15.999999999};
			break;
		// Cup uses the same factors as Double stick.
		case 3:
			num = new double[]{4, 2, 1, 1, 226.796185, 8, 0.5, 51.186355765, 48, 12.796588941, 15.999999999};
			break;
		case 4:
			// Each Gram entry is the reciprocal of the gram factor in the other unit's row, e.g. 1
			// / 56.69904625 gives about 0.0176 half sticks per gram.
			num = new double[]{0.017636980975, 0.0088184904874, 0.0044092452437, 0.0044092452437, 1, 0.03527396195, 0.0022046226218, 0.2256931957, 0.2116437717, 0.056423298924, 0.070547923897};
			break;
		case 5:
			num = new double[]{0.5, 0.25, 0.125, 0.125, 28.349523125, 1, 0.0625, 6.3982944707, 6.0, 1.5995736176, 1.9999999999};
			break;
		case 6:
			num = new double[]{8, 4, 2, 2, 453.59237, 16, 1, 102.37271153, 96.000000001, 25.593177882, 32};
			break;
		case 7:
			num = new double[]{0.078145825, 0.0390729125, 0.01953645625, 0.01953645625, 4.4307937459, 0.15629165, 0.009768228125, 1, 0.9377499, 0.24999999999, 0.31258329999};
			break;
		case 8:
			num = new double[]{0.083333333333, 0.041666666666, 0.020833333333, 0.020833333333, 4.7249205208, 0.16666666667, 0.010416666667, 1.0663824118, 1, 0.26659560294, 0.33333333332};
			break;
		case 9:
			num = new double[]{0.31258330001, 0.15629165, 0.078145825001, 0.078145825001, 17.723174984, 0.62516660001, 0.039072912501, 4.0000000001, 3.7509996001, 1, 1.2503332};
			break;
		case 10:
			num = new double[]{0.25000000001, 0.125, 0.062500000002, 0.062500000002, 14.174761563, 0.50000000002, 0.031250000001, 3.1991472354, 3.0000000001, 0.79978680884, 1};
			break;
		}
		return num;
	}
	
	/**
	 * Builds result lines as "Unit: amount": one per unit when pos1 is 0, otherwise a single line.
	 * It then records the use, saves pos and pos1, logs an event and shows the text in place of
	 * the placeholder.
	 */
	private void convert() {
		StringBuilder sb = new StringBuilder();
		double [] num = getNums();
		//Focus on the units that the user selected to be converted from
		from_unit = units[pos];
		if (infavs == true) {
			// Returns before any database write when there is no pair to convert.
			if (favu.getText().toString().equals("No favorites")) {
				Toast.makeText(cooking_butter.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				return;
			}
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			//A favorite carries its own source unit, so use that unit's factors
			int saved_pos = pos;
			pos = Integer.parseInt(fav1.get(fav_pos));
			num = getNums();
			pos = saved_pos;
			// fav2 stores a to_units index, so subtracting 1 gives the matching units and factor
			// index; the add path refuses a target of 0.
			if (prec == true) {
				sb.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + df.format(cnum*num[(Integer.parseInt(fav2.get(fav_pos)) - 1)]) + "\n");
			} else {
				sb.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + cnum*num[(Integer.parseInt(fav2.get(fav_pos)) - 1)] + "\n");
			}
		} else {
			if (prec == true) {
				// pos1 0 is "All available units": one line per unit, in units order.
				if (pos1 == 0) {
					for (int i = 0; i < units.length; i++) {
						sb.append(units[i] + ": " + df.format(cnum*num[i]) + "\n");
					}
				} else {
					// Example: pos 1, pos1 5, input 2 and the default pattern give "Gram: 226.8".
					sb.append(units[pos1 - 1] + ": " + df.format(cnum*num[pos1 - 1]) + "\n");
				}
			} else {
				if (pos1 == 0) {
					for (int i = 0; i < units.length; i++) {
						sb.append(units[i] + ": " + cnum*num[i] + "\n");
					}
				} else {
					sb.append(units[pos1 - 1] + ": " + cnum*num[pos1 - 1] + "\n");
				}
			}
		}
		// Seconds since the epoch, used both for the usage update and for the history event.
		long timestamp = System.currentTimeMillis()/1000;
		// Pre-increment, so the field and the stored count move together.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// Fetches the record again to read its name for the event title, and closes the cursor at
		// once because it is not managed.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		String title = nCursor.getString(nCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
		nCursor.close();
		// The history text joins the raw input, the source unit and the result lines, e.g. "2
		// Stick equals:" followed by "Gram: 226.8".
		mDbHelper.createEvent(title, timestamp, first_edit.getText().toString() + " " + from_unit + " equals:\n" + sb.toString(), mRowId);
		placeholder.setVisibility(View.GONE);
		results.setText(sb.toString());
		results.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Inflates the action menu and swaps three icons for their dark versions when the dark theme
	 * preference is set.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.convert_menu, menu);
		SharedPreferences sp = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = sp.getBoolean("theme_pref", false); // false is the default
		if (theme_pref == true) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Lets the user pick a favorite pair. The dialog lists favunits, so that array must be rebuilt
	 * whenever the pair lists change.
	 */
	public void favunitOptions() {
		android.app.AlertDialog.Builder builder = new AlertDialog.Builder(cooking_butter.this);
		builder.setTitle("Choose...");
		// -1 leaves no entry checked. Picking one sets fav_pos, closes the dialog and reconverts
		// if the input is not blank.
		builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				fav_pos = item;
				favu.setText(favunits[fav_pos]);
				dialog.cancel();
				// Same parsing as the convert button, but blank input is ignored silently here.
				if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p == true) {
						String [] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double [] deci;
						deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0) {
								cnum = deci[0];
							} else {
								cnum = cnum/deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					} catch (NumberFormatException e) {
						Toast.makeText(cooking_butter.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Chooses the target from to_units, where entry 0 lists every unit, and reconverts with the
	 * new pos1.
	 */
	public void tounitOptions() {
		android.app.AlertDialog.Builder builder = new AlertDialog.Builder(cooking_butter.this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				// pos1 is stored as the to_units index; convert subtracts 1 for single targets.
				pos1 = item;
				to_unit.setText(to_units[pos1]);
				dialog.cancel();
				if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p == true) {
						String [] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double [] deci;
						deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0) {
								cnum = deci[0];
							} else {
								cnum = cnum/deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					} catch (NumberFormatException e) {
						Toast.makeText(cooking_butter.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Chooses the source unit; the new pos selects a different getNums row at the next conversion.
	 */
	public void unitOptions() {
		android.app.AlertDialog.Builder builder = new AlertDialog.Builder(cooking_butter.this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				pos = item;
				// from_unit is updated here too, so the label matches before any conversion runs.
				from_unit = units[pos];
				unit_text.setText(from_unit);
				dialog.cancel();
				if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p == true) {
						String [] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double [] deci;
						deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0) {
								cnum = deci[0];
							} else {
								cnum = cnum/deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					} catch (NumberFormatException e) {
						Toast.makeText(cooking_butter.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Chooses output precision. Entry 0 turns formatting off; entries 1 to 12 set a pattern
	 * allowing 2 to 10, 15, 20 or 50 fraction digits.
	 */
	public void precisionOptions() {
		final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", 
				"5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", 
				"10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
		android.app.AlertDialog.Builder builder = new AlertDialog.Builder(cooking_butter.this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				precision_text.setText(items[item]);
				// Entry 0 keeps the previous df, which the share action still uses.
				if (item == 0) {
					prec = false;
				}
				if (item == 1) {
					prec = true;
					// "#" places are optional, so trailing zeros drop: 0.5 shows as "0.5" and
					// 1.23456 as "1.23".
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
					if (p == true) {
						String [] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double [] deci;
						deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0) {
								cnum = deci[0];
							} else {
								cnum = cnum/deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					} catch (NumberFormatException e) {
						Toast.makeText(cooking_butter.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
		
	/**
	 * Handles the action items. Each handled case returns true, and unhandled ids return false.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_refresh:
			// Refresh repeats the conversion; in favorites mode a pair must exist first.
			if (infavs == true) {
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(cooking_butter.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				} else {
					if (!first_edit.getText().toString().equals("")) {
						String s = first_edit.getText().toString();
						try {
						boolean p = s.contains("/");
						if (p == true) {
							String [] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double [] deci;
							deci = new Double[parts.length];
							for (int i = 0; i < parts.length; i++) {
								deci[i] = Double.parseDouble(parts[i]);
								if (i == 0) {
									cnum = deci[0];
								} else {
									cnum = cnum/deci[i];
								}
							}
						} else {
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
						// convert sits inside the try here, so a NumberFormatException from its
						// own index parsing is also caught and shown as the invalid-number
						// message.
						convert();
						} catch (NumberFormatException e) {
							Toast.makeText(cooking_butter.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(cooking_butter.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p == true) {
						String [] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double [] deci;
						deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0) {
								cnum = deci[0];
							} else {
								cnum = cnum/deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(cooking_butter.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(cooking_butter.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}
			// Runs after every refresh branch, including the error messages.
			InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		case R.id.fav_unit:
			//Check to see whether the activity is in the favunits setting
			if (infavs == true) {
				if (f1.equals("0") && f2.equals("0")) {
					Toast.makeText(cooking_butter.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
				} else {
					// Removes by index from both lists so that they stay parallel.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
					// An empty list is refilled with the "0" sentinel, so f1 and f2 still split
					// into one entry when reloaded.
					if (fav1.size() == 0 && fav2.size() == 0) {
						fav1.add("0");
						fav2.add("0");
					}
					//Recreate the favorite units into a string for the database
					StringBuilder fav1sb = new StringBuilder();
					StringBuilder fav2sb = new StringBuilder();
					for (int j = 0; j < fav1.size(); j++) {
						fav1sb.append(fav1.get(j) + " ");
						fav2sb.append(fav2.get(j) + " ");
					}
					f1 = fav1sb.toString();
					f2 = fav2sb.toString();
					// Joining with a trailing space and then trimming gives "1 3" for ["1","3"],
					// the form that is split apart again on load.
					f1 = f1.trim();
					f2 = f2.trim();
					favunits = new String[fav1.size()];
					//Update database
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					if (f1.equals("0") && f2.equals("0")) {
						favu.setText("No favorites");
					} else {
						for (int x = 0; x < fav1.size(); x++) {
							favunits[x] = units[Integer.parseInt(fav1.get(x))] + " -> " + to_units[Integer.parseInt(fav2.get(x))];
						}
						fav_pos = 0;
						favu.setText(favunits[fav_pos]);
					}
					Toast.makeText(cooking_butter.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
				}
			} else {
				//Add to favorites
				if (pos1 == 0) {
					Toast.makeText(cooking_butter.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
				} else {
					if (f1.equals("0") && f2.equals("0")) {
						// The sentinel entry is replaced in place rather than appended to, so
						// "0","0" is not kept beside a real pair.
						fav1.set(0, Integer.toString(pos));
						fav2.set(0, Integer.toString(pos1));
						StringBuilder fav1sb = new StringBuilder();
						StringBuilder fav2sb = new StringBuilder();
						for (int j = 0; j < fav1.size(); j++) {
							fav1sb.append(fav1.get(j) + " ");
							fav2sb.append(fav2.get(j) + " ");
						}
						f1 = fav1sb.toString();
						f2 = fav2sb.toString();
						f1 = f1.trim();
						f2 = f2.trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()];
						for (int i = 0; i < fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						favu.setText(favunits[0]);
					} else {
						// Appends without looking for an existing pair, so the same pair can be
						// stored twice.
						fav1.add(Integer.toString(pos));
						fav2.add(Integer.toString(pos1));
						StringBuilder fav1sb = new StringBuilder();
						StringBuilder fav2sb = new StringBuilder();
						for (int k = 0; k < fav1.size(); k++) {
							fav1sb.append(fav1.get(k) + " ");
							fav2sb.append(fav2.get(k) + " ");
						}
						f1 = fav1sb.toString();
						f2 = fav2sb.toString();
						f1 = f1.trim();
						f2 = f2.trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()];
						for (int i = 0; i < fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						favu.setText(favunits[0]);
					}
					Toast.makeText(cooking_butter.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
				}
			}
			InputMethodManager imm1 = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			imm1.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		// Clear brings back the placeholder, so the next tap on it converts again.
		case R.id.menu_clear:
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return true;
		case R.id.menu_share:
			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// The share text uses df even when formatting is off, e.g. "2 Stick =" followed by the
			// result lines.
			share.putExtra(Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
			startActivity(Intent.createChooser(share, "Share..."));
			return true;
		case R.id.menu_fav:
			// Toggles the record's favorite flag both in the database and in the field, so
			// repeated taps alternate.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(cooking_butter.this, "Added to favorites", Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(cooking_butter.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			return true;
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity is destroyed.
		mDbHelper.close();
		super.onDestroy();
	}
}
