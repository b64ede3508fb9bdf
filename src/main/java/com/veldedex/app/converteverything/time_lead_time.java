/*
 * Computes the date that lies a given number of years, months, weeks and days after a chosen start
 * moment, and shows the result on screen. The start moment is picked with a date dialog and a time
 * dialog whose listeners share the mYear to mMinute fields, and onTimeSet turns them into
 * start_date. The placeholder view and the refresh menu item both run convert, which adds the
 * offsets with Calendar, shows the result, bumps the row's use count and logs an event through
 * listDB. The row comes from the launching intent's id extra; the menu also toggles its favorite
 * flag, shares the calculation or clears the inputs.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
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

public class time_lead_time extends SherlockActivity {
	/**
	 * Opened in onCreate and closed in onDestroy; every lookup and update goes through the row
	 * given by mRowId.
	 */
	private listDB mDbHelper;
	ArrayList<Long> myArr = new ArrayList<Long>();

	/**
	 * Hold the offsets from the last successful convert; the share action reads these, not the
	 * current field text.
	 */
	private int days = 0;
	private int weeks = 0;
	private int months = 0;
	private int years = 0;

	/**
	 * Mirrors the row's fav column as 0 or 1; loaded in onCreate and flipped by the favorite menu
	 * item.
	 */
	private long isFavorite = 0;
	private long mRowId;
	private EditText results;
	private EditText edit_years;
	private EditText edit_months;
	private EditText edit_weeks;
	private EditText edit_days;
	/**
	 * Start moment in milliseconds since the epoch; now by default, replaced whenever a time is
	 * set in the picker.
	 */
	private long start_date;

	private TextView date_view;

	/**
	 * Together with mMonth, mDay, mMinute and mYear, holds the picker values; onTimeSet combines
	 * all five into start_date.
	 */
	private int mHour;
	private EditText third_edit;
	private EditText second_edit;
	private TextView precision_text;
	private TextView first_edit;
	private TextView value_text;
	private TextView placeholder;
	private TextView undo_button;

	private TextView third_text;
	private TextView second_text;
	private TextView unit_text;
	private String use_name;
	private long usenum;
	String curr;
	private Menu menu;

	private TextView first_text;
	/**
	 * Preferences file holding theme_pref, read both here in onCreate and again when the menu is
	 * built.
	 */
	private String PREF_FILE_NAME = "PrefFile";

	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private int mMonth;
	private TableLayout tlayout;
	private int mDay;
	private int mMinute;
	private int mYear;

	String units[] = { "radian/square minute", "radian/square second",
			"revolution/minute second", "revolution/square minute",
			"revolution/square second", };

	private int pos = 0;
	private CharSequence from_unit = units[0];


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The theme is set before super.onCreate and setContentView so the inflated views use it;
		// with theme_pref on, Froyo and older get the light theme with a dark action bar instead.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if (theme_pref == true) {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}

		}
		super.onCreate(savedInstanceState);
		
		if (theme_pref == true) {
			setContentView(R.layout.lead_time_dark);
			
		} else {
			setContentView(R.layout.lead_time);
			
		}
		SpannableString s = new SpannableString("Time");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Update the action bar title with the TypefaceSpan instance
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
		
		first_text = (TextView) findViewById(R.id.Question_text);
		first_text.setText("Start date");
		
		third_text = (TextView) findViewById(R.id.upcoming);

		value_text = (TextView) findViewById(R.id.image_text);

		unit_text = (TextView) findViewById(R.id.TextView02);

		precision_text = (TextView) findViewById(R.id.TextView03);

		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (TextView) findViewById(R.id.TextDate);
		// dateFormat expects seconds, so the millisecond clock value is divided by 1000 before
		// display.
		start_date = System.currentTimeMillis();
		

				first_edit.setText(dateFormat((start_date/1000)));
				
		
		
		// Seeds the picker fields with the current moment so the dialogs open on now.
		final Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		mYear = cal.get(Calendar.YEAR);
		mMonth = cal.get(Calendar.MONTH);
		mDay = cal.get(Calendar.DAY_OF_MONTH);
		mHour = cal.get(Calendar.HOUR_OF_DAY);
		mMinute = cal.get(Calendar.MINUTE);
		
		
		results = (EditText) findViewById(R.id.results);
		edit_days = (EditText) findViewById(R.id.EditText04);
		edit_weeks = (EditText) findViewById(R.id.EditText03);
		edit_months = (EditText) findViewById(R.id.EditText02);
		edit_years = (EditText) findViewById(R.id.EditText01);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);

		mDbHelper = new listDB(this);
		mDbHelper.open();
		Bundle extras = getIntent().getExtras();
		// The id extra selects the listDB record used for the favorite flag, the use count and the
		// event title.
		mRowId = extras.getLong("id");

		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		// used_num becomes usenum, which convert increments once per successful conversion.
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));

		first_edit.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Re-reads the clock into the picker fields before the dialogs are requested.
				final Calendar cal = Calendar.getInstance();
				mYear = cal.get(Calendar.YEAR);
				mMonth = cal.get(Calendar.MONTH);
				mDay = cal.get(Calendar.DAY_OF_MONTH);
				mHour = cal.get(Calendar.HOUR_OF_DAY);
				mMinute = cal.get(Calendar.MINUTE);
				
				
				 // Only onTimeSet writes start_date, using whatever mYear, mMonth and mDay hold at
				 // that moment, so a date chosen in the date dialog counts only once a time is
				 // also set.
				 showDialog(TIME_DIALOG_ID);
				 showDialog(DATE_DIALOG_ID);
				 
			}
		});
		placeholder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Converts only when the start text is non-empty, then hides the soft keyboard;
				// otherwise a short message is shown.
				if(!first_edit.getText().toString().equals("")){
				convert();
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(),
						0);}
				else{
					Toast.makeText(time_lead_time.this, "One or more required fields is blank",
				                Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	

	
	/**
	 * Parses the four offsets, adds them to start_date, shows the resulting date, then records the
	 * use and an event; a parse failure returns before anything is displayed or stored.
	 */
	private void convert(){
		
		
	
		Calendar date = Calendar.getInstance();
		// Blank fields count as zero. Any other text must parse as an int, else a message shows,
		// and a leading minus moves the date backwards.
		try {
		if(edit_days.getText().toString().equals("")){
			days=0;
		}else{days = Integer.parseInt(edit_days.getText().toString());}
		if(edit_weeks.getText().toString().equals("")){
			weeks=0;
		}else{weeks = Integer.parseInt(edit_weeks.getText().toString());}
		if(edit_months.getText().toString().equals("")){
			months=0;
		}else{months = Integer.parseInt(edit_months.getText().toString());}
		if(edit_years.getText().toString().equals("")){
			years=0;
		}else{years = Integer.parseInt(edit_years.getText().toString());}
		} catch (NumberFormatException e) {
			Toast.makeText(time_lead_time.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
			return;
		}
		// Years, then months, then days are added, and the order matters at month ends: from
		// January 30 in a leap year, 1 month then 1 day gives March 1, while 1 day then 1 month
		// would give February 29. Weeks become days, so 2 weeks adds 14 days.
		date.setTimeInMillis(start_date);
		date.add(Calendar.YEAR, years);
		date.add(Calendar.MONTH, months);
		date.add(Calendar.DATE, weeks*7);
		date.add(Calendar.DATE, days);
		

		
		// Converted to seconds for dateFormat, which drops any sub-second part.
		long t = (date.getTimeInMillis()/1000);
		
		// The result field replaces the placeholder until the clear action swaps them back.
		placeholder.setVisibility(View.GONE);

		results.setText(dateFormat(t));
		results.setVisibility(View.VISIBLE);
		long timestamp = (System.currentTimeMillis()/1000);


		// Pre-increment keeps the stored count and usenum in step; the timestamp is in seconds.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);

		// The row is fetched again only to read its name for the event title, and the cursor is
		// closed right after.
		Cursor note = mDbHelper.fetchDeck(mRowId);

		String title = note.getString(note
				.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		
		
		
		mDbHelper.createEvent(title, timestamp
				,
				  first_edit.getText().toString() + " plus \n" +
				Integer.toString(days) + " days\n" +
				Integer.toString(weeks) + " weeks\n" +			
				Integer.toString(months) + " months\n" +
				Integer.toString(years) + " years\n" +
				  "equals: " + results.getText().toString(), mRowId);

		
	}
	
	private double cnum;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The dark theme swaps in dark icons for the refresh and favorite items.
		com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.card_menu, menu);

		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if (theme_pref == true) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);

		}
		

		return super.onCreateOptionsMenu(menu);
	}

	public void unitOptions() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {

						pos = item;
						from_unit = units[item];
						unit_text.setText(from_unit);

						dialog.cancel();

						if (!first_edit.getText().toString().equals("")) {
							String s = first_edit.getText().toString();
							boolean hasSlash = s.contains("/");
							if (hasSlash) {
								String[] parts = s.split("/");
								Double[] deci = new Double[parts.length];
								for (int i = 0; i < parts.length; i++) {
									deci[i] = Double.parseDouble(parts[i]);
									if (i == 0) {
										cnum = deci[i];
									} else {
										cnum = (cnum / deci[i]);
									}
								}
							} else {
								cnum = Double.parseDouble(first_edit
										.getText().toString());
							}

							convert();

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
	 * Takes seconds and scales back to milliseconds; for example 1500 ms arrives as 1 and becomes
	 * 1000 ms. The text follows the device locale.
	 */
	private String dateFormat(long s) {
		long timestamp = (s*1000);
		Date d = new Date(timestamp);
		
		return d.toLocaleString();
	}

	/**
	 * Ids passed to showDialog; onCreateDialog builds a picker seeded from the stored fields and
	 * returns null for any other id.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	@Override
	protected Dialog onCreateDialog(int id) {
	    switch (id) {
	    case DATE_DIALOG_ID:
	        return new DatePickerDialog(this,
	                    mDateSetListener,
	                    mYear, mMonth, mDay);
	   case  TIME_DIALOG_ID:
	   return new TimePickerDialog(this,
	            mTimeSetListener,
	           mHour, mMinute, false);
	    }
	    return null;
	}

	/**
	 * Only stores the chosen date; start_date is unchanged until a time is set.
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

	                             
	                             // The helper returns seconds, so the result is scaled back to
	                             // milliseconds for start_date.
	                             long mydate = componentTimeToTimestamp(mYear,mMonth,mDay,mHour,mMinute);
	                             start_date = (mydate*1000);
	                             Date d = new Date(start_date);

									first_edit.setText(d.toLocaleString());
	                             
	                         }
	                     };
	                     
	
	                     /**
	                      * Calendar.getInstance keeps the current millisecond field, which set
	                      * does not clear; dividing by 1000 truncates it, so 12:05 with a leftover
	                      * 437 ms yields a whole-second timestamp with seconds at zero.
	                      */
	                     private long componentTimeToTimestamp(int  year,int  month,int  day,int  hour,int  minute)
	                     {
	                     	Calendar c = Calendar.getInstance();

	                     	c.set(year, month, day, hour, minute, 0);

	                     	
	                     	
	                     	return (c.getTimeInMillis()/1000 );     	
	                     }
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {

			case R.id.menu_fav:
				// Writes the flipped value to the database and to isFavorite, so the next tap
				// reverses it.
				if (isFavorite == 0) {
					mDbHelper.updateFav(mRowId, (long) 1);
					isFavorite = (long) 1.;
					Toast toast = Toast.makeText(this, "Added to favorites",
					Toast.LENGTH_SHORT);
					toast.show();
				} else {
					mDbHelper.updateFav(mRowId, (long) 0);
					isFavorite = (long) 0.;
					Toast toast = Toast.makeText(this,
					"Removed from favorites", Toast.LENGTH_SHORT);
					toast.show();
				}
				return true;
		    case R.id.menu_share:
				Intent intent = new Intent(android.content.Intent.ACTION_SEND);
	            intent.setType("text/plain");
	            intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
	            // Same text as the event logged by convert, built from the last converted offsets
	            // and the visible result.
	            String shareBody = first_edit.getText().toString() + " plus \n" +
	            		Integer.toString(days) + " days\n" +
	            		Integer.toString(weeks) + " weeks\n" +
	            		Integer.toString(months) + " months\n" +
	            		Integer.toString(years) + " years\n" +
	            		  "equals: " + results.getText().toString();
	            intent.putExtra(Intent.EXTRA_TEXT, "" + shareBody);
	            startActivity(Intent.createChooser(intent, "Share..."));
				return true;
			case R.id.menu_clear:
				// Empties the offsets and result but leaves start_date and its displayed text as
				// they were.
				edit_days.setText("");
				edit_weeks.setText("");
				edit_months.setText("");
				edit_years.setText("");
				
				results.setText("");
				results.setVisibility(View.GONE);
				placeholder.setVisibility(View.VISIBLE);

				return true;
			case R.id.menu_refresh:
				// Same guard and steps as the placeholder click.
				if(!first_edit.getText().toString().equals("")){
					convert();
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(),
							0);
					}else{
						Toast.makeText(time_lead_time.this, "One or more required fields is blank",
					                Toast.LENGTH_SHORT).show();
					}

				return true;
		default:
			// False leaves unhandled items to the default handling.
			return false;
		}

	}



	@Override
	protected void onDestroy() {
		// Releases the helper opened in onCreate before the activity goes away.
		mDbHelper.close();
		super.onDestroy();
	}
}
