/*
 * Converts a women's clothing size between eight regional or named scales and logs each conversion
 * as an event in the app's database. Every scale is a parallel array of twelve labels, and one
 * shared index, size, selects the same row in all of them. Picking a unit swaps size_unit and
 * resets size to 0, picking a size sets size, and both then call convert. convert writes one line
 * per unit, raises the row's use count, stores an event and shows the result. The listDB helper is
 * opened in onCreate before any click handler is registered and is closed in onDestroy.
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
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class clothing_clothing extends SherlockActivity {
	private TextView first_text;
	private EditText first_edit;
	private TextView second_text;
	private EditText second_edit;
	private TextView third_text;
	private EditText third_edit;
	private TextView precision_text;
	private TextView placeholder, value_text, undo_button, unit_text, size_text, date_view;
	private TableLayout tlayout;
	private EditText results;
	String curr;
	private String use_name;
	private double cnum;
	private long usenum;
	private Menu menu;
	private long mRowId;
	private listDB mDbHelper;
	private int mYear, mMonth, mDay, mHour, mMinute;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private long isFavorite = 0;
	private String PREF_FILE_NAME = "PrefFile";
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
	/**
	 * Position x here is case x in both convert and unitOptions; adding a unit means adding a
	 * table and a case in both switches.
	 */
	String[] units = new String[] {"U.S.", "U.S.(named sizes)", "U.K.", "France", "Germany", "Italy", "Australia", "Japan"};
	/**
	 * Each of the eight tables holds twelve labels, so a valid size runs from 0 to 11 in every one
	 * of them.
	 */
	String[] size_US = new String[] {"2", "4", "6", "8", "10", "12", "14", "16", "18", "20", "22", "24"};
	/**
	 * Some labels repeat, such as Medium at 3 and 4 and 3X at 10 and 11, so picking either copy
	 * still stores its own distinct index.
	 */
	String[] size_Europe = new String[] {"X-Small", "X-Small/Small", "Small", "Medium", "Medium", "Large", "Large/X-Large", "X-Large/1X", "1X/2X", "2X", "3X", "3X"};
	String[] size_Mexico = new String[] {"4", "6", "8", "10", "12", "14", "16", "18", "20", "22", "24", "26"};
	String[] size_Japan = new String[] {"32", "34", "36", "38", "40", "42", "44", "46", "48", "50", "52", "54"};
	String[] size_UK = new String[] {"30", "32", "34", "36", "38", "40", "42", "44", "46", "48", "50", "52"};
	String[] size_France = new String[] {"36", "38", "40", "42", "44", "46", "48", "50", "52", "54", "56", "58"};
	String[] size_International = new String[] {"6", "8", "10", "12", "14", "16", "18", "20", "22", "24", "26", "28"};
	String[] size_inches = new String[] {"5", "7", "9", "11", "13", "15", "17", "19", "21", "23", "25", "27"};
	/**
	 * Table shown by the size dialog; it starts as size_US to match units[0].
	 */
	String[] size_unit = size_US;
	private int pos = 0;
	/**
	 * Shared row index; unitOptions sets it back to 0 so it always points at a label in the new
	 * table.
	 */
	private int size = 0;
	private CharSequence from_unit = units[0];
	private CharSequence sizes = size_unit[0];
    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	// Check for user preference of theme
		// The theme must be applied before setContentView inflates the layout, or the views keep
		// the default theme.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		// Apply the alternate theme when the preference is set
		if (theme_pref == true) {
			// At or below API level 8 the light theme with a dark action bar is used; newer
			// versions use the plain Sherlock theme.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		}
        super.onCreate(savedInstanceState);     
        // Depending on the theme, use the appropriate layout
		if (theme_pref == true) {
	        // Layout and theme are chosen from the same preference, so the dark layout always
	        // appears under the dark theme.
	        setContentView(R.layout.clothing_dark);
		} else {
	        setContentView(R.layout.clothing);
		}
       
        // Show the title in the custom font
        Spannable s = new SpannableString("Clothing");
		// The typeface span runs over the full title text.
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
        
        
        first_text = (TextView) findViewById(R.id.Question_text);
        third_text = (TextView) findViewById(R.id.upcoming);
        size_text = (TextView) findViewById(R.id.TextView05);
        value_text = (TextView) findViewById(R.id.image_text);
        unit_text = (TextView) findViewById(R.id.TextView02);
        // The starting labels show index 0 of units and size_US, the same defaults held by
        // from_unit and sizes.
        unit_text.setText(units[0]);
        size_text.setText(size_unit[0]);
        precision_text = (TextView) findViewById(R.id.TextView03);
        placeholder = (TextView) findViewById(R.id.image_placeholder);
        first_edit = (EditText) findViewById(R.id.question);
        results = (EditText) findViewById(R.id.results);
        tlayout = (TableLayout) findViewById(R.id.TableLayout05);
        // refer to sqlite instance
        mDbHelper = new listDB(this);
    	mDbHelper.open();
    	// Get the row id that was passed
    	Bundle extras = getIntent().getExtras();
    	// The launching Intent must carry extras holding a long id, which is the listDB row this
    	// screen reads and updates.
    	mRowId = extras.getLong("id");
    	final Cursor nCursor = mDbHelper.fetchDeck(mRowId);
    	// Handed to the Activity, which manages the cursor's lifecycle, so it is not closed here.
    	startManagingCursor(nCursor);
    	isFavorite = (nCursor.getLong(nCursor.getColumnIndexOrThrow("fav")));
    	// Starting use count, which convert raises by one before each write.
    	usenum = (nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num")));
    	use_name = (nCursor.getString(nCursor.getColumnIndexOrThrow("used")));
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

        // The first tap on the placeholder converts the default U.S. size.
        placeholder.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		convert();
        	}
        });
    }
    /**
     * Perform the conversions for all units
     */
    private void convert() {
    	// Example: picking "8" from the U.S. list sets size to 3, so the text begins "U.S.:
    	// 8\nU.S.(named sizes): Medium\n" and runs to eight lines.
    	StringBuilder s = new StringBuilder();
    	for (int x = 0; x < units.length; x++) { // Loop through each unit
			s.append(units[x]+": ");
    			// Cases 0 to 7 cover every position in units and pair each one with a table
    			// exactly as unitOptions does.
    			switch (x) {
    			case 0:
    				s.append(size_US[size]+"\n");
    				break;
    			case 1:
    				s.append(size_Europe[size]+"\n");
    				break;
    			case 2:
    				s.append(size_Mexico[size]+"\n");
    				break;
    			case 3:
    				s.append(size_Japan[size]+"\n");
    				break;
    			case 4:
    				s.append(size_UK[size]+"\n");
    				break;
    			case 5:
    				s.append(size_France[size]+"\n");
    				break;
    			case 6:
    				s.append(size_International[size]+"\n");
    				break;
    			case 7:
    				s.append(size_inches[size]+"\n");
    				break;
    			}

    	}
		// Seconds since the epoch, used for both the use update and the event time.
		long time = System.currentTimeMillis() / 1000l;
		// Records one more use.
		mDbHelper.updateUsed(mRowId, "times", time, (++usenum));
		// Get the name for this event
		final Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		String title = (nCursor.getString(nCursor.getColumnIndexOrThrow(listDB.KEY_NAME)));
		nCursor.close();
		// The event text joins the unit label, the size label and the full result, the same shape
		// the share action builds.
		mDbHelper.createEvent(title, time, from_unit + " size " + size_text.getText().toString() + " equals: \n" + s.toString(), mRowId);
		// After the first conversion the placeholder is gone, so later conversions come from the
		// dialogs or the refresh item.
		placeholder.setVisibility(View.GONE);
		results.setText(s.toString());
		results.setVisibility(View.VISIBLE);
	}
    
    @Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
	    MenuInflater inflater = getSupportMenuInflater();
	    inflater.inflate(R.menu.card_menu, menu);
	    // Check for user preference of theme
	    Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
	    // Use the dark menu icons when the preference is set
	    if (theme_pref == true) {
	    	// card_menu must contain both ids, since the returned items are used without a check.
	    	com.actionbarsherlock.view.MenuItem refresh = menu.findItem(R.id.menu_refresh);
		    refresh.setIcon(R.drawable.refresh_dark);
		    com.actionbarsherlock.view.MenuItem fav = menu.findItem(R.id.menu_fav);
		    fav.setIcon(R.drawable.bookmark_dark);
	    }
	    return super.onCreateOptionsMenu(menu);
	}
    
    public void unitOptions() {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	// Nothing is preselected (-1); the tapped position indexes units and chooses the table
    	// that the size dialog will list.
    	builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	        pos = item;
    			from_unit = units[item];
    			unit_text.setText(from_unit);
    			 switch (pos) {
    			 case 0:
    				 size_unit = size_US; // Set the from units for conversion to appropriate units
    				 break;
    			 case 1:
    				 size_unit = size_Europe; // Set the from units for conversion to appropriate units
    				 break;
    			 case 2:
    				 size_unit = size_Mexico; // Set the from units for conversion to appropriate units
    				 break;
    			 case 3:
    				 size_unit = size_Japan; // Set the from units for conversion to appropriate units
    				 break;
    			 case 4:
    				 size_unit = size_UK; // Set the from units for conversion to appropriate units
    				 break;
    			 case 5:
    				 size_unit = size_France; // Set the from units for conversion to appropriate units
    				 break;
    			 case 6:
    				 size_unit = size_International; // Set the from units for conversion to appropriate units
    				 break;
    			 case 7:
    				 size_unit = size_inches; // Set the from units for conversion to appropriate units
    				 break;
    			 
    			 }
    			 // Resetting to row 0 prevents an index from the previous table being read against
    			 // the new one.
    			 size = 0;
    			 size_text.setText(size_unit[0]);
    			 // Each unit choice converts at once, which also logs an event and raises the use
    			 // count.
    			 convert();
    	        // The dialog closes on the first tap, with no confirm button.
    	        dialog.cancel();
    	    }
    	});
    	AlertDialog alert = builder.create();
    	alert.show();
    }
    
    public void sizeOptions() {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	// Lists the selected unit's labels; since all tables are parallel, the tapped position is
    	// valid in every table.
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
        switch (item.getItemId()) {
        case R.id.menu_fav:
        	// Flips the flag between 0 and 1, updating the database before the field and
        	// confirming with a toast.
        	if (isFavorite == 0) {
        		mDbHelper.updateFav(mRowId, 1);
        		isFavorite = 1;
        		Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
        	} else {
        		mDbHelper.updateFav(mRowId, 0);
        		isFavorite = 0;
        		Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
        	}
            return true;
        case R.id.menu_refresh:
        	convert();
            return true;
        case R.id.menu_share:
        	// Send a new shared intent
        	Intent share = new Intent(android.content.Intent.ACTION_SEND);
        	share.setType("text/plain");
        	share.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
        	// Sends the text already shown in results, so sharing does not run a new conversion or
        	// log an event.
        	String shareBody = this.from_unit + " size " + size_text.getText().toString() + " equals: \n" + this.results.getText().toString();
        	share.putExtra(Intent.EXTRA_TEXT, shareBody+"");
        	startActivity(Intent.createChooser(share, "Share..."));
            return true;
        case R.id.menu_clear:
            return true;
        default:
            // Returning false passes unknown items on to other handlers.
            return false;
        }
    }

	@Override
	protected void onDestroy() {
		// The helper is closed before the superclass teardown; no conversion may run after this.
		mDbHelper.close();
		super.onDestroy();
	}
}
