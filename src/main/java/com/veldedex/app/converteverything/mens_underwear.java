/*
 * Shows a men's underwear size in the U.S. and continental European systems and records each
 * lookup in the app's database. onCreate applies the saved theme and binds the unit and size
 * labels to pick-lists. It also loads the favourite flag and use count for the row id from the
 * launching intent. Each pick stores the system or size index and calls convert, which prints the
 * same row of both tables. convert also increments the stored use count and logs an event before
 * showing the text. The menu reruns the conversion, shares the shown text or flips the favourite
 * flag.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class mens_underwear extends SherlockActivity {
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private TextView first_text;
	private EditText first_edit;
	private TextView second_text;
	private EditText second_edit;
	private TextView third_text;
	private EditText third_edit;
	private TextView precision_text;
	private TextView unit_text;
	private TextView size_text;
	private TextView date_view;
	private TextView value_text;
	private TextView placeholder;
	private EditText results;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private TextView undo_button;
	private double cnum;
	private TableLayout tlayout;
	private Menu menu;
	private String use_name;
	private long usenum;
	private listDB mDbHelper;
	private long mRowId;
	private long isFavorite = 0L;
	private String PREF_FILE_NAME = "PrefFile";
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	String curr;
	/**
	 * Two labels; convert loops over them by index, so their order must match switch cases 0 and
	 * 1.
	 */
	String[] units={"U.S.","Continental, Europe"};
	/**
	 * Parallel eight-entry tables where index i is one size in both: index 2 pairs "38" with "7".
	 */
	String[] size_US={"34","36","38","40","42","44","46","48"};
	String[] size_Europe={"5","6","7","8","9","10","11","12"};
	/**
	 * Table shown in the size picker, replaced by unitOptions; size is the row index convert reads
	 * from both tables.
	 */
	String[] size_unit=size_US;
	private int pos=0;
	private int size=0;
	private CharSequence from_unit=units[0];
	private CharSequence sizes=size_unit[0];
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		// Theme is set before super.onCreate and setContentView so the views inflate with it; the
		// same flag then picks the dark or light layout.
		final SharedPreferences settings = this.getSharedPreferences(
          	      PREF_FILE_NAME, MODE_PRIVATE);
           	  boolean theme_pref = settings.getBoolean("theme_pref", false);
           	  if (theme_pref == true) {
           		 if(android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO) { // i.e. if device is running Android 2.2 or below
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
		// Span across the full string so the whole action bar title uses the custom typeface.
		SpannableString s = new SpannableString("Clothing");
		s.setSpan(new TypefaceSpan(this,"BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);	
  ActionBar actionBar = getSupportActionBar();
  actionBar.setTitle(s);
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		size_text = (TextView) findViewById(R.id.TextView05);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		size_text.setText(size_unit[0]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		mDbHelper = new listDB(this);
		mDbHelper.open();
        Bundle extras = getIntent().getExtras(); 
        // Row id of the item on screen; the database reads, use updates, events and favourite
        // changes are all keyed on it.
        mRowId = extras.getLong("id");
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        startManagingCursor(nCursor);
        // Loads the saved favourite flag and use count so later toggles and increments build on
        // stored values.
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
		// First tap on the placeholder converts; convert then hides it and reveals the results
		// field.
		placeholder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				convert();
			}
		});
	}
    /**
     * Appends one line per label, reading row size straight from size_US and size_Europe. With
     * size 4 the text is "U.S.: 42" then "Continental, Europe: 9". It then stores the use, logs an
     * event and shows the results.
     */
    private void convert() {
		StringBuilder results_text = new StringBuilder();
		for (int i=0; i<units.length; i++)
		{
			results_text.append(units[i] + ": ");
			switch (i)
			{
			case 0:
				results_text.append(size_US[size] + "\n");
				break;
			case 1:
				results_text.append(size_Europe[size] + "\n");
				break;	
			}
		}
		// Seconds since the epoch, shared by the use record and the event so both carry the same
		// time.
		long time = System.currentTimeMillis()/1000;
		// The pre-increment updates usenum before passing it, so each conversion adds one to both
		// the field and the stored count.
		mDbHelper.updateUsed(mRowId, "times", time, ++usenum);
		// Re-reads the row only to get its name for the event, then closes the cursor itself since
		// the activity does not manage this one.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		String item_name = nCursor.getString(nCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
		nCursor.close();
		mDbHelper.createEvent(item_name,time,from_unit + " size " + size_text.getText().toString() + " equals: \n" + results_text.toString(), mRowId);
		placeholder.setVisibility(View.GONE);
		results.setText(results_text.toString());
		results.setVisibility(View.VISIBLE);
    }
	/**
	 * Dark-theme users get dark refresh and favourite icons, using the same preference as
	 * onCreate.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflate = getSupportMenuInflater();
		inflate.inflate(R.menu.card_menu,menu);
        final SharedPreferences settings = this.getSharedPreferences(
      	      PREF_FILE_NAME, MODE_PRIVATE);
       	  boolean theme_pref = settings.getBoolean("theme_pref", false);
            if (theme_pref == true) {
            	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
            	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
            }
		return super.onCreateOptionsMenu(menu);
	}
	/**
	 * Picking a system changes which table the size picker lists, then reconverts with the first
	 * size of that table.
	 */
	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos=item;
				from_unit = units[item];
				unit_text.setText(from_unit);
				switch(pos)
				{
				case 0:
					size_unit=size_US;
					break;
				case 1:
					size_unit=size_Europe;
					break;	
				}
				// Resetting to 0 keeps the size label, the index and the next conversion in step
				// with the newly chosen table.
				size = 0;
				size_text.setText(size_unit[0]);
				convert();
			    dialog.cancel();
			    
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	/**
	 * Shows the current table's labels; the chosen index is kept in size and read from both tables
	 * by convert, so it stays below their shared length of eight.
	 */
	public void sizeOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(size_unit, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				size=item;
				sizes = size_unit[size];
				size_text.setText(sizes);
				convert();
			    dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	 /**
	  * Handled items return true, menu_clear among them; any other item returns false so it can be
	  * handled elsewhere.
	  */
	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	    	switch (item.getItemId()) {
	        case R.id.menu_clear:                    
	        	break;
	        case R.id.menu_refresh:
	        	convert();
	        	break;
	        case R.id.menu_share:
	        	Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	        	sharingIntent.setType("text/plain");
	        	sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
	        	// Builds the share text from the current system, the shown size and the results
	        	// field, matching the logged event header.
	        	String shareBody = from_unit + " size " + size_text.getText().toString() + " equals: \n" + results.getText().toString();
	        	sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody + "");
	        	startActivity(Intent.createChooser(sharingIntent, "Share..."));
	            break;
	        case R.id.menu_fav:
	            // Toggles the flag between 0 and 1 in the database and then in memory, so the next
	            // tap sees the updated value.
	            if (isFavorite == 0) {
	            	mDbHelper.updateFav(mRowId, 1L);
	            	isFavorite = 1L;
	                Toast.makeText(this,"Added to favorites", Toast.LENGTH_SHORT).show();
	            } else {
	            	mDbHelper.updateFav(mRowId, 0L);
	                isFavorite = 0L;
	                Toast.makeText(this,"Removed from favorites", Toast.LENGTH_SHORT).show();
	            }
	            break;
	        default:
	        	return false;
	        }
	    	return true;
	    }

	/**
	 * Releases the database helper opened in onCreate when the activity ends.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
