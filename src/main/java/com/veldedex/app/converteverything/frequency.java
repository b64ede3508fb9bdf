/*
 * Runs a frequency unit converter screen tied to one database row. onCreate reads the row's saved
 * source and target units, favorite flag and favorite pairs, then sets up an action-bar list that
 * switches between normal mode and favorites mode. The go placeholder, the four picker dialogs and
 * the refresh item each parse the input into cnum and call convert. convert multiplies cnum by a
 * factor row from getNums, shows the lines, and writes the use count, unit choice and a history
 * event through listDB. Favorite pairs are kept as two parallel index lists, stored as
 * space-separated strings where "0"/"0" means none.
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

/**
 * Handlers share state through fields rather than arguments. The dialogs write pos, pos1, fav_pos,
 * prec and df, each parse block writes cnum, and convert reads all of them, so anything that calls
 * convert must set cnum first.
 */
public class frequency extends SherlockActivity {
	//TextViews
	private TextView first_text, unit_text, third_text, value_text,
	precision_text, placeholder, to_unit, favu;
	private TextView date_view, undo_button;
	private EditText first_edit, results, second_edit, third_edit;
	private TextView second_text;
	private TableLayout tlayout;
	/**
	 * Last parsed input value, written by every parse block before convert runs and read again by
	 * the share item; before any parse it is the field default 0.0.
	 */
	private double cnum;
	private Menu menu;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * In-memory copy of the row's fav column, either 0 or 1; loaded in onCreate and changed in
	 * step with updateFav by the bookmark item.
	 */
	private long isFavorite = 0;
	/**
	 * Row id taken from the launching intent's "id" extra; every listDB read and write in this
	 * activity is made against this id.
	 */
	private long mRowId;
	/**
	 * Opened in onCreate and closed in onDestroy, so it can be used from any handler while the
	 * activity exists.
	 */
	private listDB mDbHelper;
	//SharedPrefs
	 private String PREF_FILE_NAME = "PrefFile";
	//Variables
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * When true, convert prints values through df; when false it appends the raw double text.
	 * precisionOptions sets prec and df together, and the initial df keeps at most two decimals.
	 */
	private boolean prec = false;
	String curr;
	//unit options
	String[] units = {"1/second","cycle/second","degree/hour","degree/minute","degree/second","gigahertz","hertz","kilohertz","megahertz","millihertz","radian/hour","radian/minute","radian/second","revolution/hour","revolution/minute","revolution/second","RPM","terrahertz"};
	/**
	 * Same list as units with "All available units" in front, so a to_units index is one more than
	 * the matching units index. pos1 0 means list every unit, and any other pos1 is read as
	 * units[pos1 - 1]; for example to_units[8] is kilohertz, which is units[7].
	 */
	String[] to_units = {"All available units","1/second","cycle/second","degree/hour","degree/minute","degree/second","gigahertz","hertz","kilohertz","megahertz","millihertz","radian/hour","radian/minute","radian/second","revolution/hour","revolution/minute","revolution/second","RPM","terrahertz"};
	/**
	 * Index into units for the source unit; it also selects the factor row passed to getNums.
	 */
	private int pos = 0;
    /**
     * Index into to_units for the target; 0 selects all units.
     */
    private int pos1 = 0;
    /**
     * Set from units[0] because pos is still 0 when fields initialise; convert and unitOptions
     * reassign it, and the share text reads it.
     */
    private CharSequence from_unit = units[pos];
    
    //Favorite units
    private int fav_pos = 0;
    /**
     * fav1 entry i is a units index and fav2 entry i a to_units index of the same favorite pair. A
     * lone "0" in each list is the empty marker, not a pair, which works because pairs with a
     * to_units index of 0 are refused when adding.
     */
    ArrayList<String> fav1 = new ArrayList<String>();
    ArrayList<String> fav2 = new ArrayList<String>();
    /**
     * True while action-bar position 1 (favorites) is selected; convert, the refresh item and the
     * star item branch on it.
     */
    private boolean infavs = false;
    /**
     * Display labels for the favorite pairs, rebuilt from fav1 and fav2 whenever they change, so
     * favunits[i] matches pair i and fav_pos indexes it.
     */
    String[] favunits = { "No favorites" };
    /**
     * Space-joined text of fav1 as stored in the row's from_fav column; f2 is the same for fav2
     * and to_fav. Both equal to "0" is the test for no favorites.
     */
    private String f1;
    private String f2;

