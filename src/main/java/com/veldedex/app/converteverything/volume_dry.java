/*
 * Converts a typed quantity between thirteen dry-volume units and shows the results in a text
 * area. onCreate reads one listDB row chosen by the launching intent's "id" extra. From that row
 * it restores the last from and to units, the favorite flag, the usage count and the saved
 * favorite unit pairs, then wires the click targets. Every trigger that converts first parses the
 * input field into cnum and then calls convert, which picks a factor row from getNums, builds the
 * result text, writes usage and history back to the database and swaps the placeholder for the
 * results. An action-bar list switches between picking units directly and cycling through saved
 * favorite pairs.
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
import java.util.List;

/**
 * The listeners and dialogs below share this activity's state: pos, pos1, infavs, fav_pos, prec,
 * df and cnum together decide what convert produces, so any path that changes one of them and then
 * converts must set cnum first.
 */
public class volume_dry extends SherlockActivity {

    private TextView first_text,precision_text,unit_text,third_text,value_text,placeholder,favu;
    private TextView to_unit;
    private EditText first_edit,second_edit,third_edit,results;
    private Menu menu;
    static final int DATE_DIALOG_ID = 0;
    String curr;
    private int mYear;
    private int mDay;
    private int mMonth;
    private TextView date_view;
    ArrayList<Long> myArr = new ArrayList<Long>();
    private TextView undo_button;
    private TextView second_text;
    /**
     * This is the database row that the screen reads and updates; it comes from the intent extras
     * in onCreate and is passed to every listDB call.
     */
    private long mRowId;
    /**
     * Holds 0 or 1; the menu_fav toggle keeps it in step with the database.
     */
    private long isFavorite = 0;
    private listDB mDbHelper;
    /**
     * The parsed input quantity; the parse blocks set it just before each convert call, and the
     * share action also reads it.
     */
    private double cnum;
    private int mMinute;
    private int mHour;
    private TableLayout tlayout;
    static final int TIME_DIALOG_ID = 1;
    private String PREF_FILE_NAME = "PrefFile";
    /**
     * Used only when prec is true; "#,##0.##" groups thousands and keeps at most two decimals, so
     * 1234.5678 shows as 1,234.57. precisionOptions replaces it.
     */
    private DecimalFormat df = new DecimalFormat("#,##0.##");
    private boolean prec = false;
    /**
     * Order matters: these index positions are the numbers stored in pos, fav1 and the database,
     * and they are the column order of every row getNums returns.
     */
    String[] units = new String[]{"barrel","bushel","cab (Biblical)","cor (Biblical)",
    		"ephah (Biblical)","homer (Biblical)","liter","log (Biblical)","omer (Biblical)",
    		"peck","pint","quart","seah (Biblical)"};
	/**
	 * Index into units for the source unit.
	 */
	private int pos = 0;
	private String use_name;
	/**
	 * Usage count read from the row; convert increments it on each conversion.
	 */
	private long usenum;
	/**
	 * Holds the same names as units shifted by one, with index 0 meaning "show every unit"; so
	 * to_units[i] equals units[i-1] for i >= 1, which is why convert indexes num and units with
	 * pos1-1.
	 */
	String[] to_units = new String[]{"All available units", "barrel","bushel","cab (Biblical)","cor (Biblical)",
    		"ephah (Biblical)","homer (Biblical)","liter","log (Biblical)","omer (Biblical)",
    		"peck","pint","quart","seah (Biblical)"};
	/**
	 * Index into to_units; 0 lists all units.
	 */
	private int pos1 = 0;
	private CharSequence from_unit = units[0];
	/**
	 * Index of the selected pair in fav1, fav2 and favunits.
	 */
	private int fav_pos = 0;
	/**
	 * fav1 and fav2 are parallel lists: entry i of fav1 is a units index and entry i of fav2 is a
	 * to_units index for the same favorite pair. A single "0" in each is the empty marker.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * f1 and f2 are the same lists joined with single spaces, the form kept in the database, such
	 * as "1 6" and "10 4"; both equal "0" when there are no favorites.
	 */
	private String f1;
	private String f2;
	/**
	 * True while the favorites navigation item is selected; convert then takes its units from the
	 * current favorite pair instead of pos and pos1.
	 */
	private boolean infavs = false;
	/**
	 * Display labels for the favorite pairs, rebuilt whenever fav1 or fav2 change.
	 */
	String[] favunits = new String[] {"No favorites"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
			// The theme preference must be applied with setTheme before super.onCreate and
			// setContentView so the inflated views pick it up; the flag picks Theme_Sherlock, or
			// Theme_Sherlock_Light_DarkActionBar on FROYO and earlier.
			final SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME,  Context.MODE_PRIVATE);

