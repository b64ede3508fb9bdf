/*
 * Converts a number typed by the user from one dose-rate unit (rad, joule per mass, gray, sievert
 * or rem per time span) into one chosen unit or into all 45. Settings for each converter are kept
 * in the listDB row named by the launching intent. onCreate restores the saved from/to positions
 * and favorite unit pairs from that row and wires up the views. Each click path parses the input
 * into cnum and then calls convert, which picks a factor row with getNums, divides cnum by the
 * target factors, shows the text, and writes back usage, positions and a history event. The shared
 * fields pos, pos1, infavs, fav_pos, fav1/fav2 and prec/df decide which units and formatting every
 * path uses, so dialogs and menu items set them before running convert again.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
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
 * Activity whose state lives in instance fields that the listeners below read and change on the UI
 * thread. Most handlers end by parsing the input again and calling convert, so the result always
 * reflects the latest unit, favorite and precision choice.
 */
public class radiation extends SherlockActivity {
    private EditText first_edit;
    private TextView favu;
    private TextView to_unit;
    private TextView first_text, third_text, unit_text, placeholder;
    private EditText results;
    private TextView value_text;
    private TextView precision_text;
    private listDB mDbHelper;
    private long mRowId;
    private Menu menu;
    /**
     * Mirrors the row's "fav" column: 0 means this converter is not a favorite and 1 means it is.
     * menu_fav flips it and writes the new value to the database in the same step.
     */
    private long isFavorite = 0;
    //for storing data
    private String PREF_FILE_NAME = "PrefFile";
    //decimal formatting
    private DecimalFormat df = new DecimalFormat("#,##0.##");
    /**
     * False means results are appended as plain double text (Double.toString). True means they
     * pass through df, whose pattern is set by precisionOptions.
     */
    private boolean prec = false;
    private String use_name;
    /**
     * Usage count read from the "used_num" column. convert pre-increments it before storing, so
     * the stored count includes the conversion just done.
     */
    private long usenum;
    private TableLayout tlayout;
    
    /**
     * Last value parsed from the input. Every parse block assigns it before calling convert, and
     * the share action formats it again. It is 0.0 until the first parse.
     */
    private double cnum;
    
  //units
  	String[] units = {"rad/second (rd/s)","rad/millisecond (rd/ms)","rad/microsecond (rd/us)","rad/nanosecond (rd/ns)",
  			"rad/minute (rd/min)","rad/hour (rd/hr)","rad/day (rd/d)","rad/week","rad/month","rad/year (rd/yr)","millirad/second (mrd/s)",
  			"joule/kilogram/second","joule/kilogram/millisecond","joule/kilogram/microsecond","joule/kilogram/nanosecond",
  			"joule/kilogram/minute","joule/kilogram/hour (J/kg/hr)","joule/kilogram/day (J/kg/d)","joule/kilogram/week",
  			"joule/kilogram/month","joule/kilogram/year (J/kg/yr)","joule/gram/second (J/g/s)","joule/gram/millisecond","joule/gram/microsecond",
  			"joule/gram/nanosecond","joule/milligram/second","joule/milligram/millisecond","joule/milligram/microsecond",
  			"joule/milligram/nanosecond","joule/milligram/minute","gray/second (Gy/s)","gray/millisecond (Gy/ms)",
  			"gray/microsecond (Gy/us)","gray/nanosecond (Gy/ns)","gigagray/second (Ggy/s)","megagray/second (Mgy/s)",
  			"kilogray/second (kGy/s)","centigray/second (cGy/s)","milligray/second (mGy/s)","microgray/second (uGy/s)",
  			"nanogray/second (nGy/s)","picogray/second (pGy/s)","watt/kilogram (W/kg)","sievert/second (Sv/s)","rem/second (rem/s)",
  		};
  	/**
  	 * Same list as units with one extra leading entry. Index 0 means "convert to every unit"; any
  	 * index k > 0 names units[k - 1]. pos1, the "to_fav" column and fav2 all use this shifted
  	 * numbering.
  	 */
  	String[] to_units = {"All available units","rad/second (rd/s)","rad/millisecond (rd/ms)","rad/microsecond (rd/us)","rad/nanosecond (rd/ns)",
  			"rad/minute (rd/min)","rad/hour (rd/hr)","rad/day (rd/d)","rad/week","rad/month","rad/year (rd/yr)","millirad/second (mrd/s)",
  			"joule/kilogram/second","joule/kilogram/millisecond","joule/kilogram/microsecond","joule/kilogram/nanosecond",
  			"joule/kilogram/minute","joule/kilogram/hour (J/kg/hr)","joule/kilogram/day (J/kg/d)","joule/kilogram/week",
  			"joule/kilogram/month","joule/kilogram/year (J/kg/yr)","joule/gram/second (J/g/s)","joule/gram/millisecond","joule/gram/microsecond",
  			"joule/gram/nanosecond","joule/milligram/second","joule/milligram/millisecond","joule/milligram/microsecond",
  			"joule/milligram/nanosecond","joule/milligram/minute","gray/second (Gy/s)","gray/millisecond (Gy/ms)",
  			"gray/microsecond (Gy/us)","gray/nanosecond (Gy/ns)","gigagray/second (Ggy/s)","megagray/second (Mgy/s)",
  			"kilogray/second (kGy/s)","centigray/second (cGy/s)","milligray/second (mGy/s)","microgray/second (uGy/s)",
  			"nanogray/second (nGy/s)","picogray/second (pGy/s)","watt/kilogram (W/kg)","sievert/second (Sv/s)","rem/second (rem/s)",
  		};
  	/**
  	 * Index into units for the source unit, 0 to 44. It is restored from the "from_unit" column
  	 * and saved again on each convert.
  	 */
  	private int pos = 0;
  	/**
  	 * Index into to_units, 0 to 45, where 0 selects the all-units listing. It is restored from the
  	 * "to_unit" column.
  	 */
  	private int pos1 = 0;
  	/**
  	 * Label of the source unit used in the history text and the share text. convert resets it on
  	 * every run, so the initial value matters only before the first conversion.
  	 */
  	private CharSequence from_unit = units[0];

