/*
 * Computes the count, mean, sample and population standard deviation and both variances for a
 * comma-separated list the user types. It shows them in a results box and records each run in the
 * listDB database. onCreate must run first: it opens mDbHelper, reads the fav, used_num and used
 * columns of the row whose id comes in the launching intent, and wires up the taps. The
 * placeholder tap, the refresh item and a unit choice can each call convert. convert parses the
 * input, computes the values, formats them with the shared df, increases the use count, logs an
 * event and reveals the results. The precision dialog swaps df for later runs, the menu toggles
 * the favorite flag, clears or shares, and onDestroy closes the database.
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
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class deviation extends SherlockActivity  {
	
	ArrayList<Long> myArr = new ArrayList<Long>();
	
	private TextView value_text,unit_text,precision_text,first_text,third_text,placeholder;
	private EditText first_edit,second_edit,third_edit;
	private EditText results;

	private long mRowId;
	    
    private TableLayout tlayout;
	private TableRow trow1;
	private Menu menu;
	private listDB mDbHelper;
	/**
	 * Mirrors the row's fav column as 0 or 1; the favorite menu item flips it together with the
	 * stored value.
	 */
	private long isFavorite=0;
    /**
     * Loaded from used_num in onCreate. convert pre-increments it and writes the new count, so two
     * runs after a stored 5 write 6 and then 7.
     */
    private long usenum;
    private String use_name;
    private String PREF_FILE_NAME = "PrefFile";
	
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;

	private TextView date_view;
	
    static final int DATE_DIALOG_ID = 0; 
    static final int TIME_DIALOG_ID = 1;
	
	/**
	 * Shared output format in which the '#' digits are optional, so 2.5 prints as 2.5 and 1234.567
	 * as 1,234.57. precisionOptions replaces it, and convert reads it on each run.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");

	/**
	 * Labels for the unit dialog; index 0 is shown at start, and from_unit begins there too.
	 */
	String[] units = { "radian/square minute", "radian/square second", "revolution/minute second", "revolution/square minute", "revolution/square second" };
	private int pos = 0;
	
    /**
     * Set by unitOptions from the input, either as a plain number or as the result of a chain of
     * divisions.
     */
    private double cnum;
    private TextView undo_button;
	private CharSequence from_unit=units[0];
	String curr;

	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate and setContentView so the inflated views use
		// it; the same flag also picks the dark or light layout below.
		final SharedPreferences pref = getSharedPreferences
				(PREF_FILE_NAME, Context.MODE_PRIVATE);
		Boolean theme_pref =(pref.getBoolean("theme_pref", false));
		if (theme_pref == true) {

        	// Up to Froyo (API 8) the light theme with a dark action bar is used, and later
        	// versions get the plain Sherlock theme.
        	if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.FROYO)
        	{
        		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
        	}
        	else{
        		setTheme(R.style.Theme_Sherlock);
        	}
	     
		}
	    super.onCreate(savedInstanceState);
	

        if (theme_pref == true) { 
        setContentView(R.layout.one_layout_dark);} else {
        setContentView(R.layout.one_layout);
        }
		
		SpannableString s = new SpannableString("Deviation");
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
                Spannable.
                SPAN_EXCLUSIVE_EXCLUSIVE);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);
        
        
        //---------------------------create all views-----------------------------------
        
        first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);

        value_text= (TextView) findViewById	(R.id.image_text);
        
        unit_text= (TextView) findViewById (R.id.TextView02);

        trow1 = (TableRow) findViewById (R.id.TableRow01);
        	trow1.setVisibility(View.VISIBLE);
        unit_text.setText(units[0]);
        first_text.setText("All numbers separated by comma");

        precision_text = (TextView) findViewById (R.id.TextView03);
        placeholder = (TextView) findViewById (R.id.image_placeholder);
        first_edit = (EditText) findViewById(R.id.question);
        first_edit.setHint("E.g: 1,2,4,9,13");
        
        results = (EditText) findViewById(R.id.results);
        
        tlayout = (TableLayout) findViewById(R.id.TableLayout05);

		// The helper stays open for the whole life of the activity; convert, the favorite toggle
		// and onDestroy all use it.
		mDbHelper = new listDB(this);
		mDbHelper.open();
		
		Bundle extras = getIntent().getExtras();
		// Bundle.getLong returns 0 when the id key is absent, and the row read below is keyed on
		// this value.
		mRowId = extras.getLong("id");
        
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);

		// These values are read once here; isFavorite and usenum are then changed in memory and
		// written back through mDbHelper.
		isFavorite= nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum= nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name= nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        
		//-----------------------onclick events------------------------
		
		
		
unit_text.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				unitOptions();		
			}
		});
		
		

		
