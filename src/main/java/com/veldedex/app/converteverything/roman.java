/*
 * Converts between whole numbers and Roman numerals on one converter screen and records each
 * conversion against a database row chosen by the launching intent. onCreate applies the theme,
 * loads the row's favorite flag and use count, and wires the mode chooser and the convert button.
 * The selected mode in pos decides which of the two conversion routines convert runs. Each
 * conversion then bumps the stored use count, logs an event with the result, and shows it in the
 * results field. The menu shares, favorites, reruns or clears the current conversion.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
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

import java.util.ArrayList;

public class roman extends SherlockActivity {	
	
	//Declare Variables/Objects
	//---------------------------------------
	private TextView first_text, second_text, third_text, value_text, first_edit, second_edit, placeholder, undo_button;
	private TableLayout tlayout;
	private EditText amount;
	private EditText results;
	String curr;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * pos is the index into units for the current mode: 0 turns a number into numerals, 1 turns
	 * numerals into a number. It starts at 0 to match the label set in onCreate.
	 */
	private int pos = 0, cnum;

	private String curr_from = "USD";
	private String curr_to = "EUR";
	/**
	 * mRowId identifies the database row this screen works on. isFavorite holds 0 or 1 and mirrors
	 * the row's fav column, and usenum holds the row's running use count.
	 */
	private long mRowId, usenum, isFavorite = 0;
	private listDB mDbHelper;
	
	private String PREF_FILE_NAME = "PrefFile";

	
	private TextView date_view;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private String convert_text;
    private String use_name;
    private Menu menu;
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    
 // List of conversion modes
    //-------------------------------------
    String[] units = { "Number to Roman Numeral", "Roman Numeral to Number" };
   
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be chosen before super.onCreate and setContentView, because the inflated
		// views take their styling from it. The same preference also picks the dark or light
		// layout and menu icons.
		Boolean theme_pref = this.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getBoolean("theme_pref", false);
		if(theme_pref){
			if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.FROYO){
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}			
		}
		super.onCreate(savedInstanceState);
		if(theme_pref){
			setContentView(R.layout.bitcoin_dark);	
		} else {
			setContentView(R.layout.bitcoin);
		}
		SpannableString s = new SpannableString("Roman");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		// Update the action bar title with the TypefaceSpan instance
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
		
		//Assign variables to views
		//---------------------------------------------
		first_text = (TextView)findViewById(R.id.TextView03);
		second_text = (TextView)findViewById(R.id.TextView02);
		value_text = (TextView)findViewById(R.id.image_text);
		TextView convert_text = (TextView)findViewById(R.id.Question_text);
		convert_text.setText("Value");
		TextView choose_text = (TextView)findViewById(R.id.TextView04);
		choose_text.setText("Choose");
		placeholder = (TextView)findViewById(R.id.image_placeholder);
     	results = (EditText)findViewById(R.id.results);
			
		amount = (EditText)findViewById(R.id.question);


		tlayout = (TableLayout)findViewById(R.id.TableLayout05);
		
		mDbHelper = new listDB(this);
		mDbHelper.open();
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry an "id" extra. Every database read and write on this
		// screen goes through this row id.
		mRowId = extras.getLong("id");
		first_text.setText(units[0]);
		// Reads the row's favorite flag, use count and name from the cursor. startManagingCursor
		// ties the cursor to the activity lifecycle, so it is not closed here.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
    	startManagingCursor(nCursor);
    	usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
    	use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		
		//Code for button to pick first unit type
		//-------------------------------------------
		first_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				unitOptions();				
	       }
		});
		
		placeholder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				check();				
	       }
		});
		
	}
	
	/**
	 * Blank input only gets a toast. Otherwise convert runs. The soft keyboard is hidden in both
	 * branches so the toast or the result stays visible.
	 */
	private void check(){
		if (amount.getText().toString().equals("")){
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(amount.getWindowToken(), 0);
			Toast.makeText(roman.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		} else {
			convert();
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(amount.getWindowToken(), 0);
		}
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    getSupportMenuInflater().inflate(R.menu.card_menu, menu);
	    Boolean theme_pref = this.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getBoolean("theme_pref", false);
		if(theme_pref){
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		}	   
	    return super.onCreateOptionsMenu(menu);
	}

	
	/**
	 * Greedy conversion that subtracts the largest value still fitting, including the subtractive
	 * pairs CM, CD, XC, XL, IX and IV. For 1994 it emits M (leaving 994), CM (94), XC (4), IV (0),
	 * giving MCMXCIV. Zero or a negative input skips every loop and returns an empty string.
	 */
	private String roman(int decimal)
	  {
		StringBuffer stringBuffer = new StringBuffer();
	    while (decimal >= 1000){
	        stringBuffer.append("M");
	        decimal -= 1000; }
	      while (decimal >= 900){
	        stringBuffer.append("CM");
	        decimal -= 900; }
	      while (decimal >= 500){
	        stringBuffer.append("D");
	        decimal -= 500; }
	      while (decimal >= 400){
	        stringBuffer.append("CD");
	        decimal -= 400; }
	      while (decimal >= 100){
	        stringBuffer.append("C");
	        decimal -= 100; }
	      while (decimal >= 90){
	        stringBuffer.append("XC");
	        decimal -= 90; }
	      while (decimal >= 50){
	        stringBuffer.append("L");
	        decimal -= 50; }
	      while (decimal >= 40){
	        stringBuffer.append("XL");
	        decimal -= 40; }
	      while (decimal >= 10){
	        stringBuffer.append("X");
	        decimal -= 10; }
	      while (decimal >= 9){
	        stringBuffer.append("IX");
	        decimal -= 9; }
	      while (decimal >= 5){
	        stringBuffer.append("V");
	        decimal -= 5; }
	      while (decimal >= 4){
	        stringBuffer.append("IV");
	        decimal -= 4; }
	      while (decimal >= 1){
	        stringBuffer.append("I");
	        decimal--; }
	      return stringBuffer.toString();
	    }
	
	
	   public static String romanToDecimal(String romanNumber) {
	       int decimal = 0;
	       int lastNumber = 0;
	       String romanNumeral = romanNumber.toUpperCase();
	        /* operation to be performed on upper cases even if user enters roman values in lower case chars */
	 
	        for (int x = romanNumeral.length() - 1; x >= 0 ; x--) {
	           char convertToDecimal = romanNumeral.charAt(x);
	 
	           switch (convertToDecimal) {
	            case 'M':
	                decimal = processDecimal(1000, lastNumber, decimal);
	                lastNumber = 1000;
	                break;
	 
	            case 'D':
	                decimal = processDecimal(500, lastNumber, decimal);
	                lastNumber = 500;
	                break;
	 
	            case 'C':
	                decimal = processDecimal(100, lastNumber, decimal);
	                lastNumber = 100;
	                break;
	 
	            case 'L':
	                decimal = processDecimal(50, lastNumber, decimal);
	                lastNumber = 50;
	                break;
	 
	            case 'X':
	                decimal = processDecimal(10, lastNumber, decimal);
	                lastNumber = 10;
	                break;
	 
	            case 'V':
	                decimal = processDecimal(5, lastNumber, decimal);
	                lastNumber = 5;
	                break;
	 
	            case 'I':
	                decimal = processDecimal(1, lastNumber, decimal);
	                lastNumber = 1;
	                break;
	            }
	        }
	 
	        return Integer.toString(decimal);

	    }

	public static int processDecimal(int decimal, int lastNumber, int lastDecimal) {
		if (lastNumber > decimal) {
			return lastDecimal - decimal;
	    } else {
	        return lastDecimal + decimal;
	    }
	}

	
	//Code to convert
	//--------------------------------------------
	private void convert(){
		StringBuilder builder = new StringBuilder();
		//Convert decimal to roman numerals 
		//--------------------------------------------------------------	
		if (pos == 0) {
			try {
				// A non-integer entry, or a value outside int range, returns here before any
				// database write, so the use count is only raised for conversions that produce a
				// result.
				cnum = Integer.parseInt(amount.getText().toString());
			} catch (NumberFormatException e) {
				Toast.makeText(roman.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				return;
			}
			String doNum = roman(cnum);
			builder.append(doNum);
		}
		//--------------------------------------------------------------	
		
		
		//Convert roman numerals to decimal 
		//--------------------------------------------------------------		
		if(pos == 1) {
			// Any text is accepted in this mode, because romanToDecimal ignores characters it does
			// not recognise.
			String doNum = amount.getText().toString();
			builder.append(romanToDecimal(doNum));
		}
		//----------------------------------------------------------------------	
		long date = System.currentTimeMillis() / 1000L;
		// Each conversion raises the use count by one and writes it.
		mDbHelper.updateUsed(mRowId, "times", date, ++usenum);
		// A fresh cursor fetches the row name for the event record. It is closed right away
		// because it is not managed by the activity.
		Cursor mCursor = mDbHelper.fetchDeck(mRowId);
		String title = mCursor.getString(mCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
		mCursor.close();
		mDbHelper.createEvent(title, date, builder.toString(), mRowId);
		
		// Hiding the placeholder and showing results swaps the convert prompt for the output. The
		// mode chooser and the clear action reverse this swap.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
		
	}
	
	
  //Code for choosing unit categories
  //-------------------------------------------
  public void unitOptions() {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    // Passing -1 leaves no item preselected. Picking a mode switches the keyboard to digits or
	    // text to suit that mode. It also clears the old input and result, so a value entered for
	    // one mode is never converted in the other.
	    builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	    @Override
	    public void onClick(DialogInterface dialog, int item) {
	    	pos = item;
	    	first_text.setText(units[item]);
	    	dialog.cancel();
	    	if(pos == 0) {
	    		amount.setInputType(InputType.TYPE_CLASS_NUMBER);
	    	}
	    	if(pos == 1) {
	    		amount.setInputType(InputType.TYPE_CLASS_TEXT);
	    	}   	  
			amount.setText("");
			placeholder.setVisibility(View.VISIBLE);
			results.setVisibility(View.GONE);
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(amount.getWindowToken(), 0);
	    }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
  }
    

  	/**
  	 * Returns true only for the four items handled here. Any other item returns false without
  	 * being passed to the superclass.
  	 */
  	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
  		boolean handled = false;
    	switch (item.getItemId()) {
        
        case R.id.menu_share:
        	Intent i = new Intent(android.content.Intent.ACTION_SEND);
			  i.setType("text/plain");
			  i.putExtra(android.content.Intent.EXTRA_SUBJECT, "APY");
			  // Shares whatever the results field currently shows, which is empty if nothing has
			  // been converted or the screen was cleared.
			  i.putExtra(android.content.Intent.EXTRA_TEXT, "" + results.getText().toString());
			  startActivity(Intent.createChooser(i, "Share..."));
			  handled = true;
			  break;
			  
        case R.id.menu_fav:
			// The database value and the in-memory flag are updated together, so repeated taps
			// keep toggling between 1 and 0.
			if(isFavorite == 0){
				mDbHelper.updateFav(mRowId, 1L);
				isFavorite = 1;
				Toast.makeText(roman.this, "Added to favorites", Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId, 0L);
				isFavorite = 0;
				Toast.makeText(roman.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			handled = true;
			break;        
        
        case R.id.menu_refresh:   
        	// Blank input gets the same toast that check would show. Non-blank input reruns the
        	// conversion, which logs another event and raises the use count again.
        	if (amount.getText().toString().equals("")){    		
        		Toast.makeText(roman.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    		} else {
    			check();
    		}    		
    		
           handled = true;
           break;
           
        case R.id.menu_clear:        	
            // Clearing resets only the views. The stored use count and event records stay as they
            // are.
            amount.setText("");
            results.setText("");
            results.setVisibility(View.GONE);
            placeholder.setVisibility(View.VISIBLE);
			handled = true;
			break;
    	
        }
        return handled;
    }

	@Override
	protected void onDestroy() {
		// Closes the database helper that onCreate opened, before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
