/*
 * Shows one men's sock size in three sizing systems and logs each lookup to the database row named
 * by the launching intent. Startup applies the saved theme and opens listDB, then reads the row's
 * favorite flag and use count and attaches pick-lists to the unit and size labels. Every
 * selection, a placeholder tap or refresh calls convert. convert uses the shared size index to
 * build three lines, stores a history event, raises the use count and shows the text. The action
 * bar toggles the favorite flag in the row and shares the shown result.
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
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

/*
  Converts men's sock sizes between U.S., U.K. and continental European sizes.
*/
public class mens_socks extends SherlockActivity {
	ArrayList<Long> myArr = new ArrayList<Long>();
	private long isFavorite = 0;
	private String PREF_FILE_NAME = "PrefFile";
	private Menu menu;

	/**
	 * Row id from the launching intent; it keys every database read and write in this class.
	 */
	private long mRowId;
	/**
	 * Use count loaded from the row; each convert pre-increments it and stores it back.
	 */
	private long usenum;
	private String use_name;

	private listDB mDbHelper;
	private TextView first_text, third_text, date_view, placeholder, undo_button,
			size_text, unit_text, precision_text, value_text;
	private EditText first_edit, second_edit, third_edit, results;	
	private TableLayout tlayout;
	
	private double cnum;

	/* decimal formatting */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	
	/* presets for size arrays */
	String[] units = {"U.S.", "U.K.", "Continental, Europe"};
	/**
	 * The three arrays are aligned by position: index i names the same sock in each, for example
	 * index 3 is 11, 11 and 42. Each has 7 entries, so one index is valid for all of them.
	 */
	String[] size_US = {"9 1/2", "10", "10 1/2", "11", "11 1/2", "12", "12 1/2"};
	String[] size_Europe = {"9 1/2", "10", "10 1/2", "11", "11 1/2", "12", "12 1/2"};
	String[] size_Mexico = {"39", "40", "41", "42", "43", "44", "45"};
	/**
	 * The list that sizeOptions offers; unitOptions points it at one of the three arrays.
	 */
	String[] size_unit = size_US;	
	
	/* unit identifiers */
	private int pos = 0;
	/**
	 * One index shared by the dialogs and convert; it must stay below 7.
	 */
	private int size = 0;
	/**
	 * Used as the prefix of the history and share text.
	 */
	private CharSequence from_unit = units[0];
	private CharSequence sizes = size_unit[0];

	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private int mYear, mMonth, mDay, mHour, mMinute;
	String curr;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		/* theme selection */
		SharedPreferences shared_get = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		// Without a stored value this reads false, which selects the light layout.
		Boolean theme_pref = shared_get.getBoolean("theme_pref", false);
		if(theme_pref){
			/* API 8 and below get the light theme with dark action bar,
			   newer versions the dark theme */
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		}
		// The theme is applied before super.onCreate and before the layout is inflated so that it
		// takes effect.
		super.onCreate(savedInstanceState);

		/* load layout matching the theme */
		if(theme_pref){
			setContentView(R.layout.clothing_dark);
		}else{
			setContentView(R.layout.clothing);
		}

