/*
 * Runs one converter screen for six related units. The user enters a number, or a slash-separated
 * fraction, and either picks a from-unit and a to-unit (or all units), or picks a saved favorite
 * pair. Each input path parses the text into cnum and calls convert, which multiplies it by a row
 * of factors from getNums, shows the lines and logs the run through listDB. A from/to index pair
 * can be saved as a favorite; the pairs persist as two parallel space-separated index strings,
 * where "0" in both means the list is empty. Unit positions, use count, favorite flag and favorite
 * pairs are loaded from the row whose id arrives in the launching intent.
 */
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

public class chemical extends SherlockActivity {
	/**
	 * Several of these fields and the dialog ids and date/time fields below are never read in this
	 * class.
	 */
	private TextView first_text,second_text,value_text,third_text,date_view;
	private TextView precision_text,favu;
	private Menu menu;
	private EditText first_edit,second_edit,third_edit,results;
	private TableLayout tlayout;
	private String PREF_FILE_NAME = "PrefFile";
	private TextView placeholder;	
	/**
	 * Last parsed input value; every parse path writes it before convert, and the share action
	 * formats it too.
	 */
	private double cnum;
	private listDB mDbHelper;
	/**
	 * mRowId is the listDB row for this screen; usenum is its use count, bumped once per
	 * conversion.
	 */
	private long mRowId,usenum;
	private String use_name;
	private TextView unit_text,to_unit,undo_button;
	/**
	 * pos indexes units (from-unit), pos1 indexes to_units (0 means all units), fav_pos indexes
	 * the favorite pair lists.
	 */
	private int pos=0,pos1=0,fav_pos=0;
	ArrayList<Long> myArr= new ArrayList<Long>();
	/**
	 * 1 when this row is marked as a favorite, 0 otherwise; menu_fav toggles it and writes it to
	 * listDB.
	 */
	private long isFavorite=0;;
	static final int TIME_DIALOG_ID = 1;
	static final int DATE_DIALOG_ID = 0;
	private int mHour;
	private int mMinute;
	private int mMonth;
	private int mDay;
	private int mYear;
	
