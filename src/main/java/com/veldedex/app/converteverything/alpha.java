/*
 * Turns typed text into phone keypad digits and records each conversion against one database row.
 * onCreate picks a theme from SharedPreferences, loads the layout, opens listDB and reads the row
 * named by the launching intent's "id" extra. The placeholder tap, both choice dialogs and the
 * refresh menu item all lead to convert(). convert() maps the text through alphanum, raises the
 * row's usage count, stores an event and shows the digits. The database helper stays open from
 * onCreate until onDestroy, and every database call is keyed on the same row id.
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
 * Activity bound to one listDB record; the views, the helper and the record's favorite and usage
 * fields live here for the activity's lifetime.
 */
public class alpha extends SherlockActivity{

	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private TextView placeholder;
	private TextView value_text;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView date_view;
	private TextView undo_button;
	private TableLayout tlayout;
	private TextView unit_text;
	private TextView precision_text;
	private int mYear, mMonth, mDay, mHour, mMinute;
	/**
	 * Row id taken from the intent extra in onCreate; every fetch, update and event insert uses
	 * it.
	 */
	private long mRowId;
	/**
	 * Holds 0 or 1, copied from the "fav" column and flipped together with the database in
	 * onOptionsItemSelected.
	 */
	private long isFavorite = 0;
	private double cnum;
	String curr;
	ArrayList<Long> myArr = new ArrayList<Long>();
	
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Starting pattern, identical to the first precision choice; the precision dialog replaces
	 * this object.
	 */
	private DecimalFormat df=new DecimalFormat("#,##0.##");
	
	String[] units={"radian/square minute", "radian/square second", "revolution/minute second",
		"revolution/square minute", "revolution/square second"};
	/**
	 * Index into units, set by the unit dialog and used by getNums to pick a row of factors.
	 */
	private int pos = 0; 
	private CharSequence from_unit=units[0];
	private String use_name;
	/**
	 * In-memory copy of the "used_num" column; convert() pre-increments it so the stored value
	 * rises by one per conversion, e.g. 4 becomes 5.
	 */
	private long usenum;
	private Menu menu;
	
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;

