/*
 * Converts a viscosity value typed by the user between 27 units, and keeps per-entry settings and
 * favorite unit pairs in a database through listDB. onCreate loads the saved from and to unit
 * indexes, favorite pairs and use count for the row id passed in the launching Intent, then wires
 * up clicks and the action-bar list. Each way of triggering a conversion (placeholder tap, unit,
 * precision or favorite dialogs, refresh menu) parses the input into cnum and then calls convert.
 * convert reads a multiplier row from getNums and writes the result text. It then records the use,
 * the current unit pair and a history event through mDbHelper.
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

/**
 * Activity state is held in fields shared by all listeners: pos/pos1 or the current favorite pair
 * choose the conversion, cnum holds the parsed input, and prec/df choose how results are printed.
 */
public class visc extends SherlockActivity {
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
  /**
   * Parsed input value. Every parse block sets it before calling convert, and the share action
   * also reads it. A fraction such as "3/4" is stored as 0.75.
   */
  private double cnum;
	private TextView unit_text;
	private TextView to_unit;
	private TextView first_text;
	private TextView second_text;
	private EditText second_edit;
	private TextView third_text;
	private EditText third_edit;
	private TextView date_view;
	private EditText first_edit;
	private EditText results;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private TextView value_text;
	private TableLayout tlayout;
	private TextView placeholder;
	/**
	 * Row id from the launching Intent's "id" extra. Every mDbHelper read and write in this class
	 * is keyed by it.
	 */
	private long mRowId;
	private listDB mDbHelper;
	private Menu menu;
	/**
	 * 0 or 1, toggled by the menu_fav item and passed to updateFav.
	 */
	private long isFavorite = 0;
	private TextView undo_button;
	private String use_name;
	/**
	 * Use count read from the "used_num" column. convert pre-increments it before passing it to
	 * updateUsed, so the first conversion after loading a count of 4 passes 5.
	 */
	private long usenum;
	private TextView favu;
	/**
	 * Space-separated from-unit indexes (into units) of the favorite pairs, parallel to f2.
	 * Together the strings "0" and "0" mean there are no favorites.
	 */
	private String f1;
	/**
	 * Space-separated to-unit indexes into to_units, parallel to f1. Favorites are only added when
	 * pos1 is not 0, so a lone "0" here can only be the empty marker.
	 */
	private String f2;
  String curr;
	private TextView precision_text;
	/**
	 * Shared preferences file that holds the "theme_pref" boolean read in onCreate and
	 * onCreateOptionsMenu.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Thousands grouping with at most two fraction digits, so 1234.5678 prints as "1,234.57".
	 * precisionOptions replaces it, and the share text uses it even when prec is false.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * When false, convert appends raw doubles, so tiny values show as Java scientific text such as
	 * 1.0E-14. When true, it passes them through df, where the same value at two decimals prints
	 * as "0".
	 */
	private boolean prec = false;
	/**
	 * Unit names in the order used by both the rows and the columns of getNums. Index 0 to 26 here
	 * is the from-unit index pos.
	 */
	String units[] = {
			"attopoise",
			"centipoise",
			"decipoise",
			"dekapoise",
			"dyne-second/square centimeter",
			"exapoise",
			"femtopoise",
			"gigapoise",
			"gram/centimeter-second",
			"hectopoise",
			"kilopoise",
			"megapoise",
			"micropoise",
			"millinewton-second/square meter",
			"millipoise",
			"nanopoise",
			"newton-second/square meter",
			"petapoise",
			"picopoise",
			"poise",
			"pound force-second/square foot",
			"pound force-second/square inch",
			"pound/foot-hour",
			"pound/foot-second",
			"poundal-second/square foot",
			"slug/foot-second",
			"terapoise",
	};
	/**
	 * Index into units for the from unit, and also the row selector passed to getNums outside
	 * favorites mode.
	 */
	private int pos = 0;
	/**
	 * Same names as units shifted by one, behind an "All available units" entry, so to_units[i]
	 * equals units[i-1] for i of 1 or more. convert subtracts one to reach the getNums column.
	 */
	String to_units[] = {
      "All available units",
      "attopoise",
      "centipoise",
      "decipoise",
			"dekapoise",
			"dyne-second/square centimeter",
			"exapoise",
			"femtopoise",
			"gigapoise",
			"gram/centimeter-second",
			"hectopoise",
			"kilopoise",
			"megapoise",
			"micropoise",
			"millinewton-second/square meter",
			"millipoise",
			"nanopoise",
			"newton-second/square meter",
			"petapoise",
			"picopoise",
			"poise",
			"pound force-second/square foot",
			"pound force-second/square inch",
			"pound/foot-hour",
			"pound/foot-second",
			"poundal-second/square foot",
			"slug/foot-second",
			"terapoise",
	};
	/**
	 * Index into to_units. 0 means every unit is listed in the result.
	 */
	private int pos1 = 0;
	/**
	 * Unit name placed in the history event text and the share text. convert sets it from pos, or
	 * from the favorite pair in favorites mode.
	 */
	private CharSequence from_unit = units[0];
	/**
	 * Index of the chosen favorite pair into fav1, fav2 and favunits.
	 */
	private int fav_pos = 0;
	/**
	 * List forms of f1 and f2, split on spaces. Adding and removing favorites edits these lists
	 * and then rebuilds f1 and f2 from them.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True while the action-bar list is on its second item. convert then takes both units from the
	 * favorite pair instead of pos and pos1.
	 */
	private boolean infavs = false;
	/**
	 * Display labels for the favorite pairs, such as "centipoise -> poise" for f1 "1" and f2 "20".
	 * It is rebuilt whenever the pair lists change.
	 */
	String favunits[] = {"No favorites"};
  ArrayList<Long> myArr = new ArrayList<Long>();


