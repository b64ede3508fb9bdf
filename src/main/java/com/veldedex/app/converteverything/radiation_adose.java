/*
 * Converts a typed amount between absorbed-dose units on one Android screen, for the converter row
 * whose id arrives in the launching Intent's "id" extra. onCreate loads that row's saved units,
 * favorite pairs and counters from listDB and wires the views. Each trigger (tapping the
 * placeholder, choosing in any of the four chooser dialogs, or the refresh menu item) parses the
 * input into cnum and then calls convert(). convert() reads the shared fields pos, pos1, infavs,
 * fav_pos and prec, multiplies cnum by a row of the getNums() factor table, shows the text, and
 * writes the use count, positions and a history event back through mDbHelper. mDbHelper is opened
 * in onCreate and closed in onDestroy, so every path that touches the database must run in
 * between.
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

public class radiation_adose extends SherlockActivity
{
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	ArrayList<Long> myArr = new ArrayList();
	/**
	 * Row-level favorite flag, 0 or 1, loaded from the "fav" column and flipped by the menu_fav
	 * item; separate from the favorite unit pairs in fav1 and fav2.
	 */
	private long isFavorite = 0;
	private TextView unit_text;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView to_unit;
	private TextView undo_button;
	private TextView favu;
	private TextView placeholder;
	private TextView precision_text;
	private EditText results;
	private TextView date_view;
	private TextView value_text;
	private Menu menu;
	private listDB mDbHelper;
	/**
	 * Primary key of the converter row; every listDB read and update in this class is keyed on it.
	 */
	private long mRowId;
	/**
	 * Last successfully parsed input value; convert() and the share text both read it, so a failed
	 * parse leaves the previous value in place.
	 */
	private double cnum;
	/**
	 * Stored use count; convert() pre-increments it before saving, so the first conversion after
	 * loading 4 writes 5.
	 */
	private long usenum;
	private String use_name;
	private int mHour, mMinute;
	private TableLayout tlayout;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Pattern used when prec is true; precisionOptions swaps it. Share text always uses it, even
	 * when prec is false, so it formats with the last chosen pattern (two decimals until one is
	 * picked).
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private int mYear;
	private int mMonth;
	private int mDay;
	/**
	 * When false, results use Java's default double-to-string form (for example 1.0E-16); when
	 * true they go through df.
	 */
	private boolean prec = false;
	String curr;
	/**
	 * Order matters: each index here is both a pos value and a column index in every getNums()
	 * row, so the two must stay aligned.
	 */
	String[] units = {"attogray", "centigray", "decigray", "dekagray", "erg/gram", "exagray", "femtogray", "gigagray", "gray", "hectogray", "joule/centigram", "joule/gram", "joule/kilogram", "joule/milligram", "kilogray", "megagray", "microgray", "milligray", "millirad", "nanogray", "parker", "petagray", "picogray", "rad", "rep (Roentgen eq. physical)", "teragray"};
	/**
	 * Same list shifted by one with index 0 meaning "convert to every unit"; a to_units index k
	 * above 0 refers to units[k - 1].
	 */
	String[] to_units = {"All available units", "attogray", "centigray", "decigray", "dekagray", "erg/gram", "exagray", "femtogray", "gigagray", "gray", "hectogray", "joule/centigram", "joule/gram", "joule/kilogram", "joule/milligram", "kilogray", "megagray", "microgray", "milligray", "millirad", "nanogray", "parker", "petagray", "picogray", "rad", "rep (Roentgen eq. physical)", "teragray"};
	/**
	 * Source unit as an index into units; selects which getNums() row is used and is saved by
	 * updatePosition.
	 */
	private int pos = 0;
	/**
	 * Target as an index into to_units; 0 lists all units, any other value picks units[pos1 - 1].
	 */
	private int pos1 = 0;
	/**
	 * Label of the source unit written into the history entry and the share text.
	 */
	private CharSequence from_unit = units[0];
	/**
	 * Space-separated source indices of favorite pairs, persisted as from_fav; f1 and f2 both
	 * equal to "0" means there are no favorites.
	 */
	private String f1;
	private String f2;
	/**
	 * Index into fav1, fav2 and favunits of the favorite pair convert() uses in favorites mode.
	 */
	private int fav_pos = 0;
	ArrayList<String> fav1 = new ArrayList();
	ArrayList<String> fav2 = new ArrayList();
	/**
	 * True while the action-bar list is on its second entry (favorites mode); convert() and the
	 * menu items branch on it.
	 */
	private boolean infavs = false;
	/**
	 * Labels shown in the favorite chooser, rebuilt as "from -> to" strings whenever the favorite
	 * lists change.
	 */
	String[] favunits = {"No favorites"};
	/**
	 * Applies the saved theme, inflates the matching layout, loads this converter's stored state
	 * from the database and attaches all click listeners; requires the Intent to carry extras with
	 * an "id".
	 */
	protected void onCreate(Bundle savedInstanceState)
	{
		// Restore preferences
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
		// setTheme has to run before super.onCreate and setContentView below, otherwise the views
		// are inflated with the default theme.
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if(theme_pref)
		{
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) 
            {
            	setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
            }
            else
            {
            	setTheme(R.style.Theme_Sherlock); 
            }    		
		}

		// The layout chosen next must match the theme picked above, so the same preference is
		// tested again.
		super.onCreate(savedInstanceState);
		if(theme_pref)
		{
		setContentView(R.layout.layout_dark);
		}
		else
		{
		setContentView(R.layout.layout);	
		}
        final TableRow cfrom = (TableRow)findViewById(R.id.TableRow13);
        final TableRow cto = (TableRow)findViewById(R.id.TableRow03);
        final TableRow favrow = (TableRow)findViewById(R.id.TableRow07);
        favu = (TextView)findViewById(R.id.TextView07);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setDisplayShowTitleEnabled(false);
        first_text = (TextView)findViewById(R.id.Question_text);
        third_text = (TextView)findViewById(R.id.upcoming);
        value_text = (TextView)findViewById(R.id.image_text);
        unit_text = (TextView)findViewById(R.id.TextView02);
        unit_text.setText(units[0]);
        precision_text = (TextView)findViewById(R.id.TextView03);
        to_unit = (TextView)findViewById(R.id.TextView05);
        to_unit.setText(to_units[pos1]);
        placeholder = (TextView)findViewById(R.id.image_placeholder);
        first_edit = (EditText)findViewById(R.id.question);
        results = (EditText)findViewById(R.id.results);
		tlayout = (TableLayout)findViewById(R.id.TableLayout05);
		mDbHelper = new listDB(this);
		mDbHelper.open();
		// getExtras() must return non-null here; the long under "id" selects the row that all
		// later reads and writes use.
		Bundle extras = getIntent().getExtras(); 
		mRowId = extras.getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
			// The row's saved from/to indices restore the last used units; they also index units
			// and to_units directly, so stored values must lie inside those arrays.
			isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
			usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
			use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
			pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
			pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
			unit_text.setText(units[pos]);
		    to_unit.setText(to_units[pos1]);
			precision_text.setText("No formatting");
            f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
            f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
	        // fav1 and fav2 are parallel lists: entry i of each forms one favorite pair. With f1
	        // "3 8" and f2 "5 10" the lists become [3, 8] and [5, 10].
	        fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
	        fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));        

		// Set up list navigation for the action bar
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(
		        this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
		// List navigation switches between direct conversion (position 0) and favorites mode
		// (position 1); both branches clear the input and results so an old result never shows
		// under the other mode.
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {

		    // Get the same strings provided for the drop-down's ArrayAdapter
		    String[] items = getResources().getStringArray(R.array.opt_menu);

			@Override
			public boolean onNavigationItemSelected(int position, long id)
			{
				switch(position)
				{
	              // Direct mode: show the from/to rows, hide the favorite row.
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
	            	// The "0"/"0" sentinel means no pairs are stored; the add path refuses pos1 ==
	            	// 0, so a real pair never has a to-index of 0 and cannot be confused with it.
	            	if(f1.equals("0") && f2.equals("0"))
	            	{
	            		favu.setText("No favorites");
	            	}
	            	else
	            	{
			        	// Labels use to_units for the target index, matching how the pairs were
			        	// stored from pos1; for example a pair 8 and 24 shows "gray -> rad".
			        	favunits = new String[fav1.size()];
			        	for(int i = 0; i<fav1.size(); i++)
			        	{
			        		favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
			        	}
			        	// fav_pos goes back to the first entry, the one the label shows; picking a
			        	// favorite from the dialog sets it.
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
		// Tapping the favorite label either explains how to add favorites or opens the chooser;
		// the label text itself is what tells the two cases apart.
		favu.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if(favu.getText().toString().equals("No favorites"))
				{
					Toast.makeText(radiation_adose.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
          	    	InputMethodManager imm = (InputMethodManager)getSystemService(
          	    		      Context.INPUT_METHOD_SERVICE);
          	    		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				else
				{
					favunitOptions();
				}
			}
		});
		unit_text.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				unitOptions();
			}
		});
		precision_text.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				precisionOptions();
			}
		});
		to_unit.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				tounitOptions();
			}
		});
		// The placeholder acts as the convert button: parse the input, then convert and hide the
		// keyboard.
		placeholder.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if(!first_edit.getText().toString().equals(""))
				{
					String s = first_edit.getText().toString();
					// Input containing "/" is read as a chain of divisions from left to right:
					// "3/4/2" gives 3 / 4 = 0.75, then 0.75 / 2 = 0.375.
					boolean p = s.contains("/");
					try
					{
					if(p == true)
					{
						// String.split drops trailing empty strings, so "3/" reads as 3. A leading
						// or doubled slash leaves an empty part, which Double.parseDouble rejects,
						// so a message shows.
						String[] parts = s.split("/");
						// Input made only of slashes, such as "//", splits into an empty array, so
						// it is routed to the same error message.
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i=0; i<parts.length; i++)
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
					}
					catch (NumberFormatException e)
					{
						Toast.makeText(radiation_adose.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					// Reached only after a successful parse; a failed parse returns from the catch
					// block above, so convert() never runs on bad input.
					convert();
    	      	InputMethodManager imm = (InputMethodManager)getSystemService(
    	              Context.INPUT_METHOD_SERVICE);
    	          	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				else
				{
					Toast.makeText(radiation_adose.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	/**
	 * Returns one row of multipliers for the current pos: entry j is how many units[j] equal one
	 * units[pos], so convert() only multiplies cnum by it. For pos 8 (gray), entry 23 (rad) is
	 * 1e2, so 2 gray becomes 200 rad.
	 */
	private double[] getNums() 
	{
		
		// Stays an all-zero array only if pos falls outside 0 to 25, which would make every result
		// 0.
		double[] num = new double[units.length];
		
		// Each case is a full row of 26 values in the order of units; adding a unit means adding a
		// case and a column to every row.
		switch(pos)
		{
		case 0:
			num = new double[]{1d, 1e-16d, 1e-17d, 1e-19d, 1e-14d, 1e-36d, 1e-3d, 1e-27d, 1e-18d, 1e-20d, 1e-23d, 1e-21d, 1e-18d, 1e-24d, 1e-21d, 1e-24d, 1e-12d, 1e-15d, 1e-13d, 1e-9d, 1.0752688172043e-16d, 1e-33d, 1e-6d, 1e-16d, 1.0752688172043e-16d, 1e-30d};
			break;
		case 1:
			num = new double[]{1e16d, 1d, .1d, 1e-3d, 1e2d, 1e-20d, 1e13d, 1e-11d, .01d, 1e-4d, 1e-7d, 1e-5, .01d, 1e-8d, 1e-5d, 1e-8d, 1e4d, 10d, 1e3d, 1e7d, 1.0752688172043d, 1e-17d, 1e10d, 1d, 1.0752688172043d, 1e-14d};
			break;
		case 2:
			num = new double[]{1e17d, 1e1d, 1d, .01d, 1e3d, 1e-19d, 1e14d, 1e-10d, .1d, 1e-3d, 1e-6d, 1e-4, .1d, 1e-7d, 1e-4d, 1e-7d, 1e5d, 1e2d, 1e4d, 1e8d, 10.752688172043d, 1e-16d, 1e11d, 1e1d, 10.752688172043d, 1e-13d};
			break;
		case 3:
			num = new double[]{1e19d, 1e3d, 1e2d, 1d, 1e5d, 1e-17d, 1e16d, 1e-8d, 10d, .1d, 1e-4d, .01d, 10d, 1e-5, .01, 1e-5d, 1e7d, 1e4d, 1e6d, 1e10d, 1075.2688172043d, 1e-14d, 1e13d, 1e3d, 1075.2688172043d, 1e-11d};
			break;
		case 4: 
			num = new double[]{1e14d, 1e-2d, 1e-3d, 1e-5d, 1d, 1e-22d, 1e11d, 1e-13d, 1e-4d, 1e-6d, 1e-9d, 1e-7d, 1e-4d, 1e-10d, 1e-7d, 1e-10d, 1e2d, .1d, 10d, 1e5d, 0.010752688172043d, 1e-19d, 1e8d, .01d, 0.010752688172043d, 1e-16d};
			break;
		case 5:
			num = new double[]{1e36d, 1e20d, 1e19d, 1e17d, 1e22d, 1d, 1e33d, 1e9d, 1e18d, 1e16d, 1e13d, 1e15d, 1e18d, 1e12d, 1e15d, 1e12d, 1e24d, 1e21d, 1e23d, 1e27d, 1.0752688172043e20d, 1e3d, 1e30d, 1e20d, 1.0752688172043e20d, 1e6d};
			break;
		case 6:
			num = new double[]{1e3d, 1e-13d, 1e-14d, 1e-16d, 1e-11d, 1e-33d, 1d, 1e-24d, 1e-15d, 1e-17d, 1e-20d, 1e-18d, 1e-15d, 1e-21d, 1e-18d, 1e-21d, 1e-9d, 1e-12d, 1e-10d, 1e-6d, 1.0752688172043e-13d, 1e-30d, 1e-3d, 1e-13d, 1.0752688172043e-13d, 1e-27d};
			break;
		case 7:
			num = new double[]{1e27d, 1e11d, 1e10d, 1e8d, 1e13d, 1e-9d, 1e24d, 1d, 1e9d, 1e7d, 1e4d, 1e6d, 1e9d, 1e3d, 1e6d, 1e3d, 1e15d, 1e12d, 1e14d, 1e18d, 1.0752688172043e11d, 1e-6d, 1e21d, 1e11d, 1.0752688172043e11d, 1e-3d};
			break;
		case 8:
			// Rows 8 (gray) and 12 (joule/kilogram) are identical, as are rows 1 and 23, rows 11
			// and 14, rows 13 and 15, and rows 20 and 24, so those units convert as equal.
			num = new double[]{1e18d, 1e2d, 1e1d, .1d, 1e4d, 1e-18d, 1e15d, 1e-9d, 1d, .01d, 1e-5d, 1e-3d, 1d, 1e-6d, 1e-3d, 1e-6d, 1e6d, 1e3d, 1e5d, 1e9d, 107.52688172043d, 1e-15d, 1e12d, 1e2d, 107.52688172043d, 1e-12d};
			break;
		case 9:
			num = new double[]{1e20d, 1e4d, 1e3d, 1e1d, 1e6d, 1e-16d, 1e17d, 1e-7d, 1e2d, 1d, 1e-3d, .1d, 1e2d, 1e-4d, .1d, 1e-4d, 1e8d, 1e5d, 1e7d, 1e11d, 10752.688172043d, 1e-13d, 1e14d, 1e4d, 10752.688172043d, 1e-10d};
			break;
		case 10:
			num = new double[]{1e23d, 1e7d, 1e6d, 1e4d, 1e9d, 1e-13d, 1e20d, 1e-4d, 1e5d, 1e3d, 1d, 1e2d, 1e5d, .1d, 1e2d, .1d, 1e11d, 1e8d, 1e10d, 1e14d, 1.0752688172043e7d, 1e-10d, 1e17d, 1e7d, 1.0752688172043e7d, 1e-7d};
			break;
		case 11:
			num = new double[]{1e21d, 1e5d, 1e4d, 1e2d, 1e7d, 1e-15d, 1e18d, 1e-6d, 1e3d, 1e1d, 1e-2d, 1d, 1e3d, 1e-3d, 1d, 1e-3d, 1e9d, 1e6d, 1e8d, 1e12d, 107526.88172043d, 1e-12d, 1e15d, 1e5d, 107526.88172043d, 1e-9d};
			break;
		case 12:
			num = new double[]{1e18d, 1e2d, 1e1d, .1d, 1e4d, 1e-18d, 1e15d, 1e-9d, 1d, .01d, 1e-5d, 1e-3d, 1d, 1e-6d, 1e-3d, 1e-6d, 1e6d, 1e3d, 1e5d, 1e9d, 107.52688172043d, 1e-15d, 1e12d, 1e2d, 107.52688172043d, 1e-12d};
			break;
		case 13:
			num = new double[]{1e24d, 1e8d, 1e7d, 1e5d, 1e10d, 1e-12d, 1e21d, 1e-3d, 1e6d, 1e4d, 1e1d, 1e3d, 1e6d, 1d, 1e3d, 1d, 1e12d, 1e9d, 1e11d, 1e15d, 1.0752688172043e8d, 1e-9d, 1e18d, 1e8d, 1.0752688172043e8d, 1e-6d};
			break;
		case 14:
			num = new double[]{1e21d, 1e5d, 1e4d, 1e2d, 1e7d, 1e-15d, 1e18d, 1e-6d, 1e3d, 1e1d, 1e-2d, 1d, 1e3d, 1e-3d, 1d, 1e-3d, 1e9d, 1e6d, 1e8d, 1e12d, 107526.88172043d, 1e-12d, 1e15d, 1e5d, 107526.88172043d, 1e-9d};
			break;
		case 15:
			num = new double[]{1e24d, 1e8d, 1e7d, 1e5d, 1e10d, 1e-12d, 1e21d, 1e-3d, 1e6d, 1e4d, 1e1d, 1e3d, 1e6d, 1d, 1e3d, 1d, 1e12d, 1e9d, 1e11d, 1e15d, 1.0752688172043e8d, 1e-9d, 1e18d, 1e8d, 1.0752688172043e8d, 1e-6d};
			break;
		case 16:
			num = new double[]{1e12d, 1e-4d, 1e-5d, 1e-7d, 1e-2d, 1e-24d, 1e9d, 1e-15d, 1e-6d, 1e-8d, 1e-11d, 1e-9d, 1e-6d, 1e-12d, 1e-9d, 1e-12d, 1d, 1e-3d, 1e-1d, 1e3d, 0.00010752688172043d, 1e-21d, 1e6d, 1e-4d, 0.00010752688172043d, 1e-18d};
			break;
		case 17:
			num = new double[]{1e15d, 1e-1d, 1e-2d, 1e-4, 1e1d, 1e-21d, 1e12d, 1e-12d, 1e-3d, 1e-5d, 1e-8d, 1e-6d, 1e-3d, 1e-9d, 1e-6d, 1e-9d, 1e3d, 1d, 1e2d, 1e6d, 0.10752688172043d, 1e-18d, 1e9d, 1e-1d, 0.10752688172043d, 1e-15d};
			break;
		case 18:
			num = new double[]{1e13d, 1e-3d, 1e-4d, 1e-6d, 1e-1d, 1e-23d, 1e10d, 1e-14d, 1e-5d, 1e-7d, 1e-10d, 1e-8d, 1e-5d, 1e-11d, 1e-8d, 1e-11d, 1e1d, 1e-2d, 1d, 1e4d, 0.0010752688172043d, 1e-20d, 1e7d, 1e-3d, 0.0010752688172043d, 1e-17d};
			break;
		case 19:
			num = new double[]{1e9d, 1e-7d, 1e-8d, 1e-10d, 1e-5d, 1e-27d, 1e6d, 1e-18d, 1e-9d, 1e-11d, 1e-14d, 1e-12d, 1e-9d, 1e-15d, 1e-12d, 1e-15d, 1e-3d, 1e-6d, 1e-4d, 1d, 1.0752688172043e-7d, 1e-24d, 1e3d, 1e-7d, 1.0752688172043e-7d, 1e-21d};
			break;
		case 20:
			// Rows whose own diagonal entry is 1 include this one at both index 20 and index 24,
			// since those two columns hold the same value.
			num = new double[]{9.3e15d, .93d, .093d, .00093d, 93d, 9.3e-21d, 9.3e12d, 9.3e-12d, .0093d, 9.3e-5d, 9.3e-8d, 9.3e-6d, .0093d, 9.3e-9d, 9.3e-6d, 9.3e-9d, 9300d, 9.3d, 930d, 9.3e6d, 1d, 9.3e-18d, 9.3e9d, .93d, 1d, 9.3e-15d};
			break;
		case 21:
			num = new double[]{1e33d, 1e17d, 1e16d, 1e14d, 1e19d, 1d*1e-3d, 1e30d, 1e6d, 1e15d, 1e13d, 1e10d, 1e12d, 1e15d, 1e9d, 1e12d, 1e9d, 1e21d, 1e18d, 1e20d, 1e24d, 1.0752688172043e17d, 1d, 1e27d, 1e17d, 1.0752688172043e17d, 1e3d};
			break;
		case 22:
			num = new double[]{1e6d, 1e-10d, 1e-11d, 1e-13d, 1e-8d, 1e-30d, 1e3d, 1e-21d, 1e-12d, 1e-14d, 1e-17d, 1e-15d, 1e-12d, 1e-18d, 1e-15d, 1e-18d, 1e-6d, 1e-9d, 1e-7d, 1d*1e-3d, 1.0752688172043e-10d, 1e-27d, 1, 1e-10d, 1.0752688172043e-10d, 1e-24d};
			break;
		case 23:
			num = new double[]{1e16d, 1, .1d, 1e-3d, 1e2d, 1e-20d, 1e13d, 1e-11d, .01d, 1e-4d, 1e-7d, 1e-5, .01d, 1e-8d, 1e-5d, 1e-8d, 1e4d, 10d, 1e3d, 1e7d, 1.0752688172043d, 1e-17d, 1e10d, 1d, 1.0752688172043d, 1e-14d};
			break;
		case 24:
			num = new double[]{9.3e15d, .93d, .093d, .00093d, 93d, 9.3e-21d, 9.3e12d, 9.3e-12d, .0093d, 9.3e-5d, 9.3e-8d, 9.3e-6d, .0093d, 9.3e-9d, 9.3e-6d, 9.3e-9d, 9300d, 9.3d, 930d, 9.3e6d, 1d, 9.3e-18d, 9.3e9d, .93d, 1d, 9.3e-15d};
			break;
		case 25:
			num = new double[]{1e30d, 1e14d, 1e13d, 1e11d, 1e16d, 1d*1e-6d, 1e27d, 1e3d, 1e12d, 1e10d, 1e7d, 1e9d, 1e12d, 1e6d, 1e9d, 1e6d, 1e18d, 1e15d, 1e17d, 1e21d, 1.0752688172043e14d, 1d*1e-3d, 1e24d, 1e14d, 1.0752688172043e14d, 1d};
			break;
		}
		return num;
		
	}
	/**
	 * Builds the result text from cnum and the factor row, shows it, and records the use, the
	 * positions and a history event in the database; the caller must have set cnum first.
	 */
	private void convert()
	{
		StringBuilder builder = new StringBuilder();
		double[] num = getNums();
		from_unit = units[pos];
		// In favorites mode the from and to indices come from the chosen pair instead of pos and
		// pos1.
		if(infavs)
		{
			if(f1.equals("0") && f2.equals("0"))
			{
				Toast.makeText(radiation_adose.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				return;
			}
			// from_unit is set to the pair's source so the history line and the share text name
			// the unit actually used.
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			// A favorite converts from its own stored unit, not the current one
			int fromPos = pos;
			pos = Integer.parseInt(fav1.get(fav_pos));
			// pos is swapped only long enough for getNums() to read the pair's row, then restored,
			// so updatePosition below still saves the direct-mode selection.
			num = getNums();
			pos = fromPos;
			if(prec)
			{
				// fav2 holds a to_units index, so subtracting 1 gives the matching units/factor
				// column; pair 8 and 24 converts 2 into "rad: 200.0" via num[23].
				builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + df.format(cnum * num[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");
			}
			else
			{
				builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + cnum * num[Integer.parseInt(fav2.get(fav_pos))-1] + "\n");
			}
		}
		else
		{
			if(prec)
			{
				// pos1 0 lists all 26 units, one line each; any other pos1 gives a single line.
				if(pos1 == 0)
				{
					for(int i = 0; i < units.length; i++)
					{	
						builder.append(units[i] + ": " + df.format(cnum * num[i]) + "\n");
					}
				}
				else
				{
					// to_units is offset by one from units, so pos1 24 picks units[23] and
					// num[23].
					builder.append(units[pos1-1] + ": " + df.format(cnum * num[pos1-1]) + "\n");
				}
			}
			else
			{
				if(pos1 == 0)
				{
					for(int i = 0; i < units.length; i++)
					{	
						builder.append(units[i] + ": " + cnum * num[i] + "\n");
					}
				}
				else
				{
					builder.append(units[pos1-1] + ": " + cnum * num[pos1-1] + "\n");
				}
			}
		}
		// History time is in whole seconds since the epoch.
		long time = (System.currentTimeMillis() / 1000);
		// Usage is saved before the title is re-read, and usenum is incremented in place so
		// repeated conversions keep counting up.
		mDbHelper.updateUsed(mRowId, "times", time, ++usenum);
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// The row's name is read fresh here to title the history event, and the cursor is closed
		// right after.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The history text keeps the input exactly as typed (for example "3/4") rather than the
		// parsed cnum.
		mDbHelper.createEvent(title, time, first_edit.getText().toString() + " " + from_unit + " equals:\n" + builder.toString(), mRowId);
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
		}
	
	/**
	 * Opens a single-choice list of targets with nothing preselected; a choice updates pos1 and
	 * its label and, if there is input, reconverts at once.
	 */
	public void tounitOptions() 
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener()
		{
		    public void onClick(DialogInterface dialog, int item) 
		    {
		    	pos1 = item;
		    	to_unit.setText(to_units[pos1]);
		        dialog.cancel();
				if(!first_edit.getText().toString().equals(""))
				{
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					try
					{
					if(p == true)
					{
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i=0; i<parts.length; i++)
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
					}
					catch (NumberFormatException e)
					{
						Toast.makeText(radiation_adose.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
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
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if(theme_pref)
		{
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}

		return super.onCreateOptionsMenu(menu);
	}
	/**
	 * Chooser over the favorite labels; a choice sets fav_pos so convert() uses that pair, then
	 * reconverts if input is present.
	 */
	public void favunitOptions() 
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener()
		{
		    public void onClick(DialogInterface dialog, int item) 
		    {
		    	fav_pos = item;
		    	favu.setText(favunits[fav_pos]);
		        dialog.cancel();
				if(!first_edit.getText().toString().equals(""))
				{
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					try
					{
					if(p == true)
					{
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i=0; i<parts.length; i++)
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
					}
					catch (NumberFormatException e)
					{
						Toast.makeText(radiation_adose.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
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
	 * Chooser for the source unit; setting pos changes which factor row getNums() returns on the
	 * next conversion.
	 */
	public void unitOptions() 
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener()
		{
		    public void onClick(DialogInterface dialog, int item) 
		    {
		    	pos = item;
		    	from_unit = units[pos];
		    	unit_text.setText(from_unit);
		        dialog.cancel();
				if(!first_edit.getText().toString().equals(""))
				{
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					try
					{
					if(p == true)
					{
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i=0; i<parts.length; i++)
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
					}
					catch (NumberFormatException e)
					{
						Toast.makeText(radiation_adose.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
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
	 * Picks how results are printed: item 0 turns formatting off, items 1 to 12 turn it on with a
	 * pattern of that many optional decimal places, then reconverts if input is present.
	 */
	public void precisionOptions() 
	{
		final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener()
		{
		    public void onClick(DialogInterface dialog, int item) 
		    {
		    	precision_text.setText(items[item]);
		    	// Item 0 leaves df as it was, which still matters because the share text uses df.
		    	if(item == 0)
		    	{
		    		prec = false;
		    	}
		    	if(item == 1)
		    	{
		    		prec = true;
		    		// Each "#" after the point is an optional digit, so "#,##0.##" prints
		    		// 1234.5678 as "1,234.57" and 2.0 as "2".
		    		df = new DecimalFormat("#,##0.##");
		    	}
		    	if(item == 2)
		    	{
		    		prec = true;
		    		df = new DecimalFormat("#,##0.###");
		    	}
		    	if(item == 3)
		    	{
		    		prec = true;
		    		df = new DecimalFormat("#,##0.####");
		    	}
		    	if(item == 4)
		    	{
		    		prec = true;
		    		df = new DecimalFormat("#,##0.#####");
		    	}
		    	if(item == 5)
		    	{
		    		prec = true;
		    		df = new DecimalFormat("#,##0.######");
		    	}
		    	if(item == 6)
		    	{
		    		prec = true;
		    		df = new DecimalFormat("#,##0.#######");
		    	}
		    	if(item == 7)
		    	{
		    		prec = true;
		    		df = new DecimalFormat("#,##0.########");
		    	}
		    	if(item == 8)
		    	{
		    		prec = true;
		    		df = new DecimalFormat("#,##0.#########");
		    	}
		    	if(item == 9)
		    	{
		    		prec = true;
		    		df = new DecimalFormat("#,##0.##########");
		    	}
		    	if(item == 10)
		    	{
		    		prec = true;
		    		df = new DecimalFormat("#,##0.###############");
		    	}
		    	if(item == 11)
		    	{
		    		prec = true;
		    		df = new DecimalFormat("#,##0.####################");
		    	}
		    	if(item == 12)
		    	{
		    		prec = true;
		    		df = new DecimalFormat("#,##0.##################################################");
		    	}

		        dialog.cancel();
				if(!first_edit.getText().toString().equals(""))
				{
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					try
					{
					if(p == true)
					{
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i=0; i<parts.length; i++)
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
					}
					catch (NumberFormatException e)
					{
						Toast.makeText(radiation_adose.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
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
	 * Handles the five menu actions; each returns true once handled and unknown items fall through
	 * to false.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch(item.getItemId())
		{
		// The star item removes the current pair in favorites mode and adds the current pos/pos1
		// pair in direct mode.
		case R.id.fav_unit:
			if(infavs)
			{
		    	if(f1.equals("0") && f2.equals("0"))
		    	{
		    		Toast.makeText(radiation_adose.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
		    	}
		    	else
		    	{
					// Both lists drop the same index so their entries stay paired.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
		
					// Removing the last pair puts back the "0"/"0" sentinel, which the rest of the
					// class reads as "no favorites".
					if(fav1.size() == 0 && fav2.size() == 0)
					{
						fav1.add("0");
						fav2.add("0");
					}
		
					StringBuilder builder1 = new StringBuilder();
					StringBuilder builder2 = new StringBuilder();
					for(int i = 0; i < fav1.size(); i++)
					{
						builder1.append(fav1.get(i) + " ");
						builder2.append(fav2.get(i) + " ");
					}
					// Lists are re-joined with single spaces and persisted; for example removing
					// index 0 from [3, 8] and [5, 10] stores "8" and "10".
					f1 = builder1.toString().trim();
					f2 = builder2.toString().trim();
					favunits = new String[fav1.size()];
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					if(f1.equals("0") && f2.equals("0"))
					{
						favu.setText("No favorites");
					}
					else
					{
						for(int i = 0; i<fav1.size(); i++)
						{
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						fav_pos = 0;
						favu.setText(favunits[fav_pos]);
					}
					Toast.makeText(radiation_adose.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
		    	}
			}
			else
			{
				// "All available units" cannot be saved as a pair, which is why a stored to-index
				// is never 0.
				if(pos1 == 0)
				{
					Toast.makeText(radiation_adose.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
				}
				else
				{
					if(f1.equals("0") && f2.equals("0"))
					{
						// With the sentinel present, its slot is overwritten instead of appended
						// to, so the lists never contain "0" next to real pairs.
						fav1.set(0, Integer.toString(pos));
						fav2.set(0, Integer.toString(pos1));
		
						StringBuilder builder1 = new StringBuilder();
						StringBuilder builder2 = new StringBuilder();
						for(int i = 0; i < fav1.size(); i++)
						{
							builder1.append(fav1.get(i) + " ");
							builder2.append(fav2.get(i) + " ");
						}
						f1 = builder1.toString().trim();
						f2 = builder2.toString().trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);
			        	favunits = new String[fav1.size()];
			        	for(int i = 0; i<fav1.size(); i++)
			        	{
			        		favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
			        	}
			        	favu.setText(favunits[0]);
					}
					else
					{
						// Otherwise the new pair is appended; duplicates are not checked, so the
						// same pair can be stored twice.
						fav1.add(Integer.toString(pos));
						fav2.add(Integer.toString(pos1));
						
						StringBuilder builder1 = new StringBuilder();
						StringBuilder builder2 = new StringBuilder();
						for(int i = 0; i < fav1.size(); i++)
						{
							builder1.append(fav1.get(i) + " ");
							builder2.append(fav2.get(i) + " ");
						}
						f1 = builder1.toString().trim();
						f2 = builder2.toString().trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()];
						for(int i = 0; i<fav1.size(); i++)
						{
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						favu.setText(favunits[0]);
					}
					Toast.makeText(radiation_adose.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
				}
			}
      	    InputMethodManager imm2 = (InputMethodManager)getSystemService(
      	              Context.INPUT_METHOD_SERVICE);
      	          imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		// Reconverts with the current input; in favorites mode the "No favorites" label blocks
		// conversion first.
		case R.id.menu_refresh:
			if(infavs)
			{ 
		    	if(favu.getText().toString().equals("No favorites"))
		    	{
					Toast.makeText(radiation_adose.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();	    		
		    	}
		    	else if(!first_edit.getText().toString().equals(""))
				{
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					try
					{
					if(p == true)
					{
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i=0; i<parts.length; i++)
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
					// Here convert() sits inside the try, so a NumberFormatException raised while
					// it parses stored favorite indices also ends in the "valid number" message.
					convert();
					}
					catch (NumberFormatException e)
					{
						Toast.makeText(radiation_adose.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
    	        }
				else
				{
					Toast.makeText(radiation_adose.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}
			else
			{ 
				if(!first_edit.getText().toString().equals(""))
				{
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					try
					{
					if(p == true)
					{
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i=0; i<parts.length; i++)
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
					}
					catch (NumberFormatException e)
					{
						Toast.makeText(radiation_adose.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				}
				else
				{
					Toast.makeText(radiation_adose.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}
      	    InputMethodManager imm = (InputMethodManager)getSystemService(
      	              Context.INPUT_METHOD_SERVICE);
      	          imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		// Toggles the row-level favorite flag both in the database and in the local copy so
		// repeated taps alternate.
		case R.id.menu_fav:
			if(isFavorite == 0)
			{
				mDbHelper.updateFav(mRowId, (long) 1);
				isFavorite = 1;
				Toast.makeText(radiation_adose.this, "Added to favorites", Toast.LENGTH_SHORT).show();
			}
			else
			{
				mDbHelper.updateFav(mRowId, (long) 0);
				isFavorite = 0;
				Toast.makeText(radiation_adose.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.menu_clear:
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return true;
		// Shares plain text through the system chooser, combining the formatted cnum, from_unit
		// and whatever the results box currently shows.
		case R.id.menu_share:
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			intent.putExtra(Intent.EXTRA_TEXT, "" + df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
			startActivity(Intent.createChooser(intent, "Share..."));
			return true;
		default:
			return false;
		}
	}

	/**
	 * Closes the database helper opened in onCreate; nothing may call convert() or the menu
	 * handlers after this.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
