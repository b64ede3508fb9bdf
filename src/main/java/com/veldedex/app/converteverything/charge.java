/*
 * Converts an entered electric charge value between seventeen units for one stored converter row,
 * and records each conversion. onCreate loads the row's saved source and target choices, use count
 * and favorite pairs from listDB. The placeholder tap, the refresh item and the unit, target,
 * precision and favorite dialogs each parse the input into cnum and then call convert. convert
 * multiplies cnum by a factor row from getNums, shows the text, and writes the use count, the
 * choices and a history event back. The fields pos, pos1, fav_pos, infavs and prec decide what
 * convert produces, so they must be set before it runs.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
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
 * Keeps all converter state in fields because listener callbacks read and write it between taps.
 * The Activity owns the listDB connection from onCreate to onDestroy.
 */
public class charge extends SherlockActivity{
	
	/**
	 * Opened in onCreate and closed in onDestroy; every read and write of the row goes through it.
	 */
	private listDB mDbHelper;
	/**
	 * Row id taken from the launch intent's "id" extra; every listDB read and update targets this
	 * row.
	 */
	private long mRowId;
	/**
	 * isFavorite mirrors the row's fav column as 0 or 1 and is flipped by the star item. usenum is
	 * the stored use count, incremented in convert just before it is written back.
	 */
	private long isFavorite = 0, usenum;
	private EditText first_edit, second_edit, third_edit, results;
	private TextView  to_unit, placeholder, first_text, unit_text, favu, date_view, value_text, third_text, second_text, precision_text, undo_button;
	/**
	 * pos indexes units for the source. pos1 indexes to_units, so 0 means every unit and any k
	 * above 0 means units[k - 1].
	 */
	private int pos, pos1, mDay, mMonth, mYear, mHour, mMinute;
	/**
	 * Parsed input, with fractions already divided out; convert and the share text both read it,
	 * so it must be set before convert is called.
	 */
	private double cnum;
	static final int DATE_DIALOG_ID = 0, TIME_DIALOG_ID = 1;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private Menu menu;
	private TableLayout tlayout;
	private String PREF_FILE_NAME = "PrefFile", f1, f2, use_name;
	/**
	 * Used for results only when prec is true, but the share text always formats cnum with it; it
	 * starts at up to two fraction digits.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private boolean prec = false;
	String curr;
	/**
	 * This order fixes the column order of every factor row in getNums and the meaning of the
	 * indices stored in from_unit and from_fav.
	 */
	String [] units = {"abcoulomb", "ampere-hour", "ampere-minute", "ampere-second", "coulomb",
			"coulomb(international)", "electronic charge", "faraday(chem)",
			"faraday(phys)", "franklin", "kilocoulomb", "megacoulomb",
			"microcoulomb", "millicoulomb", "nanocoulomb", "picocoulomb",
			"statcoulomb"};
	/**
	 * The same units shifted by one behind an all-units entry, so pos1 == 0 can mean "list every
	 * unit". Stored to_unit and to_fav values use this offset.
	 */
	String [] to_units = { "All available units", "abcoulomb", "ampere-hour", "ampere-minute", "ampere-second", "coulomb",
			"coulomb(international)", "electronic charge", "faraday(chem)",
			"faraday(phys)", "franklin", "kilocoulomb", "megacoulomb",
			"microcoulomb", "millicoulomb", "nanocoulomb", "picocoulomb",
			"statcoulomb"};
	/**
	 * Source label written into the history event and the share text; convert sets it again from
	 * pos or from the current favorite pair.
	 */
	private CharSequence from_unit = units[0];
	/**
	 * Index into fav1, fav2 and favunits of the favorite pair currently shown in favu.
	 */
	private int fav_pos = 0;
	/**
	 * fav1 and fav2 are parallel lists of index strings: fav1 entries index units and fav2 entries
	 * index to_units. A single "0" in both marks "no favorites". This works because a favorite
	 * with target 0 (all units) is refused, so a real pair never has "0" in fav2.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True while the action bar shows the favorites view; convert then uses the favorite pair
	 * instead of pos and pos1.
	 */
	private boolean infavs = false;
	/**
	 * Display labels for the favorite pairs, rebuilt whenever fav1 or fav2 change so their indices
	 * match fav_pos.
	 */
	String [] favunits = {"No favorites"};

