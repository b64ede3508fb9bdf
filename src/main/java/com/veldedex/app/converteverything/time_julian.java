/*
 * Converts between a calendar date-time and a Julian day number in either direction, and records
 * each conversion against a database row. onCreate applies the theme, binds the views and reads
 * the favorite flag and use count for the row whose id arrives in the intent extras. The mode
 * index pos, picked in sizeOptions, decides whether convert reads second_date, which the date and
 * time pickers set, or cnum, parsed from the text field when the placeholder or the refresh item
 * is tapped. Every convert call writes the result into the results field, then bumps the use count
 * and logs an event through listDB.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.app.TimePickerDialog.OnTimeSetListener;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Screen state lives in fields shared by the listeners: pos selects the direction, second_date
 * holds the chosen instant in milliseconds and cnum holds the typed Julian day.
 */
public class time_julian extends SherlockActivity {
	private TextView text1, undo_button, unit_text, value_text, text2, first_text, second_text, third_text,
			precision_text, size_text, date_view;
	private EditText first_edit, second_edit, third_edit, results;
	private TableLayout tlayout;
	String curr;
	/**
	 * The plain fields hold the time when the screen opened; the fields ending in 2 hold the
	 * picker values, and only those feed the timestamp built in onTimeSet.
	 */
	private int mYear, mMonth, mDay, mHour, mMinute, mYear2, mMonth2, mDay2, mHour2, mMinute2;
	private long start_date;
	private long second_date;
	private boolean isFirst = true;
	// Favorites
	private listDB mDbHelper;
	/**
	 * Row id from the intent extras; every database read and write here is keyed by it.
	 */
	private long mRowId;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private Menu menu;
	/**
	 * Nonzero means the row is marked favorite; the menu handler keeps it equal to the value it
	 * last wrote with updateFav, 0 or 1.
	 */
	private long isFavorite = 0;
	private String PREF_FILE_NAME = "PrefFile";
	private TextView placeholder;

	/**
	 * Use count read at start; convert pre-increments it, so each conversion stores one more than
	 * the previous one.
	 */
	private long usenum;
	private String use_name;
	// User input
	private double cnum;

	// Formatting
	private DecimalFormat df = new DecimalFormat("#,##0.##");

	// Unit labels
	String[] units = { "Calendar to Julian", "Julian to Calendar" };

	String[] size_US = { "3", "3 1/2", "4", "4 1/2", "5", "5 1/2", "6", "6 1/2", "7", "7 1/2", "8", "8 1/2", "9",
			"9 1/2", "10", "10 1/2", "11", "11 1/2", "12", "12 1/2", "13", "13 1/2", "14" };
	String[] size_Europe = { "34", "35", "35 1/2", "36", "37", "37 1/2", "38", "38 1/2", "39", "40", "41", "42", "43",
			"43 1/2", "44", "44 1/2", "45", "45 1/2", "46", "46 1/2", "47", "47 1/2", "48 1/2" };
	String[] size_Mexico = { "--", "--", "--", "--", "--", "4.5", "5", "5.5", "6", "6.5", "7", "7.5", "8", "8.5", "9",
			"9.5", "10", "10.5", "11", "11.5", "12", "12.5", "13" };
	String[] size_Japan = { "21", "21.5", "22", "22.5", "23", "23.5", "24", "24.5", "25", "25.5", "26", "26.5", "27",
			"27.5", "28", "28.5", "29", "29.5", "30", "30.1", "31", "31.5", "32" };
	String[] size_UK = { "2 1/2", "3", "3 1/2", "4", "4 1/2", "5", "5 1/2", "6", "6 1/2", "7", "7 1/2", "8", "8 1/2",
			"9", "9 1/2", "10", "10 1/2", "11", "11 1/2", "12", "12 1/2", "13", "13 1/2" };
	String[] size_France = { "37", "37.5", "38", "38.5", "39", "40", "41", "41.5", "42", "42.5", "43", "43.5", "44",
			"44.5", "45", "45.5", "46", "46.5", "47", "47.5", "48", "48.5", "49" };
	String[] size_International = { "35.5", "36", "36.5", "37", "37.5", "38", "38.5", "39", "40", "40.5", "41", "41.5",
			"42.5", "43", "43.5", "44", "45", "46", "46.5", "47", "47.5", "48", "48.5" };
	String[] size_inches = { "8.875", "9", "9.125", "9.25", "9.375", "9.5", "9.625", "9.75", "9.875", "10", "10.125",
			"10.25", "10.375", "10.5", "10.625", "10.75", "10.875", "11", "11.125", "11.25", "11.375", "11.5", "11.625" };
	String[] size_centimeters = { "22.54", "22.86", "23.18", "23.50", "23.81", "24.13", "24.45", "24.77", "25.08",
			"25.40", "25.72", "26.04", "26.35", "26.67", "26.99", "27.31", "27.62", "27.94", "28.26", "28.58", "28.89",
			"29.21", "29.53" };
	String[] size_millimeters = { "225", "229", "232", "235", "238", "241", "245", "248", "251", "254", "257", "260",
			"264", "267", "270", "273", "276", "279", "283", "286", "289", "292", "295" };

