/*
 * Converts a molar concentration typed by the user from one unit into one chosen unit or into
 * every listed unit, and keeps per-converter state in the listDB row whose id arrives in the
 * launching intent. onCreate loads the saved unit positions and favorite unit pairs from that row,
 * wires the tap targets and sets up an action bar list that switches between normal mode and
 * favorites mode. Every path that runs a conversion parses the input into cnum first and then
 * calls convert, which reads pos, pos1, fav_pos, infavs, prec and df. convert takes divisors from
 * getNums, writes usage, positions and a history event back to the database, and shows the text.
 * Favorite pairs are kept both as the lists fav1/fav2 and as the space-joined strings f1/f2, and
 * every edit rewrites both and saves them.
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
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * One screen bound to one database row. mDbHelper is opened in onCreate and closed in onDestroy,
 * so every database call here happens between those two.
 */
public class molar extends SherlockActivity {
	
	private TextView placeholder; //tapped to run the conversion; hidden while results are shown
	private listDB mDbHelper; //database helper
	private Menu menu;
	private EditText first_edit; //user input
	private EditText second_edit;
	private EditText third_edit;
	private EditText results; //answer box
	private TextView first_text; //question text box
	private TextView second_text;
	private TextView third_text;
	private TextView unit_text; //when clicked, gives options of the unit to convert from
	private TextView precision_text; //how many decimals to round answer to
	private TextView value_text;
	private TextView to_unit; //when clicked gives options of the unit to convert to, or all units
	private TextView date_view;
	private TextView undo_button;
	private TableLayout tlayout;
	String curr;
	private TextView favu; //user favorited units for quickly updating
	static final int TIME_DIALOG_ID = 1;
	static final int DATE_DIALOG_ID = 0;
	
    private long mRowId; //row id of this converter in the database
    /**
     * The parsed input value. It is set by whichever handler runs the conversion, just before
     * convert() reads it. The share action formats it later, so it holds the last value that
     * parsed, not the current text.
     */
    private double cnum;
    /**
     * Number of conversions run on this row. It is loaded in onCreate and pre-incremented in
     * convert before each save, so the stored count rises by one per conversion.
     */
    private long usenum;
    private String use_name;
    ArrayList<Long> myArr = new ArrayList<Long>();
    private long isFavorite = 0; //1 = saved as a favorite
    private int mDay;
    private int mMonth;
    private int mYear;
    private int mHour;
    private int mMinute;
    
    /**
     * Label of the source unit, used in the history event and the share text. convert overwrites
     * it from units[pos], or from the favorite's source in favorites mode.
     */
    private CharSequence from_unit = "kilomol/cubic centimeter";
	
    private String PREF_FILE_NAME = "PrefFile";
    
    private DecimalFormat df = new DecimalFormat("#,##0.##"); //for prettify numbers
    private boolean prec = false; //whether to format the results with df
    /**
     * Source unit labels. An index into this array is what pos, the fav1 entries and the getNums
     * argument mean, and each getNums row has one divisor per element in this same order.
     */
    String[] units = {"mol/cubic meter (mol/m3)", "mol/liter (mol/L)", "mol/cubic centimeter", "mol/cubic millimeter", "kilomol/cubic meter (kmol/m3)", "kilomol/liter (kmol/L)", "kilomol/cubic centimeter", 
			"kilomol/cubic millimeter", "millimole/cubic meter", "millimole/liter (mmol/L)", "millimole/cubic centimeter", "millimole/cubic millimeter", 
			"millimole/milliliter", "micromole/liter (umol/l)", "micromol/milliliter (umol/mL)", "micromol/microliter (umol/uL)", "picomol/microliter (pmol/uL)", 
			"picomol/milliliter (pmol/mL)", "picomole/liter (pmol/l)", "nanomole/liter (nmol/l)", "nanomole/milliliter (nmol/mL)", "nanomole/microliter (nmol/uL)", 
			"Mole (M)", "milliMole (mM)", "microMole (uM)", "nanoMole (nM)", "picoMole (pM)"};
	
	/**
	 * Target unit labels: "All available units" at index 0, then the same labels as units shifted
	 * up by one. A target index t > 0 therefore maps to units[t - 1] and num[t - 1] in convert.
	 */
	String[] to_units = {"All available units", "mol/cubic meter (mol/m3)", "mol/liter (mol/L)", "mol/cubic centimeter", "mol/cubic millimeter", "kilomol/cubic meter (kmol/m3)", "kilomol/liter (kmol/L)", 
			"kilomol/cubic centimeter", 
			"kilomol/cubic millimeter", "millimole/cubic meter", "millimole/liter (mmol/L)", "millimole/cubic centimeter", "millimole/cubic millimeter", 
			"millimole/milliliter", "micromole/liter (umol/l)", "micromol/milliliter (umol/mL)", "micromol/microliter (umol/uL)", "picomol/microliter (pmol/uL)", 
			"picomol/milliliter (pmol/mL)", "picomole/liter (pmol/l)", "nanomole/liter (nmol/l)", "nanomole/milliliter (nmol/mL)", "nanomole/microliter (nmol/uL)", 
			"Mole (M)", "milliMole (mM)", "microMole (uM)", "nanoMole (nM)", "picoMole (pM)"};
    
    /**
     * Selected source index into units. It is loaded from the row's from_unit column and saved
     * back by convert through updatePosition.
     */
    private int pos = 0;
    /**
     * Selected target index into to_units. A value of 0 means list every unit; it is loaded from
     * and saved to the row's to_unit column.
     */
    private int pos1 = 0;
    /**
     * Index of the chosen favorite pair within fav1/fav2/favunits. It is reset to 0 whenever
     * favunits is rebuilt on entering favorites mode or after a removal.
     */
    private int fav_pos = 0;
    
