/*
 * An Android activity that converts a linear mass density value between twelve units and records
 * each conversion in a local database. On creation it loads one database row, chosen by the
 * launching intent's "id" extra, holding the last from/to unit choices, a use count, a favorite
 * flag and saved favorite unit pairs. Each path that converts (tapping the result placeholder,
 * picking in any of the four dialogs, or the refresh item) parses the input field into cnum and
 * calls convert. convert takes a factor table from getNums, builds the result text and writes
 * usage, unit positions and a history event back to the database. An action bar list switches
 * between a normal mode with from/to selectors and a favorites mode driven by the parallel
 * fav1/fav2 index lists, whose space-joined forms f1/f2 are persisted with "0" in both meaning no
 * pairs.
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
import com.actionbarsherlock.app.ActionBar.OnNavigationListener;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * All state lives in fields shared by the listeners: pos and pos1 pick the from and to units,
 * infavs and fav_pos pick favorites mode and its current pair, and cnum holds the last parsed
 * input that convert divides.
 */
public class linear_mass extends SherlockActivity {

	private TextView date_view;

	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;

	/**
	 * Opened in onCreate and closed in onDestroy; every database read and write in the activity
	 * goes through it.
	 */
	private listDB mDbHelper;
	private EditText first_edit;
	private EditText results;
	private TextView placeholder;
	private TableLayout tlayout;
	private TextView first_text;
	private TextView favu;
	private TextView value_text;
	private TextView precision_text;
	private TextView unit_text;
	private TextView to_unit;
	private TextView third_text;

	private TextView undo_button;
	
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Row id taken from the launching intent; it is the key for every database call below.
	 */
	private long mRowId;
	/**
	 * Mirrors the row's "fav" column, 0 meaning not a favorite; the menu_fav item flips it
	 * together with the database.
	 */
	private long isFavorite = 0;
	/**
	 * Loaded from "used_num" and pre-incremented by each convert call before it is written back.
	 */
	private long usenum;
	private String use_name;
	/**
	 * Space-separated forms of fav1 and fav2 as stored in the from_fav and to_fav columns; both
	 * equal to "0" marks an empty favorites list.
	 */
	private String f1;
	private String f2;
	private double cnum;

	private String PREF_FILE_NAME="PrefFile";
	
	/**
	 * The default keeps up to two fraction digits. The share item formats cnum with it even while
	 * prec is false.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");; 

	/**
	 * False prints each result as a raw double; true passes it through df.
	 */
	private boolean prec = false;
	
	/**
	 * Index order matches both the switch cases and the slots of the array built by getNums, and
	 * pos indexes it.
	 */
	String[] units = {"Kilogram/meter (kg/m)", "Kilogram/centimeter (kg/cm)", "Kilogram/millimeter (kg/mm)", "gram/meter (g/m)", "gram/centimeter (g/cm)", "gram/millimeter (g/mm)", 
			"pound force/foot (lb/ft)", "pound force/inch (lb/in)", "pound force/yard (lb/yd)", "ounces/foot (oz/ft)", "ounces/inch (oz/in)", "ounces/yard (oz/yd)"};

	/**
	 * Same units shifted up by one with "All available units" at 0, so pos1 and every fav2 entry
	 * are one more than the matching units index; convert subtracts that one.
	 */
	String[] to_units = {"All available units","Kilogram/meter (kg/m)", "Kilogram/centimeter (kg/cm)", "Kilogram/millimeter (kg/mm)", "gram/meter (g/m)", "gram/centimeter (g/cm)", "gram/millimeter (g/mm)", 
			"pound force/foot (lb/ft)", "pound force/inch (lb/in)", "pound force/yard (lb/yd)", "ounces/foot (oz/ft)", "ounces/inch (oz/in)", "ounces/yard (oz/yd)"};
	
	private int pos = 0;
	private int pos1 = 0;
	/**
	 * Source unit label written into the history event and the shared text.
	 */
	private CharSequence from_unit=units[0];
	
	/**
	 * Index into fav1, fav2 and favunits of the pair chosen in favorites mode.
	 */
	private int fav_pos=0;
	
	/**
	 * Parallel lists: entry i of fav1 is a units index and entry i of fav2 a to_units index for
	 * the same pair. Both are replaced in onCreate from the stored strings.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();

	/**
	 * True in favorites mode; getNums and convert then read the selected pair instead of pos and
	 * pos1.
	 */
	private boolean infavs=false;

