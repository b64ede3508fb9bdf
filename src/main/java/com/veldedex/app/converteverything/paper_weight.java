/*
 * Runs a paper calculator screen: the user picks one of nine paper quantities from units, fills
 * the visible fields, and gets a formatted result. onCreate loads the layout, captions the reused
 * rows for the M-Weight case, opens listDB and reads the favorite and usage columns of the row
 * whose id the intent carries. Tapping the quantity label calls unitOptions, which sets pos,
 * rearranges rows, labels and hints, and converts at once if the needed fields are already filled.
 * Tapping the placeholder or the refresh item calls check, which checks for empty fields and then
 * calls convert. convert parses the fields into the cnum doubles, applies the formula picked by
 * pos, shows the text, and logs the use and an event row through listDB.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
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
 * Extends SherlockActivity so getSupportActionBar and getSupportMenuInflater, used below for the
 * title and the menu, come from ActionBarSherlock.
 */
public class paper_weight extends SherlockActivity
{
	/**
	 * Caption views that unitOptions renames per quantity: text2 says how many values to enter,
	 * first_edit shows the chosen quantity and opens the picker, and placeholder is the tap target
	 * that starts a calculation until a result replaces it.
	 */
	private TextView text1, text2, text3, text4, first_edit,precision_text, first_text,unit_text, second_text, third_text, undo_button, value_text, date_view,placeholder,t1,t2,t3,t4,t5, t16;
	/**
	 * The five main inputs are edit_days, edit_weeks, edit_months, edit_years and edit5, read by
	 * convert into cnum to cnum5; edit1, edit2 and edit3 go into cnum6 to cnum8; results displays
	 * the output text.
	 */
	private EditText results, edit_days, edit_weeks,edit_months, edit_years,  second_edit, edit5, third_edit, edit1, edit2, edit3;
	String curr;
	/**
	 * Rows that unitOptions shows or hides so only as many inputs as the chosen quantity needs are
	 * visible, for example only trow1 for Mils/Microns and Pages-Per-Inch.
	 */
	private TableRow trow4,trow3,trow2,trow1,tire_row,trow5;
	private TableLayout tlayout;
	/**
	 * Parsed input values, one per field in the order edit_days, edit_weeks, edit_months,
	 * edit_years, edit5, edit1, edit2, edit3. convert overwrites only those whose field is
	 * non-empty, so an empty field leaves the value from an earlier conversion in place.
	 */
	private double cnum,cnum2,cnum3,cnum4,cnum5,cnum6,cnum7,cnum8;
	ArrayList<Long> myArr = new ArrayList<Long>();
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private int mYear, days=0,weeks=0,months=0,years=0,mMonth,mDay,mHour,mMinute;
	/**
	 * mRowId is the listDB row this screen belongs to; isFavorite and usenum start from that row's
	 * fav and used_num columns and are updated together with the database, so the menu toggle and
	 * the use counter stay in step with it.
	 */
	private long mRowId,start_date,isFavorite=0,usenum;
	/**
	 * The same preference file is read in onCreate and onCreateOptionsMenu, so both pick the dark
	 * or light variant from one theme_pref flag.
	 */
	private String use_name, PREF_FILE_NAME = "PrefFile";
	private Menu menu;
	private listDB mDbHelper;
	/**
	 * Groups thousands and keeps at most three decimals, so 1234.56789 prints as "1,234.568" and
	 * 100.0 prints as "100".
	 */
	DecimalFormat df = new DecimalFormat("#,##0.###");
	/**
	 * The index into this array is pos: it picks the layout in unitOptions, the required fields in
	 * check and the formula in convert, and units[pos] prefixes the logged event text. Reordering
	 * entries changes all four.
	 */
	String[] units=	{"M-Weight","Roll Weight","Mils/Microns", "Basis Weight","Grammage","Linear Footage", "MSI/MSF","Price Per MSI/MSF","Pages-Per-Inch"};
	/**
	 * pos is set only from the index chosen in the units dialog and starts at 0 (M-Weight); pos1
	 * indexes funits for the t16 label.
	 */
	private int pos =0,pos1=0;
	/**
	 * Choices shown by funitOptions; t16 displays funits[pos1].
	 */
	String[] funits = {"U.S. Gallons","U.K. Gallons","Metric"};
	private CharSequence from_unit=units[0];

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    { 	
    	// The theme is chosen before super.onCreate and setContentView, because a theme set later
    	// does not apply to views already inflated.
    	SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
    	Boolean theme_pref = settings.getBoolean("theme_pref", false);
    	// With the dark preference, Froyo and older get Theme_Sherlock_Light_DarkActionBar and
    	// newer versions get Theme_Sherlock.
    	if(theme_pref){final int SDK_INT = Build.VERSION.SDK_INT; if (SDK_INT <= Build.VERSION_CODES.FROYO) {setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);}else{setTheme(R.style.Theme_Sherlock);}} 
       super.onCreate(savedInstanceState);
       // The same preference also picks the dark or light layout resource, whose table rows are
       // then relabelled for paper values.
       if(theme_pref){setContentView(R.layout.automotive_dark);}else{setContentView(R.layout.automotive);}
       SpannableString s = new SpannableString("Paper");
       // Applies the BebasNeue span over the whole title, from index 0 to s.length(), before it is
       // set on the action bar.
       s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
       ActionBar actionBar = getSupportActionBar();
       actionBar.setTitle(s);        
       first_text =(TextView)findViewById(R.id.Question_text); 
       first_text.setText("Determine");
       third_text =(TextView)findViewById(R.id.upcoming); 
       value_text =(TextView)findViewById(R.id.image_text); 
       unit_text =(TextView)findViewById(R.id.TextView02); 
       text3 =(TextView)findViewById(R.id.TextView05); 
       text4 =(TextView)findViewById(R.id.TextView04); 
       t1 =(TextView)findViewById(R.id.TextView09); 
       t2 =(TextView)findViewById(R.id.TextView10); 
       t3 =(TextView)findViewById(R.id.TextView11); 
       t4 =(TextView)findViewById(R.id.TextView12); 
       t5 =(TextView)findViewById(R.id.TextView13); 
       t16 =(TextView)findViewById(R.id.TextView16);
       // t16 starts with funits[0] and is hidden a few lines below, so it only appears when a mode
       // makes it visible.
       t16.setText(funits[pos1]);
       precision_text =(TextView)findViewById(R.id.TextView03); 
       text1 =(TextView)findViewById(R.id.TextView01); 
       text2 =(TextView)findViewById(R.id.TextView06); 
       text2.setText("Enter 5 known values:");
       trow4 = (TableRow)findViewById(R.id.TableRow03);
       trow3 = (TableRow)findViewById(R.id.TableRow12);
       trow2 = (TableRow)findViewById(R.id.TableRow02);
       trow1 = (TableRow)findViewById(R.id.TableRow14);
       trow5 = (TableRow)findViewById(R.id.TableRow16);
       tire_row = (TableRow)findViewById(R.id.TableRow21);
       placeholder = (TextView)findViewById(R.id.image_placeholder);
       first_edit =(TextView)findViewById(R.id.TextDate); 
       // pos starts at 0, so the label opens as "M-Weight", matching the rows, captions and hints
       // set below.
       first_edit.setText(""+units[pos]);
       results = (EditText)findViewById(R.id.results);
       edit_days = (EditText)findViewById(R.id.EditText04);
	   edit_weeks = (EditText)findViewById(R.id.EditText03);
	   edit_months = (EditText)findViewById(R.id.EditText02);
	   edit_years = (EditText)findViewById(R.id.EditText01);
	   edit5 = (EditText)findViewById(R.id.EditText05);
	   edit1 =  (EditText)findViewById(R.id.EditText07);
	   edit2 =  (EditText)findViewById(R.id.EditText06);
	   edit3 =  (EditText)findViewById(R.id.EditText08);
	   tlayout = (TableLayout)findViewById(R.id.TableLayout05);	 
	   // The starting visibility equals what unitOptions sets for pos 0: five input rows, no
	   // tire_row, and t1 to t5 and t16 hidden.
	   tire_row.setVisibility(View.GONE);
	   trow3.setVisibility(View.VISIBLE);
       trow2.setVisibility(View.VISIBLE);
       trow4.setVisibility(View.VISIBLE);
       trow5.setVisibility(View.VISIBLE);
       trow1.setVisibility(View.VISIBLE);
       t16.setVisibility(View.GONE);
       edit_days.setVisibility(View.VISIBLE);
       t1.setVisibility(View.GONE);
       t2.setVisibility(View.GONE);   
       t3.setVisibility(View.GONE);   
       t4.setVisibility(View.GONE);   
       t5.setVisibility(View.GONE); 
       // These captions and hints repeat the pos 0 branch of unitOptions, so the screen opens in
       // M-Weight mode without the dialog; keep both in step when changing that mode.
       precision_text.setText("Sheet size(length)");
       unit_text.setText("Sheet size(width)");
       text1.setText("Basis weight");       
       text3.setText("Basic size(height)");       
       text4.setText("Basic size(width)");
       edit_days.setHint("inches");
	   edit_weeks.setHint("inches");
	   edit_months.setHint("lbs");
	   edit_years.setHint("inches");
	   edit5.setHint("inches");
       
