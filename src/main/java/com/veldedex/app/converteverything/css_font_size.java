/*
 * Shows one CSS font size in five units (points, pixels, ems, percent and keywords) by looking up
 * a row in parallel string tables, with no arithmetic. The user picks a unit and a size from
 * dialogs. The chosen unit decides which table the size picker lists, and the chosen index, held
 * in a shared field, picks the same row of every table. Each conversion adds one to this
 * converter's usage count in the database, logs a history event with the result text, and swaps
 * the placeholder for the results box. The database is opened in onCreate, which also reads the
 * row named by the intent's "id" extra, and it is closed in onDestroy.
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

public class css_font_size extends SherlockActivity {
	private TextView first_text;
	private TextView unit_text;
	private TextView second_text;	
	private TextView value_text;
	private TextView date_view;
	private TableLayout tlayout;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private EditText third_edit;
	private TextView undo_button;
	private EditText first_edit;
	private EditText second_edit;
	private EditText results;
	private TextView third_text;
	private TextView precision_text;
	private TextView placeholder;
	private TextView size_text;
	/**
	 * Database row of this converter, taken from the "id" extra and used for every read and update
	 * below.
	 */
	private long mRowId;
    private listDB mDbHelper;
    private Menu menu;
    /**
     * Mirrors the "fav" column as 0 or 1 and is flipped by the favourites menu item.
     */
    private long isFavorite =0;
    /**
     * Usage count loaded from "used_num"; it is raised before each write, so the database gets the
     * new total.
     */
    private long usenum;
    private String use_name;
    private String PREF_FILE_NAME = "PrefFile";
    private double cnum;
    String curr;
    private DecimalFormat df = new DecimalFormat("#,##0.##"); 
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    
    String[] units = new String[]{"Points", "Pixels", "Ems", "Percent", "Keyword"};
    /**
     * The five tables are parallel: each holds 28 entries, and one index is the same size in every
     * unit, e.g. index 8 is 12pt, 16px, 1em, 100% and medium. Adding or removing an entry in one
     * table without the others shifts every later row out of step, and convert would read past the
     * end of a shorter table.
     */
    String[] tap_size = new String[]{"6pt","7pt","7.5pt","8pt","9pt","10pt","10.5pt","11pt","12pt","13pt","13.5pt","14pt","14.5pt","15pt","16pt","17pt","18pt","20pt","22pt","24pt","26pt","27pt","28pt","29pt","30pt","32pt","34pt","36pt"};
    String[] diam_inch = new String[]{"8px","9px","10px","11px","12px","13px","14px","15px","16px","17px","18px","19px","20px","21px","22px","23px","24px","26px","29px","32px","35px","36px","37px","38px","40px","42px","45px","48px"};
    String[] diam_mm = new String[]{"0.5em","0.55em","0.625em","0.7em","0.75em","0.8em","0.875em","0.95em","1em","1.05em","1.125em","1.2em","1.25em","1.3em","1.4em","1.45em","1.5em","1.6em","1.8em","2em","2.2em","2.25em","2.3em","2.35em","2.45em","2.55em","2.75em","3em"};
    String[] percent = new String[]{"50%","55%","62.5%","70%","75%","80%","87.5%","95%","100%","105%","112.5%","120%","125%","130%","140%","145%","150%","160%","180%","200%","220%","225%","230%","235%","245%","255%","275%","300%"};
    /**
     * "---" marks rows with no matching CSS keyword; those rows can still be picked and converted.
     */
    String[] keyword = new String[]{"---","---","x-small","---","---","small","---","---","medium","---","large","---","---","---","---","---","x-large","---","---","xx-large","---","---","---","---","---","---","---","---"};
    /**
     * Table listed by the size picker; it follows the chosen unit and starts on points to match
     * from_unit.
     */
    String[] size_curr = tap_size;
    /**
     * pos is the index of the chosen unit; size is the chosen row, shared by all five tables.
     */
    private int pos = 0;
    private int size = 0;
    private CharSequence from_unit = units[0];
    private CharSequence sizes = size_curr[0];
    
	@Override
	 protected void onCreate(Bundle icicle) {
		 // The theme is read and applied before super.onCreate so that setTheme takes effect
		 // before any view is built; API levels up to Froyo get the light theme with a dark action
		 // bar instead of the plain dark one.
		 boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		
		 	if (theme_pref == true) {
	        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO)
	        	this.setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	        else
	        this.setTheme(R.style.Theme_Sherlock);	 
	        }
	        
		super.onCreate(icicle);
		 // The layout choice follows the same preference as the theme.
		 if (theme_pref == true) {
                   setContentView(R.layout.clothing_dark);
        }
        else setContentView(R.layout.clothing);
     
        //Sets the ActionBar title in the custom typeface
        SpannableString s = new SpannableString("CSS");
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ActionBar ab = getSupportActionBar();
        ab.setTitle(s);
            	 
        //Specifies layout objects
        first_text = (TextView) findViewById(R.id.Question_text);
        third_text = (TextView) findViewById(R.id.upcoming);
       	size_text = (TextView) findViewById(R.id.TextView05);
        value_text = (TextView) findViewById(R.id.image_text);
        unit_text = (TextView) findViewById(R.id.TextView02);
        // The labels start on the first entries so they agree with the initial from_unit and
        // size_curr.
        unit_text.setText(units[0]);
        size_text.setText(size_curr[0]);
        precision_text = (TextView) findViewById(R.id.TextView03);
        placeholder = (TextView) findViewById(R.id.image_placeholder);
        first_edit = (EditText)findViewById(R.id.question);   
 	    results = (EditText)findViewById(R.id.results);  	   
 	    tlayout = (TableLayout) findViewById(R.id.TableLayout05);
 	   
 	  //Opens the database so this converter's row can be read by mRowId
        mDbHelper = new listDB(this);
        mDbHelper.open();
        //Here I get the mRowId from the previous existing activity
        //and then I use it to read the favorite and usage fields from the SQlite database 
        mRowId = getIntent().getExtras().getLong("id");
         Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        startManagingCursor(nCursor);
   	   isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
   	   usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
   	   use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
   	     
   	  //Tapping the unit or size field opens its picker; tapping the
        //placeholder runs the conversion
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
                
        placeholder.setOnClickListener(new View.OnClickListener() {
        	@Override
			public void onClick(View v) {
        			convert();
                    }
        });        
	}
	
	//Builds the equivalent size in every unit, logs it as a history
    //event and shows it in the results box in place of the placeholder
   private void convert() { 
        		String message = "";
                String message_one = "";
                String message_two = "";
                String message_three = "";
                String message_four = "";
        		     		
                // The one index reads all five tables at once, so for size 2 the lines are Points:
                // 7.5pt, Pixels: 10px, Ems: 0.625em, Percent: 62.5%, Keyword: x-small, whichever
                // unit was picked.
                message_one = units[0] + ": " + tap_size[size];
                message_two = units[1] + ": " + diam_inch[size];
                message_three = units[2] + ": " + diam_mm[size];
                message_four = units[3] + ": " + percent[size];
                String message_five = units[4] + ": " + keyword[size];
                                
                message = message + (message_one + "\n" + message_two + "\n" + message_three
                    + "\n" + message_four + "\n" + message_five + "\n");
                
                       // The time is stored in seconds. usenum is pre-incremented so the stored
                       // count includes this conversion, e.g. 4 becomes 5.
                       long timenow = System.currentTimeMillis()/1000;         		
        		mDbHelper.updateUsed(mRowId, "times", timenow, (++usenum));        		
        		// The row's name is re-read to title the history event; this cursor is closed here
        		// because it is not managed by the activity.
        		Cursor note =  mDbHelper.fetchDeck(mRowId);
        	    String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
        	    note.close();
        	    // The history text names the picked unit and size label, then lists the message.
        	    String expression= from_unit + " size " + size_text.getText().toString() + " equals: " + "\n" + message;
		mDbHelper.createEvent(title, timenow, expression, mRowId);
       				
        		// The placeholder is hidden and the results are shown; later calls overwrite the
        		// text.
        		placeholder.setVisibility(View.GONE);
   				results.setText(message);
   				results.setVisibility(View.VISIBLE);
	}
    

	//Creates the options menu
	@Override
