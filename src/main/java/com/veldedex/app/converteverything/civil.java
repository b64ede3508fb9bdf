/*
 * Runs a set of building and engineering calculators in one Android screen and records each use
 * through a listDB helper. Picking a calculator in unitOptions stores its index in pos, relabels
 * the input rows and shows or hides them, and converts at once if the needed boxes are already
 * filled. Tapping the placeholder or the refresh item goes through check, which tests the same
 * boxes before calling convert. convert parses each non-empty box (a plain number or
 * slash-separated divisions) into the cnum fields and evaluates the formula chosen by pos, and by
 * pos1 for the block-wall size. It then shows the text, bumps the use count and logs an event for
 * the row whose id came in the launching Intent. The helper is opened in onCreate and closed in
 * onDestroy, and pos, pos1 and the cnum fields are the state these steps share.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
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
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Extends the ActionBarSherlock activity, so getSupportActionBar and getSupportMenuInflater supply
 * the action bar and the menu. The calculation state lives in the fields below and is read and
 * written by the click listeners, the two chooser dialogs and convert, all on the UI thread.
 */
public class civil extends SherlockActivity {
  private TextView first_text;
  private TextView second_text;
  private TextView third_text;
  /**
   * Declared as a TextView although it is looked up by the TextDate id. It displays the current
   * calculator name, opens the calculator chooser when tapped, and its window token is used to
   * hide the keyboard after most conversions.
   */
  private TextView first_edit;
  private EditText second_edit;
  private TextView placeholder;
  /**
   * Result box. It stays hidden behind the placeholder until convert first succeeds, and the clear
   * menu item hides it again and empties it.
   */
  private EditText results;
  private EditText third_edit;
  private TextView value_text;
  private TextView undo_button;
  ArrayList <Long> myArr = new ArrayList<Long>();
  private TextView date_view;
  /**
   * convert parses edit_days into cnum, edit_weeks into cnum2, edit_months into cnum3, edit_years
   * into cnum4 and edit5 into cnum5. unitOptions only changes the labels, hints and row visibility
   * around these boxes, so a given box always feeds the same cnum field whatever calculator is
   * chosen.
   */
  private EditText edit_days;
  private EditText edit_weeks;
  private EditText edit_months;
  private EditText edit_years;
  private EditText edit5;
  /**
   * convert parses these three boxes into cnum6, cnum7 and cnum8.
   */
  private EditText edit1;
  private EditText edit2;
  private EditText edit3;
  private TextView unit_text;
  private TextView precision_text;
  private long start_date;
  private int mYear;
  private int mMonth;
  private int mDay;
  private TableRow trow4;
  private TableRow trow3;
  private TableRow trow2;
  private TableRow trow1;
  private TableRow trow5; 
  private TableRow tire_row;
  private TextView text2;
  private TextView text1;
  private TextView text3;
  private TextView text4;
  private TextView t1;
  private TextView t2;
  private TextView t3;
  private TextView t4;
  private TextView t5;
  private TextView t16;
  private TableLayout tlayout;
  private int days = 0;
  private int weeks = 0;
  private int months = 0;
  private int years = 0;
  /**
   * Mirrors the row's fav column, which is loaded in onCreate. The favourite menu item writes the
   * opposite value through updateFav and then flips this field between 0 and 1, so the field and
   * the database stay in step only while this activity is the one making changes.
   */
  private long isFavorite = 0;
  /**
   * SharedPreferences file holding the theme_pref flag. The flag is read in onCreate to choose the
   * theme and layout, and again in onCreateOptionsMenu to choose dark icons.
   */
  private String PREF_FILE_NAME = "PrefFile";
  private Menu menu;
  private listDB mDbHelper;
  /**
   * Id taken from the launching Intent's extras under "id". Every listDB call in this class
   * (fetchDeck, updateUsed, createEvent, updateFav) targets this row.
   */
  private long  mRowId;
  /**
   * Use counter loaded from the used_num column. convert pre-increments it before storing, so a
   * row loaded with 4 is written as 5 on the first conversion, 6 on the next, and so on.
   */
  private long usenum;
  private String use_name;
  /**
   * Parsed inputs shared between the parsing and formula stages of convert. They start at 0 and
   * are overwritten only when their box holds text, so a box left blank keeps whatever value the
   * previous conversion parsed from it.
   */
  private double cnum;
  private double cnum2;
  private double cnum3;
  private double cnum4;
  private double cnum5;
  private double cnum6;
  private double cnum7;
  private double cnum8;
  private int mHour;
  private int mMinute;
  static final int DATE_DIALOG_ID = 0;
  static final int TIME_DIALOG_ID = 1;
  /**
   * Result format: grouping separators, at least one integer digit and up to five decimals with
   * trailing zeros dropped. For example 1234.567891 prints as 1,234.56789, 0.5 prints as 0.5 and
   * 7500.0 prints as 7,500.
   */
  DecimalFormat df = new DecimalFormat("#,##0.#####");
  /**
   * Calculator names shown by unitOptions. The chosen index becomes pos, which check, unitOptions
   * and convert all branch on, and convert prefixes units[pos] to the logged result. Reordering or
   * inserting entries therefore changes which formula and which input layout each name gets.
   */
  String[] units = {"Concrete - Block Wall", //0
		  			"Concrete Volume",
		  			"Concrete Footing Pour", 
		  			"Concrete Column Fill",
		  			"Concrete - Max Floor Load Capacity",
		  			"Earthwork Cross Section Volume",
		  			"Spiral Curve Deflection Angle", //6
		  			"Spiral Curve Tangent Distance",
		  			"Cantilever Beam w/ Load at Free End",
		  			"Cantilever Beam w/ Uniform Load",
		  			"Concrete Slab Max Wall Load",
		  			"Concrete Slab Maximum Length",
		  			"Meeting Room Size", //12
		  			"Colebrook White Equation",
		  			"Cantilever Beam",
		  			"Cantilever Beam w/ Couple Moment",
		  			"Cantilever Beam w/ Distributed Load"
  };
  /**
   * Index of the chosen calculator in units. It starts at 0, which matches the block-wall layout
   * that onCreate builds before any choice is made.
   */
  private int pos = 0;
  /**
   * Index into funits for the option shown in t16. convert reads it only for pos 0, where 1
   * selects the second factor.
   */
  private int pos1 = 0;
  /**
   * Options listed by the t16 chooser. unitOptions may replace this array and then resets pos1 to
   * 0, so that pos1 points into the list currently on screen.
   */
  String[] funits = {"8 inch", 
	  		"12 inch" 
  };
 /**
  * Name of the current calculator. first_edit displays it and unitOptions updates it along with
  * pos.
  */
 private CharSequence from_unit = units[0];
 String curr;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
	  	// The flag is read before super.onCreate because a theme only applies to views created
	  	// after setTheme; calling it after setContentView would leave the screen in the old theme.
	  	final Boolean theme_pref=getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
	  	if(theme_pref) {
	  	      int SDK_INT = android.os.Build.VERSION.SDK_INT;
	  	      // At FROYO or older the light theme with a dark action bar is used; newer versions
	  	      // get the dark Sherlock theme.
	  	      if (SDK_INT <= android.os.Build.VERSION_CODES.FROYO) {
	  	          setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	  	      } else {
	  	    	  setTheme(R.style.Theme_Sherlock);
	  	      }
	  	    }
		super.onCreate(savedInstanceState);
		if(theme_pref) {
	        // The same flag picks the dark or light layout, so the theme and the layout colours
	        // match.
	        setContentView(R.layout.automotive_dark);
	        }
			  else {
			     setContentView(R.layout.automotive);
			     }
			 
		// The span covers the whole string, from 0 to its length, so the entire action bar title
		// is drawn in the BebasNeue face.
		SpannableString s = new SpannableString("Civil");
	     s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0,            s
	     .length(),     Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	               // Update the action bar title with the TypefaceSpan instance;
	     ActionBar actionBar = getSupportActionBar();
	     actionBar.setTitle(s);
	     
	     first_text=(TextView) findViewById(R.id.Question_text);
	     first_text.setText("Determine");
	     
	 	third_text = (TextView)findViewById(R.id.upcoming);
	     
	 	value_text=(TextView) findViewById(R.id.image_text);
	 	
