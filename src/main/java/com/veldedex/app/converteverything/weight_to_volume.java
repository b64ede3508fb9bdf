/*
 * Converts an amount between mass and volume units through a density the user enters, and records
 * each conversion against one database row. onCreate picks the theme and layout, binds the views
 * and loads the row named by the launching intent's "id" extra. Tapping a unit or density label
 * opens a picker. Tapping the placeholder or the refresh item runs the conversion. Each conversion
 * first turns the quantity into grams, using the density only when the unit is a volume, and then
 * turns grams into the target unit. After it shows the result, it raises the row's use count and
 * logs an event with the row's name, the time in seconds and the result text.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import java.util.Date;

/**
 * One screen keeps all its state in fields: the three selected indexes, the parsed numbers and the
 * database helper, which stays open from onCreate until onDestroy.
 */
public class weight_to_volume extends SherlockActivity {
	private EditText edit_days;
	private EditText edit_weeks;
	private EditText edit_months;
	private EditText edit_years;
	private EditText edit5;
	private TextView first_edit;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private int days = 0;
	private int weeks = 0;
	private int months = 0;
	private int years = 0;
	/**
	 * Row id taken from the launching intent; every database call in this activity works on this
	 * row.
	 */
	private long mRowId;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private EditText second_edit;
	private EditText third_edit;
	private TextView text1;
	private TextView text2;
	private TextView text3;
	private TextView text4;
	private TextView unit_text;
	private EditText results;
	private EditText density_value;
	/**
	 * Last parsed density and quantity. A picker choice and convert() both write them, and
	 * convert() reads them right after its own parse.
	 */
	private double density_num;
	private double quantity_num;
	private double spare_num3;
	private double spare_num4;
	private double spare_num5;
	String current;
	private long start_date;
	private TextView value_text;
	private TableLayout tlayout;
	private int index;
	private TextView date_view;
	private TextView placeholder;
	private TableRow trow4;
	private TableRow trow3;
	private TableRow trow2;
	private TableRow trow5;
	private TableRow precisionrow;
	/**
	 * Mirrors the row's "fav" column as 0 or 1 and decides which way the favorite item toggles.
	 */
	private long isFavorite = 0;
	private listDB mDbHelper;
	private String use_name;
	/**
	 * Mirrors the row's "used_num" column; convert() pre-increments it and writes the new count
	 * back.
	 */
	private long usenum;
	private TextView precision_text;
	private TextView t1;
	private TextView t2;
	private TextView t3;
	private TextView density_text;
	private TextView undo_button;
	private TextView presText;
	private Menu menu;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private String PREF_FILE_NAME = "PrefFile";
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	String[] units = 
		new String[]{										
		};
	double[] film_values =
		new double[] { 
	} ;
	
	String[] focal_length = 
		new String[]{"January","February","March","April","May",
				"June","July","August","September","October","November",
				"December"
		};
	String[] fstop = 
				new String[31];
	
	double[] fstop_values =
				new double[] { 
	} ;
	/**
	 * pos indexes density and density_values, while pos1 and pos2 index values and values_strings
	 * for the from unit and the to unit. All of them start at 0, so before any choice the density
	 * is grams/cup and both units are cubic centimeter.
	 */
	private int pos = 0;
	private int pos1 = 0;
	private int pos2 = 0;
	private int pos3 = 0;
	private String measure[] = 
		new String[] { "feet", "inches", 
			"meters", "cm"};
	/**
	 * How many of the matching density unit make one gram per millilitre, in the same order as
	 * density, so the two arrays must stay aligned. For example 1 g/ml equals 1000 kg/m^3 or about
	 * 62.43 lb/ft^3, so convert() divides the entered density by this entry to get g/ml.
	 */
	double[] density_values = new double[] {
			236.58823637296, 1.0,	
			1.0, 1.0, 1000, 160.358605679368, 
			133.526471232309, 62.4279605761446, 0.0361272920000837, 
	} ;
	
	String[] density = 
			new String[] { "grams/cup", "g/cm^3",
				"g/ml", "kg/L", "kg/m^3", "oz/gal [UK]", 
				"oz/gal [US]", "lb/ft^3", "lb/in^3"};
	
