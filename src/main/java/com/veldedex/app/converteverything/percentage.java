/*
 * Runs one of seven percentage formulas on numbers typed into the screen's fields and records each
 * result against a database row through listDB. onCreate picks a theme and layout from a shared
 * preference, finds the views, opens listDB, and caches the favorite flag, use count and name of
 * the row whose id came in the intent extras. The chooser from unitOptions sets pos and relabels
 * the inputs. The placeholder tap and the refresh menu item both call convert, which writes the
 * result text, raises the use count and logs an event. The listDB helper opened in onCreate is
 * used by convert and the menu, and is closed in onDestroy.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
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
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class percentage extends SherlockActivity{

	private EditText second_edit;
	private EditText third_edit;
    private EditText edit_days;
    private EditText edit_weeks;
    private EditText edit_months;
    private EditText results;
    private EditText edit5;
    private TextView text3;
    private TextView text4;
    private TextView date_view;
    private TextView first_text;
    private TextView second_text;
    private TextView precision_text;
    private TextView text1;
    private TextView text2;
    private TextView unit_text;
    private TextView first_edit;
    private TextView placeholder;
    private TextView third_text;
    private TextView undo_button;
    private TextView value_text;
    private TableRow trow2, trow3, trow4, trow5;
    /**
     * Last parsed values of the five number fields. An empty field is skipped rather than parsed,
     * so its slot keeps whatever value an earlier parse left there.
     */
    private double cnum, cnum2, cnum3, cnum4, cnum5;
    private int days = 0;
    private int weeks = 0;
    private int months = 0;
    private int years = 0;
    /**
     * Copy of the row's "fav" column, held as 0 or 1 and flipped by the favorite menu item.
     */
    private long isFavorite=0;
	private TableLayout tlayout;
	private listDB mDbHelper;
	private String use_name;
	/**
	 * usenum starts from the row's "used_num" and is pre-incremented by every convert before being
	 * written back. mRowId is the row id from the intent extras.
	 */
	private long usenum, mRowId;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Field-level format. The discount branch of convert declares a local df that shadows it.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private Menu menu;
    /**
     * The order is significant: an entry's index is the pos value that convert and unitOptions
     * test for.
     */
    String[] units = { "Percent calculator", "Percent change", "Percent decrease", "Percent increase", "Percent discount", "Percentage", "Percent error"};
    /**
     * Index into units, from 0 to 6. It starts at 0, the plain percent calculator, matching the
     * initial labels set in onCreate.
     */
    private int pos = 0;
    private CharSequence from_unit= units[0];
    ArrayList<Long> myArr = new ArrayList<Long>();
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
	private int mYear, mMonth, mDay, mHour, mMinute;
	private long start_date;
	String curr;
	private EditText edit_years;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme preference is read before super.onCreate because setTheme only affects views
        // inflated after it is called.
        SharedPreferences sp = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        Boolean theme_pref = sp.getBoolean("theme_pref", false);
        if(theme_pref==true){
        	// With the dark preference on, devices at or below Froyo get the light theme with a
        	// dark action bar and newer ones get Theme_Sherlock.
        	int SDK_INT = android.os.Build.VERSION.SDK_INT;
        	if (SDK_INT <= android.os.Build.VERSION_CODES.FROYO)
        	{	
        		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
        	}
        	else
        	{
        		setTheme(R.style.Theme_Sherlock);
        	}    	
        }
        super.onCreate(savedInstanceState);
        if(theme_pref==true){
        	setContentView(R.layout.lead_time_dark);
        }
        else{
        	setContentView(R.layout.lead_time);
        }
		// The span covers the whole title, from 0 to its length, so every letter uses the
		// BebasNeue face.
		SpannableString s = new SpannableString("Percentage");
	    s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
	            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
        first_text = (TextView) findViewById(R.id.Question_text);
        first_text.setText("Preference");
        third_text = (TextView) findViewById(R.id.upcoming);
        value_text = (TextView) findViewById(R.id.image_text);
        unit_text = (TextView) findViewById(R.id.TextView02);
        text3 = (TextView) findViewById(R.id.TextView05);
        text4 = (TextView) findViewById(R.id.TextView04);
        precision_text = (TextView) findViewById(R.id.TextView03);
        text1 = (TextView) findViewById(R.id.TextView01);
        text2 = (TextView) findViewById(R.id.TextView06);
        trow4 = (TableRow) findViewById(R.id.TableRow03);
        trow3 = (TableRow) findViewById(R.id.TableRow12);
        trow2 = (TableRow) findViewById(R.id.TableRow02);
        trow5 = (TableRow) findViewById(R.id.TableRow16);
        placeholder = (TextView) findViewById(R.id.image_placeholder);
        first_edit = (TextView) findViewById(R.id.TextDate);
        // Shows the current formula name, which is "Percent calculator" at start. Tapping this
        // label opens the chooser.
        first_edit.setText(units[pos]);
        results = (EditText) findViewById(R.id.results);
        edit_days = (EditText) findViewById(R.id.EditText04);
        edit_weeks = (EditText) findViewById(R.id.EditText03);
        edit_months = (EditText) findViewById(R.id.EditText02);
        edit_years = (EditText) findViewById(R.id.EditText01);
        edit5 = (EditText) findViewById(R.id.EditText05);
	    // These three texts are the same ones unitOptions sets for pos 0, so the screen opens
	    // already labeled for that formula.
	    text2.setText("Enter the below values:");
        precision_text.setText("Percentage(%)");
        unit_text.setText("Number");
        // Only the row for the two main inputs starts out
        // visible.
        trow3.setVisibility(View.VISIBLE);
        trow2.setVisibility(View.GONE);
        trow4.setVisibility(View.GONE);
        trow5.setVisibility(View.GONE);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		// The helper stays open for the activity's whole life because convert and the favorite
		// item write through it later.
		mDbHelper = new listDB(percentage.this);
		mDbHelper.open();
		// The launching intent must carry an extras bundle. getExtras returns null without one,
		// and a missing "id" key yields 0.
		mRowId = getIntent().getExtras().getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// Hands the cursor's lifecycle to the activity. The three values are copied into fields so
		// later code does not go back to this cursor.
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		first_edit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
	              	unitOptions(); 
			
			}
		});

        // The placeholder acts as the calculate button. convert hides it once a result is shown,
        // and the clear menu item shows it again.
        placeholder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only the first two fields are required. The third is parsed by convert only when
                // it holds text.
                if (edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals(""))
                {
                	Toast.makeText(percentage.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
                }
                else {
                convert();
                // Dismisses the soft keyboard so the result is not covered.
                InputMethodManager imm = (InputMethodManager)getSystemService(
                	      Context.INPUT_METHOD_SERVICE);
                	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                }
            }
        });



    }
    
    /**
     * Reads the first two fields into cnum and cnum2, runs the formula chosen by pos and shows one
     * result text. Callers check only that the first two fields are non-empty. Text that is not a
     * number shows a message instead.
     */
    private void convert()
    {

    	// Inputs may be fractions like "1/2"; each part after the first divides the running value
    	try {
    	// Fills cnum from the first field. For "3/4/2" the loop gives 3, then 0.75, then 0.375.
    	// "1/" splits to ["1"] because split drops trailing empty strings, giving 1. "/2" splits
    	// to ["", "2"], and parsing the empty part throws.
    	if(!edit_days.getText().toString().equals(""))
    	{          	
        	String s = edit_days.getText().toString();
        	boolean p = s.contains("/");
        	if (p)
        	{
        		String nums[] = s.split("/");
        		// Input made only of slashes, such as "//", splits to an empty array. This throw
        		// reports it instead of leaving cnum at its previous value.
        		if (nums.length == 0) {
        			throw new NumberFormatException();
        		}
        		Double[] deci = new Double[nums.length];
        			for (int i = 0; i < nums.length; i++)
        			{
        				deci[i] = Double.parseDouble(nums[i]);
        				if (i == 0) {cnum = deci[i];}
        				else{cnum = cnum/deci[i];}
        			}
        	}
        	else
        	{
        		cnum = Double.parseDouble(edit_days.getText().toString());
        	}        	
    	}

    	
    	// Same parsing for the second field into cnum2, which the formulas below use as evalue.
    	if(!edit_weeks.getText().toString().equals(""))
    	{          	
        	String s = edit_weeks.getText().toString();
        	boolean p = s.contains("/");
        	if (p)
        	{
        		String nums[] = s.split("/");
        		if (nums.length == 0) {
        			throw new NumberFormatException();
        		}
        		Double[] deci = new Double[nums.length];
        			for (int i = 0; i < nums.length; i++)
        			{
        				deci[i] = Double.parseDouble(nums[i]);
        				if (i == 0) {cnum2 = deci[i];}
        				else{cnum2 = cnum2/deci[i];}
        			}
        	}
        	else
        	{
        		cnum2 = Double.parseDouble(edit_weeks.getText().toString());
        	}        	
    	}
    	
    	
    	// The third field is optional here. When it is empty, cnum3 keeps its earlier value.
    	if(!edit_months.getText().toString().equals(""))
    	{          	
        	String s = edit_months.getText().toString();
        	boolean p = s.contains("/");
        	if (p)
        	{
        		String nums[] = s.split("/");
        		if (nums.length == 0) {
        			throw new NumberFormatException();
        		}
        		Double[] deci = new Double[nums.length];
        			for (int i = 0; i < nums.length; i++)
        			{
        				deci[i] = Double.parseDouble(nums[i]);
        				if (i == 0) {cnum3 = deci[i];}
        				else{cnum3 = cnum3/deci[i];}
        			}
        	}
        	else
        	{
        		cnum3 = Double.parseDouble(edit_months.getText().toString());
        	}        	
    	} 
    	
    	
    	} catch (NumberFormatException e) {
    		// Returning here means no result text is shown and no use or event is written for bad
    		// input.
    		Toast.makeText(percentage.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	StringBuilder builder = new StringBuilder();

    	// evalue is the second field and svalue the first. Which one plays the percent depends on
    	// pos.
    	double evalue = cnum2;
    	double svalue = cnum;
    	
    	
    	if (pos==0)
    	{
    		// Example: first field 20, second 50 gives 20*50/100 = 10.0, shown as "20.0% of 50.0
    		// is 10.0". Double.toString always prints a fraction part.
    		double findpercent = roundTwoDecimals(((svalue*evalue)/100));
    		builder.append(Double.toString(svalue) + "% of " + Double.toString(evalue) + " is " + Double.toString(findpercent) + "\n");
    		
    		placeholder.setVisibility(View.GONE);
            results.setText(builder.toString());
            results.setVisibility(View.VISIBLE);
    	}
    	
    	if (pos==1)
    	{
    		// The larger value is the base for the increase and the smaller for the decrease. With
    		// 50 and 40: i = 10, the decrease is 10/50*100 = 20.0 and the increase is 10/40*100 =
    		// 25.0. Equal inputs take the else branch with i = 0, and two zeros give NaN.
    		if (svalue > evalue)
    		{
    			double i = svalue-evalue;
    			double increase = roundTwoDecimals((i/evalue)*100);
    			double decrease = roundTwoDecimals((i/svalue)*100);
    			builder.append(Double.toString(svalue) + " to " + Double.toString(evalue) + " is a " + Double.toString(decrease) + "% decrease" + "\n");
    			builder.append(Double.toString(evalue) + " to " + Double.toString(svalue) + " is a " + Double.toString(increase) + "% increase");

    		}
    		else
    		{
    			double i = evalue-svalue;
    			double increase = roundTwoDecimals((i/svalue)*100);
    			double decrease = roundTwoDecimals((i/evalue)*100);
    			builder.append(Double.toString(svalue) + " to " + Double.toString(evalue) + " is a " + Double.toString(increase) + "% increase" + "\n");
    			builder.append(Double.toString(evalue) + " to " + Double.toString(svalue) + " is a " + Double.toString(decrease) + "% decrease");
    		}
    		
    		placeholder.setVisibility(View.GONE);
            results.setText(builder.toString());
            results.setVisibility(View.VISIBLE);
    	} 
    	
    	if (pos==2)
    	{
    		// Example: percent 20, number 80. minusnums = 80 - 16 = 64.0 and decrease_perc = 0.8,
    		// so decrease = 80/0.8 = 100.0. A percent of 100 makes decrease_perc 0, and the
    		// Infinity passes through roundTwoDecimals unchanged.
    		double minusnums = roundTwoDecimals((evalue-((svalue/100)*evalue)));
    		double decrease_perc = ((100-svalue)/100);
    		double decrease = roundTwoDecimals((evalue/decrease_perc));
    		builder.append(Double.toString(evalue) + " - " + Double.toString(svalue) + "% is " + Double.toString(minusnums) + "\n");
    		builder.append(Double.toString(evalue) + " is a " + Double.toString(svalue) + "% decrease from " + Double.toString(decrease));

    		placeholder.setVisibility(View.GONE);
            results.setText(builder.toString());
            results.setVisibility(View.VISIBLE);
    	} 
    	
    	if (pos==3)
    	{
    		// Example: percent 25, number 80. nums = 80 + 20 = 100.0 and increase_perc = 1.25, so
    		// the "increase from" value is 80/1.25 = 64.0.
    		double nums = roundTwoDecimals((evalue+((svalue/100)*evalue)));
    		double increase_perc = ((100+svalue)/100);
    		double increase = roundTwoDecimals((evalue/increase_perc));
    		builder.append(Double.toString(evalue) + " + " + Double.toString(svalue) + "% is " + Double.toString(nums) + "\n");
    		builder.append(Double.toString(evalue) + " is a " + Double.toString(svalue) + "% increase from " + Double.toString(increase));

    		placeholder.setVisibility(View.GONE);
            results.setText(builder.toString());
            results.setVisibility(View.VISIBLE);
    	} 
    	
    	if (pos==4)
    	{
    		// The first field is the price and the second the percentage. For 200 and 15: tipTotal
    		// = 30, billTotal = 170, printed as "30.00" and "170.00". "#.00" always prints two
    		// decimals and drops a lone leading zero, so 0.5 prints as ".50".
    		DecimalFormat df = new DecimalFormat("#.00");
    		   double billAmount = svalue;
    		   double tipPercentage = (evalue/100);
    		   double tipTotal = (billAmount * tipPercentage);
    		   double billTotal = (billAmount - tipTotal);

    		   builder.append("Reduced Amount: " + df.format(tipTotal) + "\nTotal Cost/Price: " + df.format(billTotal));

    		placeholder.setVisibility(View.GONE);
            results.setText(builder.toString());
            results.setVisibility(View.VISIBLE);
    	} 
    	
    	
    	if (pos==5)
    	{
    		// Example: 30 and 120 gives 3000/120 = 25.0, shown as "30.0 is 25.0% of 120.0". A
    		// second value of 0 gives Infinity, or NaN when both are 0.
    		double perc = (100*svalue)/evalue;
    		double nums = roundTwoDecimals(perc);
    		builder.append(Double.toString(svalue) + " is "+ Double.toString(nums) + "% of " + Double.toString(evalue));

    		placeholder.setVisibility(View.GONE);
            results.setText(builder.toString());
            results.setVisibility(View.VISIBLE);
    	} 
    	
    	if (pos==6)
    	{
    		// Signed relative difference with the second value as the base. For 105 against 100 it
    		// gives 5/100*100 = 5.0%, and an observed value below the true value gives a negative
    		// result. This branch skips roundTwoDecimals, so all digits of the double are printed.
    		double perc = cnum - cnum2;
    		double nums = (perc / cnum2)*100;  		
    		builder.append(Double.toString(nums) + "%");
    		
    		placeholder.setVisibility(View.GONE);
            results.setText(builder.toString());
            results.setVisibility(View.VISIBLE);
    	} 
    	

        // The timestamp is in seconds, the unit dateFormat expects. ++usenum raises the cached
        // count before writing so the field and the row stay equal.
        long timestamp = System.currentTimeMillis() / 1000;
	    mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		// The row name is re-read through listDB.KEY_NAME, and the cursor is closed at once.
		// createEvent stores that name, the time, the displayed result text and the row id.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		mDbHelper.createEvent(title, timestamp, results.getText().toString(), mRowId);
    	}


    /**
     * Keeps at most three fraction digits, so 2.34567 becomes "2.346" and then 2.346. US symbols
     * force a '.' separator so Double.valueOf can parse the text in any default locale. NaN and
     * Infinity return early because DecimalFormat renders them as symbols that Double.valueOf
     * would reject.
     */
    public double roundTwoDecimals(double d) {
    	    if (Double.isNaN(d) || Double.isInfinite(d)) return d;
    	    DecimalFormat twoDForm = new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.US));
    		return Double.valueOf(twoDForm.format(d));
    	} 
    
   @Override  
   public boolean onCreateOptionsMenu(Menu menu) { 
       // Inflate the menu items for use in the action bar   
       getSupportMenuInflater().inflate(R.menu.card_menu, menu);  
		// With the dark theme, the refresh and bookmark icons are swapped for their dark variants.
		SharedPreferences pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    Boolean theme_pref = pref.getBoolean("theme_pref", false);
	    if (theme_pref==true){
	    	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
	    	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
	    }
       return super.onCreateOptionsMenu(menu);     	    
   }


	/**
	 * Shows the seven units in a single-choice dialog with nothing preselected (-1). A tap sets
	 * pos and the label, closes the dialog, parses the fields into cnum through cnum5, and
	 * relabels the two visible inputs. It does not compute a result.
	 */
	public void unitOptions()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	   builder.setTitle("Choose...");
	   builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) 
	        {
	            pos = item;
	        	from_unit = units[item];
	        	first_edit.setText(from_unit);    

	           dialog.cancel();
       	
	           	// Inputs may be fractions like "1/2"; each part after the first divides the running value
	           	try {
	           	// Unlike convert, there is no empty-array check. Input like "//" runs the loop
	           	// zero times and leaves cnum unchanged.
	           	if(!edit_days.getText().toString().equals(""))
	        	{          	
	            	String s = edit_days.getText().toString();
	            	boolean p = s.contains("/");
	            	if (p)
	            	{
	            		String nums[] = s.split("/");
	            		Double[] deci = new Double[nums.length];
	            			for (int i = 0; i < nums.length; i++)
	            			{
	            				deci[i] = Double.parseDouble(nums[i]);
	            				if (i == 0) {cnum = deci[i];}
	            				else{cnum = cnum/deci[i];}
	            			}
	            	}
	            	else
	            	{
	            		cnum = Double.parseDouble(edit_days.getText().toString());
	            	}        	
	        	}

	        	
	        	if(!edit_weeks.getText().toString().equals(""))
	        	{          	
	            	String s = edit_weeks.getText().toString();
	            	boolean p = s.contains("/");
	            	if (p)
	            	{
	            		String nums[] = s.split("/");
	            		Double[] deci = new Double[nums.length];
	            			for (int i = 0; i < nums.length; i++)
	            			{
	            				deci[i] = Double.parseDouble(nums[i]);
	            				if (i == 0) {cnum2 = deci[i];}
	            				else{cnum2 = cnum2/deci[i];}
	            			}
	            	}
	            	else
	            	{
	            		cnum2 = Double.parseDouble(edit_weeks.getText().toString());
	            	}        	
	        	}
	        	
	        	
	        	if(!edit_months.getText().toString().equals(""))
	        	{          	
	            	String s = edit_months.getText().toString();
	            	boolean p = s.contains("/");
	            	if (p)
	            	{
	            		String nums[] = s.split("/");
	            		Double[] deci = new Double[nums.length];
	            			for (int i = 0; i < nums.length; i++)
	            			{
	            				deci[i] = Double.parseDouble(nums[i]);
	            				if (i == 0) {cnum3 = deci[i];}
	            				else{cnum3 = cnum3/deci[i];}
	            			}
	            	}
	            	else
	            	{
	            		cnum3 = Double.parseDouble(edit_months.getText().toString());
	            	}        	
	        	} 
	        	
	        	// edit_years and edit5 are parsed only in this method, into cnum4 and cnum5.
	        	if(!edit_years.getText().toString().equals(""))
	        	{          	
	            	String s = edit_years.getText().toString();
	            	boolean p = s.contains("/");
	            	if (p)
	            	{
	            		String nums[] = s.split("/");
	            		Double[] deci = new Double[nums.length];
	            			for (int i = 0; i < nums.length; i++)
	            			{
	            				deci[i] = Double.parseDouble(nums[i]);
	            				if (i == 0) {cnum4 = deci[i];}
	            				else{cnum4 = cnum4/deci[i];}
	            			}
	            	}
	            	else
	            	{
	            		cnum4 = Double.parseDouble(edit_years.getText().toString());
	            	}        	
	        	}         	
	        	
	        	if(!edit5.getText().toString().equals(""))
	        	{          	
	            	String s = edit5.getText().toString();
	            	boolean p = s.contains("/");
	            	if (p)
	            	{
	            		String nums[] = s.split("/");
	            		Double[] deci = new Double[nums.length];
	            			for (int i = 0; i < nums.length; i++)
	            			{
	            				deci[i] = Double.parseDouble(nums[i]);
	            				if (i == 0) {cnum5 = deci[i];}
	            				else{cnum5 = cnum5/deci[i];}
	            			}
	            	}
	            	else
	            	{
	            		cnum5 = Double.parseDouble(edit5.getText().toString());
	            	}        	
	        	} 
	        	
	           	} catch (NumberFormatException e) {
	           		// convert shows the message when the calculation runs.
	           	}
	           // Every branch keeps trow3 visible and hides the other three rows, so only the two
	           // label texts change between formulas.
	           if(pos==0){
	        	    text2.setText("Enter the below values:");
	               	precision_text.setText("Percentage(%)");
	               	unit_text.setText("Number");
	                trow3.setVisibility(View.VISIBLE);
	                trow2.setVisibility(View.GONE);
	                trow4.setVisibility(View.GONE);
	                trow5.setVisibility(View.GONE);  
	           }
	           
	           if(pos==1){
	        	    text2.setText("Enter the below values:");
	               	precision_text.setText("From value");
	               	unit_text.setText("To value");
	                trow3.setVisibility(View.VISIBLE);
	                trow2.setVisibility(View.GONE);
	                trow4.setVisibility(View.GONE);
	                trow5.setVisibility(View.GONE);  
	           }

	           // Decrease and increase share the same labels: a percent and a number.
	           if(pos==2||pos==3){
	        	    text2.setText("Enter the below values:");
	               	precision_text.setText("Percent(%)");
	               	unit_text.setText("Number");
	                trow3.setVisibility(View.VISIBLE);
	                trow2.setVisibility(View.GONE);
	                trow4.setVisibility(View.GONE);
	                trow5.setVisibility(View.GONE);  
	           }

	           if(pos==4){
	        	    text2.setText("Enter the below values:");
	               	precision_text.setText("Price");
	               	unit_text.setText("Reduced percentage(%)");
	                trow3.setVisibility(View.VISIBLE);
	                trow2.setVisibility(View.GONE);
	                trow4.setVisibility(View.GONE);
	                trow5.setVisibility(View.GONE);  
	           }
	           
	           if(pos==5){
	        	    text2.setText("Enter the below values:");
	               	precision_text.setText("Number 1");
	               	unit_text.setText("Number 2");
	                trow3.setVisibility(View.VISIBLE);
	                trow2.setVisibility(View.GONE);
	                trow4.setVisibility(View.GONE);
	                trow5.setVisibility(View.GONE);  
	           }
	           
	           
	           if(pos==6){
	        	    text2.setText("Enter the below values:");
	               	precision_text.setText("Observed value");
	               	unit_text.setText("True value");
	                trow3.setVisibility(View.VISIBLE);
	                trow2.setVisibility(View.GONE);
	                trow4.setVisibility(View.GONE);
	                trow5.setVisibility(View.GONE);  
	           }

	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	}

    /**
     * Takes seconds, as stored by convert, and multiplies by 1000 for Date. toLocaleString uses
     * the device's default locale and time zone.
     */
    private String dateFormat(long s) {
    	long timestamp = s * 1000;
    	Date d = new Date(timestamp);
    	return d.toLocaleString();
    
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {  
    	   // Handle presses on the action bar items
        switch (item.getItemId()) {
        // Writes the new flag to the row and to the cached field, so repeated taps alternate
        // between adding and removing.
        case R.id.menu_fav:  			
              	   if(isFavorite==0){
                   	   mDbHelper.updateFav(mRowId, 1);
                   	   isFavorite=1;
                   	   Toast.makeText(percentage.this, "Added to favorites", Toast.LENGTH_SHORT).show();
                   }
                   else{
                	   mDbHelper.updateFav(mRowId, 0);
                	   isFavorite=0;
                	   Toast.makeText(percentage.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
                 } 
              return true;
 
        case R.id.menu_share:
     	   Intent intent = new Intent(android.content.Intent.ACTION_SEND);  
 	  	   intent.setType("text/plain");  
 	  	   intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");  
 	  	   // Shares the current result text, which is empty if nothing has been computed or the
 	  	   // screen was cleared.
 	  	   intent.putExtra(android.content.Intent.EXTRA_TEXT, "" + results.getText().toString());  
 	  	   startActivity(Intent.createChooser(intent, "Share..."));
              return true;
 
        // Clears four input fields and the result, but not edit5 or the cached cnum values.
        // Showing the placeholder again restores the tap-to-calculate button that convert hid.
        case R.id.menu_clear:
            edit_days.setText("");
            edit_weeks.setText("");
            edit_months.setText("");
            edit_years.setText("");
            results.setText("");
            results.setVisibility(View.GONE);
            placeholder.setVisibility(View.VISIBLE);
              return true;
              
        case R.id.menu_refresh:
            // Same check and action as the placeholder click. This is the way to recalculate while
            // the placeholder is hidden.
            if (edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals(""))
            {
            	Toast.makeText(percentage.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
            }
            else {
            convert();
            InputMethodManager imm = (InputMethodManager)getSystemService(
            	      Context.INPUT_METHOD_SERVICE);
            	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            }
            return true; 
 
        default:
            // Returning false leaves unhandled items to the default menu handling.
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
