/*
 * Men's coat size lookup across four regions: the user picks a region and a size from that
 * region's list, and the sizes at the same position in all four lists are shown together. Four
 * nine-entry arrays share the index size. The region dialog swaps which list the size dialog
 * offers and resets size to 0, while the size dialog sets size; both then call convert. Each
 * conversion also raises the row's use count and logs an event through the listDB helper, which is
 * opened in onCreate and closed in onDestroy. The favorite menu item flips a flag kept both in
 * isFavorite and in the database.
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

public class mens_coats extends SherlockActivity{
	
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
	 * Loaded from the "fav" column in onCreate; the menu treats 0 as not a favorite and any other
	 * value as a favorite.
	 */
	private long isFavorite = 0;
	private long mRowId;
	private String use_name;
	/**
	 * Local copy of "used_num", raised by one and written back on each conversion.
	 */
	private long usenum;
	private listDB mDbHelper;
	private String PREF_FILE_NAME = "PrefFile";
	String curr;
	
	public mens_coats() {
	    	this.df = new DecimalFormat("#,##0.##");	    	
	    }
	
	/**
	 * Index i pairs with a size array in convert and in unitOptions: 0 size_US, 1 size_Europe, 2
	 * size_Mexico, 3 size_Japan.
	 */
	String[] units = {"U.S.(American)", "U.K.(British)", "Continental, Europe", "Japan"};						
	/**
	 * All four arrays hold nine entries, and a given index means the same coat in each. The
	 * trailing commas in size_Europe and size_Japan add no extra element.
	 */
	String[] size_US = {"32", "34", "36", "38", "40", "42", "44", "46", "48"};
	String[] size_Europe = {"32", "34", "36", "38", "40", "42", "44", "46", "48",};
	String[] size_Mexico = {"42", "44", "46", "48", "50", "52", "54", "56", "58"};
	/**
	 * Entries are shown as written, "--" included.
	 */
	String[] size_Japan = {"--", "S", "--", "M", "L", "--", "LL", "--", "--",};

	/**
	 * The list the size dialog offers; unitOptions replaces it when a region is picked.
	 */
	String[] size_unit = size_US;
	private int pos = 0, size=0;

	/**
	 * These initializers read units and size_unit, so those fields must stay declared above them.
	 */
	private CharSequence from_unit = units[0];
	private CharSequence sizes = size_unit[0];

	@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        // get the theme
	    	SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    	Boolean theme_pref = settings.getBoolean("theme_pref", false);
	    	// The theme has to be set before super.onCreate and setContentView to take effect.
	    	if (theme_pref) {
	    		// check SDK version, call correct theme
	    		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) { 
	    			    setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	    			} else {
	    			    setTheme(R.style.Theme_Sherlock);
	    			}
	    	}
	    	
	    	super.onCreate(savedInstanceState);	        

	        if (theme_pref)
	        	setContentView(R.layout.clothing_dark);
	        else
	        	setContentView(R.layout.clothing);
	        
	        // The custom font span covers the whole title text.
	        SpannableString s = new SpannableString("Clothing");
	        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	        ActionBar actionBar = getSupportActionBar();					    
	        // Change the title
	        actionBar.setTitle(s);
	        
	        this.first_text = (TextView)findViewById(R.id.Question_text);
	        this.third_text = (TextView)findViewById(R.id.upcoming);
	        this.size_text = (TextView)findViewById(R.id.TextView05); 
	        this.value_text = (TextView)findViewById(R.id.image_text);
	        this.unit_text = (TextView)findViewById(R.id.TextView02); unit_text.setText(units[0]);
	        size_text.setText(size_unit[0]);
	        this.precision_text = (TextView)findViewById(R.id.TextView03);
	        this.placeholder = (TextView)findViewById(R.id.image_placeholder);
	        this.first_edit = (EditText)findViewById(R.id.question);
	        this.results= (EditText)findViewById(R.id.results);
	        this.tlayout = (TableLayout)findViewById(R.id.TableLayout05);
	        
	        // Opened once here and used by convert and the favorite menu until onDestroy closes
	        // it.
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
	    	
	    	// Tapping the placeholder runs the first conversion, which hides it and shows the
	    	// results box.
	    	placeholder.setOnClickListener(new OnClickListener() 
		    {
		        public void onClick(View v)
		        {
		            convert();
				}
		    });
	        
	    }
	    
	    
	 // convert clothing measurements
		private void convert() 
		    {
			// Example: size 3 gives "U.S.(American): 38", "U.K.(British): 38", "Continental,
			// Europe: 48" and "Japan: M", one per line.
			StringBuilder s = new StringBuilder();
			
		    // add conversions one at a time
		 	for(int i = 0; i < units.length; i++)
		 	{
		 		s.append(units[i] + ": ");
		 		
		 		// convert for the correct unit
		 		switch(i) 
    		    {
		 			case 0:
		 				s.append(size_US[size] + "\n");
		 				break;
		 			case 1:
		 				s.append(size_Europe[size] + "\n");
		 				break;
		 			case 2:
		 				s.append(size_Mexico[size] + "\n");
		 				break;
		 			case 3:
		 				s.append(size_Japan[size] + "\n");
		 				break;
		 			// With four labels in units, i only runs from 0 to 3, so this branch is not
		 			// reached.
		 			default:
		 				
    		    }
		 		
		 	}
		 	
		   
		   
			//Update the number of times used
   		    long timestamp = System.currentTimeMillis()/1000;
			// The timestamp is whole seconds (integer division by 1000), and the pre-increment
			// writes the new count, e.g. 7 becomes 8.
			mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
				
   		    //Get the entry's name for the event
   		    Cursor notecursor = mDbHelper.fetchDeck(mRowId);
   		    // The entry name comes from a new cursor that is closed right away, because it is not
   		    // managed by the activity.
   		    String note_name_from = notecursor.getString(notecursor.getColumnIndexOrThrow(listDB.KEY_NAME));
   		    notecursor.close();
   		    
   		    //Create an event that reminds you what you've been converting recently
   		    mDbHelper.createEvent(note_name_from, timestamp, from_unit + " size " + size_text.getText().toString() + " equals: \n"+s.toString(), mRowId);
	
		    // show the results
		   placeholder.setVisibility(View.GONE);
		   // The share action reads this text back later.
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
	    	// With the dark theme on, the refresh and favorite icons are replaced with dark ones.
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
	    // Nothing is checked at first (-1), and a tap applies at once and closes the dialog.
	    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	            pos = item;
	            from_unit = units[item];
	        	unit_text.setText(from_unit);

		    	// change which units are used
	        	switch(pos)
	        	{
		        	case 0:
		        		// After a region change, the size picker lists that region's labels, but
		        		// they share the same index.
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
		        	default:
		        		
		        }
				
				// Starting at the first entry keeps the size label and the shown row in step.
				size = 0;
				size_text.setText(size_unit[0]);				

				//run the conversion
	        	convert();
				
	        	dialog.cancel();
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	    }
	    
	    public void sizeOptions() 
	    {
	    // The dialog lists the region's array as it stands when opened.
	    final CharSequence[] items = size_unit;
	    //dialog box generator
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");						// set the title of the dialog
	    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	            // One index selects the row in all four arrays, so picking "50" from the index-2
	            // list gives the U.S. 40 row.
	            size = item;  
	            sizes = size_unit[size];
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
				// The database flag and the local copy are flipped together, so repeated taps
				// alternate.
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
			      // The shared text joins the region label, the size label and the last results,
			      // e.g. "U.S.(American) size 38 equals: ".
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
				// Unknown items return false so other handlers can take them.
				return false;
	    	}
			return true;
	    }
		
	@Override
	protected void onDestroy() {
		// The database helper is closed before the superclass finishes destroying the activity.
		mDbHelper.close();
		super.onDestroy();
	}
}
