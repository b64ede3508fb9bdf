/*
 * Runs a permeability unit converter screen backed by a database row whose id arrives in the
 * launching intent. onCreate loads that row's saved units, favorite flag, use count and favorite
 * unit pairs, then wires the action bar list, unit pickers and convert button. Each trigger parses
 * the input into cnum and calls convert, which scales it by a row of factors from getNums, shows
 * the lines and writes use count, positions and an event record back through listDB. A second
 * navigation mode replaces the from/to pickers with a list of saved unit pairs held in fav1 and
 * fav2, which the menu can add to or remove from.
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

public class perm extends SherlockActivity {
    private EditText first_edit, second_edit, third_edit;
    private listDB mDbHelper;
    private TableLayout tlayout;
    private String use_name;
    /**
     * Mirrors the row's "fav" column as 0 or 1; the favorites menu item flips it and writes it
     * back.
     */
    private long isFavorite = 0;
    /**
     * usenum is the row's stored use count, incremented once per conversion; mRowId is the
     * database row this screen reads and updates.
     */
    private long usenum, mRowId;
    private EditText results;
    private TextView value_text;
    private TextView favu;
    private TextView to_unit;
    private TextView placeholder;
    private TextView first_text;
    private TextView second_text;
    private TextView third_text;
    private TextView unit_text;
    private TextView precision_text;
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private TextView date_view;
    private TextView undo_button;
    private Menu menu;
    /**
     * Last value parsed from the input, already reduced if it was a fraction; convert and the
     * share text both read it.
     */
    private double cnum;
    /**
     * Space-separated index lists from the row's "from_fav" and "to_fav" columns. When both are
     * exactly "0" there are no favorites, since a real saved pair never has to-index 0.
     */
    private String f1, f2;
    String curr;

    ArrayList<Long> myArr = new ArrayList<Long>();

    private String PREF_FILE_NAME = "PrefFile";

    /**
     * Starts at two decimal places; precisionOptions replaces it, and the share text uses it even
     * while prec is false.
     */
    private DecimalFormat df = new DecimalFormat("#,##0.##");

    /**
     * When true, convert formats each result through df; when false, it appends the raw double.
     */
    private boolean prec = false;

    /**
     * Order must match the columns of every row returned by getNums, since convert pairs units[i]
     * with num[i].
     */
    String[] units = { "kilogram(pascal-second-square-meter)","permeability(0°C)",
    		"permeability(23°C)","permeability inches(0°C)",
    		"permeability inches(23°C)"};

	/**
	 * Shifted one place against units by the "All available units" entry, so index k here means
	 * units[k - 1].
	 */
	String[] to_units = { "All available units","kilogram(pascal-second-square-meter)","permeability(0°C)",
    		"permeability(23°C)","permeability inches(0°C)",
    		"permeability inches(23°C)"};
	/**
	 * pos indexes units as the source unit; pos1 indexes to_units, where 0 means list every unit.
	 */
	private int pos = 0,pos1 = 0;
	private CharSequence from_unit = units[0];
	/**
	 * Index into fav1, fav2 and favunits of the pair shown in favorites mode.
	 */
	private int fav_pos = 0;
	/**
	 * Parallel lists built from f1 and f2: entry i pairs source units[fav1[i]] with target
	 * to_units[fav2[i]].
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();

	/**
	 * True while the action bar list is on its second entry, where convert uses the selected
	 * favorite pair in place of pos and pos1.
	 */
	private boolean infavs = false;
	/**
	 * Labels shown in the favorites picker, rebuilt from fav1 and fav2 each time favorites mode is
	 * entered or the list changes.
	 */
	String[] favunits = {"No favorites"};


    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
      	// The theme must be set before super.onCreate and setContentView, so the preference is
      	// read first.
      	SharedPreferences pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
      	Boolean theme_pref = pref.getBoolean("theme_pref", false);
    	if(theme_pref){
    		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
    			setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}
			else{
    			setTheme(R.style.Theme_Sherlock);
			}
		}
        super.onCreate(savedInstanceState);
        // The same preference picks the dark or light layout; both must provide every view id
        // looked up below.
        if(theme_pref){
			setContentView(R.layout.layout_dark);
		}
		else{
			setContentView(R.layout.layout);
		}
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
        final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
        final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
        favu = (TextView) findViewById(R.id.TextView07);

		ActionBar actionBar = getSupportActionBar();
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
        // Stays open for the activity's lifetime and is closed in onDestroy.
        mDbHelper = new listDB(this);
        mDbHelper.open();

   		Bundle extras = getIntent().getExtras();
   	    mRowId = extras.getLong("id");
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        startManagingCursor(nCursor);
        // Columns are read straight away without moving the cursor, so fetchDeck must return it
        // positioned on the row.
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
   	    pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
   	    pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
   	    // Restores the source and target picks saved by the last conversion through
   	    // updatePosition.
   	    unit_text.setText(units[pos]);
	    to_unit.setText(to_units[pos1]);
	    precision_text.setText("No formatting");
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
	    f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
	    // For example, f1 "0 2" and f2 "3 1" give two pairs, units[0] -> to_units[3] and units[2]
	    // -> to_units[1].
	    fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
	    fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));

		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu,
		        android.R.layout.simple_spinner_dropdown_item); 
		// The list holds two modes. Switching clears the input and hides the results, so a result
		// never stays on screen under the other mode's units.
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
		    String[] items = getResources().getStringArray(R.array.opt_menu);
	        @Override
		    public boolean onNavigationItemSelected(int position, long itemId) {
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
					// Rebuilds labels each time the mode is entered, so pairs added or removed in
					// normal mode show up here.
					if(!f1.equals("0") || !f2.equals("0")){
						favunits = new String[fav1.size()];
						for(int i = 0; i < fav1.size(); i++){
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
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
		
		// Opens the picker only when there is a list to choose from; otherwise it gives a hint and
		// hides the keyboard.
		favu.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		if(favu.getText().toString().equals("No favorites")){
        			Toast.makeText(perm.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
        			InputMethodManager imm = (InputMethodManager)getSystemService(
        				Context.INPUT_METHOD_SERVICE);
        				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        		}
        		else{
        			favunitOptions();
        		}
        	}
        	});

		unit_text.setOnClickListener(new View.OnClickListener() {
	        	public void onClick(View view) {
	        		unitOptions();
	        	}
	        	});
        
		precision_text.setOnClickListener(new View.OnClickListener() {
	        	public void onClick(View view) {
	        		precisionOptions();
	        	}
	        	});
        
        to_unit.setOnClickListener(new View.OnClickListener() {
	        	public void onClick(View view) {
	        		tounitOptions();
	        	}
	        	});

        	// Serves as the convert button: parses the input into cnum, runs convert, then hides
        	// the keyboard, or asks for input when the field is empty.
        	placeholder.setOnClickListener(new View.OnClickListener() {
	        	public void onClick(View view) {
	        		if(!first_edit.getText().toString().equals("")){
	        			String s = first_edit.getText().toString();
						// Fractions are divided left to right. For example, "3/4" gives 0.75 and
						// "12/2/3" gives 2. String.split drops trailing empty parts, so "3/" reads
						// as 3. An empty leading part or a non-numeric part shows a message
						// instead, and dividing by "0" yields Infinity.
						boolean p = s.contains("/");
						try {
						if(p){
							String parts[] = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							for(int i = 0; i < parts.length;i++){
								deci[i] = Double.parseDouble(parts[i]);
								if(i==0){
									cnum = deci[i];
								}
								else{
									cnum =cnum / deci[i];
								}
							}
						}
						else{
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
				        convert();
						} catch (NumberFormatException e) {
							Toast.makeText(perm.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
				        InputMethodManager imm = (InputMethodManager)getSystemService(
		      					Context.INPUT_METHOD_SERVICE);
		      					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        		}
	        		else{
	        			Toast.makeText(perm.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
	        		}
	        	}
	        	});

    }

    /**
     * Returns the factors that turn one value in units[pos] into every unit: value * num[i] is the
     * amount in units[i]. Each row has 1 at its own index, and a pos outside 0 to 4 returns all
     * zeros.
     */
    private double[] getNums(int pos){
		double[] num = new double[units.length];
		switch(pos){
	    	case 0:
	    		// For example, 2 in units[1] becomes 2 * 39.3701573058450 ≈ 78.74 in units[3].
	    		num = new double[] {1,17478392337.473,17405682955.485,688127055779.58,685264752036.95};
	    		break;
	    	case 1:
	    		num = new double[] {5.72135e-11,1,0.995840041773640,39.3701573058450,39.2063948906660};
	    		break;
	    	case 2:
	    		num = new double[] {5.74525e-11,1.00417733576870,1,39.5346196721760,39.3701731664030};
	    		break;
	    	case 3:
	    		num = new double[] {1.45322e-12,0.0253999493126620,0.0252942865845700,1,0.995840442955140};
	    		break;
	    	case 4:
	    		num = new double[] {1.45929e-12,0.0255060431541510,0.0253999390801080,1.00417693122860,1};
	    		break;
	    }
	    return num;
	}
    /**
     * Builds the result text from cnum, shows it and records the conversion. Callers must set cnum
     * first, and every caller shown catches NumberFormatException from parsing before it gets
     * here.
     */
    private void convert(){
	    	// Favorites mode with only the placeholder pair has no valid indexes, so it stops
	    	// before any lookup or database write.
	    	if(infavs && favu.getText().toString().equals("No favorites")){
	    		Toast.makeText(perm.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
	    		return;
	    	}
	    	StringBuilder sb = new StringBuilder();
	    	// The factor row comes from the favorite's source unit in favorites mode and from pos
	    	// otherwise.
	    	double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);

			// Set from pos first and replaced in favorites mode; the event text and share text
			// both use it.
			from_unit = units[pos];

			if(infavs){
				from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
				if(prec){
					// fav2 holds to_units indexes, so one is subtracted to reach units and the
					// factor column. For example, fav2 "3" picks units[2] and num[2].
					sb.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+": "+df.format(cnum*num[Integer.parseInt(fav2.get(fav_pos))-1])+"\n");
				}
				else{
					sb.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+": "+cnum*num[Integer.parseInt(fav2.get(fav_pos))-1]+"\n");
				}
			}
			else if(prec){
				// pos1 0 lists one line per unit; any other pos1 gives a single line. With pos 1,
				// pos1 3 and input 2 this yields units[2] at 2 * 0.995840041773640 ≈ 1.9917, shown
				// as 1.99 under the two-decimal pattern.
				if(pos1 == 0){
					for(int i = 0; i < units.length;i++){
						sb.append(units[i]+": "+df.format(cnum*num[i])+"\n");
					}
				}
				else{
					sb.append(units[pos1-1]+": "+df.format(cnum*num[pos1-1])+"\n");
				}
			}
			else{
				if(pos1 == 0){
					for(int i = 0; i < units.length;i++){
						sb.append(units[i]+": "+cnum*num[i]+"\n");
					}
				}
				else{
					sb.append(units[pos1-1]+": "+cnum*num[pos1-1]+"\n");
				}
			}
	    	// Seconds since the epoch, shared by the use record and the event so both carry the
	    	// same time.
	    	long num_time = System.currentTimeMillis()/1000;
	    	// Each conversion raises usenum by one and writes it.
	    	mDbHelper.updateUsed(mRowId, "times", num_time, ++usenum);
			
			// Stores the normal-mode picks even during a favorite conversion, so they come back
			// when the screen reopens.
			mDbHelper.updatePosition(mRowId, pos, pos1);
			
			// Reads the row's name fresh for the event title; the cursor is closed right away
			// because it is not managed.
			Cursor note = mDbHelper.fetchDeck(mRowId);
			String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
			note.close();
			// The event text uses the raw input, not the parsed cnum, so "3/4" is logged as typed.
			mDbHelper.createEvent(title, num_time,first_edit.getText().toString()+" "+from_unit+ " equals:\n"+sb.toString(), mRowId);
			
	        // Swaps the placeholder button for the results field; mode switches and clear swap
	        // them back.
	        placeholder.setVisibility(View.GONE);
			results.setText(sb.toString());
			results.setVisibility(View.VISIBLE);
	}
	
	 @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.convert_menu, menu);
        SharedPreferences pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
      	Boolean theme_pref = pref.getBoolean("theme_pref", false);
		if(theme_pref){
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}
         return super.onCreateOptionsMenu(menu);
    }
	
	/**
	 * Lets the user pick a saved pair. Selecting one updates fav_pos and the label and reconverts
	 * at once if input is present.
	 */
	public void favunitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 leaves no entry pre-checked, so every tap counts as a new choice.
		builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		        fav_pos = item;
				favu.setText(favunits[fav_pos]);
		        dialog.cancel();
		        // Same parsing and error handling as the convert button, so changing the pair
		        // updates the results right away.
		        if(!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					try {
					if(p){
						String parts[] = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i = 0; i < parts.length;i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0){
								cnum = deci[i];
							}
							else{
								cnum =cnum / deci[i];
							}
						}
					}
					else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(perm.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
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
	 * Picks the target. Storing the to_units index keeps 0 for "all units", which convert turns
	 * into one line per unit.
	 */
	public void tounitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
					if(p){
						String parts[] = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i = 0; i < parts.length;i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0){
								cnum = deci[i];
							}
							else{
								cnum =cnum / deci[i];
							}
						}
					}
					else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(perm.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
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
	 * Picks the source unit, storing both its index and its name before reconverting.
	 */
	public void unitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
					if(p){
						String parts[] = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i = 0; i < parts.length;i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0){
								cnum = deci[i];
							}
							else{
								cnum =cnum / deci[i];
							}
						}
					}
					else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(perm.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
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
	 * Maps the chosen entry to a DecimalFormat with that many optional decimals and grouping
	 * commas, then reconverts any present input.
	 */
	public void precisionOptions(){
		final CharSequence[] items = {"No formatting","2 decimal points","3 decimal points","4 decimal points","5 decimal points","6 decimal points","7 decimal points","8 decimal points","9 decimal points","10 decimal points","15 decimal points","20 decimal points","50 decimal points"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	precision_text.setText(items[item]);
		    	// Leaves df unchanged, so the share text keeps the last chosen pattern.
		    	if(item == 0){
		    		prec = false;
		    	}
		    	if(item == 1){
		    		prec = true;
		    		// Each '#' after the point allows one optional decimal: "#,##0.##" turns
		    		// 1234.5678 into 1,234.57 and 2.5 into 2.5.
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
		        if(!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					try {
					if(p){
						String parts[] = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for(int i = 0; i < parts.length;i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0){
								cnum = deci[i];
							}
							else{
								cnum =cnum / deci[i];
							}
						}
					}
					else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(perm.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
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
	    switch (item.getItemId()) {
	        case R.id.menu_fav:
				// Toggles the row's favorite flag in the database and in the local copy together,
				// so the next tap flips the right way.
				if(isFavorite == 0){
	        		mDbHelper.updateFav(mRowId, 1);
	        		isFavorite = 1;
	        		Toast toast = Toast.makeText(perm.this, "Added to favorites", Toast.LENGTH_SHORT);
        		  	toast.show();
	        	}
	        	else{
	        		mDbHelper.updateFav(mRowId, 0);
        			isFavorite = 0;
	        		Toast toast = Toast.makeText(perm.this, "Removed from favorites", Toast.LENGTH_SHORT);
        		  	toast.show();
	        	}
	            return true;
	        case R.id.menu_share:
	        	  String sub = "Convert Everything";
	        	  // Built from the last parsed value and results on screen; df formats the input
	        	  // even when prec is off.
	        	  String shareBody = df.format(cnum)+" "+from_unit+" =\n"+results.getText().toString();
	        	  Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        		  sharingIntent.setType("text/plain");
        		  sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, sub);
        		  sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, ""+shareBody+"");
        		  startActivity(Intent.createChooser(sharingIntent, "Share..."));
	            return true;
	        // Clears input and results only; the selected units and the stored cnum stay as they
	        // are.
	        case R.id.menu_clear:
	        	first_edit.setText("");
	        	results.setText("");
	        	results.setVisibility(View.GONE);
				placeholder.setVisibility(View.VISIBLE);
	            return true;
	        // Repeats the conversion with the current input and settings; in favorites mode it
	        // first checks that a real pair is selected.
	        case R.id.menu_refresh:
	        	if(infavs){
					if(favu.getText().toString().equals("No favorites")){
						Toast.makeText(perm.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
					}
					else{
						if(!first_edit.getText().toString().equals("")){
							String s = first_edit.getText().toString();
							boolean p = s.contains("/");
							try {
							if(p){
								String parts[] = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[parts.length];
								for(int i = 0; i < parts.length;i++){
									deci[i] = Double.parseDouble(parts[i]);
									if(i==0){
										cnum = deci[i];
									}
									else{
										cnum =cnum / deci[i];
									}
								}
							}
							else{
								cnum = Double.parseDouble(first_edit.getText().toString());
							}
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(perm.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
						}
						else{
							Toast.makeText(perm.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
						}
					}
	        	}
				else{
					if(!first_edit.getText().toString().equals("")){
						String s = first_edit.getText().toString();
						boolean p = s.contains("/");
						try {
						if(p){
							String parts[] = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							for(int i = 0; i < parts.length;i++){
								deci[i] = Double.parseDouble(parts[i]);
								if(i==0){
									cnum = deci[i];
								}
								else{
									cnum =cnum / deci[i];
								}
							}
						}
						else{
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
						convert();
						} catch (NumberFormatException e) {
							Toast.makeText(perm.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
					}
					else{
						Toast.makeText(perm.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
				}
				// Hides the keyboard on every refresh path, including the ones that only show a
				// message.
				InputMethodManager imm = (InputMethodManager)getSystemService(
					Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        	return true;
	        // In favorites mode it removes the shown pair; otherwise it saves the current pos and
	        // pos1 as a new pair. Either way f1 and f2 are rebuilt and stored with updateFavUnits.
	        case R.id.fav_unit:
				if(infavs){
					if(!f1.equals("0") || !f2.equals("0")){
						// Removes the same index from both lists to keep them parallel.
						fav1.remove(fav_pos);
						fav2.remove(fav_pos);
						// An emptied list gets the "0" placeholder back, so f1 and f2 never become
						// empty and the no-favorites check still holds.
						if(fav1.size() == 0 && fav2.size() == 0){
							fav1.add("0");
							fav2.add("0");
						}
							// Joins each list with single spaces and trims the trailing one, the
							// same format onCreate splits on.
							StringBuilder sb = new StringBuilder();
							StringBuilder sb1 = new StringBuilder();
					        for (int i = 0; i < fav1.size();i++) {
					            sb.append(fav1.get(i) + " ");
					            sb1.append(fav2.get(i) + " ");
					        }
							f1 = sb.toString().trim();
							f2 = sb1.toString().trim();
							favunits = new String[fav1.size()];
							mDbHelper.updateFavUnits(mRowId,f1,f2);
							// After removal the shown pair resets to the first entry, as fav_pos
							// may now be past the end.
							if(!f1.equals("0") || !f2.equals("0")){
								for(int i = 0; i < fav1.size(); i++){
									favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
								}
								fav_pos = 0;
								favu.setText(favunits[fav_pos]);
							}
							else{
								favu.setText("No favorites");
							}
						Toast.makeText(perm.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
					}
					else{
						Toast.makeText(perm.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
					}
				}
				else{
		
						// Only single-target picks can be saved, which also keeps 0 out of fav2 so
						// "0" stays free to mark no favorites.
						if(pos1 == 0){
							Toast.makeText(perm.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
						}
						else{
							// An existing list gets the pair appended; the same pair can be stored
							// more than once.
							if(!f1.equals("0") || !f2.equals("0")){
								fav1.add("" + pos + "");
								fav2.add("" + pos1 + "");
								StringBuilder sb = new StringBuilder();
								StringBuilder sb1 = new StringBuilder();
								for (int i = 0; i < fav1.size();i++) {
									sb.append(fav1.get(i) + " ");
									sb1.append(fav2.get(i) + " ");
								}
								f1 = sb.toString().trim();
								f2 = sb1.toString().trim();
								mDbHelper.updateFavUnits(mRowId,f1,f2);
								favunits = new String[fav1.size()];
								for(int i = 0; i < fav1.size(); i++){
									favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
								}
								favu.setText(favunits[0]);
							}
							else{
								// With only the placeholder present, the first pair overwrites it
								// instead of appending, so "0" never sits next to real entries.
								fav1.set(0, Integer.toString(pos));
								fav2.set(0, Integer.toString(pos1));
								StringBuilder sb = new StringBuilder();
								StringBuilder sb1 = new StringBuilder();
								for (int i = 0; i < fav1.size();i++) {
									sb.append(fav1.get(i) + " ");
									sb1.append(fav2.get(i) + " ");
								}
								f1 = sb.toString().trim();
								f2 = sb1.toString().trim();
								mDbHelper.updateFavUnits(mRowId,f1,f2);
								favunits = new String[fav1.size()];
								for(int i = 0; i < fav1.size(); i++){
									favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
								}
								favu.setText(favunits[0]);
							}
							Toast.makeText(perm.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
						}
				}
				InputMethodManager imm2 = (InputMethodManager)getSystemService(
					Context.INPUT_METHOD_SERVICE);
					imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				return true;
	        default:
	            return false;
	    }
	}

    @Override
    protected void onDestroy() {
        mDbHelper.close();
        super.onDestroy();
    }
}
