/*
 * Converts a number typed by the user between the 21 SI prefixes, from yocto to yotta, for one
 * saved row of a listDB database chosen by the "id" intent extra. onCreate restores the row's last
 * from/to positions, use count and favorite pairs, then wires the click handlers. Each entry point
 * parses the input into cnum and then calls convert(): the convert view, the three option dialogs,
 * the favorites dialog and the refresh menu item. convert() takes a factor row from getNums(),
 * builds the result text, records the use count, positions and a history event through mDbHelper,
 * and shows the results. The action-bar list switches between normal mode and a favorites mode,
 * driven by infavs and the parallel fav1/fav2 index lists.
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
import com.actionbarsherlock.app.ActionBar.OnNavigationListener;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Extends SherlockActivity, so the action bar, list navigation and menus come from
 * ActionBarSherlock's support classes.
 */
public class metric_unit extends SherlockActivity{
	
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	
	ArrayList<Long> myArr = new ArrayList<Long>();
	private EditText first_edit, second_edit, third_edit, results;
	private TextView date_view, first_text, image_text, second_text, third_text, precision_text, 
		image_placeholder, unit_text, to_unit, favu, undo_button;
	private TableLayout tlayout;
	private Menu menu;
	
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	
	/**
	 * Row-level favorite flag read from the "fav" column; menu_fav toggles it between 0 and 1 and
	 * writes the same value back.
	 */
	private long isFavorite = 0;
	private listDB mDbHelper;
	/**
	 * Database row this screen works on, taken from the "id" extra; every mDbHelper read and write
	 * uses it.
	 */
	private long mRowId;
	/**
	 * Use counter from "used_num"; convert() pre-increments it before each updateUsed call, so the
	 * first conversion after loading 5 stores 6.
	 */
	private long usenum;
	private String use_name;
    
	/**
	 * Shared-preferences file holding the "theme_pref" flag, read in onCreate and in
	 * onCreateOptionsMenu.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Used when prec is true, and always for the shared value; "#,##0.##" groups thousands and
	 * keeps at most two fraction digits, so 1234.5678 prints as 1,234.57 and 2000.0 as 2,000.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * When false, convert() appends raw double text, which Double.toString writes in scientific
	 * form for very small or large values, e.g. 1.0E-21.
	 */
	private boolean prec = false;
    
	/**
	 * The index in this array is both the row number accepted by getNums() and the column within
	 * each returned row, so the order must match those tables.
	 */
	String[] units = new String[]{"yocto", "zepto", "atto", "femto", "pico", "nano", "micro", "milli", "centi", "deci", "base", 
    		"deka", "hecto", "kilo", "mega", "giga", "tera", "peta", "exa", "zetta", "yotta"};
    	
	/**
	 * Selected source prefix as an index into units; persisted together with pos1 by
	 * updatePosition.
	 */
	private int pos = 0;
	/**
	 * Shifted by one against units: index 0 means show every unit and index k means units[k-1], so
	 * 14 is kilo (units[13]).
	 */
	String[] to_units = new String[] {"All available units", "yocto", "zepto", "atto", "femto", "pico", "nano", "micro", "milli", "centi", "deci", "base", 
    		"deka", "hecto", "kilo", "mega", "giga", "tera", "peta", "exa", "zetta", "yotta"};
	
	private int pos1 = 0;
	String curr;
	/**
	 * Unit name used in the history text and the share text; set by unitOptions and by each
	 * convert().
	 */
	private CharSequence from_unit = units[0];
	/**
	 * Index of the selected favorite pair in fav1/fav2 and favunits; reset to 0 whenever the
	 * labels are rebuilt in favorites mode.
	 */
	private int fav_pos = 0;
	
	/**
	 * Parsed input value; the handlers assign it before calling convert(), which reads it instead
	 * of the text field.
	 */
	private double cnum; 
	
	/**
	 * fav1 and fav2 are parallel lists of favorite pairs: fav1 holds units indices, fav2 holds
	 * to_units indices, and position i of both is one pair. A single "0" in each is the marker for
	 * no favorites; a real pair can't look like that, because adding one requires pos1 other than
	 * 0.
	 */
	ArrayList<String> fav1 =  new ArrayList<String>();
	ArrayList<String> fav2 =  new ArrayList<String>();
	/**
	 * Space-joined string forms of fav1 and fav2 as stored in the from_fav and to_fav columns,
	 * e.g. "13 10" and "11 14".
	 */
	private String f1, f2;
	/**
	 * True while the action-bar list is on its second entry; convert() then takes both units from
	 * the selected favorite instead of pos and pos1.
	 */
	private boolean infavs = false;
	/**
	 * Labels for the favorites dialog, one "from -> to" string per pair, rebuilt whenever
	 * fav1/fav2 change.
	 */
	String[] favunits = new String[]{"No favorites"};
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
    	
    	int currentapiVersion = Build.VERSION.SDK_INT;
    	
