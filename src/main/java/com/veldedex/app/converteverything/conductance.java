/*
 * Runs one screen of an electrical conductance converter. The user types a number, picks a source
 * unit and a target (one unit or all ten), and the result lines come from a factor table for that
 * source. onCreate restores the saved unit picks and favorite pairs for the row id passed in the
 * intent, then wires click handlers. Each handler parses the input into cnum and calls convert.
 * convert reads the shared fields (cnum, pos, pos1, prec, df, infavs and the favorite lists),
 * shows the text, and records usage, positions and a history event through the database helper. A
 * favorites mode, chosen from the action bar list, converts stored source/target pairs instead.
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
import com.actionbarsherlock.app.ActionBar.OnNavigationListener;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Needs an intent extra "id". The database helper is opened in onCreate and closed in onDestroy,
 * so every handler may use mDbHelper between those two calls.
 */
public class conductance extends SherlockActivity {
	
	private TextView undo_button;
	String curr;
	
	private TextView first_text, second_text, third_text, date_view, value_text,
	unit_text, precision_text, to_unit, placeholder;
	private EditText first_edit, second_edit, third_edit, results;
	private TableLayout tlayout;
	/**
	 * Last value parsed from the input, after any "/" divisions. convert multiplies it by table
	 * factors, and the share action formats it.
	 */
	private double cnum;
	private int mYear, mMonth, mDay, mHour, mMinute;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	//BEGIN INFO BAR
	private listDB mDbHelper;
	/**
	 * Row id taken from the launching intent; every database read and write on this screen is
	 * keyed by it.
	 */
	private long mRowId;
	ArrayList<Long> myArr = new ArrayList<Long>();
    /**
     * 1 when this converter is marked as a favorite, else 0. The star menu item flips it and
     * writes it back with updateFav.
     */
    private long isFavorite = 0;
    private String use_name;
    /**
     * Use count read from the row. convert pre-increments it before saving, so each conversion
     * adds exactly one.
     */
    private long usenum;
    private Menu menu;
    private TextView favu;
    /**
     * f1 holds the space-separated source indexes (into units) of the favorite pairs, and f2 holds
     * the matching target indexes into to_units, in the same order. Both equal to "0" marks an
     * empty list. Example: f1 "2 8" with f2 "9 3" gives kilosiemens -> siemens and siemens ->
     * kilosiemens.
     */
    private String f1;
    private String f2;
    //END INFO BAR
    //begin theme management
    private String PREF_FILE_NAME = "PrefFile";
    //end theme management
    
    //BEGIN UNITS, NUMBERS, & LOGIC
  //for number conversion - don't change unless you know what you're doing!
    private DecimalFormat df = new DecimalFormat("#,##0.##");
    /**
     * When true, results go through df. When false, the raw double is concatenated, so very small
     * values can appear in a form such as 1.0E-6.
     */
    private boolean prec = false;
    /**
     * The order here is the index used by pos, by the favorite source indexes and by the columns
     * of every getNums row.
     */
    String[] units = new String[]{"abmho","gemmho","kilosiemens","megasiemens","mho","micromho","microsiemens","millisiemens","siemens","statmho"};
    /**
     * The same units shifted by one, with index 0 meaning list all. A target index t here matches
     * units[t - 1], which is why convert subtracts one.
     */
    String[] to_units = new String[]{"All available units","abmho","gemmho","kilosiemens","megasiemens","mho","micromho","microsiemens","millisiemens","siemens","statmho"};
    /**
     * pos indexes units (the source). pos1 indexes to_units (the target, where 0 means all). Both
     * are restored from and saved to the database row.
     */
    private int pos = 0, pos1 = 0;
    /**
     * Source unit name used in the history entry and the share text. The source picker sets it,
     * and convert sets it again on each run.
     */
    private CharSequence from_unit = units[0];
    /**
     * Index of the selected favorite pair in fav1, fav2 and favunits.
     */
    private int fav_pos = 0;
    ArrayList<String> fav1 = new ArrayList<String>();
    ArrayList<String> fav2 = new ArrayList<String>();
    /**
     * True while the action bar list is on favorites. convert then uses the selected pair instead
     * of pos and pos1.
     */
    private boolean infavs = false;
    /**
     * Display labels for the favorite pairs, rebuilt whenever the lists change. They are also the
     * items of the favorites picker.
     */
    String[] favunits = new String[] {"No favorites"};
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {

    	// The theme is applied before super.onCreate and setContentView so the inflated views use
    	// it. The same preference also chooses the dark layout below.
    	Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE).getBoolean("theme_pref", false);

