/*
 * Runs a screen that converts volumetric energy values between five units, using a fixed table of
 * factors, and keeps its settings in a database row. onCreate loads the row's from/to units, use
 * count and favourite pairs, then wires the views. Each input path (the convert button, the four
 * choice dialogs, refresh) parses the typed number, which may be a fraction, into cnum and then
 * calls convert. convert builds the result text, raises the row's use count, saves both unit
 * positions and logs an event. Favourite unit pairs are kept as two parallel lists that are also
 * saved as space-joined strings.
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
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class enthalpy_vol extends SherlockActivity  {

	ArrayList<Long> myArr = new ArrayList<Long>();

	/**
	 * Constants for date and time dialog ids; neither is read by the code shown.
	 */
	static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    
	/**
	 * Whether this converter row is marked as a favourite, as 0 or 1; onCreate loads it and the
	 * favourite menu item flips it and writes it back.
	 */
	private long isFavorite = 0;
	/**
	 * Database row id taken from the launching intent's "id" extra; every read and write in this
	 * class targets this row.
	 */
	private long mRowId;
	private listDB mDbHelper;
	private String PREF_FILE_NAME = "PrefFile";
	
    private int mYear;
    private int mMonth;
    private int mDay;

    private int mHour; 
    private int mMinute; 
    
    private TextView date_view;
    private TextView first_text;
    private TextView second_text;
    private TextView third_text;
    private TextView value_text;
    private EditText first_edit;
    private EditText second_edit;
    private EditText third_edit;
    private TextView unit_text;
    private TextView precision_text;
    private TableLayout tlayout;
    private TextView placeholder;
    private EditText results;
    private TextView undo_button;
    private TextView to_unit;
    private TextView favu;
	private Menu menu;
    private double cnum;
    /**
     * Formatter used when prec is true; precisionOptions swaps it for patterns with more optional
     * fraction digits, and the share action always uses it for the input value.
     */
    private DecimalFormat df = new DecimalFormat("#,##0.##");
    /**
     * False means results print raw double text; true means they pass through df.
     */
    private boolean prec = false;
    /**
     * Use count read from the row; convert pre-increments it before saving, so the first
     * conversion after a load of 4 stores 5.
     */
    private long usenum;
    private String use_name;
    
	/**
	 * Source unit names; the same index picks a row in getNums and a column within that row.
	 */
	String[] units = {"MJ/m^3", "kJ/m^3", "Btu/gal", "Btu/ft^3", "kcal/m^3"};
    // lowest = 0
    // highest = 4
    
    String[] to_units = {"All available units", "MJ/m^3", "kJ/m^3", "Btu/gal", "Btu/ft^3", "kcal/m^3"};
    // lowest = 0
    // highest = 5
    
    private int pos = 0;
    /**
     * Index into to_units; 0 means every unit, so a specific target is units[pos1 - 1].
     */
    private int pos1 = 0;
    
    /**
     * Unit name written into the history event and the share text; convert resets it from pos or
     * from the chosen favourite.
     */
    private CharSequence from_unit = units[0];
    /**
     * Index of the selected favourite pair in fav1, fav2 and favunits.
     */
    private int fav_pos = 0;
    /**
     * Parallel lists of favourite pairs: fav1 holds units indices and fav2 holds to_units indices,
     * stored as text. The single pair "0","0" marks an empty list. It cannot clash with a real
     * pair because adding a favourite is refused while pos1 is 0.
     */
    ArrayList<String> fav1 = new ArrayList<String>();
    ArrayList<String> fav2 = new ArrayList<String>();
    
    /**
     * Space-joined forms of fav1 and fav2 as stored in the row, for example "0 3" and "2 1".
     */
    private String f1;
    private String f2;
    /**
     * True while the action bar list is on its favourites entry; convert then takes its units from
     * the selected favourite instead of pos and pos1.
     */
    private boolean infavs = false;
    
    /**
     * Labels for the favourites dialog, rebuilt from fav1 and fav2 whenever the favourites change
     * or that mode is opened.
     */
    String[] favunits = {"No favorites"};
    

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		

		// The theme must be applied before super.onCreate and setContentView, or the views would
		// be inflated with the default theme.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		boolean theme_pref = settings.getBoolean("theme_pref", false);
		
		// On API level FROYO or lower the dark setting uses the light theme with a dark action
		// bar; later versions get the full dark theme.
		if (theme_pref) { // if dark theme is enabled
			if (android.os.Build.VERSION.SDK_INT<=Build.VERSION_CODES.FROYO) {    
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
	    	}
		}
		
        super.onCreate(savedInstanceState);
        
		if (theme_pref) { // if dark theme is enabled
			setContentView(R.layout.layout_dark);
		} else {
			setContentView(R.layout.layout);
		}
		
		// Rows for picking units one by one and the row for picking a favourite; the navigation
		// callback shows one group and hides the other.
		final TableRow cfrom = (TableRow)findViewById(R.id.TableRow13);
        final TableRow cto = (TableRow)findViewById(R.id.TableRow03);
        final TableRow favrow = (TableRow)findViewById(R.id.TableRow07);
        
        favu = (TextView)findViewById(R.id.TextView07);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setDisplayShowTitleEnabled(false);
        
    	first_text = (TextView)findViewById(R.id.Question_text);
    	third_text = (TextView)findViewById(R.id.upcoming);
    	value_text = (TextView)findViewById(R.id.image_text);

    	unit_text = (TextView)findViewById(R.id.TextView02);
    	unit_text.setText(units[0]);

    	precision_text = (TextView)findViewById(R.id.TextView03);
    	to_unit = (TextView)findViewById(R.id.TextView05);
    	to_unit.setText(to_units[pos1]);
    	
    	placeholder = (TextView)findViewById(R.id.image_placeholder);

    	first_edit = (EditText)findViewById(R.id.question);
    	results = (EditText)findViewById(R.id.results);
    	
    	tlayout = (TableLayout)findViewById(R.id.TableLayout05);
	    mDbHelper = new listDB(this);
		mDbHelper.open();
        
        // Requires an "id" extra on the launching intent.
        mRowId = getIntent().getExtras().getLong("id");
        
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        startManagingCursor(nCursor);
        
        // Restores saved state for this row: favourite flag, use counter, stored units and
        // favourite lists.
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
    	
        pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
        pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
        
		// Labels are set again here because pos and pos1 have just been replaced with the stored
		// positions.
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		
		precision_text.setText("No formatting");
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		// Splits the stored strings on single spaces, so "0 3" gives ["0","3"]; these lists are
		// what the favourite actions edit.
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
		
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
		// Position 0 is the normal converter and position 1 is the favourites mode. Both clear the
		// input and the result, so a result from one mode is never shown in the other.
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
			String[] items = getResources().getStringArray(R.array.opt_menu);
			@Override
		    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		        switch(itemPosition){
			        case 0: {
			        	cfrom.setVisibility(View.VISIBLE);
			        	cto.setVisibility(View.VISIBLE);
			        	favrow.setVisibility(View.GONE);

			        	infavs = false;
			        	first_edit.setText("");
			        	results.setText("");
			        	results.setVisibility(View.GONE);
			        	placeholder.setVisibility(View.VISIBLE);
			        	
			        	break;
			        }
			        case 1: {
			        	cfrom.setVisibility(View.GONE);
			        	cto.setVisibility(View.GONE);
			        	favrow.setVisibility(View.VISIBLE);
			        	
			        	// Both strings equal to "0" is the empty marker. Otherwise each pair
			        	// becomes a label, so fav1 "0 3" with fav2 "2 1" gives "MJ/m^3 -> kJ/m^3"
			        	// and "Btu/ft^3 -> MJ/m^3", and the first pair is selected.
			        	if (f1.equals("0") && f2.equals("0")) {
			        		favu.setText("No favorites");
			        	} else {
			        		favunits = new String[fav1.size()];
			        		for (int i = 0; i < fav1.size(); i++) {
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
			        }
	            }
		        return true;
		    }					
		};
		actionBar.setListNavigationCallbacks(adapter, callback);

		favu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The label text itself tells whether any favourites exist; with none, only a hint
				// is shown and the keyboard is hidden.
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(enthalpy_vol.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					favunitOptions();
				}
				
			}
		});

		unit_text.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				unitOptions();
			}
		});

		precision_text.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				precisionOptions();
			}
		});
		
		to_unit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tounitOptions();
			}
		});

		// The placeholder acts as the convert button and is hidden once a result is shown, so
		// after that conversions come from the dialogs or the refresh menu item.
		placeholder.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!(first_edit.getText().toString().equals(""))) {
					
					String s = first_edit.getText().toString();
					try {
					// A slash means a fraction and the parts are divided from left to right, so
					// "3/4" gives 0.75 and "8/2/2" gives 2. Input of only slashes splits to an
					// empty array and is turned into NumberFormatException, as is any part that
					// does not parse.
					boolean p = s.contains("/");
					
					if (p) { // if the first edittext is a fraction
							
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int n=0; n<parts.length; n++) {
							deci[n] = Double.parseDouble(parts[n]);
							if (n == 0) {
								cnum = deci[n];
							} else {
								cnum = cnum/deci[n];
							}
						}
						
					} else { // if the first edittext is not a fraction
						
						cnum = Double.parseDouble(first_edit.getText().toString());
						
					}
					
					// convert reads cnum, so the number has to be parsed before this call; on a
					// parse error the catch skips both the conversion and hiding the keyboard.
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					} catch (NumberFormatException e) {
						Toast.makeText(enthalpy_vol.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				} else { 
					
					Toast toast = Toast.makeText(enthalpy_vol.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
					toast.show();
					
				}
				
				
			}
		});
	}
	
	/**
	 * Returns the factors that turn one unit of units[pos] into each entry of units, in the same
	 * order. For pos 0 (MJ/m^3) the row is 1, 1000, ... so 2 MJ/m^3 gives 2000 kJ/m^3. Each row
	 * has a 1.0 at its own index. For a pos outside 0 to 4 the array stays all zeros.
	 */
	private double[] getNums(int pos) {
		
		double[] num = new double[units.length];
		
		switch (pos) {
		
        	case 0: {num = new double[] {1.0, 1000.0, 3.5878300803674, 26.8392249905392, 238.845896627496};
		
        		break; }
        		
        	case 1: {num = new double[] {0.001, 1.0, 0.0035878300803674, 0.026839224990539, 0.2388458966275};
		
        		break; }
		
        	case 2: {num = new double[] {0.27872, 278.7200000000001, 1.0, 7.4806287893631, 66.5711283080157};
		
        		break; }
		
        	case 3: {num = new double[] {0.0372589, 37.2589, 0.1336786021814, 1.0, 8.8991353778542};
		
        		break; }
		
        	case 4: {num = new double[] {0.0041868, 4.1868, 0.015021526980482, 0.11237046719039, 1.0};
		
        		break; }
        	
		}
        
        return num;
        
	}
	
	/**
	 * Uses cnum, which callers set first. Reads either the favourite pair at fav_pos or pos and
	 * pos1, appends one "unit: value" line per target, then records use and history and shows the
	 * text.
	 */
	private void convert() {
		
		StringBuilder builder = new StringBuilder();

		// Picks the factor row of the source unit; in favourites mode that is the stored fav1
		// index, not pos.
		final double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
		
		from_unit = units[pos];
		
		if (infavs) { 
					// Returns before any database write, so a conversion attempt with no
					// favourites is not counted or logged.
					if (favu.getText().toString().equals("No favorites")) {
						Toast.makeText(enthalpy_vol.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
						return;
					}

					from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
					
					if (prec) {		

		        		// fav2 holds to_units indices, so one is subtracted to get the matching
		        		// units and factor index. Example: fav2 "2" targets units[1], kJ/m^3.
		        		builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + df.format(cnum * num[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");
		        		
		        	} else {

		        		builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + cnum * num[Integer.parseInt(fav2.get(fav_pos))-1] + "\n");
		        		
		        	}
		} else { 
			
			if (prec) {
        	
	        	// With pos1 0 every unit is listed, the source unit included with its factor of
	        	// 1.0. With cnum 2, pos 0 and prec on, the kJ/m^3 line is "kJ/m^3: 2,000".
	        	if (pos1 == 0) {
	        
	        		for (int j=0; j<units.length; j++) { // if All available units option is chosen
	        			
	        			builder.append(units[j] + ": " + df.format(cnum * num[j]) + "\n");
	        			
	        		}
	
	        	} else { // if a specific unit is chosen
	
	        		builder.append(units[pos1-1] + ": " + df.format(cnum * num[pos1-1]) + "\n");
	        		
	        	}
	        	
        	} else {
        		if (pos1 == 0) { // if All available units option is chosen
	
		      		for (int n=0; n<units.length; n++) { // if All available units option is chosen
		        			
		        			builder.append(units[n] + ": " + (cnum * num[n]) + "\n");
		        			
		        		}
        			
				} else { // if a specific unit is chosen
					
					builder.append(units[pos1-1] + ": " + (cnum * num[pos1-1]) + "\n");
				}
        	}
		}
    	
		// Timestamp in whole seconds; the same value goes to the use record and the history event.
		long timestamp =  System.currentTimeMillis()/1000;
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		// Saves the current pos and pos1 with each conversion, so onCreate restores the last units
		// used, even in favourites mode.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		
		// The cursor is re-fetched to read the row's name for the history entry and closed right
		// away.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		
		// The history text starts with the raw input string, not cnum, so a fraction is logged as
		// typed.
		mDbHelper.createEvent(title, timestamp, first_edit.getText().toString() + " " + from_unit + " equals:\n" + builder.toString(), mRowId);
		
		placeholder.setVisibility(View.GONE);
    	results.setText(builder.toString());
    	results.setVisibility(View.VISIBLE);
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getSupportMenuInflater();
	    inflater.inflate(R.menu.convert_menu, menu);
	    
	    SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		boolean theme_pref = settings.getBoolean("theme_pref", false);
		
		if (theme_pref) { // if dark theme is enabled
			// With the dark theme, three menu icons are swapped for light-coloured versions.
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}
	    
	    return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Shows favunits, so favunits must be built first; opening it from the label is only possible
	 * when favourites exist. Picking an entry selects that pair and, if input is present, converts
	 * again with the same fraction parsing as the convert button.
	 */
	public void favunitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
    
		builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	
		    	fav_pos = item;
		    	favu.setText(favunits[fav_pos]);
		    	dialog.cancel();
					
	    		if (!(first_edit.getText().toString().equals(""))) {
					
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					
					if (p) { // if the first edittext is a fraction
							
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int n=0; n<parts.length; n++) {
							deci[n] = Double.parseDouble(parts[n]);
							if (n == 0) {
								cnum = deci[n];
							} else {
								cnum = cnum/deci[n];
							}
						}
						
					} else { // if the first edittext is not a fraction
						
						cnum = Double.parseDouble(first_edit.getText().toString());
						
					}
					} catch (NumberFormatException e) {
						Toast.makeText(enthalpy_vol.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					
	    		} 
	    		
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Picking an index sets pos1 directly, 0 meaning every unit, then re-runs the conversion if
	 * the input is not empty.
	 */
	public void tounitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
    
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	
		    	pos1 = item;
		    	to_unit.setText(to_units[pos1]);
		    	dialog.cancel();
					
	    		if (!(first_edit.getText().toString().equals(""))) {
					
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					
					if (p) { // if the first edittext is a fraction
							
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int n=0; n<parts.length; n++) {
							deci[n] = Double.parseDouble(parts[n]);
							if (n == 0) {
								cnum = deci[n];
							} else {
								cnum = cnum/deci[n];
							}
						}
						
					} else { // if the first edittext is not a fraction
						
						cnum = Double.parseDouble(first_edit.getText().toString());
						
					}
					} catch (NumberFormatException e) {
						Toast.makeText(enthalpy_vol.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					
	    		} 
	    		
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Setting pos also updates from_unit, and the label shows the new source at once, before any
	 * conversion.
	 */
	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
    
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	
		    	pos = item;
		    	from_unit = units[pos];
				unit_text.setText(from_unit);
				dialog.cancel();
					
	    		if (!(first_edit.getText().toString().equals(""))) {
					
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					
					if (p) { // if the first edittext is a fraction
							
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int n=0; n<parts.length; n++) {
							deci[n] = Double.parseDouble(parts[n]);
							if (n == 0) {
								cnum = deci[n];
							} else {
								cnum = cnum/deci[n];
							}
						}
						
					} else { // if the first edittext is not a fraction
						
						cnum = Double.parseDouble(first_edit.getText().toString());
						
					}
					} catch (NumberFormatException e) {
						Toast.makeText(enthalpy_vol.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					
	    		} 
	    		
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Item 0 only turns formatting off and keeps the previous df. Items 1 to 12 set a pattern with
	 * 2 to 50 optional fraction digits; trailing zeros are dropped, so 1.5 with "#,##0.###" shows
	 * "1.5".
	 */
	public void precisionOptions() {
		final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
    
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	
		    	precision_text.setText(items[item]);
		    	
		    	// These are separate if statements, not else-if, but each compares item to a
		    	// different value, so only one branch runs.
		    	if (item == 0) {
		    		prec = false;
		    	} if (item == 1) {
		    		prec = true;
		    		df = new DecimalFormat("#,##0.##");
		    	} if (item == 2) {
		    		prec = true;
		    		df = new DecimalFormat("#,##0.###");
		    	} if (item == 3) {
		    		prec = true;
		    		df = new DecimalFormat("#,##0.####");
		    	} if (item == 4) {
		    		prec = true;
		    		df = new DecimalFormat("#,##0.#####");
		    	} if (item == 5) {
		    		prec = true;
		    		df = new DecimalFormat("#,##0.######");
		    	} if (item == 6) {
		    		prec = true;
		    		df = new DecimalFormat("#,##0.#######");
		    	} if (item == 7) {
		    		prec = true;
		    		df = new DecimalFormat("#,##0.########");
		    	} if (item == 8) {
		    		prec = true;
		    		df = new DecimalFormat("#,##0.#########");
		    	} if (item == 9) {
		    		prec = true;
		    		df = new DecimalFormat("#,##0.##########");
		    	} if (item == 10) {
		    		prec = true;
		    		df = new DecimalFormat("#,##0.###############");
		    	} if (item == 11) {
		    		prec = true;
		    		df = new DecimalFormat("#,##0.####################");
		    	} if (item == 12) {
		    		prec = true;
		    		df = new DecimalFormat("#,##0.##################################################");
		    	} 
		    	
		        
				dialog.cancel();
					
	    		// As in the other dialogs, a new choice applies to the current input at once if
	    		// the field is filled.
	    		if (!(first_edit.getText().toString().equals(""))) {
					
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					
					if (p) { // if the first edittext is a fraction
							
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int n=0; n<parts.length; n++) {
							deci[n] = Double.parseDouble(parts[n]);
							if (n == 0) {
								cnum = deci[n];
							} else {
								cnum = cnum/deci[n];
							}
						}
						
					} else { // if the first edittext is not a fraction
						
						cnum = Double.parseDouble(first_edit.getText().toString());
						
					}
					} catch (NumberFormatException e) {
						Toast.makeText(enthalpy_vol.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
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
	        case R.id.menu_fav:
	        	
	        	// Toggles the row's favourite flag and writes the new value before updating the
	        	// local copy.
	        	if (isFavorite == 0) {
	        		
	        		mDbHelper.updateFav(mRowId, 1);
	        		isFavorite = 1;
	        		Toast.makeText(enthalpy_vol.this, "Added to favorites", Toast.LENGTH_SHORT).show();
	        		
	        	} else {
	        		
	        		mDbHelper.updateFav(mRowId, 0);
	        		isFavorite = 0;
	        		Toast.makeText(enthalpy_vol.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
	        		
	        	}
	            return true;
	        case R.id.menu_clear:
	        	
	        	// Resets to the state before a conversion by clearing the fields and showing the
	        	// placeholder again, which also brings back the convert button.
	        	first_edit.setText("");
	        	results.setText("");
	        	results.setVisibility(View.GONE);
		    	placeholder.setVisibility(View.VISIBLE);
	        	
	            return true;
	        case R.id.menu_refresh:
	        	
	        	// In favourites mode it first checks that a pair exists. In both modes it parses
	        	// the input again and calls convert, so a changed number or a changed mode gives a
	        	// new result without reopening a dialog.
	        	if (infavs) {
	    			if (favu.getText().toString().equals("No favorites")) {
	    				Toast.makeText(enthalpy_vol.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
	    			} else {
	    				if (!(first_edit.getText().toString().equals(""))) {
    		        		
    		        		String s = first_edit.getText().toString();
    		    			try {
    		    			boolean p = s.contains("/");
    		    			
    		    			if (p) { // if the first edittext is a fraction
    		    					
    		    				String[] parts = s.split("/");
    		    				if (parts.length == 0) {
    		    					throw new NumberFormatException();
    		    				}
    		    				Double[] deci = new Double[parts.length];
    		    				for (int n=0; n<parts.length; n++) {
    		    					deci[n] = Double.parseDouble(parts[n]);
    		    					if (n == 0) {
    		    						cnum = deci[n];
    		    					} else {
    		    						cnum = cnum/deci[n];
    		    					}
    		    				}
    		    				
    		    			} else { // if the first edittext is not a fraction
    		    				
    		    				cnum = Double.parseDouble(first_edit.getText().toString());
    		    				
    		    			}
    		    			
    		    			convert();
    		    			} catch (NumberFormatException e) {
    		    				Toast.makeText(enthalpy_vol.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    		    			}
    		    			
    		        		
    		        	} else {
    		        		
    		        		Toast.makeText(enthalpy_vol.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    		        		
    		        	}
	    			}
        		} else {
    				if (!(first_edit.getText().toString().equals(""))) {
    		        	
    					String s = first_edit.getText().toString();
    	    			try {
    	    			boolean p = s.contains("/");
    	    			
    	    			if (p) { // if the first edittext is a fraction
    	    					
    	    				String[] parts = s.split("/");
    	    				if (parts.length == 0) {
    	    					throw new NumberFormatException();
    	    				}
    	    				Double[] deci = new Double[parts.length];
    	    				for (int n=0; n<parts.length; n++) {
    	    					deci[n] = Double.parseDouble(parts[n]);
    	    					if (n == 0) {
    	    						cnum = deci[n];
    	    					} else {
    	    						cnum = cnum/deci[n];
    	    					}
    	    				}
    	    				
    	    			} else { // if the first edittext is not a fraction
    	    				
    	    				cnum = Double.parseDouble(first_edit.getText().toString());
    	    				
    	    			}
    	    			
    	    			convert();
    	    			} catch (NumberFormatException e) {
    	    				Toast.makeText(enthalpy_vol.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    	    			}
    			        	
    		        } else {
    		        	
    		        	Toast.makeText(enthalpy_vol.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    		        	
    		        }
        		}
        		
    			
    			// Hidden whatever the outcome, including blank or invalid input.
    			InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	            return true;
	        case R.id.menu_share:
	        	
    			Intent share = new Intent(Intent.ACTION_SEND);
    			share.setType("text/plain");
    			share.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
    			// The shared text puts the input value, formatted with df, before the current
    			// result text; cnum keeps the last parsed value even if the field has changed
    			// since.
    			share.putExtra(Intent.EXTRA_TEXT, "" + df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());

    			startActivity(Intent.createChooser(share, "Share..."));
    			
    			return true;
	        case R.id.fav_unit:
	        	
	        	// In favourites mode this item removes the selected pair; otherwise it stores the
	        	// current pos and pos1 as a new pair.
	        	if (infavs) {
	        		
	        		if (f1.equals("0") && f2.equals("0")) {
	        			
	        			Toast.makeText(enthalpy_vol.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
	        			
	        		} else {
	        			
		        		// Removing the only pair would leave empty lists, so the "0","0" marker is
		        		// put back. The lists are then joined with spaces, trimmed, saved, and the
		        		// labels and selection reset to the first entry.
		        		fav1.remove(fav_pos);
		        		fav2.remove(fav_pos);
		        		
		        		if ((fav1.size() == 0) && (fav2.size() == 0)) {
		        			
		        			fav1.add("0");
		        			fav2.add("0");
		        			
		        		}
		        		
		        		StringBuilder builder1 = new StringBuilder();
		        		
		        		StringBuilder builder2 = new StringBuilder();
		        		
		        		for (int i = 0; i < fav1.size(); i++) {
		        			
		        			builder1.append(fav1.get(i) + " ");
		        			builder2.append(fav2.get(i) + " ");
		        			
		        		}
		        		
		        		f1 = builder1.toString().trim();
		        		f2 = builder2.toString().trim();
		        		
		        		favunits = new String[fav1.size()];
		        		mDbHelper.updateFavUnits(mRowId, f1, f2);
		        		if (f1.equals("0") && f2.equals("0")) {
		        			favu.setText("No favorites");
		        		} else {
		        			for (int i = 0; i < fav1.size(); i++) {
		        				favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
		        			}
		        			fav_pos = 0;
		        			favu.setText(favunits[fav_pos]);
		        		}
		        		
		        		Toast.makeText(enthalpy_vol.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
		        		
	        		}
	        		
	        	} else {
	        	
	        		// Only a specific target can be stored, since one pair maps to one result
	        		// line; keeping pos1 out of 0 also keeps "0","0" free as the empty marker.
	        		if (pos1 == 0) {
	        			
	        			Toast.makeText(enthalpy_vol.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
	        			
	        		} else {
	        			
		        		if (f1.equals("0") && f2.equals("0")) {
		        			
		        			// With the empty marker in place the first pair overwrites it instead
		        			// of being appended, so the lists never hold the marker next to a real
		        			// pair.
		        			fav1.set(0, Integer.toString(pos));
		        			fav2.set(0, Integer.toString(pos1));
		        			
		        			StringBuilder builder1 = new StringBuilder();
			        		
			        		StringBuilder builder2 = new StringBuilder();
			        		
			        		for (int i = 0; i < fav1.size(); i++) {
			        			
			        			builder1.append(fav1.get(i) + " ");
			        			builder2.append(fav2.get(i) + " ");
			        			
			        		}
			        		
			        		f1 = builder1.toString().trim();
			        		f2 = builder2.toString().trim();
			        		
			        		mDbHelper.updateFavUnits(mRowId, f1, f2);
			        		
			        		favunits = new String[fav1.size()];
			        		
			        		for (int i = 0; i < fav1.size(); i++) {
			        			favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
			        		}
			        		favu.setText(favunits[0]);
			        		
		        		} else {
		        			
			        		// Pairs are appended without a duplicate check, so the same pair can
			        		// appear more than once.
			        		fav1.add(Integer.toString(pos));
			        		fav2.add(Integer.toString(pos1));
			        		
			        		StringBuilder builder1 = new StringBuilder();
			        		
			        		StringBuilder builder2 = new StringBuilder();
			        		
			        		for (int i = 0; i < fav1.size(); i++) {
			        			
			        			builder1.append(fav1.get(i) + " ");
			        			builder2.append(fav2.get(i) + " ");
			        			
			        		}
			        		
			        		f1 = builder1.toString().trim();
			        		f2 = builder2.toString().trim();
			        		
			        		mDbHelper.updateFavUnits(mRowId, f1, f2);
			        		
			        		favunits = new String[fav1.size()];
			        		
			        		for (int i = 0; i < fav1.size(); i++) {
			        			favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
			        		}
			        		favu.setText(favunits[0]);
		        			
		        		}
		        		
		        		Toast.makeText(enthalpy_vol.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
	        			
	        		}
	        		
	        	}
	        	
	        	InputMethodManager imm2 = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        	
	            return true;
	        default: 
	            return false;
	        
	        
	    }
	}

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate; any conversion after this point would have no open
        // database.
        mDbHelper.close();
        super.onDestroy();
    }
}
