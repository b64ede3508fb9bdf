/*
 * Converts a frame rate typed by the user from one unit into one or all of four units, and records
 * each conversion in a database. The activity holds the parsed input (cnum), the source unit index
 * (pos), the target index (pos1) and the precision settings (prec, df) as fields. Tapping the
 * placeholder, choosing a source or target unit, choosing a precision or tapping refresh each
 * re-parse the input text and call convert(). convert() reads divisors from getNums(), fills the
 * results box, increments the stored use count and writes a history event through listDB, which
 * onCreate opens and onDestroy closes. A favourite flag read from the same row is toggled from the
 * menu.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
 * One screen per converter row; the row id arrives in the launching intent and ties every database
 * write here to that row.
 */
public class frame_rate extends SherlockActivity {
	
	private long mRowId;
	private listDB mDbHelper;
	/**
	 * Last successfully parsed input value. It is overwritten only when parsing succeeds, and the
	 * share action reuses it.
	 */
	private double cnum;
	/**
	 * Use count read from the row in onCreate; convert() increments it before writing it back, so
	 * the count in memory and in the database move together.
	 */
	private long usenum;
	private String use_name;
    /**
     * Mirror of the row's "fav" column, either 0 or 1, so the menu can toggle it without querying
     * again.
     */
    private long isFavorite = 0;
    private String PREF_FILE_NAME = "PrefFile";
    /**
     * Pattern used only while prec is true, plus by the share text. The default keeps at most two
     * decimals, so 1.234 formats as "1.23" and 1234.5 as "1,234.5".
     */
    private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * False means results print as raw double strings; true means they go through df.
	 */
	private boolean prec = false;
    /**
     * Index into units of the source unit, and also the case that getNums() switches on;
     * unitOptions only sets it to 0 to 3.
     */
    private int pos = 0;
    /**
     * Index into to_units, where 0 means every unit and any other value k means units[k-1].
     */
    private int pos1 = 0;
    private TextView to_unit;
    private TextView unit_text;
    private CharSequence from_unit;
	private TextView placeholder;
	private TextView precision_text;
    private EditText results;
	private TableLayout tlayout;
	private TextView value_text;
	private TextView first_text;
    private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private TextView second_text;
	private TextView third_text;
	private TextView undo_button;
    private TextView date_view;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private Menu menu;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	ArrayList<Long> myArr = new ArrayList<Long>();
	
	/**
	 * Order matters: getNums() returns its divisors in this same order, so num[i] belongs to
	 * units[i].
	 */
	String[] units =  new String[] {
		"frames per second", "frames per millisecond", "frames per minute", "hertz"
	};
	
	/**
	 * Same list as units shifted by one, with an extra first entry for "all". For example pos1 = 2
	 * picks units[1], frames per millisecond.
	 */
	String[] to_units =  new String[] {
		"All available units", "frames per second", "frames per millisecond", "frames per minute", "hertz"
	};
    
    String curr;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        // Check whether the dark theme is enabled
        SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        // Missing preference reads as false, which gives the light layout and default icons.
        Boolean theme_pref = mPrefs.getBoolean("theme_pref", false);
        
        // The theme is set before super.onCreate and setContentView so that the layout inflates
        // with it. Builds at or below Froyo get the light theme with a dark action bar instead of
        // the full dark theme.
        if (theme_pref) {
            if(android.os.Build.VERSION.SDK_INT<=android.os.Build.VERSION_CODES.FROYO){
            	 setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
            }else{
            	 setTheme(R.style.Theme_Sherlock);
            }
	       } 
		
	       super.onCreate(savedInstanceState);
	       // The dark layout is expected to carry the same view ids as the light one, because the
	       // lookups below do not depend on the theme.
	       if (theme_pref) {
	       	setContentView(R.layout.layout_dark);
	       } else {
	       	setContentView(R.layout.layout);
	       }
	       
