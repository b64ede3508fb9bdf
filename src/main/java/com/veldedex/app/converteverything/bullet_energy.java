/*
 * Computes a bullet's kinetic energy from a typed weight and velocity, shows it in foot-pounds and
 * joules along with weight times velocity over 1000, and logs each completed result through
 * listDB. onCreate binds the views, reads the record's favorite flag, use count and name, and
 * wires the go button and the option labels to dialogs. Each dialog stores its choice in a pos
 * field, re-parses the input fields and calls convert when the required fields are filled. convert
 * reads the weight from edit_months and the velocity from edit5, normalizes them to grains and
 * ft/s, applies the chosen loss percentage, then bumps the use count and writes an event row.
 * mDbHelper is opened in onCreate and closed in onDestroy, so every database call falls between
 * those two.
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
import java.util.Date;

/**
 * All input state lives in fields that onCreate, convert, the dialog handlers and the menu handler
 * share, so a choice made in one dialog stays in effect for every later conversion.
 */
public class bullet_energy extends SherlockActivity{

	
	   ArrayList<Long> myArr = new ArrayList<Long>();
	   	private EditText results;
	   	private EditText edit_days;
	   	private EditText edit_months;
	   	private EditText edit_years;
	   	private EditText edit_weeks;
	   	private int days = 0;
	   	private int weeks = 0;
	   	private int months = 0;
	   	private int years = 0;
	   	/**
	   	 * Mirrors the record's "fav" column as 0 or 1; the favorite menu item flips it and writes
	   	 * the new value with updateFav, so the local copy and the stored value move together.
	   	 */
	   	private long isFavorite = 0;

	   	/**
	   	 * Opened in onCreate and closed in onDestroy; fetchDeck, updateUsed, createEvent and
	   	 * updateFav all rely on it being open.
	   	 */
	   	private listDB mDbHelper;
		private EditText edit5;
		private TextView first_text;
		private TextView second_text;
		private TextView third_text;
		private TableRow trow2;
		private TableRow trow3;
		private TextView precision_text;
		private TableRow precisionrow;
		private TextView value_text;
		private TextView placeholder;
		

		private String PREF_FILE_NAME = "PrefFile";
		private TextView unit_text;
		private String use_name;
		/**
		 * Loaded from the "used_num" column; convert pre-increments it before writing, so each
		 * completed conversion raises the stored count by one, starting from the loaded value plus
		 * one.
		 */
		private long usenum;
		/**
		 * After parsing, cnum2 holds the velocity and cnum3 the weight used by convert; a field
		 * that is left empty does not reset its value, so the last parsed number stays in place.
		 */
		private double cnum;
		private double cnum2;
		private double cnum3;
		private double cnum4;
		private double cnum5;
		String curr;
		private EditText second_edit;
		private TextView first_edit;
		private TextView date_view;
		private EditText third_edit;
		private TextView t1;
		private TextView presText;
		private TableRow trow4;
		private TableRow trow5;

		private TextView t2;
		private TextView t3;
		private TextView text1;
		private TextView text3;
		private TextView text2;
		private TextView text4;
		private TextView text6;
		private TextView undo_button;
		private Menu menu;
		private int i1;
		/**
		 * Defaults to at most two decimal places; precisionOptions swaps in a pattern with more
		 * optional digits.
		 */
		private DecimalFormat df = new DecimalFormat("#,##0.##");
		String[] units = new String[] {};
		double[] film_values = new double[] {};
		private TableLayout tlayout;
		private long start_date;
		/**
		 * Index 0 means the weight is already in grains; pos1 holds the chosen index, and convert
		 * rescales the weight only when pos1 is 1.
		 */
		String[] focal_length = new String[] {"grains", "grams"};
		String[] fstop = new String[31];
		/**
		 * Index 0 means ft/s; pos2 holds the chosen index, and convert rescales the velocity only
		 * when pos2 is 1.
		 */
		String[] fstop_values = new String[] {"ft/s", "m/s"};
		/**
		 * Each entry is parsed by convert after its "%" is stripped, so "0%" leaves the energy
		 * unchanged and "60%" keeps 40 percent of it.
		 */
		String[] eloss = new String[] {"0%", "20%", "30%", "40%", "50%", "60%"};
		/**
		 * All start at 0, so the first conversion uses grains, ft/s and 0% loss, which match the
		 * labels onCreate sets from these same indexes.
		 */
		private int pos = 0;
		private int pos1 = 0;
		private int pos2 = 0;
		private int pos3 = 0;

		
	    static final int DATE_DIALOG_ID = 0;
	    static final int TIME_DIALOG_ID = 1;

	    private int mYear;
	    private int mMonth;
	    private int mDay;
	    private int mHour;
	    private int mMinute;
		/**
		 * Id of the record this screen works on, taken from the launching intent; every database
		 * read and write in this class is keyed by it.
		 */
		private long mRowId;

