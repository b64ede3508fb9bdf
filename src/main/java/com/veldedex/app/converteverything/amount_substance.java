/*
 * Converts an amount of substance typed by the user between millimole, mole, gram-mole, kilomole
 * and pound mole, and keeps its settings in one database row per converter. On start it reads that
 * row (chosen by the "id" extra) for favourite state, usage count, last unit positions and the
 * saved favourite unit pairs. Each trigger (the convert view, a unit, precision or favourite
 * dialog, or refresh) parses the input into cnum and calls convert(). convert() builds the result
 * text, shows it and writes the usage count, unit positions and a history event back to the row.
 * The action-bar list switches between free unit choice and the saved favourite pairs, and the
 * fields pos, pos1, fav_pos, infavs, prec and df carry the current choices between these handlers.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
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

/**
 * Screen for one converter row; listDB gives it access to the database, which is opened in
 * onCreate and closed in onDestroy.
 */
public class amount_substance extends SherlockActivity {
	
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	
	/**
	 * Read-only looking result area, hidden until convert() fills it; the placeholder view takes
	 * its place while there is no result.
	 */
	private EditText results;
	
	ArrayList<Long> myArr = new ArrayList<Long>();

	/**
	 * Database row id of this converter, passed in the launching intent and used by every listDB
	 * read and write here.
	 */
	private long mRowId;
	private listDB mDbHelper;

	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView value_text;
	private TextView placeholder;
	private TextView date_view;

	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;

	private TextView undo_button;
	private TextView unit_text;
	private TextView to_unit;
	private TextView precision_text;
	/**
	 * Mirrors the row's "fav" column as 0 or 1 and is flipped together with that column by the
	 * favourite menu item.
	 */
	private long isFavorite = 0;
	private Menu menu;

	/**
	 * Last parsed input value, shared by convert() and the share action; it stays at its previous
	 * value when a later parse fails.
	 */
	private double cnum;
	
	/**
	 * Preference file that holds the "theme_pref" flag read in onCreate and onCreateOptionsMenu.
	 */
	private String PREF_FILE_NAME = "PrefFile";

	/**
	 * Formatter used only when prec is true, and by the share action in every case, so with "No
	 * formatting" chosen sharing still rounds to two decimals.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private boolean prec = false;
	
	/**
	 * Use counter loaded from the row's "used_num" column and pre-incremented and saved on every
	 * successful conversion.
	 */
	private long usenum;
	private String use_name;
	/**
	 * Space-separated lists of favourite pair indexes: f1 holds indexes into units and f2 indexes
	 * into to_units, matched by position. Both equal to "0" marks that there are no favourites.
	 */
	private String f1;
	private String f2;
	
	/**
	 * Index of the chosen pair in fav1, fav2 and favunits; it is reset to 0 whenever the list is
	 * rebuilt.
	 */
	private int fav_pos = 0;
	
	private TextView favu;
	
	private TableLayout tlayout;
	
	/**
	 * Parsed forms of f1 and f2; each list edit is written back to f1 and f2 by joining with
	 * spaces.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	
	/**
	 * True while the action-bar list is on its favourites entry, which makes convert() use the
	 * selected favourite pair instead of pos and pos1.
	 */
	private boolean infavs = false;
	
	String[] favunits = { "No favorites" };
	
	/**
	 * Order matters: the index of each name is the value stored in the row and the row index used
	 * in getNums().
	 */
	String[] units = {
			"millimole(mmol)", 
			"mol(mol)", 
			"gram-mole(g-mol)", 
			"kilomole(kmol)", 
			"pound mole(lb-mol)"
	};
	
	/**
	 * Same units shifted by one behind an "all units" entry, so to_units[k] names units[k - 1] for
	 * k of at least 1, and the code subtracts 1 before indexing units or the factor array.
	 */
	String[] to_units = {
			"All available units",
			"millimole(mmol)", 
			"mol(mol)", 
			"gram-mole(g-mol)", 
			"kilomole(kmol)", 
			"pound mole(lb-mol)"
	};

