/*
 * Android screen that takes one women's shoe size in a chosen sizing system and lists the matching
 * size in every system, using parallel lookup tables that share one index. The unit dialog picks
 * which table the size dialog offers and resets the index to 0. The size dialog sets that index.
 * Both dialogs then call convert, which builds the full list from the index. Each conversion
 * raises a usage count and logs an event against the database row whose id arrives in the
 * launching intent. The menu can share the result or toggle that row's favorite flag, and the
 * database helper opened in onCreate is closed in onDestroy.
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

public class clothing_womens_shoes extends SherlockActivity {

	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Mirrors the row's "fav" column: 0 means not a favorite and 1 means favorite, flipped by the
	 * favorite menu item.
	 */
	private long isFavorite = 0;
	private double cnum;
	String curr;
	private Menu menu;
	private TableLayout tlayout;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView unit_text;
	private TextView size_text;
	private TextView precision_text;
	private TextView placeholder;
	private TextView value_text;
	private TextView date_view;
    private TextView undo_button;
	private long mRowId;

	private long usenum;
	private String use_name;
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * Position i here is the case i that both switch statements use to pick a size table, so the
	 * order of this list decides which table each label reaches.
	 */
	String[] units = {"U.S. / Canada", "Europe", "Mexico", "Japan", 
			"U.K.", "Australia",  "Korea", "inches", "centimeters (cm)", "millimeters (mm)"};
	
	// All of the arrays with the different types of size for women's shoes
	String[] size_US = {"5", "5 1/2", "6", "6 1/2", "7", "7 1/2", "8", "8 1/2", "9", "9 1/2", "10", "10.5", "12", "13", "14", "15.5"};
	/**
	 * Every table holds 16 entries, and index k means the same shoe in each one, so one index can
	 * read any table. A "--" entry marks a Mexico size with no equivalent.
	 */
	String[] size_Europe = {"35", "35 1/2", "36", "37", "37 1/2", "38", "38 1/2", "39", "40", "41", "42", "43", "44", "45", "46 1/2", "48 1/2"};
	String[] size_Mexico = {"--", "--", "--", "--", "--", "4.5", "5", "5.5", "6", "6.5", "7", "7.5", "9", "10", "11", "12.5"};
	String[] size_Japan = {"21", "21.5", "22", "22.5", "23", "23.5", "24", "24.5", "25", "25.5", "26", "27", "28", "29", "30", "31"};
	String[] size_UK = {"2 1/2", "3", "3 1/2", "4", "4 1/2", "5", "5 1/2", "6", "6 1/2", "7", "7 1/2", "8", "9 1/2", "10 1/2", "11 1/2", "13"};
	String[] size_France = {"3 1/2", "4", "4 1/2", "5", "5 1/2", "6", "6 1/2", "7", "7 1/2", "8", "8 1/2", "9", "10 1/2", "11 1/2", "12 1/2", "14"};
	String[] size_International = {"228", "231", "235", "238", "241", "245", "248", "251", "254", "257", "260", "267", "273", "279", "286", "292"};
	String[] size_inches = {"9", "9.125", "9.25", "9.375", "9.5", "9.625", "9.75", "9.875", "10", "10.125", "10.25", "10.5", "10.75", "11", "11.25", "11.5"};
	String[] size_centimeters = {"22.8", "23.1", "23.5", "23.8", "24.1", "24.5", "24.8", "25.1", "25.4", "25.7", "26", "26.7", "27.3", "27.9", "28.6", "29.2"};
	String[] size_millimeters = {"228", "231", "235", "238", "241", "245", "248", "251", "254", "257", "260", "267", "273", "279", "286", "292"};
	
	/**
	 * The table offered by the size dialog. It starts as the US table to match units[0] and the
	 * first label shown.
	 */
	String[] size_unit = size_US;
	
	/**
	 * pos indexes units. size indexes every size table, so it must stay between 0 and 15.
	 */
	private int pos = 0;
	private int size = 0;
	/**
	 * The chosen unit label, used as the prefix of both the logged event text and the shared text.
	 */
	private CharSequence from_unit = units[0];
	private CharSequence sizes = size_unit[0];

	private String PREF_FILE_NAME = "PrefFile";
	
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;

	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;	

	private listDB mDbHelper; //database helper

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// getting settings for the theme
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		
		// setTheme runs before super.onCreate and setContentView so the theme applies to the views
		// inflated below. The same preference also picks the dark layout.
		if (theme_pref) {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO)
			{
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}
			else
			{
				setTheme(R.style.Theme_Sherlock);
			}
		}
		
		super.onCreate(savedInstanceState);

		if (theme_pref) {
			// sets the main view
			setContentView(R.layout.clothing_dark);
		}
		else {
			// sets the main view
			setContentView(R.layout.clothing);
		}

		
		//changing the font for the title
		SpannableString s = new SpannableString("Clothing");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
		Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		//setting the title with the new font
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);

		//initating the views
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		size_text = (TextView) findViewById(R.id.TextView05);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		// Shows the first US entry, which matches the starting index size = 0.
		size_text.setText(size_unit[0]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		mDbHelper = new listDB(this);
		// The helper must be open before fetchDeck and convert use it. onDestroy closes it.
		mDbHelper.open();
		Bundle extras = getIntent().getExtras(); 
		// The launching intent must carry an "id" extra. With no extras at all, getExtras returns
		// null and this line throws.
		mRowId = extras.getLong("id");

		//getting values from the database
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);  
		// The activity manages this cursor's lifecycle. The one opened in convert is closed by
		// hand instead.
		startManagingCursor(nCursor); 

		//getting the values from the database/notebook
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav")); 
		// The stored use count, kept in memory and raised on each conversion before being written
		// back.
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
				
		unit_text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				unitOptions();
			}

		});
		
		size_text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sizeOptions();
			}

		});

		precision_text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}

		});

		// Tapping the placeholder runs the first conversion with the current unit and size index.
		placeholder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				convert();
			}

		});	
	}
	
	/**
	 * Walks units in order and appends each label with the entry at index size from the matching
	 * table. For example, size = 2 yields lines such as "U.S. / Canada: 6", "Europe: 36", "Japan:
	 * 22" and "millimeters (mm): 235". It then records the use and shows the text.
	 */
	private void convert() {
		StringBuilder output = new StringBuilder();
		for (int i = 0; i < units.length; i++) {
			output.append(units[i] + ": ");
			switch(i) {
			case 0: output.append(size_US[size] + "\n");
				break;
			case 1: output.append(size_Europe[size] + "\n");
				break;
			case 2: output.append(size_Mexico[size] + "\n");
				break;
			case 3: output.append(size_Japan[size] + "\n");
				break;
			case 4: output.append(size_UK[size] + "\n");
				break;
			case 5: output.append(size_France[size] + "\n");
				break;
			case 6: output.append(size_International[size] + "\n");
			break;
			case 7: output.append(size_inches[size] + "\n");
				break;
			case 8: output.append(size_centimeters[size] + "\n");
				break;
			case 9: output.append(size_millimeters[size] + "\n");
				break;
			}
		}

		//creation of event when conversion
		//getting the current time
		long now = System.currentTimeMillis() / 1000L;

		// The pre-increment makes the stored count include this conversion. For example, usenum 4
		// is written as 5 and stays 5 in memory.
		mDbHelper.updateUsed(mRowId, "times", now, ++usenum); //updating how many uses
		
        //getting card name
        Cursor nCursor = mDbHelper.fetchDeck(mRowId); 
		String title = nCursor.getString(nCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
		nCursor.close();
		// The event text joins the unit label, the size currently shown and the full list of
		// equivalents.
		mDbHelper.createEvent(title, now, from_unit + " size " + size_text.getText().toString() + " equals: " + "\n" + output.toString(), mRowId);
		
		//displaying the results
		placeholder.setVisibility(View.GONE);
		results.setText(output.toString());
		results.setVisibility(View.VISIBLE);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.card_menu, menu);                                                                                 

		// getting settings for the theme
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);


		// In the dark theme, two action icons are swapped for variants drawn for that theme.
		if (theme_pref) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);			
		}


		return super.onCreateOptionsMenu(menu);
	}

	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// Passing -1 leaves no entry preselected, so any tap, even on the current unit, runs the
		// handler.
		builder.setSingleChoiceItems(units, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {

						pos = item;

						from_unit = units[pos];

						unit_text.setText(from_unit);
						
						// Sets the table that the size dialog will offer next.
						switch (pos) {
						case 0: size_unit = size_US;
							break;
						case 1: size_unit = size_Europe;
							break;
						case 2: size_unit = size_Mexico;
							break;
						case 3: size_unit = size_Japan;
							break;
						case 4: size_unit = size_UK;
							break;
						case 5: size_unit = size_France;
							break;
						case 6: size_unit = size_International;
							break;
						case 7: size_unit = size_inches;
							break;
						case 8: size_unit = size_centimeters;
							break;
						case 9: size_unit = size_millimeters;
							break;

						}
						
						// The index goes back to the new table's first entry, so picking a unit
						// always shows and converts that table's smallest size.
						size = 0;
						size_text.setText(size_unit[0]);
						
						// Picking a unit converts straight away, which also counts a use and logs
						// an event, and then dismisses the dialog.
						convert();
						dialog.cancel();

					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	public void sizeOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// Offers whichever table the last unit choice selected. The tapped position becomes size
		// directly, because all tables are aligned.
		builder.setSingleChoiceItems(size_unit, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {

						size = item;

						sizes = size_unit[size];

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
		boolean handled = true;

		switch (item.getItemId()) {

		case R.id.menu_share:

			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// Builds the message from the results field as last shown, so it reflects the most
			// recent convert call rather than running a new one.
			String share = from_unit + " size " + size_text.getText().toString() + " equals: " + "\n" + results.getText().toString();
			sendIntent.putExtra(Intent.EXTRA_TEXT, ""+share);
			startActivity(Intent.createChooser(sendIntent, "Share..."));

			break;
		case R.id.menu_refresh:

			// Refreshing reruns the whole conversion, so it also raises the use count and logs
			// another event.
			convert();


			break;

		case R.id.menu_fav:

			//toggling the favorite state
			if(isFavorite == 0)
			{
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(clothing_womens_shoes.this, "Added to favorites",
						Toast.LENGTH_SHORT).show();
			}

			else
			{
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(clothing_womens_shoes.this, "Removed from favorites",
						Toast.LENGTH_SHORT).show();
			}

			break;
		case R.id.menu_clear:
			

			break;

		default:
			// Returning false for an unknown item lets the framework go on to other handlers.
			handled = false;
			break;

		}

		return handled;
	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
