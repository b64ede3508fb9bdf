/*
 * Converts an amount typed in a chosen currency into a figure shown to eight decimals. It divides
 * the amount by a number that bitcoin_converter.translate returns for that currency. A tap on the
 * placeholder, a currency choice or the refresh item copies the amount box into convert_text and
 * starts a new currencyTask, which reads convert_text and curr_from off the UI thread.
 * onPostExecute checks the amount, divides it, shows the result and records a use and an event in
 * listDB. The row is chosen by the launching intent's "id" extra.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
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
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class bitcoin extends SherlockActivity {
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView date_view;
	private TextView first_edit;
	private TextView second_edit;
	private EditText results;
    private TableLayout tlayout;
	private TextView placeholder;
	private TextView value_text;
    private TextView undo_button;
    private Menu menu;
    private listDB mDbHelper;
	private long mRowId;
	private String[] tempArray;
	ArrayList<Long> myArr = new ArrayList <Long>();
	String curr;
	/**
	 * Holds 0 or 1 to mirror the "fav" column, and is flipped together with each updateFav call.
	 */
	private long isFavorite=0;
	private String PREF_FILE_NAME = "PrefFile";
   /**
    * The currency code passed to translate. It starts as "USD", the first code in the list inside
    * currencyFrom.
    */
   private String curr_from="USD";
    /**
     * A copy of the amount box taken on the UI thread just before each task starts; both
     * doInBackground and onPostExecute read it.
     */
    private String convert_text;
    private String curr_to="EUR";
    private long usenum;
    private String use_name;
   	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
    private int mMinute;
    private EditText amount;

	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        SharedPreferences prefs = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	 	Boolean theme_pref = prefs.getBoolean("theme_pref",false);
	 	 
	 	// The theme must be set before super.onCreate builds the window. Froyo and older get a
	 	// light theme with a dark action bar.
	 	if(theme_pref){
	 		 if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO) {
	 			 setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	 		 }
	 		 else{
	 			 setTheme(R.style.Theme_Sherlock);
	 		 }
	 	}
    	
        super.onCreate(savedInstanceState);
        
	    	if(theme_pref){
		        setContentView(R.layout.bitcoin_dark);
	    	}
	    	else{
		        setContentView(R.layout.bitcoin);
	    	}
        
        
         
     	
     	SpannableString s = new SpannableString("Bitcoin");
    	s.setSpan(new TypefaceSpan(this,"BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    	
         ActionBar actionBar = getSupportActionBar();
    	 
    	actionBar.setTitle(s);
        
        first_text = (TextView) findViewById(R.id.TextView03);
        second_text = (TextView) findViewById(R.id.TextView02);
        value_text= (TextView) findViewById(R.id.image_text);
        placeholder= (TextView) findViewById(R.id.image_placeholder);
		
        results = (EditText) findViewById(R.id.results);
        amount = (EditText) findViewById(R.id.question);
        

		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
    	
    	mDbHelper = new listDB(this);
		mDbHelper.open();
        

    	// Display labels for the currency chooser; index 0 is shown on the label at start.
    	tempArray = getResources().getStringArray(R.array.bitcoin_currency);
        
        
     	// The intent must carry extras, and "id" picks the listDB row whose fav, used_num and used
     	// values are read below.
     	Bundle extras = getIntent().getExtras(); 
     	mRowId = extras.getLong("id");
     	first_text.setText(tempArray[0]);
     	
     	// fav, used_num and used are read once. Every successful conversion adds one to usenum
     	// and stores it.
     	Cursor nCursor = mDbHelper.fetchDeck(mRowId);
     	isFavorite=nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));	     	
		startManagingCursor(nCursor);
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));	     	
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));	     
		
        
        	first_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				currencyFrom();
			}
		});
		
		
		// Only an empty box is refused here. Text that is not a number still starts the task and
		// is caught afterwards by parseOrNull. A new task is built each time because an AsyncTask
		// instance can run only once.
		placeholder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if(!amount.getText().toString().equals("")){
					convert_text=amount.getText().toString();
					currencyTask newExport = new currencyTask();
					newExport.execute();     		
				}
				else{
	    			Toast.makeText(bitcoin.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					
				}
			}
		});
    
    		
    }
  	
    

    
    public void  currencyFrom(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
   	   builder.setTitle("From...");
   	   // item indexes both langs, for the code, and tempArray, for the label, so the resource
   	   // order must match langs; item 8, for example, gives "GBP" and tempArray[8].
   	   builder.setSingleChoiceItems(R.array.bitcoin_currency, -1, new DialogInterface.OnClickListener() {
   	    public void onClick(DialogInterface dialog, int item) {
   	    	String[] langs={"USD","CNY","JPY","SGD","HKD","CAD","AUD","NZD","GBP","DKK","SEK","CHF","EUR","RUB","PLN","THB"};
   	    	
   	    	curr_from=langs[item];
   	    	first_text.setText(tempArray[item]);
   	    	dialog.cancel();
   	    	// With an empty amount box, the new currency is only stored and no conversion runs.
   	    	if(!amount.getText().toString().equals("")){
	   	    	convert_text=amount.getText().toString();
	   			currencyTask newExport = new currencyTask();
	   			newExport.execute(); 
   	    	}

   	    }
   	   });
   	   AlertDialog alert = builder.create();
   	   alert.show();
    }
    
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		SharedPreferences prefs = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	 	Boolean theme_pref = prefs.getBoolean("theme_pref",false);
         MenuInflater inflater = getSupportMenuInflater();
         inflater.inflate(R.menu.card_menu, menu);
         if(theme_pref){
        	 menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
         	 menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
         }
        return super.onCreateOptionsMenu(menu);
    }
    
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection        
		switch (item.getItemId()) {
		
		// Clears both boxes and brings the placeholder back, so the next tap starts a fresh
		// conversion.
		case R.id.menu_clear:
	    	 amount.setText("");
		     results.setText("");
			 results.setVisibility(View.GONE);
			 placeholder.setVisibility(View.VISIBLE);
			return true;
		case R.id.menu_fav:
			if(isFavorite==0){
				mDbHelper.updateFav(mRowId, 1);
				isFavorite=1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
				}		
			else{
				mDbHelper.updateFav(mRowId, 0);
				isFavorite=0;
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
				}
			return true;		
		case R.id.menu_refresh:
	    	// Applies the same empty-box check as the placeholder tap.
	    	if(!amount.getText().toString().equals("")){
	    		convert_text=amount.getText().toString();
   			currencyTask newExport = new currencyTask();
   			newExport.execute();     		
	    	}
	    	else{
    			Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				
	    	}
			return true;

		case R.id.menu_share:
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "APY");
            // Only the formatted result is shared, without the amount or currency.
            String shareBody =results.getText().toString();
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody+"");
            startActivity(Intent.createChooser(sendIntent, "Share..."));
			return true;			

		default:
			return false;
			
		}

	}

	
	
	/**
	 * Returns null instead of throwing for text Double.parseDouble rejects. "1.2.3" is rejected,
	 * and so is "1,000", because grouping commas are not accepted.
	 */
	private static Double parseOrNull(String s) {
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Fetches the rate off the UI thread. Any exception from translate leaves work null, which
	 * onPostExecute reports as an error.
	 */
	class currencyTask extends AsyncTask<String, Void, String> { 
		/**
		 * Each task owns its own progress dialog, shown before the fetch and dismissed after it.
		 */
		private final ProgressDialog dialog = new ProgressDialog(bitcoin.this);

		@Override
		protected void onPreExecute() {
			this.dialog.setMessage("Contacting Server...");
			this.dialog.show();
		}
		@Override
		protected String doInBackground(String... args) {
			new bitcoin_converter();
			String work =null;
			try {
				// curr_from and convert_text are set on the UI thread before execute, so this call
				// sees the values from the trigger that started the task.
				work=bitcoin_converter.translate(curr_from, convert_text);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return work;
					           
		}
		@Override
		protected void onPostExecute(final String work) {
			if (this.dialog.isShowing()) {
				this.dialog.dismiss();
			}
			// The amount is checked before the rate, so a bad amount shows the "valid number"
			// message even when the fetch succeeded.
			Double amt=parseOrNull(convert_text);
			if(amt==null){
				Toast.makeText(bitcoin.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
			}
			else if(work!=null){
				// The amount is divided by the returned number: an amount of 100 with work "5000"
				// gives 100 / 5000 = 0.02.
				double btc=Double.parseDouble(work);
				btc=amt/btc;
				// The pattern keeps at most eight decimals (a satoshi), so 0.02 shows as "0.02",
				// 1234.5 as "1,234.5", and 0.004 as "0.004".
				DecimalFormat df=new DecimalFormat("#,##0.########");
			    	long long_time=System.currentTimeMillis()/1000;
			    	
			    	// Whole-second time; ++usenum raises the field first, so the stored count
			    	// matches it.
			    	mDbHelper.updateUsed(mRowId, "times", long_time,++usenum);
			    	
			    	// The row is read again only for its title, and this unmanaged cursor is
			    	// closed right away.
			    	Cursor note = mDbHelper.fetchDeck(mRowId);			
			    	String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
			    	note.close();
			    	
			    	// The event stores only the formatted result, the same string that is shown
			    	// below.
			    	mDbHelper.createEvent(title,long_time,df.format(btc), mRowId );
			    	placeholder.setVisibility(View.GONE);
				results.setText(df.format(btc));
				results.setVisibility(View.VISIBLE);			
			}

			else{
				Toast.makeText(bitcoin.this, "An error has occured.", Toast.LENGTH_SHORT).show();

			}
			// The keyboard is hidden after every outcome, including the error toasts.
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(results.getWindowToken(), 0);
		}

	}

	
	
}
