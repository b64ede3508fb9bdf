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
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class volume extends SherlockActivity 
{
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private EditText first_edit,second_edit,third_edit,results;
	private TextView value_text, first_text,second_text,third_text,placeholder,unit_text,precision_text,to_unit,favu;
	private TextView date_view, undo_button;
	private int mDay, mHour, mMinute, mMonth, mYear;
	private TableLayout tlayout;
	private Menu menu;
	private listDB mDbHelper;
	private long mRowId; /*row id for database entry*/
	private long isFavorite=0; /*field for whether the entry is a favorite*/
	private String PREF_FILE_NAME = "PrefFile"; /*preferences file name for theme preference*/
	/**
	 * The default pattern is the same as the "2 decimal points" choice.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##"); /*decimal format*/
	private boolean prec=false; /*precision formatting boolean*/
	private long usenum; /*how many times this conversion was used*/
	private String use_name; /*string used for use calculation*/
	String curr;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * The order of units must match the order of values exactly. Both the conversion and the
	 * favorites depend on the same index meaning the same unit in both arrays.
	 */
	String[] units = {"acre foot", "acre foot (US survey)", "acre inch", "barrel (UK, wine)", "barrel (UK)", "barrel (US, dry)", "barrel (US, federal)", "barrel (US, liquid)", "barrel (US, petroleum)", "board foot", "bucket (UK)", "bucket (US)", "bushel (UK)", "bushel (US, dry)", "centiliter", "cord (firewood)", "cord foot (timber)", "cubic centimeter", "cubic cubit (ancient egypt)", "cubic decimeter", "cubic dekameter", "cubic foot", "cubic inch", "cubic kilometer", "cubic meter", "cubic mile", "cubic micrometer", "cubic millimeter", "cubic yard", "cup (Canada)", "cup (metric)", "cup (US)", "deciliter", "dekaliter", "dram", "drum (US, petroleum)", "drum (metric, petroleum)", "fifth", "gallon (UK)", "gallon (US, dry)", "gallon (US, liquid)", "gill (UK)", "gill (US)", "hectare meter", "hectoliter", "hogshead (UK)", "hogshead (US)", "imperial gallon", "jigger", "kiloliter", "liter", "measure (ancient hebrew)", "megaliter", "microliter", "milliliter", "minim (UK)", "minim (US)", "ounce (UK, liquid)", "ounce (US, liquid)", "peck (UK)", "peck (US)", "pint (UK)", "pint (US, dry)", "pint (US, liquid)", "pipe (UK)", "pipe (US)", "pony", "quart (Germany)", "quart (ancient hebrew)", "quart (UK)", "quart (US, dry)", "quart (US, liquid)", "quarter (UK, liquid)", "Robie", "shot", "stere", "Tablespoon (metric)", "Tablespoon (UK)", "Tablespoon (US)", "Teaspoon (metric)", "Teaspoon (UK)", "Teaspoon (US)", "yard"};
	private int pos=0; /*position for primary unit select*/
	/**
	 * This is units with "All available units" put first, so every real unit sits one index higher
	 * here.
	 */
	String[] to_units = {"All available units", "acre foot", "acre foot (US survey)", "acre inch", "barrel (UK, wine)", "barrel (UK)", "barrel (US, dry)", "barrel (US, federal)", "barrel (US, liquid)", "barrel (US, petroleum)", "board foot", "bucket (UK)", "bucket (US)", "bushel (UK)", "bushel (US, dry)", "centiliter", "cord (firewood)", "cord foot (timber)", "cubic centimeter", "cubic cubit (ancient egypt)", "cubic decimeter", "cubic dekameter", "cubic foot", "cubic inch", "cubic kilometer", "cubic meter", "cubic mile", "cubic micrometer", "cubic millimeter", "cubic yard", "cup (Canada)", "cup (metric)", "cup (US)", "deciliter", "dekaliter", "dram", "drum (US, petroleum)", "drum (metric, petroleum)", "fifth", "gallon (UK)", "gallon (US, dry)", "gallon (US, liquid)", "gill (UK)", "gill (US)", "hectare meter", "hectoliter", "hogshead (UK)", "hogshead (US)", "imperial gallon", "jigger", "kiloliter", "liter", "measure (ancient hebrew)", "megaliter", "microliter", "milliliter", "minim (UK)", "minim (US)", "ounce (UK, liquid)", "ounce (US, liquid)", "peck (UK)", "peck (US)", "pint (UK)", "pint (US, dry)", "pint (US, liquid)", "pipe (UK)", "pipe (US)", "pony", "quart (Germany)", "quart (ancient hebrew)", "quart (UK)", "quart (US, dry)", "quart (US, liquid)", "quarter (UK, liquid)", "Robie", "shot", "stere", "Tablespoon (metric)", "Tablespoon (UK)", "Tablespoon (US)", "Teaspoon (metric)", "Teaspoon (UK)", "Teaspoon (US)", "yard"};
	/* size of each unit in cubic meters, in the same order as units */
	double[] values = {1233.48185532,1233.489,102.79015461,0.143201835,0.16365924,0.115627123584,0.117347765304,0.11924047119600001,0.158987294928,0.0023597372159999998,0.01818436,0.01892705892,0.03636872,0.0352390704,1e-05,3.624556416,0.453069552,1e-06,0.144,0.001,1000.0,0.028316846591999997,1.6387064e-05,1E09,1.0,4.1681818254405794E09,1e-18,1e-09,0.7645548579839999,0.0002273045,0.00025,0.0002365882365,0.0001,0.01,3.6966911953125e-06,0.20819764812,0.2,0.0007570823568,0.00454609,0.0044048838,0.003785411784,0.0001420653125,0.00011829411825,10000.0,0.1,0.28640367,0.23848094239200002,0.00454609,4.4360294343750005e-05,1.0,0.001,0.0077,1000.0,1e-09,1e-06,5.9193880208333334e-08,6.1611519921875e-08,2.84130625e-05,2.95735295625e-05,0.00909218,0.0088097676,0.00056826125,0.000550610475,0.000473176473,0.49097772,0.47696188478400003,2.95735295625e-05,0.00114504,0.00108,0.0011365225,0.00110122095,0.000946352946,0.29094976,1e-05,2.95735295625e-05,1.0,1.5e-05,1.420653125e-05,1.478676478125e-05,5e-06,3.5516328125e-06,4.9289215937500005e-06,0.7645548579839999};
	private int pos1=0; /*position for secondary unit select*/
	private CharSequence from_unit = units[0]; /*current unit for final calculation, default acre foot*/
	private double cnum; /*current number for final calculation*/
	private int fav_pos=0; /*position for the favorite unit conversion spinner selector, default is zero*/
	ArrayList<String> fav1 = new ArrayList<String>(); /*array list for the first portion of the favorite unit conversions*/
	ArrayList<String> fav2 = new ArrayList<String>(); /*arraylist for the second portion*/
	/**
	 * This placeholder is replaced by the labels built from fav1 and fav2 once favorites exist.
	 */
	String[] favunits = {"No favorites"};/*array to hold actual favorite unit conversions*/
	private boolean infavs=false; /*simple boolean for whether or not the "favorite units" toggle is turned on*/
	private String f1, f2; /*raw fav1, fav2 string variables*/
	
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
    	// The theme is set before setContentView so the inflated layout uses it. Levels 8 and
    	// below get the light theme with a dark action bar.
    	if(theme_pref)
    	{
    		if(android.os.Build.VERSION.SDK_INT<=Build.VERSION_CODES.FROYO)
    		{
    			setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
    		}else
    		{
    			setTheme(R.style.Theme_Sherlock);
    		}
    	}
        super.onCreate(savedInstanceState);
        // The dark theme uses its own layout file. Both layouts must provide every view id looked
        // up below.
        if(theme_pref)
        {
        	setContentView(R.layout.layout_dark);
        }else
        {
        	setContentView(R.layout.layout);
        }
        
        /*layout settings*/
        final TableRow cfrom = (TableRow)findViewById(R.id.TableRow13);
        final TableRow cto = (TableRow)findViewById(R.id.TableRow03);
        final TableRow favrow = (TableRow)findViewById(R.id.TableRow07);
        favu = (TextView)findViewById(R.id.TextView07); /*Add favorite favu textview element*/
        final ActionBar actionBar = getSupportActionBar();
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
        
        
        /*listDB, currently mDBHelper, query for specific data set (mRowId) and populate fields using query*/
        mDbHelper = new listDB(this);
        mDbHelper.open();
        // The launching intent must carry an "id" extra naming the row to load. Without any
        // extras, getExtras returns null and this line fails.
        mRowId = getIntent().getExtras().getLong("id");
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        startManagingCursor(nCursor);
        // isFavorite is kept as 0 or 1 and is toggled by the menu_fav item.
        isFavorite=nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
    	// pos is an index into units and values. pos1 is an index into to_units, where 0 means all
    	// units.
    	pos=nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
    	pos1=nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
    	unit_text.setText(units[pos]);
    	to_unit.setText(to_units[pos1]);
    	precision_text.setText("No formatting");
        f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
        f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
        // The stored strings are space separated lists of indices. The empty marker "0" splits
        // into a one-element list, which keeps fav1 and fav2 the same length as each other from
        // the start.
        fav1= new ArrayList<String>(Arrays.asList(f1.split(" ")));
        fav2= new ArrayList<String>(Arrays.asList(f2.split(" ")));
        SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
        ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
          String[] items = getResources().getStringArray(R.array.opt_menu);
            
          @Override
          public boolean onNavigationItemSelected(int itemPosition, long itemId) {
              // Position 0 is the standard mode and position 1 is the favorites mode. Both clear
              // the input and the results, so an old result is never shown under the other mode.
              switch (itemPosition) {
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
                	// The pair "0"/"0" means the favorite list is empty. A real favorite can never
                	// store "0" in f2, because favorites are only added when pos1 is not 0, so
                	// this pair cannot be mistaken for a stored favorite.
                	if(f1.equals("0")&&f2.equals("0"))
                	{
                		favu.setText("No favorites");
                	}else
                	{
                		// The labels are rebuilt from fav1 and fav2 each time favorites mode is
                		// entered, so the dialog always matches the current lists.
                		favunits = new String[fav1.size()];
                    	for(int i=0;i<fav1.size();i++)
                    	{
                    		// The from index is read from units and the to index from to_units, so
                    		// the label shows the same names the user picked in the two selectors.
                    		favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
                    	}
                    	fav_pos=0;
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
        /*on click listener for favorite units spinner*/
        favu.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v){
            	// The label text itself shows that there are no favorites. The same check is used
            	// again by the refresh item.
            	if(favu.getText().toString().equals("No favorites"))
            	{
            		Toast.makeText(volume.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
            		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
            	}else
            	{
            		favunitOptions();
            	}
            }
		});
        /*on click listener for main unit text view*/
        unit_text.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v){
            	unitOptions();
            }
		});
        /*on click listener for precision text view*/
        precision_text.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v){
            	precisionOptions();
            }
		});
        /*on click listener for final conversion text view*/
        to_unit.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v){
            	tounitOptions();
            }
		});	
		/*on click listener to trigger conversion*/
		placeholder.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v){
	            	if(!first_edit.getText().toString().equals(""))
	            	{
	            		/*get string for edit box entry*/
		                String s = first_edit.getText().toString();
		                try {
		                /*boolean for whether or not the above contains a "/", indicating a fraction*/
		                boolean p = s.contains("/");
		                /*check to see if a fraction exists*/
		                if (p) {
		                	/*Split string using "/" as flag*/
		                	String[] parts = s.split("/");
		                	if (parts.length == 0) {
		                		throw new NumberFormatException();
		                	}
		                	/*create new array for split parts of string, in double format*/
		                	Double[] deci = new Double[parts.length];
		                	/*loop through parts of split of indicated string*/
		                	for(int i=0;i<parts.length;i++)
		                	{
		                		/*set double real of current string item (indicated by i) to the deci array, indicated by the same*/
		                		deci[i]=Double.parseDouble(parts[i]);
		                		/*the first part is the numerator*/
		                		if(i==0)
		                		{
		                			// Each part after the first divides the running value. "3/4"
		                			// gives 0.75 and "1/2/4" gives 0.125. The parts are doubles,
		                			// so a zero part gives Infinity or NaN rather than an
		                			// exception.
		                			cnum=deci[i];
		                		}else{
		                			/*every following part divides the running value*/
		                			cnum=cnum/deci[i];
		                		}
		                	}
		                }else{
		                	/*no fraction, parse as a plain double*/
			            	cnum = Double.parseDouble(first_edit.getText().toString());
		                }
		            	// convert reads cnum, pos, pos1, infavs, fav_pos and prec, so cnum must be
		            	// parsed before this call.
		            	convert();
		            	} catch (NumberFormatException e) {
		            		Toast.makeText(volume.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		            	}
	            		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	                    imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
	            	}else
	            	{
	            		Toast.makeText(volume.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
	            	}
	            }
		});
    }
    
    /*conversion method*/
    private void convert()
    {
    	// Every result is cnum times the source size divided by the target size, both taken from
    	// values, which holds cubic meters. For example, 2 cubic foot to liter gives 2 *
    	// 0.028316846592 / 0.001 = 56.633693184. A pos1 of 0 lists every unit. Any other pos1
    	// selects units[pos1-1].
    	if(infavs && f1.equals("0") && f2.equals("0"))
    	{
    		Toast.makeText(volume.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	StringBuilder builder = new StringBuilder();
    	/*start with current unit, may/may not change*/
        from_unit = units[pos];
        /*if the user wants to check favorites, get the unit the position will take*/
        if(infavs)
        {
        	// In favorites mode, the from unit comes from the selected pair and not from pos. This
        	// also sets the unit name used in the history event and in the share text.
        	from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
        	/*convert the selected favorite pair, formatted or not*/
        	if(prec)
        	{
            	// fav2 stores positions in to_units, which lists the same units one place later
            	// than units, so subtracting one finds the matching entry in units and values. For
            	// example, a stored "25" is to_units[25], "cubic meter", which is units[24], and
            	// values[24] is 1.0.
            	builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + df.format(cnum*values[Integer.parseInt(fav1.get(fav_pos))] / values[Integer.parseInt(fav2.get(fav_pos))-1] )+"\n");
        	}else
        	{
        		builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + cnum*values[Integer.parseInt(fav1.get(fav_pos))] / values[Integer.parseInt(fav2.get(fav_pos))-1] + "\n");
        	}
        }else
        { /*standard mode*/
        	/*formatted output*/
        	if(prec)
        	{
        		/*pos1 == 0 means converting from current unit and spitting out all available conversions*/
        		if(pos1==0)
        		{
        			/*let's loop*/
        			for (int i = 0; i < units.length; i++) {
        				/*long builder to append unit label and conversion*/
                    	builder.append(units[i] + ": " + df.format(cnum*values[pos] / values[i]) + "\n");
                	}
        		}else
        		{
        			/*otherwise, just convert to one unit*/
        			builder.append(units[pos1-1] + ": " + df.format(cnum*values[pos] / values[pos1-1]) + "\n");
        		}
        	}else
        	{
        		/*pos1 == 0 means converting from current unit and spitting out all available conversions*/
        		if(pos1==0)
        		{
        			/*let's loop*/
            		for (int i = 0; i < units.length; i++) {
            			/*append unit label and calculation. No formatting string in this conversion.*/
                    	builder.append(units[i] + ": " + cnum*values[pos] / values[i] + "\n");
                	}
        		}else
        		{
        			/*convert to one unit*/
        			builder.append(units[pos1-1] + ": " + cnum*values[pos] / values[pos1-1] + "\n");
        		}
        	}
        }
        /*current time in seconds for the usage calculation and event*/
        long tsLong = System.currentTimeMillis()/1000;
        /*add 1 to current number of "uses" and set it.*/
        mDbHelper.updateUsed(mRowId,"times",tsLong,++usenum);
        /*store the unit positions in the database for the next time this conversion is opened*/
        mDbHelper.updatePosition(mRowId,pos,pos1);
        /*
         * Commence event entry creation
         */
    	/*query the entry again for its title*/
        Cursor note = mDbHelper.fetchDeck(mRowId);
        // The row is queried again here only to read its title for the event. The usage update and
        // the event share the same tsLong, so both record the same second.
        String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
        note.close();
        /*create event using database helper*/
    	mDbHelper.createEvent(title, tsLong, first_edit.getText().toString()+" "+from_unit+" equals:\n"+builder.toString(),mRowId);
    	placeholder.setVisibility(View.GONE);
    	// The results box shows the same text that was stored in the event, without the input line
    	// at the top.
    	results.setText(builder.toString());
    	results.setVisibility(View.VISIBLE);
    }
    
    /*create the options menu*/
   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      MenuInflater inflater = getSupportMenuInflater();
      // The dark theme swaps in the light-colored icons so they remain visible on the dark bar.
      inflater.inflate(R.menu.convert_menu, menu);
      SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE);
	  Boolean theme_pref = settings.getBoolean("theme_pref", false);
	  if(theme_pref)
	  {
		  menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
		  menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		  menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
	  }
	  return super.onCreateOptionsMenu(menu);
   }
   /*create the contents of the favorite units spinner selector*/
   public void favunitOptions()
   {
	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    /*put the units in a single choice dialog box with no pre-selected position (-1)*/
	    builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	// fav_pos indexes fav1, fav2 and favunits together.
	        	fav_pos=item;
	    	    favu.setText(favunits[fav_pos]);
	            dialog.cancel();
	            if (!first_edit.getText().toString().equals(""))
            	{
            		/*get string for edit box entry*/
	                String s = first_edit.getText().toString();
	                try {
	                /*boolean for whether or not the above contains a "/", indicating a fraction*/
	                boolean p = s.contains("/");
	                /*check to see if a fraction exists*/
	                if (p) {
	                	/*Split string using "/" as flag*/
	                	String[] parts = s.split("/");
	                	if (parts.length == 0) {
	                		throw new NumberFormatException();
	                	}
	                	/*create new array for split parts of string, in double format*/
	                	Double[] deci = new Double[parts.length];
	                	/*loop through parts of split of indicated string*/
	                	for(int i=0;i<parts.length;i++)
	                	{
	                		/*set double real of current string item (indicated by i) to the deci array, indicated by the same*/
	                		deci[i]=Double.parseDouble(parts[i]);
	                		/*the first part is the numerator*/
	                		if(i==0)
	                		{
	                			cnum=deci[i];
	                		}else{
	                			/*every following part divides the running value*/
	                			cnum=cnum/deci[i];
	                		}
	                	}
	                }else{
	                	/*no fraction, parse as a plain double*/
		            	cnum = Double.parseDouble(first_edit.getText().toString());
	                }
	            	convert();
	            	} catch (NumberFormatException e) {
	            		Toast.makeText(volume.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	            	}
            		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
            	} 
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
   }
  
   /*target unit selector: all units at once, or a specific unit*/
   public void tounitOptions()
   {
	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	// Any choice after 0 is one place higher than the matching index in units.
	        	pos1=item;
	    	    to_unit.setText(to_units[pos1]);
	            dialog.cancel();
	            if (!first_edit.getText().toString().equals(""))
            	{
            		/*get string for edit box entry*/
	                String s = first_edit.getText().toString();
	                try {
	                /*boolean for whether or not the above contains a "/", indicating a fraction*/
	                boolean p = s.contains("/");
	                /*check to see if a fraction exists*/
	                if (p) {
	                	/*Split string using "/" as flag*/
	                	String[] parts = s.split("/");
	                	if (parts.length == 0) {
	                		throw new NumberFormatException();
	                	}
	                	/*create new array for split parts of string, in double format*/
	                	Double[] deci = new Double[parts.length];
	                	/*loop through parts of split of indicated string*/
	                	for(int i=0;i<parts.length;i++)
	                	{
	                		/*set double real of current string item (indicated by i) to the deci array, indicated by the same*/
	                		deci[i]=Double.parseDouble(parts[i]);
	                		/*the first part is the numerator*/
	                		if(i==0)
	                		{
	                			cnum=deci[i];
	                		}else{
	                			/*every following part divides the running value*/
	                			cnum=cnum/deci[i];
	                		}
	                	}
	                }else{
	                	/*no fraction, parse as a plain double*/
		            	cnum = Double.parseDouble(first_edit.getText().toString());
	                }
	            	convert();
	            	} catch (NumberFormatException e) {
	            		Toast.makeText(volume.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	            	}
            		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
            	} 
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
   }
   
   /*spinner selector for initial unit*/
   public void unitOptions()
   {
	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	// The same index selects both the name in units and the size in values.
	        	pos=item;
	    	    from_unit = units[item];
	    	    unit_text.setText(from_unit);
	            dialog.cancel();
	            if (!first_edit.getText().toString().equals(""))
            	{
            		/*get string for edit box entry*/
	                String s = first_edit.getText().toString();
	                try {
	                /*boolean for whether or not the above contains a "/", indicating a fraction*/
	                boolean p = s.contains("/");
	                /*check to see if a fraction exists*/
	                if (p) {
	                	/*Split string using "/" as flag*/
	                	String[] parts = s.split("/");
	                	if (parts.length == 0) {
	                		throw new NumberFormatException();
	                	}
	                	/*create new array for split parts of string, in double format*/
	                	Double[] deci = new Double[parts.length];
	                	/*loop through parts of split of indicated string*/
	                	for(int i=0;i<parts.length;i++)
	                	{
	                		/*set double real of current string item (indicated by i) to the deci array, indicated by the same*/
	                		deci[i]=Double.parseDouble(parts[i]);
	                		/*the first part is the numerator*/
	                		if(i==0)
	                		{
	                			cnum=deci[i];
	                		}else{
	                			/*every following part divides the running value*/
	                			cnum=cnum/deci[i];
	                		}
	                	}
	                }else{
	                	/*no fraction, parse as a plain double*/
		            	cnum = Double.parseDouble(first_edit.getText().toString());
	                }
	            	convert();
	            	} catch (NumberFormatException e) {
	            		Toast.makeText(volume.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	            	}
            		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
            	} 
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
   }
   
   /*spinner selector for precision formatting*/
   public void precisionOptions()
   {
	   final CharSequence items[] = {"No formatting","2 decimal points","3 decimal points","4 decimal points","5 decimal points","6 decimal points","7 decimal points","8 decimal points","9 decimal points","10 decimal points","15 decimal points","20 decimal points","50 decimal points"};
	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	/*no formatting clears the prec boolean, every other choice sets a decimal format*/
	        	precision_text.setText(items[item]);
	        	// Item 0 only clears prec and leaves df as it was. Every other item sets a pattern
	        	// with more optional fraction digits. For example, item 1 keeps two digits, so
	        	// 1234.5678 shows as "1,234.57".
	        	if(item==0)
	        	{
	        		prec=false;
	        	}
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
	            if (!first_edit.getText().toString().equals(""))
            	{
            		/*get string for edit box entry*/
	                String s = first_edit.getText().toString();
	                try {
	                /*boolean for whether or not the above contains a "/", indicating a fraction*/
	                boolean p = s.contains("/");
	                /*check to see if a fraction exists*/
	                if (p) {
	                	/*Split string using "/" as flag*/
	                	String[] parts = s.split("/");
	                	if (parts.length == 0) {
	                		throw new NumberFormatException();
	                	}
	                	/*create new array for split parts of string, in double format*/
	                	Double[] deci = new Double[parts.length];
	                	/*loop through parts of split of indicated string*/
	                	for(int i=0;i<parts.length;i++)
	                	{
	                		/*set double real of current string item (indicated by i) to the deci array, indicated by the same*/
	                		deci[i]=Double.parseDouble(parts[i]);
	                		/*the first part is the numerator*/
	                		if(i==0)
	                		{
	                			cnum=deci[i];
	                		}else{
	                			/*every following part divides the running value*/
	                			cnum=cnum/deci[i];
	                		}
	                	}
	                }else{
	                	/*no fraction, parse as a plain double*/
		            	cnum = Double.parseDouble(first_edit.getText().toString());
	                }
	            	convert();
	            	} catch (NumberFormatException e) {
	            		Toast.makeText(volume.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	            	}
            		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
            	} 
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
   }

   
	@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			boolean handled = false;
			// A false return lets items not handled here fall through to the default handling.
			switch (item.getItemId()) {
			/*clear. simple*/
			case R.id.menu_clear:
				first_edit.setText("");
				results.setText("");
				results.setVisibility(View.GONE);
            	placeholder.setVisibility(View.VISIBLE);
				handled = true;
				break;
			case R.id.menu_refresh:
				/*convert the current entry again*/
				if(infavs)
				{
					// There is nothing to convert unless a favorite pair is selected.
					if(!favu.getText().toString().equals("No favorites"))
					{
						if (!first_edit.getText().toString().equals(""))
		            	{
		            		/*get string for edit box entry*/
			                String s = first_edit.getText().toString();
			                try {
			                /*boolean for whether or not the above contains a "/", indicating a fraction*/
			                boolean p = s.contains("/");
			                /*check to see if a fraction exists*/
			                if (p) {
			                	/*Split string using "/" as flag*/
			                	String[] parts = s.split("/");
			                	if (parts.length == 0) {
			                		throw new NumberFormatException();
			                	}
			                	/*create new array for split parts of string, in double format*/
			                	Double[] deci = new Double[parts.length];
			                	/*loop through parts of split of indicated string*/
			                	for(int i=0;i<parts.length;i++)
			                	{
			                		/*set double real of current string item (indicated by i) to the deci array, indicated by the same*/
			                		deci[i]=Double.parseDouble(parts[i]);
			                		/*the first part is the numerator*/
			                		if(i==0)
			                		{
			                			cnum=deci[i];
			                		}else{
			                			/*every following part divides the running value*/
			                			cnum=cnum/deci[i];
			                		}
			                	}
			                }else{
			                	/*no fraction, parse as a plain double*/
				            	cnum = Double.parseDouble(first_edit.getText().toString());
			                }
			            	convert();
			            	} catch (NumberFormatException e) {
			            		Toast.makeText(volume.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
			            	}
		            	}else
		            	{
		            		/*catch the result when the entry field is empty*/
		            		Toast.makeText(volume.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		            	}
					}else
					{
						/*catch the result when there are no favorite units*/
						Toast.makeText(volume.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
					}
				}else
				{
					if (!first_edit.getText().toString().equals(""))
	            	{
	            		/*get string for edit box entry*/
		                String s = first_edit.getText().toString();
		                try {
		                /*boolean for whether or not the above contains a "/", indicating a fraction*/
		                boolean p = s.contains("/");
		                /*check to see if a fraction exists*/
		                if (p) {
		                	/*Split string using "/" as flag*/
		                	String[] parts = s.split("/");
		                	if (parts.length == 0) {
		                		throw new NumberFormatException();
		                	}
		                	/*create new array for split parts of string, in double format*/
		                	Double[] deci = new Double[parts.length];
		                	/*loop through parts of split of indicated string*/
		                	for(int i=0;i<parts.length;i++)
		                	{
		                		/*set double real of current string item (indicated by i) to the deci array, indicated by the same*/
		                		deci[i]=Double.parseDouble(parts[i]);
		                		/*the first part is the numerator*/
		                		if(i==0)
		                		{
		                			cnum=deci[i];
		                		}else{
		                			/*every following part divides the running value*/
		                			cnum=cnum/deci[i];
		                		}
		                	}
		                }else{
		                	/*no fraction, parse as a plain double*/
			            	cnum = Double.parseDouble(first_edit.getText().toString());
		                }
		            	convert();
		            	} catch (NumberFormatException e) {
		            		Toast.makeText(volume.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		            	}
	            	}else
	            	{
	            		/*catch the result when the entry field is empty*/
	            		Toast.makeText(volume.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
	            	}
				}
				/*remove the keyboard if applicable*/
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                	// The keyboard is hidden whether or not a conversion ran.
                	imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
				handled = true;
				break;
			case R.id.fav_unit:
				/*add or remove the current from_unit and to_unit positions in the space separated favorite strings*/
				if(infavs)
				{ 
					/*check whether any favorite units exist*/
					if(!f1.equals("0")||!f2.equals("0"))
					{
						// fav1 and fav2 are parallel lists, so the same index is removed from both
						// to keep each from unit paired with its to unit.
						fav1.remove(fav_pos);
						fav2.remove(fav_pos);
						// Once the last pair is removed, the "0" entries are put back so the
						// stored strings become the empty marker again.
						if(fav1.size()==0&&fav2.size()==0)
						{
							fav1.add("0");
							fav2.add("0");
						}
						
						StringBuilder builder1 = new StringBuilder();
						StringBuilder builder2 = new StringBuilder();
						for(int i=0;i<fav1.size();i++)
						{
							builder1.append(fav1.get(i)+" ");
							builder2.append(fav2.get(i)+" ");
						}
						// Joining with a trailing space and trimming gives a single-space
						// separated string. For example, ["3","10"] becomes "3 10", which splits
						// back the same way in onCreate.
						f1 = builder1.toString().trim();
						f2 = builder2.toString().trim();
						favunits = new String[fav1.size()];
						// The new strings are written to the row right away, so a reopened
						// conversion sees the same list.
						mDbHelper.updateFavUnits(mRowId, f1, f2);
			        	if(f1.equals("0")&&f2.equals("0"))
			        	{
			        		favu.setText("No favorites");
			        	}else
			        	{
			        		for(int i=0;i<fav1.size();i++)
				        	{
			        			/*update favorite units spinner selector with accurate information*/
				        		favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
				        	}
			        		// The list has just shrunk, so the selection goes back to 0 to stay
			        		// inside it.
			        		fav_pos=0;
			        		favu.setText(favunits[fav_pos]);
			        	}
			        	Toast.makeText(volume.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
					}else
					{
						Toast.makeText(volume.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
					}	
				}else
				{
					// "All available units" is not a single pair, so it cannot be stored as a
					// favorite.
					if(pos1==0)
					{
						Toast.makeText(volume.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
					}else
					{
						/*no favorites yet, replace the "0" placeholder entry*/
						if(f1.equals("0")&&f2.equals("0"))
						{
							// With an empty list, the single "0" placeholder is replaced instead
							// of appended to. Otherwise the marker would stay in the list as a
							// pair.
							fav1.set(0, Integer.toString(pos));
							fav2.set(0, Integer.toString(pos1));
							StringBuilder builder1 = new StringBuilder();
							StringBuilder builder2 = new StringBuilder();
							for(int i=0;i<fav1.size();i++)
							{
								builder1.append(fav1.get(i)+" ");
								builder2.append(fav2.get(i)+" ");
							}
							f1 = builder1.toString().trim();
							f2 = builder2.toString().trim();
							mDbHelper.updateFavUnits(mRowId, f1, f2);
							favunits = new String[fav1.size()];
				        	for(int i=0;i<fav1.size();i++)
				        	{
				        		favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
				        	}
							favu.setText(favunits[0]);
						}else
						{
							// Pairs are appended without looking for an existing copy, so the same
							// pair can be stored more than once.
							fav1.add(Integer.toString(pos));
							fav2.add(Integer.toString(pos1));
							StringBuilder builder1 = new StringBuilder();
							StringBuilder builder2 = new StringBuilder();
							for(int i=0;i<fav1.size();i++)
							{
								builder1.append(fav1.get(i)+" ");
								builder2.append(fav2.get(i)+" ");
							}
							f1 = builder1.toString().trim();
							f2 = builder2.toString().trim();
							mDbHelper.updateFavUnits(mRowId, f1, f2);
							favunits = new String[fav1.size()];
				        	for(int i=0;i<fav1.size();i++)
				        	{
				        		favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
				        	}
							favu.setText(favunits[0]);
						}
						Toast.makeText(volume.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
					}
				}
				imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                	imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
				handled = true;
				break;
			case R.id.menu_share:
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
				// The amount is formatted with df even when prec is false. In that case it uses
				// the last chosen pattern, or the default two decimal places.
				sendIntent.putExtra(Intent.EXTRA_TEXT, ""+df.format(cnum)+" "+from_unit+" =\n"+results.getText().toString());
				startActivity(Intent.createChooser(sendIntent, "Share..."));
				handled = true;
				break;
			/*toggle the favorite status of this conversion in the database*/
			case R.id.menu_fav:
				// The database and the local flag are changed together, so the next tap reverses
				// the last one.
				if(isFavorite==0)
				{
					/*add to favorites*/
					mDbHelper.updateFav(mRowId,1L);
					isFavorite=1;
					Toast.makeText(volume.this, "Added to favorites", Toast.LENGTH_SHORT).show();
				}else
				{
					/*remove from favorites*/
					mDbHelper.updateFav(mRowId,0L);
					isFavorite=0;
					Toast.makeText(volume.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
				}
				handled = true;
				break;
			}
			return handled;
		}

	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
