/*
 * Runs an Android screen that produces random output in one of thirteen modes: integers, integer
 * sets, shuffled sequences, composites, primes, even and odd numbers, dice, playing cards,
 * passwords, names, quotes and an on-this-day event. The user picks a mode from a list dialog,
 * which sets pos. The typed values are parsed into the shared cnum fields, and convert() then
 * branches on pos to build the text shown in results. Slow or network work runs in AsyncTask
 * subclasses. These read the same cnum fields and wallpaper nothing; they finish on the UI thread.
 * After a result, most branches raise the stored use count and log the output as an event in the
 * listDB row named by the launching intent.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Random;

import org.apache.commons.lang.RandomStringUtils;

/**
 * Holds the views bound in onCreate, the parsed inputs and the listDB row being tracked. pos picks
 * the generator and is also the index into units.
 */
public class random extends SherlockActivity {
		
	/**
	 * Output box; it takes the place of placeholder once a result exists, and the share action
	 * sends its text.
	 */
	private EditText results;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private EditText second_edit;
	private EditText third_edit;
	private EditText edit_days;
	private EditText edit_weeks;
	private EditText edit_months;
	private EditText edit_years;
	private TextView unit_text;
	private TextView value_text;
	private TextView date_view;
	private TableRow trow2;
	private TableRow trow3;
	private TableRow trow4;
	private TableRow trow5;
	private TableRow trow8;
	private TableLayout tlayout;
	/**
	 * Tapping this view starts generation; it is hidden while a result shows and is shown again by
	 * the clear action.
	 */
	private TextView placeholder;
	private TextView text1;
	private TextView text2;
	private TextView text3;
	private TextView text4;
	private TextView undo_button;
	private TextView precision_text;
	/**
	 * Opened on a background thread by dbCreate; the name mode reads rows from it.
	 */
	private DBadapter mDbHelper2;
    /**
     * Opened on the UI thread in onCreate, because fetchDeck is called right after; it holds the
     * fav and use-count columns and receives each logged event.
     */
    private listDB mDbHelper;
    /**
     * Row id taken from the intent extra "id"; every update and event in this screen is keyed by
     * it.
     */
    private long mRowId;
    private Menu menu;
    
    ArrayList<Long> myArr= new ArrayList<Long>();
    /**
     * Values parsed from the five input fields, in field order: edit_days, edit_weeks,
     * edit_months, edit_years, edit5. A blank field leaves its value from the last parse in place,
     * and the generators and tasks read these fields, not the text boxes.
     */
    private Integer cnum;
    private Integer cnum2;
    private Integer cnum3;
    private Integer cnum4;
    private Integer cnum5;

    private int days = 0;
    private int weeks = 0;
    private int months = 0;
    private int years = 0;
    /**
     * Mirrors the "fav" column as 0 or 1, and the favorite menu item flips it.
     */
    private long isFavorite = 0;
    private long start_date;
    private String use_name;
    /**
     * Use count read from "used_num". It is pre-incremented before each updateUsed, so the stored
     * value rises by one per logged result.
     */
    private long usenum;
    /**
     * Page key such as "March_5", built in the On This Day branch and read by quoteTask2 on its
     * worker thread. It is assigned before that task is started.
     */
    private String wiki_cal;
    /**
     * Shared-preferences file holding the boolean "theme_pref". Both onCreate and
     * onCreateOptionsMenu read it.
     */
    private String PREF_FILE_NAME = "PrefFile";
    private DecimalFormat df = new DecimalFormat("#,##0.##");
    
    /**
     * Mode labels for the chooser dialog; the index of each entry is the pos value that convert()
     * and the validation code branch on. Reordering or inserting entries shifts every branch.
     */
    String[] units = {"Integer", "Integer set", "Sequence", "Composite Numbers", "Prime Numbers",
    "Even Numbers", "Odd Numbers", "Dice Roller", "Playing Cards", "Password", "Name", "Quote",
    "On This Day"}; 
   	/**
   	 * Starts at 0, the Integer mode, matching the labels and defaults that onCreate fills in.
   	 */
   	private int pos = 0;
    private CharSequence from_unit = units[0];
    
    
    String curr;
    
	/**
	 * Ids passed to onCreateDialog to pick the date or time picker.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	
	private TextView first_edit; 
	
    /**
     * Date and time chosen in the pickers. The date listener fills the first three and the time
     * listener adds hour and minute.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
	
	/**
	 * Applies the theme, inflates the layout, binds views, fills the Integer-mode defaults, opens
	 * both databases and reads this tool's row before wiring the click listeners.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		/** Theme check and set **/
		SharedPreferences prefs2= getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = prefs2.getBoolean("theme_pref",false);
		// setTheme runs before super.onCreate and setContentView, so the views inflated below use
		// the chosen theme. API levels up to Froyo get the light theme with a dark action bar
		// instead of the dark theme.
		if (theme_pref == true) {
    		int SDK_INT = android.os.Build.VERSION.SDK_INT;
			if (SDK_INT <= android.os.Build.VERSION_CODES.FROYO) { // No holographic theme, use dark action bar theme
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
    		}
    	}
	    super.onCreate(savedInstanceState);
    	// The dark layout is paired with the dark theme; the same preference decides both.
    	if (theme_pref == true) {
	        setContentView(R.layout.lead_time_dark);
    	} else {
	    	setContentView(R.layout.lead_time);
	    }
    	