precision_text.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				precisionOptions();
			}
		});
		
		
		// Tapping the placeholder runs the calculation only when the input is not empty, then
		// hides the soft keyboard tied to the input's window.
		placeholder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!first_edit.getText().toString().equals("")){
					convert();
					
			   		InputMethodManager imm = (InputMethodManager) getSystemService(
						      INPUT_METHOD_SERVICE);
			   		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}else
				{
					Toast.makeText(deviation.this,
	                        "One or more required fields is blank",
	                        Toast.LENGTH_SHORT).show(); 
				}
			}
		});
		
	}//CLOSE ONCREATE
	
	private void convert(){
        StringBuilder str = new StringBuilder("");
		String s= first_edit.getText().toString();

        // split drops trailing empty strings, so "1,2," gives two entries. An empty middle entry,
        // as in "1,,2", shows a message. parseDouble trims spaces, so "1, 2" parses.
        String [] mylist = s.split(",");
        
        // n collects the sum of the numbers and p the sum of the squared distances.
        double n = 0;
        double p = 0;
        double [] slist = new double [mylist.length];
        double [] nlist = new double [mylist.length];
        
        for (int i = 0 ; i < mylist.length ; i++){
			try {
				slist[i]=Double.parseDouble(mylist[i]);
			} catch (NumberFormatException e) {
				Toast.makeText(deviation.this,
                        "Please enter a valid number",
                        Toast.LENGTH_SHORT).show();
				return;
			}
        }

        for (int i = 0 ; i < slist.length ; i++){
        	n+=slist[i];
        }
        
        // Example for 1,2,4,9,13: the sum is 29 and the count 5, so the mean is 5.8.
        double mean = n/slist.length;
        
        for (int i = 0 ; i < slist.length ; i++){
			//squared distance of each number from the mean
			double t = slist[i]-mean;
			nlist[i]= Math.pow(t, 2);
			}         
        
        // For the example the squares are 23.04, 14.44, 3.24, 10.24 and 51.84, so p is 102.8.
        for (int i = 0 ; i < nlist.length ; i++){
			p+=nlist[i];
        }

        // Population variance divides by the count: 102.8/5 = 20.56, whose root is about 4.53.
        double mean2 = p/nlist.length;
        
        // Sample variance divides by the count minus one: 102.8/4 = 25.7, whose root is about
        // 5.07. With a single number this is 0/0, which gives NaN.
        double stan_dev = p/(nlist.length-1);
        
        double dev = Math.sqrt(mean2);
        
        double dev2 = Math.sqrt(stan_dev);
        
        // The mean is printed with Double.toString and so does not follow the chosen precision;
        // the other four values go through df.
        str.append("Total Numbers: "+Integer.toString(slist.length)+"\n");
        str.append("Mean (Average): "+Double.toString(mean)+"\n");
        str.append("Standard deviation: "+df.format(dev2)+"\n");
        str.append("Variance(Standard deviation): "+df.format(stan_dev)+"\n");
        str.append("Population Standard deviation: "+df.format(dev)+"\n");
        str.append("Variance(Population Standard deviation): "+df.format(mean2)+"\n");

		//--------------------create event---------------
		
		
		long unixTime = System.currentTimeMillis() / 1000L;
        // Each calculation adds one to the use count.
        long nin = ++usenum;
        // The use count is written before the event is created, and the title is then re-read from
        // the row so the event carries the current name.
        mDbHelper.updateUsed(mRowId,"times", unixTime, nin);//updates the number used
        Cursor note = mDbHelper.fetchDeck(mRowId);
        String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
        note.close();
		// The event text has the same shape as the shared text: the input, then " equals", then
		// the result lines.
		mDbHelper.createEvent(title, unixTime, (first_edit.getText().toString()+ " equals\n"+str.toString()), mRowId);
		
		// The clear menu item undoes this swap of placeholder and results.
		placeholder.setVisibility(View.GONE);
		results.setText(str.toString());
		results.setVisibility(View.VISIBLE);

}

	
	/**
	 * The same theme_pref flag used in onCreate picks dark icons for the refresh and favorite
	 * items.
	 */
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.card_menu, menu);
		
		final SharedPreferences pref = getSharedPreferences
				(PREF_FILE_NAME, Context.MODE_PRIVATE);
		Boolean theme_pref =(pref.getBoolean("theme_pref", false));
		if (theme_pref == true) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		}
		
		return super.onCreateOptionsMenu(menu);
		
	}
	
/**
 * Shows the unit list. Picking one updates the label and, when there is input, derives cnum and
 * reruns convert.
 */