	 	unit_text=(TextView) findViewById(R.id.TextView02);
	 	text3=(TextView) findViewById(R.id.TextView05);
	 	text4=(TextView) findViewById(R.id.TextView04);
	 	t1=(TextView) findViewById(R.id.TextView09);
	 	t2=(TextView) findViewById(R.id.TextView10);
	 	t3=(TextView) findViewById(R.id.TextView11);
	 	t4=(TextView) findViewById(R.id.TextView12);
	 	t5=(TextView) findViewById(R.id.TextView13);
	 	t16=(TextView) findViewById(R.id.TextView16);
	 	// t16 starts on funits[0], the 8 inch option, because pos starts at 0 and pos1 at 0.
	 	t16.setText(funits[pos1]);
	 	precision_text=(TextView) findViewById(R.id.TextView03);
	 	text1=(TextView) findViewById(R.id.TextView01);
	 	text2=(TextView) findViewById(R.id.TextView06);
	 	
	 	// These labels and visibilities set up the pos 0 (block wall) screen much as unitOptions
	 	// does: two inputs, the size chooser visible and edit_days hidden. The first screen can
	 	// therefore compute before any calculator is picked.
	 	text2.setText("Enter 2 known values:");
	 	precision_text.setText("Size");
	 	unit_text.setText("Length");
	 	text1.setText("Width");
	 	text3.setText("Transmission gear ratio");
	 	text4.setText("Transfer case final ratio");
	 	trow4=(TableRow)findViewById(R.id.TableRow03);
	 	trow3=(TableRow)findViewById(R.id.TableRow12);
	 	trow2=(TableRow)findViewById(R.id.TableRow02);
	 	trow1=(TableRow)findViewById(R.id.TableRow14);
	 	trow5=(TableRow)findViewById(R.id.TableRow16);
	 	tire_row=(TableRow)findViewById(R.id.TableRow21);
	 	// The extra rows stay hidden because block wall reads only edit_weeks and edit_months.
	 	tire_row.setVisibility(View.GONE);
	 	trow4.setVisibility(View.GONE);
	 	trow5.setVisibility(View.GONE);
	 	t1.setVisibility(View.GONE);
	 	t2.setVisibility(View.GONE);
	 	t3.setVisibility(View.GONE);
	 	t4.setVisibility(View.GONE);
	 	t5.setVisibility(View.GONE);
	 	t16.setVisibility(View.VISIBLE);
	 	placeholder=(TextView) findViewById(R.id.image_placeholder);
	
	 	first_edit=(TextView) findViewById(R.id.TextDate);
	 	first_edit.setText(from_unit);
	 	results=(EditText)findViewById(R.id.results);
	 	edit_days = (EditText) findViewById(R.id.EditText04);
	 	edit_weeks = (EditText) findViewById(R.id.EditText03);
	 	edit_months = (EditText) findViewById(R.id.EditText02);
	 	edit_years = (EditText) findViewById(R.id.EditText01);
	 	edit5=(EditText) findViewById(R.id.EditText05);
	 	edit1=(EditText) findViewById(R.id.EditText07);
	 	edit2=(EditText) findViewById(R.id.EditText06);
	 	edit3=(EditText) findViewById(R.id.EditText08);
	 	// edit_days is hidden because block wall does not read cnum. Each non-block-wall branch in
	 	// unitOptions makes it visible again.
	 	edit_days.setVisibility(View.GONE);
	 	tlayout = (TableLayout)findViewById(R.id.TableLayout05);
	 	
	     
	     // Opened here and closed in onDestroy. convert and the favourite menu item write through
	     // it in between, so they rely on it still being open.
	     mDbHelper = new listDB(this); //OPEN LIST DATABASE HELPER
	     mDbHelper.open();
	     // getExtras() returns null when the Intent carries no extras, and this line then throws,
	     // so the launching Intent must supply an "id" long. If the key itself is missing, getLong
	     // returns 0.
	     mRowId = this.getIntent().getExtras().getLong("id");
	     Cursor nCursor = mDbHelper.fetchDeck(mRowId);
	     // startManagingCursor ties the cursor's lifecycle to the activity, which is why it is not
	     // closed here, unlike the cursor in convert.
	     startManagingCursor(nCursor);
	     // The favourite flag, the use count and the used name are read once. Later changes are
	     // kept in the fields and written back through the helper rather than re-read.
	     isFavorite=nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
	     usenum=nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
	     use_name=nCursor.getString(nCursor.getColumnIndexOrThrow("used"));

		  // Besides showing the list, the chooser converts immediately when the new calculator's
		  // required boxes already hold text.
		  first_edit.setOnClickListener(new View.OnClickListener() //TextView allows for unit options to appear
		    {

		        @Override
		        public void onClick(View arg0)
		        {
		        	unitOptions();
		        }

		    });
		  
		  // funitOptions changes pos1 and recalculates whenever edit_weeks and edit_months both
		  // hold text.
		  t16.setOnClickListener(new View.OnClickListener() //TextView allows for unit options to appear
		    {

		        @Override
		        public void onClick(View arg0)
		        {
		        	funitOptions();
		        }

		    });
		  
