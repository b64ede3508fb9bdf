/*
 * Converts a luminance value that the user types from a chosen source unit into either one target
 * unit or every unit, and keeps this screen's state in a listDB record. onCreate loads the
 * record's saved unit positions, use count and favorite unit pairs, then attaches listeners to the
 * placeholder, the unit, precision and favorite labels, and the action bar menu. Each of these
 * triggers parses the input into cnum and then calls convert, which looks up a factor row from
 * getNums, builds the result text, and writes the use count, unit positions and a history event
 * back to the database. The fields pos, pos1, fav_pos, infavs, prec and df are shared by every
 * path, and they decide which row and column convert reads and how numbers are printed.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.app.Service;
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

/**
 * One screen that holds both the plain conversion mode and the favorite-pairs mode, switched
 * through the action bar's list navigation.
 */
public class luminance extends SherlockActivity {

    private Menu menu;
	private TextView undo_button;
	private TextView date_view;
	private TextView unit_text,to_unit;
	/**
	 * Source units, 17 entries; an index into this array selects a row of getNums and also a
	 * column of that row.
	 */
	String[] units ={"apostilb","blondel","bril","candela/square centimeter","candela/square foot","candela/square meter",
			"foot-lambert","lambert","lumen/square centimeter/steradian",
			"lumen/square foot/steradian","lumen/square meter/steradian","millilambert","millinit","nit","skot",
			"stilb","watt/sq. cm/steradian (at 555nm)"};
	/**
	 * Target choices shown to the user; index 0 means every unit, so an index k above 0 names the
	 * same unit as units[k-1].
	 */
	String[] to_units={"All available units","apostilb","blondel","bril","candela/square centimeter","candela/square foot","candela/square meter",
			"foot-lambert","lambert","lumen/square centimeter/steradian",
			"lumen/square foot/steradian","lumen/square meter/steradian","millilambert","millinit","nit","skot",
			"stilb","watt/sq. cm/steradian (at 555nm)"};
	/**
	 * Index into units for the source unit; it is restored from and saved to the record's
	 * from_unit column.
	 */
	private int pos=0;
	/**
	 * Index into to_units, not units; 0 asks for every unit, and convert subtracts 1 to reach the
	 * units column.
	 */
	private int pos1=0;
	/**
	 * Source unit name that is printed in the history event and in shared text; unitOptions and
	 * convert keep it in step with pos or with the selected favorite.
	 */
	private CharSequence from_unit=units[0];
	private TextView precision_text;
	private TextView placeholder;
	private TextView first_text,second_text,third_text;
	private EditText first_edit,second_edit,third_edit,results;
	private TextView value_text;
	private long usenum;
	private String use_name;
	/**
	 * Last parsed input value; every conversion path must set it before calling convert, and
	 * sharing reuses it.
	 */
	private double cnum;
	String curr;
    ArrayList<Long> myArr = new ArrayList<Long>();
    /**
     * 1 when the record is flagged as a favorite and 0 when not; the menu_fav item toggles it
     * together with the database column.
     */
    private long isFavorite = 0;
    private long mRowId;
    /**
     * Database helper opened in onCreate and closed in onDestroy; convert and the menu handlers
     * rely on it staying open in between.
     */
    private listDB mDbHelper;
    private int mYear,mMonth,mDay,mHour,mMinute;
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    private String PREF_FILE_NAME = "PrefFile";
    /**
     * Default pattern, the same as the "2 decimal points" choice: at most two fraction digits with
     * grouping, so 1234.567 prints as 1,234.57.
     */
    private DecimalFormat df = new DecimalFormat("#,##0.##");
    /**
     * When false, convert prints raw double values; when true it formats them with df.
     */
    private boolean prec = false;
    private TableLayout tlayout;
    private TextView favu;
    /**
     * Position in fav1, fav2 and favunits of the favorite pair currently shown and converted.
     */
    private int fav_pos;
    /**
     * fav1 holds units indexes and fav2 holds to_units indexes as strings, kept as parallel lists
     * of equal length; a single "0" in both means there are no favorites.
     */
    ArrayList<String> fav1 = new ArrayList<String>();
    ArrayList<String> fav2 = new ArrayList<String>();
    /**
     * Space-separated forms of fav1 and fav2 as they are stored in the from_fav and to_fav
     * columns; "0" and "0" together mean no favorites.
     */
    private String f1,f2;
    /**
     * True while the favorites navigation entry is selected; convert then takes its units from the
     * favorite pair instead of pos and pos1.
     */
    private boolean infavs = false;
    /**
     * Labels for the favorite dialog, rebuilt from fav1 and fav2 whenever the pairs change or
     * favorites mode is entered.
     */
    String[] favunits = {"No favorites"};
    
