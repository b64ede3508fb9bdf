/*
 * Estimates how long a battery takes to charge: it reads a capacity and a charging current,
 * applies a chosen energy-loss percentage and shows the time as whole hours plus rounded minutes.
 * onCreate picks the theme and layout from the stored preference, binds the views, and loads the
 * favorite flag and usage count for the row whose id came in the launching intent. Tapping the
 * placeholder, the refresh menu item, or a choice in one of the single-choice dialogs can lead to
 * convert, which parses the inputs again, computes the result, bumps the usage count and logs the
 * result as an event. The dialog handlers share state with convert through the pos1, pos2 and pos3
 * selections and the cnum fields. The database helper opened in onCreate is closed in onDestroy.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

public class battery_charge extends SherlockActivity {
	
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;

    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    
    private TextView date_view;
    private TextView first_edit;
    private EditText second_edit;
    private TextView second_text;
    private EditText third_edit;
    private TextView third_text;
    private TextView text1;
    private TextView unit_text;
    private TextView value_text;
    private TextView first_text;
    private TextView text2;
    private TableRow trow2;
    private TableRow trow3;
    private TextView precision_text;
    private TextView presText;
    private TextView placeholder;
    private EditText results;
    private EditText edit_days;
    private long start_date;
    private int days=0;
    private int weeks=0;
    private int months=0;
    private int years=0;
    /**
     * Usage count read from the used_num column in onCreate; convert increments it before each
     * write, so this field and the stored count stay in step.
     */
    private long usenum;
    private String use_name;
    /**
     * Either 0 or 1, loaded from the fav column and flipped by the favorite menu item at the same
     * time as the database row.
     */
    private long isFavorite=0;
    /**
     * Private preferences file holding the boolean theme_pref that is read in onCreate and in
     * onCreateOptionsMenu.
     */
    private String PREF_FILE_NAME = "PrefFile";
    private TextView undo_button;
    private TableRow trow4;
    private TableRow trow5;
    private TableRow precisionrow;
    private EditText edit_weeks;
    private EditText edit_months;
    private EditText edit_years;
    private TextView text3;
    private TextView text4;
    private TableLayout tlayout;
    private TextView t1;
    private TextView t2;
    private TextView t3;
    private TextView text6;
    private EditText edit5;
    private Menu menu;
    /**
     * cnum, cnum2 and cnum3 hold the last parsed values of edit_days, the current field edit5
     * (also written from edit_weeks in precisionOptions) and the capacity field edit_months; a
     * field left empty keeps the value from its previous parse.
     */
    private double cnum;
    private double cnum2;
    private double cnum3;
    private double cnum4;
    private double cnum5;
    String curr;
    private int i1;
    ArrayList<Long> myArr=new ArrayList<Long>();
    
    
    
    private listDB mDbHelper;
    /**
     * Database key of this converter's row, taken from the launching intent's "id" extra and used
     * for every fetch and update on this screen.
     */
    private long mRowId;

	/**
	 * Grouping separators and up to two optional fraction digits by default; precisionOptions
	 * replaces it with a pattern that allows more digits.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	
	  String[] units = new String[]{
  			};
		
	  double[] film_values = new double[]{
			};
	  
	  /**
	   * Unit labels for the capacity field, indexed by pos1; index 1 makes convert scale the
	   * capacity by 1000 before dividing.
	   */
	  String[] focal_length = new String[]{
			  "mAh",
			  "Ah"
			  };
	
	    String[] fstop = new String[31]; 
	    
	    /**
	     * Unit labels for the current field, indexed by pos2; index 1 makes convert multiply the
	     * current by 1000.
	     */
	    String[] fstop_values = new String[]{
	  			"mA",
	  			"A"
	  			};
  	/**
  	 * Loss choices shown by elossOptions; the index stored in pos3 becomes ten times that index as
  	 * a percentage in convert, so index 6 adds 60%.
  	 */
  	String[] eloss = new String[]{
	  			"0%",
	  			"10%",
	  			"20%",
	  			"30%",
	  			"40%",
	  			"50%",
	  			"60%",
	  			};	
    

    /**
     * Indices picked in the choice dialogs; all start at 0, so a fresh screen computes with the
     * first entry of each list.
     */
    private int pos=0;
    private int pos1=0;
    private int pos2=0;
    private int pos3=0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
       

    	//Theme picker
    	SharedPreferences prefs=getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE);
    	// The theme must be set before super.onCreate and setContentView so the inflated views
    	// pick it up; with no stored preference, the default false keeps the default theme and the
    	// plain battery layout.
    	Boolean theme_pref=prefs.getBoolean("theme_pref", false);
    	  if (theme_pref) {
    		  //get sdk version to set proper theme
    		  int SDK_INT=android.os.Build.VERSION.SDK_INT;
    		  // API levels up to and including FROYO get a different style from newer ones.
    		  if(SDK_INT<=android.os.Build.VERSION_CODES.FROYO ) {
  		  setTheme(R.style.Theme_Sherlock_Light_DarkActionBar); 
    		  }
    		  else {
  		  setTheme(R.style.Theme_Sherlock);    		  
    		  }
 }
          super.onCreate(savedInstanceState);
          // The layout is chosen from the same preference as the theme, so the two always match.
          if (theme_pref) {
        	  setContentView(R.layout.battery_dark);
    	  }
    	  else
    	  {
        	  setContentView(R.layout.battery);
    	  }
     
    	
    	// The span covers the title's full length, so the custom typeface applies to every
    	// character.
    	SpannableString s = new SpannableString("Battery");
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
ActionBar actionBar = getSupportActionBar();
actionBar.setTitle(s);
  //Set labels for views
                        first_text =(TextView)findViewById(R.id.Question_text);
                        first_text.setText("Camera, film format, or circle of confusion");
                        third_text =(TextView)findViewById(R.id.upcoming);
                        value_text =(TextView)findViewById(R.id.image_text);
                        unit_text =(TextView)findViewById(R.id.TextView02);
                        text3=(TextView)findViewById(R.id.TextView05);
                        text3.setText("Energy Loss");
                        text4=(TextView)findViewById(R.id.TextView04);
                        text6=(TextView)findViewById(R.id.TextView03);
                        presText=(TextView)findViewById(R.id.TextView08);
                        t1=(TextView)findViewById(R.id.TextView09);
                        t2=(TextView)findViewById(R.id.TextView10);
                        t3=(TextView)findViewById(R.id.TextView11);
                        // The labels show the current selections; with every index at 0 they read
                        // mAh, mA and 0%.
                        t1.setText(focal_length[pos1]);
                        t2.setText(fstop_values[pos2]);
                        t3.setText(eloss[pos3]);
                        precision_text =(TextView)findViewById(R.id.TextView03);
                        text1 =(TextView)findViewById(R.id.TextView01);
                        text2 =(TextView)findViewById(R.id.TextView06);
                        trow4 =(TableRow)findViewById(R.id.TableRow03);
                        trow3 =(TableRow)findViewById(R.id.TableRow12);
                        trow2 =(TableRow)findViewById(R.id.TableRow02);
                        trow5 =(TableRow)findViewById(R.id.TableRow05);
                        precisionrow =(TableRow)findViewById(R.id.TableRow19);
                        placeholder =(TextView)findViewById(R.id.image_placeholder);
                        first_edit = (TextView) findViewById(R.id.TextDate);
                        results=(EditText)findViewById(R.id.results);
                        edit_days =(EditText)findViewById(R.id.EditText04);
                        edit_weeks =(EditText)findViewById(R.id.EditText03);
                        edit_months =(EditText)findViewById(R.id.EditText02);
                        edit_years =(EditText)findViewById(R.id.EditText01);
                        edit5 =(EditText)findViewById(R.id.EditText05);
                        text2.setText("Enter the values below:");
                        precision_text.setText("");
                        unit_text.setText("");
                        text1.setText("Battery Capacity");
                        text4.setText("Charging Current");
                        // Row visibility is fixed here: trow2, trow3 and trow4 are shown, while
                        // the precision row and trow5 are hidden.
                        trow3.setVisibility(View.VISIBLE);
                        
                        trow2.setVisibility(View.VISIBLE);
                        precisionrow.setVisibility(View.GONE);
                        trow4.setVisibility(View.VISIBLE);
                        trow5.setVisibility(View.GONE);
                        tlayout =(TableLayout)findViewById(R.id.TableLayout05);                
                      
                        //all our database magic to get the key and so we can increase usage
            mDbHelper = new listDB(this);
            mDbHelper.open();
            // The launching intent must carry extras with a long "id". With no extras at all,
            // getExtras returns null and this line throws; with extras but no such key, getLong
            // yields 0.
            mRowId = getIntent().getExtras().getLong("id");
    		//Get needed data from db
        	Cursor nCursor = mDbHelper.fetchDeck(mRowId);
              // startManagingCursor ties the cursor to the activity's lifecycle, so the activity
              // deactivates and closes it.
              startManagingCursor(nCursor);
              // Reads the fav, used_num and used columns at once, relying on fetchDeck to return a
              // cursor already positioned on the row; getColumnIndexOrThrow throws
              // IllegalArgumentException if a column is absent.
              isFavorite=nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
              usenum=nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
              use_name=nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
  
        // first_edit opens the unit dialog. Its window token is also reused below to hide the
        // keyboard, which works because the token belongs to the whole window.
        first_edit.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				unitOptions();
			}
		});
                        
        presText.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				precisionOptions();
			}
		});
        t1.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				focalOptions();
			}
		});
        t2.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				fstopOptions();
			}
		});
        
        t3.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				elossOptions();
			}
		});
                        // Tapping the placeholder is the main trigger. Both the current field
                        // (edit5) and the capacity field (edit_months) must hold text; otherwise a
                        // toast appears and nothing is computed. Text made only of spaces passes
                        // this check and is then rejected by the parse in convert.
                        placeholder.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				if (!(edit5.getText().toString().equals("")))
				{
							 if (!(edit_months.getText().toString().equals(""))) {
				convert();
				//close the keyboard
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			}
							 else
							 {
								 Toast.makeText(battery_charge.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
							 }
		}
		else
		{
			 Toast.makeText(battery_charge.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		}

	}
});          
    }
    //Our conversion. Validate entered values and use the correct equation.
    private void convert() {
    	
    	// Parsing runs before any arithmetic. A NumberFormatException from either field shows a
    	// toast and returns, so bad input writes no result, no usage update and no event.
    	try {
    	if (!(edit5.getText().toString().equals(""))){
    		String s=edit5.getText().toString();
    		   boolean p = s.contains("/");
    		   if (p == true) {
    	    	   // For fraction input, the parts are divided left to right, so "3/4" gives 0.75
    	    	   // and "1/2/4" gives 0.125. String.split drops trailing empty parts, so "3/"
    	    	   // reads as 3. A leading slash or non-numeric text shows a message and
    	    	   // nothing is converted. A zero divisor yields Infinity.
    	    	   String[] parts=s.split("/");
    	    	   // An input made only of slashes, such as "/" or "//", splits into an empty
    	    	   // array and is rejected the same way as non-numeric text.
    	    	   if (parts.length == 0) {
    	    	       throw new NumberFormatException();
    	    	   }
    	    	  // deci keeps each parsed part, while the running quotient is what ends up in
    	    	  // cnum2.
    	    	  Double[] deci=new Double[parts.length];    	    	  
    	    	   for (int i=0; i<parts.length; i++)
    	    	   {
    	    		   deci[i]=Double.parseDouble(parts[i]);
    	    	   if(i==0) {
    	    	   cnum2 = deci[i];}
    	    	   else {
    	    		   cnum2=cnum2/deci[i];
    	    	   }
    	    	   
    	    	   
    	    	   }
    	       }
    		   else {
    		       cnum2 = Double.parseDouble(edit5.getText().toString());  
    		   }
    		}
    		// The capacity is parsed with the same left-to-right fraction rule, so "3/2" gives
    		// 1.5.
    		if (!(edit_months.getText().toString().equals(""))){
        		String s=edit_months.getText().toString();
     		   boolean p = s.contains("/");
     		   if (p == true) {
     	    	   String[] parts=s.split("/");  
     	    	   if (parts.length == 0) {
     	    	       throw new NumberFormatException();
     	    	   }
     	    	   Double[] deci=new Double[parts.length];    	    	  
         	       for (int i=0; i<parts.length; i++)
        	    	   {
        	    		   deci[i]=Double.parseDouble(parts[i]);
        	    	   if(i==0) {
        	    	   cnum3 = deci[i];}
        	    	   else {
        	    		   cnum3=cnum3/deci[i];
        	    	   }
        	    	   
        	    	   
        	    	   }   

     	       
     	       }
     		   else {
     		       cnum3 = Double.parseDouble(edit_months.getText().toString());  
     		   }
     		}
    	} catch (NumberFormatException e) {
    		Toast.makeText(battery_charge.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
    		return;
    	}
    		// num5 is the current and num6 the capacity. They are copies, so the unit scaling
    		// below leaves cnum2 and cnum3 as typed.
    		double num5=cnum2;
    		double num6=cnum3;
   
    		double num4=0;
    		// Maps the loss index to a percentage, so pos3 of 3 gives num4 of 30. An index outside
    		// 0..6 leaves num4 at 0.
    		switch(pos3) { 
    		case 0: 
    			num4=0;
    			break;
    		case 1: 
    			num4=10;
    			break;
    		case 2: 
    			num4=20;
    			break;
    		case 3: 
    			num4=30;
    			break;
    		case 4: 
    			num4=40;
    			break;
    		case 5: 
    			num4=50;
    			break;
    		case 6: 
    			num4=60;
    			break;
    		}  
    		// Ah capacity becomes mAh, so 2 Ah gives 2000. The current is scaled the same way
    		// below, so both operands use milli units whatever mix of units is chosen.
    		if (pos1==1) {
    			num6*=1000;
    			Log.d("capacity",Double.toString(num6));
    		}
    		if (pos2==1) {
    			num5*=1000;
    			Log.d("charge",Double.toString(num5));
    		}
    		       
     
    		
    	
    		
    		// Hours to full charge are capacity divided by current, stretched by the loss factor.
    		// Example: 2000 mAh at 500 mA with 20% loss gives (2000/500)*1.2 = 4.8 hours.
    		double result=(num6/num5)*(1+(num4/100));
                                        
            // The int cast truncates toward zero and the remainder becomes minutes: 4.8 gives 4
            // hours and round(0.8*60) = 48 minutes. A zero current with a positive capacity makes
            // result Infinity, which the cast turns into Integer.MAX_VALUE.
            int hours=(int)result;
            int minutes=(int)Math.round((result-hours)*60);
                                        
            
            String st="Estimated time to full charge: " + hours+ " hours and " + minutes +" minutes.";
            // The placeholder and the results share the same spot: here the placeholder is hidden
            // and the results shown, and the clear menu item reverses this.
            placeholder.setVisibility(View.GONE);
        	results.setText(""+st);
        	results.setVisibility(View.VISIBLE);
        	
        	
        	// Timestamp in whole seconds, shared by the usage update and the event record so both
        	// carry the same time.
        	long timestamp=System.currentTimeMillis()/1000;
        	//Increase usage every time the user does a conversion.
        	mDbHelper.updateUsed(mRowId, "times", timestamp, (++usenum));
        	
        	 //Save it to the database
            Cursor note = mDbHelper.fetchDeck(mRowId);
            String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
            note.close();
               mDbHelper.createEvent(title, timestamp, results.getText().toString(), mRowId);

	}
	
	//Format the numbers
    public void precisionOptions() {
    	CharSequence[] items = new CharSequence[] {
    			"2 decimal points", "3 decimal points", "4 decimal points",
    		    "5 decimal points", "6 decimal points", "7 decimal points",
    		    "8 decimal points", "9 decimal points", "10 decimal points", 
    		    "15 decimal points", "20 decimal points", "50 decimal points"
    			};
    			AlertDialog.Builder builder = new AlertDialog.Builder(this);
    			builder.setTitle("Choose...");
    			builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
    			    public void onClick(DialogInterface dialog, int item) {
    			    	presText.setText(items[item]);
    			    	// Index to pattern: items 0 to 8 allow 2 to 10 fraction digits (the index
    			    	// plus two '#' signs after the point), 9 allows 15, 10 allows 20 and 11
    			    	// allows 50. Example: index 3 gives "#,##0.#####", which prints 1234.5 as
    			    	// 1,234.5.
    			    	if (item == 0) {
    			    		df = new DecimalFormat("#,##0.##");
    			    	}
    			    	if (item == 1) {
    			    		df = new DecimalFormat("#,##0.###");
    			    	}
    			    	if (item == 2) {
    			    		df = new DecimalFormat("#,##0.####");
    			    	}
    			    	if (item == 3) {
    			    		df = new DecimalFormat("#,##0.#####");
    			    	}
    			    	if (item == 4) {
    			    		df = new DecimalFormat("#,##0.######");
    			    	}
    			    	if (item == 5) {
    			    		df = new DecimalFormat("#,##0.#######");
    			    	}
    			    	if (item == 6) {
    			    		df = new DecimalFormat("#,##0.########");
    			    	}
    			    	if (item == 7) {
    			    		df = new DecimalFormat("#,##0.#########");
    			    	}
    			    	if (item == 8) {
    			    		df = new DecimalFormat("#,##0.##########");
    			    	}
    			    	if (item == 9) {
    			    		df = new DecimalFormat("#,##0.###############");
    			    	}
    			    	if (item == 10) {
    			    		df = new DecimalFormat("#,##0.####################");
    			    	}
    			    	if (item == 11) {
    			    		df = new DecimalFormat("#,##0.##################################################");
    			    	}
    			    	try {
    			    	// Uses the same fraction handling as convert and writes cnum; edit_weeks
    			    	// below writes cnum2 and edit_months writes cnum3.
    			    	if (!(edit_days.getText().toString().equals(""))){
    			     		String s=edit_days.getText().toString();
    			    		   boolean p = s.contains("/");
    			    		   if (p == true) {
    			    	    	   String[] parts=s.split("/");
    			    	    	   if (parts.length == 0) {
    			    	    	       throw new NumberFormatException();
    			    	    	   }
    			    	    	    
    			    	    	  Double[] deci=new Double[parts.length];
    			    	    	  
        			    	       for (int i=0; i<parts.length; i++)
        			    	    	   {
        			    	    		   deci[i]=Double.parseDouble(parts[i]);
        			    	    	   if(i==0) {
        			    	    	   cnum = deci[i];}
        			    	    	   else {
        			    	    		   cnum=cnum/deci[i];
        			    	    	   }
        			    	    	   
        			    	    	   
        			    	    	   }

    			    	    	   
    			    	       }
    			    		   else {
    			    		       cnum = Double.parseDouble(edit_days.getText().toString());  
    			    		   }
    			    		}
    			     		if (!(edit_weeks.getText().toString().equals(""))){
    			     			String s=edit_weeks.getText().toString();
    			        		   boolean p = s.contains("/");
    			        		   if (p == true) {
    			        	    	   String[] parts=s.split("/");
    			        	    	   if (parts.length == 0) {
    			        	    	       throw new NumberFormatException();
    			        	    	   }
    			        	    	  Double[] deci=new Double[parts.length];
    			        	    	  
    			        	    	       for (int i=0; i<parts.length; i++)
    			        	    	    	   {
    			        	    	    		   deci[i]=Double.parseDouble(parts[i]);
    			        	    	    	   if(i==0) {
    			        	    	    	   cnum2 = deci[i];}
    			        	    	    	   else {
    			        	    	    		   cnum2=cnum2/deci[i];
    			        	    	    	   }
    			        	    	    	   
    			        	    	    	   
    			        	    	    	   }
    			        	    	   
    			        	       }
    			        		   else {
    			        		       cnum2 = Double.parseDouble(edit_weeks.getText().toString());  
    			        		   }
    			     		}
    			     		if (!(edit_months.getText().toString().equals(""))){
    			    			String s=edit_months.getText().toString();
        			    		   boolean p = s.contains("/");
        			    		   if (p == true) {
        			    	    	   String[] parts=s.split("/");
        			    	    	   if (parts.length == 0) {
        			    	    	       throw new NumberFormatException();
        			    	    	   }
        			    	    	   Double[] deci=new Double[parts.length];
        			    	    	  
        			    	    	       for (int i=0; i<parts.length; i++)
        			    	    	    	   {
        			    	    	    		   deci[i]=Double.parseDouble(parts[i]);
        			    	    	    	   if(i==0) {
        			    	    	    	   cnum3 = deci[i];}
        			    	    	    	   else {
        			    	    	    		   cnum3=cnum3/deci[i];
        			    	    	    	   }
        			    	    	    	   
        			    	    	    	   
        			    	    	    	   }
        			    	    	   
        			    	       }
        			    		   else {
        			    		       cnum3 = Double.parseDouble(edit_months.getText().toString());  
        			    		   }
    			    		}
    			     		// Recalculating here needs edit_days, edit_weeks and edit_months all
    			     		// non-empty, unlike the placeholder path, which checks edit5 and
    			     		// edit_months.
    			     		if ((!(edit_days.getText().toString().equals(""))) && (!(edit_weeks.getText().toString().equals("")))  && (!(edit_months.getText().toString().equals("")))  )  {
    			 		convert();
    			 		//close the keyboard
    			 		InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
    						 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);         		
    			     		}
    			    	} catch (NumberFormatException e) {
    			    		Toast.makeText(battery_charge.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
    			    	}
    			         // cancel sits after the try/catch, so the dialog closes whether or not
    			         // parsing failed; this catch has no return.
    			         dialog.cancel();
    			     
    			    }
    			});
    			AlertDialog alert = builder.create();
    			alert.show();
    			    }
    
    //Menu stuff
  
  @Override
  public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
      //This sets up the menu used in the upper right corner
   	  getSupportMenuInflater().inflate(R.menu.card_menu, menu);
   	  //If the theme is changed, change the button icons
	  SharedPreferences prefs=getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE);
 	// Same theme_pref as in onCreate; only when it is true are the refresh and favorite icons
 	// replaced, otherwise the icons from card_menu stay.
 	Boolean theme_pref=prefs.getBoolean("theme_pref", false);
 	if (theme_pref) {
 		menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
 		menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
 	
 	}
            return super.onCreateOptionsMenu(menu);
  }


    /**
     * Capacity unit dialog. The choice is stored in pos1 and shown in t1 before any parsing, so
     * the new unit sticks even if a field then fails to parse.
     */
    public void focalOptions() {
    	
  final CharSequence[] items = focal_length;
    			AlertDialog.Builder builder = new AlertDialog.Builder(this);
    			builder.setTitle("Choose...");
    			builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
    			    public void onClick(DialogInterface dialog, int item) {
    			    	pos1=item;
    					
    			    	t1.setText(focal_length[item]);
    			     // The dialog is cancelled before parsing because the catch below returns from
    			     // onClick; closing it first means a parse error cannot leave it open.
    			     dialog.cancel();
 	
    			// Pre-parses the capacity into cnum3 and the current into cnum2 with the fraction
    			// rule used in convert, so bad text is reported before any recompute.
    			try {
    			if (!(edit_months.getText().toString().equals(""))){
			String s=edit_months.getText().toString();
  		   boolean p = s.contains("/");
  		   if (p == true) {
  	    	   String[] parts=s.split("/");
  	    	   if (parts.length == 0) {
  	    	       throw new NumberFormatException();
  	    	   }
  	    	  Double[] deci=new Double[parts.length];
  	    	  
         	       for (int i=0; i<parts.length; i++)
        	    	   {
        	    		   deci[i]=Double.parseDouble(parts[i]);
        	    	   if(i==0) {
        	    	   cnum3 = deci[i];}
        	    	   else {
        	    		   cnum3=cnum3/deci[i];
        	    	   }
        	    	   
        	    	   
        	    	   }
         	       
         	      
  	       }
  		   else {
  		       cnum3 = Double.parseDouble(edit_months.getText().toString());  
  		   }
		}
if (!(edit5.getText().toString().equals(""))){
	String s=edit5.getText().toString();
 		   boolean p = s.contains("/");
 		   if (p == true) {
 	    	   String[] parts=s.split("/");
 	    	   if (parts.length == 0) {
 	    	       throw new NumberFormatException();
 	    	   }
 	    	  Double[] deci=new Double[parts.length];
 	    	  
        	       for (int i=0; i<parts.length; i++)
       	    	   {
       	    		   deci[i]=Double.parseDouble(parts[i]);
       	    	   if(i==0) {
       	    	   cnum2 = deci[i];}
       	    	   else {
       	    		   cnum2=cnum2/deci[i];
       	    	   }
       	    	   
       	    	   
       	    	   }
         	       
          
 	       }
 		   else {
 		       cnum2 = Double.parseDouble(edit5.getText().toString());  
 		   }
	}      
    			} catch (NumberFormatException e) {
    				Toast.makeText(battery_charge.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
    				return;
    			}
		// Recomputes at once when both fields have text, so switching the unit updates a shown
		// result: 2 entered as Ah at 500 mA gives 4 hours.
		if ((!(edit_months.getText().toString().equals(""))) && (!(edit5.getText().toString().equals(""))))  {
			convert();
			//close the keyboard
			InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		}
		}
    			});
    			AlertDialog alert = builder.create();
    			alert.show();
    			    }
    
    