		  // placeholder is the tappable area shown before a result. convert hides it once a result
		  // appears, which leaves the refresh menu item as the way to recompute without re-picking
		  // a calculator.
		  placeholder.setOnClickListener(new View.OnClickListener() //OnClick Listener that will tell the program to start converting if all boxes are filled in
		    {

		        @Override
		        public void onClick(View arg0)
		        {
		         check();
		        }

		    });
	     
  }
  
  /**
   * Checks that the boxes the current calculator reads are non-empty, then runs convert and hides
   * the soft keyboard. If any required box is empty it shows a toast and computes nothing. Only
   * emptiness is tested here; text that is not a number reaches convert, which reports it with its
   * own toast.
   */
  private void check() {



	  // These calculators read cnum, cnum2 and cnum3 in convert, so edit_days, edit_weeks and
	  // edit_months must all be filled.
	  if(pos==1||pos==2||pos==5||pos==6||pos==7||pos==10||pos==11||pos==14) {
			if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")) {
					   convert();
					    // Any view attached to the window supplies the same window token, so
					    // first_edit works for hiding the keyboard even though it is not the
					    // focused box.
					    InputMethodManager imm = (InputMethodManager) getSystemService( 
								      Context.INPUT_METHOD_SERVICE);
					    imm.hideSoftInputFromWindow( first_edit.getWindowToken(), 0);
					}
					
					else {
						 Toast.makeText(this, "One or more required fields is blank",
				                  Toast.LENGTH_SHORT).show();
					}
	  }
	  
	  else if(pos==12) {
			
			// Meeting room size reads only cnum, so edit_days is the one required box.
			if(!edit_days.getText().toString().equals("")) {
				   convert();
				    InputMethodManager imm = (InputMethodManager) getSystemService( 
							      Context.INPUT_METHOD_SERVICE);
				    imm.hideSoftInputFromWindow( first_edit.getWindowToken(), 0);
				}
				
				else {
					 Toast.makeText(this, "One or more required fields is blank",
			                  Toast.LENGTH_SHORT).show();
				}
		  }
	  
	  else if(pos==3||pos==17) { //makes sure two boxes are filled in
			// Column fill reads only cnum and cnum2 in convert.
			if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")) {
					   convert();
					    InputMethodManager imm = (InputMethodManager) getSystemService( 
								      Context.INPUT_METHOD_SERVICE);
					    imm.hideSoftInputFromWindow( first_edit.getWindowToken(), 0);
					}
					
					else {
						 Toast.makeText(this, "One or more required fields is blank",
				                  Toast.LENGTH_SHORT).show();
					}
	  }
  
	  else if(pos==8||pos==9||pos==13||pos==15||pos==16) {

			// These five calculators read cnum through cnum5, so all five boxes including edit5
			// are required.
			if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("") && !edit5.getText().toString().equals("")) {
						convert();
					    InputMethodManager imm = (InputMethodManager) getSystemService( 
								      Context.INPUT_METHOD_SERVICE);
					    imm.hideSoftInputFromWindow( first_edit.getWindowToken(), 0);
					}
					
					else {
						 Toast.makeText(this, "One or more required fields is blank",
				                  Toast.LENGTH_SHORT).show();
					}
	  }
  
	  else if(pos==4||pos==19) {
			// Max floor load reads cnum through cnum4, so edit5 is not required here.
			if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("")) {
					   convert();
					    InputMethodManager imm = (InputMethodManager) getSystemService( 
								      Context.INPUT_METHOD_SERVICE);
					    imm.hideSoftInputFromWindow( first_edit.getWindowToken(), 0);
					}
					
					else {
						 Toast.makeText(this, "One or more required fields is blank",
				                  Toast.LENGTH_SHORT).show();
					}
	  }
  
  
  if(pos==55) {
		if(!edit1.getText().toString().equals("") && !edit2.getText().toString().equals("") && !edit3.getText().toString().equals("")) {
				   convert();
				    InputMethodManager imm = (InputMethodManager) getSystemService( 
							      Context.INPUT_METHOD_SERVICE);
				    imm.hideSoftInputFromWindow( first_edit.getWindowToken(), 0);
				}
				
				else {
					 Toast.makeText(this, "One or more required fields is blank",
			                  Toast.LENGTH_SHORT).show();
				}
	  }
  
  
  // This test stands outside the else-if chain above, but none of the chain's values is 0, so at
  // most one conversion runs per call. Block wall reads cnum2 and cnum3, which is why the hidden
  // edit_days box is not required.
  if(pos==0) {
		if(!edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")) {
				   convert();
				    InputMethodManager imm = (InputMethodManager) getSystemService( 
							      Context.INPUT_METHOD_SERVICE);
				    imm.hideSoftInputFromWindow( first_edit.getWindowToken(), 0);
				}
				
				else {
					 Toast.makeText(this, "One or more required fields is blank",
			                  Toast.LENGTH_SHORT).show();
				}
  }
  
  else if(pos==164) {
		if(!edit_weeks.getText().toString().equals("")) {
				   convert();
				    InputMethodManager imm = (InputMethodManager) getSystemService( 
							      Context.INPUT_METHOD_SERVICE);
				    imm.hideSoftInputFromWindow( first_edit.getWindowToken(), 0);
				}
				
				else {
					 Toast.makeText(this, "One or more required fields is blank",
			                  Toast.LENGTH_SHORT).show();
				}
  }
  
}
  
  

    /**
     * The builder is rebuilt on each call. Choosing an item stores its index in pos, resets the
     * hints, shows or hides the rows and relabels them for that calculator, and then, if that
     * calculator's required boxes already hold text, converts straight away. Switching calculators
     * therefore refreshes the result without another tap, and it also counts as a use in the
     * database.
     */
    public void unitOptions() { //method to determine value entered for the item box
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(units, -1, //Single choice list is brought up, -1 indicates that none should be selected
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        pos = item; //Save selected item to pos number
                        from_unit = units[item]; //set unit name type
                        first_edit.setText(from_unit); //show unit name of converter
                        dialog.cancel(); //close dialog box
                        
                        // Hints are cleared first because only calculators 4, 10 and 11 set unit
                        // hints. Without this step, hints from the previous choice would stay on
                        // the boxes for a calculator that does not use them.
                        edit_days.setHint("");
                        edit_weeks.setHint("");
                        edit_months.setHint("");
                        edit_years.setHint("");
                        edit5.setHint("");


                      
                      	// Three-input layout: trow1, trow2 and trow3 are shown and the other rows
                      	// hidden. edit_days is made visible again because the block-wall setup
                      	// hides it, and t16 is hidden because only block wall uses the size
                      	// option.
                      	if(pos==1||pos==2||pos==5||pos==6||pos==7||pos==10||pos==11||pos==14) {
	                      	trow3.setVisibility(View.VISIBLE); 
	                       	trow2.setVisibility(View.VISIBLE); 
	                       	trow1.setVisibility(View.VISIBLE);
	                       	tire_row.setVisibility(View.GONE);
	                       	trow4.setVisibility(View.GONE);
	                        trow5.setVisibility(View.GONE);
	                       	text2.setText("Enter 3 known values:");
	                       	t16.setVisibility(View.GONE);
		                   	edit_days.setVisibility(View.VISIBLE);

	                       	 if(pos==1) {
		                   		 t1.setVisibility(View.GONE);
			                     t2.setVisibility(View.GONE);
			                     t3.setVisibility(View.GONE);
			                     t4.setVisibility(View.GONE);
			                     t5.setVisibility(View.GONE);
			                     precision_text.setText("Diamter(ft)");
		                	   	 unit_text.setText("Depth(ft)");
		                	   	 text1.setText("Quantity");
		                	   	 
		                 }
	                       	if(pos==14) {
			                   	t1.setVisibility(View.GONE);
			                    t2.setVisibility(View.GONE);
			                    t3.setVisibility(View.GONE);
			                    t4.setVisibility(View.GONE);
			                    t5.setVisibility(View.GONE);
		                   		precision_text.setText("Young's Modulus(Nm^-2)");
			              	   	unit_text.setText("Area Moment of Inertia(m^4)");
			              	   	text1.setText("Length(m)");
			              	   		                   	    
	                       	}
	                       	
	                       	if(pos==7) {
			                   	t1.setVisibility(View.GONE);
			                    t2.setVisibility(View.GONE);
			                    t3.setVisibility(View.GONE);
			                    t4.setVisibility(View.GONE);
			                    t5.setVisibility(View.GONE);
		                   		precision_text.setText("Spiral LT from tangent to any pt");
			              	   	unit_text.setText("Length of spiral");
			              	   	text1.setText("Radius of Simple Curve");
			              	   		                   	    
	                       	}
	                       	
	                       	// The hints name two unit systems per box. convert applies the same
	                       	// formula whichever unit is typed, so the hint is the only guide to
	                       	// what the number means.
	                       	if(pos==10) {
			                   	t1.setVisibility(View.GONE);
			                    t2.setVisibility(View.GONE);
			                    t3.setVisibility(View.GONE);
			                    t4.setVisibility(View.GONE);
			                    t5.setVisibility(View.GONE);
		                   		precision_text.setText("Concrete compressive str");
		                   		edit_days.setHint("psi/kPa");
			              	   	unit_text.setText("Modulus of subgrade rxn");
			              	   	edit_weeks.setHint("pci/MPa/m");
			              	   	text1.setText("Slab thickness");
			              	   	edit_months.setHint("in/mm");
			              	   		                   	    
	                       	}
	                       	
	                       	if(pos==11) {
			                   	t1.setVisibility(View.GONE);
			                    t2.setVisibility(View.GONE);
			                    t3.setVisibility(View.GONE);
			                    t4.setVisibility(View.GONE);
			                    t5.setVisibility(View.GONE);
		                   		precision_text.setText("Reinforced slab thickness");
		                   		edit_days.setHint("in/mm");
			              	   	unit_text.setText("Yield str of steel reinforcement");
			              	   	edit_weeks.setHint("psi/kPa");
			              	   	text1.setText("SSteel reinforcing ratio");
			              	   	edit_months.setHint("%");
			              	   		                   	    
	                       	}
	                       	
	                       	if(pos==5) {
			                   	t1.setVisibility(View.GONE);
			                    t2.setVisibility(View.GONE);
			                    t3.setVisibility(View.GONE);
			                    t4.setVisibility(View.GONE);
			                    t5.setVisibility(View.GONE);
		                   		precision_text.setText("Cross section area 1st side");
			              	   	unit_text.setText("Cross section area 2nd side");
			              	   	text1.setText("Length between two areas");
			              	   		                   	    
	                       	}
	                       	
	                       	
	                       	if(pos==6) {
			                   	t1.setVisibility(View.GONE);
			                    t2.setVisibility(View.GONE);
			                    t3.setVisibility(View.GONE);
			                    t4.setVisibility(View.GONE);
			                    t5.setVisibility(View.GONE);
		                   		precision_text.setText("Spiral LT from tangent to any pt");
			              	   	unit_text.setText("Length of spiral");
			              	   	text1.setText("Radius of Simple Curve");
			              	   		                   	    
	                       	}
	                       	
	                       	if(pos==2) {
			                   	t1.setVisibility(View.GONE);
			                    t2.setVisibility(View.GONE);
			                    t3.setVisibility(View.GONE);
			                    t4.setVisibility(View.GONE);
			                    t5.setVisibility(View.GONE);
		                   		precision_text.setText("Diamter(ft)");
			              	   	unit_text.setText("Width(in)");
			              	   	text1.setText("Depth(in)");
			              	   		                   	    
	                       	}
	                       	
	                       	if(pos==3) {
			                   	t1.setVisibility(View.GONE);
			                    t2.setVisibility(View.GONE);
			                    t3.setVisibility(View.GONE);
			                    t4.setVisibility(View.GONE);
			                    t5.setVisibility(View.GONE);
		                   		precision_text.setText("Transmission Ratio");
			              	   	unit_text.setText("TransferCase ratio");
			              	   	text1.setText("Axle ratio");
			              	   		                   	    
	                       	}
	                       	
	                       	if(pos==8) {
			                   	t1.setVisibility(View.GONE);
			                    t2.setVisibility(View.GONE);
			                    t3.setVisibility(View.GONE);
			                    t4.setVisibility(View.GONE);
			                    t5.setVisibility(View.GONE);
		                   		precision_text.setText("Tire diameter(in)");
			              	   	unit_text.setText("RPM");
			              	   	text1.setText("Speed at RPM(MPH)");
			              	   		                   	    
	                       	}
	                       	
			                // The same three-box test as check, so picking one of these
			                // calculators with the boxes filled gives the same result as tapping
			                // the placeholder.
			                if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")) {
	                				convert();
	                			    InputMethodManager imm = (InputMethodManager) getSystemService( 
	                						      Context.INPUT_METHOD_SERVICE);
	                			    imm.hideSoftInputFromWindow( edit_days.getWindowToken(), 0);
	                			}
                        }
                      	
                      	else if(pos==12) {
                      		// Meeting room size needs one number, so trow1 is the only input row
                      		// shown.
                      		text2.setText("Enter 1 known value:");
                      		tire_row.setVisibility(View.GONE);
                      		trow3.setVisibility(View.GONE);
                      		trow2.setVisibility(View.GONE);
                      		trow4.setVisibility(View.GONE);
                      		trow1.setVisibility(View.VISIBLE);
                      		trow5.setVisibility(View.GONE);
                      		t16.setVisibility(View.GONE);
                      		edit_days.setVisibility(View.VISIBLE);
                      		
                      		if(pos==12) {
                      			precision_text.setText("No. of people or booths:");
                      		}
                      		
                      		if(!edit_days.getText().toString().equals("")) {
                				convert();
                			    InputMethodManager imm = (InputMethodManager) getSystemService( 
                						      Context.INPUT_METHOD_SERVICE);
                			    imm.hideSoftInputFromWindow( edit_days.getWindowToken(), 0);
                			}
                      	}
                      	
                      	else if(pos==3||pos==17) {
        	                    
		                     	// Two-input layout: trow3 and trow1 are shown and the remaining
		                     	// rows are hidden.
		                     	text2.setText("Enter 2 known values:");
		                     	tire_row.setVisibility(View.GONE);
		                    	trow3.setVisibility(View.VISIBLE);
		                    	trow2.setVisibility(View.GONE);
		                    	trow4.setVisibility(View.GONE);
		                    	trow5.setVisibility(View.GONE);
		                    	trow1.setVisibility(View.VISIBLE);
		                   		t1.setVisibility(View.GONE);
			                    t2.setVisibility(View.GONE);
			                    t3.setVisibility(View.GONE);
			                    t4.setVisibility(View.GONE);
			                    t5.setVisibility(View.GONE);
			                    t16.setVisibility(View.GONE);
			                   	edit_days.setVisibility(View.VISIBLE);
		                   	    
			                    if(pos==3) {
				                	 	precision_text.setText("Height/Depth");
				                   	 	unit_text.setText("Diamter");
			                 }
			                 
			                 if(pos==17) {
				                	 	precision_text.setText("Planned Blower P(PSI) At Manifold");
				                   	 	unit_text.setText("Present Engine HP At Transmission");
			                 }
			                 
			                 if(pos==15) {
				                	 	precision_text.setText("Balancer diamter(in.)");
				                   	 	unit_text.setText("Desired setting(deg.)");
			                 }
			                 
			                 if(pos==7) {
			                	 	precision_text.setText("Rod length");
			                   	 	unit_text.setText("Stroke");
		                	 }
			                 
			                 if(pos==9) {
				                	 	precision_text.setText("Tire diameter");
				                   	 	unit_text.setText("Gear ratio");
			                 }
			                 
			                 if(pos==10) {
				                	 	precision_text.setText("Vehicle weight w/ driver(lbs)");
				                   	 	unit_text.setText("Trap speed at end of 1/4 mi(MPH)");
			                 }
			                 
			                 if(pos==11) {
				                	 	precision_text.setText("Vehicle weight w/ driver(lbs)");
				                   	 	unit_text.setText("ET in seconds");
			                 }
			                 
			                 // Matches check's two-box requirement for column fill.
			                 if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")) {
                				convert();
                			    InputMethodManager imm = (InputMethodManager) getSystemService( 
                						      Context.INPUT_METHOD_SERVICE);
                			    imm.hideSoftInputFromWindow( first_edit.getWindowToken(), 0);
                			}
                          }
                      	else if(pos==15||pos==8||pos==13||pos==9||pos==16) {

	                          		// Five-input layout: all five input rows are shown and the
	                          		// size option is hidden. The labels below are set per
	                          		// calculator.
	                          		text2.setText("Enter 5 known values:");
	                          		tire_row.setVisibility(View.GONE);
	                          		trow3.setVisibility(View.VISIBLE);
	                          		trow2.setVisibility(View.VISIBLE);
	                          	 	trow4.setVisibility(View.VISIBLE);
	                          	 	trow5.setVisibility(View.VISIBLE);
	                          	 	trow1.setVisibility(View.VISIBLE);
			                   		t16.setVisibility(View.GONE);
			                   		edit_days.setVisibility(View.VISIBLE);
	                          	 	
	                          	 	if(pos==0) {
		                          		 t1.setVisibility(View.VISIBLE);
		                                 t2.setVisibility(View.VISIBLE);
		                                 t3.setVisibility(View.VISIBLE);
		                                 t4.setVisibility(View.VISIBLE);
		                                 t5.setVisibility(View.VISIBLE);
	                          			 precision_text.setText("Vehicle speed");
	                          			 unit_text.setText("Tire diameter");
	                          			 text1.setText("Axle gear ratio");
	                          			 text3.setText("Transmission gear ratio");
	                          			 text4.setText("Transfer case final ratio");
	                          		 }	
	                          	 	
	                          	 	if(pos==15) {
			                   		 t1.setVisibility(View.GONE);
				                     t2.setVisibility(View.GONE);
				                     t3.setVisibility(View.GONE);
				                     t4.setVisibility(View.GONE);
				                     t5.setVisibility(View.GONE);
	                          			 precision_text.setText("Couple Moment at free end");
	                          			 unit_text.setText("Elastic Modulus(psi)");
	                          			 text1.setText("Area moment of inertia(in)");
	                          			 text3.setText("Length of the beam(in)");
	                          			 text4.setText("Load position");
	                          				                   
	                          	 		}
	                          	 	
	                          	 	// pos 8 and 16 share labels because both formulas take the
	                          	 	// same five inputs in the same boxes: load, modulus, inertia,
	                          	 	// length and position.
	                          	 	if(pos==8||pos==16) {
			                   		 t1.setVisibility(View.GONE);
				                     t2.setVisibility(View.GONE);
				                     t3.setVisibility(View.GONE);
				                     t4.setVisibility(View.GONE);
				                     t5.setVisibility(View.GONE);
	                          			 precision_text.setText("Externally applied load(lbs)");
	                          			 unit_text.setText("Elastic Modulus(psi)");
	                          			 text1.setText("Area moment of inertia(in)");
	                          			 text3.setText("Length of the beam(in)");
	                          			 text4.setText("Load position");
	                          		                   	
	                          	 		}
	                          	 	
	                          	 	if(pos==13) {
			                   		 t1.setVisibility(View.GONE);
				                     t2.setVisibility(View.GONE);
				                     t3.setVisibility(View.GONE);
				                     t4.setVisibility(View.GONE);
				                     t5.setVisibility(View.GONE);
	                          	 	 precision_text.setText("Hydraulic gradient(%)");
	                          	 	 unit_text.setText("Kinematic visc. of water(m^2/s)");
	                          	 	 text1.setText("Internal diameter(m)");
	                          	 	 text3.setText("Roughness coefficient(m)");
	                          	 	 text4.setText("Area of section(m^2)");
	                          		                   	
	                          	 		}
	                          	 	
	                          	 	if(pos==9) {
			                   		 t1.setVisibility(View.GONE);
				                     t2.setVisibility(View.GONE);
				                     t3.setVisibility(View.GONE);
				                     t4.setVisibility(View.GONE);
				                     t5.setVisibility(View.GONE);
	                          	 	 precision_text.setText("Externally applied load(lbs)");
	                          	 	 unit_text.setText("Elastic Modulus(psi)");
	                          	 	 text1.setText("Area moment of inertia(in)");
	                          	 	 text3.setText("Length of the beam(in)");
	                          	 	 text4.setText("Load position");
	                          	 	
	                          		                   	
	                          	 		}
	                          	 	
	                          	 // All five boxes must hold text, as in check, before these beam
	                          	 // and pipe formulas run.
	                          	 if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("") && !edit5.getText().toString().equals("")) {
	                   				convert();
	                   			    InputMethodManager imm = (InputMethodManager) getSystemService( 
	                   						      Context.INPUT_METHOD_SERVICE);
	                   			    imm.hideSoftInputFromWindow( first_edit.getWindowToken(), 0);
	                   			}
                          	 }
                      	else if(pos==0) {
                            	// Block-wall layout. The other rows are reset here so that leaving
                            	// a five-input calculator does not leave trow4 and trow5 on
                            	// screen.
                            	text2.setText("Enter 2 known values:");
                            	trow3.setVisibility(View.VISIBLE);
                           	    trow2.setVisibility(View.VISIBLE);
                           	    trow1.setVisibility(View.VISIBLE);
                           	    tire_row.setVisibility(View.GONE);
                           	    trow4.setVisibility(View.GONE);
                            	trow5.setVisibility(View.GONE);
                            	if(pos==0) {
                             	 	// funits is rebuilt and pos1 reset to 0, so a choice made in
                             	 	// another list cannot carry over. t16 then shows 8 inch and
                             	 	// convert uses the first factor until 12 inch is picked.
                             	 	funits = new String[] {"8 inch", 
                                			"12 inch" 
                                };
                             	 	pos1=0;
                             	 	t16.setText(funits[pos1]);
                            	 	 t1.setVisibility(View.GONE);
                                     t2.setVisibility(View.GONE);
                                     t3.setVisibility(View.VISIBLE);
                                     t16.setVisibility(View.VISIBLE);
                                     // Hidden because block wall does not read edit_days.
                                     edit_days.setVisibility(View.GONE);
	                                 t4.setVisibility(View.GONE);
	                                 t5.setVisibility(View.GONE);
                     	 	 precision_text.setText("Size");
                       	 	 unit_text.setText("Length");
                       	 	 text1.setText("Width");
                             }
                             
                       			 // Only edit_weeks and edit_months are tested, matching what block
                       			 // wall reads; the keyboard is hidden through edit_days' window
                       			 // token, which is the same window.
                       			 if(!edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")) {
                       				convert();
                       			    InputMethodManager imm = (InputMethodManager) getSystemService( 
                       						      Context.INPUT_METHOD_SERVICE);
                       			    imm.hideSoftInputFromWindow( edit_days.getWindowToken(), 0);
                       			}
                      }
                      	else if(pos==146) {
	                    
	                     	text2.setText("Enter 1 known values:");
	                     	trow3.setVisibility(View.VISIBLE);
	                    	trow2.setVisibility(View.GONE);
	                    	trow1.setVisibility(View.VISIBLE);
	                    	tire_row.setVisibility(View.GONE);
	                    	trow4.setVisibility(View.GONE);
	                    	trow5.setVisibility(View.GONE);
	                    	if(pos==16) {
               	 	 			funits = new String[] {"Fahrenheit", "Celsius"};
               	 	 			pos1 = 0;
                          		t16.setText(funits[pos1]);
                          		 t1.setVisibility(View.GONE);
                                   t2.setVisibility(View.GONE);
                                   t3.setVisibility(View.GONE);
                                   t16.setVisibility(View.VISIBLE);
                                   edit_days.setVisibility(View.GONE);
	                               t4.setVisibility(View.GONE);
	                               t5.setVisibility(View.GONE);
                   			 precision_text.setText("Unit");
                     	 	 unit_text.setText("Temperature");
	                    	}
	                        
		                 if(!edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")) 
		                 {
		                	convert();
		                	InputMethodManager imm = (InputMethodManager) getSystemService( 
		                			Context.INPUT_METHOD_SERVICE);
		                	imm.hideSoftInputFromWindow( edit_days.getWindowToken(), 0);
			               }
                      }
                      	
                      	else if(pos==4||pos==19) {
                      		// Four-input layout: trow1 to trow4 are shown and trow5 is hidden,
                      		// because max floor load does not read edit5.
                      		text2.setText("Enter 4 known values:");
                      		trow3.setVisibility(View.VISIBLE);
                      	 	trow2.setVisibility(View.VISIBLE);
                      	 	trow4.setVisibility(View.VISIBLE);
                      	 	trow1.setVisibility(View.VISIBLE);
                      	 	trow5.setVisibility(View.GONE);
                      	 	tire_row.setVisibility(View.GONE);
                      		t16.setVisibility(View.GONE);
                      		edit_days.setVisibility(View.VISIBLE);
                      		
                      		if(pos==4) {
                      			t1.setVisibility(View.GONE);
                                t2.setVisibility(View.GONE);
                                t3.setVisibility(View.GONE);
                                t4.setVisibility(View.GONE);
                                t5.setVisibility(View.GONE);
                                precision_text.setText("Fiber stress in tension");
                                // Each hint pairs an imperial and a metric unit, and these hints
                                // are cleared again by the next choice.
                                edit_days.setHint("psi/kPa");
	                   	 	 	unit_text.setText("Thickness of slab");
	                   	 	 	edit_weeks.setHint("in/mm");
	                   	 	 	text1.setText("Modulus of subgrade rxn");
	                   	 	 	edit_months.setHint("psi/MPa/m");
	                   	 	 	text3.setText("Modulus of elasticity");
	                   	 	 	edit_years.setHint("psi/kPa");
                      		}
                      		
                       	if(pos==19) {
                       	 	funits = new String[] {"CI", "CC"};
                       	 	pos1=0;
                    	 	 t1.setVisibility(View.GONE);
                             t2.setVisibility(View.GONE);
                             t3.setVisibility(View.GONE);
                             t4.setVisibility(View.GONE);
                             t5.setVisibility(View.GONE);
                             t16.setVisibility(View.VISIBLE);
                         	 t16.setText(funits[pos1]);
                         	 edit_days.setVisibility(View.GONE);
                         	 edit_days.setText("1");
                      	 	 precision_text.setText("Displacement Type");
                        	 unit_text.setText("Eng. Displacement Size(CI/CC)");
                        	 text1.setText("Maximum Safe Engine RPM");
                        	 text3.setText("Vol. Efficiency Of Engine(%)");
                     	 }
                       	
                       	
                       	// The four-box test matches check for pos 4.
                       	if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("")) {
                				convert();
                			    InputMethodManager imm = (InputMethodManager) getSystemService( 
                						      Context.INPUT_METHOD_SERVICE);
                			    imm.hideSoftInputFromWindow( edit_days.getWindowToken(), 0);
                			}

                   }
                        if(pos==55) {
	                    
	                     	text2.setText("Enter 3 known values:");
	                    	trow1.setVisibility(View.GONE);
	                     	trow3.setVisibility(View.GONE);
	                     	trow2.setVisibility(View.GONE);
	                     	trow4.setVisibility(View.GONE);
	                     	trow5.setVisibility(View.GONE);
	                    	tire_row.setVisibility(View.VISIBLE);
	                     	t16.setVisibility(View.GONE);
	                     	edit_days.setVisibility(View.VISIBLE);
	                     	if(pos==3) {
		                	 	precision_text.setText("Annual salary");
		                   	 	
	                     	}

			                 if(!edit1.getText().toString().equals("") && !edit2.getText().toString().equals("") && !edit3.getText().toString().equals("")) {
	                				convert();
	                			    InputMethodManager imm = (InputMethodManager) getSystemService( 
	                						      Context.INPUT_METHOD_SERVICE);
	                			    imm.hideSoftInputFromWindow( edit_days.getWindowToken(), 0);
	                			}
                       }
	}
                    });
   // The dialog returns at once; pos and the layout change later, inside the listener, when the
   // user taps an item.
   AlertDialog alert = builder.create();
   alert.show();
   }
  
    /**
     * Secondary chooser for the option shown in t16, which is the block-wall size. It reads funits
     * when called, so it lists whichever array unitOptions last installed. Picking an item stores
     * the index in pos1, updates t16 and recomputes if edit_weeks and edit_months hold text.
     */
    public void funitOptions() { //method to determine value entered for the item box
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(funits, -1, //Single choice list is brought up, -1 indicates that none should be selected
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        pos1 = item; //Save selected item to pos number
                        t16.setText(funits[pos1]); //show unit name of converter
                        dialog.cancel(); //close dialog box
                       // Only the two block-wall boxes are tested, matching check for pos 0.
                       // Changing the size with those boxes filled gives a fresh result at once
                       // and counts as a use.
                       if(!edit_weeks.getText().toString().equals("") && !edit_months.getText().toString().equals("")) {
       				convert();
       			    InputMethodManager imm = (InputMethodManager) getSystemService( 
       						      Context.INPUT_METHOD_SERVICE);
       			    imm.hideSoftInputFromWindow( edit_days.getWindowToken(), 0);
       			}
                       

                   }
                    });	  
   AlertDialog alert = builder.create();
   alert.show();
   }

    
    /**
     * Works in three stages: it parses every non-empty box into its cnum field, evaluates the
     * formula for pos, then displays the text and logs it. A parse failure stops at the first bad
     * box and shows a toast. Boxes parsed before that box have already updated their cnum fields,
     * and no result is shown or logged.
     */
    private void convert() { //convert method, computes the result for the converter pos number
    	try {
    	  // Each box accepts a plain number or a chain of divisions evaluated left to right: "3/4"
    	  // gives 0.75 and "1/2/4" gives 0.125.
    	  if(!edit_days.getText().toString().equals("")) {
	    	  String s = edit_days.getText().toString();
	    	  boolean p = s.contains("/");
	    	  if(p) {
	    		 String[] parts = s.split("/"); 
	    		 // The length is 0 for text made only of slashes, such as "/" or "//". Throwing
	    		 // sends that case to the same toast as any other unreadable number.
	    		 if (parts.length == 0) {
	    		     throw new NumberFormatException();
	    		 }
	    		 
	    		 // A divisor of "0" after the first part gives Infinity or NaN rather than an
	    		 // exception, because double division by zero does not throw.
	    		 Double[] deci = new Double [parts.length]; 
				 
				 for (int i = 0; i < parts.length; i++)  
				 { 
			          
			        // parseDouble rejects text that is not a number, and a message shows. That
			        // includes the empty first part of "/4", because split keeps leading empty
			        // parts. Trailing ones are dropped, so "3/" reads as 3.
			        deci[i]= Double.parseDouble(parts[i]); 

			        if (i == 0) {
			            // Must initialize the value on the first iteration
			            cnum = deci[i];
			        } else
			            // Performs the division
			        	cnum /= deci[i];
			        
				 }
	    	  }
	        	
	        	
	        	else {
	        		  // Without a slash the whole text goes to parseDouble, which also accepts
	        		  // exponent forms such as "1e3" and ignores leading and trailing spaces.
	        		  cnum = Double.parseDouble(edit_days.getText().toString()); }
	    	    }
	  
	    
	    // Same slash handling as edit_days, with the result stored in cnum2.
	    if(!edit_weeks.getText().toString().equals("")) {
	    	  String s = edit_weeks.getText().toString();
	    	  boolean p = s.contains("/");
	    	  if(p) {
	    		 String[] parts = s.split("/"); 
	    		 if (parts.length == 0) {
	    		     throw new NumberFormatException();
	    		 }
	    		 
	    		 Double[] deci = new Double [parts.length]; 
				 
				 for (int i = 0; i < parts.length; i++)  
				 { 
			          
			        deci[i]= Double.parseDouble(parts[i]); 

			        if (i == 0) {
			            // Must initialize the value on the first iteration
			            cnum2 = deci[i];
			        } else
			            // Performs the division
			        	cnum2 /= deci[i];
			        
				 }
	    	  }
	        	
	        	
	        	else {
	        		  cnum2 = Double.parseDouble(edit_weeks.getText().toString()); }
	    	    }
    	
    	// Same slash handling, with the result stored in cnum3.
    	if(!edit_months.getText().toString().equals("")) {
	    	  String s = edit_months.getText().toString();
	    	  boolean p = s.contains("/");
	    	  if(p) {
	    		 String[] parts = s.split("/"); 
	    		 if (parts.length == 0) {
	    		     throw new NumberFormatException();
	    		 }
	    		 
	    		 Double[] deci = new Double [parts.length]; 
				 
				 for (int i = 0; i < parts.length; i++)  
				 { 
			          
			        deci[i]= Double.parseDouble(parts[i]); 

			        if (i == 0) {
			            // Must initialize the value on the first iteration
			            cnum3 = deci[i];
			        } else
			            // Performs the division
			        	cnum3 /= deci[i];
			        
				 }
	    	  }
	        	
	        	
	        	else {
	        		  cnum3 = Double.parseDouble(edit_months.getText().toString()); }
	    	    }

    	// Same slash handling, with the result stored in cnum4.
    	if(!edit_years.getText().toString().equals("")) {
	    	  String s = edit_years.getText().toString();
	    	  boolean p = s.contains("/");
	    	  if(p) {
	    		 String[] parts = s.split("/"); 
	    		 if (parts.length == 0) {
	    		     throw new NumberFormatException();
	    		 }
	    		 
	    		 Double[] deci = new Double [parts.length]; 
				 
				 for (int i = 0; i < parts.length; i++)  
				 { 
			          
			        deci[i]= Double.parseDouble(parts[i]); 

			        if (i == 0) {
			            // Must initialize the value on the first iteration
			            cnum4 = deci[i];
			        } else
			            // Performs the division
			        	cnum4 /= deci[i];
			        
				 }
	    	  }
	        	
	        	
	        	else {
	        		  cnum4 = Double.parseDouble(edit_years.getText().toString()); }
	    	    }                                                          
    	
    	// Same slash handling, with the result stored in cnum5; only the five-input calculators
    	// read it.
    	if(!edit5.getText().toString().equals("")) {
	    	  String s = edit5.getText().toString();
	    	  boolean p = s.contains("/");
	    	  if(p) {
	    		 String[] parts = s.split("/"); 
	    		 if (parts.length == 0) {
	    		     throw new NumberFormatException();
	    		 }
	    		 
	    		 Double[] deci = new Double [parts.length]; 
				 
				 for (int i = 0; i < parts.length; i++)  
				 { 
			          
			        deci[i]= Double.parseDouble(parts[i]); 

			        if (i == 0) {
			            // Must initialize the value on the first iteration
			            cnum5 = deci[i];
			        } else
			            // Performs the division
			        	cnum5 /= deci[i];
			        
				 }
	    	  }
	        	
	        	
	        	else {
	        		  cnum5 = Double.parseDouble(edit5.getText().toString()); }
	    	    }
    	
    	// Same slash handling for edit1, edit2 and edit3, with the results stored in cnum6, cnum7
    	// and cnum8.
    	if(!edit1.getText().toString().equals("")) {
	    	  String s = edit1.getText().toString();
	    	  boolean p = s.contains("/");
	    	  if(p) {
	    		 String[] parts = s.split("/"); 
	    		 if (parts.length == 0) {
	    		     throw new NumberFormatException();
	    		 }
	    		 
	    		 Double[] deci = new Double [parts.length]; 
				 
				 for (int i = 0; i < parts.length; i++)  
				 { 
			          
			        deci[i]= Double.parseDouble(parts[i]); 

			        if (i == 0) {
			            // Must initialize the value on the first iteration
			            cnum6 = deci[i];
			        } else
			            // Performs the division
			        	cnum6 /= deci[i];
			        
				 }
	    	  }
	        	
	        	
	        	else {
	        		  cnum6 = Double.parseDouble(edit1.getText().toString()); }
	    	    }
    	
    	if(!edit2.getText().toString().equals("")) {
	    	  String s = edit2.getText().toString();
	    	  boolean p = s.contains("/");
	    	  if(p) {
	    		 String[] parts = s.split("/"); 
	    		 if (parts.length == 0) {
	    		     throw new NumberFormatException();
	    		 }
	    		 
	    		 Double[] deci = new Double [parts.length]; 
				 
				 for (int i = 0; i < parts.length; i++)  
				 { 
			          
			        deci[i]= Double.parseDouble(parts[i]); 

			        if (i == 0) {
			            // Must initialize the value on the first iteration
			            cnum7 = deci[i];
			        } else
			            // Performs the division
			        	cnum7 /= deci[i];
			        
				 }
	    	  }
	        	
	        	
	        	else {
	        		  cnum7 = Double.parseDouble(edit2.getText().toString()); }
	    	    }
    	
    	if(!edit3.getText().toString().equals("")) {
	    	  String s = edit3.getText().toString();
	    	  boolean p = s.contains("/");
	    	  if(p) {
	    		 String[] parts = s.split("/"); 
	    		 if (parts.length == 0) {
	    		     throw new NumberFormatException();
	    		 }
	    		 
	    		 Double[] deci = new Double [parts.length]; 
				 
				 for (int i = 0; i < parts.length; i++)  
				 { 
			          
			        deci[i]= Double.parseDouble(parts[i]); 

			        if (i == 0) {
			            // Must initialize the value on the first iteration
			            cnum8 = deci[i];
			        } else
			            // Performs the division
			        	cnum8 /= deci[i];
			        
				 }
	    	  }
	        	
	        	
	        	else {
	        		  cnum8 = Double.parseDouble(edit3.getText().toString()); }
	    	    }
    	
    	} catch (NumberFormatException e) {
    		// Returning here skips the formula, the display update and the database logging, so a
    		// bad box leaves the previous result on screen.
    		Toast.makeText(this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	// answer, answer2 and answer3 start at 0 and each formula writes only the ones it prints.
    	double answer = 0;
    	double answer2 = 0;
    	double answer3 = 0;
    	// Each calculator appends its lines here, and the same text goes to the results box and
    	// into the logged event.
    	StringBuilder stringBuilder = new StringBuilder();

	  // The result is cnum2 × cnum3 × factor, where pos1 0 (8 inch) uses the first factor and pos1
	  // 1 (12 inch) the second. With 10 and 8 in the boxes and 8 inch chosen: 80 ×
	  // 0.011851851851851851 = 0.948148…, printed as 0.94815.
	  if(pos==0) { //******************************* BLOCK WALL
	     double convert_num = 0.011851851851851851;
	     
	     if(pos1==1) {
	    	 convert_num = 0.018888888888888889;
	     }
		 answer = cnum2*cnum3*convert_num;
		 stringBuilder.append("Cubic yards: " + df.format(answer));
	  }
	  
	  // cnum is halved and squared, then multiplied by cnum2, divided by 27 and multiplied by
	  // cnum3. With 2, 3 and 1: 3.142857142857143 × 1 × 1 × 3 / 27 × 1 ≈ 0.349206, printed as
	  // 0.34921.
	  if(pos==1) { //******************************* CONCRETE VOLUME
		  answer3 = 3.142857142857143*(cnum/2)*(cnum/2)*cnum2/27*cnum3;
		  stringBuilder.append("Volume in cubic yards: " + df.format(answer3));
	  }
	  
	  // cnum2 and cnum3 are each divided by 12 before multiplying, and the product is divided by
	  // 27. With 10, 12 and 24: 10 × 1 × 2 / 27 = 0.740740…, printed as 0.74074.
	  if(pos==2) { //******************************* CONCRETE FOOTING
		  answer = cnum*(cnum2/12)*(cnum3/12)/27;
		  stringBuilder.append("Footing pours in cubic yards: " + df.format(answer));
	  }
	  
	  // cnum2 is divided by 24 and squared. With 10 and 24: 10 × 1 × 1 × 3.142857142857143 / 27 ≈
	  // 1.164021, printed as 1.16402.
	  if(pos==3) { //******************************* CONCRETE COLUMN
		  answer2 = cnum*(cnum2/24)*(cnum2/24)*3.142857142857143/27;
		  stringBuilder.append("Cubic yards: " + df.format(answer2));
	  }
	  
	  
	  
	  if(pos==4) { //******************************* MAX FLOOR LOAD CAPACITY
		  
		  // The square root of cnum3 × cnum2 / cnum4 is scaled by 257.876 and by cnum. A cnum4 of
		  // 0 makes the root infinite and a negative ratio makes it NaN; neither throws, and the
		  // value is printed as formatted.
		  answer = 257.876*cnum*Math.pow(((cnum3*cnum2)/cnum4), 0.5);
		  stringBuilder.append("Maximum allowable stationary live load(psf): " + df.format(answer));
	  }
	  
	  
	  if(pos==5) { //******************************* EARTHWORK CROSS SECTION VOLUME
		  // The average of the two areas times the distance. With 100, 200 and 50: 300 × 50 / 2 =
		  // 7500, printed as 7,500.
		  answer = (cnum+cnum2)*cnum3/2;
		  stringBuilder.append("Earth work Volume: " + df.format(answer));
	  }
	  
	  if(pos==6) { //******************************* SPIRAL CURVE DEFLECTION ANGLE
		  // cnum squared over six times cnum3 times cnum2. With 100, 200 and 500: 10000 / 600000 ≈
		  // 0.0166667, printed as 0.01667.
		  answer = (Math.pow(cnum, 2))/(6*cnum3*cnum2);
		  stringBuilder.append("Deflection angle to any point on the curve: " + df.format(answer));
	  }
	  
	  if(pos==7) { //******************************* SPIRAL CURVE TANGENT DISTANCE
		  // cnum minus cnum⁵ over 40 × cnum3² × cnum2². With 100, 200 and 500: 1e10 / 4e11 =
		  // 0.025, so the result is 99.975.
		  answer = (cnum-(Math.pow(cnum, 5)/(40*Math.pow(cnum3, 2)*Math.pow(cnum2, 2))));
		  stringBuilder.append("Tangent distance to any point on the spiral: " + df.format(answer));
	  }
	  
	  if(pos==8) { //******************************* CANTILEVER BEAM w/ LOAD
		  // Two outputs, both over cnum2 × cnum3. With load 1000, cnum2 1e6, cnum3 100, cnum4 100
		  // and cnum5 50: the slope is 1000 × 10000 / 2e8 = 0.05 and the deflection is 1000 × 2500
		  // × 250 / 6e8 ≈ 1.041667, printed as 1.04167.
		  answer = (cnum*cnum4*cnum4)/(2*cnum2*cnum3);
		  answer2 = (cnum*cnum5*cnum5*(3*cnum4-cnum5))/(6*cnum2*cnum3);
		  stringBuilder.append("Slope at free end: " + df.format(answer) + "\n");
		  stringBuilder.append("Deflection: " + df.format(answer2) + " inches");
	  }
	  
	  if(pos==9) { //******************************* CANTILEVER BEAM w/ UNIFORM LOAD
		  // cnum is first scaled by cnum4 / (cnum4 − cnum5) and written back to the field, so both
		  // formulas use the scaled value; with 100, 10 and 5 it becomes 200. The field is re-read
		  // from edit_days on the next convert only when that box holds text. Equal cnum4 and
		  // cnum5 divide by zero and give an infinite or NaN result.
		  cnum = (cnum*cnum4/(cnum4-cnum5));
		  answer = (cnum*cnum4*cnum4*cnum4)/(24*cnum2*cnum3);
		  answer2 = (cnum*cnum5*cnum5*((10*Math.pow(cnum4, 3)-10*cnum4*cnum4*cnum5+5*cnum4*cnum5*cnum5-cnum5*cnum5*cnum5)))/(120*cnum2*cnum3*cnum4);
		  stringBuilder.append("Slope at free end: " + df.format(answer) + "\n");
		  stringBuilder.append("Deflection: " + df.format(answer2) + " inches");
	  }
	  
	  if(pos==10) { //******************************* CONCRETE MAX SLAB WALL LOAD
		  // Built in two steps in temp1: first 19000 × √cnum × cnum3³, then the fourth root of
		  // cnum2 divided by that product. The answer multiplies this root by 9.93 × √cnum ×
		  // cnum3².
		  double temp1 = 19000*Math.pow(cnum, 0.5)*Math.pow(cnum3, 3);
		  temp1 = Math.pow(cnum2/temp1, 0.25);
		  answer = 9.93*Math.pow(cnum, 0.5)*Math.pow(cnum3, 2)*temp1;
		  stringBuilder.append("Maximum Wall Load(plf): " + df.format(answer));
	  }
	  
	  if(pos==11) { //******************************* MAX REINFORCED CONCRETE SLAB LENGTH
		  // The bracket .00047 × cnum × (cnum2 × cnum3)² is raised to 0.3333; for example, a
		  // bracket of 1000 gives about 9.9977.
		  answer = Math.pow((.00047*cnum*Math.pow(cnum2*cnum3, 2)), .3333);
		  stringBuilder.append("Slab Length(ft): " + df.format(answer));
	  }
	  
	  if(pos==12) { //******************************* MEETING ROOM SIZE
		  // Each layout multiplies the count by a fixed area per person or booth. With 10: 120,
		  // 120.5, 90, 145, 175, 95, 1,600 and 2,000 sq.ft.
		  double np = cnum;
		  stringBuilder.append("Banquet / Conference Hall:\n");
		  stringBuilder.append("60\" round tables: " + df.format(12*np) + " sq.ft.\n");
		  stringBuilder.append("72\" round tables: " + df.format(12.05*np) + " sq.ft.\n");
		  stringBuilder.append("Theater seating: " + df.format(9*np) + " sq.ft.\n\n");
		  stringBuilder.append("School Room:\n");
		  stringBuilder.append("18\" desks: " + df.format(14.5*np) + " sq.ft.\n");
		  stringBuilder.append("30\" desks: " + df.format(17.5*np) + " sq.ft.\n");
		  stringBuilder.append("Reception: " + df.format(9.5*np) + " sq.ft.\n\n");
		  stringBuilder.append("Trade Show:\n");
		  stringBuilder.append("8'x10' booths: " + df.format(160*np) + " sq.ft.\n");
		  stringBuilder.append("10'x10' booths: " + df.format(200*np) + " sq.ft.\n");
	  }
	  
	  if(pos==13) { //******************************* FLOW RATE IN A PIPELINE
		  // A gradient typed as 2 becomes 0.02. Dividing Math.log by Math.log(10) turns the
		  // natural log into a base-10 log. A log argument of 0 or below gives −Infinity or NaN,
		  // which is printed instead of raising an error.
		  double s = cnum/100;//hydraulic gradient
		  double v = cnum2;//kinematic visc of water
		  double d = cnum3;//internal diameter
		  double ks = cnum4;//roughness coefficent
		  double A = cnum5;//area of section
		  double g = 9.81;//acceleration from gravity (m/s^2)
		  double rt = Math.pow(2*g*d*s, 0.5);//temp value
		  answer = ((-2*(rt))*(Math.log((ks/(3.7*d))+((2.51*v)/(d*(rt))))/Math.log(10.00))*A);//fluid flow (m^3/s)
		  stringBuilder.append("Pipeline Flow Rate(m^3/s): " + df.format(answer));
	  }
	  
	  if(pos==14) { //******************************* CANTILEVER BEAM STIFFNESS
		  // Three times cnum times cnum2 over cnum3 cubed. With 200e9, 1e-6 and 2: 600000 / 8 =
		  // 75000, printed as 75,000.
		  answer = (3*cnum*cnum2)/Math.pow(cnum3, 3);
		  stringBuilder.append("Stiffness(Nm^-1): " + df.format(answer));
	  }
	  
	  if(pos==15) { //******************************* CANTILEVER BEAM w/ COUPLE MOMENT
		  // The slope is cnum × cnum4 over cnum2 × cnum3, and the deflection is cnum × cnum5² over
		  // twice that denominator. With 100, 10, 1, 20 and 5: 100 × 20 / 10 = 200 and 100 × 25 /
		  // 20 = 125.
		  answer = (cnum*cnum4)/(cnum2*cnum3);
		  answer2 = (cnum*cnum5*cnum5)/(2*cnum2*cnum3);
		  stringBuilder.append("Slope at free end: " + df.format(answer) + "\n");
		  stringBuilder.append("Deflection: " + df.format(answer2) + " inches");
	  }
	  
	  if(pos==16) { //******************************* CANTILEVER BEAM w/ DISTRIBUTED LOAD
		  // Both outputs share the denominator cnum2 × cnum3, times 6 for the slope and 24 for the
		  // deflection. The deflection bracket is cnum5² + 6 × cnum4² − 4 × cnum4 × cnum5,
		  // multiplied by cnum × cnum5².
		  answer = (cnum*cnum4*cnum4*cnum4)/(6*cnum2*cnum3);
		  answer2 = (cnum*cnum5*cnum5*(Math.pow(cnum5, 2)+6*cnum4*cnum4-4*cnum4*cnum5))/(24*cnum2*cnum3);
		  stringBuilder.append("Slope at free end: " + df.format(answer) + "\n");
		  stringBuilder.append("Deflection: " + df.format(answer2) + " inches");
	  }
	  
	  // The result box takes the placeholder's place; the clear menu item reverses both changes.
	  placeholder.setVisibility(View.GONE); //hide placeholder textView
	  
	 results.setText(stringBuilder.toString());//show value once result number is found
	 results.setVisibility(View.VISIBLE);
	 // Seconds since the epoch. The same value goes to the usage update and to the event, so the
	 // two records carry the same time.
	 long timestamp = (System.currentTimeMillis())/1000;
	 // ++usenum increments the field before the call, so the stored count already includes this
	 // conversion. Conversions started from either chooser are counted as well.
	 mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
	 // A fresh cursor is fetched to read the row's name for the event title. It is not managed by
	 // the activity, so it is closed right after the read.
	 Cursor note = mDbHelper.fetchDeck(mRowId);
	 String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
	 note.close();
	 // The event text is the calculator name from units[pos], a colon, a newline and then the
	 // result lines exactly as shown on screen.
	 mDbHelper.createEvent(title, timestamp, units[pos] + ":\n" + stringBuilder.toString(), mRowId);
  }
	    
   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
		   
	   MenuInflater inflater = getSupportMenuInflater();
       // Inflates the menu items handled in onOptionsItemSelected: favourite, share, clear and
       // refresh.
       inflater.inflate(R.menu.card_menu, menu);
       Boolean theme_pref=getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
	   // With the dark theme, the refresh and favourite icons are swapped for dark-theme variants
	   // so they match the action bar.
	   if(theme_pref) {
		   menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
		   menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
	   }
       return super.onCreateOptionsMenu(menu);
       }

  //Defines what each option actually does
  @Override
   public boolean onOptionsItemSelected(MenuItem item) {
       // Stays true for the four handled items; the default case sets it to false so other items
       // go unconsumed.
       boolean result = true;
       switch (item.getItemId()) {
        case R.id.menu_fav:
        	// The new value is written through updateFav before the field changes, so the field
        	// tracks what was last written for this row.
        	if(isFavorite==0) {
	        	mDbHelper.updateFav(mRowId, 1);
	        	isFavorite=1;
	       		Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
        	}
        	else {
        		mDbHelper.updateFav(mRowId, 0);
        		isFavorite=0;
        		Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
        	}
            break;
        case R.id.menu_share:
        	
	        	// Shares whatever text the results box holds, which is empty after clear. The
	        	// chooser lets the user pick the receiving app.
	        	Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
	        	shareIntent.setType("text/plain");
	        	shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
	        	shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, results.getText().toString()+"" );
	        	startActivity(Intent.createChooser(shareIntent, "Share..."));
	        	
	              break;
        case R.id.menu_clear:
        	// Empties edit_days through edit_years and the result, and brings back the
        	// placeholder. The cnum fields keep their last parsed values, but check refuses to
        	// convert while any required box is empty.
        	edit_days.setText("");
			 edit_weeks.setText("");
			 edit_months.setText("");
			 edit_years.setText("");
			 results.setText("");
			 results.setVisibility(View.GONE);
			 placeholder.setVisibility(View.VISIBLE);
             break;
        case R.id.menu_refresh: //redoes conversion
        	// Runs through check, so the required boxes are validated again before convert
        	// recomputes and logs a new use.
        	check();
            break;
            default:
            result = false;
      }

     return result;
   }
    

    
  @Override
  protected void onDestroy() {
      // The helper is closed before super.onDestroy, which ends the pairing with the open call in
      // onCreate.
      mDbHelper.close();
      super.onDestroy();
  }
}
