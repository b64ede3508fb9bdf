/*
 * Converts a typed amount between flow-rate units for one database row. It has two modes, picked
 * from the action bar list: a free from/to mode and a mode that uses saved favorite unit pairs.
 * onCreate loads the row's last unit choice, use count and favorite pairs, then wires the click
 * handlers. Every path that converts first parses the typed text into cnum and then calls convert.
 * convert scales the amount by the source factor over the target factor, shows the lines, and
 * writes the use, the positions and an event back through listDB. The dialogs set the shared
 * fields pos, pos1, fav_pos, infavs, prec and df before they rerun the conversion, and favorites
 * live in two parallel index lists mirrored into the space-separated strings f1 and f2.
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
 * One instance serves a single row, whose id comes from the launching Intent. The listDB helper is
 * opened in onCreate and closed in onDestroy, so every database call made here happens between
 * those two points.
 */
public class flow extends SherlockActivity {
	
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
	
    private TextView first_text, second_text, third_text, value_text, unit_text,
    					to_unit,placeholder,date_view, precision_text, favu, 
    					undo_button;
    
    private TableLayout tlayout;
		
    private EditText first_edit, second_edit, third_edit, results;
    private Menu menu;
      
    /**
     * mRowId is the row every read and write in this screen uses. isFavorite mirrors the row's fav
     * column as 0 or 1 and is flipped together with updateFav by the favorite menu item.
     */
    private long mRowId, isFavorite;
    ArrayList<Long> myArr = new ArrayList<Long>() ; 
    
    private int mHour, mMinute,mYear,mMonth,mDay;
    private listDB mDbHelper;
    
    /**
     * usenum starts as the row's stored use count. convert pre-increments it before saving, so a
     * row loaded with 4 stores 5 after the first conversion and 6 after the next.
     */
    private long usenum;
    private String use_name;
    
    String curr;
    
    private String PREF_FILE_NAME = "PrefFile"; 
    
    /**
     * cnum holds the last parsed amount, for example 0.75 after "3/4". It is set just before each
     * convert call and is also what the share action formats.
     */
    private double cnum;
    /**
     * In convert this pattern is applied only when prec is true, but the share action always
     * formats cnum with it. The default keeps thousands grouping and at most two decimals, so in
     * an English locale 1234.5678 becomes 1,234.57.
     */
    private DecimalFormat df = new DecimalFormat("#,##0.##");
    /**
     * prec false means convert prints raw double results. The precision dialog switches it on
     * together with a new df pattern.
     */
    private boolean prec = false;
    
    /**
     * Source unit names, 168 entries. Index i here pairs with values[i], and the unit picker, the
     * stored from position and the entries of fav1 all index this array directly.
     */
    String[] units = {"acre foot/day","acre foot/hour","acre foot/minute","acre foot/second",
    		"acre foot/day (survey)","acre foot/hour (survey)","acre foot/minute (survey)","acre foot/second (survey)",
    		"acre inch/day","acre inch/hour","acre inch/minute","acre inch/second",
    		"acre inch/day (survey)","acre inch/hour (survey)","acre inch/minute (survey)","acre inch/second (survey)",
    		"barrel/day (petroleum)","barrel/hour (petroleum)","barrel/minute (petroleum)","barrel/second (petroleum)",
    		"barrel/day (UK)","barrel/hour (UK)","barrel/minute (UK)","barrel/second (UK)",
    		"barrel/day (US)","barrel/hour (US)","barrel/minute (US)","barrel/second (US)",
    		"barrel/day (US beer/wine)","barrel/hour (US beer/wine)","barrel/minute (US beer/wine)","barrel/second (US beer/wine)",
    		"billion cubic foot/day","billion cubic foot/hour","billion cubic foot/minute","billion cubic foot/second",
    		"centiliter/day","centiliter/hour","centiliter/minute","centiliter/second",
    		"cubem/day","cubem/hour","cubem/minute","cubem/second",
    		"cubic centimeter/day","cubic centimeter/hour","cubic centimeter/minute","cubic centimeter/second",
    		"cubic decimeter/day","cubic decimeter/hour","cubic decimeter/minute","cubic decimeter/second",
    		"cubic dekameter/day","cubic dekameter/hour","cubic dekameter/minute","cubic dekameter/second",
    		"cubic foot/day","cubic foot/hour","cubic foot/minute","cubic foot/second",
    		"cubic inch/day","cubic inch/hour","cubic inch/minute","cubic inch/second",
    		"cubic kilometer/day","cubic kilometer/hour","cubic kilometer/minute","cubic kilometer/second",
    		"cubic meter/day","cubic meter/hour","cubic meter/minute","cubic meter/second",
    		"cubic mile/day","cubic mile/hour","cubic mile/minute","cubic mile/second",
    		"cubic millimeter/day","cubic millimeter/hour","cubic millimeter/minute","cubic millimeter/second",
    		"cubic yard/day","cubic yard/hour","cubic yard/minute","cubic yard/second","cusec",
    		"deciliter/day","deciliter/hour","deciliter/minute","deciliter/second",
    		"dekaliter/day","dekaliter/hour","dekaliter/minute","dekaliter/second",
    		"gallon/day (UK)","gallon/hour (UK)","gallon/minute (UK)","gallon/second (UK)",
    		"gallon/day (US)","gallon/hour (US)","gallon/minute (US)","gallon/second (US)",
    		"hectare meter/day","hectare meter/hour","hectare meter/minute","hectare meter/second",
    		"hectoliter/day","hectoliter/hour","hectoliter/minute","hectoliter/second",
    		"kiloliter/day","kiloliter/hour","kiloliter/minute","kiloliter/second","lambda/day","lambda/hour","lambda/minute","lambda/second",
    		"liter/day","liter/hour","liter/minute","liter/second",
    		"milliliter/day","milliliter/hour","milliliter/minute","milliliter/second",
    		"million acre foot/day","million acre foot/hour","million acre foot/minute","million acre foot/second",
    		"million cubic foot/day","million cubic foot/hour","million cubic foot/minute","million cubic foot/second",
    		"million gallon/day (UK)","million gallon/hour (UK)","million gallon/minute (UK)","million gallon/second (UK)",
    		"million gallon/day (US)","million gallon/hour (US)","million gallon/minute (US)","million gallon/second (US)",
    		"miner's inch (AZ, CA, OR) ","miner's inch (CO)","miner's inch (ID, WA, NM)","ounce/day (UK)","ounce/hour (UK)","ounce/minute (UK)","ounce/second (UK)","ounce/day (US)","ounce/hour (US)","ounce/minute (US)","ounce/second (US)",
    		"petrograd standard/day","petrograd standard/hour","petrograd standard/minute","petrograd standard/second",
    		"stere/day","stere/hour","stere/minute","stere/second",
    		"thousand cubic foot/day","thousand cubic foot/hour","thousand cubic foot/minute","thousand cubic foot/second",
    		"trillion cubic foot/day","trillion cubic foot/hour","trillion cubic foot/minute","trillion cubic foot/second"
	};
    
