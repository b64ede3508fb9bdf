/*
 * Shows one infant shoe size in five sizing systems for a catalog entry, and logs every lookup to
 * the app's database. onCreate applies the saved theme, reads the entry's row id from the
 * launching Intent, and caches its favorite flag and use count through listDB. Tapping the unit or
 * size label opens a single-choice dialog that updates the shared fields size_unit, size and
 * from_unit. Each dialog then calls convert(), which builds the table from the size index, raises
 * the use count, records an event and shows the results field. The action-bar menu toggles the
 * favorite flag, shares the last result or runs convert() again.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

public class infant_shoes extends SherlockActivity {
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private TextView date_view;
	private EditText first_edit, second_edit, third_edit, results;
	private TextView first_text, second_text, third_text, unit_text, size_text, value_text, precision_text;
	private TextView undo_button, placeholder;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private long mRowId;
	private Menu menu;
	private String use_name;
	private long usenum;
	private TableLayout tlayout;
	private long isFavorite = 0;
	private listDB mDbHelper;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private double cnum;
	String curr;
	private String PREF_FILE_NAME = "PrefFile";
	private DecimalFormat df = new DecimalFormat("#,##0.##");

	
	/**
	 * Labels for the five output rows. convert() and unitOptions() both treat a label's position
	 * in this array as the key that picks a size array.
	 */
	String[] units = {"US Sizes","Euro Sizes","UK Sizes","Inches","CM"};
	
	/**
	 * The five size arrays are parallel: entry k in each belongs to the same shoe. They must all
	 * keep the same length (six here), or convert() will index past the end of a shorter one.
	 */
	String[] size_US = {"0","1","1.5","2","2.5","3"};
	String[] size_Europe = {"15","16","17","17","18","18"};
	String[] size_Mexico = {"0","0.5","1","1","1.5","2"};
	String[] size_Japan = {"3.125","3.5","3.625","3.75","4","4.125"};
	String[] size_UK = {"7.9","8.9","9.2","9.5","10.2","10.5"};
	
	/**
	 * Points at the size array the size dialog lists. unitOptions() swaps it, and it starts on
	 * size_US to match units[0].
	 */
	String[] size_unit = size_US;
	
	private int pos = 0;
	/**
	 * Index of the chosen shoe into every size array. It is reset to 0 whenever the unit changes.
	 */
	private int size = 0;
	/**
	 * Starts the header text written to the event log and to the share text.
	 */
	private CharSequence from_unit = units[0];
	private CharSequence sizes = size_unit[0];
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate() and setContentView(), or the inflated
        // views keep the default theme. On SDK levels up to FROYO the light theme with a dark
        // action bar replaces the dark theme.
        Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
        if (theme_pref) {
    		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO){
    			setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
    		} else {
    			setTheme(R.style.Theme_Sherlock);
    		}
        }
		super.onCreate(savedInstanceState);
		if (theme_pref){
			setContentView(R.layout.clothing_dark);
		} else {
			setContentView(R.layout.clothing);
		}
		
		// Applies the BebasNeue font to the whole title by spanning from 0 to the string length.
		SpannableString s = new SpannableString("Clothing");
	    s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	     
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
		
		
		//database stuff
	    mDbHelper = new listDB(this);
        mDbHelper.open();
	
        Bundle extras = getIntent().getExtras(); 
		// Bundle.getLong returns 0 when the "id" key is absent, so the row id then falls back to
		// 0.
		mRowId = extras.getLong("id");
		
		
		// The activity manages this cursor's lifecycle. The reads below cache the entry's favorite
		// flag and use counters in fields, so later updates can write them back.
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
		placeholder.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {	
				convert();
			}
			
		});
	}
	
	private void convert(){
		StringBuilder builder = new StringBuilder();
		// Walks units by position, so row i prints element size of the array matching i: 0
		// size_US, 1 size_Europe, 2 size_Mexico, 3 size_Japan, 4 size_UK. With size 2 the rows
		// read 1.5, 17, 1, 3.625 and 9.2.
		for (int i = 0; i < units.length; i++) {
			builder.append(units[i] + ": ");

				switch(i){
				case 0:
					builder.append(size_US[size] + "\n");
					break;
				case 1:
					builder.append(size_Europe[size] + "\n");
					break;
				case 2:
					builder.append(size_Mexico[size] + "\n");
					break;
				case 3:
					builder.append(size_Japan[size] + "\n");
					break;
				case 4:
					builder.append(size_UK[size] + "\n");
					break;
				}
        }
		
		// Converts the millisecond clock to whole seconds before storing it.
		long timestamp = System.currentTimeMillis()/1000;
		// Pre-increment keeps the field equal to the stored count, which is the count after this
		// conversion.
		mDbHelper.updateUsed(mRowId,"times",timestamp,++usenum);
		
		

		// Fetches the entry name fresh for the event title. This cursor is closed at once because
		// the activity does not manage it.
		Cursor note = mDbHelper.fetchDeck(mRowId);
        String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
        note.close();
		// The header uses the label shown on screen, which comes from the selected array, while
		// the rows come from the shared index. size_Europe holds "17" at both index 2 and 3, so
		// the same label can log two different tables.
		mDbHelper.createEvent(title, timestamp, from_unit + " size " + size_text.getText().toString() + " equals: \n" + builder.toString(), mRowId);
		
		// Hides the tap target and shows the filled results field, so the first tap on the
		// placeholder replaces it with the table.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
        }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
 	    getSupportMenuInflater().inflate(R.menu.card_menu, menu);
 	   	// Re-reads the theme preference so the refresh and bookmark icons match the dark theme
 	   	// chosen in onCreate.
 	   	Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
        if (theme_pref) {
        	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
 	    	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
        }
 	   	return super.onCreateOptionsMenu(menu);
	}
	
	
	public void unitOptions()
	{   
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");

        // -1 leaves no item pre-checked. Choosing an item applies it and closes the dialog, so no
        // confirm button is needed.
        builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                    pos = item;
                    from_unit = units[item];
                    unit_text.setText(from_unit);
                    // Maps the chosen position to its size array in the same order convert() uses
                    // for rows.
                    switch(pos)
                    {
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
                    case 4:
                    	size_unit = size_UK;
                    	break;
                    }
                    // Resets to the first size because the old index may name a different label in
                    // the new array. The label is updated to match before the table is rebuilt.
                    size = 0;
                    size_text.setText(size_unit[0]);
                    
                    convert();
                    
                    dialog.cancel();
            }
        });
        
        
        AlertDialog alert = builder.create();
        alert.show();
	}
	
	public void sizeOptions()
	{   
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");

        // Lists size_unit as it is when the dialog opens, so the labels shown follow the last unit
        // choice.
        builder.setSingleChoiceItems(size_unit, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                    // The list position is stored directly as the shared index, which is valid in
                    // every array because they are parallel.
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
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
	    // Unknown item ids leave handled false, and the method returns that to report the event as
	    // not consumed.
	    boolean handled = false;
	    switch (item.getItemId()) {
	    case R.id.menu_fav:
	        // The cached flag decides the direction and is flipped along with the database, so the
	        // next tap toggles back without re-reading the row.
	        if (isFavorite == 0) {
	        	mDbHelper.updateFav(mRowId,1);
	        	isFavorite = 1;
	    		Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
	        } else {
	        	mDbHelper.updateFav(mRowId,0);
	        	isFavorite = 0;
	    		Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
	        }
	    	handled = true;
	    	break;
	    case R.id.menu_share:
	    	Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
	    	sharingIntent.setType("text/plain");
	    	sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
	    	// Rebuilds the header that convert() logs, followed by whatever the results field
	    	// currently holds.
	    	String res = from_unit + " size " + size_text.getText().toString() + " equals: \n" + results.getText().toString();
	    	sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, res+"");
	    	startActivity(Intent.createChooser(sharingIntent, "Share..."));

	    	handled = true;
	    	break;
	    case R.id.menu_clear:
	    	handled = true;
	    	break;
	    case R.id.menu_refresh:
	    	convert();
	    	handled = true;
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