	private listDB mDbHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme has to be chosen before super.onCreate and setContentView so that the inflated
		// views pick it up.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if (theme_pref){  
	        // Devices at FROYO or older get the light theme with a dark action bar; newer devices
	        // get Theme_Sherlock.
	        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
	            setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	        } else { 	    
	            setTheme(R.style.Theme_Sherlock);
	        }
		}
		super.onCreate(savedInstanceState);
		if (theme_pref){ setContentView(R.layout.one_layout_dark);}
		else {setContentView(R.layout.one_layout);}
		// The action bar title "Phone" is drawn in a custom typeface by spanning its full length.
		SpannableString s = new SpannableString("Phone");
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
		
		first_text=(TextView) findViewById(R.id.Question_text);
		third_text=(TextView) findViewById(R.id.upcoming);
		
		value_text=(TextView) findViewById(R.id.image_text);
		
		unit_text=(TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		precision_text=(TextView) findViewById(R.id.TextView03);
		placeholder=(TextView) findViewById(R.id.image_placeholder);
		first_edit=(EditText) findViewById(R.id.question);
		results=(EditText) findViewById(R.id.results);
		tlayout=(TableLayout) findViewById(R.id.TableLayout05);
		
		mDbHelper = new listDB(this);
		mDbHelper.open();
		Bundle extras = getIntent().getExtras();
		// Bundle.getLong returns 0 when the "id" key is absent, so a missing id selects row 0.
		mRowId = extras.getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// Lets the activity manage the cursor's lifecycle, so it is not closed here.
		startManagingCursor(nCursor);

		// Columns are read without moving the cursor, so fetchDeck must return it already
		// positioned on the row.
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		
		unit_text.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				unitOptions();
			}
		});	
		
		precision_text.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				precisionOptions();
			}
		});	
		
		/** Listener for the TextView Button **/
		placeholder.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
					// Only non-empty text is converted; otherwise the user gets a toast and
					// nothing is written to the database.
					if (!first_edit.getText().toString().equals("")){
						convert();
			    	   InputMethodManager imm = (InputMethodManager)getSystemService(
						      Context.INPUT_METHOD_SERVICE);
			    		// The keyboard is hidden once the result is on screen.
			    		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
					else{
						Toast.makeText(alpha.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		    	     }
										
			}
		});	

	} 
	

	// Maps letters to their phone keypad digits; other characters are dropped.
	private String alphanum(String inLetters){
		// Lowercasing first lets capitals map too. Example: "Hi-5" gives h→4, i→4, '-' dropped,
		// 5→5, so "445".
		StringBuilder b = new StringBuilder();
        for (char c : inLetters.toLowerCase().toCharArray()) {
        	switch (c){
           case '2':
           case 'a':
           case 'b':
           case 'c':
               b.append("2");break;
           case '3':
           case 'd':
           case 'e':
           case 'f':
               b.append("3");break;
           case '4':
           case 'g':
           case 'h':
           case 'i':
               b.append("4");break;
           case '5':
           case 'j':
           case 'k':
           case 'l':
               b.append("5");break;
           case '6':
           case 'm':
           case 'n':
           case 'o':
               b.append("6");break;
           case '7':
           case 'p':
           case 'q':
           case 's':
           case 'r':
               b.append("7");break;
           case '8':
           case 't':
           case 'u':
           case 'v':
               b.append("8");break;
           case '9':
           case 'w':
           case 'x':
           case 'y':
           case 'z':
               b.append("9");break;
           // 0 and 1 carry no letters on a keypad, so they are copied as they are.
           case '0':
               b.append("0");break;
           case '1':
               b.append("1");break;
        	}
        }

        return b.toString();
	}	
	
	
	/**
	 * Returns one of five fixed five-element rows chosen by pos; a pos outside 0 to 4 leaves the
	 * zero-filled array sized to units.
	 */
	private double[] getNums(){
		double[] num = new double[units.length];
		switch (pos){
		case 0:
			num=new double[]{1.0, 2.77777777777778E-4, 0.00265258238508150, 0.159154943116670, 4.42097064212960E-5};break;
		case 1:
			num=new double[]{3600.0, 1.0, 9.54929658629330, 572.957795220000, 0.159154943116670};break;
		case 2:
			num=new double[]{376.991118400000, 0.104719755111110, 1.0, 60.0000000044400, 0.0166666666679000};break;
		case 3:
			num=new double[]{6.28318530620170, 0.0017453292517227, 0.0166666666654330, 1.0, 2.77777777777780E-4};break;
		case 4:
			num=new double[]{22619.4671023260, 6.28318530620170, 59.9999999955590, 3600, 1.0};break;
		
		}
		
		return num;
	}
	
	private void convert(){

		StringBuilder builder = new StringBuilder();
		String s = first_edit.getText().toString();
		builder.append(alphanum(s));
		// One timestamp in seconds is shared by the usage update and the event row, so the two
		// match.
		long rightnowsec=System.currentTimeMillis()/1000;
		// The pre-increment keeps the field and the stored "used_num" equal after each call.
		mDbHelper.updateUsed(mRowId, "times", rightnowsec, ++usenum);
		
		// The row is fetched again only for its name, and this cursor is unmanaged, so it is
		// closed straight away.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		final String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// Event text has the form "Hi-5 equals\n445", the same shape the share action sends.
		final String addEvent = ""+first_edit.getText().toString()+" equals\n"+builder.toString();
		
		mDbHelper.createEvent(title, rightnowsec, addEvent, mRowId);
		// Hiding the placeholder and showing results switches the screen to result mode; the clear
		// menu item reverses this.
		placeholder.setVisibility(View.GONE);	
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);	

	}
	
	

	@Override
	public boolean onCreateOptionsMenu (Menu menu){  
    	getSupportMenuInflater().inflate(R.menu.card_menu, menu);
    	SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		// With the dark theme, the refresh and favorite icons are swapped for their dark versions.
		if (theme_pref){menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
		menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);}
        return super.onCreateOptionsMenu(menu);
        
        }

	
	public void unitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(alpha.this);
		builder.setTitle("Choose...");
		// Passing -1 opens the list with no item preselected.
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	// The selection is saved and the label updated before the dialog closes and the
		    	// text is converted again.
		    	pos = item;
		    	from_unit=units[item];
		    	unit_text.setText(from_unit);
		    	dialog.cancel();
		    	
					if (!first_edit.getText().toString().equals("")){
		    	     	String s = first_edit.getText().toString();
		    	    	boolean hasSlash = s.contains("/");
		    	    	 // Slash input is divided left to right, e.g. "6/3/2" gives 6, then 2,
		    	    	 // then 1. Plain input is parsed whole. A parse failure leaves cnum at its
		    	    	 // previous value.
		    	    	 try{ if (hasSlash == true){
		    	    		 
		    	    		 int i;
		    	    		 CharSequence string1 = "/";
		    	    	   		String[] frac = s.split(string1.toString());
		    	    	   		Double[] deci =  new Double[frac.length];
		    	    	    	for(i=0; i<frac.length; i++){
		    	    	    	   deci[i] = Double.parseDouble(frac[i]);

		    	    	    	   if (i == 0){ cnum = deci[i]; }

		    	    	    	   else { cnum = cnum/deci[i]; }	 

		    	    	    	   }
		    	    		 
		    	    		
		    	    	 } else{cnum=Double.parseDouble(first_edit.getText().toString());}
		    	    	 // Phone words need not be numeric; convert() works from the text itself.
		    	    	 } catch(NumberFormatException e){}
		    	    		
						// convert() runs whether or not the parse succeeded.
						convert();
			    	     InputMethodManager imm = (InputMethodManager)getSystemService(
							      Context.INPUT_METHOD_SERVICE);
			    		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	
	
	}
	
	public void precisionOptions(){
		
	    // Twelve labels whose index selects the matching DecimalFormat pattern below.
	    final CharSequence[] items = {"2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points",
	    		"6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points",
	    		"10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
		AlertDialog.Builder builder = new AlertDialog.Builder(alpha.this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	precision_text.setText(items[item]);
		        // Each pattern has as many optional '#' digits after the point as its label names;
		        // item 9, "15 decimal points", uses fifteen.
		        if (item == 0) {
		        	df=new DecimalFormat("#,##0.##");
		        }
		        
		        if (item == 1) {
		        	df=new DecimalFormat("#,##0.###");
		        }
		        
		        if (item == 2) {
		        	df=new DecimalFormat("#,##0.####");	
		        }
		        
		        if (item == 3) {
		        	df=new DecimalFormat("#,##0.#####");		        	
		        }
		        
		        if (item == 4) {
		        	df=new DecimalFormat("#,##0.######");
		        }
		        
		        if (item == 5) {
		        	df=new DecimalFormat("#,##0.#######");
		        }
		        
		        if (item == 6) {
		        	df=new DecimalFormat("#,##0.########");
		        }
		        
		        if (item == 7) {
		        	df=new DecimalFormat("#,##0.#########");
		        }		        
		        if (item == 8) {
		        	df=new DecimalFormat("#,##0.##########");
		        }
		        
		        if (item == 9) {
		        	df=new DecimalFormat("#,##0.###############");
		        }
		        
		        if (item == 10) {
		        	df=new DecimalFormat("#,##0.####################");
		        }	
		        
		        if (item == 11) {
		        	df=new DecimalFormat("#,##0.##################################################");
		        }	

		        // The dialog closes first, then non-empty text goes through the same parse and
		        // conversion as in the unit dialog.
		        dialog.cancel();
					
				if (!first_edit.getText().toString().equals("")){
				
	    	    	 String s = first_edit.getText().toString();
	    	    	boolean hasSlash = s.contains("/");
	    	    	 try{ if (hasSlash == true){
	    	    		 
	    	    		 int i;
	    	    		 CharSequence string1 = "/";
	    	    	   		String[] frac = s.split(string1.toString());
	    	    	   		Double[] deci =  new Double[frac.length];
	    	    	    	for(i=0; i<frac.length; i++){
	    	    	    	   deci[i] = Double.parseDouble(frac[i]);

	    	    	    	   if (i == 0){ cnum = deci[i]; }

	    	    	    	   else { cnum = cnum/deci[i]; }	 

	    	    	    	   }
	    	    		 
	    	    		
	    	    	 } else{cnum=Double.parseDouble(first_edit.getText().toString());}
	    	    	 // Phone words need not be numeric; convert() works from the text itself.
	    	    	 } catch(NumberFormatException e){}
	    	    		
					convert();
		    	     InputMethodManager imm = (InputMethodManager)getSystemService(
						      Context.INPUT_METHOD_SERVICE);
		    		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		
				}
		
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	
	
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	   boolean result = true;
	    switch (item.getItemId()) {
	        case R.id.menu_fav:
	               // The stored flag and the local field are flipped together so the next tap
	               // toggles back.
	               if (isFavorite == 0){ 
	            	   mDbHelper.updateFav(mRowId, 1);
	            	   isFavorite = 1;
	            	   Toast.makeText(alpha.this, "Added to favorites", Toast.LENGTH_SHORT).show();
	               }
	               else{
	            	   mDbHelper.updateFav(mRowId, 0);
	            	   isFavorite = 0;
	            	   Toast.makeText(alpha.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
	                	
	               }
	        	break;
	        case R.id.menu_share:
	    	   Intent share = new Intent(Intent.ACTION_SEND);
	    	   share.setType("text/plain");
	    	   share.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
	           // Share text has the same "input equals\nresult" shape as the stored event.
	           share.putExtra(Intent.EXTRA_TEXT, first_edit.getText().toString()+" equals"+"\n"+results.getText().toString());
	    	   startActivity(Intent.createChooser(share, "Share..."));
	        	break;
	        case R.id.menu_clear:
		           // Clearing only resets the screen; no database row is touched.
		           first_edit.setText("");
		           results.setText("");
		           results.setVisibility(View.GONE);	
		           placeholder.setVisibility(View.VISIBLE);
		    	break;	        
	        case R.id.menu_refresh:
				// Each refresh adds another event and raises the usage count again.
				if (!first_edit.getText().toString().equals("")){
		   				
		   				convert();
		   	    	     InputMethodManager imm = (InputMethodManager)getSystemService(
		   						      Context.INPUT_METHOD_SERVICE);
		   		    		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);	
		   			
		   			}
		   			else{
		   				Toast.makeText(alpha.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		   	     }
		    	break;	        
	        default:
	           // Returning false for unhandled ids leaves the item to other handlers.
	           result = false;
	            break;
	    }
	    return result;
	}
	
	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