	/**
	 * Index into units: 0 converts second_date to a Julian day, 1 converts the typed cnum to a
	 * date.
	 */
	private int pos = 0;
	private int size = 0;

	private CharSequence from_unit = units[0];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Preferences
		final SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		// The theme is chosen before super.onCreate and setContentView, since a theme set after
		// the layout is inflated does not restyle those views.
		Boolean theme_pref = prefs.getBoolean("theme_pref", false);
		if (theme_pref == true) {
			if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO) {
				setTheme(com.actionbarsherlock.R.style.Theme_Sherlock_Light_DarkActionBar); // Used for theme switching
			} else {
				setTheme(com.actionbarsherlock.R.style.Theme_Sherlock); // Used for theme switching
			}
		}
		super.onCreate(savedInstanceState);
		if (theme_pref == true) {
			setContentView(R.layout.clothing_dark);
		} else {
			setContentView(R.layout.clothing);
		}
		SpannableString s = new SpannableString("Time");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		final ActionBar actionBar = getSupportActionBar();
		// Set the normal layout
		actionBar.setTitle(s);
		first_text = (TextView) findViewById(R.id.Question_text); // first unit
		third_text = (TextView) findViewById(R.id.upcoming); // upcoming value
		size_text = (TextView) findViewById(R.id.TextView05); // first size
		value_text = (TextView) findViewById(R.id.image_text); // first number
		unit_text = (TextView) findViewById(R.id.TextView02); // first unit
		text1 = (TextView) findViewById(R.id.TextView01);
		text2 = (TextView) findViewById(R.id.Question_text);
		text1.setText("Convert");
		text2.setText("Date");
		// Set the size to the current time in millies
		second_date = System.currentTimeMillis();
		// Unit
		unit_text.setText(units[pos]);
		// Size
		size_text.setText(dateFormat(second_date / 1000));
		// set the dates to today's date
		final Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		mYear = cal.get(Calendar.YEAR);
		mMonth = cal.get(Calendar.MONTH); // current month
		mDay = cal.get(Calendar.DAY_OF_MONTH);
		mHour = cal.get(Calendar.HOUR_OF_DAY);
		mMinute = cal.get(Calendar.MINUTE); // Current minute
		precision_text = (TextView) findViewById(R.id.TextView03);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05); // first row of screen
		// Favorites
		mDbHelper = new listDB(this);
		mDbHelper.open();
		// Get bundle passed to this class and assign to this class id as known
		mRowId = getIntent().getExtras().getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// The activity takes over this cursor's lifecycle, so it is not closed here, unlike the
		// cursor read in convert.
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		unit_text.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				sizeOptions();
			}
		});
		size_text.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The fields ending in 2 are reset to now before the pickers open. Managed dialogs
				// from showDialog are built once in onCreateDialog and then reused, so the
				// pickers' starting values come from the first build.
				isFirst = false;
				final Calendar cal = Calendar.getInstance();
				mYear2 = cal.get(Calendar.YEAR);
				mMonth2 = cal.get(Calendar.MONTH); // current month
				mDay2 = cal.get(Calendar.DAY_OF_MONTH);
				mHour2 = cal.get(Calendar.HOUR_OF_DAY);
				mMinute2 = cal.get(Calendar.MINUTE); // Current minute
				showDialog(TIME_DIALOG_ID);
				showDialog(DATE_DIALOG_ID);
			}
		});
		precision_text.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// do nothing since no extra precision section
			}
		});
		placeholder.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// In Julian-to-date mode, blank or non-numeric input stops here with a toast and
				// leaves cnum unchanged; in date mode convert runs on the current second_date.
				if (pos == 1) {
					if (!first_edit.getText().toString().equals("")) {
						try {
						cnum = Double.parseDouble(first_edit.getText().toString());
						} catch (NumberFormatException e) {
							Toast.makeText(time_julian.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							return;
						}
						convert();
						// Close keyboard
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					} else {
						Toast.makeText(time_julian.this, "One or more required fields is blank", Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					convert();
				}
			}
		});
	}

	private void convert() {
		// Calculate number
		if (pos == 0) {
			// Up to six decimals are kept, so the day fraction resolves to about a tenth of a
			// second (0.000001 day is 0.0864 s).
			df = new DecimalFormat("#.######");
			Date date = new Date(second_date);
			double x = dateToJulian(date);
			String returngram = df.format(x);
			// Set the results
			placeholder.setVisibility(View.GONE);
			results.setText(returngram);
			results.setVisibility(View.VISIBLE);
		}
		if (pos == 1) {
			new Date();
			// Example: 2451545.0 becomes day 1 of January 2000 at 12:00, read as device-local
			// time.
			Date result = julianToDate(cnum);
			// Set the results
			placeholder.setVisibility(View.GONE);
			results.setText(result.toLocaleString());
			results.setVisibility(View.VISIBLE);
		}

		// Go to history database to add usage
		long second = System.currentTimeMillis() / 1000;
		// The timestamp is in seconds since the epoch. The title is read again from the row so the
		// event carries its current name, and the logged value is whatever results shows now; this
		// cursor is unmanaged, so it is closed after the read.
		mDbHelper.updateUsed(mRowId, "times", second, ++usenum);
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		mDbHelper.createEvent(title, second, results.getText().toString(), mRowId);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.card_menu, menu);
		// Send to proper graphic
		// Preferences
		final SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = prefs.getBoolean("theme_pref", false);
		// In the dark theme the refresh and bookmark icons are replaced by dark variants; the
		// light theme keeps the icons from the menu resource.
		if (theme_pref == true) {
			// Refresh
			MenuItem item = menu.findItem(R.id.menu_refresh);
			item.setIcon(R.drawable.refresh_dark);
			// Favorites
			item = menu.findItem(R.id.menu_fav);
			if (isFavorite != 0) {
				item.setIcon(R.drawable.bookmark_dark);
			} else {
				item.setIcon(R.drawable.bookmark_dark);
			}

		}
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Takes seconds, not milliseconds; callers divide by 1000 and this multiplies back, so any
	 * sub-second part is dropped.
	 */
	private String dateFormat(long s) {
		// Set date in specified format
		s = s * 1000;
		Date d = new Date(s);
		return d.toLocaleString();
	}

	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;

	/**
	 * Reached through showDialog; the id picks the kind of picker and isFirst picks which set of
	 * fields seeds it.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		switch (id) {
		case DATE_DIALOG_ID:
			if (isFirst) {
				return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
			} else {
				return new DatePickerDialog(this, mDateSetListener, mYear2, mMonth2, mDay2);
			}
		case TIME_DIALOG_ID:
			if (isFirst) {
				return new TimePickerDialog(this, mTimeSetListener, mHour, mMinute, false);
			} else {
				return new TimePickerDialog(this, mTimeSetListener, mHour2, mMinute2, false);
			}
		}
		return null;
	}

	/**
	 * onDateSet is an asynchronous method called when the user changes the date
	 **/
	private OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		// Only stores the picked date; nothing is recomputed until onTimeSet runs, which reads
		// these fields at that moment.
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear2 = year;
			mMonth2 = monthOfYear;
			mDay2 = dayOfMonth;
		}
	};

	/**
	 * onTimeSet is an asynchronous method that is called when the user changes the time.
	 **/
	private OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			mHour2 = hourOfDay;
			mMinute2 = minute;
			// componentTimeToTimestamp returns seconds, so the value is scaled back to
			// milliseconds before display and conversion.
			long mydate = componentTimeToTimestamp(mYear2, mMonth2, mDay2, mHour2, mMinute2);
			second_date = mydate * 1000;
			Date d = new Date(second_date);
			size_text.setText(d.toLocaleString());
			convert();
		}
	};

	/**
	 * The month is zero-based, as Calendar expects. Seconds are set to 0, but milliseconds stay
	 * from the current instant and are then cut off by the division to whole seconds.
	 */
	private long componentTimeToTimestamp(int year, int month, int day, int hourOfDay, int minute) {
		Calendar c = Calendar.getInstance();
		c.set(year, month, day, hourOfDay, minute, 0);
		return c.getTimeInMillis() / 1000;
	}

	// Converts a calendar date into a Julian day number
	public static double dateToJulian(Date date) {
		// Fields are read in the device's default time zone, so the result is the Julian day of
		// the local clock time, not of UTC.
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		double milisec = 0, jd = 0;

		int horas = calendar.get(GregorianCalendar.HOUR_OF_DAY);
		int minutos = calendar.get(GregorianCalendar.MINUTE);
		// Dividing by 24.0e-6 divides by 24 and multiplies by one million, so the time of day
		// becomes millionths of a day; 12:00 gives 500000.
		milisec = (horas / 24.0e-6) + (minutos / 1440.0e-6);

		int a = 0, b = 0, c = 0, e = 0;

		int anio = calendar.get(GregorianCalendar.YEAR);
		int mes = calendar.get(GregorianCalendar.MONTH) + 1;
		DecimalFormat ceroPlaces = new DecimalFormat("0", new DecimalFormatSymbols(Locale.US));
		// The day of month and the time fraction are joined as text, so day 15 at 06:30 becomes
		// 15.270833; the fraction is padded to six digits, so 01:00 gives .041667.
		float dia = Float.parseFloat(ceroPlaces.format(calendar.get(GregorianCalendar.DATE)) + "."
				+ new DecimalFormat("000000", new DecimalFormatSymbols(Locale.US)).format(Math.round(milisec)));

		// January and February are counted as months 13 and 14 of the previous year, so the leap
		// day falls at the end of the counted year and the month term stays regular. Example:
		// January 2000 becomes month 13 of 1999.
		if (mes < 3) {
			anio = anio - 1;
			mes = mes + 12;
		}

		// The century correction b applies only to dates after the calendar's Gregorian cutover;
		// earlier dates are counted in the Julian calendar with b = 0. For 1999, a = 19 and b = 2
		// - 19 + 4 = -13.
		a = anio / 100;
		if (FuncionSoporte.compararFechas(calendar.getTime(), calendar.getGregorianChange()) > 0) {
			b = 2 - a + (a / 4);
		} else {
			b = 0;
		}
		c = (int) Math.floor((anio * 365.25));
		e = (int) Math.floor(30.6001 * (mes + 1));
		// Traced for January 1 2000 at 12:00: c = floor(1999 * 365.25) = 730134, e = floor(30.6001
		// * 14) = 428 and dia = 1.5, so jd = 730134 + 428 + 1.5 + 1720994.5 - 13 = 2451545.0.
		jd = c + e + (double) dia + 1720994.50 + b;
		return jd;
	}

	// Converts a Julian day number back into a calendar date
	public static Date julianToDate(double julianDay) {
		Date fechaGregor = new Date();

		double Z;
		double F;

		// Julian days begin at noon, so adding half a day moves the boundary to midnight; Z is
		// then the whole day count and F the fraction of the calendar day.
		julianDay += 0.5;
		Z = Math.floor(julianDay);
		F = julianDay - Math.floor(julianDay);

		double A;
		double B;
		double C;
		double D;
		double E;
		double a;
		double alpha;

		// Day numbers below 2299161 are taken as Julian-calendar dates and get no correction; from
		// that day on, alpha adds the skipped leap days of century years. For 2451545.0, Z =
		// 2451545, alpha = 15 and A = 2451545 + 1 + 15 - 3 = 2451558.
		if (Z < 2299161) {
			A = Z;
		} else {
			alpha = Math.floor((Z - 1867216.25) / (36524.25));
			A = Z + 1 + alpha - Math.floor(alpha / 4);
		}

		// Continuing that example: B = 2453082, C = 6715, D = 2452653, E = 14, and a = 429 - 428 +
		// 0.5 = 1.5, which is day 1 at noon.
		B = A + 1524;
		C = Math.floor((B - 122.1) / 365.25);
		D = Math.floor(365.25 * C);
		E = Math.floor((B - D) / 30.6001);
		a = B - D - Math.floor(30.6001 * E) + F;

		// The calendar starts from the current instant, so milliseconds, which are never set,
		// carry over from the moment of the call; the date and clock fields down to seconds are
		// overwritten.
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(fechaGregor);
		calendar.set(Calendar.DATE, (int) a);
		// Taking the whole day from a leaves the time of day. For example, 1.5 leaves 0.5, which
		// is 12 hours. No field is read back before month and year are set, since reading would
		// roll a day past the end of the current month into the next one.
		double diferenciaDia = a - (int) a;
		double diferenciaHora = diferenciaDia * 24;
		calendar.set(Calendar.HOUR_OF_DAY, (int) diferenciaHora);
		double diferenciaMin = diferenciaHora - (int) diferenciaHora;
		calendar.set(Calendar.MINUTE, (int) (diferenciaMin * 60));
		// Rounding can give 60 seconds; the calendar is lenient by default and carries that into
		// the next minute.
		calendar.set(Calendar.SECOND, (int) Math.round((diferenciaMin * 60 - (int) (diferenciaMin * 60)) * 60));

		double mes;
		// An E of 14 or 15 means January or February, the months the forward conversion moved into
		// the previous year, so they map back to 1 and 2 and the year comes out one higher. In the
		// example, E = 14 gives month 1 and year 6715 - 4715 = 2000.
		if (E < 13.5) {
			mes = E - 1;
		} else {
			mes = E - 13;
		}
		// Calendar months are zero-based, hence the minus one.
		calendar.set(Calendar.MONTH, (int) mes - 1);

		double anio;
		if (mes > 2.5) {
			anio = C - 4716;
		} else {
			anio = C - 4715;
		}
		calendar.set(Calendar.YEAR, (int) anio);

		return calendar.getTime();
	}

	public void sizeOptions() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 starts with no item checked. The chosen index becomes pos directly, so units must
		// stay in the order that convert and the listeners expect.
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos = item;
				unit_text.setText(units[pos]);
				if (pos == 0) {
					size_text.setVisibility(View.VISIBLE);
					first_edit.setVisibility(View.GONE);
					// Date mode converts at once with the current second_date, since no typing is
					// needed.
					convert();
				} else {
					size_text.setVisibility(View.GONE);
					first_edit.setVisibility(View.VISIBLE);
					// Posting the focus request queues it on the main thread's message loop, so it
					// runs after this click handler and the dialog cancel have finished.
					new Handler().post(new Runnable() {
						@Override
						public void run() {
							first_edit.requestFocus();
						}
					});
				}
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The flag flips between 0 and 1 in the database and in the field together, so
		// onCreateOptionsMenu and later toggles see the same state.
		case R.id.menu_fav:
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			return true;
		// Shares whatever text the results field holds, which is empty before the first
		// conversion.
		case R.id.menu_share:
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			intent.putExtra(Intent.EXTRA_TEXT, results.getText().toString() + "");
			startActivity(Intent.createChooser(intent, "Share..."));
			return true;
		case R.id.menu_clear:
			// Consumes the clear item without any action.
			return true;
		case R.id.menu_refresh:
			// Same steps as a tap on the placeholder: input is checked in Julian mode, and date
			// mode converts directly.
			if (pos == 1) {
				if (!first_edit.getText().toString().equals("")) {
					try {
					cnum = Double.parseDouble(first_edit.getText().toString());
					} catch (NumberFormatException e) {
						Toast.makeText(time_julian.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return true;
					}
					convert();
					// Close keyboard
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					Toast.makeText(time_julian.this, "One or more required fields is blank", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				convert();
			}
			return true;
		default:
			// Returning false lets the framework handle items not listed here.
			return false;
		}
	}

	/**
	 * Orders two dates by year, then month, then day of month, and returns the difference of the
	 * first field that differs. Time of day is ignored, and the same day gives 0. Example: a March
	 * date and a January date of the same year give 2.
	 */
	static public class FuncionSoporte {
		public static int compararFechas(Date fechaUno, Date fechaDos) {
			Calendar calendarUno = new GregorianCalendar();
			calendarUno.setTime(fechaUno);
			Calendar calendarDos = new GregorianCalendar();
			calendarDos.setTime(fechaDos);

			if (calendarUno.get(Calendar.YEAR) == calendarDos.get(Calendar.YEAR)) {
				if (calendarUno.get(Calendar.MONTH) == calendarDos.get(Calendar.MONTH)) {
					return calendarUno.get(Calendar.DATE) - calendarDos.get(Calendar.DATE);
				} else {
					return calendarUno.get(Calendar.MONTH) - calendarDos.get(Calendar.MONTH);
				}
			} else {
				return calendarUno.get(Calendar.YEAR) - calendarDos.get(Calendar.YEAR);
			}

		}
	}

}