       // The helper stays open for the activity's life because convert and the favorite menu write
       // through it; onDestroy closes it.
       mDbHelper = new listDB(this);            
       mDbHelper.open();
       // The launching intent must carry extras; an absent "id" key reads as 0 through
       // Bundle.getLong.
       mRowId = this.getIntent().getExtras().getLong("id");    	   
       // The columns are read straight from the cursor fetchDeck returns, with no move call, so it
       // relies on that cursor already sitting on the row; startManagingCursor ties the cursor to
       // the activity lifecycle.
       Cursor nCursor = mDbHelper.fetchDeck(mRowId);
       startManagingCursor(nCursor);  
       isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav")); 
       usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num")); 
       use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used")); 
       // Tapping the shown quantity name opens the picker that changes pos.
       first_edit.setOnClickListener(new OnClickListener() {
           public void onClick(View v) {       
        	   unitOptions();
           }
        });	
       t16.setOnClickListener(new OnClickListener() {
           public void onClick(View v) {       
        	   funitOptions();
           }
        });
       // The placeholder is the calculate trigger; convert hides it after a result, after which
       // the refresh menu item or a mode change starts a new calculation.
       placeholder.setOnClickListener(new OnClickListener() {
           public void onClick(View v) {       
        	   check();
           }
        });
  }
	/**
	 * Checks that the fields the current pos needs are non-empty, then calls convert and closes
	 * the keyboard; otherwise it only shows a toast. Emptiness is the only test here, so text that
	 * is not a number gets past it and is caught inside convert. The required fields match the
	 * auto-convert tests in unitOptions.
	 */
	private void check()
    {
    	// Basis Weight and Grammage need the three fields their formulas read: edit_days,
    	// edit_weeks and edit_months.
    	if (pos == 3 || pos ==4){
    		if(!edit_days.getText().toString().equals("") 
        			&& !edit_weeks.getText().toString().equals("")&& !edit_months.getText().toString().equals("")){
        		convert();
				InputMethodManager imm = (InputMethodManager)getSystemService(
					      INPUT_METHOD_SERVICE);
					// Any view in the window supplies the token, so passing first_edit's token
					// hides the keyboard whichever field had focus.
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        	}        	
        	else
    		{
        		Toast.makeText(this,"One or more required fields is blank",     				   
					   Toast.LENGTH_SHORT).show();
    		} 
    	}    	
    	
    	// Mils/Microns and Pages-Per-Inch read only edit_days, so one value is enough.
    	if (pos == 2 || pos ==8){
    		if(!edit_days.getText().toString().equals("")){
        		convert();
				InputMethodManager imm = (InputMethodManager)getSystemService(
					      INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        	}        	
        	else
    		{
        		Toast.makeText(this,"One or more required fields is blank",     				   
					   Toast.LENGTH_SHORT).show();
    		} 
    	}  
    	if (pos == 67){
    		if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")){
        		convert();
				InputMethodManager imm = (InputMethodManager)getSystemService(
					      INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        	}        	
        	else
    		{
        		Toast.makeText(this,"One or more required fields is blank",     				   
					   Toast.LENGTH_SHORT).show();
    		} 
    	}
    	
    	// M-Weight and Linear Footage read all five main fields, cnum to cnum5.
    	if (pos == 0 || pos ==5){
    		if(!edit_days.getText().toString().equals("") 
    			&& !edit_weeks.getText().toString().equals("")
    			&& !edit_months.getText().toString().equals("")
				&& !edit_years.getText().toString().equals("")
        		&& !edit5.getText().toString().equals("")){
        		convert();
				InputMethodManager imm = (InputMethodManager)getSystemService(
					      INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        	}        	
        	else
    		{
        		Toast.makeText(this,"One or more required fields is blank",     				   
					   Toast.LENGTH_SHORT).show();
    		} 
    	}
    	// Roll Weight, MSI/MSF and Price Per MSI/MSF read the first four fields; edit5 is not
    	// needed.
    	if (pos == 1 || pos ==6 || pos ==7 ){
	   		if(!edit_days.getText().toString().equals("") 
				&& !edit_weeks.getText().toString().equals("")
				&& !edit_months.getText().toString().equals("")
				&& !edit_years.getText().toString().equals("")){
	    		convert();
				InputMethodManager imm = (InputMethodManager)getSystemService(
					      INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    	}        	
	    	else
			{
	    		Toast.makeText(this,"One or more required fields is blank",     				   
				   Toast.LENGTH_SHORT).show();
			} 
    	}
    	if (pos == 54){
    		if(!edit1.getText().toString().equals("")
    				&& !edit2.getText().toString().equals("")
					&& !edit3.getText().toString().equals("")){
	    		convert();
				InputMethodManager imm = (InputMethodManager)getSystemService(
					      INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    	}        	
	    	else
			{
	    		Toast.makeText(this,"One or more required fields is blank",     				   
				   Toast.LENGTH_SHORT).show();
			} 
    	}
    	
    	if (pos == 13){
    		if(!edit_weeks.getText().toString().equals("")
				&& !edit_months.getText().toString().equals("")){
	    		convert();
				InputMethodManager imm = (InputMethodManager)getSystemService(
					      INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    	}        	
	    	else
			{
	    		Toast.makeText(this,"One or more required fields is blank",     				   
				   Toast.LENGTH_SHORT).show();
			} 
    	}
    	else if (pos == 16){
    		if(!edit_weeks.getText().toString().equals("")){
	    		convert();
				InputMethodManager imm = (InputMethodManager)getSystemService(
					      INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    	}        	
	    	else
			{
	    		Toast.makeText(this,"One or more required fields is blank",     				   
				   Toast.LENGTH_SHORT).show();
			} 
    	}
    }
    /**
     * Shows the nine quantities in a single-choice dialog; picking one sets pos, rebuilds the
     * captions, hints and visible rows for it, and converts at once when the required fields
     * already hold text. Unlike check, an incomplete form here gives no toast, so switching modes
     * with empty fields just shows the new layout.
     */
    public void unitOptions () {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	// -1 means no item is pre-selected, so the current pos is not highlighted when the dialog
    	// opens.
    	builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
    	    
    		public void onClick(DialogInterface dialog, int item) {                     
    			// from_unit and the first_edit label are updated together with pos so the shown
    			// name always matches the mode that convert will use.
    			pos = item;
    			from_unit = units[item];  
    			first_edit.setText(""+from_unit);
    			
    			// Clearing every hint first means a mode that sets no hint for a field shows it
    			// blank instead of keeping the previous mode's hint; pos 2, for example, sets none
    			// for edit_days.
    			edit_days.setHint("");
    			edit_weeks.setHint("");
    			edit_months.setHint("");
    			edit_years.setHint("");
    			edit5.setHint("");
    			
    	    	// The dialog closes before the layout changes; the rest of the handler keeps
    	    	// running with the new pos.
    	    	dialog.cancel();
    	    	// Three-value modes: trow4 and trow5 are hidden because only edit_days, edit_weeks
    	    	// and edit_months are read.
    	    	if (pos == 3 || pos ==4){    		
    	    		trow3.setVisibility(View.VISIBLE);
    	            trow2.setVisibility(View.VISIBLE);    	            
    	            trow1.setVisibility(View.VISIBLE);
    	            tire_row.setVisibility(View.GONE);
    	            trow4.setVisibility(View.GONE);
    	            trow5.setVisibility(View.GONE);   	           
    	            text2.setText("Enter 3 known values:");
    	            t16.setVisibility(View.GONE);
    	            edit_days.setVisibility(View.VISIBLE);             
    		   
    	            // Basis Weight from grams per square meter plus the basic size, which convert
    	            // divides by 1406.5.
    	            if (pos == 3){
        	    		t1.setVisibility(View.GONE);
        	            t2.setVisibility(View.GONE);   
        	            t3.setVisibility(View.GONE);   
        	            t4.setVisibility(View.GONE);   
        	            t5.setVisibility(View.GONE); 
        	            edit_days.setHint("g");
        	    		edit_weeks.setHint("inches");
        	    		edit_months.setHint("inches");
        	    		
        	            precision_text.setText("Grams per Square Meter");
        	            unit_text.setText("Basic size(length)");
        	            text1.setText("Basic size(width)");
	    	            
    	            	
                    }
    	            // Grammage is the inverse of pos 3, with pounds in edit_days in place of
    	            // grams.
    	            if (pos == 4){
        	    		t1.setVisibility(View.GONE);
        	            t2.setVisibility(View.GONE);   
        	            t3.setVisibility(View.GONE);   
        	            t4.setVisibility(View.GONE);   
        	            t5.setVisibility(View.GONE);
        	            edit_days.setHint("lbs");
        	    		edit_weeks.setHint("inches");
        	    		edit_months.setHint("inches"); 
        	    		precision_text.setText("Basis weight");
        	            unit_text.setText("Basic size(length)");
        	            text1.setText("Basic size(width)");      	            
    	            	
                    }
    	            // The empty branch means nothing happens until all three fields hold text;
    	            // otherwise the new formula runs on the values already typed.
    	            if (edit_days.getText().toString().equals("") 
	            			|| edit_weeks.getText().toString().equals("")
	            			|| edit_months.getText().toString().equals("")) 
	    			{
	    					
	    			}
	    			else
	    			{ 
	    				convert();
    					InputMethodManager imm = (InputMethodManager)getSystemService(
					      INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
	    			}
    				
                }            
    	    	
    	    	// Four-value modes hide only trow5, since edit5 is not read by these formulas.
    	    	if (pos == 1 || pos ==6 || pos ==7){ 
    	    		text2.setText("Enter 4 known values:");
    	    		trow3.setVisibility(View.VISIBLE);
                     trow2.setVisibility(View.VISIBLE);
                     trow4.setVisibility(View.VISIBLE);
                     trow1.setVisibility(View.VISIBLE);
                     trow5.setVisibility(View.GONE);
                     tire_row.setVisibility(View.GONE);  
                     t16.setVisibility(View.GONE);
                     edit_days.setVisibility(View.VISIBLE);
                     // Roll Weight caption order matches the formula: roll diameter and core
                     // diameter are squared and subtracted, then multiplied by width and the
                     // diameter factor.
                     if (pos == 1){
                    		edit_days.setHint("inches");
                 	    	edit_weeks.setHint("inches");
                 	    	edit_months.setHint("inches");
                 	    	edit_years.setHint("");
                    		t1.setVisibility(View.GONE);
                            t2.setVisibility(View.GONE);   
                            t3.setVisibility(View.GONE);   
                            t4.setVisibility(View.GONE);   
                            t5.setVisibility(View.GONE);
                            precision_text.setText("Roll diameter");
                            unit_text.setText("Core diameter");
                            text1.setText("Roll width");
                            text3.setText("Diameter factor");
                     }
                     // MSI/MSF takes roll weight in edit_days, basis weight in edit_weeks and the
                     // basic size in edit_months and edit_years.
                     if (pos == 6){
                    	 	edit_days.setHint("lbs");
             	    		edit_weeks.setHint("");
             	    		edit_months.setHint("inches");
             	    		edit_years.setHint("inches"); 
                			t1.setVisibility(View.GONE);
                			t2.setVisibility(View.GONE);   
                			t3.setVisibility(View.GONE);   
                			t4.setVisibility(View.GONE);   
                			t5.setVisibility(View.GONE); 
                			precision_text.setText("Roll weight");
                			unit_text.setText("Basis weight");
               			 	text1.setText("Basic size(length)");
               			 	text3.setText("Basic size(width)");
                    }
                     // Price per MSI/MSF reuses the pos 6 inputs but puts the price per pound in
                     // edit_days.
                     if (pos == 7){
                    	 	edit_days.setHint("USD");
             	    		edit_weeks.setHint("");
             	    		edit_months.setHint("inches");
             	    		edit_years.setHint("inches"); 
                			t1.setVisibility(View.GONE);
                			t2.setVisibility(View.GONE);   
                			t3.setVisibility(View.GONE);   
                			t4.setVisibility(View.GONE);   
                			t5.setVisibility(View.GONE); 
                			precision_text.setText("Price per pound");
                			unit_text.setText("Basis weight");
               			 	text1.setText("Basic size(length)");
               			 	text3.setText("Basic size(width)");
                    }
    	    		// All four fields must be filled before the automatic conversion runs.
    	    		if (edit_days.getText().toString().equals("") 
	            			|| edit_weeks.getText().toString().equals("")
	            			|| edit_months.getText().toString().equals("") 
	            			|| edit_years.getText().toString().equals(""))
	    			{
	    					
	    			}
	    			else
	    			{ 
	    				convert();
    					InputMethodManager imm = (InputMethodManager)getSystemService(
					      INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
	    			}
                }  
    	    	// Single-value modes keep only trow1 visible, so only edit_days is entered.
    	    	if (pos == 2 || pos ==8){   
    	    		text2.setText("Enter 1 known value:");
                     tire_row.setVisibility(View.GONE); 
                     trow3.setVisibility(View.GONE);
                     trow2.setVisibility(View.GONE);
                     trow4.setVisibility(View.GONE);
                     trow1.setVisibility(View.VISIBLE);
                     trow5.setVisibility(View.GONE);
                     t16.setVisibility(View.GONE);
                     edit_days.setVisibility(View.VISIBLE); 
                     // Only the caption changes for Mils; its edit_days hint stays blank after the
                     // earlier clearing.
                     if (pos == 2){
                     	precision_text.setText("MILS");
                     }
                     if (pos == 8){                    	 
                    	 	edit_days.setHint("decimal inches");
                			precision_text.setText("Caliper");
                    }
                     // Converts at once when edit_days already holds a value, for example 2 mils
                     // to 50.8 microns.
                     if (edit_days.getText().toString().equals("") )
	    			{
	    					
	    			}
	    			else
	    			{ 
	    				convert();
    					InputMethodManager imm = (InputMethodManager)getSystemService(
					      INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
	    			}
                }
    	    	if (pos == 66){   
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
                     if (pos == 6){
                     	precision_text.setText("Ring gear");
                     	unit_text.setText("Pinion gear");
                     }
                     if (pos == 17){
                     	precision_text.setText("Planned Blower P(PSI) At Manifold");
                     	unit_text.setText("Present Engine HP At Transmission");
                     }
                     if (pos == 15){
                     	precision_text.setText("Balancer diamter(in.)");
                     	unit_text.setText("Desired setting(deg.)");
                     }
                     if (pos == 7){
                     	precision_text.setText("Rod length");
                     	unit_text.setText("Stroke");
                     }
                     if (pos == 9){
                     	precision_text.setText("Tire diameter");
                     	unit_text.setText("Gear ratio");
                     }
                     if (pos == 10){
                     	precision_text.setText("Vehicle weight w/ driver(lbs)");
                     	unit_text.setText("Trap speed at end of 1/4 mi(MPH)");
                     }
                     if (pos == 11){
                     	precision_text.setText("Vehicle weight w/ driver(lbs)");
                     	unit_text.setText("ET in seconds");
                     }
                     if (edit_days.getText().toString().equals("")
	            			|| edit_weeks.getText().toString().equals(""))
	    			{
	    					
	    			}
	    			else
	    			{ 
	    				convert();
    					InputMethodManager imm = (InputMethodManager)getSystemService(
					      INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    			}
                }
    	    	
    	    	
    	    	// Five-value modes show every main row; edit5 carries the fifth value.
    	    	if (pos == 0 || pos ==5){   
    	    		text2.setText("Enter 5 known values:");
                    tire_row.setVisibility(View.GONE); 
                    trow3.setVisibility(View.VISIBLE);
                    trow2.setVisibility(View.VISIBLE);
                    trow4.setVisibility(View.VISIBLE);
                    trow5.setVisibility(View.VISIBLE);
                    trow1.setVisibility(View.VISIBLE);
                    t16.setVisibility(View.GONE);
                    edit_days.setVisibility(View.VISIBLE);    
                    // Linear Footage: roll weight, roll width, basis weight and the two basic size
                    // dimensions, in the order convert reads cnum to cnum5.
                    if (pos == 5){                    	 
                    	    edit_days.setHint("lbs");
             	    		edit_weeks.setHint("inches");
             	    		edit_months.setHint(""); 
             	    		edit_years.setHint("inches");
             	    		edit5.setHint("inches");
                			t1.setVisibility(View.GONE);
                			t2.setVisibility(View.GONE);   
                			t3.setVisibility(View.GONE);   
                			t4.setVisibility(View.GONE);   
                			t5.setVisibility(View.GONE); 
                			precision_text.setText("Roll weight");
                			unit_text.setText("Roll width");
               			 	text1.setText("Basis weight");
               			 	text3.setText("Basic size(length)");
               			 	text4.setText("Basic size(width)");
                    }
                    // Sets the same captions and hints as onCreate, so choosing M-Weight again
                    // restores the opening screen.
                    if (pos == 0){                    	 
                    	    edit_days.setHint("inches");
             	    		edit_weeks.setHint("inches");
             	    		edit_months.setHint("lbs");
             	    		edit_years.setHint("inches");
             	    		edit5.setHint("inches");
                			t1.setVisibility(View.GONE);
                			t2.setVisibility(View.GONE);   
                			t3.setVisibility(View.GONE);   
                			t4.setVisibility(View.GONE);   
                			t5.setVisibility(View.GONE); 
                			precision_text.setText("Sheet size(length)");
                			unit_text.setText("Sheet size(width)");
               			 	text1.setText("Basis weight");
               			 	text3.setText("Basic size(height)");
               			 	text4.setText("Basic size(width)");
                    }
                     // Every one of the five main fields must hold text before convert runs.
                     if (edit_days.getText().toString().equals("")     				   
	            			|| edit_weeks.getText().toString().equals("")
	            			|| edit_months.getText().toString().equals("")
	            			|| edit_years.getText().toString().equals("")
	            			|| edit5.getText().toString().equals(""))
	    			{
	    					
	    			}
	    			else
	    			{ 
	    				convert();
    					InputMethodManager imm = (InputMethodManager)getSystemService(
					      INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    			}
                }
    	    	if (pos ==45 ){   
    	    		 trow1.setVisibility(View.GONE);
                     trow3.setVisibility(View.GONE);
                     trow2.setVisibility(View.GONE);
                     trow4.setVisibility(View.GONE);
                     trow5.setVisibility(View.GONE);
                     tire_row.setVisibility(View.VISIBLE);  
                     text2.setText("Enter 3 known values:");
                     t16.setVisibility(View.GONE);
                     edit_days.setVisibility(View.VISIBLE); 
                     if (pos == 3){
                     	precision_text.setText("Annual salary");
                     }                     
                     if (edit1.getText().toString().equals("") 
	            			|| edit2.getText().toString().equals("")
	            			|| edit3.getText().toString().equals("")) 
	    			{
	    					
	    			}
	    			else
	    			{ 
	    				convert();
    					InputMethodManager imm = (InputMethodManager)getSystemService(
					      INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
	    			}
                }  
    	    	if (pos == 13 ){   
    	    		 text2.setText("Enter 3 known values:");
    	    		 trow3.setVisibility(View.VISIBLE);
                     trow2.setVisibility(View.VISIBLE);
                     trow1.setVisibility(View.VISIBLE);
                     tire_row.setVisibility(View.GONE); 
                     trow4.setVisibility(View.GONE);
                     trow5.setVisibility(View.GONE);                     
                     if (pos == 13){  
                     	 
                     	funits = new String[]{"U.S. Gallons","U.K. Gallons","Metric"};
                     	pos1= 0;
                     	t16.setText(funits[pos1]);
                     	t1.setVisibility(View.GONE);
                		t2.setVisibility(View.GONE);   
                		t3.setVisibility(View.VISIBLE);
                		t16.setVisibility(View.VISIBLE); 
                     	edit_days.setVisibility(View.GONE); 
                		t4.setVisibility(View.GONE);   
                		t5.setVisibility(View.GONE); 
                		precision_text.setText("Unit");
            			unit_text.setText("Gas(petrol)");
           			 	text1.setText("Gas/Oil mixture ratio");
                     }
                     
                     if (edit_weeks.getText().toString().equals("")
	            			|| edit_months.getText().toString().equals("")) 
	    			     {
	    					
	    				 }
	    			else
	    			{ 
	    				convert();
    					InputMethodManager imm = (InputMethodManager)getSystemService(
					      INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
	    			     }
                }
    	    	if (pos == 16 ){   
    	    		 text2.setText("Enter 1 known values:");
    	    		 trow3.setVisibility(View.VISIBLE);
                     trow2.setVisibility(View.GONE);
                     trow1.setVisibility(View.VISIBLE);
                     tire_row.setVisibility(View.GONE); 
                     trow4.setVisibility(View.GONE);
                     trow5.setVisibility(View.GONE);                     
                     if (pos == 16){  
                     	 
                     	funits = new String[]{"Fahrenheit","Celsius"};
                     	pos1= 0;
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
                     
                     if (edit_weeks.getText().toString().equals("")
	            			|| edit_months.getText().toString().equals(""))
	    			     {
	    					
	    				 }
	    			else
	    			{ 
	    				convert();
    					InputMethodManager imm = (InputMethodManager)getSystemService(
					      INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
	    			     }
                }              
    			
    		}
    	});
    	// The dialog is built and shown on each call; the handler above runs once per pick.
    	AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Shows funits as a single-choice dialog; a pick stores pos1, updates the t16 label and
     * reconverts when edit_weeks and edit_months both hold text.
     */
    public void funitOptions () {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(funits, -1, new DialogInterface.OnClickListener() {
    	    
    		public void onClick(DialogInterface dialog, int item) {                     
    			pos1 = item;   			
    			t16.setText(funits[pos1]);
    			
    			
    	    	dialog.cancel();  
 
    	    	// The empty branch skips conversion while either of these two fields is blank.
    	    	if (edit_weeks.getText().toString().equals("")
            			|| edit_months.getText().toString().equals("")) 
    			{
    					
    			}
    			else
    			{ 
    				convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(
				      INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edit_days.getWindowToken(), 0);
    			}		

                
    			
    		}
    	});
    	AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Every non-empty field is parsed, whatever the chosen mode. Text that is not a number, even
     * in a field the formula does not read, shows a message and nothing is converted.
     */
    private void convert()
    { 
    	
    	// Parsing runs before any formula, so one bad field stops the whole conversion. Each block
    	// below follows the same pattern for one field into its own cnum value.
    	try {
    	// A blank field is skipped, leaving its cnum value as it was.
    	if(!edit_days.getText().toString().equals("")){
			String s = edit_days.getText().toString();
			boolean p = s.contains("/");
			// A slash makes the entry a chain of divisions read left to right, so "3/4" gives 0.75
			// and "1/2/4" gives 0.125. "3/" splits to just "3", because split drops trailing empty
			// strings. "/4" has an empty first part, so a message shows instead.
			if(p) { 
				String[] parts = s.split("/"); 
				// A text made only of slashes, such as "/" or "//", splits into an empty array
				// because trailing empty strings are dropped, so it is treated as not a number.
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double [] deci = new Double[parts.length];
				for(int i=0;i<parts.length;i++){ 
					deci[i] = Double.parseDouble(parts[i]);
					if (i==0){
						cnum = deci[i]; 
					}
					else{
						// Each later part divides the running value, so "1/0" gives Infinity,
						// which later prints through df as its infinity symbol.
						cnum /=deci[i];
					}
				}
			}
			else{
				cnum = Double.parseDouble(edit_days.getText().toString()); 
			}  
    	}
    	// Same parsing as edit_days, stored in cnum2.
    	if(!edit_weeks.getText().toString().equals("")){
			String s = edit_weeks.getText().toString();
			boolean p = s.contains("/");
			if(p) { 
				String[] parts = s.split("/"); 
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double [] deci = new Double[parts.length];
				for(int i=0;i<parts.length;i++){ 
					deci[i] = Double.parseDouble(parts[i]);
					if (i==0){
						cnum2 = deci[i]; 
					}
					else{
						cnum2 /=deci[i];
					}
				}
			}
			else{
				cnum2 = Double.parseDouble(edit_weeks.getText().toString()); 
			} 
    	}
    	// Same parsing, stored in cnum3.
    	if(!edit_months.getText().toString().equals("")){
			String s = edit_months.getText().toString();
			boolean p = s.contains("/");
			if(p) { 
				String[] parts = s.split("/"); 
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double [] deci = new Double[parts.length];
				for(int i=0;i<parts.length;i++){ 
					deci[i] = Double.parseDouble(parts[i]);
					if (i==0){
						cnum3 = deci[i]; 
					}
					else{
						cnum3 /=deci[i];
					}
				}
			}
			else{
				cnum3 = Double.parseDouble(edit_months.getText().toString()); 
			} 
    	}
    	// Same parsing, stored in cnum4.
    	if(!edit_years.getText().toString().equals("")){
			String s = edit_years.getText().toString();
			boolean p = s.contains("/");
			if(p) { 
				String[] parts = s.split("/"); 
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double [] deci = new Double[parts.length];
				for(int i=0;i<parts.length;i++){ 
					deci[i] = Double.parseDouble(parts[i]);
					if (i==0){
						cnum4 = deci[i]; 
					}
					else{
						cnum4 /=deci[i];
					}
				}
			}
			else{
				cnum4 = Double.parseDouble(edit_years.getText().toString()); 
			} 
    	}
    	// Same parsing for the fifth field, stored in cnum5.
    	if(!edit5.getText().toString().equals("")){
			String s = edit5.getText().toString();
			boolean p = s.contains("/");
			if(p) { 
				String[] parts = s.split("/"); 
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double [] deci = new Double[parts.length];
				for(int i=0;i<parts.length;i++){ 
					deci[i] = Double.parseDouble(parts[i]);
					if (i==0){
						cnum5 = deci[i]; 
					}
					else{
						cnum5 /=deci[i];
					}
				}
			}
			else{
				cnum5 = Double.parseDouble(edit5.getText().toString()); 
			}  
    	}
    	// Same parsing for edit1 to edit3, stored in cnum6, cnum7 and cnum8.
    	if(!edit1.getText().toString().equals("")){
			String s = edit1.getText().toString();
			boolean p = s.contains("/");
			if(p) { 
				String[] parts = s.split("/"); 
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double [] deci = new Double[parts.length];
				for(int i=0;i<parts.length;i++){ 
					deci[i] = Double.parseDouble(parts[i]);
					if (i==0){
						cnum6 = deci[i]; 
					}
					else{
						cnum6 /=deci[i];
					}
				}
			}
			else{
				cnum6 = Double.parseDouble(edit1.getText().toString()); 
			} 
    	}
    	if(!edit2.getText().toString().equals("")){ 
			String s = edit2.getText().toString();
			boolean p = s.contains("/");
			if(p) { 
				String[] parts = s.split("/"); 
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double [] deci = new Double[parts.length];
				for(int i=0;i<parts.length;i++){ 
					deci[i] = Double.parseDouble(parts[i]);
					if (i==0){
						cnum7 = deci[i]; 
					}
					else{
						cnum7 /=deci[i];
					}
				}
			}
			else{
				cnum7 = Double.parseDouble(edit2.getText().toString()); 
			} 
    	}
    	if(!edit3.getText().toString().equals("")){
			String s = edit3.getText().toString();
			boolean p = s.contains("/");
			if(p) { 
				String[] parts = s.split("/"); 
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double [] deci = new Double[parts.length];
				for(int i=0;i<parts.length;i++){ 
					deci[i] = Double.parseDouble(parts[i]);
					if (i==0){
						cnum8= deci[i]; 
					}
					else{
						cnum8 /=deci[i];
					}
				}
			}
			else{
				cnum8 = Double.parseDouble(edit3.getText().toString()); 
			} 
    	}
    	} catch (NumberFormatException e) {
    		// Returning here skips the result display, the use counter and the event log. Fields
    		// parsed before the bad one have already replaced their cnum values.
    		Toast.makeText(paper_weight.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
    		return;
    	}
    
    	// Collects one or two result lines; the same text goes on screen and into the logged
    	// event.
    	StringBuilder builder = new StringBuilder(); 	
    	if (pos == 0){    		
    		// Example: sheet 25 by 38, basis weight 50, basic size 25 by 38 gives
    		// (25·38·50)/(25·38)·2 = 100 lbs.
    		double num = (cnum*cnum2*cnum3)/(cnum4*cnum5)*2;
    		builder.append("M-Weight: " + df.format(num)+" lbs");
    	}  
    	if (pos == 1){    		
    		// Example: roll diameter 10, core 2, width 5, factor 1 gives (100 − 4)·5·1 = 480 lbs.
    		double num = (Math.pow(cnum, 2)- Math.pow(cnum2, 2))*cnum3*cnum4;
    		builder.append("Roll Weight: " + df.format(num)+" lbs");
    	} 
    	if (pos == 2){    		
    		// Example: 2 mils gives 2·25.4 = 50.8.
    		double num = cnum*25.4;
    		builder.append("Microns: " + df.format(num));
    	}     	
    	if (pos == 3){    		
    		// Example: 100 g with basic size 25 by 38 gives 100·950/1406.5 ≈ 67.5435, printed as
    		// 67.544 lbs.
    		double num = cnum*(cnum2*cnum3)/1406.5;
    		builder.append("Basis Weight: " + df.format(num)+" lbs");
    	} 
    	if (pos == 4){    		
    		// Example: 95 lbs with basic size 25 by 38 gives 95·1406.5/950 = 140.65 g.
    		double num = cnum*1406.5/(cnum2*cnum3);
    		builder.append("Grams per square meter: " + df.format(num)+" g");
    	} 
    	if (pos == 5){    		
    		// Example: roll weight 100, width 10, basis weight 50, basic size 24 by 36 gives
    		// 100·864·500/(50·10·12) = 7,200 feet and 2,400 yards.
    		double num = (cnum*(cnum4*cnum5)*500)/(cnum3*cnum2*12);
    		builder.append("Linear feet: " + df.format(num)+"\n");
    		builder.append("Linear yards: " + df.format(num/3));
    	} 
    	if (pos == 6){    		
    		// Example: roll weight 100, basis weight 50, basic size 25 by 40 gives 100/(50/1000·2)
    		// = 1,000 MSI and 1000/144 ≈ 6.944 MSF.
    		double num = cnum/(cnum2/(cnum3*cnum4)*2);
    		builder.append("MSI: " + df.format(num)+"\n");
    		builder.append("MSF: " + df.format(num/144));
    	} 
    	if (pos == 7){    		
    		// Example: price 1.5, basis weight 50, basic size 25 by 40 gives (50/1000·2)·1.5 =
    		// 0.15 per MSI and 21.6 per MSF.
    		double num = (cnum2/(cnum3*cnum4)*2)*cnum;
    		builder.append("Price per MSI: " + df.format(num)+"\n");
    		builder.append("Price per MSF: " + df.format(num*144));
    	}
    	if (pos == 8){    		
    		// Example: a caliper of 0.004 gives 2/0.004 = 500 pages per inch; 0 gives Infinity.
    		double num = 2/cnum;
    		builder.append("Pages per inch: " + df.format(num));
    	}
    	// The placeholder stays hidden until the clear menu item shows it again.
    	placeholder.setVisibility(View.GONE);
    	results.setText(builder.toString());
    	results.setVisibility(View.VISIBLE);
		// Seconds since the epoch; the same timestamp goes to both database calls so the use
		// record and the event agree.
		long timestamp =System.currentTimeMillis() / 1000L;
		// Records the use, raising usenum by one.
		mDbHelper.updateUsed(mRowId,"times" , timestamp, (++usenum));
		// The row is fetched again only to read its name for the event title; this cursor is
		// closed at once, unlike the managed cursor from onCreate.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The event text starts with the quantity name, e.g. "Pages-Per-Inch:\nPages per inch:
		// 500".
		mDbHelper.createEvent(title,timestamp,units[pos]+":\n"+builder.toString(),mRowId);	 
  }

	
	/**
	 * Inflates card_menu and, under the dark preference, swaps the refresh and bookmark icons for
	 * their dark versions.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();		
		inflater.inflate(R.menu.card_menu, menu);
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
    	Boolean theme_pref = settings.getBoolean("theme_pref", false);
    	if(theme_pref){
    	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
    	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
    	}
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Handles the four menu items and returns false for any other id, so unknown items report as
	 * not handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

	    boolean itemClicked = true;
	    switch (item.getItemId())
	    {
	    case R.id.menu_fav:
	    	// isFavorite flips along with the database write, so each tap alternates between
	    	// adding and removing without reading the row again.
	    	if(isFavorite==0){
	    		mDbHelper.updateFav(mRowId, 1);
	    		isFavorite=1;
	    		Toast.makeText(paper_weight.this,"Added to favorites", Toast.LENGTH_SHORT).show();
	    	}else{
	    		mDbHelper.updateFav(mRowId, 0);
	    		isFavorite=0;
	    		Toast.makeText(paper_weight.this,"Removed from favorites", Toast.LENGTH_SHORT).show();
	    	}
	    	break;	    
	    case R.id.menu_share:
	    	// Shares the current result text as plain text; with no result yet the shared text is
	    	// empty.
	    	Intent intent=new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain"); 
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, results.getText().toString()+"");
            startActivity(Intent.createChooser(intent, "Share..."));
	    	break;
	    case R.id.menu_clear:
	    	// Empties edit_days, edit_weeks, edit_months and edit_years and brings back the
	    	// placeholder; cnum values keep their last parsed numbers until the next convert.
	    	edit_days.setText("");
	    	edit_weeks.setText("");
	    	edit_months.setText("");
	    	edit_years.setText("");	    	
	    	results.setText("");
	    	results.setVisibility(View.GONE);
	    	placeholder.setVisibility(View.VISIBLE);
	    	break;
	    case R.id.menu_refresh:
	    	// Refresh runs the same required-field checks as tapping the placeholder.
	    	check();
	    	break;	
	    default:
	        itemClicked = false;
	        break;
	    }

	    return itemClicked;
	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the superclass tears the activity down.
		mDbHelper.close();
		super.onDestroy();
	}
}