	/**
	 * Loads the row and builds the screen. setTheme runs before super.onCreate and setContentView
	 * because a theme has to be in place before views are inflated, and the dark preference also
	 * selects layout_dark. The intent must carry extras with an "id" long, and the cursor's
	 * columns are read without moving it, so it must already be positioned on that row. Click
	 * listeners are attached last, after all fields they read have been loaded.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//Theme
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		  Boolean theme_pref = settings.getBoolean("theme_pref",false);
			if (theme_pref == true)
			{
				// With the dark preference on, Froyo and older get the light theme with a dark
				// action bar, and newer versions get the dark Sherlock theme.
				if (Build.VERSION.SDK_INT<= Build.VERSION_CODES.FROYO)
				{
					setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
				}else{
					setTheme(R.style.Theme_Sherlock);
				}
			}
		super.onCreate(savedInstanceState);
		if (theme_pref == true)
		{
			setContentView(R.layout.layout_dark);
		}else{
		setContentView(R.layout.layout);
		}
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);
		
		//ListNav
		ActionBar actionBar = getSupportActionBar();
		// List navigation replaces the title with a dropdown; its selection is delivered to the
		// callback below and decides the mode.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setDisplayShowTitleEnabled(false);
		
		//Creates edits
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		//Units
		unit_text = (TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		to_unit = (TextView) findViewById(R.id.TextView05);
		to_unit.setText(to_units[pos1]);
		//Other
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		
		mDbHelper = new listDB(this);
		mDbHelper.open();
		mRowId = getIntent().getExtras().getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		// pos and pos1 are used later as direct indexes into units and to_units, so the stored
		// from_unit and to_unit values must lie in 0..17 and 0..18.
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
    	pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		
    	unit_text.setText(units[pos]);
    	to_unit.setText(to_units[pos1]);
    	// The label matches the initial prec of false.
    	precision_text.setText("No formatting");
    	
    	f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
    	f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
    	
    	// Example: from_fav "6 12" and to_fav "8 16" give fav1 [6, 12] and fav2 [8, 16]; the empty
    	// marker gives one-element lists ["0"] and ["0"].
    	fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
    	fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
    	
    	 // The dropdown entries come from opt_menu; the callback acts only on positions 0 and 1,
    	 // and any other position leaves the screen unchanged while still returning true.
    	 SpinnerAdapter adapter = ArrayAdapter.createFromResource(frequency.this, R.array.opt_menu,  android.R.layout.simple_spinner_dropdown_item);
    		
    	    OnNavigationListener callback = new OnNavigationListener() {
    	    	String[] items = getResources().getStringArray(R.array.opt_menu);

    	      @Override
    	      public boolean onNavigationItemSelected(int itemPosition, long itemId) {
    	    	  
    	    	  // Position 0 shows the from and to rows and hides the favorite row, and position
    	    	  // 1 does the reverse. Both clear the input and results and restore the
    	    	  // placeholder, so a result from one mode is never left showing in the other.
    	    	  switch(itemPosition)
    	    	  {
    	    	  case 0:
    	    		  cfrom.setVisibility (View.VISIBLE); 
  	    			  cto.setVisibility (View.VISIBLE); 
  	    			  favrow.setVisibility (View.GONE);
  	    			infavs = false;
  	    			first_edit.setText("");
					results.setText("");
					results.setVisibility(View.GONE);
					placeholder.setVisibility(View.VISIBLE);
  	    			  break;
    	    	  case 1:
    	    		  cfrom.setVisibility (View.GONE); 
  	    			  cto.setVisibility (View.GONE); 
  	    			  favrow.setVisibility (View.VISIBLE);
  	    			// Both strings equal to "0" is the empty marker, so the label gets the text
  	    			// the other handlers test for.
  	    			if(f1.equals("0")  && f2.equals("0")  )
  	    			  {
  	    				  
  	    				  favu.setText("No favorites");
  	    				  
  	    			  }else{
  	    				  
  	    				  favunits = new String[fav1.size()];
  	    				  
  	    				  for (int i = 0; i < fav1.size(); i++){
  	    				  
  	    				  // Example: fav1 entry "6" and fav2 entry "8" give "hertz -> kilohertz".
  	    				  // The target is looked up in to_units because fav2 stores pos1 values.
  	    				  favunits[i] = units[Integer.parseInt(fav1.get(i))] +" -> "+to_units[Integer.parseInt(fav2.get(i))];
  	    				  
  	    				  }
  	    				  
  	    				  // The selection goes back to the first pair so fav_pos always lies
  	    				  // inside the rebuilt favunits.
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
    	      }
    	    };
    	    actionBar.setListNavigationCallbacks(adapter, callback); 
    	    
    	  //favunitbutton
	    	favu.setOnClickListener(new View.OnClickListener() {
	    		public void onClick(View v) {
	    			// The label text doubles as the empty flag: the exact string "No favorites"
	    			// means there is nothing to choose, so a hint is shown instead of the dialog.
	    			if(favu.getText().toString().equals("No favorites"))
	    			   {
	    				    Context context = frequency.this;
	    				    CharSequence text = "Add favorites by clicking the star icon above";
	    				    int duration = Toast.LENGTH_SHORT;

	    				 Toast toast = Toast.makeText(context, text, duration);
	    				    toast.show();
	    				   
	    				   InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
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
	    	// The placeholder acts as the go button. It parses the input into cnum and calls
	    	// convert, which hides the placeholder and shows the results box in its place.
	    	placeholder.setOnClickListener(new View.OnClickListener() {
	    		public void onClick(View v) {
	    			//GO conversion
	    			String s;
	    			
				// An empty input gets a message and no parse, and no result or history entry is
				// written.
				if (first_edit.getText().toString().equals("")) 
				{
					Context context = frequency.this;
					CharSequence text = "One or more required fields is blank";
					int duration = Toast.LENGTH_SHORT;
					
					Toast toast = Toast.makeText(context, text, duration);
					toast.show();
				}else{
					
					s = first_edit.getText().toString();
					// Input containing "/" is read as a chain of divisions from left to right, so
					// "3/4/2" gives 3 / 4 / 2 = 0.375. String.split drops trailing empty pieces,
					// so "6/" reads as 6. An empty or non-numeric piece, as in "/2", shows a
					// message instead. A zero divisor gives Infinity or NaN rather than an exception.
					boolean p=s.contains("/");
					try {
					
					if (p == true)
					{
						String[] parts = s.split("/");
						// Input made only of slashes, such as "/" or "//", splits into no pieces
						// at all and is treated like a bad number.
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci;
						deci = new Double[parts.length];
						for (int i=0; i<parts.length; i++)
			        	{
			        		// parseDouble ignores surrounding whitespace and accepts exponent
			        		// forms, so "1e3/10" gives 100.
			        		deci[i] = Double.parseDouble(parts[i]);
			        		if (i == 0)
			        		{
			        			cnum = deci[i];      			
			        		}else{
			        			cnum = cnum / deci[i];
			        		}
			        	}
						
					}else{
						
					cnum = Double.parseDouble(first_edit.getText().toString());
					
					}
					
						// convert runs only after every piece has parsed; on a
						// NumberFormatException the toast is shown instead and nothing is written
						// to the database.
						convert();
					} catch (NumberFormatException e) {
						Toast.makeText(frequency.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				
				 // The keyboard is hidden whether the parse succeeded or not.
				 InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			}
	    		}
	    		});
	}
	
			// Conversion factors from the given source unit to each entry of units
		    private double[] getNums(int from) {
		            // Row from is the factor table for source units[from]: ret[i] is how many
		            // units[i] make one units[from], so convert multiplies the input by ret[i].
		            // Each of cases 0 to 17 fills all 18 entries. Example: from 6 (hertz), ret[7]
		            // is 0.001, so 5000 hertz gives 5 kilohertz. An index outside 0..17 reaches
		            // default and leaves every factor at zero.
		            double[] ret = new double[units.length];
		            switch(from)
		            {
		            // Rows 0, 1, 6 and 15 hold identical factors, so 1/second, cycle/second, hertz
		            // and revolution/second convert the same way.
		            case 0:
		            ret[0] = 1;             			        	
		        	ret[1] = 1;
		        	ret[2] = 1296000;
		        	ret[3] = 21600;
		        	ret[4] = 360;
		        	ret[5] = 1e-09;
		        	ret[6] = 1;
		        	ret[7] = 0.001;
		        	ret[8] = 1e-06;
		        	ret[9] = 1000;
		        	ret[10] = 22619.467;
		        	ret[11] = 376.99112;
		        	ret[12] = 6.2831853001;
		        	ret[13] = 3600;
		        	ret[14] = 60;
		        	ret[15] = 1;
		        	ret[16] = 60;
		        	ret[17] = 1e-12;
		            break;
		            
		            case 1:
		            ret[0] = 1;             			        	
		        	ret[1] = 1;
		        	ret[2] = 1296000;
		        	ret[3] = 21600;
		        	ret[4] = 360;
		        	ret[5] = 1e-09;
		        	ret[6] = 1;
		        	ret[7] = 0.001;
		        	ret[8] = 1e-06;
		        	ret[9] = 1000;
		        	ret[10] = 22619.467;
		        	ret[11] = 376.99112;
		        	ret[12] = 6.2831853001;
		        	ret[13] = 3600;
		        	ret[14] = 60;
		        	ret[15] = 1;
		        	ret[16] = 60;
		        	ret[17] = 1e-12;
		            break;
		            
		            case 2:
		            ret[0] = 7.7160493827e-07;             			        	
		        	ret[1] = 7.7160493827e-07;
		        	ret[2] = 1;
		        	ret[3] = 0.016666666667;
		        	ret[4] = 0.00027777777777;
		        	ret[5] = 7.7160493827e-16;
		        	ret[6] = 7.7160493827e-07;
		        	ret[7] = 7.7160493827e-10;
		        	ret[8] = 7.7160493827e-13;
		        	ret[9] = 0.00077160493827;
		        	ret[10] = 0.017453292438;
		        	ret[11] = 0.00029088820988;
		        	ret[12] = 4.8481368057e-06;
		        	ret[13] = 0.0027777777777;
		        	ret[14] = 4.6296296295e-05;
		        	ret[15] = 7.7160493827e-07;
		        	ret[16] = 4.6296296295e-05;
		        	ret[17] = 7.7160493827e-19;
		            break;
		            
		            case 3:
		            ret[0] = 4.6296296296e-05;             			        	
		        	ret[1] = 4.6296296296e-05;
		        	ret[2] = 60;
		        	ret[3] = 1;
		        	ret[4] = 0.016666666666;
		        	ret[5] = 4.6296296296e-14;
		        	ret[6] = 4.6296296296e-05;
		        	ret[7] = 4.6296296296e-08;
		        	ret[8] = 4.6296296296e-11;
		        	ret[9] = 0.046296296296;
		        	ret[10] = 1.0471975463;
		        	ret[11] = 0.017453292593;
		        	ret[12] = 0.00029088820834;
		        	ret[13] = 0.16666666666;
		        	ret[14] = 0.0027777777777;
		        	ret[15] = 4.6296296296e-05;
		        	ret[16] = 0.0027777777777;
		        	ret[17] = 4.6296296296e-17;
		            break;
		            
		            // Example from this row: 1 degree/second times ret[13], which is 10, gives 10
		            // revolution/hour, since 3600 degrees per hour divided by 360 is 10.
		            case 4:
		            ret[0] = 0.0027777777778;             			        	
		        	ret[1] = 0.0027777777778;
		        	ret[2] = 3600;
		        	ret[3] = 60.000000001;
		        	ret[4] = 1;
		        	ret[5] = 2.7777777778e-12;
		        	ret[6] = 0.0027777777778;
		        	ret[7] = 2.7777777778e-06;
		        	ret[8] = 2.7777777778e-09;
		        	ret[9] = 2.7777777778;
		        	ret[10] = 62.831852779;
		        	ret[11] = 1.0471975556;
		        	ret[12] = 0.017453292501;
		        	ret[13] = 10;
		        	ret[14] = 0.16666666666;
		        	ret[15] = 0.0027777777778;
		        	ret[16] = 0.16666666666;
		        	ret[17] = 2.7777777778e-15;
		            break;
		            
		            case 5:
		            ret[0] = 1E09;             			        	
		        	ret[1] = 1E09;
		        	ret[2] = 1.296E15;
		        	ret[3] = 2.16E13;
		        	ret[4] = 3.6E11;
		        	ret[5] = 1;
		        	ret[6] = 1E09;
		        	ret[7] = 1E06;
		        	ret[8] = 1000;
		        	ret[9] = 1E12;
		        	ret[10] = 2.2619467E13;
		        	ret[11] = 3.7699112E11;
		        	ret[12] = 6.2831853001E09;
		        	ret[13] = 3.6E12;
		        	ret[14] = 5.9999999999E10;
		        	ret[15] = 1E09;
		        	ret[16] = 5.9999999999E10;
		        	ret[17] = 0.001;
		            break;
		            
		            case 6:
		            ret[0] = 1;             			        	
		        	ret[1] = 1;
		        	ret[2] = 1296000;
		        	ret[3] = 21600;
		        	ret[4] = 360;
		        	ret[5] = 1e-09;
		        	ret[6] = 1;
		        	ret[7] = 0.001;
		        	ret[8] = 1e-06;
		        	ret[9] = 1000;
		        	ret[10] = 22619.467;
		        	ret[11] = 376.99112;
		        	ret[12] = 6.2831853001;
		        	ret[13] = 3600;
		        	ret[14] = 60;
		        	ret[15] = 1;
		        	ret[16] = 60;
		        	ret[17] = 1e-12;
		            break;
		            
		            case 7:
		            ret[0] = 1000;             			        	
		        	ret[1] = 1000;
		        	ret[2] = 1.296E09;
		        	ret[3] = 2.16E07;
		        	ret[4] = 360000;
		        	ret[5] = 1e-06;
		        	ret[6] = 1000;
		        	ret[7] = 1;
		        	ret[8] = 0.001;
		        	ret[9] = 1E06;
		        	ret[10] = 2.2619467E07;
		        	ret[11] = 376991.12;
		        	ret[12] = 6283.1853001;
		        	ret[13] = 3.6E06;
		        	ret[14] = 59999.999999;
		        	ret[15] = 1000;
		        	ret[16] = 59999.999999;
		        	ret[17] = 1e-09;
		            break;
		            
		            case 8:
		            ret[0] = 1E06;             			        	
		        	ret[1] = 1E06;
		        	ret[2] = 1.296E12;
		        	ret[3] = 2.16E10;
		        	ret[4] = 3.6E08;
		        	ret[5] = 0.001;
		        	ret[6] = 1E06;
		        	ret[7] = 1000;
		        	ret[8] = 1;
		        	ret[9] = 1E09;
		        	ret[10] = 2.2619467E10;
		        	ret[11] = 3.7699112E08;
		        	ret[12] = 6.2831853001E06;
		        	ret[13] = 3.6E09;
		        	ret[14] = 5.9999999999E07;
		        	ret[15] = 1E06;
		        	ret[16] = 5.9999999999E07;
		        	ret[17] = 1e-06;
		            break;
		            
		            case 9:
		            ret[0] = 0.001;             			        	
		        	ret[1] = 0.001;
		        	ret[2] = 1296;
		        	ret[3] = 21.6;
		        	ret[4] = 0.36;
		        	ret[5] = 1e-12;
		        	ret[6] = 0.001;
		        	ret[7] = 1e-06;
		        	ret[8] = 1e-09;
		        	ret[9] = 1;
		        	ret[10] = 22.619467;
		        	ret[11] = 0.37699112;
		        	ret[12] = 0.0062831853001;
		        	ret[13] = 3.6;
		        	ret[14] = 0.059999999999;
		        	ret[15] = 0.001;
		        	ret[16] = 0.059999999999;
		        	ret[17] = 1e-15;
		            break;
		            
		            case 10:
		            ret[0] = 4.4209706621e-05;             			        	
		        	ret[1] = 4.4209706621e-05;
		        	ret[2] = 57.295779781;
		        	ret[3] = 0.95492966302;
		        	ret[4] = 0.015915494383;
		        	ret[5] = 4.4209706621e-14;
		        	ret[6] = 4.4209706621e-05;
		        	ret[7] = 4.4209706621e-08;
		        	ret[8] = 4.4209706621e-11;
		        	ret[9] = 0.044209706621;
		        	ret[10] = 1;
		        	ret[11] = 0.016666666814;
		        	ret[12] = 0.00027777777876;
		        	ret[13] = 0.15915494383;
		        	ret[14] = 0.0026525823972;
		        	ret[15] = 4.4209706621e-05;
		        	ret[16] = 0.0026525823972;
		        	ret[17] = 4.4209706621e-17;
		            break;
		            
		            case 11:
		            ret[0] = 0.0026525823738;             			        	
		        	ret[1] = 0.0026525823738;
		        	ret[2] = 3437.7467565;
		        	ret[3] = 57.295779274;
		        	ret[4] = 0.95492965456;
		        	ret[5] = 2.6525823738e-12;
		        	ret[6] = 0.0026525823738;
		        	ret[7] = 2.6525823738e-06;
		        	ret[8] = 2.6525823738e-09;
		        	ret[9] = 2.6525823738;
		        	ret[10] = 59.999999469;
		        	ret[11] = 1;
		        	ret[12] = 0.016666666578;
		        	ret[13] = 9.5492965456;
		        	ret[14] = 0.15915494242;
		        	ret[15] = 0.0026525823738;
		        	ret[16] = 0.15915494242;
		        	ret[17] = 2.6525823738e-15;
		            break;
		            
		            case 12:
		            ret[0] = 0.15915494327;             			        	
		        	ret[1] = 0.15915494327;
		        	ret[2] = 206264.80648;
		        	ret[3] = 3437.7467747;
		        	ret[4] = 57.295779577;
		        	ret[5] = 1.5915494327e-10;
		        	ret[6] = 0.15915494327;
		        	ret[7] = 0.00015915494327;
		        	ret[8] = 1.5915494327e-07;
		        	ret[9] = 159.15494327;
		        	ret[10] = 3599.9999872;
		        	ret[11] = 60.000000317;
		        	ret[12] = 1;
		        	ret[13] = 572.95779577;
		        	ret[14] = 9.549296596;
		        	ret[15] = 0.15915494327;
		        	ret[16] = 9.549296596;
		        	ret[17] = 1.5915494327e-13;
		            break;
		            
		            case 13:
		            ret[0] = 0.00027777777778;             			        	
		        	ret[1] = 0.00027777777778;
		        	ret[2] = 360;
		        	ret[3] = 6.0000000001;
		        	ret[4] = 0.1;
		        	ret[5] = 2.7777777778e-13;
		        	ret[6] = 0.00027777777778;
		        	ret[7] = 2.7777777778e-07;
		        	ret[8] = 2.7777777778e-10;
		        	ret[9] = 0.27777777778;
		        	ret[10] = 6.2831852779;
		        	ret[11] = 0.10471975556;
		        	ret[12] = 0.0017453292501;
		        	ret[13] = 1;
		        	ret[14] = 0.016666666666;
		        	ret[15] = 0.00027777777778;
		        	ret[16] = 0.016666666666;
		        	ret[17] = 2.7777777778e-16;
		            break;
		            
		            // Rows 14 and 16 hold identical factors, so revolution/minute and RPM convert
		            // the same way; 60 of either times ret[1] gives about 1 cycle/second.
		            case 14:
		            ret[0] = 0.016666666667;             			        	
		        	ret[1] = 0.016666666667;
		        	ret[2] = 21600;
		        	ret[3] = 360.00000001;
		        	ret[4] = 6.0000000001;
		        	ret[5] = 1.6666666667e-11;
		        	ret[6] = 0.016666666667;
		        	ret[7] = 1.6666666667e-05;
		        	ret[8] = 1.6666666667e-08;
		        	ret[9] = 16.666666667;
		        	ret[10] = 376.99111668;
		        	ret[11] = 6.2831853335;
		        	ret[12] = 0.104719755;
		        	ret[13] = 60.000000001;
		        	ret[14] = 1;
		        	ret[15] = 0.016666666667;
		        	ret[16] = 1;
		        	ret[17] = 1.6666666667e-14;
		            break;
		            
		            case 15:
		            ret[0] = 1;             			        	
		        	ret[1] = 1;
		        	ret[2] = 1296000;
		        	ret[3] = 21600;
		        	ret[4] = 360;
		        	ret[5] = 1e-09;
		        	ret[6] = 1;
		        	ret[7] = 0.001;
		        	ret[8] = 1e-06;
		        	ret[9] = 1000;
		        	ret[10] = 22619.467;
		        	ret[11] = 376.99112;
		        	ret[12] = 6.2831853001;
		        	ret[13] = 3600;
		        	ret[14] = 60;
		        	ret[15] = 1;
		        	ret[16] = 60;
		        	ret[17] = 1e-12;
		            break;
		            
		            case 16:
		            ret[0] = 0.016666666667;             			        	
		        	ret[1] = 0.016666666667;
		        	ret[2] = 21600;
		        	ret[3] = 360.00000001;
		        	ret[4] = 6.0000000001;
		        	ret[5] = 1.6666666667e-11;
		        	ret[6] = 0.016666666667;
		        	ret[7] = 1.6666666667e-05;
		        	ret[8] = 1.6666666667e-08;
		        	ret[9] = 16.666666667;
		        	ret[10] = 376.99111668;
		        	ret[11] = 6.2831853335;
		        	ret[12] = 0.104719755;
		        	ret[13] = 60.000000001;
		        	ret[14] = 1;
		        	ret[15] = 0.016666666667;
		        	ret[16] = 1;
		        	ret[17] = 1.6666666667e-14;
		            break;
		            
		            // Every factor in this row is 1000 times the gigahertz row, matching units[17]
		            // being 1000 of units[5].
		            case 17:
		            ret[0] = 1E12;             			        	
		        	ret[1] = 1E12;
		        	ret[2] = 1.296E18;
		        	ret[3] = 2.16E16;
		        	ret[4] = 3.6E14;
		        	ret[5] = 1000;
		        	ret[6] = 1E12;
		        	ret[7] = 1E09;
		        	ret[8] = 1E06;
		        	ret[9] = 1E15;
		        	ret[10] = 2.2619467E16;
		        	ret[11] = 3.7699112E14;
		        	ret[12] = 6.2831853001E12;
		        	ret[13] = 3.6E15;
		        	ret[14] = 5.9999999999E13;
		        	ret[15] = 1E12;
		        	ret[16] = 5.9999999999E13;
		        	ret[17] = 1;
		            break;
		            
		            // No listed unit reaches this branch, since pos and the favorite indexes are
		            // chosen from units.
		            default:
		            break;
		            }
				return ret;
		    }
		/**
		 * Builds the result text from cnum and the current selection, then records the use. In
		 * normal mode the factor row comes from pos and the target from pos1. In favorites mode
		 * both come from the pair at fav_pos and pos1 is not consulted. The text goes into results
		 * and into a history event, and the placeholder is hidden so the results box takes its
		 * place.
		 */
		private void convert() {

		StringBuilder builder = new StringBuilder();
			
		// The normal-mode factor row; the favorites branch replaces it with the favorite's own
		// source row.
		double[] num = getNums(pos);
		
		from_unit = units[pos];
				
				
		if (infavs == true)
		{
			// The label is the empty flag again; returning here also skips the use count and
			// history writes below.
			if (favu.getText().toString().equals("No favorites"))
			{
				Toast.makeText(frequency.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				return;
			}
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			// A favorite converts from its own stored unit
			num = getNums(Integer.parseInt(fav1.get(fav_pos)));
			
			if (prec == true)
			{
				// fav2 holds a to_units index, so one is subtracted to get the units index.
				// Example: pair 6/8 with cnum 1500 and the two-decimal pattern gives "kilohertz:
				// 1.5".
				builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " +df.format(cnum * (num[Integer.parseInt(fav2.get(fav_pos))-1])) + "\n" );
			}else{
			builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " +cnum * (num[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n" );
			}
		}else{
		// With prec off, values use the double's own text, which switches to exponent form for
		// small or large results; for example 1 times 1e-09 prints as 1.0E-9.
		if (prec == true)
		{
			// pos1 0 writes one line per unit, all 18, in the order of units.
			if(pos1 == 0)
			{
				for(int i = 0; i< units.length; i++){
					builder.append(units[i] + ": " +df.format(cnum * (num[i])) + "\n" );
				}
			}else{
			builder.append(units[pos1-1] + ": " +df.format(cnum * (num[pos1-1])) + "\n" );
			}
	}else{
		
		// Same layout as the formatted branch above, with raw doubles instead of df.
		if(pos1 == 0)
		{
			for(int i = 0; i< units.length; i++){
				builder.append(units[i] + ": " +cnum * (num[i]) + "\n" );
			}
		}else{
		builder.append(units[pos1-1] + ": " +cnum * (num[pos1-1]) + "\n" );
		}
		
	}
			
		}
		
		// Seconds since the epoch, used both for the use record and the history event.
		long mInitialTime = System.currentTimeMillis() / 1000L;
		
		
		// Writes the time and a use count one above the last for this row.
		mDbHelper.updateUsed(mRowId, "times", mInitialTime, ++usenum);
		// Saves pos and pos1 so onCreate reopens on the same units; in favorites mode this stores
		// the normal-mode selection, not the favorite pair.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// The row is fetched again only for its name; this cursor is not handed to
		// startManagingCursor, so it is closed right after reading.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		
		
		// History text is the raw input, the source unit name, " equals:" and the lines just
		// built, for example "1500 hertz equals:\nkilohertz: 1.5\n".
		mDbHelper.createEvent(title , mInitialTime ,first_edit.getText().toString()+" "+from_unit+" equals:\n"+builder.toString(), mRowId);
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
		
		
	}
	
