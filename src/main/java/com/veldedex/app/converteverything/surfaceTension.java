/*
 * Converts a surface-tension value between eight units and keeps its settings in one row of a
 * listDB database. onCreate loads the row named by the "id" extra (favorite flag, use count, last
 * from and to units, favorite unit pairs) and wires the click handlers. Every path that converts
 * first parses the input field into cnum and then calls convert, which takes a factor row from
 * getNums, builds the result text, records the use and a history event, and shows the result. pos
 * indexes units, while pos1 indexes to_units, whose entry 0 means all units, so to_units[k]
 * matches units[k-1]. An action-bar list switches between a plain mode and a favorites mode; in
 * favorites mode the from and to indexes come from the parallel lists fav1 and fav2, which are
 * kept in step with the space-separated strings f1 and f2 stored in the row.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SpinnerAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.OnNavigationListener;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class surfaceTension extends SherlockActivity {
    
    ArrayList<Long> myArr = new ArrayList<Long>();
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    
	/**
	 * Opened in onCreate and closed in onDestroy; every database read and write in this activity
	 * goes through it.
	 */
	private listDB mDbHelper;
	/**
	 * Key of this converter's row, taken from the "id" extra and passed to every database call.
	 */
	private long mRowId;
	/**
	 * Either 0 or 1, mirroring the value last written with updateFav; the star menu item flips it.
	 */
	private long isFavorite = 0;
	/**
	 * Use count read from the row; convert pre-increments it before each store.
	 */
	private long usenum;
	private String use_name;
	
	private String PREF_FILE_NAME = "PrefFile";
	
	private TableLayout tlayout;
	private TextView first_text, second_text, third_text;
	private EditText first_edit, second_edit, third_edit;
	private EditText results;
	private TextView date_view, placeholder, value_text, unit_text, undo_button, to_unit, precision_text;
	/**
	 * The value parsed from the input field; convert multiplies it by the factor row, and the
	 * share text prints it.
	 */
	private double cnum;
	/**
	 * When true, convert formats each value through df; when false, it prints the double's default
	 * text.
	 */
	private boolean prec = false;
	/**
	 * Groups thousands and keeps at most two fraction digits, dropping trailing zeros, so 1234.5
	 * prints as "1,234.5".
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	
	/**
	 * The order matters: stored from indexes and fav1 entries point into this array, and each
	 * getNums row lists its factors in this same order.
	 */
	String[] units = {"dyne/centimeter", "erg/square centimeter", "erg/square millimeter", "gram force/centimeter", "millinewton/meter", "newton/meter", "pound force/inch", "poundal/inch"};
	private int pos = 0;
	/**
	 * Same units shifted by one, with entry 0 meaning every unit; pos1 and fav2 entries index this
	 * array.
	 */
	String[] to_units = {"All available units", "dyne/centimeter", "erg/square centimeter", "erg/square millimeter", "gram force/centimeter", "millinewton/meter", "newton/meter", "pound force/inch", "poundal/inch"};
	private int pos1 = 0;
	/**
	 * Source unit label used in the history text and the share text; convert sets it on every run.
	 */
	private CharSequence from_unit = units[0];
	
	/**
	 * Stored forms of the favorite lists, such as "1 3" and "5 6"; "0" in both means there are no
	 * favorites.
	 */
	private String f1, f2;

	private TextView favu;
	/**
	 * Index of the selected favorite into fav1, fav2 and favunits; it is reset to 0 whenever the
	 * labels are rebuilt.
	 */
	private int fav_pos =0;
	/**
	 * Parallel lists: entry i of fav1 is a units index and entry i of fav2 is a to_units index for
	 * the same favorite pair.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	
	private Menu menu;
	/**
	 * True in favorites mode; set by the navigation callback and read by convert and the refresh
	 * and fav_unit menu items.
	 */
	private boolean infavs = false;
	
	/**
	 * Labels shown in the favorites dialog, rebuilt from fav1 and fav2 each time the list changes.
	 */
	String[] favunits = {"No favorites"};
	String curr;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    
	    // The theme preference is read before super.onCreate, so setTheme applies before the
	    // layout is inflated.
	    SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref",false);
		if(theme_pref) {
		    // Builds at or below API level 8 get the light theme with a dark action bar; later
		    // ones get the dark theme.
		    if(android.os.Build.VERSION.SDK_INT<= android.os.Build.VERSION_CODES.FROYO){
		        setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		    }
		    else{
		        setTheme(R.style.Theme_Sherlock);
		    }   
		}
	    super.onCreate(savedInstanceState);
	    
	    // The layout is chosen to match the theme picked above.
	    if(theme_pref) { setContentView(R.layout.layout_dark); }
	    else { setContentView(R.layout.layout);	}	    
	    
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);		
		
		// List navigation replaces the title with a dropdown built from the opt_menu array.
		final com.actionbarsherlock.app.ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setDisplayShowTitleEnabled(false);

		//main content
	    first_text = (TextView) findViewById(R.id.Question_text);
	    third_text = (TextView) findViewById(R.id.upcoming);
	    value_text = (TextView) findViewById(R.id.image_text);
	    unit_text = (TextView) findViewById(R.id.TextView02);
	    // Replaced below by the stored unit once the row has been read.
	    unit_text.setText(units[0]);
	    precision_text = (TextView) findViewById(R.id.TextView03);
	    to_unit = (TextView) findViewById(R.id.TextView05);
	    to_unit.setText(to_units[pos1]);
	    placeholder = (TextView) findViewById(R.id.image_placeholder);
	    first_edit = (EditText) findViewById(R.id.question);
	    results = (EditText) findViewById(R.id.results);
	    tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		
		//Database
		
		mDbHelper = new listDB(this);
		// Must be opened before fetchDeck is called.
		mDbHelper.open();
		
		Bundle extras = getIntent().getExtras();
		// Bundle.getLong yields 0 when the key is absent.
		mRowId = extras.getLong("id");
		
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// Lets the activity manage this cursor's lifecycle, so it is not closed here.
		startManagingCursor(nCursor);
		
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		
		// These stored indexes restore the last selection and must lie within units and to_units
		// respectively.
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		
		unit_text.setText(units[pos]);
	    to_unit.setText(to_units[pos1]);
	    // Matches prec, which starts false.
	    precision_text.setText("No formatting");
		
	    f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));//contains string like this: 1 3 4 5 7 8
	    f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
	    
	    // Splitting "1 3 4" gives ["1","3","4"]; splitting "0" gives ["0"], the one-element
	    // placeholder that the favorites code checks for.
	    fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
	    fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
		
	    SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu,android.R.layout.simple_spinner_dropdown_item);
	       
	    // Position 0 is the plain converter and position 1 the favorites view; both clear the
	    // input and hide the result.
	    OnNavigationListener callback = new OnNavigationListener() {
		    String[] items = getResources().getStringArray(R.array.opt_menu);

	        @Override
		    public boolean onNavigationItemSelected(int position, long itemId) {
	        	switch(position){
	        		case 0:
		        		cfrom.setVisibility(View.VISIBLE);
		        		cto.setVisibility(View.VISIBLE);
		        		favrow.setVisibility(View.GONE);
		        		infavs = false;
		        		
		        		first_edit.setText("");
		        		results.setText("");
		        		results.setVisibility(View.GONE);
		        		placeholder.setVisibility(View.VISIBLE);
		        		break;
	        		case 1:
	        			cfrom.setVisibility(View.GONE);
		        		cto.setVisibility(View.GONE);
		        		favrow.setVisibility(View.VISIBLE);
		        		
		        		// Both strings equal to "0" is the marker for an empty favorites list.
		        		if(f1.equals("0") && f2.equals("0") ){
		        			favu.setText("No favorites");
		        		}
		        		else {		        			
		    			    // Each label joins a source and target name; fav1 "0" with fav2 "6"
		    			    // gives "dyne/centimeter -> newton/meter".
		    			    favunits = new String[fav1.size()];
	    		    
		    		        for(int i=0; i<fav1.size(); i++){
		    			        favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
		    		        }
		    		        
		    		        fav_pos = 0;
		    		        favu.setText(favunits[0]);
		        		}
		        		
		        		first_edit.setText("");
		        		results.setText("");
		        		results.setVisibility(View.GONE);
		        		placeholder.setVisibility(View.VISIBLE);
		        		// Set only after the labels are built, so convert sees favorites mode once
		        		// favunits is current.
		        		infavs = true;		        		
	        			break;
	        	}
	        	return true;
		 	}
		};
		
		//create the navigation list
		actionBar.setListNavigationCallbacks(adapter, callback);
	      
	      //favorite units button
		  favu.setOnClickListener(new OnClickListener(){
	    	// The placeholder label is the only check for an empty favorites list here; otherwise
	    	// the picker dialog opens.
	    	public void onClick(View v){
	    		
	    		if(favu.getText().toString().equals("No favorites")) {
	    			Toast.makeText(surfaceTension.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
		    		
		    		InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					mgr.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    		}
	    		else{
	    			favunitOptions();
	    		}	    		
	    	}
	      });
	      
	      //from button
	      unit_text.setOnClickListener(new OnClickListener() {
		    public void onClick(View v) {
		      unitOptions();
		    }
	      });

	      //precision options button
	      precision_text.setOnClickListener(new OnClickListener() {
		    public void onClick(View v) {
		      precisionOptions();
		    }
	      });

	      //to button
	      to_unit.setOnClickListener(new OnClickListener() {
		    public void onClick(View v) {
		      tounitOptions();
		    }
	      });
		  
	      //convert button
	      placeholder.setOnClickListener(new OnClickListener(){
	    	public void onClick(View v){
	    		
				// Empty input shows a message and converts nothing.
				if(!first_edit.getText().toString().equals("")) {
					
					String s = first_edit.getText().toString();
					// A "/" turns the input into a chain of divisions from left to right. "3/4"
					// gives 0.75 and "1/2/4" gives 0.125. A zero divisor yields Infinity or NaN.
					// Any part that is not a number shows a message instead.
					// The same parsing repeats in the menu and dialog handlers.
					try {
					Boolean p = s.contains("/");
					
					if(p==true){
						String[] parts = s.split("/");
						// A lone "/" splits into zero parts and is rejected here; "4/" drops the
						// trailing empty part and gives 4, while "/4" has an empty first part that
						// parseDouble rejects.
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						
						for(int i = 0; i < (parts.length); i++){
							deci[i] = Double.parseDouble(parts[i]);
							
							if(i==0){
								cnum = deci[i];
							}
							else{
								cnum = (cnum / deci[i]);
							}
						}
					}
					else{
							cnum = Double.parseDouble(first_edit.getText().toString());
					}
					} catch (NumberFormatException e) {
						Toast.makeText(surfaceTension.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						// Returning skips convert, so the previous result stays on screen.
						return;
					}
					
					convert();
	        		
	        		// The keyboard is hidden only after a successful conversion.
	        		InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					mgr.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        	}
				else {
					Toast.makeText(surfaceTension.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
	    	}
	      });
	}
	  
	  /**
	   * Returns the factors for source unit index from: entry i is the multiplier giving the value
	   * in units[i]. For from 5 (newton/meter) and cnum 2, entry 0 is 1000, so convert prints 2000
	   * dyne/centimeter. An index outside 0 to 7 matches no case and returns the all-zero array
	   * allocated first.
	   */
	  private double[] getNums(int from) {
		  //in base units, dyne/centimeter, erg/square centimeter, erg/square millimeter, gram force/centimeter, millinewton/meter, newton/meter, pound force/inch, poundal/inch
		  double[] num = new double[units.length];
		  
		  switch(from) {
		  	case 0:
                  //dyne/centimeter
                  num = new double[] {1, 1, .01, 0.001019716213, 1 , .001, 5.7101470975576e-6, 0.0001837185500656};
                  break;
		  	case 1:
              //erg/square centimeter
              num = new double[] {1, 1, .01, 0.001019716213, 1 , .001, 5.7101470975576e-6, 0.0001837185500656};
              break;
		  	case 2:
              //erg/square millimeter
              num = new double[] {100, 100, 1, 0.1019716213, 100 , .1, .00057101470975576, 0.01837185500656};
              break;
		  	case 3:
              //gram force/centimeter
              num = new double[] {980.66499997877, 980.66499997877, 9.8066499997877, 1, 980.66499997877 , .98066499997877, 0.0055997414033052, 0.18016635189618};
              break;
		  	case 4:
              //millinewton/meter
              num = new double[] {1, 1, .01, 0.001019716213, 1 , .001, 5.7101470975576e-6, 0.0001837185500656};
              break;
		  	case 5:
              //newton/meter
              num = new double[] {1000, 1000, 10, 1.019716213, 1000 , 1, 0.0057101470975576, 0.1837185500656};
              break;
		  	case 6:
              //pound force/inch
              num = new double[] {175126.837, 175126.837, 1751.26837, 178.57967502031, 175126.837 , 175.126837, 1, 32.174048571215};
              break;
		  	case 7:
              //poundal/inch
              num = new double[] {5443.108492, 5443.108492, 54.43108492, 5.5504259784104, 5443.108492 , 5.443108492, 0.031080950157285, 1};
              break;
		  }		  
		  return num;
	  }
  
	  /**
	   * Expects cnum already parsed. Picks the source index from the mode, builds one "unit:
	   * value" line per target, stores the use, the current positions and a history event, then
	   * shows the text in place of the placeholder.
	   */
	  private void convert() {
		  // In favorites mode the placeholder label means there is no pair to convert.
		  if(infavs && favu.getText().toString().equals("No favorites")) {
			  Toast.makeText(surfaceTension.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			  return;
		  }
		  
		  StringBuilder result = new StringBuilder();
		  
		  // in favorites mode the source unit comes from the selected favorite
		  int from = infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos;
		  double conversion[] = getNums(from);
		  
		  // Taken from pos first and replaced below when a favorite supplies the source.
		  from_unit = units[pos];
		  
		  if(infavs){
			  from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			  
			  if(prec == true){
				  // fav2 holds a to_units index, so subtracting 1 maps it into units and the
				  // factor row; fav2 "6" selects units[5], newton/meter, with factor
				  // conversion[5].
				  result.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+ ": " + df.format(cnum*conversion[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");
			  }
			  else{
				  result.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+ ": " + cnum*conversion[Integer.parseInt(fav2.get(fav_pos))-1] + "\n");
			  }
		  }
		  else{
		  
			  if(prec == true){
				  // pos1 0 means all units, so one line is written for each of the eight.
				  if(pos1==0){
					  for(int i=0; i<units.length; i++){
						  result.append(units[i] + ": " + df.format(cnum*(conversion[i])) + "\n");
					  }
				  }
				  else{
					  // A single target: to_units index pos1 is units index pos1-1.
					  result.append(units[pos1-1] + ": " + df.format(cnum*conversion[pos1-1]) + "\n");
				  }
			  }
			  else{
				  if(pos1==0){
					  for(int i=0; i<units.length; i++){
						  // Without formatting the double prints in Java's default form, so small
						  // results appear as, for example, 5.7101470975576E-6.
						  result.append(units[i] + ": " + cnum*(conversion[i]) + "\n");
					  }
				  }
				  else{
					  result.append(units[pos1-1] + ": " + cnum*conversion[pos1-1] + "\n");
				  }
			  }			  
		  }
		  
		  // Seconds since the epoch, used for both the use record and the history event.
		  final long timestamp = System.currentTimeMillis()/1000;
		  // Pre-incrementing keeps the field and the stored count equal.
		  mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		  // Stores the current pos and pos1 against this row.
		  mDbHelper.updatePosition(mRowId, pos, pos1);
		  
		  // A fresh cursor is fetched only for the title and closed right away, since it is not
		  // managed by the activity.
		  Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		  String title = nCursor.getString(nCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
		  nCursor.close();
		  
		  // The history text starts with the raw input and unit, as in "3 newton/meter equals:",
		  // followed by the result lines.
		  mDbHelper.createEvent(title, timestamp, first_edit.getText().toString() + " " + from_unit + " equals:\n" +result.toString(), mRowId);
          
          placeholder.setVisibility(View.GONE);
          results.setText(result.toString());
          results.setVisibility(View.VISIBLE);
	  }
	  
	    @Override
		public boolean onCreateOptionsMenu(Menu menu) {
	      // Icons are swapped for dark-theme versions when the theme preference is set.
	      getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
	      
	      SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		  Boolean theme_pref = settings.getBoolean("theme_pref",false);
		  if(theme_pref) { 
			  menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark); 
			  menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			  menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		  }
		  
	      return super.onCreateOptionsMenu(menu);
	    }
	    
	    @Override
		public boolean onOptionsItemSelected(MenuItem item) {
	      // Handled items return true; any other id returns false.
	      boolean result = true;
	      switch (item.getItemId()) {
	        case R.id.menu_fav:    		
	          // Toggles the favorite flag in the database and in the field together.
	          if(isFavorite==0) {
	        	  mDbHelper.updateFav(mRowId, 1);
	        	  isFavorite = 1;
	        	  Toast.makeText(surfaceTension.this, "Added to favorites", Toast.LENGTH_SHORT).show();
	          }
	          else {
	        	  mDbHelper.updateFav(mRowId, 0);
	        	  isFavorite = 0;
	        	  Toast.makeText(surfaceTension.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
	          }
	          break;
	        
	        case R.id.menu_share:
	        	Intent sendIntent = new Intent(Intent.ACTION_SEND);
	        	sendIntent.setType("text/plain");
	        	sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
	        	// The shared value is formatted with df whatever prec is, followed by the current
	        	// result text.
	        	sendIntent.putExtra(Intent.EXTRA_TEXT, "" + df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
	        	startActivity(Intent.createChooser(sendIntent, "Share..."));
	        	
	        	break;
	        	
	        case R.id.menu_clear:
	        	
	        	first_edit.setText("");
                results.setText("");
                results.setVisibility(View.GONE);
                placeholder.setVisibility(View.VISIBLE);
	        	
	        	break;
	        	
	        case R.id.menu_refresh:
	        	
	        	// Repeats the conversion for the current input, checking the favorites marker
	        	// first in favorites mode.
	        	if(infavs){
		        	if(favu.getText().toString().equals("No favorites")){
		        		Toast.makeText(surfaceTension.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
		        	}
		        	else {					
		    			if(!first_edit.getText().toString().equals("")) {
		    				
		    				String s = first_edit.getText().toString();
		    				try {
		    				Boolean p = s.contains("/");
		    				
		    				if(p==true){
		    					String[] parts = s.split("/");
		    					if (parts.length == 0) {
		    						throw new NumberFormatException();
		    					}
		    					Double[] deci = new Double[parts.length];
		    					
		    					for(int i = 0; i < (parts.length); i++){
		    						deci[i] = Double.parseDouble(parts[i]);
		    						
		    						if(i==0){
		    							cnum = deci[i];
		    						}
		    						else{
		    							cnum = (cnum/deci[i]);
		    						}
		    					}
		    				}
		    				else{
		    						cnum = Double.parseDouble(first_edit.getText().toString());
		    				}
		    				
		    				// convert runs inside the try here, so a NumberFormatException raised
		    				// within it also ends in the same message.
		    				convert();
		    				} catch (NumberFormatException e) {
		    					Toast.makeText(surfaceTension.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		    				}
			    		}
		    			else {
		    				Toast.makeText(surfaceTension.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		    			}
		        	}
	        	}
	        	else {
	        		if(!first_edit.getText().toString().equals("")) {
	    				
	    				String s = first_edit.getText().toString();
	    				try {
	    				Boolean p = s.contains("/");
	    				
	    				if(p==true){
	    					String[] parts = s.split("/");
	    					if (parts.length == 0) {
	    						throw new NumberFormatException();
	    					}
	    					Double[] deci = new Double[parts.length];
	    					
	    					for(int i = 0; i < (parts.length); i++){
	    						deci[i] = Double.parseDouble(parts[i]);
	    						
	    						if(i==0){
	    							cnum = deci[i];
	    						}
	    						else{
	    							cnum = (cnum/deci[i]);
	    						}
	    					}
	    				}
	    				else{
	    						cnum = Double.parseDouble(first_edit.getText().toString());
	    				}
	    				
	    				convert();
	    				} catch (NumberFormatException e) {
	    					Toast.makeText(surfaceTension.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    				}
		    		}
	    			else {
	    				Toast.makeText(surfaceTension.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
	    			}
	        	}
	        	
				// The keyboard is hidden whatever the refresh outcome.
				InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				mgr.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        	break;
	        	
	        case R.id.fav_unit:
	        	
	        	// In favorites mode this item removes the selected pair; in plain mode it adds the
	        	// current pos and pos1 pair.
	        	if(infavs){
	        		if(f1.equals("0") && f2.equals("0")){
		        		Toast.makeText(surfaceTension.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
		        	}
		        	else {		        		
		        		// Removes the selected pair from both lists at the same index to keep them
		        		// parallel.
		        		fav1.remove(fav_pos);
		        		fav2.remove(fav_pos);
		        		
		        		// Restores the "0" marker once the last pair is gone, so the stored
		        		// strings are never blank and the empty checks still work.
		        		if(fav1.size()==0&&fav2.size()==0) { fav1.add("0"); fav2.add("0"); }
		        		
		        		StringBuilder sb1 = new StringBuilder();
		        		StringBuilder sb2 = new StringBuilder();
		        		
		        		for(int i=0; i<fav1.size(); i++){
		        			sb1.append(fav1.get(i) + " ");
		        			sb2.append(fav2.get(i) + " ");
		        		}		      
		        		
		        		// Trimming drops the trailing space, so ["1","3"] becomes "1 3".
		        		f1 = sb1.toString().trim();
		        		f2 = sb2.toString().trim();
		        		
		    			favunits = new String[fav1.size()];
		    			
		        		// The lists are stored before the labels are rebuilt.
		        		mDbHelper.updateFavUnits(mRowId, f1, f2);
		        		
		        		if(f1.equals("0") && f2.equals("0") ){
		        			favu.setText("No favorites");
		        		}
		        		else {		        			
		    			    
		    		        for(int i=0; i<fav1.size(); i++){
		    			        favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
		    		        }
		    		        
		    		        // Selection returns to the first remaining pair.
		    		        fav_pos=0;
		    		        favu.setText(favunits[fav_pos]);
		        		}
		        		
		        		Toast.makeText(surfaceTension.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
		        	}	        		
	        	}
	        	else {
	        		// The all-units target cannot be a favorite; this keeps every real fav2 entry
	        		// nonzero, so "0" in both strings only ever means empty.
	        		if(pos1==0){
	        			Toast.makeText(surfaceTension.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
	        		}
	        		else {	        			
	        			if(f1.equals("0") && f2.equals("0")){
		        			// The placeholder entry is overwritten rather than appended to, so the
		        			// lists never keep the "0" pair next to real ones.
		        			fav1.set(0, Integer.toString(pos));
		        			fav2.set(0, Integer.toString(pos1));
		            		
		            		StringBuilder sb1 = new StringBuilder();
		            		StringBuilder sb2 = new StringBuilder();
		            		    		
		            		for(int i=0; i<fav1.size(); i++){
		            			sb1.append(fav1.get(i) + " ");
		            			sb2.append(fav2.get(i) + " ");
		            		}		   
		            		
		            		f1 = sb1.toString().trim();
		            		f2 = sb2.toString().trim();
		            		
		            		mDbHelper.updateFavUnits(mRowId, f1, f2);
		            		
		            		favunits = new String[fav1.size()];
		            		
		        		    for(int i=0; i<fav1.size(); i++){
		        			    favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
		        		    }
		        		    
		        		    favu.setText(favunits[0]);
		        		}
		        		else {
		        			// Appends the current pair; existing pairs are not checked, so the
		        			// same pair can be added twice.
		        			fav1.add(Integer.toString(pos));	        			
		            		fav2.add(Integer.toString(pos1));
		            		
		            		StringBuilder sb1 = new StringBuilder();
		            		StringBuilder sb2 = new StringBuilder();
		            		    		
		            		for(int i=0; i<fav1.size(); i++){
		            			sb1.append(fav1.get(i) + " ");
		            			sb2.append(fav2.get(i) + " ");
		            		}		      
		            		
		            		f1 = sb1.toString().trim();
		            		f2 = sb2.toString().trim();
		            		
		            		mDbHelper.updateFavUnits(mRowId, f1, f2);
		            		
		            		favunits = new String[fav1.size()];
		            		
		        		    for(int i=0; i<fav1.size(); i++){
		        			    favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
		        		    }
		        		    
		        		    favu.setText(favunits[0]);
		        		}
	        			Toast.makeText(surfaceTension.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
	        		}
	        	}
        		
				InputMethodManager mgr2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				mgr2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        	break;
	        	
	        default:
	          result = false;
	          break;
	      }
	      return result;
	    }
	    
	    /**
	     * Shows the favorite labels with nothing preselected; a choice sets fav_pos, relabels the
	     * button and reconverts when input is present.
	     */
	    public void favunitOptions(){
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setTitle("Choose...");

	    	builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
	    	    public void onClick(DialogInterface dialog, int item) {
	    	        fav_pos = item;
	    	        favu.setText(favunits[fav_pos]);
	    	        
	    	        dialog.cancel();	    	    	
					
					// Empty input just closes the dialog, with no message.
					if(!first_edit.getText().toString().equals("")) {
						
						String s = first_edit.getText().toString();
						try {
						Boolean p = s.contains("/");
						
						if(p==true){
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							
							for(int i = 0; i < (parts.length); i++){
								deci[i] = Double.parseDouble(parts[i]);
								
								if(i==0){
									cnum = deci[i];
								}
								else{
									cnum = (cnum/deci[i]);
								}
							}
						}
						else{
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
						} catch (NumberFormatException e) {
							Toast.makeText(surfaceTension.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							return;
						}
						
						convert();
		        		
		        		InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						mgr.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		        	}
	    	        
	    	    }
	    	});
	    	AlertDialog alert = builder.create();
	    	alert.show();
	    }
	    
	    /**
	     * Lets the user pick the target from to_units, where choice 0 lists all units, then
	     * reconverts when input is present.
	     */
	    public void tounitOptions(){
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setTitle("Choose...");

	    	builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
	    	    public void onClick(DialogInterface dialog, int item) {
	    	        pos1 = item;
	    	        to_unit.setText(to_units[pos1]);
	    	        
	    	        dialog.cancel();	    	    	
					
					if(!first_edit.getText().toString().equals("")) {
						
						String s = first_edit.getText().toString();
						try {
						Boolean p = s.contains("/");
						
						if(p==true){
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							
							for(int i = 0; i < (parts.length); i++){
								deci[i] = Double.parseDouble(parts[i]);
								
								if(i==0){
									cnum = deci[i];
								}
								else{
									cnum = (cnum/deci[i]);
								}
							}
						}
						else{
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
						} catch (NumberFormatException e) {
							Toast.makeText(surfaceTension.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							return;
						}
						
						convert();
		        		
		        		InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						mgr.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		        	}
	    	        
	    	    }
	    	});
	    	AlertDialog alert = builder.create();
	    	alert.show();
	    }
	    
	    /**
	     * Lets the user pick the source unit; pos and from_unit change together before the
	     * reconversion.
	     */
	    public void unitOptions(){
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setTitle("Choose...");

	    	builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	    	    public void onClick(DialogInterface dialog, int item) {
	    	        pos = item;
	    	        from_unit = units[pos];
	    	        unit_text.setText(from_unit);
	    	        
	    	        dialog.cancel();	    	    	
					
					if(!first_edit.getText().toString().equals("")) {
						
						String s = first_edit.getText().toString();
						try {
						Boolean p = s.contains("/");
						
						if(p==true){
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							
							for(int i = 0; i < (parts.length); i++){
								deci[i] = Double.parseDouble(parts[i]);
								
								if(i==0){
									cnum = deci[i];
								}
								else{
									cnum = (cnum/deci[i]);
								}
							}
						}
						else{
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
						} catch (NumberFormatException e) {
							Toast.makeText(surfaceTension.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							return;
						}
						
						convert();
		        		
		        		InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						mgr.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		        	}
	    	        
	    	    }
	    	});
	    	AlertDialog alert = builder.create();
	    	alert.show();
	    }
	    
	    /**
	     * Item k from 1 to 9 gives a pattern with k+1 optional fraction digits; items 10, 11 and
	     * 12 give 15, 20 and 50.
	     */
	    public void precisionOptions(){
	    	final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", 
	    			                      "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", 
	    			                      "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points",
	    			                      "50 decimal points"};

	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setTitle("Choose...");
	    	
	    	builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	    	    public void onClick(DialogInterface dialog, int item) {
	    	    	precision_text.setText(items[item]);
	    	    	
	    	    	// Item 0 only clears prec and leaves df as it was, and the share text still
	    	    	// uses that df.
	    	    	if(item==0){ prec = false; }
	    	    	if(item==1){ prec = true; df = new DecimalFormat("#,##0.##"); }
	    	    	if(item==2){ prec = true; df = new DecimalFormat("#,##0.###"); }
	    	    	if(item==3){ prec = true; df = new DecimalFormat("#,##0.####"); }
	    	    	if(item==4){ prec = true; df = new DecimalFormat("#,##0.#####"); }
	    	    	if(item==5){ prec = true; df = new DecimalFormat("#,##0.######"); }
	    	    	if(item==6){ prec = true; df = new DecimalFormat("#,##0.#######"); }
	    	    	if(item==7){ prec = true; df = new DecimalFormat("#,##0.########"); }
	    	    	if(item==8){ prec = true; df = new DecimalFormat("#,##0.#########"); }
	    	    	if(item==9){ prec = true; df = new DecimalFormat("#,##0.##########"); }
	    	    	if(item==10){ prec = true; df = new DecimalFormat("#,##0.###############"); }
	    	    	if(item==11){ prec = true; df = new DecimalFormat("#,##0.####################"); }
	    	    	if(item==12){ prec = true; df = new DecimalFormat("#,##0.##################################################"); }
	    	    	
	    	        dialog.cancel();
	    	    	
	    	    	
					
					// Reconverts with the new format when the input is not empty.
					if(!first_edit.getText().toString().equals("")) {
						
						String s = first_edit.getText().toString();
						try {
						Boolean p = s.contains("/");
						
						if(p==true){
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							
							for(int i = 0; i < (parts.length); i++){
								deci[i] = Double.parseDouble(parts[i]);
								
								if(i==0){
									cnum = deci[i];
								}
								else{
									cnum = (cnum/deci[i]);
								}
							}
						}
						else{
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
						} catch (NumberFormatException e) {
							Toast.makeText(surfaceTension.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							return;
						}
						
						convert();
		        		
		        		InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						mgr.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		        	}
	    	    }
	    	});
	    	AlertDialog alert = builder.create();
	    	alert.show();
	    }

	@Override
	protected void onDestroy() {
		// Closed here, after all other database use in this activity.
		mDbHelper.close();
		super.onDestroy();
	}
}
