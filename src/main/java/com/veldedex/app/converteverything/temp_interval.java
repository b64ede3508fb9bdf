/*
 * Converts a temperature difference (an interval, not an absolute reading) between Celsius,
 * Fahrenheit, Kelvin, Rankine and Reaumur using scale factors only. onCreate loads a saved
 * converter row from listDB by the intent's "id" extra, restoring the last from/to units and the
 * favorite pairs, and wires up the views. Each dialog, button or refresh parses the input into
 * cnum and calls convert, which writes the result text, bumps the use counter and logs an event
 * row. The action-bar list switches between free unit choice and a saved list of favorite pairs,
 * which are stored as two space-separated index strings.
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
 * Screen state is shared through fields: pos and pos1 pick the units, infavs and fav_pos pick
 * favorite mode and pair, cnum holds the last parsed input, and prec with df controls number
 * formatting.
 */
public class temp_interval extends SherlockActivity {
	
	private TextView first_text, second_text, to_unit, undo_button, unit_text, third_text, precision_text, value_text, placeholder, date_view;
	private EditText first_edit, second_edit, third_edit, results;
	private double cnum;
	private long usenum;
	private String use_name;
	String curr;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private listDB mDbHelper;
	private long mRowId, isFavorite=0;
	private int mMonth, mDay, mYear;
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    private int mHour, mMinute;
    private String PREF_FILE_NAME = "PrefFile";
    /**
     * Default pattern keeps up to two optional decimals with grouping, so 1234.5678 prints as
     * "1,234.57".
     */
    private DecimalFormat df = new DecimalFormat("#,##0.##");
    /**
     * When false, results are printed as the raw double instead of through df.
     */
    private boolean prec=false;
    private Menu menu;
    private TableLayout tlayout;
    /**
     * Space-separated indexes of favorite from-units (into units) and to-units (into to_units),
     * kept in step; the pair "0"/"0" is the empty marker.
     */
    private String f1, f2;
    
    /**
     * Order matters: getNums returns factors in this same order, so an index here is also an index
     * into the factor array.
     */
    String[] units = {"Celsius","Fahrenheit", "Kelvin", "Rankine", "Reaumur"};
    private int pos=0;
    /**
     * Shifted by one against units because entry 0 means "show every unit"; to_units[i] equals
     * units[i-1] for i of 1 or more, which is why convert subtracts one.
     */
    String[] to_units = {"All available units","Celsius","Fahrenheit", "Kelvin", "Rankine", "Reaumur"};
    private int pos1=0;
    private CharSequence from_unit = units[0];

	/**
	 * Index into fav1, fav2 and favunits of the favorite pair currently shown.
	 */
	private int fav_pos=0;
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	private boolean infavs=false;
	private TextView favu;
	/**
	 * Labels for the favorite-pair dialog, rebuilt as "From -> To" strings whenever the favorite
	 * lists change.
	 */
	String[] favunits = {"No favorites"};

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
// The theme preference is read first because setTheme only takes effect when called before
// super.onCreate creates the views.
SharedPreferences prefs = temp_interval.this.getSharedPreferences(
		PREF_FILE_NAME, MODE_PRIVATE);
	Boolean theme_pref = prefs
			.getBoolean("theme_pref", false);
	
	if (theme_pref) {
	if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
				} else {
				setTheme(R.style.Theme_Sherlock);
			}
	}
    	super.onCreate(savedInstanceState);
    	
	// The dark theme uses its own layout; both layouts are expected to hold the same view ids
	// looked up below.
	if (theme_pref) {
		setContentView(R.layout.layout_dark);
	} else {
		setContentView(R.layout.layout);
	}
        
    	// Row that holds the from-unit picker; these rows are shown or hidden by the navigation
    	// callback depending on favorite mode.
    	final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
    	final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
    	final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);
		
		final ActionBar actionBar = getSupportActionBar();
    	actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
    	actionBar.setDisplayShowTitleEnabled(false);
    	