    /**
     * This is the units list shifted by one behind an "All available units" entry, so to_units[i]
     * equals units[i - 1] for every i of 1 or more. Index 0 means list every unit, which is why
     * code that reaches units or values from a to-index subtracts one.
     */
    String[] to_units = { "All available units","acre foot/day","acre foot/hour","acre foot/minute","acre foot/second",
    		"acre foot/day (survey)","acre foot/hour (survey)","acre foot/minute (survey)","acre foot/second (survey)",
    		"acre inch/day","acre inch/hour","acre inch/minute","acre inch/second",
    		"acre inch/day (survey)","acre inch/hour (survey)","acre inch/minute (survey)","acre inch/second (survey)",
    		"barrel/day (petroleum)","barrel/hour (petroleum)","barrel/minute (petroleum)","barrel/second (petroleum)",
    		"barrel/day (UK)","barrel/hour (UK)","barrel/minute (UK)","barrel/second (UK)",
    		"barrel/day (US)","barrel/hour (US)","barrel/minute (US)","barrel/second (US)",
    		"barrel/day (US beer/wine)","barrel/hour (US beer/wine)","barrel/minute (US beer/wine)","barrel/second (US beer/wine)",
    		"billion cubic foot/day","billion cubic foot/hour","billion cubic foot/minute","billion cubic foot/second",
    		"centiliter/day","centiliter/hour","centiliter/minute","centiliter/second",
    		"cubem/day","cubem/hour","cubem/minute","cubem/second",
    		"cubic centimeter/day","cubic centimeter/hour","cubic centimeter/minute","cubic centimeter/second",
    		"cubic decimeter/day","cubic decimeter/hour","cubic decimeter/minute","cubic decimeter/second",
    		"cubic dekameter/day","cubic dekameter/hour","cubic dekameter/minute","cubic dekameter/second",
    		"cubic foot/day","cubic foot/hour","cubic foot/minute","cubic foot/second",
    		"cubic inch/day","cubic inch/hour","cubic inch/minute","cubic inch/second",
    		"cubic kilometer/day","cubic kilometer/hour","cubic kilometer/minute","cubic kilometer/second",
    		"cubic meter/day","cubic meter/hour","cubic meter/minute","cubic meter/second",
    		"cubic mile/day","cubic mile/hour","cubic mile/minute","cubic mile/second",
    		"cubic millimeter/day","cubic millimeter/hour","cubic millimeter/minute","cubic millimeter/second",
    		"cubic yard/day","cubic yard/hour","cubic yard/minute","cubic yard/second","cusec",
    		"deciliter/day","deciliter/hour","deciliter/minute","deciliter/second",
    		"dekaliter/day","dekaliter/hour","dekaliter/minute","dekaliter/second",
    		"gallon/day (UK)","gallon/hour (UK)","gallon/minute (UK)","gallon/second (UK)",
    		"gallon/day (US)","gallon/hour (US)","gallon/minute (US)","gallon/second (US)",
    		"hectare meter/day","hectare meter/hour","hectare meter/minute","hectare meter/second",
    		"hectoliter/day","hectoliter/hour","hectoliter/minute","hectoliter/second",
    		"kiloliter/day","kiloliter/hour","kiloliter/minute","kiloliter/second","lambda/day","lambda/hour","lambda/minute","lambda/second",
    		"liter/day","liter/hour","liter/minute","liter/second",
    		"milliliter/day","milliliter/hour","milliliter/minute","milliliter/second",
    		"million acre foot/day","million acre foot/hour","million acre foot/minute","million acre foot/second",
    		"million cubic foot/day","million cubic foot/hour","million cubic foot/minute","million cubic foot/second",
    		"million gallon/day (UK)","million gallon/hour (UK)","million gallon/minute (UK)","million gallon/second (UK)",
    		"million gallon/day (US)","million gallon/hour (US)","million gallon/minute (US)","million gallon/second (US)",
    		"miner's inch (AZ, CA, OR) ","miner's inch (CO)","miner's inch (ID, WA, NM)","ounce/day (UK)","ounce/hour (UK)","ounce/minute (UK)","ounce/second (UK)","ounce/day (US)","ounce/hour (US)","ounce/minute (US)","ounce/second (US)",
    		"petrograd standard/day","petrograd standard/hour","petrograd standard/minute","petrograd standard/second",
    		"stere/day","stere/hour","stere/minute","stere/second",
    		"thousand cubic foot/day","thousand cubic foot/hour","thousand cubic foot/minute","thousand cubic foot/second",
    		"trillion cubic foot/day","trillion cubic foot/hour","trillion cubic foot/minute","trillion cubic foot/second"
	};
    
    
    /**
     * Conversion factor for each entry of units, in the same order. The unit whose factor is 1.0,
     * such as cubic meter/second, is the common base. A result is amount × values[from] /
     * values[to]. For example, 2 liter/second (factor 0.001) to milliliter/second (factor 1e-06)
     * gives 2 × 0.001 / 1e-06, about 2000.
     */
    double[] values = {0.014276410185185183 ,0.3426338444444444 ,20.558030666666664 ,1233.48184 ,0.014276495833333335 ,
    		0.34263590000000005 ,20.558154000000002 ,1233.48924 ,0.001189700848765432 ,0.02855282037037037 ,
    		1.7131692222222221 ,102.79015333333332 ,0.0011897079861111113 ,0.02855299166666667 ,1.7131795 ,
    		102.79077000000001 ,1.8401307283333336e-06 ,4.4163137480000004e-05 ,0.0026497882488000003 ,0.158987294928 ,
    		1.894204166666667e-06 ,4.5460900000000004e-05 ,0.0027276540000000004 ,0.16365924 ,1.3800980462500001e-06 ,
    		3.3122353110000006e-05 ,0.0019873411866000003 ,0.11924047119600001 ,1.3581917280555557e-06 ,
    		3.2596601473333336e-05 ,0.0019557960884 ,0.117347765304 ,327.74128472222225 ,7865.7908333333335 ,471947.45 ,
    		2.8316847E07 ,1.1574074074074075e-10 ,2.777777777777778e-09 ,1.6666666666666668e-07 ,1e-05 ,
    		48242.84525462964 ,1.1578282861111113E06 ,6.946969716666667E07 ,4.16818183E09 ,1.1574074074074074e-11 ,
    		2.7777777777777777e-10 ,1.6666666666666667e-08 ,1e-06 ,1.1574074074074076e-08 ,2.777777777777778e-07 ,
    		1.6666666666666667e-05 ,0.001 ,0.011574074074074075 ,0.2777777777777778 ,16.666666666666668 ,1000.0 ,
    		3.2774128472222227e-07 ,7.865790833333334e-06 ,0.00047194745 ,0.028316847 ,1.896650953253601e-10 ,
    		4.551962287808642e-09 ,2.731177372685185e-07 ,1.638706423611111e-05 ,11574.074074074073 ,277777.77777777775 ,
    		1.6666666666666666E07 ,1E09 ,1.1574074074074073e-05 ,0.0002777777777777778 ,0.016666666666666666 ,1.0 ,
    		48242.84525462964 ,1.1578282861111113E06 ,6.946969716666667E07 ,4.16818183E09 ,1.1574074074074075e-14 ,
    		2.777777777777778e-13 ,1.6666666666666667e-11 ,1e-09 ,8.8490146875e-06 ,0.0002123763525 ,0.01274258115 ,
    		0.764554869 ,0.028316847 ,1.1574074074074074e-09 ,2.7777777777777777e-08 ,1.6666666666666667e-06 ,0.0001 ,
    		1.1574074074074073e-07 ,2.7777777777777775e-06 ,0.00016666666666666666 ,0.01 ,5.261678240740741e-08 ,
    		1.2628027777777779e-06 ,7.576816666666667e-05 ,0.00454609 ,4.381263638888889e-08 ,1.0515032733333334e-06 ,
    		6.30901964e-05 ,0.003785411784 ,0.11574074074074074 ,2.7777777777777777 ,166.66666666666666 ,10000.0 ,
    		1.1574074074074074e-06 ,2.777777777777778e-05 ,0.0016666666666666668 ,0.1 ,1.1574074074074073e-05 ,
    		0.0002777777777777778 ,0.016666666666666666 ,1.0 ,1.1574074074074075e-14 ,2.777777777777778e-13 ,
    		1.6666666666666667e-11 ,1e-09 ,1.1574074074074076e-08 ,2.777777777777778e-07 ,1.6666666666666667e-05 ,0.001 ,
    		1.1574074074074074e-11 ,2.7777777777777777e-10 ,1.6666666666666667e-08 ,1e-06 ,14276.410185185186 ,
    		342633.84444444446 ,2.0558030666666668E07 ,1.23348184E09 ,0.32774128472222225 ,7.8657908333333335 ,
    		471.94745 ,28316.847 ,0.052616782407407414 ,1.262802777777778 ,75.76816666666667 ,4546.09 ,
    		0.043812636574074075 ,1.0515032777777777 ,63.090196666666664 ,3785.4118 ,0.000707921175 ,0.000737417890625 ,
    		0.0005678117676 ,3.288548900462963e-10 ,7.892517361111111e-09 ,4.7355104166666667e-07 ,2.84130625e-05 ,
    		3.422862217881945e-10 ,8.214869322916667e-09 ,4.92892159375e-07 ,2.95735295625e-05 ,5.407731197916666e-05 ,
    		0.0012978554874999999 ,0.07787132925 ,4.672279755 ,1.1574074074074073e-05 ,0.0002777777777777778 ,
    		0.016666666666666666 ,1.0 ,0.00032774128472222224 ,0.007865790833333334 ,0.47194745 ,28.316847 ,
    		327741.2847222222 ,7.865790833333333E06 ,4.7194745E08 ,2.8316847E10};
    
