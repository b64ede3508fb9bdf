/*
 * Activity that takes an age in years and a start date and time (both default to now) and shows
 * the date that many years before the start, as "Born on or before". It is opened for one database
 * row, whose id comes in the launching intent's "id" extra; onCreate reads that row's favorite
 * flag and use count, and each conversion writes a new use count and timestamp back to the row and
 * logs an event. The age is chosen in a list dialog that sets pos, and the start is set through a
 * date picker and a time picker whose values meet in the time callback. The options menu shares
 * the last result, repeats the conversion or toggles the row's favorite flag.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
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

public class old_enough extends SherlockActivity {
	ArrayList<Long> myArr = new ArrayList<Long>();
	private Menu menu;
	/**
	 * Local copy of the row's "fav" column, 0 or 1, loaded in onCreate and flipped together with
	 * the database by the favorite menu item.
	 */
	private long isFavorite = 0;
	private String PREF_FILE_NAME = "PrefFile";
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private EditText first_edit, second_edit, third_edit, results;

	String curr;

	private TableLayout tlayout;
	private TextView first_text, second_text,  unit_text, third_text;
	private TextView size_text,value_text;
	private TextView placeholder,precision_text;
	private long mRowId, usenum;
	private String use_name;
	private listDB mDbHelper;
	private double cnum;
	private TextView text1,text2,undo_button;

	String [] units={"U.S. / Canada","Europe","Mexico","Japan","U.K. / Australia","France","International",
            "inches","centimeters (cm)","millimeters (mm) / Korea"};
	
	String [] size_US ={"3", "3 1/2", "4", "4 1/2","5", "5 1/2", "6", "6 1/2", "7", "7 1/2", 
			"8", "8 1/2", "9", "9 1/2", "10", "10 1/2","11", "11 1/2", "12", "12 1/2", "13", "13 1/2", "14"};
	
	String [] size_Europe ={"34", "35" ,"35 1/2","36", "37" ,"37 1/2", "38", "38 1/2",
			"39","40","41","42","43","43 1/2","44","44 1/2","45","45 1/2","46","46 1/2", "47", 
			"47 1/2", "48 1/2"};	
	
	String [] size_Mexico={"--","--","--","--","--","4.5","5","5.5","6","6.5","7","7.5","8","8.5","9","9.5",
			"10","10.5","11","11.5","12","12.5","13",};
	
	String [] size_Japan={"21","21.5","22","22.5","23","23.5","24","24.5","25","25.5","26","26.5","27","27.5","28",
			"28.5","29","29.5","30","30.1","31","31.5","32",};

	String [] size_UK={"2 1/2","3","3 1/2","4", "4 1/2","5", "5 1/2", "6", "6 1/2", "7", "7 1/2", 
			"8", "8 1/2", "9", "9 1/2", "10", "10 1/2", "11", "11 1/2", "12", "12 1/2", "13", "13 1/2"};	
	
	String [] size_France={"37","37.5","38","38.5","39","40","41","41.5","42","42.5","43","43.5","44","44.5","45",
			"45.5","46","46.5","47", "47.5","48","48.5","49"};	

	String [] size_International={"35.5","36","36.5","37","37.5","38","38.5","39","40","40.5","41","41.5","42.5",
			"43","43.5","44","45","46","46.5","47","47.5","48","48.5", };
	
