/*
 * Converts a typed speed or pace value into one or all of fourteen units, inside an activity tied
 * to one database row whose id arrives as the "id" intent extra. onCreate restores the theme, the
 * favourite flag, the use counter and the saved from and to unit positions from that row. Tapping
 * the placeholder, picking a unit or precision in a dialog, or the refresh menu item each parse
 * the input text into cnum and call convert. convert reads a factor row from getNums, builds the
 * result text, records the use, the positions and a history event through listDB, and shows the
 * result. The fields pos, pos1, cnum, prec and df are shared state read by convert and by the
 * share action.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class speed extends SherlockActivity {

	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private TextView unit_text;
	private TextView precision_text;
	private TextView to_unit;
	private TextView placeholder;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private TextView date_view;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView value_text;
	private TextView undo_button;
	private Menu menu;
	/**
	 * Last value parsed from first_edit; convert multiplies or divides every factor by it, and the
	 * share action formats it again. It starts at 0 until a parse succeeds.
	 */
	private double cnum;
	private TableLayout tlayout;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	String curr;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Opened in onCreate and closed in onDestroy; every read and write of the row and its history
	 * events goes through it.
	 */
	private listDB mDbHelper;
	/**
	 * Row id taken from the launching intent; all favourite, counter, position and event updates
	 * are keyed by it.
	 */
	private long mRowId;
    /**
     * In-memory copy of the row's "fav" column, 0 or 1, kept in step with the database by the
     * favourite menu toggle.
     */
    private long isFavorite = 0;
    /**
     * SharedPreferences file holding "theme_pref", read in both onCreate and onCreateOptionsMenu.
     */
    private String PREF_FILE_NAME = "PrefFile";
    /**
     * Formatter used only when prec is true, and always by the share text. '#' fraction digits
     * drop trailing zeros, so 7.2 prints as "7.2" and 1234.567 as "1,234.57".
     */
    private DecimalFormat df = new DecimalFormat("#,##0.##");
    /**
     * When false, convert prints raw double text instead of running values through df.
     */
    private boolean prec = false;
    

	/**
	 * Order fixes the column index used by getNums and convert: indices 0–5, 8 and 9 are speeds,
	 * while 6, 7 and 10–13 are time-per-distance paces.
	 */
	String[] units = {
			"foot per second",
			"foot per minute",
			"kilometer per second",
			"kilometer per hour",
			"meter per minute",
			"meter per second ",
			"minute per kilometer",
			"minute per mile",
			"mile per second",
			"mile per hour",
			"second per kilometer",
			"second per 100 metres",
			"second per mile",
			"second per 100 yards"
			
		};
		
		/**
		 * Same list as units shifted by one, with index 0 meaning "every unit". Any target index
		 * other than 0 maps to units[pos1 - 1].
		 */
		String[] to_units = {
				"All available units",
				"foot per second",
				"foot per minute",
				"kilometer per second",
				"kilometer per hour",
				"meter per minute",
				"meter per second ",
				"minute per kilometer",
				"minute per mile",
				"mile per second",
				"mile per hour",
				"second per kilometer",
				"second per 100 metres",
				"second per mile",
				"second per 100 yards"
				
							
			};
		
		/**
		 * Index into units of the source unit; selects the factor row in getNums.
		 */
		private int pos = 0;
		/**
		 * Index into to_units of the target; 0 lists all units, anything else names a single one.
		 */
		private int pos1 = 0;
		/**
		 * Label of the source unit used in the history event and the share text; refreshed from
		 * pos inside convert.
		 */
		private CharSequence from_unit = units[0];
		/**
		 * Use counter loaded from "used_num"; convert pre-increments it before storing, so the
		 * first conversion after loading 5 writes 6.
		 */
		private long usenum;
		private String use_name;
		

	/**
	 * Applies the saved theme, builds the views, loads the row's saved state and wires the four
	 * click handlers. The theme must be set before super.onCreate and setContentView for it to
	 * take effect on the inflated layout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    Boolean theme_pref = settings.getBoolean("theme_pref", false);
	    
	    // On FROYO and earlier the light variant with a dark action bar is used; newer versions
	    // get the dark Sherlock theme. With the preference off the manifest theme stays.
	    if(theme_pref == true){
            if(android.os.Build.VERSION.SDK_INT<=android.os.Build.VERSION_CODES.FROYO)
	        setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
            else
                setTheme(R.style.Theme_Sherlock);
        }
	    super.onCreate(savedInstanceState);
	    // The dark preference also picks a separate dark layout file, which must hold the same
	    // view ids looked up below.
	    if(theme_pref == true){
	    setContentView(R.layout.layout_dark);}
	    else{
	    setContentView(R.layout.layout);}
	    // The title span runs from 0 to the full length, so the whole "Speed" title gets the
	    // custom typeface.
	    SpannableString s = new SpannableString("Speed");
	    s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
	            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    ActionBar actionBar = getSupportActionBar();
	    actionBar.setTitle(s);
	    
		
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
		
		mDbHelper = new listDB(this);
		mDbHelper.open();
		// Reads the row id the caller put in the extras; the following cursor reads all depend on
		// it.
		mRowId = getIntent().getExtras().getLong("id");
        // The managed cursor is tied to the activity lifecycle, and its columns are read directly
        // for favourite, counter and saved unit positions.
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));

		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num")); 
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));

		/* Get the unit position for int pos */
		
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		// Restores the target index, so the unit labels below show the pair saved by the last
		// conversion rather than the defaults set above.
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		unit_text.setText(units[pos]);
		// Matches the default prec == false; the precision chosen in an earlier session is not
		// restored.
		precision_text.setText("No formatting");
		to_unit.setText(to_units[pos1]);

		// Each label opens its own chooser dialog; the dialogs write pos, pos1 or df and then
		// re-run the conversion.
		unit_text.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				unitOptions();
				}
		});
		
		
		precision_text.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				precisionOptions();
				}
		});
		
		to_unit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				tounitOptions();
				}
		});
		// The placeholder acts as the convert button. convert hides it, so later re-conversions
		// come from the dialogs or the refresh menu item.
		placeholder.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Blank input shows a toast and skips both parsing and the database writes in
				// convert.
				if(!first_edit.getText().toString().equals("")){
					try {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					
					if(p){
						  
						   // A fraction such as "3/4" is divided left to right, giving 0.75;
						   // "8/2/2" gives 2. String.split drops trailing empty pieces, so "3/"
						   // reads as 3. An empty middle piece ("3//4") or any non-numeric piece
						   // shows a message instead.
						   String[] tens = s.split("/");
						   // Input made only of slashes such as "/" or "//" splits into an empty
						   // array; throwing sends it to the same invalid-number toast.
						   if (tens.length == 0) {
						       throw new NumberFormatException();
						   }
						   Double[] deci = new Double[tens.length];
						   for(int i = 0; i < tens.length; i++)
						   {
						       deci[i] = Double.parseDouble(tens[i]);
						       if(i == 0){
						    	   cnum = deci[i];
						       }
						       else{
						    	   cnum = cnum/deci[i];
						       }
						   }
						   
					}
					else{
					   // Without a slash the whole text is parsed. parseDouble trims surrounding
					   // whitespace and accepts forms such as "1e3"; anything else throws.
					   cnum = Double.parseDouble(first_edit.getText().toString());
					}
					// Runs only when parsing finished, so a failed parse leaves the previous
					// results on screen.
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(speed.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					// Hides the keyboard after both success and failure, since it sits outside the
					// try block.
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					
				}
				else{
					Toast.makeText(speed.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
				
			}
		});


}
	
	/**
	 * Returns the 14 factors for the current source unit pos, indexed like units. convert
	 * multiplies or divides these by the input depending on whether source and target are speeds
	 * or paces. For a pos outside 0–13 the array stays all zeros.
	 */
	private double[] getNums(){
		
		double[] num = new double[units.length];
		
		// Each case replaces the zero array with a 14-entry literal whose order must match units
		// exactly; reordering units without reordering every row mislabels results.
		switch (pos)
	      {

	        /* Convert from foot per second */
	        case 0:
	          num = new double[] {
	        		  1,
	        		  60,
	        		  .0003048,
	        		  1.097,
	        		  18.29,
	        		  .3048,
	        		  54.68,
	        		  88,
	        		  .0001894,
	        		  .6818,
	        		  3281,
	        		  328.1,
	        		  5280,
	        		  300
	      			};
	          break;

	        /* Convert from foot per minute */
	        case 1:
	          num = new double[] {
	        		  .01667,
	        		  1,
	        		  5.08e-6,
	        		  .01829,
	        		  .3048,
	        		  .00508,
	        		  3281,
	        		  5280,
	        		  3.157e-6,
	        		  .01136,
	        		  196900,
	        		  19690,
	        		  316800,
	        		  18000
	        		  
	      			};
	          break;

	        /* Convert from kilometer per second */
	        case 2:
	          num = new double[] {
	        		  3281,
	        		  196900,
	        		  1,
	        		  3600,
	        		  60000,
	        		  1000,
	        		  .01667,
	        		  .02682,
	        		  .6214,
	        		  2237,
	        		  1,
	        		  .1,
	        		  1.609,
	        		  .09144
	        		  
	      			};
	          break;

	        /* Convert from kilometer per hour */
	        case 3:
	          num = new double[] {
	        		  .9113,
	        		  54.68,
	        		  .0002778,
	        		  1,
	        		  16.67,
	        		  .2778,
	        		  60,
	        		  96.56,
	        		  .0001726,
	        		  .6214,
	        		  3600,
	        		  360,
	        		  5794,
	        		  329.2
	        		  
	      			};
	          break;

	        /* Convert from meter per minute */
	        case 4:
	          num = new double[] {
	        		  .05468,
	        		  3.281,
	        		  1.667e-05,
	        		  .06,
	        		  1,
	        		  .01667,
	        		  1000,
	        		  1609,
	        		  1.036e-05,
	        		  .03728,
	        		  60000,
	        		  6000,
	        		  96560,
	        		  5486
	        		  
	      			};
	          break;

	        /* Convert from meter per second */
	        case 5:
	          num = new double[] {
	        		  3.281,
	        		  196.9,
	        		  .001,
	        		  3.6,
	        		  60,
	        		  1,
	        		  16.67,
	        		  26.82,
	        		  .0006214,
	        		  2.237,
	        		  1000,
	        		  100,
	        		  1609,
	        		  91.44
	        		  
	      			};
	          break;

	        /* Convert from minute per kilometer */
	        case 6:
	          num = new double[] {
	        		  54.68,
	        		  3281,
	        		  .01667,
	        		  60,
	        		  1000,
	        		  16.67,
	        		  1,
	        		  1.609,
	        		  .01036,
	        		  37.28,
	        		  60,
	        		  6,
	        		  96.56,
	        		  5.486
	        		  
	      			};
	          break;

	        /* Convert from minute per mile */
	        case 7:
	          num = new double[] {
	        		  88,
	        		  5280,
	        		  .02682,
	        		  96.56,
	        		  1609,
	        		  26.82,
	        		  .6214,
	        		  1,
	        		  .01667,
	        		  60,
	        		  37.28,
	        		  3.728,
	        		  60,
	        		  3.409
	        		  
	      			};
	          break;

	        /* Convert from mile per second */
	        case 8:
	          num = new double[] {
	        		  5280,
	        		  316800,
	        		  1.609,
	        		  5794,
	        		  96560,
	        		  1609,
	        		  .01036,
	        		  .01667,
	        		  1,
	        		  3600,
	        		  .6214,
	        		  .06214,
	        		  1,
	        		  .05682
	        		  
	      			};
	          break;

	        /* Convert from mile per hour */
	        case 9:
	          num = new double[] {
	        		  1.467,
	        		  88,
	        		  .000447,
	        		  1.609,
	        		  26.82,
	        		  .447,
	        		  37.28,
	        		  60,
	        		  .0002778,
	        		  1,
	        		  2237,
	        		  223.7,
	        		  3600,
	        		  204.5
	        		  
	      			};
	          break;
	        /* Convert from second per kilometer */
	        case 10:
	          num = new double[] {
	        		  3281,
	        		  196900,
	        		  1,
	        		  3600,
	        		  60000,
	        		  1000,
	        		  .01667,
	        		  .02682,
	        		  .6214,
	        		  2237,
	        		  1,
	        		  .1,
	        		  1.609,
	        		  .09144
	        		  
	      			};
	          break;
	          /* Convert from second per 100 metres */
	        case 11:
	          num = new double[] {
	        		  328.1,
	        		  19690,
	        		  .1,
	        		  360,
	        		  6000,
	        		  100,
	        		  .1667,
	        		  .2682,
	        		  .06214,
	        		  223.7,
	        		  10,
	        		  1,
	        		  16.09,
	        		  .9144
	        		  
	      			};
	          break;
	          /* Convert from second per mile */
	        case 12:
	          num = new double[] {
	        		  5280,
	        		  316800,
	        		  1.609,
	        		  5794,
	        		  96560,
	        		  1609,
	        		  .01036,
	        		  .01667,
	        		  1,
	        		  3600,
	        		  .6214,
	        		  .06214,
	        		  1,
	        		  .05682
	        		  
	      			};
	          break;
	          /* Convert from second per 100 yards */
	        case 13:
	          num = new double[] {
	        		  300,
	        		  18000,
	        		  .09144,
	        		  329.2,
	        		  5486,
	        		  91.44,
	        		  .1823,
	        		  .2933,
	        		  .05682,
	        		  204.5,
	        		  10.94,
	        		  1.094,
	        		  17.6,
	        		  1
	        		  
	      			};
	          break;
	          

	     
	        // Leaves the zero-filled array from above, so every result would print as 0 when
	        // multiplied, or as 0 or NaN when divided.
	        default:

	          break;
	      }
		return num;
	}


	/**
	 * Builds one result line per target unit, saves the use and positions, logs a history event
	 * and shows the text. Example: from meter per second (pos 5) with cnum 2, kilometer per hour
	 * is 3.6 × 2 = 7.2, and minute per kilometer, a pace, is 16.67 / 2 = 8.335. A zero input makes
	 * the divided entries Infinity, not an exception.
	 */
	private void convert(){
		StringBuilder builder=new StringBuilder();
		double[] num = getNums();
		// Kept in sync here because the history event and the share text both use from_unit.
		from_unit = units[pos];
		/* Pace units (time per distance) are inverse to speed units, so crossing between the two groups divides instead of multiplies */
		if(prec){
			// Target index 0 loops over all fourteen units, one line each in units order.
			if(pos1 == 0){
				for(int i = 0; i<units.length; i++){
					
					// The source speed indices listed here must match the index grouping in the
					// inner test; a unit in neither group would produce no line.
					if(pos==0||pos==1||pos==2||pos==3||pos==4||pos==5||pos==8||pos==9){
						
						if(i==6||i==7||i==10||i==11||i==12||i==13)
							builder.append(df.format((num[i]/cnum))+" "+ units[i]+"\n");
						else
							builder.append(df.format(num[i]*cnum) +" "+ units[i]+"\n");
					}
					
					else if(pos==6||pos==7||pos==10||pos==11||pos==12||pos==13){
						
						if(i==6||i==7||i==10||i==11||i==12||i==13)
							builder.append(df.format((num[i]*cnum)) +" "+ units[i]+"\n");
						else
							builder.append(df.format((num[i]/cnum)) +" "+ units[i]+"\n");
						
					}
					
				}
			}
			
			else{
				
				// Single-target case: pos1 - 1 converts the to_units index to a units index, so
				// choosing "mile per hour" (pos1 10) reads num[9].
				if(pos==0||pos==1||pos==2||pos==3||pos==4||pos==5||pos==8||pos==9){
					
					// The pace check compares pos1 - 1, not pos1, for the same offset reason.
					if(pos1-1==6||pos1-1==7||pos1-1==10||pos1-1==11||pos1-1==12||pos1-1==13)
						builder.append(df.format(num[pos1-1]/cnum) +" "+ units[pos1-1]+"\n");
					else
						builder.append(df.format(num[pos1-1]*cnum) +" "+ units[pos1-1]+"\n");
				}
				
				else if(pos==6||pos==7||pos==10||pos==11||pos==12||pos==13){
					
					if(pos1-1==6||pos1-1==7||pos1-1==10||pos1-1==11||pos1-1==12||pos1-1==13)
						builder.append(df.format(num[pos1-1]*cnum) +" "+ units[pos1-1]+"\n");
					else
						builder.append(df.format(num[pos1-1]/cnum) +" "+ units[pos1-1]+"\n");
					
				}
				
			}
		}
		else{
			// Same branching as above, but concatenation uses Double.toString, so results can show
			// long fractions or exponent form such as 5.08E-6.
			if(pos1 == 0){
				for(int i = 0; i<units.length; i++){
					
					if(pos==0||pos==1||pos==2||pos==3||pos==4||pos==5||pos==8||pos==9){
						
						if(i==6||i==7||i==10||i==11||i==12||i==13)
							builder.append((num[i]/cnum)+" "+ units[i]+"\n");
						else
							builder.append((num[i]*cnum) +" "+ units[i]+"\n");
					}
					
					else if(pos==6||pos==7||pos==10||pos==11||pos==12||pos==13){
						
						if(i==6||i==7||i==10||i==11||i==12||i==13)
							builder.append((num[i]*cnum) +" "+ units[i]+"\n");
						else
							builder.append((num[i]/cnum) +" "+ units[i]+"\n");
						
					}
					
				}
			}
			
			else{
				
				if(pos==0||pos==1||pos==2||pos==3||pos==4||pos==5||pos==8||pos==9){
					
					if(pos1-1==6||pos1-1==7||pos1-1==10||pos1-1==11||pos1-1==12||pos1-1==13)
						builder.append((num[pos1-1]/cnum) +" "+ units[pos1-1]+"\n");
					else
						builder.append((num[pos1-1]*cnum) +" "+ units[pos1-1]+"\n");
				}
				
				else if(pos==6||pos==7||pos==10||pos==11||pos==12||pos==13){
					
					if(pos1-1==6||pos1-1==7||pos1-1==10||pos1-1==11||pos1-1==12||pos1-1==13)
						builder.append((num[pos1-1]*cnum) +" "+ units[pos1-1]+"\n");
					else
						builder.append((num[pos1-1]/cnum) +" "+ units[pos1-1]+"\n");
					
				}
				
			}
		}
		
		// Seconds since the epoch, shared by the use update and the history event so both carry
		// the same time.
		long timestamp = System.currentTimeMillis()/1000;
		// ++usenum updates the field before the call, keeping memory and the stored count equal
		// across repeated conversions in one session.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		// Stores the current source and target pair against the row.
		mDbHelper.updatePosition(mRowId,pos, pos1);
		
		// Re-fetches the row just to read its name for the event title; this cursor is unmanaged,
		// so it is closed at once.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// Event text is the raw input, not cnum, so "3/4" is recorded as typed, followed by the
		// source unit and the result lines.
		mDbHelper.createEvent(title, timestamp, first_edit.getText().toString() + " " +from_unit + " equals:\n" + builder.toString(), mRowId);
			
		// Swapping visibility hides the placeholder tap target for the rest of the session, until
		// the clear menu item shows it again.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
		
	}
	
	/**
	 * Lets the user pick a target from to_units and re-runs the conversion with it. Blank input
	 * here updates only the label, with no toast.
	 */
	public void tounitOptions()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        // -1 pre-selects nothing, so any tap, even on the current choice, fires the listener.
        builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() 
        {
            public void onClick(DialogInterface dialog, int item) 
            {
                // The dialog item index maps straight onto pos1 because the list shown is to_units
                // itself.
                pos1 = item;
                to_unit.setText(to_units[pos1]);
                dialog.cancel();
                if(!first_edit.getText().toString().equals("")){
					try {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					
					if(p){
						  
						   String[] tens = s.split("/");
						   if (tens.length == 0) {
						       throw new NumberFormatException();
						   }
						   Double[] deci = new Double[tens.length];
						   for(int i = 0; i < tens.length; i++)
						   {
						       deci[i] = Double.parseDouble(tens[i]);
						       if(i == 0){
						    	   cnum = deci[i];
						       }
						       else{
						    	   cnum = cnum/deci[i];
						       }
						   }
						   
					}
					else{
					   cnum = Double.parseDouble(first_edit.getText().toString());
					}
                    convert();
                    } catch (NumberFormatException e) {
                        Toast.makeText(speed.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                    }
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
	
	/**
	 * Inflates the card menu and, with the dark preference on, swaps the refresh and favourite
	 * icons for dark-theme versions.
	 */
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	
    	MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.card_menu, menu);
        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    Boolean theme_pref = settings.getBoolean("theme_pref", false);
	    if(theme_pref == true){
	    	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
	    	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
	    }
        
        return super.onCreateOptionsMenu(menu);
    }        
	
	/**
	 * Lets the user pick the source unit; the item index is both the units index and the getNums
	 * case, so it is stored directly in pos.
	 */
	public void unitOptions()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() 
        {
            public void onClick(DialogInterface dialog, int item) 
            {
                pos = item;
                // Set here so the label updates at once; convert sets it again from pos.
                from_unit = units[item];
                unit_text.setText(from_unit);
                dialog.cancel();
                if(!first_edit.getText().toString().equals("")){
					try {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					
					if(p){						  
						   String[] tens = s.split("/");
						   if (tens.length == 0) {
						       throw new NumberFormatException();
						   }
						   Double[] deci = new Double[tens.length];
						   for(int i = 0; i < tens.length; i++)
						   {
						       deci[i] = Double.parseDouble(tens[i]);
						       if(i == 0){
						    	   cnum = deci[i];
						       }
						       else{
						    	   cnum = cnum/deci[i];
						       }
						   }						   
					}
					else{
					   cnum = Double.parseDouble(first_edit.getText().toString());
					}
                    convert();
                    } catch (NumberFormatException e) {
                        Toast.makeText(speed.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                    }
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

	/**
	 * Chooses whether convert formats results and, if so, how many fraction digits df allows. The
	 * item index picks the pattern: item n up to 9 allows n + 1 digits, then items 10, 11 and 12
	 * allow 15, 20 and 50.
	 */
	public void precisionOptions()
    {

        final CharSequence[] items = 
        	{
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
        		"50 decimal points"
        	};
 
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() 
        {
            public void onClick(DialogInterface dialog, int item) 
            {
            	precision_text.setText(items[item]);
            	// "No formatting" leaves df as it was; convert ignores it while prec is false, but
            	// the share text still uses it.
            	if(item == 0){
            		prec = false;
            	}
            	// Same pattern as the field's initial value, two fraction digits.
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
            		// DecimalFormat caps fraction digits at what a double can print, so this
            		// pattern shows no more than the 20-digit one for most values.
            		df = new DecimalFormat("#,##0.##################################################");
            	}
            	
                
                // Closes the dialog before converting so the result view updates behind it.
                dialog.cancel();
                // Blank input skips re-conversion silently, leaving the choice stored for the next
                // run.
                if(!first_edit.getText().toString().equals("")){
					try {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					
					if(p){						  
						   String[] tens = s.split("/");
						   if (tens.length == 0) {
						       throw new NumberFormatException();
						   }
						   Double[] deci = new Double[tens.length];
						   for(int i = 0; i < tens.length; i++)
						   {
						       deci[i] = Double.parseDouble(tens[i]);
						       if(i == 0){
						    	   cnum = deci[i];
						       }
						       else{
						    	   cnum = cnum/deci[i];
						       }
						   }						   
					}
					else{
					   cnum = Double.parseDouble(first_edit.getText().toString());
					}
                    convert();
                    } catch (NumberFormatException e) {
                        Toast.makeText(speed.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                    }
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
 
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    /**
     * Handles the four card menu actions; each known id returns true to mark the event handled,
     * and any other id returns false.
     */
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		 switch (item.getItemId()) {
		 
		 // Toggles the favourite flag in the database and in isFavorite together, so repeated taps
		 // alternate between add and remove.
		 case R.id.menu_fav:
			 if(isFavorite==0){
				 mDbHelper.updateFav(mRowId, 1);
				 isFavorite = 1;
				 Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			 }
			 else{
				 mDbHelper.updateFav(mRowId, 0);
				 isFavorite = 0;
				 Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			 }
			 return true;
	    // Repeats the placeholder's parse and convert, which is the only menu route to convert
	    // once the placeholder is hidden.
	    case R.id.menu_refresh:

			if(!first_edit.getText().toString().equals("")){
				try {
				String s = first_edit.getText().toString();
				boolean p = s.contains("/");
				
				if(p){
					  
					   String[] tens = s.split("/");
					   if (tens.length == 0) {
					       throw new NumberFormatException();
					   }
					   Double[] deci = new Double[tens.length];
					   for(int i = 0; i < tens.length; i++)
					   {
					       deci[i] = Double.parseDouble(tens[i]);
					       if(i == 0){
					    	   cnum = deci[i];
					       }
					       else{
					    	   cnum = cnum/deci[i];
					       }
					   }
					   
				}
				else{
				   cnum = Double.parseDouble(first_edit.getText().toString());
				}
				convert();
				} catch (NumberFormatException e) {
					Toast.makeText(speed.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				}
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				
			}
			else{
				Toast.makeText(speed.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
	        return true;
		// Shares the formatted input and the current result text through the system chooser.
		case R.id.menu_share:

			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
			// cnum is the last parsed value and results the last shown text; after clear both
			// parts can be empty or out of step.
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, df.format(cnum) +" "+ from_unit + " =\n" + results.getText().toString() );
			startActivity(Intent.createChooser(sharingIntent, "Share..."));

			return true;
		// Resets only the views; pos, pos1, cnum and the precision choice keep their values for
		// the next conversion.
		case R.id.menu_clear:
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return true;
	    
		}
		return false;
	    
	}

	/**
	 * Closes the helper opened in onCreate before the activity goes away.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
