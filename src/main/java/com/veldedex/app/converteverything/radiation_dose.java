/*
 * Converts a typed radiation-dose amount from one unit into a single chosen unit or into every
 * unit. The converter's database row id arrives in the launching intent. onCreate loads that row's
 * favorite flag, use count, last source and target positions and saved favorite pairs from listDB,
 * then wires taps on the unit, precision and favorite labels to choice dialogs. Each dialog pick,
 * the go view and the refresh action parse the input into cnum and call convert, which multiplies
 * cnum by a factor row from getNums, shows the result lines and writes the use count, positions
 * and a history event back to the database. The action bar list switches between picking units
 * directly and picking a saved favorite pair.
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

public class radiation_dose extends SherlockActivity {
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private String use_name;
	private TextView first_text, unit_text, value_text, second_text, third_text, precision_text, to_unit, favu;
	private TextView date_view;
	private EditText first_edit, second_edit, third_edit, results;
	String curr;
	private Menu menu;
	/**
	 * Mirrors the row's "fav" column: 0 means not a favorite, anything else means it is; the star
	 * action flips it between 0 and 1.
	 */
	private long isFavorite = 0;
	private listDB mDbHelper;
	private long mRowId;
	/**
	 * Running conversion count, loaded from "used_num" and pre-incremented on each successful
	 * convert before it is stored.
	 */
	private long usenum;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;

	private String PREF_FILE_NAME = "PrefFile";
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * When true, results pass through df; when false, the raw double text is shown, for example
	 * "2000.0".
	 */
	private boolean prec = false;

	/**
	 * Parsed input value, shared by every handler that reconverts and by the share action.
	 */
	private double cnum;
	private TextView placeholder;
	/**
	 * Index into units of the source unit; it also selects the factor row in getNums.
	 */
	private int pos = 0;
	/**
	 * Index into to_units, where 0 means all units and any other value k means units[k - 1].
	 */
	private int pos1 = 0;

	String[] units = { "gray (Wr=1, X-ray, gamma ray, electr.)",
			"gray (Wr=20, alpha particles)", "intensity millicurie",
			"joule/kilogram", "microsievert", "millirem", "millisievert",
			"rem (Roentgen eq. man)", "sievert", "square meter/square second" };

	/**
	 * Same list as units with "All available units" prepended, so each real unit sits one index
	 * higher here than in units.
	 */
	String[] to_units = { "All available units",
			"gray (Wr=1, X-ray, gamma ray, electr.)",
			"gray (Wr=20, alpha particles)", "intensity millicurie",
			"joule/kilogram", "microsievert", "millirem", "millisievert",
			"rem (Roentgen eq. man)", "sievert", "square meter/square second" };

	/**
	 * Label of the source unit used in the history event and the share text; convert overwrites it
	 * with the favorite's source unit in favorites mode.
	 */
	private CharSequence from_unit = units[0];

	ArrayList<Long> myArr = new ArrayList<Long>();
	private TableLayout tlayout;

	/**
	 * f1 and f2 are the saved favorite pairs as space-separated indices, f1 into units and f2 into
	 * to_units, paired by position; the pair "0" and "0" marks that none are saved, for example f1
	 * "6 0" with f2 "5 3" holds two pairs.
	 */
	private String f1;

	private String f2;

	private TextView undo_button;

	/**
	 * Labels for the favorite chooser dialog, rebuilt from fav1 and fav2 whenever the pairs
	 * change.
	 */
	String[] favunits = { "No favorites" };

	/**
	 * Index into fav1, fav2 and favunits of the favorite pair that convert uses.
	 */
	private int fav_pos = 0;
	/**
	 * fav1 and fav2 are f1 and f2 split into lists; they must stay the same length because both
	 * are read and removed at the same index.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True while the action bar list is on its second entry, which makes convert and refresh use
	 * the favorite pair instead of pos and pos1.
	 */
	private boolean infavs = false;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// darktheme check
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE)
				.getBoolean("theme_pref", false);
		// The theme is set before super.onCreate and setContentView so that the inflated views are
		// built with it.
		if (theme_pref) {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else
				setTheme(R.style.Theme_Sherlock);
		}
		super.onCreate(savedInstanceState);
		if (theme_pref) {
			setContentView(R.layout.layout_dark);
		} else
			setContentView(R.layout.layout);

		// final loading
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);

		// set up dropdown
		ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setDisplayShowTitleEnabled(false);

		// views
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
		// The row id must come from the launching intent's extras; every database read and write
		// below is keyed by it.
		mRowId = getIntent().getExtras().getLong("id");
		final Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);

		// These reads take the cursor's current row as returned by fetchDeck.
		isFavorite = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("fav"));

		usenum = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("used_num"));

		use_name = nCursor.getString(nCursor
				.getColumnIndexOrThrow("used"));

		pos = nCursor.getInt(nCursor
				.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor
				.getColumnIndexOrThrow("to_unit"));
		// Restores the source and target picked the last time this converter ran, since convert
		// stores them on each run.
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		precision_text.setText("No formatting");
		f1 = nCursor.getString(nCursor
				.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor
				.getColumnIndexOrThrow("to_fav"));
		// Splits the stored pair strings so index i of fav1 pairs with index i of fav2; with no
		// favorites each list holds the single entry "0".
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(radiation_dose.this,
                R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
        // Entry 0 shows the source and target rows and hides the favorite row; entry 1 does the
        // opposite. Both clear the input and the results so that a result from one mode is not
        // left showing in the other.
        ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
        	String[] items = getResources().getStringArray(R.array.opt_menu);
        	
			@Override
			public boolean onNavigationItemSelected(int itemPosition, long itemId) {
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
					// Only the pair "0" and "0" counts as empty, so a favorite whose source is
					// units[0] (f1 "0", f2 "3") is still listed.
					if (!f1.equals("0") || !f2.equals("0")) {//if there are favorites
						favunits = new String[fav1.size()];
						
						for (int i = 0; i < (fav1.size()); i++) {
							// The source label comes from units and the target label from
							// to_units, so fav1 "6" with fav2 "5" reads "millisievert ->
							// microsievert".
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						
						// the first favorite is shown, so it is also the selected one
						fav_pos = 0;
						favu.setText(favunits[0]);
					}
					else favu.setText("No favorites");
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
        
        // The "No favorites" label is used as the empty marker; tapping it only shows a hint,
        // otherwise it opens the favorite chooser.
        favu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(radiation_dose.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();

					// hide the keyboard
					InputMethodManager imm = (InputMethodManager) getSystemService(radiation_dose.this.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				else
					favunitOptions();

			}
		});
		// unit options
		unit_text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				unitOptions();
			}
		});

		// precision options
		precision_text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				precisionOptions();
			}
		});

		// unit options
		to_unit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tounitOptions();
			}
		});



		// go button
		placeholder.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Blank input shows a message and leaves cnum and the results as they are.
				if (!(first_edit.getText().toString()).equals("")) {
					String s = first_edit.getText().toString();
					// Input with slashes is divided left to right: "10/4/2" gives 10 / 4 / 2 =
					// 1.25. split drops trailing empty parts, so "3/" reads as 3, and a lone "/"
					// leaves no part. That, "/3" or any non-number shows a message
					// instead. A zero divisor gives Infinity or NaN.
					boolean p = s.contains("/") ? true : false;
					try {
					if (p == true) {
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
						cnum = Double.parseDouble((first_edit.getText())
								.toString());

					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(radiation_dose.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}

					// hide the keyboard
					InputMethodManager imm = (InputMethodManager) getSystemService(radiation_dose.this.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					Toast.makeText(radiation_dose.this, "One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	/**
	 * Returns the multipliers from the source unit pos to each entry of units, so result i is cnum
	 * * num[i]. For pos 6 (millisievert) entry 4 is 1000, making 2 millisievert give 2000
	 * microsievert; for pos 1 entry 8 is 20, so 1 alpha-particle gray gives 20 sievert. Rows 0, 2,
	 * 3, 8 and 9 hold the same numbers.
	 */
	private double[] getNums() {
		double[] num = new double[units.length];
		switch (pos) {
		case 0:
			num = new double[] {1, 0.05, 1, 1, 1000000, 100000, 1000, 100, 1, 1};
			break;
		case 1:
			num = new double[] {20, 1, 20, 20, 20000000, 2000000, 20000, 2000, 20, 20};
			break;
		case 2:
			num = new double[] {1, 0.05, 1, 1, 1000000, 100000, 1000, 100, 1, 1};
			break;
		case 3:
			num = new double[] {1, 0.05, 1, 1, 1000000, 100000, 1000, 100, 1, 1};
			break;
		case 4:
			num = new double[] {0.000001, 0.00000005, 0.000001, 0.000001, 1, 0.1, 0.001, 0.0001, 0.000001, 0.000001};
			break;
		case 5:
			num = new double[] {0.00001, 0.0000005, 0.00001, 0.00001, 10, 1, 0.01, 0.001, 0.00001, 0.00001};
			break;
		case 6:
			num = new double[] {0.001, 0.00005, 0.001, 0.001, 1000, 100, 1, 0.1, 0.001, 0.001};
			break;
		case 7:
			num = new double[] {0.01, 0.0005, 0.01, 0.01, 10000, 1000, 10, 1, 0.01, 0.01};
			break;
		case 8:
			num = new double[] {1, 0.05, 1, 1, 1000000, 100000, 1000, 100, 1, 1};
			break;
		case 9:
			num = new double[] {1, 0.05, 1, 1, 1000000, 100000, 1000, 100, 1, 1};
			break;
		}
		return num;
	}

	/**
	 * Builds one "unit: value" line per target from cnum, shows them in results in place of the go
	 * view, and records the run in the database; callers must set cnum first.
	 */
	private void convert() {
		// In favorites mode with nothing saved, it stops here without changing the display or the
		// database.
		if (infavs && favu.getText().toString().equals("No favorites")) {
			Toast.makeText(radiation_dose.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		StringBuilder builder = new StringBuilder();
		double[] num = getNums();
		
		// the unit that is converted from
		from_unit = units[pos];
		
		//handles favorites
		if (infavs) {
			// Borrows pos to fetch the favorite source's factor row from getNums, then puts the
			// user's pos back, so the non-favorite choice survives the favorite conversion.
			from_unit = units[(Integer.parseInt(fav1.get(fav_pos)))];
			// use the factors of the favorite's own from unit
			int current = pos;
			pos = Integer.parseInt(fav1.get(fav_pos));
			num = getNums();
			pos = current;
			// fav2 holds to_units indices, so 1 is subtracted to reach units and the factor row;
			// fav2 "5" gives units[4], the microsievert factor.
			if (prec)
				builder.append(units[(Integer.parseInt(fav2.get(fav_pos))-1)]+ ": "+ df.format((cnum * num[(Integer.parseInt(fav2.get(fav_pos))-1)])) + "\n");
			else
				builder.append(units[(Integer.parseInt(fav2.get(fav_pos))-1)]+ ": "+ (cnum * num[(Integer.parseInt(fav2.get(fav_pos))-1)]) + "\n");
		}
		//handles non-favorites
		else if (prec) {
			// Target 0 lists all ten units, one line each; any other target k gives the single
			// line for units[k - 1].
			if (pos1 == 0) {
				for (int i = 0; i < units.length; i++) {
					builder.append(units[i] + ":" + " " + df.format((cnum * num[i])) + "\n");
				}
			}else{
				builder.append(units[(pos1-1)] + ":" + " " + df.format((cnum * num[(pos1-1)])) + "\n");
			}
		} else {
			if (pos1 == 0) {
				for (int i = 0; i < units.length; i++) {
					builder.append(units[i] + ":" + " " + (cnum * num[i]) + "\n");
				}
			}else{
				builder.append(units[(pos1-1)] + ":" + " " + (cnum * num[(pos1-1)]) + "\n");
			}
		}
		// Time is kept in whole seconds; the same value goes to the use record and the event.
		long timestamp = System.currentTimeMillis() / 1000;
		// keeps track of how many times it's been converted
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		// Saves the current source and target so onCreate reopens with them; in favorites mode pos
		// is the restored user choice, not the favorite's.
		mDbHelper.updatePosition(mRowId, pos, pos1);

		// global timestamps
		final Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// Reads the converter's name again from the row so the history event can be labeled with
		// it.
		String title = nCursor.getString(nCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
		nCursor.close();
		// The event text keeps the raw input as typed, such as "10/4", not the parsed cnum.
		mDbHelper.createEvent(title, timestamp, (first_edit.getText().toString()) + " "+ from_unit + " equals:\n" +  builder.toString(), mRowId);
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
	}

	/**
	 * With the dark theme, the refresh, bookmark and favorite-unit icons are swapped for versions
	 * drawn for the dark action bar.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
		// darktheme check
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE)
				.getBoolean("theme_pref", false);
		if (theme_pref) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}
		return super.onCreateOptionsMenu(menu);
	}


	/**
	 * Lists the saved favorite pairs with nothing pre-checked; picking one makes it current,
	 * updates the label and, if there is input, reconverts with it at once.
	 */
	public void favunitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				fav_pos = item;
			favu.setText(favunits[fav_pos]);
				dialog.cancel();
				if (!(first_edit.getText().toString()).equals("")) {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/") ? true : false;
					try {
					if (p == true) {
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
						cnum = Double.parseDouble((first_edit.getText())
								.toString());

					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(radiation_dose.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}

					// hide the keyboard
					InputMethodManager imm = (InputMethodManager) getSystemService(radiation_dose.this.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Picking a target stores its to_units index in pos1, so index 0 selects all units, then
	 * reconverts when the input is not blank.
	 */
	public void tounitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				pos1 = item;
			to_unit.setText(to_units[pos1]);
				dialog.cancel();
				if (!(first_edit.getText().toString()).equals("")) {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/") ? true : false;
					try {
					if (p == true) {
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
						cnum = Double.parseDouble((first_edit.getText())
								.toString());

					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(radiation_dose.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}

					// hide the keyboard
					InputMethodManager imm = (InputMethodManager) getSystemService(radiation_dose.this.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Picking a source sets pos, which chooses the factor row, and reconverts when the input is
	 * not blank.
	 */
	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						pos = item;
						from_unit = units[item];
						unit_text.setText(from_unit);
						dialog.cancel();
						if (!(first_edit.getText().toString()).equals("")) {
							String s = first_edit.getText().toString();
							boolean p = s.contains("/") ? true : false;
							try {
							if (p == true) {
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
								cnum = Double.parseDouble((first_edit.getText())
										.toString());

							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(radiation_dose.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}

							// hide the keyboard
							InputMethodManager imm = (InputMethodManager) getSystemService(radiation_dose.this.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
						
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Entry 0 only clears prec and leaves df as it was; entries 1 to 12 set a pattern whose count
	 * of optional digits after the point is the most decimals shown, so "#,##0.##" prints
	 * 1234.5678 as "1,234.57". Trailing zeros are dropped because the digits are optional.
	 */
	public void precisionOptions() {
		final CharSequence[] items = { "No formatting", "2 decimal points", "3 decimal points", "4 decimal points",
				"5 decimal points", "6 decimal points",
				"7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						precision_text.setText(items[item]);

						// Each branch tests one index, so only the branch matching the picked
						// entry changes df.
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
						if (!(first_edit.getText().toString()).equals("")) {
							String s = first_edit.getText().toString();
							boolean p = s.contains("/") ? true : false;
							try {
							if (p == true) {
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
								cnum = Double.parseDouble((first_edit.getText())
										.toString());

							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(radiation_dose.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}

							// hide the keyboard
							InputMethodManager imm = (InputMethodManager) getSystemService(radiation_dose.this.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
						
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Buttons on the action bar
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_fav:
			// Writes the new flag to the database first, then mirrors it in isFavorite so the next
			// tap flips it back.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(radiation_dose.this, "Added to favorites",
						Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(radiation_dose.this, "Removed from favorites",
						Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.menu_share:
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// The value is always passed through df here, even when prec is false, followed by the
			// results text as shown.
			String shareBody = "";
			shareBody = (df.format(cnum) + " " + from_unit + " =" + "\n" + results
					.getText().toString());
			intent.putExtra(Intent.EXTRA_TEXT, shareBody + "");
			startActivity(Intent.createChooser(intent, "Share..."));
			return true;
		// Resets to the empty input state with the go view showing again, without touching the
		// database.
		case R.id.menu_clear:
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return true;
		case R.id.menu_refresh:
			// Repeats the current conversion from the typed input; in favorites mode an empty
			// favorite list is reported before the input is checked.
			if (infavs) {
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(radiation_dose.this, "No favorite units to convert",
							Toast.LENGTH_SHORT).show();
				}
				else if (!(first_edit.getText().toString()).equals("")) {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/") ? true : false;
					try {
					if (p == true) {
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
						cnum = Double.parseDouble((first_edit.getText())
								.toString());

					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(radiation_dose.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(radiation_dose.this, "One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				if (!(first_edit.getText().toString()).equals("")) {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/") ? true : false;
					try {
					if (p == true) {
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
						cnum = Double.parseDouble((first_edit.getText())
								.toString());

					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(radiation_dose.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(radiation_dose.this, "One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
				}
			}
			// hide the keyboard
			InputMethodManager imm = (InputMethodManager) getSystemService(radiation_dose.this.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		case R.id.fav_unit:
			// In favorites mode the action removes the pair at fav_pos; outside it, it saves the
			// current pos and pos1 as a new pair.
			if (infavs) {//if you're in the "favorites mode", it removes a fav1 and fav2 set
				if (!f1.equals("0") || !f2.equals("0")) {
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
					
					// either set to "0" or keep same
					if (fav1.size() == 0 && fav2.size() == 0) {
						fav1.add("0");
						fav2.add("0");
					}

					StringBuilder builder1 = new StringBuilder();
					StringBuilder builder2 = new StringBuilder();
					for (int i = 0; i < (fav1.size()); i++) {
						builder1.append(fav1.get(i) + " ");
						builder2.append(fav2.get(i) + " ");
					}
					// Joining with spaces and trimming gives the same format that onCreate splits,
					// for example "6 0" with no trailing space.
					f1 = (builder1.toString()).trim();
					f2 = (builder2.toString()).trim();
					
					// The labels are rebuilt and fav_pos is set back to 0, so the removed index is
					// no longer current.
					favunits = new String[fav1.size()];
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					
					// shows "No favorites" once none are left
					// fills all favorite units into an array if a favorite is saved
					if (!f1.equals("0") || !f2.equals("0")) {
						for (int i = 0; i < (fav1.size()); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						
						
						fav_pos = 0;
						favu.setText(favunits[fav_pos]);
					}
					else favu.setText("No favorites");
					Toast.makeText(radiation_dose.this, "Removed from favorite units",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(radiation_dose.this, "Nothing to remove",
							Toast.LENGTH_SHORT).show();
				}
			} else {//adds a fav set
				// A pair needs one specific target; with "All available units" selected nothing is
				// saved.
				if (pos1 == 0)
					Toast.makeText(radiation_dose.this, "For individual unit use only",
							Toast.LENGTH_SHORT).show();
				else {
					// When only the empty marker is stored, slot 0 is overwritten instead of
					// appended, so the marker does not turn into a pair.
					if (f1.equals("0") && f2.equals("0")) {
						fav1.set(0, Integer.toString(pos));
						fav2.set(0, Integer.toString(pos1));

						StringBuilder builder1 = new StringBuilder();
						StringBuilder builder2 = new StringBuilder();
						for (int i = 0; i < (fav1.size()); i++) {
							builder1.append(fav1.get(i) + " ");
							builder2.append(fav2.get(i) + " ");
						}
						f1 = (builder1.toString()).trim();
						f2 = (builder2.toString()).trim();

						mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()];
						for (int i = 0; i < (fav1.size()); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						favu.setText(favunits[0]);
					} else {
						fav1.add(Integer.toString(pos));
						fav2.add(Integer.toString(pos1));

						StringBuilder builder1 = new StringBuilder();
						StringBuilder builder2 = new StringBuilder();
						for (int i = 0; i < (fav1.size()); i++) {
							builder1.append(fav1.get(i) + " ");
							builder2.append(fav2.get(i) + " ");
						}
						f1 = (builder1.toString()).trim();
						f2 = (builder2.toString()).trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						
						favunits = new String[fav1.size()];
						for (int i = 0; i < (fav1.size()); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						
						favu.setText(favunits[0]);
					}
					Toast.makeText(radiation_dose.this, "Added to favorite units",
							Toast.LENGTH_SHORT).show();
				}
			}

			// hide the keyboard
			InputMethodManager imm2 = (InputMethodManager) getSystemService(radiation_dose.this.INPUT_METHOD_SERVICE);
			imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
