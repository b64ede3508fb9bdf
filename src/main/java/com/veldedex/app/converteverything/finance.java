/*
 * An Android screen that evaluates one finance formula at a time, chosen from the units list,
 * using up to five typed inputs. Picking a name in unitOptions sets pos, relabels the input rows,
 * shows only the rows that formula needs and recalculates at once when those fields are already
 * filled. check tests that the fields for the current pos are non-empty before calling convert.
 * convert parses each field into the cnum fields, runs the block matching pos, shows the text and
 * records the use through listDB. The database helper and the row's counters are loaded in
 * onCreate, so they must exist before any calculation runs.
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
import java.util.ArrayList;

/**
 * Extends the ActionBarSherlock activity, which is why the title and menus come from
 * getSupportActionBar and getSupportMenuInflater.
 */
public class finance extends SherlockActivity {
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;

    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
	
    /**
     * Rows are revealed in a fixed order as the input count grows: two values add trow3, three add
     * trow2, four add trow4 and five add trow5; one value hides all four.
     */
    private TableRow trow2;
	private TableRow trow3;
	private TableRow trow4;
	private TableRow trow5;
	
    /**
     * Field labels by input order: precision_text labels the first value, unit_text the second,
     * text1 the third, text3 the fourth and text4 the fifth, while text2 holds the "Enter N known
     * values" prompt.
     */
    private TextView text1;
    private TextView text2;
    private TextView text3;
    private TextView text4;
    
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	
	private TextView precision_text;
	private TextView unit_text;
	private TextView value_text;

	/**
	 * The field names do not match their use: edit_days, edit_weeks, edit_months, edit_years and
	 * edit5 are the first to fifth inputs, parsed into cnum to cnum5 in that order.
	 */
	private EditText edit_days;
	private EditText edit_weeks;
	private EditText edit_months;
	private EditText edit_years;
	private TableLayout tlayout;
	private EditText edit5;

	/**
	 * Shows the chosen formula name; tapping it opens the picker built in unitOptions.
	 */
	private TextView first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private TextView date_view;
	
	String curr;
	private TextView undo_button;
	
	/**
	 * Opened in onCreate and closed in onDestroy; every read and write for this screen goes
	 * through it.
	 */
	private listDB mDbHelper;
	/**
	 * Row id from the launching intent; usage counts, favorite state and history events are all
	 * keyed on it.
	 */
	private long mRowId;
	
	private long start_date;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Last parsed value of each input. convert only overwrites one when its field is non-empty, so
	 * an empty field keeps the number from an earlier calculation, or 0.0 before any.
	 */
	private double cnum;
	private double cnum2;
	private double cnum3;
	private double cnum4;
	private double cnum5;
	private int days = 0;
	private int weeks = 0;
	private int months = 0;
	private int years = 0;
	
	/**
	 * Usage counter loaded from the "used_num" column and pre-incremented in convert before each
	 * write, so the stored and in-memory counts advance together.
	 */
	private long usenum;
	private String use_name;
	private TextView placeholder;
	/**
	 * results shows the output text; placeholder is the tap target that starts a calculation and
	 * is hidden once a result appears.
	 */
	private EditText results;
	/**
	 * Mirrors the "fav" column as 0 or 1 and is flipped by the favorite menu item after each
	 * database write.
	 */
	private long isFavorite = 0;
	
	
	/**
	 * Preferences file read both in onCreate and in onCreateOptionsMenu for the boolean
	 * "theme_pref".
	 */
	private String PREF_FILE_NAME = "PrefFile";

	/**
	 * Always two decimals with grouping, e.g. 1234.5 becomes "1,234.50" and 0.061678 becomes
	 * "0.06".
	 */
	DecimalFormat df = new DecimalFormat("#,##0.00");
	private Menu menu;
	
	/**
	 * Each entry's index is the pos value tested in check, unitOptions and convert, so inserting,
	 * removing or reordering a name shifts every formula after it and the three methods must be
	 * edited together.
	 */
	String[] units = {"Acid Test Ratio",
			"Actual Cash Value(ACV)",
			"Annual Percentage Yield(APY)",
			"Annual Salary to Hourly Wage",
			"Annuity (FV) cont. comp.",
			"Annuity Due Payment (PV)",
			"Annuity Due Payment (FV)",
			"Annuity Due - FV",
			"Annuity - Future Value",
			"Annuity - FV Interest Factor",
			"Annuity - Payment factor(PV)",
			"Annuity - Payment(PV)",
			"Annuity - Payment(FV)",
			"Annuity - Present Value",
			"Annuity - PV Interest Factor",
			"Asset to Sales Ratio",
			"Asset Turnover Ratio",
			"Auto Loan Monthly Payment",
			"Average Collection Period",
			"Black-Scholes",
			"Bond Value",
			"Bond Equivalent Yield",
			"Break-Even Point",
			"Capital Asset Pricing Model",
			"Capital Gains Yield",
			"Capitalization Rate",
			"Cash Certificate Issue Price",
			"Cash Conversion Cycle",
			"Cash Ratio",
			"Certificate of Deposit",
			"Commision",
			"Compound Annual Growth Rate",
			"Compound Interest",
			"Continuous Compounding",
			"Contribution Margin",
			"Cost of Equity",
			"Credit Card - Minimum Payment",
			"Current Ratio",
			"Days in Inventory",
			"Debt Ratio",
			"Debt to Equity Ratio(D/E)",
			"Debt to Income Ratio",
			"Diluted Earnings per Share",
			"Discount Factor",
			"Discounted Interest",
			"Discount Calculator",
			"Dividend Discount Model(DDM)",
			"Dividend Payout Ratio",
			"Dividend Yield(Stock)",
			"Dividends Per Share",
			"Doubling Time",
			"Doubling Time - Cont. Comp.",
			"DuPont Analysis",
			"Earnings Per Share",
			"Effective Annual Rate",
			"Equated Monthly Installment",
			"Economic Order Quantity",
			"Equity Multiplier",
			"Equivalent Annual Annuity",
			"Estimated Earnings",
			"External Funding Needed",
			"Free Cash Flow to Equity",
			"Free Cash Flow to Firm",
			"FCNR Monthly Income Deposits",
			"FCNR Quarterly Income Deposits",
			"FCNR Cash Certificates Issue Price",
			"Fixed Deposit",
			"Future Value - Cont. Comp",
			"Future Value Factor",
			"Future Value",
			"Gross Domestic Product",
			"Gross Margin",
			"Gross Rent Multiplier",
			"Growing Annuity - FV",
			"Growing Annuity Payment - PV",
			"Growing Annuity - PV",
			"Growing Perpetuity - PV",
			"Hourly Wage to Annual Salary",
			"Immediate Annuity Payment",
			"Interest Coverage Ratio",
			"Inventory Period",
			"Inventory Turnover Ratio",
			"Jensens Alpha",
			"Leverage Ratio",
			"Loan - Remaining Balance",
			"Loan - Balloon Balance",
			"Loan - Payment",
			"Loan - Payoff Period",
			"Loan to Deposit Ratio",
			"Loan to Value Ratio",
			"Macaulay Bond Duration",
			"Macaulay Modified Bond Duration",
			"Market to Book Ratio",
			"Market Value Added",
			"Markup",
			"Maturity Value",
			"Mortgage",
			"Net Asset Value",
			"Net Profit Margin",
			"Net Working Capital",
			"Nominal Interest Rate",
			"Number of Payments",
			"Number of Periods PV & FV",
			"Operating Cycle",
			"Operating Profit Margin",
			"Payback Period",
			"Perpetuity",
			"Pivot Points Trading",
			"Preferred Stock",
			"Present Value - Cont. Comp.",
			"Present Value Factor",
			"Present Value",
			"Price Earnings Ratio",
			"Price to Book Value",
			"Price to Sales Ratio",
			"Profit",
			"Put-Call Parity",
			"Quick Ratio",
			"Rate of Inflation",
			"Real Rate of Return",
			"Receivables Turnover Ratio",
			"Retention Ratio",
			"Return on Assets",
			"Return on Equity",
			"Return on Investment",
			"Risk Premium",
			"Rule of 72",
			"Salary Per Day,Hr,Min,Sec",
			"Sales Tax",
			"Sharpe Ratio",
			"Simple Interest",
			"Simple Savings",
			"Special Recurring Deposits",
			"Stock - PV with Const. Growth",
			"Stock - PV w/ Zero Growth",
			"Tax Equivalent Yield",
			"Tip Calculator",
			"Total Inventory Cost",
			"Total Stock Return",
			"Weighted Cost of Capital",
			"Zero Coupon Bond Value",
			"Zero Coupon Bond Yield",
			"Credit Card Equation",
			"Asset Depreciation - Straight Line"
	};


	/**
	 * pos starts at 0, and onCreate writes that formula's four labels directly, so the screen is
	 * ready for the first entry without opening the picker.
	 */
	private CharSequence from_unit = units[0];
	private int pos = 0;
	
	
	
