/*
 * Converts a calorific value (energy per volume) between nine units for one database row, whose id
 * arrives as the "id" intent extra. onCreate reads that row's favorite flag, use count, last unit
 * positions and two space-separated lists of favorite unit pairs. Every dialog, click and menu
 * path parses the typed text into cnum the same way and then calls convert(). convert() reads the
 * infavs mode and the selected indices, multiplies by a row from getNums, logs the use and an
 * event through listDB, and shows the text. The action bar list switches between choosing units
 * directly and choosing a saved favorite pair.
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

public class calorific extends SherlockActivity{
	
	private TableLayout tlayout;
	private EditText first_edit, second_edit, third_edit;
	private TextView first_text, second_text, third_text, value_text, unit_text, 
	                 precision_text, to_unit, placeholder, favu, undo_button, date_view;
	private EditText results;
	/**
	 * Last parsed input value, set by each listener before convert() runs; the share action also
	 * formats it, so it holds 0.0 until a parse succeeds.
	 */
	private double cnum;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private listDB mDbHelper;
	private long mRowId;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Mirrors the row's "fav" column as 0 or 1 and is flipped together with the database by
	 * menu_fav.
	 */
	private long isFavorite = 0;
	private Menu menu;
	/**
	 * Use count loaded from the row; convert() increments it before writing it back, so the field
	 * and the stored value stay equal.
	 */
	private long usenum;
	private String use_name;
	/**
	 * SharedPreferences file that holds the boolean "theme_pref" read by onCreate and
	 * onCreateOptionsMenu.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Formatter used when prec is true and always by share; "#" digits drop trailing zeros and ","
	 * groups thousands, so 1234.567 prints as "1,234.57" and 2.5 as "2.5".
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * When false, convert() prints each result with Double's own string form instead of df.
	 */
	private boolean prec = false;
	/**
	 * Order matters: these indices are stored in the from_unit column and in fav1, and they select
	 * both the row and the column of getNums.
	 */
	String[] units = {"BTU/cubic foot", "calorie/cubic centimeter",
			"CHU/cubic foot", "joule/cubic meter",
			"kilocalorie/cubic meter", "kilojoule/cubic meter",
			"megajoule/cubic meter", "therm/cubic foot",
			"therm/gallon(UK)"};
	/**
	 * Index 0 means list every unit; any other index k names units[k-1], which is why convert()
	 * subtracts 1 from pos1 and fav2 entries.
	 */
	String[] to_units = {"All available units", "BTU/cubic foot", "calorie/cubic centimeter",
			"CHU/cubic foot", "joule/cubic meter", 
			"kilocalorie/cubic meter", "kilojoule/cubic meter",
			"megajoule/cubic meter", "therm/cubic foot",
			"therm/gallon(UK)"};
	/**
	 * pos indexes units (source); pos1 indexes to_units (target, 0 for all).
	 */
	private int pos = 0;
	private int pos1 = 0;
	/**
	 * Selected entry of fav1, fav2 and favunits; reset to 0 whenever the labels are rebuilt.
	 */
	private int fav_pos = 0;
	/**
	 * Parallel lists of index strings: fav1 holds units indices, fav2 to_units indices. A single
	 * "0" in both is the empty marker; it cannot be a real pair because a pair is only added when
	 * pos1 is nonzero.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
    /**
     * Space-joined forms of fav1 and fav2 as stored in the row; both equal to "0" means no
     * favorites.
     */
    private String f1, f2;
    /**
     * True while action bar item 1 (favorites) is selected; convert() then takes the units from
     * the selected favorite pair.
     */
    private boolean infavs = false;
	String[] favunits = {"No favorites"};
	String curr;
	/**
	 * Source label written into the history event and the share text.
	 */
	private CharSequence from_unit = units[0];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// The theme is applied before super.onCreate and setContentView so the views are inflated
		// with it; on FROYO or older the light theme with dark bar is used instead of the dark
		// theme.
		SharedPreferences theme_settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = theme_settings.getBoolean("theme_pref", false);
		if(theme_pref){
			if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}
			else{
			   setTheme(R.style.Theme_Sherlock);
			}
		}
		
		super.onCreate(savedInstanceState);
		
		if(theme_pref){
			// The dark layout goes with the dark theme chosen above.
			setContentView(R.layout.layout_dark);
		}
		else{
			setContentView(R.layout.layout);
		}

		// cfrom and cto are shown in direct mode and favrow in favorites mode; the navigation
		// callback toggles them.
		final TableRow cfrom = (TableRow)findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow)findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow)findViewById(R.id.TableRow07);
		favu = (TextView)findViewById(R.id.TextView07);
		ActionBar actionBar = getSupportActionBar();
		// List navigation replaces the title with a spinner built from R.array.opt_menu; position
		// 0 is direct mode and 1 is favorites mode.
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
		// The columns below are read without moving the cursor first.
		mRowId = this.getIntent().getExtras().getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		// Restores the last unit choice saved by updatePosition in convert(); the values must stay
		// inside units and to_units.
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
	    pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
	    unit_text.setText(units[pos]);
	    to_unit.setText(to_units[pos1]);
	    precision_text.setText("No formatting");
	    f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
	    f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
	    // Splitting on spaces turns "0" into a one-element list, the empty marker. For example f1
	    // "1 4" and f2 "3 9" give pairs (1,3) and (4,9), the first labelled "calorie/cubic
	    // centimeter -> CHU/cubic foot".
	    fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
	    fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));

		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
    	ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener(){
    		String[] items = getResources().getStringArray(R.array.opt_menu);
    		public boolean onNavigationItemSelected(int itemPosition, long itemId) {
    			// Either mode change clears the input and the results and shows the placeholder
    			// again, so a result from one mode is never shown under the other.
    			switch(itemPosition) {
    			case 0:
    				cfrom.setVisibility(android.view.View.VISIBLE);
    				cto.setVisibility(android.view.View.VISIBLE);
    				favrow.setVisibility(android.view.View.GONE);
    				infavs = false;
    				first_edit.setText("");
        			results.setText("");
        			results.setVisibility(android.view.View.GONE);
        			placeholder.setVisibility(android.view.View.VISIBLE);
    				break;
    			case 1:
   				    cfrom.setVisibility(android.view.View.GONE);
				    cto.setVisibility(android.view.View.GONE);
				    favrow.setVisibility(android.view.View.VISIBLE);
				    // Both strings equal to "0" is the empty marker, so only the label text is set
				    // and favunits keeps its last contents.
				    if(f1.equals("0") && f2.equals("0")){
				    	favu.setText("No favorites");
				    }
				    else{
				    	favunits = new String[fav1.size()];
				    	for(int z = 0; z < fav1.size(); z++){
				    		// fav2 stores to_units indices, so the label reads to_units directly
				    		// without subtracting 1.
				    		favunits[z] = units[Integer.parseInt(fav1.get(z))] + " -> " + to_units[Integer.parseInt(fav2.get(z))]; 
				    	}
				    	fav_pos = 0;
				    	favu.setText(favunits[0]);
				    }
				    first_edit.setText("");
        			results.setText("");
        			results.setVisibility(android.view.View.GONE);
        			placeholder.setVisibility(android.view.View.VISIBLE);
        			infavs = true;
        			break;
    			}
        	    return true;
        	 }    	    	
    	};
    	actionBar.setListNavigationCallbacks(adapter, callback);
		
	
		/*************** Options item listeners *****************/
		
		favu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The label text doubles as state: it equals "No favorites" exactly when the list
				// is empty.
				if(favu.getText().toString().equals("No favorites")){
					Toast toast = Toast.makeText(calorific.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT);
    				toast.show();
    				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
     				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				else{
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
		
		/******* Calculate listener *****/
		
		placeholder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// Input with "/" is divided left to right: "3/4" gives 0.75 and "8/2/2" gives 2. A
				// zero divisor gives Infinity rather than an exception. Non-numeric text shows a
				// message instead. Because split drops trailing empty strings, "3/" reads as 3.
				if(!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					// The parse below is repeated in every dialog and menu path; all of them must
					// set cnum before calling convert().
					boolean p = s.contains("/");
					try {
					if(p){
						String[] s2 = s.split("/");
						// Input made only of slashes, such as "/" or "//", splits to an empty
						// array and is sent to the same error message; "/3" instead fails in
						// parseDouble on its empty first part.
						if (s2.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[s2.length];
						for(int i=0; i<s2.length; i++){
							deci[i] = Double.parseDouble(s2[i]);
							if(i == 0){
								cnum = deci[i];
							}
							else{
								cnum = cnum/deci[i];
							}
						}
						
					}
					else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast toast = Toast.makeText(calorific.this, "Please enter a valid number", Toast.LENGTH_SHORT);
						toast.show();
					}
					// The keyboard is hidden after the attempt whether or not the parse succeeded.
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				     imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				else{
					Toast toast = Toast.makeText(calorific.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
					toast.show();
				}

			}
		});		
	}
	
	// Conversion factors from the given source unit index to every entry of units
	private double[] getNums(int from){
		// A source index outside 0 to 8 matches no case and returns this all-zero array.
		double[] num = new double[units.length];
		switch(from){
		// In each row, entry i is the factor to units[i] and the diagonal entry is 1. For example,
		// from 4 (kilocalorie/cubic meter) entry 5 is 4.1868, so 10 kcal/m³ gives 41.868 kJ/m³.
		case 0:
			num = new double[]{1, 0.0088991464053693, 0.55555555560526, 37258.94617, 8.8991464053693, 
					37.25894617, 0.03725894617, 0.00001, 0.0000016054365321532};
			break;
		case 1:
			num = new double[]{112.37032794479, 1, 62.42795997491,
					4186800, 1000, 4186.8, 4.1868, 0.0011237032794479, 0.00018040342961260};
			break;
		case 2:
			num = new double[]{1.799999999839, 0.016018463528232, 1, 67066.1031, 16.018463528232, 67.0661031,
					0.0670661031, 0.00001799999999839, 0.0000028897857576173};
			break;
		case 3:
			num = new double[]{0.000026839191732298, 0.00000023884589662750, 0.000014910662074833, 1, 
					0.00023884589662750, 0.001, 0.000001, 0.00000000026839191732298, 0.000000000043088618900496};
			break;
		case 4:
			num = new double[]{0.11237032794479, 0.001, 0.06242795997491, 4186.8, 
					1, 4.1868, 0.0041868, 0.0000011237032794479, 0.00000018040342961260};
			break;
		case 5:
			num = new double[]{0.026839191732298, 0.00023884589662750, 0.014910662074833, 1000, 0.23884589662750, 1,
					0.001, 0.00000026839191732298, 0.000000043088618900496};
			break;
		case 6:
			num = new double[]{26.839191732298, 0.23884589662750, 14.910662074833, 1000000, 238.84589662750,
					1000, 1, 0.00026839191732298, 0.000043088618900496};
			break;
		case 7:
			num = new double[]{100000, 889.91464053693, 55555.555560526, 3725894617.0,
					889914.64053693, 3725894.617, 3725.894617, 1, 0.16054365321532};
			break;
		case 8:
			num = new double[]{622883.54598409, 5543.1318692080, 
					346046.41446657, 23207984510.0, 5543131.8692080, 23207984.510, 23207.98451, 6.2288354598409, 1};
			break;
		}
		return num;
	}
	
	
	private void convert(){
		// Without this check the "0" marker in fav2 would become column -1 below.
		if(infavs && favu.getText().toString().equals("No favorites")){
			Toast toast = Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT);
			toast.show();
			return;
		}
		StringBuilder builder = new StringBuilder();
		double[] uni = new double[units.length];
		// In favorites mode the source is the pair's fav1 entry; otherwise it is pos.
		double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);

	     from_unit = units[pos];
	     if(infavs){
	    	 from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
		     if(prec){
	    	       // fav2 entries are to_units indices, so minus 1 gives the units column: "6"
	    	       // selects units[5], kilojoule/cubic meter.
	    	       builder.append(units[(Integer.parseInt(fav2.get(fav_pos)) - 1)] + ": " + df.format(cnum * (num[(Integer.parseInt(fav2.get(fav_pos)) - 1)])) + "\n");
		     }
		     else{
		    	   builder.append(units[(Integer.parseInt(fav2.get(fav_pos)) - 1)] + ": " + cnum * (num[(Integer.parseInt(fav2.get(fav_pos)) - 1)]) + "\n");
		     }
	     }
	     else{	
		     if(prec){
		    	   // pos1 0 ("All available units") prints one line per unit, nine lines including
		    	   // the source unit itself.
		    	   if(pos1 == 0){
		    	       for(int x=0; x<units.length; x++){
			               uni[x] = cnum * (num[x]);
	    		           builder.append(units[x] + ": " + df.format(uni[x]) + "\n");
		    	       }
		    	   }
		    	   else{
		    		   builder.append(units[(pos1 - 1)] + ": " + df.format(cnum * (num[(pos1 - 1)])) + "\n");
		    	   }
		     }
		     else{
		    	   if(pos1 == 0){
		    	       for(int x=0; x<units.length; x++){
			               uni[x] = cnum * (num[x]);
		    		       // Unformatted doubles may use exponent form: 1 BTU/cubic foot to
		    		       // therm/cubic foot prints as 1.0E-5.
		    		       builder.append(units[x] + ": " + uni[x] + "\n");
		    	       }
		    	   }
		    	   else{
		    		   builder.append(units[(pos1 - 1)] + ": " + cnum * (num[(pos1 - 1)]) + "\n");
		    	   }
		     }
	    }
		
		    // The timestamp is in seconds; usenum is incremented first so the stored count
		    // includes this conversion.
		    long timestamp = System.currentTimeMillis()/1000;
		    mDbHelper.updateUsed(mRowId, 
				    "times", timestamp, (++usenum));
		    // pos and pos1 are saved even in favorites mode, so the row keeps the direct-mode
		    // choice rather than the favorite pair.
		    mDbHelper.updatePosition(mRowId, pos, pos1);
		    // This cursor is not managed by the activity, so it is closed here after the title is
		    // read.
		    Cursor my_cursor = mDbHelper.fetchDeck(mRowId);
		    String title = my_cursor.getString(my_cursor.getColumnIndexOrThrow(listDB.KEY_NAME));
		    my_cursor.close();
		    // The event text is the input as typed, the source label and the same lines shown on
		    // screen.
		    mDbHelper.createEvent(title, timestamp, first_edit.getText().toString() + " " + from_unit + " equals:\n" + builder.toString(), mRowId);

		    // The results field replaces the placeholder; clear and mode changes swap them back.
		    placeholder.setVisibility(android.view.View.GONE);
		    results.setText(builder.toString());
			results.setVisibility(android.view.View.VISIBLE);

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
	    // With the dark theme the three action icons are swapped for their dark variants.
	    getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
        
        SharedPreferences theme_settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        Boolean theme_pref = theme_settings.getBoolean("theme_pref", false);
	    if(theme_pref){
	    	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
		    menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		    menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
	    }
	    
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Picking a pair sets fav_pos and converts again at once when there is input; with blank input
	 * only the label changes. No item is preselected (-1).
	 */
	public void favunitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
	    	public void onClick(DialogInterface dialog, int item) {
	    		   fav_pos = item;
		            favu.setText(favunits[fav_pos]);
		            dialog.cancel();
		            if(!first_edit.getText().toString().equals("")){
		            	String s = first_edit.getText().toString();
    					boolean p = s.contains("/");
    					try {
    					if(p){
    						String[] s2 = s.split("/");
    						if (s2.length == 0) {
    							throw new NumberFormatException();
    						}
    						Double[] deci = new Double[s2.length];
    						for(int i=0; i<s2.length; i++){
    							deci[i] = Double.parseDouble(s2[i]);
    							if(i == 0){
    								cnum = deci[i];
    							}
    							else{
    								cnum = cnum/deci[i];
    							}
    						}
    						
    					}
    					else{
    						cnum = Double.parseDouble(first_edit.getText().toString());
    					}
    					convert();
    					} catch (NumberFormatException e) {
    						Toast toast = Toast.makeText(calorific.this, "Please enter a valid number", Toast.LENGTH_SHORT);
    						toast.show();
    					}
    					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    				    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		            }
	    	      }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	}
	
	/**
	 * Choosing index 0 asks convert() for every unit; any other index gives a single line.
	 */
	public void tounitOptions(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
	    	public void onClick(DialogInterface dialog, int item) {
	    		   pos1 = item;
		            to_unit.setText(to_units[pos1]);
		            dialog.cancel();
		            if(!first_edit.getText().toString().equals("")){
		            	String s = first_edit.getText().toString();
    					boolean p = s.contains("/");
    					try {
    					if(p){
    						String[] s2 = s.split("/");
    						if (s2.length == 0) {
    							throw new NumberFormatException();
    						}
    						Double[] deci = new Double[s2.length];
    						for(int i=0; i<s2.length; i++){
    							deci[i] = Double.parseDouble(s2[i]);
    							if(i == 0){
    								cnum = deci[i];
    							}
    							else{
    								cnum = cnum/deci[i];
    							}
    						}
    						
    					}
    					else{
    						cnum = Double.parseDouble(first_edit.getText().toString());
    					}
    					convert();
    					} catch (NumberFormatException e) {
    						Toast toast = Toast.makeText(calorific.this, "Please enter a valid number", Toast.LENGTH_SHORT);
    						toast.show();
    					}
    					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    				    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		            }
	    	      }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	}
	
	/**
	 * Sets both pos and from_unit so the label is right even before convert() runs.
	 */
	public void unitOptions(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	    	public void onClick(DialogInterface dialog, int item) {
		           pos = item;
		           from_unit = units[item];
		           unit_text.setText(from_unit);
		            dialog.cancel();
		            if(!first_edit.getText().toString().equals("")){
		            	String s = first_edit.getText().toString();
    					boolean p = s.contains("/");
    					try {
    					if(p){
    						String[] s2 = s.split("/");
    						if (s2.length == 0) {
    							throw new NumberFormatException();
    						}
    						Double[] deci = new Double[s2.length];
    						for(int i=0; i<s2.length; i++){
    							deci[i] = Double.parseDouble(s2[i]);
    							if(i == 0){
    								cnum = deci[i];
    							}
    							else{
    								cnum = cnum/deci[i];
    							}
    						}
    						
    					}
    					else{
    						cnum = Double.parseDouble(first_edit.getText().toString());
    					}
    					convert();
    					} catch (NumberFormatException e) {
    						Toast toast = Toast.makeText(calorific.this, "Please enter a valid number", Toast.LENGTH_SHORT);
    						toast.show();
    					}
    					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    				    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		            }
	    	      }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	}
	
	/**
	 * Item 0 only turns prec off and keeps the last df, which share still uses. Items 1 to 9 allow
	 * 2 to 10 fraction digits, and items 10 to 12 allow 15, 20 and 50; with "#" digits, 0.5 still
	 * prints as "0.5".
	 */
	public void precisionOptions(){
		final CharSequence[] items = {"No formatting", "2 decimal points",
              "3 decimal points", "4 decimal points", "5 decimal points",
              "6 decimal points", "7 decimal points", "8 decimal points",
              "9 decimal points", "10 decimal points", "15 decimal points",
              "20 decimal points", "50 decimal points"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	    	public void onClick(DialogInterface dialog, int item) {

	    		precision_text.setText(items[item]);
	    		if(item == 0){
	    			prec = false;
	    		}
	    		if(item == 1){
	    			prec = true;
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
		            dialog.cancel();
		            if(!first_edit.getText().toString().equals("")){
		            	String s = first_edit.getText().toString();
    					boolean p = s.contains("/");
    					try {
    					if(p){
    						String[] s2 = s.split("/");
    						if (s2.length == 0) {
    							throw new NumberFormatException();
    						}
    						Double[] deci = new Double[s2.length];
    						for(int i=0; i<s2.length; i++){
    							deci[i] = Double.parseDouble(s2[i]);
    							if(i == 0){
    								cnum = deci[i];
    							}
    							else{
    								cnum = cnum/deci[i];
    							}
    						}
    						
    					}
    					else{
    						cnum = Double.parseDouble(first_edit.getText().toString());
    					}
    					convert();
    					} catch (NumberFormatException e) {
    						Toast toast = Toast.makeText(calorific.this, "Please enter a valid number", Toast.LENGTH_SHORT);
    						toast.show();
    					}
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
        switch (item.getItemId()) {
        
        case R.id.fav_unit:
        	// In favorites mode the star removes the selected pair; in direct mode it adds the
        	// current pos and pos1 as a pair.
        	if(infavs){
        		    if(f1.equals("0") && f2.equals("0")){
        			    Toast toast = Toast.makeText(this, "Nothing to remove", Toast.LENGTH_SHORT);
        			    toast.show();
        		    }
        		    else{
        		    	// Removing at the same index from both lists keeps the pairs aligned.
        		    	fav1.remove(fav_pos);
        		    	fav2.remove(fav_pos);
        		       
        		       // The marker is restored when the last pair goes, so the stored strings
        		       // become "0" rather than empty strings, which onCreate's split and the
        		       // equals checks rely on.
        		       if(fav1.size() == 0 && fav2.size() == 0){
	       				   fav1.add("0");
	       				   fav2.add("0");
        		       }
	       			   StringBuilder f1str = new StringBuilder();
	       			   StringBuilder f2str = new StringBuilder();
	       			   for(int x=0; x<fav1.size(); x++){
	       			           f1str.append(fav1.get(x) + " ");
	       			           f2str.append(fav2.get(x) + " ");
	       			   }
	       			   // trim drops the trailing space, so ["1","4"] is stored as "1 4".
	       			   f1 = f1str.toString().trim();
	       			   f2 = f2str.toString().trim();	       			  
	       			   favunits = new String[fav1.size()];
	       			  
	       			   mDbHelper.updateFavUnits(mRowId, f1, f2);
	       			   // After a removal the labels are rebuilt and the selection moves back to
	       			   // the first pair.
	       			   if(!f1.equals("0") || !f2.equals("0")){
	        			   for(int z = 0; z < fav1.size(); z++){
	        				   favunits[z] = units[Integer.parseInt(fav1.get(z))] + 
	        						   " -> " + to_units[Integer.parseInt(fav2.get(z))]; 
	        			   }
	        			   fav_pos = 0;
	        			   favu.setText(favunits[fav_pos]);	
	       			   }
	       			   else{
	       				   favu.setText("No favorites");
	       			   }
	       			  
	        			Toast toast = Toast.makeText(this, "Removed from favorite units", Toast.LENGTH_SHORT);
	    			    toast.show();
        		    }
        	}
        	else{
        		// Only a single target can be saved; "All available units" is refused, which also
        		// keeps "0" in fav2 reserved for the empty marker.
        		if(pos1 != 0){
        			if(f1.equals("0") && f2.equals("0")){
	           			 // The marker list has one element, so the first pair replaces it in place
	           			 // instead of being appended.
	           			 fav1.set(0, Integer.toString(pos));
	           			 fav2.set(0, Integer.toString(pos1));
	           			 StringBuilder f1str = new StringBuilder();
	           			 StringBuilder f2str = new StringBuilder();
	           			 for(int x=0; x<fav1.size(); x++){
	           			           f1str.append(fav1.get(x) + " ");
	           			           f2str.append(fav2.get(x) + " ");
	           			  }
	           			      f1 = f1str.toString().trim();
	           			      f2 = f2str.toString().trim();
	           			      mDbHelper.updateFavUnits(mRowId, f1, f2);
	           			      favunits = new String[fav1.size()];
		        			  for(int z = 0; z < fav1.size(); z++){
		        				   favunits[z] = units[Integer.parseInt(fav1.get(z))] + 
		        						   " -> " + to_units[Integer.parseInt(fav2.get(z))]; 
		        			   }
		        			  favu.setText(favunits[0]);	
           			 }
           			 else{
           				// Pairs are appended without a duplicate check, so the same pair can be
           				// listed twice.
           				fav1.add(Integer.toString(pos));
           				fav2.add(Integer.toString(pos1));
           				StringBuilder f1str = new StringBuilder();
	           			StringBuilder f2str = new StringBuilder();
	           			for(int x=0; x<fav1.size(); x++){
	           			           f1str.append(fav1.get(x) + " ");
	           			           f2str.append(fav2.get(x) + " ");
	           			}
	           			f1 = f1str.toString().trim();
	           			f2 = f2str.toString().trim();
	           			mDbHelper.updateFavUnits(mRowId, f1, f2);
	           			favunits = new String[fav1.size()];
	        			for(int z = 0; z < fav1.size(); z++){
	        				   favunits[z] = units[Integer.parseInt(fav1.get(z))] + 
	        						   " -> " + to_units[Integer.parseInt(fav2.get(z))]; 
	        			}
	        			    favu.setText(favunits[0]);	
           			 }
	    			Toast toast = Toast.makeText(this, "Added to favorite units", Toast.LENGTH_SHORT);
	    			toast.show();
        		}
        		else{
        			Toast toast = Toast.makeText(this, "For individual unit use only", Toast.LENGTH_SHORT);
        			toast.show();
        		}
        	}
        	InputMethodManager imm2 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		     imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		     return true;
        	
        	
        case R.id.menu_refresh:
        // In favorites mode an empty list is reported before parsing; otherwise both branches
        // parse the input and call convert() like the other listeners.
        if(infavs){
        	if(favu.getText().toString().equals("No favorites")){
        		Toast toast = Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT);
				 toast.show();
        	}
        	else{
		        if(!first_edit.getText().toString().equals("")){
		        	String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					try {
					if(p){
						String[] s2 = s.split("/");
						if (s2.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[s2.length];
						for(int i=0; i<s2.length; i++){
							deci[i] = Double.parseDouble(s2[i]);
							if(i == 0){
								cnum = deci[i];
							}
							else{
								cnum = cnum/deci[i];
							}
						}
						
					}
					else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast toast = Toast.makeText(calorific.this, "Please enter a valid number", Toast.LENGTH_SHORT);
						toast.show();
					}
		        }
		        else{
					Toast toast = Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT);
					toast.show();
				}
        	}
        }
        else{
	        if(!first_edit.getText().toString().equals("")){
	        	String s = first_edit.getText().toString();
				boolean p = s.contains("/");
				try {
				if(p){
					String[] s2 = s.split("/");
					if (s2.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[s2.length];
					for(int i=0; i<s2.length; i++){
						deci[i] = Double.parseDouble(s2[i]);
						if(i == 0){
							cnum = deci[i];
						}
						else{
							cnum = cnum/deci[i];
						}
					}
					
				}
				else{
					cnum = Double.parseDouble(first_edit.getText().toString());
				}
				convert();
				} catch (NumberFormatException e) {
					Toast toast = Toast.makeText(calorific.this, "Please enter a valid number", Toast.LENGTH_SHORT);
					toast.show();
				}
	        }
	        else{
				Toast toast = Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT);
				toast.show();
			}
        }
        // The keyboard is hidden on every refresh outcome.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    	
    	return true;
                
        // Only the input and the results are cleared; cnum, the unit choices and the format stay
        // as they were.
        case R.id.menu_clear:
        	first_edit.setText("");
        	results.setText("");
        	results.setVisibility(android.view.View.GONE);
        	placeholder.setVisibility(android.view.View.VISIBLE);
        	return true;
        	
        case R.id.menu_fav:
        	// Toggles the row's own favorite flag in the database, separate from the favorite unit
        	// pairs.
        	if(isFavorite == 0){
        		mDbHelper.updateFav(mRowId, 1L);
        		isFavorite = 1;
        		Toast toast = Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT);
           		toast.show();
           	}
          	else{
        		mDbHelper.updateFav(mRowId, 0L);
        		isFavorite = 0;
        		Toast toast = Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT);
           		toast.show();
          	}
        	
        	
           	return true;
                
        case R.id.menu_share:
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The text formats cnum with df even when prec is false; for example cnum 1234.5
            // starts it as "1,234.5 BTU/cubic foot =" followed by the results field.
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
            shareIntent.putExtra(Intent.EXTRA_TEXT, df.format(cnum) + " " + 
            from_unit + " =\n" +
            results.getText().toString());
            startActivity(Intent.createChooser(shareIntent, "Share..."));
    		return true;
        default:
            // Returning false leaves unhandled items to other handlers.
            return false;
        }
    }

	@Override
	protected void onDestroy() {
		// Closes the listDB helper opened in onCreate; convert() and the menu actions use it, so
		// none of them must run after this.
		mDbHelper.close();
		super.onDestroy();
	}
}
