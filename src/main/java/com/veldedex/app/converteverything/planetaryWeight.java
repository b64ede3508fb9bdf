/*
 * Shows what a weight entered in pounds or kilograms would be on each of ten bodies, and records
 * every run through the listDB helper. onCreate applies the stored theme, loads the database row
 * named by the intent's "id" extra, and wires up the tap handlers. Four entry points each parse
 * the edit box into cnum and then call convert: the placeholder tap, the unit dialog, the
 * precision dialog and the refresh menu item. convert reads the shared unit and formatting fields,
 * writes a use count and an event row, and swaps the placeholder for the results box.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class planetaryWeight extends SherlockActivity{
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	/**
	 * Use count loaded from the row's "used_num" column; convert increments it before writing it
	 * back, so it stays one ahead of the stored value only between those two steps.
	 */
	private long usenum;
	private EditText first_edit;
        private EditText second_edit;
        private EditText third_edit;
        private EditText results;
        /**
         * Parsed input shared by the parsing handlers, convert and the share action; it keeps its
         * last value after a failed parse or a clear.
         */
        private double cnum;
        private TextView undo_button;
        private TextView unit_text;
        private TextView value_text;
        private TextView convert_text;
        private TextView first_text;
        private TextView second_text;
        private TextView third_text;
        private TextView precision_text;
        private TextView placeholder;
        private TextView date_view;
        private TableLayout tlayout;
        private TableRow trow3;
        ArrayList<Long> myArr = new ArrayList<Long>();
        private int mYear;
		private int mMonth;
		private int mDay;
		private int mHour;
		private int mMinute;
		/**
		 * Opened in onCreate and closed in onDestroy; convert and the favorite toggle both write
		 * through it.
		 */
		private listDB mDbHelper;
	    /**
	     * Row id taken from the intent extras; every database read and write in this class is
	     * keyed by it.
	     */
	    private long mRowId;
	    /**
	     * Holds 0 or 1 and mirrors the row's "fav" column so the menu toggle knows which way to
	     * flip.
	     */
	    private long isFavorite = 0;
	    private Menu menu;
	    private String use_name;
	    /**
	     * Only "Pounds" or "Kilograms" is ever assigned, so convert always fills exactly one of
	     * its two text branches.
	     */
	    private CharSequence from_unit = "Pounds";
	    String curr; 
	    private String PREF_FILE_NAME = "PrefFile";
	    
	    /**
	     * Pattern set by precisionOptions, with optional digits: 1234.5678 gives "1,234.57" and
	     * 2.5 gives "2.5".
	     */
	    private DecimalFormat df = new DecimalFormat("#,##0.##");
	    /**
	     * When false, convert ignores df and prints raw doubles; it starts false to match the "No
	     * formatting" label.
	     */
	    private boolean prec = false;
	    
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
        		
        		//Pull the shared preference from the phone to check if the user want theme or not
        		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        		// With no stored value this defaults to false, giving the light layout and the
        		// default theme.
        		Boolean theme_pref = settings.getBoolean("theme_pref", false);
        		
        		//If true set theme to actionbarsherlock theme
        		if(theme_pref == true)
        		{
        			// Below or at Froyo a light theme with a dark action bar is used instead of
        			// the plain Sherlock theme.
        			int SDK_INT = Build.VERSION.SDK_INT;
        			if (SDK_INT <= Build.VERSION_CODES.FROYO) {
        				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
        			}
        			else {
        				setTheme(R.style.Theme_Sherlock);
        			}
 
        		}
        		
	        	// The theme is set above, before this call and setContentView, so the inflated
	        	// views pick it up.
	        	super.onCreate(savedInstanceState);
	        	//pick the layout matching the theme
	        	
	        	if(theme_pref == true)
        		{
	        		setContentView(R.layout.layout_dark);
        		}
        		else {setContentView(R.layout.layout);} 
	        	
	        	SpannableString s = new SpannableString("Weight");
            	s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
            	ActionBar actionBar = getSupportActionBar();
            	actionBar.setTitle(s); 
	        
	        	trow3 = (TableRow) findViewById(R.id.TableRow03);
	        	// The third input row is hidden, leaving only the single weight box.
	        	trow3.setVisibility(View.GONE);
	        	
	        	first_text = (TextView) findViewById(R.id.Question_text);
	        	third_text = (TextView) findViewById(R.id.upcoming);
	        	value_text = (TextView) findViewById(R.id.image_text);
	        	unit_text = (TextView) findViewById(R.id.TextView02);
	        	convert_text = (TextView) findViewById(R.id.TextView01);
	        	convert_text.setText("Weight");
	        	unit_text.setText("Pounds");
	        	precision_text = (TextView) findViewById(R.id.TextView03);
	        	placeholder = (TextView) findViewById(R.id.image_placeholder);
	        	
	        	first_edit = (EditText) findViewById(R.id.question);
	        	results = (EditText) findViewById(R.id.results);
	        	tlayout = (TableLayout) findViewById(R.id.TableLayout05);
	        	
	        	mDbHelper = new listDB(this);
	            mDbHelper.open();
	        	
	            Bundle extras = getIntent().getExtras(); 
	            // Bundle.getLong returns 0 when the "id" key is absent.
	            mRowId = extras.getLong("id");
	            Cursor nCursor =  mDbHelper.fetchDeck(mRowId);
	            // Lets the activity manage this cursor's lifecycle, so it is not closed here,
	            // unlike the one in convert.
	            startManagingCursor(nCursor);
	            isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
	            usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
	            use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
	            
	            precision_text.setText("No formatting");
	            
	            unit_text.setOnClickListener(new OnClickListener() { 
					   public void onClick(View v) { 
						   
						   unitOptions();
					   } 
					});

		        precision_text.setOnClickListener(new OnClickListener() { 
		    		   public void onClick(View v) { 
		    			   
		    			   precisionOptions();
		    		   } 
		    		});
	            
		        placeholder.setOnClickListener(new OnClickListener() { 
	    		   public void onClick(View v) { 
	    			   
	    			   // Only a truly empty box is rejected here. Whitespace or text that is not a
	    			   // number shows a message instead.
	    			   if(!first_edit.getText().toString().equals(""))
	    			   {
	    				   //split the edit box content by the "/" character into an array
	    				   
	    				   String input = first_edit.getText().toString();
	    				   boolean p;
	    			       try {
	    			       // A slash turns the input into a chained division: "10/4/2" gives 10,
	    			       // then 2.5, then 1.25.
	    			       p = input.contains("/");
	    			       
	    			       if(p == true)
	    			       {
	    			    	   // Split drops trailing empty parts, so "10/" becomes ["10"] and
	    			    	   // gives 10. "/5" has an empty first part, which shows a
	    			    	   // message.
	    			    	   String[] temp = input.split("/");
	    			    	   // Input made only of slashes, such as "/", splits to an empty array
	    			    	   // and is sent to the same message as bad text.
	    			    	   if (temp.length == 0) {
	    			    	       throw new NumberFormatException();
	    			    	   }
	    			    	   

	    			    	   //store each spot in the array as a double
	    			    	   Double[] nums = new Double[temp.length];
	    			    	   for(int i=0;i<temp.length;i++)
	    			    	   {
	    			    		   // A part that is not a number, including an empty one, throws
	    			    		   // here and skips convert entirely.
	    			    		   nums[i] = Double.parseDouble(temp[i]);
	    			    		   
	    			    		   //if its first one just carry over to cnum
	    			    		   if(i==0)
	    			    		   {
	    			    			   cnum = nums[i];
	    			    		   }//else take the previous number store in cnum and divide it by the next number in the array
	    			    		   else 
	    			    		   {
	    			    			   // A zero divisor raises no exception for doubles, so "10/0"
	    			    			   // gives Infinity and convert still runs.
	    			    			   cnum = cnum / nums[i];
	    			    		   }
	    			    	   }
	    			       }//if we didn't get a "/" found, then store edit box value into cnum
	    			       else {cnum = Double.parseDouble(first_edit.getText().toString());}
	    			       convert();
	    			       } catch (NumberFormatException e) {
	    			       	Toast.makeText(planetaryWeight.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    			       }
	    				   // The keyboard is hidden whether or not parsing succeeded.
	    				   InputMethodManager imm =  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
	    				   imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    		   }
	    			   else 
	    			   {Toast.makeText(planetaryWeight.this, "One or more required fields is blank",  
		                        Toast.LENGTH_SHORT).show();}
	    			   
	    		   
	    		   } 
	    		});
	}

    private void convert(){
		
		
		StringBuilder strb = new StringBuilder();
		
		// Each result is the input times a fixed factor: 150 lbs gives 150 × 2.364 = 354.6 for
		// Jupiter.
		double mercury_result = cnum * 0.378;
		double venus_result = cnum * 0.907;
		double mars_result = cnum * 0.377;
		double jupiter_result =  cnum * 2.364;
		double saturn_result = cnum * 0.916;
		double uranus_result = cnum * 0.889;
		double neptune_result = cnum * 1.125;
		double pluto_result = cnum * .067;
		double sun_result = cnum * 27.072;
		double moon_result = cnum * 0.166;
		
		// prec selects between the df pattern and plain Double.toString, which can show long
		// fractions and switches to exponent form at 10^7 and above.
		if(prec == true)
        {
			if(from_unit.equals("Pounds"))
			{
		   	strb.append(df.format(mercury_result) + " lbs on Mercury \n");
			strb.append(df.format(venus_result) + " lbs on Venus \n");
			strb.append(df.format(mars_result) + " lbs on Mars \n");
			strb.append(df.format(jupiter_result) + " lbs on Jupiter \n");
			strb.append(df.format(saturn_result) + " lbs on Saturn \n");
			strb.append(df.format(uranus_result) + " lbs on Uranus \n");
			strb.append(df.format(neptune_result) + " lbs on Neptune \n");
			strb.append(df.format(pluto_result) + " lbs on Pluto(Dwarf Planet) \n");
			strb.append(df.format(sun_result) + " lbs on the Sun \n");
			strb.append(df.format(moon_result) + " lbs on the Moon");
			}
			if(from_unit.equals("Kilograms"))
			{
			strb.append(df.format(mercury_result) + " kgs on Mercury \n");
			strb.append(df.format(venus_result) + " kgs on Venus \n");
			strb.append(df.format(mars_result) + " kgs on Mars \n");
			strb.append(df.format(jupiter_result) + " kgs on Jupiter \n");
			strb.append(df.format(saturn_result) + " kgs on Saturn \n");
			strb.append(df.format(uranus_result) + " kgs on Uranus \n");
			strb.append(df.format(neptune_result) + " kgs on Neptune \n");
			strb.append(df.format(pluto_result) + " kgs on Pluto(Dwarf Planet) \n");
			strb.append(df.format(sun_result) + " kgs on the Sun \n");
			strb.append(df.format(moon_result) + " kgs on the Moon");
			}
		}
		else
		{
			if(from_unit.equals("Pounds"))
			{
		   	strb.append(mercury_result + " lbs on Mercury \n");
			strb.append(venus_result + " lbs on Venus \n");
			strb.append(mars_result + " lbs on Mars \n");
			strb.append(jupiter_result + " lbs on Jupiter \n");
			strb.append(saturn_result + " lbs on Saturn \n");
			strb.append(uranus_result + " lbs on Uranus \n");
			strb.append(neptune_result + " lbs on Neptune \n");
			strb.append(pluto_result + " lbs on Pluto(Dwarf Planet) \n");
			strb.append(sun_result + " lbs on the Sun \n");
			strb.append(moon_result + " lbs on the Moon");
			}
			if(from_unit.equals("Kilograms"))
			{
			strb.append(mercury_result + " kgs on Mercury \n");
			strb.append(venus_result + " kgs on Venus \n");
			strb.append(mars_result + " kgs on Mars \n");
			strb.append(jupiter_result + " kgs on Jupiter \n");
			strb.append(saturn_result + " kgs on Saturn \n");
			strb.append(uranus_result + " kgs on Uranus \n");
			strb.append(neptune_result + " kgs on Neptune \n");
			strb.append(pluto_result + " kgs on Pluto(Dwarf Planet) \n");
			strb.append(sun_result + " kgs on the Sun \n");
			strb.append(moon_result + " kgs on the Moon");
			}
		}
		
		//get time and add an event for this calculation
		long unixTime = System.currentTimeMillis() / 1000L;
       
        //add calculation to database
        mDbHelper.updateUsed(mRowId, "times", unixTime, ++usenum);
        // The row is fetched again to get its name for the event; this cursor is closed right
        // after because it is not managed.
        Cursor note =  mDbHelper.fetchDeck(mRowId);
        String name = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
        note.close();
        
        // The event text uses the raw box contents, not cnum, so "10/4" is logged as typed.
        mDbHelper.createEvent(name, unixTime, first_edit.getText().toString() + " years equals:\n" + strb.toString(), mRowId);
        
        // Hiding the placeholder and showing results is undone only by the clear menu item.
        placeholder.setVisibility(View.GONE);
        results.setText(strb.toString());
        results.setVisibility(View.VISIBLE);
        
    }
	
    /**
     * Reads the theme flag again so the refresh and bookmark icons match the dark layout.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.card_menu, menu);
        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
        if(theme_pref == true)
        {
        	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
        	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
        }
        return super.onCreateOptionsMenu(menu);
    }
	
	/**
	 * Lets the user pick the unit label; the factors in convert are the same for both units, so
	 * only the wording changes.
	 */
	public void unitOptions()
    {
		final CharSequence[] items = {"Pounds", "Kilograms"};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// Passing -1 shows the list with nothing checked each time.
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		        from_unit = items[item];
		        unit_text.setText(from_unit);
		        // A single tap both picks the item and closes the dialog.
		        dialog.cancel();
		        
		        // Unlike the placeholder tap, an empty box here just updates the label with no
		        // message.
		        if(!first_edit.getText().toString().equals(""))
  			   {
		        //split the edit box content by the "/" character into an array
		        
		        String input = first_edit.getText().toString();
			    boolean p;
			    try {
			    p = input.contains("/");
			       
			    if(p == true)
			    {
			    	String[] temp = input.split("/");    	   
			    	if (temp.length == 0) {
			    		throw new NumberFormatException();
			    	}

		    	   //store each spot in the array as a double
		    	   Double[] nums = new Double[temp.length];
		    	   for(int i=0;i<temp.length;i++)
		    	   {
		    		   nums[i] = Double.parseDouble(temp[i]);
		    		   
		    		   //if its first one just carry over to cnum
		    		   if(i==0)
		    		   {
		    			   cnum = nums[i];
		    		   }//else take the previous number store in cnum and divide it by the next number in the array
		    		   else 
		    		   {
		    			   cnum = cnum / nums[i];
		    		   }
		    	   }
			       }//if we didn't get a "/" found, then store edit box value into cnum
			       else {cnum = Double.parseDouble(first_edit.getText().toString());}
			       convert();
			    } catch (NumberFormatException e) {
			    	Toast.makeText(planetaryWeight.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
			    }
				   InputMethodManager imm =  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
				   imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
  			   }
		        
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
    }
	
	/**
	 * Each list index maps to a df pattern with that many optional decimal digits; index 0 only
	 * clears prec and leaves df unchanged.
	 */
	public void precisionOptions()
    {
		final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		        precision_text.setText(items[item]);
		        // The checks are separate ifs, but each index matches only one of them.
		        if(item == 0)
		        {
		        	prec = false;
		        }
		        if(item == 1)
		        {
		        	prec = true;
		        	df = new DecimalFormat("#,##0.##");
		        }
		        if(item == 2)
		        {
		        	prec = true;
		        	df = new DecimalFormat("#,##0.###");
		        }
		        if(item == 3)
		        {
		        	prec = true;
		        	df = new DecimalFormat("#,##0.####");
		        }
		        if(item == 4)
		        {
		        	prec = true;
		        	df = new DecimalFormat("#,##0.#####");
		        }		        
		        if(item == 5)
		        {
		        	prec = true;
		        	df = new DecimalFormat("#,##0.######");
		        }
		        if(item == 6)
		        {
		        	prec = true;
		        	df = new DecimalFormat("#,##0.#######");
		        }
		        if(item == 7)
		        {
		        	prec = true;
		        	df = new DecimalFormat("#,##0.########");
		        }
		        if(item == 8)
		        {
		        	prec = true;
		        	df = new DecimalFormat("#,##0.#########");
		        }
		        if(item == 9)
		        {
		        	prec = true;
		        	df = new DecimalFormat("#,##0.##########");
		        }
		        if(item == 10)
		        {
		        	prec = true;
		        	// Index 10 gives 15 digits, index 11 gives 20 and index 12 gives 50.
		        	df = new DecimalFormat("#,##0.###############");
		        }
				if(item == 11)
		        {
		        	prec = true;
		        	df = new DecimalFormat("#,##0.####################");
		        }
				if(item == 12)
		        {
		        	prec = true;
		        	df = new DecimalFormat("#,##0.##################################################");
		        }
		        // The dialog closes before the re-run, so the results update with the newly chosen
		        // format.
		        dialog.cancel();
		        
		        if(!first_edit.getText().toString().equals(""))
 			   {
		        //split the edit box content by the "/" character into an array
		        
		        String input = first_edit.getText().toString();
			    boolean p;
			    try {
			    p = input.contains("/");
			       
			    if(p == true)
			    {
			    	String[] temp = input.split("/");    	   
			    	if (temp.length == 0) {
			    		throw new NumberFormatException();
			    	}

		    	   //store each spot in the array as a double
		    	   Double[] nums = new Double[temp.length];
		    	   for(int i=0;i<temp.length;i++)
		    	   {
		    		   nums[i] = Double.parseDouble(temp[i]);
		    		   
		    		   //if its first one just carry over to cnum
		    		   if(i==0)
		    		   {
		    			   cnum = nums[i];
		    		   }//else take the previous number store in cnum and divide it by the next number in the array
		    		   else 
		    		   {
		    			   cnum = cnum / nums[i];
		    		   }
		    	   }
			       }//if we didn't get a "/" found, then store edit box value into cnum
			       else {cnum = Double.parseDouble(first_edit.getText().toString());}
			       convert();
			    } catch (NumberFormatException e) {
			    	Toast.makeText(planetaryWeight.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
			    }
				   InputMethodManager imm =  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
				   imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
 			   }
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
    }
	
	    /**
	     * Returns true for the four ids handled here and false for any other, which leaves those
	     * to the default handling.
	     */
	    public boolean onOptionsItemSelected(MenuItem item) {
	    	boolean handled = false;
	        
	        switch (item.getItemId()) {
	        case R.id.menu_refresh:
	        	
	        	// Refresh repeats the placeholder-tap parsing, including the blank-field message.
	        	if(!first_edit.getText().toString().equals(""))
    			   {
    				   //split the edit box content by the "/" character into an array
    				   
    				   String input = first_edit.getText().toString();
    				   boolean p;
    			       try {
    			       p = input.contains("/");
    			       
    			       if(p == true)
    			       {
    			    	   String[] temp = input.split("/");
    			    	   if (temp.length == 0) {
    			    	       throw new NumberFormatException();
    			    	   }
    			    	   

    			    	   //store each spot in the array as a double
    			    	   Double[] nums = new Double[temp.length];
    			    	   for(int i=0;i<temp.length;i++)
    			    	   {
    			    		   nums[i] = Double.parseDouble(temp[i]);
    			    		   
    			    		   //if its first one just carry over to cnum
    			    		   if(i==0)
    			    		   {
    			    			   cnum = nums[i];
    			    		   }//else take the previous number store in cnum and divide it by the next number in the array
    			    		   else 
    			    		   {
    			    			   cnum = cnum / nums[i];
    			    		   }
    			    	   }
    			       }//if we didn't get a "/" found, then store edit box value into cnum
    			       else {cnum = Double.parseDouble(first_edit.getText().toString());}
    			       convert();
    			       } catch (NumberFormatException e) {
    			       	Toast.makeText(planetaryWeight.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    			       }
    				   InputMethodManager imm =  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
    				   imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    			   }
    			   else 
    			   {Toast.makeText(planetaryWeight.this, "One or more required fields is blank",  
	                        Toast.LENGTH_SHORT).show();}
	        	
	        	handled = true;
	        break;
	        case R.id.menu_fav:
	        	
	        	// Writes the flipped value to the database first, then updates the local copy.
	        	if(isFavorite == 0)
	        	{
	        		mDbHelper.updateFav(mRowId, 1L);
	        		isFavorite = 1;
	        		Toast.makeText(planetaryWeight.this, "Added to favorites",  
	                        Toast.LENGTH_SHORT).show();
	        	}
	        	else {
	        		mDbHelper.updateFav(mRowId, 0L);
	        		isFavorite = 0;
	        		Toast.makeText(planetaryWeight.this, "Removed from favorites",  
	                        Toast.LENGTH_SHORT).show();
	        	}
        		
	        	handled = true;
	        break;
	        
	        // Clearing resets the views only; cnum, the unit and the format are kept for the next
	        // run.
	        case R.id.menu_clear:
	        	   
	        	//clear all text
	        	first_edit.setText("");
	        	results.setText("");
	        	results.setVisibility(View.GONE);
	        	placeholder.setVisibility(View.VISIBLE);
	        	
	        	handled = true;
	        break;
	        
	        case R.id.menu_share:
	        	   
    			Intent share = new Intent(android.content.Intent.ACTION_SEND);
    			share.setType("text/plain");
    			share.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
    			String grades2 = "";
    			// The shared number always goes through df, even with prec false, so it uses
    			// whichever pattern was last chosen, or two decimals by default.
    			share.putExtra(Intent.EXTRA_TEXT,grades2 + df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString() );
    			startActivity(Intent.createChooser(share, "Share..."));
    			handled = true;
	    	break;
			
	        }
			return handled;
	    }
	
	@Override
	protected void onDestroy() {
		// The helper is closed before the superclass teardown, after which no handler here can use
		// it.
		mDbHelper.close();
		super.onDestroy();
	}
}
