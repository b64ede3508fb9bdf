/*
 * Converts a typed capacitance value between nineteen units and shows the result for one target
 * unit or for every unit. onCreate loads the record named by the intent's "id" extra: the last
 * unit pair, the use count, the favorite flag and the stored favorite unit pairs. It then wires
 * the views and a list navigation that switches between normal mode and favorite-pair mode. Each
 * trigger (the convert view, the four choice dialogs and refresh) parses the input into cnum and
 * calls convert. convert multiplies by a row from getNums, shows the text, and writes use counts,
 * positions and a history event to the database helper, which stays open from onCreate until
 * onDestroy.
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

/**
 * Screen state is shared through fields rather than passed along. The input handlers write cnum,
 * and the dialogs write pos, pos1, fav_pos and df, before convert reads them all. Any new trigger
 * has to set cnum before it calls convert.
 */
public class Capacitance extends SherlockActivity {  
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	String curr;
	  private TextView date_view;
	private Menu menu;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Database row id from the intent extra; every read and update of the record goes through it.
	 */
	private long mRowId;
	/**
	 * Whole-converter favorite flag, toggled between 0 and 1 by the menu_fav item and written back
	 * with updateFav.
	 */
	private long isFavorite = 0l;
	private TextView to_unit;
	private TextView favu;
	private TextView unit_text;
	private TextView precision_text;
	private TextView undo_button;
	private EditText results;
	private EditText first_edit;
	private TextView first_text;
	private EditText second_edit;
	private TextView second_text;
	private EditText third_edit;
	private TextView third_text;
	private TextView value_text;
	private TextView placeholder;
	private listDB mDbHelper;
	private String PREF_FILE_NAME = "PrefFile";
	private TableLayout tlayout;
	/**
	 * Formatter used when prec is true and, always, for the input value in shared text;
	 * precisionOptions replaces it with patterns of different fraction lengths.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * False shows raw Double.toString output, for example "2000000.0"; true routes every result
	 * through df.
	 */
	private boolean prec = false;
	private String use_name;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	/**
	 * Use count read from "used_num"; convert pre-increments it before storing, so the first
	 * conversion of a record at 0 stores 1.
	 */
	private long usenum;
	/**
	 * Last successfully parsed input value. It is only assigned when the whole input parses, so a
	 * failed parse leaves the previous value for the share text.
	 */
	private double cnum;
	
	/**
	 * Index order here is the row and column order of every getNums table, so inserting or
	 * reordering a unit means rewriting all nineteen rows.
	 */
	String[] units = {"abfarad", "attofarad", "centifarad",
			"decifarad", "dekafarad", "exafarad", "farad", "femtofarad", "gigafarad",
			"hectofarad", "kilofarad", "megafarad", "microfarad",
			"millifarad", "nanofarad", "petafarad", "picofarad", "statfarad", "terafarad"};
	
	/**
	 * Same list shifted by one behind the "All available units" entry, so to_units[k] equals
	 * units[k - 1] for k of 1 or more; convert relies on this when it subtracts 1.
	 */
	String[] to_units = {"All available units", "abfarad", "attofarad", "centifarad",
			"decifarad", "dekafarad", "exafarad", "farad", "femtofarad", "gigafarad",
			"hectofarad", "kilofarad", "megafarad", "microfarad",
			"millifarad", "nanofarad", "petafarad", "picofarad", "statfarad", "terafarad"};

	/**
	 * Index into units of the source unit; it selects the getNums row.
	 */
	private int pos = 0;
	/**
	 * Index into to_units; 0 means list every unit, otherwise units[pos1 - 1] is the single
	 * target.
	 */
	private int pos1 = 0;
	/**
	 * Source unit name used in the history text and shared text; convert resets it from pos or
	 * from the current favorite pair.
	 */
	private CharSequence from_unit = units[pos];
	
	/**
	 * Index of the favorite pair shown in favu and used by convert in favorite mode; it indexes
	 * fav1, fav2 and favunits in parallel.
	 */
	private int fav_pos = 0;
	/**
	 * Space-separated index lists as stored in the record, f1 for source units and f2 for target
	 * units. The single string "0" in both is the placeholder for no favorites, e.g. f1 "6 12"
	 * with f2 "13 1".
	 */
	private String f1;
	private String f2;
	