	/**
	 * pos indexes units (the source unit) and pos1 indexes to_units, where 0 means list every
	 * unit.
	 */
	private int pos = 0;
	private int pos1 = 0;
	private CharSequence from_unit = units[0];
	String curr; 
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		
		//check shared preferences for theme setting and set theme to the correct theme
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		// The theme has to be applied before super.onCreate and setContentView, otherwise the
		// views would be inflated with the default theme.
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		
		if(theme_pref)
		{
			// On Froyo and older the dark preference uses the light theme with a dark action bar
			// rather than the full dark theme.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		}
		
        super.onCreate(savedInstanceState);   
        
        //set content view depending on theme setting
        if(theme_pref)
        {
        	// Each theme has its own layout, but both must contain every view id looked up below.
        	setContentView(R.layout.layout_dark);
        }	
        else
        {
        	setContentView(R.layout.layout);	
        }
		
		TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);
		
		// create drop down navigation and action bar title
		ActionBar actionBar = getSupportActionBar();
		
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setDisplayShowTitleEnabled(false);
		
		//find text fields by id
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		
		value_text = (TextView) findViewById(R.id.image_text);
		
		unit_text = (TextView) findViewById(R.id.TextView02);
		// Placeholder text only; it is replaced by the saved position once the row has been read.
		unit_text.setText(units[0]);
		
		precision_text = (TextView) findViewById(R.id.TextView03);
		
		to_unit = (TextView) findViewById(R.id.TextView05);
		to_unit.setText(to_units[pos1]);
		
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		
		first_edit = (EditText) findViewById(R.id.question);
		
		results = (EditText) findViewById(R.id.results);
		
		//tablelayout-for conversions
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		
		mDbHelper = new listDB(this);
	    mDbHelper.open();
	    
