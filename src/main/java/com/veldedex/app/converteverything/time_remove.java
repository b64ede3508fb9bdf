/*
 * Subtracts a user-entered number of years, months, weeks and days from a chosen start date and
 * time, and shows the resulting date. onCreate picks a theme from shared preferences, wires up the
 * views, and loads the favorite flag, use count and name of the database row named by the
 * launching intent's "id" extra. Tapping the date text opens picker dialogs whose listeners store
 * the components in mYear to mMinute, and the time listener rebuilds start_date from them. Tapping
 * the placeholder or the refresh item runs convert, which shows the result, bumps the row's use
 * count and logs an event. The menu also shares the last result, clears the inputs and toggles the
 * favorite flag.
 */
package com.veldedex.app.converteverything;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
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

public class time_remove extends SherlockActivity{

	ArrayList<Long> myArr = new ArrayList<Long>();
    /**
     * The last parsed amounts are kept as fields so the share item can repeat them after convert
     * has run; before any convert they are 0.
     */
    private int days = 0;
	private int weeks = 0;
	private int months = 0;
	private int years = 0;
    private TextView date_view;
    private TextView first_text;
    private TextView second_text;
	private EditText edit_days;
	private EditText edit_weeks;
    private EditText edit_months;
    private EditText edit_years;
    private TextView first_edit;
    private EditText second_edit;
    private EditText third_edit;
    private TextView placeholder;
    private EditText results;
    private TextView third_text;
    private TextView t_text;
    private TableLayout tlayout;
    /**
     * Opened in onCreate and closed in onDestroy; every read and write of the row goes through it.
     */
    private listDB mDbHelper;
    /**
     * Identifies the record whose use count, favorite flag and event log this screen updates.
     */
    private long mRowId;
    /**
     * Holds 0 for not favorite and 1 for favorite, mirroring the "fav" column; menu_fav flips it.
     */
    private long isFavorite = 0;
    /**
     * Pre-incremented in convert, so the field always equals the value just written to the
     * database.
     */
    private long usenum;
    private String use_name;
    private TextView undo_button;
    private TextView precision_text;
    private TextView unit_text;
    /**
     * The preferences file read for "theme_pref" in both onCreate and onCreateOptionsMenu.
     */
    private String PREF_FILE_NAME = "PrefFile";
    String curr;
    private TextView value_text;
	private double cnum;
	private DecimalFormat df = new DecimalFormat("#,##0.##");
    /**
     * Passed to showDialog and matched in onCreateDialog.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    /**
     * Components of the picked moment. The month is zero-based, as both Calendar and
     * DatePickerDialog use it.
     */
    private int mYear;
     private int mMonth;
     private int mDay;
     private int mHour;
     private int mMinute;
     private Menu menu;
     /**
      * Start point in epoch milliseconds. It starts as the current moment and is replaced whenever
      * a time is picked.
      */
     private long start_date;

