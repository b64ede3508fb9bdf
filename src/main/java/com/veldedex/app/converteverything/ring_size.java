/*
 * Shows one ring size in nine parallel sizing tables and records each lookup in the listDB entry
 * that launched the screen. onCreate applies the saved theme and loads the row named by the
 * Intent's "id" extra. It also caches that row's favorite flag and use count, then wires taps to
 * two pickers and to the convert area. unitOptions chooses which table the size picker lists, and
 * sizeOptions chooses a position in it. convert reads every table at that one shared index,
 * updates the use count and time, writes a history event and shows the text. The database helper
 * stays open from onCreate until onDestroy.
 */
package com.veldedex.app.converteverything;

import android.app.Activity;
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

//***********************************************************************************************
//*********************Ring Size Conversion Class************************************************
//***********************************************************************************************

public class ring_size extends SherlockActivity {
   
    ArrayList<Long> myArr = new ArrayList<Long>(); 
    /**
     * Mirrors the row's "fav" column as loaded in onCreate; the favorites menu item flips it
     * between 0 and 1 and writes each new value back with updateFav.
     */
    private long isFavorite = 0;
    /**
     * Name of the private SharedPreferences file whose "theme_pref" boolean is read in both
     * onCreate and onCreateOptionsMenu.
     */
    private String PREF_FILE_NAME = "PrefFile";

    private EditText first_edit, second_edit, third_edit, results;
    private TextView first_text,second_text, third_text, size_text, value_text,
           precision_text, unit_text, date_view, undo_button, placeholder;
    private Menu menu;
    private TableLayout tlayout;
    private double cnum;
    String curr;
    private DecimalFormat df = new DecimalFormat("#,##0.##");

    /**
     * Row id from the launching Intent; every listDB read and write in this activity is keyed on
     * it.
     */
    private long mRowId;
    private listDB mDbHelper;
    /**
     * Use count loaded from "used_num"; convert pre-increments it before storing, so the field and
     * the stored value stay equal.
     */
    private long usenum;
    private String use_name;
    
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
   

    /**
     * Position matters: index i here is the switch case that selects a table in both convert and
     * unitOptions.
     */
    String[] units = {"U.S. size", "Diam. inch","Diam. mm", "Circum. mm","British", 
    		"French", "German","Japanese","Swiss"};
    
    /**
     * The size tables are read as parallel arrays: convert reads all of them at the same index,
     * and "--" entries are shown exactly as written.
     */
    String[] size_US = {"0000","00","0","1/2","3/4","1","1 1/4","1 1/2","1 3/4","2","2 1/4",
    		"2 1/2","2 3/4","3","3 1/8","3 1/4","3 3/8","3 1/2","3 5/8","3 3/4","4","4 1/4","4 1/2",
    		"4 5/8","4 3/4","5","5 1/8","5 1/4","5 3/8","5 1/2","5 3/4","5 7/8","6","6 1/4","6 1/2",
    		"6 3/4","7","7 1/4","7 1/2","7 3/4","8","8 1/4","8 1/2","8 5/8","8 3/4","8 7/8","9",
    		"9 1/8","9 1/4","9 3/8","9 1/2","9 5/8","9 3/4","10","10 1/4","10 1/2","10 5/8","10 3/4",
    		"11","11 1/8","11 1/4","11 3/8","11 1/2","11 5/8","11 3/4","11 7/8","12","12 1/2","12 3/4","13"};

    String[] size_Europe = {".390",".422",".454",".474",".482",".487","--",".503","--",".520","--",".536",
    		"--",".553","--","--","--",".569","--","--",".585","--",".601","--","--",".618","--","--","--",
    		".634","--","--",".650","--",".666","--",".683","--",".699","--",".716","--",".732","--","--",
    		"--",".748","--","--","--",".764","--","--",".781","--",".797","--","--",".814","--","--","--",
    		"--",".830","--","--",".846",".862","--",".879",};
    
