/*
 * Adds up a list of time spans typed as days, hours, minutes and seconds, and shows their total,
 * count, maximum, minimum, average and each entry. The add button, the placeholder and the refresh
 * item all run convert(), which appends one entry in seconds to three parallel lists and rebuilds
 * the result text. removeOptions() deletes one entry by index from all three lists and rebuilds
 * the text the same way, and the clear item empties them. Each added entry also bumps this
 * screen's usage count and logs an event through listDB, for the row id passed in the starting
 * Intent. Picker callbacks set a start date that is shown at the top.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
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
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class time_calculator extends SherlockActivity 
{ 
	ArrayList<Long> myArr = new ArrayList<Long>();

	private EditText edit_days, edit_weeks, edit_months, edit_years, results;

	private TextView first_text, second_text, third_text, value_text, unit_text,
	precision_text, add_time, remove_time, first_edit, placeholder, undo_button;

	private TableLayout tlayout;
	private Menu menu;

	private int days = 0;
	private int hours = 0;
	private int mins = 0;
	private int secs = 0;
	private double cnum;
	private String use_name;
	/**
	 * Mirrors the row's fav column, 0 or 1; the favorite menu item flips it together with the
	 * database value.
	 */
	private long isFavorite = 0;
	/**
	 * Usage count read from used_num; convert() increments it and writes the new value back for
	 * each added entry.
	 */
	private long usenum;
	/**
	 * Row id taken from the starting Intent's long extra "id"; every listDB call here targets this
	 * row.
	 */
	private long mRowId;
	private listDB mDbHelper;
	private String PREF_FILE_NAME = "PrefFile";
	String curr;

	private DecimalFormat df = new DecimalFormat("#,##0.##");

	/**
	 * Choice list for unitOptions(); the picked index and text go into pos and from_unit.
	 */
	String[] units = { "radian/square minute", "radian/square second", "revolution/minute second", "revolution/square minute", "revolution/square second" };


	/**
	 * Sum of all entries in seconds, summed again from my_time in convert() and reset to zero by
	 * the clear item.
	 */
	private long totalsecs = 0;

	/**
	 * Entries in seconds, in the order added. tot and remove hold the long text and the d:h:m:s
	 * text of the same entries at the same indexes, so all three must be added to and removed from
	 * together.
	 */
	private ArrayList<Long> my_time = new ArrayList<Long>();
	private ArrayList<String> tot = new ArrayList<String>();
	private ArrayList<String> remove = new ArrayList<String>();
	/**
	 * Array copy of remove, used as the removal dialog's items; it must be rebuilt after each
	 * change to remove so that a picked index matches the lists.
	 */
	private String[] remove_array = remove.toArray(new String[remove.size()]);

	/**
	 * Index last picked in either choice dialog.
	 */
	private int pos = 0;

	private CharSequence from_unit = units[0];

	private TextView date_view;

	/**
	 * Start date in milliseconds; onCreate sets it to now and the time picker callback replaces
	 * it.
	 */
	private long start_date;

	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{

		// The theme is set before super.onCreate and setContentView so the layout is inflated with
		// it; the same preference also picks the dark layout below and the dark menu icons.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);

		if (theme_pref)
		{
			if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO)
			{
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}
			else
			{
				setTheme(R.style.Theme_Sherlock);
			}
		}

		super.onCreate(savedInstanceState);

		if (theme_pref)
		{
			setContentView(R.layout.time_calc_dark);
		}
		else
		{
			setContentView(R.layout.time_calc);
		}

		SpannableString s = new SpannableString("Time");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);

		first_text = (TextView) findViewById(R.id.Question_text);
		first_text.setText("Start date");
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		precision_text = (TextView) findViewById(R.id.TextView03);
		add_time = (TextView) findViewById(R.id.TextView09);
		remove_time = (TextView) findViewById(R.id.TextView08);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (TextView) findViewById(R.id.TextDate);
		start_date = System.currentTimeMillis();
		first_edit.setText(dateFormat(start_date / 1000));
		results = (EditText) findViewById(R.id.results);
		edit_days = (EditText) findViewById(R.id.EditText04);
		edit_weeks = (EditText) findViewById(R.id.EditText03);
		edit_months = (EditText) findViewById(R.id.EditText02);
		edit_years = (EditText) findViewById(R.id.EditText01);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);

		mDbHelper = new listDB(this);
		mDbHelper.open();

		// The starting Intent must carry extras with a long "id" naming a listDB row.
		mRowId = this.getIntent().getExtras().getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// The activity manages this cursor's lifecycle; its fav, used_num and used values are
		// copied into fields here.
		startManagingCursor(nCursor);

		isFavorite = nCursor.getLong(
				nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(
				nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(
				nCursor.getColumnIndexOrThrow("used"));

		first_edit.setOnClickListener(new View.OnClickListener() 
		{

			public void onClick(View arg0) 
			{
			}
		});

		// The placeholder and the add button both add the current fields as a new entry and then
		// hide the soft keyboard.
		placeholder.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View arg0) 
			{
				convert();
				InputMethodManager imm = (InputMethodManager)getSystemService(
					      Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			}

		});


		add_time.setOnClickListener(new View.OnClickListener() 
		{

			public void onClick(View arg0) 
			{
				convert();
				InputMethodManager imm = (InputMethodManager)getSystemService(
					      Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			}

		});

		remove_time.setOnClickListener(new View.OnClickListener() 
		{

			public void onClick(View arg0) 
			{
				// With no entries there is nothing to pick, so the dialog is not shown.
				if (remove.size() != 0)
				{
					removeOptions();
				}

			}
		});


	}
	private void convert()
	{
		long sec = 0;
		totalsecs = 0;

		// The four fields add up to one entry in seconds. edit_days counts days, edit_weeks hours,
		// edit_months minutes and edit_years seconds. For example, 1, 2, 3 and 4 give 86400 + 7200
		// + 180 + 4 = 93784. An empty field adds nothing. Any other text must parse as an int, or
		// a message shows and nothing is added.
		try
		{
		if (edit_days.getText().toString().equals(""))
		{ 
			sec += 0;
		}
		else
		{
			days = Integer.parseInt(edit_days.getText().toString());
			// This is the first term, so it assigns rather than adds; sec is still 0 here.
			sec = days*86400;
		}

		if (edit_weeks.getText().toString().equals(""))
		{ 
			sec += 0;
		}
		else
		{
			hours = Integer.parseInt(edit_weeks.getText().toString());
			sec += hours*3600;
		}

		if (edit_months.getText().toString().equals(""))
		{ 
			sec += 0;
		}
		else
		{
			mins = Integer.parseInt(edit_months.getText().toString());
			sec += mins*60;
		}
		if (edit_years.getText().toString().equals(""))
		{ 
			sec += 0;
		}
		else
		{
			secs = Integer.parseInt(edit_years.getText().toString());
			sec += secs;
		}
		}
		catch (NumberFormatException e)
		{
			Toast.makeText(time_calculator.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
			return;
		}


		// An entry that is empty, all zero or whose parts cancel out (1 minute and -60 seconds)
		// adds nothing and only shows a toast.
		if (sec != 0)
		{

			my_time.add(sec);
			// The total is summed again over every entry, which is why totalsecs was reset at the
			// start.
			for (long s : my_time)
			{
				totalsecs += s;
			}

			// The fields are cleared only after a successful add, so a parse error leaves the
			// typed text in place for correction.
			edit_days.setText("");
			edit_weeks.setText("");
			edit_months.setText("");
			edit_years.setText("");

			StringBuilder builder = new StringBuilder();
			builder.append("Total time:\n");
			builder.append(getTime(totalsecs));
			tot.add(getTime(sec));
			remove.add(getTime2(sec));
			remove_array = remove.toArray(new String[remove.size()]);
			// The remove button shows the first entry in compact form, e.g. 1:2:3:4.
			if (remove.size() > 0)
			{
				remove_time.setText(remove_array[0]);
			}
			else
			{
				remove_time.setText("No time added");
			}
			// Min and max scan every entry; the list holds at least the entry just added, so
			// get(0) exists.
			long minValue = my_time.get(0); 
			for (int i = 1; i < my_time.size(); i++) 
			{
				if (my_time.get(i) < minValue) 
				{
					minValue = my_time.get(i); 
				}
			}  

			long maxValue = my_time.get(0); 
			for (int i = 1; i < my_time.size(); i++) 
			{
				if (my_time.get(i) > maxValue) 
				{
					maxValue = my_time.get(i); 
				}
			}  

			long avg = 0;
			for (int i = 0; i < my_time.size(); i++)
			{
				avg += my_time.get(i);
			}

			builder.append("------------------\n");
			builder.append("Values added: " + Integer.toString(my_time.size()) + "\n");
			builder.append("Max: " + getTime2(maxValue) + "\n");
			builder.append("Min: " + getTime2(minValue) + "\n");
			// Integer division truncates the average: entries of 10 and 15 seconds give 12, shown
			// as 0:0:0:12.
			builder.append("Avg: " + getTime2(avg/my_time.size()) + "\n");
			builder.append("------------------\n");
			// Each entry is listed with a 1-based number followed by its multi-line breakdown from
			// getTime.
			for (int i = 0; i < tot.size(); i++)
			{
				builder.append("Time " + Integer.toString(i+1) + "\n");
				builder.append(tot.get(i));
			}
			placeholder.setVisibility(View.GONE);
			results.setText(builder.toString());
			results.setVisibility(View.VISIBLE);

			// Records the use: the row's last-use time in seconds and its count are updated, then
			// an event holding the full result text is logged under the row's name.
			long timestamp = System.currentTimeMillis() / 1000;
			mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
			Cursor note = mDbHelper.fetchDeck(mRowId);
			String title = note.getString(
					note.getColumnIndexOrThrow(listDB.KEY_NAME));
			note.close();
			mDbHelper.createEvent(title, timestamp, results.getText().toString(), mRowId);
		}
		else
		{
			Toast.makeText(this, "No time added", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Splits a count of seconds into days, hours, minutes and seconds, one tab-indented line each,
	 * then a blank line. The branch picks the largest unit that fits; e.g. 93784 gives 1 day
	 * (93784/86400), the 7384 left gives 2 hours, and the 184 left gives 3 minutes and 4 seconds.
	 * A negative count lands in the first branch and appears whole as seconds.
	 */
	private String getTime(long seconds)
	{
		StringBuilder builder = new StringBuilder(); 
		long secondCalc = 0, minuteCalc = 0, hourCalc = 0, dayCalc = 0;
		if (seconds < 60) secondCalc = seconds;
		else if (seconds >= 60 && seconds < 3600) {
			minuteCalc = seconds / 60;
			secondCalc = seconds % 60;
		}
		else if (seconds >= 3600 && seconds < 86400) {
			hourCalc = seconds / 3600;
			minuteCalc = (seconds % 3600) / 60;
			secondCalc = (seconds % 3600) % 60;
		}
		else if (seconds >= 86400) {
			dayCalc = seconds / 86400;
			hourCalc = (seconds % 86400) / 3600;
			minuteCalc = ((seconds % 86400) % 3600) / 60;
			secondCalc = ((seconds % 86400) % 3600) % 60;
		}

		builder.append("\t\tDays: " + Long.toString(dayCalc) + "\n");
		builder.append("\t\tHours: " + Long.toString(hourCalc) + "\n");
		builder.append("\t\tMinutes: " + Long.toString(minuteCalc) + "\n");
		builder.append("\t\tSeconds: " + Long.toString(secondCalc) + "\n\n");
		return builder.toString();
	}

	/**
	 * Same split as getTime, but joined as days:hours:minutes:seconds without padding, so 93784
	 * gives "1:2:3:4" and 3605 gives "0:1:0:5".
	 */
	private String getTime2(long seconds)
	{
		StringBuilder builder = new StringBuilder(); 
		long secondCalc = 0, minuteCalc = 0, hourCalc = 0, dayCalc = 0;
		if (seconds < 60) secondCalc = seconds;
		else if (seconds >= 60 && seconds < 3600) {
			minuteCalc = seconds / 60;
			secondCalc = seconds % 60;
		}
		else if (seconds >= 3600 && seconds < 86400) {
			hourCalc = seconds / 3600;
			minuteCalc = (seconds % 3600) / 60;
			secondCalc = (seconds % 3600) % 60;
		}
		else if (seconds >= 86400) {
			dayCalc = seconds / 86400;
			hourCalc = (seconds % 86400) / 3600;
			minuteCalc = ((seconds % 86400) % 3600) / 60;
			secondCalc = ((seconds % 86400) % 3600) % 60;
		}

		builder.append(Long.toString(dayCalc) + ":");
		builder.append(Long.toString(hourCalc) + ":");
		builder.append(Long.toString(minuteCalc) + ":");
		builder.append(Long.toString(secondCalc));
		return builder.toString();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getSupportMenuInflater().inflate(R.menu.card_menu, menu);

		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		// The dark theme swaps in dark variants of the refresh and favorite icons.
		if (theme_pref)
		{
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		}

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Shows a single-choice list of units; picking one updates pos, from_unit and the unit label.
	 * If first_edit has text, it is read into cnum, with a fraction divided left to right, e.g.
	 * "6/3/2" is 6/3 = 2, then 2/2 = 1. After that convert() runs and the keyboard is hidden.
	 */
	public void unitOptions()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos = item;
				from_unit = units[item];
				unit_text.setText(from_unit);

				dialog.cancel();
				if (!first_edit.getText().toString().equals(""))
				{
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					if (p)
					{
						String[] parts = s.split("/");
						Double[] deci = new Double[parts.length];
						for (int i=0; i<parts.length; i++ )
						{
							deci[i] = Double.parseDouble(parts[i]);
							if (i==0)
							{
								cnum = deci[i];
							}
							else
							{
								cnum = cnum / deci[i];
							}
						}
					}
					else 
					{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(
						      Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	} 

	/**
	 * Lets the user pick one entry, listed by its d:h:m:s text, and deletes that index from
	 * remove, tot and my_time alike. It then rebuilds remove_array so later dialogs match. With
	 * entries left, it rebuilds the same summary as convert() from the remaining entries; with
	 * none, it hides the result and shows the placeholder again. Removal writes nothing to the
	 * database.
	 */
	public void removeOptions()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(remove_array, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos = item;
				// Any half-typed input in the fields is discarded on removal.
				edit_days.setText("");
				edit_weeks.setText("");
				edit_months.setText("");
				edit_years.setText("");

				dialog.cancel();
				// All three lists are indexed alike, so the same index removes the same entry from
				// each.
				remove.remove(pos);
				tot.remove(pos);
				my_time.remove(pos);
				remove_array = remove.toArray(new String[remove.size()]);
				if (remove.size() > 0)
				{
					remove_time.setText(remove_array[0]);

					// A local total is used here; totalsecs keeps its old value until the next
					// convert() sums it again.
					long tsecs = 0;
					for (long s : my_time)
					{
						tsecs += s;
					}

					StringBuilder builder = new StringBuilder();
					builder.append("Total time:\n");
					builder.append(getTime(tsecs));
					long minValue = my_time.get(0); 
					for (int i = 1; i < my_time.size(); i++) 
					{
						if (my_time.get(i) < minValue) 
						{
							minValue = my_time.get(i); 
						}
					}  

					long maxValue = my_time.get(0); 
					for (int i = 1; i < my_time.size(); i++) 
					{
						if (my_time.get(i) > maxValue) 
						{
							maxValue = my_time.get(i); 
						}
					} 

					long avg = 0;
					for (int i = 0; i < my_time.size(); i++)
					{
						avg += my_time.get(i);
					}

					builder.append("------------------\n");
					builder.append("Values added: " + Integer.toString(my_time.size()) + "\n");
					builder.append("Max: " + getTime2(maxValue) + "\n");
					builder.append("Min: " + getTime2(minValue) + "\n");
					builder.append("Avg: " + getTime2(avg/my_time.size()) + "\n");
					builder.append("------------------\n");
					for (int i = 0; i < tot.size(); i++)
					{
						builder.append("Time " + Integer.toString(i+1) + "\n");
						builder.append(tot.get(i));
					}
					results.setText(builder.toString());
				}
				else
				{
					remove_time.setText("No time added");
					results.setText("");
					results.setVisibility(View.GONE);
					placeholder.setVisibility(View.VISIBLE);
				}



				Toast.makeText(time_calculator.this, "Time removed", Toast.LENGTH_SHORT).show();




			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	} 

	/**
	 * Takes seconds since the epoch, turns them back into milliseconds and formats them in the
	 * device locale, which is why onCreate passes start_date / 1000.
	 */
	private String dateFormat(long s)
	{
		long timestamp = s * 1000;

		Date d = new Date(timestamp);

		return d.toLocaleString();
	}

	//the callback received when the user "sets" the date in the dialog
	private DatePickerDialog.OnDateSetListener mDateSetListener =
		new DatePickerDialog.OnDateSetListener() {

			// Only stores the chosen date; it takes effect when the time is set, because the time
			// callback builds the timestamp from these fields.
			public void onDateSet(DatePicker view, int year, 
					int monthOfYear, int dayOfMonth) {
				mYear = year;
				mMonth = monthOfYear;
				mDay = dayOfMonth;
			}
		};

		private int mYear;
		private int mMonth;
		private int mDay;

		private int mHour;
		private int mMinute;

		//the callback received when the user "sets" the time in the dialog
		private TimePickerDialog.OnTimeSetListener mTimeSetListener =
			new TimePickerDialog.OnTimeSetListener() {

				// Combines the stored date with the chosen hour and minute into start_date in
				// milliseconds and shows it in the start date field. If no date was set first,
				// mYear, mMonth and mDay are still zero.
				public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
					mHour = hourOfDay;
					mMinute = minute;
					long mydate = componentTimeToTimestamp(mYear, mMonth, mDay,
							mHour, mMinute);
					start_date = mydate*1000;
					Date d = new Date(start_date);
					first_edit.setText(d.toLocaleString());
				}
			};

			@Override
			protected Dialog onCreateDialog(int id) {
				// Both pickers open on the last stored components, and the time picker uses a
				// 12-hour display. Any other id gives null.
				switch (id) {
				case DATE_DIALOG_ID:
					return new DatePickerDialog(this,
							mDateSetListener,
							mYear, mMonth, mDay);
				case TIME_DIALOG_ID:
					return new TimePickerDialog(this,
							mTimeSetListener, mHour, mMinute, false);
				}
				return null;
			}

			/**
			 * Converts a set of date component to a timestamp value.
			 * 
			 */
			private long componentTimeToTimestamp(int year, int month, int day,
					int hour, int minute) {
				Calendar c = Calendar.getInstance();
				// The month is zero-based as Calendar expects, matching what DatePicker reports.
				// Seconds are set to 0, and the current millisecond left by getInstance is dropped
				// by the division to seconds.
				c.set(year, month, day, hour, minute, 0);
				return c.getTimeInMillis() / 1000;

			}

			@Override
			public boolean onOptionsItemSelected(MenuItem item) {
				// Handle item selection
				switch (item.getItemId()) 
				{

				case R.id.menu_fav:
					// The flag and the database row change together, so a second tap reverses the
					// first.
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

				case R.id.menu_share:

					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					String shareBody = "";
					String shareSub = "Convert Everything";
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
					// Shares exactly the text in the result box, which is empty if nothing has
					// been added.
					shareBody += results.getText().toString();
					sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
					startActivity(Intent.createChooser(sharingIntent, "Share..."));
					return true;

				case R.id.menu_clear:
					edit_days.setText("");
					edit_weeks.setText("");
					edit_months.setText("");
					edit_years.setText("");
					totalsecs = 0;
					// Fresh lists replace the old ones, and remove_array is rebuilt from the empty
					// list, so the remove button opens nothing until a new entry is added.
					my_time = new ArrayList<Long>();;
					tot = new ArrayList<String>();
					remove = new ArrayList<String>();
					remove_array = remove.toArray(new String[remove.size()]);
					remove_time.setText("No time added");
					results.setText("");
					results.setVisibility(View.GONE);
					placeholder.setVisibility(View.VISIBLE); 
					return true;
				case R.id.menu_refresh:
					// Refresh adds the current fields as an entry, the same as the add button.
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(
						      Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					return true;

				default:
					return false;
				}
			}

	@Override
	protected void onDestroy() {
		// Closes the database helper opened in onCreate.
		mDbHelper.close();
		super.onDestroy();
	}
}