/**
 * Current unit dialog, with the same flow as focalOptions but storing pos2 and updating t2.
 * Choosing A multiplies the current by 1000 in convert, so 0.5 A counts as 500 mA.
 */
public void fstopOptions() {
	
final CharSequence[] items = fstop_values;
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Choose...");
			builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int item) {
			    	pos2=item;
					
			    	t2.setText(fstop_values[item]);
			     dialog.cancel();
			try {
			if (!(edit_months.getText().toString().equals(""))){
			String s=edit_months.getText().toString();
		   boolean p = s.contains("/");
		   if (p == true) {
	    	   String[] parts=s.split("/");
	    	   if (parts.length == 0) {
	    	       throw new NumberFormatException();
	    	   }
	    	  Double[] deci=new Double[parts.length];
	    	  
      	       for (int i=0; i<parts.length; i++)
     	    	   {
     	    		   deci[i]=Double.parseDouble(parts[i]);
     	    	   if(i==0) {
     	    	   cnum3 = deci[i];}
     	    	   else {
     	    		   cnum3=cnum3/deci[i];
     	    	   }
     	    	   
     	    	   
     	    	   }
      	       
    	       
	       }
		   else {
		       cnum3 = Double.parseDouble(edit_months.getText().toString());  
		   }
		}


if (!(edit5.getText().toString().equals(""))){
	String s=edit5.getText().toString();
		   boolean p = s.contains("/");
		   if (p == true) {
	    	   String[] parts=s.split("/");
	    	   if (parts.length == 0) {
	    	       throw new NumberFormatException();
	    	   }
	    	  Double[] deci=new Double[parts.length];
	    	  
     	       for (int i=0; i<parts.length; i++)
    	    	   {
    	    		   deci[i]=Double.parseDouble(parts[i]);
    	    	   if(i==0) {
    	    	   cnum2 = deci[i];}
    	    	   else {
    	    		   cnum2=cnum2/deci[i];
    	    	   }
    	    	   
    	    	   
    	    	   }
      	       
               
	       }
		   else {
		       cnum2 = Double.parseDouble(edit5.getText().toString());  
		   }
	}	      
			} catch (NumberFormatException e) {
				Toast.makeText(battery_charge.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
				return;
			}
			if ((!(edit_months.getText().toString().equals(""))) && (!(edit5.getText().toString().equals(""))))  {
			convert();
			//close the keyboard
			InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
}
			}
			});
			AlertDialog alert = builder.create();
						alert.show();
		    }
  