	   	 /**
	   	  * The theme must be set before super.onCreate and setContentView so that it takes effect
	   	  * when the layout is inflated.
	   	  */
	   	 @Override 
	   	    protected void onCreate(Bundle savedInstanceState) { 
	   	     Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
	   	        
	   	 if(theme_pref) {

	   	    // On API level 8 and below the dark preference uses the light theme with a dark action
	   	    // bar; newer devices get the full dark Sherlock theme.
	   	    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
			this.setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	   	    } else {
	   	    	setTheme(R.style.Theme_Sherlock);
	   	  
	   	    }
	   	 } 
	   	        super.onCreate(savedInstanceState);

	   	        // The dark preference also picks a separate dark layout, so both layouts must
	   	        // define every id looked up below.
	   	        if(theme_pref) {
	   	        	setContentView(R.layout.battery_dark);  
	   	        } else {
	   	            setContentView(R.layout.battery);  
	   	        }
	   	        
	   	    	// The span covers the whole title text, from 0 to its length, so the custom
	   	    	// typeface applies to every letter.
	   	    	SpannableString s = new SpannableString("Bullet");
	   	        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
	   	                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

	   	        // Update the action bar title with the TypefaceSpan instance
	   	        ActionBar actionBar = getSupportActionBar();
	   	        actionBar.setTitle(s);
	   	    			     		    
	   	     	first_text = (TextView) findViewById(R.id.Question_text);
	   	     	   	
	   	     	first_text.setText("Camera, film format, or circle of confusion");
	   	     	  	     	
	   	     	third_text = (TextView) findViewById(R.id.upcoming);
	   	     	value_text = (TextView) findViewById(R.id.image_text);

	   	     	unit_text = (TextView) findViewById(R.id.TextView02);
	   	     	   	    
	   	     	text3 = (TextView) findViewById(R.id.TextView05);
	   	     	text3.setText("Energy Loss");
	   	     	
	   	     	text4 = (TextView) findViewById(R.id.TextView04);
	   	     	
	   	     	text6 = (TextView) findViewById(R.id.TextView03);
	   	     	
	   	     	
	   	     	presText = (TextView) findViewById(R.id.TextView08);
	   	     	
	   	     	t1 = (TextView) findViewById(R.id.TextView09);
	   	     	
	   	     	t2 = (TextView) findViewById(R.id.TextView10);
	   	     	
	   	     	t3 = (TextView) findViewById(R.id.TextView11);
	   	     	
	   	     	// The labels are filled from the current pos indexes so the text shown always
	   	     	// matches the units convert will assume.
	   	     	t1.setText(focal_length[pos1]);
	   	     	
	   	     	t2.setText(fstop_values[pos2]);
	   	     	
	   	     	t3.setText(eloss[pos3]);

	   	     	
   	     		precision_text = (TextView) findViewById(R.id.TextView03);
   	     		text1 = (TextView) findViewById(R.id.TextView01);
   	     		text2 = (TextView) findViewById(R.id.TextView06);

   	     		trow4 = (TableRow) findViewById(R.id.TableRow03);
   	     		trow3 = (TableRow) findViewById(R.id.TableRow12);
   	     		trow2 = (TableRow) findViewById(R.id.TableRow02);
   	     		trow5 = (TableRow) findViewById(R.id.TableRow05);
   	     		trow5.setVisibility(View.GONE);
   	     		
   	     		precisionrow = (TableRow) findViewById(R.id.TableRow19);
   	     		placeholder	 = (TextView) findViewById(R.id.image_placeholder);

	   	     	 
	   	     	 first_edit = (TextView) findViewById(R.id.TextDate);

	   	     	 results = (EditText) findViewById(R.id.results);
	   	     	 
	   	     	 edit_days = (EditText) findViewById(R.id.EditText04);
	   	     	 
	   	     	 edit_weeks = (EditText) findViewById(R.id.EditText03);
	   	     	 
	   	     	 edit_months = (EditText) findViewById(R.id.EditText02);
	   	     	 
	   	     	 edit_years = (EditText) findViewById(R.id.EditText01);
	   	     	 
	   	     	 edit5 = (EditText) findViewById(R.id.EditText05);

	   	     	text2.setText("Enter the values below:");
	   	     	
	   	     	precision_text.setText("");
	   	     	unit_text.setText("");
	   	     	
	   	     	text1.setText("Weight");
	   	     	text4.setText("Velocity");

	   	     	 trow3.setVisibility(View.VISIBLE);
	   	     	trow2.setVisibility(View.VISIBLE);
	   			precisionrow.setVisibility(View.GONE);

	   			trow4.setVisibility(View.VISIBLE);
	   	     	 trow5.setVisibility(View.GONE);