	/**
	 * Parallel to values_strings, with 27 entries each. A positive entry is the grams in one unit
	 * of mass. A negative entry is minus the millilitres in one unit of volume, so -236.5882365
	 * means one US cup holds 236.5882365 ml. The sign alone tells convert() whether the density is
	 * needed, so a new unit must follow this sign rule and sit at the same index in both arrays.
	 */
	double[] values =
		new double[] { -1.0, -1e6, -28316.8466, -16.38706400462963, -236.5882365, 
			-4546.09, -3785.411784, -4404.8838, 
			1.0,1000.0,-1000.0, 1.0E-3,
			-1.0, -28.4130625, -29.5735295625, 28.349523125,
			-568.26125, -473.176473, -550.610475, 453.59237,
			-1136.5225, -946.352946, -1101.22095, -14.20653125, 
			-14.78676478125, -3.5516328125, -4.92892159375
	} ;
	
	/**
	 * Labels shown in both unit pickers; the index of the chosen label is stored in pos1 or pos2
	 * and looks up the factor in values.
	 */
	String[] values_strings =
		new String[] { "cubic centimeter", 
		  "cubic meter", "cubic foot",
		  "cubic inch", "cup (US)", "gallon (UK)", 
		  "gallon (US)", "gallon (US, dry)", "gram",
		  "kilogram", "liter", "milligram", 
		  "milliliter", "ounce (UK, liquid)", "ounce (US, liquid)",
		  "ounce (weight)", "pint (UK)", "pint (US)",
		  "pint (US, dry)", "pound", "quart (UK)", "quart (US)",
		  "quart (US, dry)", "Tablespoon (UK)", "Tablespoon (US)",
		  "teaspoon (UK)", "teaspoon (US)"
	};
	
	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
		  // Read before super.onCreate because setTheme must run before the activity builds its
		  // views. The same flag later selects the dark layout and the dark menu icons.
		  Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		  if (theme_pref == true){
			  int SDK_INT = Build.VERSION.SDK_INT;
			  // Up to Froyo the light theme with a dark action bar is used; later versions get the
			  // dark Sherlock theme.
			  if (SDK_INT <= Build.VERSION_CODES.FROYO){
			  setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			  }
			  else{
				  setTheme(R.style.Theme_Sherlock); 
			  }
		  }
	    super.onCreate(savedInstanceState);
	    if (theme_pref == true){
    	setContentView(R.layout.weight_volume_dark);
	    }else{
	    	setContentView(R.layout.weight_volume);
	    }
	    
		SpannableString s = new SpannableString("Weight");
    	s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
	    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    	ActionBar actionBar = getSupportActionBar();
    	actionBar.setTitle(s);
    	first_text = (TextView) findViewById(R.id.Question_text);
    	first_text.setText("Camera, film format, or circle of confusion");
    	third_text = (TextView) findViewById(R.id.upcoming);
        value_text = (TextView) findViewById(R.id.image_text);
        unit_text = (TextView) findViewById(R.id.TextView02);
        text3 = (TextView) findViewById(R.id.TextView05);
        text4 = (TextView) findViewById(R.id.TextView04);
        presText = (TextView) findViewById(R.id.TextView08);
        t1 = (TextView) findViewById(R.id.TextView09);
        t2 = (TextView) findViewById(R.id.TextView10);
        t3 = (TextView) findViewById(R.id.TextView11);
        density_text = (TextView) findViewById(R.id.TextView12);
        // The labels start on the index-0 entries, matching the initial pos, pos1 and pos2.
        density_text.setText(density[pos]);
        t1.setText(values_strings[pos1]);
        t2.setText(values_strings[pos2]);
        precision_text = (TextView) findViewById(R.id.TextView03);
         text1 = (TextView) findViewById(R.id.TextView01);
         text2 = (TextView) findViewById(R.id.TextView06);
         trow4 = (TableRow) findViewById(R.id.TableRow03);
         trow3 = (TableRow) findViewById(R.id.TableRow12);
         trow2 = (TableRow) findViewById(R.id.TableRow02);
         trow5 = (TableRow) findViewById(R.id.TableRow05);
         precisionrow = (TableRow) findViewById(R.id.TableRow19);
         placeholder = (TextView) findViewById(R.id.image_placeholder);
        