    	// The theme must be set before super.onCreate and setContentView to apply to the inflated
    	// views; on API 8 and lower the dark preference maps to the light theme with a dark action
    	// bar.
    	SharedPreferences set = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
    	Boolean theme_pref = set.getBoolean("theme_pref", false);
    	if (theme_pref) {			
    		if (currentapiVersion <= Build.VERSION_CODES.FROYO) {
    			setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
    		}
    		else {
    			setTheme(R.style.Theme_Sherlock);
    		}

    	}
    	super.onCreate(savedInstanceState);
    	// The dark preference also picks a separate layout, so both layouts must define the view
    	// ids looked up below.
    	if (theme_pref) {
    		setContentView(R.layout.layout_dark);
    	}
    	else {
    		setContentView(R.layout.layout);
    	}
    	
    	final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
	    final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
	    final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
	    
	    favu = (TextView) findViewById(R.id.TextView07);
	    
    	final ActionBar actionBar = getSupportActionBar();
    	// List navigation replaces the title; its entries come from R.array.opt_menu and are
    	// handled by the callback defined below.
    	actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
    	actionBar.setDisplayShowTitleEnabled(false);
    	
    	first_text = (TextView) findViewById(R.id.Question_text);
    	third_text = (TextView) findViewById(R.id.upcoming);
    	
    	image_text = (TextView) findViewById(R.id.image_text);
    	unit_text = (TextView) findViewById(R.id.TextView02);
    	unit_text.setText(units[0]);
    	
    	precision_text = (TextView) findViewById(R.id.TextView03);
    	to_unit = (TextView) findViewById(R.id.TextView05);
    	to_unit.setText(to_units[pos1]);
    	
    	image_placeholder = (TextView) findViewById(R.id.image_placeholder);
    	first_edit = (EditText) findViewById(R.id.question);
    	results = (EditText) findViewById(R.id.results);
    	
    	tlayout = (TableLayout) findViewById(R.id.TableLayout05);
    	mDbHelper = new listDB(this);
        mDbHelper.open();     
        
        Bundle extras = getIntent().getExtras();
        // Bundle.getLong returns 0 when the extra is missing, so the caller has to pass the row
        // id.
        mRowId = extras.getLong("id");
        
        Cursor mCursor =
            mDbHelper.fetchDeck(mRowId);
		// startManagingCursor ties this cursor to the activity's lifecycle, which is why it isn't
		// closed here, unlike the one in convert().
		startManagingCursor(mCursor);
        
		isFavorite = mCursor.getLong(
				mCursor.getColumnIndexOrThrow("fav"));
        usenum = mCursor.getLong(
				mCursor.getColumnIndexOrThrow("used_num"));
        use_name = mCursor.getString(
				mCursor.getColumnIndexOrThrow("used"));
        pos = mCursor.getInt(
				mCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = mCursor.getInt(
				mCursor.getColumnIndexOrThrow("to_unit"));
        
		// The stored positions replace the defaults set above; a stored from_unit outside 0-20 or
		// a to_unit outside 0-21 would throw here.
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		// Matches the initial prec of false.
		precision_text.setText("No formatting");
		
        //fav1
		f1 = mCursor.getString(
				mCursor.getColumnIndexOrThrow("from_fav"));
        //fav2
		f2 = mCursor.getString(
				mCursor.getColumnIndexOrThrow("to_fav"));
        
        // Splitting "13 10" gives ["13","10"], and the stored "0" marker gives the single-element
        // ["0"]; both lists must come out the same length to stay paired.
        fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
    	
    	final SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu,
                android.R.layout.simple_spinner_dropdown_item);
    	
    	final OnNavigationListener callback = new OnNavigationListener() {
    		  String[] items = getResources().getStringArray(R.array.opt_menu);
    		  @Override
    		  public boolean onNavigationItemSelected(int itemPosition, long itemId) {
    		    switch(itemPosition) {
    		    	// Normal mode: shows the from/to rows, hides the favorites row and clears
    		    	// input and output, so a result from the other mode isn't left on screen.
    		    	case 0:
    		    		cfrom.setVisibility(View.VISIBLE);
    		    		cto.setVisibility(View.VISIBLE);
    		    		favrow.setVisibility(View.GONE);
    		    		infavs = false;
    		    		
    		    		first_edit.setText("");
    		    		results.setText("");
    					results.setVisibility(View.GONE);
    					image_placeholder.setVisibility(View.VISIBLE);
    		    		
    	    	    	break;
    		    	// Favorites mode: hides the unit pickers and shows the favorites row in their
    		    	// place.
    		    	case 1:
    		    		cfrom.setVisibility(View.GONE);
    		    		cto.setVisibility(View.GONE);
    		    		favrow.setVisibility(View.VISIBLE);
    		    		
    		    		// Both strings equal to "0" is the no-favorites marker; otherwise each
    		    		// pair becomes a label, e.g. fav1 13 with fav2 11 gives "kilo -> base".
    		    		if (!(f1.equals("0") && f2.equals("0"))) {
    		    		
    		    			favunits = new String[fav1.size()];
			    		
    		    			for (int i = 0; i < fav1.size(); i++) {
			    			
    		    				favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
			    				
    		    			}
			    		
    		    			// Selecting the first favorite keeps fav_pos inside the freshly built
    		    			// array.
    		    			fav_pos = 0;
    		    			favu.setText(favunits[0]);
    		    		}
    		    		else {
    		    			favu.setText("No favorites");
    		    		}
    		    		
    		    		first_edit.setText("");
    		    		results.setText("");
    					results.setVisibility(View.GONE);
    					image_placeholder.setVisibility(View.VISIBLE);
    		    		
    		    		// Set after the views are reset, so convert() reads favorites from here
    		    		// on.
    		    		infavs = true;
    	    	    	break;
    	    	    default:
    	    	    	break;
    			}
    		    
    		    // Returning true marks the navigation event as handled.
    		    return true;
    		  }
    	};
    	