	private EditText second_edit;
	
	/**
	 * One "from -> to" label per favorite pair, shown in the favorites dialog and rebuilt whenever
	 * the lists change.
	 */
	String[] favunits = {"No favorites"};

	private TextView second_text;

	private EditText third_edit;
	
	String curr;
	
	private Menu menu;
	
	/** Called when the activity is first created. */
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme preference is read before super.onCreate because setTheme only applies if it
		// runs before the activity builds its views.
		SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref =  prefs.getBoolean("theme_pref", false);
		
		if(theme_pref == true){
			// On Froyo and older the light theme with a dark action bar is used instead of the
			// full dark theme.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) { 
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}		}
		super.onCreate(savedInstanceState);		
		
		// The same preference picks the matching layout.
		if(theme_pref == true){
			setContentView(R.layout.layout_dark);
		} else {
			setContentView(R.layout.layout);
		}

		// The mode switch shows cfrom and cto (the unit selectors) in normal mode and favrow (the
		// favorite pair label) in favorites mode.
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu  = (TextView) findViewById(R.id.TextView07);


		ActionBar actionBar = getSupportActionBar();
		// The action bar shows a drop-down list instead of the title; its adapter and callback are
		// attached further down.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);

		actionBar.setDisplayShowTitleEnabled(false);

		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById (R.id.TextView02);
		unit_text.setText(units[0]);
		precision_text = (TextView) findViewById (R.id.TextView03);
		to_unit = (TextView) findViewById (R.id.TextView05);
		to_unit.setText(to_units[pos1]);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText)  findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		mDbHelper = new listDB(this);
		// Must be opened before fetchDeck is called.
		mDbHelper.open();

		// The launching intent must carry extras with a long "id"; getExtras returns null when an
		// intent has no extras at all.
		mRowId = getIntent().getExtras().getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// Hands the cursor to the activity so it is deactivated and closed with the activity's
		// lifecycle.
		startManagingCursor(nCursor);

		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));

		// The stored positions index units and to_units directly, so they must lie in 0..11 and
		// 0..12 or the setText calls below throw.
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));

		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		// Matches prec being false at start, even though df already holds a two-digit pattern.
		precision_text.setText("No formatting");

		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		// Split on single spaces: f1 "0 3" with f2 "4 7" gives the pairs units[0] -> to_units[4]
		// and units[3] -> to_units[7]; the "0" marker gives one-entry lists.
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
    
		
		
		// Entries come from opt_menu; position 0 is the normal converter and position 1 favorites
		// mode.
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
		
		OnNavigationListener callback = new OnNavigationListener() {
			String[] items = getResources().getStringArray(R.array.opt_menu);
			// Action to be taken after selecting a spinner item
			@Override
			public boolean onNavigationItemSelected(int position, long itemId) {
				
				// Both branches clear the input and results so an old value is never shown against
				// the other mode's units.
				switch (position) {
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
					cfrom.setVisibility(View.GONE);
					cto.setVisibility(View.GONE);
					favrow.setVisibility(View.VISIBLE);
					
					// The "0"/"0" marker cannot clash with a real pair, since adding a pair is
					// refused while pos1 is 0.
					if (f1.equals("0")&f2.equals("0")) {
						favu.setText("No favorites");
					} else {

						favunits = new String [fav1.size()];

						// For fav1 "3" and fav2 "1" the label is "gram/meter (g/m) ->
						// Kilogram/meter (kg/m)".
						for (int i=0;i<fav1.size();i++) {

							favunits [i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						fav_pos=0;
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

		favu.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {

				// The label text doubles as the empty check, so the dialog only opens when
				// favunits holds real labels.
				if (favu.getText().toString().equals("No favorites")) {
					Toast toast = Toast.makeText(linear_mass.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT);
					toast.show();    	
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {					
					favunitOptions();
				} 
			}
		});			

		unit_text.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				unitOptions();
			}
		});

		
		to_unit.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {	
				tounitOptions();
			}
		});

		precision_text.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {	
				precisionOptions();
			}
		});

		// Tapping the placeholder is the main way to run a conversion in either mode.
		placeholder.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				if (!first_edit.getText().toString().equals(""))
				{
					
					String s=first_edit.getText().toString();

					// A value such as "3/4/2" is read as a chain of divisions from the left: 3 / 4
					// / 2 = 0.375. split drops trailing empty strings, so "3/" reads as 3. Each
					// remaining part must parse as a double, else a message shows, as for the
					// empty first part of "/4"; "/" alone leaves no part and shows it too. A 0 part
					// makes cnum infinite.
					try {
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						if(parts.length==0){
							throw new NumberFormatException();
						}
						Double [] deci =new Double[parts.length];

						for (int i=0;i<parts.length;i++) {
							deci[i] = Double.parseDouble(parts[i]);

							if(i==0){
								cnum=deci[i];
							}else {
								cnum/=deci[i];
							}

						}
					} else {

						// parseDouble trims surrounding whitespace and accepts exponents, so "1e3"
						// reads as 1000, while "1,5" throws and shows the message.
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					// Runs only if every part parsed. A later part failing, as in "6/x", leaves
					// cnum already set to the earlier parts.
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(linear_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					// The keyboard is hidden whether or not the input parsed.
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					Toast toast = Toast.makeText(linear_mass.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
					toast.show();    	
				}
			}
		});
	}

	/**
	 * Returns one factor per unit, where num[i] is how many source units make one unit i, so cnum
	 * / num[i] is the value in unit i. For source lb/ft (case 6), num[7] is 12, so 24 lb/ft
	 * becomes 24 / 12 = 2 lb/in.
	 */
	private double[] getNums() {
		
		double [] num = new double[units.length]; 

		// in favorites mode the source unit comes from the selected favorite
		switch(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos){
		// Each case's own slot is 1. For kg/m, num[1] is 100, so 5 kg/m gives 5 / 100 = 0.05
		// kg/cm.
		case 0:
			num[0] = 1;
			num[1] = 100;
			num[2] = 1000;
			num[3] = 0.001;
			num[4] = 0.1;
			num[5] = 1;
			num[6] = 1.4881639401875;
			num[7] = 17.857967282249;
			num[8] = 0.49605464672915;
			num[9] = 0.093010246261716;
			num[10] = 1.1161229551406;
			num[11] = 0.031003415420572;
			break;
		case 1:
			num[0] = 0.01;
			num[1] = 1;
			num[2] = 10;
			num[3] = 0.00001;
			num[4] = 0.001;
			num[5] = 0.01;
			num[6] = 0.014881639401875;
			num[7] = 0.17857967282249;
			num[8] = 0.0049605464672915;
			num[9] = 0.00093010246261716;
			num[10] = 0.011161229551406;
			num[11] = 0.00031003415420572;
			break;
		case 2:
			num[0] = 0.001;
			num[1] = 0.1;
			num[2] = 1;
			num[3] = 0.000001;
			num[4] = 0.0001;
			num[5] = 0.001;
			num[6] = 0.0014881639401875;
			num[7] = 0.017857967282249;
			num[8] = 0.00049605464672915;
			num[9] = 0.000093010246261716;
			num[10] = 0.0011161229551406;
			num[11] = 0.000031003415420572;
			break;
		case 3:
			num[0] = 1000;
			num[1] = 100000;
			num[2] = 1000000;
			num[3] = 1;
			num[4] = 100;
			num[5] = 1000;
			num[6] = 1488.1639401875;
			num[7] = 17857.967282249;
			num[8] = 496.05464672915;
			num[9] = 93.010246261716;
			num[10] = 1116.1229551406;
			num[11] = 31.00341542057;
			break;
		case 4:
			num[0] = 10;
			num[1] = 1000;
			num[2] = 10000;
			num[3] = 0.01;
			num[4] = 1;
			num[5] = 10;
			num[6] = 14.881639401875;
			num[7] = 178.57967282249;
			num[8] = 4.9605464672915;
			num[9] = 0.93010246261716;
			num[10] = 11.161229551406;
			num[11] = 0.31003415420572;
			break;
		// Identical to case 0 because 1 g/mm = 1000 g/m = 1 kg/m.
		case 5:
			num[0] = 1;
			num[1] = 100;
			num[2] = 1000;
			num[3] = 0.001;
			num[4] = 0.1;
			num[5] = 1;
			num[6] = 1.4881639401875;
			num[7] = 17.857967282249;
			num[8] = 0.49605464672915;
			num[9] = 0.093010246261716;
			num[10] = 1.1161229551406;
			num[11] = 0.031003415420572;
			break;
		// Among the imperial slots 6..11 the factors are exact ratios from 12 inches per foot, 3
		// feet per yard and 16 ounces per pound; here 1 oz/ft is 1/16 = 0.0625 lb/ft.
		case 6:
			num[0] = 0.67196897666667;
			num[1] = 67.196897666667;
			num[2] = 671.96897666667;
			num[3] = 0.00067196897666667;
			num[4] = 0.067196897666667;
			num[5] = 0.67196897666667;
			num[6] = 1;
			num[7] = 12;
			num[8] = 0.33333333333333;
			num[9] = 0.0625;
			num[10] = 0.75;
			num[11] = 0.020833333333333;
			break;
		case 7:
			num[0] = 0.055997414722222;
			num[1] = 5.5997414722222;
			num[2] = 55.997414722222;
			num[3] = 0.000055997414722222;
			num[4] = 0.0055997414722222;
			num[5] = 0.055997414722222;
			num[6] = 0.083333333333333;
			num[7] = 1;
			num[8] = 0.027777777777778;
			num[9] = 0.0052083333333333;
			num[10] = 0.0625;
			num[11] = 0.0017361111111111;
			break;
		case 8:
			num[0] = 2.01590693;
			num[1] = 201.590693;
			num[2] = 2015.90693;
			num[3] = 0.00201590693;
			num[4] = 0.201590693;
			num[5] = 2.01590693;
			num[6] = 3;
			num[7] = 36;
			num[8] = 1;
			num[9] = 0.1875;
			num[10] = 2.25;
			num[11] = 0.0625;
			break;
		case 9:
			num[0] = 10.751503626667;
			num[1] = 1075.1503626667;
			num[2] = 10751.503626667;
			num[3] = 0.010751503626667;
			num[4] = 1.0751503626667;
			num[5] = 10.751503626667;
			num[6] = 16;
			num[7] = 192;
			num[8] = 5.3333333333333;
			num[9] = 1;
			num[10] = 12;
			num[11] = 0.33333333333333;
			break;
		case 10:
			num[0] = 0.89595863555556;
			num[1] = 89.595863555556;
			num[2] = 895.95863555556;
			num[3] = 0.00089595863555556;
			num[4] = 0.089595863555556;
			num[5] = 0.89595863555556;
			num[6] = 1.3333333333333;
			num[7] = 16;
			num[8] = 0.44444444444444;
			num[9] = 0.083333333333333;
			num[10] = 1;
			num[11] = 0.027777777777778;
			break;
		case 11:
			num[0] = 32.25451088;
			num[1] = 3225.451088;
			num[2] = 32254.51088;
			num[3] = 0.03225451088;
			num[4] = 3.225451088;
			num[5] = 32.25451088;
			num[6] = 48;
			num[7] = 576;
			num[8] = 16;
			num[9] = 3;
			num[10] = 36;
			num[11] = 1;
			break;

		}
		return num;
	}

	/**
	 * Needs cnum set by a caller's parse. Builds one result line per target unit, logs the run and
	 * swaps the placeholder for the results.
	 */
	private void convert() {

		// Favorites mode with no stored pairs has no target, so nothing is computed or logged.
		if (infavs && f1.equals("0") && f2.equals("0")) {
			Toast.makeText(linear_mass.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		StringBuilder builder = new StringBuilder();

		double [] num = getNums();

		// Reset to the normal source on every call, then overridden below in favorites mode.
		from_unit=units[pos];
		
		if (infavs) {
			from_unit=units[Integer.parseInt(fav1.get(fav_pos))];
			if(prec){
				// fav2 holds to_units indexes, so minus one maps to units and num: fav2 "7"
				// selects units[6], lb/ft.
				builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + df.format(cnum/num[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");
			} else {
				builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " +cnum/num[Integer.parseInt(fav2.get(fav_pos))-1] + "\n");
			}
		} else {
			if(prec){
				// pos1 0 is "All available units", giving twelve lines, one per unit.
				if (pos1==0) {
					for (int i=0;i<units.length;i++){
						builder.append(units[i] + ": " + df.format(cnum/num[i]) + "\n");
					}
				} else {
					// pos1 3 gives units[2], kg/mm, divided by num[2].
					builder.append(units[pos1-1] + ": " + df.format(cnum/num[pos1-1]) + "\n");
				}
			} else {
				if (pos1==0) {
					for (int i=0;i<units.length;i++){
						// Concatenating a raw double uses Double.toString, which switches to
						// exponent form outside 0.001 to 10^7, so 0.00001 prints as 1.0E-5.
						builder.append(units[i] + ": " + cnum/num[i] + "\n");
					}
				} else {
					builder.append(units[pos1-1] + ": " + cnum/num[pos1-1] + "\n");
				}
			}
		}
		// Seconds since the epoch.
		long cur_time = System.currentTimeMillis()/1000;
		// Usage count and time are written before the results appear; usenum goes up by one on
		// each call.
		mDbHelper.updateUsed(mRowId,"times",cur_time,++usenum);
		// pos and pos1 are saved even in favorites mode, so onCreate restores the last normal
		// selections.
		mDbHelper.updatePosition(mRowId,pos,pos1);
		// A fresh cursor just for the row's name, closed right away, unlike the managed cursor
		// from onCreate.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The event text starts with the input as typed rather than cnum, so "3/4" is logged as
		// "3/4 gram/meter (g/m) equals:" followed by the result lines.
		mDbHelper.createEvent(title,cur_time, first_edit.getText().toString() + " " + from_unit + " equals:\n" + builder.toString(), mRowId);

		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Dark-theme icons replace three of the inflated ones when the dark preference is set.
		com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.convert_menu, menu);
		SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref =  prefs.getBoolean("theme_pref", false);
		if(theme_pref == true){
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * A pick stores the pair index and, when the input field is not empty, reruns the shared parse
	 * and convert; an empty field just changes the selection, with no message.
	 */
	public void favunitOptions() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");		
		// -1 opens the list with no item checked.
		builder.setSingleChoiceItems(favunits , -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {				
				fav_pos=item;
				favu.setText(favunits[fav_pos]);
				// Closed before converting so any toast appears over the activity.
				dialog.cancel(); 	
				
				if (!first_edit.getText().toString().equals("")) {

					String s=first_edit.getText().toString();

					try {
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						if(parts.length==0){
							throw new NumberFormatException();
						}
						Double [] deci =new Double[parts.length];

						for (int i=0;i<parts.length;i++) {
							deci[i] = Double.parseDouble(parts[i]);

							if(i==0){
								cnum=deci[i];
							}else {
								cnum/=deci[i];
							}

						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(linear_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	 * The picked index goes straight into pos1; item 0 makes convert list every unit.
	 */
	public void tounitOptions() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");		
		builder.setSingleChoiceItems(to_units , -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {				
				pos1=item;
				to_unit.setText(to_units[pos1]);
				dialog.cancel();
				
				if (!first_edit.getText().toString().equals("")) {

					String s=first_edit.getText().toString();

					try {
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						if(parts.length==0){
							throw new NumberFormatException();
						}
						Double [] deci =new Double[parts.length];

						for (int i=0;i<parts.length;i++) {
							deci[i] = Double.parseDouble(parts[i]);

							if(i==0){
								cnum=deci[i];
							}else {
								cnum/=deci[i];
							}

						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(linear_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	 * Sets pos and the source label, then reconverts if there is input.
	 */
	public void unitOptions() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");		
		builder.setSingleChoiceItems(units , -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {				
				pos=item;	
				from_unit=units[pos];
				unit_text.setText(from_unit);
				dialog.cancel();
				
				if (!first_edit.getText().toString().equals("")) {

					String s=first_edit.getText().toString();

					try {
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						if(parts.length==0){
							throw new NumberFormatException();
						}
						Double [] deci =new Double[parts.length];

						for (int i=0;i<parts.length;i++) {
							deci[i] = Double.parseDouble(parts[i]);

							if(i==0){
								cnum=deci[i];
							}else {
								cnum/=deci[i];
							}

						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(linear_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
 * Item 0 turns formatting off; every other item switches formatting on and sets df to a pattern
 * whose count of '#' after the point is the maximum number of fraction digits.
 */
public void precisionOptions() {
		
		final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", 
				"5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points" , "9 decimal points", 
				"10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points" };
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");		
		builder.setSingleChoiceItems(items , -1, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) {				
				precision_text.setText(items[item]);

				// df is kept as it was, so the share item still formats with the last chosen
				// pattern.
				if(item==0) {
					prec=false;
				}
				if(item==1) {
					prec=true;
					// "#,##0.##" groups thousands, keeps at least one integer digit and drops
					// trailing zeros: 1234.5678 becomes "1,234.57" and 2.5 stays "2.5".
					df= new DecimalFormat("#,##0.##");
				}
				if(item==2) {
					prec=true;	
					df= new DecimalFormat("#,##0.###");
				}
				if(item==3) {
					prec=true;		
					df= new DecimalFormat("#,##0.####");
				}
				if(item==4) {
					prec=true;		
					df= new DecimalFormat("#,##0.#####");
				}
				if(item==5) {
					prec=true;		
					df= new DecimalFormat("#,##0.######");
				}

				if(item==6) {
					prec=true;		
					df= new DecimalFormat("#,##0.#######");
				}
				if(item==7) {
					prec=true;		
					df= new DecimalFormat("#,##0.########");
				}
				if(item==8) {
					prec=true;	
					df= new DecimalFormat("#,##0.#########");
				}

				if(item==9) {
					prec=true;
					df= new DecimalFormat("#,##0.##########");
				}

				// Items 10 to 12 are 15, 20 and 50 places rather than consecutive counts.
				if(item==10) {
					prec=true;
					df= new DecimalFormat("#,##0.###############");
				}

				if(item==11) {
					prec=true;		
					df= new DecimalFormat("#,##0.####################");
				}

				if(item==12) {
					prec=true;		
					df= new DecimalFormat("#,##0.##################################################");
				}
				dialog.cancel();
				
				// Reconverts at once so the new format shows without another tap.
				if (!first_edit.getText().toString().equals("")) {

					String s=first_edit.getText().toString();

					try {
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						if(parts.length==0){
							throw new NumberFormatException();
						}
						Double [] deci =new Double[parts.length];

						for (int i=0;i<parts.length;i++) {
							deci[i] = Double.parseDouble(parts[i]);

							if(i==0){
								cnum=deci[i];
							}else {
								cnum/=deci[i];
							}

						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(linear_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
		// Handles five item ids; any other id falls through to return false.
		switch (item.getItemId()) {

		case R.id.menu_fav:
			// Marks the whole converter row as a favorite, separate from favorite unit pairs; the
			// database is updated first, then the local copy.
			if (isFavorite == 0){
				mDbHelper.updateFav(mRowId,1);
				isFavorite=1;
				Toast toast = Toast.makeText(linear_mass.this, "Added to favorites",  Toast.LENGTH_SHORT);
				toast.show();
			} else {
				mDbHelper.updateFav(mRowId,0);
				isFavorite=0;
				Toast toast = Toast.makeText(linear_mass.this, "Removed from favorites", Toast.LENGTH_SHORT);
				toast.show();

			}
			return true;

		case R.id.menu_share: 

			Intent sendInt = new Intent(Intent.ACTION_SEND);
			sendInt.setType("text/plain");
			sendInt.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// Sends cnum through df whatever prec is, so with the default pattern an input of 3/4
			// appears as 0.75, followed by the results text as shown.
			sendInt.putExtra(Intent.EXTRA_TEXT, "" + df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
			startActivity(Intent.createChooser(sendInt, "Share..."));
			return true;

		// Clears only the input and results; unit choices, favorites and cnum stay as they are.
		case R.id.menu_clear: 

			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);

			return true;

		case R.id.menu_refresh: 
				
			// Favorites mode checks the label for the empty case before parsing, so no parse error
			// is shown when there are no pairs.
			if (infavs){
				if (favu.getText().toString().equals("No favorites")) {
					Toast toast = Toast.makeText(linear_mass.this, "No favorite units to convert", Toast.LENGTH_SHORT);
					toast.show();    	
				} else {
					if (!first_edit.getText().toString().equals("")) {

						String s=first_edit.getText().toString();

						try {
						boolean p = s.contains("/");
						if (p) {
							String[] parts = s.split("/");
							if(parts.length==0){
								throw new NumberFormatException();
							}
							Double [] deci =new Double[parts.length];

							for (int i=0;i<parts.length;i++) {
								deci[i] = Double.parseDouble(parts[i]);

								if(i==0){
									cnum=deci[i];
								}else {
									cnum/=deci[i];
								}
							}
						} else {
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
						convert();
						} catch (NumberFormatException e) {
							Toast.makeText(linear_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
					}else {
						Toast toast = Toast.makeText(linear_mass.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
						toast.show();    	
					}
				}
			} else {

				if (!first_edit.getText().toString().equals("")) {

					String s=first_edit.getText().toString();

					try {
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						if(parts.length==0){
							throw new NumberFormatException();
						}
						Double [] deci =new Double[parts.length];

						for (int i=0;i<parts.length;i++) {
							deci[i] = Double.parseDouble(parts[i]);

							if(i==0){
								cnum=deci[i];
							}else {
								cnum/=deci[i];
							}

						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(linear_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				}else {
					Toast toast = Toast.makeText(linear_mass.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
					toast.show();    	
				}
			}
			// Reached from every refresh branch, so the keyboard is always hidden.
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			
			return true;
			

		case R.id.fav_unit:

			// In favorites mode this item removes the selected pair; otherwise it adds the current
			// pos/pos1 pair.
			if (infavs){
				
				if (f1.equals("0")&f2.equals("0")) {
					Toast toast = Toast.makeText(linear_mass.this, "Nothing to remove", Toast.LENGTH_SHORT);
					toast.show();    						
				} else {
					
					// Removed by index from both lists so they stay parallel.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
					
					// Putting the "0" marker back keeps both lists non-empty and makes f1 and f2
					// become "0".
					if ((fav1.size()==0)&(fav2.size()==0)){
						fav1.add("0");
						fav2.add("0");
					}
		            // Joined with spaces and trimmed: ["2", "5"] becomes "2 5", the same form that
		            // onCreate splits.
		            StringBuilder builder1 = new StringBuilder();
		            StringBuilder builder2 = new StringBuilder();
		            for(int i = 0; i<fav1.size(); i++){
		                builder1.append(fav1.get(i)+" ");
		                builder2.append(fav2.get(i)+" ");
		            }
					f1 = builder1.toString().trim();
					f2 = builder2.toString().trim();
					
					// In the empty case this leaves one null entry, but the "No favorites" label
					// keeps the dialog from opening.
					favunits = new String [fav1.size()];
					
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					
					if (f1.equals("0")&f2.equals("0")) {
						favu.setText("No favorites");
					} else {

						
						for (int i=0;i<fav1.size();i++) {

							favunits [i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						fav_pos=0;
						favu.setText(favunits[fav_pos]);
					}
					Toast toast = Toast.makeText(linear_mass.this, "Removed from favorite units", Toast.LENGTH_SHORT);
					toast.show();    		
				}
			} else {
				
				// pos1 0 means all units and cannot be stored as one pair; this also keeps 0 out
				// of fav2, which keeps the "0"/"0" marker unambiguous.
				if (pos1==0) {
					Toast toast = Toast.makeText(linear_mass.this, "For individual unit use only", Toast.LENGTH_SHORT);
					toast.show();    	
				} else {
					if (f1.equals("0")&f2.equals("0")) {
						// The marker entries are overwritten instead of appended to, so no "0"
						// pair is left alongside the new one.
						fav1.set(0, Integer.toString(pos));
						fav2.set(0, Integer.toString(pos1));

			            StringBuilder builder1 = new StringBuilder();
			            StringBuilder builder2 = new StringBuilder();
			            for(int i = 0; i<fav1.size(); i++){
			                builder1.append(fav1.get(i)+" ");
			                builder2.append(fav2.get(i)+" ");
			            }
						f1 = builder1.toString().trim();
						f2 = builder2.toString().trim();

						mDbHelper.updateFavUnits(mRowId, f1, f2);
						
						
						favunits = new String [fav1.size()];

						for (int i=0;i<fav1.size();i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						favu.setText(favunits[0]);
						
					} else {
						// No duplicate check, so adding the same pair twice stores it twice.
						fav1.add(Integer.toString(pos));
						fav2.add(Integer.toString(pos1));

			            StringBuilder builder1 = new StringBuilder();
			            StringBuilder builder2 = new StringBuilder();
			            for(int i = 0; i<fav1.size(); i++){
			                builder1.append(fav1.get(i)+" ");
			                builder2.append(fav2.get(i)+" ");
			            }
						f1 = builder1.toString().trim();
						f2 = builder2.toString().trim();

						mDbHelper.updateFavUnits(mRowId, f1, f2);
						
						
						favunits = new String [fav1.size()];

						for (int i=0;i<fav1.size();i++) {
							favunits [i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						// After adding, the label shows the first pair, not the one just added.
						favu.setText(favunits[0]);
						
					}
					Toast toast = Toast.makeText(linear_mass.this, "Added to favorite units", Toast.LENGTH_SHORT);
					toast.show();
				}
				
			}
			
			InputMethodManager imm2 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			
			return true;
			
		}
		// Returning false lets unhandled items fall back to default handling.
		return false;
	}

	@Override
	protected void onDestroy() {
		// Closes the database helper before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
