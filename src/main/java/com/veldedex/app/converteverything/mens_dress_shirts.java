/*
 * Converts a clothing size picked in one sizing system into the matching size in every listed
 * system, using one index into parallel string arrays. Tapping the unit label swaps which array
 * feeds the size dialog and resets the index. Tapping the size label sets the index. Each of these
 * choices, the placeholder and the refresh item calls convert, which writes one line per system
 * into the results box, raises the row's use count with a seconds timestamp and logs a history
 * event through mDbHelper. The helper is opened in onCreate and closed in onDestroy.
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

/**
 * Selection state lives in fields shared by the dialogs, convert and the share item, so each reads
 * whatever the last dialog choice left there.
 */
public class mens_dress_shirts extends SherlockActivity {
    
    ArrayList<Long> myArr = new ArrayList<Long>();
    
    //Favorite
    private long isFavorite = 0;
    
    //Get preferences
    private String PREF_FILE_NAME = "PrefFile";
    
    //Setup menu
    private Menu menu;
    
    //Make list
    private listDB mDbHelper;
    /**
     * Database row being converted, taken from the intent extra "id"; every read and write through
     * mDbHelper uses it.
     */
    private long mRowId;
   
    //Date/time dialog
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    private TextView date_view;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    
    //Current used
    private long usenum;
    private String use_name;
    
    //Make it round off
    private DecimalFormat df = new DecimalFormat("#,##0.##");
    
    //Declare edit texts, spinners, etc.
    private TextView first_text, second_text, third_text, unit_text, size_text, value_text, precision_text, placeholder;
    private EditText first_edit, second_edit, third_edit, results;
    
    //Declare used strings, doubles, etc.
    String curr;
    private double cnum;
    private TableLayout tlayout;
    private TextView undo_button;
    
    //Make string for spinner choices
    String [] units = {"U.S.", "U.K.", "Continental, Europe", "Japan"};
    /**
     * Parallel tables: the same index in each array is the same size. All four must keep eight
     * entries in matching order, because convert reads every array at the one shared index.
     */
    String [] size_US = {"14", "14 1/2", "15", "15 1/2", "16", "16 1/2", "17", "17 1/2"};
    String [] size_Europe = {"14", "14 1/2", "15", "15 1/2", "16", "16 1/2", "17", "17 1/2"};
    String [] size_Mexico = {"36", "37", "38", "39", "41", "42", "43", "44"};
    String [] size_Japan = {"36", "37", "38", "39", "41", "42", "43", "44"};
    /**
     * Array currently offered in the size dialog; unitOptions repoints it at the chosen system's
     * array, and it starts at size_US to match pos 0.
     */
    String [] size_unit = size_US;
    