	   	     	 tlayout = (TableLayout) findViewById(R.id.TableLayout05);
	   	     	 // The helper has to be open before fetchDeck runs a few lines below.
	   	     	 mDbHelper = new listDB(this);
	   	     	 mDbHelper.open();

	   	         // The "id" extra picks the record; its favorite flag, use count and use name are
	   	         // read once here and then kept in fields.
	   	         Bundle extras = getIntent().getExtras(); 
	   	         mRowId = extras.getLong("id");
	   	     	 Cursor nCursor = mDbHelper.fetchDeck(mRowId);
	   		     // Handing the cursor to the activity lets the framework manage its lifecycle
	   		     // along with the screen.
	   		     startManagingCursor(nCursor);

	   		     
	   		     // Column names are looked up with getColumnIndexOrThrow, so a missing column
	   		     // raises an exception instead of reading a wrong index.
	   		     isFavorite = nCursor.getLong(
	 			      nCursor.getColumnIndexOrThrow("fav"));
	   		     
	   		     usenum = nCursor.getLong(
	 			      nCursor.getColumnIndexOrThrow("used_num"));
	   		     
	   		     use_name = nCursor.getString(
		 			      nCursor.getColumnIndexOrThrow("used"));
	   		     			
	   	     	// Tapping the date text opens the unit chooser; the other labels open their own
	   	     	// dialogs below.
	   	     	first_edit.setOnClickListener(new View.OnClickListener() {
	   		        @Override  
	   		        public void onClick(View v) {
	   		        	
	   		        	unitOptions();

	   		          }  

	   			  });   	
		
	   		 	presText.setOnClickListener(new View.OnClickListener() {
	   		        @Override  
	   		        public void onClick(View v) {
	   		        	precisionOptions();
	   		        	}  
	   			  });   
		
	   		 	t1.setOnClickListener(new View.OnClickListener() {
	   		        @Override  
	   		        public void onClick(View v) {
	   		        	focalOptions();
	   		        	}  
	   			  });   
		
	   		 	t2.setOnClickListener(new View.OnClickListener() {
	   		        @Override  
	   		        public void onClick(View v) {
	   		        	fstopOptions();
	   		        	}  
	   			  });  
		
	   		 	t3.setOnClickListener(new View.OnClickListener() {
	   		        @Override  
	   		        public void onClick(View v) {
	   		        	elossOptions();
	   		        	}  
	   			  });   	
		    		    
	   		// go button
	    	
		    placeholder.setOnClickListener(new View.OnClickListener() {
		        @Override  
		        public void onClick(View v) {
		    	      	   
		        	// Both the velocity field (edit5) and the weight field (edit_months) must be
		        	// non-empty; otherwise only a toast is shown and nothing is computed or
		        	// logged.
		        	if(edit5.getText().toString().equals("") || edit_months.getText().toString().equals("")) {
		        		
		    			Toast.makeText(bullet_energy.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		   	
		        	} else {
		   					   					    	
			    	 // The keyboard is hidden after the result appears, using first_edit's window
			    	 // token since any view in the window will do.
			    	 convert();
				        InputMethodManager imm = (InputMethodManager)getSystemService(
	    		    		      Context.INPUT_METHOD_SERVICE);
	    		    		    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		        	}
	        	

		        }  
		    });
		  
	   	    			    	    	
	   	    }
	   	   	
