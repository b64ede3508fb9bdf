/*
 * Shows hypodermic needle gauge data: the user picks which column to browse by, picks a value from
 * that column, and the matching row of every column is printed. The column arrays are parallel, so
 * one shared index, size, selects the same gauge in all of them. The unit dialog sets which array
 * the size dialog lists and resets size to 0. Each conversion also bumps the card's use count and
 * logs a history event through listDB, which onCreate opens and onDestroy closes.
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

/**
 * The syringe needle gauge conversion screen
 *  
 */
public class syringe extends SherlockActivity{
	private EditText first_edit, second_edit, third_edit, results;
	private TextView first_text, second_text, third_text, date_view, unit_text, placeholder, value_text, size_text, precision_text;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private int mYear, mMonth, mDay, mHour, mMinute;
	private TableLayout tlayout;
	private double cnum;
	private Menu menu;
    String curr;
    /**
     * mRowId keys every listDB call. isFavorite holds 0 or 1 and mirrors the stored "fav" value.
     * usenum is the in-memory copy of the "used_num" counter that convert increments.
     */
    private long mRowId, isFavorite = 0, usenum;
	private listDB mDbHelper;
	private String use_name, PREF_FILE_NAME = "PrefFile";
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private TextView undo_button;
	ArrayList<Long> myArr = new ArrayList<Long>();
	
