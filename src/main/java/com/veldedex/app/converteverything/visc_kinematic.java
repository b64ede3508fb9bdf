/*
 * Converts a kinematic viscosity value, typed as a number or a slash-separated fraction, from one
 * unit in the units list into one chosen unit or into every unit, and keeps its settings in a
 * listDB row whose id arrives as the "id" intent extra. Unit, target, precision and favorite
 * choices each set a field, and then each of them re-parses the input into cnum and calls convert,
 * which multiplies by a row of factors from getNums. convert also bumps the row's use count, saves
 * the chosen units and logs a history event. Favorite unit pairs live as two parallel index lists
 * that are stored as space-joined strings. The action bar's list navigation switches between
 * picking units freely and picking from those favorite pairs.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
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
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class visc_kinematic extends SherlockActivity{

	private EditText first_edit, second_edit, third_edit, results;

	private TextView first_text, second_text, third_text, 
	value_text, date_view, undo_button,favu, to_unit,
	unit_text, precision_text, placeholder;
	
	ArrayList<Long> myArr = new ArrayList<Long>();
	
	/**
	 * Mirrors the row's "fav" column as 0 or 1; menu_fav flips it in the field and in the database
	 * together.
	 */
	private long isFavorite=0;
	/**
	 * Key of this converter's row; every listDB read and write in the activity uses it.
	 */
	private long mRowId;
	private TableLayout tlayout;

	private listDB mDbHelper;

	private Menu menu;

	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;

	private int mYear, mDay, mMonth, mHour, mMinute;

	String curr;
	private String use_name;

	/**
	 * Use count loaded from the row's "used_num" column; convert pre-increments it before writing,
	 * so the field and the stored value stay equal.
	 */
	private long usenum;

	/**
	 * Last successfully parsed input value; convert multiplies it by the factors, and the share
	 * action formats it again.
	 */
	private double cnum;
	private String PREF_FILE_NAME = "PrefFile";

	/**
	 * Formatter used for results only while prec is true; the share action applies it to cnum
	 * regardless of prec.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private boolean prec = false;

	String[] units = { "attostoke", "centistoke", "decistoke",
			"dekastoke", "exastoke", "femtostoke", "gigastoke", "hectostoke",
			"kilostoke", "megastoke", "microstoke", "millistoke",
			"nanostoke", "petastoke", "picostoke", "square centimeter/second",
			"square foot/second",
			"square meter/second", "square millimeter/second",
			"stoke", "terastoke"};
	/**
	 * Source unit as an index into units, restored from the row's "from_unit" column in onCreate.
	 */
	private int pos = 0;
	
	/**
	 * Same list as units with "All available units" at index 0, so to_units[k] equals units[k-1]
	 * for k of 1 or more; convert and getNums depend on this offset.
	 */
	String[] to_units = { "All available units", "attostoke", "centistoke", "decistoke",
			"dekastoke", "exastoke", "femtostoke", "gigastoke", "hectostoke",
			"kilostoke", "megastoke", "microstoke", "millistoke",
			"nanostoke", "petastoke", "picostoke", "square centimeter/second",
			"square foot/second",
			"square meter/second", "square millimeter/second",
			"stoke", "terastoke"};

	/**
	 * Target as an index into to_units; 0 means list every unit, any other value k means
	 * units[k-1].
	 */
	private int pos1 = 0;

	private CharSequence from_unit = units[0];
	/**
	 * Index of the selected favorite pair, shared by fav1, fav2 and favunits.
	 */
	private int fav_pos = 0;

	/**
	 * fav1 holds source indexes into units and fav2 target indexes into to_units, kept in
	 * parallel; f1 and f2 are their space-joined forms as stored in the row. The pair "0" and "0"
	 * marks an empty list; a real pair can never look like that, because adding a favorite with
	 * target index 0 is refused.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	private String f1, f2;

	/**
	 * True while navigation item 1 is shown; convert then takes both units from the selected
	 * favorite pair instead of pos and pos1.
	 */
	private boolean infavs = false;
	/**
	 * Display labels built from fav1 and fav2, such as "centistoke -> millistoke"; the favorite
	 * chooser dialog lists them.
	 */
	String[] favunits = {"No favorites"};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// The theme preference is read before super.onCreate because setTheme must run before any
		// view is created.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		
		if (theme_pref)
		{
			// On FROYO and older, a light theme with a dark action bar is used instead of the full
			// Sherlock theme.
			if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO)
			{
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);	
			}
			else
				setTheme(R.style.Theme_Sherlock);
		}

		super.onCreate(savedInstanceState);

		// The same preference selects a dark or light layout, so the view ids looked up below must
		// exist in both layouts.
		if(theme_pref){
			setContentView(R.layout.layout_dark);}
		else
			setContentView(R.layout.layout);

		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);

		// List navigation replaces the title; the dropdown entries come from R.array.opt_menu, and
		// the callback below switches modes by their position.
		final ActionBar actionBar = getSupportActionBar();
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

		// The helper is opened here and closed in onDestroy; convert and the menu actions use it
		// throughout.
		mDbHelper = new listDB(this);
		mDbHelper.open();

		Bundle extras = getIntent().getExtras(); 
		mRowId = extras.getLong("id");

		// The cursor is managed by the activity, and its values are copied into fields once here;
		// later changes write to the database directly.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		// The saved units replace the defaults set just above.
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		// prec starts false on every launch, so the label is reset to match.
		precision_text.setText("No formatting");
		
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		
		// Splitting on a space turns "1 3" into ["1","3"]; the empty marker "0" becomes the
		// one-element list ["0"], which the first added favorite overwrites with set(0, ...).
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));

		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu,
				android.R.layout.simple_spinner_dropdown_item);
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {

			String[] items = getResources().getStringArray(R.array.opt_menu);

			@Override
			public boolean onNavigationItemSelected(int position, long id) {
				// Position 0 shows the from and to rows, and position 1 shows the favorites row;
				// both modes clear the input and hide the results.
				switch(position){
				case 0:
					cfrom.setVisibility(TableRow.VISIBLE);
					cto.setVisibility(TableRow.VISIBLE);
					favrow.setVisibility(TableRow.GONE);
					infavs = false;
					first_edit.setText("");
					results.setText("");
					results.setVisibility(TextView.GONE);
					placeholder.setVisibility(TextView.VISIBLE);
					break;
				case 1:
					cfrom.setVisibility(TableRow.GONE);
					cto.setVisibility(TableRow.GONE);
					favrow.setVisibility(TableRow.VISIBLE);

					// Labels are rebuilt from the lists each time; for example, fav1 "1" and fav2
					// "12" give units[1] + " -> " + to_units[12], which is "centistoke ->
					// millistoke".
					if (!(f1.equals("0") && f2.equals("0"))){
						favunits = new String[fav1.size()];

						for (int j = 0; j < fav1.size(); j++) {

							favunits[j] = units[Integer .parseInt(fav1.get(j))] + " -> "
									+ to_units[Integer .parseInt(fav2.get(j))];
						}
						// Switching into favorites mode always selects the first pair again.
						fav_pos = 0;
						favu.setText(favunits[0]);
					}
					else
					{
						favu.setText("No favorites");
					}


					first_edit.setText("");
					results.setText("");
					results.setVisibility(TextView.GONE);
					placeholder.setVisibility(TextView.VISIBLE);

					infavs = true;
					break;
				}
				return true;
			}
		};

		actionBar.setListNavigationCallbacks(adapter, callback);

		// The favorites label doubles as a button; while it shows the empty marker text, tapping
		// it gives a hint instead of opening the chooser.
		favu.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(favu.getText().toString().equals("No favorites"))
				{
					Toast.makeText(visc_kinematic.this,"Add favorites by clicking the star icon above",Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				else
					favunitOptions();
			}
		});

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

		// The placeholder view works as the convert button: the input is parsed into cnum, and the
		// results replace the placeholder.
		placeholder.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(!(first_edit.getText().toString().equals("")))
				{
					String s = first_edit.getText().toString();
					// Fractions divide left to right, so "3/4/2" gives 0.375; String.split drops
					// trailing empty parts, so "5/" reads as 5, while "/5" reaches
					// Double.parseDouble with an empty string and a message shows instead.
					try
					{
					boolean p = s.contains("/"); 
					if (p==true)
					{
						String[] parts = s.split("/");
						// An input of only slashes, such as "/", splits into zero parts because
						// split drops trailing empty strings, so it is treated as invalid here.
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int k=0;k<parts.length;k++)
						{
							deci[k]=Double.parseDouble(parts[k]);
							if(k==0)
							{cnum = deci[k];}
							else
							{cnum = cnum/deci[k];}
						}

					}
					else
					{
						// Any text that is not a number shows a message instead.
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					}
					catch (NumberFormatException e)
					{
						Toast.makeText(visc_kinematic.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					// convert reads cnum, so it must run after a successful parse; the return in
					// the catch leaves the previous result on screen.
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				else
				{Toast.makeText(visc_kinematic.this,"One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	// Conversion factors from the given source unit to every entry of units
	private double[] getNums(int from)
	{
		// A source index with no case returns this array of zeros, so every converted value would
		// come out as 0.
		double[] num = new double[units.length];
		// Each row is listed in the same order as units, and entry i is the factor from the source
		// to units[i], with 1.0 at the source's own index. For example, source 1 (centistoke) with
		// target index 11 (millistoke) gives factor 10.0, so 2 becomes 20.0.
		switch(from)
		{
		case 0:  num = new double[]{1.0, 1e-16, 1e-17, 1e-19, 1e-36, 0.001, 1e-27, 1e-20, 1e-21, 1e-24, 1e-12, 1e-15, 1e-09, 1e-33, 1e-06, 1e-18, 1.07639104167e-21, 1e-22, 1e-16, 1e-18, 1e-30};
		break;
		case 1:  num = new double[]{1E16, 1.0, 0.1, 0.001, 1e-20, 1E13, 1e-11, 0.0001, 1e-05, 1e-08, 10000.0, 10.0, 1E07, 1e-17, 1E10, 0.01, 1.07639104167e-05, 1e-06, 1.0, 0.01, 1e-14};
		break;
		case 2:  num = new double[]{1E17, 10.0, 1.0, 0.01, 1e-19, 1E14, 1e-10, 0.001, 0.0001, 1e-07, 100000.0, 100.0, 1E08, 1e-16, 1E11, 0.1, 0.000107639104167, 1e-05, 10.0, 0.1, 1e-13};
		break;
		case 3:  num = new double[]{1E19, 1000.0, 100.0, 1.0, 1e-17, 1E16, 1e-08, 0.1, 0.01, 1e-05, 1E07, 10000.0, 1E10, 1e-14, 1E13, 10.0, 0.0107639104167, 0.001, 1000.0, 10.0, 1e-11};
		break;
		case 4:  num = new double[]{1E36, 1E20, 1E19, 1E17, 1.0, 1E33, 1E09, 1E16, 1E15, 1E12, 1E24, 1E21, 1E27, 1000.0, 1E30, 1E18, 1.07639104167E15, 1E14, 1E20, 1E18, 1E06};
		break;
		case 5:  num = new double[]{1000.0, 1e-13, 1e-14, 1e-16, 1e-33, 1.0, 1e-24, 1e-17, 1e-18, 1e-21, 1e-09, 1e-12, 1e-06, 1e-30, 0.001, 1e-15, 1.07639104167e-18, 1e-19, 1e-13, 1e-15, 1e-27};
		break;
		case 6:  num = new double[]{1E27, 1E11, 1E10, 1E08, 1e-09, 1E24, 1.0, 1E07, 1E06, 1000.0, 1E15, 1E12, 1E18, 1e-06, 1E21, 1E09, 1.07639104167E06, 100000.0, 1E11, 1E09, 0.001};
		break;
		case 7:  num = new double[]{1E20, 10000.0, 1000.0, 10.0, 1e-16, 1E17, 1e-07, 1.0, 0.1, 0.0001, 1E08, 100000.0, 1E11, 1e-13, 1E14, 100.0, 0.107639104167, 0.01, 10000.0, 100.0, 1e-10};
		break;
		case 8:  num = new double[]{1E21, 100000.0, 10000.0, 100.0, 1e-15, 1E18, 1e-06, 10.0, 1.0, 0.001, 1E09, 1E06, 1E12, 1e-12, 1E15, 1000.0, 1.07639104167, 0.1, 100000.0, 1000.0, 1e-09};
		break;
		case 9:  num = new double[]{1E24, 1E08, 1E07, 100000.0, 1e-12, 1E21, 0.001, 10000.0, 1000.0, 1.0, 1E12, 1E09, 1E15, 1e-09, 1E18, 1E06, 1076.39104167, 100.0, 1E08, 1E06, 1e-06};
		break;
		case 10:  num = new double[]{1E12, 0.0001, 1e-05, 1e-07, 1e-24, 1E09, 1e-15, 1e-08, 1e-09, 1e-12, 1.0, 0.001, 1000.0, 1e-21, 1E06, 1e-06, 1.07639104167e-09, 1e-10, 0.0001, 1e-06, 1e-18};
		break;
		case 11: num = new double[]{1E15, 0.1, 0.01, 0.0001, 1e-21, 1E12, 1e-12, 1e-05, 1e-06, 1e-09, 1000.0, 1.0, 1E06, 1e-18, 1E09, 0.001, 1.07639104167e-06, 1e-07, 0.1, 0.001, 1e-15};
		break;
		case 12: num = new double[]{1E09, 1e-07, 1e-08, 1e-10, 1e-27, 1E06, 1e-18, 1e-11, 1e-12, 1e-15, 0.001, 1e-06, 1.0, 1e-24, 1000.0, 1e-09, 1.07639104167e-12, 1e-13, 1e-07, 1e-09, 1e-21};
		break;
		case 13: num = new double[]{1E33, 1E17, 1E16, 1E14, 0.001, 1E30, 1E06, 1E13, 1E12, 1E09, 1E21, 1E18, 1E24, 1.0, 1E27, 1E15, 1.07639104167E12, 1E11, 1E17, 1E15, 1000.0};
		break;
		case 14: num = new double[]{1E06, 1e-10, 1e-11, 1e-13, 1e-30, 1000.0, 1e-21, 1e-14, 1e-15, 1e-18, 1e-06, 1e-09, 0.001, 1e-27, 1.0, 1e-12, 1.07639104167e-15, 1e-16, 1e-10, 1e-12, 1e-24};
		break;
		case 15: num = new double[]{1E18, 100.0, 10.0, 0.1, 1e-18, 1E15, 1e-09, 0.01, 0.001, 1e-06, 1E06, 1000.0, 1E09, 1e-15, 1E12, 1.0, 0.00107639104167, 0.0001, 100.0, 1.0, 1e-12};
		break;
		case 16: num = new double[]{9.2903040000084E20, 92903.040000084, 9290.3040000084, 92.903040000084, 9.2903040000084e-16, 9.2903040000084E17, 9.2903040000084e-07, 9.2903040000084, 0.92903040000084, 0.00092903040000084, 9.2903040000084E08, 929030.40000084, 9.2903040000084E11, 9.2903040000084e-13, 9.2903040000084E14, 929.03040000084, 1.0, 0.092903040000084, 92903.040000084, 929.03040000084, 9.2903040000084e-10};
		break;
		case 17: num = new double[]{1E22, 1E06, 100000.0, 1000.0, 1e-14, 1E19, 1e-05, 100.0, 10.0, 0.01, 1E10, 1E07, 1E13, 1e-11, 1E16, 10000.0, 10.7639104167, 1.0, 1E06, 10000.0, 1e-08};
		break;
		case 18: num = new double[]{1E16, 1.0, 0.1, 0.001, 1e-20, 1E13, 1e-11, 0.0001, 1e-05, 1e-08, 10000.0, 10.0, 1E07, 1e-17, 1E10, 0.01, 1.07639104167e-05, 1e-06, 1.0, 0.01, 1e-14};
		break;
		case 19: num = new double[]{1E18, 100.0, 10.0, 0.1, 1e-18, 1E15, 1e-09, 0.01, 0.001, 1e-06, 1E06, 1000.0, 1E09, 1e-15, 1E12, 1.0, 0.00107639104167, 0.0001, 100.0, 1.0, 1e-12};
		break;
		case 20: num = new double[]{1E30, 1E14, 1E13, 1E11, 1e-06, 1E27, 1000.0, 1E10, 1E09, 1E06, 1E18, 1E15, 1E21, 0.001, 1E24, 1E12, 1.07639104167E09, 1E08, 1E14, 1E12, 1.0};
		break;
		default: break;
		}
		return num;
	}
	private void convert() {
		// In favorites mode with no pairs, there is no source or target index to parse, so the
		// method stops before touching the lists.
		if (infavs && favu.getText().toString().equals("No favorites"))
		{
			Toast.makeText(visc_kinematic.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		StringBuilder builder = new StringBuilder();
		// The factor row is chosen by the favorite pair's source index in favorites mode and by
		// pos otherwise.
		double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);

		from_unit = units[pos];

		if(infavs == true)
		{
			// from_unit is overwritten here so that the history text names the favorite's source
			// unit and not pos.
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			if(prec == true)
			{
				
				// fav2 stores a to_units index, so subtracting one selects the matching units
				// entry and factor; "12" selects units[11].
				builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + 
						df.format(cnum * num[Integer.parseInt(fav2.get(fav_pos))-1])+"\n");
			}
			else{
				
				builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + 
						cnum*(num[Integer.parseInt(fav2.get(fav_pos))-1])+"\n");
			}
		}
		else
		{
			if(prec == true)
			{
				// Target index 0 lists all 21 units, one per line; any other index writes a single
				// line.
				if(pos1==0)
				{
		for (int i = 0; i < units.length; i++) {
			
			
				
					builder.append(units[i] + ": " + 
							df.format(cnum*(num[i]))+"\n");
				
			}
				
				}
				else
				{
					
					builder.append(units[pos1-1] + ": " + 
							df.format(cnum*(num[pos1-1]))+"\n");
				}
		}
			else
			{
				// Without formatting, the doubles are appended through their default string form,
				// so small or large values appear in exponent notation, such as 1.0E-16.
				if(pos1==0)
				{
				for (int i = 0; i < units.length; i++) {
					
					
						builder.append(units[i] + ": " + 
								cnum*(num[i])+"\n");
					
			}
			
				}
				else
				{
					
				
						builder.append(units[pos1-1] + ": " + 
								cnum*(num[pos1-1])+"\n");
				
				}
		}
				
		}

		// The timestamp is in seconds and is shared by the use record and the history event below.
		long timestamp = ((System.currentTimeMillis())/1000);
		mDbHelper.updateUsed(mRowId,"times",timestamp,++usenum);
		// The free-mode positions are saved even after a favorites conversion, so the next launch
		// restores the last units picked outside favorites.
		mDbHelper.updatePosition(mRowId, pos, pos1);


		// The row is fetched again only to read its name for the history entry, and the cursor is
		// closed right away.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();

		// The history text uses the raw input text, so a fraction such as "3/4" is logged as typed
		// and not as 0.75.
		mDbHelper.createEvent(title,timestamp,first_edit.getText().toString()+" "+from_unit+
				" equals:"+"\n"+builder.toString(), mRowId);

		placeholder.setVisibility(TextView.GONE);
		results.setText(builder.toString());
		results.setVisibility(TextView.VISIBLE);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// The dark theme swaps three icons for light variants; the preference is read again
		// because this runs separately from onCreate.
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.convert_menu, menu);
		
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if (theme_pref)
		{
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Picking a pair reconverts at once when there is input; with an empty input it only changes
	 * the selection, without the blank-field message.
	 */
	public void favunitOptions(){
		Builder builder = new Builder(visc_kinematic.this);
		builder.setTitle("Choose...");
		
		builder.setSingleChoiceItems(favunits, -1,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				fav_pos = item;

				favu.setText(favunits[fav_pos]);
				dialog.cancel();
				if(!(first_edit.getText().toString().equals("")))
				{
					String s = first_edit.getText().toString();
					try
					{
					boolean p = s.contains("/"); 
					if (p==true)
					{
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int k=0;k<parts.length;k++)
						{
							deci[k]=Double.parseDouble(parts[k]);
							if(k==0)
							{cnum = deci[k];}
							else
							{cnum = cnum/deci[k];}
						}

					}
					else
					{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					}
					catch (NumberFormatException e)
					{
						Toast.makeText(visc_kinematic.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	 * Picking a target, including index 0 for all units, updates pos1 and reconverts when there is
	 * input.
	 */
	public void tounitOptions(){
		Builder builder = new Builder(visc_kinematic.this);
		builder.setTitle("Choose...");
		
		builder.setSingleChoiceItems(to_units, -1,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos1 = item;

				to_unit.setText(to_units[pos1]);
				dialog.cancel();
				if(!(first_edit.getText().toString().equals("")))
				{
					String s = first_edit.getText().toString();
					try
					{
					boolean p = s.contains("/"); 
					if (p==true)
					{
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int k=0;k<parts.length;k++)
						{
							deci[k]=Double.parseDouble(parts[k]);
							if(k==0)
							{cnum = deci[k];}
							else
							{cnum = cnum/deci[k];}
						}

					}
					else
					{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					}
					catch (NumberFormatException e)
					{
						Toast.makeText(visc_kinematic.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	 * Picking a source sets pos and from_unit together, so both the factor row and the logged unit
	 * name follow the new choice.
	 */
	public void unitOptions(){
		Builder builder = new Builder(visc_kinematic.this);
		builder.setTitle("Choose...");

		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos = item;

				from_unit = units[item];
				unit_text.setText(from_unit);
				dialog.cancel();
				if(!(first_edit.getText().toString().equals("")))
				{
					String s = first_edit.getText().toString();
					try
					{
					boolean p = s.contains("/"); 
					if (p==true)
					{
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int k=0;k<parts.length;k++)
						{
							deci[k]=Double.parseDouble(parts[k]);
							if(k==0)
							{cnum = deci[k];}
							else
							{cnum = cnum/deci[k];}
						}

					}
					else
					{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					}
					catch (NumberFormatException e)
					{
						Toast.makeText(visc_kinematic.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	 * Item 1 to 9 allows item+1 decimal places, and items 10, 11 and 12 allow 15, 20 and 50; "#"
	 * digits drop trailing zeros, so 1234.5678 with item 2 shows "1,234.568".
	 */
	public void precisionOptions(){

		final CharSequence[] items = {"No formatting","2 decimal points","3 decimal points",
				"4 decimal points","5 decimal points","6 decimal points","7 decimal points",
				"8 decimal points","9 decimal points","10 decimal points","15 decimal points",
				"20 decimal points","50 decimal points"};
		
		Builder builder = new Builder(visc_kinematic.this);
		builder.setTitle("Choose...");
		
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				precision_text.setText(items[item]);

				// "No formatting" only clears prec and keeps the last df, which the share action
				// still uses.
				if(item==0)
				{
					prec = false;
				}
				if(item==1)
				{
					prec = true;
					df = new DecimalFormat("#,##0.##");

				}
				if(item==2)
				{
					prec = true;
					df = new DecimalFormat("#,##0.###");
				}
				if(item==3)
				{
					prec = true;
					df = new DecimalFormat("#,##0.####");
				}
				if(item==4)
				{
					prec = true;
					df = new DecimalFormat("#,##0.#####");
				}
				if(item==5)
				{
					prec = true;
					df = new DecimalFormat("#,##0.######");
				}
				if(item==6)
				{
					prec = true;
					df = new DecimalFormat("#,##0.#######");
				}
				if(item==7)
				{
					prec = true;
					df = new DecimalFormat("#,##0.########");
				}
				if(item==8)
				{
					prec = true;
					df = new DecimalFormat("#,##0.#########");
				}
				if(item==9)
				{
					prec = true;
					df = new DecimalFormat("#,##0.##########");
				}
				
				if(item==10)
				{
					prec = true;
					df = new DecimalFormat("#,##0.###############");
				}
				
				if(item==11)
				{
					prec = true;
					df = new DecimalFormat("#,##0.####################");
				}
				
				if(item==12)
				{
					prec = true;
					df = new DecimalFormat("#,##0.##################################################");
				}
				
				// The dialog is closed before the reconversion, so a parse error toast appears
				// over the activity rather than over the dialog.
				dialog.cancel();

				if(!(first_edit.getText().toString().equals("")))
				{
					String s = first_edit.getText().toString();
					try
					{
					boolean p = s.contains("/"); 
					if (p==true)
					{
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int k=0;k<parts.length;k++)
						{
							deci[k]=Double.parseDouble(parts[k]);
							if(k==0)
							{cnum = deci[k];}
							else
							{cnum = cnum/deci[k];}
						}

					}
					else
					{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					}
					catch (NumberFormatException e)
					{
						Toast.makeText(visc_kinematic.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_fav:
			// The row's favorite flag is updated first, and then the field, so both show the same
			// state.
			if(isFavorite == 0)
			{
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(visc_kinematic.this,"Added to favorites", Toast.LENGTH_SHORT).show();}

			else
			{
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(visc_kinematic.this,"Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.menu_share:
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Convert Everything");
			// Because df is applied here regardless of prec, with the default pattern the shared
			// input shows at most two decimals, while the results text is shared exactly as
			// displayed.
			shareIntent.putExtra(Intent.EXTRA_TEXT,""+ df.format(cnum) + " " + 
					from_unit + " =" + "\n" + results.getText().toString());
			startActivity(Intent.createChooser(shareIntent, "Share..."));
			break;

		// Clearing resets only the input and the results view; cnum keeps its last value.
		case R.id.menu_clear:
			first_edit.setText("");
			results.setText("");
			results.setVisibility(TextView.GONE);
			placeholder.setVisibility(TextView.VISIBLE);
			break;

		// Unlike the other paths, refresh calls convert inside the try, so the keyboard is hidden
		// below on every outcome, including errors.
		case R.id.menu_refresh:
			if (infavs == true)
			{
				if (favu.getText().toString().equals("No favorites"))
				{Toast.makeText(visc_kinematic.this,"No favorite units to convert", Toast.LENGTH_SHORT).show();}
				else
				{
					if(!(first_edit.getText().toString().equals("")))
					{
						String s = first_edit.getText().toString();
						try
						{
						boolean p = s.contains("/"); 
						if (p==true)
						{
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							for (int k=0;k<parts.length;k++)
							{
								deci[k]=Double.parseDouble(parts[k]);
								if(k==0)
								{cnum = deci[k];}
								else
								{cnum = cnum/deci[k];}
							}

						}
						else
						{
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
						convert();
						}
						catch (NumberFormatException e)
						{
							Toast.makeText(visc_kinematic.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
					}
					else
					{Toast.makeText(visc_kinematic.this,"One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
				}
			}
			else
			{
				if(!(first_edit.getText().toString().equals("")))
				{
					String s = first_edit.getText().toString();
					try
					{
					boolean p = s.contains("/"); 
					if (p==true)
					{
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int k=0;k<parts.length;k++)
						{
							deci[k]=Double.parseDouble(parts[k]);
							if(k==0)
							{cnum = deci[k];}
							else
							{cnum = cnum/deci[k];}
						}

					}
					else
					{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					}
					catch (NumberFormatException e)
					{
						Toast.makeText(visc_kinematic.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				}
				else
				{Toast.makeText(visc_kinematic.this,"One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			break;

		case R.id.fav_unit:
			if (infavs == true)
			{
				// Removal needs at least one real pair; the empty marker means nothing is stored.
				if(!(f1.equals("0") && f2.equals("0")))
				{
					// The pair at the current selection is removed from both lists at the same
					// index, which keeps them parallel.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
					// An emptied list gets the "0" marker back, so f1 and f2 become "0" and later
					// code can still detect the empty state and overwrite index 0.
					if(fav1.size() == 0 && fav2.size() == 0)
					{fav1.add("0");
					fav2.add("0");}

					StringBuilder builder1 = new StringBuilder();
					StringBuilder builder2 = new StringBuilder();


					// Each entry gets a trailing space, and trim removes the last one; ["1","3"]
					// becomes "1 3", the format that onCreate splits.
					for (int l = 0; l < fav1.size(); l++) {

						builder1.append(fav1.get(l)+" ");
						builder2.append(fav2.get(l)+" ");
					}

					f1 = builder1.toString().trim();
					f2 = builder2.toString().trim();
					favunits = new String[fav1.size()];

					// The new strings are stored before the labels are rebuilt, so the row matches
					// the lists even if no label is shown.
					mDbHelper.updateFavUnits(mRowId,f1,f2);

					if(!(f1.equals("0") && f2.equals("0")))
					{
						for (int j = 0; j < fav1.size(); j++) {

							favunits[j] = units[Integer .parseInt(fav1.get(j))] + " -> "
									+ to_units[Integer .parseInt(fav2.get(j))];
						}
						fav_pos = 0;
						favu.setText(favunits[fav_pos]);	
					}
					else
					{
						favu.setText("No favorites");
					}
					Toast.makeText(visc_kinematic.this,"Removed from favorite units", Toast.LENGTH_SHORT).show();}
				else
				{
					Toast.makeText(visc_kinematic.this,"Nothing to remove", Toast.LENGTH_SHORT).show();
				}
			}
			else
			{
				// Target index 0 means all units, which cannot form a pair, and it also keeps the
				// "0"/"0" marker from being confused with a real pair.
				if (pos1 == 0)
				{
					Toast.makeText(visc_kinematic.this,"For individual unit use only",Toast.LENGTH_SHORT).show();
				}
				else
				{
					if (f1.equals("0") && f2.equals("0"))
					{
						// The first favorite overwrites the marker entry in place instead of
						// appending, so the lists never hold "0" alongside real pairs.
						fav1.set(0, Integer.toString(pos));
						fav2.set(0, Integer.toString(pos1));

						StringBuilder builder1 = new StringBuilder();
						StringBuilder builder2 = new StringBuilder();

						for (int l = 0; l < fav1.size(); l++) {

							builder1.append(fav1.get(l)+" ");
							builder2.append(fav2.get(l)+" ");
						}
						f1 = builder1.toString().trim();
						f2 = builder2.toString().trim();

						mDbHelper.updateFavUnits(mRowId,f1,f2);

						favunits = new String[fav1.size()];

						for (int j = 0; j < fav1.size(); j++) {
							favunits[j] = units[Integer .parseInt(fav1.get(j))] + " -> "
									+ to_units[Integer .parseInt(fav2.get(j))];
						}
						favu.setText(favunits[0]);	
					}
					else
					{
						// Later favorites are appended with no duplicate check, so adding the same
						// pair twice stores it twice.
						fav1.add(Integer.toString(pos));
						fav2.add(Integer.toString(pos1));

						StringBuilder builder1 = new StringBuilder();
						StringBuilder builder2 = new StringBuilder();

						for (int l = 0; l < fav1.size(); l++) {

							builder1.append(fav1.get(l)+" ");
							builder2.append(fav2.get(l)+" ");
						}
						f1 = builder1.toString().trim();
						f2 = builder2.toString().trim();

						mDbHelper.updateFavUnits(mRowId,f1,f2);

						favunits = new String[fav1.size()];

						for (int j = 0; j < fav1.size(); j++) {
							favunits[j] = units[Integer .parseInt(fav1.get(j))] + " -> "
									+ to_units[Integer .parseInt(fav2.get(j))];
						}
						// After adding, the label shows the first pair, while fav_pos keeps its
						// previous value.
						favu.setText(favunits[0]);	
					}
					Toast.makeText(visc_kinematic.this,"Added to favorite units", Toast.LENGTH_SHORT).show();
				}
			}
			InputMethodManager imm2 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			break;

		default:
			// Returning false for unknown items lets the superclass and other handlers process
			// them.
			return false;
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity goes away.
		mDbHelper.close();
		super.onDestroy();
	}
}