public void unitOptions(){
		
        // Construct an AlertDialog.Builder and set its title:
    AlertDialog.Builder builder = new AlertDialog.Builder (deviation.this);
    builder.setTitle("Choose...");
    builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int item) {
            pos = item;
            from_unit=units[item];
            unit_text.setText(from_unit);

            dialog.cancel();
            
            if (!first_edit.getText().toString().equals("")){
            	String s= first_edit.getText().toString();
            	try {
            	boolean b = s.contains("/");
            	if (b == true){
            	// Example: "8/2/2" splits into 8, 2 and 2, which gives 8/2/2 = 2.
            	String [] parts = s.split("/");
            	Double [] deci = new Double [parts.length]; 
            	
            	//divide the first number by each following one
            	for (int i = 0 ; i < parts.length ; i++){
            		deci[i]=Double.parseDouble(parts[i]);
            		if (i==0){
            			cnum = deci[i];
            			
            		}else{
            			cnum = cnum/deci[i];
            		}
            	}
            	}else{
            		cnum = Double.parseDouble(first_edit.getText().toString());
            	}
            	} catch (NumberFormatException e) {
            		// A comma-separated list is not a single number; convert parses it.
            	}
            	// convert runs whether or not cnum was parsed, so a list input still gets its
            	// results refreshed.
            	convert();
            	
            	//close keyboard
            	InputMethodManager imm = (InputMethodManager) getSystemService(
            		      INPUT_METHOD_SERVICE);
            		   imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            	
            }
        }
    });
    AlertDialog alert = builder.create();
    alert.show();
	}

/**
 * Each choice maps by index to a pattern with that many optional decimals: items 0 to 8 give 2 to
 * 10, item 9 gives 15, item 10 gives 20 and item 11 gives 50.
 */
public void precisionOptions(){
	
	CharSequence[] items = { "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", 
			"6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
	
    AlertDialog.Builder builder = new AlertDialog.Builder (deviation.this);
    builder.setTitle("Choose...");
    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int item) {

            precision_text.setText(items[item]);

            if (item ==0){df=new DecimalFormat("#,##0.##");}
            if (item ==1){df=new DecimalFormat("#,##0.###");}
            if (item ==2){df=new DecimalFormat("#,##0.####");}
            if (item ==3){df=new DecimalFormat("#,##0.#####");}
            if (item ==4){df=new DecimalFormat("#,##0.######");}
            if (item ==5){df=new DecimalFormat("#,##0.#######");}
            if (item ==6){df=new DecimalFormat("#,##0.########");}
            if (item ==7){df=new DecimalFormat("#,##0.#########");}
            if (item ==8){df=new DecimalFormat("#,##0.##########");}
            if (item ==9){df=new DecimalFormat("#,##0.###############");}
            if (item ==10){df=new DecimalFormat("#,##0.####################");}
            if (item ==11){df=new DecimalFormat("#,##0.##################################################");}

            // Only df changes here, so the results on screen keep the old format until convert
            // runs again.
            dialog.cancel();
        }
    });
    AlertDialog alert = builder.create();
    alert.show();
}
	
public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
    case R.id.menu_fav:
        // Writes the flipped state to the database first, then mirrors it in isFavorite so the
        // next tap toggles it back.
        if (isFavorite==0){
			mDbHelper.updateFav(mRowId, 1);
			isFavorite = 1;
			Toast.makeText(this,
                    "Added to "+"favorites",
                    Toast.LENGTH_SHORT).show(); 
		}
		else{
			mDbHelper.updateFav(mRowId, 0);
			isFavorite = 0;
			Toast.makeText(this,
                    "Removed from "+"favorites",
                    Toast.LENGTH_SHORT).show();	
		}
        return true;
        
        
    // Clearing empties both boxes and restores the placeholder, so tapping it can start a new run.
    case R.id.menu_clear:	
    	String s1="";
		first_edit.setText(s1);
		results.setText(s1);
		results.setVisibility(View.GONE);
		placeholder.setVisibility(View.VISIBLE);

        return true;
        
  // Refresh follows the same rule as the placeholder tap, and blank input only shows a message.
  case R.id.menu_refresh:
	  		if (!first_edit.getText().toString().equals("")){
	  		convert();
  		
	   		InputMethodManager imm = (InputMethodManager) getSystemService(
				      INPUT_METHOD_SERVICE);
	   		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		}else
		{
			Toast.makeText(deviation.this,
                    "One or more required fields is blank",
                    Toast.LENGTH_SHORT).show(); 
		}
            return true;
	  		
        
  // Shares the current input and whatever the results box holds, even when that is empty.
  case R.id.menu_share:
  		Intent share = new Intent(Intent.ACTION_SEND);
  		share.setType("text/plain");
  		share.putExtra(Intent.EXTRA_SUBJECT, 
  		"Convert Everything");
  		share.putExtra(Intent.EXTRA_TEXT, first_edit.getText().toString()+ " equals\n"+results.getText().toString()+"");
  		  startActivity(Intent.createChooser(share, "Share..."));
  		  return true;  
        
    // Returning false marks the item as not handled here.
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
}//class