	/**
	 * Parallel lists parsed from f1 and f2: entry i of fav1 is a units index and entry i of fav2
	 * is a to_units index of the same pair.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	
	/**
	 * True while the navigation list is on its favorites entry; it decides whether convert uses
	 * pos/pos1 or the pair at fav_pos.
	 */
	private boolean infavs = false;
	/**
	 * Display strings "source -> target" built from fav1 and fav2; the dialog in favunitOptions
	 * lists them, so they are rebuilt whenever the lists change.
	 */
	String[] favunits = {"No favorites"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme has to be chosen before super.onCreate and setContentView, because the views
		// are inflated with whatever theme is active at that point.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if(theme_pref){
			// On FROYO and older a light theme with a dark action bar is used, and on newer
			// releases the dark Sherlock theme.
			if(Build.VERSION.SDK_INT <=Build.VERSION_CODES.FROYO)
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			else
				setTheme(R.style.Theme_Sherlock);
		}
		super.onCreate(savedInstanceState);
		// The dark layout is paired with the dark theme; both layouts must contain every view id
		// looked up below.
		if(theme_pref)
			setContentView(R.layout.layout_dark);
		else
			setContentView(R.layout.layout); 
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);

		// List navigation replaces the title, and the selection in the spinner drives the
		// normal/favorites switch in the callback below.
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setDisplayShowTitleEnabled(false);

		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[pos]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		to_unit = (TextView) findViewById(R.id.TextView05);
		to_unit.setText(to_units[pos1]);
		
		
		
		placeholder = (TextView) findViewById (R.id.image_placeholder);
		first_edit = (EditText)findViewById(R.id.question);
		results = (EditText) findViewById (R.id.results);
		tlayout = (TableLayout) findViewById (R.id.TableLayout05);

		mDbHelper = new listDB(this);
		mDbHelper.open();
		// The activity needs an "id" extra in its intent; the record it names supplies all of the
		// saved state read next.
		mRowId = getIntent().getExtras().getLong("id");
		

		//Find record based off of the intent
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// The activity manages this cursor's lifecycle; the second cursor opened in convert is
		// closed by hand instead.
		startManagingCursor(nCursor);
		
		//Populate the fields from the record
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		// Overwrites the default labels set earlier with the unit pair saved in the record.
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		
		// Matches the initial prec of false, so the label and the behaviour agree until the user
		// picks a precision.
		precision_text.setText("No formatting");
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		// The string "0" splits into a one-element list holding "0", which keeps the placeholder
		// entry that the fav_unit handler later replaces.
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
		
		// Entries in the opt_menu array are matched by position in onNavigationItemSelected: 0 for
		// normal units and 1 for favorites.
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this,
				R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
			String[] items = getResources()
                    .getStringArray(R.array.opt_menu);
			@Override
			public boolean onNavigationItemSelected(int position, long id) {
				// Both branches clear the input and results and bring back the placeholder, so a
				// result from one mode is never shown under the other mode's units.
				switch(position){
				case 0:
					//normal units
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
					//favorites
					cfrom.setVisibility(View.GONE);
					cto.setVisibility(View.GONE);
					favrow.setVisibility(View.VISIBLE);
					// Favorites exist unless both stored strings are the "0" placeholder; the
					// labels are then rebuilt from the parallel lists and the selection resets to
					// the first pair.
					if(!f1.equals("0") || !f2.equals("0")) {
						favunits = new String[fav1.size()];
						for (int i = 0; i < fav1.size(); i++){
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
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
		
		// Tapping the favorite label opens the pair chooser, or only shows a hint when the label
		// reads "No favorites".
		favu.setOnClickListener(new View.OnClickListener(){
			@Override
            public void onClick(View arg0) {
				if(favu.getText().toString().equals("No favorites")){
					Toast.makeText(Capacitance.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager)getSystemService(
						      Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					favunitOptions();
				}
           }    
		});

		unit_text.setOnClickListener(new View.OnClickListener(){
			@Override
            public void onClick(View arg0) {
				unitOptions();
           }    
		});

		precision_text.setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick(View arg0) {
				precisionOptions();
           }    
		});
		to_unit.setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick(View arg0) {
				tounitOptions();
           }    
		});
		
		// This view acts as the convert button: it parses the input into cnum, runs convert, and
		// hides the keyboard, which also happens after a parse error.
		placeholder.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0){
				// An empty field gets a toast and skips parsing, so cnum and the results stay as
				// they were.
				if(!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					try {
					if(p){
						// A "/" makes the input a chain of divisions, left to right. For example,
						// "3/4/2" gives 3 / 4 / 2 = 0.375. A trailing "/" is dropped by split, so
						// "3/" is just 3. An empty or non-numeric part shows a message instead,
						// and a zero divisor gives Infinity.
						String[] parts = s.split("/");
						// Input made only of slashes, such as "/", splits to zero parts because
						// split drops trailing empty strings, so it is reported as an invalid
						// number.
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						// A leading "/" gives an empty first part, and Double.parseDouble("")
						// throws, which lands in the catch below.
						Double[] deci = new Double[parts.length];
						for(int i = 0; i< parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0)
								cnum = deci[i];
							else
								cnum = cnum/deci[i];
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					// convert is reached only when every part parsed, so it never runs on a partly
					// updated cnum.
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(Capacitance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					// The keyboard is hidden whether or not the parse succeeded.
					InputMethodManager imm = (InputMethodManager)getSystemService(
						      Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					Toast.makeText(Capacitance.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	/**
	 * Builds the result text from cnum and a factor row, then writes the use count, the unit
	 * positions and a history event before it shows the text. Factors are read as num[target]
	 * where num is the row for the source unit. For example, farad (pos 6) to microfarad (pos1 13,
	 * units[12]) uses row 6 entry 12, 1e6, so an input of 2 shows "microfarad: 2000000.0".
	 */
	private void convert() {
		// In favorite mode with no stored pairs fav1 holds only the placeholder, so the method
		// stops before indexing it.
		if(infavs && favu.getText().toString().equals("No favorites")){
			Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		StringBuilder builder = new StringBuilder();
		// The source index comes from the selected favorite pair in favorite mode, otherwise from
		// pos.
		double num[] = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
		from_unit = units[pos];
		if(infavs){
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			if(prec){
				// fav2 holds to_units indices, so 1 is subtracted to reach the matching units
				// entry and getNums column.
				builder.append(units[Integer.parseInt(fav2.get(fav_pos)) -1] + ": " + df.format(cnum*num[Integer.parseInt(fav2.get(fav_pos)) -1]) + "\n");
			} else {
				// Without formatting the value is concatenated as Double.toString, so large or
				// small results use exponent notation, such as 1.0E-6.
				builder.append(units[Integer.parseInt(fav2.get(fav_pos)) -1] + ": " + (cnum*num[Integer.parseInt(fav2.get(fav_pos)) -1]) + "\n");
			}
		} else {
			// In normal mode pos1 of 0 lists all nineteen units, one line each, in units order.
			if(prec) {
				//user wants rounded values
				if(pos1 ==0){
					//all units selected
					for(int i=0; i < units.length; i++){
						builder.append(units[i] + ": " + df.format(cnum*num[i]) + "\n");
					}
				} else {
					//individual unit
					builder.append(units[pos1-1] + ": " + df.format(cnum*num[pos1-1]) + "\n");
				}
			} else {
				if(pos1 ==0){
					//all units selected
					for(int i=0; i < units.length; i++){
						builder.append(units[i] + ": " + (cnum*num[i]) + "\n");
					}
				} else {
					//individual unit
					builder.append(units[pos1-1] + ": " + (cnum*num[pos1-1]) + "\n");
				}
			}
		}
		// The timestamp is in whole seconds and is used for both the use record and the history
		// event.
		long date = System.currentTimeMillis() / 1000;
		// Written on every successful conversion, with the count incremented first.
		mDbHelper.updateUsed(mRowId, "times", date, ++usenum);
		// Stores pos and pos1 even in favorite mode, so the normal-mode selection is saved and not
		// the favorite pair.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		
		//Find record based off of the intent
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// The record's name becomes the title of the history event; this cursor is closed right
		// after the read.
		String title = nCursor.getString(nCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
		nCursor.close();

		
		// History text has the raw input text, the source unit name and the same lines that are
		// shown, e.g. "2 farad equals:\nmicrofarad: 2000000.0\n".
		mDbHelper.createEvent(title, date, first_edit.getText().toString()+ " " + from_unit + " equals:\n" + builder.toString(), mRowId);
		
		// The placeholder and the results field swap visibility, so the convert view stays hidden
		// until the clear menu item or a mode switch brings it back.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
	}
	/**
	 * Returns the factors that turn one unit of units[pos] into each unit, indexed like units;
	 * each row has nineteen entries and holds 1 at its own index. A pos outside 0 to 18 matches no
	 * case and returns an all-zero array of the right length, so every result then reads 0.
	 */
	private double[] getNums(int pos) {
		double[] num = new double[units.length];
		switch(pos){
		case 0:
			// Rows 0 and 8 hold the same values, so abfarad and gigafarad convert identically.
			num = new double[] {1, 1e27, 1e11, 1e10, 1e8, 1e-09, 1e9, 1e24, 1, 1e7, 1e6, 1000, 1e15, 1e12, 1e18, 1e-06, 1e21, 8.9875522401474e20, 0.001};
			break;
		case 1:
			num = new double[] {1e-27, 1, 1e-16, 1e-17, 1e-19, 1e-36, 1e-18, 0.001, 1e-27, 1e-20, 1e-21, 1e-24, 1e-12, 1e-15, 1e-09, 1e-33, 1e-06, 8.9875522401474e-07, 1e-30};
			break;
		case 2:
			num = new double[] {1e-11, 1e16, 1, 0.1, 0.001, 1e-20, 0.01, 1e13, 1e-11, 0.0001, 1e-05, 1e-08, 10000, 10, 1e7, 1e-17, 1e10, 8.9875522401474e09, 1e-14};
			break;
		case 3:
			num = new double[] {1e-10, 1e17, 10, 1, 0.01, 1e-19, 0.1, 1e14, 1e-10, 0.001, 0.0001, 1e-07, 100000, 100, 1e8, 1e-16, 1e11, 8.9875522401474e10, 1e-13};
			break;
		case 4:
			num = new double[] {1e-08, 1e19, 1000, 100, 1, 1e-17, 10, 1e16, 1e-08, 0.1, 0.01, 1e-05, 1e7, 10000, 1e10, 1e-14, 1e13, 8.9875522401474e12, 1e-11};
			break;
		case 5:
			num = new double[] {1e9, 1e36, 1e20, 1e19, 1e17, 1, 1e18, 1e33, 1e9, 1e16, 1e15, 1e12, 1e24, 1e21, 1e27, 1000, 1e30, 8.9875522401474e29, 1e6};
			break;
		case 6:
			num = new double[]{1e-09, 1e18, 100, 10, 0.1, 1e-18, 1, 1e15, 1e-09, 0.01, 0.001, 1e-06, 1e6, 1000, 1e9, 1e-15, 1e12, 8.9875522401474e11, 1e-12};
			break;
		case 7:
			num = new double[]{1e-24, 1000, 1e-13, 1e-14, 1e-16, 1e-33, 1e-15, 1, 1e-24, 1e-17, 1e-18, 1e-21, 1e-09, 1e-12, 1e-06, 1e-30, 0.001, 0.00089875522401474, 1e-27};
			break;
		case 8:
			num = new double[]{1, 1e27, 1e11, 1e10, 1e8, 1e-09, 1e9, 1e24, 1, 1e7, 1e6, 1000, 1e15, 1e12, 1e18, 1e-06, 1e21, 8.9875522401474e20, 0.001};
			break;
		case 9:
			num = new double[]{1e-07, 1e20, 10000, 1000, 10, 1e-16, 100, 1e17, 1e-07, 1, 0.1, 0.0001, 1e8, 100000, 1e11, 1e-13, 1e14, 8.9875522401474e13, 1e-10};
			break;
		case 10:
			num = new double[]{1e-06, 1e21, 100000, 10000, 100, 1e-15, 1000, 1e18, 1e-06, 10, 1, 0.001, 1e9, 1e6, 1e12, 1e-12, 1e15, 8.9875522401474e14, 1e-09};
			break;
		case 11:
			num = new double[]{0.001, 1e24, 1e8, 1e7, 100000, 1e-12, 1e6, 1e21, 0.001, 10000, 1000, 1, 1e12, 1e9, 1e15, 1e-09, 1e18, 8.9875522401474e17, 1e-06};
			break;
		case 12:
			num = new double[]{1e-15, 1e12, 0.0001, 1e-05, 1e-07, 1e-24, 1e-06, 1e9, 1e-15, 1e-08, 1e-09, 1e-12, 1, 0.001, 1000, 1e-21, 1e6, 898755.22401474, 1e-18};
			break;
		case 13:
			num = new double[]{1e-12, 1e15, 0.1, 0.01, 0.0001, 1e-21, 0.001, 1e12, 1e-12, 1e-05, 1e-06, 1e-09, 1000, 1, 1e6, 1e-18, 1e9, 8.9875522401474e08, 1e-15};
			break;
		case 14:
			num = new double[]{1e-18, 1e9, 1e-07, 1e-08, 1e-10, 1e-27, 1e-09, 1e6, 1e-18, 1e-11, 1e-12, 1e-15, 0.001, 1e-06, 1, 1e-24, 1000, 898.75522401474, 1e-21};
			break;
		case 15:
			num = new double[]{1e6, 1e33, 1e17, 1e16, 1e14, 0.001, 1e15, 1e30, 1e6, 1e13, 1e12, 1e9, 1e21, 1e18, 1e24, 1, 1e27, 8.9875522401474e26, 1000};
			break;
		case 16:
			num = new double[]{1e-21, 1e6, 1e-10, 1e-11, 1e-13, 1e-30, 1e-12, 1000, 1e-21, 1e-14, 1e-15, 1e-18, 1e-06, 1e-09, 0.001, 1e-27, 1, 0.89875522401474, 1e-24};
			break;
		case 17:
			num = new double[]{1.11265e-21, 1.11265e6, 1.11265e-10, 1.11265e-11, 1.11265e-13, 1.11265e-30, 1.11265e-12, 1112.65, 1.11265e-21, 1.11265e-14, 1.11265e-15, 1.11265e-18, 1.11265e-06, 1.11265e-09, 0.00111265, 1.11265e-27, 1.11265, 1, 1.11265e-24};
			break;
		case 18:
			num = new double[]{1000, 1e30, 1e14, 1e13, 1e11, 1e-06, 1e12, 1e27, 1000, 1e10, 1e9, 1e6, 1e18, 1e15, 1e21, 0.001, 1e24, 8.9875522401474e23, 1};
			break;
		}
		// The returned array is fresh on every call, so callers never share one row.
		return num;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if(theme_pref){
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}
		return super.onCreateOptionsMenu(menu);

	}
	/**
	 * Lets the user pick which stored favorite pair is active and reconverts right away if the
	 * field holds input. It opens with no item checked because the checked index is -1.
	 */
	public void favunitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int item) {
		        	// fav_pos indexes favunits, fav1 and fav2 together, which stay valid because
		        	// all three are rebuilt with the same length.
		        	fav_pos = item;
		            favu.setText(favunits[fav_pos]);
		            dialog.cancel();
		            // Same parsing as the convert view; nothing is converted when the field is
		            // empty.
		            if(!first_edit.getText().toString().equals("")){
						String s = first_edit.getText().toString();
						boolean p = s.contains("/");
						try {
						if(p){
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							for(int i = 0; i< parts.length; i++){
								deci[i] = Double.parseDouble(parts[i]);
								if(i==0)
									cnum = deci[i];
								else
									cnum = cnum/deci[i];
							}
						} else {
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
		            	convert();
						} catch (NumberFormatException e) {
							Toast.makeText(Capacitance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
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
	 * Chooses the target entry; item 0 is "All available units", so picking it makes convert list
	 * every unit.
	 */
	public void tounitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int item) {
		        	// Stored as a to_units index, which is why convert and the favorite code
		        	// subtract 1 before indexing units.
		        	pos1 = item;
		            to_unit.setText(to_units[pos1]);
		            dialog.cancel();
		            if(!first_edit.getText().toString().equals("")){
						String s = first_edit.getText().toString();
						boolean p = s.contains("/");
						try {
						if(p){
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							for(int i = 0; i< parts.length; i++){
								deci[i] = Double.parseDouble(parts[i]);
								if(i==0)
									cnum = deci[i];
								else
									cnum = cnum/deci[i];
							}
						} else {
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
		            	convert();
						} catch (NumberFormatException e) {
							Toast.makeText(Capacitance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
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
	 * Chooses the source unit, and with it the getNums row, then reconverts any entered value.
	 */
	public void unitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int item) {
		        	// from_unit is updated here so the label and the saved history text agree even
		        	// before convert resets it.
		        	pos = item;
		            from_unit = units[pos];
		            unit_text.setText(from_unit);
		            dialog.cancel();
		            if(!first_edit.getText().toString().equals("")){
						String s = first_edit.getText().toString();
						boolean p = s.contains("/");
						try {
						if(p){
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							for(int i = 0; i< parts.length; i++){
								deci[i] = Double.parseDouble(parts[i]);
								if(i==0)
									cnum = deci[i];
								else
									cnum = cnum/deci[i];
							}
						} else {
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
		            	convert();
						} catch (NumberFormatException e) {
							Toast.makeText(Capacitance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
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
	 * Maps the chosen label to a DecimalFormat whose count of "#" after the point is the maximum
	 * number of fraction digits; then reconverts. Because "#" is optional, trailing zeros are
	 * dropped: with "#,##0.##", 0.3333 shows as "0.33" and 2.5 as "2.5".
	 */
	public void precisionOptions(){
		final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int item) {
		            precision_text.setText(items[item]);
		            // Choosing "No formatting" only clears prec and keeps the last df, which is
		            // still used for the input value in shared text.
		            if(item==0)
		            	prec = false;
		            if(item==1){
		            	prec = true;
		            	// Grouping is part of every pattern, so 2000000 formats as "2,000,000"
		            	// with the default symbols of an English locale.
		            	df = new DecimalFormat("#,##0.##");
		            }
		            if(item==2){
		            	prec = true;
		            	df = new DecimalFormat("#,##0.###");
		            }
		            if(item==3){
		            	prec = true;
		            	df = new DecimalFormat("#,##0.####");
		            }
		            if(item==4){
		            	prec = true;
		            	df = new DecimalFormat("#,##0.#####");
		            }
		            if(item==5){
		            	prec = true;
		            	df = new DecimalFormat("#,##0.######");
		            }
		            if(item==6){
		            	prec = true;
		            	df = new DecimalFormat("#,##0.#######");
		            }
		            if(item==7){
		            	prec = true;
		            	df = new DecimalFormat("#,##0.########");
		            }
		            if(item==8){
		            	prec = true;
		            	df = new DecimalFormat("#,##0.#########");
		            }
		            if(item==9){
		            	prec = true;
		            	df = new DecimalFormat("#,##0.##########");
		            }
		            if(item==10){
		            	prec = true;
		            	df = new DecimalFormat("#,##0.###############");
		            }
		            if(item==11){
		            	prec = true;
		            	df = new DecimalFormat("#,##0.####################");
		            }
		            if(item==12){
		            	prec = true;
		            	// The fifty-digit pattern allows up to fifty fraction digits for very
		            	// small results such as 1e-30.
		            	df = new DecimalFormat("#,##0.##################################################");
		            }
		            dialog.cancel();
		            
		            // The new precision applies to a result only once a conversion runs; an empty
		            // field leaves the current results text unchanged.
		            if(!first_edit.getText().toString().equals("")){
						String s = first_edit.getText().toString();
						boolean p = s.contains("/");
						try {
						if(p){
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							for(int i = 0; i< parts.length; i++){
								deci[i] = Double.parseDouble(parts[i]);
								if(i==0)
									cnum = deci[i];
								else
									cnum = cnum/deci[i];
							}
						} else {
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
		            	convert();
						} catch (NumberFormatException e) {
							Toast.makeText(Capacitance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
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
		// Handle item selection
		switch(item.getItemId()){
		// Toggles the record's favorite flag in memory and in the database together, so the next
		// tap flips it back.
		case R.id.menu_fav: {
			if(isFavorite == 0)	{
				mDbHelper.updateFav(mRowId, 1l);
				isFavorite = 1l;
				Toast.makeText(Capacitance.this,"Added to favorites", Toast.LENGTH_SHORT).show();
			}
			else {
				mDbHelper.updateFav(mRowId, 0l);
				isFavorite = 0l;
				Toast.makeText(Capacitance.this,"Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			return true;
		}
		case R.id.menu_share:{
			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("text/plain");
	        share.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
	        // Shared text combines the df-formatted input value, the source unit name and whatever
	        // the results field currently shows.
	        share.putExtra(android.content.Intent.EXTRA_TEXT, "" + df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
	        startActivity(Intent.createChooser(share, "Share..."));
	        return true;
		}
		// Resets only the view; cnum, the unit choices and the database are untouched.
		case R.id.menu_clear:{
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return true;
		}
		case R.id.menu_refresh:{
			//check if the normal or favorite units menu option is selected.
			if(infavs){
				// Refresh reruns the last conversion with the current selections, after the same
				// empty and no-favorites checks as the other triggers.
				if(favu.getText().toString().equals("No favorites")){
					Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				} else {
					if(!first_edit.getText().toString().equals("")){
						String s = first_edit.getText().toString();
						boolean p = s.contains("/");
						try {
						if(p){
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							for(int i = 0; i< parts.length; i++){
								deci[i] = Double.parseDouble(parts[i]);
								if(i==0)
									cnum = deci[i];
								else
									cnum = cnum/deci[i];
							}
						} else {
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
		            	convert();
						} catch (NumberFormatException e) {
							Toast.makeText(Capacitance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(Capacitance.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				// Normal mode needs only a non-empty input, since pos and pos1 always hold a valid
				// selection.
				if(!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					try {
					if(p){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i = 0; i< parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0)
								cnum = deci[i];
							else
								cnum = cnum/deci[i];
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
	            	convert();
					} catch (NumberFormatException e) {
						Toast.makeText(Capacitance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(Capacitance.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}
			// The keyboard is hidden on every refresh path, including the error toasts.
			InputMethodManager imm = (InputMethodManager)getSystemService(
				      Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		}
		case R.id.fav_unit:{
			//check if in favorite mode or not
			if(infavs){
				// Removal: the pair at fav_pos is dropped from both lists. An empty list gets the
				// "0" placeholder back so the stored strings return to "0", and the lists are
				// joined with spaces, persisted and turned back into labels. For example, f1 "6
				// 12" with f2 "13 1" at fav_pos 0 becomes f1 "12" with f2 "1".
				if(!f1.equals("0") || !f2.equals("0")) {
					//remove the current selection from the list.
					fav1.remove(fav_pos);
					// Both lists are trimmed at the same index so the pairing of sources and
					// targets stays aligned.
					fav2.remove(fav_pos);
					// An empty favorites list is stored as "0" rather than an empty string, the
					// same placeholder that onCreate and the navigation callback test for.
					if(fav1.size() == 0 && fav2.size() == 0){
						fav1.add("0");
						fav2.add("0");
					}
					StringBuilder builder1 = new StringBuilder();
					StringBuilder builder2 = new StringBuilder();
					for(int i = 0; i < fav1.size(); i++){
						builder1.append(fav1.get(i) + " ");
						builder2.append(fav2.get(i) + " ");
					}
					// trim removes the trailing space that the loop leaves after the last index.
					f1 = builder1.toString().trim();
					f2 = builder2.toString().trim();
					favunits = new String[fav1.size()];
					// Persisted before the labels are rebuilt, so the record matches the lists
					// even when only the placeholder is left.
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					// After removing the last pair this test fails and the label reverts to "No
					// favorites", which the other handlers check before they convert.
					if(!f1.equals("0") || !f2.equals("0")) {
						for (int i = 0; i < fav1.size(); i++){
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						// The selection moves back to the first pair because the removed index may
						// now be past the end of the list.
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
				// Adding needs a single target unit; the "All available units" entry at pos1 0
				// cannot be stored as a pair.
				if(pos1 == 0){
					Toast.makeText(this, "For individual unit use only", Toast.LENGTH_SHORT).show();
				} else {
					// With only the placeholder stored, the first pair replaces it at index 0
					// instead of being appended, so "0" never ends up beside a real pair.
					if(f1.equals("0") && f2.equals("0")) {
						//the first favorite replaces the "0" placeholder entry
						fav1.set(0, Integer.toString(pos));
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
						for (int i = 0; i < fav1.size(); i++){
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						favu.setText(favunits[0]);
					} else {
						// Later pairs are appended to the end; the same pair can be added more
						// than once, since no check for duplicates is made.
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
						for (int i = 0; i < fav1.size(); i++){
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						// After adding, the label shows the first pair in the list, not the newly
						// added one.
						favu.setText(favunits[0]);
					}
					Toast.makeText(this, "Added to favorite units", Toast.LENGTH_SHORT).show();
				}
			}
			InputMethodManager imm = (InputMethodManager)getSystemService(
				      Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		}
		default:
			return false;
		}
	}
	
	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
