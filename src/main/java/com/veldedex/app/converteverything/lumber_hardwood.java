/*
 * Shows one row of three parallel lumber size tables for the record whose id comes in the
 * launching intent, and logs each lookup to the listDB database. onCreate applies the saved theme,
 * binds the views, loads the record's favourite flag and use count, and makes the unit and size
 * labels open pick dialogs. Choosing a unit or size, tapping the placeholder or pressing refresh
 * run convert, which reads one shared index from all three tables, raises the use count, writes an
 * event and shows the results. The menu toggles the favourite flag and shares the current result.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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

public class lumber_hardwood extends SherlockActivity {
	
	private listDB mDbHelper;
	private Menu menu;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private TableLayout tlayout;
	private long mRowId;
	private TextView placeholder;
	private TextView unit_text;
	private TextView size_text;
	private TextView undo_button;
	private TextView value_text;
	private double cnum;
	private long usenum;
	private TextView date_view;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID=1;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private TextView precision_text;
	String curr;
	/**
	 * Mirrors the record's fav column as 0 or 1; the favourite menu case flips it along with the
	 * row.
	 */
	private long isFavorite = 0;
	private String PREF_FILE_NAME = "PrefFile";
	
	//Decimal Formatting
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	
	//unit names shown in the unit dialog
	String[] units = {"Nominal Size","Surfaced on one side (S1S)","Surfaced on two sides (S2S)"};
	/**
	 * Each of the three tables has nine entries at matching positions, so one index names the same
	 * board in each; convert relies on this.
	 */
	String[] tap_size = {"1/2 in","5/8 in","3/4 in","1 in or 4/4 in","1 1/4 in or 5/4 in","1 1/2 in or 6/4 in","2 in or 8/4 in","3 in or 12/4 in","4 in or 16/4 in"};
	String[] diam_inch = {"3/8 in (9.5 mm)","1/2 in (13 mm)","5/8 in (16 mm)","7/8 in (22 mm)","1 1/8 in (29 mm)","1 3/8 in (35 mm)","1 13/16 in (46 mm)","2 13/16 in (71 mm)","3 13/16 in (97 mm)"};
	String[] diam_mm = {"5/16 in (7.9 mm)","7/16 in (11 mm)","9/16 in (14 mm)","13/16 in (21 mm)","1 1/16 in (27 mm)","1 5/16 in (33 mm)","1 3/4 inches (44 mm)","2 3/4 in (70 mm)","3 3/4 in (95 mm)"};
	
	/**
	 * Table chosen in the unit dialog; it fills the size dialog and size label and starts as the
	 * nominal table.
	 */
	String[] size_curr = tap_size; 
	
	/**
	 * size indexes every table in convert, not only the one shown; both start at 0 to match the
	 * initial labels.
	 */
	private int pos = 0;
	private int size = 0;
	private CharSequence from_unit = units[0];
	private CharSequence sizes = size_curr[0];
	
	private String use_name;
	
	ArrayList<Long> myArr = new ArrayList<Long>();
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		
		
		// Read before super.onCreate because an Android theme must be set before the views exist;
		// without a saved value the light layout is used.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		
		//apply theme
		if ((theme_pref)){
			if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}    	
		}
		
    	super.onCreate(savedInstanceState);
    	
    	//set layout depending on theme
		if ((theme_pref)) {
			setContentView(R.layout.clothing_dark);
		}
		else {
			setContentView(R.layout.clothing);
		}
    	
    	//create app title
        SpannableString s = new SpannableString("Lumber");
        s.setSpan(new com.veldedex.app.converteverything.TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);
		
    	//declare app variables
    	first_text = (TextView) findViewById(R.id.Question_text);
    	third_text = (TextView) findViewById(R.id.upcoming);
    	size_text = (TextView) findViewById(R.id.TextView05);
    	value_text = (TextView) findViewById(R.id.image_text);
    	unit_text = (TextView) findViewById(R.id.TextView02);
    	// Labels start at the first entry, in agreement with pos and size of 0.
    	unit_text.setText(units[0]);
    	size_text.setText(size_curr[0]);
    	precision_text = (TextView) findViewById(R.id.TextView03);
    	placeholder = (TextView) findViewById(R.id.image_placeholder);
    	first_edit = (EditText) findViewById(R.id.question);
        results = (EditText) findViewById(R.id.results);
        
        tlayout = (TableLayout) findViewById(R.id.TableLayout05);
        
        mDbHelper = new listDB(this);
        mDbHelper.open();
        
        // The caller must pass the record id under "id"; every later database call uses it.
        mRowId = getIntent().getExtras().getLong("id");
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // This cursor is managed by the activity and stays open, unlike the one in convert.
        startManagingCursor(nCursor);
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        // Stored use count, raised by convert before being written back.
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        
        //button listeners
        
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
		
		StringBuilder descriptionBuffer = new StringBuilder();
		
		// Built in the same order as units so units[i] pairs with sub_sizes[i]; with size 3 the
		// lines read "Nominal Size: 1 in or 4/4 in", "Surfaced on one side (S1S): 7/8 in (22 mm)"
		// and "Surfaced on two sides (S2S): 13/16 in (21 mm)".
		String[] sub_sizes = {tap_size[size],diam_inch[size],diam_mm[size]};
		
		for (int i = 0; i<units.length;i++){
			
			descriptionBuffer.append(units[i]+": "+sub_sizes[i]+"\n");
		
		}
		
		// Seconds since the epoch, taken once so the use update and the event share one time.
		final long time = System.currentTimeMillis() / 1000;
		
		// Pre-increment keeps the field equal to the stored count; a count of 2 is written as 3.
		mDbHelper.updateUsed(mRowId,"times",time,++usenum);
		
		// Re-fetched only for the name; it is closed right away since it is not managed.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        String name = nCursor.getString(nCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
        nCursor.close();
        
    	// The event text puts the chosen unit and size label as a heading before the per-unit
    	// lines.
    	mDbHelper.createEvent(name, time, from_unit + " size " + size_text.getText().toString() + " equals: \n" + descriptionBuffer.toString(), mRowId);	
		
		// The placeholder stops taking space and the results box replaces it.
		placeholder.setVisibility(View.GONE);
		
		// Only the per-unit lines go in the box; sharing adds the heading again.
		results.setText(descriptionBuffer.toString());
        results.setVisibility(View.VISIBLE);
        
	}
	
	//create action bar menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
		
        getSupportMenuInflater().inflate(R.menu.card_menu, menu);
        
        Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
        
        if (theme_pref){
        	// On the dark theme the refresh and favourite icons use their dark versions.
        	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
        	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
        }
        
        return super.onCreateOptionsMenu(menu);
        
    }

    public void unitOptions() {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	// With -1 nothing is preselected, so every pick, even the same unit, runs the listener.
    	builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	    	
    	    	pos = item;
    	    	
    	    	from_unit = units[item];
    	    	
    	    	unit_text.setText(from_unit);
    	    	
    	    	// Selects the table for the picked row, then size returns to 0 since the old index
    	    	// came from another table's labels.
    	    	switch(pos)
    	        {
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
    	    	
    	    	
    	    	// Converts before closing so the results box matches the new labels.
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
    	// Shows the current table's labels, but the picked index is used on all three tables in
    	// convert.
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


    //menu item controller
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
		
        // Assumed handled; unmatched ids set it to false so the framework can handle them.
        boolean itemSelected = true;
        
        switch (item.getItemId()) {
		
        	case R.id.menu_fav:
        		
        		// Writes the row and then the field, keeping both in step across taps.
        		if (isFavorite == 0) {
            		mDbHelper.updateFav(mRowId,1);
            		isFavorite = 1;
            		Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
            		
            	}
            	else {
            		mDbHelper.updateFav(mRowId,0);
            		isFavorite = 0;
            		Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
            	}
        		
        		break;
        	case R.id.menu_share:
        		
        		Intent sendIntent = new Intent(Intent.ACTION_SEND);
			 	sendIntent.setType("text/plain");
			 	sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			 	
			 	// Built from the labels and the results box text, so before any conversion the
			 	// body under the heading is empty.
			 	String n_results = from_unit + " size " + size_text.getText().toString() + " equals: \n" + results.getText().toString();
			 	sendIntent.putExtra(Intent.EXTRA_TEXT, n_results + "");
			 	startActivity(Intent.createChooser(sendIntent, "Share..."));
			 	
        		break;
        		
        	case R.id.menu_refresh:
        		
        		convert();
        		
        		break;
        	case R.id.menu_clear:
			    	break;
        	
        	default:
					itemSelected = false;
				}
        
			return itemSelected;
		

    }
    
   

	@Override
	protected void onDestroy() {
		// Closes the helper that onCreate opened.
		mDbHelper.close();
		super.onDestroy();
	}
}
