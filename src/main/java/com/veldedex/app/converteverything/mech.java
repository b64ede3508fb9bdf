/*
 * Runs a screen of ten mechanical and fuel calculations for one database record, whose row id
 * arrives in the launching intent. The calculation chooser sets pos. It relabels and shows only
 * the input rows that calculation needs, and it recomputes at once if those fields are already
 * filled. Otherwise check() validates and calls convert(). convert() parses every non-blank field
 * into a matching cnum field and builds a text report for pos. It shows the report in results and
 * records a use count and a history entry through listDB. The listDB helper is opened in onCreate
 * and closed in onDestroy, and every database call in between depends on that order.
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
 * Extends SherlockActivity so that getSupportActionBar and getSupportMenuInflater supply the
 * action bar and menu used throughout the class.
 */
public class mech extends SherlockActivity {
	
	private TextView undo_button;
	private TextView date_view, precision_text, unit_text, text1, text2, text3, text4;		
	private EditText edit1, edit2, edit3, edit5, edit_days, edit_weeks, edit_months, edit_years, results;
	private TextView first_edit;
	private EditText second_edit, third_edit;
	private TextView first_text, second_text, third_text, value_text;
	private TextView placeholder, t1, t2, t3, t4, t5, t16;
	private TableLayout tlayout;
	private TableRow tire_row, trow1, trow2, trow3, trow4, trow5;
	static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private long start_date;
    /**
     * Parsed inputs written by convert(). cnum through cnum5 come from edit_days, edit_weeks,
     * edit_months, edit_years and edit5, and cnum6 through cnum8 come from edit1, edit2 and edit3.
     * The formulas read these fields, not the text boxes.
     */
    private double cnum, cnum2, cnum3, cnum4, cnum5, cnum6, cnum7, cnum8;
    ArrayList<Long> myArr = new ArrayList<Long>();
    private Menu menu;
	private long mRowId;
	private listDB mDbHelper;
	private int days = 0, weeks = 0, months = 0, years = 0;
	/**
	 * isFavorite mirrors the record's fav column as 0 or 1, and usenum mirrors its used_num count.
	 * Both are loaded in onCreate and kept in step with the database when the menu toggles the
	 * favorite or convert() raises the count.
	 */
	private long isFavorite = 0, usenum;
	private String use_name;
	/**
	 * Preferences file read both here in onCreate and in onCreateOptionsMenu, so the layout and
	 * the menu icons follow the same theme_pref flag.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Formats every result with thousands grouping and at most five decimals, dropping trailing
	 * zeros. For example, 1234.567891 prints as "1,234.56789" and 2.0 prints as "2".
	 */
	DecimalFormat df = new DecimalFormat("#,##0.#####");
	String curr;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 
		//theme settings
		SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    // A missing theme_pref key reads as false, which selects the light layout and the default
	    // icons.
	    Boolean theme_pref = prefs.getBoolean("theme_pref", false);
		// setTheme must run before super.onCreate and setContentView, or the views inflate with
		// the manifest theme instead of the dark one.
		if (theme_pref) {		
			int SDK_INT = Build.VERSION.SDK_INT;
			// FROYO and older get the light theme with a dark action bar, and newer versions get
			// the full dark Sherlock theme.
			if (SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		}
		super.onCreate(savedInstanceState);
		// The layout choice uses the same flag as the theme, so the dark layout is only paired
		// with a dark theme.
		if (theme_pref) {
			setContentView(R.layout.automotive_dark);
		} else {
			setContentView(R.layout.automotive);
		}
		SpannableString s = new SpannableString("Mechanical");
        // Applies the TypefaceSpan to the whole title, from index 0 to its length, before the
        // title is handed to the action bar.
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);
		
		first_text = (TextView) findViewById(R.id.Question_text);
		first_text.setText("Determine");
		third_text=(TextView) findViewById(R.id.upcoming);
		value_text=(TextView) findViewById(R.id.image_text);
		unit_text=(TextView) findViewById(R.id.TextView02);
		text3=(TextView) findViewById(R.id.TextView05);
		text4=(TextView) findViewById(R.id.TextView04);
		t1=(TextView) findViewById(R.id.TextView09);
		t2=(TextView) findViewById(R.id.TextView10);
		t3=(TextView) findViewById(R.id.TextView11);
		t4=(TextView) findViewById(R.id.TextView12);
		t5=(TextView) findViewById(R.id.TextView13);
		t16=(TextView) findViewById(R.id.TextView16);
		// funits and pos1 come from field initializers, which have already run by now, so this
		// shows funits[0].
		t16.setText(funits[pos1]);
		
		precision_text=(TextView) findViewById(R.id.TextView03);
		text1=(TextView) findViewById(R.id.TextView01);
		text2=(TextView) findViewById(R.id.TextView06);
		trow4=(TableRow) findViewById(R.id.TableRow03);
		trow3=(TableRow) findViewById(R.id.TableRow12);
		trow2=(TableRow) findViewById(R.id.TableRow02);
		trow1=(TableRow) findViewById(R.id.TableRow14);
		trow5=(TableRow) findViewById(R.id.TableRow16);
		tire_row=(TableRow) findViewById(R.id.TableRow21);
		tire_row.setVisibility(View.GONE);
		
		placeholder=(TextView) findViewById(R.id.image_placeholder);
		first_edit=(TextView) findViewById(R.id.TextDate);
		// Shows units[0], matching the initial pos of 0 and the pos 0 labels set a few lines
		// below.
		first_edit.setText(units[pos]);
		results=(EditText) findViewById(R.id.results);
		edit_days=(EditText) findViewById(R.id.EditText04);
		edit_weeks=(EditText) findViewById(R.id.EditText03);
		edit_months=(EditText) findViewById(R.id.EditText02);
		edit_years=(EditText) findViewById(R.id.EditText01);
		edit5=(EditText) findViewById(R.id.EditText05);
		edit1=(EditText) findViewById(R.id.EditText07);
		edit2=(EditText) findViewById(R.id.EditText06);
		edit3=(EditText) findViewById(R.id.EditText08);
		
