/*
 * Converts a torque value between seventeen units for one saved entry whose row id comes from the
 * launching intent. onCreate restores that row's favorite flag, use count, last source and target
 * units and its favorite unit pairs. It then wires the labels, dialogs and action bar so that each
 * trigger parses the input (a number or a slash-separated chain such as "12/3") into cnum and
 * calls convert. convert takes a factor row from getNums for the source unit, multiplies, and
 * writes the use count, chosen positions and a log event back through listDB before showing the
 * result. The action bar list switches between picking units directly and picking a saved from ->
 * to pair; favorite pairs live in two parallel lists stored as space-separated index strings, with
 * "0" and "0" marking none.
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
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Screen state lives in fields rather than being passed along: click handlers and dialog callbacks
 * write cnum, pos, pos1, fav_pos, prec and df, then call convert, which reads them. Any new entry
 * point must set cnum before calling convert.
 */
public class torque extends SherlockActivity {
	
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	
	private TextView first_text;
	private TextView value_text;
	private TextView unit_text;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private TextView second_text;
	private TextView third_text;
	private TextView favu;
	private TableLayout tlayout;
	private TextView precision_text;
	private TextView date_view;
	private EditText results;
	private TextView undo_button;
	private TextView to_unit;
	private TextView placeholder;
	private Menu menu;
	
