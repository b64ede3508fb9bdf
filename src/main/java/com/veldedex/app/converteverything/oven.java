/*
 * Shows one entry's value across four parallel scales: each scale is an eleven-string array, and
 * one shared index, size, picks the same column from all four. onCreate loads the entry's row by
 * the "id" extra and wires the clickable labels. unitOptions swaps which array backs the size
 * picker and resets the index, sizeOptions picks an index, and both then call convert. convert
 * builds the four-line result, records the use and an event through listDB, then swaps the
 * placeholder for the result field. The options menu shares, reruns or toggles the row's favourite
 * flag.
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

public class oven extends SherlockActivity {
	ArrayList<Long> myArr = new ArrayList<Long>();
	private Menu menu;
	/**
	 * Local mirror of the row's "fav" column, kept at 0 or 1 by the favourite menu item so it
	 * matches the last value written.
	 */
	private long isFavorite = 0;
	/**
	 * Use count read from the row in onCreate; convert increments it before each write, so the
	 * stored count follows this in-memory value.
	 */
	private long usenum;
	private String use_name;
	private long mRowId;
	private String PREF_FILE_NAME = "PrefFile";
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private TextView first_text, unit_text, size_text, third_text, precision_text, value_text, placeholder;
	private EditText first_edit, second_edit, third_edit, results;
	private double cnum;
	private listDB mDbHelper;
	private TableLayout tlayout;
    private TextView undo_button; 
  String[] units = {"Gas Mark", "Fahrenheit", "Celsius", "Description"};
  /**
   * All four size arrays hold eleven entries and are parallel: the same index in each gives that
   * column's value on every scale.
   */
  String[] size_US = {"1/4", "1/2", "1", "2", "3", "4", "5",
		  					"6", "7", "8", "9"};
  String[] size_Europe = {"225", "250", "275", "300", "325", "350", "375",
		  						"400", "425", "450", "475"};
  String[] size_Mexico = {"110", "130", "140", "150", "170", "180", "190",
			  					"200", "220", "230", "240",};
  String[] size_Japan = {"Very cool/very slow", "--", "Cool", "--", "Very moderate", "Moderate", "--",
				  				"Moderately hot", "Hot", "--", "Very hot"};
  /**
   * Refers to whichever array the size picker currently lists; it starts at size_US to match
   * units[0], the unit label shown first.
   */
  String[] size_unit = size_US;
	private int pos = 0;
	private int size = 0;
	private CharSequence from_unit = units[pos], sizes = size_unit[size];
	String curr;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private TextView date_view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The theme is read and applied before super.onCreate and setContentView, since a theme
		// set after the views are inflated would not affect them.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);

		if (theme_pref == true) {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}
			else {
				setTheme(R.style.Theme_Sherlock);
			}
		}
		super.onCreate(savedInstanceState);
		if (theme_pref == true) {
		setContentView(R.layout.clothing_dark);
		}
		else {
			setContentView(R.layout.clothing);
		}
		SpannableString s = new SpannableString("Oven");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
		
		first_text = (TextView) this.findViewById(R.id.Question_text);
		first_text.setText("Value");
		third_text = (TextView) this.findViewById(R.id.upcoming);
		size_text = (TextView) this.findViewById(R.id.TextView05);
		value_text = (TextView) this.findViewById(R.id.image_text);
		unit_text = (TextView) this.findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		size_text.setText(size_unit[0]);
		precision_text = (TextView) this.findViewById(R.id.TextView03);
		placeholder = (TextView) this.findViewById(R.id.image_placeholder);
		first_edit = (EditText) this.findViewById(R.id.question);
		results = (EditText) this.findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		mDbHelper = new listDB(this);
		mDbHelper.open();
		// getExtras() is null when the intent carries no extras, so this screen expects to be
		// started with an "id" extra naming the row.
		Bundle extras = getIntent().getExtras();
		mRowId = extras.getLong("id");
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
		placeholder.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				convert();
			}
		});
	}
	private void convert() {
		final StringBuilder FString = new StringBuilder();
		// Each units label j is paired with one array, all read at the same size index; for
		// example size 2 yields "Gas Mark: 1", "Fahrenheit: 275", "Celsius: 140", "Description:
		// Cool", one per line.
		for (int j=0; j < units.length; j++) {
			FString.append(units[j] + ": ");
			if (j == 0) {
				FString.append(size_US[size] + "\n");
			}
			if (j == 1) {
				FString.append(size_Europe[size] + "\n");
			}
			if (j == 2) {
				FString.append(size_Mexico[size] + "\n");
			}
			if (j == 3) {
				FString.append(size_Japan[size] + "\n");
			}
		}
		// Seconds since the epoch, used both as the last-used time and as the event's timestamp.
		long unix_stamp = System.currentTimeMillis()/1000;
		// Pre-increment, so the new count is stored and also kept in usenum for the next call.
		mDbHelper.updateUsed(mRowId, "times", unix_stamp, ++usenum);
		// The row is fetched again only for its name and closed right away, because this cursor is
		// not handed to startManagingCursor.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String name = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The logged text has the same layout as the shared text: the chosen unit, the size
		// label's current text, then the four result lines.
		mDbHelper.createEvent(name, unix_stamp, from_unit + " size " + size_text.getText().toString() + " equals: \n" + FString.toString(), mRowId);
		placeholder.setVisibility(View.GONE);
		results.setText(FString.toString());
		results.setVisibility(View.VISIBLE);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.card_menu, menu);
		final SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);

		if (theme_pref == true) {
			MenuItem firstItem = menu.findItem(R.id.menu_refresh);
			firstItem.setIcon(R.drawable.refresh_dark);
			MenuItem secondItem = menu.findItem(R.id.menu_fav);
			secondItem.setIcon(R.drawable.bookmark_dark);
		}
		return super.onCreateOptionsMenu(menu);
	}
	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos = item;
				from_unit = units[pos];
				unit_text.setText(from_unit);
				// Keeps size_unit aligned with the chosen label, so the size dialog lists values
				// of the unit just picked.
				switch (pos) {
				case 0:
					size_unit = size_US;
					break;
				case 1:
					size_unit = size_Europe;
					break;
				case 2:
					size_unit = size_Mexico;
					break;
				case 3:
					size_unit = size_Japan;
					break;
				}
				// Resetting to the first column makes the size label, the result and the new unit
				// agree right after the switch.
				size = 0;
				size_text.setText(size_unit[0]);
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
		// No item is preselected (-1); the tapped item indexes size_unit directly, and because the
		// arrays are parallel the same index serves all four in convert.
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
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_share:
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
		    // Built from the results field's current text, so it shares whatever convert last
		    // displayed.
		    String send_string = "" + from_unit + " size " + size_text.getText().toString() + " equals: \n" + results.getText().toString();
		    sendIntent.putExtra(Intent.EXTRA_TEXT, send_string+"");
		    startActivity(Intent.createChooser(sendIntent, "Share..."));
			return true;
		case R.id.menu_refresh:
			convert();
			return true;
		case R.id.menu_fav:
			// The database is written first and the local flag then mirrored, so the next tap
			// toggles from the stored state.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			}
			else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.menu_clear:
			return true;
		default:
			// Returning false leaves unhandled items to other handlers.
			return false;
		}
	}

	@Override
	protected void onDestroy() {
		// Closes the listDB helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
