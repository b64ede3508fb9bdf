/*
 * Converts a typed time amount from one unit into one or all of thirty units, using a fixed table
 * of factors, and keeps the state of one database row for this screen. On start it reads the row
 * named by the intent's "id" extra: the last source and target indices, a use counter and two
 * space-separated lists that pair up favorite source and target units. Each input path parses the
 * text into cnum and then calls convert when the field is not empty. These paths are the
 * placeholder view, the unit, target, precision and favorite dialogs, and the refresh item.
 * convert looks up factors with getNums, builds the result lines, passes usage, positions and a
 * history event to the database helper, and shows the text. The action bar list switches between
 * free unit choice and favorites mode, and the infavs flag it sets decides which indices convert
 * reads.
 */
package com.veldedex.app.converteverything;

import android.app.Activity;
import android.app.AlertDialog;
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

/**
 * All state for the screen lives in the fields below. Handlers and dialogs change those fields and
 * then call convert, so convert always reads whatever the last handler set.
 */
public class time extends SherlockActivity {
	
	static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    
    ArrayList<Long> myArr = new ArrayList<Long>();
    String curr;
    
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	/**
	 * Output field. It stays hidden until a conversion succeeds and is then shown in place of
	 * placeholder.
	 */
	private EditText results;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView value_text;
	private TextView unit_text;
	private TextView favu;
	private TextView date_view;
	private TextView placeholder;
	private TextView precision_text;
	private TableLayout tlayout;
	/**
	 * Favorite mark for this row, 0 for no and 1 for yes. It is read from the "fav" column, and
	 * the bookmark item flips it and passes the new value to updateFav.
	 */
	private long isFavorite = 0;
	
	/**
	 * Database helper, opened in onCreate and closed in onDestroy. Every read and write for this
	 * screen's row goes through it.
	 */
	private listDB mDbHelper;
    /**
     * Row id taken from the launching intent's "id" extra. Every database call in this activity
     * passes it.
     */
    private long mRowId;
    private String PREF_FILE_NAME = "PrefFile";
    private Menu menu;
    /**
     * Pattern used when prec is true; precisionOptions replaces it. With this default, 1234.5678
     * prints as 1,234.57: commas group the digits, at most two fraction digits are kept and
     * trailing zeros are dropped.
     */
    private DecimalFormat df = new DecimalFormat("#,##0.##");
    /**
     * When false, results print as raw doubles such as 48.0. When true, each result goes through
     * df.
     */
    private boolean prec = false;
    private TextView to_unit;
    private TextView undo_button;
    /**
     * Parsed input amount. The parsing blocks set it right before they call convert, and the share
     * item also reads it.
     */
    private double cnum;
    /**
     * Use count read from "used_num". convert pre-increments it before passing it on, so the value
     * rises by one for each conversion.
     */
    private long usenum;
    /**
     * Space-separated index lists from the "from_fav" and "to_fav" columns. Entries at the same
     * position form one favorite pair: f1 indexes units and f2 indexes to_units. The pair "0"/"0"
     * marks an empty list. It can never be a real pair, because adding a favorite is refused while
     * the target index is 0.
     */
    private String f1,f2;
    private String use_name;
    
    /**
     * Source unit names. Column j of every factor row returned by getNums belongs to units[j], so
     * the order here must match the tables. units[i] is the same name as to_units[i + 1].
     */
    String[] units = new String[] {"attosecond", "century", "day", "decade", "femtosecond", "fortnight", "hour", "leap year", 
    		"mean year", "microsecond", "millennium", "millisecond", "minute", "month", "nanosecond", "novennial", 
    		"octennial", "picosecond", "quindecennial", "quinquennial", "second", "septennial", "shake", 
    		"sidereal day", "sidereal hour", "sidereal year", "synodic month", "tropical year", "week", "year"};	
    /**
     * Index into units of the source unit. It also picks the factor row that getNums returns.
     */
    private int pos = 0;
    /**
     * Target choices. Entry 0 asks for all units, and entry k for k >= 1 names units[k - 1]. For
     * example, to_units[7] is "hour", which convert reads as units[6].
     */
    String[] to_units = new String[] {"All available units", "attosecond", "century", "day", "decade", "femtosecond", "fortnight", "hour", "leap year",
    		"mean year","microsecond", "millennium", "millisecond", "minute", "month", "nanosecond", "novennial", 
    		"octennial", "picosecond", "quindecennial", "quinquennial", "second", "septennial", "shake", 
    		"sidereal day", "sidereal hour", "sidereal year", "synodic month", "tropical year", "week", "year"};
    /**
     * Index into to_units: 0 lists every unit and any other value picks one unit. convert passes
     * it to updatePosition together with pos.
     */
    private int pos1 = 0;
    /**
     * Source unit name shown in the history text and the share text. convert and unitOptions
     * refresh it.
     */
    private CharSequence from_unit = units[0];
    
    /**
     * Selected position in favunits, fav1 and fav2, which are kept parallel. It is reset to 0
     * whenever the favorite labels are rebuilt on entering favorites mode or after a removal.
     */
    private int fav_pos = 0;
    private int mHour, mMinute, mDay, mMonth, mYear;
    /**
     * Editable lists split from f1 and f2. The favorite-unit menu item changes these and then
     * joins them back into f1 and f2.
     */
    ArrayList<String> fav1 = new ArrayList<String>();
    ArrayList<String> fav2 = new ArrayList<String>();
    /**
     * True while the action bar list is on its second entry. convert then takes the source and
     * target from the selected favorite pair instead of pos and pos1.
     */
    private boolean infavs = false;
    /**
     * Display labels for favorite pairs, such as "day -> hour", rebuilt from fav1 and fav2. The
     * single initial entry lasts only until the list is first built.
     */
    String[] favunits = new String[]{"No favorites"};

