/*
 * Converts a moment-of-force amount between twelve units and shows the results on an Android
 * screen backed by a listDB row. onCreate reads the row named by the intent's "id" extra to
 * restore the last from/to units, the use count and two space-separated favorite index strings,
 * then wires the click listeners. Every path that produces a result first parses the input into
 * cnum and then calls convert. convert multiplies cnum by one row of getNums, shows the text, and
 * records the use, the unit choice and a history event through mDbHelper. The action-bar list
 * switches between free unit pickers and stored favorite pairs, and the mode decides which indexes
 * convert reads.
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

public class moment_of_force extends SherlockActivity{
			
	/**
	 * Amount parsed from the input box, set just before each convert call; the share action also
	 * reads it.
	 */
	private double cnum;
	/**
	 * Use count read from the row; convert pre-increments it and writes it back, so each
	 * conversion adds one.
	 */
	private long usenum;
	/**
	 * Row id taken from the launching intent's "id" extra; every database call here is keyed by
	 * it.
	 */
	private long mRowId;
	private TextView first_text;
	private TextView unit_text;
	private TextView value_text;
	private TextView to_unit;
	private TextView third_text;
	private TextView placeholder;
	private TextView date_view;
	private EditText results;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private TextView second_text;
	private TextView precision_text;
	private TableLayout tlayout;
	private int mYear;
	private int mMonth;
	private int mDay;		
	private int mHour;
	private int mMinute;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private listDB mDbHelper;
	/**
	 * Row-level favorite flag, 0 or 1, toggled by the menu_fav action and mirrored to the
	 * database.
	 */
	private long isFavorite = 0;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Pattern applied when prec is true; the default keeps up to two fraction digits with
	 * grouping, so 1234.5678 shows as "1,234.57".
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * When false, results print in Double's default string form, such as "1.0E-8" for tiny values.
	 */
	private boolean prec = false;
	/**
	 * This order is the column order of every getNums row and the index space stored in pos and
	 * fav1.
	 */
	String[] units = { "newton meter", "kilonewton meter",
			"millinewton meter", "micronewton meter",
			"ton-force(short) meter", "ton-force(long) meter",
			"ton-force(metric) meter", "kilogram-force meter",
			"gram-force centimeter", "pound-force foot",
			"poundal foot", "poundal inch"};
	String curr;
	/**
	 * Same units shifted up by one behind an "All available units" entry, so a pos1 or fav2 index
	 * n maps to units[n - 1]; for example, index 2 is kilonewton meter, which is units[1].
	 */
	String[] to_units = {"All available units", "newton meter", "kilonewton meter",
			"millinewton meter", "micronewton meter",
			"ton-force(short) meter", "ton-force(long) meter",
			"ton-force(metric) meter", "kilogram-force meter",
			"gram-force centimeter", "pound-force foot",
			"poundal foot", "poundal inch"};
	/**
	 * Index of the source unit in units.
	 */
	private int pos = 0;
	/**
	 * Index into to_units; 0 makes convert list all twelve units.
	 */
	private int pos1 = 0;
	/**
	 * Source unit name used in the history event and the share text; convert resets it from pos or
	 * from the current favorite.
	 */
	private CharSequence from_unit = units[0];
	private Menu menu;
	/**
	 * Index of the favorite pair shown in favu and used by convert while infavs is true.
	 */
	private int fav_pos = 0;
	private TextView undo_button;
	/**
	 * Parallel lists of favorite source indexes (into units) and target indexes (into to_units);
	 * position i in both forms one pair. A single "0" in each is the empty marker, which cannot be
	 * a real pair because a favorite is only added when pos1 is above 0.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * Space-joined forms of fav1 and fav2 as stored in the row, for example "9 0" and "2 3";
	 * comparing both with "0" is how the code detects an empty list.
	 */
	private String f1;
	private String f2;
	private TextView favu;
	/**
	 * True while the action-bar list is on its favorites item; convert then reads the favorite
	 * pair instead of pos and pos1.
	 */
	private boolean infavs = false;
	/**
	 * Labels shown in the favorites dialog, rebuilt from fav1 and fav2 as "from -> to" strings.
	 */
	String[] favunits = {"No favorites"};
	private String use_name;

	/**
	 * Applies the saved theme before super.onCreate and setContentView, since a theme set after
	 * views are inflated does not reach them; the same preference picks the dark or light layout.
	 * It then restores state from the database row. getExtras() must carry an "id" long, and the
	 * row's from_fav and to_fav strings are split on single spaces into fav1 and fav2, so the
	 * stored form must be space-separated integer indexes.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		if(theme_pref){
			// With the dark preference, API levels up to FROYO get the light theme with a dark
			// action bar, and later levels get the full dark theme.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO){
				this.setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);	

			}	
			else{
				this.setTheme(R.style.Theme_Sherlock);	
			}

			
		}
		super.onCreate(savedInstanceState);
				
		
		if(theme_pref){
			this.setContentView(R.layout.layout_dark);				
		}			
		else{
			this.setContentView(R.layout.layout);
		}
		final TableRow cfrom = (TableRow) this.findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) this.findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) this.findViewById(R.id.TableRow07);
		
		favu = (TextView) findViewById(R.id.TextView07);
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(com.actionbarsherlock.app.ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setDisplayShowTitleEnabled(false);
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text= (TextView) findViewById(R.id.image_text);
		unit_text= (TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		precision_text= (TextView) findViewById(R.id.TextView03);
		to_unit= (TextView) findViewById(R.id.TextView05);
		to_unit.setText(to_units[pos1]);			
		placeholder =  (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);			
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);		
		mDbHelper = new listDB(this);
		mDbHelper.open();		
		mRowId = getIntent().getExtras().getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);		
		
		//If favorite
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		
		// Restores the last from/to pickers saved by convert through updatePosition, so the screen
		// reopens on the previous pair.
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));				
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		precision_text.setText("No formatting");
		
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));					
		// split(" ") on "9 0" yields ["9","0"]; on the empty marker "0" it yields the one-element
		// list ["0"], which the fav_unit add path overwrites with set(0, ...).
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));	
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));			
		
		// The adapter's rows come from R.array.opt_menu; the callback below treats positions 0 and
		// 1 as picker mode and favorites mode.
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, 
                R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
		
		// Item 0 shows the from/to pickers and item 1 hides them and shows the favorite row. Both
		// clear the input and results, so an answer from one mode is not left showing in the
		// other.
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {			
		   String[] items = getResources().getStringArray(R.array.opt_menu);
		   
		    @Override
			public boolean onNavigationItemSelected(int itemPosition, long itemId) {		      
		    	switch(itemPosition) {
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
		           // Labels are rebuilt each time favorites mode is entered, since pairs may have
		           // been added in picker mode, and the selection resets to the first pair.
		           if(f1.equals("0") && f2.equals("0")){
						favu.setText("No favorites");
					}
					else{
						favunits = new String[fav1.size()];					
						for (int i=0; i < fav1.size(); i++) { 
							// fav2 indexes to_units directly, so a stored pair "9"/"2" shows as
							// "pound-force foot -> kilonewton meter".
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
			return true;
		   }
		};
		actionBar.setListNavigationCallbacks(adapter, callback);
		
		// While the empty marker is shown, a tap only explains how to add favorites; otherwise it
		// opens the pair chooser.
		favu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	if(favu.getText().toString().equals("No favorites")){
            		Toast.makeText(moment_of_force.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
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
		
		// The placeholder view acts as the convert button; the results box replaces it until the
		// input is cleared or the mode changes.
		placeholder.setOnClickListener(new View.OnClickListener() {			
            public void onClick(View v) {
            	// Input may be a chain of divisions: "3/4/2" gives 3 / 4 = 0.75, then 0.75 / 2 =
            	// 0.375. Any non-numeric part shows a message instead, and
            	// dividing by "0" yields Infinity.
            	if(!first_edit.getText().toString().equals("")){
            		String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p == true) {
						String[] parts = s.split("/");
						// split drops trailing empty strings, so the input "/" gives an empty
						// array and is rejected here, while "6/" becomes ["6"] and converts as 6.
						// "/4" yields an empty first part, which parseDouble rejects.
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum / deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText()
								.toString());
					}									
					} catch (NumberFormatException e) {
						Toast.makeText(moment_of_force.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						// Returning skips convert, so the shown result stays, though cnum may
						// already hold the value of the parts parsed before the bad one.
						return;
					}
            		// convert runs outside the try, so only parsing errors reach the toast above.
            		convert();            			
        			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            	}
            	else{
            		Toast.makeText(moment_of_force.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
            	}             	
            }
        });
	}	
	
	/**
	 * Returns the factors that turn one amount in units[pos] into each unit, in units order, so
	 * the result for target j is amount * num[j]. Each row lists twelve factors, and its own index
	 * holds 1. For example, row 0 column 9 is 0.737561033, so 2 newton meter gives 1.475122066
	 * pound-force foot. A pos outside 0 to 11 matches no case and returns the initial all-zero
	 * array.
	 */
	private double[] getNums(int pos){			
		double[] num = new double[units.length];
		switch(pos){
		case 0://Newton meter				
			num =  new double[] {
					1, 1e-3, 1000, 1000000, 1.12405e-4, 1.00361e-4, 1.01972e-4, 0.101971621, 
		    	    10197.16212978, 0.737561033, 23.730366088, 284.76439306};
		    break;			
		case 1://kilonewton meter				
			    num =  new double[] {
			    	1000, 1.0, 1e6, 1e9, 1.12404512e-1, 1.00361099e-1, 1.01971621e-1, 1.01971621298e2,
			    	1.019716212978e7, 7.37561033176e2, 23.73036608836e3, 284.7643930603e3};
			    break;			
			case 2://millinewton meter				
			    num =  new double[] {
			    	1e-3, 1e-6, 1.0, 1000, 1.12e-7, 1e-7, 1.02e-7, 1.01972e-4, 10.19716213,
			    	7.37561e-4, 2.3730366e-2, 2.84764393e-1};
			    break;
			case 3://micronewton meter				
				num =  new double[] {
			    	1e-6, 1e-9, 1e-3, 1.0, 1.124045124e-10, 1.003610992e-10, 1.019716213e-10, 1.02e-7,
			    	1.0197162e-2, 7.38e-7, 2.373e-5, 2.84764e-4};
			    break;
			case 4://ton-force(short) meter				
				num =  new double[] {
			    	8896.440000004, 8.89644, 8896440.0000035, 8896440000.0035, 1.0, 0.892856498, 0.907184411, 907.184410579,
			    	90718441.057896, 6561.667477986, 211115.77808321, 2533389.3369984};
			    break;
			case 5://ton-force(long) meter				
				num =  new double[] {
			    	9964.020000005, 9.96402, 9964020.0000047, 9964020000.0047, 1.120000809, 1.0, 1.016047274, 1016.047274044,
			    	101604727.40442, 7349.072885785, 236449.84231185, 2837398.107742};
			    break;
			case 6://ton-force(metric) meter				
				num =  new double[] {
			    	9806.649999999, 9.80665, 9806649.9999993, 9806649999.9993, 1.102311711, 0.984206174, 1.0, 1000,
			    	100000000.0000000, 7233.00290599, 232715.3946004, 2792584.7352046};
			    break;
			case 7://kilogram-force meter				
				num =  new double[] {
			    	9.80665, 0.00980665, 9806.649999999, 9806649.9999993, 0.001102312, 0.000984206, 1e-3, 1.0,
			    	100000, 7.233002906, 232.7153946, 2792.584735205};
			    break;
			case 8://gram-force centimeter				
				num =  new double[] {
			    	0.000098066, 0.000000098, 0.0980665, 98.0665, 1.1e-8, 1e-8, 1e-8, 1e-5,
			    	1.0, 0.00007233, 0.002327154, 0.027925847};
			    break;
			case 9://pound-force foot				
				num =  new double[] {
			    	1.35582, 0.00135582, 1355.8200000000, 1355820.0000000, 0.0001524, 0.000136072, 0.000138255, 0.138255164,
			    	13825.516358798, 1.0, 32.17410495, 386.089259399};
			    break;
			case 10://poundal foot				
				num =  new double[] {
			         0.0421401, 0.00004214, 42.1401, 42140.099999996, 0.000004737, 0.000004229, 0.0000042970, 0.0042970940, 
			         429.709431865, 0.031080896, 1.0, 12.0};
			    break;
			case 11://poundal inch				
				num =  new double[] {
						0.003511675, 3.512e-6, 3.511675, 3511.675, 3.95e-7, 3.52e-7, 3.58e-7, 0.000358091, 
						35.809119322, 0.002590075, 0.083333333, 1.0};
			    break;	
		}
		return num;
	}
	
	/**
	 * Needs cnum set first. In favorites mode the source row comes from fav1[fav_pos] and the
	 * single target from fav2[fav_pos] - 1. Otherwise pos picks the row, and pos1 = 0 lists all
	 * twelve units while pos1 = n lists only units[n - 1]. After building the text it stores the
	 * incremented use count, the current pos/pos1 and a history event titled with the row's
	 * KEY_NAME, then swaps the placeholder for the results box.
	 */
	private void convert() {		
		// Stops before indexing, because the empty marker "0" in fav2 would give target index -1.
		if(infavs && favu.getText().toString().equals("No favorites")){
			Toast.makeText(moment_of_force.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		final StringBuilder builder = new StringBuilder();		
		double[] num;
		// Example: favorite pair "9"/"2" with cnum 1000 uses row 9 and column 1, giving 1000 *
		// 0.00135582 = 1.35582 kilonewton meter.
		num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
		from_unit = units[pos];
		if(infavs){			
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
										
				if(prec){
					builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + df.format(cnum * num[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");							
				}
				else{
					builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + (cnum * num[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");
				}
			
		}
		else{
			// With prec set, each product goes through df, so 0.737561033 under "#,##0.####"
			// prints "0.7376". Without it, the raw double is concatenated in Java's default form.
			if (prec) {
				if(pos1 == 0){
					for (int i = 0; i < units.length; i++) {
						builder.append(units[i] + ": " + df.format(cnum * num[i]) + "\n");
					}
				}
				else{
					builder.append(units[pos1-1] + ": " + df.format(cnum * num[pos1-1]) + "\n");
				}				
			}
			else{
				if(pos1 == 0){
					for (int i = 0; i < units.length; i++) {
						builder.append(units[i] + ": " + (cnum * num[i]) + "\n");
					}
				}
				else{
					builder.append(units[pos1-1] + ": " + (cnum * num[pos1-1]) + "\n");
				}				
			}
		}							
		// Timestamp in whole seconds, shared by the use record and the history event.
		final long date = System.currentTimeMillis()/1000;		
		mDbHelper.updateUsed(mRowId, "times", date, ++usenum);
		// Saves the picker positions even in favorites mode; onCreate restores these on the next
		// launch.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// Re-reads the row only for its name and closes this cursor here, unlike the managed one
		// from onCreate.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The history text repeats the raw input, not cnum, so "3/4" is logged as typed, followed
		// by the same lines shown on screen.
		mDbHelper.createEvent(title, date, first_edit.getText().toString() + " " + from_unit + " equals:\n" + builder.toString(), mRowId);
		
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Inflates the conversion menu and, under the dark theme preference, swaps three icons for
	 * their dark-background versions; the preference is read again here rather than kept from
	 * onCreate.
	 */
	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu)
	{
	    getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
	    Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
	    if(theme_pref){
	    	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
		    menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		    menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);	
	    }	    	    
	    return super.onCreateOptionsMenu(menu);
	}		
	
	/**
	 * Lists favunits with nothing preselected. Choosing a pair selects it and, if there is input,
	 * reparses and converts at once so the result matches the new pair.
	 */
	public void favunitOptions() {   				
   	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
   	    builder.setTitle("Choose...");    
   	    builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
   	        public void onClick(DialogInterface dialog, int item) {
   	        	fav_pos = item;
   	        	favu.setText(favunits[fav_pos]);
   	            dialog.cancel();
   	        	// Same parse as the convert button; with an empty box the selection changes
   	        	// silently, with no toast.
   	        	if(!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p == true) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum / deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText()
								.toString());
					}									
					} catch (NumberFormatException e) {
						Toast.makeText(moment_of_force.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	 * Picks a target from to_units, where the first entry means every unit. The choice only
	 * affects picker mode, since convert reads the favorite pair while infavs is true.
	 */
	public void tounitOptions() {   				
   	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
   	    builder.setTitle("Choose...");    
   	    builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
   	        public void onClick(DialogInterface dialog, int item) {
   	        	pos1 = item;
   				to_unit.setText(to_units[pos1]);	
   	            dialog.cancel();
   	        	if(!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p == true) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum / deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText()
								.toString());
					}									
					} catch (NumberFormatException e) {
						Toast.makeText(moment_of_force.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	 * Sets the source unit; from_unit is updated here too, so the label and later share text agree
	 * even before a conversion.
	 */
	public void unitOptions() {   				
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
					try {
					boolean p = s.contains("/");
					if (p == true) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum / deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText()
								.toString());
					}									
					} catch (NumberFormatException e) {
						Toast.makeText(moment_of_force.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	 * Maps the chosen label to a DecimalFormat with that many optional fraction digits. Item 1
	 * keeps 2, items 2 to 9 keep item + 1, and items 10, 11 and 12 keep 15, 20 and 50. "No
	 * formatting" only clears prec and leaves df as it was, and the share action still uses df.
	 */
	public void precisionOptions() {   
		
		final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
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
   	        	// Re-converts with the new format so the shown text updates immediately when there
   	        	// is input.
   	        	if(!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p == true) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum / deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText()
								.toString());
					}									
					} catch (NumberFormatException e) {
						Toast.makeText(moment_of_force.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	 * Handles the five action-bar commands and returns false for any other id so the framework can
	 * pass it on.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case R.id.menu_fav:			
			// Flips the row-level favorite flag between 0 and 1 and stores it; separate from the
			// unit-pair favorites in fav1 and fav2.
			if(isFavorite == 0){
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			}
			else{
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			return true;	
			
		case R.id.menu_share:
    		Intent myIntent = new Intent(android.content.Intent.ACTION_SEND);
    		myIntent.setType("text/plain");

    		String shareBody = "";
    		String shareSubject = "Convert Everything";    			
    		
    		// The share text starts with cnum formatted by df, so 1234.5678 reads "1,234.57" under
    		// the default pattern, followed by whatever the results box holds.
    		shareBody = df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString();
    		myIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
    		myIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);    		

    		startActivity(Intent.createChooser(myIntent, "Share..."));
        	return true;
			
		// Clears input and output but keeps the units, favorites and counters.
		case R.id.menu_clear:
			first_edit.setText("");						
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);						
			return true;
			
			
		case R.id.menu_refresh:
			
			// Refresh repeats the conversion for the current input; in favorites mode it first
			// refuses when only the empty marker is stored.
			if(infavs){
				if(favu.getText().toString().equals("No favorites")){
            		Toast.makeText(moment_of_force.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				}
				else{
					if (!first_edit.getText().toString().equals("")) {
						String s = first_edit.getText().toString();
						try {
						boolean p = s.contains("/");
						if (p == true) {
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							for (int i = 0; i < parts.length; i++) {
								deci[i] = Double.parseDouble(parts[i]);
								if (i == 0) {
									cnum = deci[i];
								} else {
									cnum = cnum / deci[i];
								}
							}
						} else {
							cnum = Double.parseDouble(first_edit.getText()
									.toString());
						}
						// convert sits inside the try here, so a NumberFormatException from its
						// favorite index parsing also ends in the "valid number" toast.
						convert();
						} catch (NumberFormatException e) {
							Toast.makeText(moment_of_force.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
						
					} else {
						Toast.makeText(moment_of_force.this,
								"One or more required fields is blank",
								Toast.LENGTH_SHORT).show();
					}
				}				
			}
			else{
				if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p == true) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum / deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText()
								.toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(moment_of_force.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					
				} else {
					Toast.makeText(moment_of_force.this,
							"One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
				}
			}
			
			
			
			// The keyboard is hidden after every refresh outcome, including the error toasts.
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
			
		case R.id.fav_unit:
			// The same menu item removes the shown pair in favorites mode and adds the current
			// picker pair otherwise.
			if(infavs){
				if(f1.equals("0") && f2.equals("0")){
					Toast.makeText(moment_of_force.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
				}
				else{					
					// Removes by position from both lists so they stay parallel; emptying them
					// puts back the "0" marker, so the stored strings never become empty.
					fav1.remove(fav_pos);								
					fav2.remove(fav_pos);
					if(fav1.size() == 0 && fav2.size() == 0){
						fav1.add("0");								
						fav2.add("0");
					}
					final StringBuilder builder1 = new StringBuilder();
					final StringBuilder builder2 = new StringBuilder();
					for (int i = 0; i < fav1.size(); i++) { 
						builder1.append(fav1.get(i) + " ");
						builder2.append(fav2.get(i) + " ");
					}
					// Joining with single spaces and trimming gives the form onCreate splits; for
					// example, ["9","0"] becomes "9 0".
					f1 = builder1.toString().trim();
	 				f2 = builder2.toString().trim();					
					favunits = new String[fav1.size()];
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					if(f1.equals("0") && f2.equals("0")){
						favu.setText("No favorites");
					}						
					else{					
						for (int i=0; i < fav1.size(); i++) { 							
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];							
						}							
						
						// Selection returns to the first remaining pair, since the removed
						// position may now be past the end.
						fav_pos = 0;
						favu.setText(favunits[fav_pos]);
					}
					Toast.makeText(moment_of_force.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();		
				}
			}
			else{				
				// A pair needs a single target, so the "All available units" choice cannot be
				// stored.
				if(pos1 == 0){
					Toast.makeText(moment_of_force.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
				}
				else{
					if(f1.equals("0") && f2.equals("0")){
						// Replaces the empty marker in place instead of appending, so the list
						// ends with one real pair and no "0" left in front of it.
						fav1.set(0, Integer.toString(pos));								
						fav2.set(0, Integer.toString(pos1));								
						final StringBuilder builder1 = new StringBuilder();
						final StringBuilder builder2 = new StringBuilder();
						for (int i = 0; i < fav1.size(); i++) { 
							builder1.append(fav1.get(i) + " ");
							builder2.append(fav2.get(i) + " ");
						}
						f1 = builder1.toString().trim();
		 				f2 = builder2.toString().trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						
						favunits = new String[fav1.size()];
						for (int i=0; i < fav1.size(); i++) { 
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						favu.setText(favunits[0]);
					}
					else{
						// Appends without looking for an existing copy, so adding the same pair
						// twice stores two entries.
						fav1.add(Integer.toString(pos));								
						fav2.add(Integer.toString(pos1));
						final StringBuilder builder1 = new StringBuilder();
						final StringBuilder builder2 = new StringBuilder();
						for (int i = 0; i < fav1.size(); i++) { 
							builder1.append(fav1.get(i) + " ");
							builder2.append(fav2.get(i) + " ");
						}
						f1 = builder1.toString().trim();
		 				f2 = builder2.toString().trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);								
						
						favunits = new String[fav1.size()];
						for (int i=0; i < fav1.size(); i++) { 
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						favu.setText(favunits[0]);
						
					}						
					Toast.makeText(moment_of_force.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
				}					
			}	
			// The keyboard is hidden for both add and remove outcomes.
			InputMethodManager imm2 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;			
		default:
	        return false;
		}
	}	

	/**
	 * Closes the database helper opened in onCreate, after which no mDbHelper call is made here.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
