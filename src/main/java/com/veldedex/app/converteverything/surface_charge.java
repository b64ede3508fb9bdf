/*
 * Converts a surface charge density typed by the user from one unit into a chosen unit or into all
 * units, and keeps per-row state through a database helper. onCreate reads the row picked by the
 * launching list: its favorite flag, use count, last source and target units, and stored favorite
 * unit pairs. It then wires the views and sets an action-bar list that switches between the
 * full-unit screen and the favorite-pair screen. Each trigger (the calculate view, each choice
 * dialog, the refresh item) parses the input into cnum and calls convert. convert divides cnum by
 * a factor row from getNums, shows the lines and logs the use and an event. Favorite pairs live in
 * parallel lists fav1 and fav2, mirrored into the space-separated strings f1 and f2, which are
 * written back whenever they change.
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
 * Extends the ActionBarSherlock activity, so getSupportActionBar and getSupportMenuInflater give
 * an action bar and menu inflater through that library rather than the platform.
 */
public class surface_charge extends SherlockActivity {
	
	/**
	 * first_edit holds the typed value or slash chain; results shows the converted lines and stays
	 * hidden until a conversion succeeds.
	 */
	private EditText first_edit, results;
	/**
	 * placeholder is the tap target that starts a conversion and swaps visibility with results.
	 * favu shows the current favorite pair and opens the favorites dialog.
	 */
	private TextView value_text, unit_text, precision_text, to_unit, date_view, favu,
		placeholder, undo_button, first_text, second_text, third_text;
	/**
	 * Last successfully parsed input, in the source unit. A failed parse leaves the previous value
	 * in place, and the share item reads it as well.
	 */
	private double cnum;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	/**
	 * Opened in onCreate and closed in onDestroy; every read and write of this screen's row goes
	 * through it.
	 */
	private listDB mDbHelper;
	/**
	 * Row key taken from the launching intent's "id" extra. It is passed to each database call, so
	 * each screen instance edits exactly one row.
	 */
	private long mRowId;
	private int mYear, mMonth, mDay, mHour, mMinute;
	private EditText second_edit;
	private EditText third_edit;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * isFavorite mirrors the row's fav column as 0 or 1. usenum is the row's use count, raised by
	 * one on each conversion.
	 */
	private long isFavorite = 0, usenum;
	/**
	 * Name of the private preferences file whose "theme_pref" boolean picks the dark or light
	 * theme and icons.
	 */
	private String use_name, PREF_FILE_NAME = "PrefFile";
	private Menu menu;
	/**
	 * Used for result lines only while prec is true, but the share text always uses it. The
	 * starting pattern groups thousands and keeps at most two fraction digits, e.g. 1234.5678
	 * becomes "1,234.57" and 2.5 stays "2.5".
	 */
	private DecimalFormat df = new DecimalFormat( "#,##0.##" );
	/**
	 * True once a numbered precision is picked; false means raw Double string output.
	 */
	private boolean prec = false;
	String curr;
	/**
	 * Source units. An index here is also the case number in getNums and the column index inside
	 * every factor row. Each row must keep one factor per entry in this same order, because
	 * convert reads num[i] for every i below units.length.
	 */
	String[] units = {
			"coulomb/square meter",				//index = 0
			"coulomb/square decimeter",			//index = 1
			"coulomb/square centimeter",		//index = 2
			"coulomb/square millimeter",		//index = 3
			"coulomb/square micrometer",		//index = 4
			"coulomb/square nanometer",			//index = 5
			"kilocoulomb/square meter",			//index = 6
			"millicoulomb/square meter",		//index = 7
			"millicoulomb/square millimeter",	//index = 8
			"millicoulomb/square micrometer",	//index = 9
			"millicoulomb/square nanometer",	//index = 10
			"microcoulomb/square nanometer",	//index = 11
			"nanocoulomb/square nanometer",		//index = 12
			"picocoulomb/square nanometer",		//index = 13
			"elementary charge/square nanometer",	//index = 14
			"farady (C12)/square meter",		//index = 15
			"EMU of charge/square meter",		//index = 16
			"franklin/square meter",			//index = 17
			"megacoulomb/square meter",			//index = 18
			"megacoulomb/square kilometer",		//index = 19
			"statcoulomb/square nanometer",		//index = 20
			"abcoulomb/square nanometer",		//index = 21
			"ampere hour/square meter",			//index = 22
			"ampere hour/square decimeter",		//index = 23
			"ampere hour/square centimeter",	//index = 24
			"ampere minute/square meter",		//index = 25
			"ampere minute/square decimeter",	//index = 26
			"ampere second/square meter",		//index = 27
			"coulomb/square yard",				//index = 28
			"coulomb/square foot",				//index = 29
			"coulomb/square inch",				//index = 30
			"kilocoulomb/square yard",			//index = 31
			"millicoulomb/square yard",			//index = 32
			"millicoulomb/square foot",			//index = 33
			"millicoulomb/square inch",			//index = 34
			"megacoulomb/square mile",			//index = 35
			"megacoulomb/square yard",			//index = 36
			"ampere hour/square yard",			//index = 37
			"ampere hour/square foot",			//index = 38
			"ampere hour/square inch",			//index = 39
			"ampere minute/square yard",		//index = 40
			"ampere minute/square foot",		//index = 41
			"ampere minute/square inch",		//index = 42
			"ampere second/square inch",		//index = 43
			
	};
	/**
	 * Source unit index into units, used to pick the getNums row outside favorites mode. It is
	 * restored from and saved to the row.
	 */
	private int pos = 0;
	/**
	 * Target list shown to the user: units shifted up by one with "All available units" at 0. So
	 * to_units index k names units[k - 1], and convert subtracts 1 before indexing.
	 */
	String[] to_units = {
			"All available units",						//index = 0
			"coulomb/square meter",						//index = 1
			"coulomb/square decimeter",					//index = 2
			"coulomb/square centimeter",				//index = 3
			"coulomb/square millimeter",				//index = 4
			"coulomb/square micrometer",				//index = 5
			"coulomb/square nanometer",					//index = 6
			"kilocoulomb/square meter",					//index = 7
			"millicoulomb/square meter",				//index = 8
			"millicoulomb/square millimeter",			//index = 9
			"millicoulomb/square micrometer",			//index = 10
			"millicoulomb/square nanometer",			//index = 11
			"microcoulomb/square nanometer",			//index = 12
			"nanocoulomb/square nanometer",				//index = 13
			"picocoulomb/square nanometer",				//index = 14
			"elementary charge/square nanometer",		//index = 15
			"farady (C12)/square meter",				//index = 16
			"EMU of charge/square meter",				//index = 17
			"franklin/square meter",					//index = 18
			"megacoulomb/square meter",					//index = 19
			"megacoulomb/square kilometer",				//index = 20
			"statcoulomb/square nanometer",				//index = 21
			"abcoulomb/square nanometer",				//index = 22
			"ampere hour/square meter",					//index = 23
			"ampere hour/square decimeter",				//index = 24
			"ampere hour/square centimeter",			//index = 25
			"ampere minute/square meter",				//index = 26
			"ampere minute/square decimeter",			//index = 27
			"ampere second/square meter",				//index = 28
			"coulomb/square yard",						//index = 29
			"coulomb/square foot",						//index = 30
			"coulomb/square inch",						//index = 31
			"kilocoulomb/square yard",					//index = 32
			"millicoulomb/square yard",					//index = 33
			"millicoulomb/square foot",					//index = 34
			"millicoulomb/square inch",					//index = 35
			"megacoulomb/square mile",					//index = 36
			"megacoulomb/square yard",					//index = 37
			"ampere hour/square yard",					//index = 38
			"ampere hour/square foot",					//index = 39
			"ampere hour/square inch",					//index = 40
			"ampere minute/square yard",				//index = 41
			"ampere minute/square foot",				//index = 42
			"ampere minute/square inch",				//index = 43
			"ampere second/square inch",				//index = 44
			
	};
	/**
	 * Target index into to_units; 0 means list every unit, any other value means the single unit
	 * units[pos1 - 1].
	 */
	private int pos1 = 0;
	/**
	 * Source unit text placed in the event log and share text. convert refreshes it from pos or
	 * from the active favorite pair.
	 */
	private CharSequence from_unit = units[0];
	private TableLayout tlayout;
	/**
	 * Index of the selected favorite pair, shared by fav1, fav2 and favunits. It is reset to 0
	 * whenever the labels are rebuilt.
	 */
	private int fav_pos = 0;
	/**
	 * Parallel lists: fav1 holds source indices into units, and fav2 holds target indices into
	 * to_units, as decimal strings. A pair is a favorite only when both lists hold "0" alone,
	 * because "0" in fav2 means "All available units", which cannot be saved as a favorite.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True while the action-bar list is on the favorites entry; convert then takes its units from
	 * the selected pair instead of pos and pos1.
	 */
	private boolean infavs = false;
	/**
	 * Labels for the favorites dialog, one per pair, in the form "source -> target". They are
	 * rebuilt from fav1 and fav2 after every change.
	 */
	String[] favunits = {
			"No favorites"
	};
	/**
	 * Space-separated forms of fav1 and fav2 as stored in the row, e.g. "0 3"; "0" and "0"
	 * together mark an empty favorite list.
	 */
	private String f1, f2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// The theme must be chosen before super.onCreate and setContentView, so the preference is
		// read first.
		SharedPreferences pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
    	Boolean theme_pref = pref.getBoolean("theme_pref", false);
    	
