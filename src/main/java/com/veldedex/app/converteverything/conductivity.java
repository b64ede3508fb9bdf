/*
 * Runs an Android screen that converts an electrical conductivity value, typed as a decimal or a
 * slash-separated fraction, into one of eight units or all of them, and keeps its choices in a
 * database row. onCreate loads that row's from/to positions, use count and favourite pairs, then
 * sets up taps on the unit, precision, favourite and placeholder views. Each of those taps, and
 * the refresh menu item, parses the input into cnum and calls convert. convert picks a factor row
 * from getNums, formats the products, writes the use count, positions and a history event through
 * mDbHelper, and shows the text. The action-bar list switches between free unit choice and a saved
 * list of favourite unit pairs, which are held both as the f1/f2 strings and as the fav1/fav2
 * lists.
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
 * Needs an intent extra named "id" for the database row; onCreate reads it, and every database
 * call in the class uses it.
 */
public class conductivity extends SherlockActivity{
	/**
	 * Opened in onCreate and closed in onDestroy, so every handler in between can use it.
	 */
	private listDB mDbHelper;
    private EditText      first_edit, results, second_edit, third_edit;
    private TextView  unit_text,
    					value_text,
    					to_unit,
    					first_text,
    					second_text,
    					third_text,
    					placeholder,
    					precision_text,
    					date_view,
    					undo_button,
    					favu;
    private TableLayout tlayout;
    String curr;
    ArrayList<Long> myArr = new ArrayList<Long>();
    /**
     * mRowId is the row this screen reads and writes; isFavorite mirrors the row's fav column as 0
     * or 1, and usenum its used_num column, which convert raises by one on each conversion.
     */
    private long  mRowId,
    				isFavorite = 0,
    				usenum;
    private int     mYear,
    				mDay,
    				mMonth,
    				mHour,
    				mMinute;
    /**
     * Last parsed input value; each input handler sets it just before calling convert, which
     * multiplies it by the factor row, and the share item reuses it.
     */
    private double cnum;
    private Menu menu;
	/**
	 * Shared-preferences file holding the theme_pref flag read in onCreate and
	 * onCreateOptionsMenu. f1 and f2 hold the space-separated unit indexes of the favourite pairs;
	 * the pair "0" and "0" means none are stored.
	 */
	private String	PREF_FILE_NAME = "PrefFile",
					use_name,
					f1,
					f2;
	/**
	 * Used for results only while prec is true, but the share item formats cnum with it in every
	 * case; precisionOptions replaces it.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private boolean prec = false;
	
	// Menu and dialog positions
	String [] units = {	"Abmho/centimeter",
						"Abmho/meter",
						"mho/centimeter",
						"mho/meter",
						"picosiemens/meter",
						"siemens/meter",
						"Statmho/centimeter",
						"Statmho/meter"
						};
	/**
	 * Same units as units, shifted by one, with an all-units entry at index 0. A to-index k
	 * therefore names units[k-1]; for example, 4 means mho/meter.
	 */
	String[] to_units = {	"All available units",
			"Abmho/centimeter",
			"Abmho/meter",
			"mho/centimeter",
			"mho/meter",
			"picosiemens/meter",
			"siemens/meter",
			"Statmho/centimeter",
			"Statmho/meter"
			};

	/**
	 * pos indexes units (the source unit), pos1 indexes to_units (the target, 0 for all), and
	 * fav_pos indexes the favourite list. pos and pos1 are restored from the row in onCreate and
	 * saved again by convert.
	 */
	private int pos = 0,
	pos1 = 0,
	fav_pos = 0;
	
	private CharSequence from_unit = units[0];
	
