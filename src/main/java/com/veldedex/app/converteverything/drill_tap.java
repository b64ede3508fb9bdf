/*
 * Shows thread tap and drill reference data: six parallel string tables each describe the same
 * list of thread sizes, and one index picks a single entry in all of them. The unit dialog chooses
 * which table labels the size picker, the size dialog sets the shared index, and convert prints
 * that entry's value from every table. Each conversion also raises the usage count of the listDB
 * row named by the "id" extra and logs the printed text as an event. onCreate opens the database
 * and loads that row before any handler can run, and onDestroy closes it.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class drill_tap extends SherlockActivity {
	
	static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private TextView undo_button, value_text, size_text, precision_text, unit_text, first_text, placeholder, third_text;
    private EditText first_edit, second_edit, third_edit, results;
    private Menu menu;
    private long isFavorite = 0;
    private String PREF_FILE_NAME ="PrefFile";
    private DecimalFormat df = new DecimalFormat("#,##0.##");
    /**
     * The order of these six labels matches the cases in unitOptions and the order of the lines
     * that convert writes, positions 0 to 5.
     */
    String[] units = {"Tap size", "Diameter (in)", "Diameter (mm)", "Thread count (TPI)", "Thread pitch (mm)", "Tap drill size"};
    /**
     * Position i here and position i in each of the five tables below are read together as one
     * entry. Lookups are by index only, never by value.
     */
    String[] tap_size = {"#0000-160", "#000-120", "M1x0.2", "M1x0.25", "M1.1x0.25", "M1.1x0.2", "#00-90", "M1.2x0.2", "M1.2x0.25", "M1.4x0.2", "M1.4x0.3", "#0-80", "M1.6x0.2", "M1.6x0.35", "M1.8x0.2", "M1.8x0.35", "#1-64", "#1-72", "M2x0.25", "M2x0.4", "#2-56", "#2-64", "M2.2x0.25", "M2.2x0.45", "M2.5x0.35", "M2.5x0.45", "#3-48", "#3-56", "#4-40", "#4-48", "M3x0.35", "M3x0.5", "#5-40", "#5-44", "M3.5x0.35", "M3.5x0.6", "#6-32", "#6-40", "M4x0.35", "M4x0.5", "M4x0.7", "#8-32", "#8-36", "M4.5x0.5", "M4.5x0.75", "#10-32", "#10-24", "M5x0.5", "M5x0.8", "#12-24", "#12-28", "M5.5x0.5", "M6x0.5", "M6x0.75", "M6x1", "1/4-20", "1/4-28", "M7x0.75", "M7x1", "5/16-18", "5/16-24", "M8x0.5", "M8x0.75", "M8x1", "M8x1.25", "M9x0.75", "M9x1", "M9x1.25", "3/8-24", "3/8-16", "M10x0.75", "M10x1.5", "M10x1.25", "M10x1", "M11x0.75", "M11x1", "M11x1.5", "7/16-14", "7/16-20", "M12x1.5", "M12x1.75", "M12x0.75", "M12x1", "M12x1.25", "1/2-20", "1/2-13", "M14x1.5", "M14x1.25", "M14x1", "M14x2", "9/16-18", "9/16-12", "M15x1", "M15x1.5", "5/8-18", "5/8-11", "M16x2", "M16x1.5", "M16x1", "M17x1", "M17x1.5", "M18x2.5", "M18x1", "M18x1.5", "M18x2", "3/4-16", "3/4-10", "M20x2", "M20x1.5", "M20x1", "M20x2.5", "M22x2", "M22x1.5", "M22x1", "M22x2.5", "7/8-9", "7/8-14", "M24x3", "M24x1", "M24x1.5", "M24x2", "M25x2", "M25x1", "M25x1.5", "1-14", "1-8", "M26x1.5", "M27x1.5", "M27x3", "M27x1", "M27x2", "M28x2", "M28x1", "M28x1.5", "1 1/8-12", "1 1/8-7", "M30x1.5", "M30x3.5", "M30x2", "1 1/4-12", "1 1/4-7", "M33x2", "M33x3.5", "M36x3", "M36x4", "1 1/2 -12", "1 1/2-6", "M39x4", "M39x3", "M42x4.5", "1 3/4-12", "1 3/4-5", "M45x4.5", "M48x5", "2-12", "2-4 1/2", "M52x5", "M56x5.5", "M60x5.5", "M64x6", "M68x6"};
    String[] diam_inch = {"0.0210", "0.0340", "0.0394", "0.0394", "0.0433", "0.0433", "0.0470", "0.0472", "0.0472", "0.0551", "0.0551", "0600", "0.0630", "0.0630", "0.0709", "0.0709", "0.0730", "0.0730", "0.0787", "0.0787", "0.0860", "0.0860", "0.0866", "0.0866", "0.0984", "0.0984", "0.0990", "0.0990", "0.1120", "0.1120", "0.1181", "0.1181", "0.1250", "0.1250", "0.1378", "0.1378", "0.1380", "0.1380", "0.1575", "0.1575", "0.1575", "0.1640", "0.1640", "0.1772", "0.1772", "0.1900", "0.1900", "0.1969", "0.1969", "0.2160", "0.2160", "0.2165", "0.2362", "0.2362", "0.2362", "0.2500", "0.2500", "0.2756", "0.2756", "0.3125", "0.3125", "0.3150", "0.3150", "0.3150", "0.3150", "0.3543", "0.3543", "0.3543", "0.3750", "0.3750", "0.3937", "0.3937", "0.3937", "0.3937", "0.4331", "0.4331", "0.4331", "0.4375", "0.4375", "0.4724", "0.4724", "0.4724", "0.4724", "0.4724", "0.5000", "0.5000", "0.5512", "0.5512", "0.5512", "0.5512", "0.5625", "0.5625", "0.5906", "0.5906", "0.6250", "0.6250", "0.6299", "0.6299", "0.6299", "0.6693", "0.6693", "0.7087", "0.7087", "0.7087", "0.7087", "0.7500", "0.7500", "0.7874", "0.7874", "0.7874", "0.7874", "0.8661", "0.8661", "0.8661", "0.8661", "0.8750", "0.8750", "0.9449", "0.9449", "0.9449", "0.9449", "0.9843", "0.9843", "0.9843", "1.0000", "1.0000", "1.0236", "1.0630", "1.0630", "1.0630", "1.0630", "1.1024", "1.1024", "1.1024", "1.1250", "1.1250", "1.1811", "1.1811", "1.1811", "1.2500", "1.2500", "1.2992", "1.2992", "1.4173", "1.4173", "1.5000", "1.5000", "1.5354", "1.5354", "1.6535", "1.7500", "1.7500", "1.7717", "1.8898", "2.0000", "2.0000", "2.0472", "2.2047", "2.3622", "2.5197", "2.6772"};
    String[] diam_mm = {"0.5334", "0.8636", "1.0000", "1.0000", "1.1000", "1.1000", "1.1938", "1.2000", "1.2000", "1.4000", "1.4000", "1.5240", "1.6000", "1.6000", "1.8000", "1.8000", "1.8542", "1.8542", "2.0000", "2.0000", "2.1844", "2.1844", "2.2000", "2.2000", "2.5000", "2.5000", "2.5146", "2.5146", "2.8448", "2.8448", "3.0000", "3.0000", "3.1750", "3.1750", "3.5000", "3.5000", "3.5052", "3.5052", "4.0000", "4.0000", "4.0000", "4.1656", "4.1656", "4.5000", "4.5000", "4.8260", "4.8260", "5.0000", "5.0000", "5.4864", "5.4864", "5.5000", "6.0000", "6.0000", "6.0000", "6.3500", "6.3500", "7.0000", "7.0000", "7.9375", "7.9375", "8.0000", "8.0000", "8.0000", "8.0000", "9.0000", "9.0000", "9.0000", "9.5250", "9.5250", "10.0000", "10.0000", "10.0000", "10.0000", "11.0000", "11.0000", "11.0000", "11.1125", "11.1125", "12.0000", "12.0000", "12.0000", "12.0000", "12.0000", "12.7000", "12.7000", "14.0000", "14.0000", "14.0000", "14.0000", "14.2875", "14.2875", "15.0000", "15.0000", "15.8750", "15.8750", "16.0000", "16.0000", "16.0000", "17.0000", "17.0000", "18.0000", "18.0000", "18.0000", "18.0000", "19.0500", "19.0500", "20.0000", "20.0000", "20.0000", "20.0000", "22.0000", "22.0000", "22.0000", "22.0000", "22.2250", "22.2250", "24.0000", "24.0000", "24.0000", "24.0000", "25.0000", "25.0000", "25.0000", "25.4000", "25.4000", "26.0000", "27.0000", "27.0000", "27.0000", "27.0000", "28.0000", "28.0000", "28.0000", "28.5750", "28.5750", "30.0000", "30.0000", "30.0000", "31.7500", "31.7500", "33.0000", "33.0000", "36.0000", "36.0000", "38.1000", "38.1000", "39.0000", "39.0000", "42.0000", "44.4500", "44.4500", "45.0000", "48.0000", "50.8000", "50.8000", "52.0000", "56.0000", "60.0000", "64.0000", "68.0000"};
    String[] thread_count = {"160", "120", "~127", "~102", "~102", "~127", "90", "~127", "~102", "~127", "~85", "80", "~127", "~73", "~127", "~73", "64", "72", "~102", "~64", "56", "64", "~102", "~57", "~73", "~57", "48", "56", "40", "48", "~73", "~51", "40", "44", "~73", "~43", "32", "40", "~73", "~51", "~37", "32", "36", "~51", "~34", "32", "24", "~51", "~32", "24", "28", "~51", "~51", "~34", "~26", "20", "28", "~34", "~26", "18", "24", "~51", "~34", "~26", "~21", "~34", "~26", "~21", "24", "16", "~34", "~17", "~21", "~26", "~34", "~26", "~17", "14", "20", "~17", "~15", "~34", "~26", "~21", "20", "13", "~17", "~21", "~26", "~13", "18", "12", "~26", "~17", "18", "11", "~13", "~17", "~26", "~26", "~17", "~11", "~26", "~17", "~13", "16", "10", "~13", "~17", "~26", "~11", "~13", "~17", "~26", "~11", "9", "14", "~9", "~26", "~17", "~13", "~13", "~26", "~17", "14", "8", "~17", "~17", "~9", "~26", "~13", "~13", "~26", "~17", "12", "7", "~17", "~8", "~13", "12", "7", "~13", "~8", "~9", "~7", "12", "6", "~7", "~9", "~6", "12", "5", "~6", "~6", "12", "4.5", "~6", "~5", "~5", "~5", "~5"};
    String[] thread_pitch = {"0.159", "0.212", "0.200", "0.250", "0.250", "0.200", "0.282", "0.200", "0.250", "0.200", "0.300", "0.318", "0.200", "0.350", "0.200", "0.350", "0.397", "0.353", "0.250", "0.400", "0.454", "0.397", "0.250", "0.450", "0.350", "0.450", "0.529", "0.454", "0.635", "0.529", "0.350", "0.500", "0.635", "0.577", "0.350", "0.600", "0.794", "0.635", "0.350", "0.500", "0.700", "0.794", "0.706", "0.500", "0.750", "0.794", "1.058", "0.500", "0.800", "1.058", "0.907", "0.500", "0.500", "0.750", "1.000", "1.270", "0.907", "0.750", "1.000", "1.411", "1.058", "0.500", "0.750", "1.000", "1.250", "0.750", "1.000", "1.250", "1.058", "1.588", "0.750", "1.500", "1.250", "1.000", "0.750", "1.000", "1.500", "1.814", "1.270", "1.500", "1.750", "0.750", "1.000", "1.250", "1.270", "1.954", "1.500", "1.250", "1.000", "2.000", "1.411", "2.117", "1.000", "1.500", "1.411", "2.309", "2.000", "1.500", "1.000", "1.000", "1.500", "2.500", "1.000", "1.500", "2.000", "1.588", "2.540", "2.000", "1.500", "1.000", "2.500", "2.000", "1.500", "1.000", "2.500", "2.822", "1.814", "3.000", "1.000", "1.500", "2.000", "2.000", "1.000", "1.500", "1.814", "3.175", "1.500", "1.500", "3.000", "1.000", "2.000", "2.000", "1.000", "1.500", "2.117", "3.629", "1.500", "3.500", "2.000", "2.117", "3.629", "2.000", "3.500", "3.000", "4.000", "2.117", "4.233", "4.000", "3.000", "4.500", "2.117", "5.080", "4.500", "5.000", "2.117", "5.644", "5.000", "5.500", "5.500", "6.000", "6.000"};
    String[] drill_size = {"1/64 in", "#71", "0.8 mm", "0.75 mm", "0.85 mm", "0.9 mm", "#65", "1 mm", "0.95 mm", "1.2 mm", "1.1 mm", "3/64 in", "1.4 mm", "1.25 mm", "1.6 mm","1.45 mm", "#52", "#53", "1.75 mm", "1.6 mm", "#50", "#50", "1.95 mm", "1.75 mm", "2.1 mm", "2.05 mm", "#47", "#45", "#43", "#42","2.6 mm", "2.5 mm", "#39", "#37", "3.1 mm", "2.9 mm", "#36", "#33", "3.6 mm", "3.5 mm", "3.3 mm", "#29", "#29", "4 mm","3.8 mm", "#21", "#25", "4.5 mm", "4.2 mm", "#17", "#15", "5 mm", "5.5 mm", "5.2 mm", "5 mm", "#7", "#3", "6.2 mm", "6 mm","F", "I", "7.5 mm", "7.2 mm", "7 mm", "6.8 mm", "8.2 mm", "8 mm", "7.8 mm", "Q", "5/16 in", "9.2 mm", "8.5 mm", "8.8 mm", "9 mm", "10.2 mm","10 mm", "9.5 mm", "U", "25/64 in", "10.5 mm", "10.2 mm", "11.25 mm", "11 mm", "10.8 mm", "29/64 in", "27/64 in", "12.5 mm","12.8 mm", "13 mm", "12 mm", "33/64 in", "31/64 in", "14 mm", "13.5 mm", "37/64 in", "17/32 in", "14 mm", "14.5 mm", "15 mm", "16 mm","15.5 mm", "15.5 mm", "17 mm", "16.5 mm", "16 mm", "11/16 in", "21/32 in", "18 mm", "18.5 mm", "19 mm", "17.5 mm", "20 mm", "20.5 mm", "21 mm","19.5 mm", "49/64 in", "13/16 in", "21 mm", "23 mm", "22.5 mm", "22 mm", "23 mm", "24 mm", "23.5 mm", "15/16 in", "7/8 in", "24.5 mm", "25.5 mm", "24 mm", "26 mm","25 mm", "26 mm", "27 mm", "26.5 mm", "1 3/64 in", "63/64 in", "28.5 mm", "26.5 mm", "28 mm", "1 11/64 in", "1 7/64 in", "31 mm", "29.5 mm", "33 mm", "32 mm", "1 27/64 in", "1 11/32 in", "35 mm", "36 mm","37.5 mm", "1 43/64 in", "1 35/64 in", "40.5 mm", "43 mm", "1 59/64 in", "1 25/32 in", "47 mm", "50.5 mm", "54.5 mm", "58 mm", "62 mm"};
    /**
     * Field initializers run in textual order, so this line must stay below tap_size. Above it,
     * size_curr would start as null.
     */
    String[] size_curr = tap_size;
    private TableLayout tlayout;
    private listDB mDbHelper;
    /**
     * Read from the "id" extra in onCreate. Bundle.getLong gives 0 when the key is absent. Every
     * later database call uses this row.
     */
    private long mRowId;
    private String use_name;
    /**
     * Local copy of the row's "used_num" column. convert increments it and writes it back, so the
     * field and the stored count move together.
     */
    private long usenum;
    String curr;
    private int pos = 0;
    /**
     * Index into all six tables at once. It starts at 0, the first entry, and is reset to 0
     * whenever the unit list changes.
     */
    private int size = 0;
    /**
     * Depends on units being declared above. It labels the event text and the share text, and only
     * the unit dialog changes it.
     */
    private CharSequence from_unit = units[0];
    private CharSequence sizes = size_curr[0];
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    
    /** Called when the activity is first created. */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		
		// The preference is read before super.onCreate and setContentView because setTheme must
		// come before views are inflated. It defaults to false, which keeps the manifest theme.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        Boolean theme_pref = settings.getBoolean("theme_pref", false);
        if(theme_pref){
        	// On API levels up to FROYO the dark preference gets the light theme with a dark
        	// action bar. Later levels get the full dark theme.
        	if(android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO){
        		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
        	}
        	else{
        		setTheme(R.style.Theme_Sherlock);
        	}
        }
        super.onCreate(savedInstanceState);
        // The same preference picks between the two layouts, so the layout matches the theme set
        // above.
        if(theme_pref){
        	setContentView(R.layout.clothing_dark);
        }
        else{
   			setContentView(R.layout.clothing);
        }
        
        SpannableString s = new SpannableString("Drill Tap");
        // The span runs from 0 to the string's length, so the whole title uses the custom
        // typeface.
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Update the action bar title with the TypefaceSpan instance
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);
        
    	first_text = (TextView) findViewById(R.id.Question_text);
    	third_text = (TextView) findViewById(R.id.upcoming);
    	size_text = (TextView) findViewById(R.id.TextView05);
    	value_text = (TextView) findViewById(R.id.image_text);
    	unit_text = (TextView) findViewById(R.id.TextView02);
    	// The labels start at the first unit and the first size, matching the initial values of
    	// from_unit, size_curr and size.
    	unit_text.setText(units[0]);
    	size_text.setText(size_curr[0]);
    	precision_text = (TextView) findViewById(R.id.TextView03);
    	placeholder = (TextView) findViewById(R.id.image_placeholder);
    	first_edit = (EditText) findViewById(R.id.question);
    	results = (EditText) findViewById(R.id.results);
    	tlayout = (TableLayout) findViewById(R.id.TableLayout05);

    	mDbHelper = new listDB(this);
        mDbHelper.open();
        
        mRowId = getIntent().getExtras().getLong("id");
        // The cursor is read at the position fetchDeck leaves it. Its values are copied into
        // fields so later code need not query again.
        Cursor note = mDbHelper.fetchDeck(mRowId);
        // The activity manages this cursor's lifecycle. The one fetched in convert is closed by
        // hand instead.
        startManagingCursor(note);
        isFavorite = note.getLong(note.getColumnIndexOrThrow("fav"));
        usenum = note.getLong(note.getColumnIndexOrThrow("used_num"));
        use_name = note.getString(note.getColumnIndexOrThrow("used"));
        
    	unit_text.setOnClickListener(new View.OnClickListener() {					
			@Override
			public void onClick(View v) {
				unitOptions();					
			}					
		});
    	
    	size_text.setOnClickListener(new View.OnClickListener() {					
			@Override
			public void onClick(View v) {
				sizeOptions();					
			}					
		});
    	
    	precision_text.setOnClickListener(new View.OnClickListener() {					
			@Override
			public void onClick(View v) {
			}					
		});
    	
    	// Tapping the placeholder is the first way to run convert. convert then hides the
    	// placeholder, so later results come from the dialogs or the refresh item.
    	placeholder.setOnClickListener(new View.OnClickListener() {					
			@Override
			public void onClick(View v) {
				convert();					
			}					
		});
    	
	}
	
	/**
	 * Builds six "label: value" lines from index size. The output is the same entry whichever
	 * table was used to pick it. For example, at size 0 the lines are "Tap size: #0000-160",
	 * "Diameter (in): 0.0210", "Diameter (mm): 0.5334", "Thread count (TPI): 160", "Thread pitch
	 * (mm): 0.159" and "Tap drill size: 1/64 in".
	 */
	private void convert(){		
		StringBuilder this_row_current = new StringBuilder();
		String s = units[0] + ": " + tap_size[size] + "\n";
		this_row_current.append(s);
		String s1 = units[1] + ": " + diam_inch[size] + "\n";
		this_row_current.append(s1);
		String s2 = units[2] + ": " + diam_mm[size] + "\n";
		this_row_current.append(s2);
		String s3 = units[3] + ": " + thread_count[size] + "\n";
		this_row_current.append(s3);
		String s4 = units[4] + ": " + thread_pitch[size] + "\n";
		this_row_current.append(s4);
		String s5 = units[5] + ": " + drill_size[size] + "\n";
		this_row_current.append(s5);
		// Seconds since the epoch. The same value goes to both the usage update and the event, so
		// the two match.
		long times = System.currentTimeMillis() / 1000;
		// The pre-increment stores the new count in the field before it is passed. A count of 4
		// becomes 5 in both places.
		mDbHelper.updateUsed(mRowId, "times", times, ++usenum);
		// The row is fetched again only to get its name for the event, then closed at once because
		// this cursor is not managed.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String deck_name = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// Event text is the unit label, " size ", the shown size label, " equals: " and the six
		// lines. With the defaults it begins "Tap size size #0000-160 equals:".
		mDbHelper.createEvent(deck_name, times, from_unit + " size " + size_text.getText().toString() + " equals: \n" + this_row_current.toString(), mRowId);
		// The placeholder is swapped for the results field and stays hidden for the rest of the
		// activity.
		placeholder.setVisibility(View.GONE);
		results.setText(this_row_current.toString());
		results.setVisibility(View.VISIBLE);
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The theme preference is read again here so the refresh and favorite icons match the
        // theme set in onCreate.
        getSupportMenuInflater().inflate(R.menu.card_menu, menu);
	    SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        Boolean theme_pref = settings.getBoolean("theme_pref", false);
        if(theme_pref){
	        menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
	     	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
        }
	    return super.onCreateOptionsMenu(menu);
    }
	
	/**
	 * Changing the unit changes only which table's strings the size dialog lists. The entries stay
	 * the same, because convert reads by index. Passing -1 leaves no item checked when the dialog
	 * opens.
	 */
	public void unitOptions() {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	pos = item;
            	from_unit = units[item];
            	unit_text.setText(from_unit);
            	// units has six items, so cases 0 to 5 cover every choice and size_curr is always
            	// reassigned.
            	switch(pos){
            	case 0:
            		size_curr = tap_size;
            		break;
            	case 1:
            		size_curr = diam_inch;
            		break;
            	case 2:
            		size_curr = diam_mm;
            		break;
            	case 3:
            		size_curr = thread_count;
            		break;
            	case 4:
            		size_curr = thread_pitch;
            		break;
            	case 5:
            		size_curr = drill_size;
            		break;           		          		
            	}
            	// The size and its label go back to the first entry of the new list.
            	size = 0;
            	size_text.setText(size_curr[0]);
            	// convert runs at once, so the results show entry 0 as soon as the unit changes.
            	convert();
            	dialog.cancel();
            }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	}
	
	/**
	 * The chosen position is used directly as the index into all tables. Equal labels still pick
	 * different entries. In diam_mm, items 2 and 3 both read "1.0000" but give M1x0.2 and M1x0.25.
	 */
	public void sizeOptions() {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(size_curr, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	size = item;
            	// sizes keeps the chosen label. It is written here and is only otherwise read by
            	// its own initializer.
            	sizes = size_curr[size];
            	size_text.setText(sizes);
            	convert();
            	dialog.cancel();
            }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	}
	
	@Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		// Every listed item returns true, marking the selection handled. Unlisted items return
		// false so other handlers may take them.
		boolean retVal = true;
			 switch (item.getItemId()) {
			        case R.id.menu_clear:
		                break;
			        case R.id.menu_share:
			        	 Intent i=new Intent(android.content.Intent.ACTION_SEND);
			    		 i.setType("text/plain");
			    		 i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
			    		 // Uses the same format as the event text, but reads the results field. It
			    		 // therefore reflects the last conversion shown on screen.
			    		 String body = from_unit + " size " + size_text.getText().toString() + " equals: \n" + results.getText().toString();
			 			 i.putExtra(android.content.Intent.EXTRA_TEXT, body + "");                              
			 			 startActivity(Intent.createChooser(i, "Share..."));
		                break;
			        case R.id.menu_refresh:
			        	 convert();
		                break;
			        case R.id.menu_fav:
			        	// Toggles between 0 and 1 in both the field and the database. Any nonzero
			        	// value loaded from the "fav" column counts as a favorite, so the first
			        	// tap on it writes 0.
			        	if(isFavorite == 0){
			        		mDbHelper.updateFav(mRowId, 1);
			        		isFavorite = 1;
			        		Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			        	}
			        	else{
			        		mDbHelper.updateFav(mRowId, 0);
			        		isFavorite = 0;
			        		Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			        	}
			            break;
			        default:
			                retVal = false;
			    }
			    return retVal;
	}

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate. No handler that calls convert can reach the
        // database after this.
        mDbHelper.close();
        super.onDestroy();
    }
}