	   	   /**
	   	    * Parses both fields, normalizes the units, computes the energies, shows them in
	   	    * results and then logs the run. The database writes come after the display, so a parse
	   	    * failure returns early and leaves the previous result, the use count and the event log
	   	    * untouched.
	   	    */
	   	   private void convert() {
	   	   		
   try {
   // edit5 supplies the velocity and ends up in cnum2.
   if(!edit5.getText().toString().equals("")  ) {
	   String s = edit5.getText().toString();
	// Text with slashes is read as a chain of divisions from left to right: "3/4" gives 0.75 and
	// "1/2/4" gives 0.125. A non-numeric part, including an empty leading part as in "/4", shows a
	// message instead of a result. A trailing slash is ignored because split drops trailing empty
	// strings. Dividing by zero gives Infinity.
	boolean p = s.contains("/");
	if(p) {
        String[] parts = s.split("/");
        if (parts.length == 0) {
            throw new NumberFormatException();
        }
        Double[] deci = new Double[parts.length];
        for(int i=0; i < parts.length; i++) {
        	deci[i] =new Double(parts[i]);
        	if(i==0) {
           cnum2 = deci[i];
    
        	} else {
           cnum2 /= deci[i];
        	}
        }
}else {
   cnum2 = Double.parseDouble(edit5.getText().toString());
}
}
// edit_months supplies the weight and ends up in cnum3, parsed by the same slash rule as the
// velocity.
if(!edit_months.getText().toString().equals("")  ) {
	   String s = edit_months.getText().toString();
	boolean p = s.contains("/");
	if(p) {
        String[] parts = s.split("/");
        if (parts.length == 0) {
            throw new NumberFormatException();
        }
        Double[] deci = new Double[parts.length];
        for(int i=0; i < parts.length; i++) {
        	deci[i] =new Double(parts[i]);
        	if(i==0) {
           cnum3 = deci[i];
    
        	} else {
           cnum3 /= deci[i];
        	}
        }
}else {
   cnum3 = Double.parseDouble(edit_months.getText().toString());
}
}									  
	        
	    	        
	   	        
   } catch (NumberFormatException e) {
	   // A bad number in either field stops here, before anything is displayed or written.
	   Toast.makeText(this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
	   return;
   }
	   	        double wt = cnum3;
	   	        double v = cnum2;
	   	        
	   	        
	   	     // Grams are turned into grains by dividing by the grams in one grain: 10 g /
	   	     // 0.06479891 ≈ 154.3 grains.
	   	     if(pos1 == 1) {
	    	        wt = wt / .06479891;
	   	     } 
	   	     // Meters per second are turned into feet per second by dividing by the meters in one
	   	     // foot: 800 m/s / 0.3048 ≈ 2624.7 ft/s.
	   	     if(pos2 == 1) {
	    	        v = v / .3048;
	   	     }
	   	        
	   	        // j and jt come straight from weight times velocity: 150 grains at 2800 ft/s gives
	   	        // 420000, and 420 after dividing by 1000.
	   	        double j = wt * v;
	   	     double jt = j /1000;
	   	     // Half of mass times velocity squared, with grains turned into pounds (/7000) and the
	   	     // result divided by the gravity constant 32.175, gives foot-pounds: 0.5 × 150 × 2800²
	   	     // = 588,000,000, /7000 = 84,000, /32.175 ≈ 2610.7.
	   	     double num = (.5 * wt * (Math.pow(v, 2))) / 7000 / 32.175;
	   	     // The energy-loss pick takes its percentage off the energy: 20% leaves 2088.6 of 2610.7.
	   	     num = num * (1 - Double.parseDouble(eloss[pos3].replace("%", "")) / 100);


	   	      // The numbers are appended as plain double text, so long fractions can show many
	   	      // digits.
	   	      String str = getString(R.string.energy) + ": " + (num) + "\n";
	   	      // Foot-pounds are turned into joules with 1.355817948 per foot-pound: 2610.7 ×
	   	      // 1.355817948 ≈ 3539.7 J.
	   	      String str8 = getString(R.string.joules) + ": " + (num * 1.355817948) + "\n";

	   	      String str9 = getString(R.string.power) + ": " + (jt);
	   	      
	   	    // The go placeholder is hidden while results shows, and the clear menu item swaps them
	   	    // back.
	   	    placeholder.setVisibility(View.GONE);
	   	      
	   	      results.setText(str + str8 + str9);
	   	      
	   	      results.setVisibility(View.VISIBLE);
	   	          	  
	   	      
	   	   // The timestamp is in seconds, the same unit dateFormat expects before it multiplies by
	   	   // 1000.
	   	   long timestamp = System.currentTimeMillis() / 1000;
	   	   
	   	   
	    	// Pre-increment, so the incremented count is both stored and kept in usenum for the
	    	// next run.
	    	mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
	  
	    	// The record is fetched again only to read its name, and this cursor is closed right
	    	// away because it is not handed to the activity.
	    	Cursor note = mDbHelper.fetchDeck(mRowId);
	
	    	String title = note.getString(
	    		      note.getColumnIndexOrThrow(listDB.KEY_NAME));
	    	note.close();
	    	// Each run logs the record name, time in seconds, the full text shown in results and
	    	// the record id.
	    	mDbHelper.createEvent(title, timestamp, results.getText().toString(), mRowId);

	}

	   /**
	    * Sets the display precision from a list of twelve choices, then re-parses the day, week
	    * and month fields and converts once all three hold text.
	    */
	   public void precisionOptions() {
			final CharSequence[] items = {"2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Choose...");
			// -1 means no item starts checked, so the list opens with nothing selected each time.
			builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(DialogInterface dialog, int item) {

			        presText.setText(items[item]);
			        
			        // Items 0 through 8 give 2 through 10 optional decimal places (item n gives n
			        // + 2), and items 9, 10 and 11 give 15, 20 and 50.
			        if(item == 0) {
			     	   df = new DecimalFormat("#,##0.##");
			        	
			        }
			        if(item == 1) {
				     	   df = new DecimalFormat("#,##0.###");
			        	
			        }
			        if(item == 2) {
				      	   df = new DecimalFormat("#,##0.####");
			        	
			        }
			        if(item == 3) {
				     	   df = new DecimalFormat("#,##0.#####");
			        	
			        }
			        if(item == 4) {
				      	   df = new DecimalFormat("#,##0.######");
			        	
			        }
			        if(item == 5) {
				     	   df = new DecimalFormat("#,##0.#######");
			        	
			        }
			        if(item == 6) {
				     	   df = new DecimalFormat("#,##0.########");
			        	
			        }
			        if(item == 7) {
				     	   df = new DecimalFormat("#,##0.#########");
			        	
			        }
			        if(item == 8) {
				     	   df = new DecimalFormat("#,##0.##########");
			        	
			        }
			        if(item == 9) {
				     	   df = new DecimalFormat("#,##0.###############");
			        	
			        }
			        if(item == 10) {
				     	   df = new DecimalFormat("#,##0.####################");
			        	
			        }
			        if(item == 11) {
				     	   df = new DecimalFormat("#,##0.##################################################");
			        	
			        }
			        

			    // edit_days goes into cnum, edit_weeks into cnum2 and edit_months into cnum3,
			    // using the same slash-division rule as convert.
			    try {
			    if(!edit_days.getText().toString().equals("")  ) {
					   String s = edit_days.getText().toString();
					boolean p = s.contains("/");
					if(p) {
				        String[] parts = s.split("/");
				        if (parts.length == 0) {
				            throw new NumberFormatException();
				        }
				        Double[] deci = new Double[parts.length];
				        for(int i=0; i < parts.length; i++) {
				        	deci[i] =new Double(parts[i]);
				        	if(i==0) {
				           cnum = deci[i];
				    
				        	} else {
				           cnum /= deci[i];
				        	}
				        }
				}else {
				   cnum = Double.parseDouble(edit_days.getText().toString());
				}
				}
			    
			    
			    if(!edit_weeks.getText().toString().equals("")  ) {
					   String s = edit_weeks.getText().toString();
					boolean p = s.contains("/");
					if(p) {
				        String[] parts = s.split("/");
				        if (parts.length == 0) {
				            throw new NumberFormatException();
				        }
				        Double[] deci = new Double[parts.length];
				        for(int i=0; i < parts.length; i++) {
				        	deci[i] =new Double(parts[i]);
				        	if(i==0) {
				           cnum2 = deci[i];
				    
				        	} else {
				           cnum2 /= deci[i];
				        	}
				        }
				}else {
				   cnum2 = Double.parseDouble(edit_weeks.getText().toString());
				}
				}
			    
			    if(!edit_months.getText().toString().equals("")  ) {
					   String s = edit_months.getText().toString();
					boolean p = s.contains("/");
					if(p) {
				        String[] parts = s.split("/");
				        if (parts.length == 0) {
				            throw new NumberFormatException();
				        }
				        Double[] deci = new Double[parts.length];
				        for(int i=0; i < parts.length; i++) {
				        	deci[i] =new Double(parts[i]);
				        	if(i==0) {
				           cnum3 = deci[i];
				    
				        	} else {
				           cnum3 /= deci[i];
				        	}
				        }
				}else {
				   cnum3 = Double.parseDouble(edit_months.getText().toString());
				}
				}
			    
			    // convert runs only when all three fields hold text; if any is empty, the new
			    // precision is kept but nothing is recomputed.
			    if(edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("")) {

   			
			    }else {   			
		    	 convert();
	   	    		InputMethodManager imm = (InputMethodManager)getSystemService(
	   	    		      Context.INPUT_METHOD_SERVICE);
	   	    		    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			    }
			    } catch (NumberFormatException e) {
			    	Toast.makeText(bullet_energy.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
			    }
			        
			        // The dialog is closed after the catch block too, so it goes away whether or
			        // not parsing succeeded.
			        dialog.cancel();
			    }
			});
			AlertDialog alert = builder.create();
			alert.show();

	    }
	   	   	   
	   	   
		    /**
		     * Inflates card_menu and, under the dark preference, swaps the refresh and favorite
		     * icons for their dark versions.
		     */
		    @Override
		    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		        getSupportMenuInflater().inflate(R.menu.card_menu, menu);
		        
		        Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);   
	   	        
		        if(theme_pref) {
		        menu.findItem(R.id.menu_refresh).setIcon(
                        R.drawable.refresh_dark);
		        menu.findItem(R.id.menu_fav).setIcon(
                        R.drawable.bookmark_dark);
		        }
		        
		    	return super.onCreateOptionsMenu(menu);
		    }
		    
		    /**
		     * Picks the weight unit. The handler stores the index, updates the label, closes the
		     * dialog, checks that both fields parse, and recomputes only when both hold text.
		     */
		    public void focalOptions() {
		    	
		    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Choose...");
				builder.setSingleChoiceItems(focal_length, -1, new DialogInterface.OnClickListener() {
						@Override
				    public void onClick(DialogInterface dialog, int item) {
				    	// pos1 must be stored before convert runs, since convert reads it to
				    	// decide whether to rescale the weight.
				    	pos1 = item;
				        t1.setText(focal_length[item]);
				       		
				        dialog.cancel();
				   	 		// Parsing both fields here means a bad number shows the toast and
				   	 		// returns before convert; the choice itself is already saved in pos1.
				   	 		try {
				   	 		if (!edit_months.getText().toString().equals("")) {
				   	    		String s = edit_months.getText()
				   	    				.toString();
				   	    		boolean p = s.contains("/");
				   	    		if (p) {
				   	    			String[] parts = s.split("/");
				   	    			if (parts.length == 0) {
				   	    				throw new NumberFormatException();
				   	    			}
				   	    			Double[] deci = new Double[parts.length];
				   	    			for (int i = 0; i < parts.length; i++) {
				   	    				deci[i] = new Double(parts[i]);
				   	    				if (i == 0) {
				   	    					cnum3 = deci[i];
				   	    				} else {
				   	    					cnum3 /= deci[i];
				   	    				}
				   	    			}
				   	    		} else {
				   	    			cnum3 = Double.parseDouble(edit_months.getText()
				   	    					.toString());
				   	    		}
				   	    	}
				   	 					   	
				   	 		if (!edit5.getText().toString().equals("")) {
					   	    	String s = edit5.getText().toString();
				    						boolean p = s.contains("/");
				   	    		if (p) {
				   	    			String[] parts = s.split("/");
				   	    			if (parts.length == 0) {
				   	    				throw new NumberFormatException();
				   	    			}
				   	    			Double[] deci = new Double[parts.length];
				   	    			for (int i = 0; i < parts.length; i++) {
				   	    				deci[i] = new Double(parts[i]);
				   	    				if (i == 0) {
				   	    					cnum2 = deci[i];
				    
				   	    				} else {
				   	    					cnum2 /= deci[i];
				   	    				}
				   	    			}
				   	    		} else {
				   	    			cnum2 = Double.parseDouble(edit5.getText()
				   	    					.toString());
				   	    		}
				   	    	}
				   	 		} catch (NumberFormatException e) {
				   	 			Toast.makeText(bullet_energy.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
				   	 			return;
				   	 		}
				   	 					   	
				   	 		// With either field empty nothing is computed, but the new unit still
				   	 		// applies to the next conversion.
				   	 		if (edit_months.getText().toString().equals("")
				    	    ||
				    	    edit5.getText().toString().equals("")) {
				   	 		
				   			} else {
				   				convert();
				   			InputMethodManager imm = (InputMethodManager) getSystemService(
				   	    Context.INPUT_METHOD_SERVICE);
				   				imm.hideSoftInputFromWindow(first_edit.getWindowToken(),
				   	    0);
				   			}
				    }
					});
								    AlertDialog alert = builder.create();
								alert.show();
				    	    	 				    	
				        }
		    
		    /**
		     * Picks the velocity unit through the same flow as focalOptions, storing the index in
		     * pos2 before any recompute.
		     */
		    public void fstopOptions() {
		    	
		    	 AlertDialog.Builder builder = new AlertDialog.Builder(this);
				 builder.setTitle("Choose...");

					builder.setSingleChoiceItems(fstop_values, -1, new DialogInterface.OnClickListener() {

					    @Override
					    public void onClick(DialogInterface dialog, int item) {
					            // pos2 is set first so the convert call further down already sees
					            // the new unit.
					            pos2 = item;
					            t2.setText(fstop_values[item]);
					            
 
					            dialog.cancel();

					     	 		try {
					     	 		if (!edit_months.getText().toString().equals("")) {
					      	    		String s = edit_months.getText()
					      	    				.toString();
					      	    		boolean p = s.contains("/");
					      	    		if (p) {
					      	    			String[] parts = s.split("/");
					      	    			if (parts.length == 0) {
					      	    				throw new NumberFormatException();
					      	    			}
					      	    			Double[] deci = new Double[parts.length];
					      	    			for (int i = 0; i < parts.length; i++) {
					      	    				deci[i] = new Double(parts[i]);
					      	    				if (i == 0) {
					      	    					cnum3 = deci[i];
					      	    				} else {
					      	    					cnum3 /= deci[i];
					      	    				}
					      	    			}
					      	    		} else {
					      	    			cnum3 = Double.parseDouble(edit_months.getText()
					      	    					.toString());
					      	    		}
					      	    	}
					      	 					   	
					      	 		if (!edit5.getText().toString().equals("")) {
						      	    	String s = edit5.getText().toString();

					      			boolean p = s.contains("/");
					      	    		if (p) {
					      	    			String[] parts = s.split("/");
					      	    			if (parts.length == 0) {
					      	    				throw new NumberFormatException();
					      	    			}
					      	    			Double[] deci = new Double[parts.length];
					      	    			for (int i = 0; i < parts.length; i++) {
					      	    				deci[i] = new Double(parts[i]);
					      	    				if (i == 0) {
					      	    					cnum2 = deci[i];
					       
					      	    				} else {
					      	    					cnum2 /= deci[i];
					      	    				}
					      	    			}
					      	    		} else {
					      	    			cnum2 = Double.parseDouble(edit5.getText()
					      	    					.toString());
					      	    		}
					      	    	}
					     	 		} catch (NumberFormatException e) {
					     	 			Toast.makeText(bullet_energy.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
					     	 			return;
					     	 		}
					      	 					   	
					      	 		// Both the weight and velocity fields must hold text for the
					      	 		// new unit to trigger a recompute.
					      	 		if (edit_months.getText().toString().equals("")
					       	   				    			    || 
					       	   				    			    edit5.getText().toString().equals("")) {
					      	 		
					      			} else {
					      				convert();
					      			InputMethodManager imm = (InputMethodManager) getSystemService(
					      	    Context.INPUT_METHOD_SERVICE);
					      				imm.hideSoftInputFromWindow(first_edit.getWindowToken(),
					      	    0);
					      			}
					       }
							});
									    AlertDialog alert = builder.create();
									alert.show();
					    	    	 				    	
				        }
				    	   	   
   
		    /**
		     * Picks the energy-loss percentage through the same flow, storing the index in pos3,
		     * which convert uses to scale the foot-pound figure.
		     */
		    public void elossOptions() {
		    	
   AlertDialog.Builder builder = new AlertDialog.Builder(this);
   builder.setTitle("Choose...");

   builder.setSingleChoiceItems(eloss, -1, new DialogInterface.OnClickListener() {

       @Override
       public void onClick(DialogInterface dialog, int item) {
              // pos3 indexes eloss, so it has to stay within that array's six entries.
              pos3 = item;
              t3.setText(eloss[item]);
              

              dialog.cancel();
 			 		try {
 			 		if (!edit_months.getText().toString().equals("")) {
 			   	    		String s = edit_months.getText()
 			   	    				.toString();
 			   	    		boolean p = s.contains("/");
 			   	    		if (p) {
 			   	    			String[] parts = s.split("/");
 			   	    			if (parts.length == 0) {
 			   	    				throw new NumberFormatException();
 			   	    			}
 			   	    			Double[] deci = new Double[parts.length];
 			   	    			for (int i = 0; i < parts.length; i++) {
 			   	    				deci[i] = new Double(parts[i]);
 			   	    				if (i == 0) {
 			   	    					cnum3 = deci[i];
 			   	    				} else {
 			   	    					cnum3 /= deci[i];
 			   	    				}
 			   	    			}
 			   	    		} else {
 			   	    			cnum3 = Double.parseDouble(edit_months.getText()
 			   	    					.toString());
 			   	    		}
 			   	    	}
 			   	 					   	
 			   	 		if (!edit5.getText().toString().equals("")) {
 				   	    	String s = edit5.getText().toString();

 			    						boolean p = s.contains("/");
 			   	    		if (p) {
 			   	    			String[] parts = s.split("/");
 			   	    			if (parts.length == 0) {
 			   	    				throw new NumberFormatException();
 			   	    			}
 			   	    			Double[] deci = new Double[parts.length];
 			   	    			for (int i = 0; i < parts.length; i++) {
 			   	    				deci[i] = new Double(parts[i]);
 			   	    				if (i == 0) {
 			   	    					cnum2 = deci[i];
 			    
 			   	    				} else {
 			   	    					cnum2 /= deci[i];
 			   	    				}
 			   	    			}
 			   	    		} else {
 			   	    			cnum2 = Double.parseDouble(edit5.getText()
 			   	    					.toString());
 			   	    		}
 			   	    	}
 			 		} catch (NumberFormatException e) {
 			 			Toast.makeText(bullet_energy.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
 			 			return;
 			 		}
 			   	 					   	
 			   	 		// An empty field skips the recompute but keeps the new percentage for
 			   	 		// later.
 			   	 		if (edit_months.getText().toString().equals("")
 			    	   				    			    || 
 			    	   			    	   				    			    edit5.getText().toString().equals("")) {
 			   	 		
 			   			} else {
 			   				convert();
 			   			InputMethodManager imm = (InputMethodManager) getSystemService(
 			   	    Context.INPUT_METHOD_SERVICE);
 			   				imm.hideSoftInputFromWindow(first_edit.getWindowToken(),
 			   	    0);
 			   			}
       }
	});
	    AlertDialog alert = builder.create();
	alert.show();
    			    	   
							    	
				        }

		    /**
		     * Shows the units array as a single-choice list, stores the picked index in pos, and
		     * recomputes from the weight field.
		     */
		    public void unitOptions() {
		    	
						    	 AlertDialog.Builder builder = new AlertDialog.Builder(this);
								 builder.setTitle("Choose...");

								 builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {

								    @Override
								    public void onClick(DialogInterface dialog, int item) {
								        pos = item;
								      							        
								        	
								        	
								            dialog.cancel();
								  			
								            // Only edit_months is parsed here; edit5 is parsed
								            // later inside convert.
								            try {
								            if(!edit_months.getText().toString().equals("")) {
								            	
								            	String s = edit_months.getText().toString();
								     			boolean p = s.contains("/");
								     			if(p) {
								     		        String[] parts = s.split("/");
								     		        if (parts.length == 0) {
								     		            throw new NumberFormatException();
								     		        }
								     		        Double[] deci = new Double[parts.length];
								     		        for(int i=0; i < parts.length; i++) {
								     		        	deci[i] =new Double(parts[i]);
								     		        	if(i==0) {
								     		           cnum3 = deci[i];
								   
								     		        	} else {
								     		           cnum3 /= deci[i];
								     		        	}
								     		        }
								     			}else {
								     			   cnum3 = Double.parseDouble(edit_months.getText().toString());
								     			}
								            }
								            } catch (NumberFormatException e) {
								            	Toast.makeText(bullet_energy.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
								            	return;
								            }
								     		// Only the weight field is checked before convert; if
								     		// edit5 is empty, convert skips it and keeps the
								     		// previous cnum2.
								     		if(!edit_months.getText().toString().equals("")) {
					
					     	
							    	 				   convert();
						       	    		InputMethodManager imm = (InputMethodManager)getSystemService(
				     			    		      Context.INPUT_METHOD_SERVICE);
				     			    		    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				     		        	}
								        
								    }
								});
								   AlertDialog alert = builder.create();
								alert.show();
							    	   
			
							    	
				        }
				    	   	   
		    
	    	
		      	

	   	      /**
	   	       * Turns seconds into milliseconds for Date, so 90 becomes 90,000 ms, then formats
	   	       * the result in the device's default locale and time zone.
	   	       */
	   	      private String dateFormat (long s) {
		      		        	   	      	

				     long timestamp = s * 1000;
				     
				     Date d = new Date(timestamp);
	
		  	    return d.toLocaleString();
		      }
		      
	    	/**
	    	 * Returns true for the four menu ids handled below and false for any other id.
	    	 */
	    	@Override
	    	public boolean onOptionsItemSelected(MenuItem item) {
	    		boolean result = false;
	    		
	    		switch(item.getItemId()) {
	    		
	    		case R.id.menu_fav:

		    		// The toggle writes the new flag to the database first and then updates the
		    		// local copy, so the next tap flips from the saved state.
		    		if(isFavorite == 0) {					
		    			mDbHelper.updateFav(mRowId, 1);
				   			isFavorite = 1;

		    			 Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
		    		
		    		} else {
		    			mDbHelper.updateFav(mRowId, 0);
		    			isFavorite = 0;

			    		 Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();

		    		}
	    		
	    			result = true;
	    					   
		        
		            break;
	    		case R.id.menu_share:
	    			//BEGIN SHARE
	    			
	    	    	Intent share = new Intent(Intent.ACTION_SEND);
	    	    	// Sends the current results text as plain text through a chooser, and an empty
	    	    	// result is sent as an empty string.
	    	    	share.setType("text/plain");
	    	    	share.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
	    	    	share.putExtra(Intent.EXTRA_TEXT, "" + results.getText().toString());

	    	    	startActivity(Intent.createChooser(share, "Share..."));

	    			
	    			//END SHARE
		 		   
				 result = true;
	    		 break;
	    		
	    		// Clears the day, week, month and year fields and the result, then shows the go
	    		// placeholder again.
	    		case R.id.menu_clear:
	    		  edit_days.setText("");
	    		  edit_weeks.setText("");
	    		  edit_months.setText("");
	    		  edit_years.setText("");
	    		  results.setText("");
	    		  
	    		 results.setVisibility(View.GONE);
	    	      	 
	    	    placeholder.setVisibility(View.VISIBLE);
	    	    result = true;
	    		break;
	    	      	   	      		    		
	    		case R.id.menu_refresh:
	    		
	    			 // Refresh uses the same check as the go button: both edit5 and edit_months
	    			 // must hold text before convert runs.
	    			 if(edit5.getText().toString().equals("") || edit_months.getText().toString().equals("")) {
	    	        		
	    		    			Toast.makeText(bullet_energy.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
	    		   	
	    		        	} else {
	    					   					   					    	
	    				    	 convert();
	    			        InputMethodManager imm = (InputMethodManager)getSystemService(
	        		    		      Context.INPUT_METHOD_SERVICE);
	        		    		    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    		        	}
	    	    	    	    	    		 // result is true even when the fields are blank,
	    	    	    	    	    		 // since the toast counts as handling the item.
	    	    	    	    	    		 result = true;

	    	    	
    	    		break;

	    
	    		}
	    		  return result;
	
	    	      }


	/**
	 * Closes the helper opened in onCreate, so no database call may run after this point.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