  	@Override
  	protected void onCreate(Bundle savedInstanceState){
  		
  		
  		
  		// The theme is set before super.onCreate and setContentView so the inflated views use it.
  		// With the dark preference on, FROYO and older get the light theme with a dark action bar,
  		// and newer versions get the dark theme.
  		SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME, Activity.MODE_PRIVATE);
  		Boolean theme_pref = prefs.getBoolean("theme_pref", false);
  		if(theme_pref){
  			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
			this.setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
  			} else {
  				this.setTheme(R.style.Theme_Sherlock);
  			}
  		}
  		
        super.onCreate(savedInstanceState);
        // The layout variant matches the theme chosen above.
        if(theme_pref){
        	setContentView(R.layout.lead_time_dark);
        } else {
        setContentView(R.layout.lead_time);
        }
        // The span covers the whole title, from index 0 to its length, so the custom typeface
        // applies to every character.
        SpannableString s = new SpannableString("Time");   
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),   
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);

 		first_text = (TextView)findViewById(R.id.Question_text);
 		first_text.setText("Start date");
 		third_text = (TextView)findViewById(R.id.upcoming);
 		value_text = (TextView) findViewById(R.id.image_text);
 		unit_text = (TextView) findViewById(R.id.TextView02);
 		t_text = (TextView) findViewById(R.id.TextView06);
 		t_text.setText("Remove this much time:");
 		precision_text = (TextView) findViewById(R.id.TextView03);
 		placeholder = (TextView) findViewById(R.id.image_placeholder);
        first_edit = (TextView) findViewById(R.id.TextDate);
        // dateFormat takes seconds, so the millisecond value is divided by 1000 here and
        // multiplied back inside.
        start_date = System.currentTimeMillis();
    	first_edit.setText(dateFormat(start_date/1000));
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());

        // Seeds the picker fields with the current moment so the first dialog opens on it.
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
		mRowId = getIntent().getExtras().getLong("id");
    	// The cursor is handed to the activity to manage, and its three columns are copied into
    	// fields once.
    	Cursor nCursor = mDbHelper.fetchDeck(mRowId);
    	startManagingCursor(nCursor);
    	isFavorite = nCursor.getLong(
				nCursor.getColumnIndexOrThrow("fav"));
    	usenum = nCursor.getLong(
				nCursor.getColumnIndexOrThrow("used_num"));
    	use_name = nCursor.getString(
				nCursor.getColumnIndexOrThrow("used"));
    	
        // Each tap resets the picker fields to the current moment, then shows the time dialog
        // followed by the date dialog. Managed dialogs are built by onCreateDialog only once per
        // id, so these values seed each dialog only on its first showing.
        first_edit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final Calendar cal = Calendar.getInstance();
				mYear = cal.get(Calendar.YEAR);
				mMonth = cal.get(Calendar.MONTH);
				mDay = cal.get(Calendar.DAY_OF_MONTH);
				mHour = cal.get(Calendar.HOUR_OF_DAY);
				mMinute = cal.get(Calendar.MINUTE);
				showDialog(TIME_DIALOG_ID);
				showDialog(DATE_DIALOG_ID);	
			}
		});
                
    	// The placeholder acts as the compute button. Only the date text is required, because
    	// blank amount fields count as zero.
    	placeholder.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			if(first_edit.getText().toString().equals("")){
					Toast.makeText(time_remove.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    			} else {
    			convert();
    			InputMethodManager imm = (InputMethodManager)getSystemService(
	    			    Context.INPUT_METHOD_SERVICE);
	    			// Hides the soft keyboard once the result is shown.
	    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);}
    	}
    	});
 		    
  	}

    /**
     * Each amount field is parsed in order, and a blank field means 0. A non-integer aborts with a
     * toast before any date math, though fields parsed before the bad one keep their new values.
     */
    private void convert(){
    	Calendar date = Calendar.getInstance();
		
		try {
		if (edit_days.getText().toString().equals("")){
        	days = 0;
        } else {
        	days = Integer.parseInt(edit_days.getText().toString());
        }
        if (edit_weeks.getText().toString().equals("")){
        	weeks = 0;
        } else {
        	weeks = Integer.parseInt(edit_weeks.getText().toString());
        }
        if (edit_months.getText().toString().equals("")){
        	months = 0;
        } else {
        	months = Integer.parseInt(edit_months.getText().toString());
        }
        if (edit_years.getText().toString().equals("")){
        	years = 0;
        } else {
        	years = Integer.parseInt(edit_years.getText().toString());
        }
		} catch (NumberFormatException e) {
			Toast.makeText(time_remove.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
			return;
		}
        
        // Units are subtracted from largest to smallest. Calendar.add clamps the day of month, so
        // day 31 minus one month into a 30-day month lands on day 30, and the days are then
        // subtracted from that day.
        date.setTimeInMillis(start_date);	
        date.add(Calendar.YEAR, -(years));
        date.add(Calendar.MONTH, -(months));
        // Weeks become 7 days each; for example, 2 weeks and 3 days subtracts 14 days and then 3.
        date.add(Calendar.DATE, -(weeks*7));
        date.add(Calendar.DATE, -(days));

        // Converted to seconds to match dateFormat's input.
        final long t = date.getTimeInMillis()/1000;
        	placeholder.setVisibility(View.GONE);
        	results.setText(dateFormat(t));	
        	results.setVisibility(View.VISIBLE);	
        	long timestamp = System.currentTimeMillis()/1000;
        	// Records the use time in seconds under "times" together with the incremented count.
        	mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
			// The row is read again only for its name to title the event. This cursor is
			// unmanaged, so it is closed here.
			Cursor note = mDbHelper.fetchDeck(mRowId);
			String title = note.getString(
					note.getColumnIndexOrThrow(listDB.KEY_NAME));
			note.close();
			// The event body uses the same text layout as the share item.
			mDbHelper.createEvent(title, timestamp, first_edit.getText().toString() + " minus \n" + Integer.toString(days) + " days\n" + Integer.toString(weeks) + " weeks\n" + Integer.toString(months) + " months\n" + Integer.toString(years) + " years\n" + "equals: " + results.getText().toString(), mRowId);
        	
    }

   /**
    * Inflates the card menu and, with the dark preference on, swaps the refresh and favorite icons
    * for their dark versions.
    */
   @Override
    public boolean onCreateOptionsMenu(Menu menu) {

	    getSupportMenuInflater().inflate(R.menu.card_menu, menu);
	    SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME, Activity.MODE_PRIVATE);
  		Boolean theme_pref = prefs.getBoolean("theme_pref", false);
  		if(theme_pref){
  			//need dark
  			MenuItem mi = menu.findItem(R.id.menu_refresh);
 			mi.setIcon(R.drawable.refresh_dark);
 			mi = menu.findItem(R.id.menu_fav);
 			mi.setIcon(R.drawable.bookmark_dark);
  		}
	    return super.onCreateOptionsMenu(menu);
	
}
	private int pos = 0;
    String[] units = {
    		"radian/square minute",
    		"radian/square second",
    		"revolution/minute second",
    		"revolution/square minute",
    		"revolution/square second"
    };
    private CharSequence from_unit = units[0];
    /**
     * Shows a single-choice list, storing the picked index and label and displaying the label. If
     * the date text is non-empty, it is read as a number or a slash-separated quotient into cnum,
     * and then convert runs. For example, "6/3/2" gives 6/3 = 2, then 2/2 = 1.
     */
    public void unitOptions() {
    	
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// An index of -1 leaves no item preselected.
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface dialog, int item) {
		
		pos = item;
		from_unit = units[item];
    	unit_text.setText(from_unit);
    			
        // The list closes before the parsing and conversion below run.
        dialog.cancel();
    	if(!first_edit.getText().toString().equals("")){
    		
    		String s = first_edit.getText().toString();
    		boolean p = s.contains("/");
    		if(p){
    			String [] parts = s.split("/");
    			final Double[] deci = new Double[parts.length];
    			for(int i = 0; i < parts.length; i++) {
    				deci[i] = Double.parseDouble(parts[i]);
    				if(i == 0){
    					cnum = deci[i];
    				} else {
    	    			cnum = cnum / deci[i];
    				}
    	        }
    		} else {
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
     * Takes epoch seconds, scales them to milliseconds, and formats them in the default locale and
     * time zone.
     */
    private String dateFormat(long s){
    	long timestamp = (s * 1000);
    	Date d = new Date(timestamp);
    	return d.toLocaleString();
    } 
    
    /**
     * Builds the managed dialogs for showDialog. An unknown id yields null.
     */
    protected Dialog onCreateDialog(int id) {
    	Dialog dialog = null;
    	switch (id) {
        case DATE_DIALOG_ID:
        	dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
        	break;
        case TIME_DIALOG_ID:
        	dialog = new TimePickerDialog(this, mTimeSetListener, mHour, mMinute, false);
        	break;
        }
        return dialog;
    }
    
    /**
     * Calendar.set leaves the millisecond field from the current moment, and the division by 1000
     * discards it, so the result is exact to the minute with seconds zeroed.
     */
    private long componentTimeToTimestamp(int year, int month, int day, int hourOfDay, int minute)
    {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day, hourOfDay, minute, 0);
       
        return c.getTimeInMillis() / 1000;
    }

    /**
     * Only stores the date components; start_date changes only when the time listener fires and
     * combines them.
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
	    		// Joins the stored date with the chosen time, then scales the seconds back to
	    		// milliseconds for start_date and the label.
	    		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
	    			mHour = hourOfDay;
	    			mMinute = minute;
	    	        long mydate = componentTimeToTimestamp(mYear, mMonth, mDay, mHour, mMinute) * 1000;
	    	        start_date = mydate;
	    	        Date d = new Date(start_date);
	    	    	first_edit.setText(d.toLocaleString());
	    			
	    		}
    		};
    		
       /**
        * Returns true for the handled items and false otherwise, so unhandled ids pass on. The
        * share text uses the amounts from the last convert, which are zeros if convert has not
        * run.
        */
       public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_share:{
            	Intent sendIntent = new Intent(Intent.ACTION_SEND);
	            sendIntent.setType("text/plain");
	            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
	            sendIntent.putExtra(Intent.EXTRA_TEXT, "" + first_edit.getText().toString() + " minus \n" + Integer.toString(days) + " days\n" + Integer.toString(weeks) + " weeks\n" + Integer.toString(months) + " months\n" + Integer.toString(years) + " years\n" + "equals: " + results.getText().toString());
	            startActivity(Intent.createChooser(sendIntent, "Share..."));
            	break;
            }
            // Resets the amounts and the result and shows the placeholder again; the start date is
            // kept.
            case R.id.menu_clear:
            	edit_days.setText("");
            	edit_weeks.setText("");
            	edit_months.setText("");
            	edit_years.setText("");
            	results.setText("");
            	results.setVisibility(View.GONE);
            	placeholder.setVisibility(View.VISIBLE);
            	break;
            case R.id.menu_refresh:
            	if(!first_edit.getText().toString().equals("")){
            		convert();	
            		InputMethodManager imm = (InputMethodManager)getSystemService(
            			    Context.INPUT_METHOD_SERVICE);
            			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            	} else {
        			Toast.makeText(time_remove.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
        		}	
            	break;
            case R.id.menu_fav:
            	// Writes the new flag to the database first, then mirrors it in the field so the
            	// next tap toggles back.
            	if(isFavorite == 0){
            		mDbHelper.updateFav(mRowId, 1);
            		isFavorite = 1;
            		Toast.makeText(time_remove.this, "Added to favorites", Toast.LENGTH_SHORT).show();
            	} else {
            		mDbHelper.updateFav(mRowId, 0);
            		isFavorite = 0;
            		Toast.makeText(time_remove.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
            	}	
            	break;
           default:
        	   result = false;
        }
        return result; 
    }

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate before the superclass teardown.
        mDbHelper.close();
        super.onDestroy();
    }
}
