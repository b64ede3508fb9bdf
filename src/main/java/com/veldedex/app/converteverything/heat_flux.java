/*
 * Runs a heat flux unit converter screen. It turns the typed text into a double, either plain or
 * as a slash-separated fraction, and multiplies it by a row of fixed factors picked by the source
 * unit. The result shows either one target unit or all of them. A database row, chosen by the
 * launching intent's "id" extra, supplies the saved source and target positions, the favorite
 * flag, the use count and the favorite unit pairs. Each conversion writes the count, time,
 * positions and a history event back through listDB. The normal mode uses pos and pos1, and the
 * favorites mode uses fav_pos into the parallel lists fav1 and fav2; every caller parses the input
 * into cnum before it calls convert.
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
import com.actionbarsherlock.app.ActionBar.OnNavigationListener;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Activity whose state lives entirely in fields shared by the listeners set up in onCreate, the
 * option dialogs, convert and the menu handler. It uses the ActionBarSherlock action bar and menu
 * types rather than the platform ones.
 */
public class heat_flux extends SherlockActivity {
	ArrayList<Long> myArr = new ArrayList<Long>();
	private TextView date_view;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView value_text;
	private TextView placeholder;
	private TextView unit_text;
	private TextView precision_text;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private TextView undo_button;
	private TextView to_unit;
	private TextView favu;
	private TableLayout tlayout;
	private Menu menu;
	/**
	 * Kept at 0 or 1 as a copy of the row's fav column; menu_fav flips it and writes the new value
	 * so the two stay in step.
	 */
	private long isFavorite = 0;
	/**
	 * Row id taken from the intent; every listDB read and write in this class is keyed by it.
	 */
	private long mRowId;
	/**
	 * Space-separated index strings stored as from_fav and to_fav. The pair "0" and "0" marks an
	 * empty favorites list, and the code compares against it before building labels.
	 */
	private String f1;
	private String f2;
	/**
	 * Loaded from used_num and pre-incremented on each conversion before it is stored, so a row at
	 * 5 is saved as 6 by the next convert.
	 */
	private long usenum;
	private String use_name;
	private listDB mDbHelper;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	/**
	 * The same preference file is read here and in onCreateOptionsMenu for the "theme_pref" key.
	 */
	private  String PREF_FILE_NAME="PrefFile";
    /**
     * Default pattern groups thousands and keeps at most two optional fraction digits, so
     * 12345.678 prints "12,345.68". precisionOptions replaces it. convert uses it only when prec
     * is true, but the share text always formats with it.
     */
    private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * Parsed input value; every path sets it before calling convert, and the share text reads it
	 * later.
	 */
	private double cnum;
	/**
	 * False makes convert concatenate raw doubles (2000 prints as "2000.0"); true routes each
	 * value through df.
	 */
	private boolean prec = false;
	String curr;
	/**
	 * Source unit names. Their order must match the case numbers in getNums and the position of
	 * each factor inside every row. A new name therefore needs a new case and a new column in
	 * every row.
	 */
	String [] units = {
			
			"BTU/hour square foot",
			"BTU/minute square foot",
			"calorie/second square centimeter",
			"CHU/hour square foot",
			"dyne/hour centimeter",
			"erg/hour square millimeter",
			"foot pound/minute square foot",
			"gram calorie/hour square centimeter",
			"horsepower (metric)/square foot",
			"horsepower (UK)/square foot",
			"joule/second square meter",
			"kilocalorie/hour square foot",
			"kilocalorie/hour square meter",
			"kilowatt/square meter",
			"watt/square centimeter",
			"watt/square inch",
			"watt/square meter"
			
	};
	/**
	 * Same names shifted by one behind an "All available units" entry at 0. to_units[k] names
	 * units[k-1], which is why convert subtracts 1 from pos1 and from fav2 values.
	 */
	String [] to_units = {
			"All available units",
			"BTU/hour square foot",
			"BTU/minute square foot",
			"calorie/second square centimeter",
			"CHU/hour square foot",
			"dyne/hour centimeter",
			"erg/hour square millimeter",
			"foot pound/minute square foot",
			"gram calorie/hour square centimeter",
			"horsepower (metric)/square foot",
			"horsepower (UK)/square foot",
			"joule/second square meter",
			"kilocalorie/hour square foot",
			"kilocalorie/hour square meter",
			"kilowatt/square meter",
			"watt/square centimeter",
			"watt/square inch",
			"watt/square meter"
			
	};
	/**
	 * pos indexes units (0 to 16). pos1 indexes to_units (0 to 17), with 0 meaning every unit.
	 */
	private int pos = 0;
	private int pos1 = 0;
	/**
	 * Name written into history entries and the share text; convert resets it from pos or from the
	 * current favorite.
	 */
	private CharSequence from_unit = units[0];
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	/**
	 * Index of the chosen favorite, shared by fav1, fav2 and favunits; it is reset to 0 whenever
	 * the labels are rebuilt from scratch.
	 */
	private int fav_pos = 0;
	/**
	 * Parallel lists of equal length. Element i of fav1 is a units index and element i of fav2 is
	 * a to_units index, and together they form favorite i.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True while the favorites navigation item is selected; convert and the refresh item branch on
	 * it.
	 */
	private boolean infavs = false;
	/**
	 * Labels of the form "source -> target" for the favorites dialog, rebuilt whenever fav1 and
	 * fav2 change.
	 */
	String favunits[] = {"No favorites"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme preference is read before super.onCreate because setTheme has to run before
		// the activity builds its views.
		SharedPreferences getPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    Boolean theme_pref = getPrefs.getBoolean("theme_pref", false);
	    if (theme_pref){
	    	// With the dark preference, API levels up to FROYO get the light theme with a dark
	    	// action bar and later levels get the Sherlock dark theme. Without it the manifest
	    	// theme stays.
	    	if (android.os.Build.VERSION.SDK_INT<=android.os.Build.VERSION_CODES.FROYO) {
	    		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	        }
	    	
	    	else{
	    		setTheme(R.style.Theme_Sherlock);

	    	}
	    }
		super.onCreate(savedInstanceState);
		if (theme_pref){
			// Both layouts must define the same ids, since all findViewById calls below are
			// shared.
			setContentView(R.layout.layout_dark);
		}
		else{
			setContentView(R.layout.layout);
		}
		// cfrom and cto are shown in normal mode and favrow in favorites mode; they are final so
		// the navigation listener can toggle them.
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		 favu = (TextView) findViewById(R.id.TextView07);
	    final ActionBar actionBar = getSupportActionBar();
	    // List navigation replaces the title. Its items come from R.array.opt_menu: position 0 is
	    // normal mode and position 1 is favorites.
	    actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
	    actionBar.setDisplayShowTitleEnabled(false);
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
		
        mDbHelper = new listDB(this);
        mDbHelper.open();
        
        // The launching intent must carry a long "id" extra; it picks which converter row is
        // loaded.
        mRowId = getIntent().getExtras().getLong("id");
        Cursor notesCursor = mDbHelper.fetchDeck(mRowId);
        // The activity takes over this cursor's lifecycle, so it is not closed here, unlike the
        // cursor fetched in convert.
        startManagingCursor(notesCursor);
        isFavorite = notesCursor.getLong(notesCursor.getColumnIndexOrThrow("fav"));
        usenum = notesCursor.getLong(notesCursor.getColumnIndexOrThrow("used_num"));
        use_name = notesCursor.getString(notesCursor.getColumnIndexOrThrow("used"));
        // These positions were saved by updatePosition in a previous convert, so the screen
        // reopens on the last unit pair. Their ranges must fit units and to_units.
        pos = notesCursor.getInt(notesCursor.getColumnIndexOrThrow("from_unit"));
        pos1 = notesCursor.getInt(notesCursor.getColumnIndexOrThrow("to_unit"));
        unit_text.setText(units[pos]);
        to_unit.setText(to_units[pos1]);
        // Matches the prec default of false; the chosen precision is not stored, so each launch
        // starts unformatted.
        precision_text.setText("No formatting");
        f1 = notesCursor.getString(notesCursor.getColumnIndexOrThrow("from_fav"));
        f2 = notesCursor.getString(notesCursor.getColumnIndexOrThrow("to_fav"));
        // Splitting on one space turns "3 7" into ["3","7"], and the sentinel "0" into ["0"]. The
        // add path relies on that single element when it calls set(0, ...).
        fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
        fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
		
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
		OnNavigationListener callback = new OnNavigationListener() {
			String[] items = getResources().getStringArray(R.array.opt_menu);
               
              /** Called when a navigation item is selected. */
              public boolean onNavigationItemSelected(int itemPosition, long itemId) {
            	  // Switching modes clears the input and results and shows the placeholder, so a
            	  // result from one mode never sits under the other mode's labels. Case 1 rebuilds
            	  // favunits and points fav_pos at the first pair.
            	  switch (itemPosition){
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
            			  // The sentinel pair leaves the label as "No favorites". The label click
            			  // handler, convert and the refresh item all compare against that exact
            			  // text.
            			  if (f1.equals("0") && f2.equals("0")){
            				  favu.setText("No favorites");
             			 }
            			 else{
            				 favunits = new String[fav1.size()];
            				 fav_pos = 0;
            				 for (int i = 0; i < fav1.size(); i++)
            				 {
            				     // Example: fav1 "13" and fav2 "17" give "kilowatt/square meter ->
            				     // watt/square meter".
            				     favunits[i] = units[Integer.parseInt(fav1.get(i).toString())]+" -> "+to_units[Integer.parseInt(fav2.get(i).toString())];
            				 }
            			    favu.setText(favunits[0].toString());  
            			 }           			  
            			  first_edit.setText("");
            			results.setText("");
            			results.setVisibility(View.GONE);
            			placeholder.setVisibility(View.VISIBLE);
            			  infavs=true;
            			 
            			  break;
            		default:
            			break;
            	  }

                     return true;
              }
		};
		actionBar.setListNavigationCallbacks(adapter, callback);
		// Tapping the favorite label opens the picker. While the sentinel label shows, it instead
		// shows a hint and hides the keyboard.
		favu.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
					if(favu.getText().toString().equals("No favorites")){
						Toast.makeText(heat_flux.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
						InputMethodManager imm3 = (InputMethodManager)getSystemService(
	      			      Context.INPUT_METHOD_SERVICE);
	      			imm3.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
					else{
						favunitOptions();
					}
			}
		
		});
		unit_text.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				unitOptions();
				}
		});
		precision_text.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				precisionOptions();
				}
		});
		to_unit.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				tounitOptions();
				}
		});
		// The placeholder view acts as the convert button. convert hides it once a result appears,
		// and clearing or switching modes shows it again.
		placeholder.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				if(!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
			    	// Text containing "/" takes the fraction path. Otherwise parseDouble reads the
			    	// whole string, which accepts forms like "1e3" and rejects "1,000".
			    	boolean p = s.contains("/");
					try {
					if (p) {
						// a fraction like "1/2/4" is divided left to right
						String parts[] = s.split("/");
						// split drops trailing empty strings, so "/" or "//" yields zero parts and
						// gets the same toast as other bad text. "6/" becomes ["6"] and parses as
						// 6, while "/6" fails on its empty first part.
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						// Example: "9/3/2" sets cnum to 9, then 3.0, then 1.5.
						Double[] deci = new Double[parts.length];
				    	for (int i = 0; i < parts.length; i++) {
				
						deci[i] = Double.parseDouble(parts[i]);
						 if (i==0){
						           cnum=deci[i];
						       }
						       else{
						           cnum=cnum/deci[i];
						       }
				    	}
				    	}
						    	
				    	else {
				    		cnum = Double.parseDouble(first_edit.getText().toString());
				    	}
					} catch (NumberFormatException e) {
						Toast.makeText(heat_flux.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					InputMethodManager imm2 = (InputMethodManager)getSystemService(
      			      Context.INPUT_METHOD_SERVICE);
		imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
					else{
						// Blank input never reaches the parse step.
						Toast.makeText(heat_flux.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
					
					}});
        
	}
	// factors converting one unit of the given source unit into each entry of units
	private double[] getNums(int from){
		// Starts as a zero-filled array of units.length, which is what a source index outside 0 to
		// 16 returns. Entry j of each row is how many units[j] equal one source unit, so every row
		// holds 1 at its own index. Example: row 13 has 1000 at index 16, so 2 kilowatt/square
		// meter gives 2000 watt/square meter.
		double[] num = new double[units.length];
	  // Rows 10 and 16 are identical, and in every row entries 10 and 16 are equal: joule/second
	  // square meter and watt/square meter are listed separately but share factors.
	  switch(from){
	  	case 0:
	  	 // Java allows the trailing comma after the last factor, so each row still has exactly 17
	  	 // entries.
	  	 num = new double[]{
	    	1,
	    	0.016666666679041,
	    	0.000075346106286424,
	    	0.55555555579037,
	    	11356526.8008,
	    	113565.268008,
	    	12.969487841716,
	    	0.27124598261252,
	    	0.00039846576650147,
	    	0.00039301478293802,
	    	3.154590778,
	    	0.25199576363416,
	    	2.7124598263113,
	    	0.003154590778,
	    	0.0003154590778,
	    	0.0020352157848445,
	    	3.154590778,
	    	
	    	
	   };
	   break;
	  	case 1:
	  		 num = new double[]{
		    	59.999999955451,
		    	1,
		    	0.0045207663738288,
		    	33.333333322673,
		    	681391607.54207,
		    	6813916.0754207,
		    	778.16926992516,
		    	16.274758944667,
		    	0.023907945972337,
		    	0.023580886958772,
		    	189.27544653947,
		    	15.119745806823,
		    	162.74758945784,
		    	0.18927544653947,
		    	0.018927544653947,
		    	0.122112947,
		    	189.27544653947,
		    	
		    	
		   };
		   break;
	  	case 2:
	  		 num = new double[]{
		    	13272.085968166,
		    	221.20143296701,
		    	1,
		    	7373.3810965421,
		    	150724800000.0,
		    	1507248000,
		    	172132.15759834,
		    	3599.999999753,
		    	5.2884719083787,
		    	5.2161259859135,
		    	41868,
		    	3344.5094385662,
		    	36000,
		    	41.868,
		    	4.1868,
		    	27.011558860224,
		    	41868,
		    	
		    	
		   };
		   break;
	  	case 3:
	  		 num = new double[]{
		    	1.7999999992392,
		    	0.030000000009595,
		    	0.00013562299125824,
		    	1,
		    	20441748.2328,
		    	204417.482328,
		    	23.345078105221,
		    	0.48824276849617,
		    	0.0007172383793995,
		    	0.00070742660898943,
		    	5.678263398,
		    	0.45359237434977,
		    	4.8824276852966,
		    	0.005678263398,
		    	0.0005678263398,
		    	0.0036633884111717,
		    	5.678263398,
		    	
		    	
		   };
		   break;
	  	case 4:
	  		 num = new double[]{
		    	0.000000088055090921773,
		    	0.0000000014675848497859,
		    	0.0000000000066346082396527,
		    	0.000000048919494977217,
		    	1,
		    	0.01,
		    	0.0000011420294311111,
		    	0.000000023884589661111,
		    	0.000000000035086939298501,
		    	0.000000000034606952445208,
		    	0.00000027777777777778,
		    	0.000000022189509878708,
		    	0.0000002388458966275,
		    	0.00000000027777777777778,
		    	0.000000000027777777777778,
		    	0.00000000017921111097991,
		    	0.00000027777777777778,
		    	
		    	
		   };
		   break;
	  	case 5:
	  		 num = new double[]{
		    	0.0000088055090921773,
		    	0.00000014675848497859,
		    	0.00000000066346082396527,
		    	0.0000048919494977217,
		    	100,
		    	1,
		    	0.00011420294311111,
		    	0.0000023884589661111,
		    	0.0000000035086939298501,
		    	0.0000000034606952445208,
		    	0.000027777777777778,
		    	0.0000022189509878708,
		    	0.000023884589662750,
		    	0.000000027777777777778,
		    	0.0000000027777777777778,
		    	0.000000017921111097991,
		    	0.000027777777777778,
		    	
		    	
		   };
		   break;
	  	case 6:
	  		 num = new double[]{
		    	0.077104046991243,
		    	0.0012850674508082,
		    	0.0000058094897197156,
		    	0.042835581679907,
		    	875634.17610619,
		    	8756.3417610619,
		    	1,
		    	0.020914162989542,
		    	0.000030723323184731,
		    	0.000030303030291906,
		    	0.24323171558505,
		    	0.019429893200842,
		    	0.20914162990976,
		    	0.00024323171558505,
		    	0.000024323171558505,
		    	0.00015692337351197,
		    	0.24323171558505,
		    	
		    	
		   };
		   break;
	  	case 7:
	  		 num = new double[]{
		    	3.6866905469657,
		    	0.061444842495051,
		    	0.00027777777779683,
		    	2.0481614158466,
		    	41868000.002872,
		    	418680.00002872,
		    	47.81448822504,
		    	1,
		    	0.0014690199746504,
		    	0.0014489238850754,
		    	11.630000000798,
		    	0.92903039966546,
		    	10.000000000686,
		    	0.011630000000798,
		    	0.0011630000000798,
		    	0.0075032107950215,
		    	11.630000000798,
		    	
		    	
		   };
		   break;
	  	case 8:
	  		 num = new double[]{
		    	2509.6258802356,
		    	41.827098034983,
		    	0.18909053831139,
		    	1394.2366007202,
		    	28500633568.877,
		    	285006335.68877,
		    	32548.56234097,
		    	680.72593787431,
		    	1,
		    	0.98632007057642,
		    	7916.8426580213,
		    	632.41509012601,
		    	6807.2593792101,
		    	7.9168426580213,
		    	0.79168426580213,
		    	5.1076302055097,
		    	7916.8426580213,
		    	
		    	
		   };
		   break;
	  	case 9:
	  		 num = new double[]{
		    	2544.4335516451,
		    	42.407225892238,
		    	0.19171316082099,
		    	1413.5741959558,
		    	28895927822.112,
		    	288959278.22112,
		    	33000.000012114,
		    	690.16737890823,
		    	1.0138696654683,
		    	1,
		    	8026.6466172534,
		    	641.18647586318,
		    	6901.6737895558,
		    	8.0266466172534,
		    	0.80266466172534,
		    	5.1784713277959,
		    	8026.6466172534,
		    	
		    	
		   };
		   break;
	  	case 10:
	  		 num = new double[]{
		    	0.31699832731838,
		    	0.0052833054592292,
		    	0.00002388458966275,
		    	0.17611018191798,
		    	3600000,
		    	36000,
		    	4.111305952,
		    	0.08598452278,
		    	0.0001263129814746,
		    	0.00012458502880275,
		    	1,
		    	0.079882235563347,
		    	0.85984522785899,
		    	0.001,
		    	0.0001,
		    	0.00064515999952767,
		    	1,
		    	
		    	
		   };
		   break;
	  	case 11:
	  		 num = new double[]{
		    	3.9683206795959,
		    	0.066138678042373,
		    	0.00029899751170345,
		    	2.2046226007073,
		    	45066340.152,
		    	450663.40152,
		    	51.467086806048,
		    	1.0763910420586,
		    	0.0015812399413188,
		    	0.0015596086905198,
		    	12.51842782,
		    	1,
		    	10.763910421324,
		    	0.01251842782,
		    	0.001251842782,
		    	0.0080763888864384,
		    	12.51842782,
		    	
		    	
		   };
		   break;
	  	case 12:
	  		 num = new double[]{
		    	0.36866905467128,
		    	0.0061444842490836,
		    	0.000027777777777778,
		    	0.20481614157061,
		    	4186800,
		    	41868,
		    	4.781448822176,
		    	0.099999999993140,
		    	0.00014690199745496,
		    	0.00014489238849760,
		    	1.1630000000000,
		    	0.092903039960173,
		    	1,
		    	0.0011630000000000,
		    	0.00011630000000000,
		    	0.00075032107945068,
		    	1.1630000000000,
		    	
		    	
		   };
		   break;
	  	case 13:
	  		 num = new double[]{
		    	316.99832731838,
		    	5.2833054592292,
		    	0.02388458966275,
		    	176.11018191798,
		    	3600000000.0,
		    	36000000,
		    	4111.305952,
		    	85.98452278,
		    	0.1263129814746,
		    	0.12458502880275,
		    	1000,
		    	79.882235563347,
		    	859.84522785899,
		    	1,
		    	0.1,
		    	0.64515999952767,
		    	1000,
		    	
		    	
		   };
		   break;
	  	case 14:
	  		 num = new double[]{
		    	3169.9832731838,
		    	52.833054592292,
		    	0.2388458966275,
		    	1761.1018191798,
		    	36000000000.0,
		    	360000000,
		    	41113.05952,
		    	859.8452278,
		    	1.263129814746,
		    	1.2458502880275,
		    	10000,
		    	798.82235563347,
		    	8598.4522785899,
		    	10,
		    	1,
		    	6.4515999952767,
		    	10000,
		    	
		    	
		   };
		   break;
	  	case 15:
	  		 num = new double[]{
		    	491.3483904,
		    	8.1891398460803,
		    	0.037021188046742,
		    	272.97132811537,
		    	5580011164.1075,
		    	55800111.641075,
		    	6372.5369753394,
		    	133.27627695913,
		    	0.19578551300000,
		    	0.19310718100000,
		    	1550.0031011410,
		    	123.81771284926,
		    	1332.7627696827,
		    	1.5500031011410,
		    	0.15500031011410,
		    	1.0000000000000,
		    	1550.0031011410,
		    	
		    	
		   };
		   break;
	  	case 16:
	  		 num = new double[]{
		    	0.31699832731838,
		    	0.0052833054592292,
		    	0.00002388458966275,
		    	0.17611018191798,
		    	3600000,
		    	36000,
		    	4.111305952,
		    	0.08598452278,
		    	0.0001263129814746,
		    	0.00012458502880275,
		    	1,
		    	0.079882235563347,
		    	0.85984522785899,
		    	0.001,
		    	0.0001,
		    	0.00064515999952767,
		    	1,
		    	
		    	
		   };
		   break;
	  }
		return num;
	  }
	/**
	 * Builds the result text from cnum and the current mode, records the conversion in the
	 * database and shows it in place of the placeholder. Callers must have set cnum; only the raw
	 * input text is read here, for the history entry.
	 */
	private void convert() {
		StringBuilder sb = new StringBuilder();
		  // Favorites mode takes the row from the chosen pair's source index, normal mode from
		  // pos. The row is fetched before the "No favorites" check, which works because the
		  // sentinel "0" still parses to row 0.
		  double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos).toString()) : pos);
		      // Set from pos and overwritten in the favorites branch, so history and share text
		      // name the source actually used.
		      from_unit = units[pos];
		      if (infavs==true){
		    	  // This early return skips every database write and leaves any earlier result on
		    	  // screen.
		    	  if (favu.getText().toString().equals("No favorites")) {
		    		  Toast.makeText(heat_flux.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
		    		  return;
		    	  }
		    	  from_unit = units[Integer.parseInt(fav1.get(fav_pos).toString())];
		    	  if (prec == true){
	            		// A fav2 value is a to_units index, so subtracting 1 gives the units and
	            		// num index; fav2 "17" selects units[16], "watt/square meter". A stored
	            		// target is never 0, because adding one requires pos1 other than 0.
	            		sb.append(units[Integer.parseInt(fav2.get(fav_pos).toString())-1] + ": " + df.format(cnum * num[Integer.parseInt(fav2.get(fav_pos).toString())-1]) + "\n");
	            				          	}
		          	else{
		          		 sb.append(units[Integer.parseInt(fav2.get(fav_pos).toString())-1] + ": " + cnum * num[Integer.parseInt(fav2.get(fav_pos).toString())-1] + "\n");
		          		}
		    	  
		      }
		      else if (prec == true){
		    		  if (pos1==0){
		            for(int i=0; i<units.length;i++){
		          	// Example with two fraction digits, cnum 2 and source 13: the watt/square inch
		          	// line is 2 × 0.64515999952767 = 1.29031999905534, shown as "1.29".
		          	sb.append(units[i] + ": " + df.format(cnum * num[i]) + "\n");
		            }
		    		  }
		    		  else{
		    			  sb.append(units[pos1-1] + ": " + df.format(cnum * num[pos1-1]) + "\n");
		    		  }
		          	}
		          	else{
		          		 if (pos1==0){
		          		for(int i=0; i<units.length;i++){
		          			 // Unformatted values use Double.toString. Large results switch to
		          			 // exponent form, so 2 kilowatt/square meter in erg/hour square
		          			 // millimeter prints "7.2E7".
		          			 sb.append(units[i] + ": " + cnum * num[i] + "\n");
		          		}
		          		 }
		          		 else{
		          			 sb.append(units[pos1-1] + ": " + cnum * num[pos1-1] + "\n");
		          		 }
		          		}
	  	
	 // Timestamp in whole seconds, shared by the use record and the history event.
	 long tsLong = System.currentTimeMillis()/1000;
	// usenum is incremented in memory before the write, so repeated conversions in one session
	// keep counting up.
	mDbHelper.updateUsed(mRowId, "times", tsLong, ++usenum);
	// Saves the normal-mode positions even in favorites mode, so the next launch restores pos and
	// pos1, not the favorite.
	mDbHelper.updatePosition(mRowId, pos, pos1);
	// A fresh cursor is fetched only for the row name and closed at once, since the activity does
	// not manage it.
	Cursor note = mDbHelper.fetchDeck(mRowId);
	String note_name = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
	note.close();
	// History text holds the input exactly as typed, such as "1/2", then the source name and the
	// result lines.
	mDbHelper.createEvent(note_name, tsLong, first_edit.getText().toString()+" "+from_unit+" equals:\n"+sb.toString(), mRowId);
			
       // Hides the convert tap target and shows the results; menu_clear and mode switches reverse
       // this.
       placeholder.setVisibility(View.GONE);
       results.setText(sb.toString());
       results.setVisibility(View.VISIBLE);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getSupportMenuInflater();
	    inflater.inflate(R.menu.convert_menu, menu);
	    SharedPreferences getPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = getPrefs.getBoolean("theme_pref", false);
			if(theme_pref){
	    	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark); 
	    	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
	    	menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
	    }
	    return super.onCreateOptionsMenu(menu);
	}

	
	/**
	 * Shows favunits with nothing preselected (-1). A pick sets fav_pos, updates the label and
	 * converts the current input at once. favunits must follow the order of fav1 and fav2, since
	 * fav_pos indexes all three.
	 */
	public void favunitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	    	fav_pos = item;
    	    	favu.setText(favunits[fav_pos]);
    	    	dialog.cancel();
    	    	// With blank input only the selection changes, and no toast appears, unlike the
    	    	// placeholder tap.
    	    	if (!first_edit.getText().toString().equals("")){
    				String s = first_edit.getText().toString();
    		    	boolean p = s.contains("/");
    				try {
    				if (p) {
    					String parts[] = s.split("/");
    					if (parts.length == 0) {
    						throw new NumberFormatException();
    					}
    					Double[] deci = new Double[parts.length];
    			    	for (int i = 0; i < parts.length; i++) {
    			
    					deci[i] = Double.parseDouble(parts[i]);
    					 if (i==0){
    					           cnum=deci[i];
    					       }
    					       else{
    					           cnum=cnum/deci[i];
    					       }
    			    	}
    			    	}
    					    	
    			    	else {
    			    		cnum = Double.parseDouble(first_edit.getText().toString());
    			    	}
    				} catch (NumberFormatException e) {
    					Toast.makeText(heat_flux.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    					return;
    				}
    				convert();
    				 InputMethodManager imm = (InputMethodManager)getSystemService(
         			      Context.INPUT_METHOD_SERVICE);
       					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    			}
    				
    	    }
    	});
    	AlertDialog alert = builder.create();
    	alert.show();
	}
	
	/**
	 * Picks pos1 from to_units, so 0 selects every unit. Any typed input is converted again right
	 * away with the new target.
	 */
	public void tounitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	    	pos1 = item;
    	    	to_unit.setText(to_units[pos1]);
    	    	dialog.cancel();
    	    	if (!first_edit.getText().toString().equals("")){
    				String s = first_edit.getText().toString();
    		    	boolean p = s.contains("/");
    				try {
    				if (p) {
    					String parts[] = s.split("/");
    					if (parts.length == 0) {
    						throw new NumberFormatException();
    					}
    					Double[] deci = new Double[parts.length];
    			    	for (int i = 0; i < parts.length; i++) {
    			
    					deci[i] = Double.parseDouble(parts[i]);
    					 if (i==0){
    					           cnum=deci[i];
    					       }
    					       else{
    					           cnum=cnum/deci[i];
    					       }
    			    	}
    			    	}
    					    	
    			    	else {
    			    		cnum = Double.parseDouble(first_edit.getText().toString());
    			    	}
    				} catch (NumberFormatException e) {
    					Toast.makeText(heat_flux.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    					return;
    				}
    				convert();
    				 InputMethodManager imm = (InputMethodManager)getSystemService(
         			      Context.INPUT_METHOD_SERVICE);
       					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    			}
    				
    	    }
    	});
    	AlertDialog alert = builder.create();
    	alert.show();
	}
	
	/**
	 * Picks the source index and its display name together, then converts the current input again
	 * if there is any.
	 */
	public void unitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	    	pos = item;
    	    	from_unit = units[pos];
    	    	unit_text.setText(from_unit);
    	    	dialog.cancel();
    	    	if (!first_edit.getText().toString().equals("")){
    				String s = first_edit.getText().toString();
    		    	boolean p = s.contains("/");
    				try {
    				if (p) {
    					String parts[] = s.split("/");
    					if (parts.length == 0) {
    						throw new NumberFormatException();
    					}
    					Double[] deci = new Double[parts.length];
    			    	for (int i = 0; i < parts.length; i++) {
    			
    					deci[i] = Double.parseDouble(parts[i]);
    					 if (i==0){
    					           cnum=deci[i];
    					       }
    					       else{
    					           cnum=cnum/deci[i];
    					       }
    			    	}
    			    	}
    					    	
    			    	else {
    			    		cnum = Double.parseDouble(first_edit.getText().toString());
    			    	}
    				} catch (NumberFormatException e) {
    					Toast.makeText(heat_flux.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    					return;
    				}
    				convert();
    				 InputMethodManager imm = (InputMethodManager)getSystemService(
         			      Context.INPUT_METHOD_SERVICE);
       					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    			}
    				
    	    }
    	});
    	AlertDialog alert = builder.create();
    	alert.show();
	}
	
	/**
	 * Maps list position to a DecimalFormat pattern. Positions 1 to 9 allow n+1 optional fraction
	 * digits, and 10, 11 and 12 allow 15, 20 and 50. Because "#" is optional, 1.5 with four digits
	 * still prints "1.5".
	 */
	public void precisionOptions(){
		final CharSequence[] items = {"No formatting","2 decimal points","3 decimal points","4 decimal points","5 decimal points","6 decimal points","7 decimal points","8 decimal points","9 decimal points","10 decimal points","15 decimal points","20 decimal points","50 decimal points"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	    	precision_text.setText(items[item]);
    	    	// Position 0 only clears prec and leaves the last df in place, which the share
    	    	// text keeps using.
    	    	if (item==0){
    	    		prec = false;
    	    	}
    	    	if (item==1){
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.##");
    	    	}
    	    	if (item==2){
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.###");
    	    	}
    	    	if (item==3){
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.####");
    	    	}
    	    	if (item==4){
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.#####");
    	    	}
    	    	if (item==5){
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.######");
    	       	}
    	    	if (item==6){
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.#######");
    	    	}
    	    	if (item==7){
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.########");
    	    	}
    	    	if (item==8){
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.#########");
    	    	}
    	    	if (item==9){
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.##########");
    	    	}
    	    	if (item==10){
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.###############");
    	    	}	    	
    	    	if (item==11){
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.####################");
    	    	}
    	    	if (item==12){
    	    		prec = true;
    	    		df = new DecimalFormat("#,##0.##################################################");
    			}
    	    	// The dialog is dismissed before converting again, so any toast appears over the
    	    	// activity.
    	    	dialog.cancel();
    	    	if (!first_edit.getText().toString().equals("")){
    				String s = first_edit.getText().toString();
    		    	boolean p = s.contains("/");
    				try {
    				if (p) {
    					String parts[] = s.split("/");
    					if (parts.length == 0) {
    						throw new NumberFormatException();
    					}
    					Double[] deci = new Double[parts.length];
    			    	for (int i = 0; i < parts.length; i++) {
    			
    					deci[i] = Double.parseDouble(parts[i]);
    					 if (i==0){
    					           cnum=deci[i];
    					       }
    					       else{
    					           cnum=cnum/deci[i];
    					       }
    			    	}
    			    	}
    					    	
    			    	else {
    			    		cnum = Double.parseDouble(first_edit.getText().toString());
    			    	}
    				} catch (NumberFormatException e) {
    					Toast.makeText(heat_flux.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    					return;
    				}
    				convert();
    				 InputMethodManager imm = (InputMethodManager)getSystemService(
         			      Context.INPUT_METHOD_SERVICE);
       					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    			}
    				
    	    }
    	});
    	AlertDialog alert = builder.create();
    	alert.show();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Stays true for handled ids; unknown ids return false so the framework can handle them.
	    boolean returnVal = true;
	    switch (item.getItemId()) {
	    case R.id.fav_unit:
	    						// In favorites mode this item removes the selected pair; in normal
	    						// mode it adds the current pos and pos1 pair.
	    						if (infavs == true){
	    							if (f1.equals("0") && f2.equals("0")){
	    								Toast.makeText(this, "Nothing to remove", Toast.LENGTH_SHORT).show();
	    							}
	    							else{
	    								// Removing by the same int index from both lists keeps
	    								// fav1 and fav2 aligned.
	    								fav1.remove(fav_pos);
	    								fav2.remove(fav_pos);
	    								// An emptied list gets the sentinel back, so f1 and f2
	    								// become "0" and a later split still yields one element.
	    								if (fav1.size() == 0 && fav2.size() == 0){
	    									fav1.add("0");
	    									fav2.add("0");
	    								}
	    								StringBuilder sb1 = new StringBuilder();
		    						    StringBuilder sb2 = new StringBuilder();

		    						    // Joined with spaces and then trimmed: ["3","7"] becomes
		    						    // "3 7 ", then "3 7".
		    						    for (int i = 0; i < fav1.size(); i++) {
		    						        sb1.append(fav1.get(i) + " ");
		    						        sb2.append(fav2.get(i) + " ");
		    						    }
		    						    f1 = sb1.toString().trim();
		    						    f2 = sb2.toString().trim();
		    						    favunits = new String[fav1.size()];
		    						    mDbHelper.updateFavUnits(mRowId, f1, f2);
		    						    
		    						    if (f1.equals("0") && f2.equals("0")){
		    		    					  favu.setText("No favorites");
		    		    				 }
		    		    				 else{
		    		    					 for (int i = 0; i < fav1.size(); i++)
		    		    					 {
		    		    					     favunits[i] = units[Integer.parseInt(fav1.get(i).toString())]+" -> "+to_units[Integer.parseInt(fav2.get(i).toString())];
		    		    					 }
		    		    					 // Reset to 0 because the removed index may now lie
		    		    					 // past the end of the shorter list.
		    		    					 fav_pos = 0;
		    		    					favu.setText(favunits[fav_pos].toString());
	    		    					    
	    		    				 }

	    							Toast.makeText(this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
	    							}
	    						}
	    						else{
	    							// Only a single target can be stored, which also keeps a
	    							// stored target from ever being 0, the sentinel value.
	    							if (pos1==0){
	    								Toast.makeText(this, "For individual unit use only", Toast.LENGTH_SHORT).show();
	    							}
	    							else{
	    								// The first favorite overwrites the sentinel through
	    								// set(0) instead of being appended. With ["0"] and ["0"],
	    								// pos 13 and pos1 17, the lists become ["13"] and ["17"].
	    								if (f1.equals("0") && f2.equals("0")){
	    								fav1.set(0, Integer.toString(pos));
	    								fav2.set(0, Integer.toString(pos1));
	    								StringBuilder sb1 = new StringBuilder();
	    						        StringBuilder sb2 = new StringBuilder();

	    						        for (int i = 0; i < fav1.size(); i++) {
	    						            sb1.append(fav1.get(i) + " ");
	    						            sb2.append(fav2.get(i) + " ");
	    						        }
	    						        f1 = sb1.toString().trim();
	    						        f2 = sb2.toString().trim();
	    						        mDbHelper.updateFavUnits(mRowId, f1, f2);
	    						        favunits = new String[fav1.size()];
	    						        for (int i = 0; i < fav1.size(); i++)
	    		    					 {
	    		    					     favunits[i] = units[Integer.parseInt(fav1.get(i).toString())]+" -> "+to_units[Integer.parseInt(fav2.get(i).toString())];
	    		    					 }
	    		    					favu.setText(favunits[0].toString());
	    							}
	    							else{
	    								// Appended at the end; a pair already present is added
	    								// again as a separate entry.
	    								fav1.add(Integer.toString(pos));
	    								fav2.add(Integer.toString(pos1));
	    								StringBuilder sb1 = new StringBuilder();
	    						        StringBuilder sb2 = new StringBuilder();
	    						        for (int i = 0; i < fav1.size(); i++) {
	    						            sb1.append(fav1.get(i) + " ");
	    						            sb2.append(fav2.get(i) + " ");
	    						        }
	    						        f1 = sb1.toString().trim();
	    						        f2 = sb2.toString().trim();
	    						        mDbHelper.updateFavUnits(mRowId, f1, f2);
	    						        favunits = new String[fav1.size()];
	    								 for (int i = 0; i < fav1.size(); i++)
	    			    					 {
	    			    					     favunits[i] = units[Integer.parseInt(fav1.get(i).toString())]+" -> "+to_units[Integer.parseInt(fav2.get(i).toString())];
	    			    					 }
	    			    					favu.setText(favunits[0].toString());
	    							}
	    							Toast.makeText(this, "Added to favorite units", Toast.LENGTH_SHORT).show();
	    						}
	    						}
	    						// The keyboard is hidden after either an add or a removal.
	    						InputMethodManager imm4 = (InputMethodManager)getSystemService(
	              			      Context.INPUT_METHOD_SERVICE);
	            					imm4.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	            					
	            			break;
	    case R.id.menu_refresh:
		    					  // In favorites mode the sentinel label is checked before blank
		    					  // input, so an empty favorites list gives its own toast.
		    					  if (infavs == true){
	    							  if (favu.getText().toString().equals("No favorites")) {
	  							    	Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
	  							    }
	  								else if(!first_edit.getText().toString().equals("")){
	    								String s = first_edit.getText().toString();
	    						    	boolean p = s.contains("/");
	    								try {
	    								if (p) {
	    									String parts[] = s.split("/");
	    									if (parts.length == 0) {
	    										throw new NumberFormatException();
	    									}
	    									Double[] deci = new Double[parts.length];
	    							    	for (int i = 0; i < parts.length; i++) {
	    							
	    									deci[i] = Double.parseDouble(parts[i]);
	    									 if (i==0){
	    									           cnum=deci[i];
	    									       }
	    									       else{
	    									           cnum=cnum/deci[i];
	    									       }
	    							    	}
	    							    	}
	    									    	
	    							    	else {
	    							    		cnum = Double.parseDouble(first_edit.getText().toString());
	    							    	}
	    								// convert sits inside the try here, so a
	    								// NumberFormatException from its Integer.parseInt calls is
	    								// also reported as an invalid number.
	    								convert();
	    								} catch (NumberFormatException e) {
	    									Toast.makeText(heat_flux.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    								}
	    								
	    							}
	  								else{
	    								Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
	    							}
	    					  }else{
	    					  if(!first_edit.getText().toString().equals("")){
		    						String s = first_edit.getText().toString();
		    				    	boolean p = s.contains("/");
		    						try {
		    						if (p) {
		    							String parts[] = s.split("/");
		    							if (parts.length == 0) {
		    								throw new NumberFormatException();
		    							}
		    							Double[] deci = new Double[parts.length];
		    					    	for (int i = 0; i < parts.length; i++) {
		    					
		    							deci[i] = Double.parseDouble(parts[i]);
		    							 if (i==0){
		    							           cnum=deci[i];
		    							       }
		    							       else{
		    							           cnum=cnum/deci[i];
		    							       }
		    					    	}
		    					    	}
		    							    	
		    					    	else {
		    					    		cnum = Double.parseDouble(first_edit.getText().toString());
		    					    	}
		    						convert();
		    						} catch (NumberFormatException e) {
		    							Toast.makeText(heat_flux.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		    						}
		    					}
		    					else{
		    						Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		    					}
	    					  }
	    					 InputMethodManager imm = (InputMethodManager)getSystemService(
	        			      Context.INPUT_METHOD_SERVICE);
	      					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	            				break;
	    case R.id.menu_clear:
	    						// Clears the text and results but keeps cnum and from_unit, which
	    						// the share item still reads.
	    						first_edit.setText("");
		            			results.setText("");
		            			results.setVisibility(View.GONE);
		            			placeholder.setVisibility(View.VISIBLE);
		            			break;
	    case R.id.menu_share:
	    					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					          shareIntent.setType("text/plain");
					          shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
					          // The input value is always formatted with df, even when prec is
					          // false; with the default pattern, 2.0 appears as "2".
					          shareIntent.putExtra(Intent.EXTRA_TEXT, ""+(df.format(cnum))+" "+from_unit+" =\n"+results.getText().toString());
					          // A chooser lets the user pick which app receives the plain-text
					          // share.
					          startActivity(Intent.createChooser(shareIntent,"Share..."));
	    					break;
	    case R.id.menu_fav:
	    // Toggles the row's own favorite flag, which is separate from the favorite unit pairs. The
	    // in-memory copy is updated so the next tap flips it back.
	    if (isFavorite == 0){
	    	mDbHelper.updateFav(mRowId, (long) 1);
	    	Toast.makeText(heat_flux.this, "Added to favorites", Toast.LENGTH_SHORT).show();
	    	isFavorite = 1;
	    }
	    else {
	    	mDbHelper.updateFav(mRowId, (long) 0);
	    	Toast.makeText(heat_flux.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
	    	isFavorite = 0;
	    	
	    }
	        break;

	    default:
	        returnVal =  false;
	    }

	    return returnVal;
	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity goes away.
		mDbHelper.close();
		super.onDestroy();
	}
	}
