/*
 * Shows a fixed Richter magnitude table for one saved list entry. Five parallel nine-row arrays
 * hold the magnitude range, description, Mercalli intensity, effects and frequency of each row.
 * The user picks a column to browse by and then a row within it. The row index size drives
 * convert, which builds a five-line summary, bumps the entry's use count and timestamp, logs a
 * history event through listDB and shows the text. The options menu toggles the favorite flag,
 * reruns convert or shares the last result.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class Richter_magnitude_scale extends SherlockActivity{
	private TextView date_view;
	private TextView first_text;
	private TextView placeholder;
	private TextView size_text;
	private TextView unit_text;
	private TextView second_text;
	private TextView third_text;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private TextView precision_text;
	private TextView value_text;
	private TableLayout tlayout;
	private TextView undo_button;
	private listDB mDbHelper;
	private long mRowId;
	/**
	 * Use count read from the used_num column; convert raises it by one before each write.
	 */
	private long usenum;
	private Menu menu;
	/**
	 * Mirrors this entry's fav column as 0 or 1, and is changed together with the database in
	 * onOptionsItemSelected.
	 */
	private long isFavorite= 0;
	private String use_name;
	private String PREF_FILE_NAME = "PrefFile";
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private double cnum;
	String curr;
	private CharSequence from_unit;
	private CharSequence sizes;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	/**
	 * Index of the chosen column in units.
	 */
	private int pos;
	/**
	 * Row index shared by all five parallel arrays, so each of them must keep nine entries in the
	 * same order.
	 */
	private int size;
	
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	
	String [] units= { "Magnitude", "Description", "Mercalli intensity"};
	String [] tap_size = { "Less than 2.0", "2.0–2.9", "3.0–3.9", "4.0–4.9", "5.0–5.9", "6.0–6.9", "7.0–7.9", "8.0–8.9", "9.0 and greater" };
	String [] diam_inch = { "Micro", "Minor", "Minor", "Light", "Moderate", "Strong", "Major", "Great", "Great"};
	String [] diam_mm = { "I", "I to II", "II to IV", "IV to VI", "VI to VIII", "VII to X", "VIII or greater", "VIII or greater", "VIII or greater"};
	String [] desc = { "Microearthquakes, not felt, or felt rarely by sensitive people. Recorded by seismographs.", "Felt slightly by some people. No damage to buildings.", "Often felt by people, but very rarely causes damage. Shaking of indoor objects can be noticeable.", "Noticeable shaking of indoor objects and rattling noises. Felt by most people in the affected area. Slightly felt outside. Generally causes none to minimal damage. Moderate to significant damage very unlikely. Some objects may fall off shelves or be knocked over.", "Can cause damage of varying severity to poorly constructed buildings. At most, none to slight damage to all other buildings. Felt by everyone. Casualties range from none to a few.", "Damage to a moderate number of well-built structures in populated areas. Earthquake-resistant structures survive with slight to moderate damage. Poorly designed structures receive moderate to severe damage. Felt in wider areas; up to hundreds of miles/kilometers from the epicenter. Strong to violent shaking in epicentral area. Death toll ranges from none to 25,000.", "Causes damage to most buildings, some to partially or completely collapse or receive severe damage. Well-designed structures are likely to receive damage. Felt across great distances with major damage mostly limited to 250 km from epicenter. Death toll ranges from none to 250,000.", "Major damage to buildings, structures likely to be destroyed. Will cause moderate to heavy damage to sturdy or earthquake-resistant buildings. Damaging in large areas. Felt in extremely large regions. Death toll ranges from 1,000 to 1 million.", "Near or at total destruction - severe damage or collapse to all buildings. Heavy damage and shaking extends to distant locations. Permanent changes in ground topography. Death toll usually over 50,000."};
	String [] occurs = { "Continual/several million per year", "Over one million per year", "Over 100,000 per year", "10,000 to 15,000 per year", "1,000 to 1,500 per year", "100 to 150 per year", "10 to 20 per year", "One per year", "One per 10 to 50 years"};
	
	ArrayList<Long> myArr= new ArrayList<Long>();

	/**
	 * Holds the labels the row picker offers. It points at tap_size, diam_inch or diam_mm, as
	 * unitOptions chooses, and starts as tap_size.
	 */
	String [] size_curr = tap_size;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		SharedPreferences theme_pref_file;
		Boolean theme_pref;
		theme_pref_file = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		theme_pref = theme_pref_file.getBoolean("theme_pref", false);
		// The theme is set before super.onCreate so it applies to the inflated layout; on FROYO
		// and older the light theme with a dark action bar is used instead.
		if(theme_pref == true){
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
			setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}
			else{
			setTheme(R.style.Theme_Sherlock);
			}
		}
		// The starting selection is the first column and the first row, which matches the labels
		// set further down.
		from_unit = units[0];
		sizes =size_curr[0];
		pos = 0;
		size = 0;
		super.onCreate(savedInstanceState);
		// The dark flag also picks the dark variant of the layout.
		if(theme_pref == true){
			setContentView(R.layout.clothing_dark);
			}
		else {
			setContentView(R.layout.clothing);	
		}
		SpannableString s = new SpannableString("Richter");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		size_text = (TextView) findViewById(R.id.TextView05);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		size_text.setText(size_curr[0]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);

		mDbHelper = new listDB(this);
		mDbHelper.open();
		// getExtras is used without a check, so the starting intent must carry an "id" extra.
		mRowId = getIntent().getExtras().getLong("id");

		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		// The favorite flag and use count are read only here; afterwards the fields are kept in
		// step with each update.
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));

		unit_text.setOnClickListener(new TextView.OnClickListener(){
			public void onClick(View v) {
				unitOptions();
			}});
		size_text.setOnClickListener(new TextView.OnClickListener(){
			public void onClick(View v) {
				sizeOptions();
			}});
		precision_text.setOnClickListener(new TextView.OnClickListener(){
			public void onClick(View v) {
			}});
		// Tapping the placeholder runs the first conversion, and convert then hides it.
		placeholder.setOnClickListener(new TextView.OnClickListener(){
			public void onClick(View v) {
				convert();
			}});
	}
	private void convert(){
		StringBuilder builder = new StringBuilder();

		// Every line uses the same size row, whatever column pos names. For example, choosing the
		// second "Minor" (index 2 of diam_inch) gives size 2 and the magnitude "3.0–3.9".
		builder.append(units[0]+": "+tap_size[size]+"\n");
		builder.append(units[1]+": "+diam_inch[size]+"\n");
		builder.append(units[2]+": "+diam_mm[size]+"\n");
		builder.append("Effects: "+desc[size]+"\n");
		builder.append("Frequency: "+occurs[size]+"\n");
		// Timestamp in seconds since the epoch.
		long timestamp = System.currentTimeMillis() / 1000;
		
		// ++usenum raises the in-memory count first, so the database receives the new count and
		// the field matches it.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		// The title is read back after the update for the history entry, and this cursor is closed
		// at once because nothing else manages it.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));		
		note.close();
		// The event text puts the chosen column and row label in front of the summary; the share
		// action builds the same prefix.
		mDbHelper.createEvent(title, timestamp, from_unit + " size " + size_text.getText().toString() + " equals: \n" + builder.toString(), mRowId);
		
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.card_menu, menu);
		Boolean theme_pref;
		SharedPreferences theme_pref_file;
		theme_pref_file = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		theme_pref = theme_pref_file.getBoolean("theme_pref", false);
		// Under the dark theme the refresh and favorite items get dark icons.
		if(theme_pref == true){
			MenuItem item1 = menu.findItem(R.id.menu_refresh);
			item1.setIcon(R.drawable.refresh_dark);
			
			MenuItem item2 = menu.findItem(R.id.menu_fav);
			item2.setIcon(R.drawable.bookmark_dark);
		}
		
		return super.onCreateOptionsMenu(menu);

	}
	public void unitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1,
				new DialogInterface.OnClickListener() {

			@Override
			public void onClick( DialogInterface dialog, int item )
			{

				// Switching column resets the row to 0 and relabels it from the new array, since
				// the old index could name a different label there.
				pos = item;
				from_unit = units[item];
				unit_text.setText(from_unit);
				switch(pos){
				case 0:
					size_curr =tap_size;
					break;
				case 1:
					size_curr =diam_inch;
					break;
				case 2:
					size_curr =diam_mm;
					break;
				}
				size = 0;
				size_text.setText(size_curr[0]);
				// convert runs on every choice, so each column change logs a history event and
				// bumps the count.
				convert();
				dialog.cancel();

			}
		});
		AlertDialog alert = builder.create();
		alert.show();

		}
	public void sizeOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// Repeated labels such as "Minor" or "Great" still map to different rows by their position
		// in the list.
		builder.setSingleChoiceItems(size_curr, -1,
				new DialogInterface.OnClickListener() {

			@Override
			public void onClick( DialogInterface dialog, int item )
			{

				size = item;
				sizes = size_curr[size];
				size_text.setText(sizes);
				convert();
				dialog.cancel();

			}
		});
		AlertDialog alert = builder.create();
		alert.show();
		}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_fav:
			// Flips the favorite state between 0 and 1 in both the database and the field, then
			// tells the user which way it went.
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
		case R.id.menu_clear:
			return true;
		case R.id.menu_refresh:
			convert();
			return true;
		case R.id.menu_share:
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
			// Shares whatever results holds, which is the summary from the last convert call.
			String s = from_unit + " size " + size_text.getText().toString() + " equals: \n" + results.getText().toString();
			intent.putExtra(android.content.Intent.EXTRA_TEXT, s+"");

			startActivity(Intent.createChooser(intent, "Share..."));
			return true;

		}
		// Items not listed here are reported as not handled.
		return false;

	}

	@Override
	protected void onDestroy() {
		// Closes the helper that onCreate opened.
		mDbHelper.close();
		super.onDestroy();
	}
}
