/*
 * Estimates how long a file of a chosen size takes to transfer at each of 23 fixed link speeds,
 * and logs each calculation to a local database. The typed amount, either a plain number or a
 * chain of divisions like 1/2, is parsed into cnum by the same block in four places: the calculate
 * placeholder, the unit dialog, the precision dialog and the refresh menu item. Each of these then
 * calls convert. convert reads the unit index pos and the overhead percentage, builds one result
 * line per speed, updates the row's usage count and time, records an event, and swaps the
 * placeholder for the results box. The database helper is opened in onCreate and closed in
 * onDestroy. Every read and write targets the row whose id arrives in the launching intent's "id"
 * extra.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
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

public class download_time extends SherlockActivity{
	
	private TextView first_text, second_text, third_text, value_text, precision_text, unit_text, placeholder, undo_button;
	private EditText first_edit, second_edit, third_edit, overhead,results;
	private TableLayout tlayout;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * mRowId is the listDB row this screen reads and updates. usenum starts from its used_num
	 * column and is incremented on every successful convert. isFavorite mirrors the fav column as
	 * 0 or 1.
	 */
	private long mRowId,usenum,isFavorite=0;
	private String use_name;
	private listDB mDbHelper;
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
	private int mYear,mMonth,mDay,mHour,mMinute;
	private Menu menu;
	/**
	 * Parsed amount in the chosen unit. The parsing blocks set it before each convert call, and
	 * the share action reads it again later.
	 */
	private double cnum;
	String curr;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Read only by the share action, where it formats cnum. The result lines themselves use whole
	 * hours, minutes and seconds.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	
	/**
	 * Labels for the unit dialog. Index i here pairs with units_values[i], and pos indexes both
	 * arrays.
	 */
	String[] units = {"bits",
					"bytes",
					"kilobytes",
					"megabytes",
					"gigabytes",
					"terabytes",
					"petabytes",
					"exabytes",
					"zettabytes",
					"yottabytes"};
	/**
	 * Result line labels. Entry i-1 pairs with the speed assigned for i in convert's loop, so
	 * adding a speed means changing this array, that chain and the loop bound of 23 together.
	 */
	String[] values = {"9.6 Kbps",
					"14.4 Kbps",
					"28.8 Kbps",
					"33.6 Kbps",
					"56 Kbps",
					"64 Kbps(ISDN)",
					"128 Kbps(ISDN-2)",
					"256 Kbps",
					"512 Kbps",
					"1.024 Mbps",
					"1.544 Mbps(DS1, T1)",
					"2.048 Mbps(E1,ISDN-32)",
					"10 Mbps(10Base-T)",
					"25.6 Mbps(ATM25)",
					"34 Mbps(E3)",
					"45 Mbps(DS3,T3)",
					"51 Mbps(OC1)",
					"100 Mbps(100Base-T)",
					"155 Mbps(OC3)",
					"622 Mbps(OC12)",
					"1 Gbps(1000Base-T)",
					"2.4 Gbps(OC48)",
					"10 Gbps(OC192)"};
	/**
	 * Bits in one unit of each entry of units, same order: kilobytes is 8*1000 = 8,000 bits and
	 * megabytes 8,000,000. Doubles, as zettabytes (8e21 bits) and yottabytes do not fit in a long.
	 */
	double[] units_values = {1L,8L,8*1000L,8*1000L*1000L,8*1000L*1000L*1000L,8*1000L*1000L*1000L*1000L,8*1000L*1000L*1000L*1000L*1000L,8*1000L*1000L*1000L*1000L*1000L*1000L,8e21,8e24};
	/**
	 * Defaults to index 3, megabytes. The from_unit initializer reads units[pos], which works
	 * because field initializers run in textual order and units and pos are declared above it.
	 */
	private int pos=3;
	private CharSequence from_unit = units[pos];
	private TextView date_view;
	
	 @Override
	   protected void onCreate(Bundle savedInstanceState) {
		 
		 // The theme has to be set before super.onCreate and setContentView to take effect. With
		 // the dark preference, Froyo and older get the light theme with a dark action bar, and
		 // newer versions get the full dark theme.
		 Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		 if(theme_pref){
			if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.FROYO){setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);}
			else{setTheme(R.style.Theme_Sherlock);}
		 }
	 	 
	     super.onCreate(savedInstanceState);
	     if(theme_pref){setContentView(R.layout.download_dark);}
	     else{setContentView(R.layout.download);}
	     
	     SpannableString s = new SpannableString("Download");
	     s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
	         Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

	     // Update the action bar title with the TypefaceSpan instance
	     ActionBar actionBar = getSupportActionBar();

	     actionBar.setTitle(s);
	     
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		// Keeps the label in step with pos so the first calculation and the label agree.
		unit_text.setText(units[pos]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);
		// With these defaults, pressing calculate straight away gives 100 megabytes with no
		// overhead.
		first_edit.setText("100");
		overhead = (EditText) findViewById(R.id.EditText01);
		overhead.setText("0");
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);	
		mDbHelper = new listDB(this);
		mDbHelper.open();
	
		// Bundle.getLong returns 0 when the key is absent, so the row id falls back to 0.
		mRowId = getIntent().getExtras().getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		
		// Caches the row's fav, used_num and used columns. usenum is the base that convert
		// increments and writes back.
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		unit_text.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				unitOptions();
				
			}
			
		});
		
		
		//Precision float listener
		precision_text.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				precisionOptions();
				
			}
			
		});
		
		// The placeholder doubles as the calculate button. A blank amount only shows a message and
		// skips parsing and conversion.
		placeholder.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				if(first_edit.getText().toString().equals("")){
					Toast.makeText(download_time.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}	
				else{
					//input may be a fraction such as 1/2
					String s = first_edit.getText().toString();
					// Slash input divides left to right: "3/4/2" gives 3, then 0.75, then 0.375.
					// split drops trailing empty strings, so "1/" yields just 1. A lone "/" yields
					// no parts and is forced into the error path. "/2" fails because
					// parseDouble("") throws.
					boolean p = s.contains("/");
					try {
					if(p==true){
					       String[] parts = s.split("/");
					       if (parts.length == 0) {
					           throw new NumberFormatException();
					       }
					       
							Double[] deci = new Double[parts.length];
							for(int i=0;i<parts.length;i++){
								deci[i] = Double.parseDouble(parts[i]);
								if(i==0){cnum = deci[i];}
								else{cnum = cnum/deci[i];}
							}
							
					   }
					else{
						   cnum = Double.parseDouble(first_edit.getText().toString());
					   }
					// convert can also throw NumberFormatException from a non-numeric overhead
					// field, and that lands in this same catch.
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(download_time.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
					}
					// The keyboard is hidden whether or not parsing succeeded.
					InputMethodManager imm = (InputMethodManager) getSystemService(
		      			    Context.INPUT_METHOD_SERVICE);
		      			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
			}	
		});
	 }
	

	private void convert(){
		StringBuilder builder = new StringBuilder();

		long Speed=0;
		
		// The overhead field is a percent added on top: "10" gives a factor of 1.10. An empty
		// field counts as 0; a non-numeric one shows a message instead.
		String overheadText = overhead.getText().toString();
		double Overhead = overheadText.equals("") ? 1 : 1+ Double.parseDouble(overheadText)/100;
		// Despite the name, this holds bits per unit, taken from units_values at the selected
		// index.
		double Bytes = units_values[pos];
		double Mult = cnum;
		
		
		 // Steps through the 23 speeds in bits per second, in the same order as values. The last
		 // value, 10,000,000,000, exceeds the int range but fits in a long.
		 for(int i=1;i<=23;i++){
			if(i==1){Speed = Long.parseLong("9600");}
			 if(i==2){Speed = Long.parseLong("14400");}
			 if(i==3){Speed = Long.parseLong("28800");}
			 if(i==4){Speed = Long.parseLong("33600");}
			 if(i==5){Speed = Long.parseLong("56000");}
			 if(i==6){Speed = Long.parseLong("64000");}
			 if(i==7){Speed = Long.parseLong("128000");}
			 if(i==8){Speed = Long.parseLong("256000");}
			 if(i==9){Speed = Long.parseLong("512000");}
			 if(i==10){Speed = Long.parseLong("1024000");}
			 if(i==11){Speed = Long.parseLong("1544000");}
			 if(i==12){Speed = Long.parseLong("2048000");}
			 if(i==13){Speed = Long.parseLong("10000000");}
			 if(i==14){Speed = Long.parseLong("25600000");}
			 if(i==15){Speed = Long.parseLong("34000000");}
			 if(i==16){Speed = Long.parseLong("45000000");}
			 if(i==17){Speed = Long.parseLong("51000000");}
			 if(i==18){Speed = Long.parseLong("100000000");}
			 if(i==19){Speed = Long.parseLong("155000000");}
			 if(i==20){Speed = Long.parseLong("622000000");}
			 if(i==21){Speed = Long.parseLong("1000000000");}
			 if(i==22){Speed = Long.parseLong("2400000000");}
			 if(i==23){Speed = Long.parseLong("10000000000");}
			 
			// Seconds needed: bits times overhead factor times count, divided by bits per second.
			// All doubles, so the product cannot overflow a long. Example: 100
			// megabytes at 9600 bps with 0% overhead is 8e8/9600 = 83333.3 s, shown as 23hrs,
			// 8mins, 53secs.
			double TotalTime = (Bytes*Overhead*Mult)/Speed;
			// Splits the seconds into whole hours, leftover minutes and leftover seconds, each
			// floored, so fractions are dropped rather than rounded. For example, 1 megabyte at 10
			// Gbps is 8e6/1e10 = 0.0008 s and prints as 0hrs, 0mins, 0secs.
			long TotalHours = (long) Math.floor(TotalTime/3600);
			double TotalHoursMod = TotalTime%3600;
			int TotalMin = (int) Math.floor(TotalHoursMod/60);
			double TotalMinMod = TotalHoursMod%60;
			int TotalSec = (int) Math.floor(TotalMinMod);
			// Each line reads as the speed label followed by the hours, minutes and seconds for
			// that speed.
			builder.append(values[i-1]+": "+TotalHours+"hrs, "+TotalMin+"mins, "+TotalSec+"secs"+"\n");			
		}
		 
			long timestamp=0;		
			java.util.Date date = new java.util.Date();
			  // Milliseconds since the epoch. Both database calls below store it divided by 1000,
			  // that is, as whole seconds.
			  timestamp = date.getTime();
			//update db
				mDbHelper.updateUsed(mRowId, "times", (timestamp/1000L),++usenum);
				// Re-reads the row to get its name, which titles the history event. The event text
				// is the raw input, the unit and every result line.
				Cursor note = mDbHelper.fetchDeck(mRowId);
				String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
				// Closed here by hand because, unlike the cursor in onCreate, this one is not
				// managed by the activity.
				note.close();
				mDbHelper.createEvent(title, (timestamp/1000L), first_edit.getText().toString()+" "+from_unit+" equals:\n"+builder.toString(), mRowId);

			// Results replace the placeholder. The clear menu action reverses this swap.
			placeholder.setVisibility(View.GONE);
			results.setText(builder.toString());

			results.setVisibility(View.VISIBLE);
		
		}
	
	 @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // In the dark theme, the refresh and favorite icons are swapped for their dark
	        // versions.
	        MenuInflater inflater = getSupportMenuInflater();
	        inflater.inflate(R.menu.card_menu, menu);
	        Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
			 if(theme_pref){
				menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			 	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			 }
	        return super.onCreateOptionsMenu(menu);
	    }
		 
	/**
	 * Lets the user pick a size unit. The choice updates pos and the label, then recalculates.
	 */
	public void unitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 opens the list with no item preselected.
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	pos = item;
		    	from_unit = units[item];
		    	unit_text.setText(from_unit);
		        dialog.cancel();
		        // Recalculates only when the amount field is non-blank. Unlike the calculate
		        // button, a blank field is skipped without a message.
		        if(!first_edit.getText().toString().equals("")){
		        	
					//input may be a fraction such as 1/2
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					try {
					if(p==true){
					       String[] parts = s.split("/");
					       if (parts.length == 0) {
					           throw new NumberFormatException();
					       }
					       
							Double[] deci = new Double[parts.length];
							for(int i=0;i<parts.length;i++){
								deci[i] = Double.parseDouble(parts[i]);
								if(i==0){cnum = deci[i];}
								else{cnum = cnum/deci[i];}
							}
							
					   }
					else{
					   cnum = Double.parseDouble(first_edit.getText().toString());
					}
				convert();
					} catch (NumberFormatException e) {
						Toast.makeText(download_time.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
					}
				InputMethodManager imm = (InputMethodManager) getSystemService(
	      			    Context.INPUT_METHOD_SERVICE);
	      			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
		
	}
	/**
	 * Lets the user pick how many decimal places df keeps, then recalculates with the same parsing
	 * as the calculate button.
	 */
	public void precisionOptions(){
		final CharSequence[] items = {"2 decimal points",
				"3 decimal points",
				"4 decimal points",
				"5 decimal points",
				"6 decimal points",
				"7 decimal points",
				"8 decimal points",
				"9 decimal points",
				"10 decimal points",
				"15 decimal points",
				"20 decimal points",
				"50 decimal points"};
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		        precision_text.setText(items[item]);
		        // Items 0 to 8 give 2 to 10 decimal places, and items 9, 10 and 11 give 15, 20 and
		        // 50. Since # marks an optional digit, trailing zeros are dropped: 0.5 formats as
		        // "0.5" and 2.0 as "2" whatever the setting.
		        if(item==0){df = new DecimalFormat("#,##0.##");}
		        if(item==1){df = new DecimalFormat("#,##0.###");}
		        if(item==2){df = new DecimalFormat("#,##0.####");}
		        if(item==3){df = new DecimalFormat("#,##0.#####");}
		        if(item==4){df = new DecimalFormat("#,##0.######");}
		        if(item==5){df = new DecimalFormat("#,##0.#######");}
		        if(item==6){df = new DecimalFormat("#,##0.########");}
		        if(item==7){df = new DecimalFormat("#,##0.#########");}
		        if(item==8){df = new DecimalFormat("#,##0.##########");}
		        if(item==9){df = new DecimalFormat("#,##0.###############");}
		        if(item==10){df = new DecimalFormat("#,##0.####################");}
		        if(item==11){df = new DecimalFormat("#,##0.##################################################");}
		        dialog.cancel();
		        if(!first_edit.getText().toString().equals("")){
		        	
					//input may be a fraction such as 1/2
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					try {
					if(p==true){
					       String[] parts = s.split("/");
					       if (parts.length == 0) {
					           throw new NumberFormatException();
					       }
					       
							Double[] deci = new Double[parts.length];
							for(int i=0;i<parts.length;i++){
								deci[i] = Double.parseDouble(parts[i]);
								if(i==0){cnum = deci[i];}
								else{cnum = cnum/deci[i];}
							}
							
					   }
					else{
					   cnum = Double.parseDouble(first_edit.getText().toString());
					}
				convert();
					} catch (NumberFormatException e) {
						Toast.makeText(download_time.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
					}
				InputMethodManager imm = (InputMethodManager) getSystemService(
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
		
	        switch (item.getItemId()) {
	            // Handle item selection
	            case R.id.menu_fav:
	            {   if(isFavorite == 0){
		        		mDbHelper.updateFav(mRowId, 1);
		        		isFavorite=1;
		        		Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
		        		}
		        	else{
			        	mDbHelper.updateFav(mRowId, 0);
			        	isFavorite=0;
			        	Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
		        	}	
	        	return true;}
	            
	            case R.id.menu_share:
	        {
	            Intent i = new Intent(android.content.Intent.ACTION_SEND);
	            i.setType("text/plain");
	            i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
	            // Shares the formatted amount, the unit and whatever the results box currently
	            // holds. After a clear, the box is empty but cnum still holds the last parsed
	            // value.
	            i.putExtra(android.content.Intent.EXTRA_TEXT, df.format(cnum)+" "+from_unit+" =\n"+results.getText().toString());
	            startActivity(Intent.createChooser(i, "Share..."));
	        	return true;
	        }
	      
	            case R.id.menu_clear:
	            {
		        // Resets only the amount field and the results view. cnum, pos, overhead and
		        // precision keep their values.
		        first_edit.setText("");
		        results.setText("");
		        results.setVisibility(View.GONE);
		        placeholder.setVisibility(View.VISIBLE);
		        
	            return true;
	            }
	            case R.id.menu_refresh:
	            {
	            	// Refresh repeats the calculate button's steps, including the blank-field
	            	// message.
	            	if(!first_edit.getText().toString().equals("")){
	    	        	
						//input may be a fraction such as 1/2
						String s = first_edit.getText().toString();
						boolean p = s.contains("/");
						try {
						if(p==true){
						       String[] parts = s.split("/");
						       if (parts.length == 0) {
						           throw new NumberFormatException();
						       }
						       
								Double[] deci = new Double[parts.length];
								for(int i=0;i<parts.length;i++){
									deci[i] = Double.parseDouble(parts[i]);
									if(i==0){cnum = deci[i];}
									else{cnum = cnum/deci[i];}
								}
								
						   }
						else{
						   cnum = Double.parseDouble(first_edit.getText().toString());
						}
					convert();
						} catch (NumberFormatException e) {
							Toast.makeText(download_time.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
						}
					InputMethodManager imm = (InputMethodManager) getSystemService(
		      			    Context.INPUT_METHOD_SERVICE);
		      			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
	            	else{
	            		Toast.makeText(download_time.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();	
	            	}
	            	return true;	
	            }
	           
	            default:
	                // Returning false leaves ids not handled here unconsumed.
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
