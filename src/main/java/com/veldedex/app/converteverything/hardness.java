/*
 * Converts a hardness reading typed by the user from one of eleven source scales to one of three
 * target scales, using fixed formulas. onCreate loads the saved scale choices, favorite flag and
 * use count for one database row. The placeholder tap, the refresh menu item and each of the three
 * choice dialogs parse the input into cnum and then call convert. convert picks a formula from pos
 * and pos1 and shows the result either raw or through df, depending on prec. It then records the
 * use, the chosen scales and a history event in the database, through a helper opened in onCreate
 * and closed in onDestroy.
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
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class hardness extends SherlockActivity {
	private Menu menu;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView value_text;
	private TextView undo_button;
	private TextView unit_text;
	private TextView to_unit;
	private TextView precision_text;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private TableLayout tlayout;
	private TextView date_view;
	private TextView placeholder;

	/**
	 * Last parsed input value, shared by every parse site and by convert. The share action also
	 * reads it, so it keeps whatever the most recent parse left in it.
	 */
	private double cnum;
	/**
	 * Use count loaded from the used_num column; convert pre-increments it before writing it back,
	 * so the stored count includes the current use.
	 */
	private long usenum;
	/**
	 * Mirror of the fav column. The favorite menu item treats 0 as not favorite and any other
	 * value as favorite, and writes back only 0 or 1.
	 */
	private long isFavorite = 0;
	/**
	 * Row key taken from the launching intent; every database read and write in this activity is
	 * keyed by it.
	 */
	private long mRowId;
	private String use_name;

	/**
	 * Opened in onCreate before the first fetchDeck and closed in onDestroy; all reads and writes
	 * go through it.
	 */
	private listDB mDbHelper;

	// Calendar
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
    private int mMinute;
    
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;

	String curr;
	ArrayList<Long> myArr = new ArrayList<Long>();

	/**
	 * Preference file holding the theme_pref flag, read both in onCreate and when the options menu
	 * is built.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Starts with at most two fraction digits and is replaced by precisionOptions. convert uses it
	 * only while prec is true, but the share action always formats cnum with it.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	
	/**
	 * When false, convert appends the raw double; when true, it appends df's rounded text. It is
	 * not persisted, so each launch starts unformatted.
	 */
	private boolean prec = false;

	/**
	 * Source scales, indexed by pos. The eleven entries give pos a range of 0 to 10, and convert
	 * has one branch for each index.
	 */
	String[] units = new String[] { "HV: Vickers Hardness",
			"HB: Brinell Hardness 10 mm C-ball 3000 kgf",
			"HK: Knoop Hardness 500 gf and over",
			"HRA: Rockwell A Hardness 60 kgf.",
			"HRB: Rockwell B Hardness 100 kgf.",
			"HRC: Rockwell C Hardness 150 kgf.",
			"HRD: Rockwell D Hardness 100 kgf.",
			"HR15N: Rockwell Superficial 15 kgf.",
			"HR30N: Rockwell Superficial 30 kgf.",
			"HR45N: Rockwell Superficial 45 kgf.",
			"HSc: Scleroscope Hardness" };

	/**
	 * Target scales, indexed by pos1 from 0 to 2. Index 0, 1 and 2 here name the same scales as
	 * units[0], units[1] and units[5], which is why convert returns H1 unchanged for those pairs.
	 */
	String[] to_units = new String[] { "HV: Vickers Hardness",
			"HB: Brinell Hardness 10 mm C-Ball 3000 kgf",
			"HRC: Rockwell C Hardness 150 kgf." };

	/**
	 * These defaults only matter until onCreate overwrites them with the indexes stored in the
	 * database row.
	 */
	private int pos = 0;
	private int pos1 = 1;
	/**
	 * Must be kept equal to units[pos]; unitOptions updates both together. It labels the source
	 * value in the history event and in the shared text.
	 */
	private CharSequence from_unit = units[0];

	/**
	 * Applies the theme, wires the views and restores this row's state from the database before
	 * any conversion can run. The click listeners registered at the end are the only entry points
	 * into the parsing and convert path.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Pull the theme preference
		// Set theme based upon preferences
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		// Missing key yields false, which selects the default theme, layout and menu icons.
		Boolean theme_pref = settings.getBoolean("theme_pref", false);

		// setTheme must run before super.onCreate so the chosen theme applies to the views created
		// afterwards. Platform versions up to FROYO get the light theme with a dark action bar
		// instead.
		if (theme_pref) {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		}
		super.onCreate(savedInstanceState);

		// Load the layout based upon preferences
		if (theme_pref) {
			setContentView(R.layout.layout_dark);
		} else {
			setContentView(R.layout.layout);
		}

		// Set the title bar
		SpannableString s = new SpannableString("Hardness");
		// The span covers the whole title, from index 0 to s.length().
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);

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

		// Must be opened before fetchDeck below; it stays open for the life of the activity.
		mDbHelper = new listDB(this);
		mDbHelper.open();

		// Requires the launching intent to carry extras; Bundle.getLong returns 0 when the "id"
		// key is absent.
		Bundle extras = getIntent().getExtras();
		mRowId = extras.getLong("id");

		// The columns below are read without moving the cursor. Because a Cursor starts before its
		// first row, this relies on fetchDeck returning the cursor already positioned on the row.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);

		isFavorite = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("fav"));

		usenum = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("used_num"));

		use_name = nCursor.getString(nCursor
				.getColumnIndexOrThrow("used"));

		// These are the indexes saved by updatePosition in convert. They must be in range:
		// units[pos] and to_units[pos1] throw ArrayIndexOutOfBoundsException for a stored index
		// outside 0–10 or 0–2.
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));

		from_unit = units[pos];
		unit_text.setText(units[pos]);

		to_unit.setText(to_units[pos1]);

		// Matches the initial prec of false.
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

		to_unit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tounitOptions();
			}
		});

		// The placeholder doubles as the convert button. Blank input shows a toast instead of
		// converting, and convert hides the placeholder afterwards, so later reruns come from the
		// refresh item or the dialogs.
		placeholder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");

					// A value with slashes is divided left to right: "3/4/2" gives 0.375 and "6/0"
					// gives Infinity. split drops trailing empty parts, so "3/" reads as 3. An
					// empty leading part, as in "/4", shows a message instead. The same parsing is
					// repeated in refresh and in the three dialogs, and all copies must stay in step.
					try {
					if (p) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}

						// Convert them all to doubles
						Double[] deci = new Double[parts.length];

						// cnum is overwritten part by part. If a later part fails to parse, as in
						// "3/x", cnum keeps the partial value 3 when the toast is shown.
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);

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
						Toast.makeText(hardness.this, "Please enter a valid number",
								Toast.LENGTH_SHORT).show();
						return;
					}

					// Runs only after cnum holds the fully parsed value.
					convert();

					// Hides the keyboard only after a successful conversion; the parse-failure
					// path returns before reaching this point.
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					Toast toast = Toast.makeText(hardness.this,
							"One or more required fields is blank",
							Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		});
	}

	/**
	 * Picks a formula from the pos and pos1 pair and builds the result text in sb. It then writes
	 * the use count, the scale choice and a history event, and finally swaps the placeholder for
	 * the results field. A pair with no branch leaves sb empty, so an empty result is shown and
	 * recorded.
	 */
	private void convert() {
		StringBuilder sb = new StringBuilder();

		
		double result = 0;
		
		// Convert, since formulas are easier this way
		double H1 = cnum;
		
		// Both halves of this if/else hold the same formulas and differ only in how the result is
		// appended, so a formula change must be made in both.
		if(prec) {
			// Worked case for pos 0, pos1 1 with H1 = 200: 0.99 + 191.03 − 1.19458 gives
			// 190.82542, which df with two fraction digits shows as 190.83.
			if(pos == 0) {
				if(pos1 == 0) {
					// Its the same
					result = H1;
					sb.append(df.format(result));
				}
				
				if(pos1 == 1) {
					//equation
					result = 0.9900 + 0.955150 * H1 - 2.98645e-5 * H1 * H1;
					sb.append(df.format(result));
				}
				
				// An input of 0 makes the 6728.16 / H1 term infinite, so the result is negative
				// infinity rather than an exception.
				if(pos1 == 2) {
					// equation
					result = 31.49 + 0.0796683 * H1 - 3.55432e-5 * H1 * H1 - 6728.16 / H1;
					sb.append(df.format(result));
				}
			}
			
			if(pos == 1) {
				if(pos1 == 0) {
					//equation
					result = 15991.39446500025 - 0.06696914396691725 * Math.pow((57026861600.0 - 7466125.0 * H1), 0.5);
					sb.append(df.format(result));
				}
				
				if(pos1 == 1) {
					// Its the same
					result = H1;
					sb.append(df.format(result));
				}
				
				if(pos1 == 2) {
					// equation
					result = 18.1673 + 0.120388 * H1 - 6.94388e-5 * H1 * H1 - 4883.27 / H1;
					sb.append(df.format(result));
				}
				
			}
			
			if(pos == 2) {
				if(pos1 == 0) {
					// Horrid equation #1
					result = 0.70753 * H1 + 0.00193765 * H1 * H1 - 4.82e-6 * Math.pow(H1, 3) + 4.5e-9 * Math.pow(H1, 4) - 1.245e-12 * Math.pow(H1, 5);
					sb.append(df.format(result));
				}
				
				// Chained case: no2_s is the same quintic used for pos1 0 above, and that value is
				// then fed into the quadratic that pos 0 uses for pos1 1.
				if(pos1 == 1) {
					// Horrid equation #2
					double no2_s = 0.70753 * H1 + 0.00193765 * H1 * H1 - 4.82e-6 * Math.pow(H1, 3) + 4.5e-9 * Math.pow(H1, 4) - 1.245e-12 * Math.pow(H1, 5);
					// Put the answer of the first horrid equation into the equation to change it to HB
					result = 0.99 + 0.95515 * no2_s - 2.98645e-5 * no2_s * no2_s;
					sb.append(df.format(result));
				}
				
				if(pos1 == 2) {
					// equation
					result = 64.3102 + 0.00759497 * H1 + 1.13729e-5 * H1 * H1 - 11751.5 / H1;
					sb.append(df.format(result));
				}
			}
			
			if(pos == 3) {
				if(pos1 == 0) {
					// Horrid equation #1
					result = -13.1 -124.59 * H1 + 11.54448 * H1 * H1 - 0.40952 * Math.pow(H1, 3) + 0.00711577 * Math.pow(H1, 4) - 0.0000606438 * Math.pow(H1, 5) + 0.000000204752 * Math.pow(H1, 6);
					sb.append(df.format(result));
				}
				
				if(pos1 == 1) {
					// Horrid equation #2
					result = -642.6 + 44.161 * H1 - 0.91205 * H1 * H1 + 0.0069429 * Math.pow(H1, 3);
					sb.append(df.format(result));
				}
				
				if(pos1 == 2) {
					// equation
					result = -125.501 + 2.76747 * H1 - 0.00594178 * H1 * H1;
					sb.append(df.format(result));
				}
			}
			
			if(pos == 4) {
				if(pos1 == 0) {
					// Horrid equation #1
					double no2_s = 111.04 - 0.0013324 * Math.pow((5135200000.0 - 37527000 * H1), 0.5);
					H1 = no2_s;
					result = -13.1 -124.59 * H1 + 11.54448 * H1 * H1 - 0.40952 * Math.pow(H1, 3) + 0.00711577 * Math.pow(H1, 4) - 0.0000606438 * Math.pow(H1, 5) + 0.000000204752 * Math.pow(H1, 6);
					sb.append(df.format(result));
				}
				
				// No formula exists for this pair, so the literal text error is shown and also
				// stored in the history event.
				if(pos1 == 1) {
					// ERROR
					sb.append("error");
				}
				
				if(pos1 == 2) {
					// Horrid equation #1
					double no2_s = 111.04 - 0.0013324 * Math.pow((5135200000.0 - 37527000 * H1), 0.5);
					// no2_s from the same square-root step is passed to the quadratic used for pos
					// 3 with pos1 2.
					result = -125.501 + 2.76747 * no2_s  - 0.00594178 * no2_s * no2_s;
					sb.append(df.format(result));
				}
			}
			
			if(pos == 5) {
				if(pos1 == 0) {
					// equation
					result = 350.6884 - 20.7088 * H1 + 1.07680 * H1 * H1 - 0.01880 * Math.pow(H1, 3) + 0.00013687 * Math.pow(H1, 4);
					sb.append(df.format(result));
				}
				
				if(pos1 == 1) {
					// equation
					result = 118.6665 + 5.97210 * H1 - 0.0719 * H1 * H1 + 0.00198330 * Math.pow(H1, 3);
					sb.append(df.format(result));
				}
				
				if(pos1 == 2) {
					// Its the same
					result = H1;
					sb.append(df.format(result));
				}
			}
			
			if(pos == 6) {
				if(pos1 == 0) {
					// Horrid no. 2
					double no2_s = -32.0806 + 1.30193 * H1;
					H1 = no2_s;
					result = 350.6884 - 20.7088 * H1 + 1.07680 * H1 * H1 - 0.01880 * Math.pow(H1, 3) + 0.00013687 * Math.pow(H1, 4);
					sb.append(df.format(result));
				}
				
				if(pos1 == 1) {
					// Horrid no.2
					double no2_s = -32.0806 + 1.30193 * H1;
					H1 = no2_s;
					result = 118.6665 + 5.97210 * H1 - 0.0719 * H1 * H1 + 0.00198330 * Math.pow(H1, 3);
					sb.append(df.format(result));
				}
				
				if(pos1 == 2) {
					// equation
					result = -32.0806 + 1.30193 * H1;
					sb.append(df.format(result));
				}
			}
			
			if(pos == 7) {
				if(pos1 == 0) {
					// Horrid no. 2
					double no2_s = -374.666 + 12.7582 * H1 - 0.148317 * H1 * H1 + 0.000668816 * Math.pow(H1, 3);
					result = 350.6884 - 20.7088 * no2_s + 1.07680 * no2_s * no2_s - 0.01880 * Math.pow(no2_s, 3) + 0.00013687 * Math.pow(no2_s, 4);
					sb.append(df.format(result));
				}
				
				if(pos1 == 1) {
					// Horrid equation no.2
					double no2_s = -374.666 + 12.7582 * H1 - 0.148317 * H1 * H1 + 0.000668816 * Math.pow(H1, 3);
					result = 118.6665 + 5.97210 * no2_s  - 0.0719 * no2_s * no2_s + 0.00198330 * Math.pow(no2_s, 3);
					sb.append(df.format(result));
				}
				
				if(pos1 == 2) {
					// equation
					result = -374.666 + 12.7582 * H1 - 0.148317 * H1 * H1 + 0.000668816 * Math.pow(H1, 3);
					sb.append(df.format(result));
				}
			}
			
			if(pos == 8) {
				if(pos1 == 0) {
					// Horrid no. 2
					double no2_s = -26.039 + 1.11079 * H1;
					result = 350.6884 - 20.7088 * no2_s + 1.07680 * no2_s * no2_s - 0.01880 * Math.pow(no2_s, 3) + 0.00013687 * Math.pow(no2_s, 4);
					sb.append(df.format(result));
				}
				
				if(pos1 == 1) {
					// Horrid equation no.2
					double no2_s = -26.039 + 1.11079 * H1;
					result = 118.6665 + 5.97210 * no2_s  - 0.0719 * no2_s * no2_s + 0.00198330 * Math.pow(no2_s, 3);
					sb.append(df.format(result));
				}
				
				if(pos1 == 2) {
					// equation
					result = -26.039 + 1.11079 * H1;
					sb.append(df.format(result));
				}
			}
			
			if(pos == 9) {
				if(pos1 == 0) {
					// Horrid no. 2
					double no2_s = 3.18978 + 0.854135 * H1;
					result = 350.6884 - 20.7088 * no2_s + 1.07680 * no2_s * no2_s - 0.01880 * Math.pow(no2_s, 3) + 0.00013687 * Math.pow(no2_s, 4);
					sb.append(df.format(result));
				}
				
				if(pos1 == 1) {
					// Horrid equation no.2
					double no2_s = 3.18978 + 0.854135 * H1;
					result = 118.6665 + 5.97210 * no2_s  - 0.0719 * no2_s * no2_s + 0.00198330 * Math.pow(no2_s, 3);
					sb.append(df.format(result));
				}
				
				if(pos1 == 2) {
					// equation
					result = 3.18978 + 0.854135 * H1;
					sb.append(df.format(result));
				}
			}
			
			if(pos == 10) {
				if(pos1 == 0) {
					// Horrid no. 2
					double no2_s = 11.4708 + 0.961667 * H1- 0.00315195 * H1 * H1  - 697.208 / H1;
					result = 350.6884 - 20.7088 * no2_s + 1.07680 * no2_s * no2_s - 0.01880 * Math.pow(no2_s, 3) + 0.00013687 * Math.pow(no2_s, 4);
					sb.append(df.format(result));
				}
				
				if(pos1 == 1) {
					// Horrid equation no.2
					double no2_s = 11.4708 + 0.961667 * H1- 0.00315195 * H1 * H1  - 697.208 / H1;
					result = 118.6665 + 5.97210 * no2_s  - 0.0719 * no2_s * no2_s + 0.00198330 * Math.pow(no2_s, 3);
					sb.append(df.format(result));
				}
				
				if(pos1 == 2) {
					// equation
					result = 11.4708 + 0.961667 * H1- 0.00315195 * H1 * H1  - 697.208 / H1;
					sb.append(df.format(result));
				}
			}
		} else {
			if(pos == 0) {
				if(pos1 == 0) {
					// Its the same
					result = H1;
					sb.append(result);
				}
				
				if(pos1 == 1) {
					//equation
					result = 0.9900 + 0.955150 * H1 - 2.98645e-5 * H1 * H1;
					sb.append(result);
				}
				
				if(pos1 == 2) {
					// equation
					result = 31.49 + 0.0796683 * H1 - 3.55432e-5 * H1 * H1 - 6728.16 / H1;
					sb.append(result);
				}
			}
			
			if(pos == 1) {
				if(pos1 == 0) {
					//equation
					result = 15991.39446500025 - 0.06696914396691725 * Math.pow((57026861600.0 - 7466125.0 * H1), 0.5);
					sb.append(result);
				}
				
				if(pos1 == 1) {
					// Its the same
					result = H1;
					sb.append(result);
				}
				
				if(pos1 == 2) {
					// equation
					result = 18.1673 + 0.120388 * H1 - 6.94388e-5 * H1 * H1 - 4883.27 / H1;
					sb.append(result);
				}
				
			}
			
			if(pos == 2) {
				if(pos1 == 0) {
					// Horrid equation #1
					result = 0.70753 * H1 + 0.00193765 * H1 * H1 - 4.82e-6 * Math.pow(H1, 3) + 4.5e-9 * Math.pow(H1, 4) - 1.245e-12 * Math.pow(H1, 5);
					sb.append(result);
				}
				
				if(pos1 == 1) {
					// Horrid equation #2
					double no2_s = 0.70753 * H1 + 0.00193765 * H1 * H1 - 4.82e-6 * Math.pow(H1, 3) + 4.5e-9 * Math.pow(H1, 4) - 1.245e-12 * Math.pow(H1, 5);
					// Put the answer of the first horrid equation into the equation to change it to HB
					result = 0.99 + 0.95515 * no2_s - 2.98645e-5 * no2_s * no2_s;
					sb.append(result);
				}
				
				if(pos1 == 2) {
					// equation
					result = 64.3102 + 0.00759497 * H1 + 1.13729e-5 * H1 * H1 - 11751.5 / H1;
					sb.append(result);
				}
			}
			
			if(pos == 3) {
				if(pos1 == 0) {
					// Horrid equation #1
					result = -13.1 -124.59 * H1 + 11.54448 * H1 * H1 - 0.40952 * Math.pow(H1, 3) + 0.00711577 * Math.pow(H1, 4) - 0.0000606438 * Math.pow(H1, 5) + 0.000000204752 * Math.pow(H1, 6);
					sb.append(result);
				}
				
				if(pos1 == 1) {
					// Horrid equation #2
					result = -642.6 + 44.161 * H1 - 0.91205 * H1 * H1 + 0.0069429 * Math.pow(H1, 3);
					sb.append(result);
				}
				
				if(pos1 == 2) {
					// equation
					result = -125.501 + 2.76747 * H1 - 0.00594178 * H1 * H1;
					sb.append(result);
				}
			}
			
			if(pos == 4) {
				if(pos1 == 0) {
					// Horrid equation #1
					double no2_s = 111.04 - 0.0013324 * Math.pow((5135200000.0 - 37527000 * H1), 0.5);
					H1 = no2_s;
					result = -13.1 -124.59 * H1 + 11.54448 * H1 * H1 - 0.40952 * Math.pow(H1, 3) + 0.00711577 * Math.pow(H1, 4) - 0.0000606438 * Math.pow(H1, 5) + 0.000000204752 * Math.pow(H1, 6);
					sb.append(result);
				}
				
				if(pos1 == 1) {
					// ERROR
					sb.append("error");
				}
				
				if(pos1 == 2) {
					// Horrid equation #1
					double no2_s = 111.04 - 0.0013324 * Math.pow((5135200000.0 - 37527000 * H1), 0.5);
					result = -125.501 + 2.76747 * no2_s  - 0.00594178 * no2_s * no2_s;
					sb.append(result);
				}
			}
			
			if(pos == 5) {
				if(pos1 == 0) {
					// equation
					result = 350.6884 - 20.7088 * H1 + 1.07680 * H1 * H1 - 0.01880 * Math.pow(H1, 3) + 0.00013687 * Math.pow(H1, 4);
					sb.append(result);
				}
				
				if(pos1 == 1) {
					// equation
					result = 118.6665 + 5.97210 * H1 - 0.0719 * H1 * H1 + 0.00198330 * Math.pow(H1, 3);
					sb.append(result);
				}
				
				if(pos1 == 2) {
					// Its the same
					result = H1;
					sb.append(result);
				}
			}
			
			if(pos == 6) {
				if(pos1 == 0) {
					// Horrid no. 2
					double no2_s = -32.0806 + 1.30193 * H1;
					H1 = no2_s;
					result = 350.6884 - 20.7088 * H1 + 1.07680 * H1 * H1 - 0.01880 * Math.pow(H1, 3) + 0.00013687 * Math.pow(H1, 4);
					sb.append(result);
				}
				
				if(pos1 == 1) {
					// Horrid no.2
					double no2_s = -32.0806 + 1.30193 * H1;
					H1 = no2_s;
					result = 118.6665 + 5.97210 * H1 - 0.0719 * H1 * H1 + 0.00198330 * Math.pow(H1, 3);
					sb.append(result);
				}
				
				if(pos1 == 2) {
					// equation
					result = -32.0806 + 1.30193 * H1;
					sb.append(result);
				}
			}
			
			if(pos == 7) {
				if(pos1 == 0) {
					// Horrid no. 2
					double no2_s = -374.666 + 12.7582 * H1 - 0.148317 * H1 * H1 + 0.000668816 * Math.pow(H1, 3);
					result = 350.6884 - 20.7088 * no2_s + 1.07680 * no2_s * no2_s - 0.01880 * Math.pow(no2_s, 3) + 0.00013687 * Math.pow(no2_s, 4);
					sb.append(result);
				}
				
				if(pos1 == 1) {
					// Horrid equation no.2
					double no2_s = -374.666 + 12.7582 * H1 - 0.148317 * H1 * H1 + 0.000668816 * Math.pow(H1, 3);
					result = 118.6665 + 5.97210 * no2_s  - 0.0719 * no2_s * no2_s + 0.00198330 * Math.pow(no2_s, 3);
					sb.append(result);
				}
				
				if(pos1 == 2) {
					// equation
					result = -374.666 + 12.7582 * H1 - 0.148317 * H1 * H1 + 0.000668816 * Math.pow(H1, 3);
					sb.append(result);
				}
			}
			
			if(pos == 8) {
				if(pos1 == 0) {
					// Horrid no. 2
					double no2_s = -26.039 + 1.11079 * H1;
					result = 350.6884 - 20.7088 * no2_s + 1.07680 * no2_s * no2_s - 0.01880 * Math.pow(no2_s, 3) + 0.00013687 * Math.pow(no2_s, 4);
					sb.append(result);
				}
				
				if(pos1 == 1) {
					// Horrid equation no.2
					double no2_s = -26.039 + 1.11079 * H1;
					result = 118.6665 + 5.97210 * no2_s  - 0.0719 * no2_s * no2_s + 0.00198330 * Math.pow(no2_s, 3);
					sb.append(result);
				}
				
				if(pos1 == 2) {
					// equation
					result = -26.039 + 1.11079 * H1;
					sb.append(result);
				}
			}
			
			if(pos == 9) {
				if(pos1 == 0) {
					// Horrid no. 2
					double no2_s = 3.18978 + 0.854135 * H1;
					result = 350.6884 - 20.7088 * no2_s + 1.07680 * no2_s * no2_s - 0.01880 * Math.pow(no2_s, 3) + 0.00013687 * Math.pow(no2_s, 4);
					sb.append(result);
				}
				
				if(pos1 == 1) {
					// Horrid equation no.2
					double no2_s = 3.18978 + 0.854135 * H1;
					result = 118.6665 + 5.97210 * no2_s  - 0.0719 * no2_s * no2_s + 0.00198330 * Math.pow(no2_s, 3);
					sb.append(result);
				}
				
				if(pos1 == 2) {
					// equation
					result = 3.18978 + 0.854135 * H1;
					sb.append(result);
				}
			}
			
			if(pos == 10) {
				if(pos1 == 0) {
					// Horrid no. 2
					double no2_s = 11.4708 + 0.961667 * H1- 0.00315195 * H1 * H1  - 697.208 / H1;
					result = 350.6884 - 20.7088 * no2_s + 1.07680 * no2_s * no2_s - 0.01880 * Math.pow(no2_s, 3) + 0.00013687 * Math.pow(no2_s, 4);
					sb.append(result);
				}
				
				if(pos1 == 1) {
					// Horrid equation no.2
					double no2_s = 11.4708 + 0.961667 * H1- 0.00315195 * H1 * H1  - 697.208 / H1;
					result = 118.6665 + 5.97210 * no2_s  - 0.0719 * no2_s * no2_s + 0.00198330 * Math.pow(no2_s, 3);
					sb.append(result);
				}
				
				if(pos1 == 2) {
					// equation
					result = 11.4708 + 0.961667 * H1- 0.00315195 * H1 * H1  - 697.208 / H1;
					sb.append(result);
				}
			}
		}

		// Seconds since the epoch; the same value is passed to both updateUsed and createEvent.
		long timestamp = System.currentTimeMillis() / 1000;

		// Pre-increment makes the field and the stored value agree on the new count.
		mDbHelper.updateUsed(mRowId, "times", timestamp,
				++usenum);

		// Saves the current pair so the next onCreate restores the same scales.
		mDbHelper.updatePosition(mRowId, pos, pos1);

		// A fresh cursor read only for the title and closed at once, because it is not managed by
		// the activity.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String mTitle = note.getString(note
				.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();

		// The history text uses the input as typed, not cnum, followed by the source label, sb and
		// the target label.
		mDbHelper.createEvent(
				mTitle,
				timestamp,
				first_edit.getText().toString() + " " + from_unit + " equals:\n"
						+ sb.toString() + to_units[pos1], mRowId);

		// From here on the placeholder is gone, so reruns come from the refresh item or the
		// dialogs until clear shows it again.
		placeholder.setVisibility(View.GONE);

		results.setText(sb.toString());

		results.setVisibility(View.VISIBLE);
	}

	/**
	 * Re-reads theme_pref each time the menu is built; only the refresh and favorite icons have
	 * dark variants.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.card_menu, menu);

		// Set theme based upon preferences
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);

		if (theme_pref) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		}

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Passing -1 to setSingleChoiceItems leaves no item checked. A tap applies at once with no
	 * confirm button.
	 */
	public void tounitOptions() {
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(this);

		builder.setTitle("Choose...");

		builder.setSingleChoiceItems(to_units, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						// pos1 is changed before parsing, so a parse failure still keeps the new
						// target and only skips the conversion.
						pos1 = item;

						to_unit.setText(to_units[pos1]);

						dialog.cancel();

						// Manually trigger OnClick
						if (!first_edit.getText().toString().equals("")) {
							String s = first_edit.getText().toString();
							boolean p = s.contains("/");

							try {
							if (p) {
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}

								// Convert them all to doubles
								Double[] deci = new Double[parts.length];

								for (int i = 0; i < parts.length; i++) {
									deci[i] = Double.parseDouble(parts[i]);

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
								Toast.makeText(hardness.this, "Please enter a valid number",
										Toast.LENGTH_SHORT).show();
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
	 * Same flow as tounitOptions but for the source scale; pos and from_unit are set together so
	 * the labels and convert agree.
	 */
	public void unitOptions() {
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(this);

		builder.setTitle("Choose...");

		builder.setSingleChoiceItems(units, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						pos = item;

						from_unit = units[pos];

						unit_text.setText(from_unit);

						dialog.cancel();

						// Manually trigger OnClick
						if (!first_edit.getText().toString().equals("")) {
							String s = first_edit.getText().toString();
							boolean p = s.contains("/");

							try {
							if (p) {
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}

								// Convert them all to doubles
								Double[] deci = new Double[parts.length];

								for (int i = 0; i < parts.length; i++) {
									deci[i] = Double.parseDouble(parts[i]);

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
								Toast.makeText(hardness.this, "Please enter a valid number",
										Toast.LENGTH_SHORT).show();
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
	 * Each item sets prec and a df pattern, then reconverts the current input if there is any.
	 * Every '#' after the point allows one fraction digit, and trailing zeros are dropped.
	 */
	public void precisionOptions() {
		final CharSequence[] items = { "No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points" };

		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(this);

		builder.setTitle("Choose...");

		builder.setSingleChoiceItems(items, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						precision_text.setText(items[item]);
						
						// Clears prec but leaves df unchanged, so the share action keeps
						// formatting with the last chosen pattern.
						if(item == 0) {
							prec = false;
						}
					    // Items 1 to 9 allow 2 to 10 fraction digits. For example, "#,##0.###"
					    // shows 1234.5678 as 1,234.568 and 190.8 as 190.8, using the default
					    // locale's separators.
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
					    // The last three items jump to 15, 20 and 50 fraction digits.
					    if(item == 10) {
					    	prec = true;
					    	df = new DecimalFormat("#,##0.###############");
					    }
					    if(item == 11) {
					    	prec = true;
					    	df = new DecimalFormat("#,##0.####################");
					    }
					    if(item == 12) {
					    	prec = true;
					    	df = new DecimalFormat("#,##0.##################################################");
					    }
					    
						dialog.cancel();

						// Manually trigger OnClick
						if (!first_edit.getText().toString().equals("")) {
							String s = first_edit.getText().toString();
							boolean p = s.contains("/");

							try {
							if (p) {
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}

								// Convert them all to doubles
								Double[] deci = new Double[parts.length];

								for (int i = 0; i < parts.length; i++) {
									deci[i] = Double.parseDouble(parts[i]);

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
								Toast.makeText(hardness.this, "Please enter a valid number",
										Toast.LENGTH_SHORT).show();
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
	 * Handles the clear, refresh, favorite and share items; every handled item returns true.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// Resets only the visible fields; cnum, the stored counts and the history are left as they
		// are.
		case R.id.menu_clear:
			first_edit.setText("");
			results.setText("");

			results.setVisibility(View.GONE);

			placeholder.setVisibility(View.VISIBLE);
			return true;
		// Same parse-and-convert path as the placeholder tap, including the toast for blank input.
		case R.id.menu_refresh:
			if (!first_edit.getText().toString().equals("")) {
				String s = first_edit.getText().toString();
				boolean p = s.contains("/");

				try {
				if (p) {
					String[] parts = s.split("/");
					if (parts.length == 0) {
						throw new NumberFormatException();
					}

					// Convert them all to doubles
					Double[] deci = new Double[parts.length];

					for (int i = 0; i < parts.length; i++) {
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
				} catch (NumberFormatException e) {
					Toast.makeText(hardness.this, "Please enter a valid number",
							Toast.LENGTH_SHORT).show();
					// Returns true even on failure, so the menu event counts as handled.
					return true;
				}

				convert();

				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			} else {
				Toast toast = Toast.makeText(hardness.this,
						"One or more required fields is blank",
						Toast.LENGTH_SHORT);
				toast.show();
			}
			return true;
		// Writes the toggled flag to the database first, then updates the in-memory copy so the
		// next tap toggles back.
		case R.id.menu_fav:
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;

				Toast toast = Toast.makeText(hardness.this,
						"Added to favorites", Toast.LENGTH_SHORT);
				toast.show();
			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;

				Toast toast = Toast.makeText(hardness.this,
						"Removed from favorites", Toast.LENGTH_SHORT);
				toast.show();
			}
			return true;
		// Shares cnum through df whatever prec is set to, plus the current results text. With no
		// conversion yet, cnum is 0.0 and formats as 0, and the results text is empty.
		case R.id.menu_share:
			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			share.putExtra(
					Intent.EXTRA_TEXT,	"" + df.format(cnum) + " " + from_unit + " =\n"
							+ results.getText().toString());
			startActivity(Intent.createChooser(share, "Share..."));
			return true;
		}
		// Ids not matched above return false, so the selection is not consumed here.
		return false;

	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate; no database call may run after this.
		mDbHelper.close();
		super.onDestroy();
	}
}
