/*
 * Lumber size lookup: the user picks a column (nominal inches, actual inches, actual millimetres
 * or weight per foot) and an entry in that column, and the entries at the same position in all
 * four columns are listed together. Four parallel 31-entry arrays share one index, size. The unit
 * dialog swaps which array the size dialog offers and resets size to 0, while the size dialog sets
 * size; both then call convert. Each conversion also raises the row's use count and logs an event
 * through the listDB helper, which onCreate opens and onDestroy closes. The favorite menu item
 * flips a flag kept both in isFavorite and in the database.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.View.OnClickListener;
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

public class lumber_softwood extends SherlockActivity{
	
	private TextView first_text;
	private TextView size_text;
	private TextView unit_text;
	private TextView value_text;
	private EditText first_edit;
	private EditText results;
	private TextView placeholder;
	private TextView second_text;
	private EditText second_edit;
	private TextView third_text;
	private EditText third_edit;
	private TextView undo_button;
	private TextView precision_text;
	private DecimalFormat df;
	private double cnum;
	private TextView date_view;
	private int mDay;
	private int mMonth;
	private int mYear;
	private int mHour;
	private int mMinute;
	private TableLayout tlayout;
	static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private Menu menu;
	/**
	 * Read from the "fav" column in onCreate; the menu treats 0 as not a favorite and any other
	 * value as a favorite.
	 */
	private long isFavorite = 0;
	/**
	 * Taken from the "id" extra of the starting intent; every database call here is made for this
	 * row.
	 */
	private long mRowId;
	private String use_name;
	/**
	 * Local copy of the "used_num" column, raised by one and written back on each conversion.
	 */
	private long usenum;
	private listDB mDbHelper;
	private String PREF_FILE_NAME = "PrefFile";
	String curr;
	
	/**
	 * The pattern groups thousands and keeps at most two decimals, e.g. 1234.567 formats as
	 * "1,234.57".
	 */
	public lumber_softwood() {
	    	this.df = new DecimalFormat("#,##0.##");	    	
	    }
	
	/**
	 * Label order must match the array order in convert and the cases in unitOptions: 0 nominal, 1
	 * inches, 2 millimetres, 3 weight.
	 */
	String[] units = {"Nominal Size (in)", "Actual Size (in)", "Actual Size (mm)", "Weight (lb/ft)"};						
	/**
	 * Index i of this array and of diam_inch, diam_mm and weight describe the same board, so all
	 * four must keep the same length and order.
	 */
	String[] tap_size = {"1 x 1", "1 x 2", "1 x 3", "1 x 4", "1 x 6", "1 x 8", "1 x 10", "1 x 12", 
						"2 x 2", "2 x 3", "2 x 4", "2 x 6", "2 x 8", "2 x 10", "2 x 12", "2 x 14", 
						"3 x 3", "3 x 4", "3 x 6", "3 x 8", "3 x 10", "3 x 12", "3 x 14", "3 x 16", 
						"4 x 4", "4 x 6", "4 x 8", "4 x 10", "4 x 12", "4 x 14", "4 x 16"};
	String[] diam_inch = {"3/4 x 3/4", "3/4 x 1 1/2","3/4 x  2 1/2", "3/4 x 3 1/2", "3/4 x 5 1/2", "3/4 x 7 1/4", 
							"3/4 x 9 1/4", "3/4 x 11 1/4", "1 1/2 x 1 1/2", "1 1/2 x 2 1/2", "1 1/2 x 3 1/2", 
							"1 1/2 x 5 1/2", "1 1/2 x 7 1/4", "1 1/2 x 9 1/4", "1 1/2 x 11 1/4", "1 1/2 x 13 1/4", 
							"2 1/2 x 2 1/2", "2 1/2 x 3 1/2", "2 1/2 x 5 1/2", "2 1/2 x 7 1/4", "2 1/2 x 9 1/4", 
							"2 1/2 x 11 1/4", "2 1/2 x 13 1/4", "2 1/2 x 15 1/4", "3 1/2 x 3 1/2", "3 1/2 x 5 1/2", 
							"3 1/2 x 7 1/4", "3 1/2 x 9 1/4", "3 1/2 x 11 1/4", "3 1/2 x 13 1/4", "3 1/2 x 15 1/4"};
	String[] diam_mm = {"19 x 19", "19 x 38","19 x 64", "19 x 89", "19 x 140", "19 x 184", 
							"19 x 235", "19 x 286", "38 x 38", "38 x 64", "38 x 89", 
							"38 x 140", "38 x 184", "38 x 235", "38 x 286", "38 x 337", 
							"64 x 64", "64 x 89", "64 x 140", "64 x 184", "64 x 235", 
							"64 x 286", "64 x 337", "64 x 387", "89 x 89", "89 x 140", 
							"89 x 184", "89 x 235", "89 x 286", "89 x 337", "89 x 387"};
	/**
	 * Weights are shown as text exactly as written; nothing parses them.
	 */
	String[] weight = {"0.14", "0.27","0.47", "0.64", "1.00", "1.32", "1.69", "2.05",  
							"0.55", "0.94","1.28", "2.00", "2.64", "3.37", "4.10", "4.83", 
							"1.52", "2.13","3.34", "4.41", "5.62", "6.84", "8.05", "9.27",  
							"2.98", "4.68","6.17", "7.78", "9.57", "11.28", "12.98"};

	/**
	 * The array the size dialog lists; unitOptions replaces it when another column is picked.
	 */
	String[] size_curr = tap_size;
	/**
	 * pos is the chosen column in units; size is the row index shared by all four arrays.
	 */
	private int pos = 0, size=0;

	/**
	 * Fields initialize in declaration order, so units and size_curr must stay above these two
	 * lines or they would not yet be set.
	 */
	private CharSequence from_unit = units[0];
	private CharSequence sizes = size_curr[0];
	
	 	@Override
	    protected void onCreate(Bundle savedInstanceState) {
	    	// get the theme
	    	SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    	Boolean theme_pref = settings.getBoolean("theme_pref", false);
	    	// setTheme only takes effect before super.onCreate and setContentView, which is why
	    	// the preference is read first.
	    	if (theme_pref) {
	    		// check SDK version, call correct theme
	    		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) { 
	    			    setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	    			} else {
	    			    setTheme(R.style.Theme_Sherlock);
	    			}
	    	}
	    	
	    	super.onCreate(savedInstanceState);	        

	        // Both layouts must define the same view ids, since the lookups below do not depend on
	        // the theme.
	        if (theme_pref)
	        	setContentView(R.layout.clothing_dark);
	        else
	        	setContentView(R.layout.clothing);
	        
	        SpannableString s = new SpannableString("Lumber");
	        // The span covers the whole title, from index 0 to its length.
	        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	        ActionBar actionBar = getSupportActionBar();					    
	        // Change the title
	        actionBar.setTitle(s);
	        
	        this.first_text = (TextView)findViewById(R.id.Question_text);
	        this.third_text = (TextView)findViewById(R.id.upcoming);	        
	        this.size_text = (TextView)findViewById(R.id.TextView05); 
	        this.value_text = (TextView)findViewById(R.id.image_text);
	        this.unit_text = (TextView)findViewById(R.id.TextView02); unit_text.setText(units[0]);
	        size_text.setText(size_curr[0]);
	        this.precision_text = (TextView)findViewById(R.id.TextView03);
	        this.placeholder = (TextView)findViewById(R.id.image_placeholder);
	        this.first_edit = (EditText)findViewById(R.id.question);
	        this.results= (EditText)findViewById(R.id.results);
	        this.tlayout = (TableLayout)findViewById(R.id.TableLayout05);
	        
	        // The helper stays open for the life of the activity; convert and the favorite menu
	        // use it, and onDestroy closes it.
	        mDbHelper = new listDB(this);
			mDbHelper.open();

			//Get the row id from incoming intent
			mRowId = getIntent().getExtras().getLong("id");
			
			//Get the values for favorites, used number and used name
			Cursor nCursor = mDbHelper.fetchDeck(mRowId);
	        //Let the activity manage the cursor
	    	startManagingCursor(nCursor);
	    	//Get the favorite flag from the incoming cursor
	    	isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
	    	//Get the number of times used
	    	usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
	    	//Get the used name
	    	use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used")); 
	     	    	
	    	// Tapping the column label opens the column picker, and tapping the size label opens
	    	// the picker for the current column.
	    	unit_text.setOnClickListener(new OnClickListener() 
		    {
		        public void onClick(View v)
		        {
		            unitOptions();
				}
		    });
	    	
	    	size_text.setOnClickListener(new OnClickListener() 
		    {
		        public void onClick(View v)
		        {
		            sizeOptions();
				}
		    });
	    	
	    	precision_text.setOnClickListener(new OnClickListener() 
		    {
		        public void onClick(View v)
		        {
		            				
				}
		    });
	    	
	    	// The placeholder runs the first conversion; convert then hides it and shows the
	    	// results box in its place.
	    	placeholder.setOnClickListener(new OnClickListener() 
		    {
		        public void onClick(View v)
		        {
		            convert();
				}
		    });
	          
	    }
	    
	    // convert lumber measurements
		private void convert() 
		    {
			// Example: size 10 gives "Nominal Size (in): 2 x 4", "Actual Size (in): 1 1/2 x 3
			// 1/2", "Actual Size (mm): 38 x 89" and "Weight (lb/ft): 1.28", one per line.
			StringBuilder s = new StringBuilder();
			
			//get all of the units for the chosen measurement
			s.append(units[0] + ": " + tap_size[size] + "\n");
			s.append(units[1] + ": " + diam_inch[size] + "\n");
			s.append(units[2] + ": " + diam_mm[size] + "\n");
			s.append(units[3] + ": " + weight[size] + "\n");
		   
		   
			//Update the number of times used
   		    long timestamp = System.currentTimeMillis()/1000;
			// The timestamp is in whole seconds, because integer division drops the remainder
			// (12,345 ms becomes 12). The pre-increment stores the new count, so 4 becomes 5 both
			// here and in usenum.
			mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
				
   		    //Get the entry's name for the event
   		    Cursor notecursor = mDbHelper.fetchDeck(mRowId);
   		    // A fresh cursor supplies the entry name for the event text; it is closed at once
   		    // because, unlike the onCreate cursor, it is not handed to startManagingCursor.
   		    String note_name_from = notecursor.getString(notecursor.getColumnIndexOrThrow(listDB.KEY_NAME));
   		    notecursor.close();
   		    
   		    //Create an event that reminds you what you've been converting recently
   		    mDbHelper.createEvent(note_name_from, timestamp, from_unit + " size " + size_text.getText().toString() + " equals: \n"+s.toString(), mRowId);
	
		    // show the results
		   placeholder.setVisibility(View.GONE);
		   // The share action reads its text back from this box, so sharing sends whatever the
		   // last conversion wrote.
		   results.setText(s.toString());
		   results.setVisibility(View.VISIBLE);
		    }	
		    	
	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	    	 
	        // Display the menu items
	        MenuInflater inflater = getSupportMenuInflater();
	        inflater.inflate(R.menu.card_menu, menu);	        
	     
	        // get the theme
	    	SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    	// With the dark theme on, the refresh and favorite icons are replaced with their dark
	    	// versions.
	    	Boolean theme_pref = settings.getBoolean("theme_pref", false);
	    	if (theme_pref){
	    		menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
	    		menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);	    		
	    	}
	    	
	        return super.onCreateOptionsMenu(menu);
	    }
	    
	    public void unitOptions() 
	    {
	    final CharSequence[] items = units;
	    //dialog box generator
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");						// set the title of the dialog
	    // -1 opens the list with nothing checked; a tap applies the choice at once, without a
	    // confirm button.
	    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	            pos = item;
	            // from_unit is the first part of both the event text and the shared text.
	            from_unit = units[item];
	        	unit_text.setText(from_unit);

		    	// change which units are used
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
		        	case 3:
		        		size_curr = weight;
		        		break;	
		        	default:
		        		
		        }
				
				// Resetting to the first entry keeps the size label and the converted row in step
				// after the list changes.
				size = 0;
				size_text.setText(size_curr[0]);				

				//run the conversion
	        	convert();
				
	        	// Closes the picker after one tap.
	        	dialog.cancel();
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	    }
	    
	    public void sizeOptions() 
	    {
	    // The list is taken when the dialog opens, so it shows the column that is current at that
	    // moment.
	    final CharSequence[] items = size_curr;
	    //dialog box generator
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");						// set the title of the dialog
	    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	            // The same index picks the row in every array, so choosing "38 x 89" in the
	            // millimetre list shows the 2 x 4 row.
	            size = item;  
	            sizes = size_curr[size];
	            size_text.setText(sizes);	            

		        
		        // run the conversion
		        convert();
				
	        	dialog.cancel();
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	    }
	    
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	   
	    	switch(item.getItemId()) {
	    	case R.id.menu_fav:
				// Each tap flips the stored flag and the local copy together, then confirms with a
				// toast.
				if(isFavorite == 0)
				{					
					mDbHelper.updateFav(mRowId, 1);
					isFavorite = 1;
					Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
				}
				else
				{
					mDbHelper.updateFav(mRowId, 0);
					isFavorite = 0;
					Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.menu_share:
			      Intent sendIntent = new Intent();
			      sendIntent.setAction(Intent.ACTION_SEND);
			      sendIntent.setType("text/plain");
			      sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			      // Example: "Nominal Size (in) size 2 x 4 equals: " followed by the four result
			      // lines.
			      String text = from_unit + " size " + size_text.getText().toString() + " equals: \n"+results.getText().toString();
			      sendIntent.putExtra(Intent.EXTRA_TEXT, text + "");			     
			      startActivity(Intent.createChooser(sendIntent, "Share..."));		
			      break;
			case R.id.menu_refresh:
				convert();
				break;
			case R.id.menu_clear:

				break;
			default:
				// Returning false leaves unknown items to other handlers; true marks the item as
				// handled.
				return false;
	    	}
			return true;
	    }
	    

		
	@Override
	protected void onDestroy() {
		// The helper is closed before the superclass tears the activity down.
		mDbHelper.close();
		super.onDestroy();
	}
}
