/*
 * Runs a chemistry calculator screen: the user picks one of 28 formulas from units and, for the
 * gas laws, which quantity to solve for from focal_length, then types values into up to five input
 * fields. unitOptions and focalOptions set pos and pos1, relabel the inputs and show or hide input
 * rows to match, while the placeholder view and the refresh menu item check that the required
 * fields are filled before calling convert. convert parses each non-empty field into cnum to
 * cnum5, accepting chained fractions, and branches on pos and pos1 to build the result text. It
 * then shows that text in results and passes the run to listDB for the row whose id arrived in the
 * starting Intent. The favorite, share and clear menu items act on that same row and result text,
 * and the database helper opened in onCreate is closed in onDestroy.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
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
import java.util.Date;

/**
 * Keeps all calculator state in fields shared by every handler: pos picks the formula, pos1 the
 * quantity solved for, and cnum to cnum5 the last parsed inputs. The view fields are bound once in
 * onCreate and reused by the dialogs, convert and the menu, so any handler may change labels or
 * values another handler reads later.
 */
public class chemistry extends SherlockActivity   {
	static final int DATE_DIALOG_ID = 0;
	    static final int TIME_DIALOG_ID = 1;
	    

	private Menu menu;
	private int mYear;
	private int mMonth;
	private int mDay;
	String curr;
	private TextView date_view;
	private int mHour;
	private int mMinute;
	/**
	 * Row id taken from the starting Intent's "id" extra; every database read and write in this
	 * class targets this one row.
	 */
	private long mRowId;
	private long start_date;
	private TextView t1;
	private TextView t2;
	private TextView t3;
	private TextView text1;
	private TextView text2;
	private TextView text3;
	private TextView text4;
	private TextView presText;
	private TextView options;
	/**
	 * Parsed value of the first input. cnum to cnum5 map in order to edit_days, edit_weeks,
	 * edit_months, edit_years and edit5, whatever those fields are labelled. convert only
	 * overwrites a value when its field is non-empty, so a blank field keeps whatever was parsed
	 * on an earlier run; the required-field checks are what stop a stale value being used.
	 */
	private double cnum;
	private double cnum2;
	private double cnum3;
	private double cnum4;
	private double cnum5;
	/**
	 * Fifth input; only the combined gas law (pos 4) requires it, and unitOptions shows its row
	 * only for that entry.
	 */
	private EditText edit5;
	/**
	 * Acts as the calculate button. convert hides it and shows results in its place, and the clear
	 * menu item swaps the two back.
	 */
	private TextView placeholder;
	private TableLayout tlayout;
	/**
	 * trow3, trow2, trow4 and trow5 are revealed in that order as the selected formula needs more
	 * inputs: unitOptions shows trow3 alone for two-input formulas, adds trow2 for three, trow4
	 * for four, and trow5 only for the five-input combined gas law.
	 */
	private TableRow trow4;
	private TableRow trow3;
	private TableRow trow2;
	/**
	 * Row holding the solve-for chooser; unitOptions makes it visible only for entries 0 to 4, the
	 * gas laws, and hides it for every other formula.
	 */
	private TableRow options_row;
	private TextView undo_button;
	private TableRow trow5;
	/**
	 * Shows the current formula name and opens unitOptions when tapped. Its window token is also
	 * what every handler passes when hiding the soft keyboard; any view attached to the window
	 * would serve.
	 */
	private TextView first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText edit_years;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView value_text;
	private TextView unit_text;
	private EditText edit_days;
	private EditText edit_weeks;
	private EditText edit_months;
	private TableRow precisionrow;
	private TextView precision_text;
	/**
	 * Output field. convert writes the formatted answer here, the share item sends its text, and
	 * the stored event records the text read back from it.
	 */
	private EditText results;
	/**
	 * Opened in onCreate and closed in onDestroy, so it is open for every click and menu handler
	 * in between.
	 */
	private listDB mDbHelper;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private int days=0;
	private int weeks=0;
	private int months=0;
	private int years=0;
	/**
	 * Use count loaded from the used_num column. convert pre-increments it before each write, so
	 * the in-memory count and the value passed to the database stay in step across runs.
	 */
	private long usenum;
	private String use_name;
	/**
	 * Favorite flag loaded from the fav column. The menu handler treats 0 as not favorite and any
	 * other value as favorite, and only writes 0 or 1 back.
	 */
	private long isFavorite=0;
	/**
	 * Preferences file read for theme_pref in both onCreate and onCreateOptionsMenu; both must
	 * read the same file and key for the theme, layout and menu icons to agree.
	 */
	private String PREF_FILE_NAME = "PrefFile";
private DecimalFormat df = new DecimalFormat("#,##0.##");
    /**
     * The 28 formula names listed by unitOptions. An entry's index becomes pos, and convert, the
     * required-field groups and the relabelling all branch on those indices, so inserting or
     * reordering an entry shifts which formula every branch computes.
     */
    String[] units = {"Ideal Gas Law",
        "Boyle's/Mariotte's Law",
        "Charles' Law",
        "Gay-Lussac's Law",
        "Combined Gas Law",
        "Crude Protein Estimation",
        "Crude Fibre Estimation",
        "Molar Mass of a Gas",
        "Dilution Of Solutions",
        "Estimation of Calcium",
        "Sand Sillica Estimation",
        "Chloride as SodiumChloride Titration",
        "Acid Weight",
        "Neutralization Reaction",
        "Unknown Metal Weight",
        "Oxidizing And Reducing Agents",
        "Henderson Hasselbalch Calculator",
        "Estimation of Soluble Protein",
        "Estimation of Hydrogen Ion Concentration",
        "Enthalpy",
        "Ether Extract",
        "Estimate Fatty Acid",
        "Estimate Equivalent mass of an acid",
        "Double Decomposition",
        "Equivalent Oxygen Weight",
        "Molarity",
        "Avogadro's Number",
        "Arrhenius Equation" 
        };
    /**
     * Quantities the user may solve for, listed by focalOptions; the chosen index becomes pos1.
     * unitOptions swaps in a new array for each formula, and convert reads pos1 by position, so an
     * entry's place in the array, not its text, decides which equation runs.
     */
    String[] focal_length = {
    		"Volume",
    		"Temperature",
    		"Pressure",
    		"Moles of Gas"
    };
    /**
     * Index into units of the current formula. It starts at 0, so the screen opens on the ideal
     * gas law, which is what the labels set in onCreate describe.
     */
    private int pos=0;
    /**
     * Index into focal_length of the quantity being solved for. Every branch of unitOptions resets
     * it to 0, so a new formula always starts on the first item of its chooser.
     */
    private int pos1 = 0;
	private int pos2 = 0;
	private int pos3 = 0;
	/**
	 * Name of the current formula, kept equal to units[pos] by unitOptions.
	 */
	private CharSequence from_unit = units[0];
	private String[] measure = { "feet", "inches", "meters", "cm" };


	
	
