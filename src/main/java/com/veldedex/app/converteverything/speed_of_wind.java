/*
 * Shows one row of the Beaufort wind scale in nine descriptions at once: force number, speed
 * ranges in mph, km/h and knots, sea-surface and land effects, sailor's term and wave heights in
 * meters and feet. The tables run in parallel, each holding 13 entries in force order 0 to 12, and
 * pos1 picks the row. unitOptions chooses which table the second picker shows, copying it into
 * sec_units and resetting pos1; sizeOptions chooses a row; both then call convert. convert builds
 * the nine-line text, raises the use count, logs an event and shows the result. Startup, theme,
 * favorites and sharing work as in speed_of_sound.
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
import android.view.View.OnClickListener;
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

public class speed_of_wind extends SherlockActivity {

	private EditText results;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView precision_text;
	private TextView size_text;
	private TextView date_view;
	private TextView value_text;
	private TextView undo_button;
	private TextView unit_text;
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
	 * Overwritten by nothing shown here; the conversion reads table rows, not a typed number.
	 */
	private double cnum;
	private String use_name;
	/**
	 * Use count loaded at startup and pre-incremented by each convert call before being written
	 * back.
	 */
	private long usenum;

	String curr;
	ArrayList<Long> myArr = new ArrayList<Long>();

	/**
	 * Mirrors the row's fav column; the favorite menu item flips both together.
	 */
	private long isFavorite = 0;
	private String PREF_FILE_NAME = "PrefFile";
	private DecimalFormat df = new DecimalFormat("#,##0.##"); 

	/**
	 * The order must match both the switch in unitOptions and item0 to item8 in convert, which
	 * label each line with units[n].
	 */
	String[] units = {"Beaufort Sea State", "MPH", "KM/H", "Sea Surface Condition", "Sailor's Term", "Effects on Land", "Wave Height (meters)", "Wave Height (ft)", "Knots"};
	/**
	 * Force numbers 0 to 12; every other table gives entry n for force n, so all must stay 13 long
	 * and in the same order.
	 */
	String[] bea_units = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
	/**
	 * The list offered by sizeOptions, starting as a copy of bea_units; only the chosen index pos1
	 * reaches convert, which always reads the original tables.
	 */
	String[] sec_units = bea_units.clone();
	String[] mph_units = {"0", "1-3", "4-7", "8-12", "13-18", "19-24", "25-31", "32-38", "39-46", "47-54", "55-63", "64-72", "73-100"};
	String[] kmh_units = {"0", "1.6-4.8", "6.4-11.3", "12.9-19.3", "20.9-29", "30.6-38.6", "40.2-50", "51.5-61.2", "62.8-74", "75.6-86.9", "88.5-101.4", "103-117", "118-200"};
	String[] sea_surface = {"Mirror smooth and glassy surface",
			"Small ripples or capillary waves on glassy surface",
			"Larger ripples or wavelets on glassy surface",
			"Wavelets of irregular direction and shape; a few crests break on glassy surface",
			"Small chop, defined direction; numerous whitecaps",
			"Heavy chop; many white foaming crests; some spray",
			"Larger surface waves form; whitecaps everywhere; more spray",
			"Sea heaps up; white foam starts to blow in streaks along direction of wind; spindrift forms",
			"Moderately high waves, crests begin to break into spindrift; well marked streaks of foam",
			"High waves, sea begins to roll; spray begins to reduce visibility; dense streaks of foam",
			"Sea mostly covered in white foam; visibility reduced; exceptionally large waves",
			"Exceptionally high waves. Very large patches of foam\u201a driven before the wind\u201a cover much of the sea surface. Very large amounts of airborne spray severely reduce visibility.",
			"Huge waves. Sea is completely white with foam and spray. Air is filled with driving spray\u201a greatly reducing visibility."};

	String[] sailor = {"Calm", "Light Air", "Light Breeze", "Gentle Breeze", "Moderate Breeze", "Fresh Breeze", "Strong Breeze", "Moderate Gale", 
			"Gale", "Strong Gale", "Storm", "Violent Storm", "Hurricane Force"};
	String[] wave_meters = {"0", "0.01-0.2", "0.2-0.5", "0.5-1", "1-2", "2-3", "3-4", "4-5.5", "5.5-7.5", "7-10", "9-12.5", "11.5-16", "14-20"};
	String[] wave_ft = {"0", "0.01-1", "1-2", "2-3.5", "3.5-6", "6-9", "9-13", "13-19", "18-25", "23-32", "29-41", "37-52", "46-100"};
	String[] land = {"Calm; smoke rises straight up", "Smoke drifts with wind direction", "Leaves begin to rustle; wind felt on face", "Small flags extend; leaves in constant motion", "Dust, leaves & loose paper move", "Small trees begin to sway", "Large branches move; whistling heard in wires", "Resistance strong when walking",
			"Twigs and small branches broken off trees", "Structural damage occurs esp. to roofs", "Trees uprooted; considerable structural damage", "Widespread damage to vegetation. Many roofing surfaces are damaged; asphalt tiles that have curled up and/or fractured due to age may break away completely.", 
			"Very widespread damage to vegetation. Some windows may break; mobile homes and poorly constructed sheds and barns are damaged. Debris may be hurled about."};
	String[] knots = {"0-1", "1-2", "3-6", "7-10", "11-15", "16-20", "21-26", "27-33", "34-40", "41-47", "48-55", "56-63", "64-100"};

	/**
	 * pos indexes units for the chosen description; pos1 is the row, 0 to 12, read from every
	 * table.
	 */
	private int pos = 0;
	private int pos1 = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		SharedPreferences users = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = users.getBoolean("theme_pref", false);

		// setTheme has to precede super.onCreate for the theme to reach the window.
		if (theme_pref) {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		}

		super.onCreate(savedInstanceState);

		if (theme_pref) {
			setContentView(R.layout.clothing_dark);
			
		} else {
			setContentView(R.layout.clothing);
		}
		SpannableString s = new SpannableString("Wind");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);

		first_text = (TextView) findViewById(R.id.Question_text);
		first_text.setText("Amount");
		third_text = (TextView) findViewById(R.id.upcoming);
		size_text = (TextView) findViewById(R.id.TextView05);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		// Both labels start at entry 0, matching the initial pos and pos1.
		unit_text.setText(units[pos]);
		size_text.setText(sec_units[pos1]);
		precision_text = (TextView) findViewById(R.id.TextView03);


		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);

		mDbHelper = new listDB(this);
		mDbHelper.open();


		// The launching intent must carry extras with an "id" long; getLong returns 0 when that
		// key is absent.
		mRowId = getIntent().getExtras().getLong("id");


		// The row's fav and used_num columns seed the favorite toggle and the use counter.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));

		unit_text.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				unitOptions();
			}

		});

		size_text.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				sizeOptions();
			}

		});
		
		precision_text.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

			}

		});

		// No typed input is needed here: a tap shows the currently chosen row at once.
		placeholder.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				convert();
			}

		});

	}

	private void convert() {


		// Every line reads the same row pos1, so pos1 = 3 gives force "3", "8-12" mph, "Gentle
		// Breeze" and "7-10" knots.
		String item0 = units[0] + ": " + bea_units[pos1] + "\n";
		String item1 = units[1] + ": " + mph_units[pos1] + "\n";
		String item2 = units[2] + ": " + kmh_units[pos1] + "\n";
		String item3 = units[3] + ": " + sea_surface[pos1] + "\n";
		String item4 = units[4] + ": " + sailor[pos1] + "\n";
		String item5 = units[5] + ": " + land[pos1] + "\n";
		String item6 = units[6] + ": " + wave_meters[pos1] + "\n";
		String item7 = units[7] + ": " + wave_ft[pos1] + "\n";
		String item8 = units[8] + ": " + knots[pos1] + "\n";

		// Stored in seconds, and the use count grows by one on each conversion.
		long timestamp = System.currentTimeMillis()/1000;
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		// The row is fetched again only for its name, used as the event title, and closed right
		// after.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();

		// The nine lines are joined with dashed separators; the last one has no trailing newline.
		String text = item0 + "----------------\n" +
				item1 + "----------------\n" +
				item2 + "----------------\n" +
				item3 + "----------------\n" +
				item4 + "----------------\n" +
				item5 + "----------------\n" +
				item6 + "----------------\n" +
				item7 + "----------------\n" +
				item8;

		// The stored event text is exactly what is then displayed and can be shared.
		mDbHelper.createEvent(title, timestamp, text, mRowId);
		placeholder.setVisibility(View.GONE);
		results.setText(text);
		results.setVisibility(View.VISIBLE);

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getSupportMenuInflater();
		menuInflater.inflate(R.menu.card_menu, menu);
		
		SharedPreferences users = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = users.getBoolean("theme_pref", false);
		
		if (theme_pref) {
			MenuItem menu_refresh = menu.findItem(R.id.menu_refresh);
				menu_refresh.setIcon(R.drawable.refresh_dark);

			MenuItem menu_fav = menu.findItem(R.id.menu_fav);
				menu_fav.setIcon(R.drawable.bookmark_dark);
		}
		return super.onCreateOptionsMenu(menu);
		
	}

	public void sizeOptions() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// A choice stores pos1, relabels, converts and closes. The dialog lists entries of the
		// chosen table, but the index works across all tables because they share the force order.
		builder.setSingleChoiceItems(sec_units, -1, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) {

				pos1 = item;
				size_text.setText(sec_units[pos1]);
				convert();
				dialog.cancel();
			}

		});

		AlertDialog alert = builder.create();
		alert.show();

	}

	public void unitOptions() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) {

				pos = item;	

				// Each case makes the picker show the chosen table's 13 entries; clone gives
				// sec_units its own array, so the source tables are never touched through it.
				switch (pos) {
				case 0:  // Beaufort
					sec_units = bea_units.clone();
					break;
				case 1: // Mph
					sec_units = mph_units.clone();
					break;
				case 2:  // Kmh
					sec_units = kmh_units.clone();
					break;
				case 3:  // Sea surface
					sec_units = sea_surface.clone();
					break;
				case 4:  // Sailor
					sec_units = sailor.clone();
					break;
				case 5:  // Land
					sec_units = land.clone();
					break;
				case 6:  // Meters
					sec_units = wave_meters.clone();
					break;
				case 7:  // Wave FT
					sec_units = wave_ft.clone();
					break;
				case 8:  // Knots
					sec_units = knots.clone();
					break;
				}

				unit_text.setText(units[pos]);
				// pos1 and the label go back to entry 0 of the new list.
				pos1 = 0;
				size_text.setText(sec_units[0]);
				// Converting here means a unit change immediately shows the force 0 row.
				convert();
				dialog.cancel();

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

			// Each tap writes the opposite of the current flag and updates the field to match.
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
			i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
			i.putExtra(android.content.Intent.EXTRA_TEXT, "" + results.getText().toString()); 
			startActivity(Intent.createChooser(i, "Share..."));
			break;
		// Clear does nothing in this activity; result stays true, so the item still counts as
		// handled.
		case R.id.menu_clear:

			break;       
		case R.id.menu_refresh:
			// Reconverts the current row, adding one more use and one more event each time.
			convert();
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
