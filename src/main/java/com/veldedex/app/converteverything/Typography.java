/*
 * Runs a typography length converter screen: the user types a number or a slash-separated
 * fraction, picks a source unit and a target (one unit or all of them), and sees the converted
 * values. Every recalculation path parses the input into cnum and then calls convert(), which
 * reads a factor row from getNums, formats the output, and writes usage, unit positions and a
 * history event through listDB. Two modes share the input field: normal mode uses pos and pos1,
 * and favorites mode uses the saved pairs at fav_pos. Favorite pairs are kept as parallel index
 * lists in memory and as space-separated strings in the database row. The database helper is
 * opened in onCreate and closed in onDestroy.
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
import com.actionbarsherlock.app.ActionBar.OnNavigationListener;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class Typography extends SherlockActivity {
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView precision_text;
	private TextView unit_text;
	private TextView value_text;
	private TextView to_unit;
	private TextView placeholder;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private TableLayout tlayout;
	/**
	 * Last parsed input value. Every recalculation path sets it before calling convert(), and the
	 * share action reuses it.
	 */
	private double cnum;
	private TextView date_view;
	private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    String curr;
    private listDB mDbHelper;
    private long mRowId;
    ArrayList<Long> myArr = new ArrayList<Long>();
    /**
     * Favorite flag of the whole row, 0 or 1, toggled by the star menu item and written back with
     * updateFav.
     */
    private long isFavorite = 0;
    private String use_name;
    /**
     * Use counter read from the row. convert() pre-increments it and stores it, so each successful
     * conversion adds exactly one.
     */
    private long usenum;
    private TextView undo_button;
    private Menu menu;
    private String PREF_FILE_NAME = "PrefFile";
    /**
     * Output pattern used only when prec is true; precisionOptions replaces it. The default
     * matches the "2 decimal points" choice.
     */
    private DecimalFormat df = new DecimalFormat("#,##0.##");
    private boolean prec = false;
    /**
     * Unit order shared by getNums: index i of units is column i of every factor row and also the
     * row number passed as fromPos.
     */
    String[] units = {"centimeter",
			"Ciceros",
			"Didot's point",
			"inch",
			"millimeter",
			"pica (PostScript, DTP, computer)",
			"pica (printer's)",
			"PostScript point (DTP)",
			"printer's point (American)"};
    /**
     * Source unit index into units, restored from the row's from_unit column and saved again by
     * convert().
     */
    private int pos = 0;
    /**
     * Target list for the picker. Index 0 means every unit, so index k (k >= 1) refers to units[k
     * - 1]; for example, 4 ("inch") maps to units[3].
     */
    String[] to_units = {"All available units",
    		"centimeter",
    		"Ciceros",
    		"Didot's point",
    		"inch",
    		"millimeter",
    		"pica (PostScript, DTP, computer)",
    		"pica (printer's)",
    		"PostScript point (DTP)",
    		"printer's point (American)"};
    /**
     * Target index into to_units. 0 lists all units; any other value selects the single unit
     * units[pos1 - 1].
     */
    private int pos1 = 0;
    /**
     * Source unit name used in the history text and in the share text.
     */
    private CharSequence from_unit = units[0];
	/**
	 * Space-separated source indexes of the favorite pairs. When both this and to_fav equal "0",
	 * there are no favorites.
	 */
	private String from_fav;
	private String to_fav;
	/**
	 * Index of the selected favorite pair in fav1, fav2 and favunits; reset to 0 whenever the list
	 * is rebuilt on entering favorites mode or after a removal.
	 */
	private int fav_pos = 0;
	private TextView favu;
	/**
	 * Parallel lists: entry i of fav1 (source index) and entry i of fav2 (to_units index) form one
	 * favorite pair, so both must always change together.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True while the action bar list is on its second entry (favorites). convert() then takes its
	 * source and target from the favorite pair instead of pos and pos1.
	 */
	private boolean infavs = false;
    /**
     * Labels shown in the favorites picker, in the form "source -> target". They are rebuilt from
     * fav1 and fav2 whenever the favorite lists change.
     */
    String[] favunits = {"No favorites"};
	
	/**
	 * Builds the screen from the stored row, restores the saved units and favorites, and wires
	 * every click to a recalculation. The intent must carry an "id" extra; otherwise getExtras()
	 * returns null and the read fails.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		
		// The theme is chosen and applied before super.onCreate and setContentView, so the
		// inflated views pick it up.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
        if(theme_pref) {
        	if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO) {
        		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
        	}
        	else {
        		setTheme(R.style.Theme_Sherlock);
        	}
        }
        super.onCreate(savedInstanceState);
        
        // The dark preference also selects a separate layout file, and both layouts must define
        // the same view ids looked up below.
        if(theme_pref) {
        	setContentView(R.layout.layout_dark);
        }
        else {
        	setContentView(R.layout.layout);
        }
        
        final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
        final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
        final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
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
		Bundle extras = getIntent().getExtras();
        mRowId = extras.getLong("id");
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        startManagingCursor(nCursor);
        // Reads the row's favorite flag, use count, last used units and favorite strings, so the
        // screen reopens where the last conversion left it.
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
        pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
        // The saved indexes are used directly as array indexes, so a stored from_unit above 8 or
        // to_unit above 9 would fail here.
        unit_text.setText(units[pos]);
        to_unit.setText(to_units[pos1]);
        
        precision_text.setText("No formatting");
        
        from_fav = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
        to_fav = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
        // Splits the stored strings into parallel lists. The empty-favorites value "0" becomes a
        // one-element list ["0"], which the add path later overwrites in place.
        fav1 = new ArrayList<String>(Arrays.asList(from_fav.split(" ")));
        fav2 = new ArrayList<String>(Arrays.asList(to_fav.split(" ")));
        
        SpinnerAdapter adapter = ArrayAdapter.createFromResource(Typography.this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
        // Handles the action bar list: position 0 shows the from/to rows for normal conversion,
        // and position 1 shows the favorite-pair row. Both clear the input and results.
        OnNavigationListener callback = new OnNavigationListener() {
            String[] items = getResources().getStringArray(R.array.opt_menu);
            
            @Override
            public boolean onNavigationItemSelected(int position, long itemId) {
            	switch(position) {
            	case(0):
            		cfrom.setVisibility(View.VISIBLE);
            		cto.setVisibility(View.VISIBLE);
            		favrow.setVisibility(View.GONE);
            		
            		infavs = false;
            		first_edit.setText("");
        			results.setText("");
        			results.setVisibility(View.GONE);
        			placeholder.setVisibility(View.VISIBLE);
            		break;
            	case(1):
            		cfrom.setVisibility(View.GONE);
            		cto.setVisibility(View.GONE);
            		favrow.setVisibility(View.VISIBLE);
            		
            		// to_fav is "0" only in the empty state, because a pair is added only when
            		// pos1 is not 0. So this test is true whenever at least one pair exists.
            		if(!from_fav.equals("0") || !to_fav.equals("0")) {
            			favunits = new String [fav1.size()];
            			for(int i = 0; i < fav1.size(); i++) {
            				// Builds each label from the pair's indexes. For example, fav1 "3" and
            				// fav2 "7" become "inch -> PostScript point (DTP)".
            				favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
            			}
            			fav_pos = 0;
                		favu.setText(favunits[0]);
            		}
            		else {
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
        
        favu.setOnClickListener(new OnClickListener() {
    		@Override
			public void onClick(View v) {
    			// The label text doubles as the empty-state marker, so this check depends on the
    			// exact "No favorites" string that the other code sets.
    			if(favu.getText().toString().equals("No favorites")) {
    				Toast.makeText(Typography.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
    				InputMethodManager imm = (InputMethodManager)getSystemService(
        		     Context.INPUT_METHOD_SERVICE);
        		 	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    			}
    			else {
    				favunitOptions();
    			}
    		}
        });
        
    	unit_text.setOnClickListener(new OnClickListener() {
    		@Override
			public void onClick(View v) {
    			unitOptions();
    		}
        });
    	
    	to_unit.setOnClickListener(new OnClickListener() {
    		@Override
			public void onClick(View v) {
    			tounitOptions();
    		}
        });
    	
    	precision_text.setOnClickListener(new OnClickListener() {
    		@Override
			public void onClick(View v) {
    			precisionOptions();
    		}
        });
																	    	
    	// Tapping the placeholder runs the main conversion. It hides the keyboard after both a
    	// successful parse and a parse error, but not when the field is blank.
    	placeholder.setOnClickListener(new OnClickListener() {
    		@Override
			public void onClick(View v) {
    			if(!first_edit.getText().toString().equals("")) {
    				//Setup array for decimal numbers
                    String s = first_edit.getText().toString();
                    // Fractions are evaluated left to right, e.g. "3/4" -> 0.75 and "12/2/3" ->
                    // 2.0. A zero divisor gives Infinity rather than an exception. A part that is
                    // not a number, such as the empty first part of "/4", shows a message instead.
                    try {
                    boolean p = s.contains("/");
                    if(p==true) {
                    	String [] parts = s.split("/");
                    	// Reached for input made only of slashes: "/".split("/") removes trailing
                    	// empty strings and returns a zero-length array, which would otherwise
                    	// leave cnum unchanged.
                    	if (parts.length == 0) {
                    		throw new NumberFormatException();
                    	}
                    	Double[] deci = new Double [parts.length];
                    	for(int i = 0; i < parts.length; i++) {
                    		deci[i] = Double.parseDouble(parts[i]);
                    		if(i==0) {
                    			cnum = deci[i];
                    		}
                    		else {
                    			cnum = cnum / deci[i];
                    		}
                    	}
                    }
                    else {
                    	// Parses the text without a slash; Double.parseDouble also accepts forms
                    	// such as "1e3" and surrounding spaces.
                    	cnum = Double.parseDouble(first_edit.getText().toString());
                    }
                    // Runs only after cnum has been parsed successfully, so a parse error never
                    // triggers a conversion or a database write.
                    convert();
                    }
                    catch(NumberFormatException e) {
                    	Toast.makeText(Typography.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                    }
                    InputMethodManager imm = (InputMethodManager)getSystemService(
                  	      Context.INPUT_METHOD_SERVICE);
                  	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    			}
    			else {
    	    		Toast.makeText(Typography.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    			}
    		}
    	 });
    } 
    
    /**
     * Returns the factor row for one source unit. Multiplying the input by entry i gives the
     * amount in units[i], and each row's own diagonal entry is 1.
     */
    private double[] getNums(int fromPos) {
    	// If fromPos is outside 0 to 8, no case matches and this all-zero array is returned, so
    	// every result would show 0.
    	double [] num = new double [units.length];
    	switch(fromPos) {
    	case(0):
    		double[] case0 = {1, 2.2163120567376, 26.595744680851, 0.39370078740157, 10, 2.3622047244094, 2.371062992126, 28.346456692913, 28.452755905512};
    		num = case0;
    		break;
    	case(1):
    	    double[] case1 = {0.4512, 1, 12, 0.17763779527559, 4.512, 1.0658267716535, 1.0698236220472, 12.789921259843, 12.837883464567};
    		num = case1;
    		break;
    	case(2):
    		double[] case2 = {0.0376, 0.083333333333333, 1, 0.014803149606299, 0.376, 0.088818897637795, 0.089151968503937, 1.0658267716535, 1.0698236220472};
    		num = case2;
    		break; 
    	case(3):
    	    // Worked row: with the source inch, entry 7 ("PostScript point (DTP)") is 72, so an
    	    // input of 2 gives 2 * 72 = 144.
    	    double[] case3 = {2.54, 5.6294326241135, 67.553191489362, 1, 25.4, 6, 6.0225, 72, 72.27}; 
    		num = case3;
    		break;
    	case(4):
    		double[] case4 = {0.1, 0.22163120567376, 2.6595744680851, 0.039370078740158, 1, 0.23622047244094, 0.2371062992126, 2.8346456692913, 2.8452755905512}; 
    		num = case4;
    		break;
    	case(5):
    		double[] case5 = {0.42333333333333, 0.93823877068558, 11.258865248227, 0.16666666666667, 4.2333333333333, 1, 1.00375, 12, 12.045}; 
    		num = case5;
    		break;
    	case(6):
    		double[] case6 = {0.42175176421752, 0.93473351998563, 11.216802239828, 0.16604400166044, 4.2175176421752, 0.99626400996264, 1, 11.955168119552, 12};
    		num = case6;
    		break;
    	case(7):
    		double[] case7 = {0.035277777777778, 0.078186564223798, 0.93823877068558, 0.013888888888889, 0.35277777777778, 0.083333333333333, 0.083645833333333, 1, 1.00375};
    		num = case7;
    		break;
    	case(8):
    		double[] case8 = {0.03514598035146, 0.077894459998803, 0.93473351998563, 0.01383700013837, 0.3514598035146, 0.08302200083022, 0.083333333333333, 0.99626400996264, 1};
    		num = case8;
    		break;
    	}
    	return(num);
    }
    
    /**
     * Turns cnum into the result text for the current mode, records the use and history in the
     * database, and shows the results in place of the placeholder. Callers must set cnum first.
     */
    private void convert() {
    	// Favorites mode with no saved pairs stops here, before any database write.
    	if(infavs && from_fav.equals("0") && to_fav.equals("0")) {
    		Toast.makeText(Typography.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	String updateStr = "";
    	StringBuilder final1 = new StringBuilder();
    	double num[] = new double [units.length];
    	// In favorites mode the factors come from the favorite's own source unit
    	num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
    	// The history uses the normal-mode source name unless favorites mode replaces it just
    	// below.
    	from_unit = units[pos];
    	if(infavs == true) {
    		from_unit = units[Integer.parseInt(fav1.get(fav_pos))];

        	// fav2 holds to_units indexes, so subtracting 1 maps it to the units column. For
        	// example, "8" selects units[7] and num[7].
        	if(prec == true) {
        		final1.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + df.format(cnum * num[Integer.parseInt(fav2.get(fav_pos)) - 1]) + "\n");
        	}
        	else {
        		final1.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + (cnum * num[Integer.parseInt(fav2.get(fav_pos)) - 1]) + "\n");
        	}
    	}
    	else {
        	if(prec == true) {
        		// With pos1 at 0, all nine units are listed, one per line. Otherwise only
        		// units[pos1 - 1] is listed.
        		if(pos1 == 0) {
        			for(int i = 0; i < units.length; i++) {
                		final1.append(units[i] + ": " + df.format(cnum * num[i]) + "\n");
        			}
        		}
        		else {
        			final1.append(units[pos1 - 1] + ": " + df.format(cnum * num[pos1 - 1]) + "\n");
        		}	
        	}
        	else {
        		if(pos1 == 0) {
        			for(int i = 0; i < units.length; i++) {
                		final1.append(units[i] + ": " + (cnum * num[i]) + "\n");
        			}
        		}
        		else {
        			final1.append(units[pos1 - 1] + ": " + (cnum * num[pos1 - 1]) + "\n");
        		}
        	}
        }
    	// The timestamp is in whole seconds and is shared by the usage update and the history
    	// event, so the two records match.
    	long timestamp = System.currentTimeMillis() / 1000;
    	updateStr = "times";
    	mDbHelper.updateUsed(mRowId, updateStr, timestamp, ++usenum);
    	// Stores the normal-mode pos and pos1 even in favorites mode, so the units reopened in
    	// normal mode are not changed by a favorite conversion.
    	mDbHelper.updatePosition(mRowId, pos, pos1);
    	
    	// Re-reads the row only for its name, which labels the history event; the cursor is closed
    	// straight away because it is not managed.
    	Cursor note = mDbHelper.fetchDeck(mRowId);
    	String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
    	note.close();
    	
    	// The history text uses the raw typed text, not cnum. For example, "3/4" stays "3/4 inch
    	// equals:" followed by the result lines.
    	mDbHelper.createEvent(title, timestamp, first_edit.getText().toString() + " " + from_unit + " equals:\n" + final1.toString(), mRowId);
    	placeholder.setVisibility(View.GONE);
    	results.setText(final1.toString());
    	results.setVisibility(View.VISIBLE);
    }
    
    /**
     * Inflates the conversion menu and, when the dark preference is set, swaps three icons for
     * their dark-theme versions. This must match the theme that onCreate chose.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getSupportMenuInflater();
	    inflater.inflate(R.menu.convert_menu, menu);
	    
	    SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
	    if(theme_pref) {
	    	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
	    	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
	    	menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
	    }
	    
	    return super.onCreateOptionsMenu(menu);
	}
    
    /**
     * Shows a picker of favorite pairs. Choosing one updates fav_pos and the label, then
     * reconverts the current input if the field is not empty.
     */
    public void favunitOptions() {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	 builder.setTitle("Choose...");
    	 builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
    	 public void onClick(DialogInterface dialog, int item) {
    		 // fav_pos must stay within favunits. It does here because the dialog lists exactly
    		 // that array.
    		 fav_pos = item;
    		 favu.setText(favunits[fav_pos]);
    		 
    		 dialog.cancel();
    		 	// Same parse steps as the placeholder click. Errors show a message, and the
    		 	// keyboard is hidden in both cases.
    		 	if(!first_edit.getText().toString().equals("")) {   	            //Setup array for decimal numbers
    				try {
    				String s = first_edit.getText().toString();
    	            boolean p = s.contains("/");
    	            if(p==true) {
    	            	String [] parts = s.split("/");
    	            	if (parts.length == 0) {
    	            		throw new NumberFormatException();
    	            	}
    	            	Double[] deci = new Double [parts.length];
    	            	for(int i = 0; i < parts.length; i++) {
    	            		deci[i] = Double.parseDouble(parts[i]);
    	            		if(i==0) {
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
    	           		Toast.makeText(Typography.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
     * Shows the target picker over to_units, including "All available units", then reconverts the
     * current input with the new pos1.
     */
    public void tounitOptions() {
    	 AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	 builder.setTitle("Choose...");
    	 builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
    	 public void onClick(DialogInterface dialog, int item) {
    		 // Any index 0 to 9 is valid here. convert() reads it as all units (0) or as
    		 // units[item - 1].
    		 pos1 = item;
    		 to_unit.setText(to_units[pos1]);
    		 
    		 dialog.cancel();
    		 	if(!first_edit.getText().toString().equals("")) {
    		 		try {
    		 		String s = first_edit.getText().toString();
    	            boolean p = s.contains("/");
    	            if(p==true) {
    	            	String [] parts = s.split("/");
    	            	if (parts.length == 0) {
    	            		throw new NumberFormatException();
    	            	}
    	            	Double[] deci = new Double [parts.length];
    	            	for(int i = 0; i < parts.length; i++) {
    	            		deci[i] = Double.parseDouble(parts[i]);
    	            		if(i==0) {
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
    	           		Toast.makeText(Typography.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
     * Shows the source picker over units, updates pos, from_unit and the label, then reconverts
     * the current input.
     */
    public void unitOptions() {
    	 AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	 builder.setTitle("Choose...");
    	 builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
    	 public void onClick(DialogInterface dialog, int item) {
    		 // Only pos is persisted, by convert(). Changing the unit with an empty input saves
    		 // nothing until the next conversion.
    		 pos = item;
    		 from_unit = units[item];
    		 unit_text.setText(from_unit);
    		 
    		 dialog.cancel();
    		 	if(!first_edit.getText().toString().equals("")) { 
    		 		try {
    		 		String s = first_edit.getText().toString();
        	        boolean p = s.contains("/");
        	        if(p==true) {
        	        	String [] parts = s.split("/");
        	        	if (parts.length == 0) {
        	        		throw new NumberFormatException();
        	        	}
        	        	Double[] deci = new Double [parts.length];
        	        	for(int i = 0; i < parts.length; i++) {
        	        		deci[i] = Double.parseDouble(parts[i]);
        	        		if(i==0) {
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
        	       		Toast.makeText(Typography.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
     * Lets the user choose between raw double output and a DecimalFormat with a fixed maximum
     * number of fraction digits, then reconverts the current input.
     */
    public void precisionOptions() {
    	final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"}; 
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	 builder.setTitle("Choose...");
    	 builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
    	 public void onClick(DialogInterface dialog, int item) {
    		 precision_text.setText(items[item]);
    		 // Item 0 only turns formatting off and keeps the last df. Items 1 to 12 map to a
    		 // maximum of 2 to 10, then 15, 20 and 50 fraction digits.
    		 if(item==0) {
    			 prec = false;
    		 }
    		 if(item==1) {
    			 prec = true;
    			 df = new DecimalFormat("#,##0.##");
    		 }
    		 if(item==2) {
    			 prec = true;
    			 df = new DecimalFormat("#,##0.###");
    		 }
    		 if(item==3) {
    			 prec = true;
    			 df = new DecimalFormat("#,##0.####");
    		 }
    		 if(item==4) {
    			 prec = true;
    			 df = new DecimalFormat("#,##0.#####");
    		 }
    		 if(item==5) {
    			 prec = true;
    			 df = new DecimalFormat("#,##0.######");
    		 }
    		 if(item==6) {
    			 prec = true;
    			 df = new DecimalFormat("#,##0.#######");
    		 }
    		 if(item==7) {
    			 prec = true;
    			 df = new DecimalFormat("#,##0.########");
    		 }
    		 if(item==8) {
    			 prec = true;
    			 df = new DecimalFormat("#,##0.#########");
    		 }
    		 if(item==9) {
    			 prec = true;
    			 df = new DecimalFormat("#,##0.##########");
    		 }
    		 if(item==10) {
    			 prec = true;
    			 df = new DecimalFormat("#,##0.###############");
    		 }
    		 if(item==11) {
    			 prec = true;
    			 df = new DecimalFormat("#,##0.####################");
    		 }
    		 if(item==12) {
    			 prec = true;
    			 // Fifty optional digits: values are still limited by double precision, so the
    			 // extra places only print what the double actually holds.
    			 df = new DecimalFormat("#,##0.##################################################");
    		 }
    		 
    		 dialog.cancel();
    		 	// The reconversion uses the same parse steps as the placeholder click, so the new
    		 	// format shows at once.
    		 	if(!first_edit.getText().toString().equals("")) {   	            //Setup array for decimal numbers
    				try {
    				String s = first_edit.getText().toString();
    	            boolean p = s.contains("/");
    	            if(p==true) {
    	            	String [] parts = s.split("/");
    	            	if (parts.length == 0) {
    	            		throw new NumberFormatException();
    	            	}
    	            	Double[] deci = new Double [parts.length];
    	            	for(int i = 0; i < parts.length; i++) {
    	            		deci[i] = Double.parseDouble(parts[i]);
    	            		if(i==0) {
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
    	           		Toast.makeText(Typography.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
     * Handles the row favorite toggle, sharing, clearing, recalculation and adding or removing
     * favorite pairs. It returns true only for the ids listed here.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean handled = false;
    	switch (item.getItemId()) {
    	case R.id.menu_fav:
    		
    		// Flips between 0 and 1 and writes the new value first, so the in-memory flag matches
    		// what was stored.
    		if(isFavorite == 0) {
    			mDbHelper.updateFav(mRowId, (long) 1);
    			isFavorite = 1;
    			Toast.makeText(Typography.this, "Added to favorites", Toast.LENGTH_SHORT).show();
    		}
    		else {
    			mDbHelper.updateFav(mRowId, (long) 0);
    			isFavorite = 0;
    			Toast.makeText(Typography.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
    		}
    		
    		handled = true;
    		break;

    	case R.id.menu_share:
    		Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// The input part is always passed through df, even when formatting is off. So with the
			// default pattern, 1.23456 is shared as "1.23".
			intent.putExtra(Intent.EXTRA_TEXT, (df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString()));

			startActivity(Intent.createChooser(intent, "Share..."));
    		
    		handled = true;
    		break;
    		
    	// Clears only the screen: cnum, the units and the database stay as they were.
    	case R.id.menu_clear:
    		first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			
			handled = true;
    		break;
    		
    	case R.id.menu_refresh:
    		// Recalculation shares the parse logic with the other entry points. Unlike them, it
    		// shows the blank-field message in favorites mode too, and it hides the keyboard once
    		// at the end for every branch.
    		if(infavs) {
    			// Checks the label for the empty-favorites state, the same way the favu click
    			// handler does.
    			if(favu.getText().toString().equals("No favorites")) {
    				Toast.makeText(Typography.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
    			}
    			else {
    				if(!first_edit.getText().toString().equals("")) {
        				//Setup array for decimal numbers
                        try {
                        String s = first_edit.getText().toString();
                        boolean p = s.contains("/");
                        if(p==true) {
                        	String [] parts = s.split("/");
                        	if (parts.length == 0) {
                        		throw new NumberFormatException();
                        	}
                        	Double[] deci = new Double [parts.length];
                        	for(int i = 0; i < parts.length; i++) {
                        		deci[i] = Double.parseDouble(parts[i]);
                        		if(i==0) {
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
                            Toast.makeText(Typography.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                        }
        			}
        			else {
        	    		Toast.makeText(Typography.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
        			}
    			}
    		}
    		else {
    			if(!first_edit.getText().toString().equals("")) {
    				//Setup array for decimal numbers
                    try {
                    String s = first_edit.getText().toString();
                    boolean p = s.contains("/");
                    if(p==true) {
                    	String [] parts = s.split("/");
                    	if (parts.length == 0) {
                    		throw new NumberFormatException();
                    	}
                    	Double[] deci = new Double [parts.length];
                    	for(int i = 0; i < parts.length; i++) {
                    		deci[i] = Double.parseDouble(parts[i]);
                    		if(i==0) {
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
                        Toast.makeText(Typography.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                    }
    			}
    			else {
    	    		Toast.makeText(Typography.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    			}
    		}
    		
		    InputMethodManager imm = (InputMethodManager)getSystemService(
		      	      Context.INPUT_METHOD_SERVICE);
		    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			
			handled = true;
    		break;
    		
    	// In favorites mode this removes the selected pair. In normal mode it adds the current pos
    	// and pos1 as a new pair, which needs a single target unit.
    	case R.id.fav_unit:
    		if(infavs) {
    			if(from_fav.equals("0") && to_fav.equals("0")) {
    				Toast.makeText(Typography.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
    			}
    			else {
    				// Removes the same index from both lists, keeping the pairs aligned.
    				fav1.remove(fav_pos);
        			fav2.remove(fav_pos);
        			// Removing the last pair puts back the "0"/"0" placeholder, so the stored
        			// strings return to the empty-state value instead of becoming blank.
        			if(fav1.size()==0 && fav2.size()==0) {
        				fav1.add("0");
        				fav2.add("0");
        			}
        			StringBuilder favStr1 = new StringBuilder();
        			StringBuilder favStr2 = new StringBuilder();
        			for(int i = 0; i < fav1.size(); i++) {
        				favStr1.append(fav1.get(i) + " ");
        				favStr2.append(fav2.get(i) + " ");
        			}
        			// Joins the lists back into space-separated strings, trimmed so they split
        			// cleanly next time. For example, ["2","5"] becomes "2 5".
        			from_fav = favStr1.toString().trim();
        			to_fav = favStr2.toString().trim();
        			favunits = new String [fav1.size()];
            		
            		mDbHelper.updateFavUnits(mRowId, from_fav, to_fav);
            		
            		// After removing the last pair, this branch leaves favunits as a one-element
            		// array with a null entry and shows only the text label.
            		if(from_fav.equals("0") && to_fav.equals("0")) {
                		favu.setText("No favorites");
                	}
            		else {
            			for(int i = 0; i < fav1.size(); i++) {
                			favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
                		}
            			
            			// The selection goes back to the first pair, because the old index may now
            			// be past the end of the list.
            			fav_pos = 0;
            			favu.setText(favunits[fav_pos]);
            		}
        			Toast.makeText(Typography.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
    			}
    		}
    		else {
    			// Refuses to add a pair whose target is "All available units", since convert() in
    			// favorites mode can show only one target.
    			if(pos1==0) {
    				Toast.makeText(Typography.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
    			}
    			else {
    				// In the empty state the lists hold the single placeholder, so the first pair
    				// overwrites entry 0 instead of appending after it.
    				if(from_fav.equals("0") && to_fav.equals("0")) {
    					fav1.set(0, Integer.toString(pos));
    					fav2.set(0, Integer.toString(pos1));
    					
    					StringBuilder favStr1 = new StringBuilder();
            			StringBuilder favStr2 = new StringBuilder();
            			for(int i = 0; i < fav1.size(); i++) {
            				favStr1.append(fav1.get(i) + " ");
            				favStr2.append(fav2.get(i) + " ");
            			}
            			from_fav = favStr1.toString().trim();
            			to_fav = favStr2.toString().trim();
            			
    					mDbHelper.updateFavUnits(mRowId, from_fav, to_fav);
    					
    					favunits = new String [fav1.size()];
                		for(int i = 0; i < fav1.size(); i++) {
                			favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
                		}
                		favu.setText(favunits[0]);
    				}
    				else {
    					// Appends the pair without checking for duplicates, so the same pair can
    					// appear more than once.
    					fav1.add(Integer.toString(pos));
    					fav2.add(Integer.toString(pos1));
    					
    					StringBuilder favStr1 = new StringBuilder();
            			StringBuilder favStr2 = new StringBuilder();
            			for(int i = 0; i < fav1.size(); i++) {
            				favStr1.append(fav1.get(i) + " ");
            				favStr2.append(fav2.get(i) + " ");
            			}
            			from_fav = favStr1.toString().trim();
            			to_fav = favStr2.toString().trim();
            			
            			mDbHelper.updateFavUnits(mRowId, from_fav, to_fav);
            			
            			// Rebuilds every label and shows the first pair, but fav_pos keeps its
            			// previous value.
            			favunits = new String [fav1.size()];
                		for(int i = 0; i < fav1.size(); i++) {
                			favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
                		}
                		favu.setText(favunits[0]);
    				}
    				Toast.makeText(Typography.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
    			}
    		}
    		
    		InputMethodManager imm2 = (InputMethodManager)getSystemService(
          	      Context.INPUT_METHOD_SERVICE);
          	imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    		handled = true;
    		break;
    	}
	    return handled;
    }

    /**
     * Closes the helper that onCreate opened. No database call may run after this.
     */
    @Override
    protected void onDestroy() {
        mDbHelper.close();
        super.onDestroy();
    }
}