		// The title is a SpannableString with a TypefaceSpan over its full length, so the action
		// bar draws it in that font.
		SpannableString s = new SpannableString("Random");
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Update the action bar title with the TypefaceSpan instance
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);
        
		first_text = (TextView) findViewById(R.id.Question_text);
		first_text.setText("Random");
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		text3 = (TextView) findViewById(R.id.TextView05);
		text4 = (TextView) findViewById(R.id.TextView04);
		precision_text = (TextView) findViewById(R.id.TextView03);
		text1 = (TextView) findViewById(R.id.TextView01);
		text2 = (TextView) findViewById(R.id.TextView06);
		trow4 = (TableRow) findViewById(R.id.TableRow03);
		trow3 = (TableRow) findViewById(R.id.TableRow12);
		trow2 = (TableRow) findViewById(R.id.TableRow02);
		trow5 = (TableRow) findViewById(R.id.TableRow16);
		trow8 = (TableRow) findViewById(R.id.TableRow08);
		// Row visibility for the starting Integer mode: trow2 and trow3 are shown, trow4 and trow5
		// hidden. Every mode toggles these same four rows.
		trow4.setVisibility(View.GONE);
		trow5.setVisibility(View.GONE);
		trow2.setVisibility(View.VISIBLE);
		trow3.setVisibility(View.VISIBLE);
		placeholder = (TextView) findViewById(R.id.image_placeholder);

		first_edit = (TextView) findViewById(R.id.TextDate);
		first_edit.setText(units[pos]);

		results = (EditText) findViewById(R.id.results);
		edit_days = (EditText)findViewById(R.id.EditText04);
		edit_weeks = (EditText)findViewById(R.id.EditText03);
		edit_months = (EditText)findViewById(R.id.EditText02);
		edit_years = (EditText)findViewById(R.id.EditText01);
		edit5 = (EditText)findViewById(R.id.EditText05);
		
		// Integer-mode defaults of 10 numbers from 1 to 100, the same values unitOptions fills in
		// for that mode.
		text2.setText("Enter 3 known values:");
		precision_text.setText("Integers to generate");
		unit_text.setText("Start value");
		text1.setText("End value");
		edit_days.setText("10");
		edit_weeks.setText("1");
		edit_months.setText("100");
		
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		// listDB is opened right away because fetchDeck below needs it, while DBadapter is opened
		// by dbCreate off the UI thread behind a progress dialog.
		mDbHelper = new listDB(this);
		mDbHelper.open();
		mDbHelper2 = new DBadapter(this);
	    dbCreate nDB = new dbCreate();
        nDB.execute();  

		// The launching intent carries a long "id" naming this tool's listDB row.
		Bundle extras = getIntent().getExtras(); 
		mRowId = extras.getLong("id");
		
		// startManagingCursor ties the cursor to the activity lifecycle; the favorite flag, use
		// count and last-used label are read from it.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        startManagingCursor(nCursor);
        
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		
        
        // Tapping the mode label opens the mode chooser.
        first_edit.setOnClickListener(new View.OnClickListener(){
            public void onClick(View arg) {
            	unitOptions();
            }
            });
		 
		 
		/** Listeners **/
		placeholder.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
            	if (pos == 0 || pos == 3 || pos == 4 || pos == 5 || pos == 6 ) {
            		if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")) {
            			convert();
            			InputMethodManager imm = (InputMethodManager)getSystemService(
            					Context.INPUT_METHOD_SERVICE);
            			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            		} else {
            			Toast.makeText(random.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
            		}
            	} else if (pos == 1) {
            		if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("")) {
            			convert();
            			InputMethodManager imm = (InputMethodManager)getSystemService(
            					Context.INPUT_METHOD_SERVICE);
            			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            		} else {
            			Toast.makeText(random.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
            		}
            	} else if (pos == 8 || pos == 10) {
            		if (!edit_days.getText().toString().equals("")) {
            			convert();
            			InputMethodManager imm = (InputMethodManager)getSystemService(
            					Context.INPUT_METHOD_SERVICE);
            			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            		} else {
            			Toast.makeText(random.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
            		}
            	} else if (pos == 2 || pos == 7 || pos == 9) {
            		if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")) {
            			convert();
            			InputMethodManager imm = (InputMethodManager)getSystemService(
            					Context.INPUT_METHOD_SERVICE);
            			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            		} else {
            			Toast.makeText(random.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
            		}
            	} else if (pos == 11 || pos == 12) {
        			// The quote and event modes take no input, so they skip the blank check and
        			// the keyboard hide.
        			convert();
        		} 	

          }
        });
		
	}

	 /* ============================================================
     * = CONVERT
     * ============================================================ */ 
	private EditText edit5;
	/**
	 * Parses every non-blank field, then runs the one branch that matches pos. A number that fails
	 * to parse shows a toast and returns before any branch runs, but fields parsed earlier in the
	 * same call keep their new values. Branches 3, 4, 11 and 12 only start a task, whose result
	 * arrives later.
	 */
	private void convert() {
		try {
		// edit_days feeds cnum. The four blocks that follow repeat the same parse for the other
		// fields.
		if (!edit_days.getText().toString().equals("")) { 
			String s = edit_days.getText().toString();
			boolean p = s.contains("/");
			if (p == true) {
				// A slash-separated entry is folded left to right with integer division: "10/3"
				// gives 3 and "100/2/5" gives 10. split drops a trailing empty part, so "10/"
				// parses as 10. A non-numeric part shows a message and nothing is converted. A zero
				// divisor throws ArithmeticException, which is not caught here.
				String[] parts = s.split("/"); 
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				int [] deci = new int [parts.length];
			    for (int i = 0; i < parts.length; i++) {
			    	deci [i] = Integer.parseInt(parts [i]);
			    	if (i == 0){
			    		cnum = deci [i];
			    	} else {
			    		cnum = cnum/deci [i];
			    	}
			    }   	
			} else {
				cnum = Integer.parseInt(edit_days.getText().toString());
			}
		}
		// edit_weeks feeds cnum2 by the same slash-folding rule.
		if (!edit_weeks.getText().toString().equals("")) {
			String s = edit_weeks.getText().toString();
			boolean p = s.contains("/");
			if (p == true) {
				String[] parts = s.split("/"); 
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				int [] deci = new int [parts.length];
				for (int i = 0; i < parts.length; i++) {
			    	deci [i] = Integer.parseInt(parts [i]);
			    	if (i == 0){
			    		cnum2 = deci [i];
			    	} else {
			    		cnum2 = cnum2/deci [i];
			    	}
				}   
			} else {
				cnum2 = Integer.parseInt(edit_weeks.getText().toString());
			}
		}
		// edit_months feeds cnum3.
		if (!edit_months.getText().toString().equals("")) {
			String s = edit_months.getText().toString();
			boolean p = s.contains("/");
			if (p == true) {
				String[] parts = s.split("/"); 
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				int [] deci = new int [parts.length];
			    for (int i = 0; i < parts.length; i++) {
			    	deci [i] = Integer.parseInt(parts [i]);
			    	if (i == 0){
			    		cnum3 = deci [i];
			    	} else {
			    		cnum3 = cnum3/deci [i];
			    	}
			    }   
			} else {
				cnum3 = Integer.parseInt(edit_months.getText().toString());
			}
		}
		// edit_years feeds cnum4.
		if (!edit_years.getText().toString().equals("")) {
			String s = edit_years.getText().toString();
			boolean p = s.contains("/");
			if (p == true) {
				String[] parts = s.split("/"); 
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				int [] deci = new int [parts.length];
			    for (int i = 0; i < parts.length; i++) {
			    	deci [i] = Integer.parseInt(parts [i]);
			    	if (i == 0){
			    		cnum4 = deci [i];
			    	} else {
			    		cnum4 = cnum4/deci [i];
			    	}
			    }   
			} else {
				cnum4 = Integer.parseInt(edit_years.getText().toString());
			}
		}
		// edit5 feeds cnum5.
		if (!edit5.getText().toString().equals("")) {
			String s = edit5.getText().toString();
			boolean p = s.contains("/");
			if (p == true) {
				String[] parts = s.split("/"); 
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				int [] deci = new int [parts.length];
			    for (int i = 0; i < parts.length; i++) {
			    	deci [i] = Integer.parseInt(parts [i]);
			    	if (i == 0){
			    		cnum5 = deci [i];
			    	} else {
			    		cnum5 = cnum5/deci [i];
			    	}
			    }   
			} else {
				cnum5 = Integer.parseInt(edit5.getText().toString());
			}
		}
		} catch (NumberFormatException e) {
			Toast.makeText(random.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Shared by the branches that build their text here; the asynchronous modes build their
		// own inside the task.
		StringBuilder builder = new StringBuilder();	
        
		
		
		// Integer mode: cnum is the count, cnum2 the start and cnum3 the end, both inclusive. The
		// labels and rows are set again on each run to keep the form in step with the mode.
		if (pos == 0) {
			text2.setText("Enter 3 known values:");
			precision_text.setText("Integers to generate");
			unit_text.setText("Start value");
			text1.setText("End value");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.VISIBLE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			
			int x;
			int svalue;
			int evalue;
			int num_togen = cnum;
			svalue = cnum2;
			evalue = cnum3;   
			if (svalue <= evalue) {
				for (x = 1; x <= num_togen; x++) {
					Random rand = new Random();
					// nextInt(end − start + 1) + start covers both ends. Example: start 1, end 100
					// gives nextInt(100), which is 0 to 99, and adding 1 makes 1 to 100. Values
					// may repeat.
					int pickedNumber = rand.nextInt(evalue-svalue+1) + svalue;
					builder.append(Integer.toString(pickedNumber) + ", ");
				}
				// These two deletions strip the trailing ", ", and the other modes and the tasks
				// do the same. Here they run only when at least one item was appended, so a count
				// of 0 leaves the builder empty.
				if (builder.length() > 0) {
					builder.deleteCharAt(builder.length() - 1);
					builder.deleteCharAt(builder.length() - 1);
				}
				
				placeholder.setVisibility(View.GONE);
				results.setText(builder.toString());
				results.setVisibility(View.VISIBLE);
		  	    // Logging block repeated in every mode: store the use label "times", the time in
		  	    // seconds and the raised count, then fetch the row again for its KEY_NAME title.
		  	    // Last, record the output shown in results as an event.
		  	    String use = "times";
		  		long timestamp = System.currentTimeMillis()/1000;
		  		mDbHelper.updateUsed(mRowId, use, timestamp, ++usenum);
		  		Cursor note = mDbHelper.fetchDeck(mRowId);
		  		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		  		note.close();
		  		mDbHelper.createEvent(title, timestamp, results.getText().toString(), mRowId); 
			} else {
	    		Toast.makeText(this, "Start value must be less than end", Toast.LENGTH_SHORT).show();
	    	}
		}
		// Integer-set mode: cnum is the number of sets, cnum2 the numbers per set, and cnum3 to
		// cnum4 the inclusive range.
		if (pos == 1) {
			text2.setText("Enter 4 known values:");
			precision_text.setText("Sets to generate");
			unit_text.setText("Unique integers per set");
			text1.setText("Start value");
			text3.setText("End value");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.VISIBLE);
			trow4.setVisibility(View.VISIBLE);
			trow5.setVisibility(View.GONE);	
		 
			int x;
			int svalue;
			int evalue;
			int num_togen = cnum;
			int intvalue = cnum2;
			svalue = cnum3;
			evalue = cnum4;    			
			if (svalue <= evalue) {
	    		for (x = 1; x <= num_togen; x++) {
				    ArrayList<Integer> numbers = new ArrayList<Integer>();
					ArrayList<Integer> set = new ArrayList<Integer>();
					// The whole range is rebuilt and reshuffled for every set. Numbers are
					// therefore unique within a set but can repeat across sets. The per-set count
					// is capped at end − start + 1.
					for (int i = svalue; i <= evalue; i++) {
					    numbers.add(i);
					}
			
					//shuffle random order
					long seed = System.nanoTime();
					// A fresh Random seeded from System.nanoTime drives each shuffle.
					Collections.shuffle(numbers, new Random(seed));
			
					//pick first n elements from a shuffled list
					for (int i = 0; i < intvalue && i < numbers.size(); i++) {
					    set.add(numbers.get(i));
					}
					// Each set becomes one line, for example "Set 1: 7, 2, 9, 4, 1" followed by a
					// newline.
					builder.append("Set " + Integer.toString(x) + ": ");
					for(int i=0; i<set.size(); i++){
						builder.append(Integer.toString(set.get(i)) + ", ");
						
				    }
					// These strip the ", " after the last number of each set. For an empty set
					// they remove the ": " of its label instead, leaving "Set 1".
					builder.deleteCharAt(builder.length() - 1);
					builder.deleteCharAt(builder.length() - 1);
					builder.append("\n"); 
	    		}
	    	} else {
	    		Toast.makeText(this, "Start value must be less than end", Toast.LENGTH_SHORT).show();
	    	}
			// In this mode, display and logging sit outside the range check. After the "start must
			// be less than end" toast they still run, with an empty builder.
			placeholder.setVisibility(View.GONE);
			results.setText(builder.toString());
			results.setVisibility(View.VISIBLE);
	  	    String use = "times";
	  		long timestamp = System.currentTimeMillis()/1000;
	  		mDbHelper.updateUsed(mRowId, use, timestamp, ++usenum);
	  		Cursor note = mDbHelper.fetchDeck(mRowId);
	  		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
	  		note.close();
	  		mDbHelper.createEvent(title, timestamp, results.getText().toString(), mRowId); 		
		}
		// Sequence mode: cnum is the start and cnum2 the end. Every integer in that inclusive
		// range is listed once, in shuffled order; for example, 1 to 5 might give "3, 1, 5, 2, 4".
		// The check start ≤ end means at least one number is appended, so the two deletions always
		// have a ", " to remove.
		if (pos == 2) {
			text2.setText("Enter 2 known values:");
			precision_text.setText("Start value");
			unit_text.setText("End value");
			text1.setText("Start value");
			text3.setText("End value");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.GONE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			
			int svalue;
			int evalue;
			svalue = cnum;
			evalue = cnum2; 
			if (svalue <= evalue) {
			    ArrayList<Integer> numbers = new ArrayList<Integer>();
				for (int i = svalue; i <= evalue; i++) {
				    numbers.add(i);
				}
		
				//shuffle random order
				long seed = System.nanoTime();
				Collections.shuffle(numbers, new Random(seed));
		
				//list every element of the shuffled list
				for (int i = 0; i < numbers.size(); i++) {
					builder.append(Integer.toString(numbers.get(i)) + ", ");
				}
				builder.deleteCharAt(builder.length() - 1);
				builder.deleteCharAt(builder.length() - 1);
				
				placeholder.setVisibility(View.GONE);
				results.setText(builder.toString());
				results.setVisibility(View.VISIBLE);
		  	    String use = "times";
		  		long timestamp = System.currentTimeMillis()/1000;
		  		mDbHelper.updateUsed(mRowId, use, timestamp, ++usenum);
		  		Cursor note = mDbHelper.fetchDeck(mRowId);
		  		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		  		note.close();
		  		mDbHelper.createEvent(title, timestamp, results.getText().toString(), mRowId); 
			} else {
	    		Toast.makeText(this, "Start value must be less than end", Toast.LENGTH_SHORT).show();
	    	}
		}
		// Composite mode only checks the range and starts compTask. The task reads cnum, cnum2 and
		// cnum3 itself, so the num_togen computed here goes no further, and the result appears
		// when the task finishes.
		if (pos == 3) {
			text2.setText("Enter 3 known values:");
			precision_text.setText("Integers to generate");
			unit_text.setText("Start value");
			text1.setText("End value");
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			trow2.setVisibility(View.VISIBLE);
			trow3.setVisibility(View.VISIBLE);
			int num_togen = cnum;
			num_togen = num_togen + 1;
			int svalue = cnum2;
			int evalue = cnum3;   
			if (svalue < evalue && svalue >= 4) {
				compTask p = new compTask();
			    	p.execute();
			} else {
				Toast.makeText(this, "Start value must be less than end & greater than 3", Toast.LENGTH_SHORT).show();
			}
		}
		// Prime mode works the same way with primeTask. It needs a start of at least 2 and a start
		// below the end.
		if (pos == 4) {
			text2.setText("Enter 3 known values:");
			precision_text.setText("Integers to generate");
			unit_text.setText("Start value");
			text1.setText("End value");
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			trow2.setVisibility(View.VISIBLE);
			trow3.setVisibility(View.VISIBLE);
			int num_togen = cnum;
			num_togen = num_togen + 1;
			int svalue = cnum2;
			int evalue = cnum3;   
			if (svalue < evalue && svalue >= 2) {
				primeTask p = new primeTask();
			    	p.execute();
			} else {
				Toast.makeText(this, "Start value must be less than end & greater than 1", Toast.LENGTH_SHORT).show();
			}
		}
		// Even mode: a value is drawn from the inclusive range as in Integer mode, then its lowest
		// bit is cleared.
		if (pos == 5) {
			text2.setText("Enter 3 known values:");
			precision_text.setText("Integers to generate");
			unit_text.setText("Start value");
			text1.setText("End value");
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			trow2.setVisibility(View.VISIBLE);
			trow3.setVisibility(View.VISIBLE);
			int x;
			int svalue;
			int evalue;
			int num_togen = cnum;
			svalue = cnum2;
			evalue = cnum3;   
			if (svalue <= evalue) {
				for (x = 1; x <= num_togen; x++) {
					Random rand = new Random();
					int pickedNumber = rand.nextInt(evalue-svalue+1) + svalue;
					// Clearing bit 0 rounds an odd value down: 37 becomes 36, and 1 becomes 0, so
					// a value can fall one below an odd start.
					int xy = pickedNumber & ~1;
					builder.append(Integer.toString(xy) + ", ");
				}
				if (builder.length() > 0) {
					builder.deleteCharAt(builder.length() - 1);
					builder.deleteCharAt(builder.length() - 1);
				}
				
				placeholder.setVisibility(View.GONE);
				results.setText(builder.toString());
				results.setVisibility(View.VISIBLE);
		  	    String use = "times";
		  		long timestamp = System.currentTimeMillis()/1000;
		  		mDbHelper.updateUsed(mRowId, use, timestamp, ++usenum);
		  		Cursor note = mDbHelper.fetchDeck(mRowId);
		  		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		  		note.close();
		  		mDbHelper.createEvent(title, timestamp, results.getText().toString(), mRowId);
			} else {
	    		Toast.makeText(this, "Start value must be less than end", Toast.LENGTH_SHORT).show();
	    	}
		}
		// Odd mode: cnum is the count and cnum2 to cnum3 the range.
		if (pos == 6) {
			text2.setText("Enter 3 known values:");
			precision_text.setText("Integers to generate");
			unit_text.setText("Start value");
			text1.setText("End value");
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			trow2.setVisibility(View.VISIBLE);
			trow3.setVisibility(View.VISIBLE);
			int x;
			int svalue;
			int evalue;
			int num_togen = cnum;
			svalue = cnum2;
			evalue = cnum3;   
			if (svalue <= evalue) {
				for (x = 1; x <= num_togen; x++) {
					Random rand = new Random();
					// Picks k from start/2 up to (end + 1)/2 − 1 with integer division, then
					// outputs 2k + 1. Example: start 4, end 9 gives 2 + nextInt(5 − 2), so k is 2
					// to 4 and the output is 5, 7 or 9; start 1, end 100 gives 1 to 99. nextInt
					// needs a positive bound, so a range holding no odd number, such as 4 to 4,
					// gives a bound of 0 and the call throws.
					builder.append(Integer.toString((2 * (svalue / 2 + rand.nextInt(((evalue+1) / 2) - (svalue / 2))) + 1)));
					builder.append(", ");
				}
				if (builder.length() > 0) {
					builder.deleteCharAt(builder.length() - 1);
					builder.deleteCharAt(builder.length() - 1);
				}
				
				placeholder.setVisibility(View.GONE);
				results.setText(builder.toString());
				results.setVisibility(View.VISIBLE);
		  	    String use = "times";
		  		long timestamp = System.currentTimeMillis()/1000;
		  		mDbHelper.updateUsed(mRowId, use, timestamp, ++usenum);
		  		Cursor note = mDbHelper.fetchDeck(mRowId);
		  		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		  		note.close();
		  		mDbHelper.createEvent(title, timestamp, results.getText().toString(), mRowId);
			} else {
	    		Toast.makeText(this, "Start value must be less than end", Toast.LENGTH_SHORT).show();
	    	}
		}
		// Dice mode: cnum is the number of dice and cnum2 the sides. Each line reads like "Die 2:
		// 5".
		if (pos == 7) {
	      	int x;
			int svalue;
			int num_togen = cnum;
			svalue = cnum2;
			for (x = 1; x <= num_togen; x++) {
				Random rand = new Random();
				if (svalue > 1) {
					// For svalue above 1 this assigns the same value back, so the sides count is
					// unchanged.
					svalue = (svalue-1) + 1;
				}
				// nextInt(sides) + 1 yields 1 to sides; sides of 0 or fewer make nextInt throw. A
				// fresh Random is created for each die.
				int pickedNumber = rand.nextInt(svalue) + 1;

				builder.append("Die " + x + ": " + Integer.toString(pickedNumber) + "\n");
			}
			
			placeholder.setVisibility(View.GONE);
			results.setText(builder.toString());
			results.setVisibility(View.VISIBLE);
	  	    String use = "times";
	  		long timestamp = System.currentTimeMillis()/1000;
	  		mDbHelper.updateUsed(mRowId, use, timestamp, ++usenum);
	  		Cursor note = mDbHelper.fetchDeck(mRowId);
	  		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
	  		note.close();
	  		mDbHelper.createEvent(title, timestamp, results.getText().toString(), mRowId);
		}
		// Card mode: cnum is the number of cards to draw, at most 54. createDeck builds the deck
		// with jokers, shuffles it and returns the drawn cards as text.
		if (pos == 8) {
			int num_togen = cnum;
			if (num_togen <= 54) {
				createDeck deck = new createDeck();
				deck.includeJokers();
				deck.shuffle();
				placeholder.setVisibility(View.GONE);
				results.setText(deck.drawCards(num_togen));
				results.setVisibility(View.VISIBLE);
			} else {
	    		Toast.makeText(this, "Can't draw more cards than in a deck", Toast.LENGTH_SHORT).show();
	    	}
	  	    // The logging here also runs after the over-limit toast, recording whatever text
	  	    // results already holds.
	  	    String use = "times";
	  		long timestamp = System.currentTimeMillis()/1000;
	  		mDbHelper.updateUsed(mRowId, use, timestamp, ++usenum);
	  		Cursor note = mDbHelper.fetchDeck(mRowId);
	  		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
	  		note.close();
	  		mDbHelper.createEvent(title, timestamp, results.getText().toString(), mRowId);
		}
		// Password mode: cnum is how many passwords and cnum2 the length of each; every password
		// goes on its own line.
		if (pos == 9) {
			int x;
			int svalue;
			int num_togen = cnum;
			svalue = cnum2;

			for (x = 1; x <= num_togen; x++) {
		        builder.append(generatePassword(svalue));
		        builder.append("\n");
		    }
			
			placeholder.setVisibility(View.GONE);
			results.setText(builder.toString());
			results.setVisibility(View.VISIBLE);

	  	    String use = "times";
	  		long timestamp = System.currentTimeMillis()/1000;
	  		mDbHelper.updateUsed(mRowId, use, timestamp, ++usenum);
	  		Cursor note = mDbHelper.fetchDeck(mRowId);
	  		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
	  		note.close();
	  		mDbHelper.createEvent(title, timestamp, results.getText().toString(), mRowId);
		}
		// Name mode: cnum names are drawn by picking a row number from 1 to 5493 inclusive and
		// reading its "name" column from DBadapter. This relies on dbCreate having opened that
		// database. Names can repeat, and each one is passed through properCase.
		if (pos == 10) {
			int rMin;
			int rMax;
			int nReturn;
			rMin = 1;
			rMax = 5493; 
			nReturn = cnum;
			String stitle;
			for (int x = 1; x <= nReturn; x++) {
				Random rand = new Random();
				int pickedNumber = rand.nextInt(rMax-rMin+1) + rMin;			
				Cursor c = mDbHelper2.fetchName(pickedNumber);
		        stitle = c.getString(c.getColumnIndexOrThrow("name"));
		        c.close();
		        builder.append(properCase(stitle) + "\n"); 
			}
			
			placeholder.setVisibility(View.GONE);
			results.setText(builder.toString());
			results.setVisibility(View.VISIBLE);

	  	    String use = "times";
	  		long timestamp = System.currentTimeMillis()/1000;
	  		mDbHelper.updateUsed(mRowId, use, timestamp, ++usenum);
	  		Cursor note = mDbHelper.fetchDeck(mRowId);
	  		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
	  		note.close();
	  		mDbHelper.createEvent(title, timestamp, results.getText().toString(), mRowId);
		
		}
		// Quote mode: the fetch, display and logging all happen in quoteTask.
		if (pos == 11) {
	      	quoteTask quote = new quoteTask();
	        quote.execute();
		}
		// On This Day mode builds a "Month_day" key from today's date. Calendar.MONTH counts from
		// 0, so case 0 is January; on 5 March, for example, the key is "March_5". The key is
		// stored in wiki_cal before quoteTask2 starts, because the task reads it from that field.
		if (pos == 12) {
			Date d = new Date(System.currentTimeMillis());	
	        Calendar calendar = Calendar.getInstance(); 
	        calendar.setTime(d);    
	        int day = calendar.get(Calendar.DAY_OF_MONTH);   
			int dmon = calendar.get(Calendar.MONTH);
			switch (dmon){
				case 0: 
					wiki_cal = "January_" + Integer.toString(day);
					break;
				case 1:
					wiki_cal = "February_" + Integer.toString(day);
					break;
				case 2:	
					wiki_cal = "March_" + Integer.toString(day);
					break;
				case 3:
					wiki_cal = "April_" + Integer.toString(day);
					break;
				case 4:
					wiki_cal = "May_" + Integer.toString(day);
					break;
				case 5:
					wiki_cal = "June_" + Integer.toString(day);
					break;
				case 6: 
					wiki_cal = "July_" + Integer.toString(day);
					break;
				case 7:
					wiki_cal = "August_" + Integer.toString(day);
					break;
				case 8:
					wiki_cal = "September_" + Integer.toString(day);
					break;
				case 9:	
					wiki_cal = "October_" + Integer.toString(day);
					break;
				case 10:
					wiki_cal = "November_" + Integer.toString(day);
					break;
				case 11:
					wiki_cal = "December_" + Integer.toString(day);
					break;
			}
			quoteTask2 quote = new quoteTask2();
	        quote.execute();
		}

	}

	/**
	 * Returns n random characters. With letters and numbers both false and no character list,
	 * RandomStringUtils draws code points from 32 inclusive to 127 exclusive, which is space
	 * through tilde. An n of 0 gives an empty string; a negative n makes the library throw
	 * IllegalArgumentException.
	 */
	public String generatePassword(int n) {
		
		int passwordLength = n;
		StringBuffer password = new StringBuffer(passwordLength);
	 
		// Printable ASCII characters, drawn from a secure source
		String asciiChars = RandomStringUtils.random(n, 32, 127, false, false, null, new SecureRandom());
		password.append(asciiChars);
	 
		return password.toString();
	}
	/**
	 * Capitalizes the first character and lower-cases the rest, for example "mARIA" becomes
	 * "Maria". Name mode uses it on database values, and a null input would throw.
	 */
	String properCase(String inputVal) {
	    // Empty strings should be returned as-is.

	    if (inputVal.length() == 0) return "";

	    // Strings with only one character uppercased.

	    if (inputVal.length() == 1) return inputVal.toUpperCase();

	    // Otherwise uppercase first letter, lowercase the rest.

	    return inputVal.substring(0,1).toUpperCase()
	      + inputVal.substring(1).toLowerCase();
	}

	/* ============================================================
     * = REMOVE LAST CHAR
     * ============================================================ */    
	private static String removeLastChar(String str) {
  		// Drops one character, so "abc" becomes "ab". An empty string makes substring throw
  		// StringIndexOutOfBoundsException.
  		return str.substring(0,str.length()-1);
	}
	
	   /* ============================================================
     * = CREATE OPIONS MENU
     * ============================================================ */    
	@Override  
	public boolean onCreateOptionsMenu(Menu menu) {  
	    // Inflates the card menu and, when the dark theme is on, swaps the refresh and bookmark
	    // icons for dark versions. This is the same preference check as in onCreate.
	    getSupportMenuInflater().inflate(R.menu.card_menu, menu); 
	    SharedPreferences prefs2= getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = prefs2.getBoolean("theme_pref",false);
		if (theme_pref == true) {
    		menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
    		menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		}
	    return super.onCreateOptionsMenu(menu);  
	} 
	
 
	
	/* ============================================================
     * = UNIT OPTIONS DIALOG
     * ============================================================ */  
	 public void unitOptions() {			  
		 	// Shows the mode list with nothing preselected (-1). Picking an entry sets pos and the
		 	// label, shows trow8, and closes the dialog. It then parses the current fields without
		 	// any message, fills that mode's default values and calls convert(), so choosing a
		 	// mode also produces a result right away.
		 	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("Choose...");
		    builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int item) {
		            // pos is set first because every check below, and convert() itself, branch on
		            // it.
		            pos = item;
		        	from_unit = units[item];
		        	first_edit.setText(from_unit);
		        	trow8.setVisibility(View.VISIBLE);
		        	dialog.cancel();
		        	try {
		    		if (!edit_days.getText().toString().equals("")) {
		    			String s = edit_days.getText().toString();
		    			boolean p = s.contains("/");
		    			if (p == true) {
		    				String[] parts = s.split("/"); 
		    				int [] deci = new int [parts.length];
		    			    for (int i = 0; i < parts.length; i++) {
		    			    	deci [i] = Integer.parseInt(parts [i]);
		    			    	if (i == 0){
		    			    		cnum = deci [i];
		    			    	} else {
		    			    		cnum = cnum/deci [i];
		    			    	}
		    			    }   	
		    			} else {
		    				cnum = Integer.parseInt(edit_days.getText().toString());
		    			}
		    		}
		    		if (!edit_weeks.getText().toString().equals("")) {
		    			String s = edit_weeks.getText().toString();
		    			boolean p = s.contains("/");
		    			if (p == true) {
		    				String[] parts = s.split("/"); 
		    				int [] deci = new int [parts.length];
		    				for (int i = 0; i < parts.length; i++) {
		    			    	deci [i] = Integer.parseInt(parts [i]);
		    			    	if (i == 0){
		    			    		cnum2 = deci [i];
		    			    	} else {
		    			    		cnum2 = cnum2/deci [i];
		    			    	}
		    				}   
		    			} else {
		    				cnum2 = Integer.parseInt(edit_weeks.getText().toString());
		    			}
		    		}
		    		if (!edit_months.getText().toString().equals("")) {
		    			String s = edit_months.getText().toString();
		    			boolean p = s.contains("/");
		    			if (p == true) {
		    				String[] parts = s.split("/"); 
		    				int [] deci = new int [parts.length];
		    			    for (int i = 0; i < parts.length; i++) {
		    			    	deci [i] = Integer.parseInt(parts [i]);
		    			    	if (i == 0){
		    			    		cnum3 = deci [i];
		    			    	} else {
		    			    		cnum3 = cnum3/deci [i];
		    			    	}
		    			    }   
		    			} else {
		    				cnum3 = Integer.parseInt(edit_months.getText().toString());
		    			}
		    		}
		    		if (!edit_years.getText().toString().equals("")) {
		    			String s = edit_years.getText().toString();
		    			boolean p = s.contains("/");
		    			if (p == true) {
		    				String[] parts = s.split("/"); 
		    				int [] deci = new int [parts.length];
		    			    for (int i = 0; i < parts.length; i++) {
		    			    	deci [i] = Integer.parseInt(parts [i]);
		    			    	if (i == 0){
		    			    		cnum4 = deci [i];
		    			    	} else {
		    			    		cnum4 = cnum4/deci [i];
		    			    	}
		    			    }   
		    			} else {
		    				cnum4 = Integer.parseInt(edit_years.getText().toString());
		    			}
		    		}
		    		if (!edit5.getText().toString().equals("")) {
		    			String s = edit5.getText().toString();
		    			boolean p = s.contains("/");
		    			if (p == true) {
		    				String[] parts = s.split("/"); 
		    				int [] deci = new int [parts.length];
		    			    for (int i = 0; i < parts.length; i++) {
		    			    	deci [i] = Integer.parseInt(parts [i]);
		    			    	if (i == 0){
		    			    		cnum5 = deci [i];
		    			    	} else {
		    			    		cnum5 = cnum5/deci [i];
		    			    	}
		    			    }   
		    			} else {
		    				cnum5 = Integer.parseInt(edit5.getText().toString());
		    			}
		    		}
		        	} catch (NumberFormatException e) {
		        		// convert() reports input that does not parse
		        	}
			
				if (pos == 0 || pos == 3 || pos == 4 || pos == 5 || pos == 6 ) {
            		// Of the values in this test, only 0 and 6 can reach it here. Both get 10
            		// numbers from 1 to 100.
            		if (pos == 0 || pos == 1 || pos == 6) {
            			text2.setText("Enter 3 known values:");
            			precision_text.setText("Integers to generate");
            			unit_text.setText("Start value");
            			text1.setText("End value");
            			edit_days.setText("10");
                		edit_weeks.setText("1");
                		edit_months.setText("100");
                		trow4.setVisibility(View.GONE);
                		trow5.setVisibility(View.GONE);
                		trow2.setVisibility(View.VISIBLE);
                		trow3.setVisibility(View.VISIBLE);
            		} 
                	// The composite default start of 4 meets convert's rule that the start be at
                	// least 4.
                	if (pos == 3) {
                		text2.setText("Enter 3 known values:");
            			precision_text.setText("Integers to generate");
            			unit_text.setText("Start value");
            			text1.setText("End value");
            			edit_days.setText("10");
                		edit_weeks.setText("4");
                		edit_months.setText("100");
                		trow4.setVisibility(View.GONE);
                		trow5.setVisibility(View.GONE);
                		trow2.setVisibility(View.VISIBLE);
                		trow3.setVisibility(View.VISIBLE);
            		} 
                	// Prime and even modes default to a start of 2, the lowest start that prime
                	// mode accepts.
                	if (pos == 4 || pos == 5) {
                		text2.setText("Enter 3 known values:");
            			precision_text.setText("Integers to generate");
            			unit_text.setText("Start value");
            			text1.setText("End value");
            			edit_days.setText("10");
                		edit_weeks.setText("2");
                		edit_months.setText("100");
                		trow4.setVisibility(View.GONE);
                		trow5.setVisibility(View.GONE);
                		trow2.setVisibility(View.VISIBLE);
                		trow3.setVisibility(View.VISIBLE);
                	}
                	// The defaults were just written into these fields, so this check passes and
                	// convert() runs on them. Anything the user had typed is replaced.
                	if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")) {
                		convert();
                		InputMethodManager imm = (InputMethodManager)getSystemService(
                				Context.INPUT_METHOD_SERVICE);
                		imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
                	}
		    	} else if (pos == 1) {
		    		if (pos == 1) {
		    			text2.setText("Enter 4 known values:");
		    			precision_text.setText("Sets to generate");
		    			unit_text.setText("Unique integers per set");
		    			text1.setText("Start value");
		    			text3.setText("End value");
		    			trow3.setVisibility(View.VISIBLE);
		    			trow2.setVisibility(View.VISIBLE);
		    			trow4.setVisibility(View.VISIBLE);
		    			trow5.setVisibility(View.GONE);	
		    			// Five sets of five distinct numbers from 1 to 10.
		    			edit_days.setText("5");
		    			edit_weeks.setText("5");
		    			edit_months.setText("1");
		    			edit_years.setText("10");
		    		}
		    		if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("")){
		    			convert();
		    			InputMethodManager imm = (InputMethodManager)getSystemService(
		    					Context.INPUT_METHOD_SERVICE);
		    			imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
		    		}
	    		} else if (pos == 2 || pos == 7 || pos == 9) {
	    			if (pos == 2) {
	    				text2.setText("Enter 2 known values:");
		    			precision_text.setText("Start value");
		    			unit_text.setText("End value");
		    			text1.setText("Start value");
		    			text3.setText("End value");
		    			trow3.setVisibility(View.VISIBLE);
		    			trow2.setVisibility(View.GONE);
		    			trow4.setVisibility(View.GONE);
		    			trow5.setVisibility(View.GONE);
		    			// Sequence mode reads only the first two fields, shuffling 1 to 20; the
		    			// other two are refilled with placeholder values.
		    			edit_days.setText("1");
		    			edit_weeks.setText("20");
		    			edit_months.setText("1");
		    			edit_years.setText("10");
	    			} 
	    			if (pos == 7){
	    				text2.setText("Enter 2 known values:");
		    			precision_text.setText("No. of dice to roll");
		    			unit_text.setText("Number of sides");
		    			text1.setText("Start value");
		    			text3.setText("End value");
		    			trow3.setVisibility(View.VISIBLE);
		    			trow2.setVisibility(View.GONE);
		    			trow4.setVisibility(View.GONE);
		    			trow5.setVisibility(View.GONE);
		    			// Two six-sided dice.
		    			edit_days.setText("2");
		    			edit_weeks.setText("6");
		    			edit_months.setText("1");
		    			edit_years.setText("10");
	    			}
	    			if (pos == 9){
	    				text2.setText("Enter 2 known values:");
		    			precision_text.setText("No. to generate");
		    			unit_text.setText("Max length");
		    			text1.setText("Start value");
		    			text3.setText("End value");
		    			trow3.setVisibility(View.VISIBLE);
		    			trow2.setVisibility(View.GONE);
		    			trow4.setVisibility(View.GONE);
		    			trow5.setVisibility(View.GONE);
		    			// One password of 10 characters.
		    			edit_days.setText("1");
		    			edit_weeks.setText("10");
		    			edit_months.setText("1");
		    			edit_years.setText("10");
	    			} 
	    			if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") ){
		    			convert();
		    			InputMethodManager imm = (InputMethodManager)getSystemService(
		    					Context.INPUT_METHOD_SERVICE);
		    			imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
		    		}
	    		} else if (pos == 8 || pos == 10) {
	    			if (pos == 8) {
	    				// All four toggled rows are hidden, leaving edit_days as the one input. It
	    				// is filled with 1.
	    				text2.setText("Enter 1 known values:");
		    			precision_text.setText("No. of cards to draw");
		    			unit_text.setText("End value");
		    			text1.setText("Start value");
		    			text3.setText("End value");
		    			trow3.setVisibility(View.GONE);
		    			trow2.setVisibility(View.GONE);
		    			trow4.setVisibility(View.GONE);
		    			trow5.setVisibility(View.GONE);
		    			edit_days.setText("1");
		    			edit_weeks.setText("20");
		    			edit_months.setText("1");
		    			edit_years.setText("10");
	    			}
	    			if (pos == 10) {
	    				text2.setText("Enter 1 known values:");
		    			precision_text.setText("No. of names to return");
		    			unit_text.setText("End value");
		    			text1.setText("Start value");
		    			text3.setText("End value");
		    			trow3.setVisibility(View.GONE);
		    			trow2.setVisibility(View.GONE);
		    			trow4.setVisibility(View.GONE);
		    			trow5.setVisibility(View.GONE);
		    			edit_days.setText("1");
		    			edit_weeks.setText("20");
		    			edit_months.setText("1");
		    			edit_years.setText("10");
	    			}
	    			if (!edit_days.getText().toString().equals("")){
		    			convert();
		    			InputMethodManager imm = (InputMethodManager)getSystemService(
		    					Context.INPUT_METHOD_SERVICE);
		    			imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
		    		}
	    		} 
				// A separate test after the chain: the quote and event modes hide trow8 and call
				// convert() with no field check.
				if (pos == 11 || pos == 12) {
	    			trow8.setVisibility(View.GONE);
	    			convert();
	    		}
		    }
		});
		AlertDialog alert = builder.create();
	    alert.show();
	 }
			 
			 
	/**
	 * Turns a Unix time in seconds into device-locale text; for example 60 becomes 60000 ms, one
	 * minute after the epoch.
	 */
	private String dateFormat(long s){
		long timestamp = s * 1000;
		Date d = new Date(timestamp);
		 
	      return d.toLocaleString();
	 }			 
	/* ============================================================
     * = DATE PICKER DIALOG AND TIME PICKER
     * ============================================================ */	 
	 @Override
	    protected Dialog onCreateDialog(int id) {
	    	Dialog dialog;
	    	switch (id) {
	    	case DATE_DIALOG_ID:
	    		dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
	    		break;
	    	 case TIME_DIALOG_ID:
		            dialog = new TimePickerDialog(this,
		                    mTimeSetListener, mHour, mMinute, false);
		            break;
	    	default:
	    	    dialog = null;
	    	    break;
	    	}
	    	return dialog;
	    }
	 
	    //the callback received when the user "sets" the date in the dialog
	    private DatePickerDialog.OnDateSetListener mDateSetListener =
	    		new DatePickerDialog.OnDateSetListener() {
	    	// Only stores the date. Nothing is shown until a time is also chosen.
	    	public void onDateSet(DatePicker view, int year, 
	                              int monthOfYear, int dayOfMonth) {
	    		mYear = year;
	    		mMonth = monthOfYear;
	    		mDay = dayOfMonth;
	    	}
	    };
	 
	    private TimePickerDialog.OnTimeSetListener mTimeSetListener =
	            new TimePickerDialog.OnTimeSetListener() {
	        // Joins the stored date with the chosen time. componentTimeToTimestamp gives seconds,
	        // so the result is multiplied by 1000 for Date, and the text is written into the
	        // mode-label view.
	        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
	            mHour = hourOfDay;
	            mMinute = minute;
	            long mydate = componentTimeToTimestamp(mYear, mMonth, mDay, mHour, mMinute);
	            start_date = mydate * 1000;
	            Date d = new Date(start_date);
				first_edit.setText(d.toLocaleString());
	        }
	    };
	    
	    
	    /**
	     * Month counts from 0, as in Calendar, and seconds are fixed at 0. Calendar.set leaves the
	     * millisecond field at the current value, but the integer division by 1000 drops it.
	     */
	    private long componentTimeToTimestamp(int year,int month,int day,int hourOfDay,int minute) {
	        Calendar c = Calendar.getInstance();
	        c.set(year, month, day, hourOfDay, minute, 0);
	        return c.getTimeInMillis() / 1000L;
	    }
	    
	    /* ============================================================
	     * = CHECK TO SEE IF NUMBER IS COMPOSITE NUMBER
	     * ============================================================ */	
	    static boolean isComp(int number) {
	        boolean isComposite = false;
	        for(int i=2; i < Math.sqrt(number); i++) {
	            if(number/i == Math.floor(number/i)) {
	                isComposite = true;
	            }
	            else {
	                isComposite = false;
	            }
	        }
	    	
			return isComposite;
	    }
	    
	    /* ============================================================
	     * = CHECK TO SEE IF NUMBER IS PRIME NUMBER
	     * ============================================================ */	
	    static boolean isPrime(int number) {
	        boolean isPrime = false;
	        for (int i=(int) Math.ceil(Math.sqrt(number)); i>1; i--) {
	            if (number != i && number % i == 0) {
	                isPrime = false;
	                break;
	            }
	            if (!isPrime){
	                isPrime = true;
	            }
	        }
	        return isPrime;
	    }
	    
	    /* ============================================================
	     * = SWITCH INFO BETWEEN ACTIONBAR ITEMS CLICKED
	     * ============================================================ */		
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        // Handle item selection
	        switch (item.getItemId()) {
	        // Flips the favorite flag in the database and in isFavorite together, so the next tap
	        // toggles it back.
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
	  	    	break;
	        case R.id.menu_refresh:
	        		
	        	// Refresh applies the same per-mode blank-field rules as the placeholder tap
	        	// before calling convert().
	        	if (pos == 0 || pos == 3 || pos == 4 || pos == 5 || pos == 6 ) {
            		if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")) {
            			convert();
            			InputMethodManager imm = (InputMethodManager)getSystemService(
            					Context.INPUT_METHOD_SERVICE);
            			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            		} else {
            			Toast.makeText(random.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
            		}
            	} else if (pos == 1) {
            		if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("")) {
            			convert();
            			InputMethodManager imm = (InputMethodManager)getSystemService(
            					Context.INPUT_METHOD_SERVICE);
            			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            		} else {
            			Toast.makeText(random.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
            		}
            	} else if (pos == 8 || pos == 10) {
            		if (!edit_days.getText().toString().equals("")) {
            			convert();
            			InputMethodManager imm = (InputMethodManager)getSystemService(
            					Context.INPUT_METHOD_SERVICE);
            			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            		} else {
            			Toast.makeText(random.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
            		}
            	} else if (pos == 2 || pos == 7 || pos == 9) {
            		if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")) {
            			convert();
            			InputMethodManager imm = (InputMethodManager)getSystemService(
            					Context.INPUT_METHOD_SERVICE);
            			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            		} else {
            			Toast.makeText(random.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
            		}
            	} else if (pos == 11 || pos == 12) {
        			convert();
        		} 	
	        	break;
	        case R.id.menu_share:
	        	// Sends the current output as plain text through the system chooser.
	        	Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		        intent.setType("text/plain");
		        intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
		        intent.putExtra(Intent.EXTRA_TEXT, "" + results.getText().toString());
		        startActivity(Intent.createChooser(intent, "Share..."));
		    	break;
	        case R.id.menu_clear:	
       			// Clears the first four fields and the output and shows the placeholder again.
       			// edit5 and the parsed cnum values stay as they are.
       			edit_days.setText("");
                edit_weeks.setText("");
                edit_months.setText("");
                edit_years.setText("");
                results.setText("");
        		results.setVisibility(View.GONE);
        		placeholder.setVisibility(View.VISIBLE);
	  		  	break;
	        
	        default:
	            return false; 
	        }        
	        return true;
	    }
	    
	    
	    /**
	     * Fetches the On This Day event. wiki_cal is passed to onthisday.translate on a worker
	     * thread while a progress dialog shows. On the UI thread the result is displayed with the
	     * prefix "On this day in " and logged; if it is null, a toast is shown instead.
	     */
	    class quoteTask2 extends AsyncTask<String,Void,String> {
	        /**
	         * Created along with the task, which happens on the UI thread in convert(), because
	         * the dialog needs the activity context.
	         */
	        private final ProgressDialog dialog = new ProgressDialog(random.this);
	        
	        @Override
	        protected void onPreExecute() {
	            dialog.setMessage("Fetching an event...");
	            dialog.show();
	        }    
	        
	        @Override
	        protected String doInBackground(String... args) {
	            String result = null;
				onthisday q = new onthisday();
				// Any exception from the fetch is printed and leaves result null, which
				// onPostExecute turns into the error toast.
				try {
					result = q.translate(wiki_cal);
				} catch (Exception e) {
					e.printStackTrace();
				}
	            
	            return result;
	        }
	        
	        protected void onPostExecute(String result) {
	            if (dialog.isShowing()) {
	                dialog.dismiss();
	            }
	            if (result != null) {
	            	placeholder.setVisibility(View.GONE);
	            	results.setText("On this day in " + result);
	            	results.setVisibility(View.VISIBLE);

		  	        String use = "times";
		  			long timestamp = System.currentTimeMillis()/1000;
		  			mDbHelper.updateUsed(mRowId, use, timestamp, ++usenum);
		  			Cursor note = mDbHelper.fetchDeck(mRowId);
		  			String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		  			note.close();
		  			mDbHelper.createEvent(title, timestamp, results.getText().toString(), mRowId);
	            }  else {
	            	Toast.makeText(random.this, "An error has occured", Toast.LENGTH_SHORT).show();
	            }    
	        }
	    }
	    
	    /**
	     * Draws composites on a worker thread. It reads cnum as the count and cnum2 to cnum3 as
	     * the range, with the end excluded. Starting at 4 or above and redrawing primes means each
	     * value kept is composite.
	     */
	    class compTask extends AsyncTask<String,Void,String> {
	        private final ProgressDialog dialog = new ProgressDialog(random.this);
	        
	        @Override
	        protected void onPreExecute() {
	            dialog.setMessage("Working...");
	            dialog.show();
	        }    
	        
	        @Override
	        protected String doInBackground(String... args) {
	            String result = null;
	            StringBuilder builder = new StringBuilder();	
				int x;
				int svalue;
				int evalue;
				int num_togen = cnum;
				// The count is raised by one here and the loop runs to num_togen − 1, so exactly
				// cnum numbers are drawn.
				num_togen = num_togen + 1;
				svalue = cnum2;
				evalue = cnum3;   
				// Start is at least 4, so only a one-number range holding a prime has no composite.
				if (evalue - svalue == 1 && BigInteger.valueOf(svalue).isProbablePrime(svalue)) {
					return null;
				}
				for (x = 1; x <= num_togen-1; x++) {
					Random rand = new Random();
					// nextInt(end − start) + start gives start to end − 1, so the end is excluded;
					// for example, 4 to 100 yields 4 to 99.
					int pickedNumber = rand.nextInt(evalue-svalue) + svalue;
					// redraw until the number is not prime
					while (BigInteger.valueOf(pickedNumber).isProbablePrime(pickedNumber) == true) {
						pickedNumber = rand.nextInt(evalue-svalue) + svalue;
					}
					builder.append(Integer.toString(pickedNumber) + ", ");
				}
				if (builder.length() > 0) {
					builder.deleteCharAt(builder.length() - 1);
					builder.deleteCharAt(builder.length() - 1);
				}
				result = builder.toString();
	            return result;
	        }
	        
	        /**
	         * Runs on the UI thread. It closes the dialog, then shows and logs the numbers, or
	         * shows the error toast when the range check returned null.
	         */
	        protected void onPostExecute(String result) {
	            if (dialog.isShowing()) {
	                dialog.dismiss();
	            }
	            if (result != null) {
	            	placeholder.setVisibility(View.GONE);
	            	results.setText(result);
	            	results.setVisibility(View.VISIBLE);

		  	        String use = "times";
		  			long timestamp = System.currentTimeMillis()/1000;
		  			mDbHelper.updateUsed(mRowId, use, timestamp, ++usenum);
		  			Cursor note = mDbHelper.fetchDeck(mRowId);
		  			String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		  			note.close();
		  			mDbHelper.createEvent(title, timestamp, results.getText().toString(), mRowId);
	            }  else {
	            	Toast.makeText(random.this, "An error has occured", Toast.LENGTH_SHORT).show();
	            }    
	        }
	    }
	    
	    /**
	     * Draws primes on a worker thread by rejection sampling over start to end − 1, using the
	     * same count and range rules as compTask.
	     */
	    class primeTask extends AsyncTask<String,Void,String> {
	        private final ProgressDialog dialog = new ProgressDialog(random.this);
	        
	        @Override
	        protected void onPreExecute() {
	            dialog.setMessage("Working...");
	            dialog.show();
	        }    
	        
	        @Override
	        protected String doInBackground(String... args) {
	            String result = null;
	            StringBuilder builder = new StringBuilder();	
				int x;
				int svalue;
				int evalue;
				int num_togen = cnum;
				num_togen = num_togen + 1;
				svalue = cnum2;
				evalue = cnum3;   
				boolean hasPrime = false;
				// Scans start to end − 1 for a prime before drawing. Without one the redraw loop
				// below could never end, so the task returns null. For example, 24 to 28 checks
				// 24, 25, 26 and 27, finds no prime, and leads to the error toast.
				for (int i = svalue; i < evalue && !hasPrime; i++) {
					hasPrime = isPrime(i);
				}
				if (!hasPrime) {
					return null;
				}
				for (x = 1; x <= num_togen-1; x++) {
					Random rand = new Random();
					int pickedNumber = rand.nextInt(evalue-svalue) + svalue;
					// Redraws until isPrime accepts the value; the scan above guarantees at least
					// one prime in range.
					while (isPrime(pickedNumber) == false) {
						pickedNumber = rand.nextInt(evalue-svalue) + svalue;
					}
					builder.append(Integer.toString(pickedNumber) + ", ");
				}
				if (builder.length() > 0) {
					builder.deleteCharAt(builder.length() - 1);
					builder.deleteCharAt(builder.length() - 1);
				}
				result = builder.toString();
	            
	            return result;
	        }
	        
	        protected void onPostExecute(String result) {
	            if (dialog.isShowing()) {
	                dialog.dismiss();
	            }
	            if (result != null) {
	            	placeholder.setVisibility(View.GONE);
	            	results.setText(result);
	            	results.setVisibility(View.VISIBLE);

		  	        String use = "times";
		  			long timestamp = System.currentTimeMillis()/1000;
		  			mDbHelper.updateUsed(mRowId, use, timestamp, ++usenum);
		  			Cursor note = mDbHelper.fetchDeck(mRowId);
		  			String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		  			note.close();
		  			mDbHelper.createEvent(title, timestamp, results.getText().toString(), mRowId);
	            }  else {
	            	Toast.makeText(random.this, "An error has occured", Toast.LENGTH_SHORT).show();
	            }    
	        }
	    }
	    
	  
		/**
		 * Fetches a quote on a worker thread via rQuote.translate("fortune"). It is displayed and
		 * logged like the other tasks, or shows the error toast when the fetch threw and result
		 * stayed null.
		 */
		class quoteTask extends AsyncTask<String,Void,String> {
	        private final ProgressDialog dialog = new ProgressDialog(random.this);
	        
	        @Override
	        protected void onPreExecute() {
	            dialog.setMessage("Fetching a quote...");
	            dialog.show();
	        }    
	        
	        @Override
	        protected String doInBackground(String... args) {
	            String result = null;
				rQuote q = new rQuote();
				try {
					result = q.translate("fortune");
				} catch (Exception e) {
				
					e.printStackTrace();
				}
	            
	            return result;
	        }
	        
	        protected void onPostExecute(String result) {
	            if (dialog.isShowing()) {
	                dialog.dismiss();
	            }
	            if (result != null) {
	            	placeholder.setVisibility(View.GONE);
	            	results.setText(result);
	            	results.setVisibility(View.VISIBLE);

		  	        String use = "times";
		  			long timestamp = System.currentTimeMillis()/1000;
		  			mDbHelper.updateUsed(mRowId, use, timestamp, ++usenum);
		  			Cursor note = mDbHelper.fetchDeck(mRowId);
		  			String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		  			note.close();
		  			mDbHelper.createEvent(title, timestamp, results.getText().toString(), mRowId);
	            }  else {
	            	Toast.makeText(random.this, "An error has occured", Toast.LENGTH_SHORT).show();
	            }    
	        }
	    }
	    /**
	     * Opens DBadapter off the UI thread behind a progress dialog. The name mode needs this
	     * open to have finished before fetchName is called.
	     */
	    class dbCreate extends AsyncTask<String,Void,Void> {
	        private final ProgressDialog dialog = new ProgressDialog(random.this);
	        
	        @Override
	        protected void onPreExecute() {
	            dialog.setMessage("Preparing database...");
	            dialog.show();
	        }    
	        
	        @Override
	        protected Void doInBackground(String... arg0) {
	        	mDbHelper2.open();
	
	        	return null;
	        }
	        
	        /**
	         * Runs on the UI thread and closes the progress dialog only if it is still showing.
	         */
	        protected void onPostExecute(Void result) {
	            if (dialog.isShowing()) {
	                dialog.dismiss();
	            }
	        }
	    }
}
