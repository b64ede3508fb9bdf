/*
 * Converts one number between frequency units and period units and logs each conversion against a
 * database row. On create it applies the saved theme, loads the row named by the intent's "id"
 * extra and restores that row's saved input and output unit positions. Tapping the placeholder,
 * picking a unit in either dialog, and choosing refresh all parse the input the same way into cnum
 * and then call convert(). convert() maps the value through Hz, shows the result, and writes a
 * usage count, both unit positions and an event through listDB. The menu adds a favorite toggle,
 * sharing and clearing.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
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

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class frequency_period extends SherlockActivity {
	
	ArrayList<Long> myArr = new ArrayList<Long>();

	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView unit_text;
	private TextView precision_text;
	
	private TextView date_view;
	private TextView value_text;
	private TextView undo_button;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText depth_edit;
	private EditText results;
	private TextView placeholder;
	private TextView prec_text;
	
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	
	private TableLayout tlayout;
	private TableRow trow4;
	
	/**
	 * Opened in onCreate and closed in onDestroy; every database call in between goes through this
	 * helper.
	 */
	private listDB mDbHelper;
	private long mRowId;
	/**
	 * Mirrors the row's fav column as 0 or 1, so the favorite menu item knows which way to flip
	 * without re-reading the row.
	 */
	private long isFavorite = 0L;
	private Menu menu;
	private String PREF_FILE_NAME = "PrefFile";
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	
	/**
	 * Same order and length as values (22 entries), so one index picks both a label and its
	 * factors; indexes 0 and 12 are section headers, not units.
	 */
	String[] units = {"---- FREQUENCY ----", "Hz (per s)", "kHz (per ms)", "MHz (per microsecond)", 
			"GHz (per ns)", "THz", "per minute", "per hour", "per day", "per week", "per month", 
			"per year", "---- PERIOD ----", "ns", "microsecond", "ms", "secs", "mins", 
			"hours", "days", "weeks", "years"};
	String curr;
	/**
	 * Index of the input unit in units and values; pos1 is the output unit's index in the same
	 * arrays.
	 */
	private int pos = 1;
	private int pos1 = 1;
	/**
	 * This is set from pos in onCreate and when a unit is picked in unitOptions(). The share text
	 * uses it to name the input unit.
	 */
	private CharSequence from_unit = units[0];
	/**
	 * Holds the last parsed input; the share text formats it with df.
	 */
	private double cnum;
	private double cnum2;
	/**
	 * Usage count read from the row; convert() pre-increments it before each store, so the field
	 * and the stored count stay equal.
	 */
	private long usenum;
	private String use_name;
	
	// Each entry is "multiplier:exponent:offset" relative to Hz; header rows are "0:0:0"
	String[] values = {
			"0:0:0",
			"1.0:1.0:0",					//Hz (per s)
			"0.001:1.0:0",					//kHz (per ms)
			"0.000001:1.0:0",				//MHz (per microsecond)
			"0.000000001:1.0:0",			//GHz (per ns)
			"0.000000000001:1.0:0",			//THz (per ps)
			"60.0:1.0:0",					//per minute
			"3600.0:1.0:0",					//per hour
			"86400.0:1.0:0",				//per day
			"604800.0:1.0:0",				//per week
			"2592000.0:1.0:0",				//per month
			"31557600.0:1.0:0",				//per year
			"0:0:0",
			"1000000000.0:-1:0",			//ns
			"1000000.0:-1.0:0",				//microsecond
			"1000.0:-1.0:0",				//ms
			"1.0:-1.0:0",					//s
			"0.0166666666667:-1.0:0",		//mins
			"0.000277777777777778:-1.0:0",	//hours
			"1.15740740740741e-05:-1.0:0",	//days
			"1.65343915343915e-06:-1.0:0",	//weeks
			"3.1688087814e-08:-1.0:0"		//years
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate and setContentView so the views are built
		// with it; Froyo and older get the light theme with a dark action bar instead of the dark
		// theme.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		if (theme_pref == true){
			int SDK_INT = Build.VERSION.SDK_INT;
			if (SDK_INT <= Build.VERSION_CODES.FROYO){
				setTheme(com.actionbarsherlock.R.style.Theme_Sherlock_Light_DarkActionBar);
			}
			else {
				setTheme(com.actionbarsherlock.R.style.Theme_Sherlock);
			}
		}
		super.onCreate(savedInstanceState);

		// The dark layout is used only when the dark theme was applied above.
		if (theme_pref == true){
			setContentView(R.layout.two_layout_dark);
		}
		else{
			setContentView(R.layout.two_layout);
		}
		SpannableString s = new SpannableString("Freq/Period");
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);        
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);

		first_text = (TextView) findViewById(R.id.Question_text);
		first_text.setText("Input");

		
		third_text = (TextView) findViewById(R.id.upcoming);
		
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[1]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		precision_text.setText(units[1]);
		prec_text = (TextView) findViewById(R.id.TextView04);
		prec_text.setText("Output unit");
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		
		first_edit = (EditText) findViewById(R.id.question);
		depth_edit = (EditText) findViewById(R.id.EditText01);
		results = (EditText) findViewById(R.id.results);
		
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		trow4 = (TableRow) findViewById(R.id.TableRow04);
		trow4.setVisibility(View.GONE);
		
		mDbHelper = new listDB(this);
		mDbHelper.open();
		// The starting intent must carry a long "id" extra naming the listDB row this screen reads
		// and updates.
		mRowId = getIntent().getExtras().getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        // A fresh row stores 0, the FREQUENCY header, so both start on the first unit, Hz.
        pos = Math.max(1, nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit")));
        pos1 = Math.max(1, nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit")));
        unit_text.setText(units[pos]);
        from_unit = units[pos];
	    precision_text.setText(units[pos1]);
		
		// Tapping either unit label opens a picker; the chosen index goes to pos or pos1.
		unit_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v){
				unitOptions();
			}
		});
		precision_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v){
				precisionOptions();
			}
		});
		
		// The placeholder acts as the convert button; blank input only shows a toast and leaves
		// cnum unchanged.
		placeholder.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v){
        		if (!(first_edit.getText().toString().equals(""))){
    				String s = first_edit.getText().toString();
    				// Slash input is divided left to right, so "10/2/5" gives 10 / 2 / 5 = 1. A
    				// zero part gives Infinity rather than an exception. A non-numeric part shows a
    				// message instead.
    				try {
    				boolean hasSlash = s.contains("/");
    				if (hasSlash == true) {
    					String[] a = s.split("/");
    					// Input made only of slashes splits to an empty array; "10/" splits to
    					// just "10", while "/5" yields an empty first part that fails to parse.
    					if (a.length == 0) {
    						throw new NumberFormatException();
    					}
    					Double[] a1 = new Double[a.length];
    					for (int i=0;i<a.length;i++) {
    						a1[i] = Double.parseDouble(a[i]);
    						if (i==0) {
    							cnum = a1[i];
    						}
    						else {
    							cnum = cnum/a1[i];
    						}
    					}
    				}
    				else {
    					cnum = Double.parseDouble(first_edit.getText().toString());
    				}
        			convert();
    				} catch (NumberFormatException e) {
    					Toast.makeText(frequency_period.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    				}
        			// Runs after the catch, so the keyboard is hidden whether or not the input
        			// parsed.
        			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
      				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        		}
        		else {
					Toast.makeText(frequency_period.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show(); 				
        		}
        	}
        });
	}
	
	/**
	 * Converts cnum from the unit at pos to the unit at pos1 by first reducing it to Hz with the
	 * input entry, then applying the output entry. It then records usage, saves both positions,
	 * logs an event titled with the row's name, and swaps the placeholder for the result field.
	 */
	private void convert() {
		StringBuilder results1 = new StringBuilder();
		// If either index is a header, no math runs and the result text stays empty, but usage,
		// positions and the event are still recorded.
		if (!((pos==0) || (pos==12) || (pos1==0) || (pos1==12))) {
			
			//firstvalue
			String parsedValue = values[pos];
			String[] items = parsedValue.split(":");
			float[] numbers = new float[3];
			// Every entry in values has three parts, so all three slots of numbers are filled.
			for (int i=0; i < items.length; i++){
				numbers[i] = Float.parseFloat(items[i]);
			}
			float mul1 = numbers[0];
			float exp1 = numbers[1];
			float off1 = numbers[2];
			//((cnum - off1)/mul1)^(1/exp1) to get Hz
			float temp_mm = (float) Math.pow((cnum - off1)/mul1, 1.0/exp1);
			
			//secondvalue
			parsedValue = values[pos1];
			String[] items1 = parsedValue.split(":");
			float[] numbers1 = new float[3];
			for (int i=0; i < items1.length; i++){
				numbers1[i] = Float.parseFloat(items1[i]);
			}
			float mul2 = numbers1[0];
			float exp2 = numbers1[1];
			float off2 = numbers1[2];
			//(temp_mm)^(exp2) * mul2 + off2;
			temp_mm = (float) (Math.pow(temp_mm, exp2) * mul2 + off2);
			// The value passes through float, so only about seven significant digits survive, and
			// large or small results print in exponent form, such as 1.0E9 for 1 Hz in ns.
			results1.append(Float.toString(temp_mm));
		}
		// Seconds since the epoch; the same timestamp is passed to both updateUsed and
		// createEvent.
		long datec = System.currentTimeMillis() / 1000L;
		mDbHelper.updateUsed(mRowId, "times", datec, ++usenum);
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// A fresh cursor is fetched only to read the row's name; it is not managed by the
		// activity, so it is closed here.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        String title = nCursor.getString(nCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
        nCursor.close();
		mDbHelper.createEvent(title, datec, results1.toString(), mRowId);
		placeholder.setVisibility(View.GONE);
		results.setText(results1.toString());
		results.setVisibility(View.VISIBLE);
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	getSupportMenuInflater().inflate(R.menu.card_menu, menu);
    	// The dark theme gets the dark variants of the refresh and favorite icons.
    	Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		if (theme_pref == true){
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		}
	    return super.onCreateOptionsMenu(menu);
    }
    
    /**
     * Shows a single-choice list of every entry in units, headers included; the choice becomes the
     * input unit and, if the input is not blank, the conversion reruns at once.
     */
    public void unitOptions(){
        final CharSequence[] items = units;
        AlertDialog.Builder builder = new AlertDialog.Builder(frequency_period.this);
        builder.setTitle("Choose...");
        // -1 leaves no item preselected, so the list does not show the current unit.
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                pos = item;
                from_unit = items[item];
                unit_text.setText(from_unit);
                dialog.cancel();
                // With blank input only the label changes; unlike the placeholder, no toast is
                // shown.
                if (!(first_edit.getText().toString().equals(""))){
                	String s = first_edit.getText().toString();
                	try {
    				boolean hasSlash = s.contains("/");
    				if (hasSlash == true) {
    					String[] a = s.split("/");
    					if (a.length == 0) {
    						throw new NumberFormatException();
    					}
    					Double[] a1 = new Double[a.length];
    					for (int i=0;i<a.length;i++) {
    						a1[i] = Double.parseDouble(a[i]);
    						if (i==0) {
    							cnum = a1[i];
    						}
    						else {
    							cnum = cnum/a1[i];
    						}
    					}
    				}
    				else {
    					cnum = Double.parseDouble(first_edit.getText().toString());
    				}
    				convert();
                	} catch (NumberFormatException e) {
                		Toast.makeText(frequency_period.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                	}
    				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    /**
     * Same as unitOptions but sets the output index pos1; from_unit is left alone, so the share
     * text keeps naming the input unit.
     */
    public void precisionOptions(){
        final CharSequence[] items = units;
        AlertDialog.Builder builder = new AlertDialog.Builder(frequency_period.this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                pos1 = item;
                precision_text.setText(items[item]);
                dialog.cancel();
                if (!(first_edit.getText().toString().equals(""))){
                	String s = first_edit.getText().toString();
                	try {
    				boolean hasSlash = s.contains("/");
    				if (hasSlash == true) {
    					String[] a = s.split("/");
    					if (a.length == 0) {
    						throw new NumberFormatException();
    					}
    					Double[] a1 = new Double[a.length];
    					for (int i=0;i<a.length;i++) {
    						a1[i] = Double.parseDouble(a[i]);
    						if (i==0) {
    							cnum = a1[i];
    						}
    						else {
    							cnum = cnum/a1[i];
    						}
    					}
    				}
    				else {
    					cnum = Double.parseDouble(first_edit.getText().toString());
    				}
    				convert();
                	} catch (NumberFormatException e) {
                		Toast.makeText(frequency_period.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                	}
    				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    /**
     * Returns true for the four handled items and false otherwise, so other items go to the
     * default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean result = true;
		switch (item.getItemId()) {
			case R.id.menu_fav:
				// Writes the flipped value to the row first, then updates the field that the next
				// tap reads.
				if (isFavorite == 0L){
					
					mDbHelper.updateFav(mRowId, 1L);
					isFavorite = 1L;
					Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
				}
				else {
					mDbHelper.updateFav(mRowId, 0L);
					isFavorite = 0L;
					Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.menu_share:
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
				// Example: with cnum 1234.567, df gives "1,234.57", followed by the input unit
				// name and the result text on a new line.
				sendIntent.putExtra(Intent.EXTRA_TEXT, ""+df.format(cnum)+" "+from_unit+" =\n"+results.getText().toString());
				startActivity(Intent.createChooser(sendIntent, "Share..."));
				break;
			// Empties both input fields and the result and shows the placeholder again; pos, pos1
			// and the database row are not touched.
			case R.id.menu_clear:
				first_edit.setText("");
				depth_edit.setText("");
				results.setText("");
				results.setVisibility(View.GONE);
				placeholder.setVisibility(View.VISIBLE);
				break;
			// Reruns the same parse-and-convert path as the placeholder tap, reusing the current
			// pos and pos1.
			case R.id.menu_refresh:
				if (!(first_edit.getText().toString().equals(""))){
	            	String s = first_edit.getText().toString();
					try {
					boolean hasSlash = s.contains("/");
					if (hasSlash == true) {
						String[] a = s.split("/");
						if (a.length == 0) {
							throw new NumberFormatException();
						}
						Double[] a1 = new Double[a.length];
						for (int i=0;i<a.length;i++) {
							a1[i] = Double.parseDouble(a[i]);
							if (i==0) {
								cnum = a1[i];
							}
							else {
								cnum = cnum/a1[i];
							}
						}
					}
					else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
	                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	      			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	            }
	            else {
					Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show(); 				
	    		}
				break;
			default:
				result = false;
		}
		return result;
	}

	@Override
	protected void onDestroy() {
		// The database helper is closed before the activity finishes tearing down.
		mDbHelper.close();
		super.onDestroy();
	}
}
