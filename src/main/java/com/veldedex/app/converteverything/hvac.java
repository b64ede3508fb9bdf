/*
 * Runs a converter screen for COP, EER and kilowatt/ton: the user types a number, picks a source
 * unit, and sees the value in the other two units. Four triggers repeat the same parse step into
 * the shared field cnum and then call convert: the placeholder tap, the unit dialog, the precision
 * dialog and the refresh menu item. convert builds the text from cnum, from_unit, prec and df,
 * then bumps this converter's usage count and logs an event through listDB. The helper opened in
 * onCreate must therefore stay open until onDestroy closes it. The menu also toggles the favorite
 * flag, shares the result and clears the screen.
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
import android.view.View.OnClickListener;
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

public class hvac extends SherlockActivity {

	private TextView unit_text;
	private TextView precision_text;
	private TableRow trow3;
	private TextView placeholder;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private TableLayout tlayout;
	private Menu menu;
	private listDB mDbHelper;
	private long mRowId;
	private TextView value_text;
	private TextView undo_button;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	/**
	 * Holds the most recently parsed input; convert reads it and the share action formats it.
	 * After a clear it still carries the last value, and a fraction that fails midway leaves the
	 * part computed so far, e.g. 6/x leaves 6.
	 */
	private double cnum;
	/**
	 * Usage count read from the row in onCreate; convert pre-increments it and passes the new
	 * count to updateUsed.
	 */
	private long usenum;
	private String use_name;
	String curr;
	private TextView date_view;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	ArrayList <Long> myArr = new ArrayList <Long>();
	/**
	 * Read from the row's fav column; the favorite menu item treats any nonzero value as favorite
	 * and flips the field and the row together.
	 */
	private long isFavorite = 0;
	/**
	 * Only ever holds one of the String literals here or in unitOptions, and convert compares it
	 * with equals against the same texts, so the labels must stay identical in every place.
	 */
	private CharSequence from_unit ="COP(coefficient of performance)";
	/**
	 * Preferences file read for theme_pref in both onCreate and onCreateOptionsMenu.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Used for results only while prec is true, but the share action always formats cnum with it;
	 * prec false makes results show plain double-to-text output.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private boolean prec = false;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    		
    		// The theme has to be chosen before super.onCreate so that the views inflated below
    		// use it; with theme_pref set, Froyo and older get the light theme with a dark bar and
    		// later versions get the plain Sherlock theme.
    		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
    		Boolean theme_pref = settings.getBoolean("theme_pref", false);
    		if(theme_pref){
    			int SDK_INT = Build.VERSION.SDK_INT;
    			if (SDK_INT <= Build.VERSION_CODES.FROYO){
    		        setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);    			
    			}
    			else{
    		        setTheme(R.style.Theme_Sherlock);
    			}
    		}
    		
            super.onCreate(savedInstanceState);
            //set the main screen layout
            if(theme_pref){
            	setContentView(R.layout.layout_dark);
            }
            else{
            	setContentView(R.layout.layout);
            }
            SpannableString s = new SpannableString("HVAC");
        	s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
        	        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ActionBar ab = getSupportActionBar();
            ab.setTitle(s);
            
            first_text = (TextView) findViewById(R.id.Question_text);
            third_text=(TextView)findViewById(R.id.upcoming);
            value_text=(TextView)findViewById(R.id.image_text);
            //this is the unit type to convert from.
            unit_text = (TextView) findViewById(R.id.TextView02);
            
            trow3=(TableRow) findViewById(R.id.TableRow03);
            // This row is not used by this converter.
            trow3.setVisibility(View.GONE);
            unit_text.setText("COP(coefficient of performance)");
            //sets up the precision option.
            precision_text = (TextView) findViewById(R.id.TextView03);
            placeholder = (TextView) findViewById(R.id.image_placeholder);
            //user input value to convert.
            first_edit = (EditText) findViewById(R.id.question);
            //displays the converted units.
            results = (EditText) findViewById(R.id.results);
            tlayout = (TableLayout) findViewById(R.id.TableLayout05);
            
            // Opened here and closed in onDestroy; convert and the favorite toggle both call into
            // it.
            mDbHelper = new listDB(this);
            mDbHelper.open();
            
            //load this converter's database row.
            mRowId = getIntent().getExtras().getLong("id");
            // The launching Intent must carry extras with the row id under "id"; this cursor is
            // handed to the activity to manage, and its fav, used_num and used columns are read
            // only once, here.
            Cursor nCursor = mDbHelper.fetchDeck(mRowId);
            startManagingCursor(nCursor);
            
            //favorite flag and usage info of this converter.
            isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
    		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
    		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
            
            
            precision_text.setText("No formatting");
            /*
             * Opens the selection for units to convert from.
             */
            unit_text.setOnClickListener(new OnClickListener(){

    			@Override
    			public void onClick(View v) {
    				unitOptions();
    			}
            });
            
            /*
             * Opens the selection for the output precision.
             */
            precision_text.setOnClickListener(new OnClickListener(){

            	@Override
            	public void onClick(View v) {
            		precisionOptions();
            	}
            });
            
            /*
             * Hides the default placeholder and shows the results.
             */
            placeholder.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Empty input only shows a toast; otherwise the text is read as a plain number
					// or as a chain of divisions, e.g. 3/2/5 gives 3, then 1.5, then 0.3.
					if(!first_edit.getText().toString().equals("")){
						String temp = first_edit.getText().toString();
						
						boolean p = temp.contains("/");
						try {
						if (p) {
							// split drops trailing empty parts, so 3/ gives just 3, and a lone /
							// gives no parts and is rejected here; /3 yields an empty first part
							// that parseDouble rejects.
							String [] temp2 = temp.split("/");
							if (temp2.length == 0) {
								throw new NumberFormatException();
							}
							Double [] temp3 = new Double [temp2.length];
							for(int i = 0; i < temp2.length; i++){
								temp3[i] = Double.parseDouble(temp2[i]);
								if(i==0){
									cnum = temp3[i];
								}
								else{
									// Floating-point division, so a zero divisor gives Infinity or
									// NaN rather than an exception, and that value goes on to
									// convert.
									cnum = cnum / temp3[i];
								}
							}
						} else {
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
						convert();
						} catch (NumberFormatException e) {
							Toast.makeText(hvac.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
						
						InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
					}
					else{
						Toast.makeText(hvac.this, "One or more required fields is blank",
	    					   Toast.LENGTH_SHORT).show();
					}						
					
				}
            });
    }
	
	/**
	 * Appends two lines for the current from_unit, formatted with df when prec is set; e.g. COP 3
	 * gives 3*3.4153005464 = 10.2459016392 EER and 12/(3*3.412) ≈ 1.1723 kilowatt/ton, shown as
	 * 10.25 and 1.17 with a two-place pattern.
	 */
	private void convert(){
		StringBuilder results_temp = new StringBuilder();
		
		if(prec){
			if (from_unit.equals("COP(coefficient of performance)")) {
				results_temp.append(df.format(cnum*3.4153005464 ) + " EER(energy effeciency ratio) \n");
				results_temp.append(df.format(12/(cnum*3.412)) + " kilowatt/ton");
			}
			// From EER 10: COP is 10*0.2928 = 2.928 and kilowatt/ton is 12/10 = 1.2.
			if (from_unit.equals("EER(energy effeciency ratio)")) {
				results_temp.append(df.format(cnum*0.2928) + " COP(coefficient of performance) \n");
				results_temp.append(df.format(12/cnum) + " kilowatt/ton");
			}
			// From kilowatt/ton 1.2: COP is 12/(1.2*3.412) ≈ 2.9308 and EER is 12/1.2 = 10; an
			// input of 0 makes both divisions print Infinity.
			if (from_unit.equals("kilowatt/ton")) {
				results_temp.append(df.format(12/(cnum*3.412)) + " COP(coefficient of performance) \n");
				results_temp.append(df.format(12/cnum) + " EER(energy effeciency ratio)");
			}
		}
		else{
			// Same formulas as the formatted branch, but string concatenation prints each double
			// in its full Double.toString form.
			if (from_unit.equals("COP(coefficient of performance)")) {
				results_temp.append(cnum*3.4153005464 + " EER(energy effeciency ratio) \n");
				results_temp.append(12/(cnum*3.412) + " kilowatt/ton");
			}
			if (from_unit.equals("EER(energy effeciency ratio)")) {
				results_temp.append(cnum*0.2928 +  " COP(coefficient of performance) \n");
				results_temp.append(12/cnum + " kilowatt/ton");
			}
			if (from_unit.equals("kilowatt/ton")) {
				results_temp.append(12/(cnum*3.412) + " COP(coefficient of performance) \n");
				results_temp.append(12/cnum + " EER(energy effeciency ratio)");
			}
		}
		// Seconds since the epoch, used both as the last-use time and as the event timestamp.
		long updated= ((System.currentTimeMillis()) /1000);
		// Pre-increment, so the passed count includes this conversion, e.g. a stored 4 becomes 5
		// in both the field and the call.
		mDbHelper.updateUsed(mRowId, "times", updated, ++usenum);
		// A separate cursor fetches the converter's name for the event; it is closed right away
		// because, unlike the onCreate cursor, the activity does not manage it.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The logged text uses the raw input as typed, such as 3/2, not cnum, followed by the unit
		// and the result lines.
		mDbHelper.createEvent(title, updated, first_edit.getText().toString() + " " + from_unit + " equals:\n" + results_temp.toString(), mRowId);
		// The result box takes the placeholder's place.
		placeholder.setVisibility(View.GONE);
		// The results box replaces the placeholder; menu_clear reverses this swap.
		results.setText(results_temp.toString());
		results.setVisibility(View.VISIBLE);
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
            MenuInflater inflater = getSupportMenuInflater();
            inflater.inflate(R.menu.card_menu, menu);
            
            // Reads the same theme_pref as onCreate, so the refresh and bookmark icons match the
            // chosen layout.
            SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
    		Boolean theme_pref = settings.getBoolean("theme_pref", false);
    		if(theme_pref){
    			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
    			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
    		}
            return super.onCreateOptionsMenu(menu);
    }
	
	public void unitOptions() {
	    // These labels must equal the strings convert compares against; their order only sets the
	    // list order.
	    final CharSequence[] items = {"COP(coefficient of performance)", "EER(energy effeciency ratio)", "kilowatt/ton"};

	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	// Setting from_unit before re-parsing makes the immediate conversion use the new
	        	// unit; with empty input only the label changes and no toast is shown.
	        	from_unit = items[item];
	        	unit_text.setText(from_unit);
	            dialog.cancel();
	            
	            //sets the chosen from unit, then converts again for user convenience
				if(!first_edit.getText().toString().equals("")){
					String temp = first_edit.getText().toString();
					
					boolean p = temp.contains("/");
					try {
					if (p) {
						String [] temp2 = temp.split("/");
						if (temp2.length == 0) {
							throw new NumberFormatException();
						}
						Double [] temp3 = new Double [temp2.length];
						for(int i = 0; i < temp2.length; i++){
							temp3[i] = Double.parseDouble(temp2[i]);
							if(i==0){
								cnum = temp3[i];
							}
							else{
								cnum = cnum / temp3[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(hvac.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
				}
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	}
	
	public void precisionOptions() {
	    // The list index picks a pattern below: 0 turns formatting off, n from 1 to 9 allows n+1
	    // fraction digits, and 10, 11 and 12 allow 15, 20 and 50.
	    final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", 
	    		"4 decimal points", 
	    		"5 decimal points", 
	    		"6 decimal points", 
	    		"7 decimal points", 
	    		"8 decimal points", 
	    		"9 decimal points", 
	    		"10 decimal points", 
	    		"15 decimal points",
	    		"20 decimal points", 
	    		"50 decimal points"}; //precision option.

	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	precision_text.setText(items[item]);
	        	// Index 0 only clears prec and leaves df as it was, so sharing keeps using the
	        	// last pattern chosen.
	        	if(item == 0){
	        		prec = false;
	        	}
	        	if(item == 1){
	        		prec = true;
	    			// Fraction digits marked # are optional, so trailing zeros drop: 2.50 shows as
	    			// 2.5. The #,## part groups thousands, with separators taken from the default
	    			// locale.
	    			df = new DecimalFormat("#,##0.##");
	        	}
	        	if(item == 2){
	        		prec = true;
	    			df = new DecimalFormat("#,##0.###");
	        	}
	        	if(item == 3){
	        		prec = true;
	    			df = new DecimalFormat("#,##0.####");
	        	}
	        	if(item == 4){
	        		prec = true;
	    			df = new DecimalFormat("#,##0.#####");
	        	}
	        	if(item == 5){
	        		prec = true;
	    			df = new DecimalFormat("#,##0.######");
	        	}
	        	if(item == 6){
	        		prec = true;
	    			df = new DecimalFormat("#,##0.#######");
	        	}
	        	if(item == 7){
	        		prec = true;
	    			df = new DecimalFormat("#,##0.########");
	        	}
	        	if(item == 8){
	        		prec = true;
	    			df = new DecimalFormat("#,##0.#########");
	        	}
	        	if(item == 9){
	        		prec = true;
	    			df = new DecimalFormat("#,##0.##########");
	        	}
	        	if(item == 10){
	        		prec = true;
	    			df = new DecimalFormat("#,##0.###############");
	        	}
	        	if(item == 11){
	        		prec = true;
	    			df = new DecimalFormat("#,##0.####################");
	        	}
	        	if(item == 12){
	        		prec = true;
	    			df = new DecimalFormat("#,##0.##################################################");
	        	}
	            // The list closes first, then a non-empty input is converted again under the same
	            // parse rules as the placeholder tap, so the new format shows at once.
	            dialog.cancel();
	            //sets the chosen precision, then converts again for user convenience
				if(!first_edit.getText().toString().equals("")){
					String temp = first_edit.getText().toString();
					
					boolean p = temp.contains("/");
					try {
					if (p) {
						String [] temp2 = temp.split("/");
						if (temp2.length == 0) {
							throw new NumberFormatException();
						}
						Double [] temp3 = new Double [temp2.length];
						for(int i = 0; i < temp2.length; i++){
							temp3[i] = Double.parseDouble(temp2[i]);
							if(i==0){
								cnum = temp3[i];
							}
							else{
								cnum = cnum / temp3[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(hvac.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
				}
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	}
	
	/*
	 * Handles menu selections; clear, refresh, favorite and share.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	            // Repeats the placeholder tap exactly, including the blank-input toast, and each
	            // successful run counts as another use in convert.
	            case R.id.menu_refresh:
	    			if(!first_edit.getText().toString().equals("")){
	    				String temp = first_edit.getText().toString();
	    				
	    				boolean p = temp.contains("/");
	    				try {
	    				if (p) {
	    					String [] temp2 = temp.split("/");
	    					if (temp2.length == 0) {
	    						throw new NumberFormatException();
	    					}
	    					Double [] temp3 = new Double [temp2.length];
	    					for(int i = 0; i < temp2.length; i++){
	    						temp3[i] = Double.parseDouble(temp2[i]);
	    						if(i==0){
	    							cnum = temp3[i];
	    						}
	    						else{
	    							cnum = cnum / temp3[i];
	    						}
	    					}
	    				} else {
	    					cnum = Double.parseDouble(first_edit.getText().toString());
	    				}
	    				convert();
	    				} catch (NumberFormatException e) {
	    					Toast.makeText(hvac.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    				}
	    				
	    				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	    				imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
					}
					else{
						Toast.makeText(hvac.this, "One or more required fields is blank",
	    					   Toast.LENGTH_SHORT).show();
					}
					return true;
                
            case R.id.menu_fav:
            	// Writes only 0 or 1, keeping the field equal to the value just sent to updateFav.
            	if(isFavorite == 0){
            		mDbHelper.updateFav(mRowId, (long)1);
            		isFavorite = 1;
            		Toast.makeText(hvac.this, "Added to favorites",
    					   Toast.LENGTH_SHORT).show();
            	}
				else{
					mDbHelper.updateFav(mRowId, (long)0);
            		isFavorite = 0;
            		Toast.makeText(hvac.this, "Removed from favorites",
    					   Toast.LENGTH_SHORT).show();
           		}
            	return true;
            case R.id.menu_share:	
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
				// Formats cnum with df even when prec is off, and attaches whatever the results
				// box holds, which is empty after a clear even though cnum keeps the old value.
				sendIntent.putExtra(Intent.EXTRA_TEXT, "" + df.format(cnum) + " " + from_unit + 
									" =\n" + results.getText().toString());
				startActivity(Intent.createChooser(sendIntent, "Share..."));
				return true;
            case R.id.menu_clear:
            	// Resets only the views; cnum, from_unit and the precision choice stay, and the
            	// placeholder returns to take the next tap.
            	first_edit.setText("");
            	
            	results.setText("");
            	results.setVisibility(View.GONE);
            	
            	placeholder.setVisibility(View.VISIBLE);
                return true;
            default:
                    // Items not listed here return false, so they are not marked as handled.
                    return false;
            }

    }

	@Override
	protected void onDestroy() {
		// Closes the listDB helper opened in onCreate before the base class tears the activity
		// down.
		mDbHelper.close();
		super.onDestroy();
	}
}
