/*
 * Converts a typed number between 34 frequency and wavelength units and shows the results for one
 * saved converter row. onCreate loads that row's favorite flag, use count and last chosen units
 * through listDB, then wires the unit label, target label and precision label to choice dialogs,
 * and the placeholder to a parse-and-convert step. Every trigger (placeholder tap, the three
 * dialogs and the refresh menu item) parses the input text into cnum, either as a plain number or
 * as a chain of slash divisions, and then calls convert. convert takes a factor table from getNums
 * for the source unit pos, writes one line per target unit, records use count, unit positions and
 * an event text for the row, and then shows the results.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Fields hold the state shared by all handlers: pos and pos1 pick source and target, cnum holds
 * the last parsed input, and prec with df controls formatting. Every handler that reruns convert
 * reads the current values of all four.
 */
public class frequency_wavelength extends SherlockActivity{
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	/**
	 * Opened in onCreate and closed in onDestroy. Each convert call writes through it three times
	 * and reads once, so it must stay open while the activity can convert.
	 */
	private listDB mDbHelper;
	private TextView value_text, unit_text, first_text, third_text, precision_text, to_unit;
	private TextView second_text, undo_button;
	/**
	 * Loaded from the row's used_num column. convert pre-increments it and writes it back, so the
	 * in-memory count stays one step ahead of the last stored value only until the next write.
	 */
	private long usenum;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private TableLayout tlayout;
	private Menu menu;
	/**
	 * Only the value 0 reads as not favorite. Any other stored value makes the next menu tap store
	 * 0.
	 */
	private long isFavorite = 0; // used to determine if should add/remove favorite.
	private String PREF_FILE_NAME = "PrefFile";
	private EditText first_edit, results, second_edit, third_edit;
	/**
	 * Result of the last parse. A fraction parse that fails partway may already have overwritten
	 * it, and the share action formats whatever it holds.
	 */
	private double cnum;
	private TextView date_view;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private String use_name;
	private TextView placeholder;
	/**
	 * Row id taken from the launching intent. It keys every listDB read and write here.
	 */
	private long mRowId;
	String curr;
	/**
	 * The default pattern allows at most two fraction digits and drops trailing zeros. Sharing
	 * uses it even while prec is false.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * When false, convert appends raw double values, which use Double.toString form such as
	 * 2.0E-6. When true, values go through df.
	 */
	private boolean prec = false;
	
	/**
	 * Index order is load-bearing. Indexes 0 to 17 are frequency units and 18 to 33 are wavelength
	 * units. getNums, wavelengthMetres and convert all branch on the boundary at 17, and each
	 * factor table is laid out in this order.
	 */
	String[] units = {"hertz [Hz]", "exahertz [EHz]", "petahertz [PHz]", "terahertz [THz]",
		    "gigahertz [GHz]","megahertz [MHz]","kilohertz [kHz]","hectohertz [hHz]",
		    "dekahertz [daHz]","decihertz [dHz]","centihertz [cHz]",
		    "millihertz [mHz]","microhertz [\u00b5Hz]","nanohertz [nHz]",
		    "picohertz [pHz]","femtohertz [fHz]","attohertz [aHz]",
		    "cycle/second","wavelength in exametres [Em]","wavelength in petametres [Pm]",
		    "wavelength in terametres [Tm]","wavelength in gigametres [Gm]","wavelength in megametres [Mm]",
		    "wavelength in kilometres [km]","wavelength in hectometres [hm]","wavelength in dekametres [dam]",
		    "wavelength in metres [m]","wavelength in decimetres [dm]","wavelength in centimetres [cm]",
		    "wavelength in millimetres [mm]","wavelength in micrometres [\u00b5m]", 
		    "Electron Compton wavelength", "Proton Compton wavelength", "Neutron Compton wavelength"};
	  /**
	   * Same list shifted by one, with "All available units" at index 0, so to_units[k] names
	   * units[k-1]. convert relies on this offset when it reads num[pos1-1].
	   */
	  String[] to_units = {"All available units","hertz [Hz]", "exahertz [EHz]", "petahertz [PHz]", "terahertz [THz]",
			    "gigahertz [GHz]","megahertz [MHz]","kilohertz [kHz]","hectohertz [hHz]",
			    "dekahertz [daHz]","decihertz [dHz]","centihertz [cHz]",
			    "millihertz [mHz]","microhertz [\u00b5Hz]","nanohertz [nHz]",
			    "picohertz [pHz]","femtohertz [fHz]","attohertz [aHz]",
			    "cycle/second","wavelength in exametres [Em]","wavelength in petametres [Pm]",
			    "wavelength in terametres [Tm]","wavelength in gigametres [Gm]","wavelength in megametres [Mm]",
			    "wavelength in kilometres [km]","wavelength in hectometres [hm]","wavelength in dekametres [dam]",
			    "wavelength in metres [m]","wavelength in decimetres [dm]","wavelength in centimetres [cm]",
			    "wavelength in millimetres [mm]","wavelength in micrometres [\u00b5m]", 
			    "Electron Compton wavelength", "Proton Compton wavelength", "Neutron Compton wavelength"};