	/**
	 * Use count loaded from the used_num column and pre-incremented in convert before it is
	 * stored, so each conversion raises it by one.
	 */
	private long usenum;
	private String use_name;

	/**
	 * Inflates convert_menu and, when the dark preference is on, swaps three icons to their
	 * dark-theme drawables; otherwise the icons named in the menu resource stay.
	 */
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		  getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
			//Theme Icon Change
			SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
			  Boolean theme_pref = settings.getBoolean("theme_pref",false);
				if (theme_pref == true)
				{
					menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
					menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
					menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
				}
		  return super.onCreateOptionsMenu(menu);
		}
	
	/**
	 * Shows the favorite pair labels. Picking one sets fav_pos and the row label, then, if there
	 * is input, reparses it with the same slash-division rules as the go button and converts at
	 * once. With an empty input only the selection changes.
	 */
	public void favunitOptions()
	{
		 AlertDialog.Builder builder = new AlertDialog.Builder(frequency.this);
	    	builder.setTitle("Choose...");
	    	// A checked item of -1 opens the list with nothing pre-selected.
	    	builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
	    	    
	    	    public void onClick(DialogInterface dialog, int item) {
	    	        
	    	        fav_pos = item;
	    	        
	    	        favu.setText(favunits[fav_pos]);
	    	        
	    	        // The dialog is closed before the conversion work so its result shows on the
	    	        // main screen.
	    	        dialog.cancel();
	    	        
	    	        if (!first_edit.getText().toString().equals("")) 
	    			{
	    	        String	s = first_edit.getText().toString();
	    				try {
	    				boolean p=s.contains("/");
	    				
	    				if (p == true)
	    				{
	    					String[] parts = s.split("/");
	    					// Slash-only input gives no pieces and is reported as an invalid
	    					// number.
	    					if (parts.length == 0) {
	    						throw new NumberFormatException();
	    					}
	    					Double[] deci;
	    					deci = new Double[parts.length];
	    					for (int i=0; i<parts.length; i++)
	    		        	{
	    		        		deci[i] = Double.parseDouble(parts[i]);
	    		        		if (i == 0)
	    		        		{
	    		        			cnum = deci[i];      			
	    		        		}else{
	    		        			cnum = cnum / deci[i];
	    		        		}
	    		        	}
	    					
	    				}else{
	    				
	    					cnum = Double.parseDouble(first_edit.getText().toString());
	    				
	    				}
	    			
	    			convert();
	    				} catch (NumberFormatException e) {
	    					Toast.makeText(frequency.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    				}
	    			
	    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    			}
	    	        
	    	    }
	    	});
	    	    AlertDialog alert = builder.create();
	    	   alert.show();
	}
	
	/**
	 * Picks the target from to_units, where item 0 lists every unit. The choice is stored in pos1
	 * and, when input is present, the value is converted again straight away.
	 */
	public void tounitOptions()
	{
		 AlertDialog.Builder builder = new AlertDialog.Builder(frequency.this);
	    	builder.setTitle("Choose...");
	    	builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
	    	    
	    	    public void onClick(DialogInterface dialog, int item) {
	    	        
	    	        // pos1 keeps the to_units index; convert subtracts one for units, so the "All"
	    	        // entry never indexes units.
	    	        pos1 = item;
	    	        to_unit.setText(to_units[pos1]);
	    	        
	    	        dialog.cancel();
	    	        
	    	        if (!first_edit.getText().toString().equals("")) 
	    			{
	    	        String	s = first_edit.getText().toString();
	    				try {
	    				boolean p=s.contains("/");
	    				
	    				if (p == true)
	    				{
	    					String[] parts = s.split("/");
	    					if (parts.length == 0) {
	    						throw new NumberFormatException();
	    					}
	    					Double[] deci;
	    					deci = new Double[parts.length];
	    					for (int i=0; i<parts.length; i++)
	    		        	{
	    		        		deci[i] = Double.parseDouble(parts[i]);
	    		        		if (i == 0)
	    		        		{
	    		        			cnum = deci[i];      			
	    		        		}else{
	    		        			cnum = cnum / deci[i];
	    		        		}
	    		        	}
	    					
	    				}else{
	    				
	    					cnum = Double.parseDouble(first_edit.getText().toString());
	    				
	    				}
	    			
	    			convert();
	    				} catch (NumberFormatException e) {
	    					Toast.makeText(frequency.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    				}
	    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    			 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    			}
	    	    }
	    	});
	    	    AlertDialog alert = builder.create();
	    	   alert.show();
	}
	
	/**
	 * Picks the source unit. pos selects the factor row in convert, and from_unit is updated here
	 * as well for the label and share text.
	 */
	public void unitOptions()
	{
		 AlertDialog.Builder builder = new AlertDialog.Builder(frequency.this);
	    	builder.setTitle("Choose...");
	    	builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	    	    
	    	    public void onClick(DialogInterface dialog, int item) {
	    	        
	    	        pos = item;
	    	        from_unit = units[item];
	    	        unit_text.setText(from_unit);
	    	        dialog.cancel();
	    	        
	    	        if (!first_edit.getText().toString().equals("")) 
	    			{
	    	        	String	s = first_edit.getText().toString();
	    				try {
	    				boolean p=s.contains("/");
	    				
	    				if (p == true)
	    				{
	    					String[] parts = s.split("/");
	    					if (parts.length == 0) {
	    						throw new NumberFormatException();
	    					}
	    					Double[] deci;
	    					deci = new Double[parts.length];
	    					for (int i=0; i<parts.length; i++)
	    		        	{
	    		        		deci[i] = Double.parseDouble(parts[i]);
	    		        		if (i == 0)
	    		        		{
	    		        			cnum = deci[i];      			
	    		        		}else{
	    		        			cnum = cnum / deci[i];
	    		        		}
	    		        	}
	    					
	    				}else{
	    				
	    					cnum = Double.parseDouble(first_edit.getText().toString());
	    				
	    				}
	    			
	    			convert();
	    				} catch (NumberFormatException e) {
	    					Toast.makeText(frequency.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    				}
	    			
	    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    			}
	    	       
	    	    }
	    	});
	    	    AlertDialog alert = builder.create();
	    	   alert.show();
	}
	
	/**
	 * Maps the 13 labels to prec and a DecimalFormat pattern. Item 0 turns formatting off but
	 * leaves df as it was, and the share item still formats with it. Items 1 to 9 allow 2 to 10
	 * decimals, and items 10 to 12 allow 15, 20 and 50. Each # after the point is an optional
	 * digit, so trailing zeros are dropped, and "#,##0" groups thousands. Example: 1234.5678 with
	 * item 2 prints "1,234.568".
	 */
	public void precisionOptions()
	{
		 final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};

		    	AlertDialog.Builder builder = new AlertDialog.Builder(frequency.this);
		    	builder.setTitle("Choose...");
		    	builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    	    
		    	    public void onClick(DialogInterface dialog, int item) {
		    	    	
		    	    	precision_text.setText(items[item]);
		    	    	
		    	    	// Only one of these item tests can match for a given tap.
		    	    	if (item == 0)
		    	    	{
		    	    		prec = false;
		    	    	}
		    	    	if (item == 1)
		    	    	{
		    	    		prec = true;
		    	    		df = new DecimalFormat("#,##0.##");		//2
		    	    	}
		    	    	if (item == 2)
		    	    	{
		    	    		prec = true;
		    	    		df = new DecimalFormat("#,##0.###");	//3
		    	    	}
		    	    	if (item == 3)
		    	    	{
		    	    		prec = true;
		    	    		df = new DecimalFormat("#,##0.####");	//4
		    	    	}
		    	    	if (item == 4)
		    	    	{
		    	    		prec = true;
		    	    		df = new DecimalFormat("#,##0.#####");	//5
		    	    	}
		    	    	if (item == 5)
		    	    	{
		    	    		prec = true;
		    	    		df = new DecimalFormat("#,##0.######");	//6
		    	    	}
		    	    	if (item == 6)
		    	    	{
		    	    		prec = true;
		    	    		df = new DecimalFormat("#,##0.#######");	//7
		    	    	}
		    	    	if (item == 7)
		    	    	{
		    	    		prec = true;
		    	    		df = new DecimalFormat("#,##0.########");	//8
		    	    	}
		    	    	if (item == 8)
		    	    	{
		    	    		prec = true;
		    	    		df = new DecimalFormat("#,##0.#########");	//9
		    	    	}
		    	    	if (item == 9)
		    	    	{
		    	    		prec = true;
		    	    		df = new DecimalFormat("#,##0.##########");	//10
		    	    	}
		    	    	if (item == 10)
		    	    	{
		    	    		prec = true;
		    	    		df = new DecimalFormat("#,##0.###############");
		    	    	}
		    	    	if (item == 11)
		    	    	{
		    	    		prec = true;
		    	    		df = new DecimalFormat("#,##0.####################");
		    	    	}
		    	    	if (item == 12)
		    	    	{
		    	    		prec = true;
		    	    		df = new DecimalFormat("#,##0.##################################################");
		    	    	}
		    	        dialog.cancel();
		    	        
		    	        // As in the other pickers, a non-empty input is reparsed and converted
		    	        // with the new format right away.
		    	        if (!first_edit.getText().toString().equals("")) 
		    			{
		    	        	String	s = first_edit.getText().toString();
		    				try {
		    				boolean p=s.contains("/");
		    				
		    				if (p == true)
		    				{
		    					String[] parts = s.split("/");
		    					if (parts.length == 0) {
		    						throw new NumberFormatException();
		    					}
		    					Double[] deci;
		    					deci = new Double[parts.length];
		    					for (int i=0; i<parts.length; i++)
		    		        	{
		    		        		deci[i] = Double.parseDouble(parts[i]);
		    		        		if (i == 0)
		    		        		{
		    		        			cnum = deci[i];      			
		    		        		}else{
		    		        			cnum = cnum / deci[i];
		    		        		}
		    		        	}
		    					
		    				}else{
		    				
		    					cnum = Double.parseDouble(first_edit.getText().toString());
		    				
		    				}
		    			
		    			convert();
		    				} catch (NumberFormatException e) {
		    					Toast.makeText(frequency.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		    				}
		    			
		    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		    			 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    			}
		    	    }
		    	});
		    	    AlertDialog alert = builder.create();
		    	   alert.show();
	}
	

    /**
     * Handles the action-bar items; only an id not listed here returns false, so the item counts
     * as unhandled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
       boolean result =  true;
        switch (item.getItemId ()) {
        
        //Recalculate again
        case R.id.menu_refresh:
        	// In favorites mode an empty favorite list is reported before any parsing is
        	// attempted.
        	if (infavs == true)
        	{
        		if (favu.getText().toString().equals("No favorites"))
     			   {
     				    Context context = this;
     				    CharSequence text = "No favorite units to convert";
     				    int duration = Toast.LENGTH_SHORT;

     				 Toast toast = Toast.makeText(context, text, duration);
     				    toast.show();
     				   
     			   }else{
        	
			// Same slash-division parsing as the go button, followed by convert only if every
			// piece parsed.
			if (!first_edit.getText().toString().equals("")) 
			{		
				String	s = first_edit.getText().toString();
				try {
				boolean p=s.contains("/");
				
				if (p == true)
				{
					String[] parts = s.split("/");
					if (parts.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci;
					deci = new Double[parts.length];
					for (int i=0; i<parts.length; i++)
		        	{
		        		deci[i] = Double.parseDouble(parts[i]);
		        		if (i == 0)
		        		{
		        			cnum = deci[i];      			
		        		}else{
		        			cnum = cnum / deci[i];
		        		}
		        	}
					
				}else{
				
					cnum = Double.parseDouble(first_edit.getText().toString());
				
				}
			
			convert();
				} catch (NumberFormatException e) {
					Toast.makeText(frequency.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				}
			}else{
				Context context = this;
				CharSequence text = "One or more required fields is blank";
				int duration = Toast.LENGTH_SHORT;
				
				Toast toast = Toast.makeText(context, text, duration);
				toast.show();
			}
     			   }
			}else{
      // Normal mode parses and converts in the same way, and reports a blank input instead of
      // parsing.
      if (!first_edit.getText().toString().equals("")) 
      		{		      	
      			String	s = first_edit.getText().toString();
      			try {
      			boolean p=s.contains("/");
      			
      			if (p == true)
      			{
      				String[] parts = s.split("/");
      				if (parts.length == 0) {
      					throw new NumberFormatException();
      				}
      				Double[] deci;
      				deci = new Double[parts.length];
      				for (int i=0; i<parts.length; i++)
      	        	{
      	        		deci[i] = Double.parseDouble(parts[i]);
      	        		if (i == 0)
      	        		{
      	        			cnum = deci[i];      			
      	        		}else{
      	        			cnum = cnum / deci[i];
      	        		}
      	        	}
      				
      			}else{
     			
      				cnum = Double.parseDouble(first_edit.getText().toString());
     			
      			}
     			
     			convert();
      			} catch (NumberFormatException e) {
      				Toast.makeText(frequency.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
      			}
     			}else{
     				Context context = this;
     				CharSequence text = "One or more required fields is blank";
     				int duration = Toast.LENGTH_SHORT;
     				
     				Toast toast = Toast.makeText(context, text, duration);
     				toast.show();
     			}
			}
				
     		
     		// The keyboard is hidden on every refresh path, including the error ones.
     		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
     		 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        	
        	break;
        	
        case R.id.menu_fav:	
            
            // The row flag and the in-memory copy change together, so the next tap flips from the
            // new value.
            if (isFavorite == 0)
         {
         	mDbHelper.updateFav(mRowId, 1);
             isFavorite = 1;
             Context context = this;
             CharSequence text = "Added to favorites";
             int duration = Toast.LENGTH_SHORT;

             Toast toast = Toast.makeText(context, text, duration);
             toast.show();
         }else{
         	mDbHelper.updateFav(mRowId, 0);
             isFavorite = 0;
             Context context = this;
             CharSequence text = "Removed from favorites";
             int duration = Toast.LENGTH_SHORT;

             Toast toast = Toast.makeText(context, text, duration);
             toast.show();
         }
            
            
            break;
        
        
        
        case R.id.menu_share:
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
            // The input part is rebuilt from cnum through df rather than copied from the field, so
            // "3/4" is shared as 0.75; the result lines are copied as shown.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "" + df.format(cnum) +" " +from_unit+" =\n"+ results.getText().toString());
            startActivity(Intent.createChooser(sendIntent, "Share..."));
            break;
        
        case R.id.menu_clear:
        	
	    	     // Resets the input and result and brings back the placeholder, like switching
	    	     // modes does.
	    	     first_edit.setText("");
	    			results.setText("");
	    			results.setVisibility(View.GONE);
	    			placeholder.setVisibility(View.VISIBLE);
	    		
        	break;
        	
        // In favorites mode the star removes the selected pair; in normal mode it adds the current
        // pos/pos1 pair.
        case R.id.fav_unit:
        	if(infavs == true)
        	{
        		// Anything other than the empty marker counts as a list. A real pair from units[0]
        		// stores f1 "0" but never f2 "0", because pairs with pos1 0 are refused below, so
        		// the OR still counts it.
        		if(!f1.equals("0")  || !f2.equals("0")  )
   			  {
        		// Removing the same index from both lists keeps them parallel.
        		fav1.remove(fav_pos);
				fav2.remove(fav_pos);
				
				// Removing the last pair puts the marker back, so the lists are never empty and
				// the "0" tests keep working.
				if(fav1.size()==0 && fav2.size()==0)
       			{
       				fav1.add("0");
       				fav2.add("0");
       			}
       			
       			StringBuilder build = new StringBuilder();
       			StringBuilder build1 = new StringBuilder();

       			// Joined with spaces and trimmed; lists [6, 12] and [8, 16] give "6 12" and "8
       			// 16".
       			for(int i=0;i<fav1.size();i++)
       			{
		     
       				build.append(fav1.get(i) + " ");
       				build1.append(fav2.get(i) + " ");
       				
       			}

       			f1 = build.toString().trim();
       			f2 = build1.toString().trim();
       			
       			favunits = new String[fav1.size()];

				
				// The new strings are written to the row before the labels are rebuilt, so a
				// reload sees the same list.
				mDbHelper.updateFavUnits(mRowId, f1, f2);
			
				if(!f1.equals("0")  || !f2.equals("0")  )
    			  {
	        		for (int i = 0; i < fav1.size(); i++){

	    				  
	    				  favunits[i] = units[Integer.parseInt(fav1.get(i))] +" -> "+to_units[Integer.parseInt(fav2.get(i))];
	    				  
	    				  }
	        		// The selection goes back to the first pair, because the old fav_pos may now
	        		// be past the end.
	        		fav_pos = 0;
  	    			favu.setText(favunits[fav_pos]);
	        		
    			  }else{
    				  
    				  favu.setText("No favorites");
    				  
    			  }
				 
					Context context = this;
					CharSequence text = "Removed from favorite units";
					int duration = Toast.LENGTH_SHORT;
					
					Toast toast = Toast.makeText(context, text, duration);
					toast.show();
	    			
   			  }else{
   				
				Context context = this;
				CharSequence text = "Nothing to remove";
				int duration = Toast.LENGTH_SHORT;
				
				Toast toast = Toast.makeText(context, text, duration);
				toast.show();
   			  }
				
        	}else{
        		
        		
        		// pos1 0 stands for all units, and a pair needs a single target because convert
        		// reads units[fav2 - 1].
        		if (pos1 == 0)
        		{
        			
        			Context context = this;
					CharSequence text = "For individual unit use only";
					int duration = Toast.LENGTH_SHORT;
					
					Toast toast = Toast.makeText(context, text, duration);
					toast.show();
        		}else{
        		
        		// When only the marker is present, slot 0 is overwritten instead of appended, so
        		// the marker never becomes a listed pair. Example: marker lists plus pos 6 and
        		// pos1 8 give f1 "6" and f2 "8".
        		if(f1.equals("0")  && f2.equals("0")  )
			  {
        			fav1.set(0, Integer.toString(pos));
        			fav2.set(0, Integer.toString(pos1));
        			
					StringBuilder build = new StringBuilder();
	       			StringBuilder build1 = new StringBuilder();
	
	       			for(int i=0;i<fav1.size();i++)
	       			{
			     
	       				build.append(fav1.get(i) + " ");
	       				build1.append(fav2.get(i) + " ");
	       				
	       			}
	
	       			f1 = build.toString().trim();
	       			f2 = build1.toString().trim();
	       			
	       			
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						
						favunits = new String[fav1.size()];

						for (int i = 0; i < fav1.size(); i++){
							  
						favunits[i] = units[Integer.parseInt(fav1.get(i))] +" -> "+to_units[Integer.parseInt(fav2.get(i))];
		    				  
		    				  }
		    				  
		    				  favu.setText(favunits[0]);
	       			
	       		
			  }else{
	        		// Otherwise the pair is appended, with no check for an existing equal pair.
	        		// Example: f1 "6" and f2 "8" plus pos 12 and pos1 16 give "6 12" and "8 16".
	        		fav1.add(Integer.toString(pos));
	        		fav2.add(Integer.toString(pos1));
	        		
	        		StringBuilder build = new StringBuilder();
        			StringBuilder build1 = new StringBuilder();
            
        			for(int i=0;i<fav1.size();i++)
        			{
	     
        				build.append(fav1.get(i) + " ");
        				build1.append(fav2.get(i) + " ");
        				
        			}

        			f1 = build.toString().trim();
        			f2 = build1.toString().trim();
        			
        			
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						
						favunits = new String[fav1.size()];

						for (int i = 0; i < fav1.size(); i++){
							  
						favunits[i] = units[Integer.parseInt(fav1.get(i))] +" -> "+to_units[Integer.parseInt(fav2.get(i))];
		    				  
		    				  }
		    			
		    				  favu.setText(favunits[0]);
	        		
			  }
				
				Context context = this;
				CharSequence text = "Added to favorite units";
				int duration = Toast.LENGTH_SHORT;
				
				Toast toast = Toast.makeText(context, text, duration);
				toast.show();
	
				
        		}
        		
        	}
        	
			// The keyboard is hidden after every star action, whether it added, removed or only
			// showed a message.
			InputMethodManager imm2 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        	 
			break;
        	
        default:
            // Ids not handled above make this method return false.
            result =  false;
  }

         return result;
    }
	
		
	static final int DATE_DIALOG_ID = 0;
	private int mYear;
	private int mMonth;
	private int mDay;
	
	
	static final int TIME_DIALOG_ID = 1;
	private int mHour;

	private int mMinute;
	

	
	/**
	 * Closes the helper opened in onCreate before passing the event on to the superclass.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