    //Variables for spinners
    private int pos = 0;
    /**
     * Index into every size array, set by the size dialog, reset to 0 by the unit dialog and read
     * by convert.
     */
    private int size = 0;
    /**
     * Field initializers run top to bottom, so units and size_unit must be declared above these
     * two lines for the lookups to find filled arrays.
     */
    private CharSequence from_unit = units[pos];
    private CharSequence sizes = size_unit[size];
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
    	//For preferences, if dark theme is on
    	Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
        // The theme has to be set before super.onCreate and setContentView so the views inflated
        // below pick it up; API 8 and older get the light theme with a dark action bar.
        if(theme_pref == true){
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            	setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
            }
            else{
            	setTheme(R.style.Theme_Sherlock);
            }
        }
        
        super.onCreate(savedInstanceState);
        
        //Check theme
        if(theme_pref == true){setContentView(R.layout.clothing_dark);}
        else{setContentView(R.layout.clothing);}
        
        //Set up custom font
        SpannableString s = new SpannableString("Clothing");
        // The span runs from 0 to the full length, so every character of the title uses the named
        // font.
        s.setSpan(new TypefaceSpan(this,"BebasNeue"), 0, s.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ActionBar actionBar = super.getSupportActionBar();
        actionBar.setTitle(s);
        
        //Initialize everything
        first_text = (TextView) findViewById(R.id.Question_text);
        
        third_text = (TextView) findViewById(R.id.upcoming);
        size_text = (TextView) findViewById(R.id.TextView05);
        value_text = (TextView) findViewById(R.id.image_text);
        unit_text = (TextView) findViewById(R.id.TextView02);
        // Labels start from pos 0 and size 0, matching the initial from_unit and sizes.
        unit_text.setText(units[pos]);
        size_text.setText(size_unit[size]);
        
        placeholder = (TextView) findViewById(R.id.image_placeholder);
        precision_text = (TextView) findViewById(R.id.TextView03);
        
        first_edit = (EditText) findViewById(R.id.question);
        results = (EditText) findViewById(R.id.results);
        
        tlayout = (TableLayout) findViewById(R.id.TableLayout05);
        
        
        //Set up database
        mDbHelper = new listDB(this);
        // Opened here and closed in onDestroy; convert and the favorite item both write through
        // it.
        mDbHelper.open();

        //Check if it's a favorite
        Bundle myExtras = getIntent().getExtras();
        // The launching intent must carry extras with a long "id"; Bundle.getLong gives 0 when the
        // key is absent.
        mRowId = myExtras.getLong("id");
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // The activity manages this cursor's lifecycle, so it stays open here, unlike the one
        // convert closes itself.
        startManagingCursor(nCursor);
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        // usenum is incremented locally in convert and written back, so it has to start from the
        // stored used_num value.
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        
        unit_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unitOptions();
            }
        });
        
        size_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	sizeOptions();
            }
        });
        
	    precision_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //No action for precision here
            }
        });
        
	    // Tapping the placeholder runs a first conversion with the default selection; convert then
	    // hides it.
	    placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	convert();
            }
        });
    }

    
    
    private void convert() {
    	//Find values
    	StringBuilder builder = new StringBuilder();

    	// One line per system, each reading the shared index. Example: Japan chosen, then index 2
    	// ("38") gives U.S.: 15, U.K.: 15, Continental, Europe: 38, Japan: 38. The cases follow
    	// the order of units, so with four entries the default branch is never taken.
    	for (int i = 0; i < units.length; i++){
    		builder.append(units[i] + ": ");
    		switch(i){
			case 0:
    			builder.append(size_US[size]+"\n");
				break;
			case 1:
    			builder.append(size_Europe[size]+"\n");
				break;
			case 2:
    			builder.append(size_Mexico[size]+"\n");
				break;
			case 3:
    			builder.append(size_Japan[size]+"\n");
				break;
			default:
				break;
    		}
    	}
    	
    	
    	
    	//Update used/history
    	Long r = System.currentTimeMillis()/1000L;
    	// r is Unix time in seconds. The pre-increment makes the stored count and the field hold
    	// the new total, e.g. a stored 4 becomes 5.
    	mDbHelper.updateUsed(mRowId, "times", r.longValue(), ++usenum);
    	
    	//Log history
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// A second, unmanaged cursor supplies the item name for the history entry and is closed
		// right after the read.
		String name = nCursor.getString(nCursor.getColumnIndexOrThrow(mDbHelper.KEY_NAME));
		nCursor.close();
    	// History text is headed by the chosen system and size label, e.g. "Japan size 38
    	// equals:", followed by every line built above.
    	mDbHelper.createEvent(name, r.longValue(), from_unit + " size " + size_text.getText().toString() + " equals: " + "\n" + builder.toString(), mRowId);

    	// The placeholder is swapped for the results only after the database writes above; an
    	// exception there leaves the screen unchanged.
    	placeholder.setVisibility(View.GONE);
        results.setText(builder.toString());
        results.setVisibility(View.VISIBLE);
    }
    
    // Options menu creation
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {       
        //Add new menu items
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.card_menu, menu);

        //For preferences
        Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
        // Same preference read as onCreate, so the refresh and favorite icons match the theme the
        // screen was built with.
        if(theme_pref == true){
        	//Change refresh icon
        	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
        	//Change favorite icon
    		menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
        }

        return super.onCreateOptionsMenu(menu);   
    }
    
    
    /**
     * Lists the systems with no preselection (-1). A choice repoints size_unit and resets the
     * index to 0, so the index stays inside the new array and the label shows its first entry. It
     * then converts and closes the dialog. Example: picking Japan shows 36.
     */
    public void unitOptions() {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	
    	builder.setTitle("Choose...");
        builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                pos = item;
                
                //Change unit_text
                from_unit = units[pos];
                unit_text.setText(from_unit);
                
                // Four cases for the four entries of units, in the same order, so every choice
                // sets size_unit.
                switch(pos){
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
                }
                
                size_text.setText(size_unit[0]);
                size=0;
                sizes = size_unit[size];
                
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
        // Lists the current size_unit, so the labels come from the last chosen system, while
        // convert applies the picked index to every array.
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
        // Handle item selection
        switch (item.getItemId()) {
        case R.id.menu_fav:
        	// Toggles between 0 and 1 in both the database and the cached flag, so repeated taps
        	// alternate.
        	if (isFavorite == 0){
            	mDbHelper.updateFav(mRowId, 1);
                isFavorite = 1;
                Toast toast = Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT);
        	    toast.show();
            }
            else{
            	mDbHelper.updateFav(mRowId, 0);
                isFavorite = 0;
                Toast toast = Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT);
        	    toast.show();
            }
        	return true;
        // Consumed with no action.
        case R.id.menu_clear:
        	return true;
        case R.id.menu_refresh:
        	// Reruns convert, which logs another history event and raises the use count again.
        	convert();
        	return true;
        case R.id.menu_share:
        	Intent send = new Intent(Intent.ACTION_SEND);
        	send.setType("text/plain");
        	send.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
        	// Shares the results box text as shown, headed by the current system and size labels.
        	String final_text = from_unit + " size " + size_text.getText().toString() + " equals: \n" + results.getText().toString();
        	send.putExtra(Intent.EXTRA_TEXT, "" + final_text);
            startActivity(Intent.createChooser(send, "Share..."));
            return true;
        default:
            // Returning false reports the item as not handled here.
            return false;
        }
    } 

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy, after which no handler here uses the helper.
        mDbHelper.close();
        super.onDestroy();
    }
}