	/**
	 * pos indexes units and pos1 indexes to_units. onCreate replaces both from the database row
	 * before any conversion runs.
	 */
	private int pos = 0, pos1 = 0;
	/**
	 * Label used in the event text and share text. convert resets it from pos on every run.
	 */
	private CharSequence from_unit = units[0];
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		// A missing theme_pref reads as false, which gives the light
		// layout.
		SharedPreferences nSettings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    Boolean theme_pref = nSettings.getBoolean("theme_pref", false);
        // setTheme only takes effect if called before super.onCreate and before the content view
        // is inflated. Because of that, it comes first, and the default theme applies when the
        // preference is false.
        if (theme_pref){
            // Devices at FROYO or below get the light theme with a dark action bar instead of the
            // full dark theme.
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO){
            	setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
            	}else{
            		setTheme(R.style.Theme_Sherlock);
            		}
        	}
        super.onCreate(savedInstanceState);
        // The layout choice follows the same preference, so dark resources pair with the dark
        // theme.
        if (theme_pref){
        	setContentView(R.layout.layout_dark);
        }else{
        	setContentView(R.layout.layout);
        }
        // set custom font
       	SpannableString s = new SpannableString("Frequency");
		// The span covers the whole title, from index 0 to its length, so every character uses the
		// custom typeface.
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),   
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);    	
		ActionBar actionBar = getSupportActionBar();
    	actionBar.setTitle(s);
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

        // The launching intent must carry an extras bundle. Bundle.getLong returns 0 when the "id"
        // key is absent.
        mRowId = getIntent().getExtras().getLong("id");
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // The activity manages this cursor's lifecycle, so it is not closed here. The cursor that
        // convert fetches is closed explicitly instead.
        startManagingCursor(nCursor);
        
        // getColumnIndexOrThrow raises IllegalArgumentException if a column is missing, so the row
        // schema must provide fav, used_num, used, from_unit and to_unit.
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
        pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
        // Overwrites the default labels set earlier with the saved units. The stored from_unit
        // must be a valid units index and to_unit a valid to_units index.
        unit_text.setText(units[pos]);
	    to_unit.setText(to_units[pos1]);
	    // The label starts at "No formatting" to match prec's initial false value.
	    precision_text.setText("No formatting");
	    
	    // Each of the three labels opens its own single-choice dialog. Every pick reruns the
	    // conversion if input is present.
	    unit_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            unitOptions();
      
            }
        });
	    
	    precision_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            precisionOptions();
      
            }
        });
	    
	    to_unit.setOnClickListener(new View.OnClickListener() {
  	      	public void onClick(View v) {
  	      	tounitOptions();
  	      				
  	      	}
  	      	});
	    
	      
	    // Main convert action. Unlike the dialog handlers, which skip silently on empty input, it
	    // shows a message when the field is empty.
	    placeholder.setOnClickListener(new View.OnClickListener() 
	      	{public void onClick(View v) {
		    	// Only the exact empty string is rejected. Anything else goes to
		    	// Double.parseDouble, and text like "-" or "abc" shows a message instead.
		    	if(!first_edit.getText().toString().equals("")) 
		    	  	{
		    		try {
			    	String s = first_edit.getText().toString();
			    	boolean p = s.contains("/");
	                if (p){
	                // A fraction such as "3/4" is accepted. String.split drops trailing empty
	                // parts, so "3/" parses as 3. A leading slash leaves an empty first part, which
	                // shows a message.
	                String[] parts = s.split("/");
	                // Input made only of slashes, such as "/" or "//", splits into an empty array
	                // because every part is a trailing empty string. This check turns that into
	                // the invalid-number message.
	                if (parts.length == 0) {
	                    throw new NumberFormatException();
	                }
	                Double[] deci = new Double [parts.length];
	                for(int i = 0; i < parts.length; i++)
	                {
	                 
	                    deci[i] = Double.parseDouble(parts[i]);
	                 
	                    // Divides left to right. For example, "1/2/4" gives cnum 1, then 0.5, then
	                    // 0.125. A zero divisor does not throw for doubles, so "3/0" gives
	                    // Infinity and still converts.
	                    if(i==0){cnum = deci[i];}else{cnum = cnum / deci[i];}
	                }
	                }else {cnum = Double.parseDouble(first_edit.getText().toString());}
	    	// Runs only after every part parsed. A NumberFormatException skips it, so earlier
	    	// results stay on screen.
	    	convert();
		    		} catch (NumberFormatException e) {
		    			Toast.makeText(frequency_wavelength.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		    		}
	        // The keyboard is hidden whether or not the parse succeeded.
	        InputMethodManager imm = (InputMethodManager)getSystemService(
	              Context.INPUT_METHOD_SERVICE);
	      	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		      		
	    	}else{
	    		Toast.makeText(frequency_wavelength.this,  "One or more required fields is blank", Toast.LENGTH_SHORT).show();
	    		}
		   		
		   	}
		   	});
}
  /**
   * Builds the factor array for the current source unit pos. Within the same kind, the target
   * value is cnum times the factor. Across kinds (frequency to wavelength or back), it is the
   * factor divided by cnum, because wavelength varies inversely with frequency. convert chooses
   * which operation to apply.
   */
  private double[] getNums () {
	  double num[] = new double[units.length];
      // Each case lists one factor per units index, 34 entries in units order.
      switch(pos) {

      // Hertz source. With cnum 2, entry 5 gives 2 × 1.0E-6 = 2.0E-6 megahertz, and entry 26
      // (metres) gives 2.99792458E8 / 2 = 1.49896229E8 metres.
      case 0 : {
    	  double k0[] = {1.0,1.0E-18,1.0E-15,1.0E-12,1.0E-9,1.0E-6,0.001,0.01,0.1,10.0,100.0,1000.0,1.0E6,
    			  1.0E9,1.0E12,1.0E15,1.0E18,1.0,2.99792458E-10,3.0E-7,0.000299792,0.299792458,299.792458,
    			  299792.458,2.99792458E6,2.99792458E7,2.99792458E8,2.99792458E9,2.99792458E10,
    			  2.99792458E11,2.99792458E14,1.23558979E20,2.268731533E23,2.271858745E23};
      num = k0;
    	  break;
      }
      // Each frequency row is the hertz row rescaled by the source prefix. For example, entry 0
      // here says 1 exahertz is 1.0E18 hertz.
      case 1 : {
    	  double k1[] = {1.0E18,1.0,1000.0,1.0E6,1.0E9,1.0E12,1.0E15,1.0E16,1.0E17,1.0E19,1.0E20,1.0E21,1.0E24,1.0E27,
    			  1.0E30,1.0E33,1.0E36,1.0E18,2.99792458E-28,2.99792458E-25,2.99792458E-22,2.99792458E-19,
    			  2.99792458E-16,2.99792458E-13,2.99792458E-12,2.99792458E-11,2.99792458E-10,3.0E-9,3.0E-8,
    			  3.0E-7,0.000299792,123.558978999,226873.15327002,227185.87447278};
      num = k1;
    	  break;
      }
      case 2 : {
    	  double k2[] = {1.0E15,0.001,1.0,1000.0,1.0E6,1.0E9,1.0E12,1.0E13,1.0E14,1.0E16,1.0E17,1.0E18,1.0E21,1.0E24,
    			  1.0E27,1.0E30,1.0E33,1.0E15,2.99792458E-25,2.99792458E-22,2.99792458E-19,2.99792458E-16,
    			  2.99792458E-13,2.99792458E-10,3.0E-9,3.0E-8,3.0E-7,2.998E-6,2.9979E-5,0.000299792,
    			  0.299792458,123558.9789993,2.2687315327002E8,2.2718587447278E8};
      num = k2;
    	  break;
      }
      case 3 : {
    	  double k3[] = {1.0E12,1.0E-6,0.001,1.0,1000.0,1.0E6,1.0E9,1.0E10,1.0E11,1.0E13,1.0E14,1.0E15,1.0E18,
    			  1.0E21,1.0E24,1.0E27,1.0E30,1.0E12,2.99792458E-22,2.99792458E-19,2.99792458E-16,2.99792458E-13,
    			  2.99792458E-10,3.0E-7,2.998E-6,2.9979E-5,0.000299792,0.002997925,0.029979246,
    			  0.299792458,299.792458,1.235589789993E8,2.268731533E11,2.271858745E11};
      num = k3;
    	  break;
      }
      case 4 : {
    	  double k4[] = {1.0E9,1.0E-9,1.0E-6,0.001,1.0,1000.0,1.0E6,1.0E7,1.0E8,1.0E10,1.0E11,1.0E12,1.0E15,
    			  1.0E18,1.0E21,1.0E24,1.0E27,1.0E9,2.99792458E-19,2.99792458E-16,2.99792458E-13,2.99792458E-10,
    			  3.0E-7,0.000299792,0.002997925,0.029979246,0.299792458,2.99792458,29.9792458,299.792458,
    			  299792.458,1.23558979E11,2.268731533E14,2.271858745E14};
      num = k4;
    	  break;
      }
      case 5 : {
    	  double k5[] = {1.0E6,1.0E-12,1.0E-9,1.0E-6,0.001,1.0,1000.0,10000.0,100000.0,1.0E7,1.0E8,1.0E9,
    			  1.0E12,1.0E15,1.0E18,1.0E21,1.0E24,1.0E6,2.99792458E-16,2.99792458E-13,2.99792458E-10,3.0E-7,
    			  0.000299792,0.299792458,2.99792458,29.9792458,299.792458,2997.92458,29979.2458,
    			  299792.458,2.99792458E8,1.23558979E14,2.268731533E17,2.271858745E17};
      num = k5;
    	  break;
      }
      case 6 : {
    	  double k6[] = {1000.0,1.0E-15,1.0E-12,1.0E-9,1.0E-6,0.001,1.0,10.0,100.0,10000.0,100000.0,1.0E6,
    			  1.0E9,1.0E12,1.0E15,1.0E18,1.0E21,1000.0,2.99792458E-13,2.99792458E-10,3.0E-7,0.000299792,
    			  0.299792458,299.792458,2997.92458,29979.2458,299792.458,2.99792458E6,2.99792458E7,
    			  2.99792458E8,2.99792458E11,1.23558979E17,2.268731533E20,2.271858745E20};
      num = k6;
    	  break;
      }
      case 7 : {
    	  double k7[] = {100.0,1.0E-16,1.0E-13,1.0E-10,1.0E-7,0.0001,0.1,1.0,10.0,1000.0,10000.0,100000.0,
    			  1.0E8,1.0E11,1.0E14,1.0E17,1.0E20,100.0,2.99792458E-12,3.0E-9,2.998E-6,0.002997925,2.99792458,
    			  2997.92458,29979.2458,299792.458,2.99792458E6,2.99792458E7,2.99792458E8,2.99792458E9,
    			  2.99792458E12,1.23558979E18,2.268731533E21,2.271858745E21};
      num = k7;
    	  break;
      }
      case 8 : {
    	  double k8[] = {10.0,1.0E-17,1.0E-14,1.0E-11,1.0E-8,1.0E-5,0.01,0.1,1.0,100.0,1000.0,10000.0,
    			  1.0E7,1.0E10,1.0E13,1.0E16,1.0E19,10.0,2.99792458E-11,3.0E-8,2.9979E-5,0.029979246,29.9792458,
    			  29979.2458,299792.458,2.99792458E6,2.99792458E7,2.99792458E8,2.99792458E9,
    			  2.99792458E10,2.99792458E13,1.23558979E19,2.268731533E22,2.271858745E22};
      num = k8;
    	  break;
      }
      case 9 : {
    	  double k9[] = {0.1,1.0E-19,1.0E-16,1.0E-13,1.0E-10,1.0E-7,0.0001,0.001,0.01,1.0,10.0,100.0,
    			  100000.0,1.0E8,1.0E11,1.0E14,1.0E17,0.1,3.0E-9,2.998E-6,0.002997925,2.99792458,2997.92458,
    			  2.99792458E6,2.99792458E7,2.99792458E8,2.99792458E9,2.99792458E10,2.99792458E11,
    			  2.99792458E12,2.99792458E15,1.23558979E21,2.268731533E24,2.271858745E24};
      num = k9;
    	  break;
      }
      case 10 : {
    	  double k10[] = {0.01,1.0E-20,1.0E-17,1.0E-14,1.0E-11,1.0E-8,1.0E-5,0.0001,0.001,0.1,1.0,10.0,
    			  10000.0,1.0E7,1.0E10,1.0E13,1.0E16,0.01,3.0E-8,2.9979E-5,0.029979246,29.9792458,29979.2458,
    			  2.99792458E7,2.99792458E8,2.99792458E9,2.99792458E10,2.99792458E11,2.99792458E12,
    			  2.99792458E13,2.99792458E16,1.23558979E22,2.268731533E25,2.271858745E25};
      num = k10;
    	  break;
      }
      case 11 : {
    	  double k11[] = {0.001,1.0E-21,1.0E-18,1.0E-15,1.0E-12,1.0E-9,1.0E-6,1.0E-5,0.0001,0.01,0.1,1.0,
    			  1000.0,1.0E6,1.0E9,1.0E12,1.0E15,0.001,3.0E-7,0.000299792,0.299792458,299.792458,299792.458,
    			  2.99792458E8,2.99792458E9,2.99792458E10,2.99792458E11,2.99792458E12,2.99792458E13,
    			  2.99792458E14,2.99792458E17,1.23558979E23,2.268731533E26,2.271858745E26};
      num = k11;
    	  break;
      }
      case 12 : {
    	  double k12[] = {1.0E-6,1.0E-24,1.0E-21,1.0E-18,1.0E-15,1.0E-12,1.0E-9,1.0E-8,1.0E-7,1.0E-5,0.0001,0.001,
    			  1.0,1000.0,1.0E6,1.0E9,1.0E12,1.0E-6,0.000299792,0.299792458,299.792458,299792.458,
    			  2.99792458E8,2.99792458E11,2.99792458E12,2.99792458E13,2.99792458E14,2.99792458E15,
    			  2.99792458E16,2.99792458E17,2.99792458E20,1.23558979E26,2.268731533E29,2.271858745E29};
      num = k12;
    	  break;
      }
      case 13 : {
    	  double k13[] = {1.0E-9,1.0E-27,1.0E-24,1.0E-21,1.0E-18,1.0E-15,1.0E-12,1.0E-11,1.0E-10,1.0E-8,1.0E-7,1.0E-6,
    			  0.001,1.0,1000.0,1.0E6,1.0E9,1.0E-9,0.299792458,299.792458,299792.458,2.99792458E8,
    			  2.99792458E11,2.99792458E14,2.99792458E15,2.99792458E16,2.99792458E17,2.99792458E18,
    			  2.99792458E19,2.99792458E20,2.99792458E23,1.23558979E29,2.268731533E32,2.271858745E32};
      num = k13;
    	  break;
      }
      case 14 : {
    	  double k14[] = {1.0E-12,1.0E-30,1.0E-27,1.0E-24,1.0E-21,1.0E-18,1.0E-15,1.0E-14,1.0E-13,1.0E-11,1.0E-10,1.0E-9,
    			  1.0E-6,0.001,1.0,1000.0,1.0E6,1.0E-12,299.792458,299792.458,2.99792458E8,2.99792458E11,
    			  2.99792458E14,2.99792458E17,2.99792458E18,2.99792458E19,2.99792458E20,2.99792458E21,
    			  2.99792458E22,2.99792458E23,2.99792458E26,1.23558979E32,2.268731533E35,2.271858745E35};
      num = k14;
    	  break;
      }
      case 15 : {
    	  double k15[] = {1.0E-15,1.0E-33,1.0E-30,1.0E-27,1.0E-24,1.0E-21,1.0E-18,1.0E-17,1.0E-16,1.0E-14,1.0E-13,1.0E-12,
    			  1.0E-9,1.0E-6,0.001,1.0,1000.0,1.0E-15,299792.458,2.99792458E8,2.99792458E11,
    			  2.99792458E14,2.99792458E17,2.99792458E20,2.99792458E21,2.99792458E22,2.99792458E23,
    			  2.99792458E24,2.99792458E25,2.99792458E26,2.99792458E29,1.23558979E35,2.268731533E38,
    			  2.271858745E38};
      num = k15;
    	  break;
      }
      case 16 : {
    	  double k16[] = {1.0E-18,1.0E-36,1.0E-33,1.0E-30,1.0E-27,1.0E-24,1.0E-21,1.0E-20,1.0E-19,1.0E-17,1.0E-16,1.0E-15,
    			  1.0E-12,1.0E-9,1.0E-6,0.001,1.0,1.0E-18,2.99792458E8,2.99792458E11,2.99792458E14,
    			  2.99792458E17,2.99792458E20,2.99792458E23,2.99792458E24,2.99792458E25,2.99792458E26,
    			  2.99792458E27,2.99792458E28,2.99792458E29,2.99792458E32,1.23558979E38,2.268731533E41,
    			  2.271858745E41};
      num = k16;
    	  break;
      }
      // Same values as the hertz row, so cycle/second converts exactly like hertz.
      case 17 : {
    	  double k17[] = {1.0,1.0E-18,1.0E-15,1.0E-12,1.0E-9,1.0E-6,0.001,0.01,0.1,10.0,100.0,1000.0,1.0E6,
    			  1.0E9,1.0E12,1.0E15,1.0E18,1.0,2.99792458E-10,3.0E-7,0.000299792,0.299792458,299.792458,
    			  299792.458,2.99792458E6,2.99792458E7,2.99792458E8,2.99792458E9,2.99792458E10,
    			  2.99792458E11,2.99792458E14,1.23558979E20,2.268731533E23,2.271858745E23};
      num = k17;
    	  break;
      }
      // For wavelength sources (cases 18 to 33), the first 18 entries are frequency factors, used
      // as factor / cnum. The loop after the switch replaces entries 18 to 33 with length ratios.
      case 18 : {
    	  double k18[] ={2.99792458E-10,2.99792458E-28,2.99792458E-25,2.99792458E-22,2.99792458E-19,
    			              2.99792458E-16,2.99792458E-13,2.99792458E-12,2.99792458E-11,3.0E-9,
    			              3.0E-8,3.0E-7,0.000299792,0.299792458,299.792458,299792.458,
    			              2.99792458E8,2.99792458E-10,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
    num = k18;
    	  break;
      }
      // Entry 0 is the hertz value of a one-petametre wavelength. A petametre wavelength of 2
      // gives 3.0E-7 / 2 = 1.5E-7 hertz.
      case 19 : {
    	  double k19[] ={3.0E-7,2.99792458E-25,2.99792458E-22,2.99792458E-19,2.99792458E-16,2.99792458E-13,
    			              2.99792458E-10,3.0E-9,3.0E-8,2.998E-6,2.9979E-5,0.000299792,0.299792458,299.792458,
    			              299792.458,2.99792458E8,2.99792458E11,3.0E-7,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
    num = k19;
    	  break;
      }
      case 20 : {
    	  double k20[] ={0.000299792,2.99792458E-22,2.99792458E-19,2.99792458E-16,2.99792458E-13,
    			              2.99792458E-10,3.0E-7,2.998E-6,2.9979E-5,0.002997925,0.029979246,
    			              0.299792458,299.792458,299792.458,2.99792458E8,2.99792458E11,2.99792458E14,
    			              0.000299792,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
    num = k20;
    	  break;
      }
      case 21 : {
    	  double k21[] ={0.299792458,2.99792458E-19,2.99792458E-16,2.99792458E-13,2.99792458E-10,3.0E-7,
    			              0.000299792,0.002997925,0.029979246,2.99792458,29.9792458,299.792458,299792.458,
    			              2.99792458E8,2.99792458E11,2.99792458E14,2.99792458E17,0.299792458,
    			              1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
    num = k21;
    	  break;
      }
      case 22 : {
    	  double k22[] ={299.792458,2.99792458E-16,2.99792458E-13,2.99792458E-10,3.0E-7,0.000299792,0.299792458,
    			              2.99792458,29.9792458,2997.92458,29979.2458,299792.458,2.99792458E8,2.99792458E11,
    			              2.99792458E14,2.99792458E17,2.99792458E20,299.792458,
    			              1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
    num = k22;
    	  break;
      }
      case 23 : {
    	  double k23[] ={299792.458,2.99792458E-13,2.99792458E-10,3.0E-7,0.000299792,0.299792458,299.792458,
    			              2997.92458,29979.2458,2.99792458E6,2.99792458E7,2.99792458E8,2.99792458E11,
    			              2.99792458E14,2.99792458E17,2.99792458E20,2.99792458E23,299792.458,
    			              1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
    num = k23;
    	  break;
      }
      case 24 : {
    	  double k24[] ={2.99792458E6,2.99792458E-12,3.0E-9,2.998E-6,0.002997925,2.99792458,2997.92458,
    			              29979.2458,299792.458,2.99792458E7,2.99792458E8,2.99792458E9,2.99792458E12,
    			              2.99792458E15,2.99792458E18,2.99792458E21,2.99792458E24,2.99792458E6,
    			              1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
    num = k24;
    	  break;
      }
      case 25 : {
    	  double k25[] ={2.99792458E7,2.99792458E-11,3.0E-8,2.9979E-5,0.029979246,29.9792458,29979.2458,
    			              299792.458,2.99792458E6,2.99792458E8,2.99792458E9,2.99792458E10,2.99792458E13,
    			              2.99792458E16,2.99792458E19,2.99792458E22,2.99792458E25,2.99792458E7,
    			              1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
    num = k25;
    	  break;
      }
      case 26 : {
    	  double k26[] ={2.99792458E8,2.99792458E-10,3.0E-7,0.000299792,0.299792458,299.792458,299792.458,
    			              2.99792458E6,2.99792458E7,2.99792458E9,2.99792458E10,2.99792458E11,2.99792458E14,
    			              2.99792458E17,2.99792458E20,2.99792458E23,2.99792458E26,2.99792458E8,
    			              1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
    num = k26;
    	  break;
      }
      case 27 : {
    	  double k27[] ={2.99792458E9,3.0E-9,2.998E-6,0.002997925,2.99792458,2997.92458,2.99792458E6,
    			              2.99792458E7,2.99792458E8,2.99792458E10,2.99792458E11,2.99792458E12,2.99792458E15,
    			              2.99792458E18,2.99792458E21,2.99792458E24,2.99792458E27,2.99792458E9,
    			              1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
    num = k27;
    	  break;
      }
      case 28 : {
    	  double k28[] ={2.99792458E10,3.0E-8,2.9979E-5,0.029979246,29.9792458,29979.2458,2.99792458E7,
    			              2.99792458E8,2.99792458E9,2.99792458E11,2.99792458E12,2.99792458E13,2.99792458E16,
    			              2.99792458E19,2.99792458E22,2.99792458E25,2.99792458E28,2.99792458E10,
    			              1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
    num = k28;
    	  break;
      }
      case 29 : {
    	  double k29[] ={2.99792458E11,3.0E-7,0.000299792,0.299792458,299.792458,299792.458,2.99792458E8,2.99792458E9,
    			              2.99792458E10,2.99792458E12,2.99792458E13,2.99792458E14,2.99792458E17,2.99792458E20,
    			              2.99792458E23,2.99792458E26,2.99792458E29,2.99792458E11,
    			              1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
    num = k29;
    	  break;
      }
      case 30 : {
    	  double k30[] ={2.99792458E14,0.000299792,0.299792458,299.792458,299792.458,2.99792458E8,2.99792458E11,
    			              2.99792458E12,2.99792458E13,2.99792458E15,2.99792458E16,2.99792458E17,2.99792458E20,
    			              2.99792458E23,2.99792458E26,2.99792458E29,2.99792458E32,2.99792458E14,
    			              1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
    num = k30;
    	  break;
      }
      // The three Compton rows follow the same layout. Their frequency entries are the hertz-row
      // Compton factors rescaled by each prefix.
      case 31 : {
    	  double k31[] ={1.23558979E20,123.558978999,123558.9789993,1.235589789993E8,1.23558979E11,
    			              1.23558979E14,1.23558979E17,1.23558979E18,1.23558979E19,1.23558979E21,
    			              1.23558979E22,1.23558979E23,1.23558979E26,1.23558979E29,1.23558979E32,
    			              1.23558979E35,1.23558979E38,1.23558979E20,1,1,1,1,1,1,1,1,1,1,1,
    			              1,1,1,1,1};
    num = k31;
    	  break;
      }
      case 32 : {
    	  double k32[] ={2.268731533E23,226873.15327002,2.2687315327002E8,2.268731533E11,2.268731533E14,
    			              2.268731533E17,2.268731533E20,2.268731533E21,2.268731533E22,2.268731533E24,
    			              2.268731533E25,2.268731533E26,2.268731533E29,2.268731533E32,2.268731533E35,
    			              2.268731533E38,2.268731533E41,2.268731533E23,1,1,1,1,1,1,1,1,
    			              1,1,1,1,1,1,1,1};
    num = k32;
    	  break;
      }
      case 33 : {
    	  double k33[] ={2.271858745E23,227185.87447278,2.2718587447278E8,2.271858745E11,2.271858745E14,
    			              2.271858745E17,2.271858745E20,2.271858745E21,2.271858745E22,2.271858745E24,
    			              2.271858745E25,2.271858745E26,2.271858745E29,2.271858745E32,2.271858745E35,
    			              2.271858745E38,2.271858745E41,2.271858745E23,1,1,1,1,1,1,
    			              1,1,1,1,1,1,1,1,1,1};
    num = k33;
    	  break;
      }
  }
      // Only wavelength sources need this. Dividing the metre lengths of source and target gives a
      // direct multiplier. For example, pos 23 (kilometres) to i 26 (metres) gives 1000 / 1.0 =
      // 1000, so 3 km becomes 3000 m.
      if (pos > 17) {
    	  for (int i = 18; i < units.length; i++) num[i] = wavelengthMetres(pos) / wavelengthMetres(i);
      }
      return num;
  }

  /**
   * Length in metres of one wavelength unit, for units index i in 18..33.
   */
  private static double wavelengthMetres(int i) {
	  // Metres per unit, from exametres at 1.0E18 down to micrometres at 1.0E-6. The last three
	  // divide the hertz table's metre factor by the hertz table's Compton factors, so length
	  // ratios agree with the frequency rows.
	  double m[] = {1.0E18,1.0E15,1.0E12,1.0E9,1.0E6,1000.0,100.0,10.0,1.0,0.1,0.01,0.001,1.0E-6,
			  2.99792458E8/1.23558979E20,2.99792458E8/2.268731533E23,2.99792458E8/2.271858745E23};
	  // Subtracts 18 because index 18 is the first wavelength unit. Callers pass only indexes 18
	  // and above.
	  return m[i - 18];
  }
  
  /**
   * Formats one line per target into str, saves usage data for the row, then swaps the placeholder
   * for the results box. Callers must set cnum and pos first, and the database must be open.
   */
  private void convert () {
	  //Convert known number to all the available units
	  StringBuilder str = new StringBuilder();
	  // The table is rebuilt on every call because pos may have changed since the last run.
	  double num[] = getNums();
	  from_unit = units[pos];    
	  // Both halves of this branch are the same arithmetic. Only the number text differs:
	  // df.format or the raw double.
	  if (prec) {    
		  // Target 0 in to_units means list every unit, so the loop covers all 34 indexes.
		  if (pos1 == 0) {
			  if (pos <= 17) {		      
				  for(int i=0; i<units.length; i++) {
					  // Frequency source: frequency targets multiply, and wavelength targets
					  // divide the factor by cnum. With cnum 2 and prec on, megahertz prints as
					  // "0", because 2.0E-6 rounds away at two decimals.
					  if (i <= 17)
						  str.append(df.format(cnum*num[i])).append(" ").append(units[i]).append("\n");
					  else
						  str.append(df.format(num[i]/cnum)).append(" ").append(units[i]).append("\n");
				  }
			  }
			  else
				  for(int i=0; i<units.length; i++) {
					  // Wavelength source: the operations swap. Frequency targets divide the
					  // factor by cnum, and wavelength targets multiply by the length ratio set
					  // after the switch.
					  if (i <= 17)
						  str.append(df.format(num[i]/cnum)).append(" ").append(units[i]).append("\n");
					  else
						  str.append(df.format(num[i]*cnum)).append(" ").append(units[i]).append("\n");
				  }
		  }
		  else {
			  // Because of the offset, pos1 up to 18 means units index up to 17, a frequency
			  // target. For example, pos1 6 selects units[5], megahertz.
			  if (pos1 <= 18) {
				  if (pos <= 17)
					  str.append(df.format(cnum*num[pos1-1])).append(" ").append(units[pos1-1]).append("\n");
				  else
					  str.append(df.format(num[pos1-1]/cnum)).append(" ").append(units[pos1-1]).append("\n");
			  }
			  else {
				  // Wavelength target, so the cross-kind divide applies for a frequency source and
				  // the ratio multiply for a wavelength source.
				  if (pos <= 17)
				      str.append(df.format(num[pos1-1]/cnum)).append(" ").append(units[pos1-1]).append("\n");
				  else
					  str.append(df.format(num[pos1-1]*cnum)).append(" ").append(units[pos1-1]).append("\n");
			  }
		  }
	  }
	  else {
		  // Unformatted twin of the branch above. Values print as Double.toString output, so large
		  // or small results show exponent form such as 1.49896229E8.
		  if (pos1 == 0) {
			  if (pos <= 17) {		      
				  for(int i=0; i<units.length; i++) {
					  if (i <= 17)
						  str.append(cnum*num[i]).append(" ").append(units[i]).append("\n");
					  else
						  str.append(num[i]/cnum).append(" ").append(units[i]).append("\n");
				  }
			  }
			  else
				  for(int i=0; i<units.length; i++) {
					  if (i <= 17)
						  str.append(num[i]/cnum).append(" ").append(units[i]).append("\n");
					  else
						  str.append(num[i]*cnum).append(" ").append(units[i]).append("\n");
				  }
		  }
		  else {
			  if (pos1 <= 18) {
				  if (pos <= 17)
					  str.append(cnum*num[pos1-1]).append(" ").append(units[pos1-1]).append("\n");
				  else
					  str.append(num[pos1-1]/cnum).append(" ").append(units[pos1-1]).append("\n");
			  }
			  else {
				  if (pos <= 17)
				      str.append(num[pos1-1]/cnum).append(" ").append(units[pos1-1]).append("\n");
				  else
					  str.append(num[pos1-1]*cnum).append(" ").append(units[pos1-1]).append("\n");
			  }
		  }
	  }
	  // Whole seconds since the epoch. The same timestamp goes to the use record and to the event.
	  long secondsSinceEpoch = System.currentTimeMillis() / 1000;
	    	// Pre-increment, so the stored count includes this conversion and the field matches
	    	// it.
	    	mDbHelper.updateUsed(mRowId, "times", secondsSinceEpoch, ++usenum);
	    	// Saves the current units so the next opening of this row restores them in onCreate.
	    	mDbHelper.updatePosition(mRowId, pos, pos1);
		    // The row is fetched again only to read its name for the event title, and this cursor
		    // is closed at once.
		    Cursor note = mDbHelper.fetchDeck(mRowId);
			String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
			note.close();
			// The event records the raw input text, not cnum, so a fraction appears as typed,
			// followed by the same lines the screen shows.
			mDbHelper.createEvent(title, secondsSinceEpoch, first_edit.getText().toString() + " " + from_unit + " equals:" + "\n" + str.toString(), mRowId);
	    	
	    
	    // Results replace the placeholder only after the database writes have completed.
	    placeholder.setVisibility(View.GONE);
    		results.setText(str.toString());
    		results.setVisibility(View.VISIBLE);
	    
	  }
  
  /**
   * Inflates the card menu. With the dark preference on, it swaps in the dark refresh and bookmark
   * icons.
   */
  @Override
  	public boolean onCreateOptionsMenu(Menu menu) {
  		getSupportMenuInflater().inflate(R.menu.card_menu, menu);
  		SharedPreferences nSettings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
  		Boolean theme_pref = nSettings.getBoolean("theme_pref", false);
  		if (theme_pref){
  			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
  			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
  		}
  		return super.onCreateOptionsMenu(menu);
  	}
  
  /**
   * Shows the target list. Choosing an entry stores pos1, relabels, closes the dialog and
   * reconverts if there is input.
   */
  public void tounitOptions() {
  	      AlertDialog.Builder builder = new AlertDialog.Builder(this);
  	      builder.setTitle("Choose...");
  	      // -1 means no entry starts checked, so the dialog never marks the current target.
  	      builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
  	    		public void onClick(DialogInterface dialog, int item) {
  	    			pos1 = item;
  	    			to_unit.setText(to_units[pos1]);
  	    	    	dialog.cancel();
  	    	    	// Empty input skips the conversion silently, and the keyboard is hidden only
  	    	    	// when there is input.
  	    	    	if(!first_edit.getText().toString().equals("")) 
		    	  	{
			    	String s = first_edit.getText().toString();
			    	try {
			    	boolean p = s.contains("/");
	                if (p){
	                String[] parts = s.split("/");
	                if (parts.length == 0) {
	                    throw new NumberFormatException();
	                }
	                Double[] deci = new Double [parts.length];
	                for(int i = 0; i < parts.length; i++)
	                {
	                 
	                    deci[i] = Double.parseDouble(parts[i]);
	                 
	                    if(i==0){cnum = deci[i];}else{cnum = cnum / deci[i];}
	                }
	                }else {cnum = Double.parseDouble(first_edit.getText().toString());}
	    	convert();
			    	} catch (NumberFormatException e) {
			    		Toast.makeText(frequency_wavelength.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
   * Shows the source list. A pick updates pos and from_unit, then reconverts exactly like the
   * target dialog.
   */
  public void unitOptions() {
  	      AlertDialog.Builder builder = new AlertDialog.Builder(this);
  	      builder.setTitle("Choose...");
  	      builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
  	    		public void onClick(DialogInterface dialog, int item) {
  	    			// item indexes units directly, with no offset, unlike the target dialog.
  	    			pos = item;
  	    			from_unit = units[item];
  	    	    	unit_text.setText(from_unit);
  	    	    	dialog.cancel();
  	    	    	if(!first_edit.getText().toString().equals("")) 
		    	  	{
			    	String s = first_edit.getText().toString();
			    	try {
			    	boolean p = s.contains("/");
	                if (p){
	                String[] parts = s.split("/");
	                if (parts.length == 0) {
	                    throw new NumberFormatException();
	                }
	                Double[] deci = new Double [parts.length];
	                for(int i = 0; i < parts.length; i++)
	                {
	                 
	                    deci[i] = Double.parseDouble(parts[i]);
	                 
	                    if(i==0){cnum = deci[i];}else{cnum = cnum / deci[i];}
	                }
	                }else {cnum = Double.parseDouble(first_edit.getText().toString());}
	    	convert();
			    	} catch (NumberFormatException e) {
			    		Toast.makeText(frequency_wavelength.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
   * Maps each choice to a DecimalFormat pattern. Items 1 to 9 allow 2 to 10 fraction digits, and
   * items 10 to 12 allow 15, 20 and 50.
   */
  public void precisionOptions() {
    	  final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points",
					  "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points",
					  "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
	      AlertDialog.Builder builder = new AlertDialog.Builder(this);
	      builder.setTitle("Choose...");
	      builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	    	  public void onClick(DialogInterface dialog, int item) {
		    	    precision_text.setText(items[item]);
		    	    // "No formatting" clears prec but keeps the previous df, so sharing still
		    	    // formats with the last chosen pattern.
		    	    if(item == 0) {
			    	    	prec=false;
			    	    }
		    	    if(item == 1) {
		    	    	prec=true;
		    	    	// Optional digits drop trailing zeros and round half-even by default. For
		    	    	// example, 1234.5678 prints as "1,234.57" and 2.5 as "2.5".
		    	    	df = new DecimalFormat("#,##0.##");
		    	    	}
		    	    if(item == 2) {
		    	    	prec=true;
		    	    	df = new DecimalFormat("#,##0.###");
		    	    	}
		    	    if(item == 3) {
		    	    	prec=true;
		    	    	df = new DecimalFormat("#,##0.####");
		    	    	}
		    	    if(item == 4) {
		    	    	prec=true;
		    	    	df = new DecimalFormat("#,##0.#####");
		    	    	}
		    	    if(item == 5) {
		    	    	prec=true;
		    	    	df = new DecimalFormat("#,##0.######");
		    	    	}
		    	    if(item == 6) {
		    	    	prec=true;
		    	    	df = new DecimalFormat("#,##0.#######");
		    	    	}
		    	    if(item == 7) {
		    	    	prec=true;
		    	    	df = new DecimalFormat("#,##0.########");
		    	    	}
		    	    if(item == 8) {
		    	    	prec=true;
		    	    	df = new DecimalFormat("#,##0.#########");
		    	    	}
		    	    if(item == 9) {
		    	    	prec=true;
		    	    	df = new DecimalFormat("#,##0.##########");
		    	    	}
		    	    if(item == 10) {
		    	    	prec=true;
		    	    	df = new DecimalFormat("#,##0.###############");
		    	    	}
		    	    if(item == 11) {
		    	    	prec=true;
		    	    	df = new DecimalFormat("#,##0.####################");
		    	    	}
		    	    if(item == 12) {
		    	    	prec=true;
		    	    	df = new DecimalFormat("#,##0.##################################################");
		    	    	}
  	    			// The dialog closes before the rerun, so the new precision applies to the
  	    			// current input right away.
  	    			dialog.cancel();
  	    			if(!first_edit.getText().toString().equals("")) 
		    	  	{
			    	String s = first_edit.getText().toString();
			    	try {
			    	boolean p = s.contains("/");
	                if (p){
	                String[] parts = s.split("/");
	                if (parts.length == 0) {
	                    throw new NumberFormatException();
	                }
	                Double[] deci = new Double [parts.length];
	                for(int i = 0; i < parts.length; i++)
	                {
	                 
	                    deci[i] = Double.parseDouble(parts[i]);
	                 
	                    if(i==0){cnum = deci[i];}else{cnum = cnum / deci[i];}
	                }
	                }else {cnum = Double.parseDouble(first_edit.getText().toString());}
	    	convert();
			    	} catch (NumberFormatException e) {
			    		Toast.makeText(frequency_wavelength.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	   * Handles the four card menu actions. Each returns true once handled, and unknown ids return
	   * false.
	   */
	  @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        switch (item.getItemId()) {
	        case R.id.menu_fav:
	        	// Flips the flag in the database and in memory together, so repeated taps
	        	// alternate between add and remove.
	        	if (isFavorite == 0){
	        		mDbHelper.updateFav(mRowId, (long) 1);
	        		isFavorite = 1;
	                Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
	        	} else {
	        		mDbHelper.updateFav(mRowId, (long) 0);
	        		isFavorite = 0;
	                Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
	        	}
	            return true;
	        case R.id.menu_share:
	        	 Intent share;
	             share = new Intent(Intent.ACTION_SEND);
	             share.setType("text/plain");
	             share.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
	             // The subject value comes from df.format(cnum) whatever prec is, followed by the
	             // text currently in the results box.
	             share.putExtra(Intent.EXTRA_TEXT, "" + df.format(cnum) + " " + from_unit + " =" + "\n" + results.getText().toString());
	             startActivity(Intent.createChooser(share, "Share..."));
	             return true;
	        case R.id.menu_clear:
	        	// Clears the text and hides the results, but cnum, pos and pos1 keep their values.
	        	first_edit.setText("");
	        	results.setText("");
	        	results.setVisibility(View.GONE);
	        	placeholder.setVisibility(View.VISIBLE);
	        	return true;
	        case R.id.menu_refresh:
	        	// Reruns the last conversion with the current field text. Like the placeholder, it
	        	// shows a message when the field is empty.
	        	if(!first_edit.getText().toString().equals("")) 
			    	  	{
				    	String s = first_edit.getText().toString();
				    	try {
				    	boolean p = s.contains("/");
		                if (p){
		                String[] parts = s.split("/");
		                if (parts.length == 0) {
		                    throw new NumberFormatException();
		                }
		                Double[] deci = new Double [parts.length];
		                for(int i = 0; i < parts.length; i++)
		                {
		                 
		                    deci[i] = Double.parseDouble(parts[i]);
		                 
		                    if(i==0){cnum = deci[i];}else{cnum = cnum / deci[i];}
		                }
		                }else {cnum = Double.parseDouble(first_edit.getText().toString());}
	    	 	convert();
				    	} catch (NumberFormatException e) {
				    		Toast.makeText(frequency_wavelength.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				    	}
	    	 	InputMethodManager imm = (InputMethodManager)getSystemService(
		    	    	      Context.INPUT_METHOD_SERVICE);
		    	    	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    	    
			    	}else{
			    		Toast.makeText(frequency_wavelength.this,  "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			    		}
	        		return true;
	            }	 
	        return false;
	    }

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
