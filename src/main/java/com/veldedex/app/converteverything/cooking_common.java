/*
 * Converts a typed quantity between cooking and volume units for one row of the listDB database,
 * whose id arrives as the "id" intent extra. onCreate loads that row's saved unit positions,
 * favorite flag, use count and favorite unit pairs, then wires tappable labels to choice dialogs.
 * Each dialog choice, the placeholder tap and the refresh menu item parse the input into cnum and
 * then call convert. convert scales cnum through a shared table of cubic-meter volumes, shows the
 * text, and writes the use count, positions and an event entry back to the database. An action-bar
 * list switches between a free from/to selection and a stored favorite pair, and both modes use
 * the same conversion code.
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
 * Fields are shared between the dialogs and convert: pos, pos1, fav_pos, infavs, prec and df
 * decide what convert computes, and cnum must be parsed fresh before each convert call.
 */
public class cooking_common extends SherlockActivity {

	ArrayList<Long> myArr = new ArrayList<Long>();
	private EditText first_edit;
	private EditText second_edit;
	private TextView unit_text;
	private EditText third_edit;
	private TextView precision_text;
	private TextView date_view;
	private TextView undo_button;
	private TextView to_unit;
	private TextView second_text;
	private TextView third_text;
	private TextView first_text;
	private TextView favu;
	private TextView value_text;
	private String use_name;
	private TextView placeholder;
	private TableLayout tlayout;
	private Menu menu;
	/**
	 * Row's favorite flag as read from the "fav" column; the menu toggles it between 0 and 1 and
	 * persists each change.
	 */
	private long isFavorite = 0;
	private EditText results;
	/**
	 * Use count from "used_num"; convert pre-increments it and stores the new value each time it
	 * runs.
	 */
	private long usenum;
	/**
	 * Primary key of the database row this screen works on; every listDB call passes it.
	 */
	private long mRowId;
	private listDB mDbHelper;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	String curr;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Starts as the two-decimal pattern; precisionOptions replaces it, and share still formats
	 * cnum with it even when "No formatting" is chosen.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");

	/**
	 * Order must match the values table entry for entry, because convert uses the same index into
	 * both arrays.
	 */
	String[] units = { "#2.5 can", "#10 can", "barrel (UK, wine)", "barrel (UK)", "barrel (US, dry)", "barrel (US, federal)", "barrel (US, liquid)", "bucket (UK)", "bucket (US)", "bushel (UK)", "bushel (US, dry)", "centiliter", "coffee spoon", "cubic centimeter", "cubic decimeter", 
			"cubic foot", "cubic inch", "cubic meter", "cubic micrometer", "cubic millimeter", "cup (Canada)", "cup (metric)", "cup (US)"
			, "dash", "deciliter", "dekaliter", "demi", "dram", "drop", "fifth", "gallon (UK)", "gallon (US, dry)", "gallon (US, liquid)", "gill (UK)", "gill (US)", "hectoliter", "hogshead (UK)", "hogshead (US)"
			, "jigger", "kiloliter", "liter", "measure (ancient hebrew)", "megaliter", "microliter", "milliliter", "minim (UK)", "minim (US)", "ounce (UK, liquid)", "ounce (US, liquid)", "peck (UK)", "peck (US)"
			, "pinch", "pint (UK)", "pint (US, dry)", "pint (US, liquid)", "pipe (UK)", "pipe (US)", "pony", "quart (Germany)", "quart (ancient hebrew)", "quart (UK)", "quart (US, dry)", "quart (US, liquid)", "Robie", "Robiespoon"
			, "Robie Shot", "shot", "Tablespoon (metric)", "Tablespoon (UK)", "Tablespoon (US)", "Teaspoon (metric)", "Teaspoon (UK)", "Teaspoon (US)"};		 

