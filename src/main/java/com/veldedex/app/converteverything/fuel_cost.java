/*
 * Fuel calculator screen: it reads a distance, a fuel efficiency and a price per unit of fuel from
 * three text fields, works out the fuel needed and its cost, and shows that as a sentence in a
 * results box. onCreate picks a theme from shared preferences, relabels a shared layout and loads
 * the record for the row id passed in the intent. Taps on the placeholder or the refresh menu item
 * run convert, which also raises the record's use count and logs the result as an event through
 * listDB. unitOptions switches among three unit systems held in pos, which selects both the field
 * hints and the formula. The database helper is opened in onCreate and closed in onDestroy.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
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

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

public class fuel_cost extends SherlockActivity {

	private EditText edit_days;
	private EditText edit_weeks;
	private EditText edit_months;
	private EditText edit_years;
	private TextView value_text;
	private TextView unit_text;
	private TextView precision_text;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView first_edit;
	private TextView text1;
	private TextView text2;
	private TextView text3;
	private TextView text4;
	private TextView placeholder;
	private TableLayout tlayout;
	private TableRow trow2;
	private TableRow trow3;
	private TableRow trow4;
	private TableRow trow5;
	ArrayList<Long> myArr=new ArrayList<Long>();
	private TextView undo_button;
	private EditText second_edit;
	private EditText third_edit;
	private EditText edit5;
	/**
	 * Filled only by unitOptions, from edit5; convert never reads it.
	 */
	private double cnum5;
	private TextView date_view;
	private int days = 0;
	private int weeks = 0;
	private int months = 0;
	private int years = 0;
	/**
	 * Local copy of the record's "fav" column, 0 or 1, kept in step with the database by the
	 * favorite menu item.
	 */
	private long isFavorite = 0;
	/**
	 * cnum2 holds the efficiency from edit_weeks and cnum3 the price per unit of fuel from
	 * edit_months; cnum4 is filled only by unitOptions, from edit_years.
	 */
	private double cnum2;
	private double cnum3;
	private double cnum4;
	/**
	 * Row id taken from the launching intent; every listDB call here uses it as the key.
	 */
	private long mRowId;
	private EditText results;
	private String use_name;
	/**
	 * Use count read from "used_num"; convert increments it and writes it back on each successful
	 * conversion.
	 */
	private long usenum;
	String curr;
	private Menu menu;
	private long start_date;
	private listDB mDbHelper;
	/**
	 * Distance parsed from edit_days; like cnum2 and cnum3 it keeps its value between calls until
	 * that field is parsed again.
	 */
	private double cnum;
	/**
	 * Also read by onCreateOptionsMenu, so both places see the same "theme_pref" flag.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	/**
	 * convert replaces this with "#.##" before formatting, so results show no thousands
	 * separators, for example 1234.567 prints as 1234.57.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * The index into this array is pos, and convert's branches 0, 1 and 2 assume this order: miles
	 * with MPG, kilometers with KM/L, kilometers with L/100KM.
	 */
	String[] units = {"Miles, MPG", "Kilometers, KM/L", "Kilometers, L/100KM"};
	private int pos = 0;
	/**
	 * Label shown on first_edit; it starts at units[0] to match pos 0.
	 */
	private CharSequence from_unit = units[0];
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SharedPreferences pref = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE);
		Boolean theme_pref = pref.getBoolean("theme_pref",false);
		// setTheme runs before super.onCreate and setContentView so the views inflate with it; on
		// Froyo or older a light theme with a dark action bar is used, on later versions the dark
		// Sherlock theme.
		if (theme_pref==true) { int SDK_INT = android.os.Build.VERSION.SDK_INT; if (SDK_INT <=android.os.Build.VERSION_CODES.FROYO) { setTheme(R.style.Theme_Sherlock_Light_DarkActionBar); }else{  setTheme(R.style.Theme_Sherlock); } }
		super.onCreate(savedInstanceState);
		// The lead_time layouts are shared, so the lines below give their labels, rows and hints
		// the fuel meanings.
		if (theme_pref==true) { setContentView(R.layout.lead_time_dark); }else{ setContentView(R.layout.lead_time); }
		SpannableString s = new SpannableString("Fuel"); 
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Update the action bar title with the TypefaceSpan instance
		com.actionbarsherlock.app.ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
		first_text = (TextView) findViewById(R.id.Question_text);
		first_text.setText("Preference");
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
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (TextView) findViewById(R.id.TextDate);
		first_edit.setText(units[pos]);
		results = (EditText) findViewById(R.id.results);
		edit_days = (EditText) findViewById(R.id.EditText04);
		edit_weeks = (EditText) findViewById(R.id.EditText03);
		edit_months = (EditText) findViewById(R.id.EditText02);
		edit_years = (EditText) findViewById(R.id.EditText01);
		edit5 = (EditText) findViewById(R.id.EditText05);
		text2.setText("Enter the below values:");
		precision_text.setText("Distance");
		unit_text.setText("Efficiency");
		text1.setText("Fuel cost");
		// Only the two rows needed for three inputs stay visible; this matches the pos 0 block in
		// unitOptions and must be kept in step with it.
		trow3.setVisibility(trow3.VISIBLE);
		trow2.setVisibility(trow2.VISIBLE);
		trow4.setVisibility(trow4.GONE);
		trow5.setVisibility(trow5.GONE);
		edit_days.setHint("Miles");
		edit_weeks.setHint("Miles per gallon");
		edit_months.setHint("Per gallon");
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);   
		mDbHelper = new listDB(this);
		// The database must be open before fetchDeck below.
		mDbHelper.open();
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry a long extra "id"; getLong gives 0 when the key is
		// absent.
		mRowId = extras.getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// The activity manages this cursor's lifecycle, unlike the one convert opens and closes
		// itself.
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		first_edit.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				unitOptions();
			}});
		placeholder.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				// Distance, efficiency and price are all required; convert is only reached when
				// none of them is blank.
				if (edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals(""))
				{ CharSequence text1 = "One or more required fields is blank"; Toast.makeText(fuel_cost.this, text1, Toast.LENGTH_SHORT).show(); }
				else { convert();
				// Hides the soft keyboard once the result is shown.
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0); }
			}});
	}
	/**
	 * Parses the three inputs and writes the result text. Each field takes a plain number or a
	 * chain of slashes divided left to right, so "3/4" gives 0.75 and "10/2/5" gives 1.0. Every
	 * part must parse as a double, otherwise a message shows and nothing is converted.
	 */
	private void convert() {
		// One try covers all three fields, so the first bad field stops parsing, but fields before
		// it have already overwritten their cnum values.
		try {
		if (!edit_days.getText().toString().equals("")) { String s = edit_days.getText().toString();
		boolean p = s.contains("/");
		if (p) {
		String[] parts = s.split("/");
		// split drops trailing empty strings, so "/" alone gives no parts and is rejected here;
		// "3/" gives just "3" and reads as 3, while "/4" starts with an empty part that
		// parseDouble rejects.
		if (parts.length == 0) {
			throw new NumberFormatException();
		}
		Double[] deci =new Double[parts.length];
		for(int i = 0; i < parts.length; i++)
		{
		    deci[i] = Double.parseDouble(parts[i]);
		    if (i==0) {
		    	// Division by a zero part does not throw; doubles give Infinity or NaN, and that
		    	// flows into the result text.
		    	cnum = deci[i]; } else { cnum = cnum / deci[i]; }
		}}else{
		cnum= Double.parseDouble(edit_days.getText().toString()); } } 
		//edit 2
		if (!edit_weeks.getText().toString().equals("")) { String s = edit_weeks.getText().toString();
		boolean p = s.contains("/");
		if (p) {
		String[] parts = s.split("/");
		if (parts.length == 0) {
			throw new NumberFormatException();
		}
		Double[] deci =new Double[parts.length];
		for(int i = 0; i < parts.length; i++)
		{
		    deci[i] = Double.parseDouble(parts[i]);
		    if (i==0) {
		    	cnum2 = deci[i]; } else { cnum2 = cnum2 / deci[i]; }
		}}else{
		cnum2= Double.parseDouble(edit_weeks.getText().toString()); } } 
		//edit 3
		if (!edit_months.getText().toString().equals("")) { String s = edit_months.getText().toString();
		boolean p = s.contains("/");
		if (p) {
		String[] parts = s.split("/");
		if (parts.length == 0) {
			throw new NumberFormatException();
		}
		Double[] deci =new Double[parts.length];
		for(int i = 0; i < parts.length; i++)
		{
		    deci[i] = Double.parseDouble(parts[i]);
		    if (i==0) {
		    	cnum3 = deci[i]; } else { cnum3 = cnum3 / deci[i]; }
		}}else{
		cnum3= Double.parseDouble(edit_months.getText().toString()); } } 
		} catch (NumberFormatException e) {
		// Returning here skips both the result text and the database logging.
		Toast.makeText(fuel_cost.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show(); return; }
		// Distance over efficiency gives fuel, times price gives cost: 300 miles at 25 MPG is 12
		// gallons, and at 3.5 per gallon costs 42.
		if (pos==0) { 
		df=new DecimalFormat("#.##");
		double fuel = cnum / cnum2;
		String f = df.format(fuel);
		double cost = fuel * cnum3;
		String c = df.format(cost);
		placeholder.setVisibility(View.GONE);
		results.setText("It will take " + f + " gallons of fuel with a cost of " + c);
		results.setVisibility(View.VISIBLE);
		} 
		// Same formula as pos 0, only the unit word in the sentence changes to liters.
		if (pos==1) { 
		df=new DecimalFormat("#.##");
		double fuel = cnum / cnum2;
		String f = df.format(fuel);
		double cost = fuel * cnum3;
		String c = df.format(cost);
		placeholder.setVisibility(View.GONE);
		results.setText("It will take " + f + " liters of fuel with a cost of " + c);
		results.setVisibility(View.VISIBLE);
		} 
		// Consumption is per 100 km, so fuel is distance times rate over 100: 250 km at 8 L/100KM
		// is 20 liters, and at 1.6 per liter costs 32.
		if (pos==2) { 
		df=new DecimalFormat("#.##");
		double fuel = (cnum * cnum2) / 100;
		String f = df.format(fuel);
		double cost = (cnum * cnum2 * cnum3) / 100;
		String c = df.format(cost);
		placeholder.setVisibility(View.GONE);
		results.setText("It will take " + f + " liters of fuel with a cost of " + c);
		results.setVisibility(View.VISIBLE);
		} 
		// Seconds since the epoch, the unit dateFormat expects.
		long timestamp = System.currentTimeMillis()/1000;
		// Pre-increment so the stored count and the local usenum match after the call.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		// A fresh cursor fetches the record's name for the event; it is closed by hand because it
		// is not managed.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// Must run after the results text is set, since the event stores that text.
		mDbHelper.createEvent(title, timestamp, results.getText().toString(), mRowId); 
	}
	public boolean onCreateOptionsMenu(Menu menu) {
	    getSupportMenuInflater().inflate(R.menu.card_menu, menu);
	    // With the dark theme preference, the refresh and bookmark items get their dark icons.
	    SharedPreferences pref = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE);
		Boolean theme_pref = pref.getBoolean("theme_pref",false);
		if (theme_pref) {
			MenuItem refresh = menu.findItem(R.id.menu_refresh);
			refresh.setIcon(R.drawable.refresh_dark);
			MenuItem fav = menu.findItem(R.id.menu_fav);
			fav.setIcon(R.drawable.bookmark_dark);
		}
	    return super.onCreateOptionsMenu(menu);
	}
	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 means no item is preselected when the dialog opens.
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int item) {
	    	pos=item;
	    	from_unit=units[item];
	    	first_edit.setText(from_unit);
	    	// The dialog is closed as soon as a unit is picked, before the fields are reparsed.
	    	dialog.cancel();
	    	// Reparses all five fields, including hidden ones, but does not run convert; the catch
	    	// shows a message without returning, so the labels below still update.
	    	try {
	    	 if (!edit_days.getText().toString().equals("")) { String s = edit_days.getText().toString();
	 		boolean p = s.contains("/");
	 		if (p) {
	 		String[] parts = s.split("/");
	 		if (parts.length == 0) {
	 			throw new NumberFormatException();
	 		}
	 		Double[] deci =new Double[parts.length];
	 		for(int i = 0; i < parts.length; i++)
	 		{
	 		    deci[i] = Double.parseDouble(parts[i]);
	 		    if (i==0) {
	 		    	cnum = deci[i]; } else { cnum = cnum / deci[i]; }
	 		}}else{
	 		cnum= Double.parseDouble(edit_days.getText().toString()); } } 
	 		//edit 2
	 		if (!edit_weeks.getText().toString().equals("")) { String s = edit_weeks.getText().toString();
	 		boolean p = s.contains("/");
	 		if (p) {
	 		String[] parts = s.split("/");
	 		if (parts.length == 0) {
	 			throw new NumberFormatException();
	 		}
	 		Double[] deci =new Double[parts.length];
	 		for(int i = 0; i < parts.length; i++)
	 		{
	 		    deci[i] = Double.parseDouble(parts[i]);
	 		    if (i==0) {
	 		    	cnum2 = deci[i]; } else { cnum2 = cnum2 / deci[i]; }
	 		}}else{
	 		cnum2= Double.parseDouble(edit_weeks.getText().toString()); } } 
	 		//edit 3
	 		if (!edit_months.getText().toString().equals("")) { String s = edit_months.getText().toString();
	 		boolean p = s.contains("/");
	 		if (p) {
	 		String[] parts = s.split("/");
	 		if (parts.length == 0) {
	 			throw new NumberFormatException();
	 		}
	 		Double[] deci =new Double[parts.length];
	 		for(int i = 0; i < parts.length; i++)
	 		{
	 		    deci[i] = Double.parseDouble(parts[i]);
	 		    if (i==0) {
	 		    	cnum3 = deci[i]; } else { cnum3 = cnum3 / deci[i]; }
	 		}}else{
	 		cnum3= Double.parseDouble(edit_months.getText().toString()); } } 
	 		//edit 4
	 		if (!edit_years.getText().toString().equals("")) { String s = edit_years.getText().toString();
	 		boolean p = s.contains("/");
	 		if (p) {
	 		String[] parts = s.split("/");
	 		if (parts.length == 0) {
	 			throw new NumberFormatException();
	 		}
	 		Double[] deci =new Double[parts.length];
	 		for(int i = 0; i < parts.length; i++)
	 		{
	 		    deci[i] = Double.parseDouble(parts[i]);
	 		    if (i==0) {
	 		    	cnum4 = deci[i]; } else { cnum4 = cnum4 / deci[i]; }
	 		}}else{
	 		cnum4= Double.parseDouble(edit_years.getText().toString()); } } 
	 		//edit 5
	 		if (!edit5.getText().toString().equals("")) { String s = edit5.getText().toString();
	 		boolean p = s.contains("/");
	 		if (p) {
	 		String[] parts = s.split("/");
	 		if (parts.length == 0) {
	 			throw new NumberFormatException();
	 		}
	 		Double[] deci =new Double[parts.length];
	 		for(int i = 0; i < parts.length; i++)
	 		{
	 		    deci[i] = Double.parseDouble(parts[i]);
	 		    if (i==0) {
	 		    	cnum5 = deci[i]; } else { cnum5 = cnum5 / deci[i]; }
	 		}}else{
	 		cnum5= Double.parseDouble(edit5.getText().toString()); } } 
	    	} catch (NumberFormatException e) {
	    	Toast.makeText(fuel_cost.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show(); }
	    	// The three branches set the same labels and rows and differ only in the input hints.
	    	if (pos==0) {
	    		text2.setText("Enter the below values:");
	    		precision_text.setText("Distance");
	    		unit_text.setText("Efficiency");
	    		text1.setText("Fuel cost");
	    		trow3.setVisibility(trow3.VISIBLE);
	    		trow2.setVisibility(trow2.VISIBLE);
	    		trow4.setVisibility(trow4.GONE);
	    		trow5.setVisibility(trow5.GONE);
	    		edit_days.setHint("Miles");
	    		edit_weeks.setHint("Miles per gallon");
	    		edit_months.setHint("Per gallon");
	    	}
	    	if (pos==1) {
	    		text2.setText("Enter the below values:");
	    		precision_text.setText("Distance");
	    		unit_text.setText("Efficiency");
	    		text1.setText("Fuel cost");
	    		trow3.setVisibility(trow3.VISIBLE);
	    		trow2.setVisibility(trow2.VISIBLE);
	    		trow4.setVisibility(trow4.GONE);
	    		trow5.setVisibility(trow5.GONE);
	    		edit_days.setHint("Kilometers");
	    		edit_weeks.setHint("Kilometers per liter");
	    		edit_months.setHint("Per liter");
	    	}
	    	if (pos==2) {
	    		text2.setText("Enter the below values:");
	    		precision_text.setText("Distance");
	    		unit_text.setText("Efficiency");
	    		text1.setText("Fuel cost");
	    		trow3.setVisibility(trow3.VISIBLE);
	    		trow2.setVisibility(trow2.VISIBLE);
	    		trow4.setVisibility(trow4.GONE);
	    		trow5.setVisibility(trow5.GONE);
	    		edit_days.setHint("Kilometers");
	    		edit_weeks.setHint("Liters per 100 KM");
	    		edit_months.setHint("Per liter");
	    	}
	    	}
		});
		AlertDialog alert = builder.create();
		alert.show(); }
	private String dateFormat(long s) {
		// Multiplies seconds by 1000 to get the milliseconds Date expects.
		long timestamp = s*1000;
		Date d = new Date(timestamp);
		return d.toLocaleString();
	}
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case R.id.menu_fav:
	    	// Toggles the flag in the database first, then the local copy, so the next tap flips
	    	// it back.
	    	if (isFavorite==0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite=1;
				CharSequence text = "Added to favorites"; Toast.makeText(this, text, Toast.LENGTH_SHORT).show(); }
	    	else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite=0;
				CharSequence text = "Removed from favorites"; Toast.makeText(this, text, Toast.LENGTH_SHORT).show(); }
	        return true;
	    case R.id.menu_share:
	        Intent sendIntent = new Intent();
	        sendIntent.setAction(Intent.ACTION_SEND);
	        sendIntent.setType("text/plain");
	        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
	        // Shares whatever the results box holds, which may be empty before any conversion.
	        sendIntent.putExtra(Intent.EXTRA_TEXT, "" + results.getText().toString());
	        startActivity(Intent.createChooser(sendIntent, "Share..."));
	        return true;
		// Empties the first four input fields and swaps the results box back for the tappable
		// placeholder; edit5 and the parsed cnum values are left as they are.
		case R.id.menu_clear:
			edit_days.setText("");
			edit_weeks.setText("");
			edit_months.setText("");
			edit_years.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return true;	
	    case R.id.menu_refresh:
	    	// Same checks and steps as a tap on the placeholder in onCreate.
	    	if (edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals("")) { 
	    	CharSequence text1 = "One or more required fields is blank"; Toast.makeText(this, text1, Toast.LENGTH_SHORT).show(); } 
	    	else { convert();
	    	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0); }
	        return true;
	    default:
	        // Returning false lets the system handle items not listed here.
	        return false;
	    }
	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity goes away.
		mDbHelper.close();
		super.onDestroy();
	}
}
