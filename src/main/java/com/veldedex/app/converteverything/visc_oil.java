/*
 * Runs a viscosity converter screen tied to one database row, chosen by the "id" intent extra.
 * onCreate reads that row's use count, saved from and to positions and two space-separated
 * favorite lists, then sets up the list navigation, the unit and precision pickers, and a
 * placeholder view that starts a conversion. Every trigger parses the input into cnum and then
 * calls convert. convert takes a factor row from getNums, builds the result text, and writes the
 * use count, unit positions and a history event back through mDbHelper. The fields pos, pos1,
 * fav_pos, infavs, prec and df are shared state that convert and the share item read.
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

public class visc_oil extends SherlockActivity {
	private EditText            first_edit;
	private TextView			precision_text;
	private TextView			second_text;
	private TextView			value_text;
	private TextView			third_text;
	private TextView			unit_text;
	private TextView			to_unit;
	private TextView			favu;
	private TextView 			first_text;
	private TextView 			undo_button;
	private TextView			date_view;
	private TextView			placeholder;
	private EditText			results;
	private TableLayout			tlayout;
	private Menu				menu;
	private int 				mYear;
	private int 				mMonth;
	private int 				mDay;
	private int					mHour;
	private int					mMinute;
	String 						curr;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private long isFavorite = 0;                       // favorite or not
	private String PREF_FILE_NAME = "PrefFile"; 	   // preference file name
	/**
	 * Replaced by precisionOptions; the share item also uses it to format cnum, even when prec is
	 * false.
	 */
	private DecimalFormat df=new DecimalFormat("#,##0.##");    // format results
	/**
	 * When true, convert formats each value with df. When false, it joins the raw double to the
	 * text, so very small values can appear in scientific form such as 1.0E-5.
	 */
	private boolean 			prec = false;
	private EditText 			second_edit;
	private EditText 			third_edit;
	private long 				 usenum;          // times used this conversion
	/**
	 * Every parse block sets this just before convert, so the share item formats the value parsed
	 * last.
	 */
	private double 				 cnum;            // convert number
	/**
	 * Index i picks the factor row in getNums and also the column i inside every row, so this
	 * order must match the tables.
	 */
	String[] 			    			units = {"Poise","Centipoise","lbf-S/square foot","N-S/ square meter","Water(20 C)","Water(40 C)","Heavy Oil(20 C)","Heavy Oil(40 C)","Glycerin(20 C)","Glycerin(40 C)","SAE 5W(-18 C)","SAE 10W(-18 C)","SAE 20(-18 C)",
		"SAE 5W(99 C)","SAE 10W(99 C)","SAE 20(99 C)"};
	private String f1;                              // favorites from units from string
	private String f2;							    // favorites to units from string
	/**
	 * Index into units of the source unit, read from the row's from_unit column and written back
	 * after each conversion.
	 */
	private int     pos = 0;
	/**
	 * Index into to_units: 0 means every unit, and any other value k names units[k-1].
	 */
	private int 					pos1 = 0;
	/**
	 * The units list moved up one place, with an extra first entry for showing all units at once.
	 */
	String[] to_units = {"All available units","Poise","Centipoise","lbf-S/square foot","N-S/ square meter","Water(20 C)","Water(40 C)","Heavy Oil(20 C)","Heavy Oil(40 C)","Glycerin(20 C)","Glycerin(40 C)","SAE 5W(-18 C)","SAE 10W(-18 C)","SAE 20(-18 C)",
		"SAE 5W(99 C)","SAE 10W(99 C)","SAE 20(99 C)"};
	static final int 		DATE_DIALOG_ID = 0;
	static final int 		TIME_DIALOG_ID = 1;
	/**
	 * Source label used in the history text and the share text.
	 */
	private CharSequence 	from_unit = units[0];
	/**
	 * Index into fav1, fav2 and favunits of the pair shown in favu; set back to 0 whenever the
	 * lists are rebuilt.
	 */
	private int fav_pos = 0;
	/**
	 * Parallel lists: fav1[i] holds a units index and fav2[i] a to_units index, both as text. A
	 * lone "0" in both means there are no favorites.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	private String use_name;
	/**
	 * True while the favorites navigation entry is selected; it switches convert, refresh and the
	 * star item over to the favorite pair.
	 */
	private boolean infavs = false;
	/**
	 * Display labels kept parallel to fav1 and fav2; rebuilt when the favorites view opens and
	 * after each add or remove.
	 */
	String[] favunits = {"No favorites"};
	/********************     Database reference variables    ********************/
	private listDB mDbHelper;
	private long mRowId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is read before super.onCreate so that setTheme runs before the content view is
		// inflated.
		Boolean theme = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref",false);
    	if(theme){
    		// Froyo and older get the light style with a dark action bar; newer versions get the
    		// dark style.
    		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
    			setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
            } else {
            	setTheme(R.style.Theme_Sherlock);
            }
    	}
    	// display screen, overriding previous, adding view
    	super.onCreate(savedInstanceState);
    	if(theme){
    		setContentView(R.layout.layout_dark);
    	}
    	else{
    		setContentView(R.layout.layout);
    	}
		// These rows are shown or hidden by the navigation callback to switch between normal and
		// favorites mode.
		TableRow cfrom = (TableRow)findViewById(R.id.TableRow13);
		TableRow cto = (TableRow)findViewById(R.id.TableRow03);
		TableRow favrow = (TableRow)findViewById(R.id.TableRow07);
		favu = (TextView)findViewById(R.id.TextView07);
		
		ActionBar actionBar = getSupportActionBar();
		// List navigation puts the opt_menu dropdown where the title would be, so the title is
		// hidden.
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
		
		
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
	
			/****************************     DATABASE IMPLEMENTATION    ********************************/
			mDbHelper = new listDB(this);
	        mDbHelper.open();
	    	// The extras must hold an "id" long; it picks the single row this screen reads and
	    	// updates.
	    	mRowId = getIntent().getExtras().getLong("id");
	    	Cursor nCursor = mDbHelper.fetchDeck(mRowId);
	    	startManagingCursor(nCursor);
	    	isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
	    	usenum =  nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
	    	use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
	    	pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
	    	pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
	    	unit_text.setText(units[pos]);
	    	// Starts as "No formatting" to match prec being false when the screen opens.
	    	precision_text.setText("No formatting");
			
	    	f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
	    	f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
	    	// For example, "2 5" splits into ["2","5"], and the empty marker "0" gives ["0"].
	    	fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
	    	fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
	    	
			/****************************        DROPDOWN INSTRUCTIONS   ********************************/
	       SpinnerAdapter adapter = ArrayAdapter.createFromResource(
	    	       this, R.array.opt_menu,
	    	       android.R.layout.simple_spinner_dropdown_item);
	    	
	    	// Position 0 shows the from and to pickers, and position 1 shows the favorite pair
	    	// row. Both clear the input and results and bring the placeholder back.
	    	ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
	    		String[] items = getResources().getStringArray(R.array.opt_menu);
	    	    @Override
	    	    public boolean onNavigationItemSelected(int position, long id) {
	    	    	switch(position){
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
	    	    		// get favorites onto view
	    	    		if(!f1.equals("0") || !f2.equals("0")){
	    	    			favunits = new String[fav1.size()];
	    	    			for(int i = 0; i < fav1.size(); i++){
	    	    				favunits[i] = (units[Integer.parseInt(fav1.get(i))]) + " -> " + (to_units[Integer.parseInt(fav2.get(i))]);
	    	    			}
	    	    			fav_pos = 0;
	    	    			favu.setText(favunits[0]);
	    	    		}
	    	    		else{
	    	    			favu.setText("No favorites");
	    	    		}
	    	    		first_edit.setText("");
	    	    		results.setText("");
	    	    		results.setVisibility(View.GONE);
	    	    		placeholder.setVisibility(View.VISIBLE);
	    	    		// Set last so that convert and the menu items use the favorite pair from
	    	    		// now on.
	    	    		infavs = true;
	    	    		break;
	    	    	}
	    	        return true;
	    	    }
	    	};
	    	actionBar.setListNavigationCallbacks(adapter, callback);
	    	
	    	favu.setOnClickListener(new View.OnClickListener()
	    	{
	    	    @Override
	    	    public void onClick(View v) 
	    	    {
	    	    	// The label text decides whether a picker opens; with no favorites, the user
	    	    	// gets a hint and the keyboard is hidden instead.
	    	    	if(favu.getText().toString().equals("No favorites")){
	    	    		Toast.makeText(visc_oil.this,"Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
	    				InputMethodManager imm = (InputMethodManager)getSystemService(
	    				Context.INPUT_METHOD_SERVICE);
	    				imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
	    	    	}
	    	    	else{
	    	    		favunitOptions();
	    	    	}
	    	    }
	    	});
	    	
	    	// The earlier setText ran with the default pos1 of 0, before the row was read, so the
	    	// saved target is shown here.
	    	to_unit.setText(to_units[pos1]);
	    	
	    	unit_text.setOnClickListener(new View.OnClickListener() {
	    		
	    		@Override
	    		public void onClick(View v) {
	    			unitOptions();
	    		}   
	    	});
	    		    	
	    	precision_text.setOnClickListener(new View.OnClickListener() {
	    		
	    		@Override
	    		public void onClick(View v) {
	    			precisionOptions();
	    		}   
	    	});
	    	
	    	to_unit.setOnClickListener(new View.OnClickListener() {
	    		
	    		@Override
	    		public void onClick(View v) {
	    			tounitOptions();
	    		}   
	    	});
	    	
	    	// CONVERT WHEN THE PLACEHOLDER IS CLICKED
	    	placeholder.setOnClickListener(new View.OnClickListener() {

	    		@Override
	    		public void onClick(View v) {
	    			// The placeholder works as the convert button; blank input never reaches
	    			// convert.
	    			if(!first_edit.getText().toString().equals("")){
	    				// CHECK FOR FRACTIONS
	    				boolean p;
	    				String s = first_edit.getText().toString();
	    				// A "/" turns the input into a chain of divisions from left to right.
	    				// "3/4" gives 0.75 and "8/2/2" gives 2. split drops trailing empty parts,
	    				// so "6/" gives 6. A zero divisor gives Infinity or NaN, not an exception.
	    				// Text that is not a number shows a message instead.
	    				try {
	    				p = s.contains("/");
	    				if(p == true){
	    					String[] parts = s.split("/");
	    					// Input of only slashes, such as "/" or "//", splits into no parts, so
	    					// it is reported the same way as text that is not a number.
	    					if (parts.length == 0) {
	    						throw new NumberFormatException();
	    					}
	    					Double deci[] = new Double[parts.length]; 
	    					for(int i=0; i < parts.length; i++){
	    						deci[i] = Double.parseDouble(parts[i]);
	    						if(i==0){
	    							cnum = deci[i];
	    						}
	    						else{
	    							cnum = cnum/deci[i];
	    						}
	    					}
	    				}
	    				else{
	    					cnum = Double.parseDouble(first_edit.getText().toString());
	    				}
	    				// FINAL CONVERSION CALL
	    				convert();
	    				} catch (NumberFormatException e) {
	    					Toast.makeText(visc_oil.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    				}
	    				// The keyboard is hidden after every attempt, whether it worked or not.
	    				InputMethodManager imm = (InputMethodManager)getSystemService(
	    				Context.INPUT_METHOD_SERVICE);
	    				imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
	    			}     
	    			else{
	    				Toast.makeText(visc_oil.this,"One or more required fields is blank", Toast.LENGTH_SHORT).show();
	    			}
	    		}   
	    	});
	}
	
	/**
	 * Returns the factor row for source unit pos; entry x times a value in units[pos] gives the
	 * value in units[x]. Each row has one entry per units item, with 1 at its own index. For
	 * example, row 0 (Poise) has 100 at index 1, so 3 Poise gives 300 Centipoise. A pos outside
	 * the cases keeps the zero-filled array made at the start.
	 */
	private double[] getNums(){
		double num[] = new double[units.length];
		switch(pos){
		case 0:
			num = new double[]{1,100,0.0020889997451,0.1,100,153.84615385,0.22222222222,0.90909090909,0.070921985816,0.35211267606,0.083333333333,0.041666666667,0.010416666667,25.641025641,23.80952381,17.543859649};
			break;
		case 1:
			num = new double[]{0.01,1,0.000020889997451,0.001,1,1.5384615385,0.0022222222222,0.0090909090909,0.00070921985816,0.0035211267606,0.00083333333333,0.00041666666667,0.00010416666667,0.25641025641,0.2380952381,0.17543859649};
			break;
		case 2:
			num = new double[]{478.698,47869.8,1,47.8698,47869.8,73645.846154,106.37733333,435.18,33.950212766,168.5556338,39.8915,19.94575,4.9864375,12274.307692,11397.571429,8398.2105263};
			break;
		case 3:
			num = new double[]{10,1000,0.020889997451,1,1000,1538.4615385,2.2222222222,9.0909090909,0.70921985816,3.5211267606,0.83333333333,0.41666666667,0.10416666667,256.41025641,238.0952381,175.43859649};
			break;
		// Same row as Centipoise, so Water(20 C) converts exactly as one centipoise.
		case 4:
			num = new double[]{0.01,1,0.000020889997451,0.001,1,1.5384615385,0.0022222222222,0.0090909090909,0.00070921985816,0.0035211267606,0.00083333333333,0.00041666666667,0.00010416666667,0.25641025641,0.2380952381,0.17543859649};
			break;
		case 5:
			num = new double[]{0.0065,0.65,0.000013578498343,0.00065,0.65,1,0.0014444444444,0.0059090909091,0.0004609929078,0.0022887323944,0.00054166666667,0.00027083333333,0.000067708333333,0.16666666667,0.15476190476,0.11403508772};
			break;
		case 6:
			num = new double[]{4.5,450,0.0094004988531,0.45,450,692.30769231,1,4.0909090909,0.31914893617,1.5845070423,0.375,0.1875,0.046875,115.38461538,107.14285714,78.947368421};
			break;
		case 7:
			num = new double[]{1.1,110,0.0022978997197,0.11,110,169.23076923,0.24444444444,1,0.078014184397,0.38732394366,0.091666666667,0.045833333333,0.011458333333,28.205128205,26.19047619,19.298245614};
			break;
		case 8:
			num = new double[]{14.1,1410,0.029454896407,1.41,1410,2169.2307692,3.1333333333,12.818181818,1,4.9647887324,1.175,0.5875,0.146875,361.53846154,335.71428571,247.36842105};
			break;
		case 9:
			num = new double[]{2.84,284,0.0059327592762,0.284,284,436.92307692,0.63111111111,2.5818181818,0.20141843972,1,0.23666666667,0.11833333333,0.029583333333,72.820512821,67.619047619,49.824561404};
			break;
		case 10:
			num = new double[]{12,1200,0.025067996942,1.2,1200,1846.1538462,2.6666666667,10.909090909,0.85106382979,4.2253521127,1,0.5,0.125,307.69230769,285.71428571,210.52631579};
			break;
		case 11:
			num = new double[]{24,2400,0.050135993883,2.4,2400,3692.3076923,5.3333333333,21.818181818,1.7021276596,8.4507042254,2,1,0.25,615.38461538,571.42857143,421.05263158};
			break;
		case 12:
			num = new double[]{96,9600,0.20054397553,9.6,9600,14769.230769,21.333333333,87.272727273,6.8085106383,33.802816901,8,4,1,2461.5384615,2285.7142857,1684.2105263};
			break;
		case 13:
			num = new double[]{0.039,3.9,0.000081470990061,0.0039,3.9,6,0.0086666666667,0.035454545455,0.0027659574468,0.013732394366,0.00325,0.001625,0.00040625,1,0.92857142857,0.68421052632};
			break;
		case 14:
			num = new double[]{0.042,4.2,0.000087737989296,0.0042,4.2,6.4615384615,0.0093333333333,0.038181818182,0.0029787234043,0.014788732394,0.0035,0.00175,0.00043750,1.0769230769,1,0.73684210526};
			break;
		case 15:
			num = new double[]{0.057,5.7,0.00011907298547,0.0057,5.7,8.7692307692,0.012666666667,0.051818181818,0.0040425531915,0.020070422535,0.00475,0.002375,0.00059375,1.4615384615,1.3571428571,1};
			break;
		}
		return num;
	}
	
	/**
	 * Needs cnum parsed first. Writes one line per target unit, records the use and a history
	 * event, then shows the results box in place of the placeholder.
	 */
	private void convert(){
		StringBuilder sb = new StringBuilder();
		double[] num = new double[units.length];
		// This row follows the normal-mode source; favorites mode fetches its own row below.
		num = getNums();
		from_unit = units[pos];
		if(infavs == true){
			// This returns before any database write, so an empty favorites view never counts as a
			// use.
			if(favu.getText().toString().equals("No favorites")){
				Toast.makeText(this,"No favorite units to convert", Toast.LENGTH_SHORT).show();
				return;
			}
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			// factors must come from the favorite's own source unit
			int savedPos = pos;
			// pos is restored right after, so the normal-mode source and the position saved below
			// stay the same.
			pos = Integer.parseInt(fav1.get(fav_pos));
			num = getNums();
			pos = savedPos;
			if(prec == true){
				// fav2 indexes to_units, so subtracting one gives the units column. For a favorite
				// "0" to "2", the target is Centipoise with factor 100, and input 3 prints "300.0"
				// unformatted.
				sb.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+": "+(df.format(cnum*(num[Integer.parseInt(fav2.get(fav_pos))-1]))) +"\n");
			}
			else{
				sb.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+": "+(cnum*(num[Integer.parseInt(fav2.get(fav_pos))-1])) +"\n");
			}
		}
		else if(prec == true){
			// Target index 0 lists the input in every unit, one line each.
			if(pos1 == 00){
				for(int x = 0; x < units.length; x++){
					sb.append(units[x]+": "+(df.format(cnum*(num[x]))) +"\n");
				}
			}
			else{
				// Any other target is shifted down by one to index units and the factor row.
				sb.append(units[pos1-1]+": "+(df.format(cnum*(num[pos1-1]))) +"\n");
			}
		}
		else{
			if(pos1 == 0){
				for(int x = 0; x < units.length; x++){
					sb.append(units[x]+": "+(cnum*(num[x]))+"\n");
				}
			}
			else{
				sb.append(units[pos1-1]+": "+(cnum*(num[pos1-1]))+"\n");
			}
		}
		
		// Seconds since the epoch, used both for the use update and for the history event.
		Long tsLong = System.currentTimeMillis()/1000;
		// Each conversion raises usenum by one and stores it.
		long c = ++usenum;
		// Update database -- how many times clicked
		mDbHelper.updateUsed(mRowId, "times", tsLong, c);
		// Update database -- unit positions
		mDbHelper.updatePosition(mRowId, this.pos, this.pos1);
		// A fresh cursor is used only to read the row's name for the history entry, and it is
		// closed right away.
		Cursor note = mDbHelper.fetchDeck(mRowId);
    	String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
    	note.close();
		// The history entry uses the input as typed, so "3/4" is stored as "3/4" and not as 0.75.
		mDbHelper.createEvent(title, tsLong, ""+first_edit.getText().toString()+" "+from_unit+" equals:\n"+sb.toString() , mRowId);
		placeholder.setVisibility(View.GONE);
		results.setText(sb.toString());
		results.setVisibility(View.VISIBLE);
	}
	
	// Options menu instructions with individual dialogs
	
	@Override
	public boolean onCreateOptionsMenu(Menu m) {
		MenuInflater inflater = getSupportMenuInflater();
	    inflater.inflate(R.menu.convert_menu, m);
	    // In the dark theme, three icons are swapped for variants that show up on the dark action
	    // bar.
	    Boolean theme = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref",false);
	    if(theme){
	    	m.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
	    	m.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
	    	m.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
	    }
	    return super.onCreateOptionsMenu(m);
	  }
	/**
	 * Shows favunits as a single-choice list. Picking one sets fav_pos and, if there is input,
	 * converts again at once.
	 */
	public void favunitOptions(){
		// Favorite units
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(
				favunits, -1,new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int item) {
						fav_pos = item;
						favu.setText(favunits[fav_pos]);
						dialog.cancel();
						// Same parsing and error message as the placeholder handler; blank input
						// only changes the label.
						if(!first_edit.getText().toString().equals("")){
			    				// CHECK FOR FRACTIONS
			    				boolean p;
			    				String s = first_edit.getText().toString();
			    				try {
			    				p = s.contains("/");
			    				if(p == true){
			    					String[] parts = s.split("/");
			    					if (parts.length == 0) {
			    						throw new NumberFormatException();
			    					}
			    					Double deci[] = new Double[parts.length]; 
			    					for(int i=0; i < parts.length; i++){
			    						deci[i] = Double.parseDouble(parts[i]);
			    						if(i==0){
			    							cnum = deci[i];
			    						}
			    						else{
			    							cnum = cnum/deci[i];
			    						}
			    					}
			    				}
			    				else{
			    					cnum = Double.parseDouble(first_edit.getText().toString());
			    				}
			    				// FINAL CONVERSION CALL
			    				convert();
			    				} catch (NumberFormatException e) {
			    					Toast.makeText(visc_oil.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
			    				}
			    				InputMethodManager imm = (InputMethodManager)getSystemService(
			    				Context.INPUT_METHOD_SERVICE);
			    				imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
			    			}
					}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Target picker over to_units, including the first entry for showing all units at once.
	 */
	public void tounitOptions(){
		// Convert to
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(
				to_units, -1,new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int item) {
						// Kept in memory only; it is saved to the row by the next conversion
						// through updatePosition.
						pos1 = item;
						to_unit.setText(to_units[pos1]);
						dialog.cancel();
						if(!first_edit.getText().toString().equals("")){
			    				// CHECK FOR FRACTIONS
			    				boolean p;
			    				String s = first_edit.getText().toString();
			    				try {
			    				p = s.contains("/");
			    				if(p == true){
			    					String[] parts = s.split("/");
			    					if (parts.length == 0) {
			    						throw new NumberFormatException();
			    					}
			    					Double deci[] = new Double[parts.length]; 
			    					for(int i=0; i < parts.length; i++){
			    						deci[i] = Double.parseDouble(parts[i]);
			    						if(i==0){
			    							cnum = deci[i];
			    						}
			    						else{
			    							cnum = cnum/deci[i];
			    						}
			    					}
			    				}
			    				else{
			    					cnum = Double.parseDouble(first_edit.getText().toString());
			    				}
			    				// FINAL CONVERSION CALL
			    				convert();
			    				} catch (NumberFormatException e) {
			    					Toast.makeText(visc_oil.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
			    				}
			    				InputMethodManager imm = (InputMethodManager)getSystemService(
			    				Context.INPUT_METHOD_SERVICE);
			    				imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
			    			}
					}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Source picker over units; the choice changes which factor row getNums returns.
	 */
	public void unitOptions(){
		// From unit options
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		
		builder.setSingleChoiceItems(
				units, -1,new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int item) {
						pos = item;
						// Kept for the history and share text even if no conversion follows.
						from_unit = units[item];
						unit_text.setText(from_unit);
						dialog.cancel();
						if(!first_edit.getText().toString().equals("")){
			    				// CHECK FOR FRACTIONS
			    				boolean p;
			    				String s = first_edit.getText().toString();
			    				try {
			    				p = s.contains("/");
			    				if(p == true){
			    					String[] parts = s.split("/");
			    					if (parts.length == 0) {
			    						throw new NumberFormatException();
			    					}
			    					Double deci[] = new Double[parts.length]; 
			    					for(int i=0; i < parts.length; i++){
			    						deci[i] = Double.parseDouble(parts[i]);
			    						if(i==0){
			    							cnum = deci[i];
			    						}
			    						else{
			    							cnum = cnum/deci[i];
			    						}
			    					}
			    				}
			    				else{
			    					cnum = Double.parseDouble(first_edit.getText().toString());
			    				}
			    				// FINAL CONVERSION CALL
			    				convert();
			    				} catch (NumberFormatException e) {
			    					Toast.makeText(visc_oil.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
			    				}
			    				InputMethodManager imm = (InputMethodManager)getSystemService(
			    				Context.INPUT_METHOD_SERVICE);
			    				imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
			    			}
						
						
					}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Item indexes line up with the items array: 0 turns formatting off, and each later item sets
	 * a pattern with more optional fraction digits.
	 */
	public void precisionOptions(){
		final CharSequence[] items = {"No formatting","2 decimal points","3 decimal points","4 decimal points","5 decimal points","6 decimal points","7 decimal points","8 decimal points","9 decimal points","10 decimal points",
				"15 decimal points","20 decimal points","50 decimal points"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(
				items, -1,new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int item) {
						precision_text.setText(items[item]);
						// Formatting is turned off but df is kept, so the share item still uses
						// the pattern chosen last.
						if(item == 0){
							prec = false;
						}
						if(item == 1){
							prec = true;
							// This pattern groups thousands and keeps at most two decimals, so
							// 1234.5678 shows as "1,234.57".
							df = new DecimalFormat("#,##0.##");
						}
						if(item == 2){
							prec = true;
							df = new DecimalFormat("#,##0.###");
						}
						if(item == 3){
							prec = true;
							df = new DecimalFormat("#,##0.####");
						}
						if(item == 4){
							prec = true;
							df = new DecimalFormat("#,##0.#####");
						}
						if(item == 5){
							prec = true;
							df = new DecimalFormat("#,##0.######");
						}
						if(item == 6){
							prec = true;
							df = new DecimalFormat("#,##0.#######");
						}
						if(item == 7){
							prec = true;
							df = new DecimalFormat("#,##0.########");
						}
						if(item == 8){
							prec = true;
							df = new DecimalFormat("#,##0.#########");
						}
						if(item == 9){
							prec = true;
							df = new DecimalFormat("#,##0.##########");
						}
						if(item == 10){
							prec = true;
							df = new DecimalFormat("#,##0.###############");
						}
						if(item == 11){
							prec = true;
							df = new DecimalFormat("#,##0.####################");
						}
						if(item == 12){
							prec = true;
							df = new DecimalFormat("#,##0.##################################################");
						}
						dialog.cancel();
						// Same parsing as the placeholder handler, so the new precision applies at
						// once when there is input.
						if(!first_edit.getText().toString().equals("")){
			    				// CHECK FOR FRACTIONS
			    				boolean p;
			    				String s = first_edit.getText().toString();
			    				try {
			    				p = s.contains("/");
			    				if(p == true){
			    					String[] parts = s.split("/");
			    					if (parts.length == 0) {
			    						throw new NumberFormatException();
			    					}
			    					Double deci[] = new Double[parts.length]; 
			    					for(int i=0; i < parts.length; i++){
			    						deci[i] = Double.parseDouble(parts[i]);
			    						if(i==0){
			    							cnum = deci[i];
			    						}
			    						else{
			    							cnum = cnum/deci[i];
			    						}
			    					}
			    				}
			    				else{
			    					cnum = Double.parseDouble(first_edit.getText().toString());
			    				}
			    				// FINAL CONVERSION CALL
			    				convert();
			    				} catch (NumberFormatException e) {
			    					Toast.makeText(visc_oil.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
			    				}
			    				InputMethodManager imm = (InputMethodManager)getSystemService(
			    				Context.INPUT_METHOD_SERVICE);
			    				imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
			    			}
						
						
					}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**************************************************************
	 * 
	 * OPTIONS MENU ITEMS
	 * 
	 **************************************************************/
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
        	
        case R.id.menu_fav:
        	// Switches the row's fav value between 0 and 1 and keeps the in-memory copy in step
        	// for the next tap.
        	if(isFavorite == 0){
        		mDbHelper.updateFav(mRowId, 1);
        		isFavorite = 1;
				Toast.makeText(this,"Added to favorites", Toast.LENGTH_SHORT).show();
        	}
        	else{
        		mDbHelper.updateFav(mRowId, 0);
        		isFavorite = 0;
				Toast.makeText(this,"Removed from favorites", Toast.LENGTH_SHORT).show();
        	}
			return true;
			
        case R.id.menu_share:
        	Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);           
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");  // Add the subject            
			// The input value is always formatted with df, even when prec is false; with the
			// default pattern, 2.5 appears as "2.5".
			sendIntent.putExtra(Intent.EXTRA_TEXT, "" + df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString() );
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(sendIntent, "Share..."));
			return true;
        case R.id.menu_clear:
        	// Only the screen is reset; the stored history and use count stay as they are.
        	first_edit.setText("");
        	results.setText("");
    		results.setVisibility(View.GONE);
    		placeholder.setVisibility(View.VISIBLE);
			return true;
			
        case R.id.menu_refresh:
        	// In favorites mode, the label is checked first so convert never runs without a pair.
        	if(infavs == true){
        		if(favu.getText().toString().equals("No favorites")){
					Toast.makeText(this,"No favorite units to convert", Toast.LENGTH_SHORT).show();
				}
				else{
					if(!first_edit.getText().toString().equals("")){
	    				// CHECK FOR FRACTIONS
	    				boolean p;
	    				String s = first_edit.getText().toString();
	    				try {
	    				p = s.contains("/");
	    				if(p == true){
	    					String[] parts = s.split("/");
	    					if (parts.length == 0) {
	    						throw new NumberFormatException();
	    					}
	    					Double deci[] = new Double[parts.length]; 
	    					for(int i=0; i < parts.length; i++){
	    						deci[i] = Double.parseDouble(parts[i]);
	    						if(i==0){
	    							cnum = deci[i];
	    						}
	    						else{
	    							cnum = cnum/deci[i];
	    						}
	    					}
	    				}
	    				else{
	    					cnum = Double.parseDouble(first_edit.getText().toString());
	    				}
	    				// FINAL CONVERSION CALL
	    				convert();
	    				} catch (NumberFormatException e) {
	    					Toast.makeText(visc_oil.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    				}
	    			}     
	    			else{
	    				Toast.makeText(this,"One or more required fields is blank", Toast.LENGTH_SHORT).show();
	    			}
				}
        	}
        	else{
        		if(!first_edit.getText().toString().equals("")){
    				// CHECK FOR FRACTIONS
    				boolean p;
    				String s = first_edit.getText().toString();
    				try {
    				p = s.contains("/");
    				if(p == true){
    					String[] parts = s.split("/");
    					if (parts.length == 0) {
    						throw new NumberFormatException();
    					}
    					Double deci[] = new Double[parts.length]; 
    					for(int i=0; i < parts.length; i++){
    						deci[i] = Double.parseDouble(parts[i]);
    						if(i==0){
    							cnum = deci[i];
    						}
    						else{
    							cnum = cnum/deci[i];
    						}
    					}
    				}
    				else{
    					cnum = Double.parseDouble(first_edit.getText().toString());
    				}
    				// FINAL CONVERSION CALL
    				convert();
    				} catch (NumberFormatException e) {
    					Toast.makeText(visc_oil.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    				}
    			}     
    			else{
    				Toast.makeText(this,"One or more required fields is blank", Toast.LENGTH_SHORT).show();
    			}
        	}
        	// Hidden on every refresh path, including the error toasts.
        	InputMethodManager imm = (InputMethodManager)getSystemService(
    		Context.INPUT_METHOD_SERVICE);
    		imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
			return true;
			
        case R.id.fav_unit:
        	// In favorites mode the star removes the shown pair; otherwise it adds the current
        	// from and to pair.
        	if(infavs == true){
        		// Both strings being the "0" marker means the list holds no real pair to remove.
        		if(f1.equals("0") && f2.equals("0")){
    				Toast.makeText(this,"Nothing to remove", Toast.LENGTH_SHORT).show();
    			}
    			else{
    				// The same index is removed from both lists so they stay parallel.
    				fav1.remove(fav_pos);
        			fav2.remove(fav_pos);
        			// The "0" marker is restored so the stored strings never become empty; an
        			// empty string would split into [""] and fail in parseInt.
        			if(fav1.size() == 0 && fav2.size() == 0){
        				fav1.add("0");
        				fav2.add("0");
        			}
        			StringBuilder favu1 = new StringBuilder();
        			StringBuilder favu2= new StringBuilder();
        			for(int i = 0; i < fav1.size(); i++){
        				favu1.append(fav1.get(i) + " ");
        				favu2.append(fav2.get(i) + " ");
        			}
        			// Joined with spaces and trimmed, so ["2","5"] is stored as "2 5" and can be
        			// split the same way in onCreate.
        			f1 = favu1.toString().trim();
        			f2 = favu2.toString().trim();
        			
        			favunits = new String[fav1.size()];
        			mDbHelper.updateFavUnits(mRowId, f1, f2);
        			
        			// Labels are rebuilt only for real pairs; after the last pair is removed the
        			// label reads "No favorites", which blocks the picker.
        			if(!f1.equals("0") || !f2.equals("0")){
    	    			for(int i = 0; i < fav1.size(); i++){
    	    				favunits[i] = (units[Integer.parseInt(fav1.get(i))]) + " -> " + (to_units[Integer.parseInt(fav2.get(i))]);
    	    			}
    	    			fav_pos = 0;
    	    			favu.setText(favunits[fav_pos]);
    	    		}
    	    		else{
    	    			favu.setText("No favorites");
    	    		}
        			
        			Toast.makeText(this,"Removed from favorite units", Toast.LENGTH_SHORT).show();
    			}
        	}
        	else{
        		// FOR SINGLE UNITS ONLY PLEASE!!!
        		if(pos1 == 0){
        			// Index 0 means all units, which cannot be stored as a single pair, so this
        			// also keeps a real favorite from matching the "0" marker.
        			Toast.makeText(this,"For individual unit use only", Toast.LENGTH_SHORT).show();
        		}
        		else{
        			if(f1.equals("0") && f2.equals("0")){
        				// The marker entry is replaced in place rather than appended to, so the
        				// "0" pair never sits next to a real favorite.
        				fav1.set(0, Integer.toString(pos));
            			fav2.set(0, Integer.toString(pos1));
            			StringBuilder favu1 = new StringBuilder();
            			StringBuilder favu2= new StringBuilder();
            			for(int i = 0; i < fav1.size(); i++){
            				favu1.append(fav1.get(i) + " ");
            				favu2.append(fav2.get(i) + " ");
            			}
            			f1 = favu1.toString().trim();
            			f2 = favu2.toString().trim();
            			mDbHelper.updateFavUnits(mRowId, f1, f2);
            			
            			favunits = new String[fav1.size()];
            			for(int i = 0; i < fav1.size(); i++){
            				favunits[i] = (units[Integer.parseInt(fav1.get(i))]) + " -> " + (to_units[Integer.parseInt(fav2.get(i))]);
            			}
            			favu.setText(favunits[0]);
        			}
        			else{
        				// Otherwise the new pair goes at the end of both lists, and the whole
        				// label array is rebuilt.
        				fav1.add(Integer.toString(pos));
            			fav2.add(Integer.toString(pos1));
            			StringBuilder favu1 = new StringBuilder();
            			StringBuilder favu2= new StringBuilder();
            			for(int i = 0; i < fav1.size(); i++){
            				favu1.append(fav1.get(i) + " ");
            				favu2.append(fav2.get(i) + " ");
            			}
            			f1 = favu1.toString().trim();
            			f2 = favu2.toString().trim();
            			mDbHelper.updateFavUnits(mRowId, f1, f2);
            			
            			favunits = new String[fav1.size()];
            			for(int i = 0; i < fav1.size(); i++){
            				favunits[i] = (units[Integer.parseInt(fav1.get(i))]) + " -> " + (to_units[Integer.parseInt(fav2.get(i))]);
            			}
            			favu.setText(favunits[0]);
        			}
        		Toast.makeText(this,"Added to favorite units", Toast.LENGTH_SHORT).show();
        		}
        	}
        	// The keyboard is hidden after every star action, whether it added, removed or only
        	// warned.
        	InputMethodManager imm2 = (InputMethodManager)getSystemService(
    		Context.INPUT_METHOD_SERVICE);
    		imm2.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
			return true;
        	
        default:
            return false;
        }
    }

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity goes away.
		mDbHelper.close();
		super.onDestroy();
	}
}