//        	text views
        first_text = (TextView)findViewById(R.id.Question_text);
        third_text = (TextView)findViewById(R.id.upcoming);
        value_text = (TextView)findViewById(R.id.image_text);
        unit_text = (TextView)findViewById(R.id.TextView02);
        unit_text.setText(units[0]);
    	precision_text = (TextView)findViewById(R.id.TextView03);
    	to_unit = (TextView)findViewById(R.id.TextView05);
    	to_unit.setText(to_units[pos1]);
    	placeholder = (TextView)findViewById(R.id.image_placeholder);
    	
//        	edit texts
    	first_edit = (EditText)findViewById(R.id.question);
    	results = (EditText)findViewById(R.id.results);

    	tlayout = (TableLayout)findViewById(R.id.TableLayout05);
    	
//		DB intializing
		mDbHelper = new listDB(this);
		// The helper stays open for the activity's life and is closed in onDestroy; convert and
		// the menu actions write through it.
		mDbHelper.open();
		Bundle extras = getIntent().getExtras(); 
        // mRowId identifies the saved converter row; every later database read and write uses it.
        mRowId = extras.getLong("id");
        
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
    	// Lets the activity manage this cursor's lifecycle, so it is not closed here.
    	startManagingCursor(nCursor); 
    	
    	isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
    	usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
    	use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));

    	// Restores the units saved by convert's updatePosition call, so the screen reopens on the
    	// last pair used.
    	pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
    	pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		
    	unit_text.setText(units[pos]);
    	
    	precision_text.setText("No formatting");
    	
    	f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
    	f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		// A stored "0" becomes a one-element list ["0"], which keeps the sentinel in place until a
		// real pair replaces it; a string "0 4" gives ["0","4"].
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));

SpinnerAdapter adapter = ArrayAdapter.createFromResource(
    	this, R.array.opt_menu,
      android.R.layout.simple_spinner_dropdown_item);
        	
// Position 0 of the list is the normal picker mode and position 1 is favorite mode; both clear the
// input and show the placeholder again.
ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
	String[] items = getResources().getStringArray(R.array.opt_menu);

  @Override
  public boolean onNavigationItemSelected(int itemPosition, long itemId) {
	  		switch(itemPosition){
	  		case 0:{
	  			cfrom.setVisibility(View.VISIBLE);
	  			cto.setVisibility(View.VISIBLE);
	  			favrow.setVisibility(View.GONE);
	  			infavs=false;
	  			first_edit.setText("");
	  			results.setText("");
				results.setVisibility(View.GONE);
				placeholder.setVisibility(View.VISIBLE);
	  			break;
	  		}
	  		case 1:{
	  			cfrom.setVisibility(View.GONE);
	  			cto.setVisibility(View.GONE);
	  			favrow.setVisibility(View.VISIBLE);
	  			// "0"/"0" can only be the empty marker, because pairs are only added when pos1 is
	  			// not 0, so a real to-index is never "0".
	  			if(f1.equals("0") && f2.equals("0")){
	  				favu.setText("No favorites");
	  			}else{
	  				favunits = new String[fav1.size()];
	  				for(int i=0;i<fav1.size();i++){
	  					// Builds a label per stored pair; for f1 "0 4" and f2 "2 1" this gives
	  					// "Celsius -> Fahrenheit" and "Reaumur -> Celsius".
	  					favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
	  				}
	  				// Selection resets to the first pair each time favorite mode opens.
	  				fav_pos = 0;
	  				favu.setText(favunits[0]);
	  			}
	  			first_edit.setText("");
	  			results.setText("");
				results.setVisibility(View.GONE);
				placeholder.setVisibility(View.VISIBLE);
				infavs=true;
	  			break;
	  		}
	  		}
    return true;
  }};
  actionBar.setListNavigationCallbacks(adapter, callback);
		
		favu.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
		    	// The label text doubles as the empty check, since it is set to "No favorites"
		    	// whenever the lists hold only the marker.
		    	if(favu.getText().toString().equals("No favorites")){
		    		Toast.makeText(temp_interval.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
		    		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		    		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    	}else{
		        	favunitOptions();
		    	}
	        }
	    });
		
		to_unit.setText(to_units[pos1]);
		