	/**
	 * Formatter applied only while prec is true; the pattern allows up to two fraction digits with
	 * grouping, e.g. 1234.5678 prints as 1,234.57.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private boolean prec=false;
	String curr;
	/**
	 * Order matters: getNums rows and columns and the stored indexes in from_unit, to_unit and the
	 * favorite strings all refer to these positions.
	 */
	String[] units={"atmosphere(gram/cubic centimeter)",
				"atmosphere(kilogram/cubic foot)",
				"atmosphere(kilogram/cubic meter)",
				"atmosphere(pound/cubic foot)",
				"bar(kilogram/cubic meter)",
				"newton meter/kilogram"};
	/**
	 * Same list as units shifted by one behind an "All available units" entry, so to_units[k]
	 * matches units[k-1] for k of 1 or more.
	 */
	String[] to_units={"All available units",
						"atmosphere(gram/cubic centimeter)",
						"atmosphere(kilogram/cubic foot)",
						"atmosphere(kilogram/cubic meter)",
						"atmosphere(pound/cubic foot)",
						"bar(kilogram/cubic meter)",
						"newton meter/kilogram"};
	/**
	 * Favorite pair indexes as stored, joined by spaces, e.g. f1 "0 3" and f2 "2 6" hold pairs
	 * (0,2) and (3,6); both equal to "0" marks no favorites.
	 */
	private String f1,f2;
	/**
	 * Parallel lists split from f1 and f2; entry i of each forms one pair and they are always
	 * added or removed together.
	 */
	ArrayList<String> fav1= new ArrayList<String>();
	ArrayList<String> fav2= new ArrayList<String>();
	/**
	 * True while the action bar list is on its favorites entry; convert then uses the favorite
	 * pair instead of pos and pos1.
	 */
	private boolean infavs=false;
	/**
	 * Display labels built from the pairs as "from -> to"; only filled when favorites exist.
	 */
	String[] favunits={"No favorites"};
	private CharSequence from_unit=units[0];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// The theme must be set before super.onCreate and setContentView for it to affect the
    	// inflated views; the dark layout is used with it.
    	Boolean theme_pref=getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE).getBoolean("theme_pref", false);
    	if (theme_pref){
    		if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.FROYO){
    			 setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
    		} else {
        		setTheme(R.style.Theme_Sherlock);
        	}
    	}
        super.onCreate(savedInstanceState);   
		if (theme_pref){
    	setContentView(R.layout.layout_dark);
    	} else {
    	setContentView(R.layout.layout);
    	}
		final TableRow cfrom=(TableRow) findViewById(R.id.TableRow13);
		final TableRow cto=(TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow=(TableRow) findViewById(R.id.TableRow07);
		favu=(TextView) findViewById(R.id.TextView07);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);	
		actionBar.setDisplayShowTitleEnabled(false);			
	
				first_text = (TextView) findViewById(R.id.Question_text);
				third_text = (TextView) findViewById(R.id.upcoming);
				value_text=(TextView) findViewById(R.id.image_text);
			    
			    unit_text=(TextView) findViewById(R.id.TextView02);
			    unit_text.setText(units[0]);
			    precision_text=(TextView) findViewById(R.id.TextView03);
			    to_unit=(TextView) findViewById(R.id.TextView05);
			    to_unit.setText(to_units[pos1]);
			    placeholder=(TextView) findViewById(R.id.image_placeholder);
			    first_edit = (EditText) findViewById(R.id.question);
			    results = (EditText) findViewById(R.id.results);
			    tlayout=(TableLayout) findViewById(R.id.TableLayout05);
			    // The helper stays open for the whole activity and is closed in onDestroy; convert
			    // and the menu actions write through it.
			    mDbHelper = new listDB(this);
			    mDbHelper.open();
			    Bundle extras = getIntent().getExtras(); 
			    mRowId = extras.getLong("id");
			    
				// Columns are read directly from this cursor to restore the saved state: favorite
				// flag, use count, last from/to positions and favorite pair strings.
				Cursor nCursor = mDbHelper.fetchDeck(mRowId);
				startManagingCursor(nCursor);
		isFavorite=nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum=nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name=nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		pos=nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1=nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		precision_text.setText("No formatting");
		   
		f1=nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2=nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		// Splitting on single spaces turns "0 3" into ["0","3"]; with no favorites both lists hold
		// the single "0" sentinel.
		fav1=new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2=new ArrayList<String>(Arrays.asList(f2.split(" ")));

		  SpinnerAdapter adapter = ArrayAdapter.createFromResource(this,
        R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
// Action bar list: position 0 shows the from/to rows for normal conversion, position 1 shows the
// favorite row; both clear the input and result.
ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
    String[] items = getResources().getStringArray(R.array.opt_menu);

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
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
    	   // Labels are rebuilt only when the stored strings are not the sentinel; e.g. pair (0,3)
    	   // becomes units[0] + " -> " + to_units[3].
    	   if (!(f1.equals("0"))||!(f2.equals("0"))){
 			    favunits=new String[fav1.size()];
 			    for (int i=0;i<fav1.size();i++){
 			    	favunits[i]=units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
 			    }
 			    fav_pos=0;
 			    favu.setText(favunits[0]);
 		   } else {
 			   favu.setText("No favorites");
 		   }  
    	   first_edit.setText("");   
	   			results.setText("");
	   			placeholder.setVisibility(View.VISIBLE);
	   			results.setVisibility(View.GONE);
	   			infavs=true;
    	    break; 
       default:
    	   break;
       }
        return true;
    }
};
// Set the dropdown's callbacks to the callback we defined above
actionBar.setListNavigationCallbacks(adapter, callback);
			    favu.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View arg0) {
						// The label text doubles as the empty-favorites check, so it must match
						// the exact string set elsewhere.
						if (favu.getText().toString().equals("No favorites")){
							Toast.makeText(chemical.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show(); 
							InputMethodManager imm1;
							imm1 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
							imm1.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						} else {
							favunitOptions();
						}
					}	 
			    });
		        unit_text.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View arg0) {
						unitOptions();
					}	 
			    });
		        precision_text.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View arg0) {
						precisionOptions();
					}	 
			    });
		        to_unit.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View arg0) {
						tounitOptions();
					}	 
			    });
				// Tapping the placeholder is the main convert action; it refuses favorites mode
				// with no favorites, then an empty input.
				placeholder.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View arg0) {
						InputMethodManager imm;
						if (infavs && favu.getText().toString().equals("No favorites")){
							Toast.makeText(chemical.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
						} else if (!(first_edit.getText().toString().equals(""))){
							String s=first_edit.getText().toString();
 						try {
 						// Input like "1/4" is read as a fraction
 						boolean p = s.contains("/");
 						if(p){
 							String[] parts=s.split("/");
 							if (parts.length == 0) {
 								throw new NumberFormatException();
 							}
 							Double[] deci=new Double[parts.length];
 							for(int i=0; i<parts.length;i++){
 								deci[i]=Double.parseDouble(parts[i]);
 								if (i==0){
 									cnum=deci[i];
 								} else {
 									cnum=cnum/deci[i];
 								}
 							}
 						} else {
 							cnum=Double.parseDouble(first_edit.getText().toString());
 						}
 						} catch (NumberFormatException e) {
 							Toast.makeText(chemical.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
 							// Returning here skips convert, so a bad number leaves the previous
 							// result and the database untouched.
 							return;
 						}
							convert();
							imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
						else {
							Toast.makeText(chemical.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
						}
					}   
				});
    }
    
    // Conversion factors from units[pos] to each entry of units
    private double[] getNums(int pos){
		double[] num = new double[units.length];
		switch (pos){
		case 0:
			num=new double[] {1,0.035314666720681,0.001,0.016018463531923,0.00101325,101.325};
			break;
		case 1:
			num=new double[] {28.316846592647,1,0.028316846592647,0.45359237448339,0.02869204481,2869.204481};
			break;
		case 2:
			num=new double[] {1000,35.314666720681,1,16.018463531923,1.01325,101325};
			break;
		case 3:
			num=new double[] {62.427959960523,2.2046226000579,0.062427959960523,1,0.06325513043,6325.513043};
			break;
		case 4:
			num=new double[] {986.92326671601,34.852866242962,0.98692326671601,15.808994356697,1,100000};
			break;
		case 5:
			num=new double[] {0.0098692326671601,0.00034852866242962,9.8692326671601e-6,0.00015808994356697,0.00001,1};
			break;
		}
		return num;
	}
	/**
	 * Builds result lines from cnum and getNums, records the run in listDB, then swaps the
	 * placeholder for the result box. Example: cnum 2, pos 0, pos1 3 takes num[2] of row 0,
	 * printing "atmosphere(kilogram/cubic meter): 0.002".
	 */
	private void convert(){
		StringBuilder str = new StringBuilder();
		// In favorites mode the factor row comes from the stored from-index of the selected pair
		// rather than pos.
		double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);	
		from_unit=units[pos];
		if (infavs){
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			if (prec){
				// Stored to-indexes refer to to_units, so one is subtracted to reach units and the
				// factor column.
				str.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+": "+df.format(cnum*num[(Integer.parseInt(fav2.get(fav_pos))-1)])+"\n"); 
			} else {
				str.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+": "+cnum*num[(Integer.parseInt(fav2.get(fav_pos))-1)]+"\n");
			}				
		} else {
			if (prec){
				// pos1 of 0 lists every unit; otherwise only units[pos1-1].
				if (pos1==0){
					for (int i=0;i<units.length;i++){
						str.append(units[i]+": "+df.format(cnum*num[i])+"\n");
					}
				} else {
					str.append(units[pos1-1]+": "+df.format(cnum*num[(pos1-1)])+"\n"); 
				}
			} else {				
				if (pos1==0){
					for (int i=0;i<units.length;i++){
						str.append(units[i]+": "+cnum*num[i]+"\n");
					}
				} else {
					str.append(units[pos1-1]+": "+cnum*num[(pos1-1)]+"\n");
				}
			}
		}
		// Time is stored in seconds; usenum is pre-incremented so the saved count includes this
		// run.
		long time1=System.currentTimeMillis()/1000;
		mDbHelper.updateUsed(mRowId, "times", time1, ++usenum);
		// The normal from/to positions are saved even in favorites mode, so the favorite selection
		// itself is not persisted here.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		
		// The row's title is fetched fresh to label the logged event, whose text joins the raw
		// input, from-unit and result lines.
		Cursor note = mDbHelper.fetchDeck(mRowId);
        	 String title=note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
        	 note.close();
       		mDbHelper.createEvent(title, time1, first_edit.getText().toString()+" "+from_unit+" equals:\n"+str.toString(), mRowId);
		
			placeholder.setVisibility(View.GONE);
			results.setText(str.toString());
			results.setVisibility(View.VISIBLE);		
	}
	
	    @Override
	    public boolean onCreateOptionsMenu(Menu menu)
	    {
	        // With the theme preference on, three action icons are swapped for their dark-theme
	        // drawables.
	        getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
	        Boolean theme_pref=getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE).getBoolean("theme_pref", false);
	    	           if (theme_pref){
	        	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
	     	    	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
	     	    	menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
	        	}
	        return super.onCreateOptionsMenu(menu); 
	    }
	    /**
	     * Lists the favorite labels; picking one sets fav_pos and reconverts at once if the input
	     * is not empty.
	     */
	    public void favunitOptions() {
	        	final CharSequence[] items1=favunits;
	        	
	     		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	     	    builder.setTitle("Choose...");
	     	    // A checked index of -1 opens the list with nothing preselected; the same holds in
	     	    // the other option dialogs.
	     	    builder.setSingleChoiceItems(items1, -1, new DialogInterface.OnClickListener() {
	     	    public void onClick(DialogInterface dialog, int item) {
	     	    	fav_pos=item;
	     	    	favu.setText(favunits[fav_pos]);
	     	        dialog.cancel();	
	     	     	
	     	       InputMethodManager imm;
					if (!(first_edit.getText().toString().equals(""))){
						String s=first_edit.getText().toString();
						try {
						boolean p = s.contains("/");
						if(p){
							String[] parts=s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci=new Double[parts.length];
							for(int i=0; i<parts.length;i++){
								deci[i]=Double.parseDouble(parts[i]);
								if (i==0){
									cnum=deci[i];
								} else {
									cnum=cnum/deci[i];
								}
							}
						} else {
							cnum=Double.parseDouble(first_edit.getText().toString());
						}
						} catch (NumberFormatException e) {
							Toast.makeText(chemical.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							return;
						}
						convert();
						imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
	     	    }});
	     	    AlertDialog alert = builder.create();
	     	    alert.show(); 
	    }
	    
	    /**
	     * Picking sets pos1, where 0 means all units, updates the label and reconverts when input
	     * exists.
	     */
	    public void tounitOptions() {
	     		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	     	    builder.setTitle("Choose...");
	     	    builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
	     	    public void onClick(DialogInterface dialog, int item) {
	     	    	pos1=item;
	     	    	to_unit.setText(to_units[pos1]);
	     	        dialog.cancel();	
	     	     	
	     	       InputMethodManager imm;
					if (!(first_edit.getText().toString().equals(""))){
						String s=first_edit.getText().toString();
						try {
						boolean p = s.contains("/");
						if(p){
							String[] parts=s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci=new Double[parts.length];
							for(int i=0; i<parts.length;i++){
								deci[i]=Double.parseDouble(parts[i]);
								if (i==0){
									cnum=deci[i];
								} else {
									cnum=cnum/deci[i];
								}
							}
						} else {
							cnum=Double.parseDouble(first_edit.getText().toString());
						}
						} catch (NumberFormatException e) {
							Toast.makeText(chemical.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							return;
						}
						convert();
						imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
	     	    }});
	     	    AlertDialog alert = builder.create();
	     	    alert.show(); 
	    }
	    /**
	     * Picking sets pos and from_unit, so later conversions and the share text use the new
	     * source unit.
	     */
	    public void unitOptions() {
	     		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	     	    builder.setTitle("Choose...");
	     	    builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	     	    public void onClick(DialogInterface dialog, int item) {
	     	    	pos=item;
	     	    	from_unit=units[pos];
	     	    	unit_text.setText(from_unit);
	     	        dialog.cancel();	
	     	     	
	     	       InputMethodManager imm;
					if (!(first_edit.getText().toString().equals(""))){
						String s=first_edit.getText().toString();
						try {
						boolean p = s.contains("/");
						if(p){
							String[] parts=s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci=new Double[parts.length];
							for(int i=0; i<parts.length;i++){
								deci[i]=Double.parseDouble(parts[i]);
								if (i==0){
									cnum=deci[i];
								} else {
									cnum=cnum/deci[i];
								}
							}
						} else {
							cnum=Double.parseDouble(first_edit.getText().toString());
						}
						} catch (NumberFormatException e) {
							Toast.makeText(chemical.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							return;
						}
						convert();
						imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
	     	    }});
	     	    AlertDialog alert = builder.create();
	     	    alert.show(); 
	    }
	    /**
	     * Item 0 turns formatting off; items 1 to 9 allow 2 to 10 fraction digits, and items 10,
	     * 11 and 12 allow 15, 20 and 50.
	     */
	    public void precisionOptions() {
	        	 final CharSequence[] items = {"No formatting","2 decimal points","3 decimal points","4 decimal points",
	    				  "5 decimal points","6 decimal points","7 decimal points","8 decimal points",
	    				  "9 decimal points","10 decimal points","15 decimal points","20 decimal points","50 decimal points"};
	     		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	     	    builder.setTitle("Choose...");
	     	    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	     	    public void onClick(DialogInterface dialog, int item) {
	     	    	precision_text.setText(items[item]);
    	    		
    	    	    if (item==0){
    	    	    	// df keeps its previous pattern here, which the share action still uses
    	    	    	// for cnum.
    	    	    	prec=false;
    	    	    }
    	    	    if (item==1){
    	    			prec=true;
    	    	    	df = new DecimalFormat("#,##0.##");
    	    		}
    	    		if (item==2){
    	    			prec=true;
    	    	    	df = new DecimalFormat("#,##0.###");
    	    		}
    	    		if (item==3){
    	    			prec=true;
    	    	    	df = new DecimalFormat("#,##0.####");
    	    		}
    	    		if (item==4){
    	    			prec=true;
    	    	    	df = new DecimalFormat("#,##0.#####");
    	    		}
    	    		if (item==5){
    	    			prec=true;
    	    	    	df = new DecimalFormat("#,##0.######");
    	    		}
    	    		if (item==6){
    	    			prec=true;
    	    	    	df = new DecimalFormat("#,##0.#######");
    	    		}
    	    		if (item==7){
    	    			prec=true;
    	    	    	df = new DecimalFormat("#,##0.########");
    	    		}
    	    		if (item==8){
    	    			prec=true;
    	    	    	df = new DecimalFormat("#,##0.#########");
    	    		}
    	    		if (item==9){
    	    			prec=true;
    	    	    	df = new DecimalFormat("#,##0.##########");
    	    		}
    	    		if (item==10){
    	    			prec=true;
    	    	    	df = new DecimalFormat("#,##0.###############");
    	    		}
    	    		if (item==11){
    	    			prec=true;
    	    	    	df = new DecimalFormat("#,##0.####################");
    	    		}
    	    		if (item==12){
    	    			prec=true;
    	    	    	df = new DecimalFormat("#,##0.##################################################");
    	    		}
	     	    	
	     	        dialog.cancel();	
	     	     	
	     	       InputMethodManager imm;
					// Besides empty input, this also skips reconversion in favorites mode when no
					// favorite exists.
					if (!(first_edit.getText().toString().equals("")) && !(infavs && favu.getText().toString().equals("No favorites"))){
						String s=first_edit.getText().toString();
						try {
						boolean p = s.contains("/");
						if(p){
							String[] parts=s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci=new Double[parts.length];
							for(int i=0; i<parts.length;i++){
								deci[i]=Double.parseDouble(parts[i]);
								if (i==0){
									cnum=deci[i];
								} else {
									cnum=cnum/deci[i];
								}
							}
						} else {
							cnum=Double.parseDouble(first_edit.getText().toString());
						}
						} catch (NumberFormatException e) {
							Toast.makeText(chemical.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							return;
						}
						convert();
						imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
	     	    }});
	     	    AlertDialog alert = builder.create();
	     	    alert.show(); 
	    }
	    
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item)
	    {
	    	InputMethodManager imm;
	    	boolean val=false;
	        // Handle item selection
	        switch (item.getItemId())
	        {
	      
	            // Toggles the row's favorite flag in listDB and in memory so the next tap reverses
	            // it.
	            case R.id.menu_fav:
	            	if (isFavorite==0){
	            		mDbHelper.updateFav(mRowId, 1);
	            		isFavorite=1;
	            		Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show(); 
	            	} else {
	            		mDbHelper.updateFav(mRowId, 0);
	            		isFavorite=0;
	            		Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show(); 
	            	}
	                val= true;
	                break;
	            case R.id.menu_share:
	                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
                    // The shared text reuses the result box as shown, prefixed with cnum through
                    // df whether or not formatting is on.
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, df.format(cnum)+" "+from_unit+" =\n"+results.getText().toString());
                    startActivity(Intent.createChooser(sharingIntent, "Share..."));
		           val= true;
		           break;
	            case R.id.menu_clear:
	            	first_edit.setText("");
	     			results.setText("");
	     			results.setVisibility(View.GONE);
	     			placeholder.setVisibility(View.VISIBLE);
			        val = true;
			        break;
	    
	            // Reruns the conversion from the current input with the same checks as the
	            // placeholder tap, then hides the keyboard in every case.
	            case R.id.menu_refresh:
	    			if (infavs){
	    				if ((favu.getText().toString().equals("No favorites"))){
	    					Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show(); 
	    				} else {
		    				if (!(first_edit.getText().toString().equals(""))){
								String s=first_edit.getText().toString();
								try {
								boolean p = s.contains("/");
								if(p){
									String[] parts=s.split("/");
									if (parts.length == 0) {
										throw new NumberFormatException();
									}
									Double[] deci=new Double[parts.length];
									for(int i=0; i<parts.length;i++){
										deci[i]=Double.parseDouble(parts[i]);
										if (i==0){
											cnum=deci[i];
										} else {
											cnum=cnum/deci[i];
										}
									}
								} else {
									cnum=Double.parseDouble(first_edit.getText().toString());
								}
								// convert sits inside the try here, so it runs only after a
								// successful parse.
								convert();
								} catch (NumberFormatException e) {
									Toast.makeText(this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
							}
	    				}
	    			} else {
	    				if (!(first_edit.getText().toString().equals(""))){
	    					String s=first_edit.getText().toString();
	    					try {
	    					boolean p = s.contains("/");
	    					if(p){
	    						String[] parts=s.split("/");
	    						if (parts.length == 0) {
	    							throw new NumberFormatException();
	    						}
	    						Double[] deci=new Double[parts.length];
	    						for(int i=0; i<parts.length;i++){
	    							deci[i]=Double.parseDouble(parts[i]);
	    							if (i==0){
	    								cnum=deci[i];
	    							} else {
	    								cnum=cnum/deci[i];
	    							}
	    						}
	    					} else {
	    						cnum=Double.parseDouble(first_edit.getText().toString());
	    					}
	    					convert();
	    					} catch (NumberFormatException e) {
	    						Toast.makeText(this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    					}
	    				} else {
							Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
						}
	    			}
			        imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    		        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			        val = true;
			        break;
			    // In favorites mode this removes the selected pair; otherwise it adds the current
			    // pos and pos1 as a new pair.
			    case R.id.fav_unit:
	    			if (infavs){
	    				// The sentinel check means there is nothing to remove when the strings are
	    				// both "0".
	    				if (!(f1.equals("0"))||!(f2.equals("0"))){
	    					fav1.remove(fav_pos);
	    					fav2.remove(fav_pos);
	    					// Emptying both lists puts the "0" sentinel back so the stored strings
	    					// and later checks still see no favorites.
	    					if ((fav1.size() == 0)&&(fav2.size()==0)){
	    						fav1.add("0");
			    	    		fav2.add("0");
	    					}
		    	    		// Joining with spaces and trimming rebuilds the format read in
		    	    		// onCreate, e.g. ["0","3"] becomes "0 3".
		    	    		StringBuilder tf1 = new StringBuilder();
		    	    		StringBuilder tf2 = new StringBuilder();
		    	    		for (int i = 0; i < fav1.size(); i++) {
		    	    			tf1.append(fav1.get(i) + " ");
		    	    			tf2.append(fav2.get(i) + " ");
				    	    }
				    	    f1=tf1.toString().trim();
				    	    f2=tf2.toString().trim();
				    	    favunits=new String [fav1.size()];
				    	    mDbHelper.updateFavUnits(mRowId, f1, f2);
				    	    // After a removal the selection resets to the first remaining pair, or
				    	    // the label shows the empty state.
				    	    if (!(f1.equals("0"))||!(f2.equals("0"))){
					    	    for (int i=0;i<fav1.size();i++){
		    	    				favunits[i]=units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
		    	    			}
					    	    fav_pos=0;
					    	    favu.setText(favunits[fav_pos]);
				    	    } else {
				    	    	favu.setText("No favorites");
				    	    }
				    	    Toast.makeText(this, "Removed from favorite units", Toast.LENGTH_SHORT).show();  
	    				} else {
	    					Toast.makeText(this, "Nothing to remove", Toast.LENGTH_SHORT).show(); 
	    				}
			    	} else {
			    		// Favorites store one target unit, so the all-units choice (pos1 0) cannot
			    		// be saved.
			    		if (pos1==0){
			    			Toast.makeText(this, "For individual unit use only", Toast.LENGTH_SHORT).show(); 
			    		} else {
			    			// When only the sentinel is present, it is overwritten in place rather
			    			// than appended after, so "0" never stays as a real pair.
			    			if ((f1.equals("0"))&&(f2.equals("0"))){
				    			fav1.set(0, Integer.toString(pos));
				    			fav2.set(0, Integer.toString(pos1));   
				    		    StringBuilder tf1 = new StringBuilder();
			    	    		StringBuilder tf2 = new StringBuilder();
			    	    		for (int i = 0; i < fav1.size(); i++) {
			    	    			tf1.append(fav1.get(i) + " ");
			    	    			tf2.append(fav2.get(i) + " ");
					    	    }
					    	    f1=tf1.toString().trim();
					    	    f2=tf2.toString().trim();
				    	    mDbHelper.updateFavUnits(mRowId, f1, f2);
				    	    favunits=new String[fav1.size()];
						    for (int i=0;i<fav1.size();i++){
	    	    				favunits[i]=units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
	    	    			}
	    	    			
				    	    favu.setText(favunits[0]);
				    	} else {
				    		// Appends without checking for an existing identical pair, so saving
				    		// the same pair twice lists it twice.
				    		fav1.add(Integer.toString(pos));
			    			fav2.add(Integer.toString(pos1));  
				    		    StringBuilder tf1 = new StringBuilder();
			    	    		StringBuilder tf2 = new StringBuilder();
			    	    		for (int i = 0; i < fav1.size(); i++) {
			    	    			tf1.append(fav1.get(i) + " ");
			    	    			tf2.append(fav2.get(i) + " ");
					    	    }
					    	    f1=tf1.toString().trim();
					    	    f2=tf2.toString().trim();
				    	    mDbHelper.updateFavUnits(mRowId, f1, f2);
				    	    favunits=new String[fav1.size()];
						    for (int i=0;i<fav1.size();i++){
	    	    			favunits[i]=units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
	    	    			}
	    	    			
				    	    favu.setText(favunits[0]);
				    	}
				    	    Toast.makeText(this, "Added to favorite units", Toast.LENGTH_SHORT).show();  
			    		}
			    	}
	    			 imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    		        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    		        
					val = true;
					break;
	        }
	        return val;
	    }
	   
	  
	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate.
		mDbHelper.close();
		super.onDestroy();
	}
}
