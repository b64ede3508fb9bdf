/*
 * Converts a typed acceleration value from one of 21 linear acceleration units into one chosen
 * unit, into all of them, or along a saved favorite pair. On creation it reads the row whose id
 * arrives in the intent extras and restores the last from and to units, the favorite flag, the
 * usage count and the favorite pairs. The pairs are kept as two space-separated strings of
 * indexes, with "0" and "0" meaning none. The convert view, the four choice dialogs and the
 * refresh item each parse the input into cnum, allowing chains of divisions, and then call
 * convert. convert multiplies cnum by a row of factors from getNums, shows the lines, and writes
 * usage, units and a history event back through listDB, whose connection stays open until
 * onDestroy.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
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

public class accel_linear extends SherlockActivity {

	private EditText first_edit,
			results;

	private TextView  unit_text,
			to_unit,
			precision_text,
			first_text,
			second_text,
			third_text,
			value_text,
			placeholder,
			date_view,
			favu,
			undo_button;

	private String f1,
			f2;

	private Menu menu;

	private TableLayout tlayout;

	String curr;

	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	ArrayList<Long> myArr = new ArrayList<Long>();

	private EditText second_edit,
			third_edit;

	private long mRowId,
			isFavorite = 0,
			usenum;

	private String use_name;

	private listDB mDbHelper;

	/**
	 * Last parsed input value, shared by every conversion trigger and by the share item. It is
	 * assigned inside the fraction loop, so when a later part fails to parse it keeps the partial
	 * quotient while convert is skipped.
	 */
	private double cnum;
	
	/**
	 * Read in onCreate and onCreateOptionsMenu for the "theme_pref" flag, which picks the dark or
	 * light layout and icons.
	 */
	private String PREF_FILE_NAME = "PrefFile";

	/**
	 * Applied to results only while prec is true, but the share item applies it to the input in
	 * every case. The initial pattern groups thousands and keeps at most two decimals, dropping
	 * trailing zeros, so 1234.5 prints as "1,234.5".
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");

	/**
	 * When false, results use plain double-to-string concatenation, which switches to exponent
	 * form for small values, e.g. 0.0001 prints as "1.0E-4".
	 */
	private boolean prec = false;

	//Date, time, and other settings
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;

	/**
	 * Order is the contract: the index stored in from_unit and fav1, the case numbers in getNums
	 * and every column of its result all refer to this array. Entries can't be reordered or
	 * inserted without changing every row there.
	 */
	String[] units = {
			"centigal",
			"centimeter/square second",
			"decigal",
			"decimeter/square second",
			"dekameter/square second",
			"foot/square second",
			"g-unit (G)",
			"gal",
			"galileo",
			"gn",
			"grav",
			"hectometer/square second",
			"inch/square second",
			"kilometer/hour second",
			"kilometer/square second",
			"meter/square second",
			"mile/hour minute",
			"mile/hour second",
			"mile/square second",
			"milligal",
			"millimeter/square second"
	};

	/**
	 * Same list shifted by one behind an "All available units" entry at index 0, so a to_units
	 * index k names units[k - 1]. convert relies on that offset, and a pos1 of 0 means list every
	 * unit.
	 */
	String[] to_units = {
			"All available units",
			"centigal",
			"centimeter/square second",
			"decigal",
			"decimeter/square second",
			"dekameter/square second",
			"foot/square second",
			"g-unit (G)",
			"gal",
			"galileo",
			"gn",
			"grav",
			"hectometer/square second",
			"inch/square second",
			"kilometer/hour second",
			"kilometer/square second",
			"meter/square second",
			"mile/hour minute",
			"mile/hour second",
			"mile/square second",
			"milligal",
			"millimeter/square second"
	};
	/**
	 * Index into units of the source unit; restored from the row and written back on each convert.
	 */
	private int pos = 0;
	/**
	 * Index into to_units of the target, so 0 is the all-units choice and 1 to 21 map to units 0
	 * to 20.
	 */
	private int pos1 = 0;
	/**
	 * Label of the source unit used in the history text and the shared text. It is only refreshed
	 * by unitOptions and convert, not by the restore in onCreate.
	 */
	private CharSequence from_unit = units[pos];


	//Favorite units state
	private int fav_pos = 0;
	/**
	 * Parallel lists: entry i of fav1 is a units index and entry i of fav2 the matching to_units
	 * index, both as strings, and fav_pos selects one entry in both and in favunits. Every edit
	 * here changes both lists together, and the single pair "0","0" stands for no favorites.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True while the favorites navigation item is selected; convert and the refresh item branch on
	 * it.
	 */
	private boolean infavs = false;
	/**
	 * Labels shown in the favorite picker. They are rebuilt from fav1 and fav2 when favorites mode
	 * is entered and after every add or remove.
	 */
	String[] favunits = {
			"No favorites",
	};

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);



		// Theme must be known before anything is inflated, so it is read first.
		SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = prefs.getBoolean("theme_pref", false);

		//Set theme per user preference
		if (theme_pref){
			// setTheme affects only views inflated after it, so it runs before setContentView. On
			// API level 8 and below, the dark preference gets the light theme with a dark action
			// bar instead of the full dark theme.
			if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO){
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}else{
				setTheme(R.style.Theme_Sherlock);
			}
		}
		
		
		
		//Set layout
		if (theme_pref){
			// The dark layout is chosen by the same flag, independent of the theme call above.
			setContentView(R.layout.layout_dark);
		}else{
			setContentView(R.layout.layout);
		}

		//Initialize rows
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);


		//Set up navigation view for action bar
		final ActionBar ab = getSupportActionBar();
		// List navigation turns the action bar into a dropdown of the opt_menu entries, and the
		// callback below reacts to each selection.
		ab.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		ab.setDisplayShowTitleEnabled(false);
		SpinnerAdapter mSpinnerAdapter = ArrayAdapter.createFromResource(this,R.array.opt_menu,android.R.layout.simple_spinner_dropdown_item);



		//Initialize textview and button stuff
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		to_unit = (TextView) findViewById(R.id.TextView05);
		precision_text = (TextView) findViewById(R.id.TextView03);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);

		//Initialize database
		mDbHelper = new listDB(this);
		// The helper is opened once here and closed in onDestroy; convert and the favorite items
		// use it in between.
		mDbHelper.open();

		//Store row number
		Bundle extras = getIntent().getExtras();
		// getExtras returns null when the intent has no extras, so this screen must be started
		// with an "id" long; getLong returns 0 if only that key is absent.
		mRowId = extras.getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// Ties this cursor's lifecycle to the activity; the cursor read later in convert is closed
		// by hand instead.
		startManagingCursor(nCursor);

		//Find favorite setting
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));

		//Get usage count and name
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));

		//Get unit settings
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		// Both stored indexes go straight into the arrays, so the row must hold 0 to 20 for
		// from_unit and 0 to 21 for to_unit.
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		precision_text.setText("No formatting");

		// Raw stored strings; the sentinel checks compare these, not the lists.
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));

		// Splitting "0" gives the one-element list ["0"], which the add branch later overwrites in
		// place; "3 15" gives ["3", "15"].
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));

		//Set up dropdown menu callback
		final ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
			String[] items = getResources().getStringArray(R.array.opt_menu);

			//itemPosition = selected position
			@Override
			public boolean onNavigationItemSelected(int itemPosition, long itemId) {	        
				// Position 0 is the unit-picker mode and 1 the favorites mode. Both clear input
				// and result, so an answer computed in one mode is not left showing in the other.
				switch(itemPosition){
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
					// The sentinel pair means there is nothing to list, so favunits is left as it
					// was and only the label changes.
					if (f1.equals("0") && f2.equals("0")){
						favu.setText("No favorites");
					}else{
						// Labels are rebuilt on every entry into this mode and the selection goes
						// back to the first pair. For example, pair "15","6" reads "meter/square
						// second -> foot/square second".
						favunits = new String[fav1.size()];
						fav_pos = 0;
						for(int i1 = 0; i1<fav1.size(); i1++){
							favunits[i1] = units[Integer.parseInt(fav1.get(i1))] + " -> " + to_units[Integer.parseInt(fav2.get(i1))];
						}
						// The first favorite is shown by default, matching fav_pos reset to 0
						// above.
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

		//set up dropdown menu
		ab.setListNavigationCallbacks(mSpinnerAdapter, callback);

		//Set onclick listener for favorite unit layout
		favu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The label text, not f1 and f2, decides whether the picker opens, so
				// favunitOptions is reached only after real labels were built.
				if (favu.getText().toString().equals("No favorites")){
					Toast.makeText(accel_linear.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager)getSystemService(
							Context.INPUT_METHOD_SERVICE);
					// The keyboard is closed even though nothing converts, so the toast is not
					// hidden behind it.
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

				}else{
					favunitOptions();
				}
			}
		});

		//Set onclick listener for from unit layout
		unit_text.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				unitOptions();
			}	
		});

		//Set onclick listener for to unit layout
		to_unit.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				tounitOptions();
			}	
		});

		//Set onclick listener for precision layout
		precision_text.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				precisionOptions();
			}	
		});

		//Set onclick listener for convert button
		placeholder.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				//Check if any fields are missing, then convert
				if (!first_edit.getText().toString().equals("")){
					//BEGIN FRACTION PARSING
					//Check for fractions and convert
					String s = first_edit.getText().toString();
					// Fractions are divided left to right: "3/4/2" gives 0.75 / 2 = 0.375. A zero
					// denominator gives Infinity, and a part that isn't a number, including an
					// empty one as in "1//2", shows a message instead.
					try {
					// The same parse runs in each dialog and in the refresh item: any "/" switches
					// to division of the parts, otherwise the whole text must parse as one double.
					boolean p = s.contains("/");
					if (p){
						String fraction = first_edit.getText().toString();
						// split drops trailing empty strings, so "6/" yields ["6"] and converts 6.
						// A lone "/" yields an empty array and is turned into the same
						// NumberFormatException as bad text.
						String[] farray = fraction.split("/");
						if (farray.length == 0) {
							throw new NumberFormatException();
						}
						// Each part is parsed as it is reached, so a bad later part aborts after
						// cnum already holds the earlier quotient.
						Double[] darray = new Double[farray.length];
						for (int i=0;i<farray.length;i++){
							darray[i] = Double.parseDouble(farray[i]);
							if(i==0){
								cnum = darray[i];
							}else{
								cnum = cnum/darray[i];
							}
						}

					}else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}

					//END FRACTION PARSING
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(accel_linear.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					// The keyboard is hidden whether the parse succeeded or not.
					InputMethodManager imm = (InputMethodManager)getSystemService(
							Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else{
					// Only a completely empty field reaches here; whitespace-only text fails in
					// the parser instead.
					Toast.makeText(accel_linear.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	//Method to return conversion values
	private double[] getNums(int i){

		// Row i holds how many of each target unit equal one unit of source i, indexed like units.
		// For example, row 15 (meter/square second) has 3.280839895 at index 5, so 2 m/s² gives
		// 6.56167979 ft/s². An i outside 0 to 20 matches no case and returns all zeros.
		double[] num = new double[units.length];

		// Each case fills all 21 slots. Rows 1, 7 and 8 hold the same values, as do rows 6, 9 and
		// 10, since those units are equal in size.
		switch(i){
		case 0: //centigal
			num[0] = 1;
			num[1] = 0.01;
			num[2] = 0.1;
			num[3] = 0.001;
			num[4] = 0.00001;
			num[5] = 0.0003280839895;
			num[6] = 0.00001019716213;
			num[7] = 0.01;
			num[8] = 0.01;
			num[9] = 0.00001019716213;
			num[10] = 0.00001019716213;
			num[11] = 0.000001;
			num[12] = 0.003937007874;
			num[13] = 0.00036;
			num[14] = 0.0000001;
			num[15] = 0.0001;
			num[16] = 0.013421617752;
			num[17] = 0.00022369362921;
			num[18] = 0.000000062137119224;
			num[19] = 10;
			num[20] = 0.1;
			break;
		case 1: //centimeter/square second
			num[0] = 100;
			num[1] = 1;
			num[2] = 10;
			num[3] = 0.1;
			num[4] = 0.001;
			num[5] = 0.03280839895;
			num[6] = 0.001019716213;
			num[7] = 1;
			num[8] = 1;
			num[9] = 0.001019716213;
			num[10] = 0.001019716213;
			num[11] = 0.0001;
			num[12] = 0.3937007874;
			num[13] = 0.036;
			num[14] = 0.00001;
			num[15] = 0.01;
			num[16] = 1.3421617752;
			num[17] = 0.022369362921;
			num[18] = 0.0000062137119224;
			num[19] = 1000;
			num[20] = 10;
			break;
		case 2: //decigal
			num[0] = 10;
			num[1] = 0.1;
			num[2] = 1;
			num[3] = 0.01;
			num[4] = 0.0001;
			num[5] = 0.003280839895;
			num[6] = 0.0001019716213;
			num[7] = 0.1;
			num[8] = 0.1;
			num[9] = 0.0001019716213;
			num[10] = 0.0001019716213;
			num[11] = 0.00001;
			num[12] = 0.03937007874;
			num[13] = 0.0036;
			num[14] = 0.000001;
			num[15] = 0.001;
			num[16] = 0.13421617752;
			num[17] = 0.0022369362921;
			num[18] = 0.00000062137119224;
			num[19] = 100;
			num[20] = 1;
			break;
		case 3: //decimeter/square second
			num[0] = 1000;
			num[1] = 10;
			num[2] = 100;
			num[3] = 1;
			num[4] = 0.01;
			num[5] = 0.3280839895;
			num[6] = 0.01019716213;
			num[7] = 10;
			num[8] = 10;
			num[9] = 0.01019716213;
			num[10] = 0.01019716213;
			num[11] = 0.001;
			num[12] = 3.937007874;
			num[13] = 0.36;
			num[14] = 0.0001;
			num[15] = 0.1;
			num[16] = 13.421617752;
			num[17] = 0.22369362921;
			num[18] = 0.000062137119224;
			num[19] = 10000;
			num[20] = 100;
			break;
		case 4: //dekameter/square second
			num[0] = 100000;
			num[1] = 1000;
			num[2] = 10000;
			num[3] = 100;
			num[4] = 1;
			num[5] = 32.80839895;
			num[6] = 1.019716213;
			num[7] = 1000;
			num[8] = 1000;
			num[9] = 1.019716213;
			num[10] = 1.019716213;
			num[11] = 0.1;
			num[12] = 393.7007874;
			num[13] = 36;
			num[14] = 0.01;
			num[15] = 10;
			num[16] = 1342.1617752;
			num[17] = 22.369362921;
			num[18] = 0.0062137119224;
			num[19] = 1000000;
			num[20] = 10000;
			break;
		case 5: //foot/square second
			// Exact definitions anchor this row: 12 inches per foot and 0.3048 meters per foot.
			num[0] = 3048;
			num[1] = 30.48;
			num[2] = 304.8;
			num[3] = 3.048;
			num[4] = 0.03048;
			num[5] = 1;
			num[6] =  0.031080950172;
			num[7] = 30.48;
			num[8] = 30.48;
			num[9] = 0.031080950172;
			num[10] = 0.031080950172;
			num[11] = 0.003048;
			num[12] = 12;
			num[13] = 1.09728;
			num[14] = 0.0003048;
			num[15] = 0.3048;
			num[16] = 40.909090909;
			num[17] = 0.68181818182;
			num[18] = 0.00018939393939;
			num[19] = 30480;
			num[20] = 304.8;
			break;
		case 6: //g-unit (G)
			num[0] = 98066.5;
			num[1] = 980.665;
			num[2] = 9806.65;
			num[3] = 98.0665;
			num[4] = 0.980665;
			num[5] = 32.174048556;
			num[6] = 1;
			num[7] = 980.665;
			num[8] = 980.665;
			num[9] = 1;
			num[10] = 1;
			num[11] = 0.0980665;
			num[12] = 386.08858268;
			num[13] = 35.30394;
			num[14] = 0.00980665;
			num[15] = 9.80665;
			num[16] = 1316.2110773;
			num[17] = 21.936851288;
			num[18] = 0.0060935698024;
			num[19] = 980665;
			num[20] = 9806.65;
			break;
		case 7: //gal

			num[0] = 100;
			num[1] = 1;
			num[2] = 10;
			num[3] = 0.1;
			num[4] = 0.001;
			num[5] = 0.03280839895;
			num[6] = 0.001019716213;
			num[7] = 1;
			num[8] = 1;
			num[9] = 0.001019716213;
			num[10] = 0.001019716213;
			num[11] = 0.0001;
			num[12] = 0.3937007874;
			num[13] = 0.036;
			num[14] = 0.00001;
			num[15] = 0.01;
			num[16] = 1.3421617752;
			num[17] = 0.022369362921;
			num[18] = 0.0000062137119224;
			num[19] = 1000;
			num[20] = 10;
			break;
		case 8: //galileo
			num[0] = 100;
			num[1] = 1;
			num[2] = 10;
			num[3] = 0.1;
			num[4] = 0.001;
			num[5] = 0.03280839895;
			num[6] = 0.001019716213;
			num[7] = 1;
			num[8] = 1;
			num[9] = 0.001019716213;
			num[10] = 0.001019716213;
			num[11] = 0.0001;
			num[12] = 0.3937007874;
			num[13] = 0.036;
			num[14] = 0.00001;
			num[15] = 0.01;
			num[16] = 1.3421617752;
			num[17] = 0.022369362921;
			num[18] = 0.0000062137119224;
			num[19] = 1000;
			num[20] = 10;
			break;
		case 9: //gn
			num[0] = 98066.5;
			num[1] = 980.665;
			num[2] = 9806.65;
			num[3] = 98.0665;
			num[4] = 0.980665;
			num[5] = 32.174048556;
			num[6] = 1;
			num[7] = 980.665;
			num[8] = 980.665;
			num[9] = 1;
			num[10] = 1;
			num[11] = 0.0980665;
			num[12] = 386.08858268;
			num[13] = 35.30394;
			num[14] = 0.00980665;
			num[15] = 9.80665;
			num[16] = 1316.2110773;
			num[17] = 21.936851288;
			num[18] = 0.0060935698024;
			num[19] = 980665;
			num[20] = 9806.65;
			break;
		case 10: //grav
			num[0] = 98066.5;
			num[1] = 980.665;
			num[2] = 9806.65;
			num[3] = 98.0665;
			num[4] = 0.980665;
			num[5] = 32.174048556;
			num[6] = 1;
			num[7] = 980.665;
			num[8] = 980.665;
			num[9] = 1;
			num[10] = 1;
			num[11] = 0.0980665;
			num[12] = 386.08858268;
			num[13] = 35.30394;
			num[14] = 0.00980665;
			num[15] = 9.80665;
			num[16] = 1316.2110773;
			num[17] = 21.936851288;
			num[18] = 0.0060935698024;
			num[19] = 980665;
			num[20] = 9806.65;
			break;
		case 11: //hectometer/square second
			num[0] = 1000000;
			num[1] = 10000;
			num[2] = 100000;
			num[3] = 1000;
			num[4] = 10;
			num[5] = 328.0839895;
			num[6] = 10.19716213;
			num[7] = 10000;
			num[8] = 10000;
			num[9] = 10.19716213;
			num[10] = 10.19716213;
			num[11] = 1;
			num[12] = 3937.007874;
			num[13] = 360;
			num[14] = 0.1;
			num[15] = 100;
			num[16] = 13421.617752;
			num[17] = 223.69362921;
			num[18] = 0.062137119224;
			num[19] = 10000000;
			num[20] = 100000;
			break;
		case 12: //inch/square second
			num[0] = 254;
			num[1] = 2.54;
			num[2] = 25.4;
			num[3] = 0.254;
			num[4] = 0.00254;
			num[5] = 0.083333333333;
			num[6] = 0.002590079181;
			num[7] = 2.54;
			num[8] = 2.54;
			num[9] = 0.002590079181;
			num[10] = 0.002590079181;
			num[11] = 0.000254;
			num[12] = 1;
			num[13] = 0.091439999999;
			num[14] = 0.0000254;
			num[15] = 0.0254;
			num[16] = 3.4090909091;
			num[17] = 0.056818181818;
			num[18] = 0.000015782828283;
			num[19] = 2540;
			num[20] = 25.4;
			break;
		// One kilometer per hour per second is 1/3.6 m/s², hence 0.27777777778 at the meter/square
		// second index.
		case 13: //kilometer/hour second
			num[0] = 2777.7777778;
			num[1] = 27.777777778;
			num[2] = 277.77777778;
			num[3] = 2.7777777778;
			num[4] = 0.027777777778;
			num[5] = 0.91134441529;
			num[6] = 0.028325450361;
			num[7] = 27.777777778;
			num[8] = 27.777777778;
			num[9] = 0.028325450361;
			num[10] = 0.028325450361;
			num[11] = 0.0027777777778;
			num[12] = 10.936132983;
			num[13] = 1;
			num[14] = 0.00027777777778;
			num[15] = 0.27777777778;
			num[16] = 37.282271534;
			num[17] = 0.62137119224;
			num[18] = 0.00017260310896;
			num[19] = 27777.777778;
			num[20] = 277.77777778;
			break;
		case 14: //kilometer/square second
			num[0] = 10000000;
			num[1] = 100000;
			num[2] = 1000000;
			num[3] = 10000;
			num[4] = 100;
			num[5] = 3280.839895;
			num[6] = 101.9716213;
			num[7] = 100000;
			num[8] = 100000;
			num[9] = 101.9716213;
			num[10] = 101.9716213;
			num[11] = 10;
			num[12] = 39370.07874;
			num[13] = 3600;
			num[14] = 1;
			num[15] = 1000;
			num[16] = 134216.17752;
			num[17] = 2236.9362921;
			num[18] = 0.62137119224;
			num[19] = 100000000;
			num[20] = 1000000;
			break;
		case 15: //meter/square second
			num[0] = 10000;
			num[1] = 100;
			num[2] = 1000;
			num[3] = 10;
			num[4] = 0.1;
			num[5] = 3.280839895;
			num[6] = 0.1019716213;
			num[7] = 100;
			num[8] = 100;
			num[9] = 0.1019716213;
			num[10] = 0.1019716213;
			num[11] = 0.01;
			num[12] = 39.37007874;
			num[13] = 3.6;
			num[14] = 0.001;
			num[15] = 1;
			num[16] = 134.21617752;
			num[17] = 2.2369362921;
			num[18] = 0.00062137119224;
			num[19] = 100000;
			num[20] = 1000;
			break;
		// One sixtieth of the mile/hour second row, so that column reads 0.016666666667.
		case 16: //mile/hour minute
			num[0] = 74.506666667;
			num[1] = 0.74506666667;
			num[2] = 7.4506666667;
			num[3] = 0.074506666667;
			num[4] = 0.00074506666667;
			num[5] = 0.024444444445;
			num[6] = 0.00075975655975;
			num[7] = 0.74506666667;
			num[8] = 0.74506666667;
			num[9] = 0.00075975655975;
			num[10] = 0.00075975655975;
			num[11] = 0.000074506666667;
			num[12] = 0.29333333333;
			num[13] = 0.0268224;
			num[14] = 0.0000074506666667;
			num[15] = 0.0074506666667;
			num[16] = 1;
			num[17] = 0.016666666667;
			num[18] = 0.0000046296296297;
			num[19] = 745.06666667;
			num[20] = 7.4506666667;
			break;
		// One mile per hour per second equals 60 miles per hour per minute, hence 60 at index 16.
		case 17: //mile/hour second
			num[0] = 4470.4;
			num[1] = 44.704;
			num[2] = 447.04;
			num[3] = 4.4704;
			num[4] = 0.044704;
			num[5] = 1.4666666667;
			num[6] = 0.045585393585;
			num[7] = 44.704;
			num[8] = 44.704;
			num[9] = 0.045585393585;
			num[10] = 0.045585393585;
			num[11] = 0.0044704;
			num[12] = 17.6;
			num[13] = 1.609344;
			num[14] = 0.00044704;
			num[15] = 0.44704;
			num[16] = 60;
			num[17] = 1;
			num[18] = 0.00027777777778;
			num[19] = 44704;
			num[20] = 447.04;
			break;
		// Column 5 is 5280 feet and column 12 is 63360 inches per mile, both exact.
		case 18: //mile/square second
			num[0] = 16093440;
			num[1] = 160934.4;
			num[2] = 1609344;
			num[3] = 16093.44;
			num[4] = 160.9344;
			num[5] = 5280;
			num[6] = 164.10741691;
			num[7] = 160934.4;
			num[8] = 160934.4;
			num[9] = 164.10741691;
			num[10] = 164.10741691;
			num[11] = 16.09344;
			num[12] = 63360;
			num[13] = 5793.6384;
			num[14] = 1.609344;
			num[15] = 1609.344;
			num[16] = 216000;
			num[17] = 3600;
			num[18] = 1;
			num[19] = 160934400;
			num[20] = 1609344;
			break;
		// A thousandth of a gal, so the gal column is 0.001 and the centigal column 0.1.
		case 19: //milligal
			num[0] = 0.1;
			num[1] = 0.001;
			num[2] = 0.01;
			num[3] = 0.0001;
			num[4] = 0.000001;
			num[5] = 0.00003280839895;
			num[6] = 0.000001019716213;
			num[7] = 0.001;
			num[8] = 0.001;
			num[9] = 0.000001019716213;
			num[10] = 0.000001019716213;
			num[11] = 0.0000001;
			num[12] = 0.0003937007874;
			num[13] = 0.000036;
			num[14] = 0.00000001;
			num[15] = 0.00001;
			num[16] = 0.0013421617752;
			num[17] = 0.000022369362921;
			num[18] = 0.0000000062137119224;
			num[19] = 1;
			num[20] = 0.01;
			break;
		case 20: //millimeter/square second
			num[0] = 10;
			num[1] = 0.1;
			num[2] = 1;
			num[3] = 0.01;
			num[4] = 0.0001;
			num[5] = 0.003280839895;
			num[6] = 0.0001019716213;
			num[7] = 0.1;
			num[8] = 0.1;
			num[9] = 0.0001019716213;
			num[10] = 0.0001019716213;
			num[11] = 0.00001;
			num[12] = 0.03937007874;
			num[13] = 0.0036;
			num[14] = 0.000001;
			num[15] = 0.001;
			num[16] = 0.13421617752;
			num[17] = 0.0022369362921;
			num[18] = 0.00000062137119224;
			num[19] = 100;
			num[20] = 1;
			break;
		}

		return num;
	}

	/**
	 * Builds the result text from cnum and the current mode, then records the use. Callers must
	 * have parsed cnum first, since stale or partial values are used as they are.
	 */
	private void convert(){
		StringBuilder sb = new StringBuilder();
		// Starts from the picker's source row; favorites mode replaces it with the pair's own
		// source row.
		double[] num = getNums(pos);
		from_unit = units[pos];

		if (infavs == true){
			if (f1.equals("0") && f2.equals("0")){
				Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				return;
			}
			// The source label follows the favorite, so history text names the unit actually
			// converted from.
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			//Favorites convert from their own source unit
			num = getNums(Integer.parseInt(fav1.get(fav_pos)));
			if (prec == true){
				// fav2 holds to_units indexes, hence the -1 for units and num. Pair "15","6" with
				// cnum 2 gives 2 × 3.280839895 = 6.56167979 foot/square second.
				sb.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + df.format(cnum*num[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");
			}else{
				sb.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + cnum*num[Integer.parseInt(fav2.get(fav_pos))-1] + "\n");
			}
		}else{
			if(prec == true){
				// The all-units choice writes 21 lines in units order, including the source unit
				// itself at factor 1.
				if(pos1 == 0){
					for(int i = 0; i < units.length; i++){ 
						sb.append(units[i] + ": " + df.format(cnum*num[i]) + "\n");
					}
				}else{
					sb.append(units[pos1-1] + ": " + df.format(cnum*num[pos1-1]) + "\n");
				}

			}else{
				// Same branches as above without formatting, so each line uses Java's default
				// double text.
				if(pos1 == 0){
					for(int i = 0; i < units.length; i++){ 
						sb.append(units[i] + ": " + cnum*num[i] + "\n");
					}
				}else{
					sb.append(units[pos1-1] + ": " + cnum*num[pos1-1] + "\n");
				}
			}
		}


		// Seconds since the epoch, shared by the usage update and the history event.
		long timestamp = System.currentTimeMillis()/1000;
		// Pre-increment keeps the field and the stored count in step. Every convert, including
		// those fired by dialogs and refresh, counts as a use.
		mDbHelper.updateUsed(mRowId, "times", timestamp, (++usenum));
		// Saves the picker indexes so reopening restores them. In favorites mode these are still
		// the picker values, not the favorite pair.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// A fresh cursor is read for the row's name and closed right away, unlike the managed one
		// from onCreate.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		String name = nCursor.getString(nCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
		nCursor.close();
		// The history text uses the input as typed, so "3/4" is stored as "3/4" rather than 0.75.
		mDbHelper.createEvent(name, timestamp, first_edit.getText().toString() + " " + from_unit + " equals:\n" + sb.toString(), mRowId);
		// Swaps the convert view for the results box, which the clear item and mode switch swap
		// back.
		placeholder.setVisibility(View.GONE);
		results.setText(sb.toString());
		results.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);

		SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = prefs.getBoolean("theme_pref", false);

		// Dark theme gets light icons for the three themed items; the other items keep their
		// default icons.
		if (theme_pref){
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Shows a single-choice list of units with nothing preselected (-1). A pick sets pos and the
	 * label, closes the dialog, and reconverts at once if input is present.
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
				
				// With an empty field the choice is only stored; the next convert uses it.
				if (!first_edit.getText().toString().equals("")){
					//Check for fractions and convert
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p){
						String fraction = first_edit.getText().toString();
						String[] farray = fraction.split("/");
						if (farray.length == 0) {
							throw new NumberFormatException();
						}
						Double[] darray = new Double[farray.length];
						for (int i=0;i<farray.length;i++){
							darray[i] = Double.parseDouble(farray[i]);
							if(i==0){
								cnum = darray[i];
							}else{
								cnum = cnum/darray[i];
							}
						}

					}else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}

					//END FRACTION PARSING
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(accel_linear.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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

	public void tounitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// Picking index 0 makes convert list every unit, and also blocks adding the current pair
		// to favorites.
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// The value is kept in memory only; it is written to the row on the next convert.
				pos1 = item;
				to_unit.setText(to_units[pos1]);          
				dialog.cancel();
				
				if (!first_edit.getText().toString().equals("")){
					//Check for fractions and convert
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p){
						String fraction = first_edit.getText().toString();
						String[] farray = fraction.split("/");
						if (farray.length == 0) {
							throw new NumberFormatException();
						}
						Double[] darray = new Double[farray.length];
						for (int i=0;i<farray.length;i++){
							darray[i] = Double.parseDouble(farray[i]);
							if(i==0){
								cnum = darray[i];
							}else{
								cnum = cnum/darray[i];
							}
						}

					}else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}

					//END FRACTION PARSING
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(accel_linear.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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

	public void favunitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// Only reached when favu does not read "No favorites", so favunits holds labels built from
		// the current pairs.
		builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// The chosen index becomes fav_pos, which convert and the remove item use to pick
				// the pair.
				fav_pos = item;
				favu.setText(favunits[fav_pos]);
				dialog.cancel();
				
				if (!first_edit.getText().toString().equals("")){
					//Check for fractions and convert
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p){
						String fraction = first_edit.getText().toString();
						String[] farray = fraction.split("/");
						if (farray.length == 0) {
							throw new NumberFormatException();
						}
						Double[] darray = new Double[farray.length];
						for (int i=0;i<farray.length;i++){
							darray[i] = Double.parseDouble(farray[i]);
							if(i==0){
								cnum = darray[i];
							}else{
								cnum = cnum/darray[i];
							}
						}

					}else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}

					//END FRACTION PARSING
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(accel_linear.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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

	public void precisionOptions(){
		// Index in this list decides the pattern below; the choice is not stored in the row, so
		// each launch starts with "No formatting".
		final CharSequence[] items = {"No formatting","2 decimal points","3 decimal points","4 decimal points","5 decimal points","6 decimal points","7 decimal points","8 decimal points","9 decimal points","10 decimal points","15 decimal points","20 decimal points", "50 decimal points"};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) { 
				precision_text.setText(items[item]);
				// Item 0 only clears prec and leaves df as it was, which still affects shared
				// text. Items 1 to 9 allow 2 to 10 optional decimals and items 10 to 12 allow 15,
				// 20 and 50; item 2 turns 0.123456 into "0.123".
				if (item == 0){
					prec = false;
				}
				if (item == 1){
					prec = true;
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
				// The dialog is closed before reconverting, so the new format applies to the
				// result shown at once.
				dialog.cancel();
				
				if (!first_edit.getText().toString().equals("")){
					//Check for fractions and convert
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p){
						String fraction = first_edit.getText().toString();
						String[] farray = fraction.split("/");
						if (farray.length == 0) {
							throw new NumberFormatException();
						}
						Double[] darray = new Double[farray.length];
						for (int i=0;i<farray.length;i++){
							darray[i] = Double.parseDouble(farray[i]);
							if(i==0){
								cnum = darray[i];
							}else{
								cnum = cnum/darray[i];
							}
						}

					}else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}

					//END FRACTION PARSING
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(accel_linear.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
		switch (item.getItemId()) {
		case R.id.menu_fav:
			// Toggles the row's favorite flag between 0 and 1 in both the database and the field,
			// so repeated taps alternate.
			if (isFavorite == 0){
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			}else{
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.menu_share:
			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// The input is formatted with df regardless of prec, followed by from_unit and the
			// result text. Before any conversion cnum is 0 and the results are empty.
			shareIntent.putExtra(Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
			startActivity(Intent.createChooser(shareIntent, "Share..."));
			return true;
		// Clears only the visible input and result; cnum, units and favorites stay as they were.
		case R.id.menu_clear:
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return true;
		// Refresh reruns the same parse and convert as the convert view, and hides the keyboard on
		// every path, including blank input.
		case R.id.menu_refresh:
			if(infavs == true){
				// Favorites mode checks the label before the input, so an empty favorites list
				// reports that first.
				if(favu.getText().toString().equals("No favorites")){
					Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				}else{
					// Blank input in favorites mode gets the same message as in unit mode.
					if (!first_edit.getText().toString().equals("")){
						//Check for fractions and convert
						String s = first_edit.getText().toString();
						try {
						boolean p = s.contains("/");
						if (p){
							String fraction = first_edit.getText().toString();
							String[] farray = fraction.split("/");
							if (farray.length == 0) {
								throw new NumberFormatException();
							}
							Double[] darray = new Double[farray.length];
							for (int i=0;i<farray.length;i++){
								darray[i] = Double.parseDouble(farray[i]);
								if(i==0){
									cnum = darray[i];
								}else{
									cnum = cnum/darray[i];
								}
							}

						}else{
							cnum = Double.parseDouble(first_edit.getText().toString());
						}

						//END FRACTION PARSING
						convert();
						} catch (NumberFormatException e) {
							Toast.makeText(accel_linear.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
					} else{
						Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
				}
			}
			else{
				if (!first_edit.getText().toString().equals("")){
					//Check for fractions and convert
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p){
						String fraction = first_edit.getText().toString();
						String[] farray = fraction.split("/");
						if (farray.length == 0) {
							throw new NumberFormatException();
						}
						Double[] darray = new Double[farray.length];
						for (int i=0;i<farray.length;i++){
							darray[i] = Double.parseDouble(farray[i]);
							if(i==0){
								cnum = darray[i];
							}else{
								cnum = cnum/darray[i];
							}
						}

					}else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}

					//END FRACTION PARSING
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(accel_linear.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				} else{
					Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}

			InputMethodManager imm = (InputMethodManager)getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		// One menu item serves two roles: in favorites mode it removes the selected pair,
		// otherwise it adds the current from and to pair.
		case R.id.fav_unit:
			if(infavs == true){
				if (f1.equals("0") && f2.equals("0")){
					Toast.makeText(this, "Nothing to remove", Toast.LENGTH_SHORT).show();
				}else{
					// Removes the same position from both lists so they stay parallel.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);

					// An emptied list is refilled with the sentinel, so the stored strings fall
					// back to the "0","0" pair the rest of the code checks for.
					if (fav1.size() == 0 && fav2.size() == 0){
						fav1.add("0");
						fav2.add("0");
					}

					StringBuilder sb1 = new StringBuilder();
					StringBuilder sb2 = new StringBuilder();

					for (int i=0;i<fav1.size();i++){
						sb1.append(fav1.get(i) + " ");
						sb2.append(fav2.get(i) + " ");
					}

					f1 = sb1.toString().trim();
					f2 = sb2.toString().trim();
					// Sized before the check below; in the sentinel case it is left unfilled, and
					// the "No favorites" label keeps favunitOptions from opening.
					favunits = new String[fav1.size()];
					mDbHelper.updateFavUnits(mRowId, f1, f2);

					if (f1.equals("0") && f2.equals("0")){
						favu.setText("No favorites");
					}else{
						for(int i1 = 0; i1<fav1.size(); i1++){
							favunits[i1] = units[Integer.parseInt(fav1.get(i1))] + " -> " + to_units[Integer.parseInt(fav2.get(i1))];
						}
						// The selection resets to the first pair, since the old index may now be
						// past the end.
						fav_pos=0;
						favu.setText(favunits[fav_pos]);
					}
					Toast.makeText(this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
				}
			}else {
				// The all-units choice can't be a pair, which also keeps "0" in f2 meaning only
				// the sentinel.
				if (pos1 == 0){
					Toast.makeText(this, "For individual unit use only", Toast.LENGTH_SHORT).show();
				}else{

					// The sentinel list holds one "0" entry, so it is overwritten in place rather
					// than appended to.
					if (f1.equals("0") && f2.equals("0")){
						fav1.set(0, Integer.toString(pos));
						fav2.set(0, Integer.toString(pos1));
						StringBuilder sb1 = new StringBuilder();
						StringBuilder sb2 = new StringBuilder();

						for (int i=0;i<fav1.size();i++){
							sb1.append(fav1.get(i) + " ");
							sb2.append(fav2.get(i) + " ");
						}
						f1 = sb1.toString().trim();
						f2 = sb2.toString().trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);

						favunits = new String[fav1.size()];
						for(int i1 = 0; i1<fav1.size(); i1++){
							favunits[i1] = units[Integer.parseInt(fav1.get(i1))] + " -> " + to_units[Integer.parseInt(fav2.get(i1))];
						}
						favu.setText(favunits[0]);
					}else{
						// Appended with no duplicate check, so the same pair can be stored twice.
						fav1.add(Integer.toString(pos));
						fav2.add(Integer.toString(pos1));

						StringBuilder sb1 = new StringBuilder();
						StringBuilder sb2 = new StringBuilder();

						// Joins with spaces and trims the trailing one, e.g. ["3", "15"] becomes
						// "3 15", which is the form onCreate splits.
						for (int i=0;i<fav1.size();i++){
							sb1.append(fav1.get(i) + " ");
							sb2.append(fav2.get(i) + " ");
						}
						f1 = sb1.toString().trim();
						f2 = sb2.toString().trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()];
						for(int i1 = 0; i1<fav1.size(); i1++){
							favunits[i1] = units[Integer.parseInt(fav1.get(i1))] + " -> " + to_units[Integer.parseInt(fav2.get(i1))];
						}
						favu.setText(favunits[0]);
					}
					Toast.makeText(this, "Added to favorite units", Toast.LENGTH_SHORT).show();
				}
			}
			InputMethodManager imm2 = (InputMethodManager)getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		default:
			return false;
		}
	}



	/**
	 * Closes the helper opened in onCreate; nothing here reaches the database afterward.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
