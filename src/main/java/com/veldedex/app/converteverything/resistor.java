/*
 * Computes resistor values from color bands. The user first picks a mode (4, 5 or 6 band code, or
 * Color Values for a single color). Then the user picks one color per band through single-choice
 * dialogs; each pick stores an index in a pos field and immediately calls convert. convert turns
 * those indices into a resistance with tolerance (and a temperature coefficient for six bands), or
 * into a fixed table of one color's meanings, and shows it in the results field. Each conversion
 * also records a use and an event row through listDB. unitOptions decides which arrays the band
 * dialogs list and resets every band index. The listDB helper is opened in onCreate and closed in
 * onDestroy; the menu toggles a favorite flag, shares, clears or reruns the conversion.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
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

/**
 * All selection state lives in fields: pos holds the mode, pos1 to pos6 index the band lists and
 * pos7 the Color Values entry. These stay as picked across dialogs until unitOptions resets them.
 */
public class resistor extends SherlockActivity {
	private TextView first_text;
	private TextView value_text;
	private TextView unit_text;
	private TextView third_text;
	private TextView second_text;
	String curr;
	private TextView first_edit;
    private EditText second_edit;
    private EditText third_edit;
    private EditText results;
    private TextView undo_button;
    private TextView placeholder;
    private Menu menu;
    /**
     * Cached copy of the row's fav column, 0 or 1; the favorite menu item flips it and writes the
     * new value back, so the two stay in step.
     */
    private long isFavorite;
	private String PREF_FILE_NAME = "PrefFile";

    private double cnum;
    private double cnum2;
    private double cnum3;
    private double cnum4;
    private double cnum5;
    
    /**
     * Row id of this converter in listDB, taken from the launching Intent; every database call in
     * the class is keyed by it.
     */
    private long mRowId;
    
    private listDB mDbHelper;
    private String use_name;
    /**
     * Use count read from the row's used_num column; convert pre-increments it before storing it.
     */
    private long usenum;
    
	static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    private long start_date;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private TextView date_view;
    ArrayList<Long> myArr = new ArrayList<Long>();
    private int days = 0;
    private int weeks = 0;
    private int months = 0;
    private int years = 0;
    private EditText edit_days;
    private EditText edit_weeks;
    private EditText edit_months;
    private EditText edit_years;
    private EditText edit5;
    private TableLayout tlayout;
    
	private DecimalFormat df = new DecimalFormat("#,##0.##"); 
	
	/**
	 * Mode labels; their index is stored in pos, and convert and unitOptions both branch on 0 to 3
	 * in this order.
	 */
	String[] units = {"4 Band Resistor Color Code", "5 Band Resistor Color Code", 
			"6 Band Resistor Color Code", "Color Values"};
	
	double[] film_values = {0.019, 0.3};
	
	/**
	 * First-digit choices for every resistor mode. The list starts at Brown, so convert adds 1 to
	 * the index: index 0 is digit 1 and index 8 is digit 9.
	 */
	String[] focal_length = {"Brown", "Red", "Orange", "Yellow", "Green", "Blue", "Violet", "Gray", "White"};
	double[] font_value = {1, 0.946, 1.277, 1.243, 1.130, 1.212};
	
	/**
	 * Digit choices starting at Black, so an index here is the digit itself; used for the second
	 * band and, in five- and six-band modes, for the third.
	 */
	String[] fstop = {"Black", "Brown", "Red", "Orange", "Yellow", "Green", "Blue", "Violet", "Gray", "White"};
	double[] font_size = {1, 1.522, 1.206, 0.859, 0.789};
	
	double[] line_spacing = {1, 1.267, 1.644};
	double[] words_values = {130, 100, 160};
	
	double[] fstop_values = {1, 64};
	
	private int pos = 0;
	private int pos1 = 0;
	private int pos2 = 0;
	private int pos3 = 0;
	private int pos4 = 0;
	private int pos5 = 0;
	private int pos6 = 0;
	private int pos7 = 0;
	
	private TextView precision_text;
	/**
	 * Label of the current mode, kept in step with pos by unitOptions.
	 */
	private CharSequence from_unit = units[0];
	
	/* Strings */
	
	private String[] one;
	/**
	 * one to five hold the lists the band dialogs currently show. unitOptions replaces them with
	 * clones for each mode, and convert reads each stored index against the array that the mode
	 * pairs with that band.
	 */
	private String[] two;
	private String[] three;
	private String[] four;
	private String[] five;
	
