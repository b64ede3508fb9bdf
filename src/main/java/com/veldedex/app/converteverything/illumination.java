/*
 * Converts an illuminance value typed by the user between eleven fixed units, and keeps per-row
 * state in the listDB database. onCreate loads the row named by the Intent's "id" extra, restoring
 * the chosen from and to units and the favorite pairs, then wires the click listeners. The convert
 * placeholder, the choice dialogs, the favorites chooser and the refresh item each parse the input
 * into cnum and call convert. convert takes factors from getNums for the from unit, builds the
 * result text, and writes the use count, unit positions and a history event back to the row. An
 * action-bar dropdown switches between free unit choice and a stored list of favorite unit pairs,
 * tracked by infavs.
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
import com.actionbarsherlock.app.ActionBar.OnNavigationListener;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class illumination extends SherlockActivity {
	private TextView precision_text, unit_text;
	private EditText first_edit, second_edit, third_edit;
	private TableLayout tlayout;
	private TextView to_unit;
	private EditText results;
	private TextView value_text;
	private TextView date_view;
	private TextView first_text, second_text, third_text;
	private TextView undo_button;
	private TextView placeholder;
	/**
	 * Label showing the selected favorite pair. Its text "No favorites" is also what the click,
	 * placeholder, precision and refresh paths test to tell that the list is empty.
	 */
	private TextView favu;
	private Menu menu;
	
	ArrayList<Long> myArr = new ArrayList<Long>();
	
	/**
	 * 1 when the row is marked as a favorite, 0 otherwise; onOptionsItemSelected toggles it and
	 * writes the same value through updateFav.
	 */
	private long isFavorite = 0;
	private listDB mDbHelper;
	/**
	 * Database row this screen works on, read from the launching Intent; every update and event in
	 * convert and the menu targets it.
	 */
	private long mRowId;
	/**
	 * Shared preferences file holding the "theme_pref" flag that picks the dark theme, the dark
	 * layout and the light menu icons.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Use counter loaded from the row's "used_num" column; convert pre-increments it before
	 * storing, so the stored count grows by one per conversion.
	 */
	private long usenum;
	private String use_name;
	 /**
	  * Space-separated from-unit indexes of the favorite pairs, as stored in the "from_fav"
	  * column; together with f2 also being "0", the value "0" marks an empty list.
	  */
	 private String f1;
	 /**
	  * Matching space-separated to-unit indexes from "to_fav", aligned by position with f1. These
	  * index to_units, so each is one higher than the matching units index.
	  */
	 private String f2;
		static final int DATE_DIALOG_ID = 0;
		static final int TIME_DIALOG_ID = 1;
		private int mYear;
		private int mMonth;
		private int mDay;
		private int mHour;
		private int mMinute;
		/**
		 * Output pattern used when prec is true: commas group thousands and at most two fraction
		 * digits show, so 1234.5678 prints as 1,234.57; precisionOptions swaps in longer patterns.
		 */
		private DecimalFormat df = new DecimalFormat("#,##0.##");
		/**
		 * When false, convert prints raw double results instead of applying df; only
		 * precisionOptions changes it.
		 */
		private boolean prec = false;
	
		//String to hold the unit names
		
	String[] units={
	"centimeter-candle",	
	"flame",
	"foot-candle",
	"lumen/square centimeter",
	"lumen/square foot",
	"lumen/square meter",
	"lux",
	"meter-candle",
	"nox",
	"phot",
	"watt/square centimeter(555nm)",
	
	};

	/**
	 * Same list with "All available units" prepended, so entry i here is units[i-1]; pos1 and f2
	 * use this numbering, and convert subtracts one before indexing units or factors.
	 */
	String[] to_units={
			"All available units",
			"centimeter-candle",	
			"flame",
			"foot-candle",
			"lumen/square centimeter",
			"lumen/square foot",
			"lumen/square meter",
			"lux",
			"meter-candle",
			"nox",
			"phot",
			"watt/square centimeter(555nm)",
			
			};
	
	private int pos = 0; //variable to hold position of from unit that was chosen
	private int pos1 = 0; //variable to hold position of the to unit that was chosen
	String curr;
	private CharSequence from_unit = units[0]; //Default unit is centimeter-candle
	private double cnum; //The number to convert
	