  /**
   * Applies the saved theme, loads the saved state for mRowId, and attaches every listener. No
   * conversion runs here, so results stay hidden until the first trigger.
   */
  @Override
	protected void onCreate(Bundle savedInstanceState) {
		// Defaults to false, which means the light layout when the preference has never been
		// written.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		if (theme_pref) {
			// On Froyo and older, a light theme with a dark action bar is applied instead of the
			// dark Sherlock theme.
			if (Build.VERSION.SDK_INT <=Build.VERSION_CODES.FROYO){
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}
			else {
				setTheme(R.style.Theme_Sherlock);
			}
		}
		// setTheme runs before super.onCreate and setContentView so that the chosen theme applies
		// to the inflated layout.
		super.onCreate(savedInstanceState);
		if (theme_pref) {
			setContentView(R.layout.layout_dark);
		}
		else {
			setContentView(R.layout.layout);
		}
		// Rows for the from unit, the to unit and the favorite pair. The navigation callback shows
		// either the first two or the third.
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setDisplayShowTitleEnabled(false);
		first_text = (TextView)findViewById(R.id.Question_text);
		third_text = (TextView)findViewById(R.id.upcoming);
		value_text = (TextView)findViewById(R.id.image_text);
		unit_text = (TextView)findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		to_unit = (TextView)findViewById(R.id.TextView05);
		to_unit.setText(to_units[pos1]);
		placeholder = (TextView)findViewById(R.id.image_placeholder);
    first_edit = (EditText)findViewById(R.id.question);
		results = (EditText)findViewById(R.id.results);
		tlayout = (TableLayout)findViewById(R.id.TableLayout05);
		// The helper is opened here and closed in onDestroy. Every database call in this class
		// goes through it.
		mDbHelper = new listDB(this);
		mDbHelper.open();
		// The launching Intent must supply an "id" long, and it becomes mRowId.
		Bundle extras = getIntent().getExtras();
		mRowId = extras.getLong("id");
		// The cursor values are read straight into fields here. startManagingCursor ties its
		// lifecycle to the activity.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		// Restores the last saved unit pair. The pair is handed back to updatePosition on each
		// conversion.
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		// The label starts at "No formatting", which matches prec starting as false.
		precision_text.setText("No formatting");
		// Favorites
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		// A favorite string such as "1 19" with f2 "20 1" yields two pairs: centipoise to poise,
		// and poise to attopoise.
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
		//Spinner
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu,
				android.R.layout.simple_spinner_dropdown_item);
		// Switches between direct conversion (item 0) and favorite pairs (item 1). Both clear the
		// input and hide the results, so no result from the other mode stays on screen.
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener(){
			String[] items = getResources().getStringArray(R.array.opt_menu);
			@Override
			public boolean onNavigationItemSelected(int itemPosition, long itemId) {
				switch (itemPosition) {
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
				// Favorites view. The labels are rebuilt from the pair lists and selection resets
				// to the first pair. Without favorites, the label "No favorites" becomes the
				// marker that other handlers test.
				case 1:
					cfrom.setVisibility(View.GONE);
					cto.setVisibility(View.GONE);
					favrow.setVisibility(View.VISIBLE);
					if (!f1.equals("0") || !f2.equals("0")) {
						// Each label joins units for the from index and to_units for the to index,
						// since fav2 stores to_units positions.
						favunits = new String[fav1.size()];
				    for (int i = 0; i < fav1.size(); i++) {
				      favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
				    }
				    fav_pos = 0;
				    favu.setText(favunits[0]);
					}
					else {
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
		//End Spinner
		favu.setOnClickListener(new View.OnClickListener() {
			// The label text doubles as the empty-state flag. With no favorites, a hint is shown
			// and the keyboard hidden instead of opening the chooser.
			public void onClick(View v) {
      	// Determine if there are any favorites
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(visc.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				  imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
				}
				else {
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
    // Tapping the result placeholder converts the current input. The parse block here is repeated
    // in each dialog and in the refresh menu item.
    placeholder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
        // Empty input gets a toast instead of a conversion.
        if (!first_edit.getText().toString().equals("")) {
        	try {
        	String s = first_edit.getText().toString();
          // Input with "/" is read as a chain of divisions, left to right: "1/2/4" gives 1, then
          // 0.5, then 0.125.
          boolean p = s.contains("/");
          if (p) {
            String[] parts = s.split("/");
            // A lone "/" splits into zero parts, and the empty case is sent to the same
            // invalid-number toast. An input like "/4" instead fails inside parseDouble on the
            // empty first part.
            if (parts.length == 0) {
                throw new NumberFormatException();
            }
            Double[] deci = new Double[parts.length];
            for (int i = 0; i < parts.length; i++) {
              deci[i] = Double.parseDouble(parts[i]);
              if (i == 0)
                cnum = deci[i];
              else
                cnum = cnum/deci[i];
            }
          }
          else {
            cnum = Double.parseDouble(first_edit.getText().toString());
          }
        	} catch (NumberFormatException e) {
        		// On any parse failure the method returns before convert, so cnum, the results and
        		// the database stay unchanged.
        		Toast.makeText(visc.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
        		return;
        	}
            // The keyboard is hidden only after a successful conversion.
            convert();
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
        }
        else {
          Toast.makeText(visc.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
        }
      }
    });
	}
	/**
	 * Returns the multiplier row for a from-unit index: element j converts one from unit into
	 * units[j]. The result is cnum * row[j], so for from = 1 (centipoise) element 19 (poise) is
	 * 0.01, and 250 cP gives 2.5 P. An index outside 0 to 26 matches no case and returns the
	 * zero-filled array created first.
	 */
	private double[] getNums(int from) {
		// Conversion
		/* Array table
				 * The from unit functions as the indexer and selects one row. Each row holds the multiplier
				 *    from that unit to every unit, in the order of units, so the to unit indexes into the row,
				 *    resulting in the number for multiplication being returned.  This value is then multiplied by the edittext
				 *    value and optionally formatted using df DecimalFormat
				 */
		// First create an array table initialized with all elements
		double num [] = new double [units.length];
		// Using from_unit as indexer, return the array at this index
		switch (from) {
		// Each case's array has one entry per element of units, in the same order. Any change to
		// units must keep every row the same length and order.
		case 0:
			//attopoise
			// Using to_unit as indexer, return the value at this index
			num = new double [] {1.0, 1e-16, 1e-17, 1e-19, 1e-18, 1e-36, 0.001, 1e-27, 1e-18, 1e-20, 1e-21, 1e-24,
			                     1e-12, 1e-16, 1e-15, 1e-09, 1e-19, 1e-33, 1e-06, 1e-18, 2.08854342332e-21, 1.4503774389728e-23,
			                     2.4190881537495e-16, 6.7196897514e-20, 6.7196897514e-20, 2.08854342332e-21, 1e-30};
			break;
		// Row 1 and row 13 are equal, as are rows 4, 8 and 19, rows 3 and 16, rows 20 and 25, and
		// rows 23 and 24. These names share a scale.
		case 1:
			//centipoise
			num = new double [] {1E16, 1.0, 0.1, 0.001, 0.01, 1e-20, 1E13, 1e-11, 0.01, 0.0001, 1e-05, 1e-08, 10000.0,
			                     1.0, 10.0, 1E07, 0.001, 1e-17, 1E10, 0.01, 2.08854342332e-05, 1.4503774389728e-07,
			                     2.4190881537495, 0.00067196897514, 0.00067196897514, 2.08854342332e-05, 1e-14};
			break;
		case 2:
			//decipoise
			num = new double [] {1E17, 10.0, 1.0, 0.01, 0.1, 1e-19, 1E14, 1e-10, 0.1, 0.001, 0.0001, 1e-07, 100000.0,
			                     10.0, 100.0, 1E08, 0.01, 1e-16, 1E11, 0.1, 0.000208854342332, 1.4503774389728e-06,
			                     24.190881537495, 0.0067196897514, 0.0067196897514, 0.000208854342332, 1e-13};
			break;
		case 3:
			//dekapoise
			num = new double [] {1E19, 1000.0, 100.0, 1.0, 10.0, 1e-17, 1E16, 1e-08, 10.0, 0.1, 0.01, 1e-05, 1E07,
			                     1000.0, 10000.0, 1E10, 1.0, 1e-14, 1E13, 10.0, 0.0208854342332, 0.00014503774389728,
			                     2419.0881537495, 0.67196897514, 0.67196897514, 0.0208854342332, 1e-11};
			break;
		case 4:
			//dyne-second/square centimeter
			num = new double [] {1E18, 100.0, 10.0, 0.1, 1.0, 1e-18, 1E15, 1e-09, 1.0, 0.01, 0.001, 1e-06, 1E06,
			                     100.0, 1000.0, 1E09, 0.1, 1e-15, 1E12, 1.0, 0.00208854342332, 1.4503774389728e-05,
			                     241.90881537495, 0.067196897514, 0.067196897514, 0.00208854342332, 1e-12};
			break;
		case 5:
			//exapoise
			num = new double [] {1E36, 1E20, 1E19, 1E17, 1E18, 1.0, 1E33, 1E09, 1E18, 1E16, 1E15, 1E12, 1E24, 1E20,
			                     1E21, 1E27, 1E17, 1000.0, 1E30, 1E18, 2.08854342332E15, 1.4503774389728E13, 2.4190881537495E20,
			                     6.7196897514E16, 6.7196897514E16, 2.08854342332E15, 1E06};
			break;
		case 6:
			//femtopoise
			num = new double [] {1000.0, 1e-13, 1e-14, 1e-16, 1e-15, 1e-33, 1.0, 1e-24, 1e-15, 1e-17, 1e-18, 1e-21,
			                     1e-09, 1e-13, 1e-12, 1e-06, 1e-16, 1e-30, 0.001, 1e-15, 2.08854342332e-18, 1.4503774389728e-20,
			                     2.4190881537495e-13, 6.7196897514e-17, 6.7196897514e-17, 2.08854342332e-18, 1e-27};
			break;
		case 7:
			//gigapoise
			num = new double [] {1E27, 1E11, 1E10, 1E08, 1E09, 1e-09, 1E24, 1.0, 1E09, 1E07, 1E06, 1000.0, 1E15, 1E11,
			                     1E12, 1E18, 1E08, 1e-06, 1E21, 1E09, 2.08854342332E06, 14503.774389728, 2.4190881537495E11,
			                     6.7196897514E07, 6.7196897514E07, 2.08854342332E06, 0.001};
			break;
		case 8:
			//gram/centimeter-second
			num = new double [] {1E18, 100.0, 10.0, 0.1, 1.0, 1e-18, 1E15, 1e-09, 1.0, 0.01, 0.001, 1e-06, 1E06,
			                     100.0, 1000.0, 1E09, 0.1, 1e-15, 1E12, 1.0, 0.00208854342332, 1.4503774389728e-05,
			                     241.90881537495, 0.067196897514, 0.067196897514, 0.00208854342332, 1e-12};
			break;
		case 9:
			//hectopoise
			num = new double [] {1E20, 10000.0, 1000.0, 10.0, 100.0, 1e-16, 1E17, 1e-07, 100.0, 1.0, 0.1, 0.0001,
			                     1E08, 10000.0, 100000.0, 1E11, 10.0, 1e-13, 1E14, 100.0, 0.208854342332, 0.0014503774389728,
			                     24190.881537495, 6.7196897514, 6.7196897514, 0.208854342332, 1e-10};
			break;
		case 10:
			//kilopoise
			num = new double [] {1E21, 100000.0, 10000.0, 100.0, 1000.0, 1e-15, 1E18, 1e-06, 1000.0, 10.0, 1.0, 0.001,
			                     1E09, 100000.0, 1E06, 1E12, 100.0, 1e-12, 1E15, 1000.0, 2.08854342332, 0.014503774389728,
			                     241908.81537495, 67.196897514, 67.196897514, 2.08854342332, 1e-09};
			break;
		case 11:
			//megapoise
			num = new double [] {1E24, 1E08, 1E07, 100000.0, 1E06, 1e-12, 1E21, 0.001, 1E06, 10000.0, 1000.0, 1.0,
			                     1E12, 1E08, 1E09, 1E15, 100000.0, 1e-09, 1E18, 1E06, 2088.54342332, 14.503774389728,
			                     2.4190881537495E08, 67196.897514, 67196.897514, 2088.54342332, 1e-06};
			break;
		case 12:
			//micropoise
			num = new double [] {1E12, 0.0001, 1e-05, 1e-07, 1e-06, 1e-24, 1E09, 1e-15, 1e-06, 1e-08, 1e-09, 1e-12,
			                     1.0, 0.0001, 0.001, 1000.0, 1e-07, 1e-21, 1E06, 1e-06, 2.08854342332e-09, 1.4503774389728e-11,
			                     0.00024190881537495, 6.7196897514e-08, 6.7196897514e-08, 2.08854342332e-09, 1e-18};
			break;
		case 13:
			//millinewton-second/square meter
			num = new double [] {1E16, 1.0, 0.1, 0.001, 0.01, 1e-20, 1E13, 1e-11, 0.01, 0.0001, 1e-05, 1e-08, 10000.0,
			                     1.0, 10.0, 1E07, 0.001, 1e-17, 1E10, 0.01, 2.08854342332e-05, 1.4503774389728e-07,
			                     2.4190881537495, 0.00067196897514, 0.00067196897514, 2.08854342332e-05, 1e-14};
			break;
		case 14:
			//millipoise
			num = new double [] {1E15, 0.1, 0.01, 0.0001, 0.001, 1e-21, 1E12, 1e-12, 0.001, 1e-05, 1e-06, 1e-09,
			                     1000.0, 0.1, 1.0, 1E06, 0.0001, 1e-18, 1E09, 0.001, 2.08854342332e-06, 1.4503774389728e-08,
			                     0.24190881537495, 6.7196897514e-05, 6.7196897514e-05, 2.08854342332e-06, 1e-15};
			break;
		case 15:
			//nanopoise
			num = new double [] {1E09, 1e-07, 1e-08, 1e-10, 1e-09, 1e-27, 1E06, 1e-18, 1e-09, 1e-11, 1e-12, 1e-15,
			                     0.001, 1e-07, 1e-06, 1.0, 1e-10, 1e-24, 1000.0, 1e-09, 2.08854342332e-12, 1.4503774389728e-14,
			                     2.4190881537495e-07, 6.7196897514e-11, 6.7196897514e-11, 2.08854342332e-12, 1e-21};
			break;
		case 16:
			//newton-second/square meter
			num = new double [] {1E19, 1000.0, 100.0, 1.0, 10.0, 1e-17, 1E16, 1e-08, 10.0, 0.1, 0.01, 1e-05, 1E07,
			                     1000.0, 10000.0, 1E10, 1.0, 1e-14, 1E13, 10.0, 0.0208854342332, 0.00014503774389728,
			                     2419.0881537495, 0.67196897514, 0.67196897514, 0.0208854342332, 1e-11};
			break;
		case 17:
			//petapoise
			num = new double [] {1E33, 1E17, 1E16, 1E14, 1E15, 0.001, 1E30, 1E06, 1E15, 1E13, 1E12, 1E09, 1E21, 1E17,
			                     1E18, 1E24, 1E14, 1.0, 1E27, 1E15, 2.08854342332E12, 1.4503774389728E10, 2.4190881537495E17,
			                     6.7196897514E13, 6.7196897514E13, 2.08854342332E12, 1000.0};
			break;
		case 18:
			//picopoise
			num = new double [] {1E06, 1e-10, 1e-11, 1e-13, 1e-12, 1e-30, 1000.0, 1e-21, 1e-12, 1e-14, 1e-15, 1e-18,
			                     1e-06, 1e-10, 1e-09, 0.001, 1e-13, 1e-27, 1.0, 1e-12, 2.08854342332e-15, 1.4503774389728e-17,
			                     2.4190881537495e-10, 6.7196897514e-14, 6.7196897514e-14, 2.08854342332e-15, 1e-24};
			break;
		case 19:
			//poise
			num = new double [] {1E18, 100.0, 10.0, 0.1, 1.0, 1e-18, 1E15, 1e-09, 1.0, 0.01, 0.001, 1e-06, 1E06,
			                     100.0, 1000.0, 1E09, 0.1, 1e-15, 1E12, 1.0, 0.00208854342332, 1.4503774389728e-05,
			                     241.90881537495, 0.067196897514, 0.067196897514, 0.00208854342332, 1e-12};
			break;
		// Imperial rows use non-power-of-ten factors. Here one unit equals 47.880258980221 in
		// column 16 (newton-second/square meter).
		case 20:
			//pound force-second/square foot
			num = new double [] {4.7880258980222E20, 47880.258980222, 4788.0258980221, 47.880258980221,
			                     478.80258980221, 4.7880258980222e-16, 4.7880258980221E17, 4.7880258980221e-07, 478.80258980221,
			                     4.7880258980222, 0.47880258980222, 0.00047880258980222, 4.7880258980221E08, 47880.258980222,
			                     478802.58980221, 4.7880258980222E11, 47.880258980221, 4.7880258980222e-13, 4.7880258980222E14,
			                     478.80258980221, 1.0, 0.006944444739709, 115826.56729751, 32.174048556377, 32.174048556377, 1.0,
			                     4.7880258980222e-10};
			break;
		case 21:
			//pound force-second/square inch
			num = new double [] {6.894757E22, 6.894757E06, 689475.7, 6894.757, 68947.57, 6.894757e-14, 6.894757E19,
			                     6.894757e-05, 68947.57, 689.4757, 68.94757, 0.06894757, 6.894757E10, 6.894757E06, 6.894757E07,
			                     6.894757E13, 6894.757, 6.894757e-11, 6.894757E16, 68947.57, 143.9999938774, 1.0,
			                     1.6679024981681E07, 4633.0627951293, 4633.0627951293, 143.9999938774, 6.894757e-08};
			break;
		case 22:
			//pound/foot-hour
			num = new double [] {4.133789E15, 0.4133789, 0.04133789, 0.0004133789, 0.004133789, 4.133789e-21,
			                     4.133789E12, 4.133789e-12, 0.004133789, 4.133789e-05, 4.133789e-06, 4.133789e-09, 4133.789,
			                     0.4133789, 4.133789, 4.133789E06, 0.0004133789, 4.133789e-18, 4.133789E09, 0.004133789,
			                     8.6335978293426e-06, 5.9955543030741e-08, 1.0, 0.0002777777957775, 0.0002777777957775,
			                     8.6335978293426e-06, 4.133789e-15};
			break;
		case 23:
			//pound/foot-second
			num = new double [] {1.4881639435685E19, 1488.1639435685, 148.81639435685, 1.4881639435685,
			                     14.881639435685, 1.4881639435685e-17, 1.4881639435685E16, 1.4881639435685e-08, 14.881639435685,
			                     0.14881639435685, 0.014881639435685, 1.4881639435685e-05, 1.4881639435685E07, 1488.1639435685,
			                     14881.639435685, 1.4881639435685E10, 1.4881639435685, 1.4881639435685e-14, 1.4881639435685E13,
			                     14.881639435685, 0.031080950171619, 0.00021583994092445, 3599.9997667236, 1.0, 1.0,
			                     0.031080950171619, 1.4881639435685e-11};
			break;
		case 24:
			//poundal-second/square foot
			num = new double [] {1.4881639435685E19, 1488.1639435685, 148.81639435685, 1.4881639435685,
			                     14.881639435685, 1.4881639435685e-17, 1.4881639435685E16, 1.4881639435685e-08, 14.881639435685,
			                     0.14881639435685, 0.014881639435685, 1.4881639435685e-05, 1.4881639435685E07, 1488.1639435685,
			                     14881.639435685, 1.4881639435685E10, 1.4881639435685, 1.4881639435685e-14, 1.4881639435685E13,
			                     14.881639435685, 0.031080950171619, 0.00021583994092445, 3599.9997667236, 1.0, 1.0,
			                     0.031080950171619, 1.4881639435685e-11};
			break;
		case 25:
			//slug/foot-second
			num = new double [] {4.7880258980222E20, 47880.258980222, 4788.0258980221, 47.880258980221,
			                     478.80258980221, 4.7880258980222e-16, 4.7880258980221E17, 4.7880258980221e-07, 478.80258980221,
			                     4.7880258980222, 0.47880258980222, 0.00047880258980222, 4.7880258980221E08, 47880.258980222,
			                     478802.58980221, 4.7880258980222E11, 47.880258980221, 4.7880258980222e-13, 4.7880258980222E14,
			                     478.80258980221, 1.0, 0.006944444739709, 115826.56729751, 32.174048556377, 32.174048556377, 1.0,
			                     4.7880258980222e-10};
			break;
		case 26:
			//terapoise
			num = new double [] {1E30, 1E14, 1E13, 1E11, 1E12, 1e-06, 1E27, 1000.0, 1E12, 1E10, 1E09, 1E06, 1E18,
			                     1E14, 1E15, 1E21, 1E11, 0.001, 1E24, 1E12, 2.08854342332E09, 1.4503774389728E07,
			                     2.4190881537495E14, 6.7196897514E10, 6.7196897514E10, 2.08854342332E09, 1.0};
			break;
		}
		// The caller indexes the returned row with a units index. A to_units index must first be
		// reduced by one.
		return num;
	}
	/**
	 * Builds the "unit: value" result lines, logs the use and the event through mDbHelper, and
	 * then shows the text. It expects cnum to be set by a parse block just before the call.
	 */
	private void convert() {
		StringBuilder builder = new StringBuilder();
		// In favorites mode the row comes from the favorite's own from unit
		double num [] = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
		// The default label comes from pos. The favorites branch overwrites it with the pair's own
		// from unit.
		from_unit = units[pos];
		if (infavs) {
			// Both strings equal to "0" is the empty-favorites marker, so there is no pair to
			// convert and nothing is logged.
			if (f1.equals("0") && f2.equals("0")) {
				Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				return;
			}
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
  		if (prec) {
  		  // fav2 holds a to_units index, so subtracting one gives the units column. A stored 20
  		  // (poise) reads row element 19.
  		  builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + df.format(cnum*num[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");
      }
  		else {
  		  builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + cnum*num[Integer.parseInt(fav2.get(fav_pos))-1] + "\n");
      }
    }
		else {
  		if (prec) {
        // pos1 of 0 means "All available units", so one line is written for every units entry, 27
        // in all.
        if (pos1 == 0) {
          for (int i = 0; i < units.length; i++) {
        		builder.append(units[i] + ": " + df.format(cnum*num[i]) + "\n");
          }
        }
        else {
          // Single target: to_units index pos1 maps to column pos1 - 1, so pos1 20 writes the
          // poise line.
          builder.append(units[pos1-1] + ": " + df.format(cnum*num[pos1-1]) + "\n");
        }
  		}
  		else {
        if (pos1 == 0) {
          for (int i = 0; i < units.length; i++) {
            // Without formatting, Java's default double text is appended, which switches to E
            // notation for very large or very small results.
            builder.append(units[i] + ": " + cnum*num[i] + "\n");
          }
        }
        else {
          builder.append(units[pos1-1] + ": " + cnum*num[pos1-1] + "\n");
        }
			}
		}
    // The timestamp is in whole seconds, and the same value goes to updateUsed and createEvent.
    long timestamp = System.currentTimeMillis()/1000;
		// The counter is incremented before the call, so the field and the value passed stay
		// equal.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		// The current pair is passed even in favorites mode. There pos and pos1 still hold the
		// direct-mode selection.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// The entry name comes from a fresh cursor on the same row. The cursor is closed right
		// after, since it is not managed by the activity.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The event text is the raw input as typed (for example "3/4"), the from unit, and the
		// result lines.
		mDbHelper.createEvent(title, timestamp, first_edit.getText().toString() + " " + from_unit + " equals:\n" + builder.toString(), mRowId);
		// The placeholder and results views swap, so only one of them is visible after a
		// conversion.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
	}

	/**
	 * Inflates the conversion menu and, under the dark theme preference, swaps three icons to
	 * their dark-theme drawables.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu ){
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
	 * Lists the favorite labels for selection. Choosing one updates fav_pos and the label, and
	 * converts again if input is present.
	 */
	public void favunitOptions() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("Choose...");
    // With -1 no item is pre-checked. Each tap closes the dialog through cancel.
    builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int item) {
            // fav_pos indexes fav1 and fav2 in the same order as favunits, and convert reads the
            // pair from there.
            fav_pos = item;
            favu.setText(favunits[fav_pos]);
        		dialog.cancel();
        		if (!first_edit.getText().toString().equals("")) {
            	try {
            	String s = first_edit.getText().toString();
              boolean p = s.contains("/");
              if (p) {
                String[] parts = s.split("/");
                if (parts.length == 0) {
                    throw new NumberFormatException();
                }
                Double[] deci = new Double[parts.length];
                for (int i = 0; i < parts.length; i++) {
                  deci[i] = Double.parseDouble(parts[i]);
                  if (i == 0)
                    cnum = deci[i];
                  else
                    cnum = cnum/deci[i];
                }
              }
              else {
                cnum = Double.parseDouble(first_edit.getText().toString());
              }
            	} catch (NumberFormatException e) {
            		Toast.makeText(visc.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            		return;
            	}
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
            }
        }
    });
    AlertDialog alert = builder.create();
    alert.show();
 	}
	/**
	 * Picks the target from to_units, including "All available units" at index 0, then converts
	 * again if input is present.
	 */
	public void tounitOptions() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("Choose...");
    builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int item) {
            // The value is a to_units index, not a units index. convert subtracts one unless it is
            // 0.
            pos1 = item;
            to_unit.setText(to_units[pos1]);
        		dialog.cancel();
        		if (!first_edit.getText().toString().equals("")) {
            	try {
            	String s = first_edit.getText().toString();
              boolean p = s.contains("/");
              if (p) {
                String[] parts = s.split("/");
                if (parts.length == 0) {
                    throw new NumberFormatException();
                }
                Double[] deci = new Double[parts.length];
                for (int i = 0; i < parts.length; i++) {
                  deci[i] = Double.parseDouble(parts[i]);
                  if (i == 0)
                    cnum = deci[i];
                  else
                    cnum = cnum/deci[i];
                }
              }
              else {
                cnum = Double.parseDouble(first_edit.getText().toString());
              }
            	} catch (NumberFormatException e) {
            		Toast.makeText(visc.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            		return;
            	}
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
            }
        }
    });
    AlertDialog alert = builder.create();
    alert.show();
  }
  /**
   * Picks the from unit. It updates pos, from_unit and the label, then converts again if input is
   * present.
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
        		if (!first_edit.getText().toString().equals("")) {
            	try {
            	String s = first_edit.getText().toString();
              boolean p = s.contains("/");
              if (p) {
                String[] parts = s.split("/");
                if (parts.length == 0) {
                    throw new NumberFormatException();
                }
                Double[] deci = new Double[parts.length];
                for (int i = 0; i < parts.length; i++) {
                  deci[i] = Double.parseDouble(parts[i]);
                  if (i == 0)
                    cnum = deci[i];
                  else
                    cnum = cnum/deci[i];
                }
              }
              else {
                cnum = Double.parseDouble(first_edit.getText().toString());
              }
            	} catch (NumberFormatException e) {
            		Toast.makeText(visc.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            		return;
            	}
                convert();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
            }
        }
    });
    AlertDialog alert = builder.create();
    alert.show();
  }
	/**
	 * Picks result formatting. Item 0 turns formatting off and keeps df unchanged. Items 1 to 9
	 * allow 2 to 10 fraction digits, and items 10 to 12 allow 15, 20 and 50.
	 */
	public void precisionOptions() {
		final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", 
				"5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points",
				"10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				precision_text.setText(items[item]);
    		// Only prec changes here, so the last chosen df stays in use for the share text.
    		if (item == 0) {
    			prec = false;	
    		}  
    		// The number of '#' after the point is the most fraction digits printed. Trailing
    		// zeros are dropped, so 2.50 prints as "2.5".
    		if (item == 1) {
    			prec = true;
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
    			df = new DecimalFormat("#,##0.##################################################");
    		}
    		// The new format applies at once: existing input is parsed and converted again with
    		// it.
    		dialog.cancel();
    		if (!first_edit.getText().toString().equals("")) {
        	try {
        	String s = first_edit.getText().toString();
          boolean p = s.contains("/");
          if (p) {
            String[] parts = s.split("/");
            if (parts.length == 0) {
                throw new NumberFormatException();
            }
            Double[] deci = new Double[parts.length];
            for (int i = 0; i < parts.length; i++) {
              deci[i] = Double.parseDouble(parts[i]);
              if (i == 0)
                cnum = deci[i];
              else
                cnum = cnum/deci[i];
            }
          }
          else {
            cnum = Double.parseDouble(first_edit.getText().toString());
          }
        	} catch (NumberFormatException e) {
        		Toast.makeText(visc.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
        		return;
        	}
            convert();
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
        }
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	/**
	 * Handles the favorite-pair star, the entry favorite toggle, share, clear and refresh. It
	 * returns true only for these ids, and false lets other ids fall through.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		InputMethodManager imm;
		switch (item.getItemId()) {
		// In favorites mode this removes the shown pair. Otherwise it adds the current pos and
		// pos1 as a new pair.
		case R.id.fav_unit:
			if (infavs) {
				// The empty marker means nothing to remove. Otherwise the pair at fav_pos is
				// dropped from both lists.
				if (f1.equals("0") && f2.equals("0")) {
					Toast.makeText(this, "Nothing to remove", Toast.LENGTH_SHORT).show();
				}
				else {
            fav1.remove(fav_pos);
            fav2.remove(fav_pos);
            // Removing the last pair puts back "0" in both lists, so the strings become the
            // "0"/"0" empty marker again.
            if (fav1.size() == 0 && fav2.size() == 0) {
            	fav1.add("0");
            	fav2.add("0");
            }
            // The lists are joined with spaces and trimmed, so ["1","19"] becomes "1 19", the
            // format that onCreate splits.
            StringBuilder build1 = new StringBuilder();
            StringBuilder build2 = new StringBuilder();
            for (int i = 0; i < fav1.size(); i++) {
            	build1.append(fav1.get(i) + " ");
            	build2.append(fav2.get(i) + " ");
            }
            f1 = build1.toString().trim();
            f2 = build2.toString().trim();
            favunits = new String[fav1.size()];
            // The rebuilt strings are passed to updateFavUnits so that the pair list is restored
            // when onCreate runs again.
            mDbHelper.updateFavUnits(mRowId, f1 , f2);
    				// After removal, selection returns to the first pair, or the label becomes the
    				// "No favorites" marker.
    				if (!f1.equals("0") || !f2.equals("0")) {
    				  for (int i = 0; i < fav1.size(); i++) {
    				    favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
    				  }
    				  fav_pos = 0;
    				  favu.setText(favunits[fav_pos]);
    				}
            else {
            	favu.setText("No favorites");
            }
            Toast.makeText(this, "Removed from favorite units", Toast.LENGTH_SHORT).show();	
			  }
		  }
			else {
				// "All available units" cannot form a pair, which keeps 0 out of fav2 except as
				// the empty marker.
				if (pos1 == 0) {
					Toast.makeText(this, "For individual unit use only", Toast.LENGTH_SHORT).show();
				}
				else {
    			// With the marker present, slot 0 is overwritten instead of appended, so "0"/"0"
    			// never stays alongside a real pair.
    			if (f1.equals("0") && f2.equals("0")) {
      			fav1.set(0, Integer.toString(pos));
      			fav2.set(0, Integer.toString(pos1));
            StringBuilder build1 = new StringBuilder();
            StringBuilder build2 = new StringBuilder();
            for (int i = 0; i < fav1.size(); i++) {
            	build1.append(fav1.get(i) + " ");
            	build2.append(fav2.get(i) + " ");
            }
      			f1 = build1.toString().trim();
      			f2 = build2.toString().trim();
      			mDbHelper.updateFavUnits(mRowId, f1, f2);
      			favunits = new String[fav1.size()];
       			for (int i = 0; i < fav1.size(); i++) {
        			favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
        		}
      			favu.setText(favunits[0]);
  			   }
    			else {
      			// Otherwise the pair is appended, so duplicates are possible and the order of
      			// adding is kept.
      			fav1.add(Integer.toString(pos));
      			fav2.add(Integer.toString(pos1));
            StringBuilder build1 = new StringBuilder();
            StringBuilder build2 = new StringBuilder();
            for (int i = 0; i < fav1.size(); i++) {
            	build1.append(fav1.get(i) + " ");
            	build2.append(fav2.get(i) + " ");
            }
      			f1 = build1.toString().trim();
      			f2 = build2.toString().trim();
      			mDbHelper.updateFavUnits(mRowId, f1, f2);
      			favunits = new String[fav1.size()];
       			for (int i = 0; i < fav1.size(); i++) {
        			favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
        		}
      			favu.setText(favunits[0]);
  			    }
            Toast.makeText(this, "Added to favorite units", Toast.LENGTH_SHORT).show();
				}
			}
			imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
			handled = true;
			break;
		case R.id.menu_fav:
			// Toggles the entry's favorite flag between 0 and 1 and passes the new value to
			// updateFav.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			}
			else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			handled = true;
			break;
		case R.id.menu_share:
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// The shared text is the input formatted through df, the from unit, and the result
			// text currently on screen.
			share.putExtra(Intent.EXTRA_TEXT, "" + df.format(cnum) + " " + from_unit+" =\n" + results.getText().toString());
			startActivity(Intent.createChooser(share, "Share..."));
			handled = true;
			break;
		// Clears the input and results and shows the placeholder again. The stored unit pair and
		// cnum are left unchanged.
		case R.id.menu_clear:
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
      placeholder.setVisibility(View.VISIBLE);
			handled = true;
			break;
		// Repeats the conversion with the current input. In favorites mode the "No favorites"
		// label blocks it.
		case R.id.menu_refresh:
			if (infavs) {
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				}
    		else {
    			if (!first_edit.getText().toString().equals("")) {
        	  	try {
        	  	String s = first_edit.getText().toString();
        	    boolean p = s.contains("/");
        	    if (p) {
          	    String[] parts = s.split("/");
          	    if (parts.length == 0) {
          	        throw new NumberFormatException();
          	    }
          	    Double[] deci = new Double[parts.length];
          	    for (int i = 0; i < parts.length; i++) {
            	    deci[i] = Double.parseDouble(parts[i]);
            	    if (i == 0)
            	      cnum = deci[i];
            	    else
            	      cnum = cnum/deci[i];
            	  }
          	  }
        	    else {
          	    cnum = Double.parseDouble(first_edit.getText().toString());
          	}
          	    // convert runs inside the try here, so a NumberFormatException thrown from it also
          	    // ends in the invalid-number toast.
          	    convert();
        	  	} catch (NumberFormatException e) {
        	  		Toast.makeText(visc.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
        	  	}
          	}
        		else {
          	    Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
          	}
    		}	
			}
			else {
				if (!first_edit.getText().toString().equals("")) {
        	  try {
        	  String s = first_edit.getText().toString();
        	    boolean p = s.contains("/");
        	    if (p) {
          	    String[] parts = s.split("/");
          	    if (parts.length == 0) {
          	        throw new NumberFormatException();
          	    }
          	    Double[] deci = new Double[parts.length];
          	    for (int i = 0; i < parts.length; i++) {
            	    deci[i] = Double.parseDouble(parts[i]);
            	    if (i == 0)
            	      cnum = deci[i];
            	    else
            	      cnum = cnum/deci[i];
            	  }
          	}
        	    else {
          	    cnum = Double.parseDouble(first_edit.getText().toString());
          	}
          	    convert();
        	  } catch (NumberFormatException e) {
        	  	Toast.makeText(visc.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
        	  }
          	}
        		else {
          	    Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
          	}
			}
			// The keyboard is hidden whatever the outcome of the refresh.
			imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
			handled = true;
			break;
		}
		return handled;
	}

	/**
	 * Closes the helper opened in onCreate, before the superclass teardown.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