	    Bundle extras = getIntent().getExtras();
		// The launching intent must carry an "id" long. Without extras, getExtras() returns null
		// and this line throws.
		mRowId = extras.getLong("id"); 
		
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// The activity manages this cursor's lifecycle, so it is not closed here, unlike the one
		// in convert().
		startManagingCursor(nCursor);
		
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		
		//set positions of spinners
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		// Restore the unit choices from the last conversion, which convert() saves through
		// updatePosition.
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		
		//set unit text to correct unit
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		precision_text.setText("No formatting");
		
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));

		// Splitting "0" gives a one-element list, so the lists are never empty and the "0"/"0"
		// sentinel stays at index 0. That lets the add path overwrite slot 0 with set(0, ...).
		String[] f1_list = f1.split(" ");
		String[] f2_list = f2.split(" ");
		
		fav1 = new ArrayList<String>(Arrays.asList(f1_list));
		fav2 = new ArrayList<String>(Arrays.asList(f2_list));
		 
		 // Action bar new drop down navigation and title
	    SpinnerAdapter adapter = ArrayAdapter.createFromResource(this,
	            R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
	    
	    // Position 0 shows the free unit rows, position 1 shows the favourite row. Both clear the
	    // input and result so a value is never shown against units from the other mode.
	    ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
	        String[] items = getResources().getStringArray(R.array.opt_menu);
	      
			@Override
			public boolean onNavigationItemSelected(int position, long id) {
				
				switch(position)
				{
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
						
						// A real favourite never has f2 equal to "0", because pairs are only added
						// when pos1 is not 0. So this test only matches the empty sentinel.
						if (f1.equals("0") && f2.equals("0")) {
							favu.setText("No favorites");
						} else {
							// Rebuild the labels from the index lists. For example, fav1 ["1"] and
							// fav2 ["4"] give "mol(mol) -> kilomole(kmol)".
							favunits = new String[fav1.size()];
							fav_pos = 0;
							for (int i = 0; i < fav1.size(); ++i) {
								favunits[i] = units[Integer.parseInt(fav1.get(i))]
										+ " -> "
										+ to_units[Integer.parseInt(fav2.get(i))];
							}
							favu.setText(favunits[0]);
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
	    
	    /*
	     * Events for clicking views
	     */
	    
	    favu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// The label text doubles as the empty-state flag, so the dialog only opens when
				// there are pairs to pick.
				if (favu.getText().toString().equals("No favorites")) {
					Toast.makeText(amount_substance.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
			        InputMethodManager imm = (InputMethodManager)getSystemService(amount_substance.INPUT_METHOD_SERVICE);
			        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					favunitOptions();
				}
			}
	    	
	    });
	    
	    unit_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				unitOptions();
			}
	    	
	    });
	    
	    
	    to_unit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tounitOptions();
			}
	    	
	    });
	    
	    precision_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				precisionOptions();
				
			}
	    	
	    });
	    
	    // The placeholder acts as the convert button. An empty field only shows a toast, while a
	    // value that fails to parse shows a message and leaves the previous result in place.
	    placeholder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if(!first_edit.getText().toString().equals("")) {
					
					String s = first_edit.getText().toString();
					
					boolean p= s.contains("/");
					
					try {
					if (p) {
						// The input is read as a chain of divisions from left to right. For
						// example, "3/4/2" gives 3 / 4 / 2 = 0.375. split drops trailing empty
						// parts, so "3/" reads as 3. A part that isn't a number, such as the empty
						// first part of "/3", shows a message instead. Dividing by 0 gives Infinity.
						String[] t = s.split("/");
						if (t.length == 0) {
							throw new NumberFormatException();
						}
						
						// Each part is parsed in turn, so the first bad part throws and skips
						// convert() entirely.
						Double d[] = new Double[t.length];
						
						for (int i = 0; i < t.length; ++i) {
							d[i] = Double.parseDouble(t[i]);
							if (i == 0) cnum = d[i];
							else cnum /= d[i];
						}
						
						
					}  else {
						// Plain input goes straight to Double.parseDouble, which also accepts
						// forms like "1e3" and surrounding whitespace.
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					
					
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(amount_substance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					 // The keyboard is hidden after a non-empty input whether or not the parse
					 // succeeded.
					 InputMethodManager imm = (InputMethodManager)getSystemService(amount_substance.INPUT_METHOD_SERVICE);
				     imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					} else {
						Toast.makeText(amount_substance.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
				}

	    	
	    	
	    });
	    
	}
	
	/**
	 * Returns the factors that turn one unit at index pos into each unit in units order: the
	 * amount in unit i is value * num[i]. Mole and gram-mole are treated as equal, so cases 1 and
	 * 2 share one row. For example, pos 3 (kmol) gives num[0] = 1,000,000, so 2 kmol is 2,000,000
	 * mmol. An index outside 0 to 4 returns all zeros.
	 */
	private double[] getNums(int pos) {
		double[] num = new double[units.length];
		
		switch(pos) {
		
		case 0: // mmol
			num[0] = 1.0;
			num[1] = 1.0 / 1000.0;
			num[2] = 1.0 / 1000.0;
			num[3] = 1.0 / 1000000.0;
			// A millimole is a thousandth of the mole row's factor: 0.002204622621849 / 1000 =
			// 2.204622621849e-6 pound mole.
			num[4] = 2.204622621849e-6;
			
			break;
		case 1: // mol
			num[0] = 1.0 * 1000;
			num[1] = 1.0;
			num[2] = 1.0;
			num[3] = 1.0 / 1000.0;
			num[4] = 0.002204622621849;
			
			break;
		case 2:
			num[0] = 1.0 * 1000;
			num[1] = 1.0;
			num[2] = 1.0;
			num[3] = 1.0 / 1000.0;
			num[4] = 0.002204622621849;
			
			break;
		case 3:
			num[0] = 1.0 * 1000000;
			num[1] = 1.0 * 1000;
			num[2] = 1.0 * 1000;
			num[3] = 1.0;
			num[4] = 2.204622621849;
			
			break;
		case 4:
			// One pound mole equals 453.59237 mol in this table, and the other entries scale that
			// by powers of 1000.
			num[0] = 453592.37;
			num[1] = 453.59237;
			num[2] = 453.59237;
			num[3] = 0.45359237;
			num[4] = 1.0;
			
			break;
		}
		
		return num;
	}
	
	/**
	 * Builds one "unit: value" line per target and displays it, then records the use. Callers must
	 * set cnum first; every caller reaches here only after a successful parse.
	 */
	private void convert() {
		StringBuilder sb = new StringBuilder();	
		// Guards the favourites mode when no pair is saved, since parsing the "0" entries would
		// still index a sentinel pair.
		if (infavs && f1.equals("0") && f2.equals("0")) {
			Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		// In favourites mode the factors come from the pair's source unit, not from pos, so pos
		// keeps the last free-mode choice.
		double num[] = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
		
		from_unit = units[pos];

		if (infavs) {
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			
			if(prec)
			{
				// The stored to-unit is a to_units index, so subtracting 1 gives the units and
				// factor index. For example, fav1 "1" and fav2 "4" with 5 mol gives units[3] and
				// num[3] = 0.001, printed as "kilomole(kmol): 0.005".
				sb.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + df.format(cnum * num[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");
			}
			else
			{
				sb.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + (cnum * num[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");
			}
			
		}else {
			if (prec) {
				
				if (pos1 == 0) {
					// pos1 of 0 lists every unit. With pos 1 (mol) and input 2, the first line is
					// "millimole(mmol): 2,000".
					for (int i = 0; i < units.length; ++i) sb.append(units[i] + ": " + df.format(cnum * num[i]) + "\n");
				} else {
					sb.append(units[pos1-1] + ": " + df.format(cnum * num[pos1-1]) + "\n");
				}
			}
			else {
				
				if (pos1 == 0) {
					// Without formatting the value goes through Double.toString, so 2 mol shows as
					// 2000.0 and tiny results use exponent form such as 2.204622621849E-6.
					for (int i = 0; i < units.length; ++i) sb.append(units[i] + ": " + (cnum * num[i] + "\n"));
				} else {
					sb.append(units[pos1-1] + ": " + (cnum * num[pos1-1] + "\n"));
				}
					
			}
		}
		
		// Timestamps are stored in whole seconds since the epoch.
		long epochTime = System.currentTimeMillis()/1000;
		
		// Saves the pre-incremented count, so usenum and the row stay equal after each conversion.
		mDbHelper.updateUsed(mRowId, "times", epochTime, ++usenum);	
		// In favourites mode this still saves the free-mode pos and pos1, not the favourite pair.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		
		//create entry in data base
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		String title = nCursor.getString(nCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
		nCursor.close();
		
		String event_name = title;
		// History text holds the raw input (for example "3/4") and the source unit, followed by
		// the same lines that are shown on screen.
		String location = first_edit.getText().toString() + " " + from_unit + " equals:" + "\n" + sb.toString();
		
		mDbHelper.createEvent(event_name, epochTime, location, mRowId);
		
		// Swap the placeholder for the result only after the database writes above have run.
		placeholder.setVisibility(View.GONE);
		results.setText(sb.toString());
		results.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
		
		//set correct icon for action bar if its in dark theme
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		
		if(theme_pref)
		{
			// The dark theme needs light icons. Light-theme icons come from the menu resource
			// unchanged.
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}
		
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Builds dialog for favorite unit conversions
	 */
	public void favunitOptions() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(favunits, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int item) {

						// item is the chosen row, which matches the fav_pos index into fav1 and
						// fav2 because favunits was built in that order.
						fav_pos = item;

						favu.setText(favunits[fav_pos]);

						dialog.cancel();

						// Same parse and convert path as the placeholder handler, but with an
						// empty input the dialog only changes the selection.
						if (!first_edit.getText().toString().equals("")) {

							String s = first_edit.getText().toString();

							boolean p = s.contains("/");

							try {
							if (p) {
								String[] t = s.split("/");
								if (t.length == 0) {
									throw new NumberFormatException();
								}

								Double d[] = new Double[t.length];

								for (int i = 0; i < t.length; ++i) {
									d[i] = Double.parseDouble(t[i]);
									if (i == 0)
										cnum = d[i];
									else
										cnum /= d[i];
								}

							} else {
								cnum = Double.parseDouble(first_edit.getText()
										.toString());
							}

							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(amount_substance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}

							InputMethodManager imm = (InputMethodManager) getSystemService(amount_substance.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									first_edit.getWindowToken(), 0);
						}
					}
				});
		AlertDialog alert = builder.create();
		alert.show();

	}
	
	
	/**
	 * Builds dialog for to unit spinner
	 */
	public void tounitOptions()
    {
    	
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
		    
			public void onClick(DialogInterface dialog, int item) {
		        // Do something with the selection
		    	pos1 = item;
		    	to_unit.setText(to_units[pos1]);
		    	dialog.cancel();
		    	
		    	if(!first_edit.getText().toString().equals("")){
					
					String s = first_edit.getText().toString();
					
					boolean p= s.contains("/");
					
					try {
					if (p) {
						String[] t = s.split("/");
						if (t.length == 0) {
							throw new NumberFormatException();
						}
						
						Double d[] = new Double[t.length];
						
						for (int i = 0; i < t.length; ++i) {
							d[i] = Double.parseDouble(t[i]);
							if (i == 0) cnum = d[i];
							else cnum /= d[i];
						}
						
						
					}  else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					
					
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(amount_substance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}

					InputMethodManager imm = (InputMethodManager)getSystemService(amount_substance.INPUT_METHOD_SERVICE);
				     imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
		    }
		});
		   AlertDialog alert = builder.create();
		   alert.show();
		
    }
	
	/**
	 * Builds dialog for unit spinner
	 */
	public void unitOptions()
    {
    	
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
		    
			public void onClick(DialogInterface dialog, int item) {
		        // Do something with the selection
		    	pos = item;
		    	from_unit = units[item];
		    	
		    	unit_text.setText(from_unit);
		    	dialog.cancel();
		    	
		    	if(!first_edit.getText().toString().equals("")){
					
					String s = first_edit.getText().toString();
					
					boolean p= s.contains("/");
					
					try {
					if (p) {
						String[] t = s.split("/");
						if (t.length == 0) {
							throw new NumberFormatException();
						}
						
						Double d[] = new Double[t.length];
						
						for (int i = 0; i < t.length; ++i) {
							d[i] = Double.parseDouble(t[i]);
							if (i == 0) cnum = d[i];
							else cnum /= d[i];
						}
						
						
					}  else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					
					
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(amount_substance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}

					InputMethodManager imm = (InputMethodManager)getSystemService(amount_substance.INPUT_METHOD_SERVICE);
				     imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
		    }
		});
		   AlertDialog alert = builder.create();
		   alert.show();
		
    }
	
	/**
	 * Builds dialog for precision spinner
	 */
	public void precisionOptions()
    {
    	// The item index decides how many optional decimal digits df allows: items 1 to 9 give 2
    	// to 10 digits, and items 10 to 12 give 15, 20 and 50.
    	final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points",
    									"6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points",
    									"20 decimal points", "50 decimal points"};
    	
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    
			public void onClick(DialogInterface dialog, int item) {
		        // Do something with the selection
		    	
		    	precision_text.setText(items[item]);
		    	
		    	// "No formatting" only clears prec and keeps the previous df, which the share
		    	// action still uses.
		    	if (item == 0) {
		    		prec = false;
		    	}
		    	
		    	if (item == 1) {
		    		prec = true;
		    		// '#' digits are optional, so trailing zeros are dropped. For example, 0.5
		    		// prints as "0.5" and 1234.567 prints as "1,234.57".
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

		    	dialog.cancel();
		    	
		    	// Re-running the conversion makes the new precision take effect on the shown
		    	// result at once.
		    	if(!first_edit.getText().toString().equals("")){
					
					String s = first_edit.getText().toString();
					
					boolean p= s.contains("/");
					
					try {
					if (p) {
						String[] t = s.split("/");
						if (t.length == 0) {
							throw new NumberFormatException();
						}
						
						Double d[] = new Double[t.length];
						
						for (int i = 0; i < t.length; ++i) {
							d[i] = Double.parseDouble(t[i]);
							if (i == 0) cnum = d[i];
							else cnum /= d[i];
						}
						
						
					}  else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					
					
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(amount_substance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}

					InputMethodManager imm = (InputMethodManager)getSystemService(amount_substance.INPUT_METHOD_SERVICE);
				     imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
		    }
		});
		   AlertDialog alert = builder.create();
		   alert.show();
		
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
			case R.id.menu_fav:
				
				// The column and the field are flipped together so that later toggles choose the
				// right branch without re-reading the row.
				if (isFavorite == 0) {
					mDbHelper.updateFav(mRowId, 1L);
					isFavorite = 1;
					Toast.makeText(amount_substance.this, "Added to favorites", Toast.LENGTH_SHORT).show();
				} else {
					mDbHelper.updateFav(mRowId, 0L);
					isFavorite = 0;
					Toast.makeText(amount_substance.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
				}
				
				return true;
				
			case R.id.menu_share:
				
				Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				// Add data to the intent, the receiving app will decide
				// what to do with it.
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
				// The first value is formatted with df even when prec is false, so the shared
				// header can differ from the unformatted result lines.
				shareIntent.putExtra(Intent.EXTRA_TEXT,  df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
				startActivity(Intent.createChooser(shareIntent, "Share..."));								
				
				return true;
				
			case R.id.menu_clear:
				
				// Only clears the input and the result view; cnum and the saved row are left
				// unchanged.
				first_edit.setText("");
	        	results.setText("");
	        	results.setVisibility(View.GONE);
	        	placeholder.setVisibility(View.VISIBLE);
	        	
				return true;
				
			case R.id.menu_refresh:
				
				// Refresh re-reads the current input with the current units, checking the
				// favourites label first so an empty favourites list never reaches the parse.
				if (infavs) {
					
					if (favu.getText().toString().equals("No favorites")) {
						Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
					} else {
						if(!first_edit.getText().toString().equals("")) {
							
							String s = first_edit.getText().toString();
							
							boolean p= s.contains("/");
							
							try {
							if (p) {
								String[] t = s.split("/");
								if (t.length == 0) {
									throw new NumberFormatException();
								}
								
								Double d[] = new Double[t.length];
								
								for (int i = 0; i < t.length; ++i) {
									d[i] = Double.parseDouble(t[i]);
									if (i == 0) cnum = d[i];
									else cnum /= d[i];
								}
								
								
							}  else {
								cnum = Double.parseDouble(first_edit.getText().toString());
							}
							
							
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(amount_substance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(amount_substance.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
						}
					}

				} else {
					if(!first_edit.getText().toString().equals("")) {
						
						String s = first_edit.getText().toString();
						
						boolean p= s.contains("/");
						
						try {
						if (p) {
							String[] t = s.split("/");
							if (t.length == 0) {
								throw new NumberFormatException();
							}
							
							Double d[] = new Double[t.length];
							
							for (int i = 0; i < t.length; ++i) {
								d[i] = Double.parseDouble(t[i]);
								if (i == 0) cnum = d[i];
								else cnum /= d[i];
							}
							
							
						}  else {
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
						
						
						convert();
						} catch (NumberFormatException e) {
							Toast.makeText(amount_substance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(amount_substance.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
				}

				 // Runs for every refresh branch, including the ones that only show a toast.
				 InputMethodManager imm = (InputMethodManager)getSystemService(amount_substance.INPUT_METHOD_SERVICE);
			     imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    	
				return true;
				
			case R.id.fav_unit:
					
					if (infavs) {
						// In favourites mode the star removes the selected pair; in free mode it
						// adds pos and pos1 as a new pair.
						if (f1.equals("0") && f2.equals("0")) {
							Toast.makeText(this, "Nothing to remove", Toast.LENGTH_SHORT).show();
						} else {
							
							
							// Both lists are edited at the same index so pairs stay aligned. For
							// example, f1 "1 3" and f2 "2 5" with fav_pos 0 become "3" and "5".
							fav1.remove(fav_pos);
							fav2.remove(fav_pos);
							
							// Emptying the list puts the "0"/"0" sentinel back so the split-based
							// loading and the empty checks keep working.
							if (fav1.size() == 0 && fav2.size() == 0) {
								fav1.add("0");
								fav2.add("0");
							}
							
							StringBuilder sb1 = new StringBuilder();
							StringBuilder sb2 = new StringBuilder();
							
							for (int i = 0; i < fav1.size(); i++) {
								sb1.append(fav1.get(i) + " ");
								sb2.append(fav2.get(i) + " ");
				            }
							
							f1 = sb1.toString().trim();
							f2 = sb2.toString().trim();
							
							favunits = new String[fav1.size()];
							
							// Saves the lists before the labels are rebuilt, so the row already
							// matches f1 and f2 even when the label shows "No favorites".
							mDbHelper.updateFavUnits(mRowId, f1, f2);
								
							
							if (f1.equals("0") && f2.equals("0")) {
								favu.setText("No favorites");
							} else {
								for (int i = 0; i < fav1.size(); ++i) {
									favunits[i] = units[Integer.parseInt(fav1.get(i))]
											+ " -> "
											+ to_units[Integer.parseInt(fav2.get(i))];
								}
								fav_pos=0;
								favu.setText(favunits[fav_pos]);
							}
							
							Toast.makeText(this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
						}
						
					} else {
						
						// A favourite must name a single target, because convert() subtracts 1
						// from the stored to-unit.
						if(pos1 == 0)
						{
							Toast.makeText(this, "For individual unit use only", Toast.LENGTH_SHORT).show();
						} else {
							if (f1.equals("0") && f2.equals("0")) {
								
								// The first real pair replaces the sentinel in slot 0 instead of
								// being appended after it.
								fav1.set(0, Integer.toString(pos));
								fav2.set(0, Integer.toString(pos1));
								
								StringBuilder sb1 = new StringBuilder();
								StringBuilder sb2 = new StringBuilder();
								
								for (int i = 0; i < fav1.size(); i++) {
									sb1.append(fav1.get(i) + " ");
									sb2.append(fav2.get(i) + " ");
					            }
								
								f1 = sb1.toString().trim();
								f2 = sb2.toString().trim();
								
								mDbHelper.updateFavUnits(mRowId, f1, f2);
								
								favunits = new String[fav1.size()];
								
								for (int i = 0; i < fav1.size(); ++i) {
									favunits[i] = units[Integer.parseInt(fav1.get(i))]
											+ " -> "
											+ to_units[Integer.parseInt(fav2.get(i))];
								}
								favu.setText(favunits[0]);
								
							} else {
								// Later pairs go to the end, but the label returns to the first
								// pair while fav_pos keeps its old value until the list is rebuilt
								// on the next mode switch.
								fav1.add(Integer.toString(pos));
								fav2.add(Integer.toString(pos1));
								
								StringBuilder sb1 = new StringBuilder();
								StringBuilder sb2 = new StringBuilder();
								
								for (int i = 0; i < fav1.size(); i++) {
									sb1.append(fav1.get(i) + " ");
									sb2.append(fav2.get(i) + " ");
					            }
								
								f1 = sb1.toString().trim();
								f2 = sb2.toString().trim();
								
								mDbHelper.updateFavUnits(mRowId, f1, f2);
								
								favunits = new String[fav1.size()];
								
								for (int i = 0; i < fav1.size(); ++i) {
									favunits[i] = units[Integer.parseInt(fav1.get(i))]
											+ " -> "
											+ to_units[Integer.parseInt(fav2.get(i))];
								}
								
								favu.setText(favunits[0]);
							}
							Toast.makeText(this, "Added to favorite units", Toast.LENGTH_SHORT).show();
						}


					}

					 InputMethodManager imm2 = (InputMethodManager)getSystemService(amount_substance.INPUT_METHOD_SERVICE);
				     imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				     
					return true;
		}
		
		return false;
	}

	@Override
	protected void onDestroy() {
		// Closes the database helper opened in onCreate; no listDB call may run after this.
		mDbHelper.close();
		super.onDestroy();
	}
}
