/*
 * Computes a room's floor area from a width and a depth typed in one chosen length unit, and lists
 * that area in each of five square units. onCreate picks the theme from a stored preference, then
 * loads the database row whose id came with the launching intent, restoring the favorite flag, the
 * use count and the last chosen unit index. The placeholder click, the unit and precision dialogs
 * and the refresh menu item each parse both fields into cnum and cnum2 and then call convert.
 * convert scales both lengths by the factor row from getNums, records the use and an event in the
 * database, and swaps the placeholder for the results. The database helper opened in onCreate is
 * closed in onDestroy.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class area_of_room extends SherlockActivity {
	private TextView first_text, second_text, third_text, value_text, unit_text,
			placeholder, precision_text;
	private EditText first_edit, results, second_edit, third_edit, depth_edit;
	private TextView date_view, undo_button;
	private Menu menu;
	private TableLayout tlayout;
	/**
	 * Parsed width (cnum) and depth (cnum2) in the selected unit; every handler writes both just
	 * before calling convert, and the share item formats cnum.
	 */
	private double cnum, cnum2;
	private int mYear, mMonth, mDay;
	private int mMinute, mHour;
	ArrayList<Long> myArr = new ArrayList<Long>();
	static final int DATE_DIALOG_ID = 0, TIME_DIALOG_ID = 1;
	private listDB mDbHelper;
	private long mRowId;
	/**
	 * Mirrors the row's "fav" column as 0 or 1 and is flipped together with the database by the
	 * favorite menu item.
	 */
	private long isFavorite = 0;
	private String use_name;
	/**
	 * Loaded from "used_num" and pre-incremented in convert, so the stored count rises by one per
	 * completed conversion.
	 */
	private long usenum;
	String curr;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Applied to results only while prec is true, but always used for the width in shared text;
	 * '#' digits are optional, so 1234.5678 prints as "1,234.57" and 1.5 prints as "1.5".
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private boolean prec = false;

	/**
	 * Order matters: pos picks a row in getNums, each loop index i picks a column of that row, and
	 * pos is what gets stored as "from_unit".
	 */
	String[] units = { "Feet", "Meters", "Yards", "Inches", "Centimeters" };
	private int pos = 0;
	private CharSequence from_unit = units[0];

	@Override
	protected void onCreate(Bundle icicle) {
		// The theme must be set before super.onCreate and setContentView, so the preference is
		// read first.
		SharedPreferences theme_sp = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = theme_sp.getBoolean("theme_pref", false);

		if (theme_pref == true) {
			// On FROYO or older the light theme with a dark action bar is used instead of the dark
			// Sherlock theme.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		}

		super.onCreate(icicle);

		// The same preference chooses the matching dark or light layout.
		if (theme_pref == true) {
			setContentView(R.layout.two_layout_dark);
		} else {
			setContentView(R.layout.two_layout);
		}

		SpannableString s = new SpannableString("Area");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);

		first_text = (TextView) findViewById(R.id.Question_text);
		first_text.setText("Width");
		((TextView) findViewById(R.id.TextView05)).setText("Depth");
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		precision_text = (TextView) findViewById(R.id.TextView03);

		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);
		depth_edit = (EditText) findViewById(R.id.EditText01);
		results = (EditText) findViewById(R.id.results);

		tlayout = (TableLayout) findViewById(R.id.TableLayout05);

		mDbHelper = new listDB(this);
		mDbHelper.open();
		// The launching intent must carry extras holding a long "id"; it keys every later database
		// read and write.
		Bundle extras = getIntent().getExtras();
		mRowId = extras.getLong("id");

		// The row supplies the favorite flag, use count, last use name and the stored unit index,
		// which must lie in 0..4 to index units.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);

		isFavorite = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor
				.getColumnIndexOrThrow("used"));
		pos = nCursor.getInt(nCursor
				.getColumnIndexOrThrow("from_unit"));

		unit_text.setText(units[pos]);
		from_unit = units[pos];

		// Matches the initial prec value of false, so raw numbers are shown until a precision is
		// picked.
		precision_text.setText("No formatting");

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

		placeholder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Both lengths are required, so a blank field only shows a message and nothing is
				// computed.
				if (first_edit.getText().toString().equals("")
						|| depth_edit.getText().toString().equals("")) {
					Toast.makeText(area_of_room.this,
							"One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
				} else {
					try {
					/* Calculating for the first edit */
					String s = first_edit.getText().toString();
					// A slash makes the text a chain of divisions: "3/4" gives 0.75 and "12/2/3"
					// gives 12 / 2 / 3 = 2.
					boolean p = s.contains("/");
					if (p == true) {
						String[] values = s.split("/");
						// Text made only of slashes, such as "/" or "//", splits into no parts and
						// is reported as not a number.
						if (values.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[values.length];
						for (int x = 0; x < values.length; x++) {
							// A part that is not a number, or an empty part as in "/4", shows a
							// message instead. A trailing slash, as in "3/", is dropped by split,
							// so the value is just 3.
							deci[x] = Double.parseDouble(values[x]);
							if (x == 0) {
								cnum = deci[x];
							} else {
								cnum = cnum / deci[x];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText()
								.toString());
					}

					/* Calculating for the second edit */
					s = depth_edit.getText().toString();
					p = s.contains("/");
					if (p == true) {
						String[] values = s.split("/");
						if (values.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[values.length];
						for (int x = 0; x < values.length; x++) {
							deci[x] = Double.parseDouble(values[x]);
							if (x == 0) {
								cnum2 = deci[x];
							} else {
								cnum2 = cnum2 / deci[x];
							}
						}
					} else {
						cnum2 = Double.parseDouble(depth_edit.getText()
								.toString());
					}

					// Reached only when both fields parse, so a bad entry leaves the previous
					// results and database untouched.
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(area_of_room.this,
								"One or more fields is not a valid number",
								Toast.LENGTH_SHORT).show();
					}
					// The keyboard is hidden whether the parse succeeded or failed.
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
	}

	/**
	 * Returns the factor that turns one length in units[pos] into each unit of units, in the same
	 * order; for feet the meter factor is 0.3048.
	 */
	private double[] getNums() {
		// Each case from 0 to 4 replaces this array, so only a pos outside that range returns all
		// zeros.
		double[] num = new double[units.length];
		switch (pos) {
		case 0:// FEET
			num = new double[] { 1.0, // feet
					0.3048, // meters
					0.33333333333, // yards
					12.0, // inches
					30.48 }; // centimeters
			break;
		case 1:// METERS
			num = new double[] { 3.280839895, // feet
					1.0, // meters
					1.0936132983, // yards
					39.37007874, // inches
					100.0 }; // centimeters
			break;
		case 2:// YARDS
			num = new double[] { 3.0, // feet
					0.9144, // meters
					1.0, // yards
					36.0, // inches
					91.44 }; // centimeters
			break;
		case 3:// INCHES
			num = new double[] { 0.083333333333, // feet
					0.0254, // meters
					0.027777777778, // yards
					1.0, // inches
					2.54 }; // centimeters
			break;
		case 4:// CENTIMETERS
			num = new double[] { 0.03280839895, // feet
					0.01, // meters
					0.010936132983, // yards
					0.3937007874, // inches
					1.0 }; // centimeters
			break;
		}
		return num;
	}

	private void convert() {
		StringBuilder builder = new StringBuilder();
		double[] ds = new double[units.length];
		double[] num = getNums();

		// prec chooses between df formatting and the raw Double text for each line.
		if (prec == true) {
			for (int i = 0; i < units.length; i++) {
				// The factor is applied to each side before multiplying, which squares it: 10 ft
				// by 12 ft gives 3.048 m times 3.6576 m, about 11.148 square meters.
				ds[i] = cnum * num[i] * (cnum2 * num[i]);
				builder.append(String.valueOf(df.format(ds[i])) + " Square "
						+ units[i] + "\n");
			}
		} else {
			for (int i = 0; i < units.length; i++) {
				ds[i] = cnum * num[i] * (cnum2 * num[i]);
				builder.append(String.valueOf(ds[i]) + " Square " + units[i]
						+ "\n");
			}
		}

		// One timestamp in seconds is shared by the use record and the event so the two agree.
		long times = System.currentTimeMillis() / 1000;
		// ++usenum updates the field before it is passed, keeping the in-memory count equal to the
		// stored one.
		mDbHelper.updateUsed(mRowId, "times", times, ++usenum);
		// Stores the current unit index so the next onCreate restores the same unit.
		mDbHelper.updatePosition(mRowId, pos, pos);

		// The title is read from a fresh cursor that is not managed by the activity, so it is
		// closed right after use.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		String title = nCursor.getString(nCursor
				.getColumnIndexOrThrow(listDB.KEY_NAME));
		nCursor.close();

		// The event text uses the fields as typed, so a fraction like "3/4" is recorded as written
		// rather than as 0.75.
		mDbHelper.createEvent(
				title,
				times,
				first_edit.getText().toString() + " " + from_unit + " width"
						+ " by " + depth_edit.getText().toString() + " "
						+ from_unit + " depth" + " equals:\n"
						+ builder.toString(), mRowId);

		// The placeholder doubles as the calculate button; once hidden here, only the clear menu
		// item brings it back, and recalculation then goes through refresh or the dialogs.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.card_menu, menu);

		SharedPreferences theme_sp = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = theme_sp.getBoolean("theme_pref", false);

		// With the dark theme the refresh and favorite items get dark icons to match the action
		// bar.
		if (theme_pref == true) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		}
		return (super.onCreateOptionsMenu(menu));
	}

	/**
	 * Lists units with none preselected (-1); picking one changes the unit and, if both fields
	 * have text, recomputes at once.
	 */
	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						// pos and from_unit are updated before the recalculation below, so convert
						// reads the new factor row and labels.
						pos = item;
						from_unit = units[item];
						unit_text.setText(from_unit);
						dialog.cancel();

						// With a blank field the label still changes, but nothing is computed and
						// no message is shown.
						if (first_edit.getText().toString().equals("")
								|| depth_edit.getText().toString().equals("")) {
							// DO NOTHING
						} else {
							try {
							/* Calculating for the first edit */
							String s = first_edit.getText().toString();
							boolean p = s.contains("/");
							if (p == true) {
								String[] values = s.split("/");
								if (values.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[values.length];
								for (int x = 0; x < values.length; x++) {
									deci[x] = Double.parseDouble(values[x]);
									if (x == 0) {
										cnum = deci[x];
									} else {
										cnum = cnum / deci[x];
									}
								}
							} else {
								cnum = Double.parseDouble(first_edit.getText()
										.toString());
							}

							/* Calculating for the second edit */
							s = depth_edit.getText().toString();
							p = s.contains("/");
							if (p == true) {
								String[] values = s.split("/");
								if (values.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[values.length];
								for (int x = 0; x < values.length; x++) {
									deci[x] = Double.parseDouble(values[x]);
									if (x == 0) {
										cnum2 = deci[x];
									} else {
										cnum2 = cnum2 / deci[x];
									}
								}
							} else {
								cnum2 = Double.parseDouble(depth_edit.getText()
										.toString());
							}

							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(area_of_room.this,
										"One or more fields is not a valid number",
										Toast.LENGTH_SHORT).show();
							}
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
	 * Maps each choice to a DecimalFormat pattern with that many optional decimal digits; because
	 * '#' drops trailing zeros, "2 decimal points" shows 2.5 as "2.5".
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

						// The checks are independent, and with items indexed 0 to 12 exactly one
						// of them matches.
						if (item == 0) {// No formatting
							// "No formatting" only clears prec and keeps the last df, which the
							// share item still uses for the width.
							prec = false;
						}
						if (item == 1) {// 2 decimal points
							prec = true;
							df = new DecimalFormat("#,##0.##");
						}
						if (item == 2) {// 3 decimal points
							prec = true;
							df = new DecimalFormat("#,##0.###");
						}
						if (item == 3) {// 4 decimal points
							prec = true;
							df = new DecimalFormat("#,##0.####");
						}
						if (item == 4) {// 5 decimal points
							prec = true;
							df = new DecimalFormat("#,##0.#####");
						}
						if (item == 5) {// 6 decimal points
							prec = true;
							df = new DecimalFormat("#,##0.######");
						}
						if (item == 6) {// 7 decimal points
							prec = true;
							df = new DecimalFormat("#,##0.#######");
						}
						if (item == 7) {// 8 decimal points
							prec = true;
							df = new DecimalFormat("#,##0.########");
						}
						if (item == 8) {// 9 decimal points
							prec = true;
							df = new DecimalFormat("#,##0.#########");
						}
						if (item == 9) {// 10 decimal points
							prec = true;
							df = new DecimalFormat("#,##0.##########");
						}
						if (item == 10) {// 15 decimal points
							prec = true;
							df = new DecimalFormat("#,##0.###############");
						}
						if (item == 11) {// 20 decimal points
							prec = true;
							df = new DecimalFormat("#,##0.####################");
						}
						if (item == 12) {// 50 decimal points
							prec = true;
							df = new DecimalFormat(
									"#,##0.##################################################");
						}
						// The dialog is closed before recalculating, so a parse error message
						// appears after it is gone.
						dialog.cancel();

						// As in the unit dialog, a blank field only updates the label.
						if (first_edit.getText().toString().equals("")
								|| depth_edit.getText().toString().equals("")) {
							// DO NOTHING
						} else {
							try {
							/* Calculating for the first edit */
							String s = first_edit.getText().toString();
							boolean p = s.contains("/");
							if (p == true) {
								String[] values = s.split("/");
								if (values.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[values.length];
								for (int x = 0; x < values.length; x++) {
									deci[x] = Double.parseDouble(values[x]);
									if (x == 0) {
										cnum = deci[x];
									} else {
										cnum = cnum / deci[x];
									}
								}
							} else {
								cnum = Double.parseDouble(first_edit.getText()
										.toString());
							}

							/* Calculating for the second edit */
							s = depth_edit.getText().toString();
							p = s.contains("/");
							if (p == true) {
								String[] values = s.split("/");
								if (values.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[values.length];
								for (int x = 0; x < values.length; x++) {
									deci[x] = Double.parseDouble(values[x]);
									if (x == 0) {
										cnum2 = deci[x];
									} else {
										cnum2 = cnum2 / deci[x];
									}
								}
							} else {
								cnum2 = Double.parseDouble(depth_edit.getText()
										.toString());
							}

							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(area_of_room.this,
										"One or more fields is not a valid number",
										Toast.LENGTH_SHORT).show();
							}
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
	 * Handles favorite, share, clear and refresh; any other item returns false.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_fav:
			// Flips the flag in both the database and the field, so repeated taps alternate
			// between added and removed.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1L);
				isFavorite = 1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT)
						.show();
			} else {
				mDbHelper.updateFav(mRowId, 0L);
				isFavorite = 0;
				Toast.makeText(this, "Removed from favorites",
						Toast.LENGTH_SHORT).show();
			}
			return true;

		case R.id.menu_share:
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			// The shared text puts the df-formatted width before the results text, so a blank
			// result shares only the width and unit.
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			shareIntent.putExtra(Intent.EXTRA_TEXT, df.format(cnum) + " "
					+ from_unit + " =\n" + results.getText().toString());
			startActivity(Intent.createChooser(shareIntent, "Share..."));
			return true;

		case R.id.menu_clear:
			// Clears the inputs and results and shows the placeholder again, while cnum and cnum2
			// keep their last values.
			first_edit.setText("");
			depth_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return true;

		case R.id.menu_refresh:
			// Runs the same blank check, parse and convert as the placeholder click, so results
			// reflect whatever is in the fields now.
			if (first_edit.getText().toString().equals("")
					|| depth_edit.getText().toString().equals("")) {
				Toast.makeText(area_of_room.this,
						"One or more required fields is blank",
						Toast.LENGTH_SHORT).show();
			} else {
				try {
				/* Calculating for the first edit */
				String s = first_edit.getText().toString();
				boolean p = s.contains("/");
				if (p == true) {
					String[] values = s.split("/");
					if (values.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[values.length];
					for (int x = 0; x < values.length; x++) {
						deci[x] = Double.parseDouble(values[x]);
						if (x == 0) {
							cnum = deci[x];
						} else {
							cnum = cnum / deci[x];
						}
					}
				} else {
					cnum = Double.parseDouble(first_edit.getText().toString());
				}

				/* Calculating for the second edit */
				s = depth_edit.getText().toString();
				p = s.contains("/");
				if (p == true) {
					String[] values = s.split("/");
					if (values.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[values.length];
					for (int x = 0; x < values.length; x++) {
						deci[x] = Double.parseDouble(values[x]);
						if (x == 0) {
							cnum2 = deci[x];
						} else {
							cnum2 = cnum2 / deci[x];
						}
					}
				} else {
					cnum2 = Double.parseDouble(depth_edit.getText().toString());
				}

				convert();
				} catch (NumberFormatException e) {
					Toast.makeText(area_of_room.this,
							"One or more fields is not a valid number",
							Toast.LENGTH_SHORT).show();
				}
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			}
			// The refresh item counts as handled even when a message replaced the calculation.
			return true;
		}

		return false;
	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate; the activity makes no database calls after this.
		mDbHelper.close();
		super.onDestroy();
	}
}
