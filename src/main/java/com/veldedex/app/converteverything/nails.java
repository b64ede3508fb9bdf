/*
 * Estimates how many pounds of nails a count needs. The user picks a style from units (pos) and a
 * type from focal_length (pos1), then types the count into edit_months. convert divides the count
 * by the entry at pos1 in that style's table and shows the quotient, formatted by df. The picker
 * dialogs change pos, pos1 or df and then may call convert again, so these fields are state that
 * the dialogs and convert share. onCreate opens mDbHelper and loads the intent's row, each
 * completed convert bumps that row's use counter and logs an event, and onDestroy closes the
 * helper.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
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
import java.util.Date;

/**
 * Extends SherlockActivity, so the action bar and the menu inflater come from ActionBarSherlock
 * (getSupportActionBar, getSupportMenuInflater), not from the platform activity.
 */
public class nails extends SherlockActivity {

	
	ArrayList<Long> myArr = new ArrayList<Long>();
	private int days = 0;
	private int weeks = 0;
	private int months = 0;
	private int years = 0;

	/**
	 * edit_months holds the nail count. edit_days and edit_weeks are hidden in onCreate and in
	 * every style branch but are still parsed when they hold text. edit_years is only looked up
	 * and cleared.
	 */
	private EditText edit_days;
	private EditText edit_weeks;
	private EditText edit_months;
	private EditText edit_years;
	private EditText edit5;
	/**
	 * Shows the sentence built by convert. It takes turns with placeholder: convert hides
	 * placeholder and shows results, and both unitOptions and the clear menu item reverse that.
	 * Its text is also what gets shared and what createEvent stores.
	 */
	private EditText results;
	/**
	 * Shows the chosen style and opens the style picker. Its window token is the one used to hide
	 * the soft keyboard after each conversion.
	 */
	private TextView first_edit;
	private TextView presText;
	private EditText second_edit;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView unit_text;
	private TextView value_text;
	/**
	 * Tap target that runs a conversion. It stays visible until a result appears.
	 */
	private TextView placeholder;
	private TextView date_view;
	private TextView precision_text;
	private TextView text1;
	private TextView text2;
	private TextView text4;
	private TextView text3;
	private TextView t1;
	private TextView t2;
	private TextView t3;
	private TextView undo_button;
	private EditText third_edit;
	private TableRow precisionrow;
	private TableRow trow1;
	private TableRow trow2;
	private TableRow trow3;
	private TableRow trow5;
	private TableRow trow4;
	private TableLayout tlayout;
	String curr;
	static final int TIME_DIALOG_ID = 1;
	static final int DATE_DIALOG_ID = 0;
	private int mYear, mMonth, mDay, mHour, mMinute;
	private Menu menu;
	/**
	 * Opened in onCreate and closed in onDestroy. All row reads, use-count updates, event inserts
	 * and favorite writes between those two calls go through it.
	 */
	private listDB mDbHelper;
	/**
	 * Id taken from the launching intent's "id" extra. Every database call in this class targets
	 * this row.
	 */
	private long mRowId;
	/**
	 * Copy of the row's fav column, held as 0 or 1. The menu toggle flips it and writes it back,
	 * so the next tap knows which way to switch.
	 */
	private long isFavorite = 0;
	/**
	 * Loaded from used_num. convert pre-increments it before writing, so a stored 4 becomes 5 and
	 * 5 is what gets saved.
	 */
	private long usenum;
	private long start_date;
	private String use_name;
	/**
	 * Private preferences file that supplies the theme_pref flag to onCreate and
	 * onCreateOptionsMenu.
	 */
	private String PREF_FILE_NAME = "PrefFile";

	/**
	 * Formats the pounds figure. The default pattern keeps up to three optional decimals and
	 * groups thousands, so 1234.56789 shows as 1,234.568. precisionOptions replaces this
	 * formatter.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.###");

	/**
	 * Style names. The chosen index becomes pos, which selects both the divisor table in convert
	 * and the type list that unitOptions installs.
	 */
	String[] units = { "Barb Shank", "Standard Box", "Finishing Nails", "Roof Barb Shank", "Roof Smooth Shank", "Smooth Shank" };

	double[] film_values = { 0.019, 0.3 };

