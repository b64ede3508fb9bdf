/*
 * Activity that converts an entered electric potential value between ten units, either into every
 * unit or into one chosen target, and keeps its state in a database row. onCreate restores the
 * from unit, the to unit and the favorite pairs from the row named by the intent's "id" extra,
 * then wires up dialogs and menu items. Every handler follows the same path: parse the input text
 * into cnum, allowing chained a/b divisions, then call convert. convert picks a divisor table from
 * getNums, builds the result text, and writes the use count, the unit positions and a history
 * event. A navigation list switches between the normal view and a favorites view; there the infavs
 * flag makes convert use a saved from/to pair, kept as two parallel space-separated index strings
 * where "0" in both means none.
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
 * All conversion state lives in fields shared by the listeners and dialogs, so each handler must
 * assign cnum before it calls convert, because convert reads that field directly.
 */
public class electric_potential extends SherlockActivity  {
	//DATABASE Variables
	private listDB mDbHelper;
	private long mRowId; //ID of current deck
	private long isFavorite = 0L; //1=favorite, 0=not
	//Custom Dialog Variables
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	//XML View Variables
	private TextView date_view; //Text view that labels which date is being set
	private TextView first_text; //Text view of first question
	private TextView second_text;
	private TextView third_text; //Secondary text view showing conversion
	private TextView value_text; //Text view reminding user what value was entered
	private TextView unit_text; //Opens unit options
	private TextView precision_text; //Opens precision options
	private TextView to_unit; //Text view of unit current unit to convert to
	private TableLayout tlayout; //Entire table layout
	private EditText first_edit; //Edit text of main question
	private EditText second_edit; //Edit text of second question
	private EditText third_edit; //Edit text of third question
	private EditText results;
	private TextView placeholder;
	private Menu menu;
	private TextView undo_button; //Use for undo function
	//RUNTIME Variables
	ArrayList <Long> myArr = new ArrayList<Long> ();
	String curr;
	private long usenum; //number of times used
	private String use_name; //same name as calculation
	private double cnum; //current number entered before conversion
	private String PREF_FILE_NAME = "PrefFile"; //prefs file name
	private DecimalFormat df = new DecimalFormat("#,##0.##"); //Format decimal format
	private boolean prec = false; //False if no precision chosen, true if truncate chosen
	
	//Unit Variables
	String[] units = {
			"volt (V)",
			"watt/ampere (W/A)",
			"kilovolt (kV)",
			"megavolt (MV)",
			"millivolt (mV)",
			"microvolt (uV)",
			"abvolt (abV)",
			"EMU of electric potential",
			"statvolt (stV)",
			"ESU of electric potential"
	};
	/**
	 * This array is units shifted by one, with "All available units" at index 0, so a to_units
	 * index k above zero names units[k-1]. For example pos1 = 3 is kilovolt, read as units[2];
	 * convert and the favorite labels both rely on this offset.
	 */
	String[] to_units = {
			"All available units",
			"volt (V)",
			"watt/ampere (W/A)",
			"kilovolt (kV)",
			"megavolt (MV)",
			"millivolt (mV)",
			"microvolt (uV)",
			"abvolt (abV)",
			"EMU of electric potential",
			"statvolt (stV)",
			"ESU of electric potential"
	};
	/**
	 * pos indexes units and picks the getNums table, while pos1 indexes to_units, where 0 means
	 * list every unit.
	 */
	private int pos=0; //position of current unit chosen
	private int pos1=0; //position of current unit chosen
	private CharSequence from_unit = units[0]; //Current From Unit
	private int fav_pos = 0; //position in fav_units array
	/**
	 * fav1 holds the units index and fav2 the matching to_units index of each favorite pair, so
	 * the two lists must stay the same length; both are split from f1 and f2 and written back
	 * through updateFavUnits.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	private String f1; //string of entire conversion sequence
	private String f2; //string of entire conversion sequence
	private boolean infavs = false; //boolean for in fav view or individual view
	private TextView favu; //Fav Unit TextView
	/**
	 * Labels shown in the favorites dialog, rebuilt from fav1 and fav2 as "from -> to" whenever
	 * the favorite lists change or the favorites view opens.
	 */
	String[] favunits = {
			"No favorites"
	};
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//Pull from preferences file on what theme
		//If Dark is true, then dark theme. If Dark is false, then light theme.
		SharedPreferences pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		// The theme is read before super.onCreate because setTheme only takes effect if it is
		// called before any view is created; on Froyo or older, the dark preference uses the light
		// theme with a dark action bar.
		Boolean theme_pref = pref.getBoolean("theme_pref", false);
		if(theme_pref){
			if(android.os.Build.VERSION.SDK_INT<=android.os.Build.VERSION_CODES.FROYO){
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}
			else{
				setTheme(R.style.Theme_Sherlock);
			}
		}
		// The layout variant below is chosen from the same preference, so the theme and the layout
		// match.
		super.onCreate(savedInstanceState);
		if(theme_pref){
			setContentView(R.layout.layout_dark);
		}
		else{
			setContentView(R.layout.layout);
		}
		
