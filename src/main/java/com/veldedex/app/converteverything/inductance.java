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
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class inductance extends SherlockActivity {

	//listDB stuff
	private listDB mDbHelper;
	private long mRowId;
	private long isFavorite=0;
	private String use_name;
	private long usenum;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * The default pattern matches the "2 decimal points" choice. It is still used for sharing when
	 * "No formatting" is picked.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private boolean prec = false;
	
	//date dialog stuff
	private TextView date_view;
	private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    
    //action bar stuff
    ArrayList<Long> myArr = new ArrayList<Long>();
    String curr;
    private Menu menu;

    //for normal layout changes
    private TextView first_text;
    private TextView second_text;

    private TextView value_text;
    private TextView third_text;
    private TextView placeholder;
    private EditText first_edit;
    private EditText second_edit;
    private EditText third_edit;
    private TextView unit_text;
    private TextView precision_text;
    private TextView to_unit;
    private EditText results;
    private String f1,f2;
    private TextView undo_button;
    private TableLayout tlayout;
    
    //units to convert from and to
    String[] units = {"abhenry","attohenry","centihenry","decihenry","dekahenry","EMU of inductance",
    					"ESU of inductance","exahenry","femtohenry","gigahenry","hectohenry","henry","kilohenry",
    					"megahenry","microhenry","millihenry","nanohenry","petahenry","picohenry","stathenry","terahenry"};
    /**
     * Same list as units shifted by one: index 0 means every unit, so to_units[k] is units[k - 1]
     * for k of 1 and up. pos1 and every stored to-position use this numbering.
     */
    String[] to_units = {"All available units","abhenry","attohenry","centihenry","decihenry","dekahenry","EMU of inductance",
			"ESU of inductance","exahenry","femtohenry","gigahenry","hectohenry","henry","kilohenry",
			"megahenry","microhenry","millihenry","nanohenry","petahenry","picohenry","stathenry","terahenry"};
    /**
     * Indexes units.
     */
    private int pos = 0;
    /**
     * Indexes to_units, where 0 means every unit.
     */
    private int pos1 = 0;
    private CharSequence from_unit = units[0];
    private double cnum;
    private int fav_pos=0;
    ArrayList<String> fav1 = new ArrayList<String>();
    ArrayList<String> fav2 = new ArrayList<String>();
    private TextView favu;
    private boolean infavs = false;
    String[] favunits = {"No favorites"};
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		//use appropriate theme
        Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
        
        // The theme has to be set before setContentView so the inflated views use it.
        if (theme_pref == true) {
        	if(android.os.Build.VERSION.SDK_INT<=Build.VERSION_CODES.FROYO){
        		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
        	}
        	else{
        		setTheme(R.style.Theme_Sherlock);
        	}
        }
        
        super.onCreate(savedInstanceState);
        
        //select layout based on theme
        if (theme_pref == true) {
        	setContentView(R.layout.layout_dark);	
        }
        else {
	    	setContentView(R.layout.layout);
        }
        
    	//for hiding with the ActionBar option menu thing
    	final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
    	final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
    	final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
    	
    	//used for convert from favorites
        favu = (TextView) findViewById(R.id.TextView07);
		
		//ActionBar activate
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setDisplayShowTitleEnabled(false);

		//for when you convert, get the appropriate textviews
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		to_unit = (TextView) findViewById(R.id.TextView05);
		to_unit.setText(to_units[pos1]);
		//placeholder icon
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		//get edittexts
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		
		//the set up of the activity
		mDbHelper = new listDB(this);
		mDbHelper.open();
		
		//get the correct unit
		mRowId = getIntent().getExtras().getLong("id");
		
		//grab correct unit info from database and display it
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// Closing the cursor is left to the activity lifecycle.
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum= nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		precision_text.setText("No formatting");
		
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		
		// f1 and f2 are space-separated lists of equal length. Entry i pairs a from-position in
		// units (fav1) with a to-position in to_units (fav2). Both being exactly "0" marks an
		// empty list. Pairs are never saved with a to-position of 0, so that pair cannot be a real
		// entry.
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
		//for the action bar now
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this,R.array.opt_menu,android.R.layout.simple_spinner_dropdown_item);
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
			String[] items = getResources().getStringArray(R.array.opt_menu);
			@Override
			public boolean onNavigationItemSelected(int position, long id) {
				// Position 0 is the normal from/to mode, position 1 is favorites mode. Switching
				// clears the input and the result either way.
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
					
					if(!f1.equals("0") || !f2.equals("0")){
						//build the fav text
						favunits = new String[fav1.size()];
						for(int i = 0;i<fav1.size();i++){
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " +to_units[Integer.parseInt(fav2.get(i))];
						}
						//set default option
						fav_pos = 0;
						favu.setText(favunits[fav_pos]);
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
				default:
					break;
				}
				return true;
			}
		};
		actionBar.setListNavigationCallbacks(adapter,callback);
		
		
		//the onClickListeners
		//when your favorite units text view is clicked
		favu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//if there are no favorite units
				if(favu.getText().toString().equals("No favorites")){
					Toast.makeText(inductance.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				//otherwise bring up menu options for favorite units
				else{
					//bring up options for before/after units
					favunitOptions();
				}
			}
		});
		
		//when the unit type is clicked
		unit_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//bring up options for all the from unit options to choose from
				unitOptions();	
			}
		});
		
		//when the precision is clicked
		precision_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//bring up options for all the decimal point options to choose from
				precisionOptions();	
			}
		});
		
		//when the second unit type is clicked
		to_unit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//bring up options for all the to unit options to choose from
				tounitOptions();	
			}
		});
		
		//when the static image placeholder is clicked
		placeholder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!first_edit.getText().toString().equals("")){					
					//when the question edit text has a '/' mark we need to grab the numbers seperately
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					try{
					//if it exists
					if(p){
						// Input with slashes is divided left to right: "3/4" gives 0.75 and
						// "8/2/2" gives 2. String.split drops trailing empty parts, so "4/" is
						// read as 4. A leading "/" leaves an empty first part, which shows a
						// message. A zero divisor gives Infinity or NaN, not an exception.
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i = 0;i<parts.length;i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0)
								cnum = deci[i];
							else
								cnum = cnum / deci[i];
						}
					}
					//otherwise compute only the value of the edit text
					else{
						// Text that is not a Java double literal shows a message instead.
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					//run the equation
					convert();
					}
					catch(NumberFormatException e){
						Toast.makeText(inductance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					//hide keyboard
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				else{
					Toast.makeText(inductance.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	//all the numbers used to be convert from each unit into each unit
	private double[] getNums(int pos){
		// Factor row for the current from-unit: num[i] turns a value in units[pos] into units[i].
		// Each row must hold exactly units.length entries in the order of units. A pos outside 0
		// to 20 leaves this all-zero array.
		double[] num = new double[units.length];
		switch(pos){
		//abhenry -> others
		case 0:
			num = new double[] { 1, 1000000000, 1.0E-7, 1.0E-8, 1.0E-10, 1.0, 1.11265002973E-21, 1.0E-27,1.0E6,
					1.0E-18, 1.0E-11, 1E-9, 1.0E-12, 1.0E-15, 0.001, 1.0E-6, 1.0,
					1.0E-24, 1000, 1.11265002973E-21, 1.0E-21};
			break;
		//attohenry -> others
		case 1:
			num = new double[]{0.000000001, 1.0, 1e-16, 1e-17, 1e-19, 0.000000001, 1.11265002973E-30
					,1.0E-36,0.001,1.0E-27,1.0E-20,1E-18,1.0E-21,1.0E-24,1E-12,1e-15,0.000000001,1.0E-33,0.000001,1.11265002973E-30,1.0E-30};
			break;
		//centihenry -> others
		case 2:
			num = new double[]{10000000, 10000000000000000.0, 1, 0.1, 0.001, 10000000, 1.11265002973E-14
					,1.0E-20,10000000000000.0,1.0E-11,0.0001,0.01,1.0E-5,1.0E-8,10000,10,10000000,1E-17,10000000000.0,1.11265002973E-14,1.0E-14};
			break;
		//decihenry -> others
		case 3:
			num = new double[]{100000000, 100000000000000000.0, 10, 1, 0.01, 100000000, 1.11265002973E-13
					,1.0E-19,100000000000000.0,1.0E-10,0.001,0.1,0.0001,1.0E-7,100000,100,100000000,1E-16,100000000000.0,1.11265002973E-13,1.0E-13};
			break;
		//dekahenry -> others
		case 4:
			num = new double[]{10000000000.0, 10000000000000000000.0, 1000, 100, 1, 10000000000.0, 1.11265002973E-11
					,1.0E-17,10000000000000000.0,1.0E-8,0.1,10,0.01,0.00001,10000000,10000,10000000000.0,1.0E-14,10000000000000.0,1.11265002973E-11,1.0E-11};
			break;
		//EMU of inductance -> others
		case 5:
			// Same values as the abhenry row, so these two units convert alike.
			num = new double[] { 1, 1000000000, 1.0E-7, 1.0E-8, 1.0E-10, 1.0, 1.11265002973E-21, 1.0E-27,1.0E6,
					1.0E-18, 1.0E-11, 1E-9, 1.0E-12, 1.0E-15, 0.001, 1.0E-6, 1.0,
					1.0E-24, 1000, 1.11265002973E-21, 1.0E-21};
			break;
		//ESU of inductance -> others
		case 6:
			num = new double[]{898755200000000000000.0, 898755200000000000000000000000.0, 89875520000000.0,
					8987552000000.0, 89875520000.0, 898755200000000000000.0, 1.0,
					0.0000008987552,898755200000000000000000000.0,898.7552,8987552000.0,898755200000.0,898755200.0
					,898755.2,898755200000000000.0,898755200000000.0,898755200000000000000.0,0.0008987552,898755200000000000000000.0
					,1.0,0.8987552};
			break;
		//exahenry -> others
		case 7:
			num = new double[]{1.0E27, 1.0E36, 1.0E20,
					1.0E19, 1.0E17, 1.0E27, 1112650.02973,
					1,1.0E33,1000000000.0,1.0E16,1.0E18,1.0E15,
					1000000000000.0,1.0E24,1.0E21, 1.0E27,
					1000.0,1.0E30,1112650.02973,1000000.0};
			break;
		//femtohenry -> others
		case 8:
			num = new double[]{0.000001, 1000.0, 1.0E-13, 1E-14, 1E-16, 0.000001, 1.11265002973E-27
					,1.0E-33,1.0,1E-24,1E-17,1E-15,1.0E-18,1.0E-21,1E-9,1e-12,0.000001,1.0E-30,0.001,1.11265002973E-27,1.0E-27};
			break;
		//gigahenry -> others
		case 9:
			num = new double[]{1000000000000000000.0, 1000000000000000000000000000.0, 100000000000.0, 10000000000.0, 100000000.0,
					1000000000000000000.0, 0.00111265002973, 0.000000001,
					1000000000000000000000000.0,1.0,10000000.0,1000000000.0,1000000.0,1000.0,1000000000000000.0,1000000000000.0,1000000000000000000.0
					, 0.000001,1000000000000000000000.0,0.00111265002973,0.001};
			break;
		//hectohenry -> others
		case 10:
			num = new double[]{100000000000.0, 100000000000000000000.0, 10000, 1000, 10, 100000000000.0
					,1.11265002973E-10,1.0E-16,100000000000000000.0,1.0E-7,1,100,0.1,0.0001,100000000,100000,100000000000.0,1.0E-13,
					100000000000000.0,1.11265002973E-10,1.0E-10};
			break;
		//henry -> others
		case 11:
			num = new double[]{1000000000.0, 1000000000000000000.0, 100, 10, 0.1, 1000000000.0,
					1.11265002973E-12,1.0E-18,1000000000000000.0,1.0E-9,0.01,1,0.001,0.000001,1000000,1000,1000000000.0,1.0E-15,1000000000000.0,
					1.11265002973E-12,1.0E-12};
			break;
		//kilohenry -> others
		case 12:
			num = new double[]{1000000000000.0, 1000000000000000000000.0, 100000, 10000, 100, 1000000000000.0
					,1.11265002973E-9,1.0E-15,1000000000000000000.0,0.000001,10,1000,1,0.001,1000000000,1000000,1000000000000.0,1.0E-12,
					1000000000000000.0,1.11265002973E-9,1.0E-9};
			break;
		//megahenry -> others	
		case 13:
			num = new double[] {1000000000000000.0, 1000000000000000000000000.0, 100000000.0, 10000000.0,
					100000.0, 1000000000000000.0, 1.11265002973E-6, 0.000000000001,1000000000000000000000.0, 0.001,
					10000.0, 1000000.0, 1000.0, 1.0, 1000000000000.0,1000000000.0,1000000000000000.0
					,0.000000001,1000000000000000000.0,1.11265002973E-6,0.000001};
			break;
		//microhenry -> others	
		case 14:
			num = new double[] {1000.0, 1000000000000.0, 0.0001, 0.00001, 1.0E-7, 1000.0, 1.11265002973E-18,
					1.0E-24,1000000000.0,1.0E-15,1.0E-8,0.000001,1.0E-9,1.0E-12,1.0,0.001,1000.0,1.0E-21,
					1000000.0,1.11265002973E-18,1E-18};
			break;
		//millihenry -> others	
		case 15:
			num = new double[] {1000000.0, 1000000000000000.0, 0.1, 0.01, 0.0001, 1000000.0, 1.11265002973E-15
					,1.0E-21,1000000000000.0,1.0E-12,0.00001,0.001,0.000001,1.0E-9,1000,1,1000000.0,1.0E-18,1000000000.0,1.11265002973E-15,1e-15};
			break;
		//nanohenry -> others	
		case 16:
			// Same values as the abhenry row.
			num = new double[] {1, 1000000000, 0.0000001, 0.00000001, 0.0000000001, 1, 1.11265002973E-21
					,1.0E-27,1000000,1.0E-18,0.00000000001,0.000000001,0.000000000001,0.000000000000001,0.001,0.000001,1,1.0E-24,1000,
					1.11265002973E-21,1.0E-21};
			break;
		//petahenry -> others	
		case 17:
			num = new double[] {1.0E24, 1.0E33, 1.0E17,
					1.0E16, 1.0E14, 1.0E24, 1112.65002973,0.001,
					1.0E30,1000000.0,1.0E13,1.0E15,1.0E12,1000000000,
					1.0E21,1.0E18,1.0E24, 1.0,1.0E27,1112.65002973,1000.0};
			break;
		//picohenry -> others	
		case 18:
			num = new double[]{0.001, 1000000.0, 1.0E-10, 1E-11, 1.0E-13, 0.001
					,1.11265002973E-24,1.0E-30,1000.0,1.0E-21,1.0E-14,1e-12,1.0E-15,1.0E-18,0.000001,1.0E-9,
					0.001, 1.0E-27,1.0,1.11265002973E-24,1.0E-24};
			break;
		//stathenry -> others	
		case 19:
			// Same values as the ESU of inductance row.
			num = new double[] {898755200000000000000.0, 898755200000000000000000000000.0, 89875520000000.0,
					8987552000000.0, 89875520000.0, 898755200000000000000.0, 1.0,
					0.0000008987552,898755200000000000000000000.0,898.7552,8987552000.0,898755200000.0,898755200.0
					,898755.2,898755200000000000.0,898755200000000.0,898755200000000000000.0,0.0008987552,
					898755200000000000000000.0,1.0,0.8987552};;
			break;
		//terahenry -> others
		case 20:
			num = new double[] {1000000000000000000000.0, 1000000000000000000000000000000.0, 100000000000000.0, 10000000000000.0,
					100000000000.0, 1000000000000000000000.0, 1.11265002973,0.000001,1000000000000000000000000000.0,1000.0,
					10000000000.0,1000000000000.0,1000000000.0,1000000.0,1000000000000000000.0,1000000000000000.0,1000000000000000000000.0,0.001,
					1000000000000000000000000.0,1.11265002973,1.0};
			break;
		}
	
		return num;
	}
	
	//convert the given value
	private void convert(){
		if(infavs && favu.getText().toString().equals("No favorites")){
			Toast.makeText(inductance.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		StringBuilder builder = new StringBuilder();
		double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
		
		//unit convert from
		from_unit = units[pos];
		
		// In favorites mode the pair comes from fav1 and fav2 at fav_pos; pos and pos1 play no
		// part in the result.
		if(infavs){
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			if(prec == true){
				// fav2 holds to_units positions, so one is subtracted to reach the units and num
				// index; a stored 17 selects units[16], nanohenry.
				builder.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1]).append(": ").append(df.format(cnum * num[Integer.parseInt(fav2.get(fav_pos)) - 1])).append("\n");
			}
			else{
				builder.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1]).append(": ").append(cnum * num[Integer.parseInt(fav2.get(fav_pos)) - 1]).append("\n");
			}
		}
		else{
			// Without formatting the raw double is appended through Double.toString, which
			// switches to exponent form such as 2.0E9 or 1.0E-9. df groups thousands and caps the
			// decimals; "#,##0.##" turns 1234.5678 into "1,234.57".
			if(prec == true){
				//unit convert to (all)
				if(pos1 == 0){
					for(int i = 0;i<units.length;i++){
						builder.append(units[i]).append(": ").append(df.format(cnum * num[i])).append("\n");
					}
				}
				//specific unit convert to
				else{
					// pos1 counts from to_units, hence the minus one. From henry (pos 11) to
					// nanohenry (pos1 17), num[16] is 1e9, so an input of 2 gives 2.0E9.
					builder.append(units[pos1 - 1]).append(": ").append(df.format(cnum * num[pos1 - 1])).append("\n");
				}
			}
			else{
				//unit convert to (all)
				if(pos1 == 0){
					for(int i = 0;i<units.length;i++){
						builder.append(units[i]).append(": ").append(cnum * num[i]).append("\n");
					}
				}
				//specific unit convert to
				else{
					builder.append(units[pos1 - 1]).append(": ").append(cnum * num[pos1 - 1]).append("\n");
				}
			}
		}
		
		//get current time
		long curr_time = System.currentTimeMillis()/1000L;
		//update unit number of uses
		mDbHelper.updateUsed(mRowId, "times", curr_time, (++usenum));
		//update position of unit to convert from and to
		mDbHelper.updatePosition(mRowId, pos, pos1);
		//create history event
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The history text looks like "2 henry equals:\nnanohenry: 2.0E9\n"; the input is recorded
		// as typed, fraction form included.
		mDbHelper.createEvent(title, curr_time, first_edit.getText().toString() + " " + from_unit + " equals:\n"+ builder.toString(), mRowId);
		
		//display result
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
	}
	
    //used for the menu button
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
    	getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
    	
    	//for the theme
        Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
        
        // The dark theme gets the light icon variants.
        if(theme_pref == true){
        	//enable the theme on icons
        	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
        	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
        	menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
        }
        
        return super.onCreateOptionsMenu(menu);
    }
    
    //bring up options for before/after units
    public void favunitOptions(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        
        //list the choices without a preselection
        builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	//change text
            	fav_pos = item;
            	favu.setText(favunits[fav_pos]);
                dialog.cancel();
                
	    		//if the input isn't empty
	    		if(!first_edit.getText().toString().equals("")){					
	    			//when the question edit text has a '/' mark we need to grab the numbers seperately
	    			String s = first_edit.getText().toString();
	    			try {
	    			boolean p = s.contains("/");
	    			//if it exists
	    			if(p){
	    				String[] parts = s.split("/");
	    				if (parts.length == 0) {
	    					throw new NumberFormatException();
	    				}
	    				Double[] deci = new Double[parts.length];
	    				for(int i = 0;i<parts.length;i++){
	    					deci[i] = Double.parseDouble(parts[i]);
	    					if(i==0)
	    						cnum = deci[i];
	    					else
	    						cnum = cnum / deci[i];
	    				}
	    			}
	    			//otherwise compute only the value of the edit text
	    			else{
	    				cnum = Double.parseDouble(first_edit.getText().toString());
	    			}
	    			//run the equation
	    			convert();
	    			} catch (NumberFormatException e) {
	    				Toast.makeText(inductance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    			}
	    			//hide keyboard
	    			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    		}
            }
        });
        
        //show selector
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    //bring up options for all the unit options to choose from
    public void tounitOptions(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        
        //list the choices without a preselection
        builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	//change text
            	pos1 = item;
            	//change text
            	to_unit.setText(to_units[pos1]);
                dialog.cancel();
                
	    		//if the input isn't empty
	    		if(!first_edit.getText().toString().equals("")){					
	    			//when the question edit text has a '/' mark we need to grab the numbers seperately
	    			String s = first_edit.getText().toString();
	    			try {
	    			boolean p = s.contains("/");
	    			//if it exists
	    			if(p){
	    				String[] parts = s.split("/");
	    				if (parts.length == 0) {
	    					throw new NumberFormatException();
	    				}
	    				Double[] deci = new Double[parts.length];
	    				for(int i = 0;i<parts.length;i++){
	    					deci[i] = Double.parseDouble(parts[i]);
	    					if(i==0)
	    						cnum = deci[i];
	    					else
	    						cnum = cnum / deci[i];
	    				}
	    			}
	    			//otherwise compute only the value of the edit text
	    			else{
	    				cnum = Double.parseDouble(first_edit.getText().toString());
	    			}
	    			//run the equation
	    			convert();
	    			} catch (NumberFormatException e) {
	    				Toast.makeText(inductance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    			}
	    			//hide keyboard
	    			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    		}
            }
        });
        
        //show selector
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    //bring up options for all the unit options to choose from
    public void unitOptions(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        
        //list the choices without a preselection
        builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	//change text
            	pos = item;
            	// Set here as well so the share text names the new unit before the next conversion
            	// runs.
            	from_unit = units[item];
            	unit_text.setText(from_unit);
                dialog.cancel();
                
	    		//if the input isn't empty
	    		if(!first_edit.getText().toString().equals("")){					
	    			//when the question edit text has a '/' mark we need to grab the numbers seperately
	    			String s = first_edit.getText().toString();
	    			try {
	    			boolean p = s.contains("/");
	    			//if it exists
	    			if(p){
	    				String[] parts = s.split("/");
	    				if (parts.length == 0) {
	    					throw new NumberFormatException();
	    				}
	    				Double[] deci = new Double[parts.length];
	    				for(int i = 0;i<parts.length;i++){
	    					deci[i] = Double.parseDouble(parts[i]);
	    					if(i==0)
	    						cnum = deci[i];
	    					else
	    						cnum = cnum / deci[i];
	    				}
	    			}
	    			//otherwise compute only the value of the edit text
	    			else{
	    				cnum = Double.parseDouble(first_edit.getText().toString());
	    			}
	    			//run the equation
	    			convert();
	    			} catch (NumberFormatException e) {
	    				Toast.makeText(inductance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    			}
	    			//hide keyboard
	    			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    		}
            }
        });
        
        //show selector
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    
    //bring up options for all the decimal point options to choose from
    public void precisionOptions(){
    	final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points","5 decimal points", "6 decimal points","7 decimal points","8 decimal points",
    			"9 decimal points","10 decimal points","15 decimal points","20 decimal points","50 decimal points"};
    	
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        
        //list the choices without a preselection
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	//change text
            	precision_text.setText(items[item]);
            	// Choice 0 only clears prec and keeps the previous df. Choices 1 to 9 allow 2 to
            	// 10 optional decimals; choices 10 to 12 allow 15, 20 and 50.
            	if(item==0){
            		prec = false;
            	}
            	if(item==1){
            		prec = true;
            		df = new DecimalFormat("#,##0.##");
            	}
            	if(item==2){
	            	prec = true;
	            	df = new DecimalFormat("#,##0.###");
            	}
            	if(item==3){
	            	prec = true;
	            	df = new DecimalFormat("#,##0.####");
            	}
            	if(item==4){
	            	prec = true;
	            	df = new DecimalFormat("#,##0.#####");
            	}
            	if(item==5){
	            	prec = true;
	            	df = new DecimalFormat("#,##0.######");
            	}
            	if(item==6){
            		prec = true;
                	df = new DecimalFormat("#,##0.#######");
            	}
            	if(item==7){
            		prec = true;
                	df = new DecimalFormat("#,##0.########");
            	}
            	if(item==8){
            		prec = true;
                	df = new DecimalFormat("#,##0.#########");
            	}
            	if(item==9){
            		prec = true;
                	df = new DecimalFormat("#,##0.##########");
            	}
            	if(item==10){
            		prec = true;
                	df = new DecimalFormat("#,##0.###############");
            	}
            	if(item==11){
            		prec = true;
                	df = new DecimalFormat("#,##0.####################");
            	}
            	if(item==12){
            		prec = true;
                	df = new DecimalFormat("#,##0.##################################################");
            	}
                dialog.cancel();
            	//if the input isn't empty
	    		if(!first_edit.getText().toString().equals("")){					
	    			//when the question edit text has a '/' mark we need to grab the numbers seperately
	    			String s = first_edit.getText().toString();
	    			try {
	    			boolean p = s.contains("/");
	    			//if it exists
	    			if(p){
	    				String[] parts = s.split("/");
	    				if (parts.length == 0) {
	    					throw new NumberFormatException();
	    				}
	    				Double[] deci = new Double[parts.length];
	    				for(int i = 0;i<parts.length;i++){
	    					deci[i] = Double.parseDouble(parts[i]);
	    					if(i==0)
	    						cnum = deci[i];
	    					else
	    						cnum = cnum / deci[i];
	    				}
	    			}
	    			//otherwise compute only the value of the edit text
	    			else{
	    				cnum = Double.parseDouble(first_edit.getText().toString());
	    			}
	    			//run the equation
	    			convert();
	    			} catch (NumberFormatException e) {
	    				Toast.makeText(inductance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    			}
	    			//hide keyboard
	    			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    		}
            }
        });
        
        //show selector
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    //used for the options menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean ret = false;
        switch (item.getItemId()) {
        case R.id.menu_fav:{
		  	// isFavorite mirrors the stored flag as 0 or 1; both are flipped together.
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
		  	ret = true;
        	break;
        }
        case R.id.menu_refresh:{
        	//for before/after units
        	if(infavs==true){
        		//check if there are any favorites
        		if(favu.getText().toString().equals("No favorites")){
        			Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
        		}
        		//convert only if there is some input
	        	else if(!first_edit.getText().toString().equals("")){
	    			//when the question edit text has a '/' mark we need to grab the numbers seperately
	    			String s = first_edit.getText().toString();
	    			try {
	    			boolean p = s.contains("/");
	    			//if it exists
	    			if(p){
	    				String[] parts = s.split("/");
	    				if (parts.length == 0) {
	    					throw new NumberFormatException();
	    				}
	    				Double[] deci = new Double[parts.length];
	    				for(int i = 0;i<parts.length;i++){
	    					deci[i] = Double.parseDouble(parts[i]);
	    					if(i==0)
	    						cnum = deci[i];
	    					else
	    						cnum = cnum / deci[i];
	    				}
	    			}
	    			//otherwise compute only the value of the edit text
	    			else{
	    				cnum = Double.parseDouble(first_edit.getText().toString());
	    			}
	    			//run the equation
	    			convert();
	    			} catch (NumberFormatException e) {
	    				Toast.makeText(inductance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    			}
	    		}
	    		else{
	    			Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
	    		}
        	}
        	else{
	    		//convert only if there is some input
	    		if(!first_edit.getText().toString().equals("")){
	    			//when the question edit text has a '/' mark we need to grab the numbers seperately
	    			String s = first_edit.getText().toString();
	    			try {
	    			boolean p = s.contains("/");
	    			//if it exists
	    			if(p){
	    				String[] parts = s.split("/");
	    				if (parts.length == 0) {
	    					throw new NumberFormatException();
	    				}
	    				Double[] deci = new Double[parts.length];
	    				for(int i = 0;i<parts.length;i++){
	    					deci[i] = Double.parseDouble(parts[i]);
	    					if(i==0)
	    						cnum = deci[i];
	    					else
	    						cnum = cnum / deci[i];
	    				}
	    			}
	    			//otherwise compute only the value of the edit text
	    			else{
	    				cnum = Double.parseDouble(first_edit.getText().toString());
	    			}
	    			//run the equation
	    			convert();
	    			} catch (NumberFormatException e) {
	    				Toast.makeText(inductance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    			}
	    		}
	    		else{
	    			Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
	    		}
        	}
    		
    		//hide keyboard
    		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    		ret = true;
    		break;
        }
    	case R.id.menu_clear:{
	    	first_edit.setText("");
	    	results.setText("");
	    	results.setVisibility(View.GONE);
	    	placeholder.setVisibility(View.VISIBLE);
	    	ret = true;
        	break;
	    }
        case R.id.fav_unit:{     	
        	//for before/after
        	if(infavs == true){
        		if(f1.equals("0") && f2.equals("0")){
	        		Toast.makeText(this, "Nothing to remove", Toast.LENGTH_SHORT).show();
	        	}
	        	//otherwise remove it
	        	else{	
	        		//figure out which of the strings to remove
	        		fav1.remove(fav_pos);
	        		fav2.remove(fav_pos);
	        		// Put the "0" placeholder back when the last pair goes, so the stored strings
	        		// read as no favorites and split(" ") in onCreate still yields one element.
	        		if(fav1.size()==0 && fav2.size()==0){
	        			fav1.add("0");
	        			fav2.add("0");
	        		}
	        		//retrieve new string list
	        		StringBuilder builder1 = new StringBuilder();
	        		StringBuilder builder2 = new StringBuilder();
	        		for(int i = 0;i<fav1.size();i++){
	        			builder1.append(fav1.get(i) + " ");
	        			builder2.append(fav2.get(i) + " ");
	        		}
	        		//set the new variable strings
	        		f1 = builder1.toString().trim();
	        		f2 = builder2.toString().trim();
	        		favunits = new String[fav1.size()];
	        		//update them in the database
	        		mDbHelper.updateFavUnits(mRowId, f1, f2);
	        		
	        		//change fav option
	        		if(f1.equals("0") && f2.equals("0")){
	        			favu.setText("No favorites");
	        		}
	        		else{
	        			for(int i = 0;i<fav1.size();i++){
	    					favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " +to_units[Integer.parseInt(fav2.get(i))];
	    				}
	        			//set default to first choice
	        			fav_pos = 0;
	        			favu.setText(favunits[fav_pos]);
	        		}
	        		Toast.makeText(this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
	        	}
        	}
        	//for individual units
        	else{
	        	// Only a single target can be saved as a favorite pair; "All available units" has
	        	// no to-position to store.
	        	if(pos1==0){
	        		Toast.makeText(this, "For individual unit use only", Toast.LENGTH_SHORT).show();
	        	}
	        	else{
		        	//check if it's the first entry or not
		        	if(f1.equals("0") && f2.equals("0")){
		        		//change the position
		        		fav1.set(0, Integer.toString(pos));
		        		fav2.set(0, Integer.toString(pos1));
		        		//retrieve new string list
		        		StringBuilder builder1 = new StringBuilder();
		        		StringBuilder builder2 = new StringBuilder();
		        		for(int i = 0;i<fav1.size();i++){
		        			builder1.append(fav1.get(i) + " ");
		        			builder2.append(fav2.get(i) + " ");
		        		}
		        		//set the new variable strings
		        		f1 = builder1.toString().trim();
		        		f2 = builder2.toString().trim();
		        		//update them in the database
		        		mDbHelper.updateFavUnits(mRowId, f1, f2);
		        		//build the fav text
						favunits = new String[fav1.size()];
						for(int i = 0;i<fav1.size();i++){
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " +to_units[Integer.parseInt(fav2.get(i))];
						}
						//set default option
						favu.setText(favunits[0]);
		        	}
		        	//not the first entry, add to it
		        	else{
		        		//add the new position
		        		fav1.add(Integer.toString(pos));
		        		fav2.add(Integer.toString(pos1));
		        		//retrieve new string list
		        		StringBuilder builder1 = new StringBuilder();
		        		StringBuilder builder2 = new StringBuilder();
		        		for(int i = 0;i<fav1.size();i++){
		        			builder1.append(fav1.get(i) + " ");
		        			builder2.append(fav2.get(i) + " ");
		        		}
		        		//set the new variable strings
		        		f1 = builder1.toString().trim();
		        		f2 = builder2.toString().trim();
		        		//update them in the database
		        		mDbHelper.updateFavUnits(mRowId, f1, f2);
		        		//build the fav text
						favunits = new String[fav1.size()];
						for(int i = 0;i<fav1.size();i++){
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " +to_units[Integer.parseInt(fav2.get(i))];
						}
						//set default option
						favu.setText(favunits[0]);
		        	}
		        	Toast.makeText(this, "Added to favorite units", Toast.LENGTH_SHORT).show();
	        	}
        	}
        	InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        	
        	ret = true;
        	break;
	    }
        case R.id.menu_share:{
    		Intent shareIntent = new Intent(Intent.ACTION_SEND);
    		shareIntent.setType("text/plain");
    		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
    		// The input value always goes through df here, whatever precision choice is active.
    		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit + " =" + "\n" + results.getText().toString());
    		startActivity(Intent.createChooser(shareIntent, "Share..."));
    		ret = true;
	        break;
	    	}
        }
        return ret;
        
    }

    @Override
    protected void onDestroy() {
        mDbHelper.close();
        super.onDestroy();
    }
}