    	if(theme_pref) {
    		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
    			setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
    		}
    		else {
    			setTheme(R.style.Theme_Sherlock);
    		}
    	}

    	super.onCreate(savedInstanceState);

    	if (theme_pref) {
    		setContentView(R.layout.layout_dark);
    	}
    	else{
    		setContentView(R.layout.layout);
    	}
        
        // The navigation list toggles these rows: cfrom and cto hold the unit pickers for regular
        // mode, and favrow holds the favorite pair picker.
        final TableRow cfrom = (TableRow)findViewById(R.id.TableRow13);
        final TableRow cto = (TableRow)findViewById(R.id.TableRow03);
        final TableRow favrow = (TableRow)findViewById(R.id.TableRow07);
        favu = (TextView) findViewById(R.id.TextView07);
        ActionBar actionBar = getSupportActionBar();
    	// List navigation replaces the title with a dropdown built from R.array.opt_menu. Its
    	// position picks regular mode (0) or favorites mode (1).
    	actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
    	actionBar.setDisplayShowTitleEnabled(false);
        
        first_text = (TextView) findViewById(R.id.Question_text);
        third_text = (TextView) findViewById(R.id.upcoming);
        value_text = (TextView) findViewById(R.id.image_text);
        unit_text = (TextView) findViewById(R.id.TextView02);
        // These first labels are replaced once the saved positions are read from the database
        // below.
        unit_text.setText(units[0]);
        precision_text = (TextView) findViewById(R.id.TextView03);
        to_unit = (TextView) findViewById(R.id.TextView05);
        to_unit.setText(to_units[pos1]);
        placeholder = (TextView) findViewById(R.id.image_placeholder);
        
        first_edit = (EditText) findViewById(R.id.question);
        results = (EditText) findViewById(R.id.results);
        tlayout = (TableLayout) findViewById(R.id.TableLayout05);
        
        
        //BEGIN INFO BAR
        mDbHelper = new listDB(this);
        mDbHelper.open();
        
        // The launching intent must carry extras holding the row id as a long under "id".
        Bundle extras = getIntent().getExtras();
        mRowId = extras.getLong("id");
        
        // Columns are read with no move call first, so this relies on fetchDeck returning the
        // cursor already on the row. startManagingCursor ties the cursor's lifetime to the
        // activity.
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        startManagingCursor(nCursor);
        
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        // The saved positions restore the last choice. They must lie within 0-9 and 0-10, or the
        // array lookups just below throw.
        pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
        pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
        unit_text.setText(units[pos]);
        to_unit.setText(to_units[pos1]);
        precision_text.setText("No formatting");
        f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
        f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
        // Splitting on single spaces turns "2 8" into ["2", "8"] and the marker "0" into ["0"].
        // The two lists keep the shared order that fav_pos relies on.
        fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
        fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
        
        SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu,  
    			android.R.layout.simple_spinner_dropdown_item);
    	// Switching modes clears the input and hides the results, so output from one mode is never
    	// left showing under the other.
    	OnNavigationListener callback = new OnNavigationListener() {
    	String[] items = getResources().getStringArray(R.array.opt_menu);

		public boolean onNavigationItemSelected(int position, long itemId) {
		 
    		switch (position) {
    		    case 0:
	    			// Regular conversion mode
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
	    			// Favorite units mode
    		    	
    		    	cfrom.setVisibility(View.GONE);
		    		cto.setVisibility(View.GONE);
		    		favrow.setVisibility(View.VISIBLE);
		    		
		    		// Both stored strings being "0" is the empty marker. Otherwise each label
		    		// joins units[source] with to_units[target]; for example "2" and "9" give
		    		// "kilosiemens -> siemens".
		    		if (f1.equals("0") && f2.equals("0")) {
		    			favu.setText("No favorites");
		    		}
		    		else {
		    			favunits = new String[fav1.size()];
		    			for (int i1 =0;i1<fav1.size();i1++) {
	  	            		favunits[i1] = units[Integer.parseInt(fav1.get(i1))]+" -> "+to_units[Integer.parseInt(fav2.get(i1))];  
	  	            	}
		    			// The selection resets to the first pair each time favorites mode is
		    			// entered.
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
        
        
        
        //END INFO BAR
        favu.setOnClickListener(new TextView.OnClickListener() {
  			public void onClick(View v) {
	  			 // The label text doubles as the empty check. In this code "No favorites" is set
	  			 // only when the empty marker is stored.
	  			 if (favu.getText().toString().equals("No favorites")) {
	  	    			Toast.makeText(conductance.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
	  	    			InputMethodManager imm = (InputMethodManager)getSystemService(
    			    	      Context.INPUT_METHOD_SERVICE);
    			    	   imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    			      }
	  			 else {
	  				favunitOptions();
	  			 }
  			  }
  		});
        unit_text.setOnClickListener(new TextView.OnClickListener() {
			public void onClick(View v) {
				 unitOptions();
			  }
		});
        precision_text.setOnClickListener(new TextView.OnClickListener() {
			public void onClick(View v) {
				precisionOptions();
			  }
		});
        to_unit.setOnClickListener(new TextView.OnClickListener() {
			public void onClick(View v) {
				tounitOptions();
			  }
		});
        // The placeholder view acts as the convert button. After a conversion, convert hides it
        // and shows the results field in its place.
        placeholder.setOnClickListener(new TextView.OnClickListener() {
			public void onClick(View v) {
				if (!first_edit.getText().toString().equals("")) {
					// Input with "/" is read as a chain of divisions: "1/2/4" gives 1 / 2 / 4 =
					// 0.125. Every part must parse as a double, else a message shows. A zero
					// divisor gives Infinity or NaN rather than an exception.
					try {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						// A lone "/" splits into an empty array and is rejected here. "4/" drops
						// the trailing empty part and gives 4, while "/4" fails when parsing its
						// empty first part.
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0){
								cnum = deci[i];
							}
							else{
								cnum = cnum / deci[i];
							}
					    }
					}
					else 
					{
						// Without a slash, the whole text must parse as a double; parseDouble also
						// accepts forms such as "1e3".
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					// convert runs only when parsing succeeds. On failure the toast shows and the
					// previous results stay on screen.
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(conductance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					// The keyboard is hidden whether or not parsing succeeded.
					InputMethodManager imm = (InputMethodManager)getSystemService(
    			    	      Context.INPUT_METHOD_SERVICE);
    			    	   imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				 }
    			 else {
    			    	Toast.makeText(conductance.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    			    }
			  }
		});
    }
    /**
     * Returns the factor row for a source index: entry i times the input gives the amount in
     * units[i]. Example: source 4 (mho) has 0.001 at entry 2, so 5 mho lists kilosiemens as 0.005.
     * An index outside 0-9 matches no case and yields ten zeros.
     */
    private double[] getNums(int fromPos)
    {
    	double[] num;
    	num = new double[units.length];
    	// In every row, the entry at the source's own index is 1, so converting a unit to itself
    	// returns the input unchanged.
    	switch(fromPos)
    	{
    		//[1 Mho = 1 Siemens] 
    		
    		//abmho
    		case 0:
    			//toabuhmo, togmh, tokiloseimens, tmegas, tomho, tomhnomo, microsemens, millisiemen, tosiemens, tostatmho
    			num = new double[]{1,1000000000000000d,1000000d,1000,1000000000,1000000000000000d,1000000000000000d,1000000000000d,1000000000,899000000000000000000d};
    			break;
    		//gemhomhos
    		case 1:
    			// Rows 1, 5 and 6 hold the same factors, as do rows 4 and 8, so those source units
    			// convert identically.
    			num = new double[]{0.000000000000001d,1,0.000000001d,0.000000000001d,0.000001d,1,1,0.001d,0.000001d,899000};
    			break;
    		//kilosiemen
    		case 2:
    			num = new double[]{0.000001d,1000000000,1,0.001d,1000,1000000000,1000000000,1000000d,1000,899000000000000d};
    			break;
    		//megasiemen
    		case 3:
    			num = new double[]{0.001d,1000000000000d,1000,1,1000000d,1000000000000d,1000000000000d,1000000000,1000000d,899000000000000000d};
    			break;
    		//mho
    		case 4:
    			num = new double[]{0.000000001d,1000000d,0.001d,0.000001d,1,1000000d,1000000d,1000,1,899000000000d};
    			break;
    		//micromho
    		case 5:
    			num = new double[]{0.000000000000001d,1,0.000000001d,0.000000000001d,0.000001d,1,1,0.001d,0.000001d,899000};
    			break;
    		//microsiememe
    		case 6:
    			num = new double[]{0.000000000000001d,1,0.000000001d,0.000000000001d,0.000001d,1,1,0.001d,0.000001d,899000};
    			break;
    		//millisiemen
    		case 7:
    			num = new double[]{0.000000000001d,1000,0.000001d,0.000000001d,0.001d,1000,1000,1,0.001d,899000000};
    			break;
    		//siemens
    		case 8:
    			num = new double[]{0.000000001d,1000000d,0.001d,0.000001d,1,1000000d,1000000d,1000,1,899000000000d};
    			break;
    		//statmho
    		case 9:
    			num = new double[]{1.1123470522803E-21,1.1123470522803E-06,1.1123470522803E-15,1.1123470522803E-18,1.1123470522803E-12,1.1123470522803E-06,1.1123470522803E-06,1.1123470522803E-09,1.1123470522803E-12,1};
    			break;
    	}
    	return num;
    }
    
    /**
     * Builds the result text for cnum, shows it, and records the use. The empty-marker check comes
     * first because the favorites branch subtracts one from the stored target, and "0" would give
     * index -1.
     */
    private void convert() {
    	if (infavs && f1.equals("0") && f2.equals("0")) {
    		Toast.makeText(conductance.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	StringBuilder editTextStringBuilder = new StringBuilder();
    	double[] num = new double[units.length];
    	// Regular mode uses the source chosen in the source picker. The favorites branch below
    	// replaces both the factor row and from_unit.
    	num = getNums(pos);
    	from_unit = units[pos];
    	if (infavs) {
    		from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
    		// favorites convert from their own stored unit
    		num = getNums(Integer.parseInt(fav1.get(fav_pos)));
    		if (prec == true)
    		{	
    			// Favorite targets are stored as to_units indexes, so subtracting one selects the
    			// units entry and the factor column. Example: source "2" (kilosiemens), target
    			// "9", input 5: num[8] is 1000, so the line reads "siemens: 5,000".
    			editTextStringBuilder.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1]+ ": "+df.format(cnum * num[Integer.parseInt(fav2.get(fav_pos)) - 1])+"\n");
    		}
    		else
    		{
    			editTextStringBuilder.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1]+ ": "+cnum * num[Integer.parseInt(fav2.get(fav_pos)) - 1]+"\n");
    		}
    	}else {
	    	if (prec == true)
	    	{	
	    		// A pos1 of 0 lists all ten units. With the default pattern "#,##0.##", a value of
	    		// 1234.5678 shows as "1,234.57".
	    		if (pos1 == 0) {
	    			for (int i =0;i<units.length;i++) {
   	  	            	editTextStringBuilder.append(units[i]+ ": "+df.format(cnum * num[i])+"\n");  
   	  	            }	
	    		}
	    		else {
	    			editTextStringBuilder.append(units[pos1 - 1]+ ": "+df.format(cnum * num[pos1 - 1])+"\n");
	    		}
	    	}
	    	else
	    	{
	    		if (pos1 == 0) {
	    			for (int i =0;i<units.length;i++) {
	   	  	            	editTextStringBuilder.append(units[i]+ ": "+cnum * num[i]+"\n");  
	   	  	            }	
	    		}
	    		else {
		    			// Unformatted output uses Double's own string form. Example: 2 mho to
		    			// kilosiemens (pos1 3, num[2] = 0.001) prints "kilosiemens: 0.002".
		    			editTextStringBuilder.append(units[pos1 - 1]+ ": "+cnum * num[pos1 - 1]+"\n");
		    	}
	    	}
    	}
    	// Seconds since the epoch. The same timestamp goes into both the use record and the
    	// history event.
    	long timestamp = System.currentTimeMillis() / 1000;
    	// Records the time of this use and raises the count by one.
    	mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
    	// Saving pos and pos1 lets onCreate restore these pickers next time. In favorites mode the
    	// regular picks are saved, not the favorite pair.
    	mDbHelper.updatePosition(mRowId, pos, pos1);
    	// The row is re-read only for its name, which titles the history event. This cursor is not
    	// managed, so it is closed right away.
    	Cursor note = mDbHelper.fetchDeck(mRowId);
        String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
        note.close();
	    	 // The history entry holds the raw input text, the source unit and the same lines
	    	 // shown in the results.
	    	 mDbHelper.createEvent(title, 
	                 timestamp, 
	                 first_edit.getText() + " " + from_unit + " equals:\n" + editTextStringBuilder.toString(), 
	                 mRowId); 
    	
    	placeholder.setVisibility(View.GONE);
    	results.setText(editTextStringBuilder.toString());
    	results.setVisibility(View.VISIBLE);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
        // With the dark theme, three menu icons are swapped for variants drawn for a dark action
        // bar. The preference is read again, as in onCreate.
        Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE).getBoolean("theme_pref", false);
		if(theme_pref){
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}
		
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Shows the stored pairs. Picking one selects it and, if there is input, converts at once
     * using that pair.
     */
    public void favunitOptions(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	    	fav_pos = item;
    	    	favu.setText(favunits[fav_pos]);
    	    	dialog.cancel();
    	    	// Same parsing as the convert button: slash-separated parts divide from left to
    	    	// right.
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
    						if (i == 0){
    							cnum = deci[i];
    						}
    						else{
    							cnum = cnum / deci[i];
    						}
    				    }
    				}
    				else 
    				{
    					cnum = Double.parseDouble(first_edit.getText().toString());
    				}
    				convert();
    				} catch (NumberFormatException e) {
    					Toast.makeText(conductance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
     * Lets the user choose the source unit. The list index is stored directly as pos, which
     * matches the getNums rows.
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
    						if (i == 0){
    							cnum = deci[i];
    						}
    						else{
    							cnum = cnum / deci[i];
    						}
    				    }
    				}
    				else 
    				{
    					cnum = Double.parseDouble(first_edit.getText().toString());
    				}
    				convert();
    				} catch (NumberFormatException e) {
    					Toast.makeText(conductance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
     * The target list has "All available units" at index 0, so pos1 indexes to_units, not units.
     */
    public void tounitOptions(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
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
    						if (i == 0){
    							cnum = deci[i];
    						}
    						else{
    							cnum = cnum / deci[i];
    						}
    				    }
    				}
    				else 
    				{
    					cnum = Double.parseDouble(first_edit.getText().toString());
    				}
    				convert();
    				} catch (NumberFormatException e) {
    					Toast.makeText(conductance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
     * Each item's index picks a DecimalFormat pattern. The count of '#' after the point is the
     * most decimal places shown, and trailing zeros are dropped.
     */
    public void precisionOptions(){
    	
    	final CharSequence[] items = new CharSequence[]{"No formatting","2 decimal points","3 decimal points","4 decimal points","5 decimal points","6 decimal points","7 decimal points","8 decimal points","9 decimal points","10 decimal points","15 decimal points","20 decimal points","50 decimal points"};
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	        precision_text.setText(items[item]);
    	        
    	        // Choosing "No formatting" leaves df as it was, so sharing still formats with the
    	        // last pattern chosen.
    	        if (item == 0){
    	        	prec = false;
    	        }
    	        if (item == 1){
    	        	prec = true;
    	        	df = new DecimalFormat("#,##0.##");
    	        }
    	        if (item == 2){
    	        	prec = true;
    	        	// Example: 1/3 under this pattern shows as 0.333.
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
    	        	// Items 10 to 12 jump to 15, 20 and 50 places. The digits shown are still
    	        	// bounded by what the double holds.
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
    						if (i == 0){
    							cnum = deci[i];
    						}
    						else{
    							cnum = cnum / deci[i];
    						}
    				    }
    				}
    				else 
    				{
    					cnum = Double.parseDouble(first_edit.getText().toString());
    				}
    				convert();
    				} catch (NumberFormatException e) {
    					Toast.makeText(conductance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
     * Returns true for handled items. Unknown ids fall to the default case and report false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean result = true;
    	 switch (item.getItemId()) {
    	    // Toggles the favorite flag of the whole converter in the database. This is separate
    	    // from the favorite unit pairs.
    	    case R.id.menu_fav:
    		 //toggle favorite
    		 if(isFavorite == 0) {
    			mDbHelper.updateFav(mRowId, 1);
    			isFavorite = 1;
    			Toast.makeText(conductance.this, "Added to favorites", Toast.LENGTH_SHORT).show();	

    		    }
    		    else{
    		    	mDbHelper.updateFav(mRowId, 0);
    		    	isFavorite = 0;
    		    	Toast.makeText(conductance.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
    		    }
    		break;
    	    case R.id.menu_share:
    	    	// Shares plain text built from the last parsed value and source unit, plus
    	    	// whatever the results field currently shows.
    	    	Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain"); 
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "" +
					df.format(cnum) + " " + from_unit +" =\n" + results.getText().toString());
				startActivity(Intent.createChooser(sharingIntent, "Share..."));
    		break;
    	    // Clearing only resets the views; cnum, the unit picks and the favorites are kept.
    	    case R.id.menu_clear:
    	    	//clear first edit
    	    	first_edit.setText("");
    			results.setText("");
    			results.setVisibility(View.GONE);
    			placeholder.setVisibility(View.VISIBLE);
    	    	break;
    	    // In favorites mode, the label text serves as the empty check before parsing. The
    	    // keyboard is hidden after every branch.
    	    case R.id.menu_refresh:
    	    	//refresh conversion
        		if (infavs) {
            		if (favu.getText().toString().equals("No favorites")) {
    	    			Toast.makeText(conductance.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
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
        							if (i == 0){
        								cnum = deci[i];
        							}
        							else{
        								cnum = cnum / deci[i];
        							}
        					    }
        					}
        					else 
        					{
        						cnum = Double.parseDouble(first_edit.getText().toString());
        					}
        					convert();
        					} catch (NumberFormatException e) {
        						Toast.makeText(conductance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
        					}
        					
            			 }
            			 else {
            			    	Toast.makeText(conductance.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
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
    							if (i == 0){
    								cnum = deci[i];
    							}
    							else{
    								cnum = cnum / deci[i];
    							}
    					    }
    					}
    					else 
    					{
    						cnum = Double.parseDouble(first_edit.getText().toString());
    					}
    					convert();
    					} catch (NumberFormatException e) {
    						Toast.makeText(conductance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    					}
    					
            		}
            		else {
            			Toast.makeText(conductance.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
            		}
    	    	}
            		// imm declared here is also in scope in later cases, because all cases share
            		// the switch block's scope.
            		InputMethodManager imm = (InputMethodManager)getSystemService(
                      Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    	    	break;
    	    	
    	    // Edits fav1 and fav2, then joins them back into f1 and f2 and saves both, so the
    	    // lists, the strings and the database stay in step.
    	    case R.id.fav_unit:
    	    { 
    	    	 // in favorites mode remove the selected pair, otherwise add the current pair
    	    	
				 if (infavs) {
					 if (!(f1.equals("0") && f2.equals("0"))) {
						 
						 // fav_pos points at the same pair in both lists, so removing at that
						 // index keeps them aligned.
						 fav1.remove(fav_pos);
						 fav2.remove(fav_pos);
						 // Putting "0" back in each list restores the empty marker the rest of the
						 // code tests for, instead of storing empty strings.
						 if (fav1.size() == 0 && fav2.size() == 0) {
								fav1.add("0"); 
								fav2.add("0");
						 }
						 
						 StringBuilder editTextStringBuilder = new StringBuilder();
						 StringBuilder editTextStringBuilder1 = new StringBuilder();
				    	 for (int i1 =0;i1<fav1.size();i1++) {
				    		 editTextStringBuilder.append(fav1.get(i1)+" ");
				    		 editTextStringBuilder1.append(fav2.get(i1)+" ");
				         }
				         // Joining with spaces and then trimming gives a string such as "2 8", the
				         // format that split(" ") reads back.
				         f1 = editTextStringBuilder.toString().trim();
				         f2 = editTextStringBuilder1.toString().trim();
		    			 favunits = new String[fav1.size()];
		    			 mDbHelper.updateFavUnits(mRowId, f1, f2);
		    			 
		    			 if (f1.equals("0") && f2.equals("0")) {
				    		 favu.setText("No favorites");
				    	 }
				    	 else {
				    		 for (int i1 =0;i1<fav1.size();i1++) {
				            		favunits[i1] = units[Integer.parseInt(fav1.get(i1))]+" -> "+to_units[Integer.parseInt(fav2.get(i1))];  
				            	}
				    		 fav_pos = 0;
					    	 favu.setText(favunits[fav_pos]);
				    	}
						Toast.makeText(conductance.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
					 }
					 else {
						 Toast.makeText(conductance.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
					 }
	    		}
				 
				 else {	 
					 // Only a single target can be saved, so no stored pair has target 0. That
					 // keeps the "0"/"0" empty marker from matching a real pair.
					 if (pos1 == 0) {
						Toast.makeText(conductance.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
					 }
					 else {
						 // The first pair overwrites the marker entry rather than being appended
						 // after it.
						 if (f1.equals("0") && f2.equals("0")) {
							 
							 fav1.set(0, Integer.toString(pos));
							 fav2.set(0, Integer.toString(pos1));
							 StringBuilder editTextStringBuilder = new StringBuilder();
							 StringBuilder editTextStringBuilder1 = new StringBuilder();
					    	 for (int i1 =0;i1<fav1.size();i1++) {
					    		 editTextStringBuilder.append(fav1.get(i1)+" ");
					    		 editTextStringBuilder1.append(fav2.get(i1)+" ");
					         }
					         f1 = editTextStringBuilder.toString().trim();
					         f2 = editTextStringBuilder1.toString().trim();
					    	 mDbHelper.updateFavUnits(mRowId, f1, f2);
					    	 
			    			 favunits = new String[fav1.size()];
					    	 for (int i1 =0;i1<fav1.size();i1++) {
			            		favunits[i1] = units[Integer.parseInt(fav1.get(i1))]+" -> "+to_units[Integer.parseInt(fav2.get(i1))];  
			            	 }
					    	 favu.setText(favunits[0]);
							 
						 }
						 else {
							 // Nothing checks for duplicates, so the same pair can be added more
							 // than once.
							 fav1.add(Integer.toString(pos));
							 fav2.add(Integer.toString(pos1));
							 StringBuilder editTextStringBuilder = new StringBuilder();
							 StringBuilder editTextStringBuilder1 = new StringBuilder();
					    	 for (int i1 =0;i1<fav1.size();i1++) {
					    		 editTextStringBuilder.append(fav1.get(i1)+" ");
					    		 editTextStringBuilder1.append(fav2.get(i1)+" ");
					         }
					         f1 = editTextStringBuilder.toString().trim();
					         f2 = editTextStringBuilder1.toString().trim();
					    	 mDbHelper.updateFavUnits(mRowId, f1, f2);
					    	 
			    			 favunits = new String[fav1.size()];
					    	 for (int i1 =0;i1<fav1.size();i1++) {
			            		favunits[i1] = units[Integer.parseInt(fav1.get(i1))]+" -> "+to_units[Integer.parseInt(fav2.get(i1))];  
			            	 }
					    	 
					    	 // After adding, the label shows the first pair, while fav_pos keeps
					    	 // its old value.
					    	 favu.setText(favunits[0]);
						 }
						 
						 Toast.makeText(conductance.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
					}
				 }
				 // Reuses the imm declared in the refresh case. It must be assigned here because
				 // that case's assignment does not run when this case is reached.
				 imm = (InputMethodManager)getSystemService(
	                      Context.INPUT_METHOD_SERVICE);
	                    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    	    }
				 
				
    		    break;
    		    default:
    		    result = false;
    	 }
    	 return result;    
    }

    @Override
    protected void onDestroy() {
        // Closes the helper that onCreate opened.
        mDbHelper.close();
        super.onDestroy();
    }
}
