/*
 * Works out the first day of a given week of a given four-digit year and records each result in
 * the app's database. The week field (first_edit) and year field (depth_edit) are parsed into cnum
 * and cnum2 by one repeated routine. The routine runs when the placeholder is tapped, the refresh
 * menu item is picked, or an option is chosen in either dialog, and each run then calls convert().
 * convert() checks the ranges, builds the date with Calendar and shows it in place of the
 * placeholder. It then bumps the row's usage count and logs an event. The helper opened in
 * onCreate is shared by every handler and closed in onDestroy.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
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
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class week_number extends SherlockActivity {
	/**
	 * Id of the list row this screen was opened for. It keys every database read and write below.
	 */
	private long mRowId;
	private listDB mDbHelper;
	/**
	 * In-memory copy of the row's usage count; convert() pre-increments it before writing it back,
	 * so each successful result adds exactly one.
	 */
	private long usenum;
	private String use_name;
	private TextView first_text; 
	private TextView second_text;
	private TextView third_text;
	private EditText first_edit; 
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private EditText depth_edit;
	/**
	 * Mirrors the row's "fav" column as 0 or 1 so the favourite menu item can toggle without
	 * re-reading the database.
	 */
	private long isFavorite = 0;
	/**
	 * Parsed week number; cnum2 holds the parsed year. Both are overwritten by every parse and
	 * read later by convert() and the share item.
	 */
	private double cnum; 
	private double cnum2;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Formats cnum for shared text only; precisionOptions() swaps in a pattern with more optional
	 * fraction digits.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private TextView value_text;
	private boolean prec = false;  
	private TextView undo_button; 
	private Menu menu;
	String curr;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private TextView unit_text; 
	private TextView precision_text; 	
	private TableRow trow13; 	
	private TableLayout tlayout;
	private TableRow precrow;
	private TextView placeholder;
	private int mYear, mMonth, mDay, mHour, mMinute;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
    private TextView date_view;
    String[] units = {"Feet","Meters","Yards","Inches","Centimeters"};
    /**
     * Index into units. It is loaded from the row's "from_unit" column and changed by
     * unitOptions(), so it must stay within 0 to 4.
     */
    private int pos = 0;
    /**
     * Unit label used in shared text. It starts as Feet and only changes when a unit is picked in
     * the dialog, not when pos is loaded from the database.
     */
    private CharSequence from_unit = units[0];
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be chosen before super.onCreate, because setTheme has no effect on views
		// that are already inflated.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false); // Have they turned on the dark theme?
		if (theme_pref == true) { // Yes
			int SDK_INT = Build.VERSION.SDK_INT; 
			// Devices at FROYO or older get the light theme with a dark action bar instead of the
			// full dark theme.
			if (SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar); // Light theme with dark ActionBar
			} else {
				setTheme(R.style.Theme_Sherlock); // Dark theme
			}
		} 
		super.onCreate(savedInstanceState);
		 
		if (theme_pref == true) { // Yes
			setContentView(R.layout.two_layout_dark); // Dark theme version of layout
		} else { 
			setContentView(R.layout.two_layout);	
		}
		SpannableString s = new SpannableString("Week");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // Set the font for the title
		ActionBar actionBar = getSupportActionBar();  // Set custom font for actionbar
		actionBar.setTitle(s); // Set title to a string made with custom font
    	tlayout = (TableLayout) findViewById(R.id.TableLayout05); 
        
        first_text = (TextView) findViewById(R.id.Question_text); 
        first_text.setText("Week number"); 
        
		third_text = (TextView) findViewById(R.id.upcoming);
		
    	((TextView) findViewById(R.id.TextView05)).setText("Year"); 
    	value_text = (TextView) findViewById(R.id.image_text);
       	
    	unit_text = (TextView) findViewById(R.id.TextView02);
    	
        unit_text.setText(units[0]);
        
        precision_text = (TextView) findViewById(R.id.TextView03);
        
        trow13 = (TableRow) findViewById(R.id.TableRow13);
        trow13.setVisibility(View.GONE);
        
        placeholder = (TextView) findViewById(R.id.image_placeholder);
        
        first_edit = (EditText) findViewById(R.id.question); 
        
        depth_edit = (EditText) findViewById(R.id.EditText01); 
        
        results = (EditText) findViewById(R.id.results); 
		
        precrow = (TableRow) findViewById(R.id.TableRow01);
        precrow.setVisibility(View.GONE);
        
		mDbHelper = new listDB(this);
        mDbHelper.open(); // Open database
        // getLong returns 0 when the "id" extra is absent, so the activity then reads whatever row
        // 0 gives.
        mRowId = getIntent().getExtras().getLong("id");

    	// The cursor is read straight away with no move call, so the values come from wherever
    	// fetchDeck leaves it positioned.
    	Cursor nCursor = mDbHelper.fetchDeck(mRowId);
    	startManagingCursor(nCursor); // Let the activity manage the cursor
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav")); // Check if favorite 
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num")); // Get the number of times someone used it
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used")); // And what the last time someone used it was

		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit")); // Get units
		// A stored from_unit outside 0 to 4 would throw here, since it indexes units directly.
		unit_text.setText(units[pos]);
		precision_text.setText("No formatting");
    	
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
			
        		// Both fields must be non-empty before parsing; otherwise only the "blank" message
        		// appears and the keyboard stays open.
        		if (!first_edit.getText().toString().equals("") && !depth_edit.getText().toString().equals("") ) {
        			
        			String s = first_edit.getText().toString();
        			// Text with slashes is read as a left-to-right chain of divisions: "3/4" gives
        			// 0.75 and "12/2/3" gives 2. A zero divisor gives Infinity or NaN rather than
        			// an exception, and a non-numeric part shows a message.
        			try {
        			boolean p = s.contains("/");
        			if (p) {
        				// split drops trailing empty pieces, so "6/" is read as 6, while "/6"
        				// yields an empty first piece that throws NumberFormatException.
        				String[] parts = s.split("/");
        				Double[] deci = new Double[parts.length];
        
        				for (int i = 0; i < parts.length; i++) {
        					deci[i] = Double.parseDouble(parts[i]);
            		
        					if (i==0) {
        						cnum = deci[i];
        					} else {
        						cnum = cnum/deci[i];
        					}
        				} 

        			} else {
        				cnum = Double.parseDouble(first_edit.getText().toString()); 
        			}


        			// The year is parsed the same way, but convert() also runs Integer.parseInt on
        			// the raw text, so a slash or decimal point in the year shows the message too.
        			String s2 = depth_edit.getText().toString();
        			boolean p2 = s2.contains("/");

        			if (p2) {
        				String[] parts2 = s2.split("/");
        				Double[] deci2 = new Double[parts2.length];

        				for (int i = 0; i < parts2.length; i++) {
        					deci2[i] = Double.parseDouble(parts2[i]);

        					if (i==0) {
        						cnum2 = deci2[i];
        					} else {
        						cnum2 = cnum2/deci2[i];
        					}
        				}  
        			} else {
        				cnum2 = Double.parseDouble(depth_edit.getText().toString()); 
        			}
            	
            	convert();
        			} catch (NumberFormatException e) {
        				Toast.makeText(week_number.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
        			}
          		// The keyboard is hidden even when parsing failed, because this step sits outside
          		// the try.
          		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
           		imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
        		} else {
        			Toast.makeText(week_number.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
        		}
        	}
         });	  
}

	
    /**
     * Picks the conversion-factor row for the unit at pos, where entry i converts one of that unit
     * into units[i]. For example, with pos 0 (Feet), entry 1 gives 0.3048 metres. Any pos outside
     * 0 to 4 leaves the zero-filled array of length five.
     */
    private double[] getNums() { // Gets conversion factors from the selected unit to each unit
    	double[] num = new double[units.length];
    	
    	switch (pos) {
    	case 0:
    		num = new double[] {1, 0.3048, 0.33333333333, 12, 30.48};
    		break;  
    	case 1:
    		num = new double[] {3.280839895,1,1.0936132983,39.37007874,100};
    		break;	
    	case 2:
    		num = new double[] {3,0.9144,1,36,91.44};
    		break;	  
    	case 3:
    		num = new double[] {0.083333333333,0.0254,0.027777777778,1,2.54};
    		break;	
    	case 4:
    		num = new double[] {0.03280839895,0.01,0.010936132983,0.3937007874, 1};
    		break;	
    	}
    	return num; 
    	
    }

	private void convert() { // Computes the start date of the given week of the given year
		StringBuilder s = new StringBuilder();  
		// The year is parsed again as an int from the raw text, so "2014.0" or "4028/2" throws
		// NumberFormatException here even though cnum2 parsed. The caller's catch turns that into
		// the "not a valid number" message.
		int year = Integer.parseInt(depth_edit.getText().toString());
		String year_length = String.valueOf(year);
		int length = year_length.length();
		// Both checks run separately, so a week of 60 with a year of 99 shows two messages and
		// nothing is computed or recorded. Fractional weeks pass and are truncated later, so 12.9
		// becomes week 12.
		if (cnum > 52 || cnum <= 0 || length != 4) {
			if (cnum > 52 || cnum <= 0) {
				Toast.makeText(week_number.this, "Week should be 1-52", Toast.LENGTH_SHORT).show();
			}
			if (length != 4) {
				Toast.makeText(week_number.this, "Year should be 4 digits in length", Toast.LENGTH_SHORT).show();
			}
		} else {
			int weekofyear = (int) cnum;
			int year2 = (int) cnum2;
			// clear() unsets every field, so with only WEEK_OF_YEAR and YEAR set, the calendar
			// resolves the day of week to the locale's first day of week. The date shown therefore
			// depends on the device locale's week rules.
			Calendar cal = Calendar.getInstance(); 
			cal.clear();
			cal.set(Calendar.WEEK_OF_YEAR, weekofyear);
			cal.set(Calendar.YEAR, year2);
			Date mydate = cal.getTime();
			s.append("Start date: " + mydate.toLocaleString());
			// The event time is stored in whole seconds since the epoch, not milliseconds.
			long seconds = System.currentTimeMillis() / 1000; 
        	mDbHelper.updateUsed(mRowId, "times", seconds, ++usenum); // Update the 'frequency of use' column for the item
        	mDbHelper.updatePosition(mRowId, pos, pos);
			// The row is fetched again only to read its display name for the event log, and that
			// cursor is closed at once rather than managed by the activity.
			Cursor nCursor = mDbHelper.fetchDeck(mRowId);
			String title = nCursor.getString(nCursor.getColumnIndexOrThrow(listDB.KEY_NAME)); 
			nCursor.close();
			mDbHelper.createEvent(title, seconds, s.toString(), mRowId);
			// The result field takes the
			// placeholder's place.
			placeholder.setVisibility(View.GONE);
			results.setText(s.toString());
			results.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Under the dark theme, the refresh and favourite icons are replaced with their dark variants
	 * after inflation.
	 */
	public boolean onCreateOptionsMenu(Menu menu) { // Make item menu
		getSupportMenuInflater().inflate(R.menu.card_menu, menu);
	    Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
	    if (theme_pref == true) {
	    	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
	    	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
	    }
	    return super.onCreateOptionsMenu(menu);
	}    

	public void unitOptions() {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    // Passing -1 as the checked item means no unit is shown as selected when the dialog opens.
	    builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	    	public void onClick(DialogInterface dialog, int item) {
	    		// pos and the label change before the recompute, so the convert() that follows
	    		// stores the new pos through updatePosition.
	    		pos = item;
	    		from_unit = units[item]; 
	    		unit_text.setText(from_unit);
	    		dialog.cancel();
	    		// Unlike the placeholder and refresh paths, a blank field here silently skips
	    		// recalculation with no message.
	    		if (!first_edit.getText().toString().equals("") && !depth_edit.getText().toString().equals("") ) {
	    			
	    			String s = first_edit.getText().toString();
	    			try {
	    			boolean p = s.contains("/");
	    			if (p) {
	    				String[] parts = s.split("/");
	    				Double[] deci = new Double[parts.length];
	    
	    				for (int i = 0; i < parts.length; i++) {
	    					deci[i] = Double.parseDouble(parts[i]);
	        		
	    					if (i==0) {
	    						cnum = deci[i];
	    					} else {
	    						cnum = cnum/deci[i];
	    					}
	    				} 

	    			} else {
	    				cnum = Double.parseDouble(first_edit.getText().toString()); 
	    			}


	    			String s2 = depth_edit.getText().toString();
	    			boolean p2 = s2.contains("/");

	    			if (p2) {
	    				String[] parts2 = s2.split("/");
	    				Double[] deci2 = new Double[parts2.length];

	    				for (int i = 0; i < parts2.length; i++) {
	    					deci2[i] = Double.parseDouble(parts2[i]);

	    					if (i==0) {
	    						cnum2 = deci2[i];
	    					} else {
	    						cnum2 = cnum2/deci2[i];
	    					}
	    				}  
	    			} else {
	    				cnum2 = Double.parseDouble(depth_edit.getText().toString()); 
	    			}
		        	
		        	convert();
	    			} catch (NumberFormatException e) {
	    				Toast.makeText(week_number.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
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
		// Item index maps to the number of optional fraction digits in df. For instance, item 2
		// builds "#,##0.###", which formats 1234.56789 as 1,234.568 under DecimalFormat's default
		// half-even rounding.
		final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	    	public void onClick(DialogInterface dialog, int item) {
	    		precision_text.setText(items[item]);
	    		// Choosing "No formatting" clears prec but keeps the previous df pattern.
	    		if (item == 0) {
	    			prec = false;
	    		}
	    		if (item == 1) {
	    			prec = true;
	    			df = new DecimalFormat("#,##0.##");
	    		}
	    		if (item == 2) {
	    			prec = true;
	    			df = new DecimalFormat("#,##0.###");
	    		}	    		
	    		if (item == 3) {
	    			prec = true;
	    			df = new DecimalFormat("#,##0.####");
	    		}
	    		if (item == 4) {
	    			prec = true;
	    			df = new DecimalFormat("#,##0.#####");
	    		}
	    		if (item == 5) {
	    			prec = true;
	    			df = new DecimalFormat("#,##0.######");
	    		}
	    		if (item == 6) {
	    			prec = true;
	    			df = new DecimalFormat("#,##0.#######");
	    		}
	    		if (item == 7) {
	    			prec = true;
	    			df = new DecimalFormat("#,##0.########");
	    		}	    
	    		if (item == 8) {
	    			prec = true;
	    			df = new DecimalFormat("#,##0.#########");
	    		}	  
	    		if (item == 9) {
	    			prec = true;
	    			df = new DecimalFormat("#,##0.##########");
	    		}	
	    		if (item == 10) {
	    			prec = true;
	    			df = new DecimalFormat("#,##0.###############");
	    		}	
	    		if (item == 11) {
	    			prec = true;
	    			df = new DecimalFormat("#,##0.####################");
	    		}	    				    				    				    				    			
	    		if (item == 12) {
	    			prec = true;
	    			df = new DecimalFormat("#,##0.##################################################");
	    		}
	    		// The dialog is cancelled before recalculating, so any toast from convert()
	    		// appears after the dialog has closed.
	    		dialog.cancel();
	    		if (!first_edit.getText().toString().equals("") && !depth_edit.getText().toString().equals("") ) {
	    			
	    			String s = first_edit.getText().toString();
	    			try {
	    			boolean p = s.contains("/");
	    			if (p) {
	    				String[] parts = s.split("/");
	    				Double[] deci = new Double[parts.length];
	    
	    				for (int i = 0; i < parts.length; i++) {
	    					deci[i] = Double.parseDouble(parts[i]);
	        		
	    					if (i==0) {
	    						cnum = deci[i];
	    					} else {
	    						cnum = cnum/deci[i];
	    					}
	    				} 

	    			} else {
	    				cnum = Double.parseDouble(first_edit.getText().toString()); 
	    			}


	    			String s2 = depth_edit.getText().toString();
	    			boolean p2 = s2.contains("/");

	    			if (p2) {
	    				String[] parts2 = s2.split("/");
	    				Double[] deci2 = new Double[parts2.length];

	    				for (int i = 0; i < parts2.length; i++) {
	    					deci2[i] = Double.parseDouble(parts2[i]);

	    					if (i==0) {
	    						cnum2 = deci2[i];
	    					} else {
	    						cnum2 = cnum2/deci2[i];
	    					}
	    				}  
	    			} else {
	    				cnum2 = Double.parseDouble(depth_edit.getText().toString()); 
	    			}
		        	
		        	convert();
	    			} catch (NumberFormatException e) {
	    				Toast.makeText(week_number.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
	    			}
		      		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		       		imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
	
	    		}
	    	}
	    	
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	}

    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) { // What those menu items do
		switch (item.getItemId()) {
		        
	    // Refresh repeats the placeholder's parse-and-convert path, including the blank-field
	    // message.
	    case R.id.menu_refresh: 
	    	if (!first_edit.getText().toString().equals("") && !depth_edit.getText().toString().equals("") ) {
    			
    			String s = first_edit.getText().toString();
    			try {
    			boolean p = s.contains("/");
    			if (p) {
    				String[] parts = s.split("/");
    				Double[] deci = new Double[parts.length];
    
    				for (int i = 0; i < parts.length; i++) {
    					deci[i] = Double.parseDouble(parts[i]);
        		
    					if (i==0) {
    						cnum = deci[i];
    					} else {
    						cnum = cnum/deci[i];
    					}
    				} 

    			} else {
    				cnum = Double.parseDouble(first_edit.getText().toString()); 
    			}


    			String s2 = depth_edit.getText().toString();
    			boolean p2 = s2.contains("/");

    			if (p2) {
    				String[] parts2 = s2.split("/");
    				Double[] deci2 = new Double[parts2.length];

    				for (int i = 0; i < parts2.length; i++) {
    					deci2[i] = Double.parseDouble(parts2[i]);

    					if (i==0) {
    						cnum2 = deci2[i];
    					} else {
    						cnum2 = cnum2/deci2[i];
    					}
    				}  
    			} else {
    				cnum2 = Double.parseDouble(depth_edit.getText().toString()); 
    			}
	        	
	        	convert();
    			} catch (NumberFormatException e) {
    				Toast.makeText(week_number.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
    			}
	      		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	       		imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);

			} else {
				Toast.makeText(week_number.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
	        return true;
		case R.id.menu_fav:
			// The database row is updated first, then the local flag, so the next tap toggles back
			// to the opposite state.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(week_number.this, "Added to favorites", Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(week_number.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.menu_share: 
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
			// The shared text is the formatted week number, the unit label, then the current
			// contents of the result field. That field is empty after a clear or before any
			// successful convert().
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit +" =\n" + results.getText().toString());  
			startActivity(Intent.createChooser(sharingIntent, "Share..."));
			return true;
		// Clearing hides the result field and shows the placeholder again, reversing what
		// convert() does. cnum and the database row are left unchanged.
		case R.id.menu_clear: 
			first_edit.setText(""); 
			depth_edit.setText(""); 
			results.setText("");
			results.setVisibility(View.GONE);;
			placeholder.setVisibility(View.VISIBLE);
			return true;
		}
		// Returning false for any other item id lets the system handle it instead.
		return false;
	};

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate. No handler may touch mDbHelper after this point.
		mDbHelper.close();
		super.onDestroy();
	}
}