		final Boolean theme= settings.getBoolean("theme_pref", false);
	if (theme) {
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
			 setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		} else {
			setTheme(R.style.Theme_Sherlock);
		}
	}


		 super.onCreate(savedInstanceState);
		 // The same flag chooses the dark or regular layout, and onCreateOptionsMenu reads it
		 // again for the icons.
		 if (theme) {
			 setContentView(R.layout.layout_dark);
		 } else {
			 setContentView(R.layout.layout);
		 }

		 // The navigation callback toggles these rows: the from and to rows show in unit mode, and
		 // the favorites row shows in favorites mode.
		 final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		 final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		 final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);

		 favu = (TextView) findViewById(R.id.TextView07);
		 final ActionBar actionBar = getSupportActionBar();
		 // List navigation puts the R.array.opt_menu entries in the action bar as a drop-down, and
		 // the title is hidden.
		 actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		 actionBar.setDisplayShowTitleEnabled(false);



		 first_text = (TextView) findViewById(R.id.Question_text);
		 third_text = (TextView) findViewById(R.id.upcoming);
		 value_text  = (TextView) findViewById(R.id.image_text);
		 unit_text = (TextView) findViewById(R.id.TextView02);
		 unit_text.setText(units[0]);
		 precision_text = (TextView) findViewById(R.id.TextView03);
		 to_unit = (TextView) findViewById(R.id.TextView05);
		 to_unit.setText(to_units[pos1]);
			  placeholder = (TextView) findViewById(R.id.image_placeholder);
		 first_edit = (EditText) findViewById(R.id.question);
		 results = (EditText) findViewById(R.id.results);
		 tlayout = (TableLayout) findViewById(R.id.TableLayout05);




		 // The helper stays open for the activity's lifetime and is closed in onDestroy; convert
		 // and the menu actions all use it.
		 mDbHelper = new listDB(this);
			mDbHelper.open();
			// The launching intent must supply extras; a missing "id" key reads as 0.
			final Bundle extras = getIntent().getExtras(); 
			mRowId = extras.getLong("id");
			final Cursor nCursor = mDbHelper.fetchDeck(mRowId);
	    	// startManagingCursor hands this cursor to the activity lifecycle, so it is not closed
	    	// here, unlike the cursor in convert.
	    	startManagingCursor(nCursor);

			isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
			usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
			use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
			// pos and pos1 restore the last saved unit choices; they index units and to_units
			// directly, so stored values must lie within 0 to 12 and 0 to 13.
			pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
			pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
			unit_text.setText(units[pos]);
			to_unit.setText(to_units[pos1]);
			// The label starts at "No formatting", which matches prec being false; df keeps its
			// two-decimal default until precisionOptions changes it.
			precision_text.setText("No formatting");

			 // Favorite pairs are stored as two space-separated index strings; "1 6" splits into
			 // ["1","6"], and "0" alone is the empty marker.
			 f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
			 f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));


			  List<String> fav1list = Arrays.asList(f1.split(" ")); // This can't return
			  fav1 = new ArrayList<String>(fav1list);  // null, so no check needed
			  List<String> fav2list = Arrays.asList(f2.split(" ")); // This can't return
			  fav2 = new ArrayList<String>(fav2list);




     	// The same R.array.opt_menu feeds this adapter; only positions 0 and 1 are handled below.
     	SpinnerAdapter adapter = ArrayAdapter.createFromResource(
                volume_dry.this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);

        ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
            String[] items = getResources().getStringArray(R.array.opt_menu);

			// Define what to do when a selection is made
            @Override
            public boolean onNavigationItemSelected(int position, long id) {
            	// Position 0 is direct unit selection and position 1 is favorites. Both clear the
            	// input and the result, so a value from one mode is not shown under the other
            	// mode's units.
            	switch (position) {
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
            		// A string other than "0" in either list counts as having favorites. Labels
            		// are rebuilt from the current lists, pairing units by fav1 and to_units by
            		// fav2; for example "1" and "10" give "bushel -> peck".
            		if (!f1.equals("0")|!f2.equals("0")) {
            		favunits = new String[fav1.size()];
            		for (int i = 0; i < fav1.size();i++) {
            		favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
            		}
            		// Resetting to the first pair keeps fav_pos from pointing past a shorter list.
            		fav_pos = 0;
            		favu.setText(favunits[0]);
            		} else {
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


        // Until the user picks item 1, infavs stays false and convert uses pos and pos1.
        actionBar.setListNavigationCallbacks(adapter, callback);
	     
	     // The label text doubles as the empty-state flag: while it reads "No favorites", a tap
	     // only shows a hint and hides the keyboard; otherwise it opens the pair picker.
	     favu.setOnClickListener(new View.OnClickListener() {              
	           @Override
	           public void onClick(View v) {
	        	   if (favu.getText().toString().equals("No favorites")) {
	        		   Toast toast = Toast.makeText(volume_dry.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT);
	        		   toast.show();
	        		   InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        	   } else {
	        		   favunitOptions();
	        		 }
	           }

		});

			 // Each of these labels opens a single-choice dialog, and picking an entry converts
			 // again when the input is not empty.
			 unit_text.setOnClickListener(new View.OnClickListener() {              
		           @Override
		           public void onClick(View v) {
		        	   		unitOptions();
		           }

			});

			 precision_text.setOnClickListener(new View.OnClickListener() {              
		           @Override
		           public void onClick(View v) {
		        	   precisionOptions();
		           }

			});

			 to_unit.setOnClickListener(new View.OnClickListener() {              
		           @Override
		           public void onClick(View v) {
		        	   tounitOptions();
		           }

			});

		 // The placeholder acts as the convert button: it needs non-empty input, parses it into
		 // cnum, and convert then replaces the placeholder with the results.
		 placeholder.setOnClickListener(new View.OnClickListener() {              
	           @Override
	           public void onClick(View v) { 
	        		if (!first_edit.getText().toString().equals("")) {
	        		   String s = first_edit.getText().toString();
	        		   try {
	        		   boolean p = s.contains("/");
	        		   if (p==true) {
	        		       // A slash reads as division, left to right: "3/4" gives 0.75 and
	        		       // "1/2/2" gives 0.25. A zero divisor gives Infinity; an empty or
	        		       // non-numeric part shows a message.
	        		       final String[] parts = s.split("/");
	        		       // split drops trailing empty strings, so input made only of slashes,
	        		       // such as "/", gives an empty array; without this check the loop would
	        		       // not run and convert would use the previous cnum.
	        		       if (parts.length == 0) {
	        		           throw new NumberFormatException();
	        		       }
	        			   final Double[] deci = new Double[parts.length];
	        			   for (int i=0; i <parts.length;i++) {
	        			      deci[i] = Double.parseDouble(parts[i]);
	        			   if (i==0) {
	        				   cnum = deci[i];
	        			   } else {
	        				   cnum = cnum / deci[i];
	        			   }
	        			   }
	        		   } else {
	        			   // Double.parseDouble accepts forms like "1e3" and surrounding
	        			   // whitespace and rejects "1,5"; its NumberFormatException reaches the
	        			   // catch below.
	        			   cnum = Double.parseDouble(first_edit.getText().toString());
	        		   }

						   convert();
	        		   } catch (NumberFormatException e) {
	        		   	Toast.makeText(volume_dry.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	        		   }
						   // The keyboard is hidden whether or not parsing succeeded.
						   InputMethodManager imm1 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	       		        imm1.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

	        		} else {
	        			Toast toast = Toast.makeText(volume_dry.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
	        			toast.show();
	        		}
	       	         
	           }

		});

		}


    
    /**
     * Returns a new array of 13 multipliers for the given source index: num[j] is how many of
     * units[j] make one source unit, so a result is cnum * num[j]. For a bushel (1), num[9] is 4
     * and num[11] is 32, so 2 bushels give 8 pecks and 64 quarts. Any index outside 0 to 12 falls
     * to default and returns all zeros.
     */
    private double[] getNums(int fromPos) {
    	final double[] num = new double[units.length];

    			switch(fromPos) {
    			case 0: // IN UNITS -> OUT -> TIMES FROM NUMBER
    				// Each row has 1 at its own index, so converting a unit to itself returns the
    				// input unchanged.
    				num[0] = 1;
    				num[1] = 3.2812194830182;
    				num[2] = 94.604014826135;
    				num[3] = 0.52557786014519;
    				num[4] = 5.2557786014519;
    				num[5] = 0.52557786014519;
    				num[6] = 115.62712360394;
    				num[7] = 378.41605930454;
    				num[8] = 52.557786014519;
    				num[9] = 13.124877932073;
    				num[10] = 209.99804691316;
    				num[11] = 104.99902345658;
    				num[12] = 15.767335804356;

    				break;
    			case 1:
    				num[0] = 0.3047647392;
    				num[1] = 1;
    				num[2] = 28.83196790576;
    				num[3] = 0.16017759947644;
    				num[4] = 1.6017759947644;
    				num[5] = 0.16017759947644;
    				num[6] = 35.2390701696;
    				num[7] = 115.32787162304;
    				num[8] = 16.017759947644;
    				num[9] = 4;
    				num[10] = 64;
    				num[11] = 32;
    				num[12] = 4.8053279842933;


    				break;
    			case 2:
    				num[0] = 0.01057037591732;
    				num[1] = 0.034683723402738;
    				num[2] = 1;
    				num[3] = 0.0055555555555556;
    				num[4] = 0.055555555555556;
    				num[5] = 0.0055555555555556;
    				num[6] = 1.2222221627321;
    				num[7] = 4;
    				num[8] = 0.55555555555556;
    				num[9] = 0.13873489361095;
    				num[10] = 2.2197582977752;
    				num[11] = 1.1098791488876;
    				num[12] = 0.16666666666667;
    				break;
    			// Rows 3 and 5 hold identical factors, and column 3 equals column 5 in every row,
    			// so cor and homer always give the same results.
    			case 3:
    				num[0] = 1.9026676651177;
    				num[1] = 6.2430702124928;
    				num[2] = 180;
    				num[3] = 1;
    				num[4] = 10;
    				num[5] = 1;
    				num[6] = 219.99998929177;
    				num[7] = 720;
    				num[8] = 100;
    				num[9] = 24.972280849971;
    				num[10] = 399.55649359954;
    				num[11] = 199.77824679977;
    				num[12] = 30;
    				break;
    			case 4:
    				num[0] = 0.19026676651177;
    				num[1] = 0.62430702124928;
    				num[2] = 18;
    				num[3] = 0.1;
    				num[4] = 1;
    				num[5] = 0.1;
    				num[6] = 21.999998929177;
    				num[7] = 72;
    				num[8] = 10;
    				num[9] = 2.4972280849971;
    				num[10] = 39.955649359954;
    				num[11] = 19.977824679977;
    				num[12] = 3;
    				break;
    			case 5:
    				num[0] = 1.9026676651177;
    				num[1] = 6.2430702124928;
    				num[2] = 180;
    				num[3] = 1;
    				num[4] = 10;
    				num[5] = 1;
    				num[6] = 219.99998929177;
    				num[7] = 720;
    				num[8] = 100;
    				num[9] = 24.972280849971;
    				num[10] = 399.55649359954;
    				num[11] = 199.77824679977;
    				num[12] = 30;
    				break;
    			case 6:
    				num[0] = 0.0086484898078529;
    				num[1] = 0.028377593256211;
    				num[2] = 0.8181818580058;
    				num[3] = 0.0045454547666989;
    				num[4] = 0.045454547666989;
    				num[5] = 0.0045454547666989;
    				num[6] = 1;
    				num[7] = 3.2727274320232;
    				num[8] = 0.45454547666989;
    				num[9] = 0.11351037302485;
    				num[10] = 1.8161659683975;
    				num[11] = 0.90808298419876;
    				num[12] = 0.13636364300097;
    				break;
    			case 7:
    				num[0] = 0.0026425939793301;
    				num[1] = 0.0086709308506845;
    				num[2] = 0.25;
    				num[3] = 0.0013888888888889;
    				num[4] = 0.013888888888889;
    				num[5] = 0.0013888888888889;
    				num[6] = 0.30555554068302;
    				num[7] = 1;
    				num[8] = 0.13888888888889;
    				num[9] = 0.034683723402738;
    				num[10] = 0.55493957444381;
    				num[11] = 0.2774697872219;
    				num[12] = 0.041666666666667;
    				break;
    			case 8:
    				num[0] = 0.019026676651177;
    				num[1] = 0.062430702124928;
    				num[2] = 1.8;
    				num[3] = 0.01;
    				num[4] = 0.1;
    				num[5] = 0.01;
    				num[6] = 2.1999998929177;
    				num[7] = 7.2;
    				num[8] = 1;
    				num[9] = 0.24972280849971;
    				num[10] = 3.9955649359954;
    				num[11] = 1.9977824679977;
    				num[12] = 0.3;
    				break;
    			case 9:
    				num[0] = 0.0761911848;
    				num[1] = 0.25;
    				num[2] = 7.20799197644;
    				num[3] = 0.040044399869111;
    				num[4] = 0.40044399869111;
    				num[5] = 0.040044399869111;
    				num[6] = 8.8097675424;
    				num[7] = 28.83196790576;
    				num[8] = 4.0044399869111;
    				num[9] = 1;
    				num[10] = 16;
    				num[11] = 8;
    				num[12] = 1.2013319960733;
    				break;
    			case 10:
    				num[0] = 0.00476194905;
    				num[1] = 0.015625;
    				num[2] = 0.4504994985275;
    				num[3] = 0.0025027749918194;
    				num[4] = 0.025027749918194;
    				num[5] = 0.0025027749918194;
    				num[6] = 0.5506104714;
    				num[7] = 1.80199799411;
    				num[8] = 0.25027749918194;
    				num[9] = 0.0625;
    				num[10] = 1;
    				num[11] = 0.5;
    				num[12] = 0.075083249754583;
    				break;
    			case 11:
    				num[0] = 0.0095238981;
    				num[1] = 0.03125;
    				num[2] = 0.900998997055;
    				num[3] = 0.0050055499836389;
    				num[4] = 0.050055499836389;
    				num[5] = 0.0050055499836389;
    				num[6] = 1.1012209428;
    				num[7] = 3.60399598822;
    				num[8] = 0.50055499836389;
    				num[9] = 0.125;
    				num[10] = 2;
    				num[11] = 1;
    				num[12] = 0.15016649950917;
    				break;
    			case 12:
    				num[0] = 0.063422255503922;
    				num[1] = 0.20810234041643;
    				num[2] = 6;
    				num[3] = 0.033333333333333;
    				num[4] = 0.33333333333333;
    				num[5] = 0.033333333333333;
    				num[6] = 7.3333329763925;
    				num[7] = 24;
    				num[8] = 3.3333333333333;
    				num[9] = 0.83240936166571;
    				num[10] = 13.318549786651;
    				num[11] = 6.6592748933257;
    				num[12] = 1;
    				break;
    			default:
    				break;
    			}
    	return num;
    }
    
    /**
     * Builds the result text from cnum, the factor row and the target choice, then records the
     * conversion. The caller must set cnum first; in favorites mode fav_pos must index fav1 and
     * fav2.
     */
    private void convert() {  	
    	 // With only the "0" markers there is no pair to convert, so it stops before touching the
    	 // lists or the database.
    	 if (infavs && f1.equals("0") && f2.equals("0")) {
    	 	Toast.makeText(volume_dry.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
    	 	return;
    	 }
    	 final StringBuilder builder = new StringBuilder();

    	 	// a favorite converts from its own stored unit, not the current selection
    	 	final double[] num=  getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
    	 	// from_unit names the source in the history entry and the share text; in favorites
    	 	// mode the pair's own source replaces it.
    	 	from_unit = units[pos];
    	 	if (infavs == true) {
    	 		from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
    	 		if (prec == true) {
    	 		  // fav2 holds a to_units index, so subtracting one gives the units and num index;
    	 		  // stored pairs never hold 0 there because the add path refuses pos1 of 0.
    	 		  builder.append(units[Integer.parseInt(fav2.get(fav_pos ))-1] + ": " + df.format(  (cnum) * num[Integer.parseInt(fav2.get(fav_pos ))-1] ) + "\n");
    	 		} else {
    			  // Without formatting, string concatenation uses Double.toString, so 2 bushels to
    			  // pecks prints "peck: 8.0", and very large or tiny results appear in E notation.
    			  builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + ( (cnum) * num[Integer.parseInt(fav2.get(fav_pos))-1] ) + "\n");
    	 		}
    	 	} else if (prec == true){
    	 		// A pos1 of 0 lists all 13 units, one line each; otherwise only units[pos1-1] is
    	 		// shown.
    	 		if (pos1==0) { 
    	 			for (int i=0;i < units.length;i++) {
    	 				builder.append(units[i] + ": " + df.format( (cnum) * num[i] ) + "\n");
    	 			}
    	 		} else {
    	 			builder.append(units[pos1-1] + ": " + df.format((cnum) * num[pos1-1])+ "\n");	
    	 		}
    	 		
    	 		
    	 	} else {
    			if (pos1==0) { 
    				for (int i=0;i < units.length;i++) {
    		 			builder.append(units[i] + ": " + ((cnum)) * num[i]+ "\n");
    				
    				} 
    	 		} else {
    	 			builder.append(units[pos1-1] + ": " +  (cnum) * num[pos1-1]  + "\n");
    	 		}
    	 	}
    	 	
				// Seconds since the epoch; the same timestamp goes to both updateUsed and
				// createEvent.
				long rightNow = System.currentTimeMillis() / 1000;
				// ++usenum bumps the in-memory count before it is written, so repeated conversions
				// keep counting without rereading the row.
				mDbHelper.updateUsed(mRowId, "times", rightNow, (++usenum));
				// This stores pos and pos1 even in favorites mode, where they hold the direct-mode
				// choices, not the favorite's units.
				mDbHelper.updatePosition(mRowId, pos, pos1);
		    	// A fresh cursor is read only for the row's name and closed right after, because
		    	// it is not managed like the one in onCreate.
		    	final Cursor note = mDbHelper.fetchDeck(mRowId);
		    	final String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		    	note.close();
				// The history entry repeats the raw input text, not cnum, so "3/4" is stored as
				// typed.
				mDbHelper.createEvent(title, rightNow, first_edit.getText().toString() + " " + from_unit + " equals:\n" + builder.toString(), mRowId);
     	// The results become visible only after the database writes.
     	placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
     	results.setVisibility(View.VISIBLE);
    }

    /**
     * On the dark theme the three action icons are swapped for dark-theme drawables; the
     * preference is read again here rather than kept from onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
    	final SharedPreferences settings1 = getSharedPreferences(PREF_FILE_NAME,  Context.MODE_PRIVATE);
    	final Boolean theme= settings1.getBoolean("theme_pref", false);
    	if (theme) {
    		menu.findItem(R.id.menu_refresh).setIcon(
                    R.drawable.refresh_dark);
    		menu.findItem(R.id.menu_fav).setIcon(
                    R.drawable.bookmark_dark);
    		menu.findItem(R.id.fav_unit).setIcon(
                    R.drawable.fav_unit_white);
    	}
        return super.onCreateOptionsMenu(menu);
    }

	/**
	 * Shows favunits with nothing preselected; a choice sets fav_pos, updates the label and reruns
	 * the parse-and-convert sequence if there is input. favunits must hold real labels, which the
	 * favu listener ensures by checking for "No favorites" first.
	 */
	public void favunitOptions() {
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setTitle("Choose...");
	    	builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
	    	    public void onClick(DialogInterface dialog, int item) {
	    	    	fav_pos = item;
	    	        favu.setText(favunits[fav_pos]);
	       	        dialog.cancel();
	        		if (!first_edit.getText().toString().equals("")) {
	        		   String s = first_edit.getText().toString();
	        		   try {
	        		   boolean p = s.contains("/");
	        		   if (p==true) {
	        		       // Uses the same parsing rules as the placeholder handler.
	        		       final String[] parts = s.split("/");
	        		       if (parts.length == 0) {
	        		           throw new NumberFormatException();
	        		       }
	        			   final Double[] deci = new Double[parts.length];
	        			   for (int i=0; i <parts.length;i++) {
	        			      deci[i] = Double.parseDouble(parts[i]);
	        			   if (i==0) {
	        				   cnum = deci[i];
	        			   } else {
	        				   cnum = cnum / deci[i];
	        			   }
	        			   }
	        		   } else {
	        			   cnum = Double.parseDouble(first_edit.getText().toString());
	        		   }

					   convert();
	        		   } catch (NumberFormatException e) {
	        		   	Toast.makeText(volume_dry.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	        		   }
					   InputMethodManager imm1 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    		        imm1.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

	        		}
	    	    	}
	    	}
	    	);
	    	
	    AlertDialog alert = builder.create();
	    alert.show();
	}

	/**
	 * A choice sets pos1 directly as a to_units index, so item 0 switches convert to the all-units
	 * listing.
	 */
	public void tounitOptions() {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
	    	public void onClick(DialogInterface dialog, int item) {
	    		pos1 = item;
	    		to_unit.setText(to_units[pos1]);
	    		dialog.cancel();
	    		// Empty input only updates the label; nothing is converted or recorded.
	    		if (!first_edit.getText().toString().equals("")) {
	    		   String s = first_edit.getText().toString();
	    		   try {
	    		   boolean p = s.contains("/");
	    		   if (p==true) {
	    		       final String[] parts = s.split("/");
	    		       if (parts.length == 0) {
	    		           throw new NumberFormatException();
	    		       }
	    			   final Double[] deci = new Double[parts.length];
	    			   for (int i=0; i <parts.length;i++) {
	    			      deci[i] = Double.parseDouble(parts[i]);
	    			   if (i==0) {
	    				   cnum = deci[i];
	    			   } else {
	    				   cnum = cnum / deci[i];
	    			   }
	    			   }
	    		   } else {
	    			   cnum = Double.parseDouble(first_edit.getText().toString());
	    		   }

				   convert();
	    		   } catch (NumberFormatException e) {
	    		   	Toast.makeText(volume_dry.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    		   }
				   InputMethodManager imm1 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	  		        imm1.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

	    		}
	    	}
	    });
	    
	    AlertDialog alert = builder.create();
	    alert.show();
		
	}


	/**
	 * A choice sets pos and from_unit, and results are recomputed at once when there is input.
	 */
	public void unitOptions() {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	    	public void onClick(DialogInterface dialog, int item) {
	    		pos = item;
	    		from_unit = units[item];
	    		unit_text.setText(from_unit);
	    		dialog.cancel();
	    		if (!first_edit.getText().toString().equals("")) {
	    		   String s = first_edit.getText().toString();
	    		   try {
	    		   boolean p = s.contains("/");
	    		   if (p==true) {
	    		       final String[] parts = s.split("/");
	    		       if (parts.length == 0) {
	    		           throw new NumberFormatException();
	    		       }
	    			   final Double[] deci = new Double[parts.length];
	    			   for (int i=0; i <parts.length;i++) {
	    			      deci[i] = Double.parseDouble(parts[i]);
	    			   if (i==0) {
	    				   cnum = deci[i];
	    			   } else {
	    				   cnum = cnum / deci[i];
	    			   }
	    			   }
	    		   } else {
	    			   cnum = Double.parseDouble(first_edit.getText().toString());
	    		   }

				   convert();
	    		   } catch (NumberFormatException e) {
	    		   	Toast.makeText(volume_dry.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    		   }
				   InputMethodManager imm1 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	  		        imm1.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

	    		}
	    	}
	    });
	    
	    AlertDialog alert = builder.create();
	    alert.show();
		
	}

	/**
	 * Item 0 turns formatting off but leaves df as it was; items 1 to 9 give 2 to 10 decimal
	 * places, and items 10 to 12 give 15, 20 and 50.
	 */
	public void precisionOptions() {
		final CharSequence[] items =  new CharSequence[]{"No formatting","2 decimal points","3 decimal points","4 decimal points","5 decimal points",
				"6 decimal points","7 decimal points","8 decimal points","9 decimal points","10 decimal points",
				"15 decimal points","20 decimal points","50 decimal points"};
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	    	public void onClick(DialogInterface dialog, int item) {
	    		precision_text.setText(items[item]);
	    		if (item==0) {
	    			prec = false;
	    		} 
	    		if (item == 1) {
	    			prec = true;
	    			// '#' digits drop trailing zeros, so "#,##0.###" prints 2.5 as "2.5" and
	    			// 1234.56789 as "1,234.568"; each pattern caps the decimals rather than
	    			// padding them.
	    			df = new DecimalFormat("#,##0.##");
	    		}
	    		if (item == 2) {
	    			prec = true;
	    			df = new DecimalFormat("#,##0.###");
	    		}
	    		if (item == 3) {
	    			prec = true;
	    			df = new DecimalFormat("#,##0.####");
	    		}
	    		if (item == 4) {
	    			prec = true;
	    			df = new DecimalFormat("#,##0.#####");
	    		}
	    		if (item == 5) {
	    			prec = true;
	    			df = new DecimalFormat("#,##0.######");
	    		}
	    		if (item == 6) {
	    			prec = true;
	    			df = new DecimalFormat("#,##0.#######");
	    		}
	    		if (item == 7) {
	    			prec = true;
	    			df = new DecimalFormat("#,##0.########");
	    		}
	    		if (item == 8) {
	    			prec = true;
	    			df = new DecimalFormat("#,##0.#########");
	    		}
	    		if (item == 9) {
	    			prec = true;
	    			df = new DecimalFormat("#,##0.##########");
	    		}
	    		if (item == 10) {
	    			prec = true;
	    			df = new DecimalFormat("#,##0.###############");
	    		}
	    		if (item == 11) {
	    			prec = true;
	    			df = new DecimalFormat("#,##0.####################");
	    		}
	    		if (item == 12) { 
	    			prec = true;
	    			df = new DecimalFormat("#,##0.##################################################");
	    		}
	    		dialog.cancel();
	    		if (!first_edit.getText().toString().equals("")) {
	    		   String s = first_edit.getText().toString();
	    		   try {
	    		   boolean p = s.contains("/");
	    		   if (p==true) {
	    		       final String[] parts = s.split("/");
	    		       if (parts.length == 0) {
	    		           throw new NumberFormatException();
	    		       }
	    			   final Double[] deci = new Double[parts.length];
	    			   for (int i=0; i <parts.length;i++) {
	    			      deci[i] = Double.parseDouble(parts[i]);
	    			   if (i==0) {
	    				   cnum = deci[i];
	    			   } else {
	    				   cnum = cnum / deci[i];
	    			   }
	    			   }
	    		   } else {
	    			   cnum = Double.parseDouble(first_edit.getText().toString());
	    		   }

				   convert();
	    		   } catch (NumberFormatException e) {
	    		   	Toast.makeText(volume_dry.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
     * Handles the converter-level favorite toggle, sharing, clearing, rerunning the conversion,
     * and adding or removing favorite unit pairs; every handled item returns true and anything
     * else returns false.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.menu_fav:
           	// isFavorite is the value cached from the row; it is flipped here and in the database
           	// together, so later taps keep toggling correctly.
           	if (isFavorite == 0) {
        		mDbHelper.updateFav(mRowId, 1);
        		isFavorite = 1;
        		Toast toast = Toast.makeText(this, "Added to favorites",Toast.LENGTH_SHORT);
        		toast.show();  
        	} else {
        		mDbHelper.updateFav(mRowId, 0);
        		isFavorite = 0;
        		Toast toast = Toast.makeText(this, "Removed from favorites",Toast.LENGTH_SHORT);
        		toast.show();  
        	}
            return true;
        case R.id.menu_share:
	    	final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
	    	intent.setType("text/plain");
	    	intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
	    	// The share text formats cnum with df even when formatting is off, then appends the
	    	// results field as shown, which matches the last conversion rather than necessarily
	    	// the current input.
	    	intent.putExtra(Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
	    	startActivity(Intent.createChooser(intent, "Share..."));
            return true;
        case R.id.menu_clear:
        	// Clearing touches only the views; cnum, the usage count and the history are
        	// unchanged.
        	first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
 	     	placeholder.setVisibility(View.VISIBLE);
            return true;
        case R.id.menu_refresh:
    		// In favorites mode the "No favorites" label blocks conversion with its own message
    		// before the empty-input check.
    		if (infavs ==true) {
          	    	if (favu.getText().toString().equals("No favorites")) {
              		   Toast toast = Toast.makeText(volume_dry.this, "No favorite units to convert", Toast.LENGTH_SHORT);
            		   toast.show();
          	    	} else if (!first_edit.getText().toString().equals("")) {
       		    	   String s = first_edit.getText().toString();
       		    	   try {
       		    	   boolean p = s.contains("/");
       		    	   if (p==true) {
       		    	       final String[] parts = s.split("/");
       		    	       if (parts.length == 0) {
       		    	           throw new NumberFormatException();
       		    	       }
       		    		   final Double[] deci = new Double[parts.length];
       		    		   for (int i=0; i <parts.length;i++) {
       		    		      deci[i] = Double.parseDouble(parts[i]);
       		    		   if (i==0) {
       		    			   cnum = deci[i];
       		    		   } else {
       		    			   cnum = cnum / deci[i];
       		    		   }
       		    		   }
       		    	   } else {
       		    		   cnum = Double.parseDouble(first_edit.getText().toString());
       		    	   }  
       	        	   convert();
       		    	   } catch (NumberFormatException e) {
       		    	   	Toast.makeText(volume_dry.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
       		    	   }
           		} else {
        			Toast toast = Toast.makeText(volume_dry.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
        			toast.show();
           		} 
    		} else {
        		// Direct mode converts with the current pos and pos1.
        		if (!first_edit.getText().toString().equals("")) {
        		   String s = first_edit.getText().toString();
        		   try {
        		   boolean p = s.contains("/");
        		   if (p==true) {
        		       final String[] parts = s.split("/");
        		       if (parts.length == 0) {
        		           throw new NumberFormatException();
        		       }
        			   final Double[] deci = new Double[parts.length];
        			   for (int i=0; i <parts.length;i++) {
        			      deci[i] = Double.parseDouble(parts[i]);
        			   if (i==0) {
        				   cnum = deci[i];
        			   } else {
        				   cnum = cnum / deci[i];
        			   }
        			   }
        		   } else {
        			   cnum = Double.parseDouble(first_edit.getText().toString());
        		   }  
	        	   convert();
        		   } catch (NumberFormatException e) {
        		   	Toast.makeText(volume_dry.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
        		   }
	        	   
        	} else {
    			Toast toast = Toast.makeText(volume_dry.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
    			toast.show();
        	} 
    		}
    		// The keyboard is hidden for every refresh outcome.
    		InputMethodManager imm1 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
   		    imm1.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

            return true;
        case R.id.fav_unit:
        	// Removal happens only in favorites mode; adding happens only from direct mode with a
        	// single target unit.
        	if (infavs == true) {
        		// When both strings are "0", the lists hold only the markers, so nothing is
        		// removed.
        		if (f1.equals("0") & f2.equals("0")) {
               		Toast toast = Toast.makeText(volume_dry.this, "Nothing to remove", Toast.LENGTH_SHORT);
                    toast.show();
                	
        		} else {
        			// The selected pair is removed from both lists at the same index to keep them
        			// parallel. For example, fav1 ["1","6"], fav2 ["10","4"] and fav_pos 0 leave
        			// ["6"] and ["4"], labelled "liter -> cor (Biblical)".
        			fav1.remove(fav_pos);
        			fav2.remove(fav_pos);
     		   	// An emptied list is refilled with the "0" markers, so the stored strings and
     		   	// later checks still see the empty state.
     		   	if (fav1.size()==0 & fav2.size() == 0) {
     		   		fav1.add("0");
 				 	fav2.add("0");
 			   }
				 	// Joining with spaces and trimming produces the form onCreate splits, so ["6"]
				 	// becomes "6".
				 	StringBuilder buildf1 = new StringBuilder();
	   				StringBuilder buildf2 = new StringBuilder();
	   				for (int i = 0; i < fav1.size();i++) {
	   				buildf1.append(fav1.get(i) + " ");
	   			 	buildf2.append(fav2.get(i)+ " ");
	   				}
	   				f1 = buildf1.toString().trim();
				 	f2 = buildf2.toString().trim();
				 	favunits = new String[fav1.size()];
				 	// The joined strings are written through updateFavUnits before the labels are
				 	// rebuilt.
				 	mDbHelper.updateFavUnits(mRowId, f1, f2);
				 	// The label falls back to "No favorites", which the favu listener and the
				 	// refresh action treat as the empty state.
				 	if (f1.equals("0") & f2.equals("0")) {		
				 		favu.setText("No favorites");
				 	} else {
				 		for (int i = 0; i < fav1.size(); i++) {
				 			favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
				 		}
				 		// fav_pos resets to 0 because the removed index may now lie past the end.
				 		fav_pos = 0;
				 		favu.setText(favunits[fav_pos]);
				 	}
        		Toast toast = Toast.makeText(volume_dry.this, "Removed from favorite units", Toast.LENGTH_SHORT);
                toast.show();
        		}
        	} else if (pos1==0) {
        		Toast toast = Toast.makeText(volume_dry.this, "For individual unit use only", Toast.LENGTH_SHORT);
	                toast.show();
	        		
        	}  else {
        			// When only the markers are present, index 0 is overwritten instead of
        			// appended, so the "0" placeholder does not survive as a pair.
        			if (f1.equals("0") & f2.equals("0")) {
        				 fav1.set(0,Integer.toString(pos));
        				 fav2.set(0,Integer.toString(pos1));
        				 StringBuilder buildf1 = new StringBuilder();
	        			 StringBuilder buildf2 = new StringBuilder();
	        			 for (int i = 0; i < fav1.size();i++) {
	        				buildf1.append(fav1.get(i) + " ");
	        				buildf2.append(fav2.get(i)+ " ");
	        			 }
        				 f1 = buildf1.toString().trim();
        				 f2 = buildf2.toString().trim();
        				 mDbHelper.updateFavUnits(mRowId, f1, f2);
        				 	favunits = new String[fav1.size()];
        				 	for (int i = 0; i < fav1.size(); i++) {
        				 				favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
        				 		}
        				 		favu.setText(favunits[0]);
        			} else {
               				// Otherwise the pair is appended; nothing checks for duplicates, so
               				// the same pair can be saved twice.
               				fav1.add(Integer.toString(pos));
               				fav2.add(Integer.toString(pos1));
               				StringBuilder buildf1 = new StringBuilder();
               				StringBuilder buildf2 = new StringBuilder();
               			 	for (int i = 0; i < fav1.size();i++) {
               				buildf1.append(fav1.get(i) + " ");
               				buildf2.append(fav2.get(i)+ " ");
               			 	}
	        				f1 = buildf1.toString().trim();
	        				f2 = buildf2.toString().trim();
	        				mDbHelper.updateFavUnits(mRowId, f1, f2);
	        				 	favunits = new String[fav1.size()];
	        				 	for (int i = 0; i < fav1.size(); i++) {
	        				 				favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
	        				 		}
	        				 		favu.setText(favunits[0]);
        			}
	        		Toast toast = Toast.makeText(volume_dry.this, "Added to favorite units", Toast.LENGTH_SHORT);
	                toast.show();
	        		
	        	}
    		// The keyboard is hidden after any favorite-unit action.
    		InputMethodManager imm2 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
   		    imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

            return true;
        default:
            return false;
        }

    }

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate; the managed cursor is left to the activity.
        mDbHelper.close();
        super.onDestroy();
    }
}
