/*
 * Converts a typed specific-volume value between seven units and keeps per-entry state in the
 * listDB row whose id arrives in the launching Intent. onCreate restores the last from/to units
 * and the saved favorite pairs from that row, then wires each tappable label to a choice dialog.
 * Every path that runs a conversion (the placeholder tap, the four dialogs and the refresh item)
 * first parses the input text into cnum and then calls convert(). convert() multiplies cnum by a
 * row of factors from getNums(), shows the result text, and records usage, positions and an event
 * entry in the database. The action bar list switches between normal mode and favorite-pair mode
 * through the infavs flag, which convert() and the menu handlers both read.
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

public class specific_volume extends SherlockActivity {
	
	//Data base
	private listDB mDbHelper;
	/**
	 * Primary key of the listDB row read in onCreate; every database update here targets this row.
	 */
	private long mRowId;
	/**
	 * isFavorite mirrors the row's "fav" column as 0 or 1; usenum is the row's use count,
	 * incremented once per successful conversion.
	 */
	private long isFavorite = 0, usenum;
	private String use_name;
	private Menu menu;
	// Preferences
	private String PREF_FILE_NAME = "PrefFile";
	// For number formatting
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * When true, results go through df; when false, the raw double's toString is shown.
	 */
	private boolean prec = false;
	/**
	 * Last value parsed from the input box, with any "a/b" fraction already divided out; convert()
	 * and the share item both read it.
	 */
	private double cnum;
	ArrayList<Long> myArr = new ArrayList<Long>();
	// List of units
	String[] units = {"cubic centimeter/gram","cubic feet/kilogram","cubic feet/pound","cubic meter/kilogram","gallon(UK)/pound",
			"liter/gram","liter/kilogram"};
	/**
	 * pos indexes units (0..6) and is the source unit in normal mode.
	 */
	private int pos = 0, mYear, mMonth, mDay, mHour, mMinute;
	// For TO units
	String[] to_units = {"All available units","cubic centimeter/gram","cubic feet/kilogram","cubic feet/pound","cubic meter/kilogram",
			"gallon(UK)/pound","liter/gram","liter/kilogram"};
	/**
	 * pos1 indexes to_units, so 0 means every unit and 1..7 map to units[pos1 - 1].
	 */
	private int pos1 = 0;
	/**
	 * Label of the source unit used in the event text and in shared text; convert() resets it from
	 * pos or from the selected favorite.
	 */
	private CharSequence from_unit = units[0];
	// For choosing favorites
	private String f1, f2;
	/**
	 * Index into fav1, fav2 and favunits of the favorite pair currently shown in favu.
	 */
	private int fav_pos = 0;
	/**
	 * fav1 and fav2 are parallel lists: entry i of fav1 is a units index and entry i of fav2 the
	 * matching to_units index. A single "0" in each is the empty marker, which cannot clash with a
	 * real pair because a stored to-index is never 0.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True while the action bar is on its second entry (favorite pairs), which makes convert()
	 * read fav1/fav2 instead of pos/pos1.
	 */
	private boolean infavs = false;
	/**
	 * Labels like "liter/gram -> cubic feet/pound", rebuilt whenever the favorite lists change and
	 * fed to the favorites dialog.
	 */
	String[] favunits = {"No favorites"};
	// Interface elements
	private TableLayout tlayout;
	private TextView first_text, second_text, third_text, unit_text, value_text, precision_text, favu, 
	to_unit, placeholder, date_view, undo_button;
	private EditText first_edit, second_edit, third_edit, results;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	String curr;
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// The theme has to be chosen before super.onCreate and setContentView, which is why the
		// preference is read first.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref",false);
		if (theme_pref)
		{
			// With the dark preference, API levels up to Froyo get the light theme with a dark
			// action bar and newer ones get the plain Sherlock theme; without it the manifest
			// theme stays.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) 
			{
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}
			else
			{
				setTheme(R.style.Theme_Sherlock);
		    }
		}
		super.onCreate(savedInstanceState);
		
		// The layout file follows the same preference so its colors match the theme set above.
		if(theme_pref)
		{setContentView(R.layout.layout_dark);}
		else
		{setContentView(R.layout.layout);}
		
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);

		final ActionBar actionBar = getSupportActionBar();
		// List navigation puts the opt_menu spinner in the action bar in place of a title; its
		// callback below switches modes.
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
		
		// Retrieve existing data
		mDbHelper = new listDB(this);
		mDbHelper.open();
		// Throws if the Intent carries no extras, so the launcher has to pass the row id under
		// "id".
		mRowId = getIntent().getExtras().getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// Lets the activity manage this cursor's lifecycle; columns are read from it directly
		// below, so fetchDeck must return it on the wanted row.
		startManagingCursor(nCursor);

		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		// Restores the units chosen at the last conversion, which convert() stores through
		// updatePosition.
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		precision_text.setText("No formatting");
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));

		// The stored strings are space-separated indexes, e.g. f1 "3 0" and f2 "2 5" give the
		// pairs (3,2) and (0,5); an unset store is "0" in each.
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
		
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this,
				R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
			// Position 0 shows the from/to rows (normal mode); position 1 hides them and shows the
			// favorites row. Both clear the input and results so a value from one mode is never
			// shown as the other's result.
			ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener()
			{
 
				String[] items = getResources().getStringArray(R.array.opt_menu);
				
				public boolean onNavigationItemSelected(int position, long id)
				{
					switch(position){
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
						// check for favs and fill
						if(!f1.equals("0") || !f2.equals("0"))
						{
							favunits = new String[fav1.size()];
							for(int i = 0; i < fav1.size(); i++)
							{
								// fav2 entries are to_units indexes, so they index to_units here
								// rather than units.
								favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
							}
							fav_pos = 0;
							favu.setText(favunits[0]);
						}
						else
						{
							favu.setText("No favorites");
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
		
			// A favu that reads "No favorites" shows a hint instead of opening the dialog, which
			// keeps the dialog away from a favunits array with no real labels.
			favu.setOnClickListener(new OnClickListener()
			{

				public void onClick(View v) {
					if(favu.getText().toString().equals("No favorites"))
					{
						Toast.makeText(specific_volume.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
						InputMethodManager imm2 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
					else
					{
						favunitOptions();
					}
					
					
				}
				
			});
		
		unit_text.setOnClickListener(new OnClickListener()
		{

			public void onClick(View v) {
				unitOptions();
				
			}
			
		});
			
		precision_text.setOnClickListener(new OnClickListener()
		{

			public void onClick(View v) {
				precisionOptions();
				
			}
			
		});

		to_unit.setOnClickListener(new OnClickListener()
		{

			public void onClick(View v) {
				tounitOptions();
				
			}
			
		});

		// The placeholder area doubles as the convert button until results replace it.
		placeholder.setOnClickListener(new OnClickListener()
		{

			public void onClick(View v) {
				// Blank input shows a message and leaves cnum and the results unchanged.
				if(!first_edit.getText().toString().equals(""))
				{
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					
					if(p)
					{
						// Input like "a/b/c" is divided left to right: "3/4" gives 0.75 and
						// "8/2/2" gives 2. A zero divisor yields Infinity, not an exception. A
						// trailing slash ("3/") is dropped by split and leaves 3. An empty or
						// non-numeric piece shows a message instead.
						String frac[] = s.split("/");
						// Input of only slashes, such as "/" or "//", splits to an empty array;
						// without this throw the loop would skip and convert() would run with the
						// previous cnum.
						if (frac.length == 0) {
							throw new NumberFormatException();
						}
						Double deci[] = new Double[frac.length];
						for(int j = 0;j < frac.length; j++)
						{
							deci[j] = Double.parseDouble(frac[j]);
							if(j == 0)
								cnum = deci[j];
							else
								cnum = cnum / deci[j]; 
						}
					}
					else
						cnum = Double.parseDouble(first_edit.getText().toString()); 
					// Reached only when every piece parsed; a failed piece leaves cnum holding
					// whatever had been divided so far, and convert() is skipped.
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(specific_volume.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					
					// The keyboard is hidden after any attempt, valid or not, so the result area
					// is visible.
					InputMethodManager imm2 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				else
				{
					Toast.makeText(specific_volume.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
				
			}
			
		});
		
	}

	/**
	 * Returns the factors that take one unit of units[pos] to each unit in units order, so value ×
	 * num[i] is the amount in units[i]. For pos outside 0..6 the preallocated all-zero array is
	 * returned. The row length always equals units.length, which convert() relies on when it
	 * indexes by target.
	 */
	private double[] getNums(int pos)
	{
		double[] num;
		num = new double[units.length];
		switch (pos){
        // Rows 0 and 6 are identical, as are rows 3 and 5, because cubic centimeter/gram equals
        // liter/kilogram and cubic meter/kilogram equals liter/gram.
        case 0: num = new double[]{1, 0.03531466672, 0.016018463534623, 0.001, 0.09977637365, 0.001, 1};
        break;
        case 1: num = new double[]{28.316846593194, 1, 0.45359237456859, 0.028316846593194, 2.8253522662722, 
        		0.028316846593194, 28.316846593194};
        break;
        case 2: num = new double[]{62.42795995, 2.2046225996438, 1, 0.06242795995, 6.2288354581784, 
        		0.06242795995, 62.42795995};
        break;
        // Example: 2 cubic meter/kilogram to cubic feet/kilogram is 2 × 35.31466672 = 70.62933344.
        case 3: num = new double[]{1000, 35.31466672, 16.018463534623, 1, 99.77637365, 1, 1000};
        break;
        case 4: num = new double[]{10.022412755828, 0.35393816620234, 0.16054365325817, 0.010022412755828, 1, 
        		0.010022412755828, 10.022412755828};
        break;
        case 5: num = new double[]{1000, 35.31466672, 16.018463534623, 1, 99.77637365, 1, 1000};
        break;
        case 6: num = new double[]{1, 0.03531466672, 0.016018463534623, 0.001, 0.09977637365, 0.001, 1};
        break;
		}
		return num;
	}
	
	/**
	 * Builds one "unit: value" line per target, either all seven units (pos1 == 0) or a single
	 * one, from cnum and the factor row for the source unit. It then writes usage data to the
	 * database and swaps the placeholder for the results box. Callers must set cnum first;
	 * convert() reads the input text only to build the event description.
	 */
	private void convert() {
		// Favorites mode with no pairs has nothing to index, so it returns before touching fav1,
		// which would otherwise hold the "0" marker.
		if(infavs && favu.getText().toString().equals("No favorites"))
		{
			Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		StringBuilder str = new StringBuilder();
		double num1 = 0;
		double[] ds = new double[units.length]; 
		// The source row comes from the selected favorite in favorites mode, e.g. fav1 "3" loads
		// getNums(3), otherwise from pos.
		double num[] = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
		int i;
		
		// Default label for normal mode; the favorites branch replaces it with its own source
		// unit.
		from_unit = units[pos];
		
		if(infavs)
		{
			// fav2 holds to_units indexes, which sit one ahead of units because to_units[0] is
			// "All available units". So 1 is subtracted before indexing num and units. fav1
			// holds units indexes directly.
			num1 = cnum * num[Integer.parseInt(fav2.get(fav_pos)) - 1];
			ds[Integer.parseInt(fav2.get(fav_pos)) - 1] = num1;
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			// df is used only when a precision other than "No formatting" was picked; otherwise
			// Java's default double text is shown, e.g. 0.001 prints as "0.001" and very small
			// values in E notation.
			if(prec)
			{
			str.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + df.format(ds[Integer.parseInt(fav2.get(fav_pos)) - 1]) + "\n");
			}
			else
			{
			str.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + ds[Integer.parseInt(fav2.get(fav_pos)) - 1] + "\n");
			}
		}
		else
		{
			if(prec)
			{
				// pos1 == 0 is "All available units": the loop writes all seven lines in units
				// order.
				if(pos1 == 0)
				{
					for(i=0; i < units.length; i++)
					{
						num1 = cnum * num[i];
						ds[i] = num1;
						str.append(units[i] + ": " + df.format(ds[i]) + "\n");
					}
				}
				else
				{
					// pos1 indexes to_units, so pos1 - 1 is the matching units index. For example,
					// pos1 = 4 ("cubic meter/kilogram") reads num[3].
					num1 = cnum * num[pos1 - 1];
					ds[pos1 - 1] = num1;
					str.append(units[pos1 - 1] + ": " + df.format(ds[pos1 - 1]) + "\n");
				}
			}
			else
			{
				if(pos1 == 0)
				{
					for(i=0; i < units.length; i++)
					{
						num1 = cnum * num[i];
						ds[i] = num1;
						str.append(units[i] + ": " + ds[i] + "\n");
					}
				}
				else
				{
					num1 = cnum * num[pos1 - 1];
					ds[pos1 - 1] = num1;
					str.append(units[pos1 - 1] + ": " + ds[pos1 - 1] + "\n");
				}
			}
		}
		
		// increase used times & set new date
		long timestamp = System.currentTimeMillis() / 1000;
		// Timestamp is in seconds. The pre-increment keeps the field and the stored count equal,
		// so a second conversion stores 2 after 1.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		// Saves the normal-mode units even when converting a favorite, so the next opening
		// restores pos and pos1, not the favorite pair.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// For calendar event
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The description starts with the raw input text, e.g. "3/4 liter/gram equals:" followed
		// by the result lines, not the divided cnum.
		mDbHelper.createEvent(title, timestamp, first_edit.getText().toString() + " " + from_unit + " equals:\n" + str.toString(), mRowId);
		
		placeholder.setVisibility(View.GONE);
		results.setText(str.toString());
		results.setVisibility(View.VISIBLE);
	}
	
	
    /**
     * In the dark theme three icons are swapped for variants drawn for a dark action bar.
     */
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
    	
	    getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
	    
	    final SharedPreferences mSharedPreferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    Boolean theme_pref = mSharedPreferences.getBoolean("theme_pref", false);
	    if(theme_pref)
		{
	    	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}

		
	    return super.onCreateOptionsMenu(menu);
	}
    
    /**
     * Shows favunits as a single-choice list; choosing one selects that pair and, if the input box
     * has text, reruns the same parse-and-convert sequence as the placeholder tap.
     */
    public void favunitOptions()
    {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	
    	builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
    	       public void onClick(DialogInterface dialog, int item) {
    	    	   	  // The chosen index maps straight onto fav1 and fav2 because favunits is
    	    	   	  // always rebuilt in the same order.
    	    	   	  fav_pos = item;
    	    	   	  favu.setText(favunits[fav_pos]);
    	    	      dialog.cancel();
    	    	      
    	    	      // convert again with the new choice if a value is entered
    	    	      if(!first_edit.getText().toString().equals(""))
  					{
  						String s = first_edit.getText().toString();
  						try {
  						boolean p = s.contains("/");
  						
  						if(p)
  						{
  							String frac[] = s.split("/");
  							// Same empty-split guard as in the placeholder tap.
  							if (frac.length == 0) {
  								throw new NumberFormatException();
  							}
  							Double deci[] = new Double[frac.length];
  							for(int j = 0;j < frac.length; j++)
  							{
  								deci[j] = Double.parseDouble(frac[j]);
  								if(j == 0)
  									cnum = deci[j];
  								else
  									cnum = cnum / deci[j]; 
  							}
  						}
  						else
  							cnum = Double.parseDouble(first_edit.getText().toString()); 
  						convert();
  						} catch (NumberFormatException e) {
  							Toast.makeText(specific_volume.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
  						}
						
  						InputMethodManager imm2 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
  						imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
  					}
    	    	      
    	    	      
    	       }
    	});
    	AlertDialog alert = builder.create();
    	alert.show();
    }
    
    /**
     * Lets the user pick a target from to_units, where item 0 means all units; the conversion
     * reruns if input is present.
     */
    public void tounitOptions()
    {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	
    	builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
    	       public void onClick(DialogInterface dialog, int item) {
    	    	   	  // The dialog index equals the to_units index, so it is stored unchanged and
    	    	   	  // convert() subtracts 1 later.
    	    	   	  pos1 = item;
    	    	   	  to_unit.setText(to_units[pos1]);
    	    	      dialog.cancel();
    	    	      
    	    	      // convert again with the new choice if a value is entered
  					if(!first_edit.getText().toString().equals(""))
  					{
  						String s = first_edit.getText().toString();
  						try {
  						boolean p = s.contains("/");
  						
  						if(p)
  						{
  							String frac[] = s.split("/");
  							if (frac.length == 0) {
  								throw new NumberFormatException();
  							}
  							Double deci[] = new Double[frac.length];
  							for(int j = 0;j < frac.length; j++)
  							{
  								deci[j] = Double.parseDouble(frac[j]);
  								if(j == 0)
  									cnum = deci[j];
  								else
  									cnum = cnum / deci[j]; 
  							}
  						}
  						else
  							cnum = Double.parseDouble(first_edit.getText().toString()); 
  						convert();
  						} catch (NumberFormatException e) {
  							Toast.makeText(specific_volume.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
  						}
						
  						InputMethodManager imm2 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
  						imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
  					}
    	    	      
    	       }
    	});
    	AlertDialog alert = builder.create();
    	alert.show();
    }
    
    /**
     * Sets the source unit and its label, then reruns the conversion if the input box has text.
     */
    public void unitOptions()
    {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	
    	builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
    	       public void onClick(DialogInterface dialog, int item) {
    	    	   	  pos = item;
    	    	   	  from_unit = units[item];
    	    	      unit_text.setText(from_unit);
    	    	      dialog.cancel();
    	    	      
    	    	      // convert again with the new choice if a value is entered
    					if(!first_edit.getText().toString().equals(""))
    					{
    						String s = first_edit.getText().toString();
    						try {
    						boolean p = s.contains("/");
    						
    						if(p)
    						{
    							String frac[] = s.split("/");
    							if (frac.length == 0) {
    								throw new NumberFormatException();
    							}
    							Double deci[] = new Double[frac.length];
    							for(int j = 0;j < frac.length; j++)
    							{
    								deci[j] = Double.parseDouble(frac[j]);
    								if(j == 0)
    									cnum = deci[j];
    								else
    									cnum = cnum / deci[j]; 
    							}
    						}
    						else
    							cnum = Double.parseDouble(first_edit.getText().toString()); 
    						convert();
    						} catch (NumberFormatException e) {
    							Toast.makeText(specific_volume.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    						}
    						
    						InputMethodManager imm2 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    						imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    					}
    	    	      
    	       }
    	});
    	AlertDialog alert = builder.create();
    	alert.show();
    }

    /**
     * Maps a chosen label to a DecimalFormat pattern and the prec flag, then reruns the
     * conversion. Items 1 to 9 give 2 to 10 decimal places, items 10 to 12 give 15, 20 and 50.
     */
    public void precisionOptions()
    {
    	final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points","4 decimal points","5 decimal points",
    			"6 decimal points","7 decimal points","8 decimal points","9 decimal points","10 decimal points","15 decimal points",
    			"20 decimal points","50 decimal points"};

    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
    	       public void onClick(DialogInterface dialog, int item) {
    	    	   	  precision_text.setText(items[item]);
    				  // Item 0 only clears prec and keeps the last df, which the share item still
    				  // uses for the input value.
    				  if(item == 0)
    				  {
    					  prec = false;
    				  }
    				  if(item == 1)
    				  {
    					  prec = true;
    					  // Each "#" after the point allows one optional digit and trailing zeros
    					  // are dropped, so "#,##0.###" turns 1234.56789 into "1,234.568" and 0.5
    					  // into "0.5".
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
    	    	      
    	    	      // convert again with the new choice if a value is entered
    	  					if(!first_edit.getText().toString().equals(""))
    	  					{
    	  						String s = first_edit.getText().toString();
    	  						try {
    	  						boolean p = s.contains("/");
    	  						
    	  						if(p)
    	  						{
    	  							String frac[] = s.split("/");
    	  							if (frac.length == 0) {
    	  								throw new NumberFormatException();
    	  							}
    	  							Double deci[] = new Double[frac.length];
    	  							for(int j = 0;j < frac.length; j++)
    	  							{
    	  								deci[j] = Double.parseDouble(frac[j]);
    	  								if(j == 0)
    	  									cnum = deci[j];
    	  								else
    	  									cnum = cnum / deci[j]; 
    	  							}
    	  						}
    	  						else
    	  							cnum = Double.parseDouble(first_edit.getText().toString()); 
    	  						convert();
    	  						} catch (NumberFormatException e) {
    	  							Toast.makeText(specific_volume.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    	  						}
    							
    	  						InputMethodManager imm2 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    	  						imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    	  					}
    	    	      
    	       }
    	});
    	AlertDialog alert = builder.create();
    	alert.show();
    }

    /**
     * Handles the star, share, clear, refresh and favorite-pair items and reports any other id as
     * unhandled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

		boolean handled = true;
    	
		switch (item.getItemId())
        {
        case R.id.menu_fav:
        	// Toggles the row's whole-entry favorite flag in the database and keeps isFavorite in
        	// step so the next tap flips it back.
        	if(isFavorite == 0)
			{
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
				
			}
			else
			{
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
        	break;
        case R.id.menu_share:
			
			final Intent i = new Intent(android.content.Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
			// The input value goes through df even with "No formatting" selected, so by default it
			// is rounded to two decimals, e.g. 0.333333 is shared as "0.33".
			i.putExtra(android.content.Intent.EXTRA_TEXT, 
					df.format(cnum) + " " + from_unit + " =" + "\n" + results.getText().toString());
			startActivity(Intent.createChooser(i, "Share..."));
        	break;
        case R.id.menu_clear:
        	first_edit.setText("");
			results.setText("");
        	results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
        	break;
        // Reruns the conversion from the current input; favorites mode first checks for an empty
        // favorites list so convert() is never reached without a pair.
        case R.id.menu_refresh:
        	if(infavs)
        	{
        		if(favu.getText().toString().equals("No favorites"))
        		{
        			Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
        		}
        		else
        		{
        			if(!first_edit.getText().toString().equals(""))
        			{
        				String s = first_edit.getText().toString();
        				try {
        				boolean p = s.contains("/");
        				
        				if(p)
        				{
        					String frac[] = s.split("/");
        					if (frac.length == 0) {
        						throw new NumberFormatException();
        					}
        					Double deci[] = new Double[frac.length];
        					for(int j = 0;j < frac.length; j++)
        					{
        						deci[j] = Double.parseDouble(frac[j]);
        						if(j == 0)
        							cnum = deci[j];
        						else
        							cnum = cnum / deci[j]; 
        					}
        				}
        				else
        					cnum = Double.parseDouble(first_edit.getText().toString()); 
        				convert();
        				} catch (NumberFormatException e) {
        					Toast.makeText(specific_volume.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
        				}
        			}
        			else
        			{
        				Toast.makeText(specific_volume.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
        			}
        		}
        	}
        	else
        	{
        		if(!first_edit.getText().toString().equals(""))
        		{
        			String s = first_edit.getText().toString();
        			try {
        			boolean p = s.contains("/");
        			
        			if(p)
        			{
        				String frac[] = s.split("/");
        				if (frac.length == 0) {
        					throw new NumberFormatException();
        				}
        				Double deci[] = new Double[frac.length];
        				for(int j = 0;j < frac.length; j++)
        				{
        					deci[j] = Double.parseDouble(frac[j]);
        					if(j == 0)
        						cnum = deci[j];
        					else
        						cnum = cnum / deci[j]; 
        				}
        			}
        			else
        				cnum = Double.parseDouble(first_edit.getText().toString()); 
        			convert();
        			} catch (NumberFormatException e) {
        				Toast.makeText(specific_volume.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
        			}
        		}
        		else
        		{
        			Toast.makeText(specific_volume.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
        		}
        	}
        	// The keyboard is hidden on every refresh, including the blank-input and error cases.
        	InputMethodManager imm2 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        	imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			break;
        // In favorites mode this removes the selected pair; in normal mode it stores the current
        // pos/pos1 as a new pair. Both paths rejoin the lists into space-separated strings,
        // persist them and rebuild favunits.
        case R.id.fav_unit:
        	if(infavs)
        	{
        		// Both strings equal to "0" means only the empty marker is stored, so there is no
        		// pair to remove.
        		if(f1.equals("0") && f2.equals("0"))
    			{
        			Toast.makeText(this, "Nothing to remove", Toast.LENGTH_SHORT).show();
    			}
        		else
        		{
        			// Removes the shown pair from both lists at the same index so the pairs stay
        			// aligned.
        			fav1.remove(fav_pos);
            		fav2.remove(fav_pos);
            		
            		// Removing the last pair puts back the "0" marker, so the stored strings
            		// return to "0" and "0".
            		if(fav1.size() == 0 && fav2.size() == 0)
            		{
            			fav1.add("0");
                    	fav2.add("0");
            		}
            		
                	// Joining with trailing spaces and then trimming gives the format split(" ")
                	// reads in onCreate, e.g. ["3","0"] becomes "3 0".
                	StringBuilder builder1 = new StringBuilder();
                	StringBuilder builder2 = new StringBuilder();
    	    		for (int i2 = 0; i2 < fav1.size(); i2++)
    	    		{
    	    			CharSequence letter = fav1.get(i2);
    	    			builder1.append(letter + " ");
    	    			CharSequence letter1 = fav2.get(i2);
    	    			builder2.append(letter1 + " ");
    	    		}
    	    		
    	    		f1 = builder1.toString().trim();
    	    		f2 = builder2.toString().trim();
    	    		
    	    		favunits = new String[fav1.size()];
    	    		
    	    		// Persisted before favunits is filled, so the store already holds the new
    	    		// strings when the labels are built.
    	    		mDbHelper.updateFavUnits(mRowId, f1, f2);
    	    		
    	    		// After a removal the selection resets to the first pair, since fav_pos may
    	    		// now be past the end of the list.
    	    		if(!f1.equals("0") || !f2.equals("0"))
    				{
    					for(int i1 = 0; i1 < fav1.size(); i1++)
    				{
    					favunits[i1] = units[Integer.parseInt(fav1.get(i1))] + " -> " + to_units[Integer.parseInt(fav2.get(i1))];
    				}
    					fav_pos = 0;
    					favu.setText(favunits[fav_pos]);
    				}
    				else
    				{
    					favu.setText("No favorites");
    				}
    	    		
    	    		Toast.makeText(this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
        		}
    		}
    		else
    		{
    			// "All available units" has no single target index to store, so such a pair is
    			// refused.
    			if(pos1 == 0)
    			{
    				Toast.makeText(this, "For individual unit use only", Toast.LENGTH_SHORT).show();
    			}
    			else
    			{
    				// The first real pair overwrites the "0" marker in place rather than being
    				// appended next to it.
    				if(f1.equals("0") && f2.equals("0"))
        			{
    					// Example: pos 5 and pos1 3 store "5" and "3", labelled "liter/gram ->
    					// cubic feet/pound".
    					fav1.set(0, Integer.toString(pos));
    					fav2.set(0, Integer.toString(pos1));
            			
            			StringBuilder builder = new StringBuilder();
            			StringBuilder builder1 = new StringBuilder();
            			
        	    		for (int i2 = 0; i2 < fav1.size(); i2++)
        	    		{
        	    			CharSequence letter = fav1.get(i2);
        	    			builder.append(letter + " ");
        	    			CharSequence letter1 = fav2.get(i2);
        	    			builder1.append(letter1 + " ");
        	    		}
        	    		
        	    		f1 = builder.toString().trim();
        	    		f2 = builder1.toString().trim();
    					
        	    		mDbHelper.updateFavUnits(mRowId, f1, f2);
        	    		
        	    		favunits = new String[fav1.size()];
    					for(int i1 = 0; i1 < fav1.size(); i1++)
        				{
        					favunits[i1] = units[Integer.parseInt(fav1.get(i1))] + " -> " + to_units[Integer.parseInt(fav2.get(i1))];
        				}
        				
        				favu.setText(favunits[0]);
            		
        			}
        			else
        			{
        				// Later pairs are appended without checking for an existing identical
        				// pair.
        				fav1.add(Integer.toString(pos));
            			fav2.add(Integer.toString(pos1));
            			
            			StringBuilder builder = new StringBuilder();
            			StringBuilder builder1 = new StringBuilder();
            			
        	    		for (int i2 = 0; i2 < fav1.size(); i2++)
        	    		{
        	    			CharSequence letter = fav1.get(i2);
        	    			builder.append(letter + " ");
        	    			CharSequence letter1 = fav2.get(i2);
        	    			builder1.append(letter1 + " ");
        	    		}
        	    		
        	    		f1 = builder.toString().trim();
        	    		f2 = builder1.toString().trim();
            			
        	    		mDbHelper.updateFavUnits(mRowId, f1, f2);
        	    		
        	    		favunits = new String[fav1.size()];
        				for(int i1 = 0; i1 < fav1.size(); i1++)
        				{
        					favunits[i1] = units[Integer.parseInt(fav1.get(i1))] + " -> " + to_units[Integer.parseInt(fav2.get(i1))];
        				}
        				
        				favu.setText(favunits[0]);
            		
        			}
        			
        			Toast.makeText(this, "Added to favorite units", Toast.LENGTH_SHORT).show();
    			}
    		}
        	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    		break;
        default:
        	handled = false;
		}
		
	    return handled;
	}
    
	/**
	 * Closes the helper opened in onCreate; the managed cursor is handled by the activity itself.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