		edit_days.setVisibility(View.GONE);		
		// Starts in the pos 0 arrangement: four visible input rows, with the t16 selector, the
		// fifth row and the t1 to t5 labels hidden. The screen therefore matches units[0] before
		// any choice is made.
		text2.setText("Enter 4 known values:");
		trow3.setVisibility(View.VISIBLE);
		trow2.setVisibility(View.VISIBLE);
		trow4.setVisibility(View.VISIBLE);	
		trow1.setVisibility(View.VISIBLE);
		trow5.setVisibility(View.GONE);
		tire_row.setVisibility(View.GONE);
		t16.setVisibility(View.GONE);
		edit_days.setVisibility(View.VISIBLE);
		t1.setVisibility(View.GONE);
		t2.setVisibility(View.GONE);
		t3.setVisibility(View.GONE);
		t4.setVisibility(View.GONE);
		t5.setVisibility(View.GONE);
		
		//initially set first calc properties
		precision_text.setText("Fuel capacity all tanks(gal)");
		unit_text.setText("Trip time elapsed(hrs)");
		text1.setText("Starting fuel all tanks(gal)");
		text3.setText("Ending fuel all tanks(gal)");
		
		tlayout=(TableLayout) findViewById(R.id.TableLayout05);
		
		//mDbHelper to retrieve table data
		mDbHelper= new listDB(this);
		// The helper must be open before fetchDeck here and before the writes in convert();
		// onDestroy closes it.
		mDbHelper.open();
		//fetch values from intent
		Bundle extras=getIntent().getExtras();
		// Bundle.getLong returns 0 when the "id" extra is absent, so mRowId is then 0.
		mRowId=extras.getLong("id");
		//fill fields with values from cursor
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// A managed cursor is closed by the activity itself, which is why this one is never closed
		// here, unlike the one in convert().
		startManagingCursor(nCursor);
		// Caches the favorite flag, use count and use label, so that the menu toggle and convert()
		// can update them without another query.
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));				
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
	
		//prop response to clicking first edit
		first_edit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the calculation label opens the chooser that sets pos and rearranges the
				// inputs.
				unitOptions();									
			}								
		});
		
		//prop response to clicking the unit selector
		t16.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the secondary option list held in funits and shows the chosen entry on
				// t16.
				funitOptions();										
			}								
		});
		
		placeholder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The placeholder serves as the calculate button. convert() hides it once a result
				// is shown, and Clear in the menu brings it back.
				check();
			}								
		});		
	}
	
	//method to test if fields are blank
	private void check() {
		// The pos tests across these blocks never overlap, so at most one block runs. Each block
		// demands exactly the fields the chooser made visible for that pos. pos 1, 5 and 7 need
		// three fields: cnum, cnum2 and cnum3.
		if ((pos == 1)||(pos == 5)||(pos == 7)) {			
			if 	(!edit_days.getText().toString().equals("") &&!edit_weeks.getText().toString().equals("")&&
					!edit_months.getText().toString().equals("")) {																
				// convert() can still reject the text as non-numeric and show its own message. The
				// keyboard is hidden in either case.
				convert();																
				// Any view in the window yields the same window token, so first_edit serves only
				// as a handle for closing the keyboard.
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);												
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);																			
			} else {
				Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}			
		} 
		if (pos == 12) {			
			if 	(!edit_days.getText().toString().equals("")) {																
				convert();																
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);												
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);																			
			} else {
				Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}			
		} 
		
		
		// pos 4 reads only cnum and cnum2, so edit_days and edit_weeks are all it requires.
		if (pos == 4) {			
			if 	(!edit_days.getText().toString().equals("")&&!edit_weeks.getText().toString().equals("")) {																
				convert();																
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);												
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);																			
			} else {
				Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}			
		} 
		
		if (pos == 16) {			
			if 	(!edit_days.getText().toString().equals("")&&!edit_weeks.getText().toString().equals("")&&
					!edit_months.getText().toString().equals("")&&!edit_years.getText().toString().equals("")&&!edit5.getText().toString().equals("")) {																
				convert();																
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);												
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);																			
			} else {
				Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}			
		}
		
		// These calculations read four inputs, cnum through cnum4, so all four fields must be
		// non-blank. edit5 is never required here.
		if ((pos == 0)||(pos == 2)||(pos == 3)||(pos == 6)||(pos == 8)||(pos == 9)) {			
			if 	(!edit_days.getText().toString().equals("")&&!edit_weeks.getText().toString().equals("")&&
					!edit_months.getText().toString().equals("")&&!edit_years.getText().toString().equals("")) {																
				convert();																
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);												
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);																			
			} else {
				Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}			
		} 
		
		if (pos == 55) {			
			if 	(!edit1.getText().toString().equals("")&&!edit2.getText().toString().equals("")&&
					!edit3.getText().toString().equals("")) {																
				convert();																
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);												
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);																			
			} else {
				Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}			
		} 
		
		if (pos == 110) {			
			if 	(!edit_weeks.getText().toString().equals("")&&!edit_months.getText().toString().equals("")) {																
				convert();																
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);												
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);																			
			} else {
				Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}			
		} else if (pos == 164) {
			if 	(!edit_weeks.getText().toString().equals("")) {																
				convert();																
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);												
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);																			
			} else {
				Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}	
		}
	}
	
	//names of the available calculations
	String[] units = {"Gallons per Hour Fuel","Potential Flight Time","Post Trip Fuel","Push Pull Hydraulic","Square Tube Center","Lathe Operations Boring",
			"Lathe Operations Tapping","Lathe Operations Turning","Screw Thread Calculator","Shear Area Calculator"};
	
	/**
	 * Index into units of the selected calculation. check(), convert() and the history label all
	 * branch or index on it. It starts at 0 to match the layout onCreate sets up.
	 */
	private int pos = 0;
	/**
	 * Index into funits of the entry shown on t16. It is reset to 0 whenever funits is replaced,
	 * so it never points past the new array.
	 */
	private int pos1 = 0;
	String[] funits = {"8 inch", "12 inch"};;
	/**
	 * Java runs field initializers in textual order, so units must stay declared above this line,
	 * or units[0] would be read while units is still null.
	 */
	private CharSequence from_unit = units[0];
	
	//choose the calculation and set up its input fields
	public void unitOptions(){
		// The dialog is rebuilt on every call, and the -1 checked item means no entry appears
		// preselected.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units,-1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// pos is set before any relabelling, so every branch below and any convert() call
				// triggered here use the new choice.
				pos = item;
				from_unit = units[pos];
				first_edit.setText(from_unit);
				// Closes the dialog right after the pick; the layout changes below apply to the
				// activity's own views.
				dialog.cancel();
				// Clears hints left by an earlier choice so that none carry over to the new
				// calculation.
				edit_days.setHint("");
				edit_weeks.setHint("");
				edit_months.setHint("");
				edit_years.setHint("");
				edit5.setHint("");
				
				// Three-input calculations: rows trow1 to trow3 are shown, and trow4, trow5 and
				// the extra row are hidden. The label set below depends on which of the three was
				// chosen.
				if ((pos == 1)||(pos == 5)||(pos == 7)) {	
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.VISIBLE);
					trow1.setVisibility(View.VISIBLE);
					tire_row.setVisibility(View.GONE);
					trow4.setVisibility(View.GONE);
					trow5.setVisibility(View.GONE);
					text2.setText("Enter 3 known values:");
					t16.setVisibility(View.GONE);
					edit_days.setVisibility(View.VISIBLE);
					// Labels for pos 1. The three visible fields feed cnum (capacity), cnum2
					// (consumption rate) and cnum3 (fuel on board) in convert().
					if (pos == 1) {
						t1.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t3.setVisibility(View.GONE);
						t4.setVisibility(View.GONE);
						t5.setVisibility(View.GONE);
						precision_text.setText("Fuel Capacity For All Tanks(gal)");
						unit_text.setText("GPH Consumption Rating");
						text1.setText("Fuel Actually In All Tanks(gal)");
					}
					if (pos == 7) {
						t1.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t3.setVisibility(View.GONE);
						t4.setVisibility(View.GONE);
						t5.setVisibility(View.GONE);
						precision_text.setText("Length of job(m)");
						unit_text.setText("Feed/rev");
						text1.setText("Revolution of the job/min");
					}
					if (pos == 5) {
						t1.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t3.setVisibility(View.GONE);
						t4.setVisibility(View.GONE);
						t5.setVisibility(View.GONE);
						precision_text.setText("Length to be bored(m)");
						unit_text.setText("Feed/rev(N)");
						text1.setText("Revolution of the job/min");
					}
					if (pos == 10) {
						t1.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t3.setVisibility(View.GONE);
						t4.setVisibility(View.GONE);
						t5.setVisibility(View.GONE);
						precision_text.setText("Concrete compressive str");
						edit_days.setHint("psi/kPa");
						unit_text.setText("Modulus of subgrade rxn");
						edit_weeks.setHint("pci/MPa/m");
						text1.setText("Slab thickness");
						edit_months.setHint("in/mm");
					}
					if (pos == 11) {
						t1.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t3.setVisibility(View.GONE);
						t4.setVisibility(View.GONE);
						t5.setVisibility(View.GONE);
						precision_text.setText("Reinforced slab thickness");
						edit_days.setHint("in/mm");
						unit_text.setText("Yield str of steel reinforcement");
						edit_weeks.setHint("psi/kPa");
						text1.setText("SSteel reinforcing ratio");
						edit_months.setHint("%");
					}
					if (pos == 6) {
						t1.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t3.setVisibility(View.GONE);
						t4.setVisibility(View.GONE);
						t5.setVisibility(View.GONE);
						precision_text.setText("Spiral LT from tangent to any pt");
						unit_text.setText("Length of spiral");
						text1.setText("Radius of Simple Curve");
					}
					if (pos == 2) {
						t1.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t3.setVisibility(View.GONE);
						t4.setVisibility(View.GONE);
						t5.setVisibility(View.GONE);
						precision_text.setText("Diamter(ft)");
						unit_text.setText("Width(in)");
						text1.setText("Depth(in)");
					} 
					if (pos == 3) {
						t1.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t3.setVisibility(View.GONE);
						t4.setVisibility(View.GONE);
						t5.setVisibility(View.GONE);
						precision_text.setText("Transmission Ratio");
						unit_text.setText("TransferCase ratio");
						text1.setText("Axle ratio");
					} 
					if (pos == 8) {
						t1.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t3.setVisibility(View.GONE);
						t4.setVisibility(View.GONE);
						t5.setVisibility(View.GONE);
						precision_text.setText("Tire diameter(in)");
						unit_text.setText("RPM");
						text1.setText("Speed at RPM(MPH)");
					}
					//convert accordingly to choice(s)							
					if 	(!edit_days.getText().toString().equals("")&&!edit_weeks.getText().toString().equals("")&&
							!edit_months.getText().toString().equals("")) {																
						// Switching calculations keeps the typed values, so if the three fields
						// are already filled the new result appears without pressing calculate.
						// This run also writes a use count and a history entry.
						convert();																
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);												
						imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);												
					}
				} 
				if (pos == 12) {
					text2.setText("Enter 1 known value:");
					tire_row.setVisibility(View.GONE);
					trow3.setVisibility(View.GONE);
					trow2.setVisibility(View.GONE);
					trow4.setVisibility(View.GONE);
					trow1.setVisibility(View.VISIBLE);
					trow5.setVisibility(View.GONE);
					t16.setVisibility(View.GONE);
					edit_days.setVisibility(View.VISIBLE);
				
					if (pos == 12) {
						precision_text.setText("No. of people or booths:");																	
					}
					//convert accordingly to choice(s)							
					if 	(!edit_days.getText().toString().equals("")) {																
						convert();																
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);												
						imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);												
					}
				} 
				// pos 4 needs two values, so only rows trow3 and trow1 stay visible, along with
				// the edit_days input.
				if (pos == 4) {
					text2.setText("Enter 2 known values:");
					tire_row.setVisibility(View.GONE);
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.GONE);
					trow4.setVisibility(View.GONE);
					trow5.setVisibility(View.GONE);
					trow1.setVisibility(View.VISIBLE);
					t1.setVisibility(View.GONE);
					t2.setVisibility(View.GONE);
					t3.setVisibility(View.GONE);
					t4.setVisibility(View.GONE);
					t5.setVisibility(View.GONE);
					t16.setVisibility(View.GONE);
					edit_days.setVisibility(View.VISIBLE);
				
					if (pos == 4) {
						// Exterior and interior side lengths become cnum and cnum2, the two sides
						// used by the pos 4 formulas.
						precision_text.setText("(Exterior Side)mm");		
						unit_text.setText("(Interior Side)mm");	
					}
					if (pos == 17) {
						precision_text.setText("Planned Blower P(PSI) At Manifold");																
						unit_text.setText("Present Engine HP At Transmission");	
					}
					if (pos == 15) {
						precision_text.setText("Balancer diamter(in.)");																
						unit_text.setText("Desired setting(deg.)");	
					}
					if (pos == 7) {
						precision_text.setText("Rod length");																
						unit_text.setText("Stroke");	
					}
					if (pos == 9) {
						precision_text.setText("Tire diameter");																
						unit_text.setText("Gear ratio");	
					}
					if (pos == 10) {
						precision_text.setText("Vehicle weight w/ driver(lbs)");																
						unit_text.setText("Trap speed at end of 1/4 mi(MPH)");	
					}
					if (pos == 11) {
						precision_text.setText("Vehicle weight w/ driver(lbs)");																
						unit_text.setText("ET in seconds");	
					}
					//convert accordingly to choice(s)							
					if 	(!edit_days.getText().toString().equals("")&&!edit_weeks.getText().toString().equals("")) {																
						// Recomputes immediately when both fields are already filled, just as the
						// other groups do.
						convert();																
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);												
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);												
					}
				} 
				if (pos == 110) {
					text2.setText("Enter 3 known values:");
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.VISIBLE);
					trow1.setVisibility(View.VISIBLE);
					tire_row.setVisibility(View.GONE);
					trow4.setVisibility(View.GONE);
					trow5.setVisibility(View.GONE);
				
					if (pos == 0) {
						funits = new String[] {"8 inch", "12 inch"};
						pos1 = 0;
						t16.setText(funits[pos1]);
						t1.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t3.setVisibility(View.VISIBLE);
						t16.setVisibility(View.VISIBLE);
						edit_days.setVisibility(View.GONE);
						t4.setVisibility(View.GONE);
						t5.setVisibility(View.GONE);
						precision_text.setText("Size");
						unit_text.setText("Length");
						text1.setText("Width");
					} 
					//convert accordingly to choice(s)							
					if 	(!edit_weeks.getText().toString().equals("")&&!edit_months.getText().toString().equals("")) {																
						convert();																
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);												
						imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);												
					}
				} else if (pos == 146) {
					text2.setText("Enter 1 known values:");
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.GONE);
					trow1.setVisibility(View.VISIBLE);
					tire_row.setVisibility(View.GONE);
					trow4.setVisibility(View.GONE);
					trow5.setVisibility(View.GONE);
				
					if (pos == 16) {
						funits = new String[] {"Fahrenheit", "Celsius"};
						pos1 = 0;
						t16.setText(funits[pos1]);
						t1.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t3.setVisibility(View.GONE);
						t16.setVisibility(View.VISIBLE);
						edit_days.setVisibility(View.GONE);
						t4.setVisibility(View.GONE);
						t5.setVisibility(View.GONE);
						precision_text.setText("Unit");
						unit_text.setText("Temperature");
					}
					//convert accordingly to choice(s)							
					if 	(!edit_weeks.getText().toString().equals("")&&!edit_months.getText().toString().equals("")) {																
						convert();																
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);												
						imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);												
					}
				} 
				if (pos == 55) {
					text2.setText("Enter 3 known values:");
					trow1.setVisibility(View.GONE);
					trow3.setVisibility(View.GONE);
					trow2.setVisibility(View.GONE);
					trow4.setVisibility(View.GONE);
					trow5.setVisibility(View.GONE);
					tire_row.setVisibility(View.VISIBLE);
					t16.setVisibility(View.GONE);
					edit_days.setVisibility(View.VISIBLE);
						
					if (pos == 3) {
						precision_text.setText("Annual salary");																	
					}
					//convert accordingly to choice(s)							
					if 	(!edit1.getText().toString().equals("")&&!edit2.getText().toString().equals("")&&
							!edit3.getText().toString().equals("")) {																
						convert();																
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);												
						imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);												
					}
				} 
				// Four-input calculations show rows trow1 to trow4. Each pos below then relabels
				// them in the order cnum, cnum2, cnum3, cnum4 that convert() reads.
				if ((pos == 0)||(pos == 2)||(pos == 3)||(pos == 6)||(pos == 8)||(pos == 9)) {
					text2.setText("Enter 4 known values:");
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.VISIBLE);
					trow4.setVisibility(View.VISIBLE);	
					trow1.setVisibility(View.VISIBLE);
					trow5.setVisibility(View.GONE);
					tire_row.setVisibility(View.GONE);
					t16.setVisibility(View.GONE);
					edit_days.setVisibility(View.VISIBLE);
				
					// Same labels onCreate sets, so returning to the first calculation restores
					// the starting screen.
					if (pos == 0) {
						t1.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t3.setVisibility(View.GONE);
						t4.setVisibility(View.GONE);
						t5.setVisibility(View.GONE);
						precision_text.setText("Fuel capacity all tanks(gal)");
						unit_text.setText("Trip time elapsed(hrs)");
						text1.setText("Starting fuel all tanks(gal)");
						text3.setText("Ending fuel all tanks(gal)");
					}
					// pos 3 reads cnum as bore, cnum2 as pressure, cnum3 as rod diameter and cnum4
					// as an angle in degrees.
					if (pos == 3) {
						t1.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t3.setVisibility(View.GONE);
						t4.setVisibility(View.GONE);
						t5.setVisibility(View.GONE);
						precision_text.setText("Bore of a Cylinder");
						unit_text.setText("Pound per Square Inch(PSI)");
						text1.setText("Diameter of a Rod");
						text3.setText("Angle(degrees)");
					}
					if (pos == 8) {
						t1.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t3.setVisibility(View.GONE);
						t4.setVisibility(View.GONE);
						t5.setVisibility(View.GONE);
						precision_text.setText("Min. Pitch Dia External Thread");																
						unit_text.setText("Max. Minor Dia. Internal Thread");		
						text1.setText("Fastener Thread Engagement");																
						text3.setText("Threads per inch");		
					}
					if (pos == 9) {
						t1.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t3.setVisibility(View.GONE);
						t4.setVisibility(View.GONE);
						t5.setVisibility(View.GONE);
						precision_text.setText("Max. Pitch diam. int. thread");																
						unit_text.setText("Min. major diam. of ext. thread");		
						text1.setText("Fastener Thread Engagements");																
						text3.setText("Threads per inch");	
					}
					if (pos == 6) {
						t1.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t3.setVisibility(View.GONE);
						t4.setVisibility(View.GONE);
						t5.setVisibility(View.GONE);
						precision_text.setText("Length of threaded portion");																
						unit_text.setText("Diameter of tap used");		
						text1.setText("Pitch");																
						text3.setText("Revolution of the job per minute");	
					}
					if (pos == 2) {
						t1.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t3.setVisibility(View.GONE);
						t4.setVisibility(View.GONE);
						t5.setVisibility(View.GONE);
						precision_text.setText("Fuel capacity all tanks(gal)");																
						unit_text.setText("GPH Consumption Rating");		
						text1.setText("Trip Time Elapsed(hrs)");																
						text3.setText("Start Trip Fuel All Tanks(gal)");	
					}
					if (pos == 19) {
						funits = new String[] {"CI", "CC"};
						pos1 = 0;
						
						t1.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t3.setVisibility(View.GONE);
						t4.setVisibility(View.GONE);
						t5.setVisibility(View.GONE);
						t16.setVisibility(View.VISIBLE);
						t16.setText(funits[pos1]);
						edit_days.setVisibility(View.GONE);
						edit_days.setText("1");						
						precision_text.setText("Displacement Type");																
						unit_text.setText("Eng. Displacement Size(CI/CC)");		
						text1.setText("Maximum Safe Engine RPM");																
						text3.setText("Vol. Efficiency Of Engine(%)");	
					}
					//convert accordingly to choice(s)							
					if 	(!edit_days.getText().toString().equals("")&&!edit_weeks.getText().toString().equals("")&&
							!edit_months.getText().toString().equals("")&&!edit_years.getText().toString().equals("")) {																
						// Recomputes at once when all four fields are already filled. A blank
						// field leaves the screen waiting for check().
						convert();																
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);												
						imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);												
					}
				} else if (pos == 2320) {							
					text2.setText("Enter 5 known values:");
					tire_row.setVisibility(View.GONE);
					trow3.setVisibility(View.VISIBLE);
					trow2.setVisibility(View.VISIBLE);
					trow4.setVisibility(View.VISIBLE);	
					trow5.setVisibility(View.VISIBLE);
					trow1.setVisibility(View.VISIBLE);
					t16.setVisibility(View.GONE);
					edit_days.setVisibility(View.VISIBLE);
				
					if (pos == 0) {
						t1.setVisibility(View.VISIBLE);
						t2.setVisibility(View.VISIBLE);
						t3.setVisibility(View.VISIBLE);
						t4.setVisibility(View.VISIBLE);
						t5.setVisibility(View.VISIBLE);
						precision_text.setText("Vehicle speed");
						unit_text.setText("Tire diameter");
						text1.setText("Axle gear ratio");
						text3.setText("Transmission gear ratio");
						text4.setText("Transfer case final ratio");
					} 
					if (pos == 15) {
						t1.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t3.setVisibility(View.GONE);
						t4.setVisibility(View.GONE);
						t5.setVisibility(View.GONE);
						precision_text.setText("Couple Moment at free end");
						unit_text.setText("Elastic Modulus(psi)");
						text1.setText("Area moment of inertia(in)");
						text3.setText("Length of the beam(in)");
						text4.setText("Load position");
					}
					if ((pos == 8)||(pos == 16)) {
						t1.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t3.setVisibility(View.GONE);
						t4.setVisibility(View.GONE);
						t5.setVisibility(View.GONE);
						precision_text.setText("Externally applied load(lbs)");
						unit_text.setText("Elastic Modulus(psi)");
						text1.setText("Area moment of inertia(in)");
						text3.setText("Length of the beam(in)");
						text4.setText("Load position");
					}
					if (pos == 13) {
						t1.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t3.setVisibility(View.GONE);
						t4.setVisibility(View.GONE);
						t5.setVisibility(View.GONE);
						precision_text.setText("Hydraulic gradient(%)");
						unit_text.setText("Kinematic visc. of water(m^2/s)");
						text1.setText("Internal diameter(m)");
						text3.setText("Roughness coefficient(m)");
						text4.setText("Area of section(m^2)");
					}
					if (pos == 9) {
						t1.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t3.setVisibility(View.GONE);
						t4.setVisibility(View.GONE);
						t5.setVisibility(View.GONE);
						precision_text.setText("Externally applied load(lbs)");
						unit_text.setText("Elastic Modulus(psi)");
						text1.setText("Area moment of inertia(in)");
						text3.setText("Length of the beam(in)");
						text4.setText("Load position");
					}
					//convert accordingly to choice(s)							
					if 	(!edit_days.getText().toString().equals("")&&!edit_weeks.getText().toString().equals("")&&
							!edit_months.getText().toString().equals("")&&!edit_years.getText().toString().equals("")&&
							!edit5.getText().toString().equals("")) {																
						convert();																
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);												
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);												
					}
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	//choose the sub-unit shown in the unit selector
		public void funitOptions(){
			// Builds its list from the current funits array each time, so it always offers
			// whatever entries that array holds at the moment.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Choose...");
			builder.setSingleChoiceItems(funits,-1, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					// Stores the picked index and updates t16 before any recomputation.
					pos1 = item;
					t16.setText(funits[pos1]);
					dialog.cancel();
					
					//convert accordingly to choice(s)							
					if 	(!edit_weeks.getText().toString().equals("")&&!edit_months.getText().toString().equals("")) {																
						// Recomputes with the current pos once edit_weeks and edit_months are
						// non-blank, adding a history entry like any other run.
						convert();																
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);												
						imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);												
					}
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}
	
	//parse non-blank fields (fractions allowed) and calculate according to the chosen calculation
	private void convert() {										
		// Parses each non-blank input into its own cnum field; fractions are allowed and divide
		// left to right, so "3/4" gives 0.75 and "1/2/4" gives 0.125. A blank field leaves its
		// cnum value unchanged from the previous run (0 before any run). Text such as "abc" or
		// "/2" shows a message and nothing is converted. "4/0" gives Infinity, because the division
		// is on doubles.
		try {
		if (!edit_days.getText().toString().equals("")){
			String s = edit_days.getText().toString();
			boolean p = s.contains("/");			
			if (p) {
				// split drops trailing empty strings, so "1/" becomes ["1"] and yields 1, while
				// "/" or "//" yields an empty array. That empty case is thrown so the catch below
				// reports it instead of silently keeping the old cnum.
				String[] strs = s.split("/");
				if (strs.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[strs.length];			
				for (int i = 0; i < strs.length; i++) {
					// Double.parseDouble trims surrounding whitespace, so " 3/4 " parses, but an
					// empty piece such as the middle of "3//4" throws.
					deci[i]=Double.parseDouble(strs[i]);
					if (i==0) {
						cnum = deci[i];
					} else {
						cnum=cnum/deci[i];
					}		
				}				
			} else {
				cnum=Double.parseDouble(edit_days.getText().toString());												
			}						
		} 
		// Same parsing as the block above, stored in cnum2. The following blocks repeat it for
		// each field in turn, changing only the source view and the target cnum.
		if (!edit_weeks.getText().toString().equals("")){
			String s = edit_weeks.getText().toString();
			boolean p = s.contains("/");			
			if (p) {
				String[] strs = s.split("/");
				if (strs.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[strs.length];			
				for (int i = 0; i < strs.length; i++) {
					deci[i]=Double.parseDouble(strs[i]);
					if (i==0) {
						cnum2 = deci[i];
					} else {
						cnum2=cnum2/deci[i];
					}		
				}				
			} else {
				cnum2=Double.parseDouble(edit_weeks.getText().toString());												
			}												
		} 
		if (!edit_months.getText().toString().equals("")){
			String s = edit_months.getText().toString();
			boolean p = s.contains("/");			
			if (p) {
				String[] strs = s.split("/");
				if (strs.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[strs.length];			
				for (int i = 0; i < strs.length; i++) {
					deci[i]=Double.parseDouble(strs[i]);
					if (i==0) {
						cnum3 = deci[i];
					} else {
						cnum3=cnum3/deci[i];
					}		
				}				
			} else {
				cnum3=Double.parseDouble(edit_months.getText().toString());												
			}
												
		} 
		if (!edit_years.getText().toString().equals("")){
			String s = edit_years.getText().toString();
			boolean p = s.contains("/");			
			if (p) {
				String[] strs = s.split("/");
				if (strs.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[strs.length];			
				for (int i = 0; i < strs.length; i++) {
					deci[i]=Double.parseDouble(strs[i]);
					if (i==0) {
						cnum4 = deci[i];
					} else {
						cnum4=cnum4/deci[i];
					}		
				}				
			} else {
				cnum4=Double.parseDouble(edit_years.getText().toString());												
			}						
		} 
		if (!edit5.getText().toString().equals("")){
			String s = edit5.getText().toString();
			boolean p = s.contains("/");			
			if (p) {
				String[] strs = s.split("/");
				if (strs.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[strs.length];			
				for (int i = 0; i < strs.length; i++) {
					deci[i]=Double.parseDouble(strs[i]);
					if (i==0) {
						cnum5 = deci[i];
					} else {
						cnum5=cnum5/deci[i];
					}		
				}				
			} else {
				cnum5=Double.parseDouble(edit5.getText().toString());												
			}						
		} 
		if (!edit1.getText().toString().equals("")){
			String s = edit1.getText().toString();
			boolean p = s.contains("/");			
			if (p) {
				String[] strs = s.split("/");
				if (strs.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[strs.length];			
				for (int i = 0; i < strs.length; i++) {
					deci[i]=Double.parseDouble(strs[i]);
					if (i==0) {
						cnum6 = deci[i];
					} else {
						cnum6=cnum6/deci[i];
					}		
				}				
			} else {
				cnum6=Double.parseDouble(edit1.getText().toString());												
			}						
		} 
		if (!edit2.getText().toString().equals("")){
			String s = edit2.getText().toString();
			boolean p = s.contains("/");			
			if (p) {
				String[] strs = s.split("/");
				if (strs.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[strs.length];			
				for (int i = 0; i < strs.length; i++) {
					deci[i]=Double.parseDouble(strs[i]);
					if (i==0) {
						cnum7 = deci[i];
					} else {
						cnum7=cnum7/deci[i];
					}		
				}				
			} else {
				cnum7=Double.parseDouble(edit2.getText().toString());												
			}						
		} 
		if (!edit3.getText().toString().equals("")){
			String s = edit3.getText().toString();
			boolean p = s.contains("/");			
			if (p) {
				String[] strs = s.split("/");
				if (strs.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[strs.length];			
				for (int i = 0; i < strs.length; i++) {
					deci[i]=Double.parseDouble(strs[i]);
					if (i==0) {
						cnum8 = deci[i];
					} else {
						cnum8=cnum8/deci[i];
					}		
				}				
			} else {
				cnum8=Double.parseDouble(edit3.getText().toString());												
			}						
		} 
		} catch (NumberFormatException e) {
			// Fields parsed before the failing one keep their new values. For example, a valid
			// edit_days with a bad edit_weeks updates cnum but not cnum2. Returning here skips the
			// report, the results update and both database writes.
			Toast.makeText(mech.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
			return;
		}
		
		//convert to and from values and print to EditText results							
		StringBuilder builder = new StringBuilder();
		if (pos==0) {
			// The weights use 6.00 and 9.24 pounds per gallon here, while pos 1 and pos 2 use 6.84
			// for Jet A. Example with cnum=50, cnum2=2, cnum3=40, cnum4=30: gph=5,
			// fuel_calculated=10, fuel_load=40, current_fuel=240, jetfuel_load=369.6, and
			// fuel_poten=10/240, shown as 0.04167.
			double fuel_burn = 6.00;
			// A trip time of zero in cnum2 makes gph Infinity, or NaN when cnum3 equals cnum4 as
			// well, and DecimalFormat prints those special values as symbols.
			double gph = (cnum3 - cnum4) / cnum2;
			double fuel_calculated = cnum - cnum3;
			double current_fuel = cnum3 * fuel_burn;
			double jetfuel_load = cnum3 * 9.24;
			double fuel_load = cnum3;
			double fuel_poten = fuel_calculated / current_fuel;
			builder.append("Calculated Gallons Per Hour (GPH) Consumption Rate: "+df.format(gph)+" GPH"+"\n\n");
			builder.append("Calculated Fuel: "+df.format(fuel_calculated)+" gallons"+"\n\n");
			builder.append("Your Trip Start Fuel Load: "+df.format(fuel_load)+" gallons"+"\n\n");
			builder.append("Full Fuel Load Potential: "+df.format(fuel_poten)+" hours"+"\n\n");
			builder.append("Trip Start Fuel (AvGas) Load Weight: "+df.format(current_fuel)+" pounds"+"\n\n");
			builder.append("Trip Start Fuel (Jet A) Load Weight: "+df.format(jetfuel_load)+" pounds"+"\n\n");									
		}
		// Example with capacity cnum=50, rate cnum2=10 and fuel cnum3=40: trip time is 4,
		// remaining gallons 10, potential 1 hour, AvGas weight 240 and Jet A weight 273.6.
		if (pos==1) {
			double fuel_burn = 6.00;
			double jetfuel_burn = 6.84;
			double fuel_time = cnum3 / cnum2;
			double fuel_remain = cnum - cnum3;
			double fuel_potent = fuel_remain / cnum2;
			double fuel_load = cnum3 * fuel_burn;
			double jetfuel_load = cnum3 * jetfuel_burn;
			builder.append("Calculated Trip Time: "+df.format(fuel_time)+" hours"+"\n\n");
			builder.append("Your Trip Start Fuel Load: "+df.format(fuel_remain)+" gallons"+"\n\n");
			builder.append("Full Fuel Load Potential: "+df.format(fuel_potent)+" hours"+"\n\n");
			builder.append("Trip Start Fuel (AvGas) Load Weight: "+df.format(fuel_load)+" pounds"+"\n\n");
			builder.append("Trip Start Fuel (Jet A) Load Weight: "+df.format(jetfuel_load)+" pounds"+"\n\n");									
		}
		// Example with cnum=50, cnum2=10, cnum3=2 and cnum4=40: fuel_remain is 40-20=20,
		// fuel_burned is 50-40=10, fuel_total is 50-20=30, and the weights are 180 and 205.2
		// pounds.
		if (pos==2) {
			double fuel_burn = 6.00;
			double jetfuel_burn = 6.84;
			double fuel_remain = cnum4-(cnum3 * cnum2);
			double fuel_burned = cnum - cnum4;
			double fuel_total = cnum - fuel_remain;
			double fuel_load = fuel_total * fuel_burn;
			double jetfuel_load = fuel_total * jetfuel_burn;
			builder.append("Your Calculated Fuel Ramaining: "+df.format(fuel_remain)+" gallons"+"\n\n");
			builder.append("Beginning Fuel Load: "+df.format(fuel_burned)+" gallons"+"\n\n");
			builder.append("Current Fuel Load: "+df.format(fuel_total)+" gallons"+"\n\n");
			builder.append("Topping Tanks (AvGas) Would Increase Current Weight: "+df.format(fuel_load)+" pounds"+"\n\n");
			builder.append("Topping Tanks (Jet A) Would Increase Current Weight: "+df.format(jetfuel_load)+" pounds"+"\n\n");									
		}
		if (pos==3) {
			// cnum4 is taken in degrees and converted to radians, so 90 gives a sine of 1 and 0
			// gives 0, which zeroes both forces.
			double sin = Math.sin((cnum4 * Math.PI)/180);
			// Example with bore cnum=2, pressure cnum2=1000, rod cnum3=1 and angle 90: push is
			// 1000*3.142857142857143*4/4, printed as "3,142.85714". Pull uses 4-1=3 and prints
			// "2,357.14286".
			double psi_push = ((cnum2 *sin*3.142857142857143*(cnum*cnum))/4);
			double psi_pull = ((cnum2 *sin*3.142857142857143*(cnum*cnum-cnum3*cnum3))/4);
			builder.append("Push of a Hydraulic Cylinder: "+df.format(psi_push)+" lbs"+"\n");	
			builder.append("Pull of a Hydraulic Cylinder: "+df.format(psi_pull)+" lbs"+"\n");									
		}
		if (pos==4) {
			// Example with cnum=100 and cnum2=80: the fourth powers differ by 59,040,000, so
			// inertia is 4,920,000 and area is 10000-6400=3600.
			double inertia = ((Math.pow(cnum,4)-Math.pow(cnum2,4))/12);
			// Evaluated left to right, the power difference is divided by cnum and then multiplied
			// by cnum2. With the numbers above that is 590,400*80=47,232,000. radius is
			// sqrt(16400)/12, printed as "10.67187".
			double modulas = ((Math.pow(cnum,4)-Math.pow(cnum2,4))/(cnum)*(cnum2));
			double radius = ((Math.sqrt((Math.pow(cnum,2)+Math.pow(cnum2,2)))/12));
			double area = (Math.pow(cnum,2)-Math.pow(cnum2,2));
			builder.append("Inertia: "+df.format(inertia)+" (mm^4)"+"\n");
			builder.append("Modulus: "+df.format(modulas)+" (mm^3)"+"\n");
			builder.append("Radius: "+df.format(radius)+" (mm)"+"\n");	
			builder.append("Area: "+df.format(area)+" (mm^2)"+"\n");									
		}
		if (pos==5) {
			// Example: length 300, feed 0.5 and 200 rev/min give 300/(0.5*200)=3 minutes. A zero
			// feed or speed gives Infinity.
			double num = (cnum / (cnum2 * cnum3));
			builder.append("Required Time for boring: "+df.format(num)+" min"+"\n");									
		}		
		if (pos==6) {	
			// Only cnum2 is halved before the sum. With cnum=20, cnum2=10, cnum3=1.5 and
			// cnum4=100, rt is 25/150, printed as "0.16667", and rc is 37.5/150=0.25. Neither line
			// carries a unit.
			double rt = (cnum+cnum2/2) / (cnum3 * cnum4);
			double rc = (1.5*(cnum+cnum2/2)) / (cnum3 * cnum4);
			builder.append("Required time for threading: "+df.format(rt)+"\n");
			builder.append("Required time for cutting: "+df.format(rc));									
		}
		if (pos==7) {
			double num = (cnum / (cnum2 * cnum3));
			builder.append("Time for turning: "+df.format(num)+" min"+"\n");									
		}
		if (pos==8) {
			// Example with cnum=0.45, cnum2=0.4, cnum3=0.5 and cnum4=20: the bracket is
			// 0.025+0.57735*0.05=0.0538675, the prefix is about 12.5714, and the result prints as
			// "0.67719".
			double num = 3.142857142857143 * cnum4 * cnum3 * cnum2 * (0.5 / cnum4 + 0.57735 * (cnum - cnum2));
			builder.append("Thread Shear Area: " + df.format(num));									
		}
		if (pos==9) {
			// Same shape as pos 8, but the bracket subtracts cnum from cnum2, so the second term
			// is positive only when cnum2 exceeds cnum.
			double num = 3.142857142857143 * cnum4 * cnum3 * cnum2 * (0.5 / cnum4 + 0.57735 * (cnum2 - cnum));
			builder.append("Thread Shear Area: " + df.format(num));									
		}	
		// Hiding the placeholder and showing results swaps the calculate prompt for the report;
		// Clear in the menu reverses this swap.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
		// Unix time in whole seconds, shared by the use update and the history entry so both carry
		// the same timestamp.
		long time = System.currentTimeMillis() / 1000;
		// The pre-increment stores one more than the cached count and keeps usenum equal to what
		// the database now holds. Every successful run counts, including the automatic
		// recomputations from the dialogs.
		mDbHelper.updateUsed(mRowId, "times", time, ++usenum);
		// A fresh, unmanaged cursor reads the record name, so it is closed right after use, unlike
		// the managed one from onCreate.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// Logs the record name, the timestamp and the report prefixed with the calculation name
		// from units[pos], linked to this record's row id.
		mDbHelper.createEvent(title, time, units[pos] + ":\n" + builder.toString(), mRowId);
		
	}

	//inflate menu and add to Actionbar
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {		
		// The menu resource supplies the clear, share, refresh and favorite items that
		// onOptionsItemSelected handles.
		getSupportMenuInflater().inflate(R.menu.card_menu, menu);
		SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    Boolean theme_pref = prefs.getBoolean("theme_pref", false);
	    // The dark theme swaps in matching icons for refresh and favorite, read from the same
	    // preference as onCreate.
	    if (theme_pref) {
	    	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
	    	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
	    }
		// Returning the superclass result lets the menu display after the items are inflated.
		return super.onCreateOptionsMenu(menu);
		
	}
	
	//prop aspects of menu as they are clicked
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_clear:
			// Only these four text fields are emptied; edit5 and edit1 to edit3 keep their text,
			// and the cnum fields keep their values. A later calculation still needs check() to
			// see the required fields filled again.
			edit_days.setText("");
			edit_weeks.setText("");
			edit_months.setText("");
			edit_years.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);		
			return true;
			
		case R.id.menu_share:
			Intent sharing_intent = new Intent(android.content.Intent.ACTION_SEND);
			sharing_intent.setType("text/plain");
			sharing_intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// Shares whatever results currently holds, which is empty after Clear or before any
			// calculation.
			sharing_intent.putExtra(Intent.EXTRA_TEXT, results.getText().toString() + "");
			startActivity(Intent.createChooser(sharing_intent, "Share..."));	
			return true;
			
		case R.id.menu_refresh:
			// Runs the same validation and calculation as tapping the placeholder, so it also
			// records a use and a history entry on success.
			check();
			return true;
						
		case R.id.menu_fav:
			// Toggles between 0 and 1, writing the database first and then the cached flag, so
			// later taps flip from the stored state.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1L);
				isFavorite = 1L;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId, 0L);
				isFavorite = 0L;
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}  	        
			return true;
		}

		// Returning false for other item ids lets the default menu handling run.
		return false;
	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
