/*
 * Computes the surface area of a shape picked from a fixed list, using up to five numeric fields.
 * Each field takes a plain number or a slash-separated fraction. The shape dialog sets pos,
 * relabels the input rows and reruns convert once the fields that shape needs are filled. Tapping
 * the placeholder or the refresh menu item runs the same blank-field check before calling convert.
 * convert parses the fields into cnum through cnum5, picks the formula by pos, shows the result
 * and writes the use count and an event row through listDB. listDB is opened in onCreate for the
 * row id passed in the launching intent and closed in onDestroy; the menu also toggles the row's
 * favourite flag, shares the result and clears the inputs.
 */
package com.veldedex.app.converteverything;

import static java.lang.Math.pow;
import static java.lang.Math.sqrt;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The click listeners, convert, the dialog callback and the menu handler share all of this
 * screen's state through these fields. pos is the single value that says which shape is active.
 */
public class surface_area extends SherlockActivity {
	
	ArrayList<Long> myArr = new ArrayList<Long>();
	String curr;
	private TextView value_text;
	private EditText results;
	/**
	 * These five inputs hold the shape's dimensions. Which of them the user can see depends on
	 * which table rows the current pos has made visible.
	 */
	private EditText edit_days;		//		 1
	private EditText edit_weeks;	//		 2
	private EditText edit_months;	//		 3
	private EditText edit_years;	//		 4
	private EditText edit5;			//		 5
	private int days=0;
	private int weeks=0;
	private int months=0;
	private int years=0;
	private TextView first_text;
	private TextView second_text;
	/**
	 * The four extra input rows start hidden, and each shape branch sets them to VISIBLE or GONE,
	 * so the number of rows on screen matches the number of dimensions that formula reads.
	 */
	private TableRow trow2;
	private TableRow trow3;
	private TableRow trow4;
	private TableRow trow5;
	private TextView text1;
	private TextView text2;
	private TextView text3;
	private TextView text4;
	private TextView third_text;
	private TextView unit_text;
	private TextView placeholder;
	private TextView date_view;
	private TableLayout tlayout;
	private TextView undo_button;
	private TextView precision_text;
	
	private Menu menu;
	/**
	 * Holds 0 or 1. It is loaded from the row's "fav" column in onCreate, and the favourite menu
	 * item flips it in step with the database.
	 */
	private long isFavorite = 0;
	private String PREF_FILE_NAME="PrefFile";
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * These are fields rather than locals so that the parsing in unitOptions and in convert writes
	 * the same values. A blank input leaves its value from the previous parse in place.
	 */
	private double cnum;
	private double cnum2;
	private double cnum3;
	private double cnum4;
	private double cnum5;
	private listDB mDbHelper;
    /**
     * Row id from the launching intent's "id" extra. It is the key for every listDB read and write
     * on this screen.
     */
    private long mRowId;
    /**
     * Use count loaded from "used_num". convert increments it before each write, so the in-memory
     * count and the stored count move together while the screen is open.
     */
    private long usenum;
    private String use_name;
	
    /**
     * The index in this array is the value stored in pos. convert has a formula branch for each of
     * the seven indices, 0 through 6.
     */
    String[] units = {"Sphere", "Ellipsoid", "Cuboid", "Cube", "Cylinder", "Cone", "Right square pyramid"};
	/**
	 * Starts at 0 so that the initial state (Sphere in from_unit and in first_edit) matches the
	 * one-field layout that onCreate sets up.
	 */
	private int pos=0;
	private CharSequence from_unit = units[0];
	private TextView first_edit;
	private EditText second_edit;
	private EditText third_edit;
	
	/**
	 * Milliseconds since the epoch, built by the time listener from the picked date and time
	 * components.
	 */
	private long start_date;
    //date and time
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;

