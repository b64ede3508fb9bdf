/*
 * Converts a value between Android screen density buckets for one saved converter row, and records
 * each conversion. onCreate picks a theme from shared preferences, loads the row's favorite flag,
 * use count and starting unit index through the database helper, and wires the tap targets. Every
 * trigger (the placeholder tap, the unit and precision dialogs, and the refresh menu item) parses
 * the input into cnum and then calls convert. convert reads the shared fields pos, prec and df,
 * writes usage and an event to the database, and shows the results. The helper is opened in
 * onCreate and stays open until onDestroy closes it.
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

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class android_dpi extends SherlockActivity {
	
	private EditText first_edit, second_edit, third_edit, results;
	private TextView first_text, second_text, third_text, placeholder, undo_button, value_text, unit_text, date_view, precision_text;
	private TableLayout tlayout;
	private TableRow trow3;
	private Menu menu;
	
	 static final int DATE_DIALOG_ID = 0;
	 static final int TIME_DIALOG_ID = 1;
	 private int mYear, mDay, mMonth;
	 private int mHour;
	 private int mMinute;
	 /**
	  * Parsed input value, shared between the parsing code in each trigger, convert and the share
	  * action; clearing the field does not reset it, so it keeps the last parsed value.
	  */
	 private double cnum;
		String curr;
		ArrayList<Long> myArr =  new ArrayList<Long>();
		private listDB mDbHelper;
		private long mRowId;
		/**
		 * isFavorite mirrors the row's fav column (0 or 1) so the favorite item can toggle without
		 * a query; usenum is the row's use count and is pre-incremented on each conversion.
		 */
		private long isFavorite = 0, usenum;
		private String use_name;
		/**
		 * Label of the selected source unit, used in the history and share text; onCreate replaces
		 * the initial value with items[pos].
		 */
		private CharSequence from_unit = "Celsius";
		private String PREF_FILE_NAME = "PrefFile";
		/**
		 * Used only when prec is true; each '#' after the point allows one more fraction digit and
		 * trailing zeros are dropped, so 1234.567 becomes 1,234.57 and 2.50 becomes 2.5.
		 */
		private DecimalFormat df = new DecimalFormat("#,##0.##");
		/**
		 * When false, convert prints values with Double's default string form instead of df.
		 */
		private boolean prec = false;
		/**
		 * The index into this array is the unit index kept in pos, and it must match the order of
		 * the dpi array in convert.
		 */
		final CharSequence[] items = {"xxxhdpi", "xxhdpi", "xhdpi", "hdpi", "mdpi", "ldpi", "tvdpi"};
		/**
		 * Index of the source density in items, read from the row's from_unit column and changed
		 * by the unit dialog.
		 */
		private int pos = 0;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {


		// The same preference is read again in onCreateOptionsMenu to pick icon variants.
		SharedPreferences pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = pref.getBoolean("theme_pref", false);

		// setTheme has to run before super.onCreate and setContentView so the inflated views use
		// it; API levels up to FROYO get the light theme with a dark action bar instead.
		if (theme_pref) {
			final int SDK_INT = android.os.Build.VERSION.SDK_INT;

			if (SDK_INT <= android.os.Build.VERSION_CODES.FROYO){

				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);

			} else {

				setTheme(R.style.Theme_Sherlock);

			}


		}


		super.onCreate(savedInstanceState);


		if (theme_pref) {
			setContentView(R.layout.layout_dark);


		} else {
			setContentView(R.layout.layout);
		}
		
		// The span covers the whole title, from 0 to its length.
		SpannableString s = new SpannableString("DPI");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Update the action bar title with the TypefaceSpan instance
		com.actionbarsherlock.app.ActionBar actionBar = getSupportActionBar();

		actionBar.setTitle(s);
		
		
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		precision_text = (TextView) findViewById(R.id.TextView03);
		
		trow3 = (TableRow) findViewById(R.id.TableRow03);
		// The third input row is hidden because this converter takes a single value.
		trow3.setVisibility(View.GONE);
	
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		
		
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		
		mDbHelper = new listDB(this);
        
		mDbHelper.open();
				
		// The starting Intent is expected to carry the row id under "id", and the fetched row must
		// have the fav, used_num, used and from_unit columns.
		Bundle extras = getIntent().getExtras();
		mRowId = extras.getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// The activity manages this cursor's lifecycle, so it is not closed here, unlike the
		// cursor in convert.
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		
		
		// The stored index must be between 0 and 6; any other value makes items[pos] throw.
		unit_text.setText(items[pos]);
		precision_text.setText("No formatting");
		from_unit = items[pos];

		    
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
	
        
        placeholder.setOnClickListener(new View.OnClickListener() {
			     public void onClick(View v) {
			    	
			    
			    	// Blank input only shows a toast. Otherwise the text is parsed into cnum, and
			    	// a parse error returns before convert, which leaves the previous results on
			    	// screen.
			    	if(!first_edit.getText().toString().equals("")) {
			    		
			    		String s = first_edit.getText().toString();
			    		boolean p = s.contains("/");
			    		
			    		// Input such as "a/b/c" is read as a divided by each following part
			    		try {
			    		if (p){
			    			
			    			// For example, "12/2/3" gives 12, then 6, then 2. A lone "/" splits
			    			// into no parts and is rejected explicitly, and an empty part such as
			    			// in "/4" fails in parseDouble.
			    			String[] number_string = s.split("/");
			    			if (number_string.length == 0) {
			    				throw new NumberFormatException();
			    			}
			    			Double[] deci = new Double[number_string.length];
			    			for (int i = 0; i < number_string.length; i++) {
			    			    deci[i] = Double.parseDouble(number_string[i]);
			    			   
			    			    if (i == 0) {
			    			    	cnum = deci[i];
			    			    	
			    			    } else {
			    			    	// Dividing by a zero part gives Infinity or NaN rather than an
			    			    	// exception, so that value reaches convert.
			    			    	cnum = cnum / deci[i];
			    			    	
			    			    }
			    			}
			    			
			    		} else {
			    			
			    			cnum = Double.parseDouble(first_edit.getText().toString());
			    			
			    		}

                        } catch (NumberFormatException e) {
                            Toast.makeText(android_dpi.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        convert();

                        // The keyboard is hidden only after a successful conversion.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

			    		}else{
	   		        	 
		   		        	 Toast.makeText(android_dpi.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();	   		   		    
		   		        	 
		   		        }
			    	
			     }
			});
		
	}
	
	/**
	 * Builds one line per density by scaling cnum by the ratio of target dpi to source dpi, then
	 * logs and shows the text. With pos 4 (mdpi, 160) and cnum 10: xxxhdpi is 10*640/160 = 40,
	 * hdpi is 15, ldpi is 7.5, and tvdpi is 10*212.8/160 = 13.3.
	 */
	private void convert(){
		StringBuilder builder = new StringBuilder();
		// Densities in the same order as items
		double[] dpi = {640.0, 480.0, 320.0, 240.0, 160.0, 120.0, 212.8};

        // The two loops differ only in formatting: the source line repeats cnum unchanged and
        // every other line applies the ratio.
        if(prec){
            for (int i = 0; i < dpi.length; i++){
                if (i == pos){
                    builder.append(items[pos] + ": " + df.format(cnum) + "\n");
                }else{
                    double new_dpi = cnum * (dpi[i] / dpi[pos]);
                    builder.append(items[i]  + ": " + df.format(new_dpi) +"\n");

                }

            }
        }else{
            for (int i = 0; i < dpi.length; i++){
                if (i == pos){
                    builder.append(items[pos] + ": " + cnum + "\n");
                }else{
                    double new_dpi = cnum * (dpi[i] / dpi[pos]);
                    builder.append(items[i]  + ": " + new_dpi +"\n");

                }

            }

        }



		// Seconds since the epoch, shared by the usage update and the history event.
		long timestamp = System.currentTimeMillis() / 1000;

		// ++usenum updates the field before the call, so the in-memory count stays in step with
		// the value written.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		mDbHelper.updatePosition(mRowId, pos, pos);
		
		// The row is fetched again for its name column and closed right away because this cursor
		// is not managed.
		Cursor note = mDbHelper.fetchDeck(mRowId);
        String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME)); 
        note.close();
		
		 // The history entry pairs the raw input text, not cnum, with the unit label and the
		 // result lines.
		 mDbHelper.createEvent(title, timestamp, first_edit.getText().toString() + " " + from_unit + " equals:\n" + builder.toString(), mRowId);
		
		// The placeholder doubles as the convert button, so it is hidden while results are
		// showing.
		placeholder.setVisibility(View.GONE);
        results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
		
 
	}
	
	/**
	 * Inflates the card menu and, under the dark theme preference, swaps the refresh and bookmark
	 * icons for dark variants; the menu must contain both items for findItem to find them.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
	    com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();

	    inflater.inflate(R.menu.card_menu, menu);
	    
		SharedPreferences pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = pref.getBoolean("theme_pref", false);
		
		if (theme_pref) {
			
			MenuItem item_refresh = menu.findItem(R.id.menu_refresh);
			item_refresh.setIcon(R.drawable.refresh_dark);
			
			MenuItem item_bookmark = menu.findItem(R.id.menu_fav);
			item_bookmark.setIcon(R.drawable.bookmark_dark);
		}
	    
	    return super.onCreateOptionsMenu(menu);
	}
	
/**
 * Shows a single-choice dialog with nothing preselected (-1). Picking an entry sets pos and
 * from_unit, closes the dialog and converts again if there is input; with blank input only the
 * label changes and no toast appears.
 */
