/*
 * Converts a typed heat-transfer coefficient between eight units for one saved converter record,
 * and keeps that record's use count, last unit choices, history and favorite unit pairs in the
 * listDB database. onCreate loads the record named by the intent's "id" extra. It also installs an
 * action-bar list that switches between picking from/to units and picking a saved favorite pair.
 * Each trigger (placeholder tap, the choice dialogs, refresh) parses the input into cnum and then
 * calls convert. convert builds result lines from getNums factors, writes the record updates and a
 * history event, and shows the result box.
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
 * Runs as a SherlockActivity so getSupportActionBar and getSupportMenuInflater supply the
 * list-navigation action bar and menu on older platform versions.
 */
public class heat_transfer extends SherlockActivity{
	//ActionBar variables
	private Menu menu;
	
	private String use_name;
	
	/**
	 * Primary key of the converter record this screen works on; every database call below is keyed
	 * by it.
	 */
	private long mRowId;
	/**
	 * Mirror of the record's fav column, 0 or 1, toggled by the menu_fav item together with the
	 * database.
	 */
	private long isFavorite = 0;	
	/**
	 * Use counter read from used_num; convert pre-increments it before each write, so the stored
	 * value climbs by one per conversion.
	 */
	private long usenum;
	/**
	 * Space-separated index lists of favorite pairs as stored in from_fav and to_fav: f1 holds
	 * indexes into units, f2 indexes into to_units, matched by position. The pair "0" and "0"
	 * marks no favorites; a real pair never has to-index 0 because adding one is refused while
	 * pos1 is 0.
	 */
	private String f1, f2;
	
	private TextView  favu, undo_button;    	
	private TextView date_view;
		
	//These are the TextViews of the three rows
	private TextView first_text, second_text, third_text;

	//The main textview for the image in first row
	private TextView value_text, placeholder;
	
	//Units text changing
	private TextView unit_text, precision_text, to_unit;
	
	private TableLayout tlayout;
	
	//EditText boxes in second row
	private EditText first_edit, second_edit;

	//EditText in third row
	private EditText third_edit;
	
	//Result text box
	private EditText results;
	
	//Time and Date dialog elements
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	
	//SQLite database helper
	private listDB mDbHelper;
	
	//Date variables
	private int mYear; 
	private int mMonth; 
	private int mDay; 
	private int mHour; 
	private int mMinute;

	//Used for event history list
	ArrayList<Long> myArr = new ArrayList<Long>();
	private String  PREF_FILE_NAME = "PrefFile";
	/**
	 * Thousands grouping, at least one integer digit and at most two decimals with trailing zeros
	 * dropped, so 1234.5 formats as "1,234.5"; precisionOptions swaps in wider patterns.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * When false, convert prints raw double values and ignores df.
	 */
	private boolean prec = false;
	
	//Conversion numbers
	private double cnum;
	
	String curr;
	
	/**
	 * Source units; this order is the index used by pos, the fav1 entries and both dimensions of
	 * the getNums table.
	 */
	String[] units = {"BTU/hour square foot \u00b0F", "calorie/second square centimeter \u00b0C", "CHU/hour square foot \u00b0C", "joule/second square meter K", "kilocalorie/hour square foot \u00b0C", "kilocalorie/hour square meter \u00b0C", "watt/square meter K", "watt/square meter \u00b0C"};
	/**
	 * Index into units of the chosen source unit.
	 */
	private int pos = 0;
	
	/**
	 * Target choices: index 0 means list every unit, and each index k from 1 refers to units[k-1],
	 * so this is units shifted by one.
	 */
	String[] to_units = {"All available units", "BTU/hour square foot \u00b0F", "calorie/second square centimeter \u00b0C", "CHU/hour square foot \u00b0C", "joule/second square meter K", "kilocalorie/hour square foot \u00b0C", "kilocalorie/hour square meter \u00b0C", "watt/square meter K", "watt/square meter \u00b0C"};
	/**
	 * Index into to_units of the chosen target; 0 selects the full listing.
	 */
	private int pos1 = 0;
	
