/*
 * Computes a credit-weighted grade point average from courses the user adds one at a time, and
 * logs each new result against the database row named in the launching intent. Each added course
 * appends, in step, to three parallel lists (grade points, credit hours, display labels), which
 * getGPA walks by a shared index, and removal deletes that same index from all three. onCreate
 * must run first: it opens the database helper and loads the row's favorite flag and use counter,
 * which convert and the menu handlers later update. The date and time pickers only change the
 * start date shown on screen and play no part in the average.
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
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class gpa extends SherlockActivity {

	/**
	 * onCreateDialog maps these ids to the date picker and the time picker.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;

	/**
	 * Only stores the picked date; the timestamp is built when a time is set, so the time listener
	 * combines it with whatever date was last picked (all zero if none was).
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = 
			new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, 
				int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
		}
	};

	private TimePickerDialog.OnTimeSetListener mTimeSetListener =
			new TimePickerDialog.OnTimeSetListener() {
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			mHour = hourOfDay;
			mMinute = minute;
			// componentTimeToTimestamp returns seconds, so the result is scaled back to
			// milliseconds for Date, e.g. 1,700,000,000 s becomes 1,700,000,000,000 ms.
			final long future_date = componentTimeToTimestamp(mYear, mMonth, mDay, mHour, mMinute);
			start_date = 1000L*future_date;
			
			Date d = new Date(start_date);
			first_edit.setText(d.toLocaleString());
		}
	};


	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;


	private TextView placeholder;
	private TextView date_view;
	private Menu menu;
	private EditText edit_weeks;
	private EditText edit_months;
	private EditText edit_years;
	private EditText edit_days;
	private long start_date;
	private TextView remove_time,third_text,first_text,second_text,unit_text,value_text,add_time,grade,precision_text,undo_button;
	private EditText results;
	private TextView first_edit;
	private EditText second_edit;
	private EditText third_edit;

	private TableLayout tlayout;
	/**
	 * Credit hours parsed by the latest convert call, kept in a field so the course label built
	 * afterwards can show it.
	 */
	private double cnum;
	private listDB mDbHelper;
	private long mRowId;
	private long isFavorite=0;
	private String use_name;
	/**
	 * Use counter read in onCreate and pre-incremented before each write in convert, so the stored
	 * value includes the current use.
	 */
	private long usenum;
	private String PREF_FILE_NAME= "PrefFile";

	/**
	 * Grouping and at most two decimals, e.g. 3.333 shows as "3.33" and 1234.5 as "1,234.5".
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");

	private long totalsecs =0;

	/**
	 * Parallel lists: index i in each of the three refers to the same course, and getGPA depends
	 * on them having equal length.
	 */
	private ArrayList<Double> my_grade = new ArrayList<Double>();
	private ArrayList<Double> credit_hours = new ArrayList<Double>();
	private ArrayList<String> courses = new ArrayList<String>();
	/**
	 * Array snapshot shown by the remove dialog; it is rebuilt after each add and remove.
	 */
	private String course_array[] = courses.toArray(new String[courses.size()]);


	/**
	 * Index into grades and grade_values for the currently chosen grade; reset to 0 ("A") after
	 * each add.
	 */
	private int pos = 0;
	
	private CharSequence from_unit;
	/**
	 * Matched by index with grade_values, e.g. "B+" at index 2 is worth 3.33 points.
	 */
	private String grades[] = {"A","A-","B+","B","B-","C+","C","C-","D+","D","D-","F"};
	private double grade_values[]= {4,3.7,3.33,3,2.7,2.3,2,1.7,1.3,1,.7,0};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is read and set before super.onCreate so it applies before the layout is
		// inflated.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getBoolean("theme_pref", false);
		if (theme_pref == true) {
			// On Froyo or older the light theme with a dark action bar is used instead of the dark
			// Sherlock theme.
			if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO) {
				this.setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				this.setTheme(R.style.Theme_Sherlock);
			}
		}

		super.onCreate(savedInstanceState);
		if (theme_pref == true) {

			setContentView(R.layout.gpa_dark);
		} else {

			setContentView(R.layout.gpa);
		}



		SpannableString s = new SpannableString("GPA");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Update the action bar title with the TypefaceSpan instance
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);

		first_text = (TextView) findViewById (R.id.Question_text);
		first_text.setText("Start date");
		third_text = (TextView) findViewById (R.id.upcoming);

		value_text = (TextView) findViewById (R.id.image_text);
		unit_text = (TextView) findViewById (R.id.TextView02);
		precision_text = (TextView) findViewById(R.id.TextView03);
		add_time = (TextView) findViewById(R.id.TextView09);
		remove_time = (TextView) findViewById(R.id.TextView08);
		grade = (TextView) findViewById(R.id.TextView10);
		grade.setText(grades[pos]); //default is first option

		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (TextView) findViewById(R.id.TextDate);
		// The start date defaults to now; dateFormat takes seconds, hence the division by 1000.
		start_date = System.currentTimeMillis();
		first_edit.setText(dateFormat(start_date/1000L));

		results = (EditText) findViewById(R.id.results);

		edit_days = (EditText) findViewById(R.id.EditText04);
		edit_weeks = (EditText) findViewById (R.id.EditText03);
		edit_months = (EditText) findViewById (R.id.EditText02);
		edit_years = (EditText) findViewById (R.id.EditText01);

		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		mDbHelper = new listDB(this);
		mDbHelper.open();
		// The launching intent must carry an "id" extra naming the database row this screen reads
		// and updates.
		mRowId = this.getIntent().getExtras().getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);

		// Loads the stored favorite flag and use data so later toggles and counter updates start
		// from the saved values.
		isFavorite = nCursor.getLong(
				nCursor.getColumnIndexOrThrow("fav"));

		usenum = nCursor.getLong(
				nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(
				nCursor.getColumnIndexOrThrow("used"));

		
		grade.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				unitOptions();
			}

		});

		placeholder.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				
				// Both the credit hours field and the course name field must be filled before a
				// course is added.
				if(!(edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals(""))) {
					//only do something if value and name have been entered


					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

				} else {

					Toast.makeText(gpa.this, "Required fields are blank", 
							Toast.LENGTH_SHORT).show();
				}


			}
		});


		add_time.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				//only do something if value and name have been entered
				if(!(edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals(""))) {


					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

				} else {

					Toast.makeText(gpa.this, "Required fields are blank", 
							Toast.LENGTH_SHORT).show();
				}


			}
		});

		remove_time.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The remove dialog only opens when at least one course exists.
				if(courses.size()!=0){
				removeOptions();
				}
			}
		});

	}

	private void convert() {
		//read the credit hours and course name from the fields that are not blank


		if(!(edit_weeks.getText().toString().equals(""))) {
			String s = edit_weeks.getText().toString();
			// A "/" allows fractions: each later part divides the running value, so "9/2" gives
			// 4.5 and "12/2/3" gives 2.
			boolean p = s.contains("/");

			try {
			if(p) {
				String temp[] = s.split("/");
				// Splitting "/" alone yields an empty array, which is rejected as an invalid
				// number.
				if (temp.length == 0) {
					throw new NumberFormatException();
				}
				Double deci[] = new Double[temp.length];
				for(int i = 0;i<temp.length;i++) {
					deci[i] = Double.parseDouble(temp[i]);
					if (i==0) {
						cnum = deci[i];
					} else {
						cnum=cnum/deci[i];
					}
				}
			} else {
				cnum = Double.parseDouble(edit_weeks.getText().toString());
			}
			} catch (NumberFormatException e) {
				Toast.makeText(gpa.this, "Please enter a valid number", 
						Toast.LENGTH_SHORT).show();
				// Returning here, before any list is touched, keeps the three lists aligned when
				// the input is bad.
				return;
			}

			credit_hours.add(cnum);
			

		}

		if(!(edit_months.getText().toString().equals(""))) {
			String course = edit_months.getText().toString();
			// Builds a label such as "Math/Credit hrs: 3/Grade: B+" that the remove dialog shows.
			courses.add(new StringBuilder().append(course).append("/").append("Credit hrs: ").append(df.format(cnum)).append("/Grade: ").append(grades[pos]).toString());
			// The summary view always shows the first course in the list.
			remove_time.setText(courses.get(0));
		} 

		my_grade.add(grade_values[pos]);
		course_array = courses.toArray(new String[courses.size()]);
		// E.g. 3 hours of A (4) plus 1 hour of C (2) gives (12 + 2) / 4 = 3.5, shown as "GPA:
		// 3.5".
		String s = "GPA: " + df.format(getGPA());


		edit_weeks.setText("");
		edit_months.setText("");

		// The grade selection returns to "A" for the next course.
		pos = 0;
		grade.setText(grades[0]);
		placeholder.setVisibility(View.GONE);
		results.setText(""+s);
		results.setVisibility(View.VISIBLE);

		// One timestamp in seconds serves both the usage update and the event record.
		final long count = System.currentTimeMillis()/1000L;
		mDbHelper.updateUsed(mRowId, "times",count,(++usenum));
		// Re-reads the row to get its name for the event log entry, which stores the displayed GPA
		// text.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		mDbHelper.createEvent(title, count, results.getText().toString(), mRowId);

	}

	/**
	 * Weighted mean: sums credit hours times grade points, then divides by total credit hours,
	 * looping over the count of courses.
	 */
	private double getGPA() {
		double credit_hrs=0,grade_points=0;
		for (int i =0;i<courses.size();i++) {
			credit_hrs = credit_hrs+credit_hours.get(i);
			grade_points = grade_points + credit_hours.get(i)*my_grade.get(i);
		}

		return grade_points/credit_hrs;

	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.card_menu, menu);
		// Swaps in dark icons when the dark theme is active.
		final MenuItem item = menu.findItem(R.id.menu_refresh);
		final MenuItem item_fav = menu.findItem(R.id.menu_fav);
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getBoolean("theme_pref", false);
		if (theme_pref == true) {
			item.setIcon(R.drawable.refresh_dark);
			item_fav.setIcon(R.drawable.bookmark_dark);
		}
		return super.onCreateOptionsMenu(menu);
	}

	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// Passing -1 means no grade is preselected; picking one sets pos so the next convert uses
		// that grade.
		builder.setSingleChoiceItems(grades, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos = item;
				from_unit = grades[item];
				grade.setText(from_unit);
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	public void removeOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(course_array, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// This local pos shadows the field, so removing a course leaves the selected grade
				// unchanged.
				int pos = item;

				edit_days.setText("");
				edit_weeks.setText("");
				edit_months.setText("");
				edit_years.setText("");
				dialog.cancel();
				// The same index is removed from all three lists; course_array matches the order
				// of courses, so the dialog index refers to the right course.
				courses.remove(pos);
				my_grade.remove(pos);
				credit_hours.remove(pos);
			
				course_array = courses.toArray(new String[courses.size()]);
				if(courses.size() > 0) {
				 // Double.toString shows full precision here, e.g. 3.3333333333333335, unlike the
				 // two-decimal format used in convert.
				 String new_gpa = "GPA: " + Double.toString(getGPA());
				 placeholder.setVisibility(View.GONE);
				 results.setText(""+new_gpa);
				 results.setVisibility(View.VISIBLE);
				
				 remove_time.setText(course_array[0]);
				} else {
					remove_time.setText("No grades added");
					results.setText("");
					 results.setVisibility(View.GONE);
					placeholder.setVisibility(View.VISIBLE);
				}
				Toast.makeText(gpa.this, "Grade removed", 
						Toast.LENGTH_SHORT).show();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	private String dateFormat(long s) {
		// Converts seconds to milliseconds for Date.
		long future_date = s * 1000;
		Date d = new Date(future_date);

		return d.toLocaleString();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch(id) {
		case DATE_DIALOG_ID:
			// The picker opens at mYear, mMonth and mDay, which stay zero until a date has been
			// set.
			dialog = new DatePickerDialog(this,
					mDateSetListener,
					mYear, mMonth, mDay);
			break;
		case TIME_DIALOG_ID:
			dialog = new TimePickerDialog(this,
					mTimeSetListener, mHour, mMinute, false);
			break;
		}
		return dialog;
	}

	private long componentTimeToTimestamp(int year, int month, int day, int hour, int minute) {
		Calendar c = Calendar.getInstance();
		// Seconds are fixed at 0; month is zero-based, as DatePicker supplies it.
		c.set(year, month, day, hour, minute, 0);
		return c.getTimeInMillis()/1000L;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.menu_fav:


			//toggle isFavorite and store the new value
			if(isFavorite==0) {
				// The new flag is written to the database and mirrored in the field so the next
				// tap flips it correctly.
				mDbHelper.updateFav(mRowId, 1);
				isFavorite=1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite=0;
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.menu_share: 

			Intent i=new Intent(android.content.Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			i.putExtra(Intent.EXTRA_TEXT, ""+results.getText().toString());
			startActivity(Intent.createChooser(i, "Share..."));
			break;


		case R.id.menu_clear:
			edit_days.setText("");
			edit_weeks.setText("");
			edit_months.setText("");
			edit_years.setText("");
			totalsecs = 0;
			
			// Replaces the three lists with new empty ones, which empties all course data at once.
			my_grade = new ArrayList<Double>();
			credit_hours = new ArrayList<Double>();
			courses = new ArrayList<String>();
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			remove_time.setText("No grades added");

			break;
			
		case R.id.menu_refresh:
			//only do something if value and name have been entered
			if(edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals("")) {
				Toast.makeText(this, "Required fields are blank", Toast.LENGTH_SHORT).show();
				break;
			}
			convert();
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			break;
		default:
			// Returning false for unhandled items lets other handlers process them.
			return false;
		}
		return true;
	}



	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate.
		mDbHelper.close();
		super.onDestroy();
	}
}
