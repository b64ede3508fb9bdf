/*
 * An activity that converts numbers between fractions, decimals and percents, with the mode picked
 * from a list. onCreate applies the saved theme, binds the views, opens listDB and reads the
 * favorite flag and usage count of the database row whose id arrives in the launching intent.
 * Tapping the unit label calls sizeOptions, which sets pos and resets the input. Tapping the
 * placeholder or the refresh menu item calls convert, which parses the input for the current pos
 * and shows the answer in results. Each successful conversion then bumps the row's usage counter
 * and logs an event, so the helper opened in onCreate must stay open until onDestroy closes it.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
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
import java.util.Calendar;
import java.util.Date;

public class fractions extends SherlockActivity {

	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;

	/**
	 * Database row id taken from the intent extra "id"; every listDB read and write in this
	 * activity uses it.
	 */
	private long mRowId;

	/**
	 * Today's date and time, captured in onCreate from a Calendar set to the current moment.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private int mYear2;
	private int mMonth2;
	private int mDay2;
	private int mHour2;
	private int mMinute2;

	String curr;

	private TextView undo_button;
	private TextView text2;
	private TextView date_view;
	private TextView size_text;
	private TextView value_text;
	private TextView unit_text;
	private TextView text1;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView precision_text;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private TextView placeholder;
	private boolean isFirst = true;
	private TableLayout tlayout;
	private listDB mDbHelper;
	ArrayList<Long> myArr = new ArrayList<Long>();
	//Set selected to false to start with
	private long isFavorite = 0;
	private long start_date;
	private long second_date;
	/**
	 * Usage count read from "used_num" in onCreate and pre-incremented on each successful
	 * conversion before it is written back.
	 */
	private long usenum;
	private String use_name;
	private Menu menu;

	private String PREF_FILE_NAME = "PrefFile";

	private DecimalFormat df = new DecimalFormat("#,##0.##");
	String[] units = { "Fraction to decimal", "Decimal to fraction", "Simplify fraction", "Percent to fraction", "Fraction to percent" };
	String[] size_US = { "3", "3 1/2", "4", "4 1/2", "5", "5 1/2", "6", "6 1/2", "7", "7 1/2", "8", "8 1/2", "9", "9 1/2", "10", "10 1/2", "11", "11 1/2", "12",
			"12 1/2", "13", "13 1/2", "14", };
	String[] size_Europe = { "34", "35", "35 1/2", "36", "37", "37 1/2", "38", "38 1/2", "39", "40", "41", "42", "43", "43 1/2", "44", "44 1/2", "45", "45 1/2", "46",
			"46 1/2", "47", "47 1/2", "48 1/2" };
	String[] size_Mexico = { "--", "--", "--", "--", "--", "4.5", "5", "5.5", "6", "6.5", "7", "7.5", "8", "8.5", "9", "9.5", "10", "10.5", "11", "11.5", "12",
			"12.5", "13" };
	String[] size_Japan = { "21", "21.5", "22", "22.5", "23", "23.5", "24", "24.5", "25", "25.5", "26", "26.5", "27", "27.5", "28", "28.5", "29", "29.5", "30",
			"30.1", "31", "31.5", "32" };
	String[] size_UK = { "2 1/2", "3", "3 1/2", "4", "4 1/2", "5", "5 1/2", "6", "6 1/2", "7", "7 1/2", "8", "8 1/2", "9", "9 1/2", "10", "10 1/2", "11", "11 1/2",
			"12", "12 1/2", "13", "13 1/2" };
	String[] size_France = { "37", "37.5", "38", "38.5", "39", "40", "41", "41.5", "42", "42.5", "43", "43.5", "44", "44.5", "45", "45.5", "46", "46.5", "47", "47.5",
			"48", "48.5", "49" };
	String[] size_International = { "35.5", "36", "36.5", "37", "37.5", "38", "38.5", "39", "40", "40.5", "41", "41.5", "42.5", "43", "43.5", "44", "45", "46",
			"46.5", "47", "47.5", "48", "48.5" };
	String[] size_inches = { "8.875", "9", "9.125", "9.25", "9.375", "9.5", "9.625", "9.75", "9.875", "10", "10.125", "10.25", "10.375", "10.5", "10.625", "10.75",
			"10.875", "11", "11.125", "11.25", "11.375", "11.5", "11.625", };
	String[] size_centimeters = { "22.54", "22.86", "23.18", "23.50", "23.81", "24.13", "24.45", "24.77", "25.08", "25.40", "25.72", "26.04", "26.35", "26.67",
			"26.99", "27.31", "27.62", "27.94", "28.26", "28.58", "28.89", "29.21", "29.53", };
	String[] size_millimeters = { "225", "229", "232", "235", "238", "241", "245", "248", "251", "254", "257", "260", "264", "267", "270", "273", "276", "279",
			"283", "286", "289", "292", "295" };
	/**
	 * Index into units that selects the conversion mode in convert and the hint in sizeOptions,
	 * from 0 "Fraction to decimal" to 4 "Fraction to percent".
	 */
	private int pos = 0;
	private int size = 0;
	private CharSequence from_unit = units[0];
	/**
	 * Running value for modes 0 and 4: it takes the numerator, is divided by each later part, and
	 * then has the whole-number part added.
	 */
	private double cnum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		boolean theme_pref;
		// The theme must be set before super.onCreate and setContentView inflate any views, so the
		// preference is read first.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		theme_pref = settings.getBoolean("theme_pref", false);
		if(theme_pref) {
			// On FROYO or older the dark preference maps to the light theme with a dark action
			// bar; newer versions get the full dark Sherlock theme.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		}
		super.onCreate(savedInstanceState);
		if(theme_pref) {
			setContentView(R.layout.fractions_dark);
		} else {
			setContentView(R.layout.fractions);
		}

		SpannableString s = new SpannableString("Fractions");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);

		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);

		size_text = (TextView) findViewById(R.id.TextView05);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		text1 = (TextView) findViewById(R.id.TextView01);
		text2 = (TextView) findViewById(R.id.Question_text);
		text1.setText("Convert");
		text2.setText("Number");

		// The label is filled with the current time formatted by dateFormat, which takes seconds,
		// and is then hidden a few lines below.
		second_date = System.currentTimeMillis();
		unit_text.setText(units[pos]);
		size_text.setText(dateFormat(second_date / 1000));

		//By default make calendar todays date
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		//Set date on calendar to todays date
		mYear = cal.get(Calendar.YEAR);
		mMonth = cal.get(Calendar.MONTH);
		mDay = cal.get(Calendar.DAY_OF_MONTH);
		mHour = cal.get(Calendar.HOUR_OF_DAY);
		mMinute = cal.get(Calendar.MINUTE);

		//Capture our View elements
		precision_text = (TextView) findViewById(R.id.TextView03);
		placeholder = (TextView) findViewById(R.id.image_placeholder);

		first_edit = (EditText) findViewById(R.id.question);
		first_edit.setHint("Example: 1 3/4");
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);

		mDbHelper = new listDB(this);
		mDbHelper.open();

		mRowId = getIntent().getExtras().getLong("id");

		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// Hands the cursor to the activity so its lifecycle follows the activity's.
		startManagingCursor(nCursor);

		// These columns give the starting state for the favorite toggle and the usage counter.
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));

		size_text.setVisibility(View.GONE);
		first_edit.setVisibility(View.VISIBLE);

		// Tapping the mode label opens the chooser that changes pos.
		unit_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				sizeOptions();
			}
		});

		size_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
			}
		});

		precision_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
			}
		});

		//Listen for result button
		placeholder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// An empty or whitespace-only field is rejected.
				if (first_edit.getText().toString().trim().equals("")) {
					Toast.makeText(fractions.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				} else {
					convert();

					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
	}

	/**
	 * Dispatches on pos; each branch reads first_edit, writes its answer to results and swaps the
	 * placeholder for it. A parse failure or an integer divide by zero jumps to the catch and
	 * returns before any usage is recorded.
	 */
	private void convert() {

		String s;
		try {
		if (pos == 0) {
			s = first_edit.getText().toString();
			// Runs of whitespace are collapsed only to decide whether the input is mixed ("1 3/4")
			// or a plain fraction or number.
			String s2 = s.replaceAll("\\s+", " ");
			boolean space = s2.contains(" ");
			boolean p = s2.contains("/");
			if (space) {
				// The last token is taken as the fraction and the first as the whole part. For "1
				// 3/4": 3/4 gives 0.75, plus 1 gives 1.75.
				String[] output = s.split(" ");
				int length = output.length;
				String q = output[length - 1];
				cnum = 0;
				if (p) {
					String[] fraction_num1 = q.split("/");
					if (fraction_num1.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[fraction_num1.length];
					for (int b = 0; b < fraction_num1.length; b++) {
						deci[b] = Double.parseDouble(fraction_num1[b]);
						if (b == 0) {
							cnum = deci[b];
						} else {
							cnum /= deci[b];
						}
					}
				}
         		// The whole-number part is added after the fraction, so a missing fraction still
         		// yields the plain number.
         		double d = Double.parseDouble(output[0]);
				cnum += d;
			} else if (!space) {
				// Each part after the first divides the running value: "3/4" gives 0.75, "2" gives
				// 2.0 and "1/2/4" gives 0.125.
				String[] fraction_num1 = s.split("/");
				if (fraction_num1.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[fraction_num1.length];
				for (int b = 0; b < fraction_num1.length; b++) {
					deci[b] = Double.parseDouble(fraction_num1[b]);
					if (b == 0) {
						cnum = deci[b];
					} else {
						cnum /= deci[b];
					}
				}
			} else {
				Toast.makeText(fractions.this, "Please use \"/\" to denote fractions e.g. 3/4", Toast.LENGTH_SHORT).show();
			}
			placeholder.setVisibility(View.GONE);
			results.setText(Double.toString(cnum));
			results.setVisibility(View.VISIBLE);
		}

		if (pos == 1) {
			String s1 = first_edit.getText().toString();
			boolean p = s1.contains(".");
			if (p) {
				Double s2 = Double.parseDouble(s1);
				// The -1 limit keeps a trailing empty part, so "2." gives zero right digits
				// instead of losing that element.
				String[] splitter = s1.toString().split("\\.", -1);

				int leftDigits = splitter[0].length();
				int rightDigits = splitter[1].length();

				// power = 10^(digits after the point) caps the denominators toFraction searches.
				// "1.75" has two digits, so limit 100, and the result is "1 3/4".
				int power = 1;
				for (int i = 0; i < rightDigits; i++) {
					power *= 10;
				}
				String s3 = toFraction(s2, power);
				placeholder.setVisibility(View.GONE);
				results.setText(s3);
				results.setVisibility(View.VISIBLE);
			}
		}
		//solve->print result
		if (pos == 2) {
			int m = 0;
			String s1 = first_edit.getText().toString();
			String[] fraction_num1 = s1.split("/");
			// Input without a numerator and denominator is rejected here, before the usage update
			// at the end of convert.
			if (fraction_num1.length < 2) {
				Toast.makeText(fractions.this, "Please use \"/\" to denote fractions e.g. 3/4", Toast.LENGTH_SHORT).show();
				return;
			}
			int deci[] = new int[fraction_num1.length];
			for (int b = 0; b < fraction_num1.length; b++) {
				deci[b] = Integer.parseInt(fraction_num1[b]);
			}

			// The nested loops leave in m the largest value dividing both numerator and
			// denominator. results is rewritten on every outer pass, so the text that stays comes
			// from the last pass, when m is the greatest common divisor. For 9/81, m ends at 9 and
			// the output is "1/9".
			for (int a = 1; a < deci[0] | a == deci[0]; a++) {
				if (deci[0] % a == 0)
					for (int b = 1; b < deci[1] | b == deci[1]; b++) {
						if (deci[1] % b == 0 && a == b)
							m = Math.max(a, b);
					}
				int z = deci[0] / m;
				int f = deci[1] / m;

				StringBuilder builder = new StringBuilder();

				// A reduced fraction whose numerator is an exact multiple of the denominator is
				// reported as a whole number: 8/4 reduces to 2/1 and "can be reduced to 2".
				if (z >= f & z % f == 0) {
					int impFrac = z / f;
					builder.append(z);
					builder.append("/" + f);
					builder.append(" is an improper fraction, and can be reduced to " + impFrac);
					System.out.println(".");
				} else if (z > f) {
					int impFrac = z / f;
					int mixFrac = z % f;
					builder.append(z);
					builder.append("/" + f);
					builder.append(" is an improper fraction, and its mixed fraction is " + impFrac);
					builder.append(" and " + mixFrac);
					builder.append("/" + f);
					System.out.println(".");
				} else
					builder.append(Integer.toString(z) + "/" + Integer.toString(f));

				results.setText(builder.toString());
				placeholder.setVisibility(View.GONE);
				results.setVisibility(View.VISIBLE);
			}
		}

		String[] nums;
		//solve->print result
		if (pos == 3) {
			String s2;
			int m = 0;
			s = first_edit.getText().toString();
			// A decimal percent is scaled by ten over 1000 and a whole percent is put over 100,
			// then reduced like mode 2. For example 12.5 becomes 125/1000 and reduces to 1/8, and
			// 10 becomes 10/100 and reduces to 1/10.
			if (s.contains(".")) {
				 double d2 = Double.parseDouble(s);
				int ans = (int)(10* d2);
				s2 = Integer.toString(ans) + "/1000";
			} else {
				 int d = Integer.parseInt(s);
				s2 = Integer.toString(d) + "/100";
			}
			nums = s2.split("/");

			int deci[] = new int[nums.length];
			for (int b = 0; b < nums.length; b++) {
				deci[b] = Integer.parseInt(nums[b]);
			}

			for (int a = 1; a < deci[0] | a == deci[0]; a++) {
				if (deci[0] % a == 0)
					for (int b = 1; b < deci[1] | b == deci[1]; b++) {
						if (deci[1] % b == 0 && a == b)
							m = Math.max(a, b);
					}
				int z = deci[0] / m;
				int f = deci[1] / m;

				StringBuilder builder = new StringBuilder();

				if (z >= f & z % f == 0) {
					int impFrac = z / f;
					builder.append(z);
					builder.append("/" + f);
					builder.append(" is an improper fraction, and can be reduced to " + impFrac);
					System.out.println(".");
				} else if (z > f) {
					int impFrac = z / f;
					int mixFrac = z % f;
					builder.append(z);
					builder.append("/" + f);
					builder.append(" is an improper fraction, and its mixed fraction is " + impFrac);
					builder.append(" and " + mixFrac);
					builder.append("/" + f);
					System.out.println(".");
				} else
					builder.append(Integer.toString(z) + "/" + Integer.toString(f));

				results.setText(builder.toString());
				placeholder.setVisibility(View.GONE);
				results.setVisibility(View.VISIBLE);
			}
		}

		// Parses exactly like mode 0, then shows the value times 100 with a "%" sign, so "1 3/4"
		// gives "175.0%".
		if (pos == 4) {
			s = first_edit.getText().toString();
			String s2 = s.replaceAll("\\s+", " ");
			boolean space = s2.contains(" ");
			boolean p = s2.contains("/");
			if (space) {
				String[] output = s.split(" ");
				int length = output.length;
				String q = output[length - 1];
				cnum = 0;
				if (p) {
					String[] fraction_num1 = q.split("/");
					if (fraction_num1.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[fraction_num1.length];
					for (int b = 0; b < fraction_num1.length; b++) {
						deci[b] = Double.parseDouble(fraction_num1[b]);
						if (b == 0) {
							cnum = deci[b];
						} else {
							cnum /= deci[b];
						}
					}
				}
				 double d = Double.parseDouble(output[0]);
				cnum += d;
			} else if (!space) {
				String[] fraction_num1 = s.split("/");
				if (fraction_num1.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[fraction_num1.length];
				for (int b = 0; b < fraction_num1.length; b++) {
					deci[b] = Double.parseDouble(fraction_num1[b]);
					if (b == 0) {
						cnum = deci[b];
					} else {
						cnum /= deci[b];
					}
				}
			} else {
				Toast.makeText(fractions.this, "Please use \"/\" to denote fractions e.g. 3/4", Toast.LENGTH_SHORT).show();
			}
			placeholder.setVisibility(View.GONE);
			results.setText((Double.toString(cnum*100))+"%");
			results.setVisibility(View.VISIBLE);
		}
		} catch (NumberFormatException | ArithmeticException e) {
			// Catches bad number text and integer division by zero from the reduction modes; the
			// early return skips the usage update below.
			Toast.makeText(fractions.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
			return;
		}

		//Update time last used
		long timestamp = System.currentTimeMillis() / 1000;
		//Increase usage counter
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		//Add created event to database
		Cursor note = mDbHelper.fetchDeck(mRowId);
		// The row's name is fetched again so the logged event carries the current title, with the
		// text "<input> equals: <result>".
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		mDbHelper.createEvent(title, timestamp, first_edit.getText().toString() + " equals: " + results.getText().toString(), mRowId);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// When the dark theme is on, the refresh and favorite icons are swapped for their dark
		// variants after inflation.
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.card_menu, menu);

		boolean theme_pref;
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		theme_pref = settings.getBoolean("theme_pref", false);
		if(theme_pref) {
			//Set refresh and favorite icons for the dark theme
			MenuItem refresh = menu.findItem(R.id.menu_refresh);
			refresh.setIcon(R.drawable.refresh_dark);
			MenuItem favorite = menu.findItem(R.id.menu_fav);
			favorite.setIcon(R.drawable.bookmark_dark);
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_share:
			// Shares the same "<input> equals: <result>" text that convert logs as an event.
			final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "" + first_edit.getText().toString() + " equals: " + results.getText().toString());
			startActivity(Intent.createChooser(emailIntent, "Share..."));
			return true;
		case R.id.menu_clear:
			return true;
		case R.id.menu_fav:
			// Flips the favorite flag in both the database and isFavorite so later taps keep
			// toggling correctly.
			if (isFavorite == 0) {
				//Add to favorites list as it's not already there
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(fractions.this, "Added to favorites", Toast.LENGTH_SHORT).show();
			} else {
				//Remove from favorites list as it's already there
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(fractions.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.menu_refresh:
			// Repeats the placeholder's blank-input check before converting, so both triggers
			// behave the same.
			if (first_edit.getText().toString().trim().equals("")) {
				Toast.makeText(fractions.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			} else {
				convert();

				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			}
			return true;
		}
		return false;
	}

	//Create readable date format
	private String dateFormat(long s) {
		long timestamp = s * 1000;
		Date d = new Date(timestamp);
		return d.toLocaleString();
	}

	/**
	 * Approximates d as a mixed fraction whose denominator is at most limit, returning the sign,
	 * the whole part and " n/d". A zero whole part is omitted, so 0.5 gives " 1/2" with a leading
	 * space. An exact integer gives only its digits, and zero gives an empty string.
	 */
	public static String toFraction(double d, int limit) {
		StringBuilder sb = new StringBuilder();

		if (d < 0) {
			sb.append('-');
			d = -d;
		}

		// Casting to long truncates toward zero; the sign was already stripped, so this is the
		// floor of the magnitude.
		long l = (long) d;

		if (l != 0)
			sb.append(l);

		d -= l;

		double error = Math.abs(d);
		int bestDenominator = 1;

		// Tries every denominator from 2 to limit and keeps the first one with the smallest
		// rounding error, since the strict < prefers smaller denominators on ties. For 0.75: y=2
		// gives error 0.25, y=3 gives 0.083 and y=4 gives 0. A limit below 2 skips the loop.
		for (int y = 2; y <= limit; y++) {
			double error2 = Math.abs(d - (double) Math.round(d * y) / (double) y);
			if (error2 < error) {
				error = error2;
				bestDenominator = y;
			}
		}

		// A best denominator of 1 means no fraction beat the whole part, so nothing is appended.
		if (bestDenominator > 1)
			sb.append(' ').append(Math.round(d * bestDenominator)).append('/').append(bestDenominator);

		return sb.toString();
	}

	/**
	 * Prints sample approximations, including pi with limits 1, 10, 100 and so on up to
	 * 10,000,000.
	 */
	public static void main(String... X) {
		System.out.println(toFraction(1.3333, 1000));
		System.out.println(toFraction(1.1428, 1000));
		for (int i = 1; i < 100000000; i *= 10)
			System.out.println("PI " + i + ": " + toFraction(3.141592653589793, i));
	}

	public void sizeOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// Passing -1 as the checked item shows the list with nothing preselected.
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos = item;

				// Clears the old input and answer so text meant for one mode is not reused by
				// another.
				first_edit.setText("");
				results.setText("");

				if (pos == 0)
					first_edit.setHint("Example: 1 3/4");
				else if (pos == 1)
					first_edit.setHint("Example: 1.75");
				else if (pos == 2)
					first_edit.setHint("Example: 9/81");
				else if (pos == 3)
					first_edit.setHint("Example: 10");
				else if (pos == 4)
					first_edit.setHint("Example: 1 3/4");

				unit_text.setText(units[item]);
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate; convert and the favorite toggle need it open until
		// this point.
		mDbHelper.close();
		super.onDestroy();
	}
}