    String[] size_Mexico = {"9.91","10.72","11.53","11.95","12.8","12.37","12.60","12.78","13.00","13.21","13.41",
    		"13.61","13.83","14.05","14.15","14.25","14.36","14.45","14.56","14.65","14.86","15.04","15.27","15.40","15.53",
    		"15.70","15.80","15.90","16","16.10","16.30","16.41","16.51","16.71","16.92","17.13","17.35","17.45","17.75",
    		"17.97","18.19","18.35","18.53","18.61","18.69","18.80","18.89","19.10","19.22","19.31","19.41","19.51","19.62",
    		"19.84","20.2","20.20","20.32","20.44","20.68","20.76","20.85","20.94","21.08","21.18","21.24","21.30","21.49",
    		"21.89","22.10","22.33"};
    
    String[] size_Japan = {"31.1","33.7","36.2","37.5","38.3","38.9","39.6","40.2","40.8","41.5","42.1",
    		"42.7","43.4","44","44.3","44.6","44.9","45.2","45.6","45.9","46.5","47.1","47.8","48.1","48.4",
    		"49","49.3","49.6","50","50.3","50.9","51.3","51.5","52.2","52.8","53.4","54","54.7",
    		"55.3","55.9","56.6","57.2","57.8","58.4","58.4","59","59.1","59.4","59.7","60.0","60.3",
    		"60.6","60.9","61.6","62.2","62.8","63.1","63.5","64.1","64.3","64.7","65","65.3","65.7","66.0",
    		"66.3","66.6","67.9","68.5","69.1"};
    
    String[] size_UK = {"--","--","--","A","A 1/2","B","B 1/2","C","C 1/2","D", "D 1/2","E",
    		"E 1/2","F","F 1/2","--","G","--","G 1/2","H","H 1/2","I","I 1/2","J","--","J 1/2",
    		"K","--","K 1/2","L","--","L 1/2","M","M 1/2","N","N 1/2","O","O 1/2",
    		"P","P 1/2","Q","Q 1/2","--","R","--","R 1/2","--","S","--","S 1/2",
    		"--","T","--","T 1/2","U","U 1/2","V","--","V 1/2","W","--","W 1/2","--","X","--","X 1/2",
    		"Y","Z","Z 1/2","--"};
    
    String[] size_France = {"--","--","--","--","--","--","--","--","--","41 1/2","--","42 3/4",
    		"--","44","--","--","45 1/4","--","--","46 1/2","--","47 3/4","--","49",
    		"--","--","50","--","--","51 3/4","--","--","52 3/4","--","54",
    		"--","55 1/4","--","56 1/2","--","57 3/4","--","--","59","--",
    		"--","--","60 1/4","--","--","--","61 1/2","--","--","62 3/4","--","63",
    		"--","--","65","--","--","--","66 1/4","--","--","67 1/2",
    		"68 3/4","--","--"};
    
    String[] size_International = {"--","--","--","--","--","--","--","--","--","13 1/2",
    		"--","13 3/4","--","14","--","--","--","14 1/2","--","--","15","--","15 1/4","15 1/2",
    		"--","15 3/4","--","--","--","16","--","--", "16 1/2","--","17","--","17 1/4","--",
    		"17 3/4","--","18","--","18 1/2","--","--","--","19","--","--","--","19 1/2",
    		"--","--","20","--","20 1/4","--","--","20 3/4","--","--","--","21","--","--","--",
    		"21 1/4","21 3/4","--","22"};
    
    String[] size_inches = {"--","--","--","--","--","1","--","--","--","2","--","3","--","4","--","--","5","--","6",
    		"--","7","--","8","--","--","9","--","--","10","--","--","--","12","--","13","--","14",
    		"--","15","--","16","--","17","--","--","--","18","--","--","--","19","--","--","20","21",
    		"22","--","--","23","--","--","--","24","--","--","--","25","26","--","27"};
    