	/**
	 * Column labels in the same order as the eight data arrays. unitOptions maps each index here
	 * to the array with the matching position.
	 */
	String[] units = {"Needle Gauge", "Nominal OD (in)", "Nominal OD (mm)", "OD Range (in)", 
			"Nominal ID (in)", "Nominal ID (mm)","ID Range (in)","Wall (in)"};
	/**
	 * Gauge names that anchor the row order. Index i in every array below describes the gauge
	 * tap_size[i], so entries may repeat, as at indices 32 and 33, and arrays must not be
	 * reordered independently.
	 */
	String[] tap_size = {"6", "6.5", "7", "7.5", "8", "8.5", "9", "9.5", "10",
			"10.5","11","11.5", "12", "12.5", "13", "13.5", "14", "14.5", "15", "15.5",
			"16", "16.5", "17", "17.5", "18", "18.5", "19", "19.5", "20", "20.5", "21",
			"21.5", "22", "22s", "22.5", "23", "23s", "23.5", "24", "24.5", "25", "25s",
			"25.5", "26", "26s", "27", "28", "29", "30", "31", "32", "33", "34"};
	String[] diam_inch = {"0.203", "0.188", "0.18", "0.172", "0.165", "0.156", "0.148", "0.141", "0.134", "0.126",
			"0.12", "0.115", "0.109", "0.1", "0.095", "0.089", "0.083", "0.078", "0.072", "0.068", "0.065",
			"0.062", "0.058", "0.056", "0.05", "0.046", "0.042", "0.039", "0.036", "0.0343", "0.032", "0.0303",
			"0.028", "0.028", "0.0263", "0.025", "0.025", "0.0233", "0.022", "0.0213", "0.02", "0.02", "0.0193",
			"0.018", "0.0187", "0.016", "0.014", "0.013", "0.012", "0.01", "0.009", "0.0083", "0.0073"};
	String[] diam_mm = {"5.16", "4.78", "4.57", "4.37", "4.19", "3.96", "3.76", "3.58", "3.4",        
			"3.2", "3.05", "2.92", "2.77", "2.54", "2.41", "2.26", "2.11", "1.98", "1.83", "1.73", 
			"1.65", "1.57", "1.47", "1.42", "1.27", "1.17", "1.07", "0.99", "0.91", "0.87", "0.82", "0.77",
			"0.72", "0.718", "0.67", "0.64", "0.642", "0.59", "0.57", "0.54", "0.51", "0.515", "0.49",
			"0.46", "0.474", "0.41", "0.36", "0.34", "0.31", "0.26", "0.23", "0.21", "0.19"};
	String[] four = {"0.2020 - 0.2040", "0.1870 - 0.1890", "0.1790 - 0.1810", "0.1710 - 0.1730", "0.1640 - 0.1660", "0.1550 - 0.1570",
			"0.1470 - 0.1490", "0.1400 - 0.1420", "0.1330 - 0.1350", "0.1250 - 0.1270", "0.1190 - 0.1210", "0.1140 - 0.1160",
			"0.1080 - 0.1100", "0.0990 - 0.1010", "0.0940 - 0.0960", "0.0880 - 0.0900", "0.0820 - 0.0840", "0.0770 - 0.0790", 
			"0.0715 - 0.0725", "0.0675 - 0.0685", "0.0645 - 0.0655", "0.0615 - 0.0625", "0.0575 - 0.0585", "0.0555 - 0.0565",
			"0.0495 - 0.0505", "0.0455 - 0.0465", "0.0415 - 0.0425", "0.0385 - 0.0395", "0.0355 - 0.0360", "0.0340 - 0.0345", 
			"0.0320 - 0.0325", "0.0300 - 0.0305", "0.0280 - 0.0285", "0.0280 - 0.0285", "0.0260 - 0.0265", "0.0250 - 0.0255", 
			"0.0250 - 0.0255", "0.0230 - 0.0235", "0.0220 - 0.0225", "0.0210 - 0.0215", "0.0200 - 0.0205", "0.0200 - 0.0205", 
			"0.0190 - 0.0195", "0.0180 - 0.0185", "0.0184 - 0.0189", "0.0160 - 0.0165", "0.0140 - 0.0145", "0.0130 - 0.0135", 
			"0.0120 - 0.0125", "0.0100 - 0.0105", "0.0090 - 0.0095", "0.0080 - 0.0085", "0.0070 - 0.0075"};
	String[] five = {"0.173",  "0.168", "0.15", "0.15", "0.135", "0.136", "0.118", "0.119", "0.106", "0.106",
			"0.094", "0.0945", "0.085", "0.082", "0.071", "0.071", "0.063", "0.063", "0.054", "0.054",
			"0.047", "0.052", "0.042", "0.046", "0.033", "0.034", "0.027", "0.027", "0.024", "0.0265",
			"0.02", "0.0238", "0.016", "0.007", "0.0203", "0.013", "0.005", "0.0173", "0.012", "0.0163",
			"0.01", "0.006", "0.0143", "0.01", "0.005", "0.008", "0.007", "0.007", "0.006", "0.005", 
			"0.004", "0.0043", "0.0033"};
	String[] six = {"4.39", "4.27", "3.81", "3.81", "3.43", "3.45", "3", "3.02", "2.69", "2.69",
			"2.39", "2.4", "2.16", "2.08", "1.8", "1.8", "1.6", "1.6", "1.37", "1.37", "1.19", "1.32",
			"1.07", "1.17", "0.84", "0.86", "0.69", "0.69", "0.6", "0.67", "0.51", "0.6",
			"0.41", "0.168", "0.52", "0.34", "0.116", "0.44", "0.31", "0.41", "0.26", "0.153",
			"0.36", "0.26", "0.127", "0.21", "0.18", "0.18", "0.16", "0.12", "0.11", "0.11", "0.08"};
	String[] seven = {"0.1700 - 0.1760", "0.1650 - 0.1710", "0.1470 - 0.1530", "0.1470 - 0.1530",
			"0.1320 - 0.1380", "0.1330 - 0.1390", "0.1150 - 0.1210", "0.1170 - 0.1210", "0.1040 - 0.1080",
			"0.1040 - 0.1080", "0.0920 - 0.0960", "0.0930 - 0.0960", "0.0830 - 0.0870", "0.0800 - 0.0840",
			"0.0690 - 0.0730", "0.0690 - 0.0730", "0.0610 - 0.0650", "0.0620 - 0.0640", "0.0525 - 0.0555",
			"0.0525 - 0.0555", "0.0455 - 0.0485", "0.0505 - 0.0535", "0.0405 - 0.0435", "0.0450 - 0.0470", 
			"0.0315 - 0.0345", "0.0325 - 0.0355", "0.0255 - 0.0285", "0.0255 - 0.0285", "0.0230 - 0.0245", 
			"0.0255 - 0.0275",  "0.0195 - 0.0210", "0.0230 - 0.0245", "0.0155 - 0.0170", "0.0055 - 0.0077",  
			"0.0195 - 0.0210", "0.0125 - 0.0140", "0.0040 - 0.0051", "0.0165 - 0.0180", "0.0115 - 0.0130", 
			"0.0155 - 0.0170", "0.0095 - 0.0110", "0.0055 - 0.0065", "0.0135 - 0.0150", "0.0095 - 0.0110", 
			"0.0045 - 0.0055", "0.0075 - 0.0090", "0.0065 - 0.0080", "0.0065 - 0.0080", "0.0055 - 0.0070", 
			"0.0040 - 0.0055", "0.0035 - 0.0050", "0.0035 - 0.0050", "0.0025 - 0.0040"};
	String[] eight = {"0.015", "0.01", "0.015", "0.011", "0.015", "0.01", "0.015", "0.011", "0.014", "0.01",
			"0.013", "0.01", "0.012", "0.009", "0.012", "0.009", "0.01", "0.007", "0.009", "0.007",
			"0.009", "0.005", "0.008", "0.004", "0.0085", "0.006", "0.0075", "0.006", "0.006", 
			"0.004", "0.006", "0.0035", "0.006", "0.011", "0.003", "0.006", "0.01", "0.003", 
			"0.005", "0.002", "0.005", "0.007", "0.002", "0.004", "0.007", "0.004", "0.0035",
			"0.003", "0.003", "0.0025", "0.0025", "0.002", "0.002"};
	
