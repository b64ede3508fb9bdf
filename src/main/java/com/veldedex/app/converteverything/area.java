/*
 * Runs an Android screen that converts an area value between units, using parallel arrays of unit
 * names and factors relative to a shared base unit. onCreate loads one saved record by the "id"
 * extra through listDB and restores the last from and to unit indexes and the space-separated
 * favorite pair lists. It then wires the click listeners and a two-entry action-bar list that
 * switches between free unit choice and favorite pairs. Every path that converts parses the input
 * field into cnum and then calls convert, which reads the shared fields pos, pos1, infavs, fav_pos
 * and prec, shows the text, and writes usage, positions and an event back to the database. Menu
 * items toggle the record's favorite flag, share, clear, reconvert, and add or remove favorite
 * pairs.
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
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Keeps all conversion state in fields shared by the listeners, dialogs and menu handlers, so
 * order matters: a handler must set pos, pos1, fav_pos, prec or cnum before it calls convert,
 * because convert reads them directly rather than taking arguments.
 */
public class area extends SherlockActivity {
	ArrayList<Long> myArr = new ArrayList<Long>();  
    private Menu menu;
    /**
     * Mirrors the record's "fav" column as 0 or 1; the menu toggle flips this field and the
     * database value together so they stay in step.
     */
    private long isFavorite = 0;
    private TextView precision_text;
    private TextView to_unit;
    private TextView favu;
    private TextView undo_button;
    private TextView unit_text;
    private TextView value_text;
    private EditText first_edit;
    private TextView first_text;
    private TextView second_text;
    private EditText third_edit;
    private TextView third_text;
    private EditText second_edit;
    private TextView placeholder;
    private EditText results;
    private TextView date_view;
	/**
	 * Row id read from the launching intent; every database read and write on this screen targets
	 * this one row.
	 */
	private long mRowId;
	private listDB mDbHelper;
    String curr;
    /**
     * Last parsed input value, set by each parse block just before convert and also read by the
     * share action. A parse that fails partway, such as "3/x", leaves cnum at 3, so share uses
     * whatever the last parse left.
     */
    private double cnum;
    private TableLayout tlayout;
    private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Used only when prec is true; each '#' after the point allows one fraction digit without
	 * padding, so 2.5 prints "2.5" and 1234.567 prints "1,234.57". precisionOptions replaces it.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
    /**
     * False prints the raw double text; it starts false to match the "No formatting" label that
     * onCreate sets.
     */
    private boolean prec = false;
    
    /**
     * Favorite pairs as space-separated index strings: f1 holds from indexes into units, f2 holds
     * to indexes into to_units, kept in step with fav1 and fav2. The pair "0"/"0" marks an empty
     * list, which cannot clash with a real pair because a real pair never has a to index of 0.
     */
    private String f1;
    private String f2;
    private int mHour;
    private int mMinute;
    private int mDay ;
	private int mMonth;
	private int mYear;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
    
