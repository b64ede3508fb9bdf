/*
 * Converts a typed radioactivity amount between fifteen units and shows the result on an Android
 * screen backed by one listDB record. onCreate loads the record's saved unit choices and favorite
 * unit pairs, then wires the click handlers. Each handler parses the input, either a plain number
 * or a slash-separated division, into cnum and calls convert. convert scales cnum by a factor row
 * from getNums, writes the text to results, and logs usage and an event to the database. A
 * drop-down switches between a free mode driven by pos and pos1 and a favorites mode driven by a
 * stored pair. The options menu can toggle the record's favorite flag, share, clear, rerun the
 * conversion, and add or remove favorite pairs, which are persisted as two space-separated index
 * strings.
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
import com.actionbarsherlock.app.ActionBar.OnNavigationListener;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class radiation_radioactivity extends SherlockActivity {
	/**
	 * Opened in onCreate and closed in onDestroy; every read and write for the record mRowId goes
	 * through it.
	 */
	private listDB mDbHelper;
	private TextView to_unit;
	private TextView precision_text;
	private TextView first_text;
	private TextView unit_text;
	private TextView value_text;
	private TextView third_text;
	/**
	 * Tapping this view is the main trigger for a conversion; it swaps visibility with results.
	 */
	private TextView placeholder;
	private EditText first_edit;
	private Menu menu;
	/**
	 * Output box that stays hidden until convert fills it, and is hidden again on clear or on a
	 * mode switch, with placeholder shown in its place.
	 */
	private EditText results;
	private EditText second_edit;
	private EditText third_edit;
	private TextView second_text;
	private TextView date_view;
	private TextView undo_button;
	private TextView favu;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Row of the record this screen works on, taken from the launching Intent's "id" extra; every
	 * database update targets it.
	 */
	private long mRowId;
	private TableLayout tlayout;
	/**
	 * Use counter loaded from "used_num"; convert pre-increments it and writes it back, so the
	 * stored count grows by one per conversion.
	 */
	private long usenum;
	private String use_name;
	/**
	 * Last parsed input value; handlers set it before calling convert, and share also reads it, so
	 * it keeps the last value even after the input is cleared.
	 */
	private double cnum;
	/**
	 * Holds 0 or 1, mirroring the record's "fav" column, and is flipped by the star menu item.
	 */
	private long isFavorite = 0L;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Used only when prec is true, and always by share; the default pattern keeps thousands
	 * grouping and at most two decimals, so 1234.5678 prints as 1,234.57.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private boolean prec = false;
	String curr;
    /**
     * An index into this array is a pos value, and it is also the column order of every factor row
     * returned by getNums.
     */
    String[] units = {"becquerel", "curie", "disintegrations/minute", "disintegrations/second", "gigabecquerel", "kilobecquerel",
    "kilocurie", "megabecquerel", "microcurie", "millibecquerel", "millicurie", "nanocurie", "picocurie", "rutherford", 
    "terabecquerel"};
    /**
     * Same units shifted by one behind an "All available units" entry, so a pos1 of k above 0
     * names units[k-1] and a pos1 of 0 means list every unit.
     */
    String[] to_units = {"All available units", "becquerel", "curie", "disintegrations/minute", "disintegrations/second", "gigabecquerel", "kilobecquerel",
    	    "kilocurie", "megabecquerel", "microcurie", "millibecquerel", "millicurie", "nanocurie", "picocurie", "rutherford", 
    	    "terabecquerel"};
    /**
     * Source index into units; pos1 below is the target index into to_units.
     */
    private int pos = 0;
    private int pos1 = 0;
    /**
     * Source-unit label put into the history event and the share text; convert resets it on each
     * run.
     */
    private CharSequence from_unit = units[0];
    /**
     * Index of the current favorite pair, shared by favunits, fav1 and fav2.
     */
    private int fav_pos = 0;
    /**
     * Parallel lists parsed from f1 and f2: entry i pairs a units index in fav1 with a to_units
     * index in fav2. A single "0" in each list marks an empty set, and this cannot be a real pair
     * because adding is refused when pos1 is 0.
     */
    ArrayList<String> fav1 = new ArrayList<String>();
    ArrayList<String> fav2 = new ArrayList<String>();
    /**
     * Space-joined forms of fav1 and fav2 as stored by updateFavUnits, for example "1 4" and "1 2"
     * for two pairs.
     */
    private String f1;
    private String f2;
    /**
     * True while the drop-down is on its favorites entry; convert then takes units from the pair
     * at fav_pos.
     */
    private boolean infavs = false;
	    static final int DATE_DIALOG_ID = 0;
	    static final int TIME_DIALOG_ID = 1;
	    private int mYear;
		private int mMonth;
		private int mDay;
		private int mHour;
		private int mMinute;
		  /**
		   * Labels for the favorite pairs, rebuilt whenever fav1 or fav2 change; with f1 "1 4" and
		   * f2 "1 2" it holds "curie -> becquerel" and "gigabecquerel -> curie".
		   */
		  String[] favunits = {"No favorites"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme has to be chosen before super.onCreate and setContentView so the inflated
		// views pick it up.
		SharedPreferences preferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = preferences.getBoolean("theme_pref", false);
		if(theme_pref) {
			// On API level 8 and below the light theme with a dark action bar is used instead of
			// the full dark Sherlock theme.
			if (android.os.Build.VERSION.SDK_INT <=Build.VERSION_CODES.FROYO) {
			   setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);   			
	    	}
			 else {
				 setTheme(R.style.Theme_Sherlock);	
			 }
		}
		super.onCreate(savedInstanceState);
		if(theme_pref) {
		setContentView(R.layout.layout_dark);
		}
		else {
			setContentView(R.layout.layout);	
		}
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
	    final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
	    final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);
		
		ActionBar actionBar= getSupportActionBar();
	    // List navigation puts the opt_menu drop-down in place of the title, and its position
	    // selects free or favorites mode in the callback below.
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
		mDbHelper.open();
		// The launching Intent must carry an "id" extra; getExtras returns null when there are no
		// extras at all.
		final Bundle extras = getIntent().getExtras();
		mRowId = extras.getLong("id");
		// The record's saved state is read once here: favorite flag, use count, last unit
		// selections and the favorite pair strings. startManagingCursor leaves closing this cursor
		// to the activity.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
    	startManagingCursor(nCursor);
    	isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
    	usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
    	use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
    	pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
    	pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));

    	unit_text.setText(units[pos]);
    	precision_text.setText("No formatting");
		
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
	    f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		// Splitting on a space turns "1 4" into ["1","4"]; both lists must have equal length
		// because later loops read fav2 at every fav1 index.
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
	    
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
	 
	    // Position 0 shows the free unit rows and position 1 shows the favorites row; both clear
	    // input and output so a result from the other mode is not left on screen.
	    OnNavigationListener callback = new OnNavigationListener() {
		    // Get the same strings provided for the drop-down's ArrayAdapter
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
					 
					 // Both strings equal to "0" is the empty marker; otherwise the labels are
					 // rebuilt and the first pair is selected, so fav_pos is a valid index on
					 // entering this mode.
					 if(f1.equals("0") && f2.equals("0")) {
							 	favu.setText("No favorites");
						 }
						
						else {
							favunits = new String[fav1.size()];
							for(int i=0;i<fav1.size();i++) {
								// The source side indexes units directly while the target side
								// indexes to_units, matching how the pair was stored from pos and
								// pos1.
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
	    
	    // While favu shows the empty label, tapping it only gives a hint on how to add pairs;
	    // otherwise it opens the pair picker.
	    favu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(favu.getText().toString().equals("No favorites")) {
	 				Toast.makeText(radiation_radioactivity.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
	 				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	 			}
				else {
	
				favunitOptions();
				}
			}
	    	
	    });
		
		to_unit.setText(to_units[pos1]);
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
		
		
		// Blank input is rejected before parsing; otherwise the text becomes cnum and convert
		// runs.
		placeholder.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(first_edit.getText().toString().equals("")) {
    				Toast.makeText(radiation_radioactivity.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    			}
				else {
					// Input such as "1/3" is evaluated by dividing the parts in turn
	 				String s = first_edit.getText().toString();
	 				// "8/2/2" gives 8 / 2 / 2 = 2. A "/" with text on one side only leaves an
	 				// empty part, and a message shows instead.
	 				try {
	 				boolean p = s.contains("/");
	 				if (p) {
	 					String[] parts = s.split("/");
	 					// Splitting "/" or "//" gives an empty array, so this explicit throw sends
	 					// such input to the same message as any other text that cannot be parsed.
	 					if (parts.length == 0) {
	 						throw new NumberFormatException();
	 					}
	 					Double[] deci = new Double[parts.length];
	 					for(int i = 0; i<parts.length;i++) {
	 						// Double.parseDouble trims spaces and accepts exponents, so "1e3/4"
	 						// evaluates to 1000 / 4 = 250.
	 						deci[i] = Double.parseDouble(parts[i]);
	 						if(i == 0) {
	 							cnum = deci[i];
	 						}
	 						else {
	 							cnum = cnum/ deci[i];
	 						}
	 					}
	 				}
	 				else {
	 					cnum = Double.parseDouble(first_edit.getText().toString());
	 				}
	 				} catch (NumberFormatException e) {
	 					Toast.makeText(radiation_radioactivity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	 					// Returning here leaves results untouched and skips hiding the keyboard,
	 					// so the user can correct the input.
	 					return;
	 				}
	 				
					convert();
	    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

	    		}
			}
			
		});
		
	}
	
	/**
	 * Returns the factor row for the source unit pos: entry i multiplies cnum to give the figure
	 * printed under units[i]. For pos 1 (curie), entry 0 is 3.7E10, so 2 curie prints 7.4E10
	 * becquerel. Each row holds one factor per units entry in the same order.
	 */
	private double[] getNums() {
		double[] num = new double[units.length]; 
		// Every row has 1 at its own index, so converting a unit to itself returns the input
		// unchanged. A pos outside 0 to 14 matches no case and returns the zero-filled array
		// allocated above.
		switch (pos) {
		
    	case 0:
    		// Factors follow the order of units, so reordering units would require reordering
    		// every row.
    		num = new double[] { 1, 2.70270270270270E-11, 60, 1, 1E-9,
    				1E-3, 2.70270270270270E-14,
    				1E-6, 2.70270270270270E-5, 1000,
    				2.70270270270270E-8, 0.0270270270270270, 27.0270270270270, 1E-6,
    				1E-12
    		};
    		break;
    	case 1:
    		num = new double[] { 3.7E10, 1, 2.22E12, 3.7E10, 37,
    				3.7E7, 0.001, 37000, 1E6, 3.7E13, 1000,
    				1E9, 1E12, 37000, 0.037
    		};
    		break;
    	case 2:
    		num = new double[] { 0.016666666666667,
    				4.50450450450450E-13,
    				1, 0.016666666666667,
    				1.6666666666667E-11,
    				1.6666666666667E-5,
    				4.50450450450450E-16,
    				1.6666666666667E-8,
    				4.50450450450450E-7, 16.666666666667,
    				4.50450450450450E-10,
    				0.000450450450450450, 0.450450450450450,
    				1.6666666666667E-8,
    				1.6666666666667E-14
    		};
    		break;
    	case 3:
    		num = new double[] { 1, 2.70270270270270E-11, 60, 1, 1E-9,
    				1E-3, 2.70270270270270E-14,
    				1E-6, 2.70270270270270E-5, 1000,
    				2.70270270270270E-8, 0.0270270270270270, 27.0270270270270, 1E-6,
    				1E-12
    		};
    		break;
    	case 4:
    		num = new double[] { 1E9, 0.0270270270270270, 6E10, 1E9, 1,
    				1E6, 2.70270270270270E-5, 1000,
    				27027.0270270270, 1E12, 27.0270270270270,
    				2.70270270270270E7, 2.70270270270270E10, 1000, 0.001
    		};
    		break;
    	case 5:
    		num = new double[] { 1000, 2.70270270270270E-8, 60000, 1000,
    				1E-6, 1, 2.70270270270270E-11,
    				0.001, 0.0270270270270270, 1E6,
    				2.70270270270270E-5, 27.0270270270270,
    				27027.0270270270, 0.001, 1E-9
    		};
    		break;
    	case 6:
    		num = new double[] { 3.7E13, 1000, 2.22E15, 3.7E13, 37000,
    				3.7E10, 1, 3.7E7, 1E9, 3.7E16, 1E6,
    				1E12, 1E15, 3.7E7, 37
    		};
    		break;
    	case 7:
    		num = new double[] { 1E6, 2.70270270270270E-5, 6E7, 1E6, 0.001,
    				1000, 2.70270270270270E-8, 1,
    				27.0270270270270, 1E9, 0.0270270270270270,
    				27027.0270270270, 2.70270270270270E7, 1, 1E-6
    		};
    		break;
    	case 8:
    		num = new double[] { 37000, 1E-6, 2.22E6, 37000, 0.000037,
    				37, 1E-9, 0.037, 1, 3.7E7, 0.001,
    				1000, 1E6, 0.037, 0.000000037
    		};
    		break;
    	case 9:
    		num = new double[] { 0.001, 2.70270270270270E-14, 0.06,
    				0.001, 1E-12, 1E-6, 2.70270270270270E-17,
    				1E-9, 2.70270270270270E-8, 1,
    				2.70270270270270E-11, 0.0000270270270270270,
    				0.0270270270270270, 1E-9, 1E-15
    		};
    		break;
    	case 10:
    		num = new double[] { 3.7E7, 0.001, 2.22E9, 3.7E7, 0.037,
    				37000, 1E-6, 37, 1000, 3.7E10, 1, 1E6,
    				1E9, 37, 0.000037
    		};
    		break;
    	case 11:
    		num = new double[] { 37, 1E-9, 2220, 37, 0.000000037, 0.037,
    				1E-12, 0.000037, 0.001, 37000, 1E-6, 1,
    				1000, 0.000037, 0.0000000000370000000000
    		};
    		break;
    	case 12:
    		num = new double[] { 0.037, 1E-12, 2.22, 0.037,
    				0.0000000000370000000000, 0.0000370000000000000,
    				1E-15, 0.000000037, 1E-6, 37, 1E-9, 0.001,
    				1, 0.000000037, 0.0000000000000370000000
    		};
    		break;
    	case 13:
    		num = new double[] { 1E6, 2.70270270270270E-5, 6E7, 1E6, 0.001,
    				1000, 2.70270270270270E-8, 1,
    				27.0270270270270, 1E9, 0.0270270270270270,
    				27027.0270270270, 2.70270270270270E7, 1, 1E-6
    		};
    		break;
    	case 14:
    		num = new double[] { 1E12, 27.0270270270270, 6E13, 1E12, 1000,
    				1E9, 0.0270270270270270, 1E6, 2.70270270270270E7,
    				1E15, 27027.0270270270,
    				2.70270270270270E10, 2.70270270270270E13, 1E6, 1
    		};
    		break;
    	}
		
		return num;
	}
	
	 /**
	  * Builds the result text from cnum, the chosen factors and the current mode. It then records
	  * the run: usage time and count, the unit positions, and a history event titled with the
	  * record's name. Callers must set cnum first; the input field is only echoed into the event
	  * text.
	  */
	 private void convert() {
			// In favorites mode with no pairs there is nothing to convert, so it returns before
			// touching the database.
			if (infavs && favu.getText().toString().equals("No favorites")) {
				Toast.makeText(radiation_radioactivity.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				return;
			}
			// Seconds, not milliseconds, are stored for both the usage time and the event.
			long timenow = System.currentTimeMillis()/1000;
			StringBuilder builder = new StringBuilder();
    		double[] num = getNums();
    		 from_unit = units[pos];
    		 // The pair at fav_pos stands in for pos and pos1 for this run only.
    		 if (infavs) {
    			 from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
    			 // Factors must come from the favorite's source unit
    			 int savedPos = pos;
    			 pos = Integer.parseInt(fav1.get(fav_pos));
    			 num = getNums();
    			 // Restoring pos keeps the free-mode source selection intact, since updatePosition
    			 // below saves pos.
    			 pos = savedPos;
    			 if (prec) {
    				 	// The stored target is a to_units index, so one is subtracted to reach
    				 	// units and the factor row: a pair stored as "1" and "1" prints 3.7E10
    				 	// times the input under becquerel.
    				 	builder.append((units[(Integer.parseInt(fav2.get(fav_pos)))-1])
           			    		+ ": " +
           			    		(df.format(cnum *  num[(Integer.parseInt(fav2.get(fav_pos)))-1]))
           			    		+ "\n");
     	    			}
     	    		else {
     	    			builder.append((units[(Integer.parseInt(fav2.get(fav_pos)))-1])
           			    		+ ": " +
           			    		(cnum * num[(Integer.parseInt(fav2.get(fav_pos)))-1])
           			    		+ "\n");
     	    		}
    		 }
    		 else {
	 				if (prec) {
	 					// A pos1 of 0 is the "All available units" entry and prints one line per
	 					// unit; any other pos1 prints only units[pos1-1].
	 					if (pos1 == 0) {
	 		    			for(int i=0;i<units.length;i++) {
	 	        			    		builder.append((units[i])
	 	        			    		+ ": " +
	 	        			    		(df.format(cnum * num[i]))
	 	        			    		+ "\n");
	 	    			}
	 		    		
	 		    		}
	 	    		else {
	 	    			builder.append((units[pos1-1])
	       			    		+ ": " +
	       			    		(df.format(cnum * num[pos1-1]))
	       			    		+ "\n");
	 	    		}
	 	    		
	 	    			}
	 		    	else {
	 		    			if (pos1 == 0) {
	 		    			for(int i=0;i<units.length;i++) {
	 	        			    		// Without formatting, the default double text is used, so
	 	        			    		// large or small values appear in E notation such as
	 	        			    		// 7.4E10.
	 	        			    		builder.append((units[i])
	 	        			    		+ ": " +
	 	        			    		(cnum * num[i])
	 	        			    		+ "\n");
	 	    			}
	 		    		
	 		    		}
	 	    		else {
	 	    			builder.append((units[pos1-1])
	       			    		+ ": " +
	       			    		(cnum * num[pos1-1])
	       			    		+ "\n");
	 	    		}
	 	    		
	    		}
    		 }
       		
     	    	// The counter is pre-incremented so the field and the stored value stay equal.
     	    	mDbHelper.updateUsed(mRowId, "times", timenow, ++usenum);
     	    	// The pos saved here is the free-mode source even after a favorites run, because
     	    	// of the restore above.
     	    	mDbHelper.updatePosition(mRowId, pos, pos1);

    		// A fresh cursor is read for the record's name and closed right away, since it is not
    		// handed to startManagingCursor.
    		Cursor note = mDbHelper.fetchDeck(mRowId);
    		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
    		note.close();
    		// The event text echoes the raw input, for example "1/3 curie equals:" followed by the
    		// result lines.
    		mDbHelper.createEvent(title, timenow, first_edit.getText().toString() + " " + from_unit + " equals:\n" + builder.toString(), mRowId);
    		placeholder.setVisibility(View.GONE);
        	results.setText(builder.toString());
        	results.setVisibility(View.VISIBLE);
	 }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The theme preference is read again here because it is not kept in a field; the dark
		// theme swaps in three light-on-dark icons.
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
	    SharedPreferences preferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = preferences.getBoolean("theme_pref", false);
		if(theme_pref) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);	   
	    }
		
		
		return super.onCreateOptionsMenu(menu);
	}
	
	
	
	 /**
	  * Opens a single-choice list of pair labels with nothing pre-checked. Picking one makes it
	  * current and closes the dialog. If the input is not blank, it then reparses and reconverts
	  * so the result follows the new pair. Its only caller opens it when favu shows a real label.
	  */
	 public void favunitOptions() {

		    AlertDialog.Builder builder = new AlertDialog.Builder(this);

		    builder.setTitle("Choose...");
		    	
		        builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int item) {
		        	
		            // fav_pos indexes favunits, fav1 and fav2 alike, which stay parallel.
		            fav_pos = item;
		            favu.setText(favunits[fav_pos]);
		            dialog.cancel();
		            if(!first_edit.getText().toString().equals("")) {
	        			String s = first_edit.getText().toString();
		 				try {
		 				boolean p = s.contains("/");
		 				if (p) {
		 					String[] parts = s.split("/");
		 					if (parts.length == 0) {
		 						throw new NumberFormatException();
		 					}
		 					Double[] deci = new Double[parts.length];
		 					for(int i = 0; i<parts.length;i++) {
		 						deci[i] = Double.parseDouble(parts[i]);
		 						if(i == 0) {
		 							cnum = deci[i];
		 						}
		 						else {
		 							cnum = cnum/ deci[i];
		 						}
		 					}
		 				}
		 				else {
		 					cnum = Double.parseDouble(first_edit.getText().toString());
		 				}
		 				} catch (NumberFormatException e) {
		 					Toast.makeText(radiation_radioactivity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		 					// Invalid input keeps the new selection but leaves the previous result
		 					// on screen.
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
	  * Same flow for the target: the chosen to_units index goes straight into pos1, so picking the
	  * first entry makes convert list every unit.
	  */
	 public void tounitOptions() {

		    AlertDialog.Builder builder = new AlertDialog.Builder(this);

		    builder.setTitle("Choose...");
		        builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int item) {
		        	
		            pos1 = item;
		            to_unit.setText(to_units[pos1]);
		            dialog.cancel();
		            if(!first_edit.getText().toString().equals("")) {
	        			String s = first_edit.getText().toString();
		 				try {
		 				boolean p = s.contains("/");
		 				if (p) {
		 					String[] parts = s.split("/");
		 					if (parts.length == 0) {
		 						throw new NumberFormatException();
		 					}
		 					Double[] deci = new Double[parts.length];
		 					for(int i = 0; i<parts.length;i++) {
		 						deci[i] = Double.parseDouble(parts[i]);
		 						if(i == 0) {
		 							cnum = deci[i];
		 						}
		 						else {
		 							cnum = cnum/ deci[i];
		 						}
		 					}
		 				}
		 				else {
		 					cnum = Double.parseDouble(first_edit.getText().toString());
		 				}
		 				} catch (NumberFormatException e) {
		 					Toast.makeText(radiation_radioactivity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	  * Same flow for the source: item indexes units directly, and from_unit and the label are
	  * updated together so the event text names the new unit.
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
		            if(!first_edit.getText().toString().equals("")) {
	        			String s = first_edit.getText().toString();
		 				try {
		 				boolean p = s.contains("/");
		 				if (p) {
		 					String[] parts = s.split("/");
		 					if (parts.length == 0) {
		 						throw new NumberFormatException();
		 					}
		 					Double[] deci = new Double[parts.length];
		 					for(int i = 0; i<parts.length;i++) {
		 						deci[i] = Double.parseDouble(parts[i]);
		 						if(i == 0) {
		 							cnum = deci[i];
		 						}
		 						else {
		 							cnum = cnum/ deci[i];
		 						}
		 					}
		 				}
		 				else {
		 					cnum = Double.parseDouble(first_edit.getText().toString());
		 				}
		 				} catch (NumberFormatException e) {
		 					Toast.makeText(radiation_radioactivity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	 * Each of the 13 choices maps to a DecimalFormat with that many optional decimals. Item 0 only
	 * turns formatting off and leaves df as it was, and df still shapes the shared value.
	 */
	public void precisionOptions() {
		final CharSequence[] items = {"No formatting","2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points"
				,"7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

	    builder.setTitle("Choose...");
	        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	
	        	precision_text.setText(items[item]);
	        	
	        	// These ifs are independent checks on one value, so exactly one branch runs for
	        	// any item from 0 to 12.
	        	if (item==0) {
	        		prec = false;
	        	}
	        	
	        	if (item==1) {
	        		prec = true;
	        		df = new DecimalFormat("#,##0.##");
	        	}
	        	
	        	if (item==2) {
	        		prec = true;
	        		// # marks an optional digit, so trailing zeros are dropped: with three
	        		// decimals, 2.5 prints as 2.5 and 1/3 as 0.333.
	        		df = new DecimalFormat("#,##0.###");
	        	}
	        	
	        	if (item==3) {
	        		prec = true;
	        		df = new DecimalFormat("#,##0.####");
	        	}
	        	
	        	if (item==4) {
	        		prec = true;
	        		df = new DecimalFormat("#,##0.#####");
	        	}
	        	
	        	if (item==5) {
	        		prec = true;
	        		df = new DecimalFormat("#,##0.######");
	        	}
	        	if (item==6) {
	        		prec = true;
	        		df = new DecimalFormat("#,##0.#######");
	        	}
	        	if (item==7) {
	        		prec = true;
	        		df = new DecimalFormat("#,##0.########");
	        	}
	        	if (item==8) {
	        		prec = true;
	        		df = new DecimalFormat("#,##0.#########");
	        	}
	        	if (item==9) {
	        		prec = true;
	        		df = new DecimalFormat("#,##0.##########");
	        	}
	        	if (item==10) {
	        		prec = true;
	        		df = new DecimalFormat("#,##0.###############");
	        	}
	        	if (item==11) {
	        		prec = true;
	        		df = new DecimalFormat("#,##0.####################");
	        	}
	        	if (item==12) {
	        		prec = true;
	        		df = new DecimalFormat("#,##0.##################################################");
	        	}
	            
	            dialog.cancel();
	            if(!first_edit.getText().toString().equals("")) {
        			String s = first_edit.getText().toString();
	 				try {
	 				boolean p = s.contains("/");
	 				if (p) {
	 					String[] parts = s.split("/");
	 					if (parts.length == 0) {
	 						throw new NumberFormatException();
	 					}
	 					Double[] deci = new Double[parts.length];
	 					for(int i = 0; i<parts.length;i++) {
	 						deci[i] = Double.parseDouble(parts[i]);
	 						if(i == 0) {
	 							cnum = deci[i];
	 						}
	 						else {
	 							cnum = cnum/ deci[i];
	 						}
	 					}
	 				}
	 				else {
	 					cnum = Double.parseDouble(first_edit.getText().toString());
	 				}
	 				} catch (NumberFormatException e) {
	 					Toast.makeText(radiation_radioactivity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	 * result stays true for each handled item and becomes false only for unknown ids, so those are
	 * passed on to other handlers.
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		
        boolean result = true;
        
        switch (item.getItemId()) {
       
			
			// Toggles the record's own favorite flag, separate from the favorite unit pairs; the
			// field follows the database so the next tap flips it back.
			case R.id.menu_fav:
				if (isFavorite == 0) {
					mDbHelper.updateFav(mRowId, 1L);
					isFavorite = 1L;
					Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
					break;
				} else {
					mDbHelper.updateFav(mRowId, 0L);
					isFavorite = 0L;
					Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
					break;
				}
			case R.id.menu_share: {
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
				// The body is the formatted cnum, the source unit and the current results text. It
				// uses df even when formatting is off, so by default the input shows at most two
				// decimals.
				i.putExtra(Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
				startActivity(Intent.createChooser(i, "Share..."));
				break;
			}
			// Clearing does not reset cnum, so sharing right afterwards still uses the last value.
			case R.id.menu_clear:
				first_edit.setText("");
				results.setText("");
				results.setVisibility(View.GONE);
				placeholder.setVisibility(View.VISIBLE);
				break;
			// Repeats the parse-and-convert step of the placeholder, with an extra empty-pairs
			// check in favorites mode; here convert runs inside the try.
			case R.id.menu_refresh: {
				if (infavs) {
					if (favu.getText().toString().equals("No favorites")) {
		 				Toast.makeText(radiation_radioactivity.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
		 			}
		 			
					else {
	       				if(first_edit.getText().toString().equals("")) {
	       					Toast.makeText(radiation_radioactivity.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
       				}
       				else {
	       					String s = first_edit.getText().toString();
			 				try {
			 				boolean p = s.contains("/");
			 				if (p) {
			 					String[] parts = s.split("/");
			 					if (parts.length == 0) {
			 						throw new NumberFormatException();
			 					}
			 					Double[] deci = new Double[parts.length];
			 					for(int i = 0; i<parts.length;i++) {
			 						deci[i] = Double.parseDouble(parts[i]);
			 						if(i == 0) {
			 							cnum = deci[i];
			 						}
			 						else {
			 							cnum = cnum/ deci[i];
			 						}
			 					}
			 				}
			 				else {
			 					cnum = Double.parseDouble(first_edit.getText().toString());
			 				}
	       					convert();
			 				} catch (NumberFormatException e) {
			 					Toast.makeText(radiation_radioactivity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
			 				}
       				}
					}
				}
				else {
       				if(first_edit.getText().toString().equals("")) {
       					Toast.makeText(radiation_radioactivity.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
   				}
   				else {
       					String s = first_edit.getText().toString();
		 				try {
		 				boolean p = s.contains("/");
		 				if (p) {
		 					String[] parts = s.split("/");
		 					if (parts.length == 0) {
		 						throw new NumberFormatException();
		 					}
		 					Double[] deci = new Double[parts.length];
		 					for(int i = 0; i<parts.length;i++) {
		 						deci[i] = Double.parseDouble(parts[i]);
		 						if(i == 0) {
		 							cnum = deci[i];
		 						}
		 						else {
		 							cnum = cnum/ deci[i];
		 						}
		 					}
		 				}
		 				else {
		 					cnum = Double.parseDouble(first_edit.getText().toString());
		 				}
       					convert();
		 				} catch (NumberFormatException e) {
		 					Toast.makeText(radiation_radioactivity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		 				}
   				}
				}
				

					// The keyboard is hidden on every path, including the error toasts.
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					break;
			}
			// In favorites mode this removes the current pair; in free mode it stores pos and pos1
			// as a new pair.
			case R.id.fav_unit: {
				if (infavs) {
					if(f1.equals("0") && f2.equals("0")) {
							Toast.makeText(radiation_radioactivity.this, "Nothing to remove", Toast.LENGTH_SHORT).show(); 
						}
					else {
						// Removing the same index from both lists keeps them parallel.
						fav1.remove(fav_pos);
						fav2.remove(fav_pos);
						
						// Emptying the lists restores the "0" marker, which is the form onCreate
						// and the navigation callback test for no favorites.
						if (fav1.size() == 0 && fav2.size() == 0) {
							fav1.add("0");
							fav2.add("0");
						}
						
						StringBuilder builder1 = new StringBuilder();
						StringBuilder builder2 = new StringBuilder();
					    // Joining with spaces and trimming turns ["1","4"] into "1 4", the form
					    // onCreate splits again.
					    for (int i = 0; i < fav1.size(); i++) {
					        builder1.append(fav1.get(i) + " ");
					        builder2.append(fav2.get(i) + " ");
					    }
						f1 = builder1.toString().trim();
						f2 = builder2.toString().trim();
						favunits = new String[fav1.size()];
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						if(f1.equals("0") && f2.equals("0")) {
							 	favu.setText("No favorites");
						 }
						
						else {
							
							for(int i=0;i<fav1.size();i++) {
								favunits[i] = units[Integer.parseInt(fav1.get(i))]+ " -> " + to_units[Integer.parseInt(fav2.get(i))];
							}
							// Selection falls back to the first pair because the removed index may
							// now be past the end.
							fav_pos = 0;
							favu.setText(favunits[fav_pos]);
						}
						Toast.makeText(radiation_radioactivity.this, "Removed from favorite units", Toast.LENGTH_SHORT).show(); 
					}
					}
				else {
					// A pair needs a single target, so "All available units" cannot be saved.
					if (pos1 == 0) {
						Toast.makeText(radiation_radioactivity.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
					}
					else {
						if(f1.equals("0") && f2.equals("0")) {
							// The first pair overwrites the "0" marker in place instead of being
							// appended after it.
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
							
							for(int i=0;i<fav1.size();i++) {
								favunits[i] = units[Integer.parseInt(fav1.get(i))]+ " -> " + to_units[Integer.parseInt(fav2.get(i))];
							}
							favu.setText(favunits[0]);
						 }
						else {
						
						// Later pairs are appended with no duplicate check, so the same pair can
						// appear twice.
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
						
						for(int i=0;i<fav1.size();i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))]+ " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						favu.setText(favunits[0]);
						}
						Toast.makeText(this, "Added to favorite units", Toast.LENGTH_SHORT).show();
					}
				}
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	            break;
			}
	     
	        default:
	            result = false;
	            break;
        }
        return result;
    }
	
	@Override
	protected void onDestroy() {
		// Closes the database connection opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
