/*
 * Shows one row of parallel children's shoe size tables for the record whose id comes in the
 * launching intent, and logs each lookup to the listDB database. onCreate applies the saved theme,
 * binds the views, loads the record's favourite flag and use count, and makes the unit and size
 * labels open pick dialogs. Choosing a unit or size, tapping the placeholder or pressing refresh
 * all run convert, which reads one shared index across every table, raises the use count, writes
 * an event and swaps the placeholder for the results box. The menu also toggles the favourite flag
 * and shares the current result as plain text.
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

public class little_kid_shoes extends SherlockActivity {
	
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
	 * Mirrors the record's fav column as 0 or 1; it is loaded in onCreate and flipped together
	 * with the database row in the favourite menu case.
	 */
	private long isFavorite = 0;
	private String PREF_FILE_NAME = "PrefFile";
	
	//Decimal Formatting
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	
	//unit names shown in the unit dialog
	String[] units = {"US Sizes","Euro Sizes","UK Sizes","Inches","CM"};
	
	//different size units
	String[] size_US = {"10.5","11","11.5","12","12.5","13","13.5","1","1.5","2","2.5","3"};
	/**
	 * Every table holds twelve entries at matching positions, so one index picks the same size in
	 * each; convert depends on all tables having this same length.
	 */
	String[] size_Europe = {"27","28","29","30","30","31","31","32","33","33","34","34"};
	String[] size_Mexico = {"9.5","10","10.5","11","11.5","12","12.5","13","14","1","1.5","2"};
	String[] size_Japan = {"6.625","6.75","7","7.125","7.25","7.5","7.625","7.75","8","8.125","8.25","8.5"};
	String[] size_UK = {"16.8","17.1","17.8","18.1","18.4","19.1","19.4","19.7","20.3","20.6","21","21.6"};
	
	/**
	 * Points at whichever table the unit dialog last picked; it supplies the size dialog's choices
	 * and the size label, starting with the US table.
	 */
	String[] size_unit = size_US; 
	
	/**
	 * pos is the chosen unit row and size the chosen size row, used as an index into every table;
	 * both start at 0 to match the labels set in onCreate.
	 */
	private int pos = 0;
	private int size = 0;
	/**
	 * Label of the chosen unit, used as the heading of the event text and the shared text.
	 */
	private CharSequence from_unit = units[0];
	private CharSequence sizes = size_unit[0];
	
	private String use_name;
	
	ArrayList<Long> myArr = new ArrayList<Long>();
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		
		
		// Read before super.onCreate because an Android theme has to be set before the activity
		// builds its views; with no saved value it is false and the light layout is used.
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
        SpannableString s = new SpannableString("Clothing");
        // The font span covers the whole title, from index 0 to the text's length.
        s.setSpan(new com.veldedex.app.converteverything.TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);
		
    	//declare app variables
    	first_text = (TextView) findViewById(R.id.Question_text);
    	third_text = (TextView) findViewById(R.id.upcoming);
    	size_text = (TextView) findViewById(R.id.TextView05);
    	value_text = (TextView) findViewById(R.id.image_text);
    	unit_text = (TextView) findViewById(R.id.TextView02);
    	// Both labels start at the first entry so they agree with the initial pos and size of 0.
    	unit_text.setText(units[0]);
    	size_text.setText(size_unit[0]);
    	precision_text = (TextView) findViewById(R.id.TextView03);
    	placeholder = (TextView) findViewById(R.id.image_placeholder);
    	first_edit = (EditText) findViewById(R.id.question);
        results = (EditText) findViewById(R.id.results);
        
        tlayout = (TableLayout) findViewById(R.id.TableLayout05);
        
        mDbHelper = new listDB(this);
        mDbHelper.open();
        
        // The caller must pass the record id under "id"; all later reads and writes use this row.
        mRowId = getIntent().getExtras().getLong("id");
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // The activity manages this cursor's life, so it is left open here, unlike the one opened
        // in convert.
        startManagingCursor(nCursor);
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        // Stored use count; convert raises it by one before writing it back.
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
		
		// Label i is paired with the table picked by the matching switch case; for example, with
		// size 0 the lines read "US Sizes: 10.5", "Euro Sizes: 27", "UK Sizes: 9.5", "Inches:
		// 6.625" and "CM: 16.8".
		for (int i = 0; i<units.length;i++){
			
			descriptionBuffer.append(units[i]+": ");
		
			switch(i)
	        {
	        case 0:
	        	descriptionBuffer.append(size_US[size]+"\n");
	        	break;
	        case 1:
	        	descriptionBuffer.append(size_Europe[size]+"\n");
	        	break;
	        case 2:
	        	descriptionBuffer.append(size_Mexico[size]+"\n");
	        	break;
	        case 3:
	        	descriptionBuffer.append(size_Japan[size]+"\n");
	        	break;
	        case 4:
	        	descriptionBuffer.append(size_UK[size]+"\n");
	        	break;
	        }
		}
		
		// Seconds since the epoch, computed once so the use update and the event carry the same
		// time.
		final long time = System.currentTimeMillis() / 1000;
		
		// Pre-increment keeps the field and the stored count equal, so a count of 4 is written as
		// 5 and the field also becomes 5.
		mDbHelper.updateUsed(mRowId,"times",time,++usenum);
		
		// Fetched again only to read the name; this cursor is not managed, so it is closed at
		// once.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        String name = nCursor.getString(nCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
        nCursor.close();
        
    	// The event text adds a heading to the buffer, such as "US Sizes size 10.5 equals:"
    	// followed by one line per unit.
    	mDbHelper.createEvent(name, time, from_unit + " size " + size_text.getText().toString() + " equals: \n" + descriptionBuffer.toString(), mRowId);	
		
		// The placeholder stops taking space and the results box replaces it.
		placeholder.setVisibility(View.GONE);
		
		// The box shows only the per-unit lines; the share action adds the heading back.
		results.setText(descriptionBuffer.toString());
        results.setVisibility(View.VISIBLE);
        
	}
	
	//create action bar menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
		
        // On the dark theme the refresh and favourite icons are replaced with their dark versions.
        getSupportMenuInflater().inflate(R.menu.card_menu, menu);
        
        Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
        
        if (theme_pref){
        	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
        	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
        }
        
        return super.onCreateOptionsMenu(menu);
        
    }

    public void unitOptions() {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	// -1 leaves no row preselected, so any tap, even on the current unit, runs the listener.
    	builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	    	
    	    	pos = item;
    	    	
    	    	from_unit = units[item];
    	    	
    	    	unit_text.setText(from_unit);
    	    	
    	    	// Maps the picked row to its table; size then goes back to 0 because the old index
    	    	// was chosen from the previous table's labels.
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
    	    	
    	    	size = 0;
    	    	size_text.setText(size_unit[0]);
    	    	
    	    	
    	    	// Converting right away keeps the results box in step with the new labels before
    	    	// the dialog closes.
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
    	// Lists the current table's labels, but the picked index is applied to every table in
    	// convert.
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


    //menu item controller
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
		
        // Starts as handled; ids not matched below set it to false, so the framework gets the
        // item.
        boolean itemSelected = true;
        
        switch (item.getItemId()) {
		
        	case R.id.menu_fav:
        		
        		// The row is written first and the field updated after, so the next tap flips the
        		// value again.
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
			 	
			 	// The shared text is built from the labels and whatever the results box holds, so
			 	// before any conversion only the heading has content.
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
		// Closes the helper opened in onCreate.
		mDbHelper.close();
		super.onDestroy();
	}
}
