/*
 * Runs a screen of automotive calculators. The user picks a calculation, fills the input rows it
 * shows, and gets a text result that is also logged as a history entry through listDB. unitOptions
 * stores the choice in pos, shows or hides table rows, relabels them, and converts at once if the
 * needed fields are already filled. check runs the same blank-field test when the placeholder or
 * the refresh item is tapped. convert parses every non-blank field into the cnum fields, picks the
 * formula by pos (and a sub-unit by pos1 from funits), and writes the result. The record whose id
 * arrives in the launching intent supplies the favorite flag and usage count, which the menu and
 * each conversion update.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class automotive extends SherlockActivity {
	
	String curr;
	private EditText edit1;
	private EditText edit2;
	private EditText edit3;
	private EditText edit5;
	private EditText edit_days;
	private EditText edit_weeks;
	private EditText edit_months;
	private EditText edit_years;
	private TextView first_edit;
	private EditText second_edit;
	private TextView second_text;
	private TextView third_text;
	private EditText third_edit;
	private TextView placeholder;
	private TextView first_text;
	private Menu menu;
	private TextView value_text;
	private TextView date_view;
	private long start_date;
	private EditText results;
	private TextView undo_button;
	private TextView unit_text;
	private TextView precision_text;
	private TextView text1;
	private TextView text2;
	private TextView text3;
	private TextView text4;
	private TextView t1;
	private TextView t2;
	private TextView t3;
	private TextView t4;
	private TextView t5;
	private TextView t16;
	private int mDay;
	private int mMonth;
	private int mYear;
	private int mHour;
	private int mMinute;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	/**
	 * Opened in onCreate and closed in onDestroy; convert and the favorite menu item write through
	 * it between those calls.
	 */
	private listDB mDbHelper;
	/**
	 * Row id taken from the intent's "id" extra; it is the key for every database read and write
	 * in this activity.
	 */
	private long mRowId;
	/**
	 * Mirrors the record's "fav" column; the menu toggle keeps it and the stored value in step as
	 * 0 or 1.
	 */
	private long isFavorite = 0;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Two fixed decimals with grouping, so 2507.568 is shown as "2,507.57". Several results skip
	 * it and print the raw double instead.
	 */
	DecimalFormat df = new DecimalFormat("#,##0.00");
	/**
	 * The list order is the calculation id: the index picked in the dialog becomes pos, and check,
	 * unitOptions and convert all branch on these indexes, so inserting or reordering entries
	 * changes which formula runs.
	 */
	String[] units = {"Engine RPM","Speedo","Gear Ratio w/ New Tire Size","Overall Crawl Ratio","MPH","P-Metric to Tire Diameter(in.)",
			"Gear Ratio","Rod Ratio","Rear End Gear Ratio","MPH for RPM Range","HP from Trap Speed","HP from ET","Engine Displacement",
			"Gas Oil Mixture Ratio","Fuel Injector Size","Timing Mark","R134a Refrigerant Pressure","HP Gain From Added Blower Pressure","Fuel Injector Flow",
			"CFM Of Carburetor","Tire Diameter"};
	/**
	 * Index into units of the current calculation; it starts at 0, which matches the five-field
	 * layout built in onCreate.
	 */
	private int pos = 0;
	/**
	 * Index into funits of the sub-unit shown in t16; it is reset to 0 whenever funits is replaced
	 * so it cannot point past a shorter array.
	 */
	private int pos1 = 0;
	/**
	 * Replaced by unitOptions for calculations 13, 16 and 19, so its contents depend on the last
	 * calculation chosen.
	 */
	String[] funits = {"U.S. Gallons","U.K. Gallons","Metric"};
	private CharSequence from_unit = units[0];
	private String use_name;
	/**
	 * Usage count read from the record; convert pre-increments it and writes it back on each
	 * successful conversion.
	 */
	private long usenum;
	private TableLayout tlayout;
	private TableRow trow1;
	private TableRow trow2;
	private TableRow trow3;
	private TableRow trow4;
	private TableRow trow5;
	private TableRow tire_row;
	/**
	 * cnum through cnum8 hold the last parsed value of edit_days, edit_weeks, edit_months,
	 * edit_years, edit5, edit1, edit2 and edit3 in that order. They are not reset, so a blank
	 * field keeps the value from the previous conversion.
	 */
	private double cnum = 0;
	private double cnum2 = 0;
	private double cnum3 = 0;
	private double cnum4 = 0;
	private double cnum5 = 0;
	private double cnum6 = 0;
	private double cnum7 = 0;
	private double cnum8 = 0;
	
	ArrayList<Long> myArr = new ArrayList<Long>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		// Which theme should we use?
		
		Boolean theme_pref;
		// The same preference is read again in onCreateOptionsMenu to pick the icon set.
		SharedPreferences theme_prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		theme_pref = theme_prefs.getBoolean("theme_pref", false);
		
        // Pick the dark theme variant depending on the SDK level
        if(theme_pref == true) {
        	// Android 2.2 and older get a light theme with a dark action bar; newer versions get
        	// the fully dark theme.
        	int SDK_INT = android.os.Build.VERSION.SDK_INT;
        	if(SDK_INT <= android.os.Build.VERSION_CODES.FROYO) {
        		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
        	} else {
        		setTheme(R.style.Theme_Sherlock);
        	}
        }
        
		// setTheme has to run before super.onCreate and setContentView, or the views are built
		// with the manifest theme.
		super.onCreate(savedInstanceState);
		
		// The dark layout is chosen by the same flag, so it has to define the same view ids looked
		// up below.
		if(theme_pref == true) {
			setContentView(R.layout.automotive_dark);
		} else {
			setContentView(R.layout.automotive);	
		}
		
		// ActionBar customization
		SpannableString s = new SpannableString("Automotive");
		// The title is a spannable so TypefaceSpan can draw it in the named font.
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);

		first_text = (TextView) findViewById(R.id.Question_text);
		first_text.setText("Determine");
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		text3 = (TextView) findViewById(R.id.TextView05);
		text4 = (TextView) findViewById(R.id.TextView04);
		t1 = (TextView) findViewById(R.id.TextView09);
		t2 = (TextView) findViewById(R.id.TextView10);
		t3 = (TextView) findViewById(R.id.TextView11);
		t4 = (TextView) findViewById(R.id.TextView12);
		t5 = (TextView) findViewById(R.id.TextView13);
		t16 = (TextView) findViewById(R.id.TextView16);
		// funits starts as the gas/oil units and pos1 as 0, so t16 shows "U.S. Gallons" until
		// another calculation replaces the array.
		t16.setText(funits[pos1]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		text1 = (TextView) findViewById(R.id.TextView01);
		text2 = (TextView) findViewById(R.id.TextView06);
		// These labels and the visible rows below reproduce what unitOptions sets for pos 0, so
		// the screen is consistent before any choice is made.
		text2.setText("Enter 5 known values:");
		precision_text.setText("Vehicle speed");
		unit_text.setText("Tire diameter");
		text1.setText("Axle gear ratio");
		text3.setText("Transmission gear ratio");
		text4.setText("Transfer case final ratio");
		trow4 = (TableRow) findViewById(R.id.TableRow03);
		trow3 = (TableRow) findViewById(R.id.TableRow12);
		trow2 = (TableRow) findViewById(R.id.TableRow02);
		trow1 = (TableRow) findViewById(R.id.TableRow14);
		trow5 = (TableRow) findViewById(R.id.TableRow16);
		tire_row = (TableRow) findViewById(R.id.TableRow21);
		// tire_row holds edit1, edit2 and edit3, which only calculation 5 uses.
		tire_row.setVisibility(View.GONE);
		trow4.setVisibility(View.VISIBLE);
		trow5.setVisibility(View.VISIBLE);
		t1.setVisibility(View.VISIBLE);
		t2.setVisibility(View.VISIBLE);
		t3.setVisibility(View.VISIBLE);
		t4.setVisibility(View.VISIBLE);
		t5.setVisibility(View.VISIBLE);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		// Tapping this label opens the calculation list.
		first_edit = (TextView) findViewById(R.id.TextDate);
		first_edit.setText(units[pos]);
		results = (EditText) findViewById(R.id.results);
		// Labels are matched to fields by how convert uses them: precision_text describes
		// edit_days, unit_text edit_weeks, text1 edit_months, text3 edit_years and text4 edit5.
		edit_days = (EditText) findViewById(R.id.EditText04);
		edit_weeks = (EditText) findViewById(R.id.EditText03);
		edit_months = (EditText) findViewById(R.id.EditText02);
		edit_years = (EditText) findViewById(R.id.EditText01);
		edit5 = (EditText) findViewById(R.id.EditText05);
		edit1 = (EditText) findViewById(R.id.EditText07);
		edit2 = (EditText) findViewById(R.id.EditText06);
		edit3 = (EditText) findViewById(R.id.EditText08);
		
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);

		// The helper has to be opened before fetchDeck is called below.
		mDbHelper = new listDB(this);
		mDbHelper.open();
		
			// Get the cursor from the database based on mRowId
			mRowId = this.getIntent().getExtras().getLong("id");
			// The cursor is read without a move call, so the three reads below use the row it is
			// on when returned; startManagingCursor lets the activity deactivate and requery it
			// with its own lifecycle.
			Cursor nCursor = mDbHelper.fetchDeck(mRowId);
			startManagingCursor(nCursor);
		
			// Read favorite state and usage info
			isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
			// usenum is incremented from this starting value on every conversion.
			usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
			use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		
		// Tapping the calculation name opens the list that sets pos and rebuilds the inputs.
		first_edit.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				// When the value text or unit text areas are clicked, bring up a dialog box of values to choose from
		
				unitOptions();
				
			}
					
		});	
		
		// t16 is only made visible for calculations that use a sub-unit (13, 16, 19); tapping it
		// picks a value from funits.
		t16.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				// When the value text or unit text areas are clicked, bring up a dialog box of values to choose from
		
				funitOptions();
				
			}
					
		});	
		
		// When the placeholder image is clicked, convert
		placeholder.setOnClickListener(new View.OnClickListener() {
			
			// The placeholder is the convert button; it is hidden once a result is shown and comes
			// back after Clear.
			public void onClick(View v) {
				
				// Check the inputs and make sure they aren't blank before converting
				check();
			}
				
		});	

	}
	
	/**
	 * Converts only when every field the current calculation needs is filled, otherwise shows a
	 * toast. The groups of pos values here match those in unitOptions, so a field that is visible
	 * there is required here. Fields are tested for being empty only; bad numbers are caught in
	 * convert.
	 */
	private void check() {
		// Three-field group: edit_days, edit_weeks and edit_months.
		if(pos == 1 || pos == 2 || pos == 3 || pos == 8 || pos == 12 || pos == 18 || pos == 20) {
			if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")) {
				convert();
				
				// Close the keyboard
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				// Hiding the keyboard after converting lets the result field be seen.
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			} else {
				Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
		} else if (pos == 77) {
			if(!edit_days.getText().toString().equals("")) {
				convert();
				
				// Close the keyboard
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			} else {
				Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
		} else if (pos == 6 || pos == 7 || pos == 9 || pos == 10 || pos == 11 || pos == 15 || pos == 17) {
			if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")) {
				convert();
				
				// Close the keyboard
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			} else {
				Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
		} else if (pos == 0 || pos == 4) {
			if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("") && !edit5.getText().toString().equals("")) {
				convert();
				
				// Close the keyboard
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			} else {
				Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
		} else if (pos == 14 || pos == 19) {
			if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("")) {
				convert();
				
				// Close the keyboard
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			} else {
				Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
		}
		// pos 5 and the 13/16 pair are tested by separate ifs after the chain; each pos value
		// matches only one test, so at most one branch runs per call.
		if (pos == 5) {
			// Calculation 5 reads the tire row fields edit1, edit2 and edit3 instead of the main
			// rows.
			if(!edit1.getText().toString().equals("") && !edit2.getText().toString().equals("") && !edit3.getText().toString().equals("")) {
				convert();
				
				// Close the keyboard
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			} else {
				Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
		}
		if (pos == 13) {
			// Calculation 13 hides edit_days and takes its unit from t16, so only edit_weeks and
			// edit_months are required.
			if(!edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")) {
				convert();
				
				// Close the keyboard
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			} else {
				Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
		} else if(pos == 16) {
			// Calculation 16 needs only the temperature in edit_weeks; the unit comes from t16.
			if(!edit_weeks.getText().toString().equals("")) {
				convert();
				
				// Close the keyboard
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			} else {
				Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
		}
	}
		
	/**
	 * Shows the calculation list. Picking an entry sets pos, rebuilds the visible rows and labels
	 * for that entry, and converts right away if its required fields already hold text, so
	 * switching calculations reuses the values already typed in.
	 */
	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 leaves no entry preselected; item is the position in units, so it can be stored
		// directly as pos.
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos = item;
				from_unit = units[item];
				first_edit.setText(from_unit);
				// The dialog is closed before the layout work, which runs on the UI thread inside
				// this click callback.
				dialog.cancel();

					// Adjust the visible input rows and labels for the chosen calculation
					if (pos == 1 || pos == 2 || pos == 3 || pos == 8 || pos == 12 || pos == 18 || pos == 20) {
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.VISIBLE);
						trow1.setVisibility(View.VISIBLE);
						tire_row.setVisibility(View.GONE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
						text2.setText("Enter 3 known values:");
						t16.setVisibility(View.GONE);
						edit_days.setVisibility(View.VISIBLE);
						if (pos == 1) {
							t1.setVisibility(View.GONE);
							t2.setVisibility(View.GONE);
							t3.setVisibility(View.GONE);
							t4.setVisibility(View.GONE);
							t5.setVisibility(View.GONE);
							precision_text.setText("Original tire diameter");
							unit_text.setText("New tire diamter");
							text1.setText("Speedometer reading(MPH)");
						}
						if (pos == 20) {
							t1.setVisibility(View.GONE);
							t2.setVisibility(View.GONE);
							t3.setVisibility(View.GONE);
							t4.setVisibility(View.GONE);
							t5.setVisibility(View.GONE);
							precision_text.setText("Tire width (mm)");
							unit_text.setText("Aspect ratio");
							text1.setText("Wheel size (in)");
						}
						if (pos == 18) {
							t1.setVisibility(View.GONE);
							t2.setVisibility(View.GONE);
							t3.setVisibility(View.GONE);
							t4.setVisibility(View.GONE);
							t5.setVisibility(View.GONE);
							precision_text.setText("Original Fuel Pressure");
							unit_text.setText("New Fuel Pressure");
							text1.setText("Rating Of Fuel Injector (lb/hr)");
						}
						if (pos == 12) {
							t1.setVisibility(View.GONE);
							t2.setVisibility(View.GONE);
							t3.setVisibility(View.GONE);
							t4.setVisibility(View.GONE);
							t5.setVisibility(View.GONE);
							precision_text.setText("Cylinders");
							unit_text.setText("Bore");
							text1.setText("Stroke");
						}
						if (pos == 2) {
							t1.setVisibility(View.GONE);
							t2.setVisibility(View.GONE);
							t3.setVisibility(View.GONE);
							t4.setVisibility(View.GONE);
							t5.setVisibility(View.GONE);
							precision_text.setText("New tire diameter");
							unit_text.setText("Old tire diamter");
							text1.setText("Current gear ratio");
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
						// Same three-field test as in check, so a valid choice with filled fields
						// converts without another tap.
						if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")) {
							convert();
							
							// Close the keyboard after dialog is closed
							InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
						}
					} else if (pos == 77) {
						text2.setText("Enter 1 known value:");
						tire_row.setVisibility(View.GONE);
						trow3.setVisibility(View.GONE);
						trow2.setVisibility(View.GONE);
						trow4.setVisibility(View.GONE);
						trow1.setVisibility(View.VISIBLE);
						trow5.setVisibility(View.GONE);
						t16.setVisibility(View.GONE);
						edit_days.setVisibility(View.VISIBLE);
						if (pos == 3) {
							precision_text.setText("Annual salary");
						}
						if(!edit_days.getText().toString().equals("")) {
							convert();
							
							// Close the keyboard after dialog is closed
							InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
						}
					} else if (pos == 6 || pos == 7 || pos == 9 || pos == 10 || pos == 11 || pos == 15 || pos == 17) {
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
						if (pos == 6) {
							precision_text.setText("Ring gear");
							unit_text.setText("Pinion gear");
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
						// Converts when edit_days and edit_weeks are filled, matching check for
						// this group.
						if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")) {
							convert();
							
							// Close the keyboard after dialog is closed
							InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
					} else if (pos == 0 || pos == 4) {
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
						if (pos == 4) {
							t1.setVisibility(View.GONE);
							t2.setVisibility(View.GONE);
							t3.setVisibility(View.GONE);
							t4.setVisibility(View.GONE);
							t5.setVisibility(View.GONE);
							precision_text.setText("RPM");
							unit_text.setText("Tire diameter");
							text1.setText("Axle ratio");
							text3.setText("Transmission ratio");
							text4.setText("TransferCase ratio");
						}
						// All five fields must be filled, as in check.
						if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("") && !edit5.getText().toString().equals("")) {
							convert();
							
							// Close the keyboard after dialog is closed
							InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
					} else if (pos == 5) {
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
						if(!edit1.getText().toString().equals("") && !edit2.getText().toString().equals("") && !edit3.getText().toString().equals("")) {
							convert();
							
							// Close the keyboard after dialog is closed
							InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
						}
					} else if (pos == 13) {
						text2.setText("Enter 3 known values:");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.VISIBLE);
						trow1.setVisibility(View.VISIBLE);
						tire_row.setVisibility(View.GONE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
						if (pos == 13) {
							// funits is rebuilt and pos1 reset to 0 so t16 starts at "U.S.
							// Gallons" whatever the previous calculation left behind.
							funits = new String[] {"U.S. Gallons","U.K. Gallons","Metric"};
							pos1 = 0;
							t16.setText(funits[pos1]);
							t1.setVisibility(View.GONE);
							t2.setVisibility(View.GONE);
							t3.setVisibility(View.VISIBLE);
							t16.setVisibility(View.VISIBLE);
							// Hidden because convert takes the unit from pos1, not from a typed
							// value.
							edit_days.setVisibility(View.GONE);
							t4.setVisibility(View.GONE);
							t5.setVisibility(View.GONE);
							precision_text.setText("Unit");
							unit_text.setText("Gas(petrol)");
							text1.setText("Gas/Oil mixture ratio");
						}
						if(!edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")) {
							convert();
							
							// Close the keyboard after dialog is closed
							InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
						}
					} else if (pos == 16) {
						text2.setText("Enter 1 known values:");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.GONE);
						trow1.setVisibility(View.VISIBLE);
						tire_row.setVisibility(View.GONE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
						if (pos == 16) {
							// Switching to a two-entry array makes the reset of pos1 to 0
							// necessary; a pos1 of 2 left over from "Metric" would be out of range
							// here.
							funits = new String[] {"Fahrenheit","Celsius"};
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
						// This auto-convert test also requires edit_months, although check for 16
						// needs only edit_weeks.
						if(!edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")) {
							convert();
							
							// Close the keyboard after dialog is closed
							InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
						}
					} else if (pos == 14 || pos == 19) {
						text2.setText("Enter 4 known values:");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.VISIBLE);
						trow4.setVisibility(View.VISIBLE);
						trow1.setVisibility(View.VISIBLE);
						trow5.setVisibility(View.GONE);
						tire_row.setVisibility(View.GONE);
						t16.setVisibility(View.GONE);
						edit_days.setVisibility(View.VISIBLE);
						if (pos == 14) {
							t1.setVisibility(View.GONE);
							t2.setVisibility(View.GONE);
							t3.setVisibility(View.GONE);
							t4.setVisibility(View.GONE);
							t5.setVisibility(View.GONE);
							precision_text.setText("HP(at the flywheel)");
							unit_text.setText("No. of injectors");
							text1.setText("B.S.F.C");
							text3.setText("Max Duty Cycle(%)");
						}
						if (pos == 19) {
							// funits becomes the displacement units and pos1 points at "CI".
							funits = new String[] {"CI","CC"};
							pos1 = 0;
							t1.setVisibility(View.GONE);
							t2.setVisibility(View.GONE);
							t3.setVisibility(View.GONE);
							t4.setVisibility(View.GONE);
							t5.setVisibility(View.GONE);
							t16.setVisibility(View.VISIBLE);
							t16.setText(funits[pos1]);
							edit_days.setVisibility(View.GONE);
							// The hidden field gets "1" so the four-field test below and in check
							// passes; convert reads it into cnum but the CFM formula does not use
							// cnum.
							edit_days.setText("1");
							precision_text.setText("Displacement Type");
							unit_text.setText("Eng. Displacement Size(CI/CC)");
							text1.setText("Maximum Safe Engine RPM");
							text3.setText("Vol. Efficiency Of Engine(%)");
						}
						// Four-field test as in check; for 19 edit_days already holds "1".
						if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("")) {
							convert();
							
							// Close the keyboard after dialog is closed
							InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
						}
					}
			}
		});
		// The dialog is built and shown each call, so the list always reflects the current units
		// array.
		AlertDialog alert = builder.create();
		alert.show();
	}
		
	/**
	 * Shows the current funits array in t16's list. Picking an entry sets pos1 and converts right
	 * away when edit_weeks and edit_months both hold text.
	 */
	public void funitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// funits is whichever array unitOptions last assigned, so the same dialog serves gas
		// units, temperature units and CI/CC.
		builder.setSingleChoiceItems(funits, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// pos1 is the index into the array shown, so it stays in range for that array.
				pos1 = item;
				t16.setText(funits[pos1]);
				dialog.cancel();
				
				//Convert if there are no fields left blank
				if (!edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")) {
					convert();
					
					// Close the keyboard after dialog is closed
					InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
		
			//Parses the inputs and computes the selected calculation
			private void convert() {
				// Parses each non-blank field into its cnum, then builds the result text for pos,
				// shows it, and records usage and history. Any parse failure shows a toast and
				// returns before the result or the database is touched.
				try {
				// A blank field is skipped, leaving its cnum at its earlier value.
				if(!edit_days.getText().toString().equals("")) {
					
					String s = edit_days.getText().toString();
					boolean p = s.contains("/");
					
					if (p == true) {
						// Text with slashes is read as a chain of divisions from left to right, so
						// "3/4" gives 0.75 and "8/2/2" gives 2. String.split drops trailing empty
						// parts, so "3/" gives 3, while "/4" or any non-numeric part shows a
						// message instead. A zero divisor gives Infinity or NaN instead of an error.
						String[] parts = s.split("/");
						// An input made only of slashes, such as "/", splits to an empty array;
						// throwing here sends it to the same invalid-number toast.
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							
							// Perform the math operation using each of the parts in the list
							if (i == 0) {
								cnum = deci[i];
							} else {
								cnum /= deci[i];
							}
						}
					} else {
						// No division, so just assign edit_days value to cnum
						cnum = Double.parseDouble(edit_days.getText().toString());
					}
				}
				// Same parsing rule as above, feeding cnum2 from edit_weeks.
				if(!edit_weeks.getText().toString().equals("")) {
					
					String s = edit_weeks.getText().toString();
					boolean p = s.contains("/");
					
					if (p == true) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							
							// Perform the math operation using each of the parts in the list
							if (i == 0) {
								cnum2 = deci[i];
							} else {
								cnum2 /= deci[i];
							}
						}
					} else {
						// No division, so just assign edit_weeks value to cnum2
						cnum2 = Double.parseDouble(edit_weeks.getText().toString());
					}
				}
				// Same parsing rule, feeding cnum3 from edit_months.
				if(!edit_months.getText().toString().equals("")) {
					
					String s = edit_months.getText().toString();
					boolean p = s.contains("/");
					
					if (p == true) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							
							// Perform the math operation using each of the parts in the list
							if (i == 0) {
								cnum3 = deci[i];
							} else {
								cnum3 /= deci[i];
							}
						}
					} else {
						// No division, so just assign edit_months value to cnum3
						cnum3 = Double.parseDouble(edit_months.getText().toString());
					}
				}
				// Same parsing rule, feeding cnum4 from edit_years.
				if(!edit_years.getText().toString().equals("")) {
					
					String s = edit_years.getText().toString();
					boolean p = s.contains("/");
					
					if (p == true) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							
							// Perform the math operation using each of the parts in the list
							if (i == 0) {
								cnum4 = deci[i];
							} else {
								cnum4 /= deci[i];
							}
						}
					} else {
						// No division, so just assign edit_years value to cnum4
						cnum4 = Double.parseDouble(edit_years.getText().toString());
					}
				}
				// Same parsing rule, feeding cnum5 from edit5.
				if(!edit5.getText().toString().equals("")) {
					
					String s = edit5.getText().toString();
					boolean p = s.contains("/");
					
					if (p == true) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							
							// Perform the math operation using each of the parts in the list
							if (i == 0) {
								cnum5 = deci[i];
							} else {
								cnum5 /= deci[i];
							}
						}
					} else {
						// No division, so just assign edit5 value to cnum5
						cnum5 = Double.parseDouble(edit5.getText().toString());
					}
				}
				
				// The tire row fields are parsed the same way on every call, so a bad value typed
				// in any field blocks every calculation, not only the one that shows it.
				if(!edit1.getText().toString().equals("")) {
					
					String s = edit1.getText().toString();
					boolean p = s.contains("/");
					
					if (p == true) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							
							// Perform the math operation using each of the parts in the list
							if (i == 0) {
								cnum6 = deci[i];
							} else {
								cnum6 /= deci[i];
							}
						}
					} else {
						// No division, so just assign edit1 value to cnum6
						cnum6 = Double.parseDouble(edit1.getText().toString());
					}
				}
				
				// Same parsing rule, feeding cnum7 from edit2.
				if(!edit2.getText().toString().equals("")) {
					
					String s = edit2.getText().toString();
					boolean p = s.contains("/");
					
					if (p == true) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							
							// Perform the math operation using each of the parts in the list
							if (i == 0) {
								cnum7 = deci[i];
							} else {
								cnum7 /= deci[i];
							}
						}
					} else {
						// No division, so just assign edit2 value to cnum7
						cnum7 = Double.parseDouble(edit2.getText().toString());
					}
				}
				
				// Same parsing rule, feeding cnum8 from edit3.
				if(!edit3.getText().toString().equals("")) {
					
					String s = edit3.getText().toString();
					boolean p = s.contains("/");
					
					if (p == true) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							
							// Perform the math operation using each of the parts in the list
							if (i == 0) {
								cnum8 = deci[i];
							} else {
								cnum8 /= deci[i];
							}
						}
					} else {
						// No division, so just assign edit3 value to cnum8
						cnum8 = Double.parseDouble(edit3.getText().toString());
					}
				}

				} catch (NumberFormatException e) {
					// Fields parsed before the bad one keep their new values in the cnum fields;
					// the early return skips the result display, the usage count and the history
					// entry.
					Toast.makeText(this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
					return;
				}

				// Each if below matches at most one pos, so the builder holds one calculation's
				// text.
				StringBuilder builder = new StringBuilder();
				
				// Example: speed 60, tire 30, ratios 3.73, 1 and 1 give 60*88 = 5280, divided by
				// 30*pi/12 ≈ 7.854 gives ≈ 672.27, times 3.73 ≈ "2,507.57 RPM".
				if (pos == 0) {
					//Engine RPM
					double codata = (cnum*88)/((cnum2*3.141592653589793)/12)*cnum3*cnum4*cnum5;
					builder.append(""+df.format(codata) + " RPM");
				}
				// cnum is the original diameter, cnum2 the new one and cnum3 the speedometer
				// reading: 30, 33 and 60 give 33/30*60 = "66.00 MPH".
				if (pos == 1) {
					//Speedo Correction
					double codata = (cnum2/cnum)*cnum3;
					builder.append("Corrected speed: " + df.format(codata) + " MPH");
				}
				// cnum is the new diameter, cnum2 the old one and cnum3 the current ratio: 33, 30
				// and 3.73 give ≈ 4.103, shown as "4.10".
				if (pos == 2) {
					//New Ratio Change
					double codata = (cnum/cnum2)*cnum3;
					builder.append("New gear ratio: " + df.format(codata));
				}
				// Product of the three ratios; 3, 2 and 4 give "24.00".
				if (pos == 3) {
					//Overall Ratio
					double codata = cnum*cnum2*cnum3;
					builder.append("Overall ratio: " + df.format(codata));
				}
				// RPM 2500 and tire 30 over ratios 3.73, 1 and 1: 75000/(3.73*336) ≈ 59.84; this
				// result is printed unformatted.
				if (pos == 4) {
					//MPH
					double codata = (cnum*cnum2)/(cnum3*cnum4*cnum5*336);
					builder.append("MPH: " + codata);
				}
				// Reads the tire row values: 265, 70 and 17 give 265*70*2/2540 ≈ 14.61, plus 17 ≈
				// 31.61, printed unformatted.
				if (pos == 5) {
					//Tire diameter in.
					double codata = (cnum6*cnum7*2)/2540+cnum8;
					builder.append("Tire Diameter: " + codata);
				}
				// Both calculations divide the first field by the second, for example 41 and 11
				// give ≈ 3.727, printed unformatted with no label.
				if (pos == 6 || pos == 7) {
					//Gear Ratio, rod ratio
					double codata = cnum/cnum2;
					builder.append(""+codata);
				}
				// cnum is the tire diameter, cnum2 the RPM and cnum3 the speed: 30, 2500 and 60
				// give 75000/20160 ≈ 3.72.
				if (pos == 8) {
					//Rear-end gear ratio
					double codata = 100*(cnum*cnum2/(cnum3*336))/100;
					builder.append("Rear end gear ratio: " + codata);
				}
				// codata is MPH per RPM; tire 30 and ratio 3.73 give 30/1253.28 ≈ 0.02394, so the
				// first line reads about 23.94 MPH at 1000 RPM. The table runs from 1000 to 7500
				// in steps of 500.
				if (pos == 9) {
					//MPH for RPM range
					double codata = cnum/(cnum2*336);
					builder.append("1000 RPM: " + codata*1000+ " MPH\n");
					builder.append("1500 RPM: " + codata*1500+ " MPH\n");
					builder.append("2000 RPM: " + codata*2000+ " MPH\n");
					builder.append("2500 RPM: " + codata*2500+ " MPH\n");
					builder.append("3000 RPM: " + codata*3000+ " MPH\n");
					builder.append("3500 RPM: " + codata*3500+ " MPH\n");
					builder.append("4000 RPM: " + codata*4000+ " MPH\n");
					builder.append("4500 RPM: " + codata*4500+ " MPH\n");
					builder.append("5000 RPM: " + codata*5000+ " MPH\n");
					builder.append("5500 RPM: " + codata*5500+ " MPH\n");
					builder.append("6000 RPM: " + codata*6000+ " MPH\n");
					builder.append("6500 RPM: " + codata*6500+ " MPH\n");
					builder.append("7000 RPM: " + codata*7000+ " MPH\n");
					builder.append("7500 RPM: " + codata*7500+ " MPH\n");
				}
				// cnum is the weight and cnum2 the trap speed: 3500 and 117 give 0.5 cubed =
				// 0.125, times 3500 times .869 = 380.19 at the wheels; the flywheel figure
				// multiplies that by 1.18*0.92, giving 412.73.
				if (pos == 10) {
					//HP from trap speed
					double ccnum = ((cnum2/234));
					double codata = (Math.pow(ccnum,3)*cnum*.869);
					double codata2 = 1.18*codata*.9200;
					builder.append("You are making " + df.format(codata) + " HP at the rear wheels and " +df.format(codata2)+" HP at the flywheel.");
				}
				// cnum is the weight and cnum2 the ET: 3000 and 11.65 give 11.65/5.825 = 2, cubed
				// 8, so 3000/8*.8289 = 310.84 at the wheels and 337.45 at the flywheel.
				if (pos == 11) {
					//HP from ET
					double ccnum = ((cnum2/5.825));
					double codata = (cnum/Math.pow(ccnum,3)*.8289);
					double codata2 = 1.18*codata*.9200;
					builder.append("You are making " + df.format(codata) + " HP at the rear wheels and " +df.format(codata2)+" HP at the flywheel.");
				}
				// Example: 8 cylinders, bore 4 and stroke 3.48 give 16*pi/4*3.48*8 ≈ 349.85 cubic
				// inches and ≈ 5.73 liters; the mL and CC lines show the same number.
				if (pos == 12) {
					//Engine displacement
					double cylinders = cnum;
					double bore = cnum2;
					double stroke = cnum3;
					double pi = 3.141592653589793;
					double calcval = (bore*bore*(pi/4*stroke*cylinders));
					double calcliters = calcval*0.01638; //cubic inches to liters
					double calcccs = calcliters*1000;
					double calcmliters = calcliters*1000;
					double calcinches = calcval;
					builder.append("Cubic inches displacement: " + df.format(calcinches) + "\n");
					builder.append("Liters displacement: " + df.format(calcliters) + "\n");
					builder.append("Milliliters displacement: " + df.format(calcmliters) + "\n");
					builder.append("CCs displacement: " + df.format(calcccs) + "\n");
				}
				// cnum2 is the gas amount in the unit chosen in t16 and cnum3 the mix ratio.
				// Metric: 5 at 50:1 gives 5/50*1000 = "100.00 milliliters".
				if (pos == 13) {
					//Amount of oil to add to gas
					double volume = cnum2;
					// U.S. gallons: the two factors multiply to about 128 ounces per gallon, so 1
					// gallon at 50:1 gives 2.56 ounces.
					if (pos1 == 0) {
						volume *= 3.7854118;
						double result = volume/cnum3*33.8140225589195;
						builder.append("You need: " +df.format(result) + " U.S. fluid ounces of oil");
					} else if (pos1 == 1) {
						volume *= 4.54609;
						double result = volume/cnum3*35.195079727854;
						builder.append("You need: " +df.format(result) + " U.K. ounces of oil");
					} else {
						double result = volume/cnum3*1000;
						builder.append("You need: " +df.format(result) + " milliliters of oil");
					}
				}
				// Inputs are HP (cnum), injector count (cnum2), B.S.F.C (cnum3) and duty cycle
				// percent (cnum4): 400, 8, 0.5 and 80 give 200/640*100 = 31.25 lb/hr; the cc/min
				// figure uses 1050 instead of 100, so it is always 10.5 times the first.
				if (pos == 14) {
					//Fuel injector size
					double num = (cnum3*cnum/(cnum2*cnum4)*100)*10/10;
					double num2 = (cnum3*cnum/(cnum2*cnum4)*1050)*10/10;
					builder.append("Required injector static flow rate: \n\t\t\t"+ df.format(num) + " lb/hr \n\t\t\t"+df.format(num2)+" cc/min");
				}
				// Arc length on the balancer: diameter 7 and 10 degrees give 7*pi/360*10 ≈ "0.61
				// inches".
				if (pos == 15) {
					//Timing mark
					double num = (((cnum*3.141592653589793)/360)*cnum2);
					builder.append("Distance from TDC: "+df.format(num)+" inches");
				}
				if (pos == 16) {
					//HFC-134a refrigerant pressure vs temperature
					double tf = cnum2;
					double Tf;
					double Pf;
					double Pbar;
					double Psi;
					// pos1 0 is Fahrenheit in the {"Fahrenheit","Celsius"} array; either way the
					// temperature ends up in kelvin, so 77 °F and 25 °C both give 298.15.
					if (pos1 == 0) {
						Tf=(tf-32)/1.8+273.15;
					} else {
						Tf=tf+273.15;
					}
					Pf=123.5423+(-5763.49/Tf)+(.0304565*Tf)+(-19.55224*java.lang.Math.log(Tf));
					// Pbar is exp(Pf) minus 1.01325, and Psi multiplies that by 14.5; both are
					// printed unformatted.
					Pbar=Math.exp(Pf)-1.01325;
					Psi=Pbar*14.5;
					builder.append("Pressure: "+Pbar+" Barg\n");
					builder.append("Pressure: "+Psi+" psig");
				}
				// cnum is the added pressure and cnum2 the present HP: 7.348 and 300 give
				// (22.044*300)/14.696 = 450, printed unformatted.
				if (pos == 17) {
					//HP from adding blower pressure
					double vl1 = cnum;
					double vl2 = cnum2;

					double num = ((14.696+vl1)*vl2)/14.696;
					builder.append("Estimated Revised Calculated HP: "+ num);
				}
				// cnum is the original pressure, cnum2 the new one and cnum3 the rating: 40, 90
				// and 30 give sqrt(2.25)*30 = 45 lb/hr and 45*10.51 = 472.95 cc/min.
				if (pos == 18) {
					//Fuel injector flow
					double vl1 = cnum;
					double vl2 = cnum2;
					double vl3 = cnum3;

					double num = java.lang.Math.sqrt(vl2/vl1)*vl3;
					double num2 = java.lang.Math.sqrt(vl2/vl1)*vl3*10.51;
					builder.append("New Flow Rate Of Fuel Injector: \n\t\t\t"+ num + " lb/hr\n\t\t\t" + num2 + " cc/min");
				}
				// Inputs are displacement (cnum2), maximum RPM (cnum3) and volumetric efficiency
				// percent (cnum4).
				if (pos == 19) {
					//CFM of engine
					double res1 = cnum2;
					double res2 = cnum3;
					double res3 = cnum4;

					double work1;

					// pos1 indexes {"CI","CC"}. For CC, work1 turns cubic centimeters into cubic
					// inches. The hidden edit_days field (cnum) does not enter the
					// result.
					if (pos1 == 0) {
						work1 = 1;
					} else {
						work1 = .06102375;
					}

					// Example with CI: 350 and 6000 give 2100000/3456 ≈ 607.64 CFM, and at 85% the
					// second figure is ≈ 516.49.
					double num = (work1 * res1 * res2) / 3456;
					double num2 = (work1 * res1 * res2 * (res3 / 100)) / 3456;
					builder.append("CFM Required: \n\t\t\t"+ num + " 100% VE\n\t\t\t" + num2 + " User % VE");
				}
				if (pos == 20) {
					//Tire size
					double w = cnum;
					double a = cnum2;
					double ws = cnum3;
					// Subtracting -1*ws adds the wheel size: 254 mm, aspect 50 and wheel 17 give
					// width 10 in, sidewall 5 in, diameter 2*5+17 = 27 in and circumference
					// 27*3.1416 ≈ 84.82 in.
					double diameter = (2.0 * (w/25.4) * (a/100)) - (-1 * ws);
					double widthinch = w/25.4;
					double sidewall = ((w/25.4) * (a/100));
					double circumference = diameter * 3.1416;
					
					builder.append("Tire diameter (in): " + diameter + "\nTire section width (in): " + widthinch + "\nTire sidewall (in) : " + sidewall + "\nTire circumference (in) : " + circumference);
				}
				
					//Switch image to text
					placeholder.setVisibility(View.GONE);
					// The result replaces the placeholder in the same spot; Clear reverses both
					// visibility changes.
					results.setText(builder.toString());
					results.setVisibility(View.VISIBLE);
					
					// Seconds since the epoch; the same stamp goes into the usage update and the
					// history event.
					long timestamp = System.currentTimeMillis() / 1000;
					// usenum is incremented before the write, so the stored count includes this
					// conversion.
					mDbHelper.updateUsed(mRowId, "times", timestamp,++usenum);
					
					// Add history item with results
					Cursor note = mDbHelper.fetchDeck(mRowId);
					// The record is read again here to get its name for the history title; the
					// cursor is closed right after.
					String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
					note.close();
					// The history text starts with the calculation name from units[pos], then the
					// same text shown on screen.
					mDbHelper.createEvent(title, timestamp, units[pos] + ":\n" + builder.toString(), mRowId);
			}
					
	
		
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// card_menu provides the favorite, share, clear and refresh items handled below.
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.card_menu, menu);
		
		Boolean theme_pref;
		SharedPreferences theme_prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		theme_pref = theme_prefs.getBoolean("theme_pref", false);
		
		// If in dark mode, use different icons for ActionBar
		if(theme_pref == true) {
			// In dark mode only the refresh and favorite icons are swapped; the other items keep
			// their layout icons.
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		}
		
        return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true; anything else returns false.
        switch (item.getItemId()) {
        case R.id.menu_fav:
        	// Toggles between 0 and 1, writing the database first and then the field so the next
        	// tap reads the new state.
        	if (isFavorite == 0) {
        		mDbHelper.updateFav(mRowId, 1L);
        		isFavorite = 1;
        		Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
        	} else {
        		mDbHelper.updateFav(mRowId, 0L);
        		isFavorite = 0;
        		Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
        	}
        	return true;
        case R.id.menu_share:
        	Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        	shareIntent.setType("text/plain");
        	shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
        	// Shares whatever the result field holds, which is empty text if nothing has been
        	// converted since the last Clear.
        	shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, ""+results.getText().toString());
        	startActivity(Intent.createChooser(shareIntent, "Share..."));
        	return true;
        case R.id.menu_clear:
        	// Clears the four main input fields and the result; edit5 and the tire row fields keep
        	// their text.
        	edit_days.setText("");
        	edit_weeks.setText("");
        	edit_months.setText("");
        	edit_years.setText("");
        	// Calculation 19 needs the hidden edit_days to hold text for check to pass, so it gets
        	// "1" back.
        	if (pos == 19) {
        		edit_days.setText("1");
        	}
        	results.setText("");
        	results.setVisibility(View.GONE);
            placeholder.setVisibility(View.VISIBLE);
            return true;
        case R.id.menu_refresh:
        	// Refresh reruns check, so it converts with the current fields or shows the
        	// blank-field toast.
        	check();
        	return true;
        default:
            return false;
        }
    }

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
