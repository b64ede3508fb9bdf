/*
 * Runs a screen that converts a whole number typed in one of eight bases (2, 3, 5, 8, 10, 12, 16
 * or 36) into one chosen base or into all the others, and records each conversion in a database.
 * Tapping the placeholder, choosing Refresh, or picking a target base or precision all run the
 * same blank check and parse block and then convert(). convert() re-reads the input text, parses
 * it with Integer.parseInt in the from-base pos, and renders each target through DecimaltoAnother
 * and Transpose. It then bumps the usage count, logs a history event through listDB and shows the
 * text. onCreate must run first, since it fills hex and opens the database that convert() and the
 * menu use; onDestroy closes it.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import java.util.Locale;

/**
 * Converts numbers between different number bases.
 * 
 */
public class number_bases extends SherlockActivity {

	ArrayList<Long> myArr = new ArrayList<Long>();
	// Fav
	private long isFavorite = 0;
	private long usenum;
	private String use_name;
	// Database
	private listDB mDbHelper;
	private long mRowId;
	// Shared Pref
	private String PREF_FILE_NAME = "PrefFile";
	// Number Formatting
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * Index into units is the from-base index pos; to_units has one extra leading "All available
	 * units" entry, so to_units[k] names the same base as units[k - 1].
	 */
	String[] units = { "Binary", "Ternary", "Quintal", "Octal", "Decimal",
			"Duodecimal", "Hexadecimal", "Base 36" };
	String[] to_units = { "All available units", "Binary", "Ternary",
			"Quintal", "Octal", "Decimal", "Duodecimal", "Hexadecimal",
			"Base 36" };
	/**
	 * Digit lookup table filled in onCreate, where hex[d + 1] holds the character for digit d (0
	 * to 35); slot 0 is never set.
	 */
	String[] hex = new String[37];
	private double cnum;
	/**
	 * Starts at "0" and is overwritten with the raw input on each conversion attempt that has no
	 * "/".
	 */
	private String typed = "0";
	private TextView first_text, third_text, value_text, unit_text, t1, t2;
	private EditText first_edit, second_edit, third_edit;
	private int mDay;
	private int mHour;
	private int mMinute;
	private int mMonth;
	private int mYear;
	private TextView placeholder, precision_text, to_unit, date_view, second_text;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private EditText results;
	private TableLayout tlayout;
	/**
	 * Selected from-base, 0 to 7, indexing units and the radix table in convert().
	 */
	private int pos = 0;
	/**
	 * Selected target, 0 for all bases or 1 to 8 for a single base; it is an index into to_units,
	 * not units.
	 */
	private int pos1 = 0;
	private TextView undo_button;
	private TableRow trow1, trow3;
	private Menu menu;
	/**
	 * Label of the from-base, used in the history text and the share text; it follows pos whenever
	 * unitOptions picks a base.
	 */
	private CharSequence from_unit = units[0];
	String curr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The dark-theme preference picks both the theme and the layout file, so the two checks
		// below must agree.
		Boolean theme_pref = (getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE)
				.getBoolean("theme_pref", false));
		if (theme_pref) {
			// Builds at or below FROYO get the light theme with a dark action bar instead of the
			// full dark theme.
			final int SDK_INT = Build.VERSION.SDK_INT;
			if (SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		}
		// The theme is set before super.onCreate and setContentView so the inflated views pick it
		// up.
		super.onCreate(savedInstanceState);
		if (theme_pref) {
			setContentView(R.layout.bases_dark);
		} else {
			setContentView(R.layout.bases);
		}
		final SpannableString s = new SpannableString("Bases");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);

		first_text = ((TextView) this.findViewById(R.id.Question_text));
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		t1 = ((TextView) this.findViewById(R.id.TextView01));
		// Both rows are hidden, so this screen shows only the from-base, to-base and precision
		// rows of the shared layout.
		trow1 = ((TableRow) this.findViewById(R.id.TableRow01));
		trow1.setVisibility(View.GONE);
		trow3 = ((TableRow) this.findViewById(R.id.TableRow03));
		trow3.setVisibility(View.GONE);
		t2 = ((TextView) this.findViewById(R.id.TextView06));
		t1.setText("Convert from base");
		t2.setText("Convert to base");
		// Each digit d is stored at d + 1, so hex[1] is "0" and hex[36] is "Z"; DecimaltoAnother
		// adds 1 to every digit it looks up.
		hex[1] = "0";
		hex[2] = "1";
		hex[3] = "2";
		hex[4] = "3";
		hex[5] = "4";
		hex[6] = "5";
		hex[7] = "6";
		hex[8] = "7";
		hex[9] = "8";
		hex[10] = "9";
		hex[11] = "A";
		hex[12] = "B";
		hex[13] = "C";
		hex[14] = "D";
		hex[15] = "E";
		hex[16] = "F";
		hex[17] = "G";
		hex[18] = "H";
		hex[19] = "I";
		hex[20] = "J";
		hex[21] = "K";
		hex[22] = "L";
		hex[23] = "M";
		hex[24] = "N";
		hex[25] = "O";
		hex[26] = "P";
		hex[27] = "Q";
		hex[28] = "R";
		hex[29] = "S";
		hex[30] = "T";
		hex[31] = "U";
		hex[32] = "V";
		hex[33] = "W";
		hex[34] = "X";
		hex[35] = "Y";
		hex[36] = "Z";

		unit_text.setText(units[0]);
		precision_text = ((TextView) findViewById(R.id.TextView03));
		to_unit = (TextView) findViewById(R.id.TextView05);
		// pos1 starts at 0, so the first label reads "All available units" and a first conversion
		// lists every other base.
		to_unit.setText(to_units[pos1]);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);

		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);

		// for favorites/recents
		mDbHelper = new listDB(this);
		// The helper is opened before the row is fetched here and stays open until onDestroy,
		// because convert() and the favourites menu write through it.
		mDbHelper.open();
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry extras with an "id" long naming this converter's row;
		// the favourite flag and usage count come from that row.
		mRowId = extras.getLong("id");

		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// The activity manages this cursor's lifecycle, so it is not closed here.
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor
				.getColumnIndexOrThrow("used"));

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

		// Needs non-blank input; blank input shows a toast and nothing is parsed or written.
		placeholder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks if the input field is empty
				if (!first_edit.getText().toString().equals("")) {

					// Input containing "/" is split and divided left to right into cnum, so
					// "6/3/2" gives 6, then 2, then 1.0. "/3" yields an empty first part that
					// Double.parseDouble rejects. A NumberFormatException from this loop or from
					// convert() lands in the catch below.
					try {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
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
						typed = first_edit.getText().toString();
					}
					// typed is only used by the share text. convert() reads the input in the
					// from-base.
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(number_bases.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}

					// The keyboard is hidden after both a successful and a failed conversion.
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					Toast toast = Toast.makeText(number_bases.this,
							"One or more required fields is blank",
							Toast.LENGTH_SHORT);
					toast.show();
				}
			}

		});
	}

	/**
	 * Builds one "Name: value" line per output base, then records and shows the text. Every
	 * Integer.parseInt here throws NumberFormatException when the text has a digit outside the
	 * from-base, a "/", or a value beyond int range (thirty-two binary ones, 4294967295, is too
	 * large). In that case nothing is written to the database and the previous result stays on
	 * screen.
	 */
	private void convert() {
		StringBuilder builder = new StringBuilder();

		// A picked base (pos1 above 0) gets its one line, from the same parse and DecimaltoAnother
		// calls as the "All available units" lines (pos1 0) below.
		if (pos1 > 0) {
			// Radix by units index. The from-base is radix[pos], and the target is radix[pos1 - 1]
			// because of the extra leading entry in to_units. With pos 6 and pos1 1, "FF" parses
			// as 255 in base 16 and prints as "Binary: 11111111".
			int[] radix = { 2, 3, 5, 8, 10, 12, 16, 36 };
			builder.append(to_units[pos1] + ": "
					+ DecimaltoAnother(
							Integer.parseInt(first_edit.getText()
									.toString(), radix[pos]), radix[pos1 - 1]) + "\n");
		}
		// For all bases, the from-base itself is left out, giving seven lines. The order is fixed
		// per branch and is not always ascending.
		if (pos1 == 0) {

			// From: Binary
			if (pos == 0) {
				// The input is re-read from first_edit for every line, not taken from cnum. It
				// must be digits valid in the from-base and fit in an int, or the caller shows
				// a message.
				builder.append("Ternary: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 2), 3) + "\n");
				builder.append("Quintal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 2), 5) + "\n");
				builder.append("Octal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 2), 8) + "\n");
				// The decimal line prints the parsed int directly, so a negative input such as
				// "-101" shows "Decimal: -5".
				builder.append("Decimal: "
						+ Integer.parseInt(first_edit.getText().toString(), 2)
						+ "\n");
				builder.append("Duodecimal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 2), 12) + "\n");
				builder.append("Hexadecimal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 2), 16) + "\n");
				builder.append("Base 36: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 2), 36) + "\n");
			}
			// From: Ternary
			if (pos == 1) {
				builder.append("Binary: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 3), 2) + "\n");
				builder.append("Quintal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 3), 5) + "\n");
				builder.append("Octal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 3), 8) + "\n");
				builder.append("Decimal: "
						+ Integer.parseInt(first_edit.getText().toString(), 3)
						+ "\n");
				builder.append("Duodecimal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 3), 12) + "\n");
				builder.append("Hexadecimal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 3), 16) + "\n");
				builder.append("Base 36: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 3), 36) + "\n");
			}
			// From: Quintal
			if (pos == 2) {
				builder.append("Binary: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 5), 2) + "\n");
				builder.append("Ternary: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 5), 3) + "\n");
				builder.append("Octal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 5), 8) + "\n");
				builder.append("Decimal: "
						+ Integer.parseInt(first_edit.getText().toString(), 5)
						+ "\n");
				builder.append("Duodecimal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 5), 12) + "\n");
				builder.append("Hexadecimal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 5), 16) + "\n");
				builder.append("Base 36: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 5), 36) + "\n");
			}
			// From: Octal
			if (pos == 3) {
				builder.append("Binary: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 8), 2) + "\n");
				builder.append("Ternary: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 8), 3) + "\n");
				builder.append("Quintal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 8), 5) + "\n");
				builder.append("Decimal: "
						+ Integer.parseInt(first_edit.getText().toString(), 8)
						+ "\n");
				builder.append("Duodecimal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 8), 12) + "\n");
				builder.append("Hexadecimal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 8), 16) + "\n");
				builder.append("Base 36: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 8), 36) + "\n");
			}
			// From: Decimal
			if (pos == 4) {
				builder.append("Binary: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 10), 2) + "\n");
				builder.append("Ternary: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 10), 3) + "\n");
				builder.append("Quintal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 10), 5) + "\n");
				builder.append("Octal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 10), 8) + "\n");
				builder.append("Duodecimal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 10), 12) + "\n");
				builder.append("Hexadecimal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 10), 16) + "\n");
				builder.append("Base 36: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 10), 36) + "\n");
			}
			// From: Duodecimal
			if (pos == 5) {
				builder.append("Binary: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 12), 2) + "\n");
				builder.append("Ternary: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 12), 3) + "\n");
				builder.append("Quintal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 12), 5) + "\n");
				// In this branch and the two after it, Octal comes after Decimal or Duodecimal
				// rather than in base order.
				builder.append("Decimal: "
						+ Integer.parseInt(first_edit.getText().toString(), 12)
						+ "\n");
				builder.append("Octal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 12), 8) + "\n");
				builder.append("Hexadecimal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 12), 16) + "\n");
				builder.append("Base 36: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 12), 36) + "\n");
			}
			// From: Hexadecimal
			if (pos == 6) {
				builder.append("Binary: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 16), 2) + "\n");
				builder.append("Ternary: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 16), 3) + "\n");
				builder.append("Quintal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 16), 5) + "\n");
				builder.append("Decimal: "
						+ Integer.parseInt(first_edit.getText().toString(), 16)
						+ "\n");
				builder.append("Duodecimal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 16), 12) + "\n");
				builder.append("Octal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 16), 8) + "\n");
				builder.append("Base 36: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 16), 36) + "\n");
			}
			// From: Base 36
			if (pos == 7) {
				builder.append("Binary: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 36), 2) + "\n");
				builder.append("Ternary: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 36), 3) + "\n");
				builder.append("Quintal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 36), 5) + "\n");
				builder.append("Decimal: "
						+ Integer.parseInt(first_edit.getText().toString(), 36)
						+ "\n");
				builder.append("Duodecimal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 36), 12) + "\n");
				builder.append("Octal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 36), 8) + "\n");
				builder.append("Hexadecimal: "
						+ DecimaltoAnother(
								Integer.parseInt(first_edit.getText()
										.toString(), 36), 16) + "\n");
			}
		}

		long timestamp;
		long timenum;
		// Time stuff
		timenum = System.currentTimeMillis();
		// The history timestamp is in whole seconds.
		timestamp = timenum / 1000L;

		// usenum is incremented before the call, so the stored count already includes this
		// conversion and later conversions keep counting from the in-memory value.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		// The row is read again only for its name, which titles the history event; this cursor is
		// closed right away because the activity does not manage it.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note
				.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The history text is the raw input, the from-base label and every result line, for
		// example "FF Hexadecimal equals:" followed by "Binary: 11111111".
		mDbHelper.createEvent(
				title,
				timestamp,
				first_edit.getText().toString() + " " + from_unit + " equals:\n"
						+ builder.toString(), mRowId);
		// Results replace the placeholder only after the database writes, so a parse failure
		// earlier leaves the view unchanged.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
	}

	/**
	 * Renders a non-negative int in base radix (2 to 36) by repeated division, collecting the
	 * lowest digit first and reversing at the end. Negative values go through Integer.toString and
	 * are upper-cased, so -5 in base 3 gives "-12". Zero skips the loop and returns "0".
	 */
	private String DecimaltoAnother(int N, int radix) {
		// Function converts decimal to hexadecimal, or any base up to 36
		if (N < 0)
			return Integer.toString(N, radix).toUpperCase(Locale.US);
		String s = "";
		int A = N;
		// Worked trace for 10 in base 2: remainders 0, 1, 0 give "010" while A falls 10, 5, 2, 1.
		// The final A adds "1" for "0101", and Transpose turns that into "1010".
		while (A >= radix) {
			int B = A % radix;
			A = (int) Math.floor(A / radix);
			// The +1 matches the layout of hex; digit 15 reads hex[16], which is "F".
			s = s + hex[B + 1];
		}
		// The last quotient is below radix and becomes the most significant digit.
		s = s + hex[A + 1];
		return Transpose(s);
	}

	/**
	 * Returns the characters of s in reverse order, taking one-character substrings from the end;
	 * an empty string gives "".
	 */
	private String Transpose(String s) {
		// Reverses a string, this function is used by DecimaltoAnother
		int N = s.length();
		String t = "";
		for (int i = 0; i < N; i++)
			t = t + s.substring(N - i - 1, N - i);
		return t;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The dark theme swaps in dark icons for the refresh and favourite items; the other items
		// keep the icons from the menu resource.
		getSupportMenuInflater().inflate(R.menu.card_menu, menu);
		Boolean theme_pref = (getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE)
				.getBoolean("theme_pref", false));

		if (theme_pref) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);

		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Toggles the favourite flag in the database and in isFavorite together, so a second tap
		// undoes the first.
		case R.id.menu_fav: {
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(number_bases.this, "Added to favorites",
						Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(number_bases.this, "Removed from favorites",
						Toast.LENGTH_SHORT).show();

			}
			return true;
		}
		case R.id.menu_share: {
			// Shares plain text through a chooser: the typed value, the from-base label and the
			// current result text, which is empty if nothing was converted or after Clear.
			Intent inte = new Intent(Intent.ACTION_SEND);
			inte.setType("text/plain");
			inte.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// typed keeps the last input as typed and starts at "0". Sharing before any
			// conversion sends "0" with the current from-base.
			inte.putExtra(Intent.EXTRA_TEXT,
					"" + typed + " " + from_unit + " =\n"
							+ results.getText().toString()); // Uses global
																// variable typed
			startActivity(Intent.createChooser(inte, "Share..."));
			return true;
		}
		case R.id.menu_clear: {
            /* Handles the Clear menu option */
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return true;
		}
		case R.id.menu_refresh: {
            /* Handles the Refresh menu option */
			if (!first_edit.getText().toString().equals("")) {

				try {
				String s = first_edit.getText().toString();
				boolean p = s.contains("/");
				if (p) {
					String[] parts = s.split("/");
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
					typed = first_edit.getText().toString();
				}
				convert();
				} catch (NumberFormatException e) {
					Toast.makeText(number_bases.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				}
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			} else {
				Toast toast = Toast.makeText(number_bases.this,
						"One or more required fields is blank",
						Toast.LENGTH_SHORT);
				toast.show();
			}

			return true;
		}
		}
		// Items not handled above return false without calling the superclass.
		return false;
	}

	/**
	 * Opens a single-choice list of from-bases with nothing preselected (-1).
	 */
	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");

		builder.setSingleChoiceItems(units, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						// Changing the from-base clears the input and hides results, so the old
						// digits are not re-parsed in the new base.
						pos = item;
						first_edit.setText("");
						from_unit = units[item];
						unit_text.setText(from_unit);
						dialog.cancel();
						results.setText("");
						results.setVisibility(View.GONE);
						placeholder.setVisibility(View.VISIBLE);

					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Picks the target base; the choice is stored in pos1 and applied at once.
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
						// With text present the conversion reruns in the new target; blank input
						// is skipped silently, without the blank-field toast.
						if (!first_edit.getText().toString().equals("")) {

							try {
							String s = first_edit.getText().toString();
							boolean p = s.contains("/");
							if (p) {
								String[] parts = s.split("/");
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
								typed = first_edit.getText().toString();
							}
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(number_bases.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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

	/**
	 * Replaces df with a pattern whose count of optional fraction digits matches the chosen label,
	 * then reruns the conversion when the input is not blank.
	 */
	public void precisionOptions() {

		final CharSequence[] items = { "2 decimal points", "3 decimal points",
				"4 decimal points", "5 decimal points", "6 decimal points",
				"7 decimal points", "8 decimal points", "9 decimal points",
				"10 decimal points", "15 decimal points",
				"20 decimal points", "50 decimal points" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int item) {
						precision_text.setText(items[item]);
						// Items 0 to 8 map to 2 to 10 '#' after the point; items 9, 10 and 11 give
						// 15, 20 and 50.
						if (item == 0)
							df = new DecimalFormat("#,##0.##");
						if (item == 1)
							df = new DecimalFormat("#,##0.###");
						if (item == 2)
							df = new DecimalFormat("#,##0.####");
						if (item == 3)
							df = new DecimalFormat("#,##0.#####");
						if (item == 4)
							df = new DecimalFormat("#,##0.######");
						if (item == 5)
							df = new DecimalFormat("#,##0.#######");
						if (item == 6)
							df = new DecimalFormat("#,##0.########");
						if (item == 7)
							df = new DecimalFormat("#,##0.#########");
						if (item == 8)
							df = new DecimalFormat("#,##0.##########");
						if (item == 9)
							df = new DecimalFormat("#,##0.###############");
						if (item == 10)
							df = new DecimalFormat("#,##0.####################");
						if (item == 11)
							df = new DecimalFormat("#,##0.##################################################");

						dialog.cancel();
						if (!first_edit.getText().toString().equals("")) {

							try {
							String s = first_edit.getText().toString();
							boolean p = s.contains("/");
							if (p) {
								String[] parts = s.split("/");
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
								typed = first_edit.getText().toString();
							}
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(number_bases.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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

	@Override
	protected void onDestroy() {
		// Closing the helper before super.onDestroy ends the database connection opened in
		// onCreate.
		mDbHelper.close();
		super.onDestroy();
	}
}