    String[] size_Swiss = {"--","--","--","--","--","--","--","--","--","1 1/2","--","2 3/4",
    		"--","4","--","--","5 1/4","--","--","6 1/2","--","7 3/4","--","9","--","--","10","--",
    		"--","11 3/4","--","--","12 3/4","--","14","--","15 1/4","--","16 1/2","--","17 3/4","--","--",
    		"19","--","--","--","20 1/4","--","--","--","21 1/2","--","--","22 3/4","--","23 3/4","--","--",
    		"25","--","--","--","26 1/4","--","--","27 1/2","28 3/4","--","--"};
    
    
    /**
     * Table the size picker currently lists; starts as size_US and is replaced by unitOptions.
     */
    String[] size_unit = size_US;
    
    private int pos = 0;
    /**
     * Index shared by all tables; for example, size 3 reads "1/2" from size_US, ".474" from
     * size_Europe and "11.95" from size_Mexico.
     */
    private int size = 0;
    /**
     * Label of the chosen unit, used as the prefix of both the history entry and the shared text.
     */
    private CharSequence from_unit = units[0];
    private CharSequence sizes = size_unit[0];
	
	//***********************************************************************************************
	//**************************************Class On Create**************************************
	//***********************************************************************************************
 @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        // The theme must be chosen before super.onCreate and setContentView, so the preference is
        // read first.
        Boolean theme_pref = this.getSharedPreferences(PREF_FILE_NAME,
                Context.MODE_PRIVATE).getBoolean("theme_pref", false); 
        if (theme_pref) {
            // FROYO and older get the light theme with a dark action bar; newer versions get the
            // dark Sherlock theme.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) { // below Gingerbread
                setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
            } else {
                setTheme(R.style.Theme_Sherlock);
            }
        }
        super.onCreate(savedInstanceState);
        if (theme_pref) {
            // The dark layout is paired with the dark theme so the view colors match it.
            setContentView(R.layout.clothing_dark);
        } else {
            setContentView(R.layout.clothing);
        }
        
        
        // Converts the action bar title to Bebas Neue
        SpannableString s = new SpannableString("Clothing");
        // The span runs from 0 to s.length(), so the whole title uses the font.
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), 
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);
        
        

first_text = (TextView) findViewById(R.id.Question_text);
third_text = (TextView) findViewById(R.id.upcoming);
size_text = (TextView) findViewById(R.id.TextView05);
value_text = (TextView) findViewById(R.id.image_text);
unit_text = (TextView) findViewById(R.id.TextView02);
// The labels start at units[0] and size_unit[0], matching the initial pos and size of 0.
unit_text.setText(units[0]);
size_text.setText(size_unit[0]);
precision_text = (TextView) findViewById(R.id.TextView03);
placeholder = (TextView) findViewById(R.id.image_placeholder);




first_edit = (EditText) findViewById(R.id.question);
results = (EditText) findViewById(R.id.results);




tlayout = (TableLayout) findViewById(R.id.TableLayout05);


// Opened here and closed in onDestroy; every later query and update in this class needs it open.
mDbHelper = new listDB(this);
mDbHelper.open();



// Gets row id
mRowId = this.getIntent().getExtras().getLong("id");
// The columns are read straight from the cursor as returned, with no moveToFirst here;
// startManagingCursor hands its lifecycle to the activity.
Cursor nCursor = mDbHelper.fetchDeck(mRowId);	
startManagingCursor(nCursor);
// Favorite flag, use count and use name are cached in fields so the menu and convert can update
// them without querying again.
isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));






//******************************************************************
//************************Unit Spinner****************************
//******************************************************************
unit_text.setOnClickListener(new View.OnClickListener() {
	
	

	public void onClick(View v) {
		// Opens the unit picker, which also resets the size and converts.
		unitOptions();
	}
});

//******************************************************************
//************************Size Spinner****************************
//******************************************************************
size_text.setOnClickListener(new View.OnClickListener() {
	

	
	public void onClick(View v) {
		// Opens the size picker over whichever table size_unit currently points to.
		sizeOptions();
	}
});