	//Actual unit name text variable
	private CharSequence from_unit = units[0];
	
	/**
	 * Index of the selected favorite pair in fav1, fav2 and favunits.
	 */
	private int fav_pos = 0;
	/**
	 * Parsed forms of f1 and f2; both must keep the same length so one index picks one pair.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True while the action bar is on the favorites entry; convert then takes its units from the
	 * selected pair instead of pos and pos1.
	 */
	private boolean infavs = false;
	/**
	 * Display labels for favorite pairs, built as "from -> to" from fav1 and fav2 and offered by
	 * the favorites dialog.
	 */
	String[] favunits = {"No favorites"};

	
    // Called when the activity is first created. 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    //Get the theme preference
        SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        Boolean theme_pref = prefs.getBoolean("theme_pref", false);
        // The theme has to be applied before super.onCreate and setContentView so the inflated
        // views pick it up; API levels up to Froyo get the light theme with a dark action bar,
        // later ones the dark Sherlock theme.
        if (theme_pref == true){
	      	if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO){
	      		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	    	} else {
	    		setTheme(R.style.Theme_Sherlock);
	    	}
        } 
    	super.onCreate(savedInstanceState);

    	//Load the theme
    	if (theme_pref == true) {
    		// The dark layout pairs with the dark theme chosen above; both layouts must carry the
    		// view ids looked up below.
    		setContentView(R.layout.layout_dark);
    	} else {
    		setContentView(R.layout.layout);
    	}
    	
    	//Get the row views in the layout that are to be changed
    	final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
    	final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
    	final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
    	favu = (TextView) findViewById(R.id.TextView07);
    	
    	//Here we set up the ActionBar to spinner format
    	final ActionBar actionBar = getSupportActionBar();
    	// List navigation turns the action bar title area into a spinner filled from
    	// R.array.opt_menu.
    	actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
    	actionBar.setDisplayShowTitleEnabled(false);

    	
    	//Setup the rows, text fields
	   	first_text = (TextView) findViewById(R.id.Question_text);
	   	third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		
		// Display current unit
		unit_text = (TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		
		//precision display
		precision_text = (TextView) findViewById(R.id.TextView03);
		
		//Display current to_unit
		to_unit = (TextView) findViewById(R.id.TextView05);
		to_unit.setText(to_units[pos1]);
		
		//Placeholder text view that is hide by results text view when need to display result
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		
		//All the EditText elements
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		
		//Setup the tablelayout
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);

		//The database helper
		mDbHelper = new listDB(this);
		// The helper stays open for the activity's life and is closed in onDestroy.
		mDbHelper.open();
		
		//Grab the id from previous activity
		Bundle extras = getIntent().getExtras();
		// The launching activity must pass the record id as the "id" extra.
		mRowId = extras.getLong("id");
		
		// The cursor is read without a move call, so it must come back positioned on the record's
		// row; startManagingCursor ties its lifetime to the activity.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		// The last used positions are restored so the screen opens on the previous choice; they
		// have to be in range for units and to_units.
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		precision_text.setText("No formatting");
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		// Splitting on single spaces turns "3 1" into ["3","1"] and the marker "0" into ["0"], so
		// fav1 and fav2 each have at least one element.
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
		 
		//Setting up the ActionBar elements
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
			
		// Position 0 shows the from/to unit rows, position 1 the favorite row; either choice
		// clears the input and the result, so a value converted in one mode is never shown under
		// the other.
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
			String[] items = getResources().getStringArray(R.array.opt_menu); 
				@Override
				public boolean onNavigationItemSelected(int position, long id) {
					switch(position) {
					case 0:				// This is when "Spinner type" is selected. This will change the layout of changing units depending on choice.
						cfrom.setVisibility(View.VISIBLE);
						cto.setVisibility(View.VISIBLE);
						favrow.setVisibility(View.GONE);
						infavs = false;
						first_edit.setText("");
						results.setText("");
						results.setVisibility(View.GONE);		//Hide the result text box
						placeholder.setVisibility(View.VISIBLE);	//Show the placeholder
						break;
					case 1:
						cfrom.setVisibility(View.GONE);
						cto.setVisibility(View.GONE);
						favrow.setVisibility(View.VISIBLE);
						// With the marker pair the label text "No favorites" itself becomes the
						// flag later checked by the favu click and refresh handlers.
						if(f1.equals("0") && f2.equals("0")){
							favu.setText("No favorites");
						} else{
							// Labels are rebuilt from the lists each time this mode is entered,
							// and the selection resets to the first pair.
							favunits = new String[fav1.size()];
							for (int i = 0; i < fav1.size(); i++) {
			 				    favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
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
				}
			};
			//Set the actual list of choices
			actionBar.setListNavigationCallbacks(adapter, callback);
		
			
			//Set up the favunit spinner dialog
			favu.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The placeholder label means there is nothing to choose, so a hint is shown
					// instead of an empty dialog.
					if(favu.getText().toString().equals("No favorites")){
						Toast.makeText(heat_transfer.this,  "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
						//Hide the keyboard
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					} else{
						favunitOptions();
					}
				}
			});
			
		    //Set up the unit TextView
		    unit_text.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						unitOptions();
					}
			});
		    
		    //Set up the precision TextView
		    precision_text.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						precisionOptions();
					}
			});
		    
		    //Set up to_unit TextView
		    to_unit.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						tounitOptions();
					}
			});
		  //Set up placeholder OnClick
    		placeholder.setOnClickListener(new View.OnClickListener() {
    			// Until a result is shown, the placeholder serves as the convert button.
    			public void onClick(View v) {	
    				if(first_edit.getText().toString().equals("")){
    					Toast.makeText(heat_transfer.this,  "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    				} else{
    					String s = first_edit.getText().toString();
    					// Input may be a chain of divisions: "3/4/2" splits to 3, 4, 2 and gives
    					// 3/4 = 0.75, then 0.75/2 = 0.375. "/" alone splits to an empty array and
    					// is rejected, "6/" splits to ["6"] and gives 6, and "/3" fails because
    					// its empty first part does not parse. Dividing by 0 yields an infinite or
    					// NaN double, not an exception.
    					boolean p = s.contains("/");
    					try {
    					if (p){
    						String[] arr = s.split("/");
    						if (arr.length == 0) {
    							throw new NumberFormatException();
    						}
    						Double[] outNums = new Double[arr.length];

    						for(int i =0; i < arr.length; i++){
    						    outNums[i] = Double.parseDouble(arr[i]);

    						    if (i == 0){
    						    	cnum = outNums[i];	
    						    } else {
    						    	cnum = cnum / outNums[i];
    						    }
    						}
    					} else {
    						cnum = Double.parseDouble(first_edit.getText().toString());
    					}
    					} catch (NumberFormatException e) {
    						Toast.makeText(heat_transfer.this,  "Please enter a valid number", Toast.LENGTH_SHORT).show();
    						// Returning here keeps convert from running on a stale cnum.
    						return;
    					}
    					
    					convert();	
    					
    					//Hide the keyboard
    			        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    			        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    				}
    			}
    		});
	   } 
	    	
	/**
	 * Returns the factor row for source unit pos: multiplying a value in units[pos] by element i
	 * gives it in units[i]. For pos 3 and i 0 the factor is 0.17611018191798, so 10 becomes
	 * 1.7611018191798. Rows 0 and 2 are identical, as are rows 3, 6 and 7. Every case replaces the
	 * array allocated first, so a pos outside 0 to 7 returns eight zeros.
	 */
	private double[] getNums(int pos){
		double [] nums = new double[units.length];
			switch(pos){
				case 0:
					nums = new double[]{1, 0.00013562299125824, 1, 5.678263398, 0.45359237434977, 4.8824276852966, 5.678263398, 5.678263398}; break;
				case 1:
					nums = new double[]{7373.3810965421, 1, 7373.3810965421, 41868, 3344.5094385662, 36000, 41868, 41868}; break;
				case 2:
					nums = new double[]{1, 0.00013562299125824, 1, 5.678263398, 0.45359237434977, 4.8824276852966, 5.678263398, 5.678263398}; break;
				case 3:
					nums = new double[]{0.17611018191798, 2.388458966275e-05, 0.17611018191798, 1, 0.079882235563347, 0.85984522785899, 1, 1}; break;
				case 4:
					nums = new double[]{2.2046226007073, 0.00029899751170345, 2.2046226007073, 12.51842782, 1, 10.763910421324, 12.51842782, 12.51842782}; break;
				case 5:
					nums = new double[]{0.20481614157061, 2.7777777777778e-05, 0.20481614157061, 1.163, 0.092903039960173, 1, 1.163, 1.163}; break;
				case 6:
					nums = new double[]{0.17611018191798, 2.388458966275e-05, 0.17611018191798, 1, 0.079882235563347, 0.85984522785899, 1, 1}; break;
				case 7:
					nums = new double[]{0.17611018191798, 2.388458966275e-05, 0.17611018191798, 1, 0.079882235563347, 0.85984522785899, 1, 1}; break;
			}
		return nums;
	}
    
  	/**
  	 * Formats cnum into one line per target unit, records the use and shows the text; callers must
  	 * set cnum first.
  	 */
  	private void convert(){
		// Guards favorites mode holding only the marker pair, whose to-index 0 would otherwise
		// become units[-1] below.
		if (infavs && f1.equals("0") && f2.equals("0")){
			Toast.makeText(heat_transfer.this,  "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		StringBuilder sb = new StringBuilder();
		// The factor row comes from the favorite's source index in favorites mode and from pos
		// otherwise.
		double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
		// from_unit is set here because the history entry and the share text label the input with
		// it.
		from_unit = units[pos];
		if (infavs){
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			if (prec){
				// The favorite's to-index is shifted down by one into units: a stored pair "3","7"
				// converts from units[3] into units[6] with factor num[6].
				sb.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + df.format(cnum * num[Integer.parseInt(fav2.get(fav_pos)) - 1]) + "\n");
			} else {
				sb.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + (cnum * num[Integer.parseInt(fav2.get(fav_pos)) - 1]) + "\n");
			}
		} else {
			if (prec == true){
					// Target 0 lists every unit including the source itself; any other target k
					// prints only units[k-1], so pos1 5 prints the kilocalorie/hour square foot °C
					// line using num[4].
					if (pos1 == 0){
						for (int i = 0; i <  units.length; i++){
							sb.append(units[i] + ": " + df.format(cnum * num[i]) + "\n");
						}
					}else {
						sb.append(units[pos1 - 1] + ": " + df.format(cnum * num[pos1 - 1]) + "\n");
					}
			} else {
				if (pos1 == 0){
					for (int i = 0; i <  units.length; i++){
						sb.append(units[i] + ": " + (cnum * num[i]) + "\n");
					}
				} else {
					sb.append(units[pos1 - 1] + ": " + (cnum * num[pos1 - 1]) + "\n");
				}
			}
		}

		//Set the current unix time; divide by 1000 to get seconds and not milliseconds
		long unix_time = System.currentTimeMillis() / 1000;
		
		//Next we want to update the used number in the database
		mDbHelper.updateUsed(mRowId, "times", unix_time, ++usenum);
		
		//Now we want to update the stored positions so next time the program will start with these values
		mDbHelper.updatePosition(mRowId, pos, pos1);
		
		//Now we want to add the event to the database. So first we need the name of the conversion
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		
		//Create a history event. Including the time, name of converter, question, answer, and key
		mDbHelper.createEvent(title, unix_time, first_edit.getText().toString() + " " + from_unit + " equals:\n" 
				+ sb.toString(), mRowId);
		
		//Hide the text box placeholder
		placeholder.setVisibility(View.GONE);
		
		//Set text in result box
		results.setText(sb.toString());
		
		//Show the results textview
		results.setVisibility(View.VISIBLE);
	}
  	
    @Override
	public boolean onCreateOptionsMenu(Menu menu){
    	//Inflate the menu; this adds items to the action bar if it is present.
     	getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
     	
     	//Get the theme preference
        SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        Boolean theme_pref = prefs.getBoolean("theme_pref", false);
        //load the theme
    	if (theme_pref == true) {
    		// The dark theme gets light-on-dark icons for the three action items; these ids must
    		// exist in R.menu.convert_menu.
    		menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
    		menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
    		menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
    	}

     	return super.onCreateOptionsMenu(menu);
    }
    
  //AlertDialog for selecting fav units
  	public void favunitOptions(){
  		// Lists favunits with nothing preselected; picking one changes fav_pos and, when there is
  		// input, converts again at once with the new pair.
  		AlertDialog.Builder builder = new AlertDialog.Builder(this);
  		builder.setTitle("Choose...");
  		
  		builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
  		    @Override
  		    public void onClick(DialogInterface dialog, int item) {
  		    	// fav_pos is set before convert because convert reads the pair at that index.
  		    	fav_pos = item;
  		    	favu.setText(favunits[fav_pos]);
		        dialog.cancel();
		        
				// Empty input only changes the selection; otherwise the input is parsed the same
				// way as on the placeholder tap.
				if (!first_edit.getText().toString().equals("")){
						String s = first_edit.getText().toString();
						boolean p = s.contains("/");
						try {
						if (p){
							String[] arr = s.split("/");
							if (arr.length == 0) {
								throw new NumberFormatException();
							}
							Double[] outNums = new Double[arr.length];
				
							for(int i =0; i < arr.length; i++){
							    outNums[i] = Double.parseDouble(arr[i]);
				
							    if (i == 0){
							    	cnum = outNums[i];	
							    } else {
							    	cnum = cnum / outNums[i];
							    }
							}
						} else {
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
						} catch (NumberFormatException e) {
							Toast.makeText(heat_transfer.this,  "Please enter a valid number", Toast.LENGTH_SHORT).show();
							return;
						}
						
						convert();
						//Hide the keyboard
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
  		    }
  		});
  		
  		AlertDialog alert = builder.create();
  		alert.show();
  	} 
    
  //AlertDialog for selecting to_units
  	public void tounitOptions(){
  		// Picking a target stores pos1 and, with input present, reconverts immediately.
  		AlertDialog.Builder builder = new AlertDialog.Builder(this);
  		builder.setTitle("Choose...");
  		
  		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
  		    @Override
  		    public void onClick(DialogInterface dialog, int item) {
  		    	pos1 = item;
  		    	to_unit.setText(to_units[pos1]);
		        dialog.cancel();
		        
				if (!first_edit.getText().toString().equals("")){
						String s = first_edit.getText().toString();
						boolean p = s.contains("/");
						try {
						if (p){
							String[] arr = s.split("/");
							if (arr.length == 0) {
								throw new NumberFormatException();
							}
							Double[] outNums = new Double[arr.length];
				
							for(int i =0; i < arr.length; i++){
							    outNums[i] = Double.parseDouble(arr[i]);
				
							    if (i == 0){
							    	cnum = outNums[i];	
							    } else {
							    	cnum = cnum / outNums[i];
							    }
							}
						} else {
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
						} catch (NumberFormatException e) {
							Toast.makeText(heat_transfer.this,  "Please enter a valid number", Toast.LENGTH_SHORT).show();
							return;
						}
						
						convert();
						//Hide the keyboard
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
  		    }
  		});
  		
  		AlertDialog alert = builder.create();
  		alert.show();
  	} 
    
  //AlertDialog for selecting units
  	public void unitOptions(){
  		// Picking a source updates pos and from_unit and then reconverts if input is present;
  		// convert reads pos, so it has to be set first.
  		AlertDialog.Builder builder = new AlertDialog.Builder(this);
  		builder.setTitle("Choose...");
  		
  		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
  		    @Override
  		    public void onClick(DialogInterface dialog, int item) {
  		    	pos = item;
  		    	from_unit = units[pos];
				unit_text.setText(from_unit);
		        dialog.cancel();
		        
				if (!first_edit.getText().toString().equals("")){
						String s = first_edit.getText().toString();
						boolean p = s.contains("/");
						try {
						if (p){
							String[] arr = s.split("/");
							if (arr.length == 0) {
								throw new NumberFormatException();
							}
							Double[] outNums = new Double[arr.length];
				
							for(int i =0; i < arr.length; i++){
							    outNums[i] = Double.parseDouble(arr[i]);
				
							    if (i == 0){
							    	cnum = outNums[i];	
							    } else {
							    	cnum = cnum / outNums[i];
							    }
							}
						} else {
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
						} catch (NumberFormatException e) {
							Toast.makeText(heat_transfer.this,  "Please enter a valid number", Toast.LENGTH_SHORT).show();
							return;
						}
						
						convert();
						//Hide the keyboard
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
  		    }
  		});
  		
  		AlertDialog alert = builder.create();
  		alert.show();
  	} 
    
  //AlertDialog for selecting precision
     public void precisionOptions(){	
    	// Item i maps to a DecimalFormat with that many optional decimals: items 1 to 9 give 2 to
    	// 10 decimals, items 10 to 12 give 15, 20 and 50. Item 0 only clears prec and leaves df as
    	// it was, and sharing still uses it.
    	final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
     	AlertDialog.Builder builder = new AlertDialog.Builder(this);
     	builder.setTitle("Choose...");
     	
     	builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
     	    @Override
     	    public void onClick(DialogInterface dialog, int item) {
     	    	precision_text.setText(items[item]);
     	    	if (item == 0){
     	    		prec = false;
     	    	}
     	    	if (item == 1){
         	    	prec = true;
         	        df = new DecimalFormat("#,##0.##");
         	    }
         	    if (item == 2){
         	    	prec = true;
         	        // The # signs drop trailing zeros: with three decimals 2.5 prints "2.5" and
         	        // 1.23456 prints "1.235".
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
     	        // The new format applies to the current input right away if there is one.
     	        dialog.cancel();
     	        
     			if (!first_edit.getText().toString().equals("")){
     					String s = first_edit.getText().toString();
     					boolean p = s.contains("/");
     					try {
     					if (p){
     						String[] arr = s.split("/");
     						if (arr.length == 0) {
     							throw new NumberFormatException();
     						}
     						Double[] outNums = new Double[arr.length];
     	
     						for(int i =0; i < arr.length; i++){
     						    outNums[i] = Double.parseDouble(arr[i]);
     	
     						    if (i == 0){
     						    	cnum = outNums[i];	
     						    } else {
     						    	cnum = cnum / outNums[i];
     						    }
     						}
     					} else {
     						cnum = Double.parseDouble(first_edit.getText().toString());
     					}
     					} catch (NumberFormatException e) {
     						Toast.makeText(heat_transfer.this,  "Please enter a valid number", Toast.LENGTH_SHORT).show();
     						return;
     					}
     					
     					convert();
     					//Hide the keyboard
     					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
     					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
     			}
     	    }
     	});
     	
     	AlertDialog alert = builder.create();
     	alert.show();
     }
  //Options selected
 	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
      	switch (item.getItemId()) {
    		// Toggles the whole converter's favorite flag, keeping isFavorite and the database in
    		// step.
    		case R.id.menu_fav:
				if (isFavorite == 0) {
					// Set KEY_FAV = 1 in the database
					mDbHelper.updateFav(mRowId, 1);
					isFavorite = 1;
					Toast.makeText(this,  "Added to favorites", Toast.LENGTH_SHORT).show();
				} else {
					// Set KEY_FAV = 0 in the database
					mDbHelper.updateFav(mRowId, 0);
					isFavorite = 0;
					Toast.makeText(this,  "Removed from favorites", Toast.LENGTH_SHORT).show();
				}
				
		    	return true;  
			case R.id.menu_refresh:
				// Refresh repeats the conversion; in favorites mode the label check catches the
				// no-favorites state before any parsing.
				if (infavs == true){
					if (favu.getText().toString().equals("No favorites")){
						Toast.makeText(heat_transfer.this,  "No favorite units to convert", Toast.LENGTH_SHORT).show();
					} else {
						if (first_edit.getText().toString().equals("")){
							Toast.makeText(heat_transfer.this,  "One or more required fields is blank", Toast.LENGTH_SHORT).show();
						}else {
								String s = first_edit.getText().toString();
								boolean p = s.contains("/");
								try {
								if (p){
									String[] arr = s.split("/");
									if (arr.length == 0) {
										throw new NumberFormatException();
									}
									Double[] outNums = new Double[arr.length];
						
									for(int i =0; i < arr.length; i++){
									    outNums[i] = Double.parseDouble(arr[i]);
						
									    if (i == 0){
									    	cnum = outNums[i];	
									    } else {
									    	cnum = cnum / outNums[i];
									    }
									}
								} else {
									cnum = Double.parseDouble(first_edit.getText().toString());
								}
								
								// convert sits inside the try here, so a NumberFormatException
								// from its index parsing also ends in the invalid-number toast.
								convert();
								} catch (NumberFormatException e) {
									Toast.makeText(heat_transfer.this,  "Please enter a valid number", Toast.LENGTH_SHORT).show();
								}
						}
					}
				} else {
					if (first_edit.getText().toString().equals("")){
						Toast.makeText(heat_transfer.this,  "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}else {
							String s = first_edit.getText().toString();
							boolean p = s.contains("/");
							try {
							if (p){
								String[] arr = s.split("/");
								if (arr.length == 0) {
									throw new NumberFormatException();
								}
								Double[] outNums = new Double[arr.length];
					
								for(int i =0; i < arr.length; i++){
								    outNums[i] = Double.parseDouble(arr[i]);
					
								    if (i == 0){
								    	cnum = outNums[i];	
								    } else {
								    	cnum = cnum / outNums[i];
								    }
								}
							} else {
								cnum = Double.parseDouble(first_edit.getText().toString());
							}
							
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(heat_transfer.this,  "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
					}
				}
				//Hide the keyboard
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				// The keyboard is hidden on every refresh outcome, error toasts included.
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				return true;

			case R.id.menu_share:
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
				// The shared text is df.format(cnum), the source unit and the result box text; df
				// applies even under "No formatting", so the input shows with at most the current
				// pattern's decimals, two by default.
				sendIntent.putExtra(Intent.EXTRA_TEXT, "" + df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
				startActivity(Intent.createChooser(sendIntent, "Share..."));
				return true;
				
    		case R.id.menu_clear:
    			// Clearing brings back the placeholder so it works as the convert button again.
    			first_edit.setText("");
    			results.setText("");
				results.setVisibility(View.GONE);		//Hide the result text box
				placeholder.setVisibility(View.VISIBLE);	//Show the placeholder
		   	    return true;
		   	    
		   	 // In favorites mode this removes the selected pair; otherwise it adds the current pos
		   	 // and pos1 as a pair.
		   	 case R.id.fav_unit:
		   		 if (infavs){
		   			if (f1.equals("0") && f2.equals("0")){
		   				Toast.makeText(heat_transfer.this,  "Nothing to remove", Toast.LENGTH_SHORT).show();
		   			} else {
		   				// Both lists drop the same index to stay aligned; if that empties them,
		   				// the "0"/"0" marker is put back so the stored strings are never empty.
		   				fav1.remove(fav_pos);
		   				fav2.remove(fav_pos);
		   				if (fav1.size() == 0 && fav2.size() == 0){
		   					fav1.add("0");
		   					fav2.add("0");
		   				}
		   				
	   				 	// The lists are joined with single spaces and trimmed to the stored form,
	   				 	// so ["3","1"] becomes "3 1".
	   				 	StringBuilder sb1 = new StringBuilder();
	   				 	StringBuilder sb2 = new StringBuilder();
						for (int i = 0; i < fav1.size(); i++){
				 	    	sb1.append(fav1.get(i) + " ");
				 	    	sb2.append(fav2.get(i) + " ");
				 	    }
						f1 = sb1.toString().trim();
						f2 = sb2.toString().trim();
						//Update database
						favunits = new String[fav1.size()];
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						
						if(f1.equals("0") && f2.equals("0")){
							favu.setText("No favorites");
						} else{
							for (int i = 0; i < fav1.size(); i++) {
				 				    favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
				 				} 
							// The selection returns to the first pair because the removed index
							// may no longer exist.
							fav_pos = 0;
							favu.setText(favunits[fav_pos]);
						}
						Toast.makeText(heat_transfer.this,  "Removed from favorite units", Toast.LENGTH_SHORT).show();
		   			}
		   		 } else {
		   			// Only single-target conversions can be saved; the all-units choice has no
		   			// to-index to store.
		   			if (pos1 == 0){
		   				Toast.makeText(heat_transfer.this,  "For individual unit use only", Toast.LENGTH_SHORT).show();
		   			} else {
		   				// Adding to the marker replaces its single element instead of appending,
		   				// so the first real pair is not stored next to a "0"/"0" entry.
		   				if(f1.equals("0") && f2.equals("0")){
		   					fav1.set(0, Integer.toString(pos));
		   					fav2.set(0, Integer.toString(pos1));
			 				StringBuilder sb1 = new StringBuilder();
							StringBuilder sb2 = new StringBuilder();
							for (int i = 0; i < fav1.size(); i++){
								sb1.append(fav1.get(i) + " ");
								sb2.append(fav2.get(i) + " ");
							}
							f1 = sb1.toString().trim();
							f2 = sb2.toString().trim();
							mDbHelper.updateFavUnits(mRowId, f1, f2);
							favunits = new String[fav1.size()];
			 				for (int i = 0; i < fav1.size(); i++) {
			 				    favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
			 				} 
			 				favu.setText(favunits[0]);
		   				} else {
		   					// New pairs are appended with no duplicate check, so adding the same
		   					// pair twice lists it twice; f1 "3 1" and f2 "2 5" plus pos 0 and pos1
		   					// 4 become "3 1 0" and "2 5 4".
		   					fav1.add(Integer.toString(pos));
		   					fav2.add(Integer.toString(pos1));
			 				StringBuilder sb1 = new StringBuilder();
							StringBuilder sb2 = new StringBuilder();
							for (int i = 0; i < fav1.size(); i++){
								sb1.append(fav1.get(i) + " ");
								sb2.append(fav2.get(i) + " ");
							}
							f1 = sb1.toString().trim();
							f2 = sb2.toString().trim();
							mDbHelper.updateFavUnits(mRowId, f1, f2);

							favunits = new String[fav1.size()];
			 				for (int i = 0; i < fav1.size(); i++) {
			 				    favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
			 				} 
			 				favu.setText(favunits[0]);
		   				}
		   				Toast.makeText(heat_transfer.this,  "Added to favorite units", Toast.LENGTH_SHORT).show();
		   			}
		   		 }
		   		InputMethodManager imm2 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		        imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        	    return true;
        	    
		}
		// Items not handled above return false so other handlers can process them.
		return false;
	}
    
	@Override
	protected void onDestroy() {
		// Closes the database helper opened in onCreate before the activity goes away.
		mDbHelper.close();
		super.onDestroy();
	}
}
