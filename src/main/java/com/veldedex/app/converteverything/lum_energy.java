/*
 * Converts an amount of luminous energy between lumen hours, lumen minutes, lumen seconds and
 * talbots for one database record whose id arrives in the launching intent. onCreate loads the
 * record's last units, use count and favorite unit pairs through listDB, then wires taps on the
 * unit, precision, favorite and placeholder views. Every path that converts first parses the input
 * field into cnum and then calls convert, which reads the shared fields pos, pos1, infavs,
 * fav_pos, prec and df to build the result text, records the use and an event in the database and
 * shows the result. The action-bar list switches between picking units directly and picking from
 * saved favorite pairs. The options menu toggles the record's favorite flag, shares, clears,
 * re-runs the conversion and adds or removes favorite pairs.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SpinnerAdapter;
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
import java.util.Arrays;

/**
 * All conversion state lives in fields; listeners and dialogs write them, so their values at the
 * moment convert() runs decide what is shown and stored.
 */
public class lum_energy extends SherlockActivity {
	
	private TableLayout tlayout;
	private EditText first_edit;
	private TextView first_text;
	private EditText second_edit;
	private TextView second_text;
	private EditText third_edit;
	private TextView third_text;
	private EditText results;
	private TextView value_text;
	private TextView unit_text;
	private TextView to_unit;
	private TextView precision_text;
	private TextView undo_button;
	private TextView date_view;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private TextView placeholder;
	/**
	 * Id of the record this screen works on, read from the "id" intent extra and passed to every
	 * listDB call.
	 */
	private long mRowId;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * In-memory copy of the record's favorite flag: 0 means not a favorite and 1 means favorite.
	 * The menu flips it together with the database value.
	 */
	private long isFavorite = 0;
	private listDB mDbHelper;
	private Menu menu;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Used only when prec is true. "#,##0.##" groups thousands and keeps at most two fraction
	 * digits, so 1234.5678 prints as 1,234.57 and 2.5 as 2.5. precisionOptions replaces it.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private boolean prec = false;
	/**
	 * Source unit names. A position in this array is what pos and each fav1 entry store, and
	 * getNums returns its factors in this same order.
	 */
	String[] units = {"Lumen hour (lm\u00B7h)", "Lumen minute (lm\u00B7min)", "Lumen second (lm\u00B7s)", "Talbot (T)"};
	/**
	 * Target names: index 0 means every unit, and index k above 0 names units[k - 1]. That offset
	 * is why convert subtracts one from pos1 and from fav2 entries.
	 */
	String[] to_units = {"All available units", "Lumen hour (lm\u00B7h)", "Lumen minute (lm\u00B7min)", "Lumen second (lm\u00B7s)", "Talbot (T)"};
	/**
	 * pos is the source index into units and pos1 the target index into to_units. Both are
	 * restored from the record and saved back on each conversion.
	 */
	private int pos = 0;
	private int pos1 = 0;
	private CharSequence from_unit = units[0];
	private TextView favu;
	/**
	 * Index of the chosen favorite pair, used alike in fav1, fav2 and favunits.
	 */
	private int fav_pos = 0;
	/**
	 * f1 holds the source indexes and f2 the target indexes of the favorite pairs as stored text,
	 * each space-separated. "0" in both means no pairs.
	 */
	private String f1;
	private String f2;
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True while the favorites navigation item is selected; convert then takes its units from the
	 * pair at fav_pos instead of pos and pos1.
	 */
	private boolean infavs = false;
	String[] favunits = {"No favorites"};
	String curr;
	/**
	 * Last parsed input amount. convert multiplies it by the factors, and the share action formats
	 * it.
	 */
	private double cnum;
	private long usenum;
	private String use_name;
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be applied before super.onCreate and setContentView so the inflated views
		// use it; the same preference also picks the dark layout.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		if(theme_pref) {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
	        	setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	        } else {
	        	setTheme(R.style.Theme_Sherlock);
	        }
		}
 		super.onCreate(savedInstanceState);
		if(theme_pref) {
			setContentView(R.layout.layout_dark);
		} else {
			setContentView(R.layout.layout);
		}
		final TableRow cfrom = (TableRow)findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow)findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow)findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);
        final ActionBar actionBar = getSupportActionBar();
        // List navigation puts a spinner built from R.array.opt_menu in the action bar in place of
        // the title; the callback below switches modes.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST); 
        actionBar.setDisplayShowTitleEnabled(false);
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		to_unit = (TextView) findViewById(R.id.TextView05);
		to_unit.setText(to_units[pos1]);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		mDbHelper = new listDB(this);
		mDbHelper.open();
		 // The launching intent must carry extras that hold the record id under "id".
		 mRowId = getIntent().getExtras().getLong("id");
		Cursor nCursor;
		nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
        // Columns are read straight from the returned cursor. The saved units then replace the
        // defaults set a few lines above.
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
    	use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
    	pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
    	pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
    	unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		precision_text.setText("No formatting");
    	f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
    	f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
    	// Favorite pairs are stored as space-separated index lists; "0" alone means none
    	fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
    	fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
    	ActionBar.OnNavigationListener callback;
    	SpinnerAdapter adapter = ArrayAdapter.createFromResource(
    			this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
        callback = new ActionBar.OnNavigationListener() {
			String[] items = getResources().getStringArray(R.array.opt_menu);
			@Override
			public boolean onNavigationItemSelected(int position, long id) {
				switch(position) { 
				case 0:
					cfrom.setVisibility(View.VISIBLE);
					cto.setVisibility(View.VISIBLE);
					favrow.setVisibility(View.GONE);
					infavs = false;
					first_edit.setText("");
		        	results.setText("");
		        	results.setVisibility(View.GONE);
		        	placeholder.setVisibility(View.VISIBLE);
					break;
				case 1:
					cfrom.setVisibility(View.GONE);
					cto.setVisibility(View.GONE);
					favrow.setVisibility(View.VISIBLE);
					if(f1.equals("0") && f2.equals("0")) {
						favu.setText("No favorites");
					} else {
						// Labels are rebuilt from fav1 and fav2 each time. For source 0 and target
						// 3 the label is "Lumen hour (lm·h) -> Lumen second (lm·s)".
						favunits = new String[fav1.size()];
						for(int i = 0; i < fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						// The selection resets to the first pair so fav_pos stays inside the
						// rebuilt list.
						fav_pos = 0;
						favu.setText(favunits[0]);
					}
					first_edit.setText("");
		        	results.setText("");
		        	results.setVisibility(View.GONE);
		        	placeholder.setVisibility(View.VISIBLE);
		        	infavs = true;
					break;
				}
				
				return true;
			} 
        };
        
        actionBar.setListNavigationCallbacks(adapter, callback);
        
        // The favorite row opens the chooser only when at least one pair exists; otherwise it
        // shows a hint on how to add one.
        favu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if(favu.getText().toString().equals("No favorites")) {
					Toast.makeText(lum_energy.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		    		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
				favunitOptions();
				}
			}
        	
        });
		
        unit_text.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				unitOptions();
			}
        	
        });
		
        to_unit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tounitOptions();
			}
        	
        });
        
        precision_text.setOnClickListener(new OnClickListener() {
        	@Override
        	public void onClick(View v) {
        		precisionOptions();
        	}
				
        });
        
        // Empty input is rejected. Otherwise the text is parsed into cnum, and convert() runs only
        // if parsing succeeded.
        placeholder.setOnClickListener(new OnClickListener()
		{	public void onClick(View v)
			{
				if(first_edit.getText().toString().equals("")) {
                    Toast.makeText(lum_energy.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				} else {
					String s = first_edit.getText().toString();
                    try {
                    boolean p = s.contains("/");
                    // Input such as "a/b/c" is read as a divided by each following part
                    if(p) {
				    	// "10/4/2" gives 10 / 4 = 2.5, then 2.5 / 2 = 1.25. "8/" splits to one
				    	// part and gives 8. "/" splits to no parts and is rejected here. "/4" has
				    	// an empty first part, which parseDouble rejects. A zero divisor yields
				    	// infinity or NaN, not an exception.
				    	String[] parts = s.split("/");
				    	if (parts.length == 0) {
				    		throw new NumberFormatException();
				    	}
				    	Double[] deci = new Double[parts.length];
				    	for (int i = 0; i < parts.length; i++) {
		                    deci[i] = Double.parseDouble(parts[i]);
		                    if(i == 0) {
		                    	cnum = deci[i];
		                    } else {
		                    	cnum = cnum / deci[i];
		                    }
				    	}
                    } else { 
                    	cnum = Double.parseDouble(first_edit.getText().toString());
                    }
                    } catch (NumberFormatException e) {
                        Toast.makeText(lum_energy.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                        // Returning here skips convert() and leaves the previous result on screen.
                        return;
                    }
                    convert();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		    		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
        });

	}

	// Factors converting one of the selected source unit into each entry of units
	private double[] getNums (int pos) {
		// Each row is indexed by target position in units. For example, pos 1 (lumen minute) with
		// an input of 2 gives about 0.0333 lm·h, 2 lm·min, 120 lm·s and 120 T.
		double[] num = new double[units.length]; 
		switch(pos) {
		case 0:
			double[] temps0 = {1, 60, 3600, 3600};
			num = temps0;
			break;
		case 1:
			double[] temps1 = {0.01666666666667, 1, 60, 60};
			num = temps1;
			break;
		case 2:
			double[] temps2 = {0.0002777777777778, 0.01666666666667, 1, 1};
			num = temps2;
			break;
		case 3:
			// The talbot row equals the lumen second row, and the last two entries of every row
			// are equal, so one talbot converts like one lumen second.
			double[] temps3 = {0.0002777777777778, 0.01666666666667, 1, 1};
			num = temps3;
			break;
		}
		// A pos outside 0 to 3 returns the zero-filled array created above, so every product is 0.
		return num;
	}
	
	/**
	 * Callers must set cnum first. In favorites mode the source comes from fav1 and a single
	 * target from fav2 at fav_pos. Otherwise the source is pos, and pos1 0 lists all four units
	 * while any other pos1 lists units[pos1 - 1].
	 */
	private void convert () {
		StringBuilder str1 = new StringBuilder();
		double[] array = new double[units.length];
		// The factor row is chosen before the no-favorites check. With no pairs, fav1 holds the
		// "0" placeholder, so this still parses.
		array = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
		from_unit = units[pos];
		if(infavs) {
			if(favu.getText().toString().equals("No favorites")) {
				Toast.makeText(lum_energy.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				return;
			}
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			if(prec) {
				// fav2 entries are to_units indexes and are never 0, because pairs are only added
				// while pos1 is not 0. Minus one gives the units index, so a stored 3 shows
				// units[2], lumen second.
				str1.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + df.format(cnum * array[Integer.parseInt(fav2.get(fav_pos)) - 1]) + "\n");
			} else {
				str1.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + (cnum * array[Integer.parseInt(fav2.get(fav_pos)) - 1]) + "\n");
			}
		} else {
    	if(prec) {
    		if(pos1 == 0) {
    			for(int i=0;i < units.length;i++) {
    				str1.append(units[i] + ": " + df.format(cnum * array[i]) + "\n");    			}
    		} else {
    			str1.append(units[pos1-1] + ": " + df.format(cnum * array[pos1-1]) + "\n");
    		}
    	} else {
    		// Without prec, the raw double is concatenated in its default string form rather than
    		// formatted.
    		if(pos1 == 0) {
    			for(int i=0;i < units.length;i++) {
    				str1.append(units[i] + ": " + (cnum * array[i]) + "\n");
    			}
    		} else {
    			str1.append(units[pos1-1] + ": " + (cnum * array[pos1-1]) + "\n");
    		}
    	}
    	}
    	// Time in whole seconds since the epoch; the same value goes to updateUsed and to the
    	// event.
    	long now = (System.currentTimeMillis() / 1000L);
    	// usenum is incremented before the call, so the count passed includes this conversion. pos
    	// and pos1 are saved even in favorites mode, where they may differ from the pair just
    	// used.
    	mDbHelper.updateUsed(mRowId, "times", now, ++usenum);
    	mDbHelper.updatePosition(mRowId, pos, pos1);
		// The record is fetched again only to read its name for the event title; the cursor is
		// closed right after.
		Cursor note  = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The event text joins the input as typed, the source unit name and the result lines, e.g.
		// "10/4 Lumen hour (lm·h) equals:" followed by the lines.
		mDbHelper.createEvent(title, now, first_edit.getText().toString() + " " + from_unit + " equals:\n" + str1.toString(), mRowId);
    	// The result replaces the placeholder, which comes back whenever the input is cleared or
    	// the navigation mode changes.
    	placeholder.setVisibility(View.GONE);
    	results.setText(str1.toString());
        results.setVisibility(View.VISIBLE);
	}
	
@Override
public boolean onCreateOptionsMenu(Menu menu) {
		
		MenuInflater inflater = getSupportMenuInflater();
	    inflater.inflate(R.menu.convert_menu, menu);
	    // Reads the same preference key as onCreate; under the dark theme the three action icons
	    // are swapped for dark-theme drawables.
	    Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
	    if(theme_pref) {
	    	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
	    	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
	    	menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
	    }
	    return super.onCreateOptionsMenu(menu);
	}

/**
 * Choosing a pair sets fav_pos and updates the row label. If the input is not empty, it is parsed
 * again and converted with the new pair.
 */
public void favunitOptions() {
	final AlertDialog alert;
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	builder.setTitle("Choose...");
	// -1 means no item is checked when the dialog opens.
	builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int item) {
	    	fav_pos = item;
	    	favu.setText(favunits[fav_pos]);
	        dialog.cancel();
	        // With empty input the choice only changes the selection, with no warning and no
	        // conversion.
	        if(!first_edit.getText().toString().equals("")) {
				String s = first_edit.getText().toString();
             try {
             boolean p = s.contains("/");
             if(p) {
			    	String[] parts = s.split("/");
			    	if (parts.length == 0) {
			    		throw new NumberFormatException();
			    	}
			    	Double[] deci = new Double[parts.length];
			    	for (int i = 0; i < parts.length; i++) {
		                    deci[i] = Double.parseDouble(parts[i]);
		                    if(i == 0) {
		                    	cnum = deci[i];
		                    } else {
		                    	cnum = cnum / deci[i];
		                    }
			    	}
                 } else { 
                 	cnum = Double.parseDouble(first_edit.getText().toString());
                 }
             } catch (NumberFormatException e) {
                 Toast.makeText(lum_energy.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                 return;
             }
                 convert();
                 InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		    	 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			}
        }
    });
	alert = builder.create();
	alert.show();
}

