/*
 * Computes the perimeter of a shape picked from a list, using up to five typed lengths, and logs
 * each result to the app's database. Picking a shape in unitOptions sets pos, relabels and shows
 * or hides the input rows, and converts at once when that shape's fields are filled. Tapping the
 * placeholder or the refresh menu item runs the same blank-field checks before calling convert.
 * convert parses the fields into cnum through cnum5, applies the formula chosen by pos, shows the
 * result, and records a use count and an event for the entry whose id came in the launching
 * intent. The database helper is opened in onCreate and closed in onDestroy, and convert and the
 * favourite menu item use it between those two calls.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.View.OnClickListener;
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

public class perimeter extends SherlockActivity {
	String curr;
		
/**
 * first_edit shows the selected shape name and opens the shape picker when tapped; the time
 * callback also writes a formatted date into it.
 */
private TextView first_text, first_edit, second_text, unit_text, precision_text, text1, text2, text3, text4, third_text, undo_button,  date_view;
	private TableLayout tlayout;
	private TableRow trow2, trow3, trow4, trow5;
	/**
	 * results stays hidden until a conversion succeeds, and then it takes the placeholder's place
	 * on screen.
	 */
	private EditText second_edit, results;
	/**
	 * start_date holds milliseconds since the epoch and is set only in the time callback.
	 */
	private long start_date;
	/**
	 * The five inputs are read, in this order, into cnum through cnum5; each shape in units uses
	 * the first one to four of them.
	 */
	private EditText third_edit, edit_days, edit_weeks, edit_months, edit_years, edit5;
	private int days=0, weeks=0, months=0;
	private TextView placeholder;
	ArrayList<Long> myArr = new ArrayList();
	private TextView  value_text;
	private int years=0;
	/**
	 * These ids are passed to onCreateDialog, which builds a date picker for 0 and a time picker
	 * for 1.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	/**
	 * mRowId is the database row id taken from the intent's "id" extra. Every read and write to
	 * listDB in this activity is keyed on it.
	 */
	private long  mRowId;
	 private int mYear;
	   private int mMonth, mDay;
	   private listDB mDbHelper;
	   /**
	    * isFavorite mirrors the row's fav column as 0 or 1. The favourite menu item flips it
	    * together with the database value.
	    */
	   private long isFavorite =0;
	   private String PREF_FILE_NAME = "PrefFile";
	private String use_name;
	/**
	 * usenum starts from the row's used_num column and is incremented before each conversion is
	 * stored.
	 */
	private long usenum;
	private Menu menu;
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * These fields hold the values parsed most recently. A blank field is skipped during parsing,
	 * so its old value stays, but each formula reads only fields that its caller has checked are
	 * not blank.
	 */
	private double cnum, cnum2, cnum3, cnum4, cnum5;
	
	/**
	 * The position in this array is the pos value that convert switches on, so reordering it would
	 * pair names with the wrong formula; for example 0 is Circle and 8 is Ellipse.
	 */
	String [] units = { "Circle", "Rectangle","Polygon", "Square", "Parallelogram", "Triangle", "Rhombus" , "Trapezium","Ellipse", "Kite"};
	
	/**
	 * from_unit starts as units[0], matching pos 0 and the "Circle" text that onCreate puts in
	 * first_edit.
	 */
	private CharSequence from_unit = units[0];
	private int pos =0;
	
	    private int mHour;

		private int mMinute;
	    // the callback received when the user "sets" the date in the dialog
	    private DatePickerDialog.OnDateSetListener mDateSetListener =
	            new DatePickerDialog.OnDateSetListener() {

	                // This callback only stores the date. The timestamp is built in the time
	                // callback, which reads these fields, so a chosen date takes effect only when
	                // a time is set after it.
	                public void onDateSet(DatePicker view, int year, 
	                                      int monthOfYear, int dayOfMonth) {
	                    mYear = year;
	                    // monthOfYear is zero-based, as in Calendar, and is later passed unchanged
	                    // to Calendar.set, so no adjustment is needed.
	                    mMonth = monthOfYear;
	                    mDay = dayOfMonth;
	                   }
	            };
	   

	 
		 // the callback received when the user "sets" the time in the dialog
		    private TimePickerDialog.OnTimeSetListener mTimeSetListener =
		        new TimePickerDialog.OnTimeSetListener() {
		            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		                mHour = hourOfDay;
		                mMinute = minute;
		               
		               	
		        	   // The helper returns whole seconds; multiplying by 1000 converts them back
		        	   // to the milliseconds that Date expects.
		        	   long mydate = componentTimeToTimestamp(mYear,mMonth,mDay, mHour,mMinute);
		        	   start_date =mydate*1000;
		        	    Date d = new Date(start_date);
		        	    
		        	    // toLocaleString formats the moment in the device's default locale and
		        	    // time zone.
		        	    first_edit.setText(d.toLocaleString()); 
		               
		                
		            }
		        };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme preference must be read before super.onCreate, because setTheme only takes
		// effect if it runs before the activity creates its views.
		boolean theme_pref;
		int SDK_INT = Build.VERSION.SDK_INT;
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		theme_pref = settings.getBoolean("theme_pref", false);
		
		if(theme_pref){
			// On FROYO and older, the dark preference gets the light theme with a dark action bar;
			// newer releases get the fully dark Sherlock theme.
			if(SDK_INT<= Build.VERSION_CODES.FROYO)
		        setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			else
				 setTheme(R.style.Theme_Sherlock);
		}
		super.onCreate(savedInstanceState);
		
		// The layout choice follows the same preference, so the layout matches the theme set
		// above.
		if(theme_pref)
			setContentView(R.layout.lead_time_dark);
		else
			setContentView(R.layout.lead_time);
		
		// The custom typeface span covers the whole title, from index 0 to its length.
		SpannableString titleText = new SpannableString("Perimeter");
        titleText.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, titleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
               ActionBar actionBar = getSupportActionBar();
               actionBar.setTitle(titleText);
			
		first_text = (TextView) findViewById(R.id.Question_text);
		first_text.setText("Shape");
		
		third_text = (TextView) findViewById(R.id.upcoming);
	
		value_text = (TextView) this.findViewById(R.id.image_text);
		
		unit_text =  (TextView)findViewById(R.id.TextView02);
		 text3 =   (TextView)findViewById(R.id.TextView05);
		 text4 =  (TextView)findViewById(R.id.TextView04);
		 unit_text.setText("Top/bottom radius");
		precision_text =   (TextView)findViewById(R.id.TextView03);
		precision_text.setText("Radius");
		text1 =   (TextView)findViewById(R.id.TextView01);
		text2 =   (TextView)findViewById(R.id.TextView06);
		// Only the first input row is left visible below, which fits the default Circle shape and
		// its single value.
		text2.setText("Enter 1 known value:");
		text1.setText("Height");
		
		trow4  = (TableRow) findViewById(R.id.TableRow03);
		trow3  = (TableRow)findViewById(R.id.TableRow12);
		trow2  = (TableRow)findViewById(R.id.TableRow02);
		trow5 = (TableRow)findViewById(R.id.TableRow16);
		// All four extra rows start hidden. Shapes that need 2, 3, 4 or 5 values reveal them in
		// the order trow3, trow2, trow4, trow5.
		trow4.setVisibility(View.GONE);
		trow5.setVisibility(View.GONE);
		trow2.setVisibility(View.GONE);
		trow3.setVisibility(View.GONE);
		
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		
		
		
		
		first_edit = (TextView) this.findViewById(R.id.TextDate);
		first_edit.setText("Circle");
		
		results = (EditText) this.findViewById(R.id.results);
		
		edit_days  = (EditText) this.findViewById(R.id.EditText04);
		edit_weeks = (EditText) this.findViewById(R.id.EditText03);
		edit_months = (EditText) this.findViewById(R.id.EditText02);
		edit_years = (EditText) this.findViewById(R.id.EditText01);
		edit5 = (EditText) this.findViewById(R.id.EditText05);
		tlayout =(TableLayout)findViewById(R.id.TableLayout05);
		
		 // The helper opened here stays open for the activity's lifetime and is closed in
		 // onDestroy.
		 mDbHelper = new listDB(this);

	        mDbHelper.open();

	        // The launching intent must carry extras. Bundle.getLong returns 0 when the "id" key
	        // is absent.
	        mRowId =  getIntent().getExtras().getLong("id");
           
	        
	        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
	        // startManagingCursor hands this cursor's lifecycle to the activity, so it is not
	        // closed by hand, unlike the cursor in convert.
	        startManagingCursor(nCursor);
	        // The favourite flag, use count and name are cached in fields. Later increments and
	        // toggles work from these copies and do not re-read the row.
	        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
	        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));  
	        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
	          
		
		first_edit.setOnClickListener(new OnClickListener() {

			

			@Override
			public void onClick(View v) {
				unitOptions();
				
				
			}
			
		});
		
		
     
		
		// The placeholder acts as the compute button. It requires as many filled fields as the
		// current shape uses, counted from the first field. For example, Rectangle with its second
		// field blank shows the blank-field message and does not convert. convert hides the
		// placeholder, so this path is reached again only after the clear menu item shows it.
		placeholder.setOnClickListener(new OnClickListener() {

			
			@Override
			public void onClick(View v) {

				
				// Triangle (pos 5) needs its three side fields filled.
				if(pos == 5  || pos==14){
						if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")&& !edit_months.getText().toString().equals("")){
							convert();
							 // The keyboard is hidden once convert returns, even if parsing failed
							 // and only the error message was shown.
							 InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);								
							 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
						else{
							Toast.makeText(perimeter.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
						}
						
					}
				else	if(pos == 0  ||pos==3||pos ==6){
					if(!edit_days.getText().toString().equals("")){
						convert();
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);								
						 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
					else{
						Toast.makeText(perimeter.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
					
				}else if(pos == 1 || pos == 2|| pos==4 || pos==8 || pos==9){
					if(!edit_days.getText().toString().equals("")&& !edit_weeks.getText().toString().equals("")){
						convert();
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);								
						 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
					else{
						Toast.makeText(perimeter.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
					
				}
				else if(pos == 11){
					if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")&& !edit_months.getText().toString().equals("")&& !edit_years.getText().toString().equals("")&& !edit5.getText().toString().equals("")){
						convert();
						 InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);								
						 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
					else{
						Toast.makeText(perimeter.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
				}
				
				else if(pos == 7){
					if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")&& !edit_months.getText().toString().equals("")&& !edit_years.getText().toString().equals("")){
						convert();
						 InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);								
						 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
					else{
						Toast.makeText(perimeter.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
				}  
				
				

				
			}
		});
	}
	
	/**
	 * Parses every non-blank field into cnum through cnum5, then applies the formula chosen by
	 * pos. If any field fails to parse, it shows a message and returns before any label, result or
	 * database row changes. On success, it re-applies the shape's labels and rows, shows the
	 * value, and stores a use count and an event.
	 */
	private void convert() {
		
		try {
		if(!edit_days.getText().toString().equals("")){
			String text=edit_days.getText().toString();
		// A value may be typed as a fraction. The parts are divided left to right, so "3/4" gives
		// 0.75 and "1/2/4" gives 0.125. String.split drops trailing empty parts, so "3/" gives 3.
		// A leading "/" leaves an empty first part, which, like any non-numeric text, shows a
		// message instead of a result.
		boolean hasSlash = text.contains("/");
		if(hasSlash){
			
			String[] parts = text.split("/");
			// Text made only of slashes, such as "//", splits into nothing, because split removes
			// the trailing empty strings. The explicit throw sends this case to the same
			// invalid-number message.
			if (parts.length == 0) {
				throw new NumberFormatException();
			}
			Double[] deci = new Double[parts.length];
			for(int i=0;i<parts.length; i++)
			{
			
			deci[i] = Double.parseDouble(parts[i]);
			
				if(i==0)
				{
					cnum = deci[i];
					
					
				}
				else{
					// A zero divisor raises no exception here: "1/0" divides as a double and gives
					// Infinity.
					cnum = cnum/deci[i];
					
				}
			}
		}
		else{
			cnum = Double.parseDouble(edit_days.getText().toString());
			
		}
		}
		
		// The second field follows the same fraction rule and fills cnum2.
		if(!edit_weeks.getText().toString().equals("")){
			String text=edit_weeks.getText().toString();
		boolean hasSlash = text.contains("/");
		if(hasSlash){
			
			String[] parts = text.split("/");
			if (parts.length == 0) {
				throw new NumberFormatException();
			}
			
			Double[] deci = new Double[parts.length];
		
			
			for(int i=0;i<parts.length; i++)
			{
			
			deci[i] = Double.parseDouble(parts[i]);
				if(i==0)
				{
					cnum2 = deci[i];
					
				}
				else{
					cnum2 = cnum2/deci[i];
				}
			}
		}
		else{
			cnum2 = Double.parseDouble(edit_weeks.getText().toString());
			
		}
		}
		// The third field follows the same rule and fills cnum3.
		if(!edit_months.getText().toString().equals("")){
			String text=edit_months.getText().toString();
		boolean hasSlash = text.contains("/");
		if(hasSlash){
			
			String[] parts = text.split("/");
			if (parts.length == 0) {
				throw new NumberFormatException();
			}
			Double[] deci = new Double[parts.length];
			for(int i=0;i<parts.length; i++)
			{
			
			deci[i] = Double.parseDouble(parts[i]);
				if(i==0)
				{
					cnum3 = deci[i];
					
				}
				else{
					cnum3 = cnum3/deci[i];
				}
			}
		}
		else{
			cnum3 = Double.parseDouble(edit_months.getText().toString());
			
		}
		}
		// The fourth field follows the same rule and fills cnum4.
		if(!edit_years.getText().toString().equals("")){
			String text=edit_years.getText().toString();
		boolean hasSlash = text.contains("/");
		if(hasSlash){
			
			String[] parts = text.split("/");
			if (parts.length == 0) {
				throw new NumberFormatException();
			}
			Double[] deci = new Double[parts.length];
			for(int i=0;i<parts.length; i++)
			{
			
			deci[i] = Double.parseDouble(parts[i]);
				if(i==0)
				{
					cnum4 = deci[i];
					
				}
				else{
					cnum4 = cnum4/deci[i];
				}
			}
		}
		else{
			cnum4 = Double.parseDouble(edit_years.getText().toString());
			
		}
		}
		
		// The fifth field follows the same rule and fills cnum5.
		if(!edit5.getText().toString().equals("")){
			String text=edit5.getText().toString();
		boolean hasSlash = text.contains("/");
		if(hasSlash){
			
			String[] parts = text.split("/");
			if (parts.length == 0) {
				throw new NumberFormatException();
			}
			
			Double[] deci = new Double[parts.length];
			for(int i=0;i<parts.length; i++)
			{
			
			deci[i] = Double.parseDouble(parts[i]);
				if(i==0)
				{
					cnum5 = deci[i];
					
				}
				else{
					cnum5 = cnum5/deci[i];
				}
			}
		}
		else{
			cnum5 = Double.parseDouble(edit5.getText().toString());
			
		}
		}
		}
		catch (NumberFormatException e) {
			Toast.makeText(perimeter.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
			return;
		}
		
		double num1=0;
		// Each shape branch re-applies its labels and row visibility before computing, so a
		// conversion started from refresh or the placeholder leaves the layout matching pos.
		if(pos==0){
			text2.setText("Enter 1 known values:");
			precision_text.setText("Radius");
			trow3.setVisibility(View.GONE);
			trow2.setVisibility(View.GONE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			// Circle: 2πr. A radius of 1 gives 6.283185307179586.
			num1 = Math.PI *(cnum*2);
		}
		if(pos==1){
			text2.setText("Enter 2 known values:");
			precision_text.setText("Width");
			 unit_text.setText("Length");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.GONE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			 // Rectangle: 2 × (width + length). Width 3 and length 4 give 14.0.
			 num1 = 2*(cnum+cnum2);
		}

		if(pos==2){
			text2.setText("Enter 2 known values:");
			precision_text.setText("Number of sides");
			 unit_text.setText("Length of each side");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.GONE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			 // Polygon: number of sides × side length. 6 sides of 2.5 give 15.0.
			 num1 = cnum*cnum2;
		}
		
		if(pos==3){
			text2.setText("Enter 1 known values:");
			precision_text.setText("Length");
			 trow3.setVisibility(View.GONE);
				trow2.setVisibility(View.GONE);
				trow4.setVisibility(View.GONE);
				trow5.setVisibility(View.GONE);
			 // Square: 4 × side. A side of 2.5 gives 10.0.
			 num1 = 4*(cnum);
		}
		if(pos==4){
			text2.setText("Enter 2 known values:");
			precision_text.setText("Base");
			 unit_text.setText("Side length");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.GONE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			 // Parallelogram: 2 × base + 2 × side. Base 5 and side 3 give 16.0.
			 num1 = (2*cnum)+(2*cnum2);
		}
		
		
		if(pos==5){
			text2.setText("Enter 3 known values:");
			precision_text.setText("Length(a)");
			 unit_text.setText("Length(b)");
			 text1.setText("Length(c)");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.VISIBLE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			 // Triangle: the sum of the three sides. Sides 3, 4 and 5 give 12.0.
			 num1 = cnum+cnum2+cnum3;
		}
		if(pos==6){
			text2.setText("Enter 1 known values:");
			precision_text.setText("Length");
			 trow3.setVisibility(View.GONE);
				trow2.setVisibility(View.GONE);
				trow4.setVisibility(View.GONE);
				trow5.setVisibility(View.GONE);
			 // Rhombus uses the same 4 × side formula as Square, from the first field only.
			 num1 = 4*(cnum);
		}
		if(pos==7){
			text2.setText("Enter 4 known values:");
			precision_text.setText("Length(a)");
			 unit_text.setText("Length(b)");
			 text1.setText("Length(c)");
			 text3.setText("Length(d)");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.VISIBLE);
			trow4.setVisibility(View.VISIBLE);
			trow5.setVisibility(View.GONE);
			 // Trapezium: the sum of the four sides. Sides 1, 2, 3 and 4 give 10.0.
			 num1 = cnum+cnum2+cnum3+cnum4;
		}
		if(pos==8){
			text2.setText("Enter 2 known values:");
			precision_text.setText("Radius(r1)");
			 unit_text.setText("Radius(r2)");
			trow3.setVisibility(View.VISIBLE);
			trow2.setVisibility(View.GONE);
			trow4.setVisibility(View.GONE);
			trow5.setVisibility(View.GONE);
			 // Ellipse uses the approximation 2π√((r1² + r2²) / 2). With r1 = 3 and r2 = 4, (9 +
			 // 16) / 2 = 12.5, its root is about 3.5355, and the result is about 22.21. When r1
			 // equals r2 this reduces to the circle formula.
			 num1 = Math.PI*2*(Math.sqrt((Math.pow(cnum,2)+Math.pow(cnum2,2))/2));
		}
		if(pos==9){
		
		 // Kite: 2 × (a + b). Unlike the other shapes it changes no labels here; its labels are
		 // set only by the shape picker. Sides 2 and 3 give 10.0.
		 num1 = 2*(cnum+cnum2);
		}
		
		placeholder.setVisibility(View.GONE);
		// Double.toString prints full precision, for example "14.0" or "6.283185307179586", and
		// switches to exponent form such as "1.0E7" from ten million upward.
		results.setText(Double.toString(num1));
		results.setVisibility(View.VISIBLE);
	   
		 // One seconds-based timestamp serves both the use update and the event row, so the two
		 // records carry the same time.
		 long timestamp = System.currentTimeMillis() / 1000;
		 // Each conversion raises the count by one.
		 mDbHelper.updateUsed(mRowId,"times", timestamp,(++usenum));
		 
		 // A fresh cursor is fetched only to read the entry's name, and it is closed right away
		 // because the activity does not manage it.
		 Cursor note = mDbHelper.fetchDeck(mRowId);
		 String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		 note.close();
		 
		 // The event stores the same result text that is shown on screen.
		 mDbHelper.createEvent(title,timestamp, Double.toString(num1), mRowId);
		
				
	}
	
	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu){
		// Reads the same theme preference as onCreate and, for the dark theme, swaps in dark icons
		// for the refresh and favourite items.
		this.getSupportMenuInflater().inflate(R.menu.card_menu,menu);

	    boolean theme_pref;
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		theme_pref = settings.getBoolean("theme_pref", false);
		if(theme_pref){
			   MenuItem mItem = menu.findItem(R.id.menu_refresh);
				MenuItem mItem2 = menu.findItem(R.id.menu_fav);
			
				mItem.setIcon(R.drawable.refresh_dark);
				 mItem2.setIcon(R.drawable.bookmark_dark);
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	
	 /**
	  * Opens a single-choice list of the shapes. A pick sets pos and the shape label, closes the
	  * list, re-parses the fields, relabels and shows the rows for the new shape, and calls
	  * convert if that shape's fields are filled. Switching shapes with values already entered
	  * therefore recomputes at once. Unlike the placeholder, blank fields here produce no message.
	  */
	 public void unitOptions(){
		 
		  AlertDialog.Builder builder = new AlertDialog.Builder(this);
		  
		    builder.setTitle("Choose...");
		  
		  // Passing -1 leaves no item pre-checked, so every opening shows the list unselected.
		  builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int item) {
		    	pos=item;
		    	from_unit = units[item];
		    	first_edit.setText(from_unit);
		    	 // cancel only closes the list; the rest of this handler keeps running within the
		    	 // same click.
		    	 dialog.cancel();
		    	 
		    	 // Parsing follows the same rules as in convert. A failure here shows the message
		    	 // but does not stop the relabelling below, and convert parses the fields again
		    	 // itself when it is called.
		    	 try {
		    	 if(!edit_days.getText().toString().equals("")){
		    			String text=edit_days.getText().toString();
		    		boolean hasSlash = text.contains("/");
		    		if(hasSlash){
		    			
		    			String[] parts = text.split("/");
		    			if (parts.length == 0) {
		    				throw new NumberFormatException();
		    			}
		    			Double[] deci = new Double[parts.length];
		    			for(int i=0;i<parts.length; i++)
		    			{
		    			
		    			deci[i] = Double.parseDouble(parts[i]);
		    				if(i==0)
		    				{
		    					cnum = deci[i];
		    					
		    				}
		    				else{
		    					cnum = cnum/deci[i];
		    				}
		    			}
		    		}
		    		else{
		    			cnum = Double.parseDouble(edit_days.getText().toString());
		    			
		    		}
		    		}
		    		
		    		if(!edit_weeks.getText().toString().equals("")){
		    			String text=edit_weeks.getText().toString();
		    		boolean hasSlash = text.contains("/");
		    		if(hasSlash){
		    			
		    			String[] parts = text.split("/");
		    			if (parts.length == 0) {
		    				throw new NumberFormatException();
		    			}
		    			
		    			Double[] deci = new Double[parts.length];
		    		
		    			
		    			for(int i=0;i<parts.length; i++)
		    			{
		    			
		    			deci[i] = Double.parseDouble(parts[i]);
		    				if(i==0)
		    				{
		    					cnum2 = deci[i];
		    					
		    				}
		    				else{
		    					cnum2 = cnum2/deci[i];
		    				}
		    			}
		    		}
		    		else{
		    			cnum2 = Double.parseDouble(edit_weeks.getText().toString());
		    			
		    		}
		    		}
		    		if(!edit_months.getText().toString().equals("")){
		    			String text=edit_months.getText().toString();
		    		boolean hasSlash = text.contains("/");
		    		if(hasSlash){
		    			
		    			String[] parts = text.split("/");
		    			if (parts.length == 0) {
		    				throw new NumberFormatException();
		    			}
		    			Double[] deci = new Double[parts.length];
		    			for(int i=0;i<parts.length; i++)
		    			{
		    			
		    			deci[i] = Double.parseDouble(parts[i]);
		    				if(i==0)
		    				{
		    					cnum3 = deci[i];
		    					
		    				}
		    				else{
		    					cnum3 = cnum3/deci[i];
		    				}
		    			}
		    		}
		    		else{
		    			cnum3 = Double.parseDouble(edit_months.getText().toString());
		    			
		    		}
		    		}
		    		if(!edit_years.getText().toString().equals("")){
		    			String text=edit_years.getText().toString();
		    		boolean hasSlash = text.contains("/");
		    		if(hasSlash){
		    			
		    			String[] parts = text.split("/");
		    			if (parts.length == 0) {
		    				throw new NumberFormatException();
		    			}
		    			Double[] deci = new Double[parts.length];
		    			for(int i=0;i<parts.length; i++)
		    			{
		    			
		    			deci[i] = Double.parseDouble(parts[i]);
		    				if(i==0)
		    				{
		    					cnum4 = deci[i];
		    					
		    				}
		    				else{
		    					cnum4 = cnum4/deci[i];
		    				}
		    			}
		    		}
		    		else{
		    			cnum4 = Double.parseDouble(edit_years.getText().toString());
		    			
		    		}
		    		}
		    		
		    		if(!edit5.getText().toString().equals("")){
		    			String text=edit5.getText().toString();
		    		boolean hasSlash = text.contains("/");
		    		if(hasSlash){
		    			
		    			String[] parts = text.split("/");
		    			if (parts.length == 0) {
		    				throw new NumberFormatException();
		    			}
		    			
		    			Double[] deci = new Double[parts.length];
		    			for(int i=0;i<parts.length; i++)
		    			{
		    			
		    			deci[i] = Double.parseDouble(parts[i]);
		    				if(i==0)
		    				{
		    					cnum5 = deci[i];
		    					
		    				}
		    				else{
		    					cnum5 = cnum5/deci[i];
		    				}
		    			}
		    		}
		    		else{
		    			cnum5 = Double.parseDouble(edit5.getText().toString());
		    			
		    		}
		    		}
		    	 }
		    	 catch (NumberFormatException e) {
		    	 	Toast.makeText(perimeter.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
		    	 }
		    	
		    	// Triangle shows three rows, labels them a, b and c, and converts once the first
		    	// three fields are filled.
		    	if(pos == 5  || pos==14){
		    		if(pos==4){
						text2.setText("Enter 3 known values:");
						precision_text.setText("Major axis");
						 unit_text.setText("Minor axis");
						 text1.setText("Vertical axis");
						 trow3.setVisibility(View.VISIBLE);
							trow2.setVisibility(View.VISIBLE);
							trow4.setVisibility(View.GONE);
							trow5.setVisibility(View.GONE);
						
					}
		    		if(pos==5){
						text2.setText("Enter 3 known values:");
						precision_text.setText("Length(a)");
						unit_text.setText("Length(b)");
						 text1.setText("Length(c)");
						 trow3.setVisibility(View.VISIBLE);
							trow2.setVisibility(View.VISIBLE);
							trow4.setVisibility(View.GONE);
							trow5.setVisibility(View.GONE);
						
					}
		    		if(pos==6){
						text2.setText("Enter 3 known values:");
						precision_text.setText("Base area(A1)");
						 unit_text.setText("Top area(A2)");
						 text1.setText("Height");
						trow3.setVisibility(View.VISIBLE);
						trow4.setVisibility(View.INVISIBLE);
						trow5.setVisibility(View.INVISIBLE);
						trow2.setVisibility(View.VISIBLE);
						 
					}
		    		
					if(pos==7){
						text2.setText("Enter 3 known values:");
						precision_text.setText("Length");
						 unit_text.setText("Width");
						 text1.setText("Height");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.VISIBLE);
						 trow4.setVisibility(View.INVISIBLE);
						 trow5.setVisibility(View.INVISIBLE);


					}
					if(pos==14){
						text2.setText("Enter 3 known values:");
						precision_text.setText("Height");
						unit_text.setText("Width");
						text1.setText("Depth");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.VISIBLE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);


					}
		    		if(!edit_days.getText().toString().equals("")&& !edit_weeks.getText().toString().equals("")&& !edit_months.getText().toString().equals("")){
						convert();
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);								
						 imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
					}
					
				}
		    	else	if(pos == 0 ||pos==3||pos ==6){
		    		if(pos==3){
						text2.setText("Enter 1 known values:");
						precision_text.setText("Length");
						 trow3.setVisibility(View.GONE);
							trow2.setVisibility(View.GONE);
							trow4.setVisibility(View.GONE);
							trow5.setVisibility(View.GONE);
						
					}
					if(pos==6){
						text2.setText("Enter 1 known values:");
						precision_text.setText("Length");
						 trow3.setVisibility(View.GONE);
							trow2.setVisibility(View.GONE);
							trow4.setVisibility(View.GONE);
							trow5.setVisibility(View.GONE);
						
					}
					if(pos==0){
						text2.setText("Enter 1 known value:");
						precision_text.setText("Radius");
						 trow3.setVisibility(View.GONE);
							trow2.setVisibility(View.GONE);
							trow4.setVisibility(View.GONE);
							trow5.setVisibility(View.GONE);
					}
		    		if(!edit_days.getText().toString().equals("")){
						convert();
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);								
						 imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
					}
					
				}else if(pos == 1 || pos == 2|| pos==4 || pos==8 || pos==9){
					if(pos==1){
						text2.setText("Enter 2 known values:");
						precision_text.setText("Width");
						 unit_text.setText("Length");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.GONE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
					}
					if(pos==2){
						text2.setText("Enter 2 known values:");
						precision_text.setText("Number of sides");
						 unit_text.setText("Length of each side");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.GONE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
					}
					if(pos==4){
						text2.setText("Enter 2 known values:");
						precision_text.setText("Base");
						 unit_text.setText("Side length");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.GONE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
					}
					if(pos==8){
						text2.setText("Enter 2 known values:");
						precision_text.setText("Radius(r1)");
						 unit_text.setText("Radius(r2)");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.GONE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
					}
					if(pos==9){
						text2.setText("Enter 2 known values:");
						precision_text.setText("Length 1");
						 unit_text.setText("Length 2");
						trow3.setVisibility(View.VISIBLE);
						trow2.setVisibility(View.GONE);
						trow4.setVisibility(View.GONE);
						trow5.setVisibility(View.GONE);
					}
					if(!edit_days.getText().toString().equals("")&& !edit_weeks.getText().toString().equals("")){
						convert();
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);								
						 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
					
				}
				else if(pos == 11){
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
						 
						if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")&& !edit_months.getText().toString().equals("")
								&& !edit_years.getText().toString().equals("")&& !edit5.getText().toString().equals("")){
							convert();
							 InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);								
							 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
					
				}
				
				else if(pos == 7){
					if(pos==7){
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
					if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")&& !edit_months.getText().toString().equals("")&& !edit_years.getText().toString().equals("")){
					convert();
					 InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);								
					 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}
		    	 
		    }
		  });
		  // A new dialog is built and shown on every tap, so it always opens with nothing checked.
		  AlertDialog alert = builder.create();
		    alert.show();
	    }
	
	
	
	  //Convert into readable date time
	
	 private String dateFormat(long time) {
		 time = time*1000;
		 Date d = new Date(time);
		 
		    return d.toLocaleString();
		}
	 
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
	  * Calendar.getInstance starts from the current moment in the default time zone. set leaves
	  * the millisecond field untouched, but the integer division by 1000 drops it, so the result
	  * is in whole seconds. The month is zero-based, as it comes from the date picker.
	  */
	 private long componentTimeToTimestamp(int year, int month, int day, int hourOfDay, int minute) {

		 long timestamp;
		 Calendar c = Calendar.getInstance();

		 c.set(year, month, day, hourOfDay, minute,00);
		 timestamp = c.getTimeInMillis()/1000;

		 return timestamp;
		 }

	 
	 @Override
		public boolean onOptionsItemSelected(MenuItem item) {

		 
		        switch (item.getItemId()) {

		            case R.id.menu_fav:
		                
		            	// The database flag and the cached copy are flipped together, so the next
		            	// tap toggles the right way without re-reading the row.
		            	if(isFavorite == 0){
		            		   mDbHelper.updateFav(mRowId, 1);
		            		   isFavorite =1;
		            	 Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
		            	}
		            	else{
		            		mDbHelper.updateFav(mRowId, 0);
		            		isFavorite = 0;
		            		Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
		            	}
		            		
		                    
		                return true;
		               
		             
		            case R.id.menu_share:
		                
		            	 // Shares the result field's current text as plain text through a chooser;
		            	 // after the clear item runs, that text is empty.
		            	 Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		                 shareIntent.setType("text/plain");
		                 shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
		                 shareIntent.putExtra(Intent.EXTRA_TEXT, "" + results.getText().toString());
                                 startActivity(Intent.createChooser(shareIntent, "Share..."));
		                    
		                return true;
		              	                    
		            
		            // Empties edit_days through edit_years and the result, then shows the
		            // placeholder again so it can start a new conversion.
		            case R.id.menu_clear:
		            	edit_days.setText("");
		            	edit_weeks.setText("");
		            	edit_months.setText("");
		            	edit_years.setText("");
		            	results.setText("");
		            	results.setVisibility(View.GONE);
		            	placeholder.setVisibility(View.VISIBLE);
		            
		            	return true;
		            	
		            case R.id.menu_refresh:
		            	  
		            	// Runs the same per-shape blank-field checks as the placeholder, and
		            	// returns true whether or not it converted.
		            	if(pos == 5  || pos==14){
		    				if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")&& !edit_months.getText().toString().equals("")){
		    					convert();
		    					 InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);								
		    					 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    				}
		    				else{
		    					Toast.makeText(perimeter.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		    				}
		    				
		    			}
		    		else	if(pos == 0  ||pos==3||pos ==6){
		    			if(!edit_days.getText().toString().equals("")){
		    				convert();
		    				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);								
		    				 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    			}
		    			else{
		    				Toast.makeText(perimeter.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		    			}
		    			
		    		}else if(pos == 1 || pos == 2|| pos==4 || pos == 8|| pos ==9){
		    			if(!edit_days.getText().toString().equals("")&& !edit_weeks.getText().toString().equals("")){
		    				convert();
		    				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);								
		    				 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    			}
		    			else{
		    				Toast.makeText(perimeter.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		    			}
		    			
		    		}
		    		else if(pos == 11){
		    			if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")&& !edit_months.getText().toString().equals("")&& !edit_years.getText().toString().equals("")&& !edit5.getText().toString().equals("")){
		    				convert();
		    				 InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);								
		    				 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    			}
		    			else{
		    				Toast.makeText(perimeter.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		    			}
		    		}
		    		
		    		else if(pos == 7){
		    			if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")&& !edit_months.getText().toString().equals("")&& !edit_years.getText().toString().equals("")){
		    				convert();
		    				 InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);								
		    				 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    			}
		    			else{
		    				Toast.makeText(perimeter.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		    			}
		    		}  
		    		return true;
		            

		        			           
		            // Returning false for any other item lets the framework handle it.
		            default:
		                return false;
		        }
		    }

	@Override
	protected void onDestroy() {
		// The helper is closed before super.onDestroy. The cursor from onCreate is managed by the
		// activity and is not closed here.
		mDbHelper.close();
		super.onDestroy();
	}
}