	/**
	 * startManagingCursor is deprecated, hence the suppression.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be applied before super.onCreate and setContentView, or the theme choice
		// has no effect on this activity.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false); 
    	if (theme_pref == true) {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
    	}
    	super.onCreate(savedInstanceState);
    	// Select theme
    	if (theme_pref == true) {
    		// The dark preference also chooses a separate layout resource, which must provide the
    		// same view ids as the light layout.
    		setContentView(R.layout.layout_dark);
    	} else {
    		setContentView(R.layout.layout);
    	}
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[pos]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		to_unit = (TextView) findViewById(R.id.TextView05);
		to_unit.setText(to_units[pos1]);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
        final com.actionbarsherlock.app.ActionBar actionBar = getSupportActionBar();
        // List navigation puts the opt_menu entries in the action bar as a dropdown; the callback
        // below handles index 0 as plain mode and index 1 as favorites mode.
        actionBar.setNavigationMode(com.actionbarsherlock.app.ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setDisplayShowTitleEnabled(false);
        mDbHelper = new listDB(this);
        // Database
        mDbHelper.open();
        Bundle extras = getIntent().getExtras();
        // The row id comes from the "id" extra of the launching intent, and every database call on
        // this screen uses it.
        mRowId = extras != null ? extras.getLong("id") : null;
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // The activity manages this cursor's lifecycle; the cursor fetched in convert is closed by
        // hand instead.
        startManagingCursor(nCursor);
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name=nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        // Position
        pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
        pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
        unit_text.setText(units[pos]);
        to_unit.setText(to_units[pos1]);
        precision_text.setText("No formatting");
        // Favorites
        f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
        f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
        // Turns the stored strings into parallel lists; for example f1 "5" and f2 "14" give one
        // pair, shown as "candela/square meter -> nit".
        fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
        fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
        SpinnerAdapter adapter = ArrayAdapter.createFromResource(this,
                R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);

        ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
            // Navigation menu entries
            String[] items = getResources().getStringArray(R.array.opt_menu);
            public boolean onNavigationItemSelected(int position, long itemId) {
            	// Both branches clear the input and the result and show the placeholder, so a
            	// result from the other mode never stays on screen.
            	switch(position) {
            	case 0:
            	    cfrom.setVisibility(View.VISIBLE);
            	    cto.setVisibility(View.VISIBLE);
            	    favrow.setVisibility(View.GONE);
            	    infavs=false;
            	    first_edit.setText("");
                	results.setText("");
                	results.setVisibility(View.GONE);
                	placeholder.setVisibility(View.VISIBLE);
            	break;
            	case 1:
            	    // Hides the from and to rows because in this mode the units come only from the
            	    // selected favorite pair.
            	    cfrom.setVisibility(View.GONE);
            	    cto.setVisibility(View.GONE);
            	    favrow.setVisibility(View.VISIBLE);
            	    // Build favorite unit labels
            	    if (f1.equals("0") && f2.equals("0")) {
                		favu.setText("No favorites");
                	} else {
                		// The labels are rebuilt and the selection reset to the first pair each
                		// time favorites mode is entered.
                		favunits = new String[(fav1.size())];
                		for(int i = 0;i < fav1.size(); i++) {
                			favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
                		}
	            		fav_pos = 0;
	            		favu.setText(favunits[0]);
                	}
			    	first_edit.setText("");
                	results.setText("");
                	results.setVisibility(View.GONE);
                	placeholder.setVisibility(View.VISIBLE);
                	infavs=true;
            	break;
            	}
                return true;
            }
        };

        actionBar.setListNavigationCallbacks(adapter, callback);
        
    	favu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The "No favorites" label stands in for an empty favorites list, so the chooser
				// dialog is never opened with no real pairs.
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(luminance.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
	                InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
	                imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					favunitOptions();
				}
			}
    	});
        unit_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Choose unit for "From"
				unitOptions();
			}
        });
        precision_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Number of decimal points
				precisionOptions();
			}
        });
        to_unit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Choose unit for "to"
				tounitOptions();
			}
        });
        placeholder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// In favorites mode with no pairs there is nothing for convert to index, so
				// conversion stops here.
				if (infavs && favu.getText().toString().equals("No favorites")) {
					Toast.makeText(luminance.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				} else if (!first_edit.getText().toString().equals("")) {
					try {
					String s=first_edit.getText().toString();  
				    // Input such as "1/2" is divided out
				    boolean p = s.contains("/");
				    if (p) {
				    	// Each part after the first divides the running value: "8/2/2" gives 8,
				    	// then 4, then 2. Input made of slashes alone splits to an empty array,
				    	// which is rejected; an empty part such as in "/2" fails in parseDouble.
				    	String[] parts = s.split("/");
				    	if (parts.length == 0) {
				    		throw new NumberFormatException();
				    	}
						Double[] deci = new Double[parts.length];
						for(int i = 0;i < parts.length;i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i==0) {
								cnum = deci[i];
							} else {
								cnum = (cnum / deci[i]);
							}
						}
				    } else {
						cnum = Double.parseDouble(first_edit.getText().toString());
				    }
					} catch (NumberFormatException e) {
						Toast.makeText(luminance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					// Hide keyboard
	                InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
	                imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					Toast.makeText(luminance.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}
        });
	}

	// Conversion factors from the given unit to each entry of units
	private double[] getNums(int from){
		// Stays all zeros only if from is outside 0 to 16; every source index has a case below.
		double[] num = new double[units.length];
		// Row "from" gives, for each index i into units, the number of units[i] in one source
		// unit; the result is cnum times that entry. For example row 5 has 1000 at index 12, so 2
		// candela/square meter becomes 2000 millinit.
		switch(from){
		case 0:
			double[] num0={1,1,10000000,3.1830988618379E-05,0.029571956088555,0.31830988618379,0.092903040000084,
					0.0001,3.1830988618379E-05,0.029571956088555,0.31830988618379,0.1,318.30988618379,
					0.31830988618379,1000,3.1830988618379E-05,4.6604668548139E-08};
			num=num0;
			break;
		case 1:
			double[] num1={1,1,10000000,3.1830988618379E-05,0.029571956088555,0.31830988618379,0.092903040000084,
					0.0001,3.1830988618379E-05,0.029571956088555,0.31830988618379,0.1,318.30988618379,
					0.31830988618379,1000,3.1830988618379E-05,4.6604668548139E-08};
			num=num1;
			break;
		case 2:
			double[] num2={1E-07,1E-07,1,3.1830988618379E-12,2.9571956088555E-09,3.1830988618379E-08,9.2903040000084E-09,
					1E-11,3.1830988618379E-12,2.9571956088555E-09,3.1830988618379E-08,1E-08,3.1830988618379E-05,
					3.1830988618379E-08,0.0001,3.1830988618379E-12,4.6604668548139E-15};
			num=num2;
			break;
		case 3:
			// Units that are equal in size have identical rows here, for instance rows 3, 8 and
			// 15, and likewise rows 5, 10 and 13.
			double[] num3={31415.926535898,31415.926535898,314159265358.98,1,929.03040000084,10000,2918.6350796042,
					3.1415926535898,1,929.03040000084,10000,3141.5926535898,10000000,10000,31415926.535898,1,
					0.0014641288433382};
			num=num3;
			break;
		case 4:
			double[] num4={33.815821889003,33.815821889003,338158218.89003,0.00107639104167,1,10.7639104167,
					3.1415926535898,0.0033815821889003,0.00107639104167,1,10.7639104167,3.3815821889003,10763.9104167,
					10.7639104167,33815.821889003,0.00107639104167,1.5759751708199E-06};
			num=num4;
			break;
		case 5:
			double[] num5={3.1415926535898,3.1415926535898,31415926.535898,0.0001,0.092903040000084,1,0.29186350796042,
					0.00031415926535898,0.0001,0.092903040000084,1,0.31415926535898,1000,1,3141.5926535898,0.0001,
					1.4641288433382E-07};
			num=num5;
			break;
		case 6:
			double[] num6={10.7639104167,10.7639104167,107639104.167,0.00034262590996323,0.31830988618379,3.4262590996323,
					1,0.00107639104167,0.00034262590996323,0.31830988618379,3.4262590996323,1.07639104167,3426.2590996323,
					3.4262590996323,10763.9104167,0.00034262590996323,5.0164847725217E-07};
			num=num6;
			break;
		case 7:
			double[] num7={10000,10000,100000000000.0,0.31830988618379,295.71956088555,3183.0988618379,929.03040000084,
					1,0.31830988618379,295.71956088555,3183.0988618379,1000,3183098.8618379,3183.0988618379,10000000,
					0.31830988618379,0.00046604668548139};
			num=num7;
			break;
		case 8:
			double[] num8={31415.926535898,31415.926535898,314159265358.98,1,929.03040000084,10000,2918.6350796042,
					3.1415926535898,1,929.03040000084,10000,3141.5926535898,10000000,10000,31415926.535898,1,
					0.0014641288433382};
			num=num8;
			break;
		case 9:
			double[] num9={33.815821889003,33.815821889003,338158218.89003,0.00107639104167,1,10.7639104167,3.1415926535898,
					0.0033815821889003,0.00107639104167,1,10.7639104167,3.3815821889003,10763.9104167,10.7639104167,
					33815.821889003,0.00107639104167,1.5759751708199E-06};
			num=num9;
			break;
		case 10:
			double[] num10={3.1415926535898,3.1415926535898,31415926.535898,0.0001,0.092903040000084,1,0.29186350796042,
					0.00031415926535898,0.0001,0.092903040000084,1,0.31415926535898,1000,1,3141.5926535898,0.0001,
					1.4641288433382E-07};
			num=num10;
			break;
		case 11:
			double[] num11={10,10,100000000,0.00031830988618379,0.29571956088555,3.1830988618379,0.92903040000084,0.001,
					0.00031830988618379,0.29571956088555,3.1830988618379,1,3183.0988618379,3.1830988618379,10000,
					0.00031830988618379,4.6604668548139E-07};
			num=num11;
			break;
		case 12:
			double[] num12={0.0031415926535898,0.0031415926535898,31415.926535898,0.0000001,0.000092903040000084,0.001,
					0.00029186350796042,0.00000031415926535898,0.0000001,0.000092903040000084,0.001,0.00031415926535898,1,
					0.001,3.1415926535898,0.0000001,1.4641288433382E-10};
			num=num12;
			break;
		case 13:
			double[] num13={3.1415926535898,3.1415926535898,31415926.535898,0.0001,0.092903040000084,1,0.29186350796042,
					0.00031415926535898,0.0001,0.092903040000084,1,0.31415926535898,1000,1,3141.5926535898,0.0001,
					1.4641288433382E-07};
			num=num13;
			break;
		case 14:
			double[] num14={0.001,0.001,10000,3.1830988618379E-08,2.9571956088555E-05,0.00031830988618379,0.000092903040000084,
					0.0000001,3.1830988618379E-08,2.9571956088555E-05,0.00031830988618379,0.0001,0.31830988618379,
					0.00031830988618379,1,3.1830988618379E-08,4.6604668548139E-11};
			num=num14;
			break;
		case 15:
			double[] num15={31415.926535898,31415.926535898,314159265358.98,1,929.03040000084,10000,2918.6350796042,
					3.1415926535898,1,929.03040000084,10000,3141.5926535898,10000000,10000,31415926.535898,1,
					0.0014641288433382};
			num=num15;
			break;
		case 16:
			double[] num16={21457077.824018,21457077.824018,214570778240183.0,683,634527.76320057,6830000,1993427.7593697,
					2145.7077824018,683,634527.76320057,6830000,2145707.7824018,6830000000.,6830000,21457077824.018,683,1};
			num=num16;
			break;
		}
		return num;
	}
	/**
	 * Reads the current mode, units and format from the fields, so cnum, pos or pos1, and in
	 * favorites mode fav_pos, must be set before the call.
	 */
	private void convert(){
		StringBuilder builder = new StringBuilder();
		// In favorites mode the factor row comes from the favorite's source unit and not from pos.
		double[] num3=getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
		from_unit=units[pos];
		if (infavs) {
			from_unit=units[Integer.parseInt(fav1.get(fav_pos))];
			if(prec){
				// fav2 holds to_units indexes, hence the -1. The pair ("5","14") reads num5[13],
				// which is 1, and prints "nit: " followed by cnum.
				builder.append(units[(Integer.parseInt(fav2.get(fav_pos))-1)]+ ": " + df.format(cnum*num3[(Integer.parseInt(fav2.get(fav_pos))-1)])+"\n");
			}else{
				builder.append(units[(Integer.parseInt(fav2.get(fav_pos))-1)]+ ": " + ((cnum*num3[(Integer.parseInt(fav2.get(fav_pos))-1)]))+"\n");
			}
		} else {
			if(prec){
				// pos1 of 0 means every unit, one line each; for example pos1 7 prints units[6],
				// foot-lambert, only.
				if(pos1==0){
					for (int i = 0; i < units.length;i++){	
						builder.append(units[i] + ": " + df.format(cnum*num3[i])+"\n");
					}	
				}else{
					builder.append(units[pos1-1] + ": " + df.format(cnum*num3[pos1-1])+"\n");
				}	
			}else{
				// Without formatting, string concatenation prints the full double, which may use
				// exponent notation for very large or small values.
				if(pos1==0){
					for (int i = 0; i < units.length;i++){	
						builder.append(units[i] + ": " + ((cnum*num3[i]))+"\n");
					}	
				}else{
					builder.append(units[pos1-1] + ": " + ((cnum*num3[pos1-1]))+"\n");
				}	
			}
		}
		// The timestamp is in whole seconds, and the same value is written to both the usage
		// record and the history event.
		long currentTimestamp=System.currentTimeMillis()/1000;
		// The use count rises once for each successful conversion, in this field and in the
		// database.
		mDbHelper.updateUsed(mRowId, "times", currentTimestamp, ++usenum);
		// Saves the plain-mode units even when a favorite was converted, so favorites never
		// overwrite the last chosen pos and pos1.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// The record's name is read fresh from the database to label the history event; this
		// cursor is closed right after being read.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		CharSequence name = nCursor.getString(nCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
		nCursor.close();
		// The history entry repeats the raw input text and the source unit, followed by the same
		// lines shown on screen.
		mDbHelper.createEvent(name.toString(), currentTimestamp, first_edit.getText().toString() + " " + from_unit + " equals:\n" + builder.toString(), mRowId);
		// Hide placeholder
		placeholder.setVisibility(View.GONE);
		// Show results
		results.setText(builder.toString());
		// The results box replaces the placeholder, so tapping to convert again requires a clear
		// or a mode switch to bring the placeholder back.
		results.setVisibility(View.VISIBLE);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
	    inflater.inflate(R.menu.convert_menu, menu);
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false); 
		// With the dark theme the menu swaps three icons for their light-on-dark versions after
		// inflation.
		if (theme_pref == true) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}
        return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Shows the favorite pair labels; choosing one changes fav_pos and converts at once if there
	 * is input.
	 */
	public void favunitOptions() {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	// The dialog index matches positions in fav1 and fav2 because favunits is built
	        	// from them in the same order.
	        	fav_pos=item;
	        	favu.setText(favunits[fav_pos]);
	            dialog.cancel();
	            // With an empty input only the selection changes; no toast is shown, unlike the
	            // placeholder path.
	            if (!first_edit.getText().toString().equals("")) {
					try {
					String s=first_edit.getText().toString();  
				    boolean p = s.contains("/");
				    if (p) {
				    	String[] parts = s.split("/");
				    	if (parts.length == 0) {
				    		throw new NumberFormatException();
				    	}
						Double[] deci = new Double[parts.length];
						for(int i = 0;i < parts.length;i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i==0) {
								cnum = deci[i];
							} else {
								cnum = (cnum / deci[i]);
							}
						}
				    } else {
						cnum = Double.parseDouble(first_edit.getText().toString());
				    }
					} catch (NumberFormatException e) {
						Toast.makeText(luminance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					// Hide keyboard
	                InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
	                imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	            }
	        }
	    });
        AlertDialog alert = builder.create();
        alert.show();
	}
	/**
	 * Target unit chooser over to_units, so its first entry selects every unit.
	 */
	public void tounitOptions(){
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	// Stored as a to_units index; convert and the favorite add path both depend on 0
	        	// meaning every unit.
	        	pos1=item;
				to_unit.setText(to_units[pos1]);
	            dialog.cancel();
	            if (!first_edit.getText().toString().equals("")) {
					try {
					String s=first_edit.getText().toString();  
				    boolean p = s.contains("/");
				    if (p) {
				    	String[] parts = s.split("/");
				    	if (parts.length == 0) {
				    		throw new NumberFormatException();
				    	}
						Double[] deci = new Double[parts.length];
						for(int i = 0;i < parts.length;i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i==0) {
								cnum = deci[i];
							} else {
								cnum = (cnum / deci[i]);
							}
						}
				    } else {
						cnum = Double.parseDouble(first_edit.getText().toString());
				    }
					} catch (NumberFormatException e) {
						Toast.makeText(luminance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					// Hide keyboard
	                InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
	                imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	            }
	        }
	    });
        AlertDialog alert = builder.create();
        alert.show();
	}
	/**
	 * Source unit chooser; it updates pos, from_unit and the label together, then converts again
	 * if there is input.
	 */
	public void unitOptions(){
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	pos=item;
				from_unit=units[pos];
				unit_text.setText(from_unit);
	            dialog.cancel();
	            if (!first_edit.getText().toString().equals("")) {
					try {
					String s=first_edit.getText().toString();  
				    boolean p = s.contains("/");
				    if (p) {
				    	String[] parts = s.split("/");
				    	if (parts.length == 0) {
				    		throw new NumberFormatException();
				    	}
						Double[] deci = new Double[parts.length];
						for(int i = 0;i < parts.length;i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i==0) {
								cnum = deci[i];
							} else {
								cnum = (cnum / deci[i]);
							}
						}
				    } else {
						cnum = Double.parseDouble(first_edit.getText().toString());
				    }
					} catch (NumberFormatException e) {
						Toast.makeText(luminance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					// Hide keyboard
	                InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
	                imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	            }
	        }
	    });
        AlertDialog alert = builder.create();
        alert.show();
	}
	/**
	 * The choice sets prec and replaces df; each extra '#' after the decimal point allows one more
	 * fraction digit, and digits are dropped rather than padded.
	 */
	public void precisionOptions(){
		final CharSequence[] items = {"No formatting","2 decimal points","3 decimal points","4 decimal points","5 decimal points","6 decimal points","7 decimal points","8 decimal points","9 decimal points","10 decimal points","15 decimal points","20 decimal points","50 decimal points"};
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	precision_text.setText(items[item]);
	        	// Choosing "No formatting" keeps the previous df object, which sharing still uses
	        	// for the input value.
	        	if(item==0){
	        		prec = false;
	        	}
	        	if(item==1){
	        		prec=true;
	        		df = new DecimalFormat("#,##0.##");
	        	}
	        	if(item==2){
	        		prec=true;
	        		df = new DecimalFormat("#,##0.###");
	        	}
	        	if(item==3){
	        		prec=true;
	        		df = new DecimalFormat("#,##0.####");
	        	}
	        	if(item==4){
	        		prec=true;
	        		df = new DecimalFormat("#,##0.#####");
	        	}
	        	if(item==5){
	        		prec=true;
	        		df = new DecimalFormat("#,##0.######");
	        	}
	        	if(item==6){
	        		prec=true;
	        		df = new DecimalFormat("#,##0.#######");
	        	}
	        	if(item==7){
	        		prec=true;
	        		df = new DecimalFormat("#,##0.########");
	        	}
	        	if(item==8){
	        		prec=true;
	        		df = new DecimalFormat("#,##0.#########");
	        	}
	        	if(item==9){
	        		prec=true;
	        		df = new DecimalFormat("#,##0.##########");
	        	}
	        	if(item==10){
	        		prec=true;
	        		df = new DecimalFormat("#,##0.###############");
	        	}
	        	if(item==11){
	        		prec=true;
	        		df = new DecimalFormat("#,##0.####################");
	        	}
	        	if(item==12){
	        		prec=true;
	        		df = new DecimalFormat("#,##0.##################################################");
	        	}
	            dialog.cancel();
	            if (!first_edit.getText().toString().equals("")) {
	            	// Unlike the unit dialogs, this path can run in favorites mode, so it repeats
	            	// the empty-favorites guard before converting.
	            	if (infavs && favu.getText().toString().equals("No favorites")) {
	            		Toast.makeText(luminance.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
	            		return;
	            	}
					try {
					String s=first_edit.getText().toString();  
				    boolean p = s.contains("/");
				    if (p) {
				    	String[] parts = s.split("/");
				    	if (parts.length == 0) {
				    		throw new NumberFormatException();
				    	}
						Double[] deci = new Double[parts.length];
						for(int i = 0;i < parts.length;i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i==0) {
								cnum = deci[i];
							} else {
								cnum = (cnum / deci[i]);
							}
						}
				    } else {
						cnum = Double.parseDouble(first_edit.getText().toString());
				    }
					} catch (NumberFormatException e) {
						Toast.makeText(luminance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					// Hide keyboard
	                InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
	                imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	            }
	        }
	    });
        AlertDialog alert = builder.create();
        alert.show();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		Intent intent;
		switch(item.getItemId()){
		case R.id.menu_fav:
			// Toggles the record's favorite flag in the database and in memory together, so the
			// next tap does the opposite.
			if (isFavorite==0) {
                //Add to favs
                mDbHelper.updateFav(mRowId, 1);
                isFavorite=1;
                Toast.makeText(luminance.this, "Added to favorites", Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite=0;
				Toast.makeText(luminance.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.menu_share:
			intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
			// The input value goes through df even without formatting, so by default 1.2345 is
			// shared as 1.23 while the result lines keep their own format.
			intent.putExtra(android.content.Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit + " =\n" + "" + results.getText().toString());
			startActivity(Intent.createChooser(intent, "Share..."));
			return true;
		// Brings back the placeholder, which is the tap target for a new conversion.
		case R.id.menu_clear:
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return true;
		case R.id.menu_refresh:
			// Here convert runs inside the try, so a NumberFormatException it raises also ends in
			// the "valid number" toast.
			if (infavs) {
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(luminance.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				} else {
					if (!first_edit.getText().toString().equals("")) {
						try {
						String s=first_edit.getText().toString();  
					    boolean p = s.contains("/");
					    if (p) {
					    	String[] parts = s.split("/");
					    	if (parts.length == 0) {
					    		throw new NumberFormatException();
					    	}
							Double[] deci = new Double[parts.length];
							for(int i = 0;i < parts.length;i++) {
								deci[i] = Double.parseDouble(parts[i]);
								if (i==0) {
									cnum = deci[i];
								} else {
									cnum = (cnum / deci[i]);
								}
							}
					    } else {
							cnum = Double.parseDouble(first_edit.getText().toString());
					    }
						convert();
						} catch (NumberFormatException e) {
							Toast.makeText(luminance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(luminance.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				if (!first_edit.getText().toString().equals("")) {
					try {
					String s=first_edit.getText().toString();  
				    boolean p = s.contains("/");
				    if (p) {
				    	String[] parts = s.split("/");
				    	if (parts.length == 0) {
				    		throw new NumberFormatException();
				    	}
						Double[] deci = new Double[parts.length];
						for(int i = 0;i < parts.length;i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i==0) {
								cnum = deci[i];
							} else {
								cnum = (cnum / deci[i]);
							}
						}
				    } else {
						cnum = Double.parseDouble(first_edit.getText().toString());
				    }
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(luminance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(luminance.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}
			// Hide keyboard
            InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
            // The keyboard is hidden whatever the outcome, unlike the placeholder path, which
            // hides it only after a successful conversion.
            imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		case R.id.fav_unit:
			// In favorites mode the star removes the shown pair; in plain mode it adds the pair
			// pos, pos1.
			if (infavs) { //remove
				if (f1.equals("0") && f2.equals("0")) {
	                Toast.makeText(luminance.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
				} else {
					// Both lists are cut at the same index to keep the pairs aligned.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
					// An emptied list gets the "0"/"0" sentinel back, so that the stored strings
					// are never empty.
					if (fav1.size() == 0 && fav2.size() == 0) {
						fav1.add("0");
						fav2.add("0");
					}
					// Joins the lists with single spaces and trims the trailing one, the same form
					// that onCreate splits.
					StringBuilder s1 = new StringBuilder();
					StringBuilder s2 = new StringBuilder();
					for(int i = 0; i < fav1.size(); i++) {
						s1.append(fav1.get(i)+	" ");
						s2.append(fav2.get(i)+	" ");
					}
					f1 = s1.toString().trim();
					f2 = s2.toString().trim();
					// With only the sentinel left, the array holds one null entry, and the "No
					// favorites" label keeps the dialog from showing it.
					favunits = new String[fav1.size()];
				    mDbHelper.updateFavUnits(mRowId, f1, f2);
					if (!f1.equals("0") || !f2.equals("0")) {
	            		for(int i = 0;i < fav1.size(); i++) {
	            			favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
	            		}
	            		// After a removal the selection goes back to the first pair, since fav_pos
	            		// may now be past the end.
	            		fav_pos = 0;
	            		favu.setText(favunits[fav_pos]);
	            	} else {
	            		favu.setText("No favorites");
	            	}
	                Toast.makeText(luminance.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
				}
			} else { //Add
				// A pair that targets every unit cannot be saved; favorites always name one
				// to_units entry above 0.
				if (pos1==0) {
	                Toast.makeText(luminance.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
				} else {
					if (f1.equals("0") && f2.equals("0")) {
						// The sentinel slot is overwritten rather than appended to, so the list
						// does not keep a "0"/"0" pair ahead of the real one.
						fav1.set(0, Integer.toString(pos));
						fav2.set(0, Integer.toString(pos1));
						StringBuilder s1 = new StringBuilder();
						StringBuilder s2 = new StringBuilder();
						for(int i = 0; i < fav1.size(); i++) {
							s1.append(fav1.get(i)+	" ");
							s2.append(fav2.get(i)+	" ");
						}
						f1 = s1.toString().trim();
						f2 = s2.toString().trim();
					    mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()];
	            		for(int i = 0;i < fav1.size(); i++) {
	            			favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
	            		}
	            		favu.setText(favunits[0]);
					} else {
						// Pairs are added at the end; the same pair can be added more than once.
						fav1.add(Integer.toString(pos));
						fav2.add(Integer.toString(pos1));
						StringBuilder s1 = new StringBuilder();
						StringBuilder s2 = new StringBuilder();
						for(int i = 0; i < fav1.size(); i++) {
							s1.append(fav1.get(i)+	" ");
							s2.append(fav2.get(i)+	" ");
						}
						f1 = s1.toString().trim();
						f2 = s2.toString().trim();
					    mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()];
	            		for(int i = 0;i < fav1.size(); i++) {
	            			favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
	            		}
	            		// The label shows the first pair while fav_pos is left unchanged, and the
	            		// label stays hidden until favorites mode is selected.
	            		favu.setText(favunits[0]);
					}
	                Toast.makeText(luminance.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
				}
			}
			// Hide keyboard
            InputMethodManager imm2 = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
            imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		default:
			return false;
		}
	}

	@Override
	protected void onDestroy() {
		// Closes the helper that onCreate opened; the activity does nothing with the database
		// after this.
		mDbHelper.close();
		super.onDestroy();
	}
}