    /**
     * Dialog ids that onCreateDialog switches on to build a date picker or a time picker.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    
	 @Override
	 	protected void onCreate(Bundle savedInstanceState) {
	        
	        // The theme must be chosen before super.onCreate and setContentView, or it does not
	        // apply to the inflated views. With the dark preference on, SDK levels up to FROYO get
	        // the light theme with a dark action bar and later levels get the dark Sherlock theme.
	        // The preference defaults to false when unset.
	        Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE).getBoolean("theme_pref",false);
	        if(theme_pref){
	        int SDK_INT = Build.VERSION.SDK_INT;
	        if(SDK_INT <= Build.VERSION_CODES.FROYO) {
	            setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	        }
	        else
	        {
	            setTheme(R.style.Theme_Sherlock);
	        }
	        }
	        super.onCreate(savedInstanceState);
	        // The layout variant follows the same preference as the theme, so the view resources
	        // match the chosen theme.
	        if(theme_pref){
		        setContentView(R.layout.lead_time_dark);
		        }else{
	        setContentView(R.layout.lead_time);
	        }
	        
            // The span runs from 0 to the string's length, so the named typeface applies to the
            // whole action bar title.
            SpannableString s = new SpannableString("Area");
            s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	        
	        ActionBar actionBar = getSupportActionBar();
	        actionBar.setTitle(s);
	        
	        // The labels start in their Sphere state. The labels for the hidden rows get
	        // sphere-independent defaults that the shape branches overwrite later.
	        first_text = (TextView)findViewById(R.id.Question_text);
	    	first_text.setText("Shape");
	        third_text = (TextView)findViewById(R.id.upcoming);
	        value_text = (TextView)findViewById(R.id.image_text);
	        unit_text = (TextView)findViewById(R.id.TextView02);
	        text3 = (TextView)findViewById(R.id.TextView05);
	        text4 = (TextView)findViewById(R.id.TextView04);
	        unit_text.setText("Top/bottom radius");
	        precision_text = (TextView)findViewById(R.id.TextView03);
	        precision_text.setText("Radius");
	        text1 = (TextView)findViewById(R.id.TextView01);
	        text2 = (TextView)findViewById(R.id.TextView06);
	    	text2.setText("Enter 1 known value:");
	        text1.setText("Height");
	        
	        
	        trow4 = (TableRow)findViewById(R.id.TableRow03);
	        trow3 = (TableRow)findViewById(R.id.TableRow12);
	        trow2 = (TableRow)findViewById(R.id.TableRow02);
	        trow5 = (TableRow)findViewById(R.id.TableRow16);
	        // Hiding all four extra rows leaves only the first input visible, which is the one
	        // field the default sphere formula uses.
	        trow4.setVisibility(View.GONE);
	        trow5.setVisibility(View.GONE);
	        trow2.setVisibility(View.GONE);
	        trow3.setVisibility(View.GONE);
	        
	        
	        placeholder = (TextView)findViewById(R.id.image_placeholder);
	        first_edit = (TextView)findViewById(R.id.TextDate);
	        first_edit.setText("Sphere");
	        results = (EditText)findViewById(R.id.results);
	        edit_days = (EditText)findViewById(R.id.EditText04);
	    	edit_weeks = (EditText)findViewById(R.id.EditText03);
	    	edit_months = (EditText)findViewById(R.id.EditText02);
	    	edit_years = (EditText)findViewById(R.id.EditText01);
	    	edit5 = (EditText)findViewById(R.id.EditText05);
	    	
	    	tlayout = (TableLayout)findViewById(R.id.TableLayout05);
            
            mDbHelper = new listDB(this);
            mDbHelper.open();
            
            // The launching intent must carry extras, because getExtras is dereferenced directly.
            // getLong yields 0 when the "id" key is absent.
            Bundle extras = getIntent().getExtras();
            mRowId = extras.getLong("id");
            // startManagingCursor ties this cursor to the activity's lifecycle. The favourite
            // flag, use count and last-used name are read from it once, when the screen starts.
            Cursor nCursor = mDbHelper.fetchDeck(mRowId);
            startManagingCursor(nCursor);
            isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
            usenum= nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
            use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
    		
	    	// Tapping the shape label opens the shape chooser instead of allowing text entry.
	    	first_edit.setOnClickListener(new View.OnClickListener() {
	    	
				 public void onClick(View v) {
					unitOptions();
         }});
	    	
	    	// The placeholder works as the compute button. Sphere and Cube need only edit_days.
	    	// Ellipsoid and Cuboid need the first three inputs, and Cylinder, Cone and Pyramid
	    	// need the first two. If any required input is blank, a toast appears and convert is
	    	// not called.
	    	placeholder.setOnClickListener(new View.OnClickListener() {
		    	
				 public void onClick(View v) {
					 if(pos==1||pos==2)
					 {if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals(""))
						 Toast.makeText(surface_area.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					 else
					 {
						 convert();
						 // Any view's window token identifies the same window, so first_edit's
						 // token is enough to close the soft keyboard after a successful compute.
						 InputMethodManager imm = (InputMethodManager)getSystemService(
							      INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}}
					 else if(pos==0||pos==3)
					 {if(edit_days.getText().toString().equals("")){
						 Toast.makeText(surface_area.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();}
					 else
					 {
						 convert();
						 InputMethodManager imm = (InputMethodManager)getSystemService(
							      INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}}
					 else if(pos==4||pos==6||pos==5)
					 {if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")){
						 Toast.makeText(surface_area.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();}
					 else
					 {
						 convert();
						 InputMethodManager imm = (InputMethodManager)getSystemService(
							      INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}}
					 else if(pos==11)
					 {if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals("")||edit_years.getText().toString().equals("")||edit5.getText().toString().equals(""))
						 Toast.makeText(surface_area.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					 else
					 {
						 convert();
						 InputMethodManager imm = (InputMethodManager)getSystemService(
							      INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}}
					 else if(pos==7)
					 {if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals("")||edit_years.getText().toString().equals(""))
						 Toast.makeText(surface_area.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					 else
					 {
						 convert();
						 InputMethodManager imm = (InputMethodManager)getSystemService(
							      INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}}
						
        }});
		
	 }
	
	
	/**
	 * Runs in three stages: parse every non-blank input, relabel the rows and apply the formula
	 * for pos, then show the result and log it. A parse failure returns from the first stage, so
	 * the result view, the use count and the database stay unchanged.
	 */
	private void convert ()
	{
		// A blank field is skipped and its cnum value keeps whatever the last parse left in it.
		// Non-numeric text shows a message and nothing is converted. The fields map edit_days
		// to cnum, edit_weeks to cnum2, edit_months to cnum3, edit_years to cnum4 and edit5 to
		// cnum5.
		try {
		// An empty field is skipped entirely. Its cnum value is not reset, which is why the
		// callers check the required fields before calling.
		if(!edit_days.getText().toString().equals(""))
		{
		//fractions such as 1/2 are evaluated by successive division
		String s = edit_days.getText().toString();
		boolean p = s.contains("/");

		if(p)
		{
		    // A fraction is divided left to right, so "3/4/2" gives 3 / 4 = 0.75, then 0.75 / 2 =
		    // 0.375. A trailing slash is dropped by split, so "1/" reads as 1. A leading slash
		    // ("/2") leaves an empty first part, which shows a message. A zero divisor gives
		    // Infinity rather than an exception, because the arithmetic is double.
		    String[] parts = s.split("/");
		    // A string made only of slashes, such as "/" or "//", splits into zero parts because
		    // split drops trailing empty strings. Throwing here sends it to the same
		    // invalid-number message as other bad text.
		    if (parts.length == 0) {
		        throw new NumberFormatException();
		    }
		    // Each part is parsed before it is used, so text such as "1/x" fails on the second
		    // part. By then cnum already holds 1 from the first part.
		    Double[] deci = new Double[parts.length];
		    for(int i=0;i<parts.length;i++)
		    {
		    	deci[i]=Double.parseDouble(parts[i] );
		    	if(i==0)
		    	cnum=deci[i];
		    	else
		    		cnum=cnum/deci[i];
		    }
		}
		else
			cnum = Double.parseDouble(edit_days.getText().toString());
		}
		
		// edit_weeks goes through the same fraction and plain-number parsing, storing into cnum2.
		// The blocks that follow repeat it for cnum3, cnum4 and cnum5.
		if(!edit_weeks.getText().toString().equals(""))
		{
			
			String s = edit_weeks.getText().toString();
			boolean p = s.contains("/");

			if(p)
			{
			    String[] parts = s.split("/");
			    if (parts.length == 0) {
			        throw new NumberFormatException();
			    }
			    Double[] deci = new Double[parts.length];
			    for(int i=0;i<parts.length;i++)
			    {
			    	deci[i]=Double.parseDouble(parts[i] );
			    	if(i==0)
			    	cnum2=deci[i];
			    	else
			    		cnum2=cnum2/deci[i];
			    }
			}
			else
				cnum2 = Double.parseDouble(edit_weeks.getText().toString());
			
		}
		
		if(!edit_months.getText().toString().equals(""))
		{
			String s = edit_months.getText().toString();
			boolean p = s.contains("/");

			if(p)
			{
			    String[] parts = s.split("/");
			    if (parts.length == 0) {
			        throw new NumberFormatException();
			    }
			    Double[] deci = new Double[parts.length];
			    for(int i=0;i<parts.length;i++)
			    {
			    	deci[i]=Double.parseDouble(parts[i] );
			    	if(i==0)
			    	cnum3=deci[i];
			    	else
			    		cnum3=cnum3/deci[i];
			    }
			}
			else
				cnum3 = Double.parseDouble(edit_months.getText().toString());
		}
		
		if(!edit_years.getText().toString().equals(""))
		{
			String s = edit_years.getText().toString();
			boolean p = s.contains("/");

			if(p)
			{
			    String[] parts = s.split("/");
			    if (parts.length == 0) {
			        throw new NumberFormatException();
			    }
			    Double[] deci = new Double[parts.length];
			    for(int i=0;i<parts.length;i++)
			    {
			    	deci[i]=Double.parseDouble(parts[i] );
			    	if(i==0)
			    	cnum4=deci[i];
			    	else
			    		cnum4=cnum4/deci[i];
			    }
			}
			else
				cnum4 = Double.parseDouble(edit_years.getText().toString());
		}
		
		if(!edit5.getText().toString().equals(""))
		{
			String s = edit5.getText().toString();
			boolean p = s.contains("/");

			if(p)
			{
			    String[] parts = s.split("/");
			    if (parts.length == 0) {
			        throw new NumberFormatException();
			    }
			    Double[] deci = new Double[parts.length];
			    for(int i=0;i<parts.length;i++)
			    {
			    	deci[i]=Double.parseDouble(parts[i] );
			    	if(i==0)
			    	cnum5=deci[i];
			    	else
			    		cnum5=cnum5/deci[i];
			    }
			}
			else
				cnum5 = Double.parseDouble(edit5.getText().toString());
		}
		} catch (NumberFormatException e) {
			// Inputs earlier in parse order may already have stored new values before the bad one
			// threw. Those values remain in their cnum fields after this early return.
			Toast.makeText(surface_area.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
			return;
		}
	
        
		// num starts at 0 and is assigned by exactly one of the shape branches below.
		double num = 0; //answers
        if(pos==0)
        {
        	// Each branch resets its labels and row visibility as well as computing, so the layout
        	// matches the shape when convert is reached from refresh or the placeholder. For
        	// example, a sphere of radius 2 gives 4·π·4 ≈ 50.27.
        	text2.setText("Enter 1 known values:");
        	precision_text.setText("Radius");
        	trow3.setVisibility(View.GONE);
	        trow2.setVisibility(View.GONE);
	        trow4.setVisibility(View.GONE);
	        trow5.setVisibility(View.GONE);
	        num=(4*Math.PI)*pow(cnum,2);
        }
        else if(pos==1)
        {
        	text2.setText("Enter 3 known values:");
	    	precision_text.setText("Axis (a)");
	    	unit_text.setText("Axis (a)");
	        text1.setText("Axis (a)");
	        trow3.setVisibility(View.VISIBLE);
	        trow2.setVisibility(View.VISIBLE);
	        trow4.setVisibility(View.GONE);
	        trow5.setVisibility(View.GONE);
	        // A p-mean approximation of an ellipsoid's area using exponent 1.6075: the pairwise
	        // products of the axes raised to p are averaged, and 4π is multiplied by that mean
	        // raised to 1/p. With axes 1, 1 and 1, t is (1+1+1)/3 = 1 and the area is 4π ≈ 12.57,
	        // the same as a sphere of radius 1.
	        double p = 1.6075;
	        double t = (pow(cnum,p)*pow(cnum2,p)+(pow(cnum,p)*pow(cnum3,p))+(pow(cnum2,p)*pow(cnum3,p)))/3;
	        num = 4*Math.PI*pow(t,1/p);
        }
        else if(pos==2)
        {
        	text2.setText("Enter 3 known values:");
	    	precision_text.setText("Height");
	    	unit_text.setText("Width");
	        text1.setText("Depth");
	        trow3.setVisibility(View.VISIBLE);
	        trow2.setVisibility(View.VISIBLE);
	        trow4.setVisibility(View.GONE);
	        trow5.setVisibility(View.GONE);
	        // Twice the sum of the three face areas. Height 2, width 3 and depth 4 give 2·(6+8+12)
	        // = 52.
	        num = 2*((cnum*cnum2)+(cnum*cnum3)+(cnum2*cnum3));
        }
        else if(pos==3)
        {
        	text2.setText("Enter 1 known values:");
	    	precision_text.setText("Length of each side");
	        trow3.setVisibility(View.GONE);
	        trow2.setVisibility(View.GONE);
	        trow4.setVisibility(View.GONE);
	        trow5.setVisibility(View.GONE);
	        // Six square faces: a side of 3 gives 6·9 = 54.
	        num = 6*pow(cnum,2);
        }
        else if(pos==4)
        {
        	text2.setText("Enter 2 known values:");
	    	precision_text.setText("Radius");
	    	unit_text.setText("Height");
	        trow3.setVisibility(View.VISIBLE);
	        trow2.setVisibility(View.GONE);
	        trow4.setVisibility(View.GONE);
	        trow5.setVisibility(View.GONE);
	        // Two end discs plus the side, 2πr(r+h). Radius 1 and height 2 give 2π·1·3 = 6π ≈
	        // 18.85.
	        num = 2*Math.PI*cnum*(cnum+cnum2);
        }
        else if(pos==5)
        {
        	text2.setText("Enter 2 known values:");
	    	precision_text.setText("Radius");
	    	unit_text.setText("Length of the side");
	        trow3.setVisibility(View.VISIBLE);
	        trow2.setVisibility(View.GONE);
	        trow4.setVisibility(View.GONE);
	        trow5.setVisibility(View.GONE);
	        // Base plus lateral area, πr(r+l), where cnum2 is the slant side length. Radius 3 and
	        // side 5 give π·3·8 = 24π ≈ 75.40.
	        num = Math.PI * cnum * (cnum+cnum2);
        }
        else if(pos==6)
        {
        	text2.setText("Enter 2 known values:");
	    	precision_text.setText("Length of base");
	    	unit_text.setText("Height");
	        trow3.setVisibility(View.VISIBLE);
	        trow2.setVisibility(View.GONE);
	        trow4.setVisibility(View.GONE);
	        trow5.setVisibility(View.GONE);
	        // s is the slant height of each triangular face, from half the base and the vertical
	        // height. The area is four triangles (2·a·s) plus the square base. Base 6 and height 4
	        // give s = √(9+16) = 5 and area 2·6·5 + 36 = 96.
	        double s = sqrt(pow(.5*cnum,2)+pow(cnum2,2));
	        num = (2 * cnum * s)+pow(cnum,2);
        }
        
        // The result replaces the placeholder. Double.toString leaves it unformatted, so a cuboid
        // of 2, 3 and 4 shows "52.0".
        placeholder.setVisibility(View.GONE);
     	results.setText(Double.toString(num));
     	results.setVisibility(View.VISIBLE);
     	
     	// Whole seconds since the epoch. componentTimeToTimestamp returns the same unit and
     	// dateFormat expects it.
     	long timestamp = System.currentTimeMillis() / 1000;
 		// This records the use under the row this screen was opened for, with the use count raised
 		// by one.
 		mDbHelper.updateUsed(mRowId, "times", timestamp,++usenum);
     	// The row is fetched again only to read its name for the event record. The cursor is
     	// closed straight after, because it is not managed by the activity.
     	Cursor note = mDbHelper.fetchDeck(mRowId);
     	String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
     	note.close();
 		// Each successful compute adds one event holding the row's name, the time in seconds, the
 		// result text and the row id.
 		mDbHelper.createEvent(title, timestamp,Double.toString(num), mRowId);
 		
	}
	
	    /**
	     * The same theme preference as in onCreate decides whether the refresh and bookmark icons
	     * are swapped for their dark versions after the menu is inflated.
	     */
	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        getSupportMenuInflater().inflate(R.menu.card_menu, menu);
	        
	        Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE).getBoolean("theme_pref",false);
	        if(theme_pref)
	        {
	        	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
	        	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
	        }
	        