	/**
	 * Unit names; the entry at index i converts with values[i], and pos indexes this array.
	 */
	String[] units = {"acre","acre (suburbs)","acre (survey)","acre (Ireland)","are","arpent (Canada)","barn","bovate","bunder","caballeria (Spain/Peru)",
			"caballeria (Central America)","caballeria (Cuba)","carreau","carucate","cawney","centiare","cong","cover","cuerda","dekare","dessiatina",
			"dhur","dunum, dunham","fall (Scots)","fall (English)","fanega","farthingdale","hacienda","hectare","hide","homestead","hundred","jerib",
			"jitro, joch, jutro","jo (Japan)","kappland","kattha (Nepal)","labor","legua","manzana (Costa Rican)","manzana (Argentina)","manzana (Nicaragua)",
			"morgen (Germany)","morgen (South Africa)","mu","ngarn","nook","oxgang","perch","perche (Canada)","ping","pyong","rai","rood","section",
			"shed","sitio","square","square angstrom","square astronomical unit","square attometer","square bicron","square centimeter","square chain (Gunter, survey)",                                                
			"square chain (Ramden, Engineer)","square city block (East U.S.)","square city block (Midwest U.S.)","square city block (South, West U.S.)",
			"square cubit","square decimeter","square dekameter","square exameter","square fathom","square femtometer","square fermi","square foot","square foot (survey)","square furlong",
			"square gigameter","square hectometer","square inch","square inch (survey)","square kilometer","square league (nautical)","square league (U.S. statute)","square light year",
			"square link (Gunter, survey)","square link (Ramden, Engineer)","square megameter","square meter","square microinch","square micrometer","square micromicron","square micron",
			"square mil","square mile","square mile (nautical)","square mile (survey, U.S. statute)","square millimeter","square millimicron","square myriameter","square nanometer",
			"square Paris foot","square parsec","square perch","square perche","square petameter","square picometer","square rod","square tenthmeter","square terameter","square thou",
			"square vara (California)","square vara (Texas)","square yard","square yard (survey)","square yoctometer","square yottameter","stang","stremma","tarea",
			"tatami (Japan)","tønde land","township","tsubo","tunnland","yard","virgate"
	};
	/**
	 * The same names shifted by one behind "All available units", so to_units index k names units
	 * index k-1, and pos1 == 0 means list the result in every unit.
	 */
	String[] to_units = {"All available units","acre","acre (suburbs)","acre (survey)","acre (Ireland)","are","arpent (Canada)","barn","bovate","bunder","caballeria (Spain/Peru)",
			"caballeria (Central America)","caballeria (Cuba)","carreau","carucate","cawney","centiare","cong","cover","cuerda","dekare","dessiatina",
			"dhur","dunum, dunham","fall (Scots)","fall (English)","fanega","farthingdale","hacienda","hectare","hide","homestead","hundred","jerib",
			"jitro, joch, jutro","jo (Japan)","kappland","kattha (Nepal)","labor","legua","manzana (Costa Rican)","manzana (Argentina)","manzana (Nicaragua)",
			"morgen (Germany)","morgen (South Africa)","mu","ngarn","nook","oxgang","perch","perche (Canada)","ping","pyong","rai","rood","section",
			"shed","sitio","square","square angstrom","square astronomical unit","square attometer","square bicron","square centimeter","square chain (Gunter, survey)",                                                
			"square chain (Ramden, Engineer)","square city block (East U.S.)","square city block (Midwest U.S.)","square city block (South, West U.S.)",
			"square cubit","square decimeter","square dekameter","square exameter","square fathom","square femtometer","square fermi","square foot","square foot (survey)","square furlong",
			"square gigameter","square hectometer","square inch","square inch (survey)","square kilometer","square league (nautical)","square league (U.S. statute)","square light year",
			"square link (Gunter, survey)","square link (Ramden, Engineer)","square megameter","square meter","square microinch","square micrometer","square micromicron","square micron",
			"square mil","square mile","square mile (nautical)","square mile (survey, U.S. statute)","square millimeter","square millimicron","square myriameter","square nanometer",
			"square Paris foot","square parsec","square perch","square perche","square petameter","square picometer","square rod","square tenthmeter","square terameter","square thou",
			"square vara (California)","square vara (Texas)","square yard","square yard (survey)","square yoctometer","square yottameter","stang","stremma","tarea",
			"tatami (Japan)","tønde land","township","tsubo","tunnland","yard","virgate"
	};
	/**
	 * Size of one of each unit in a common base, where centiare at index 15 has factor 1.0.
	 * Converting multiplies by the source factor and divides by the target factor, so the order
	 * must match units exactly.
	 */
	double[] values = {4046.8564224,3344.5094400000003,4046.8726267200004,6555.0,100.0,3418.89,1e-28,60000.0,
			10000.0,400000.0,450000.0,134200.0,12900.0,486000.0,5395.8085632,1.0,1000.0,2698.0,3930.0,1000.0,
			10925.0,16.929,1000.0,32.15,47.03,6430.0,1012.0,8.96E07,10000.0,486000.0,647500.0,5E07,2000.0,
			5755.0,1.62,154.26,338.0,716850.0,1.792E07,6988.96,10000.0,7044.0,2500.0,8567.0,
			666.6666666666666,400.0,80937.128,60000.0,25.29285264,34.19,3.305,3.306,1600.0,1011.7141,
			2.5899985E06,1e-52,1.8E07,9.290304,1e-20,2.2379523E22,1e-36,1e-24,0.0001,404.68726,929.03412,
			6474.97027584,10117.141056,25899.88110336,0.20903184,0.01,100.0,1E36,3.3445228,1e-30,1e-30,
			0.09290304,0.092903412,40468.726,1E18,10000.0,0.0006451600000000001,0.0006451625833333334,1E06,
			3.0869136E07,2.3309986E07,8.9505412E31,0.040468726,0.092903412,1E12,1.0,6.451599999999999e-16,1e-12,
			1e-24,1e-12,6.4516e-10,2.589988110336E06,3.429904E06,2.5899985E06,1e-06,1e-18,1E08,1e-18,0.1055,
			9.5214087E32,25.292954,51.072,1E30,1e-24,25.292953917000002,1e-20,1E24,6.4516e-10,0.70258205,
			0.71684731,0.8361273600000001,0.836130708,1e-48,1E48,2709.0,1000.0,628.8,1.62,5516.0,
			9.32399453196288E07,3.3058,4936.4,0.8361273600000001,120000.0
			};
	/**
	 * Current from index into units; pos1 below is the to index into to_units. Both are restored
	 * from the record in onCreate and saved back by convert.
	 */
	private int pos = 0;
	private int pos1 = 0;
	private CharSequence from_unit = units[0];
	/**
	 * Index of the selected pair within fav1, fav2 and favunits.
	 */
	private int fav_pos = 0;
	/**
	 * List forms of f1 and f2. Entries at the same index form one pair, so both lists must always
	 * be changed together.
	 */
	ArrayList<String> fav1 =new ArrayList<String>();
	ArrayList<String> fav2 =new ArrayList<String>();
	/**
	 * True while the favorites navigation entry is selected; convert then takes the pair at
	 * fav_pos instead of pos and pos1.
	 */
	private boolean infavs = false;
	
