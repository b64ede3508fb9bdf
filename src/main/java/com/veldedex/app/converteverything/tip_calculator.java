/*
 * Runs a tip calculator screen. It reads a total amount, a number of people and a tip percentage
 * from three text fields, works out the tip, the total with tip and each person's share, and shows
 * them with the chosen currency symbol. A theme flag in shared preferences picks the theme, the
 * layout and the menu icons. The row id passed in the launching intent selects a listDB record
 * that is read on start, gets its use count and time updated on each successful calculation, gets
 * an event logged, and has its favorite flag toggled from the menu.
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

public class tip_calculator extends SherlockActivity {
	private TextView first_edit;
	private EditText second_edit;
	private TextView text1;
	private TextView text2;
	private TextView text3;
	private TextView precision_text;
	private TextView placeholder;
	private TextView text4;
	private TextView value_text;
	private TextView unit_text;
	private TextView first_text;
	private TextView date_view;
	private TextView undo_button;
	private long mRowId;
	/**
	 * Mirrors the record's "fav" column as 0 or 1, and is flipped together with the database in
	 * onOptionsItemSelected.
	 */
	private long isFavorite = 0;
	/**
	 * Loaded from "used_num" and pre-incremented in convert, so the stored count and this field
	 * stay equal after each successful calculation.
	 */
	private long usenum;
	private String use_name;
	private TextView second_text;
	private TableLayout tlayout;
	private EditText edit5;
	private TextView third_text;
	private EditText edit_days;
	private EditText edit_weeks;
	private EditText edit_months;
	private EditText edit_years;
	private TableRow trow2;
	private TableRow trow3;
	private TableRow trow4;
	private TableRow trow5;
	private EditText results;
	private EditText third_edit;
	private String PREF_FILE_NAME = "PrefFile";
	private listDB mDbHelper;
	private Menu menu;
	/**
	 * cnum holds the total amount, cnum2 the number of people and cnum3 the tip percentage. cnum4
	 * and cnum5 are filled only by the currency dialog handler. A field that is skipped or fails
	 * to parse keeps its earlier value.
	 */
	private double cnum;
	private double cnum2;
	private double cnum3;
	private double cnum4;
	private double cnum5;
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * units and currency are parallel arrays indexed by pos, so a label and its symbol must keep
	 * the same index.
	 */
	String [] units = {"USD($)","Euro(\u20ac)","GBP(\u00a3)"};
	String[] currency = {"$","\u20ac","\u00a3"};
	private long start_date;
	/**
	 * Index chosen in the currency dialog, starting at 0, the first entry of both arrays.
	 */
	private int pos = 0;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	String curr;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private int days = 0;
	private int weeks = 0;
	private int months = 0;
	private int years = 0;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private CharSequence from_unit = units[0];
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The same file and key are read again in onCreateOptionsMenu to
		// pick the icons.
		SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE);
		Boolean theme_pref = prefs.getBoolean("theme_pref", false);

		// setTheme runs before super.onCreate and setContentView, so the layout is inflated with
		// the chosen theme.
		if (theme_pref){
			int SDK_INT = Build.VERSION.SDK_INT;
			// Devices at FROYO or older get the light theme with a dark action bar, and newer ones
			// get the dark Sherlock theme.
			if(SDK_INT <= Build.VERSION_CODES.FROYO){
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);}
			else{
				setTheme(R.style.Theme_Sherlock);
			};
		}
		
		super.onCreate(savedInstanceState);

		if (theme_pref){
			setContentView(R.layout.lead_time_dark);}
		else{
			setContentView(R.layout.lead_time);}
		
		SpannableString s = new SpannableString("Tip");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Update the action bar title with the TypefaceSpan instance
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
		
		first_text = (TextView) findViewById(R.id.Question_text);
		first_text.setText("Currency");
		third_text = (TextView) findViewById(R.id.upcoming);
		
		value_text = (TextView) findViewById(R.id.image_text);
		
		unit_text = (TextView) findViewById(R.id.TextView02);
		text3 = (TextView) findViewById(R.id.TextView05);
		text4 = (TextView) findViewById(R.id.TextView04);
		precision_text= (TextView) findViewById(R.id.TextView03);
		text1 = (TextView) findViewById(R.id.TextView01);
		text2 = (TextView) findViewById(R.id.TextView06);
		trow4 = (TableRow) findViewById(R.id.TableRow03);
		trow3 = (TableRow) findViewById(R.id.TableRow12);
		trow2 = (TableRow) findViewById(R.id.TableRow02);
		trow5 = (TableRow) findViewById(R.id.TableRow16);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (TextView) findViewById(R.id.TextDate);
		first_edit.setText(units[pos]);
		results = (EditText) findViewById(R.id.results);
		// The field ids are reused from another layout. edit_days holds the total amount,
		// edit_weeks the number of people and edit_months the tip percentage, as convert reads
		// them.
		edit_days = (EditText) findViewById(R.id.EditText04);
		edit_weeks = (EditText) findViewById(R.id.EditText03);
		edit_months = (EditText) findViewById(R.id.EditText02);
		edit_years = (EditText) findViewById(R.id.EditText01);
		edit5 = (EditText) findViewById(R.id.EditText05);
		
		text2.setText("Enter the values below:");
		precision_text.setText("Total amount");
		unit_text.setText("Number of individuals");
		text1.setText("Tip percentage(%)");
		
		trow3.setVisibility(View.VISIBLE);
		trow2.setVisibility(View.VISIBLE);
		
		trow4.setVisibility(View.GONE);
		
		trow5.setVisibility(View.GONE);
		
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
	
		// The database stays open for the life of the activity and is closed in onDestroy, because
		// convert and the favorite toggle both write to it.
		mDbHelper = new listDB(this);
		mDbHelper.open();
		
		Bundle extras = getIntent().getExtras();
	    // This id is the key for every fetchDeck, updateUsed, updateFav and createEvent call in
	    // the activity.
	    mRowId = extras.getLong("id");
		
	    Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // Leaves this cursor's lifecycle to the activity, unlike the cursor in convert, which is
        // closed by hand.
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
		
		placeholder.setOnClickListener(new View.OnClickListener() {
		   	@Override
		   		public void onClick(View v) {
		   		// Only the three fields that convert reads are required here. The same check is
		   		// repeated for the refresh menu item.
		   		if (edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("")){
		   			Toast.makeText(tip_calculator.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		   		}
		   		else{
		   		convert();
				// The keyboard is hidden even when convert stopped on a parse error, because
				// convert returns no status.
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
		   	}
			   	});
		
		
	}
	
	/**
	 * Parses the three inputs and then computes and stores a result. Each input is either a plain
	 * number or a chain split on "/" and divided left to right. For example, "100/4" gives 25, and
	 * "60/2/3" gives 60/2 = 30, then 30/3 = 10. Any parse failure shows a toast and returns before
	 * anything is computed or saved. Fields parsed before the failing one have already overwritten
	 * their cnum values.
	 */
	private void convert(){
		Double[] deci;
		
		try {
		if (!edit_days.getText().toString().equals("")) {
			String str = edit_days.getText().toString();
			boolean p = str.contains("/");
			if(p){
			    String[] farray = str.split("/");  
			    // split drops trailing empty strings, so an input of only slashes yields an empty
			    // array and is rejected here. "5/" yields just "5", and "/5" fails inside
			    // parseDouble on the empty first part.
			    if (farray.length == 0) {
			        throw new NumberFormatException();
			    }

			    deci = new Double[farray.length];
			    for(int i=0; i<farray.length; i++){
			        deci[i]=Double.parseDouble(farray[i]);
			        if (i== 0){
			        	cnum = deci[i];
			        	}
			        else{
			        	// A zero divisor such as "5/0" gives Infinity rather than throwing, so it
			        	// gets through as a number.
			        	cnum = cnum/deci[i];
			        	}
			        }}
			else{
				cnum = Double.parseDouble(edit_days.getText().toString());
				}
			}
		
		if (!edit_weeks.getText().toString().equals("")) {
			String str = edit_weeks.getText().toString();
			boolean p = str.contains("/");
			if(p){
			    String[] farray = str.split("/");
			    if (farray.length == 0) {
			        throw new NumberFormatException();
			    }

			    deci = new Double[farray.length];
			    for(int i=0; i<farray.length; i++){
			        deci[i]=Double.parseDouble(farray[i]);
			        if (i== 0){
			        	cnum2 = deci[i];}
			        else{
			        	cnum2 = cnum2/deci[i];}
			        }}
			else{
				cnum2 = Double.parseDouble(edit_weeks.getText().toString());}
		}
		if (!edit_months.getText().toString().equals("")) {
			String str = edit_months.getText().toString();
			boolean p = str.contains("/");
			if(p){
			    String[] farray = str.split("/");
			    if (farray.length == 0) {
			        throw new NumberFormatException();
			    }

			    deci = new Double[farray.length];
			    for(int i=0; i<farray.length; i++){
			        deci[i]=Double.parseDouble(farray[i]);
			        if (i== 0){
			        	cnum3 = deci[i];}
			        else{
			        	cnum3 = cnum3/deci[i];}
			        }}
			else{
				cnum3 = Double.parseDouble(edit_months.getText().toString());
				}
		}
		} catch (NumberFormatException e) {
			Toast.makeText(tip_calculator.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
			return;
		}
		final StringBuilder builder = new StringBuilder();
		
		tipCalculate tip = new tipCalculate();
		double inputVal = cnum;
		// The percentage becomes a fraction, so 15 becomes 0.15.
		double percInput = cnum3/100;
		double dailNumInd = cnum2;
		// Zero people is treated as one, so the share equals the total instead of dividing by
		// zero. With a total of 80, a 15% tip and 0 people, the share is 92.
		if(dailNumInd == 0.00){
			dailNumInd = 1.00;}
		
		// Worked case with total 80, 2 people and 15%: tip = 80 × 0.15 = 12, total = 80 + 12 = 92,
		// share = 92 / 2 = 46.
		double tipAmt = tip.tipAmount(inputVal, percInput);
		double totalAmt = tip.totalAmount(inputVal,tipAmt);
		double indAmt = tip.indAmount(totalAmt,dailNumInd);
		
		
		// This local format always prints two fraction digits and drops a leading zero below one,
		// so 0.5 prints as ".50". It hides the field of the same name inside this method.
		DecimalFormat df = new DecimalFormat("#.00"); 
		
		// currency[pos] is whatever was chosen last in the dialog, or the first symbol if nothing
		// was chosen.
		builder.append("Tip Amount: "+ currency[pos] + df.format(tipAmt) +"\nTotal Amount: "+ currency[pos] + df.format(totalAmt) +"\nIndividual Amount: "+ currency[pos] + df.format(indAmt));
				
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
		
		// Seconds since the epoch, the unit that dateFormat expects too.
		long rawtime = System.currentTimeMillis() / 1000;
	    mDbHelper.updateUsed(mRowId,"times",rawtime,++usenum);
		// The record's name labels the new event. This cursor is closed right after reading
		// because the activity does not manage it.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The event stores exactly the text shown in results, currency symbols included.
		mDbHelper.createEvent(title, rawtime, results.getText().toString(),mRowId);
		
			}
	
	/**
	 * Keeps at most three fraction digits despite the name, rounding half-even. For example,
	 * 2.34567 becomes 2.346 and 2.5 stays 2.5.
	 */
	public double roundTwoDecimals(double d) {
    	DecimalFormat twoDForm = new DecimalFormat("#.###");
    	return Double.valueOf(twoDForm.format(d));
	}
	
	@Override

	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.card_menu, menu);
		SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE);
		Boolean theme_pref = prefs.getBoolean("theme_pref", false);
		
		// With the dark theme, only the refresh and favorite icons are swapped for their dark
		// versions.
		if (theme_pref){
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);}

			
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Shows a single-choice list with nothing preselected. A tap sets pos and the label, closes
	 * the dialog, and re-parses all five fields into cnum through cnum5. It does not call convert,
	 * so the shown result keeps its old symbol until the next calculation.
	 */
	public void unitOptions(){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(tip_calculator.this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(units,-1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	        pos = item;
    	        from_unit = units[item];
    	        first_edit.setText(from_unit);
    	        // Cancelling on the first tap makes the dialog act as a plain picker with no
    	        // confirm button.
    	        dialog.cancel();
	    	        
	     		try {
	     		if (!edit_days.getText().toString().equals("")) {
	     			String str = edit_days.getText().toString();
	     			boolean p = str.contains("/");
	     			if(p){
	     			    String[] farray = str.split("/");
	     			    if (farray.length == 0) {
	     			        throw new NumberFormatException();
	     			    }
	     			    Double[] deci = new Double[farray.length];
	     			    for(int i=0; i<farray.length; i++){
	     			        deci[i]=Double.parseDouble(farray[i]); 
	     			        if (i== 0){
	     			        	cnum = deci[i];}
	     			        else{
	     			        	cnum = cnum/deci[i];}
	     			        }}
	     			else{
	     				cnum = Double.parseDouble(edit_days.getText().toString());}
	     			}
	     		if (!edit_weeks.getText().toString().equals("")) {
	     			String str = edit_weeks.getText().toString();
	     			boolean p = str.contains("/");
	     			if(p){
	     			    String[] farray = str.split("/"); 
	     			    if (farray.length == 0) {
	     			        throw new NumberFormatException();
	     			    }
	     			    Double[] deci = new Double[farray.length];
	     			    for(int i=0; i<farray.length; i++){
	     			        deci[i]=Double.parseDouble(farray[i]); 
	     			        if (i== 0){
	     			        	cnum2 = deci[i];}
	     			        else{
	     			        	cnum2 = cnum2/deci[i];}
	     			        }}
	     			else{
	     				cnum2 = Double.parseDouble(edit_weeks.getText().toString());
	     				}
	     			}
	     		if (!edit_months.getText().toString().equals("")) {
	     			String str = edit_months.getText().toString();
	     			boolean p = str.contains("/");
	     			if(p){
	     			    String[] farray = str.split("/");
	     			    if (farray.length == 0) {
	     			        throw new NumberFormatException();
	     			    }
	     			    Double[] deci = new Double[farray.length];
	     			    for(int i=0; i<farray.length; i++){
	     			        deci[i]=Double.parseDouble(farray[i]);
	     			        if (i== 0){
	     			        	cnum3 = deci[i];}
	     			        else{
	     			        	cnum3 = cnum3/deci[i];}
	     			        }}
	     			else{
	     				cnum3 = Double.parseDouble(edit_months.getText().toString());}
	     			}
	     		// edit_years and edit5 are parsed only here. Their values in cnum4 and cnum5 are
	     		// not used by convert.
	     		if (!edit_years.getText().toString().equals("")) {
	     			String str = edit_years.getText().toString();
	     			boolean p = str.contains("/");
	     			if(p){
	     			    String[] farray = str.split("/");
	     			    if (farray.length == 0) {
	     			        throw new NumberFormatException();
	     			    }
	     			    Double[] deci = new Double[farray.length];
	     			    for(int i=0; i<farray.length; i++){
	     			        deci[i]=Double.parseDouble(farray[i]);
	     			        if (i== 0){
	     			        	cnum4 = deci[i];}
	     			        else{
	     			        	cnum4 = cnum4/deci[i];}
	     			        }}
	     			else{
	     				cnum4 = Double.parseDouble(edit_years.getText().toString());}
	     		}
	     		if (!edit5.getText().toString().equals("")) {
	     			String str = edit5.getText().toString();
	     			boolean p = str.contains("/");
	     			if(p){
	     			    String[] farray = str.split("/");
	     			    if (farray.length == 0) {
	     			        throw new NumberFormatException();
	     			    }
	     			    Double[] deci = new Double[farray.length];
	     			    for(int i=0; i<farray.length; i++){
	     			        deci[i]=Double.parseDouble(farray[i]);
	     			        if (i== 0){
	     			        	cnum5 = deci[i];}
	     			        else{
	     			        	cnum5 = cnum5/deci[i];}
	     			        }}
	     			else{
	     				cnum5 = Double.parseDouble(edit5.getText().toString());}
	     			}
	     		} catch (NumberFormatException e) {
	     			Toast.makeText(tip_calculator.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
	     		}
		    
    	    }
    	});
    	AlertDialog alert = builder.create();
    	alert.show();
		
	}
	
	/**
	 * Takes a time in seconds, multiplies it into milliseconds for Date, and formats it in the
	 * device's locale and time zone. For example, 60 becomes 60000 ms, one minute past the epoch.
	 */
	private String dateFormat(long s){
		long mSec = s*1000;
		
		Date d = new Date(mSec);
		return d.toLocaleString();
		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
	        // Toggles between 0 and 1, writing the database first and then the in-memory copy, so
	        // the next tap reads the new state.
	        case R.id.menu_fav:
	        	if(isFavorite == 0){
		        	mDbHelper.updateFav(mRowId, 1);
		        	isFavorite = 1;
		        	Toast.makeText(tip_calculator.this, "Added to favorites", Toast.LENGTH_SHORT).show();
	        	}
	        	else{
	        		 
	        		mDbHelper.updateFav(mRowId, 0);
		        	isFavorite = 0;
		        	Toast.makeText(tip_calculator.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
	        		}
	        	return true;
	        case R.id.menu_share:
	    		//  Create an Intent with a reporting action and descriptor
	    		Intent share = new Intent(Intent.ACTION_SEND);
	    		  //  Assign the intent a type
	    		share.setType("text/plain");
	    		  //  Place strings in the extra field of the intent to provide the subject and text when sending through the chosen media
	    		share.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
	    		// Shares whatever text results holds at that moment, which is empty after a clear
	    		// or before any calculation.
	    		share.putExtra(Intent.EXTRA_TEXT,""+ results.getText().toString()); 

	    		//  Launch the activity with a chooser for the application that responds to the Intent
	    		startActivity(Intent.createChooser(share,"Share..."));
	        	return true;
	        case R.id.menu_refresh:
	        	// Same guard and keyboard handling as the placeholder tap, so both entry points
	        	// behave alike.
	        	if (edit_days.getText().toString().equals("") || edit_weeks.getText().toString().equals("") || edit_months.getText().toString().equals("")){
		   			Toast.makeText(tip_calculator.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		   		}
		   		else{
		   		convert();
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
	        	
	        	return true;
	        // Empties the inputs and the result, then shows the placeholder again so a tap on it
	        // starts a new calculation. The cnum fields keep their old values until the next
	        // parse.
	        case R.id.menu_clear:
	        	edit_days.setText("");
	        	edit_weeks.setText("");
	        	edit_months.setText("");
	        	edit_years.setText("");
	        	results.setText("");
	        	
	        	results.setVisibility(View.GONE);
	        	placeholder.setVisibility(View.VISIBLE);
	        	return true;
	        default:
	            // Unhandled items return false so the system can process them.
	            return false;
	    }
	}
	

	/**
	 * Plain arithmetic helpers that keep no state of their own. convert calls tipAmount,
	 * totalAmount and indAmount in that order, feeding each result into the next.
	 */
	public class tipCalculate{
		
		double tipAmount(double d, double e) {
			return d*e;
		}
		
		double totalAmount(double d, double e) {
			return d+e;
		}
		
		/**
		 * Double division by zero gives Infinity or NaN rather than an exception, and convert
		 * avoids that by swapping a count of 0 for 1.
		 */
		double indAmount(double d, double e) {
			return d/e;
		}
		
		double format(double d) {
			// Boxes and unboxes the argument, so it returns the same value unchanged.
			return Double.valueOf(d);
		}
		
}
	
	@Override
	protected void onDestroy() {
		// Closes the database that onCreate opened, before the superclass finishes tearing down
		// the activity.
		mDbHelper.close();
		super.onDestroy();
	}
}
