/*
 * Runs an Android screen that converts an enzyme-activity amount between katal multiples and
 * mole-per-time units for one saved converter record, whose row id comes from the launching
 * intent's extras. onCreate loads that record's last from/to selections, usage count and saved
 * favorite pairs from listDB. It then wires the unit, precision and favorite pickers, the
 * action-bar mode list and the calculate view. Each conversion trigger parses the typed text into
 * cnum and calls convert, which divides cnum by the getNums row for the from-unit, shows the
 * result, bumps the usage count, stores the selections and logs an event. Shared fields hold the
 * state: pos and pos1 for normal mode, fav1, fav2 and fav_pos for favorites mode, infavs to choose
 * between the two modes, and prec with df for number formatting. The database helper is opened in
 * onCreate and closed in onDestroy, so every database call falls between those two.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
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
 * Extends the ActionBarSherlock activity, so getSupportActionBar and getSupportMenuInflater supply
 * the list-navigation action bar and the options menu used below.
 */
public class enzyme extends SherlockActivity{
	
	
	ArrayList<Long> myArr = new ArrayList<Long>();
	

	private TextView unit_text;

	private TextView precision_text;

	private TextView to_unit;

	private TextView first_text;
	private TextView value_text;
	private TextView placeholder;
	private EditText results;
	private Menu menu;

	private EditText second_edit;
	
	private EditText third_edit;

	/**
	 * Mirrors the record's fav column: 0 means not a favorite and 1 means a favorite. The menu_fav
	 * item flips it and writes the new value back through updateFav.
	 */
	private long isFavorite=0;

	private TextView third_text;
	/**
	 * Preferences file holding the theme_pref boolean; true selects the dark theme, the dark
	 * layout and the dark menu icons.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	private TextView second_text;

	/**
	 * Optional '#' digits drop trailing zeros, so 1234.5 formats as "1,234.5" and 2.0 as "2".
	 * precisionOptions replaces this format, and convert uses it only while prec is true. Sharing
	 * always uses it.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * False prints results with Double's own toString, for example 1.0E-6. True routes them
	 * through df.
	 */
	private boolean prec=false;
	private TextView favu;
	
	/**
	 * Conversion order: each getNums row lists its divisors in exactly this order, and the switch
	 * in getNums uses the same indexes. Indexes saved in the database (from_unit, from_fav) point
	 * into this array.
	 */
	String[] units={"katal (kat)", "dkatal (dkat)", "centikatal (ckat)", "millikatal (mkat)", "microkatal (ukat)", "nanokatal (nkat)", "picokatal (pkat)", "femtokatal (fkat)", "attokatal (akat)", "zeptokatal (zkat)", "yoctokatal (ykat)", "decakatal (dakat)", "hectokatal (hkat)", "kilokatal (kkat)", "megakatal (Mkat)", "gigakatal (Gkat)", "mole/second (mol/s)", "millimole/second (mmol/s)", "kilomole/second (kmol/s)", "micromole/s (umol/s)", "mole/minute (mol/min)", "micromole/min (umol/min)", "millimole/min (mmol/min)"};
	/**
	 * Entry 0 requests every unit. Entry k for k of 1 or more equals units[k-1], which is why
	 * convert, and the favorites code that passes through convert, subtract one before indexing
	 * units or a getNums row.
	 */
	String[] to_units={"All available units", "katal (kat)", "dkatal (dkat)", "centikatal (ckat)", "millikatal (mkat)", "microkatal (ukat)", "nanokatal (nkat)", "picokatal (pkat)", "femtokatal (fkat)", "attokatal (akat)", "zeptokatal (zkat)", "yoctokatal (ykat)", "decakatal (dakat)", "hectokatal (hkat)", "kilokatal (kkat)", "megakatal (Mkat)", "gigakatal (Gkat)", "mole/second (mol/s)", "millimole/second (mmol/s)", "kilomole/second (kmol/s)", "micromole/s (umol/s)", "mole/minute (mol/min)", "micromole/min (umol/min)", "millimole/min (mmol/min)"};
	
	/**
	 * pos indexes units and names the from-unit; pos1 indexes to_units and names the target, with
	 * 0 meaning all units.
	 */
	private int pos=0, pos1=0;

	private EditText first_edit;
	private TableLayout tlayout;
	/**
	 * Label of the from-unit, used in the logged event text and in the shared text. It is
	 * refreshed by convert and by unitOptions.
	 */
	private CharSequence from_unit = units[0];

	String curr;
	
	/**
	 * Parsed input value, set by every trigger just before convert reads it. It is also read by
	 * the share action.
	 */
	private double cnum;
	/**
	 * Usage counter loaded from used_num; convert pre-increments it before saving, so the stored
	 * count includes the current conversion.
	 */
	private long usenum;
	private String use_name;
	private int mMonth, mDay, mYear, mHour, mMinute;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	/**
	 * Primary key of the converter record that all listDB reads and writes in this screen target.
	 */
	private long mRowId;
	
	private listDB mDbHelper;
	/**
	 * Index into fav1, fav2 and favunits of the favorite pair currently shown in favu. It is reset
	 * to 0 whenever the list is rebuilt.
	 */
	private int fav_pos=0;
	/**
	 * Parallel lists of index strings: fav1[i] is a units index and fav2[i] is a to_units index.
	 * The single pair "0","0" is the empty-list sentinel, which cannot be a real pair because
	 * adding a favorite with pos1 0 is refused.
	 */
	ArrayList<String> fav1=new ArrayList<String>();
	ArrayList<String> fav2=new ArrayList<String>();
	
	/**
	 * True while the action-bar list is on its second entry. convert then uses the selected
	 * favorite pair instead of pos and pos1.
	 */
	private boolean infavs=false;
	/**
	 * Space-joined forms of fav1 and fav2, as stored in the from_fav and to_fav columns. For
	 * example, pairs (0,5) and (3,17) are stored as "0 3" and "5 17".
	 */
	private String f1;
	private String f2;
	
