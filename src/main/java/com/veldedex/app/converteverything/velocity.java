/*
 * Converts a speed the user types from one unit to another, or to every listed unit at once, using
 * the parallel units and values tables. Each value is a factor to a common base in which
 * meter/second is 1.0, so a result is input × values[from] / values[to]. onCreate loads the row
 * named by the intent's "id" extra through listDB, restores the last chosen units and the saved
 * favorite unit pairs, and wires each picker and the placeholder to reparse the input and call
 * convert(). convert() builds and shows the result text, then writes a use count, the unit
 * positions and an event entry back through the same helper. The action bar list switches between
 * normal mode, which uses pos and pos1, and favorites mode, which uses the pair at fav_pos. The
 * fav_unit menu item adds or removes such pairs and stores them as two space-separated index
 * strings.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SpinnerAdapter;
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
import java.util.Arrays;

// page for converting velocity
public class velocity extends SherlockActivity {
	
	/**
	 * The input field; every conversion path rereads its text and parses it into cnum, so picking
	 * a new unit or precision after typing reconverts without another tap on the placeholder.
	 */
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	/**
	 * Shown only after a conversion; the clear action and both navigation modes empty it, hide it
	 * and bring the placeholder back.
	 */
	private EditText results;
	// input field and results field
	private TableLayout tlayout;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView value_text;
	private TextView precision_text;
	// displays custom precision thing
	private TextView date_view;
	// displays date
	private TextView to_unit;
	// displays conversion to units
	private TextView undo_button;
	private TextView placeholder;
	// tapped to run the conversion; hidden once results are shown
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Loaded from the row's fav column and flipped by the menu_fav action, which writes the new
	 * value through updateFav at the same moment so field and row stay in step.
	 */
	private long isFavorite = 0;
	// 0 if not favorite, 1 if favorite
	private String PREF_FILE_NAME = "PrefFile";
	// file name
	private listDB mDbHelper;
	// database helper
	private long mRowId;
	private Menu menu;
        /**
         * Used by every formatted result and always by the share text. Each '#' after the point is
         * an optional digit, so trailing zeros drop: 2.50 prints as "2.5" and 1234.567 as
         * "1,234.57". Separators follow the default locale. precisionOptions replaces it.
         */
        private DecimalFormat df = new DecimalFormat("#,##0.##");
        // normal number format
        private boolean prec = false;
        // If true, it is using custom precision
        private int mYear;
        private int mMonth;
	private int mDay;
	// pieces that comprise date
	static final int DATE_DIALOG_ID = 0;
	// ids for date and time dialogs
	static final int TIME_DIALOG_ID = 1;
	private int mHour;
	private int mMinute;
	/**
	 * The numeric input from the last successful parse; convert() and the share text read it, so
	 * it must be set before convert() runs.
	 */
	private double cnum;
	/**
	 * Use counter loaded from the used_num column; convert() pre-increments it before saving, so a
	 * row read as 4 stores 5 on its first conversion here.
	 */
	private long usenum;
	private String use_name;
	
	private TextView unit_text;
	private TextView favu;
	// The TextView that displays the favorite units in favorites mode
	String curr;
        /**
         * Space-separated index strings that mirror fav1 and fav2 and are read from the from_fav
         * and to_fav columns. The exact pair "0" and "0" means no favorite units. Every change
         * rejoins the lists and writes both strings back with updateFavUnits.
         */
        private String f1;
        private String f2;
        /**
         * Index into both units and values for the from unit; restored from the from_unit column
         * in onCreate and changed only by unitOptions.
         */
        private int pos = 0;
	// for "from" combo box. Position of array index. For iterating to set units.
        String[] units = {"benz", "centimeter/day", "centimeter/hour", "centimeter/minute","centimeter/second", "dekameter/day", "dekameter/hour", "dekameter/minute", "dekameter/second", "foot/day", "foot/hour", "foot/minute", "foot/second", "furlong/day (survey)", "furlong/fortnight (survey)", "furlong/hour (survey)", "furlong/minute (survey)", "furlong/second (survey)", "hectometer/day", "hectometer/hour", "hectometer/minute", "hectometer/second", "inch/day", "inch/hour", "inch/minute", "inch/second", "kilometer/day", "kilometer/hour", "kilometer/minute", "kilometer/second", "knot", "league/day (statute)", "league/hour (statute)", "league/minute (statute)", "league/second (statute)", "mach", "megameter/day", "megameter/hour", "megameter/minute", "megameter/second", "meter/day", "meter/hour", "meter/minute", "meter/second", "mile/day", "mile/hour", "mile/minute", "mile/second", "millimeter/day", "millimeter/hour", "millimeter/minute", "millimeter/second", "millimeter/microsecond", "millimeter/100 microsecond", "nautical mile/day", "nautical mile/hour", "nautical mile/minute", "nautical mile/second", "speed of light (air)", "speed of light (glass)", "speed of light (ice)", "speed of light (vacuum)", "speed of light (water)", "speed of sound (air)", "speed of sound (metal)", "speed of sound (water)", "yard/day", "yard/hour", "yard/minute", "yard/second"};
        	// From unit choices
        
        private int pos1 = 0;
        // the "to" unit selections.
        private CharSequence from_unit = units[0];
        // the "from" unit selections
        private int fav_pos = 0;
        /**
         * Parallel lists. Entry i of fav1 is a units index, and entry i of fav2 is a to_units
         * index, which is one higher than the matching units index because to_units starts with
         * the all-units entry. Example: fav1 ["27"] and fav2 ["5"] is kilometer/hour ->
         * centimeter/second.
         */
        ArrayList<String> fav1 = new ArrayList<String>();
        ArrayList<String> fav2 = new ArrayList<String>();
        
        /**
         * Chooses the branch that convert() and the refresh and fav_unit actions take; only the
         * action bar navigation callback sets it.
         */
        private boolean infavs = false;
        // If we're in favorite units mode
        String[] favunits = {"No favorites"};
        // Holds favorite units for user to pick from if a list. No favorites if empty
        
        String[] to_units = {"All available units", "benz", "centimeter/day", "centimeter/hour", "centimeter/minute","centimeter/second", "dekameter/day", "dekameter/hour", "dekameter/minute", "dekameter/second", "foot/day", "foot/hour", "foot/minute", "foot/second", "furlong/day (survey)", "furlong/fortnight (survey)", "furlong/hour (survey)", "furlong/minute (survey)", "furlong/second (survey)", "hectometer/day", "hectometer/hour", "hectometer/minute", "hectometer/second", "inch/day", "inch/hour", "inch/minute", "inch/second", "kilometer/day", "kilometer/hour", "kilometer/minute", "kilometer/second", "knot", "league/day (statute)", "league/hour (statute)", "league/minute (statute)", "league/second (statute)", "mach", "megameter/day", "megameter/hour", "megameter/minute", "megameter/second", "meter/day", "meter/hour", "meter/minute", "meter/second", "mile/day", "mile/hour", "mile/minute", "mile/second", "millimeter/day", "millimeter/hour", "millimeter/minute", "millimeter/second", "millimeter/microsecond", "millimeter/100 microsecond", "nautical mile/day", "nautical mile/hour", "nautical mile/minute", "nautical mile/second", "speed of light (air)", "speed of light (glass)", "speed of light (ice)", "speed of light (vacuum)", "speed of light (water)", "speed of sound (air)", "speed of sound (metal)", "speed of sound (water)", "yard/day", "yard/hour", "yard/minute", "yard/second"};
    	// To unit names choices; index 0 converts to every unit
        double values[] = {1.0, 1.1574074074074074e-07, 2.777777777777778e-06, 0.00016666666666666666, 0.01, 0.00011574074074074075, 0.002777777777777778, 0.16666666666666666, 10.0, 3.527777777777778e-06, 8.466666666666667e-05, 0.00508, 0.3048, 0.002328337962962963, 0.0001663098544973545, 0.05588011111111111, 3.3528066666666665, 201.1684, 0.0011574074074074073, 0.027777777777777776, 1.6666666666666667, 100.0, 2.939814814814815e-07, 7.055555555555556e-06, 0.0004233333333333334, 0.025400000000000002, 0.011574074074074073, 0.2777777777777778, 16.666666666666668, 1000.0, 0.5144444444444445, 0.055880112268518516, 1.3411226944444443, 80.46736166666666, 4828.0417, 340.29, 11.574074074074074, 277.77777777777777, 16666.666666666668, 1E06, 1.1574074074074073e-05, 0.0002777777777777778, 0.016666666666666666, 1.0, 0.018626666666666666, 0.44704, 26.822400000000002, 1609.344, 1.1574074074074074e-08, 2.7777777777777776e-07, 1.6666666666666667e-05, 0.001, 1000.0, 10.0, 0.021435185185185186, 0.5144444444444445, 30.866666666666667, 1852.0, 2.99702547E08, 1.99861638E08, 2.28849204E08, 2.99792458E08, 2.25407863E08, 340.29, 5000.0, 1500.0, 1.0583333333333334e-05, 0.00025400000000000005, 0.015240000000000002, 0.9144000000000001};
        // conversion factor values. order must be same in to and from
        
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// The same theme_pref key is read again
		// in onCreateOptionsMenu.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		// checks for dark theme
		
		if (theme_pref) {
			// This runs before super.onCreate and setContentView so the views inflate with the
			// chosen theme; when the preference is off, no theme is set here.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				// is being run on API 8 (Froyo) or lower
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				// runs on Gingerbread or higher
				setTheme(R.style.Theme_Sherlock);
			}
		}
	
		super.onCreate(savedInstanceState);
		
		// displays UI depending on light or dark
		if (theme_pref) {
			// The same preference picks the dark or light layout, and both must contain every view
			// id looked up below, because the results are used without null checks.
			setContentView(R.layout.layout_dark);
		} else {
			setContentView(R.layout.layout);
		}
		
                // The cfrom and cto rows are shown in normal mode and favrow in favorites mode;
                // they are final so the navigation callback can toggle them.
                final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
                final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
                final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
                favu = (TextView) findViewById(R.id.TextView07);
                
                // set ActionBar
		ActionBar actionBar = getSupportActionBar();
	        // List navigation puts the opt_menu entries in the action bar; the callback set on it
	        // below is the only place that switches between normal and favorites mode.
	        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        	actionBar.setDisplayShowTitleEnabled(false);
        	
	        first_text = (TextView) findViewById(R.id.Question_text);
	        third_text = (TextView) findViewById(R.id.upcoming);
	        value_text = (TextView) findViewById(R.id.image_text);
                unit_text = (TextView) findViewById(R.id.TextView02);
                unit_text.setText(units[0]);
                // by default select first unit
                precision_text = (TextView) findViewById(R.id.TextView03);
                to_unit = (TextView) findViewById(R.id.TextView05);
                to_unit.setText(to_units[pos1]); // sets default
                placeholder = (TextView) findViewById(R.id.image_placeholder);
                
	        first_edit = (EditText) findViewById(R.id.question);
                results = (EditText) findViewById(R.id.results);
                
	        tlayout = (TableLayout) findViewById(R.id.TableLayout05);
	        
	        // The helper stays open for the activity's whole life and is closed in onDestroy;
	        // convert() and the menu actions all use it.
	        mDbHelper = new listDB(this);
	        mDbHelper.open();
                
		
	        // Precondition: the launching intent carries extras with the row's "id". With no
	        // extras at all, getExtras() returns null and the next call throws.
	        Bundle extras = getIntent().getExtras();
	        mRowId = extras.getLong("id");
	        
	  
	        // startManagingCursor ties this cursor to the activity lifecycle, unlike the cursor in
	        // convert(), which is closed right after use.
	        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
	        startManagingCursor(nCursor);
	        
	        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
	        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
	        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
	        
	        
	        // The saved positions index units and to_units respectively, so a stored to position
	        // of 0 restores the all-units choice.
	        pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
	        pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
	        
	        unit_text.setText(units[pos]);
                to_unit.setText(to_units[pos1]);
                // This matches prec starting false; precision is not saved, so each visit begins
                // unformatted even if df was changed before.
                precision_text.setText("No formatting"); // 0 precision
                
                // goes through list and deals with favorite elements for units
                f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
                f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));                       
                
                // Splitting on one space turns "3 27" into ["3", "27"]. The strings this class
                // writes are joined with single spaces and trimmed, so they split with no empty
                // entries.
                String[] f_list1 = f1.split(" ");
                String[] f_list2 = f2.split(" ");
                
                // Copied into ArrayLists because Arrays.asList is fixed-size, and the fav_unit
                // action adds and removes entries.
                fav1 = new ArrayList<String>(Arrays.asList(f_list1));
                fav2 = new ArrayList<String>(Arrays.asList(f_list2));
	        
	        // set up list nav in ActionBar
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener(){
			// callback to handle item selected
			String[] items = getResources().getStringArray(R.array.opt_menu); 
			@Override
        		public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        			// itemPosition is the index in opt_menu: 0 is normal conversion and 1 is
        			// favorite units, and any other value does nothing. Both handled cases clear
        			// the input and results so an old result never shows under the new mode.
        			switch (itemPosition) {
        			case 0:
        				// regular conversion mode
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
        				// Outside the "0"/"0" case, favunits is rebuilt from fav1 and fav2 on
        				// every switch and the selection resets to the first pair. Here to_units
        				// is indexed with the fav2 value as stored, while convert() subtracts one
        				// from the same value to index units and values.
        				if (f1.equals("0") && f2.equals("0")) {
        					// no favorites units
        					favu.setText("No favorites");
        				} else {
        					favunits = new String[fav1.size()];
        					for (int i=0; i<fav1.size(); i++) {
        						// puts favorite units in a list format and sets to 1st element
        						favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
        					}
        					fav_pos = 0;
        					favu.setText(favunits[0]);
        				}
        				first_edit.setText("");
        				results.setText("");
        				results.setVisibility(View.GONE);
        				placeholder.setVisibility(View.VISIBLE);
        				infavs = true;
        				break;
        			default:
        				// do nothing
        				break;
        			}
        			return true;
        		}
                
                };
                actionBar.setListNavigationCallbacks(adapter, callback);
		
		favu.setOnClickListener(new View.OnClickListener() {
			// handles attempt to click favorite unit menu
			@Override
			public void onClick(View v) {
				
					// This decides on the label text rather than on f1 and f2, so every place that
					// empties the favorites must set exactly "No favorites".
					if (favu.getText().toString().equals("No favorites")) {
						// there are no favorites
						Toast toast1=Toast.makeText(velocity.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT);
					    toast1.show();
					    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					} else {
						favunitOptions();
					}
					
			}
		});
			
		unit_text.setOnClickListener(new View.OnClickListener() {
			// handles attempt to click from unit menu
			@Override
			public void onClick(View v) {
				unitOptions();
			}
		});
		
		precision_text.setOnClickListener(new View.OnClickListener() {
			// handles attempt to click precision menu
			@Override
			public void onClick(View v) {
				precisionOptions();
			}
		});
		
		to_unit.setOnClickListener(new View.OnClickListener() {
			// handles attempt to click the to units menu
			@Override
			public void onClick(View v) {
				tounitOptions();
			}
		});
		
		placeholder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only an exactly empty string counts as blank. Whitespace-only input reaches
				// Double.parseDouble, which trims it to nothing and throws, so it gets the
				// invalid-number message instead.
				if (first_edit.getText().toString().equals("") == false) {
					           
		                    	String s = first_edit.getText().toString();
					// Input such as "3/4" becomes 0.75, and "1/2/4" becomes 0.125, by dividing
					// left to right. Division is double arithmetic, so a zero divisor gives
					// Infinity or NaN, not an exception. A trailing "/" is dropped by split, so
					// "3/" gives 3. Any part that isn't a number shows a message instead.
					boolean p = s.contains("/");
		                    	try {
		                    	if (p) {
					          // expression is a fraction, handle it
					          String[] res = s.split("/");
					          // Input made only of slashes, such as "/" or "//", splits to an
					          // empty array and goes to the same message as a bad number. "/4"
					          // instead fails on its empty first part.
					          if (res.length == 0) {
					              throw new NumberFormatException();
					          }
					          // Parts are parsed one at a time, so "6/x" fails at x after cnum
					          // already holds 6. The catch then returns before convert(), leaving
					          // that partial value in cnum for the share text.
					          Double[] deci = new Double[res.length];
					          for (int i = 0; i < res.length; i++) {
					        	  deci[i] = Double.parseDouble(res[i]);
					        	  if (i == 0) {
					        		  // for numerator - just set it
					        		  cnum = deci[i];
					        	  } else {
					        		  // for denominator
					        		  cnum = cnum / deci[i];
					        	  }
					          }
		                    	} else {
		                    		  // plain number
		                    		cnum = Double.parseDouble(first_edit.getText().toString());
		                    	}
		                    	} catch (NumberFormatException e) {
		                    		Toast.makeText(velocity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		                    		return;
		                    	}
					
					// convert() reads cnum and the current mode. The keyboard is hidden only on
					// success, because the failure path returns above.
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					// One or more fields required is empty
					Toast toast=Toast.makeText(velocity.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
				        toast.show();
				}
			}
		});
		
	} // end on create
        
        /**
         * Builds one "name: value" line per target unit, then saves usage and shows the text; cnum
         * must already be set. In normal mode a pos1 of 0 loops over all units, and any other pos1
         * targets units[pos1-1] because to_units is shifted by one. Example: 10 kilometer/hour
         * (0.2777…) to meter/second (1.0) gives 10*0.2777…/1.0 ≈ 2.78.
         */
        private void convert() {
            StringBuilder cresults = new StringBuilder();
            long dtime;
            // This is reset on each call because favorites mode below overwrites from_unit, and
            // both the event text and the share text use it.
            from_unit = units[pos];
            if (infavs) {
                // This stops a conversion of the sentinel pair and returns before anything is
                // saved or shown.
                if (f1.equals("0") && f2.equals("0")) {
                    Toast.makeText(velocity.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
                    return;
                }
                // we're in favorite units mode
                from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
               // A favorite's to index is a to_units index, so one is subtracted to reach units
               // and values, while the from index is used as stored. Example: pair 27/5 with input
               // 1 gives 0.2777…/0.01 ≈ 27.78 centimeter/second.
               if (prec) {
                   cresults.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + df.format(cnum*values[Integer.parseInt(fav1.get(fav_pos))]/values[Integer.parseInt(fav2.get(fav_pos))-1] ) + "\n");
               } else {
                   // Without custom precision, the double is appended as Java prints it, which can
                   // mean many digits or exponent form such as 1.0E-4 or 2.99792458E8.
                   cresults.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + cnum*values[Integer.parseInt(fav1.get(fav_pos))]/values[Integer.parseInt(fav2.get(fav_pos))-1] + "\n");
               } 
            } else {
               if (prec) {
                   // we're in custom precision mode
            	   if (pos1 == 0) {
            		   // in all units mode
            		   for (int i=0; i<units.length; i++) {
           			   // The loop runs over units, not to_units, so i indexes units and values
           			   // directly and needs no offset.
           			   cresults.append(units[i] + ": " + df.format(cnum*values[pos]/values[i]) + "\n");
           			}
            	   } else {
                   // for normal units, use positions in unit choices to find conversion values
                      cresults.append(units[pos1-1] + ": " + df.format(cnum*values[pos]/values[pos1-1]) + "\n");
            	   }
              } else {
            	  if (pos1 == 0) {
            		  // in all units mode
            		  for (int i=0; i<units.length; i++) {
            			  cresults.append(units[i] + ": " + cnum*values[pos]/values[i] + "\n");
            		  }
           	   } else {
                   // for normal units, use positions in unit choices to find conversion values
            		cresults.append(units[pos1-1] + ": " + cnum*values[pos]/values[pos1-1] + "\n");
                   }
            }
            }
            // Seconds since the epoch, shared by the usage update and the event so both record the
            // same time.
            dtime = System.currentTimeMillis() / 1000;
            // records this use and the selected units
    	    mDbHelper.updateUsed(mRowId, "times", dtime, ++this.usenum);
     	    // Stores pos and pos1 even in favorites mode, where the pair at fav_pos was the one
     	    // converted; onCreate reads its starting units from this row's from_unit and to_unit
     	    // columns.
     	    mDbHelper.updatePosition(mRowId, pos, pos1);
     	    
     	    // The row is fetched again only for its name, and this cursor is closed at once
     	    // because it is not managed like the one from onCreate.
     	    Cursor nCursor = mDbHelper.fetchDeck(mRowId);
     	    String curr_name = nCursor.getString(nCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
     	    nCursor.close();
            // The event text repeats the raw input rather than cnum, so "3/4" is logged as typed,
            // followed by the from unit and every result line.
            mDbHelper.createEvent(curr_name, dtime, first_edit.getText().toString() + " " + from_unit + " equals:\n" + cresults.toString(), mRowId);
            
            // sets placeholder to not visible and adds text to results text view
            placeholder.setVisibility(View.GONE);
            results.setText(cresults.toString());
            results.setVisibility(View.VISIBLE);
        }
        
        /**
         * Swaps three icons for dark variants when the same preference read in onCreate is set;
         * otherwise the icons come from the menu resource unchanged.
         */
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		if (theme_pref) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}
		return super.onCreateOptionsMenu(menu);
	}
        
        /**
         * Lists favunits with nothing preselected. Picking an entry stores its index in fav_pos,
         * updates the label and, if there is input, reparses and converts with that pair at once.
         * The favu click handler opens this only when the label is not "No favorites", so favunits
         * then holds real pairs.
         */
        public void favunitOptions() {
            AlertDialog.Builder builder = new AlertDialog.Builder(velocity.this);
                    builder.setTitle("Choose...");
                    builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, final int item) {
                            favu.setText(favunits[item]);
                            fav_pos = item;
                            dialog.cancel();
                            // Same parsing as the placeholder tap in onCreate: bad input shows the
                            // message and skips convert(), and an empty field does nothing beyond
                            // the new selection.
                            if (first_edit.getText().toString().equals("") == false) {
                   	            	String s = first_edit.getText().toString();
                    				boolean p = s.contains("/");
                   	                try {
                   	                if (p) {
                   					          // expression is a fraction, handle it
                   					          String[] res = s.split("/");
                   					          if (res.length == 0) {
                   					              throw new NumberFormatException();
                   					          }
                   					          Double[] deci = new Double[res.length];
                   					          for (int i = 0; i < res.length; i++) {
                   					        	  deci[i] = Double.parseDouble(res[i]);
                   					        	  if (i == 0) {
                   					        		  // for numerator - just set it
                   					        		  cnum = deci[i];
                   					        	  } else {
                   					        		  // for denominator
                   					        		  cnum = cnum / deci[i];
                   					        	  }
                   					          }
                   	                } else {
                   	                		  // plain number
                   	                		cnum = Double.parseDouble(first_edit.getText().toString());
                   	                }
                   	                } catch (NumberFormatException e) {
                   	                	Toast.makeText(velocity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                   	                	return;
                   	                }
                   					
                   					convert();
                   					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                   			        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                            }
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
        }
        
        /**
         * Offers to_units, so choice 0 selects all-units mode and choices 1 and up map to
         * units[item-1] in convert().
         */
        public void tounitOptions() {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(velocity.this);
                    builder1.setTitle("Choose...");
                    builder1.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, final int item) { 
                            pos1 = item; // sets position to new position in array index of result
                            to_unit.setText(to_units[pos1]);
                            // sets "to" unit to correct unit in list
                            dialog.cancel();
                            if (first_edit.getText().toString().equals("") == false) {
                    	            	String s = first_edit.getText().toString();
                    				boolean p = s.contains("/");
                    	                try {
                    	                if (p) {
                    					          // expression is a fraction, handle it
                    					          String[] res = s.split("/");
                    					          if (res.length == 0) {
                    					              throw new NumberFormatException();
                    					          }
                    					          Double[] deci = new Double[res.length];
                    					          for (int i = 0; i < res.length; i++) {
                    					        	  deci[i] = Double.parseDouble(res[i]);
                    					        	  if (i == 0) {
                    					        		  // for numerator - just set it
                    					        		  cnum = deci[i];
                    					        	  } else {
                    					        		  // for denominator
                    					        		  cnum = cnum / deci[i];
                    					        	  }
                    					          }
                    	                } else {
                    	                		  // plain number
                    	                		cnum = Double.parseDouble(first_edit.getText().toString());
                    	                }
                    	                } catch (NumberFormatException e) {
                    	                	Toast.makeText(velocity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                    	                	return;
                    	                }
                    					
                    					convert();
                    					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    			        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                            }
                        }
                    });
                    AlertDialog alert1 = builder1.create();
                    alert1.show();
        }
        
        /**
         * Offers units without the all-units entry, so item3 indexes units and values directly and
         * is stored unshifted in pos.
         */
        public void unitOptions() {
            AlertDialog.Builder builder4 = new AlertDialog.Builder(velocity.this);
		    builder4.setTitle("Choose...");
		    builder4.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog2, final int item3) {
			    pos = item3; // selects the position in the array - same as in units for making convert work
			    from_unit = units[item3]; // sets "from" unit
			    unit_text.setText(from_unit);
			    dialog2.cancel();
			    if (first_edit.getText().toString().equals("") == false) {
        	            	String s = first_edit.getText().toString();
    				boolean p = s.contains("/");
        	                try {
        	                if (p) {
        					          // expression is a fraction, handle it
        					          String[] res = s.split("/");
        					          if (res.length == 0) {
        					              throw new NumberFormatException();
        					          }
        					          Double[] deci = new Double[res.length];
        					          for (int i = 0; i < res.length; i++) {
        					        	  deci[i] = Double.parseDouble(res[i]);
        					        	  if (i == 0) {
        					        		  // for numerator - just set it
        					        		  cnum = deci[i];
        					        	  } else {
        					        		  // for denominator
        					        		  cnum = cnum / deci[i];
        					        	  }
        					          }
        	                } else {
        	                		  // plain number
        	                		cnum = Double.parseDouble(first_edit.getText().toString());
        	                }
        	                } catch (NumberFormatException e) {
        	                	Toast.makeText(velocity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
        	                	return;
        	                }
    					
    					convert();
    					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    			        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                }
			}
		    });
		    AlertDialog alert4 = builder4.create();
		    alert4.show();
        }
        
        /**
         * Maps each choice to a DecimalFormat with that many optional fraction digits. Choice 0
         * turns formatting off but leaves df as it was, and df still shapes the share text.
         */
        public void precisionOptions() {
        	final CharSequence[] items = {"No formatting","2 decimal points","3 decimal points","4 decimal points","5 decimal points","6 decimal points","7 decimal points","8 decimal points","9 decimal points","10 decimal points","15 decimal points","20 decimal points", "50 decimal points"};
		    AlertDialog.Builder builder3 = new AlertDialog.Builder(velocity.this);
		    builder3.setTitle("Choose...");
		    builder3.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		        @Override
		        public void onClick(DialogInterface dialog2, final int item2) {
		        	precision_text.setText(items[item2]);
		        	if (item2 == 0) {
		        		prec = false;
		        	}
		        	if (item2 == 1) {
		        		prec = true;
		        		df = new DecimalFormat("#,##0.##");
		        	}
		        	// Each pattern keeps grouping and at least one integer digit; with
		        	// "#,##0.###", 2.5 prints "2.5" and 0.12345 prints "0.123".
		        	if (item2 == 2) {
		        		prec = true;
		        		df = new DecimalFormat("#,##0.###");	
		        	}
		        	if (item2 == 3) {
		        		prec = true;
		        		df = new DecimalFormat("#,##0.####");	
		        	}
		        	if (item2 == 4) {
		        		prec = true;
		        		df = new DecimalFormat("#,##0.#####");	
		        	}
		        	if (item2 == 5) {
		        		prec = true;
		        	    df = new DecimalFormat("#,##0.######");
		        	}
		        	if (item2 == 6) {
		        		prec = true;
		        		df = new DecimalFormat("#,##0.#######");	
		        	}
		        	if (item2 == 7) {
		        		prec = true;
		        		df = new DecimalFormat("#,##0.########");	
		        	}
		        	if (item2 == 8) {
		        		prec = true;
		        		df = new DecimalFormat("#,##0.#########");	
		        	}
		        	if (item2 == 9) {
		        		prec = true;
		        		df = new DecimalFormat("#,##0.##########");	
		        	}
		        	if (item2 == 10) {
		        		prec = true;
		        		df = new DecimalFormat("#,##0.###############");	
		        	}
		        	if (item2 == 11) {
		        		prec = true;
		        		df = new DecimalFormat("#,##0.####################");	
		        	}
		        	if (item2 == 12) {
		        		prec = true;
		        		df = new DecimalFormat("#,##0.##################################################");	
		        	}
		        	dialog2.cancel();
		        	// After the dialog closes, any existing input is reconverted so the shown
		        	// results take the new format at once.
		        	if (first_edit.getText().toString().equals("") == false) {
                	            	String s = first_edit.getText().toString();
            				boolean p = s.contains("/");
                	                try {
                	                if (p) {
                					          // expression is a fraction, handle it
                					          String[] res = s.split("/");
                					          if (res.length == 0) {
                					              throw new NumberFormatException();
                					          }
                					          Double[] deci = new Double[res.length];
                					          for (int i = 0; i < res.length; i++) {
                					        	  deci[i] = Double.parseDouble(res[i]);
                					        	  if (i == 0) {
                					        		  // for numerator - just set it
                					        		  cnum = deci[i];
                					        	  } else {
                					        		  // for denominator
                					        		  cnum = cnum / deci[i];
                					        	  }
                					          }
                	                } else {
                	                		  // plain number
                	                		cnum = Double.parseDouble(first_edit.getText().toString());
                	                }
                	                } catch (NumberFormatException e) {
                	                	Toast.makeText(velocity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                	                	return;
                	                }
            					
            					convert();
            					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            			        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		        	}
		        }
		    });
		    AlertDialog alert3 = builder3.create();
		    alert3.show();
        }

        /**
         * Returns true for the five items handled below and false for any other item.
         */
        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_fav:
			// Toggles between 0 and 1 and writes the new value with updateFav, then confirms with
			// a toast.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1L);
				isFavorite = 1;
				Toast toast=Toast.makeText(velocity.this, "Added to favorites", Toast.LENGTH_SHORT);
			        toast.show();
			} else {
				mDbHelper.updateFav(mRowId, 0L);
				isFavorite =0;
				Toast toast=Toast.makeText(velocity.this, "Removed from favorites", Toast.LENGTH_SHORT);
			        toast.show();
			}
			return true;
			
		case R.id.menu_share:
			// allows user to share text with other things
			final Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// The input part always uses df.format(cnum), even with formatting off, followed by
			// the on-screen results. Before any conversion, this gives "0", from_unit's starting
			// value and an empty result.
			shareIntent.putExtra(Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
			startActivity(Intent.createChooser(shareIntent, "Share..."));
			return true;
			
		// This only resets the screen; cnum, the saved usage and the logged events stay as they
		// are.
		case R.id.menu_clear:
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return true;
			
		case R.id.menu_refresh:
        	// Refresh reparses and reconverts. Unlike the other paths, convert() sits inside the
        	// try and the catch does not return, so a NumberFormatException from convert() also
        	// ends as the invalid-number message, and the keyboard is hidden in every case.
        	if (infavs) {
        		// Favorites mode checks the label first, and only then whether the field is empty,
        		// which gives the blank-fields message.
        		if (favu.getText().toString().equals("No favorites")) {
        			Toast toast=Toast.makeText(velocity.this, "No favorite units to convert", Toast.LENGTH_SHORT);
			        toast.show();
        		} else {
        			if (first_edit.getText().toString().equals("") == false) {
   	            	String s = first_edit.getText().toString();
    				boolean p = s.contains("/");
   	                try {
   	                if (p) {
   					          // expression is a fraction, handle it
   					          String[] res = s.split("/");
   					          if (res.length == 0) {
   					              throw new NumberFormatException();
   					          }
   					          Double[] deci = new Double[res.length];
   					          for (int i = 0; i < res.length; i++) {
   					        	  deci[i] = Double.parseDouble(res[i]);
   					        	  if (i == 0) {
   					        		  // for numerator - just set it
   					        		  cnum = deci[i];
   					        	  } else {
   					        		  // for denominator
   					        		  cnum = cnum / deci[i];
   					        	  }
   					          }
    	                } else {
    	                		  // plain number
    	                		cnum = Double.parseDouble(first_edit.getText().toString());
    	                }
   					
   					convert();
   	                } catch (NumberFormatException e) {
   	                	Toast.makeText(velocity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
   	                }
   			          } else {
   			        	Toast toast=Toast.makeText(velocity.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
   				        toast.show();
   			        	  
   			          }
        		}
		 } else {
			 // Normal mode runs the same parse-and-convert steps with the current pos and pos1.
			 if (first_edit.getText().toString().equals("") == false) {
	            	String s = first_edit.getText().toString();
				boolean p = s.contains("/");
	                try {
	                if (p) {
					          // expression is a fraction, handle it
					          String[] res = s.split("/");
					          if (res.length == 0) {
					              throw new NumberFormatException();
					          }
					          Double[] deci = new Double[res.length];
					          for (int i = 0; i < res.length; i++) {
					        	  deci[i] = Double.parseDouble(res[i]);
					        	  if (i == 0) {
					        		  // for numerator - just set it
					        		  cnum = deci[i];
					        	  } else {
					        		  // for denominator
					        		  cnum = cnum / deci[i];
					        	  }
					          }
	                } else {
	                		  // plain number
	                		cnum = Double.parseDouble(first_edit.getText().toString());
	                }
					
					convert();
	                } catch (NumberFormatException e) {
	                	Toast.makeText(velocity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	                }
        	  } else {
        		  Toast toast=Toast.makeText(velocity.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
			      toast.show();
			        	  
        	  }
		 }
		 // Runs after every refresh outcome, including the message-only ones.
		 InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
 	        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
 	        return true;
        	
        // In favorites mode this removes the selected pair, and in normal mode it adds the current
        // pos/pos1 pair. Each change rejoins both lists, saves them with updateFavUnits and
        // rebuilds favunits.
        case R.id.fav_unit:
        	if (infavs) {
        		if (f1.equals("0") && f2.equals("0")) {
        			Toast toast=Toast.makeText(velocity.this, "Nothing to remove", Toast.LENGTH_SHORT);
			        toast.show();
        		} else {
        			// fav_pos is the index last picked in favunitOptions, or 0, so the pair shown
        			// on the label is the one removed. Example: fav1 ["3","27"], fav2 ["44","5"]
        			// and fav_pos 1 leave f1 "3" and f2 "44".
        			fav1.remove(fav_pos);
        			fav2.remove(fav_pos);
        			// An emptied list gets the "0"/"0" sentinel back, so the saved strings are
        			// never empty and the no-favorites checks match.
        			if (fav1.size() == 0 && fav2.size() == 0) {
        				fav1.add("0");
        				fav2.add("0");
        			}
        	        StringBuilder fav1b = new StringBuilder();
   			        StringBuilder fav2b = new StringBuilder();
   			        for (int i=0; i< fav1.size(); i++) {
   			        	fav1b.append(fav1.get(i) + " ");
   			        	fav2b.append(fav2.get(i) + " ");
   			        }
   			        f1 = fav1b.toString().trim();
   			        f2 = fav2b.toString().trim();
   			        // In the sentinel case this array is left unfilled, and the "No favorites"
   			        // label then keeps favunitOptions from opening it.
   			        favunits = new String[fav1.size()];
   			        mDbHelper.updateFavUnits(mRowId, f1, f2);
   			        
   			        // now we update the list
   			     if (f1.equals("0") && f2.equals("0")) {
     					// no favorites units
     					favu.setText("No favorites");
     				} else {
     					for (int i=0; i<fav1.size(); i++) {
     						// puts favorite units in a list format and sets to 1st element
     						favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
     					}
     					// The selection returns to the first pair so fav_pos stays inside the
     					// shorter list.
     					fav_pos = 0; // reset position to base
     					favu.setText(favunits[fav_pos]); // set onclick to base
     				}
   			        
   			        Toast toast=Toast.makeText(velocity.this, "Removed from favorite units", Toast.LENGTH_SHORT);
			        toast.show();
        		}
        	} else {
        		// All-units mode has no single target, so no pair is stored.
        		if (pos1 == 0) {
        			Toast toast=Toast.makeText(velocity.this, "For individual unit use only", Toast.LENGTH_SHORT);
			        toast.show();
        		} else {
        			// With only the sentinel present, entry 0 is overwritten instead of appended,
        			// so the "0" placeholders never sit beside real pairs.
        			if (f1.equals("0") && f2.equals("0")) {
        				  fav1.set(0, Integer.toString(pos));
        				  fav2.set(0, Integer.toString(pos1));
        				  StringBuilder fav1b = new StringBuilder();
        				  StringBuilder fav2b = new StringBuilder();
        				  for (int i=0; i< fav1.size(); i++) {
        					  fav1b.append(fav1.get(i) + " ");
        					  fav2b.append(fav2.get(i) + " ");
        				  }
        				  f1 = fav1b.toString().trim();
        				  f2 = fav2b.toString().trim();
        				  mDbHelper.updateFavUnits(mRowId, f1, f2);
        				  // now update favunits to contain new additions
        				  favunits = new String[fav1.size()];
        				  for (int i=0; i<fav1.size(); i++) {
        					  // puts favorite units in a list format and sets to 1st element
        					  favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
        				  }
        		          
        		          favu.setText(favunits[0]); // set onclick to base
        			} else {
        				// Appends without checking for an equal pair already stored, so adding the
        				// same pair twice lists it twice.
        				fav1.add(Integer.toString(pos));
        				fav2.add(Integer.toString(pos1));
        		        StringBuilder fav1b = new StringBuilder();
   			            StringBuilder fav2b = new StringBuilder();
   			            for (int i=0; i< fav1.size(); i++) {
   			        	    fav1b.append(fav1.get(i) + " ");
   			        	    fav2b.append(fav2.get(i) + " ");
   			            }
   			            f1 = fav1b.toString().trim();
   			            f2 = fav2b.toString().trim();
   			        
   			            mDbHelper.updateFavUnits(mRowId, f1, f2);
    			        favunits = new String[fav1.size()];
    			        for (int i=0; i<fav1.size(); i++) {
    						// puts favorite units in a list format and sets to 1st element
    					    favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
    				    }
    		         
    		           favu.setText(favunits[0]); // set onclick to base
        			}
        			Toast toast=Toast.makeText(velocity.this, "Added to favorite units", Toast.LENGTH_SHORT);
			        toast.show();
        		}
        	}
        	
        	// Hides the keyboard for every fav_unit outcome, messages included.
        	InputMethodManager imm2 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
 	        imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
 	        return true;
        	
		}
		return false;
    }

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the superclass teardown; nothing in this
		// class reads the database after this.
		mDbHelper.close();
		super.onDestroy();
	}
}