	static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
	
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	{
			// The theme must be set before super.onCreate so it applies to the views built
			// afterwards. With theme_pref on, devices at or below Froyo get the light theme with a
			// dark action bar, and newer ones get the dark theme.
			SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
			Boolean theme_pref = settings.getBoolean("theme_pref", false);
		    if(theme_pref)
		    {
		    	if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO){
		    	    setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		    	} else {
		    	    setTheme(R.style.Theme_Sherlock);
		    	}
		    }
		    super.onCreate(savedInstanceState);
		    SharedPreferences settings1 = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		    Boolean theme_pref1 = settings1.getBoolean("theme_pref", false);
		    // The same flag picks the matching dark or default layout.
		    if(theme_pref1)
		    {
		    	  setContentView(R.layout.layout_dark);
		    }else{
		    	setContentView(R.layout.layout);
		    }
    	}	
    {
    	final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
    	final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
    	final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
    	favu = (TextView) findViewById(R.id.TextView07);
    	// List navigation mode shows the opt_menu entries in place of a title; the callback below
    	// reacts to them.
    	ActionBar actionBar = getSupportActionBar();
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
    	
    	placeholder = (TextView)findViewById(R.id.image_placeholder);
    	first_edit = (EditText) findViewById(R.id.question);
    	results = (EditText) findViewById(R.id.results);
    	tlayout = (TableLayout) findViewById(R.id.TableLayout05);
            
        mDbHelper = new listDB(this);
        mDbHelper.open();
        // Throws if the starting intent carries no extras; the id then selects the row for every
        // later database call.
        mRowId = getIntent().getExtras().getLong("id");
        
        // Columns are read straight from this cursor, which startManagingCursor ties to the
        // activity's lifecycle. The row supplies the favourite flag, use count, unit positions and
        // favourite pairs.
        final Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        startManagingCursor(nCursor);
        
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        
        // Stored positions must stay within units and to_units, or the text lookups below throw.
        pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
        pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
        unit_text.setText(units[pos]);
        to_unit.setText(to_units[pos1]);
        
        // The display starts unformatted to match prec being false.
        precision_text.setText("No formatting");
        
        f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
        f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
        // Splitting "0" gives the one-entry sentinel list. Saved strings "3 5" and "4 6" give the
        // pairs (3,4) and (5,6), lined up by index across fav1 and fav2.
        fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
        fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
                            
        SpinnerAdapter adapter = ArrayAdapter.createFromResource(
    			this,
    			R.array.opt_menu,
    			android.R.layout.simple_spinner_dropdown_item);
    	
    	// Position 0 shows the from/to rows for free conversion; position 1 hides them and shows
    	// the favourite row. Both clear the input and the result, so an old answer is not shown
    	// under the other mode.
    	ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
			String[] items = getResources().getStringArray(R.array.opt_menu);
			public boolean onNavigationItemSelected(int position, long id) {
				switch (position){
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
					if(f1.equals("0") && f2.equals("0"))
					{
						favu.setText("No favorites");
					}else{
						// Rebuilds the labels from fav1/fav2 and resets the selection to the first
						// pair. For example, the pair 0 and 6 gives "Abmho/centimeter ->
						// siemens/meter".
						favunits = new String[fav1.size()];
						for(int i = 0; i < fav1.size(); i++)
						{
							favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
						}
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
		}};
    	
		actionBar.setListNavigationCallbacks(adapter, callback);
		
		// The label text, not the lists, decides whether there is anything to pick.
		favu.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	if(favu.getText().toString().equals("No favorites"))
	        	{
	        		Toast.makeText(conductivity.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
	        		InputMethodManager imm = (InputMethodManager)getSystemService( Context.INPUT_METHOD_SERVICE );
	        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);	        		
	        	}else{
	        		favunitOptions();
	        	}
	        }
	    });
    	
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

		to_unit.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	tounitOptions();
	        	
	        }
	    });
		
		// The placeholder acts as the convert button; convert replaces it with the results box
		// once a conversion succeeds.
		placeholder.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {

	        	if (!first_edit.getText().toString().equals(""))
	        	{
	        		String s = first_edit.getText().toString();
	        		try {
	        		boolean p = s.contains("/"); //Checking if the number is a fraction
	        		if (p)
	        		{
						// Each slash part divides the running value, so "3/4/2" gives 3 / 4 / 2 =
						// 0.375. "1/" keeps only "1"; "/" splits into no parts and is rejected
						// here; and an empty first part, as in "/2", makes parseDouble throw.
						String result[] = s.split( "/" );
						if (result.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[result.length];
						
						for(int i=0;i<result.length;i++){
							deci[i] = Double.parseDouble(result[i]);
							if(i == 0){
								cnum = deci[i];
							}else{
								cnum = cnum/deci[i];
							}
						}
	        		}else{
	        			// Plain entries go straight to Double.parseDouble, which also accepts
	        			// forms such as "1e3".
	        			cnum = Double.parseDouble(first_edit.getText().toString());
	        		}

	        		// Only reached when parsing succeeded, so a bad entry leaves the previous
	        		// result on screen.
	        		convert();
	        		} catch (NumberFormatException e) {
	        			Toast.makeText(conductivity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	        		}
	        		
	        		// The keyboard is hidden whether or not the number parsed.
	        		InputMethodManager imm = (InputMethodManager)getSystemService( Context.INPUT_METHOD_SERVICE );
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					
	        	}else{
	        		Toast.makeText(conductivity.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
	        	}
	        }
	    });
    }
    }
    
    // Conversion factors from the given unit to every entry of units
    private double[] getNums(int from){
    	// Every row is indexed like units, so the answer for target i is cnum * num[i]. A from
    	// value outside 0 to 7 leaves this all-zero array in place, and each product of a finite
    	// input becomes zero.
    	double[] num = new double[units.length];
    	switch (from){
		case 0:// "Abmho/centimeter (abS/cm, abmho/cm)",
			// For example, 2 abmho/cm times the 1e11 at index 3 gives 2e11 mho/meter.
			num= new double[]{	1, 
									100, 
									1e9,
									1e11,
									1e23,
									1e11,
									898.75243240156E18,
									89.875243240156E21
								};
			break;
		case 1: // "Abmho/meter (abS/m, abmho/m)",
			// This row is case 0's row divided by 100, since an abmho per meter is a hundredth of
			// an abmho per centimeter; 898.75243240156E18 / 100 becomes 898.75243240156E16.
			num= new double[]{	(double) 1/100, 
									1, 
									1e7,
									1e9,
									1e21,
									1e9,
									898.75243240156E16,
									89.875243240156E19
								};
			break;
		case 2: // "mho/centimeter (S/cm)",
			// A mho per centimeter is 100 mho per meter, hence the 100 at indexes 3 and 5.
			num= new double[]{	1e-9, 
									1e-7, 
									1,
									100,
									1e14,
									100,
									898.75243240156E9,
									89.875243240156E12
								};
			break;
		case 3: // "mho/meter (S/m)",
			// Indexes 3 and 5 name the same quantity, so this row and case 5's are identical, and
			// each has factor 1 for the other.
			num= new double[]{	1e-11, 
									1e-9, 
									(double) 1/100,
									1,
									1e12,
									1,
									898.75243240156E7,
									89.875243240156E10
								};
			break;
		case 4: //"picosiemens/meter (pS/m)"
			// 1 pS/m is 1e-12 S/m, which matches the 1e-12 at indexes 3 and 5.
			num= new double[]{	1e-23, 
									1e-21, 
									1e-14,
									1e-12,
									1,
									1e-12,
									0.0089875243240156,
									0.89875243240156
								};
			break;			
		case 5: // "siemens/meter (S/m)",
			num= new double[]{	1e-11, 
									1e-9, 
									(double) 1/100,
									1,
									1e12,
									1,
									898.75243240156E7,
									89.875243240156E10
								};
			break;
		case 6: // "Statmho/centimeter (statS/cm, statmho/cm)",
			// Factor 1 for itself and 100 for Statmho/meter, since a per-centimeter value is 100
			// times the per-meter one.
			num= new double[]{1.112653456e-21,
								   1.112653456e-19,
								   1.112653456e-12,
								   1.112653456e-10,
								   111.2653456,
								   1.112653456e-10,
								   1.0,
								   100.0
								};
			break;
		case 7: // "Statmho/meter (statS/m, statmho/m)"
			num= new double[]{1.112653456e-23,
								   1.112653456e-21,
								   1.112653456e-14,
								   1.112653456e-12,
								   1.112653456e+0,
								   1.112653456e-12,
								   0.01,
								   1.0
								};
			break;
		}
    	return num;
    }

	/**
	 * Reads cnum, pos, pos1, prec, df and, in favourites mode, the pair at fav_pos, so callers
	 * must set cnum first. Besides showing the result, it raises the use count, saves the
	 * positions and records a history event, so every successful conversion writes to the
	 * database.
	 */
	private void convert()
	{
		// Guards against the "0"/"0" sentinel, which would otherwise be read as a real pair.
		if(infavs && f1.equals("0") && f2.equals("0"))
		{
			Toast.makeText(conductivity.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		StringBuilder builder = new StringBuilder(); // Need this to display all possible answers
		// In favourites mode the source unit comes from the stored pair, not from pos.
		double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
		// Set here for the free-choice path and overwritten below in favourites mode, so the
		// history line names the unit actually used.
		from_unit = units[pos];

		if(!infavs)
		{
			if(prec)
			{
				// If "All available units" is selected it will loop and display all possible values
				if (pos1 == 0)
				{
					// pos1 of 0 means all targets; otherwise to-index pos1 maps to units[pos1-1].
					// For example, pos1 6 gives siemens/meter and num[5].
					for (int i = 0; i < units.length; i++) {
						builder.append(units[i]+": "+df.format(cnum*num[i])+"\n");
					}
				}else{
					builder.append(units[pos1-1]+": "+df.format(cnum*num[pos1-1])+"\n");
				}
			}else{
				// If "All available units" is selected it will loop and display all possible values
				if (pos1 == 0)
				{
					for (int i = 0; i < units.length; i++) {
						// Without formatting, Java's own double text is used, so a product of 1e23
						// appears as 1.0E23.
						builder.append(units[i]+": "+cnum*num[i]+"\n");
					}
				}else{
					builder.append(units[pos1-1]+": "+cnum*num[pos1-1]+"\n");
				}
			}
		}else{
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];

			if(prec)
			{
				// fav2 holds to_units indexes, hence the -1 to reach units and num.
				builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+": "+df.format(cnum*num[Integer.parseInt(fav2.get(fav_pos))-1])+"\n");
			}else{
				builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+": "+cnum*num[Integer.parseInt(fav2.get(fav_pos))-1]+"\n");
			}
		}
				
		long time = System.currentTimeMillis()/1000; // Timestamp in seconds
		
		// Adds one to the use count and saves the current unit choices, so the screen reopens
		// on them.
		mDbHelper.updateUsed(mRowId, "times", time, ++usenum);
		mDbHelper.updatePosition(mRowId, pos, pos1);
		
		// The row is read again only for its name, which becomes the event title; this cursor is
		// not managed, so it is closed here.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The event text starts with the raw input rather than cnum, so a fraction is logged as
		// typed, for example "3/4 mho/meter equals:" followed by the result lines.
		mDbHelper.createEvent(title, time, first_edit.getText().toString() + " " + from_unit + " equals:\n" + builder.toString(), mRowId);

		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE); 
		
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Dark-theme icons replace the defaults only for these three items.
        getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    Boolean theme_pref = settings.getBoolean("theme_pref", false);
	    if(theme_pref)
	    {
	    	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
	    	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
	    	menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);

	    }
		
        return super.onCreateOptionsMenu(menu);
    }

	
    /**
     * Lists favunits, so it relies on the labels built by the navigation callback or the fav_unit
     * item; picking one sets fav_pos and converts any typed input again.
     */
    public void favunitOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	fav_pos = item;
            	favu.setText(favunits[fav_pos]);

                dialog.cancel();
                
                // The same fraction parse as the placeholder handler runs here; with an empty
                // field only the label changes.
                if ((!first_edit.getText().toString().equals(""))){

            		String s = first_edit.getText().toString();
            		try {
            		boolean p = s.contains("/"); //Checking if the number is a fraction
            		if (p)
            		{
    					String result[] = s.split( "/" );
    					if (result.length == 0) {
    						throw new NumberFormatException();
    					}
    					Double[] deci = new Double[result.length];
    					
    					for(int i=0;i<result.length;i++){
    						deci[i] = Double.parseDouble(result[i]);
    						if(i == 0){
    							cnum = deci[i];
    						}else{
    							cnum = cnum/deci[i];
    						}
    					}
            		}else{
            			cnum = Double.parseDouble(first_edit.getText().toString());
            		}
            			convert();
            		} catch (NumberFormatException e) {
            			Toast.makeText(conductivity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            		}
            			
            			InputMethodManager imm = (InputMethodManager)getSystemService( Context.INPUT_METHOD_SERVICE );
            	    	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            			
                	}
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The picked index matches to_units, so 0 selects all units; the new pos1 reaches the database
     * only when convert runs.
     */
    public void tounitOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	pos1 = item;
            	
            	to_unit.setText(to_units[pos1]);
            	
            	dialog.cancel();
                
                if ((!first_edit.getText().toString().equals(""))){

            		String s = first_edit.getText().toString();
            		try {
            		boolean p = s.contains("/"); //Checking if the number is a fraction
            		if (p)
            		{
    					String result[] = s.split( "/" );
    					if (result.length == 0) {
    						throw new NumberFormatException();
    					}
    					Double[] deci = new Double[result.length];
    					
    					for(int i=0;i<result.length;i++){
    						deci[i] = Double.parseDouble(result[i]);
    						if(i == 0){
    							cnum = deci[i];
    						}else{
    							cnum = cnum/deci[i];
    						}
    					}
            		}else{
            			cnum = Double.parseDouble(first_edit.getText().toString());
            		}
            			convert();
            		} catch (NumberFormatException e) {
            			Toast.makeText(conductivity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            		}
            			
            			InputMethodManager imm = (InputMethodManager)getSystemService( Context.INPUT_METHOD_SERVICE );
            	    	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            			
                	}
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    /**
     * Changes the source unit; from_unit is updated at once, so the share text names the new unit
     * even before a conversion.
     */
    public void unitOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	pos = item;
            	from_unit = units[item];
            	unit_text.setText(from_unit);
                dialog.cancel();
                
                if ((!first_edit.getText().toString().equals(""))){

            		String s = first_edit.getText().toString();
            		try {
            		boolean p = s.contains("/"); //Checking if the number is a fraction
            		if (p)
            		{
    					String result[] = s.split( "/" );
    					if (result.length == 0) {
    						throw new NumberFormatException();
    					}
    					Double[] deci = new Double[result.length];
    					
    					for(int i=0;i<result.length;i++){
    						deci[i] = Double.parseDouble(result[i]);
    						if(i == 0){
    							cnum = deci[i];
    						}else{
    							cnum = cnum/deci[i];
    						}
    					}
            		}else{
            			cnum = Double.parseDouble(first_edit.getText().toString());
            		}
            			convert();
            		} catch (NumberFormatException e) {
            			Toast.makeText(conductivity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            		}
            			
            			InputMethodManager imm = (InputMethodManager)getSystemService( Context.INPUT_METHOD_SERVICE );
            	    	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            			
                	}
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    /**
     * Maps the picked entry to a DecimalFormat pattern with one optional digit per # after the
     * point: entries 1 to 9 give 2 to 10 places, 10 gives 15, 11 gives 20 and 12 gives 50. Entry 0
     * only clears prec and leaves df as it was.
     */
    public void precisionOptions(){
    	final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", 
    							"8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	
            	precision_text.setText(items[item]);
            	if (item == 0){
            			prec = false;
            		}
            	if (item == 1){
            			prec = true;
            			// With "#,##0.##", 1234.567 shows as 1,234.57 and 2.5 as 2.5, since
            			// optional # digits are dropped when zero.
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
            	dialog.cancel();
                
                if ((!first_edit.getText().toString().equals(""))){

            		String s = first_edit.getText().toString();
            		try {
            		boolean p = s.contains("/"); //Checking if the number is a fraction
            		if (p)
            		{
    					String result[] = s.split( "/" );
    					if (result.length == 0) {
    						throw new NumberFormatException();
    					}
    					Double[] deci = new Double[result.length];
    					
    					for(int i=0;i<result.length;i++){
    						deci[i] = Double.parseDouble(result[i]);
    						if(i == 0){
    							cnum = deci[i];
    						}else{
    							cnum = cnum/deci[i];
    						}
    					}
            		}else{
            			cnum = Double.parseDouble(first_edit.getText().toString());
            		}
            			convert();
            		} catch (NumberFormatException e) {
            			Toast.makeText(conductivity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            		}
            			
            			InputMethodManager imm = (InputMethodManager)getSystemService( Context.INPUT_METHOD_SERVICE );
            	    	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            	}
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    	
	/**
	 * True while the action-bar list is on position 1; convert, refresh and fav_unit branch on it.
	 */
	private boolean infavs = false;
	
	/**
	 * fav1 holds units indexes and fav2 to_units indexes; entry i of each forms one pair, and
	 * every edit below changes both lists together.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * Labels shown by favunitOptions; rebuilt from fav1/fav2 whenever the pairs change or
	 * favourites mode opens.
	 */
	String[] favunits = {"No favorites"};
	
    /**
     * Handles the action-bar items; each known id returns true, and any other id returns false so
     * the framework can handle it.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
    	switch (item.getItemId()) {
    	case R.id.menu_fav:
    		// Flips the row's fav flag in the database and in isFavorite together, so the next tap
    		// toggles the right way.
    		if (isFavorite == 0)
    		{
    			mDbHelper.updateFav(mRowId, 1);

    			isFavorite = 1;
    			
    			Toast.makeText(conductivity.this, "Added to favorites", Toast.LENGTH_SHORT).show();
    		}else{
    			mDbHelper.updateFav(mRowId, 0);
    			isFavorite = 0;
        			Toast.makeText(conductivity.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
    		}

			return true;
		case R.id.menu_share:
			Intent intent = new Intent(Intent.ACTION_SEND);
			 intent.setType("text/plain");
			 intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			 // Shares df's rendering of cnum even when prec is off, followed by whatever the
			 // results box holds, which may be empty.
			 intent.putExtra(Intent.EXTRA_TEXT, 
					 df.format(cnum)+" "+from_unit+" =\n"+results.getText().toString());
			 startActivity(Intent.createChooser(intent, "Share..."));
			return true;
		case R.id.menu_clear:
			first_edit.setText("");
			results.setText("");
    		results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return true;
		case R.id.menu_refresh:
			if(!infavs)
			{
				if ((!first_edit.getText().toString().equals(""))){

            		String s = first_edit.getText().toString();
            		try {
            		boolean p = s.contains("/"); //Checking if the number is a fraction
            		if (p)
            		{
    					String result[] = s.split( "/" );
    					if (result.length == 0) {
    						throw new NumberFormatException();
    					}
    					Double[] deci = new Double[result.length];
    					
    					for(int i=0;i<result.length;i++){
    						deci[i] = Double.parseDouble(result[i]);
    						if(i == 0){
    							cnum = deci[i];
    						}else{
    							cnum = cnum/deci[i];
    						}
    					}
            		}else{
            			cnum = Double.parseDouble(first_edit.getText().toString());
            		}
            			convert();
            		} catch (NumberFormatException e) {
            			Toast.makeText(this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            		}
                	}else{
                		Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
                	}
			}else{
				// Favourites mode checks the label text for the no-favourites case before parsing.
				if (favu.getText().toString().equals("No favorites"))
				{
					Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				}else{
					if ((!first_edit.getText().toString().equals(""))){

	            		String s = first_edit.getText().toString();
	            		try {
	            		boolean p = s.contains("/"); //Checking if the number is a fraction
	            		if (p)
	            		{
	    					String result[] = s.split( "/" );
	    					if (result.length == 0) {
	    						throw new NumberFormatException();
	    					}
	    					Double[] deci = new Double[result.length];
	    					
	    					for(int i=0;i<result.length;i++){
	    						deci[i] = Double.parseDouble(result[i]);
	    						if(i == 0){
	    							cnum = deci[i];
	    						}else{
	    							cnum = cnum/deci[i];
	    						}
	    					}
	            		}else{
	            			cnum = Double.parseDouble(first_edit.getText().toString());
	            		}
	            			convert();
	            		} catch (NumberFormatException e) {
	            			Toast.makeText(this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	            		}
	                	}else{
	                		Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
	                	}
				}
			
			}
			InputMethodManager imm = (InputMethodManager)getSystemService( Context.INPUT_METHOD_SERVICE );
	    	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    	
			return true;
		case R.id.fav_unit:
			if(infavs)
			{
				if(f1.equals("0") && f2.equals("0"))
				{
					Toast.makeText(this, "Nothing to remove", Toast.LENGTH_SHORT).show();
				}else{
					// Removes the selected pair from both lists; if none remain, the "0"/"0"
					// sentinel is restored so f1 and f2 read as empty again.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
					
					if(fav1.size() == 0 && fav2.size() == 0)
					{
						fav1.add("0");
						fav2.add("0");
					}
					
					// Rebuilds the space-separated strings and saves them to the row; for example,
					// lists [0, 2] and [6, 4] become "0 2" and "6 4".
					StringBuilder builder1 = new StringBuilder();
					StringBuilder builder2 = new StringBuilder();
					
					for(int i =0; i < fav1.size(); i++)
					{
						builder1.append(fav1.get(i) + " ");
						builder2.append(fav2.get(i) + " ");
					}
					
					f1 = builder1.toString().trim();
					f2 = builder2.toString().trim();

					favunits = new String[fav1.size()];
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					if(f1.equals("0") && f2.equals("0"))
					{
						favu.setText("No favorites");
					}else{
						for(int i = 0; i < fav1.size(); i++)
						{
							favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
						}
						fav_pos = 0;
						favu.setText(favunits[fav_pos]);
					}
					
					Toast.makeText(this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
				}
			}else{
				// Only a single target can be stored, because convert uses a pair's to-index minus
				// one.
				if(pos1 == 0)
				{
					Toast.makeText(this, "For individual unit use only", Toast.LENGTH_SHORT).show();
				}else{
					if(f1.equals("0") && f2.equals("0"))
					{
						// While only the sentinel is stored, its entry is overwritten instead of
						// appended, so the "0" pair never sits beside a real one. Later adds
						// append, and the same pair can be stored more than once.
						fav1.set(0, Integer.toString(pos));
						fav2.set(0, Integer.toString(pos1));
						
						StringBuilder builder1 = new StringBuilder();
						StringBuilder builder2 = new StringBuilder();
						
						for(int i =0; i < fav1.size(); i++)
						{
							builder1.append(fav1.get(i) + " ");
							builder2.append(fav2.get(i) + " ");
						}
						
						f1 = builder1.toString().trim();
						f2 = builder2.toString().trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						
						favunits = new String[fav1.size()];
						for(int i = 0; i < fav1.size(); i++)
						{
							favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
						}
						favu.setText(favunits[0]);
					}else{
						fav1.add(Integer.toString(pos));
						fav2.add(Integer.toString(pos1));
						
						StringBuilder builder1 = new StringBuilder();
						StringBuilder builder2 = new StringBuilder();
						
						for(int i =0; i < fav1.size(); i++)
						{
							builder1.append(fav1.get(i) + " ");
							builder2.append(fav2.get(i) + " ");
						}
						
						f1 = builder1.toString().trim();
						f2 = builder2.toString().trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()];
						for(int i = 0; i < fav1.size(); i++)
						{
							favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
						}
						favu.setText(favunits[0]);
					}
					Toast.makeText(this, "Added to favorite units", Toast.LENGTH_SHORT).show();
				}
			}
			
	    	InputMethodManager imm1 = (InputMethodManager)getSystemService( Context.INPUT_METHOD_SERVICE );
	    	imm1.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;

		default:
    		return false;
    	}
    }	

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate.
        mDbHelper.close();
        super.onDestroy();
    }
}