	private listDB mDbHelper;
	private long mRowId;
	/**
	 * Input value parsed from first_edit. Each successful parse overwrites it, and convert and the
	 * share action read it, so it keeps the last parsed value until the next one.
	 */
	private double cnum;
	/**
	 * Times this row has been converted, read from the "used_num" column and raised by one before
	 * each usage update in convert.
	 */
	private long usenum;
	private String use_name;
	
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Mirrors the row's "fav" column: 0 means not a favorite, and any other value counts as one
	 * for the star toggle, which writes back 1 or 0.
	 */
	private long isFavorite = 0;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Pattern used when prec is true; precisionOptions replaces it. "#,##0.##" groups thousands
	 * and keeps at most two fraction digits, dropping trailing zeros, so 1234.5 formats as
	 * "1,234.5".
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * False means results use Java's default double-to-text form, which switches to scientific
	 * notation for small or large values, such as 1.0E-10.
	 */
	private boolean prec = false;
	/**
	 * Order matters: each index here is the column index in every factor row from getNums and the
	 * value kept in pos and in the stored from favorites.
	 */
	String[] units = {
			"dyne centimeter",
			"dyne meter",
			"dyne millimeter",
			"gram force centimeter",
			"gram force meter",
			"gram force millimeter",
			"kilogram force centimeter",
			"kilogram force meter",
			"kilogram force millimeter",
			"kilonewton meter",
			"newton centimeter",
			"newton meter",
			"newton millimeter",
			"ounce force foot",
			"ounce force inch",
			"pound force foot",
			"pound force inch",
	};
	/**
	 * Index into units for the list-mode source unit.
	 */
	private int pos = 0;
	/**
	 * The same names as units shifted by one, with "All available units" at index 0, so
	 * to_units[k] names units[k-1] for every k of 1 or more; convert relies on this by subtracting
	 * one.
	 */
	String[] to_units = {
			"All available units",
			"dyne centimeter",
			"dyne meter",
			"dyne millimeter",
			"gram force centimeter",
			"gram force meter",
			"gram force millimeter",
			"kilogram force centimeter",
			"kilogram force meter",
			"kilogram force millimeter",
			"kilonewton meter",
			"newton centimeter",
			"newton meter",
			"newton millimeter",
			"ounce force foot",
			"ounce force inch",
			"pound force foot",
			"pound force inch",
	};
	/**
	 * Index into to_units; 0 means convert to every unit at once.
	 */
	private int pos1 = 0;
	/**
	 * Name of the source unit written into the log entry and the share text; convert resets it
	 * from pos or from the selected favorite pair.
	 */
	private CharSequence from_unit = units[0];
	/**
	 * Index into fav1, fav2 and favunits of the favorite pair shown in favu.
	 */
	private int fav_pos = 0;
	/**
	 * Parallel to fav2: entry i is a units index as text and fav2 entry i is the matching to_units
	 * index, so both lists are always added to and removed from together.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True while the action bar list is on its second item; convert then takes both units from the
	 * selected favorite pair instead of pos and pos1.
	 */
	private boolean infavs = false;
	/**
	 * Space-separated forms of fav1 and fav2 as stored in the row; both equal to "0" marks an
	 * empty list. Pairs added here always have a to index of 1 or more, because adding is refused
	 * when pos1 is 0, so the marker cannot match a saved pair.
	 */
	private String f1;
	private String f2;
	/**
	 * Labels of the form "from -> to" built from fav1 and fav2 for the favorites dialog; rebuilt
	 * whenever the lists change.
	 */
	String[] favunits = {"No favorites"};

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		// setTheme runs before super.onCreate and setContentView so the action bar and views are
		// built with the dark theme; on Froyo and older the light theme with a dark action bar is
		// used instead.
		if (theme_pref == true){
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO){
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}
			else {
				setTheme(R.style.Theme_Sherlock);
			}
		}
		
		
		super.onCreate(savedInstanceState);
		
		if (theme_pref == true) {
			// The dark layout matches the theme chosen above; both layouts are searched with the
			// same view ids below.
			setContentView(R.layout.layout_dark);
		}
		else {
			setContentView(R.layout.layout);
		}
		
		// These rows are shown or hidden by the navigation callback: the from and to rows in list
		// mode, the favorites row in favorites mode.
		TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);
		
		ActionBar actionBar = getSupportActionBar();
		// List navigation replaces the title with a dropdown whose items come from
		// R.array.opt_menu; position 0 is the unit list and position 1 the favorites.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setDisplayShowTitleEnabled(false);
		
		
		
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		
		unit_text = (TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		
		precision_text = (TextView) findViewById(R.id.TextView03);
		to_unit = (TextView) findViewById(R.id.TextView05);
		to_unit.setText(to_units[pos1]);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		
		first_edit = (EditText) findViewById(R.id.question);
	
		
		results = (EditText) findViewById(R.id.results);
		
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		
		mDbHelper = new listDB(this);
	    // The helper stays open for the whole activity and is closed in onDestroy.
	    mDbHelper.open();    

		Bundle extras = getIntent().getExtras(); //get the data that the user clicked to get here
        mRowId = extras.getLong("id"); //get the database row id
        
        //First we need to retrieve all of the pieces of this measurement equation so we can easily repopulate the fields upon load
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // Managing ties the cursor to the activity lifecycle, so it is not closed here.
        startManagingCursor(nCursor);
        // These columns are read once; later changes are kept in fields and written back through
        // mDbHelper.
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        
		// The stored positions restore the last from and to units; pos must be a valid units index
		// and pos1 a valid to_units index, or the array reads here throw.
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		unit_text.setText(units[pos]);
		// The label matches prec starting as false, so the first results are unformatted.
		precision_text.setText("No formatting");
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		// Splitting "0" gives the one-element list ["0"], which the add-favorite branch later
		// overwrites with set. Stored "11 3" and "16 5" give two pairs: newton meter -> pound
		// force foot and gram force centimeter -> gram force meter.
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" "))); //split up the from favorites
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" "))); //split up the to favorites
		
		//Creating the dropdown navigation menu on the actionbar
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
			String[] items = getResources().getStringArray(R.array.opt_menu);
			@Override
			public boolean onNavigationItemSelected(int position,
					long id) {
				// Switching modes clears the input and hides the results, so a result from one
				// mode is not left showing under the other mode's unit choices.
				switch (position) {
					case 0:
						cfrom.setVisibility(View.VISIBLE); //Show default measurement units
						cto.setVisibility(View.VISIBLE); //Show "Convert to" spinner
						favrow.setVisibility(View.GONE); //Hide favorites dropdown
						infavs = false;
						
						first_edit.setText(""); //Clear the initial value field
						results.setText("");
						results.setVisibility(View.GONE);
						placeholder.setVisibility(View.VISIBLE);
						
						break;
					case 1:
						cfrom.setVisibility(View.GONE);
						cto.setVisibility(View.GONE);
						favrow.setVisibility(View.VISIBLE);
						// Both strings being "0" is the empty marker; otherwise one label is built
						// per pair, the first is shown and fav_pos is reset to 0 to match it.
						if (f1.equals("0") && f2.equals("0")){
							favu.setText("No favorites");
						}
						else {
							favunits = new String[fav1.size()];
	        				for (int i = 0; i < fav1.size(); i++){
	        					// fav1 entries index units directly while fav2 entries index
	        					// to_units, so the pair "11"/"16" reads "newton meter -> pound
	        					// force foot".
	        					favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
	        				}
	        				fav_pos = 0;
	        				favu.setText(favunits[0]);
						}
						
						first_edit.setText(""); //Clear the initial value field
						results.setText("");
						results.setVisibility(View.GONE);
						placeholder.setVisibility(View.VISIBLE);
						
						infavs = true;
						break;
				}
				return true;
			}
		};
		
		
		actionBar.setListNavigationCallbacks(adapter, callback);
		
		favu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The label text doubles as the empty-favorites flag; convert and the refresh
				// action test the same exact string.
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(torque.this, "Add favorites by clicking the star icon above", Toast. LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				else {
					favunitOptions(); //Calling the dialog
				}
			}
		});
		
		to_unit.setText(to_units[pos1]);
		
		// Each of the three labels opens a single-choice dialog; a choice updates the matching
		// field and reconverts at once when the input is not empty.
		unit_text.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				unitOptions(); //Calling the dialog
			}
		});
		
		precision_text.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				precisionOptions(); //Calling the dialog
			}
		});
		
		to_unit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tounitOptions(); //Calling the dialog
			}
		});
		
		// The placeholder sits where results appear and acts as the convert button; convert hides
		// it and shows the results field.
		placeholder.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An empty field stops here with a message and leaves cnum at its previous value.
				if (first_edit.getText().toString().equals("")){
					Toast.makeText(torque.this, "One or more required fields is blank", Toast. LENGTH_SHORT).show();
				}
				else {
					String s = first_edit.getText().toString();
    				try {
    				boolean p = s.contains("/");
    				// Each part after the first divides the running value, so "12/3/2" gives 2. A
    				// zero divisor gives Infinity or NaN as a double. A part that is not a number,
    				// including the empty part in "1//2", makes Double.parseDouble throw
    				// NumberFormatException, and a message shows instead.
    				if (p){ //a fraction such as "1/2" is divided out part by part
   	     		   	String[] parts = s.split("/");
   	     		   	// A string made only of slashes, such as "/" or "//", splits into an empty
   	     		   	// array because trailing empty parts are dropped; without this throw the loop
   	     		   	// would not run and convert would use the old cnum. For the same reason "1/"
   	     		   	// gives ["1"] and reads as 1.
   	     		   	if (parts.length == 0) {
   	     		   		throw new NumberFormatException();
   	     		   	}
    				Double[] deci = new Double[parts.length];
    				for (int i = 0; i < parts.length; i++){
    					deci[i] = Double.parseDouble(parts[i]);
    					if (i == 0){
    						cnum = deci[i];
    					}
    					else {
    						cnum = cnum/deci[i];
    					}
    				}
    			}
    			else {
    				// Plain input such as "2.5" or "1e3" is parsed directly; parseDouble accepts
    				// surrounding spaces.
    				cnum = Double.parseDouble(first_edit.getText().toString());
    			}
    				}
    				catch (NumberFormatException e) {
    					Toast.makeText(torque.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    					return;
    				}
					
					// Reached only after a successful parse; on failure the return above skips
					// both the conversion and hiding the keyboard.
					convert(); //calling the conversion method
					
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
	}
	
		/**
		 * Returns the factor row for a source unit: entry i is how many units[i] make one
		 * units[from], so the value times num[i] is the value in units[i]. Entries follow units
		 * order and each row holds 1 at its own index. A from outside 0 to 16 matches no case and
		 * returns the all-zero array created first, so every result is 0.
		 */
		private double[] getNums(int from) {
        //Declare an array to hold our conversion numbers
        double[] num = new double[units.length];
        
        //We will grab a set of our conversion numbers from here
        switch(from){
        case 0: //dyne centimeter
            num = new double[]{1,0.01,10,0.0010197162129779,1.0197162129779e-5,0.010197162129779,1.0197162129779e-6,1.0197162129779e-8,1.0197162129779e-5,1e-10,1e-5,1e-7,1e-4,1.1800994077978e-6,1.4161192893574e-5,7.3756212116966e-8,8.8507454540359e-7};
            break;
        case 1: //dyne meter
        	num = new double[]{100,1,1000,0.10197162129779,0.0010197162129779,1.0197162129779,0.00010197162129779,1.0197162129779e-6,0.0010197162129779,1e-8,0.001,1e-5,0.01,0.00011800994077978,0.0014161192893574,7.3756212116966e-6,0.000088507454540359};
            break;
        case 2: //dyne millimeter
        	num = new double[]{0.1,0.001,1,0.00010197162129779,1.0197162129779e-6,0.0010197162129779,1.0197162129779e-7,1.0197162129779e-9,1.0197162129779e-6,1e-11,1e-6,1e-8,1e-5,1.1800994077978e-7,1.4161192893574e-6,7.3756212116966e-9,8.8507454540359e-8};
            break;
        case 3: //gram force centimeter
        	num = new double[]{980.665,9.80665,9806.65,1,0.01,10,0.001,1e-5,0.01,9.80665e-8,0.00980665,9.80665e-5,0.0980665,0.001157282185748,0.013887386228976,0.000072330135755684,0.00086796162906821};
            break;
        case 4: //gram force meter
        	num = new double[]{98066.5,980.665,980665,100,1,1000,0.1,0.001,1,9.80665e-6,0.980665,0.00980665,9.80665,0.1157282185748,1.3887386228976,0.0072330135755684,0.086796162906821};
            break;
        case 5: //gram force millimeter
        	num = new double[]{98.0665,0.980665,980.665,0.1,0.001,1,0.0001,1e-6,0.001,9.80665e-9,0.000980665,9.80665e-6,0.00980665,0.0001157282185748,0.0013887386228976,0.0000072330135755684,0.000086796162906821};
            break;
        case 6: //kilogram force centimeter
        	num = new double[]{980665,9806.65,9806650,1000,10,10000,1,0.01,10,9.80665e-5,9.80665,0.0980665,98.0665,1.157282185748,13.887386228976,0.072330135755684,0.86796162906821};
            break;
        case 7: //kilogram force meter
        	num = new double[]{98066500,980665,980665000,100000,1000,1000000,100,1,1000,0.00980665,980.665,9.80665,9806.65,115.7282185748,1388.7386228976,7.2330135755684,86.796162906821};
            break;
        case 8: //kilogram force millimeter
        	num = new double[]{98066.5,980.665,980665,100,1,1000,0.1,0.001,1,9.80665e-6,0.980665,0.00980665,9.80665,0.1157282185748,1.3887386228976,0.0072330135755684,0.086796162906821};
            break;
        case 9: //kilonewton meter
        	num = new double[]{1e10,100000000,1e11,10197162.129779,101971.62129779,101971621.29779,10197.162129779,101.97162129779,101971.62129779,1,100000,1000,1000000,11800.994077978,141611.92893574,737.56212116966,8850.7454540359};
            break;
        case 10: //newton centimeter
        	num = new double[]{100000,1000,1000000,101.97162129779,1.0197162129779,1019.7162129779,0.10197162129779,0.0010197162129779,1.0197162129779,0.00001,1,0.01,10,0.11800994077978,1.4161192893574,0.0073756212116966,0.088507454540359};
            break; 
        // Example: from newton meter, entry 15 is 0.73756212116966, so 10 newton meter gives about
        // 7.3756 pound force foot.
        case 11: //newton meter
        	num = new double[]{10000000,100000,100000000,10197.162129779,101.97162129779,101971.62129779,10.197162129779,0.10197162129779,101.97162129779,0.001,100,1,1000,11.800994077978,141.61192893574,0.73756212116966,8.8507454540359};
            break; 
        case 12: //newton millimeter
        	num = new double[]{10000,100,100000,10.197162129779,0.10197162129779,101.97162129779,0.010197162129779,0.00010197162129779,0.10197162129779,0.000001,0.1,0.001,1,0.011800994077978,0.14161192893574,0.00073756212116966,0.0088507454540359};
            break; 
        case 13: //ounce force foot
        	num = new double[]{847386.24,8473.8624,8473862.4,864.09348758241,8.6409348758241,8640.9348758241,0.86409348758241,0.0086409348758241,8.6409348758241,0.000084738624,8.4738624,0.084738624,84.738624,1.0,12.0,0.062499999262438,0.74999999114926};
            break; 
        case 14: //ounce force inch
        	num = new double[]{70615.52,706.1552,706155.2,72.007790631867,0.72007790631867,720.07790631867,0.072007790631867,0.00072007790631867,0.72007790631867,0.000007061552,0.7061552,0.007061552,7.061552,0.083333333333333,1.0,0.0052083332718698,0.062499999262438};
            break; 
        case 15: //pound force foot
        	num = new double[]{13558180,135581.8,135581800,13825.495964473,138.25495964473,138254.95964473,13.825495964473,0.13825495964473,138.25495964473,0.001355818,135.5818,1.355818,1355.818,16.000000188816,192.00000226579,1.0,12.0};
            break; 
        case 16: //pound force inch
        	num = new double[]{1129848.3333333,11298.483333333,11298483.333333,1152.1246637061,11.521246637061,11521.246637061,1.1521246637061,0.011521246637061,11.521246637061,0.00011298483333333,11.298483333333,0.11298483333333,112.98483333333,1.333333349068,16.000000188816,0.083333333333333,1.0};
            break; 
            
        }

        return num;
    }

    
    //conversion method
    private void convert() {
    	// Builds one result line per target into ans; cnum must already be parsed. In favorites
    	// mode source and target come from the selected pair in fav1 and fav2; in list mode from
    	// pos and pos1, where pos1 of 0 writes a line for every unit.
    	StringBuilder ans = new StringBuilder();
    	//in favorites the conversion numbers come from the favorite's "from" unit
    	double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
    	// Set from pos first, then replaced below when a favorite pair is in use.
    	from_unit = units[pos];
    	
    	if (infavs){ //If we are in the favorites
    		// With no favorites the method returns before any database write, so the use count and
    		// the log change only when a result is produced.
    		if (favu.getText().toString().equals("No favorites")){
    			Toast.makeText(this, "No favorite units to convert", Toast. LENGTH_SHORT).show();
    			return;
    		}
    		from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
    		
    		if (prec){
    			// fav2 holds a to_units index, so one is subtracted to reach the units name and
    			// factor column; pair "11"/"16" uses units[15] and num[15], and 2 newton meter
    			// gives about 1.4751 pound force foot.
    			ans.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + df.format(cnum*num[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");
    		}
    		else {
    			ans.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + cnum*num[Integer.parseInt(fav2.get(fav_pos))-1] + "\n");

    		}
    	}
    	else { //if we are not in the favorites
    			if (prec){ //if a decimal precision is selected
    				if (pos1 == 0){ //if first unit in "to" spinner, so "All units" is selected
    					for (int i = 0; i < units.length; i++){ //iterate through to find answer for all units
    						ans.append(units[i] + ": " + df.format(cnum*num[i]) + "\n");
    					}
    				}
    				else { //if another unit is selected
    					// Subtracting one maps the to_units choice onto units; pos1 of 12 (newton
    					// meter) reads units[11] and num[11].
    					ans.append(units[pos1-1] + ": " + df.format(cnum*num[pos1-1]) + "\n");
    					
					}
    			}
    			else { //if no formatting is selected
    				if (pos1 == 0){ //if first unit in "to" spinner, so "All units" is selected
    					for (int i = 0; i < units.length; i++){ //iterate through to find answer for all units
    						// Concatenation uses Double.toString, so 1 dyne centimeter to
    						// kilonewton meter prints as 1.0E-10.
    						ans.append(units[i] + ": " + cnum*num[i] + "\n");
    					}
    					
    				}
    				else { //if another unit is selected
    					ans.append(units[pos1-1] + ": " + cnum*num[pos1-1] + "\n");
    					
					}
    			}
    	}
    	
    	long timestamp = System.currentTimeMillis() / 1000; //convert current time setting to seconds
		
    	// The counter is raised before it is written, so usenum and the stored count stay equal;
    	// the following update saves pos and pos1 even in favorites mode, so the next start
    	// restores the list-mode choices.
    	mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		
		//saving the to and from units
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// The row is fetched again only to read its name for the log entry; this cursor is closed
		// below, unlike the managed one from onCreate.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME)); //title for default updating
		
    	//update the log database
		mDbHelper.createEvent(title, timestamp , (String.valueOf(first_edit.getText().toString()) + " " + from_unit + " equals:\n" + ans.toString()), mRowId);
		note.close();
    		
    	// Results replace the placeholder; mode switches and the clear action reverse this.
    	placeholder.setVisibility(View.GONE);
    	results.setText(ans.toString());
    	results.setVisibility(View.VISIBLE);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
              // Inflate our menu from the resources by using the menu inflater.
        	getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
        	// Alternate icons are used when the dark theme preference is on, matching the theme
        	// set in onCreate.
        	Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
    		if (theme_pref== true){
    			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
    			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
    			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);

    		}
              return super.onCreateOptionsMenu(menu);
     }
    
    
    //Favorites list for units
    public void favunitOptions() {
        // Opens with no item checked. Picking a pair sets fav_pos and, when the input is not
        // empty, reparses it and converts at once with that pair.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	fav_pos = item;
            	favu.setText(favunits[fav_pos]);
            	dialog.cancel();
            	
            	if (!first_edit.getText().toString().equals("")){
            		String s = first_edit.getText().toString();
    				boolean p = s.contains("/");
    				// The switch has only a default branch, so the parse runs for every pos1
    				// value; the same block appears in each of the option dialogs.
    				switch(pos1){
    				
    				default:
    					try {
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
    						Toast.makeText(torque.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    						return;
    					}
    				break;
    			}
    			convert(); //calling the convert function
    			
    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            	}
            	
            }
        });
        AlertDialog alert = builder.create();
        
        alert.show();
    }
    
    //Dialog for choosing the "to" unit
    public void tounitOptions() {
        // The chosen index is stored in pos1 as a to_units index, where 0 means every unit; a
        // non-empty input is reconverted immediately.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	pos1 = item;
            	to_unit.setText(to_units[pos1]);
            	dialog.cancel();
            	
            	if (!first_edit.getText().toString().equals("")){
            		String s = first_edit.getText().toString();
    				boolean p = s.contains("/");
    				switch(pos1){
    				
    				default:
    					try {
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
    						Toast.makeText(torque.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    						return;
    					}
    				break;
    			}
    			convert(); //calling the convert function
    			
    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            	}
            	
            }
        });
        AlertDialog alert = builder.create();
        
        alert.show();
    }
    
    //Dialog for choosing the "from" unit
    public void unitOptions() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        // pos and from_unit change together, though convert sets from_unit from pos again anyway.
        builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	pos = item;
            	from_unit = units[item];
            	unit_text.setText(from_unit);
            	dialog.cancel();
            	
            	if (!first_edit.getText().toString().equals("")){
            		String s = first_edit.getText().toString();
    				boolean p = s.contains("/");
    				switch(pos1){
    				
    				default:
    					try {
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
    						Toast.makeText(torque.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    						return;
    					}
    				break;
    			}
    			convert(); //calling the convert function
    			
    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            	}
            	
            		
            }
        });
        AlertDialog alert = builder.create();
        
        alert.show();
    }
    
    //Dialog for choosing the decimal precision
    public void precisionOptions() {
    	// Item index maps to the pattern set below: items 1 to 9 allow one more fraction digit
    	// than their index, and items 10, 11 and 12 allow 15, 20 and 50. Item 0 only clears prec
    	// and keeps the last df, which the share action still uses.
    	final CharSequence[] items = {"No formatting","2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points" };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	
            	// The label is taken from the same array, so it always names the active choice.
            	precision_text.setText(items[item]);
            	if (item == 0){
            		prec = false;
            	}
            	if (item == 1){
            		prec = true;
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
            	
            	dialog.cancel(); //Canceling the dialog itself
            	
            	// A non-empty input is reconverted at once so the shown result picks up the new
            	// precision.
            	if (!first_edit.getText().toString().equals("")){
            		String s = first_edit.getText().toString();
    				boolean p = s.contains("/");
    				switch(pos1){
    				
    				default:
    					try {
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
    						Toast.makeText(torque.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    						return;
    					}
    				break;
    			}
    			convert(); //calling the convert function
    			
    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            	}
            	
            	
            }
        });
        AlertDialog alert = builder.create();
        
        alert.show();
    }
   
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// Stays true for handled items; unknown ids return false so normal menu handling can
    	// continue.
    	boolean result = true;
    	
    	switch (item.getItemId()){
    		case R.id.menu_fav:
    			// The star toggles the row's favorite flag in the database and in isFavorite
    			// together, so repeated taps alternate.
    			if (isFavorite == 0){
    				mDbHelper.updateFav(mRowId, 1); //adding this measurement equation to favorites
    		    	isFavorite = 1;
    		    	Toast.makeText(torque.this, "Added to favorites", Toast. LENGTH_SHORT).show();
    			}
    			else {
    				mDbHelper.updateFav(mRowId, 0); //removing this measurement equation from favorites
    		    	isFavorite = 0;
    		    	Toast.makeText(torque.this, "Removed from favorites", Toast. LENGTH_SHORT).show();
    			}
    			break;
    		
    		case R.id.fav_unit:
    			// In favorites mode this button removes the shown pair; in list mode it adds the
    			// current pos and pos1 as a new pair.
    			if (infavs){
    				if (f1.equals("0") && f2.equals("0")){
    					Toast.makeText(this, "Nothing to remove", Toast. LENGTH_SHORT).show();
    				}
    				else {
    					// Both lists lose the same index so the pairs stay aligned; if that
    					// empties them, the "0" marker is put back so the stored strings read "0"
    					// and "0".
    					fav1.remove(fav_pos);
    					fav2.remove(fav_pos);
    					
    					if (fav1.size() == 0 && fav2.size() == 0){
    						fav1.add("0");
    						fav2.add("0");
    					}
    					
    					StringBuilder builder = new StringBuilder();
    					StringBuilder builder2 = new StringBuilder();
        				for (int i = 0; i < fav1.size(); i++){
        					builder.append(fav1.get(i) + " ");
        					builder2.append(fav2.get(i) + " ");
        				}
        				// trim drops the trailing space the loop adds, so ["11","3"] becomes "11
        				// 3", the form that split(" ") reads back in onCreate.
        				f1 = builder.toString().trim();
        				f2 = builder2.toString().trim();
        				favunits = new String[fav1.size()];
        				
        				// Saved before the labels are rebuilt; favunits has already been resized
        				// to the new count.
        				mDbHelper.updateFavUnits(mRowId, f1, f2);
        				
        				if (f1.equals("0") && f2.equals("0")){
        					favu.setText("No favorites");
        				}
        				else {
        					for (int i = 0; i < fav1.size(); i++){
            					favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
            				}
            				// fav_pos goes back to 0 because the removed index may now be past the
            				// end of the lists.
            				fav_pos = 0;
            				favu.setText(favunits[fav_pos]);
        				}
    					
        				Toast.makeText(this, "Removed from favorite units", Toast. LENGTH_SHORT).show();
    				}
    			}
    			else{
    				// "All available units" cannot be stored since a pair needs one target; this
    				// also keeps "0"/"0" free to mark an empty list.
    				if (pos1 == 0){
    					Toast.makeText(this, "For individual unit use only", Toast. LENGTH_SHORT).show();
    				}
    				else{
    					if (f1.equals("0") && f2.equals("0")){
    						// An empty list still holds the single "0" marker from splitting, so
    						// set replaces it instead of adding a pair beside it.
    						fav1.set(0, Integer.toString(pos));
        					fav2.set(0, Integer.toString(pos1));
        					
        					
        					StringBuilder builder = new StringBuilder();
        					StringBuilder builder2 = new StringBuilder();
            				for (int i = 0; i < fav1.size(); i++){
            					builder.append(fav1.get(i) + " ");
            					builder2.append(fav2.get(i) + " ");
            				}
            				f1 = builder.toString().trim();
            				f2 = builder2.toString().trim();
            				mDbHelper.updateFavUnits(mRowId, f1, f2);
            				
            				favunits = new String[fav1.size()];
    	        			for (int i = 0; i < fav1.size(); i++){
    	        				favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
    	        			}
    	        			favu.setText(favunits[0]);
    					}
    					else {
    						// No duplicate check is made, so adding the same pair twice stores it
    						// twice.
    						fav1.add(Integer.toString(pos));
        					fav2.add(Integer.toString(pos1));
        					
        					StringBuilder builder = new StringBuilder();
        					StringBuilder builder2 = new StringBuilder();
            				for (int i = 0; i < fav1.size(); i++){
            					builder.append(fav1.get(i) + " ");
            					builder2.append(fav2.get(i) + " ");
            				}
            				f1 = builder.toString().trim();
            				f2 = builder2.toString().trim();
            				mDbHelper.updateFavUnits(mRowId, f1, f2);
            				
            				favunits = new String[fav1.size()];
    	        			for (int i = 0; i < fav1.size(); i++){
    	        				favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
    	        			}
    	        			favu.setText(favunits[0]);
    	        			
    					}
    					Toast.makeText(torque.this, "Added to favorite units", Toast. LENGTH_SHORT).show();
    				}
    				
    			}
    			
    			// The keyboard is hidden after every add or remove attempt, including refused
    			// ones.
    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    			break;
    		case R.id.menu_refresh:
    			//Refreshes the conversion when clicked
    			if (infavs){
    				if (favu.getText().toString().equals("No favorites")){
    					Toast.makeText(this, "No favorite units to convert", Toast. LENGTH_SHORT).show();
					}
    				else{
    					if (!first_edit.getText().toString().equals("")){
    						String s = first_edit.getText().toString();
    	    				try {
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
        					}
        					else {
        						cnum = cnum/deci[i];
        					}
        				}
        			}
        			else {
        				cnum = Double.parseDouble(first_edit.getText().toString());
        			}
        			// convert runs inside the try, so a NumberFormatException from its own index
        			// parsing also shows "Please enter a valid number".
        			convert(); //calling the convert function
    	    				}
    	    				catch (NumberFormatException e) {
    	    					Toast.makeText(torque.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    	    				}
            	}
    					else {
    						Toast.makeText(this, "One or more required fields is blank", Toast. LENGTH_SHORT).show();
    					}
    				}
    			}
    			else {
    				if (!first_edit.getText().toString().equals("")){
    					String s = first_edit.getText().toString();
    					try {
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
        				}
        				else {
        					cnum = cnum/deci[i];
        				}
        			}
        		}
        		else {
        			cnum = Double.parseDouble(first_edit.getText().toString());
        		}
        		convert(); //calling the convert function
    					}
    					catch (NumberFormatException e) {
    						Toast.makeText(torque.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    					}
            }
    				else {
    					Toast.makeText(torque.this, "One or more required fields is blank", Toast. LENGTH_SHORT).show();
    				}
    		}
    			// imm was declared in the fav_unit case; a switch body is one scope, so the name
    			// is visible here but must be assigned before use, as this line does.
    			imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    			break;
    		case R.id.menu_share:
    			//Sharing the final result
    			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        		shareIntent.setType("text/plain");
    			shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
    			// The input value is always formatted with df here, even when prec is false, while
    			// the results text is sent as displayed.
    			shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "" + df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
        		startActivity(Intent.createChooser(shareIntent, "Share..."));
    			break;
    		case R.id.menu_clear:
    			//Clears the input and results and shows the answer placeholder again
    			first_edit.setText("");
   				results.setText("");
   				results.setVisibility(View.GONE);
   				placeholder.setVisibility(View.VISIBLE);
    			break;
    		default:
                result = false;
    	}
 
    	return result ;
    }
   
	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
