/*
 * Runs a converter screen for surface current density. A typed value, either a plain number or a
 * chain of divisions, is converted from one of 26 units into one chosen unit or into all of them,
 * and the result is shown, logged and can be shared. onCreate loads the row named by the intent's
 * "id" extra through listDB and restores the saved positions, the use count and the favorite unit
 * pairs, then wires each label and menu item to a handler. The unit, precision, favorite, refresh
 * and convert-button handlers parse the input into cnum and call convert. convert reads the shared
 * fields pos, pos1, prec, df, infavs and fav_pos, so they must be set before it runs, and it
 * writes usage, positions and a history event back to the database.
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

public class surface_current extends SherlockActivity {
    
	static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    private TextView date_view;
    private TextView first_text;
    private TextView second_text;
    private TextView third_text;
    private EditText first_edit;
    private EditText second_edit;
    private EditText third_edit;
    private TextView value_text;
    private TextView unit_text;
    private TextView precision_text;
    private TextView to_unit;
    private EditText results;
    private TextView placeholder;
    private TextView favu;
    private TextView undo_button;
    private TableLayout tlayout; 
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    ArrayList<Long> myArr = new ArrayList<Long>();
    /**
     * Deck-level favorite flag read from the row's "fav" column; menu_fav toggles it between 0 and
     * 1 and writes it back through updateFav.
     */
    private long isFavorite = 0;
    private listDB mDbHelper;
    private long mRowId;
    /**
     * Use count loaded from "used_num"; convert pre-increments it before each save, so the stored
     * count grows by one per completed conversion.
     */
    private long usenum;
    private String use_name;
    /**
     * Favorite unit pairs as space-separated index lists: f1 holds source indexes into units and
     * f2 target indexes into to_units, matched by position. The pair "0" and "0" marks an empty
     * list. A real pair never has target 0, because adding one is refused while pos1 is 0, so a
     * favorite whose source is units[0] still reads as present.
     */
    private String f1, f2;
    /**
     * Shared preferences file holding the "theme_pref" boolean that picks the dark layout and
     * icons.
     */
    private String PREF_FILE_NAME = "PrefFile";
    private Menu menu;
    /**
     * Formatter used when prec is true, and always for the value in share text. "#,##0.##" keeps
     * at most two decimals with grouping, so 12345.678 prints as 12,345.68 in an English locale.
     */
    private DecimalFormat df = new DecimalFormat("#,##0.##");
    /**
     * When false, result lines use the raw double's string form instead of df.
     */
    private boolean prec = false;
    /**
     * Parsed input value, set by each handler just before convert is called.
     */
    private double cnum;
    /**
     * Source units, 26 entries; each index here must match the column order of every getNums row
     * and the case order of its switch.
     */
    String[] units = {"ampere/square meter (A/m2)","ampere/square kilometer","ampere/square decimeter",
    		"ampere/square centimeter","ampere/square millimeter","ampere/square micrometer","ampere/square nanometer",
    		"kiloampere/square meter","kiloampere/square decimeter","kiloampere/square centimeter",
    		"kiloampere/square millimeter","kiloampere/square micrometer","kiloampere/square nanometer",
    		"milliampere/square meter","microapmere/square meter","megaampere/square meter","biot/square meter (Bi/m2)",
    		"abampere/square meter","statampere/square micrometer","statampere/square nanometer",
    		"kiloampere/square yard","kiloampere/square foot","kiloampere/square inch","ampere/square yard (A/yd2)",
    		"ampere/square foot (A/ft2)","ampere/square inch (A/in2)"};
    /**
     * Index into units of the current source unit, restored from the row's "from_unit" column.
     */
    private int pos = 0;
    /**
     * Target choices: entry 0 means every unit and entry k is units[k-1], which is why convert
     * subtracts one from pos1 and from favorite targets.
     */
    String[] to_units = {"All available units","ampere/square meter (A/m2)","ampere/square kilometer",
    		"ampere/square decimeter","ampere/square centimeter","ampere/square millimeter","ampere/square micrometer",
    		"ampere/square nanometer","kiloampere/square meter","kiloampere/square decimeter",
    		"kiloampere/square centimeter","kiloampere/square millimeter","kiloampere/square micrometer",
    		"kiloampere/square nanometer","milliampere/square meter","microapmere/square meter","megaampere/square meter",
    		"biot/square meter (Bi/m2)","abampere/square meter","statampere/square micrometer",
    		"statampere/square nanometer","kiloampere/square yard","kiloampere/square foot","kiloampere/square inch",
    		"ampere/square yard (A/yd2)","ampere/square foot (A/ft2)","ampere/square inch (A/in2)"};
    /**
     * Index into to_units, restored from "to_unit"; 0 lists all units.
     */
    private int pos1 = 0;
    /**
     * Label of the source unit used in history events and share text; convert refreshes it from
     * pos or from the favorite's source.
     */
    private CharSequence from_unit = units[0];
    /**
     * Index of the selected favorite pair, shared by fav1, fav2 and favunits.
     */
    private int fav_pos = 0;
    /**
     * fav1 and fav2 are the split forms of f1 and f2 and are kept the same length. Splitting "0"
     * gives a one-element list, which the add branch overwrites in place.
     */
    ArrayList<String> fav1 = new ArrayList<String>();
    ArrayList<String> fav2 = new ArrayList<String>();
    /**
     * True while the favorites navigation item is active; convert then takes its units from the
     * selected pair instead of pos and pos1.
     */
    private boolean infavs = false;
    String curr;
    /**
     * Dialog labels for favorite pairs, rebuilt as "source -> target" whenever the list changes.
     */
    String[] favunits = {"No favorites"};  
    
    /**
     * Sets the theme before super.onCreate and setContentView so the inflated layout uses it, then
     * binds views, loads the converter row and installs every listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The preference defaults to false, which gives the light layout and the theme declared
        // for the activity.
        Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
        if (theme_pref){
        	// With the dark preference, devices at or below Froyo get the light theme with a dark
        	// action bar and newer ones get the dark Sherlock theme.
        	if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
				}
				else {
				setTheme(R.style.Theme_Sherlock);
				}
        }
        super.onCreate(savedInstanceState);
        if (theme_pref) {
        	setContentView(R.layout.layout_dark);
        } else {
        	setContentView(R.layout.layout);
        }
        
        TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
        TableRow cto = (TableRow) findViewById(R.id.TableRow03);
        TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
        favu = (TextView) findViewById(R.id.TextView07);
        ActionBar actionBar = getSupportActionBar();
        // List navigation puts the opt_menu spinner in the action bar in place of the title; its
        // callback switches between normal and favorites mode.
        actionBar.setNavigationMode(com.actionbarsherlock.app.ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setDisplayShowTitleEnabled(false);
        first_text = (TextView) findViewById(R.id.Question_text);
        third_text = (TextView) findViewById(R.id.upcoming);
        value_text = (TextView) findViewById(R.id.image_text);
        unit_text = (TextView) findViewById(R.id.TextView02);
        unit_text.setText(this.units[this.pos]);
        precision_text = (TextView) findViewById(R.id.TextView03);
        to_unit = (TextView) findViewById(R.id.TextView05);
        to_unit.setText(this.to_units[this.pos1]);
        placeholder = (TextView) findViewById(R.id.image_placeholder);
        first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		mDbHelper = new listDB(this);
	    mDbHelper.open();
	    // The launching intent must carry extras holding the row "id".
	    mRowId = getIntent().getExtras().getLong("id");
	    // The cursor is read without moving it, so fetchDeck has to return it already on the row;
	    // startManagingCursor ties its lifetime to the activity.
	    Cursor nCursor = mDbHelper.fetchDeck(mRowId);
	    startManagingCursor(nCursor);
	    // Column names must match listDB's schema, since getColumnIndexOrThrow throws
	    // IllegalArgumentException for a missing one.
	    isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
	    this.usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
	    this.use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
	    pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
	    pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
	    unit_text.setText(this.units[this.pos]);
	    precision_text.setText("No formatting");
	    this.f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
	    this.f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		// Splitting on single spaces rebuilds the pair lists; f1 and f2 must hold the same count
		// so that index i pairs them.
		fav1 = new ArrayList<String>(Arrays.asList((f1).split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList((f2).split(" ")));
		
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(
				this,
                R.array.opt_menu,
                android.R.layout.simple_spinner_dropdown_item);

		// Position 0 shows the from and to rows for normal conversion, and position 1 shows the
		// favorite row. Both clear the input and the results, so a result never stays on screen
		// after the mode changes.
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
		    String[] items = getResources().getStringArray(R.array.opt_menu);
		    @Override
		    public boolean onNavigationItemSelected(int position, long id) {
		    	switch(position) {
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
			        	// Labels are built only when the sentinel pair is absent, and fav_pos
			        	// resets to 0 to match the label shown. Stored indexes are parsed and used
			        	// directly, so they must fit units and to_units.
			        	if (!f1.equals("0") || !f2.equals("0")) {
		            	favunits = new String[fav1.size()];
		            	for (int i=0;i<fav1.size();i++){
		            		// Each label reads its source from units and its target from to_units,
		            		// so target indexes need no offset here.
		            		favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
		            	}
		            	fav_pos = 0;
		            	favu.setText(favunits[0]);
			        	} else {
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
		
		actionBar.setListNavigationCallbacks(adapter, callback);
		
	    // Tapping the favorite label opens the chooser, or shows a hint and hides the keyboard
	    // when it reads "No favorites"; the check goes by the label text, not by f1 and f2.
	    favu.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	if (favu.getText().toString().equals("No favorites")) {
	        		Toast.makeText(surface_current.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
	        		InputMethodManager imm = (InputMethodManager)getSystemService(
		        		      Context.INPUT_METHOD_SERVICE);
		        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        	} else {
	        		favunitOptions();	
	        	}
	        }
	    });
	    to_unit.setText(to_units[pos1]);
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
		// The placeholder doubles as the convert button: empty input gets a message, otherwise the
		// value is parsed and convert replaces the placeholder with the results.
		placeholder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					// Input such as "3/4/2" is divided left to right: 3 / 4 / 2 = 0.375. split
					// drops trailing empty parts, so "6/" reads as 6. An empty or non-numeric
					// part, as in "/2", shows a message instead. A "0"
					// divisor gives Infinity.
					try {
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						// Input made only of slashes splits into no parts and is reported as an
						// invalid number.
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0;i<parts.length;i++){
							// Each part goes through Double.parseDouble, so forms such as "1e3"
							// and surrounding spaces are accepted.
							deci[i] = Double.parseDouble(parts[i]);
							if (i==0){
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
						Toast.makeText(surface_current.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					// The keyboard is hidden whether parsing succeeded or not.
					InputMethodManager imm = (InputMethodManager) surface_current.this.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					Toast.makeText(surface_current.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}
		});
    }
    
    // Conversion factors of every unit relative to the given source unit
    private double[] getNums(int unit){
    	// Every row has 26 entries in units order. A unit outside 0 to 25 matches no case and gets
    	// this zero-filled array back.
    	double[] num = new double[units.length];
    	switch (unit) {
    	// Row u holds at index i the size of one units[i] expressed in unit u, and convert divides
    	// by it. From ampere/square meter (row 0), 5 / num[7] = 5 / 1000.0 = 0.005
    	// kiloampere/square meter, and 5 / num[1] = 5 / 1e-06 = 5,000,000 ampere/square kilometer.
    	// Each row has 1.0 at its own index, so a unit converted to itself is unchanged.
    	case 0:
    		num = new double[] {1.0,1e-06,100.0,10000.0,1E06,1E12,1E18,1000.0,100000.0,1E07,1E09,1E15,1E21,0.001,1e-06,1E06,10.0,10.0,333.56404846686,3.3333333333333E08,1195.9900463011,10763.91041671,1.5500031000062E06,1.1959900463011,10.76391041671,1550.0031000062}; break;
    	case 1:
    		num = new double[] {1E06,1.0,1E08,1E10,1E12,1E18,1E24,1E09,1E11,1E13,1E15,1E21,1E27,1000.0,1.0,1E12,1E07,1E07,3.3356404846686E08,3.3333333333333E14,1.1959900463011E09,1.076391041671E10,1.5500031000062E12,1.1959900463011E06,1.076391041671E07,1.5500031000062E09}; break;
    	case 2:
    		num = new double[] {0.01,1e-08,1.0,100.0,10000.0,1E10,1E16,10.0,1000.0,100000.0,1E07,1E13,1E19,1e-05,1e-08,10000.0,0.1,0.1,3.3356404846686,3.3333333333333E06,11.959900463011,107.6391041671,15500.031000062,0.011959900463011,0.1076391041671,15.500031000062}; break;
    	case 3:
    		num = new double[] {0.0001,1e-10,0.01,1.0,100.0,1E08,1E14,0.1,10.0,1000.0,100000.0,1E11,1E17,1e-07,1e-10,100.0,0.001,0.001,0.033356404846686,33333.333333333,0.11959900463011,1.076391041671,155.00031000062,0.00011959900463011,0.001076391041671,0.15500031000062}; break;
    	case 4:
    		num = new double[] {1e-06,1e-12,0.0001,0.01,1.0,1E06,1E12,0.001,0.1,10.0,1000.0,1E09,1E15,1e-09,1e-12,1.0,1e-05,1e-05,0.00033356404846686,333.33333333333,0.0011959900463011,0.01076391041671,1.5500031000062,1.1959900463011e-06,1.076391041671e-05,0.0015500031000062}; break;
    	case 5:
    		num = new double[] {1e-12,1e-18,1e-10,1e-08,1e-06,1.0,1E06,1e-09,1e-07,1e-05,0.001,1000.0,1E09,1e-15,1e-18,1e-06,1e-11,1e-11,3.3356404846686e-10,0.00033333333333333,1.1959900463011e-09,1.076391041671e-08,1.5500031000062e-06,1.1959900463011e-12,1.076391041671e-11,1.5500031000062e-09}; break;
    	case 6:
    		num = new double[] {1e-18,1e-24,1e-16,1e-14,1e-12,1e-06,1.0,1e-15,1e-13,1e-11,1e-09,0.001,1000.0,1e-21,1e-24,1e-12,1e-17,1e-17,3.3356404846686e-16,3.3333333333333e-10,1.1959900463011e-15,1.076391041671e-14,1.5500031000062e-12,1.1959900463011e-18,1.076391041671e-17,1.5500031000062e-15}; break;
    	case 7:
    		num = new double[] {0.001,1e-09,0.1,10.0,1000.0,1E09,1E15,1.0,100.0,10000.0,1E06,1E12,1E18,1e-06,1e-09,1000.0,0.01,0.01,0.33356404846686,333333.33333333,1.1959900463011,10.76391041671,1550.0031000062,0.0011959900463011,0.01076391041671,1.5500031000062}; break;
    	case 8:
    		num = new double[] {1e-05,1e-11,0.001,0.1,10.0,1E07,1E13,0.01,1.0,100.0,10000.0,1E10,1E16,1e-08,1e-11,10.0,0.0001,0.0001,0.0033356404846686,3333.3333333333,0.011959900463011,0.1076391041671,15.500031000062,1.1959900463011e-05,0.0001076391041671,0.015500031000062}; break;
    	case 9:
    		num = new double[] {1e-07,1e-13,1e-05,0.001,0.1,100000.0,1E11,0.0001,0.01,1.0,100.0,1E08,1E14,1e-10,1e-13,0.1,1e-06,1e-06,3.3356404846686e-05,33.333333333333,0.00011959900463011,0.001076391041671,0.15500031000062,1.1959900463011e-07,1.076391041671e-06,0.00015500031000062}; break;
    	case 10:
    		num = new double[] {1e-09,1e-15,1e-07,1e-05,0.001,1000.0,1E09,1e-06,0.0001,0.01,1.0,1E06,1E12,1e-12,1e-15,0.001,1e-08,1e-08,3.3356404846686e-07,0.33333333333333,1.1959900463011e-06,1.076391041671e-05,0.0015500031000062,1.1959900463011e-09,1.076391041671e-08,1.5500031000062e-06}; break;
    	case 11:
    		num = new double[] {1e-15,1e-21,1e-13,1e-11,1e-09,0.001,1000.0,1e-12,1e-10,1e-08,1e-06,1.0,1E06,1e-18,1e-21,1e-09,1e-14,1e-14,3.3356404846686e-13,3.3333333333333e-07,1.1959900463011e-12,1.076391041671e-11,1.5500031000062e-09,1.1959900463011e-15,1.076391041671e-14,1.5500031000062e-12}; break;
    	case 12:
    		num = new double[] {1e-21,1e-27,1e-19,1e-17,1e-15,1e-09,0.001,1e-18,1e-16,1e-14,1e-12,1e-06,1.0,1e-24,1e-27,1e-15,1e-20,1e-20,3.3356404846686e-19,3.3333333333333e-13,1.1959900463011e-18,1.076391041671e-17,1.5500031000062e-15,1.1959900463011e-21,1.076391041671e-20,1.5500031000062e-18}; break;
    	case 13:
    		num = new double[] {1000.0,0.001,100000.0,1E07,1E09,1E15,1E21,1E06,1E08,1E10,1E12,1E18,1E24,1.0,0.001,1E09,10000.0,10000.0,333564.04846686,3.3333333333333E11,1.1959900463011E06,1.076391041671E07,1.5500031000062E09,1195.9900463011,10763.91041671,1.5500031000062E06}; break;
    	case 14:
    		num = new double[] {1E06,1.0,1E08,1E10,1E12,1E18,1E24,1E09,1E11,1E13,1E15,1E21,1E27,1000.0,1.0,1E12,1E07,1E07,3.3356404846686E08,3.3333333333333E14,1.1959900463011E09,1.076391041671E10,1.5500031000062E12,1.1959900463011E06,1.076391041671E07,1.5500031000062E09}; break;
    	case 15:
    		num = new double[] {1e-06,1e-12,0.0001,0.01,1.0,1E06,1E12,0.001,0.1,10.0,1000.0,1E09,1E15,1e-09,1e-12,1.0,1e-05,1e-05,0.00033356404846686,333.33333333333,0.0011959900463011,0.01076391041671,1.5500031000062,1.1959900463011e-06,1.076391041671e-05,0.0015500031000062}; break;
    	case 16:
    		// Rows 16 and 17 are identical, as are rows 1 and 14 and rows 4 and 15, so those
    		// source units give the same results.
    		num = new double[] {0.1,1e-07,10.0,1000.0,100000.0,1E11,1E17,100.0,10000.0,1E06,1E08,1E14,1E20,0.0001,1e-07,100000.0,1.0,1.0,33.356404846686,3.3333333333333E07,119.59900463011,1076.391041671,155000.31000062,0.11959900463011,1.076391041671,155.00031000062}; break;
    	case 17:
    		num = new double[] {0.1,1e-07,10.0,1000.0,100000.0,1E11,1E17,100.0,10000.0,1E06,1E08,1E14,1E20,0.0001,1e-07,100000.0,1.0,1.0,33.356404846686,3.3333333333333E07,119.59900463011,1076.391041671,155000.31000062,0.11959900463011,1.076391041671,155.00031000062}; break;
    	case 18:
    		num = new double[] {0.002997925,2.997925e-09,0.2997925,29.97925,2997.925,2.997925E09,2.997925E15,2.997925,299.7925,29979.25,2.997925E06,2.997925E12,2.997925E18,2.997925e-06,2.997925e-09,2997.925,0.02997925,0.02997925,1.0,999308.33333333,3.5854884595572,32.269396136014,4646.7930435861,0.0035854884595572,0.032269396136014,4.6467930435861}; break;
    	case 19:
    		num = new double[] {3e-09,3e-15,3e-07,3e-05,0.003,3000.0,3E09,3e-06,0.0003,0.03,3.0,3E06,3E12,3e-12,3e-15,0.003,3e-08,3e-08,1.0006921454006e-06,1.0,3.5879701389032e-06,3.2291731250129e-05,0.0046500093000186,3.5879701389032e-09,3.2291731250129e-08,4.6500093000186e-06}; break;
    	case 20:
    		num = new double[] {0.00083612736,8.3612736e-10,0.083612736,8.3612736,836.12736,8.3612736E08,8.3612736E14,0.83612736,83.612736,8361.2736,836127.36,8.3612736E11,8.3612736E17,8.3612736e-07,8.3612736e-10,836.12736,0.0083612736,0.0083612736,0.2789020272355,278709.12,1.0,9.0,1296.0,0.001,0.009,1.296}; break;
    	case 21:
    		num = new double[] {9.290304e-05,9.290304e-11,0.009290304,0.9290304,92.90304,9.290304E07,9.290304E13,0.09290304,9.290304,929.0304,92903.04,9.290304E10,9.290304E16,9.290304e-08,9.290304e-11,92.90304,0.0009290304,0.0009290304,0.030989114137278,30967.68,0.11111111111111,1.0,144.0,0.00011111111111111,0.001,0.144}; break;
    	case 22:
    		num = new double[] {6.4516e-07,6.4516e-13,6.4516e-05,0.0064516,0.64516,645160.0,6.4516E11,0.00064516,0.064516,6.4516,645.16,6.4516E08,6.4516E14,6.4516e-10,6.4516e-13,0.64516,6.4516e-06,6.4516e-06,0.00021520218150888,215.05333333333,0.0007716049382716,0.0069444444444444,1.0,7.716049382716e-07,6.9444444444444e-06,0.001}; break;
    	case 23:
    		num = new double[] {0.83612736,8.3612736e-07,83.612736,8361.2736,836127.36,8.3612736E11,8.3612736E17,836.12736,83612.736,8.3612736E06,8.3612736E08,8.3612736E14,8.3612736E20,0.00083612736,8.3612736e-07,836127.36,8.3612736,8.3612736,278.9020272355,2.7870912E08,1000.0,9000.0,1.296E06,1.0,9.0,1296.0}; break;
    	case 24:
    		num = new double[] {0.09290304,9.290304e-08,9.290304,929.0304,92903.04,9.290304E10,9.290304E16,92.90304,9290.304,929030.4,9.290304E07,9.290304E13,9.290304E19,9.290304e-05,9.290304e-08,92903.04,0.9290304,0.9290304,30.989114137278,3.096768E07,111.11111111111,1000.0,144000.0,0.11111111111111,1.0,144.0}; break;
    	case 25:
    		num = new double[] {0.00064516,6.4516e-10,0.064516,6.4516,645.16,6.4516E08,6.4516E14,0.64516,64.516,6451.6,645160.0,6.4516E11,6.4516E17,6.4516e-07,6.4516e-10,645.16,0.0064516,0.0064516,0.21520218150888,215053.33333333,0.7716049382716,6.9444444444444,1000.0,0.0007716049382716,0.0069444444444444,1.0}; break;
    	}
    	return num;
    }
    
    /**
     * Builds the result text from cnum, records the use and a history event, then swaps the
     * placeholder for the results view; callers must set cnum first.
     */
    private void convert() {
    	// In favorites mode the "0"/"0" sentinel means there is no pair to convert, and nothing is
    	// saved.
    	if (infavs && f1.equals("0") && f2.equals("0")) {
    		Toast.makeText(surface_current.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
    		return;
    	}

    	StringBuilder builder = new StringBuilder();
        // a favorite converts from its own saved source unit
        double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
	    // from_unit is labelled from pos here and overridden below for a favorite, so history and
	    // share text name the unit actually converted from.
	    from_unit = units[pos];

			if (infavs) {
				from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
				if (prec) {
					// Favorite targets are to_units indexes of 1 or more, hence the minus one into
					// units and num; a stored target 8 prints units[7] with cnum / num[7].
					builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+": "+(df.format(cnum / (num[Integer.parseInt(fav2.get(fav_pos))-1])))+"\n");
				} else {
				builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+": "+(cnum / (num[Integer.parseInt(fav2.get(fav_pos))-1]))+"\n");
				}
			}else if (prec) {
					// Target 0 prints one line per unit in units order, 26 lines in all.
					if (pos1 == 0){
					for (int i=0;i<units.length;i++) {
						builder.append(units[i]+": "+(df.format(cnum / (num[i])))+"\n");
					}
					} else {
						builder.append(units[pos1-1]+": "+(df.format(cnum / (num[pos1-1])))+"\n");
					}
				} else {
					// Unformatted lines use Double's string form, so very small or large results
					// show in E notation, such as 5.0E-6.
					if (pos1 == 0){
					for (int i=0;i<units.length;i++) {
						builder.append(units[i]+": "+(cnum / (num[i]))+"\n");
					}
					} else {
						builder.append(units[pos1-1]+": "+(cnum / (num[pos1-1]))+"\n");
					}
			    }
		// Seconds since the epoch, shared by the usage update and the history event.
		long timestamp = System.currentTimeMillis() / 1000;
        // Stores the timestamp with the pre-incremented usenum, so the in-memory count and the
        // stored count stay equal.
        mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
        // Saves the normal-mode source and target positions, even when the conversion came from a
        // favorite pair.
        mDbHelper.updatePosition(mRowId, pos, pos1);
        // Re-reads the row only for its name column and closes this cursor directly, since it is
        // not managed by the activity.
        Cursor note = mDbHelper.fetchDeck(mRowId);
        String title=note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
        note.close();
        // The event text starts with the raw input string rather than cnum, followed by the same
        // lines shown in the results box.
        mDbHelper.createEvent(title, timestamp, (first_edit.getText().toString()+" "+from_unit+" equals:\n"+builder.toString()), mRowId);
        placeholder.setVisibility(View.GONE);
        results.setText(builder.toString());
        results.setVisibility(View.VISIBLE);
    }

    
    /**
     * Swaps three action icons for dark-theme variants when theme_pref is set; other items keep
     * their inflated icons.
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
     * Shows favunits as a single-choice list with nothing preselected. Picking an entry selects
     * that pair and, when there is input, converts it at once with the same parsing as the convert
     * button.
     */
    public void favunitOptions() {
    	AlertDialog.Builder builder = new AlertDialog.Builder(surface_current.this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	// The dialog index matches positions in favunits, fav1 and fav2, so it is used
		    	// directly as fav_pos.
		    	fav_pos = item;
		    	favu.setText(favunits[fav_pos]);
		        dialog.cancel();
		        if (!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0;i<parts.length;i++){
							deci[i] = Double.parseDouble(parts[i]);
							if (i==0){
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
						Toast.makeText(surface_current.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager) surface_current.this.getSystemService(Context.INPUT_METHOD_SERVICE);
	        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
    }
    
    /**
     * Picking an entry sets pos1 directly as a to_units index, so entry 0 selects all units;
     * conversion reruns at once if the input box has text.
     */
    public void tounitOptions() {
    	AlertDialog.Builder builder = new AlertDialog.Builder(surface_current.this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		        pos1 = item;
		        to_unit.setText(to_units[pos1]);
		        dialog.cancel();
		        if (!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0;i<parts.length;i++){
							deci[i] = Double.parseDouble(parts[i]);
							if (i==0){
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
						Toast.makeText(surface_current.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager) surface_current.this.getSystemService(Context.INPUT_METHOD_SERVICE);
	        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
    }
    
    /**
     * Sets pos and from_unit from the chosen source and reconverts when there is input; in
     * favorites mode convert takes the source from the pair instead.
     */
    public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(surface_current.this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		        pos = item;
		        from_unit = units[pos];
		        unit_text.setText(from_unit);
		        dialog.cancel();
		        if (!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0;i<parts.length;i++){
							deci[i] = Double.parseDouble(parts[i]);
							if (i==0){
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
						Toast.makeText(surface_current.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager) surface_current.this.getSystemService(Context.INPUT_METHOD_SERVICE);
	        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
    }
    
    /**
     * Item 0 turns formatting off but leaves df as it was. Items 1 to 9 allow 2 to 10 decimals,
     * and items 10 to 12 allow 15, 20 and 50. Every pattern uses optional digits, so trailing
     * zeros drop: with 3 decimals, 2.5 prints as 2.5 and 1234.56789 as 1,234.568.
     */
    public void precisionOptions() {
    	final CharSequence[] items = {"No formatting","2 decimal points","3 decimal points","4 decimal points","5 decimal points","6 decimal points","7 decimal points","8 decimal points", "9 decimal points","10 decimal points","15 decimal points","20 decimal points","50 decimal points"};
		AlertDialog.Builder builder = new AlertDialog.Builder(surface_current.this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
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
		        dialog.cancel();
		        // The new format applies at once by reconverting the current input, if any.
		        if (!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0;i<parts.length;i++){
							deci[i] = Double.parseDouble(parts[i]);
							if (i==0){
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
						Toast.makeText(surface_current.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager) surface_current.this.getSystemService(Context.INPUT_METHOD_SERVICE);
	        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
    }
    
	/**
	 * Dispatches action items and returns false for ids it does not handle, so the default
	 * handling can run.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        InputMethodManager imm = null;
        switch (item.getItemId()) {
        case R.id.menu_share:
        	Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
            // The shared value always goes through df, even with formatting off, while the lines
            // after it are copied from the results box as shown.
            intent.putExtra(Intent.EXTRA_TEXT, ""+(df.format(cnum))+" "+from_unit+" =\n"+results.getText().toString());
            startActivity(Intent.createChooser(intent, "Share..."));
            break;
            // Clear resets only the input and results; units, precision and mode stay as they are.
            case R.id.menu_clear:
            first_edit.setText("");
            results.setText("");
            results.setVisibility(View.GONE);
            placeholder.setVisibility(View.VISIBLE);
            break;
            case R.id.menu_refresh:
	        // In favorites mode, refresh first checks the label for "No favorites", then parses
	        // and converts like the convert button.
	        if (infavs){
	        	if (favu.getText().toString().equals("No favorites")) {
	        		Toast.makeText(surface_current.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
	        	} else {
	        		if (!first_edit.getText().toString().equals("")){
						String s = first_edit.getText().toString();
						try {
						boolean p = s.contains("/");
						if (p) {
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							for (int i=0;i<parts.length;i++){
								deci[i] = Double.parseDouble(parts[i]);
								if (i==0){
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
							Toast.makeText(surface_current.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(surface_current.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
	        	}
	        } else {
	        	if (!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0;i<parts.length;i++){
							deci[i] = Double.parseDouble(parts[i]);
							if (i==0){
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
						Toast.makeText(surface_current.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(surface_current.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
	        }
    		// The keyboard is hidden after a refresh in either mode.
    		imm = (InputMethodManager)getSystemService(
    			      Context.INPUT_METHOD_SERVICE);
    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        	break;
            case R.id.menu_fav:
            	// Toggles the deck favorite flag in memory and in the database; any nonzero value
            	// counts as set.
            	if(isFavorite == 0) {
                    mDbHelper.updateFav(mRowId, 1l);
                    isFavorite = 1l;
                    Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
	        	} else {
                    mDbHelper.updateFav(mRowId, 0l);
                    isFavorite = 0l;
                    Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
	        	}
            	break;
           case R.id.fav_unit:
            // In favorites mode the star removes the selected pair; in normal mode it adds the
            // current pos and pos1 pair.
            if (infavs) {
            	if (!f1.equals("0") || !f2.equals("0")){
    				// Both lists lose the same index so the remaining pairs stay aligned.
    				fav1.remove(fav_pos);
    				fav2.remove(fav_pos);
    				StringBuilder temp1 = new StringBuilder();
    				StringBuilder temp2 = new StringBuilder();
    				// Emptying the list restores the "0"/"0" sentinel so the stored strings never
    				// become empty, since an empty string would split back into one empty element.
    				if (fav1.size() == 0 && fav2.size() == 0){
    					fav1.add("0");
    					fav2.add("0");
    				}
    				// Joins with trailing spaces and then trims, so fav1 holding 3 and 7 becomes
    				// "3 7".
    				for (int i=0;i<fav1.size();i++){
    					temp1.append(fav1.get(i) + " ");
    					temp2.append(fav2.get(i) + " ");
    				}
    				f1 = temp1.toString().trim();
    				f2 = temp2.toString().trim();
    				favunits = new String[fav1.size()];
    				mDbHelper.updateFavUnits(mRowId, f1, f2);
    				if (!f1.equals("0") || !f2.equals("0")) {
    					for (int i=0;i<fav1.size();i++){
    						favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
    					}
    					// fav_pos returns to 0 because the removed index may now be past the end
    					// of the list.
    					fav_pos = 0;
    					favu.setText(favunits[fav_pos]);
    				} else {
    					favu.setText("No favorites");
    				}
    				Toast.makeText(this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
    			} else {
    			Toast.makeText(this, "Nothing to remove", Toast.LENGTH_SHORT).show();
    			}
            } else {
            // An "all units" target cannot be stored, which also keeps target 0 free for the
            // sentinel.
            if (pos1 ==0){
            	Toast.makeText(this, "For individual unit use only", Toast.LENGTH_SHORT).show();
            } else {
            // With only the sentinel stored, fav1 and fav2 are one-element lists, so slot 0 is
            // overwritten instead of appended; pos 2 and pos1 5 give f1 "2" and f2 "5".
            if (f1.equals("0") && f2.equals("0")){
            	fav1.set(0, Integer.toString(pos));
            	fav2.set(0, Integer.toString(pos1));
                StringBuilder temp1 = new StringBuilder();
                StringBuilder temp2 = new StringBuilder();
                for (int i=0;i<fav1.size();i++){
                	temp1.append(fav1.get(i) + " ");
                	temp2.append(fav2.get(i) + " ");
                }
                f1 = temp1.toString().trim();
                f2 = temp2.toString().trim();
                mDbHelper.updateFavUnits(mRowId, f1, f2);
                favunits = new String[fav1.size()];
            	for (int i=0;i<fav1.size();i++){
            		favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
            	}
            	favu.setText(favunits[0]);
            } else {
                // Later pairs are appended at the end, and the same pair may be added more than
                // once.
                fav1.add(Integer.toString(pos));
                fav2.add(Integer.toString(pos1));
                StringBuilder temp1 = new StringBuilder();
                StringBuilder temp2 = new StringBuilder();
                for (int i=0;i<fav1.size();i++){
                	temp1.append(fav1.get(i) + " ");
                	temp2.append(fav2.get(i) + " ");
                }
                f1 = temp1.toString().trim();
                f2 = temp2.toString().trim();
                mDbHelper.updateFavUnits(mRowId, f1, f2);
                favunits = new String[fav1.size()];
            	for (int i=0;i<fav1.size();i++){
            		favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
            		}
            	favu.setText(favunits[0]);
            }
            Toast.makeText(this, "Added to favorite units", Toast.LENGTH_SHORT).show();
            }
        }
            imm = (InputMethodManager)getSystemService(
  			  Context.INPUT_METHOD_SERVICE);
  			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            break;
    	default: result = false;
			break;
        }
        return result;
	}
	
    /**
     * Closes the database helper opened in onCreate before the superclass teardown runs.
     */
    @Override
    protected void onDestroy() {
        mDbHelper.close();
        super.onDestroy();
    }
}
