/*
 * Runs an Ohm's law calculator screen where the user fills any two of four fields (voltage in
 * edit_days, current in edit_weeks, resistance in edit_months, power in edit_years) and the other
 * two are computed. The user picks units and a display precision from dialogs. check finds which
 * pair is filled and records it in pos, then convert parses the fields, scales each by its chosen
 * unit, applies the matching formula and writes the results in base units. Each run that gets past
 * parsing also bumps a use counter and logs a text summary through listDB for the row whose id
 * came in the launching Intent. The action bar menu toggles a favorite flag, clears the form,
 * recalculates or shares the same summary.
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
 * Form state lives in fields that several dialog callbacks share: the unit indexes pos1 to pos4,
 * the chosen pair pos, the parsed numbers and the output format. The order in which listeners fire
 * therefore decides what convert sees.
 */
public class ohms_law extends SherlockActivity {
	
	private TextView first_text, second_text, third_text, unit_text, undo_button,
	placeholder, date_view,value_text,calc,t1,t2,t3,t4,precision_text,first_edit;
	private EditText results,second_edit,third_edit,edit_days,edit_weeks,edit_months,edit_years;
 	private TableLayout tlayout;
 	static final int TIME_DIALOG_ID = 1;
	static final int DATE_DIALOG_ID = 0;
	/**
	 * Id of the listDB row this screen belongs to. Favorites, use counts and logged events are all
	 * keyed by it.
	 */
	private long mRowId;
	private String use_name;
  	private int mYear,mMonth,mDay,mHour,mMinute,pos,pos1,pos2,pos3,pos4;
  	ArrayList<Long> myArr = new ArrayList<Long>();
  	/**
  	 * Use count loaded from the row's "used_num" column. convert pre-increments it before saving,
  	 * so the first saved value is one more than the stored count.
  	 */
  	private long start_date,usenum;
  	private int days=0,weeks=0,months=0,years=0;
  	/**
  	 * Mirror of the row's "fav" column, kept as 0 or 1 so the menu toggle knows which way to flip
  	 * without querying the database again.
  	 */
  	private long isFavorite=0;
  	private listDB mDbHelper;
  	/**
  	 * Last parsed values of voltage, current, resistance and power, in the units the user chose
  	 * and before unit scaling.
  	 */
  	private double cnum,cnum2,cnum3,cnum4;
  	private String PREF_FILE_NAME = "PrefFile";
  	private Menu menu;
  	/**
  	 * Used only while prec is true; precisionOptions replaces it with a pattern that has the
  	 * chosen number of decimals.
  	 */
  	private DecimalFormat df = new DecimalFormat("###0.##");
  	private boolean prec = false;
	private CharSequence from_unit;
	/**
	 * Array order is part of the contract with convert: index 0 is the base unit and each index
	 * maps to a divisor there, so inserting or reordering names changes which factor applies.
	 */
	String[] v_units={"Volts","Micro-volts","Milli-volts","Kilo-volts","Mega-volts"};
	String[] r_units={"Ohms","Kilo-ohms","Mega-ohms"};
	String[] c_units={"Amps","Micro-amps","Milli-amps","Kilo-amps","Mega-amps"};
	String[] p_units={"Watts","Micro-watts","Milli-watts","Kilo-watts","Mega-watts"};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
	    // The theme has to be set before super.onCreate and setContentView, since views inflated
	    // afterward take their styling from it. The same preference also picks the dark layout
	    // here and the dark icons in onCreateOptionsMenu.
	    SharedPreferences settings1 = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings1.getBoolean("theme_pref", false);
		