	/**
	 * Applies the theme, loads the layout, sets the labels for formula 0, opens the database,
	 * reads this row's favorite flag and counter, and wires the two tap handlers.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		
		// setTheme has to run before super.onCreate and setContentView, or the views are inflated
		// with the default theme; API level FROYO and below get the light theme with dark action
		// bar, later levels the dark theme.
		if (theme_pref==true){
			int SDK_INT = android.os.Build.VERSION.SDK_INT;
			if (SDK_INT <= android.os.Build.VERSION_CODES.FROYO){
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}else{
				setTheme(R.style.Theme_Sherlock);
			}
		}
        super.onCreate(savedInstanceState);
		// The same preference picks a dark or light variant of the layout, so both must define
		// every view id looked up below.
		if (theme_pref==true){
			setContentView(R.layout.lead_time_dark);
		}else{
			setContentView(R.layout.lead_time);
		}
	     	
    	// The title is wrapped in a span so the whole string "Finance" is drawn with the BebasNeue
    	// typeface span.
    	SpannableString s = new SpannableString("Finance");
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ActionBar actionBar = getSupportActionBar();
       actionBar.setTitle(s);
       
       // These labels and the "Enter 4 known values" prompt match the pos 0 branch of unitOptions,
       // so the first screen reads the same as choosing that formula from the picker.
       first_text = (TextView) findViewById(R.id.Question_text);
       first_text.setText("Calculate");
       
       third_text = (TextView) findViewById(R.id.upcoming);
       value_text = (TextView) findViewById(R.id.image_text);
       unit_text = (TextView) findViewById(R.id.TextView02);
       text3 = (TextView) findViewById(R.id.TextView05);
       text4 = (TextView) findViewById(R.id.TextView04);
       unit_text.setText("Accounts receivable");
       precision_text = (TextView) findViewById(R.id.TextView03);
       precision_text.setText("Cash");

       text1 = (TextView) findViewById(R.id.TextView01);
       text2 = (TextView) findViewById(R.id.TextView06);
       text2.setText("Enter 4 known values:");
       text1.setText("Short-term investments");
       text3.setText("Current liabilities");
       
       trow4 = (TableRow)findViewById(R.id.TableRow03);
       trow3 = (TableRow)findViewById(R.id.TableRow12);
       trow2 = (TableRow)findViewById(R.id.TableRow02);
       trow5 = (TableRow)findViewById(R.id.TableRow16);
       
       // The fourth row is shown and the fifth hidden to fit the four-input default formula.
       trow4.setVisibility(View.VISIBLE);
       trow5.setVisibility(View.GONE);
       placeholder = (TextView) findViewById(R.id.image_placeholder);

       
       
       first_edit = (TextView) findViewById(R.id.TextDate);
	   first_edit.setText(units[pos]);
	   
       results = (EditText) findViewById(R.id.results);
       edit_days = (EditText) findViewById(R.id.EditText04);
       edit_weeks = (EditText) findViewById(R.id.EditText03);
       edit_months = (EditText) findViewById(R.id.EditText02);
       edit_years = (EditText) findViewById(R.id.EditText01);
       edit5 = (EditText) findViewById(R.id.EditText05);
       tlayout = (TableLayout)findViewById(R.id.TableLayout05);
       
       
       // The helper must be opened here, before fetchDeck below and before any convert call writes
       // through it.
       mDbHelper = new listDB(this);
       mDbHelper.open();
       

       Bundle extras = getIntent().getExtras();
		
       // The id extra is read without a default check, so the launching code has to supply it for
       // the row lookups to refer to a real record.
       mRowId = extras.getLong("id");
       
		// The cursor is handed to the activity for lifecycle management, and its three columns are
		// copied into fields so the menu and convert can use them without keeping the cursor open.
		Cursor nCursor2 = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor2);
		this.isFavorite = nCursor2.getLong(nCursor2.getColumnIndexOrThrow("fav"));
		this.usenum = nCursor2.getLong(nCursor2.getColumnIndexOrThrow("used_num"));
		this.use_name = nCursor2.getString(nCursor2.getColumnIndexOrThrow("used"));
       
		// Tapping the formula name opens the chooser dialog.
		first_edit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				unitOptions();
			}
		});
		// Tapping the placeholder validates the inputs and calculates; the refresh menu item calls
		// the same check.
		placeholder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				check();
			}
		});
	}
	
	/**
	 * Splits formulas into groups by how many inputs they take, 3, 1, 2, 5 or 4 in the order
	 * tested, and requires that many leading fields to be non-empty. On success it calls convert
	 * and hides the keyboard; on failure it only shows a toast. A pos in none of the lists does
	 * nothing at all, so each new formula must be added to a group here and to the same group in
	 * unitOptions.
	 */
	private void check(){


		// Three-input formulas: the first three fields must be filled, and any fourth or fifth
		// field is ignored by these formulas.
		if (pos==143 || pos==142|| pos==141|| pos==140||pos==138||pos==136||pos==133||pos==132||pos==130||pos==129||pos==125
				|| pos==111||pos==109||pos==107||pos==102||pos==101||pos==97|| pos==96|| pos==95||pos==91||pos==90||pos==87||
				pos==86||pos==78||pos==76||pos==69||pos==67|| pos==66|| pos==65||pos==60|| pos==58|| pos==56|| pos==55|| pos==46|| 
				pos==42|| pos==1|| pos==4|| pos==5|| pos==36||pos==35||pos==33||pos==6||pos==32||pos==31||pos==27||pos==29||
				pos==7||pos==26||pos==23||pos==22||pos==21||pos==8|| pos==11|| pos==12|| pos==13||pos==16||pos==17){
			// Only emptiness is tested. Text that is not a number still reaches Double.parseDouble
			// in convert(), which shows a toast and stops there.
			if (edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("")) {
				CharSequence text = "One or more required fields is blank";
				Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
				toast.show();
			}else{
				convert();
				InputMethodManager imm = (InputMethodManager) this.getSystemService(
					      Context.INPUT_METHOD_SERVICE);
					// Any view's window token will do for hiding the keyboard, since the call acts
					// on the whole window.
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0); // hides soft pad
			}
		} else if (pos==77 || pos==51||pos==50||pos==3||pos==44||pos==126||pos==127){
			if (edit_days.getText().toString().equals("")) {
				CharSequence text = "One or more required fields is blank";
				Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
				toast.show();
			}else{
				convert();
				InputMethodManager imm = (InputMethodManager) this.getSystemService(
					      Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0); // hides soft pad
			}
		} else if (pos==135||pos==134||pos==128||pos==124||pos==122||pos==123||pos==121||pos==120||pos==119||pos==118||pos==117||
				pos==115|| pos==112|| pos==113|| pos==114|| pos==110||pos==108||pos==106||pos==105||pos==104||pos==103||
				pos==100|| pos==99|| pos==98||pos==94||pos==93||pos==92||pos==89||pos==88||pos==83||pos==81|| pos==80|| pos==79|| pos==72|| pos==71||pos==68||pos==64|| pos==63|| pos==59|| pos==57||
				pos==54|| pos==53|| pos==49|| pos==48|| pos==47|| pos==45||pos==43||pos==41||pos==40||pos==39|| pos==38|| pos==37|| pos==9|| pos==10|| pos==14|| pos==15|| pos==18 || pos==24 || pos==25 || pos==28 || pos==30||pos==34){
			if (edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("")) {
				CharSequence text = "One or more required fields is blank";
				Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
				toast.show();
			}else{
				convert();
				InputMethodManager imm = (InputMethodManager) this.getSystemService(
					      Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0); // hides soft pad
			}
		} else if (pos==19 || pos==20||pos==70||pos==116||pos==139){
			if (edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") ||
					edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("") || edit5.getText().toString().equals("")) {
				CharSequence text = "One or more required fields is blank";
				Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
				toast.show();
			}else{
				convert();
				InputMethodManager imm = (InputMethodManager) this.getSystemService(
					      Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0); // hides soft pad
			}
		} else if (pos==137||pos==131||pos==85||pos==84||pos==82|| pos==75|| pos==74|| pos==73|| pos==62|| pos==61|| pos==52|| pos==0|| pos==2){
			if (edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") ||
					edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("")) {
				CharSequence text = "One or more required fields is blank";
				Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
				toast.show();
			}else{
				convert();
				InputMethodManager imm = (InputMethodManager) this.getSystemService(
					      Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0); // hides soft pad
			}
		}
	}
	
	/**
	 * Builds a single-choice list of all formula names with nothing preselected (-1). The click
	 * handler runs later, after show, and drives the whole layout: it records pos, shows the name,
	 * closes the dialog, relabels the inputs and sets row visibility for the chosen group. It then
	 * calls convert straight away if that group's required fields already hold text, so switching
	 * formulas recomputes from the numbers already typed.
	 */
	public void unitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	// pos must be set before the checks below, which all branch on it.
		    	pos = item;
		    	from_unit = units[item];
		    	first_edit.setText(from_unit);
		    	 dialog.cancel();
		    	 // Three-input group: trow3 and trow2 visible, trow4 and trow5 hidden. The list
		    	 // holds the same numbers as the first group in check, though in a different
		    	 // order.
		    	 if (pos==1||pos==143|| pos==142|| pos==141|| pos==140|| pos==138|| pos==136||pos==133||pos==132||pos==130||pos==129||
		    			 pos==125||pos==111||pos==109|| pos==107|| pos==102|| pos==101|| pos==97|| pos==96|| pos==95|| pos==91|| pos==90||
		    			 pos==87||pos==86||pos==78|| pos==76|| pos==69|| pos==67|| pos==66|| pos==65|| pos==60|| pos==58|| pos==56|| pos==55||
		    			 pos==46||pos==42|| pos==1|| pos==33|| pos==4|| pos==36||pos==35||pos==5||pos==31|| pos==32||pos==6||pos==29||
		    			 pos==27||pos==26|| pos==22||pos==23||pos==21||pos==17||pos==7|| pos==8|| pos==11|| pos==12|| pos==13|| pos==16){
		    		 trow3.setVisibility(View.VISIBLE);
		    		 trow2.setVisibility(View.VISIBLE);
		    		 trow4.setVisibility(View.GONE);
		    		 trow5.setVisibility(View.GONE);
		    		 text2.setText("Enter 3 known values:");
		    		 // Each formula then overwrites only the labels it uses; labels of hidden rows
		    		 // keep whatever text an earlier choice left.
		    		 if (pos==1){
		    			 precision_text.setText("Purchase/replacement price");
		    			 unit_text.setText("Current age of item(years)"); 
		    			 text1.setText("Expected life of item(years)");
		    		 }
		    		 if (pos==143){
		    			 precision_text.setText("Initial cost of asset");
		    			 unit_text.setText("Salvage value of asset"); 
		    			 text1.setText("Useful life(years)");
		    		 }
		    		 if (pos==142){
		    			 precision_text.setText("Current CC balance");
		    			 unit_text.setText("Interest rate(%)"); 
		    			 text1.setText("Monthly payment");
		    		 }
		    		 if (pos==141){
		    			 precision_text.setText("Face value");
		    			 unit_text.setText("Price"); 
		    			 text1.setText("Time to maturity(years)");
		    		 }
		    		 if (pos==140){
		    			 precision_text.setText("Face value");
		    			 unit_text.setText("Rate/yield(%)"); 
		    			 text1.setText("Time to maturity(years)");
		    		 }
		    		 if (pos==138){
		    			 precision_text.setText("Initial share price");
		    			 unit_text.setText("Ending share price"); 
		    			 text1.setText("Dividends");
		    		 }
		    		 if (pos==130){
		    			 precision_text.setText("Principal");
		    			 unit_text.setText("Rate(%)"); 
		    			 text1.setText("Years");
		    		 }
		    		 if (pos==136){
		    			 precision_text.setText("Bill amount");
		    			 unit_text.setText("Tip percentage(%)"); 
		    			 text1.setText("No. of invididuals");
		    		 }
		    		 if (pos==133){
		    			 precision_text.setText("Dividend(period 1)");
		    			 unit_text.setText("Discount rate(%)"); 
		    			 text1.setText("Growth rate(%)");
		    		 }
		    		 if (pos==132){
		    			 precision_text.setText("Quarterly installment");
		    			 unit_text.setText("Rate(%)"); 
		    			 text1.setText("Number of quarters");
		    		 }
		    		 if (pos==129){
		    			 precision_text.setText("Expected portfolia return(%)");
		    			 unit_text.setText("Risk free return(%)"); 
		    			 text1.setText("Portfolia SD(%)");
		    		 }
		    		 if (pos==125){
		    			 precision_text.setText("Beta");
		    			 unit_text.setText("Risk free return(%)"); 
		    			 text1.setText("Market return(%)");
		    		 }
		    		 if (pos==107){
		    			 precision_text.setText("High");
		    			 unit_text.setText("Low"); 
		    			 text1.setText("Close");
		    		 }
		    		 if (pos==111){
		    			 precision_text.setText("Future value");
		    			 unit_text.setText("Rate per period(%)"); 
		    			 text1.setText("N0. of periods(years)");
		    		 }
		    		 if (pos==109){
		    			 precision_text.setText("Future CF");
		    			 unit_text.setText("Rate(%)"); 
		    			 text1.setText("Years");
		    		 }
		    		 if (pos==101){
		    			 precision_text.setText("Present value");
		    			 unit_text.setText("Rate(%)"); 
		    			 text1.setText("Payment");
		    		 }
		    		 if (pos==102){
		    			 precision_text.setText("Future value");
		    			 unit_text.setText("Present value"); 
		    			 text1.setText("Rate per period(%)");
		    		 }
		    		 if (pos==96){
		    			 precision_text.setText("Mortgage amount");
		    			 unit_text.setText("Interest rate(%)"); 
		    			 text1.setText("Term(years)");
		    		 }
		    		 if (pos==97){
		    			 precision_text.setText("Fund assets");
		    			 unit_text.setText("Fund liabilities"); 
		    			 text1.setText("Outstanding shares");
		    		 }
		    		 if (pos==90 || pos==91){
		    			 precision_text.setText("Yield per coupon period(%)");
		    			 unit_text.setText("No. of periods to maturity"); 
		    			 text1.setText("Coupon Rate per period(%)");
		    		 }
		    		 if (pos==87){
		    			 precision_text.setText("Annual interest rate(%)");
		    			 unit_text.setText("Monthly payment"); 
		    			 text1.setText("Principal");
		    		 }
		    		 if (pos==95){
		    			 precision_text.setText("Principle amount");
		    			 unit_text.setText("Rate of interest(%)"); 
		    			 text1.setText("Number of half years");
		    		 }
		    		 if (pos==86){
		    			 precision_text.setText("Present value");
		    			 unit_text.setText("Rate per period(%)"); 
		    			 text1.setText("Number of periods(months)");
		    		 }
		    		 if (pos==78){
		    			 precision_text.setText("Amount to invest");
		    			 unit_text.setText("Annual interest rate(%)"); 
		    			 text1.setText("Number of years");
		    		 }
		    		 if (pos==76){
		    			 precision_text.setText("Initial dividend");
		    			 unit_text.setText("Discount rate(%)"); 
		    			 text1.setText("Growth rate(%)");
		    		 }
		    		 if (pos==69){
		    			 precision_text.setText("Present value");
		    			 unit_text.setText("IR per period(%)"); 
		    			 text1.setText("No. of periods(years)");
		    		 }
		    		 if (pos==67){
		    			 precision_text.setText("Present value");
		    			 unit_text.setText("Rate(%)"); 
		    			 text1.setText("Years");
		    		 }
		    		 if (pos==65){
		    			 precision_text.setText("Face value");
		    			 unit_text.setText("Rate of Interest"); 
		    			 text1.setText("Number of half years");
		    		 }
		    		 if (pos==66){
		    			 precision_text.setText("Deposit amount");
		    			 unit_text.setText("Time period(years)"); 
		    			 text1.setText("Annual interest rate(%)");
		    		 }
		    		 if (pos==60){
		    			 precision_text.setText("Growth in assets");
		    			 unit_text.setText("Earnings retained"); 
		    			 text1.setText("Growth in current liabilities");
		    		 }
		    		 if (pos==58){
		    			 precision_text.setText("Net present value");
		    			 unit_text.setText("Rate per Period(%)"); 
		    			 text1.setText("Number of periods(years)");
		    		 }
		    		 if (pos==56){
		    			 precision_text.setText("Cost/Unit/Year");
		    			 unit_text.setText("Fixed Cost per Order"); 
		    			 text1.setText("Units Demand per Year");
		    		 }
		    		 if (pos==55){
		    			 precision_text.setText("Loan amount");
		    			 unit_text.setText("Annual interest rate(%)"); 
		    			 text1.setText("Loan tenure (months)");
		    		 }
		    		 if (pos==42){
		    			 precision_text.setText("Net income");
		    			 unit_text.setText("Average shares"); 
		    			 text1.setText("Other conv. instruments");
		    		 }
		    		 if (pos==46){
		    			 precision_text.setText("Discount rate (%)");
		    			 unit_text.setText("Dividend growth rate (%)"); 
		    			 text1.setText("Dividends per share");
		    		 }
		    		 if (pos==36){
		    			 precision_text.setText("Credit card balance");
		    			 unit_text.setText("Interest rate (%)"); 
		    			 text1.setText("Min. payment calculated(1-3%)");
		    			 // Choosing this formula also puts "1" in the third field, replacing any
		    			 // value there, so it can calculate as soon as the first two are filled.
		    			 edit_months.setText("1");
		    		 }
		    		 if (pos==35){
		    			 precision_text.setText("Next years dividends per share");
		    			 unit_text.setText("Current market value of stock"); 
		    			 text1.setText("Growth rate of dividends (%)");
		    		 }
		    		 if (pos==32||pos==33){
		    			 precision_text.setText("Original balance");
		    			 unit_text.setText("Rate per period (%)"); 
		    			 text1.setText("Number of periods (years)");
		    		 }
		    		 if (pos==31){
		    			 precision_text.setText("Ending value");
		    			 unit_text.setText("Beginning value"); 
		    			 text1.setText("Number of periods (years)");
		    		 }
		    		 if (pos==29){
		    			 precision_text.setText("Initial deposit");
		    			 unit_text.setText("Number of months"); 
		    			 text1.setText("Annual interest rate (%)");
		    		 }
		    		 if (pos==27){
		    			 precision_text.setText("Inventory conversion period");
		    			 unit_text.setText("Receivables conversion period"); 
		    			 text1.setText("Payables conversion period");
		    		 }
		    		 if (pos==22){
		    			 precision_text.setText("Fixed costs");
		    			 unit_text.setText("Sales price per unit"); 
		    			 text1.setText("Variable cost per unit");
		    		 }
		    		 if (pos==26){
		    			 precision_text.setText("Maturity Amt./Face value");
		    			 unit_text.setText("Rate of Interest"); 
		    			 text1.setText("Number of Quarters");
		    		 }
		    		 if (pos==23){
		    			 precision_text.setText("Risk-free rate (%)");
		    			 unit_text.setText("Beta"); 
		    			 text1.setText("Market return (%)");
		    		 }
		    		 if (pos==21){
		    			 precision_text.setText("Face value");
		    			 unit_text.setText("Bond price"); 
		    			 text1.setText("Days to maturity");
		    		 }
		    		 if (pos==17){
		    			 precision_text.setText("Loan amount");
		    			 unit_text.setText("Interest rate (%)"); 
		    			 text1.setText("Loan term (months)");
		    		 }
		    		 if (pos==16){
		    			 precision_text.setText("Sales revenue");
		    			 unit_text.setText("Beginning assets"); 
		    			 text1.setText("Ending assets");
		    		 }
		    		 if (pos==4){
		    			 precision_text.setText("Periodic cash flows");
		    			 unit_text.setText("Rate per period (%)"); 
		    			 text1.setText("Periods (years)");
		    		 }
		    		 if (pos==13){
		    			 precision_text.setText("Periodic cash flows");
		    			 unit_text.setText("Rate per period (%)"); 
		    			 text1.setText("Periods");
		    		 }
		    		 if (pos==5 || pos==11){
		    			 precision_text.setText("Present value");
		    			 unit_text.setText("Rate per period (%)"); 
		    			 text1.setText("Number of periods");
		    		 }
		    		 if (pos==6 || pos==12){
		    			 precision_text.setText("Future value");
		    			 unit_text.setText("Rate per period (%)"); 
		    			 text1.setText("Number of periods");
		    		 }
		    		 if (pos==8){
		    			 precision_text.setText("Cash flow");
		    			 unit_text.setText("Rate per period (%)"); 
		    			 text1.setText("No. of periods(years)");
		    		 }
		    		 if (pos==7){
		    			 precision_text.setText("Cash flow");
		    			 unit_text.setText("Rate per period (%)"); 
		    			 text1.setText("No. of periods");
		    		 }
		    		 // Runs the calculation only when all three required fields already contain
		    		 // text, matching the test check uses for this group.
		    		 if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")) {
		    			 convert();
						 InputMethodManager imm = (InputMethodManager) getSystemService(
					      Context.INPUT_METHOD_SERVICE);
						 imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0); // hides soft pad
		    		 }
		    	 } else if (pos==3 || pos==77||pos==44 || pos==50||pos==51||pos==126||pos==127){
		    		 trow3.setVisibility(View.GONE);
		    		 trow2.setVisibility(View.GONE);
		    		 trow4.setVisibility(View.GONE);
		    		 trow5.setVisibility(View.GONE);
		    		 text2.setText("Enter 1 known value:");
		    		 if (pos==3){
		    			 precision_text.setText("Annual salary");
		    		 }
		    		 if (pos==77){
		    			 precision_text.setText("Hourly wage");
		    		 }
		    		 if (pos==50|| pos==51){
		    			 precision_text.setText("Rate per period(%)");
		    		 }
		    		 if (pos==44){
		    			 precision_text.setText("Rate of Interest");
		    		 }
		    		 if (pos==126){
		    			 precision_text.setText("Rate per period");
		    		 }
		    		
		    		 if (pos==127){
		    			 precision_text.setText("Monthly wage");
		    		 }
		    		 // With one required field, a filled first field is enough to recalculate on
		    		 // selection.
		    		 if (!edit_days.getText().toString().equals("")) {
		    			 convert();
						 InputMethodManager imm = (InputMethodManager) getSystemService(
					      Context.INPUT_METHOD_SERVICE);
						 imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0); // hides soft pad
		    		 }
		    	 } else if (pos==135||pos==134||pos==128||pos==124||pos==122||pos==123||pos==123||pos==121||pos==120||pos==119||pos==118||
		    			 pos==117||pos==115|| pos==112|| pos==113|| pos==114|| pos==110||pos==108||pos==106||pos==105||pos==104||pos==103||
		    			 pos==100|| pos==99|| pos==98||pos==94||pos==93||pos==92||pos==89||pos==88||pos==83||pos==81|| pos==80|| pos==79|| pos==72|| pos==71||pos==68||pos==64|| pos==63|| pos==59|| pos==57||
		    			 pos==54|| pos==53|| pos==49|| pos==48|| pos==47|| pos==45||pos==43||pos==41||pos==40||pos==39|| pos==38|| pos==37|| pos==9|| pos==10|| pos==34|| pos==14|| pos==15|| pos==18 || pos==24 || pos==25 || pos==28 || pos==30){
		    		 trow3.setVisibility(View.VISIBLE);
		    		 trow2.setVisibility(View.GONE);
		    		 trow4.setVisibility(View.GONE);
		    		 trow5.setVisibility(View.GONE);
		    		 text2.setText("Enter 2 known values:");
		    		 if (pos==9|| pos==10|| pos==14){
		    			 precision_text.setText("IR per period");
		    			 unit_text.setText("No. of periods"); 
		    		 }
		    		 if(pos==54){
		    			 precision_text.setText("Annual IR (%)");
		    			 unit_text.setText("Compounding freq."); 
		    		 }
		    		 if(pos==135){
		    			 precision_text.setText("Tax free yield(%)");
		    			 unit_text.setText("Marginal tax rate(%)"); 
		    		 }
		    		 if(pos==134){
		    			 precision_text.setText("Annual dividends");
		    			 unit_text.setText("Annual required return(%)"); 
		    		 }
		    		 if(pos==128){
		    			 precision_text.setText("Cost");
		    			 unit_text.setText("Sales tax(%)"); 
		    		 }
		    		 if(pos==124){
		    			 precision_text.setText("Earnings");
		    			 unit_text.setText("Initial investment"); 
		    		 }
		    		 if(pos==121){
		    			 precision_text.setText("Net income");
		    			 unit_text.setText("Dividends"); 
		    		 }
		    		 if(pos==122){
		    			 precision_text.setText("Net income");
		    			 unit_text.setText("Avg. total assets"); 
		    		 }
		    		 if(pos==123){
		    			 precision_text.setText("Net income");
		    			 unit_text.setText("Avg. stockholder equity"); 
		    		 }
		    		 if(pos==120){
		    			 precision_text.setText("Revenues");
		    			 unit_text.setText("Avg. accounts receivable"); 
		    		 }
		    		 if(pos==119){
		    			 precision_text.setText("Nominal rate(%)");
		    			 unit_text.setText("Inflation rate(%)"); 
		    		 }
		    		 if(pos==118){
		    			 precision_text.setText("Ending CPI");
		    			 unit_text.setText("Initial CPI"); 
		    		 }
		    		 if(pos==117){
		    			 precision_text.setText("Quick assets");
		    			 unit_text.setText("Current liabilities"); 
		    		 }
		    		 if(pos==115){
		    			 precision_text.setText("Sales(total revenue)");
		    			 unit_text.setText("Gross margin"); 
		    		 }
		    		 if(pos==112){
		    			 precision_text.setText("Share price");
		    			 unit_text.setText("Earnings per share"); 
		    		 }
		    		 if(pos==113){
		    			 precision_text.setText("Share price");
		    			 unit_text.setText("Book value per share"); 
		    		 }
		    		 if(pos==114){
		    			 precision_text.setText("Share price");
		    			 unit_text.setText("Sales per share"); 
		    		 }
		    		 if(pos==110){
		    			 precision_text.setText("Rate per period(%)");
		    			 unit_text.setText("No. of periods"); 
		    		 }
		    		 if(pos==106 || pos==108){
		    			 precision_text.setText("Dividend per period");
		    			 unit_text.setText("Discount rate(per period)"); 
		    		 }
		    		 if(pos==104){
		    			 precision_text.setText("Operating income");
		    			 unit_text.setText("Net sales"); 
		    		 }
		    		 if(pos==105){
		    			 precision_text.setText("Initial investment");
		    			 unit_text.setText("Period cash flow"); 
		    		 }
		    		 if(pos==103){
		    			 precision_text.setText("Days sales outstanding");
		    			 unit_text.setText("Days inventory held"); 
		    		 }
		    		 if(pos==100){
		    			 precision_text.setText("Effective annual IR(%)");
		    			 unit_text.setText("Compounding periods per year"); 
		    		 }
		    		 if(pos==99){
		    			 precision_text.setText("Current assets");
		    			 unit_text.setText("Current liabilities"); 
		    		 }
		    		 if(pos==98){
		    			 precision_text.setText("Net income");
		    			 unit_text.setText("Sales/revenues"); 
		    		 }
		    		 if(pos==94){
		    			 precision_text.setText("Selling price");
		    			 unit_text.setText("Total cost"); 
		    		 }
		    		 if(pos==93){
		    			 precision_text.setText("Market value");
		    			 unit_text.setText("Invested capital"); 
		    		 }
		    		 if(pos==92){
		    			 precision_text.setText("Book value of firm");
		    			 unit_text.setText("Market value of firm");
		    		 }
		    		 if(pos==89){
		    			 precision_text.setText("Loan amount");
		    			 unit_text.setText("Value/MSRP"); 
		    		 }
		    		 if(pos==88){
		    			 precision_text.setText("Loans");
		    			 unit_text.setText("Deposits");
		    		 }
		    		 if(pos==83){
		    			 precision_text.setText("Debt");
		    			 unit_text.setText("Equity"); 
		    		 }
		    		 if(pos==81){
		    			 precision_text.setText("Sales/revenue");
		    			 unit_text.setText("Inventory");
		    		 }
		    		 if(pos==80){
		    			 precision_text.setText("Annual cost of goods sold");
		    			 unit_text.setText("Average inventory");
		    		 }
		    		 if(pos==79){
		    			 precision_text.setText("EBIT");
		    			 unit_text.setText("Interest expense");
		    		 }
		    		 if(pos==72){
		    			 precision_text.setText("Sale price");
		    			 unit_text.setText("Potential gross income"); 
		    		 }
		    		 if(pos==71){
		    			 precision_text.setText("Cost");
		    			 unit_text.setText("Revenue"); 
		    		 }
		    		 if(pos==63 ||pos==64){
		    			 precision_text.setText("Principal amount");
		    			 unit_text.setText("Rate of interest");
		    		 } 
		    		 if(pos==68){
		    			 precision_text.setText("Rate per period(%)");
		    			 unit_text.setText("Number of periods(years)"); 
		    		 }
		    		 if(pos==59){
		    			 precision_text.setText("Projected sales");
		    			 unit_text.setText("Projected profit margin(%)"); 
		    		 }
		    		 if(pos==57){
		    			 precision_text.setText("Total assets");
		    			 unit_text.setText("Stockholder equity"); 
		    		 }
		    		 if(pos==43){
		    			 precision_text.setText("Discount rate (%)");
		    			 unit_text.setText("No. of compounding periods"); 
		    		 }
		    		 if(pos==53){
		    			 precision_text.setText("Net income");
		    			 unit_text.setText("Weighted avg. no. of shares"); 
		    		 }
		    		 if(pos==48){
		    			 precision_text.setText("Dividends per share");
		    			 unit_text.setText("Initial share price"); 
		    		 }
		    		 if(pos==49){
		    			 precision_text.setText("Dividends");
		    			 unit_text.setText("No. of shares"); 
		    		 }
		    		 if(pos==47){
		    			 precision_text.setText("Dividends");
		    			 unit_text.setText("Net income"); 
		    		 }
		    		 if(pos==45){
		    			 precision_text.setText("Cost");
		    			 unit_text.setText("Reduced %"); 
		    		 }
		    		 if(pos==40){
		    			 precision_text.setText("Total liabilities");
		    			 unit_text.setText("Total equity"); 
		    		 }
		    		 if(pos==41){
		    			 precision_text.setText("Monthly debt");
		    			 unit_text.setText("Gross monthly income"); 
		    		 }
		    		 if(pos==15){
		    			 precision_text.setText("Total assets");
		    			 unit_text.setText("Sales revenues"); 
		    		 }
		    		 if(pos==39){
		    			 precision_text.setText("Total liabilities");
		    			 unit_text.setText("Total assets"); 
		    		 }
		    		 if(pos==18){
		    			 precision_text.setText("Sales/revenues");
		    			 unit_text.setText("Avg. accounts receivable"); 
		    		 }
		    		 if(pos==24){
		    			 precision_text.setText("Initial stock price");
		    			 unit_text.setText("Ending stock price"); 
		    		 }
		    		 if(pos==25){
		    			 precision_text.setText("Net operating income");
		    			 unit_text.setText("Purchase price"); 
		    		 }
		    		 if(pos==28){
		    			 precision_text.setText("Cash assets");
		    			 unit_text.setText("Current liabilities"); 
		    		 }
		    		 if(pos==37){
		    			 precision_text.setText("Current assets");
		    			 unit_text.setText("Current liabilities"); 
		    		 }
		    		 if(pos==30){
		    			 precision_text.setText("Sale amount");
		    			 unit_text.setText("Commission percentage (%)"); 
		    		 }
		    		 if(pos==38){
		    			 precision_text.setText("Cost of goods sold");
		    			 unit_text.setText("Average inventory"); 
		    		 }
		    		 if(pos==34){
		    			 precision_text.setText("Price per product");
		    			 unit_text.setText("Variable cost per product"); 
		    		 }
		    		 // Recalculates when the first two fields hold text.
		    		 if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")) {
		    			 convert();
						 InputMethodManager imm = (InputMethodManager) getSystemService(
					      Context.INPUT_METHOD_SERVICE);
						 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0); // hides soft pad
		    		 }
		    	 } else if (pos==19 || pos==20 || pos==70||pos==116||pos==139){
		    		 text2.setText("Enter 5 known values:");
		    		 trow3.setVisibility(View.VISIBLE);
		    		 trow2.setVisibility(View.VISIBLE);
		    		 trow4.setVisibility(View.VISIBLE);
		    		 trow5.setVisibility(View.VISIBLE);
		    		 if (pos==19){
		    			 precision_text.setText("Share price");
		    			 unit_text.setText("Strike price"); 
		    			 text1.setText("Risk-free rate (%)");
		    			 text3.setText("Volatility (%)");
		    			 text4.setText("Time to expiration(years)");
		    		 }
		    		 if (pos==139){
		    			 precision_text.setText("Cost of equity(%)");
		    			 unit_text.setText("Total equity"); 
		    			 text1.setText("Cost of debt (%)");
		    			 text3.setText("Total debt");
		    			 text4.setText("Corporate tax rate(%)");
		    		 }
		    		 if (pos==116){
		    			 precision_text.setText("Put");
		    			 unit_text.setText("Strike price"); 
		    			 text1.setText("Risk-free rate(%)");
		    			 text3.setText("Time period(years");
		    			 text4.setText("Underlying price");
		    		 }
		    		 if (pos==70){
		    			 precision_text.setText("Personal Consumption");
		    			 unit_text.setText("Gross Investment"); 
		    			 text1.setText("Government Consumption");
		    			 text3.setText("Export");
		    			 text4.setText("Import");
		    		 }
		    		 if (pos==20){
		    			 precision_text.setText("Years to maturity");
		    			 unit_text.setText("Annual coupon rate(%)"); 
		    			 text1.setText("Coupons per year");
		    			 text3.setText("Bond value at maturity");
		    			 text4.setText("Yield to maturity (%)");
		    		 }
		    		 // All five fields must hold text, including edit5, before the automatic
		    		 // calculation runs.
		    		 if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") &&
		    					!edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("") &&
		    					!edit5.getText().toString().equals("")) {
		    			 convert();
						 InputMethodManager imm = (InputMethodManager) getSystemService(
					      Context.INPUT_METHOD_SERVICE);
						 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0); // hides soft pad
		    		 }
		    	 } else if (pos==137||pos==131||pos==85||pos==84||pos==82|| pos==75|| pos==74|| pos==73|| pos==62|| pos==61|| pos==52|| pos==0|| pos==2){
		    		 text2.setText("Enter 4 known values:");
		    		 trow3.setVisibility(View.VISIBLE);
		    		 trow2.setVisibility(View.VISIBLE);
		    		 trow4.setVisibility(View.VISIBLE);
		    		 trow5.setVisibility(View.GONE);
			    	 if (pos==0){
				    	   precision_text.setText("Cash");
				           unit_text.setText("Accounts receivable");
				           text1.setText("Short-term investments");
				           text3.setText("Current liabilities");
				       }
		    		 if (pos==137){
		    			 precision_text.setText("Units demand per year");
		    			 unit_text.setText("Fixed cost per order"); 
		    			 text1.setText("Order quantity");
		    			 text3.setText("Cost/Unit/Year");
		    		 }
		    		 if (pos==84 || pos==85){
		    			 precision_text.setText("Original balance");
		    			 unit_text.setText("Payment"); 
		    			 text1.setText("Rate per period(%)");
		    			 text3.setText("Payments made");
		    		 }
		    		 if (pos==82){
		    			 precision_text.setText("Risk-free rate(%)");
		    			 unit_text.setText("Market return (%)"); 
		    			 text1.setText("Portfolio return (%)");
		    			 text3.setText("Portfolio beta");
		    		 }
		    		 if (pos==131){
		    			 precision_text.setText("Initial deposit");
		    			 unit_text.setText("Annual interest (%)"); 
		    			 text1.setText("Monthly deposit");
		    			 text3.setText("Number of years");
		    		 }
		    		 if (pos==73||pos==74||pos==75){
		    			 precision_text.setText("Initial payment");
		    			 unit_text.setText("Rate per period(%)"); 
		    			 text1.setText("Growth rate(%)");
		    			 text3.setText("Number of periods(years)");
		    		 }
		    		 if (pos==61){
		    			 precision_text.setText("Net income");
		    			 unit_text.setText("Capital exp"); 
		    			 text1.setText("Working capital");
		    			 text3.setText("Net borrowing");
		    		 }
		    		 if (pos==62){
		    			 precision_text.setText("EBIT");
		    			 unit_text.setText("Tax rate(%)"); 
		    			 text1.setText("Capital exp");
		    			 text3.setText("Working capital");
		    		 }
		    		 if (pos==52){
		    			 precision_text.setText("Total income");
		    			 unit_text.setText("Total sales"); 
		    			 text1.setText("Total assets");
		    			 text3.setText("Total equity");
		    		 }
		    		 if (pos==2){
		    			 precision_text.setText("Initial deposit");
		    			 unit_text.setText("Interest rate(%)"); 
		    			 text1.setText("No. of years invested");
		    			 text3.setText("Compounding periods per year");
		    		 }
		    		 // Recalculates once the first four fields hold text.
		    		 if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") &&
		    					!edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("")) {
		    			 convert();
						 InputMethodManager imm = (InputMethodManager) getSystemService(
					      Context.INPUT_METHOD_SERVICE);
						 imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0); // hides soft pad
		    		 }
		    	 }
		    	 
		    }
		});
		// show returns at once; the selection code above runs only when an item is tapped.
		AlertDialog alert = builder.create();
		alert.show();
	}
    /**
     * Parses the fields, evaluates the formula for pos into a StringBuilder, puts that text in
     * results, increments the usage counter and writes a history event. Any parse failure stops it
     * before the result or the database is touched. The formulas read weeks1 to weeks5, copies of
     * cnum to cnum5, so a formula sees stale numbers in any field it uses that was left empty.
     * Percent inputs are usually divided by 100 inside each block, and the display form (df, a
     * percent sign, a unit word or raw Double text) is chosen per block.
     */
    private void convert(){
    	double days_double;
    	double weeks_double;
    	double months_double;
    	double years_double;
    	// Each field accepts a plain number or a chain of divisions such as "1/4"
    	try {
    	if (!edit_days.getText().toString().equals("")) {
    		
    		// Each slash-separated part is parsed and divided left to right, e.g. "100/4/5" gives
    		// 100/4 = 25, then 25/5 = 5.
    		String deci = edit_days.getText().toString();
    		
    		boolean p = deci.contains("/");
    		if (p == true){
    	        // String.split drops trailing empty parts, so "8/" parses as plain 8. A leading
    	        // slash such as "/4" leaves an empty first part, so a message shows instead.
    	        String[] parts = deci.split("/");
    	        // Input made only of slashes, such as "/" or "//", splits to an empty array and is
    	        // turned into the same number error as bad text.
    	        if (parts.length == 0) {
    	            throw new NumberFormatException();
    	        }
    	        Double[] deci2 = new Double[parts.length];
    	        for (int j = 0; j < parts.length; j++){
    	            deci2[j] = Double.parseDouble(parts[j]);
    	            if (j == 0){
    	            	cnum = deci2[j];
    	            }else{
    	            	// A zero divisor does not throw with doubles; "5/0" yields Infinity and
    	            	// flows into the formula and its formatted text.
    	            	cnum = cnum / (deci2[j]);
    	            }
    	  
    	        }
    	   	}else{
    	   		days_double = Double.parseDouble(edit_days.getText().toString()); 
    	   		cnum = days_double;
    	   		
    	   	}
    	}
    	// Same parsing for the second field into cnum2.
    	if (!edit_weeks.getText().toString().equals("")) {
    		String deci = edit_weeks.getText().toString();
    		
    		boolean p = deci.contains("/");
    		if (p == true){
    	        String[] parts = deci.split("/");
    	        if (parts.length == 0) {
    	            throw new NumberFormatException();
    	        }
    	        Double[] deci2 = new Double[parts.length];
    	        for (int j = 0; j < parts.length; j++){
    	            deci2[j] = Double.parseDouble(parts[j]);
    	            if (j == 0){
    	            	cnum2 = deci2[j];
    	            }else{
    	            	cnum2 = cnum2 / (deci2[j]);
    	            }
    	  
    	        }
    	   	}else{
    	   		weeks_double = Double.parseDouble(edit_weeks.getText().toString()); 
        		cnum2 = weeks_double;
    	   	}
    	}
    	// Same parsing for the third field into cnum3.
    	if (!edit_months.getText().toString().equals("")) {
    		String deci = edit_months.getText().toString();
    		
    		boolean p = deci.contains("/");
    		if (p == true){
    	        String[] parts = deci.split("/");
    	        if (parts.length == 0) {
    	            throw new NumberFormatException();
    	        }
    	        Double[] deci2 = new Double[parts.length];
    	        for (int j = 0; j < parts.length; j++){
    	            deci2[j] = Double.parseDouble(parts[j]);
    	            if (j == 0){
    	            	cnum3 = deci2[j];
    	            }else{
    	            	cnum3 = cnum3 / (deci2[j]);
    	            }
    	  
    	        }
    	   	}else{
    	   		months_double = Double.parseDouble(edit_months.getText().toString()); 
        		cnum3 = months_double;
    	   	}
    	}
    	// Same parsing for the fourth field into cnum4.
    	if (!edit_years.getText().toString().equals("")) {
    		String deci = edit_years.getText().toString();
    		
    		boolean p = deci.contains("/");
    		if (p == true){
    	        String[] parts = deci.split("/");
    	        if (parts.length == 0) {
    	            throw new NumberFormatException();
    	        }
    	        Double[] deci2 = new Double[parts.length];
    	        for (int j = 0; j < parts.length; j++){
    	            deci2[j] = Double.parseDouble(parts[j]);
    	            if (j == 0){
    	            	cnum4 = deci2[j];
    	            }else{
    	            	cnum4 = cnum4 / (deci2[j]);
    	            }
    	  
    	        }
    	   	}else{
    	   		years_double = Double.parseDouble(edit_years.getText().toString()); 
        		cnum4 = years_double;
    	   	}
    	}
    	// Same parsing for the fifth field into cnum5; it reuses the years_double local for the
    	// plain-number case.
    	if (!edit5.getText().toString().equals("")) {
    		String deci = edit5.getText().toString();
    		
    		boolean p = deci.contains("/");
    		if (p == true){
    	        String[] parts = deci.split("/");
    	        if (parts.length == 0) {
    	            throw new NumberFormatException();
    	        }
    	        Double[] deci2 = new Double[parts.length];
    	        for (int j = 0; j < parts.length; j++){
    	            deci2[j] = Double.parseDouble(parts[j]);
    	            if (j == 0){
    	            	cnum5 = deci2[j];
    	            }else{
    	            	cnum5 = cnum5 / (deci2[j]);
    	            }
    	  
    	        }
    	   	}else{
    	   		years_double = Double.parseDouble(edit5.getText().toString()); 
        		cnum5 = years_double;
    	   	}
    	}
    	} catch (NumberFormatException e) {
    		// Returning here leaves the previous result, the usage counter and the history
    		// untouched, though cnum fields parsed before the bad one already hold their new
    		// values.
    		Toast.makeText(this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	StringBuilder builder = new StringBuilder();
        
    	// Names reflect field order only: weeks1 is the first input through weeks5 the fifth,
    	// whatever the formula calls them.
    	double weeks1 = cnum;
    	double weeks2 = cnum2;
    	double weeks3 = cnum3;
    	double weeks4 = cnum4;
    	double weeks5 = cnum5;
        // Each formula is its own if on pos, so only the block whose number equals pos adds text.
        // Example: 100, 50 and 50 over 100 gives (100+50+50)/100 = "2.00".
        if (pos==0){
        	double result = (weeks1+weeks2+weeks3)/weeks4;
        	builder.append(df.format(result));
        }
        // With price 1000, age 2 and life 10: (10-2)*1000/10 = "800.00".
        if (pos==1){
        	double result = ((weeks3-weeks2)*weeks1/weeks3);
        	builder.append(df.format(result));
        }
        // Rate 6 with 12 periods per year gives apy = (1.005)^12 - 1 ≈ 0.061678, shown as "6.17%";
        // 1000 over 1 year ends at "1,061.68".
        if (pos==2){
        	double n = weeks2/100;
        	//(1+(Stated Interest Rate/Compounding Periods))^Number of Periods - 1
        	double apy = Math.pow((1+(n/weeks4)), weeks4)-1;
        	double result = weeks1*Math.pow(1+apy, weeks3);
        	builder.append("APY: "+df.format(apy*100) +"%"+"\nEnding balance: "+df.format(result));
        }
        // Divides the first input by the fixed 2080; 41600 gives "20.00". The pos 77 block
        // multiplies by the same number.
        if (pos==3){
        	double result = weeks1/2080;
        	builder.append(df.format(result));
        }
        // Uses e raised to the rate rather than 1 plus the rate, so both the numerator and the
        // denominator are continuous-growth factors.
        if (pos==4){
        	double n = weeks2/100;
        	double top = (Math.exp(n*weeks3)-1);
        	double bottom = (Math.exp(n)-1);
        	double result = weeks1*(top/bottom);
        	builder.append(df.format(result));
        }
        // The ordinary present-value payment, further divided by 1 + rate, which is the adjustment
        // for payments at the start of each period.
        if (pos==5){
        	double n = weeks2/100;
        	double result = weeks1*((n/(1-Math.pow((1+n), -weeks3)))*(1/(1+n)));
        	builder.append(df.format(result));
        }
        // Future-value payment, likewise divided by 1 + rate.
        if (pos==6){
        	double n = weeks2/100;
        	double result = weeks1*((n/(Math.pow((1+n),weeks3)-1))*1/(1+n));
        	builder.append(df.format(result));
        }
        // Future value of an ordinary annuity times 1 + rate, since each payment earns one extra
        // period.
        if (pos==7){
        	double n = weeks2/100;
        	double result = (1+n)*weeks1*((Math.pow((1+n),weeks3)-1)/n);
        	builder.append(df.format(result));
        }
        if (pos==8){
        	double n = weeks2/100;
        	double result = (Math.pow((1+n),weeks3)-1)*weeks1/n;
        	builder.append(df.format(result));
        }
        // Here the first input is the rate and the second the period count, unlike the annuity
        // blocks where the cash amount comes first.
        if (pos==9){
        	double n = weeks1/100;
        	double result = (Math.pow((1+n), weeks2)-1)/n;
        	builder.append(df.format(result));
        }
        if (pos==10){
        	double n = weeks1/100;
        	double result = (n/(1-(Math.pow((1+n),-weeks2))));
        	builder.append(df.format(result));
        }
        if (pos==11){
        	double n = weeks2/100;
        	double result = weeks1*n/(1-(Math.pow((1+n),-weeks3)));
        	builder.append(df.format(result));
        }
        if (pos==12){
        	double n = weeks2/100;
        	double result = weeks1*n/(Math.pow((1+n),weeks3)-1);
        	builder.append(df.format(result));
        }
        if (pos==13){
        	double n = weeks2/100;
        	double result = (1-Math.pow((1+n),-weeks3))*weeks1/n;
        	builder.append(df.format(result));
        }
        if (pos==14){
        	double n = weeks1/100;
        	double result = (1-Math.pow((1+n),-weeks2))/n;
        	builder.append(df.format(result));
        }
        if (pos==15){
        	double result = weeks1/weeks2;
        	builder.append(df.format(result));
        }
        if (pos==16){
        	double result = weeks1/((weeks2+weeks3)/2);
        	builder.append(df.format(result));
        }
        // Dividing by 1200 turns an annual percent into a monthly decimal: 12% gives 0.01, and
        // 10000 over 12 months pays "888.49".
        if (pos==17){
        	double n = weeks2/1200;
        	double result = weeks1*(n)/(1-Math.pow((1+n), -weeks3));
        	builder.append(df.format(result));
        }
        // 365 over the turnover ratio: sales 3650 against receivables 365 gives a turnover of 10
        // and "36.50".
        if (pos==18){
        	double n = weeks1/weeks2;
        	double d = 365/n;
        	builder.append(df.format(d));
        }
        // Both percent inputs are divided by 100 before the call, and the result is appended with
        // Double.toString, so it is not rounded to two places like most outputs.
        if (pos==19){
        	double n = weeks3/100;
        	double n2 = weeks4/100;
        	BlackScholes bs = new BlackScholes();
        	double result = bs.callPrice(weeks1, weeks2, n, n2, weeks5);
        	builder.append(Double.toString(result));
        }
        // Inputs are years, coupon percent, coupons per year, face value and yield percent; when
        // coupon equals yield the price is the face value, e.g. 10 years, 5%, 2, 1000, 5% gives
        // "1,000.00".
        if (pos==20){
        	double n = weeks2/100;
        	double n3 = weeks5/100;
        	double result = weeks4*((1/Math.pow((1+n3/weeks3),weeks3*weeks1))+(n/n3)*(1-(Math.pow((1+n3/weeks3),-weeks3*weeks1))));
        	builder.append(df.format(result));
        }
        // Face 1000, price 990, 90 days: (10/990)*(365/90)*100 gives "4.10%".
        if (pos==21){
        	double result = ((weeks1-weeks2)/weeks2)*(365.0/weeks3)*100;
        	String s = String.valueOf(df.format(result));
            builder.append(s+"%");
        }
        // Fixed costs 1000, price 50, variable cost 30: 1000/20 = "50.00" units. Equal price and
        // cost divides by zero.
        if (pos==22){
        	//fixed cost/(selling price/unit-variablecost/unit)
        	double result = weeks1/(weeks2-weeks3);
        	builder.append(df.format(result));
        }
        // Inputs stay in percent: 3 + (8 - 3)*1.2 gives "9.00%".
        if (pos==23){
        	//Rf+b*(rM-rf)
        	double result = weeks1+(weeks3-weeks1)*weeks2;
        	String s = String.valueOf(df.format(result));
            builder.append(s+"%");
        }
        if (pos==24){
        	double result = ((weeks2-weeks1)/weeks1)*100;
        	String s = String.valueOf(df.format(result));
            builder.append(s+"%");
        }
        if (pos==25){
        	double result = (weeks1/weeks2)*100;
        	String s = String.valueOf(df.format(result));
            builder.append(s+"%");
        }
        // Dividing by 400 turns an annual percent into a quarterly decimal before discounting over
        // the number of quarters.
        if (pos==26){
        	double n = weeks2/400;
        	double result = weeks1/(Math.pow((1+n),weeks3));
        	builder.append(df.format(result));
        }
        if (pos==27){
        	double result = weeks1+weeks2-weeks3;
        	String s = String.valueOf(df.format(result));
            builder.append(s+" days");
        }
        if (pos==28){
        	double result = weeks1/weeks2;
        	builder.append(df.format(result));
        }
        // Months are converted to years and the full annual rate is applied: 1000 for 6 months at
        // 10% gives 1000*1.1^0.5 = "1,048.81".
        if (pos==29){
        	double n = weeks3/100;
        	double n2 = weeks2/12;
        	double result = weeks1*(Math.pow((1+n/1),n2));
        	builder.append(df.format(result));
        }
        if (pos==30){
        	double n = weeks2/100;
        	double result = weeks1*n;
        	builder.append(df.format(result));
        }
        // 2000 from 1000 over 5 years: 2^(1/5) - 1 gives "14.87%".
        if (pos==31){
        	double n = 1/weeks3;
        	double result = (Math.pow(weeks1/weeks2, n)-1)*100;
        	String s = String.valueOf(df.format(result));
            builder.append(s+"%");
        }
        // The same principal, rate and years compounded 1, 2, 4 and 12 times a year, one line
        // each.
        if (pos==32){
        	double n1 = weeks2/100;
        	double annually = weeks1*Math.pow((1+n1),weeks3);
        	
        	double n4 = n1/2;
        	double c4 = weeks3*2;
        	double semiannual = weeks1*Math.pow((1+n4),c4);
        	
        	double n5 = n1/4;
        	double c5 = weeks3*4;
        	double quarterly = weeks1*Math.pow((1+n5),c5);
        	
        	double n6 = n1/12;
        	double c6 = weeks3*12;
        	double monthly = weeks1*Math.pow((1+n6),c6);

        	builder.append("Compounded Annually: "+df.format(annually)+"\n");
        	builder.append("Compounded Semi-annually: "+df.format(semiannual)+"\n");
        	builder.append("Compounded Quarterly: "+df.format(quarterly)+"\n");
        	builder.append("Compounded Monthly: "+df.format(monthly)+"\n");
        }
        // Continuous growth: 1000 at 5% for 10 years gives 1000*e^0.5 = "1,648.72".
        if (pos==33){
        	double n = weeks2/100;
        	double result = weeks1*(Math.exp(n*weeks3));
        	builder.append(df.format(result));
        }
        if (pos==34){
        	double result = weeks1-weeks2;
        	builder.append(df.format(result));
        }
        if (pos==35){
        	//(dividend/stock price)+dividend growth rate)*100
        	double result = ((weeks1/weeks2)+(weeks3/100))*100;
        	String s = String.valueOf(df.format(result));
            builder.append(s+"%");
        }
        // Balance 1000, 18% and 1: one month's interest 15 plus 1% of the balance 10 gives
        // "25.00".
        if (pos==36){
        	double n = weeks2/100;
        	double n2 = weeks3/100;
        	
        	double result = ((n/12)*weeks1)+(weeks1*n2);
        	builder.append(df.format(result));
        }
        if (pos==37){
        	double result = weeks1/weeks2;
        	builder.append(df.format(result));
        }
        if (pos==38){
        	double x = weeks1/weeks2;
        	double result = 365/x;
        	builder.append(df.format(result));
        }
        if (pos==39){
        	double result = weeks1/weeks2;
        	builder.append(df.format(result));
        }
        if (pos==40){
        	//TL/TE
        	double result = weeks1/weeks2;
        	builder.append(df.format(result));
        }
        if (pos==41){
        	double result = (weeks1/weeks2)*100;
        	String s = String.valueOf(df.format(result));
            builder.append(s+"%");
        }
        if (pos==42){
        	//Net Income/(Number of Common Shares Outstanding + Potential Shares)
        	double result = weeks1/(weeks2+weeks3);
        	builder.append(df.format(result));
        }
        // The factor is appended as a raw double, so it shows full precision instead of two
        // decimals.
        if (pos==43){
        	double n = weeks1/100;
        	double result = 1/(Math.pow((1+n), weeks2));
        	builder.append(result);
        }
        if (pos==44){
        	double n = 1+(weeks1/1200);
        	double n2 = weeks1/4;
        	
        	double result = ((n2/(Math.pow(n, 2)+(1+n))));
        	
        	builder.append(df.format(result));
        }
        // Cost 200 reduced by 25%: "Reduced Amount: 50.00" and "Total Cost: 150.00".
        if (pos==45){
        	double n = weeks2/100;
        	double total_saved = weeks1*n;
        	double total_amount = weeks1-total_saved;
        	builder.append("Reduced Amount: "+df.format(total_saved)+"\nTotal Cost: "+df.format(total_amount));
        }
        // Dividends 2 at a 10% discount rate and 5% growth give 2/0.05 = "40.00"; equal rates
        // divide by zero.
        if (pos==46){
        	double n = weeks1/100;
        	double n2 = weeks2/100;
        	double n3 = weeks3;
        	
        	double result = n3/(n-n2);
        	builder.append(df.format(result));
        }
        if (pos==47){
        	//dividends/net income
        	double result = (weeks1/weeks2)*100;
        	String s = String.valueOf(df.format(result));
            builder.append(s+"%");
        }
        if (pos==48){
        	double result = (weeks1/weeks2)*100;
        	String s = String.valueOf(df.format(result));
            builder.append(s+"%");
        }
        if (pos==49){
        	double result = weeks1/weeks2;
        	builder.append(df.format(result));
        }
        // Exact doubling time: ln 2 / ln 1.07 gives "10.24 years" at 7%.
        if (pos==50){
        	double n = weeks1/100;
        	double result = Math.log(2)/Math.log(1+n);
        	String s = String.valueOf(df.format(result));
            builder.append(s+" years");
        }
        // Continuous version uses the rate itself as the divisor: ln 2 / 0.07 gives "9.90 years".
        if (pos==51){
        	double n = weeks1/100;
        	double result = Math.log(2)/n;
        	String s = String.valueOf(df.format(result));
            builder.append(s+" years");
        }
        // The middle terms cancel, so the product equals income over equity, then shown as a
        // percent.
        if (pos==52){
        	//(TI / TS) * (TS / TA) * (TA / TE)
        	double n = (weeks1/weeks2)*(weeks2/weeks3)*(weeks3/weeks4);
        	String s = String.valueOf(df.format(n*100));
            builder.append(s+"%");
        }
        if (pos==53){
        	double n = weeks1/100;
        	double result = (n/weeks2)*100;
        	builder.append(df.format(result));
        }
        // Effective rate from an annual percent and a compounding count: 12% monthly gives
        // (1.01)^12 - 1, shown as "12.68%".
        if (pos==54){
        	double n = weeks1/100;
        	double result = (Math.pow((1+(n/weeks2)), weeks2)-1)*100;
        	String s = String.valueOf(df.format(result));
            builder.append(s+"%");
        }
        if (pos==55){
        	double n = weeks2/1200;
        	double n3 = (Math.pow((1+n), weeks3)*n);
        	double n4 = Math.pow((1+n), weeks3)-1;
        	double result = weeks1*(n3/n4);
        	builder.append(df.format(result));
        }
        // Math.round yields a long that is stored in a float, so the output always ends in ".0":
        // unit cost 5, order cost 50 and demand 1000 give sqrt(20000) ≈ 141.42, shown as "141.0".
        if (pos==56){
        	//2*fixed_order_cost*annual_demand)/carrying_cost
        	double result = Math.pow((2*weeks2*weeks3)/weeks1, 0.5);
        	float rounded = Math.round(result);
        	builder.append(Float.toString(rounded));
        }
        if (pos==57){
        	//(assets/equity)*100
        	double n = weeks1/100;
        	double result = (n/weeks2)*100;
        	builder.append(df.format(result));
        }
        if (pos==58){
        	double n = weeks2/100;
        	double result = (weeks1*n)/(1-Math.pow((1+n),-weeks3));
        	builder.append(df.format(result));
        }
        if (pos==59){
        	//(Projected_Sales*Profit_Margin%)
        	double n = (weeks1/100.0);
        	double result = (n*weeks2);
        	builder.append(df.format(result));
        }
        if (pos==60){
        	double result = weeks1-weeks3-weeks2;
        	builder.append(df.format(result));
        }
        if (pos==61){
        	//net income - capital exp - working capital + net borrowing
        	double result = weeks1-weeks2-weeks3+weeks4;
        	
        	builder.append(df.format(result));
        }
        if (pos==62){
        	double n = weeks2/100;
        	double result = ((1-n)*weeks1)-(weeks3)-(weeks4);
        	builder.append(df.format(result));
        }
        if (pos==63){
        	double n = (weeks2/200);
        	double n2 = weeks2/1200;
        	double result = ((weeks1*n*n2)/(Math.pow((1+n2),6)-1));
        	builder.append(df.format(result));
        }
        if (pos==64){
        	double n = (weeks2/200);
        	double n2 = weeks2/400;
        	double result = (weeks1*n)/(2+n2);
        	builder.append((df.format(result)));
        }
        // Dividing by 200 turns an annual percent into a half-year decimal; the third input counts
        // half years.
        if (pos==65){
        	double n = weeks2/200;
        	double result = (weeks1/(Math.pow((1+n),weeks3)));
        	builder.append(df.format(result));
        }
        // Prints six maturity amounts with the interest earned on each: compounding 1, 2, 4, 12
        // and 365 times a year, then simple interest.
        if (pos==66){
        	//principal*(1+(divide rate by number of periods))^(time*number of periods)
        	double n = weeks3/100;
        	int n4 = 1;
        	double n5 = weeks2*n4;
        	double annual = weeks1*Math.pow((1+n/n4),n5);
        	
        	n4 = 2;
        	double n6 = weeks2*n4;
        	double biannual = weeks1*Math.pow((1+n/n4),n6);
        	
        	n4 = 4;
        	double n7 = weeks2*n4;
        	double quarter = weeks1*Math.pow((1+n/n4),n7);
        	
        	n4 = 12;
        	double n8 = weeks2*n4;
        	double monthly = weeks1*Math.pow((1+n/n4),n8);
        	
        	n4 = 365;
        	double n9 = weeks2*n4;
        	double days = weeks1*Math.pow((1+n/n4),n9);
        	
        	double simple = weeks1*(1+(weeks2*n));
        	
        	builder.append("Compounded Annually: \n"
        			+ "\t\t\tMaturity amount: "+df.format(annual)+"\n"
        			+ "\t\t\tTotal interest earned: "+df.format(annual-weeks1)+"\n\n");
        	builder.append("Compounded Semi-annually: \n"
        			+ "\t\t\tMaturity amount: "+df.format(biannual)+"\n"
        			+ "\t\t\tTotal interest earned: "+df.format(biannual-weeks1)+"\n\n");
        	builder.append("Compounded Quarterly: \n"
        			+ "\t\t\tMaturity amount: "+df.format(quarter)+"\n"
        			+ "\t\t\tTotal interest earned: "+df.format(quarter-weeks1)+"\n\n");
        	builder.append("Compounded Monthly: \n"
        			+ "\t\t\tMaturity amount: "+df.format(monthly)+"\n"
        			+ "\t\t\tTotal interest earned: "+df.format(monthly-weeks1)+"\n\n");
        	builder.append("Compounded Daily: \n"
        			+ "\t\t\tMaturity amount: "+df.format(days)+"\n"
        			+ "\t\t\tTotal interest earned: "+df.format(days-weeks1)+"\n\n");
        	builder.append("Simple interest: \n"
        			+ "\t\t\tMaturity amount: "+df.format(simple)+"\n"
        			+ "\t\t\tTotal interest earned: "+df.format(simple-weeks1)+"\n\n");
        	
        }
        if (pos==67){
        	//amount*E(rt)
        	double n = weeks2/100;
        	double result = weeks1*(Math.exp(n*weeks3));
        	builder.append(df.format(result));
        }
        // The factor is appended unformatted, like pos 43.
        if (pos==68){
        	double n = weeks1/100;
        	
        	double result = Math.pow((1+n),weeks2);
        	builder.append(result);
        }
        if (pos==69){
        	double n = weeks2/100;
        	
        	double result = weeks1*(Math.pow((1+n), weeks3));
        	builder.append(df.format(result));
        }
        // Sum of the first four inputs minus the fifth.
        if (pos==70){
        	double result = weeks1+weeks2+weeks3+weeks4-weeks5;
        	builder.append(df.format(result));
        }
        // Cost 80, revenue 100: gross profit 20, markup 20/80 = 25%, margin 20/100 = 20%.
        if (pos==71){
        	double amount = weeks1;
        	double amount2 = weeks2;
        	double result = amount2-amount;
        	double markup = (result/amount)*100;
        	double gross_margin = (result/amount2)*100;
        	builder.append("Gross profit: "+df.format(result)+"\nMark up: "+df.format(markup)+"%"+"\nGross margin: "+df.format(gross_margin)+"%");
        }
        if (pos==72){
        	double result = weeks1/weeks2;
        	builder.append(df.format(result));
        }
        // Reads the period count from cnum4, the same value as weeks4; equal rate and growth make
        // 0/0 and print NaN, as in the next two blocks.
        if (pos==73){
        	double n = weeks2/100;
        	double k = weeks3/100;
        	double result = weeks1*((Math.pow((1+n),cnum4)-(Math.pow((1+k),cnum4)))/(n-k));
        	builder.append(df.format(result));
        }
        if (pos==74){
        	double n = weeks2/100;
        	double k = weeks3/100;
        	double result = weeks1*((n-k)/(1-(Math.pow(((1+k)/(1+n)),cnum4))));
        	builder.append(df.format(result));
        }
        if (pos==75){
        	double n = weeks2/100;
        	double k = weeks3/100;
        	double result = (weeks1/(n-k))*(1-(Math.pow(((1+k)/(1+n)),cnum4)));
        	builder.append(df.format(result));
        }
        // Dividing by rate minus growth requires the discount rate to exceed the growth rate for a
        // positive value.
        if (pos==76){
        	double n = weeks2/100;
        	double n2 = weeks3/100;
        	double result = weeks1/(n-n2);
        	builder.append(df.format(result));
        }
        if (pos==77){
        	double result = weeks1*2080;
        	builder.append(df.format(result));
        }
        // One principal, rate and term repaid with 1, 4 and 12 payments a year, each a standard
        // amortizing payment.
        if (pos==78){
        	double n = weeks2/100;
        	//annual
        	double result = weeks1*(((n/1)/(1-(Math.pow((1+(n/1)),-(1*weeks3)))))); 
        	
        	int n2 = 4;
        	double result2 = weeks1*(((n/n2)/(1-(Math.pow((1+(n/n2)),-(n2*weeks3)))))); 
        	
        	n2 = 12;
        	double result3 = weeks1*(((n/n2)/(1-(Math.pow((1+(n/n2)),-(n2*weeks3)))))); 
        	builder.append("Payment Frequency - Annually: "+df.format(result)+"\n");
        	builder.append("Payment Frequency - Quarterly: "+df.format(result2)+"\n");
        	builder.append("Payment Frequency - Monthly: "+df.format(result3)+"\n");
        }
        if (pos==79){
        	double n = weeks1/100;
        	double result = (n/weeks2)*100;
        	builder.append(df.format(result));
        }
        if (pos==80){
        	double n = weeks1/365;
        	double result = weeks2/n;
        	String s = String.valueOf(df.format(result));
            builder.append(s+ " days");
        }
        if (pos==81){
        	double n = weeks1/100;
        	
        	double result = (n/weeks2)*100;
        	builder.append(df.format(result));
        }
        // Alpha is portfolio return minus the CAPM expected return, with percents converted to
        // decimals and back; Double.toString prints it unrounded.
        if (pos==82){
        	//Risk free + portfolio beta (actual market return - risk free)
        	double a = (weeks1/100);
        	double b = weeks2/100;
        	double c = weeks3/100;
    		double d = a+(b-a)*weeks4;
        	double result2 = (c-d)*100;
        	String f = Double.toString(result2);
        	String s = String.valueOf(f);
            builder.append(s+"%");
        }
        if (pos==83){
        	double result = (weeks1/weeks2);
        	builder.append(df.format(result));
        }
        // Balance after the given number of payments: (1+i)^k*P - ((1+i)^k - 1)/i*PMT, with an
        // annual percent turned monthly by 1200.
        if (pos==84){
        	double interest = weeks3/1200;
        	
        	double new_interest = (Math.pow((1+interest), cnum4));
        	double a = new_interest-1;
        	
        	double principal = weeks1;
        	
        	double b2 = (a/interest)*weeks2;
        	double result = ((new_interest*principal)-b2);
        	builder.append(df.format(result));
        }
        // Same balance formula, but the rate is taken per period and only divided by 100.
        if (pos==85){
        	double interest = weeks3/100;
        	
        	double new_interest = (Math.pow((1+interest), cnum4));
        	double a = new_interest-1;
        	
        	double principal = weeks1;
        	
        	double b2 = (a/interest)*weeks2;
        	double result = ((new_interest*principal)-b2);
        	builder.append(df.format(result));
        }
        if (pos==86){
        	double n = weeks2/100;
        	
        	double result = (weeks1*n)/(1-(Math.pow((1+n),-weeks3)));
        	builder.append(df.format(result));
        }
        // Payoff months from ln(PMT) - ln(PMT - P*r/12) over ln(1 + r/12): 12%, payment 200,
        // principal 10000 give ln 2 / ln 1.01 = "69.66 months". A payment at or below one month's
        // interest takes the log of zero or less.
        if (pos==87){
        	double n = weeks1/100;
        	
        	double n2 = weeks2;
        	double n3 = weeks3*n;
        	
        	double n4 = Math.log(n2);
        	double n5 = n2-(n3/12);
        	
        	double n6 = Math.log(n5);
        	double top = n4-n6;
        	double bot = Math.log(1+n/12);
        	
        	double result = top/bot;
        	String s = String.valueOf(df.format(result));
            builder.append(s+" months");
        }
        if (pos==88){
        	double result = (weeks1/weeks2)*100;
        	String s = String.valueOf(df.format(result));
            builder.append(s+"%");
        }
        if (pos==89){
        	double result = (weeks1/weeks2)*100;
        	String s = String.valueOf(df.format(result));
            builder.append(s+"%");
        }
        // Coupon-bond duration from yield, periods and coupon rate per period: 5% yield and coupon
        // over 10 periods gives 21 - 1.05/0.08144 ≈ "8.11".
        if (pos==90){
        	double n = weeks1/100;
        	double n2 = weeks3/100;
        	
        	double n3 = ((1+n)/n);
        	
        	double n4 = (1+n+(n2-n)*weeks2);
        	double n5 = ((Math.pow((1+n), weeks2))-1);
        	double n6 = ((n5*n2)+n);
        	
        	double result = n3-(n4/n6);
        	builder.append(df.format(result));
        }
        // The same duration divided by 1 + yield; the example above gives "7.72".
        if (pos==91){
        	double n = weeks1/100;
        	double n2 = weeks3/100;
        	
        	double n3 = ((1+n)/n);
        	
        	double n4 = (1+n+(n2-n)*weeks2);
        	double n5 = ((Math.pow((1+n), weeks2))-1);
        	double n6 = ((n5*n2)+n);
        	
        	double ytm = 1/(1+n)*(n3-(n4/n6));
        	
        	double result = ytm;
        	builder.append(df.format(result));
        }
        if (pos==92){
        	double result = (weeks2/weeks1);
        	builder.append(df.format(result));
        }
        if (pos==93){
        	double result = weeks1-weeks2;
        	
        	builder.append(df.format(result));
        }
        if (pos==94){
        	double result = ((weeks1-weeks2)/weeks2)*100;
        	String s = String.valueOf(df.format(result));
            builder.append(s+"%");
        }
        if (pos==95){
        	double n = weeks2/200;
        	
        	double result = weeks1*(Math.pow((1+n), weeks3));
        	builder.append(df.format(result));
        }
        // Monthly payment, then a schedule line for every month of the term. 100000 at 6% for 30
        // years gives 360 periods and "599.55"; period 1 shows interest 500.00, principal 99.55
        // and balance 99,900.45.
        if (pos==96){
        	//P * (R * (1+R)^N)/((1+R)^N-1), R = monthly rate, N = number of payments
        	double n = weeks2/100;
        	double n2 = n/12;
        	double result = weeks1*Math.pow((1+n/12), 12*weeks3)*(n/12)/(Math.pow((1+n/12), 12*weeks3)-1);
        	Double rate = n2;
        	Double pVal = weeks1;
        	
        	StringBuilder amort = new StringBuilder("");
        	double interest = 0;
        	int index;
        	double paidToDate = 0;
        	double newBal = 0;
        	double oldBal = 0;
        	double principal = 0;
        	//Array to keep track of interest for each pmt
        	ArrayList<Double> myArr = new ArrayList<Double>();
        	// Both balances come from the closed-form remaining-balance formula at i and i-1, so
        	// principal paid is their difference and interest is the prior balance times the
        	// monthly rate.
        	for (int i = 1; i <= 12.0*weeks3; i++) {
        			newBal = (Math.pow((1 + rate), (i)) * pVal) - (((Math.pow((1 + rate), (i)) - 1) / rate) * result);
        		    oldBal = (Math.pow((1 + rate), (i - 1)) * pVal) - (((Math.pow((1 + rate), (i - 1)) - 1) / rate) * result);
        		    principal = oldBal - newBal;
        		    interest = oldBal * rate;
        		    
        		    // myArr here is a local list hiding the field of the same name. From period 2
        		    // on, every stored interest amount is summed again to give the running total,
        		    // and paidToDate is cleared after each period so the next sum starts at zero.
        		    if (i == 1){
        		    	paidToDate = interest;
        		    	myArr.add(interest);
        		    }else{
        		    	myArr.add(interest);
        		    	index = 0;
        		    	while (index <= myArr.size() - 1){
        		    		paidToDate += myArr.get(index);
        		    		index += 1;
        		    		continue;
        		    	}
        		    	
        		    }
        		   
        		   String month_name = Integer.toString(i);
        		   String newBal_name = df.format(newBal);
        		   String interest_name = df.format(interest);
        		   String paid_name = df.format(paidToDate);
        		   String principal_name = df.format(principal);
        		   
         		   amort.append("Period: " + month_name + "\n");
         		   amort.append("   Interest paid: " + interest_name + "\n");
         		   amort.append("   Total interest: " + paid_name + "\n");
         		   amort.append("   Principal paid: " + principal_name + "\n");
         		   amort.append("   Balance: " + newBal_name + "\n");
         		   amort.append("\n");
         		   
         		   
         		   //Reset paid to date
         		   paidToDate = 0;
        	}
         	//Format the results
         	String monthlyPayment = df.format(result);
         	
         	//Print out the results as a string
         	builder.append("Monthly Payment: " + monthlyPayment + "\n" + 
                    amort.toString());
        }
        if (pos==97){
        	double result = (weeks1-weeks2)/weeks3;
        	builder.append(df.format(result));
        }
        if (pos==98){
        	double result = (weeks1/weeks2)*100;
        	String s = String.valueOf(df.format(result));
            builder.append(s+"%");
        }
        if (pos==99){
        	double result = weeks1-weeks2;
        	builder.append(df.format(result));
        }
        // Nominal rate from an effective rate: 12.68% with 12 periods gives ((1.1268)^(1/12) -
        // 1)*12, shown as "12.00%".
        if (pos==100){
        	double n = weeks1/100;
        	double n2 = 1/weeks2;
        	
        	double result = ((Math.pow((1+n), n2))-1)*weeks2*100;
        	String s = String.valueOf(df.format(result));
            builder.append(s+"%");
        }
        // PV 1000 at 1% with payment 100: -ln(0.9)/ln(1.01) gives "10.59". A payment no larger
        // than PV times rate gives no finite count.
        if (pos==101){
        	//N = -log (1 - (PV x i/PMT) ) / log(1 + i)
        	double n = weeks2/100;
        	double n2 = weeks3;
        	
        	double n3 = weeks1*n;
        	
        	double n4 = -(Math.log(1-(n3/n2)));
        	double n5 = Math.log(1+n);
        	
        	double result = n4/n5;
        	builder.append(df.format(result));
        }
        // Doubling 1000 to 2000 at 10%: ln 2 / ln 1.1 gives "7.27".
        if (pos==102){
        	//log(FV / PV) / log(1 + i)
        	double n = weeks3/100;
        	
        	double n2 = Math.log(weeks1/weeks2);
        	double n3 = Math.log(1+n);
        	
        	double result = n2/n3;
        	builder.append(df.format(result));
        }
        if (pos==103){
        	double result = weeks1+weeks2;
        	String s = String.valueOf(df.format(result));
            builder.append(s+" days");
        }
        if (pos==104){
        	double result = (weeks1/weeks2)*100;
        	String s = String.valueOf(df.format(result));
            builder.append(s+"%");
        }
        if (pos==105){
        	double d = weeks1/weeks2;
        	builder.append(df.format(d));
        }
        if (pos==106){
        	double n = weeks2/100;
        	
        	double n2 = n;
        	
        	double d = weeks1/n2;
        	builder.append(df.format(d));
        }
        // Uses its own format with up to four decimals and no forced zeros. High 110, low 100,
        // close 105 give pivot 105, R1 110, S1 100, R2 115, S2 95, R3 120 and S3 90.
        if (pos==107){
        	double high = cnum;
        	double low = cnum2;
        	double close = cnum3;
        	DecimalFormat df2 = new DecimalFormat("#,##0.####");
        	// Resistance 3     High + 2*(Pivot - Low)
        	// Resistance 2     Pivot + (R1 - S1)
        	// Resistance 1     (2 * Pivot) - Low
        	// Pivot point      (High + Low + Close)/3
        	// Support 1        (2 * Pivot) - High
        	// Support 2        Pivot - (R1 - S1)
        	// Support 3        Low - 2*(High - Pivot)
        	
        	double pivot = (high+low+close)/3;
        	double r_1 = (2*pivot)-low;
        	double s_1 = (2*pivot)-high;
        	
        	double r_2 = pivot+(r_1-s_1);
        	double s_2 = pivot-(r_1-s_1);
        	
        	double r_3 = high+2*(pivot-low);
        	double s_3 = low-2*(high-pivot);
        	
        	builder.append("Resistance Level (R3): "+df2.format(r_3)+"\n");
        	builder.append("Resistance Level (R2): "+df2.format(r_2)+"\n");
        	builder.append("Resistance Level (R1): "+df2.format(r_1)+"\n");
        	builder.append("Pivot Point: "+df2.format(pivot)+"\n");
        	builder.append("Support Level (S1): "+df2.format(s_1)+"\n");
        	builder.append("Support Level (S2): "+df2.format(s_2)+"\n");
        	builder.append("Support Level (S3): "+df2.format(s_3)+"\n");
        }
        if (pos==108){
        	double n = weeks2/100;
        	
        	double result = weeks1/n;
        	builder.append(df.format(result));
        }
        if (pos==109){
        	double n = weeks2/100;
        	
        	double n2 = n;
        	
        	double n3 = Math.exp(n2*weeks3);
        	
        	double result = weeks1/n3;
        	builder.append(df.format(result));
        }
        if (pos==110){
        	double n = weeks1/100;
        	
        	double n2 = 1+n;
        	
        	double result = 1/(Math.pow((n2), weeks2));
        	builder.append(df.format(result));
        }
        if (pos==111){
        	double n = weeks2/100;
        	double n2 = 1+n;
        	
        	double result = weeks1/(Math.pow((n2), weeks3));
        	builder.append(df.format(result));
        }
        // All simple ratios of the first input to the second share one block, so each number
        // appears only here.
        if (pos==112 || pos==113 || pos==114 || pos==117 || pos==120 || pos==122 || pos==123){
        	double result = weeks1/weeks2;
        	builder.append(df.format(result));
        }
        // The second input is a margin percent: revenue 1000 at 25 gives profit 250, cost 750 and
        // markup 250/750 = "33.33%".
        if (pos==115){
        	double revenue = weeks1;
        	double markup = weeks2;
        	
        	double profit = revenue*(markup/100);
        	double n2 = revenue-profit;
        	double percent = ((revenue-n2)/n2)*100;
        	
        	builder.append("Gross profit: "+df.format(profit)+"\nCost: "+df.format(n2)+"\nMarkup: "+df.format(percent)+"%");
        }
        // Inputs are put price, strike, rate percent, years and underlying price; the strike is
        // discounted by 2.71828 raised to minus rate times time.
        if (pos==116){
        	double rf = weeks3/100;
        	double r = 0-(rf*weeks4);
        	double e_rf = (Math.pow(2.71828,r));
        	double result = weeks1+weeks5-(e_rf*weeks2);
        	builder.append(df.format(result));
        }
        if (pos==118){
        	double result = ((weeks1-weeks2)/weeks2)*100;
        	String s = String.valueOf(df.format(result));
            builder.append(s+"%");
        }
        // Nominal 5% against inflation 2%: 1.05/1.02 - 1 gives "2.94%".
        if (pos==119){
        	double l = weeks1/100;
        	double l2 = weeks2/100;
        	
        	double result = ((1+l)/(1+l2)-1)*100;
        	String s = String.valueOf(df.format(result));
            builder.append(s+"%");
        }
        if (pos==121){
        	double result = ((weeks1-weeks2)/weeks1)*100;
        	String s = String.valueOf(df.format(result));
            builder.append(s+"%");
        }
        if (pos==124){
        	double result = ((weeks1-weeks2)/weeks2)*100;
        	String s = String.valueOf(df.format(result));
            builder.append(s+"%");
        }
        if (pos==125){
        	double result = weeks1*(weeks3-weeks2);
        	String s = String.valueOf(df.format(result));
            builder.append(s+"%");
        }
        // 72 divided by the rate: 8 gives "9.00".
        if (pos==126){
        	double n = weeks1;
        	double result = 72/n;
        	builder.append(df.format(result));
        }
        // Four lines, each dividing the first input by a different fixed constant.
        if (pos==127){
        	double days = weeks1/30.4164005;
        	
        	builder.append("Per day: "+df.format(days)+"\nPer hour: "+df.format(weeks1/729.927007)+"\nPer minute: "+df.format(weeks1/43478.2608695)+"\nPer second: "+df.format(weeks1/2.6281208935611E6)+"\n");
        }
        if (pos==128){
        	double n = weeks2/100;
        	double purchase_price = weeks1;
        	double sales_tax = n*purchase_price;
        	double total_price = (sales_tax+purchase_price);
        	builder.append("Total Tax: "+df.format(sales_tax)+"\nTotal Cost: "+df.format(total_price));
        }
        if (pos==129){
        	double n = weeks1/100;
        	double rf = weeks2/100;
        	double sd = weeks3/100;
        	
        	double result = (n-rf)/sd;
        	builder.append(df.format(result));
        }
        if (pos==130){
        	double n = weeks2/100;
        	
        	double years = weeks3;
        	double result = weeks1*n*years;
        	builder.append(df.format(result));
        }
        // The fourth input in years becomes a month count; the initial deposit compounds monthly
        // and the monthly deposits are added as a future-value annuity.
        if (pos==131){
        	double n = weeks2/100;
        	double years = weeks4*12;
        	
        	// balance after monthly compounding of the initial deposit plus monthly deposits
        	double decimal_monthly = n/12;
        	double total = (Math.pow((1+decimal_monthly), years)*weeks1)+((Math.pow((1+decimal_monthly), years)-1)*weeks3/decimal_monthly);
        	builder.append("Final balance: "+df.format(total));
        }
        // Quarterly rate from an annual percent, with each installment earning one extra quarter.
        if (pos==132){
        	double n = weeks2/400;
        	
        	double result = (weeks1*(1+n))*((Math.pow((1+n), weeks3)-1))/n;
        	builder.append(df.format(result));
        }
        if (pos==133){
        	//Expected Dividend Next Period / (Required Rate of Return - Expected Growth Rate in Dividends)
        	double rf = weeks2/100;
        	double g = weeks3/100;
        	double result = (weeks1)/(rf-g);
        	builder.append(df.format(result));
        }
        if (pos==134){
        	double n = weeks2/100;
        	double result_1 = weeks1/n;
        	builder.append(df.format(result_1));
        }
        if (pos==135){
        	double n = weeks2/100;
        	
        	double result = (weeks1/(1-n));
        	String s = String.valueOf(df.format(result));
            builder.append(s+"%");
        }
        // A zero third input is treated as one person so the split never divides by zero. Bill 50
        // at 20% for 2 gives tip 10.00, total 60.00 and 30.00 each.
        if (pos==136){
        	double bill_total = cnum;
        	double n = weeks2/100;
        	
        	double people = cnum3;
        	
        	if (people == 0){
        		people = 1;
        	}
        	tipCalculate tc = new tipCalculate();
        	double tip_amount = tc.tipAmount(bill_total, n);
        	double total_amount = tc.totalAmount(bill_total, tip_amount);
        	double ind_amount = tc.indAmount(total_amount, people);
        	
        	builder.append("Tip Amount: "+df.format(tip_amount)+"\nTotal Amount: "+df.format(total_amount)+"\nIndividual Amount: "+df.format(ind_amount));
        }
        // Demand 1000, order cost 50, order quantity 100 and unit cost 5: 5*50 + (1000/100)*50 =
        // "750.00".
        if (pos==137){
        	double result = weeks4*(weeks3/2) + ((weeks1/weeks3) * (weeks2));
        	builder.append(df.format(result));
        }
        // Start 50, end 55, dividends 2: (55 - 50 + 2)/50 gives "14.00%".
        if (pos==138){
        	double result = ((weeks2-weeks1+weeks3)/weeks1)*100;
        	String s = String.valueOf(df.format(result));
            builder.append(s+"%");
        }
        // Weights come from equity over the sum and debt over the sum; 10% on 600 equity and 6% on
        // 400 debt at 25% tax give 0.06 + 0.018, shown as "7.80%".
        if (pos==139){
        	double re = weeks1/100;
        	double rd = weeks3/100;
        	double tax = (weeks5/100);
        	double both = weeks2+weeks4;
        	double wacc = ((weeks2/both)*re+(weeks4/both)*rd*(1-tax));
        	double apr = wacc*100;
        	String s = String.valueOf(df.format(apr));
            builder.append(s+"%");
        }
        if (pos==140){
        	//zero coupon value
        	double n = weeks2/100;
        	double result = weeks1/(Math.pow((1+n), weeks3));
        	builder.append(df.format(result));
        }
        // Face 1000 bought at 800 for 5 years: 1.25^(1/5) - 1 gives "4.56%".
        if (pos==141){
        	double n = weeks3;
        	double n2 = weeks1/weeks2;
        	//zero coupon yield
        	// (faceValue/price)^(1/time)
        	double result = (Math.pow(n2, (1/n))-1)*100;
        	String s = String.valueOf(df.format(result));
            builder.append(s+"%");
        }
        // Uses a daily rate compounded over 30-day months; balance 1000 at 18% paying 50 gives
        // roughly 23.9 months. A payment too small to clear the balance makes the log argument
        // zero or negative.
        if (pos==142){
        	double n = weeks2/100;// interest
        	double n1 = weeks1;// initial bal
        	double n2 = weeks3;// payment
        	
        	double r = n/365;
        	// Splits the balance's growth per 30-day month against the payment, then divides by 30
        	// to turn days into months.
        	double result = (Math.log((1+((n1/n2)*(1-Math.pow((1+r), 30)))))/Math.log(1+r))*-1.0/30.0;
        	
        	String s = String.valueOf(df.format(result));
            builder.append(s+" months");
        }
        // Cost 10000, salvage 1000 over 9 years: 9000/9 = "1,000.00" per year.
        if (pos==143){
        	double n = weeks1-weeks2;
        	double result = n/weeks3;
        	builder.append(df.format(result));
        }
    	
        // Shows the result text even when no block matched; automatic runs from the picker reach
        // here too, so each successful calculation is counted and logged.
        placeholder.setVisibility(View.GONE);
        results.setText(builder.toString());
        results.setVisibility(View.VISIBLE);
        // Time is stored in whole seconds, and usenum is incremented before the write so the field
        // matches the value just sent.
        long theDate2 = System.currentTimeMillis()/1000L;
        mDbHelper.updateUsed(mRowId, "times", theDate2, ++usenum);
        // The record's name column is read once per calculation to label the event, and that
        // cursor is closed here rather than managed.
        Cursor theNote = mDbHelper.fetchDeck(mRowId);
		String title = theNote.getString(theNote.getColumnIndexOrThrow(listDB.KEY_NAME));
		theNote.close();
		
		// Each event stores the formula name, a newline and the full result text, so the history
		// entry reads like the screen.
		mDbHelper.createEvent(title, theDate2, String.valueOf(units[pos])+":\n"+builder.toString(), this.mRowId);
    }
	 /**
	  * Swaps the refresh and bookmark icons for dark variants when the dark theme preference is
	  * on, matching the choice made in onCreate.
	  */
	 @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
	     getSupportMenuInflater().inflate(R.menu.card_menu, menu);
	     	SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
			Boolean theme_pref = settings.getBoolean("theme_pref", false);
			 if (theme_pref==true){
				 menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
				 menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		     }
	     return super.onCreateOptionsMenu(menu);
	 }
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case R.id.menu_fav:
			// Writes the new flag to the database first, then the mirror field, so the next press
			// toggles from the stored state.
			if (this.isFavorite == 0){
				mDbHelper.updateFav(mRowId, 1);
				this.isFavorite = 1;
				CharSequence text = "Added to favorites";
				Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
				toast.show();
			}else{
				mDbHelper.updateFav(mRowId, 0);
				this.isFavorite = 0;
				CharSequence text = "Removed from favorites";
				Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
				toast.show();
			} 
			return true;
	    // Shares whatever the results view holds, which is empty if nothing has been calculated or
	    // the screen was cleared.
	    case R.id.menu_share:
	        Intent i = new Intent(android.content.Intent.ACTION_SEND);
	        i.setType("text/plain");
	        i.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
	        i.putExtra(Intent.EXTRA_TEXT, "" + results.getText().toString());
	        startActivity(Intent.createChooser(i, "Share..."));
	        return true;
	    // Clears the first four inputs and the result text and shows the placeholder again; the
	    // cnum fields keep their old numbers, though check will not calculate until the required
	    // fields are filled again.
	    case R.id.menu_clear:
        	edit_days.setText("");
        	edit_weeks.setText("");
        	edit_months.setText("");
        	edit_years.setText("");
        	results.setText("");
        	results.setVisibility(View.GONE);
        	placeholder.setVisibility(View.VISIBLE);
        	return true;
	    // Runs the same validation and calculation as tapping the placeholder.
	    case R.id.menu_refresh:
        	check();
        	return true;
	    default:
	        return false;
	    }
	}

	
	/**
	 * Arithmetic helpers for the tip formula: the tip is the bill times the decimal rate, the
	 * total is the bill plus tip, and the share is the total divided by the number of people.
	 */
	public class tipCalculate{
		double tipAmount(double a, double b) {
			return a*b;
		}
		double totalAmount(double a, double b) {
			return a+b;
		}
		double indAmount(double a, double b) {
			return a/b;
		}
		double format(double a){
			return Double.valueOf(a);
			
		}
	}
	
	
	
	/**
	 * The database helper is closed before the superclass teardown.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