	/**
	 * Multiplier colors, parallel to the multiplier array by index, so Gold (index 10) means 10^-1
	 * and Silver (index 11) means 10^-2.
	 */
	private String[] measure = {"Black", "Brown", "Red", "Orange", "Yellow", "Green", "Blue", "Violet", "Gray", "White", "Gold", "Silver"};
	private int[] color = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
	
	/**
	 * Four-band tolerance colors, parallel to tolerance by index: Brown is 1%, Red 2%, Gold 5% and
	 * Silver 10%.
	 */
	private String[] mult = {"Brown", "Red", "Gold", "Silver"};
	/**
	 * Exponents read only by convert, as Math.pow(10, multiplier[i]): 0 to 9 for Black to White,
	 * then -1 and -2.
	 */
	private int[] multiplier = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, -1, -2};
	
	private String[] tolerance = {"1%", "2%", "5%", "10%"};
	
	/**
	 * Tolerance colors for five and six bands, parallel to five_tolerance by index; both have
	 * eight entries.
	 */
	private String[] five_band_tol = {"Gray", "Violet", "Blue", "Green", "Brown", "Red", "Gold", "Silver"};
	private String[] five_tolerance = {"0.05%", "0.1%", "0.25%", "0.5%", "1%", "2%", "5%", "10%"};
	
	/**
	 * Sixth-band colors, parallel to ppm by index; both have seven entries.
	 */
	private String[] ppm_colors = {"Brown", "Red", "Orange", "Yellow", "Blue", "Violet", "White"};
	private String[] ppm = {"100ppm/°C", "50ppm/°C", "15ppm/°C", "25ppm/°C", "10ppm/°C", "5ppm/°C", "1ppm/°C"};
	
	/**
	 * Choices for Color Values mode; its thirteen entries line up with the pos7 cases 0 to 12 in
	 * convert.
	 */
	private String[] all_colors = {"Black", "Brown", "Red", "Orange", "Yellow", "Green", "Blue", "Violet", "Gray", "White", "Gold", "Silver", "None"};

	private TextView text1;
	private TextView text2;
	private TextView text3;
	private TextView text4;
	private TextView presText;
	
	private TextView t1;
	private TextView t2;
	private TextView t3;
	private TextView t4;
	
	private TextView color1;
	private TextView color2;
	private TextView color3;
	private TextView color4;
	private TextView text5;
	private TextView color5;
	private TextView c5;
	private TextView color6;
	private TextView c6;
	
	private TableRow color_row;
	private TableRow resist_row;
	private TableRow opt_row;
	private TableRow precisionrow;
	private TableRow trow1;
	private TableRow trow2;
	private TableRow trow21;
	private TableRow trow3;
	private TableRow trow4;
	private TableRow trow5;
	private TableRow trow6;
    
    @Override
    protected void onCreate(Bundle icicle) {
        // The theme must be applied before super.onCreate and setContentView so the inflated views
        // pick it up. Releases up to Froyo get the light theme with a dark action bar instead.
        Boolean theme_pref = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
        if (theme_pref){
        	final int SDK_INT = android.os.Build.VERSION.SDK_INT;
        	if (SDK_INT <= android.os.Build.VERSION_CODES.FROYO){
        		this.setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
        	}
        	else {
        		this.setTheme(R.style.Theme_Sherlock);
        	}
        }
        super.onCreate(icicle);
        // The dark preference also selects a separate layout.
        if (theme_pref){
        	setContentView(R.layout.resistor_dark);
        }
        else {
        	setContentView(R.layout.resistor);
        }
        // The action bar title is wrapped in a TypefaceSpan built with BebasNeue, covering the
        // whole string.
        SpannableString s = new SpannableString("Resistor");
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);
        
        first_text = (TextView)findViewById(R.id.Question_text);
    	first_text.setText("Convert");
    	
    	third_text = (TextView)findViewById(R.id.upcoming);
    	value_text = (TextView)findViewById(R.id.image_text);
    	
    	unit_text = (TextView)findViewById(R.id.TextView02);
    	text3 = (TextView)findViewById(R.id.TextView05);
    	text4 = (TextView)findViewById(R.id.TextView04);
    	
    	presText = (TextView)findViewById(R.id.TextView08);
    	t1 = (TextView)findViewById(R.id.TextView09);
    	t2 = (TextView)findViewById(R.id.TextView10);
    	t3 = (TextView)findViewById(R.id.TextView11);
    	t4 = (TextView)findViewById(R.id.TextView12);
    	
    	color1 = (TextView)findViewById(R.id.TextView16);
    	color2 = (TextView)findViewById(R.id.TextView23);
    	color3 = (TextView)findViewById(R.id.TextView21);
    	color4 = (TextView)findViewById(R.id.TextView18);
    	text5 = (TextView)findViewById(R.id.TextView25);
    	color5 = (TextView)findViewById(R.id.TextView24);
    	c5 = (TextView)findViewById(R.id.TextView27);
    	color6 = (TextView)findViewById(R.id.TextView29);
    	c6 = (TextView)findViewById(R.id.TextView30);
    	
    	/* Setting Strings */
    	
    	one = focal_length.clone();
    	// Starts in four-band mode: these arrays match the pos == 0 branch of unitOptions and
    	// every band index is 0, so a first convert shows "10.0 ohms ±1%".
    	two = fstop.clone();
    	three = measure.clone();
    	four = mult.clone();
    	
    	t1.setText(one[pos1]);
    	t2.setText(two[pos2]);
    	t3.setText(three[pos3]);
    	t4.setText(four[pos4]);
    	
    	// The Color Values label starts at all_colors[0]; pos7 is not touched by mode changes.
    	presText.setText(all_colors[pos7]);
    	
    	
    	precision_text = (TextView)findViewById(R.id.TextView03);
    	text1 = (TextView)findViewById(R.id.TextView01);
    	text2 = (TextView)findViewById(R.id.TextView06);
    	
    	trow4 = (TableRow)findViewById(R.id.TableRow03);
    	trow3 = (TableRow)findViewById(R.id.TableRow12);
    	trow2 = (TableRow)findViewById(R.id.TableRow02);
    	trow5 = (TableRow)findViewById(R.id.TableRow16);
    	trow21 = (TableRow)findViewById(R.id.TableRow21);
    	color_row = (TableRow)findViewById(R.id.TableRow19);
    	resist_row = (TableRow)findViewById(R.id.TableRow22);
    	opt_row = (TableRow)findViewById(R.id.TableRow08);
    	trow1 = (TableRow)findViewById(R.id.TableRow14);
    	trow6 = (TableRow)findViewById(R.id.TableRow23);


    	
    	precisionrow = (TableRow)findViewById(R.id.TableRow19);
    	
    	placeholder = (TextView)findViewById(R.id.image_placeholder);
        
        first_edit = (TextView)findViewById(R.id.TextDate);
        first_edit.setText(units[pos]);
        
        results = (EditText)findViewById(R.id.results);
        
        edit_days = (EditText)findViewById(R.id.EditText04);
        edit_weeks = (EditText)findViewById(R.id.EditText03);
        edit_months = (EditText)findViewById(R.id.EditText02);
        edit_years = (EditText)findViewById(R.id.EditText01);
        edit5 = (EditText)findViewById(R.id.EditText05);
        
        text2.setText("Enter the values below:");
        precision_text.setText("Color Band 1");
        
        unit_text.setText("Color Band 2");
        text3.setText("Multiplier");
        text4.setText("Tolerance");
        
        edit_months.setText("");
        
        /* Making rows visible/invisible */
        
        trow3.setVisibility(View.VISIBLE);
        // Initial row visibility for four-band mode.
        trow2.setVisibility(View.GONE);
        // Hides the Color Values row, which is the same TableRow19 that color_row refers to.
        precisionrow.setVisibility(View.GONE);
        trow4.setVisibility(View.VISIBLE);
        trow5.setVisibility(View.VISIBLE);
    	
    	tlayout = (TableLayout)findViewById(R.id.TableLayout05);

        mDbHelper = new listDB(this);
		mDbHelper.open();

		// The launching Intent must carry a long "id" extra naming this converter's row in listDB.
		Bundle extras = getIntent().getExtras();
		mRowId = extras.getLong("id");

		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		// Favorite flag, use count and last-used name are cached from the row. The cursor is read
		// without a move call, so fetchDeck is expected to return it positioned on that row;
		// startManagingCursor ties the cursor's lifecycle to the activity.
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        
        // Each selector opens its own single-choice dialog, and those dialogs write back to the
        // pos fields and recompute.
        first_edit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
            	unitOptions();
            }
        });
        
        presText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
            	colorOptions();
            }
        });
        
        t1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
            	focalOptions();
            }
        });
        
        t4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
            	multOptions();
            }
        });
        
        t2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
            	fstopOptions();
            }
        });
        
        t3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
            	measureOptions();
            }
        });
        
        color5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
            	toleranceOptions();
            }
        });
        
        c6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
            	ppmOptions();
            }
        });
        
        // Tapping the placeholder runs a conversion with the current selections.
        placeholder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
            	convert();
            }
        });
        
    }
    
    /**
     * Builds the result text from pos and the band indices, shows it in place of the placeholder,
     * then logs the use. For the band modes, the resistance is the significant digits times
     * 10^exponent. It is scaled to M or k once it reaches 1,000,000 or 1,000. String.valueOf
     * prints the raw double, so no rounding or grouping is applied and whole values keep a
     * trailing ".0".
     */
    private void convert(){
    	
	    	double ohmage = 0;
	    	StringBuilder user_results = new StringBuilder();
	    	
	    	if (pos == 0){
		    	// Four-band: pos3 indexes the 12-entry multiplier list and pos4 the 4-entry
		    	// tolerance list, as laid out by mode 0 in unitOptions.
		    	int multi = multiplier[pos3];
		    	
		    	// Two digits. Example: Red (pos1 1), Red (pos2 2) and a Red multiplier (pos3 2)
		    	// give (2*10+2)*10^2 = 2200, which the k branch prints as "2.2k ohms".
		    	ohmage = ((pos1+1)*10 + pos2) *  Math.pow(10,multi);
		    	
		    	// Thresholds are checked from the largest down, so exactly 1,000,000 prints "1.0M
		    	// ohms" rather than a k value.
		    	if (ohmage >= 1000000){
		    		ohmage = ohmage / 1000000;
	    			String output = String.valueOf(ohmage);
	    			user_results.append(output + "M ohms");
		    	}
		    	else if (ohmage >= 1000){
		    		ohmage = ohmage / 1000;
		    		String output = String.valueOf(ohmage);
		    		user_results.append(output + "k ohms");
		    	}
		    	else {
		    		String output = String.valueOf(ohmage);
		    		user_results.append(output + " ohms");
		    	}
		    	
		    	// Example: pos4 0 (Brown) appends " ±1%".
		    	user_results.append(" ±" + tolerance[pos4]);
	    	}
	    	
	    	// Five-band: three digits from pos1 to pos3, pos4 into the 12-entry multiplier list
	    	// and pos5 into five_tolerance.
	    	if (pos == 1){
		    	
		    	int multi = multiplier[pos4];
		    	
		    	// Example: Brown, Black, Black with a Red multiplier (pos1 0, pos2 0, pos3 0, pos4
		    	// 2) gives (1*100+0+0)*10^2 = 10,000, shown as "10.0k ohms".
		    	ohmage = ((pos1+1)*100 + pos2*10 + pos3) * Math.pow(10,multi);
		    	
			    if (ohmage >= 1000000){
		    		ohmage = ohmage / 1000000;
	    			String output = String.valueOf(ohmage);
	    			user_results.append(output + "M ohms");
		    	}
		    	else if (ohmage >= 1000){
		    		ohmage = ohmage / 1000;
		    		String output = String.valueOf(ohmage);
		    		user_results.append(output + "k ohms");
		    	}
		    	else {
		    		String output = String.valueOf(ohmage);
		    		user_results.append(output + " ohms");
		    	}
			    
			    user_results.append(" ±" + five_tolerance[pos5]);
	    	}
	    	
	    	// Six-band repeats the five-band value and tolerance, then appends the temperature
	    	// coefficient chosen with pos6.
	    	if (pos == 2){
	    		
		    	int multi = multiplier[pos4];
		    	
		    	ohmage = ((pos1+1)*100 + pos2*10 + pos3) * Math.pow(10,multi);
		    	
			    if (ohmage >= 1000000){
		    		ohmage = ohmage / 1000000;
	    			String output = String.valueOf(ohmage);
	    			user_results.append(output + "M ohms");
		    	}
		    	else if (ohmage >= 1000){
		    		ohmage = ohmage / 1000;
		    		String output = String.valueOf(ohmage);
		    		user_results.append(output + "k ohms");
		    	}
		    	else {
		    		String output = String.valueOf(ohmage);
		    		user_results.append(output + " ohms");
		    	}
		    	
		    	user_results.append(" ±" + five_tolerance[pos5]);
		    	
		    	// Example: pos6 0 (Brown) appends " 100ppm/°C".
		    	user_results.append(" " + ppm[pos6]);
	    	}
	    	
	    	// Color Values mode ignores the band indices and prints a fixed seven-line table for
	    	// the color at pos7; the thirteen cases cover every index the color dialog can set.
	    	if (pos == 3){
	    		if (pos7 == 0){
	    			user_results.append("Digit 1: 0 \n");
	    			user_results.append("Digit 2: 0 \n");
	    			user_results.append("Digit 3: 0 \n");
	    			user_results.append("Multiplier: x 10^0 \n");
	    			user_results.append("Tolerance: -- \n");
	    			user_results.append("Temp. Coef.: -- \n");
	    			user_results.append("Fail Rate: -- \n");
	    		}
	    		
	    		if (pos7 == 1){
	    			user_results.append("Digit 1: 1 \n");
	    			user_results.append("Digit 2: 1 \n");
	    			user_results.append("Digit 3: 1 \n");
	    			user_results.append("Multiplier: x 10^1 \n");
	    			user_results.append("Tolerance: ±1% (F) \n");
	    			user_results.append("Temp. Coef.: 100ppm/K \n");
	    			user_results.append("Fail Rate: 1% \n");
	    		}
	    		
	    		if (pos7 == 2){
	    			user_results.append("Digit 1: 2 \n");
	    			user_results.append("Digit 2: 2 \n");
	    			user_results.append("Digit 3: 2 \n");
	    			user_results.append("Multiplier: x 10^2 \n");
	    			user_results.append("Tolerance: ±2% (G) \n");
	    			user_results.append("Temp. Coef.: 50ppm/K \n");
	    			user_results.append("Fail Rate: 0.1% \n");
	    		}
	    		
	    		if (pos7 == 3){
	    			user_results.append("Digit 1: 3 \n");
	    			user_results.append("Digit 2: 3 \n");
	    			user_results.append("Digit 3: 3 \n");
	    			user_results.append("Multiplier: x 10^3 \n");
	    			user_results.append("Tolerance: -- \n");
	    			user_results.append("Temp. Coef.: 15ppm/K \n");
	    			user_results.append("Fail Rate: 0.01% \n");
	    		}
	    		
	    		if (pos7 == 4){
	    			user_results.append("Digit 1: 4 \n");
	    			user_results.append("Digit 2: 4 \n");
	    			user_results.append("Digit 3: 4 \n");
	    			user_results.append("Multiplier: x 10^4 \n");
	    			user_results.append("Tolerance: -- \n");
	    			user_results.append("Temp. Coef.: 25ppm/K \n");
	    			user_results.append("Fail Rate: 0.001% \n");
	    		}
	    		
	    		if (pos7 == 5){
	    			user_results.append("Digit 1: 5 \n");
	    			user_results.append("Digit 2: 5 \n");
	    			user_results.append("Digit 3: 5 \n");
	    			user_results.append("Multiplier: x 10^5 \n");
	    			user_results.append("Tolerance: ±0.5% (D) \n");
	    			user_results.append("Temp. Coef.: -- \n");
	    			user_results.append("Fail Rate: -- \n");
	    		}
	    		
	    		if (pos7 == 6){
	    			user_results.append("Digit 1: 6 \n");
	    			user_results.append("Digit 2: 6 \n");
	    			user_results.append("Digit 3: 6 \n");
	    			user_results.append("Multiplier: x 10^6 \n");
	    			user_results.append("Tolerance: ±0.25% (C) \n");
	    			user_results.append("Temp. Coef.: -- \n");
	    			user_results.append("Fail Rate: -- \n");
	    		}
	    		
	    		if (pos7 == 7){
	    			user_results.append("Digit 1: 7 \n");
	    			user_results.append("Digit 2: 7 \n");
	    			user_results.append("Digit 3: 7 \n");
	    			user_results.append("Multiplier: x 10^7 \n");
	    			user_results.append("Tolerance: ±0.1% (B) \n");
	    			user_results.append("Temp. Coef.: -- \n");
	    			user_results.append("Fail Rate: -- \n");
	    		}
	    		
	    		if (pos7 == 8){
	    			user_results.append("Digit 1: 8 \n");
	    			user_results.append("Digit 2: 8 \n");
	    			user_results.append("Digit 3: 8 \n");
	    			user_results.append("Multiplier: x 10^8 \n");
	    			user_results.append("Tolerance: ±0.05% (A) \n");
	    			user_results.append("Temp. Coef.: -- \n");
	    			user_results.append("Fail Rate: -- \n");
	    		}
	    		
	    		if (pos7 == 9){
	    			user_results.append("Digit 1: 9 \n");
	    			user_results.append("Digit 2: 9 \n");
	    			user_results.append("Digit 3: 9 \n");
	    			user_results.append("Multiplier: x 10^9 \n");
	    			user_results.append("Tolerance: -- \n");
	    			user_results.append("Temp. Coef.: -- \n");
	    			user_results.append("Fail Rate: -- \n");
	    		}
	    		
	    		if (pos7 == 10){
	    			user_results.append("Digit 1: -- \n");
	    			user_results.append("Digit 2: -- \n");
	    			user_results.append("Digit 3: -- \n");
	    			user_results.append("Multiplier: x 0.1 \n");
	    			user_results.append("Tolerance: ±5% (J) \n");
	    			user_results.append("Temp. Coef.: -- \n");
	    			user_results.append("Fail Rate: -- \n");
	    		}
	    		
	    		if (pos7 == 11){
	    			user_results.append("Digit 1: -- \n");
	    			user_results.append("Digit 2: -- \n");
	    			user_results.append("Digit 3: -- \n");
	    			user_results.append("Multiplier: x 0.01 \n");
	    			user_results.append("Tolerance: ±10% (K) \n");
	    			user_results.append("Temp. Coef.: -- \n");
	    			user_results.append("Fail Rate: -- \n");
	    		}
	    		
	    		if (pos7 == 12){
	    			user_results.append("Digit 1: -- \n");
	    			user_results.append("Digit 2: -- \n");
	    			user_results.append("Digit 3: -- \n");
	    			user_results.append("Multiplier: -- \n");
	    			user_results.append("Tolerance: ±20% (M) \n");
	    			user_results.append("Temp. Coef.: -- \n");
	    			user_results.append("Fail Rate: -- \n");
	    		}
	    	}

		    // The placeholder and result field swap visibility here; unitOptions and the clear
		    // menu item swap them back.
		    placeholder.setVisibility(View.GONE);
		    
	        results.setText(user_results.toString());
	        
	        results.setVisibility(View.VISIBLE);
	        
	        // Timestamp in whole seconds, shared by the usage update and the event row so both
	        // record the same moment. Every dialog pick calls convert, so each band change adds a
	        // use and an event.
	        long current_time = System.currentTimeMillis() / 1000;
	        // Each conversion raises the count by one.
	        mDbHelper.updateUsed(mRowId, "times", current_time, ++usenum);
			// The converter's name is reread from its row to title the event, whose body is the
			// exact text just shown. This cursor is not managed, so it is closed here.
			Cursor note = mDbHelper.fetchDeck(mRowId);
			
			String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
			note.close();
			mDbHelper.createEvent(title, current_time, results.getText().toString(), mRowId);
    }
    
	/**
	 * Inflates the card menu; with the dark theme, the refresh and favorite icons are swapped for
	 * dark variants.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
	    getSupportMenuInflater().inflate(R.menu.card_menu, menu);
	    
	    Boolean theme_pref = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
	    if (theme_pref){
	    	MenuItem item = menu.findItem(R.id.menu_refresh);
	    	item.setIcon(R.drawable.refresh_dark);
	    	MenuItem fav = menu.findItem(R.id.menu_fav);
	    	fav.setIcon(R.drawable.bookmark_dark);
	    }
	    
	    return super.onCreateOptionsMenu(menu);
	}
    
    /**
     * Dialog for band 1. Passing -1 to setSingleChoiceItems shows no item preselected. A pick
     * stores the index in pos1, updates the label and swatch, closes the dialog and recomputes at
     * once.
     */
    public void focalOptions(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(one, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	pos1 = item;
		    	t1.setText(one[item]);
		    	color1.setBackgroundColor(getColor(one[item]));
		    	dialog.cancel();
		    	convert();
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
    }
    
    
    /**
     * Maps a color name to an opaque ARGB int for a swatch background. The checks run in sequence
     * without an early return, and since the names differ, at most one matches. Any unlisted name,
     * such as "None", yields 0, which Android draws as fully transparent.
     */
    private int getColor(String color){
    	int color_val = 0;
    	
		if (color.equals("Brown")){
			color_val = 0xff963502;
		}
		if (color.equals("Red")){
			color_val = 0xffFE0000;
		}
		if (color.equals("Orange")){
			color_val = 0xffFF6701;
		}
		if (color.equals("Yellow")){
			color_val = 0xffFEFF02;
		}
		if (color.equals("Green")){
			color_val = 0xff008100;
		}
		if (color.equals("Blue")){
			color_val = 0xff0000F9;
		}
		if (color.equals("Violet")){
			color_val = 0xff81007F;
		}
		if (color.equals("Gray")){
			color_val = 0xff707070;
		}
		if (color.equals("White")){
			color_val = 0xffFFFFFF;
		}
		if (color.equals("Black")){
			color_val = 0xff010101;
		}
		if (color.equals("Gold")){
			color_val = 0xffFBDB0C;
		}
		if (color.equals("Silver")){
			color_val = 0xffDDDDDD;
		}
		return color_val;
    }
    
    /**
     * Dialog for the band shown in t4, listing four; in four-band mode this is the tolerance and
     * in five- and six-band modes the multiplier. The index goes to pos4.
     */
    public void multOptions(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(four, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	pos4 = item;
		    	t4.setText(four[item]);
		    	color4.setBackgroundColor(getColor(four[item]));
		    	dialog.cancel();
		    	convert();
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
    }
    
    /**
     * Dialog for band 2 (pos2), listing two, which starts at Black in every mode.
     */
    public void fstopOptions(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(two, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	pos2 = item;
		    	t2.setText(two[item]);
		    	color2.setBackgroundColor(getColor(two[item]));
		    	dialog.cancel();
		    	convert();
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
    }
    
    /**
     * Dialog for the t3 band (pos3): the multiplier in four-band mode, the third digit otherwise.
     */
    public void measureOptions(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(three, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	pos3 = item;
		    	t3.setText(three[item]);
		    	color3.setBackgroundColor(getColor(three[item]));
		    	dialog.cancel();
		    	convert();
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
    }
    
    /**
     * Dialog for the five- and six-band tolerance (pos5), listing five, which only unitOptions
     * fills.
     */
    public void toleranceOptions(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(five, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	pos5 = item;
		    	color5.setText(five[item]);
		    	c5.setBackgroundColor(getColor(five[item]));
		    	dialog.cancel();
		    	convert();
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
    }
    
    /**
     * Dialog for the six-band temperature coefficient; it lists ppm_colors directly because no
     * mode swaps that list.
     */
    public void ppmOptions(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(ppm_colors, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	pos6 = item;
		    	c6.setText(ppm_colors[item]);
		    	color6.setBackgroundColor(getColor(ppm_colors[item]));
		    	dialog.cancel();
		    	convert();
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
    }
    
    /**
     * Dialog for Color Values mode; it sets pos7 and recomputes, and paints no swatch for this
     * choice.
     */
    public void colorOptions(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(all_colors, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	pos7 = item;
		    	presText.setText(all_colors[item]);
		    	dialog.cancel();
		    	convert();
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
    }
    
    /**
     * Switches mode: it stores pos, resets pos1 to pos6 to 0, relabels the rows, reloads the
     * option arrays and paints swatches for the index-0 colors, then hides the old result. pos7 is
     * left as it was, and no conversion runs until the next pick or placeholder tap.
     */
    public void unitOptions(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	pos = item;
		    	from_unit = units[item];
		    	first_edit.setText(from_unit);
		    	pos1 = 0;
		    	pos2 = 0;
		    	pos3 = 0;
		    	pos4 = 0;
		    	pos5 = 0;
		    	pos6 = 0;
		    	dialog.cancel();
		    	// Four-band: t3 lists the 12 multiplier colors and t4 the 4 tolerance colors; the
		    	// third-digit and temperature rows are hidden.
		    	if (pos == 0){
			       	precision_text.setText("Color Band 1");
			       	unit_text.setText("Color Band 2");
			       	text3.setText("Multiplier");
			       	text4.setText("Tolerance");
			       	trow21.setVisibility(View.GONE);
			       	trow6.setVisibility(View.GONE);
			       	one = focal_length.clone();
			       	two = fstop.clone();
			       	three = measure.clone();
			       	four = mult.clone();
			       	t1.setText(one[pos1]);
			       	t2.setText(two[pos2]);
			       	t3.setText(three[pos3]);
			       	t4.setText(four[pos4]);
			       	
			       	// Fills that match index 0 of each list, the same ints getColor returns for
			       	// Brown, Black, Black and Brown; the two swatches not used in this mode get a
			       	// fixed fill.
			       	color1.setBackgroundColor(0xff963502);
			       	color2.setBackgroundColor(0xff010101);
			       	color3.setBackgroundColor(0xff010101);
			       	color4.setBackgroundColor(0xff963502);
			       	c5.setBackgroundColor(0xffFFCD9A);
			       	color6.setBackgroundColor(0xffFFCD9A);
			       	
			       	color_row.setVisibility(View.GONE);
			       	
			       	resist_row.setVisibility(View.VISIBLE);
			       	opt_row.setVisibility(View.VISIBLE);
		       	}
		    	// Five-band: the third digit uses the Black-first list, t4 becomes the multiplier
		    	// and the extra band row is shown.
		    	if (pos == 1){
			       	precision_text.setText("Color Band 1");
			       	unit_text.setText("Color Band 2");
			       	text3.setText("Color Band 3");
			       	text4.setText("Multiplier");
			       	text5.setText("Tolerance");
			       	trow21.setVisibility(View.VISIBLE);
			       	trow6.setVisibility(View.GONE);
			       	one = focal_length.clone();
			       	two = fstop.clone();
			       	three = fstop.clone();
			       	four = measure.clone();
			       	five = five_band_tol.clone();
			       	t1.setText(one[pos1]);
			       	t2.setText(two[pos2]);
			       	t3.setText(three[pos3]);
			       	t4.setText(four[pos4]);
			       	color5.setText(five[pos5]);
			       	
			       	color1.setBackgroundColor(0xff963502);
			       	color2.setBackgroundColor(0xff010101);
			       	color3.setBackgroundColor(0xff010101);
			       	color4.setBackgroundColor(0xff010101);
			       	// c5 gets getColor's value for Gray, matching five_band_tol[0].
			       	c5.setBackgroundColor(0xff707070);
			       	color6.setBackgroundColor(0xffFFCD9A);
			       	
			       	color_row.setVisibility(View.GONE);
			       	
			       	resist_row.setVisibility(View.VISIBLE);
			       	opt_row.setVisibility(View.VISIBLE);
		    	}
			    // Six-band also shows the temperature row and starts c6 at ppm_colors[0], Brown,
			    // painted with Brown's getColor value.
			    if (pos == 2){
			       	precision_text.setText("Color Band 1");
			       	unit_text.setText("Color Band 2");
			       	text3.setText("Color Band 3");
			       	text4.setText("Multiplier");
			       	text5.setText("Tolerance");
			       	trow21.setVisibility(View.VISIBLE);
			       	trow6.setVisibility(View.VISIBLE);
			       	one = focal_length.clone();
			       	two = fstop.clone();
			       	three = fstop.clone();
			       	four = measure.clone();
			       	five = five_band_tol.clone();
			       	t1.setText(one[pos1]);
			       	t2.setText(two[pos2]);
			       	t3.setText(three[pos3]);
			       	t4.setText(four[pos4]);
			       	color5.setText(five[pos5]);
			       	c6.setText(ppm_colors[pos6]);
			       	
			       	color1.setBackgroundColor(0xff963502);
			       	color2.setBackgroundColor(0xff010101);
			       	color3.setBackgroundColor(0xff010101);
			       	color4.setBackgroundColor(0xff010101);
			       	c5.setBackgroundColor(0xff707070);
			       	color6.setBackgroundColor(0xff963502);
			       	
			       	color_row.setVisibility(View.GONE);
			       	
			       	resist_row.setVisibility(View.VISIBLE);
			       	opt_row.setVisibility(View.VISIBLE);
		    	}
			    // Color Values shows only the single-color row; band labels and arrays are left as
			    // they were.
			    if (pos == 3){
			       	
			       	color_row.setVisibility(View.VISIBLE);
			       	
			       	resist_row.setVisibility(View.GONE);
			       	opt_row.setVisibility(View.GONE);
			    }
			       	
		    	// The old result is cleared because it belongs to the previous mode.
		    	results.setText("");
		    	results.setVisibility(View.GONE);
		    	placeholder.setVisibility(View.VISIBLE);
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
    }
    
    /**
     * Handles menu picks; returns true for the four handled ids and false for any other.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    	case R.id.menu_fav:
	    		// Toggles the favorite flag, writing it through listDB first and then updating the
	    		// cached copy.
	    		if (isFavorite == 0){
	    			mDbHelper.updateFav(mRowId, 1);
	    			isFavorite = 1;
	    		    Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
	    		}
	    		else {
	    			mDbHelper.updateFav(mRowId, 0);
	    			isFavorite = 0;
	    		    Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
	    		}
	            return true;
	    	// Shares the current result text as plain text through the system chooser; with no
	    	// result, an empty string is shared.
	    	case R.id.menu_share:
	    		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	    		sharingIntent.setType("text/plain");
	    		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
	    		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "" + results.getText().toString());
	    		startActivity(Intent.createChooser(sharingIntent,"Share..."));
	            return true;
	    	// Empties the four EditTexts and the result and brings back the placeholder. Band
	    	// selections are kept, so a refresh or placeholder tap recomputes the same value.
	    	case R.id.menu_clear:
	    		edit_days.setText(""); 
	    		edit_weeks.setText("");
	    		edit_months.setText("");
	    		edit_years.setText("");
	    		results.setText("");
	    		results.setVisibility(View.GONE);
	    		placeholder.setVisibility(View.VISIBLE);
	            return true;
	    	// Reruns convert with the current selections, which also records another use and
	    	// event.
	    	case R.id.menu_refresh:
	            convert();
	            return true;
	        default:
	            return false;
	    }
	}

	/**
	 * Closes the listDB helper opened in onCreate before the activity is torn down.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
