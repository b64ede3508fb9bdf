/*
 * Converts a value among three wave-number units (diopter, kayser, 1/meter) on one screen. The
 * source unit, target choice and precision live in fields that every handler reads. onCreate loads
 * the saved row for the "id" extra from listDB, restoring the favorite flag, use count and both
 * unit positions, and then wires the click handlers. The placeholder tap, the refresh menu item
 * and each of the three choice dialogs parse the input into cnum and call convert. convert builds
 * the result text from the getNums divisors, writes the use count, unit positions and a history
 * event to the database, and swaps the placeholder for the results field.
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

public class wave_number extends SherlockActivity {
	
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private TextView to_unit;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private TextView unit_text;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView value_text;
	private TextView precision_text;
	private EditText results;
	private TableLayout tlayout;
	/**
	 * Last value parsed from the input, after any slash divisions. Both convert and the share item
	 * read it, and clearing the screen leaves it unchanged.
	 */
	private double cnum;
	private TextView date_view;
	private Menu menu;
	private TextView undo_button;
	private TextView placeholder;
	/**
	 * Use count read from the row in onCreate. convert pre-increments it before each write, so a
	 * row loaded with 3 stores 4 on the first conversion.
	 */
	private long usenum;
	/**
	 * Mirrors the row's "fav" column. The favorite menu item flips it between 0 and 1 together
	 * with the database value.
	 */
	private long isFavorite;
	/**
	 * Row key taken from the launching intent's "id" extra; every database read and write in this
	 * class uses it.
	 */
	private long mRowId;
	private String use_name;
	private listDB mDbHelper;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * When false, results use the plain Double text; when true, they go through df.
	 */
	private boolean prec;
	/**
	 * The number of '#' after the point is the most fraction digits shown. The precision dialog
	 * replaces this pattern, and the share item always uses it.
	 */
	private DecimalFormat df;
	private CharSequence from_unit;
	String curr;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * This order must match the positions in each getNums array and the index kept in pos.
	 */
	String[] units = {"diopter", "kayser", "1/meter"};
	/**
	 * Index 0 means show every unit. Any other index i targets units[i - 1], which is why this
	 * array is one entry longer than units.
	 */
	String[] to_units = {"All available units", "diopter", "kayser", "1/meter"};
	/**
	 * Index into units of the source unit, restored from the row's "from_unit" column.
	 */
	private int pos = 0;
	/**
	 * Index into to_units of the target choice, restored from the row's "to_unit" column.
	 */
	private int pos1 = 0;
	
	@Override
    protected void onCreate(Bundle savedState) {
        df = new DecimalFormat("#,##0.##");
        prec = false;
        isFavorite = 0;
        from_unit = units[0];
        // setTheme only affects views inflated afterwards, so the preference is read and applied
        // before super.onCreate and setContentView.
        SharedPreferences pref = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = pref.getBoolean("theme_pref", false);
        if (theme_pref) {
			// API level 8 and below get the light theme with a dark action bar; later versions get
			// the dark Sherlock theme.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO)
			{
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar); 
			}
			else {
				setTheme(R.style.Theme_Sherlock); 
			}
			}
        super.onCreate(savedState);
        // Picks the dark layout when the dark theme was applied above, and the default layout
        // otherwise.
        if (theme_pref) {
        setContentView(R.layout.layout_dark);
    	}
	        else {
		setContentView(R.layout.layout);
    	}
        // The action bar title is drawn in a custom typeface spanning the whole string.
        SpannableString s = new SpannableString("Wave");
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);
	        
        
        first_text = (TextView) findViewById(R.id.Question_text);
        third_text = (TextView)findViewById(R.id.upcoming);
        value_text = (TextView)findViewById(R.id.image_text);
        unit_text = (TextView)findViewById(R.id.TextView02);
        unit_text.setText(units[0]);
        precision_text = (TextView)findViewById(R.id.TextView03);
        to_unit = (TextView)findViewById(R.id.TextView05);
        to_unit.setText(to_units[pos1]);
        placeholder = (TextView)findViewById(R.id.image_placeholder);
        first_edit = (EditText)findViewById(R.id.question);
        results = (EditText)findViewById(R.id.results);
        tlayout = (TableLayout)findViewById(R.id.TableLayout05);
        mDbHelper = new listDB(this);
        mDbHelper.open();
        // The launching intent must carry an "id" long extra. The row it names supplies the
        // favorite flag, use count and both unit indices, which replace the defaults set just
        // above.
        Bundle extras = getIntent().getExtras(); 
        mRowId = extras.getLong("id");
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // The activity manages this cursor's lifecycle, unlike the cursor that convert opens and
        // closes itself.
        startManagingCursor(nCursor);
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
        pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
        unit_text.setText(units[pos]);
        to_unit.setText(to_units[pos1]);
        // Matches prec being false at startup.
        precision_text.setText("No formatting");
        
        unit_text.setOnClickListener(new View.OnClickListener()
        {
        	public void onClick(View v) {

        	unitOptions();
        	}
        	
        	});
        
        
        to_unit.setOnClickListener(new View.OnClickListener()
        {
        	public void onClick(View v) {

        	tounitOptions();
        	}
        	
        	});
        
        precision_text.setOnClickListener(new View.OnClickListener()
        {
        	public void onClick(View v) {

        	precisionOptions();
        	}
        	
        	});

    // Tapping the placeholder performs the conversion. An empty input shows a message instead and
    // leaves cnum and the results as they were.
    placeholder.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) { 
			
			if (!first_edit.getText().toString().equals("")){
				String s = first_edit.getText().toString();
				try {
				boolean p = s.contains("/");
				// Input such as "1/2/4" is evaluated as successive divisions
				if (p == true) { 
					// split drops trailing empty parts, so "4/" reads as 4. A leading or doubled
					// slash leaves an empty part, and a message shows instead, as for any
					// non-numeric part. A zero divisor gives Infinity rather than an exception.
					String[] stringArray = s.split("/"); 
					if (stringArray.length == 0) {
						throw new NumberFormatException();
					}
					
				
					Double[] new_double = new Double[stringArray.length];  
				
					for (int i = 0; i < stringArray.length; i++) { 
						new_double[i] = Double.parseDouble(stringArray[i]); 
						if (i == 0) {
							cnum = new_double[i];									
							}
							else {
								cnum = cnum / new_double[i];
							}
						}
				} 
				else { 
					// Without a slash, the whole field must parse as one double, for example "2.5"
					// or "1e3".
					cnum = Double.parseDouble(first_edit.getText().toString());
						}
				} catch (NumberFormatException e) {
					Toast.makeText(wave_number.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					return;
				}
				// convert runs only after cnum holds a newly parsed value, and the soft keyboard
				// is dismissed after it.
				convert();
				InputMethodManager imm = (InputMethodManager)getSystemService(
				          Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			}
			else {
				Toast.makeText(wave_number.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
		}
    });
        
	}
	
    // Divisors from the selected source unit into each target unit
    private double[] getNums() {
    	
    	double[] num = new double[units.length];
    	
    	// Each branch replaces the array, and convert reads results as cnum / num[i]. With pos 0
    	// and input 5 this gives 5 / 1 = 5 diopter, 5 / 100 = 0.05 kayser and 5 / 1 = 5 1/meter.
    	// With pos 1, dividing by 0.01 multiplies the kayser value by 100 for the other two units.
    	switch(pos) {
			case 0:
				num = new double[]{1, 100, 1};
				break;
			case 1:
				num = new double[]{0.01, 1, 0.01};
				break;
			case 2:
				num = new double[]{1, 100, 1};
				break;
    	}
		return num;
    }
	
	private void convert() {
		
		StringBuilder builder = new StringBuilder();	
		double[] num = getNums();
			
		// Refreshed from pos so the history entry and the share text name the current source unit.
		from_unit = units[pos];
		
		// Without formatting, Double concatenation prints values such as 0.05 or 5.0. With the
		// default pattern, 1234.5678 becomes 1,234.57.
		if (!prec) {
			// pos1 0 lists every unit. Otherwise pos1 - 1 picks the single target; for example,
			// pos1 3 gives units[2], which is 1/meter.
			if (pos1 == 0) {			
				for(int i = 0; i < units.length; i++) {
					builder.append((cnum / num[i]) + " " + units[i] + "\n");
				}
			} else {
				builder.append((cnum / num[pos1 - 1]) + " " + units[pos1 - 1] + "\n");
			}
		} else {
			if (pos1 == 0) {
				for(int i = 0; i < units.length; i++) {
					builder.append(df.format(cnum / num[i]) + " " + units[i] + "\n");
				}	
		} else {
				builder.append(df.format(cnum / num[pos1 - 1]) + " " + units[pos1 - 1] + "\n");
			}
		}
		
		// The use time and the event time are stored in seconds, not milliseconds.
		long timestamp = System.currentTimeMillis() / 1000;
		// Stores the incremented use count and the current unit indices, which onCreate reads back
		// the next time this row is opened.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// A fresh cursor fetches the row name for the history entry. It is closed here because the
		// activity does not manage it.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		String title = nCursor.getString(nCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
		nCursor.close();
		// The event records the input exactly as typed, so "1/2" appears rather than 0.5, followed
		// by the result lines.
		mDbHelper.createEvent(title, timestamp, "" + first_edit.getText().toString() + " " + from_unit + " equals:\n" + builder.toString(), mRowId);
		
	    // Hides the placeholder and shows the results field in its place; the clear menu item
	    // reverses this.
	    placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
	}
		
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getSupportMenuInflater().inflate(R.menu.card_menu, menu);
		
		SharedPreferences pref = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = pref.getBoolean("theme_pref", false);
		// With the dark theme, the refresh and favorite icons are swapped for dark variants; the
		// other items keep their inflated icons.
		if (theme_pref) {
			MenuItem refresh = menu.findItem(R.id.menu_refresh);
			refresh.setIcon(R.drawable.refresh_dark);
			MenuItem fav = menu.findItem(R.id.menu_fav);
			fav.setIcon(R.drawable.bookmark_dark);
		}

		return (super.onCreateOptionsMenu(menu));

	}
	
	public void tounitOptions() {
		   final CharSequence[] items = to_units;
		   
		   AlertDialog.Builder builder = new AlertDialog.Builder(this);
		   builder.setTitle("Choose...");
		   // Passing -1 leaves no entry checked. Picking one stores it in pos1, closes the dialog
		   // and reconverts only if the input is non-empty. When the input is empty, no message is
		   // shown.
		   builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		           
		       public void onClick(DialogInterface dialog, int item) {
		
		    	   pos1 = item;
		    	   to_unit.setText(to_units[pos1]);
		    	   dialog.cancel();
		           if (!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p == true) { 
						String[] stringArray = s.split("/"); 
						if (stringArray.length == 0) {
							throw new NumberFormatException();
						}
						
					
						Double[] new_double = new Double[stringArray.length];  
					
						for (int i = 0; i < stringArray.length; i++) { 
							new_double[i] = Double.parseDouble(stringArray[i]); 
							if (i == 0) {
								cnum = new_double[i];									
								}
								else {
									cnum = cnum / new_double[i];
								}
							}
					} 
					else { 
						cnum = Double.parseDouble(first_edit.getText().toString());
							}
					} catch (NumberFormatException e) {
						Toast.makeText(wave_number.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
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

	public void unitOptions() {
	   final CharSequence[] items = units;
	   
	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
	   builder.setTitle("Choose...");
	   // Picking an entry updates pos and the label, then reparses and reconverts the same way as
	   // the placeholder tap; getNums then uses the new pos.
	   builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	           
	       public void onClick(DialogInterface dialog, int item) {
	
	    	   pos = item;
	    	   from_unit = units[item];
	    	   unit_text.setText(from_unit);
	    	   dialog.cancel();
	           if (!first_edit.getText().toString().equals("")){
				String s = first_edit.getText().toString();
				try {
				boolean p = s.contains("/");
				if (p == true) { 
					String[] stringArray = s.split("/"); 
					if (stringArray.length == 0) {
						throw new NumberFormatException();
					}
					
				
					Double[] new_double = new Double[stringArray.length];  
				
					for (int i = 0; i < stringArray.length; i++) { 
						new_double[i] = Double.parseDouble(stringArray[i]); 
						if (i == 0) {
							cnum = new_double[i];									
							}
							else {
								cnum = cnum / new_double[i];
							}
						}
				} 
				else { 
					cnum = Double.parseDouble(first_edit.getText().toString());
						}
				} catch (NumberFormatException e) {
					Toast.makeText(wave_number.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					return;
				}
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
	
	public void precisionOptions() {
		   // Item index maps to a pattern: items 1 to 9 give 2 to 10 fraction digits, and items
		   // 10, 11 and 12 give 15, 20 and 50.
		   final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
		   
		   AlertDialog.Builder builder = new AlertDialog.Builder(this);
		   builder.setTitle("Choose...");
		   builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		           
		       public void onClick(DialogInterface dialog, int item) {

		    	   precision_text.setText(items[item]);
		    	   // Choosing item 0 only clears prec. The previous df stays, and the share item
		    	   // still formats with it.
		    	   if (item == 0) {
		    		   prec = false;
		    	   } if (item == 1) {
		    		   prec = true;
		    		   df = new DecimalFormat("#,##0.##");
		    	   } if (item == 2) {
		    		   prec = true; 
		    		   df = new DecimalFormat("#,##0.###");
		    	   } if (item == 3) {
		    		   prec = true;
		    		   df = new DecimalFormat("#,##0.####");
		    	   } if (item == 4) {
		    		   prec = true;
		    		   df = new DecimalFormat("#,##0.#####");
		    	   } if (item == 5) {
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
		    	   dialog.cancel();
		           // The new format takes effect at once by reconverting the current input, if
		           // there is any.
		           if (!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p == true) { 
						String[] stringArray = s.split("/"); 
						if (stringArray.length == 0) {
							throw new NumberFormatException();
						}
						
					
						Double[] new_double = new Double[stringArray.length];  
					
						for (int i = 0; i < stringArray.length; i++) { 
							new_double[i] = Double.parseDouble(stringArray[i]); 
							if (i == 0) {
								cnum = new_double[i];									
								}
								else {
									cnum = cnum / new_double[i];
								}
							}
					} 
					else { 
						cnum = Double.parseDouble(first_edit.getText().toString());
							}
					} catch (NumberFormatException e) {
						Toast.makeText(wave_number.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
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
		// Refresh repeats the placeholder's parse-and-convert. A parse failure returns true at
		// once, so the item still counts as handled.
		case R.id.menu_refresh:
			if (!first_edit.getText().toString().equals("")){
				String s = first_edit.getText().toString();
				try {
				boolean p = s.contains("/");
				if (p == true) { 
					String[] stringArray = s.split("/"); 
					if (stringArray.length == 0) {
						throw new NumberFormatException();
					}
					
				
					Double[] new_double = new Double[stringArray.length];  
				
					for (int i = 0; i < stringArray.length; i++) { 
						new_double[i] = Double.parseDouble(stringArray[i]); 
						if (i == 0) {
							cnum = new_double[i];									
							}
							else {
								cnum = cnum / new_double[i];
							}
						}
				} 
				else { 
					cnum = Double.parseDouble(first_edit.getText().toString());
						}
				} catch (NumberFormatException e) {
					Toast.makeText(wave_number.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					return true;
				}
				convert();
				InputMethodManager imm = (InputMethodManager)getSystemService(
				          Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			}
			else {
				Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.menu_clear:
			// Clear resets the input and results and shows the placeholder again. cnum and the
			// stored row are left as they were.
			first_edit.setText("");
			results.setText("");
			placeholder.setVisibility(View.VISIBLE);
			results.setVisibility(View.GONE);
			break;
		case R.id.menu_fav:
			// Updates the database and the field together, so the next tap toggles back the other
			// way.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			break;
			
		case R.id.menu_share:

    		Intent share_intent = new Intent(android.content.Intent.ACTION_SEND); 
    		share_intent.setType("text/plain");
    		share_intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
    		// The source value is always formatted with df, whatever prec holds; with the default
    		// pattern, 1234.5678 reads 1,234.57. The results text follows as displayed.
    		share_intent.putExtra(android.content.Intent.EXTRA_TEXT, "" + df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
    		startActivity(Intent.createChooser(share_intent, "Share..."));

			break;
			
		default:
			// Items not listed return false, reporting them as not handled here.
			result = false;
		}
		return result;
	}

	@Override
	protected void onDestroy() {
		// Closes the database helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