	/**
	 * Sets the theme and layout from theme_pref, binds the views, labels the inputs for the
	 * default case of the ideal gas law solving for volume, loads this row's favorite flag and use
	 * data, and wires the three click handlers. Nothing is calculated until the user taps the
	 * placeholder or refresh.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		// The same theme_pref flag selects both the theme and the light or dark
		// layout, so the two always agree.
		SharedPreferences settings = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		// setTheme must run before super.onCreate and setContentView so the inflated views pick up
		// the theme. When theme_pref is false no theme is set here and the activity keeps the
		// theme it is declared with.
		if (theme_pref){
			// Devices at or below Froyo get Theme_Sherlock_Light_DarkActionBar; newer devices get
			// Theme_Sherlock.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);

			}

			else {
				setTheme(R.style.Theme_Sherlock);

			}
		}
		super.onCreate(savedInstanceState);
		if (theme_pref) {
		setContentView(R.layout.thermo_dark);
		}
		else {
			setContentView(R.layout.thermo);
		}
		// The title is a spannable so the TypefaceSpan can draw it in the BebasNeue face; the span
		// runs from 0 to the full length, covering every character.
		SpannableString s = new SpannableString("Chemistry");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);

		
		
		
		
		
		
		
		// Views are looked up by layout id. The ids do not follow the field names, so edit_days,
		// edit_weeks, edit_months, edit_years and edit5 are simply the first to fifth inputs, and
		// their meaning comes only from the labels and hints set for the current pos and pos1.
		first_text = (TextView) findViewById(R.id.Question_text);
		first_text.setText("Calculate");
		third_text = (TextView) findViewById(R.id.upcoming);

		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		text3 = (TextView) findViewById(R.id.TextView05);
		text4 = (TextView) findViewById(R.id.TextView04);

		presText = (TextView) findViewById(R.id.TextView08);
		options = (TextView) findViewById(R.id.TextView12);
		t1 = (TextView) findViewById(R.id.TextView09);
		t2 = (TextView) findViewById(R.id.TextView10);
		t3 = (TextView) findViewById(R.id.TextView11);
		precision_text = (TextView) findViewById(R.id.TextView03);

		text1 = (TextView) findViewById(R.id.TextView01);
		text2 = (TextView) findViewById(R.id.TextView06);

		
		
		trow4 = (TableRow) findViewById(R.id.TableRow03);
		trow3 = (TableRow) findViewById(R.id.TableRow12);
		trow2 = (TableRow) findViewById(R.id.TableRow02);
		trow5 = (TableRow) findViewById(R.id.TableRow16);
		options_row = (TableRow) findViewById(R.id.TableRow21);
		precisionrow = (TableRow) findViewById(R.id.TableRow19);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (TextView) findViewById(R.id.TextDate);
		// With pos at 0 this shows the ideal gas law as the starting formula.
		first_edit.setText(units[pos]);
		results = (EditText) findViewById(R.id.results);

		edit_days = (EditText) findViewById(R.id.EditText04);
		edit_weeks = (EditText) findViewById(R.id.EditText03);
		edit_months = (EditText) findViewById(R.id.EditText02);
		edit_years = (EditText) findViewById(R.id.EditText01);
	
		edit5 = (EditText) findViewById(R.id.EditText05);

		
		
		// These labels and hints match pos 0 with pos1 0, solving for volume from temperature in
		// K, pressure in kPa and moles, which is the order convert reads them in as cnum, cnum2
		// and cnum3.
		text2.setText("Enter the values below:");
		precision_text.setText("Temperature");
		unit_text.setText("Pressure");
		text1.setText("Moles of Gas");
		options.setText(focal_length[pos1]);

		
		edit_days.setHint("K");
		edit_weeks.setHint("kPa");
		edit_months.setHint("moles");
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		// The helper has to be open before fetchDeck runs below and before any convert call passes
		// usage or an event to it.
		mDbHelper = new listDB(this);
		mDbHelper.open();
		// The starting Intent must carry extras; its "id" long names the row this screen reads and
		// updates from now on.
		Bundle extras = getIntent().getExtras();
		mRowId = extras.getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// startManagingCursor hands the cursor to the activity's lifecycle, which is why this
		// method never closes it.
		startManagingCursor(nCursor);



		// Copies the row's fav, used_num and used columns into fields; convert later increments
		// the use count and the favorite menu item toggles the flag, each writing back through the
		// helper.
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		
		
		
		
		
		
		
		//end of cursor
		
		first_edit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// Opens the formula chooser; the selection changes pos, the labels and which
				// inputs are shown.
				unitOptions();

			}
		});
		
		// Tapping the solve-for label opens focalOptions, which changes pos1 and relabels the
		// inputs for the gas laws.
		options.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				focalOptions();
			}
		});		
			// Tapping the placeholder runs the calculation. Formulas are grouped by how many
			// inputs they read, and each of the 28 indices falls in exactly one group, so exactly
			// one check runs per tap. The same grouping is repeated in the refresh menu item and
			// in unitOptions, so a formula moved between groups must be moved in all three places.
			placeholder.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
				
				//three fields
					if (pos == 0|| pos == 1 || pos == 2 || pos == 3 || pos == 6 || pos == 8  || pos == 9  || pos == 11 || pos == 13 || pos == 14 || pos == 19 || pos == 20 || pos == 23 || pos == 25|| pos == 27)
				{
					// Only the fields the formula reads are checked. An empty required field shows
					// a message and convert is not called, since convert would otherwise compute
					// with whatever that field held on an earlier run.
					if (edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals(""))
					{
						Toast.makeText(chemistry.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
						else
					{

					convert();

					// The keyboard is hidden once convert returns, whether it showed a result or a
					// parse error.
					InputMethodManager imm = (InputMethodManager) getSystemService(
										INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					
					}
				}	
					//four fields
					if (pos ==5  ||pos==7 || pos == 17 || pos == 21 || pos == 26 ){
					
					
					// Four-input formulas additionally require edit_years.
					if (edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("") || edit_years.getText().toString().equals(""))
					{
						Toast.makeText(chemistry.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
			
					
				
						
						else
				{

						convert();
						InputMethodManager imm = (InputMethodManager) getSystemService(
											INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
					}
					
					//two fields
					if (pos ==10 ||pos==12 || pos == 15 || pos == 16 || pos == 18 || pos == 22 || pos == 24 ){
										
					// Two-input formulas check only the first two fields; the others are ignored
					// by their convert branches.
					if (edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals(""))
					{
					Toast.makeText(chemistry.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
					
					
					else
					{
						convert();
						InputMethodManager imm = (InputMethodManager) getSystemService(
											INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						
					}
				}
				
				//five fields
				if (pos ==4 ){
					// Only the combined gas law requires all five fields.
					if (edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("")  || edit5.getText().toString().equals(""))
					{
						Toast.makeText(chemistry.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
						else
					{

				convert();
				InputMethodManager imm = (InputMethodManager) getSystemService(
									INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
			
			}
			
				}
					
				
			
		});
		}
					
		
	
		

	
/**
 * Parses the five inputs, computes the formula chosen by pos and, for entries 0 to 4, by pos1,
 * then shows the text and records the run. If any non-empty field fails to parse it returns early
 * with a message, leaving the display, the use count and the event log untouched. On success the
 * result replaces the placeholder, usenum is incremented and written, and an event holding the
 * displayed text is created.
 */
private void convert() {
	// Collects the output text; the formula branch that matches appends one or two lines to it.
	StringBuilder builder = new StringBuilder();
	
	double num=0.0;

	// All five fields are parsed inside one try, so the first bad field aborts the whole call
	// before any formula runs or anything reaches the database.
	try {
	// Each field takes a plain number or a chain of divisions: the parts split on "/" are divided
	// left to right, so "1/2/4" gives 0.125 and "6/3" gives 2.
	if (!edit_days.getText().toString().equals("")){
		
		String s = edit_days.getText().toString();
		boolean p = s.contains("/");
		 if (p){
		     String[] parts = s.split("/");
		     // String.split drops trailing empty parts, so "/" alone yields no parts and is
		     // rejected here, while "6/" yields just "6" and parses as 6.
		     if (parts.length == 0) {
		         throw new NumberFormatException();
		     }
		 
		     Double[] deci = new Double[parts.length];
		  
		     for (int i=0;i<parts.length;i++)
		     {
		    	 
		    	 // Text that is not a number, including an empty leading part as in "/2", shows a
		    	 // message and nothing is converted. A zero divisor, as in "1/0", gives Infinity.
		    	 deci[i] = Double.parseDouble(parts[i]);
		    	 // The first part seeds the running value and every later part divides it.
		    	 if (i==0){
		    		cnum = deci[i]; 
		    	 }
		    	 else
				cnum = cnum/deci[i];
		    
		    	 
		     }
		 }
		 
		 else
			cnum = Double.parseDouble((edit_days.getText().toString()));

	}
	
	
	
	
	
	// The remaining four fields repeat the same parsing into cnum2, cnum3, cnum4 and cnum5 in that
	// order.
	if (!edit_weeks.getText().toString().equals("")){
		

		
		String s = edit_weeks.getText().toString();
		boolean p = s.contains("/");
		 if (p){
		     String[] parts = s.split("/");
		     if (parts.length == 0) {
		         throw new NumberFormatException();
		     }
		 
		     Double[] deci = new Double[parts.length];
		  
		     for (int i=0;i<parts.length;i++)
		     {
		    	 
		    	 deci[i] = Double.parseDouble(parts[i]);
		    	 if (i==0){
		    		cnum2 = deci[i]; 
		    	 }
		    	 else
				cnum2 = cnum2/deci[i];
		    
		    	 
		     }
		 }
		 
				else
					cnum2 = Double.parseDouble((edit_weeks.getText()
							.toString()));
	}
	
	
	if (!edit_months.getText().toString().equals("")){
		
		String s = edit_months.getText().toString();
		boolean p = s.contains("/");
		 if (p){
		     String[] parts = s.split("/");
		     if (parts.length == 0) {
		         throw new NumberFormatException();
		     }
		 
		     Double[] deci = new Double[parts.length];
		  
		     for (int i=0;i<parts.length;i++)
		     {
		    	 
		    	 deci[i] = Double.parseDouble(parts[i]);
		    	 if (i==0){
		    		cnum3 = deci[i]; 
		    	 }
		    	 else
				cnum3 = cnum3/deci[i];
		    
		    	 
		     }
		 }
		 
		 else
				cnum3 = Double.parseDouble((edit_months.getText().toString()));
	}
	
	if (!edit_years.getText().toString().equals("")){
		
		String s = edit_years.getText().toString();
		boolean p = s.contains("/");
		 if (p){
		     String[] parts = s.split("/");
		     if (parts.length == 0) {
		         throw new NumberFormatException();
		     }
		 
		     Double[] deci = new Double[parts.length];
		  
		     for (int i=0;i<parts.length;i++)
		     {
		    	 
		    	 deci[i] = Double.parseDouble(parts[i]);
		    	 if (i==0){
		    		cnum4 = deci[i]; 
		    	 }
		    	 else
				cnum4 = cnum4/deci[i];
		    
		    	 
		     }
		 }
		 
		 else
				cnum4 = Double.parseDouble((edit_years.getText().toString()));
	}

	
	if (!edit5.getText().toString().equals("")){
		
		String s = edit5.getText().toString();
		boolean p = s.contains("/");
		 if (p){
		     String[] parts = s.split("/");
		     if (parts.length == 0) {
		         throw new NumberFormatException();
		     }
		 
		     Double[] deci = new Double[parts.length];
		  
		     for (int i=0;i<parts.length;i++)
		     {
		    	 
		    	 deci[i] = Double.parseDouble(parts[i]);
		    	 if (i==0){
		    		cnum5 = deci[i]; 
		    	 }
		    	 else
				cnum5 = cnum5/deci[i];
		    
		    	 
		     }
		 }
		 
		 else
				cnum5 = Double.parseDouble((edit5.getText().toString()));
	}
	} catch (NumberFormatException e) {
		// The message replaces any result; returning here skips the formula, the visibility swap
		// and both database calls.
		Toast.makeText(chemistry.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
		return;
	}
	
	
	
//ideal gas law
	if (pos==0){
//volume
		if (pos1 == 0){
			// pos1 0 reads temperature, pressure and moles, so volume is moles times 8.314 times
			// temperature over pressure. Example: 300 K, 100 kPa and 1 mole give 8.314 * 300 /
			// 100, about 24.942 L.
			num = (cnum3*8.314*cnum)/(cnum2);
			// Double.toString prints the full double rather than a rounded figure, and switches to
			// scientific notation for magnitudes below 0.001 or at 10^7 and above.
			builder.append(Double.toString(num) + " L");

		}
		
		
if (pos1 == 1){
	// pos1 1 reads pressure, moles and volume. Example: 100 kPa, 1 mole and 24.942 L give 100 *
	// 24.942 / 8.314, about 300 K.
	num = (cnum*cnum3)/(cnum2*8.314);
	builder.append(Double.toString(num) + " K");

}
if (pos1 == 2){
	// pos1 2 reads temperature, moles and volume. Example: 300 K, 1 mole and 24.942 L give about
	// 100 kPa.
	num = (cnum2*8.314*cnum)/(cnum3);
	builder.append(Double.toString(num) + " kPa");

}

//moles
if (pos1 == 3){
	// pos1 3 reads temperature, pressure and volume. Example: 300 K, 100 kPa and 24.942 L give
	// 2494.2 / 2494.2, about 1 mole.
	num = (cnum2*cnum3)/(8.314*cnum);
	builder.append(Double.toString(num) + " moles");

}
	}
	
	
//boyle's law
	if (pos==1){
		
		//final volume
		if (pos1 ==0){
			// Inputs follow the labels focalOptions sets for each pos1. pos1 0 reads initial
			// pressure, initial volume and final pressure, so the final volume is P1 times V1 over
			// P2. Example: 100 kPa, 2 L and 50 kPa give 4 L.
			num = (cnum*cnum2)/(cnum3);
			builder.append(Double.toString(num) + " L");

		}
		//initial pressure
		if (pos1 == 1){
			// pos1 1 reads initial volume, final pressure and final volume. Example: 2 L, 50 kPa
			// and 4 L give 50 * 4 / 2 = 100 kPa.
			num = (cnum2*cnum3)/(cnum);
			builder.append(Double.toString(num) + " kPa");

		}
		//initial volume
		if (pos1 == 2){
			// pos1 2 reads initial pressure, final pressure and final volume. Example: 100, 50 and
			// 4 give 50 * 4 / 100 = 2 L.
			num = (cnum2*cnum3)/(cnum);
			builder.append(Double.toString(num) + " L");

		}
		
		//final pressure
		if (pos1 == 3){
			// pos1 3 reads initial pressure, initial volume and final volume. Example: 100, 2 and
			// 4 give 100 * 2 / 4 = 50 kPa.
			num = (cnum*cnum2)/(cnum3);
			builder.append(Double.toString(num) + " kPa");

		}
	}
	

	//charles' law
	if (pos==2){
	
		//final temperature
			if (pos1 == 0){
				// pos1 0 reads initial volume, initial temperature and final volume, so the final
				// temperature is V2 times T1 over V1. Example: 2 L, 300 K and 4 L give 600 K.
				num = (cnum3*cnum2)/(cnum);
				builder.append(Double.toString(num) + " K");

			}
			
			//initial volume
			if (pos1 == 1){
				// pos1 1 reads initial temperature, final volume and final temperature. Example:
				// 300, 4 and 600 give 4 * 300 / 600 = 2 L.
				num = (cnum2*cnum)/(cnum3);
				builder.append(Double.toString(num) + " L");

			}
			
			

			//initial temp
			if (pos1 == 2){
				// pos1 2 reads initial volume, final volume and final temperature. Example: 2, 4
				// and 600 give 2 * 600 / 4 = 300 K.
				num = (cnum*cnum3)/(cnum2);
				builder.append(Double.toString(num) + " K");

			}
		
			//final volume
			if (pos1 == 3){
				// pos1 3 reads initial volume, initial temperature and final temperature. Example:
				// 2, 300 and 600 give 2 * 600 / 300 = 4 L.
				num = (cnum*cnum3)/(cnum2);
				builder.append(Double.toString(num) + " L");

			}
			
			
	}
	
	

	
	//gay-lussac's law
	if (pos==3){
	
		//final temperature
			if (pos1 == 0){
				// Same layout as Charles' law with pressure in place of volume. pos1 0 reads
				// initial pressure, initial temperature and final pressure. Example: 100 kPa, 300
				// K and 200 kPa give 200 * 300 / 100 = 600 K.
				num = (cnum3*cnum2)/(cnum);
				builder.append(Double.toString(num) + " K");

			}
			
			//initial pressure
			if (pos1 == 1){
				// pos1 1 reads initial temperature, final pressure and final temperature. Example:
				// 300, 200 and 600 give 200 * 300 / 600 = 100 kPa.
				num = (cnum2*cnum)/(cnum3);
				builder.append(Double.toString(num) + " kPa");

			}
			
			

			//initial temp
			if (pos1 == 2){
				// pos1 2 reads initial pressure, final pressure and final temperature. Example:
				// 100, 200 and 600 give 100 * 600 / 200 = 300 K.
				num = (cnum*cnum3)/(cnum2);
				builder.append(Double.toString(num) + " K");

			}
		
			//final pressure
			if (pos1 == 3){
				// pos1 3 reads initial pressure, initial temperature and final temperature.
				// Example: 100, 300 and 600 give 100 * 600 / 300 = 200 kPa.
				num = (cnum*cnum3)/(cnum2);
				builder.append(Double.toString(num) + " kPa");

			}
			
			
	}

//combined gas law
	if (pos==4){
	
		//final temperature
			if (pos1 == 0){
				// pos1 0 reads V1, P1, T1, V2 and P2 in field order, so T2 is P2 times V2 times T1
				// over P1 times V1. Example: 1 L, 100 kPa, 300 K, 2 L and 100 kPa give 60000 / 100
				// = 600 K.
				num = (cnum5*cnum4*cnum3)/(cnum2*cnum);
				builder.append(Double.toString(num) + " K");

			}
			
			//initial volume
			if (pos1 == 1){
				// pos1 1 reads P1, T1, V2, P2 and T2. Example: 100 kPa, 300 K, 2 L, 100 kPa and
				// 600 K give 60000 / 60000 = 1 L.
				num = (cnum4*cnum3*cnum2)/(cnum5*cnum);
				builder.append(Double.toString(num) + " L");

			}
			
			

			//initial pressure
			if (pos1 == 2){
				// pos1 2 reads V1, T1, V2, P2 and T2. Example: 1 L, 300 K, 2 L, 100 kPa and 600 K
				// give 60000 / 600 = 100 kPa.
				num = (cnum4*cnum3*cnum2)/(cnum5*cnum);
				builder.append(Double.toString(num) + " kPa");

			}
		
			//initial temp
			if (pos1 == 3){
				// pos1 3 reads V1, P1, V2, P2 and T2. Example: 1 L, 100 kPa, 2 L, 100 kPa and 600
				// K give 60000 / 200 = 300 K.
				num = (cnum2*cnum*cnum5)/(cnum4*cnum3);
				builder.append(Double.toString(num) + " K");

			}
			
			//final volume
						if (pos1 == 4){
							num = (cnum2*cnum*cnum5)/(cnum4*cnum3);
							builder.append(Double.toString(num) + " L");

						}
						
						//final pressure
						if (pos1 == 5){
							// pos1 5 reads V1, P1, T1, V2 and T2. Example: 1 L, 100 kPa, 300 K, 2
							// L and 600 K give 60000 / 600 = 100 kPa.
							num = (cnum2*cnum*cnum5)/(cnum4*cnum3);
							builder.append(Double.toString(num) + " kPa");

						}
			
	}
	
	

	//crude protein;
	if (pos==5){
		// Inputs are blank titre, titre, NaOH normality and sample weight. The titre difference is
		// multiplied by the fixed factors and the normality, then divided by the sample weight.
		// Example: 10, 5, 0.1 and 2 give 5 * 1.401 * 6.25 * 20 * 0.1 / 2, about 43.78; a titre
		// above the blank gives a negative result.
		num = ((cnum-cnum2)*1.401*6.25*20*cnum3)/cnum4;
		builder.append("Percentage of crude protein: "+
		Double.toString(num));

	}
	
	
	
	

	//crude fibre;
	if (pos==6){
		// Inputs are crucible weight before ashing, after ashing and sample weight; the loss on
		// ashing is taken as a percentage of the sample. Example: 25, 24 and 4 give 25.
		num = ((cnum-cnum2)/(cnum3))*100;
		builder.append("Percentage of crude fibre: "+
		Double.toString(num));

	}
	
	

	//molar mass of gas;
	if (pos==7){
		// Fields are volume, mass, temperature and pressure, so this is
		// mass*0.0821*temperature/(pressure*volume). Example: 1, 2, 300 and 1 give about 49.26.
		double pp = (cnum4*cnum);
		num = (cnum2*0.0821*cnum3)/(pp);
		builder.append("Molar mass of gas: "+
		Double.toString(num));

	}
	
	

	//dilution of solutions;
	if (pos==8){
		// Inputs are starting volume, starting concentration and final concentration. v2 is V1
		// times C1 over C2 and the solvent added is v2 minus V1. Example: 1 L, 2 mol/L and 0.5
		// mol/L give 4 L and 3 L added; a final concentration above the starting one makes the
		// added volume negative.
		double v2 = (cnum*cnum2)/(cnum3);
		num= v2 -cnum;
		builder.append("Volume After Dilution: "+
		Double.toString(v2)+" L\n\n");
		
		builder.append("Volume Of Solvent Added During Dilution: "+
				Double.toString(num)+" L");
				
	}
	
	
	

	//estimation of calcium (precipational);
	if (pos==9){
		// The constants reduce to a factor of 20, since 250 * 100 * 20 is 500000 and 25 * 1000 is
		// 25000, so the result is 20 times volume times normality over sample weight. Example: 10,
		// 0.1 and 2 give 10.
		num = (cnum*cnum2*250*100*20)/(cnum3*25*1000);
		builder.append("Percentage of calcium: "+
		Double.toString(num));

	}
	
	

	//sand and sillica
	if (pos==10){
		// Insoluble ash weight as a percentage of sample weight. Example: 0.5 and 10 give 5.
		num = (cnum*100)/(cnum2);
		builder.append("Percentage of sand and silica: "+
		Double.toString(num));

	}
	
	

	//volumetric estimation of chloride
	if (pos==11){
		// Inputs are silver nitrate volume, KSCN volume and sample weight; their volume difference
		// is multiplied by 58.45 and divided by the sample weight. Example: 10, 6 and 5.845 give 4
		// * 58.45 / 5.845 = 40.
		double s2= ((cnum-cnum2)*58.45);
		num = (s2)/(cnum3);
		builder.append("Percentage of chloride as sodiumchloride: "+
		Double.toString(num));

	}
	
	

	
	
	
//equivalent E of an acid
	if (pos==12){
		// Molecular weight of the acid over its basicity. Example: 98 and 2 give 49.
		num = (cnum)/(cnum2);
		builder.append("Equivalent weight of acid: "+
		Double.toString(num));

	}
	
	

//equivalent WN of acid or base
	if (pos==13){
		// Weight times 1000 over volume in mL times normality. Example: 0.4, 100 and 0.1 give 40.
		num = (cnum*1000)/(cnum2*cnum3);
		builder.append("Equivalent weight of acid or base: "+
		Double.toString(num));

	}
	
	

//equivalent E of metal A
	if (pos==14){
		// Inputs are weight of metal A, equivalent weight of metal B and weight of metal B; the
		// result is A's weight times B's equivalent weight over B's weight. Example: 5, 20 and 4
		// give 25.
		num = (cnum2*cnum)/(cnum3);
		builder.append("Equivalent Weight of Metal A: "+
		Double.toString(num));

	}
	
	

//equivalent of oxiding reducing agents
	if (pos==15){
		// Molecular mass over the number of electrons lost or gained. Example: 158 and 5 give
		// 31.6.
		num = (cnum)/(cnum2);
		builder.append("Equivalent weight of oxidising/reducing agents: "+
		Double.toString(num));

	}
	
	

//pH value
	if (pos==16){
		// Fields are HCO3 and PaCO2. Example: 24 and 40 give 6.1 + log10(24/1.204), about 7.40.
		// A zero PaCO2 makes the ratio, and so the result, Infinity.
		num = (6.1 + Math.log10(cnum / (0.0301 * cnum2)));
		builder.append("pH Value: "+
		Double.toString(num));

	}
	
	

	//soluble protein;
	if (pos==17){
		
		// s1 is blank titre minus titre and s2 scales the NaOH normality by 43.78125; their
		// product is divided by the effective weight. Example: 10, 5, 0.1 and 2 give 5 * 4.378125
		// / 2, about 10.95.
		double s1 = cnum-cnum2;
		double s2 = (43.78125*cnum3);
		double s3 = s1*s2;
		
		num = (s3)/(cnum4);
		builder.append("Percentage of soluble protein: "+
		Double.toString(num));

	}
	

	//h+ conc
	if (pos==18){
		// Inputs are HCO3 then PaCO2, and the result is 24 times PaCO2 over HCO3. Example: 24 and
		// 40 give 40; a zero HCO3 prints Infinity.
		num = 24*((cnum2)/(cnum));
		builder.append("H+ nmol[pH]: "+
		Double.toString(num));

	}
	
	

	//enthalpy
	if (pos==19){
		// Internal energy plus pressure times volume. Example: 100, 2 and 3 give 106.
		num = cnum + (cnum2*cnum3);
		builder.append("Enthalphy: "+
		Double.toString(num));

	}
	
	

	//ether ext
	if (pos==20){
		// Same arithmetic as crude fibre: the difference of the two flask weights as a percentage
		// of the sample weight. Example: 52, 50 and 10 give 20.
		num = ((cnum-cnum2)/(cnum3))*100;
		builder.append("Percentage of ether extract: "+
		Double.toString(num));

	}

	//fatty acid(free);
	if (pos==21){
		// Volume times normality times equivalent factor over sample weight. Example: 5, 0.1, 28.2
		// and 5 give about 2.82.
		num = (cnum*cnum2*cnum3)/cnum4;
		builder.append("Percentage of free fatty acid: "+
		Double.toString(num));

	}
	
	

	//ionizable hydrogen
	if (pos==22){
		// Molecular mass over the number of ionizable hydrogens. Example: 98 and 2 give 49.
		num = (cnum)/(cnum2);
		builder.append("Equivalent mass of an acid (EM): "+
		Double.toString(num));

	}

	//double decomposition
	if (pos==23){
		// Inputs are weight of AB, weight of CB and equivalent weight of AB; the result is CB's
		// weight times AB's equivalent weight over AB's weight. Example: 10, 5 and 40 give 20.
		num = (cnum2*cnum3)/cnum;
		builder.append("Equivalent weight of CB: "+
		Double.toString(num));

	}
	

	//equivalent oxygen weight
	if (pos==24){
		// Oxide weight minus metal weight is the oxygen weight. The equivalent weight is metal
		// weight over oxygen weight, times 8. Example: 10 g oxide and 8 g metal give 2 g oxygen
		// and 8/2*8 = 32. Equal weights divide by zero and print Infinity.
		builder.append("Weight of oxygen: "+
		Double.toString(cnum-cnum2)+"\n");
		builder.append("Equivalent weight: "+
		Double.toString(((cnum2)/(cnum-cnum2))*8));

	}

	//molarity
	if (pos==25){
		// Weight percentage times density over molecular or formula weight, times 10. Example: 37,
		// 1.19 and 36.46 give 44.03 / 36.46 * 10, about 12.08.
		num = ((cnum*cnum2)/(cnum3) * 10);

		builder.append("Molarity: "+
		Double.toString(num));

	}

	//avogadro
	if (pos==26){
		// Atoms per unit cell times average atomic mass, over density times volume; unlike the
		// other branches it prints the bare number with no label or unit. Example: 2, 3, 1 and 6
		// give 1.0.
		builder.append(Double.toString((cnum*cnum2)/(cnum3*cnum4)));
	}

	//arrhenius
	if (pos==27){
		double r = 0.008314;
		// part is minus the activation energy over r times temperature, and the rate constant is
		// the frequency factor times e to that power. Example: 2, 8.314 and 1000 give part = -1
		// and 2 / e, about 0.7358.
		double part = -1*cnum2/(cnum3*r);
		num = cnum*(Math.exp(part));
		builder.append("Reaction Rate Constant : "+
		Double.toString(num)+" sec^-1");
	}

		
	// The result view takes the placeholder's place; the clear menu item reverses this.
	placeholder.setVisibility(View.GONE);
			results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
	// Seconds since the epoch; both database calls below receive this same value, so the usage
	// time and the event time match.
	long time = System.currentTimeMillis()/1000;
	//update usage and log the result
	mDbHelper.updateUsed(mRowId, "times", time, ++usenum);
	// The row is fetched again only to read its KEY_NAME column. This cursor is not handed to the
	// activity, so it is closed here right after the read.
	Cursor note = mDbHelper.fetchDeck(mRowId);
	String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
	note.close();
	// The event stores the text read back from results, so the logged text is exactly what the
	// screen shows.
	mDbHelper.createEvent(title, time, results.getText().toString(), mRowId);
		
		
		
}

/**
 * Inflates card_menu and, when theme_pref is set, swaps the refresh and favorite icons for their
 * dark drawables so they match the dark layout chosen in onCreate.
 */
@Override
public boolean onCreateOptionsMenu(Menu menu) {

	
	getSupportMenuInflater().inflate(R.menu.card_menu, menu);
	SharedPreferences settings = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	Boolean value = settings.getBoolean("theme_pref", false);
	
	
	if (value){
		menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
		menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
	

	}
	
	

	return super.onCreateOptionsMenu(menu);
}

/**
 * Lists the current focal_length; picking an item stores its index in pos1, shows its name,
 * empties every input and the result, and relabels the fields into the order the convert branch
 * for that pos and pos1 reads them. Only the gas laws, pos 0 to 4, are relabelled here, and
 * unitOptions makes the chooser row visible only for those entries.
 */
public void focalOptions() {
	

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 as the checked item opens the list with nothing preselected.
		builder.setSingleChoiceItems(focal_length, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		        		pos1 = item;
						options.setText(focal_length[item]);
						// Cancelling the dialog inside the click handler closes the list on the
						// first tap, so one tap both selects and dismisses.
						dialog.cancel();
					
						
						
												//clear edittexts
											edit_days.setText("");
											// Inputs are emptied because the meaning and order of
											// the fields changes with pos1; a value left behind
											// would be read as a different quantity.
											edit_weeks.setText("");
											edit_months.setText("");
											edit_years.setText("");
											edit5.setText("");
											results.setText("");
						
												//1/256 proofing
						if (!edit_days.getText().toString().equals(""))
					 	 {
					String s = edit_days.getText().toString();
					boolean p = s.contains("/");
					 if (p){
					     String[] parts = s.split("/");
					 
					     Double[] deci = new Double[parts.length];
					  
					     for (int i=0;i<parts.length;i++)
					     {
					    	 
					    	 deci[i] = Double.parseDouble(parts[i]);
					    	 if (i==0){
					    		cnum = deci[i]; 
					    	 }
					    	 else
							cnum = cnum/deci[i];
					    
					    	 
					     }
					 }
					 
					 else
						cnum = Double.parseDouble((edit_days.getText().toString()));
							   }
					
					
					
					
					
					if (!edit_weeks.getText().toString().equals("")){
						

						
						String s = edit_weeks.getText().toString();
						boolean p = s.contains("/");
						 if (p){
						     String[] parts = s.split("/");
						 
						     Double[] deci = new Double[parts.length];
						  
						     for (int i=0;i<parts.length;i++)
						     {
						    	 
						    	 deci[i] = Double.parseDouble(parts[i]);
						    	 if (i==0){
						    		cnum2 = deci[i]; 
						    	 }
						    	 else
								cnum2 = cnum2/deci[i];
						    
						    	 
						     }
						 }
						 
								else
									cnum2 = Double.parseDouble((edit_weeks.getText()
											.toString()));
					}				
					
					if (!edit_months.getText().toString().equals("")){
						
						String s = edit_months.getText().toString();
						boolean p = s.contains("/");
						 if (p){
						     String[] parts = s.split("/");
						 
						     Double[] deci = new Double[parts.length];
						  
						     for (int i=0;i<parts.length;i++)
						     {
						    	 
						    	 deci[i] = Double.parseDouble(parts[i]);
						    	 if (i==0){
						    		cnum3 = deci[i]; 
						    	 }
						    	 else
								cnum3 = cnum3/deci[i];
						    
						    	 
						     }
						 }
						 
						 else
								cnum3 = Double.parseDouble((edit_months.getText().toString()));
					}
					
					if (!edit_years.getText().toString().equals("")){
						
						String s = edit_years.getText().toString();
						boolean p = s.contains("/");
						 if (p){
						     String[] parts = s.split("/");
						 
						     Double[] deci = new Double[parts.length];
						  
						     for (int i=0;i<parts.length;i++)
						     {
						    	 
						    	 deci[i] = Double.parseDouble(parts[i]);
						    	 if (i==0){
						    		cnum4 = deci[i]; 
						    	 }
						    	 else
								cnum4 = cnum4/deci[i];
						    
						    	 
						     }
						 }
						 
						 else
								cnum4 = Double.parseDouble((edit_years.getText().toString()));
					}

					
					if (!edit5.getText().toString().equals("")){
						
						String s = edit5.getText().toString();
						boolean p = s.contains("/");
						 if (p){
						     String[] parts = s.split("/");
						 
						     Double[] deci = new Double[parts.length];
						  
						     for (int i=0;i<parts.length;i++)
						     {
						    	 
						    	 deci[i] = Double.parseDouble(parts[i]);
						    	 if (i==0){
						    		cnum5 = deci[i]; 
						    	 }
						    	 else
								cnum5 = cnum5/deci[i];
						    
						    	 
						     }
						 }
						 
						 else
								cnum5 = Double.parseDouble((edit5.getText().toString()));
					}
						//ideal gas law
							if (pos== 0){
	//volume
								if (pos1 == 0){
									// For pos 0 each pos1 names the three known quantities in the
									// order convert reads them as cnum, cnum2 and cnum3; the hints
									// and labels move together so each unit matches its label.
									edit_days.setHint("K");
									edit_weeks.setHint("kPa");
									edit_months.setHint("moles");
									precision_text.setText("Temperature");
									unit_text.setText("Pressure");
									text1.setText("Moles of Gas");
								}
					
					
					if (pos1 == 1){
						edit_days.setHint("kPa");
						edit_weeks.setHint("moles");
						edit_months.setHint("L");
						precision_text.setText("Pressure");
						unit_text.setText("Moles of Gas");
						text1.setText("Volume");
								}
					if (pos1 == 2){
						edit_days.setHint("K");
						edit_weeks.setHint("moles");
						edit_months.setHint("L");
						precision_text.setText("Temperature");
						unit_text.setText("Moles of Gas");
						text1.setText("Volume");
								}
		
//moles
					if (pos1 == 3){
						edit_days.setHint("K");
						edit_weeks.setHint("kPa");
						edit_months.setHint("L");
						precision_text.setText("Temperature");
						unit_text.setText("Pressure");
						text1.setText("Volume");
								}
						//convert button press
							
							if (!edit_days.getText().toString().equals("")&&!edit_weeks.getText().toString().equals("")&&!edit_months.getText().toString().equals("")){
								convert();
								InputMethodManager imm = (InputMethodManager) getSystemService(
													INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
							}
									}
						
						
					
					
				//boyle's law
								if (pos== 1){
//final volume
									if (pos1 == 0){
										// Boyle's law: each case names the three quantities that
										// convert's pos 1 branch reads for that pos1, first to
										// third.
										edit_days.setHint("kPa");
										edit_weeks.setHint("L");
										edit_months.setHint("kPa");
										text2.setText("Enter the values below:");
										precision_text.setText("Initial Pressure");
										unit_text.setText("Initial Volume");
										text1.setText("Final Pressure");
									}
						
						
						if (pos1 == 1){
							edit_days.setHint("L");
							edit_weeks.setHint("kPa");
							edit_months.setHint("L");
							text2.setText("Enter the values below:");
							precision_text.setText("Initial Volume");
							unit_text.setText("Final Pressure");
							text1.setText("Final Volume");
									}
						if (pos1 == 2){
							
							edit_days.setHint("kPa");
							edit_weeks.setHint("kPa");
							edit_months.setHint("L");
							text2.setText("Enter the values below:");
							precision_text.setText("Initial Pressure");
							unit_text.setText("Final Pressure");
							text1.setText("Final Volume");

						}
			
						if (pos1 == 3){
							edit_days.setHint("kPa");
							edit_weeks.setHint("L");
							edit_months.setHint("L");
							text2.setText("Enter the values below:");
							precision_text.setText("Initial Pressure");
							unit_text.setText("Initial Volume");
							text1.setText("Final Volume");
									}
							
//convert button press
								
								if (!edit_days.getText().toString().equals("")&&!edit_weeks.getText().toString().equals("")&&!edit_months.getText().toString().equals(""))
							{
										convert();
									InputMethodManager imm = (InputMethodManager) getSystemService(
														INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
								}
										}
								
					
					
			
//charles' law
				if (pos== 2){
					// Charles' law: each case lists the three known quantities in the order
					// convert's pos 2 branch reads them, with volumes in L and temperatures in K.
					if (pos1 == 0){
						edit_days.setHint("L");
						edit_weeks.setHint("K");
						edit_months.setHint("L");
						text2.setText("Enter the values below:");
						precision_text.setText("Initial Volume");
						unit_text.setText("Initial Temperature");
						text1.setText("Final Volume");
					}
			
			
			if (pos1 == 1){
				edit_days.setHint("K");
				edit_weeks.setHint("L");
				edit_months.setHint("K");
				text2.setText("Enter the values below:");
				precision_text.setText("Initial Temperature");
				unit_text.setText("Final Volume");
				text1.setText("Final Temperature");
						}
			if (pos1 == 2){
				
				edit_days.setHint("L");
				edit_weeks.setHint("L");
				edit_months.setHint("K");
				text2.setText("Enter the values below:");
				precision_text.setText("Initial Volume");
				unit_text.setText("Final Volume");
				text1.setText("Final Temperature");

			}

			if (pos1 == 3){
				edit_days.setHint("L");
				edit_weeks.setHint("K");
				edit_months.setHint("K");
				text2.setText("Enter the values below:");
				precision_text.setText("Initial Volume");
				unit_text.setText("Initial Temperature");
				text1.setText("Final Temperature");
						}
					
//convert button press
						
						if (!edit_days.getText().toString().equals("")&&!edit_weeks.getText().toString().equals("")&&!edit_months.getText().toString().equals(""))
					{
								convert();
							InputMethodManager imm = (InputMethodManager) getSystemService(
												INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
								}
					
					
			
//gay-lussac's law
				if (pos== 3){
					// Gay-Lussac's law mirrors the Charles' law cases with pressures in kPa in
					// place of volumes.
					if (pos1 == 0){
						edit_days.setHint("kPa");
						edit_weeks.setHint("K");
						edit_months.setHint("kPa");
						text2.setText("Enter the values below:");
						precision_text.setText("Initial Pressure");
						unit_text.setText("Initial Temperature");
						text1.setText("Final Pressure");
					}
			
			
			if (pos1 == 1){
				edit_days.setHint("K");
				edit_weeks.setHint("kPa");
				edit_months.setHint("K");
				text2.setText("Enter the values below:");
				precision_text.setText("Initial Temperature");
				unit_text.setText("Final Pressure");
				text1.setText("Final Temperature");
						}
			if (pos1 == 2){
				
				edit_days.setHint("kPa");
				edit_weeks.setHint("kPa");
				edit_months.setHint("K");
				text2.setText("Enter the values below:");
				precision_text.setText("Initial Pressure");
				unit_text.setText("Final Pressure");
				text1.setText("Final Temperature");

			}

			if (pos1 == 3){
				edit_days.setHint("kPa");
				edit_weeks.setHint("K");
				edit_months.setHint("K");
				text2.setText("Enter the values below:");
				precision_text.setText("Initial Pressure");
				unit_text.setText("Initial Temperature");
				text1.setText("Final Temperature");
						}
					
//convert button press
						
						if (!edit_days.getText().toString().equals("")&&!edit_weeks.getText().toString().equals("")&&!edit_months.getText().toString().equals("")){
								convert();
							InputMethodManager imm = (InputMethodManager) getSystemService(
												INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
								}
					
					
			
//thermal volumetric expansion (no matching entry in units)
				if (pos== 31){
					if (pos1 == 0){
						edit_days.setHint("m^3");
						edit_weeks.setHint("m^3");
						edit_months.setHint("celsius");
						edit_years.setHint("celsius");
						text2.setText("Enter the values below:");
						precision_text.setText("Initial volume");
						unit_text.setText("Final volume");
						text1.setText("Initial Temp");
						text3.setText("Final Temp");
					}
			
			
			if (pos1 == 1){
				edit_days.setHint("m^3");
				edit_weeks.setHint("celsius");
				edit_months.setHint("celsius");
				edit_years.setHint("K^-1");
				text2.setText("Enter the values below:");
				precision_text.setText("Final volume");
				unit_text.setText("Initial Temp");
				text1.setText("Final Temp");
				text3.setText("Thermal Vol. Exp. Coefficient");
						}
			if (pos1 == 2){
				
				edit_days.setHint("m^3");
				edit_weeks.setHint("celsius");
				edit_months.setHint("celsius");
				edit_years.setHint("K^-1");
				text2.setText("Enter the values below:");
				precision_text.setText("Initial volume");
				unit_text.setText("Initial Temp");
				text1.setText("Final Temp");
				text3.setText("Thermal Vol. Exp. Coefficient");

			}

			if (pos1 == 3){
				edit_days.setHint("m^3");
				edit_weeks.setHint("m^3");
				edit_months.setHint("celsius");
				edit_years.setHint("K^-1");
				text2.setText("Enter the values below:");
				precision_text.setText("Initial volume");
				unit_text.setText("Final volume");
				text1.setText("Final Temp");
				text3.setText("Thermal Vol. Exp. Coefficient");
						}
			if (pos1 == 4){
				edit_days.setHint("m^3");
				edit_weeks.setHint("m^3");
				edit_months.setHint("celsius");
				edit_years.setHint("K^-1");
				text2.setText("Enter the values below:");
				precision_text.setText("Initial volume");
				unit_text.setText("Final volume");
				text1.setText("Initial Temp");
				text3.setText("Thermal Vol. Exp. Coefficient");
						}
					
//convert button press
						
						if (!edit_days.getText().toString().equals("")&&!edit_weeks.getText().toString().equals("")&&!edit_months.getText().toString().equals("")){
								convert();
							InputMethodManager imm = (InputMethodManager) getSystemService(
												INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
								}
					
					
			
//combined gas law
				if (pos== 4){
					// Combined gas law: five inputs per case, labelled in the order convert's pos
					// 4 branch reads cnum to cnum5 for each pos1.
					if (pos1 == 0){
						edit_days.setHint("L");
						edit_weeks.setHint("kPa");
						edit_months.setHint("K");
						edit_years.setHint("L");
						edit5.setHint("kPa");
						text2.setText("Enter the values below:");
						precision_text.setText("Initial Volume");
						unit_text.setText("Initial Pressure");
						text1.setText("Initial Temperature");
						text3.setText("Final Volume");
						text4.setText("Final Pressure");

					}
			
			
			if (pos1 == 1){
				edit_days.setHint("kPa");
				edit_weeks.setHint("K");
				edit_months.setHint("L");
				edit_years.setHint("kPa");
				edit5.setHint("K");
				text2.setText("Enter the values below:");
				precision_text.setText("Initial Pressure");
				unit_text.setText("Initial Temperature");
				text1.setText("Final Volume");
				text3.setText("Final Pressure");
				text4.setText("Final Temperature");
						}
			if (pos1 == 2){
				
				edit_days.setHint("L");
				edit_weeks.setHint("K");
				edit_months.setHint("L");
				edit_years.setHint("kPa");
				edit5.setHint("K");
				text2.setText("Enter the values below:");
				precision_text.setText("Initial Volume");
				unit_text.setText("Initial Temperature");
				text1.setText("Final Volume");
				text3.setText("Final Pressure");
				text4.setText("Final Temperature");
			}

			if (pos1 == 3){
				edit_days.setHint("L");
				edit_weeks.setHint("kPa");
				edit_months.setHint("L");
				edit_years.setHint("kPa");
				edit5.setHint("K");
				text2.setText("Enter the values below:");
				precision_text.setText("Initial Volume");
				unit_text.setText("Initial Pressure");
				text1.setText("Final Volume");
				text3.setText("Final Pressure");
				text4.setText("Final Temperature");
						}
			
			if (pos1 == 4){
				edit_days.setHint("L");
				edit_weeks.setHint("kPa");
				edit_months.setHint("K");
				edit_years.setHint("kPa");
				edit5.setHint("K");
				text2.setText("Enter the values below:");
				precision_text.setText("Initial Volume");
				unit_text.setText("Initial Pressure");
				text1.setText("Initial Temperature");
				text3.setText("Final Pressure");
				text4.setText("Final Volume");
						}
		
			if (pos1 == 5){
				edit_days.setHint("L");
				edit_weeks.setHint("kPa");
				edit_months.setHint("K");
				edit_years.setHint("L");
				edit5.setHint("K");
				text2.setText("Enter the values below:");
				precision_text.setText("Initial Volume");
				unit_text.setText("Initial Pressure");
				text1.setText("Initial Temperature");
				text3.setText("Final Volume");
				text4.setText("Final Temperature");
						}
			
//convert button press
						
						if (!edit_days.getText().toString().equals("")&&!edit_weeks.getText().toString().equals("")&&!edit_months.getText().toString().equals("")){
								convert();
							InputMethodManager imm = (InputMethodManager) getSystemService(
												INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
								}
					
					
			}
		});
		// The dialog is only built and shown here; pos1 and the labels change later, inside the
		// click handler, once the user picks.
		AlertDialog alert = builder.create();
		alert.show();

	
}
				

/**
 * Lists the formulas; picking one sets pos and from_unit, empties all inputs and the result, then,
 * by how many inputs the formula reads, sets hints and labels, shows the matching input rows,
 * swaps in the solve-for list for that formula and resets pos1 to 0.
 */
public void unitOptions() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		        		// pos is stored first because every branch below tests it.
		        		pos = item;
						from_unit = units[item];
						first_edit.setText(from_unit);
						dialog.cancel();
						
						//clear edittexts
						edit_days.setText("");
						// Inputs are emptied because each formula gives the same five fields its
						// own meaning and order.
						edit_weeks.setText("");
						edit_months.setText("");
						edit_years.setText("");
						results.setText("");
						edit5.setText("");

						//1/256 proofing
						if (!edit_days.getText().toString().equals(""))
					 	 {
					String s = edit_days.getText().toString();
					boolean p = s.contains("/");
					 if (p){
					     String[] parts = s.split("/");
					 
					     Double[] deci = new Double[parts.length];
					  
					     for (int i=0;i<parts.length;i++)
					     {
					    	 
					    	 deci[i] = Double.parseDouble(parts[i]);
					    	 if (i==0){
					    		cnum = deci[i]; 
					    	 }
					    	 else
							cnum = cnum/deci[i];
					    
					    	 
					     }
					 }
					 
					 else
						cnum = Double.parseDouble((edit_days.getText().toString()));
							   }
					
					
					
					
					
					if (!edit_weeks.getText().toString().equals("")){
						

						
						String s = edit_weeks.getText().toString();
						boolean p = s.contains("/");
						 if (p){
						     String[] parts = s.split("/");
						 
						     Double[] deci = new Double[parts.length];
						  
						     for (int i=0;i<parts.length;i++)
						     {
						    	 
						    	 deci[i] = Double.parseDouble(parts[i]);
						    	 if (i==0){
						    		cnum2 = deci[i]; 
						    	 }
						    	 else
								cnum2 = cnum2/deci[i];
						    
						    	 
						     }
						 }
						 
								else
									cnum2 = Double.parseDouble((edit_weeks.getText()
											.toString()));
					}				
					
					if (!edit_months.getText().toString().equals("")){
						
						String s = edit_months.getText().toString();
						boolean p = s.contains("/");
						 if (p){
						     String[] parts = s.split("/");
						 
						     Double[] deci = new Double[parts.length];
						  
						     for (int i=0;i<parts.length;i++)
						     {
						    	 
						    	 deci[i] = Double.parseDouble(parts[i]);
						    	 if (i==0){
						    		cnum3 = deci[i]; 
						    	 }
						    	 else
								cnum3 = cnum3/deci[i];
						    
						    	 
						     }
						 }
						 
						 else
								cnum3 = Double.parseDouble((edit_months.getText().toString()));
					}
					
					if (!edit_years.getText().toString().equals("")){
						
						String s = edit_years.getText().toString();
						boolean p = s.contains("/");
						 if (p){
						     String[] parts = s.split("/");
						 
						     Double[] deci = new Double[parts.length];
						  
						     for (int i=0;i<parts.length;i++)
						     {
						    	 
						    	 deci[i] = Double.parseDouble(parts[i]);
						    	 if (i==0){
						    		cnum4 = deci[i]; 
						    	 }
						    	 else
								cnum4 = cnum4/deci[i];
						    
						    	 
						     }
						 }
						 
						 else
								cnum4 = Double.parseDouble((edit_years.getText().toString()));
					}

					
					if (!edit5.getText().toString().equals("")){
						
						String s = edit5.getText().toString();
						boolean p = s.contains("/");
						 if (p){
						     String[] parts = s.split("/");
						 
						     Double[] deci = new Double[parts.length];
						  
						     for (int i=0;i<parts.length;i++)
						     {
						    	 
						    	 deci[i] = Double.parseDouble(parts[i]);
						    	 if (i==0){
						    		cnum5 = deci[i]; 
						    	 }
						    	 else
								cnum5 = cnum5/deci[i];
						    
						    	 
						     }
						 }
						 
						 else
								cnum5 = Double.parseDouble((edit5.getText().toString()));
					}
					
						//three-field calculations
						
						if (pos== 0|| pos == 1 || pos == 2 || pos == 3 || pos == 6 || pos == 8  || pos == 9  || pos == 11 || pos == 13 || pos == 14 || pos == 19 || pos == 20 || pos == 23 || pos == 25|| pos == 27)
						{
							// Ideal gas law: restores the start-up labels for solving for volume
							// and the four-quantity chooser, whose order is the pos1 order 0 to 3
							// that convert's pos 0 branch uses.
							if (pos== 0){
								//set hints
								edit_days.setHint("K");
								edit_weeks.setHint("kPa");
								edit_months.setHint("moles");
								
								//set text
								precision_text.setText("Temperature");
								unit_text.setText("Pressure");
								text1.setText("Moles of Gas");
							
								 //turn visibility on/off
								options_row.setVisibility(View.VISIBLE);
								options.setText(focal_length[pos1]);
								trow3.setVisibility(View.VISIBLE);
								trow2.setVisibility(View.VISIBLE);
								trow4.setVisibility(View.GONE);
								trow5.setVisibility(View.GONE);
								
								//****setup clickable options**
								
								focal_length = new String[] {
								    		"Volume",
								    		"Temperature",
								    		"Pressure",
								    		"Moles of Gas"
								    };
								
									// pos1 goes back to 0 with the new array so the shown label
									// and convert agree on the first quantity; every formula
									// branch below does the same.
									pos1 = 0;
									options.setText(focal_length[pos1]);

									
							}
							
//charles' law
							
							if (pos== 2){
								//set hints
								edit_days.setHint("L");
								// Charles' law: the chooser is set to Final Temperature, Initial
								// Volume, Initial Temperature, Final Volume, the pos1 order
								// convert's pos 2 branch uses.
								edit_weeks.setHint("K");
								edit_months.setHint("L");
								
								//set text
								text2.setText("Enter the values below:");
								precision_text.setText("Initial Volume");
								unit_text.setText("Initial Temperature");
								text1.setText("Final Volume");
							
								 //turn visibility on/off
								options_row.setVisibility(View.VISIBLE);
								trow3.setVisibility(View.VISIBLE);
								trow2.setVisibility(View.VISIBLE);
								trow4.setVisibility(View.GONE);
								trow5.setVisibility(View.GONE);
								
								//****setup clickable options**
								focal_length = new String[] {
							    		"Final Temperature",
							    		"Initial Volume",
							    		"Initial Temperature",
							    		"Final Volume"
							    };
						
							pos1 = 0;
							options.setText(focal_length[pos1]);

									
							}		
							
							
//boyles
							
							if (pos== 1){
								//set hints
								edit_days.setHint("kPa");
								// Boyle's law: the chooser order Final Volume, Initial Pressure,
								// Initial Volume, Final Pressure matches convert's pos 1 branch
								// for pos1 0 to 3.
								edit_weeks.setHint("L");
								edit_months.setHint("kPa");
								
								//set text
								text2.setText("Enter the values below:");
								precision_text.setText("Initial Pressure");
								unit_text.setText("Initial Volume");
								text1.setText("Final Pressure");
							
								 //turn visibility on/off
									
								options_row.setVisibility(View.VISIBLE);
								trow3.setVisibility(View.VISIBLE);
								trow2.setVisibility(View.VISIBLE);
								trow4.setVisibility(View.GONE);
								trow5.setVisibility(View.GONE);
									
								//****setup clickable options**
									
								focal_length = new String[] {
							    		"Final Volume",
							    		"Initial Pressure",
							    		"Initial Volume",
							    		"Final Pressure"
							    };
						
							pos1 = 0;
							options.setText(focal_length[pos1]);
										
									
							}
								
//unknown metal weight
									
									if (pos== 14){
										//set hints
										edit_days.setHint("");
										// Formulas without a chooser still get a focal_length
										// array and pos1 0, but options_row is hidden so the
										// chooser can't be opened.
										edit_weeks.setHint("");
										edit_months.setHint("");
										
										//set text
										text2.setText("Enter the values below:");
										// Labels give the order convert's pos 14 branch reads:
										// metal A's weight, metal B's equivalent weight, then
										// metal B's weight.
										precision_text.setText("Weight of Metal A");
										unit_text.setText("Equivalent Weight of Metal B");
										text1.setText("Weight of Metal B");
									
										 //turn visibility on/off
											
										options_row.setVisibility(View.GONE);
										trow3.setVisibility(View.VISIBLE);
										trow2.setVisibility(View.VISIBLE);
										trow4.setVisibility(View.GONE);
										trow5.setVisibility(View.GONE);
											
										//****setup clickable options**
											
										focal_length = new String[] {
									    		"Final Volume",
									    		"Initial Pressure",
									    		"Initial Volume",
									    		"Final Pressure"
									    };
								
									pos1 = 0;
									options.setText(focal_length[pos1]);
												
											
									}		
									
									
// rate constant									
									if (pos== 27){
										//set hints
										edit_days.setHint("sec^-1");
										// Hints give the units the pos 27 formula expects:
										// frequency factor in sec^-1, activation energy in kJ
										// mol^-1 and temperature in K.
										edit_weeks.setHint("kJ mol^-1");
										edit_months.setHint("K");
										
										//set text
										text2.setText("Enter the values below:");
										precision_text.setText("Frequency Factor");
										unit_text.setText("Activation Energy");
										text1.setText("Temperature");
									
										 //turn visibility on/off
											
										options_row.setVisibility(View.GONE);
										trow3.setVisibility(View.VISIBLE);
										trow2.setVisibility(View.VISIBLE);
										trow4.setVisibility(View.GONE);
										trow5.setVisibility(View.GONE);
											
										//****setup clickable options**
											
										focal_length = new String[] {
									    		"Final Volume",
									    		"Initial Pressure",
									    		"Initial Volume",
									    		"Final Pressure"
									    };
								
									pos1 = 0;
									options.setText(focal_length[pos1]);
												
											
									}										
									
									
// molarity									
									if (pos== 25){
										//set hints
										edit_days.setHint("");
										edit_weeks.setHint("");
										edit_months.setHint("");
										
										//set text
										text2.setText("Enter the values below:");
										// Labels give the order convert's pos 25 branch reads:
										// weight percentage, density, then molecular or formula
										// weight.
										precision_text.setText("Wt. percentage");
										unit_text.setText("Density");
										text1.setText("Molecular wt./Formula wt.");
									
										 //turn visibility on/off
											
										options_row.setVisibility(View.GONE);
										trow3.setVisibility(View.VISIBLE);
										trow2.setVisibility(View.VISIBLE);
										trow4.setVisibility(View.GONE);
										trow5.setVisibility(View.GONE);
											
										//****setup clickable options**
											
										focal_length = new String[] {
									    		"Final Volume",
									    		"Initial Pressure",
									    		"Initial Volume",
									    		"Final Pressure"
									    };
								
									pos1 = 0;
									options.setText(focal_length[pos1]);
												
											
									}										
									
									
// double decomposition									
									if (pos== 23){
										//set hints
										edit_days.setHint("");
										edit_weeks.setHint("");
										edit_months.setHint("");
										
										//set text
										text2.setText("Enter the values below:");
										// Labels give the order convert's pos 23 branch reads:
										// AB's weight, CB's weight, then AB's equivalent weight.
										precision_text.setText("Weight of AB");
										unit_text.setText("Weight of CB");
										text1.setText("Equivalent weight of AB");
									
										 //turn visibility on/off
											
										options_row.setVisibility(View.GONE);
										trow3.setVisibility(View.VISIBLE);
										trow2.setVisibility(View.VISIBLE);
										trow4.setVisibility(View.GONE);
										trow5.setVisibility(View.GONE);
											
										//****setup clickable options**
											
										focal_length = new String[] {
									    		"Final Volume",
									    		"Initial Pressure",
									    		"Initial Volume",
									    		"Final Pressure"
									    };
								
									pos1 = 0;
									options.setText(focal_length[pos1]);
												
											
									}		
									
									
// enthalpy									
									if (pos== 19){
										//set hints
										edit_days.setHint("");
										edit_weeks.setHint("");
										edit_months.setHint("");
										
										//set text
										text2.setText("Enter the values below:");
										// Internal energy comes first because convert's pos 19
										// branch adds it to the product of the other two.
										precision_text.setText("Internal energy");
										unit_text.setText("Pressure of system");
										text1.setText("Volume");
									
										 //turn visibility on/off
											
										options_row.setVisibility(View.GONE);
										trow3.setVisibility(View.VISIBLE);
										trow2.setVisibility(View.VISIBLE);
										trow4.setVisibility(View.GONE);
										trow5.setVisibility(View.GONE);
											
										//****setup clickable options**
											
										focal_length = new String[] {
									    		"Final Volume",
									    		"Initial Pressure",
									    		"Initial Volume",
									    		"Final Pressure"
									    };
								
									pos1 = 0;
									options.setText(focal_length[pos1]);
												
											
									}			
									
									
// ether extract									
									if (pos== 20){
										//set hints
										edit_days.setHint("");
										edit_weeks.setHint("");
										edit_months.setHint("");
										
										//set text
										text2.setText("Enter the values below:");
										// Dry flask weight first and empty flask weight second,
										// matching the subtraction order in convert's pos 20
										// branch.
										precision_text.setText("Weight of dry flask");
										unit_text.setText("Weight of empty flask");
										text1.setText("Weight of sample");
									
										 //turn visibility on/off
											
										options_row.setVisibility(View.GONE);
										trow3.setVisibility(View.VISIBLE);
										trow2.setVisibility(View.VISIBLE);
										trow4.setVisibility(View.GONE);
										trow5.setVisibility(View.GONE);
											
										//****setup clickable options**
											
										focal_length = new String[] {
									    		"Final Volume",
									    		"Initial Pressure",
									    		"Initial Volume",
									    		"Final Pressure"
									    };
								
											pos1 = 0;
											options.setText(focal_length[pos1]);
												
											
									}
								
									
										//gay-lussac's law
									if (pos== 3){
										//set hints
										edit_days.setHint("kPa");
										// Gay-Lussac's law: chooser order Final Temperature,
										// Initial Pressure, Initial Temperature, Final Pressure
										// matches convert's pos 3 branch for pos1 0 to 3.
										edit_weeks.setHint("K");
										edit_months.setHint("kPa");
										
										//set text
										text2.setText("Enter the values below:");
										precision_text.setText("Initial Pressure");
										unit_text.setText("Initial Temperature");
										text1.setText("Final Pressure");
									
										 //turn visibility on/off
											
										options_row.setVisibility(View.VISIBLE);
										trow3.setVisibility(View.VISIBLE);
										trow2.setVisibility(View.VISIBLE);
										trow4.setVisibility(View.GONE);
										trow5.setVisibility(View.GONE);
											
										//****setup clickable options**
											
										focal_length = new String[] {
									    		"Final Temperature",
									    		"Initial Pressure",
									    		"Initial Temperature",
									    		"Final Pressure"
									    };
								
											pos1 = 0;
											options.setText(focal_length[pos1]);
												
											
									}
										
									
									
										//crude fibre
									if (pos== 6){
										//set hints
										edit_days.setHint("");
										edit_weeks.setHint("");
										edit_months.setHint("");
										
										//set text
										text2.setText("Enter the values below:");
										// Weight before ashing first, after ashing second,
										// matching the subtraction in convert's pos 6 branch.
										precision_text.setText("Silica crucible wt.(before ashing)");
										unit_text.setText("Silica crucible wt.(after ashing)");
										text1.setText("Sample weight");
									
										 //turn visibility on/off
											
										options_row.setVisibility(View.GONE);
										trow3.setVisibility(View.VISIBLE);
										trow2.setVisibility(View.VISIBLE);
										trow4.setVisibility(View.GONE);
										trow5.setVisibility(View.GONE);
											
										//****setup clickable options**
											
										focal_length = new String[] {
									    		"Final Temperature",
									    		"Initial Pressure",
									    		"Initial Temperature",
									    		"Final Temperature"
									    };
								
											pos1 = 0;
											options.setText(focal_length[pos1]);
												
											
									}
									
									
									
										//dilution
									if (pos== 8){
										//set hints
										edit_days.setHint("L");
										// Hints put the starting volume in L and both
										// concentrations in Mol/L, the units the pos 8 branch's
										// output labels assume.
										edit_weeks.setHint("Mol/L");
										edit_months.setHint("Mol/L");
										
										//set text
										precision_text.setText("Volume Before Dilution");
										unit_text.setText("Concentration Before Dilution");
										text1.setText("Concentration After Dilution");
									
										 //turn visibility on/off
										options_row.setVisibility(View.GONE);
										options.setText(focal_length[pos1]);
										trow3.setVisibility(View.VISIBLE);
										trow2.setVisibility(View.VISIBLE);
										trow4.setVisibility(View.GONE);
										trow5.setVisibility(View.GONE);
										//****setup clickable options**
										focal_length = new String[] {
									    		"Volume",
									    		"Temperature",
									    		"Pressure",
									    		"Moles of Gas"
									    };
									pos1 = 0;
									options.setText(focal_length[pos1]);
										

									}
									
									
									//calcium estimation
									if (pos== 9){
										//set hints
										edit_days.setHint("");
										edit_weeks.setHint("");
										edit_months.setHint("");
										
										//set text
										precision_text.setText("Volume of KMno4");
										// Labels give the order convert's pos 9 branch reads:
										// KMnO4 volume, its normality, then sample weight.
										unit_text.setText("Normality of KMno4");
										text1.setText("Sample weight");
									
										 //turn visibility on/off
										options_row.setVisibility(View.GONE);
										options.setText(focal_length[pos1]);
										trow3.setVisibility(View.VISIBLE);
										trow2.setVisibility(View.VISIBLE);
										trow4.setVisibility(View.GONE);
										trow5.setVisibility(View.GONE);
										//****setup clickable options**
										focal_length = new String[] {
									    		"Volume",
									    		"Temperature",
									    		"Pressure",
									    		"Moles of Gas"
									    };
									pos1 = 0;
									options.setText(focal_length[pos1]);
										

									}
									
									
									//chloride titration
									if (pos== 11){
										//set hints
										edit_days.setHint("");
										edit_weeks.setHint("");
										edit_months.setHint("");
										
										//set text
										precision_text.setText("Volume of silver nitrate");
										// Silver nitrate volume first and KSCN volume second,
										// matching the subtraction order in convert's pos 11
										// branch.
										unit_text.setText("Volume of kscn");
										text1.setText("Sample weight");
									
										 //turn visibility on/off
										options_row.setVisibility(View.GONE);
										options.setText(focal_length[pos1]);
										trow3.setVisibility(View.VISIBLE);
										trow2.setVisibility(View.VISIBLE);
										trow4.setVisibility(View.GONE);
										trow5.setVisibility(View.GONE);
										//****setup clickable options**
										focal_length = new String[] {
									    		"Volume",
									    		"Temperature",
									    		"Pressure",
									    		"Moles of Gas"
									    };
									pos1 = 0;
									options.setText(focal_length[pos1]);
										

									}
									
									//equivalent weight of acid or base
									if (pos== 13){
										//set hints
										edit_days.setHint("");
										edit_weeks.setHint("");
										edit_months.setHint("");
										
										//set text
										precision_text.setText("Wt. of acid or base in grams");
										// Labels give the order convert's pos 13 branch reads:
										// weight in grams, volume, then normality.
										unit_text.setText("Volume of base or acid");
										text1.setText("Normality");
									
										 //turn visibility on/off
										options_row.setVisibility(View.GONE);
										options.setText(focal_length[pos1]);
										trow3.setVisibility(View.VISIBLE);
										trow2.setVisibility(View.VISIBLE);
										trow4.setVisibility(View.GONE);
										trow5.setVisibility(View.GONE);
										//****setup clickable options**
										focal_length = new String[] {
									    		"Volume",
									    		"Temperature",
									    		"Pressure",
									    		"Moles of Gas"
									    };
									pos1 = 0;
									options.setText(focal_length[pos1]);
										

									}
									
						if (!edit_days.getText().toString().equals("")&&!edit_weeks.getText().toString().equals("")&&!edit_months.getText().toString().equals(""))
						{
							convert();
							InputMethodManager imm = (InputMethodManager) getSystemService(
												INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
								}
							
							
						
						
						
						// Two-input group: each branch shows trow3 and hides trow2, trow4, trow5
						// and the chooser row, since these formulas read only cnum and cnum2.
						if (pos== 10|| pos == 12 || pos == 15 || pos == 16 || pos == 18  || pos == 22 || pos == 24 )
						{
							if (pos== 10){
								
								//set hints
								edit_days.setHint("");
								edit_weeks.setHint("");
								edit_months.setHint("");
								edit_years.setHint("");
								
								//set text
								text2.setText("Enter the values below:");
								// Ash weight first and sample weight second, because convert's pos
								// 10 branch divides the first by the second.
								precision_text.setText("Weight of insoluble ash");
								unit_text.setText("Weight of sample");
								text1.setText("Initial Temp");
								text3.setText("Final Temp");
							
								 //turn visibility on/off
								options_row.setVisibility(View.GONE);
								options.setText(focal_length[pos1]);
								trow3.setVisibility(View.VISIBLE);
								trow2.setVisibility(View.GONE);
								trow4.setVisibility(View.GONE);
								trow5.setVisibility(View.GONE);
								//****setup clickable options**
								focal_length = new String[] {
							    		"Thermal Volumetric Exp Coefficient",
							    		"Initial Volume",
							    		"Final Volume",
							    		"Initial Temperature",
							    		"Final Temperature"
							    };
							pos1 = 0;
							options.setText(focal_length[pos1]);
							}
								
								
									
									//equivalent oxygen 
									if (pos== 24){
										//set hints
										edit_days.setHint("grams");
										// Metal oxide weight then metal weight, both in grams, the
										// order convert's pos 24 branch subtracts and divides in.
										edit_weeks.setHint("grams");
										edit_months.setHint("");
										edit_years.setHint("");
										//set text
										text2.setText("Enter the values below:");
										precision_text.setText("Weight of metal oxide");
										unit_text.setText("Weight of metal");
										text1.setText("Initial Temp");
										text3.setText("Final Temp");
									
										 //turn visibility on/off
											
										options_row.setVisibility(View.GONE);
										options.setText(focal_length[pos1]);
										trow3.setVisibility(View.VISIBLE);
										trow2.setVisibility(View.GONE);
										trow4.setVisibility(View.GONE);
										trow5.setVisibility(View.GONE);
											
										//****setup clickable options**
											
										focal_length = new String[] {
									    		"Thermal Volumetric Exp Coefficient",
									    		"Initial Volume",
									    		"Final Volume",
									    		"Initial Temperature",
									    		"Final Temperature"
									    };
								
									pos1 = 0;
									options.setText(focal_length[pos1]);
												
											
									}
									
									
//equivalent mass of an acid
									if (pos== 22){
										//set hints
										edit_days.setHint("");
										edit_weeks.setHint("");
										edit_months.setHint("");
										edit_years.setHint("");
										//set text
										text2.setText("Enter the values below:");
										// Molecular mass first and ionizable hydrogen count
										// second, matching the division in convert's pos 22
										// branch.
										precision_text.setText("Molecular Mass of an Acid");
										unit_text.setText("Num. of ionizable hydrogens(H+)");
										text1.setText("Initial Temp");
										text3.setText("Final Temp");
									
										 //turn visibility on/off
											
										options_row.setVisibility(View.GONE);
										options.setText(focal_length[pos1]);
										trow3.setVisibility(View.VISIBLE);
										trow2.setVisibility(View.GONE);
										trow4.setVisibility(View.GONE);
										trow5.setVisibility(View.GONE);
											
										//****setup clickable options**
											
										focal_length = new String[] {
									    		"Thermal Volumetric Exp Coefficient",
									    		"Initial Volume",
									    		"Final Volume",
									    		"Initial Temperature",
									    		"Final Temperature"
									    };
								
									pos1 = 0;
									options.setText(focal_length[pos1]);
												
											
									}

									
// H+ 
									if (pos== 18){
										//set hints
										edit_days.setHint("");
										edit_weeks.setHint("");
										edit_months.setHint("");
										edit_years.setHint("");
										//set text
										text2.setText("Enter the values below:");
										// HCO3 first and PaCO2 second: convert's pos 18 branch
										// divides the second by the first.
										precision_text.setText("HCO3(mEq/L)");
										unit_text.setText("PaCO2(mmHg)");
										text1.setText("Initial Temp");
										text3.setText("Final Temp");
									
										 //turn visibility on/off
											
										options_row.setVisibility(View.GONE);
										options.setText(focal_length[pos1]);
										trow3.setVisibility(View.VISIBLE);
										trow2.setVisibility(View.GONE);
										trow4.setVisibility(View.GONE);
										trow5.setVisibility(View.GONE);
											
										//****setup clickable options**
											
										focal_length = new String[] {
									    		"Thermal Volumetric Exp Coefficient",
									    		"Initial Volume",
									    		"Final Volume",
									    		"Initial Temperature",
									    		"Final Temperature"
									    };
								
									pos1 = 0;
									options.setText(focal_length[pos1]);
												
											
									}
										

// henderson hasselbalch
									if (pos== 16){
										//set hints
										edit_days.setHint("");
										edit_weeks.setHint("");
										edit_months.setHint("");
										edit_years.setHint("");
										//set text
										text2.setText("Enter the values below:");
										// Same two inputs as pos 18, but convert's pos 16 branch
										// feeds them into the logarithm instead.
										precision_text.setText("HCO3(mEq/L)");
										unit_text.setText("PaCO2(mmHg)");
										text1.setText("Initial Temp");
										text3.setText("Final Temp");
									
										 //turn visibility on/off
											
										options_row.setVisibility(View.GONE);
										options.setText(focal_length[pos1]);
										trow3.setVisibility(View.VISIBLE);
										trow2.setVisibility(View.GONE);
										trow4.setVisibility(View.GONE);
										trow5.setVisibility(View.GONE);
											
										//****setup clickable options**
											
										focal_length = new String[] {
									    		"Thermal Volumetric Exp Coefficient",
									    		"Initial Volume",
									    		"Final Volume",
									    		"Initial Temperature",
									    		"Final Temperature"
									    };
								
									pos1 = 0;
									options.setText(focal_length[pos1]);
												
											
									}

									
									//equivalent wt
									if (pos== 15){
										//set hints
										edit_days.setHint("");
										edit_weeks.setHint("");
										edit_months.setHint("");
										edit_years.setHint("");
										//set text
										text2.setText("Enter the values below:");
										// Molecular mass first and electrons lost or gained
										// second, matching the division in convert's pos 15
										// branch.
										precision_text.setText("Molecular mass");
										unit_text.setText("Num. of electrons lost/gained");
										text1.setText("Initial Temp");
										text3.setText("Final Temp");
									
										 //turn visibility on/off
											
										options_row.setVisibility(View.GONE);
										options.setText(focal_length[pos1]);
										trow3.setVisibility(View.VISIBLE);
										trow2.setVisibility(View.GONE);
										trow4.setVisibility(View.GONE);
										trow5.setVisibility(View.GONE);
											
										//****setup clickable options**
											
										focal_length = new String[] {
									    		"Thermal Volumetric Exp Coefficient",
									    		"Initial Volume",
									    		"Final Volume",
									    		"Initial Temperature",
									    		"Final Temperature"
									    };
								
									pos1 = 0;
									options.setText(focal_length[pos1]);
												
											
									}

									
										//equivalent weight
									if (pos== 12){
										//set hints
										edit_days.setHint("");
										edit_weeks.setHint("");
										edit_months.setHint("");
										edit_years.setHint("");
										//set text
										text2.setText("Enter the values below:");
										// Molecular weight first and basicity second, matching the
										// division in convert's pos 12 branch.
										precision_text.setText("Molecular weight of acid");
										unit_text.setText("Basicity of acid");
										text1.setText("Initial Temp");
										text3.setText("Final Temp");
									
										 //turn visibility on/off
											
										options_row.setVisibility(View.GONE);
										options.setText(focal_length[pos1]);
										trow3.setVisibility(View.VISIBLE);
										trow2.setVisibility(View.GONE);
										trow4.setVisibility(View.GONE);
										trow5.setVisibility(View.GONE);
											
										//****setup clickable options**
											
										focal_length = new String[] {
									    		"Thermal Volumetric Exp Coefficient",
									    		"Initial Volume",
									    		"Final Volume",
									    		"Initial Temperature",
									    		"Final Temperature"
									    };
								
									pos1 = 0;
									options.setText(focal_length[pos1]);
												
											
									}

						
						
						if (!edit_days.getText().toString().equals("")&&!edit_weeks.getText().toString().equals(""))
						{
							convert();
							InputMethodManager imm = (InputMethodManager) getSystemService(
												INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
							
						}
							}
						
						
						// Four-input group: each branch shows trow3, trow2 and trow4 and hides
						// trow5 and the chooser row.
						if (pos == 5 || pos == 7 || pos == 17 || pos == 21 || pos == 26)
						{
								if (pos== 5){
									//set hints
									edit_days.setHint("");
									edit_weeks.setHint("");
									edit_months.setHint("");
									edit_years.setHint("");
									
									//set text
									text2.setText("Enter the values below:");
									// Blank titre first and titre second, matching the subtraction
									// order in convert's pos 5 branch.
									precision_text.setText("Blank titre value");
									unit_text.setText("Titre value");
									text1.setText("Normality of NaOH");
									text3.setText("Sample weight");
								
									 //turn visibility on/off
									options_row.setVisibility(View.GONE);
									options.setText(focal_length[pos1]);
									trow3.setVisibility(View.VISIBLE);
									trow2.setVisibility(View.VISIBLE);
									trow4.setVisibility(View.VISIBLE);
									trow5.setVisibility(View.GONE);
									
									//****setup clickable options**
									focal_length = new String[] {
								    		"Thermal Volumetric Exp Coefficient",
								    		"Thermal Linear Exp Coefficient"
								    };
							pos1 = 0;
							options.setText(focal_length[pos1]);
										

									}
									
									
									//avogadro #
									if (pos== 26){
										//set hints
										edit_days.setHint("g/mole");
										edit_weeks.setHint("");
										// Hints match the pos 26 inputs: atom count with no unit,
										// atomic mass in g/mole, density in g/cm^3 and volume in
										// cm^3.
										edit_months.setHint("g/cm^3");
										edit_years.setHint("cm^3");
										
										//set text
										text2.setText("Enter the values below:");
										precision_text.setText("Num. of atoms in crystal unit,");
										unit_text.setText("Average atomic mass");
										text1.setText("Density");
										text3.setText("Volume");
									
										 //turn visibility on/off
										options_row.setVisibility(View.GONE);
										options.setText(focal_length[pos1]);
										trow3.setVisibility(View.VISIBLE);
										trow2.setVisibility(View.VISIBLE);
										trow4.setVisibility(View.VISIBLE);
										trow5.setVisibility(View.GONE);
										
										//****setup clickable options**
										focal_length = new String[] {
									    		"Thermal Volumetric Exp Coefficient",
									    		"Thermal Linear Exp Coefficient"
									    };
									pos1 = 0;
									options.setText(focal_length[pos1]);
												

											}

									
								//free fatty acid
									if (pos== 21){
										//set hints
										edit_days.setHint("");
										edit_weeks.setHint("");
										edit_months.setHint("");
										edit_years.setHint("");
										
										//set text
										text2.setText("Enter the values below:");
										// Labels give the order convert's pos 21 branch reads:
										// NaOH volume, its normality, equivalent factor, then
										// sample weight.
										precision_text.setText("Volume of sodium hydroxide");
										unit_text.setText("Normality of sodium hydroxide");
										text1.setText("Equivalent factor");
										text3.setText("Weight of sample");
									
										 //turn visibility on/off
										options_row.setVisibility(View.GONE);
										options.setText(focal_length[pos1]);
										trow3.setVisibility(View.VISIBLE);
										trow2.setVisibility(View.VISIBLE);
										trow4.setVisibility(View.VISIBLE);
										trow5.setVisibility(View.GONE);
										
										//****setup clickable options**
										focal_length = new String[] {
									    		"Thermal Volumetric Exp Coefficient",
									    		"Thermal Linear Exp Coefficient"
									    };
									pos1 = 0;
									options.setText(focal_length[pos1]);
												

											}
									
									
									//soluble protein
									if (pos== 17){
										//set hints
										edit_days.setHint("");
										edit_weeks.setHint("");
										edit_months.setHint("");
										edit_years.setHint("");
										//set text
										text2.setText("Enter the values below:");
										// Same order as crude protein, with effective weight as
										// the divisor for convert's pos 17 branch.
										precision_text.setText("Blank titre value");
										unit_text.setText("Titre value");
										text1.setText("Normality of NaOH");
										text3.setText("Effective weight");
									
										 //turn visibility on/off
										options_row.setVisibility(View.GONE);
										options.setText(focal_length[pos1]);
										trow3.setVisibility(View.VISIBLE);
										trow2.setVisibility(View.VISIBLE);
										trow4.setVisibility(View.VISIBLE);
										trow5.setVisibility(View.GONE);
										
										//****setup clickable options**
										focal_length = new String[] {
									    		"Thermal Volumetric Exp Coefficient",
									    		"Thermal Linear Exp Coefficient"
									    };
									pos1 = 0;
									options.setText(focal_length[pos1]);
												

											}
										

									
									
									//molar mass of a gas
									if (pos== 7){
										//set hints
										edit_days.setHint("L");
										// Hints put volume in L, mass in g, temperature in K and
										// pressure in atm for the pos 7 formula.
										edit_weeks.setHint("g");
										edit_months.setHint("K");
										edit_years.setHint("atm");
										//set text
										text2.setText("Enter the values below:");
										precision_text.setText("Volume of gas");
										unit_text.setText("Mass of gas");
										text1.setText("Temperature");
										text3.setText("Pressure of gas");
									
										 //turn visibility on/off
										options_row.setVisibility(View.GONE);
										options.setText(focal_length[pos1]);
										trow3.setVisibility(View.VISIBLE);
										trow2.setVisibility(View.VISIBLE);
										trow4.setVisibility(View.VISIBLE);
										trow5.setVisibility(View.GONE);
										
										//****setup clickable options**
										focal_length = new String[] {
									    		"Thermal Volumetric Exp Coefficient",
									    		"Thermal Linear Exp Coefficient"
									    };
									pos1 = 0;
									options.setText(focal_length[pos1]);
												

											}
						
						
						if (!edit_days.getText().toString().equals(""))
						{
							convert();
							InputMethodManager imm = (InputMethodManager) getSystemService(
												INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
							}
						
						
						// The five-input group holds only the combined gas law; all four input
						// rows and the chooser are shown, and the six-item chooser order matches
						// convert's pos 4 branch for pos1 0 to 5.
						if (pos == 4){
							//combined gas law
							if (pos== 4){
								//set hints
								edit_days.setHint("L");
								edit_weeks.setHint("kPa");
								edit_months.setHint("K");
								edit_years.setHint("L");
								edit5.setHint("kPa");
								
								//set text
								text2.setText("Enter the values below:");
								precision_text.setText("Initial Volume");
								unit_text.setText("Initial Pressure");
								text1.setText("Initial Temperature");
								text3.setText("Final Volume");
								text4.setText("Final Pressure");
							
								 //turn visibility on/off
								options_row.setVisibility(View.VISIBLE);
								options.setText(focal_length[pos1]);
								trow3.setVisibility(View.VISIBLE);
								trow2.setVisibility(View.VISIBLE);
								trow4.setVisibility(View.VISIBLE);
								trow5.setVisibility(View.VISIBLE);
								
								//****setup clickable options**
								focal_length = new String[] {
							    		"Final Temperature",
							    		"Initial Volume",
							    		"Initial Pressure",
							    		"Initial Temperature",
							    		"Final Volume",
							    		"Final Pressure"
							    };
							pos1 = 0;
							options.setText(focal_length[pos1]);
										

									}
							
						
						
						if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("") && !edit5.getText().toString().equals(""))
						{
								convert();
								InputMethodManager imm = (InputMethodManager) getSystemService(
													INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
							}
			
				}
						
						
					
		    }
		});

		AlertDialog alert = builder.create();
		alert.show();
	}

private String dateFormat(long s){
	

	//change format
	long timestamp = s * 1000;
	Date d = new Date(timestamp);
	return d.toLocaleString();
	

}
/**
 * Handles the favorite, share, clear and refresh items and returns false for any other id, leaving
 * that item to the default handling.
 */
@Override
public boolean onOptionsItemSelected(MenuItem item) {
	boolean handled = true;
	switch (item.getItemId()) {
	
	
	case R.id.menu_fav:
		
		//update
		if (isFavorite==0){
			// The flag is written to the database and to the field together, so a second tap
			// reverses the first without the row being reloaded.
			mDbHelper.updateFav(mRowId, 1);
			isFavorite =1;

			Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			
		}
		else{
			mDbHelper.updateFav(mRowId, 0);
			isFavorite = 0;
			Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
		}
		break;
	
		case R.id.menu_share:
			
			// Sends the current result text as plain text through the system chooser, with a fixed
			// subject.
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
			intent.putExtra(android.content.Intent.EXTRA_TEXT, ""+results.getText().toString());
			startActivity(Intent.createChooser(intent, "Share..."));
													break;
		case R.id.menu_clear:
			
	
					// Empties all five inputs and the result and brings the placeholder back,
					// undoing convert's visibility swap; cnum to cnum5 keep their last parsed
					// values, so the required-field checks are what stop them being reused.
					edit_days.setText("");
					edit_weeks.setText("");
					edit_months.setText("");
					edit_years.setText("");
					edit5.setText("");
					results.setText("");
					results.setVisibility(View.GONE);
					placeholder.setVisibility(View.VISIBLE);

				
		break;
		
		// Refresh repeats the placeholder's grouped field check and conversion, so both ways of
		// calculating behave alike.
		case R.id.menu_refresh:
			
			
			//three fields
				if (pos == 0|| pos == 1 || pos == 2 || pos == 3 || pos == 6 || pos == 8  || pos == 9  || pos == 11 || pos == 13 || pos == 14 || pos == 19 || pos == 20 || pos == 23 || pos == 25|| pos == 27)
			{
				if (edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals(""))
				{
					Toast.makeText(chemistry.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
					else
				{

				convert();

				InputMethodManager imm = (InputMethodManager) getSystemService(
									INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				
				}
			}	
				//four fields
				if (pos ==5  ||pos==7 || pos == 17 || pos == 21 || pos == 26 ){
				
				
				if (edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("") || edit_years.getText().toString().equals(""))
				{
					Toast.makeText(chemistry.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
		
				
			
					
					else
			{

					convert();
					InputMethodManager imm = (InputMethodManager) getSystemService(
										INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				}
				
				//two fields
				if (pos ==10 ||pos==12 || pos == 15 || pos == 16 || pos == 18 || pos == 22 || pos == 24 ){
									
				if (edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals(""))
				{
				Toast.makeText(chemistry.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
				
				
				else
				{
					convert();
					InputMethodManager imm = (InputMethodManager) getSystemService(
										INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					
				}
			}
			
			//five fields
			if (pos ==4 ){
				if (edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("")  || edit5.getText().toString().equals(""))
				{
					Toast.makeText(chemistry.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
					else
				{

			convert();
			InputMethodManager imm = (InputMethodManager) getSystemService(
								INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
		
		}
		break;
		
		default:
			// Any other id is reported as not handled.
			handled = false;
			break;
	}
	return handled;
}




	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity is torn down; the cursor handed
		// to startManagingCursor is left to the activity.
		mDbHelper.close();
		super.onDestroy();
	}
}