@Override
protected void onCreate(Bundle savedInstanceState) {
		
	    SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		 Boolean theme_pref = settings.getBoolean("theme_pref", false);
		 
		 // The preference is read first because the theme has to be set before super.onCreate and
		 // setContentView inflate any views.
		 if(theme_pref){
			//theme setup code
			 if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO){ 
				 this.setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
				
			 } else {  
				 this.setTheme(R.style.Theme_Sherlock);
				 
				 
			 } 
		 }
		//end of theme setup code
		 
		    
		 super.onCreate(savedInstanceState);
		 
		// The layout is picked by the same preference, so its colors match the theme chosen above.
		if(theme_pref){
			setContentView(R.layout.layout_dark);
		} else{
			setContentView(R.layout.layout);
		
		}
	    
		// These rows are shown or hidden by the navigation callback: the from and to unit rows in
		// normal mode, the favorite row in favorites mode.
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		 favu = (TextView) findViewById(R.id.TextView07);
		 
		ActionBar actionBar = getSupportActionBar();
	    // List navigation puts a dropdown in the action bar, and the title is hidden so the
	    // dropdown takes its place.
	    actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
	    actionBar.setDisplayShowTitleEnabled(false);
		//Setup for the tedtviews and restore their values 
		  first_text = (TextView) findViewById(R.id.Question_text);
		  third_text = (TextView) findViewById(R.id.upcoming);
		 value_text = (TextView) findViewById(R.id.image_text);
		 unit_text = (TextView) findViewById(R.id.TextView02);
		 unit_text.setText(units[0]);
		 precision_text = (TextView) findViewById(R.id.TextView03);
		 to_unit = (TextView) findViewById(R.id.TextView05);
		 to_unit.setText(to_units[pos1]);
		 placeholder = (TextView) findViewById(R.id.image_placeholder);
		 //SETUP EDITTEXT FIELDS
		 //FIELD 1
		 first_edit = (EditText) findViewById(R.id.question);
		 
		
		 results = (EditText) findViewById(R.id.results);
	
		
			
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);	
		
		// The helper stays open for the activity's whole lifetime and is closed in onDestroy.
		mDbHelper = new listDB(this);
		mDbHelper.open();
		//Grab items from intent
		Bundle extras = getIntent().getExtras();
		// The launching Intent is expected to carry extras with the "id" of the row to show; all
		// remaining setup reads from that row.
		mRowId = extras.getLong("id");
		
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// Managing the cursor ties its lifecycle to this activity's.
		startManagingCursor(nCursor);
		// The favorite flag and use count come from the stored row, so later toggles and counts
		// continue from saved values.
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		// Restoring pos and pos1 brings back the units last saved by updatePosition in convert, so
		// the screen reopens on the previous choice.
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		 // The label starts at "No formatting" to match prec's initial false value.
		 precision_text.setText("No formatting");
		 f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		 f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		 // Splitting on single spaces turns "2 6" into ["2", "6"]; an empty list is stored as "0"
		 // in both columns, which gives one-element lists each holding "0".
		 fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		 fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
		
		 // Entries come from R.array.opt_menu; the callback below treats position 0 as normal mode
		 // and position 1 as favorites mode.
		 SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
		 
		
		 OnNavigationListener callback = new OnNavigationListener() {
			 
			 String[] items = getResources().getStringArray(R.array.opt_menu);
			      
			      

			     @Override
			    public boolean onNavigationItemSelected(int position, long itemId) {
			    	 
			    	 switch(position){
			    	 // Normal mode shows the unit rows and clears input and output, so a result
			    	 // from the other mode is not left on screen, then brings back the placeholder
			    	 // that starts a conversion.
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
			    		 
			    		 // The list counts as empty only when both strings are "0". Otherwise
			    		 // favunits is rebuilt as "from -> to" labels, for example f1 "2" and f2
			    		 // "7" give "foot-candle -> lux", and the first pair is selected.
			    		 if(!f1.equals("0")||!f2.equals("0")){
			    			 favunits = new String[fav1.size()];
			    			 for(int i = 0; i < fav1.size(); i++){
			    				 favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
			    			 }
			    			 fav_pos = 0;
			    			 favu.setText(favunits[0]);
			    		 }else{
			    		 favu.setText("No favorites");
			    		 }
			    		 first_edit.setText("");
			    		 results.setText("");
								results.setVisibility(View.GONE);
								placeholder.setVisibility(View.VISIBLE);
			    		 // Setting infavs switches convert, refresh and the star item to
			    		 // favorite-pair behavior.
			    		 infavs = true;
			    		 break;
			    	 
			    	 
			    	 }
			     return true;
			     }
			 };
			 
			    actionBar.setListNavigationCallbacks(adapter, callback);
				
			 
			 
			 // Tapping the favorite label opens the pair chooser, or explains how to add pairs
			 // when the label shows the empty text.
			 favu.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						if(favu.getText().toString().equals("No favorites")){
							Toast.makeText(illumination.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
							InputMethodManager imm = (InputMethodManager)getSystemService(
								      Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}else{
						favunitOptions();
						}
					}
				});
		 
		 
		 //set onclicklistener for units text
		 unit_text.setOnClickListener(new View.OnClickListener() {
			 
				 
				
				public void onClick(View v) {
					
					unitOptions();
				}
			});
		 //set onclicklistener for the tv_precision text
		 precision_text.setOnClickListener(new View.OnClickListener() {
			 
			 
				
				public void onClick(View v) {
					
					precisionOptions();
					
					
				}
			});
		//set onclicklistener for the to_unit text
		
		to_unit.setOnClickListener(new View.OnClickListener() {
			 
			 
			
			public void onClick(View v) {
				
				tounitOptions();
				
				
			}
		});
		
		
		   //onClickListener for the image placeholder
		   placeholder.setOnClickListener(new View.OnClickListener() {
			  
			
			public void onClick(View v) {
				  // Input with slashes is divided left to right. "3/4/2" gives 3 / 4 / 2 = 0.375.
				  // A zero divisor yields Infinity under double arithmetic. Text that is not a
				  // number shows a message instead.
				  if(infavs && favu.getText().toString().equals("No favorites")){
					  Toast.makeText(illumination.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				  }else if(!first_edit.getText().toString().equals("")){
					    
					    	try {
					    	String s = first_edit.getText().toString();
					     // Split edge cases: trailing empty pieces are dropped, so "6/" gives 6; a
					     // leading slash leaves an empty first piece, so "/2" fails to parse; "/"
					     // alone splits to nothing and is rejected just below.
					     boolean p = s.contains("/");
					  if (p){
					      String[] ss=s.split("/");
					      if (ss.length == 0) {
					          throw new NumberFormatException();
					      }
					      Double[] deci = new Double[ss.length];
					      for(int i =0; i<ss.length; i++){
					      deci[i] = Double.parseDouble(ss[i]);
					      if(i==0){
					    	  cnum =deci[i];
					      }
					      else
					       cnum= (cnum/deci[i]);
					      }
					      
					  }
					  else {
					      cnum = Double.parseDouble(first_edit.getText().toString());
					  }
					    	} catch (NumberFormatException e) {
					    		// On bad input convert is never reached, so no use count, position
					    		// or history event is written.
					    		Toast.makeText(illumination.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					    		return;
					    	}
					    	
					    
					    // convert reads cnum, infavs and the current unit positions, so cnum has
					    // to be parsed before this call.
					    convert();
					    
					    //Hide the softkeyboard
					     InputMethodManager imm = (InputMethodManager)getSystemService(
					      Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						   
						   }else{
							    Toast.makeText(illumination.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();					    	   
						    	   }
			}
		});
		

}
/**
 * Returns factors for the from unit at pos: num[i] is how many of units[i] equal one of
 * units[pos], and convert multiplies cnum by it. For pos 2, foot-candle, num[6] is 10.7639104167,
 * so 1 foot-candle shows as 10.7639104167 lux. Units of equal size share identical rows, such as
 * lux, lumen/square meter and meter-candle.
 */
private double[] getNums()
{ double[] num = new double [units.length];
	// A pos outside 0 to 10 matches no case and leaves every factor at 0.
	switch(pos)
	{case 0:
		num[0]=1; //centimeter-candle
		num[1]=232.25760000021; //flame
		num[2]=929.03040000084; //foot-candle
		num[3]=1; //lumen/square centimeter
		num[4]=929.03040000084; //lumen/square foot
		num[5]=10000; //lumen/square meter
		num[6]=10000; //lux
		num[7]=10000; //meter-candle
		num[8]=10000000; //nox
		num[9]=1; //phot
		num[10]=0.0014641288433382; //watt/square centimeter(555nm)
		break;
	
	case 1:
		num[0]=0.00430556416668; //centimeter-candle
		num[1]=1; //flame
		num[2]=4; //foot-candle
		num[3]=0.00430556416668; //lumen/square centimeter
		num[4]=4; //lumen/square foot
		num[5]=43.0556416668; //lumen/square meter
		num[6]=43.0556416668; //lux
		num[7]=43.0556416668; //meter-candle
		num[8]=43055.6416668; //nox
		num[9]=0.00430556416668; //phot
		num[10]=6.3039006832796e-06; //watt/square centimeter(555nm)
		break;
	
	case 2:
		num[0]=0.00107639104167; //centimeter-candle
		num[1]=0.25; //flame
		num[2]=1; //foot-candle
		num[3]=0.00107639104167; //lumen/square centimeter
		num[4]=1; //lumen/square foot
		num[5]=10.7639104167; //lumen/square meter
		num[6]=10.7639104167; //lux
		num[7]=10.7639104167; //meter-candle
		num[8]=10763.9104167; //nox
		num[9]=0.00107639104167; //phot
		num[10]=1.5759751708199e-06; //watt/square centimeter(555nm)
		break;
	
	case 3:
		num[0]=1; //centimeter-candle
		num[1]=232.25760000021; //flame
		num[2]=929.03040000084; //foot-candle
		num[3]=1; //lumen/square centimeter
		num[4]=929.03040000084; //lumen/square foot
		num[5]=10000; //lumen/square meter
		num[6]=10000; //lux
		num[7]=10000; //meter-candle
		num[8]=10000000; //nox
		num[9]=1; //phot
		num[10]=0.0014641288433382; //watt/square centimeter(555nm)
		break;
	
	case 4:
		num[0]=0.00107639104167; //centimeter-candle
		num[1]=0.25; //flame
		num[2]=1; //foot-candle
		num[3]=0.00107639104167; //lumen/square centimeter
		num[4]=1; //lumen/square foot
		num[5]=10.7639104167; //lumen/square meter
		num[6]=10.7639104167; //lux
		num[7]=10.7639104167; //meter-candle
		num[8]=10763.9104167; //nox
		num[9]=0.00107639104167; //phot
		num[10]=1.5759751708199e-06; //watt/square centimeter(555nm)
		break;
	
	case 5:
		num[0]=0.0001; //centimeter-candle
		num[1]=0.023225760000021; //flame
		num[2]=0.092903040000084; //foot-candle
		num[3]=0.0001; //lumen/square centimeter
		num[4]=0.092903040000084; //lumen/square foot
		num[5]=1; //lumen/square meter
		num[6]=1; //lux
		num[7]=1; //meter-candle
		num[8]=1000; //nox
		num[9]=0.0001; //phot
		num[10]=1.4641288433382e-07; //watt/square centimeter(555nm)
		break;
	
	case 6:
		num[0]=0.0001; //centimeter-candle
		num[1]=0.023225760000021; //flame
		num[2]=0.092903040000084; //foot-candle
		num[3]=0.0001; //lumen/square centimeter
		num[4]=0.092903040000084; //lumen/square foot
		num[5]=1; //lumen/square meter
		num[6]=1; //lux
		num[7]=1; //meter-candle
		num[8]=1000; //nox
		num[9]=0.0001; //phot
		num[10]=1.4641288433382e-07; //watt/square centimeter(555nm)
		break;
	
	case 7:
		num[0]=0.0001; //centimeter-candle
		num[1]=0.023225760000021; //flame
		num[2]=0.092903040000084; //foot-candle
		num[3]=0.0001; //lumen/square centimeter
		num[4]=0.092903040000084; //lumen/square foot
		num[5]=1; //lumen/square meter
		num[6]=1; //lux
		num[7]=1; //meter-candle
		num[8]=1000; //nox
		num[9]=0.0001; //phot
		num[10]=1.4641288433382e-07; //watt/square centimeter(555nm)
		break;
	
	case 8:
		num[0]=1e-07; //centimeter-candle
		num[1]=2.3225760000021e-05; //flame
		num[2]=9.2903040000084e-05; //foot-candle
		num[3]=1e-07; //lumen/square centimeter
		num[4]=9.2903040000084e-05; //lumen/square foot
		num[5]=0.001; //lumen/square meter
		num[6]=0.001; //lux
		num[7]=0.001; //meter-candle
		num[8]=1; //nox
		num[9]=1e-07; //phot
		num[10]=1.4641288433382e-10; //watt/square centimeter(555nm)
		break;
	
	case 9:
		num[0]=1; //centimeter-candle
		num[1]=232.25760000021; //flame
		num[2]=929.03040000084; //foot-candle
		num[3]=1; //lumen/square centimeter
		num[4]=929.03040000084; //lumen/square foot
		num[5]=10000; //lumen/square meter
		num[6]=10000; //lux
		num[7]=10000; //meter-candle
		num[8]=10000000; //nox
		num[9]=1; //phot
		num[10]=0.0014641288433382; //watt/square centimeter(555nm)
		break;
	
	// This row links the last unit to the rest through the 683 factor: one of it equals 683
	// centimeter-candles and 6,830,000 lux.
	case 10:
		num[0]=683; //centimeter-candle
		num[1]=158631.94080014; //flame
		num[2]=634527.76320057; //foot-candle
		num[3]=683; //lumen/square centimeter
		num[4]=634527.76320057; //lumen/square foot
		num[5]=6830000; //lumen/square meter
		num[6]=6830000; //lux
		num[7]=6830000; //meter-candle
		num[8]=6830000000.0; //nox
		num[9]=683; //phot
		num[10]=1; //watt/square centimeter(555nm)
		break;
	
	}
return num;}
	//Method this is what will be called when convert button clicked
private void convert() {
	//set up string builder to display final values
			StringBuilder multipleanswer = new StringBuilder();
			
			//get conversion factors for the from unit
			double num [] = new double [units.length];
			// Factors for the current pos serve normal mode; favorites mode replaces them below
			// with the factors of the pair's own from unit.
			num = getNums();
			
			
			
			
			// from_unit is reset on every call so the history text and share text name the unit
			// actually converted.
			from_unit = units[pos];
			if(infavs){
				from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
				//factors must belong to the favorite's from unit
				int current_pos = pos;
				// getNums reads the field pos, so it is swapped to the favorite's from index for
				// the call and restored afterward, leaving the normal-mode choice untouched.
				pos = Integer.parseInt(fav1.get(fav_pos));
				num = getNums();
				pos = current_pos;
				// The favorite's to index is in to_units numbering, hence the minus one: a stored
				// 7 gives units[6], lux, and factor num[6].
				if(prec)
			       multipleanswer.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+ ": "+df.format(cnum * num[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");
				else
			    	   multipleanswer.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+ ": "+ (cnum * num[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");
				}else{
				if (prec){
					// pos1 of 0 is the all-units entry, so every unit gets a line; any other value
					// lists only units[pos1-1].
					if(pos1==0){
						for(int i = 0; i < units.length; i++){
					       multipleanswer.append(units[i]+ ": "+df.format(cnum * num[i]) + "\n");
					       }
					}
					else{
						 multipleanswer.append(units[pos1-1]+ ": "+df.format(cnum * num[pos1-1]) + "\n");
						}
				}          
			       else{
				   if(pos1==0){
					    for(int i = 0; i < units.length; i++){
				       multipleanswer.append(units[i]+ ": "+ (cnum * num[i]) + "\n");
				       }
				   }
				   else{
					  
					   multipleanswer.append(units[pos1-1]+ ": "+ (cnum * num[pos1-1]) + "\n");
					   } 
				   }
				  }
			
			//add to database
			//update the table to be used number
			
			long lSysDT = System.currentTimeMillis();
			// Timestamps are stored in whole seconds.
			long sysDT = lSysDT /1000;
			
			// The counter is pre-incremented so the field and the database both hold the new
			// count.
			mDbHelper.updateUsed(mRowId, "times", sysDT, ++usenum);
			// Saving both positions is what lets onCreate restore them when the screen is opened
			// again.
			mDbHelper.updatePosition(mRowId, pos, pos1);
			// The row is fetched again only for its name, which labels the history event; the
			// cursor is closed right after.
			Cursor note = mDbHelper.fetchDeck(mRowId);
			
			String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
			note.close();
			
			
			// The event repeats the raw input, so a fraction like "3/4" is logged as typed,
			// followed by the result lines.
			mDbHelper.createEvent(title, sysDT, first_edit.getText().toString() +" " + from_unit+" equals:\n"+multipleanswer.toString(),mRowId);
			
			//Show the resutls on the results edittext.
			
			placeholder.setVisibility(View.GONE);
			// Results take the placeholder's place; the clear item and the navigation dropdown
			// bring the placeholder back.
			results.setText(multipleanswer.toString());
			results.setVisibility(View.VISIBLE);
			
			
		}
	
@Override
public boolean onCreateOptionsMenu(Menu menu) {
	// With the dark theme, three action icons are swapped for variants drawn for a dark bar; all
	// other items keep the icons from the menu resource.
	getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
	 SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	 Boolean theme_pref = settings.getBoolean("theme_pref", false);
	 
 if(theme_pref){

	 
	 MenuItem mi1 = menu.findItem(R.id.menu_refresh);
	  mi1.setIcon(R.drawable.refresh_dark);
	MenuItem mi2 = menu.findItem(R.id.menu_fav);
	  mi2.setIcon(R.drawable.bookmark_dark);
	 
	  MenuItem mi3 = menu.findItem(R.id.fav_unit);
	  mi3.setIcon(R.drawable.fav_unit_white);
	}
return super.onCreateOptionsMenu(menu);
}
/**
 * Parallel lists of favorite indexes parsed from f1 and f2; entry i of each forms one pair, and
 * both hold a single "0" when no pair is stored.
 */
ArrayList<String> fav1 = new ArrayList<String>();
ArrayList<String> fav2 = new ArrayList<String>();
/**
 * True while the action-bar dropdown is on favorites mode.
 */
private boolean infavs = false;
public void favunitOptions(){
	
	// Lists the labels in favunits. Picking one sets fav_pos, which convert uses to index fav1 and
	// fav2, and converts the current input at once if there is any.
	final AlertDialog.Builder builder = new AlertDialog.Builder(this);
	
	builder.setTitle("Choose...");

	// Passing -1 leaves no entry checked when the dialog opens.
	builder.setSingleChoiceItems(favunits, -1 , new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int item) {
	       fav_pos = item;
	        favu.setText(favunits[fav_pos]);
	        dialog.cancel();
	    	// With empty input the choice only changes the selection; nothing is converted or
	    	// logged.
	    	if (!first_edit.getText().toString().equals("")) {
	        	
	        	try {
	        	String s = first_edit.getText().toString();
	         boolean p = s.contains("/");
	      if (p){
	          String[] ss=s.split("/");
	          if (ss.length == 0) {
	              throw new NumberFormatException();
	          }
	          Double[] deci = new Double[ss.length];
	          for(int i =0; i<ss.length; i++){
	          deci[i] = Double.parseDouble(ss[i]);
	          if(i==0){
	        	  cnum =deci[i];
	          }
	          else
	           cnum= (cnum/deci[i]);
	          }
	          
	      }
	      else {
	    	  cnum = Double.parseDouble(first_edit.getText().toString());
	      }
	        	} catch (NumberFormatException e) {
	        		Toast.makeText(illumination.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	        		return;
	        	}
	        	
	        
	        convert();
	        
	        //Hide the softkeyboard
	         InputMethodManager imm = (InputMethodManager)getSystemService(
	          Context.INPUT_METHOD_SERVICE);
	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    }
	    }
	});
	final AlertDialog alert = builder.create();
	alert.show();

}
//Method for to_unit textview
public void tounitOptions( ){
	
// Choosing a to unit sets pos1 in to_units numbering, so entry 0 asks for every unit; with input
// present the value is converted again at once.
final AlertDialog.Builder builder = new AlertDialog.Builder(this);
	
	builder.setTitle("Choose...");

	builder.setSingleChoiceItems(to_units, -1 , new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int item) {
	       pos1 = item;
	        to_unit.setText(to_units[pos1]);
	        dialog.cancel();
	    	if (!first_edit.getText().toString().equals("")) {
	        	
	        	try {
	        	String s = first_edit.getText().toString();
	         boolean p = s.contains("/");
	      if (p){
	          String[] ss=s.split("/");
	          if (ss.length == 0) {
	              throw new NumberFormatException();
	          }
	          Double[] deci = new Double[ss.length];
	          for(int i =0; i<ss.length; i++){
	          deci[i] = Double.parseDouble(ss[i]);
	          if(i==0){
	        	  cnum =deci[i];
	          }
	          else
	           cnum= (cnum/deci[i]);
	          }
	          
	      }
	      else {
	    	  cnum = Double.parseDouble(first_edit.getText().toString());
	      }
	        	} catch (NumberFormatException e) {
	        		Toast.makeText(illumination.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	        		return;
	        	}
	        	
	        
	        convert();
	        
	        //Hide the softkeyboard
	         InputMethodManager imm = (InputMethodManager)getSystemService(
	          Context.INPUT_METHOD_SERVICE);
	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    }
	    }
	});
	final AlertDialog alert = builder.create();
	alert.show();
}
//AlertDialog method to create a unit list 
public void unitOptions(){
	
	

	// Choosing a from unit changes pos, which getNums uses to pick the factor row, and from_unit,
	// which names the unit in the history and share text.
	final AlertDialog.Builder builder = new AlertDialog.Builder(this);
	
	builder.setTitle("Choose...");

	builder.setSingleChoiceItems(units, -1 , new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int item) {
	        
	    	pos = item;
	        
	    	//set TextView to reflect choice
	        from_unit = units[item];
	        unit_text.setText(from_unit);
	    	
	        dialog.cancel();
	    	if (!first_edit.getText().toString().equals("")) {
	        	
	        	try {
	        	String s = first_edit.getText().toString();
	         boolean p = s.contains("/");
	      if (p){
	          String[] ss=s.split("/");
	          if (ss.length == 0) {
	              throw new NumberFormatException();
	          }
	          Double[] deci = new Double[ss.length];
	          for(int i =0; i<ss.length; i++){
	          deci[i] = Double.parseDouble(ss[i]);
	          if(i==0){
	        	  cnum =deci[i];
	          }
	          else
	           cnum= (cnum/deci[i]);
	          }
	          
	      }
	      else {
	    	  cnum = Double.parseDouble(first_edit.getText().toString());
	      }
	        	} catch (NumberFormatException e) {
	        		Toast.makeText(illumination.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	        		return;
	        	}
	        	
	        
	        convert();
	        
	        //Hide the softkeyboard
	         InputMethodManager imm = (InputMethodManager)getSystemService(
	          Context.INPUT_METHOD_SERVICE);
	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    }
	    }
	});
	final AlertDialog alert = builder.create();
	alert.show();
}


//AlertDialog method to create a list of precision options
public void precisionOptions(){
	//array of options to choose
	final CharSequence[] items={"No formatting", "2 decimal points",
			"3 decimal points", "4 decimal points", "5 decimal points", 
			"6 decimal points", "7 decimal points", "8 decimal points","9 decimal points",
			"10 decimal points","15 decimal points","20 decimal points", "50 decimal points"};
	// Each item maps to a pattern with more optional fraction digits: item n from 1 to 9 allows
	// n+1 digits, and items 10, 11 and 12 allow 15, 20 and 50.
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	
	builder.setTitle("Choose...");


	builder.setSingleChoiceItems(items, -1 , new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int item) {
	        
	    	//set TextView to reflect choice
	        precision_text.setText(items[item]);
	        //do logic here for different values
	        if (item==0)
				prec = false;
	        if (item==1){
				prec = true;
	        	df = new DecimalFormat("#,##0.##");}
	        if (item==2){
				prec = true;
	        	df  = new DecimalFormat("#,##0.###");}
	        if (item==3){
				prec = true;
	        	df  = new DecimalFormat("#,##0.####");}
	        if (item==4){
				prec = true;
	        	df  = new DecimalFormat("#,##0.#####");}
	        if (item==5){
				prec = true;
	        	df  = new DecimalFormat("#,##0.######");}
	        if (item==6){
				prec = true;
	        	df  = new DecimalFormat("#,##0.#######");}
	        if (item==7){
				prec = true;
	        	df  = new DecimalFormat("#,##0.########");}
	        if (item==8){
				prec = true;
	        	df  = new DecimalFormat("#,##0.#########");}
	        if (item==9){
				prec = true;
	        	df  = new DecimalFormat("#,##0.##########");}
	        if (item==10){
				prec = true;
	        	df  = new DecimalFormat("#,##0.###############");}
	        if (item==11){
				prec = true;
	        	df  = new DecimalFormat("#,##0.####################");}
	        if (item==12){
				prec = true;
	        	df  = new DecimalFormat("#,##0.##################################################");}
	        dialog.cancel();
	    	if (!first_edit.getText().toString().equals("")) {
	    	// Unlike the unit choosers, this one checks for an empty favorites list before
	    	// parsing.
	    	if(infavs && favu.getText().toString().equals("No favorites")){
	    		Toast.makeText(illumination.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
	    		return;
	    	}
	        	
	        	try {
	        	String s = first_edit.getText().toString();
	         boolean p = s.contains("/");
	      if (p){
	          String[] ss=s.split("/");
	          if (ss.length == 0) {
	              throw new NumberFormatException();
	          }
	          Double[] deci = new Double[ss.length];
	          for(int i =0; i<ss.length; i++){
	          deci[i] = Double.parseDouble(ss[i]);
	          if(i==0){
	        	  cnum =deci[i];
	          }
	          else
	           cnum= (cnum/deci[i]);
	          }
	          
	      }
	      else {
	    	  cnum = Double.parseDouble(first_edit.getText().toString());
	      }
	        	} catch (NumberFormatException e) {
	        		Toast.makeText(illumination.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	        		return;
	        	}
	        	
	        
	        convert();
	        
	        //Hide the softkeyboard
	         InputMethodManager imm = (InputMethodManager)getSystemService(
	          Context.INPUT_METHOD_SERVICE);
	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    }
	    }
	});
	final AlertDialog alert = builder.create();
	alert.show();
}

/**
 * Index of the selected favorite pair in fav1, fav2 and favunits; set back to 0 whenever the
 * labels are rebuilt in the navigation callback or after a removal.
 */
private int fav_pos = 0;
/**
 * Labels for the pair chooser, one per favorite pair, each of the form "from -> to".
 */
String[] favunits = {"No favorites"};
/**
 * Handles the action-bar items: the star adds or removes a favorite unit pair depending on mode,
 * the bookmark toggles the row's favorite flag, and the others share, clear or convert again.
 */
public boolean onOptionsItemSelected(MenuItem item) {
	
    switch (item.getItemId()) {
    case R.id.fav_unit:
    	if(infavs){
    	// Both strings being "0" is the stored form of an empty list.
    	if(f1.equals("0")&&f2.equals("0")){
    		Toast.makeText(illumination.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
    	}
    	else{
    		// The pair at fav_pos, the one currently shown, is removed from both lists together so
    		// they stay aligned.
    		fav1.remove(fav_pos);
    		fav2.remove(fav_pos);
    		// An emptied list gets the "0" sentinel back so the strings saved below read "0" and
    		// "0", the empty form.
    		if(fav1.size()==0&&fav2.size()==0){
    			fav1.add("0");
    			fav2.add("0");
    		}
    	StringBuilder disp1 = new StringBuilder();
    	StringBuilder disp2 = new StringBuilder();
    	// Each list is rejoined with single spaces and trimmed, so ["2", "6"] becomes "2 6", the
    	// form onCreate splits again.
    	for(int i = 0; i < fav1.size(); i++){
    	disp1.append(fav1.get(i)+" ");
    	disp2.append(fav2.get(i)+" ");
    	}
    	
    	f1 = disp1.toString().trim();
    	f2 = disp2.toString().trim();

    	// The label array is rebuilt at the new size; in the empty case its single slot is left
    	// unfilled and the label shows "No favorites".
    	favunits = new String[fav1.size()];
    	mDbHelper.updateFavUnits(mRowId, f1, f2);
		if(f1.equals("0")&&f2.equals("0")){
			favu.setText("No favorites");
		
		}else{
    	for(int i = 0; i < fav1.size(); i++){
			 favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
		 }
    	
    	fav_pos = 0;
    	favu.setText(favunits[fav_pos]);
		}
    	Toast.makeText(illumination.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
    	}
    	}
    	else{
    		//onnly add to favorite if they are choosing somethign individual
    		if(pos1==0){
    			// Refusing to index 0 also keeps any stored to index from being "0", which is what
    			// makes "0" and "0" a clear empty marker.
    			Toast.makeText(illumination.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
    		}
    		else{
    			if(f1.equals("0")&&f2.equals("0")){
        	    		// The first pair overwrites the sentinel in place instead of being
        	    		// appended, so the lists never hold "0" next to a real pair.
        	    		fav1.set(0, Integer.toString(pos));
        	    		fav2.set(0, Integer.toString(pos1));
        	    		
        	    	StringBuilder disp1 = new StringBuilder();
        	    	StringBuilder disp2 = new StringBuilder();
        	    	for(int i = 0; i < fav1.size(); i++){
        	    	disp1.append(fav1.get(i)+" ");
        	    	disp2.append(fav2.get(i)+" ");
        	    	}
        	    	
        	    	
        	    	f1 = disp1.toString().trim();
        	    	f2 = disp2.toString().trim();
        	    	
        	    	mDbHelper.updateFavUnits(mRowId, f1, f2);
        	    	
        	    	
        	    	//Adjust favorites list and reset it
        	    	//No longer blank
        	    	
        	    	favunits = new String[fav1.size()];
        	    	for(int i = 0; i < fav1.size(); i++){
        				 favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
        			 }
        	     
        	    	
        	    	favu.setText(favunits[0]);
        	    		
        	    	
        	    		
        	    	
        	    	
        		}else{
        			//ADD to favorites to add the vlaues for favorite
        			fav1.add(Integer.toString(pos));
        			// Later pairs are appended; adding the same pair twice stores it twice.
        			fav2.add(Integer.toString(pos1));
        			
        			StringBuilder disp1 = new StringBuilder();
        	    	StringBuilder disp2 = new StringBuilder();
        	    	for(int i = 0; i < fav1.size(); i++){
        	    	disp1.append(fav1.get(i)+" ");
        	    	disp2.append(fav2.get(i)+" ");
        	    	}
        			
        	    	f1 = disp1.toString().trim();
        	    	f2 = disp2.toString().trim();
        	    	
        	    	mDbHelper.updateFavUnits(mRowId, f1, f2);
        	    	
        	    	
        	    	// favunits is rebuilt so the chooser lists the new pair as well.
        	    	favunits = new String[fav1.size()];
        	    	for(int i = 0; i < fav1.size(); i++){
        				 favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
        			 }
        	     
        	    	
        	    	favu.setText(favunits[0]);
        	    	
        		}
        		
        		Toast.makeText(illumination.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
        		
        	
        }
        
    	
        
    	}
    	// The keyboard is hidden after either the add or the remove branch.
    	InputMethodManager imm = (InputMethodManager)getSystemService(
      Context.INPUT_METHOD_SERVICE);
imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    	return true;
    	
    case R.id.menu_fav: 
    	
    	  // The field and the database are changed together, so a second tap reverses the first.
    	  if (isFavorite == 0){
    	  mDbHelper.updateFav(mRowId, 1);
    	  isFavorite = 1;
    	  Toast.makeText(illumination.this, "Added to favorites", Toast.LENGTH_SHORT).show();
    	  }
    	  else{
    	  mDbHelper.updateFav(mRowId, 0);
    	  isFavorite = 0;
    	 Toast.makeText(illumination.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
    	  }
    	
    	return true; 
    	
    	 case R.id.menu_share: 
				
			
				 // Shares plain text through the system chooser: the input value formatted with
				 // df, the from unit, and whatever the results field currently holds.
				 Intent sendIntent = new Intent(Intent.ACTION_SEND);
					sendIntent.setType("text/plain");
					sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
					// cnum keeps the last parsed value and starts at 0, so sharing before any
					// conversion sends 0 for the value.
					sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, ""+df.format(cnum)+" "+from_unit+" =\n"+results.getText().toString());
					startActivity(Intent.createChooser(sendIntent,"Share..."));
		    	  
		    	return true;
		    
    	 case R.id.menu_clear:
    	     
    		 // Clearing resets only the views; cnum, the unit choices and the database keep their
    		 // values.
    		 first_edit.setText("");
    		
    		results.setText("");
    		results.setVisibility(View.GONE);
    		
    		
    		placeholder.setVisibility(View.VISIBLE);
    		
    		return true;
    	
    	
    	
    	case R.id.menu_refresh:
    		
    		// Refresh runs the conversion again for the current input; in favorites mode it first
    		// requires a stored pair.
    		if(infavs){
    			if(favu.getText().toString().equals("No favorites")){
    				Toast.makeText(illumination.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
    			}
    			else if (!first_edit.getText().toString().equals("")) {
    	        	
    	        	try {
    	        	String s = first_edit.getText().toString();
    	         boolean p = s.contains("/");
    	      if (p){
    	          String[] ss=s.split("/");
    	          if (ss.length == 0) {
    	              throw new NumberFormatException();
    	          }
    	          Double[] deci = new Double[ss.length];
    	          for(int i =0; i<ss.length; i++){
    	          deci[i] = Double.parseDouble(ss[i]);
    	          if(i==0){
    	        	  cnum =deci[i];
    	          }
    	          else
    	           cnum= (cnum/deci[i]);
    	          }
    	          
    	      }
    	      else {
    	    	  cnum = Double.parseDouble(first_edit.getText().toString());
    	      }
    	        
    	        convert();
    	        	} catch (NumberFormatException e) {
    	        		Toast.makeText(illumination.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    	        	}
    			}
    			else{
    				Toast.makeText(illumination.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    			}
    		}
    		else if (!first_edit.getText().toString().equals("")) {
    	        	
    	        	try {
    	        	String s = first_edit.getText().toString();
    	         boolean p = s.contains("/");
    	      if (p){
    	          String[] ss=s.split("/");
    	          if (ss.length == 0) {
    	              throw new NumberFormatException();
    	          }
    	          Double[] deci = new Double[ss.length];
    	          for(int i =0; i<ss.length; i++){
    	          deci[i] = Double.parseDouble(ss[i]);
    	          if(i==0){
    	        	  cnum =deci[i];
    	          }
    	          else
    	           cnum= (cnum/deci[i]);
    	          }
    	          
    	      }
    	      else {
    	    	  cnum = Double.parseDouble(first_edit.getText().toString());
    	      }
    	        
    	        convert();
    	        	} catch (NumberFormatException e) {
    	        		Toast.makeText(illumination.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    	        	}
    		}
    		else{
    			Toast.makeText(illumination.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    		}
    	        
    	        //Hide the softkeyboard
    	         InputMethodManager imm1 = (InputMethodManager)getSystemService(
    	          Context.INPUT_METHOD_SERVICE);
    	    // Unlike the placeholder path, refresh hides the keyboard even when the input is blank
    	    // or fails to parse.
    	    imm1.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

    		return true;
		
	default:
		// Returning false leaves any other item to the default handling.
		return false;
    }
}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
