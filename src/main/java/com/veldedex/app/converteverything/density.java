/*
 * Converts a typed density value between units from a fixed name table and a parallel table of
 * multipliers, and keeps each converter's state in a database row. onCreate reads the row id from
 * the launching intent, restores the saved units, usage count and favorite pairs, then wires click
 * listeners. Each trigger (the placeholder tap, the unit, precision and favorite dialogs, and the
 * refresh menu item) parses the input into cnum and calls convert. convert writes the result text,
 * bumps the usage count, saves the unit positions and logs an event. An action-bar list switches
 * between a free unit mode and a favorite-pair mode, and the shared infavs flag tells convert
 * which one is active.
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
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Activity whose state lives entirely in fields that the listeners below read and write. pos,
 * pos1, fav_pos, prec, df and cnum must be set before convert runs.
 */
public class density extends SherlockActivity {	

	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private double cnum;
	private TextView precision_text;
	/**
	 * Starts as a two-decimal pattern and is replaced by precisionOptions. The share action
	 * formats cnum with it even when prec is false.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * When true, convert passes every result through df; when false, results use the plain
	 * double-to-string form.
	 */
	private boolean prec = false;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView value_text;
	private TextView to_unit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private TextView unit_text;
	private TextView date_view;
	private TextView undo_button;
	private TextView placeholder;
	private TextView favu;
	private EditText first_edit;
	private TableLayout tlayout;
	/**
	 * Opened in onCreate and closed in onDestroy; every database read and write in the activity
	 * goes through it.
	 */
	private listDB mDbHelper;
	/**
	 * Row id taken from the intent extra "id". It keys every fetch and update on mDbHelper.
	 */
	private long mRowId;
	/**
	 * Mirror of the row's "fav" column as 0 or 1, flipped together with the database by the
	 * menu_fav item.
	 */
	private long isFavorite = 0;
	private String PREF_FILE_NAME = "PrefFile";
	private String use_name;
	private Menu menu;
	/**
	 * Usage count loaded from "used_num"; convert pre-increments it before storing, so the stored
	 * value already counts the current use.
	 */
	private long usenum;
	
	/**
	 * Source unit names. The index into this array is pos, the value stored as "from_unit", and
	 * each entry of fav1.
	 */
	String[] units = {"grain/cubic foot", "grain/cubic inch", "grain/gallon (UK)", "grain/gallon (US)", "grain/ounce (UK)", "grain/ounce (US)", 
			"grain/quart (UK)", "grain/quart (US)", "gram/cubic centimeter", "gram/cubic kilometer", "gram/cubic meter", "gram/cubic millimeter", 
			"gram/kiloliter", "gram/liter", "gram/litre", "gram/microliter", "gram/milliliter", "hectogram/cubic centimeter", 
			"hectogram/cubic kilometer", "hectogram/cubic meter", "hectogram/cubic micrometer", "hectogram/cubic millimeter", 
			"hectogram/hectoliter", "hectogram/kiloliter", "hectogram/liter", "hectogram/litre", "hectogram/microliter", 
			"hectogram/milliliter", "kilogram/cubic centimeter", "kilogram/cubic kilometer", "kilogram/cubic meter", 
			"kilogram/cubic micrometer", "kilogram/cubic millimeter", "kilogram/kiloliter", "kilogram/liter", "kilogram/litre", 
			"kilogram/microliter", "kilogram/milliliter", "kiloton/cubic mile (UK)", "kiloton/cubic mile (US)", "kiloton/cubic yard (UK)", 
			"kiloton/cubic yard (US)", "kilotonne/cubic kilometer", "kilotonne/cubic meter", "kilotonne/kiloliter", "kilotonne/liter", 
			"kilotonne/litre", "microgram/cubic centimeter", "microgram/cubic kilometer", "microgram/cubic meter", 
			"microgram/cubic micrometer", "microgram/cubic millimeter", "microgram/cubic nanometer", "microgram/kiloliter", 
			"microgram/liter", "microgram/litre", "microgram/microliter", "microgram/milliliter", "milligram/cubic centimeter", 
			"milligram/cubic kilometer", "milligram/cubic meter", "milligram/cubic millimeter", "milligram/kiloliter", "milligram/liter", 
			"milligram/litre", "milligram/microliter", "milligram/milliliter", "nanogram/cubic centimeter", "nanogram/cubic kilometer", 
			"nanogram/cubic meter", "nanogram/cubic millimeter", "nanogram/kiloliter", "nanogram/liter", "nanogram/litre", 
			"nanogram/microliter", "nanogram/milliliter", "ounce/cubic foot", "ounce/cubic inch", "ounce/gallon (UK)", 
			"ounce/gallon (US)", "pound/cubic foot", "pound/cubic inch", "pound/cubic mile", "pound/cubic yard", 
			"pound/gallon (UK)", "pound/gallon (US)", "tonne/cubic kilometer", "tonne/cubic meter", 
			"tonne/kiloliter", "tonne/liter", "tonne/litre", "water (0\u00B0C, solid)", "water (20\u00B0C)", "water (4\u00B0C)"};
	
