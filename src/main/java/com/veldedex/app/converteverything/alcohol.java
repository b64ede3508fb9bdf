/*
 * Alcohol and brewing calculator screen: the user picks one of fifteen formulas from units, fills
 * the visible inputs, and convert parses them and writes a text result. Each input field has a
 * matching double field that is overwritten only when its input is non-blank, and pos picks which
 * formula branch reads those doubles. unitOptions sets pos and rearranges rows and labels. The
 * gender, weight-unit and volume-unit choosers set pos1, pos3 and pos4 and rerun convert when the
 * five fields checked for BAC are filled. Each convert that parses cleanly bumps the row's use
 * count and logs an event through listDB, which is opened in onCreate and closed in onDestroy.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * All state lives in instance fields shared by the click listeners, dialog callbacks and convert,
 * so each entry point sees whatever values the previous one left behind.
 */
public class alcohol extends SherlockActivity {
	/**
	 * First input, parsed into cnum: the single value in one-input modes, the hydrometer reading
	 * in modes 5 and 6, and the first gravity in modes 3 and 4; hidden in mode 12.
	 */
	private EditText edit_days;
	/**
	 * Second input, parsed into cnum2: reading temperature in modes 5 and 6, second gravity in
	 * modes 3 and 4, and the drink's alcohol percent in mode 12.
	 */
	private EditText edit_weeks;
	/**
	 * Third input, parsed into cnum3: calibration temperature in modes 5 and 6 and body weight in
	 * mode 12.
	 */
	private EditText edit_months;
	/**
	 * Fourth input, parsed into cnum4; convert reads it only as the number of drinks in mode 12.
	 */
	private EditText edit_years;
	/**
	 * Output box, shown with the formatted result after a conversion and hidden again whenever the
	 * mode changes or the screen is cleared.
	 */
	private EditText results;
	/**
	 * Parsed into cnum7, the per-drink volume for mode 12, in fluid ounces or milliliters
	 * according to pos4.
	 */
	private EditText edit7;
	private TextView undo_button;
	private TextView value_text;
	/**
	 * Tap target that runs the conversion; it is hidden while a result is showing and shown again
	 * on a mode change or clear.
	 */
	private TextView placeholder;
	/**
	 * Shows the chosen formula name and opens unitOptions when tapped; mTimeSetListener can also
	 * write a date into it.
	 */
	private TextView first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView text1;
	private TextView text2;
	private TextView text3;
	private TextView text4;
	/**
	 * Label of the first input row, relabeled per mode by unitOptions.
	 */
	private TextView precision_text;
	private TextView unit_text;
	private TextView date_view;
	/**
	 * t1 shows the gender choice and opens focalOptions, t4 shows the weight unit and opens
	 * weight, t5 shows the volume unit and opens volOptions, and t2 opens weightOptions.
	 */
	private TextView t1,t2,t3,t4,t5;
	/**
	 * Parsed into cnum5, the hours of drinking in mode 12.
	 */
	private EditText edit5;
	/**
	 * Optional rows that unitOptions shows or hides to match how many inputs the chosen formula
	 * needs.
	 */
	private TableRow weightrow;
	private TableLayout tlayout;
	private TableRow trow2;
	private TableRow trow3,trow4,trow5,trow6,trow7;
	/**
	 * Database row of this converter, taken from the launching Intent's "id" extra; every listDB
	 * call here is keyed by it.
	 */
	private long mRowId;
	/**
	 * Opened in onCreate and closed in onDestroy; convert and the favorite menu item write through
	 * it.
	 */
	private listDB mDbHelper;
	String curr;
	private Menu menu;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private int days=0;
	private int weeks=0;
	private int months=0;
	private int years=0;
	/**
	 * Last parsed value of edit7; like the other cnum fields it keeps its old value while its
	 * input is blank.
	 */
	double cnum7=0;
	/**
	 * 1 when this converter is a favorite, 0 otherwise; read from the "fav" column and kept in
	 * step with each updateFav call so the menu item knows which way to toggle.
	 */
	private long isFavorite=0;
	/**
	 * Use count read from the "used_num" column; convert pre-increments it and stores the new
	 * count, so the first run after a count of 4 writes 5.
	 */
	private long usenum;
	private String use_name;
	/**
	 * Private preferences file holding the "theme_pref" flag that onCreate and onCreateOptionsMenu
	 * read.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Formats results with thousands grouping and at most six decimals, so 1234.5 prints as
	 * "1,234.5" and 0.1234567 as "0.123457"; mode 12 briefly swaps in a three-decimal pattern and
	 * then restores this one.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.######");
	/**
	 * Date and time parts collected by the two picker dialogs; they start at 0 and are combined in
	 * mTimeSetListener.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	/**
	 * Picked moment in milliseconds since the epoch, rebuilt from the seconds value that
	 * componentTimeToTimestamp returns.
	 */
	private long start_date;
	/**
	 * Ids passed to onCreateDialog to choose between the date picker and the time picker.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	/**
	 * cnum through cnum5 hold the last parsed values of edit_days, edit_weeks, edit_months,
	 * edit_years and edit5, in that order.
	 */
	private double cnum;
	private double cnum2;
	private double cnum3;
	private double cnum4;
	private double cnum5;
	/**
	 * Formula names in the order convert expects: the index stored in pos selects the branch, so
	 * reordering or inserting an entry changes which formula each name runs.
	 */
	String[] units = { "ABV(%) to Proof(US)", "ABV(%) to Proof(British)", "ABV(%) to ABW","Alcohol By Volume(SG)","Alcohol By Volume(Plato)" ,"Hydrometer Temperature Adjustment(US)","Hydrometer Temperature Adjustment(Metric)","Proof(US) to ABV(%)","Proof(British) to ABV(%)","ABW to ABV(%)","Specific Gravity to Plato","Plato to Specific Gravity","Blood Alcohol Content","Wine Bottle to Hectoliter","Hectoliter to Wine Bottle"
	};
	/**
	 * Index into units of the active formula; 0 until unitOptions sets it.
	 */
	private int pos = 0;
	/**
	 * Gender index from focalOptions: 0 picks gender_value .58 and any other index picks .49.
	 */
	private int pos1 = 0;
	/**
	 * Index picked in weightOptions from the gender list.
	 */
	private int pos2 = 0;
	/**
	 * Weight unit index from weight: 1 makes convert multiply the weight by 2.20462 before use,
	 * while 0 leaves it as pounds.
	 */
	private int pos3 = 0;
	/**
	 * Volume unit index from volOptions: 1 makes convert multiply the drink volume by .033814
	 * before use, while 0 leaves it as fluid ounces.
	 */
	private int pos4 = 0;
	/**
	 * Field initializers run top to bottom, so units must stay declared above this line; moved
	 * above it, this would index a null array.
	 */
	private CharSequence from_unit = units[pos];
	/**
	 * Labels for the weight, volume and gender choosers; the picked indexes become pos3, pos4 and
	 * pos1.
	 */
	String[] weight = { "Pounds (lb)", "Kilograms(kg)" };
	String[] vol = { "Fluid Ounces", "Milliliters" };
	String[] gender = { "Male", "Female" };
	/**
	 * Multiplier applied to body mass in the BAC formula; it starts at .58, the value focalOptions
	 * sets for index 0, so it matches the initial pos1.
	 */
	double gender_value=.58;
	