public void unitOptions() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
	
		
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			
		    public void onClick(DialogInterface dialog, int item) {
		    	
		    	from_unit = items[item];
		    	unit_text.setText(from_unit);

		    	// pos drives the arithmetic in convert and from_unit the text, so both are set
		    	// from the same index.
		    	pos = item;

		    	dialog.cancel();
		    	if(!first_edit.getText().toString().equals("")) {
		    		try {
		    		
		    		String s = first_edit.getText().toString();
		    		boolean p = s.contains("/");
		    		
		    		if (p){
		    			
		    			String[] number_string = s.split("/");
		    			if (number_string.length == 0) {
		    				throw new NumberFormatException();
		    			}
		    			Double[] deci = new Double[number_string.length];
		    			for (int i = 0; i < number_string.length; i++) {
		    			    deci[i] = Double.parseDouble(number_string[i]);
		    			   
		    			    if (i == 0) {
		    			    	cnum = deci[i];
		    			    	
		    			    } else {
		    			    	cnum = cnum / deci[i];
		    			    	
		    			    }
		    			}
		    			
		    		} else {
		    			
		    			cnum = Double.parseDouble(first_edit.getText().toString());
		    			
		    		}

		    		} catch (NumberFormatException e) {
		    			Toast.makeText(android_dpi.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		    			return;
		    		}

		    	convert();
        		
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        		
		    	} 
		    	
		    }
		});
		
		AlertDialog alert = builder.create();
		alert.show();
	
	}