		//Set up All Views
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);
		
		//ACTIONBAR STUFF
		ActionBar actionBar = getSupportActionBar();
		// List navigation replaces the title with the opt_menu spinner, whose callback below
		// switches between the normal view and the favorites view.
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
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout)findViewById(R.id.TableLayout05);
		
		//Retrieve the database item
		mDbHelper = new listDB(this);
		mDbHelper.open();

		//Get the row id from the main menu to tell what item was selected
		mRowId = getIntent().getExtras().getLong("id");
		// The launching intent must carry an "id" extra; the row it names supplies the favorite
		// flag, the use count, the last unit positions and the favorite strings read below.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav")); //1=favorite, 0=not
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		// The saved positions replace the defaults set just above, so a reopened calculator
		// resumes with its last from and to units.
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		precision_text.setText("No formatting");
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		// Splitting on spaces turns a stored "2 4" into ["2","4"]; the empty marker "0" becomes
		// the one-element list ["0"], which the add branch in onOptionsItemSelected overwrites in
		// place.
		fav1 = new ArrayList<String> (Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String> (Arrays.asList(f2.split(" ")));
		
		//ACTION BAR
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this,R.array.opt_menu, 
				android.R.layout.simple_spinner_dropdown_item);
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
			String[] items = getResources().getStringArray(R.array.opt_menu);
			// Position 0 shows the from/to rows and clears infavs; position 1 hides them, shows
			// the favorite row and sets infavs so that convert uses fav1 and fav2. Both cases
			// clear the input and the result, so a value converted in one view is not left showing
			// in the other.
			public boolean onNavigationItemSelected(int itemPosition, long itemId){
			switch(itemPosition){
			case 0: //All
				cfrom.setVisibility(View.VISIBLE);
				cto.setVisibility(View.VISIBLE);
				favrow.setVisibility(View.GONE);
				infavs = false;
				first_edit.setText("");
				results.setText("");
				results.setVisibility(View.GONE);
				placeholder.setVisibility(View.VISIBLE);
				break;
			case 1: //Favorites
				cfrom.setVisibility(View.GONE);
				cto.setVisibility(View.GONE);
				favrow.setVisibility(View.VISIBLE);
				// Labels are rebuilt only when real favorites exist, and fav_pos resets to 0 so it
				// cannot point past a shorter list. Example: f1 "2" and f2 "1" give the label
				// "kilovolt (kV) -> volt (V)".
				if(!(f1.equals("0") && f2.equals("0"))){
					favunits = new String[fav1.size()];
					for(int i=0; i<fav1.size(); i++){
					favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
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
				infavs = true;
				break;
			}
				return true;
			}
		};
		actionBar.setListNavigationCallbacks(adapter, callback);
		
		//BUTTON LISTENER FOR FAVORITES
		favu.setOnClickListener(new OnClickListener(){
			public void onClick(View arg1){
				// The label text doubles as the empty test: with no favorites a hint toast appears
				// instead of the dialog, which keeps favunitOptions from listing an array without
				// real labels.
				if(favu.getText().toString().equals("No favorites")){
					Toast toast = Toast.makeText(electric_potential.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT);
					toast.show();
					InputMethodManager imm = (InputMethodManager)getSystemService(
		      Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				else{
					favunitOptions();
				}
			}});
		
		//BUTTON LISTENERS
		//IF UNITS BUTTON IS PRESSED
		unit_text.setOnClickListener(new OnClickListener(){
			public void onClick(View arg1){
				unitOptions();
			}
		});
		//IF PRECISION BUTTON IS PRESSED
		precision_text.setOnClickListener(new OnClickListener(){
			public void onClick(View arg1){
				precisionOptions();
			}
		});
		//IF TO_UNITS BUTTON IS PRESSED
		to_unit.setOnClickListener(new OnClickListener(){
			public void onClick(View arg1){
				tounitOptions();
			}
		});
		
		//CALL CONVERT FUNCTION
		placeholder.setOnClickListener(new OnClickListener(){
			public void onClick(View arg1){
				// Empty input shows a toast instead of converting. Non-numeric input also shows a
				// toast.
				if(!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try{
					// A slash makes the text a chain of divisions read left to right: "3/4" gives
					// 0.75 and "8/2/2" gives 2. A lone "/" splits into an empty array, hence the
					// explicit throw; "/4" has an empty first part that parseDouble rejects; "4/"
					// drops the trailing empty part and gives 4. Dividing a double by zero raises
					// no exception, so "1/0" yields Infinity.
					boolean p = s.contains("/");
					if (p){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i=0; i<parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0){
								cnum = deci[i];
							}
							else{
								cnum = cnum / deci[i];
							}
						}
					}
					else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					} catch(NumberFormatException e){
						Toast.makeText(electric_potential.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					// convert is reached only after cnum has parsed; on a parse failure the
					// handler returns before touching the result or the database.
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(
		      Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				else{
					Toast toast8 = Toast.makeText(electric_potential.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
			    toast8.show();
				}
			}
		});
	}
	/**
	 * Each table entry num[i] is how many of the chosen unit make one units[i]. Example with pos 2
	 * (kilovolt) and cnum 5: num[0] is 1/1000, giving 5000 volts, and num[3] is 1000, giving 0.005
	 * megavolts. A pos outside 0 to 9 leaves the zero-filled array, so every division gives
	 * Infinity or NaN.
	 */
	private double[] getNums(){
		//Divide a value in the chosen unit by these to get each listed unit
		double[] num = new double[units.length];
		switch(pos){
			// In every table the volt and watt/ampere entries are equal, as are the abvolt and EMU
			// entries and the statvolt and ESU entries, and so are the matching whole tables; each
			// of those pairs therefore always prints the same value.
			case 0: //volt
			num = new double[]{
			1, //volts
			1, //watts/ampere
			1000, //kilovolt
			1000000, //megavolt
			1.0/1000, //millivolt
			1.0/1000000, //microvolt
			1.0/100000000, //abvolt
			1.0/100000000, //EMU
299.79254355986, //statvolt
299.79254355986 //ESU
			};
			break;
			case 1: //watt/ampere
			num = new double[]{
			1, //volts
			1, //watts/ampere
			1000, //kilovolt
			1000000, //megavolt
			1.0/1000, //millivolt
			1.0/1000000, //microvolt
			1.0/100000000, //abvolt
			1.0/100000000, //EMU
299.79254355986, //statvolt
299.79254355986
			};
			break;
			case 2: //kilovolt
			num = new double[]{
			1.0/1000, //volts
			1.0/1000, //watts/ampere
			1, //kilovolt
			1000, //megavolt
			1.0/1000000, //millivolt
			1.0/1000000000, //microvolt
			1.0/100000000000.0, //abvolt
			1.0/100000000000.0, //EMU
0.29979254355986, //statvolt
0.29979254355986
			};
			break;
			case 3: //megavolt
			num = new double[]{
			1.0/1000000, //volts
			1.0/1000000, //watts/ampere
			1.0/1000, //kilovolt
			1, //megavolt
			1.0/1000000000, //millivolt
			1.0/1000000000000l, //microvolt
			1.0/100000000000000.0, //abvolt
			1.0/100000000000000.0, //EMU
0.00029979254355986, //statvolt
0.00029979254355986
			};
			break;
			case 4://millivolt
			num = new double[]{
			1000.0, //volts
			1000.0, //watts/ampere
			1000000.0, //kilovolt
			1000000000.0, //megavolt
			1/1, //millivolt
			1.0/1000, //microvolt
			1.0/100000, //abvolt
			1.0/100000, //EMU
299792.54355986, //statvolt
299792.54355986
			};
			break;
			case 5://microvolt
			num = new double[]{
			1000000.0, //volts 
			1000000.0, //watts/ampere
			1000000000.0, //kilovolt
			1000000000000.0, //megavolt
			1000.0, //millivolt
			1/1.0, //microvolt
			1.0/100, //abvolt
			1.0/100, //EMU
2.9979254355986E08, //statvolt
2.9979254355986E08
			};
			break;
			case 6://abvolt
			num = new double[]{
			100000000.0, //volts
			100000000.0, //watts/ampere
			100000000000.0, //kilovolt
			100000000000000.0, //megavolt
			100000.0, //millivolt
			100.0, //microvolt
			1/1.0, //abvolt
			1/1.0, //EMU
2.9979254355986E10, //statvolt
2.9979254355986E10
			};
			break;
			case 7://EMU
			num = new double[]{
			100000000.0, //volts
			100000000.0, //watts/ampere
			100000000000.0, //kilovolt
			100000000000000.0, //megavolt
			100000.0, //millivolt
			100.0, //microvolt
			1/1.0, //abvolt
			1/1.0, //EMU
2.9979254355986E10, //statvolt
2.9979254355986E10
			};
			break;
			case 8: //statvolt
			num = new double[]{
			0.00333564, //volts
			0.00333564, //watts/ampere
			3.33564, //kilovolt
			3335.64, //megavolt
			3.33564e-06, //millivolt
			3.33564e-09, //microvolt
			3.33564e-11, //abvolt
			3.33564e-11, //EMU
1,
1
			};
			break;
			case 9: //ESU
			num = new double[]{
			0.00333564, //volts
			0.00333564, //watts/ampere
			3.33564, //kilovolt
			3335.64, //megavolt
			3.33564e-06, //millivolt
			3.33564e-09, //microvolt
			3.33564e-11, //abvolt
			3.33564e-11, //EMU
1,
1
			};
			break;
		}
		return num;
	}
	/**
	 * Builds the result lines from cnum and the divisor table, records the use, then shows the
	 * text. Callers must parse cnum first. The guard below stops a favorites-view conversion when
	 * only the "0" marker is stored, because fav2's "0" minus one would not be a valid index.
	 */
	private void convert(){
		if(infavs && f1.equals("0") && f2.equals("0")){
			Toast.makeText(electric_potential.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		final StringBuilder builder = new StringBuilder(); //For info in Results box and database
		//Convert the entered value
		double[] num = getNums();
		from_unit = units[pos]; //Set From Unit
		// In the favorites view the from unit and the target come from the pair at fav_pos, not
		// from pos and pos1.
		if(infavs){
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			//A favorite converts from its own unit, not the one currently chosen
			int chosen = pos;
			// pos is changed only around the getNums call and restored at once, so updatePosition
			// below still stores the unit chosen in the normal view.
			pos = Integer.parseInt(fav1.get(fav_pos));
			num = getNums();
			pos = chosen;
		if(prec){
			// fav2 stores to_units indices, so one is subtracted to reach units and the table: a
			// stored 3 reads units[2] and num[2].
			builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + df.format(cnum/ num[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");
		}
		else{
			builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + cnum/ num[Integer.parseInt(fav2.get(fav_pos))-1] + "\n");
		}
		}
		else{
			// When prec is true the value goes through df; otherwise the raw double is
			// concatenated, which gives forms such as 1.0E-6 for 1 volt in megavolts.
			if(prec){
				// A pos1 of 0 lists all ten units, one line each; any other pos1 gives the single
				// line for units[pos1-1].
				if(pos1==0){
					for(int i=0; i<units.length; i++){
						builder.append(units[i] + ": " + df.format(cnum/ num[i])+"\n");
					}
				}
				else{
					builder.append(units[pos1-1] + ": " + df.format(cnum/ num[pos1-1])+ "\n");
				}
			}
			else{
				if(pos1==0){
					for(int i=0; i<units.length; i++){
						builder.append(units[i] + ": " + cnum/ num[i]+"\n");
					}
				}
				else{
					builder.append(units[pos1-1] + ": " + cnum/ num[pos1-1] + "\n");
				}
			}
		}
		
		long unixTime = System.currentTimeMillis()/1000L;
		// Time is stored in whole seconds, and usenum is incremented before the call so the stored
		// count includes this conversion; pos and pos1 are saved next so that onCreate can restore
		// them.
		mDbHelper.updateUsed(mRowId, "times",unixTime,++usenum);
		//Update current position
		mDbHelper.updatePosition(mRowId, pos, pos1);
		
		//Insert into the event table
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// The calculator name is read again from the row for the history entry; this cursor is
		// closed by hand because it is not passed to startManagingCursor.
		String name = nCursor.getString(nCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
		nCursor.close();
		// The history text joins the raw input, the from unit and the same lines shown in the
		// result box.
		mDbHelper.createEvent(name, unixTime, first_edit.getText().toString()+" "+from_unit+" equals:\n"+builder.toString(), mRowId);
		
		//Set Results
		placeholder.setVisibility(View.GONE);
		// The placeholder doubles as the convert button, so hiding it and showing the result box
		// swaps the two; clear and the navigation switch reverse this.
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
	}
	//ENABLES ACTION BAR ITEMS
	public boolean onCreateOptionsMenu(Menu menu){
		// Reads the same theme preference as onCreate so that, in the dark theme, three menu icons
		// are replaced with their dark-theme drawables.
		SharedPreferences pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = pref.getBoolean("theme_pref", false);
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
		if(theme_pref){
		MenuItem refresh = menu.findItem(R.id.menu_refresh);
		refresh.setIcon(R.drawable.refresh_dark);
		MenuItem fav = menu.findItem(R.id.menu_fav);
		fav.setIcon(R.drawable.bookmark_dark);
		MenuItem fav2 = menu.findItem(R.id.fav_unit);
		fav2.setIcon(R.drawable.fav_unit_white);
		}
		return super.onCreateOptionsMenu(menu);
	}
	/**
	 * Lists favunits with nothing preselected; picking an entry sets fav_pos and the label, then
	 * reparses the input and converts with that pair at once when the input is not empty.
	 */
	public void favunitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(electric_potential.this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
	   public void onClick(DialogInterface dialog, int item) {
		fav_pos = item;
		favu.setText(favunits[fav_pos]);
		dialog.cancel();
				if(!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i=0; i<parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0){
								cnum = deci[i];
							}
							else{
								cnum = cnum / deci[i];
							}
						}
					}
					else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					} catch (NumberFormatException e) {
						Toast.makeText(electric_potential.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	//OPEN IF TO_UNIT BUTTON IS PRESSED
	public void tounitOptions(){
		// Choosing a target sets pos1, including 0 for all units, and reconverts at once when the
		// input is not empty.
		AlertDialog.Builder builder = new AlertDialog.Builder(electric_potential.this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
	   public void onClick(DialogInterface dialog, int item) {
		pos1 = item;
		to_unit.setText(to_units[pos1]);
		dialog.cancel();
				//IF TO_UNITS IS PRESSED AND there is something in first_edit, then convert
				if(!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i=0; i<parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0){
								cnum = deci[i];
							}
							else{
								cnum = cnum / deci[i];
							}
						}
					}
					else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					} catch (NumberFormatException e) {
						Toast.makeText(electric_potential.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	//OPEN IF UNIT BUTTON IS PRESSED
	public void unitOptions(){
		// Choosing a source sets pos and from_unit; the next convert takes its divisor table from
		// pos.
		AlertDialog.Builder builder = new AlertDialog.Builder(electric_potential.this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	   public void onClick(DialogInterface dialog, int item) {
		pos = item;
			from_unit = units[pos];
		unit_text.setText(from_unit);
		dialog.cancel();
				if(!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i=0; i<parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0){
								cnum = deci[i];
							}
							else{
								cnum = cnum / deci[i];
							}
						}
					}
					else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					} catch (NumberFormatException e) {
						Toast.makeText(electric_potential.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	//OPEN IF PRECISION BUTTON IS PRESSED
	public void precisionOptions(){
		//Figure out all decimal places and how to do it
		final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points",
	"4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points",
   "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
		// Item 0 turns formatting off and leaves df unchanged; every other item sets prec and a
		// pattern whose count of # after the point is the most decimals shown, with trailing zeros
		// dropped and comma grouping. Example: the 4-decimal pattern formats 1234.567891 as
		// 1,234.5679, using DecimalFormat's default half-even rounding.
		AlertDialog.Builder builder = new AlertDialog.Builder(electric_potential.this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int item) {
	precision_text.setText(items[item]);
	if(item==0){
		prec=false;
	}
	if(item==1){
		prec=true;
		df = new DecimalFormat("#,##0.##");
	}
	if(item==2){
		prec=true;
		df = new DecimalFormat("#,##0.###");
	}
	if(item==3){
		prec=true;
		df = new DecimalFormat("#,##0.####");
	}
	if(item==4){
		prec=true;
		df = new DecimalFormat("#,##0.#####");
	}
	if(item==5){
		prec=true;
		df = new DecimalFormat("#,##0.######");
	}
	if(item==6){
		prec=true;
		df = new DecimalFormat("#,##0.#######");
	}
	if(item==7){
		prec=true;
		df = new DecimalFormat("#,##0.########");
	}
	if(item==8){
		prec=true;
		df = new DecimalFormat("#,##0.#########");
	}
	if(item==9){
		prec=true;
		df = new DecimalFormat("#,##0.##########");
	}
	if(item==10){
		prec=true;
		df = new DecimalFormat("#,##0.###############");
	}
	if(item==11){
		prec=true;
		df = new DecimalFormat("#,##0.####################");
	}
	if(item==12){
		prec=true;
		df = new DecimalFormat("#,##0.##################################################");
	}
	// After the dialog closes, any current input is reparsed and converted so the result uses the
	// new format.
	dialog.cancel();
				if(!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i=0; i<parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0){
								cnum = deci[i];
							}
							else{
								cnum = cnum / deci[i];
							}
						}
					}
					else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					} catch (NumberFormatException e) {
						Toast.makeText(electric_potential.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	//OPTION MENU
	public boolean onOptionsItemSelected(MenuItem item){
		// Covers adding and removing favorite units, share, clear, refresh and the calculator
		// favorite flag; each handled item returns true, and any other id returns false.
		switch(item.getItemId()){
		case R.id.fav_unit: //Favorite Unit
			// Outside the favorites view the star adds the current pair, but a pair needs one
			// target, so pos1 0 is refused. Since no stored pair can have a to index of 0, "0" in
			// both strings stays free to mean no favorites.
			if(!infavs){
				if(pos1==0){
					Toast toast10 = Toast.makeText(electric_potential.this, "For individual unit use only", Toast.LENGTH_SHORT);
          toast10.show();
				}
			else{
				// With only the marker stored, slot 0 is overwritten rather than appended to, so
				// "0" never sits next to real entries.
				if(f1.equals("0") && f2.equals("0")){
				fav1.set(0,Integer.toString(pos));
				fav2.set(0,Integer.toString(pos1));
				StringBuilder s1 = new StringBuilder();
				StringBuilder s2 = new StringBuilder();
				// Each list is joined with spaces and trimmed, so ["2","4"] becomes "2 4", the
				// same form that onCreate splits.
				for(int i=0; i<fav1.size(); i++){
					s1.append(fav1.get(i)+" ");
					s2.append(fav2.get(i)+" ");
				}
				f1 = s1.toString().trim();
				f2 = s2.toString().trim();
				mDbHelper.updateFavUnits(mRowId, f1, f2);
							favunits = new String[fav1.size()];
							for(int i=0; i<fav1.size(); i++){ // fav1.size() == fav2.size() ALWAYS
								favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
							}
				favu.setText(favunits[0]);
			}
			else{
				//Add to existing
				fav1.add(Integer.toString(pos));
				// Nothing checks for an existing equal pair, so adding the same pair twice stores
				// it twice.
				fav2.add(Integer.toString(pos1));
				StringBuilder s1 = new StringBuilder();
				StringBuilder s2 = new StringBuilder();
				for(int i=0; i<fav1.size(); i++){
					s1.append(fav1.get(i)+" ");
					s2.append(fav2.get(i)+" ");
				}
				f1 = s1.toString().trim();
				f2 = s2.toString().trim();
				mDbHelper.updateFavUnits(mRowId, f1, f2);
							favunits = new String[fav1.size()];
							for(int i=0; i<fav1.size(); i++){ // fav1.size() == fav2.size() ALWAYS
								favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
							}
				favu.setText(favunits[0]);
			}
			Toast toast4 = Toast.makeText(electric_potential.this, "Added to favorite units", Toast.LENGTH_SHORT);
      toast4.show();
      }
      InputMethodManager imm = (InputMethodManager)getSystemService(
	Context.INPUT_METHOD_SERVICE);
imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
								return true;
			}
			else{
			// Inside the favorites view the star removes the pair at fav_pos instead of adding
			// one.
			if(f1.equals("0") && f2.equals("0")){
				Toast toast7 = Toast.makeText(electric_potential.this, "Nothing to remove", Toast.LENGTH_SHORT);
				toast7.show();
			}
			else{
				// Example: f1 "2 4", f2 "1 3" and fav_pos 1 leave "2" and "1". Lists emptied this
				// way get the "0" marker back, so the stored strings still split and test
				// correctly on the next launch.
				fav1.remove(fav_pos);
				fav2.remove(fav_pos);
				// Look at f1 and f2 string, add 0 if size==0
				if(fav1.size()==0 && fav2.size()==0){
					fav1.add("0");
					fav2.add("0");
				}
				StringBuilder s1 = new StringBuilder();
				StringBuilder s2 = new StringBuilder();
				for(int i=0; i<fav1.size(); i++){
					s1.append(fav1.get(i)+" ");
					s2.append(fav2.get(i)+" ");
				}
				f1 = s1.toString().trim();
				f2 = s2.toString().trim();
				// When the marker is back, favunits is left as one slot with no label, but the "No
				// favorites" text keeps the click handler from opening the dialog.
				favunits = new String[fav1.size()];
				mDbHelper.updateFavUnits(mRowId, f1, f2);
				if(!(f1.equals("0") && f2.equals("0"))){
					for(int i=0; i<fav1.size(); i++){ // fav1.size() == fav2.size() ALWAYS
								favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
							}
				fav_pos=0;
				favu.setText(favunits[fav_pos]);
				}
				else{
					favu.setText("No favorites");
				}
				Toast toast5 = Toast.makeText(electric_potential.this, "Removed from favorite units", Toast.LENGTH_SHORT);
				toast5.show();
			}
			    InputMethodManager imm5 = (InputMethodManager)getSystemService(
	Context.INPUT_METHOD_SERVICE);
imm5.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
								return true;}

		// The shared text formats cnum through df even when formatting is off, so it follows the
		// last chosen pattern (two decimals before any choice), while the result lines are copied
		// as shown.
		case R.id.menu_share: //Share
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			share.putExtra(Intent.EXTRA_TEXT, "" + df.format(cnum) + " " + from_unit +" =\n"+ results.getText().toString());
			startActivity(Intent.createChooser(share, "Share..."));
						return true;
		// Clearing restores the placeholder so the next tap converts again.
		case R.id.menu_clear: //Clear
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return true;
		// Reparses and converts again. Here convert sits inside the try, so a
		// NumberFormatException raised within it also ends in the invalid-number toast; in the
		// favorites view the "No favorites" label stops the work first.
		case R.id.menu_refresh: //Refresh
			if(infavs){
				if(favu.getText().toString().equals("No favorites")){
					Toast toast = Toast.makeText(electric_potential.this, "No favorite units to convert", Toast.LENGTH_SHORT);
			    toast.show();
				}
				else{
					if(!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i=0; i<parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0){
								cnum = deci[i];
							}
							else{
								cnum = cnum / deci[i];
							}
						}
					}
					else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
							convert();
					} catch (NumberFormatException e) {
						Toast.makeText(electric_potential.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
						}
				else{
					Toast toast2 = Toast.makeText(electric_potential.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
			    toast2.show();
				}
				}
			}
			else{
			if(!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i=0; i<parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0){
								cnum = deci[i];
							}
							else{
								cnum = cnum / deci[i];
							}
						}
					}
					else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
						convert();
					} catch (NumberFormatException e) {
						Toast.makeText(electric_potential.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					}
				else{
					Toast toast2 = Toast.makeText(electric_potential.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
			    toast2.show();
				}
			}
			// The keyboard is hidden whatever the refresh outcome, including the toasts.
			InputMethodManager imm = (InputMethodManager)getSystemService(
	Context.INPUT_METHOD_SERVICE);
imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		case R.id.menu_fav: //Favorite Calculator
			//SWITCH FAVORITE ICON AND STATEMENT
			if(isFavorite==0){
				// Toggles the calculator's favorite flag both in the row and in memory, so the
				// next tap reverses it.
				mDbHelper.updateFav(mRowId, 1L);
				isFavorite=1;
				Toast toast1 = Toast.makeText(electric_potential.this, "Added to favorites", Toast.LENGTH_SHORT);
        toast1.show();
			}
			else{
				mDbHelper.updateFav(mRowId, 0L);
				isFavorite=0;
				Toast toast = Toast.makeText(electric_potential.this, "Removed from favorites", Toast.LENGTH_SHORT);
        toast.show();
			}
			return true;
		default:
			return false;
	}
	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate; the cursor passed to startManagingCursor is left
		// to the activity.
		mDbHelper.close();
		super.onDestroy();
	}
}
