/*
 * Shows a bra band size converter: the user picks the region a size belongs to and one of its 13
 * sizes, and the entry at that same row is listed for all six tables. Each region has a parallel
 * table of sizes. The shared index size selects one row across all of them, while size_unit points
 * at the table whose labels the size dialog lists. Picking a region or a size, tapping the
 * placeholder, or the refresh item calls convert(). convert() builds the list, stores the use
 * count and an event through mDbHelper, and shows the result. mDbHelper is opened in onCreate and
 * closed in onDestroy.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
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

public class clothing_bra_band extends SherlockActivity {

	ArrayList<Long> myArr = new ArrayList<Long>();
	
	private listDB mDbHelper;
	
	private Menu menu;
	private long mRowId;
	private long isFavorite = 0;
    private String PREF_FILE_NAME = "PrefFile";
	
	private long usenum;
	private String use_name;
	
	private EditText first_edit, second_edit, third_edit;
	private TextView unit_text, first_text, second_text, value_text, third_text, precision_text;
	private EditText results;
	private TextView placeholder;
	
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	
	private double cnum;
	String curr;
	private TableLayout tlayout;
	private TextView size_text;
	
	private TextView undo_button;
	private TextView date_view;
	
	private int mHour;
    private int mMinute;
    private int mYear;
    private int mDay;
    private int mMonth;
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
	
	/**
	 * Index order here must match the switches in unitOptions() and convert(), which map index i
	 * to a table.
	 */
	String[] units = {"USA","UK","Europe", "France/Spain", "Japan", "Australia"};
	/**
	 * All six tables have 13 entries, and entry k in every table is treated as the same band;
	 * convert() indexes every table with one size value, so a shorter table would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	String[] size_US = {"28","30","32", "34", "36", "38", "40", "42", "44", "46", "48", "50", "52"};
	String[] size_Europe = {"28","30","32", "34", "36", "38", "40", "42", "44", "46", "48", "50", "52"};
	String[] size_Mexico = {"60","65","70", "75", "80", "85", "90", "95", "100", "105", "110", "115", "120"};
	String[] size_Japan = {"75","80","85", "90", "95", "100", "105", "110", "115", "120", "125", "130", "135"};
	String[] size_UK = {"60","65","70", "75", "80", "85", "90", "95", "100", "105", "110", "115", "120"};
	String[] size_France = {"6","8","10", "12", "14", "16", "18", "20", "22", "24", "26", "28", "30"};
	
	/**
	 * Points at the table whose labels sizeOptions() lists; it must be declared after the tables,
	 * since field initializers run top to bottom.
	 */
	String[] size_unit = size_US;
	
	private int pos = 0;
	/**
	 * Row index into all tables, 0 to 12; it starts at the first row to match the initial text of
	 * size_text.
	 */
	private int size = 0;
	
	private CharSequence from_unit = units[0];
	/**
	 * Initialized from size_unit, so it must stay below that field's declaration.
	 */
	private CharSequence sizes = size_unit[0];
	
    protected void onCreate(Bundle savedInstanceState) {
    	
	    
	       // Same theme handling as in circle: the theme is set before super.onCreate so it
	       // applies to the views created next.
	       Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
	    	
		    if (theme_pref == true) {
		    	
			    if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.FROYO){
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
	    
	    SpannableString s = new SpannableString("Clothing");
	    
	    //Update the action bar title with the TypefaceSpan instance
	    s.setSpan( new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    ActionBar actionBar = getSupportActionBar();
	    actionBar.setTitle(s);
	    
	    first_text = (TextView)findViewById(R.id.Question_text);
	    
	    third_text = (TextView)findViewById(R.id.upcoming);
	    
	    size_text = (TextView)findViewById(R.id.TextView05);
	    
	    value_text = (TextView)findViewById(R.id.image_text);
	    
	    unit_text = (TextView)findViewById(R.id.TextView02);
	    
	    // The initial labels match pos 0 and size 0, so a conversion before any choice uses the
	    // first row, "28" in the USA table.
	    unit_text.setText(units[0]);
	    size_text.setText(size_unit[0]);
	    
	    precision_text = (TextView)findViewById(R.id.TextView03);
	    
		placeholder = (TextView)findViewById(R.id.image_placeholder);
  
	    first_edit = (EditText) findViewById(R.id.question);
	    
	    results = (EditText) findViewById(R.id.results);
	    
	    tlayout = (TableLayout) findViewById(R.id.TableLayout05);
	    
		mDbHelper = new listDB(this);
	    mDbHelper.open(); 
	        
	    Bundle extras = getIntent().getExtras(); 
	    // getLong returns 0 when the "id" extra is absent.
	    mRowId = extras.getLong("id");
		
	    Cursor nCursor = mDbHelper.fetchDeck(mRowId);
	    // Managed by the activity, so it is not closed here.
	    startManagingCursor(nCursor);
	        
	    isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
	    // Local copy of the use count; convert() pre-increments it before each write.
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
	        
	        
	    // There is no typed input to validate, so a tap always converts the current region and
	    // size.
	    placeholder.setOnClickListener(new View.OnClickListener() {
				
	    	@Override
			public void onClick(View v) {
	    		convert();
			}
		});
	        
      }
    
    /**
     * Lists the band at row size from every table, then records the use and an event in the same
     * order circle does; it runs on every region or size choice, and each call adds one to the use
     * count.
     */
    private void convert()
    {
	    	
    	StringBuilder summaryStringBuilder = new StringBuilder();
    	
    	// Example with size 2: the lines read USA: 32, UK: 32, Europe: 70, France/Spain: 85,
    	// Japan: 70, Australia: 10, since each label is units[i] and the switch picks the table
    	// for i; every line, the last included, ends in a newline.
    	for (int i = 0; i < units.length; i++) {
	    
    		summaryStringBuilder.append(units[i] + ": ");
    		
    	// There is no default case; i stays below units.length (6), so one of the six cases always
    	// runs.
    	switch (i) {
    		
	    	case 0:
    			summaryStringBuilder.append(size_US[size] + "\n");
    			break;
	    	
    		case 1:
    			summaryStringBuilder.append(size_Europe[size] + "\n");
    			break;
	    	
    		case 2:
    			summaryStringBuilder.append(size_Mexico[size] + "\n");
    			break;
	    	
    		case 3:
    			summaryStringBuilder.append(size_Japan[size] + "\n");
    			break;
	    	
    		case 4:
    			summaryStringBuilder.append(size_UK[size] + "\n");
    			break;
		    		
    		case 5:
    			summaryStringBuilder.append(size_France[size] + "\n");
    			break;
	    	
    	}
    			
	}
    	
    	// Seconds since the epoch, truncated by the integer division below.
    	long cTime = System.currentTimeMillis();
    	
    	cTime = cTime/1000;
    	
    	// The pre-increment keeps usenum and the stored count moving together across repeated
    	// calls.
    	long used = ++usenum;
    	
    	mDbHelper.updateUsed(mRowId, "times", cTime, used);
    	
    	// The row is reread after updateUsed and closed at once; only its name is used for the
    	// event.
    	Cursor note = mDbHelper.fetchDeck(mRowId);
    	String current_note_name = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
    	note.close();
    	
    	// The event text is the region, the shown size and the list, for example "USA size 32
    	// equals: \n" followed by the six lines; it reads size_text, which unitOptions() and
    	// sizeOptions() keep in step with size.
    	mDbHelper.createEvent(current_note_name, cTime, from_unit + " size " + size_text.getText().toString() + " equals: \n" + summaryStringBuilder.toString(), mRowId);
    	
    	placeholder.setVisibility(View.GONE);
    	results.setText(summaryStringBuilder.toString());
    	results.setVisibility(View.VISIBLE);

    }

    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
    	
    	getSupportMenuInflater().inflate(R.menu.card_menu, menu);

    	
       Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
       
       if (theme_pref == true) {
    	   menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
    	   menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
       }
    	
    	return super.onCreateOptionsMenu(menu);
    	
    }

public void unitOptions() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("Choose...");
    builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	    // A chosen region drives, in order, the label, the table behind the size list, and a reset
	    // of the size row before convert() runs.
	    public void onClick(DialogInterface dialog, int item) {
	    	
	    	pos = item;
        
	        from_unit = units[pos];
	        
	        unit_text.setText(from_unit);
	        
	        // Same index-to-table order as the switch in convert(); pos comes from a six-item
	        // list, so one case always matches.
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
		        
		        case 4:
		        	size_unit = size_UK;
		        	break;
		        		
		        case 5:
		        	size_unit = size_France;
		        	break; 
	        }
	        
	        // the shown size goes back to the first entry, so the selection does too
	        size = 0;
	        size_text.setText(size_unit[0]);
	        
	        // Runs before the dialog is cancelled, so the list shown already uses the new region's
	        // table at row 0.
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
    // Lists the current region's labels, so the item index equals the row in every table; -1 means
    // no row starts checked.
    builder.setSingleChoiceItems(size_unit, -1, new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int item) {
	        
	    	// item ranges over 0 to 12, which is valid for every table since all have 13 entries.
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

/**
 * Returns true for the four ids in the switch and false for any other.
 */
public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = false;

    switch (item.getItemId()) {  
    
        case R.id.menu_fav:
        	
        	if (isFavorite == 0) {
        	
        		mDbHelper.updateFav(mRowId, 1);
        		isFavorite = 1;
        		Context context = this;
    			CharSequence text = "Added to favorites";
    			int duration = Toast.LENGTH_SHORT;

    			Toast toast = Toast.makeText(context, text, duration);
    			toast.show();
        	
        	} else {
        		mDbHelper.updateFav(mRowId, 0);
        		isFavorite = 0;
        		Context context = this;
    			CharSequence text = "Removed from favorites";
    			int duration = Toast.LENGTH_SHORT;

    			Toast toast = Toast.makeText(context, text, duration);
    			toast.show();
        	}
        	handled = true;
            break;
            
        case R.id.menu_share:
        	
        	Intent sendIntent = new Intent(Intent.ACTION_SEND);
        	sendIntent.setType("text/plain");
        	sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
        	
        	// Rebuilds the same prefix that convert() stores, from the current region and size
        	// label, followed by the results text.
        	String content = from_unit + " size " + size_text.getText().toString() + " equals: \n" + results.getText().toString();
        	
        	sendIntent.putExtra(Intent.EXTRA_TEXT, "" + content);
        	startActivity(Intent.createChooser(sendIntent, "Share..."));
        	
            handled = true;
            break;
            
        case R.id.menu_clear:
        	
            handled = true;
            break;
            
        case R.id.menu_refresh:
        	
			// No check is needed here; refresh converts whatever region and size are selected.
			convert();

            handled = true;
            break;  
		
	}

    return handled;
}


	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate.
		mDbHelper.close();
		super.onDestroy();
	}
}