	/**
	 * Applies the theme, inflates the matching layout and binds views. It then hides every
	 * optional row so the screen starts in mode 0, reads this converter's row from listDB, and
	 * wires the choosers and the calculate button.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Read first so setTheme runs before super.onCreate and setContentView; views inflated
		// before the theme is set would keep the default theme.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);

		if(theme_pref){
			int SDK_INT = Build.VERSION.SDK_INT; 
			// Up to API level 8 the light theme with a dark action bar is used; newer versions get
			// the plain Sherlock theme.
			if (SDK_INT<=Build.VERSION_CODES.FROYO){
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}else{
				setTheme(R.style.Theme_Sherlock);
			}
		}
		
		super.onCreate(savedInstanceState);
		
		
		
		// The dark layout is used only when the preference is set; both layouts need every view id
		// looked up below, or findViewById returns null.
		if(theme_pref){
			setContentView(R.layout.alcohol_dark);
		}else{
			setContentView(R.layout.alcohol);
		}
		
		// The span covers the whole "Alcohol" title, from 0 to its length, and is built with the
		// BebasNeue name.
		SpannableString s = new SpannableString("Alcohol");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
	
		first_text = (TextView) findViewById(R.id.Question_text);
		first_text.setText("Determine");
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		text3 = (TextView) findViewById(R.id.TextView05);
		text4 = (TextView) findViewById(R.id.TextView04);
		t4 = (TextView) findViewById(R.id.TextView13);
		t5 = (TextView) findViewById(R.id.TextView14);
		unit_text.setText("Top/bottom radius");
		precision_text = (TextView) findViewById(R.id.TextView03);
		precision_text.setText("ABV");
		
		text1=(TextView) findViewById(R.id.TextView01);
		text2=(TextView) findViewById(R.id.TextView06);
		text2.setText("Enter 1 known value:");
		
		trow4 = (TableRow) findViewById(R.id.TableRow03);
		trow3 = (TableRow) findViewById(R.id.TableRow12);
		trow2 = (TableRow) findViewById(R.id.TableRow02);
		trow5 = (TableRow) findViewById(R.id.TableRow16);
		trow6= (TableRow) findViewById(R.id.TableRow24);
		trow7= (TableRow) findViewById(R.id.TableRow23);
		weightrow= (TableRow) findViewById(R.id.TableRow20);
		
		// All optional rows start hidden because mode 0 needs only the first input.
		weightrow.setVisibility(View.GONE);
		trow4.setVisibility(View.GONE);
		trow5.setVisibility(View.GONE);
		trow2.setVisibility(View.GONE);
		trow3.setVisibility(View.GONE);
		trow6.setVisibility(View.GONE);
		trow7.setVisibility(View.GONE);
		
		
		t1=(TextView) findViewById(R.id.TextView09);
		t2=(TextView) findViewById(R.id.TextView12);
		t3=(TextView) findViewById(R.id.TextView11);
		
		// Chooser labels start on index 0 of their lists, matching the initial pos1, pos3 and
		// pos4.
		t1.setText(gender[pos1]);
		t4.setText(weight[pos3]);
		t5.setText(vol[pos4]);
		
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (TextView) findViewById(R.id.TextDate);
		first_edit.setText(units[pos]);
		
		
		results = (EditText) findViewById(R.id.results);
		
		edit_days = (EditText) findViewById(R.id.EditText04);
		
		edit_weeks = (EditText) findViewById(R.id.EditText03);
		edit7 = (EditText) findViewById(R.id.EditText07);
		edit_months = (EditText) findViewById(R.id.EditText02);
		edit_years = (EditText) findViewById(R.id.EditText01);
		edit5 = (EditText) findViewById(R.id.EditText05);
		
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);

		// Opened here and kept open for the activity's lifetime.
		mDbHelper = new listDB(this);
		mDbHelper.open();
		// getExtras returns null when the Intent carries no extras, so this screen has to be
		// launched with a long "id" extra; a missing key reads as 0.
		Bundle extras = getIntent().getExtras();
		mRowId = extras.getLong("id");
		
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// Hands the cursor to the activity so its lifecycle follows the activity's.
		startManagingCursor(nCursor);
		
		// getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the fav,
		// used_num or used column.
		isFavorite = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("fav"));
		
		usenum = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor
				.getColumnIndexOrThrow("used"));
		
				
		
		// Tapping the formula name opens the mode chooser.
		first_edit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				unitOptions();
			}
		});
		
		
		// Each chooser label opens its own single-choice dialog; the chosen index feeds the BAC
		// formula in convert.
		t1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				focalOptions();
			}
		});
		
		t2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				weightOptions();
			}
		});
		
		t4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				weight();
			}
		});
		
		t5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				volOptions();
			}
		});
		
		// Required fields per mode: 5 and 6 need three fields, 3 and 4 need two, and BAC (12)
		// checks edit7, edit_weeks, edit_months, edit_years and edit5 because edit_days is hidden there. The
		// rest need only edit_days. The keyboard is hidden only after a conversion has run.
		placeholder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(pos==5 || pos==6){
					if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")){
				convert();
				// Any view's window token works for hiding the keyboard; first_edit is used here
				// and is never hidden in this class.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}else{
						Toast.makeText(alcohol.this, "One or more required fields is blank",
								Toast.LENGTH_SHORT).show();
					}
				}else if(pos==0 || pos==1 || pos==2 || pos==7 || pos==8 || pos==9 || pos==10 || pos==11 || pos==13 || pos==14 ){
					if(!edit_days.getText().toString().equals("")){
				convert();
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}else{
						Toast.makeText(alcohol.this, "One or more required fields is blank",
								Toast.LENGTH_SHORT).show();
					}
				}else if(pos==3 || pos==4){
					if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")){
						convert();
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
							}else{
								Toast.makeText(alcohol.this, "One or more required fields is blank",
										Toast.LENGTH_SHORT).show();
							}
				}else if(pos==11){
					if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")  && !edit_months.getText().toString().equals("")  && !edit_years.getText().toString().equals("")  && !edit5.getText().toString().equals("")){
						convert();
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
							}else{
								Toast.makeText(alcohol.this, "One or more required fields is blank",
										Toast.LENGTH_SHORT).show();
							}
				}else if(pos==12){
					if(!edit7.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")  && !edit_months.getText().toString().equals("")  && !edit_years.getText().toString().equals("")  && !edit5.getText().toString().equals("")){
						convert();
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
							}else{
								Toast.makeText(alcohol.this, "One or more required fields is blank",
										Toast.LENGTH_SHORT).show();
							}
				}
				
			}
		});

	}

	
	/**
	 * Parses every non-blank input into its cnum field, computes the branch chosen by pos, shows
	 * the text in results, then records the run. A parse error shows a message and returns before
	 * the result or the database is touched, so the previous result and the use count stay as they
	 * were.
	 */
	private void convert(){
		try {
		if(!edit_days.getText().toString().equals("")){
			String s=edit_days.getText().toString();
			// Input may be a fraction: the first part is divided by each later part in turn, so
			// "3/4" gives 0.75 and "1/2/2" gives 0.25. A part that is not a number makes
			// parseDouble throw NumberFormatException, as does the empty first part left by a
			// leading slash; a message then shows and nothing is converted. split drops a trailing
			// empty part, so "3/" reads as 3. A zero divisor gives Infinity, not an exception.
			boolean p = s.contains("/");
			if(p==true){
				String[] parts = s.split("/");
				// Input made only of slashes, such as "/" or "//", splits into no parts because
				// split drops trailing empty strings; it is rejected like any other bad number.
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				// The array only stores the parsed parts; the running quotient itself builds up in
				// cnum.
				Double[] deci = new Double[parts.length];
				for(int i=0;i<parts.length;i++){
					deci[i]=Double.parseDouble(parts[i]);
					if(i==0){
						cnum=deci[i];
					}else{
						cnum=cnum/deci[i];
					}
				}
			}else{
				cnum=Double.parseDouble(edit_days.getText().toString());
			}	
		}
		// The same parse repeats for each later input, each writing its own field: edit_weeks to
		// cnum2, edit_months to cnum3, edit_years to cnum4, edit5 to cnum5 and edit7 to cnum7.
		if(!edit_weeks.getText().toString().equals("")){
			String s=edit_weeks.getText().toString();
			boolean p = s.contains("/");
			if(p==true){
				String[] parts = s.split("/");
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[parts.length];
				for(int i=0;i<parts.length;i++){
					deci[i]=Double.parseDouble(parts[i]);
					if(i==0){
						cnum2=deci[i];
					}else{
						cnum2=cnum2/deci[i];
					}
				}
			}else{
				cnum2=Double.parseDouble(edit_weeks.getText().toString());
			}		  	  	
		}
		if(!edit_months.getText().toString().equals("")){
			String s=edit_months.getText().toString();
			boolean p = s.contains("/");
			if(p==true){
				String[] parts = s.split("/");
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[parts.length];
				for(int i=0;i<parts.length;i++){
					deci[i]=Double.parseDouble(parts[i]);
					if(i==0){
						cnum3=deci[i];
					}else{
						cnum3=cnum3/deci[i];
					}
				}
			}else{
				cnum3=Double.parseDouble(edit_months.getText().toString());
			}		  	  	
		}
		if(!edit_years.getText().toString().equals("")){
			String s=edit_years.getText().toString();
			boolean p = s.contains("/");
			if(p==true){
				String[] parts = s.split("/");
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[parts.length];
				for(int i=0;i<parts.length;i++){
					deci[i]=Double.parseDouble(parts[i]);
					if(i==0){
						cnum4=deci[i];
					}else{
						cnum4=cnum4/deci[i];
					}
				}
			}else{
				cnum4=Double.parseDouble(edit_years.getText().toString());
			}		  	  	
		}
		if(!edit5.getText().toString().equals("")){
			String s=edit5.getText().toString();
			boolean p = s.contains("/");
			if(p==true){
				String[] parts = s.split("/");
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[parts.length];
				for(int i=0;i<parts.length;i++){
					deci[i]=Double.parseDouble(parts[i]);
					if(i==0){
						cnum5=deci[i];
					}else{
						cnum5=cnum5/deci[i];
					}
				}
			}else{
				cnum5=Double.parseDouble(edit5.getText().toString());
			}		  	  	
		}
		if(!edit7.getText().toString().equals("")){
			String s=edit7.getText().toString();
			boolean p = s.contains("/");
			if(p==true){
				String[] parts = s.split("/");
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[parts.length];
				for(int i=0;i<parts.length;i++){
					deci[i]=Double.parseDouble(parts[i]);
					if(i==0){
						cnum7=deci[i];
					}else{
						cnum7=cnum7/deci[i];
					}
				}
			}else{
				cnum7=Double.parseDouble(edit7.getText().toString());
			}		  	  	
		}
		
		} catch (NumberFormatException e) {
			// One bad field stops the whole parse: fields parsed before it keep their new values,
			// and later ones keep their old values.
			Toast.makeText(alcohol.this, "One or more fields is not a valid number",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// num starts at 0.0 and is the value later logged by createEvent; each branch that assigns
		// it overwrites it.
		StringBuilder builder = new StringBuilder();
		double num = 0.0;
		double num2;
		double aa;
		// Mode 0 doubles the input: 40 gives "80 Proof".
		if(pos==0){
			num = cnum * 2;
			builder.append(df.format(num) +" Proof");
		}
		
		// Mode 1 divides by .5715: 40 gives about 69.991251 Proof.
		if(pos==1){
			num = cnum / .5715;
			builder.append(df.format(num) +" Proof");
		}
		
		// Mode 2 multiplies by .79336 and adds no unit suffix: 40 gives 31.7344.
		if(pos==2){
			num = cnum *.79336;
			builder.append(df.format(num));
		}
		
		// Mode 3 treats cnum as the first gravity and cnum2 as the second. With 1.050 and 1.010
		// the standard line is 131.25 × 0.04 = 5.25, the alternate line is about 5.34, and the
		// attenuation is (0.05 − 0.01) / 0.05 × 100 = 80. A first gravity of exactly 1 makes the
		// attenuation divide by zero, which gives a non-finite double, not an exception.
		if(pos==3){
			num = 131.25*(cnum-cnum2);
			num2 = 76.08 * (cnum-cnum2)/(1.775-cnum) * (cnum2/.794);
			aa=((cnum-1)-(cnum2-1))/(cnum-1)*100;
			
			builder.append("ABV using standard formula: " + df.format(num) + "%\n");
			builder.append("ABV using alternate formula: " + df.format(num2) + "%\n");
			builder.append("Apparent Attenuation: " + df.format(aa) + "%\n");
		}
		
		// Mode 4 takes degrees Plato and turns both values into specific gravity with the same
		// expression as mode 11, so 12 becomes about 1.048378, then runs the mode 3 formulas.
		// Overwriting cnum and cnum2 does no harm because the next convert reparses both required
		// fields first.
		if(pos==4){
			cnum=(cnum/(258.6-(cnum/258.2)*227.1))+1;
			cnum2=(cnum2/(258.6-(cnum2/258.2)*227.1))+1;
			
			num = 131.25*(cnum-cnum2);
			num2 = 76.08 * (cnum-cnum2)/(1.775-cnum) * (cnum2/.794);
			aa=((cnum-1)-(cnum2-1))/(cnum-1)*100;
			
			builder.append("ABV using standard formula: " + df.format(num) + "%\n");
			builder.append("ABV using alternate formula: " + df.format(num2) + "%\n");
			
			builder.append("Apparent Attenuation: " + df.format(aa) + "%\n");
		}
		
		// Mode 5 scales the reading by the ratio of a cubic at the reading temperature tr (cnum2)
		// to the same cubic at the calibration temperature tc (cnum3). Equal temperatures give a
		// ratio of 1, so a 1.050 reading at 60 with calibration 60 stays 1.05.
		if(pos==5){
			double mg=cnum;
			double tr = cnum2;
			double tc = cnum3; 
			num = mg * ((1.00130346 - .000134722124 * tr + 0.00000204052596 * Math.pow(tr, 2) -.00000000232820948 * Math.pow(tr, 3)) / (1.00130346 - .000134722124 * tc + 0.00000204052596 * Math.pow(tc, 2) -.00000000232820948 * Math.pow(tc, 3)));
			builder.append("Temperature Corrected Specific Gravity: " + df.format(num));
		}
		
		// Mode 6 converts both temperatures from Celsius to Fahrenheit first, so 20 becomes 68,
		// and then reuses the mode 5 cubic unchanged.
		if(pos==6){
			double mg=cnum;
			double tr = (cnum2 * 9 / 5) + 32;
			double tc = (cnum3 * 9 / 5) + 32;
			num = mg * ((1.00130346 - .000134722124 * tr + 0.00000204052596 * Math.pow(tr, 2) -.00000000232820948 * Math.pow(tr, 3)) / (1.00130346 - .000134722124 * tc + 0.00000204052596 * Math.pow(tc, 2) -.00000000232820948 * Math.pow(tc, 3)));
			builder.append("Temperature Corrected Specific Gravity: " + df.format(num));
		}
		// Mode 7 halves the input, so 80 gives 40; mode 8 multiplies by .5715 and mode 9 divides
		// by .79336, undoing modes 1 and 2.
		if(pos==7){
			num = cnum / 2;
			builder.append("ABV(%): " + df.format(num));
		}
		if(pos==8){
			num = cnum * .5715;
			builder.append("ABV(%): " + df.format(num));
		}
		if(pos==9){
			num = cnum / .79336;
			builder.append(df.format(num));
		}
		if(pos==10){
		    // Degrees Plato from specific gravity:
		    // -616.868 + 1111.14(SG) - 630.272(SG^2) + 135.997(SG^3)
		    num = -616.868 + 1111.14 * cnum -630.272 * Math.pow(cnum,2) + 135.997 * Math.pow(cnum,3);
			// For example, SG 1.048 gives about 11.91 degrees.
			builder.append("Degrees Plato: " + df.format(num));
		}
		if(pos==11){
		    // Specific gravity from degrees Plato
			num=(cnum/(258.6-((cnum/258.2)*227.1)))+1;
			// Plato 12 gives 12 / 248.045 + 1, about 1.048378.
			builder.append("Specific Gravity: " + df.format(num));
		}
		// Mode 12 estimates blood alcohol from five inputs and never reads cnum, since edit_days
		// is hidden in this mode.
		if(pos==12){
			{
				double alc_level=cnum2;
				double alc_volume=cnum7;
				double wt=cnum3;
				double num_drinks=cnum4;
				double hours=cnum5;
				// Percent times the number of drinks: 5% and 3 drinks give 15.
				double tNum4 = num_drinks*alc_level;
				if (pos4 == 1) { //convert ml to fluid oz.
					alc_volume = cnum7 * .033814;
				}
				if (pos3 == 1) { //convert kg to lbs
					wt = cnum3 * 2.20462;
				}
				// alc_volume / 100 times tNum4: 12 fl oz and 15 give 0.12 × 15 = 1.8.
				double f13 = (alc_volume / 100);
				double fluid_oz = (f13 * tNum4);

				// Pounds times 0.45359237 gives kilograms, so 160 lb becomes about 72.57.
				double cNum2 = wt * 0.45359237;
				// Continuing the example, 1.8 × 23.36 = 42.048.
				double wNum3 = fluid_oz * 23.36;
				// Kilograms times gender_value times 1000: 72.57 × .58 × 1000 is about 42093.
				cNum2 = (cNum2 * (gender_value)) * 1000;
				//cNum2 now in grams
				double bNum4 = (wNum3 / cNum2);
				// 42.048 / 42093 is about 0.000999, and times .806 × 100 it gives about 0.0805.
				bNum4 = (.806 * bNum4 * 100); // Make a percentage.  

				// Subtracts .012 per hour, so 2 hours take off 0.024 and leave about 0.0565, which
				// prints as "BAC: 0.057%"; enough hours make the value negative, and it is printed
				// as it is.
				double dNum5 = .012 * hours;
				bNum4 = bNum4 - dNum5;
				// df is swapped to three decimals for this one line and restored right after,
				// because every other mode formats with the six-decimal pattern.
				df = new DecimalFormat("#,##0.###");
				builder.append("BAC: " + df.format(bNum4) + "%");
				df = new DecimalFormat("#,##0.######");
			}
		}
		
		// Mode 13 multiplies by .0075, so 100 bottles give 0.75; mode 14 divides by it, so 1 gives
		// 133.333333.
		if(pos==13){
			num = cnum * .0075;
			builder.append("Hectoliter: " + df.format(num));
		}
		if(pos==14){
			num = cnum / .0075;
			builder.append("Bottle: " + df.format(num));
		}
		
		// Placeholder and results trade places, so the result replaces the calculate prompt.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
		// Seconds since the epoch; the same timestamp goes to both updateUsed and createEvent.
		long timestamp = System.currentTimeMillis() / 1000;
		// usenum is pre-incremented, so the field and the stored count stay equal across runs.
		mDbHelper.updateUsed(mRowId, "times", timestamp,++usenum);
	
		
		// Fetches the row again only to read its KEY_NAME title, then closes this cursor itself
		// because it is not handed to the activity.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note
				.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// Logs num through Double.toString, so 80 is stored as "80.0", not as the formatted result
		// text.
		mDbHelper.createEvent(title,timestamp,Double.toString(num)  , mRowId);
	}
	
	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
	    // Inflate the menu; this adds items to the action bar if it is present.
		com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.card_menu, menu);
        
        // The theme flag is read again here rather than cached; the dark theme swaps in dark icons
        // for refresh and favorite.
        Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
        		if(theme_pref){
        			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
        			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
        		}
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Mode chooser: it stores the picked index in pos, clears the four main inputs and the result,
	 * then relabels the rows and shows or hides them so the screen matches the new formula.
	 */
	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 leaves no item preselected; picking an item runs the listener below, which closes the
		// dialog.
		builder.setSingleChoiceItems(units, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						pos = item;
						from_unit = units[pos];
						first_edit.setText(from_unit);
						dialog.cancel();
						 edit_days.setText("");
						 edit_weeks.setText("");
						 edit_months.setText("");
						 edit_years.setText("");
						results.setText("");
						results.setVisibility(View.GONE);
						placeholder.setVisibility(View.VISIBLE);
						try {
						if (!edit_days.getText().toString().equals("")) { 
							String s = edit_days.getText().toString();
							boolean p = s.contains("/");
							if (p == true) {
								String[] parts = s.split("/");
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
								cnum = Double.parseDouble(edit_days.getText().toString());
							}
						}
						if (!edit_weeks.getText().toString().equals("")) { 
							String s = edit_weeks.getText().toString();
							boolean p = s.contains("/");
							if (p == true) {
								String[] parts = s.split("/");
								Double[] deci = new Double[parts.length];
								for (int i = 0; i < parts.length; i++) {
									deci[i] = Double.parseDouble(parts[i]);
									if (i == 0) {
										cnum2 = deci[i];
									} else {
										cnum2 = cnum2 / deci[i];
									}
								}
							} else {
								cnum2 = Double.parseDouble(edit_weeks.getText().toString());
							}
						}
						if (!edit_months.getText().toString().equals("")) { 
							String s = edit_months.getText().toString();
							boolean p = s.contains("/");
							if (p == true) {
								String[] parts = s.split("/");
								Double[] deci = new Double[parts.length];
								for (int i = 0; i < parts.length; i++) {
									deci[i] = Double.parseDouble(parts[i]);
									if (i == 0) {
										cnum3 = deci[i];
									} else {
										cnum3 = cnum3 / deci[i];
									}
								}
							} else {
								cnum3 = Double.parseDouble(edit_months.getText().toString());
							}
						}
						if (!edit_years.getText().toString().equals("")) { 
							String s = edit_years.getText().toString();
							boolean p = s.contains("/");
							if (p == true) {
								String[] parts = s.split("/");
								Double[] deci = new Double[parts.length];
								for (int i = 0; i < parts.length; i++) {
									deci[i] = Double.parseDouble(parts[i]);
									if (i == 0) {
										cnum4 = deci[i];
									} else {
										cnum4 = cnum4 / deci[i];
									}
								}
							} else {
								cnum4 = Double.parseDouble(edit_years.getText().toString());
							}
						}
						
						// edit5 is not among the inputs cleared above, so text left in it is
						// parsed into cnum5 here.
						if (!edit5.getText().toString().equals("")) { 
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
									if (i == 0) {
										cnum5 = deci[i];
									} else {
										cnum5 = cnum5 / deci[i];
									}
								}
							} else {
								cnum5 = Double.parseDouble(edit5.getText().toString());
							}
						}
						} catch (NumberFormatException e) {
							// No return follows this message, so after a bad number the layout
							// below still updates.
							Toast.makeText(alcohol.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
						}
						

						
						// Modes 5 and 6 show trow2 and trow3 for three inputs; only the
						// temperature labels differ, F or C.
						if(pos==5 || pos==6){
							t1.setVisibility(View.GONE);
							t2.setVisibility(View.GONE);
							edit_weeks.setHint("");
							t3.setVisibility(View.GONE);
							weightrow.setVisibility(View.GONE);
							 edit_days.setVisibility(View.VISIBLE);
							  edit_weeks.setVisibility(View.VISIBLE);
							  trow6.setVisibility(View.GONE);
							  trow7.setVisibility(View.GONE);
							if(pos==5){  //Hydrometer Adjust US
								text2.setText("Enter 3 known values:");
								 precision_text.setText("Hydrometer Reading(1.xxx)");
									 unit_text.setText("Temperature(F)");
									text1.setText("Calibration(F)");
									trow3.setVisibility(View.VISIBLE);
									trow2.setVisibility(View.VISIBLE);
									trow4.setVisibility(View.GONE);
									trow5.setVisibility(View.GONE);
							}
							if(pos==6){ //Hydrometer Adjust Met
								text2.setText("Enter 3 known values:");
								 precision_text.setText("Hydrometer Reading(1.xxx)");
									 unit_text.setText("Temperature(C)");
									 text1.setText("Calibration(C)");
										trow3.setVisibility(View.VISIBLE);
										trow2.setVisibility(View.VISIBLE);
										trow4.setVisibility(View.GONE);
										trow5.setVisibility(View.GONE);
							}
							
							if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")  && !edit_months.getText().toString().equals("")){
								convert();
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
									}
						}else if(pos==0 || pos==1 || pos==2 || pos==7 || pos==8 || pos==9 || pos==10 || pos==11 || pos==13 || pos==14){
							 t1.setVisibility(View.GONE);
							 t2.setVisibility(View.GONE);
							 t3.setVisibility(View.GONE);
							 edit_weeks.setHint("");
							 weightrow.setVisibility(View.GONE);
							  edit_days.setVisibility(View.VISIBLE);
							  edit_weeks.setVisibility(View.VISIBLE);
							  trow6.setVisibility(View.GONE);
							  trow7.setVisibility(View.GONE);
							if(pos==0 || pos==1 || pos==2){
								text2.setText("Enter 1 known value:");
								 precision_text.setText("ABV");
								 trow3.setVisibility(View.GONE);
									trow2.setVisibility(View.GONE);
									trow4.setVisibility(View.GONE);
									trow5.setVisibility(View.GONE);
							}
							if(pos==7 || pos==8){
								text2.setText("Enter 1 known value:");
								 precision_text.setText("Proof");
								 trow3.setVisibility(View.GONE);
									trow2.setVisibility(View.GONE);
									trow4.setVisibility(View.GONE);
									trow5.setVisibility(View.GONE);
							}
							if(pos==9){
								text2.setText("Enter 1 known value:");
								 precision_text.setText("ABW");
								 trow3.setVisibility(View.GONE);
									trow2.setVisibility(View.GONE);
									trow4.setVisibility(View.GONE);
									trow5.setVisibility(View.GONE);
							}
							if(pos==10){
								text2.setText("Enter 1 known value:");
								 precision_text.setText("Specific Gravity");
								 trow3.setVisibility(View.GONE);
									trow2.setVisibility(View.GONE);
									trow4.setVisibility(View.GONE);
									trow5.setVisibility(View.GONE);
							}
							if(pos==11){
								text2.setText("Enter 1 known value:");
								 precision_text.setText("Plato");
								 trow3.setVisibility(View.GONE);
									trow2.setVisibility(View.GONE);
									trow4.setVisibility(View.GONE);
									trow5.setVisibility(View.GONE);
							}
							if(pos==12){
								text2.setText("Enter 1 known value:");
								 precision_text.setText("Brix");
								 trow3.setVisibility(View.GONE);
									trow2.setVisibility(View.GONE);
									trow4.setVisibility(View.GONE);
									trow5.setVisibility(View.GONE);
							}
							if(pos==13){
								text2.setText("Enter 1 known value:");
								 precision_text.setText("Bottle");
								 trow3.setVisibility(View.GONE);
									trow2.setVisibility(View.GONE);
									trow4.setVisibility(View.GONE);
									trow5.setVisibility(View.GONE);
							}
							if(pos==14){
								text2.setText("Enter 1 known value:");
								 precision_text.setText("Hectoliter");
								 trow3.setVisibility(View.GONE);
									trow2.setVisibility(View.GONE);
									trow4.setVisibility(View.GONE);
									trow5.setVisibility(View.GONE);
							}
							if(!edit_days.getText().toString().equals("")){
								convert();
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
									}
						}else if(pos==3 || pos==4){
							 edit_weeks.setHint("");
							t1.setVisibility(View.GONE);
							t2.setVisibility(View.GONE);
							t3.setVisibility(View.GONE);
							trow6.setVisibility(View.GONE);
							trow7.setVisibility(View.GONE);
							weightrow.setVisibility(View.GONE);
							edit_days.setVisibility(View.VISIBLE);
							  edit_weeks.setVisibility(View.VISIBLE);
							if(pos==3 || pos==4){
							text2.setText("Enter 2 known values:");
							 precision_text.setText("Original Gravity");
							 unit_text.setText("Final Gravity");
								trow3.setVisibility(View.VISIBLE);
								trow2.setVisibility(View.GONE);
								trow4.setVisibility(View.GONE);
								trow5.setVisibility(View.GONE);
							}
							
							if(pos==12){
							text2.setText("Enter 2 known values:");
							 precision_text.setText("Original Brix Reading");
							 unit_text.setText("Final Brix Reading");
								trow3.setVisibility(View.VISIBLE);
								trow2.setVisibility(View.GONE);
								trow4.setVisibility(View.GONE);
								trow5.setVisibility(View.GONE);
							}
							if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")){
								convert();
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
									}
						}else if(pos==12){
							 if(pos==12){
								 t1.setVisibility(View.VISIBLE);
								 edit_days.setVisibility(View.GONE);
								 t2.setVisibility(View.GONE);
								 edit_weeks.setVisibility(View.VISIBLE);
								 t3.setVisibility(View.GONE);
							 text2.setText("Enter 4 known values:");
								 precision_text.setText("Gender");
									 unit_text.setText("Alcohol level"); 
							text1.setText("Weight");
								text3.setText("No. of drinks");
								text4.setText("Hours drinking");
									trow3.setVisibility(View.VISIBLE);
									trow2.setVisibility(View.VISIBLE);
									trow4.setVisibility(View.VISIBLE);
									weightrow.setVisibility(View.VISIBLE);
									trow5.setVisibility(View.VISIBLE);
									trow6.setVisibility(View.VISIBLE);
									trow7.setVisibility(View.VISIBLE);
									edit_weeks.setHint("Alcohol % of drink");
							 }
								if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")  && !edit_months.getText().toString().equals("")  && !edit_years.getText().toString().equals("")){
									convert();
									InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
										}
							}
						
						
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}
	/**
	 * Turns a seconds timestamp into default-locale date text; the factor 1000 is needed because
	 * Date counts milliseconds, so 60 becomes one minute after the epoch.
	 */
	private String dateFormat(long s){
		long timestamp = s * 1000;
		java.util.Date d = new java.util.Date(timestamp);
		return d.toLocaleString();
	}

	
	/**
	 * Managed-dialog hook: id 0 builds the date picker and id 1 the time picker from the stored
	 * fields; any other id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
	    Dialog dialog = null;
	    switch(id) {
	    case DATE_DIALOG_ID:
	        dialog = new DatePickerDialog(this, mDateSetListener , mYear, mMonth, mDay);
	        break;
	    case TIME_DIALOG_ID:
	        // false asks for a 12-hour clock.
	        dialog = new TimePickerDialog(this, mTimeSetListener , mHour, mMinute, false);
	        break;
	    }
	    return dialog;
	}
	
	private DatePickerDialog.OnDateSetListener mDateSetListener =
	        new DatePickerDialog.OnDateSetListener() {

	    // Only stores the date; nothing is shown until a time is picked as well.
	    public void onDateSet(DatePicker view, int year, 
	                          int monthOfYear, int dayOfMonth) {
	        mYear  = year;
	        mMonth = monthOfYear;
	        mDay   = dayOfMonth;
	    }
	};
	
	private TimePickerDialog.OnTimeSetListener mTimeSetListener =
	        new TimePickerDialog.OnTimeSetListener() {

	    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
	        mHour   = hourOfDay;
	        mMinute = minute;
	        // Uses whatever date was stored last; if no date has been picked, the date parts are
	        // still 0.
	        long mydate=componentTimeToTimestamp(mYear, mMonth, mDay, mHour, mMinute);
			// componentTimeToTimestamp returns whole seconds, so the milliseconds here always end
			// in 000.
			start_date=mydate*1000;
			
			Date d = new Date(start_date);
			first_edit.setText(d.toLocaleString());
	    }
	};
	
	/**
	 * Month is zero-based, as in Calendar and DatePicker, so 0 means January.
	 */
	private long componentTimeToTimestamp(int year, int month, int day, int hour, 
		      int minute) 
		  { 
			Calendar c = Calendar.getInstance();
			// Seconds are set to 0; the millisecond field left from getInstance is not cleared,
			// but the integer division by 1000 drops it.
			c.set(year, month, day, hour, minute, 0); 
		    return c.getTimeInMillis()/1000; 
		  } 
	
	/**
	 * Gender chooser for BAC. It sets gender_value, re-parses the BAC fields and recomputes only
	 * when all five checked fields are filled.
	 */
	public void focalOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(gender, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
							pos1 = item;
							t1.setText(gender[item]);
							// Index 0 (Male) gives .58 and index 1 (Female) gives .49; convert
							// multiplies body mass by this value.
							if (pos1 == 0) {
								//male
								gender_value = .58;
							} else {
								//female
								gender_value = .49;
							}
							dialog.cancel();
							
							// Reparses weight, drink count and hours into cnum3, cnum4 and cnum5;
							// a bad value shows a message and returns without recomputing.
							try {
							if (!edit_months.getText().toString().equals("")) { 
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
										if (i == 0) {
											cnum3 = deci[i];
										} else {
											cnum3 = cnum3 / deci[i];
										}
									}
								} else {
									cnum3 = Double.parseDouble(edit_months.getText().toString());
								}
							}
							if (!edit_years.getText().toString().equals("")) {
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
										if (i == 0) {
											cnum4 = deci[i];
										} else {
											cnum4 = cnum4 / deci[i];
										}
									}
								} else {
									cnum4 = Double.parseDouble(edit_years.getText().toString());
								}
							}
							
							if (!edit5.getText().toString().equals("")) { 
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
										if (i == 0) {
											cnum5 = deci[i];
										} else {
											cnum5 = cnum5 / deci[i];
										}
									}
								} else {
									cnum5 = Double.parseDouble(edit5.getText().toString());
								}
							}
							} catch (NumberFormatException e) {
								Toast.makeText(alcohol.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
								return;
							}
							
							  // The recompute runs only when all five BAC inputs hold text, the
							  // same check the calculate button makes in mode 12; convert then
							  // reparses every field itself.
							  if(!edit7.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")  && !edit_months.getText().toString().equals("")  && !edit_years.getText().toString().equals("")  && !edit5.getText().toString().equals("")){
									convert();
									InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
										}
							
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Weight unit chooser: index 1 (Kilograms) makes convert multiply the weight by 2.20462, so 70
	 * becomes about 154.32 pounds.
	 */
	public void weight() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(weight, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
							pos3 = item;						
							t4.setText(weight[item]);
							dialog.cancel();
							
							// Same reparse and conditional recompute as focalOptions, so changing
							// the unit updates a BAC result that is already showing.
							try {
							if (!edit_months.getText().toString().equals("")) { 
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
										if (i == 0) {
											cnum3 = deci[i];
										} else {
											cnum3 = cnum3 / deci[i];
										}
									}
								} else {
									cnum3 = Double.parseDouble(edit_months.getText().toString());
								}
							}
							if (!edit_years.getText().toString().equals("")) {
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
										if (i == 0) {
											cnum4 = deci[i];
										} else {
											cnum4 = cnum4 / deci[i];
										}
									}
								} else {
									cnum4 = Double.parseDouble(edit_years.getText().toString());
								}
							}
							
							if (!edit5.getText().toString().equals("")) { 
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
										if (i == 0) {
											cnum5 = deci[i];
										} else {
											cnum5 = cnum5 / deci[i];
										}
									}
								} else {
									cnum5 = Double.parseDouble(edit5.getText().toString());
								}
							}
							} catch (NumberFormatException e) {
								Toast.makeText(alcohol.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
								return;
							}
							
							  if(!edit7.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")  && !edit_months.getText().toString().equals("")  && !edit_years.getText().toString().equals("")  && !edit5.getText().toString().equals("")){
									convert();
									InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
										}
							
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Stores a gender index in pos2 and shows it in t2, then runs the same reparse and conditional
	 * recompute as focalOptions.
	 */
	public void weightOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(gender, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
							pos2 = item;						
							t2.setText(gender[item]);
							dialog.cancel();
							
							try {
							if (!edit_months.getText().toString().equals("")) { 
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
										if (i == 0) {
											cnum3 = deci[i];
										} else {
											cnum3 = cnum3 / deci[i];
										}
									}
								} else {
									cnum3 = Double.parseDouble(edit_months.getText().toString());
								}
							}
							if (!edit_years.getText().toString().equals("")) {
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
										if (i == 0) {
											cnum4 = deci[i];
										} else {
											cnum4 = cnum4 / deci[i];
										}
									}
								} else {
									cnum4 = Double.parseDouble(edit_years.getText().toString());
								}
							}
							
							if (!edit5.getText().toString().equals("")) { 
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
										if (i == 0) {
											cnum5 = deci[i];
										} else {
											cnum5 = cnum5 / deci[i];
										}
									}
								} else {
									cnum5 = Double.parseDouble(edit5.getText().toString());
								}
							}
							} catch (NumberFormatException e) {
								Toast.makeText(alcohol.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
								return;
							}
							
							  if(!edit7.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")  && !edit_months.getText().toString().equals("")  && !edit_years.getText().toString().equals("")  && !edit5.getText().toString().equals("")){
									convert();
									InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
										}
							
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Volume unit chooser: index 1 (Milliliters) makes convert multiply the drink volume by
	 * .033814, so 355 ml becomes about 12.0 fluid ounces.
	 */
	public void volOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(vol, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
							pos4 = item;					
							t5.setText(vol[item]);
						
							dialog.cancel();
							
							// Same reparse and conditional recompute as the other choosers; edit7
							// is left to convert, which parses it itself.
							try {
							if (!edit_months.getText().toString().equals("")) { 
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
										if (i == 0) {
											cnum3 = deci[i];
										} else {
											cnum3 = cnum3 / deci[i];
										}
									}
								} else {
									cnum3 = Double.parseDouble(edit_months.getText().toString());
								}
							}
							if (!edit_years.getText().toString().equals("")) {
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
										if (i == 0) {
											cnum4 = deci[i];
										} else {
											cnum4 = cnum4 / deci[i];
										}
									}
								} else {
									cnum4 = Double.parseDouble(edit_years.getText().toString());
								}
							}
							
							if (!edit5.getText().toString().equals("")) { 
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
										if (i == 0) {
											cnum5 = deci[i];
										} else {
											cnum5 = cnum5 / deci[i];
										}
									}
								} else {
									cnum5 = Double.parseDouble(edit5.getText().toString());
								}
							}
							} catch (NumberFormatException e) {
								Toast.makeText(alcohol.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
								return;
							}
							
							  if(!edit7.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")  && !edit_months.getText().toString().equals("")  && !edit_years.getText().toString().equals("")  && !edit5.getText().toString().equals("")){
									convert();
									InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
										}
							
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Handles four menu actions; returning true marks an item handled, and the default returns
	 * false so other ids go on to normal processing.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case R.id.menu_fav:
	        	// Flips between 0 and 1 and writes the new value at once, so the local flag and
	        	// the row agree for the next tap.
	        	if (isFavorite == 0) {
	                mDbHelper.updateFav(mRowId, 1);
	                isFavorite = 1;
	            	Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
	            } else {
	                mDbHelper.updateFav(mRowId, 0);
	                isFavorite = 0;
	            	Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
	            }
	            return true;
	        case R.id.menu_share:
	        	Intent sendIntent = new Intent();
	            sendIntent.setAction(Intent.ACTION_SEND);
	            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
	        	// Shares the result text as plain text; with no result yet, the shared text is
	        	// empty.
	        	sendIntent.putExtra(Intent.EXTRA_TEXT, "" + results.getText().toString());
	            sendIntent.setType("text/plain");
	            startActivity(Intent.createChooser(sendIntent, "Share..."));
	            return true;
	           
	        // Clears the four main inputs and the result and brings back the placeholder; the cnum
	        // fields keep their values until the next parse.
	        case R.id.menu_clear:
	        	edit_days.setText("");
				edit_weeks.setText("");
				edit_months.setText("");
				edit_years.setText("");
				results.setText("");
				results.setVisibility(View.GONE);
				placeholder.setVisibility(View.VISIBLE);
	            return true;
	        // Refresh reruns the current mode with the same required-field checks as the calculate
	        // button.
	        case R.id.menu_refresh:
	        	if(pos==5 || pos==6){
					if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")){
						convert();
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
							}else{
								Toast.makeText(alcohol.this, "One or more required fields is blank",
										Toast.LENGTH_SHORT).show();
							}
				}else if(pos==0 || pos==1 || pos==2 || pos==7 || pos==8 || pos==9 || pos==10 || pos==11 || pos==13 || pos==14 ){
					if(!edit_days.getText().toString().equals("")){
				convert();
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}else{
						Toast.makeText(alcohol.this, "One or more required fields is blank",
								Toast.LENGTH_SHORT).show();
					}
				}else if(pos==3 || pos==4){
					if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") ){
						convert();
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
							}else{
								Toast.makeText(alcohol.this, "One or more required fields is blank",
										Toast.LENGTH_SHORT).show();
							}
				}else if(pos==11){
					if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")  && !edit_months.getText().toString().equals("")  && !edit_years.getText().toString().equals("")  && !edit5.getText().toString().equals("")){
						convert();
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
							}else{
								Toast.makeText(alcohol.this, "One or more required fields is blank",
										Toast.LENGTH_SHORT).show();
							}
				}else if(pos==12){
					if(!edit7.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")  && !edit_months.getText().toString().equals("")  && !edit_years.getText().toString().equals("")  && !edit5.getText().toString().equals("")){
						convert();
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
							}else{
								Toast.makeText(alcohol.this, "One or more required fields is blank",
										Toast.LENGTH_SHORT).show();
							}
				}
	        	return true;
	        default:
	            return false;
	    }
	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the superclass tears the activity down.
		mDbHelper.close();
		super.onDestroy();
	}
}