		   SpannableString s = new SpannableString("Frame Rate");  
		   // The span covers the whole title, from 0 to its length, so every letter uses the
		   // custom face.
		   s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		   ActionBar actionBar = getSupportActionBar();
		   actionBar.setTitle(s);
		    
	       first_text = (TextView) findViewById(R.id.Question_text);
	       third_text = (TextView) findViewById(R.id.upcoming);
	       value_text = (TextView) findViewById(R.id.image_text);
	       unit_text = (TextView) findViewById(R.id.TextView02);
	       unit_text.setText(units[0]);
	       from_unit = units[0];
	       precision_text = (TextView) findViewById(R.id.TextView03);
	       to_unit = (TextView) findViewById(R.id.TextView05);
	       to_unit.setText(to_units[pos1]);
	       placeholder = (TextView) findViewById(R.id.image_placeholder);
	       first_edit = (EditText) findViewById(R.id.question);
	       results = (EditText) findViewById(R.id.results);
	        
		   tlayout = (TableLayout) findViewById(R.id.TableLayout05);

	       mDbHelper = new listDB(this);
	       mDbHelper.open();
	       
	       // The activity must be started with an extras bundle carrying a long "id"; a missing
	       // key reads as 0.
	       mRowId = getIntent().getExtras().getLong("id");
	       
