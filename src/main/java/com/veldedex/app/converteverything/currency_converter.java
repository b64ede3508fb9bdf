/*
 * Converts an entered amount between two currencies picked from a sorted list, shows the result
 * and records each conversion against a database row. onCreate sorts the currency names and
 * extracts each name's code into abb at the same index, then starts the "from" and "to" choices at
 * the first two entries. Tapping a currency label opens a picker that changes curr_from or
 * curr_to. If an amount is present, the picker reruns the conversion, and so do the placeholder
 * tap and the refresh menu item. currencyTask calls Converter.translate off the UI thread. Back on
 * the UI thread it formats the reply, bumps the row's use count and time, and logs an event under
 * the row id passed in the intent.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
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
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class currency_converter extends SherlockActivity {
    ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Amount text copied on the UI thread just before each task launch; doInBackground reads this
	 * field rather than its arguments.
	 */
	private String convert_text;
    private listDB mDbHelper;
    private EditText results;
	private EditText amount;
	private TableLayout tlayout;
	/**
	 * Both defaults are overwritten in onCreate with abb[0] and abb[1].
	 */
	private String curr_from = "USD";
	private String curr_to = "EUR";
	/**
	 * Mirror of the row's "fav" column, kept as 0 or 1 and flipped together with updateFav in the
	 * favorite menu item.
	 */
	private long isFavorite = 0;
	private TextView first_text;
	private TextView second_text;
	private TextView first_edit;
	private TextView third_text;
	private TextView value_text;
	private TextView placeholder;
    private TextView second_edit;
    private TextView undo_button;
    private Menu menu;
    
    /**
     * Row id taken from the intent extra "id"; every database read and write in this screen is
     * keyed by it.
     */
    private long mRowId;
    
    /**
     * Use count read from "used_num"; each successful conversion pre-increments it and writes it
     * back through updateUsed.
     */
    private long usenum;
    private String use_name;
    
    private TextView date_view;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    
    /**
     * Preference file holding the "theme_pref" flag, which selects the dark layout and the dark
     * menu icons.
     */
    private String PREF_FILE_NAME = "PrefFile";

    String curr;
    
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    
    /*****Currency names with their codes in parentheses; sorted in onCreate***********/
    private String[] currency={"Netherlands Antillean Guilder (ANG)","Venezuelan Bolívar Fuerte (VEF)","Bahraini Dinar (BHD)","Nepalese Rupee (NPR)","CFA Franc BCEAO (XOF)","Jamaican Dollar (JMD)","Israeli New Sheqel (ILS)","Omani Rial (OMR)","Namibian Dollar (NAD)","Algerian Dinar (DZD)","Icelandic Króna (ISK)","Australian Dollar (AUD)","Honduran Lempira (HNL)","Slovak Koruna (SKK)","Romanian Leu (RON)","Tunisian Dinar (TND)","Euro (EUR)","Jordanian Dinar (JOD)","Indonesian Rupiah (IDR)","Kenyan Shilling (KES)","Swedish Krona (SEK)","Moldovan Leu (MDL)","Qatari Rial (QAR)","Pakistani Rupee (PKR)","Bangladeshi Taka (BDT)","Canadian Dollar (CAD)","Bolivian Boliviano (BOB)","Brunei Dollar (BND)","Turkish Lira (TRY)","Sierra Leonean Leone (SLL)","Macedonian Denar (MKD)","Botswanan Pula (BWP)","Mexican Peso (MXN)","Peruvian Nuevo Sol (PEN)","Dominican Peso (DOP)","New Zealand Dollar (NZD)","Tanzanian Shilling (TZS)","Lithuanian Litas (LTL)","Norwegian Krone (NOK)","South Korean Won (KRW)","Russian Ruble (RUB)","Swiss Franc (CHF)","Danish Krone (DKK)","Argentine Peso (ARS)","Nicaraguan Cordoba Oro (NIO)","Czech Republic Koruna (CZK)","Cayman Islands Dollar (KYD)","Fijian Dollar (FJD)","Maldivian Rufiyaa (MVR)","Saudi Riyal (SAR)","Philippine Peso (PHP)","Zambian Kwacha (ZMK)","Chinese Yuan Renminbi (CNY)","Lebanese Pound (LBP)","Sri Lanka Rupee (LKR)","British Pound Sterling (GBP)","Uruguayan Peso (UYU)","Trinidad and Tobago Dollar (TTD)","Latvian Lats (LVL)","Vietnamese Dong (VND)","Nigerian Naira (NGN)","Serbian Dinar (RSD)","Hong Kong Dollar (HKD)","Egyptian Pound (EGP)","Costa Rican Colón (CRC)","US Dollar (USD)","Colombian Peso (COP)","Paraguayan Guarani (PYG)","Uzbekistan Som (UZS)","Indian Rupee (INR)","Yemeni Rial (YER)","Japanese Yen (JPY)","Kuwaiti Dinar (KWD)","Kazakhstan Tenge (KZT)","Hungarian Forint (HUF)","Seychellois Rupee (SCR)","Mauritian Rupee (MUR)","Bulgarian Lev (BGN)","Malaysian Ringgit (MYR)","United Arab Emirates Dirham (AED)","Ugandan Shilling (UGX)","Estonian Kroon (EEK)","Ukrainian Hryvnia (UAH)","Thai Baht (THB)","South African Rand (ZAR)","Papua New Guinean Kina (PGK)","New Taiwan Dollar (TWD)","Chilean Peso (CLP)","Moroccan Dirham (MAD)","Salvadoran Colón (SVC)","Polish Zloty (PLN)","Singapore Dollar (SGD)","Brazilian Real (BRL)","Croatian Kuna (HRK)"};
    /**
     * Parallel to currency once that array is sorted: abb[i] is the code inside the parentheses of
     * currency[i], filled in onCreate.
     */
    private String[] abb = new String[currency.length];

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate to affect the window; the same flag later
        // picks the dark or light layout.
        final Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
        if (theme_pref) {
    	   if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO)
    		   this.setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
    	   else
    		   this.setTheme(R.style.Theme_Sherlock);
        }
        super.onCreate(savedInstanceState);
        if (theme_pref) {
            setContentView(R.layout.currency_dark);
        } else {
        	setContentView(R.layout.currency);
        }
        // The action bar title "Currency" is drawn in the BebasNeue face by spanning the whole
        // string.
        SpannableString s = new SpannableString("Currency");
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);
        
        // The sort must come before abb is filled so that both arrays share indexes; after it,
        // index 0 is "Algerian Dinar (DZD)" and index 1 is "Argentine Peso (ARS)".
        Arrays.sort(currency);
        // The lazy group captures the text between "(" and the next ")", so "Euro (EUR)" yields
        // "EUR".
        Pattern p = Pattern.compile("\\((.*?)\\)",Pattern.DOTALL);
        
        //fill in abb array with abbreviations
        for (int i=0;i<currency.length;i++) {
        	Matcher matcher = p.matcher(currency[i]);
    	    // The loop keeps the last match; each listed name has a single parenthesized part, so
    	    // that part is its code.
    	    while(matcher.find()) {
    	        abb[i] = matcher.group(1);
    	    }
        }
        
    	first_text=(TextView)findViewById (R.id.TextView03);
    	second_text=(TextView)findViewById (R.id.TextView02);
    	value_text=(TextView)findViewById(R.id.image_text);
    	placeholder = (TextView)findViewById(R.id.image_placeholder);
    	results = (EditText)findViewById(R.id.results);
        amount=(EditText)findViewById(R.id.question);	
    	tlayout=(TableLayout)findViewById(R.id.TableLayout05);
    	
    	// Labels and codes both start at indexes 0 and 1, so the screen shows "Algerian Dinar
    	// (DZD)" to "Argentine Peso (ARS)" while curr_from is "DZD" and curr_to is "ARS".
    	first_text.setText(currency[0]);
    	second_text.setText(currency[1]);
    	
        mDbHelper = new listDB(this);
        mDbHelper.open();
        
        Bundle extras = getIntent().getExtras();
        // Bundle.getLong gives 0 when the "id" key is absent.
        mRowId = extras.getLong("id");
        
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        
        curr_from = abb[0];
        curr_to = abb[1];
        
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        
        // Hands the cursor's lifecycle to the activity; the cursor fetched later in onPostExecute
        // is closed by hand instead.
        startManagingCursor(nCursor);
        
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        
        first_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	currencyFrom();
            }
        });
        
        second_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	currencyTo();
            }
        });
        
		placeholder.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {

	   	    		// Only an exactly empty string is rejected, so whitespace still launches the
	   	    		// task.
	   	    		if(!amount.getText().toString().equals("")){
	   	    			convert_text = amount.getText().toString();
	   	                // A new task is built for every run because an AsyncTask instance can
	   	                // execute only once.
	   	                currencyTask newExport = new currencyTask();
	   	                newExport.execute();
	   	    		}
	   	    		else
	   	    			Toast.makeText(currency_converter.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
		});

           
    }
    
    //OnClick for showing "From" currency list
    public void currencyFrom(){
 	   	AlertDialog.Builder builder = new AlertDialog.Builder(this);
 	   	builder.setTitle("From...");
    	// -1 leaves no item checked. The clicked index selects both the label text and the code,
    	// which holds only because currency and abb are index-aligned.
    	builder.setSingleChoiceItems(currency, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) { 
    	    	curr_from = abb[item];
    	    	first_text.setText(currency[item]);
        		
    	    	// The picker closes before the conversion starts, so the progress dialog is not
    	    	// layered under it.
    	    	dialog.cancel();
        		// A changed currency reconverts automatically only when an amount is already
        		// entered; otherwise only the label and code change.
        		if(!amount.getText().toString().equals("")){
        			convert_text = amount.getText().toString();
                    currencyTask newExport = new currencyTask();
                    newExport.execute();
        		}
    	    }
    	});
    	final AlertDialog alert = builder.create();
    	alert.show();
    }
    
    //OnClick for showing "To" currency list
    public void currencyTo(){
 	   	AlertDialog.Builder builder = new AlertDialog.Builder(this);
 	   	builder.setTitle("To...");
    	builder.setSingleChoiceItems(currency, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) { 
    	    	curr_to = abb[item];
    	    	second_text.setText(currency[item]); 
        		
    	    	dialog.cancel();
        		if(!amount.getText().toString().equals("")){
        			convert_text = amount.getText().toString();
                    currencyTask newExport = new currencyTask();
                    newExport.execute();
        		}
    	    }
    	});
    	final AlertDialog alert = builder.create();
    	alert.show();
    }
    
   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
	   getSupportMenuInflater().inflate(R.menu.card_menu, menu);
	   // Reads the same preference as onCreate so the menu icons match the chosen theme.
	   final Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
       if (theme_pref) {
    	   menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
    	   menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
       }
	   return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        // Clear empties both fields and swaps the result field back to the tappable placeholder.
        case R.id.menu_clear:
        	amount.setText("");
        	results.setText("");
        	results.setVisibility(View.GONE);
        	placeholder.setVisibility(View.VISIBLE);
        	return true;
        case R.id.menu_share:
        	// Shares the current result text as plain text through the system chooser.
        	Intent intent = new Intent(Intent.ACTION_SEND);
        	        intent.setType("text/plain");
        	        intent.putExtra(Intent.EXTRA_SUBJECT,
        	            "APY");
        	        intent.putExtra(Intent.EXTRA_TEXT, results.getText()
        	            .toString() + "");
        	        startActivity(Intent.createChooser(intent, "Share..."));
        	        return true;
        case R.id.menu_refresh:
        	if(!amount.getText().toString().equals("")){
    			convert_text = amount.getText().toString();
                currencyTask newExport = new currencyTask();
                newExport.execute();
    		}
    		else
    			Toast.makeText(currency_converter.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
        	return true;
        case R.id.menu_fav:
            // Toggles between 0 and 1, writing the new value to the row before updating the field
            // and telling the user.
            if (isFavorite==0) {
            	mDbHelper.updateFav(mRowId, 1);
            	isFavorite = 1;
                Toast.makeText(currency_converter.this, "Added to favorites", Toast.LENGTH_SHORT).show();
            }
            else {
                mDbHelper.updateFav(mRowId, 0);
                isFavorite = 0;
                Toast.makeText(currency_converter.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
            }
            return true;
        default:
            // Unhandled ids return false so other handlers may process the item.
            return false;
        }
    }
    
    class currencyTask extends AsyncTask<String, Void, String> {         
    	/**
    	 * Bound to the activity and created once per task, so each run has its own progress
    	 * dialog.
    	 */
    	private final ProgressDialog dialog = new ProgressDialog(currency_converter.this);
        @Override
        protected void onPreExecute() {
        	
        	dialog.setMessage("Contacting Server..."); 
        	dialog.show();
        }
      
        @Override 
        protected String doInBackground(String... args) {
        	new Converter();
        	String result = "";
        	try {
        		// curr_from and curr_to are read when the background work runs. Any exception
        		// turns the result into null, which onPostExecute reports as an error toast.
        		result = Converter.translate(convert_text, curr_from, curr_to);      
        	}
        	catch(Exception e)
        	{
        		e.printStackTrace();
        		result = null;
        	}
        	return result;
        }   
        
        @Override
        protected void onPostExecute(String result) {
           // Dismisses only if the dialog is still on screen.
           if (dialog.isShowing()) {
              dialog.dismiss();
           }
            
           if(result != null){
               // Braces are stripped and the last space-separated token is kept. For example, "{a
               // b 12.5}" gives "12.5", and with amount "10", USD to EUR the line becomes "10 USD
               // to EUR: 12.5".
               result = result.replace("{", "");
               result = result.replace("}", "");
               
               String[] words = result.split(" ");
               String newResult = convert_text + " " + curr_from + " to " + curr_to + ": " + words[words.length-1];
               // Timestamp in whole seconds, shared by the usage update and the event record.
               long timestamp_int = System.currentTimeMillis()/1000;
               //store times/date last used
               mDbHelper.updateUsed(mRowId, "times", timestamp_int, ++usenum);
               //store in card table
        	   Cursor note;
        	   // The row is fetched again only to read its name for the event title, then closed
        	   // right away.
        	   note = mDbHelper.fetchDeck(mRowId);
        	   String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
        	   note.close();
               // Logs the formatted line under the row's title with the same timestamp used for
               // the usage update.
               mDbHelper.createEvent(title, timestamp_int, newResult, mRowId);
               
               // On success the placeholder is hidden and the result field takes its place.
               placeholder.setVisibility(View.GONE);
               results.setText(newResult);
        		results.setVisibility(View.VISIBLE);

           }
           else
        	   Toast.makeText(currency_converter.this, "An error has occured.", Toast.LENGTH_SHORT).show();
           // The keyboard is hidden after every completion, whether or not the conversion
           // succeeded.
           InputMethodManager imm = (InputMethodManager)getSystemService(
  			      Context.INPUT_METHOD_SERVICE);
			    imm.hideSoftInputFromWindow(results.getWindowToken(), 0);
        }    

     }   
}
