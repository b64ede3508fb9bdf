/*
 * Converts one men's shoe size across ten sizing systems. It looks up a single shared row index in
 * a set of parallel string tables. The user picks a source system and a size through two dialogs,
 * and the picked row is kept in `size`. convert() then reads that row from every table, records
 * the use and an event in a listDB store, and shows the list. The long `id` extra from the
 * starting intent selects the database record whose favorite flag and use count are loaded in
 * onCreate and written back by later actions.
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
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class clothing_mens_shoes extends SherlockActivity{

    private TextView first_text, second_text, third_text, undo_button, unit_text, size_text, value_text, precision_text, date_view;
	private EditText first_edit, second_edit, third_edit, results;
	private TableLayout tlayout;
	private TextView placeholder;
	private double cnum;
	
	
	String curr;

	private Menu menu;
	private listDB mDbHelper;
	private long mRowId;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private long isFavorite = 0;
    private String PREF_FILE_NAME = "PrefFile";
	private int mDay, mMonth, mYear,mHour, mMinute;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	/**
	 * Use count loaded from the record's "used_num" column; convert() increments it before each
	 * write, so the stored count keeps growing from the loaded value.
	 */
	private long usenum;
	private String use_name;
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * Unit names in the same order as the cases in convert() and unitOptions(), so index i here
	 * always names the table that case i selects.
	 */
	String[] units = { "U.S. / Canada", "Europe", "Mexico", "Japan", "U.K. / Australia", "France", "International", "inches", "centimeters (cm)", "millimeters (mm) / Korea" };
	/**
	 * Every size table has 23 entries, and entries at the same index are equivalent sizes. For
	 * example, index 14 is US "10", Europe "44", Japan "28", inches "10.625" and centimeters
	 * "26.99".
	 */
	String[] size_US = { "3","3 1/2","4","4 1/2","5","5 1/2","6","6 1/2","7","7 1/2","8","8 1/2","9","9 1/2","10","10 1/2","11","11 1/2","12","12 1/2","13","13 1/2","14" };
	String[] size_Europe = { "34","35","35 1/2","36","37","37 1/2","38","38 1/2","39","40","41","42","43","43 1/2","44","44 1/2","45","45 1/2","46","46 1/2","47","47 1/2","48 1/2" };
	/**
	 * The first five rows have no Mexican size and show "--" as plain text.
	 */
	String[] size_Mexico = { "--","--","--","--","--","4.5","5","5.5","6","6.5","7","7.5","8","8.5","9","9.5","10","10.5","11","11.5","12","12.5","13" };
	String[] size_Japan = { "21","21.5","22","22.5","23","23.5","24","24.5","25","25.5","26","26.5","27","27.5","28","28.5","29","29.5","30",
		"30.5","31","31.5","32" };
	String[] size_UK = { "2 1/2","3","3 1/2","4","4 1/2","5","5 1/2","6","6 1/2","7","7 1/2","8","8 1/2","9","9 1/2","10","10 1/2","11","11 1/2","12","12 1/2","13","13 1/2" };
	String[] size_France = { "37","37.5","38","38.5","39","40","41","41.5","42","42.5","43","43.5","44","44.5","45","45.5","46","46.5","47","47.5","48","48.5","49" };
	String[] size_International = { "35.5","36","36.5","37","37.5","38","38.5","39","40","40.5","41","41.5","42.5","43","43.5","44","45","46","46.5","47","47.5","48","48.5" };
	String[] size_inches = { "8.875","9","9.125","9.25","9.375","9.5","9.625","9.75","9.875","10","10.125","10.25","10.375","10.5","10.625","10.75","10.875","11","11.125","11.25","11.375","11.5","11.625" };
	String[] size_centimeters = { "22.54","22.86","23.18","23.50","23.81","24.13","24.45","24.77","25.08","25.40","25.72","26.04","26.35","26.67","26.99","27.31","27.62","27.94","28.26",
		"28.58","28.89","29.21","29.53"  };
	String[] size_millimeters = { "225","229","232","235","238","241","245","248","251","254","257","260","264","267","270","273","276","279","283","286","289","292","295" };
	/**
	 * Points at whichever table the size dialog lists; it starts as the US table and is replaced
	 * when another unit is chosen.
	 */
	String[] size_unit = size_US;
	/**
	 * pos is the chosen unit's index, and size is the row index shared by all tables; both start
	 * at the first entry.
	 */
	private int pos = 0,size = 0;
	/**
	 * Field initializers run in order, so units and size_unit are already set here, giving "U.S. /
	 * Canada" and "3".
	 */
	private CharSequence from_unit = units[pos], sizes = size_unit[pos];
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        
		 ///////// Preferences - Set theme on or off
	        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	        // The theme is read before super.onCreate because setTheme only affects views created
	        // after it is called.
	        Boolean theme_pref = settings.getBoolean("theme_pref", false);
	        if(theme_pref)
	        {
	        	// Devices at or below Froyo get the light theme with a dark action bar, and later
	        	// ones get the dark Sherlock theme.
	        	if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO) {
	        		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
                       } else {
            	setTheme(R.style.Theme_Sherlock);
            	}
	        }
	        ///////////////////////////////////
		 
	        
	        
		 super.onCreate(savedInstanceState);
	        
	        
	        ///////// Preferences - Set theme on or off
	        if(theme_pref)
	        {
		       
	        	// The layout is chosen to match the theme picked above.
	        	setContentView(R.layout.clothing_dark);
	        }
	        else 
	        {
		       
	        	setContentView(R.layout.clothing);
	        }
	        ///////////////////////////////////

	        
	        ///////// Preferences - Set font
	        SpannableString s = new SpannableString("Clothing");
			// The span covers the whole title, so every character of "Clothing" is drawn in the
			// custom font.
			s.setSpan(new TypefaceSpan(this,"BebasNeue"), 0, s.length(),
	                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	        ActionBar actionBar = getSupportActionBar();
			actionBar.setTitle(s);
	        ///////////////////////////////////
			
	        
	        
	        
	        
	        //// Get GUI items
			first_text = (TextView) findViewById(R.id.Question_text);
			third_text = (TextView) findViewById(R.id.upcoming);
			size_text = (TextView) findViewById(R.id.TextView05);
			value_text = (TextView) findViewById(R.id.image_text);
			unit_text = (TextView) findViewById(R.id.TextView02);
			// Initial labels match pos 0 and size 0, so the screen starts as "U.S. / Canada", size
			// "3".
			unit_text.setText(units[0]);
			size_text.setText(size_unit[0]);
			precision_text = (TextView) findViewById(R.id.TextView03);
			placeholder = (TextView) findViewById(R.id.image_placeholder);
			
	    	first_edit = (EditText) findViewById(R.id.question);
	        results = (EditText) findViewById(R.id.results);

	        tlayout = (TableLayout) findViewById(R.id.TableLayout05);
	        

	        
	        ////////////////Create/open database
	        mDbHelper = new listDB(this);
	        mDbHelper.open();

	        
	        // Requires the activity to be started with extras; getExtras() returns null when there
	        // are none, which would make this line throw.
	        mRowId = getIntent().getExtras().getLong("id");
	        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
	        // Ties the cursor's lifecycle to the activity, so it is not closed by hand like the
	        // one in convert().
	        this.startManagingCursor(nCursor);
	        // Keeps the record's favorite flag in memory so the menu toggle knows which way to
	        // switch.
	        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
	        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
	        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));

	        // Buttons Listeners
			
			unit_text.setOnClickListener(new View.OnClickListener(){
				
				@SuppressWarnings("deprecation")
				public void onClick(View v) {
					
					unitOptions();
				}
			});
			
			size_text.setOnClickListener(new View.OnClickListener(){
				
				@SuppressWarnings("deprecation")
				public void onClick(View v) {
					
					sizeOptions();
				}
			});
			
				precision_text.setOnClickListener(new View.OnClickListener(){

				public void onClick(View v) {
				}

			});

			
			// Tapping the placeholder runs the first conversion; convert() then hides the
			// placeholder and shows the results field.
			placeholder.setOnClickListener(new View.OnClickListener(){
				
    			public void onClick(View v) {
    				
    				convert();
    			}
    		});    

	        
	    }
	
	/**
	 * Builds the list of equivalent sizes for the selected size, records the use and shows the result
     */
	private void convert() {
		
        // Collects one "unit: size" line per system, in the order of units.
        StringBuilder builder=new StringBuilder();
        // Each pass selects a table by its unit index and reads row `size` from it. With size 14,
        // the lines read "U.S. / Canada: 10", "Europe: 44", and so on down to "millimeters (mm) /
        // Korea: 270".
        for(int i=0; i < units.length; i++)
        {
        	
        	builder.append(units[i]+ ": ");
        	
        	switch(i)
        	{
            case 0: builder.append(size_US[size] + "\n");break;
        	case 1: builder.append(size_Europe[size] + "\n");break;
        	case 2: builder.append(size_Mexico[size] + "\n");break;
        	case 3: builder.append(size_Japan[size] + "\n");break;
        	case 4: builder.append(size_UK[size] + "\n");break;
        	case 5: builder.append(size_France[size] + "\n");break;
        	case 6: builder.append(size_International[size] + "\n");break;
        	case 7: builder.append(size_inches[size] + "\n");break;
        	case 8: builder.append(size_centimeters[size] + "\n");break;
        	case 9: builder.append(size_millimeters[size] + "\n");break;
        	}
        	
        }
    
        // set last used
		long now=System.currentTimeMillis()/1000l;
		// The time is stored in seconds, and the count written grows by one on each conversion.
		mDbHelper.updateUsed(mRowId, "times", now, ++usenum);
        
        // Saves conversion to Upcoming
        Cursor note = mDbHelper.fetchDeck(mRowId);
        // Reads the record's name to use as the event title; this cursor is not managed, so it is
        // closed right after the read.
        String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
        note.close();
        // The event text starts with the source unit and the displayed size, for example "Europe
        // size 44 equals:", followed by the full list.
        mDbHelper.createEvent(title, now, from_unit + " size " + size_text.getText().toString() + " equals: \n" + builder.toString(), mRowId);
        
		
        // Hides the placeholder and fills the results field; later conversions just overwrite the
        // text.
        placeholder.setVisibility(View.GONE);
        results.setText(builder.toString());
        results.setVisibility(View.VISIBLE);
        
        
    }
	
    
	
    
    /**
     * Inflates the ActionBar menu and applies the dark icons when the dark theme is on
     * @param menu
     * @return result of the superclass call
     */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        //Use this to add items to the ActionBar
        getSupportMenuInflater().inflate(R.menu.card_menu, menu);
        
        ///////// Preferences - Set theme on or off
        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        // Reads the same preference as onCreate so the icons match the theme applied there.
        Boolean theme_pref = settings.getBoolean("theme_pref", false);
        if(theme_pref)
        {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
        }
        ///////////////////////////////////
        return super.onCreateOptionsMenu(menu);
	}
	

    /**
     * Shows every unit in a single-choice dialog with nothing pre-checked (-1). A choice swaps the
     * table used for size picking and converts at once.
     */
    public void unitOptions()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
      	    public void onClick(DialogInterface dialog, int item) {
      	    	pos = item;
      	    	from_unit=units[item];
      	    	unit_text.setText(from_unit);
      	    	// Uses the same index-to-table mapping as convert(), so the size list always
      	    	// belongs to the chosen unit.
      	    	switch(pos){
        	    	case 0: size_unit = size_US;break;
        	    	case 1: size_unit = size_Europe;break;
        	    	case 2: size_unit = size_Mexico;break;
        	    	case 3: size_unit = size_Japan;break;
        	    	case 4: size_unit = size_UK;break;
        	    	case 5: size_unit = size_France;break;
        	    	case 6: size_unit = size_International;break;
        	    	case 7: size_unit = size_inches;break;
        	    	case 8: size_unit = size_centimeters;break;
        	    	case 9: size_unit = size_millimeters;break;
        	    	}
      	    	// the shown size goes back to the first one of the new unit
      	    	size = 0;
      	    	sizes = size_unit[0];
      	    	size_text.setText(size_unit[0]);
      	    	// Converting straight away means each unit change also raises the use count and
      	    	// adds an event.
      	    	convert();
      	        // Closes the dialog as soon as an item is tapped, so no confirm button is needed.
      	        dialog.cancel();
      	    }
      	});
        AlertDialog alert = builder.create();
    	alert.show();
    }
	

    /**
     * Lists the current table's entries, so the tapped index is the shared row. For example,
     * tapping "28" in the Japan list sets size to 14.
     */
    public void sizeOptions()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(size_unit, -1, new DialogInterface.OnClickListener() {
      	    public void onClick(DialogInterface dialog, int item) {
      	    	size = item;
      	    	sizes=size_unit[size];
      	    	size_text.setText(sizes);
      	    	// As with a unit change, each size pick records a use and an event.
      	    	convert();
      	        dialog.cancel();
      	    }
      	});
        AlertDialog alert = builder.create();
    	alert.show();
    }
	
	/**
	 * Run on selection of ActionBar menu item
	 * @param item
	 * @return true/false
	 */

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		
		boolean result = true;
		
		switch (item.getItemId()) {
		
		

		case R.id.menu_fav:
			// Flips the flag between 0 and 1 in the database and in memory together, so the next
			// tap reverses it.
			if(isFavorite == 0){
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(com.veldedex.app.converteverything.clothing_mens_shoes.this, "Added to favorites", Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(com.veldedex.app.converteverything.clothing_mens_shoes.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.menu_share:
		    Intent share = new Intent(Intent.ACTION_SEND);
		    share.setType("text/plain");
		    share.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
		    // Builds the shared text from what is currently displayed: the chosen unit, the size
		    // label and the results field.
		    String convertText = from_unit + " size " + size_text.getText().toString() + " equals: \n" + results.getText().toString();
		    share.putExtra(Intent.EXTRA_TEXT, convertText + "");
		    startActivity(Intent.createChooser(share, "Share..."));
			break;
			
		case R.id.menu_clear:
			
			break;
		
		// Refresh reruns the conversion for the current selection, which also adds another use and
		// event.
		case R.id.menu_refresh:
			convert();
			break;


		// Returns false for unhandled items so normal menu processing can continue.
		default:
			result = false;
			break;

		}
			
		
		return result;
	}	



	@Override
	protected void onDestroy() {
		// Closes the database helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