	/**
	 * Display labels for the favorite pairs, rebuilt from fav1 and fav2 whenever the favorites
	 * entry is shown or a pair changes; the placeholder entry stays until then.
	 */
	String[] favunits = {"No favorites"};
	
	/**
	 * Restores state from the record before wiring listeners, because the navigation callback and
	 * the dialogs read pos, pos1, f1 and f2 as soon as they run.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        Boolean theme_pref = settings.getBoolean("theme_pref", false);
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // pick it up; releases up to Froyo get the light theme with a dark action bar instead of
        // the full dark theme.
        if (theme_pref == true){
        	if  (Build.VERSION.SDK_INT <=Build.VERSION_CODES.FROYO){
        		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
        	}else{
        		setTheme(R.style.Theme_Sherlock);
        	}	
        }
        super.onCreate(savedInstanceState);
        if (theme_pref == true){
            setContentView(R.layout.layout_dark);
        }else{
            setContentView(R.layout.layout);
        }
         
        TableRow cfrom = (TableRow)findViewById(R.id.TableRow13);
        TableRow cto = (TableRow)findViewById(R.id.TableRow03);
        TableRow favrow = (TableRow)findViewById(R.id.TableRow07);
        favu = (TextView)findViewById(R.id.TextView07);
        
        ActionBar actionBar = getSupportActionBar();
        // List navigation replaces the title with a dropdown built from R.array.opt_menu, whose
        // first two positions drive the switch in the callback below.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setDisplayShowTitleEnabled(false);
        
        first_text = (TextView)findViewById(R.id.Question_text);
        third_text = (TextView)findViewById(R.id.upcoming);
        value_text = (TextView)findViewById(R.id.image_text);
        unit_text = (TextView) findViewById(R.id.TextView02);
        unit_text.setText(units[0]);
        precision_text = (TextView) findViewById(R.id.TextView03);
        to_unit = (TextView) findViewById(R.id.TextView05);
        to_unit.setText(to_units[pos1]);
        placeholder = (TextView) findViewById(R.id.image_placeholder);
        first_edit = (EditText)findViewById(R.id.question);
        results = (EditText)findViewById(R.id.results);
        tlayout = (TableLayout)findViewById(R.id.TableLayout05);
        
        //Get database
        mDbHelper = new listDB(this);
        mDbHelper.open();
    	Bundle extras = getIntent().getExtras();
    	// Requires extras carrying the record id as a long; getLong gives 0 when the key is
    	// absent.
    	mRowId = extras.getLong("id");
    	Cursor nCursor = mDbHelper.fetchDeck(mRowId);//get the note from the table of notes
        startManagingCursor(nCursor);
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
        pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
        // Stored indexes are used as they are, so they must lie within units and to_units.
        unit_text.setText(units[pos]);
        to_unit.setText(to_units[pos1]);
        precision_text.setText("No formatting");
	    f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
	    f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
	    
	    // Splitting "3 7" on spaces gives ["3","7"] and the sentinel "0" gives ["0"], so each list
	    // starts with at least one entry.
	    fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
	    fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
    	
    	SpinnerAdapter adapter = ArrayAdapter.createFromResource(
                this, R.array.opt_menu,android.R.layout.simple_spinner_dropdown_item);

        ActionBar.OnNavigationListener callback  = new ActionBar.OnNavigationListener() {
            String[] items = getResources().getStringArray(R.array.opt_menu);

            @Override
            public boolean onNavigationItemSelected(int itemPosition, long itemId) {
            	// Position 0 shows the from and to rows for free choice, position 1 shows the
            	// favorite row instead. Both clear the input and results so an answer from one
            	// mode is never shown under the other.
            	switch (itemPosition) {
                case 0: cfrom.setVisibility(View.VISIBLE);
                		cto.setVisibility(View.VISIBLE);
                		favrow.setVisibility(View.GONE);
                		infavs = false;
                		first_edit.setText("");
                		results.setText("");
        		    	results.setVisibility(View.GONE);
        		    	placeholder.setVisibility(View.VISIBLE);
                        break;
                case 1: cfrom.setVisibility(View.GONE);
                		cto.setVisibility(View.GONE);
                		favrow.setVisibility(View.VISIBLE);
                		// Labels are rebuilt unless both strings hold the sentinel. Each label
                		// joins a units name and a to_units name, so indexes "0" and "29" give
                		// "acre -> hectare".
                		if (!f1.equals("0") || !f2.equals("0")){
	                		favunits = new String[fav1.size()];
	            		    for (int i = 0; i < fav1.size(); i++){
	            		    	favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
	            		    }
	            		    // Selection resets to the first pair so fav_pos always falls inside
	            		    // the rebuilt array.
	            		    fav_pos = 0;
	            		    favu.setText(favunits[0]);
                		}else{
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
      
      // Opens the pair chooser only when real pairs exist. The check reads the label text, so it
      // depends on the exact "No favorites" string set in the other handlers.
      favu.setOnClickListener(new View.OnClickListener(){
     	 
  		@Override
  		public void onClick(View v) {//Let them pick one of their favorite unit pairs
    		if (favu.getText().toString().equals("No favorites")){
    			Toast.makeText(area.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    		}else{
    			favunitOptions();
    		}
  			
  		}//end onClick
      });
      
      // The unit, format and target labels each open a single-choice dialog whose choice updates
      // shared state and reconverts any value already entered.
      unit_text.setOnClickListener(new View.OnClickListener(){
     	 
  		@Override
  		public void onClick(View v) {//Let them choose what they want to convert from
  			unitOptions();
  		}//end onClick
      });
      
      precision_text.setOnClickListener(new View.OnClickListener(){
     	 
    		@Override
    		public void onClick(View v) {//Let them choose how the results are formatted
    			precisionOptions();
    		}//end onClick
        });
      
      to_unit.setOnClickListener(new View.OnClickListener(){
     	 
    		@Override
    		public void onClick(View v) {//Let them choose what they want to convert to
    			tounitOptions();
    		}//end onClick
        });
      
      // Tapping the placeholder is the main convert action; it is visible only while no result is
      // shown.
      placeholder.setOnClickListener(new View.OnClickListener(){
    	 
  		@Override
  		public void onClick(View v) {//If there was a number entered
  			if (!first_edit.getText().toString().equals("")){ //convert it
				String s = first_edit.getText().toString();
				// Input with slashes is read as a chain of divisions, left to right: "3/4" gives
				// 0.75 and "12/2/3" gives 2. String.split drops trailing empty parts, so "3/"
				// reads as 3. A leading slash or any non-numeric part shows a message instead. The
				// same parsing is repeated in every dialog and menu handler that reconverts.
				try {
				boolean p = s.contains("/");//Find out if we need to convert fractions
				if (p){
			        String[] parts = s.split("/");
			        // Input made only of slashes, such as "//", splits to an empty array and is
			        // rejected here before the loop.
			        if (parts.length == 0) {
			            throw new NumberFormatException();
			        }
			        Double[] deci = new Double[parts.length];
			        for (int i = 0; i < parts.length; i++) {
			            // Parts are divided as doubles, so "3/0" gives Infinity with no error,
			            // while a part such as "abc" throws out of the loop.
			            deci[i] = Double.parseDouble(parts[i]);
			            if (i == 0){
			            	cnum = deci[i];
			            }else{
			            	cnum = cnum / deci[i];
			            }
			        }
				}else{ 
					cnum = Double.parseDouble(first_edit.getText().toString());//set it to the numeric value
				}
				// Runs only after a successful parse; a failed parse leaves the previous result on
				// screen.
				convert();
				} catch (NumberFormatException e) {
					Toast.makeText(area.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				}
				// The keyboard is hidden on both success and failure so the result or the message
				// is not covered.
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			}else{//Else let the user know that they are missing at least one entry
				Toast.makeText(area.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
  			
  		}//end onClick
      });
    }//end onCreate
    
    /**
     * Builds the answer from cnum and the shared selection, then records usage; callers must set
     * cnum first. Each line is cnum times the source factor divided by the target factor: 2 acre
     * to hectare gives 2 * 4046.8564224 / 10000, about 0.8094. In favorites mode only the pair at
     * fav_pos is converted.
     */
    private void convert(){
    	StringBuilder final_answer = new StringBuilder();//Use stringbuilder so we can easily append things to the final result
    	// Reset from pos on each call so from_unit, which share also reads, matches the mode used
    	// for this result.
    	from_unit = units[pos];
    	if (infavs == true){
    		// Guards the empty sentinel, whose to index 0 minus one would fall outside units and
    		// values.
    		if (favu.getText().toString().equals("No favorites")){
    			Toast.makeText(area.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
    			return;
    		}
    		from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
    		if (prec == true){
                // fav2 holds to_units indexes, so one is subtracted to reach the matching units
                // and values entries.
                final_answer.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + df.format(cnum * values[Integer.parseInt(fav1.get(fav_pos))] / values[(Integer.parseInt(fav2.get(fav_pos))-1)]) + "\n");	
            }
            else{
            	final_answer.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + cnum * values[Integer.parseInt(fav1.get(fav_pos))] / values[(Integer.parseInt(fav2.get(fav_pos))-1)] + "\n");
            }
    	}else{
	        if (prec == true){
	        	// pos1 == 0 is the "All available units" choice, which prints the input in every
	        	// unit, one line each.
	        	if (pos1 == 0){
			        for (int i = 0; i < units.length; i++){
			        	final_answer.append(units[i] + ": " + df.format(cnum * values[pos] / values[i]) + "\n");
			        }
	        	}else{
	        		final_answer.append(units[pos1-1] + ": " + df.format(cnum * values[pos] / values[pos1-1]) + "\n");
	        	}
	        }
	        else{
	        	if (pos1 == 0){
			        for (int i = 0; i < units.length; i++){
			        	// Unformatted lines print the double's own text, which switches to
			        	// exponent form for large or small values; 1 centiare to barn prints
			        	// 1.0E28.
			        	final_answer.append(units[i] + ": " + cnum * values[pos] / values[i] + " " + units[i] + "\n");
			        }
	        	}else{
	        		final_answer.append(units[pos1-1] + ": " + cnum * values[pos] / values[pos1-1] + "\n");
	        	}
	        }
    	}
    	// Time is stored in whole seconds, the integer division dropping the milliseconds.
    	Long yourmilliseconds = System.currentTimeMillis();
    	long seconds = yourmilliseconds/1000;
    	// usenum is incremented before the write so the stored count includes this conversion.
    	mDbHelper.updateUsed(mRowId, "times", seconds, ++usenum);
    	// Saving pos and pos1 lets the next onCreate reopen on the same units; in favorites mode
    	// these are still the free-choice indexes, not the pair's.
    	mDbHelper.updatePosition(mRowId, pos, pos1);
    	// The record name is read fresh for the event, and this cursor is closed at once because
    	// it is not handed to the activity to manage.
    	Cursor note = mDbHelper.fetchDeck(mRowId);//get the note from the table of notes
        String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
        note.close();
    	// The event text uses the input exactly as typed, so "3/4" is logged as "3/4" rather than
    	// 0.75.
    	mDbHelper.createEvent(title, seconds, first_edit.getText().toString() + " " + from_unit + " equals:\n" + final_answer.toString(), mRowId);
    	placeholder.setVisibility(View.GONE);
    	results.setText(final_answer.toString());
    	results.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps three icons for dark variants under the same preference that chose the theme in
     * onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.convert_menu, menu);
        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        Boolean theme_pref = settings.getBoolean("theme_pref", false);
        if (theme_pref == true){
        	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
        	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
        	menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
        }
        return super.onCreateOptionsMenu(menu);
    }
    
    /**
     * Lists favunits, so it depends on labels built when the favorites entry was selected or a
     * pair changed; picking one moves fav_pos and reconverts any entered value.
     */
    public void favunitOptions() {
	    AlertDialog.Builder builder = new AlertDialog.Builder(area.this);
	    builder.setTitle("Choose...");
	    // Passing -1 opens the list with no item preselected.
	    builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
		    	//Change the text view and close the dialog
	        	fav_pos = item;
	        	favu.setText(favunits[fav_pos]);
	        	dialog.cancel();
	        	
	        	// Empty input only updates the selection, with no message, unlike the placeholder
	        	// tap.
	        	if (!first_edit.getText().toString().equals("")){
	        		String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");//Find out if we need to convert fractions
					if (p){
				        String[] parts = s.split("/");
				        if (parts.length == 0) {
				            throw new NumberFormatException();
				        }
				        Double[] deci = new Double[parts.length];
				        for (int i = 0; i < parts.length; i++) {
				            deci[i] = Double.parseDouble(parts[i]);
				            if (i == 0){
				            	cnum = deci[i];
				            }else{
				            	cnum = cnum / deci[i];
				            }
				        }
					}else{
						cnum = Double.parseDouble(first_edit.getText().toString());//set it to the numeric value
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(area.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					//close keyboard
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        	}
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
    }
    
    /**
     * Sets pos1 to a to_units index, where 0 means every unit, then reconverts any entered value
     * with the same slash parsing.
     */
    public void tounitOptions() {
	    AlertDialog.Builder builder = new AlertDialog.Builder(area.this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
		    	//Change the text view and close the dialog
	        	pos1 = item;
	        	to_unit.setText(to_units[pos1]);
	        	dialog.cancel();
	        	
	        	if (!first_edit.getText().toString().equals("")){
	        		String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");//Find out if we need to convert fractions
					if (p){
				        String[] parts = s.split("/");
				        if (parts.length == 0) {
				            throw new NumberFormatException();
				        }
				        Double[] deci = new Double[parts.length];
				        for (int i = 0; i < parts.length; i++) {
				            deci[i] = Double.parseDouble(parts[i]);
				            if (i == 0){
				            	cnum = deci[i];
				            }else{
				            	cnum = cnum / deci[i];
				            }
				        }
					}else{
						cnum = Double.parseDouble(first_edit.getText().toString());//set it to the numeric value
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(area.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					//close keyboard
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        	}
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
    }

    /**
     * Sets pos to a units index and reconverts any entered value.
     */
    public void unitOptions() {
	    AlertDialog.Builder builder = new AlertDialog.Builder(area.this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
		    	//Change the text view and close the dialog
	        	
	        	pos = item;
	        	// from_unit is set here as well so share names the new unit even before the next
	        	// convert.
	        	from_unit = units[item];//We need this later on to display to the user
	        	unit_text.setText(from_unit);
	        	dialog.cancel();
	        	
	        	if (!first_edit.getText().toString().equals("")){
	        		String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");//Find out if we need to convert fractions
					if (p){
				        String[] parts = s.split("/");
				        if (parts.length == 0) {
				            throw new NumberFormatException();
				        }
				        Double[] deci = new Double[parts.length];
				        for (int i = 0; i < parts.length; i++) {
				            deci[i] = Double.parseDouble(parts[i]);
				            if (i == 0){
				            	cnum = deci[i];
				            }else{
				            	cnum = cnum / deci[i];
				            }
				        }
					}else{
						cnum = Double.parseDouble(first_edit.getText().toString());//set it to the numeric value
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(area.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					//close keyboard
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        	}
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
    }
    
    /**
     * Maps the chosen position to a pattern whose count of '#' after the point is the maximum
     * number of fraction digits. Position 0 turns formatting off but keeps the last df, which
     * share still uses.
     */
    public void precisionOptions(){
    	// Positions in this array must stay in step with the item checks below.
    	final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points","6 decimal points",
    			"7 decimal points","8 decimal points","9 decimal points","10 decimal points","15 decimal points","20 decimal points","50 decimal points"};//items for dialog
    	AlertDialog.Builder builder = new AlertDialog.Builder(area.this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
		    	//Change the text view and close the dialog
	        	precision_text.setText(items[item]);
	        	if (item == 0){
	        		prec = false;//No formatting so the raw values are shown
	        	}
	        	if (item == 1){
	                prec = true;
	                // '#' digits drop trailing zeros and the grouping separator is kept, so
	                // 1234.50 prints "1,234.5".
	                df = new DecimalFormat("#,##0.##");
	            }
	        	if (item == 2){
	                prec = true;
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
	        	
	        	dialog.cancel();
	        	
	        	
	        	// The new format is applied at once by reconverting any entered value.
	        	if (!first_edit.getText().toString().equals("")){
	        		String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");//Find out if we need to convert fractions
					if (p){
				        String[] parts = s.split("/");
				        if (parts.length == 0) {
				            throw new NumberFormatException();
				        }
				        Double[] deci = new Double[parts.length];
				        for (int i = 0; i < parts.length; i++) {
				            deci[i] = Double.parseDouble(parts[i]);
				            if (i == 0){
				            	cnum = deci[i];
				            }else{
				            	cnum = cnum / deci[i];
				            }
				        }
					}else{
						cnum = Double.parseDouble(first_edit.getText().toString());//set it to the numeric value
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(area.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					//close keyboard
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        	}
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
    }
    
    /**
     * Use count from the record's "used_num" column, incremented by each convert; use_name below
     * holds the "used" column.
     */
    private long usenum;
	private String use_name;
    
    //On selecting a menu item
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each handled id returns true; unknown ids return false so other handlers may process
		// them.
		switch (item.getItemId()) {
		// Toggles the whole record's favorite flag in the database, separate from the favorite
		// unit pairs handled under fav_unit.
		case R.id.menu_fav://If they add as a favorite/unfavorite
			if (isFavorite == 0){//If they didnt have it favorited before, favorite
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(area.this, "Added to favorites", Toast.LENGTH_SHORT).show();
			}else{//If they have it favorited remove it from favorites
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(area.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			return true;
			
		case R.id.menu_share://Share
			//--------Share stuff---------------
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Convert Everything");
		    // The shared text starts from cnum passed through df even when formatting is off, then
		    // appends the visible results after the last from_unit.
		    String csv = "" + df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString();//append everything to our final result
			sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, csv);
			startActivity(Intent.createChooser(sendIntent, "Share..."));
			//--------END-----------------------
			return true;
			
		// Only input and output are cleared; unit choices, format and favorites stay as they were.
		case R.id.menu_clear://Clear the display
			first_edit.setText("");
			results.setText("");
	    	results.setVisibility(View.GONE);
	    	placeholder.setVisibility(View.VISIBLE);
			return true;
			
		case R.id.menu_refresh://Refresh
			// Reparses the current input and reconverts, with an extra check in favorites mode for
			// an empty pair list so convert is not reached with the sentinel.
			if (infavs == true){//if we are in favs, refresh the favs
				if (favu.getText().toString().equals("No favorites")){
					Toast.makeText(area.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
		    	}else if (!first_edit.getText().toString().equals("")){//if the text is not blank
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");//Find out if we need to convert fractions
					if (p){
				        String[] parts = s.split("/");
				        if (parts.length == 0) {
				            throw new NumberFormatException();
				        }
				        Double[] deci = new Double[parts.length];
				        for (int i = 0; i < parts.length; i++) {
				            deci[i] = Double.parseDouble(parts[i]);
				            if (i == 0){
				            	cnum = deci[i];
				            }else{
				            	cnum = cnum / deci[i];
				            }
				        }
					}else{ 
						cnum = Double.parseDouble(first_edit.getText().toString());//set it to the numeric value
					
					}

					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(area.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				}else{//Else let the user know that they are missing at least one entry
					Toast.makeText(area.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}else{
	        	if (!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");//Find out if we need to convert fractions
					if (p){
				        String[] parts = s.split("/");
				        if (parts.length == 0) {
				            throw new NumberFormatException();
				        }
				        Double[] deci = new Double[parts.length];
				        for (int i = 0; i < parts.length; i++) {
				            deci[i] = Double.parseDouble(parts[i]);
				            if (i == 0){
				            	cnum = deci[i];
				            }else{
				            	cnum = cnum / deci[i];
				            }
				        }
					}else{ 
						cnum = Double.parseDouble(first_edit.getText().toString());//set it to the numeric value
					
					}

					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(area.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				}else{//Else let the user know that they are missing at least one entry
					Toast.makeText(area.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}
        	// The keyboard is hidden after every refresh path, including the ones that only show a
        	// message.
        	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
			
		case R.id.fav_unit:
			// In favorites mode this item removes the selected pair; otherwise it adds the current
			// pos and pos1 as a new pair.
			if (infavs == true){
				if (!f1.equals("0") || !f2.equals("0")){
					// Both lists drop the same index so the remaining pairs stay aligned.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
					// An emptied list gets the "0"/"0" sentinel back so the later checks and the
					// database both read it as no favorites.
					if (fav1.size() == 0 && fav2.size() == 0){
						fav1.add("0");
						fav2.add("0");
					}
					
					StringBuilder builder1 = new StringBuilder();
					StringBuilder builder2 = new StringBuilder();
	
					// Joining with trailing spaces and then trimming gives, for entries 0 and 12,
					// the string "0 12".
					for (int i = 0; i < fav1.size(); i++) {
						builder1.append(fav1.get(i) + " ");
						builder2.append(fav2.get(i) + " ");
					}
					f1 = builder1.toString().trim();//Set it to the new units processed in the builder
					f2 = builder2.toString().trim();
					favunits = new String[fav1.size()];
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					// The label is what later guards favu clicks and convert, so it must read "No
					// favorites" when only the sentinel remains.
					if (f1.equals("0") && f2.equals("0")){
						favu.setText("No favorites");
					}else{
					    for (int i = 0; i < fav1.size(); i++){
					    	favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
					    }
					    // Selection returns to the first pair because the removed index may now be
					    // past the end.
					    fav_pos = 0;
					    favu.setText(favunits[fav_pos]);
					}
					Toast.makeText(area.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(area.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
				}
			}else{
				// A pair whose target is every unit is refused, which also keeps to index 0 free
				// for the sentinel.
				if (pos1 == 0){
					Toast.makeText(area.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
				}else{
					// The first real pair overwrites the single sentinel entry in place instead of
					// being appended after it.
					if ((f1.equals("0") && f2.equals("0"))){
						fav1.set(0, Integer.toString(pos));
						fav2.set(0, Integer.toString(pos1));
						StringBuilder builder1 = new StringBuilder();
						StringBuilder builder2 = new StringBuilder();
	
						for (int i = 0; i < fav1.size(); i++) {
							builder1.append(fav1.get(i) + " ");
							builder2.append(fav2.get(i) + " ");
						}
						
						f1 = builder1.toString().trim();//Set it to the new units processed in the builder
						f2 = builder2.toString().trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()];//Set the size of the temp favorites array
						
						for (int i = 0; i < fav1.size(); i++){//Create the respective names for the favorited units
				        	favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
				        }
						favu.setText(favunits[0]);
					}else{
						// Later pairs are appended with no check for an existing match, so adding
						// the same pair twice lists it twice.
						fav1.add(Integer.toString(pos));
						fav2.add(Integer.toString(pos1));
						StringBuilder builder1 = new StringBuilder();
						StringBuilder builder2 = new StringBuilder();
	
						for (int i = 0; i < fav1.size(); i++) {
							builder1.append(fav1.get(i) + " ");
							builder2.append(fav2.get(i) + " ");
						}
						
						f1 = builder1.toString().trim();//Set it to the new units processed in the builder
						f2 = builder2.toString().trim();
						// The joined strings are written back at once so the pairs survive the
						// next onCreate.
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()];//Set the size of the temp favorites array
						
						for (int i = 0; i < fav1.size(); i++){//Create the respective names for the favorited units
				        	favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
				        }
						// The label shows the first pair; fav_pos is left as it is, and selecting
						// the favorites entry resets it.
						favu.setText(favunits[0]);
					}
					Toast.makeText(area.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
				}
			}
        	InputMethodManager imm2 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    		imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		default:
			return false;
		}
	}

    /**
     * Closes the database helper opened in onCreate.
     */
    @Override
    protected void onDestroy() {
        mDbHelper.close();
        super.onDestroy();
    }
}