/**
 * Same flow as favunitOptions, but the choice sets pos1, so item 0 switches to listing all units.
 */
public void tounitOptions() {
	final AlertDialog alert;
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	builder.setTitle("Choose...");
	builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int item) {
	        pos1 = item;
	    	to_unit.setText(to_units[pos1]);
	        dialog.cancel();
	        if(!first_edit.getText().toString().equals("")) {
				String s = first_edit.getText().toString();
             try {
             boolean p = s.contains("/");
             if(p) {
			    	String[] parts = s.split("/");
			    	if (parts.length == 0) {
			    		throw new NumberFormatException();
			    	}
			    	Double[] deci = new Double[parts.length];
			    	for (int i = 0; i < parts.length; i++) {
		                    deci[i] = Double.parseDouble(parts[i]);
		                    if(i == 0) {
		                    	cnum = deci[i];
		                    } else {
		                    	cnum = cnum / deci[i];
		                    }
			    	}
                 } else { 
                 	cnum = Double.parseDouble(first_edit.getText().toString());
                 }
             } catch (NumberFormatException e) {
                 Toast.makeText(lum_energy.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                 return;
             }
                 convert();
                 InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		    	 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			}
	    }
	});
	alert = builder.create();
	alert.show();
}

public void unitOptions() {
	final AlertDialog alert;
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	builder.setTitle("Choose...");
	builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int item) {
	        // pos and from_unit change together, so the next event and share text name the new
	        // source unit.
	        pos = item;
	    	from_unit = units[item];
	    	unit_text.setText(from_unit);
	        dialog.cancel();
	        if(!first_edit.getText().toString().equals("")) {
				String s = first_edit.getText().toString();
             try {
             boolean p = s.contains("/");
             if(p) {
			    	String[] parts = s.split("/");
			    	if (parts.length == 0) {
			    		throw new NumberFormatException();
			    	}
			    	Double[] deci = new Double[parts.length];
			    	for (int i = 0; i < parts.length; i++) {
		                    deci[i] = Double.parseDouble(parts[i]);
		                    if(i == 0) {
		                    	cnum = deci[i];
		                    } else {
		                    	cnum = cnum / deci[i];
		                    }
			    	}
                 } else { 
                 	cnum = Double.parseDouble(first_edit.getText().toString());
                 }
             } catch (NumberFormatException e) {
                 Toast.makeText(lum_energy.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                 return;
             }
                 convert();
                 InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		    	 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			}
	    }
	});
	alert = builder.create();
	alert.show();
}