	/**
	 * Display labels for the favorite pairs, rebuilt from fav1 and fav2. favunitOptions offers
	 * these as its dialog choices.
	 */
	String[] favunits={"No favorites"};
	private TextView undo_button;
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {

 

    	// Read before super.onCreate because setTheme must be called before the activity inflates
    	// any views.
    	Boolean theme_pref = this.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getBoolean("theme_pref", false);

 			if( theme_pref){
 				// At or below API level 8, a dark preference gets the light theme with a dark
 				// action bar; newer levels get the full dark Sherlock theme.
 				if(android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO){
 					this.setTheme(com.actionbarsherlock.R.style.Theme_Sherlock_Light_DarkActionBar);
 				}
 				else
 				{
 				this.setTheme(com.actionbarsherlock.R.style.Theme_Sherlock);
 				}
			}
			

    	
        super.onCreate(savedInstanceState);
    	
    	// The layout follows the same preference, so the views found below must exist under the
    	// same ids in both layout and layout_dark.
    	if (!theme_pref){
            setContentView(R.layout.layout);
        }else{
            setContentView(R.layout.layout_dark);
        }
    	
    	// The from/to rows and the favorite row are swapped between visible and gone by the
    	// navigation callback to switch modes.
    	final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
    	final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
    	final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
        
    	favu = (TextView) findViewById(R.id.TextView07);
    	
	    
    	// List navigation replaces the title with a dropdown built from the opt_menu array. Its
    	// position drives onNavigationItemSelected.
    	ActionBar actionBar = getSupportActionBar();
    	actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
    	actionBar.setDisplayShowTitleEnabled(false);
	    
    	//set up variables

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
        
        // Opened once here and closed in onDestroy; convert and the menu handlers reuse this open
        // helper.
        mDbHelper = new listDB(this);
        mDbHelper.open();
        
        Bundle extras = getIntent().getExtras();
        
        // The caller must supply the "id" extra; fetchDeck then returns the record's row, which is
        // read directly without moving the cursor.
        mRowId = extras.getLong("id");
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // Hands the cursor to the activity, which deactivates and closes it along with its own
        // lifecycle.
        startManagingCursor(nCursor);
        isFavorite = nCursor.getLong(nCursor
    	        .getColumnIndexOrThrow("fav"));
          usenum = nCursor.getLong(nCursor
      	        .getColumnIndexOrThrow("used_num"));
          use_name = nCursor.getString(nCursor
        	        .getColumnIndexOrThrow("used"));
          
    	  pos=nCursor.getInt(nCursor
    			  .getColumnIndexOrThrow("from_unit"));
    	  pos1=nCursor.getInt(nCursor
    			  .getColumnIndexOrThrow("to_unit"));
    
    	  
    	  // Restores the last saved selections, which convert writes back through updatePosition.
    	  unit_text.setText(units[pos]);
    	  
    	  to_unit.setText(to_units[pos1]);
    	
    	  // Matches the initial prec of false, so the label and the behaviour agree until
    	  // precisionOptions changes both.
    	  precision_text.setText("No formatting");
    	  
    	  f1 = nCursor.getString(nCursor
      	        .getColumnIndexOrThrow("from_fav"));
          f2 = nCursor.getString(nCursor
        	        .getColumnIndexOrThrow("to_fav"));
    	  
          // Splitting "0" gives a one-element list ["0"], so the empty-list sentinel is itself a
          // single pair that the add path overwrites in place.
          fav1=new ArrayList<String>(Arrays.asList(f1.split(" ")));
          fav2=new ArrayList<String>(Arrays.asList(f2.split(" ")));
          
    	
    	// Create an ArrayAdapter using the string array and a default spinner layout
    	SpinnerAdapter adapter = ArrayAdapter.createFromResource(
    		    this, 
    		    R.array.opt_menu,
    		    android.R.layout.simple_spinner_dropdown_item);

    		// Position 0 is normal mode and position 1 is favorites mode. Both modes clear the
    		// input and result and bring the calculate view back, so a result from one mode is
    		// never shown in the other.
    		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
    			  // Get array of navigation entries
    			  String[] items = getResources().getStringArray(R.array.opt_menu);

    			  @Override
    			  public boolean onNavigationItemSelected(int position, long id) {
    				  switch(position){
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
    					  
    					  // Only the exact sentinel strings mean no favorites. A list such as "0
    					  // 3" with "5 17" still holds two real pairs.
    					  if (f1.equals("0") && f2.equals("0")){
    						  favu.setText("No favorites");
    					  }else{
    					  favunits=new String[fav1.size()];
    					  for(int i=0; i<fav1.size(); i++){
    						 
    						  // Builds labels such as fav1 "3" with fav2 "5", which gives
    						  // "millikatal (mkat) -> millikatal (mkat)" because to_units is
    						  // shifted by one. Any index outside the arrays would throw here.
    						  favunits[i]=units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
    					  
    					  
    					  }
    					  
    					  // Selects the first pair each time this mode is entered, so convert
    					  // starts from favunits[0].
    					  fav_pos=0;
    					  favu.setText(favunits[0]);
    					  }
    					  first_edit.setText("");
    			           
	  				      results.setText("");
	                       
        			        results.setVisibility(View.GONE);
        			        placeholder.setVisibility(View.VISIBLE);

    					  // Set last, after the input has been cleared, so any later trigger reads
    					  // the favorite pair.
    					  infavs=true;
    					 
    					  break;
    				  }
    				
    				  return true;
    			  };  
    			}; 