	/**
	 * Builds the screen and restores the saved state. The launch intent must carry extras holding
	 * a long "id" naming the row, because getExtras is used without a null check.
	 */
	protected void onCreate(Bundle savedInstanceState) {
    	SharedPreferences prefs = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
    	Boolean theme_pref = prefs.getBoolean("theme_pref", false);
		// setTheme has to run before super.onCreate and setContentView, or the views inflate with
		// the default theme. A true theme_pref selects the dark layout, using a light theme with a
		// dark action bar at Froyo and below.
		if(theme_pref){
			if(android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO)
			setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);	
			else
			setTheme(R.style.Theme_Sherlock);	
		}
		super.onCreate(savedInstanceState);
		if(theme_pref)
            setContentView(R.layout.layout_dark);
        else
        	setContentView(R.layout.layout);
		final TableRow cfrom = (TableRow)findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow)findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow)findViewById(R.id.TableRow07);
		favu = (TextView) this.findViewById(R.id.TextView07);	
		final ActionBar actionBar =	getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST); 
		actionBar.setDisplayShowTitleEnabled(false);
		first_text =(TextView) this.findViewById(R.id.Question_text);
    	third_text = (TextView) this.findViewById(R.id.upcoming); 
    	value_text = (TextView) this.findViewById(R.id.image_text); 
    	unit_text =  (TextView) this.findViewById(R.id.TextView02); 
    	// Shows the defaults until the stored positions are read below and overwrite them.
    	unit_text.setText(units[0]);
    	precision_text =  (TextView) this.findViewById(R.id.TextView03); 
    	to_unit =  (TextView) this.findViewById(R.id.TextView05);  
    	to_unit.setText(to_units[pos1]);
        placeholder = (TextView) this.findViewById(R.id.image_placeholder);
        first_edit = (EditText) this.findViewById(R.id.question);
        results = (EditText) this.findViewById(R.id.results);           
        tlayout = (TableLayout) this.findViewById(R.id.TableLayout05);
        mDbHelper = new listDB(this);
    	mDbHelper.open();
    	Bundle extras = getIntent().getExtras(); 
        mRowId = extras.getLong("id");
		// fetchDeck supplies the row's saved state; startManagingCursor ties the cursor's life to
		// this Activity.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);	
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
	 	// used_num is the running count that convert increments and writes back through
	 	// updateUsed.
	 	usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
	 	use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));	
	 	// The stored from_unit and to_unit values bring back the previous choices, because convert
	 	// saves pos and pos1 with updatePosition after each run.
	 	pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
        pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
        unit_text.setText(units[pos]);
        to_unit.setText(to_units[pos1]);
        precision_text.setText("No formatting");
        f1 =  nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
        f2 =  nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
	 	// from_fav and to_fav are space-separated index lists. For example, "1" and "5" give one
	 	// pair whose label is "ampere-hour -> coulomb".
	 	fav1 = new ArrayList<String> ( Arrays.asList( f1.split(" ")) );
      	fav2 = new ArrayList<String> ( Arrays.asList( f2.split(" ")) );  	

		// R.array.opt_menu fills the action-bar drop-down. Position 0 is the free unit view and
		// position 1 the favorites view, as handled in the switch below.
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this,
                R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
	   	ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
        	String[] items = getResources().getStringArray(R.array.opt_menu);
        	public boolean onNavigationItemSelected(int position, long itemId) {
        		switch(position){
        		case 0:
        			// Both branches clear the input and show
        			// the placeholder so a stale result is not left beside the new mode.
        			cfrom.setVisibility(View.VISIBLE);
        			cto.setVisibility(View.VISIBLE);
        			// The favorites row and the from/to rows are shown in turn, never together, so
        			// the visible controls match infavs.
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
	        			// Labels are rebuilt on every entry to the favorites view and the first
	        			// pair is selected, so favu matches fav_pos 0 here.
	        			if(!f1.equals("0") || !f2.equals("0")) 
	        				{
	        					favunits = new String [fav1.size()];
	        					for(int k = 0; k < fav1.size(); k++)
	        						favunits[k] = units[Integer.parseInt(fav1.get(k))] + " -> " + to_units[Integer.parseInt(fav2.get(k))];
	        					fav_pos = 0;
	        					favu.setText(favunits[0]);
	        				}
	        			else
	        				favu.setText("No favorites");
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
        
       	// Whether the chooser opens depends on the shown label; the favorites view and the
       	// favorite-unit item set that label each time they change fav1.
       	favu.setOnClickListener(new View.OnClickListener() {    
    		 public void onClick(View view) {
    			 	if(favu.getText().toString().equals("No favorites"))
    			 	{
    			 		Toast.makeText(charge.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();	
        				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    			 	}
    			 	else
    			 		favunitOptions(); } } );
    	
        unit_text.setOnClickListener(new View.OnClickListener() {    
       		 public void onClick(View view) {
       			unitOptions(); } } );
        to_unit.setOnClickListener(new View.OnClickListener() {    
       		 public void onClick(View view) {
       			 tounitOptions(); } } );
        precision_text.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View view) {
    			precisionOptions(); } } );

        // The placeholder doubles as the convert button. convert hides it, so once a result shows,
        // a new conversion goes through the refresh item or a new dialog choice.
        placeholder.setOnClickListener(new View.OnClickListener() {    
    		 public void onClick(View view) {
    			 		if(!first_edit.getText().toString().equals(""))
    			 		{	
    			 			String s = first_edit.getText().toString();
    			 			boolean p = s.contains("/");
    			 			try {
    			 			// a fraction such as "1/3" is divided out from left to right
    			 			if(p)
    			 			{ 
    			 				// Parts are divided left to right: "8/2/2" gives 2 and "1/0" gives
    			 				// Infinity. split drops trailing empty strings, so "3/" gives 3.
    			 				// "/3" leaves an empty first part, so a message shows instead.
    			 				String [] parts = s.split("/");
    			 				// A bare "/" or "//" splits to an empty array, because trailing
    			 				// empty strings are dropped. Without this throw the loop would not
    			 				// run, and convert would use the previous cnum.
    			 				if (parts.length == 0) {
    			 					throw new NumberFormatException();
    			 				}
    			 				Double [] deci = new Double[parts.length];
    			 				for(int z = 0; z < (parts.length); z++)
    			 				{
    			 					// Double.parseDouble also accepts forms such as "1e3", "NaN"
    			 					// and surrounding spaces, and these reach convert unchanged.
    			 					deci[z] = Double.parseDouble(parts[z]);
    			 					if(z == 0)
    			 						cnum = deci[z];
    			 					else
    			 						cnum = cnum/deci[z];
    			 				}
    			 			}	
    			 			else 
    			 				cnum = Double.parseDouble(first_edit.getText().toString());	
    			 			} catch (NumberFormatException e) {
    			 				Toast.makeText(charge.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    			 				return;
    			 			}
    			 			// convert reads pos, pos1, fav_pos and infavs as they stand at this
    			 			// moment, so the result follows the current view.
    			 			convert();	
    		 				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    		 				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);  		 				
    			 		}
    			 		else    
    			 			Toast.makeText(charge.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();} } );
	}
	
    // factors from the selected source unit to each entry of units
    private double [] getNums(int pos){
        // If pos matches no case, this zero-filled array is returned. Adding a unit needs a new
        // case here and one more entry in every row, placed in units order.
        double [] num = new double[units.length];
		switch(pos){
		// Case values are units indices, and the trailing comment on each case names its source
		// unit.
		case 0:	//abcoulomb
			double [] s0 = {1,0.0027777777777778,0.16666666666667,10,10,10.001650002206,6.241418050181E+19,0.00010363770001421,0.00010360859998833,2.997919999934E+10,0.01,1E-05,1E+07,10000,1E+10,1E+13,2.997919999934E+10};
			num = s0;break;
		case 1:	//ampere-hour
			double [] s1 = {360,1,60,3600,3600,3600.5940007941,2.2469104980652E+22,0.037309572005114,0.037299095995798,1.0792511999762E+13,3.6,0.0036,3.6E+09,3.6E+06,3.6E+12,3.6E+15,1.0792511999762E+13};
			num = s1;break;
		case 2:	//ampere-minute
			double [] s2 = {6,0.016666666666667,1,60,60,60.009900013235,3.7448508301086E+20,0.00062182620008523,0.00062165159992996,1.7987519999604E+11,0.06,6E-05,6E+07,60000,6E+10,6E+13,1.7987519999604E+11};
			num = s2;break;
		case 3:	//ampere-second
			double [] s3 = {0.1,0.00027777777777778,0.016666666666667,1,1,1.0001650002206,6.241418050181E+18,1.0363770001421E-05,1.0360859998833E-05,2.997919999934E+09,0.001,1E-06,1E+06,1000,1E+09,1E+12,2.997919999934E+09};
			num = s3;break;
		case 4:	//coulomb
			double [] s4 = {0.1,0.00027777777777778,0.016666666666667,1,1,1.0001650002206,6.241418050181E+18,1.0363770001421E-05,1.0360859998833E-05,2.997919999934E+09,0.001,1E-06,1E+06,1000,1E+09,1E+12,2.997919999934E+09};
			num = s4;break;
		case 5:	//coulomb(international)
			double [] s5 = {0.0999835027,0.00027773195194444,0.016663917116667,0.999835027,0.999835027,1,6.240388384721E+18,1.0362060259192E-05,1.0359150736676E-05,2.9974254240778E+09,0.000999835027,9.99835027E-07,999835.027,999.835027,9.99835027E+08,9.99835027E+11,2.9974254240778E+09};
			num = s5;break;
		case 6:	//electronic charge
			double [] s6 = {1.6022E-20,4.4505555555556E-23,2.6703333333333E-21,1.6022E-19,1.6022E-19,1.6024643633534E-19,1,1.6604832296276E-24,1.660016989013E-24,4.8032674238943E-10,1.6022E-22,1.6022E-25,1.6022E-13,1.6022E-16,1.6022E-10,1.6022E-07,4.8032674238943E-10};
			num = s6;break;
		case 7:	//faraday(chem)
			double [] s7 = {9648.9983844,26.80277329,1608.1663974,96489.983844,96489.983844,96505.904712618,6.0223432682561E+23,1,0.99971921389731,2.8926925235924E+14,96.489983844,0.096489983844,9.6489983844E+10,9.6489983844E+07,9.6489983844E+13,9.6489983844E+16,2.8926925235924E+14};
			num = s7;break;
		case 8:	//faraday(phys)
			double [] s8 = {9651.70845,26.81030125,1608.618075,96517.0845,96517.0845,96533.009840232,6.0240347334914E+23,1.0002808649657,1,2.8935049795787E+14,96.5170845,0.0965170845,9.65170845E+10,9.65170845E+07,9.65170845E+13,9.65170845E+16,2.8935049795787E+14};
			num = s8;break;
		case 9:	//franklin
			double [] s9 = {3.335646048E-11,9.2656834666667E-14,5.55941008E-12,3.335646048E-10,3.335646048E-10,3.3361964303337E-10,2.0819161453002E+09,3.4569868447619E-15,3.4560161708987E-15,1,3.335646048E-13,3.335646048E-16,0.0003335646048,3.335646048E-07,0.3335646048,333.5646048,1};
			num = s9;break;
		case 10: //kilocoulomb
			double [] s10 = {100,0.27777777777778,16.666666666667,1000,1000,1000.1650002206,6.241418050181E+21,0.010363770001421,0.010360859998833,2.997919999934E+12,1,0.001,1E+09,1E+06,1E+12,1E+15,2.997919999934E+12};
			num = s10;break;
		case 11: //megacoulomb
			double [] s11 = {100000,277.77777777778,16666.666666667,1E+06,1E+06,1.0001650002206E+06,6.241418050181E+24,10.363770001421,10.360859998833,2.997919999934E+15,1000,1,1E+12,1E+09,1E+15,1E+18,2.997919999934E+15};
			num = s11;break;
		case 12: //microcoulomb
			double [] s12 = {1E-07,2.7777777777778E-10,1.6666666666667E-08,1E-06,1E-06,1.0001650002206E-06,6.241418050181E+12,1.0363770001421E-11,1.0360859998833E-11,2997.919999934,1E-09,1E-12,1,0.001,1000,1E+06,2997.919999934};
			num = s12;break;
		case 13: //millicoulomb
			double [] s13 = {0.0001,2.7777777777778E-07,1.6666666666667E-05,0.001,0.001,0.0010001650002206,6.241418050181E+15,1.0363770001421E-08,1.0360859998833E-08,2.997919999934E+06,1E-06,1E-09,1000,1,1E+06,1E+09,2.997919999934E+06};
			num = s13;break;
		case 14: //nanocoulomb
			double [] s14 = {1E-10,2.7777777777778E-13,1.6666666666667E-11,1E-09,1E-09,1.0001650002206E-09,6.241418050181E+09,1.0363770001421E-14,1.0360859998833E-14,2.997919999934,1E-12,1E-15,0.001,1E-06,1,1000,2.997919999934};
			num = s14;break;
		case 15: //picocoulomb
			double [] s15 = {1E-13,2.7777777777778E-16,1.6666666666667E-14,1E-12,1E-12,1.0001650002206E-12,6.241418050181E+06,1.0363770001421E-17,1.0360859998833E-17,0.002997919999934,1E-15,1E-18,1E-06,1E-09,0.001,1,0.002997919999934};
			num = s15;break;
		case 16: //statcoulomb
			double [] s16 = {3.335646048E-11,9.2656834666667E-14,5.55941008E-12,3.335646048E-10,3.335646048E-10,3.3361964303337E-10,2.0819161453002E+09,3.4569868447619E-15,3.4560161708987E-15,1,3.335646048E-13,3.335646048E-16,0.0003335646048,3.335646048E-07,0.3335646048,333.5646048,1};
			num = s16;break;
		}
            return num;
    }
    
    /**
     * Builds the result text, then records the run. Callers must have set cnum and checked that
     * the input is not empty, because the raw input text is copied into the history event.
     */
    private void convert()
    {
        StringBuilder strRes=new StringBuilder();
    	// In the favorites view the source comes from the stored pair. The "0" marker parses to
    	// row 0, which is valid, so this call runs safely before the check below returns early.
    	double [] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
        from_unit = units[pos];
        
        if(infavs)
        {
        	// Returning here also skips the usage, position and history writes below.
        	if(f1.equals("0") && f2.equals("0")) {Toast.makeText(charge.this, "No favorite units to convert", Toast.LENGTH_SHORT).show(); return;}
        	from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
        	// fav2 holds a to_units index, so one is subtracted to reach the units column; a
        	// stored 5 selects units[4], coulomb, and num[4].
        	if(prec)
            	strRes.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + df.format(cnum*num[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");
            else
            	strRes.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + cnum*num[Integer.parseInt(fav2.get(fav_pos))-1] + "\n");

        }
        else
        {
	        if(prec)
	        {
	            // pos1 == 0 produces one line per unit in units order; any other value produces
	            // the single column pos1 - 1.
	            if(pos1 == 0)
	            	for(int q=0;q<units.length;q++)
	                	strRes.append(units[q] + ": " + df.format(cnum*num[q]) + "\n");
	            else
	            	strRes.append(units[pos1 - 1] + ": " + df.format(cnum*num[pos1 - 1]) + "\n");
	        }
	        else
	        {
	        	// Without formatting the double is concatenated as is, so large or tiny values
	        	// print in exponent form, such as 6.241418050181E18.
	        	if(pos1 == 0)
	                for(int q=0;q<units.length;q++)
	                	strRes.append(units[q] + ": " + cnum*num[q] + "\n");
	        	else
	        		strRes.append(units[pos1 - 1] + ": " + cnum*num[pos1 - 1] + "\n");
	        }
        }
    
        // Time is stored in whole seconds. The pre-increment leaves usenum and the stored count
        // holding the same new total.
        long time = System.currentTimeMillis()/1000L;
        mDbHelper.updateUsed(mRowId, "times", time, ++usenum);
        // Saving pos and pos1 lets onCreate restore these choices later. In the favorites view the
        // free-view choices are saved, not the favorite pair.
        mDbHelper.updatePosition(mRowId, pos, pos1);
    	// The row is read again only for its name, which titles the history event. The cursor is
    	// closed at once because it is not managed.
    	Cursor note = mDbHelper.fetchDeck(mRowId);
        String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
        note.close();
    	mDbHelper.createEvent(title, time, (first_edit.getText().toString() + " " + from_unit + " equals:\n" + strRes.toString()), mRowId);
        // Hiding the placeholder and showing results creates the state that the clear item and
        // view switches undo.
        placeholder.setVisibility(View.GONE);
        results.setText(strRes.toString());
        results.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates the menu and, under the dark theme, swaps three icons for dark variants; the
     * preference is read again because no field keeps it.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
		SharedPreferences prefs = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
    	Boolean theme_pref = prefs.getBoolean("theme_pref", false);
		if(theme_pref)
		{
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}
		return super.onCreateOptionsMenu(menu);
    }
    
    /**
     * Lists favunits with nothing preselected (-1). A pick sets fav_pos and favu, then reconverts
     * any entered value with the new pair.
     */
    public void favunitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	fav_pos = item;
            	favu.setText(favunits[fav_pos]);
            	// cancel closes the dialog on the first tap, so the choice takes effect without a
            	// confirm button.
            	dialog.cancel();		    	
		 		if(!first_edit.getText().toString().equals(""))
		 		{	
		 			try {
		 			String s = first_edit.getText().toString();
		 			boolean p = s.contains("/");
		 			if(p)
		 			{ 
		 				String [] parts = s.split("/");
		 				if (parts.length == 0) {
		 					throw new NumberFormatException();
		 				}
		 				Double [] deci = new Double[parts.length];
		 				for(int z = 0; z < (parts.length); z++)
		 				{
		 					deci[z] = Double.parseDouble(parts[z]);
		 					if(z == 0)
		 						cnum = deci[z];
		 					else
		 						cnum = cnum/deci[z];
		 				}
		 			}	
		 			else 
		 				cnum = Double.parseDouble(first_edit.getText().toString());	
		 			} catch (NumberFormatException e) {
		 				Toast.makeText(charge.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
     * Sets pos1 straight from the tapped index, which equals the to_units index; choice 0 lists
     * every unit. The result is recomputed at once when input is present.
     */
    public void tounitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
            pos1 = item;
        	to_unit.setText(to_units[pos1]);
        	dialog.cancel();
	 		if(!first_edit.getText().toString().equals(""))
	 		{	
	 			try {
	 			String s = first_edit.getText().toString();
	 			boolean p = s.contains("/");
	 			if(p)
	 			{ 
	 				String [] parts = s.split("/");
	 				if (parts.length == 0) {
	 					throw new NumberFormatException();
	 				}
	 				Double [] deci = new Double[parts.length];
	 				for(int z = 0; z < (parts.length); z++)
	 				{
	 					deci[z] = Double.parseDouble(parts[z]);
	 					if(z == 0)
	 						cnum = deci[z];
	 					else
	 						cnum = cnum/deci[z];
	 				}
	 			}	
	 			else 
	 				cnum = Double.parseDouble(first_edit.getText().toString());	
	 			} catch (NumberFormatException e) {
	 				Toast.makeText(charge.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
     * Sets the source unit; the tapped index is the units index and so also the getNums case.
     * from_unit is set here too, although convert sets it again from pos.
     */
    public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
            pos = item;
            from_unit = units[pos];
        	unit_text.setText(from_unit);
        	dialog.cancel();
	 		if(!first_edit.getText().toString().equals(""))
	 		{	
	 			try {
	 			String s = first_edit.getText().toString();
	 			boolean p = s.contains("/");
	 			if(p)
	 			{ 
	 				String [] parts = s.split("/");
	 				if (parts.length == 0) {
	 					throw new NumberFormatException();
	 				}
	 				Double [] deci = new Double[parts.length];
	 				for(int z = 0; z < (parts.length); z++)
	 				{
	 					deci[z] = Double.parseDouble(parts[z]);
	 					if(z == 0)
	 						cnum = deci[z];
	 					else
	 						cnum = cnum/deci[z];
	 				}
	 			}	
	 			else 
	 				cnum = Double.parseDouble(first_edit.getText().toString());	
	 			} catch (NumberFormatException e) {
	 				Toast.makeText(charge.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
     * Maps each choice to a DecimalFormat with that many optional fraction digits and grouping.
     * For example, "3 decimal points" gives "#,##0.###", which prints 7200.4567 as 7,200.457 and
     * 7200 as 7,200.
     */
    public void precisionOptions() {
		final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
                precision_text.setText(items[item]);
                // Choice 0 only clears prec and keeps the previous df, which the share text goes
                // on using.
                if(item == 0) prec = false;
                if(item == 1) {prec = true; df = new DecimalFormat("#,##0.##");}
                if(item == 2) {prec = true; df = new DecimalFormat("#,##0.###");}
                if(item == 3) {prec = true; df = new DecimalFormat("#,##0.####");}
                if(item == 4) {prec = true; df = new DecimalFormat("#,##0.#####");}
                if(item == 5) {prec = true; df = new DecimalFormat("#,##0.######");}
                if(item == 6) {prec = true; df = new DecimalFormat("#,##0.#######");}
                if(item == 7) {prec = true; df = new DecimalFormat("#,##0.########");}
                if(item == 8) {prec = true; df = new DecimalFormat("#,##0.#########");}
                if(item == 9) {prec = true; df = new DecimalFormat("#,##0.##########");}
                if(item == 10) {prec = true; df = new DecimalFormat("#,##0.###############");}
                if(item == 11) {prec = true; df = new DecimalFormat("#,##0.####################");}
                if(item == 12) {prec = true; df = new DecimalFormat("#,##0.##################################################");}
                dialog.cancel();
		 		// The choice is stored before this check, so with empty input it still applies to
		 		// the next conversion.
		 		if(!first_edit.getText().toString().equals(""))
		 		{	
		 			try {
		 			String s = first_edit.getText().toString();
		 			boolean p = s.contains("/");
		 			if(p)
		 			{ 
		 				String [] parts = s.split("/");
		 				if (parts.length == 0) {
		 					throw new NumberFormatException();
		 				}
		 				Double [] deci = new Double[parts.length];
		 				for(int z = 0; z < (parts.length); z++)
		 				{
		 					deci[z] = Double.parseDouble(parts[z]);
		 					if(z == 0)
		 						cnum = deci[z];
		 					else
		 						cnum = cnum/deci[z];
		 				}
		 			}	
		 			else 
		 				cnum = Double.parseDouble(first_edit.getText().toString());	
		 			} catch (NumberFormatException e) {
		 				Toast.makeText(charge.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
     * Handles the star, share, clear, refresh and favorite-unit items; any other item returns
     * false so the framework can process it.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
	     case R.id.menu_fav:
	    		// The flag is written first and the field updated after, which keeps isFavorite
	    		// equal to the stored fav column.
	    		if(isFavorite == 0)
	    		{
	    			mDbHelper.updateFav(mRowId, 1);
	    			isFavorite = 1;
	    			Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();		         
	    		}
	    		else
	    		{
	    			mDbHelper.updateFav(mRowId, 0);
	    			isFavorite = 0;
	    			Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();	
	    		}
	    		return true;  
         case R.id.menu_share:
     		Intent sendIntent = new Intent(Intent.ACTION_SEND);
     		sendIntent.setType("text/plain");
     		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
     		// Prefixes the shown results with cnum formatted by df and the source label, whatever
     		// the precision choice. Before any conversion cnum is 0, so the text starts with "0".
     		sendIntent.putExtra(Intent.EXTRA_TEXT, ""+ df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
     		startActivity(Intent.createChooser(sendIntent, "Share..."));
     		return true;
     	 case R.id.menu_clear:
     		// Returns to the look before conversion, the same reset that switching views performs.
     		first_edit.setText("");
 			results.setText("");
 			results.setVisibility(View.GONE);
 			placeholder.setVisibility(View.VISIBLE);
     		return true;
     	 case R.id.menu_refresh:
     		// Refresh recomputes from the current input; in the favorites view it first refuses
     		// when the label shows there are no favorites.
     		if(infavs)
     		{
     			if(favu.getText().toString().equals("No favorites")) {Toast.makeText(charge.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();}
     			else
     			{
 	     			if(!first_edit.getText().toString().equals(""))
	 		 		{	
	 		 			try {
	 		 			String s = first_edit.getText().toString();
	 		 			boolean p = s.contains("/");
	 		 			if(p)
	 		 			{ 
	 		 				String [] parts = s.split("/");
	 		 				if (parts.length == 0) {
	 		 					throw new NumberFormatException();
	 		 				}
	 		 				Double [] deci = new Double[parts.length];
	 		 				for(int z = 0; z < (parts.length); z++)
	 		 				{
	 		 					deci[z] = Double.parseDouble(parts[z]);
	 		 					if(z == 0)
	 		 						cnum = deci[z];
	 		 					else
	 		 						cnum = cnum/deci[z];
	 		 				}
	 		 			}	
	 		 			else 
	 		 				cnum = Double.parseDouble(first_edit.getText().toString());	
	 		 			// Here convert runs inside the try, so a NumberFormatException from its
	 		 			// index parsing also shows the invalid-number message.
	 		 			convert();	
	 		 			} catch (NumberFormatException e) {
	 		 				Toast.makeText(charge.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	 		 			}
	 		 		}	
	 		 		else    
	 		 			Toast.makeText(charge.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();    	
     			}
     		}
     		else
     		{
 	     		if(!first_edit.getText().toString().equals(""))
		 		{	
		 			try {
		 			String s = first_edit.getText().toString();
		 			boolean p = s.contains("/");
		 			if(p)
		 			{ 
		 				String [] parts = s.split("/");
		 				if (parts.length == 0) {
		 					throw new NumberFormatException();
		 				}
		 				Double [] deci = new Double[parts.length];
		 				for(int z = 0; z < (parts.length); z++)
		 				{
		 					deci[z] = Double.parseDouble(parts[z]);
		 					if(z == 0)
		 						cnum = deci[z];
		 					else
		 						cnum = cnum/deci[z];
		 				}
		 			}	
		 			else 
		 				cnum = Double.parseDouble(first_edit.getText().toString());	
		 			convert();	
		 			} catch (NumberFormatException e) {
		 				Toast.makeText(charge.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		 			}
		 		}	
		 		else    
		 			Toast.makeText(charge.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
     		}
	 		// The keyboard is hidden on every refresh path, including those that only showed a
	 		// message.
	 		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);	    		
     		return true;
     	 case R.id.fav_unit:
     		// In the favorites view this item removes the shown pair; otherwise it adds the
     		// current pos and pos1 as a pair.
     		if(infavs)
     		{
     			if(f1.equals("0") && f2.equals("0")) Toast.makeText(charge.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
     			else
     			{
	     			// fav_pos indexes both lists, so removing at it drops exactly one whole pair.
	     			fav1.remove(fav_pos);
	     			fav2.remove(fav_pos);
	
	     			// An emptied list gets the "0" marker back, so the stored strings hold the
	     			// marker rather than an empty value.
	     			if(fav1.size() == 0 && fav2.size() == 0)
	     			{
	     				fav1.add("0");
	     				fav2.add("0");
	     			}	
	     			// Entries are joined with spaces and trimmed, giving the format onCreate
	     			// splits; for example, ["1","3"] becomes "1 3".
	     			StringBuilder built = new StringBuilder();
	     			StringBuilder built2 = new StringBuilder();
	     			for(int l = 0; l < fav1.size(); l++)
	     			{
	     				built.append(fav1.get(l) + " ");
	     				built2.append(fav2.get(l) + " ");
	     			}
	     			f1 = built.toString().trim();
	     			f2 = built2.toString().trim();
	
	     			// favunits is sized before saving and filled below only when real pairs
	     			// remain.
	     			favunits = new String [fav1.size()];
	     			mDbHelper.updateFavUnits(mRowId, f1, f2);
	
	     			if(f1.equals("0") && f2.equals("0")) 
	     				favu.setText("No favorites");
	     			else
	     			{
	     				for(int k = 0; k < fav1.size(); k++)
	         			{
	             			favunits[k] = units[Integer.parseInt(fav1.get(k))] + " -> " + to_units[Integer.parseInt(fav2.get(k))];
	         			}
	     				// Selection returns to the first pair because the removed index may now
	     				// lie past the end of the lists.
	     				fav_pos = 0;
	         			favu.setText(favunits[fav_pos]);
	     			}	
	     			Toast.makeText(charge.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
     			}
     		}
     		else
     		{
     			// A target of 0 means all units and is refused, which keeps "0" in fav2 free to
     			// mark an empty list.
     			if(pos1 == 0) Toast.makeText(charge.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
     			else
     			{
     				// When only the marker is present, slot 0 is overwritten rather than appended,
     				// so the marker does not end up beside a real pair.
     				if(f1.equals("0") && f2.equals("0")) 
         			{
         				fav1.set(0, Integer.toString(pos));
         				fav2.set(0, Integer.toString(pos1));
         				StringBuilder built = new StringBuilder();
         				StringBuilder built2 = new StringBuilder();
         				for(int l = 0; l < fav1.size(); l++)
         				{
         					built.append(fav1.get(l) + " ");
         					built2.append(fav2.get(l) + " ");
         				}
         				f1 = built.toString().trim();
         				f2 = built2.toString().trim();
         				mDbHelper.updateFavUnits(mRowId, f1, f2);
         				favunits = new String [fav1.size()];
         				for(int k = 0; k < fav1.size(); k++)
         				{
         	    			favunits[k] = units[Integer.parseInt(fav1.get(k))] + " -> " + to_units[Integer.parseInt(fav2.get(k))];
         				}			
         				favu.setText(favunits[0]);
         			}
         			else
         			{
         				// No check for an equal existing pair is made, so the same pair can be
         				// stored twice and listed twice.
         				fav1.add(Integer.toString(pos));
         				fav2.add(Integer.toString(pos1));
         				StringBuilder built = new StringBuilder();
         				StringBuilder built2 = new StringBuilder();
         				for(int l = 0; l < fav1.size(); l++)
         				{
         					built.append(fav1.get(l) + " ");
         					built2.append(fav2.get(l) + " ");
         				}
         				f1 = built.toString().trim();
         				f2 = built2.toString().trim();
         				mDbHelper.updateFavUnits(mRowId, f1, f2);
         				favunits = new String [fav1.size()];
         				for(int k = 0; k < fav1.size(); k++)
         				{
         	    			favunits[k] = units[Integer.parseInt(fav1.get(k))] + " -> " + to_units[Integer.parseInt(fav2.get(k))];
         				}			
         				favu.setText(favunits[0]);
         			}
         			Toast.makeText(charge.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
     			}
     		}
	 		InputMethodManager imm2 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);    	 		
     		return true;
         }
		return false;
       
    }    

	/**
	 * Closes the listDB connection opened in onCreate; mDbHelper must not be used after this.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