		SpannableString s = new SpannableString("Clothing");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		// Update the action bar title with the TypefaceSpan instance
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);		

		/* get views from layout */
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		size_text = (TextView) findViewById(R.id.TextView05);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		// These labels match the initial state, pos 0 and size 0.
		unit_text.setText(units[0]);
		size_text.setText(size_unit[0]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		
		/* open database */
		mDbHelper = new listDB(this);
		// Opened here and closed in onDestroy; every database call in between depends on it.
		mDbHelper.open();

		/* fetch info from database */
		mRowId = getIntent().getExtras().getLong("id");
		// The intent must carry extras with "id"; if that key is absent, getLong yields 0 and this
		// row is fetched.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// Left for the activity to manage, so this cursor is never closed by hand.
		startManagingCursor(nCursor);
		// Reads straight from the current row, which assumes fetchDeck hands back a cursor already
		// on it.
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		

		// Both labels open single-choice lists, and any choice finishes by calling convert.
		unit_text.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				unitOptions();
			}
		});

		size_text.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				sizeOptions();
			}
		});

		precision_text.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		/* calling convert method on click */
		placeholder.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first tap on the placeholder converts using the default unit and size.
				convert();
			}
		});		

	}

	/* Builds the size list for the selected size, records it in the
	history and shows it */
	private void convert() {

		// Builds one line per entry of units from the same index; for size 0 the text is "U.S.: 9
		// 1/2\nU.K.: 9 1/2\nContinental, Europe: 39\n".
		StringBuilder answer = new StringBuilder();
		/* one line per unit */
		for(int i = 0; i < units.length; i++){
			answer.append(units[i] + ": ");				
			// Case i reads size_US, size_Europe or size_Mexico in that order, matching the order
			// of units.
			switch (i){
			case 0:
				answer.append(size_US[size] + "\n");
				break;
			case 1:
				answer.append(size_Europe[size] + "\n");
				break;
			case 2:
				answer.append(size_Mexico[size] + "\n");
				break;
			}}			
		/* time format to UNIX time */
		long now_long = System.currentTimeMillis() / 1000;
		/* updating database with usage, date and number of times used */
		mDbHelper.updateUsed(mRowId,"times",now_long,++usenum );
		/* fetch deck name for the history entry */
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// Earlier steps stored the time as truncated seconds and the count after increment, so 4
		// becomes 5 in both places. This cursor is unmanaged, so it is closed at once.
		String name = nCursor.getString(nCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
		nCursor.close();
		// For example: "U.S. size 9 1/2 equals: \n" followed by the three result lines.
		mDbHelper.createEvent(name, now_long, from_unit + " size " + size_text.getText().toString() + " equals: " + "\n" + answer.toString(),mRowId);		
		/* show results in place of the placeholder */
		placeholder.setVisibility(View.GONE);
		// Once hidden, the placeholder stays hidden; later calls only replace the shown text.
		results.setText(answer.toString());
		results.setVisibility(View.VISIBLE);
		
	}

	/* creates the options menu in action bar from found in menu directory */
	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		getSupportMenuInflater().inflate(R.menu.card_menu, menu);
		SharedPreferences shared_get = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = shared_get.getBoolean("theme_pref", false);
		if(theme_pref){
			// The dark theme takes alternate icons for refresh and favorite.
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		}
		return super.onCreateOptionsMenu(menu);
	}

	/* Show units being converted from */
	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 means the list opens with nothing checked.
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos = item;
				from_unit = units[item];
				unit_text.setText(from_unit);
				// Index 1 selects size_Europe and index 2 selects size_Mexico, as written.
				switch (pos){
				case 0:
					size_unit = size_US;
					break;

				case 1:
					size_unit = size_Europe;					
					break;
				case 2:
					size_unit = size_Mexico;
					break;
				}
				// The index goes back to 0 so it matches the label, which shows the first entry of
				// the new list.
				size = 0;
				size_text.setText(size_unit[0]);

				// Choosing a unit converts at once, logging an event and raising the count.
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
		// Whichever list is current, the chosen index is used for all three arrays in convert.
		builder.setSingleChoiceItems(size_unit, -1, new DialogInterface.OnClickListener() {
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

	/* On click listener for action bar icons */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_fav:
			// Toggles between 0 and 1 in the row and the field together, so taps alternate between
			// adding and removing.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);				
				isFavorite = 1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(this, "Removed from favorites",
						Toast.LENGTH_SHORT).show();
			}
			return true;

		case R.id.menu_clear:

			return true;

		case R.id.menu_refresh:
			// Each refresh adds another history event and raises the count.
			convert();
			return true;

		case R.id.menu_share:
			/* create intent for share */
			Intent send_intent = new Intent(Intent.ACTION_SEND);
			send_intent.setType("text/plain");
			send_intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");

			/* create the text for share */		
			CharSequence conv = from_unit + " size " + size_text.getText().toString() + " equals: " + "\n" + results.getText().toString();
			// Uses the current labels and whatever text the results field holds.
			send_intent.putExtra(Intent.EXTRA_TEXT, conv + "");

			/* open chooser for user */
			startActivity(Intent.createChooser(send_intent, "Share..."));
			return true;

		}
		// Unhandled items return false so that normal menu processing continues.
		return false;
	}

	@Override
	protected void onDestroy() {
		// Releases the helper opened in onCreate before calling super.
		mDbHelper.close();
		super.onDestroy();
	}
}
