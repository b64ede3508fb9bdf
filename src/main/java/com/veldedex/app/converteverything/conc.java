/*
 * Converts a concentration, typed as a number or as a chain of divisions such as 1/3, between
 * eleven units, showing either every unit or one chosen target. Each input path parses the text
 * into cnum and then calls convert: the convert view, the source, target and precision pickers,
 * the favorites picker and the refresh menu item. convert multiplies cnum by a row of factors from
 * getNums, then records the use count, the chosen units and a history event through listDB.
 * onCreate loads the settings and the favorite unit pairs once, from the row whose id arrives in
 * the launching intent. Favorite pairs are kept as two parallel space-separated index lists and
 * saved back after each change, and a pair of "0" strings marks an empty list. The action bar
 * dropdown switches between the free unit rows and the favorites row.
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
 * Keeps all conversion state in fields that the listeners, dialogs and menu handlers read and
 * change in turn, so cnum, the positions and the favorites selection always reflect the last
 * action taken.
 */
public class conc extends SherlockActivity {
	
	 /**
	  * Opened in onCreate and closed in onDestroy; every read and write of the converter row goes
	  * through it.
	  */
	 private listDB mDbHelper;
	 
	 private TextView first_text;
	 private EditText first_edit;
	 private TextView second_text;
	 private EditText second_edit;
	 private TextView third_text;
	 private EditText third_edit;
	 private TextView to_unit;
	 private TextView unit_text;
	 private TextView precision_text;
	 private TextView value_text;
	 private TextView date_view;
	 private TextView placeholder;
	 private TextView undo_button;
	 private EditText results;
	 private TextView favu;
	 private TableLayout tlayout;

	 private Menu menu;
	 
	 /**
	  * Last parsed input; convert multiplies it by the factor row, and the share action formats it
	  * with df.
	  */
	 private double cnum;
	 /**
	  * Use count loaded from the row's used_num column; convert increments it before saving, so a
	  * loaded count of 4 is stored as 5 after the first conversion.
	  */
	 private long usenum;
	 private int mYear;
	 private int mMonth;
	 private int mDay;
	 private int mHour;
	 private int mMinute;
	 private String use_name;
	 /**
	  * Row id taken from the launching intent's "id" extra; every listDB call in this class
	  * targets this row.
	  */
	 private long mRowId;
	 String curr;
	 
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    ArrayList <Long> myArr = new ArrayList <Long>();
    /**
     * Mirrors the row's fav column: 0 means not a favorite, and the favorite menu item flips it
     * between 0 and 1 both here and in the database.
     */
    private long isFavorite = 0;
	 private String PREF_FILE_NAME = "PrefFile";
	 /**
	  * Groups thousands and shows at most two fraction digits, matching the "2 decimal points"
	  * choice; convert uses it only while prec is true, but sharing always uses it.
	  */
	 private DecimalFormat df = new DecimalFormat("#,##0.##");
	 /**
	  * When true, convert formats each value with df; when false, it prints the plain double text.
	  */
	 private boolean prec = false;
	 /**
	  * Source units; the index of each unit here is also its position inside every factor row
	  * returned by getNums.
	  */
	 String [] units = {
			 "grain/gallon(UK)",
			 "grain/gallon(US)",
			 "gram/liter",
			 "kilogram/liter",
			 "milligram/liter",
			 "part/million(ppm)",
			 "pound/cubic foot",
			 "pound/gallon(UK)",
			 "pound/gallon(US)",
			 "pound/million UK gallon",
			 "pound/million US gallon"
			 
	 };
	 /**
	  * Target choices: index 0 asks for every unit, and any other index k names units[k - 1], so
	  * convert and the favorites code subtract one before indexing units or a factor row.
	  */
	 String [] to_units = {
			 "All available units",
			 "grain/gallon(UK)",
			 "grain/gallon(US)",
			 "gram/liter",
			 "kilogram/liter",
			 "milligram/liter",
			 "part/million(ppm)",
			 "pound/cubic foot",
			 "pound/gallon(UK)",
			 "pound/gallon(US)",
			 "pound/million UK gallon",
			 "pound/million US gallon"
	 };
	 /**
	  * pos indexes units and pos1 indexes to_units; onCreate replaces both with the row's saved
	  * from_unit and to_unit, and convert writes them back.
	  */
	 private int pos= 0;
	 private int pos1 = 0;
	 /**
	  * Unit label used in the history text and the share text; convert resets it from pos, or from
	  * the selected favorite pair.
	  */
	 private CharSequence from_unit = units[pos];
	 /**
	  * Index of the selected pair, used the same way in fav1, fav2 and favunits.
	  */
	 private int fav_pos = 0;
	 /**
	  * Parallel lists of indices held as strings: fav1 has a units index and fav2 the matching
	  * to_units index for the same pair. A single "0" in each is the empty marker.
	  */
	 ArrayList<String> fav1 = new ArrayList<String>();
	 ArrayList<String> fav2 = new ArrayList<String>();
	 /**
	  * Set by the dropdown; while true, convert takes both units from the selected favorite pair
	  * instead of pos and pos1.
	  */
	 private boolean infavs = false;
	 /**
	  * Labels of the favorite pairs in "from -> to" form, shown by favunitOptions and rebuilt
	  * after every change to the lists.
	  */
	 String[] favunits = {
			 "No favorites"
	 };