	/**
	 * Type labels for the current style, shown on t1 and picked into pos1. The initial array
	 * belongs to style 0. unitOptions swaps in a new array for each style, so pos1 indexes both
	 * this list and that style's table in convert.
	 */
	String[] focal_length = { "2D Penny, 15 Gauge, Stainless Steel",
			"N/A Penny, 14 Gauge, Silicon Bronze", "3D Penny, 14 Gauge, Silicon Bronze", "3D Penny, 14 Gauge, Stainless Steel",
			"N/A Penny, 12 Gauge, Silicon Bronze", "4D Penny, 12 Gauge, Silicon Bronze", "4D Penny, 12 Gauge, Stainless Steel", "5D Penny, 12 Gauge, Stainless Steel", 
			"6D Penny, 11 Gauge, Stainless Steel", "N/A Penny, 10 Gauge, Silicon Bronze", "8D Penny, 10 Gauge, Silicon Bronze", "8D Penny, 10 Gauge, Stainless Steel", 
			"10D Penny, 9 Gauge, Silicon Bronze", "10D Penny, 9 Gauge, Stainless Steel", "16D Penny, 8 Gauge, Silicon Bronze", "16D Penny, 8 Gauge, Stainless Steel", 
			"20D Penny, 6 Gauge, Silicon Bronze", "20D Penny, 6 Gauge, Stainless Steel", "30D Penny, 5 Gauge, Silicon Bronze", "30D Penny, 5 Gauge, Stainless Steel", 
			"40D Penny, 4 Gauge, Silicon Bronze", "40D Penny, 4 Gauge, Stainless Steel" };
	double[] font_value = { 1.0, .946, 1.277,
			1.243, 1.13, 1.212 };

	/**
	 * Labels for the t2 picker. The choice is stored in pos2 and shown on t2.
	 */
	String[] fstop = { "12", "10", "11", "13", "14" };
	double[] font_size = { 1.0, 1.522, 1.206,
			.859, .789 };

	double[] line_spacing = { 1.0, 1.267, 1.644 };

	double[] words_values = { 130, 100, 160 };
	double[] fstop_values = { 1.0, 64 };

	/**
	 * pos is the style index and pos1 the type index, and together they pick the divisor in
	 * convert. pos2 and pos3 record the fstop and measure picks. All four start at 0, which
	 * matches the labels set in onCreate.
	 */
	private int pos = 0;
	private int pos1 = 0;
	private int pos2 = 0;
	private int pos3 = 0;
	/**
	 * Name of the last picked style, copied onto first_edit.
	 */
	private CharSequence from_unit = units[0];
	/**
	 * Labels for the t3 picker, with the pick stored in pos3.
	 */
	private String[] measure = { "single", "1.5", "double" };
	/**
	 * Parsed input values: cnum3 comes from edit_months, and cnum and cnum2 come from the hidden
	 * days and weeks fields. Because they are fields, a value keeps its old contents whenever its
	 * input is empty.
	 */
	private double cnum;
	private double cnum2;
	private double cnum3;
	private double cnum4;
	private double cnum5;
	/**
	 * Divisors for style 0, one per entry of the initial type list (22 each). The count divided by
	 * the entry is reported in pounds, so a count of 1600 with pos1 0 gives 1600 / 800.0 = 2,
	 * shown as "You will need about 2 lbs of nails."
	 */
	private double[] barb_shank = {800.0, 573.0, 458.0, 490.0, 265.0, 221.0, 235.0, 200.0, 149.0, 110.0, 88.0, 98.0, 59.0, 66.0, 41.0, 46.0, 24.0, 27.0, 20.0, 20.0, 16.0, 17.0};
	/**
	 * Divisors for style 1, matching the four types unitOptions installs for it.
	 */
	private double[] standard = {245.0, 115.0, 99.0, 69.0};
	/**
	 * Divisors for style 2, matching its five types.
	 */
	private double[] finishing = {630.0, 288.0, 196.0, 124.0, 87.0};
	/**
	 * Divisors for style 3, matching its sixteen types.
	 */
	private double[] roofing_barb = {290.0, 231.0, 223.0, 205.0, 188.0, 166.0, 152.0, 146.0, 136.0, 131.0, 122.0, 118.0, 83.0, 89.0, 70.0, 74.0};
	/**
	 * Divisors for style 4, matching its thirty types.
	 */
	private double[] smooth_roof = {401.0, 288.0, 605.0, 220.0, 236.0, 197.0, 491.0, 188.0, 202.0, 169.0, 417.0, 123.0, 139.0, 157.0, 145.0, 368.0, 112.0, 133.0, 149.0, 124.0, 336.0, 105.0, 118.0, 110.0, 274.0, 81.0, 85.0, 62.0, 66.0, 55.0};
	/**
	 * Divisors for style 5, matching its thirty-seven types.
	 */
	private double[] smooth_shank = {2225.0, 689.0, 760.0, 573.0, 586.0, 1375.0, 421.0, 477.0, 800.0, 204.0, 229.0, 162.0, 182.0, 425.0, 130.0, 147.0, 230.0, 83.0, 94.0, 165.0, 55.0, 63.0, 52.0, 59.0, 120.0, 40.0, 44.0, 78.0, 23.0, 25.0, 18.0, 18.0, 14.0, 14.0, 8.0, 13.0, 8.0};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be applied before super.onCreate and setContentView, so the preference is
		// read first. The same flag later chooses the dark or light layout.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
        