    	if (theme_pref){
    		// On Froyo and older the light theme with dark action bar is used; on newer versions
    		// the dark Sherlock theme is used. The dark layout is picked below to match.
    		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO)
    			setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
    		else
    			setTheme(R.style.Theme_Sherlock);
    	}
        
    	super.onCreate(savedInstanceState);
    	
    	if (theme_pref)
    		setContentView(R.layout.layout_dark);
    	else
    		setContentView(R.layout.layout);
    	
    	// The from and to rows are shown in normal mode and the favorite row in favorites mode;
    	// the navigation callback toggles them.
    	final TableRow cfrom = (TableRow)findViewById(R.id.TableRow13);
    	final TableRow cto = (TableRow)findViewById(R.id.TableRow03);
    	final TableRow favrow = (TableRow)findViewById(R.id.TableRow07);
    	favu = (TextView)findViewById(R.id.TextView07);
    	
    	ActionBar actionBar = getSupportActionBar();
    	// List navigation replaces the title with the mode drop-down, so the title display is
    	// turned off.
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
		
		//Get the row id from the parent list activity
		mRowId = getIntent().getExtras().getLong("id");
		// The cursor is managed by the activity, so its lifecycle follows the activity's; it is
		// only read here.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		// The stored indices are used directly as array indices below and in convert, so they must
		// stay within units and to_units.
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
        unit_text.setText(units[pos]);
        to_unit.setText(to_units[pos1]);
        // Precision is not stored, so each opening starts unformatted; prec and df keep their
        // field defaults.
        precision_text.setText("No formatting");
        // Stored favorite strings; split below on single spaces, e.g. "2 7" gives ["2","7"] and
        // the marker "0" gives ["0"].
        f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
        f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
        
        fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
		
		
		// The drop-down entries come from the opt_menu string array; the callback acts only on
		// positions 0 (all units) and 1 (favorites).
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(
				this, R.array.opt_menu,
				android.R.layout.simple_spinner_dropdown_item);
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
			String[] items = getResources().getStringArray(R.array.opt_menu);
			@Override
			public boolean onNavigationItemSelected(int position, long id) {
				// Switching mode either way clears the input and hides results, so a result from
				// one mode is never left showing in the other.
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
		    		
		    		// The empty marker shows the placeholder label. favunitOptions is then never
		    		// opened, because the favu click handler checks for that label.
		    		if (f1.equals("0") && f2.equals("0"))
					{
						favu.setText("No favorites");
			    	}
			    	else
			    	{
			    		// Builds one label per pair. For example fav1 ["0"] and fav2 ["2"] give
			    		// "coulomb/square meter -> coulomb/square decimeter", since fav2 indexes
			    		// to_units.
			    		favunits = new String[fav1.size()];
			    		for(int i=0; i<fav1.size(); i++)
			    		{
			    			favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
			    		}
			    		
			    		// Starts on the first pair each time favorites mode is entered.
			    		fav_pos=0;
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
		
		// Tapping the favorite label either explains how to add pairs, when only the placeholder
		// text is shown, or opens the pair chooser.
		favu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (favu.getText().toString().equals("No favorites"))
				{
					Toast.makeText(surface_charge.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			    	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				else
				favunitOptions();
			}
		});
        
        // Each choice label opens its dialog, and each dialog reruns the conversion when input is
        // present.
        unit_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				unitOptions();
			}
		});
        
        precision_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				precisionOptions();
			}
		});
        
        to_unit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tounitOptions();
			}
		});
        
        placeholder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Input may be a plain number or a chain of slash-separated numbers, divided left
				// to right. For example, "3/4" gives 0.75 and "1/2/4" gives 0.125. A zero divisor
				// gives Infinity rather than an exception. Text that Double.parseDouble rejects,
				// including the empty part from a leading or doubled slash, shows a message.
				// split drops trailing empty parts, so "6/" reads as 6.
				if(!first_edit.getText().toString().equals(""))
				{
					try {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					if (p)
					{
						String[] parts = s.split("/");
						// Input made only of slashes, such as "/" or "//", splits into an empty
						// array. Throwing here shows the error message; otherwise the loop would
						// not run and convert would reuse the previous cnum.
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double deci[] = new Double [parts.length];
						for(int i = 0; i < parts.length; i++)
						{
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0)
							{
								cnum = deci[i];
							}
							else
							{
								cnum = cnum/deci[i];
							}
						}
					}
					else
					{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					// Only reached when every part parsed, so convert always sees a freshly
					// computed cnum.
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(surface_charge.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					
					// The keyboard is hidden after any attempt with non-empty input, whether the
					// parse succeeded or not.
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			    	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				else
					Toast.makeText(surface_charge.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * Returns the factor row for source index pos: num[i] is how many source units make one
	 * units[i]. convert divides the input by it, so the result is input / num[i].
	 */
	private double[] getNums(int pos)
	{
		// Each case replaces this array with its literal row.
		double [] num = new double[units.length];
		switch(pos)
		{
		// Row for coulomb/square meter. Tracing target index 1: 5 coulomb/square meter / 100.0
		// gives 0.05 coulomb/square decimeter.
		case 0:
    		num = new double[] { 1.0, 100.0, 10000.0, 1E06, 1E12, 1E18, 1000.0, 0.001, 1000.0, 1E09, 1E15, 1E12, 1E09,
    				1E06, 0.16, 96153.846153846, 10.0, 3.3400000000534e-10, 1E06, 1.0, 3.3444816053512E08, 1E19,
    				3600.0, 360000.0, 3.6E07, 60.0, 6000.0, 1.0, 1.1962867260025, 10.766580534022, 1550.3875968992,
    				1196.2867260025, 0.0011962867260025, 0.010766580534022, 1.5503875968992, 0.38619793582208,
    				1196286.7260025, 4306.632213609, 38750.077500155, 5.5800111600223E06, 71.759402778065,
    				645.83462500258, 93000.186000372, 1550.0031000062
    		};
    		break;
		// Row for coulomb/square decimeter. Its index 0 factor 0.01 turns 5 of the source into 5 /
		// 0.01 = 500 coulomb/square meter, the reverse of row 0.
		case 1:
    		num = new double[] { 0.01, 1.0, 100.0, 10000.0, 1E10, 1E16, 10.0, 1e-05, 10.0, 1E07, 1E13, 1E10, 1E07,
    				10000.0, 0.0016, 961.53846153846, 0.1, 3.3400000000534e-12, 10000.0, 0.01, 3.3444816053512E06,
    				1E17, 36.0, 3600.0, 360000.0, 0.6, 60.0, 0.01, 0.011962867260025, 0.10766580534022,
    				15.503875968992, 11.962867260025, 1.1962867260025e-05, 0.00010766580534022, 0.015503875968992,
    				0.0038619793582208, 11962.867260025, 43.06632213609, 387.50077500155, 55800.111600223,
    				0.71759402778065, 6.4583462500258, 930.00186000372, 15.500031000062
    		};
    		break;
		case 2:
    		num = new double[] { 0.0001, 0.01, 1.0, 100.0, 1E08, 1E14, 0.1, 1e-07, 0.1, 100000.0, 1E11, 1E08,
    				100000.0, 100.0, 1.6e-05, 9.6153846153846, 0.001, 3.3400000000534e-14, 100.0, 0.0001,
    				33444.816053512, 1E15, 0.36, 36.0, 3600.0, 0.006, 0.6, 0.0001, 0.00011962867260025,
    				0.0010766580534022, 0.15503875968992, 0.11962867260025, 1.1962867260025e-07,
    				1.0766580534022e-06, 0.00015503875968992, 3.8619793582208e-05, 119.62867260025,
    				0.4306632213609, 3.8750077500155, 558.00111600223, 0.0071759402778065, 0.064583462500258,
    				9.3000186000372, 0.15500031000062
    		};
    		break;
		case 3:
    		num = new double[] { 1e-06, 0.0001, 0.01, 1.0, 1E06, 1E12, 0.001, 1e-09, 0.001, 1000.0, 1E09, 1E06,
    				1000.0, 1.0, 1.6e-07, 0.096153846153846, 1e-05, 3.3400000000534e-16, 1.0, 1e-06,
    				334.44816053512, 1E13, 0.0036, 0.36, 36.0, 6e-05, 0.006, 1e-06, 1.1962867260025e-06,
    				1.0766580534022e-05, 0.0015503875968992, 0.0011962867260025, 1.1962867260025e-09,
    				1.0766580534022e-08, 1.5503875968992e-06, 3.8619793582208e-07, 1.1962867260025,
    				0.004306632213609, 0.038750077500155, 5.5800111600223, 7.1759402778065e-05,
    				0.00064583462500258, 0.093000186000372, 0.0015500031000062
    		};
    		break;
		case 4:
    		num = new double[] { 1e-12, 1e-10, 1e-08, 1e-06, 1.0, 1E06, 1e-09, 1e-15, 1e-09, 0.001, 1000.0, 1.0,
    				0.001, 1e-06, 1.6e-13, 9.6153846153846e-08, 1e-11, 3.3400000000534e-22, 1e-06, 1e-12,
    				0.00033444816053512, 1E07, 3.6e-09, 3.6e-07, 3.6e-05, 6e-11, 6e-09, 1e-12, 1.1962867260025e-12,
    				1.0766580534022e-11, 1.5503875968992e-09, 1.1962867260025e-09, 1.1962867260025e-15,
    				1.0766580534022e-14, 1.5503875968992e-12, 3.8619793582208e-13, 1.1962867260025E-06,
    				4.306632213609E-09, 3.8750077500155e-08, 5.5800111600223e-06, 7.1759402778065e-11,
    				6.4583462500258e-10, 9.3000186000372e-08, 1.5500031000062e-09
    		};
    		break;
		case 5:
    		num = new double[] { 1e-18, 1e-16, 1e-14, 1e-12, 1e-06, 1.0, 1e-15, 1e-21, 1e-15, 1e-09, 0.001, 1e-06,
    				1e-09, 1e-12, 1.6e-19, 9.6153846153846e-14, 1e-17, 3.3400000000534e-28, 1e-12, 1e-18,
    				3.3444816053512e-10, 10.0, 3.6e-15, 3.6e-13, 3.6e-11, 6e-17, 6e-15, 1e-18, 1.1962867260025e-18,
    				1.0766580534022e-17, 1.5503875968992e-15, 1.1962867260025e-15, 1.1962867260025e-21,
    				1.0766580534022e-20, 1.5503875968992e-18, 3.8619793582208e-19, 1.1962867260025E-12,
    				4.306632213609E-15, 3.8750077500155e-14, 5.5800111600223e-12, 7.1759402778065e-17,
    				6.4583462500258e-16, 9.3000186000372e-14, 1.5500031000062e-15
    		};
    		break;
		case 6:
    		num = new double[] { 0.001, 0.1, 10.0, 1000.0, 1E09, 1E15, 1.0, 1e-06, 1.0, 1E06, 1E12, 1E09, 1E06,
    				1000.0, 0.00016, 96.153846153846, 0.01, 3.3400000000534e-13, 1000.0, 0.001, 334448.16053512,
    				1E16, 3.6, 360.0, 36000.0, 0.06, 6.0, 0.001, 0.0011962867260025, 0.010766580534022,
    				1.5503875968992, 1.1962867260025, 1.1962867260025e-06, 1.0766580534022e-05, 0.0015503875968992,
    				0.00038619793582208, 1196.2867260025, 4.306632213609, 38.750077500155, 5580.0111600223,
    				0.071759402778065, 0.64583462500258, 93.000186000372, 1.5500031000062
    		};
    		break;
		case 7:
    		num = new double[] { 1000.0, 100000.0, 1E07, 1E09, 1E15, 1E21, 1E06, 1.0, 1E06, 1E12, 1E18, 1E15, 1E12,
    				1E09, 160.0, 9.6153846153846E07, 10000.0, 3.3400000000534e-07, 1E09, 1000.0, 3.3444816053512E11,
    				1E22, 3.6E06, 3.6E08, 3.6E10, 60000.0, 6E06, 1000.0, 1196.2867260025, 10766.580534022,
    				1.5503875968992E06, 1.1962867260025E06, 1.1962867260025, 10.766580534022, 1550.3875968992,
    				386.19793582208, 1196286726.0025, 4306632.213609, 3.8750077500155E07, 5.5800111600223E09,
    				71759.402778065, 645834.62500258, 9.3000186000372E07, 1.5500031000062E06
    		};
    		break;
		case 8:
    		num = new double[] { 0.001, 0.1, 10.0, 1000.0, 1E09, 1E15, 1.0, 1e-06, 1.0, 1E06, 1E12, 1E09, 1E06,
    				1000.0, 0.00016, 96.153846153846, 0.01, 3.3400000000534e-13, 1000.0, 0.001, 334448.16053512,
    				1E16, 3.6, 360.0, 36000.0, 0.06, 6.0, 0.001, 0.0011962867260025, 0.010766580534022,
    				1.5503875968992, 1.1962867260025, 1.1962867260025e-06, 1.0766580534022e-05, 0.0015503875968992,
    				0.00038619793582208, 1196.2867260025, 4.306632213609, 38.750077500155, 5580.0111600223,
    				0.071759402778065, 0.64583462500258, 93.000186000372, 1.5500031000062
    		};
    		break;
		case 9:
    		num = new double[] { 1e-09, 1e-07, 1e-05, 0.001, 1000.0, 1E09, 1e-06, 1e-12, 1e-06, 1.0, 1E06, 1000.0,
    				1.0, 0.001, 1.6e-10, 9.6153846153846e-05, 1e-08, 3.3400000000534e-19, 0.001, 1e-09,
    				0.33444816053512, 1E10, 3.6e-06, 0.00036, 0.036, 6e-08, 6e-06, 1e-09, 1.1962867260025e-09,
    				1.0766580534022e-08, 1.5503875968992e-06, 1.1962867260025e-06, 1.1962867260025e-12,
    				1.0766580534022e-11, 1.5503875968992e-09, 3.8619793582208e-10, 0.0011962867260025,
    				4.306632213609E-06, 3.8750077500155e-05, 0.0055800111600223, 7.1759402778065e-08,
    				6.4583462500258e-07, 9.3000186000372e-05, 1.5500031000062e-06
    		};
    		break;
		case 10:
    		num = new double[] { 1e-15, 1e-13, 1e-11, 1e-09, 0.001, 1000.0, 1e-12, 1e-18, 1e-12, 1e-06, 1.0, 0.001,
    				1e-06, 1e-09, 1.6e-16, 9.6153846153846e-11, 1e-14, 3.3400000000534e-25, 1e-09, 1e-15,
    				3.3444816053512e-07, 10000.0, 3.6e-12, 3.6e-10, 3.6e-08, 6e-14, 6e-12, 1e-15,
    				1.1962867260025e-15, 1.0766580534022e-14, 1.5503875968992e-12, 1.1962867260025e-12,
    				1.1962867260025e-18, 1.0766580534022e-17, 1.5503875968992e-15, 3.8619793582208e-16,
    				1.1962867260025E-09, 4.306632213609E-12, 3.8750077500155e-11, 5.5800111600223e-09,
    				7.1759402778065e-14, 6.4583462500258e-13, 9.3000186000372e-11, 1.5500031000062e-12
    		};
    		break;
		case 11:
    		num = new double[] { 1e-12, 1e-10, 1e-08, 1e-06, 1.0, 1E06, 1e-09, 1e-15, 1e-09, 0.001, 1000.0, 1.0,
    				0.001, 1e-06, 1.6e-13, 9.6153846153846e-08, 1e-11, 3.3400000000534e-22, 1e-06, 1e-12,
    				0.00033444816053512, 1E07, 3.6e-09, 3.6e-07, 3.6e-05, 6e-11, 6e-09, 1e-12, 1.1962867260025e-12,
    				1.0766580534022e-11, 1.5503875968992e-09, 1.1962867260025e-09, 1.1962867260025e-15,
    				1.0766580534022e-14, 1.5503875968992e-12, 3.8619793582208e-13, 1.1962867260025E-06,
    				4.306632213609E-09, 3.8750077500155e-08, 5.5800111600223e-06, 7.1759402778065e-11,
    				6.4583462500258e-10, 9.3000186000372e-08, 1.5500031000062e-09
    		};
    		break;
		case 12:
    		num = new double[] { 1e-09, 1e-07, 1e-05, 0.001, 1000.0, 1E09, 1e-06, 1e-12, 1e-06, 1.0, 1E06, 1000.0,
    				1.0, 0.001, 1.6e-10, 9.6153846153846e-05, 1e-08, 3.3400000000534e-19, 0.001, 1e-09,
    				0.33444816053512, 1E10, 3.6e-06, 0.00036, 0.036, 6e-08, 6e-06, 1e-09, 1.1962867260025e-09,
    				1.0766580534022e-08, 1.5503875968992e-06, 1.1962867260025e-06, 1.1962867260025e-12,
    				1.0766580534022e-11, 1.5503875968992e-09, 3.8619793582208e-10, 0.0011962867260025,
    				4.306632213609E-06, 3.8750077500155e-05, 0.0055800111600223, 7.1759402778065e-08,
    				6.4583462500258e-07, 9.3000186000372e-05, 1.5500031000062e-06
    		};
    		break;
		case 13:
    		num = new double[] { 1e-06, 0.0001, 0.01, 1.0, 1E06, 1E12, 0.001, 1e-09, 0.001, 1000.0, 1E09, 1E06,
    				1000.0, 1.0, 1.6e-07, 0.096153846153846, 1e-05, 3.3400000000534e-16, 1.0, 1e-06,
    				334.44816053512, 1E13, 0.0036, 0.36, 36.0, 6e-05, 0.006, 1e-06, 1.1962867260025e-06,
    				1.0766580534022e-05, 0.0015503875968992, 0.0011962867260025, 1.1962867260025e-09,
    				1.0766580534022e-08, 1.5503875968992e-06, 3.8619793582208e-07, 1.1962867260025,
    				0.004306632213609, 0.038750077500155, 5.5800111600223, 7.1759402778065e-05,
    				0.00064583462500258, 0.093000186000372, 0.0015500031000062
    		};
    		break;
		// A row holds 1.0 at its own index, so converting to the same unit returns the input
		// unchanged; here index 14 is 1.0.
		case 14:
    		num = new double[] { 6.25, 625.0, 62500.0, 6.25E06, 6.25E12, 6.25E18, 6250.0, 0.00625, 6250.0, 6.25E09,
    				6.25E15, 6.25E12, 6.25E09, 6.25E06, 1.0, 600961.53846154, 62.5, 2.0875000000334e-09, 6.25E06,
    				6.25, 2.0903010033445E09, 6.25E19, 22500.0, 2.25E06, 2.25E08, 375.0, 37500.0, 6.25,
    				7.4767920375156, 67.29112833764, 9689.9224806202, 7476.7920375156, 0.0074767920375156,
    				0.06729112833764, 9.6899224806202, 2.413737098888, 7476792.0375159, 26916.451335057,
    				242187.98437597, 3.487506975014E07, 448.49626736291, 4036.4664062661, 581251.16250233,
    				9687.5193750387
    		};
    		break;
		case 15:
    		num = new double[] { 1.04e-05, 0.00104, 0.104, 10.4, 1.04E07, 1.04E13, 0.0104, 1.04e-08, 0.0104, 10400.0,
    				1.04E10, 1.04E07, 10400.0, 10.4, 1.664e-06, 1.0, 0.000104, 3.4736000000556e-15, 10.4, 1.04e-05,
    				3478.2608695652, 1.04E14, 0.03744, 3.744, 374.4, 0.000624, 0.0624, 1.04e-05,
    				1.2441381950426e-05, 0.00011197243755383, 0.016124031007752, 0.012441381950426,
    				1.2441381950426e-08, 1.1197243755383e-07, 1.6124031007752e-05, 4.0164585325497e-06,
    				12.441381950426, 0.044788975021534, 0.40300080600161, 58.032116064232, 0.00074629778889187,
    				0.0067166801000269, 0.96720193440387, 0.016120032240064
    		};
    		break;
		case 16:
    		num = new double[] { 0.1, 10.0, 1000.0, 100000.0, 1E11, 1E17, 100.0, 0.0001, 100.0, 1E08, 1E14, 1E11,
    				1E08, 100000.0, 0.016, 9615.3846153846, 1.0, 3.3400000000534e-11, 100000.0, 0.1,
    				3.3444816053512E07, 1E18, 360.0, 36000.0, 3.6E06, 6.0, 600.0, 0.1, 0.11962867260025,
    				1.0766580534022, 155.03875968992, 119.62867260025, 0.00011962867260025, 0.0010766580534022,
    				0.15503875968992, 0.038619793582208, 119628.67260025, 430.6632213609, 3875.0077500155,
    				558001.11600223, 7.1759402778065, 64.583462500258, 9300.0186000372, 155.00031000062
    		};
    		break;
		case 17:
    		num = new double[] { 2.994011976E09, 2.994011976E11, 2.994011976E13, 2.994011976E15, 2.994011976E21,
    				2.994011976E27, 2.994011976E12, 2.994011976E06, 2.994011976E12, 2.994011976E18, 2.994011976E24,
    				2.994011976E21, 2.994011976E18, 2.994011976E15, 4.7904191616E08, 2.8788576692308E14,
    				2.994011976E10, 1.0, 2.994011976E15, 2.994011976E09, 1.0013417979933E18, 2.994011976E28,
    				1.07784431136E13, 1.07784431136E15, 1.07784431136E17, 1.7964071856E11, 1.7964071856E13,
    				2.994011976E09, 3.5816967843813E09, 3.2235271059432E10, 4.6418790325581E12, 3.5816967843813E12,
    				3.5816967843813E06, 3.2235271059432E07, 4.6418790325581E09, 1.1562812449578E09,
    				3.5816967843815E+15, 12894108423772.0, 1.1601819610639E14, 1.670662023932E16,
    				2.1484851130813E11, 1.9336366017732E12, 2.7844367065534E14, 4.6407278442557E12
    		};
    		break;
		case 18:
    		num = new double[] { 1e-06, 0.0001, 0.01, 1.0, 1E06, 1E12, 0.001, 1e-09, 0.001, 1000.0, 1E09, 1E06,
    				1000.0, 1.0, 1.6e-07, 0.096153846153846, 1e-05, 3.3400000000534e-16, 1.0, 1e-06,
    				334.44816053512, 1E13, 0.0036, 0.36, 36.0, 6e-05, 0.006, 1e-06, 1.1962867260025e-06,
    				1.0766580534022e-05, 0.0015503875968992, 0.0011962867260025, 1.1962867260025e-09,
    				1.0766580534022e-08, 1.5503875968992e-06, 3.8619793582208e-07, 1.1962867260025,
    				0.004306632213609, 0.038750077500155, 5.5800111600223, 7.1759402778065e-05,
    				0.00064583462500258, 0.093000186000372, 0.0015500031000062
    		};
    		break;
		case 19:
    		num = new double[] { 1.0, 100.0, 10000.0, 1E06, 1E12, 1E18, 1000.0, 0.001, 1000.0, 1E09, 1E15, 1E12, 1E09,
    				1E06, 0.16, 96153.846153846, 10.0, 3.3400000000534e-10, 1E06, 1.0, 3.3444816053512E08, 1E19,
    				3600.0, 360000.0, 3.6E07, 60.0, 6000.0, 1.0, 1.1962867260025, 10.766580534022, 1550.3875968992,
    				1196.2867260025, 0.0011962867260025, 0.010766580534022, 1.5503875968992, 0.38619793582208,
    				1196286.7260025, 4306.632213609, 38750.077500155, 5.5800111600223E06, 71.759402778065,
    				645.83462500258, 93000.186000372, 1550.0031000062
    		};
    		break;
		case 20:
    		num = new double[] { 2.99e-09, 2.99e-07, 2.99e-05, 0.00299, 2990.0, 2.99E09, 2.99e-06, 2.99e-12, 2.99e-06,
    				2.99, 2.99E06, 2990.0, 2.99, 0.00299, 4.784e-10, 0.0002875, 2.99e-08, 9.9866000001598e-19,
    				0.00299, 2.99e-09, 1.0, 2.99E10, 1.0764e-05, 0.0010764, 0.10764, 1.794e-07, 1.794e-05, 2.99e-09,
    				3.5768973107474e-09, 3.2192075796727e-08, 4.6356589147287e-06, 3.5768973107474e-06,
    				3.5768973107474e-12, 3.2192075796727e-11, 4.6356589147287e-09, 1.154731828108e-09,
    				0.0035768973107476, 1.2876830318691E-05, 0.00011586273172546, 0.016684233368467,
    				2.1456061430641e-07, 1.9310455287577e-06, 0.00027807055614111, 4.6345092690185e-06
    		};
    		break;
		case 21:
    		num = new double[] { 1e-19, 1e-17, 1e-15, 1e-13, 1e-07, 0.1, 1e-16, 1e-22, 1e-16, 1e-10, 0.0001, 1e-07,
    				1e-10, 1e-13, 1.6e-20, 9.6153846153846e-15, 1e-18, 3.3400000000534e-29, 1e-13, 1e-19,
    				3.3444816053512e-11, 1.0, 3.6e-16, 3.6e-14, 3.6e-12, 6e-18, 6e-16, 1e-19, 1.1962867260025e-19,
    				1.0766580534022e-18, 1.5503875968992e-16, 1.1962867260025e-16, 1.1962867260025e-22,
    				1.0766580534022e-21, 1.5503875968992e-19, 3.8619793582208e-20, 1.1962867260025E-13,
    				4.306632213609E-16, 3.8750077500155e-15, 5.5800111600223e-13, 7.1759402778065e-18,
    				6.4583462500258e-17, 9.3000186000372e-15, 1.5500031000062e-16
    		};
    		break;
		case 22:
    		num = new double[] { 0.00027777777777778, 0.027777777777778, 2.7777777777778, 277.77777777778,
    				2.7777777777778E08, 2.7777777777778E14, 0.27777777777778, 2.7777777777778e-07, 0.27777777777778,
    				277777.77777778, 2.7777777777778E11, 2.7777777777778E08, 277777.77777778, 277.77777777778,
    				4.4444444444444e-05, 26.709401709402, 0.0027777777777778, 9.2777777779262e-14, 277.77777777778,
    				0.00027777777777778, 92902.26681531, 2.7777777777778E15, 1.0, 100.0, 10000.0, 0.016666666666667,
    				1.6666666666667, 0.00027777777777778, 0.00033230186833402, 0.0029907168150062, 0.4306632213609,
    				0.33230186833402, 3.3230186833402e-07, 2.9907168150062e-06, 0.0004306632213609,
    				0.00010727720439502, 332.30186833404, 1.1962867260025, 10.76391041671, 1550.0031000062,
    				0.019933167438351, 0.17939850694516, 25.833385000103, 0.43055641666839
    		};
    		break;
		case 23:
    		num = new double[] { 2.7777777777778e-06, 0.00027777777777778, 0.027777777777778, 2.7777777777778,
    				2.7777777777778E06, 2.7777777777778E12, 0.0027777777777778, 2.7777777777778e-09,
    				0.0027777777777778, 2777.7777777778, 2.7777777777778E09, 2.7777777777778E06, 2777.7777777778,
    				2.7777777777778, 4.4444444444444e-07, 0.26709401709402, 2.7777777777778e-05,
    				9.2777777779262e-16, 2.7777777777778, 2.7777777777778e-06, 929.0226681531, 2.7777777777778E13,
    				0.01, 1.0, 100.0, 0.00016666666666667, 0.016666666666667, 2.7777777777778e-06,
    				3.3230186833402e-06, 2.9907168150062e-05, 0.004306632213609, 0.0033230186833402,
    				3.3230186833402e-09, 2.9907168150062e-08, 4.306632213609e-06, 1.0727720439502e-06,
    				3.3230186833404, 0.011962867260025, 0.1076391041671, 15.500031000062, 0.00019933167438351,
    				0.0017939850694516, 0.25833385000103, 0.0043055641666839
    		};
    		break;
		case 24:
    		num = new double[] { 2.7777777777778e-08, 2.7777777777778e-06, 0.00027777777777778, 0.027777777777778,
    				27777.777777778, 2.7777777777778E10, 2.7777777777778e-05, 2.7777777777778e-11,
    				2.7777777777778e-05, 27.777777777778, 2.7777777777778E07, 27777.777777778, 27.777777777778,
    				0.027777777777778, 4.4444444444444e-09, 0.0026709401709402, 2.7777777777778e-07,
    				9.2777777779262e-18, 0.027777777777778, 2.7777777777778e-08, 9.290226681531, 2.7777777777778E11,
    				0.0001, 0.01, 1.0, 1.6666666666667e-06, 0.00016666666666667, 2.7777777777778e-08,
    				3.3230186833402e-08, 2.9907168150062e-07, 4.306632213609e-05, 3.3230186833402e-05,
    				3.3230186833402e-11, 2.9907168150062e-10, 4.306632213609e-08, 1.0727720439502e-08,
    				0.033230186833404, 0.00011962867260025, 0.001076391041671, 0.15500031000062, 1.9933167438351e-06,
    				1.7939850694516e-05, 0.0025833385000103, 4.3055641666839e-05
    		};
    		break;
		case 25:
    		num = new double[] { 0.016666666666667, 1.6666666666667, 166.66666666667, 16666.666666667,
    				1.6666666666667E10, 1.6666666666667E16, 16.666666666667, 1.6666666666667e-05, 16.666666666667,
    				1.6666666666667E07, 1.6666666666667E13, 1.6666666666667E10, 1.6666666666667E07, 16666.666666667,
    				0.0026666666666667, 1602.5641025641, 0.16666666666667, 5.5666666667557e-12, 16666.666666667,
    				0.016666666666667, 5.5741360089186E06, 1.6666666666667E17, 60.0, 6000.0, 600000.0, 1.0, 100.0,
    				0.016666666666667, 0.019938112100041, 0.17944300890037, 25.839793281654, 19.938112100041,
    				1.9938112100041e-05, 0.00017944300890037, 0.025839793281654, 0.0064366322637014,
    				19938.112100042, 71.77720356015, 645.83462500258, 93000.186000372, 1.1959900463011,
    				10.76391041671, 1550.0031000062, 25.833385000103
    		};
    		break;
		case 26:
    		num = new double[] { 0.00016666666666667, 0.016666666666667, 1.6666666666667, 166.66666666667,
    				1.6666666666667E08, 1.6666666666667E14, 0.16666666666667, 1.6666666666667e-07, 0.16666666666667,
    				166666.66666667, 1.6666666666667E11, 1.6666666666667E08, 166666.66666667, 166.66666666667,
    				2.6666666666667e-05, 16.025641025641, 0.0016666666666667, 5.5666666667557e-14, 166.66666666667,
    				0.00016666666666667, 55741.360089186, 1.6666666666667E15, 0.6, 60.0, 6000.0, 0.01, 1.0,
    				0.00016666666666667, 0.00019938112100041, 0.0017944300890037, 0.25839793281654,
    				0.19938112100041, 1.9938112100041e-07, 1.7944300890037e-06, 0.00025839793281654,
    				6.4366322637014e-05, 199.38112100042, 0.7177720356015, 6.4583462500258, 930.00186000372,
    				0.011959900463011, 0.1076391041671, 15.500031000062, 0.25833385000103
    		};
    		break;
		case 27:
    		num = new double[] { 1.0, 100.0, 10000.0, 1E06, 1E12, 1E18, 1000.0, 0.001, 1000.0, 1E09, 1E15, 1E12, 1E09,
    				1E06, 0.16, 96153.846153846, 10.0, 3.3400000000534e-10, 1E06, 1.0, 3.3444816053512E08, 1E19,
    				3600.0, 360000.0, 3.6E07, 60.0, 6000.0, 1.0, 1.1962867260025, 10.766580534022, 1550.3875968992,
    				1196.2867260025, 0.0011962867260025, 0.010766580534022, 1.5503875968992, 0.38619793582208,
    				1196286.7260025, 4306.632213609, 38750.077500155, 5.5800111600223E06, 71.759402778065,
    				645.83462500258, 93000.186000372, 1550.0031000062
    		};
    		break;
		case 28:
    		num = new double[] { 0.83592, 83.592, 8359.2, 835920.0, 8.3592E11, 8.3592E17, 835.92, 0.00083592, 835.92,
    				8.3592E08, 8.3592E14, 8.3592E11, 8.3592E08, 835920.0, 0.1337472, 80376.923076923, 8.3592,
    				2.7919728000447e-10, 835920.0, 0.83592, 2.7957190635452E08, 8.3592E18, 3009.312, 300931.2,
    				3.009312E07, 50.1552, 5015.52, 0.83592, 1.0, 9.0, 1296.0, 1000.0, 0.001, 0.009, 1.296,
    				0.3228305785124, 1000000.0, 3600.0, 32391.96478393, 4.6644429288859E06, 59.98511997024,
    				539.86607973216, 77740.715481431, 1295.6785913572
    		};
    		break;
		case 29:
    		num = new double[] { 0.09288, 9.288, 928.8, 92880.0, 9.288E10, 9.288E16, 92.88, 9.288e-05, 92.88,
    				9.288E07, 9.288E13, 9.288E10, 9.288E07, 92880.0, 0.0148608, 8930.7692307692, 0.9288,
    				3.1021920000496e-11, 92880.0, 0.09288, 3.1063545150502E07, 9.288E17, 334.368, 33436.8,
    				3.34368E06, 5.5728, 557.28, 0.09288, 0.11111111111111, 1.0, 144.0, 111.11111111111,
    				0.00011111111111111, 0.001, 0.144, 0.035870064279155, 111111.11111112, 400.0, 3599.1071982144,
    				518271.43654287, 6.6650133300267, 59.98511997024, 8637.8572757146, 143.96428792858
    		};
    		break;
		case 30:
    		num = new double[] { 0.000645, 0.0645, 6.45, 645.0, 6.45E08, 6.45E14, 0.645, 6.45e-07, 0.645, 645000.0,
    				6.45E11, 6.45E08, 645000.0, 645.0, 0.0001032, 62.019230769231, 0.00645, 2.1543000000345e-13,
    				645.0, 0.000645, 215719.06354515, 6.45E15, 2.322, 232.2, 23220.0, 0.0387, 3.87, 0.000645,
    				0.0007716049382716, 0.0069444444444444, 1.0, 0.7716049382716, 7.716049382716e-07,
    				6.9444444444444e-06, 0.001, 0.00024909766860524, 771.60493827164, 2.7777777777778,
    				24.9937999876, 3599.1071982144, 0.046284814791852, 0.41656333312667, 59.98511997024,
    				0.999751999504
    		};
    		break;
		case 31:
    		num = new double[] { 0.00083592, 0.083592, 8.3592, 835.92, 8.3592E08, 8.3592E14, 0.83592, 8.3592e-07,
    				0.83592, 835920.0, 8.3592E11, 8.3592E08, 835920.0, 835.92, 0.0001337472, 80.376923076923,
    				0.0083592, 2.7919728000447e-13, 835.92, 0.00083592, 279571.90635452, 8.3592E15, 3.009312,
    				300.9312, 30093.12, 0.0501552, 5.01552, 0.00083592, 0.001, 0.009, 1.296, 1.0, 1e-06, 9e-06,
    				0.001296, 0.0003228305785124, 1000.0, 3.6, 32.39196478393, 4664.4429288859,
    				0.05998511997024, 0.53986607973216, 77.740715481431, 1.2956785913572
    		};
    		break;
		case 32:
    		num = new double[] { 835.92, 83592.0, 8.3592E06, 8.3592E08, 8.3592E14, 8.3592E20, 835920.0, 0.83592,
    				835920.0, 8.3592E11, 8.3592E17, 8.3592E14, 8.3592E11, 8.3592E08, 133.7472, 8.0376923076923E07,
    				8359.2, 2.7919728000447e-07, 8.3592E08, 835.92, 2.7957190635452E11, 8.3592E21, 3.009312E06,
    				3.009312E08, 3.009312E10, 50155.2, 5.01552E06, 835.92, 1000.0, 9000.0, 1.296E06, 1E06, 1.0, 9.0,
    				1296.0, 322.8305785124, 1000000000.0, 3600000.0, 3.239196478393E07, 4.6644429288859E09,
    				59985.11997024, 539866.07973216, 7.7740715481431E07, 1.2956785913572E06
    		};
    		break;
		case 33:
    		num = new double[] { 92.88, 9288.0, 928800.0, 9.288E07, 9.288E13, 9.288E19, 92880.0, 0.09288, 92880.0,
    				9.288E10, 9.288E16, 9.288E13, 9.288E10, 9.288E07, 14.8608, 8.9307692307692E06, 928.8,
    				3.1021920000496e-08, 9.288E07, 92.88, 3.1063545150502E10, 9.288E20, 334368.0, 3.34368E07,
    				3.34368E09, 5572.8, 557280.0, 92.88, 111.11111111111, 1000.0, 144000.0, 111111.11111111,
    				0.11111111111111, 1.0, 144.0, 35.870064279155, 111111111.11112, 400000.0, 3.5991071982144E06,
    				5.1827143654287E08, 6665.0133300267, 59985.11997024, 8.6378572757146E06, 143964.28792858
    		};
    		break;
		case 34:
    		num = new double[] { 0.645, 64.5, 6450.0, 645000.0, 6.45E11, 6.45E17, 645.0, 0.000645, 645.0, 6.45E08,
    				6.45E14, 6.45E11, 6.45E08, 645000.0, 0.1032, 62019.230769231, 6.45, 2.1543000000345e-10,
    				645000.0, 0.645, 2.1571906354515E08, 6.45E18, 2322.0, 232200.0, 2.322E07, 38.7, 3870.0, 0.645,
    				0.7716049382716, 6.9444444444444, 1000.0, 771.6049382716, 0.0007716049382716,
    				0.0069444444444444, 1.0, 0.24909766860524, 771604.93827164, 2777.7777777778, 24993.7999876,
    				3.5991071982144E06, 46.284814791852, 416.56333312667, 59985.11997024, 999.751999504
    		};
    		break;
		case 35:
    		num = new double[] { 2.589345792, 258.9345792, 25893.45792, 2.589345792E06, 2.589345792E12,
    				2.589345792E18, 2589.345792, 0.002589345792, 2589.345792, 2.589345792E09, 2.589345792E15,
    				2.589345792E12, 2.589345792E09, 2.589345792E06, 0.41429532672, 248975.55692308, 25.89345792,
    				8.6484149454184e-10, 2.589345792E06, 2.589345792, 8.6600193712375E08, 2.589345792E19,
    				9321.6448512, 932164.48512, 9.3216448512E07, 155.36074752, 15536.074752, 2.589345792, 3.0976,
    				27.8784, 4014.4896, 3097.6, 0.0030976, 0.0278784, 4.0144896, 1.0, 3097600.0, 11151.36,
    				100337.3501147, 1.4448578416517E07, 185.80990761982, 1672.2891685783, 240809.64027528,
    				4013.494004588
    		};
    		break;
		// Row for megacoulomb/square yard; index 36 holds 1.0, and the other columns are scaled to
		// that source unit.
		case 36:
    		num = new double[] { 8.3592E-07, 8.3592E-05, 0.0083592, 0.83592, 835920.0, 835920000000.0, 0.00083592, 8.3592E-10,
    				0.00083592, 835.92, 835920000.0, 835920.0, 835.92, 0.83592, 1.3374719999999E-07, 0.080376923076919, 8.3592E-06,
    				2.7919728000445E-16, 0.83592, 8.3592E-07, 279.57190635451, 8.3592E+12, 0.0030093119999999, 0.30093119999999,
    				30.093119999999, 5.01552E-05, 0.00501552, 8.3592E-07, 1E-06, 9E-06, 0.001296,
    				0.001, 1E-09, 9E-09, 1.296E-06, 3.2283057851238E-07, 1.0,
    				0.0036, 0.032391964783928, 4.6644429288856, 5.9985119970238E-05,
    				0.00053986607973214, 0.077740715481428, 0.0012956785913572
    		};
    		break;
		case 37:
    		num = new double[] { 0.0002322, 0.02322, 2.322, 232.2,
    				232200000.0, 2.322E+14, 0.2322, 2.322E-07, 0.2322,
    				232200.0, 232200000000.0, 232200000.0, 232200.0, 232.2,
    				3.7152E-05, 22.326923076923, 0.002322, 7.755480000124E-14, 232.2,
    				0.0002322, 77658.862876254, 2.322E+15, 0.83592, 83.592, 8359.2,
    				0.013932, 1.3932, 0.0002322, 0.00027777777777778, 0.0025,
    				0.36, 0.27777777777777, 2.7777777777778E-07, 2.5E-06, 0.00036,
    				8.9675160697886E-05, 277.77777777778, 1.0, 8.9977679955358, 1295.6785913572, 0.016662533325067,
    				0.1499627999256, 21.594643189287, 0.35991071982144
    		};
    		break;
		case 38:
    		num = new double[] { 2.58064e-05, 0.00258064, 0.258064, 25.8064, 2.58064E07, 2.58064E13, 0.0258064,
    				2.58064e-08, 0.0258064, 25806.4, 2.58064E10, 2.58064E07, 25806.4, 25.8064, 4.129024e-06,
    				2.4813846153846, 0.000258064, 8.6193376001379e-15, 25.8064, 2.58064e-05, 8630.9030100334,
    				2.58064E14, 0.09290304, 9.290304, 929.0304, 0.001548384, 0.1548384, 2.58064e-05,
    				3.0871853765911e-05, 0.0002778466838932, 0.04000992248062, 0.030871853765911,
    				3.0871853765911e-08, 2.778466838932e-07, 4.000992248062e-05, 9.966378410999e-06, 30.871853765913,
    				0.11113867355728, 1.0, 144.0, 0.0018518518518519, 0.016666666666667, 2.4, 0.04
    		};
    		break;
		case 39:
    		num = new double[] { 1.7921111111111e-07, 1.7921111111111e-05, 0.0017921111111111, 0.17921111111111,
    				179211.11111111, 1.7921111111111E11, 0.00017921111111111, 1.7921111111111e-10,
    				0.00017921111111111, 179.21111111111, 1.7921111111111E08, 179211.11111111, 179.21111111111,
    				0.17921111111111, 2.8673777777778e-08, 0.017231837606838, 1.7921111111111e-06,
    				5.9856511112069e-17, 0.17921111111111, 1.7921111111111e-07, 59.936826458566, 1.7921111111111E12,
    				0.00064516, 0.064516, 6.4516, 1.0752666666667e-05, 0.0010752666666667, 1.7921111111111e-07,
    				2.1438787337438e-07, 1.9294908603694e-06, 0.0002778466838932, 0.00021438787337438,
    				2.1438787337438e-10, 1.9294908603694e-09, 2.778466838932e-07, 6.9210961187493e-08,
    				0.21438787337439, 0.00077179634414778, 0.0069444444444444, 1.0, 1.2860082304527e-05, 0.00011574074074074,
    				0.016666666666667, 0.00027777777777778
    		};
    		break;
		case 40:
    		num = new double[] { 0.013935456, 1.3935456, 139.35456, 13935.456, 1.3935456E10, 1.3935456E16, 13.935456,
    				1.3935456e-05, 13.935456, 1.3935456E07, 1.3935456E13, 1.3935456E10, 1.3935456E07, 13935.456,
    				0.00222967296, 1339.9476923077, 0.13935456, 4.6544423040745e-12, 13935.456, 0.013935456,
    				4.6606876254181E06, 1.3935456E17, 50.1676416, 5016.76416, 501676.416, 0.83612736, 83.612736,
    				0.013935456, 0.016670801033592, 0.15003720930233, 21.605358139535, 16.670801033592,
    				1.6670801033592e-05, 0.00015003720930233, 0.021605358139535, 0.0053818443419395,
    				16670.801033593, 60.014883720931, 540.0, 77760.0, 1.0, 9.0, 1296.0, 21.6
    		};
    		break;
		case 41:
    		num = new double[] { 0.001548384, 0.1548384, 15.48384, 1548.384, 1.548384E09, 1.548384E15, 1.548384,
    				1.548384e-06, 1.548384, 1.548384E06, 1.548384E12, 1.548384E09, 1.548384E06, 1548.384,
    				0.00024774144, 148.88307692308, 0.01548384, 5.1716025600827e-13, 1548.384, 0.001548384,
    				517854.18060201, 1.548384E16, 5.5741824, 557.41824, 55741.824, 0.09290304, 9.290304,
    				0.001548384, 0.0018523112259546, 0.016670801033592, 2.4005953488372, 1.8523112259546,
    				1.8523112259546e-06, 1.6670801033592e-05, 0.0024005953488372, 0.00059798270465994,
    				1852.3112259548, 6.6683204134368, 60.0, 8640.0, 0.11111111111111, 1.0, 144.0, 2.4
    		};
    		break;
		case 42:
    		num = new double[] { 1.0752666666667e-05, 0.0010752666666667, 0.10752666666667, 10.752666666667,
    				1.0752666666667E07, 1.0752666666667E13, 0.010752666666667, 1.0752666666667e-08,
    				0.010752666666667, 10752.666666667, 1.0752666666667E10, 1.0752666666667E07, 10752.666666667,
    				10.752666666667, 1.7204266666667e-06, 1.0339102564103, 0.00010752666666667, 3.5913906667241e-15,
    				10.752666666667, 1.0752666666667e-05, 3596.2095875139, 1.0752666666667E14, 0.0387096, 3.87096,
    				387.096, 0.00064516, 0.064516, 1.0752666666667e-05, 1.2863272402463e-05, 0.00011576945162216,
    				0.016670801033592, 0.012863272402463, 1.2863272402463e-08, 1.1576945162216e-07,
    				1.6670801033592e-05, 4.1526576712496e-06, 12.863272402463, 0.046307780648867, 0.41666666666667, 60.0,
    				0.0007716049382716, 0.0069444444444444, 1.0, 0.016666666666667
    		};
    		break;
		case 43:
    		num = new double[] { 0.00064516, 0.064516, 6.4516, 645.16, 6.4516E08, 6.4516E14, 0.64516, 6.4516e-07,
    				0.64516, 645160.0, 6.4516E11, 6.4516E08, 645160.0, 645.16, 0.0001032256, 62.034615384615,
    				0.0064516, 2.1548344000345e-13, 645.16, 0.00064516, 215772.57525084, 6.4516E15, 2.322576,
    				232.2576, 23225.76, 0.0387096, 3.87096, 0.00064516, 0.00077179634414777, 0.0069461670973299,
    				1.0002480620155, 0.77179634414777, 7.7179634414777e-07, 6.9461670973299e-06, 0.0010002480620155,
    				0.00024915946027498, 771.7963441478, 2.778466838932, 25.0, 3600.0, 0.046296296296296, 0.41666666666667,
    				60.0, 1.0
    		};
    		break;
		}
		// Returns a row with one factor per entry of units.
		return num;
	}
		
	/**
	 * Builds the result text for the current mode from cnum, logs the use and an event, and shows
	 * the text. Callers must set cnum first; every caller parses the input just before calling.
	 */
	private void convert(){
		// With the empty-favorites marker there is no pair to read, so it stops before fav1.get
		// would parse the marker as a real source.
		if(infavs && f1.equals("0") && f2.equals("0")){
			Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		StringBuilder result = new StringBuilder();
		// Full length so the target index can be used directly even when only one entry is filled.
		double [] num1 = new double[units.length];
		// The factor row follows the favorite pair's source in favorites mode, otherwise the
		// normal source pos.
		double [] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
		
		from_unit = units[pos];
		
		if(infavs)
		{
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			if (prec)
			{
				// fav2 holds a to_units index, so 1 is subtracted to reach units and num. For
				// example "2" reads units[1] and num[1].
				result.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + df.format(cnum/num[Integer.parseInt(fav2.get(fav_pos)) - 1]) + "\n");
			}
			else
			{
				result.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + ((cnum/num[Integer.parseInt(fav2.get(fav_pos)) - 1])) + "\n");
			}
		}
		else
		{
			if (prec)
			{
				// pos1 0 means "All available units": one line per unit, in units order.
				if (pos1 == 0)
				{
					for(int i=0; i<units.length; i++)
				    {
				    	num1[i] = cnum/num[i];
				    	result.append(units[i] + ": " + df.format(num1[i]) + "\n");
				    }
				}
				else
				{
					num1[pos1 - 1] = cnum/num[pos1 - 1];
			    	result.append(units[pos1 - 1] + ": " + df.format(num1[pos1 - 1]) + "\n");
				}
			}
			else
			{
				if (pos1 == 0)
				{
					for(int i=0; i<units.length; i++)
				    {
						num1[i] = cnum/num[i];
				    	// Unformatted output uses Double's string form, which switches to E
				    	// notation below 0.001 or from 10,000,000, e.g. 0.0001 prints as 1.0E-4.
				    	result.append(units[i] + ": " + num1[i] + "\n");
				    }
				}
				else
				{
					num1[pos1 - 1] = cnum/num[pos1 - 1];
			    	result.append(units[pos1 - 1] + ": " + num1[pos1 - 1] + "\n");
				}
			}
		}
    	// Time of use in whole seconds since the epoch, shared by the use record and the event.
    	Long currentTime = System.currentTimeMillis()/1000;
    	// The prefix increment raises the field before the call, so the in-memory and stored
    	// counts agree.
    	mDbHelper.updateUsed(mRowId, "times", currentTime, ++usenum);
    	// Records the normal-mode pos and pos1 even in favorites mode, so the row keeps the last
    	// directly chosen units.
    	mDbHelper.updatePosition(mRowId, pos, pos1);
    	// Re-reads the row only for its name to label the event; this cursor is unmanaged, so it
    	// is closed here.
    	Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
    	// Event text combines the raw input as typed, the source unit and the same lines shown on
    	// screen.
    	mDbHelper.createEvent(title, currentTime, first_edit.getText().toString() + " " + from_unit +
    			" equals:\n" + result.toString(), mRowId);
    	
    	// Results replace the placeholder only after a successful conversion; the clear item and
    	// mode switches swap them back.
    	placeholder.setVisibility(View.GONE);
    	results.setText(result.toString());
        results.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Inflates the convert menu and, under the dark theme, swaps three icons for their dark-theme
	 * variants.
	 */
	@Override
    public boolean onCreateOptionsMenu(Menu menu){
    	getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
    	
    	SharedPreferences pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
    	Boolean theme_pref = pref.getBoolean("theme_pref", false);
    	
    	if (theme_pref) {
    		menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
    		menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
    		menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
    	}
    	
        return super.onCreateOptionsMenu(menu);
    }
	
	/**
	 * Lists the favorite labels with nothing preselected. Picking one makes it the active pair and
	 * reruns the conversion when input is present.
	 */
	public void favunitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
		   		public void onClick(DialogInterface dialog, int item) {
		   			// fav_pos is set before convert runs, so the conversion uses the newly picked
		   			// pair.
		   			fav_pos = item;
		        	favu.setText(favunits[fav_pos]);
		            dialog.cancel();
		            
		            // With empty input the choice is only stored and no message appears, unlike
		            // the calculate view.
		            if (!first_edit.getText().toString().equals(""))
					{
						try {
						String s = first_edit.getText().toString();
						boolean p = s.contains("/");
						if (p)
						{
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double deci[] = new Double [parts.length];
							for(int i = 0; i < parts.length; i++)
							{
								deci[i] = Double.parseDouble(parts[i]);
								if (i == 0)
								{
									cnum = deci[i];
								}
								else
								{
									cnum = cnum/deci[i];
								}
							}
						}
						else
						{
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
						convert();
						} catch (NumberFormatException e) {
							Toast.makeText(surface_charge.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
						
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				    	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Lists to_units with nothing preselected. Picking index 0 makes convert list every unit, and
	 * any other index converts to one unit.
	 */
	public void tounitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int item) {
				   pos1 = item;
				   to_unit.setText(to_units[pos1]);
				   dialog.cancel();
				   if (!first_edit.getText().toString().equals(""))
					{
						try {
						String s = first_edit.getText().toString();
						boolean p = s.contains("/");
						if (p)
						{
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double deci[] = new Double [parts.length];
							for(int i = 0; i < parts.length; i++)
							{
								deci[i] = Double.parseDouble(parts[i]);
								if (i == 0)
								{
									cnum = deci[i];
								}
								else
								{
									cnum = cnum/deci[i];
								}
							}
						}
						else
						{
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
				   		convert();
				   		} catch (NumberFormatException e) {
				   			Toast.makeText(surface_charge.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				   		}
				    	
				   		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				    	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
			   }
			});
			AlertDialog alert = builder.create();
			alert.show();
	}
	
	/**
	 * Lists units. The choice sets both pos and from_unit, then reconverts when input is present.
	 */
	public void unitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int item) {
				   pos = item;
				   from_unit = units[item];
				   unit_text.setText(from_unit);
		       	   dialog.cancel();
		       	if (!first_edit.getText().toString().equals(""))
				{
					try {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					if (p)
					{
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double deci[] = new Double [parts.length];
						for(int i = 0; i < parts.length; i++)
						{
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0)
							{
								cnum = deci[i];
							}
							else
							{
								cnum = cnum/deci[i];
							}
						}
					}
					else
					{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
		       		convert();
		       		} catch (NumberFormatException e) {
		       			Toast.makeText(surface_charge.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		       		}
		    	
		       		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		    		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		       	}
			   }
			});

			AlertDialog alert = builder.create();
			alert.show();
	}
	
	/**
	 * Maps the chosen item to a DecimalFormat pattern with that many optional fraction digits and
	 * reconverts. Items 10 to 12 give 15, 20 and 50 digits rather than continuing the one-step
	 * sequence.
	 */
	public void precisionOptions(){
		final CharSequence[] items = { "No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points",
				"6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points",
				"15 decimal points", "20 decimal points", "50 decimal points" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int item) {
				   String prec_value = (String) items[item];
		        	precision_text.setText(prec_value);
		        	// Choosing "No formatting" clears prec but leaves df as it was, so the share
		        	// text keeps using the last pattern.
		        	if (item ==0)
		        		prec = false;
		        	if (item == 1)
		        	{
		        		prec = true;
		        		df = new DecimalFormat( "#,##0.##" );
		        	}
		        	if (item == 2)
		        	{
		        		prec = true;
		        		// Three optional fraction digits: 1234.56789 becomes "1,234.568" and 2.5
		        		// stays "2.5", because # digits drop trailing zeros.
		        		df = new DecimalFormat( "#,##0.###" );
		        	}
		        	if (item == 3)
		        	{
		        		prec = true;
		        		df = new DecimalFormat( "#,##0.####" );
		        	}
		        	if (item == 4)
		        	{
		        		prec = true;
		        		df = new DecimalFormat( "#,##0.#####" );
		        	}
		        	if (item == 5)
		        	{
		        		prec = true;
		        		df = new DecimalFormat( "#,##0.######" );
		        	}
		        	if (item == 6)
		        	{
		        		prec = true;
		        		df = new DecimalFormat( "#,##0.#######" );
		        	}
		        	if (item == 7)
		        	{
		        		prec = true;
		        		df = new DecimalFormat( "#,##0.########" );
		        	}
		        	if (item == 8)
		        	{
		        		prec = true;
		        		df = new DecimalFormat( "#,##0.#########" );
		        	}
		        	if (item == 9)
		        	{
		        		prec = true;
		        		df = new DecimalFormat( "#,##0.##########" );
		        	}
		        	if (item == 10)
		        	{
		        		prec = true;
		        		df = new DecimalFormat( "#,##0.###############" );
		        	}
		        	if (item == 11)
		        	{
		        		prec = true;
		        		df = new DecimalFormat( "#,##0.####################" );
		        	}
		        	if (item == 12)
		        	{
		        		prec = true;
		        		df = new DecimalFormat( "#,##0.##################################################" );
		        	}
		       	dialog.cancel();
		       	if (!first_edit.getText().toString().equals(""))
				{
					try {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					if (p)
					{
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double deci[] = new Double [parts.length];
						for(int i = 0; i < parts.length; i++)
						{
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0)
							{
								cnum = deci[i];
							}
							else
							{
								cnum = cnum/deci[i];
							}
						}
					}
					else
					{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
			   		convert();
			   		} catch (NumberFormatException e) {
			   			Toast.makeText(surface_charge.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
			   		}
			    	
			   		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			    	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			   }
			});
			AlertDialog alert = builder.create();
			alert.show();
	}

	 public boolean onOptionsItemSelected(MenuItem item) {
	        // Handle item selection
	        switch (item.getItemId()) {
	        case R.id.menu_fav:
	        	// Flips the row's favorite flag in the database and mirrors it in isFavorite, so
	        	// the next press toggles back.
	        	if (isFavorite == 0){
					mDbHelper.updateFav(mRowId, 1L);
					isFavorite = 1;
					Toast.makeText(surface_charge.this, "Added to favorites", Toast.LENGTH_SHORT).show();
		        }
		        else {
		        	mDbHelper.updateFav(mRowId, 0L);
		        	isFavorite = 0;
		        	Toast.makeText(surface_charge.this, "Removed from favorites", Toast.LENGTH_SHORT).show();   		
		        }
	        	return true;
	        case R.id.menu_share:
        		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
                // Share text uses df for the input even when prec is false, followed by the result
                // text exactly as displayed.
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "" + df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
                startActivity(Intent.createChooser(shareIntent, "Share..."));
	        	return true;
	        // Clearing resets the views only; cnum keeps its last value.
	        case R.id.menu_clear:
	        	first_edit.setText("");
		    	results.setText("");
		    	results.setVisibility(View.GONE);
		    	placeholder.setVisibility(View.VISIBLE);
	            return true;
	        // Recomputes from the current input in the active mode; in favorites mode the label
	        // text decides whether any pair exists.
	        case R.id.menu_refresh:
	        	if (infavs)
	        	{
	        		if(favu.getText().toString().equals("No favorites"))
	        		{
	        			Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
	        		}
	        		else
	        		{
	        			if (!first_edit.getText().toString().equals(""))
		        		{
		        			try {
		        			String s = first_edit.getText().toString();
	    					boolean p = s.contains("/");
	    					if (p)
	    					{
	    						String[] parts = s.split("/");
	    						if (parts.length == 0) {
	    							throw new NumberFormatException();
	    						}
	    						Double deci[] = new Double [parts.length];
	    						for(int i = 0; i < parts.length; i++)
	    						{
	    							deci[i] = Double.parseDouble(parts[i]);
	    							if (i == 0)
	    							{
	    								cnum = deci[i];
	    							}
	    							else
	    							{
	    								cnum = cnum/deci[i];
	    							}
	    						}
	    					}
	    					else
	    					{
	    						cnum = Double.parseDouble(first_edit.getText().toString());
	    					}
		    				convert();
		    				} catch (NumberFormatException e) {
		    					Toast.makeText(surface_charge.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		    				}
		        		}
		        		else
		        			Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
	        		}
	        	}
	        	else
	        	{
	        		if (!first_edit.getText().toString().equals(""))
	        		{
	        			try {
	        			String s = first_edit.getText().toString();
    					boolean p = s.contains("/");
    					if (p)
    					{
    						String[] parts = s.split("/");
    						if (parts.length == 0) {
    							throw new NumberFormatException();
    						}
    						Double deci[] = new Double [parts.length];
    						for(int i = 0; i < parts.length; i++)
    						{
    							deci[i] = Double.parseDouble(parts[i]);
    							if (i == 0)
    							{
    								cnum = deci[i];
    							}
    							else
    							{
    								cnum = cnum/deci[i];
    							}
    						}
    					}
    					else
    					{
    						cnum = Double.parseDouble(first_edit.getText().toString());
    					}
	    				convert();
	    				} catch (NumberFormatException e) {
	    					Toast.makeText(surface_charge.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    				}
	        		}
	        		else
	        			Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
	        	}
	        	// The keyboard is hidden after every refresh branch, including the error messages.
	        	InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		    	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	            return true;
	        // In favorites mode this removes the selected pair; in normal mode it saves the
	        // current pos and pos1 as a new pair.
	        case R.id.fav_unit:
	        	if (infavs)
	        	{
	        		if (f1.equals("0") && f2.equals("0"))
		        	{
		        		Toast.makeText(this, "Nothing to remove", Toast.LENGTH_SHORT).show();
		        	}
		        	else
		        	{
		        		// fav_pos is an int, so ArrayList.remove(int) removes by position, keeping
		        		// the two lists aligned.
		        		fav1.remove(fav_pos);
		        		fav2.remove(fav_pos);
		        		// Removing the last pair restores the "0" marker, so the stored strings
		        		// never become empty.
		        		if (fav1.size() == 0 && fav2.size() == 0) {
		        			fav1.add("0");
		        			fav2.add("0");
		        		}
		        		// Joins each list with spaces and trims the trailing one, e.g. ["0","3"]
		        		// becomes "0 3", matching the split in onCreate.
		        		StringBuilder f1b = new StringBuilder();
						StringBuilder f2b = new StringBuilder();
			        	for (int i=0; i<fav1.size(); i++)
			        	{
			        		f1b.append(fav1.get(i) + " ");
			        		f2b.append(fav2.get(i) + " ");
			        	}
			        	f1 = f1b.toString().trim();
			        	f2 = f2b.toString().trim();
			        	favunits = new String[fav1.size()];
			        	// The joined strings are written back right away, so the row matches the
			        	// lists before the labels are rebuilt.
			        	mDbHelper.updateFavUnits(mRowId, f1, f2);
			        	
			        	if (f1.equals("0") && f2.equals("0"))
						{
			        		favu.setText("No favorites");
				    	}
				    	else
				    	{
				    		for(int i=0; i<fav1.size(); i++)
				    		{
				    			favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
				    		}
				    		
				    		fav_pos=0;
				    		favu.setText(favunits[fav_pos]);
				    	}
		        		
			        	Toast.makeText(this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
		        	}
	        	}
	        	else
	        	{
	        		// A pair needs a single target, so "All available units" is refused; this also
	        		// keeps "0" in fav2 free to serve as the empty marker.
	        		if (pos1 == 0)
	        			Toast.makeText(this, "For individual unit use only", Toast.LENGTH_SHORT).show();
	        		else {
	        			if (f1.equals("0") && f2.equals("0"))
			        	{
			        		// The first real pair overwrites the marker in place instead of being
			        		// appended after it.
			        		fav1.set(0, Integer.toString(pos));
			        		fav2.set(0, Integer.toString(pos1));
			        		
			        		StringBuilder f1b = new StringBuilder();
							StringBuilder f2b = new StringBuilder();
				        	for (int i=0; i<fav1.size(); i++)
				        	{
				        		f1b.append(fav1.get(i) + " ");
				        		f2b.append(fav2.get(i) + " ");
				        	}
				        	f1 = f1b.toString().trim();
				        	f2 = f2b.toString().trim();
				        	mDbHelper.updateFavUnits(mRowId, f1, f2);
			        		
			        		favunits = new String[fav1.size()];
				    		for(int i=0; i<fav1.size(); i++)
				    		{
				    			favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
				    		}
				    		favu.setText(favunits[0]);
			        	}
			        	else
			        	{
			        		// Later pairs are appended with no check for an identical existing
			        		// pair, so the same pair can appear more than once.
			        		fav1.add(Integer.toString(pos));
			        		fav2.add(Integer.toString(pos1));
			        		StringBuilder f1b = new StringBuilder();
							StringBuilder f2b = new StringBuilder();
				        	for (int i=0; i<fav1.size(); i++) {
				        		f1b.append(fav1.get(i) + " ");
				        		f2b.append(fav2.get(i) + " ");
				        	}
				        	f1 = f1b.toString().trim();
				        	f2 = f2b.toString().trim();
				        	mDbHelper.updateFavUnits(mRowId, f1, f2);
			        		favunits = new String[fav1.size()];
				    		for(int i=0; i<fav1.size(); i++)
				    		{
				    			favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
				    		}
				    		// The label shows the first pair after an addition; fav_pos is not
				    		// changed here.
				    		favu.setText(favunits[0]);
			        	}
			        	Toast.makeText(this, "Added to favorite units", Toast.LENGTH_SHORT).show();
	        		}
	        	}
	        	InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		    	imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        	return true;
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