	/**
	 * pos is the chosen column index and size is the chosen row index into every data array. size
	 * must stay within the arrays' bounds because convert indexes all eight with it.
	 */
	private int pos = 0, size=0;
    /**
     * Start on the first column and first gauge so the labels and history text have values before
     * any dialog is used.
     */
    private CharSequence from_unit = units[0], sizes = tap_size[0];
    
    

	/**
	 * The array the size dialog currently lists. It starts as the gauge names and is swapped by
	 * unitOptions.
	 */
	String size_curr[] = tap_size;
	//Background setup
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// The theme flag is read before super.onCreate because setTheme only affects views created
    	// after it.
    	Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
        if (theme_pref == true){
        	// Devices at or below API 8 get the light theme with a dark action bar, and newer ones
        	// get the dark Sherlock theme.
        	if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO){
    	         setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
    	      } else {
    	    	  setTheme(R.style.Theme_Sherlock);
    	      }
        }
        
        super.onCreate(savedInstanceState);
        
        // The same flag picks the dark or light layout, so the layout matches the theme set above.
        if (theme_pref == true){
        	setContentView(R.layout.clothing_dark);
    	} else {
    		setContentView(R.layout.clothing);
        }
        

		//Set the ActionBar title
        Spannable s = new SpannableString("Syringe");
	    // Applies the BebasNeue typeface across the whole title text.
	    s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);
        
        
        first_text = (TextView) findViewById(R.id.Question_text);
        third_text = (TextView) findViewById(R.id.upcoming);
        size_text = (TextView) findViewById(R.id.TextView05);
        value_text = (TextView) findViewById(R.id.image_text);
        unit_text = (TextView) findViewById(R.id.TextView02);	//Sets the unit that will be edited/viewed
        unit_text.setText(units[0]);
        // Shows the first entry of the current column, which matches the initial size of 0.
        size_text.setText(size_curr[0]);
        precision_text = (TextView) findViewById(R.id.TextView03);
        placeholder = (TextView) findViewById(R.id.image_placeholder);
        first_edit = (EditText) findViewById(R.id.question);
        
        results = (EditText) findViewById(R.id.results);
        tlayout = (TableLayout) findViewById(R.id.TableLayout05);
        
    	mDbHelper = new listDB(this);
		mDbHelper.open();
		//Pulls the card's favorite status and usage (for history)
		mRowId = getIntent().getExtras().getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// Lets the activity manage the cursor's lifecycle, so it is not closed here.
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(
			nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(
				nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(
			nCursor.getColumnIndexOrThrow("used"));
		
		
		//On click gather the unit choices
        unit_text.setOnClickListener(new View.OnClickListener() {
      		  public void onClick(View v) {
      		    	unitOptions();
      		    }
      	   });
        //On click gather the size choices
        size_text.setOnClickListener(new View.OnClickListener() {
    		  public void onClick(View v) {
    		    	sizeOptions();
    		    }
    	   });
        //empty click
  		precision_text.setOnClickListener(new View.OnClickListener() {
      		  public void onClick(View v) {
 
      		    }
      	   });
  		//sets what happens when clicking the present value
  		placeholder.setOnClickListener(new View.OnClickListener() {
      		  // Tapping the placeholder is how the first result is produced, since nothing is
      		  // converted until a tap, a dialog choice or refresh.
      		  public void onClick(View v) {
      		        convert();
      		    }
      	   });
            
    }
    
    
    /**
     * Builds one line per column from index size, records the use and a history entry, then swaps
     * the placeholder for the results box.
     */
    private void convert(){
    	StringBuilder word = new StringBuilder();
    	// Example: choosing "Nominal OD (mm)" and then "4.78" gives size = 1, so these lines print
    	// gauge 6.5, 0.188 in, 4.78 mm and so on.
    	word.append(units[0]).append(": ").append(tap_size[size]).append("\n");
    	word.append(units[1]).append(": ").append(diam_inch[size]).append("\n");
    	word.append(units[2]).append(": ").append(diam_mm[size]).append("\n");
    	word.append(units[3]).append(": ").append(four[size]).append("\n");
    	word.append(units[4]).append(": ").append(five[size]).append("\n");
    	word.append(units[5]).append(": ").append(six[size]).append("\n");
    	word.append(units[6]).append(": ").append(seven[size]).append("\n");
    	word.append(units[7]).append(": ").append(eight[size]).append("\n");
    	
    	// Seconds since the epoch, used both as the last-used time and as the history event time.
    	long curTime = System.currentTimeMillis() / 1000;
	    //Used to tally the number of times the card has been viewed in list
	   	mDbHelper.updateUsed(mRowId, "times", curTime, ++usenum);
	   	// Re-reads the row only to get its name for the history title, and closes this unmanaged
	   	// cursor right after.
	   	Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(
			note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		
		//Create a history event 
		mDbHelper.createEvent(title, curTime, from_unit + " size " + 
			size_text.getText().toString() + " equals: \n"+ word.toString(), mRowId);
		// GONE removes the placeholder from layout so the results box takes its place.
		placeholder.setVisibility(View.GONE);
		results.setText(word.toString());
		results.setVisibility(View.VISIBLE);
    }
    
    //Menu creation
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getSupportMenuInflater().inflate(R.menu.card_menu, menu);
        // Dark-theme icons are swapped in only for the refresh and favorite items. Other items
        // keep their inflated icons.
        Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
        if (theme_pref == true){
        	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
        	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
        }
        
        return super.onCreateOptionsMenu(menu);
    }
    
    
    /**
     * Set up the options with a radio list
     */
    public void unitOptions() {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    // With -1, no item is preselected. One tap applies the choice and closes the dialog, so
	    // there is no confirm button.
	    builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int item) {
	            	  pos = item;
	            	  from_unit = units[item];
	            	  unit_text.setText(from_unit);
	   
	            	   //sets the arrays
	            	   switch (pos){
	            	   		case 0:
	            	   			size_curr = tap_size;
	            	   			break;
	            	   		case 1:
	            	   			size_curr = diam_inch;
	            	   			break;
	            	   		case 2:
	            	   			size_curr = diam_mm;
	            	   			break;
	            	   		case 3:
	            	   			size_curr = four;
	            	   			break;
	            	   		case 4:
	            	   			size_curr = five;
	            	   			break;
	            	   		case 5:
	            	   			size_curr = six;
	            	   			break;
	            	   		case 6:
	            	   			size_curr = seven;
	            	   			break;
	            	   		case 7:
	            	   			size_curr = eight;
	            	   			break;
	            	   }
	            	   
	            	   // The row is reset to the first entry because the old index may no longer
	            	   // match what the new list shows. The result is then rebuilt immediately.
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
     * Set up the options with a radio list
     */
    public void sizeOptions() {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    // Lists whichever array unitOptions last chose, so the tapped index refers to the same
	    // gauge row in every array.
	    builder.setSingleChoiceItems(size_curr, -1, new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int item) {
	            	  // The index is kept rather than the text, because values repeat within a
	            	  // column, as with 0.028 in diam_inch.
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
    
    //Action bar options
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// Returning true marks an item as handled. Unknown ids return false.
    	switch (item.getItemId()) {
        case R.id.menu_refresh:
        	convert();
        	return true;
        	
        case R.id.menu_share: {
        	// Launch sharing dialog
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, 
            		"Convert Everything");
            // The share text reuses what the results box currently shows instead of rebuilding it
            // from the arrays.
            String word = from_unit + " size "+ size_text.getText().toString() + " equals: \n"+ results.getText().toString();
        	shareIntent.putExtra(Intent.EXTRA_TEXT, word + "");
            startActivity(
            		Intent.createChooser(shareIntent, "Share..."));
            return true;
        }
        case R.id.menu_clear: {

            // Consumes the clear item without changing anything.
            return true;
        }
        case R.id.menu_fav: {
        	// Toggles between 0 and 1. The database write and the field update go together so a
        	// second tap reverses the first.
        	if (isFavorite == 0){
        		mDbHelper.updateFav(mRowId, 1);
        		isFavorite = 1;
        		Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
        	} else{
        		mDbHelper.updateFav(mRowId, 0);
        		isFavorite = 0;
        		Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
        	}
            return true;
        }
        default:{
            return false;
        }
        }
    }

	@Override
	protected void onDestroy() {
		// The helper is closed before super.onDestroy, so no database access may follow on this
		// screen.
		mDbHelper.close();
		super.onDestroy();
	}
}