//******************************************************************
//*****************************Precision******************************
//******************************************************************
precision_text.setOnClickListener(new View.OnClickListener() {
	
	
	public void onClick (View v){
	}
});

//*******************************************************************
//********************************Convert****************************
//*******************************************************************

placeholder.setOnClickListener(new View.OnClickListener() {
	
	

	public void onClick(View v) {
		// Tapping the placeholder runs the first conversion at the current unit and size.
		convert();
	}
});

    }
 
//**********************************End OnCreate**************************************************
	
	

	
	
	
	

	
	
	
	
	
	
	
	
	//***********************************************************************************************
	//*****************************************Conversion********************************************
	//***********************************************************************************************
    
 private void convert(){
	 
	 // Collects one "label: value" line per unit in units order.
	 StringBuilder result = new StringBuilder();  

 	// The case for i pairs units[i] with the same table that unitOptions assigns for that
 	// position, so labels and values stay in step.
 	for (int i = 0; i < units.length; i++){
 	result.append( units[i]+ ": " );
 	
	 switch (i) {

	 case 0: 
		result.append( size_US[size] + "\n");
		break; 
	 
	 case 1: 
		result.append( size_Europe[size] + "\n" );
		break;
		 
	 case 2: 
		 result.append( size_Mexico[size] + "\n" );
			break;
		 
	 case 3: 
		 result.append( size_Japan[size] + "\n" );
			break;
		 
	 case 4: 
		 result.append( size_UK[size] + "\n" );
			break;
		 
	 case 5: 
		result.append( size_France[size] + "\n" );
			break;
		 
	 case 6: 
		 result.append( size_International[size] + "\n" );
			break;
		 
	 case 7: 
		result.append( size_inches[size] + "\n" );
			break;
		 
	 case 8: 
		result.append( size_Swiss[size] + "\n" );
			break;

	 }
 	 
 	}
 	
 	 
	     
	// pushes to the used table
	 	long mytime = System.currentTimeMillis() / 1000; 
	 	// The timestamp is in seconds; ++usenum bumps the field before the call, so every
	 	// conversion, including those from refresh and the pickers, counts as one use.
	 	mDbHelper.updateUsed(mRowId,"times", mytime,++usenum);
	 	
	 	
	 	// Re-reads the row only for its name, and closes this unmanaged cursor at once.
	 	Cursor c = mDbHelper.fetchDeck(mRowId);
		String name = c.getString(c.getColumnIndexOrThrow(listDB.KEY_NAME));
		c.close();
		
		
		// Writes to the history function
	 	mDbHelper.createEvent(name, mytime,from_unit + " size " 
	 			+ size_text.getText().toString() + " equals: \n" + result.toString(), mRowId);
	 	 	 	
	 // After a conversion the placeholder is gone for good, so later conversions come only from
	 // the pickers or refresh.
	 placeholder.setVisibility(TextView.GONE);
	 
	 // The same text that went into the history event is shown in the results box.
	 results.setText(result.toString());
	 
	 results.setVisibility(EditText.VISIBLE);
    }
	//***********************************************************************************************
	//*****************************************Menu**************************************************
	//***********************************************************************************************
	
    // Action bar menu