/**
 * Loss dialog; pos3 picks the percentage added to the charge time. With 2000 mAh at 500 mA,
 * choosing 50% turns 4 hours into 6.
 */
public void elossOptions() {
	
    final CharSequence[] items = eloss;
    			AlertDialog.Builder builder = new AlertDialog.Builder(this);
    			builder.setTitle("Choose...");
    			builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
    			    public void onClick(DialogInterface dialog, int item) {
    			    	pos3=item;
    					
    			    	t3.setText(eloss[item]);
    			     dialog.cancel();
   try {
   if (!(edit_months.getText().toString().equals(""))){
String s=edit_months.getText().toString();
  		   boolean p = s.contains("/");
  		   if (p == true) {
  	    	   String[] parts=s.split("/");
  	    	   if (parts.length == 0) {
  	    	       throw new NumberFormatException();
  	    	   }
  	    	  Double[] deci=new Double[parts.length];

         	       for (int i=0; i<parts.length; i++)
        	    	   {
        	    		   deci[i]=Double.parseDouble(parts[i]);
        	    	   if(i==0) {
        	    	   cnum3 = deci[i];}
        	    	   else {
        	    		   cnum3=cnum3/deci[i];
        	    	   }
        	    	   
        	    	   
        	    	   }   

  	       
  	       }
  		   else {
  		       cnum3 = Double.parseDouble(edit_months.getText().toString());  
  		   }
		}


if (!(edit5.getText().toString().equals(""))){
	String s=edit5.getText().toString();
 		   boolean p = s.contains("/");
 		   if (p == true) {
 	    	   String[] parts=s.split("/");
 	    	   if (parts.length == 0) {
 	    	       throw new NumberFormatException();
 	    	   }
 	    	  Double[] deci=new Double[parts.length];
 	    	  
        	       for (int i=0; i<parts.length; i++)
       	    	   {
       	    		   deci[i]=Double.parseDouble(parts[i]);
       	    	   if(i==0) {
       	    	   cnum2 = deci[i];}
       	    	   else {
       	    		   cnum2=cnum2/deci[i];
       	    	   }
       	    	   
       	    	   
       	    	   }
         	      

 	       }
 		   else {
 		       cnum2 = Double.parseDouble(edit5.getText().toString());  
 		   }
	}      
   } catch (NumberFormatException e) {
   	Toast.makeText(battery_charge.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
   	return;
   }
   		if ((!(edit_months.getText().toString().equals(""))) && (!(edit5.getText().toString().equals(""))))  {
   			convert();
   			//close the keyboard
   			InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
   		}
			}
			});
    			AlertDialog alert = builder.create();
			alert.show();
		    }  
    
    /**
     * Stores the chosen index in pos, pre-parses only the capacity field and recomputes when that
     * field has text. It does not check edit5, so convert parses edit5 only when it holds text and
     * otherwise reuses cnum2 from an earlier parse.
     */
    public void unitOptions() {
    final CharSequence[] items = units;
    			AlertDialog.Builder builder = new AlertDialog.Builder(this);
    			builder.setTitle("Choose...");
    			builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
    			    public void onClick(DialogInterface dialog, int item) {
    			    	pos=item;
    					
    			     dialog.cancel();
 
try {
if (!(edit_months.getText().toString().equals(""))){
String s=edit_months.getText().toString();
  		   boolean p = s.contains("/");
  		   if (p == true) {
  	    	   String[] parts=s.split("/");
  	    	   if (parts.length == 0) {
  	    	       throw new NumberFormatException();
  	    	   }
  	    	  Double[] deci=new Double[parts.length];
  	    	  
         	       for (int i=0; i<parts.length; i++)
        	    	   {
        	    		   deci[i]=Double.parseDouble(parts[i]);
        	    	   if(i==0) {
        	    	   cnum3 = deci[i];}
        	    	   else {
        	    		   cnum3=cnum3/deci[i];
        	    	   }
        	    	   
        	    	   
        	    	   }
         	        

  	       }
  		   else {
  		       cnum3 = Double.parseDouble(edit_months.getText().toString());  
  		   }
		}
} catch (NumberFormatException e) {
	Toast.makeText(battery_charge.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
	return;
}
	            	if ((!(edit_months.getText().toString().equals(""))) )  {
	   			convert();
	   			//close the keyboard
	   			InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
	    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	   		}
    			             
			}
			});
			AlertDialog alert = builder.create();
			alert.show();
    }
    
    
   
    
    //Turns a Unix timestamp in seconds into a locale date string
    private String dateFormat(long s) {
   	 // Seconds are multiplied by 1000 because Date takes milliseconds, so 60 becomes 60000.
   	 // toLocaleString formats with the device's default locale and time zone.
   	 long timeStamp = s; //Unix Time Stamp
   	  timeStamp *= 1000L;
   	   Date d = new Date(timeStamp);

   	   return d.toLocaleString();
   
    }
    
	//Menu options called here
    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
        // The database row and isFavorite change together, so the next tap flips the state back.
        case R.id.menu_fav:
        	//If 0 we are adding to favorites, else we are removing
        	if(isFavorite==0){
        		mDbHelper.updateFav(mRowId, 1);
        		isFavorite=1;
        		Toast.makeText(battery_charge.this, "Added to favorites", Toast.LENGTH_SHORT).show();
        	}
        	else{
        		mDbHelper.updateFav(mRowId, 0);
        		isFavorite=0;
        		Toast.makeText(battery_charge.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
        	}
            return true;
        case R.id.menu_share:
            //"Sharing" activity
        	Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
				// Shares whatever results holds at this moment, which is an empty string before
				// any conversion or after a clear.
				intent.putExtra(Intent.EXTRA_TEXT, ""
						+ results.getText().toString());
				startActivity(Intent.createChooser(intent, "Share..."));
            return true;
        case R.id.menu_clear:
            //Unhide the placeholder
    		edit_days.setText("");
    		edit_weeks.setText("");
    		edit_months.setText("");
    		edit_years.setText("");
        	results.setText("");
        	results.setVisibility(View.GONE);
    		placeholder.setVisibility(View.VISIBLE);
            return true;
        case R.id.menu_refresh:
        	// Same two-field check as the placeholder tap, so refresh behaves exactly like tapping
        	// it.
        	if (!(edit5.getText().toString().equals(""))){
        		if (!(edit_months.getText().toString().equals(""))) {
    		convert();
    		//close the keyboard
    		InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
    		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        		}
        		else
        		{
        			 Toast.makeText(battery_charge.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
        		}
        	}
        	else
        	{
        		 Toast.makeText(battery_charge.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
        	}
            return true;
        default:
            // Returning false marks the item as unhandled here.
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate. Every database call on this screen goes through
        // it, so none may run after this point.
        mDbHelper.close();
        super.onDestroy();
    }
}