    /**
     * pos indexes units and values for the source unit. pos1 indexes to_units, where 0 selects the
     * list of all units. Both are overwritten from the database in onCreate.
     */
    private int pos=0;
    private int pos1=0;
    /**
     * Name of the source unit used in the event text and the share text. convert resets it from
     * pos, or from the selected favorite, before each record.
     */
    private CharSequence from_unit = units[0];
    /**
     * Index into fav1, fav2 and favunits of the favorite pair that favorites mode converts with.
     */
    private int fav_pos = 0;
    /**
     * fav1 and fav2 are parallel lists of index strings. fav1 holds units indexes and fav2 holds
     * to_units indexes, so entry i of both forms one favorite pair.
     */
    ArrayList<String> fav1 = new ArrayList<String>();
    ArrayList<String> fav2 = new ArrayList<String>();
    /**
     * Space-joined forms of fav1 and fav2 as stored in the row. Together, f1 "0" and f2 "0" stand
     * for an empty favorites list.
     */
    private String f1,f2;
    /**
     * True while the favorites mode of the action bar list is active. convert and the menu items
     * use it to choose between the favorite pair and pos/pos1.
     */
    private  boolean infavs = false;

    /**
     * Display labels for the favorite pairs, rebuilt whenever fav1 or fav2 changes. favunitOptions
     * lists them and favu shows the selected one.
     */
    String[] favunits = {"No favorites"};
       