        if (theme_pref) {
        	  // On FROYO or older the light theme with a dark action bar is applied. Later
        	  // versions get the dark Sherlock theme.
        	  int SDK_INT = android.os.Build.VERSION.SDK_INT; 
        	  if (SDK_INT <= Build.VERSION_CODES.FROYO) {
        		  setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
        	  } else {
        		  setTheme(R.style.Theme_Sherlock);
        	  }
          } 
		super.onCreate(savedInstanceState);
        if (theme_pref) {
  		  setContentView(R.layout.depth_dark);
		}  else {
 		  setContentView(R.layout.depth);
		}
		
	    // The span covers the whole title, from 0 to its length, so every letter is drawn in the
	    // custom typeface.
	    SpannableString s = new SpannableString("Nails");
	    s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

	    //Update the action bar title with the TypefaceSpan instance
	    com.actionbarsherlock.app.ActionBar actionBar = getSupportActionBar();
	    actionBar.setTitle(s);
		first_text = (TextView) findViewById(R.id.Question_text);
		first_text.setText("Convert");

		
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		text3 = (TextView) findViewById(R.id.TextView05);
		text4 = (TextView) findViewById(R.id.TextView04);
		presText = (TextView) findViewById(R.id.TextView08);
		t1 = (TextView) findViewById(R.id.TextView09);
		t2 = (TextView) findViewById(R.id.TextView10);
		t3 = (TextView) findViewById(R.id.TextView11);
		// Each label shows index 0 of its list, matching the zero defaults of pos1, pos2 and pos3,
		// so the screen agrees with what convert will use.
		t1.setText(focal_length[pos1]);
		t2.setText(fstop[pos2]);
		t3.setText(measure[pos3]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		text1 = (TextView) findViewById(R.id.TextView01);
		text2 = (TextView) findViewById(R.id.TextView06);
		trow4 = (TableRow) findViewById(R.id.TableRow03);
		trow3 = (TableRow) findViewById(R.id.TableRow12);
		trow2 = (TableRow) findViewById(R.id.TableRow02);
		trow5 = (TableRow) findViewById(R.id.TableRow16);
		trow1 = (TableRow) findViewById(R.id.TableRow14);
		precisionrow = (TableRow) findViewById(R.id.TableRow19);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (TextView) findViewById(R.id.TextDate);
		first_edit.setText(units[pos]);
		results = (EditText) findViewById(R.id.results);
		edit_days = (EditText) findViewById(R.id.EditText04);
		edit_weeks = (EditText) findViewById(R.id.EditText03);
		edit_months = (EditText) findViewById(R.id.EditText02);
		edit_years = (EditText) findViewById(R.id.EditText01);
		edit5 = (EditText) findViewById(R.id.EditText05);

		text2.setText("Enter the values below:");

		t1.setVisibility(View.VISIBLE);
		t2.setVisibility(View.VISIBLE);

		// Same layout as each style branch in unitOptions: the days, weeks and extra rows are
		// hidden, so the count field is the only visible input.
		edit_days.setVisibility(View.GONE);
		edit_weeks.setVisibility(View.GONE);
		trow1.setVisibility(View.VISIBLE);
		trow3.setVisibility(View.GONE);

		text1.setText("Quantity");
		edit_months.setHint("Number of nails needed");
		trow4.setVisibility(View.GONE);
		precision_text.setText("Type");

		tlayout = (TableLayout) findViewById(R.id.TableLayout05);

		// Must be opened before the cursor reads below. onDestroy closes it.
		mDbHelper = new listDB(this);
		mDbHelper.open();

		// The launching intent must carry extras containing "id". No check is made before
		// getExtras is used.
		mRowId = getIntent().getExtras().getLong("id");

		// The cursor is read straight away with no move call, so fetchDeck must return it already
		// positioned on the row. startManagingCursor ties the cursor's life to the activity.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor
				.getColumnIndexOrThrow("used"));