  	/**
  	 * Index of the favorite pair currently shown. It is the same position in fav1, fav2 and
  	 * favunits, reset to 0 whenever the favorites list is rebuilt.
  	 */
  	private int fav_pos = 0;
  	/**
  	 * fav1 and fav2 are parallel lists of index strings of the same length. Entry i pairs source
  	 * index fav1[i] (into units) with target index fav2[i] (into to_units). The single entries "0"
  	 * and "0" stand for an empty list.
  	 */
  	ArrayList<String> fav1 = new ArrayList<String>();
  	ArrayList<String> fav2 = new ArrayList<String>();
  	/**
  	 * Space-joined forms of fav1 and fav2 as stored in the "from_fav" and "to_fav" columns, e.g.
  	 * "3 7" and "2 5" for two pairs. Both equal to "0" means there are no favorites. A stored
  	 * target is never 0, so this cannot clash with a real pair.
  	 */
  	private String f1, f2;
  	/**
  	 * True while the favorites entry of the action bar list is selected. convert then takes its
  	 * units from the current favorite pair instead of pos and pos1.
  	 */
  	private boolean infavs = false;
  	/**
  	 * Display labels built from fav1/fav2, shown in favu and offered by favunitOptions.
  	 */
  	String[] favunits = {"No favorites"};
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
    	//check for theme
    	SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
    	// Missing preference reads as false, which gives the default layout and icons.
    	Boolean theme_pref = settings.getBoolean("theme_pref", false);
    	if (theme_pref == true) {
	    	// The theme must be set before super.onCreate and setContentView so the views inflate
	    	// with it. Devices at or below Froyo get the light theme with a dark action bar
	    	// instead of the plain Sherlock theme.
	    	if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO){
	    		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	    	} else {
	    		setTheme(R.style.Theme_Sherlock);
	    	}
    	}
		super.onCreate(savedInstanceState);
		// The dark preference also picks a separate layout file. Both layouts must define every id
		// looked up below, or findViewById returns null and the later setText calls fail.
		if (theme_pref == true) {
			setContentView(R.layout.layout_dark);
    	} else {
    		setContentView(R.layout.layout);
    	}

		// These three rows are shown or hidden by the navigation callback: cfrom and cto in
		// converter mode, favrow in favorites mode.
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);
		
		//list navigation
		com.actionbarsherlock.app.ActionBar actionBar = getSupportActionBar();
        // List navigation puts a drop-down of mode choices in place of the title, so the title is
        // hidden on the next line.
        actionBar.setNavigationMode(com.actionbarsherlock.app.ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setDisplayShowTitleEnabled(false);
		
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		// The labels first show index 0. They are overwritten a few lines down once the stored
		// positions are read from the database row.
		unit_text.setText(units[pos]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		to_unit = (TextView) findViewById(R.id.TextView05);
		to_unit.setText(to_units[pos1]);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		
		first_edit = (EditText) findViewById(R.id.question);

		results = (EditText) findViewById(R.id.results);
		
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		
		// Opened here for the whole life of the activity and closed in onDestroy. convert and the
		// menu handlers write through this same helper.
		mDbHelper = new listDB(this);
		mDbHelper.open();
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry a long extra "id" naming this converter's row. Every
		// later database read and write uses mRowId.
		mRowId = extras.getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// Hands the cursor's lifecycle to the activity so it is deactivated and closed with it.
		// The reads below take the cursor's current row with no move call here.
		startManagingCursor(nCursor);
		
        //get stored state of this converter
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        // The stored positions must lie in 0..44 for pos and 0..45 for pos1; otherwise units[pos]
        // or to_units[pos1] below throws ArrayIndexOutOfBoundsException.
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
        pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
        unit_text.setText(units[pos]);
        to_unit.setText(to_units[pos1]);
        // prec starts false, so the label starts at the matching first precision choice even
        // though df already holds a two-decimal pattern.
        precision_text.setText("No formatting");
        f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
        f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
        // Splitting on a single space turns "3 7" into ["3", "7"] and the empty marker "0" into
        // ["0"]. The fav_unit handler relies on that single element when it overwrites index 0.
        fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
        fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));

    	//list navigation options

        SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
        
        // Switches between converter mode and favorites mode. Both branches clear the input and
        // the result so a value computed in one mode is never shown under the other.
        ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
           String[] items = getResources().getStringArray(R.array.opt_menu);
           
			@Override
			public boolean onNavigationItemSelected(int position, long itemId) {
				// Position 0 is the plain converter and position 1 the favorites view; other
				// positions leave everything as it is but still report the event as handled.
				switch (position) {
				case 0:
					cfrom.setVisibility(View.VISIBLE);
					cto.setVisibility(View.VISIBLE);
					favrow.setVisibility(View.GONE);
					infavs = false;
					// Clearing here also means a later convert in the new mode always starts from
					// fresh input.
					first_edit.setText("");
		    		results.setText("");
		    		results.setVisibility(View.GONE);
		    		placeholder.setVisibility(View.VISIBLE);
					break;
				case 1:
					cfrom.setVisibility(View.GONE);
					cto.setVisibility(View.GONE);
					favrow.setVisibility(View.VISIBLE);
					
					// With the empty marker there are no pairs to label, so favu shows the text
					// that its click handler and menu_refresh test for.
					if (f1.equals("0") && f2.equals("0")) {
						favu.setText("No favorites");
					} else {
						// Rebuilt on each switch from the current lists. For fav1 ["0"] and fav2
						// ["2"] the single label is "rad/second (rd/s) -> rad/millisecond
						// (rd/ms)", because to_units[2] is the second real unit.
						favunits = new String[fav1.size()];
						for(int i = 0; i < fav1.size(); i++){
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						// Resetting to the first pair keeps fav_pos in range after the lists may
						// have shrunk since the last visit.
						fav_pos = 0;
						favu.setText(favunits[0]);
					}
					first_edit.setText("");
		    		results.setText("");
		    		results.setVisibility(View.GONE);
		    		placeholder.setVisibility(View.VISIBLE);
					// Set after the label work so convert, called from any later click, reads
					// units from the favorite pair.
					infavs = true;
					break;
				default:
					break;
				}
				return true;		
			}	
		} ;
        
		// Links the mode drop-down entries from R.array.opt_menu to the callback above; the order
		// of that array must match the case numbers 0 and 1.
		actionBar.setListNavigationCallbacks(adapter, callback);

		// In favorites mode this label works as the picker button for the stored pairs.
		favu.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Compares the shown text with the empty-list text rather than checking f1/f2, so
				// it stays in step with whatever the callback or fav_unit handler last set.
				if(favu.getText().toString().equals("No favorites")){
					Toast.makeText(radiation.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
					// Hides the soft keyboard so the toast is not covered by it.
					InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
	    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					favunitOptions();
				}
			}		
		});
		
	    // unit_text, to_unit and precision_text each open a single-choice dialog whose selection
	    // triggers a fresh conversion.
	    unit_text.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				unitOptions();
			}  	
	    });
	    
	    to_unit.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				tounitOptions();
			}  	
	    });
	    
	    precision_text.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				precisionOptions();
			}  	
	    });
		
	    // The placeholder view is also the convert button; after a conversion it is hidden and the
	    // results field takes its place.
	    placeholder.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// An empty field gives the "blank" toast instead of a parse error.
				if(!first_edit.getText().toString().equals(""))
	    		{
	    			String s = first_edit.getText().toString();
	    			// Input with slashes is read as a chain of divisions from left to right:
	    			// "3/4/2" gives 0.375. String.split drops trailing empty parts, so "6/" reads
	    			// as 6. "/3" leaves an empty first part, which Double.parseDouble rejects, and a
	    			// message shows. A zero divisor gives Infinity or NaN instead of an
	    			// exception.
	    			try {
	    			// Without a slash the whole text is parsed as one number; with one it goes
	    			// through the division chain.
	    			boolean p = s.contains("/");
	    			if (p == true){
	    				String[] parts = s.split("/");
	    				// Only possible when the text is nothing but slashes, e.g. "/" or "//":
	    				// split drops every trailing empty part and returns a zero-length array.
	    				if (parts.length == 0) {
	    					throw new NumberFormatException();
	    				}
	    				Double[] deci = new Double[parts.length];
	    				for (int i = 0; i < parts.length; i++){
	    					deci[i] = Double.parseDouble(parts[i]);
	    					if (i == 0){
	    						cnum = deci[i];
	    					} else {
	    						cnum = cnum / deci[i];
	    					}
	    				}
	    			} else {
	    				// Double.parseDouble ignores surrounding whitespace but does not accept
	    				// grouping commas, so "1,000" shows a message.
	    				cnum = Double.parseDouble(first_edit.getText().toString());
	    			}
	            	// Inside the try so that any failed parse skips the conversion and leaves the
	            	// earlier result on screen.
	            	convert();
	    			} catch (NumberFormatException e) {
	    				Toast.makeText(radiation.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    			}
	            	// Runs after both success and a parse error, so the keyboard is dismissed in
	            	// either case.
	            	InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
	    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    		} else {
	    			// Blank input never reaches convert, so cnum keeps its previous value.
	    			Toast.makeText(radiation.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
	    		}
			}  	
	    });
        
		
    }
    
    // factors of the selected "from" unit expressed in each unit of the units array
    private double[] getNums(int pos) {
    	// Sized to units.length and filled with zeros. Only a position outside 0..44 reaches the
    	// return with this array unchanged, and every quotient in convert would then be a division
    	// by zero.
    	double[] num = new double[units.length];
    	// One case per entry of units, in the same order. Entry i of each row gives how many
    	// source units make one unit i, so convert's cnum / num[i] is the amount in unit i.
    	switch (pos) {
    	case 0:  //rd/s
    		// Worked example for source rd/s: entry 0 is 1.0, so the value stays as is. Entry 1
    		// (rad/millisecond) is 1000.0, so 5 rd/s gives 5 / 1000 = 0.005. Entry 4 (rad/minute)
    		// is 0.016666667, so 5 rd/s gives about 300 rd/min.
    		num = new double[] {1.0, 1000.0, 1E06, 1E09, 0.016666667, 0.00027777777777778, 1.1574074074074e-05,
    				1.6534391534392e-06, 3.8051750380518e-07, 3.1709791983765e-08, 0.001, 100.0, 100000.0, 1E08,
    				1E11, 1.6666667, 0.027777777777778, 0.0011574074074074, 0.00016534391534392,
    				3.8051750380518e-05, 3.1709791983765e-06, 100000.0, 1E08, 1E11, 1E14, 1E08, 1E11, 1E14, 1E17,
    				1.6666666666667E06, 100.0, 100000.0, 1E08, 1E11, 1E11, 1E08, 100000.0, 1.0, 0.1, 0.0001, 1e-07,
    				1e-10, 100.0, 100.0, 1.0
    		};
    		break;
    			
    	case 1: //rd/ms
    		num = new double[]{0.001, 1.0, 1000.0, 1E06, 1.6666667e-05, 2.7777777777778e-07, 1.1574074074074e-08,
    				1.6534391534392e-09, 3.8051750380518e-10, 3.1709791983765e-11, 1e-06, 0.1, 100.0, 100000.0,
    				1E08, 0.0016666667, 2.7777777777778e-05, 1.1574074074074e-06, 1.6534391534392e-07,
    				3.8051750380518e-08, 3.1709791983765e-09, 100.0, 100000.0, 1E08, 1E11, 100000.0, 1E08, 1E11,
    				1E14, 1666.6666666667, 0.1, 100.0, 100000.0, 1E08, 1E08, 100000.0, 100.0, 0.001, 0.0001, 1e-07,
    				1e-10, 1e-13, 0.1, 0.1, 0.001
    		};
    		break;
    		
    	case 2: //rd/us
    		num = new double[]{1e-06, 0.001, 1.0, 1000.0, 1.6666667e-08, 2.7777777777778e-10, 1.1574074074074e-11,
    				1.6534391534392e-12, 3.8051750380518e-13, 3.1709791983765e-14, 1e-09, 0.0001, 0.1, 100.0,
    				100000.0, 1.6666667e-06, 2.7777777777778e-08, 1.1574074074074e-09, 1.6534391534392e-10,
    				3.8051750380518e-11, 3.1709791983765e-12, 0.1, 100.0, 100000.0, 1E08, 100.0, 100000.0, 1E08,
    				1E11, 1.6666666666667, 0.0001, 0.1, 100.0, 100000.0, 100000.0, 100.0, 0.1, 1e-06, 1e-07, 1e-10,
    				1e-13, 1e-16, 0.0001, 0.0001, 1E-06
    		};
    		break;
    		
    	case 3: //rd/ns
    		num = new double []{1e-09, 1e-06, 0.001, 1.0, 1.6666667e-11, 2.7777777777778e-13, 1.1574074074074e-14,
    				1.6534391534392e-15, 3.8051750380518e-16, 3.1709791983765e-17, 1e-12, 1e-07, 0.0001, 0.1, 100.0,
    				1.6666667e-09, 2.7777777777778e-11, 1.1574074074074e-12, 1.6534391534392e-13,
    				3.8051750380518e-14, 3.1709791983765e-15, 0.0001, 0.1, 100.0, 100000.0, 0.1, 100.0, 100000.0,
    				1E08, 0.0016666666666667, 1e-07, 0.0001, 0.1, 100.0, 100.0, 0.1, 0.0001, 1e-09, 1e-10, 1e-13,
    				1e-16, 1e-19, 1E-07, 1E-07, 1E-09
    		};
    		break;
    		
    	case 4: //rd/min
    		num = new double[]{59.9999988, 59999.9988, 5.99999988E07, 5.99999988E10, 1.0, 0.016666666333333,
    				0.00069444443055556, 9.9206347222222e-05, 2.2831049771689e-05, 1.9025874809741e-06,
    				0.0599999988, 5999.99988, 5.99999988E06, 5.99999988E09, 5.99999988E12, 100.0, 1.6666666333333,
    				0.069444443055556, 0.0099206347222222, 0.0022831049771689, 0.00019025874809741, 5.99999988E06,
    				5.99999988E09, 5.99999988E12, 5.99999988E15, 5.99999988E09, 5.99999988E12, 5.99999988E15,
    				5.99999988E18, 9.9999998E07, 5999.99988, 5.99999988E06, 5.99999988E09, 5.99999988E12,
    				5.99999988E12, 5.99999988E09, 5.99999988E06, 59.9999988, 5.99999988, 0.00599999988,
    				5.99999988e-06, 5.99999988e-09, 5999.99988, 5999.99988, 59.9999988
    		};
    		break;
    	
    	case 5: //rd/hr
    		num = new double[]{3600.0, 3.6E06, 3.6E09, 3.6E12, 60.0000012, 1.0, 0.041666666666667,
    				0.005952380952381, 0.0013698630136986, 0.00011415525114155, 3.6, 360000.0, 3.6E08, 3.6E11,
    				3.6E14, 6000.00012, 100.0, 4.1666666666667, 0.5952380952381, 0.13698630136986,
    				0.011415525114155, 3.6E08, 3.6E11, 3.6E14, 3.6E17, 3.6E11, 3.6E14, 3.6E17, 3.6E20, 6E09,
    				360000.0, 3.6E08, 3.6E11, 3.6E14, 3.6E14, 3.6E11, 3.6E08, 3600.0, 360.0, 0.36, 0.00036, 3.6e-07,
    				360000.0, 360000.0, 3600.0
    		};
    		break;
    	
    	case 6: //rd/d
    		num = new double[]{86400.0, 8.64E07, 8.64E10, 8.64E13, 1440.0000288, 24.0, 1.0, 0.14285714285714,
    				0.032876712328767, 0.0027397260273973, 86.4, 8.64E06, 8.64E09, 8.64E12, 8.64E15, 144000.00288,
    				2400.0, 100.0, 14.285714285714, 3.2876712328767, 0.27397260273973, 8.64E09, 8.64E12, 8.64E15,
    				8.64E18, 8.64E12, 8.64E15, 8.64E18, 8.64E21, 1.44E11, 8.64E06, 8.64E09, 8.64E12, 8.64E15,
    				8.64E15, 8.64E12, 8.64E09, 86400.0, 8640.0, 8.64, 0.00864, 8.64e-06, 8640000.0, 8640000.0, 86400.0
    		};
    		break;
    		
    	case 7: //rd/wk
    		num = new double[]{604800.0, 6.048E08, 6.048E11, 6.048E14, 10080.0002016, 168.0, 7.0, 1.0,
    				0.23013698630137, 0.019178082191781, 604.8, 6.048E07, 6.048E10, 6.048E13, 6.048E16,
    				1.00800002016E06, 16800.0, 700.0, 100.0, 23.013698630137, 1.9178082191781, 6.048E10, 6.048E13,
    				6.048E16, 6.048E19, 6.048E13, 6.048E16, 6.048E19, 6.048E22, 1.008E12, 6.048E07, 6.048E10,
    				6.048E13, 6.048E16, 6.048E16, 6.048E13, 6.048E10, 604800.0, 60480.0, 60.48, 0.06048, 6.048e-05,
    				60480000.0, 60480000.0, 604800.0
    		};
    		break;
    		
    	case 8: //rd/month
    		num = new double[]{2.628E06, 2.628E09, 2.628E12, 2.628E15, 43800.000876, 730.0, 30.416666666667,
    				4.3452380952381, 1.0, 0.083333333333333, 2628.0, 2.628E08, 2.628E11, 2.628E14, 2.628E17,
    				4.3800000876E06, 73000.0, 3041.6666666667, 434.52380952381, 100.0, 8.3333333333333, 2.628E11,
    				2.628E14, 2.628E17, 2.628E20, 2.628E14, 2.628E17, 2.628E20, 2.628E23, 4.38E12, 2.628E08,
    				2.628E11, 2.628E14, 2.628E17, 2.628E17, 2.628E14, 2.628E11, 2.628E06, 262800.0, 262.8, 0.2628,
    				0.0002628, 262800000.0, 262800000.0, 2628000.0
    		};
    		break;
    		
    	case 9: //rd/yr
    		num = new double[]{3.1536E07, 3.1536E10, 3.1536E13, 3.1536E16, 525600.010512, 8760.0, 365.0,
    				52.142857142857, 12.0, 1.0, 31536.0, 3.1536E09, 3.1536E12, 3.1536E15, 3.1536E18,
    				5.25600010512E07, 876000.0, 36500.0, 5214.2857142857, 1200.0, 100.0, 3.1536E12, 3.1536E15,
    				3.1536E18, 3.1536E21, 3.1536E15, 3.1536E18, 3.1536E21, 3.1536E24, 5.256E13, 3.1536E09,
    				3.1536E12, 3.1536E15, 3.1536E18, 3.1536E18, 3.1536E15, 3.1536E12, 3.1536E07, 3.1536E06, 3153.6,
    				3.1536, 0.0031536, 3153600000.0, 3153600000.0, 31536000.0
    		};
    		break;
    			
    	case 10: //mrd/s
    		num = new double[]{1000.0, 1E06, 1E09, 1E12, 16.666667, 0.27777777777778, 0.011574074074074,
    				0.0016534391534392, 0.00038051750380518, 3.1709791983765e-05, 1.0, 100000.0, 1E08, 1E11, 1E14,
    				1666.6667, 27.777777777778, 1.1574074074074, 0.16534391534392, 0.038051750380518,
    				0.0031709791983765, 1E08, 1E11, 1E14, 1E17, 1E11, 1E14, 1E17, 1E20, 1.6666666666667E09,
    				100000.0, 1E08, 1E11, 1E14, 1E14, 1E11, 1E08, 1000.0, 100.0, 0.1, 0.0001, 1e-07, 100000.0, 100000.0,
    				1000.0
    		};
    		break;
    	
    	case 11: //j/kg/s
    		num = new double[]{0.01, 10.0, 10000.0, 1E07, 0.00016666667, 2.7777777777778e-06, 1.1574074074074e-07,
    				1.6534391534392e-08, 3.8051750380518e-09, 3.1709791983765e-10, 1e-05, 1.0, 1000.0, 1E06, 1E09,
    				0.016666667, 0.00027777777777778, 1.1574074074074e-05, 1.6534391534392e-06, 3.8051750380518e-07,
    				3.1709791983765e-08, 1000.0, 1E06, 1E09, 1E12, 1E06, 1E09, 1E12, 1E15, 16666.666666667, 1.0,
    				1000.0, 1E06, 1E09, 1E09, 1E06, 1000.0, 0.01, 0.001, 1e-06, 1e-09, 1e-12, 1.0, 1.0, 0.01
    		};
    		break;
    		
    	case 12: //j/kg/ms
    		num = new double[]{1e-05, 0.01, 10.0, 10000.0, 1.6666667e-07, 2.7777777777778e-09, 1.1574074074074e-10,
    				1.6534391534392e-11, 3.8051750380518e-12, 3.1709791983765e-13, 1e-08, 0.001, 1.0, 1000.0, 1E06,
    				1.6666667e-05, 2.7777777777778e-07, 1.1574074074074e-08, 1.6534391534392e-09,
    				3.8051750380518e-10, 3.1709791983765e-11, 1.0, 1000.0, 1E06, 1E09, 1000.0, 1E06, 1E09, 1E12,
    				16.666666666667, 0.001, 1.0, 1000.0, 1E06, 1E06, 1000.0, 1.0, 1e-05, 1e-06, 1e-09, 1e-12, 1e-15,
    				0.001, 0.001, 1E-05
    		};
    		break;
    		
    	case 13: //j/kg/us
    		num = new double[]{1e-08, 1e-05, 0.01, 10.0, 1.6666667e-10, 2.7777777777778e-12, 1.1574074074074e-13,
    				1.6534391534392e-14, 3.8051750380518e-15, 3.1709791983765e-16, 1e-11, 1e-06, 0.001, 1.0, 1000.0,
    				1.6666667e-08, 2.7777777777778e-10, 1.1574074074074e-11, 1.6534391534392e-12,
    				3.8051750380518e-13, 3.1709791983765e-14, 0.001, 1.0, 1000.0, 1E06, 1.0, 1000.0, 1E06, 1E09,
    				0.016666666666667, 1e-06, 0.001, 1.0, 1000.0, 1000.0, 1.0, 0.001, 1e-08, 1e-09, 1e-12, 1e-15,
    				1e-18, 1E-06, 1E-06, 1E-08
    		};
    		break;
    		
    	case 14: //j/kg/ns
    		num = new double[]{1e-11, 1e-08, 1e-05, 0.01, 1.6666667e-13, 2.7777777777778e-15, 1.1574074074074e-16,
    				1.6534391534392e-17, 3.8051750380517e-18, 3.1709791983765e-19, 1e-14, 1e-09, 1e-06, 0.001, 1.0,
    				1.6666667e-11, 2.7777777777778e-13, 1.1574074074074e-14, 1.6534391534392e-15,
    				3.8051750380518e-16, 3.1709791983765e-17, 1e-06, 0.001, 1.0, 1000.0, 0.001, 1.0, 1000.0, 1E06,
    				1.6666666666667e-05, 1e-09, 1e-06, 0.001, 1.0, 1.0, 0.001, 1e-06, 1e-11, 1e-12, 1e-15, 1e-18,
    				1e-21, 1E-09, 1E-09, 1E-11
    		};
    		break;
    		
    	case 15: //j/kg/min
    		num = new double[]{0.599999988, 599.999988, 599999.988, 5.99999988E08, 0.01, 0.00016666666333333,
    				6.9444443055556e-06, 9.9206347222222e-07, 2.2831049771689e-07, 1.9025874809741e-08,
    				0.000599999988, 59.9999988, 59999.9988, 5.99999988E07, 5.99999988E10, 1.0, 0.016666666333333,
    				0.00069444443055556, 9.9206347222222e-05, 2.2831049771689e-05, 1.9025874809741e-06, 59999.9988,
    				5.99999988E07, 5.99999988E10, 5.99999988E13, 5.99999988E07, 5.99999988E10, 5.99999988E13,
    				5.99999988E16, 999999.98, 59.9999988, 59999.9988, 5.99999988E07, 5.99999988E10, 5.99999988E10,
    				5.99999988E07, 59999.9988, 0.599999988, 0.0599999988, 5.99999988e-05, 5.99999988e-08,
    				5.99999988e-11, 59.9999988, 59.9999988, 0.599999988
    		};
    		break;
    		
    	case 16: //j/kg/hr
    		num = new double[]{36.0, 36000.0, 3.6E07, 3.6E10, 0.600000012, 0.01, 0.00041666666666667,
    				5.952380952381e-05, 1.3698630136986e-05, 1.1415525114155e-06, 0.036, 3600.0, 3.6E06, 3.6E09,
    				3.6E12, 60.0000012, 1.0, 0.041666666666667, 0.005952380952381, 0.0013698630136986,
    				0.00011415525114155, 3.6E06, 3.6E09, 3.6E12, 3.6E15, 3.6E09, 3.6E12, 3.6E15, 3.6E18, 6E07,
    				3600.0, 3.6E06, 3.6E09, 3.6E12, 3.6E12, 3.6E09, 3.6E06, 36.0, 3.6, 0.0036, 3.6e-06, 3.6e-09,
    				3600.0, 3600.0, 36.0
    		};
    		break;
    		
    	case 17: //j/kg/d
    		num = new double[]{864.0, 864000.0, 8.64E08, 8.64E11, 14.400000288, 0.24, 0.01, 0.0014285714285714,
    				0.00032876712328767, 2.7397260273973e-05, 0.864, 86400.0, 8.64E07, 8.64E10, 8.64E13,
    				1440.0000288, 24.0, 1.0, 0.14285714285714, 0.032876712328767, 0.0027397260273973, 8.64E07,
    				8.64E10, 8.64E13, 8.64E16, 8.64E10, 8.64E13, 8.64E16, 8.64E19, 1.44E09, 86400.0, 8.64E07,
    				8.64E10, 8.64E13, 8.64E13, 8.64E10, 8.64E07, 864.0, 86.4, 0.0864, 8.64e-05, 8.64e-08, 86400.0,
    				86400.0, 864.0
    		};
    		break;
    		
    	case 18: //j/kg/week
    		num = new double[]{6048.0, 6.048E06, 6.048E09, 6.048E12, 100.800002016, 1.68, 0.07, 0.01,
    				0.0023013698630137, 0.00019178082191781, 6.048, 604800.0, 6.048E08, 6.048E11, 6.048E14,
    				10080.0002016, 168.0, 7.0, 1.0, 0.23013698630137, 0.019178082191781, 6.048E08, 6.048E11,
    				6.048E14, 6.048E17, 6.048E11, 6.048E14, 6.048E17, 6.048E20, 1.008E10, 604800.0, 6.048E08,
    				6.048E11, 6.048E14, 6.048E14, 6.048E11, 6.048E08, 6048.0, 604.8, 0.6048, 0.0006048, 6.048e-07,
    				604800.0, 604800.0, 6048.0
    		};
    		break;
    		
    	case 19: //j/kg/month
    		num = new double[]{26280.0, 2.628E07, 2.628E10, 2.628E13, 438.00000876, 7.3, 0.30416666666667,
    				0.043452380952381, 0.01, 0.00083333333333333, 26.28, 2.628E06, 2.628E09, 2.628E12, 2.628E15,
    				43800.000876, 730.0, 30.416666666667, 4.3452380952381, 1.0, 0.083333333333333, 2.628E09,
    				2.628E12, 2.628E15, 2.628E18, 2.628E12, 2.628E15, 2.628E18, 2.628E21, 4.38E10, 2.628E06,
    				2.628E09, 2.628E12, 2.628E15, 2.628E15, 2.628E12, 2.628E09, 26280.0, 2628.0, 2.628, 0.002628,
    				2.628e-06, 2628000.0, 2628000.0, 26280.0
    		};
    		break;
    		
    	case 20: //j/kg/yr
    		num = new double[]{315360.0, 3.1536E08, 3.1536E11, 3.1536E14, 5256.00010512, 87.6, 3.65,
    				0.52142857142857, 0.12, 0.01, 315.36, 3.1536E07, 3.1536E10, 3.1536E13, 3.1536E16, 525600.010512,
    				8760.0, 365.0, 52.142857142857, 12.0, 1.0, 3.1536E10, 3.1536E13, 3.1536E16, 3.1536E19,
    				3.1536E13, 3.1536E16, 3.1536E19, 3.1536E22, 5.256E11, 3.1536E07, 3.1536E10, 3.1536E13,
    				3.1536E16, 3.1536E16, 3.1536E13, 3.1536E10, 315360.0, 31536.0, 31.536, 0.031536, 3.1536e-05,
    				31536000.0, 31536000.0, 315360.0
    		};
    		break;
    		
    	case 21: //j/g/s
    		num = new double[]{1e-05, 0.01, 10.0, 10000.0, 1.6666667e-07, 2.7777777777778e-09, 1.1574074074074e-10,
    				1.6534391534392e-11, 3.8051750380518e-12, 3.1709791983765e-13, 1e-08, 0.001, 1.0, 1000.0, 1E06,
    				1.6666667e-05, 2.7777777777778e-07, 1.1574074074074e-08, 1.6534391534392e-09,
    				3.8051750380518e-10, 3.1709791983765e-11, 1.0, 1000.0, 1E06, 1E09, 1000.0, 1E06, 1E09, 1E12,
    				16.666666666667, 0.001, 1.0, 1000.0, 1E06, 1E06, 1000.0, 1.0, 1e-05, 1e-06, 1e-09, 1e-12, 1e-15,
    				0.001, 0.001, 1E-05
    		};
    		break;
    		
    	case 22: //j/g/ms
    		num = new double[]{1e-08, 1e-05, 0.01, 10.0, 1.6666667e-10, 2.7777777777778e-12, 1.1574074074074e-13,
    				1.6534391534392e-14, 3.8051750380518e-15, 3.1709791983765e-16, 1e-11, 1e-06, 0.001, 1.0, 1000.0,
    				1.6666667e-08, 2.7777777777778e-10, 1.1574074074074e-11, 1.6534391534392e-12,
    				3.8051750380518e-13, 3.1709791983765e-14, 0.001, 1.0, 1000.0, 1E06, 1.0, 1000.0, 1E06, 1E09,
    				0.016666666666667, 1e-06, 0.001, 1.0, 1000.0, 1000.0, 1.0, 0.001, 1e-08, 1e-09, 1e-12, 1e-15,
    				1e-18, 1E-06, 1E-06, 1E-08
    		};
    		break;
    		
    	case 23: //j/g/us
    		num = new double[]{1e-11, 1e-08, 1e-05, 0.01, 1.6666667e-13, 2.7777777777778e-15, 1.1574074074074e-16,
    				1.6534391534392e-17, 3.8051750380517e-18, 3.1709791983765e-19, 1e-14, 1e-09, 1e-06, 0.001, 1.0,
    				1.6666667e-11, 2.7777777777778e-13, 1.1574074074074e-14, 1.6534391534392e-15,
    				3.8051750380518e-16, 3.1709791983765e-17, 1e-06, 0.001, 1.0, 1000.0, 0.001, 1.0, 1000.0, 1E06,
    				1.6666666666667e-05, 1e-09, 1e-06, 0.001, 1.0, 1.0, 0.001, 1e-06, 1e-11, 1e-12, 1e-15, 1e-18,
    				1e-21, 1E-09, 1E-09, 1E-11
    		};
    		break;
    		
    	case 24: //j/g/ns
    		num = new double[]{1e-14, 1e-11, 1e-08, 1e-05, 1.6666667e-16, 2.7777777777778e-18, 1.1574074074074e-19,
    				1.6534391534392e-20, 3.8051750380518e-21, 3.1709791983765e-22, 1e-17, 1e-12, 1e-09, 1e-06,
    				0.001, 1.6666667e-14, 2.7777777777778e-16, 1.1574074074074e-17, 1.6534391534392e-18,
    				3.8051750380518e-19, 3.1709791983765e-20, 1e-09, 1e-06, 0.001, 1.0, 1e-06, 0.001, 1.0, 1000.0,
    				1.6666666666667e-08, 1e-12, 1e-09, 1e-06, 0.001, 0.001, 1e-06, 1e-09, 1e-14, 1e-15, 1e-18,
    				1e-21, 1e-24, 1E-12, 1E-12, 1E-14
    		};
    		break;
    		
    	case 25: //j/mg/s
    		num = new double[]{1e-08, 1e-05, 0.01, 10.0, 1.6666667e-10, 2.7777777777778e-12, 1.1574074074074e-13,
    				1.6534391534392e-14, 3.8051750380518e-15, 3.1709791983765e-16, 1e-11, 1e-06, 0.001, 1.0, 1000.0,
    				1.6666667e-08, 2.7777777777778e-10, 1.1574074074074e-11, 1.6534391534392e-12,
    				3.8051750380518e-13, 3.1709791983765e-14, 0.001, 1.0, 1000.0, 1E06, 1.0, 1000.0, 1E06, 1E09,
    				0.016666666666667, 1e-06, 0.001, 1.0, 1000.0, 1000.0, 1.0, 0.001, 1e-08, 1e-09, 1e-12, 1e-15,
    				1e-18, 1E-06, 1E-06, 1E-08
    		};
    		break;
    		
    	case 26: //j/mg/ms
    		num = new double[]{1e-11, 1e-08, 1e-05, 0.01, 1.6666667e-13, 2.7777777777778e-15, 1.1574074074074e-16,
    				1.6534391534392e-17, 3.8051750380517e-18, 3.1709791983765e-19, 1e-14, 1e-09, 1e-06, 0.001, 1.0,
    				1.6666667e-11, 2.7777777777778e-13, 1.1574074074074e-14, 1.6534391534392e-15,
    				3.8051750380518e-16, 3.1709791983765e-17, 1e-06, 0.001, 1.0, 1000.0, 0.001, 1.0, 1000.0, 1E06,
    				1.6666666666667e-05, 1e-09, 1e-06, 0.001, 1.0, 1.0, 0.001, 1e-06, 1e-11, 1e-12, 1e-15, 1e-18,
    				1e-21, 1E-09, 1E-09, 1E-11
    		};
    		break;
    		
    	case 27: //j/mg/us
    		num = new double[]{1e-14, 1e-11, 1e-08, 1e-05, 1.6666667e-16, 2.7777777777778e-18, 1.1574074074074e-19,
    				1.6534391534392e-20, 3.8051750380518e-21, 3.1709791983765e-22, 1e-17, 1e-12, 1e-09, 1e-06,
    				0.001, 1.6666667e-14, 2.7777777777778e-16, 1.1574074074074e-17, 1.6534391534392e-18,
    				3.8051750380518e-19, 3.1709791983765e-20, 1e-09, 1e-06, 0.001, 1.0, 1e-06, 0.001, 1.0, 1000.0,
    				1.6666666666667e-08, 1e-12, 1e-09, 1e-06, 0.001, 0.001, 1e-06, 1e-09, 1e-14, 1e-15, 1e-18,
    				1e-21, 1e-24, 1E-12, 1E-12, 1E-14
    		};
    		break;	
    		
    	case 28: //j/mg/ns
    		num = new double[]{1e-17, 1e-14, 1e-11, 1e-08, 1.6666667e-19, 2.7777777777778e-21, 1.1574074074074e-22,
    				1.6534391534392e-23, 3.8051750380518e-24, 3.1709791983765e-25, 1e-20, 1e-15, 1e-12, 1e-09,
    				1e-06, 1.6666667e-17, 2.7777777777778e-19, 1.1574074074074e-20, 1.6534391534392e-21,
    				3.8051750380518e-22, 3.1709791983765e-23, 1e-12, 1e-09, 1e-06, 0.001, 1e-09, 1e-06, 0.001, 1.0,
    				1.6666666666667e-11, 1e-15, 1e-12, 1e-09, 1e-06, 1e-06, 1e-09, 1e-12, 1e-17, 1e-18, 1e-21,
    				1e-24, 1e-27, 1E-15, 1E-15, 1E-17
    		};
    		break;
    		
    	case 29: //j/mg/min
    		num = new double[]{6e-07, 0.0006, 0.6, 600.0, 1.00000002e-08, 1.6666666666667e-10, 6.9444444444444e-12,
    				9.9206349206349e-13, 2.2831050228311e-13, 1.9025875190259e-14, 6e-10, 6e-05, 0.06, 60.0,
    				60000.0, 1.00000002e-06, 1.6666666666667e-08, 6.9444444444444e-10, 9.9206349206349e-11,
    				2.2831050228311e-11, 1.9025875190259e-12, 0.06, 60.0, 60000.0, 6E07, 60.0, 60000.0, 6E07, 6E10,
    				1.0, 6e-05, 0.06, 60.0, 60000.0, 60000.0, 60.0, 0.06, 6e-07, 6e-08, 6e-11, 6e-14, 6e-17, 6E-05,
    				6E-05, 6E-07
			};
    		break;
    		
    	// This row holds the same numbers as case 11, so converting from either unit gives
    	// identical output lines.
    	case 30: //Gy/s
    		num = new double[]{0.01, 10.0, 10000.0, 1E07, 0.00016666667, 2.7777777777778e-06, 1.1574074074074e-07,
    				1.6534391534392e-08, 3.8051750380518e-09, 3.1709791983765e-10, 1e-05, 1.0, 1000.0, 1E06, 1E09,
    				0.016666667, 0.00027777777777778, 1.1574074074074e-05, 1.6534391534392e-06, 3.8051750380518e-07,
    				3.1709791983765e-08, 1000.0, 1E06, 1E09, 1E12, 1E06, 1E09, 1E12, 1E15, 16666.666666667, 1.0,
    				1000.0, 1E06, 1E09, 1E09, 1E06, 1000.0, 0.01, 0.001, 1e-06, 1e-09, 1e-12, 1.0, 1.0, 0.01
    		};
    		break;
    		
    	case 31: //Gy/ms
    		num = new double[]{1e-05, 0.01, 10.0, 10000.0, 1.6666667e-07, 2.7777777777778e-09, 1.1574074074074e-10,
    				1.6534391534392e-11, 3.8051750380518e-12, 3.1709791983765e-13, 1e-08, 0.001, 1.0, 1000.0, 1E06,
    				1.6666667e-05, 2.7777777777778e-07, 1.1574074074074e-08, 1.6534391534392e-09,
    				3.8051750380518e-10, 3.1709791983765e-11, 1.0, 1000.0, 1E06, 1E09, 1000.0, 1E06, 1E09, 1E12,
    				16.666666666667, 0.001, 1.0, 1000.0, 1E06, 1E06, 1000.0, 1.0, 1e-05, 1e-06, 1e-09, 1e-12, 1e-15,
    				0.001, 0.001, 1E-05
    		};
    		break;
    		
    	case 32: //Gy/us
    		num = new double[]{1e-08, 1e-05, 0.01, 10.0, 1.6666667e-10, 2.7777777777778e-12, 1.1574074074074e-13,
    				1.6534391534392e-14, 3.8051750380518e-15, 3.1709791983765e-16, 1e-11, 1e-06, 0.001, 1.0, 1000.0,
    				1.6666667e-08, 2.7777777777778e-10, 1.1574074074074e-11, 1.6534391534392e-12,
    				3.8051750380518e-13, 3.1709791983765e-14, 0.001, 1.0, 1000.0, 1E06, 1.0, 1000.0, 1E06, 1E09,
    				0.016666666666667, 1e-06, 0.001, 1.0, 1000.0, 1000.0, 1.0, 0.001, 1e-08, 1e-09, 1e-12, 1e-15,
    				1e-18, 1E-06, 1E-06, 1E-08
    		};
    		break;
    		
    	case 33: //Gy/ns
    		num = new double[]{1e-11, 1e-08, 1e-05, 0.01, 1.6666667e-13, 2.7777777777778e-15, 1.1574074074074e-16,
    				1.6534391534392e-17, 3.8051750380517e-18, 3.1709791983765e-19, 1e-14, 1e-09, 1e-06, 0.001, 1.0,
    				1.6666667e-11, 2.7777777777778e-13, 1.1574074074074e-14, 1.6534391534392e-15,
    				3.8051750380518e-16, 3.1709791983765e-17, 1e-06, 0.001, 1.0, 1000.0, 0.001, 1.0, 1000.0, 1E06,
    				1.6666666666667e-05, 1e-09, 1e-06, 0.001, 1.0, 1.0, 0.001, 1e-06, 1e-11, 1e-12, 1e-15, 1e-18,
    				1e-21, 1E-09, 1E-09, 1E-11
    		};
    		break;
    		
    	case 34: //GGy/s
    		num = new double[]{1e-11, 1e-08, 1e-05, 0.01, 1.6666667e-13, 2.7777777777778e-15, 1.1574074074074e-16,
    				1.6534391534392e-17, 3.8051750380517e-18, 3.1709791983765e-19, 1e-14, 1e-09, 1e-06, 0.001, 1.0,
    				1.6666667e-11, 2.7777777777778e-13, 1.1574074074074e-14, 1.6534391534392e-15,
    				3.8051750380518e-16, 3.1709791983765e-17, 1e-06, 0.001, 1.0, 1000.0, 0.001, 1.0, 1000.0, 1E06,
    				1.6666666666667e-05, 1e-09, 1e-06, 0.001, 1.0, 1.0, 0.001, 1e-06, 1e-11, 1e-12, 1e-15, 1e-18,
    				1e-21, 1E-09, 1E-09, 1E-11
    		};
    		break;
    		
    	case 35: //MGy/s
    		num = new double[]{1e-08, 1e-05, 0.01, 10.0, 1.6666667e-10, 2.7777777777778e-12, 1.1574074074074e-13,
    				1.6534391534392e-14, 3.8051750380518e-15, 3.1709791983765e-16, 1e-11, 1e-06, 0.001, 1.0, 1000.0,
    				1.6666667e-08, 2.7777777777778e-10, 1.1574074074074e-11, 1.6534391534392e-12,
    				3.8051750380518e-13, 3.1709791983765e-14, 0.001, 1.0, 1000.0, 1E06, 1.0, 1000.0, 1E06, 1E09,
    				0.016666666666667, 1e-06, 0.001, 1.0, 1000.0, 1000.0, 1.0, 0.001, 1e-08, 1e-09, 1e-12, 1e-15,
    				1e-18, 1E-06, 1E-06, 1E-08
    		};
    		break;
    		
    	case 36: //kGy/s
    		num = new double[]{1e-05, 0.01, 10.0, 10000.0, 1.6666667e-07, 2.7777777777778e-09, 1.1574074074074e-10,
    				1.6534391534392e-11, 3.8051750380518e-12, 3.1709791983765e-13, 1e-08, 0.001, 1.0, 1000.0, 1E06,
    				1.6666667e-05, 2.7777777777778e-07, 1.1574074074074e-08, 1.6534391534392e-09,
    				3.8051750380518e-10, 3.1709791983765e-11, 1.0, 1000.0, 1E06, 1E09, 1000.0, 1E06, 1E09, 1E12,
    				16.666666666667, 0.001, 1.0, 1000.0, 1E06, 1E06, 1000.0, 1.0, 1e-05, 1e-06, 1e-09, 1e-12, 1e-15,
    				0.001, 0.001, 1E-05
    		};
    		break;
    		
    	// This row holds the same numbers as case 0, so converting from this unit and from rd/s
    	// gives identical output lines.
    	case 37: //cGy/s
    		num = new double[]{1.0, 1000.0, 1E06, 1E09, 0.016666667, 0.00027777777777778, 1.1574074074074e-05,
    				1.6534391534392e-06, 3.8051750380518e-07, 3.1709791983765e-08, 0.001, 100.0, 100000.0, 1E08,
    				1E11, 1.6666667, 0.027777777777778, 0.0011574074074074, 0.00016534391534392,
    				3.8051750380518e-05, 3.1709791983765e-06, 100000.0, 1E08, 1E11, 1E14, 1E08, 1E11, 1E14, 1E17,
    				1.6666666666667E06, 100.0, 100000.0, 1E08, 1E11, 1E11, 1E08, 100000.0, 1.0, 0.1, 0.0001, 1e-07,
    				1e-10, 100.0, 100.0, 1.0
    		};
    		break;
    	
    	case 38: //mGy/s
    		num = new double[]{10.0, 10000.0, 1E07, 1E10, 0.16666667, 0.0027777777777778, 0.00011574074074074,
    				1.6534391534392e-05, 3.8051750380518e-06, 3.1709791983765e-07, 0.01, 1000.0, 1E06, 1E09, 1E12,
    				16.666667, 0.27777777777778, 0.011574074074074, 0.0016534391534392, 0.00038051750380518,
    				3.1709791983765e-05, 1E06, 1E09, 1E12, 1E15, 1E09, 1E12, 1E15, 1E18, 1.6666666666667E07, 1000.0,
    				1E06, 1E09, 1E12, 1E12, 1E09, 1E06, 10.0, 1.0, 0.001, 1e-06, 1e-09, 1000.0, 1000.0, 10.0
    		};
    		break;
    		
    	case 39: //uGy/s
    		num = new double[]{10000.0, 1E07, 1E10, 1E13, 166.66667, 2.7777777777778, 0.11574074074074,
    				0.016534391534392, 0.0038051750380518, 0.00031709791983765, 10.0, 1E06, 1E09, 1E12, 1E15,
    				16666.667, 277.77777777778, 11.574074074074, 1.6534391534392, 0.38051750380518,
    				0.031709791983765, 1E09, 1E12, 1E15, 1E18, 1E12, 1E15, 1E18, 1E21, 1.6666666666667E10, 1E06,
    				1E09, 1E12, 1E15, 1E15, 1E12, 1E09, 10000.0, 1000.0, 1.0, 0.001, 1e-06, 1000000.0, 1000000.0, 10000.0
    		};
    		break;
    		
    	case 40: //nGy/s
    		num = new double[]{1E07, 1E10, 1E13, 1E16, 166666.67, 2777.7777777778, 115.74074074074, 16.534391534392,
    				3.8051750380518, 0.31709791983765, 10000.0, 1E09, 1E12, 1E15, 1E18, 1.6666667E07,
    				277777.77777778, 11574.074074074, 1653.4391534392, 380.51750380518, 31.709791983765, 1E12, 1E15,
    				1E18, 1E21, 1E15, 1E18, 1E21, 1E24, 1.6666666666667E13, 1E09, 1E12, 1E15, 1E18, 1E18, 1E15,
    				1E12, 1E07, 1E06, 1000.0, 1.0, 0.001, 1000000000.0, 1000000000.0, 10000000.0
    		};
    		break;
    		
    	case 41: //pGy/s
    		num = new double[]{1E10, 1E13, 1E16, 1E19, 1.6666667E08, 2.7777777777778E06, 115740.74074074,
    				16534.391534392, 3805.1750380518, 317.09791983765, 1E07, 1E12, 1E15, 1E18, 1E21, 1.6666667E10,
    				2.7777777777778E08, 1.1574074074074E07, 1.6534391534392E06, 380517.50380518, 31709.791983765,
    				1E15, 1E18, 1E21, 1E24, 1E18, 1E21, 1E24, 1E27, 1.6666666666667E16, 1E12, 1E15, 1E18, 1E21,
    				1E21, 1E18, 1E15, 1E10, 1E09, 1E06, 1000.0, 1.0, 1E+12, 1E+12, 10000000000.0
    		};
    		break;
    	case 42: //W/kg
    		// Cases 42 and 43 hold the same numbers as case 11.
    		num = new double[]{0.01, 10.0, 10000.0, 10000000.0, 0.00016666667, 2.7777777777778E-06, 1.1574074074074E-07,
    				1.6534391534392E-08, 3.8051750380518E-09, 3.1709791983765E-10, 1E-05, 1.0, 1000.0, 1000000.0,
    				1000000000.0, 0.016666667, 0.00027777777777778, 1.1574074074074E-05, 1.6534391534392E-06,
    				3.8051750380518E-07, 3.1709791983765E-08, 1000.0, 1000000.0, 1000000000.0, 1E+12, 1000000.0, 1000000000.0, 1E+12, 1E+15,
    				16666.666666667, 1.0, 1000.0, 1000000.0, 1000000000.0, 1000000000.0, 1000000.0, 1000.0, 0.01, 0.001, 1E-06, 1E-09,
    				1E-12, 1.0, 1.0, 0.01
    		};
    		break;
    	case 43: //Sv/s
    		num = new double[]{0.01, 10.0, 10000.0, 10000000.0, 0.00016666667, 2.7777777777778E-06, 1.1574074074074E-07,
    				1.6534391534392E-08, 3.8051750380518E-09, 3.1709791983765E-10, 1E-05, 1.0, 1000.0, 1000000.0,
    				1000000000.0, 0.016666667, 0.00027777777777778, 1.1574074074074E-05, 1.6534391534392E-06,
    				3.8051750380518E-07, 3.1709791983765E-08, 1000.0, 1000000.0, 1000000000.0, 1E+12, 1000000.0, 1000000000.0, 1E+12, 1E+15,
    				16666.666666667, 1.0, 1000.0, 1000000.0, 1000000000.0, 1000000000.0, 1000000.0, 1000.0, 0.01, 0.001, 1E-06, 1E-09,
    				1E-12, 1.0, 1.0, 0.01
    		};
    		break;
    	case 44: // rem/s
    		num = new double[]{1.0, 1000.0, 1000000.0, 1000000000.0, 0.016666667, 0.00027777777777778, 1.1574074074074E-05,
    				1.6534391534392E-06, 3.8051750380518E-07, 3.1709791983765E-08, 0.001, 100.0, 100000.0, 100000000.0, 100000000000.0,
    				1.6666667, 0.027777777777778, 0.0011574074074074, 0.00016534391534392, 3.8051750380518E-05,
    				3.1709791983765E-06, 100000.0, 100000000.0, 100000000000.0, 1E+14, 100000000.0, 100000000000.0, 1E+14, 1E+17, 1666666.6666667,
    				100.0, 100000.0, 100000000.0, 100000000000.0, 100000000000.0, 100000000.0, 100000.0, 1.0, 0.1, 0.0001, 1E-07, 1E-10, 100.0, 100.0, 1.0
    		};
    		break;	
    	}
    	// A fresh array is built on every call, so convert may keep or drop the result freely.
    	return num;
    }
    //done with units--------------------------------------------------------
    //start calculating--------------------
    private void convert () {
		// In favorites mode the empty marker has no real pair. Without this return, fav2's "0"
		// would give index -1 below and throw.
		if (infavs && f1.equals("0") && f2.equals("0")) {
			Toast.makeText(radiation.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		StringBuilder builder = new StringBuilder();
    	// The factor row is chosen by the source index: the favorite's fav1 entry in favorites
    	// mode, otherwise pos.
    	double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);

    	// Set to the converter's source unit first, then replaced by the favorite's source unit
    	// when infavs holds, so the history text names the unit actually used.
    	from_unit = units[pos];

    	if(infavs == true) {
    		from_unit = units[Integer.parseInt(fav1.get(fav_pos))];  
    		if (prec == true) {
    			// fav2 holds a to_units index, so one is subtracted to reach units and num.
    			// Example: fav2 "2" gives units[1] rad/millisecond, and 5 from rd/s gives
    			// "rad/millisecond (rd/ms): 0.005".
    			builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + df.format(cnum/num[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");	
    		} else {
    			builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + cnum/num[Integer.parseInt(fav2.get(fav_pos))-1] + "\n");	
    		}
    	} else {
        	if (prec == true) {
        		// Target index 0 lists every unit, one line each, in the order of units; any other
        		// value gives the single line for units[pos1 - 1].
        		if (pos1 == 0) {
        	    	for (int i = 0; i< units.length; i++) 
        	    	{
        	    			// df rounds to its maximum fraction digits and groups thousands using
        	    			// the default locale's symbols. With two decimals, 1234.5678 shows as
        	    			// "1,234.57" and 0.001 shows as "0".
        	    			builder.append(units[i] + ": " + df.format(cnum/num[i]) + "\n");
        	    	}
        		} else {
        			builder.append(units[pos1-1] + ": " + df.format(cnum/num[pos1-1]) + "\n");
        		}
        	} else {
        		if (pos1 == 0) {
        	        for (int i = 0; i< units.length; i++) 
        	    	{
        	        	// Plain string concatenation uses Double.toString, which switches to
        	        	// scientific notation for magnitudes below 10^-3 or at least 10^7. For
        	        	// example, 1 rd/s in rad/nanosecond shows "1.0E-9".
        	        	builder.append(units[i] + ": " + cnum/num[i] + "\n");
        	    	}
        		} else {
        			builder.append(units[pos1-1] + ": " + cnum/num[pos1-1] + "\n");
        		}
        	}
    	} 
		
		// Unix time in seconds; the same stamp goes to the usage update and the history event.
		long curr_time = System.currentTimeMillis()/1000;

		// Pre-increment keeps the in-memory counter equal to the value just stored, so the next
		// convert stores one more.
		mDbHelper.updateUsed(mRowId, "times", curr_time, ++usenum);
		// Saves the converter's pos and pos1 (even in favorites mode) so onCreate restores them
		// next time.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// A separate query for the title only. It is closed at once because, unlike the onCreate
		// cursor, it is not managed by the activity.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The history entry repeats the raw input text, not cnum. For "3/4" in rd/s it starts "3/4
		// rad/second (rd/s) equals:" followed by the result lines.
		mDbHelper.createEvent(title, curr_time, first_edit.getText().toString() + " " + from_unit + " equals:\n" + builder.toString(), mRowId);

		// The output view replaces the placeholder button until the mode switch or menu_clear
		// brings the placeholder back.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
    	results.setVisibility(View.VISIBLE);

    }
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
    	// Inflates the shared convert menu; the ids handled in onOptionsItemSelected come from
    	// this resource.
    	getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
    	//if theme is set to dark, change icons to match
    	SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
    	Boolean theme_pref = settings.getBoolean("theme_pref", false);
    	// Only three icons are swapped for the dark theme. Other items keep the icons from the
    	// resource.
    	if (theme_pref == true) {
    		menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
    		menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
    		menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white); //fav_unit
    	}
		return super.onCreateOptionsMenu(menu);
    }
    
  //set up dialog options for units-----------------------------------------
    public void favunitOptions() {
	    // Lists the current favunits labels, so the array must be rebuilt before this runs
	    // whenever fav1/fav2 change.
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    
	    // A checked index of -1 opens the list with nothing preselected; each tap acts at once
	    // instead of waiting for a confirm button.
	    builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	// The chosen index becomes fav_pos, which convert reads for both the source and
	        	// the target of the pair.
	        	fav_pos = item;
	        	
	        	favu.setText(favunits[fav_pos]);

	            // The dialog is dismissed before converting, so any toast from a bad parse shows
	            // over the activity.
	            dialog.cancel();
	            
	        	// Unlike the placeholder button, an empty field here does nothing and gives no
	        	// message; the same holds in the other three dialogs.
	        	if(!first_edit.getText().toString().equals(""))
	    		{
	    			String s = first_edit.getText().toString();
	    			try {
	    			boolean p = s.contains("/");
	    			if (p == true){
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
	    						cnum = cnum / deci[i];
	    					}
	    				}
	    			} else {
	    				cnum = Double.parseDouble(first_edit.getText().toString());
	    			}
	            	convert();
	    			} catch (NumberFormatException e) {
	    				Toast.makeText(radiation.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    			}
	            	InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
	    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    		}
	        	
	        }
	    });
	    
	    AlertDialog alert = builder.create();
	    alert.show();
    }

    public void tounitOptions() {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    
	    // Offers all 46 entries of to_units, including the all-units choice at index 0.
	    builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	// Picking index 0 switches convert to listing every unit and also makes the
	        	// fav_unit menu refuse to store the pair.
	        	pos1 = item;
	        	
	        	to_unit.setText(to_units[pos1]);

	            dialog.cancel();
	            
	        	if(!first_edit.getText().toString().equals(""))
	    		{
	    			String s = first_edit.getText().toString();
	    			try {
	    			boolean p = s.contains("/");
	    			if (p == true){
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
	    						cnum = cnum / deci[i];
	    					}
	    				}
	    			} else {
	    				cnum = Double.parseDouble(first_edit.getText().toString());
	    			}
	            	convert();
	    			} catch (NumberFormatException e) {
	    				Toast.makeText(radiation.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    			}
	            	InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
	    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    		}
	        	
	        }
	    });
	    
	    AlertDialog alert = builder.create();
	    alert.show();
    }
       
    public void unitOptions() {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    

	    
	    builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	// pos drives the factor row in converter mode. from_unit is updated too so the
	        	// label and any share text match at once.
	        	pos = item;
	        	from_unit = units[item];
	        	unit_text.setText(from_unit);

	            dialog.cancel();
	            
	        	if(!first_edit.getText().toString().equals(""))
	    		{	//convert if the edittext is not blank
	        		String s = first_edit.getText().toString();
	    			try {
	    			boolean p = s.contains("/");
	    			if (p == true){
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
	    						cnum = cnum / deci[i];
	    					}
	    				}
	    			} else {
	    				cnum = Double.parseDouble(first_edit.getText().toString());
	    			}
	            	convert();
	    			} catch (NumberFormatException e) {
	    				Toast.makeText(radiation.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    			}
	            	InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
	    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

	    		}
	        	
	        }
	    });
	    
	    AlertDialog alert = builder.create();
	    alert.show();
    }
    
    public void precisionOptions() {
    	 // Item positions map to patterns in the checks below, so the order of this array and of
    	 // those checks must stay aligned.
    	 final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points",
         		"4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points",
         		"8 decimal points", "9 decimal points", "10 decimal points",
         		"15 decimal points", "20 decimal points", "50 decimal points"
         };
	    
     
	    AlertDialog.Builder builder= new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");

	    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener(){
	        public void onClick(DialogInterface dialog, int item) {
	       			
	       			precision_text.setText(items[item]);
	       			// Choosing "No formatting" only clears prec and keeps the old df, which the
	       			// share action still uses for cnum.
	       			if (item == 0) {
	       				prec = false;
	       			}
	       			if (item == 1) {
	       				prec = true;
	       				// Each pattern groups thousands, keeps at least one integer digit and
	       				// shows up to as many fraction digits as there are '#' after the point,
	       				// dropping trailing zeros.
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
	       				// Fifty optional fraction digits; the previous values show the same
	       				// pattern with 15 and 20.
	       				df = new DecimalFormat("#,##0.##################################################");
	       			}
	       			dialog.cancel();
	            
	        	// Re-running the conversion applies the new formatting to the result right away.
	        	if(!first_edit.getText().toString().equals(""))
	    		{	//convert if the edittext is not blank
	        		String s = first_edit.getText().toString();
	    			try {
	    			boolean p = s.contains("/");
	    			if (p == true){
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
	    						cnum = cnum / deci[i];
	    					}
	    				}
	    			} else {
	    				cnum = Double.parseDouble(first_edit.getText().toString());
	    			}
	            	convert();
	    			} catch (NumberFormatException e) {
	    				Toast.makeText(radiation.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    			}
	            	InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
	    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

	    		}
	        	
	        }
	    });
	    //show list
	    AlertDialog alert = builder.create();
	    alert.show();
    }
       
    public boolean onOptionsItemSelected(MenuItem item) {
    	// Returns true for each handled id. Other ids fall to the final return false, which marks
    	// the item as not consumed here.
    	switch(item.getItemId()) {
    	case R.id.menu_fav:
    		// Toggles between 0 and 1 and writes the same value to the database, so isFavorite and
    		// the row stay equal.
    		if(isFavorite == 0){
    			mDbHelper.updateFav(mRowId, 1);
    			isFavorite = 1;
    			Toast.makeText(radiation.this, "Added to favorites", Toast.LENGTH_SHORT).show();
    		} else {
    			mDbHelper.updateFav(mRowId, 0);
    			isFavorite = 0;
    			Toast.makeText(radiation.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
    		}
    		return true;
    	case R.id.menu_share:
        	Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        	shareIntent.setType("text/plain");
        	shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
        	// Uses df even when prec is false, and the last cnum with the current from_unit.
        	// Before any conversion this shares 0 and an empty result.
        	shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
        	
        	startActivity(Intent.createChooser(shareIntent, "Share..."));
        	return true;
    	case R.id.menu_clear:
    		// Clears the field and hides the results view, restoring the placeholder button; cnum
    		// and the favorite state stay as they are.
    		first_edit.setText("");
    		
    		results.setText("");
    		results.setVisibility(View.GONE);
    		placeholder.setVisibility(View.VISIBLE);
    		return true;
    	case R.id.menu_refresh:
    		
    		// Same parse-then-convert as the placeholder button, with a favorites check first.
    		if (infavs == true) {
    			
        		// Tests the shown label for the empty-list text before parsing, so an empty
        		// favorites list gives its own message.
        		if(favu.getText().toString().equals("No favorites")){
        			Toast.makeText(radiation.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
    			} else if(!first_edit.getText().toString().equals("")) {
    				
        			String s = first_edit.getText().toString();
        			try {
        			boolean p = s.contains("/");
        			if (p == true){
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
        						cnum = cnum / deci[i];
        					}
        				}
        			} else {
        				cnum = Double.parseDouble(first_edit.getText().toString());
        			}
        			convert();
        			} catch (NumberFormatException e) {
        				Toast.makeText(radiation.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
        			}
        		} else {
        			
        			Toast.makeText(radiation.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
        		}
        	} else {
        		
        		// Converter mode: the same blank check and parse as the placeholder button.
        		if(!first_edit.getText().toString().equals("")) {

	    			String s = first_edit.getText().toString();
	    			try {
	    			boolean p = s.contains("/");
	    			if (p == true){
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
	    						cnum = cnum / deci[i];
	    					}
	    				}
	    			} else {
	    				cnum = Double.parseDouble(first_edit.getText().toString());
	    			}
    				convert();
	    			} catch (NumberFormatException e) {
	    				Toast.makeText(radiation.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    			}
	    		} else {
	    			Toast.makeText(radiation.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show(); 
	    		}
	    	}
    		// Runs for all three refresh outcomes, including blank input and parse errors.
    		InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    		return true;
    	case R.id.fav_unit:
    		// In favorites mode this item removes the shown pair; in converter mode it adds the
    		// current pos/pos1 pair.
    		if(infavs == true) {
    			// Goes ahead unless both strings are the empty marker, so an empty list gives
    			// "Nothing to remove".
    			if (!f1.equals("0") || !f2.equals("0")) {
    				// fav_pos is an int, so this is ArrayList.remove by index: it drops the pair
    				// at that position, not an equal string.
    				fav1.remove(fav_pos);
    				fav2.remove(fav_pos);

    				// When the last pair is removed, the "0"/"0" marker is put back so f1/f2 again
    				// read as empty.
    				if (fav1.size() == 0 && fav2.size() == 0) {
    					fav1.add("0");
    					fav2.add("0");
    				}
    				
    				StringBuilder builder1 = new StringBuilder();
    				StringBuilder builder2 = new StringBuilder();
    				
    				// Joining with a trailing space and trimming gives "3 7" for two entries and
    				// "0" for the marker, the same format onCreate splits.
    				for(int i = 0; i < fav1.size(); i++){
						builder1.append(fav1.get(i) + " ");
	        			builder2.append(fav2.get(i) + " ");
					}
    				
    				f1 = builder1.toString().trim();
    				f2 = builder2.toString().trim();
    				favunits = new String[fav1.size()];
    				// Persists the new lists right away so a restart shows the same favorites.
    				mDbHelper.updateFavUnits(mRowId, f1, f2);
    				
    				// After the marker is restored, the labels array keeps one unfilled slot; favu
    				// shows the empty-list text, so its click handler never opens the picker on
    				// it.
    				if (f1.equals("0") && f2.equals("0")) {
    					favu.setText("No favorites");
    				} else {
    					for(int i = 0; i < fav1.size(); i++){
        					favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
        				}
    					// The shown pair resets to the first one because the removed index no
    					// longer exists.
    					fav_pos = 0;
    					favu.setText(favunits[fav_pos]);
    				}
    				Toast.makeText(radiation.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
    			} else {
    				Toast.makeText(radiation.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
    			}
    		} else {
        		// A stored pair must name one target unit; index 0 means all units and would
        		// collide with the empty marker in fav2.
        		if(pos1 == 0) {
        			
        			Toast.makeText(radiation.this, "For individual unit use only", Toast.LENGTH_SHORT).show(); 
        		} else {
        			//add fav unit

        			if(f1.equals("0") && f2.equals("0")) {
        				//if nothing in favorites
        				fav1.set(0, Integer.toString(pos));
        				// The empty marker is a one-element list, so the first pair overwrites
        				// index 0 instead of being appended after "0".
        				fav2.set(0, Integer.toString(pos1));
        				
        				StringBuilder builder1 = new StringBuilder();
        				StringBuilder builder2 = new StringBuilder();
        				
        				for(int i = 0; i < fav1.size(); i++){
    						builder1.append(fav1.get(i) + " ");
    	        			builder2.append(fav2.get(i) + " ");
    					}
        				
        				f1 = builder1.toString().trim();
        				f2 = builder2.toString().trim();
        				mDbHelper.updateFavUnits(mRowId, f1, f2);
        				favunits = new String[fav1.size()];
        				for(int i = 0; i < fav1.size(); i++){
        					favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
        				}
        				
            			favu.setText(favunits[0]);
        			} else {
        				// Appends without checking for an identical pair, so adding the same
        				// source and target twice stores two entries.
        				fav1.add(Integer.toString(pos));
        				fav2.add(Integer.toString(pos1));
        				
        				StringBuilder builder1 = new StringBuilder();
        				StringBuilder builder2 = new StringBuilder();
        				
        				for(int i = 0; i < fav1.size(); i++){
    						builder1.append(fav1.get(i) + " ");
    	        			builder2.append(fav2.get(i) + " ");
    					}
        				
        				f1 = builder1.toString().trim();
        				f2 = builder2.toString().trim();
        				mDbHelper.updateFavUnits(mRowId, f1, f2);
        				favunits = new String[fav1.size()];
        				for(int i = 0; i < fav1.size(); i++){
        					favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
        				}
        				
            			// The label shows the first pair, not the one just added; fav_pos is left
            			// as is, and switching to favorites mode resets it to 0.
            			favu.setText(favunits[0]);
        			}
        			
        			Toast.makeText(radiation.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
        			
        		}
    		}
    		InputMethodManager imm2 = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    		return true;
    	}
    	
		
    	
    	// Reached only for ids not handled above.
    	return false;
    }
    
    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate; it is needed by convert and the menu handlers
        // until then.
        mDbHelper.close();
        super.onDestroy();
    }
}