public boolean onCreateOptionsMenu(Menu menu) {
    getSupportMenuInflater().inflate(R.menu.card_menu, menu);
      	     
    //This is for the theme
    boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
    
    // With the dark theme, the refresh and favourite icons are swapped for their dark versions.
    if (theme_pref == true) {
    	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
    	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
    }
	return super.onCreateOptionsMenu(menu);
}

//Alert dialogs
public void unitOptions() {
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	builder.setTitle("Choose...");
	builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int item) {
			// The item is an index into units, and the switch below follows the order of that
			// array.
			pos = item;
			from_unit = units[item];
			unit_text.setText(from_unit);
			
			switch(pos) {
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
				size_curr = percent;
				break;
			case 4:
				size_curr = keyword;
				break;
			}
			// size goes back to 0 because the old index names a different entry in the new list;
			// the label shows the first entry and convert runs at once, so every unit change logs
			// an event.
			size = 0;
			size_text.setText(size_curr[0]);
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
	// Lists the table of the current unit; -1 leaves no item checked when the dialog opens.
	builder.setSingleChoiceItems(size_curr, -1, new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int item) {
			// All tables have the same length, so an index from this list is valid for every table
			// that convert reads.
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

//This is for the options menu
@Override
public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
    case R.id.menu_fav:
    	// Writes the flipped value to the database and the field together, so the next tap
    	// reverses it.
    	if (isFavorite ==0) {
    		mDbHelper.updateFav(mRowId, 1);
    		isFavorite = 1;
    		Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
    	} else {
    		mDbHelper.updateFav(mRowId, 0);
    		isFavorite = 0;
    		Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
    } 
    	return true;
    // Refresh reruns convert, which also counts as a use and logs another event.
    case R.id.menu_refresh:
   	    convert();
       	return true;
    case R.id.menu_share:
    	Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
        // The share text takes the results box as it is; before any conversion it is empty, so
        // only the header line is shared.
        String expression= from_unit + " size " + size_text.getText().toString() + " equals: " + "\n" + results.getText().toString();
        intent.putExtra(Intent.EXTRA_TEXT, expression + "");
        startActivity(Intent.createChooser(intent, "Share..."));
        return true;
    case R.id.menu_clear:
        return true;
    // Returning false for unhandled items leaves them to other handlers.
    default:
        return false;
    }
}
		
    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate; nothing may use mDbHelper after this.
        mDbHelper.close();
        super.onDestroy();
    }
}