    	actionBar.setListNavigationCallbacks(adapter, callback);
    	
    	favu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// The label text doubles as the empty-favorites flag, here, in convert() and in
            	// the refresh item, so it must stay exactly "No favorites".
            	if (favu.getText().toString().equals("No favorites")) {
            		Toast.makeText(metric_unit.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
            		
            		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            	}
            	else {
            		favunitOptions();
            	}
            }
        });
    	
    	unit_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                unitOptions();
            }
        });
    	
    	precision_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                precisionOptions();
            }
        });
    	
    	to_unit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tounitOptions();
            }
        });
    	
    	// The placeholder view works as the convert button: it is hidden once a result is shown
    	// and comes back when the input is cleared or the mode changes.
    	image_placeholder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	if (!first_edit.getText().toString().equals("")) {
                		
        			// Input may be a plain number or a chain of divisions: "3/4/2" gives 3, then
        			// 0.75, then 0.375. "/" splits to an empty array and is rejected explicitly,
        			// "/4" fails on parsing the empty first part, and "1/" splits to ["1"] and
        			// gives 1. A zero divisor yields Infinity, not an exception, since double
        			// division doesn't throw.
        			String s = first_edit.getText().toString();
            		try {
            		boolean p = s.contains("/");
        			
        			if (p == true) {
        				String[] numsArr = s.split("/");
        				if (numsArr.length == 0) {
        					throw new NumberFormatException();
        				}
        				Double[] deci = new Double[numsArr.length];
        				
        				for (int i = 0; i < numsArr.length; i++) {
        					deci[i] = Double.parseDouble(numsArr[i]);
        					if (i == 0) {
        						cnum = deci[i];
        					}
        					else {
        						cnum = cnum/deci[i];
        					}
        				}
        				
        			}	
        			else {
        				cnum = Double.parseDouble(first_edit.getText().toString());
        			}
            		}
            		catch (NumberFormatException e) {
            			Toast.makeText(metric_unit.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            			// Returning here skips convert(), so the results view keeps the previous
            			// conversion.
            			return;
            		}
                	
        			convert();

                	// Hides the soft keyboard after a successful conversion.
                	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        		}
        		else {
    				Toast.makeText(metric_unit.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    			}
            }
        });
    	
    }
    
    /**
     * Returns the factor row for source prefix from: entry k is 10 raised to (exponent of from
     * minus exponent of units[k]), with exponents -24, -21 ... -3, -2, -1, 0, 1, 2, 3, 6 ... 24.
     * For kilo (13) the base entry (10) is 1e3 and the centi entry (8) is 1e5, so multiplying the
     * input by num[k] converts it to units[k]. A from outside 0-20 matches no case and leaves the
     * zero-filled array, so every product would be 0.
     */
    private double[] getNums(int from) {
    	
    	// factors from the given unit to each entry of units
    	double[] num = new double[units.length];
    	
    	switch (from) {
    	// Between milli and kilo neighbouring entries differ by 10 rather than 1000, because
    	// centi, deci, deka and hecto are one power of ten apart.
    	case 0:
    		//yocto
			num = new double[] {1, .001, 1e-6, 1e-9, 1e-12, 1e-15, 1e-18, 1e-21, 1e-22, 1e-23, 1e-24,
					1e-25, 1e-26, 1e-27, 1e-30, 1e-33, 1e-36, 1e-39, 1e-42, 1e-45, 1e-48};

			break;
		case 1:
			//zepto
			num = new double[] {1000, 1, .001, 1e-6, 1e-9, 1e-12, 1e-15, 1e-18, 1e-19, 1e-20, 1e-21,
					1e-22, 1e-23, 1e-24, 1e-27, 1e-30, 1e-33, 1e-36, 1e-39, 1e-42, 1e-45};
					
			break;
		case 2:
			//atto
			num = new double[] {1e6, 1000, 1, .001, 1e-6, 1e-9, 1e-12, 1e-15, 1e-16, 1e-17, 1e-18,
					1e-19, 1e-20, 1e-21, 1e-24, 1e-27, 1e-30, 1e-33, 1e-36, 1e-39, 1e-42};
			
			break;
		case 3:
			//femto
			num = new double[] {1e9, 1e6, 1000, 1, .001, 1e-6, 1e-9, 1e-12, 1e-13, 1e-14, 1e-15,
					1e-16, 1e-17, 1e-18, 1e-21, 1e-24, 1e-27, 1e-30, 1e-33, 1e-36, 1e-39};
			
			break;
		case 4:
			//pico
			num = new double[] {1e12, 1e9, 1e6, 1000, 1, .001, 1e-6, 1e-9, 1e-10, 1e-11, 1e-12,
					1e-13, 1e-14, 1e-15, 1e-18, 1e-21, 1e-24, 1e-27, 1e-30, 1e-33, 1e-36};
			
			break;
		case 5:
			//nano
			num = new double[] {1e15, 1e12, 1e9, 1e6, 1000, 1, .001, 1e-6, 1e-7, 1e-8, 1e-9,
					1e-10, 1e-11, 1e-12, 1e-15, 1e-18, 1e-21, 1e-24, 1e-27, 1e-30, 1e-33};
			
			break;
		case 6:
			//micro
			num = new double[] {1e18, 1e15, 1e12, 1e9, 1e6, 1000, 1, .001, .0001, 1e-5, 1e-6,
					1e-7, 1e-8, 1e-9, 1e-12, 1e-15, 1e-18, 1e-21, 1e-24, 1e-27, 1e-30};
			
			break;
		case 7:
			//milli
			num = new double[] {1e21, 1e18, 1e15, 1e12, 1e9, 1e6, 1000, 1, .1, .01, .001,
					.0001, 1e-5, 1e-6, 1e-9, 1e-12, 1e-15, 1e-18, 1e-21, 1e-24, 1e-27};
			
			break;
		case 8:
			//centi
			num = new double[] {1e22, 1e19, 1e16, 1e13, 1e10, 1e7, 10000, 10, 1, .1, .01,
					.001, .0001, 1e-5, 1e-8, 1e-11, 1e-14, 1e-17, 1e-20, 1e-23, 1e-26};
			
			break;
		case 9:
			//deci
			num = new double[] {1e23, 1e20, 1e17, 1e14, 1e11, 1e8, 100000, 100, 10, 1, .1,
					.01, .001, .0001, 1e-7, 1e-10, 1e-13, 1e-16, 1e-19, 1e-22, 1e-25};
					
			break;
		case 10:
			//base
			num = new double[] {1e24, 1e21, 1e18, 1e15, 1e12, 1e9, 1e6, 1000, 100, 10, 1,
					.1, .01, .001, 1e-6, 1e-9, 1e-12, 1e-15, 1e-18, 1e-21, 1e-24};

			break;
		case 11:
			//deka
			num = new double[] {1e25, 1e22, 1e19, 1e16, 1e13, 1e10, 1e7, 10000, 1000, 100, 10,
					1, .1, .01, 1e-5, 1e-8, 1e-11, 1e-14, 1e-17, 1e-20, 1e-23};
					
			break;
		case 12:
			//hecto
			num = new double[] {1e26, 1e23, 1e20, 1e17, 1e14, 1e11, 1e8, 100000, 10000, 1000, 100,
					10, 1, .1, .0001, 1e-7, 1e-10, 1e-13, 1e-16, 1e-19, 1e-22};
					
			break;
		case 13:
			//kilo
			num = new double[] {1e27, 1e24, 1e21, 1e18, 1e15, 1e12, 1e9, 1e6, 100000, 10000, 1000,
					100, 10, 1, .001, 1e-6, 1e-9, 1e-12, 1e-15, 1e-18, 1e-21};
					
			break;
		case 14:
			//mega
			num = new double[] {1e30, 1e27, 1e24, 1e21, 1e18, 1e15, 1e12, 1e9, 1e8, 1e7, 1e6,
					100000, 10000, 1000, 1, .001, 1e-6, 1e-9, 1e-12, 1e-15, 1e-18};
					
			break;
		case 15:
			//giga
			num = new double[] {1e33, 1e30, 1e27, 1e24, 1e21, 1e18, 1e15, 1e12, 1e11, 1e10, 1e9,
					1e8, 1e7, 1e6, 1000, 1, .001, 1e-6, 1e-9, 1e-12, 1e-15};
					
			break;
		case 16:
			//tera
			num = new double[] {1e36, 1e33, 1e30, 1e27, 1e24, 1e21, 1e18, 1e15, 1e14, 1e13, 1e12,
					1e11, 1e10, 1e9, 1e6, 1000, 1, .001, 1e-6, 1e-9, 1e-12};
					
			break;
		case 17:
			//peta
			num = new double[] {1e39, 1e36, 1e33, 1e30, 1e27, 1e24, 1e21, 1e18, 1e17, 1e16, 1e15,
					1e14, 1e13, 1e12, 1e9, 1e6, 1000, 1, .001, 1e-6, 1e-9};
					
			break;
		case 18:
			//exa
			num = new double[] {1e42, 1e39, 1e36, 1e33, 1e30, 1e27, 1e24, 1e21, 1e20, 1e19, 1e18,
					1e17, 1e16, 1e15, 1e12, 1e9, 1e6, 1000, 1, .001, 1e-6};
					
			break;
		case 19:
			//zetta
			num = new double[] {1e45, 1e42, 1e39, 1e36, 1e33, 1e30, 1e27, 1e24, 1e23, 1e22, 1e21,
					1e20, 1e19, 1e18, 1e15, 1e12, 1e9, 1e6, 1000, 1, .001};
					
			break;
		case 20:
			//yotta
			num = new double[] {1e48, 1e45, 1e42, 1e39, 1e36, 1e33, 1e30, 1e27, 1e26, 1e25, 1e24,
					1e23, 1e22, 1e21, 1e18, 1e15, 1e12, 1e9, 1e6, 1000, 1};
					
			break;
    	}
    	
    	return num;
    }
    
    /**
     * Builds the result text from cnum and the current mode, then records the conversion and shows
     * it; callers must set cnum first. In normal mode pos1 0 lists all 21 units, otherwise only
     * units[pos1-1]; in favorites mode only the selected pair's target is printed. Example: cnum
     * 2, pos 13 (kilo), pos1 11 gives "base: 2000.0" unformatted, or "base: 2,000" with df.
     */
    private void convert() {
    	
    	StringBuilder builder = new StringBuilder();
    	
    	// in favorites mode the source unit comes from the selected favorite
    	int from = pos;
    	// Same empty-favorites text check as the favorites click handler; returning here leaves
    	// the database untouched.
    	if (infavs == true) {
    		if (favu.getText().toString().equals("No favorites")) {
    			Toast.makeText(metric_unit.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
    			return;
    		}
    		from = Integer.parseInt(fav1.get(fav_pos));
    	}
    	double[] num = getNums(from);
    	
    	// Set from pos first, then replaced by the favorite's source below, so the history text
    	// names the unit actually converted.
    	from_unit = units[pos];
        
    	if (infavs == true) {
    		
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
    		
    		if (prec == true) {
    			
    			// fav2 holds a to_units index, hence the -1 to reach units and the factor row;
    			// e.g. fav2 14 reads units[13] kilo and num[13].
    			builder.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + df.format(cnum*num[Integer.parseInt(fav2.get(fav_pos)) - 1]) + "\n");
    		}
    		else {
    			builder.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + cnum*num[Integer.parseInt(fav2.get(fav_pos)) - 1] + "\n");
    		}
    		
    	}
    	else {
    		
    		if (prec == true) {
    			// pos1 0 means all units: one line per prefix, from yocto to yotta.
    			if (pos1 == 0) {
    				for (int k = 0; k < units.length; k = k + 1) {
	    				builder.append(units[k] + ": " + df.format(cnum*num[k]) + "\n");
	    			}
    			}
    			else {
    				// Shifts by one from the to_units index to units and the factor row.
    				builder.append(units[pos1-1] + ": " + df.format(cnum*num[pos1-1]) + "\n");
    			}
    			
    		}
    		else {
    			if (pos1 == 0) {
    				for (int l = 0; l < units.length; l = l + 1) {
	    				builder.append(units[l] + ": " + cnum*num[l] + "\n");
	    			}
    			}
    			else {
    				builder.append(units[pos1-1] + ": " + cnum*num[pos1-1] + "\n");
    			}
    			
    		}
    		
    	}
    	
    	// Seconds since the epoch; the same value goes to updateUsed and to createEvent.
    	long timestamp =
            System.currentTimeMillis() / 1000;
    	
    	// The pre-increment stores the new count and keeps the field in step with it. Positions
    	// are saved even in favorites mode, where pos and pos1 still hold the normal-mode
    	// selection that onCreate restores.
    	mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
    	mDbHelper.updatePosition(mRowId, pos, pos1);
    	
    	// A fresh cursor reads the row's KEY_NAME for the history title and is closed at once,
    	// because it isn't managed by the activity.
    	Cursor mCursor =
            mDbHelper.fetchDeck(mRowId);
		String title = mCursor.getString(
				mCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
		mCursor.close();
		
		// The history text repeats the raw input, not cnum, so "3/4 kilo equals:" keeps the
		// fraction.
		String news = first_edit.getText().toString() + " " + from_unit + 
				" equals:\n" + builder.toString();
		mDbHelper.createEvent(title, timestamp, news, mRowId);
    	
		// Swaps the convert placeholder for the results view.
		image_placeholder.setVisibility(View.GONE);
    	results.setText(builder.toString());
    	results.setVisibility(View.VISIBLE);
    	
    }
    
    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
        // Inflate the menu XML resource.
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.convert_menu, menu);
        
        // The dark theme swaps three icons for light variants; each id must exist in convert_menu,
        // or findItem returns null.
        SharedPreferences set2 = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
    	Boolean theme_pref = set2.getBoolean("theme_pref", false);
    	if (theme_pref) {			
    		MenuItem menu_refresh = menu.findItem(R.id.menu_refresh);
    		menu_refresh.setIcon(R.drawable.refresh_dark);
    		
    		MenuItem menu_fav = menu.findItem(R.id.menu_fav);
    		menu_fav.setIcon(R.drawable.bookmark_dark);
    		
    		MenuItem fav_unit = menu.findItem(R.id.fav_unit);
    		fav_unit.setIcon(R.drawable.fav_unit_white);
    	}

        return super.onCreateOptionsMenu(menu);
    }
    
