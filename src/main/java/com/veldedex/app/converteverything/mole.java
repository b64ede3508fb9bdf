/*
 * Converts an amount between amounts-of-substance units (mol, mmol, umol, nmol, pmol, kmol and
 * atoms) for one saved converter row in the database opened through listDB. onCreate restores that
 * row's chosen units and its favorite unit pairs, then wires the action-bar list (normal mode or
 * favorites mode), the unit and precision pickers, and the placeholder view that triggers a
 * conversion. Every trigger parses the typed value into cnum, including fractions such as "3/4",
 * and then calls convert(). convert() divides cnum by a factor from getNums(), shows the result,
 * and writes the usage count, unit positions and a history event back to the row. The fields pos,
 * pos1, fav_pos, infavs, prec and df are shared by all handlers, so each picker sets its field
 * before it calls convert().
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

public class mole extends SherlockActivity {
	
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	
	String curr;
	
	private TextView placeholder;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private TextView first_text;
	private TextView second_text;
	private TextView value_text;
	private TextView third_text;
	private TextView unit_text;
	private TextView to_unit;
	private TextView precision_text;
	private TextView favu;
	private TextView date_view;
	private TextView undo_button;
	private Menu menu;
	private TableLayout tlayout;
	
	private listDB mDbHelper;
	private long mRowId;
	
	ArrayList<Long> myArr = new ArrayList<Long>();
	
	private long isFavorite = 0;
	private long usenum;
	private String use_name;
	
	/**
	 * Name of the private SharedPreferences file whose "theme_pref" flag picks the dark or light
	 * layout in onCreate and the icon set in onCreateOptionsMenu.
	 */
	private String PREF_FILE_NAME = "PrefFile";
    
    private double cnum; // entered value
    
    /**
     * Pattern '#' digits drop trailing zeros, so 1234.5 prints as "1,234.5". It is applied to
     * results only while prec is true, but the share action always uses it for cnum.
     */
    private DecimalFormat df = new DecimalFormat("#,##0.##");
    private boolean prec = false;
    
    private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	
	/**
	 * Order matters: index i here is also column i of every array returned by getNums(), and it is
	 * the value stored as "from_unit" and in the from_fav list.
	 */
	String[] units = { "moles (mol)", 	 // 0
					   "millimole (mmol)",   // 1 
					   "micromole (umol)",   // 2
					   "nanomole (nmol)",    // 3
					   "picomole (pmol)",    // 4
					   "kilomole (kmol)",    // 5
					   "atoms (atoms)"       // 6
    };

    /**
     * Index 0 means "show every unit". Index k for k >= 1 names units[k-1], which is why convert()
     * subtracts 1 from pos1 and from favorite target indexes.
     */
    String[] to_units = { "All available units", 
    						  "moles (mol)",          // 1 
	    		              "millimole (mmol)",     // 2
	    		              "micromole (umol)",     // 3
	    		              "nanomole (nmol)",      // 4
	    		              "picomole (pmol)",      // 5
	    		              "kilomole (kmol)",      // 6
	    		              "atoms (atoms)"         // 7	
    };

	/**
	 * Index into units of the source unit.
	 */
	private int pos = 0;
    /**
     * Index into to_units of the target unit, where 0 selects the all-units listing.
     */
    private int pos1 = 0;
    /**
     * Source unit label used in the history event and the share text. convert() and unitOptions()
     * overwrite it.
     */
    private CharSequence from_unit = units[pos];
    
    /**
     * Index into fav1, fav2 and favunits of the favorite pair currently shown in favu.
     */
    private int fav_pos = 0;
    /**
     * Parallel lists of unit indexes as strings. Entry i of fav1 is a units index and entry i of
     * fav2 is a to_units index, and together they form one favorite pair. A single "0"/"0" entry
     * marks an empty list.
     */
    ArrayList<String> fav1 = new ArrayList<String>();
    ArrayList<String> fav2 = new ArrayList<String>();
    /**
     * Space-separated forms of fav1 and fav2, as stored in the row. When both equal "0", there are
     * no favorites.
     */
    private String f1;
    private String f2;
    /**
     * True while the action-bar list is on favorites mode. convert() then takes its units from the
     * selected favorite pair instead of pos and pos1.
     */
    private boolean infavs = false;
    /**
     * Display labels such as "moles (mol) -> millimole (mmol)", rebuilt from fav1 and fav2 each
     * time those lists change.
     */
    String[] favunits = {"No favorites"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme flag defaults to false, which gives the default theme and the light layout.
		SharedPreferences prefs = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = prefs.getBoolean("theme_pref", false);

		// setTheme runs before super.onCreate and setContentView so that the chosen theme applies
		// to the inflated views. On API 8 and below, a light theme with a dark action bar is used
		// instead of the full dark theme.
		if (theme_pref == true) {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {               // if less than or equal to api 8, or 2.2	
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
		else {
			setContentView(R.layout.layout);
		}

		final TableRow cfrom = (TableRow)findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow)findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow)findViewById(R.id.TableRow07);
		favu = (TextView)findViewById(R.id.TextView07);
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST); // Set navigation mode list
		actionBar.setDisplayShowTitleEnabled(false); // hide action bar title text
		
		// find the text fields so we can change the text on them
        first_text = (TextView)findViewById(R.id.Question_text);
        third_text = (TextView)findViewById(R.id.upcoming);
        value_text = (TextView)findViewById(R.id.image_text);
        unit_text = (TextView)findViewById(R.id.TextView02);
        unit_text.setText(units[pos]);  
        precision_text = (TextView)findViewById(R.id.TextView03);
        to_unit = (TextView)findViewById(R.id.TextView05);
        to_unit.setText(to_units[pos1]);
        placeholder = (TextView)findViewById(R.id.image_placeholder);
        first_edit = (EditText)findViewById(R.id.question);
        results = (EditText)findViewById(R.id.results);
    	tlayout = (TableLayout)findViewById(R.id.TableLayout05);
    	
		mDbHelper = new listDB(this);
	    mDbHelper.open();

	    // The row id passed by the starting Intent selects which saved converter this screen
	    // edits. Every later database call uses mRowId.
	    mRowId = getIntent().getExtras().getLong("id");
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        startManagingCursor(nCursor);
        
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        
        // Restores the last used units. The stored values must be valid indexes into units and
        // to_units, or the setText calls below fail.
        pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
        pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
        unit_text.setText(units[pos]);
        to_unit.setText(to_units[pos1]);
        // Matches the initial prec of false, so results start unformatted.
        precision_text.setText("No formatting");
        
        f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
        f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
        // For example, "0 2" and "6 3" give the pairs (mol -> mmol) and (nmol -> mmol), because
        // the fav2 values are to_units indexes.
        fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
        fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
        
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
		// Position 0 is the normal from/to mode and position 1 is favorites mode. Both clear the
		// input and result so that a stale result from the other mode is not shown.
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
		    // Get array of values for list navigation from resources
		    String[] items = getResources().getStringArray(R.array.opt_menu);		    
		    @Override
		    public boolean onNavigationItemSelected(int position, long itemId) {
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
		        // Hides the unit rows and shows the favorite row. It rebuilds favunits from the
		        // current lists and selects the first pair.
		        case 1: 
		        	cfrom.setVisibility(View.GONE);
		        	cto.setVisibility(View.GONE);
		        	favrow.setVisibility(View.VISIBLE);
		        	
		        	// The "0"/"0" pair cannot be a real favorite, because adding a pair with
		        	// target index 0 is refused. It therefore marks the empty list.
		        	if (f1.equals("0") && f2.equals("0")) {
		        		favu.setText("No favorites");
		        	}
		        	else {
		        		favunits = new String[fav1.size()];
		        		for (int i = 0; i < fav1.size(); i++) {
		        			// For example, fav1 "5" with fav2 "1" gives "kilomole (kmol) -> moles
		        			// (mol)".
		        			favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))]; 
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
		        // This entry of the list has no handler here.
		        case 2: 
		        	break;
		        default: 
		        }
		        return true;
		    }			
		};
		// Set dropdown navigation listener
		actionBar.setListNavigationCallbacks(adapter, callback);
		
		favu.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				// The label text, not f1 and f2, decides whether there is anything to pick. It
				// holds "No favorites" exactly when the lists are empty.
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(mole.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
        	    	InputMethodManager imm = (InputMethodManager)getSystemService(
      	      		      Context.INPUT_METHOD_SERVICE);
      	      	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				else {
					favunitOptions();
				}
			}
		});
		
		unit_text.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				unitOptions();
			}
		});
		
		to_unit.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				tounitOptions();
			}
		});
		
		precision_text.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				precisionOptions();
			}
		});
		
		// The placeholder view acts as the convert button. A result replaces it, and clearing the
		// input brings it back.
		placeholder.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				if (!first_edit.getText().toString().equals("")) { // if text fields are not blank
            	    try {
            	    String s = first_edit.getText().toString(); // take question entry and store it in string
            	    // A value with "/" is divided left to right: "3/4" gives 0.75 and "8/2/2"
            	    // gives 2. Because split drops trailing empty strings, "3/" gives 3, while
            	    // "/3" fails on the empty first part.
            	    boolean p = s.contains("/");
            	    if (p) {
            	    	String[] parts = s.split("/");
            	    	// Input made only of slashes splits into an empty array, and it is sent
            	    	// into the same invalid-number path.
            	    	if (parts.length == 0) {
            	    		throw new NumberFormatException();
            	    	}
            	    	Double[] deci = new Double[parts.length];
            	    	for (int i = 0; i < parts.length; i++) {
            	    		deci[i] = Double.parseDouble(parts[i]);
            	    		if (i == 0) {
            	    			cnum = deci[i];
            	    		}
            	    		else {
            	    			cnum = cnum / deci[i];
            	    		}          	    		
            	    	}
            	    }
            	    else { 
            	    	cnum = Double.parseDouble(first_edit.getText().toString());
            	    } 
            	    } catch (NumberFormatException e) {
            	    	Toast.makeText(mole.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            	    	return;
            	    }
            	    
            	    // cnum must be set before convert(), which reads it together with pos, pos1,
            	    // fav_pos and infavs.
            	    convert();
            	     
            	    InputMethodManager imm = (InputMethodManager)getSystemService(
            	      Context.INPUT_METHOD_SERVICE);
            	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            	}
            	else {
            	    Toast.makeText(mole.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
            	}
			}
		});
		
	}
	
	/**
	 * Returns, for source unit index from, how many source units make one of each target unit,
	 * with column i matching units[i]. convert() divides by these factors, so 1 mol / 0.001 gives
	 * 1000 mmol. For an index outside 0 to 6, the array stays all zeros.
	 */
	private double[] getNums(int from) {
		/* 
		 * double[] num = { mol, mmol, umol, nmol, pmol, kmol, atoms };
		 */
		double[] num = new double[units.length];
		
		switch (from) {
		// The atoms column, 1.6611295681063E-24, is 1 / 6.02E23, the reciprocal of the factor used
		// in the atoms row.
		case 0: // converting from moles 
			// mol = kmol * 1000
			// mol = mmol * .001
			// mol = umol * .000001
			// mol = nmol * .000000001
			// mol = pmol * .000000000001
			// mol = atoms * 1.6611295681063E-24
			double[] n = { 1, 0.001, 0.000001, .000000001, .000000000001, 1000, 1.6611295681063E-24 };
			num = n; 
			break;
		case 1: // converting from mmol
			// mmol = kmol * 1000000
			// mmol = mol * 1000
			// mmol = umol * .001
			// mmol = nmol * .000001
			// mmol = pmol * .000000001
			// mmol = atoms * 1.6611295681063E-21
			double[] n1 = { 1000, 1, 0.001, 0.000001, 0.000000001, 1000000, 1.6611295681063E-21 };
			num = n1;
			break;
		case 2: // converting from umol
			// umol = kmol * 1000000000
			// umol = mol * 1000000
			// umol = mmol * 1000
			// umol = nmol * .001
			// umol = pmol * .000001
			// umol = atoms * 1.6611295681063E-18
			double[] n2 = { 1000000, 1000, 1, 0.001, 0.000001, 1000000000, 1.6611295681063E-18 };
			num = n2;
			break;
		case 3: // converting from nmol
			// nmol = kmol * 1000000000000
			// nmol = mol * 1000000000
			// nmol = mmol * 1000000
			// nmol = umol * 1000
			// nmol = pmol * .001
			// nmol = atoms * 1.6611295681063E-15
			double[] n3 = { 1000000000, 1000000, 1000, 1, 0.001, 1000000000000.0, 1.6611295681063E-15 };
			num = n3;
			break;
		case 4: // converting from pmol
			// pmol = kmol * 1000000000000000
			// pmol = mol * 1000000000000
			// pmol = mmol * 1000000000
			// pmol = umol * 1000000
			// pmol = nmol * 1000
			// pmol = atoms * 1.6611295681063E-12
			double[] n4 = { 1000000000000.0, 1000000000, 1000000, 1000, 1, 1000000000000000.0, 1.6611295681063E-12 };
			num = n4;
			break;
		case 5: // converting from kmol
			// kmol = mol * .001
			// kmol = mmol * .000001
			// kmol = umol * .000000001
			// kmol = nmol * .000000000001
			// kmol = pmol * .000000000000001
			// kmol = atoms * 1.6611295681063E-27
			double[] n5 = { 0.001, 0.000001, 0.000000001, 0.000000000001, 0.000000000000001, 1, 1.6611295681063E-27 };
			num = n5;
			break;
		// From atoms, each factor is the atom count of one target unit, so 6.02E23 atoms / 6.02E23
		// gives 1 mol.
		case 6: // converting from atoms
			// atoms = mol * 6.02E23
			// atoms = mmol * 6.02E20
			// atoms = umol * 6.02E17
			// atoms = nmol * 6.02E14
			// atoms = pmol * 6.02E11
			// atoms = kmol * 6.02E26
			double[] n6 = { 6.02e23, 6.02e20, 6.02e17, 6.02e14, 6.02e11, 6.02e26, 1 };
			num = n6;
			break;
		default:
			break;
		}
		
		return num;
	}
	
	/**
	 * Builds the result text for the current mode and precision, shows it in place of the
	 * placeholder, and records the use in the database. It reads cnum as already parsed and
	 * touches neither the input field nor the keyboard.
	 */
	private void convert() {
    	StringBuilder sb = new StringBuilder();
    	
    	// These are the normal-mode factors. Favorites mode replaces them below with the factors
    	// of the favorite's own source unit.
    	double[] num = getNums(pos);	
    	
    	from_unit = units[pos];
    	
    	// This guard returns before any database write, so converting with an empty favorites list
    	// neither counts as a use nor adds a history event.
    	if (infavs == true) {
    		if (f1.equals("0") && f2.equals("0")) {
    			Toast.makeText(mole.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
    			return;
    		}
    		from_unit = units[Integer.parseInt(fav1.get(fav_pos))]; 
    		// use the factors of the favorite's own source unit
    		num = getNums(Integer.parseInt(fav1.get(fav_pos)));
    		
    		// fav2 holds to_units indexes, so subtracting 1 maps one to units and getNums columns.
    		// For the target index 2, this gives units[1], millimole.
    		if (prec) {
    			sb.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + df.format((cnum / num[Integer.parseInt(fav2.get(fav_pos))-1])) + "\n");	
    		}
    		else {
    			sb.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + (cnum / num[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");
    		}    	
    	}
    	else if (prec) {
    		// With pos1 at 0, a line is printed for each of the seven units. For example, with 2
    		// mol, the mmol line is 2 / 0.001 = 2000.0.
    		if (pos1 == 0) {
    			for (int i = 0; i < units.length; i++) {
        			sb.append(units[i] + ": " + df.format((cnum / num[i])) + "\n");
        		}
    		}
    		else {
    			// pos1 is at least 1 here, so pos1-1 is a valid units index.
    			sb.append(units[pos1-1] + ": " + df.format((cnum / num[pos1-1])) + "\n");
    		}
    	}
    	else {
    		if (pos1 == 0) {
    			for (int i = 0; i < units.length; i++) {
        			sb.append(units[i] + ": " + (cnum / num[i]) + "\n");
        		}
    		}
    		else {
    			sb.append(units[pos1-1] + ": " + (cnum / num[pos1-1]) + "\n");
    		}	
    	}
        
    	// timestamp of equation
        long tstamp = System.currentTimeMillis()/1000;
        
        // update last date used, times used, and last unit used
        mDbHelper.updateUsed(mRowId, "times", tstamp, ++usenum);
        // The use count is pre-incremented on the line above, so the stored count and usenum stay
        // equal. The unit positions are saved on every conversion, so the row reopens with them.
        mDbHelper.updatePosition(mRowId, pos, pos1);
         
        // The row is fetched again only to read its name for the history event, and the cursor is
        // closed at once.
        Cursor note = mDbHelper.fetchDeck(mRowId);
        String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
        note.close();
        // The history text is the raw typed input, not cnum, followed by the source unit label and
        // every result line.
        mDbHelper.createEvent(title, tstamp, first_edit.getText().toString() + " " + from_unit + " equals:\n" + sb.toString(), mRowId);
         
        placeholder.setVisibility(View.GONE);
        
       	// The result is set before the result field is made visible, so it never appears empty.
       	results.setText(sb.toString());
       	results.setVisibility(View.VISIBLE);
    }
	
	/**
	 * The menu icons are swapped for dark-theme variants using the same preference flag that
	 * onCreate reads.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
		SharedPreferences prefs = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = prefs.getBoolean("theme_pref", false); 
		if (theme_pref) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}
		return super.onCreateOptionsMenu(menu);
	}
	
    /**
     * Shows favunits as a single-choice list. Picking an entry selects that favorite pair and, if
     * there is input, parses it and converts at once.
     */
    public void favunitOptions() {
    	final CharSequence[] items = favunits;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 leaves no entry preselected, so a pick of the already current entry still fires
		// onClick.
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	fav_pos = item;
		        favu.setText(favunits[fav_pos]);
		        dialog.cancel();
		        
		        // A blank input only changes the selection. The empty case gives no message here,
		        // unlike the placeholder click.
		        if (!first_edit.getText().toString().equals("")) { // if text fields are not blank
		        	try {
		        	String s = first_edit.getText().toString(); // take question entry and store it in string
        	    	boolean p = s.contains("/");
        	    	if (p) {
        	    		String[] parts = s.split("/");
        	    		if (parts.length == 0) {
        	    			throw new NumberFormatException();
        	    		}
        	    		Double[] deci = new Double[parts.length];
        	    		for (int i = 0; i < parts.length; i++) {
        	    			deci[i] = Double.parseDouble(parts[i]);
        	    			if (i == 0) {
        	    				cnum = deci[i];
        	    			}
        	    			else {
        	    				cnum = cnum / deci[i];
        	    			}          	    		
        	    		}
        	    	}
        	    	else { 
        	    		cnum = Double.parseDouble(first_edit.getText().toString());
        	    	} 
		        	} catch (NumberFormatException e) {
		        		Toast.makeText(mole.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
     * Sets the target unit from to_units. Choosing index 0 switches convert() to the listing of
     * all units.
     */
    public void tounitOptions() {
    	final CharSequence[] items = to_units;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		        // The target index is stored before convert() runs, because convert() reads pos1.
		        pos1 = item;
		        to_unit.setText(to_units[pos1]);
		        dialog.cancel();
		        
		        if (!first_edit.getText().toString().equals("")) { // if text fields are not blank
		        	try {
		        	String s = first_edit.getText().toString(); // take question entry and store it in string
        	    	boolean p = s.contains("/");
        	    	if (p) {
        	    		String[] parts = s.split("/");
        	    		if (parts.length == 0) {
        	    			throw new NumberFormatException();
        	    		}
        	    		Double[] deci = new Double[parts.length];
        	    		for (int i = 0; i < parts.length; i++) {
        	    			deci[i] = Double.parseDouble(parts[i]);
        	    			if (i == 0) {
        	    				cnum = deci[i];
        	    			}
        	    			else {
        	    				cnum = cnum / deci[i];
        	    			}          	    		
        	    		}
        	    	}
        	    	else { 
        	    		cnum = Double.parseDouble(first_edit.getText().toString());
        	    	} 
		        	} catch (NumberFormatException e) {
		        		Toast.makeText(mole.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	 * Sets the source unit and then reconverts any typed value using the new unit's factor row.
	 */
	public void unitOptions() {
    	final CharSequence[] items = units;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	// from_unit is also set here so that the label is current before any conversion
		    	// happens.
		    	pos = item;
		        from_unit = units[pos];
		        unit_text.setText(from_unit);
		        dialog.cancel();
		        
		        if (!first_edit.getText().toString().equals("")) { // if text fields are not blank
		        	try {
		        	String s = first_edit.getText().toString(); // take question entry and store it in string
        	    	boolean p = s.contains("/");
        	    	if (p) {
        	    		String[] parts = s.split("/");
        	    		if (parts.length == 0) {
        	    			throw new NumberFormatException();
        	    		}
        	    		Double[] deci = new Double[parts.length];
        	    		for (int i = 0; i < parts.length; i++) {
        	    			deci[i] = Double.parseDouble(parts[i]);
        	    			if (i == 0) {
        	    				cnum = deci[i];
        	    			}
        	    			else {
        	    				cnum = cnum / deci[i];
        	    			}          	    		
        	    		}
        	    	}
        	    	else { 
        	    		cnum = Double.parseDouble(first_edit.getText().toString());
        	    	} 
		        	} catch (NumberFormatException e) {
		        		Toast.makeText(mole.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	 * Chooses how results are formatted. Entry 0 turns formatting off. Each other entry replaces
	 * df with a pattern whose '#' count equals the stated number of decimals.
	 */
	public void precisionOptions() {
    	final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", 
    			"5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", 
    			"9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		        precision_text.setText(items[item]);
		        // Entries 1 to 9 give 2 to 10 decimals, and entries 10 to 12 give 15, 20 and 50
		        // decimals.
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
		        dialog.cancel();
		        
		        // A typed value is reconverted right away so that the shown result uses the new
		        // format.
		        if (!first_edit.getText().toString().equals("")) { // if text fields are not blank
		        	try {
		        	String s = first_edit.getText().toString(); // take question entry and store it in string
        	    	boolean p = s.contains("/");
        	    	if (p) {
        	    		String[] parts = s.split("/");
        	    		if (parts.length == 0) {
        	    			throw new NumberFormatException();
        	    		}
        	    		Double[] deci = new Double[parts.length];
        	    		for (int i = 0; i < parts.length; i++) {
        	    			deci[i] = Double.parseDouble(parts[i]);
        	    			if (i == 0) {
        	    				cnum = deci[i];
        	    			}
        	    			else {
        	    				cnum = cnum / deci[i];
        	    			}          	    		
        	    		}
        	    	}
        	    	else { 
        	    		cnum = Double.parseDouble(first_edit.getText().toString());
        	    	} 
		        	} catch (NumberFormatException e) {
		        		Toast.makeText(mole.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	 * Handles the action-bar items. Each handled item returns true, and any other item returns
	 * false so that other handlers can process it.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		
		case R.id.menu_fav:	
		    // isFavorite is kept in step with the row, so the next tap reverses the change just
		    // written.
		    if (isFavorite == 0) {
			    mDbHelper.updateFav(mRowId, 1);
			    isFavorite = 1;
			    Toast.makeText(mole.this, "Added to favorites", Toast.LENGTH_SHORT).show();
		    }
		    else { 
			    mDbHelper.updateFav(mRowId, 0);
			    isFavorite = 0;
			    Toast.makeText(mole.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
		    }
			
		    return true;
        case R.id.menu_share:
        	{
	        	Intent i = new Intent(android.content.Intent.ACTION_SEND);
	        	i.setType("text/plain");
	        	i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
	        	// The shared value uses df even when prec is false, and is followed by whatever
	        	// result text is on screen, which may be empty.
	        	i.putExtra(android.content.Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit + " =\n" 
	        			+ results.getText().toString());
	        	startActivity(Intent.createChooser(i, "Share..."));
        	}
            return true;
        case R.id.menu_clear:
        	// Clears the input and result only. Units, favorites and cnum keep their values.
        	first_edit.setText("");
	        results.setText("");
	        results.setVisibility(View.GONE);
       	    placeholder.setVisibility(View.VISIBLE);
            return true;
        case R.id.menu_refresh:
        	// Refresh reparses the input and converts again using the current mode.
        	if (infavs == true) {
        		// In favorites mode, an empty list is reported before the input is checked.
        		if (favu.getText().toString().equals("No favorites")) {
        			Toast.makeText(mole.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
        		}
        		else if (!first_edit.getText().toString().equals("")) { // if text fields are not blank
            		try {
            		String s = first_edit.getText().toString(); // take question entry and store it in string
    	    	    boolean p = s.contains("/");
    	    	    if (p) {
    	    	    	String[] parts = s.split("/");
    	    	    	if (parts.length == 0) {
    	    	    		throw new NumberFormatException();
    	    	    	}
    	    	    	Double[] deci = new Double[parts.length];
    	    	    	for (int i = 0; i < parts.length; i++) {
    	    	    		deci[i] = Double.parseDouble(parts[i]);
    	    	    		if (i == 0) {
    	    	    			cnum = deci[i];
    	    	    		}
    	    	    		else {
    	    	    			cnum = cnum / deci[i];
    	    	    		}          	    		
    	    	    	}
    	    	    }
    	    	    else { 
    	    	    	cnum = Double.parseDouble(first_edit.getText().toString());
    	    	    } 
		            	
            		// convert() sits inside the try here, so any NumberFormatException from
            		// favorite indexes parsed in convert() also ends up in the invalid-number
            		// toast.
            		convert();
            		} catch (NumberFormatException e) {
            			Toast.makeText(mole.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            		}
            	}
            	else {
            	    Toast.makeText(mole.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
            	}
        	}
        	else {
	    	   if (!first_edit.getText().toString().equals("")) { // if text fields are not blank
	    	       try {
	    	       String s = first_edit.getText().toString(); // take question entry and store it in string
    	    	   boolean p = s.contains("/");
    	    	   if (p) {
    	    		   String[] parts = s.split("/");
    	    		   if (parts.length == 0) {
    	    		       throw new NumberFormatException();
    	    		   }
    	    		   Double[] deci = new Double[parts.length];
    	    		   for (int i = 0; i < parts.length; i++) {
    	    			   deci[i] = Double.parseDouble(parts[i]);
    	    			   if (i == 0) {
    	    				   cnum = deci[i];
    	    			   }
    	    			   else {
    	    				   cnum = cnum / deci[i];
    	    			   }          	    		
    	    		   }
    	    	   }
    	    	   else { 
    	    		   cnum = Double.parseDouble(first_edit.getText().toString());
    	    	   } 
		         
	    	       convert();
	    	       } catch (NumberFormatException e) {
	    	       	Toast.makeText(mole.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    	       }
	    	   }
	    	   else {
	    	       Toast.makeText(mole.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
	    	   }
        	}
    	    // The keyboard is hidden after every refresh, including refreshes that only showed an
    	    // error toast.
    	    InputMethodManager imm = (InputMethodManager)getSystemService(
    	    		Context.INPUT_METHOD_SERVICE);
    	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    	    
            return true;
        case R.id.fav_unit:
        	// In favorites mode, the star item removes the selected pair. In normal mode, it adds
        	// the current pos/pos1 pair.
        	if (infavs == true) {
        		if (f1.equals("0") && f2.equals("0")) {
        			Toast.makeText(mole.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
        		}
        		else {
        			// The same position is removed from both lists to keep them parallel.
        			fav1.remove(fav_pos);
        			fav2.remove(fav_pos);
        			
        			// Restoring the "0"/"0" entry keeps the empty-list marker that every f1/f2
        			// check depends on.
        			if (fav1.size() == 0 && fav2.size() == 0) {
        				fav1.add("0");
        				fav2.add("0");
        			}
        			
        			StringBuilder sb1 = new StringBuilder();
        			StringBuilder sb2 = new StringBuilder();
        			
        			for (int i = 0; i < fav1.size(); i++) {
        				sb1.append(fav1.get(i) + " ");
        				sb2.append(fav2.get(i) + " ");
        			}
        			
        			// The lists are joined with spaces and trimmed to the same format that
        			// onCreate splits. For example, ["0","5"] gives "0 5".
        			f1 = sb1.toString().trim();
        			f2 = sb2.toString().trim();
        			favunits = new String[fav1.size()];
        			
        			// The new pair strings are saved before the display is rebuilt, so the row and
        			// the screen agree even if a label fails to build.
        			mDbHelper.updateFavUnits(mRowId, f1, f2);
        			
        			if (f1.equals("0") && f2.equals("0")) {
        				favu.setText("No favorites");
        			}
        			else {
        				for (int i = 0; i < fav1.size(); i++) {
        					favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))]; 
        				}
        				fav_pos = 0;
        				favu.setText(favunits[fav_pos]);
        			}
        			Toast.makeText(mole.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
        		}
        	}
        	else {
        		// A pair with target index 0 cannot be stored. This keeps fav2 values at 1 or
        		// more, as the -1 in convert() needs, and keeps "0"/"0" free to mark an empty
        		// list.
        		if (pos1 == 0) {
        			Toast.makeText(mole.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
        		}
        		else {
        			// When only the empty marker is present, it is overwritten in place rather
        			// than appended to. Otherwise the "0"/"0" entry would remain as a false first
        			// pair.
        			if (f1.equals("0") && f2.equals("0")) {
        				fav1.set(0, Integer.toString(pos));
            			fav2.set(0, Integer.toString(pos1));
            			
            			StringBuilder sb1 = new StringBuilder();
            			StringBuilder sb2 = new StringBuilder();
            			
            			for (int i = 0; i < fav1.size(); i++) {
            				sb1.append(fav1.get(i) + " ");
            				sb2.append(fav2.get(i) + " ");
            			}
            			
            			f1 = sb1.toString().trim();
            			f2 = sb2.toString().trim();
            			
            			mDbHelper.updateFavUnits(mRowId, f1, f2);
            			
        				favunits = new String[fav1.size()];
        				for (int i = 0; i < fav1.size(); i++) {
        					favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))]; 
        				}
        				favu.setText(favunits[0]);
        			}
        			else {
        				// The same pair can be added more than once. Nothing here checks for
        				// duplicates.
        				fav1.add(Integer.toString(pos));
            			fav2.add(Integer.toString(pos1));
            			
            			StringBuilder sb1 = new StringBuilder();
            			StringBuilder sb2 = new StringBuilder();
            			
            			for (int i = 0; i < fav1.size(); i++) {
            				sb1.append(fav1.get(i) + " ");
            				sb2.append(fav2.get(i) + " ");
            			}
            			
            			f1 = sb1.toString().trim();
            			f2 = sb2.toString().trim();
            			
            			mDbHelper.updateFavUnits(mRowId, f1, f2);
  
        				favunits = new String[fav1.size()];
        				for (int i = 0; i < fav1.size(); i++) {
        					favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))]; 
        				}
        				// The label shows the first pair, but fav_pos is not reset here. This
        				// branch runs only outside favorites mode, and switching to favorites mode
        				// resets fav_pos to 0.
        				favu.setText(favunits[0]);
        			}
        			Toast.makeText(mole.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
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

	@Override
	protected void onDestroy() {
		// The database helper is closed before super.onDestroy, and no later callback in this
		// activity uses it.
		mDbHelper.close();
		super.onDestroy();
	}
}
