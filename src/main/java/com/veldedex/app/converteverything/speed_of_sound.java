/*
 * Converts a temperature typed by the user into the speed of sound in air and shows it in five
 * speed units. onCreate picks the theme and layout from the "theme_pref" preference, opens the
 * database helper and loads the favorite flag and use count for the row id passed in the launching
 * intent. Tapping the placeholder runs check, which calls convert only for non-empty input, and
 * picking a scale in unitOptions sets pos and converts again. Each conversion raises the use
 * count, records an event holding the result text and swaps the placeholder for the results field.
 * The options menu toggles the favorite flag, shares, clears or reruns the conversion.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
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
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class speed_of_sound extends SherlockActivity {

	private EditText results;
	private EditText amount;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView first_edit;
	private TextView second_edit;
	private TextView date_view;
	private TextView value_text;
	private TextView undo_button;
	private TextView placeholder;
	private TableLayout tlayout;
	private listDB mDbHelper;
	private Menu menu;
	private long mRowId;

	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;

	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	/**
	 * Parsed input, overwritten by each convert call; while a "/" expression is being divided it
	 * holds the running quotient.
	 */
	private double cnum;
	private String use_name;
	/**
	 * Use count loaded at startup; convert pre-increments it before writing it back, so the first
	 * conversion stores the loaded count plus one.
	 */
	private long usenum;

	String curr;
	ArrayList<Long> myArr = new ArrayList<Long>();
	
	/**
	 * Index into units of the chosen temperature scale, 0 (Fahrenheit) until unitOptions changes
	 * it; convert switches on it.
	 */
	private int pos = 0;

	private String curr_from = "USD";
	private String curr_to = "EUR";
	private long isFavorite = 0;
	private String convert_text;
	private String PREF_FILE_NAME = "PrefFile";
	
	/**
	 * The order must match the cases in convert's switch, since the dialog index becomes pos
	 * directly.
	 */
	String[] units = {"Fahrenheit", "Celsius", "Kelvin", "Rankine"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		SharedPreferences users = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = users.getBoolean("theme_pref", false);

		// setTheme has to run before super.onCreate for the theme to reach the window; the same
		// preference then picks the dark layout.
		if (theme_pref) {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		}

		super.onCreate(savedInstanceState);

		if (theme_pref) {
			setContentView(R.layout.bitcoin_dark);
		} else {
			setContentView(R.layout.bitcoin);
		}
		
		SpannableString s = new SpannableString("Sound");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);


		first_text = (TextView) findViewById(R.id.TextView03);
		second_text = (TextView) findViewById(R.id.TextView02);
		value_text = (TextView) findViewById(R.id.image_text);
		
		TextView question_text = (TextView) findViewById(R.id.Question_text);
		question_text.setText("Temperature");
		
		TextView unit_text = (TextView) findViewById(R.id.TextView04);
		unit_text.setText("Unit");

		placeholder = (TextView) findViewById(R.id.image_placeholder);

		results = (EditText) findViewById(R.id.results);
		amount = (EditText) findViewById(R.id.question);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);

		mDbHelper = new listDB(this);
		mDbHelper.open();

		// The launching intent must carry extras with an "id" long; getLong returns 0 when that
		// key is absent.
		mRowId = getIntent().getExtras().getLong("id");

		first_text.setText(units[0]);

		// The row's fav and used_num columns seed the favorite toggle and the use counter kept in
		// this activity.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		startManagingCursor(nCursor);

		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));

		first_text.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				unitOptions();
			}

		});

		placeholder.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				check();
			}

		});

	}

	private void check() {
		// Empty input never reaches convert; the keyboard is hidden either way, and blank input
		// shows a toast instead.
		if (!amount.getText().toString().equals("")) {
			convert();
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(amount.getWindowToken(), 0);
		} else {
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(amount.getWindowToken(), 0);
			Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getSupportMenuInflater();
		menuInflater.inflate(R.menu.card_menu, menu);
		
		SharedPreferences users = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = users.getBoolean("theme_pref", false);
		
		// Only the dark theme swaps the refresh and bookmark icons; the light theme keeps those
		// from the menu resource.
		if (theme_pref) {
			MenuItem menu_refresh = menu.findItem(R.id.menu_refresh);
				menu_refresh.setIcon(R.drawable.refresh_dark);

			MenuItem menu_fav = menu.findItem(R.id.menu_fav);
				menu_fav.setIcon(R.drawable.bookmark_dark);
		}
		return super.onCreateOptionsMenu(menu);
		
	}

	private void convert() {
	                // Input containing "/" is divided left to right, so "9/3/2" gives 1.5. A
	                // non-numeric part shows a message instead. A "0" divisor yields Infinity.
	                String s = amount.getText().toString();
	                boolean p = s.contains( "/" );
	                try {
	                if( p == true ) {
	                String[] values = s.split("/");
	                // split drops trailing empty strings, so input made only of slashes gives an
	                // empty array; throwing sends it to the same "valid number" toast.
	                if (values.length == 0) {
	                    throw new NumberFormatException();
	                }
	                Double[] deci = new Double[values.length];
	                    for(int i=0; i<values.length; i++) {
	                        deci[i] = Double.parseDouble(values[i]);
	                        // The first part seeds cnum and every later part divides it, so "10/4"
	                        // gives 2.5.
	                        if(i==0){cnum = deci[i];} else {cnum = cnum / deci[i];}
	                    	
	                    }
	               } else {
	            	   cnum =  Double.parseDouble(amount.getText().toString());
	               		}
	                } catch (NumberFormatException e) {
	                	Toast.makeText(speed_of_sound.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	                	// Returning here leaves the results view, the use count and the event log
	                	// untouched.
	                	return;
	                }
		double temp = 0;
		double wind;
		
		
		// Each case turns the input into kelvin; for example Fahrenheit 212 gives 0.5556 * 180 +
		// 273.15 = 373.158.
		switch (pos) {
		case 0: // F
			temp = (0.5556)*(cnum-32)+273.15;
			break;
		case 1: // C
			temp = cnum+273.15;
			break;
		case 2:  // K
			temp = cnum;
			break;
		case 3:  // R
			temp = (0.55556)*((cnum-459.69)-32)+273.15;
		}
		
		// speed of sound in knots, scaled by the square root of the absolute temperature
		wind = 643.855 * Math.pow((temp/273.15),0.5);
		
		// At 0 °C temp is 273.15, so wind is 643.855 knots, the m/s line shows about 331.23 and
		// the mph line about 740.9.
		StringBuilder builder = new StringBuilder();
		// Groups thousands with commas and keeps at most two decimals, dropping trailing zeros.
		DecimalFormat df = new DecimalFormat("#,##0.##"); 
		
		builder.append("mph: " + df.format(1.1507794*wind) + "\n");
		builder.append("knots: " + df.format(wind) + "\n");
		builder.append("m/s: " + df.format(.5144444*wind) + "\n");
		builder.append("ft/s: "  + df.format(1.6878099*wind) + "\n");
		builder.append("km/h: " +  df.format(1.852*wind));




		// Seconds since the epoch; the same value goes into both the use record and the event so
		// the two match.
		long timestamp = System.currentTimeMillis()/1000;

		// The pre-increment updates the field first, so the stored count and the in-memory count
		// stay equal across repeated conversions.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		// The row is fetched again only to read its name as the event title; this cursor is closed
		// here, while the one from onCreate is left to the activity.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		
			mDbHelper.createEvent(title, timestamp, builder.toString(), mRowId);

			// Once the placeholder is gone, later conversions come from the refresh item or the
			// unit picker.
			placeholder.setVisibility(View.GONE);
			results.setText(builder.toString());
			results.setVisibility(View.VISIBLE);



	}

	public void unitOptions() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 shows no entry preselected. A choice stores pos, relabels the unit and closes the
		// dialog, then converts only when the amount is non-empty, so with empty input the unit
		// changes silently.
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) {

				pos = item;
				first_text.setText(units[item]);
				dialog.cancel();
				
					if (!amount.getText().toString().equals("")) {
					
					
					
					
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(amount.getWindowToken(), 0);

				}

			}

		});

		AlertDialog alert = builder.create();
		alert.show();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {	    

		boolean result = true;

		switch (item.getItemId()) {
		case R.id.menu_fav:

			// isFavorite mirrors the fav column; each tap writes the opposite value and flips the
			// field to match.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			} else { 
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			result = true;
			break;
		case R.id.menu_share:
			Intent i = new Intent(android.content.Intent.ACTION_SEND);
			i.setType("text/plain"); 
			i.putExtra(android.content.Intent.EXTRA_SUBJECT, "APY");
			i.putExtra(android.content.Intent.EXTRA_TEXT, "" + results.getText().toString()); 
			startActivity(Intent.createChooser(i, "Share..."));
			break;
		// Clearing brings back the placeholder so a tap can convert again.
		case R.id.menu_clear:
			amount.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);

			break;       
		case R.id.menu_refresh:
			// check repeats this test, so this branch covers empty input, showing the toast
			// without hiding the keyboard.
			if (!amount.getText().toString().equals("")) {
				check();
			} else {
				Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			result = false;
			break;    
		}
		return result;
	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate.
		mDbHelper.close();
		super.onDestroy();
	}
}