	        // Keep cursor pointed to our note
	       Cursor nCursor = mDbHelper.fetchDeck(mRowId);
	       // The activity manages this cursor's lifecycle, which is why it is never closed here,
	       // unlike the one in convert().
	       startManagingCursor(nCursor);
	       isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
	       usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
	       use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));


	       // Matches the starting state prec = false; the first entry of the precision dialog
	       // restores the same state.
	       precision_text.setText("No formatting");
	       
	       unit_text.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	unitOptions();
	            } 
	       });
			
			to_unit.setOnClickListener(new View.OnClickListener() {
			    public void onClick(View v) {
			    	tounitOptions();
			    	} 
			    });

	       precision_text.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	precisionOptions();
	            	} 
	       });
	       
	       placeholder.setOnClickListener(new View.OnClickListener() {
	    	   
	    	   //handles button click
               public void onClick(View v) { 
                   
                   // An empty field shows a message and skips parsing entirely, so cnum keeps its
                   // old value.
                   if (!(first_edit.getText().toString().equals(""))) {
                	   String s = first_edit.getText().toString();
                	  
                	    // A slash makes the input a chain of divisions, left to right: "3/4/2"
                	    // gives 3 / 4 / 2 = 0.375. split drops trailing empty parts, so "3/" reads
                	    // as 3, while "/4" starts with an empty part and shows a message
                	    // instead. A zero divisor gives Infinity and does not throw.
                	   try {
                	    boolean p = s.contains("/");
                	   
                	   if (p) {
                		   String[] parts = s.split("/");
                		   // Input made only of slashes, such as "/" or "//", splits into no
                		   // parts. Without this throw the loop would not run and convert() would
                		   // reuse the previous cnum.
                		   if (parts.length == 0) {
                		       throw new NumberFormatException();
                		   }
                		   
                		   Double[] deci = new Double[parts.length];
                		   
                		   for (int i = 0; i < parts.length; i++) {
                			   deci[i] = Double.parseDouble(parts[i]);
                			   
                			   if (i == 0) {
                			   //setting first fraction which will be the numerator of all following fractions
                				   cnum = deci[i];
                			   }
                			   else {
                			   //dividing by consequent fractions
                				   cnum = cnum/deci[i];
                			   }
                		   }
                	   } else {
                		   // A plain number goes straight to parseDouble; any text that is not a
                		   // number throws NumberFormatException, which the catch below turns
                		   // into a message.
                		   cnum = Double.parseDouble(first_edit.getText().toString());
                	   }
                	   convert();
                	   } catch (NumberFormatException e) {
                		   Toast.makeText(frame_rate.this,
                				   "Please enter a valid number", Toast.LENGTH_SHORT).show();
                		   return;
                	   }
                	  
                	   // The keyboard is hidden only after a successful conversion; the early
                	   // return above leaves it open so the user can correct the text.
                	   InputMethodManager imm = (InputMethodManager)getSystemService(
                		      Context.INPUT_METHOD_SERVICE);
                		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                   } else {
                       Toast.makeText(frame_rate.this,
                               "One or more required fields is blank", Toast.LENGTH_SHORT).show();
                   }
                    
               } 
	          });	       
    }
    
    
    /**
     * Returns, for the current source unit pos, the divisor for each target unit; a result is cnum
     * / num[i]. Each case replaces the zero-filled array, so the array length always matches
     * units.
     */
    private double[] getNums() {
    	
    	
    	double[] num = new double[units.length];
    	
    	
    	switch (pos) {

    	// Source is frames per second. For 60 fps: 60/1 = 60 fps, 60/1000 = 0.06 per ms,
    	// 60/0.016666666666667 ≈ 3600 per minute, and 60 Hz.
    	case 0: {
    		num = new double[] {1, 1000, 0.016666666666667, 1};
    		break;
    	}
    	// Source is frames per millisecond. For 2: 2/0.001 = 2000 fps, 2/1 = 2 per ms,
    	// 2/0.000016666666667 ≈ 120000 per minute.
    	case 1: {
    		num = new double[] {0.001, 1, 0.000016666666667, 0.001};
    		break;
    	}
    	// Source is frames per minute. For 120: 120/60 = 2 fps, 120/60000 = 0.002 per ms, 120/1
    	// per minute.
    	case 2: {
    		num = new double[] {60, 60000, 1, 60};
    		break;
    	}
    	// Hertz uses the same divisors as frames per second, treating one frame as one cycle.
    	case 3: {
    		num = new double[] {1, 1000, 0.016666666666667, 1};
    		break;
    	}
    	    	
    	}
    	
    	return num;
    	
    	
    }
    
     
    /**
     * Builds one result line per target unit from cnum, then bumps the use count, logs a history
     * event and shows the text. Callers must set cnum first; every caller does this by parsing
     * first_edit.
     */
    private void convert () {

    	
    	StringBuilder builder = new StringBuilder();	
    	double[] num = getNums();
    	// Resynced from pos so that the logged event text names the unit that was actually used
    	// for the divisors.
    	from_unit = units[pos];
    	
    	    	
    	 	if (prec == true) {
    	 	
    	    	// pos1 == 0 means "All available units", so every unit gets a line; otherwise only
    	    	// units[pos1-1] does.
    	    	if (pos1 == 0) {
    	    		
    	    		for (int i = 0; i < units.length; i++) {
    	    		builder.append(df.format((cnum/num[i]))+ " " + units[i] + "\n");
    	    		}
    	    	} else {
    	    		// For pos1 = 4 with a 60 fps source, this prints "60 hertz" using num[3].
    	    		builder.append(df.format((cnum/num[pos1-1]))+ " " + units[pos1-1] + "\n");
    	    	}
    	    	
       	 	} else {
       	 	
        	    	// Without formatting the raw double is concatenated. Because 0.016666666666667
        	    	// is not exactly 1/60, 60 fps to frames per minute prints a long value just
        	    	// under 3600 here instead of "3,600".
        	    	if (pos1 == 0) {
        	    		
        	    		for (int i = 0; i < units.length; i++) {
        	    		builder.append((cnum/num[i])+ " " + units[i] + "\n");
        	    		}
        	    	} else {
        	    		builder.append((cnum/num[pos1-1])+ " " + units[pos1-1] + "\n");
        	    	}
    		
    		
    	  }	
    	
    	// For storing number of times used, and last time used
        long times = System.currentTimeMillis()/1000; 
        // Storing data         
        mDbHelper.updateUsed(mRowId, "times", times, ++usenum);
    	
	       // Reads the row's name for the history entry. This cursor is not managed, so it is
	       // closed straight away.
	       Cursor note = mDbHelper.fetchDeck(mRowId);
	       String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
	       note.close();

	       // The event stores the input exactly as typed, so "3/4" stays "3/4" and is not reduced
	       // to 0.75, followed by the source unit and every result line.
	       mDbHelper.createEvent(title, times, "" + first_edit.getText().toString() + " " + from_unit + " equals:\n" + builder.toString(), mRowId);

		   
	       // The placeholder, which is also the convert button, is hidden once a result exists;
	       // menu_clear brings it back.
	       placeholder.setVisibility(View.GONE);
	       results.setText(builder.toString()); //setting solution on screen
	       results.setVisibility(View.VISIBLE);

	   }
    
		
	    /**
	     * Inflates the shared card menu and swaps in dark icons for refresh and favourite when the
	     * dark theme is on.
	     */
	    public boolean onCreateOptionsMenu(Menu menu) {
	    	 getSupportMenuInflater().inflate(R.menu.card_menu, menu);

		       SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		        Boolean theme_pref = mPrefs.getBoolean("theme_pref", false);
		        
		        if (theme_pref) {
		        	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);	
		        	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		        }
		        
		        
		        return super.onCreateOptionsMenu(menu);
	    }
	    
		/**
		 * Shows a single-choice list of target units. Picking one stores pos1, updates the label
		 * and, if there is input, converts again right away.
		 */
		public void tounitOptions () {
				
			    AlertDialog.Builder builder = new AlertDialog.Builder(this);
			    builder.setTitle("Choose...");
			    // -1 leaves no entry pre-checked, so the list does not show the current choice.
			    builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int item) {

			        	pos1 = item; //used for indexing
			        	to_unit.setText(to_units[pos1]);
			        	dialog.cancel();
			        	
			        	// Uses the same slash-division parsing as the placeholder handler; on bad
			        	// input it shows a message and returns before converting.
			        	if (!(first_edit.getText().toString().equals(""))) {//checking
			         	   String s = first_edit.getText().toString();
		            	  
		            	    try {
		            	    boolean p = s.contains("/"); //look to see if there are any forward slashes, signifying a fraction
		            	   
		            	   if (p) {
		            		   String[] parts = s.split("/"); //splitting fraction over the slashes
		            		   if (parts.length == 0) {
		            		       throw new NumberFormatException();
		            		   }
		            		   
		            		   Double[] deci = new Double[parts.length];
		            		   
		            		   for (int i = 0; i < parts.length; i++) {
		            			   deci[i] = Double.parseDouble(parts[i]);
		            			   
		            			   if (i == 0) {
		            			   //setting first fraction which will be the numerator of all following fractions
		            				   cnum = deci[i];
		            			   }
		            			   else {
		            			   //dividing by consequent fractions
		            				   cnum = cnum/deci[i];
		            			   }
		            		   }
		            	   } else {
		            		   cnum = Double.parseDouble(first_edit.getText().toString());
		            	   }
		            	    } catch (NumberFormatException e) {
		            	    	Toast.makeText(frame_rate.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		            	    	return;
		            	    }
			         	   // Unlike the placeholder handler, convert() here runs outside the try,
			         	   // so it is reached only after parsing succeeded.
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
	     * Shows a list of source units. The choice sets pos, which picks the divisor row in
	     * getNums(), and converts the current input again.
	     */
	    public void unitOptions () {
			
		    AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("Choose...");
		    builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int item) {

		        	// pos and from_unit are both set so that the label, the divisors and the
		        	// logged text agree before convert() runs.
		        	pos = item; //used for indexing
		        	from_unit = units[item];
		        	unit_text.setText(from_unit);
		        	dialog.cancel();
		        	
		        	if (!(first_edit.getText().toString().equals(""))) {//checking
		         	   String s = first_edit.getText().toString();
	            	  
	            	    try {
	            	    boolean p = s.contains("/"); //look to see if there are any forward slashes, signifying a fraction
	            	   
	            	   if (p) {
	            		   String[] parts = s.split("/"); //splitting fraction over the slashes
	            		   if (parts.length == 0) {
	            		       throw new NumberFormatException();
	            		   }
	            		   
	            		   Double[] deci = new Double[parts.length];
	            		   
	            		   for (int i = 0; i < parts.length; i++) {
	            			   deci[i] = Double.parseDouble(parts[i]);
	            			   
	            			   if (i == 0) {
	            			   //setting first fraction which will be the numerator of all following fractions
	            				   cnum = deci[i];
	            			   }
	            			   else {
	            			   //dividing by consequent fractions
	            				   cnum = cnum/deci[i];
	            			   }
	            		   }
	            	   } else {
	            		   cnum = Double.parseDouble(first_edit.getText().toString());
	            	   }
	            	    } catch (NumberFormatException e) {
	            	    	Toast.makeText(frame_rate.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	            	    	return;
	            	    }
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
		 * Lets the user choose raw output or a fixed maximum number of decimals, then converts the
		 * current input again with the new format.
		 */
		public void precisionOptions () {
			
			final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
			    
			    
			    AlertDialog.Builder builder = new AlertDialog.Builder(this);
			    builder.setTitle("Choose...");
			    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int item) {
			        	
			        	   precision_text.setText(items[item]);
			        	
			        	   // Entry 0 only clears prec and keeps the last df, which the share text
			        	   // still uses.
			        	   if (item == 0) {
			        		   prec = false;
			        	   }
			        	   if (item == 1) {
			        		   prec = true;
			        		   // Entries 1 to 9 map to item + 1 decimals, so item 1 gives two and
			        		   // item 9 gives ten. Each '#' is an optional digit, so trailing
			        		   // zeros are dropped: 2.50 shows as "2.5".
			        		   df = new DecimalFormat("#,##0.##");
			        	   }
			        	   if (item == 2) {
			        		   prec = true;
			        		   df = new DecimalFormat("#,##0.###");
			        	   }
			        	   if (item == 3) {
			        		   prec = true;
			        		   df = new DecimalFormat("#,##0.####");
			        	   }
			        	   if (item == 4) {
			        		   prec = true;
			        		   df = new DecimalFormat("#,##0.#####");
			        	   }
			        	   if (item == 5) {
			        		   prec = true;
			        		   df = new DecimalFormat("#,##0.######");
			        	   }
			        	   if (item == 6) {
			        		   prec = true;
			        		   df = new DecimalFormat("#,##0.#######");
			        	   }
			        	   if (item == 7) {
			        		   prec = true;
			        		   df = new DecimalFormat("#,##0.########");
			        	   }
			        	   if (item == 8) {
			        		   prec = true;
			        		   df = new DecimalFormat("#,##0.#########");
			        	   }
			        	   if (item == 9) {
			        		   prec = true;
			        		   df = new DecimalFormat("#,##0.##########");
			        	   }
			        	   // The last three entries jump to 15, 20 and 50 optional decimals,
			        	   // matching their labels rather than the item + 1 rule.
			        	   if (item == 10) {
			        		   prec = true;
			        		   df = new DecimalFormat("#,##0.###############");
			        	   }
			        	   if (item == 11) {
			        		   prec = true;
			        		   df = new DecimalFormat("#,##0.####################");
			        	   }
			        	   if (item == 12) {
			        		   prec = true;
			        		   df = new DecimalFormat("#,##0.##################################################");
			        	   }
			        	
			        	
			        	// The dialog closes before the conversion, so an error message appears
			        	// over the screen rather than over the list.
			        	dialog.cancel();
			        	
			        	if (!(first_edit.getText().toString().equals(""))) {//checking
			        		   String s = first_edit.getText().toString();
		            	  
		            	    try {
		            	    boolean p = s.contains("/"); //look to see if there are any forward slashes, signifying a fraction
		            	   
		            	   if (p) {
		            		   String[] parts = s.split("/"); //splitting fraction over the slashes
		            		   if (parts.length == 0) {
		            		       throw new NumberFormatException();
		            		   }
		            		   
		            		   Double[] deci = new Double[parts.length];
		            		   
		            		   for (int i = 0; i < parts.length; i++) {
		            			   deci[i] = Double.parseDouble(parts[i]);
		            			   
		            			   if (i == 0) {
		            			   //setting first fraction which will be the numerator of all following fractions
		            				   cnum = deci[i];
		            			   }
		            			   else {
		            			   //dividing by consequent fractions
		            				   cnum = cnum/deci[i];
		            			   }
		            		   }
		            	   } else {
		            		   cnum = Double.parseDouble(first_edit.getText().toString());
		            	   }
		            	    } catch (NumberFormatException e) {
		            	    	Toast.makeText(frame_rate.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		            	    	return;
		            	    }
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
	     * Handles the favourite toggle, clearing, reconverting and sharing. Every handled item
	     * returns true, including refresh when its input is invalid.
	     */
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        // Handle item selection
	        switch (item.getItemId()) {

	        case R.id.menu_fav: 
	        	// Writes the new flag to the database first and then updates the field, so the
	        	// next tap toggles from the stored state.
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
	        // Clears the input and the results and shows the placeholder again. cnum is not reset,
	        // so a later share still carries the last parsed value.
	        case R.id.menu_clear:
	        	first_edit.setText("");
	        	results.setText("");
	 	       	results.setVisibility(View.GONE);
	 	       placeholder.setVisibility(View.VISIBLE);
	        	
	            return true;
	        // Reconverts the current text with the current unit and precision choices, parsing it
	        // the same way as the other triggers.
	        case R.id.menu_refresh:
	        	 
	        	 if (!(first_edit.getText().toString().equals(""))) {//checking
	        		   String s = first_edit.getText().toString();
             	  
             	    try {
             	    boolean p = s.contains("/"); //look to see if there are any forward slashes, signifying a fraction
             	   
             	   if (p) {
             		   String[] parts = s.split("/"); //splitting fraction over the slashes
             		   if (parts.length == 0) {
             		       throw new NumberFormatException();
             		   }
             		   
             		   Double[] deci = new Double[parts.length];
             		   
             		   for (int i = 0; i < parts.length; i++) {
             			   deci[i] = Double.parseDouble(parts[i]);
             			   
             			   if (i == 0) {
             			   //setting first fraction which will be the numerator of all following fractions
             				   cnum = deci[i];
             			   }
             			   else {
             			   //dividing by consequent fractions
             				   cnum = cnum/deci[i];
             			   }
             		   }
             	   } else {
             		   cnum = Double.parseDouble(first_edit.getText().toString());
             	   }
             	    } catch (NumberFormatException e) {
             	    	Toast.makeText(frame_rate.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
             	    	// Returns true even on bad input, so the menu event counts as handled.
             	    	return true;
             	    }
	         	   convert();
	         	   
	         	   
	         	   InputMethodManager imm = (InputMethodManager)getSystemService(
	               		      Context.INPUT_METHOD_SERVICE);
	               	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        	 } else {
	                 Toast.makeText(frame_rate.this,
	                         "One or more required fields is blank", Toast.LENGTH_SHORT).show();
	             }
	        	 return true;
	         // Shares plain text through the system chooser: the input value, the source unit and
	         // the text now in the results box.
	         case R.id.menu_share: 
	        	 
	        	 Intent sendIntent = new Intent(Intent.ACTION_SEND);
	        	 sendIntent.setType("text/plain");
             	sendIntent.putExtra(Intent.EXTRA_SUBJECT,  "Convert Everything");
             	// cnum goes through df whatever prec is set to, so with the default pattern an
             	// input of 1.23456 is shared as "1.23" while the results box may show the raw
             	// value.
             	sendIntent.putExtra(Intent.EXTRA_TEXT, "" + (df.format(cnum)) + " " + from_unit + " =\n" + results.getText().toString());
             	startActivity(Intent.createChooser(sendIntent, "Share..."));
	        	 return true;
	        default:
	            // Unknown items return false, leaving them unhandled here.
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