	/**
	 * Target list: the same names as units shifted by one, with "All available units" at index 0.
	 * So to_units[k] names units[k-1], and pos1 and fav2 hold indexes into this array.
	 */
	String[] to_units = {"All available units", "grain/cubic foot", "grain/cubic inch", "grain/gallon (UK)", "grain/gallon (US)", "grain/ounce (UK)", "grain/ounce (US)", 
			"grain/quart (UK)", "grain/quart (US)", "gram/cubic centimeter", "gram/cubic kilometer", "gram/cubic meter", "gram/cubic millimeter", 
			"gram/kiloliter", "gram/liter", "gram/litre", "gram/microliter", "gram/milliliter", "hectogram/cubic centimeter", 
			"hectogram/cubic kilometer", "hectogram/cubic meter", "hectogram/cubic micrometer", "hectogram/cubic millimeter", 
			"hectogram/hectoliter", "hectogram/kiloliter", "hectogram/liter", "hectogram/litre", "hectogram/microliter", 
			"hectogram/milliliter", "kilogram/cubic centimeter", "kilogram/cubic kilometer", "kilogram/cubic meter", 
			"kilogram/cubic micrometer", "kilogram/cubic millimeter", "kilogram/kiloliter", "kilogram/liter", "kilogram/litre", 
			"kilogram/microliter", "kilogram/milliliter", "kiloton/cubic mile (UK)", "kiloton/cubic mile (US)", "kiloton/cubic yard (UK)", 
			"kiloton/cubic yard (US)", "kilotonne/cubic kilometer", "kilotonne/cubic meter", "kilotonne/kiloliter", "kilotonne/liter", 
			"kilotonne/litre", "microgram/cubic centimeter", "microgram/cubic kilometer", "microgram/cubic meter", 
			"microgram/cubic micrometer", "microgram/cubic millimeter", "microgram/cubic nanometer", "microgram/kiloliter", 
			"microgram/liter", "microgram/litre", "microgram/microliter", "microgram/milliliter", "milligram/cubic centimeter", 
			"milligram/cubic kilometer", "milligram/cubic meter", "milligram/cubic millimeter", "milligram/kiloliter", "milligram/liter", 
			"milligram/litre", "milligram/microliter", "milligram/milliliter", "nanogram/cubic centimeter", "nanogram/cubic kilometer", 
			"nanogram/cubic meter", "nanogram/cubic millimeter", "nanogram/kiloliter", "nanogram/liter", "nanogram/litre", 
			"nanogram/microliter", "nanogram/milliliter", "ounce/cubic foot", "ounce/cubic inch", "ounce/gallon (UK)", 
			"ounce/gallon (US)", "pound/cubic foot", "pound/cubic inch", "pound/cubic mile", "pound/cubic yard", 
			"pound/gallon (UK)", "pound/gallon (US)", "tonne/cubic kilometer", "tonne/cubic meter", 
			"tonne/kiloliter", "tonne/liter", "tonne/litre", "water (0\u00B0C, solid)", "water (20\u00B0C)", "water (4\u00B0C)"};
	