    @Override 
    protected void onCreate(Bundle savedInstanceState) { 
    	
    	// The theme preference is read before super.onCreate because setTheme only takes effect on
    	// views that are inflated after it is called.
    	SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
    	Boolean theme_pref = settings.getBoolean("theme_pref", false);
    	if (theme_pref) {
    		// With the preference on, older platforms get a light theme with a dark action bar,
    		// while newer ones get the full dark Sherlock theme.
    		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
    			setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
    		}
    		else {
    			setTheme(R.style.Theme_Sherlock);
    		}
	    
    	}
	    super.onCreate(savedInstanceState); 
	    if (theme_pref) {
	    	// The dark layout is paired with the dark theme; otherwise the default layout is used.
	    	setContentView(R.layout.layout_dark);
	    }
	    else{
	    	setContentView(R.layout.layout);
	    }
	    
	    // cfrom and cto hold the from/to pickers and favrow holds the favorite picker. The
	    // navigation callback shows one group and hides the other.
	    final TableRow cfrom = (TableRow)findViewById(R.id.TableRow13);
        final TableRow cto = (TableRow)findViewById(R.id.TableRow03);
        final TableRow favrow = (TableRow)findViewById(R.id.TableRow07);
        favu = (TextView)findViewById(R.id.TextView07);
        
        ActionBar actionBar = getSupportActionBar();
    	// List navigation replaces the title with the mode list built from R.array.opt_menu below.
    	actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
    	actionBar.setDisplayShowTitleEnabled(false);
	    first_text = (TextView)findViewById(R.id.Question_text);
	    
	    third_text = (TextView)findViewById(R.id.upcoming);
	    value_text = (TextView)findViewById(R.id.image_text);
	    unit_text = (TextView)findViewById(R.id.TextView02);
	    // This initial text is replaced at once by the stored position read from the row below.
	    unit_text.setText(units[0]);
	    precision_text = (TextView)findViewById(R.id.TextView03);
	    to_unit = (TextView)findViewById(R.id.TextView05);
	    to_unit.setText(to_units[pos1]);
	    placeholder = (TextView)findViewById(R.id.image_placeholder);
	    
	    first_edit  = (EditText)findViewById(R.id.question);
	    results = (EditText)findViewById(R.id.results);
	    
	    
	    tlayout = (TableLayout)findViewById(R.id.TableLayout05);
	    
	    // The helper must be open before fetchDeck and every later update. onDestroy closes it.
	    mDbHelper = new listDB(this);        	
        mDbHelper.open();
        
	    // The launching Intent must carry an "id" extra, because its extras are read without a
	    // check.
	    mRowId = getIntent().getExtras().getLong("id");
	    Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // startManagingCursor ties the cursor's lifecycle to this activity, so it is not closed
        // here.
        startManagingCursor(nCursor);
        
        