	/**
	 * Space-joined form of fav1 as stored in the row's from_fav column, just as toFav holds fav2
	 * from to_fav; both equal to "0" means no favorites.
	 */
	private String fromFav;

	private String toFav;
	 
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		final ActionBar actionBar;
		final TableRow csp;
		final TableRow cup;
		final TableRow favrow;
		// The theme has to be applied before super.onCreate and setContentView so the inflated
		// views use it; the same preference also picks the dark layout below.
		SharedPreferences pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = pref.getBoolean("theme_pref", false);
		if (theme_pref == true) {
			// On API level 8 and below, the light theme with a dark action bar is used instead of
			// the dark theme.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}else {
				setTheme(R.style.Theme_Sherlock);
			}
		}
		super.onCreate(savedInstanceState);
		if (theme_pref == true) {
			setContentView(R.layout.layout_dark);
		}else {
			setContentView(R.layout.layout);
		}
			
		csp = (TableRow) findViewById(R.id.TableRow13);
		cup = (TableRow) findViewById(R.id.TableRow03);
		favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);
		 // List navigation replaces the title with the dropdown that is set up further down.
		 actionBar = getSupportActionBar();
		 actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		 actionBar.setDisplayShowTitleEnabled(false);
		    
		  first_text = (TextView) findViewById(R.id.Question_text);
		  third_text = (TextView) findViewById(R.id.upcoming);
		  value_text = (TextView) findViewById(R.id.image_text);
		  unit_text = (TextView) findViewById(R.id.TextView02);
		  unit_text.setText(units[pos]);
		  to_unit = (TextView) findViewById(R.id.TextView05);
		  to_unit.setText(to_units[pos1]);
		  precision_text = (TextView) findViewById(R.id.TextView03);
		  placeholder = (TextView) findViewById(R.id.image_placeholder);
		  first_edit = (EditText) findViewById(R.id.question);
		  results = (EditText) findViewById(R.id.results);
		  tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		  mDbHelper = new listDB(this);
		  mDbHelper.open();
		  // Expects extras carrying an "id" long; if the intent has no extras, getExtras returns
		  // null and this line throws.
		  mRowId = this.getIntent().getExtras().getLong("id");
		  // Columns are read from the cursor exactly as fetchDeck returns it, and
		  // startManagingCursor ties the cursor's lifetime to this activity.
		  final Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		  startManagingCursor(nCursor);
		  isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		  usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		  use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		  pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		  pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		  // The saved positions have to be valid indices, pos within units and pos1 within
		  // to_units, or these array reads throw.
		  unit_text.setText(units[pos]);
		  to_unit.setText(to_units[pos1]);
		  // Formatting starts off, matching the initial prec value of false.
		  precision_text.setText("No formatting");
		  fromFav = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		  toFav = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		  // Splitting on single spaces turns "2 5" into ["2", "5"] and turns the empty marker "0"
		  // into the one-element list ["0"].
		  fav1 = new ArrayList<String>(Arrays.asList(fromFav.split(" ")));
		  fav2 = new ArrayList<String>(Arrays.asList(toFav.split(" ")));

		  // Navigation Dropdown
		  SpinnerAdapter adapter = ArrayAdapter.createFromResource(this,
		  R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
		  // Position 0 shows the from and to unit rows and hides the favorites row, and position 1
		  // does the reverse and builds the pair labels. Both positions clear the input and the
		  // result and bring back the placeholder, so a result from one mode never stays on screen
		  // in the other.
		  actionBar.setListNavigationCallbacks(adapter, new ActionBar.OnNavigationListener() {

		      //get strings from the opt_menu array resource
		    String[] items = getResources().getStringArray(R.array.opt_menu);

		    @Override
		    public boolean onNavigationItemSelected(int position, long itemId) {
		        switch(position){
		        case 0:
		        	csp.setVisibility(View.VISIBLE);
		        	cup.setVisibility(View.VISIBLE);
		        	favrow.setVisibility(View.GONE);
		        	infavs = false;
		        	first_edit.setText("");
		        	results.setText("");
					results.setVisibility(View.GONE);
					placeholder.setVisibility(View.VISIBLE);
		        	break;
		        case 1:
		        	csp.setVisibility(View.GONE);
		        	cup.setVisibility(View.GONE);
		        	favrow.setVisibility(View.VISIBLE);
		        	if (fromFav.equals("0") && toFav.equals("0")){
		        		favu.setText("No favorites");
		        	}else {
		        		// Each label joins the two indices of one pair: fav1 "2" with fav2 "5"
		        		// gives "gram/liter -> milligram/liter", since to_units[5] is
		        		// milligram/liter.
		        		favunits = new String[fav1.size()];
		        		for (int p = 0; p < fav1.size(); p++){
		        			favunits[p] = units[Integer.parseInt(fav1.get(p))] + " -> " + to_units[Integer.parseInt(fav2.get(p))];
		        		}
		        		// Shows the first pair and selects it, so a later conversion uses the pair
		        		// that is shown.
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
		  });
		  
		  
		  // With no favorites, a tap only explains how to add one and hides the keyboard;
		  // otherwise it opens the pair picker.
		  favu.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (favu.getText().toString().equals("No favorites")){
					Toast.makeText(conc.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager)getSystemService(
						      Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}else {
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
		      
			  // The placeholder view also serves as the convert control; blank input only shows a
			  // message.
			  placeholder.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					if (!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					// input such as "1/3" is evaluated as a chain of divisions
					boolean p = s.contains("/");
					try {
						if (p) {
							// Parts are parsed and divided in order, so "8/2/2" gives 8, then 4,
							// then 2. A lone "/" splits into no parts and is rejected, and an
							// empty leading part as in "/3" fails parseDouble. split drops
							// trailing empty parts, so "6/" converts 6, and "1/0" yields Infinity
							// without an exception.
							String[] parts = s.split("/"); 
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							for (int i = 0; i < parts.length; i++){
								deci[i] = Double.parseDouble(parts[i]);
								if (i == 0){
									cnum = deci[i];
								}else {
									cnum = (cnum / deci[i]);
								}
							}
						}else {
					cnum = Double.parseDouble(first_edit.getText().toString());
						}
					// convert runs only when parsing succeeded; a failure skips it and leaves the
					// earlier result on screen.
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(conc.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					// The keyboard is hidden whether parsing succeeded or not.
					InputMethodManager imm = (InputMethodManager)getSystemService(
							Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}else {
						Toast.makeText(conc.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
		}});		
	}
	
	/**
	 * Returns the factors for converting from units[from] to each entry of units, in the same
	 * order, and each row holds 1.0 at its own index. From gram/liter (2), the entry for
	 * milligram/liter (4) is 1000.0, so 2 g/L becomes 2000. Rows 4 and 5 are equal, so
	 * milligram/liter and ppm convert alike. An index outside 0 to 10 matches no case and yields a
	 * zero-filled array of the same length.
	 */
	private double[] getNums(int from) {
		double [] num = new double[units.length];
		switch (from) {
		case 0 : 
			double [] num1 = {
			1.0,
			0.83267418462899,
			0.0142537675233,
			1.42537675233e-05,
			14.2537675233,
			14.2537675233,
			0.00088983363700612,
			0.00014285714285714,
			0.000118953454947,
			142.85714285714,
			118.953454947
			};
			num = num1;
			break;
		case 1 : 
			double [] num2 = {
			1.2009499255049,
			1.0,
			0.017118061045271,
			1.7118061045271e-05,
			17.118061045271,
			17.118061045271,
			0.0010686456400742,
			0.00017156427507212,
			0.00014285714285714,
			171.56427507212,
			142.85714285714
			};
			num = num2;
			break;
		case 2 : 
			double [] num3 = {
			70.156889984724,
			58.417831164135,
			1.0,
			0.001,
			1000.0,
			1000.0,
			0.062427960576145,
			0.010022412854961,
			0.0083454044520193,
			10022.412854961,
			8345.4044520193
			};
			num = num3;
			break;
		case 3 : 
			double [] num4 = {
			70156.889984724,
			58417.831164135,
			1000.0,
			1.0,
			1000000.0,
			1000000.0,
			62.427960576145,
			10.022412854961,
			8.3454044520193,
			10022412.854961,
			8345404.4520193
			};
			num = num4;
			break;
		case 4 : 
			double [] num5 = {
			0.070156889984724,
			0.058417831164135,
			0.001,
			1.0e-06,
			1.0,
			1.0,
			0.000062427960576145,
			0.00001002241285496,
			0.0000083454044520193,
			10.022412854961,
			8.3454044520193
			};
			num = num5;
			break;
		case 5 : 
			double [] num6 = {
			0.070156889984724,
			0.058417831164135,
			0.001,
			1.0e-06,
			1.0,
			1.0,
			0.000062427960576145,
			0.00001002241285496,
			0.0000083454044520193,
			10.022412854961,
			8.3454044520193
			};
			num = num6;
			break;
		case 6 : 
			double [] num7 = {
			1123.8055726512,
			935.76388888889,
			16.01846337396,
			0.01601846337396,
			16018.46337396,
			16018.46337396,
			1.0,
			0.16054365323589,
			0.13368055555555,
			160543.65323589,
			133680.55555555
			};
			num = num7;
			break;
		case 7 : 
			double [] num8 = {
			7000.0,
			5828.7192924029,
			99.776372663102,
			0.099776372663102,
			99776.372663102,
			99776.372663102,
			6.2288354590428,
			1.0,
			0.83267418462899,
			1000000.0,
			832674.18462899
			};
			num = num8;
			break;
		case 8 : 
			double [] num9 = {
			8406.649478534,
			7000.0,
			119.8264273169,
			0.1198264273169,
			119826.4273169,
			119826.4273169,
			7.4805194805195,
			1.2009499255049,
			1.0,
			1200949.9255049,
			1000000.0
			};
			num = num9;
			break;
		case 9 : 
			double [] num10 = {
			0.007,
			0.0058287192924029,
			0.000099776372663102,
			9.9776372663102e-08,
			0.099776372663102,
			0.099776372663102,
			0.0000062288354590428,
			0.000001,
			8.3267418462899e-07,
			1.0,
			0.83267418462899
			};
			num = num10;
			break;
		case 10 : 
			double [] num11 = {
			0.008406649478534,
			0.007,
			0.0001198264273169,
			1.198264273169e-07,
			0.1198264273169,
			0.1198264273169,
			0.0000074805194805195,
			0.0000012009499255049,
			0.000001,
			1.2009499255049,
			1.0
			};
			num = num11;
			break;
		}
		return num;
	}

	/**
	 * Builds the result text from cnum and the current mode, then records the use: the count with
	 * a time in seconds, the saved positions, and a history event titled with the row name. In
	 * favorites mode the pair at fav_pos picks the source index from fav1 and the target index as
	 * fav2 minus one. Otherwise pos picks the factor row, and pos1 either lists all eleven units
	 * (when 0) or picks units[pos1 - 1].
	 */
	private void convert() {
		// Stops in favorites mode while the lists hold only the empty marker, because there is no
		// real pair to convert.
		if (infavs && favu.getText().toString().equals("No favorites")){
			Toast.makeText(conc.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		 StringBuilder sb=new StringBuilder();
			// With the pair "2"/"5" and input 3, the gram/liter row is used and the target is
			// units[4], giving 3 * 1000 = 3000.0.
			double [] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
		 from_unit = units[pos];
		if (infavs){
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			// With prec on, a value such as 1234.5678 goes through df and prints as 1,234.57 under
			// the default pattern; without it, the plain double text 1234.5678 is printed.
			if (prec){
				sb.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + df.format(cnum * num[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");
		 }else {
			 sb.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + cnum * num[Integer.parseInt(fav2.get(fav_pos))-1] + "\n");
		 }
		 }else if (prec) {
				if (pos1 == 0){
					for(int i = 0; i < units.length; i++){
						sb.append(units[i] + ": " + df.format(cnum * num[i]) + "\n"); 
				}}else {
					sb.append(units[pos1-1] + ": " + df.format(cnum * num[pos1-1]) + "\n"); 
				}
			 }else {
				if (pos1 == 0){
					for(int i = 0; i < units.length; i++){
						sb.append(units[i] + ": " + cnum * num[i] + "\n"); 
				}}else {
					sb.append(units[pos1-1] + ": " + cnum * num[pos1-1] + "\n"); 
				}
			 }
		// Seconds since the epoch, used both for the use timestamp and for the history event.
		long time = System.currentTimeMillis();
		time = time / 1000;
		// usenum is incremented before it is stored, so the field and the row stay equal after
		// each call; the positions saved are pos and pos1 even in favorites mode.
		mDbHelper.updateUsed(mRowId, "times", time, ++usenum);
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// A fresh cursor reads the row name for the event title; it is closed here because, unlike
		// the cursor in onCreate, the activity does not manage it.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		final String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The raw input text is recorded as typed, so input "1/3" from gram/liter is logged as
		// "1/3 gram/liter equals:" followed by the result lines.
		mDbHelper.createEvent(title, time, first_edit.getText().toString() + " " + from_unit + " equals:\n" +
				sb.toString(), mRowId);
		// The result view replaces the placeholder; menu_clear and the dropdown swap them back.
		placeholder.setVisibility(View.GONE);
		results.setText(sb.toString());
		results.setVisibility(View.VISIBLE);
	}
	 
	/**
	 * When the dark theme preference is on, swaps three icons for their dark versions to match the
	 * theme chosen in onCreate.
	 */
	@Override
	 public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
	     MenuInflater inflater = getSupportMenuInflater();
	     inflater.inflate(R.menu.convert_menu, menu);
	     SharedPreferences pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
			Boolean theme_pref = pref.getBoolean("theme_pref", false);
			if (theme_pref == true){
				menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark); 
				menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
				menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
			}
	     return super.onCreateOptionsMenu(menu);
	 }
	 

	/**
	 * Lists favunits with nothing checked; picking a pair selects it, closes the dialog and, if
	 * there is input, converts again at once with that pair. With empty input only the selection
	 * changes.
	 */
	public void favunitOptions() {
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("Choose...");
		    builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int item) {
		        fav_pos = item;
		        favu.setText(favunits[fav_pos]);
		        dialog.cancel();
		        if (!first_edit.getText().toString().equals("")){
		        	String s = first_edit.getText().toString();
		        	try {
		        	boolean p = s.contains("/");
		        	if (p) {
		        		String[] parts = s.split("/"); 
		        		if (parts.length == 0) {
		        			throw new NumberFormatException();
		        		}
		        		Double[] deci = new Double[parts.length];
		        		for (int i = 0; i < parts.length; i++){
		        			deci[i] = Double.parseDouble(parts[i]);
		        			if (i == 0){
		        				cnum = deci[i];
		        			}else {
		        				cnum = (cnum / deci[i]);
		        			}
		        		}
		        	}else {
		        		cnum = Double.parseDouble(first_edit.getText().toString());
		        	}
		        	convert();
		        	} catch (NumberFormatException e) {
		        		Toast.makeText(conc.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	 * Follows the same flow as the favorites picker but sets the source unit; pos and from_unit
	 * change together so that the label, the factor row and the history text agree.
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
		        if (!first_edit.getText().toString().equals("")){
		        	String s = first_edit.getText().toString();
		        	try {
		        	boolean p = s.contains("/");
		        	if (p) {
		        		String[] parts = s.split("/"); 
		        		if (parts.length == 0) {
		        			throw new NumberFormatException();
		        		}
		        		Double[] deci = new Double[parts.length];
		        		for (int i = 0; i < parts.length; i++){
		        			deci[i] = Double.parseDouble(parts[i]);
		        			if (i == 0){
		        				cnum = deci[i];
		        			}else {
		        				cnum = (cnum / deci[i]);
		        			}
		        		}
		        	}else {
		        		cnum = Double.parseDouble(first_edit.getText().toString());
		        	}
		        	convert();
		        	} catch (NumberFormatException e) {
		        		Toast.makeText(conc.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	 * Sets the target choice; picking index 0 makes the next result list every unit.
	 */
	public void tounitOptions() {
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("Choose...");
		    builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int item) {
		        pos1 = item;
		        to_unit.setText(to_units[pos1]);
		        dialog.cancel();
		        if (!first_edit.getText().toString().equals("")){
		        	String s = first_edit.getText().toString();
		        	try {
		        	boolean p = s.contains("/");
		        	if (p) {
		        		String[] parts = s.split("/"); 
		        		if (parts.length == 0) {
		        			throw new NumberFormatException();
		        		}
		        		Double[] deci = new Double[parts.length];
		        		for (int i = 0; i < parts.length; i++){
		        			deci[i] = Double.parseDouble(parts[i]);
		        			if (i == 0){
		        				cnum = deci[i];
		        			}else {
		        				cnum = (cnum / deci[i]);
		        			}
		        		}
		        	}else {
		        		cnum = Double.parseDouble(first_edit.getText().toString());
		        	}
		        	convert();
		        	} catch (NumberFormatException e) {
		        		Toast.makeText(conc.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	 * Item 0 turns formatting off and leaves df unchanged. Items 1 to 12 turn it on and build a
	 * pattern in which the number of '#' after the point is the most fraction digits shown, so
	 * item 2 allows three. Trailing zeros never appear because every fraction digit is optional.
	 */
	public void precisionOptions() {
		final CharSequence[] items = {
				"No formatting",
				"2 decimal points",
				"3 decimal points",
				"4 decimal points",
				"5 decimal points",
				"6 decimal points",
				"7 decimal points",
				"8 decimal points",
				"9 decimal points",
				"10 decimal points",
				"15 decimal points",
				"20 decimal points",
				"50 decimal points",
			};
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Choose...");
			builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int item) {
					precision_text.setText(items[item]);
					if (item == 0) {
						prec = false;
					}
					if (item == 1) {
						prec = true;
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
			
		        // Converts the current input again so the new formatting shows right away.
		        if (!first_edit.getText().toString().equals("")){
		        	String s = first_edit.getText().toString();
		        	try {
		        	boolean p = s.contains("/");
		        	if (p) {
		        		String[] parts = s.split("/"); 
		        		if (parts.length == 0) {
		        			throw new NumberFormatException();
		        		}
		        		Double[] deci = new Double[parts.length];
		        		for (int i = 0; i < parts.length; i++){
		        			deci[i] = Double.parseDouble(parts[i]);
		        			if (i == 0){
		        				cnum = deci[i];
		        			}else {
		        				cnum = (cnum / deci[i]);
		        			}
		        		}
		        	}else {
		        		cnum = Double.parseDouble(first_edit.getText().toString());
		        	}
		        	convert();
		        	} catch (NumberFormatException e) {
		        		Toast.makeText(conc.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
        // Handle item selection
    	
        switch (item.getItemId()) {
            // Shares the input formatted with df, then the unit label, then the result text; df is
            // applied here even while formatting is off.
            case R.id.menu_share:
            	final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        		intent.setType("text/plain");
        		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
        		intent.putExtra(android.content.Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit +" =\n" +
        				results.getText().toString());
        		startActivity(Intent.createChooser(intent, "Share..."));	
                return true;
            // Toggles the row's favorite flag in the database and in isFavorite.
            case R.id.menu_fav:
            	if (isFavorite == 0) {
            	mDbHelper.updateFav(mRowId, 1);
            	isFavorite = 1;
            	Toast.makeText(conc.this, "Added to favorites", Toast.LENGTH_SHORT).show();
            	}else {
            		mDbHelper.updateFav(mRowId, 0);
            		isFavorite = 0;
            		Toast.makeText(conc.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
            	}
                return true;
            // Clears the input and the result and shows the placeholder again, with no database
            // change.
            case R.id.menu_clear:
            	first_edit.setText("");
            	results.setText("");
				results.setVisibility(View.GONE);
				placeholder.setVisibility(View.VISIBLE);
                return true;
            // Converts the current input again; in favorites mode the empty marker is checked
            // first. The keyboard is hidden after every branch.
            case R.id.menu_refresh:
            	if (infavs){
            		if (favu.getText().toString().equals("No favorites")){
            			Toast.makeText(conc.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
            		}else {
            	    	if (!first_edit.getText().toString().equals("")){
            	        	String s = first_edit.getText().toString();
            	        	try {
            	        	boolean p = s.contains("/");
            	        	if (p) {
            	        		String[] parts = s.split("/"); 
            	        		if (parts.length == 0) {
            	        			throw new NumberFormatException();
            	        		}
            	        		Double[] deci = new Double[parts.length];
            	        		for (int i = 0; i < parts.length; i++){
            	        			deci[i] = Double.parseDouble(parts[i]);
            	        			if (i == 0){
            	        				cnum = deci[i];
            	        			}else {
            	        				cnum = (cnum / deci[i]);
            	        			}
            	        		}
            	        	}else {
            	        		cnum = Double.parseDouble(first_edit.getText().toString());
            	        	}
            	        	convert();
            	        	} catch (NumberFormatException e) {
            	        		Toast.makeText(conc.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            	        	}
            	    	}else {
            		Toast.makeText(conc.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
            	}	
            		}
            	}else {
            	    	if (!first_edit.getText().toString().equals("")){
            	        	String s = first_edit.getText().toString();
            	        	try {
            	        	boolean p = s.contains("/");
            	        	if (p) {
            	        		String[] parts = s.split("/"); 
            	        		if (parts.length == 0) {
            	        			throw new NumberFormatException();
            	        		}
            	        		Double[] deci = new Double[parts.length];
            	        		for (int i = 0; i < parts.length; i++){
            	        			deci[i] = Double.parseDouble(parts[i]);
            	        			if (i == 0){
            	        				cnum = deci[i];
            	        			}else {
            	        				cnum = (cnum / deci[i]);
            	        			}
            	        		}
            	        	}else {
            	        		cnum = Double.parseDouble(first_edit.getText().toString());
            	        	}
            	        	convert();
            	        	} catch (NumberFormatException e) {
            	        		Toast.makeText(conc.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            	        	}
            	    	}else {
            		Toast.makeText(conc.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
            	}
            	}
	InputMethodManager imm = (InputMethodManager)getSystemService(
			Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                return true;
            // In favorites mode this removes the selected pair; otherwise it adds the current pos
            // and pos1 as a pair. Both paths join the lists with spaces, save them with
            // updateFavUnits and rebuild the labels.
            case R.id.fav_unit:
            	if (infavs){
            	if (fromFav.equals("0") && toFav.equals("0")){
            		Toast.makeText(conc.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
            	}else {
            		// Removing the last pair leaves both lists empty, so they are refilled with
            		// the "0" marker; removing the only pair "3"/"1" therefore stores "0" and "0".
            		fav1.remove(fav_pos);
            		fav2.remove(fav_pos);
            		if (fav1.size() == 0 && fav2.size() == 0){
            			fav1.add("0");
            			fav2.add("0");
            		}
            		StringBuilder sb=new StringBuilder();
            		StringBuilder sb1=new StringBuilder();
            		// ["2", "7"] becomes "2 7 ", and trim drops the final space to give "2 7", the
            		// same format that split(" ") reads back in onCreate.
            		for (int p = 0; p < fav1.size(); p++){
            			sb.append(fav1.get(p) + " ");
            			sb1.append(fav2.get(p) + " ");
            		}
            		fromFav = sb.toString().trim();
            		toFav = sb1.toString().trim();
            		favunits = new String[fav1.size()];
            		mDbHelper.updateFavUnits(mRowId, fromFav, toFav);
            		if (fromFav.equals("0") && toFav.equals("0")){
        	        	favu.setText("No favorites");	
        	        }else {
        	        	for (int p = 0; p < fav1.size(); p++){
        	        		favunits[p] = units[Integer.parseInt(fav1.get(p))] + " -> " + to_units[Integer.parseInt(fav2.get(p))];
        	        	}
        	        	// After a removal, the first remaining pair is selected and shown.
        	        	fav_pos = 0;
        	        	favu.setText(favunits[fav_pos]);
        	        }
            		Toast.makeText(conc.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
            	}
            	}else {
            		// A pair needs a single target, so the all-units choice at index 0 is refused.
            		if (pos1 == 0){
            			Toast.makeText(conc.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
            		}else {
            			// While the lists hold only the marker, the marker at index 0 is
            			// overwritten rather than appended to, so the stored lists become one real
            			// pair.
            			if (fromFav.equals("0") && toFav.equals("0")){
            				fav1.set(0, Integer.toString(pos));
                    		fav2.set(0, Integer.toString(pos1));
                    		StringBuilder sb=new StringBuilder();
                    		StringBuilder sb1=new StringBuilder();
                    		for (int p = 0; p < fav1.size(); p++){
                    			sb.append(fav1.get(p) + " ");
                    			sb1.append(fav2.get(p) + " ");
                    		}
                    		fromFav = sb.toString().trim();
                    		toFav = sb1.toString().trim();
                    		mDbHelper.updateFavUnits(mRowId, fromFav, toFav);
                    		favunits = new String[fav1.size()];
                    		for (int p = 0; p < fav1.size(); p++){
                    			favunits[p] = units[Integer.parseInt(fav1.get(p))] + " -> " + to_units[Integer.parseInt(fav2.get(p))];
                    		}
                    		favu.setText(favunits[0]);
            			}else {
            				// Otherwise the new pair is appended at the end of both lists.
            				fav1.add(Integer.toString(pos));
            				fav2.add(Integer.toString(pos1));
            				StringBuilder sb=new StringBuilder();
            				StringBuilder sb1=new StringBuilder();
            				for (int p = 0; p < fav1.size(); p++){
            					sb.append(fav1.get(p) + " ");
            					sb1.append(fav2.get(p) + " ");
            				}
            				fromFav = sb.toString().trim();
            				toFav = sb1.toString().trim();
            				mDbHelper.updateFavUnits(mRowId, fromFav, toFav);
            				favunits = new String[fav1.size()];
            				for (int p = 0; p < fav1.size(); p++){
            					favunits[p] = units[Integer.parseInt(fav1.get(p))] + " -> " + to_units[Integer.parseInt(fav2.get(p))];
            				}
            				favu.setText(favunits[0]);
            			}
            			Toast.makeText(conc.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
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

	/**
	 * Closes the database helper opened in onCreate before the activity is torn down.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