	/**
	 * Multipliers into one common unit, indexed in parallel with units; the gram/liter entry is
	 * 1.0. A value converts as cnum*values[from]/values[to]. For example, 2 gram/cubic centimeter
	 * (1000.0) to gram/liter (1.0) gives 2*1000/1 = 2000.
	 */
	double[] values = {0.0022883519008934368, 3.9542720847438586, 0.014253767523300244, 0.017118060972917137, 2.280602803728039, 2.1911118045333935, 
			0.057015070093200976, 0.06847224389166855, 1000.0000000000001, 1.0E-12, 0.001, 1.0E6, 0.001, 1.0, 1.0, 1.0E6, 1000.0000000000001, 
			100000.00000000001, 1.0E-10, 0.1, 1.0E17, 1.0E8, 1.0, 0.1, 100.0, 100.0, 1.0E8, 100000.00000000001, 1.0E6, 1.0E-9, 1.0, 
			9.999999999999999E17, 9.999999999999999E8, 1.0, 1000.0, 1000.0, 9.999999999999999E8, 1.0E6, 0.00024376261570547588, 
			0.00021764519259417486, 1328939.1780003363, 1186552.8375003003, 0.001, 1.0E6, 1.0E6, 1.0E9, 1.0E9, 0.001, 1.0E-18, 
			1.0E-9, 1.0E9, 1.0, 1.0E18, 1.0E-9, 1.0E-6, 1.0E-6, 1.0, 0.001, 
			1.0, 9.999999999999999E-16, 1.0E-6, 999.9999999999999, 1.0E-6, 0.001, 0.001, 999.9999999999999, 
			1.0, 1.0E-6, 1.0E-21, 1.0E-12, 0.001, 1.0E-12, 1.0E-9, 1.0E-9, 
			0.001, 1.0E-6, 1.0011539566408785, 1729.994037075438, 6.236023291443856, 7.489151675651247, 
			16.018463306254056, 27679.904593207008, 1.0882259629708744E-10, 0.5932764187501501, 99.7763726631017, 
			119.82642681041995, 1.0E-6, 1000.0, 1000.0, 1.0E6, 1.0E6, 915.0, 998.2, 1000.0};
	
	/**
	 * pos indexes units; pos1 indexes to_units, so 0 means convert into every unit.
	 */
	private int pos = 0;
	private int pos1 = 0;
	/**
	 * Label of the source unit, used in the history event text and the share text.
	 */
	private CharSequence from_unit = units[0];
	
	ArrayList<Long> myArr = new ArrayList<Long>();
	String curr;
	/**
	 * Selected entry in fav1, fav2 and favunits; reset to 0 whenever the favorite labels are
	 * rebuilt.
	 */
	private int fav_pos = 0;
	/**
	 * fav1 and fav2 are parallel lists of index strings. fav1 holds units indexes and fav2 holds
	 * to_units indexes, and position i of both forms one favorite pair.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True while the favorites view is shown; convert then takes its units from the pair at
	 * fav_pos instead of pos and pos1.
	 */
	private boolean infavs = false;
	/**
	 * Dialog and label strings for the favorite pairs, rebuilt from fav1 and fav2 whenever those
	 * change.
	 */
	String[] favunits = {"No favorites"};
	/**
	 * f1 and f2 are the space-joined forms of fav1 and fav2 as stored in the row. The pair "0" and
	 * "0" is the marker for no favorites.
	 */
	private String f1;
	private String f2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme has to be chosen before setContentView so the layout inflates with it.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		// With the dark preference set, the theme is chosen by API level (API 8 and below gets the
		// light theme with a dark action bar) and the dark layout is inflated.
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if (theme_pref){
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO){
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		}
		super.onCreate(savedInstanceState);
		if (theme_pref){
			setContentView(R.layout.layout_dark);
		} else {
			setContentView(R.layout.layout);
		}
		