/**
 * Shows favunits as a single-choice list with nothing preselected (-1); picking one selects that
 * pair and, if there is input, reparses it and converts at once. It is only called from the favu
 * click handler when favorites exist.
 */
public void favunitOptions() {
    	
    	AlertDialog.Builder builder = new AlertDialog.Builder(metric_unit.this);
    	builder.setTitle("Choose...");
    	
    	builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
    		
    		public void onClick(DialogInterface dialog, int item) {
    			fav_pos = item;
    			favu.setText(favunits[fav_pos]);
    			// cancel dismisses the dialog before the conversion runs.
    			dialog.cancel();
    			
    			// An empty input only changes the selection, with no message.
    			if (!first_edit.getText().toString().equals("")) {
            		
            		String s = first_edit.getText().toString();
            		try {
            		boolean p = s.contains("/");
        			
        			if (p == true) {
        				String[] numsArr = s.split("/");
        				if (numsArr.length == 0) {
        					throw new NumberFormatException();
        				}
        				Double[] deci = new Double[numsArr.length];
        				
        				for (int i = 0; i < numsArr.length; i++) {
        					deci[i] = Double.parseDouble(numsArr[i]);
        					if (i == 0) {
        						cnum = deci[i];
        					}
        					else {
        						cnum = cnum/deci[i];
        					}
        				}
        				
        			}	
        			else {
        				cnum = Double.parseDouble(first_edit.getText().toString());	
        			}
            		}
            		catch (NumberFormatException e) {
            			Toast.makeText(metric_unit.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
     * Lets the user pick pos1 from to_units, including "All available units" at 0, then converts
     * at once when there is input. This changes pos1 even in favorites mode, where convert()
     * ignores it for the result but still saves it through updatePosition.
     */
    public void tounitOptions() {
    	
    	AlertDialog.Builder builder = new AlertDialog.Builder(metric_unit.this);
    	builder.setTitle("Choose...");
    	
    	builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
    		
    		public void onClick(DialogInterface dialog, int item) {
    			pos1 = item;
    			to_unit.setText(to_units[pos1]);
    			dialog.cancel();
    			
    			if (!first_edit.getText().toString().equals("")) {
            		
            		String s = first_edit.getText().toString();
            		try {
            		boolean p = s.contains("/");
        			
        			if (p == true) {
        				String[] numsArr = s.split("/");
        				if (numsArr.length == 0) {
        					throw new NumberFormatException();
        				}
        				Double[] deci = new Double[numsArr.length];
        				
        				for (int i = 0; i < numsArr.length; i++) {
        					deci[i] = Double.parseDouble(numsArr[i]);
        					if (i == 0) {
        						cnum = deci[i];
        					}
        					else {
        						cnum = cnum/deci[i];
        					}
        				}
        				
        			}	
        			else {
        				cnum = Double.parseDouble(first_edit.getText().toString());	
        			}
            		}
            		catch (NumberFormatException e) {
            			Toast.makeText(metric_unit.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
     * Same flow for the source prefix; pos and from_unit are both set before converting, so
     * convert() and the label agree.
     */
    public void unitOptions() {
    	
    	AlertDialog.Builder builder = new AlertDialog.Builder(metric_unit.this);
    	builder.setTitle("Choose...");
    	
    	builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
    		
    		public void onClick(DialogInterface dialog, int item) {
    			pos = item;
    			from_unit = units[item];
    			unit_text.setText(from_unit);
    			dialog.cancel();
    			
    			if (!first_edit.getText().toString().equals("")) {
            		
            		String s = first_edit.getText().toString();
            		try {
            		boolean p = s.contains("/");
        			
        			if (p == true) {
        				String[] numsArr = s.split("/");
        				if (numsArr.length == 0) {
        					throw new NumberFormatException();
        				}
        				Double[] deci = new Double[numsArr.length];
        				
        				for (int i = 0; i < numsArr.length; i++) {
        					deci[i] = Double.parseDouble(numsArr[i]);
        					if (i == 0) {
        						cnum = deci[i];
        					}
        					else {
        						cnum = cnum/deci[i];
        					}
        				}
        				
        			}	
        			else {
        				cnum = Double.parseDouble(first_edit.getText().toString());
        			}
            		}
            		catch (NumberFormatException e) {
            			Toast.makeText(metric_unit.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
     * Maps each item to a DecimalFormat pattern whose number of # after the point is the maximum
     * number of fraction digits, e.g. item 2, "#,##0.###", prints 0.12345 as 0.123. Item 0 only
     * clears prec and keeps the previous df, which the share action still uses.
     */
    public void precisionOptions() {
    	
    	final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points",
    			"5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points",
    			"10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
    	
    	AlertDialog.Builder builder = new AlertDialog.Builder(metric_unit.this);
    	builder.setTitle("Choose...");
    	
    	builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
    		
    		public void onClick(DialogInterface dialog, int item) {
    			precision_text.setText(items[item]);
    			
    			// The checks are independent ifs, each matching one item number from 0 to 12.
    			if (item == 0) {
    				prec = false;
    			}
    			
    			if (item == 1) {
    				prec = true; 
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
    			dialog.cancel();
    			
    			if (!first_edit.getText().toString().equals("")) {
            		
            		String s = first_edit.getText().toString();
            		try {
            		boolean p = s.contains("/");
        			
        			if (p == true) {
        				String[] numsArr = s.split("/");
        				if (numsArr.length == 0) {
        					throw new NumberFormatException();
        				}
        				Double[] deci = new Double[numsArr.length];
        				
        				for (int i = 0; i < numsArr.length; i++) {
        					deci[i] = Double.parseDouble(numsArr[i]);
        					if (i == 0) {
        						cnum = deci[i];
        					}
        					else {
        						cnum = cnum/deci[i];
        					}
        				}
        				
        			}	
        			else {
        				cnum = Double.parseDouble(first_edit.getText().toString());
        			}
            		}
            		catch (NumberFormatException e) {
            			Toast.makeText(metric_unit.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
     * Handles the action-bar menu; returns true for the five handled ids and false otherwise, so
     * other items are passed on.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.menu_share:
        				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        				sharingIntent.setType("text/plain");
        				// The share text formats cnum with df whatever prec is, and uses from_unit
        				// from the last conversion or source pick, followed by the results text as
        				// shown.
        				String shareBody = df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString();
        				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
        				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        				startActivity(Intent.createChooser(sharingIntent, "Share..."));
                
            return true;
        case R.id.menu_clear:
        		// Clearing brings the placeholder back, so the next conversion can be started from
        		// it.
        		first_edit.setText("");
        		results.setText("");
    			results.setVisibility(View.GONE);
    			image_placeholder.setVisibility(View.VISIBLE);
            
    			return true;
    			
        case R.id.menu_refresh:
        	
        	// Re-runs the conversion with the current input; in favorites mode the empty-favorites
        	// check comes first.
        	if (infavs) {
        		
        		if (favu.getText().toString().equals("No favorites")) {
        			Toast.makeText(metric_unit.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
        		}
        		else {
        			if (!first_edit.getText().toString().equals("")) {
                		
            			String s = first_edit.getText().toString();
                		try {
                		boolean p = s.contains("/");
            			
            			if (p == true) {
            				String[] numsArr = s.split("/");
            				if (numsArr.length == 0) {
            					throw new NumberFormatException();
            				}
            				Double[] deci = new Double[numsArr.length];
            				
            				for (int i = 0; i < numsArr.length; i++) {
            					deci[i] = Double.parseDouble(numsArr[i]);
            					if (i == 0) {
            						cnum = deci[i];
            					}
            					else {
            						cnum = cnum/deci[i];
            					}
            				}
            				
            			}	
            			else {
            				cnum = Double.parseDouble(first_edit.getText().toString());
            			}
                    	// convert() sits inside the try here, so a NumberFormatException raised
                    	// inside it gets the same invalid-number toast.
                    	convert();
                		}
                		catch (NumberFormatException e) {
                			Toast.makeText(metric_unit.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                		}
                    	
            		}
            		else {
        				Toast.makeText(metric_unit.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
        			}
        		}
        		
	        }
        	else {
        		
        		//only reg mode
        		if (!first_edit.getText().toString().equals("")) {
            		
        			String s = first_edit.getText().toString();
            		try {
            		boolean p = s.contains("/");
        			
        			if (p == true) {
        				String[] numsArr = s.split("/");
        				if (numsArr.length == 0) {
        					throw new NumberFormatException();
        				}
        				Double[] deci = new Double[numsArr.length];
        				
        				for (int i = 0; i < numsArr.length; i++) {
        					deci[i] = Double.parseDouble(numsArr[i]);
        					if (i == 0) {
        						cnum = deci[i];
        					}
        					else {
        						cnum = cnum/deci[i];
        					}
        				}
        				
        			}	
        			else {
        				cnum = Double.parseDouble(first_edit.getText().toString());
        			}
            	
                	// As above, convert() is inside the try, unlike in the click handler and the
                	// dialogs.
                	convert();
            		}
            		catch (NumberFormatException e) {
            			Toast.makeText(metric_unit.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            		}
                	
        		}
        		else {
    				Toast.makeText(metric_unit.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    			}
        		
        	}
        	// The keyboard is hidden on every refresh, including the error paths.
        	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            
        	return true;
            
        case R.id.fav_unit:
        	
        	// In favorites mode the star removes the selected pair; in normal mode it adds the
        	// pair pos/pos1.
        	if (infavs) {
        		if (!(f1.equals("0") && f2.equals("0"))) {
        			
        			// Removing at fav_pos from both lists keeps them paired; an emptied list gets
        			// the "0" marker back, so the stored strings don't become empty.
        			fav1.remove(fav_pos);
        			fav2.remove(fav_pos);
        			
        			if (fav1.size() == 0 && fav2.size() == 0) {
        				fav1.add("0");
        				fav2.add("0");
        			}
        			
        			// Rejoins with spaces and trims the trailing one, e.g. ["13","10"] becomes "13
        			// 10", the form onCreate splits.
        			StringBuilder builder1 = new StringBuilder();
                	StringBuilder builder2 = new StringBuilder();
                	
                	for (int h = 0; h < fav1.size(); h++) {
                		builder1.append(fav1.get(h) + " ");
                		builder2.append(fav2.get(h) + " ");
                	}
                    
                	f1 = builder1.toString().trim();
                	f2 = builder2.toString().trim();
                	
                	favunits = new String[fav1.size()];
                	// Persisted before the labels are rebuilt; f1/f2 already match fav1/fav2 at
                	// this point.
                	mDbHelper.updateFavUnits(mRowId, f1, f2);
                	
                	if (!(f1.equals("0") && f2.equals("0"))) {
                		for (int y = 0; y < fav1.size(); y++) {
                			favunits[y] = units[Integer.parseInt(fav1.get(y))] + " -> " + to_units[Integer.parseInt(fav2.get(y))];
                		}
                		// Resets the selection to the first remaining pair, since the removed
                		// index may now be past the end.
                		fav_pos = 0;
                		favu.setText(favunits[fav_pos]);
                	}
                	else {
                		favu.setText("No favorites");
                	}
    			
        			Toast.makeText(metric_unit.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
        		}
        		else {
        			Toast.makeText(metric_unit.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
        		}
        	}
        	else {
        		// All-units mode has no single target to store as a pair.
        		if (pos1 == 0) {
        			Toast.makeText(metric_unit.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
        		}
        		else {
        			// With the marker in place, the first pair overwrites element 0 instead of
        			// being appended after it. Nothing checks for an identical existing pair, so
        			// adding the same pair twice stores it twice.
        			if (f1.equals("0") && f2.equals("0")) {
        				
        				fav1.set(0, Integer.toString(pos));
    	    			fav2.set(0, Integer.toString(pos1));
    	    			
    	    			StringBuilder builder1 = new StringBuilder();
    	            	StringBuilder builder2 = new StringBuilder();
    	            	
    	            	for (int h = 0; h < fav1.size(); h++) {
    	            		builder1.append(fav1.get(h) + " ");
    	            		builder2.append(fav2.get(h) + " ");
    	            	}
    	                
    	            	f1 = builder1.toString().trim();
    	            	f2 = builder2.toString().trim();
    	            	
    	            	mDbHelper.updateFavUnits(mRowId, f1, f2);
    	            	
    	            	favunits = new String[fav1.size()];
    	    			for (int c = 0; c < fav1.size(); c++) {
    	    				favunits[c] = units[Integer.parseInt(fav1.get(c))] + " -> " + to_units[Integer.parseInt(fav2.get(c))];
    	    			}
    	    			favu.setText(favunits[0]);
    	    		}
    	    		else {
    	    			// Appended after the existing pairs, in both lists, keeping them the same
    	    			// length.
    	    			fav1.add(Integer.toString(pos));
    	    			fav2.add(Integer.toString(pos1));
    	    			
    	    			StringBuilder builder1 = new StringBuilder();
    	            	StringBuilder builder2 = new StringBuilder();
    	            	
    	            	for (int h = 0; h < fav1.size(); h++) {
    	            		builder1.append(fav1.get(h) + " ");
    	            		builder2.append(fav2.get(h) + " ");
    	            	}
    	                
    	            	f1 = builder1.toString().trim();
    	            	f2 = builder2.toString().trim();
    	            	
    	            	mDbHelper.updateFavUnits(mRowId, f1, f2);
    	            	
    	            	favunits = new String[fav1.size()];
    	    			for (int c = 0; c < fav1.size(); c++) {
    	    				favunits[c] = units[Integer.parseInt(fav1.get(c))] + " -> " + to_units[Integer.parseInt(fav2.get(c))];
    	    			}
    	    			favu.setText(favunits[0]);
    	       		}
    	    		Toast.makeText(metric_unit.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
        		}
        		
        	}
        	
        	InputMethodManager imm2 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        	imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        	
            return true;
            
        case R.id.menu_fav:
            // Toggles the row's favorite flag, updating the field and the database together.
            if (isFavorite == 0) {
            	
            	mDbHelper.updateFav(mRowId, 1);
            	isFavorite = 1;
            	
            	Toast.makeText(metric_unit.this, "Added to favorites", Toast.LENGTH_SHORT).show();

            }
            else {
            	
            	mDbHelper.updateFav(mRowId, 0);
            	isFavorite = 0;
            	
            	Toast.makeText(metric_unit.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
            }
            
            return true;
        }
        
        return false;
    }
    
	@Override
	protected void onDestroy() {
		// Closes the database helper opened in onCreate before the activity goes away.
		mDbHelper.close();
		super.onDestroy();
	}
}