String [] size_inches={"8.875","9","9.125","9.25","9.375","9.5","9.625","9.75", "9.875", "10","10.125","10.25",
	"10.375","10.5","10.625","10.75","10.875","11","11.125","11.25","11.375","11.5","11.625"};
	
	String [] size_centimeters={"22.54","22.86","23.18","23.50","23.81","24.13","24.45","24.77", "25.08", "25.40","25.72",
		"26.04","26.35","26.67","26.99","27.31","27.62","27.94","28.26","28.58","28.89","29.21","29.53"};

	String [] size_millimeters={"225","229","232","235","238","241","245","248",
		"251","254","257","260","264","267","270","273","276","279","283","286","289","292","295"};
	
	
	/**
	 * Filled in onCreate with "1" to "100", so index i is the text of age i+1; unitOptions can
	 * swap in one of the size tables instead.
	 */
	String [] size_unit = new String [100];

	/**
	 * pos is the index last picked in a list dialog; convert reads it as an age of pos+1 years, so
	 * index 17 gives 18 years.
	 */
	private int pos=0;private int size=0;
	private CharSequence from_unit=units[0];
	private CharSequence sizes=size_unit[0];
	
	   static final int DATE_DIALOG_ID = 0;
	   static final int TIME_DIALOG_ID = 1;
	    private int mYear;
	    private int mMonth;
	    private int mDay;
	    private int mHour;
	    private int mMinute;
	    /**
	     * The start instant in milliseconds, while dateFormat and the database take seconds, so it
	     * is divided by 1000 before both.
	     */
	    private long start_date;
		private TextView date_view;

		@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        // The theme has to be set before super.onCreate and setContentView so that it applies
	        // to the views inflated from the layout.
	        Boolean theme_pref = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
	        
	        if(theme_pref)
	        {
	            // On Froyo or older the light theme with a dark action bar is used; on newer
	            // versions the dark Sherlock theme is used.
	            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO)
	                setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	            else
	                setTheme(R.style.Theme_Sherlock);
	        }
	        
	        super.onCreate(savedInstanceState);
	        if(theme_pref){
	        setContentView(R.layout.clothing_dark);
			}
	        else
	        {
	        	setContentView(R.layout.clothing);
	        }
	        
	        SpannableString s = new SpannableString("Time");
             s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Update the action bar title with the TypefaceSpan instance     
              ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(s);
	       
	        // put all the size options as a string, for the dropdown menu
	        for(int i=0;i<size_unit.length;i++)
	        	size_unit[i]=Integer.toString(i+1);
	        
		     first_text =(TextView) findViewById(R.id.Question_text);
		    third_text=(TextView)findViewById(R.id.upcoming);
			size_text=(TextView)findViewById(R.id.TextView05);
			value_text=(TextView)findViewById(R.id.image_text);
	         unit_text =(TextView) findViewById(R.id.TextView02);
	         text1=(TextView)findViewById(R.id.TextView01);

	         text1.setText("Date");
	         text2=(TextView)findViewById(R.id.Question_text);
	         text2.setText("For this age (years)");
	         // The start defaults to the moment the screen opens, and the age label starts at "1",
	         // the first entry of size_unit.
	         start_date = System.currentTimeMillis();
	         unit_text.setText(this.dateFormat(start_date/1000));
	         size_text.setText(size_unit[0]);

	         // get the current date
	         final Calendar cal = Calendar.getInstance();
	         cal.setTimeInMillis(System.currentTimeMillis());
	         // These fields are the initial values shown by the date and time pickers built in
	         // onCreateDialog.
	         mYear = cal.get(Calendar.YEAR);
	         mMonth = cal.get(Calendar.MONTH);
	         mDay = cal.get(Calendar.DAY_OF_MONTH);
	         mHour = cal.get(Calendar.HOUR_OF_DAY);
	         mMinute = cal.get(Calendar.MINUTE);
	         
	         precision_text =(TextView) findViewById(R.id.TextView03);
			   placeholder=(TextView)findViewById(R.id.image_placeholder);
			   first_edit = (EditText) findViewById(R.id.question);
			    results = (EditText) findViewById(R.id.results);
	         tlayout = (TableLayout) findViewById(R.id.TableLayout05);
	         mDbHelper = new listDB(this);
	    		mDbHelper.open();
	    		Bundle extras = getIntent().getExtras();
	    		// A missing "id" key gives 0 from Bundle.getLong, so this id selects the row whose
	    		// fav, used_num and used columns are read below.
	    		mRowId = extras.getLong("id");

	    		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
	    		// The managed cursor is closed by the activity's lifecycle, unlike the cursor
	    		// opened in convert.
	    		startManagingCursor(nCursor);
	    		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
	    		// used number and used name
	    		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
	    		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
	         
	         // Tapping the date label resets the picker fields to now and opens both pickers;
	         // start_date is rebuilt only in the time callback, from all five fields, so a date
	         // must reach mDateSetListener before the time is set to be used.
	         unit_text.setOnClickListener(new View.OnClickListener() {
	 			public void onClick(View v) {
	 				// get the current date
	 		        final Calendar cal = Calendar.getInstance();
	 		        mYear = cal.get(Calendar.YEAR);
	 		        mMonth = cal.get(Calendar.MONTH);
	 		        mDay = cal.get(Calendar.DAY_OF_MONTH);
	 		        mHour = cal.get(Calendar.HOUR_OF_DAY);
	 		        mMinute = cal.get(Calendar.MINUTE);
	 				// time
	 				old_enough.this.showDialog(TIME_DIALOG_ID);
	 				// date
	 				old_enough.this.showDialog(DATE_DIALOG_ID);
	 			}
	 		});         

	    		// Tapping the age label opens the list of ages, and picking one converts right
	    		// away.
	    		size_text.setOnClickListener(new View.OnClickListener() 
	    		{
	    			public void onClick(View v) 
	    				{	 	sizeOptions();}
	    		});
	         
	         precision_text.setOnClickListener(new View.OnClickListener() 
	 		{
	 			public void onClick(View v) 
	 			{
	 				}
	 		});
	     
	     // The placeholder is the first tap target; convert hides it and shows the result field in
	     // its place.
	     placeholder.setOnClickListener(new View.OnClickListener() 
	 		{
	 			public void onClick(View v)
	 			{
		    			convert(); }
	 
	 		});
	}

		/**
		 * Computes the birth date by going back pos+1 whole years from start_date, then records
		 * the use. Calendar.add keeps month, day and time where it can; going back one year from
		 * February 29 lands on February 28, because that year has no 29th.
		 */
		private void convert()
		    {
			new StringBuilder();
			Calendar date = Calendar.getInstance();
			
			date.setTimeInMillis(start_date);
			int years=pos+1;
			date.add(Calendar.YEAR, -years);
			// take in account that you have to divide the number by 1000
			long t = date.getTimeInMillis()/1000;
			// Replacing the placeholder with the result field keeps only one of the two visible.
			placeholder.setVisibility(View.GONE);
			results.setText("Born on or before: "+this.dateFormat(t));
			results.setVisibility(View.VISIBLE);
			
		 // time and name
    	long timestamp = System.currentTimeMillis()/1000;
    	// Each conversion stores the time in seconds and adds one use for this row.
    	mDbHelper.updateUsed(mRowId,"times", timestamp, ++usenum);
    	// The row is read again only for its name column, which becomes the event title; this
    	// cursor is not managed, so it is closed by hand.
    	Cursor note = mDbHelper.fetchDeck(mRowId);
    	String title=note.getString(note.getColumnIndexOrThrow(mDbHelper.KEY_NAME));
    	note.close();
   // The event text uses the age and the result just written, so it must come after
   // results.setText.
   mDbHelper.createEvent(title, timestamp,"For the age of: "+Integer.toString(years)+" "+results.getText().toString() , mRowId);
		    }

		@Override
		public boolean onCreateOptionsMenu(Menu menu) 
		{
			// With the dark theme, the refresh and favorite icons are swapped for their dark
			// versions after inflating the menu.
			com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();

			inflater.inflate(R.menu.card_menu, menu);
			
			Boolean theme_pref = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
	        
	        if(theme_pref)
			{
				// icon menus
		        MenuItem refresh = menu.findItem(R.id.menu_refresh);
		        refresh.setIcon(R.drawable.refresh_dark);

		        MenuItem fav = menu.findItem(R.id.menu_fav);
		        fav.setIcon(R.drawable.bookmark_dark);
		   
			}

			return super.onCreateOptionsMenu(menu);
		}

		/**
		 * Offers the unit names with nothing preselected (-1). Picking one stores its index in
		 * pos, shows its name and swaps size_unit for the matching size table. It then converts at
		 * once, and convert reads that same pos as the age.
		 */
		public void unitOptions() {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Choose...");
			builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int item) {
			    	pos = item;
			    	from_unit = units[item];
			    	unit_text.setText(from_unit);
			    	// based on position, change the sizes
			    	switch(pos)
			    	{
			        	case 0:
							size_unit=size_US;
							break;
							
			        	case 1:
			        		size_unit=size_Europe;
							break;
							
			        	case 2:
			        		size_unit=size_Mexico;
							break;
							
			        	case 3:
			        		size_unit=size_Japan;
							break;
							
			        	case 4:
			        		size_unit=size_UK;
							break;
							
			        	case 5:
			        		size_unit=size_France;
							break;
							
			        	case 6:
			        		size_unit=size_International;
							break;
							
			        	case 7:
			        		size_unit=size_inches;
							break;
			        	case 8:
			        		size_unit=size_centimeters;
							break;
			        	case 9:
			        		size_unit=size_millimeters;
							break;
			        	default:
		 	 			break;
			    	}
		 	 		// After a swap the label shows the first entry of the new table.
		 	 		size_text.setText(size_unit[0]);
		 	 		convert();
			        dialog.cancel();
			    }
			}
			);
			AlertDialog alert = builder.create();
			alert.show();
		}
		    
		 // formats a timestamp in seconds as a local date string
		private String dateFormat(long s) {
			// Seconds go back to milliseconds for Date, and toLocaleString formats with the
			// default locale and time zone.
			s=s*1000;
			Date d = new Date(s);
			
			return d.toLocaleString();
		}
		 
		/**
		 * Builds the picker for each dialog id, seeded from the mYear to mMinute fields; false
		 * makes the time picker use a 12-hour clock. Any other id returns null.
		 */
		protected Dialog onCreateDialog(int id) {
		    switch (id) {
		    case DATE_DIALOG_ID:
		        return new DatePickerDialog(this,
		                    mDateSetListener,mYear, mMonth, mDay);
		    case TIME_DIALOG_ID:
			        return new TimePickerDialog(this,
			                    mTimeSetListener, mHour, mMinute, false);
		    }
		    return null;
		}
		
		 // the callback received when the user "sets" the date in the dialog
	    private DatePickerDialog.OnDateSetListener mDateSetListener =
	            new DatePickerDialog.OnDateSetListener() {

	                // Only stores the chosen date; start_date and the label change when the time
	                // is set.
	                public void onDateSet(DatePicker view, int year, 
	                                      int monthOfYear, int dayOfMonth) {
	                    mYear = year;
	                    mMonth = monthOfYear;
	                    mDay = dayOfMonth;
	                }
	            };
	    
	    // the callback received when the user "sets" the TimePickerDialog in the dialog
	    private TimePickerDialog.OnTimeSetListener mTimeSetListener =
	        new TimePickerDialog.OnTimeSetListener() {
	            // Merges the stored date with the chosen time into seconds, then back into
	            // milliseconds for start_date, and shows the new start on the date label.
	            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
	                mHour = hourOfDay;
	                mMinute = minute;

	                long mydate = componentTimeToTimestamp(mYear, mMonth, mDay, mHour, mMinute);
	                start_date = mydate * 1000;
	         	    
	                Date d = new Date(start_date);
	         		
	          	 	unit_text.setText(d.toLocaleString());
	            }
	    };

	    /**
	     * month is zero-based, as the date picker gives it. set() leaves the current milliseconds
	     * in place, but the division by 1000 drops them, so the result is whole seconds with
	     * seconds set to 0.
	     */
	    private long componentTimeToTimestamp(int year, int month, int day, int hour, int minute) {
	        Calendar c = Calendar.getInstance();

	        c.set(year, month, day, hour, minute, 0);

	        return c.getTimeInMillis()/1000;
	    }
	    
		/**
		 * Lists the current size_unit, which holds the ages "1" to "100" unless unitOptions has
		 * swapped it. Picking index 20 shows "21", sets pos to 20 and converts for 21 years.
		 */
		public void sizeOptions() {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Choose...");
			builder.setSingleChoiceItems(size_unit, -1, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int item) {
			    	pos = item;
			    	size = item;
			    	sizes = size_unit[size];
			    	size_text.setText(sizes);
			    	convert();
			        dialog.cancel();
			    }
			}
			);
			AlertDialog alert = builder.create();
			alert.show();
		}

		@Override
		public boolean onOptionsItemSelected (MenuItem item) {
			// Handled items return true and others return false, which the default case sets; the
			// clear item returns true without doing anything else.
			boolean result = true;
	    	switch (item.getItemId()) {
			case R.id.menu_clear:
			result=true;
				break;
			case R.id.menu_share:
				Intent share = new Intent(Intent.ACTION_SEND);
		        share.setType("text/plain");
		        share.putExtra(Intent.EXTRA_SUBJECT , "Convert Everything");

		        // The shared text is built from pos and the result field as they stand, so it
		        // shows the last conversion, or an empty result if none has been run.
		        String s = "For the age of: "+Integer.toString(pos+1)+" "+results.getText().toString();

		        share.putExtra(Intent.EXTRA_TEXT, s + "");

		        startActivity(Intent.createChooser(share, "Share..."));
				break;
			case R.id.menu_refresh:
				convert();
				break;
			case R.id.menu_fav:
				// The database is written before the local flag, so the next tap uses the value
				// just stored.
				if (isFavorite == 0) {
					mDbHelper.updateFav(mRowId, 1);
					isFavorite = 1;
					Toast.makeText(this, "Added to favorites",
							Toast.LENGTH_SHORT).show();

				} 
				else {
					mDbHelper.updateFav(mRowId, 0);
					isFavorite = 0;
					Toast.makeText(this, "Removed from favorites",
							Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				result=false;
				break;
			}
			return result;
		 
	    }

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity goes away.
		mDbHelper.close();
		super.onDestroy();
	}
}