		// These rows are switched by the navigation list: cfrom and cto show in unit mode and
		// favrow shows in favorites mode.
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);
		ActionBar actionBar = getSupportActionBar();
		// List navigation replaces the title with the opt_menu spinner that drives the mode switch
		// below.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
	    actionBar.setDisplayShowTitleEnabled(false);
	    
	    first_text = (TextView) findViewById(R.id.Question_text);
	    third_text = (TextView) findViewById(R.id.upcoming);
	    value_text = (TextView) findViewById(R.id.image_text);
	    unit_text = (TextView) findViewById(R.id.TextView02);
	    // Provisional text; it is overwritten with the saved unit once the row is read.
	    unit_text.setText(units[0]);
	    precision_text = (TextView) findViewById(R.id.TextView03);
	    to_unit = (TextView) findViewById(R.id.TextView05);
	    to_unit.setText(to_units[pos1]);
	    placeholder = (TextView) findViewById(R.id.image_placeholder);
	   	first_edit = (EditText) findViewById(R.id.question);
	   	results = (EditText) findViewById(R.id.results);
	   	tlayout = (TableLayout) findViewById(R.id.TableLayout05);
	  		
	   	mDbHelper = new listDB(this);
        mDbHelper.open();
        
        // The activity needs a long "id" extra naming the row to load.
        Bundle extras = getIntent().getExtras();
        mRowId = extras.getLong("id");
        // The cursor is handed to the activity to manage, and the columns are read from its
        // current row.
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        startManagingCursor(nCursor);
        this.isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        this.usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        this.use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        // Restores the last used units, which convert writes back on every conversion.
        pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
        pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
        unit_text.setText(units[pos]);
        to_unit.setText(to_units[pos1]);
        // Matches the initial prec of false.
        precision_text.setText("No formatting");
        f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
        f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
        // A stored string such as "3 8" splits into ["3", "8"]. The marker "0" splits into a
        // one-element list, which the fav_unit handler later overwrites with set(0, ...).
        fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
        fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
        
	   	SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
	    ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {

	        String[] items = getResources().getStringArray(R.array.opt_menu);

	        @Override
	        public boolean onNavigationItemSelected(int position, long id) {
	            // Position 0 is the free unit mode and position 1 the favorites mode. Both clear
	            // the input and result and show the placeholder again.
	            switch(position){
	            case(0):
	            	cfrom.setVisibility(View.VISIBLE);
	            	cto.setVisibility(View.VISIBLE);
	            	favrow.setVisibility(View.GONE);
	            	infavs = false;
	            	first_edit.setText("");
					results.setText("");
					results.setVisibility(View.GONE);
					placeholder.setVisibility(View.VISIBLE);
	            	break;
	            case(1):
	            	cfrom.setVisibility(View.GONE);
	            	cto.setVisibility(View.GONE);
	            	favrow.setVisibility(View.VISIBLE);
	            	// Favorites exist unless both strings are the "0" marker.
	            	if (!f1.equals("0") || !f2.equals("0")){
	            		favunits = new String[fav1.size()];
	                    for (int i = 0; i < fav1.size(); i++){
	                    	// Each label pairs a units name with a to_units name, for example
	                    	// "gram/liter -> kilogram/liter".
	                    	favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
	                    }
	                    fav_pos = 0;
	                    favu.setText(favunits[fav_pos]);
	            	} else {
	            		favu.setText("No favorites");
	            	}
	            	first_edit.setText("");
					results.setText("");
					results.setVisibility(View.GONE);
					placeholder.setVisibility(View.VISIBLE);
	            	infavs = true;
	            default:
	            	break;
	            }
	            return true;
	        }
	    };
	    actionBar.setListNavigationCallbacks(adapter, callback);
	    
	    // The favorite label opens the pair picker. When the label reads "No favorites", it shows
	    // a hint and hides the keyboard instead.
	    favu.setOnClickListener(new View.OnClickListener(){
	        public void onClick(View v) {
	        	if (favu.getText().toString().equals("No favorites")){
	        		Toast.makeText(density.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
	        		InputMethodManager imm = (InputMethodManager)getSystemService(
		                    Context.INPUT_METHOD_SERVICE);
		            imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        	} else {
	        		favunitOptions();
	        	}
	        }
		});
	   	
	   	unit_text.setOnClickListener(new View.OnClickListener(){
	        public void onClick(View v) {
	        	unitOptions();
	        }
		});
	   	
	   	precision_text.setOnClickListener(new View.OnClickListener(){
	        public void onClick(View v) {
	        	precisionOptions();
	        }
		});
	   	
	   	to_unit.setOnClickListener(new View.OnClickListener(){
	        public void onClick(View v) {
	        	tounitOptions();
	        }
		});
	   	
	   	// The placeholder view acts as the convert button; it is hidden by convert and shown again
	   	// by clear or a mode switch.
	   	placeholder.setOnClickListener(new View.OnClickListener(){
	        public void onClick(View v) {
	        	if (first_edit.getText().toString().equals("")){
					Toast.makeText(density.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				} else {
	        		String s = first_edit.getText().toString();
		  	    	// Input with slashes is divided left to right: "3/4" gives 0.75 and "8/2/2"
		  	    	// gives 2. Each piece must parse as a double, or a message shows. A
		  	    	// zero divisor gives Infinity rather than an error. split drops trailing empty
		  	    	// pieces, so "6/" reads as 6.
		  	    	try {
		  	    	boolean p = s.contains("/");
		  	    	if (p){
		  	    		String[] parts = s.split("/");
		  	    		// Input made only of slashes, such as "/" or "//", splits into an empty
		  	    		// array and is reported as an invalid number. A leading slash, as in "/4",
		  	    		// leaves an empty first piece that parseDouble rejects.
		  	    		if (parts.length == 0) {
		  	    			throw new NumberFormatException();
		  	    		}
		  	    		Double[] deci = new Double[parts.length];
		  	    		for (int i = 0; i < parts.length; i++){
		  	    			deci[i] = Double.parseDouble(parts[i]);
		  	    			if (i == 0){
		  	    				cnum = deci[i];
		  	    			} else {
		    		  	    	cnum = cnum/deci[i];
		    		  	    }
		  	    		}
		  	    	} else {
		  	    		cnum = Double.parseDouble(first_edit.getText().toString());
		  	    	}
		  	    	// convert reads cnum, so it must run only after the parse above has succeeded;
		  	    	// a parse failure skips it.
		  	    	convert();
		  	    	} catch (NumberFormatException e) {
		  	    		Toast.makeText(density.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		  	    	}
	        		// The keyboard is hidden whether the parse succeeded or failed.
	        		InputMethodManager imm = (InputMethodManager)getSystemService(
		                    Context.INPUT_METHOD_SERVICE);
		            imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
	        }
		});
	}
	
	private void convert() { // builds the results from the chosen units and precision, then records the use
		// In favorites mode with only the marker stored there is no pair to use, so nothing is
		// computed or recorded.
		if (infavs && f1.equals("0") && f2.equals("0")){
			Toast.makeText(density.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		StringBuilder builder = new StringBuilder();
			// Defaults to the free-mode source, then is replaced by the selected pair's source in
			// favorites mode.
			from_unit = units[pos];
			if (infavs){
				from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
				if (prec){
					// fav2 holds to_units indexes, so subtracting 1 gives the matching units and
					// values index. A stored 14 reads units[13] and values[13].
					builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + df.format(cnum*values[Integer.parseInt(fav1.get(fav_pos))]/
							values[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");
				} else {
					builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + cnum*values[Integer.parseInt(fav1.get(fav_pos))]/
							values[Integer.parseInt(fav2.get(fav_pos))-1] + "\n");
				}
			} else {
				if (prec){
					// pos1 of 0 lists the value in every unit, the source unit included, one line
					// each.
					if (pos1 == 0){
						for (int i = 0; i < units.length; i++){
							builder.append(units[i] + ": " + df.format((cnum*values[pos])/values[i]) + "\n");
						}
					} else {
						// A single target: to_units index pos1 maps to units and values index
						// pos1-1.
						builder.append(units[pos1-1] + ": " + df.format(cnum*values[pos]/values[pos1-1]) + "\n");
					}
				} else {
					if (pos1 == 0){
						for (int i = 0; i < units.length; i++){
							builder.append(units[i] + ": " + (cnum*values[pos])/values[i] + "\n");
						}
					} else {
						builder.append(units[pos1-1] + ": " + cnum*values[pos]/values[pos1-1] + "\n");
					}
				}
			}
        	// Timestamp is in seconds.
        	long timestamp = System.currentTimeMillis() / 1000L;
        	// Records the use time and the incremented count on the row; pre-increment makes the
        	// field and the database agree.
        	mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
        	// Saves the units so onCreate restores them next time; in favorites mode pos and pos1
        	// keep their free-mode values.
        	mDbHelper.updatePosition(mRowId, pos, pos1);
        	// Re-reads the row only to get its name for the history entry, and closes this
        	// unmanaged cursor at once.
        	Cursor note = mDbHelper.fetchDeck(mRowId);
        	String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
        	note.close();
        	// The history text is the raw input, the source unit label, then the same lines shown
        	// in results.
        	mDbHelper.createEvent(title, timestamp, first_edit.getText().toString() + " " + from_unit + " equals:\n" + builder.toString(), mRowId);
			// The result view replaces the placeholder only after the database writes above have
			// run.
			placeholder.setVisibility(View.GONE);
			results.setText(builder.toString());
			results.setVisibility(View.VISIBLE);
	}
	
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		
			// Icons from the menu resource are swapped for dark variants when the dark theme
			// preference is set.
			getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if (theme_pref){
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Picker over favunits. Choosing an entry sets fav_pos and updates the label, then reconverts
	 * at once if the input is not empty.
	 */
	public void favunitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 leaves no entry preselected.
		builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
     		   fav_pos = item;
     		   favu.setText(favunits[fav_pos]);
     		   dialog.cancel();
     		   if (!first_edit.getText().toString().equals("")){
          		   try {
          		   String s = first_edit.getText().toString();
          		   boolean p = s.contains("/");
          		   if (p){
          			   String[] parts = s.split("/");
          			   if (parts.length == 0) {
          			       throw new NumberFormatException();
          			   }
          			   Double[] deci = new Double[parts.length];
          			   for (int i = 0; i < parts.length; i++){
          				   deci[i] = Double.parseDouble(parts[i]);
          				   if (i == 0){
          					   cnum = deci[i];
          				   } else {
          					   cnum = cnum/deci[i];
          				   }
          			   }
          		   } else {
          			   cnum = Double.parseDouble(first_edit.getText().toString());
          		   }
           		   convert();
           		   } catch (NumberFormatException e) {
           		   	Toast.makeText(density.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
           		   }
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
	 * Picker over to_units. Choosing sets pos1, where 0 means all units, then reconverts at once
	 * if the input is not empty.
	 */
	public void tounitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
     		   pos1 = item;
     		   to_unit.setText(to_units[pos1]);
     		   dialog.cancel();
     		   if (!first_edit.getText().toString().equals("")){
          		   try {
          		   String s = first_edit.getText().toString();
          		   boolean p = s.contains("/");
          		   if (p){
          			   String[] parts = s.split("/");
          			   if (parts.length == 0) {
          			       throw new NumberFormatException();
          			   }
          			   Double[] deci = new Double[parts.length];
          			   for (int i = 0; i < parts.length; i++){
          				   deci[i] = Double.parseDouble(parts[i]);
          				   if (i == 0){
          					   cnum = deci[i];
          				   } else {
          					   cnum = cnum/deci[i];
          				   }
          			   }
          		   } else {
          			   cnum = Double.parseDouble(first_edit.getText().toString());
          		   }
           		   convert();
           		   } catch (NumberFormatException e) {
           		   	Toast.makeText(density.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
           		   }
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
	 * Picker over units. Choosing sets pos and from_unit, then reconverts at once if the input is
	 * not empty.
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
     		   if (!first_edit.getText().toString().equals("")){
          		   try {
          		   String s = first_edit.getText().toString();
          		   boolean p = s.contains("/");
          		   if (p){
          			   String[] parts = s.split("/");
          			   if (parts.length == 0) {
          			       throw new NumberFormatException();
          			   }
          			   Double[] deci = new Double[parts.length];
          			   for (int i = 0; i < parts.length; i++){
          				   deci[i] = Double.parseDouble(parts[i]);
          				   if (i == 0){
          					   cnum = deci[i];
          				   } else {
          					   cnum = cnum/deci[i];
          				   }
          			   }
          		   } else {
          			   cnum = Double.parseDouble(first_edit.getText().toString());
          		   }
           		   convert();
           		   } catch (NumberFormatException e) {
           		   	Toast.makeText(density.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
           		   }
           		   InputMethodManager imm = (InputMethodManager)getSystemService(
           		                Context.INPUT_METHOD_SERVICE);
           		   imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
     		   }
            }
        });
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	public void precisionOptions(){ //sets precision, user chooses
		// Item index i maps to a pattern below; from item 1 to item 9 the pattern allows i+1
		// fraction digits.
		final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", 
				"7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int item) {
    			precision_text.setText(items[item]);
    			// Turning formatting off leaves df as it was, so the share text keeps the last
    			// chosen pattern.
    			if (item == 0){
    				prec = false;
    			}
    			if (item == 1){
    				prec = true;
    				// Each '#' after the point allows one optional fraction digit; with this
    				// pattern 1234.5678 prints as "1,234.57" and 2.0 prints as "2".
    				df = new DecimalFormat("#,##0.##");
    			}
    			if (item == 2){
    				prec = true;
    				df = new DecimalFormat("#,##0.###");
    			}
    			if (item == 3){
    				prec = true;
    				df = new DecimalFormat("#,##0.####");
    			}
    			if (item == 4){
    				prec = true;
    				df = new DecimalFormat("#,##0.#####");
    			}
    			if (item == 5){
    				prec = true;
    				df = new DecimalFormat("#,##0.######");
    			}
    			if (item == 6){
    				prec = true;
    				df = new DecimalFormat("#,##0.#######");
    			}
    			if (item == 7){
    				prec = true;
    				df = new DecimalFormat("#,##0.########");
    			}
    			if (item == 8){
    				prec = true;
    				df = new DecimalFormat("#,##0.#########");
    			}
    			if (item == 9){
    				prec = true;
    				df = new DecimalFormat("#,##0.##########");
    			}
    			if (item == 10){
    				prec = true;
    				df = new DecimalFormat("#,##0.###############"); 
    			}
    			if (item == 11){
    				prec = true;
    				df = new DecimalFormat("#,##0.####################"); 
    			}
    			if (item == 12){
    				prec = true;
    				df = new DecimalFormat("#,##0.##################################################"); 
    			}
    			dialog.cancel();
    			if (!first_edit.getText().toString().equals("")){
        		   try {
        		   String s = first_edit.getText().toString();
        		   boolean p = s.contains("/");
        		   if (p){
        			   String[] parts = s.split("/");
        			   if (parts.length == 0) {
        			       throw new NumberFormatException();
        			   }
        			   Double[] deci = new Double[parts.length];
        			   for (int i = 0; i < parts.length; i++){
        				   deci[i] = Double.parseDouble(parts[i]);
        				   if (i == 0){
        					   cnum = deci[i];
        				   } else {
        					   cnum = cnum/deci[i];
        				   }
        			   }
        		   } else {
        			   cnum = Double.parseDouble(first_edit.getText().toString());
        		   }
         		   convert();
         		   } catch (NumberFormatException e) {
         		   	Toast.makeText(density.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
         		   }
         		   InputMethodManager imm = (InputMethodManager)getSystemService(
         		                Context.INPUT_METHOD_SERVICE);
         		   imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        		}
    		}
    	});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		// Unhandled item ids return false so the framework can process them.
		Boolean retval = true;
		switch(item.getItemId()) {
		case R.id.menu_share: {
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
        	sendIntent.setType("text/plain");
        	sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
        	// The shared text is the input value formatted with df, the source label, and the
        	// current result text.
        	sendIntent.putExtra(Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
        	startActivity(Intent.createChooser(sendIntent, "Share..."));
			break;
		}
		
		case R.id.menu_fav: {
			// Toggles the converter's own favorite flag in the row and keeps isFavorite in step
			// with it.
			if (isFavorite == 0){
	        	mDbHelper.updateFav(mRowId, 1L);
	        	isFavorite = 1;
	        	Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
	        } else {
	        	mDbHelper.updateFav(mRowId, 0L);
	        	isFavorite = 0;
	        	Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
	        }
			break;
		}
		
		// Resets the screen to the state before any conversion; the database is not touched.
		case R.id.menu_clear: {
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			break;
		}
		
		// Reruns the conversion with the current input in either mode.
		case R.id.menu_refresh: {
			if (infavs){
				// Favorites mode is checked through the label text, which reads "No favorites"
				// when no pairs are stored.
				if (favu.getText().toString().equals("No favorites")){
	        		Toast.makeText(density.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
	        	} else {
	        		if (!first_edit.getText().toString().equals("")){
	          		   try {
	          		   String s = first_edit.getText().toString();
	          		   boolean p = s.contains("/");
	          		   if (p){
	          			   String[] parts = s.split("/");
	          			   if (parts.length == 0) {
	          			       throw new NumberFormatException();
	          			   }
	          			   Double[] deci = new Double[parts.length];
	          			   for (int i = 0; i < parts.length; i++){
	          				   deci[i] = Double.parseDouble(parts[i]);
	          				   if (i == 0){
	          					   cnum = deci[i];
	          				   } else {
	          					   cnum = cnum/deci[i];
	          				   }
	          			   }
	          		   } else {
	          			   cnum = Double.parseDouble(first_edit.getText().toString());
	          		   }
	           		   convert();
	           		   } catch (NumberFormatException e) {
	           		   	Toast.makeText(density.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	           		   }
	          		} else {
						Toast.makeText(density.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
	        	}
			} else {
				if (!first_edit.getText().toString().equals("")){
          		   try {
          		   String s = first_edit.getText().toString();
          		   boolean p = s.contains("/");
          		   if (p){
          			   String[] parts = s.split("/");
          			   if (parts.length == 0) {
          			       throw new NumberFormatException();
          			   }
          			   Double[] deci = new Double[parts.length];
          			   for (int i = 0; i < parts.length; i++){
          				   deci[i] = Double.parseDouble(parts[i]);
          				   if (i == 0){
          					   cnum = deci[i];
          				   } else {
          					   cnum = cnum/deci[i];
          				   }
          			   }
          		   } else {
          			   cnum = Double.parseDouble(first_edit.getText().toString());
          		   }
           		   convert();
           		   } catch (NumberFormatException e) {
           		   	Toast.makeText(density.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
           		   }
          		} else {
					Toast.makeText(density.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}
			// The keyboard is hidden after every refresh path, including the blank-input and error
			// cases.
			InputMethodManager imm = (InputMethodManager)getSystemService(
	                Context.INPUT_METHOD_SERVICE);
	        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			break;
		}
		// In favorites mode this removes the selected pair; in unit mode it adds the current pos
		// and pos1 as a new pair.
		case R.id.fav_unit: {
			if (infavs){
				if (f1.equals("0") && f2.equals("0")){
					Toast.makeText(density.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
				} else { 
					// Removes the pair at fav_pos from both lists so they stay the same length.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
					// An emptied list gets the "0" marker back, so the stored strings become "0"
					// and "0" again.
					if (fav1.size() == 0 && fav2.size() == 0){
						fav1.add("0");
						fav2.add("0");
					}
					StringBuilder b1 = new StringBuilder();
		       	    StringBuilder b2 = new StringBuilder();
		       	    for (int i = 0; i < fav1.size(); i++){
		       	    	b1.append(fav1.get(i) + " ");
		       	    	b2.append(fav2.get(i) + " ");
		       	    }
		       	    // Trim drops the trailing separator; fav1 of ["3", "8"] becomes "3 8".
		       	    f1 = b1.toString().trim();
			   	    f2 = b2.toString().trim();
			   	    favunits = new String[fav1.size()];
			   	    mDbHelper.updateFavUnits(mRowId, f1, f2);
			   	    // After a removal the labels are rebuilt and the selection goes back to the
			   	    // first remaining pair.
			   	    if (!f1.equals("0") || !f2.equals("0")){
			   	    	for (int i = 0; i < fav1.size(); i++){
			   	    		favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
			   	    	}
			   	    	fav_pos = 0;
			            favu.setText(favunits[fav_pos]);
			   		} else {
			   			favu.setText("No favorites");
			   		}
					Toast.makeText(density.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
				}
			} else {
				// A pair needs one target unit, so "All available units" at pos1 0 is refused.
				// This also means a real pair never stores "0" as its target, which keeps the
				// marker unambiguous.
				if (pos1 == 0){
					Toast.makeText(density.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
				} else {
					// The first favorite overwrites the single "0" marker entry instead of
					// appending after it.
					if (f1.equals("0") && f2.equals("0")){
						fav1.set(0, Integer.toString(pos));
						fav2.set(0, Integer.toString(pos1));
						StringBuilder b1 = new StringBuilder();
			       	    StringBuilder b2 = new StringBuilder();
			       	    for (int i = 0; i < fav1.size(); i++){
			       	    	b1.append(fav1.get(i) + " ");
			       	    	b2.append(fav2.get(i) + " ");
			       	    }
			       	    f1 = b1.toString().trim();
			   	    	f2 = b2.toString().trim();
			   	    	mDbHelper.updateFavUnits(mRowId, f1, f2);
			   	    	favunits = new String[fav1.size()];
			   	    	for (int i = 0; i < fav1.size(); i++){
			   	    		favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
			   	    	}
			   	    	favu.setText(favunits[0]);
			   	    	
					} else {
						// Later favorites append; with f1 "3 8", f2 "12 1", pos 5 and pos1 20, the
						// stored strings become "3 8 5" and "12 1 20".
						fav1.add(Integer.toString(pos));
						fav2.add(Integer.toString(pos1));
						StringBuilder b1 = new StringBuilder();
			       	    StringBuilder b2 = new StringBuilder();
			       	    for (int i = 0; i < fav1.size(); i++){
			       	    	b1.append(fav1.get(i) + " ");
			       	    	b2.append(fav2.get(i) + " ");
			       	    }
			       	    f1 = b1.toString().trim();
			   	    	f2 = b2.toString().trim();
			   	    	mDbHelper.updateFavUnits(mRowId, f1, f2);
			   	    	favunits = new String[fav1.size()];
			   	    	for (int i = 0; i < fav1.size(); i++){
			   	    		favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
			   	    	}
			   	    	// The label shows the first pair, while fav_pos is left unchanged.
			   	    	favu.setText(favunits[0]);
					}
					Toast.makeText(density.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
				}
			}
			InputMethodManager imm2 = (InputMethodManager)getSystemService(
	                Context.INPUT_METHOD_SERVICE);
	        imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			break;
		}
		
		default: {
			retval = false;
			break;
		}
		}
		return retval;
    }

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
