/*
 * Converts a magnetomotive force value between eight units and records each conversion in a
 * database. On start the activity reads a saved row, selected by the launching Intent's "id"
 * extra, to restore the last from and to units, the favourite flag, the use count and the
 * favourite unit pairs. The action bar list switches between a from/to picker mode and a
 * favourite-pair mode. Each trigger parses the input into cnum and then calls convert: the convert
 * placeholder, the unit, precision and favourite-pair dialogs, and the refresh action. convert
 * divides cnum by factors from getNums and writes the text to the results view and the database.
 * Favourite pairs live in two parallel lists, mirrored as space-separated index strings in the
 * row.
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

/**
 * Conversion state lives in instance fields. The listeners created in onCreate read and write
 * those fields directly instead of passing values, so each listener must set pos, pos1, fav_pos,
 * prec or df before it calls convert.
 */
public class Magnetomotive extends SherlockActivity {

	/**
	 * Opened in onCreate and closed in onDestroy. Every read and write of the saved row and of the
	 * history goes through it.
	 */
	private listDB mDbHelper;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private Menu menu;
	private TextView date_view;
	private TextView value_text;
	private TextView unit_text;
	private TextView to_unit;
	private TextView third_text;
	private TextView second_text;
	private TextView first_text;
	private TextView precision_text;
	private TextView placeholder;
	private TextView undo_button;
	private TextView favu;
	private TableLayout tlayout;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private int mDay;
	private int mMonth;
	private int mYear;
	private int mHour;
	private int mMinute;
	/**
	 * Key of the saved row, taken from the Intent extra. Every update in this class targets this
	 * row.
	 */
	private long mRowId;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Mirrors the row's "fav" column as 0 or 1. The menu_fav action flips it and writes the new
	 * value back.
	 */
	private long isFavorite = 0;
	private String use_name;
	/**
	 * Loaded from "used_num". convert pre-increments it before storing it, so the stored count
	 * rises by one per conversion.
	 */
	private long usenum;
	
	/**
	 * Last parsed input, in the from unit. convert divides it by the factors, and the share action
	 * formats it again.
	 */
	private double cnum;
	/**
	 * Space-separated index strings, one index per favourite pair; f1 holds from indices and f2
	 * holds to indices. "0" in both marks an empty set. A real pair never has to index 0, because
	 * fav_unit refuses pos1 == 0, so "0"/"0" cannot clash with a stored pair.
	 */
	private String f1;
	private String f2;

	String curr;
	
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * The pattern "#,##0.##" groups thousands and shows at most two optional decimals. For
	 * example, 1234.5 prints as "1,234.5".
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * When false, convert prints the raw double through string concatenation. When true, it
	 * formats the double through df.
	 */
	private boolean prec = false;
	
	//constants
	String[] units = {"ampere turn","kiloampere turn","megaampere turn","milliampere turn","abampere turn","microampere turn","gilbert","milligilbert"};
	/**
	 * Index 0 means every unit. For k >= 1, to_units[k] names units[k-1], which is why convert
	 * subtracts 1 before indexing units and the factor array.
	 */
	String[] to_units = {"All available units","ampere turn","kiloampere turn","megaampere turn","milliampere turn","abampere turn","microampere turn","gilbert","milligilbert"};
	
