/*
 * Converts a typed dose-rate value between gray/second with metric prefixes, joule/kilogram/second
 * and rad/second. onCreate reads one saved row from listDB, keyed by the "id" intent extra, to
 * restore the favourite flag, use count, last from/to positions and favourite unit pairs, then
 * wires the click handlers. The convert button, the refresh item and each choice in the unit,
 * target, favourite or precision dialogs parse first_edit into cnum and then call convert. convert
 * multiplies cnum by one row of getNums, writes usage, positions and a history event back to the
 * database, and shows the text. The shared fields pos, pos1, fav_pos, infavs, prec and df must
 * hold the wanted values before convert runs.
 */
package com.veldedex.app.converteverything;

import android.app.Activity;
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
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Keeps all conversion state in fields; mDbHelper stays open from onCreate until onDestroy closes
 * it.
 */
public class radiation_absorb extends SherlockActivity {
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    private TextView unit_text;
    private String use_name;
    private TextView value_text;
    /**
     * Last parsed input value; a fraction such as 3/4 is stored as 0.75, and both convert and the
     * share action read it.
     */
    private double cnum;
	private TextView favu;
    private TextView precision_text;
    private TextView placeholder;
    private TextView date_view;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Use count read from the "used_num" column; convert pre-increments it before each write, so
	 * repeated conversions keep counting up.
	 */
	private long usenum;
	/**
	 * Mirrors the row's "fav" column as 0 or 1, flipped by the menu_fav item.
	 */
	private long isFavorite = 0;
    private EditText third_edit;
	private TextView to_unit;
    private TableLayout tlayout;
	/**
	 * Shared preference file that holds the theme_pref flag read in onCreate and
	 * onCreateOptionsMenu.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Row id taken from the launching intent; every database read and write here is keyed on it.
	 */
	private long mRowId;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	String curr;
    private EditText first_edit;
    private EditText second_edit;
    private EditText results;
    private listDB mDbHelper;
    private Menu menu;
    private String f1;
    private String f2;
    private TextView first_text;
    private TextView second_text;
    private TextView third_text;
    /**
     * Grouping formatter with at most two optional decimals; precisionOptions replaces it, and
     * convert uses it only while prec is true.
     */
    private DecimalFormat df = new DecimalFormat("#,##0.##");
	private TextView undo_button;
	/**
	 * When false, results are printed through plain double-to-string concatenation instead of df.
	 */
	private boolean prec = false;
	//Available units, everything is converted from one of these units into another
	String[] units = { "attogray/second", "centigray/second", "decigray/second",
			"dekagray/second",
			"exagray/second", "femtogray/second",
			"gigagray/second" , "gray/second",
			"hectogray/second", "joule/kilogram/second", "kilogray/second" ,
			"megagray/second", "microgray/second", "milligray/second",
			"nanogray/second", "petagray/second", "picogray/second",
			"rad/second", "teragray/second"};
	
	//All of the units that we want to convert to
	String[] to_units = { "All available units", "attogray/second", "centigray/second", "decigray/second",
			"dekagray/second",
			"exagray/second", "femtogray/second",
			"gigagray/second" , "gray/second",
			"hectogray/second", "joule/kilogram/second", "kilogray/second" ,
			"megagray/second", "microgray/second", "milligray/second",
			"nanogray/second", "petagray/second", "picogray/second",
			"rad/second", "teragray/second"};