//	    buttons
        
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
	    
	    // The placeholder view acts as the convert button; it is hidden by convert and shown again
	    // when input is cleared.
	    placeholder.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	if(!first_edit.getText().toString().equals("")){
	        		
						String s = first_edit.getText().toString();
						// Input may be a chain of divisions: "9/2/3" parses to 9, then 9/2 = 4.5,
						// then 4.5/3 = 1.5; any part that does not parse throws and shows the
						// toast.
						boolean p = s.contains("/");
							try {
							if(p==true){
								String[] parts = s.split("/");
								// Splitting "/" alone yields an empty array because trailing empty
								// strings are dropped, so this check turns it into the same
								// invalid-number path; "/5" instead fails on parsing the empty
								// first part.
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[parts.length];
								for(int i=0;i<parts.length;i++){
									deci[i] = Double.parseDouble(parts[i]);
									if(i==0){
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
								Toast.makeText(temp_interval.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
	        	   	    
	        	   	    // The keyboard is hidden after any attempt, whether the parse succeeded or
	        	   	    // not.
	        	   	    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	        	   	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        	}else{
	        		Toast.makeText(temp_interval.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
	        	}
	        }
	    });    
    }
    
    /**
     * Returns the multiplier from unit pos to each unit, in units order; only degree sizes matter
     * for intervals, so Celsius and Kelvin share a row, as do Fahrenheit and Rankine. For a pos
     * outside 0 to 4 the zero-filled array is returned.
     */
    private double[] getNums(int pos){
    	double[] num = new double[units.length];
    	switch(pos){
    	case 0: //from celsius
    		num = new double[]{
    				1,
    				1.8,
    				1,
    				1.8,
    				0.8};
    		break;
    	case 1://from fahrenheit
    		num = new double[]{
    				0.55555555555556,
    				1,
    				0.55555555555556,
    				1,
    				0.44444444444444};
    		break;
    	case 2://from kelvin
    		num = new double[]{
    				1,
    				1.8,
    				1,
    				1.8,
    				0.8};
    		break;
    	case 3://from rankine
    		num = new double[]{
    				0.55555555555556,
    				1,
    				0.55555555555556,
    				1,
    				0.44444444444444};
    		break;
    	case 4://from reaumur
    		// One Reaumur degree is 1.25 Celsius degrees and 2.25 Fahrenheit degrees, so an 8
    		// degree Reaumur difference gives 8 * 2.25 = 18 Fahrenheit degrees.
    		num = new double[]{
    				1.25,
    				2.25,
    				1.25,
    				2.25,
    				1};
    		break;
    	}
    	return num;
    }
    
    /**
     * Builds the result text from cnum and the current units, then persists usage and a history
     * event before showing the text; callers must set cnum first.
     */
    private void convert(){
    	// In favorite mode with no saved pairs there is no target index to read, so it stops
    	// before touching fav1.
    	if(infavs && favu.getText().toString().equals("No favorites")){
    		Toast.makeText(temp_interval.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	StringBuilder builder = new StringBuilder();
    	// The factor row comes from the favorite's from-unit in favorite mode, otherwise from pos.
    	double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
		
		from_unit = units[pos];
		
		if(infavs==true){
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			if(prec==true){
				// fav2 holds a to_units index, so one is subtracted to index units and num; for
				// pair 0 -> 2 and input 10 this prints "Fahrenheit: 18".
				builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+": "+
						df.format(cnum*num[Integer.parseInt(fav2.get(fav_pos))-1])+"\n");
			}else{
				builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+": "+
						cnum*num[Integer.parseInt(fav2.get(fav_pos))-1] +"\n");
			}
		}else{
		if(prec==true){
				// pos1 of 0 lists all five units, the source unit included with factor 1; any
				// other pos1 prints only that unit.
				if(pos1==0){
					for(int i=0;i<units.length;i++){
						builder.append(units[i] + ": "+
								df.format(cnum*num[i])+"\n");
						}
				}else{
					builder.append(units[pos1-1] + ": "+
							df.format(cnum*num[pos1-1])+"\n");
				}
		}else{
			if(pos1==0){
			for(int i=0;i<units.length;i++){
				// Unformatted output shows the full double, so 10 Fahrenheit degrees to Celsius
				// prints 5.5555555555556.
				builder.append(units[i] + ": "+ cnum*num[i] +"\n");
			}
			}else{
				builder.append(units[pos1-1] + ": "+ cnum*num[pos1-1] +"\n");
				}
		}
		}
	
		// Timestamp in whole seconds, shared by the use update and the event row so both carry the
		// same time.
		long now = System.currentTimeMillis()/1000;
		
//		db
		mDbHelper.updateUsed(mRowId, "times", now, ++usenum);
		// Saves the picker units even in favorite mode, so onCreate restores the last free choice
		// rather than the favorite pair.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// Reads the row's name for the event title and closes this cursor at once, since it is not
		// managed like the one in onCreate.
		Cursor note = mDbHelper.fetchDeck(mRowId);
    	String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
    	note.close();
		// Logs the raw input text, not cnum, so a fraction like "9/2" appears as typed.
		mDbHelper.createEvent(title, now, first_edit.getText().toString()+ " "+from_unit+" equals:\n" +builder.toString(), mRowId);
		
//		result table
		placeholder.setVisibility(View.GONE);
    	results.setText(builder.toString());
    	results.setVisibility(View.VISIBLE);
    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
		SharedPreferences prefs = temp_interval.this.getSharedPreferences(
				PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = prefs
				.getBoolean("theme_pref", false);
		// Swaps three action icons for their dark variants to match the dark theme picked in
		// onCreate.
		if(theme_pref==true){
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
    		menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
    		menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}
		return super.onCreateOptionsMenu(menu);
	}
    
    /**
     * Lets the user pick a favorite pair; picking one closes the dialog and reconverts if there is
     * input, using fav_pos in convert.
     */
    public void favunitOptions(){
    	final AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	// A checked item of -1 means no entry is preselected; the first tap both chooses and
    	// closes.
    	builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	fav_pos = item;
	        	favu.setText(favunits[fav_pos]);
	        	dialog.cancel();
	        	
	        	if(!first_edit.getText().toString().equals("")){
	        		
						String s = first_edit.getText().toString();
						boolean p = s.contains("/");
							try {
							if(p==true){
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[parts.length];
								for(int i=0;i<parts.length;i++){
									deci[i] = Double.parseDouble(parts[i]);
									if(i==0){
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
								Toast.makeText(temp_interval.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
     * Picks the target unit; item 0 means every unit, and the choice triggers reconversion when
     * the input is not blank.
     */
    public void tounitOptions(){
    	final AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	pos1 = item;
	        	to_unit.setText(to_units[pos1]);
	        	dialog.cancel();
	        	
	        	if(!first_edit.getText().toString().equals("")){
	        		
						String s = first_edit.getText().toString();
						boolean p = s.contains("/");
							try {
							if(p==true){
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[parts.length];
								for(int i=0;i<parts.length;i++){
									deci[i] = Double.parseDouble(parts[i]);
									if(i==0){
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
								Toast.makeText(temp_interval.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
     * Picks the source unit, updating pos and the shown label before reconverting when the input
     * is not blank.
     */
    public void unitOptions(){
    	final AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	            pos = item;
	            from_unit = units[item];
	            unit_text.setText(from_unit);
	        	dialog.cancel();
	        	
	        	if(!first_edit.getText().toString().equals("")){
	        		
						String s = first_edit.getText().toString();
						boolean p = s.contains("/");
							try {
							if(p==true){
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[parts.length];
								for(int i=0;i<parts.length;i++){
									deci[i] = Double.parseDouble(parts[i]);
									if(i==0){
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
								Toast.makeText(temp_interval.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
     * Picks output precision; each option after the first maps to a DecimalFormat with that many
     * optional fraction digits, and then the current input is reconverted.
     */
    public void precisionOptions(){
    	final CharSequence[] items = {"No formatting", 
    			"2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points",
    			"6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points",
    			"10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points",};

    	final AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	
	        precision_text.setText(items[item]);
	        
	        // Item 0 turns formatting off but leaves df as it was, which the share action still
	        // uses for cnum.
	        if(item==0){prec=false;}
	        // Optional "#" digits drop trailing zeros, so with two decimals 5.5555555555556 prints
	        // as "5.56" and 18.0 prints as "18".
	        if(item==1){prec=true;df = new DecimalFormat("#,##0.##");}
	        if(item==2){prec=true;df = new DecimalFormat("#,##0.###");}
	        if(item==3){prec=true;df = new DecimalFormat("#,##0.####");}
	        if(item==4){prec=true;df = new DecimalFormat("#,##0.#####");}
	        if(item==5){prec=true;df = new DecimalFormat("#,##0.######");}
	        if(item==6){prec=true;df = new DecimalFormat("#,##0.#######");}
	        if(item==7){prec=true;df = new DecimalFormat("#,##0.########");}
	        if(item==8){prec=true;df = new DecimalFormat("#,##0.#########");}
	        if(item==9){prec=true;df = new DecimalFormat("#,##0.##########");}
	        // The list jumps after item 9, so items 10, 11 and 12 give 15, 20 and 50 decimals
	        // rather than 11, 12 and 13.
	        if(item==10){prec=true;df = new DecimalFormat("#,##0.###############");}
	        if(item==11){prec=true;df = new DecimalFormat("#,##0.####################");}
	        if(item==12){prec=true;df = new DecimalFormat("#,##0.##################################################");}
	        
	        dialog.cancel();
	        	
	        	if(!first_edit.getText().toString().equals("")){
	        		
						String s = first_edit.getText().toString();
						boolean p = s.contains("/");
							try {
							if(p==true){
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[parts.length];
								for(int i=0;i<parts.length;i++){
									deci[i] = Double.parseDouble(parts[i]);
									if(i==0){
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
								Toast.makeText(temp_interval.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
     * Handles the action-bar items; true marks the item as handled and unknown items fall through
     * to false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
    	switch (item.getItemId()) {
    	case R.id.menu_fav:
    		// Toggles the whole converter's favorite flag in the database and keeps isFavorite in
    		// step so the next tap flips it back.
    		if(isFavorite == 0){
    			mDbHelper.updateFav(mRowId, 1);
    			Toast.makeText(temp_interval.this, "Added to favorites", Toast.LENGTH_SHORT).show();
    			isFavorite = 1;
    		}else{
    			mDbHelper.updateFav(mRowId, 0);
    			Toast.makeText(temp_interval.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
    			isFavorite = 0;
    		}
    		break;
    	
    	// Clears input and result and restores the placeholder, without touching cnum or any
    	// stored data.
    	case R.id.menu_clear:{
    		first_edit.setText("");
            results.setText("");
    		results.setVisibility(View.GONE);
    		placeholder.setVisibility(View.VISIBLE);
            break;
    	}
    	
    	case R.id.menu_refresh:{
    		// Favorite mode needs a saved pair before it can convert; otherwise it parses the
    		// input the same way as the convert button.
    		if(infavs==true){
    			if(favu.getText().toString().equals("No favorites")){
    				Toast.makeText(temp_interval.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
    			}else{
    				if(!first_edit.getText().toString().equals("")){
    					String s = first_edit.getText().toString();
    					boolean p = s.contains("/");
    						try {
    						if(p==true){
    							String[] parts = s.split("/");
    							if (parts.length == 0) {
    								throw new NumberFormatException();
    							}
    							Double[] deci = new Double[parts.length];
    							for(int i=0;i<parts.length;i++){
    								deci[i] = Double.parseDouble(parts[i]);
    								if(i==0){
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
    							Toast.makeText(temp_interval.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    						}
    				}else{Toast.makeText(temp_interval.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();}
    			}
    		}else{
    	if(!first_edit.getText().toString().equals("")){
				String s = first_edit.getText().toString();
				boolean p = s.contains("/");
					try {
					if(p==true){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i=0;i<parts.length;i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0){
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
						Toast.makeText(temp_interval.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
    	}else{Toast.makeText(temp_interval.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();}
		}
    	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		break;
    	}
    	
    	// In favorite mode this removes the shown pair; in picker mode it saves the current
    	// pos/pos1 pair as a favorite.
    	case R.id.fav_unit:{
    		if(infavs==true){
    			if(f1.equals("0") && f2.equals("0")){
        			Toast.makeText(temp_interval.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
        		}else{
        			// Removes at fav_pos from both lists so they stay aligned index for index.
        			fav1.remove(fav_pos);
        			fav2.remove(fav_pos);
        			// When the last pair is removed the "0" marker is put back, so both strings
        			// become "0" and the empty checks keep working.
        			if(fav1.size()==0 && fav2.size()==0){
        				fav1.add("0");
        				fav2.add("0");
        			}
        			// Rejoins both lists with single spaces, the format onCreate splits on, before
        			// saving them.
        			StringBuilder first = new StringBuilder();
        			StringBuilder second = new StringBuilder();
        			for(int i=0;i<fav1.size();i++){
        			    first.append(fav1.get(i)+" ");
        			    second.append(fav2.get(i)+" ");
        			}
        			f1 = first.toString().trim();
        			f2 = second.toString().trim();
        			favunits = new String[fav1.size()];
        			mDbHelper.updateFavUnits(mRowId, f1, f2);
        			if(f1.equals("0") && f2.equals("0")){
        				favu.setText("No favorites");
        			}else{
        				for(int i=0;i<fav1.size();i++){
          					favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
          				}
        				fav_pos = 0;
        				favu.setText(favunits[fav_pos]);
        			}
        			Toast.makeText(temp_interval.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
        		}
    		}else{
    			// Only a single target can be saved, because "All available units" has no single
    			// to-index for convert to use.
    			if(pos1==0){
        			Toast.makeText(temp_interval.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
        		}else{
        		// With only the marker present, index 0 is overwritten instead of appended, so the
        		// "0" never becomes a real pair.
        		if(f1.equals("0") && f2.equals("0")){
        			fav1.set(0, Integer.toString(pos));
        			fav2.set(0, Integer.toString(pos1));
        			StringBuilder first = new StringBuilder();
        			StringBuilder second = new StringBuilder();
        			for(int i=0;i<fav1.size();i++){
        			    first.append(fav1.get(i)+" ");
        			    second.append(fav2.get(i)+" ");
        			}
        			f1 = first.toString().trim();
        			f2 = second.toString().trim();
        			mDbHelper.updateFavUnits(mRowId, f1, f2);
        			favunits = new String[fav1.size()];
        			for(int i=0;i<fav1.size();i++){
          					favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
          				}
        			favu.setText(favunits[0]);
        		}else{
        			// No duplicate check is made, so adding the same pair twice stores it twice.
        			fav1.add(Integer.toString(pos));
        			fav2.add(Integer.toString(pos1));
        			StringBuilder first = new StringBuilder();
        			StringBuilder second = new StringBuilder();
        			for(int i=0;i<fav1.size();i++){
        			    first.append(fav1.get(i)+" ");
        			    second.append(fav2.get(i)+" ");
        			}
        			f1 = first.toString().trim();
        			f2 = second.toString().trim();
        			mDbHelper.updateFavUnits(mRowId, f1, f2);
        			favunits = new String[fav1.size()];
        			for(int i=0;i<fav1.size();i++){
          					favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
          				}
        			// The label goes back to the first pair, but fav_pos keeps its old value here.
        			favu.setText(favunits[0]);
        		}
        		Toast.makeText(temp_interval.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
        		}
    		}
    		
    		
    		
        	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    		break;
    	}
    	
    	case R.id.menu_share:{
    		Intent sendIntent = new Intent(Intent.ACTION_SEND);
    		sendIntent.setType("text/plain");
    		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
    		// Shares the last parsed value through df and the shown result text; from_unit is
    		// whatever convert or the unit dialog set last.
    		sendIntent.putExtra(Intent.EXTRA_TEXT, df.format(cnum)+" " + from_unit + " =\n" + results.getText().toString());

    		startActivity(Intent.createChooser(sendIntent, "Share..."));
    		break;
    	}
    	default:
    		result = false;
    	}
    	
    	return result;
    }

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate; no database call may follow this.
        mDbHelper.close();
        super.onDestroy();
    }
}