public void precisionOptions() {
	// Item 0 turns formatting off. Item k from 1 to 9 keeps at most k + 1 fraction digits, and
	// items 10, 11 and 12 keep at most 15, 20 and 50. Each '#' is an optional digit, so with 4
	// decimal points 1.5 prints as 1.5 and 1.23456 as 1.2346.
	final CharSequence[] items = {"No formatting","2 decimal points","3 decimal points","4 decimal points","5 decimal points","6 decimal points","7 decimal points","8 decimal points","9 decimal points","10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
	  
	final AlertDialog alert;
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	builder.setTitle("Choose...");
	builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int item) {
	    	precision_text.setText(items[item]);
	    	// Item 0 only clears prec and leaves df as it was, so the share action still formats
	    	// cnum with the last chosen pattern.
	    	if(item==0) {
	    		prec = false;
	    	}
	    	if(item==1) {
	    		prec = true;
	    		df = new DecimalFormat("#,##0.##");
	    	}
	    	if(item==2) {
	    		prec = true;
	    		df = new DecimalFormat("#,##0.###");
	    	}
	    	if(item==3) {
	    		prec = true;
	    		df = new DecimalFormat("#,##0.####");
	    	}
	    	if(item==4) {
	    		prec = true;
	    		df = new DecimalFormat("#,##0.#####");
	    	}
	    	if(item==5) {
	    		prec = true;
	    		df = new DecimalFormat("#,##0.######");
	    	}
	    	if(item==6) {
	    		prec = true;
	    		df = new DecimalFormat("#,##0.#######");
	    	}
	    	if(item==7) {
	    		prec = true;
	    		df = new DecimalFormat("#,##0.########");
	    	}
	    	if(item==8) {
	    		prec = true;
	    		df = new DecimalFormat("#,##0.#########");
	    	}
	    	if(item==9) {
	    		prec = true;
	    		df = new DecimalFormat("#,##0.##########");
	    	}
	    	if(item==10) {
	    		prec = true;
	    		df = new DecimalFormat("#,##0.###############");
	    	}
	    	if(item==11) {
	    		prec = true;
	    		df = new DecimalFormat("#,##0.####################");
	    	}
	    	if(item==12) {
	    		prec = true;
	    		df = new DecimalFormat("#,##0.##################################################");
	    	}
	        dialog.cancel();
	        // A new precision is applied at once when input exists.
	        if(!first_edit.getText().toString().equals("")) {
				String s = first_edit.getText().toString();
             try {
             boolean p = s.contains("/");
             if(p) {
			    	String[] parts = s.split("/");
			    	if (parts.length == 0) {
			    		throw new NumberFormatException();
			    	}
			    	Double[] deci = new Double[parts.length];
			    	for (int i = 0; i < parts.length; i++) {
		                    deci[i] = Double.parseDouble(parts[i]);
		                    if(i == 0) {
		                    	cnum = deci[i];
		                    } else {
		                    	cnum = cnum / deci[i];
		                    }
			    	}
                 } else { 
                 	cnum = Double.parseDouble(first_edit.getText().toString());
                 }
             } catch (NumberFormatException e) {
                 Toast.makeText(lum_energy.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                 return;
             }
                 convert();
                 InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		    	 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			}
	    }
	});
	alert = builder.create();
	alert.show();
}