	/**
	 * Applies the saved theme, inflates the layout, restores this row's state from the database
	 * and wires the navigation list and the click handlers. No conversion runs until one of those
	 * handlers fires.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// The theme flag is read before any view exists. true selects both the dark theme and the
		// dark layout.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		final Boolean theme_pref = settings.getBoolean("theme_pref", false);
		
		if (theme_pref) {
			// API level 8 and lower get a different Sherlock theme. setTheme runs before
			// super.onCreate and setContentView so the inflated views pick up the theme.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		}
		
		super.onCreate(savedInstanceState);
		// Both layouts are followed by the same findViewById lookups, so each one needs every id
		// used below.
		if (theme_pref) {
			setContentView(R.layout.layout_dark);
		} else {
			setContentView(R.layout.layout);
		}
		
		// Rows for the source and target pickers and for the favorite picker. The navigation
		// callback shows one group and hides the other.
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);

		favu  =(TextView) findViewById(R.id.TextView07);

		ActionBar actionBar = getSupportActionBar();
		// List navigation places the opt_menu entries in the action bar. Picking one calls the
		// callback registered further down.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setDisplayShowTitleEnabled(false);
		
		 first_text = (TextView) findViewById(R.id.Question_text);
		 third_text = (TextView) findViewById(R.id.upcoming);
		 value_text = (TextView) findViewById(R.id.image_text);
		 unit_text = (TextView) findViewById(R.id.TextView02);
		 // Early labels only. They are overwritten once the stored positions have been read from
		 // the database.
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
        
        final Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras that include a long under "id".
        mRowId = extras.getLong("id");
        
        // The columns are read right away, with no move call here. startManagingCursor hands this
        // cursor's lifecycle to the activity.
        final Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        startManagingCursor(nCursor);
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        
        // Reads the same two indices that convert passes to updatePosition, so the screen reopens
        // on the last pair used.
        pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
        pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
        unit_text.setText(units[pos]);
        to_unit.setText(to_units[pos1]);
        // Matches the starting state, in which prec is false.
        precision_text.setText("No formatting");
        
        f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
        f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
        
        // Splitting on single spaces turns "2 6" into ["2", "6"]. The sentinel "0" becomes the
        // one-element list ["0"].
        fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));    
        fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
        
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
        
        OnNavigationListener callback = new OnNavigationListener() {
        	String[] items = getResources().getStringArray(R.array.opt_menu);
			
			@Override
			public boolean onNavigationItemSelected(int position, long id) {
				// Position 0 is free unit mode and position 1 is favorites mode. Both clear the
				// input and the result, so an old result is never left showing under the other
				// mode.
				switch (position) {
				case 0:
					cfrom.setVisibility(View.VISIBLE);
					cto.setVisibility(View.VISIBLE);
					favrow.setVisibility(View.GONE);
					// Turns off the favorite lookup in convert, so pos and pos1 are used again.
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
					// Favorites
					if (f1.equals("0") && f2.equals("0")) {
						favu.setText("No favorites");
					} else {
						// Builds one label per pair from the parallel lists. With fav1 ["2"] and
						// fav2 ["7"] the label is "day -> hour". Integer.parseInt throws if a
						// stored entry is not a number.
						favunits = new String[fav1.size()];
						
						for (int i = 0; i < fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						
						// The selection goes back to the first pair each time favorites mode is
						// entered.
						fav_pos = 0;
						favu.setText(favunits[0]);
					}
					first_edit.setText("");
		        	results.setText("");
		    		results.setVisibility(View.GONE);
		    		placeholder.setVisibility(View.VISIBLE);
		    		// This flag is set after the fields are cleared. No conversion runs in
		    		// between, so the order has no effect on results.
		    		infavs = true;
					break;
				}
				return true;
			}
		};
        
		// Registering the callback fires it for the current list position, which sets up the row
		// visibility.
		actionBar.setListNavigationCallbacks(adapter, callback);
		
		favu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The label text, not f1 and f2, tells an empty favorite list from a real one
				// here.
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(time.this, "Add favorites by clicking the star icon above"
							, Toast.LENGTH_SHORT).show();
					// Hides the soft keyboard tied to the input field's window.
					InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
				} else {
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
		
		precision_text.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				precisionOptions();
			}
			
		});
		
      to_unit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tounitOptions();
			}
			
		});
		
		// The placeholder view acts as the convert button. It is hidden and replaced by the result
		// field after each successful conversion.
		placeholder.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only an empty field is rejected here. Any other text that Double.parseDouble
				// cannot read shows a message.
				if (first_edit.getText().toString().equals("")) {
					Toast.makeText(time.this, "One or more required fields is blank"
							, Toast.LENGTH_SHORT).show();
				} else {
					
					String s = first_edit.getText().toString();
					
					// Contains a "/"
					try {
					boolean p = s.contains("/");
					// Split the string
					if (p) {
						// The text is read as a chain of divisions from left to right. "3/4" gives
						// 0.75 and "8/2/2" gives 2. A trailing "/" is dropped by split, so "6/"
						// gives 6. A leading "/" yields an empty part, which Double.parseDouble
						// rejects, and a message shows. A zero divisor gives Infinity.
						String[] parts = s.split("/");
						// "/".split("/") and "//".split("/") return empty arrays, because split
						// drops trailing empty strings. Throwing sends them to the same message as
						// other bad input.
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0) {
								cnum = deci[i]; 
								
							} else {
							// Each later part divides the running value. "12/3/2" goes 12, then 4,
							// then 2.
							cnum = cnum / deci[i];
							}
						}
					} else {
						// Without a slash, Double.parseDouble reads the whole text. It accepts
						// forms such as "1e3" and surrounding spaces, and it rejects "1,5".
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					
					// convert runs only after every part has parsed. A NumberFormatException skips
					// it and leaves the previous result on screen.
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(time.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					
					// The keyboard is hidden whether or not parsing succeeded.
					InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
				}
			}
			
		});
		
	}
    
    /**
     * Returns the factor row for source index from. num[j] is how many units[j] make one
     * units[from], so the result is amount * num[j]. Example: from 2 (day) gives num[6] = 24 and
     * num[20] = 86400, so 2 days become 48 hours. An index outside 0 to 29 matches no case and
     * returns the zero-filled default, so every result would be 0.
     */
    private double[] getNums(int from) {
    	// Default for an index that no case matches. Its length equals units.length, so callers
    	// can still index every unit.
    	double[] num = new double[units.length];
    	
    	switch (from)
		{
		// Each case holds one row of 30 factors in the order of units. In each row the entry at
		// index from is 1, which is a quick check when editing a table.
		case 0:
			num = new double[]{1,3.1709791983765e-28,1.1574074074074e-23,3.1709791983765e-27,1.0e-3,8.2671957671958e-25,2.7777777777778e-22,3.1623153207853e-26,3.1688087814029e-26,1.0e-12,3.1709791983765e-29,1.0e-15,1.6666666666667e-20,3.858024691358e-25,1.0e-9,3.5233102204183e-27,3.9637239979706e-27,1.0e-6,2.113986132251e-27,6.3419583967529e-27,1.0e-18,4.5299702833949e-27,1.0e-10,1.1605762776514e-23,2.7853834219549e-22,3.1687536047488e-26,3.9193494456848e-25,3.1688764535079e-26,1.6534391534392e-24,3.1709791983765e-26};
			break;
		case 1:
			num = new double[]{3.1536e+27,1,36500,10,3.1536e+24,2607.1428571429,8.7600e+5,99.726775956284,99.931553730322,3.1536e+15,0.1,3.1536e+12,5.256e+7,1216.6666666667,3.1536e+18,11.111111111111,12.5,3.1536e+21,6.6666666666667,20,3.1536e+9,14.285714285714,3.1536e+17,36599.933492016,878398.51594771,99.929813679357,1236.0060411912,99.933687837824,5214.2857142857,100};
			break;
		case 2:
			num = new double[]{8.64e+22,2.7397260273973e-5,1,0.00027397260273973,8.64e+19,0.071428571428571,24,00.0027322404371585,0.0027378507871321,8.64e+10,2.7397260273973e-6,8.64e+7,1440,0.033333333333333,8.64e+13,0.00030441400304414,0.00034246575342466,8.64e+16,0.00018264840182648,0.00054794520547945,86400,0.00039138943248532,8.64e+12,1.0027379038908,24.065712765691,0.0027378031145029,0.033863179210717,0.0027379092558308,0.14285714285714,0.0027397260273973};
			break;
		case 3:
			num = new double[]{3.1536e+26,0.1,3650,1,3.1536e+23,260.71428571429,8.7600e+4,9.9726775956284,9.9931553730322,3.1536e+14,0.01,3.1536e+11,5.256e+6,121.66666666667,3.1536e+17,1.1111111111111,1.25,3.1536e+20,0.66666666666667,2,3.1536e+8,1.4285714285714,3.1536e+16,3659.9933492016,87839.851594771,9.9929813679357,123.60060411912,9.9933687837824,521.42857142857,10};
			break;
		case 4:
			num = new double[]{1.0e+3,3.1709791983765e-25,1.1574074074074e-20,3.1709791983765e-24,1,8.2671957671958e-22,2.7777777777778e-19,3.1623153207853e-23,3.1688087814029e-23,1.0e-9,3.1709791983765e-26,1.0e-12,1.6666666666667e-17,3.858024691358e-22,1.0e-6,3.5233102204183e-24,3.9637239979706e-24,1.0e-3,2.113986132251e-24,6.3419583967529e-24,1.0e-15,4.5299702833949e-24,1.0e-7,1.1605762776514e-20,2.7853834219549e-19,3.1687536047488e-23,3.9193494456848e-22,3.1688764535079e-23,1.6534391534392e-21,3.1709791983765e-23};
			break;
		case 5:
			num = new double[]{1.2096e+24,0.00038356164383562,14,0.0038356164383562,1.2096e+21,1,336,0.038251366120219,0.038329911019849,1.2096e+12,3.8356164383562e-5,1.2096e+9,20160,0.46666666666667,1.2096e+15,0.004261796042618,0.0047945205479452,1.2096e+18,0.0025570776255708,0.0076712328767123,1.2096e+6,0.0054794520547945,1.2096e+14,14.038330654472,336.91997871967,0.038329243603041,0.47408450895004,0.038330729581631,2,0.038356164383562};
			break;
		case 6:
			num =  new double[]{3.6e+21,1.1415525114155e-6,0.041666666666667,1.1415525114155e-5,3.6e+18,0.0029761904761905,1,0.00011384335154827,0.0001140771161305,3.6e+9,1.1415525114155e-7,3.6e+6,60,0.0013888888888889,3.6e+12,1.2683916793506e-5,1.4269406392694e-5,3.6e+15,7.6103500761035e-6,2.2831050228311e-5,3600,1.6307893020222e-5,3.6e+11,0.041780745995452,1.0027380319038,0.00011407512977096,0.0014109658004465,0.00011407955232628,0.005952380952381,0.00011415525114155};
			break;
		case 7:
			num = new double[]{3.16224e+25,0.010027397260274,366,0.10027397260274,3.16224e+22,26.142857142857,8784,1,1.0020533880903,3.16224e+13,0.0010027397260274,3.16224e+10,527040,12.2,3.16224e+16,0.11141552511416,0.12534246575342,3.16224e+19,0.066849315068493,0.20054794520548,3.16224e+7,0.14324853228963,3.16224e+15,367.00207282405,8808.0508722428,1.0020359399081,12.393923591122,1.0020747876341,52.285714285714,1.0027397260274};
			break;
		case 8:
			num = new double[]{3.15576e+25,0.010006849315068,365.25,0.10006849315068,3.15576e+22,26.089285714286,8.7660e+3,0.99795081967213,1,3.15576e+13,0.0010006849315068,3.15576e+10,525960,12.175,3.15576e+16,0.11118721461187,0.12508561643836,3.15576e+19,0.066712328767123,0.20013698630137,3.15576e+7,0.14295499021526,3.15576e+15,366.25001939613,8790.0015876686,0.99998258757219,12.368526206714,1.0000213556922,52.178571428571,1.0006849315068};
			break;
		case 9:
			num = new double[]{1e+12,3.1709791983765e-16,1.1574074074074e-11,3.1709791983765e-15,1.0e+9,8.2671957671958e-13,2.7777777777778e-10,3.1623153207853e-14,3.1688087814029e-14,1,3.1709791983765e-17,1.0e-3,1.6666666666667e-8,3.858024691358e-13,1.0e+3,3.5233102204183e-15,3.9637239979706e-15,1.0e+6,2.113986132251e-15,6.3419583967529e-15,1.0e-6,4.5299702833949e-15,100,1.1605762776514e-11,2.7853834219549e-10,3.1687536047488e-14,3.9193494456848e-13,3.1688764535079e-14,1.6534391534392e-12,3.1709791983765e-14};
			break;
		case 10:
			num = new double[]{3.1536e+28,10,3.65e+5,100,3.1536e+25,26071.428571429,8.76e+6,997.26775956284,999.31553730322,3.1536e+16,1,3.1536e+13,5.256e+8,12166.666666667,3.1536e+19,111.11111111111,125,3.1536e+22,66.666666666667,200,3.1536e+10,142.85714285714,3.1536e+18,3.65999334920160e+5,8783985.1594771,999.29813679357,12360.060411912,999.33687837824,52142.857142857,1000};
			break;
		case 11:
			num = new double[]{1.0e+15,3.1709791983765e-13,1.1574074074074e-8,3.1709791983765e-12,1.0e+12,8.2671957671958e-10,2.7777777777778e-7,3.1623153207853e-11,3.1688087814029e-11,1.0e+3,3.1709791983765e-14,1,1.6666666666667e-5,3.858024691358e-10,1.0e+6,3.5233102204183e-12,3.9637239979706e-12,1.0e+9,2.113986132251e-12,6.3419583967529e-12,1.0e-3,4.5299702833949e-12,1.0e+5,1.1605762776514e-8,2.7853834219549e-7,3.1687536047488e-11,3.9193494456848e-10,3.1688764535079e-11,1.6534391534392e-9,3.1709791983765e-11};
			break;
		case 12:
			num = new double[]{6.0e+19,1.9025875190259e-8,0.00069444444444444,1.9025875190259e-7,6.0e+16,4.9603174603175e-5,0.016666666666667,1.8973891924712e-6,1.9012852688417e-6,6.0e+7,1.9025875190259e-9,6.0e+4,1,2.3148148148148e-5,6.0e+10,2.113986132251e-7,2.3782343987823e-7,6.0e+13,1.2683916793506e-7,3.8051750380518e-7,60,2.7179821700370e-7,6.0e+9,0.00069634576659086,0.01671230053173,1.9012521628493e-6,2.3516096674109e-5,1.9013258721047e-6,9.9206349206349e-5,1.9025875190259e-6};
			break;
		case 13:
			num = new double[]{2.592e+24,0.00082191780821918,30,0.0082191780821918,2.592e+21,2.1428571428571,720,0.081967213114754,0.082135523613963,2.592e+12,8.2191780821918e-5,2.592e+9,43200,1,2.592e+15,0.0091324200913242,0.01027397260274,2.592e+18,0.0054794520547945,0.016438356164384,2.592e+6,0.01174168297456,2.592e+14,30.082137116725,721.97138297072,0.082134093435088,1.0158953763215,0.082137277674924,4.2857142857143,0.082191780821918};
			break;
		case 14:
			num = new double[]{1e+9,3.1709791983765e-19,1.1574074074074e-14,3.1709791983765e-18,1.0e+6,8.2671957671958e-16,2.7777777777778e-13,3.1623153207853e-17,3.1688087814029e-17,1.0e-3,3.1709791983765e-20,1.0e-6,1.6666666666667e-11,3.858024691358e-16,1,3.5233102204183e-18,3.9637239979706e-18,1.0e+3,2.113986132251e-18,6.3419583967529e-18,1.0e-9,4.5299702833949e-18,1.0e-1,1.1605762776514e-14,2.7853834219549e-13,3.1687536047488e-17,3.9193494456848e-16,3.1688764535079e-17,1.6534391534392e-15,3.1709791983765e-17};
			break;
		case 15:
			num =new double[]{2.83824e+26,0.09,3285,0.9,2.83824e+23,234.6428571428600000,78840,8.9754098360656,8.99383983572900,2.83824e+14,0.009,2.83824e+11,4.7304e+6,109.5,2.83824e+17,1,1.125,2.83824e+20,0.6,1.8,2.83824e+8,1.2857142857143,2.83824e+16,3293.99401428140,79055.866435294,8.99368323114210,111.24054370721,8.99403190540410,469.28571428571,9};
			break;
		case 16:
			num =  new double[]{2.52288e+26,0.08,2920,0.8,2.52288e+23,208.57142857143,70080,7.9781420765027,7.99452429842570,2.52288e+14,0.008,2.52288e+11,4.2048e+6,97.333333333333,2.52288e+17,0.88888888888889,1,2.52288e+20,0.53333333333333,1.6,2.52288e+8,1.1428571428571,2.52288e+16,2927.99467936130,70271.881275817,7.99438509434850,98.880483295294,7.99469502702590,417.14285714286,8};
			break;
		case 17:
			num = new double[]{1.0e+6,3.1709791983765e-22,1.1574074074074e-17,3.1709791983765e-21,1.0e+3,8.2671957671958e-19,2.7777777777778e-16,3.1623153207853e-20,3.1688087814029e-20,1.0e-6,3.1709791983765e-23,1.0e-9,1.6666666666667e-14,3.858024691358e-19,1.0e-3,3.5233102204183e-21,3.9637239979706e-21,1,2.113986132251e-21,6.3419583967529e-21,1.0e-12,4.5299702833949e-21,1.0e-4,1.1605762776514e-17,2.7853834219549e-16,3.1687536047488e-20,3.9193494456848e-19,3.1688764535079e-20,1.6534391534392e-18,3.1709791983765e-20};
			break;
		case 18:
			num = new double[]{4.7304e+26,0.15,5475,1.5,4.7304e+23,391.07142857143,131400,14.959016393443,14.989733059548,4.7304e+14,0.015,4.7304e+11,7.884e+6,182.5,4.7304e+17,1.6666666666667,1.875,4.7304e+20,1,3,4.7304e+8,2.1428571428571,4.7304e+16,5489.99002380240,131759.77739216,14.9894720519030,185.40090617868,14.9900531756740,782.14285714286,15};
			break;
		case 19:
			num = new double[]{1.5768e+26,0.05,1825,0.5,1.5768e+23,130.35714285714,43800,4.9863387978142,4.99657768651610,1.5768e+14,0.005,1.5768e+11,2.628e+6,60.833333333333,1.5768e+17,0.55555555555556,0.625,1.5768e+20,0.33333333333333,1,1.5768e+8,0.71428571428571,1.5768e+16,1829.9966746008,43919.925797386,4.99649068396780,61.800302059559,4.99668439189120,260.71428571429,5};
			break;
		case 20:
			num = new double[]{1.0e+18,3.1709791983765e-10,1.1574074074074e-5,3.1709791983765e-9,1.0e+15,8.2671957671958e-7,0.00027777777777778,3.1623153207853e-8,3.1688087814029e-8,1.0e+6,3.1709791983765e-11,1.0e+3,0.016666666666667,3.858024691358e-7,1.0e+9,3.5233102204183e-9,3.9637239979706e-9,1.0e+12,2.113986132251e-9,6.3419583967529e-9,1,4.5299702833949e-9,1.0e+8,1.1605762776514e-5,0.000278538342195490,3.1687536047488e-8,3.9193494456848e-7,3.1688764535079e-8,1.6534391534392e-6,3.1709791983765e-8};
			break;
		case 21:
			num =  new double[]{2.20752e+26,0.07,2555,0.7,2.20752e+23,182.5,61320,6.9808743169399,6.99520876112250,2.20752e+14,0.007,2.20752e+11,3.6792e+6,85.166666666667,2.20752e+17,0.77777777777778,0.875,2.20752e+20,0.46666666666667,1.4,2.20752e+8,1,2.20752e+16,2561.99534444110,61487.89611634,6.99508695755500,86.520422883382,6.99535814864770,365,7};
			break;
		case 22:
			num = new double[]{1.0e+10,3.1709791983765e-18,1.1574074074074e-13,3.1709791983765e-17,1.0e+7,8.2671957671958e-15,2.7777777777778e-12,3.1623153207853e-16,3.1688087814029e-16,0.01,3.1709791983765e-19,1.0e-5,1.6666666666667e-10,3.858024691358e-15,1.0e+1,3.5233102204183e-17,3.9637239979706e-17,1.0e+4,2.113986132251e-17,6.3419583967529e-17,1.0e-8,4.5299702833949e-17,1,1.1605762776514e-13,2.7853834219549e-12,3.1687536047488e-16,3.9193494456848e-15,3.1688764535079e-16,1.6534391534392e-14,3.1709791983765e-16};
			break;
		case 23:
			num = new double[]{8.6164091e+22,0.000027322454020802,0.99726957175926,0.00027322454020802,8.6164091e+19,0.071233540839947,23.934469722222,0.0027247802507084,0.002730375282024,8.6164091e+10,0.0000027322454020802,8.6164091e+7,1436.0681833333,0.033242319058642,8.6164091e+13,0.00030358282245335,0.00034153067526002,8.6164091e+16,0.00018214969347201,0.00054644908041603,86164.091,0.00039032077172574,8.6164091e+12,1,24.000003063922,0.0027303277395615,0.033770718229879,0.0027304335910781,0.14246708167989,0.0027322454020802};
			break;
		case 24:
			num = new double[]{3.59017e+21,1.1384354388635e-6,0.041552893518519,1.1384354388635e-5,3.59017e+18,0.0029680638227513,0.99726944444444,0.00011353249595224,0.00011376562222729,3.59017e+9,1.1384354388635e-7,3.59017e+6,59.836166666667,0.0013850964506173,3.59017e+12,0.000012649282654039,0.000014230442985794,3.59017e+15,0.0000075895695924235,0.00002276870877727,3590.17,0.000016263363412336,3.59017e+11,0.041666661347359,1,0.000113763641291610,0.001407113079941400,0.000113768051770900,0.0059361276455026,0.000113843543886350};
			break;
		case 25:
			num = new double[]{3.1558149504e+25,0.010007023561644,365.25636,0.10007023561644,3.1558149504e+22,26.08974,8766.15264,0.99796819672131,1.000017412731,3.1558149504e+13,0.0010007023561644,3.1558149504e+10,525969.1584,12.175212,3.1558149504e+16,0.11118915068493,0.125087794520550,3.1558149504e+19,0.066713490410959,0.200140471232880,3.1558149504e+7,0.142957479452050,3.1558149504e+15,366.25639680920,8790.1546456017,1,12.368741576534,1.0000387687951,52.17948,1.0007023561644};
			break;
		case 26:
			num = new double[]{2.55144384e+24,0.00080905753424658,29.5306,0.0080905753424658,2.55144384e+21,2.109328571428600,708.7344,0.080684699453552,0.080850376454483,2.55144384e+12,8.0905753424658e-5,2.55144384e+9,42524.064,0.98435333333333,2.55144384e+15,0.00898952815829530,0.010113219178082,2.55144384e+18,0.0053937168949772,0.016181150684932,2.55144384e+6,0.011557964774951,2.55144384e+14,29.611451944639,710.674937398510,0.0808489686531400,1,0.080852103070237,4.21865714285710,0.080905753424658};
			break;
		case 27:
			num = new double[]{3.155692608e+25,0.010006635616438,365.2422,0.10006635616438,3.155692608e+22,26.088728571429,8765.8128,0.997929508196720,0.99997864476386,3.155692608e+13,0.0010006635616438,3.155692608e+10,525948.768,12.17474,3.155692608e+16,0.11118484018265,0.12508294520548,3.155692608e+19,0.066710904109589,0.20013271232877,3.155692608e+7,0.14295193737769,3.155692608e+15,366.24219804048,8789.81387510900,0.999961232707900,12.368262073917,1,52.177457142857,1.0006635616438};
			break;
		case 28:
			num = new double[]{6.048e+23,0.000191780821917810,7,0.0019178082191781,6.048e+20,0.5,168,0.019125683060109,0.019164955509925,6.048e+11,0.0000191780821917810,6.048e+8,10080,0.23333333333333,6.048e+14,0.00213089802130900,0.0023972602739726,6.048e+17,0.00127853881278540,0.0038356164383562,6.048e+5,0.0027397260273973,6.048e+13,7.0191653272359,168.45998935984,0.019164621801520,0.23704225447502,0.019165364790816,1,0.019178082191781};
			break;
		case 29:
			num = new double[]{3.1536e+25,0.01,365,0.1,3.1536e+22,26.071428571429,8760,0.99726775956284,0.99931553730322,3.1536e+13,0.001,3.1536e+10,525600,12.166666666667,3.1536e+16,0.11111111111111,0.125,3.1536e+19,0.066666666666667,0.2,3.1536e+7,0.14285714285714,3.1536e+15,365.99933492016,8783.9851594771,0.99929813679357,12.360060411912,0.99933687837824,52.142857142857,1};
			break;
		}
		return num;
    }
    
