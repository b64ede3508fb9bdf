/*
 * A wrench-size lookup screen that shows one row of three parallel 43-entry tables (bolt diameter,
 * inch wrench, metric wrench). The shared index `size` picks the row, and `size_curr` holds
 * whichever table the size picker lists. In onCreate the screen reads the favorite flag, use count
 * and name for the row id passed in the launching Intent's extras. Each conversion writes a usage
 * timestamp and an event back through `mDbHelper`. Choosing a unit or a size from a dialog updates
 * the labels and then calls convert(), which fills the results field.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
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

public class wrench_sizes extends SherlockActivity {
	
	/**
	 * The three-step unit picker and the three tables below share their order: index 0 is bolt
	 * diameter, index 1 is standard inch and index 2 is metric.
	 */
	ArrayList<Long> myArr = new ArrayList<Long>();
	private listDB mDbHelper;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView size_text;
	private TextView unit_text;
	private TextView precision_text;
	private TextView undo_button;
	String curr;
	static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    private TextView value_text;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private TextView date_view;
	private TextView placeholder;
	/**
	 * Database row for this converter, taken from the launching Intent's "id" extra and used in
	 * every listDB call.
	 */
	private long mRowId;
	/**
	 * In-memory copy of the row's "fav" column, toggled between 0 and 1 together with the database
	 * in onOptionsItemSelected.
	 */
	private long isFavorite = 0;
	
	private String PREF_FILE_NAME = "PrefFile";
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	
	private TableLayout tlayout;	
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private double cnum;
	/**
	 * Use count loaded from "used_num" and pre-incremented on each convert(), so the stored value
	 * grows by one per conversion.
	 */
	private long usenum;
	private Menu menu;
	private String use_name;
	
	String[] units = {"Bolt Diameter", "Standard", "Metric"};
	/**
	 * The three size tables are parallel: entry i of each describes the same wrench, so one index
	 * reads a full row, and "-----" marks rows with no bolt diameter. For example, index 6 gives
	 * 1/2" bolt, 3/4" wrench and 19 mm.
	 */
	String[] tap_size = {"1/8\"", "3/16\"", "1/4\"", "5/16\"", "3/8\"", "7/16\"", "1/2\"", "9/16\"", "-----", "5/8\"", "-----", "3/4\"", "-----", "7/8\"", "-----", "1\"", "-----", "1-1/8\"", "-----", "1-1/4\"", "1-3/8\"", "1-1/2\"", "1-5/8\"", "1-3/4\"", "-----", "1-7/8\"", "-----", "2\"", "-----", "2-1/4\"", "-----", "2-1/2\"", "-----", "2-3/4\"", "-----", "3\"", "3-1/4\"", "3-1/2\"", "-----", "3-3/4\"", "-----", "-----", "-----"};
	String[] diam_inch = {"5/16\"", "3/8\"", "7/16\"", "1/2\"", "9/16\"", "5/8\"", "3/4\"", "13/16\"", "7/8\"", "15/16\"", "1\"", "1-1/8\"", "1-1/4\"", "1-5/16\"", "1-3/8\"", "1-1/2\"", "1-5/8\"", "1-11/16\"", "1-3/4\"", "1-7/8\"", "2\"", "2-1/4\"", "2-1/2\"", "2-5/8\"", "2-3/4\"", "2-15/16\"", "3\"", "3-1/8\"", "3-1/4\"", "3-1/2\"", "3-3/4\"", "3-7/8\"", "4\"", "4-1/4\"", "4-1/2\"", "4-5/8\"", "5\"", "5-3/8\"", "5-1/2\"", "5-3/4\"", "6\"", "6-1/2\"", "7\""};
	String[] diam_mm = {"8 mm", "10 mm", "11 mm", "13 mm", "14 mm", "16 mm", "19 mm", "21 mm", "22 mm", "24 mm", "25 mm", "29 mm", "32 mm", "34 mm", "35 mm", "38 mm", "41 mm", "43 mm", "45 mm", "48 mm", "51 mm", "57 mm", "64 mm", "67 mm", "70 mm", "75 mm", "76 mm", "80 mm", "83 mm", "89 mm", "95 mm", "99 mm", "102 mm", "108 mm", "114 mm", "118 mm", "127 mm", "137 mm", "140 mm", "146 mm", "152 mm", "165 mm", "178 mm"};
	
	/**
	 * Starts as the bolt table to match `from_unit` being units[0], so the first label and picker
	 * list agree.
	 */
	String[] size_curr = tap_size;
	private int pos = 0;
	private int size = 0;
	private CharSequence sizes = size_curr[0];
	private CharSequence from_unit = units[0];
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
    	// The theme must be set before super.onCreate and setContentView so the inflated views
    	// pick it up. Devices at FROYO or older get the light theme with a dark action bar instead
    	// of the dark theme.
    	final Boolean theme_pref = this.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getBoolean("theme_pref", false);
        if (theme_pref == true) {
	    	if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO) {
	    		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	    	} else {
	    		setTheme(R.style.Theme_Sherlock);
	    	}
    	}
    	
        super.onCreate(savedInstanceState);
        
        if (theme_pref == true) {
        	setContentView(R.layout.clothing_dark);
        } else {
        	 setContentView(R.layout.clothing);
        }
        
        // The title is wrapped in a span that applies the named typeface to the whole string
        // before it is handed to the action bar.
        SpannableString s = new SpannableString("Wrench");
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

        Bundle extras = getIntent().getExtras();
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
        
        size_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	sizeOptions();
            }
        });
        
        precision_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	
            }
        });
        
        // The placeholder starts as the tap target for the first conversion; convert() hides it
        // and shows `results` in its place.
        placeholder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	convert();
              
            }
        });
           
    }
    
    /**
     * Builds a three-line result from the same row of every table, so it gives the same output
     * whichever unit list the user chose the index from. It then stamps the row's use time in Unix
     * seconds, logs an event under the row's stored name and swaps the placeholder for the
     * results.
     */
    private void convert() {
    	
    	StringBuilder sb = new StringBuilder();
		sb.append(units[0] + ": " + tap_size[size] + "\n");
		sb.append(units[1] + ": " + diam_inch[size] + "\n");
		sb.append(units[2] + ": " + diam_mm[size] + "\n");
		
		final long unixTime = System.currentTimeMillis() / 1000L;
		mDbHelper.updateUsed(mRowId, "times", unixTime, (++usenum));
		// The name is fetched again from the database for each event rather than cached, and its
		// cursor is closed right after the read.
		Cursor mCursor2 = mDbHelper.fetchDeck(mRowId);
		String namedb = mCursor2.getString(mCursor2.getColumnIndexOrThrow(listDB.KEY_NAME));
		mCursor2.close();
		// The event text repeats the label the user sees, e.g. "Standard size 3/4" equals:"
		// followed by the three-line result.
		mDbHelper.createEvent(namedb, unixTime, from_unit + " size " + size_text.getText().toString() + " equals: " + "\n" + sb.toString(), mRowId);
		
		placeholder.setVisibility(View.GONE);
		results.setText(sb.toString());
		results.setVisibility(View.VISIBLE);
    }
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
		
		getSupportMenuInflater().inflate(R.menu.card_menu, menu);
		
		final Boolean theme_pref = this.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getBoolean("theme_pref", false);
    	if (theme_pref == true) {
		menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
		menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
    	}
		
		return super.onCreateOptionsMenu(menu);
	}
    
    /**
     * Switching unit swaps the list the size picker offers and resets the index to 0, so the
     * label, the index and the results stay on row 0 of the new table.
     */
    public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	    	pos = item;
    	    	from_unit = units[item];
    	    	unit_text.setText(from_unit);
    	    	
    	    	// An item outside 0–2 cannot come from the three-entry `units` list, so
    	    	// `size_curr` is always one of the three tables.
    	    	switch (pos) {
				case 0:
					size_curr = tap_size;
					break;
				case 1:
					size_curr = diam_inch;
					break;
				case 2:
					size_curr = diam_mm;
					break;
    	    	} 
    	    	
    	    	size = 0;
    	    	size_text.setText(size_curr[0]);
    	    	convert();
    	    	dialog.cancel();
    	    }
    	});

    	AlertDialog alert = builder.create();
    	alert.show();
	
    }
    
    /**
     * Lists whichever table the unit picker last chose. Because the tables are parallel, the
     * chosen index feeds convert() directly without translation between units.
     */
    public void sizeOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(size_curr, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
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
		
		boolean result = true;
	
		switch (item.getItemId()) {
		
			case R.id.menu_fav:
				
				// Any value other than 0 counts as a favorite, so the toggle always writes 0 or 1
				// and keeps the field in step with the database.
				if (isFavorite == 0) {
					mDbHelper.updateFav(mRowId, 1);
					isFavorite = 1;
					Toast toast = Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT);
					toast.show();
				} else {
					mDbHelper.updateFav(mRowId, 0);
					isFavorite = 0;
					Toast toast = Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT);
					toast.show();
				}
				
			break;
			case R.id.menu_share:
			
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
				// The share text is read from the visible result field, so it carries whatever
				// convert() last displayed.
				String shareBody = from_unit + " size " + size_text.getText().toString() + " equals: " + "\n" + results.getText().toString();
				sendIntent.putExtra(Intent.EXTRA_TEXT, "" + shareBody);
				startActivity(Intent.createChooser(sendIntent, "Share..."));
			break;
			case R.id.menu_clear:
			break;
			// Refresh reruns convert(), which also counts as a use and logs another event.
			case R.id.menu_refresh:
			
				convert();
			
			break;
			default:
			    result = false;
		}
        
		return result;
		
	}
           
	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate; the activity makes no database calls after this
		// point.
		mDbHelper.close();
		super.onDestroy();
	}
}