        first_edit = (TextView) findViewById(R.id.TextDate);
        results = (EditText) findViewById(R.id.results);
        edit_days = (EditText) findViewById(R.id.EditText04);
        edit_weeks = (EditText) findViewById(R.id.EditText03);
        edit_months = (EditText) findViewById(R.id.EditText02);
        edit_years = (EditText) findViewById(R.id.EditText01);
        edit5 = (EditText) findViewById(R.id.EditText05);
        density_value = (EditText) findViewById(R.id.EditText07);
        text2.setText("Enter the values below:");
        precision_text.setText("From unit");
        unit_text.setText("To unit");
        text1.setText("Quantity");
       trow3.setVisibility(View.VISIBLE);
        trow2.setVisibility(View.VISIBLE);
        precisionrow.setVisibility(View.GONE);
        trow4.setVisibility(View.GONE);
        trow5.setVisibility(View.GONE);
        tlayout = (TableLayout) findViewById(R.id.TableLayout05);
        // Opened here and closed in onDestroy; convert() and the favorite item use it in between.
        mDbHelper = new listDB(this);
        mDbHelper.open();
        // getLong returns 0 when the "id" key is absent. getExtras() is null when the intent
        // carries no extras at all, and then this line throws.
        mRowId = getIntent().getExtras().getLong("id");
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // startManagingCursor ties this cursor to the activity's lifecycle, so it is not closed by
        // hand here.
        startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        t1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            		fromOptions();
            }
        });
        t2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            		toOptions();
            }
        });
        density_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	densityOptions();
            }
        });
        placeholder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Both the density field and the quantity field must hold text, while the units
            	// always have a selection because their indexes start at 0. Text that is not a
            	// number passes this check and is caught inside convert().
            	if (density_value.getText().toString().equals("") || edit_months.getText().toString().equals("")) {
            		Toast.makeText(weight_to_volume.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
            	} else {
            		convert();
            		        // The keyboard is hidden through first_edit's window token, which
            		        // belongs to the same window as the input fields.
            		        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            		        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            	}				
            }
        });
	  }
	  
	  /**
	   * Parses both fields, converts the quantity from the pos1 unit to the pos2 unit, shows the
	   * raw double in results and records the use. Both fields must be non-blank, and every caller
	   * checks that before calling.
	   */
	  private void convert() {
		  StringBuilder builder = new StringBuilder();
		  // The tap and refresh paths come here straight from the fields, so both are read here.
		  try {
		  density_num = parse(density_value);
		  quantity_num = parse(edit_months);
		  } catch (NumberFormatException e) {
			  Toast.makeText(weight_to_volume.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
			  return;
		  }
	        double inunit_val = (values[pos1]);
	        double outunit_val = (values[pos2]);
	        double amount = (density_values[pos]);
	        double density = (density_num);
	        double value = (quantity_num);
	        double value_result;
	        // value_result is the density in g/ml. For example, 120 grams/cup gives 120 /
	        // 236.58823637296 ≈ 0.5072 g/ml. A density of 0 makes a result that passes through a
	        // volume 0, infinite or NaN.
	        value_result = density/amount;
	        // negative unit values are volumes and go through the density
	        	if (inunit_val > 0){
	        		value *= inunit_val;
	        	}	else{
	        		value = -inunit_val * value * value_result;
	        	}
	        	// Grams become the target unit. A mass unit divides by its grams. A volume unit
	        	// first divides by g/ml to get millilitres and then by its millilitres, so 240 g
	        	// back to cups (US) gives 240 / 0.5072 / 236.5882365 ≈ 2.
	        	if (outunit_val > 0){
	        		value /= outunit_val;
	        	} else{
	        		value /= value_result;
	        		value /= -outunit_val;
	        	}
	        	// Double.toString gives the full unrounded value, and it uses scientific notation
	        	// for very large or very small results.
	        	builder.append(Double.toString(value));
	        	// Hiding the placeholder also removes the tap target that calls convert(). After
	        	// the first result, only the refresh item or a picker choice converts again, until
	        	// clearing shows the placeholder once more.
	        	placeholder.setVisibility(View.GONE);
	        	 results.setText(builder.toString());
	        	 results.setVisibility(View.VISIBLE);
	        	    // Stored in seconds, not milliseconds; dateFormat multiplies by 1000 to turn
	        	    // such values back into a date.
	        	    long timestamp = System.currentTimeMillis()/1000;
	        	    // ++usenum raises the field before the call, so the stored count and the
	        	    // in-memory count stay equal across repeated conversions.
	        	    mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
	        	    // The row is fetched again to read its name for the event. This cursor is not
	        	    // managed, so it is closed by hand before the event is written.
	        	    Cursor note = mDbHelper.fetchDeck(mRowId);
	        	    String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
	        	    note.close();
	        	    mDbHelper.createEvent(title, timestamp, results.getText().toString(), mRowId);
	    }
	  
	  /** Reads a field the way the pickers do: "3/4" is divided left to right. */
	  private double parse(EditText field) {
		  // split() drops trailing empty strings, so "/" yields no parts and throws here. An empty
		  // field yields one empty part whose parseDouble throws. For "6/4/3" the loop gives 6 / 4
		  // = 1.5 and then 1.5 / 3 = 0.5.
		  String[] parts = field.getText().toString().split("/");
		  if (parts.length == 0) {
		      throw new NumberFormatException();
		  }
		  double num = Double.parseDouble(parts[0]);
		  for (int i = 1; i < parts.length; i++) num /= Double.parseDouble(parts[i]);
		  return num;
	  }

	  @Override
		public boolean onCreateOptionsMenu(Menu menu) {
			getSupportMenuInflater().inflate(R.menu.card_menu, menu);
			// Same preference as onCreate; with the dark theme, the refresh and favorite items get
			// icons drawn for it.
			Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		  if (theme_pref == true){
			  menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			  menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		  }
			return super.onCreateOptionsMenu(menu);
		}
	  /**
	   * Shows the density units with none preselected. Choosing one stores its index in pos,
	   * updates the label and, when both fields hold text, converts again at once.
	   */
	  public void densityOptions() {
		  	
		  AlertDialog.Builder builder = new AlertDialog.Builder(this);
		  builder.setTitle("Choose...");
		  builder.setSingleChoiceItems(density, -1, new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int item) {
		    	  pos = (item);
		    	  density_text.setText(density[item]);
		    	  // cancel() closes the dialog, and the rest of the handler still runs.
		    	  dialog.cancel();
		    	  String[] parts; 
		    	  String s;
		    	// Both fields are parsed here so that a bad entry shows the message and stops
		    	// before convert(), which parses them again on its own. A blank field is skipped
		    	// here, not rejected.
		    	try {
		    	if ( !(density_value.getText().toString().equals("")) ) {
		    		  s = density_value.getText().toString();
		    		// A value with "/" is read as a chain of divisions from left to right. "3/4"
		    		// gives 0.75 and "1/2/2" gives 0.25. split() drops trailing empty strings, so
		    		// "3/" reads as 3. A part that is empty or not a number shows a message. A
		    		// zero divisor gives Infinity.
		    		boolean p = s.contains("/");
		      	if (p){
		    		  parts = s.split("/");
		    		  if (parts.length == 0) {
		    		      throw new NumberFormatException();
		    		  }
		    		  Double deci[] = new Double[parts.length];

		    		  for (int i=0; i<parts.length; i++) {
		    		  		deci[i] =  Double.parseDouble(parts[i]);  

		    				if (i==0) {
		    		  			density_num = deci[i];
		    		  		} else { 
		    			 		density_num /= deci[i]; 
		    		  		} 
		    		  	}
		    		  }
		      	else 
		    	density_num = Double.parseDouble(density_value.getText().toString());
		    	}
		    	if (!(edit_months.getText().toString().equals("")) ) {
		    	s = edit_months.getText().toString();
		    	boolean p = s.contains("/");
				if (p){
					  parts = s.split("/");
					  if (parts.length == 0) {
					      throw new NumberFormatException();
					  }
					  Double deci[] = new Double[parts.length];

					  for (int i=0; i<parts.length; i++) {
					  		deci[i] =  Double.parseDouble(parts[i]);  

							if (i==0) {
					  			quantity_num = deci[i];
					  		} else { 
						 		quantity_num /= deci[i];
					  		} 
					  	}
					  }
				else
				quantity_num = Double.parseDouble(edit_months.getText().toString());
				   	}
		    	} catch (NumberFormatException e) {
		    		Toast.makeText(weight_to_volume.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
		    		return;
		    	}
		    	// A conversion only runs once both fields hold text. With one field blank, the new
		    	// index is kept and used by the next conversion.
		    	if ( !(density_value.getText().toString().equals("")) && !(edit_months.getText().toString().equals("")) ) {
		    		convert();
		    	    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		    	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    	}
		      }
		  });
		AlertDialog alert = builder.create();
		    alert.show();
		 }
	  /**
	   * Same flow as densityOptions, but the choice sets pos1, the unit the quantity is entered
	   * in.
	   */
	  public void fromOptions(){
		  	
		  AlertDialog.Builder builder = new AlertDialog.Builder(this);
		  builder.setTitle("Choose...");
		  builder.setSingleChoiceItems(values_strings, -1, new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int item) {
		    	  pos1 = (item);
		    	  t1.setText(values_strings[pos1]);
		    	  dialog.cancel();
		    	  String[] parts; 
		    	  String s;
		    	try {
		    	// Parsing matches densityOptions: a value with "/" divides left to right, and any
		    	// part that is empty or not a number jumps to the message.
		    	if (( !(density_value.getText().toString().equals("")) )) {
		    		  s = density_value.getText().toString();
		    		boolean p = s.contains("/");
		      	if (p){
		    		  parts = s.split("/");
		    		  if (parts.length == 0) {
		    		      throw new NumberFormatException();
		    		  }
		    		  Double deci[] = new Double[parts.length];

		    		  for (int i=0; i<parts.length; i++) {
		    		  		deci[i] =  Double.parseDouble(parts[i]);  

		    				if (i==0) {
		    		  			density_num = deci[i];
		    		  		} else { 
		    			 		density_num /= deci[i]; 
		    		  		} 
		    		  	}
		    		  }
		      	else 
		    	density_num = Double.parseDouble(density_value.getText().toString());
		    	}
		    	if (!(edit_months.getText().toString().equals("")) ) {
		    	s = edit_months.getText().toString();
		    	boolean p = s.contains("/");
				if (p){
					  parts = s.split("/");
					  if (parts.length == 0) {
					      throw new NumberFormatException();
					  }
					  Double deci[] = new Double[parts.length];

					  for (int i=0; i<parts.length; i++) {
					  		deci[i] =  Double.parseDouble(parts[i]);  

							if (i==0) {
					  			quantity_num = deci[i];
					  		} else { 
						 		quantity_num /= deci[i];
					  		} 
					  	}
					  }
				else
				quantity_num = Double.parseDouble(edit_months.getText().toString());
				   	}
		    	} catch (NumberFormatException e) {
		    		Toast.makeText(weight_to_volume.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
		    		return;
		    	}
		    	if ( !(density_value.getText().toString().equals("")) && !(edit_months.getText().toString().equals("")) ) {
		    		convert();
		    	    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		    	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    	}
		      }
		  });
		AlertDialog alert = builder.create();
		    alert.show();
		 }
	  /**
	   * Same flow again, this time for pos2, the unit the result is shown in.
	   */
	  public void toOptions(){
		  	
		  AlertDialog.Builder builder = new AlertDialog.Builder(this);
		  builder.setTitle("Choose...");
		  builder.setSingleChoiceItems(values_strings, -1, new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int item) {
		    	  pos2 = (item);
		    	  t2.setText(values_strings[pos2]);
		    	  dialog.cancel();
		    	  String[] parts; 
		    	  String s;
		    	try {
		    	if (( !(density_value.getText().toString().equals("")) )) {
		    		  s = density_value.getText().toString();
		    		boolean p = s.contains("/");
		      	if (p){
		    		  parts = s.split("/");
		    		  if (parts.length == 0) {
		    		      throw new NumberFormatException();
		    		  }
		    		  Double deci[] = new Double[parts.length];

		    		  for (int i=0; i<parts.length; i++) {
		    		  		deci[i] =  Double.parseDouble(parts[i]);  

		    				if (i==0) {
		    		  			density_num = deci[i];
		    		  		} else { 
		    			 		density_num /= deci[i]; 
		    		  		} 
		    		  	}
		    		  }
		      	else 
		    	density_num = Double.parseDouble(density_value.getText().toString());
		    	}
		    	if (!(edit_months.getText().toString().equals("")) ) {
		    	s = edit_months.getText().toString();
		    	boolean p = s.contains("/");
				if (p){
					  parts = s.split("/");
					  if (parts.length == 0) {
					      throw new NumberFormatException();
					  }
					  Double deci[] = new Double[parts.length];

					  for (int i=0; i<parts.length; i++) {
					  		deci[i] =  Double.parseDouble(parts[i]);  

							if (i==0) {
					  			quantity_num = deci[i];
					  		} else { 
						 		quantity_num /= deci[i];
					  		} 
					  	}
					  }
				else
				quantity_num = Double.parseDouble(edit_months.getText().toString());
				   	}
		    	} catch (NumberFormatException e) {
		    		Toast.makeText(weight_to_volume.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
		    		return;
		    	}
		    	// The new to unit takes effect immediately when both fields are filled; the result
		    	// is then recomputed and logged as a new use.
		    	if ( !(density_value.getText().toString().equals("")) && !(edit_months.getText().toString().equals("")) ) {
		    		convert();
		    	    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		    	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    	}
		      }
		  });
		AlertDialog alert = builder.create();
		    alert.show();
		 }
	  /**
	   * Takes seconds since the epoch, as convert() stores them, and scales them to the
	   * milliseconds Date expects; the text follows the device locale.
	   */
	  private String dateFormat(long s){
	        long timestamp2 = s*1000;
	    	 Date d = new Date(timestamp2);
	    	 return d.toLocaleString();
	    } 
	  	@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Stays true for the items handled below; any other item id makes the method return
			// false.
			boolean handled = true;
			switch (item.getItemId()) {
			case R.id.menu_fav:
				// The database and isFavorite change together, so the next tap toggles the other
				// way.
				if (isFavorite == 0){
					mDbHelper.updateFav(mRowId, 1);
					isFavorite = 1;
					Toast.makeText(weight_to_volume.this, "Added to favorites", Toast.LENGTH_SHORT).show();
				} else{
					mDbHelper.updateFav(mRowId, 0);
					isFavorite = 0;
					Toast.makeText(weight_to_volume.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
				}
			break;
			case R.id.menu_share:
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
				// Shares only the result text as shown, which is empty before any conversion and
				// after clearing.
				sendIntent.putExtra(Intent.EXTRA_TEXT, (""+results.getText().toString()));
		    startActivity(Intent.createChooser(sendIntent, "Share..."));
			break;
		case R.id.menu_clear:
			// Clearing empties the quantity field and the other edit fields but leaves
			// density_value as it is. It then brings back the placeholder so a tap can convert
			// again.
			edit_days.setText("");
	        edit_weeks.setText("");
	        edit_months.setText("");
	        edit_years.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			break;
		case R.id.menu_refresh:
	    	// Same check and steps as the placeholder tap, so it works even after the placeholder
	    	// is hidden.
	    	if (density_value.getText().toString().equals("") || edit_months.getText().toString().equals("")) {
        		Toast.makeText(weight_to_volume.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
        	} else {
        		convert();
        		        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        		        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        	}
			break;
		default: 
			handled = false;
			break;
		}
		return handled;
	  	}  

	@Override
	protected void onDestroy() {
		// Closed before super.onDestroy(), so the helper opened in onCreate is released together
		// with the activity.
		mDbHelper.close();
		super.onDestroy();
	}
}
