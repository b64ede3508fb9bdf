/*
 * Computes a wind chill index from a wind speed and an air temperature entered in two fields,
 * using either imperial (MPH, ºF) or metric (KPH, ºC) units. Four triggers parse both fields the
 * same way into cnum and cnum2 and then call convert: tapping the placeholder, picking a unit,
 * picking a precision, and the refresh menu item. convert formats the result with the shared df
 * and pos state. Each conversion that parses also raises the usage count and logs an event row
 * through listDB, keyed by the row id passed in the launching intent. The helper is opened in
 * onCreate and closed in onDestroy, and the menu toggles the favorite flag, shares or clears the
 * inputs.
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

public class wind_chill extends SherlockActivity {
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private TextView first_text, second_text, three_text, third_text, date_view, value_text, undo_button, unit_text, precision_text, placeholder;
	private EditText first_edit, second_edit, third_edit, depth_edit, results;
	private TableLayout tlayout;
	/**
	 * cnum holds the parsed wind speed and cnum2 the parsed temperature. convert overwrites both
	 * with imperial values when pos is 1, so every shown caller reparses the fields before each
	 * convert call.
	 */
	private double cnum, cnum2;
	private int mYear, mMonth, mDay, mHour, mMinute;
	String curr;
	private listDB mDbHelper;
    /**
     * mRowId is the listDB row this screen works on. isFavorite mirrors its fav column as 0 or 1,
     * and usenum mirrors its used_num count, which convert raises and writes back.
     */
    private long mRowId, isFavorite = 0, usenum;
    ArrayList<Long> myArr = new ArrayList<Long>();
    private String PREF_FILE_NAME = "PrefFile", use_name;
    /**
     * The # fraction digits are optional, so trailing zeros are dropped: 2.5 shows as "2.5" and
     * 1234.567 shows as "1,234.57". precisionOptions replaces this formatter.
     */
    private DecimalFormat df = new DecimalFormat("#,##0.##");
	String[] units = {"Imperial", "Metric"};
    /**
     * Index into units for the chosen system. With 0, inputs are used as MPH and ºF directly; with
     * 1, they are treated as KPH and ºC and converted first.
     */
    private int pos = 0;
    private CharSequence from_unit = units[0]; 
	
    private Menu menu;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
	    Boolean theme_pref;
		SharedPreferences settings = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		theme_pref = settings.getBoolean("theme_pref", false);
		// The theme is set before super.onCreate and setContentView, so the layout inflates with
		// it. The dark choice uses a different theme on platform levels up to FROYO.
		if (theme_pref == true) {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		}
	    super.onCreate(savedInstanceState);
	    if (theme_pref == true) {
	    	setContentView(R.layout.wind_chill_dark);
	    } else {
	    	setContentView(R.layout.wind_chill);
	    }
	    SpannableString s = new SpannableString("Wind");
	    // The span covers the whole title string, from index 0 to its length.
	    s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
	            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
	    ActionBar actionBar = getSupportActionBar();
	    actionBar.setTitle(s);
		first_text = (TextView)this.findViewById(R.id.Question_text);
	    three_text = (TextView)this.findViewById(R.id.TextView05);
	    third_text = (TextView)this.findViewById(R.id.upcoming);
	    value_text = (TextView)this.findViewById(R.id.image_text);
	    unit_text = (TextView)this.findViewById(R.id.TextView02);
	    unit_text.setText(units[0]);
	    precision_text = (TextView)this.findViewById(R.id.TextView03);
	    placeholder = (TextView)findViewById(R.id.image_placeholder);
	    first_edit = (EditText)this.findViewById(R.id.question);
	    depth_edit = (EditText)this.findViewById(R.id.EditText01);
	    results = (EditText)this.findViewById(R.id.results);
	    tlayout = (TableLayout) findViewById(R.id.TableLayout05);
	    mDbHelper = new listDB(this);
        // convert and the favorite toggle both write through this helper, so it stays open until
        // onDestroy.
        mDbHelper.open();
        
        Bundle extras = getIntent().getExtras(); 
        // Row id passed by the launching screen; every read and write below keys on it.
        mRowId = extras.getLong("id");
        
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // The activity manages this cursor's lifecycle. The cursor opened in convert is not
        // managed, so convert closes it itself.
        startManagingCursor(nCursor);
        // Starting state is read once here; later changes are kept in these fields and written
        // back as they happen.
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
	    unit_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				unitOptions();
			}
		});
		
	    precision_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				precisionOptions();
			}
		});
	    
	    // Main calculate path. Blank fields stop early with a message. Otherwise both fields are
	    // parsed, the result is shown, and the keyboard is hidden whether or not parsing
	    // succeeded.
	    placeholder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (first_edit.getText().toString().equals("") || depth_edit.getText().toString().equals("")) {
					Toast.makeText(wind_chill.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				} else {
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p) {
						// A value with "/" is divided left to right, so "3/4" gives 0.75 and
						// "12/2/3" gives 2. A zero divisor gives Infinity. split drops trailing
						// empty parts, so "3/" reads as 3. Text that is not a number
						// shows a message.
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum/deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					// The temperature field follows the same slash rule as the wind speed. A bad
					// value in either field skips convert entirely, so the previous result stays
					// on screen.
					String s2 = depth_edit.getText().toString();
					boolean p2 = s2.contains("/");
					if (p2) {
						String[] parts = s2.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0) {
								cnum2 = deci[i];
							} else {
								cnum2 = cnum2/deci[i];
							}
						}
					} else {
						cnum2 = Double.parseDouble(depth_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(wind_chill.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
					}
					// Hidden after the attempt, so the result area is not covered by the keyboard.
					InputMethodManager imm = (InputMethodManager)getSystemService(
				        Context.INPUT_METHOD_SERVICE);
						  imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
	    });
	  }
	
	/**
	 * Returns a fixed five-value row picked by pos for 0 to 4. Any other pos returns a zero-filled
	 * array sized by units, which has two entries.
	 */
	private double[] getNums() {
    	double[] num = new double[units.length];
    	switch (pos) {
    	case 0 : num = new double[] {1, 0.3048, 0.33333333333, 12, 30.48}; break;
    	case 1 : num = new double[] {3.280839895, 1, 1.0936132983, 39.37007874, 100}; break;
    	case 2 : num = new double[] {3, 0.9144, 1, 36, 91.44}; break;
    	case 3 : num = new double[] {0.083333333333, 0.0254, 0.027777777778, 1d, 2.54}; break;
    	case 4 : num = new double[] {0.03280839895, 0.01, 0.010936132983, 0.3937007874, 1}; break;
    	default : break;
    	}
    	return num;
    }

    /**
     * Applies 35.74 + 0.6215T − 35.75V^0.16 + 0.4275TV^0.16, with T in ºF and V in MPH. Example:
     * 10 MPH at 0ºF gives 10^0.16 ≈ 1.4454, so 35.74 − 51.67 ≈ −15.93, shown as "Wind chill index:
     * -15.93ºF" at the default precision.
     */
    private void convert() {
    	StringBuilder builder = new StringBuilder();
    	String result, pref = "ºF";
    	// Metric inputs become MPH and ºF so the same formula applies, then the result returns to
    	// ºC through (F − 32)×5/9. Example: 20 KPH at −5ºC becomes about 12.43 MPH and 23ºF, and
    	// the formula gives about 11.25ºF, shown as -11.53ºC.
    	if (pos == 1) {
    		cnum = cnum*0.621371;
    		cnum2 = (cnum2*1.8)+32;
    		pref = "ºC";
    		result = df.format(((((35.74 + 0.6215*cnum2 - 35.75*Math.pow(cnum, .16) + 0.4275*cnum2*Math.pow(cnum, 0.16))-32)*5)/9));
    	} else {
    		result = df.format((35.74 + 0.6215*cnum2 - 35.75*Math.pow(cnum, .16) + 0.4275*cnum2*Math.pow(cnum, 0.16)));
    	}
    	builder.append("Wind chill index: " + result + pref);
    	// Seconds since the epoch. The same stamp goes into both the usage update and the event
    	// row, so the two match.
    	long timestamp = System.currentTimeMillis()/1000;
        // Pre-increment keeps the stored count and usenum equal after each conversion.
        mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
        // The row is read again for its name, which the event row needs. This cursor is not
        // managed, so it is closed right after the read.
        Cursor note = mDbHelper.fetchDeck(mRowId);
        String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
        note.close();
        mDbHelper.createEvent(title, timestamp, builder.toString(), mRowId);
    	
		// The result field replaces the placeholder. The clear menu item reverses this swap.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
	}
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	getSupportMenuInflater().inflate(R.menu.card_menu, menu);
    	Boolean theme_pref;
		SharedPreferences settings = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		theme_pref = settings.getBoolean("theme_pref", false);
    	// Dark-theme icons are swapped in before the menu is shown, matching the layout chosen in
    	// onCreate.
    	if (theme_pref == true) {
	    	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
	    	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
	    }
    	return super.onCreateOptionsMenu(menu);
    }
    
    /**
     * Shows the unit list with nothing preselected (-1). A pick updates pos and the label, then
     * recalculates at once when both fields hold text. It then relabels the input captions to the
     * new units.
     */
    public void unitOptions() {
    	final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	pos = item;
            	from_unit = units[item];
            	unit_text.setText(from_unit);
                dialog.cancel();
                // Unlike the placeholder tap, empty fields skip the recalculation without a
                // message, so changing units on an empty form only updates labels.
                if (!(first_edit.getText().toString().equals("")) && !(depth_edit.getText().toString().equals(""))) {
	            	String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0) {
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
						String[] parts = s2.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0) {
								cnum2 = deci[i];
							} else {
								cnum2 = cnum2/deci[i];
							}
						}
					} else {
						cnum2 = Double.parseDouble(depth_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(wind_chill.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager)getSystemService(
				        Context.INPUT_METHOD_SERVICE);
						  imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            	}
	    		// Item 0 is Imperial; any other item gets the metric captions, matching convert's
	    		// test for pos 1.
	    		if (item == 0) {
	    			first_text.setText("Wind speed (MPH)");
			    	three_text.setText("Air temperature (ºF)");
        		} else {
        			first_text.setText("Wind speed (KPH)");
        			three_text.setText("Air temperature (ºC)");
        		}
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
		
    	
    }
    /**
     * Each list index maps to a pattern whose count of optional # fraction digits matches its
     * label; for example, index 9 gives 15 digits. The new df applies from the next format, and
     * the result is recomputed at once when both fields hold text.
     */
    public void precisionOptions() {
    	final CharSequence[] items = {"2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points",
    			"6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points"
    			, "20 decimal points", "50 decimal points"};
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int item) {
	    		precision_text.setText(items[item]);
	    		if (item == 0) {
	    			df = new DecimalFormat("#,##0.##");
	    		}
	    		if (item == 1) {
	    			df = new DecimalFormat("#,##0.###");
	    		}
	    		if (item == 2) {
	    			df = new DecimalFormat("#,##0.####");
	    		}
	    		if (item == 3) {
	    			df = new DecimalFormat("#,##0.#####");
	    		}
	    		if (item == 4) {
	    			df = new DecimalFormat("#,##0.######");
	    		}
	    		if (item == 5) {
	    			df = new DecimalFormat("#,##0.#######");
	    		}
	    		if (item == 6) {
	    			df = new DecimalFormat("#,##0.########");
	    		}
	    		if (item == 7) {
	    			df = new DecimalFormat("#,##0.#########");
	    		}
	    		if (item == 8) {
	    			df = new DecimalFormat("#,##0.##########");
	    		}
	    		if (item == 9) {
	    			df = new DecimalFormat("#,##0.###############");
	    		}
	    		if (item == 10) {
	    			df = new DecimalFormat("#,##0.####################");
	    		}
	    		if (item == 11) {
	    			df = new DecimalFormat("#,##0.##################################################");
	    		}
	    		dialog.cancel();
	    		// Same parse-then-convert sequence as the placeholder tap, run so the shown result
	    		// takes the new precision.
	    		if (!(first_edit.getText().toString().equals("")) && !(depth_edit.getText().toString().equals(""))) {
	            	String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p) {
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0) {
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
						String[] parts = s2.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0) {
								cnum2 = deci[i];
							} else {
								cnum2 = cnum2/deci[i];
							}
						}
					} else {
						cnum2 = Double.parseDouble(depth_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(wind_chill.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
					}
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
        // Handle item selection
        switch (item.getItemId()) {
        // Flips the fav column between 0 and 1 and keeps isFavorite in step, so the next tap
        // reverses it.
        case R.id.menu_fav:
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
        case R.id.menu_share:
        	// Sends plain text through the system chooser, built from the current cnum, the unit
        	// label and the shown result.
        	Intent sendIntent = new Intent(Intent.ACTION_SEND);
        	sendIntent.setType("text/plain");
        	sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
        	sendIntent.putExtra(Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
        	startActivity(Intent.createChooser(sendIntent, "Share..."));
        	return true;
        // Empties both inputs and the result, and shows the placeholder again so a new calculation
        // can start from it.
        case R.id.menu_clear:
        	first_edit.setText("");
        	depth_edit.setText("");
        	results.setText("");
        	results.setVisibility(View.GONE);
        	placeholder.setVisibility(View.VISIBLE);
        	
            return true;
        // Repeats the placeholder tap's checks and calculation from the menu.
        case R.id.menu_refresh:
        	if (first_edit.getText().toString().equals("") || depth_edit.getText().toString().equals("")) {
				Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			} else {
				String s = first_edit.getText().toString();
				try {
				boolean p3 = s.contains("/");
				if (p3) {
					String[] parts = s.split("/");
					if (parts.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[parts.length];
					for (int i = 0; i < parts.length; i++) {
						deci[i] = Double.parseDouble(parts[i]);
						if (i == 0) {
							cnum = deci[i];
						} else {
							cnum = cnum/deci[i];
						}
					}
				} else {
					cnum = Double.parseDouble(first_edit.getText().toString());
				}
				String s2 = depth_edit.getText().toString();
				boolean p4 = s2.contains("/");
				if (p4) {
					String[] parts = s2.split("/");
					if (parts.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[parts.length];
					for (int i = 0; i < parts.length; i++) {
						deci[i] = Double.parseDouble(parts[i]);
						if (i == 0) {
							cnum2 = deci[i];
						} else {
							cnum2 = cnum2/deci[i];
						}
					}
				} else {
					cnum2 = Double.parseDouble(depth_edit.getText().toString());
				}
				convert();
				} catch (NumberFormatException e) {
					Toast.makeText(wind_chill.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
				}
				InputMethodManager imm = (InputMethodManager)getSystemService(
			        Context.INPUT_METHOD_SERVICE);
					  imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			}
            return true;
        // Returning false passes unhandled items on to default handling.
        default:
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the helper opened in onCreate before the activity goes away.
        mDbHelper.close();
        super.onDestroy();
    }
}