    /**
     * Parallel lists of favorite pairs. fav1.get(i) is a units index and fav2.get(i) the matching
     * to_units index, both stored as strings. The pair "0"/"0" alone marks that there are no
     * favorites. A real pair can't look like that, because adding is refused when pos1 is 0, so
     * every real target is at least 1.
     */
    ArrayList<String> fav1 = new ArrayList<String>();
    ArrayList<String> fav2 = new ArrayList<String>();
    /**
     * Space-joined forms of fav1 and fav2, as read from and written to the from_fav and to_fav
     * columns. For example, pairs (3,5) and (2,7) give f1 "3 2" and f2 "5 7".
     */
    private String f1;
    private String f2;
    
    /**
     * True while the action bar list is on its second entry. convert then takes its units from the
     * chosen favorite pair instead of pos/pos1.
     */
    private boolean infavs = false;
    
    /**
     * Display strings "source -> target" shown in the favorites picker, one per fav1 entry. Until
     * favorites mode is entered it holds only the placeholder.
     */
    String[] favunits = {"No favorites"};
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        // Reads the dark-theme flag before super.onCreate so the theme is set before any view is
        // inflated. On FROYO and older a light theme with a dark action bar is used instead of the
        // full dark theme.
        SharedPreferences pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = pref.getBoolean("theme_pref", false);
		if (theme_pref) {
			if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO){
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}else{
				setTheme(R.style.Theme_Sherlock);
			}
		}
        
        // Each theme has its own layout resource. Both must contain every id looked up below, or
        // findViewById returns null and the later setText or listener calls fail.
        super.onCreate(savedInstanceState);
        if (theme_pref) {
            setContentView(R.layout.layout_dark);
		} else {
            setContentView(R.layout.layout);
		}
        
        // The from/to rows and the favorites row are shown or hidden as a group by the navigation
        // callback. These views are final so the anonymous listener can capture them.
        final TableRow cfrom = (TableRow)findViewById(R.id.TableRow13);
        final TableRow cto = (TableRow)findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow)findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);
		
		//start menu drop down ---
		ActionBar ba = getSupportActionBar();
		// List navigation replaces the title with a drop-down, which switches between normal and
		// favorites mode.
		ba.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		ba.setDisplayShowTitleEnabled(false);
		
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView)findViewById(R.id.upcoming);
		value_text = (TextView)findViewById(R.id.image_text);
		unit_text = (TextView)findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		to_unit = (TextView)findViewById(R.id.TextView05);
		to_unit.setText(to_units[0]);
		placeholder = (TextView)findViewById(R.id.image_placeholder);
    	first_edit = (EditText)findViewById(R.id.question);
    	results = (EditText)findViewById(R.id.results);
    	
    	tlayout = (TableLayout)findViewById(R.id.TableLayout05);
		
		// Opened here and closed in onDestroy. Everything below that reads or writes the row
		// depends on this call coming first.
		mDbHelper = new listDB(this);
		mDbHelper.open();
		
		final Bundle extras = getIntent().getExtras();
        // Row id of the converter that launched this screen. Every database update and history
        // event is keyed on it.
        mRowId = extras.getLong("id");
        
        // Reads the row's columns straight from the returned cursor. startManagingCursor ties the
        // cursor's lifetime to the activity.
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		// Restores the last used source and target. These values index units and to_units
		// directly, so they must lie within 0..26 and 0..27.
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
	 	pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
	 	unit_text.setText(units[pos]);
	 	to_unit.setText(to_units[pos1]);
	 	precision_text.setText("No formatting");
	 	// The favorite strings are split on single spaces into the mutable lists. "0" gives a
	 	// one-element list ["0"], which is the no-favorites marker.
	 	f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
	 	f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
	 	
	 	fav1=new ArrayList<String>(Arrays.asList(f1.split(" ")));
	 	fav2=new ArrayList<String>(Arrays.asList(f2.split(" ")));
		
		// The entries come from R.array.opt_menu. Position 0 is handled as normal mode and
		// position 1 as favorites mode; any other position leaves the state unchanged.
		SpinnerAdapter list = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
		OnNavigationListener callback = new OnNavigationListener() {
			final String[] items = getResources().getStringArray(R.array.opt_menu);
			@Override
			public boolean onNavigationItemSelected(int itemPosition, long itemId) {
				// Switching mode in either direction clears the input and the result, and shows
				// the tap target again. This way a result from the other mode is never left on
				// screen.
				switch(itemPosition){
				// Normal mode shows the from/to rows and hides the favorites row.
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
				// Favorites mode rebuilds favunits from fav1/fav2 each time it is entered, so
				// pairs added in normal mode appear here.
				case(1):
					cfrom.setVisibility(View.GONE);
					cto.setVisibility(View.GONE);
					favrow.setVisibility(View.VISIBLE);
					// Unless both strings are the "0" marker, each pair becomes a label. For
					// example, fav1 "1" and fav2 "1" give "mol/liter (mol/L) -> mol/cubic meter
					// (mol/m3)". The first pair is preselected.
					if(!(f1.equals("0")) || !(f2.equals("0"))){					
					favunits = new String[fav1.size()];
					for(int i=0;i<fav1.size();i++){
						favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
					}
					fav_pos = 0;
					favu.setText(favunits[0]);
					}else{
						favu.setText("No favorites");
					}
					first_edit.setText("");
	            	results.setText("");
					results.setVisibility(View.GONE);
	            	placeholder.setVisibility(View.VISIBLE);
	            	infavs = true;
					break;
				}
				return true;
			}
		};				
		ba.setListNavigationCallbacks(list, callback);
		//end menu dialog ---
         
		favu.setOnClickListener(new View.OnClickListener(){
        	public void onClick(View v){
        		// The favorites label doubles as a state check. The placeholder text means nothing
        		// is saved, so a hint is shown instead of an empty picker.
        		String msg = favu.getText().toString();
        		if(msg.equals("No favorites")){
    	        	Toast toast = Toast.makeText(molar.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT);
    	        	toast.show();
    	        	InputMethodManager imm = (InputMethodManager)getSystemService(
        			      Context.INPUT_METHOD_SERVICE);
        			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        		}else{
        		favunitOptions();
        		}
        	}
        });
	
		unit_text.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				unitOptions();
			}
		});
	
        to_unit.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				tounitOptions(); 
			}
		});
        
        precision_text.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				precisionOptions();
			}
		});
    
        // Tapping the placeholder runs the conversion with the current settings. It is the main
        // way to convert, alongside the refresh menu item.
        placeholder.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// A blank field is rejected with a toast, so parsing only runs on non-empty text.
				if(! (first_edit.getText().toString().equals(""))){
					String s = first_edit.getText().toString();
				    // Input containing "/" is treated as a chain of divisions from left to right.
				    // For example, "6/2/3" parses to 6, then 6/2 = 3, then 3/3 = 1.
				    boolean p = s.contains("/");
				    try {
				    if(p){
				    String[] parts = s.split("/");
				    // String.split drops trailing empty strings, so input made only of slashes,
				    // such as "/", yields a zero-length array. That case is turned into the same
				    // invalid-number error.
				    if (parts.length == 0) {
				        throw new NumberFormatException();
				    }
				    Double[] deci = new Double[parts.length];
				    for(int z=0;z<parts.length;z++){
				    deci[z]=Double.parseDouble(parts[z]);
				    if(z==0){
				    cnum = deci[z];
				    }else{
					cnum = cnum / deci[z];
				    }
				    }
				    }else{	
				    // Without a slash, the whole text must parse as a double. Anything else, such
				    // as "1,5", throws and shows the toast below.
				    cnum = Double.parseDouble(first_edit.getText().toString());
				    }
				    } catch (NumberFormatException e) {
				    	// Returning here leaves cnum and the shown result as they were, so a bad
				    	// entry never reaches convert.
				    	Toast.makeText(molar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				    	return;
				    }
					// cnum has to be set before this call, since convert reads it rather than the
					// text field. The keyboard is hidden afterwards so the result is visible.
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(
						      Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}else{
					Toast toast = Toast.makeText(molar.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		});
    }
    
    //divisors for the selected "from" unit; result in unit i = input / num[i]
    private double[] getNums(int pos){
    	// Picks the divisor row for a source index. Each row has one entry per units element, and
    	// result in unit i = input / num[i]. For example, with source 1 (mol/liter) and 5 as
    	// input, num[0] is 1/10^3, so 5 / 0.001 = 5000 mol/cubic meter. An index outside 0..26
    	// keeps this zero-filled array, so every division would have a zero divisor.
    	double[] num = new double[units.length];
    	// The parameter shadows the field of the same name. Callers pass either the field pos or a
    	// favorite's source index, which is how favorites mode reuses these rows.
    	switch(pos){
	    case 0:
	    	// Row for mol/cubic meter. num[1] is 10^3, so 2500 mol/m3 gives 2500 / 1000 = 2.5
	    	// mol/L. num[0] is 1, so converting to the same unit returns the input unchanged.
	    	num = new double[] {1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 
	    	1*Math.pow(10, 12), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 3), 1/Math.pow(10, 3), 
	    	1, 1*Math.pow(10, 3), 1/Math.pow(10, 3), 1/Math.pow(10, 6), 1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 
	    	1*Math.pow(10, 3), 1, 1/Math.pow(10, 3), 1/Math.pow(10, 6), 1/Math.pow(10, 9)
	    	};
	    	break;
	    case 1:
	    	num = new double[] {1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 
	    	1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1, 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1/Math.pow(10, 6), 
	    	1/Math.pow(10, 9), 1/Math.pow(10, 12), 1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1/Math.pow(10, 3), 
	    	1/Math.pow(10, 6), 1/Math.pow(10, 9), 1/Math.pow(10, 12)
	    	};
	    	break;
	    case 2:
	    	num = new double[] {1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 
	    	1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1/Math.pow(10, 3), 1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 
	    	1/Math.pow(10, 9), 1/Math.pow(10, 12), 1/Math.pow(10, 15), 1/Math.pow(10, 12), 1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 
	    	1/Math.pow(10, 6), 1/Math.pow(10, 9), 1/Math.pow(10, 12), 1/Math.pow(10, 15)
	    	};
	    	break;
	    case 3:
	    	num = new double[] {1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 
	    	1*Math.pow(10, 3), 1/Math.pow(10, 12), 1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1/Math.pow(10, 6), 1/Math.pow(10, 12), 
	    	1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 12), 1/Math.pow(10, 15), 1/Math.pow(10, 18), 1/Math.pow(10, 15), 1/Math.pow(10, 12), 
	    	1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 9), 1/Math.pow(10, 12), 1/Math.pow(10, 15), 1/Math.pow(10, 18)
	    	};
	    	break;
	    case 4:
	    	num = new double[] {1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 
	    	1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1, 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1/Math.pow(10, 6), 
	    	1/Math.pow(10, 9), 1/Math.pow(10, 12), 1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1/Math.pow(10, 3), 
	    	1/Math.pow(10, 6), 1/Math.pow(10, 9), 1/Math.pow(10, 12)
	    	};
	    	break;
	    case 5:
	    	num = new double[] {1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 
	    	1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1/Math.pow(10, 3), 1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 
	    	1/Math.pow(10, 9), 1/Math.pow(10, 12), 1/Math.pow(10, 15), 1/Math.pow(10, 12), 1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 
	    	1/Math.pow(10, 6), 1/Math.pow(10, 9), 1/Math.pow(10, 12), 1/Math.pow(10, 15)
	    	};
	    	break;
	    case 6:
	    	num = new double[] {1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 
	    	1*Math.pow(10, 3), 1/Math.pow(10, 12), 1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1/Math.pow(10, 6), 1/Math.pow(10, 12), 
	    	1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 12), 1/Math.pow(10, 15), 1/Math.pow(10, 18), 1/Math.pow(10, 15), 1/Math.pow(10, 12), 
	    	1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 9), 1/Math.pow(10, 12), 1/Math.pow(10, 15), 1/Math.pow(10, 18)
	    	};
	    	break;
	    case 7:
	    	num = new double[] {1/Math.pow(10, 12), 1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 
	    	1, 1/Math.pow(10, 15), 1/Math.pow(10, 12), 1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 9), 1/Math.pow(10, 15), 1/Math.pow(10, 12), 
	    	1/Math.pow(10, 9), 1/Math.pow(10, 15), 1/Math.pow(10, 18), 1/Math.pow(10, 21), 1/Math.pow(10, 18), 1/Math.pow(10, 15), 1/Math.pow(10, 12), 
	    	1/Math.pow(10, 9), 1/Math.pow(10, 12), 1/Math.pow(10, 15), 1/Math.pow(10, 18), 1/Math.pow(10, 21)
	    	};
	    	break;
	    case 8:
	    	num = new double[] {1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 
	    	1*Math.pow(10, 15), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 6), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1, 
	    	1/Math.pow(10, 3), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 3), 1, 
	    	1/Math.pow(10, 3), 1/Math.pow(10, 6)
	    	};
	    	break;
	    case 9:
	    	num = new double[] {1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 
	    	1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 3), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1/Math.pow(10, 3), 1/Math.pow(10, 6), 
	    	1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1, 1/Math.pow(10, 3), 1/Math.pow(10, 6), 1/Math.pow(10, 9)
	    	};
	    	break;
	    case 10:
	    	num = new double[] {1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 
	    	1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1, 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1/Math.pow(10, 6), 
	    	1/Math.pow(10, 9), 1/Math.pow(10, 12), 1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1/Math.pow(10, 3), 
	    	1/Math.pow(10, 6), 1/Math.pow(10, 9), 1/Math.pow(10, 12)
	    	};
	    	break;
	    case 11:
	    	num = new double[] {1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 
	    	1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1/Math.pow(10, 3), 1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 
	    	1/Math.pow(10, 9), 1/Math.pow(10, 12), 1/Math.pow(10, 15), 1/Math.pow(10, 12), 1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 
	    	1/Math.pow(10, 6), 1/Math.pow(10, 9), 1/Math.pow(10, 12), 1/Math.pow(10, 15)
	    	};	
	    	break;
	    case 12:
	    	num = new double[] {1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 
	    	1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1, 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1/Math.pow(10, 6), 
	    	1/Math.pow(10, 9), 1/Math.pow(10, 12), 1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1/Math.pow(10, 3), 
	    	1/Math.pow(10, 6), 1/Math.pow(10, 9), 1/Math.pow(10, 12)
	    	};
	    	break;
	    case 13:
	    	num = new double[] {1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 
	    	1*Math.pow(10, 15), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 6), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1, 
	    	1/Math.pow(10, 3), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 3), 1, 
	    	1/Math.pow(10, 3), 1/Math.pow(10, 6)
	    	};
	    	break;
	    case 14:
	    	num = new double[] {1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 
	    	1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 3), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1/Math.pow(10, 3), 1/Math.pow(10, 6), 
	    	1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1, 1/Math.pow(10, 3), 1/Math.pow(10, 6), 1/Math.pow(10, 9)
	    	};
	    	break;
	    case 15:
	    	num = new double[] {1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 
	    	1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1, 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1/Math.pow(10, 6), 
	    	1/Math.pow(10, 9), 1/Math.pow(10, 12), 1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1/Math.pow(10, 3), 
	    	1/Math.pow(10, 6), 1/Math.pow(10, 9), 1/Math.pow(10, 12)
	    	};
	    	break;
	    case 16:
	    	num = new double[] {1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 
	    	1*Math.pow(10, 15), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 6), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1, 
	    	1/Math.pow(10, 3), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 3), 1, 
	    	1/Math.pow(10, 3), 1/Math.pow(10, 6)
	    	};
	    	break;
	    case 17:
	    	num = new double[] {1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 1*Math.pow(10, 15), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 1*Math.pow(10, 15), 
			1*Math.pow(10, 18), 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 1*Math.pow(10, 9), 1*Math.pow(10, 3), 1*Math.pow(10, 6), 
			1*Math.pow(10, 9), 1*Math.pow(10, 3), 1, 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 6), 1*Math.pow(10, 3), 1, 
			1/Math.pow(10, 3) 
			};
	    	break;
	    case 18:
	    	num = new double[] {1*Math.pow(10, 9), 1*Math.pow(10, 12), 1*Math.pow(10, 15), 1*Math.pow(10, 18), 1*Math.pow(10, 12), 1*Math.pow(10, 15), 1*Math.pow(10, 18), 
	    	1*Math.pow(10, 21), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 1*Math.pow(10, 15), 1*Math.pow(10, 12), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 
	    	1*Math.pow(10, 12), 1*Math.pow(10, 6), 1*Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 1*Math.pow(10, 9),
	    	1*Math.pow(10, 6), 1*Math.pow(10, 3), 1
	    	};
	    	break;
	    case 19:
	    	num = new double[] {1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 1*Math.pow(10, 15), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 1*Math.pow(10, 15), 
			1*Math.pow(10, 18), 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 1*Math.pow(10, 9), 1*Math.pow(10, 3), 1*Math.pow(10, 6), 
			1*Math.pow(10, 9), 1*Math.pow(10, 3), 1, 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 6), 1*Math.pow(10, 3), 1, 
			1/Math.pow(10, 3) 
			};
	    	break;
	    case 20:
	    	num = new double[] {1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 
	    	1*Math.pow(10, 15), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 6), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1, 
	    	1/Math.pow(10, 3), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 3), 1, 
	    	1/Math.pow(10, 3), 1/Math.pow(10, 6)
	    	};
	    	break;
	    case 21:
	    	num = new double[] {1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 
	    	1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 3), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1/Math.pow(10, 3), 1/Math.pow(10, 6), 
	    	1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1, 1/Math.pow(10, 3), 1/Math.pow(10, 6), 1/Math.pow(10, 9)
	    	};
	    	break;
	    case 22:
	    	num = new double[] {1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 
	    	1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1, 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1/Math.pow(10, 6), 
	    	1/Math.pow(10, 9), 1/Math.pow(10, 12), 1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1/Math.pow(10, 3), 
	    	1/Math.pow(10, 6), 1/Math.pow(10, 9), 1/Math.pow(10, 12)
	    	};
	    	break;
	    case 23:
	    	num = new double[] {1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 
	    	1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 3), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1/Math.pow(10, 3), 1/Math.pow(10, 6), 
	    	1/Math.pow(10, 9), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1, 1/Math.pow(10, 3), 1/Math.pow(10, 6), 1/Math.pow(10, 9)
	    	};
	    	break;
	    case 24:
	    	num = new double[] {1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 
	    	1*Math.pow(10, 15), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 6), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1, 
	    	1/Math.pow(10, 3), 1/Math.pow(10, 6), 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 3), 1, 
	    	1/Math.pow(10, 3), 1/Math.pow(10, 6)
	    	};
	    	break;
	    case 25:
	    	num = new double[] {1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 1*Math.pow(10, 15), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 1*Math.pow(10, 15), 
			1*Math.pow(10, 18), 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 1*Math.pow(10, 9), 1*Math.pow(10, 3), 1*Math.pow(10, 6), 
			1*Math.pow(10, 9), 1*Math.pow(10, 3), 1, 1/Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 6), 1*Math.pow(10, 3), 1, 
			1/Math.pow(10, 3) 
			};
	    	break;
	    case 26:
	    	num = new double[] {1*Math.pow(10, 9), 1*Math.pow(10, 12), 1*Math.pow(10, 15), 1*Math.pow(10, 18), 1*Math.pow(10, 12), 1*Math.pow(10, 15), 1*Math.pow(10, 18), 
	    	1*Math.pow(10, 21), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 1*Math.pow(10, 15), 1*Math.pow(10, 12), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 
	    	1*Math.pow(10, 12), 1*Math.pow(10, 6), 1*Math.pow(10, 3), 1, 1*Math.pow(10, 3), 1*Math.pow(10, 6), 1*Math.pow(10, 9), 1*Math.pow(10, 12), 1*Math.pow(10, 9),
	    	1*Math.pow(10, 6), 1*Math.pow(10, 3), 1
	    	};
	    	break;
	    }
    	// The returned array is new on every call, so convert can't affect the rows used by later
    	// calls.
    	return num;
    }
    
    /**
     * Builds the result text from cnum and the current mode, records the use in the database, and
     * swaps the placeholder for the result box. Each caller parses the input into cnum before
     * calling this.
     */
    private void convert(){
    	// In favorites mode with only the "0"/"0" marker there is no pair to convert, so nothing
    	// is written to the database or shown.
    	if(infavs && f1.equals("0") && f2.equals("0")){
    		Toast.makeText(molar.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	StringBuilder builder = new StringBuilder();
    	// The source row is the favorite's source index in favorites mode, otherwise the selected
    	// pos.
    	double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
    	// Set from pos first and overwritten just below in favorites mode, so the label in the
    	// history event always matches the row used.
    	from_unit = units[pos];
    	if(infavs){
    		from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
    		if(prec){
    			// Favorite targets are to_units indices, so one is subtracted to reach the units
    			// label and divisor. For example, a stored target "1" reads units[0] and num[0].
    			// prec chooses between df formatting and Java's default double-to-string.
    			builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + df.format(cnum / num[Integer.parseInt(fav2.get(fav_pos))-1]) +"\n");
    		}else{
    	    	builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " +cnum / num[Integer.parseInt(fav2.get(fav_pos))-1] +"\n");
    		}
    	}else{
	    	if(prec){
	
		    	// Target index 0 ("All available units") writes one line per unit in units order.
		    	// Any other index writes a single line for units[pos1 - 1].
		    	if(pos1 == 0){
	    		for(int i=0;i<units.length;i++){
	    	    	builder.append(units[i] + ": " + df.format(cnum / num[i]) +"\n");	    		
	    		}
	    		}else{
	    		// With df "#,##0.##" and a result of 1234.5678, this line reads "1,234.57". Since
	    		// '#' digits are optional, 2.5 prints as "2.5" without trailing zeros.
	    		builder.append(units[pos1-1] + ": " + df.format(cnum / num[pos1-1]) +"\n");
	    		}
	
	
	    	}else{
		    	if(pos1 == 0){
		    		for(int i=0;i<units.length;i++){
		    	    	builder.append(units[i] + ": " +cnum / num[i] +"\n");   				
		    		}
		    	}else{
		    		builder.append(units[pos1-1] + ": " +cnum / num[pos1-1] +"\n");
		    	}
	    	}
    	}
		// The timestamp is in whole seconds, and the same value goes to both updateUsed and
		// createEvent.
		long timestamp = System.currentTimeMillis() / 1000;
		// ++usenum bumps the in-memory count before it is stored, so the field and the row stay
		// equal.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		// Saves the normal-mode pos and pos1 even when a favorite was converted, so the favorite's
		// units are not written here.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// Reads the converter's name to title the history event. The cursor is closed at once
		// because it is not managed like the one in onCreate.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The history text is the raw input as typed, such as "6/2", followed by the source label
		// and the same lines shown on screen.
		mDbHelper.createEvent(title, timestamp, first_edit.getText().toString() + " " + from_unit + " equals:\n" + builder.toString(), mRowId);
		// Hiding the placeholder makes the result box the visible element. The clear action and
		// mode switches reverse this.
		placeholder.setVisibility(View.GONE);
    	results.setText(builder.toString());
    	results.setVisibility(View.VISIBLE);
    }
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the conversion menu, then swaps three icons for their dark versions when the
		// dark theme preference is on, so they stay visible.
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
        
		 SharedPreferences pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	 		Boolean theme_pref = pref.getBoolean("theme_pref", false);
	 		 if(theme_pref){
	 				menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
	 				menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
	 				menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
	 		 }
		return super.onCreateOptionsMenu(menu);
    }
	
	/**
	 * Shows the saved pairs as a single-choice list. Picking one sets fav_pos and reconverts
	 * straight away if the field has text; a blank field here gives no toast.
	 */
	public void favunitOptions(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
        // favunits is read when the dialog is built, so it shows the pairs from the last rebuild
        // in the navigation callback or the fav_unit handler.
        builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	    	fav_pos = item;
    	    	favu.setText(favunits[fav_pos]);
    			dialog.cancel();
    			// Same parsing as the placeholder tap, so a new choice updates the visible result
    			// without a second tap.
    			if(! (first_edit.getText().toString().equals(""))){
					String s = first_edit.getText().toString();
				    boolean p = s.contains("/");
				    try {
				    if(p){
				    String[] parts = s.split("/");
				    if (parts.length == 0) {
				        throw new NumberFormatException();
				    }
				    Double[] deci = new Double[parts.length];
				    for(int z=0;z<parts.length;z++){
				    deci[z]=Double.parseDouble(parts[z]);
				    if(z==0){
				    cnum = deci[z];
				    }else{
					cnum = cnum / deci[z];
				    }
				    }
				    }else{					    
				    cnum = Double.parseDouble(first_edit.getText().toString());
				    }
				    } catch (NumberFormatException e) {
				    	Toast.makeText(molar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	 * Lets the user choose the target from to_units, including index 0 to list all units, then
	 * reconverts if there is input.
	 */
	public void tounitOptions(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
        builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	    	// Stores the to_units index as is. convert subtracts one for a single unit and
    	    	// treats 0 as "all".
    	    	pos1 = item;
    	    	to_unit.setText(to_units[pos1]);
    			dialog.cancel();
    			if(! (first_edit.getText().toString().equals(""))){
					String s = first_edit.getText().toString();
	   			    boolean p = s.contains("/");
				    try {
				    if(p){
				    String[] parts = s.split("/");
				    if (parts.length == 0) {
				        throw new NumberFormatException();
				    }
				    Double[] deci = new Double[parts.length];
				    for(int z=0;z<parts.length;z++){
				    deci[z]=Double.parseDouble(parts[z]);
				    if(z==0){
				    cnum = deci[z];
				    }else{
					cnum = cnum / deci[z];
				    }
				    }
				    }else{				   
				    cnum = Double.parseDouble(first_edit.getText().toString());
				    }
				    } catch (NumberFormatException e) {
				    	Toast.makeText(molar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
     * Lets the user choose the source unit from units, updating pos and its label, then reconverts
     * if there is input.
     */
    public void unitOptions(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
        builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	    	// from_unit is updated here too, so the share text uses the new label even before
    	    	// the next conversion.
    	    	pos = item;
    	    	from_unit = units[pos];
    	    	unit_text.setText(from_unit);
    			dialog.cancel();
    			if(! (first_edit.getText().toString().equals(""))){
					String s = first_edit.getText().toString();
	   			    boolean p = s.contains("/");
				    try {
				    if(p){
				    String[] parts = s.split("/");
				    if (parts.length == 0) {
				        throw new NumberFormatException();
				    }
				    Double[] deci = new Double[parts.length];
				    for(int z=0;z<parts.length;z++){
				    deci[z]=Double.parseDouble(parts[z]);
				    if(z==0){
				    cnum = deci[z];
				    }else{
					cnum = cnum / deci[z];
				    }
				    }
				    }else{				    
				    cnum = Double.parseDouble(first_edit.getText().toString());
				    }
				    } catch (NumberFormatException e) {
				    	Toast.makeText(molar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
     * Chooses result formatting. Item 0 turns df off, and the other items build a DecimalFormat
     * with that many optional fraction digits.
     */
    public void precisionOptions(){
    	// Each label's position is the item index tested below. "15", "20" and "50 decimal points"
    	// map to items 10, 11 and 12, so the labels and patterns must stay in step if the list
    	// changes.
    	final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", 
    			"7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
    	
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	    	precision_text.setText(items[item]);
    	    	// Item 0 only clears prec and leaves df as it was. The share action still formats
    	    	// cnum with that last df.
    	    	if(item == 0){
    	    		prec = false;
    	    	}
    	    	if(item == 1){
    	    		prec = true;
    	    		// Each '#' after the point allows one fraction digit, and the grouping pattern
    	    		// adds thousands separators. For example, 0.123456 with "#,##0.###" gives
    	    		// "0.123".
    	    		df = new DecimalFormat("#,##0.##");
    	    	}
    	    	if(item == 2){
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.###");
    	    	}
    	    	if(item == 3){
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.####");
    	    	}
    	    	if(item == 4){
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.#####");
    	    	}
    	    	if(item == 5){
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.######");
    	    	}
    	    	if(item == 6){
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.#######");
    	    	}
    	    	if(item == 7){
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.########");
    	    	}
    	    	if(item == 8){
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.#########");
    	    	}
    	    	if(item == 9){
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.##########");
    	    	}
       	    	if(item == 10){
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.###############");
    	    	}
       	    	if(item == 11){
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.####################");
    	    	}
       	    	if(item == 12){
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.##################################################");
    	    	}
    	    	// After a new format is chosen, a non-empty input is converted again so the shown
    	    	// result uses it.
    	    	dialog.cancel();
    	    	if(! (first_edit.getText().toString().equals(""))){
					String s = first_edit.getText().toString();
	   			    boolean p = s.contains("/");
				    try {
				    if(p){
				    String[] parts = s.split("/");
				    if (parts.length == 0) {
				        throw new NumberFormatException();
				    }
				    Double[] deci = new Double[parts.length];
				    for(int z=0;z<parts.length;z++){
				    deci[z]=Double.parseDouble(parts[z]);
				    if(z==0){
				    cnum = deci[z];
				    }else{
					cnum = cnum / deci[z];
				    }
				    }
				    }else{				    
				    cnum = Double.parseDouble(first_edit.getText().toString());
				    }
				    } catch (NumberFormatException e) {
				    	Toast.makeText(molar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
    	// Menu items are told apart by resource id. Any other item returns false so the base class
    	// can handle it.
    	switch (item.getItemId()) {
        case R.id.menu_fav:
        	// Toggles the converter's own favorite flag in the row. This is separate from the
        	// favorite unit pairs kept in f1/f2.
        	if(isFavorite == 0){
        		mDbHelper.updateFav(mRowId, 1);
        		isFavorite = 1;
        		Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
	        }else{
	        	mDbHelper.updateFav(mRowId, 0);
        		isFavorite = 0;
        		Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
	        }
            return true;
        case R.id.menu_share:
        	Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
            // The shared text starts with cnum formatted by df, even when prec is off, then the
            // shown result. For example, cnum 5 with df "#,##0.##" gives "5 mol/liter (mol/L) ="
            // followed by the result lines.
            intent.putExtra(android.content.Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit + " =" + "\n" + results.getText().toString());
            startActivity(Intent.createChooser(intent, "Share..."));
            return true;
        // Clears the input and result and shows the placeholder again. No database state changes.
        case R.id.menu_clear:
        	first_edit.setText("");
        	results.setText("");
			results.setVisibility(View.GONE);
        	placeholder.setVisibility(View.VISIBLE);
        	return true;
        // Reruns the conversion with the current settings. In favorites mode it first checks the
        // label for the no-favorites placeholder.
        case R.id.menu_refresh:
        	if(infavs){
        		if(favu.getText().toString().equals("No favorites")){
    	        	Toast toast = Toast.makeText(molar.this, "No favorite units to convert", Toast.LENGTH_SHORT);
    	        	toast.show();
        		}else{
            		if(! (first_edit.getText().toString().equals(""))){
    					String s = first_edit.getText().toString();
    				    boolean p = s.contains("/");
    				    try {
    				    if(p){
    				    String[] parts = s.split("/");
    				    if (parts.length == 0) {
    				        throw new NumberFormatException();
    				    }
    				    Double[] deci = new Double[parts.length];
    				    for(int z=0;z<parts.length;z++){
    				    deci[z]=Double.parseDouble(parts[z]);
    				    if(z==0){
    				    cnum = deci[z];
    				    }else{
    					cnum = cnum / deci[z];
    				    }
    				    }
    				    }else{					    
    				    cnum = Double.parseDouble(first_edit.getText().toString());
    				    }
    					// Here convert is inside the try, so a NumberFormatException thrown while
    					// it parses a favorite index shows the same toast as bad input.
    					convert();
    				    } catch (NumberFormatException e) {
    				    	Toast.makeText(molar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    				    }
    				}else{
    					Toast toast = Toast.makeText(molar.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
    					toast.show();
    				}
        		}
        	}else{	
        		if(! (first_edit.getText().toString().equals(""))){
					String s = first_edit.getText().toString();
				    boolean p = s.contains("/");
				    try {
				    if(p){
				    String[] parts = s.split("/");
				    if (parts.length == 0) {
				        throw new NumberFormatException();
				    }
				    Double[] deci = new Double[parts.length];
				    for(int z=0;z<parts.length;z++){
				    deci[z]=Double.parseDouble(parts[z]);
				    if(z==0){
				    cnum = deci[z];
				    }else{
					cnum = cnum / deci[z];
				    }
				    }
				    }else{					    
				    cnum = Double.parseDouble(first_edit.getText().toString());
				    }
					convert();
				    } catch (NumberFormatException e) {
				    	Toast.makeText(molar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				    }
				}else{
					Toast toast = Toast.makeText(molar.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
					toast.show();
				}
        	}
        	// The keyboard is hidden on every refresh, whether or not the conversion ran.
        	InputMethodManager imm = (InputMethodManager)getSystemService(
      		      Context.INPUT_METHOD_SERVICE);
 			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        	return true;    	
	        // Adds or removes a favorite unit pair, depending on the mode.
	        case R.id.fav_unit:
	        	// In favorites mode this removes the pair at fav_pos, which the picker set. With
	        	// only the marker present, "Nothing to remove" is shown.
	        	if(infavs){
	        		if(!(f1.equals("0")) || !(f2.equals("0"))){
	        			fav1.remove(fav_pos);
	        			fav2.remove(fav_pos);
	        			
	        			// Removing the last pair empties both lists, so the "0"/"0" marker is put
	        			// back to keep the stored strings non-empty.
	        			if(fav1.size() == 0 && fav2.size() == 0){
	        				fav1.add("0");
	        				fav2.add("0");
	        			}
	        			// Rejoins the lists with single spaces and trims the trailing one. For
	        			// example, removing index 0 from "3 2" / "5 7" stores "2" / "7".
	        			StringBuilder builder = new StringBuilder();
	    				StringBuilder builder1 = new StringBuilder();
	        			for(int i=0;i<fav1.size();i++){
	        				builder.append(fav1.get(i) + " ");
	        				builder1.append(fav2.get(i) + " ");
	        			}
	        			f1 = builder.toString().trim();
	        			f2 = builder1.toString().trim();
	        			
	        			// favunits is resized before the save. It is filled only when real pairs
	        			// remain, which the next check decides.
	        			favunits = new String[fav1.size()];
	        			mDbHelper.updateFavUnits(mRowId, f1, f2);
	        			// The marker check is repeated after the edit. This chooses between
	        			// listing the remaining pairs and showing the placeholder text that the
	        			// favu click handler tests for.
	        			if(!(f1.equals("0")) || !(f2.equals("0"))){      			
	        			for(int i=0;i<fav1.size();i++){
	        				favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
	        			}
	        			fav_pos = 0;
	    				favu.setText(favunits[fav_pos]);
        				}else{
        					favu.setText("No favorites");
        				}
	        			Toast.makeText(this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
	        		}else{
						Toast toast = Toast.makeText(molar.this, "Nothing to remove", Toast.LENGTH_SHORT);
						toast.show();
	        		}
	        	}else{
				
		    		// Target 0 means all units, which can't form a single pair, so adding is
		    		// refused. This is what keeps every stored target at 1 or more.
		    		if(pos1 == 0){
						Toast toast = Toast.makeText(molar.this, "For individual unit use only", Toast.LENGTH_SHORT);
						toast.show();
					}else{
				// With only the marker present, the first pair overwrites index 0 instead of being
				// appended, so the marker never stays alongside a real pair.
				if((f1.equals("0")) && (f2.equals("0"))){
					fav1.set(0,Integer.toString(pos));
					fav2.set(0,Integer.toString(pos1));
				
				StringBuilder builder = new StringBuilder();
				StringBuilder builder1 = new StringBuilder();
				for(int i=0;i<fav1.size();i++){
					builder.append(fav1.get(i) + " ");
					builder1.append(fav2.get(i) + " ");
				}
				f1 = builder.toString().trim();
				f2 = builder1.toString().trim();
				mDbHelper.updateFavUnits(mRowId, f1, f2);
				favunits = new String[fav1.size()];
				for(int i=0;i<fav1.size();i++){
					favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
				}
				favu.setText(favunits[0]);
				}else{
					
				// Appends the current pos/pos1 pair. The same pair can be added more than once,
				// since nothing checks for an existing entry. For example, "3"/"5" plus (2,7)
				// becomes "3 2"/"5 7".
				fav1.add(Integer.toString(pos));
				fav2.add(Integer.toString(pos1));
				
				StringBuilder builder = new StringBuilder();
				StringBuilder builder1 = new StringBuilder();
				for(int i=0;i<fav1.size();i++){
					builder.append(fav1.get(i) + " ");
					builder1.append(fav2.get(i) + " ");
				}
				f1 = builder.toString().trim();
				f2 = builder1.toString().trim();
				mDbHelper.updateFavUnits(mRowId, f1, f2);
				favunits = new String[fav1.size()];
				for(int i=0;i<fav1.size();i++){
					favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
				}
				// The label shows the first pair after an add, but fav_pos keeps its old value
				// until favorites mode is entered again.
				favu.setText(favunits[0]);
				}
		    	Toast.makeText(this, "Added to favorite units", Toast.LENGTH_SHORT).show();
		    }
	        }
	        	// The keyboard is hidden for every add or remove outcome, just before the item is
	        	// reported as handled.
	        	InputMethodManager imm2 = (InputMethodManager)getSystemService(
              		      Context.INPUT_METHOD_SERVICE);
         			imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        return true;
	       
        }
    	return false;
    }

    @Override
    protected void onDestroy() {
        mDbHelper.close();
        super.onDestroy();
    }
}
