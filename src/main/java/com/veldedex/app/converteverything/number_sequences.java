/*
 * An activity that works out the nth term of an arithmetic or geometric sequence, or the nth
 * Fibonacci number, for one entry kept in a listDB database. onCreate picks the theme and layout,
 * sets up the labels and input rows, and reads the entry's favorite flag and use count using the
 * row id passed in the launching intent. The sequence index pos, set from the picker dialog in
 * unitOptions, decides which rows and labels show and which formula convert applies. Tapping the
 * placeholder, the refresh menu item, or picking a sequence with its required fields filled all
 * run convert. convert parses the fields, shows the result, and writes a use timestamp, use count
 * and history event back to the database.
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
import android.view.View.OnClickListener;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class number_sequences extends SherlockActivity
{

	/**
	 * Database helper shared by convert and the favorite menu item; every call on it needs
	 * onCreate to have opened it first, and onDestroy closes it.
	 */
	private listDB mDbHelper;
	/**
	 * Row id of the entry, read from the intent extra "id"; every database read and write in this
	 * activity is keyed on it.
	 */
	private long mRowId;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private TextView date_view;
	private EditText edit_months, edit_years, results, edit5, second_edit, third_edit;
	private TextView text3, text4, text1, precision_text, text2, unit_text, value_text, first_edit,
							first_text, second_text, third_text, undo_button,
							placeholder;
	private int days = 0, weeks = 0, months = 0, years = 0;
	/**
	 * In-memory copy of the row's fav column, 0 or 1; the favorite menu item flips it together
	 * with the database so the next tap knows which way to toggle.
	 */
	private long isFavorite = 0;	
	private TableLayout tlayout;
	private String PREF_FILE_NAME = "PrefFile";
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * Choices shown by unitOptions, whose picked index becomes pos, so their order fixes the
	 * formula in convert: 0 arithmetic, 1 geometric, 2 Fibonacci.
	 */
	String[] units = {"Arithmetic Sequence", "Geometric Sequence", "Fibonacci Sequence"};
	private CharSequence from_unit = units[0];
	private Menu menu;
	/**
	 * Use count read from used_num; convert pre-increments it before saving, so this copy stays
	 * equal to the stored value.
	 */
	private long usenum;
	private String use_name;
	private EditText edit_days, edit_weeks;
	/**
	 * Starts at 0, matching the arithmetic labels onCreate sets, until the dialog in unitOptions
	 * changes it.
	 */
	private int pos = 0;
	private TableRow trow2, trow3, trow4, trow5;
	private long start_date;
	String curr;
	/**
	 * Last parsed values of edit_days, edit_weeks, edit_months, edit_years and edit5, in that
	 * order. A blank field is skipped during parsing, so its slot keeps the number parsed on an
	 * earlier call, or 0.0 before any.
	 */
	private double cnum, cnum2, cnum3, cnum4, cnum5;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
    {
		
		// Get the theme preference
		SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = prefs.getBoolean("theme_pref", false);
		// setTheme only takes effect before super.onCreate and setContentView build the views, so
		// the preference is read first.
		if (theme_pref)
		{
			int SDK_INT = Build.VERSION.SDK_INT;
			// On Froyo or older the dark choice uses the light theme with a dark action bar
			// instead of the full dark theme.
			if (SDK_INT <= Build.VERSION_CODES.FROYO)
			{
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}
			else
			{
				setTheme(R.style.Theme_Sherlock);
			}
			
		}
		// end Theme selection
		
		super.onCreate(savedInstanceState);
		// The dark preference also selects the dark variant of the layout, which must hold the
		// same view ids looked up below.
		if (theme_pref)
		{
			setContentView(R.layout.lead_time_dark);
		}
		else
		{
			setContentView(R.layout.lead_time);
		}
		// The action bar title is wrapped in a span so it renders in the BebasNeue typeface.
		SpannableString s = new SpannableString("Sequence");
        s.setSpan(new com.veldedex.app.converteverything.TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);
        first_text =(TextView)findViewById(R.id.Question_text);
        first_text.setText("Sequence");
        third_text =(TextView)findViewById(R.id.upcoming);
        value_text =(TextView)findViewById(R.id.image_text);
        unit_text =(TextView)findViewById(R.id.TextView02);
        text3= (TextView)findViewById(R.id.TextView05);
        text4 =(TextView)findViewById(R.id.TextView04);
        unit_text.setText("Common difference");
        precision_text =(TextView)findViewById(R.id.TextView03);
        precision_text.setText("First number");
        text1 =(TextView)findViewById(R.id.TextView01);
        text2 =(TextView)findViewById(R.id.TextView06);
        text2.setText("Enter 3 known values:");
        text1.setText("Number to obtain");
        trow4 = (TableRow)findViewById(R.id.TableRow03);
        trow3 = (TableRow)findViewById(R.id.TableRow12);
        trow2 = (TableRow)findViewById(R.id.TableRow02);
        trow5 = (TableRow)findViewById(R.id.TableRow16);
        // Initial rows and labels match what convert and unitOptions set for pos 0: rows 2 and 3
        // shown, rows 4 and 5 hidden.
        trow4.setVisibility(View.GONE);
        trow5.setVisibility(View.GONE);
        trow2.setVisibility(View.VISIBLE);
        trow3.setVisibility(View.VISIBLE);        
        placeholder = (TextView)findViewById(R.id.image_placeholder);
        
        first_edit = (TextView)findViewById(R.id.TextDate);
        first_edit.setText(units[pos]);      
        results =(EditText)findViewById(R.id.results);
        edit_days = (EditText)findViewById(R.id.EditText04);
        edit_weeks = (EditText)findViewById(R.id.EditText03);        
        edit_months = (EditText)findViewById(R.id.EditText02);
        edit_years=(EditText)findViewById(R.id.EditText01);
        edit5 = (EditText)findViewById(R.id.EditText05);        
        tlayout = (TableLayout)findViewById(R.id.TableLayout05);
        
        // Set up the database
        //
        mDbHelper = new listDB(this);
		mDbHelper.open();
		
		// Load up current values for times, favorite, used, etc
		Bundle extras = getIntent().getExtras();
		mRowId = extras.getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// startManagingCursor ties the cursor to the activity lifecycle, so it is not closed by
		// hand here.
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
				        
        // First unit of interest
        //
        first_edit.setOnClickListener(new OnClickListener()
        {			 
			public void onClick(View v)
			{
				unitOptions();
			}
		});
        
        placeholder.setOnClickListener(new OnClickListener()
        {			 
			public void onClick(View v)
			{
				// Sequences 0 and 1 need the first three fields (first number, difference or
				// ratio, term index); Fibonacci needs only the first. A blank required field shows
				// a message and convert is not called.
				if (pos == 0 || pos == 1)
				{
					if (edit_days.getText().toString().equals("") || 
						edit_weeks.getText().toString().equals("") ||
						edit_months.getText().toString().equals(""))
					{
						Toast.makeText(number_sequences.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
					else
					{
						// Perform the conversion
						//
						convert();
						InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						// The soft keyboard is dismissed once a result has been computed.
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}
				if (pos == 2)
				{
					if (edit_days.getText().toString().equals(""))
					{
						Toast.makeText(number_sequences.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
					else
					{
						// Perform the conversion
						//
						convert();
						InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}
			}
		});
        
	}
	// End onCreate
	//-------------------------------------
	
	//-----------------------------------------------------
	private void convert()
	{
		// Each field accepts either a plain number or a slash-separated fraction, divided left to
		// right. "3/4" gives 0.75 and "12/2/3" gives 2. A trailing slash is dropped by split, so
		// "3/" gives 3. Text parseDouble cannot read shows a message, and nothing is converted.
		try
		{
		if (!edit_days.getText().toString().equals(""))
		{
			String s = edit_days.getText().toString();
			String[] parts;
			boolean p = false;
			p = s.contains("/");
			if (p)
			{
				// split drops trailing empty strings, so "/" or "//" gives an empty array and the
				// throw below. A leading slash as in "/3" gives an empty first part, which
				// parseDouble rejects. A zero divisor as in "1/0" raises nothing and gives
				// Infinity.
				parts = s.split("/");
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[parts.length];
				for (int i=0;i<parts.length;i++)
				{
					deci[i] = Double.parseDouble(parts[i]);
					if (i==0)
					{
						// The first part seeds the running quotient and each later part divides
						// it; for "8/2/2" cnum goes 8, then 4, then 2.
						cnum = deci[i];
					}
					else
					{
						cnum = cnum/deci[i];
					}
				}
			}
			else
			{
				cnum = Double.parseDouble(edit_days.getText().toString());
			}
		}
		// Same parsing as the block above, for the second field into cnum2.
		if (!edit_weeks.getText().toString().equals(""))
		{
			String s = edit_weeks.getText().toString();
			String[] parts;
			boolean p = false;
			p = s.contains("/");
			if (p)
			{
				parts = s.split("/");
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[parts.length];
				for (int i=0;i<parts.length;i++)
				{
					deci[i] = Double.parseDouble(parts[i]);
					if (i==0)
					{
						cnum2 = deci[i];
					}
					else
					{
						cnum2 = cnum2/deci[i];
					}
				}
			}
			else
			{
				cnum2 = Double.parseDouble(edit_weeks.getText().toString());
			}
		}		
		// Same parsing, for the third field into cnum3, the term index for sequences 0 and 1.
		if (!edit_months.getText().toString().equals(""))
		{
			String s = edit_months.getText().toString();
			String[] parts;
			boolean p = false;
			p = s.contains("/");
			if (p)
			{
				parts = s.split("/");
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[parts.length];
				for (int i=0;i<parts.length;i++)
				{
					deci[i] = Double.parseDouble(parts[i]);
					if (i==0)
					{
						cnum3 = deci[i];
					}
					else
					{
						cnum3 = cnum3/deci[i];
					}
				}
			}
			else
			{
				cnum3 = Double.parseDouble(edit_months.getText().toString());
			}
		}
		// Same parsing, for the fourth field into cnum4.
		if (!edit_years.getText().toString().equals(""))
		{
			String s = edit_years.getText().toString();
			String[] parts;
			boolean p = false;
			p = s.contains("/");
			if (p)
			{
				parts = s.split("/");
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[parts.length];
				for (int i=0;i<parts.length;i++)
				{
					deci[i] = Double.parseDouble(parts[i]);
					if (i==0)
					{
						cnum4 = deci[i];
					}
					else
					{
						cnum4 = cnum4/deci[i];
					}
				}
			}
			else
			{
				cnum4 = Double.parseDouble(edit_years.getText().toString());
			}
		}
		// Same parsing, for the fifth field into cnum5.
		if (!edit5.getText().toString().equals(""))
		{
			String s = edit5.getText().toString();
			String[] parts;
			boolean p = false;
			p = s.contains("/");
			if (p)
			{
				parts = s.split("/");
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[parts.length];
				for (int i=0;i<parts.length;i++)
				{
					deci[i] = Double.parseDouble(parts[i]);
					if (i==0)
					{
						cnum5 = deci[i];
					}
					else
					{
						cnum5 = cnum5/deci[i];
					}
				}
			}
			else
			{
				cnum5 = Double.parseDouble(edit5.getText().toString());
			}
		}
		}
		catch (NumberFormatException e)
		{
			// Any failing field ends the method before any output or database write; fields parsed
			// before the failure keep their new values.
			Toast.makeText(number_sequences.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
			return;
		}
		double num = 0;
		if (pos == 0)
		{
			text2.setText("Enter 3 known values:");
			precision_text.setText("First number");
			unit_text.setText("Common difference");
			text1.setText("Number to obtain");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.VISIBLE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			// Arithmetic term a + (n - 1)d with a from the first field, d from the second and n
			// from the third. For a = 2, d = 3, n = 5 this gives 2 + 4 * 3 = 14.
			num = cnum + ((cnum3 - 1) * (cnum2));
		}
		if (pos == 1)
		{
			text2.setText("Enter 3 known values:");
			precision_text.setText("First number");
			unit_text.setText("Common ratio");
			text1.setText("Number to obtain");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.VISIBLE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			// Geometric term a * r^(n - 1). For a = 2, r = 3, n = 4, the power is 3^3 = 27 and num
			// is 54.
			double n = Math.pow(cnum2, cnum3 - 1);
			num = cnum * n;
		}
		if (pos == 2)
		{
			text2.setText("Enter 1 known values:");
			precision_text.setText("Number to obtain");
			trow3.setVisibility(View.GONE);
			trow2.setVisibility(View.GONE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			// Binet's formula
			double phi = (1 + Math.sqrt(5))/2;
			// The second term of Binet's formula is written as (-phi)^(-n). For cnum = 10, phi^10
			// is about 122.992 and the second term about 0.008, giving about 55 with possible
			// rounding digits. Math.pow of a negative base with a non-whole exponent is NaN, so a
			// non-whole index yields NaN.
			num = (Math.pow(phi,cnum) - Math.pow(-phi,-cnum))/Math.sqrt(5);
		}
		// The placeholder tap target is swapped for the result field until the clear item restores
		// it.
		placeholder.setVisibility(View.GONE);
		// Double.toString gives the raw value, so results of 10^7 or more appear in scientific
		// notation such as 1.0E7.
		results.setText(Double.toString(num));
		results.setVisibility(View.VISIBLE);
		
		// Record the time of use and the use count for this entry
		//
		long timestamp = System.currentTimeMillis()/1000;
		// Each use raises the use count by one.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);

		// We want to add this to the list entries database in order to see the history
		// of calculations
		//
		Cursor note = mDbHelper.fetchDeck(mRowId);
		// The row is fetched again only to read its name, which labels the history event along
		// with the same seconds timestamp and the result text; this cursor is unmanaged, so it is
		// closed here.
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		mDbHelper.createEvent(title, timestamp, Double.toString(num), mRowId);
	}
	// End convert
	//-----------------------------------------
	
	//==============================================================================================
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// With the dark theme preference, the refresh and favorite icons are replaced by their
		// dark versions after inflation.
		getSupportMenuInflater().inflate(R.menu.card_menu, menu);
		SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = prefs.getBoolean("theme_pref", false);
		if (theme_pref)
		{
			MenuItem refitem = menu.findItem(R.id.menu_refresh);
			refitem.setIcon(R.drawable.refresh_dark);
			MenuItem favitem = menu.findItem(R.id.menu_fav);
			favitem.setIcon(R.drawable.bookmark_dark);
		}
		return super.onCreateOptionsMenu(menu);
	}
	// end onCreateOptionsMenu
	
	//==============================================================================================
	public void unitOptions()
	{
		// Shows a single-choice list with nothing preselected (-1). A pick stores its index in
		// pos, shows its name, closes the dialog, parses the fields into cnum through cnum5, sets
		// the labels and rows for that sequence, and runs convert if its required fields are
		// filled.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener()
		{
		    public void onClick(DialogInterface dialog, int item)
		    {
		    	pos = item;
		    	from_unit = units[item];
		    	first_edit.setText(from_unit);
		    	dialog.cancel();		 	
		    	// Now come the inner set of logic for what our result label / text should be
		    	
		      	// First check all the fields to see what actual numbers might already be stored
		    	//
		    	try
		    	{
		    	if (!edit_days.getText().toString().equals(""))
		    	{
		    		String s = edit_days.getText().toString();
		    		String[] parts;
		    		boolean p = false;
		    		p = s.contains("/");
		    		if (p)
		    		{
		    			parts = s.split("/");
		    			if (parts.length == 0) {
		    				throw new NumberFormatException();
		    			}
		    			Double[] deci = new Double[parts.length];
		    			for (int i=0;i<parts.length;i++)
		    			{
		    				deci[i] = Double.parseDouble(parts[i]);
		    				if (i==0)
		    				{
		    					cnum = deci[i];
		    				}
		    				else
		    				{
		    					cnum = cnum/deci[i];
		    				}
		    			}
		    		}
		    		else
		    		{
		    			cnum = Double.parseDouble(edit_days.getText().toString());
		    		}
		    	}

		    	if (!edit_weeks.getText().toString().equals(""))
		    	{
		    		String s = edit_weeks.getText().toString();
		    		String[] parts;
		    		boolean p = false;
		    		p = s.contains("/");
		    		if (p)
		    		{
		    			parts = s.split("/");
		    			if (parts.length == 0) {
		    				throw new NumberFormatException();
		    			}
		    			Double[] deci = new Double[parts.length];
		    			for (int i=0;i<parts.length;i++)
		    			{
		    				deci[i] = Double.parseDouble(parts[i]);
		    				if (i==0)
		    				{
		    					cnum2 = deci[i];
		    				}
		    				else
		    				{
		    					cnum2 = cnum2/deci[i];
		    				}
		    			}
		    		}
		    		else
		    		{
		    			cnum2 = Double.parseDouble(edit_weeks.getText().toString());
		    		}
		    	}		
		    	if (!edit_months.getText().toString().equals(""))
		    	{
		    		String s = edit_months.getText().toString();
		    		String[] parts;
		    		boolean p = false;
		    		p = s.contains("/");
		    		if (p)
		    		{
		    			parts = s.split("/");
		    			if (parts.length == 0) {
		    				throw new NumberFormatException();
		    			}
		    			Double[] deci = new Double[parts.length];
		    			for (int i=0;i<parts.length;i++)
		    			{
		    				deci[i] = Double.parseDouble(parts[i]);
		    				if (i==0)
		    				{
		    					cnum3 = deci[i];
		    				}
		    				else
		    				{
		    					cnum3 = cnum3/deci[i];
		    				}
		    			}
		    		}
		    		else
		    		{
		    			cnum3 = Double.parseDouble(edit_months.getText().toString());
		    		}
		    	}
		    	if (!edit_years.getText().toString().equals(""))
		    	{
		    		String s = edit_years.getText().toString();
		    		String[] parts;
		    		boolean p = false;
		    		p = s.contains("/");
		    		if (p)
		    		{
		    			parts = s.split("/");
		    			if (parts.length == 0) {
		    				throw new NumberFormatException();
		    			}
		    			Double[] deci = new Double[parts.length];
		    			for (int i=0;i<parts.length;i++)
		    			{
		    				deci[i] = Double.parseDouble(parts[i]);
		    				if (i==0)
		    				{
		    					cnum4 = deci[i];
		    				}
		    				else
		    				{
		    					cnum4 = cnum4/deci[i];
		    				}
		    			}
		    		}
		    		else
		    		{
		    			cnum4 = Double.parseDouble(edit_years.getText().toString());
		    		}
		    	}
		    	if (!edit5.getText().toString().equals(""))
		    	{
		    		String s = edit5.getText().toString();
		    		String[] parts;
		    		boolean p = false;
		    		p = s.contains("/");
		    		if (p)
		    		{
		    			parts = s.split("/");
		    			if (parts.length == 0) {
		    				throw new NumberFormatException();
		    			}
		    			Double[] deci = new Double[parts.length];
		    			for (int i=0;i<parts.length;i++)
		    			{
		    				deci[i] = Double.parseDouble(parts[i]);
		    				if (i==0)
		    				{
		    					cnum5 = deci[i];
		    				}
		    				else
		    				{
		    					cnum5 = cnum5/deci[i];
		    				}
		    			}
		    		}
		    		else
		    		{
		    			cnum5 = Double.parseDouble(edit5.getText().toString());
		    		}
		    	}	  
		    	}
		    	catch (NumberFormatException e)
		    	{
		    		// Unlike convert, a parse failure here only shows the message and the method
		    		// goes on to update labels and rows; convert then parses again on its own.
		    		Toast.makeText(number_sequences.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
		    	}
		    	if (pos == 0 || pos == 1)
		    	{ // -----------------------------------------------------------------------------
		    		// Set the labels for the chosen sequence, then convert if all three
		    		// number fields are filled in
		    		//
		    		if (pos == 0)
		    		{
		    			text2.setText("Enter 3 known values:");
		    			precision_text.setText("First number");
		    			unit_text.setText("Common difference");
		    			text1.setText("Number to obtain");
		    			trow3.setVisibility(View.VISIBLE);
		    			trow2.setVisibility(View.VISIBLE);
		    			trow4.setVisibility(View.GONE);
		    			trow5.setVisibility(View.GONE);
		    		}
		    		if (pos == 1)
		    		{
		    			text2.setText("Enter 3 known values:");
		    			precision_text.setText("First number");
		    			unit_text.setText("Common ratio");
		    			text1.setText("Number to obtain");
		    			trow3.setVisibility(View.VISIBLE);
		    			trow2.setVisibility(View.VISIBLE);
		    			trow4.setVisibility(View.GONE);
		    			trow5.setVisibility(View.GONE);
		    		}
		    		// Unlike the placeholder and refresh paths, a blank required field here shows
		    		// no message and simply skips convert.
		    		if (!edit_days.getText().toString().equals("") && 
		    			!edit_weeks.getText().toString().equals("") &&
		    			!edit_months.getText().toString().equals(""))
		    		{
		    			// Perform the conversion
		    			//
		    			convert();
		    			InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		    			imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
		    		}
		    	} // end pos == 0 || pos == 1
		    	// ---------------------------------------------------------------------------
		    	if (pos == 2)
		    	{
		    		if (pos == 2)
	    			{
		    			text2.setText("Enter 1 known value:");
		    			precision_text.setText("Number to obtain");
		    			trow3.setVisibility(View.GONE);
		    			trow2.setVisibility(View.GONE);
		    			trow4.setVisibility(View.GONE);
		    			trow5.setVisibility(View.GONE);

	    			}
		    		// Fibonacci needs only the term index in the first field before converting.
		    		if (!edit_days.getText().toString().equals(""))
		    		{
		    			// Perform the conversion
		    			//

		    			convert();	    			
		    			InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		    			imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
		    		}
		    	} // end pos == 2
		    		    	
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	// end unitOptions
	
	//===============================================================
	private String dateFormat(long s)
	{
		// Takes seconds since the epoch, the unit convert stores, multiplies by 1000 for Date, and
		// formats it with the device locale through the deprecated toLocaleString.
		String t = "";
		long timestamp = s * 1000;
		Date d = new Date(timestamp);
		t = d.toLocaleString();
		return t;
	}
	
	//=================================================================
    // the callback received when the user "sets" the date in the dialog
	
	static final int DATE_DIALOG_ID = 0;
    /**
     * Dialog ids handled by onCreateDialog: 0 for the date picker, 1 for the time picker.
     */
    static final int TIME_DIALOG_ID = 1;
    
    /**
     * Date and time parts written by the two picker listeners; the month is zero-based as
     * DatePicker reports it and as Calendar.set expects.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
	
	/**
	 * Only stores the picked date; the time listener later combines it with the time.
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

			public void onTimeSet(TimePicker view, int hourOfDay, int minute)
			{
				mHour = hourOfDay;
	            mMinute = minute;
	            // Uses whatever mYear, mMonth and mDay hold, which stay 0 until the date listener
	            // runs. The seconds returned are multiplied back to milliseconds for Date, and the
	            // formatted value replaces the text of first_edit.
	            long mydate = componentTimeToTimestamp(mYear, mMonth, mDay, mHour, mMinute);
	            start_date = mydate * 1000;
	            
	            Date d = new Date(start_date);
				first_edit.setText(d.toLocaleString());
	            
			}
		};
		
		/**
		 * Builds the picker for the given id, seeded from the current date and time fields; the
		 * time picker uses a 12-hour clock (false), and any other id returns null.
		 */
		protected Dialog onCreateDialog(int id)
	    {
	        Dialog dialog;
	        switch(id)
	        {
	        case DATE_DIALOG_ID:
	            dialog = new DatePickerDialog(this,
	                        mDateSetListener,
	                        mYear, mMonth, mDay);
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
	
		// Converts a date and time to unix timestamp
		//
		private long componentTimeToTimestamp(int mYear, int mMonth, int mDay, int mHour, int mMinute)
		{
		    // getInstance starts at the current time in the default zone; set overwrites the
		    // fields down to seconds, and the division by 1000 drops the leftover milliseconds.
		    Calendar c = Calendar.getInstance();
		    c.set(mYear, mMonth, mDay, mHour, mMinute, 0);
		    // convert milliseconds to seconds
		    return c.getTimeInMillis()/1000;
		}
		// end componentTimeToTimestamp
		//----------------------------------------------------------

		//==============================================================================================
		@Override
		public boolean onOptionsItemSelected(MenuItem item)
		{
			// Returns true for the four handled items and false for others so the framework keeps
			// dispatching them.
			switch (item.getItemId())
			{

			case R.id.menu_fav:
	            // Favorite / unfavorite the current card
		    	//
				if (isFavorite == 0)
	            {
	            	// Database and in-memory flag are changed together so the toast and the next
	            	// toggle stay consistent with the stored row.
	            	mDbHelper.updateFav(mRowId, 1);
	            	isFavorite = 1;
	            	Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
	            }
	            else
	            {
	            	mDbHelper.updateFav(mRowId, 0);
	            	isFavorite = 0;
	            	Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();    	            	
	            }        		            
				return true;
				
			case R.id.menu_share:
				// Shares the current text of results, empty if nothing has been computed, through
				// the system chooser.
				Intent sendIntent = new Intent(); 
		        sendIntent.setAction(Intent.ACTION_SEND); 
		        sendIntent.setType("text/plain"); 
		        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything"); 
		        sendIntent.putExtra(Intent.EXTRA_TEXT, "" + results.getText().toString()); 
		         
		        startActivity(Intent.createChooser(sendIntent, "Share..."));
				return true;

			case R.id.menu_clear:
		    	// Clears the first four input fields and the result and brings back the
		    	// placeholder; the cnum values keep their last parsed numbers until the next
		    	// parse.
		    	edit_days.setText("");
		    	edit_weeks.setText("");
		    	edit_months.setText("");
		    	edit_years.setText("");
				results.setText("");
				results.setVisibility(View.GONE);
				placeholder.setVisibility(View.VISIBLE);
				return true;
				
			case R.id.menu_refresh:
				// Same required-field checks as the placeholder tap before running convert.
				if (pos == 0 || pos == 1)
				{
					if (edit_days.getText().toString().equals("") || 
						edit_weeks.getText().toString().equals("") ||
						edit_months.getText().toString().equals(""))
					{
						Toast.makeText(number_sequences.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
					else
					{
						// Perform the conversion
						//
						convert();
						InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}
				if (pos == 2)
				{
					if (edit_days.getText().toString().equals(""))
					{
						Toast.makeText(number_sequences.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
					else
					{
						// Perform the conversion
						//
						convert();
						InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}
				return true;
				
			default:
				return false;
			}
		}		
		// end onOptionsItemSelected
		//----------------------------------------------------

	//==============================================================================================

	@Override
	protected void onDestroy() {
		// The helper is closed before super.onDestroy, once no more database calls can come from
		// this activity.
		mDbHelper.close();
		super.onDestroy();
	}
}