    			// Connects the opt_menu entries to the callback. Selecting an entry is the only
    			// way infavs changes.
    			actionBar.setListNavigationCallbacks(adapter, callback);

    	
    	
    	
    	// Tapping the favorite label opens the pair picker, unless no pairs exist. In that case it
    	// shows a hint and hides the keyboard instead.
    	favu.setOnClickListener(new OnClickListener(){
    		 
			@Override
			public void onClick(View v) {
				
				if(favu.getText().toString().equals("No favorites")){
					CharSequence text = "Add favorites by clicking the star icon above";
					int duration = Toast.LENGTH_SHORT;

					Toast toast = Toast.makeText(enzyme.this, text, duration);
					toast.show();
					
					InputMethodManager imm = (InputMethodManager)getSystemService(
						      Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

				}else{
					favunitOptions();
				}				
			}
    		
    	});
    	
    	// The unit, precision and target labels each open a single-choice dialog. The dialog
    	// changes state and reconverts if there is input.
    	unit_text.setOnClickListener(new OnClickListener(){
   		 
			@Override
			public void onClick(View v) {
				unitOptions();
				
			}
    		
    	});
    	
    	precision_text.setOnClickListener(new OnClickListener(){
      		 
			@Override
			public void onClick(View v) {
				precisionOptions();
				
			}
    		
    	});
   	
    	to_unit.setOnClickListener(new OnClickListener(){
    		 
			@Override
			public void onClick(View v) {
				tounitOptions();
				
			}
    		
    	});

    	
    	// The placeholder view acts as the calculate button. After a successful conversion,
    	// convert hides it and shows the results field in its place.
    	placeholder.setOnClickListener(new OnClickListener(){
    	    public void onClick(View v) {
    	    	
    	    	// Empty input is caught here so that Double.parseDouble never receives "" from
    	    	// this path.
    	    	if (!(first_edit.getText().toString().equals(""))){
    	    		String s = first_edit.getText().toString();
    	    		boolean p = s.contains("/");
    	    		// Input may be a chain of divisions, evaluated left to right: "3/4/2" gives (3
    	    		// / 4) / 2 = 0.375. String.split drops trailing empty parts, so "6/" reads as
    	    		// 6. "/6" leaves an empty first part, which shows a message instead. A zero
    	    		// divisor yields Infinity.
    	    		try {
    	    		if(p){
    	    		   
    	    		   String[] parts = s.split("/");
    	    		   // Input made only of slashes, such as "/" or "//", splits into an empty
    	    		   // array. Throwing here routes that case to the same invalid-number toast.
    	    		   if (parts.length == 0) {
    	    		       throw new NumberFormatException();
    	    		   }
    	    		   Double[] deci=new Double[parts.length];
    	    		   for(int i=0; i<parts.length; i++){
    	    		   deci[i]=Double.parseDouble(parts[i]);
    	    		   if (i==0){
    	    			   cnum=deci[i];
    	    		   }else{
    	    			   cnum=cnum/deci[i];
    	    		   }
    	    		   }
    	    		}else{
    	    			// Accepts anything Double.parseDouble takes, including "1e3" and
    	    			// surrounding spaces. Commas and other separators raise
    	    			// NumberFormatException.
    	    			cnum = Double.parseDouble(first_edit.getText().toString());
    	    		}
    	    		// Called only after cnum is fully parsed, so a parse failure skips the
    	    		// conversion and the database writes.
    	    		convert();
    	    		} catch (NumberFormatException e) {
    	    			Toast.makeText(enzyme.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    	    		}
    	    		// Hides the keyboard whether or not parsing succeeded, so the toast or result
    	    		// is visible.
    	    		InputMethodManager imm = (InputMethodManager)getSystemService(
    					      Context.INPUT_METHOD_SERVICE);
    					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
   				
        				
    	    	}else{
    	    		CharSequence text = "One or more required fields is blank";
    				int duration = Toast.LENGTH_SHORT;

    				Toast toast = Toast.makeText(enzyme.this, text, duration);
    				toast.show();
    	    	}
    	    }
    	});
  
    }
    // Divisors that turn a value in the selected from-unit into each unit of the units array
    private double[] getNums(int pos){
 // Placeholder of the right length; each case below replaces it with its own row.
 double nums[] = new double[units.length];
    	
    	// The result for target i is cnum / nums[i], so nums[i] is the size of one unit i
    	// expressed in the from-unit.
    	switch (pos){
    	
    	case 0: //katal
			// Row for katal. Entry 1 is 0.1, so 5 kat / 0.1 = 50 dkat; entry 20 is 1/60, so 5 kat
			// gives 300 mol/min.
			nums= new double[]{1.0, 0.1, 0.01, 0.001, 1e-06, 1e-09, 1e-12, 1e-15, 1e-18, 1e-21, 1e-24, 10.0, 100.0, 1000.0, 1E06, 1E09, 1.0, 0.001, 1000.0, 1e-06, 0.016666666666667, 1.6666666666667E-08, 1.6666666666667E-05};
			break;
    	case 1: //dkatal
			nums= new double[]{10.0, 1.0, 0.1, 0.01, 1e-05, 1e-08, 1e-11, 1e-14, 1e-17, 1e-20, 1e-23, 100.0, 1000.0, 10000.0, 1E07, 1E10, 10.0, 0.01, 10000.0, 1e-05, 0.16666666666667, 1.6666666666667E-07, 0.00016666666666667};
			break;
    	case 2: //centikatal (ckat)
			nums= new double[]{100.0, 10.0, 1.0, 0.1, 0.0001, 1e-07, 1e-10, 1e-13, 1e-16, 1e-19, 1e-22, 1000.0, 10000.0, 100000.0, 1E08, 1E11, 100.0, 0.1, 100000.0, 0.0001, 1.6666666666667, 1.6666666666667E-06, 0.0016666666666667};
			break;
    	case 3: //millikatal (mkat)
			nums= new double[]{1000.0, 100.0, 10.0, 1.0, 0.001, 1e-06, 1e-09, 1e-12, 1e-15, 1e-18, 1e-21, 10000.0, 100000.0, 1E06, 1E09, 1E12, 1000.0, 1.0, 1E06, 0.001, 16.666666666667, 1.6666666666667E-05, 0.016666666666667};
			break;
    	case 4: //microkatal (ukat)
			nums= new double[]{1E06, 100000.0, 10000.0, 1000.0, 1.0, 0.001, 1e-06, 1e-09, 1e-12, 1e-15, 1e-18, 1E07, 1E08, 1E09, 1E12, 1E15, 1E06, 1000.0, 1E09, 1.0, 16666.666666667, 0.016666666666667, 16.666666666667};
			break;
    	case 5: //nanokatal (nkat)
			nums= new double[]{1E09, 1E08, 1E07, 1E06, 1000.0, 1.0, 0.001, 1e-06, 1e-09, 1e-12, 1e-15, 1E10, 1E11, 1E12, 1E15, 1E18, 1E09, 1E06, 1E12, 1000.0, 16666666.666667, 16.666666666667, 16666.666666667};
			break;
    	case 6: //picokatal (pkat)
			nums= new double[]{1E12, 1E11, 1E10, 1E09, 1E06, 1000.0, 1.0, 0.001, 1e-06, 1e-09, 1e-12, 1E13, 1E14, 1E15, 1E18, 1E21, 1E12, 1E09, 1E15, 1E06, 16666666666.667, 16666.666666667, 16666666.666667};
			break;
    	case 7: //femtokatal (fkat)
			nums= new double[]{1E15, 1E14, 1E13, 1E12, 1E09, 1E06, 1000.0, 1.0, 0.001, 1e-06, 1e-09, 1E16, 1E17, 1E18, 1E21, 1E24, 1E15, 1E12, 1E18, 1E09, 16666666666667.0, 16666666.666667, 16666666666.667};
			break;
    	case 8: //attokatal (akat)
			nums= new double[]{1E18, 1E17, 1E16, 1E15, 1E12, 1E09, 1E06, 1000.0, 1.0, 0.001, 1e-06, 1E19, 1E20, 1E21, 1E24, 1E27, 1E18, 1E15, 1E21, 1E12, 1.6666666666667E+16, 16666666666.667, 16666666666667.0};
			break;
    	 	
    	case 9: //zeptokatal (zkat)
			nums= new double[]{1E21, 1E20, 1E19, 1E18, 1E15, 1E12, 1E09, 1E06, 1000.0, 1.0, 0.001, 1E22, 1E23, 1E24, 1E27, 1E30, 1E21, 1E18, 1E24, 1E15, 1.6666666666667E+19, 16666666666667.0, 1.6666666666667E+16};
			break;
    	case 10: //yoctokatal (ykat)
			nums= new double[]{1E24, 1E23, 1E22, 1E21, 1E18, 1E15, 1E12, 1E09, 1E06, 1000.0, 1.0, 1E25, 1E26, 1E27, 1E30, 1E33, 1E24, 1E21, 1E27, 1E18, 1.6666666666667E+22, 1.6666666666667E+16, 1.6666666666667E+19};
			break;
    	case 11: //decakatal (dakat)
			nums= new double[]{0.1, 0.01, 0.001, 0.0001, 1e-07, 1e-10, 1e-13, 1e-16, 1e-19, 1e-22, 1e-25, 1.0, 10.0, 100.0, 100000.0, 1E08, 0.1, 0.0001, 100.0, 1e-07, 0.0016666666666667, 1.6666666666667E-09, 1.6666666666667E-06};
			break;
    	case 12: //hectokatal (hkat)
			nums= new double[]{0.01, 0.001, 0.0001, 1e-05, 1e-08, 1e-11, 1e-14, 1e-17, 1e-20, 1e-23, 1e-26, 0.1, 1.0, 10.0, 10000.0, 1E07, 0.01, 1e-05, 10.0, 1e-08, 0.00016666666666667, 1.6666666666667E-10, 1.6666666666667E-07};
			break;
    	case 13: //kilokatal (kkat)
			nums= new double[]{0.001, 0.0001, 1e-05, 1e-06, 1e-09, 1e-12, 1e-15, 1e-18, 1e-21, 1e-24, 1e-27, 0.01, 0.1, 1.0, 1000.0, 1E06, 0.001, 1e-06, 1.0, 1e-09, 1.6666666666667E-05, 1.6666666666667E-11, 1.6666666666667E-08};
			break;
    	case 14: //megakatal (Mkat)
			nums= new double[]{1e-06, 1e-07, 1e-08, 1e-09, 1e-12, 1e-15, 1e-18, 1e-21, 1e-24, 1e-27, 1e-30, 1e-05, 0.0001, 0.001, 1.0, 1000.0, 1e-06, 1e-09, 0.001, 1e-12, 1.6666666666667E-08, 1.6666666666667E-14, 1.6666666666667E-11};
			break;
    	case 15: //gigakatal (Gkat)
			nums= new double[]{1e-09, 1e-10, 1e-11, 1e-12, 1e-15, 1e-18, 1e-21, 1e-24, 1e-27, 1e-30, 1e-33, 1e-08, 1e-07, 1e-06, 0.001, 1.0, 1e-09, 1e-12, 1e-06, 1e-15, 1.6666666666667E-11, 1.6666666666667E-17, 1.6666666666667E-14};
			break;
    	case 16: //mol/s
			// Identical to the katal row because the table treats 1 mol/s as 1 kat. Likewise
			// mmol/s matches the mkat row, kmol/s matches kkat and umol/s matches ukat.
			nums= new double[]{1.0, 0.1, 0.01, 0.001, 1e-06, 1e-09, 1e-12, 1e-15, 1e-18, 1e-21, 1e-24, 10.0, 100.0, 1000.0, 1E06, 1E09, 1.0, 0.001, 1000.0, 1e-06, 0.016666666666667, 1.6666666666667E-08, 1.6666666666667E-05};
			break;
    	case 17: //mmol/s
			nums= new double[]{1000.0, 100.0, 10.0, 1.0, 0.001, 1e-06, 1e-09, 1e-12, 1e-15, 1e-18, 1e-21, 10000.0, 100000.0, 1E06, 1E09, 1E12, 1000.0, 1.0, 1E06, 0.001, 16.666666666667, 1.6666666666667E-05, 0.016666666666667};
			break;
    	case 18: //kmol/s
			nums= new double[]{0.001, 0.0001, 1e-05, 1e-06, 1e-09, 1e-12, 1e-15, 1e-18, 1e-21, 1e-24, 1e-27, 0.01, 0.1, 1.0, 1000.0, 1E06, 0.001, 1e-06, 1.0, 1e-09, 1.6666666666667E-05, 1.6666666666667E-11, 1.6666666666667E-08};
			break;
    	case 19: //umol/s
			nums= new double[]{1E06, 100000.0, 10000.0, 1000.0, 1.0, 0.001, 1e-06, 1e-09, 1e-12, 1e-15, 1e-18, 1E07, 1E08, 1E09, 1E12, 1E15, 1E06, 1000.0, 1E09, 1.0, 16666.666666667, 0.016666666666667, 16.666666666667};
			break;
    	case 20: //mol/min
			// Row for mol/min. Entry 0 is 60, so 120 mol/min / 60 = 2 kat, and entry 21 is 1e-6,
			// so 1 mol/min = 1,000,000 umol/min.
			nums= new double[]{60.0, 6.0, 0.6, 0.06, 6E-05, 6E-08, 6E-11, 6E-14, 6E-17, 6E-20, 6E-23, 600.0, 6000.0, 60000.0, 60000000.0, 60000000000.0, 60.0, 0.06, 60000.0, 6E-05, 1.0, 1E-06, 0.001};
			break;
    	case 21: //umol/min
			nums= new double[]{60000000.0, 6000000.0, 600000.0, 60000.0, 60.0, 0.06, 6E-05, 6E-08, 6E-11, 6E-14, 6E-17, 600000000.0, 6000000000.0, 60000000000.0, 6E+13, 6E+16, 60000000.0, 60000.0, 60000000000.0, 60.0, 1000000.0, 1.0, 1000.0};
			break;
    	case 22: //mmol/min
			nums= new double[]{60000.0, 6000.0, 600.0, 60.0, 0.06, 6E-05, 6E-08, 6E-11, 6E-14, 6E-17, 6E-20, 600000.0, 6000000.0, 60000000.0, 60000000000.0, 6E+13, 60000.0, 60.0, 60000000.0, 0.06, 1000.0, 0.001, 1.0};
			break;
			
		}
    	
    	
    	return nums;
}
    private void convert(){
    	// Favorites mode with no pairs has nothing to index, so it stops before touching the lists
    	// or the database.
    	if(infavs && favu.getText().toString().equals("No favorites")){
    		Toast.makeText(enzyme.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	StringBuilder str = new StringBuilder();
    	double nums[] = new double[units.length];
    	
    	// The row follows the from-unit of the active mode: the selected favorite's fav1 entry, or
    	// pos in normal mode.
    	nums=getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
    	
    	// Set from pos first, then overridden in favorites mode, so the event text and the shared
    	// text name the unit that was actually used.
    	from_unit=units[pos];
    	
    	if (infavs)
			from_unit=units[Integer.parseInt(fav1.get(fav_pos))];
    	if (infavs){
    		if (prec){
    			// fav2 holds a to_units index, so one is subtracted. A stored 5 selects units[4],
    			// microkatal, and nums[4].
    			str.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+": "+df.format(((cnum)/(nums[Integer.parseInt(fav2.get(fav_pos))-1])))+"\n");
    		}else{
    			str.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+": "+((cnum)/(nums[Integer.parseInt(fav2.get(fav_pos))-1]))+"\n");
    		}
    		
    	}else{
    	if (prec){
		// pos1 of 0 lists every unit, one line each, in units order; otherwise only units[pos1-1]
		// is listed.
		if (pos1==0){
		for(int i=0; i<units.length; i++){
			
			str.append(units[i]+": "+df.format((cnum)/(nums[i]))+"\n");
		}
		}else{
			
			str.append(units[pos1-1]+": "+df.format(((cnum)/(nums[pos1-1])))+"\n");
		}
		}else{
			if (pos1==0){
			for(int i=0; i<units.length; i++){
				
				// Unformatted doubles can show exponents, for example 1 kat as yoctokatal prints
				// 1.0E24.
				str.append(units[i]+": "+((cnum)/(nums[i]))+"\n");
			}
			}else{
				
				str.append(units[pos1-1]+": "+((cnum)/(nums[pos1-1]))+"\n");
			}
		}
    	}
    	
		// Seconds since the epoch, used both as the record's last-used time and as the event time.
		long timestamp= System.currentTimeMillis() / 1000;
    	
    	// The pre-increment updates the field and the stored count together, so repeated
    	// conversions keep counting from the new value.
    	mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
    	// Saves pos and pos1 even in favorites mode, so the normal-mode selection is what onCreate
    	// restores next time.
    	mDbHelper.updatePosition(mRowId, pos, pos1);
    	
    	// Re-reads the record only for its name. This cursor is closed by hand because it is not
    	// managed.
    	Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        String title=nCursor.getString(nCursor
    	        .getColumnIndexOrThrow(listDB.KEY_NAME));
        nCursor.close();
		
		// Logs the raw input text, not cnum. For example "3/4 katal (kat) equals:" is followed by
		// the result lines.
		mDbHelper.createEvent(title, timestamp, first_edit.getText().toString()+" "+from_unit+" equals:\n"+str.toString(), mRowId);
        	
    	// Swaps the calculate view for the results only after the database writes have returned.
    	placeholder.setVisibility(View.GONE);
    	results.setText(str.toString());
    	results.setVisibility(View.VISIBLE);
        
    }
    /**
     * Lets the user pick the target, including "All available units". It then recomputes right
     * away if there is input, using the same parsing as the calculate view.
     */
    public void tounitOptions() {
   	AlertDialog.Builder builder = new AlertDialog.Builder(enzyme.this);
   	builder.setTitle("Choose...");
   	
   	    // A checked index of -1 opens the list with nothing preselected, whatever pos1 currently
   	    // is.
   	    builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
   	           public void onClick(DialogInterface dialog, int item) {
   	        pos1=item;

   	        to_unit.setText(to_units[pos1]);
   	    	dialog.cancel();
   	    	// Closing the dialog first means any toast from parsing appears over the screen rather
   	    	// than over the list.
   	    	if (!(first_edit.getText().toString().equals(""))){
	    		String s = first_edit.getText().toString();
	    		boolean p = s.contains("/");
	    		try {
	    		if(p){
	    		   
	    		   String[] parts = s.split("/");
	    		   if (parts.length == 0) {
	    		       throw new NumberFormatException();
	    		   }
	    		   Double[] deci=new Double[parts.length];
	    		   for(int i=0; i<parts.length; i++){
	    		   deci[i]=Double.parseDouble(parts[i]);
	    		   if (i==0){
	    			   cnum=deci[i];
	    		   }else{
	    			   cnum=cnum/deci[i];
	    		   }
	    		   }
	    		}else{
	    			cnum = Double.parseDouble(first_edit.getText().toString());
	    		}
	    		convert();
	    		} catch (NumberFormatException e) {
	    			Toast.makeText(enzyme.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    		}
	    		InputMethodManager imm = (InputMethodManager)getSystemService(
					      Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
   	    	
   	           }

   	     });
   	 	// Create alert dialog based on builder
   	 	AlertDialog alert = builder.create();
   	 	// Show alert dialog  
   	 	alert.show();
   	  
   	
   }
    /**
     * Picks dark-theme icons for three items when theme_pref is set, reading the same preference
     * as onCreate.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
    	
    	getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
    	
    	Boolean theme_pref = this.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getBoolean("theme_pref", false);
    	
    	if (theme_pref){
    		menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
    		 menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
    		 menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);

    	}
    	
    	return super.onCreateOptionsMenu(menu);
    }
    
    
    /**
     * Lets the user pick one saved pair and reconverts with it. It is reached only when favu shows
     * a real pair, so favunits holds labels rather than the initial placeholder.
     */
    public void favunitOptions() {
   	AlertDialog.Builder builder = new AlertDialog.Builder(enzyme.this);
   	builder.setTitle("Choose...");
   	
   	    builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
   	           public void onClick(DialogInterface dialog, int item) {
   	        // fav_pos matches the list order because favunits is built in fav1 and fav2 order.
   	        fav_pos=item;

   	     favu.setText(favunits[fav_pos]);
   	  	dialog.cancel();
   	    	if (!(first_edit.getText().toString().equals(""))){
	    		String s = first_edit.getText().toString();
	    		boolean p = s.contains("/");
	    		try {
	    		if(p){
	    		   
	    		   String[] parts = s.split("/");
	    		   if (parts.length == 0) {
	    		       throw new NumberFormatException();
	    		   }
	    		   Double[] deci=new Double[parts.length];
	    		   for(int i=0; i<parts.length; i++){
	    		   deci[i]=Double.parseDouble(parts[i]);
	    		   if (i==0){
	    			   cnum=deci[i];
	    		   }else{
	    			   cnum=cnum/deci[i];
	    		   }
	    		   }
	    		}else{
	    			cnum = Double.parseDouble(first_edit.getText().toString());
	    		}
	    		convert();
	    		} catch (NumberFormatException e) {
	    			Toast.makeText(enzyme.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    		}
	    		InputMethodManager imm = (InputMethodManager)getSystemService(
					      Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}  
   	           }

   	     });
   	 	// Create alert dialog based on builder
   	 	AlertDialog alert = builder.create();
   	 	// Show alert dialog  
   	 	alert.show();
   	  
   	
   }

    /**
     * Changes the from-unit. It updates both pos and from_unit, so the label is right even before
     * convert runs.
     */
    public void unitOptions() {
   	AlertDialog.Builder builder = new AlertDialog.Builder(enzyme.this);
   	builder.setTitle("Choose...");
   	
   	    builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
   	           public void onClick(DialogInterface dialog, int item) {
   	        pos=item;
   	     
   	     from_unit=units[item];
   	  	unit_text.setText(from_unit);
   	    	dialog.cancel();
        
	    	if (!(first_edit.getText().toString().equals(""))){
	    		String s = first_edit.getText().toString();
	    		boolean p = s.contains("/");
	    		try {
	    		if(p){
	    		   
	    		   String[] parts = s.split("/");
	    		   if (parts.length == 0) {
	    		       throw new NumberFormatException();
	    		   }
	    		   Double[] deci=new Double[parts.length];
	    		   for(int i=0; i<parts.length; i++){
	    		   deci[i]=Double.parseDouble(parts[i]);
	    		   if (i==0){
	    			   cnum=deci[i];
	    		   }else{
	    			   cnum=cnum/deci[i];
	    		   }
	    		   }
	    		}else{
	    			cnum = Double.parseDouble(first_edit.getText().toString());
	    		}
	    		convert();
	    		} catch (NumberFormatException e) {
	    			Toast.makeText(enzyme.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    		}
	    		InputMethodManager imm = (InputMethodManager)getSystemService(
					      Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}  
   	    	
   	           }

   	     });
   	 	// Create alert dialog based on builder
   	 	AlertDialog alert = builder.create();
   	 	// Show alert dialog  
   	 	alert.show();
   	  
   	
   }
    
    /**
     * The choice sets prec and df together; every entry after the first uses a pattern with that
     * many optional decimals.
     */
    public void precisionOptions() {
    CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
  	 
   	AlertDialog.Builder builder = new AlertDialog.Builder(enzyme.this);
   	builder.setTitle("Choose...");
   	
   	    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
   	           public void onClick(DialogInterface dialog, int item) {
   	        // items is the local array above, so the label always shows the text of the chosen
   	        // entry.
   	        precision_text.setText(items[item]);
   	        if (item==0){
   	        	prec=false;
   	        }
   	        if (item==1){
   	        	prec=true;
   	         // Recreates the default pattern, so choosing "2 decimal points" after another
   	         // precision restores the initial format.
   	         df=new DecimalFormat("#,##0.##");
   	         
   	        }
   	        
   	     if (item==2){
	        	prec=true;
	         df=new DecimalFormat("#,##0.###");
   	        }
   	     if (item==3){
	        	prec=true;
	         df=new DecimalFormat("#,##0.####");
   	        }
   	     if (item==4){
	        	prec=true;
	         df=new DecimalFormat("#,##0.#####");
   	        }
   	  if (item==5){
    	prec=true;
     df=new DecimalFormat("#,##0.######");
     
    }
   	     
   	  if (item==6){
    	prec=true;
     df=new DecimalFormat("#,##0.#######");
     
    }
   	  if (item==7){
    	prec=true;
     df=new DecimalFormat("#,##0.########");
     
    }
   	  
   	  if (item==8){
    	prec=true;
     df=new DecimalFormat("#,##0.#########");
     
    }
   	  
   	  if (item==9){
    	prec=true;
     df=new DecimalFormat("#,##0.##########");
     
    }
   	  if (item==10){
    	prec=true;
     df=new DecimalFormat("#,##0.###############");
     
    }
   	  
   	  if (item==11){
    	prec=true;
     df=new DecimalFormat("#,##0.####################");
     
    }
   	  if (item==12){
    	prec=true;
     // Fifty optional digits. DecimalFormat still works from the double value, so digits past its
     // precision add nothing real.
     df=new DecimalFormat("#,##0.##################################################");
     
    }
   	  
   	        
   	  	// Applies the new format at once to the current input, the same way the unit dialogs do.
   	  	dialog.cancel();
   	    	if (!(first_edit.getText().toString().equals(""))){
	    		String s = first_edit.getText().toString();
	    		boolean p = s.contains("/");
	    		try {
	    		if(p){
	    		   
	    		   String[] parts = s.split("/");
	    		   if (parts.length == 0) {
	    		       throw new NumberFormatException();
	    		   }
	    		   Double[] deci=new Double[parts.length];
	    		   for(int i=0; i<parts.length; i++){
	    		   deci[i]=Double.parseDouble(parts[i]);
	    		   if (i==0){
	    			   cnum=deci[i];
	    		   }else{
	    			   cnum=cnum/deci[i];
	    		   }
	    		   }
	    		}else{
	    			cnum = Double.parseDouble(first_edit.getText().toString());
	    		}
	    		convert();
	    		} catch (NumberFormatException e) {
	    			Toast.makeText(enzyme.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    		}
	    		InputMethodManager imm = (InputMethodManager)getSystemService(
					      Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} 
   	    	
   	           }

   	     });
   	 	// Create alert dialog based on builder
   	 	AlertDialog alert = builder.create();
   	 	// Show alert dialog  
   	 	alert.show();
   	  
   	
   }

    /**
     * Returns true for the items handled here; the default case returns false so other items fall
     * through.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean returnev;
    
       // Handle item selection
       switch (item.getItemId()) {
       case R.id.menu_refresh:
       	
       	// In favorites mode with no pairs, the refresh shows a message instead of converting,
       	// matching the guard in convert.
       	if(infavs==true){
       		
       		if(favu.getText().toString().equals("No favorites")){
       			CharSequence text= "No favorite units to convert";
				int duration = Toast.LENGTH_SHORT;

				Toast toast = Toast.makeText(enzyme.this, text, duration);
				toast.show();
       			
       		}else{
       			
       		
       	if (!(first_edit.getText().toString().equals(""))){
    		String s = first_edit.getText().toString();
    		boolean p = s.contains("/");
    		try {
    		if(p){
    		   
    		   String[] parts = s.split("/");
    		   if (parts.length == 0) {
    		       throw new NumberFormatException();
    		   }
    		   Double[] deci=new Double[parts.length];
    		   for(int i=0; i<parts.length; i++){
    		   deci[i]=Double.parseDouble(parts[i]);
    		   if (i==0){
    			   cnum=deci[i];
    		   }else{
    			   cnum=cnum/deci[i];
    		   }
    		   }
    		}else{
    			cnum = Double.parseDouble(first_edit.getText().toString());
    		}
    		convert();
    		} catch (NumberFormatException e) {
    			Toast.makeText(enzyme.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    		}
			}else{
				CharSequence text = "One or more required fields is blank";
				int duration = Toast.LENGTH_SHORT;

				Toast toast = Toast.makeText(enzyme.this, text, duration);
				toast.show();
			}
       		}
    	
       	}else{
       	if (!(first_edit.getText().toString().equals(""))){
    		String s = first_edit.getText().toString();
    		boolean p = s.contains("/");
    		try {
    		if(p){
    		   
    		   String[] parts = s.split("/");
    		   if (parts.length == 0) {
    		       throw new NumberFormatException();
    		   }
    		   Double[] deci=new Double[parts.length];
    		   for(int i=0; i<parts.length; i++){
    		   deci[i]=Double.parseDouble(parts[i]);
    		   if (i==0){
    			   cnum=deci[i];
    		   }else{
    			   cnum=cnum/deci[i];
    		   }
    		   }
    		}else{
    			cnum = Double.parseDouble(first_edit.getText().toString());
    		}
    		convert();
    		} catch (NumberFormatException e) {
    			Toast.makeText(enzyme.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    		}
			}else{
				CharSequence text = "One or more required fields is blank";
				int duration = Toast.LENGTH_SHORT;

				Toast toast = Toast.makeText(enzyme.this, text, duration);
				toast.show();
			}
       	}
       	
		// Runs after every refresh branch, whether it converted, failed to parse or found blank
		// input.
		InputMethodManager imm = (InputMethodManager)getSystemService(
			      Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
           returnev=true;
           	break;
       	
       	
       // The shared text reformats cnum with df even when prec is false, followed by the result
       // text as displayed.
       case R.id.menu_share:
    	   Intent shareInt = new Intent(Intent.ACTION_SEND);
    	   shareInt.setType("text/plain");
    	   shareInt.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
    	   shareInt.putExtra(Intent.EXTRA_TEXT, df.format(cnum)+" "+from_unit+" =\n"+results.getText().toString());
    	   startActivity(Intent.createChooser(shareInt, "Share..."));
    	   returnev=true;
    	   break;
          
       // Clears the input and result without touching the unit, precision or favorite state.
       case R.id.menu_clear:
    	   first_edit.setText("");
		        results.setText("");
		        results.setVisibility(View.GONE);
		        placeholder.setVisibility(View.VISIBLE);
           returnev=true;
           break;
       // Toggles the whole record's favorite flag; this is separate from the favorite unit pairs
       // handled by fav_unit.
       case R.id.menu_fav:
    	if (isFavorite==0){
    		
    		mDbHelper.updateFav(mRowId, 1);
      	   isFavorite=1;
      	   
      	  	CharSequence text = "Added to favorites";
          	int duration = Toast.LENGTH_SHORT;

          	Toast toast = Toast.makeText(enzyme.this, text, duration);
          	toast.show();
    		
    	}else{
    		
    	    	mDbHelper.updateFav(mRowId, 0);
    		   isFavorite=0;
    	      	CharSequence text = "Removed from favorites";
    	    	int duration = Toast.LENGTH_SHORT;

    	    	Toast toast = Toast.makeText(enzyme.this, text, duration);
    	    	toast.show();
    	}
       	returnev=true;
           break;
           
       // In favorites mode this removes the shown pair. In normal mode it saves the current
       // from/to pair.
       case R.id.fav_unit:
       	
    	   if (infavs){
    		   // With only the sentinel pair stored, there is nothing to remove.
    		   if (f1.equals("0") && f2.equals("0")){
    			   CharSequence text = "Nothing to remove";
       	    		int duration = Toast.LENGTH_SHORT;

       	    		Toast toast = Toast.makeText(enzyme.this, text, duration);
       	    		toast.show();
    		   }else{
    		   
    		   // Both lists lose the same index, which keeps them parallel.
    		   fav1.remove(fav_pos);
    		   fav2.remove(fav_pos);
    		   
    		   // Removing the last pair puts the sentinel back, so the stored strings become "0"
    		   // and "0" and the next add overwrites them.
    		   if(fav1.size()==0 && fav2.size()==0){
    			   fav1.add("0");
    			   fav2.add("0");
    		   }
    		   
    		   
    		   // Joins each list with spaces; trim drops the trailing space, so two pairs give "0
    		   // 3" rather than "0 3 ".
    		   StringBuilder fu1 = new StringBuilder();
    		   StringBuilder fu2 = new StringBuilder();
    		   
    		   for(int i=0; i<fav1.size(); i++){
    			   fu1.append(fav1.get(i)+" ");
    			   fu2.append(fav2.get(i)+" ");
    			   
    		   }
    		   
    		   f1=fu1.toString().trim();
    		   f2=fu2.toString().trim();
    		   
    		   // Sized now but filled only when real pairs remain; in the sentinel case favu shows
    		   // the no-favorites text instead.
    		   favunits= new String[fav1.size()];
    		   
    		   // Written before the labels are rebuilt, so the stored strings match the lists even
    		   // if label building throws.
    		   mDbHelper.updateFavUnits(mRowId, f1, f2);
    		   
    		   
    		   if (f1.equals("0") && f2.equals("0")){
    			   favu.setText("No favorites");
    		   }else{
    		   for(int i=0; i<fav1.size(); i++){
	    				 
	    					  
	    					  favunits[i]=units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
	    					  
    		   }
    		   
    		   // After a removal the first remaining pair becomes selected, whichever pair was
    		   // shown before.
    		   fav_pos=0;
    		   
    		   favu.setText(favunits[fav_pos]);
    		   }
    		   CharSequence text = "Removed from favorite units";
   	    		int duration = Toast.LENGTH_SHORT;

   	    		Toast toast = Toast.makeText(enzyme.this, text, duration);
   	    		toast.show();
    			   
    		   }
    		   
    	   }else{
    		   // A pair needs a single target; "All available units" cannot be a favorite, which
    		   // also keeps real pairs distinct from the sentinel.
    		   if (pos1==0){
    			   CharSequence text = "For individual unit use only";
	    		int duration = Toast.LENGTH_SHORT;

	    		Toast toast = Toast.makeText(enzyme.this, text, duration);
	    		toast.show();
    		   }else{
    			   if (f1.equals("0") && f2.equals("0")){
    	   
    			   // The first real pair replaces the sentinel in place instead of being appended
    			   // after it.
    			   fav1.set(0, Integer.toString(pos));
    			   fav2.set(0, Integer.toString(pos1));
    			   
    			   StringBuilder fu1 = new StringBuilder();
        		   StringBuilder fu2 = new StringBuilder();
        		   
        		   for(int i=0; i<fav1.size(); i++){
        			   fu1.append(fav1.get(i)+" ");
        			   fu2.append(fav2.get(i)+" ");
        			   
        		   }
        		   
        		   f1=fu1.toString().trim();
        		   f2=fu2.toString().trim();
        		   
        		   
    			   
    			   mDbHelper.updateFavUnits(mRowId, f1, f2);
    			   favunits= new String[fav1.size()];
    			   for(int i=0; i<fav1.size(); i++){
    					  
    					  
	    					  favunits[i]=units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
	    					  
    		   } 
    			   
    			   favu.setText(favunits[0]);
    			   
    		   }else{
    			   
    			   // Appends without checking for an existing identical pair, so adding the same
    			   // pair twice stores it twice.
    			   fav1.add( Integer.toString(pos));
    			   fav2.add( Integer.toString(pos1));
    			   
    			   StringBuilder fu1 = new StringBuilder();
        		   StringBuilder fu2 = new StringBuilder();
        		   
        		   for(int i=0; i<fav1.size(); i++){
        			   fu1.append(fav1.get(i)+" ");
        			   fu2.append(fav2.get(i)+" ");
        			   
        		   }
        		   
        		   f1=fu1.toString().trim();
        		   f2=fu2.toString().trim();
        		   
        		   
    			   
    			   mDbHelper.updateFavUnits(mRowId, f1, f2);
    			   favunits= new String[fav1.size()];
    			   for(int i=0; i<fav1.size(); i++){
    					  
	    					  favunits[i]=units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
	    					  
    		   } 
    			   
    			   favu.setText(favunits[0]);
    			   
    		   }
    		   CharSequence text = "Added to favorite units";
	    		int duration = Toast.LENGTH_SHORT;

	    		Toast toast = Toast.makeText(enzyme.this, text, duration);
	    		toast.show();
    	   }
    	   }
    	   
    	   
    	   
    	   // This assigns the imm variable declared in the menu_refresh case. Switch cases share
    	   // one scope, so the variable is visible here but must be assigned before use.
    	   imm = (InputMethodManager)getSystemService(
	  				      Context.INPUT_METHOD_SERVICE);
	  				     
		  				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
      
    	   returnev=true;
           break;
           
           
          
       // Unhandled items return false so the framework can process them.
       default:
    	   returnev=false;
		break;
       }
       
       
       return returnev;
}
    
   
	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