		// first_edit opens the style picker, presText the precision picker, and t1, t2 and t3 the
		// type, fstop and measure pickers.
		first_edit.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				unitOptions();
			}
		});

		presText.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				precisionOptions();
			}
		});
		t1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				focalOptions();
			}
		});
		t2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				fstopOptions();
			}
		});
		t3.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				measureOptions();
			}
		});
		// Converts only when the count field has text. An empty field gets a message here, while
		// text that does not parse is reported inside convert.
		placeholder.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (!edit_months.getText().toString().equals("")) {
					convert();
					// Hides the soft keyboard using first_edit's window token once the result is
					// shown.
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					Toast.makeText(nails.this,
							"One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	/**
	 * Parses the visible inputs, computes pounds for the selected style (pos) and type (pos1),
	 * shows the sentence, then records the use and an event row. Only cnum3 feeds the result. A
	 * part that isn't a number shows a message and nothing is converted.
	 */
	private void convert() {

		// Collects the result sentence. Only the branch matching pos appends to it.
		StringBuilder builder = new StringBuilder();

		// Input may be a plain number or slash-separated parts divided left to right: "3/4" gives
		// 0.75 and "12/2/3" gives 2. A zero divisor gives Infinity, not an exception. split drops
		// trailing empty parts, so "3/" reads as 3, but "/3" starts with an empty part and shows a message.
		try {
		// Days and weeks are parsed whenever they hold text, even though they are hidden. A
		// failure in any of the three fields aborts the whole conversion.
		if (!edit_days.getText().toString().equals("")) {
			String s = edit_days.getText().toString();
			boolean p = s.contains("/");
			if (p) {
				String[] parts = s.split("/");
				// Text made only of slashes, such as "/" or "//", splits to zero parts and is
				// treated as a bad number.
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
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
				cnum = Double.parseDouble(edit_days.getText().toString());
			}
		}

		if (!edit_weeks.getText().toString().equals("")) {
			String s = edit_weeks.getText().toString();
			boolean p = s.contains("/");
			if (p) {
				String[] parts = s.split("/");
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[parts.length];
				for (int i = 0; i < parts.length; i++) {
					deci[i] = Double.parseDouble(parts[i]);
					if (i == 0) {
						cnum2 = deci[i];
					} else {
						cnum2 = cnum2 / deci[i];
					}
				}
			} else {
				cnum2 = Double.parseDouble(edit_weeks.getText().toString());
			}
		}

		// This is the count. Every caller checks that this field is non-empty before calling
		// convert, so cnum3 is always fresh when the division runs.
		if (!edit_months.getText().toString().equals("")) {
			String s = edit_months.getText().toString();
			boolean p = s.contains("/");
			if (p) {
				String[] parts = s.split("/");
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[parts.length];
				for (int i = 0; i < parts.length; i++) {
					deci[i] = Double.parseDouble(parts[i]);
					if (i == 0) {
						cnum3 = deci[i];
					} else {
						cnum3 = cnum3 / deci[i];
					}
				}
			} else {
				cnum3 = Double.parseDouble(edit_months.getText().toString());
			}
		}
		} catch (NumberFormatException e) {
			// Returning here leaves results, the use counter and the event log unchanged.
			Toast.makeText(nails.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
			return;
		}

		// pos picks the table and pos1 the entry in it. For example, pos 1, pos1 2 and a count of
		// 198 give 198 / 99.0 = 2 lbs. A count of 0 gives 0, and a fractional count such as "3/4"
		// is divided the same way.
		if (pos == 0) {
			double ans = cnum3 / barb_shank[pos1];
			builder.append("You will need about " + df.format(ans) + " lbs of nails.");
		}
		if (pos == 1) {
			double ans = cnum3 / standard[pos1];
			builder.append("You will need about " + df.format(ans) + " lbs of nails.");
		}
		if (pos == 2) {
			double ans = cnum3 / finishing[pos1];
			builder.append("You will need about " + df.format(ans) + " lbs of nails.");
		}
		if (pos == 3) {
			double ans = cnum3 / roofing_barb[pos1];
			builder.append("You will need about " + df.format(ans) + " lbs of nails.");
		}
		if (pos == 4) {
			double ans = cnum3 / smooth_roof[pos1];
			builder.append("You will need about " + df.format(ans) + " lbs of nails.");
		}
		if (pos == 5) {
			double ans = cnum3 / smooth_shank[pos1];
			builder.append("You will need about " + df.format(ans) + " lbs of nails.");
		}
		// The tap target disappears, and clear or a style change must bring it back.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
		
		// Seconds since the epoch. The same value goes to both updateUsed and createEvent, and
		// dateFormat multiplies by 1000 to turn such values back into a Date.
		long timestamp = System.currentTimeMillis() / 1000;
		// The count is raised by one and written.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		
		// The row is fetched again only for its title. This cursor is not managed, so it is closed
		// right after the read.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note
				.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The event stores the title, the timestamp, the sentence on screen and the row id.
		mDbHelper.createEvent(title, timestamp , results.getText().toString(), mRowId);
	}

	/**
	 * Offers twelve precisions. Each item swaps df for a pattern with that many optional decimals:
	 * item 0 allows two, so 2.3456 shows as 2.35, and item 11 allows fifty.
	 */
	public void precisionOptions() {
		final CharSequence[] items = { "2 decimal points", "3 decimal points",
				"4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 opens the list with no item checked.
		builder.setSingleChoiceItems(items, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {

						presText.setText(items[item]);

						if (item == 0) {
							df = new DecimalFormat("#,##0.##");
						}
						if (item == 1) {
							df = new DecimalFormat("#,##0.###");
						}
						if (item == 2) {
							df = new DecimalFormat("#,##0.####");
						}
						if (item == 3) {
							df = new DecimalFormat("#,##0.#####");
						}
						if (item == 4) {
							df = new DecimalFormat("#,##0.######");
						}
						if (item == 5) {
							df = new DecimalFormat("#,##0.#######");
						}
						if (item == 6) {
							df = new DecimalFormat("#,##0.########");
						}
						if (item == 7) {
							df = new DecimalFormat("#,##0.#########");
						}
						if (item == 8) {
							df = new DecimalFormat("#,##0.##########");
						}
						if (item == 9) {
							df = new DecimalFormat("#,##0.###############");
						}
						if (item == 10) {
							df = new DecimalFormat("#,##0.####################");
						}
						if (item == 11) {
							df = new DecimalFormat("#,##0.##################################################");
						}
						// Re-parses the inputs so a bad entry gets a message. Unlike convert, this
						// does not return; the check below still decides whether to convert.
						try {
						if (!edit_days.getText().toString().equals("")) {
							String s = edit_days.getText().toString();
							boolean p = s.contains("/");
							if (p) {
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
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
								cnum = Double.parseDouble(edit_days.getText().toString());
							}
						}

						if (!edit_weeks.getText().toString().equals("")) {
							String s = edit_weeks.getText().toString();
							boolean p = s.contains("/");
							if (p) {
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[parts.length];
								for (int i = 0; i < parts.length; i++) {
									deci[i] = Double.parseDouble(parts[i]);
									if (i == 0) {
										cnum2 = deci[i];
									} else {
										cnum2 = cnum2 / deci[i];
									}
								}
							} else {
								cnum2 = Double.parseDouble(edit_weeks.getText().toString());
							}
						}

						if (!edit_months.getText().toString().equals("")) {
							String s = edit_months.getText().toString();
							boolean p = s.contains("/");
							if (p) {
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[parts.length];
								for (int i = 0; i < parts.length; i++) {
									deci[i] = Double.parseDouble(parts[i]);
									if (i == 0) {
										cnum3 = deci[i];
									} else {
										cnum3 = cnum3 / deci[i];
									}
								}
							} else {
								cnum3 = Double.parseDouble(edit_months.getText().toString());
							}
						}						
						} catch (NumberFormatException e) {
							Toast.makeText(nails.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
						// Refreshes only when days, weeks and months all hold text. Otherwise the
						// new df takes effect on the next convert.
						if ((!edit_days.getText().toString().equals(""))
								&& (!edit_weeks.getText().toString().equals(""))
								&& (!edit_months.getText().toString().equals(""))) {
							convert();
							InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									first_edit.getWindowToken(), 0);
						}
						// Closes the dialog whether or not a conversion ran.
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// With the dark preference, the refresh and favorite icons switch to their dark drawables.
		getSupportMenuInflater().inflate(R.menu.card_menu, menu);
		
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
        
        if (theme_pref) {
        	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
        	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
        }
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Type picker. The chosen index becomes pos1, which convert uses to index the current style's
	 * table, and the result refreshes when a count exists.
	 */
	public void focalOptions() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");

		builder.setSingleChoiceItems(focal_length, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {

						// pos1 is set before convert runs, so the refreshed result already uses
						// the new type.
						pos1 = item;
						t1.setText(focal_length[item]);
						dialog.cancel();
						// convert repeats this parse, so the value set here is overwritten before
						// use.
						try {
						if (!edit_months.getText().toString().equals("")) {
							String s = edit_months.getText().toString();
							boolean p = s.contains("/");
							if (p) {
								String[] parts = s.split("/");
								Double[] deci = new Double[parts.length];
								for (int i = 0; i < parts.length; i++) {
									deci[i] = Double.parseDouble(parts[i]);
									if (i == 0) {
										cnum3 = deci[i];
									} else {
										cnum3 = cnum3 / deci[i];
									}
								}
							} else {
								cnum3 = Double.parseDouble(edit_months.getText().toString());
							}
						}
						} catch (NumberFormatException e) {
							// convert() reports input that does not parse
						}
						if (!edit_months.getText().toString().equals("")) {
							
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
	 * Sets pos2 and t2's label, then converts again. convert reads neither pos2 nor pos3, so the
	 * figure stays the same, but the rerun still bumps the use counter and logs another event.
	 */
	public void fstopOptions() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");

		builder.setSingleChoiceItems(fstop, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {

						pos2 = item;
						t2.setText(fstop[item]);
						dialog.cancel();
						try {
						if (!edit_months.getText().toString().equals("")) {
							String s = edit_months.getText().toString();
							boolean p = s.contains("/");
							if (p) {
								String[] parts = s.split("/");
								Double[] deci = new Double[parts.length];
								for (int i = 0; i < parts.length; i++) {
									deci[i] = Double.parseDouble(parts[i]);
									if (i == 0) {
										cnum3 = deci[i];
									} else {
										cnum3 = cnum3 / deci[i];
									}
								}
							} else {
								cnum3 = Double.parseDouble(edit_months.getText().toString());
							}
						}
						} catch (NumberFormatException e) {
							// convert() reports input that does not parse
						}
						if (!edit_months.getText().toString().equals("")) {
							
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
	 * Sets pos3 and t3's label, then reruns convert under the same count check as the other
	 * pickers.
	 */
	public void measureOptions() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");

		builder.setSingleChoiceItems(measure, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						
						pos3 = item;
						t3.setText(measure[item]);
						dialog.cancel();
						try {
						if (!edit_months.getText().toString().equals("")) {
							String s = edit_months.getText().toString();
							boolean p = s.contains("/");
							if (p) {
								String[] parts = s.split("/");
								Double[] deci = new Double[parts.length];
								for (int i = 0; i < parts.length; i++) {
									deci[i] = Double.parseDouble(parts[i]);
									if (i == 0) {
										cnum3 = deci[i];
									} else {
										cnum3 = cnum3 / deci[i];
									}
								}
							} else {
								cnum3 = Double.parseDouble(edit_months.getText().toString());
							}
						}
						} catch (NumberFormatException e) {
							// convert() reports input that does not parse
						}
						if (!edit_months.getText().toString().equals("")) {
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
	 * Style picker. It sets pos, resets pos1, clears every input and the result, then installs the
	 * type list for the new style.
	 */
	public void unitOptions() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");

		builder.setSingleChoiceItems(units, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						pos = item;
						// each unit has its own type list, so start again at its first entry
						pos1 = 0;
						from_unit = units[item];
						first_edit.setText(from_unit);
						dialog.cancel();
						// The count field is emptied here, so the count checks after this point
						// are false and no conversion runs on a style change.
						edit_days.setText("");
						edit_weeks.setText("");
						edit_months.setText("");
						edit_years.setText("");
						edit_days.setHint("");
						edit_weeks.setHint("");
						edit_months.setHint("Number of nails needed");
						results.setText("");
						results.setVisibility(View.GONE);
						placeholder.setVisibility(View.VISIBLE);
						if (!edit_months.getText().toString().equals("")) {
							String s = edit_months.getText().toString();
							boolean p = s.contains("/");
							if (p) {
								String[] parts = s.split("/");
								Double[] deci = new Double[parts.length];
								for (int i = 0; i < parts.length; i++) {
									deci[i] = Double.parseDouble(parts[i]);
									if (i == 0) {
										cnum3 = deci[i];
									} else {
										cnum3 = cnum3 / deci[i];
									}
								}
							} else {
								cnum3 = Double.parseDouble(edit_months.getText().toString());
							}
						}
						
						// Each style branch repeats onCreate's layout and installs a list with
						// exactly as many entries as that style's table in convert: 22, 4, 5, 16,
						// 30 and 37.
						if (pos == 0) {
							t1.setVisibility(View.VISIBLE);
							t2.setVisibility(View.VISIBLE);

							edit_days.setVisibility(View.GONE);
							edit_weeks.setVisibility(View.GONE);
							trow1.setVisibility(View.VISIBLE);
							trow3.setVisibility(View.GONE);

							text1.setText("Quantity");
							trow4.setVisibility(View.GONE);
							precision_text.setText("Type");
							focal_length = new String[]{"2D Penny, 15 Gauge, Stainless Steel",
									"N/A Penny, 14 Gauge, Silicon Bronze", "3D Penny, 14 Gauge, Silicon Bronze", "3D Penny, 14 Gauge, Stainless Steel",
									"N/A Penny, 12 Gauge, Silicon Bronze", "4D Penny, 12 Gauge, Silicon Bronze", "4D Penny, 12 Gauge, Stainless Steel", "5D Penny, 12 Gauge, Stainless Steel", 
									"6D Penny, 11 Gauge, Stainless Steel", "N/A Penny, 10 Gauge, Silicon Bronze", "8D Penny, 10 Gauge, Silicon Bronze", "8D Penny, 10 Gauge, Stainless Steel", 
									"10D Penny, 9 Gauge, Silicon Bronze", "10D Penny, 9 Gauge, Stainless Steel", "16D Penny, 8 Gauge, Silicon Bronze", "16D Penny, 8 Gauge, Stainless Steel", 
									"20D Penny, 6 Gauge, Silicon Bronze", "20D Penny, 6 Gauge, Stainless Steel", "30D Penny, 5 Gauge, Silicon Bronze", "30D Penny, 5 Gauge, Stainless Steel", 
									"40D Penny, 4 Gauge, Silicon Bronze", "40D Penny, 4 Gauge, Stainless Steel"};
							// pos1 was reset to 0 above, so t1 shows the first type of the new
							// list.
							t1.setText(focal_length[pos1]);
						}
						if (pos == 1) {
							t1.setVisibility(View.VISIBLE);
							t2.setVisibility(View.VISIBLE);
							
							edit_days.setVisibility(View.GONE);
							edit_weeks.setVisibility(View.GONE);
							trow1.setVisibility(View.VISIBLE);
							trow3.setVisibility(View.GONE);

							text1.setText("Quantity");
							trow4.setVisibility(View.GONE);
							precision_text.setText("Type");
							focal_length = new String[]{"6D Penny, 12 Gauge, Stainless Steel",
									"8D Penny, 11 Gauge, Stainless Steel", "10D Penny, 11 Gauge, Stainless Steel", "16D Penny, 10 Gauge, Stainless Steel"};
							t1.setText(focal_length[pos1]);
						}
						if (pos == 2) {
							t1.setVisibility(View.VISIBLE);
							t2.setVisibility(View.VISIBLE);
							
							edit_days.setVisibility(View.GONE);
							edit_weeks.setVisibility(View.GONE);
							trow1.setVisibility(View.VISIBLE);
							trow3.setVisibility(View.GONE);

							text1.setText("Quantity");
							trow4.setVisibility(View.GONE);
							precision_text.setText("Type");
							focal_length = new String[]{"4D Penny, 15 Gauge, Stainless Steel",
									"6D Penny, 13 Gauge, Stainless Steel", "8D Penny, 12 Gauge, Stainless Steel", "10 Penny, 11 Gauge, Stainless Steel", "16D Penny, 11 Gauge, Stainless Steel"};
							t1.setText(focal_length[pos1]);
						}
						if (pos == 3) {
							t1.setVisibility(View.VISIBLE);
							t2.setVisibility(View.VISIBLE);

							edit_days.setVisibility(View.GONE);
							edit_weeks.setVisibility(View.GONE);
							trow1.setVisibility(View.VISIBLE);
							trow3.setVisibility(View.GONE);

							text1.setText("Quantity");
							trow4.setVisibility(View.GONE);
							precision_text.setText("Type");
							focal_length = new String[]{"N/A Penny, 11 Gauge, Copper", "2D Penny, 11 Gauge, Copper", "2D Penny, 10 Gauge, Stainless Steel", "3D Penny, 11 Gauge, Copper",
									"3D Penny, 10 Gauge, Stainless Steel", "4D Penny, 11 Gauge, Copper", "4D Penny, 10 Gauge, Stainless Steel", "5D Penny, 11 Gauge, Copper", 
									"5D Penny, 10 Gauge, Stainless Steel", "6D Penny, 11 Gauge, Copper", "6D Penny, 10 Gauge, Stainless Steel", "8D Penny, 11 Gauge, Copper", 
									"8D Penny, 10 Gauge, Copper","8D Penny, 10 Gauge, Stainless Steel", "10D Penny, 10 Gauge, Copper", "10D Penny, 10 Gauge, Stainless Steel"};
							t1.setText(focal_length[pos1]);
						}
						
						if (pos == 4) {
							t1.setVisibility(View.VISIBLE);
							t2.setVisibility(View.VISIBLE);

							edit_days.setVisibility(View.GONE);
							edit_weeks.setVisibility(View.GONE);
							trow1.setVisibility(View.VISIBLE);
							trow3.setVisibility(View.GONE);

							text1.setText("Quantity");
							trow4.setVisibility(View.GONE);
							precision_text.setText("Type");
							focal_length = new String[]{"N/A Penny, 12 Gauge, Copper", "2D Penny, 12 Gauge, Copper", "2D Penny, 10 Gauge, Aluminum", "2D Penny, 10 Gauge, Stainless Steel", 
									"3D Penny, 12 Gauge, Copper", "3D Penny, 11 Gauge, Copper", "3D Penny, 10 Gauge, Aluminum", "3D Penny, 10 Gauge, Stainless Steel", "4D Penny, 12 Gauge, Copper",
									"4D Penny, 11 Gauge, Copper", "4D Penny, 10 Gauge, Aluminum", "4D Penny, 10 Gauge, Copper", "4D Penny, 10 Gauge, Stainless Steel", 
									"5D Penny, 12 Gauge, Copper", "5D Penny, 11 Gauge, Copper", "5D Penny, 10 Gauge, Aluminum", "5D Penny, 10 Gauge, Copper", "5D Penny, 10 Gauge, Stainless Steel", 
									"6D Penny, 12 Gauge, Copper", "6D Penny, 11 Gauge, Copper", "6D Penny, 10 Gauge, Aluminum", "6D Penny, 10 Gauge, Copper", "6D Penny, 10 Gauge, Stainless Steel", 
									"8D Penny, 11 Gauge, Copper", "8D Penny, 10 Gauge, Aluminum", "8D Penny, 10 Gauge, Copper", "8D Penny, 10 Gauge, Stainless Steel", 
									"10D Penny, 10 Gauge, Copper", "10D Penny, 10 Gauge, Stainless Steel", "10D Penny, 9 Gauge, Copper"};
							t1.setText(focal_length[pos1]);
						}
						if (pos == 5) {
							t1.setVisibility(View.VISIBLE);
							t2.setVisibility(View.VISIBLE);

							edit_days.setVisibility(View.GONE);
							edit_weeks.setVisibility(View.GONE);
							trow1.setVisibility(View.VISIBLE);
							trow3.setVisibility(View.GONE);

							text1.setText("Quantity");
							trow4.setVisibility(View.GONE);
							precision_text.setText("Type");
							focal_length = new String[]{"2D Penny, 15 Gauge, Aluminum","2D Penny, 15 Gauge, Copper", "2D Penny, 15 Gauge, Stainless Steel", "2D Penny, 14 Gauge, Copper", 
									"2D Penny, 14 Gauge, Stainless Steel", "3D Penny, 14 Gauge, Aluminum", "3D Penny, 14 Gauge, Copper", "3D Penny, 14 Gauge, Stainless Steel", 
									"4D Penny, 12 Gauge, Aluminum", "4D Penny, 12 Gauge, Copper", "4D Penny, 12 Gauge, Stainless Steel", "5D Penny, 12 Gauge, Copper", 
									"5D Penny, 12 Gauge, Stainless Steel", "6D Penny, 11 Gauge, Aluminum", "6D Penny, 11 Gauge, Copper", "6D Penny, 11 Gauge, Stainless Steel", 
									"8D Penny, 10 Gauge, Aluminum", "8D Penny, 10 Gauge, Copper", "8D Penny, 10 Gauge, Stainless Steel", "10D Penny, 9 Gauge, Aluminum", 
									"10D Penny, 9 Gauge, Copper", "10D Penny, 9 Gauge, Stainless Steel", "12D Penny, 9 Gauge, Copper", "12D Penny, 9 Gauge, Stainless Steel", 
									"16D Penny, 8 Gauge, Aluminum", "16D Penny, 8 Gauge, Copper", "16D Penny, 8 Gauge, Stainless Steel", "20D Penny, 6 Gauge, Aluminum", 
									"20D Penny, 6 Gauge, Copper", "20D Penny, 6 Gauge, Stainless Steel", "30D Penny, 5 Gauge, Copper", "30D Penny, 5 Gauge, Stainless Steel", 
									"40D Penny, 4 Gauge, Copper", "40D Penny, 4 Gauge, Stainless Steel", "60D Penny, 4 Gauge, Copper", "60D Penny, 4 Gauge, Stainless Steel", 
									"60D Penny, 2 Gauge, Copper"};
							t1.setText(focal_length[pos1]);
						}

						
						if (!edit_months.getText().toString().equals("")) {
							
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
	 * Takes seconds, multiplies by 1000 because Date expects milliseconds, and formats with the
	 * device's locale. For example, 5 becomes 5000 ms.
	 */
	private String dateFormat(long s) {
		long timestamp = s * 1000;
		Date d = new Date(timestamp);
		return d.toLocaleString();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Set to true for the four items handled below. The default branch sets it to false, so
		// other items are reported as not consumed.
		boolean handled = true;
	       switch (item.getItemId()) {
		    case R.id.menu_fav:
		    // The flag flips between 0 and 1 and is written to the row on every tap.
		    if (isFavorite == 0) {
		    	mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
				
		   	

		    } else {
		    	mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
				
		    }
		    break;
		    
		    case R.id.menu_share:
		    	// Shares the current result as plain text. Before any conversion the shared text
		    	// is empty.
		    	final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		        shareIntent.setType("text/plain");
		        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
		        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "" + results.getText().toString());
		        startActivity(Intent.createChooser(shareIntent, "Share..."));
		        break;
		        
		    case R.id.menu_clear:
		  	    // Clears the inputs and the result but keeps the style, type and precision choices
		  	    // as they are.
		  	    edit_days.setText("");
		  	    edit_weeks.setText("");
				edit_months.setText("");
				edit_years.setText("");
				
				results.setText("");
				results.setVisibility(View.GONE);
				placeholder.setVisibility(View.VISIBLE);
		        break;
		        
		    case R.id.menu_refresh:
		    	// Refresh uses the same empty-count check and message as the placeholder tap.
		    	if (!edit_months.getText().toString().equals("")) {
		    	convert(); 
		    	InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    	} else {
		            Toast.makeText(this,
							"One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
		        }
		        break;

		    default:
		        handled = false;
		        break;
		    
	         }
	       return handled;  
}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the base class teardown runs.
		mDbHelper.close();
		super.onDestroy();
	}
}
