/*
 * Lets the user convert a radiation exposure or dose value between sixteen units, for one database
 * record whose id arrives in the launching Intent. onCreate loads that record's stored units,
 * favorite pairs, favorite flag and use count through listDB, then wires the source, target,
 * precision and favorite pickers. Each picker, when the input box holds text, and the refresh item
 * re-read the input box and call convert(). convert() takes a factor row from getNums(), divides
 * the parsed input by each factor, shows the text and writes usage, positions and a history event
 * back to the database. A second navigation mode works from saved favorite pairs, kept as two
 * space-separated index strings f1 and f2 that mirror database columns.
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
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class radiation_exposure extends SherlockActivity {
	/**
	 * Opened in onCreate and closed in onDestroy; every read and write of this screen's record
	 * goes through it.
	 */
	private listDB mDbHelper;
	/**
	 * Id of the record this screen works on, taken from the Intent extra "id"; every database call
	 * passes it.
	 */
	private long mRowId;
	private TextView first_text, second_text, third_text, undo_button, 
			unit_text, to_unit, precision_text, value_text, date_view, favu;
	private EditText first_edit, results, second_edit, third_edit;
	private TextView placeholder;
	private TableLayout tlayout;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Mirrors the record's "fav" column as 0 or 1; the favorite menu item flips both together.
	 */
	private long isFavorite = 0;
	/**
	 * Numeric value last parsed from the input box; convert() divides it by factors and the share
	 * item formats it with df. It stays 0 until a parse succeeds.
	 */
	private double cnum;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Applied to results only while prec is true, but the share item always formats cnum with it,
	 * so shared input is rounded to its digits even under "No formatting". The default keeps at
	 * most two fraction digits.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * True once a precision other than "No formatting" is picked; convert() then uses df instead
	 * of the plain double text.
	 */
	private boolean prec = false;
	/**
	 * f1 and f2 hold favorite source and target indexes joined by spaces, such as "11 0" and "14
	 * 7". Both equal to "0" marks an empty list, which cannot be mistaken for a real pair because
	 * an added target index is never 0.
	 */
	private String use_name, f1, f2;
	private Menu menu;
    String curr;
    static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    /**
     * Use count read from "used_num"; convert() increments it before each write, so it tracks the
     * stored count across conversions on this screen.
     */
    private long usenum;
	
	/**
	 * Order matters: an index here selects a getNums row and a column inside every row, and is the
	 * value stored in "from_unit" and in f1. Keep this list, every getNums row and to_units in
	 * step when adding a unit.
	 */
	String[] units = {"coulomb/kilogram (C/kg)", 
					"millicoulomb/kilogram", 
					"microcoulomb/kilogram", 
					"coulomb/gram (C/g)", 
					"coulomb/milligram (C/mg)", 
					"coulomb/microgram (C/ug)", 
					"roentgen (R)", 
					"tissue roentgen", 
					"parker", 
					"rep (rep)", 
					"sievert (Sv)", 
					"millisievert (mSv)", 
					"microsievert (uSv)", 
					"rem (rem)", 
					"millirem (mrem)", 
					"microrem (urem)"}; //16
	
	/**
	 * Index 0 means all units, and index k above 0 names units[k-1]; pos1 and f2 store indexes
	 * into this array, and convert() subtracts 1 before looking up a factor.
	 */
	String[] to_units = {"All available units", 
			"coulomb/kilogram (C/kg)", 
			"millicoulomb/kilogram", 
			"microcoulomb/kilogram", 
			"coulomb/gram (C/g)", 
			"coulomb/milligram (C/mg)", 
			"coulomb/microgram (C/ug)", 
			"roentgen (R)", 
			"tissue roentgen", 
			"parker", 
			"rep (rep)", 
			"sievert (Sv)", 
			"millisievert (mSv)", 
			"microsievert (uSv)", 
			"rem (rem)", 
			"millirem (mrem)", 
			"microrem (urem)"}; //17
	
	/**
	 * pos indexes units (the source) and pos1 indexes to_units (the target); both are overwritten
	 * from the record in onCreate.
	 */
	private int pos = 0, pos1 = 0;
	/**
	 * Source unit name used in the history text and the share body; convert() resets it from pos
	 * or from the current favorite.
	 */
	private CharSequence from_unit = units[0];
	
	
	/**
	 * Index of the selected favorite in fav1, fav2 and favunits.
	 */
	private int fav_pos = 0;
	/**
	 * Parallel lists split from f1 and f2: entry i of fav1 is a units index and entry i of fav2
	 * the to_units index of the same pair, so any removal or addition must touch both.
	 */
	ArrayList<String> fav1 = new ArrayList<String>(); 
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True while the favorites navigation item is selected; convert() and the menu items branch on
	 * it.
	 */
	private boolean infavs = false;
	/**
	 * Labels for the favorite picker, rebuilt from fav1 and fav2 as source name, arrow, target
	 * name.
	 */
	String[] favunits = new String[] {"No favorites"};

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    // The theme preference picks both the theme and the layout; setTheme runs before
	    // super.onCreate and setContentView so the views are inflated with it.
	    Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
	    if (theme_pref == true){
	      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
             setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	      }else{
	          setTheme(R.style.Theme_Sherlock);
	      }
         }
		    super.onCreate(savedInstanceState);
		    if (theme_pref == true){
		    	setContentView(R.layout.layout_dark);
		    } else {
		    	setContentView(R.layout.layout);
		    }
			final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
			final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
			final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
	        favu = (TextView) findViewById(R.id.TextView07);
	        ActionBar actionBar = getSupportActionBar();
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
		    // The launching Intent must carry a long extra "id"; with no extras at all getExtras()
		    // returns null and this line throws.
		    mRowId = getIntent().getExtras().getLong("id");
		    Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		    // The activity manages this cursor's lifecycle, so it is not closed here, unlike the
		    // cursor opened in convert().
		    startManagingCursor(nCursor);
		    isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		    usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		    use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		    // Restores the source and target selections that convert() last saved through
		    // updatePosition.
		    pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		    pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		    unit_text.setText(units[pos]);
		    precision_text.setText("No formatting");
		    f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
			f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
			
			// Example: f1 "11 0" becomes ["11", "0"]; the empty-list marker "0" becomes the
			// one-entry list ["0"], which the add branch of fav_unit later overwrites in place.
			fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
			fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
			@SuppressWarnings("deprecation")
			SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
			// Navigation position 0 is plain conversion and position 1 is the favorites view; both
			// clear the input and results and show the placeholder again.
			ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
				String[] items = getResources().getStringArray(R.array.opt_menu); 

				@Override
				public boolean onNavigationItemSelected(int position, long id) {
					switch (position) {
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
							// With the empty-list marker the row only shows "No favorites" and
							// favunits keeps its previous contents.
							if (f1.equals("0") && f2.equals("0")){
								favu.setText("No favorites");	
							} else {
								favunits = new String[fav1.size()];
								for (int i = 0; i < fav1.size(); i++){
									// The target label indexes to_units directly because fav2
									// holds to_units indexes; pair 11 and 14 reads "millisievert
									// (mSv) -> rem (rem)".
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
		              default:
		                  break;
		            }
					return true;
					}
			};
			actionBar.setListNavigationCallbacks(adapter, callback);
			
			// The favorite row's text doubles as the empty check: "No favorites" gives a hint
			// instead of opening the picker.
			favu.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (favu.getText().toString().equals("No favorites")){
						Toast.makeText(radiation_exposure.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					} else {
						favunitOptions();
					}
				}
			});
			
			// Set again because pos1 was read from the record only after the first setText used
			// its default 0.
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
	        
	        // The placeholder view acts as the convert button; after a result shows, convert()
	        // hides it until menu_clear or a navigation change brings it back, and later
	        // conversions run from the pickers or the refresh item.
	        placeholder.setOnClickListener(new View.OnClickListener() {
			    public void onClick(View v) {
			    	// Only the exactly empty string is caught here; input of only spaces fails in
			    	// Double.parseDouble and shows the invalid number message instead.
			    	if (first_edit.getText().toString().equals("")){
			    		Toast.makeText(radiation_exposure.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			    	} else {
			    		try {
			    		String s = first_edit.getText().toString();
			    		boolean p = s.contains("/");
			    		// Input like "a/b/c" is divided from left to right
			    		if (p){                                          
						    // String.split drops trailing empty parts, so "8/" reads as 8. A
						    // leading slash leaves an empty first part, so a message shows. A zero
						    // part gives Infinity or NaN rather than an exception.
						    String[] parts = s.split("/"); 
						    // Input made only of slashes, such as "/" or "//", leaves no parts at
						    // all, and this throw routes it to the same invalid number message.
						    if (parts.length == 0) {
						        throw new NumberFormatException();
						    }
						    Double deci[] = new Double[parts.length];
						    for (int i = 0; i < parts.length; i++){
						    	// The first part starts the running value and each later part
						    	// divides it: "10/4" gives 2.5, and "1/2/4" gives 0.5 then 0.125.
						    	deci[i] = Double.parseDouble(parts[i]);
						    	if (i == 0){
						    		cnum = deci[i];
						    	} else {
						    		cnum = (cnum / deci[i]);
						    	}
						    }
					    } else {
					    	// Without a slash the whole text goes to Double.parseDouble, which
					    	// also accepts forms such as "1e3".
					    	cnum = Double.parseDouble(first_edit.getText().toString());
					    }
			    		} catch (NumberFormatException e) {
			    			Toast.makeText(radiation_exposure.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
			    			return;
			    		}
			    		// Reached only after cnum was set from a successful parse, because the
			    		// catch above returns first.
			    		convert();
				    	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				    	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			    	}
				}
			});
		}
	
	
	
	
	/**
	 * Returns sixteen factors for the source index from, in units order: entry i is the size of
	 * one unit i expressed in the source unit, and convert() divides the input by it. Example:
	 * from 0 (C/kg), entry 1 is 0.001, so 1 C/kg divided by 0.001 gives 1000
	 * millicoulomb/kilogram.
	 */
	private double[] getNums(int from){
		// An index outside 0 to 15 matches no case and returns this all-zero array, so every
		// division in convert() yields Infinity or NaN rather than throwing.
		double[] num = new double[units.length];
		switch (from){ //Based from coulombs/kilogram
		case 0: //coulomb/kilogram
			// Every case array must keep sixteen entries in units order; convert() indexes it with
			// i up to units.length - 1 or with pos1 - 1, so a shorter row throws
			// ArrayIndexOutOfBoundsException.
			num = new double[] {
					1.0, //coulomb/kilogram
					0.001, //millicoulomb/kilogram
					0.000001, //microcoulomb/kilogram
					1000.0, //coulomb/gram
					1000000.0, //coulomb/milligram
					1000000000.0, //coulomb/microgram
					0.00025800000001651, //Roentgen
					0.00025800000001651, //tissue roentgen
					0.00025800000001651, //parker
					0.00025800000001651, //rep
					0.027653729996991, //sievert
					0.000027653729996991, //millisievert
					0.000000027653729996991, //microsievert
					0.00027653729996991, //rem
					0.00000027653729996991, //millirem
					0.00000000027653729996991, //microrem
					};
			break;
		case 1: //millicoulomb/kilogram
			num = new double[] {
					1000.0, //coulomb/kilogram
					1.0, //millicoulomb/kilogram
					0.001, //microcoulomb/kilogram
					1000000.0, //coulomb/gram
					1000000000.0, //coulomb/milligram
					1000000000000.0, //coulomb/microgram
					0.25800000001651, //Roentgen
					0.25800000001651, //tissue roentgen
					0.25800000001651, //parker
					0.25800000001651, //rep
					27.653729996991, //sievert
					0.027653729996991, //millisievert
					0.000027653729996991, //microsievert
					0.27653729996991, //rem
					0.00027653729996991, //millirem
					0.00000027653729996991, //microrem
					};
			break;
		case 2: //microcoulomb/kilogram
			num = new double[] {
					1000000.0, //coulomb/kilogram
					1000.0, //millicoulomb/kilogram
					1.0, //microcoulomb/kilogram
					1000000000.0, //coulomb/gram
					1000000000000.0, //coulomb/milligram
					1000000000000000.0, //coulomb/microgram
					258.00000001651, //Roentgen
					258.00000001651, //tissue roentgen
					258.00000001651, //parker
					258.00000001651, //rep
					27653.729996991, //sievert
					27.653729996991, //millisievert
					0.027653729996991, //microsievert
					276.53729996991, //rem
					0.27653729996991, //millirem
					0.00027653729996991, //microrem
					};
			break;
		case 3: //coulomb/gram
			num = new double[] {
					0.001, //coulomb/kilogram
					0.000001, //millicoulomb/kilogram
					0.000000001, //microcoulomb/kilogram
					1.0, //coulomb/gram
					1000.0, //coulomb/milligram
					1000000.0, //coulomb/microgram
					0.00000025800000001651, //Roentgen
					0.00000025800000001651, //tissue roentgen
					0.00000025800000001651, //parker
					0.00000025800000001651, //rep
					0.000027653729996991, //sievert
					0.000000027653729996991, //millisievert
					0.000000000027653729996991, //microsievert
					0.00000027653729996991, //rem
					0.00000000027653729996991, //millirem
					0.00000000000027653729996991, //microrem
					};
			break;
		case 4: //coulomb/milligram
			num = new double[] {
					0.000001, //coulomb/kilogram
					0.000000001, //millicoulomb/kilogram
					0.000000000001, //microcoulomb/kilogram
					0.001, //coulomb/gram
					1.0, //coulomb/milligram
					1000.0, //coulomb/microgram
					0.00000000025800000001651, //Roentgen
					0.00000000025800000001651, //tissue roentgen
					0.00000000025800000001651, //parker
					0.00000000025800000001651, //rep
					0.000000027653729996991, //sievert
					0.000000000027653729996991, //millisievert
					0.000000000000027653729996991, //microsievert
					0.00000000027653729996991, //rem
					0.00000000000027653729996991, //millirem
					0.00000000000000027653729996991, //microrem
					};
			break;
		case 5: //coulomb/microgram
			num = new double[] {
					0.000000001, //coulomb/kilogram
					0.000000000001, //millicoulomb/kilogram
					0.000000000000001, //microcoulomb/kilogram
					0.000001, //coulomb/gram
					0.001, //coulomb/milligram
					1.0, //coulomb/microgram
					0.00000000000025800000001651, //Roentgen
					0.00000000000025800000001651, //tissue roentgen
					0.00000000000025800000001651, //parker
					0.00000000000025800000001651, //rep
					0.000000000027653729996991, //sievert
					0.000000000000027653729996991, //millisievert
					0.000000000000000027653729996991, //microsievert
					0.00000000000027653729996991, //rem
					0.00000000000000027653729996991, //millirem
					0.00000000000000000027653729996991, //microrem
					};
			break;
		// Rows 6 to 9 are identical and hold 1.0 for each other, so these four units convert one
		// to one; 2 R divided by 3875.968992 gives about 0.000516 C/kg.
		case 6: //Rot
			num = new double[] {
					3875.968992, //coulomb/kilogram
					3.875968992, //millicoulomb/kilogram
					0.003875968992, //microcoulomb/kilogram
					3875968.992, //coulomb/gram
					3875968992.0, //coulomb/milligram
					3875968992000.0, //coulomb/microgram
					1.0, //Roentgen
					1.0, //tissue roentgen
					1.0, //parker
					1.0, //rep
					107.18499998148, //sievert
					0.10718499998148, //millisievert
					0.00010718499998148, //microsievert
					1.0718499998148, //rem
					0.0010718499998148, //millirem
					0.0000010718499998148, //microrem
					};
			break;
		case 7: //Tissue Rot (same as Rot)
			num = new double[] {
					3875.968992, //coulomb/kilogram
					3.875968992, //millicoulomb/kilogram
					0.003875968992, //microcoulomb/kilogram
					3875968.992, //coulomb/gram
					3875968992.0, //coulomb/milligram
					3875968992000.0, //coulomb/microgram
					1.0, //Roentgen
					1.0, //tissue roentgen
					1.0, //parker
					1.0, //rep
					107.18499998148, //sievert
					0.10718499998148, //millisievert
					0.00010718499998148, //microsievert
					1.0718499998148, //rem
					0.0010718499998148, //millirem
					0.0000010718499998148, //microrem
					};
			break;
		case 8: //Parker (same as Rot)
			num = new double[] {
					3875.968992, //coulomb/kilogram
					3.875968992, //millicoulomb/kilogram
					0.003875968992, //microcoulomb/kilogram
					3875968.992, //coulomb/gram
					3875968992.0, //coulomb/milligram
					3875968992000.0, //coulomb/microgram
					1.0, //Roentgen
					1.0, //tissue roentgen
					1.0, //parker
					1.0, //rep
					107.18499998148, //sievert
					0.10718499998148, //millisievert
					0.00010718499998148, //microsievert
					1.0718499998148, //rem
					0.0010718499998148, //millirem
					0.0000010718499998148, //microrem
					};
			break;
		case 9: //Rep (same as Rot)
			num = new double[] {
					3875.968992, //coulomb/kilogram
					3.875968992, //millicoulomb/kilogram
					0.003875968992, //microcoulomb/kilogram
					3875968.992, //coulomb/gram
					3875968992.0, //coulomb/milligram
					3875968992000.0, //coulomb/microgram
					1.0, //Roentgen
					1.0, //tissue roentgen
					1.0, //parker
					1.0, //rep
					107.18499998148, //sievert
					0.10718499998148, //millisievert
					0.00010718499998148, //microsievert
					1.0718499998148, //rem
					0.0010718499998148, //millirem
					0.0000010718499998148, //microrem
					};
			break;
		// Among the sievert and rem entries the factors are powers of ten: one rem is 0.01 Sv
		// here, so 3 Sv divided by 0.01 gives 300 rem.
		case 10: //sievert
			num = new double[] {
					36.16148708, //coulomb/kilogram
					0.03616148708, //millicoulomb/kilogram
					0.00003616148708, //microcoulomb/kilogram
					36161.48708, //coulomb/gram
					36161487.08, //coulomb/milligram
					36161487080.0, //coulomb/microgram
					0.0093296636672371, //Roentgen
					0.0093296636672371, //tissue roentgen
					0.0093296636672371, //parker
					0.0093296636672371, //rep
					1.0, //sievert
					0.001, //millisievert
					0.000001, //microsievert
					0.01, //rem
					0.00001, //millirem
					0.00000001, //microrem
					};
			break;
		case 11: //millisievert
			num = new double[] {
					36161.48708, //coulomb/kilogram
					36.16148708, //millicoulomb/kilogram
					0.03616148708, //microcoulomb/kilogram
					36161487.08, //coulomb/gram
					36161487080.0, //coulomb/milligram
					36161487080000.0, //coulomb/microgram
					9.3296636672371, //Roentgen
					9.3296636672371, //tissue roentgen
					9.3296636672371, //parker
					9.3296636672371, //rep
					1000.0, //sievert
					1.0, //millisievert
					0.001, //microsievert
					10.0, //rem
					0.01, //millirem
					0.00001, //microrem
					};
			break;
		case 12: //microsievert
			num = new double[] {
					36161487.08, //coulomb/kilogram
					36161.48708, //millicoulomb/kilogram
					36.16148708, //microcoulomb/kilogram
					36161487080.0, //coulomb/gram
					36161487080000.0, //coulomb/milligram
					36161487080000000.0, //coulomb/microgram
					9329.6636672371, //Roentgen
					9329.6636672371, //tissue roentgen
					9329.6636672371, //parker
					9329.6636672371, //rep
					1000000.0, //sievert
					1000, //millisievert
					1.0, //microsievert
					10000.0, //rem
					10.0, //millirem
					0.01, //microrem
					};
			break;
		case 13: //rem
			num = new double[] {
					3616.148708, //coulomb/kilogram
					3.616148708, //millicoulomb/kilogram
					0.003616148708, //microcoulomb/kilogram
					3616148.708, //coulomb/gram
					3616148708.0, //coulomb/milligram
					3616148708000.0, //coulomb/microgram
					0.93296636672371, //Roentgen
					0.93296636672371, //tissue roentgen
					0.93296636672371, //parker
					0.93296636672371, //rep
					100, //sievert
					0.1, //millisievert
					0.0001, //microsievert
					1.0, //rem
					0.001, //millirem
					0.000001, //microrem
					};
			break;
		case 14: //millirem
			num = new double[] {
					3616148.708, //coulomb/kilogram
					3616.148708, //millicoulomb/kilogram
					3.616148708, //microcoulomb/kilogram
					3616148708.0, //coulomb/gram
					3616148708000.0, //coulomb/milligram
					3616148708000000.0, //coulomb/microgram
					932.96636672371, //Roentgen
					932.96636672371, //tissue roentgen
					932.96636672371, //parker
					932.96636672371, //rep
					100000.0, //sievert
					100, //millisievert
					0.1, //microsievert
					1000.0, //rem
					1.0, //millirem
					0.001, //microrem
					};
			break;
		case 15: //microrem
			num = new double[] {
					3616148708.0, //coulomb/kilogram
					3616148.708, //millicoulomb/kilogram
					3616.148708, //microcoulomb/kilogram
					3616148708000.0, //coulomb/gram
					3616148708000000.0, //coulomb/milligram
					3616148708000000000.0, //coulomb/microgram
					932966.36672371, //Roentgen
					932966.36672371, //tissue roentgen
					932966.36672371, //parker
					932966.36672371, //rep
					100000000.0, //sievert
					100000.0, //millisievert
					100.0, //microsievert
					1000000.0, //rem
					1000.0, //millirem
					1.0, //microrem
					};
			break;
		}
		
		
		return num;
	}
	
	/**
	 * Builds the result text from cnum, shows it and records the conversion. The source is the
	 * selected favorite's source in favorites mode, else pos; the target is the favorite's target,
	 * or pos1, where 0 lists every unit. Callers must set cnum first.
	 */
	private void convert() {
		StringBuilder builder = new StringBuilder();
		// getNums runs before the empty-favorites check; with the marker list fav1 holds "0", so
		// this still resolves to a valid row.
		double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
		from_unit = units[pos];
		if (infavs == true){
			// Returns before any database write, so an attempt with no favorites is not counted as
			// a use.
			if (f1.equals("0") && f2.equals("0")){
				Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				return;
			}
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			if (prec == true){
					// fav2 stores to_units indexes, so 1 is subtracted to reach the units and
					// factor index; the marker 0 never reaches here because of the check above.
					builder.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + (df.format(cnum / num[Integer.parseInt(fav2.get(fav_pos)) - 1])) + "\n");
			} else {
					builder.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + (cnum / num[Integer.parseInt(fav2.get(fav_pos)) - 1]) + "\n");
			}
		} else {
			if (prec == true){
				// Target index 0 means all units: one line for each entry of units, in list order.
				if (pos1 == 0){
					for (int i = 0; i < units.length; i++) {
						builder.append(units[i] + ": " + (df.format(cnum / num[i])) + "\n");
					}
				} else {
					builder.append(units[pos1 - 1] + ": " + (df.format(cnum / num[pos1 - 1])) + "\n");
				}
			} else {
				if (pos1 == 0){
					for (int i = 0; i < units.length; i++) {
						builder.append(units[i] + ": " + (cnum / num[i]) + "\n");
					}
				} else {
					// Without formatting the double is appended as Java prints it. For example 5
					// mSv with pos1 14 uses units[13] and factor 10.0, so the line reads "rem
					// (rem): 0.5".
					builder.append(units[pos1 - 1] + ": " + (cnum / num[pos1 - 1]) + "\n");
				}
			}
		}
		// Seconds since the epoch; the same value goes to updateUsed and createEvent, so both
		// records share one timestamp.
		long time = System.currentTimeMillis()/1000;
		// The pre-increment updates the field before it is passed, keeping usenum equal to the
		// stored count for the next call.
		mDbHelper.updateUsed(mRowId, "times", time, ++usenum);
		// Saves pos and pos1 even in favorites mode, where they took no part, so onCreate restores
		// the plain-mode selection.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// A fresh cursor reads the record's name for the event; it is closed here because, unlike
		// the onCreate cursor, the activity does not manage it.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		String name = nCursor.getString(nCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
		nCursor.close();
		// The history entry keeps the raw input text, so a fraction such as "1/2" is stored as
		// typed rather than as cnum.
		mDbHelper.createEvent(name, time, first_edit.getText().toString() + " " + from_unit + " equals:\n" + builder.toString(), mRowId);
		// Swapping the placeholder for the results box is what puts a finished conversion on
		// screen.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
			MenuInflater inflate = getSupportMenuInflater();
			inflate.inflate(R.menu.convert_menu, menu);
			// Under the dark theme three item icons are swapped for dark-theme variants;
			// R.menu.convert_menu must define menu_refresh, menu_fav and fav_unit, or findItem
			// returns null and setIcon throws.
			Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
			if (theme_pref == true){
				menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
				menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
				menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
			}
			return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Lets the user pick one saved favorite pair; picking stores its index in fav_pos and, when
	 * the input box is not empty, parses it again and converts at once.
	 */
	public void favunitOptions(){
		AlertDialog.Builder unitDialog = new AlertDialog.Builder(this);
		unitDialog.setTitle("Choose...");
		// Passing -1 opens the list with no item checked, so the current fav_pos is not
		// highlighted.
		unitDialog.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	fav_pos = item;
		        favu.setText(favunits[fav_pos]);
		        dialog.cancel();
		        // The input is parsed again from the box rather than reusing cnum, so edits made
		        // since the last conversion are picked up.
		        if (!first_edit.getText().toString().equals("")){
					try {
					String s = first_edit.getText().toString();
		    		boolean p = s.contains("/");
		    		if (p){                                          
					    String[] parts = s.split("/"); 
					    if (parts.length == 0) {
					        throw new NumberFormatException();
					    }
					    Double deci[] = new Double[parts.length];
					    for (int i = 0; i < parts.length; i++){
					    	deci[i] = Double.parseDouble(parts[i]);
					    	if (i == 0){
					    		cnum = deci[i];
					    	} else {
					    		cnum = (cnum / deci[i]);
					    	}
					    }
				    } else {
				    	cnum = Double.parseDouble(first_edit.getText().toString());
				    }
					} catch (NumberFormatException e) {
						Toast.makeText(radiation_exposure.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} 
		    }
		});
		AlertDialog alert = unitDialog.create();
		alert.show();
	}
	
	/**
	 * Target picker over to_units, where item 0 selects all units; it follows the same parse and
	 * convert flow as the other pickers.
	 */
	public void tounitOptions(){
		AlertDialog.Builder unitDialog = new AlertDialog.Builder(this);
		unitDialog.setTitle("Choose...");
		unitDialog.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	pos1 = item;
		        to_unit.setText(to_units[pos1]);
		        dialog.cancel();
				if (!first_edit.getText().toString().equals("")){
					try {
					String s = first_edit.getText().toString();
		    		boolean p = s.contains("/");
		    		if (p){                                          
					    String[] parts = s.split("/"); 
					    if (parts.length == 0) {
					        throw new NumberFormatException();
					    }
					    Double deci[] = new Double[parts.length];
					    for (int i = 0; i < parts.length; i++){
					    	deci[i] = Double.parseDouble(parts[i]);
					    	if (i == 0){
					    		cnum = deci[i];
					    	} else {
					    		cnum = (cnum / deci[i]);
					    	}
					    }
				    } else {
				    	cnum = Double.parseDouble(first_edit.getText().toString());
				    }
					} catch (NumberFormatException e) {
						Toast.makeText(radiation_exposure.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
		    }
		});
		AlertDialog alert = unitDialog.create();
		alert.show();
	}
	
	/**
	 * Source picker: sets pos and from_unit, then converts if the input box holds text. In
	 * favorites view convert() takes the source from fav1, so a pick there changes only the
	 * plain-mode source.
	 */
	public void unitOptions(){
		AlertDialog.Builder unitDialog = new AlertDialog.Builder(this);
		unitDialog.setTitle("Choose...");
		unitDialog.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	pos = item;
		        from_unit = units[pos];
		        unit_text.setText(from_unit);
		        dialog.cancel();
				if (!first_edit.getText().toString().equals("")){
					try {
					String s = first_edit.getText().toString();
		    		boolean p = s.contains("/");
		    		if (p){                                          
					    String[] parts = s.split("/"); 
					    if (parts.length == 0) {
					        throw new NumberFormatException();
					    }
					    Double deci[] = new Double[parts.length];
					    for (int i = 0; i < parts.length; i++){
					    	deci[i] = Double.parseDouble(parts[i]);
					    	if (i == 0){
					    		cnum = deci[i];
					    	} else {
					    		cnum = (cnum / deci[i]);
					    	}
					    }
				    } else {
				    	cnum = Double.parseDouble(first_edit.getText().toString());
				    }
					} catch (NumberFormatException e) {
						Toast.makeText(radiation_exposure.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
		    }
		});
		AlertDialog alert = unitDialog.create();
		alert.show();
	}
	
	
	public void precisionOptions(){
		// Item index maps to fraction digits: items 1 to 9 give 2 to 10 digits, and items 10, 11
		// and 12 give 15, 20 and 50; each # after the point in the pattern is one optional digit.
		final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
		AlertDialog.Builder pDialog = new AlertDialog.Builder(this);
		pDialog.setTitle("Choose...");
		pDialog.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	
		    	
		    	precision_text.setText(items[item]);
		    	// Item 0 only clears prec and keeps the last df, which the share item still uses.
		    	if (item == 0){
		    		prec = false;
		    	}
		    	if (item == 1){
		    		prec = true;
		    		// With "#,##0.##", 1234.5678 prints as "1,234.57": groups of three digits, at
		    		// least one integer digit, at most two fraction digits and no trailing zeros.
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
		        // As in the other pickers, the new format is applied to the current input only
		        // when the box is not empty.
		        if (!first_edit.getText().toString().equals("")){
					try {
					String s = first_edit.getText().toString();
		    		boolean p = s.contains("/");
		    		if (p){                                          
					    String[] parts = s.split("/"); 
					    if (parts.length == 0) {
					        throw new NumberFormatException();
					    }
					    Double deci[] = new Double[parts.length];
					    for (int i = 0; i < parts.length; i++){
					    	deci[i] = Double.parseDouble(parts[i]);
					    	if (i == 0){
					    		cnum = deci[i];
					    	} else {
					    		cnum = (cnum / deci[i]);
					    	}
					    }
				    } else {
				    	cnum = Double.parseDouble(first_edit.getText().toString());
				    }
					} catch (NumberFormatException e) {
						Toast.makeText(radiation_exposure.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
		    }
		});
		AlertDialog alert = pDialog.create();
		alert.show();
	}
	
	/**
	 * Handles the action bar items: the record's favorite toggle, share, clear, refresh (run the
	 * conversion again) and adding or removing a favorite unit pair.
	 */
	@Override
	  public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case R.id.menu_fav:
	    	// Flips the record's favorite flag in the database and in isFavorite together, so the
	    	// next press flips it back.
	    	if (isFavorite == 0){
	    		mDbHelper.updateFav(mRowId, 1);
	  		    isFavorite = 1;
	  		    Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
	    	} else {
	    		mDbHelper.updateFav(mRowId, 0);
	  		    isFavorite = 0;
	  		    Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
	    	}
	    	return true;
	    case R.id.menu_share:
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			// The body joins the df-formatted cnum and from_unit with the visible results text;
			// before any conversion cnum is 0 and the results box is empty.
			String body = String.valueOf(df.format(cnum)) + " " + from_unit + " =\n" + results.getText().toString();
			String subject = "Convert Everything";
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
			startActivity(Intent.createChooser(sharingIntent,"Share..."));
	    	return true;
	    case R.id.menu_clear:
	    	// Clears the input and results and shows the placeholder again, but leaves cnum, the
	    	// selected units and the favorites unchanged.
	    	first_edit.setText("");
	    	results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
	    	return true;
	    case R.id.menu_refresh:
	    	if (infavs == true){
	    		
	    		// Here the label text, not f1 and f2, decides whether favorites exist; the two
	    		// agree because every rebuild sets the label from the marker check.
	    		if (favu.getText().toString().equals("No favorites")){
	    			Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
	    		} else {
	    			if (!first_edit.getText().toString().equals("")){
	        			try {
	        			String s = first_edit.getText().toString();
	            		boolean p = s.contains("/");
	            		if (p){                                          
	        			    String[] parts = s.split("/"); 
	        			    if (parts.length == 0) {
	        			        throw new NumberFormatException();
	        			    }
	        			    Double deci[] = new Double[parts.length];
	        			    for (int i = 0; i < parts.length; i++){
	        			    	deci[i] = Double.parseDouble(parts[i]);
	        			    	if (i == 0){
	        			    		cnum = deci[i];
	        			    	} else {
	        			    		cnum = (cnum / deci[i]);
	        			    	}
	        			    }
	        		    } else {
	        		    	cnum = Double.parseDouble(first_edit.getText().toString());
	        		    }
	        			// convert() sits inside the try here, so a NumberFormatException from its
	        			// Integer.parseInt calls also ends in the invalid number message.
	        			convert();
	        			} catch (NumberFormatException e) {
	        				Toast.makeText(radiation_exposure.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	        			}
	        		} else {
	        			Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
	        		}
	    		}
	    		

			} else {
				if (!first_edit.getText().toString().equals("")){
        			try {
        			String s = first_edit.getText().toString();
            		boolean p = s.contains("/");
            		if (p){                                          
        			    String[] parts = s.split("/"); 
        			    if (parts.length == 0) {
        			        throw new NumberFormatException();
        			    }
        			    Double deci[] = new Double[parts.length];
        			    for (int i = 0; i < parts.length; i++){
        			    	deci[i] = Double.parseDouble(parts[i]);
        			    	if (i == 0){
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
        				Toast.makeText(radiation_exposure.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
        			}
        		} else {
        			Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
        		}
			}
			// The keyboard is hidden on every refresh path, including those that only show a
			// message.
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    	return true;
	    case R.id.fav_unit:
				// In favorites view this item removes the shown pair; in plain view it adds the
				// current pos and pos1 as a new pair.
				if (infavs == true){
					if (f1.equals("0") && f2.equals("0")){
			    		Toast.makeText(this, "Nothing to remove", Toast.LENGTH_SHORT).show();
			    	} else {
			    		// fav_pos indexes both lists, so the same entry is removed from each to
			    		// keep the pairs aligned.
			    		fav1.remove(fav_pos);
						fav2.remove(fav_pos);
						// An emptied list gets the "0" marker back, so f1 and f2 become "0" and
						// the next add overwrites it in place.
						if (fav1.size() == 0 && fav2.size() == 0){
							fav1.add("0");
							fav2.add("0");
						}
						StringBuilder builder1 = new StringBuilder();
						StringBuilder builder2 = new StringBuilder();
						for (int i = 0; i < fav1.size(); i++){
							builder1.append(fav1.get(i) + " ");
							builder2.append(fav2.get(i) + " ");
						}
						// Joining with spaces and trimming gives the form that split(" ") expects
						// in onCreate; ["11", "0"] becomes "11 0".
						f1 = builder1.toString().trim();
						f2 = builder2.toString().trim();
						// favunits is sized before the marker check; with no favorites its single
						// slot stays null, and the "No favorites" label keeps the picker from
						// opening.
						favunits = new String[fav1.size()];
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						if (f1.equals("0") && f2.equals("0")){
							favu.setText("No favorites");
						} else {
							for (int i = 0; i < fav1.size(); i++){
								favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
							}
							// Selection moves back to the first pair after any removal.
							fav_pos = 0;
							favu.setText(favunits[fav_pos]);
						}
						
						
						Toast.makeText(this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
						
			    	}
				} else {
					// A favorite must name one target, so the all-units choice is refused.
					if (pos1 == 0){
						Toast.makeText(this, "For individual unit use only", Toast.LENGTH_SHORT).show();
					} else {
						if (f1.equals("0") && f2.equals("0")){
				    		// The marker entry is replaced rather than appended to, so a "0" "0"
				    		// pair never sits beside real ones.
				    		fav1.set(0, Integer.toString(pos));
							fav2.set(0, Integer.toString(pos1));
							StringBuilder builder1 = new StringBuilder();
							StringBuilder builder2 = new StringBuilder();
							for (int i = 0; i < fav1.size(); i++){
								builder1.append(fav1.get(i) + " ");
								builder2.append(fav2.get(i) + " ");
							}
							f1 = builder1.toString().trim();
							f2 = builder2.toString().trim();
							mDbHelper.updateFavUnits(mRowId, f1, f2);
							favunits = new String[fav1.size()];
							for (int i = 0; i < fav1.size(); i++){
								favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
							}
							favu.setText(favunits[0]);
				    	} else {
				    		// Nothing checks for an existing identical pair, so adding the same
				    		// units twice stores two entries. Example: f1 "11" and f2 "14" plus
				    		// pos 0 and pos1 7 give "11 0" and "14 7".
				    		fav1.add(Integer.toString(pos));
							fav2.add(Integer.toString(pos1));
							StringBuilder builder1 = new StringBuilder();
							StringBuilder builder2 = new StringBuilder();
							for (int i = 0; i < fav1.size(); i++){
								builder1.append(fav1.get(i) + " ");
								builder2.append(fav2.get(i) + " ");
							}
				    		f1 = builder1.toString().trim();
							f2 = builder2.toString().trim();
							mDbHelper.updateFavUnits(mRowId, f1, f2);
							
							favunits = new String[fav1.size()];
							for (int i = 0; i < fav1.size(); i++){
								favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
							}
							// The label shows the first pair, while fav_pos is left as it was.
							favu.setText(favunits[0]);
				    	}
						Toast.makeText(this, "Added to favorite units", Toast.LENGTH_SHORT).show();
					}
					
				}
				InputMethodManager imm4 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm4.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				return true;
			default:
			      return false;
		    }
	  }

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity finishes tearing down.
		mDbHelper.close();
		super.onDestroy();
	}
}