	/**
	 * Index into units of the source unit, which is also the row getNums returns.
	 */
	private int pos = 0;
	/**
	 * Index into to_units, where 0 means every unit; otherwise the target is units[pos1 - 1]
	 * because to_units has one extra leading entry, e.g. pos1 = 8 is "gray/second", which is
	 * units[7].
	 */
	private int pos1 = 0;
	/**
	 * Selected index into fav1, fav2 and favunits; it is reset to 0 whenever the favourite labels
	 * are rebuilt.
	 */
	private int fav_pos = 0;
	/**
	 * fav1 and fav2 are parallel lists of indices kept as strings, fav1 into units and fav2 into
	 * to_units; a single "0" in both stands for no favourites.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True while navigation item 1 is shown, which makes convert use the selected favourite pair
	 * instead of pos and pos1.
	 */
	private boolean infavs = false;
	/**
	 * Labels of the form "from -> to" shown in the favourite picker dialog.
	 */
	String[] favunits = { "No favorites"
		              };
	/**
	 * Source unit label used in the history event and in the shared text; convert resets it on
	 * each run.
	 */
	private CharSequence from_unit = units[0];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The preference is read before super.onCreate so that setTheme can run first.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		//Grab the theme preference from shared preferences
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		//Set the theme before anything else
		if(theme_pref){
			// With the dark preference on, older SDK levels get the light theme with a dark action
			// bar and newer ones the full dark Sherlock theme.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}
			else{
				setTheme(R.style.Theme_Sherlock);
			}
		}
		// Called only after setTheme, because the theme has to be set before any view is created.
		super.onCreate(savedInstanceState);
		//Dark 
		if(theme_pref){
			// The layout file also follows the theme preference, so the dark and regular layouts
			// must share the same view ids.
			setContentView(R.layout.layout_dark);
		}
		//Regular
		else{
			setContentView(R.layout.layout);
		}
		// cfrom and cto are shown in normal mode and favrow in favourites mode, toggled by the
		// navigation callback.
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);
        final ActionBar actionBar = getSupportActionBar();
        // List navigation replaces the title with a drop-down built from R.array.opt_menu.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setDisplayShowTitleEnabled(false);	
		//start up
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
		// The launching intent must carry an "id" extra naming the converter row.
		Bundle extras = getIntent().getExtras();
		mRowId = extras.getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		// Restores the row's saved state so the screen reopens with the favourite flag, use count
		// and last used from/to pair.
		isFavorite = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor
				.getColumnIndexOrThrow("used"));
		pos = nCursor.getInt(nCursor
				.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor
				.getColumnIndexOrThrow("to_unit"));
		// Saved positions index units and to_units directly, so they must stay within 0–18 and
		// 0–19.
		unit_text.setText(units[pos]);
		precision_text.setText("No formatting");
        f1 = nCursor
				.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor
				.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		// from_fav and to_fav are space-separated index lists; for example "7 2" with "2 4" gives
		// the labels "gray/second -> centigray/second" and "decigray/second -> dekagray/second".
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));	
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this,
		        R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);	
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
			String[] items = getResources().getStringArray(R.array.opt_menu);
			// Position 0 is normal mode and position 1 is favourites mode; both clear the input
			// and hide old results.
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
					// Both strings equal to "0" is the empty sentinel; otherwise the labels are
					// rebuilt and the first pair is selected.
					if (f1.equals("0") && f2.equals("0")){
				      favu.setText("No favorites");
					}
					else{
					favunits = new String[fav1.size()];
					for (int i=0; i<fav1.size(); i++){
				      // fav2 entries index to_units, not units, so the label uses the same offset
				      // that pos1 uses.
				      favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " +to_units[Integer.parseInt(fav2.get(i))];			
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
		// With no favourites, a tap shows a hint and hides the keyboard; otherwise it opens the
		// favourite picker.
		favu.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
			  if (favu.getText().toString().equals("No favorites")){
				 Toast.makeText(radiation_absorb.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
				 InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
				 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			  }
			  else{
				 favunitOptions();
			  }
			}
		});
		to_unit.setText(to_units[pos1]);
		unit_text.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				unitOptions();
			}
		});
		precision_text.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				precisionOptions();
			}
		});
		to_unit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				tounitOptions();
			}
		});
		// The placeholder acts as the convert button. Input containing slashes is divided left to
		// right, so "3/4/2" becomes 3 / 4 = 0.75 and then 0.75 / 2 = 0.375.
		placeholder.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					try {
					Boolean p = s.contains("/");
					if (p){
					// split drops trailing empty parts, so "/" alone yields no parts and is
					// rejected, while "6/" yields just "6" and gives cnum = 6; a leading slash
					// leaves an empty first part that Double.parseDouble rejects.
					String[] parts = s.split("/");
					if (parts.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[parts.length];
					for (int i=0; i<parts.length; i++ ){
						deci[i] = Double.parseDouble(parts[i]);
						if (i == 0){
							cnum = deci[i];
						}
						else{
							cnum = cnum/deci[i];
						}
					}
					}
					else{
						cnum = Double.parseDouble(first_edit.getText()
								.toString());
					}
					}
					catch (NumberFormatException e) {
						// Returning here skips convert, so the previous results stay on screen.
						Toast.makeText(radiation_absorb.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					// cnum has already been set above, which convert depends on.
					convert();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);			
				} else {
					Toast.makeText(radiation_absorb.this,
							"One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	/**
	 * Returns factors from source unit pos to every unit in units order, so result = input *
	 * num[target]. For example row 7 (gray/second) has 1e2 at index 1, so 3 gray/second gives 300
	 * centigray/second. Rows and columns share one order, so each diagonal entry is 1; rows 7 and
	 * 9 are identical, as are rows 1 and 17.
	 */
	private double[] getNums(int pos){
		// If pos falls outside 0–18, no case matches and this zero-filled array is returned.
		double[] num = new double[units.length];
		switch (pos){
		//attogray/second
		case 0: num = new double[] {1,1e-16,1e-17,1e-19,1e-36,1e-3,1e-27,1e-18,1e-20,1e-18,1e-21,1e-24,1e-12,1e-15,1e-9,1e-33,1e-6,1e-16,1e-30};break;
		//centigray/second
		case 1: num = new double[] {1e16,1,1e-1,1e-3,1e-20,1e13,1e-11,1e-2,1e-4,1e-2,1e-5,1e-8,1e4,10,1e7,1e-17,1e10,1,1e-14};break;
		//decigray/second
		case 2: num = new double[] {1e17,10,1,1e-2,1e-19,1e14,1e-10,1e-1,1e-3,1e-1,1e-4,1e-7,1e5,100,1e8,1e-16,1e11,10,1e-13};break;
		//dekagray/second
		case 3: num = new double[] {1e19,1e3,1e2,1,1e-17,1e16,1e-8,10,1e-1,10,1e-2,1e-5,1e7,1e4,1e10,1e-14,1e13,1e3,1e-11};break;
		//exagray/second
		case 4: num = new double[] {1e36,1e20,1e19,1e17,1,1e33,1e9,1e18,1e16,1e18,1e15,1e12,1e24,1e21,1e27,1e3,1e30,1e20,1e6};break;
		//femtogray/second
		case 5: num = new double[] {1e3,1e-13,1e-14,1e-16,1e-33,1,1e-24,1e-15,1e-17,1e-15,1e-18,1e-21,1e-9,1e-12,1e-6,1e-30,1e-3,1e-13,1e-27};break;
		//gigagray/second
		case 6: num = new double[] {1e27,1e11,1e10,1e8,1e-9,1e24,1,1e9,1e7,1e9,1e6,1e3,1e15,1e12,1e18,1e-6,1e21,1e11,1e-3};break;
		//gray/second
		case 7: num = new double[] {1e18,1e2,10,1e-1,1e-18,1e15,1e-9,1,1e-2,1,1e-3,1e-6,1e6,1e3,1e9,1e-15,1e12,1e2,1e-12};break;
		//hectogray/second
		case 8: num = new double[] {1e20,1e4,1e3,10,1e-16,1e17,1e-7,1e2,1,1e2,1e-1,1e-4,1e8,1e5,1e11,1e-13,1e14,1e4,1e-10};break;
		//joule/kilogram/second 
		case 9: num = new double[] {1e18,1e2,10,1e-1,1e-18,1e15,1e-9,1,1.0e-2,1,1.0e-3,1.0e-6,1e6,1e3,1e9,1.0e-15,1e12,1e2,1e-12};break;
		//kilogray/second
		case 10: num = new double[] {1e21,1e5,1e4,1e2,1e-15,1e18,1e-6,1e3,10,1e3,1,1e-3,1e9,1e6,1e12,1e-12,1e15,1e5,1e-9};break;
		//megagray/second
		case 11: num = new double[] {1e24,1e8,1e7,1e5,1e-12,1e21,1e-3,1e6,1e4,1e6,1e3,1,1e12,1e9,1e15,1e-9,1e18,1e8,1e-6};break;
		//microgray/second
		case 12: num = new double[] {1e12,1e-4,1e-5,1e-7,1e-24,1e9,1e-15,1e-6,1e-8,1e-6,1e-9,1e-12,1,1e-3,1e3,1e-21,1e6,1e-4,1e-18};break;
		//milligray/second
		case 13: num = new double[] {1e15,1e-1,1e-2,1e-4,1e-21,1e12,1e-12,1e-3,1e-5,1.0e-3,1e-6,1e-9,1e3,1,1e6,1e-18,1e9,1e-1,1e-15};break;
		//nanogray/second
		case 14: num = new double[] {1e9,1e-7,1e-8,1.0e-10,1e-27,1e6,1e-18,1.0e-9,1e-11,1e-9,1.0e-12,1e-15,1e-3,1.0e-6,1,1e-24,1e3,1e-7,1e-21};break;
		//petagray/second
		case 15: num = new double[] {1e33,1e17,1e16,1e14,1.0e-3,1e30,1e6,1e15,1e13,1e15,1e12,1e9,1e21,1e18,1e24,1,1e27,1e17,1e3};break;
		//picogray/second
		case 16: num = new double[] {1e6,1.0e-10,1e-11,1.0e-13,1.0e-30,1e3,1e-21,1e-12,1e-14,1e-12,1.0e-15,1e-18,1.0e-6,1.0e-9,1.0e-3,1e-27,1,1e-10,1.0e-24};break;
		//rad/second
		case 17: num = new double[] {1e16,1,1e-1,1.0e-3,1e-20,1e13,1e-11,1e-2,1.0e-4,1e-2,1e-5,1e-8,1e4,10,1e7,1e-17,1e10,1,1e-14};break;
		//teragray/second
		case 18: num = new double[] {1e30,1e14,1e13,1e11,1.0e-6,1e27,1e3,1e12,1e10,1e12,1e9,1e6,1e18,1e15,1e21,1.0e-3,1e24,1e14,1};break;	
		}
		return num;
	}
	private void convert() {
		StringBuilder builder = new StringBuilder();
		// In favourites mode the row comes from the selected pair's source index; otherwise it
		// comes from pos.
		double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
		// Set from pos first; favourites mode overwrites it below with the pair's source unit.
		from_unit = units[pos];
		if (infavs) {
			// With no favourites it returns before anything is written to the database or shown.
			if (favu.getText().toString().equals("No favorites")){
				Toast.makeText(radiation_absorb.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				return;
			}
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			if (prec) {
				// fav2 holds a to_units index, so subtracting 1 maps it into units and num; a
				// saved pair never has target 0, because adding one rejects pos1 == 0.
				builder.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1]
						+ ": "
						+ df.format(cnum * (num[Integer.parseInt(fav2.get(fav_pos)) - 1]))+"\n");
			} else {
				builder.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1]
						+ ": "
						+ cnum * (num[Integer.parseInt(fav2.get(fav_pos)) - 1])+"\n");
			}
		}

		else {
			if (prec) {

				//Convert into every unit
				if (pos1 == 0) {
					for (int i = 0; i < units.length; i++) {
						builder.append(units[i] + ": "
								+ df.format(cnum * (num[i]))+"\n");
					}
				} else {
					builder.append(units[pos1 - 1] + ": "
							+ df.format(cnum * (num[pos1 - 1]))+"\n");
				}
			} else {

				// Without formatting, doubles go through string concatenation, so 3 * 1e2 prints
				// as "300.0" and very large or small values appear in E notation, such as 1.0E18.
				if (pos1 == 0) {
					for (int i = 0; i < units.length; i++) {
						builder.append(units[i] + ": " + (cnum * (num[i]))+"\n");
					}
				} else {
					builder.append(units[pos1 - 1] + ": "
							+ (cnum * (num[pos1 - 1]))+"\n");
				}
			}
		}
		// Usage is stamped in whole seconds since the epoch, and the use count goes up by one.
		long timestamp = System.currentTimeMillis() / 1000;
		// Stores the timestamp and the incremented count; the pre-increment also updates usenum,
		// so the next conversion counts from the new value.
		mDbHelper.updateUsed(mRowId, "times", timestamp, (++usenum));
		// Saving pos and pos1 lets onCreate restore this pair the next time the row is opened.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// The row is read again only to get its name for the history event; this cursor is not
		// managed, so it is closed right away.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note
				.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The history text is the input exactly as typed, the source unit, then the same result
		// lines that are shown below.
		mDbHelper.createEvent(title, timestamp, first_edit.getText().toString()+" "+from_unit+" equals:\n" +builder.toString(), mRowId);

		// Hides the placeholder and shows the results field in its place.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
	}
	
	@Override   
	public boolean onCreateOptionsMenu(Menu menu) {           
		// Inflates the menu, then swaps three icons for their dark versions when the dark theme
		// preference is set.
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
	 * Opens a single-choice dialog over favunits; a choice sets fav_pos, updates the label and
	 * converts again if the input is not blank.
	 */
	public void favunitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				//showing the item clicked
				fav_pos = item;
				favu.setText(favunits[fav_pos]);
				//close our dialog
				dialog.cancel();
				if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					try {
					Boolean p = s.contains("/");
					if (p){
					String[] parts = s.split("/");
					if (parts.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[parts.length];
					for (int i=0; i<parts.length; i++ ){
						deci[i] = Double.parseDouble(parts[i]);
						if (i == 0){
							cnum = deci[i];
						}
						else{
							cnum = cnum/deci[i];
						}
					}
					}
					else{
						cnum = Double.parseDouble(first_edit.getText()
								.toString());
					}				
					}
					catch (NumberFormatException e) {
						Toast.makeText(radiation_absorb.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
				convert();
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	
	/**
	 * Opens a dialog over to_units; a choice sets pos1 (0 means all units) and converts again if
	 * the input is not blank.
	 */
	public void tounitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				//showing the item clicked
				pos1 = item;
				to_unit.setText(to_units[pos1]);
				//close our dialog
				dialog.cancel();	
				if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					try {
					Boolean p = s.contains("/");
					if (p){
					String[] parts = s.split("/");
					if (parts.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[parts.length];
					for (int i=0; i<parts.length; i++ ){
						deci[i] = Double.parseDouble(parts[i]);
						if (i == 0){
							cnum = deci[i];
						}
						else{
							cnum = cnum/deci[i];
						}
					}
					}
					else{
						cnum = Double.parseDouble(first_edit.getText()
								.toString());
					}
					}
					catch (NumberFormatException e) {
						Toast.makeText(radiation_absorb.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
				convert();
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	
	/**
	 * Opens a dialog over units; a choice sets pos and from_unit and converts again if the input
	 * is not blank.
	 */
	public void unitOptions() {
				//getting a builder
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Choose...");
				//ListView that contains our selection options
				builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						//showing the item clicked
						pos = item;
						from_unit = units[item];
						unit_text.setText(from_unit);
						//close our dialog
						dialog.cancel();
						if (!first_edit.getText().toString().equals("")) {
							String s = first_edit.getText().toString();
							try {
							Boolean p = s.contains("/");
							if (p){
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							for (int i=0; i<parts.length; i++ ){
								deci[i] = Double.parseDouble(parts[i]);
								if (i == 0){
									cnum = deci[i];
								}
								else{
									cnum = cnum/deci[i];
								}
							}
							}
							else{
								cnum = Double.parseDouble(first_edit.getText()
										.toString());
							}
							}
							catch (NumberFormatException e) {
								Toast.makeText(radiation_absorb.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
								return;
							}
						convert();
		                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		                imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}
		
	
	/**
	 * Item 0 turns formatting off; items 1–12 turn it on with 2–10, 15, 20 or 50 optional decimal
	 * digits. Because the digits are '#', trailing zeros are dropped, so with two decimals 1234.5
	 * shows as "1,234.5".
	 */
	public void precisionOptions(){ 
		final CharSequence[] items = { "No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points",
				"6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points","10 decimal points", "15 decimal points", 
				"20 decimal points", "50 decimal points"};
		//getting a builder
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		//ListView that contains our selection options
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				//showing the item clicked
				precision_text.setText(items[item]);
				if (item == 0) {
					prec = false;
				}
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
				//close our dialog
				dialog.cancel();
				if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					try {
					Boolean p = s.contains("/");
					if (p){
					String[] parts = s.split("/");
					if (parts.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[parts.length];
					for (int i=0; i<parts.length; i++ ){
						deci[i] = Double.parseDouble(parts[i]);
						if (i == 0){
							cnum = deci[i];
						}
						else{
							cnum = cnum/deci[i];
						}
					}
					}
					else{
						cnum = Double.parseDouble(first_edit.getText()
								.toString());
					}
					}
					catch (NumberFormatException e) {
						Toast.makeText(radiation_absorb.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
				convert();
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
}
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
    	// Becomes true only for the handled item ids; any other id returns false.
    	boolean success = false;
        switch (item.getItemId()) {
    	// In favourites mode the star removes the selected pair; otherwise it adds the current pos
    	// and pos1 pair.
    	case R.id.fav_unit:
    			if (infavs) {
    				if (f1.equals("0") && f2.equals("0")){
    				   Toast.makeText(radiation_absorb.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
    				}
    				else{
    					// Removing the same index from both lists keeps them parallel; if both
    					// lists become empty, the "0" sentinel is put back.
    					fav1.remove(fav_pos);
    					fav2.remove(fav_pos);
    					if ((fav1.size() == 0) && (fav2.size() == 0)){
    						fav1.add("0");
    						fav2.add("0");
    					}
    					//updating the favorite unit to string arrays
    					StringBuilder builder1 = new StringBuilder();
    					StringBuilder builder2 = new StringBuilder();
    					for (int i=0; i<fav1.size(); i++){
    						builder1.append(fav1.get(i)+" ");
    						builder2.append(fav2.get(i)+" ");
    					}
    					f1 = builder1.toString().trim();
    					f2 = builder2.toString().trim();
    					favunits = new String[fav1.size()];
    					mDbHelper.updateFavUnits(mRowId, f1, f2);
    					if (f1.equals("0") && f2.equals("0")){
    					   favu.setText("No favorites");
    					}
    					else{
    					  for (int i=0; i<fav1.size(); i++){
    					     favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
    					  }	
    					  fav_pos = 0;
    					  favu.setText(favunits[fav_pos]);
    				    }
    				    Toast.makeText(radiation_absorb.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
    			    }
    			}
    			else {
    				// Adding "All available units" as a target is refused, so a saved pair never
    				// has target 0 and "0"/"0" can only mean the empty sentinel.
    				if (pos1 == 0){
    					 Toast.makeText(radiation_absorb.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
    				}
    				else{
    					if (f1.equals("0") && f2.equals("0")){
    					   // The first favourite overwrites the sentinel entry in place instead of
    					   // being appended after it.
    					   fav1.set(0, Integer.toString(pos));
    					   fav2.set(0, Integer.toString(pos1));
    					   //updating the favorite unit to string arrays
    					   StringBuilder builder1 = new StringBuilder();
    					   StringBuilder builder2 = new StringBuilder();
    					   for (int i=0; i<fav1.size(); i++){
    						builder1.append(fav1.get(i)+" ");
    						builder2.append(fav2.get(i)+" ");
    					   }
    					   f1 = builder1.toString().trim();
    					   f2 = builder2.toString().trim();
    					   mDbHelper.updateFavUnits(mRowId, f1, f2);
    					   favunits = new String[fav1.size()];
        				   for (int i=0; i<fav1.size(); i++){
        				     favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
        				   }
        				
        				   favu.setText(favunits[0]);
    					}
    					else{
    				    	//adding data to our string arrays
    						fav1.add(Integer.toString(pos));
    					    // Appending does not look for an existing equal pair, so the same pair
    					    // can be stored twice.
    					    fav2.add(Integer.toString(pos1));
    					    //updating the favorite unit to string arrays
    					    StringBuilder builder1 = new StringBuilder();
    					    StringBuilder builder2 = new StringBuilder();
    					    for (int i=0; i<fav1.size(); i++){
    						builder1.append(fav1.get(i)+" ");
    						builder2.append(fav2.get(i)+" ");
    					    }
    					    f1 = builder1.toString().trim();
    					    f2 = builder2.toString().trim();
    					    mDbHelper.updateFavUnits(mRowId, f1, f2);
    					    favunits = new String[fav1.size()];
    					    for (int i=0; i<fav1.size(); i++){
    				     	  favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
    					    }					    
    					    favu.setText(favunits[0]);
    				    }
    			    Toast.makeText(radiation_absorb.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
    		     }
    	      }
    	    InputMethodManager imm2 = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    			success = true;
    		  break;
    		// Refresh parses the input again and converts; in favourites mode it first checks for
    		// the empty sentinel. Parse errors only show a toast, and the keyboard is hidden
    		// either way.
    		case R.id.menu_refresh:
    		
                if (infavs) {
                    	if (favu.getText().toString().equals("No favorites")){
	   		                 Toast.makeText(radiation_absorb.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
                    	}
                    	else if (!first_edit.getText().toString().equals("")) {
    						String s = first_edit.getText().toString();
    						try {
    						Boolean p = s.contains("/");
    						if (p){
    						String[] parts = s.split("/");
    						if (parts.length == 0) {
    							throw new NumberFormatException();
    						}
    						Double[] deci = new Double[parts.length];
    						for (int i=0; i<parts.length; i++ ){
    							deci[i] = Double.parseDouble(parts[i]);
    							if (i == 0){
    								cnum = deci[i];
    							}
    							else{
    								cnum = cnum/deci[i];
    							}
    						}
    						}
    						else{
    							cnum = Double.parseDouble(first_edit.getText()
    									.toString());
    						}    						
    						convert();
    						}
    						catch (NumberFormatException e) {
    							Toast.makeText(radiation_absorb.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    						}
                    	}
                    	else {
						Toast.makeText(radiation_absorb.this,
							"One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
                       	}
                }
                else{
                if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					try {
					Boolean p = s.contains("/");
					if (p){
					String[] parts = s.split("/");
					if (parts.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[parts.length];
					for (int i=0; i<parts.length; i++ ){
						deci[i] = Double.parseDouble(parts[i]);
						if (i == 0){
							cnum = deci[i];
						}
						else{
							cnum = cnum/deci[i];
						}
					}
					}
					else{
						cnum = Double.parseDouble(first_edit.getText()
								.toString());
					}			
                convert();
					}
					catch (NumberFormatException e) {
						Toast.makeText(radiation_absorb.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
                }
                else {
					Toast.makeText(radiation_absorb.this,
						"One or more required fields is blank",
						Toast.LENGTH_SHORT).show();
                }
                }
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                success = true;
    		  break;
    		// Clears the input and results and shows the placeholder again, leaving the units and
    		// favourites unchanged.
    		case R.id.menu_clear:
    	        //Clearing the text fields to start over
                first_edit.setText("");
                results.setText("");
                results.setVisibility(View.GONE);
                placeholder.setVisibility(View.VISIBLE);
       	        success = true;
    		  break;
    		//handle the share button  
    		case R.id.menu_share:
    			// The shared text formats cnum with df even when formatting is off, followed by
    			// the source unit and the current results text.
    			Intent share = new Intent(Intent.ACTION_SEND);    
    			share.setType("text/plain");    
    			//share type subject here    
    			share.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");    
    			//Set text here which is to be shared    
    			share.putExtra(android.content.Intent.EXTRA_TEXT, ""+ df.format(cnum) + " "+from_unit+" =\n" +results.getText().toString());    
    			startActivity(Intent.createChooser(share, "Share..."));
    			success = true;
    		break;
    		// Toggles the whole converter row's favourite flag in the database, which is separate
    		// from the favourite unit pairs.
    		case R.id.menu_fav:
    			if (isFavorite == 0) {
    				mDbHelper.updateFav(mRowId, 1L);
    				isFavorite = 1;
    				Toast.makeText(radiation_absorb.this, "Added to favorites",
    						Toast.LENGTH_SHORT).show();
    				success = true;
    				} else {
    				mDbHelper.updateFav(mRowId, 0L);
    				isFavorite = 0;
    				Toast.makeText(radiation_absorb.this,
    						"Removed from favorites", Toast.LENGTH_SHORT).show();
    				success = true;
    				}
    			break; 
    	}
    	return success;
    }
		
	@Override
	protected void onDestroy() {
		// Closes the database helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