public void precisionOptions() {
	// This local array shadows the items field. Its index selects the pattern below; for example,
	// index 3 gives four '#' fraction digits.
	final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};

	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	builder.setTitle("Choose...");


	builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {

	    public void onClick(DialogInterface dialog, int item) {

	    	precision_text.setText(items[item]);

            // Index 0 only turns formatting off and keeps the last df, which the share text still
            // uses.
            if (item == 0){
                prec = false;
            }

	    	if (item == 1){
	    		prec = true;

                df = new DecimalFormat("#,##0.##");

	    	}

            if (item == 2){
                prec = true;

                df = new DecimalFormat("#,##0.###");

            }

            if (item == 3){
                prec = true;

                df = new DecimalFormat("#,##0.####");

            }

            if (item == 4){
                prec = true;

                df = new DecimalFormat("#,##0.#####");
            }

            if (item == 5){
                prec = true;

                df = new DecimalFormat("#,##0.######");
            }

            if (item == 6){
                prec = true;

                df = new DecimalFormat("#,##0.#######");

            }

            if (item == 7){
                prec = true;

                df = new DecimalFormat("#,##0.########");
            }

            if (item == 8){
                prec = true;

                df = new DecimalFormat("#,##0.#########");

            }

            if (item == 9){
                prec = true;

                df = new DecimalFormat("#,##0.##########");
            }

            if (item == 10){
                prec = true;

                df = new DecimalFormat("#,##0.###############");
            }

            if (item == 11){
                prec = true;

                df = new DecimalFormat("#,##0.####################");

            }

            if (item == 12){
                prec = true;

                df = new DecimalFormat("#,##0.##################################################");

            }

	    	// Like the unit dialog, this converts again at once when input is present, so the new
	    	// format shows without another tap.
	    	dialog.cancel();
	    	if(!first_edit.getText().toString().equals("")) {
	    		try {

	    		String s = first_edit.getText().toString();
	    		boolean p = s.contains("/");

	    		if (p){

	    			String[] number_string = s.split("/");
	    			if (number_string.length == 0) {
	    				throw new NumberFormatException();
	    			}
	    			Double[] deci = new Double[number_string.length];
	    			for (int i = 0; i < number_string.length; i++) {
	    			    deci[i] = Double.parseDouble(number_string[i]);

	    			    if (i == 0) {
	    			    	cnum = deci[i];

	    			    } else {
	    			    	cnum = cnum / deci[i];

	    			    }
	    			}

	    		} else {

	    			cnum = Double.parseDouble(first_edit.getText().toString());

	    		}

	    		} catch (NumberFormatException e) {
	    			Toast.makeText(android_dpi.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    			return;
	    		}

                convert();

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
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

    // Clearing resets the views but leaves cnum and the database untouched.
    case R.id.menu_clear:
    	first_edit.setText("");
    	results.setText("");
    	results.setVisibility(View.GONE);
    	placeholder.setVisibility(View.VISIBLE);
    	return true;
            
    // Same parse-and-convert path as the placeholder tap; the item is reported as handled even
    // when parsing fails.
    case R.id.menu_refresh:
    	if(!first_edit.getText().toString().equals("")) {
    		try {
    		
    		String s = first_edit.getText().toString();
    		boolean p = s.contains("/");
    		
    		if (p){
    			
    			String[] number_string = s.split("/");
    			if (number_string.length == 0) {
    				throw new NumberFormatException();
    			}
    			Double[] deci = new Double[number_string.length];
    			for (int i = 0; i < number_string.length; i++) {
    			    deci[i] = Double.parseDouble(number_string[i]);
    			   
    			    if (i == 0) {
    			    	cnum = deci[i];
    			    	
    			    } else {
    			    	cnum = cnum / deci[i];
    			    	
    			    }
    			}
    			
    		} else {
    			
    			cnum = Double.parseDouble(first_edit.getText().toString());
    			
    		}

    		} catch (NumberFormatException e) {
    			Toast.makeText(this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    			return true;
    		}

		     convert();
    		
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    		
		}else{
	        	 
		        	 Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();	   		   		    
		        	 
		        }
    	return true;
    	
    case R.id.menu_fav :
    	
    	// The flipped flag is written to the row first, then the cached value is updated for the
    	// next tap.
    	if (isFavorite == 0) {
    		
    		mDbHelper.updateFav(mRowId, 1);
    		
    		isFavorite = 1;
    		
    		Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
    		
    	} else {
    		
    		mDbHelper.updateFav(mRowId, 0);
    		
    		isFavorite = 0;
    		
    		Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
    	}

    	return true;
    	
    case R.id.menu_share :
    	
    	Intent sendIntent = new Intent();
    	sendIntent.setAction(Intent.ACTION_SEND);
    	sendIntent.setType("text/plain");
    	sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
    	// The share text always formats cnum through df, even when prec is false, followed by the
    	// results field as shown.
    	sendIntent.putExtra(Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit + " =\n" +  results.getText().toString());
    	startActivity(Intent.createChooser(sendIntent, "Share..."));
        	
    	return true;
    	
    	
       
    }
 
    // Item ids not handled above return false.
    return false;
}

	@Override
	protected void onDestroy() {
		// The helper is closed here, so no database call may follow once the activity is
		// destroyed.
		mDbHelper.close();
		super.onDestroy();
	}
}