		if (theme_pref){
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}
			else{
				setTheme(R.style.Theme_Sherlock);
			}
		}
		
		super.onCreate(savedInstanceState);
		
		if(theme_pref){
			setContentView(R.layout.ohm_dark);
		}
		else{
			setContentView(R.layout.ohm);
		}
		
		// The title is wrapped in a span so the action bar draws it in the BebasNeue typeface
		// through TypefaceSpan.
		SpannableString s = new SpannableString("Ohm's Law");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		    	
		
    	ActionBar actionBar = getSupportActionBar();
    	actionBar.setTitle(s);
		
		first_text = (TextView) findViewById(R.id.Question_text);
		first_text.setText("Start date");
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		precision_text = (TextView) findViewById(R.id.TextView08);
		t1 = (TextView) findViewById(R.id.TextView14);
		t2 = (TextView) findViewById(R.id.TextView09);
		t3 = (TextView) findViewById(R.id.TextView10);
		t4 = (TextView) findViewById(R.id.TextView11);
		calc = (TextView) findViewById(R.id.TextView12);
		// Labels start on the base units, which matches pos1 to pos4 starting at zero.
		t1.setText(v_units[0]);
		t2.setText(c_units[0]);
		t3.setText(r_units[0]);
		t4.setText(p_units[0]);
		placeholder = (TextView) findViewById(R.id.image_placeholder);

		first_edit = (TextView) findViewById(R.id.TextDate);


		results = (EditText) findViewById(R.id.results);
		
		edit_days = (EditText) findViewById(R.id.EditText04);
		edit_weeks = (EditText) findViewById(R.id.EditText03);
		edit_months = (EditText) findViewById(R.id.EditText02);
		edit_years = (EditText) findViewById(R.id.EditText01);
		
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
    
		// The helper is opened once here and closed in onDestroy; convert and the menu handlers
		// reuse this connection.
		mDbHelper = new listDB(this);
		mDbHelper.open();
		
        // The row id is read from the "id" extra; getLong returns 0 when that key is absent.
        Bundle extras = getIntent().getExtras();
        mRowId = extras.getLong("id");
        
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // startManagingCursor ties this cursor to the activity's lifecycle, so it is not closed by
        // hand like the one in convert.
        startManagingCursor(nCursor);
        
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        
        precision_text.setText("No formatting");

		// Tapping a unit label opens its picker, and the picker recomputes right away when the
		// fields allow it.
		t2.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            currentOptions();
         }
		});
		
		t1.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	           voltageOptions();
	        }
			});
		
		precision_text.setOnClickListener(new View.OnClickListener() {
	         public void onClick(View v) {
	            precisionOptions();
	         }
			});
		
		t3.setOnClickListener(new View.OnClickListener() {
	         public void onClick(View v) {
	            resistanceOptions();
	         }
			});
		
		t4.setOnClickListener(new View.OnClickListener() {
	         public void onClick(View v) {
	            powerOptions();
	         }
			});
		
		
		
		// Runs the calculation on demand; check does nothing when fewer than two fields have text.
		calc.setOnClickListener(new View.OnClickListener() {
	         public void onClick(View v) {
	        	 
				 check();

			}
		});
		
		// Tapping the placeholder resets units and fields in the same way as the Clear menu item.
		placeholder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				pos1=0;
				pos2=0;
				pos3=0;
				pos4=0;
				t1.setText(v_units[0]);
				t2.setText(c_units[0]);
				t3.setText(r_units[0]);
				t4.setText(p_units[0]);
				edit_days.setText("");
				edit_weeks.setText("");
				edit_months.setText("");
				edit_years.setText("");
				results.setText("");
				results.setVisibility(View.GONE);
				placeholder.setVisibility(View.VISIBLE);
              }
		});
	
	}	
	
	/**
	 * Picks the first filled pair in a fixed order (V+I, V+R, V+P, I+R, I+P, R+P) and stores it as
	 * pos 1 to 6, making the other two fields outputs. When three or four fields have text, the
	 * earlier pair wins: with all four filled, pos is 1 and resistance and power are recomputed
	 * from voltage and current. Output labels are reset to base units because convert writes
	 * base-unit results.
	 */
	private void check(){
		
				if(!edit_days.getText().toString().equals("")&&!edit_weeks.getText().toString().equals("")){
					pos=1;
					t3.setText(r_units[0]);
					t4.setText(p_units[0]);
					convert();
				}
				else if(!edit_days.getText().toString().equals("")&&!edit_months.getText().toString().equals("")){
					pos=2;
					t2.setText(c_units[0]);
					t4.setText(p_units[0]);
					convert();
				}
				else if(!edit_days.getText().toString().equals("")&&!edit_years.getText().toString().equals("")){
					pos=3;
					t2.setText(c_units[0]);
					t3.setText(r_units[0]);
					convert();
				}
				else if(!edit_weeks.getText().toString().equals("")&&!edit_months.getText().toString().equals("")){
					pos=4;
					t1.setText(v_units[0]);
					t4.setText(p_units[0]);
					convert();
				}
				else if(!edit_weeks.getText().toString().equals("")&&!edit_years.getText().toString().equals("")){
					pos=5;
					t1.setText(v_units[0]);
					t3.setText(r_units[0]);
					convert();
				}
				else if(!edit_months.getText().toString().equals("")&&!edit_years.getText().toString().equals("")){
					pos=6;
					t1.setText(v_units[0]);
					t2.setText(c_units[0]);
					convert();
				}
			
			
			
	}
	
	/**
	 * Parses every non-empty field, converts the inputs to base units, fills the two missing
	 * fields for the pair in pos, then records the run in the database. If any non-empty field
	 * fails to parse, it shows a message and returns before writing anything.
	 */
	private void convert(){
		
		// Inputs like "1/3" are parsed by dividing the first part by each following part
		try {
		if (!edit_days.getText().toString().equals("")){
			
        	String s = edit_days.getText().toString();
        	boolean p = s.contains("/");
        	
        	// For example, "12/2/3" gives 12 / 2 / 3 = 2. A zero divisor yields Infinity or NaN
        	// rather than an exception.
        	if (p){
    			String parts[] = s.split("/");
    			// Text made only of slashes, such as "/", splits into no parts and is rejected
    			// here. An empty part, as in "1//2", is rejected by parseDouble instead.
    			if (parts.length == 0) {
    				throw new NumberFormatException();
    			}
        		Double[] deci = new Double[parts.length];
        		for (int i = 0; i < parts.length; i++){
        			
        			deci[i] = Double.parseDouble(parts[i]);
        			if (i == 0){
        				cnum = deci[i];
        			}
        			else{
        				cnum = cnum / deci[i];
        			}
        		}
        	}
        	else{
				// Text that Double.parseDouble cannot read shows a message instead. A field
				// left empty keeps its number from the previous run, but only the two non-empty
				// fields chosen by check reach the formulas.
				cnum = Double.parseDouble(edit_days.getText().toString());
			}	
		}
		
		
        
        	if (!edit_weeks.getText().toString().equals("")){
        	String s = edit_weeks.getText().toString();
        	boolean p = s.contains("/");
        	if (p){
    			String parts[] = s.split("/");
    			if (parts.length == 0) {
    				throw new NumberFormatException();
    			}
        		Double[] deci = new Double[parts.length];
        		for (int i = 0; i < parts.length; i++){
        			
        			deci[i] = Double.parseDouble(parts[i]);
        			if (i == 0){
        				cnum2 = deci[i];
        			}
        			else{
        				cnum2 = cnum2 / deci[i];
        			}
        		}
        	}
        	else{
				cnum2 = Double.parseDouble(edit_weeks.getText().toString());
			}
        	}
        
        if (!edit_months.getText().toString().equals("")){
        String s = edit_months.getText().toString();
        boolean p = s.contains("/");
        
        	if (p){
    			String parts[] = s.split("/");
    			if (parts.length == 0) {
    				throw new NumberFormatException();
    			}
        		Double[] deci = new Double[parts.length];
        		for (int i = 0; i < parts.length; i++){
        			
        			deci[i] = Double.parseDouble(parts[i]);
        			if (i == 0){
        				cnum3 = deci[i];
        			}
        			else{
        				cnum3 = cnum3 / deci[i];
        			}
        		}
        	}
        	else{
				cnum3 = Double.parseDouble(edit_months.getText().toString());
			}
        }
      
        if (!edit_years.getText().toString().equals("")){
        String s = edit_years.getText().toString();
        boolean p = s.contains("/");
        	if (p){
    			String parts[] = s.split("/");
    			if (parts.length == 0) {
    				throw new NumberFormatException();
    			}
        		Double[] deci = new Double[parts.length];
        		for (int i = 0; i < parts.length; i++){
        			
        			deci[i] = Double.parseDouble(parts[i]);
        			if (i == 0){
        				cnum4 = deci[i];
        			}
        			else{
        				cnum4 = cnum4 / deci[i];
        			}
        		}
        	}
        else{
			cnum4 = Double.parseDouble(edit_years.getText().toString());
		}
			
        }
		} catch (NumberFormatException e) {
			Toast.makeText(ohms_law.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
			return;
		}
        // Each factor is how many of the chosen unit make one base unit, so value / factor gives
        // base units. For example, 5 Milli-volts is 5 / 1000 = 0.005 V and 2 Kilo-volts is 2 /
        // 0.001 = 2000 V. An index outside the cases leaves the factor at 1.
        double volts = 1;
        
        switch(pos1){
		case 0:
			volts = 1;
			break;
		case 1:
			volts = 1000000;
			break;
		case 2:
			volts = 1000;
			break;
		case 3:
			volts = 0.001;
			break;
		case 4:
			volts = 0.000001;
			break;
	}
        
        double amps = 1;
        
        switch(pos2){
		case 0:
			amps = 1;
			break;
		case 1:
			amps = 1000000;
			break;
		case 2:
			amps = 1000;
			break;
		case 3:
			amps = 0.001;
			break;
		case 4:
			amps = 0.000001;
			break;
	}
        
        double ohms = 1;
        
        // Resistance has only three units, so here indexes 1 and 2 mean kilo and mega, whereas for
        // the other quantities 1 and 2 are micro and milli.
        switch(pos3){
		case 0:
			ohms = 1;
			break;
		case 1:
			ohms = 0.001;
			break;
		case 2:
			ohms = 0.000001;
			break;
	}
        
        double watts = 1;
        
        switch(pos4){
		case 0:
			watts = 1;
			break;
		case 1:
			watts = 1000000;
			break;
		case 2:
			watts = 1000;
			break;
		case 3:
			watts = 0.001;
			break;
		case 4:
			watts = 0.000001;
			break;
		}
        
        // r, c and p are scratch results. In every branch the first value goes to the earlier of
        // the two empty fields (in the order days, weeks, months, years) and the second to the
        // later.
        double r,c,p;

        	// Grouping is switched off so a result like 1234.5 is written without a comma, which
        	// Double.parseDouble would reject when the fields are read back on the next run.
        	if (prec){
        		df.setGroupingUsed(false);
        		if (pos==1){
        			r = (cnum/volts)/(cnum2/amps);
        			p = (cnum/volts)*(cnum2/amps);
        			edit_months.setText(df.format(r));
        			edit_years.setText(df.format(p));
        		}
        		// pos 2, V and R known: I = V / R and P = V² / R. For example, 12 V across 6 ohms
        		// gives 2 A and 144 / 6 = 24 W.
        		if (pos==2){
        			c = (cnum/volts)/(cnum3/ohms);
        			p = (Math.pow((cnum/volts),2))/(cnum3/ohms);
        			edit_weeks.setText(df.format(c));
        			edit_years.setText(df.format(p));
        		}
        		// pos 3, V and P known: I = P / V and R = V² / P. Here c carries the current and p
        		// carries the resistance.
        		if (pos==3){
        			c = (cnum4/watts)/(cnum/volts);
        			p = (Math.pow((cnum/volts),2))/(cnum4/watts);
        			edit_weeks.setText(df.format(c));
        			edit_months.setText(df.format(p));
        		}
        		if(pos==4){
        			c = (cnum2/amps)*(cnum3/ohms);
        			p = (Math.pow((cnum2/amps),2))*(cnum3/ohms);
        			edit_days.setText(df.format(c));
        			edit_years.setText(df.format(p));
        		}
        		if(pos==5){
        			c = (cnum4/watts)/(cnum2/amps);
        			p = (cnum4/watts)/(Math.pow((cnum2/amps),2));
        			edit_days.setText(df.format(c));
        			edit_months.setText(df.format(p));
        		}
        		// pos 6, R and P known: V = sqrt(P * R) and I = sqrt(P / R). For example, 24 W and
        		// 6 ohms give sqrt(144) = 12 V and sqrt(4) = 2 A.
        		if(pos==6){
        			c = Math.sqrt((cnum4/watts)*(cnum3/ohms));
        			p = Math.sqrt((cnum4/watts)/(cnum3/ohms));
        			edit_days.setText(df.format(c));
        			edit_weeks.setText(df.format(p));
        		}
        	}
        	else{
        		// Same formulas and target fields as the formatted branch, but with full
        		// Double.toString text. That text can include exponent forms such as 1.0E-6, which
        		// parseDouble still accepts.
        		if (pos==1){
        			r = (cnum/volts)/(cnum2/amps);
        			p = (cnum/volts)*(cnum2/amps);
        			edit_months.setText(Double.toString(r));
        			edit_years.setText(Double.toString(p));
        		}
        		if (pos==2){
        			c = (cnum/volts)/(cnum3/ohms);
        			p = (Math.pow((cnum/volts),2))/(cnum3/ohms);
        			edit_weeks.setText(Double.toString(c));
        			edit_years.setText(Double.toString(p));
        		}
        		if (pos==3){
        			c = (cnum4/watts)/(cnum/volts);
        			p = (Math.pow((cnum/volts),2))/(cnum4/watts);
        			edit_weeks.setText(Double.toString(c));
        			edit_months.setText(Double.toString(p));
        		}
        		if(pos==4){
        			c = (cnum2/amps)*(cnum3/ohms);
        			p = (Math.pow((cnum2/amps),2))*(cnum3/ohms);
        			edit_days.setText(Double.toString(c));
        			edit_years.setText(Double.toString(p));
        		}
        		if(pos==5){
        			c = (cnum4/watts)/(cnum2/amps);
        			p = (cnum4/watts)/(Math.pow((cnum2/amps),2));
        			edit_days.setText(Double.toString(c));
        			edit_months.setText(Double.toString(p));
        		}
        		if(pos==6){
        			c = Math.sqrt((cnum4/watts)*(cnum3/ohms));
        			p = Math.sqrt((cnum4/watts)/(cnum3/ohms));
        			edit_days.setText(Double.toString(c));
        			edit_weeks.setText(Double.toString(p));
        		}
        	}
					
			
			
			// The summary is read back from the fields and labels after they are written, so it
			// holds both the inputs and the computed values with their unit names.
			String volt = "Voltage: "+edit_days.getText().toString()+" "+t1.getText().toString()+"\n";
			String current = "Current: "+edit_weeks.getText().toString()+" "+t2.getText().toString()+"\n";
			
			String res = "Resistance: "+edit_months.getText().toString()+" "+t3.getText().toString()+"\n";
			String power = "Power: "+edit_years.getText().toString()+" "+t4.getText().toString()+"\n";
			
			// Timestamp in whole seconds since the epoch; the same value is passed to updateUsed
			// and createEvent.
			long date = System.currentTimeMillis()/1000;
			
			// usenum is incremented in memory before saving, so repeated runs in one session keep
			// counting upward.
			mDbHelper.updateUsed(mRowId, "times",date, ++usenum);

			// The row is fetched again to get its name for the event title. This cursor is not
			// managed, so it is closed by hand.
			Cursor note = mDbHelper.fetchDeck(mRowId);

			String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
			note.close();

			mDbHelper.createEvent(title, date,volt + current + res + power, mRowId);
			
		}
		
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	 	// Only the refresh and favorite icons have dark variants. The theme preference is read
	 	// again here rather than kept from onCreate.
	 	getSupportMenuInflater().inflate(R.menu.card_menu, menu);

	   	SharedPreferences settings1 = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings1.getBoolean("theme_pref", false);
		
		if(theme_pref){
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
		    menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		}
		return super.onCreateOptionsMenu(menu);
	}
	
 	
	/**
	 * Lists the voltage units with none pre-checked. Picking one stores its index in pos1, which
	 * convert uses to choose the voltage divisor.
	 */
	public void voltageOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	   
	    builder.setSingleChoiceItems(v_units, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	pos1=item;
	        	from_unit = v_units[item];
	        	t1.setText(from_unit);
	        	
	        	dialog.cancel();
	        	
	        	// After a calculation all four fields hold text, so a unit change then shows the
	        	// "2 values only" message and hides the keyboard instead of recomputing. With two
	        	// or three fields filled, check runs again with the new unit.
	        	if(!edit_weeks.getText().toString().equals("")&&!edit_years.getText().toString().equals("")
	        			&&!edit_months.getText().toString().equals("")&&!edit_days.getText().toString().equals(""))
	        	{
	        		Toast.makeText(ohms_law.this, "2 values only", Toast.LENGTH_SHORT).show();
	        		InputMethodManager imm = (InputMethodManager)getSystemService(
	        			      Context.INPUT_METHOD_SERVICE);
	          	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        	}
	        	else check();
	        		
	           
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	
	}
	
	/**
	 * Same flow as voltageOptions, for current, storing the index in pos2.
	 */
	public void currentOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	   
	    builder.setSingleChoiceItems(c_units, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	pos2=item;
	        	from_unit = c_units[item];
	        	t2.setText(from_unit);
	        	
	        	dialog.cancel();
	        	if(!edit_weeks.getText().toString().equals("")&&!edit_years.getText().toString().equals("")
	        			&&!edit_months.getText().toString().equals("")&&!edit_days.getText().toString().equals(""))
	        	{
	        		Toast.makeText(ohms_law.this, "2 values only", Toast.LENGTH_SHORT).show();
	        		InputMethodManager imm = (InputMethodManager)getSystemService(
	        			      Context.INPUT_METHOD_SERVICE);
	          	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        	}
	        	else check();
	        	
	           
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	
	}
	
	/**
	 * Same flow, for resistance with pos3. Its list has three entries, matching the three cases in
	 * convert.
	 */
	public void resistanceOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	   
	    builder.setSingleChoiceItems(r_units, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	pos3=item;
	        	from_unit = r_units[item];
	        	t3.setText(from_unit);
	        	
	        	dialog.cancel();
	        	if(!edit_weeks.getText().toString().equals("")&&!edit_years.getText().toString().equals("")
	        			&&!edit_months.getText().toString().equals("")&&!edit_days.getText().toString().equals(""))
	        	{
	        		Toast.makeText(ohms_law.this, "2 values only", Toast.LENGTH_SHORT).show();
	        		InputMethodManager imm = (InputMethodManager)getSystemService(
	        			      Context.INPUT_METHOD_SERVICE);
	          	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        	}
	           
				else
					check();	        	
	           
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	
	}
	
	/**
	 * Same flow, for power with pos4.
	 */
	public void powerOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	   
	    builder.setSingleChoiceItems(p_units, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	pos4=item;
	        	from_unit = p_units[item];
	        	t4.setText(from_unit);
	        	
	        	dialog.cancel();
	        	if(!edit_weeks.getText().toString().equals("")&&!edit_years.getText().toString().equals("")
	        			&&!edit_months.getText().toString().equals("")&&!edit_days.getText().toString().equals(""))
	        	{
	        		Toast.makeText(ohms_law.this, "2 values only", Toast.LENGTH_SHORT).show();
	        		InputMethodManager imm = (InputMethodManager)getSystemService(
	        			      Context.INPUT_METHOD_SERVICE);
	          	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        	}
	           else
	        	   check();
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	
	}
	
	/**
	 * Each '#' after the decimal point allows one optional decimal, so each entry maps to a
	 * pattern with that many places. Trailing zeros are dropped, so 2.5 stays "2.5" under any
	 * choice.
	 */
	public void precisionOptions(){
	    final CharSequence[] items = {"No formatting","2 decimal points", "3 decimal points",
				"4 decimal points", "5 decimal points",
		        "6 decimal points", "7 decimal points",
		        "8 decimal points","9 decimal points",
		        "10 decimal points","15 decimal points","20 decimal points",
		        	"50 decimal points"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	precision_text.setText(items[item]);
	        	
	        	// "No formatting" only clears prec. df keeps its last pattern but goes unused
	        	// until another entry is chosen.
	        	if (item==0){
        			prec=false;
        		}
	        	
        		if (item==1){
        			prec=true;
        			// "#,##0.##" keeps at most two decimals. Grouping is turned off in convert, so
        			// 1234.567 is shown as "1234.57".
        			df = new DecimalFormat("#,##0.##");
        		}
        	
	        	if (item==2){
        			prec=true;
        			df = new DecimalFormat("#,##0.###");
	        	}
        		
	        	if (item==3){
        			prec=true;
        			df = new DecimalFormat("#,##0.####");
        		}
	        	
	        	if (item==4){
        			prec=true;
        			df = new DecimalFormat("#,##0.#####");
        		}
	        	
	        	if (item==5){
        			prec=true;
        			df = new DecimalFormat("#,##0.######");
	        	}
	        	
	        	if (item==6){
        			prec=true;
        			df = new DecimalFormat("#,##0.#######");
        		}
	        	
	        	if (item==7){
        			prec=true;
        			df = new DecimalFormat("#,##0.########");
	        	}
	        	
        		if (item==8){
        			prec=true;
        			df = new DecimalFormat("#,##0.#########");
        		}
        		
        		if (item==9){
        			prec=true;
        			df = new DecimalFormat("#,##0.##########");
        		}
        		
        		if (item==10){
        			prec=true;
        			df = new DecimalFormat("#,##0.###############");
        		}
        		
        		if (item==11){
        			prec=true;
        			df = new DecimalFormat("#,##0.####################");
        		}
		
        		if (item==12){
        			prec=true;
        			df = new DecimalFormat("#,##0.##################################################");
        		}
	        	
	        	
	        	dialog.cancel();
	        	
	        	// Same all-four-filled guard as in the unit dialogs, applied after the new format
	        	// is stored.
	        	if(!edit_weeks.getText().toString().equals("")&&!edit_years.getText().toString().equals("")
	        			&&!edit_months.getText().toString().equals("")&&!edit_days.getText().toString().equals(""))
	        	{
	        		Toast.makeText(ohms_law.this, "2 values only", Toast.LENGTH_SHORT).show();
	        		InputMethodManager imm = (InputMethodManager)getSystemService(
	        			      Context.INPUT_METHOD_SERVICE);
	          	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        	}
	        	else
	        		check();
	           
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	
	}
       
	/**
	 * Handles the card menu. Items not listed return false so the framework can deal with them.
	 */
	@Override
	public boolean onOptionsItemSelected(
			com.actionbarsherlock.view.MenuItem item) {


		switch (item.getItemId()) {
		case R.id.menu_fav:
			// The flag flips between 0 and 1 in both the database and the local mirror, so the
			// next tap goes the other way.
			if (isFavorite == 0){
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(ohms_law.this, "Added to favorites", Toast.LENGTH_SHORT).show();
			}
			else{
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(ohms_law.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}

			return true;

		// Resets units to base and empties all four fields and the results view, the same as the
		// placeholder tap.
		case R.id.menu_clear:
			pos1=0;
			pos2=0;
			pos3=0;
			pos4=0;
			t1.setText(v_units[0]);
			t2.setText(c_units[0]);
			t3.setText(r_units[0]);
			t4.setText(p_units[0]);
			edit_days.setText("");
			edit_weeks.setText("");
			edit_months.setText("");
			edit_years.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			
	    	return true;

		// Reruns check with the current text and units.
		case R.id.menu_refresh:
			
			check();

			return true;

		// Sends the same four-line summary that convert logs, built from the current field text,
		// through the system chooser. Empty fields appear as blank values.
		case R.id.menu_share:

			Intent i = new Intent(android.content.Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");

			StringBuilder builder = new StringBuilder();
			String voltage ="Voltage: "+edit_days.getText().toString()+" "+t1.getText().toString()+"\n";
			builder.append(voltage);
			String current = "Current: "+edit_weeks.getText().toString()+" "+t2.getText().toString()+"\n";
			builder.append(current);
			String resistance = "Resistance: "+edit_months.getText().toString()+" "+t3.getText().toString()+"\n";
			builder.append(resistance);
			String power ="Power: "+edit_years.getText().toString()+" "+t4.getText().toString()+"\n";
			builder.append(power);
			
			i.putExtra(Intent.EXTRA_TEXT, builder.toString());
			startActivity(Intent.createChooser(i, "Share..."));

			return true;
		

			
		}
		return false;
	}			

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate, so no database calls can follow.
		mDbHelper.close();
		super.onDestroy();
	}
}