	/**
	 * pos indexes units, for the from unit. pos1 indexes to_units, for the target.
	 */
	private int pos = 0;
	private int pos1 = 0;
	/**
	 * Unit label used in the history entry and in the share text.
	 */
	private CharSequence from_unit = units[0];
	/**
	 * Selected index into fav1, fav2 and favunits while in favourites mode.
	 */
	private int fav_pos = 0;
	/**
	 * Parallel lists: element i of fav1 and element i of fav2 together form one pair. Every add or
	 * remove changes both lists, so their sizes stay equal.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True in favourites mode. convert then takes the from and to units from the selected pair
	 * instead of pos and pos1.
	 */
	private boolean infavs = false;
	/**
	 * Labels shown in the favourite-pair dialog. They are rebuilt whenever the favourite lists
	 * change.
	 */
	String[] favunits = {"No favorites"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The preference is read before super.onCreate so that setTheme applies before any view is
		// created. With the dark preference set, FROYO and older get the light theme with a dark
		// action bar, and newer versions get the dark Sherlock theme.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE).getBoolean("theme_pref",false);
		if(theme_pref)
	   {
            if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.FROYO)
		   {               
            	//USE LIGHT
            	setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);             
            }
		   else
		   {               
		   	//USE DARK
		   	setTheme(R.style.Theme_Sherlock);             
		   }     
		   }
		super.onCreate(savedInstanceState);
		// The layout follows the same preference as the theme.
		if(theme_pref)
        {setContentView(R.layout.layout_dark);}
        else
        {
        	setContentView(R.layout.layout);
        }
		final TableRow cfrom = (TableRow)findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow)findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow)findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);
		ActionBar actionBar = getSupportActionBar();
		// List navigation replaces the title. The entries and the callback are bound by
		// setListNavigationCallbacks below.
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
        
        
        // Precondition: the launching Intent must carry extras with a long "id". Otherwise
        // getExtras returns null and this line throws.
        mRowId = this.getIntent().getExtras().getLong("id");
        // The cursor is read at its current position without any move call, so it must already
        // point at the row.
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        startManagingCursor(nCursor);
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        // Restores the pair that convert stored through updatePosition, so the screen reopens with
        // the last units used.
        pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		// prec starts false, which matches this label.
		precision_text.setText("No formatting");
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		// split(" ") on "0" gives the one-element list ["0"], so an empty set is a list holding
		// only the sentinel. For example, f1 "1 4" and f2 "3 2" give the pairs kiloampere turn ->
		// megaampere turn and abampere turn -> kiloampere turn.
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
        
        SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
		// Position 0 shows the from/to rows and position 1 shows the favourite row. Both positions
		// clear the input and hide the results, so a result from one mode never stays on screen in
		// the other.
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
			String[] items = getResources().getStringArray(R.array.opt_menu);
		    @Override
		    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		        switch(itemPosition) {
		        case 0:
		        	cfrom.setVisibility(TableRow.VISIBLE);
		        	cto.setVisibility(TableRow.VISIBLE);
		        	favrow.setVisibility(TableRow.GONE);
		        	infavs = false;
		        	first_edit.setText("");
                    results.setText("");
                    results.setVisibility(View.GONE);
                    placeholder.setVisibility(View.VISIBLE);
		        	break;
		        case 1:
		        	cfrom.setVisibility(TableRow.GONE);
		        	cto.setVisibility(TableRow.GONE);
		        	favrow.setVisibility(TableRow.VISIBLE);
		        	// Unless both strings are the sentinel, the labels are rebuilt from the lists
		        	// and the selection resets to the first pair.
		        	if(!f1.equals("0")||!f2.equals("0"))
                    {
		        		favunits = new String[fav1.size()];
		        		for(int i=0;i<fav1.size();i++)
		        		{
		        			favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
		        		}
		        		fav_pos = 0;
		        		favu.setText(favunits[0]);
                    }
		        	else
                    {
                    	// The text "No favorites" serves as the empty-state flag: the favu click,
                    	// convert and refresh compare against it. Those checks depend on this
                    	// exact string.
                    	favu.setText("No favorites");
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
		
		// The favourite label works as a button. It opens the pair dialog only when pairs exist.
		favu.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				if(favu.getText().toString().equals("No favorites"))
				{
					Toast toast = Toast.makeText(Magnetomotive.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT);
        			toast.show();
        			// Hides the soft keyboard so the toast is not covered.
        			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				else
				{
					favunitOptions();
				}
			}
        });
		
		unit_text.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				unitOptions();
			}
        });
		
		to_unit.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				tounitOptions();
			}
        });
		
		precision_text.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				precisionOptions();
			}
        });
		
		placeholder.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
            	// Empty input converts nothing and shows the blank-field toast instead.
            	if(!first_edit.getText().toString().equals(""))
            	{
            		String s = first_edit.getText().toString();
            		// Input with "/" is divided left to right: "3/4" gives 0.75 and "12/2/3" gives
            		// 2. A trailing "/" is dropped by split, so "4/" gives 4. A leading "/" gives
            		// an empty part, and a message shows instead. "1/0" gives Infinity.
            		try
            		{
            		boolean p = s.contains("/");
            		if(p)
            		{
            			// Input made only of slashes, such as "/" or "//", splits to an empty
            			// array because split removes trailing empty strings. The throw routes
            			// that input to the same invalid-number toast.
            			String[] parts = s.split("/");
            			if (parts.length == 0) {
            				throw new NumberFormatException();
            			}
            			Double[] deci = new Double[parts.length];
            			for (int i=0;i<parts.length;i++)
            			{
            				// If parsing fails partway, cnum keeps the partial quotient, but the
            				// return in the catch skips convert.
            				deci[i] = Double.parseDouble(parts[i]);
            				if(i==0)
            				{
            					cnum = deci[i];
            				}
            				else
            				{
            					cnum = cnum / deci[i];
            				}
            			}            			   
            		}
            		else
            		{
            			cnum = Double.parseDouble(first_edit.getText().toString());
            		}
            		}
            		catch (NumberFormatException e)
            		{
            			Toast toast = Toast.makeText(Magnetomotive.this, "Please enter a valid number", Toast.LENGTH_SHORT);
            			toast.show();
            			return;
            		}
            		// convert reads cnum together with the mode fields set elsewhere.
            		convert();
            		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            	}
			    else
				{
					Toast toast = Toast.makeText(Magnetomotive.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
					toast.show();
				}
            }
        });
	}
	   
	/**
	 * Returns the factors for from unit pos: num[j] is the size of one units[j] expressed in
	 * units[pos], so cnum / num[j] converts cnum to units[j]. For example, 5 ampere turns to
	 * gilbert uses num[6] = 0.79577471510227 and gives about 6.2832. Any pos outside 0..7 returns
	 * all zeros, and the division then gives Infinity or NaN.
	 */
	private double[] getNums(int pos)
	{
		// One factor per target unit, indexed the same way as units.
		double[] num=new double[units.length];
		
		//ampere turn
		if(pos==0)
		{
			num[0] = 1;
			num[1] = 1000;
			num[2] = 1000000;
			num[3] = 0.001;
			num[4] = 10;
			num[5] = 1.0e-6;
			// 0.79577471510227 is about 10/(4π), the number of ampere turns in one gilbert. The
			// gilbert row below holds the reciprocal, 1.256637062.
			num[6] = 0.79577471510227;
			num[7] = 0.00079577471510227;
		}
		
		//kilo ampere turn
		else if(pos==1)
		{
			num[0] = 0.001;
			num[1] = 1;
			num[2] = 1000;
			num[3] = 1.0e-6;
			num[4] = 0.01;
			num[5] = 1.0e-9;
			num[6] = 0.00079577471510227;
			num[7] = 7.9577471510227e-7;
		}
		
		//mega ampere turn
		else if(pos==2)
		{
			num[0] = 1.0e-6;
			num[1] = 0.001;
			num[2] = 1;
			num[3] = 1.0e-9;
			num[4] = 0.00001;
			num[5] = 1.0e-12;
			num[6] = 7.9577471510227e-7;
			num[7] = 7.9577471510227e-10;
		}
			
		//milliampere turn
		else if(pos==3)
		{
			num[0] = 1000;
			num[1] = 1000000;
			num[2] = 1000000000;
			num[3] = 1;
			num[4] = 10000;
			num[5] = 0.001;
			num[6] = 795.77471510227;
			num[7] = 0.79577471510227;
		}
		
		//abampere turn
		else if(pos==4)
		{
			num[0] = 0.1;
			num[1] = 100;
			num[2] = 100000;
			num[3] = 1.0e-4;
			num[4] = 1;
			num[5] = 1.0e-7;
			num[6] = 0.079577471510227;
			num[7] = 0.000079577471510227;
		}
		
		//microampere turn
		else if(pos==5)
		{
			num[0] = 1000000;
			num[1] = 1000000000;
			// 1000000000000 exceeds the int range, so the literal needs the D suffix to compile.
			// 1000000000 and 1256637062 fit in an int and need no suffix.
			num[2] = 1000000000000D;
			num[3] = 1000;
			num[4] = 10000000;
			num[5] = 1;
			num[6] = 795774.71510227;
			num[7] = 795.77471510227;
		}

		//gilbert
		else if(pos==6)
		{
			num[0] = 1.256637062;
			num[1] = 1256.637062;
			num[2] = 1256637.062;
			num[3] = 1.256637062e-3;
			num[4] = 12.56637062;
			num[5] = 1.256637062e-6;
			num[6] = 1;
			num[7] = 1.0e-3;
		}
		
		//milligilbert
		else if(pos==7)
		{
			num[0] = 1256.637062;
			num[1] = 1256637.062;
			num[2] = 1256637062;
			num[3] = 1.256637062;
			num[4] = 12566.37062;
			num[5] = 1.256637062e-3;
			num[6] = 1000;
			num[7] = 1;
		}
		return num;
	}
	
	private void convert()
	{
		// The label text is the empty-state flag in favourites mode, so a conversion with no pairs
		// stops here with a toast.
		if(infavs && favu.getText().toString().equals("No favorites"))
		{
			Toast toast = Toast.makeText(Magnetomotive.this, "No favorite units to convert", Toast.LENGTH_SHORT);
			toast.show();
			return;
		}
     	StringBuilder builder = new StringBuilder(); 
		// In favourites mode the factors come from the selected pair's from index. Otherwise they
		// come from pos.
		double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
     	
     	// Defaults to the picker's from unit and is replaced in favourites mode.
     	from_unit = units[pos];
     	
     	if(infavs)
     	{
     		from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
     		if(prec)
     		{
     			// fav2 stores a to_units index, and subtracting 1 maps it to units and num. For
     			// example, the pair "0" -> "8" uses index 7 (milligilbert), so 5 ampere turns
     			// gives 5 / 0.00079577471510227, about 6283.2.
     			builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + df.format(cnum / num[Integer.parseInt(fav2.get(fav_pos))-1]) +"\n");
     		}
     		else
     		{
     			builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + (cnum / num[Integer.parseInt(fav2.get(fav_pos))-1]) +"\n");
     		}
     	}
     	else
     	{
     		if(prec)
     		{
     			// pos1 == 0 means all units: one line per unit, including the from unit itself,
     			// whose factor is 1.
     			if(pos1==0)
	     		{
     				for(int i=0;i < units.length;i++)
         			{
         				builder.append(units[i] + ": " + df.format(cnum / num[i]) +"\n");
         			}
	     		}
	     		else
	     		{
	     			builder.append(units[pos1-1] + ": " + df.format(cnum / num[pos1-1]) +"\n");
	     		}
     		}
         	else
         	{
         		if(pos1==0)
	     		{
         			for(int i=0;i < units.length;i++)
         			{
         				// Without formatting, concatenation uses Double.toString. It switches to
         				// scientific notation for small or large values: 1 ampere turn to
         				// megaampere turn prints 1.0E-6, while 1 ampere turn to microampere turn
         				// prints 1000000.0.
         				builder.append(units[i] + ": " + (cnum / num[i]) +"\n");
         			}
	     		}
	     		else
	     		{
	     			builder.append(units[pos1-1] + ": " + (cnum / num[pos1-1]) +"\n");
	     		}
         	}
     	}
     	// Seconds since the epoch, shared by the usage update and the history entry.
     	long timestamp = System.currentTimeMillis() / 1000;
     	// The pre-increment keeps the field equal to the stored count.
     	mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
     	// Stores the picker's pos and pos1 even in favourites mode. Reopening therefore restores
     	// the last picked pair, not the favourite.
     	mDbHelper.updatePosition(mRowId, pos, pos1);
     	// A fresh cursor supplies the row title. It is not managed by the activity, so it is
     	// closed at once.
     	Cursor note = mDbHelper.fetchDeck(mRowId);
     	String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
     	note.close();
     	// The history entry keeps the raw input text, for example "3/4", rather than cnum. The
     	// unit and the result lines follow it.
     	mDbHelper.createEvent(title, timestamp, first_edit.getText().toString() + " " + from_unit + " equals:\n" + builder.toString(), mRowId);
     	// Swaps the tap-to-convert placeholder for the results view.
     	placeholder.setVisibility(View.GONE);
        results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Inflates the action items. With the dark preference it swaps in icons drawn for the dark
	 * theme.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
	    Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE).getBoolean("theme_pref",false);
		if(theme_pref)
        {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
        }
	    return super.onCreateOptionsMenu(menu); 
	}
	
	/**
	 * Shows a dialog over favunits. Picking a pair sets fav_pos and converts the current input. In
	 * this class it is opened only from the favourite label when pairs exist, so favunits holds
	 * built labels.
	 */
	public void favunitOptions()
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 leaves no item preselected.
		builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() 
		{
        	public void onClick(DialogInterface dialog, int item) 
        	{
        		fav_pos = item;
        		favu.setText(favunits[fav_pos]);
        		// The dialog closes before parsing, so any toast shows over the activity.
        		dialog.cancel();
        		// With empty input, the new selection is only shown and no message appears.
        		if(!first_edit.getText().toString().equals(""))
                {
	        		String s = first_edit.getText().toString();
            		try
            		{
            		boolean p = s.contains("/");
            		if(p)
            		{
            			String[] parts = s.split("/");
            			if (parts.length == 0) {
            				throw new NumberFormatException();
            			}
            			Double[] deci = new Double[parts.length];
            			for (int i=0;i<parts.length;i++)
            			{
            				deci[i] = Double.parseDouble(parts[i]);
            				if(i==0)
            				{
            					cnum = deci[i];
            				}
            				else
            				{
            					cnum = cnum / deci[i];
            				}
            			}            			   
            		}
            		else
            		{
            			cnum = Double.parseDouble(first_edit.getText().toString());
            		}
            		}
            		catch (NumberFormatException e)
            		{
            			Toast toast = Toast.makeText(Magnetomotive.this, "Please enter a valid number", Toast.LENGTH_SHORT);
            			toast.show();
            			return;
            		}
            		convert();
            		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);	
                }
        	}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Picker for the target. Index 0 selects all units, and other indices select one unit through
	 * to_units. It converts at once when input is present.
	 */
	public void tounitOptions()
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() 
		{
        	public void onClick(DialogInterface dialog, int item) 
        	{
        		// This index is kept in to_units numbering, so convert subtracts 1 for any single
        		// target.
        		pos1 = item;
        		to_unit.setText(to_units[pos1]);
        		dialog.cancel();
        		if(!first_edit.getText().toString().equals(""))
                {
	        		String s = first_edit.getText().toString();
	        		try
	        		{
	        		boolean p = s.contains("/");
	        		if(p)
	        		{
	        			String[] parts = s.split("/");
	        			if (parts.length == 0) {
	        				throw new NumberFormatException();
	        			}
	        			Double[] deci = new Double[parts.length];
	        			for (int i=0;i<parts.length;i++)
	        			{
	        				deci[i] = Double.parseDouble(parts[i]);
	        				if(i==0)
	        				{
	        					cnum = deci[i];
	        				}
	        				else
	        				{
	        					cnum = cnum / deci[i];
	        				}
	        			}            			   
	        		}
	        		else
	        		{
	        			cnum = Double.parseDouble(first_edit.getText().toString());
	        		}
	        		}
	        		catch (NumberFormatException e)
	        		{
	        			Toast toast = Toast.makeText(Magnetomotive.this, "Please enter a valid number", Toast.LENGTH_SHORT);
	        			toast.show();
	        			return;
	        		}
	        		convert();
	        		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);	
                }
        	}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Picker for the from unit. It updates pos and its label, then converts at once when input is
	 * present.
	 */
	public void unitOptions()
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() 
		{
        	public void onClick(DialogInterface dialog, int item) 
        	{
        		// The new pos is also what convert saves as the restored from unit.
        		pos = item;
        		from_unit = units[pos];
        		unit_text.setText(from_unit);
        		dialog.cancel();
        		if(!first_edit.getText().toString().equals(""))
                {
	        		String s = first_edit.getText().toString();
            		try
            		{
            		boolean p = s.contains("/");
            		if(p)
            		{
            			String[] parts = s.split("/");
            			if (parts.length == 0) {
            				throw new NumberFormatException();
            			}
            			Double[] deci = new Double[parts.length];
            			for (int i=0;i<parts.length;i++)
            			{
            				deci[i] = Double.parseDouble(parts[i]);
            				if(i==0)
            				{
            					cnum = deci[i];
            				}
            				else
            				{
            					cnum = cnum / deci[i];
            				}
            			}            			   
            		}
            		else
            		{
            			cnum = Double.parseDouble(first_edit.getText().toString());
            		}
            		}
            		catch (NumberFormatException e)
            		{
            			Toast toast = Toast.makeText(Magnetomotive.this, "Please enter a valid number", Toast.LENGTH_SHORT);
            			toast.show();
            			return;
            		}
            		convert();
            		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                }
        	}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Sets whether and how convert formats results, then reconverts the current input.
	 */
	public void precisionOptions()
	{
		final CharSequence[] items = {"No formatting","2 decimal points","3 decimal points","4 decimal points",
				"5 decimal points","6 decimal points","7 decimal points","8 decimal points","9 decimal points","10 decimal points","15 decimal points","20 decimal points","50 decimal points"};
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() 
		{
        	public void onClick(DialogInterface dialog, int item) 
        	{
        		precision_text.setText(items[item]);
        		// Item 0 only turns prec off. df keeps its last pattern, which the share action
        		// still uses.
        		if(item==0)
        		{
        			prec=false;
        		}
        		// Items 1 to 9 allow item + 1 optional decimals. For example, item 3 formats
        		// 1234.56789 as "1,234.5679", and '#' drops trailing zeros, so 2.5 stays "2.5".
        		if(item==1)
        		{
        			prec=true;
        			df = new DecimalFormat("#,##0.##");
        		}
        		if(item==2)
        		{
        			prec=true;
        			df = new DecimalFormat("#,##0.###");
        		}
        		if(item==3)
        		{
        			prec=true;
        			df = new DecimalFormat("#,##0.####");
        		}
        		if(item==4)
        		{
        			prec=true;
        			df = new DecimalFormat("#,##0.#####");
        		}
        		if(item==5)
        		{
        			prec=true;
        			df = new DecimalFormat("#,##0.######");
        		}
        		if(item==6)
        		{
        			prec=true;
        			df = new DecimalFormat("#,##0.#######");
        		}
        		if(item==7)
        		{
        			prec=true;
        			df = new DecimalFormat("#,##0.########");
        		}
        		if(item==8)
        		{
        			prec=true;
        			df = new DecimalFormat("#,##0.#########");
        		}
        		if(item==9)
        		{
        			prec=true;
        			df = new DecimalFormat("#,##0.##########");
        		}
        		// Items 10 to 12 allow 15, 20 and 50 decimals. A double carries only about 15 to
        		// 17 significant decimal digits.
        		if(item==10)
        		{
        			prec=true;
        			df = new DecimalFormat("#,##0.###############");
        		}
        		if(item==11)
        		{
        			prec=true;
        			df = new DecimalFormat("#,##0.####################");
        		}
        		if(item==12)
        		{
        			prec=true;
        			df = new DecimalFormat("#,##0.##################################################");
        		}
        		dialog.cancel();
        		if(!first_edit.getText().toString().equals(""))
                {
	        		String s = first_edit.getText().toString();
            		try
            		{
            		boolean p = s.contains("/");
            		if(p)
            		{
            			String[] parts = s.split("/");
            			if (parts.length == 0) {
            				throw new NumberFormatException();
            			}
            			Double[] deci = new Double[parts.length];
            			for (int i=0;i<parts.length;i++)
            			{
            				deci[i] = Double.parseDouble(parts[i]);
            				if(i==0)
            				{
            					cnum = deci[i];
            				}
            				else
            				{
            					cnum = cnum / deci[i];
            				}
            			}            			   
            		}
            		else
            		{
            			cnum = Double.parseDouble(first_edit.getText().toString());
            		}
            		}
            		catch (NumberFormatException e)
            		{
            			Toast toast = Toast.makeText(Magnetomotive.this, "Please enter a valid number", Toast.LENGTH_SHORT);
            			toast.show();
            			return;
            		}
            		convert();
            		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                }
        	}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Handles the action items: the favourite toggle, share, clear, refresh and the favourite-pair
	 * add or remove. It reports true only for these ids.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean handled = false;
	    switch (item.getItemId()) 
	    {
	    case R.id.menu_fav:
		    // Flips the flag and persists it through updateFav, so the stored value and the field
		    // stay in step.
		    if (isFavorite == 0)
		    {
		        mDbHelper.updateFav(mRowId,1);
		        isFavorite=1;
		        Toast toast1 = Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT);
    			toast1.show();
		    }
		    else
		    {
		        mDbHelper.updateFav(mRowId,0);
		        isFavorite=0;
		        Toast toast2 = Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT);
    			toast2.show();
		    }
            handled = true;
            break;
            
	    case R.id.menu_share:
	    	Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// The text joins cnum formatted with the current df, the from unit and the visible
			// results. It applies df even when prec is off.
			share.putExtra(Intent.EXTRA_TEXT, ""+df.format(cnum)+" " + from_unit+ " =\n"+results.getText().toString()+"");
		    startActivity(Intent.createChooser(share, "Share..."));
		    
            handled = true;
            break;
	        
	    // Clears only the input and output. The unit choices, the mode and the favourites stay as
	    // they are.
	    case R.id.menu_clear:
	    	first_edit.setText("");
	    	results.setText("");
	    	results.setVisibility(View.GONE);
	        placeholder.setVisibility(View.VISIBLE);
	    	
	        handled = true;
	        break;
	        
	    // Reparses the input and converts again with the current settings. In favourites mode it
	    // first checks the empty-state label.
	    case R.id.menu_refresh:
	    	
	    	if(infavs)
       	    {
	    		if(favu.getText().toString().equals("No favorites"))
	    		{
	    			Toast toast = Toast.makeText(Magnetomotive.this, "No favorite units to convert", Toast.LENGTH_SHORT);
	    			toast.show();
	    		}
	    		else
	    		{
		    		if(!first_edit.getText().toString().equals(""))
		        	{
		        		String s = first_edit.getText().toString();
		        		try
		        		{
		        		boolean p = s.contains("/");
		        		if(p)
		        		{
		        			String[] parts = s.split("/");
		        			if (parts.length == 0) {
		        				throw new NumberFormatException();
		        			}
		        			Double[] deci = new Double[parts.length];
		        			for (int i=0;i<parts.length;i++)
		        			{
		        				deci[i] = Double.parseDouble(parts[i]);
		        				if(i==0)
		        				{
		        					cnum = deci[i];
		        				}
		        				else
		        				{
		        					cnum = cnum / deci[i];
		        				}
		        			}            			   
		        		}
		        		else
		        		{
		        			cnum = Double.parseDouble(first_edit.getText().toString());
		        		}
			    		// Here convert runs inside the try. A NumberFormatException raised inside
			    		// convert, from its Integer.parseInt calls, also ends in the
			    		// invalid-number toast.
			    		convert();
		        		}
		        		catch (NumberFormatException e)
		        		{
		        			Toast toast = Toast.makeText(Magnetomotive.this, "Please enter a valid number", Toast.LENGTH_SHORT);
		        			toast.show();
		        		}
		        	}
				    else
					{
						Toast toast = Toast.makeText(Magnetomotive.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
						toast.show();
					}
	    		}
       	    }
       	    else
       	    {
       	    	if(!first_edit.getText().toString().equals(""))
           		{
	        		String s = first_edit.getText().toString();
		        	try
		        	{
		        	boolean p = s.contains("/");
	        		if(p)
	        		{
	        			String[] parts = s.split("/");
	        			if (parts.length == 0) {
	        				throw new NumberFormatException();
	        			}
	        			Double[] deci = new Double[parts.length];
	        			for (int i=0;i<parts.length;i++)
	        			{
	        				deci[i] = Double.parseDouble(parts[i]);
	        				if(i==0)
	        				{
	        					cnum = deci[i];
	        				}
	        				else
	        				{
	        					cnum = cnum / deci[i];
	        				}
	        			}            			   
	        		}
	        		else
	        		{
	        			cnum = Double.parseDouble(first_edit.getText().toString());
	        		}
	        		convert();
		        	}
		        	catch (NumberFormatException e)
		        	{
		        		Toast toast = Toast.makeText(Magnetomotive.this, "Please enter a valid number", Toast.LENGTH_SHORT);
		        		toast.show();
		        	}
				}
			    else
				{
					Toast toast = Toast.makeText(Magnetomotive.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
					toast.show();
				}
       	    }
       	    // The keyboard is hidden on every refresh outcome, including the toasts.
       	    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			
	        handled = true;
	        break;
	        
	    // In favourites mode this removes the selected pair. Otherwise it adds the current
	    // pos/pos1 pair.
	    case R.id.fav_unit:
	    	
	    	if(infavs)
	    	{
	    		// Both strings equal to the sentinel means the list holds no real pair to remove.
	    		if(f1.equals("0")&&f2.equals("0"))
		    	{
		    		Toast toast = Toast.makeText(Magnetomotive.this, "Nothing to remove", Toast.LENGTH_SHORT);
					toast.show();
		    	}
	    		else
	    		{
	    			// remove(int) deletes by position from both lists, which keeps them parallel.
	    			fav1.remove(fav_pos);
	    	    	fav2.remove(fav_pos);
	    	    	// Restores the sentinel when the last pair is removed. For example, ["2"],
	    	    	// ["5"] becomes ["0"], ["0"], which persists as "0" and "0".
	    	    	if(fav1.size()==0&&fav2.size()==0)
	            	{
	            		fav1.add("0");
	       		    	fav2.add("0");
	            	}
	    	    	StringBuilder builder = new StringBuilder();
	    	    	StringBuilder builder2 = new StringBuilder();
	    			// Rebuilds the space-separated strings, and trim drops the final space. For
	    			// example, ["1","4"] becomes "1 4", which split(" ") in onCreate reads back.
	    			for(int i=0;i<fav1.size();i++)
	    			{
	    				builder.append(fav1.get(i) + " ");
	    				builder2.append(fav2.get(i) + " ");
	    			}
	    			f1 = builder.toString().trim();
	    			f2 = builder2.toString().trim();
	    			favunits = new String[fav1.size()];
	            	// Persists the new strings so that the next onCreate rebuilds the same lists.
	            	mDbHelper.updateFavUnits(mRowId, f1, f2);
	            	if(f1.equals("0")&&f2.equals("0"))
	            	{
	            		favu.setText("No favorites");
	            	}
	            	else
	        		{
		        		for(int i=0;i<fav1.size();i++)
		        		{
		        			favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
		        		}
	            		fav_pos=0;
		        		favu.setText(favunits[fav_pos]);
	        		}
	    	    	Toast toast2 = Toast.makeText(this, "Removed from favorite units", Toast.LENGTH_SHORT);
	    			toast2.show();
	    		}
	    		
	    	}
	    	else
	    	{
	    		// A pair needs a single target, so pos1 == 0 is refused. This also keeps to index
	    		// 0 free for the sentinel.
	    		if(pos1==0)
	    		{
	    			Toast toast = Toast.makeText(Magnetomotive.this, "For individual unit use only", Toast.LENGTH_SHORT);
					toast.show();
	    		}
	    		else
	    		{
	    			if(f1.equals("0")&&f2.equals("0"))
		    		{
		    			// Replaces the sentinel entry in place, so no "0" entry stays ahead of the
		    			// new pair.
		    			fav1.set(0, Integer.toString(pos));
		            	fav2.set(0, Integer.toString(pos1));
		            	StringBuilder builder = new StringBuilder();
		    	    	StringBuilder builder2 = new StringBuilder();
		    			for(int i=0;i<fav1.size();i++)
		    			{
		    				builder.append(fav1.get(i) + " ");
		    				builder2.append(fav2.get(i) + " ");
		    			}
		    			f1 = builder.toString().trim();
		    			f2 = builder2.toString().trim();
		    			mDbHelper.updateFavUnits(mRowId, f1, f2);
		    			favunits = new String[fav1.size()];
		    			for(int i=0;i<fav1.size();i++)
		        		{
		        			favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
		        		}
		                favu.setText(favunits[0]);
		    		}
	            	else
	            	{
		    			// No duplicate check is made: adding the same pair again appends another
		    			// entry.
		    			fav1.add(Integer.toString(pos));
		            	fav2.add(Integer.toString(pos1));
		            	StringBuilder builder = new StringBuilder();
		    	    	StringBuilder builder2 = new StringBuilder();
		    			for(int i=0;i<fav1.size();i++)
		    			{
		    				builder.append(fav1.get(i) + " ");
		    				builder2.append(fav2.get(i) + " ");
		    			}
		    			f1 = builder.toString().trim();
		    			f2 = builder2.toString().trim();
		    			mDbHelper.updateFavUnits(mRowId, f1, f2);
		    			favunits = new String[fav1.size()];
		    			for(int i=0;i<fav1.size();i++)
	            		{
	            			favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
	            		}
	                    // The label shows the first pair, not the one just added.
	                    favu.setText(favunits[0]);
	            	}
	            	Toast toast = Toast.makeText(this, "Added to favorite units", Toast.LENGTH_SHORT);
	    			toast.show();
	    		}
	    	}
	    	
	    	
	    	InputMethodManager imm2 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        handled = true;
	        break;
	    }
	    return handled;
	}

	/**
	 * Closes the database helper before the framework teardown. No listener touches it after this
	 * point.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