	        return super.onCreateOptionsMenu(menu);
	        
	    } 
	    
	    /**
	     * Builds a single-choice list with nothing preselected (-1). A tap stores the index in
	     * pos, updates the shape label and closes the dialog. The handler then re-parses the
	     * inputs, sets up the rows for the new shape and computes straight away if that shape's
	     * required inputs are already filled.
	     */
	    public void unitOptions()
		    {
		       AlertDialog.Builder builder = new AlertDialog.Builder(this);
		       
		       builder.setTitle("Choose...");
		       builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
				        	pos=item;
				           from_unit=units[item];
				           first_edit.setText(from_unit);
				    			
				    			// The dialog is cancelled before the relabelling work, so one tap
				    			// both selects a shape and closes the list.
				    			dialog.cancel();
				    			
				    			// Unlike in convert, there is no zero-parts check here. An input
				    			// of "/" leaves the loop with nothing to do, and that cnum value
				    			// keeps its previous content.
				    			try {
				    			if(!edit_days.getText().toString().equals(""))
				    			{
				    			//fractions such as 1/2 are evaluated by successive division
				    			String s = edit_days.getText().toString();
				    			boolean p = s.contains("/");

				    			if(p)
				    			{
				    			    String[] parts = s.split("/");
				    			    Double[] deci = new Double[parts.length];
				    			    for(int i=0;i<parts.length;i++)
				    			    {
				    			    	deci[i]=Double.parseDouble(parts[i] );
				    			    	if(i==0)
				    			    	cnum=deci[i];
				    			    	else
				    			    		cnum=cnum/deci[i];
				    			    }
				    			}
				    			else
				    				cnum = Double.parseDouble(edit_days.getText().toString());
				    			}
				    			if(!edit_weeks.getText().toString().equals(""))
				    			{
				    				String s = edit_weeks.getText().toString();
				    				boolean p = s.contains("/");

				    				if(p)
				    				{
				    				    String[] parts = s.split("/");
				    				    Double[] deci = new Double[parts.length];
				    				    for(int i=0;i<parts.length;i++)
				    				    {
				    				    	deci[i]=Double.parseDouble(parts[i] );
				    				    	if(i==0)
				    				    	cnum2=deci[i];
				    				    	else
				    				    		cnum2=cnum2/deci[i];
				    				    }
				    				}
				    				else
				    					cnum2 = Double.parseDouble(edit_weeks.getText().toString());
				    			}
				    			if(!edit_months.getText().toString().equals(""))
				    			{
				    				String s = edit_months.getText().toString();
				    				boolean p = s.contains("/");

				    				if(p)
				    				{
				    				    String[] parts = s.split("/");
				    				    Double[] deci = new Double[parts.length];
				    				    for(int i=0;i<parts.length;i++)
				    				    {
				    				    	deci[i]=Double.parseDouble(parts[i] );
				    				    	if(i==0)
				    				    	cnum3=deci[i];
				    				    	else
				    				    		cnum3=cnum3/deci[i];
				    				    }
				    				}
				    				else
				    					cnum3 = Double.parseDouble(edit_months.getText().toString());
				    			}
				    			if(!edit_years.getText().toString().equals(""))
				    			{
				    				String s = edit_years.getText().toString();
				    				boolean p = s.contains("/");

				    				if(p)
				    				{
				    				    String[] parts = s.split("/");
				    				    Double[] deci = new Double[parts.length];
				    				    for(int i=0;i<parts.length;i++)
				    				    {
				    				    	deci[i]=Double.parseDouble(parts[i] );
				    				    	if(i==0)
				    				    	cnum4=deci[i];
				    				    	else
				    				    		cnum4=cnum4/deci[i];
				    				    }
				    				}
				    				else
				    					cnum4 = Double.parseDouble(edit_years.getText().toString());
				    			}
				    			if(!edit5.getText().toString().equals(""))
				    			{
				    				String s = edit5.getText().toString();
				    				boolean p = s.contains("/");

				    				if(p)
				    				{
				    				    String[] parts = s.split("/");
				    				    Double[] deci = new Double[parts.length];
				    				    for(int i=0;i<parts.length;i++)
				    				    {
				    				    	deci[i]=Double.parseDouble(parts[i] );
				    				    	if(i==0)
				    				    	cnum5=deci[i];
				    				    	else
				    				    		cnum5=cnum5/deci[i];
				    				    }
				    				}
				    				else
				    					cnum5 = Double.parseDouble(edit5.getText().toString());
				    			}
				    			} catch (NumberFormatException e) {
				    				// convert() reports input that does not parse
				    			}
				    			
					// The relabelling is grouped by how many inputs the shape needs. Within each
					// group, the block that matches pos sets the prompt, the labels and which rows
					// are visible.
					if(pos==1||pos==2)
					{
						if(pos==1)
						{
							text2.setText("Enter 3 known values:");
					    	precision_text.setText("Axis (a)");
					    	unit_text.setText("Axis (a)");
					        text1.setText("Axis (a)");
					        trow3.setVisibility(View.VISIBLE);
					        trow2.setVisibility(View.VISIBLE);
					        trow4.setVisibility(View.GONE);
					        trow5.setVisibility(View.GONE);
						}
						if(pos==2)
						{
							text2.setText("Enter 3 known values:");
					    	precision_text.setText("Height");
					    	unit_text.setText("Width");
					        text1.setText("Depth");
					        trow3.setVisibility(View.VISIBLE);
					        trow2.setVisibility(View.VISIBLE);
					        trow4.setVisibility(View.GONE);
					        trow5.setVisibility(View.GONE);
						}
						if(pos==6)
						{
							text2.setText("Enter 3 known values:");
					    	precision_text.setText("Base area(A1)");
					    	unit_text.setText("Top area(A2)");
					        text1.setText("Height");
					        trow3.setVisibility(View.VISIBLE);
					        trow4.setVisibility(View.INVISIBLE);
					        trow5.setVisibility(View.INVISIBLE);
					        trow2.setVisibility(View.VISIBLE);
						}
						if(pos==7)
						{
							text2.setText("Enter 3 known values:");
					    	precision_text.setText("Length");
					    	unit_text.setText("Width");
					        text1.setText("Height");
					        trow3.setVisibility(View.VISIBLE);
					        trow2.setVisibility(View.VISIBLE);
					        trow4.setVisibility(View.INVISIBLE);
					        trow5.setVisibility(View.INVISIBLE);
						}
						if(pos==14)
						{
							text2.setText("Enter 3 known values:");
					    	precision_text.setText("Height");
					    	unit_text.setText("Width");
					        text1.setText("Depth");
					        trow3.setVisibility(View.VISIBLE);
					        trow2.setVisibility(View.VISIBLE);
					        trow4.setVisibility(View.INVISIBLE);
					        trow5.setVisibility(View.INVISIBLE);
						}
					}
					else if(pos==0||pos==3)
			            {
						if(pos==0)
						{
							text2.setText("Enter 1 known value:");
					    	precision_text.setText("Radius");
					        trow3.setVisibility(View.GONE);
					        trow2.setVisibility(View.GONE);
					        trow4.setVisibility(View.GONE);
					        trow5.setVisibility(View.GONE);
						}
						if(pos==3)
						{
							text2.setText("Enter 1 known values:");
					    	precision_text.setText("Length of each side");
					        trow3.setVisibility(View.GONE);
					        trow2.setVisibility(View.GONE);
					        trow4.setVisibility(View.GONE);
					        trow5.setVisibility(View.GONE);
						}
						if(pos==6)
						{
							text2.setText("Enter 1 known values:");
					    	precision_text.setText("Length");
					        trow3.setVisibility(View.INVISIBLE);
					        trow2.setVisibility(View.INVISIBLE);
					        trow4.setVisibility(View.INVISIBLE);
					        trow5.setVisibility(View.INVISIBLE);
						}
				        }
					else if(pos==4||pos==5||pos==6)
					{
						if(pos==1)
						{
							text2.setText("Enter 2 known values:");
					    	precision_text.setText("Width");
					    	unit_text.setText("Length");
					        trow3.setVisibility(View.VISIBLE);
					        trow2.setVisibility(View.INVISIBLE);
					        trow4.setVisibility(View.INVISIBLE);
					        trow5.setVisibility(View.INVISIBLE);
						}
						if(pos==5)
						{
							text2.setText("Enter 2 known values:");
					    	precision_text.setText("Radius");
					    	unit_text.setText("Length of the side");
					        trow3.setVisibility(View.VISIBLE);
					        trow2.setVisibility(View.GONE);
					        trow4.setVisibility(View.GONE);
					        trow5.setVisibility(View.GONE);
						}
						if(pos==4)
						{
							text2.setText("Enter 2 known values:");
					    	precision_text.setText("Radius");
					    	unit_text.setText("Height");
					        trow3.setVisibility(View.VISIBLE);
					        trow2.setVisibility(View.GONE);
					        trow4.setVisibility(View.GONE);
					        trow5.setVisibility(View.GONE);
						}
						if(pos==6)
						{
							text2.setText("Enter 2 known values:");
					    	precision_text.setText("Length of base");
					    	unit_text.setText("Height");
					        trow3.setVisibility(View.VISIBLE);
					        trow2.setVisibility(View.GONE);
					        trow4.setVisibility(View.GONE);
					        trow5.setVisibility(View.GONE);
						}
					}
					else if(pos==11)
					{
						text2.setText("Enter 5 known values:");
				    	precision_text.setText("Base1(b1)");
				    	unit_text.setText("Base2(b2)");
				        text1.setText("Total height(h)");
				    	text3.setText("Partial height(h1)");
				    	text4.setText("Length(L)");
				        trow3.setVisibility(View.VISIBLE);
				        trow2.setVisibility(View.VISIBLE);
				        trow4.setVisibility(View.VISIBLE);
				        trow5.setVisibility(View.VISIBLE);
					}
					else if(pos==7)
					{
						text2.setText("Enter 4 known values:");
				    	precision_text.setText("Length(a)");
				    	unit_text.setText("Length(b)");
				        text1.setText("Length(c)");
				    	text3.setText("Length(d)");
				        trow3.setVisibility(View.VISIBLE);
				        trow2.setVisibility(View.VISIBLE);
				        trow4.setVisibility(View.VISIBLE);
				        trow5.setVisibility(View.GONE);
					}
					
					//auto update, if already filled
					if(pos==0||pos==3)
		            {
					if(edit_days.getText().toString().equals(""))
					{}
					 else
					 {
						 convert();
						 InputMethodManager imm = (InputMethodManager)getSystemService(
							      INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
						}}
					else if(pos==1||pos==2)
					{if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals(""))
					{}
					else
					 {
						 convert();
						 InputMethodManager imm = (InputMethodManager)getSystemService(
							      INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
					 }}
					else if(pos==4||pos==5||pos==6)
					 {if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals(""))
					{}
					else
					 {
						 convert();
						 InputMethodManager imm = (InputMethodManager)getSystemService(
							      INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					 }}
					else if(pos==7)
					 {if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals("")||edit_years.getText().toString().equals(""))
					{}
					else
					 {
						 convert();
						 InputMethodManager imm = (InputMethodManager)getSystemService(
							      INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					 }}
					else if(pos==11)
					 {if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals("")||edit_years.getText().toString().equals("")||edit5.getText().toString().equals(""))
					{}
					else
					 {
						 convert();
						 InputMethodManager imm = (InputMethodManager)getSystemService(
							      INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					 }}
					}
		       });  
		       // The dialog is shown without waiting. All follow-up work happens in the item click
		       // callback.
		       AlertDialog alert = builder.create();
		       alert.show();
	    }
	    
		/**
		 * The input is in seconds and Date takes milliseconds, so a value of 1 becomes 1000 ms
		 * before being formatted in the device locale.
		 */
		private String dateFormat(long s){
	 		long timestamp = s*1000;
	 		Date d = new Date(timestamp); //long
	 		return d.toLocaleString();
	 	}
		
		
		/**
		 * Only the date components are stored here. The time listener combines them with the hour
		 * and minute, so a date must be picked before the time for the result to use it.
		 */
		private DatePickerDialog.OnDateSetListener mDateSetListener =
    	    new DatePickerDialog.OnDateSetListener() {

    	        public void onDateSet(DatePicker view, int year, 
    	                              int monthOfYear, int dayOfMonth) {
    	            mYear = year;
    	            mMonth = monthOfYear;
    	            mDay = dayOfMonth;
    	        }
    	    };

    	   private TimePickerDialog.OnTimeSetListener mTimeSetListener = 
    	    new TimePickerDialog.OnTimeSetListener() { 
    	  // DatePicker and Calendar both count months from 0, so mMonth passes through unchanged.
    	  // The seconds result is multiplied back to milliseconds for Date, and the
    	  // locale-formatted text replaces the shape label.
    	  public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    	      mHour = hourOfDay;
    	      mMinute = minute;
    		   long mydate = componentTimeToTimestamp(mYear,mMonth,mDay,mHour,mMinute);
    		   start_date = mydate*1000;
    		   Date d = new Date(start_date); //long
  	    		first_edit.setText(d.toLocaleString());
    	  }
    	 };

    	/**
    	 * Unknown ids fall through the switch and return null.
    	 */
    	@Override
    	 protected Dialog onCreateDialog(int id) {
    	     Dialog dialog = null;
    	     switch(id) {
    	         case DATE_DIALOG_ID:
    	            dialog = new DatePickerDialog(this,
    	                        mDateSetListener,
    	                        mYear, mMonth, mDay);
    	            break;
    	         case TIME_DIALOG_ID:
    	               dialog = new TimePickerDialog(this,
    	                       mTimeSetListener, mHour, mMinute, false);
    	               break;
    	     }
    	     return dialog;
    	 }

		/**
		 * Seconds are set to 0, but Calendar.getInstance keeps the current milliseconds. Integer
		 * division by 1000 drops them, so the result is a whole-minute timestamp in seconds.
		 */
		private long componentTimeToTimestamp(int year, int month, int day, int hour, int minute) {

			    Calendar c = Calendar.getInstance();
			    c.set(year, month, day, hour, minute, 0);

			    return c.getTimeInMillis()/1000 ;

			}
       @Override
       public boolean onOptionsItemSelected(MenuItem item) {
           // Handle item selection
           switch (item.getItemId()) {
               // The database is written first and the in-memory flag second, so the next tap
               // reads the flipped value and toggles back.
               case R.id.menu_fav:
            	   if(isFavorite==0)
            	   {
                	   	   mDbHelper.updateFav(mRowId, 1);
                	   	   isFavorite=1;
                	   	   Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
                   }
                    else
                    {
                        mDbHelper.updateFav(mRowId, 0);
                        isFavorite=0;
               	   		Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
                    }
               return true;
               
               // Shares the result text as plain text through the system chooser. If nothing has
               // been computed, the shared text is an empty string.
               case R.id.menu_share:
            	   Intent sendIntent = new Intent();
            	   sendIntent.setAction(Intent.ACTION_SEND);
            	   sendIntent.setType("text/plain");
            	   sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
            	   sendIntent.putExtra(Intent.EXTRA_TEXT, ""+results.getText().toString());
            	   startActivity(Intent.createChooser(sendIntent, "Share..."));
            	   return true;
            	   
               // Clears the first four inputs and the result, then brings the placeholder back so
               // it can be tapped to compute again. The cnum values stay in memory until the next
               // parse.
               case R.id.menu_clear:
            	    edit_days.setText("");
            	    edit_weeks.setText("");
            	    edit_months.setText("");
            	    edit_years.setText("");
            	    results.setText("");
            		results.setVisibility(View.GONE);
            		placeholder.setVisibility(View.VISIBLE);
            	   return true;
            	   
               // Refresh applies the same per-shape required-field check and toast as the
               // placeholder before calling convert.
               case R.id.menu_refresh:
       			if(pos==1||pos==2)
       			 {if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals(""))
       				 Toast.makeText(surface_area.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
       			 else
       			 {
       				 convert();
       				 InputMethodManager imm = (InputMethodManager)getSystemService(
       					      INPUT_METHOD_SERVICE);
       					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
       				}}
       			 else if(pos==0||pos==3)
       			 {if(edit_days.getText().toString().equals("")){
       				 Toast.makeText(surface_area.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();}
       			 else
       			 {
       				 convert();
       				 InputMethodManager imm = (InputMethodManager)getSystemService(
       					      INPUT_METHOD_SERVICE);
       					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
       				}}
       			 else if(pos==4||pos==6||pos==5)
       			 {if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")){
       				 Toast.makeText(surface_area.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();}
       			 else
       			 {
       				 convert();
       				 InputMethodManager imm = (InputMethodManager)getSystemService(
       					      INPUT_METHOD_SERVICE);
       					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
       				}}
       			 else if(pos==11)
       			 {if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals("")||edit_years.getText().toString().equals("")||edit5.getText().toString().equals(""))
       				 Toast.makeText(surface_area.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
       			 else
       			 {
       				 convert();
       				 InputMethodManager imm = (InputMethodManager)getSystemService(
       					      INPUT_METHOD_SERVICE);
       					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
       				}}
       			 else if(pos==7)
       			 {if(edit_days.getText().toString().equals("")||edit_weeks.getText().toString().equals("")||edit_months.getText().toString().equals("")||edit_years.getText().toString().equals(""))
       				 Toast.makeText(surface_area.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
       			 else
       			 {
       				 convert();
       				 InputMethodManager imm = (InputMethodManager)getSystemService(
       					      INPUT_METHOD_SERVICE);
       					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
       				}}
            	   return true;
       		// Returning false lets other handlers process menu items that this switch does not
       		// handle.
       		default:
               return false;
       }

       
   }

	/**
	 * Closes the helper opened in onCreate. This runs before super.onDestroy, while the activity
	 * is still intact.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