@Override
public boolean onOptionsItemSelected(MenuItem item) {

	    switch (item.getItemId()) {
	    case R.id.menu_fav:
	    	
	        // The flag is written to the database and to isFavorite together, so repeated taps
	        // alternate between adding and removing.
	        if(isFavorite == 0) {
	    	   mDbHelper.updateFav(mRowId, 1);
	    	   isFavorite = 1;
	    	   Toast.makeText(lum_energy.this, "Added to favorites", Toast.LENGTH_SHORT).show();
	        } else {
	    	   mDbHelper.updateFav(mRowId, 0);
	    	   isFavorite = 0;
	    	   Toast.makeText(lum_energy.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
	        }
	        return true;
	    case R.id.menu_share:
	    	Intent intent = new Intent(android.content.Intent.ACTION_SEND);
	        intent.setType("text/plain");
	        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
	        // Share text is the input formatted with df whatever the precision choice, then the
	        // source unit name and the result text currently shown. Before any conversion cnum is
	        // 0.
	        intent.putExtra(android.content.Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
	        startActivity(Intent.createChooser(intent, "Share..."));
	        return true;
	    case R.id.menu_clear:
	    	
	    	// Clearing resets only the visible input and result; cnum, the units and the favorites
	    	// keep their values.
	    	first_edit.setText("");
        	results.setText("");
        	results.setVisibility(View.GONE);
        	placeholder.setVisibility(View.VISIBLE);
        	
	    	return true;
	    case R.id.menu_refresh:
	    	
	    	// Repeats the placeholder's parse-and-convert flow. convert() sits inside the try
	    	// here, so a NumberFormatException raised from it is also reported as an invalid
	    	// number.
	    	if(infavs) {
	    		if(favu.getText().toString().equals("No favorites")) {
	    			Toast.makeText(lum_energy.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				} else {
                if(first_edit.getText().toString().equals("")) {
                    Toast.makeText(lum_energy.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				} else {
					String s = first_edit.getText().toString();
                    try {
                    boolean p = s.contains("/");
                    if(p) {
				    	String[] parts = s.split("/");
				    	if (parts.length == 0) {
				    		throw new NumberFormatException();
				    	}
				    	Double[] deci = new Double[parts.length];
				    	for (int i = 0; i < parts.length; i++) {
		                    deci[i] = Double.parseDouble(parts[i]);
		                    if(i == 0) {
		                    	cnum = deci[i];
		                    } else {
		                    	cnum = cnum / deci[i];
		                    }
				    	}
                    } else { 
                    	cnum = Double.parseDouble(first_edit.getText().toString());
                    }
                    convert();
                    } catch (NumberFormatException e) {
                        Toast.makeText(lum_energy.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                    }
				}
				}
	    	} else {
                if(first_edit.getText().toString().equals("")) {
                    Toast.makeText(lum_energy.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				} else {
					String s = first_edit.getText().toString();
                    try {
                    boolean p = s.contains("/");
                    if(p) {
				    	String[] parts = s.split("/");
				    	if (parts.length == 0) {
				    		throw new NumberFormatException();
				    	}
				    	Double[] deci = new Double[parts.length];
				    	for (int i = 0; i < parts.length; i++) {
		                    deci[i] = Double.parseDouble(parts[i]);
		                    if(i == 0) {
		                    	cnum = deci[i];
		                    } else {
		                    	cnum = cnum / deci[i];
		                    }
				    	}
                    } else { 
                    	cnum = Double.parseDouble(first_edit.getText().toString());
                    }
                    convert();
                    } catch (NumberFormatException e) {
                        Toast.makeText(lum_energy.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                    }
				}
                
	    	}
	    	// The keyboard is hidden on every refresh outcome, errors included.
	    	InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        return true;
	    case R.id.fav_unit:
	    	// In favorites mode this item removes the chosen pair; otherwise it adds the current
	    	// pos and pos1 as a new pair.
	    	if(infavs) {
	    		if(f1.equals("0") && f2.equals("0")) {
					Toast.makeText(lum_energy.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
				} else {
					// Both lists shrink at the same index so the pairs stay aligned. If that
					// empties them, the "0" placeholder is restored so the stored text again means
					// no favorites.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
	    			if(fav1.size() == 0 && fav2.size() == 0) {
	    				fav1.add("0");
	    				fav2.add("0");
	    			}
					StringBuilder str = new StringBuilder();
					StringBuilder str1 = new StringBuilder();
					for (int i = 0; i < fav1.size(); i++) {
					    str.append(fav1.get(i) + " ");
					    str1.append(fav2.get(i) + " ");
					}
					// For example, fav1 [0, 2] and fav2 [3, 1] become "0 2" and "3 1"; trim drops
					// the trailing space.
					f1 = str.toString().trim();
					f2 = str1.toString().trim();
					favunits = new String[fav1.size()];
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					if(f1.equals("0") && f2.equals("0")) {
						favu.setText("No favorites");
					} else {
						for(int i = 0; i < fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						// After a removal the selection returns to the first pair.
						fav_pos = 0;
						favu.setText(favunits[fav_pos]);
					}
					Toast.makeText(lum_energy.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
				}
	    	} else {
    		// A pair needs a single target, so "All available units" (pos1 0) cannot be saved.
    		if(pos1 == 0) {
    			Toast.makeText(lum_energy.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
    		} else {
				// With only the placeholder stored, index 0 is overwritten instead of appended, so
				// "0" never sits beside a real pair. Because pos1 is never 0 here, f2 is never "0"
				// for a real pair, which keeps the both-"0" test for no favorites unambiguous.
				if(f1.equals("0") && f2.equals("0")) {
					fav1.set(0, Integer.toString(pos));
					fav2.set(0, Integer.toString(pos1));
					StringBuilder str = new StringBuilder();
					StringBuilder str1 = new StringBuilder();
					for (int i = 0; i < fav1.size(); i++) {
					    str.append(fav1.get(i) + " ");
					    str1.append(fav2.get(i) + " ");
					}
					f1 = str.toString().trim();
					f2 = str1.toString().trim();
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					favunits = new String[fav1.size()];
					for(int i = 0; i < fav1.size(); i++) {
						favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
					}
					favu.setText(favunits[0]);
				} else {
					fav1.add(Integer.toString(pos));
					fav2.add(Integer.toString(pos1));
					StringBuilder str = new StringBuilder();
					StringBuilder str1 = new StringBuilder();
					for (int i = 0; i < fav1.size(); i++) {
					    str.append(fav1.get(i) + " ");
					    str1.append(fav2.get(i) + " ");
					}
					f1 = str.toString().trim();
					f2 = str1.toString().trim();
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					favunits = new String[fav1.size()];
					for(int i = 0; i < fav1.size(); i++) {
						favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
					}
					// The label shows the first pair, not the one just added, and fav_pos is left
					// unchanged.
					favu.setText(favunits[0]);
				}
				Toast.makeText(lum_energy.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
    		}
	    	}
	    	InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    		imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    	return true;
	    }

	    // Menu ids not handled above return false.
	    return false;
}

	@Override
	protected void onDestroy() {
		// Closes the database helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
