/*
 * Converts an entered amount between the seven mass-per-time-per-area units in units and records
 * each conversion through listDB. onCreate loads the stored row for the id in the launching
 * intent, restoring the from and to units and the favorite pairs, and then wires the views and
 * dialogs. The placeholder tap, the unit, target, precision and favorite dialogs, and the refresh
 * item each parse the input into cnum and, when the text is non-empty and numeric, call convert.
 * convert multiplies cnum by a factor row from getNums, shows the text, and updates usage,
 * position and timeline data. The action bar list switches between free unit choice and a
 * favorites mode, which shares state through infavs, fav_pos, fav1, fav2, favunits and the stored
 * strings f1 and f2.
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
import com.actionbarsherlock.app.ActionBar.OnNavigationListener;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class mass_density extends SherlockActivity
{
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private TextView unit_text;
	private TextView to_unit;
	private TextView precision_text;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView undo_button;
	private TextView date_view;
	private TextView placeholder;
	private TextView value_text;
	private TableLayout tlayout;
	private EditText results;
	private TextView favu;

	ArrayList<Long> myArr = new ArrayList<Long>();

	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;

	/**
	 * Row id taken from the launching intent's "id" extra; every listDB read and write in this
	 * activity is keyed on it.
	 */
	private long mRowId;
	private listDB mDbHelper;
	/**
	 * Loaded from the row's fav column and toggled between 0 and 1 by the menu_fav item, which
	 * writes the same value back with updateFav.
	 */
	private long isFavorite = 0;
	/**
	 * Usage count loaded from used_num; convert pre-increments it before each updateUsed call, so
	 * the stored count rises by one per conversion.
	 */
	private long usenum;

	private String use_name;

	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;

	/**
	 * Preference file read for the theme_pref flag, both in onCreate and again in
	 * onCreateOptionsMenu.
	 */
	private String PREF_FILE_NAME = "PrefFile";

	/**
	 * Used for results only while prec is true, but always used for the amount in the share text;
	 * precisionOptions replaces it with a pattern allowing 2 to 50 optional fraction digits.
	 */
	private DecimalFormat df = new DecimalFormat( "#,##0.##" );
	/**
	 * When false, results print in Double's default string form, such as 7500.0, instead of
	 * through df.
	 */
	private boolean prec = false;

	String curr;

	/**
	 * Order matters: the rows of getNums and the positions inside each row follow this order, and
	 * pos and the entries of fav1 index it directly.
	 */
	String[] units =
		{
				"gram/second square centimeter",
				"gram/second square meter",
				"kilogram/hour square foot",
				"kilogram/hour square meter",
				"kilogram/second square meter",
				"pound/hour square foot",
				"pound/second square foot"
		};

	/**
	 * Index into units for the source unit; onCreate overwrites it from the row's from_unit
	 * column.
	 */
	private int pos = 0;

	/**
	 * Index 0 means all units, so to_units index k names the same unit as units index k-1; convert
	 * subtracts 1 before indexing units and the factor row.
	 */
	String[] to_units =
		{
				"All available units",
				"gram/second square centimeter",
				"gram/second square meter",
				"kilogram/hour square foot",
				"kilogram/hour square meter",
				"kilogram/second square meter",
				"pound/hour square foot",
				"pound/second square foot"
		};

	/**
	 * Index into to_units; 0 lists every unit, and 1 to 7 pick one target.
	 */
	private int pos1 = 0;

	/**
	 * Source label used in the timeline text and the share text; convert sets it from pos or from
	 * the current favorite pair.
	 */
	private CharSequence from_unit = units[pos];

	private Menu menu;

	/**
	 * Space-separated index lists as stored in the from_fav and to_fav columns, e.g. "0 3" and "2
	 * 5" for two pairs. Both being exactly "0" marks no favorites; a real pair can't produce that
	 * because a target of 0 is refused when adding.
	 */
	private String f1, f2;

	/**
	 * Selected favorite pair, an index into fav1, fav2 and favunits; set back to 0 whenever the
	 * labels are rebuilt in favorites mode.
	 */
	private int fav_pos = 0;

	/**
	 * Parallel lists split from f1 and f2; entry i of both forms one favorite, so every add and
	 * remove changes both to keep their sizes equal.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True while the favorites navigation item is selected; convert then takes source and target
	 * from the current pair instead of pos and pos1.
	 */
	private boolean infavs = false;

	/**
	 * Labels such as "gram/second square centimeter -> gram/second square meter", built from fav1
	 * and fav2 for the favu text and the pair chooser.
	 */
	String[] favunits = {"No favorites"};

	/**
	 * The theme has to be set before super.onCreate so it applies to the layout, which is then
	 * chosen from the same flag. The launching intent must carry an "id" long extra for an
	 * existing row, because its columns are read as soon as the cursor is fetched.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState){
	      
         //Get theme preferences
         SharedPreferences pref = mass_density.this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
         Boolean theme_pref = pref.getBoolean("theme_pref", false);
         
         if(theme_pref)
         {
        	 // Under the dark preference, API levels up to FROYO get the light Sherlock theme with
        	 // a dark action bar; later levels get the full dark Sherlock theme.
        	 if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}
        	 else
        	 {
        		setTheme(R.style.Theme_Sherlock);
        	 }
         }
         
         super.onCreate(savedInstanceState);
         
         //Test for theme
         if(theme_pref)
         {
        	 setContentView(R.layout.layout_dark);
         }
         else
         {
        	 setContentView(R.layout.layout);
         }
         
         final TableRow cfrom = (TableRow)findViewById(R.id.TableRow13);
         final TableRow cto = (TableRow)findViewById(R.id.TableRow03);
         final TableRow favrow = (TableRow)findViewById(R.id.TableRow07);
         favu = (TextView)findViewById(R.id.TextView07);
         
      //Set up action bar
     	final ActionBar actionBar = getSupportActionBar();
         actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
         actionBar.setDisplayShowTitleEnabled(false);
   
		//Assign views to variables
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[pos]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		to_unit = (TextView) findViewById(R.id.TextView05);
		to_unit.setText(to_units[pos1]);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		
    	mDbHelper = new listDB(this);
        mDbHelper.open();
        
        mRowId = getIntent().getExtras().getLong("id");
        final Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        startManagingCursor(nCursor);
        
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        
        // Restores the selections last saved by convert through updatePosition, replacing the
        // default texts set a few lines earlier.
        pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
        pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
        unit_text.setText(units[pos]);
        to_unit.setText(to_units[pos1]);
        precision_text.setText("No formatting");
        
        f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
        f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
        
        // Splitting on single spaces turns "0 3" into ["0", "3"]; the marker "0" becomes a
        // one-entry list, which the add path later overwrites in place.
        fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
        fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
         
        //Set up action bar spinner
        SpinnerAdapter adapter = ArrayAdapter.createFromResource(this,
        	R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
        
        // Item 0 shows the free from/to rows and item 1 the favorites row. Both clear input and
        // results, so a result never stays on screen under the other mode's units.
        OnNavigationListener callback = new OnNavigationListener() {

			String[] items = getResources().getStringArray(R.array.opt_menu);
           
            @Override
            public boolean onNavigationItemSelected(int position, long id) {

                switch(position)
                {
                case 0: cfrom.setVisibility(View.VISIBLE); cto.setVisibility(View.VISIBLE); favrow.setVisibility(View.GONE); infavs = false; first_edit.setText(""); results.setText(""); results.setVisibility(View.GONE); placeholder.setVisibility(View.VISIBLE); break;
                case 1: cfrom.setVisibility(View.GONE); cto.setVisibility(View.GONE); favrow.setVisibility(View.VISIBLE);
                // Both strings must equal "0" to mean no favorites; checking f1 alone would
                // wrongly hide a real pair whose source is unit index 0.
                if( f1.equals("0") && f2.equals("0") ) { favu.setText("No favorites"); }
                else
                {
                	// fav2 holds to_units indices, so no shift by one is needed here; e.g. fav1
                	// "0" with fav2 "2" gives units[0] -> to_units[2].
                	favunits = new String[fav1.size()];
                	for(int i=0; i<fav1.size(); i++)
            		{
            			favunits[i] = units[Integer.parseInt(fav1.get(i))] +" -> "+to_units[Integer.parseInt(fav2.get(i))];
            		}
            		fav_pos = 0;
            		favu.setText(favunits[0]);
                }
                
                first_edit.setText(""); results.setText(""); results.setVisibility(View.GONE); placeholder.setVisibility(View.VISIBLE);
                infavs = true;
                break;
                default: break;
                }       
               
                return true;
            }
        };
        
        actionBar.setListNavigationCallbacks(adapter, callback);
		
		// The label text doubles as the empty-list check; only a real favorite opens the pair
		// chooser, otherwise a hint is shown and the keyboard hidden.
		favu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(favu.getText().toString().equals("No favorites"))
				{
					Toast.makeText(mass_density.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
					
					InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					
				}
				else
				{
					favunitOptions();
				}
			}
        	
        });

		unit_text.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				unitOptions();
			}
		});

		precision_text.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				precisionOptions();
			}
		});

		to_unit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
					tounitOptions();
			}
		});

		// Tapping the placeholder area runs the conversion. Blank input only shows a message, and
		// unparsable input is caught below without calling convert, so the earlier results stay.
		placeholder.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(!first_edit.getText().toString().equals(""))
				{
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if(p)
					{
						// Input such as "a/b/c" is divided left to right. "3/4" gives 0.75 and
						// "8/2/2" gives 2. Trailing empty parts are dropped by split, so "1/"
						// gives 1. A leading "/" makes parts[0] empty, and parseDouble then throws
						// NumberFormatException, which is caught and shown as a message.
						String[] parts = s.split("/");
						// Input made only of slashes, such as "/" or "//", splits to an empty
						// array; throwing here routes it to the same invalid-number message.
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];

						for(int i=0; i<parts.length; i++)
						{
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0)
							{
								cnum = deci[i];
							}
							else
							{
								// A zero part doesn't throw: "1/0" yields Infinity and "0/0"
								// yields NaN, and these values are carried into the results.
								cnum = cnum/deci[i];
							}
						}
					}
					else
					{
						// parseDouble also accepts forms such as "1e3" and ignores surrounding
						// whitespace.
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(mass_density.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				else
				{
					Toast.makeText(mass_density.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Last parsed amount, shared by every parsing handler, convert and the share item; 0.0 until
	 * the first successful parse.
	 */
	private double cnum;
	
	/**
	 * Returns the factor row for source unit pos: element i is how many units[i] equal one source
	 * unit, so each result is cnum times num[i]. For pos 0, num[1] is 10000, since 1 gram/second
	 * square centimeter is 10000 gram/second square meter. Each row has 1.0 at its own index. A
	 * pos outside 0 to 6 hits default and returns the zero-filled array, so every result would be
	 * 0. The parameter shadows the field of the same name.
	 */
	private double[] getNums(int pos)
	{
		double[] num = new double[units.length];
		
		switch(pos)
		{
		case 0: num = new double[]{1.0, 10000.000, 3344.5094386048, 36000.000, 10.000, 7373.3810942717, 2.0481614149916}; break;
		case 1: num = new double[]{0.0001, 1.0, 0.33445094386048, 3.6000, 0.001000, 0.73733810942717, 0.00020481614149916}; break;
		case 2: num = new double[]{0.0002989975117, 2.989975117, 1.0, 10.763910421200, 0.0029899751170000, 2.2046226000031, 0.00061239516664243}; break;
		case 3: num = new double[]{0.000027777777777778, 0.27777777777778, 0.092903039961245, 1.0, 0.00027777777777778, 0.20481614150755, 0.000056893372638655}; break;
		case 4: num = new double[]{0.10000, 1000.000, 334.45094386048, 3600.000, 1.0, 737.33810942717, 0.20481614149916}; break;
		case 5: num = new double[]{0.00013562299130, 1.3562299130000, 0.45359237449467, 4.8824276868000, 0.0013562299130000, 1.0, 0.0002777777777664}; break;
		case 6: num = new double[]{0.4882427687, 4882.427687, 1632.9325482477, 17576.7396732, 4.882427687, 3600.0000001475, 1.0}; break;
		default: break;
		}
		
		return num;
	}

	/**
	 * Builds the result text from cnum, then records the conversion. In favorites mode the target
	 * comes from fav2 and, like pos1, is one above its units index. Example: pos 0, pos1 2 and
	 * cnum 0.75 use num[1] = 10000 and give "gram/second square meter: 7500.0". updatePosition
	 * still stores pos and pos1, not the favorite pair.
	 */
	private void convert() {
		// Stops the marker pair, whose "0" target would otherwise index units at -1.
		if (infavs && f1.equals("0") && f2.equals("0")) {
			Toast.makeText(mass_density.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		
		StringBuilder builder = new StringBuilder();
		// The factor row follows the active mode's source, so the favorite pair takes precedence
		// over pos while infavs is set.
		double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
		
		// Set from pos first so only the favorites branch below can change it, keeping the
		// timeline label in step with the factor row.
		from_unit = units[pos];

		if(infavs)
		{
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			
			if(prec)
			{
				builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+": "+df.format(cnum*num[Integer.parseInt(fav2.get(fav_pos))-1])+"\n");
			}
			else
			{
				builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+": "+(cnum*num[Integer.parseInt(fav2.get(fav_pos))-1])+"\n");
			}
		}
		else
		{
			if(prec)
			{
				// With pos1 0 every unit is listed, including the source itself, which shows as
				// cnum times 1.0.
				if(pos1==0)
				{
					for(int i=0; i<units.length; i++)
					{
						builder.append(units[i]+": "+df.format(cnum*num[i])+"\n");
					}
				}
				else
				{
					builder.append(units[pos1-1]+": "+df.format(cnum*num[pos1-1])+"\n");
				}
			}
			else
			{
				if(pos1==0)
				{
					for(int i=0; i<units.length; i++)
					{
						builder.append(units[i]+": "+(cnum*num[i])+"\n");
					}
				}
				else
				{
					builder.append(units[pos1-1]+": "+(cnum*num[pos1-1])+"\n");
				}
			}
		}

		//Creates a timestamp for the database
		long date = System.currentTimeMillis() / 1000;

		//Updates the database with usage count and unit positions
		mDbHelper.updateUsed(mRowId, "times", date, ++usenum);
		// The usage count goes up by one, with a timestamp in seconds.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		
		//Create the default name for timeline
		final Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// Reads the row's name for the timeline entry; this cursor is closed straight away, unlike
		// the managed one from onCreate.
		String title = nCursor.getString(nCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
		nCursor.close();

		//Use event info to create the timeline_db
		mDbHelper.createEvent(title, date, first_edit.getText().toString()+" " + from_unit + " equals:\n" +
				builder.toString(), mRowId);

		//Show results box
		placeholder.setVisibility(View.GONE);
		// The results box replaces the placeholder; the clear item and both navigation items
		// switch them back.
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
	}

	/**
	 * Inflates convert_menu and, under the dark preference, swaps three icons for dark-theme
	 * variants; the preference is read again rather than kept from onCreate.
	 */
	public boolean onCreateOptionsMenu(Menu menu){
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
		
		//Get preferences
		SharedPreferences pref = mass_density.this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        Boolean theme_pref = pref.getBoolean("theme_pref", false);	
		
		//Theme contingencies
		if(theme_pref)
		{
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}
		
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Shows favunits as a single-choice list; picking one moves fav_pos, updates the label and
	 * reconverts if there is input. favunits is built when favorites mode is entered, and favu
	 * only calls this once a real pair is shown.
	 */
	public void favunitOptions()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");

		DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int item) {
				fav_pos = item;
				favu.setText(favunits[fav_pos]);
				dialog.cancel();

				// Same parsing as the placeholder handler, except that blank input skips
				// conversion without a message.
				if(!first_edit.getText().toString().equals(""))
				{
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if(p)
					{
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];

						for(int i=0; i<parts.length; i++)
						{
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0)
							{
								cnum = deci[i];
							}
							else
							{
								cnum = cnum/deci[i];
							}
						}
					}
					else
					{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(mass_density.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		};

		// With -1 no entry starts checked, so the list doesn't reflect the current fav_pos.
		builder.setSingleChoiceItems(favunits, -1, clickListener);
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Choosing index 0 lists every unit; any other index k targets units[k-1]. The new choice is
	 * saved by the next convert.
	 */
	public void tounitOptions()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");

		DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int item) {

				pos1 = item;
				to_unit.setText(to_units[pos1]);
				
				dialog.cancel();

				if(!first_edit.getText().toString().equals(""))
				{
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if(p)
					{
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];

						for(int i=0; i<parts.length; i++)
						{
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0)
							{
								cnum = deci[i];
							}
							else
							{
								cnum = cnum/deci[i];
							}
						}
					}
					else
					{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(mass_density.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		};

		builder.setSingleChoiceItems(to_units, -1, clickListener);
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Sets both pos and from_unit from the chosen index in units, then reconverts if there is
	 * input.
	 */
	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");

		DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int item) {
				pos = item;
				from_unit = units[item];
				unit_text.setText(from_unit);
				dialog.cancel();

				if(!first_edit.getText().toString().equals(""))
				{
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if(p)
					{
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];

						for(int i=0; i<parts.length; i++)
						{
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0)
							{
								cnum = deci[i];
							}
							else
							{
								cnum = cnum/deci[i];
							}
						}
					}
					else
					{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(mass_density.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		};

		builder.setSingleChoiceItems(units, -1, clickListener);
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Items 1 to 9 set a pattern with item+1 optional fraction digits, and items 10 to 12 allow
	 * 15, 20 and 50. With "#,##0.###", 1234.56789 prints as 1,234.568. Item 0 only turns prec off
	 * and leaves df as it was, which still formats the share amount.
	 */
	public void precisionOptions()
	{
		final CharSequence[] items ={
				"No formatting",
				"2 decimal points",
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
				"50 decimal points"
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");

		DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int item) {
				precision_text.setText(items[item]);

				if(item==0)
				{
					prec = false;
				}
				if(item==1)
				{
					prec = true;
					df = new DecimalFormat( "#,##0.##" );
				}
				if(item==2)
				{
					prec = true;
					df = new DecimalFormat( "#,##0.###" );
				}
				if(item==3)
				{
					prec = true;
					df = new DecimalFormat( "#,##0.####" );
				}
				if(item==4)
				{
					prec = true;
					df = new DecimalFormat( "#,##0.#####" );
				}
				if(item==5)
				{
					prec = true;
					df = new DecimalFormat( "#,##0.######" );
				}
				if(item==6)
				{
					prec = true;
					df = new DecimalFormat( "#,##0.#######" );
				}
				if(item==7)
				{
					prec = true;
					df = new DecimalFormat( "#,##0.########" );
				}
				if(item==8)
				{
					prec = true;
					df = new DecimalFormat( "#,##0.#########" );
				}
				if(item==9)
				{
					prec = true;
					df = new DecimalFormat( "#,##0.##########" );
				}
				if(item==10)
				{
					prec = true;
					df = new DecimalFormat( "#,##0.###############" );
				}
				if(item==11)
				{
					prec = true;
					df = new DecimalFormat( "#,##0.####################" );
				}
				if(item==12)
				{
					prec = true;
					df = new DecimalFormat( "#,##0.##################################################" );
				}
				dialog.cancel();

				if(!first_edit.getText().toString().equals(""))
				{
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if(p)
					{
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];

						for(int i=0; i<parts.length; i++)
						{
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0)
							{
								cnum = deci[i];
							}
							else
							{
								cnum = cnum/deci[i];
							}
						}
					}
					else
					{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(mass_density.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		};

		builder.setSingleChoiceItems(items, -1, clickListener);
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Handles the action items; each handled id returns true, and any other id returns false.
	 */
	public boolean onOptionsItemSelected(MenuItem item){

		switch(item.getItemId())
		{
		// Clears only input and results; units, precision and favorites keep their values.
		case R.id.menu_clear: first_edit.setText(""); results.setText(""); results.setVisibility(View.GONE); placeholder.setVisibility(View.VISIBLE);
			return true;
		// In favorites mode the empty-list label blocks conversion before the input is checked;
		// otherwise the same parse-then-convert steps run as for the placeholder. The keyboard is
		// hidden on every path.
		case R.id.menu_refresh: 
			
			if(infavs)
			{
				if(favu.getText().toString().equals("No favorites"))
				{
					Toast.makeText(mass_density.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				}
				else
				{
					if(!first_edit.getText().toString().equals(""))
					{
						String s = first_edit.getText().toString();
						try {
						boolean p = s.contains("/");
						if(p)
						{
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];

							for(int i=0; i<parts.length; i++)
							{
								deci[i] = Double.parseDouble(parts[i]);
								if(i==0)
								{
									cnum = deci[i];
								}
								else
								{
									cnum = cnum/deci[i];
								}
							}
						}
						else
						{
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
						convert();
						} catch (NumberFormatException e) {
							Toast.makeText(mass_density.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
					}
					else
					{
						Toast.makeText(mass_density.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
				}
			}
			else
			{	
				if(!first_edit.getText().toString().equals(""))
				{
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if(p)
					{
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];

						for(int i=0; i<parts.length; i++)
						{
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0)
							{
								cnum = deci[i];
							}
							else
							{
								cnum = cnum/deci[i];
							}
						}
					}
					else
					{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(mass_density.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				}
				else
				{
					Toast.makeText(mass_density.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}
		
			InputMethodManager imm = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		// The amount is df.format(cnum), so it follows the current pattern even when prec is off
		// and reads 0 before any parse; the results are shared as displayed.
		case R.id.menu_share:
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			intent.putExtra(Intent.EXTRA_TEXT, ""+df.format(cnum)+" "+from_unit+" =\n"+results.getText().toString());
			startActivity(Intent.createChooser(intent, "Share..."));
			return true;

		// In favorites mode this removes the pair at fav_pos; otherwise it adds the current pos
		// and pos1 pair. A target of 0 is refused because a stored target must map to a single
		// units entry. Duplicate pairs aren't checked for.
		case R.id.fav_unit:
			
			if(infavs)
			{
				// True for any real list; only the marker pair is left alone.
				if(!f1.equals("0") || !f2.equals("0"))
				{
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
					
					// Removing the last pair puts the marker back, so f1 and f2 never become
					// empty; an empty string would split into one empty entry that parseInt
					// rejects.
					if(fav1.size()==0 && fav2.size()==0)
					{
						fav1.add("0");
						fav2.add("0");
					}
					
					StringBuilder sb1 = new StringBuilder();
					StringBuilder sb2 = new StringBuilder();
					
					// Joining with spaces and trimming turns ["0", "3"] into "0 3", the format the
					// split in onCreate reads back.
					for(int i=0; i<fav1.size(); i++)
					{
						sb1.append(fav1.get(i)+" ");
						sb2.append(fav2.get(i)+" ");
					}
					
					f1 = sb1.toString().trim();
					f2 = sb2.toString().trim();
					
					favunits = new String[fav1.size()];
                	mDbHelper.updateFavUnits(mRowId, f1, f2);
                	if(f1.equals("0") && f2.equals("0")){ favu.setText("No favorites"); }
                	else
                	{
                		for(int i=0; i<fav1.size(); i++)
                		{
                			favunits[i] = units[Integer.parseInt(fav1.get(i))] +" -> "+to_units[Integer.parseInt(fav2.get(i))];
                		}
                		fav_pos = 0; favu.setText(favunits[fav_pos]);
                	}
                	
                	Toast.makeText(this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
				}
				else
				{
					Toast.makeText(this, "Nothing to remove", Toast.LENGTH_SHORT).show();
				}
			}
			else if(pos1 == 0){ Toast.makeText(this, "For individual unit use only", Toast.LENGTH_SHORT).show(); }
			else
			{
				// Adding to the marker replaces its single entry instead of appending, so no
				// "0"/"0" pair is kept next to real ones.
				if(f1.equals("0") && f2.equals("0"))
				{
					fav1.set(0, Integer.toString(pos));
					fav2.set(0, Integer.toString(pos1));
					
					StringBuilder sb1 = new StringBuilder();
					StringBuilder sb2 = new StringBuilder();
					
					for(int i=0; i<fav1.size(); i++)
					{
						sb1.append(fav1.get(i)+" ");
						sb2.append(fav2.get(i)+" ");
					}
					
					f1 = sb1.toString().trim();
					f2 = sb2.toString().trim();
					
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					favunits = new String[fav1.size()];
					
					for(int i=0; i<fav1.size(); i++)
					{
						favunits[i] = units[Integer.parseInt(fav1.get(i))] +" -> "+to_units[Integer.parseInt(fav2.get(i))];
					}
					
					favu.setText(favunits[0]);
				}
				else
				{
					// Appending at the end keeps existing positions, and so fav_pos, valid.
					fav1.add(Integer.toString(pos));
					fav2.add(Integer.toString(pos1));
					
					StringBuilder sb1 = new StringBuilder();
					StringBuilder sb2 = new StringBuilder();
					
					for(int i=0; i<fav1.size(); i++)
					{
						sb1.append(fav1.get(i)+" ");
						sb2.append(fav2.get(i)+" ");
					}
					
					f1 = sb1.toString().trim();
					f2 = sb2.toString().trim();
					
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					favunits = new String[fav1.size()];
					
					for(int i=0; i<fav1.size(); i++)
					{
						favunits[i] = units[Integer.parseInt(fav1.get(i))] +" -> "+to_units[Integer.parseInt(fav2.get(i))];
					}
					// The label shows the first pair; entering favorites mode resets fav_pos to 0
					// to match.
					favu.setText(favunits[0]);
				}
				
				Toast.makeText(this, "Added to favorite units", Toast.LENGTH_SHORT).show();
			}
			
			InputMethodManager imm1 = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
			imm1.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			
			return true;
		// Toggles the whole converter's favorite flag in the database, separate from the unit-pair
		// favorites; the field mirrors the value just written.
		case R.id.menu_fav:
			if (isFavorite == 0){			
				//There is no favorite here so we need to add it
				mDbHelper.updateFav(mRowId, 1);

				//Toast message so people know what's going on
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();

				isFavorite = 1;
			}
			else{
				//There is a favorite here so we need to remove it
				mDbHelper.updateFav(mRowId, 0);

				//Toast message to let people know what the new star status is
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();

				isFavorite = 0;
			}
			
			return true;
		default:
			return false;
		}
	}
	
	/**
	 * Closes the helper opened in onCreate; no database call may follow.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