	/**
	 * Same list shifted by one, with "All available units" at index 0, so to_units[k] corresponds
	 * to units[k - 1] and values[k - 1].
	 */
	String[] to_units = { "All available units", "#2.5 can", "#10 can", "barrel (UK, wine)", "barrel (UK)", "barrel (US, dry)", "barrel (US, federal)", "barrel (US, liquid)", "bucket (UK)", "bucket (US)", "bushel (UK)", "bushel (US, dry)", "centiliter", "coffee spoon", "cubic centimeter", "cubic decimeter", 
			"cubic foot", "cubic inch", "cubic meter", "cubic micrometer", "cubic millimeter", "cup (Canada)", "cup (metric)", "cup (US)"
			, "dash", "deciliter", "dekaliter", "demi", "dram", "drop", "fifth", "gallon (UK)", "gallon (US, dry)", "gallon (US, liquid)", "gill (UK)", "gill (US)", "hectoliter", "hogshead (UK)", "hogshead (US)"
			, "jigger", "kiloliter", "liter", "measure (ancient hebrew)", "megaliter", "microliter", "milliliter", "minim (UK)", "minim (US)", "ounce (UK, liquid)", "ounce (US, liquid)", "peck (UK)", "peck (US)"
			, "pinch", "pint (UK)", "pint (US, dry)", "pint (US, liquid)", "pipe (UK)", "pipe (US)", "pony", "quart (Germany)", "quart (ancient hebrew)", "quart (UK)", "quart (US, dry)", "quart (US, liquid)", "Robie", "Robiespoon"
			, "Robie Shot", "shot", "Tablespoon (metric)", "Tablespoon (UK)", "Tablespoon (US)", "Teaspoon (metric)", "Teaspoon (UK)", "Teaspoon (US)"};
	
	/**
	 * Index into units and values for the source unit.
	 */
	private int pos = 0;	
	/**
	 * Index into to_units; 0 means convert into every unit, any other value k targets units[k -
	 * 1].
	 */
	private int pos1 = 0;	

	/**
	 * When false convert appends the raw double via string concatenation; when true it formats
	 * through df.
	 */
	private boolean prec = false;
	/**
	 * Parsed input quantity, written by every parse block just before convert reads it.
	 */
	private double cnum;

	/**
	 * Index into fav1, fav2 and favunits for the favorite pair convert uses in favorites mode.
	 */
	private int fav_pos = 0;
	/**
	 * fav1 and fav2 are parallel lists of index strings: fav1 entries index units, fav2 entries
	 * index to_units; they are added to and removed from together so their sizes stay equal.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * f1 and f2 are the space-joined forms of fav1 and fav2 as stored in the "from_fav" and
	 * "to_fav" columns; "0" in both marks an empty favorite list.
	 */
	private String f1;
	private String f2;
	/**
	 * True while the favorite-pairs navigation item is selected; convert and the menu items branch
	 * on it.
	 */
	private boolean infavs = false;
	/**
	 * Display labels built from the favorite pairs, one per index of fav1, used as the favorite
	 * dialog's choices.
	 */
	String[] favunits = { "No favorites" };
	/**
	 * Label of the unit last converted from, used in the event text and the share text.
	 */
	private CharSequence from_unit = units[0];
	
	// volume of each entry of units, in cubic meters
 	private double[] values = { 0.0008280588277500001, 0.002839058838, 0.143201835, 0.16365924, 0.115627123584, 
 			0.11734776530399998, 0.119240471196, 0.01818436, 0.01892705892, 0.03636872, 0.0352390704, 1e-05, 
 			2.464460796875e-06, 1e-06, 0.001, 0.028316846591999997, 1.6387064e-05, 1.0, 1e-18, 1e-09, 0.0002273045, 
 			0.00025, 0.00023658823649999998, 6.1611519921875e-07, 0.0001, 0.01, 0.00025, 3.6966911953124997e-06, 
 			5.134293326822916e-08, 0.0007570823568, 0.00454609, 0.0044048838, 0.0037854117839999997, 0.0001420653125, 
 			0.00011829411824999999, 0.1, 0.28640367, 0.238480942392, 4.436029434375e-05, 1.0, 0.001, 0.0077, 1000.0, 
 			1e-09, 1e-06, 5.9193880208333334e-08, 6.161151992187499e-08, 2.84130625e-05, 2.9573529562499998e-05, 
 			0.00909218, 0.0088097676, 3.08057599609375e-07, 0.00056826125, 0.000550610475, 0.00047317647299999996, 
 			0.49097772, 0.476961884784, 2.9573529562499998e-05, 0.00114504, 0.00108, 0.0011365225, 0.00110122095, 
 			0.0009463529459999999, 1e-05, 1e-05, 5e-05, 2.9573529562499998e-05, 1.5e-05, 1.420653125e-05, 
 			1.4786764781249999e-05, 5e-06, 3.5516328125e-06, 4.92892159375e-06};