    	this.isFavorite = nCursor.getLong(
    			nCursor.getColumnIndexOrThrow("fav"));
    	this.usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow(
    			"used_num"));
    	this.use_name = nCursor.getString(nCursor.getColumnIndexOrThrow(
    			"used"));
    	
    	// Restores the last source and target picks that convert saved through updatePosition. pos
    	// indexes units and pos1 indexes to_units.
    	pos = nCursor.getInt(
    			nCursor.getColumnIndexOrThrow("from_unit"));
    	pos1 = nCursor.getInt(
    			nCursor.getColumnIndexOrThrow("to_unit"));
    	
    	unit_text.setText(units[pos]);
    	to_unit.setText(to_units[pos1]);

    	// This matches the starting state of prec, which is false, so raw results are shown until
    	// a precision is chosen.
    	precision_text.setText("No formatting");
    	
    	f1 = nCursor.getString(
    			nCursor.getColumnIndexOrThrow("from_fav"));
    	f2 = nCursor.getString(
    			nCursor.getColumnIndexOrThrow("to_fav"));
    	
    	// Splits the stored strings into index lists, so "3 120" becomes ["3", "120"] and the
    	// empty marker "0" becomes ["0"].
    	fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
    	fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));

	    SpinnerAdapter adapter = ArrayAdapter.createFromResource(this,
	            R.array.opt_menu,
	            android.R.layout.simple_spinner_dropdown_item);
	    
	   
	         
	    // Handles the two entries of the mode list: position 0 shows the from/to pickers and
	    // position 1 shows the favorite picker. Both cases clear the input and any shown result so
	    // that old output is not mistaken for the new mode's.
	    ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
	        String[] items = getResources().getStringArray(R.array.opt_menu);
	       
	 

			public boolean onNavigationItemSelected(int position, long id) {
				
				switch (position) {
				case 0:					
					cfrom.setVisibility(View.VISIBLE);
					cto.setVisibility(View.VISIBLE);
					favrow.setVisibility(View.GONE);
					
					// Leaving favorites mode makes convert use pos and pos1 again.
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
					
					// The "0"/"0" pair marks an empty list, so no labels are built and the picker
					// shows the "No favorites" text. convert checks for that text.
					if (f1.equals("0") && f2.equals("0")) {
						favu.setText("No favorites");
			        } else {
		    			// Labels pair a units name with a to_units name using the raw stored
		    			// indexes. For example, fav1 "120" and fav2 "125" give "liter/second ->
		    			// milliliter/second".
		    			favunits = new String [fav1.size()];
		    			for (int i = 0; i<fav1.size();i++) {
		    				favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
		    			}
		    			// the first favorite is shown, so it is also the selected one
		    			fav_pos = 0;
		    			favu.setText(favunits[0]);
		    		}
					
					
					
					first_edit.setText("");
					results.setText("");
					results.setVisibility(View.GONE);
					placeholder.setVisibility(View.VISIBLE);
					
					// infavs is set after the labels are built, so convert reads fav_pos against
					// the freshly built list.
					infavs = true;
					
					break;
				}
			        
				return true;
			}
	    };
	     
	    // The same callback serves both entries of the adapter built from opt_menu.
	    actionBar.setListNavigationCallbacks(adapter, callback);
        
        
		favu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// When the label still reads "No favorites" there is nothing to pick, so the user
            	// gets a hint instead of an empty dialog.
            	if (favu.getText().toString().equals("No favorites")) {
            		Toast.makeText(flow.this,"Add favorites by clicking the star icon above",Toast.LENGTH_SHORT).show();	
            		InputMethodManager imm = (InputMethodManager)getSystemService(
    	      		      Context.INPUT_METHOD_SERVICE);
    	      		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            	} else {

            		favunitOptions();
            	}
            }
        });


		// Tapping a unit or precision label opens its picker dialog. Each picker stores the choice
		// and, when an amount is present, converts again.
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
        
		
        // The placeholder view acts as the convert button. It is hidden once convert shows results
        // and comes back when the input is cleared.
        placeholder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	
            	// An empty field shows a toast instead of converting. The same check appears in
            	// each dialog and in refresh.
            	if (!first_edit.getText().toString().equals("")) {
               		String s = first_edit.getText().toString();
               		// badAmount has already shown its message, so this only stops.
               		if (badAmount(s)) {return;}
               		// A slash makes the input a chain of divisions: "3/4" gives 0.75 and "1/2/4"
               		// gives 0.125. Every part was already proven numeric by badAmount.
               		boolean p = s.contains("/");
               		if (p) {
               			String[] parts = s.split("/");
               			final Double[] deci = new Double[parts.length];
               			for (int i=0;i<parts.length;i++) {
               				deci[i] = Double.parseDouble(parts[i]);
               				if (i==0) {
               					cnum = deci[i];
               				} else {
               					cnum/=deci[i];
               				}
               			}
               		} else {
               			cnum = Double.parseDouble(first_edit.getText().toString());
               		}
               		// convert reads cnum, so cnum must be assigned before this call.
               		convert();
               		// The soft keyboard is hidden so the results field is not covered.
               		InputMethodManager imm = (InputMethodManager)getSystemService(
	      		      Context.INPUT_METHOD_SERVICE);
               	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	          	  } else {
	          		Toast.makeText(flow.this,"One or more required fields is blank",Toast.LENGTH_SHORT).show();
	          	  }
            }
        });
  	}
  	
	/**
	 * Builds one "unit: value" line per target, shows them, and records the use. In favorites mode
	 * it uses the pair at fav_pos; otherwise it uses pos, and pos1 chooses either one target or
	 * all 168.
	 */
	private void convert(){
		// Favorites mode with no saved pairs has nothing to convert, so it returns before touching
		// the database.
		if (infavs && favu.getText().toString().equals("No favorites")) {
			Toast.makeText(this,"No favorite units to convert",Toast.LENGTH_SHORT).show();
			return;
		}
		StringBuilder values1 = new StringBuilder();
		
		from_unit = units[pos];
		// fav1 entries index units directly. fav2 entries are to_units indexes, so one is
		// subtracted to reach units and values.
		if (infavs) {
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			if (prec) {
				// Example: a favorite of "120" and "125" with cnum 2 gives cnum × values[120] /
				// values[124] = 2 × 0.001 / 1e-06, shown as "milliliter/second: 2,000" with the
				// default df.
				values1.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + df.format((cnum * (values[Integer.parseInt(fav1.get(fav_pos))])/values[Integer.parseInt(fav2.get(fav_pos))-1])) +"\n");
			} else {
				values1.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + (cnum * (values[Integer.parseInt(fav1.get(fav_pos))])/values[Integer.parseInt(fav2.get(fav_pos))-1]) +"\n");
			}
		} else {
			if (prec) {
			// pos1 0 is the "All available units" entry, so every unit, including the source
			// itself, gets a line.
			if (pos1 == 0) {
			for (int i=0;i<units.length;i++){
				values1.append(units[i] + ": " + df.format((cnum * (values[pos])/values[i])) +"\n");
			}
			
		} else {
			// A single target uses pos1 - 1 because to_units has the extra first entry.
			values1.append(units[pos1-1] + ": " + df.format((cnum * (values[pos])/values[pos1-1]))+"\n");
		}
			} else {
				if (pos1 == 0) {
					for (int i=0;i<units.length;i++){
						values1.append(units[i] + ": " + (cnum * (values[pos])/values[i])+"\n");
					}
					
				} else {
					values1.append(units[pos1-1] + ": " + (cnum * (values[pos])/values[pos1-1])+"\n");
				}
				
			}
		
			
		}
			
		
		// The timestamp is in whole seconds, and the same value is passed to both updateUsed and
		// createEvent.
		long nowseconds = System.currentTimeMillis()/1000;
		
		// Records use of this row: the time in seconds and the use count, one higher each time.
		mDbHelper.updateUsed(mRowId, "times", nowseconds, ++usenum);
		// Saves the current picks, which onCreate reads back as the row's starting selection. In
		// favorites mode these are still the last from/to picks.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		
		// Re-reads the row only to get its name for the event title. This cursor is not managed,
		// so it is closed right after use.
		Cursor note   = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		 
		// The event text echoes the raw input, not cnum. For example, "3/4 liter/second equals:"
		// is followed by the result lines.
		mDbHelper.createEvent(title, nowseconds, first_edit.getText().toString() +" "+from_unit+ " equals:\n" + values1.toString() ,mRowId);
		
		// Swapping the placeholder for the results field shows the output, and the clear action
		// reverses this swap.
		placeholder.setVisibility(View.GONE);
		results.setText(values1.toString());
		results.setVisibility(View.VISIBLE);
	}

	/** Shows a message and returns true when s is not a number or a fraction of numbers. */
	private boolean badAmount(String s) {
		// String.split drops trailing empty strings, so "/" gives a length of 0 and is rejected
		// here. "3/" gives ["3"] and passes as 3, while "/3" has an empty first part that fails
		// parsing. "1/0" passes, and the division then yields Infinity.
		try {
			if (s.split("/").length == 0) {
				throw new NumberFormatException();
			}
			// Each part is parsed only to see whether it throws. The parsed values are discarded,
			// and callers parse them again.
			for (String part : s.split("/")) {
				Double.parseDouble(part);
			}
			return false;
		} catch (NumberFormatException e) {
			// The toast is shown here, so callers only need the returned flag.
			Toast.makeText(this,"Please enter a valid number",Toast.LENGTH_SHORT).show();
			return true;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The same theme preference as onCreate decides whether the dark-theme icons replace the
		// default ones.
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
		
	    SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    Boolean theme_pref = settings.getBoolean("theme_pref", false);
	    if (theme_pref) {
	    	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
	    	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
	    	menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
	    }
		return super.onCreateOptionsMenu(menu);
	}
	
	/** Shows a dialog with favorite unit options **/
	public void favunitOptions(){
		// Lists favunits, which must already be built by the navigation callback or the fav_unit
		// action. Picking an item selects that pair and converts again if there is an amount.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    
	    
	    
	    
	    // -1 leaves no item preselected, so any tap fires onClick, including a tap on the current
	    // pair.
	    builder.setSingleChoiceItems(favunits, -1,
	            new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int item) {
	                	// fav_pos is stored before convert runs, so the new pair is used right
	                	// away.
	                	fav_pos = item;
	                	favu.setText(favunits[fav_pos]);	
	        		    // The dialog is dismissed before the conversion, so a bad amount still
	        		    // closes it.
	        		    dialog.cancel();   
	                    
	                    if (!first_edit.getText().toString().equals("")) {
	                   		String s = first_edit.getText().toString();
	                   		if (badAmount(s)) {return;}
	                   		boolean p = s.contains("/");
	                   		if (p) {
	                   			String[] parts = s.split("/");
	                   			final Double[] deci = new Double[parts.length];
	                   			for (int i=0;i<parts.length;i++) {
	                   				deci[i] = Double.parseDouble(parts[i]);
	                   				if (i==0) {
	                   					cnum = deci[i];
	                   				} else {
	                   					cnum/=deci[i];
	                   				}
	                   			}
	                   		} else {
	                   			cnum = Double.parseDouble(first_edit.getText().toString());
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
	
	/** Shows a dialog with unit options **/
		public void tounitOptions(){
			// Picks the target from to_units, where index 0 means all units. It then reruns the
			// conversion when an amount is present.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("Choose...");
		    
		    
		    
		    
		    builder.setSingleChoiceItems(to_units, -1,
		            new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int item) {
		                	// pos1 keeps the to_units index, and convert subtracts one when it
		                	// looks up a single target.
		                	pos1 = item;
		                	to_unit.setText(to_units[pos1]);	
		        		    dialog.cancel();   
		                    
		                    if (!first_edit.getText().toString().equals("")) {
		                   		String s = first_edit.getText().toString();
		                   		if (badAmount(s)) {return;}
		                   		boolean p = s.contains("/");
		                   		if (p) {
		                   			String[] parts = s.split("/");
		                   			final Double[] deci = new Double[parts.length];
		                   			for (int i=0;i<parts.length;i++) {
		                   				deci[i] = Double.parseDouble(parts[i]);
		                   				if (i==0) {
		                   					cnum = deci[i];
		                   				} else {
		                   					cnum/=deci[i];
		                   				}
		                   			}
		                   		} else {
		                   			cnum = Double.parseDouble(first_edit.getText().toString());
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
		
		
		/** Shows a dialog with unit options **/
	public void unitOptions(){
		// Picks the source unit from units, then reruns the conversion when an amount is present.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    
	    
	    
	    
	    builder.setSingleChoiceItems(units, -1,
	            new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int item) {
	                	// pos and from_unit are updated together here. convert resets from_unit
	                	// from pos in any case.
	                	pos = item;
	                	from_unit = units[item];
	                	unit_text.setText(from_unit);	
	        		    dialog.cancel();   
	                    
	                    if (!first_edit.getText().toString().equals("")) {
	                   		String s = first_edit.getText().toString();
	                   		if (badAmount(s)) {return;}
	                   		boolean p = s.contains("/");
	                   		if (p) {
	                   			String[] parts = s.split("/");
	                   			final Double[] deci = new Double[parts.length];
	                   			for (int i=0;i<parts.length;i++) {
	                   				deci[i] = Double.parseDouble(parts[i]);
	                   				if (i==0) {
	                   					cnum = deci[i];
	                   				} else {
	                   					cnum/=deci[i];
	                   				}
	                   			}
	                   		} else {
	                   			cnum = Double.parseDouble(first_edit.getText().toString());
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

	/** Shows a dialog with precision options **/
public void precisionOptions(){
	// The item order matters: the listener maps each position to a pattern by its index.
	final CharSequence[] items = {"No formatting","2 decimal points","3 decimal points","4 decimal points","5 decimal points","6 decimal points","7 decimal points","8 decimal points","9 decimal points","10 decimal points","15 decimal points","20 decimal points","50 decimal points"};
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("Choose...");
    
    
    
    
    builder.setSingleChoiceItems(items, -1,
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
            
                    precision_text.setText(items[item]);
                    // Item 0 only turns prec off and leaves df as it is, so the share action keeps
                    // using the last chosen pattern. Every other item turns prec on with a pattern
                    // of that many optional decimals.
                    if (item == 0) {prec = false;}
                    if (item == 1) {prec = true; df = new DecimalFormat("#,##0.##");}
                    if (item == 2) {prec = true; df = new DecimalFormat("#,##0.###");}
                    if (item == 3) {prec = true; df = new DecimalFormat("#,##0.####");}
                    if (item == 4) {prec = true; df = new DecimalFormat("#,##0.#####");}
                    if (item == 5) {prec = true; df = new DecimalFormat("#,##0.######");}
                    if (item == 6) {prec = true; df = new DecimalFormat("#,##0.#######");}
                    if (item == 7) {prec = true; df = new DecimalFormat("#,##0.########");}
                    if (item == 8) {prec = true; df = new DecimalFormat("#,##0.#########");}
                    if (item == 9) {prec = true; df = new DecimalFormat("#,##0.##########");}
                    // An item's label gives the number of optional fraction digits. For example,
                    // with 15 digits 1/3 prints as 0.333333333333333.
                    if (item == 10) {prec = true; df = new DecimalFormat("#,##0.###############");}
                    if (item == 11) {prec = true; df = new DecimalFormat("#,##0.####################");}
                    if (item == 12) {prec = true; df = new DecimalFormat("#,##0.##################################################");}
                    
        		    dialog.cancel();
        		    
                    // The conversion reruns only when there is an amount, so the new precision
                    // shows at once.
                    if (!first_edit.getText().toString().equals("")) {
                   		String s = first_edit.getText().toString();
                   		if (badAmount(s)) {return;}
                   		boolean p = s.contains("/");
                   		if (p) {
                   			String[] parts = s.split("/");
                   			final Double[] deci = new Double[parts.length];
                   			for (int i=0;i<parts.length;i++) {
                   				deci[i] = Double.parseDouble(parts[i]);
                   				if (i==0) {
                   					cnum = deci[i];
                   				} else {
                   					cnum/=deci[i];
                   				}
                   			}
                   		} else {
                   			cnum = Double.parseDouble(first_edit.getText().toString());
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
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
	    
	        // Flips the row's fav flag in the database and in isFavorite together, so later taps
	        // keep toggling correctly.
	        case R.id.menu_fav:
	        	if(this.isFavorite == 0) {
	        		mDbHelper.updateFav(mRowId, 1L);
	        		this.isFavorite = 1;
	        		Toast.makeText(this,"Added to favorites",Toast.LENGTH_SHORT).show();	
	        	}
	        	else {
	        		mDbHelper.updateFav(mRowId, 0L);
	        		this.isFavorite = 0;
	        		Toast.makeText(this,"Removed from favorites",Toast.LENGTH_SHORT).show();	
	        	}
	    		return true;
	        case R.id.menu_share:
	            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
	            sharingIntent.setType("text/plain");
	            String subject = "Convert Everything";
	            String bod="";
	            
                    // cnum is formatted with df even when prec is false. The lines come from the
                    // results field, so the shared text is the last shown output.
                    bod = df.format(cnum)+" "+from_unit+" =\n"+ results.getText().toString();
                   
                
	            String body  = ""+ bod;
	            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
	            sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
	            startActivity(Intent.createChooser(sharingIntent, "Share..."));
	            return true;
	            

	        // Resets the input and output views only. cnum, the unit picks and the favorites stay
	        // as they were.
	        case R.id.menu_clear:
					
		      	
					first_edit.setText("");
					results.setText("");
					results.setVisibility(View.GONE);
					placeholder.setVisibility(View.VISIBLE);
		      	
		      	return true;
	            
	        // Reconverts with the current mode's units, after the same empty and badAmount checks
	        // as the other paths. The keyboard is hidden in every case.
	        case R.id.menu_refresh:
	        	if (infavs){
	        		// In favorites mode, an empty favorites list is reported here before the input
	        		// is looked at.
	        		if (favu.getText().toString().equals("No favorites")){
					Toast.makeText(this,"No favorite units to convert",Toast.LENGTH_SHORT).show();	
				} else {
					if (!first_edit.getText().toString().equals("")) {
                   		String s = first_edit.getText().toString();
                   		// Unlike the click handlers, these paths cannot return early, because the
                   		// keyboard code after the switch must still run. The call is nested in the
                   		// check instead.
                   		if (!badAmount(s)) {
                   		boolean p = s.contains("/");
                   		if (p) {
                   			String[] parts = s.split("/");
                   			final Double[] deci = new Double[parts.length];
                   			for (int i=0;i<parts.length;i++) {
                   				deci[i] = Double.parseDouble(parts[i]);
                   				if (i==0) {
                   					cnum = deci[i];
                   				} else {
                   					cnum/=deci[i];
                   				}
                   			}
                   		} else {
                   			cnum = Double.parseDouble(first_edit.getText().toString());
                   		}
                   		convert();
                   		}
	        	
	        		} else {
	        			Toast.makeText(this,"One or more required fields is blank",Toast.LENGTH_SHORT).show();
	        		}
				}
	        	} else {
		        	if (!first_edit.getText().toString().equals("")) {
	               		String s = first_edit.getText().toString();
	               		if (!badAmount(s)) {
	               		boolean p = s.contains("/");
	               		if (p) {
	               			String[] parts = s.split("/");
	               			final Double[] deci = new Double[parts.length];
	               			for (int i=0;i<parts.length;i++) {
	               				deci[i] = Double.parseDouble(parts[i]);
	               				if (i==0) {
	               					cnum = deci[i];
	               				} else {
	               					cnum/=deci[i];
	               				}
	               			}
	               		} else {
	               			cnum = Double.parseDouble(first_edit.getText().toString());
	               		}
	               		convert();
	               		}
	        	
	        		} else {
	        			Toast.makeText(this,"One or more required fields is blank",Toast.LENGTH_SHORT).show();
	        		}
	        	}
	        	InputMethodManager imm = (InputMethodManager)getSystemService(
    	      		      Context.INPUT_METHOD_SERVICE);
	               	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	            return true;
				
	            
	        // In favorites mode this action removes the selected pair. In the other mode it adds
	        // the current pos/pos1 pair. Each change is written with updateFavUnits and the labels
	        // are rebuilt.
	        case R.id.fav_unit:
	        	if (infavs){
	        		if (f1.equals("0") && f2.equals("0")){
	        			Toast.makeText(this,"Nothing to remove",Toast.LENGTH_SHORT).show();
					    
	        		} else {
	        			// fav_pos is an int, so these calls remove by index. This drops the same
	        			// pair from both parallel lists.
	        			fav1.remove(fav_pos);
	        			fav2.remove(fav_pos);
	        			// Removing the last pair puts back the "0"/"0" marker, so the stored
	        			// strings still mean "no favorites".
	        			if (fav1.size() == 0 && fav2.size() == 0){
	        				fav1.add("0");
	        				fav2.add("0");
	        			} 
	        			// The lists are joined back into space-separated strings, and trim drops
	        			// the trailing space. For example, ["3", "120"] becomes "3 120".
	        			StringBuilder f11 = new StringBuilder();
	        			StringBuilder f22 = new StringBuilder();
	        			for (int i=0;i<fav1.size();i++) {
	        				f11.append(fav1.get(i)+" ");
	        				f22.append(fav2.get(i)+" ");
	        			}
	        			
	        			f1 = f11.toString().trim();
	            		f2 = f22.toString().trim();
	            		
	            		// The label array is resized to the new list length before it is refilled
	            		// below.
	            		favunits = new String [fav1.size()];
	            		
	            		mDbHelper.updateFavUnits(mRowId, f1, f2);
	            		// Pairs added by this screen never have a to-index of 0, so f2 "0" comes
	            		// from the empty marker.
	            		if (!f1.equals("0") || !f2.equals("0")){
	            			for (int i = 0; i<fav1.size();i++) {
	            				favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
	            			}
	            			// After a removal the selection resets to the first remaining pair,
	            			// matching the label shown.
	            			fav_pos =0;
	            			favu.setText(favunits[fav_pos]);
	            		} else{
	            			favu.setText("No favorites");
	            		}
	            		Toast.makeText(this,"Removed from favorite units",Toast.LENGTH_SHORT).show();
					    
	        		
					
	        		}
					
	        	} else {
	        		// Index 0 is the "All available units" entry, which has no single target to
	        		// save.
	        		if (pos1==0){
	        			Toast.makeText(this,"For individual unit use only",Toast.LENGTH_SHORT).show();
					    
	        		} else { 
	        			// On the empty marker the new pair overwrites the "0" entries in place
	        			// rather than being appended, so the marker does not become a favorite.
	        			if (f1.equals("0") && f2.equals("0")){
	        		    	
	        		    	fav1.set(0, Integer.toString(pos));
		            		fav2.set(0, Integer.toString(pos1));
		            		
		            		StringBuilder f11 = new StringBuilder();
		        			StringBuilder f22 = new StringBuilder();
		        			for (int i=0;i<fav1.size();i++) {
		        				f11.append(fav1.get(i)+" ");
		        				f22.append(fav2.get(i)+" ");
		        			}
		        			
		        			f1 = f11.toString().trim();
		            		f2 = f22.toString().trim();
		            		
		            		mDbHelper.updateFavUnits(mRowId, f1, f2);
		            		
		            		favunits = new String [fav1.size()];
		            		for (int i = 0; i<fav1.size();i++) {
		            			favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
		            		}
		            		
		            		favu.setText(favunits[0]);
		            		Toast.makeText(this,"Added to favorite units",Toast.LENGTH_SHORT).show();
		            		
		            		
		            		
					    
	        			} else {
	        				
	        				// When the list is not empty the pair is appended, so duplicates of an
	        				// existing pair are kept.
	        				fav1.add(Integer.toString(pos));
		            		fav2.add(Integer.toString(pos1));
		            		
		            		StringBuilder f11 = new StringBuilder();
		        			StringBuilder f22 = new StringBuilder();
		        			for (int i=0;i<fav1.size();i++) {
		        				f11.append(fav1.get(i)+" ");
		        				f22.append(fav2.get(i)+" ");
		        			}
		        			
		        			f1 = f11.toString().trim();
		            		f2 = f22.toString().trim();
		            		
		            		mDbHelper.updateFavUnits(mRowId, f1, f2);
		            		
		            		favunits = new String [fav1.size()];
		            		for (int i = 0; i<fav1.size();i++) {
		            			favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
		            		}
		            		
		            		// The label shows the first pair even though fav_pos is unchanged.
		            		// Entering favorites mode sets fav_pos to 0 and shows favunits[0], so
		            		// the two agree again.
		            		favu.setText(favunits[0]);
		            		Toast.makeText(this,"Added to favorite units",Toast.LENGTH_SHORT).show();
		            		
	        			}
	        		}
					
	        	}
	            
	        	// The keyboard is hidden after each fav_unit outcome, including the toast-only
	        	// ones.
	        	InputMethodManager imm2 = (InputMethodManager)getSystemService(
  	      		      Context.INPUT_METHOD_SERVICE);
               imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        	return true;
	        // Returning false leaves unknown menu items unhandled by this screen.
	        default:
	            return false;
	    }
	}
	
	
	
    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate. No database call can follow once this has run.
        mDbHelper.close();
        super.onDestroy();
    }
}