public boolean onCreateOptionsMenu(Menu menu) {
    // Dark-theme check repeats onCreate so the icons match the theme in use.
    getSupportMenuInflater().inflate(R.menu.card_menu, menu);
    Boolean theme_pref = this.getSharedPreferences(PREF_FILE_NAME,
    Context.MODE_PRIVATE).getBoolean("theme_pref", false);  

    
    if (theme_pref){
    	// Under the dark theme only the refresh and favorite icons are swapped for dark variants.
    	int id = R.id.menu_refresh;
    	menu.findItem(id).setIcon(R.drawable.refresh_dark);
    	int id2 = R.id.menu_fav;
    	menu.findItem(id2).setIcon(R.drawable.bookmark_dark);
    }
    
	return super.onCreateOptionsMenu(menu);
	} 
    
    
	
	
	
	//***********************************************************************************************
	//*****************************************Unit**************************************************
	//***********************************************************************************************
	public void unitOptions(){
		// Single-choice list with -1, so no unit is preselected; a tap applies the choice at once.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Choose...");
			builder.setSingleChoiceItems(units, -1,
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
					int item) {
					// The tapped index is stored both as pos and as its label, and then selects
					// the table in the same order as convert.
					pos = item;
				    from_unit = units[item];
					unit_text.setText(from_unit);
					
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
						 
					 case 6: 
						 size_unit = size_International;
							break;
						 
					 case 7: 
						 size_unit = size_inches;
							break;
						 
					 case 8: 
						 size_unit = size_Swiss;
							break;

					 }
					// The size and its label are reset to the first entry of the new table.
					size = 0;
					size_text.setText(size_unit[0]);
					// Converting right away means a unit change is shown, counted as a use and
					// logged in history.
					convert();
					// Closes the dialog after one pick, since no confirm button is set.
					dialog.cancel();
				}
			});
	    AlertDialog alert = builder.create();
	    alert.show();
			}
	
		
	
	//***********************************************************************************************
	//*****************************************Sizes*************************************************
	//***********************************************************************************************
	public void sizeOptions(){
	// Lists the strings of the current table, so the tapped index is a position that convert then
	// reads from every table.
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(size_unit, -1,
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
				int item) {
				// The index and its label are kept in step so size_text shows the entry convert
				// will report first for this unit.
				size = item;
			    sizes = size_unit[size];
				size_text.setText(sizes);
				// Each size pick converts and logs at once, like a unit pick.
				convert();
				dialog.cancel();
			}
		});
    AlertDialog alert = builder.create();
    alert.show();
		}
	
	
	


		
		  @Override

		    public boolean onOptionsItemSelected(MenuItem item) {
		        // Returns true for handled ids and false otherwise, so the superclass is not
		        // consulted.
		        switch (item.getItemId()) {
		        
		        // Adds or removes from the favorites database 		
		        case R.id.menu_fav:
		            
		            // 0 means not a favorite; the database is updated before the cached flag so
		            // both agree afterward.
		            if (isFavorite == 0) {
		           
		            mDbHelper.updateFav(mRowId, 1);
		            isFavorite = 1;
		            
		    		    Toast.makeText(this,"Added to favorites",
		    		    Toast.LENGTH_SHORT).show();

		            } else {
		    	            
		            mDbHelper.updateFav(mRowId, 0);
		            isFavorite = 0;
		            
		            Toast.makeText(this,"Removed from favorites",
			    		    Toast.LENGTH_SHORT).show();
		            }
		            return true;
		     
		        case R.id.menu_share:
		        	
		        	//** code for sharing information function	        	

		        	Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		    		    intent.setType("text/plain");
		    		    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
		        	
		    		    // Built from the unit label, the shown size and the results box, so it
		    		    // shares the last displayed conversion as the same text as the history
		    		    // entry.
		    		    String share = from_unit+ " size " 
        	 			+ size_text.getText().toString() + " equals: \n" + results.getText().toString(); 		        	    		
		    		    intent.putExtra(android.content.Intent.EXTRA_TEXT, share + "");
		    		    // A chooser lets the user pick which app receives the plain-text share.
		    		    startActivity(Intent.createChooser(intent, "Share..."));
		            return true;
		        
		       case R.id.menu_clear:
		            return true;
		            
		       case R.id.menu_refresh:
		    	   // Refresh re-runs convert with the current choices, which adds another use and
		    	   // another history event.
		    	   convert();
			            return true;
		        default:
		            return false;    
		        }
		    }

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate before the activity is torn down.
        mDbHelper.close();
        super.onDestroy();
    }
}