    /**
     * Builds the result text from cnum and the current indices, passes usage, positions and a
     * history event to mDbHelper, then shows the text. Callers must set cnum first. Favorites mode
     * yields one line for the selected pair. Otherwise it yields one line for pos1, or one line
     * per unit when pos1 is 0.
     */
    private void convert() {
    	// The empty-list sentinel is checked before any index is parsed from fav1 or fav2. In that
    	// case nothing is written to the database.
    	if (infavs && f1.equals("0") && f2.equals("0")) {
    		Toast.makeText(time.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	StringBuilder sb = new StringBuilder();
    	
    	// Factors for unit mode. They are replaced below when a favorite pair is active.
    	double[] num = getNums(pos);
    	
    	from_unit = units[pos];
    	
    	if (infavs) {
    		from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
    		// A favorite pair carries its own source unit
    		num = getNums(Integer.parseInt(fav1.get(fav_pos)));
    		
    		// fav2 entries index to_units, so 1 is subtracted to reach units and num. Example:
    		// fav1 "2" and fav2 "7" give source day, target units[6] hour and num[6] = 24, so cnum
    		// 3 yields "hour: 72.0".
    		if (prec) {
    			sb.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + df.format((cnum * num[Integer.parseInt(fav2.get(fav_pos)) - 1])) + "\n");
    		} else {
    			sb.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + (cnum * num[Integer.parseInt(fav2.get(fav_pos)) - 1]) + "\n");
    		}
    	} else {
	    	if (prec) {
	    		// pos1 == 0 means all units: 30 lines, one per unit, in the order of units.
	    		if (pos1 == 0) {
					for (int i = 0; i < units.length; i++) {
						sb.append(units[i] + ": " + df.format((cnum * num[i])) + "\n");				
					}
				} else {
					// Uses the same offset as the favorite case. pos1 = 3 (day in to_units) reads
					// units[2] and num[2].
					sb.append(units[pos1 - 1] + ": " + df.format((cnum * num[pos1 - 1])) + "\n");
				}
	    	} else {
	    		if (pos1 == 0) {
					for (int i = 0; i < units.length; i++) {
						// Without formatting, string concatenation prints Java's default double
						// form. Very large or small values appear with an exponent, such as
						// 3.1536E7.
						sb.append(units[i] + ": " + (cnum * num[i]) + "\n");				
					}
				} else {
					sb.append(units[pos1 - 1] + ": " + (cnum * num[pos1 - 1]) + "\n");
				}
	    	}
    	}
    	
    	// Unix time in seconds, shared by the usage update and the history event so both carry the
    	// same stamp.
    	final long used = System.currentTimeMillis() / 1000;
		// The pre-increment updates the field and passes the new count in one step. A
		// post-increment would pass the old count.
		mDbHelper.updateUsed(mRowId, "times", used, ++usenum);
		// Passes the unit-mode indices even in favorites mode, so the saved pair does not change
		// while favorites are in use.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		
		// Reads the row's name for the event title. This cursor is not managed by the activity, so
		// it is closed here.
		Cursor note = mDbHelper.fetchDeck(mRowId);
        String title = note.getString(note.getColumnIndexOrThrow(mDbHelper.KEY_NAME));
        note.close();
		
		// The event text joins the raw input, the source unit and the result lines, for example "2
		// day equals:\nhour: 48.0\n".
		mDbHelper.createEvent(title, used, first_edit.getText().toString()
				+ " " + from_unit + " equals:\n" + sb.toString(), mRowId);
		
		// Hiding the placeholder swaps the convert view for the result. menu_clear and the mode
		// switch reverse this.
		placeholder.setVisibility(View.GONE);
		results.setText(sb.toString());
		results.setVisibility(View.VISIBLE);
    }
    
