/*
 * An Android screen that converts a typed mass-specific energy value between nine units, with an
 * optional favorites mode for saved from→to pairs. onCreate loads the row selected by the "id"
 * extra from listDB, restoring unit choices and the favorite pair lists, and then wires the click
 * handlers. Every entry point (placeholder tap, the unit, precision and favorite dialogs, refresh)
 * parses the input the same way into cnum and then calls convert(). convert() scales cnum by a
 * factor row from getNums, shows the text, and logs usage and an event row to the database. Both
 * modes share the state in pos, pos1, fav_pos, prec, df, infavs and the fav lists.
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
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class enthalpy_mass extends SherlockActivity {
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView value_text;
	private TextView undo_button;
	private EditText results;
	private TextView placeholder;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private TableLayout tlayout;
	private TextView unit_text;
	private TextView date_view;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
    /**
     * Opened in onCreate and closed in onDestroy, so every database call here runs while the
     * helper is open.
     */
    private listDB mDbHelper;
    private TextView precision_text;
    /**
     * Row id taken from the launching Intent; all reads and writes go to this one row.
     */
    private long mRowId;
	/**
	 * Holds 0 or 1 and mirrors the row's "fav" column; menu_fav flips it and the column together.
	 */
	private long isFavorite = 0;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Used only when prec is true; precisionOptions replaces it with a pattern holding more
	 * optional fraction digits.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	String curr;
	private Menu menu;
	/**
	 * Last number parsed from first_edit, after any "/" divisions. convert() and menu_share read
	 * it.
	 */
	private double cnum;
	/**
	 * When false, results print Java's default double text; when true, they go through df.
	 */
	private boolean prec = false;
	/**
	 * Order matters: the index into this array is also the row index and column index of getNums.
	 */
	String[] units = {"kJ/kg", "J/kg", "kcal/kg", "cal/g", 
			"Btu/lb", "Erg/g", "ft.lbf/lbm", "Therm/ton", "J/g"};
	/**
	 * Same units shifted by one, with index 0 meaning "show all". So to_units[k] equals units[k-1]
	 * for k ≥ 1, which is why convert() subtracts 1.
	 */
	String[] to_units = {"All available units", "kJ/kg", "J/kg", "kcal/kg", "cal/g", 
			"Btu/lb", "Erg/g", "ft.lbf/lbm", "Therm/ton", "J/g"};
	/**
	 * pos indexes units (source unit); pos1 indexes to_units (target, 0 = all). Both are saved to
	 * the row by convert().
	 */
	private int pos=0; private int pos1=0;
	private CharSequence from_unit = units[0];
	private TextView to_unit;
	/**
	 * Use count from the row; convert() pre-increments it before writing, so each conversion adds
	 * one.
	 */
	private long usenum;
	/**
	 * f1 and f2 are space-separated lists of indexes, e.g. "0 4" and "2 3", and the i-th entries
	 * form one pair. The pair "0"/"0" means no favorites; it can't be a real pair because adding
	 * requires pos1 ≥ 1.
	 */
	private String use_name, f1, f2;
	private TextView favu;
	/**
	 * Index of the chosen pair inside fav1/fav2 and favunits; reset to 0 whenever the list is
	 * rebuilt.
	 */
	private int fav_pos=0;
	/**
	 * Lists split from f1/f2. After any edit they are joined back into f1/f2 and saved, so both
	 * forms stay in step.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True while the action bar list is on position 1 (favorites). It makes convert() use the
	 * chosen pair instead of pos/pos1.
	 */
	private boolean infavs=false;
	/**
	 * Display labels such as "kJ/kg -> cal/g", one per pair, rebuilt from fav1/fav2 whenever they
	 * change.
	 */
	String[] favunits = {"No favorites"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be chosen before super.onCreate and setContentView, because views are
		// inflated with the theme active at that point.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		if(theme_pref) {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} 
			else {
				setTheme(R.style.Theme_Sherlock);
			}
		}
		super.onCreate(savedInstanceState);
		if(theme_pref) {
			this.setContentView(R.layout.layout_dark);
		}
		else {
			this.setContentView(R.layout.layout);
		}
		
		final TableRow cfrom = (TableRow)findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow)findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow)findViewById(R.id.TableRow07);
		favu = (TextView)findViewById(R.id.TextView07);
	
		final ActionBar actionBar = getSupportActionBar();
		// List navigation puts the opt_menu entries in the action bar; the callback below switches
		// between normal and favorites layouts.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setDisplayShowTitleEnabled(false);
		
		first_text = (TextView)findViewById(R.id.Question_text);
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
        
        // The Intent must carry a long "id" extra; without extras, getExtras() returns null and
        // this line fails.
        mRowId = getIntent().getExtras().getLong("id");
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
	        
	    startManagingCursor(nCursor);
	    isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
	    usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
	    use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
	    pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
	    pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
        // Shows the units restored from the row, so a screen reopened on the same row starts with
        // the last used pair.
        unit_text.setText(units[pos]);
        to_unit.setText(to_units[pos1]);
        precision_text.setText("No formatting");
        
	    f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
	    f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
	    // Splitting on a single space rebuilds the parallel lists; the sentinel "0" becomes the
	    // one-element list ["0"].
	    fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
	    fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));

		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu,
				android.R.layout.simple_spinner_dropdown_item);

		// Position 0 shows the from/to rows and hides the favorites row; position 1 does the
		// reverse. Both clear the input and result so a stale result never shows under the other
		// mode.
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {				
			String[] items = getResources().getStringArray(R.array.opt_menu);
			@Override
			public boolean onNavigationItemSelected(int position, long id) {
				switch(position) {
				case 0:
					cfrom.setVisibility(View.VISIBLE);
					cto.setVisibility(View.VISIBLE);
					favrow.setVisibility(View.GONE);
					infavs=false;
					first_edit.setText("");
					results.setText("");
					results.setVisibility(View.GONE);
					placeholder.setVisibility(View.VISIBLE);
					break;
				case 1:
					cfrom.setVisibility(View.GONE);
					cto.setVisibility(View.GONE);
					favrow.setVisibility(View.VISIBLE);
					// Labels are built only when a real pair exists; with the "0"/"0" sentinel,
					// the label reads "No favorites", which the favu click handler checks for.
					if(!(f1.equals("0") && f2.equals("0"))) {
						favunits = new String[fav1.size()];
						for(int i=0;i<fav1.size();i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						fav_pos = 0;
						favu.setText(favunits[0]);
					} else {
						favu.setText("No favorites");
					}
					first_edit.setText("");
					results.setText("");
					results.setVisibility(View.GONE);
					placeholder.setVisibility(View.VISIBLE);
					infavs=true;
					break;
				}
				return true;
			}
		};

		actionBar.setListNavigationCallbacks(adapter, callback);	
	    
	    // Unit, precision and target taps each open a single-choice dialog, and the choice
	    // reconverts at once if the input is not empty.
	    unit_text.setOnClickListener(new OnClickListener() {
    		public void onClick(View v) {
    			unitOptions();
    		}});
	    
		favu.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Compares against the label text set when the list is empty, so this string must
				// match the one assigned elsewhere.
				if(favu.getText().toString().equals("No favorites")) {
					Toast.makeText(enthalpy_mass.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager)getSystemService(
						      Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					favunitOptions();
				}
			}});
	    
    	precision_text.setOnClickListener(new OnClickListener() {
    		public void onClick(View v){
    			precisionOptions();
    		}});
    	
    	to_unit.setOnClickListener(new OnClickListener() {
    		public void onClick(View v) {
    			tounitOptions();
    		}});
	    
    	// Tapping the placeholder runs the conversion; afterwards convert() hides it and shows
    	// results in its place.
    	placeholder.setOnClickListener(new OnClickListener() {
    		public void onClick(View v) {
    			if(!first_edit.getText().toString().equals("")) {
    				String s = first_edit.getText().toString();
    				// Input may be a chain of divisions: "3/4/2" gives 3 / 4 = 0.75, then 0.75 / 2
    				// = 0.375.
    				boolean p = s.contains("/");
    				try {
    				if(p) {
    					String d[] = s.split("/");
    					// A lone "/" splits to an empty array, so it is turned into the same error
    					// as other bad input. "/4" splits to ["", "4"] and fails on parsing the
    					// empty piece.
    					if (d.length == 0) {
    						throw new NumberFormatException();
    					}
    		    		Double deci[] = new Double[d.length];
    		    		for(int i=0;i<d.length;i++) {
    		    			deci[i] = Double.parseDouble(d[i]);
    		    			// The first piece seeds cnum and each later piece divides it. Trailing
    		    			// empty pieces are dropped by split, so "5/" gives 5.
    		    			if(i==0) {
    		    				cnum = deci[i];
    		    			} else {
    		    				cnum /= deci[i];
    		    			}
    		    		}
    				} else {
    					cnum = Double.parseDouble(first_edit.getText().toString());
    				}
    				convert();
    				} catch (NumberFormatException e) {
    					Toast.makeText(enthalpy_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    				}
    				InputMethodManager imm = (InputMethodManager)getSystemService(
    					      Context.INPUT_METHOD_SERVICE);
    					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    					} else {
    						Toast.makeText(enthalpy_mass.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    					}
    			}});
        
	}
	// Factors converting one unit of the given source unit into each entry of units
	private double[] getNums(int from) {
		
		// Default of units.length zeros is returned for an index outside 0–8, which would make
		// every result 0.
		double nums1[] = new double[units.length];
		// Each case lists, in units order, how many of each target unit equal one source unit. The
		// entry at the source's own index is 1. For example, case 0 has 1000 at the J/kg index.
		switch(from) {
		// Cases 0 and 8 hold the same row, as do cases 2 and 3, so those unit pairs convert
		// identically.
		case 0:
			double nums[] = {1, 1000, 0.2388458966275, 0.2388458966275, 0.4299207656029, 
					10000000.0, 334.6080017089844, 0.00963709969073534, 1};
			nums1 = nums;
			break;
		case 1:
			double nums0[] = {0.001, 1, 0.0002388, 0.0002388, 0.0004299, 10000.0, 0.33460800170898436, 9.63709969073534e-06, 0.001};
			nums1 = nums0;
			break;
		case 2:
			double nums2[] = {4.187, 4186.8, 1, 1, 1.8, 41839954.197848, 1399.9983465737323, 0.04032158096604609, 4.183995419784791};
			nums1 = nums2;
			break;
		case 3:
			double nums3[] = {4.187, 4186.8, 1, 1, 1.8, 41839954.197848, 1399.9983465737323, 0.04032158096604609, 4.183995419784791};
			nums1 = nums3;
			break;
		case 4:
			double nums4[] = {2.326, 2326.01, 0.5556, 0.5556, 1, 23244462.314031, 777.7783085697629, 0.022400920057785514, 2.3244462314030763};
			nums1 = nums4;
			break;
		case 5:
			double nums5[] = {1E-07, 0.0001, 2.3900599777699E-08, 2.3900599777699E-08, 4.302099943161E-08, 
					1.0, 3.3460800170898E-05, 9.6370996907353E-10, 1E-07};
			nums1 = nums5;
			break;
		case 6:
			double nums6[] = {0.002988571686548372, 2.9885716865483722, 0.000714286557871541, 0.000714286557871541, 0.0012857134082832357, 29885.716865484, 
					1.0, 2.8801163276175713e-05, 0.002988571686548372};
			nums1 = nums6;
			break;
		case 7:
			double nums7[] = {103.76565897324416, 103765.65897324416, 24.800614857886593, 24.800614857886593, 44.64102355708585, 1037656589.7324, 34720.81979505317, 1.0, 
					103.76565897324416};
			nums1 = nums7;
			break;
		case 8:
			double nums8[] = {1, 1000, 0.2388458966275, 0.2388458966275, 0.4299207656029, 
					10000000.0, 334.6080017089844, 0.00963709969073534, 1};
			nums1 = nums8;
			break;
		}
		// Returns a fresh array for each call; callers only read it.
		return nums1;
		
	}
	private void convert() {
		StringBuilder finalst = new StringBuilder();
		// Factors for the normal-mode source unit; in favorites mode this is replaced by the
		// pair's own source row.
		double []nums1 = getNums(pos);
		
		// With no saved pairs, there is nothing to index, so it returns before any database write
		// or display change.
		if(infavs && f1.equals("0") && f2.equals("0")) {
			Toast.makeText(enthalpy_mass.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		from_unit = units[pos];
		// The target index in fav2 is a to_units index (≥ 1), so it is reduced by 1 to index units
		// and nums1.
		if(infavs) {
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			nums1 = getNums(Integer.parseInt(fav1.get(fav_pos)));
			if(prec) {
    			// Favorites mode always prints exactly one line, because a pair is saved only with
    			// a single target unit.
    			finalst.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + df.format(cnum * nums1[Integer.parseInt(fav2.get(fav_pos))-1]) +"\n");
    		} else {
    			finalst.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + cnum * nums1[Integer.parseInt(fav2.get(fav_pos))-1]+"\n");
    		}
		} else {
			if(prec) {
				// pos1 == 0 lists all nine units; otherwise one line. Example: cnum 2, pos 0, pos1
				// 2 gives "J/kg: 2000.0" unformatted, or "J/kg: 2,000" through df.
				if(pos1==0) {
	    			for(int i=0;i<units.length;i++) {
	    				finalst.append(units[i] + ": " + df.format(cnum * nums1[i])+"\n");
	    			}
	    		} else {
	    			// pos1-1 maps the to_units choice onto units; pos1 2 ("J/kg" in to_units)
	    			// selects units[1].
	    			finalst.append(units[pos1-1] + ": " + df.format(cnum * nums1[pos1-1])+"\n");
	    		}
	    	} else {
	    		if(pos1==0) {
	    			for(int i=0;i<units.length;i++) {
	    				// Without formatting, the double is concatenated as is, so very large or
	    				// small values print in exponent form, e.g. 1.0E7.
	    				finalst.append(units[i] + ": " + cnum * nums1[i]+"\n");
	    			}
	    		} else {
	    			finalst.append(units[pos1-1] + ": " + cnum * nums1[pos1-1]+"\n");
	    		}
	    	}
		}
		
		// The time is stored in whole seconds, and the same value is used for both the usage
		// update and the event row.
		long dat = System.currentTimeMillis()/1000;
		// Saves the time and the incremented count, then the current unit indexes, so the next
		// onCreate restores them.
		mDbHelper.updateUsed(mRowId, "times", dat, ++usenum);
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// Re-reads the row only for its name column, which labels the event; the cursor is closed
		// right away because it is not managed.
		Cursor cCursor = mDbHelper.fetchDeck(mRowId);
		String currname = cCursor.getString(cCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
		cCursor.close();
		// The event text starts with the raw input string, not cnum, so "3/4" is logged as typed.
		mDbHelper.createEvent(currname, dat, first_edit.getText().toString() + " " + from_unit + 
	    " equals:\n" + finalst.toString(), mRowId);
		
		// Swapping placeholder for results is the last step, so a parse error caught by the caller
		// leaves the old view in place.
		placeholder.setVisibility(View.GONE);
		results.setText(finalst.toString());
		results.setVisibility(View.VISIBLE);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
		// The same preference as onCreate, so dark layouts also get the dark icon set.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		if(theme_pref) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}
		return super.onCreateOptionsMenu(menu);
	}
	/**
	 * Called only when favu holds a real label, so favunits has at least one entry here.
	 */
	public void favunitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	// The check index -1 opens the dialog with nothing preselected; the tap handler also
    	// dismisses it.
    	builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	    	// Setting fav_pos before convert() makes the reconversion use the pair just
    	    	// picked.
    	    	fav_pos=item;
    	    	favu.setText(favunits[fav_pos]);
    	        dialog.cancel();
    	        // An empty field skips conversion and the keyboard hide; the dialog has already
    	        // updated the label.
    	        if(!first_edit.getText().toString().equals("")) {
    	        	try {
    	        	String s = first_edit.getText().toString();
    				boolean p = s.contains("/");
    				if(p) {
    					String d[] = s.split("/");
    					if (d.length == 0) {
    						throw new NumberFormatException();
    					}
    		    		Double deci[] = new Double[d.length];
    		    		for(int i=0;i<d.length;i++) {
    		    			deci[i] = Double.parseDouble(d[i]);
    		    			if(i==0) {
    		    				cnum = deci[i];
    		    			} else {
    		    				cnum /= deci[i];
    		    			}
    		    		}
    				} else {
    					cnum = Double.parseDouble(first_edit.getText().toString());
    				}
    	    		convert();
    	    		} catch (NumberFormatException e) {
    	    			Toast.makeText(enthalpy_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	/**
	 * Same flow as the source dialog, but sets pos1, where index 0 means all units.
	 */
	public void tounitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	    	// The new pos1 is saved to the row only if the convert() below runs.
    	    	pos1=item;
    	    	to_unit.setText(to_units[pos1]);
    	        dialog.cancel();
    	        if(!first_edit.getText().toString().equals("")) {
    	        	try {
    	        	String s = first_edit.getText().toString();
    				boolean p = s.contains("/");
    				if(p) {
    					String d[] = s.split("/");
    					if (d.length == 0) {
    						throw new NumberFormatException();
    					}
    		    		Double deci[] = new Double[d.length];
    		    		for(int i=0;i<d.length;i++) {
    		    			deci[i] = Double.parseDouble(d[i]);
    		    			if(i==0) {
    		    				cnum = deci[i];
    		    			} else {
    		    				cnum /= deci[i];
    		    			}
    		    		}
    				} else {
    					cnum = Double.parseDouble(first_edit.getText().toString());
    				}
    	    		convert();
    	    		} catch (NumberFormatException e) {
    	    			Toast.makeText(enthalpy_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	/**
	 * Sets pos and from_unit together, since convert() and menu_share use from_unit as the label.
	 */
	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	    	// item is an index into units, the same order getNums switches on.
    	    	pos=item;
    	        from_unit = units[item];
    	        unit_text.setText(from_unit);
    	        dialog.cancel();
    	        if(!first_edit.getText().toString().equals("")) {
    	        	try {
    	        	String s = first_edit.getText().toString();
    				boolean p = s.contains("/");
    				if(p) {
    					String d[] = s.split("/");
    					if (d.length == 0) {
    						throw new NumberFormatException();
    					}
    		    		Double deci[] = new Double[d.length];
    		    		for(int i=0;i<d.length;i++) {
    		    			deci[i] = Double.parseDouble(d[i]);
    		    			if(i==0) {
    		    				cnum = deci[i];
    		    			} else {
    		    				cnum /= deci[i];
    		    			}
    		    		}
    				} else {
    					cnum = Double.parseDouble(first_edit.getText().toString());
    				}
    	    		convert();
    	    		} catch (NumberFormatException e) {
    	    			Toast.makeText(enthalpy_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	/**
	 * Item k (1–9) keeps k+1 fraction digits, items 10–12 keep 15, 20 and 50. "#" digits drop
	 * trailing zeros, so 2.50 prints "2.5".
	 */
	public void precisionOptions() {
    	final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", 
    			"4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points",
    			"8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points",
    			"20 decimal points", "50 decimal points"};
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	    	precision_text.setText(items[item]);
    	    	// Choosing "No formatting" only clears prec; df keeps its last pattern, and
    	    	// menu_share still uses it.
    	    	if(item == 0){
    	    		prec = false;
    	    	}
    	    	if(item == 1) {
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.##");
    	    	}
    	    	if(item == 2) {
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.###");
    	    	}
    	    	if(item == 3) {
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.####");
    	    	}
    	    	if(item == 4) {
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.#####");
    	    	}
    	    	if(item == 5) {
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.######");
    	    	}
    	    	if(item == 6) {
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.#######");
    	    	}
    	    	if(item == 7) {
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.########");
    	    	}
    	    	if(item == 8) {
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.#########");
    	    	}
    	    	if(item == 9) {
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.##########");
    	    	}
    	    	if(item == 10) {
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.###############");
    	    	}
    	    	if(item == 11) {
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.####################");
    	    	}
    	    	if(item == 12) {
    	    		prec = true;
    	    		// Example at two digits: 1234.5678 formats to "1,234.57", with the grouping
    	    		// comma from the pattern.
    	    		df = new DecimalFormat("#,##0.##################################################");
    	    	}
    	        dialog.cancel();
    	        if(!first_edit.getText().toString().equals("")) {
    	        	try {
    	        	String s = first_edit.getText().toString();
    				boolean p = s.contains("/");
    				if(p) {
    					String d[] = s.split("/");
    					if (d.length == 0) {
    						throw new NumberFormatException();
    					}
    		    		Double deci[] = new Double[d.length];
    		    		for(int i=0;i<d.length;i++) {
    		    			deci[i] = Double.parseDouble(d[i]);
    		    			if(i==0) {
    		    				cnum = deci[i];
    		    			} else {
    		    				cnum /= deci[i];
    		    			}
    		    		}
    				} else {
    					cnum = Double.parseDouble(first_edit.getText().toString());
    				}
    	    		convert();
    	    		} catch (NumberFormatException e) {
    	    			Toast.makeText(enthalpy_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	switch (item.getItemId()) {
    case R.id.fav_unit:
    	if(infavs) {
    		if(f1.equals("0") && f2.equals("0")) {
    			Toast.makeText(enthalpy_mass.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
    		} else {
    			// Removes the pair being shown, at the same index from both lists, so the pairs
    			// stay aligned.
    			fav1.remove(fav_pos);
    			fav2.remove(fav_pos);
    			// An emptied list gets the "0"/"0" sentinel back, so f1/f2 are never blank and
    			// later splits still give one element.
    			if(fav1.size() == 0 && fav2.size() == 0) {
    				fav1.add("0");
    				fav2.add("0");
    			}
    			StringBuilder s1 = new StringBuilder();
    			StringBuilder s2 = new StringBuilder();
		 		for(int j=0;j<fav1.size();j++) {
		    		s1.append(fav1.get(j) + " ");
		    		s2.append(fav2.get(j) + " ");
		    	}
		 		// Joining with spaces and trimming rebuilds the stored form: ["2", "4"] becomes "2
		 		// 4".
		 		f1 = s1.toString().trim();
		 		f2 = s2.toString().trim();
		 		favunits = new String[fav1.size()];
		 		mDbHelper.updateFavUnits(mRowId, f1, f2);
		 		// After a removal, the view moves to the first remaining pair, because the old
		 		// fav_pos may be past the end.
		 		if(!(f1.equals("0") && f2.equals("0"))) {
		    		for(int k=0;k<fav1.size();k++) {
		    			favunits[k] = units[Integer.parseInt(fav1.get(k))] + " -> " + to_units[Integer.parseInt(fav2.get(k))];
		    		}
		    		// Reset so fav_pos always indexes inside the rebuilt favunits.
		    		fav_pos=0;
		    		favu.setText(favunits[fav_pos]);
		    	} else {
		    		favu.setText("No favorites");
		    	}
		 		Toast.makeText(enthalpy_mass.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
    		}
    	} else {
    		// A pair with target "All available units" can't be saved, since favorites mode
    		// converts to exactly one unit.
    		if(pos1==0){
	    		Toast.makeText(enthalpy_mass.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
	    	} else {
	    		// In the sentinel state, the single "0" entries are overwritten instead of
	    		// appended, so the sentinel never stays in the list as a pair.
	    		if(f1.equals("0") && f2.equals("0")) {
	    			// The list has one element here because the sentinel splits to ["0"], so
	    			// set(0, …) can't go out of range.
	    			fav1.set(0, Integer.toString(pos));
	    			fav2.set(0, Integer.toString(pos1));
	    			StringBuilder s1 = new StringBuilder();
	    			StringBuilder s2 = new StringBuilder();
	    	 		for(int j=0;j<fav1.size();j++) {
	    	    		s1.append(fav1.get(j) + " ");
	    	    		s2.append(fav2.get(j) + " ");
	    	    	}
	    	 		f1 = s1.toString().trim();
	    	 		f2 = s2.toString().trim();
	    	 		mDbHelper.updateFavUnits(mRowId, f1, f2);
	    	 		favunits = new String[fav1.size()];
	    	 		for(int i=0;i<fav1.size();i++) {
	    	 			favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
	    	 		}
	    	 		favu.setText(favunits[0]);
	    		} else {
	    			// Appending does not check for duplicates; the same pair can be stored more
	    			// than once.
	    			fav1.add(Integer.toString(pos));
	    			fav2.add(Integer.toString(pos1));
	    			StringBuilder s1 = new StringBuilder();
	    			StringBuilder s2 = new StringBuilder();
	    	 		for(int j=0;j<fav1.size();j++) {
	    	    		s1.append(fav1.get(j) + " ");
	    	    		s2.append(fav2.get(j) + " ");
	    	    	}
	    	 		f1 = s1.toString().trim();
	    	 		f2 = s2.toString().trim();
	    	 		mDbHelper.updateFavUnits(mRowId, f1, f2);
	    	 		favunits = new String[fav1.size()];
	    	 		for(int i=0;i<fav1.size();i++) {
	    	 			favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
	    	 		}
	    	 		favu.setText(favunits[0]);
	    		}
	    		Toast.makeText(enthalpy_mass.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
	    	}
    	}
    	// The keyboard is hidden after both add and remove.
    	InputMethodManager imm2 = (InputMethodManager)getSystemService(
			      Context.INPUT_METHOD_SERVICE);
			imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    	return true;
	case R.id.menu_refresh:
		// In favorites mode, the label text tells whether any pair exists; otherwise this path
		// matches the placeholder tap.
		if(infavs) {
			// No hint is shown for empty input here, unlike the normal-mode branch, because this
			// check comes first.
			if(favu.getText().toString().equals("No favorites")) {
				Toast.makeText(enthalpy_mass.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			} else {
				if(!first_edit.getText().toString().equals("")) {
		        	try {
		        	String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					if(p) {
						String d[] = s.split("/");
						if (d.length == 0) {
							throw new NumberFormatException();
						}
			    		Double deci[] = new Double[d.length];
			    		for(int i=0;i<d.length;i++) {
			    			deci[i] = Double.parseDouble(d[i]);
			    			if(i==0) {
			    				cnum = deci[i];
			    			} else {
			    				cnum /= deci[i];
			    			}
			    		}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
		    		convert();	    		
		    		} catch (NumberFormatException e) {
		    			Toast.makeText(enthalpy_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		    		}
		        }
		        else {
		        	Toast.makeText(enthalpy_mass.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		        }
			}
		} else {
			if(!first_edit.getText().toString().equals("")) {
	        	try {
	        	String s = first_edit.getText().toString();
				boolean p = s.contains("/");
				if(p) {
					String d[] = s.split("/");
					if (d.length == 0) {
						throw new NumberFormatException();
					}
		    		Double deci[] = new Double[d.length];
		    		for(int i=0;i<d.length;i++) {
		    			deci[i] = Double.parseDouble(d[i]);
		    			if(i==0) {
		    				cnum = deci[i];
		    			} else {
		    				cnum /= deci[i];
		    			}
		    		}
				} else {
					cnum = Double.parseDouble(first_edit.getText().toString());
				}
	    		convert();	    		
	    		} catch (NumberFormatException e) {
	    			Toast.makeText(enthalpy_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    		}
	        }
	        else {
	        	Toast.makeText(enthalpy_mass.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
	        }
		}
		
		InputMethodManager imm = (InputMethodManager)getSystemService(
			      Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		return true;
	case R.id.menu_clear:
		first_edit.setText("");
		results.setText("");
		results.setVisibility(View.GONE);
		placeholder.setVisibility(View.VISIBLE);
	    return true;
	case R.id.menu_share:
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
		// The shared first value comes from df.format(cnum) even with prec off, so it may be
		// rounded while the result lines are not.
		String sh = "" + df.format(cnum)+ " " + from_unit + " =\n" + results.getText().toString();   	    
		sendIntent.putExtra(Intent.EXTRA_TEXT, sh);
		startActivity(Intent.createChooser(sendIntent, "Share..."));
		return true;
	case R.id.menu_fav:
		// Toggles between 0 and 1 in the row first and then in memory, so the field matches what
		// was stored.
		if(isFavorite==0) {
			mDbHelper.updateFav(mRowId, 1);
			isFavorite = 1;
			Toast.makeText(enthalpy_mass.this, "Added to favorites", Toast.LENGTH_SHORT).show();
		}
		else {
			mDbHelper.updateFav(mRowId, 0);
			isFavorite = 0;
			Toast.makeText(enthalpy_mass.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
		}
		return true;
	default:
	    return false;
	}
}
	
	@Override
	protected void onDestroy() {
		// Closed before super.onDestroy, so no database call can follow it from this screen.
		mDbHelper.close();
		super.onDestroy();
	}
}
