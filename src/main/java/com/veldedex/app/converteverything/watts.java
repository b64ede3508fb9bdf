/*
 * An Android screen that converts between dBm and watts for one stored converter entry. onCreate
 * picks a theme from shared preferences, then loads the entry selected by the launching intent's
 * "id" extra from listDB, reading its favourite flag, usage count and usage name. Tapping the
 * placeholder or the refresh menu item calls convert, which computes the value in the direction
 * held in pos, bumps the stored usage count and time, logs an event and shows the result.
 * unitOptions switches direction and resets the fields. The database helper is opened in onCreate
 * and closed in onDestroy.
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

public class watts extends SherlockActivity {

	ArrayList<Long> myArr = new ArrayList<Long>();
	private EditText second_edit;
	private EditText results;
	private EditText third_edit;
	private Menu menu;
	private EditText first_edit;
	/**
	 * Mirrors the row's "fav" column as 0 or 1 and is flipped by the favourite menu item.
	 */
	private long isFavorite = 0;
	private String PREF_FILE_NAME = "PrefFile";
	private double cnum;
	/**
	 * Usage count read from "used_num"; convert increments it before writing it back.
	 */
	private long usenum;
	private listDB mDbHelper;
	/**
	 * Row id from the intent extra; fetchDeck, updateUsed, createEvent and updateFav all target
	 * this row.
	 */
	private long mRowId;
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private TableRow colorRow;
	private TableLayout tlayout;
	private TextView undo_button;
	private TextView date_view;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView value_text;
	private TextView placeholder;
    private String use_name;
    String curr;

    // date and time
    private int mYear;
    private int mMonth;
    private int mDay;

    private int mHour;
    private int mMinute;

    private TextView t1;
    /**
     * Index in this array equals pos: 0 means dBm to watts, 1 means watts to dBm.
     */
    String[] units = {"dBm to Watts", "Watts to dBm"};
	private int pos = 0;
	/**
	 * Label of the current direction, copied into each logged event's text.
	 */
	private CharSequence from_unit = units[0];
	
    static final int DATE_DIALOG_ID = 0;

    static final int TIME_DIALOG_ID = 1;
	private TextView unit_text;
	private TextView precision_text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
    	// Get saved preference
        boolean theme_pref;
        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
    	theme_pref = settings.getBoolean("theme_pref", false);
    	// The theme must be set before super.onCreate and setContentView so the inflated views
    	// pick it up.
    	if (theme_pref) {
    		// On FROYO and older the light theme with a dark action bar is used instead of the
    		// full dark theme.
    		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
    			setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
    		} else {
    			setTheme(R.style.Theme_Sherlock);
    		}
    	}

        super.onCreate(savedInstanceState);
    	if (theme_pref) {
    		setContentView(R.layout.watts_dark);
    	} else {
    		setContentView(R.layout.watts);
    	}
    	
        // Apply custom font to the action bar title
	    SpannableString s = new SpannableString("Watts");

		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ActionBar actionBar = getSupportActionBar();

		// Set the styled title on the action bar
		actionBar.setTitle(s);
		
		first_text = (TextView) findViewById(R.id.Question_text);
		first_text.setText("Value");

		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);

		unit_text = (TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		
		precision_text = (TextView) findViewById(R.id.TextView03);
		
		t1 = (TextView) findViewById(R.id.TextView01);
		t1.setText("Convert");
		
		// Text boxes
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		
		colorRow = (TableRow) findViewById(R.id.TableRow01);
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);

		mDbHelper = new listDB(this);
		mDbHelper.open();
		
	    Bundle extras = getIntent().getExtras();
        // Precondition: the launching intent carries extras; getLong yields 0 if the "id" key is
        // absent.
        mRowId = extras.getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));

		unit_text.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	unitOptions();
	        }
	    });
		
		placeholder.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	// Only emptiness is checked here; convert itself rejects text that is not a
	        	// number.
	        	if (!first_edit.getText().toString().equals("")){
	        		 convert();
	        		InputMethodManager imm = (InputMethodManager)getSystemService(
	        			      Context.INPUT_METHOD_SERVICE);
	        			// Hides the soft keyboard once a result is shown.
	        			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        	} else
	        		Toast.makeText(watts.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
	        }
		});
	}

	/**
	 * Callers only check that the field isn't empty; text that is not a number shows a message.
	 */
	private void convert() {
		StringBuilder buf=new StringBuilder();	
		double ans = 0.0;
    	double num;
    	try {
    	num = Double.parseDouble(first_edit.getText().toString());
    	} catch (NumberFormatException e) {
    		Toast.makeText(watts.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	// dBm to watts
    	if (pos == 0) {
        	// Power in dBm is 10·log10(mW), so mW = 10^(dBm/10) and W = mW/1000; e.g. 30 dBm gives
        	// 10^3 = 1000 mW, then 1 W.
        	double ident = num/10.0;
        	num = Math.pow(10.0, ident);
        	num = num/1000;
        	ans = num;
    	} else {
    		// watts to dBm
        	num = Math.log(num) / Math.log(10.0);
        	num = num + 3;
        	ans = 10*num;
    	}
	    // Written with Double.toString, so 1 W shows as "1.0".
	    buf.append(Double.toString(ans));
	    //get current utc time
	    long now = System.currentTimeMillis() / 1000L;
	    // Pre-increment keeps the field equal to the stored count for the next conversion.
	    mDbHelper.updateUsed(mRowId, "times", now, ++usenum);
	    // The row is fetched again only to get its name as the event title; the cursor is closed
	    // right after.
	    Cursor note = mDbHelper.fetchDeck(mRowId);
	    String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
	    note.close();
		// Event text is input, unit label and result, e.g. "30 dBm to Watts equals:" followed by a
		// newline and "1.0".
		mDbHelper.createEvent(title, now, first_edit.getText().toString() +  " " + from_unit
				+  " equals:" + "\n" + buf.toString(), mRowId);
		// The placeholder and results field swap visibility; clearing reverses this.
		placeholder.setVisibility(View.GONE);
		results.setText(buf.toString());
		results.setVisibility(View.VISIBLE);
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	getSupportMenuInflater().inflate(R.menu.card_menu, menu);
    	// use dark icons when the dark theme is selected
        boolean theme_pref;
        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
    	theme_pref = settings.getBoolean("theme_pref", false);
    	// Under the dark theme the refresh and bookmark icons are swapped for dark variants.
    	if (theme_pref) {
    		MenuItem ref = menu.findItem(R.id.menu_refresh);
    		ref.setIcon(R.drawable.refresh_dark);
    		MenuItem fav = menu.findItem(R.id.menu_fav);
    		fav.setIcon(R.drawable.bookmark_dark);
    	}
    	    	
    	return super.onCreateOptionsMenu(menu);
    }
	
    /**
     * Expects "#RRGGBB": characters 1–2, 3–4 and 5–6 are parsed as hex, so "#FF8000" gives
     * "255,128,0". Shorter input throws StringIndexOutOfBoundsException and non-hex digits throw
     * NumberFormatException.
     */
    public static String hex2Rgb(String colorStr) {
        return Integer.valueOf( colorStr.substring( 1, 3 ), 16 ) + ","+
               Integer.valueOf( colorStr.substring( 3, 5 ), 16 ) + ","+
               Integer.valueOf( colorStr.substring( 5, 7 ), 16 );
      }

	public void unitOptions() {
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	builder.setTitle("Choose...");

    		// Passing -1 leaves no item pre-checked.
    		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {		
						
						@Override
						public void onClick(DialogInterface dialog, int item) {
							// pos and from_unit change together so the formula and logged label
							// agree; the fields are cleared because an old result belongs to the
							// other direction.
							pos = item;
						    from_unit = units[item];
						    unit_text.setText(from_unit);
				        	first_edit.setText("");
				        	results.setText("");
				    		results.setVisibility(View.GONE);
				    		placeholder.setVisibility(View.VISIBLE);

							// The dialog closes on the first choice, with no confirm button.
							dialog.cancel();
						}
	    		    });
    	AlertDialog alert = builder.create();
        alert.show();
	}
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
        case R.id.menu_fav:
            // The database is updated before the field, then a toast reports the new state.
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
        case R.id.menu_share:
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// The literal puts the newline between parentheses, so the shared text reads "…
			// equals(" then a new line with ")" and the result.
			sendIntent.putExtra(Intent.EXTRA_TEXT, ""+ 
					first_edit.getText().toString() + " equals(\n)" + results.getText().toString());
			startActivity(Intent.createChooser(sendIntent, "Share..."));
			return true;
        case R.id.menu_clear:
        	first_edit.setText("");
        	results.setText("");
    		results.setVisibility(View.GONE);
    		placeholder.setVisibility(View.VISIBLE);
        	// Clearing also hides colorRow, which nothing else in this class shows again.
        	colorRow.setVisibility(View.GONE);
        	return true;
        case R.id.menu_refresh:
        	if(!first_edit.getText().toString().equals("")){
	        		convert();
      		InputMethodManager imm = (InputMethodManager)getSystemService(
      			      Context.INPUT_METHOD_SERVICE);
      			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        	}
        	else
        		Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();;
            return true;
        default:
        // Returning false lets other handlers process unknown items.
        return false;
        }
    }			

	@Override
	protected void onDestroy() {
		// Releases the helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