	/**
	 * Theme is applied before super.onCreate and before the content view is set, since the theme
	 * must be in place before any views are inflated.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)

	{ 

		// "theme_pref" true selects the dark layout, dark menu icons and a Sherlock theme; false
		// keeps the default theme and layout.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);

		if (theme_pref) { 
			// At or below API 8 a light theme with dark action bar is used instead of the full
			// Sherlock theme.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) 
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			else
				setTheme(R.style.Theme_Sherlock);
		}

		super.onCreate(savedInstanceState);

		if (theme_pref) { 
			setContentView(R.layout.layout_dark);
		} else {
			setContentView(R.layout.layout);
		}

		final TableRow cfrom = (TableRow)findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow)findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow)findViewById(R.id.TableRow07);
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

		// Needs the launching intent to carry extras with an "id" long; the row id drives every
		// later database read and write.
		mRowId = getIntent().getExtras().getLong("id");

		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// Hands the cursor's lifecycle to the activity, so it is not closed here.
		startManagingCursor(nCursor);

		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));

		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));

		
		// Restores the last saved from/to positions; they must be valid indexes for units and
		// to_units respectively or the setText calls below throw.
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);

		// The label always starts as "No formatting", matching prec's initial false, whatever df
		// holds.
		precision_text.setText("No formatting");
		
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));

		// Splitting on a single space turns "12 45" into ["12", "45"]; a stored "0" becomes the
		// one-element sentinel list ["0"].
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));

		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
		
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(
				this,
				R.array.opt_menu,
				android.R.layout.simple_spinner_dropdown_item);

		// Position 0 restores the from/to rows and hides the favorite row; position 1 does the
		// reverse and rebuilds favunits. Both clear the input and result so no stale output
		// remains after a mode switch.
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
			String[] items = getResources().getStringArray(R.array.opt_menu);

			@Override
			public boolean onNavigationItemSelected(int position, long id) { 
				// 0: regular conversion, 1: favorite unit pairs
				switch(position)
				{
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

					// Only the "0"/"0" pair means empty; a real pair can never have f2 "0" alone,
					// because adding a favorite is refused while pos1 is 0.
					if(!f1.equals("0") || !f2.equals("0")) {
						favunits = new String[fav1.size()];
						for(int i=0; i<fav1.size(); i++)
						{
							// For example, fav1 "40" and fav2 "45" give "liter -> milliliter",
							// since to_units index 45 is milliliter.
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						fav_pos = 0;
						// Each rebuild resets the selection to the first pair so fav_pos stays
						// inside the new array.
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
		
		favu.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The label text doubles as the empty-list flag, so the dialog opens only when
				// real pairs exist.
				if(favu.getText().toString().equals("No favorites"))
				{
					Toast.makeText(cooking_common.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else
					favunitOptions();
			}});		

		unit_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				unitOptions();
			}});		


		precision_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				precisionOptions();
			}});		


		to_unit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tounitOptions();
			}});		


		// The placeholder view acts as the convert button; it is later hidden by convert and shown
		// again whenever input is cleared.
		placeholder.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				if (!first_edit.getText().toString().equals("")) {

					String s = first_edit.getText().toString(); 
					// Input with a slash is read as a chain of divisions: "3/4" gives 0.75 and
					// "3/4/2" gives 0.375.
					boolean p = s.contains("/"); 

					// a fraction such as "1/2" is divided out left to right
					try {
					if (p==true){ 
						// String.split drops trailing empty parts, so "1/" yields ["1"] and gives
						// 1, while "/" yields an empty array and is rejected here; "/2" fails
						// later on parsing the empty first part.
						String[] parts = s.split("/"); 
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0; i<parts.length; i++){ 
							deci[i]= Double.parseDouble(parts[i]);
							if (i==0){
								cnum = deci[i]; 
							} else{ 
								cnum = cnum/deci[i];
							}
						}
					} else{ 
						cnum = Double.parseDouble(first_edit.getText().toString()); 
					}  
					} catch (NumberFormatException e) {
						Toast.makeText(cooking_common.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						// Returning here skips convert, so the previous result and database state
						// are left untouched.
						return;
					}
					// Keyboard is hidden only after a successful conversion.
					convert();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					Toast.makeText(cooking_common.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}});		

	}

	/**
	 * Every result is cnum × values[from] ÷ values[to], both volumes in cubic meters. For example,
	 * 2 liters (index 40, 0.001) into milliliter (index 44, 1e-06) gives 2 × 0.001 ÷ 1e-06 = 2000.
	 * After building the text it updates the row's use data, logs an event and shows the result.
	 */
	private void convert(){
		StringBuilder builder = new StringBuilder();
		// Reset to the free-mode source unit first; favorites mode overwrites it with the pair's
		// source below.
		from_unit = units[pos];
		
		if(infavs) {
			// Guards against the sentinel lists, whose "0" entry would otherwise be parsed as a
			// real index pair.
			if(f1.equals("0") && f2.equals("0")) {
				Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				return;
			}
				
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];		
			
			// fav2 holds to_units indexes, so one is subtracted before indexing units and values.
			if(prec)
				builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + df.format((cnum*values[Integer.parseInt(fav1.get(fav_pos))]/values[Integer.parseInt(fav2.get(fav_pos))-1])) + "\n");
			else
				builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + (cnum*values[Integer.parseInt(fav1.get(fav_pos))]/values[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");

		} else {
			if(prec)
			{
				// pos1 of 0 lists the value in all 73 units, one line each, including the source
				// unit itself.
				if(pos1 == 0)
				{
					for(int i=0; i<units.length; i++)
						builder.append(units[i] + ": " + df.format((cnum*values[pos]/values[i])) + "\n"); 
				} else
					builder.append(units[pos1 - 1] + ": " + df.format((cnum*values[pos]/values[pos1 - 1])) + "\n"); 
			} else {
				// Without formatting, Java's default double text is used, so small results appear
				// in scientific form such as 1.0E-6.
				if(pos1 == 0)
				{	
					for(int i=0; i<units.length; i++)
						builder.append(units[i] + ": " + (cnum*values[pos]/values[i]) + "\n"); 
				} else
				builder.append(units[pos1 - 1] + ": " + (cnum*values[pos]/values[pos1 - 1]) + "\n"); 
			}
		}
		
		// Timestamp in whole seconds, shared by the use update and the event entry so both record
		// the same moment.
		long timestamp = System.currentTimeMillis()/1000;
		// Pre-increment keeps the in-memory count in step with what is written, so repeated
		// conversions keep counting up.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		// Stores the free-mode positions even in favorites mode; the favorite pair itself is not
		// written here.
		mDbHelper.updatePosition(mRowId, pos, pos1);

		// Re-reads the row only to get its KEY_NAME title for the event, and closes this cursor
		// itself, unlike the managed one in onCreate.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		
		// Event text is the raw input string, not cnum, followed by the source unit and the same
		// lines shown on screen.
		mDbHelper.createEvent(title, timestamp, first_edit.getText().toString() + " " + from_unit + " equals:\n" + builder.toString(), mRowId);

		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString()); 
		results.setVisibility(View.VISIBLE);
		
	}		
	
	/**
	 * Picks the target unit from to_units, so the chosen dialog index is stored directly as pos1
	 * with no offset.
	 */
	public void tounitOptions(){

		final CharSequence[] items = to_units;

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 opens the dialog with no item preselected.
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos1 = item;
				to_unit.setText(to_units[pos1]);
				dialog.cancel();
				
				// An empty field only updates the label; otherwise the value is re-parsed and
				// converted at once with the new target.
				if (!first_edit.getText().toString().equals("")) {

					String s = first_edit.getText().toString(); 
					boolean p = s.contains("/"); 

					try {
					if (p==true){ 
						String[] parts = s.split("/"); 
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0; i<parts.length; i++){ 
							deci[i]= Double.parseDouble(parts[i]);
							if (i==0){
								cnum = deci[i]; 
							} else{ 
								cnum = cnum/deci[i];
							}
						}
					} else{ 
						cnum = Double.parseDouble(first_edit.getText().toString()); 
					}  
					} catch (NumberFormatException e) {
						Toast.makeText(cooking_common.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} 

			}
		});
		AlertDialog alert = builder.create();

		alert.show();
	}		

	/**
	 * Inflates the convert menu and, for the dark theme, swaps three icons so they remain visible
	 * on that background.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) { 
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);

		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);

		if (theme_pref) { 
			menu.findItem(R.id.menu_refresh)
			.setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav)
			.setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit)
			.setIcon(R.drawable.fav_unit_white);
		}

		return super.onCreateOptionsMenu(menu);
	}


	/**
	 * Lists the current favunits labels; picking one sets fav_pos and reconverts if input exists.
	 */
	public void favunitOptions(){

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// item indexes favunits, and fav1 and fav2 share that order, so convert uses the
				// same pair that is displayed.
				fav_pos = item;
				favu.setText(favunits[fav_pos]);
				dialog.cancel();

				if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString(); 
					boolean p = s.contains("/"); 

					try {
					if (p==true){ 
						String[] parts = s.split("/"); 
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0; i<parts.length; i++){ 
							deci[i]= Double.parseDouble(parts[i]);
							if (i==0){
								cnum = deci[i]; 
							} else{ 
								cnum = cnum/deci[i];
							}
						}
					} else{ 
						cnum = Double.parseDouble(first_edit.getText().toString()); 
					}  
					} catch (NumberFormatException e) {
						Toast.makeText(cooking_common.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}

					convert();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} 
			}
		});
		AlertDialog alert = builder.create();

		alert.show();
	}		

	

	/**
	 * Picks the source unit; the dialog lists units, so the chosen index is valid for values
	 * without any offset.
	 */
	public void unitOptions(){

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos = item;
				from_unit = units[pos];
				unit_text.setText(from_unit);
				dialog.cancel();

				if (!first_edit.getText().toString().equals("")) {

					String s = first_edit.getText().toString(); 
					boolean p = s.contains("/"); 

					try {
					if (p==true){ 
						String[] parts = s.split("/"); 
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0; i<parts.length; i++){ 
							deci[i]= Double.parseDouble(parts[i]);
							if (i==0){
								cnum = deci[i]; 
							} else{ 
								cnum = cnum/deci[i];
							}
						}
					} else{ 
						cnum = Double.parseDouble(first_edit.getText().toString()); 
					}  
					} catch (NumberFormatException e) {
						Toast.makeText(cooking_common.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}

					convert();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} 

			}
		});
		AlertDialog alert = builder.create();

		alert.show();
	}		

	/**
	 * Item 0 switches formatting off; items 1 to 12 set prec and a DecimalFormat allowing 2 to 10,
	 * 15, 20 or 50 fractional digits.
	 */
	public void precisionOptions(){

		final CharSequence[] items = { "No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				precision_text.setText(items[item]);
				// In "#,##0.##" each '#' after the point allows one more digit and trailing zeros
				// are dropped, so 1234.5678 becomes "1,234.57" and 2000.0 becomes "2,000".
				if( item == 0)
				{
					// Choosing item 0 leaves df as it was, so share keeps using the previous
					// pattern.
					prec = false;
				}
				if( item == 1)
				{
					prec = true;
					df = new DecimalFormat("#,##0.##");
				}
				if( item == 2)
				{
					prec = true;
					df = new DecimalFormat("#,##0.###");
				}
				if( item == 3)
				{
					prec = true;
					df = new DecimalFormat("#,##0.####");
				}
				if( item == 4)
				{
					prec = true;
					df = new DecimalFormat("#,##0.#####");
				}
				if( item == 5)
				{
					prec = true;
					df = new DecimalFormat("#,##0.######");
				}
				if( item == 6)
				{
					prec = true;
					df = new DecimalFormat("#,##0.#######");
				}
				if( item == 7)
				{
					prec = true;
					df = new DecimalFormat("#,##0.########");
				}
				if( item == 8)
				{
					prec = true;
					df = new DecimalFormat("#,##0.#########");
				}
				if( item == 9)
				{
					prec = true;
					df = new DecimalFormat("#,##0.##########");
				}
				if( item == 10)
				{
					prec = true;
					df = new DecimalFormat("#,##0.###############");
				}
				if( item == 11)
				{
					prec = true;
					df = new DecimalFormat("#,##0.####################");
				}
				if( item == 12)
				{
					prec = true;
					df = new DecimalFormat("#,##0.##################################################");
				}
				// The dialog is closed before reconverting so the new precision applies to the
				// result shown next.
				dialog.cancel();

				if (!first_edit.getText().toString().equals("")) {

					String s = first_edit.getText().toString(); 
					boolean p = s.contains("/"); 

					try {
					if (p==true){ 
						String[] parts = s.split("/"); 
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0; i<parts.length; i++){ 
							deci[i]= Double.parseDouble(parts[i]);
							if (i==0){
								cnum = deci[i]; 
							} else{ 
								cnum = cnum/deci[i];
							}
						}
					} else{ 
						cnum = Double.parseDouble(first_edit.getText().toString()); 
					}  
					} catch (NumberFormatException e) {
						Toast.makeText(cooking_common.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}

					convert();

					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} 

			}
		});
		AlertDialog alert = builder.create();

		alert.show();
	}		


	/**
	 * Returns true for the menu items handled here and false for anything else, so the framework
	 * can pass unhandled items on.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) { 
		boolean result = true;  
		switch (item.getItemId())
		{
		case R.id.menu_fav:

			// Toggles the row's favorite flag in the database and mirrors it in isFavorite so the
			// next tap flips it back.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			} 

			break;

		case R.id.menu_share:
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything"); 
			// Shares the formatted cnum and unit with the on-screen result text; if no conversion
			// has run, cnum is still 0.
			sendIntent.putExtra(Intent.EXTRA_TEXT, df.format(cnum) + ""+ " " + from_unit + " =\n" + results.getText().toString());
			startActivity(Intent.createChooser(sendIntent, "Share..."));
			break;

		// Clears the input and result and brings back the placeholder, but leaves the database
		// untouched.
		case R.id.menu_clear:
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			break;

		case R.id.menu_refresh:

			if(infavs) {

				// In favorites mode the label text tells whether any pair exists before input is
				// even checked.
				if(favu.getText().toString().equals("No favorites"))
				{
					Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				} else if (!first_edit.getText().toString().equals("")) {

					String s = first_edit.getText().toString(); 
					boolean p = s.contains("/"); 

					try {
					if (p==true){ 
						String[] parts = s.split("/"); 
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0; i<parts.length; i++){ 
							deci[i]= Double.parseDouble(parts[i]);
							if (i==0){
								cnum = deci[i]; 
							} else{ 
								cnum = cnum/deci[i];
							}
						}
					} else{ 
						cnum = Double.parseDouble(first_edit.getText().toString()); 
					}  
					// Here convert sits inside the try, so a NumberFormatException raised while
					// convert parses favorite indexes also ends in the toast.
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(cooking_common.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(cooking_common.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}

			}else if (!first_edit.getText().toString().equals("")) {

				String s = first_edit.getText().toString(); 
				boolean p = s.contains("/"); 

				try {
				if (p==true){ 
					String[] parts = s.split("/"); 
					if (parts.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[parts.length];
					for (int i=0; i<parts.length; i++){ 
						deci[i]= Double.parseDouble(parts[i]);
						if (i==0){
							cnum = deci[i]; 
						} else{ 
							cnum = cnum/deci[i];
						}
					}
				} else{ 
					cnum = Double.parseDouble(first_edit.getText().toString()); 
				}  
				convert();
				} catch (NumberFormatException e) {
					Toast.makeText(cooking_common.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				}
			}else {
				Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}

			// Keyboard is hidden after every refresh attempt, whether it succeeded or showed a
			// toast.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

			break;

		case R.id.fav_unit:
		{

			// "0" in both lists means no favorite unit pairs are stored
			if(infavs) {

				// In favorites mode this item removes the selected pair; in free mode it adds the
				// current pos/pos1 pair.
				if(f1.equals("0") && f2.equals("0"))
				{
					Toast.makeText(cooking_common.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
				} else { 
					// ArrayList.remove with an int removes by position, dropping the pair at
					// fav_pos from both lists.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos); 

					// Re-seeds the "0" sentinel once the last pair is gone, so the stored strings
					// become "0" and "0" again.
					if((fav1.size() == 0) && (fav2.size() == 0))
					{
						fav1.add("0");
						fav2.add("0");
					}

					StringBuilder builder1 = new StringBuilder();
					StringBuilder builder2 = new StringBuilder();
					for(int i=0; i<fav1.size(); i++)
					{ 
						builder1.append(fav1.get(i)+" "); 
						builder2.append(fav2.get(i)+" "); 
					}

					// Joining with trailing spaces and trimming gives the same single-space format
					// that onCreate splits, such as "40 12".
					f1 = builder1.toString().trim();
					f2 = builder2.toString().trim();
					// Allocated before the empty check, so with no pairs left it stays one null
					// slot; the "No favorites" label keeps the dialog from opening.
					favunits = new String[fav1.size()];

					// Persists the rewritten lists before the labels are rebuilt.
					mDbHelper.updateFavUnits(mRowId, f1, f2);

					if(!f1.equals("0") || !f2.equals("0")) {
						for(int i=0; i<fav1.size(); i++)
						{
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						fav_pos = 0;
						favu.setText(favunits[fav_pos]);
					} else {
						favu.setText("No favorites");
					} 

					Toast.makeText(cooking_common.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
				}

			}else if(pos1 == 0) {
				// A favorite stores a single target index, so the "All available units" choice
				// cannot be saved as a pair.
				Toast.makeText(this, "For individual unit use only", Toast.LENGTH_SHORT).show();
			} else {

				if(f1.equals("0") && f2.equals("0"))
				{
					// With the sentinel in place each list holds exactly one "0", so index 0 is
					// overwritten instead of appended to, which keeps the sentinel out of real
					// data.
					fav1.set(0, Integer.toString(pos));
					fav2.set(0, Integer.toString(pos1));

					StringBuilder builder1 = new StringBuilder();
					StringBuilder builder2 = new StringBuilder();
					for(int i=0; i<fav1.size(); i++)
					{ 
						builder1.append(fav1.get(i)+" "); 
						builder2.append(fav2.get(i)+" "); 
					}

					f1 = builder1.toString().trim();
					f2 = builder2.toString().trim();

					mDbHelper.updateFavUnits(mRowId, f1, f2);
					favunits = new String[fav1.size()];

					for(int i=0; i<fav1.size(); i++)
					{
						favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
					}
					favu.setText(favunits[0]);
				} else {

					// Duplicate pairs are not checked; adding the same pair twice stores it twice.
					fav1.add(Integer.toString(pos));
					fav2.add(Integer.toString(pos1));

					StringBuilder builder1 = new StringBuilder();
					StringBuilder builder2 = new StringBuilder();
					for(int i=0; i<fav1.size(); i++)
					{ 
						builder1.append(fav1.get(i)+" "); 
						builder2.append(fav2.get(i)+" "); 
					}

					f1 = builder1.toString().trim();
					f2 = builder2.toString().trim();

					mDbHelper.updateFavUnits(mRowId, f1, f2);
					favunits = new String[fav1.size()];

					for(int i=0; i<fav1.size(); i++)
					{
						favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
					}
					// The label shows the first pair while fav_pos is left as it was.
					favu.setText(favunits[0]);
				}

				Toast.makeText(this, "Added to favorite units", Toast.LENGTH_SHORT).show();
			}

			InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

		}
		break; 
		default:
			result = false;
			break;
		}
		return result;
	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate once the activity is finished.
		mDbHelper.close();
		super.onDestroy();
	}
}