    /**
     * Inflates convert_menu and, when the dark theme flag is set, swaps three icons for their dark
     * versions. The item ids inflated here are the ones onOptionsItemSelected switches on.
     */
    @Override
public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.convert_menu, menu);
        
        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		final Boolean theme_pref = settings.getBoolean("theme_pref", false);
        
        if (theme_pref){
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}

        return super.onCreateOptionsMenu(menu);
}
    
    /**
     * Shows a single-choice list of the favorite labels. Picking one updates fav_pos and the
     * label, and when the field has text it parses and converts at once with that pair.
     */
    public void favunitOptions() {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	 builder.setTitle("Choose...");
    	 // The -1 argument leaves no item checked when the dialog opens. item is the position in
    	 // favunits, which is also the position in fav1 and fav2.
    	 builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
    	     public void onClick(DialogInterface dialog, int item) {
    	     	fav_pos = item;
    	     	favu.setText(favunits[fav_pos]);
    	     	// The dialog is dismissed before parsing, so an error message shows over the
    	     	// activity and not over the list.
    	     	dialog.cancel();
    	     	// Optional, convert to the new value
    	     	if (first_edit.getText().toString().equals("")) {
	    	    	
	    		} else {
    			String s = first_edit.getText().toString();
				
				// Contains a "/"
				try {
				// Uses the same chained-division rules as the placeholder handler. On success
				// convert reads the new fav_pos.
				boolean p = s.contains("/");
				// Split the string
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
							
						} else {
						cnum = cnum / deci[i];
						}
					}
				} else {
					cnum = Double.parseDouble(first_edit.getText().toString());
				}
				
				convert();
				} catch (NumberFormatException e) {
					Toast.makeText(time.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				}
				// Only the non-empty branch hides the keyboard. An empty field simply closes the
				// dialog.
				InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
    	     }
    	 	}
    	 });
    	 
    	 AlertDialog alert = builder.create();
    	 alert.show();
    }
    
    /**
     * Lets the user pick a target from to_units. The index stored in pos1 changes what convert
     * prints, and a field with text is converted again at once.
     */
    public void tounitOptions() {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	 builder.setTitle("Choose...");
    	 builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
    	     public void onClick(DialogInterface dialog, int item) {
    	     	// The dialog shows to_units itself, so the list position is the to_units index,
    	     	// including 0 for all units.
    	     	pos1 = item;
    	     	to_unit.setText(to_units[pos1]);
    			dialog.cancel();
    			// Optional, convert to the new value
    			if (first_edit.getText().toString().equals("")) {
    	    	
    			} else {
    				String s = first_edit.getText().toString();
    				
    				// Contains a "/"
    				try {
    				// Parsing follows the same rules as the placeholder handler. Invalid text only
    				// shows the message and keeps the old result.
    				boolean p = s.contains("/");
    				// Split the string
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
    							
    						} else {
    						cnum = cnum / deci[i];
    						}
    					}
    				} else {
    					cnum = Double.parseDouble(first_edit.getText().toString());
    				}
    				
    				convert();
    				} catch (NumberFormatException e) {
    					Toast.makeText(time.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    				}
    				
    				InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
    				imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
    			}
    	     }
    	 	});
    	 
    	 AlertDialog alert = builder.create();
    	 alert.show();
    } 
    
    /**
     * Lets the user pick the source unit. pos picks the factor row in getNums, and a field with
     * text is converted again at once.
     */
    public void unitOptions() {
    	 AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	 builder.setTitle("Choose...");
    	 builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
    	     public void onClick(DialogInterface dialog, int item) {
    	     	// pos and from_unit are kept in step, so the history and share texts name the unit
    	     	// that was used.
    	     	pos = item;
    	    	from_unit = units[item];
    	    	unit_text.setText(from_unit);
    			dialog.cancel();
    			// Optional, convert to the new value
    			if (first_edit.getText().toString().equals("")) {
    	    	
    			} else {
    				String s = first_edit.getText().toString();
    				
    				// Contains a "/"
    				try {
    				// Converts again at once with the new source row, using the same parsing rules
    				// as elsewhere.
    				boolean p = s.contains("/");
    				// Split the string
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
    							
    						} else {
    						cnum = cnum / deci[i];
    						}
    					}
    				} else {
    					cnum = Double.parseDouble(first_edit.getText().toString());
    				}
    				
    				convert();
    				} catch (NumberFormatException e) {
    					Toast.makeText(time.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    				}
    				
    				InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
    				imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
    			}
    	     }
    	 	});
    	 
    	 AlertDialog alert = builder.create();
    	 alert.show();
    }
    
    /**
     * Sets the output format. Item 0 turns formatting off. Items 1 to 9 allow 2 to 10 fraction
     * digits, and items 10 to 12 allow 15, 20 and 50. Each one builds a DecimalFormat with that
     * many optional digits after the point.
     */
    public void precisionOptions() {
    	final CharSequence[] items = {"No formatting","2 decimal points", "3 decimal points", "4 decimal points", 
    								"5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", 
    								"9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", 
    								"50 decimal points"};
    	
    	 AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	 builder.setTitle("Choose...");
    	 builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
    	     public void onClick(DialogInterface dialog, int item) {
    	     	precision_text.setText(items[item]);
    	     	
    	     	// Item 0 only clears prec and keeps the last df, which the share item still uses.
    	     	if (item == 0) {
    	     		prec = false;
    	     	}
    	     	// Optional '#' digits drop trailing zeros, so 48.0 prints as 48. DecimalFormat's
    	     	// default half-even rounding turns 0.125 into 0.12 at two digits.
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
    	     	//Optional, convert to the new value
    	     	dialog.cancel();
    	     	
    	     	// Converts again under the new format when the field has text, so the shown result
    	     	// matches the chosen setting.
    	     	if (first_edit.getText().toString().equals("")) {
    	    	
    			} else {
    				
    				String s = first_edit.getText().toString();
    				
    				// Contains a "/"
    				try {
    				boolean p = s.contains("/");
    				// Split the string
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
    							
    						} else {
    						cnum = cnum / deci[i];
    						}
    					}
    				} else {
    					cnum = Double.parseDouble(first_edit.getText().toString());
    				}
    				
    				convert();
    				} catch (NumberFormatException e) {
    					Toast.makeText(time.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    				}
    				
    				InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
    				imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
    			}

    	    }
    	 });
    	 
    	 AlertDialog alert = builder.create();
    	 alert.show();
    }
    
	/**
	 * Handles the action bar items: favorite toggle, share, clear, refresh, and adding or removing
	 * favorite units. Each handled item returns true, and any other id returns false.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final Intent intent;
		switch (item.getItemId()) {
		case R.id.menu_fav:
			// Flips between 0 and 1, calling updateFav before the field changes.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				
				Toast.makeText(time.this, "Added to favorites"
						, Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				
				Toast.makeText(time.this, "Removed from favorites"
						, Toast.LENGTH_SHORT).show();
			}
			
			return true;
			
		case R.id.menu_share:
			// Shares plain text built from the formatted input, the source unit and the text now
			// in the result field. It reflects the last conversion and does not run a new one.
			intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			intent.putExtra(Intent.EXTRA_TEXT
					, "" + df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
			startActivity(Intent.createChooser(intent, "Share..."));
			
			return true;
			
		case R.id.menu_clear:
			// Only the input and result views are reset. cnum, the positions and the favorites
			// stay as they are.
			first_edit.setText("");
			results.setText("");
    		results.setVisibility(View.GONE);
    		placeholder.setVisibility(View.VISIBLE);
			return true;
			
			
		case R.id.menu_refresh:
			// Favorites mode checks the label for an empty list before it checks for a blank
			// field, so the empty-list message takes priority.
			if (infavs) {
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(time.this, "No favorite units to convert"
							, Toast.LENGTH_SHORT).show();
				} else if (first_edit.getText().toString().equals("")) {
					Toast.makeText(time.this, "One or more required fields is blank"
							, Toast.LENGTH_SHORT).show();
				} else {
					String s = first_edit.getText().toString();
					
					// Contains a "/"
					try {
					boolean p = s.contains("/");
					// Split the string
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
								
							} else {
							cnum = cnum / deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(time.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				}
				
				// This sits outside the if chain, so the keyboard is hidden in all three favorites
				// cases.
				InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
			} else {
				if (first_edit.getText().toString().equals("")) {
					Toast.makeText(time.this, "One or more required fields is blank"
							, Toast.LENGTH_SHORT).show();
				} else {
					String s = first_edit.getText().toString();
					
					// Contains a "/"
					try {
					boolean p = s.contains("/");
					// Split the string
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
								
							} else {
							cnum = cnum / deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(time.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				}
				
				InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
			}
			return true;
			
		case R.id.fav_unit:
			// In favorites mode this item removes the selected pair. In unit mode it adds the pair
			// pos and pos1.
			if (infavs) {
				if (f1.equals("0") && f2.equals("0")) {
					Toast.makeText(time.this, "Nothing to remove"
							, Toast.LENGTH_SHORT).show();
				} else {
					// The same position is removed from both lists to keep them parallel. Example:
					// f1 "2 5", f2 "7 3" and fav_pos 0 leave "5" and "3".
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
					
					// An emptied list is refilled with the "0" sentinel, so the stored strings are
					// never empty and the checks against "0" keep working.
					if ((fav1.size() == 0) && (fav2.size() == 0)) {
						fav1.add("0");
						fav2.add("0");
					}
					
					
					// Joins the entries with single spaces. trim drops the trailing space,
					// matching the split(" ") format read in onCreate.
					StringBuilder sb1 = new StringBuilder();
		    		StringBuilder sb2 = new StringBuilder();
		    		for (int i = 0; i < fav1.size(); i ++) {
		    			sb1.append(fav1.get(i) + " ");
		    			sb2.append(fav2.get(i) + " ");
		    		}
		    		
		    		f1 = sb1.toString().trim();
		    		f2 = sb2.toString().trim();
		    		// The label array is resized to the new list length before it is filled.
		    		favunits = new String[fav1.size()];
		    		
		    		mDbHelper.updateFavUnits(mRowId, f1, f2);
		    		
		    		if (f1.equals("0") && f2.equals("0")) {
		    			favu.setText("No favorites");	
		    		} else {
		    			for (int i = 0; i < fav1.size(); i++) {
		    				favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
		    			}
		    			
		    			fav_pos = 0;
						favu.setText(favunits[fav_pos]);
		    		}
		    		
		    		Toast.makeText(time.this, "Removed from favorite units"
							, Toast.LENGTH_SHORT).show();
				}
			} else {
				// A favorite needs a single target, so to_units index 0 (all units) is refused.
				// This also keeps "0"/"0" free to mean the empty list.
				if (pos1 ==0) {
					Toast.makeText(time.this, "For individual unit use only"
							, Toast.LENGTH_SHORT).show();
				} else {
	    			if (f1.equals("0") && f2.equals("0")) {
	    				// The sentinel fills the only slot, so it is overwritten instead of
	    				// appended to; appending would keep a "0 -> All available units" pair.
	    				// Example: pos 2 and pos1 7 store f1 "2" and f2 "7".
	    				fav1.set(0, Integer.toString(pos));
	    				fav2.set(0, Integer.toString(pos1));
	    				
	    				StringBuilder sb1 = new StringBuilder();
	    	    		StringBuilder sb2 = new StringBuilder();
	    	    		for (int i = 0; i < fav1.size(); i ++) {
	    	    			sb1.append(fav1.get(i) + " ");
	    	    			sb2.append(fav2.get(i) + " ");
	    	    		}
	    	    		
	    	    		f1 = sb1.toString().trim();
	    	    		f2  = sb2.toString().trim();
	    	    		
	    	    		mDbHelper.updateFavUnits(mRowId, f1, f2);
	    	    		
	    	    		favunits = new String[fav1.size()];
	    	    		
	    	    		for (int i = 0; i < fav1.size(); i++) {
		    				favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
		    			}
	    	    		
	    	    		favu.setText(favunits[0]);
	    	           
	    			} else {
	    				// Appends after the existing pairs. Duplicates are not checked, so the
	    				// same pair can be stored twice.
	    				fav1.add(Integer.toString(pos));
	    				fav2.add(Integer.toString(pos1));
	    				
	    				StringBuilder sb1 = new StringBuilder();
	    	    		StringBuilder sb2 = new StringBuilder();
	    	    		for (int i = 0; i < fav1.size(); i ++) {
	    	    			sb1.append(fav1.get(i) + " ");
	    	    			sb2.append(fav2.get(i) + " ");
	    	    		}
	    	    		
	    	    		f1 = sb1.toString().trim();
	    	    		f2  = sb2.toString().trim();
	    	    		
	    	    		mDbHelper.updateFavUnits(mRowId, f1, f2);
	    	    		
	    	    		favunits = new String[fav1.size()];
	    	    		
	    	    		for (int i = 0; i < fav1.size(); i++) {
		    				favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
		    			}
	    	    		
	    	    		// The label shows the first pair, and fav_pos is not changed here.
	    	    		favu.setText(favunits[0]);
	    			}
	    			
	    			Toast.makeText(time.this, "Added to favorite units"
							, Toast.LENGTH_SHORT).show();
				}
			}
			
			
			
			// The keyboard is hidden for every branch of the favorite-unit item.
			InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
			
			return true;
			
		}
		
		// Ids not handled above fall through to false.
		return false;
	}
	

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate before the superclass teardown.
        mDbHelper.close();
        super.onDestroy();
    }
}
