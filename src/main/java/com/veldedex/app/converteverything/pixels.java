/*
 * Screen and print pixel calculator: it applies a saved theme, shows three number fields whose
 * labels depend on the mode index pos, and turns them into a result text. Every calculation goes
 * through convert, reached from the placeholder tap, the refresh menu item and the three picker
 * dialogs, each of which first checks which fields are filled. convert parses the fields into
 * cnum, cnum2 and cnum3, writes the result, raises the use count and logs an event through
 * mDbHelper for the row given by the "id" extra. mDbHelper is opened in onCreate and closed in
 * onDestroy, and every database call in between depends on that.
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

public class pixels extends SherlockActivity {
	
	
	private TextView t1;
	private TextView t2;
	private TextView t3;
	private TextView text1;
	private TextView text2;
	private TextView text3;
	private TextView text4;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView first_edit;
    private EditText second_edit;
    private EditText third_edit;
    private EditText results;
    private EditText edit_days;
    private EditText edit_weeks;
    private EditText edit_months;
    private EditText edit_years;
    private EditText edit5;
    private TextView value_text;
    private TextView unit_text;
    private TextView precision_text;
    private TextView presText;
    private TextView undo_button;
    private TextView date_view;
    private TextView placeholder;
    private TableRow trow1;
    private TableRow trow2;
    private TableRow trow3;
    private TableRow trow4;
    private TableRow trow5;
    private TableRow precisionrow;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private long start_date;
    private TableLayout tlayout;
    /**
     * Mirrors the "fav" column as 0 or 1; onOptionsItemSelected flips it together with the stored
     * value.
     */
    private long isFavorite = 0;
    private String use_name;
    /**
     * Loaded from "used_num" and pre-incremented in convert before each write, so the stored count
     * rises by one per shown result.
     */
    private long usenum;
    private listDB mDbHelper;
    /**
     * Row key taken from the launching intent; every mDbHelper call in this activity uses it.
     */
    private long mRowId;
    private Menu menu;
    String curr;
    /**
     * Parsed field values are kept between calls, so convert and the pickers can reuse a value
     * parsed earlier.
     */
    private double cnum;
    private double cnum2;
    private double cnum3;
    private double cnum4;
    private double cnum5;
    ArrayList<Long> myArr = new ArrayList<Long>();
    private int days = 0;
    private int weeks = 0;
    private int months = 0;
    private int years = 0;
    private String PREF_FILE_NAME = "PrefFile";
    /**
     * Groups thousands and keeps at most two decimals, e.g. 1234.567 is shown as "1,234.57" and
     * 465.0014 as "465".
     */
    private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * The index into this array is pos; the order must match the pos branches in convert and
	 * unitOptions.
	 */
	String[] units = {"Aspect Ratio","Pixels to Inches","Inches to Pixels"};
	double[] film_values = {0.019,0.3};
	/**
	 * Labels shown on t1 and offered by focalOptions; the chosen index is stored in pos1.
	 */
	String[] focal_length = {"60 DPI","75 DPI","96 DPI","120 DPI","150 DPI","200 DPI","300 DPI","600 DPI"};
	double[] font_value = {60,75,96,120,150,200,300,600};
	double[] inch_values = {75,100,150,200,300,600};
	/**
	 * Labels shown on t2 and offered by fstopOptions; the chosen index is stored in pos2.
	 */
	String[] fstop = {"12","10","11","13","14"};
	double[] font_size = {1,1.522,1.206,.859,.789};
	double[] line_spacing = {1,1.267,1.644};
	double[] words_values = {130,100,160};
	double[] fstop_values = {1,64};
	/**
	 * Current mode, starting at 0 so the screen opens in the aspect ratio layout set up in
	 * onCreate.
	 */
	private int pos = 0;
	private int pos1 = 0;
	private int pos2 = 0;
	private int pos3 = 0;
	private CharSequence from_unit = units[0];
	/**
	 * Labels shown on t3 and offered by measureOptions; the chosen index is stored in pos3.
	 */
	private String[] measure = {"single","1.5","double"};
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
    	
        
        // The theme preference is read before super.onCreate and setContentView so the chosen
        // theme applies to the views inflated below.
        SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = mPrefs.getBoolean("theme_pref", false);
		
		if(theme_pref){
			int SDK_INT = Build.VERSION.SDK_INT; 
			// Devices at API level FROYO or lower get the light style with a dark action bar, and
			// newer ones get Theme_Sherlock.
			if (SDK_INT <= Build.VERSION_CODES.FROYO)
			{
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);}
			else      
			{     
				setTheme(R.style.Theme_Sherlock);}
			}
		
		super.onCreate(savedInstanceState);
		
		if(theme_pref){
		// Both layouts must define every view id looked up below, because the same findViewById
		// calls run for either one.
		setContentView(R.layout.ar_dark);}
		else setContentView(R.layout.ar);
        
        // The span covers the whole title, from 0 to its length, so every letter uses the
        // "BebasNeue" typeface.
        SpannableString s = new SpannableString("Pixels");
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);
        
    	first_text = (TextView) findViewById(R.id.Question_text);
    	first_text.setText("Determine");
		 
    	third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		text3 = (TextView) findViewById(R.id.TextView05);
		text4 = (TextView) findViewById(R.id.TextView04);
		presText = (TextView) findViewById(R.id.TextView08);
		t1 = (TextView) findViewById(R.id.TextView09);
		t2 = (TextView) findViewById(R.id.TextView10);
		t3 = (TextView) findViewById(R.id.TextView11);
		// All three indexes start at 0, so these show the first label of each array.
		t1.setText(focal_length[pos1]);
		t2.setText(fstop[pos2]);
		t3.setText(measure[pos3]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		text1 = (TextView) findViewById(R.id.TextView01);
		text2 = (TextView) findViewById(R.id.TextView06);
		trow4 = (TableRow) findViewById(R.id.TableRow03);
		trow3 = (TableRow) findViewById(R.id.TableRow12);
		trow2 = (TableRow) findViewById(R.id.TableRow02);
		
	
		
		trow5 = (TableRow) findViewById(R.id.TableRow16);
		
		
		trow1 = (TableRow) findViewById(R.id.TableRow14);
		precisionrow = (TableRow) findViewById(R.id.TableRow19);
		
		
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (TextView) findViewById(R.id.TextDate);
		
		first_edit.setText(units[pos]);
		
	    results = (EditText) findViewById(R.id.results);
	    
	    edit_days = (EditText) findViewById(R.id.EditText04);
		edit_weeks = (EditText) findViewById(R.id.EditText03);
		edit_months = (EditText) findViewById(R.id.EditText02);
		edit_years = (EditText) findViewById(R.id.EditText01);
	    
		edit5 = (EditText) findViewById(R.id.EditText05);
		
		text2.setText("Enter the values below:");
        text3.setText("Spacing");
	    
		edit_months.setText("");
		
		// These visibility and label settings match the pos 0 branch of unitOptions; change both
		// together.
		trow3.setVisibility(View.VISIBLE);
		trow2.setVisibility(View.VISIBLE);
		
		precisionrow.setVisibility(View.GONE);
		
		trow5.setVisibility(View.GONE);
		trow4.setVisibility(View.GONE);
		t1.setVisibility(View.GONE);
		t2.setVisibility(View.GONE);
		
		
		edit_days.setVisibility(View.VISIBLE);
		edit_weeks.setVisibility(View.VISIBLE);
		edit_months.setVisibility(View.VISIBLE);
		
		
		
		precision_text.setText("Horizontal Pixels");
		unit_text.setText("Vertical Pixels");
		text1.setText("Diagonal Screen Size");
		edit_months.setHint("Inches");
		
		
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		
		// Opened here and closed in onDestroy, so the helper stays usable for the whole life of
		// the activity.
		mDbHelper = new listDB(this);
		mDbHelper.open();
     
     
		// The launching intent must carry extras, because getExtras() returns null when there are
		// none; a missing "id" key reads as 0.
		mRowId = getIntent().getExtras().getLong("id");
	 
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// The activity manages this cursor's lifecycle, so it is not closed here, unlike the
		// cursor in convert.
		startManagingCursor(nCursor);
		
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav")); 
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num")); 
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used")); 
		
		// Tapping the mode label opens the mode picker, which resets the inputs.
		first_edit.setOnClickListener(new View.OnClickListener() {
	    	
    		
			public void onClick(View v) {
				
				unitOptions();
			}
			});
		
    	presText.setOnClickListener(new View.OnClickListener() {
	    	
    		
			public void onClick(View v) {
			}
			});
    	
    	t1.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				focalOptions();
			}
			});
    	
    	t2.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				fstopOptions();
			}
			});
    	
    	t3.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				measureOptions();
			}
			});
		
		
		// The placeholder acts as the calculate button; convert hides it once a result is shown,
		// and clearing brings it back.
		placeholder.setOnClickListener(new View.OnClickListener(){
		    	
    		
			public void onClick(View v) {
				
				// Mode 0 needs only the horizontal and vertical pixel fields, because the diagonal
				// is optional there; every other mode needs all three fields.
				if(pos == 0){
					if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")){
					convert();
					// Hiding the keyboard only needs a token from a view in this window, so
					// first_edit's token serves for every field.
					InputMethodManager imm = (InputMethodManager)getSystemService(pixels.INPUT_METHOD_SERVICE);
	        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);}	
				
					else{
						Toast.makeText(pixels.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}	
				}
				
				
				if(pos == 1 || pos == 2 || pos == 3){
					if(!edit_months.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_days.getText().toString().equals("")){
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(pixels.INPUT_METHOD_SERVICE);
	        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);}	
				
					else{
						Toast.makeText(pixels.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}	
				}
				
		}
		});  
		
		
	}
    
    /**
     * Field roles: edit_days feeds cnum (horizontal pixels or DPI), edit_weeks feeds cnum2
     * (vertical pixels or width), edit_months feeds cnum3 (diagonal or height). A blank field is
     * not parsed, so its number keeps the last parsed value. Text that is not a number shows a
     * message instead. Division by zero gives Infinity or NaN, not an exception.
     */
    private void convert(){
    	
    	// Result lines are collected here and written to results only once every field has parsed.
    	StringBuilder builder = new StringBuilder();
    	
    	// Inputs such as "a/b/c" are evaluated as a divided by b divided by c
    	try {
    	if(!edit_days.getText().toString().equals("")){
    		String s = edit_days.getText().toString();
	    	boolean p = s.contains("/");
	    	if(p==true){

	    		
	    				// A trailing slash adds no element because split drops trailing empty
	    				// strings, but a leading one yields "" and a message shows.
	    				String [] t = s.split("/");
	    				if (t.length == 0) {
	    					throw new NumberFormatException();
	    				}
	    			
	    				Double [] deci = new Double[t.length];
	    	
	    			for(int i = 0; i < t.length; i++){
	    				
	    				deci[i] = Double.parseDouble(t[i]);
	    				if(i==0){
	    					cnum = deci[i];}
	    				else
	    				{cnum = cnum/deci[i];}
	    				}
	    				
	    			}
	    		
    			else{
		    	
		    	cnum = Double.parseDouble(edit_days.getText().toString());}
	    	
    	}
    	
    	// Same parsing as the block above, with the result going into cnum2.
    	if(!edit_weeks.getText().toString().equals("")){
    		String s = edit_weeks.getText().toString();
	    	boolean p = s.contains("/");
	    	if(p==true){

	    		
	    				String [] t = s.split("/");
	    				if (t.length == 0) {
	    					throw new NumberFormatException();
	    				}
	    			
	    				Double [] deci = new Double[t.length];
	    	
	    			for(int i = 0; i < t.length; i++){
	    				
	    				deci[i] = Double.parseDouble(t[i]);
	    				if(i==0){
	    					cnum2 = deci[i];}
	    				else
	    				{cnum2 = cnum2/deci[i];}
	    				}
	    				
	    			}
	    		
	    		
    			else{
	    		
	    		cnum2 = Double.parseDouble(edit_weeks.getText().toString());}
	    		
    		}
    	
    	// Same parsing again, into cnum3; in mode 0 this field is the optional diagonal.
    	if(!edit_months.getText().toString().equals("")){
    		String s = edit_months.getText().toString();
	    	boolean p = s.contains("/");
	    	if(p==true){

	    		
	    				String [] t = s.split("/");
	    				if (t.length == 0) {
	    					throw new NumberFormatException();
	    				}
	    			
	    				Double [] deci = new Double[t.length];
	    	
	    			for(int i = 0; i < t.length; i++){
	    				
	    				deci[i] = Double.parseDouble(t[i]);
	    				if(i==0){
	    					cnum3 = deci[i];}
	    				else
	    				{cnum3 = cnum3/deci[i];}
	    				}
	    				
	    			}
	    		
	    		
    			else{
	    		
	    		cnum3 = Double.parseDouble(edit_months.getText().toString());}
	    		
    		}
    	} catch (NumberFormatException e) {
    		Toast.makeText(pixels.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	
    	
    	if(pos==0){
    		
    		// For 1920 by 1080 this is 1.777…, later shown as "1.78".
    		double res = (cnum/cnum2);
    		
    		
    		String pix = "";
    	
    		
    		builder.append("Aspect Ratio: ");
    		
    		
    		// Finds the greatest shared divisor, from the height down to 2, and divides by it.
    		// For 1920x1080 that is 120, giving "16.0:9.0"; no match leaves pix empty.
    		for(int i = (int)cnum2; i >= 2; i--){
    			
    			// Uses the non-short-circuit &, so both remainders are computed; when cnum2 is
    			// below 2 the loop does not run and pix stays empty.
    			boolean norm = (cnum%i)==0 & (cnum2%i)==0;
    			if(norm){
    				pix = (cnum/i) + ":" + (cnum2/i);
    				break;
    			}else{
    				pix = "";
    			}
    			
    		}
    		
    		String pix1;
    		
    		if(pix.equals("")){
    			pix1 = "";}
    		else
    		{pix1 = "("+pix+")";}
    		
    		
    		
    		// An exact multiple prints the raw double, e.g. 2000 by 1000 gives "2.0:1" and
    		// "Pixels: 2000000.0 Pixels"; otherwise 1920 by 1080 gives "1.78:1 (16.0:9.0)" and
    		// "Pixels: 2073600.0".
    		if(cnum%cnum2 == 0){
    		
    			
        		builder.append(res + ":1");
        		builder.append("\nPixels: " + (cnum*cnum2) + " Pixels");}
    		else
    		{
    			double res1 = cnum/cnum2;
        		builder.append(df.format(res1) + ":1 " + pix1);
        		builder.append("\nPixels: " + (cnum*cnum2) );
        		
        		
    		}	
    		
    		// PPI and dot pitch are added only when a diagonal is given; this parses the same text
    		// into cnum3 again, which gives the value already parsed above.
    		if(!edit_months.getText().toString().equals("")){
        		String s3 = edit_months.getText().toString();
    	    	boolean p3 = s3.contains("/");
    	    	if(p3==true){

    	    		
    	    				String [] t = s3.split("/");
    	    			
    	    				Double [] deci = new Double[t.length];
    	    	
    	    			for(int i = 0; i < t.length; i++){
    	    				
    	    				deci[i] = Double.parseDouble(t[i]);
    	    				if(i==0){
    	    					cnum3 = deci[i];}
    	    				else
    	    				{cnum3 = cnum3/deci[i];}
    	    				}
    	    				
    	    			}
    	    		
    	    		
        			else{
    	    		
    	    			cnum3 = Double.parseDouble(edit_months.getText().toString());}
        		// Diagonal in pixels over diagonal in inches: for 1920 by 1080 the diagonal is
        		// sqrt(4852800) ≈ 2202.91, and over 24 inches that gives "91.79".
        		double ppi = Math.sqrt(cnum*cnum+cnum2*cnum2)/cnum3;
        		
        		
        		
        		
        		// The cnum terms cancel, leaving cnum3 times 25.4 over the pixel diagonal, which
        		// is millimetres per pixel: 609.6 / 2202.91 ≈ 0.2767, printed unformatted.
        		double dot = (cnum/(Math.sqrt(cnum*cnum+cnum2*cnum2)/(cnum3*25.4)))/cnum;
        		
        		builder.append("\nPPI: " + df.format(ppi));
        		builder.append("\nDot Pitch (mm): " + dot );
      
        		
        	}
    		
    		
    	}
    	
    	
    	if(pos==1){
    		
    		
    		
    		// Pixels divided by DPI gives inches, e.g. 3000 pixels at 300 DPI is "10 inches".
    		double w = cnum2/(cnum);
    		
    		double h = cnum3/(cnum);
    		
    		
    		builder.append("Width: " + df.format(w) + " inches");
    		builder.append("\nHeight: " + df.format(h) + " inches");
    	}	
    	
    	
    	if(pos==2){
    		
    		
    		    // Inches times DPI gives pixels, e.g. 8.5 inches at 300 DPI is "2,550 pixels".
    		    double w = (cnum2)*(cnum);
    		    
    		    double h = (cnum3)*(cnum);
    		    
    		    
    		    builder.append("Width: " + df.format(w) + " pixels");
    		    builder.append("\nHeight: " + df.format(h) + " pixels");
    		
    	}
    	if(pos==3){
    		
    		
    		    // The factor 0.393701 is applied to both the size and the DPI, so 10 cm at 300
    		    // gives 10 × 0.393701 × 118.11 ≈ 465.0014, shown as "465".
    		    double w = (cnum2)*0.393701*(0.393701*cnum);
    		    
    		    double h = (cnum3)*0.393701*(0.393701*cnum);
    		    
    		    
    		    builder.append("Width: " + df.format(w) + " pixels");
    		    builder.append("\nHeight: " + df.format(h) + " pixels");
    		
    	}
    
    	
    	// The placeholder and the result swap places until the mode is changed or the clear item
    	// is chosen.
    	placeholder.setVisibility(View.GONE);
    	
    	results.setText(builder.toString());
    	
    	results.setVisibility(View.VISIBLE);
    	
    	// The time is stored in whole seconds; dateFormat multiplies by 1000 to turn it back into
    	// milliseconds.
    	long timeStamp = (System.currentTimeMillis()/1000); 
        // The pre-increment updates the field before the call, so the in-memory count and the
        // stored count stay equal.
        mDbHelper.updateUsed(mRowId, "times", timeStamp, ++usenum);
        
    	// A fresh cursor is fetched for the row's name; it is not managed by the activity, so it
    	// is closed right after the read.
    	Cursor note = mDbHelper.fetchDeck(mRowId);
    	
    	String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
    	note.close();
    	
    	// The event stores the exact text shown in results, together with the same timestamp given
    	// to updateUsed.
    	mDbHelper.createEvent(title, timeStamp, results.getText().toString(), mRowId);
    	
        
    }
    
    

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	
    	// With the dark theme, the refresh and favourite icons are swapped for dark versions; both
    	// ids must exist in card_menu.
    	SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = mPrefs.getBoolean("theme_pref", false);
		
    	this.getSupportMenuInflater().inflate(R.menu.card_menu, menu);
        
    	
		
		if(theme_pref){
			
			MenuItem refresh = menu.findItem(R.id.menu_refresh);
			refresh.setIcon(R.drawable.refresh_dark);
			
			MenuItem fav = menu.findItem(R.id.menu_fav);
			fav.setIcon(R.drawable.bookmark_dark);
        	
			}
    	
   
        return super.onCreateOptionsMenu(menu);
    }
 
 /**
  * Picking a label sets pos1 and t1, parses edit_months and edit_weeks, and recalculates in modes
  * 1 and 2 when both are filled.
  */
 public void focalOptions(){
		
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Choose...");
		// Passing -1 as the checked item opens the list with nothing preselected.
		builder.setSingleChoiceItems(focal_length, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	
		    		pos1 = item;
		    		t1.setText(focal_length[item]);
		    		// The dialog is dismissed before parsing, so a parse error shows its message
		    		// after the list has closed.
		    		dialog.cancel();
		    	
		    	
		    try {
		    if(!edit_months.getText().toString().equals("")){
		    	
		    	String s = edit_months.getText().toString();
			    	
		    	boolean p = s.contains("/");
		    	if(p==true){

		    		
		    				String [] t = s.split("/");
		    				if (t.length == 0) {
		    					throw new NumberFormatException();
		    				}
		    			
		    				Double [] deci = new Double[t.length];
		    	
		    			for(int i = 0; i < t.length; i++){
		    				
		    				deci[i] = Double.parseDouble(t[i]);
		    				if(i==0){
		    					cnum3 = deci[i];}
		    				else
		    				{cnum3 = cnum3/deci[i];}
		    				}
		    				
		    			}
		    		
			else{
		    		
		    		
		    		cnum3 = Double.parseDouble(edit_months.getText().toString());}}
		    	
		    	
		    if(!edit_weeks.getText().toString().equals("")){
			    	
			    	String s = edit_weeks.getText().toString();
				    	
			    	boolean p = s.contains("/");
			    	if(p==true){

			    		
			    				String [] t = s.split("/");
			    				if (t.length == 0) {
			    					throw new NumberFormatException();
			    				}
			    			
			    				Double [] deci = new Double[t.length];
			    	
			    			for(int i = 0; i < t.length; i++){
			    				
			    				deci[i] = Double.parseDouble(t[i]);
			    				if(i==0){
			    					cnum2 = deci[i];}
			    				else
			    				{cnum2 = cnum2/deci[i];}
			    				}
			    				
			    			}
			    		
				else{
			    		
			    		
			    		cnum2 = Double.parseDouble(edit_weeks.getText().toString());}}
		    } catch (NumberFormatException e) {
		    	Toast.makeText(pixels.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
		    	return;
		    }
		    		
		    	
		    	// Unlike the placeholder path, this check does not look at edit_days, so a blank
		    	// DPI field leaves cnum at its last parsed value.
		    	if(pos==1 || pos==2){
		    	if(!edit_months.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")){
					convert();
					
					InputMethodManager imm = (InputMethodManager)getSystemService(pixels.INPUT_METHOD_SERVICE);
	        		
	        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);}	
					
					else{
						Toast.makeText(pixels.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}	}  		
		    
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
 
 /**
  * Sets pos2 and t2, then recalculates in any mode as soon as edit_months is non-empty, without
  * checking the other two fields.
  */
 public void fstopOptions(){
		
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(fstop, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	
		    		pos2 = item;
		    		t2.setText(fstop[item]);
		    		dialog.cancel();
		    	
		    	
		
		    	try {
		    	if(!edit_months.getText().toString().equals("")){
			    	
		    	String s = edit_months.getText().toString();
			    	
		    	boolean p = s.contains("/");
		    	if(p==true){

		    		
		    				String [] t = s.split("/");
		    				if (t.length == 0) {
		    					throw new NumberFormatException();
		    				}
		    			
		    				Double [] deci = new Double[t.length];
		    	
		    			for(int i = 0; i < t.length; i++){
		    				
		    				deci[i] = Double.parseDouble(t[i]);
		    				if(i==0){
		    					cnum3 = deci[i];}
		    				else
		    				{cnum3 = cnum3/deci[i];}
		    				}
		    				
		    			}
		    		
			else{
		    		
		    		
		    		cnum3 = Double.parseDouble(edit_months.getText().toString());}}
		    	} catch (NumberFormatException e) {
		    		Toast.makeText(pixels.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
		    		return;
		    	}
		    		
		    
		    	if(!edit_months.getText().toString().equals("")){
					convert();
					
					InputMethodManager imm = (InputMethodManager)getSystemService(pixels.INPUT_METHOD_SERVICE);
	        		
	        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);}	
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
 
 /**
  * Behaves like fstopOptions, but stores the choice in pos3 and shows it on t3.
  */
 public void measureOptions(){
		
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(measure, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	
		    		pos3 = item;
		    		t3.setText(measure[item]);
		    		dialog.cancel();
		    	
		    	
		    
		    	try {
		    	if(!edit_months.getText().toString().equals("")){
			    	
		    	String s = edit_months.getText().toString();
			    	
		    	boolean p = s.contains("/");
		    	if(p==true){

		    		
		    				String [] t = s.split("/");
		    				if (t.length == 0) {
		    					throw new NumberFormatException();
		    				}
		    			
		    				Double [] deci = new Double[t.length];
		    	
		    			for(int i = 0; i < t.length; i++){
		    				
		    				deci[i] = Double.parseDouble(t[i]);
		    				if(i==0){
		    					cnum3 = deci[i];}
		    				else
		    				{cnum3 = cnum3/deci[i];}
		    				}
		    				
		    			}
		    		
			else{
		    		
		    		
		    		cnum3 = Double.parseDouble(edit_months.getText().toString());}}
		    	} catch (NumberFormatException e) {
		    		Toast.makeText(pixels.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
		    		return;
		    	}
		    		
		    
		    	if(!edit_months.getText().toString().equals("")){
					convert();
					
					InputMethodManager imm = (InputMethodManager)getSystemService(pixels.INPUT_METHOD_SERVICE);
	        		
	        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);}	
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
 
 /**
  * Choosing a mode sets pos, resets pos1, clears every field and the result, shows the placeholder
  * again, and then sets the labels and hints for that mode.
  */
 public void unitOptions(){
		
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	
		    	
		    		
		    	pos = item;
		    	pos1 = 0;
		    	from_unit = units[item];
		    	
		    	
		    	first_edit.setText(from_unit);
		    	dialog.cancel();
		    	
		    	
		    	
		    	// Hints are cleared first because mode 0 sets no hint on edit_weeks and would
		    	// otherwise keep one from an earlier mode.
		    	edit_weeks.setHint("");
		    	edit_months.setHint("");
		    	
		    	edit_days.setText("");
		    	edit_weeks.setText("");
		    	edit_months.setText("");
		    	edit_years.setText("");
				results.setText("");
				results.setVisibility(View.GONE);
				placeholder.setVisibility(View.VISIBLE);
		    	
		    	if(!edit_months.getText().toString().equals("")){
			    	
			    	String s = edit_months.getText().toString();
				    	
			    	boolean p = s.contains("/");
			    	if(p==true){

			    		
			    				String [] t = s.split("/");
			    			
			    				Double [] deci = new Double[t.length];
			    	
			    			for(int i = 0; i < t.length; i++){
			    				
			    				deci[i] = Double.parseDouble(t[i]);
			    				if(i==0){
			    					cnum3 = deci[i];}
			    				else
			    				{cnum3 = cnum3/deci[i];}
			    				}
			    				
			    			}
			    		
				else{
			    		
			    		
			    		cnum3 = Double.parseDouble(edit_months.getText().toString());}}
		    		
		    	
		    	
		    	// Every mode hides trow4, t1 and t2 and shows the three edit fields; only the
		    	// label texts and hints differ.
		    	if(pos==0){
		    		
		    		trow4.setVisibility(View.GONE);
		    		t1.setVisibility(View.GONE);
		    		t2.setVisibility(View.GONE);
		    		
		    		
		    		edit_days.setVisibility(View.VISIBLE);
		    		edit_weeks.setVisibility(View.VISIBLE);
		    		edit_months.setVisibility(View.VISIBLE);
		    		
		    		precision_text.setText("Horizontal Pixels");
		    		unit_text.setText("Vertical Pixels");
		    		text1.setText("Diagonal Screen Size");
		    		edit_months.setHint("Inches");
		    		
					}
		    	
		    	if(pos==1){
		    		
		    		trow4.setVisibility(View.GONE);
		    		t1.setVisibility(View.GONE);
		    		t2.setVisibility(View.GONE);
		    		
		    		edit_days.setVisibility(View.VISIBLE);
		    		edit_weeks.setVisibility(View.VISIBLE);
		    		edit_months.setVisibility(View.VISIBLE);
		    		
		    		// Modes 1 to 3 share the labels; only the units in the hints differ: pixels
		    		// here, cm for mode 3 and inches for mode 2.
		    		precision_text.setText("DPI");
		    		unit_text.setText("Width");
		    		text1.setText("Height");
		    		edit_months.setHint("Pixels");
		    		edit_weeks.setHint("Pixels");
		    		
		    		}
		    	
		    	if(pos==3){
		    		
		    		trow4.setVisibility(View.GONE);
		    		t1.setVisibility(View.GONE);
		    		t2.setVisibility(View.GONE);
		    		
		    		edit_days.setVisibility(View.VISIBLE);
		    		edit_weeks.setVisibility(View.VISIBLE);
		    		edit_months.setVisibility(View.VISIBLE);
		    		
		    		precision_text.setText("DPI");
		    		unit_text.setText("Width");
		    		text1.setText("Height");
		    		edit_months.setHint("cm");
		    		edit_weeks.setHint("cm");
		    		
		    		}
		    	
		    	if(pos==2){
		    		
		    		trow4.setVisibility(View.GONE);
		    		t1.setVisibility(View.GONE);
		    		t2.setVisibility(View.GONE);
		    		
		    		edit_days.setVisibility(View.VISIBLE);
		    		edit_weeks.setVisibility(View.VISIBLE);
		    		edit_months.setVisibility(View.VISIBLE);
		    		
		    		precision_text.setText("DPI");
		    		unit_text.setText("Width");
		    		text1.setText("Height");
		    		edit_months.setHint("Inches");
		    		edit_weeks.setHint("Inches");
		    		
		    		}
		    	
		    	
		    	
		    	 if(pos == 0){
		    		 if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")){
		    			convert();
		    				
		    			InputMethodManager imm = (InputMethodManager)getSystemService(pixels.INPUT_METHOD_SERVICE);
		        		
		        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);}	
						}
		    	
		    	
		    	
		    		 if(pos == 1 || pos == 2 || pos==3){
		    			 if(!edit_months.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_days.getText().toString().equals("")){
			    				convert();
			        			InputMethodManager imm = (InputMethodManager)getSystemService(pixels.INPUT_METHOD_SERVICE);
				        		
				        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);}
		    			 }	
							}
		    
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
    
    
	 /**
	  * Takes seconds, as stored by convert, e.g. 60 becomes 60000 ms, and formats the result with
	  * the device locale.
	  */
	 private String dateFormat(long tdate) {
        tdate = tdate*1000;
        Date d = new Date(tdate);
        return d.toLocaleString();
	 }
    
    /**
     * The favourite, share, clear and refresh items return true; any other id returns false.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.menu_fav:
        	if(isFavorite == 0){
        		// The stored value is written first and the local flag is updated afterwards, so
        		// the next tap reads the new state.
        		mDbHelper.updateFav(mRowId, 1);
        		isFavorite = 1;
        		Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
        	}
        	else{
        		mDbHelper.updateFav(mRowId, 0);
        		isFavorite = 0;
        		Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
        	}
        	break;
      
        case R.id.menu_share:
        	Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
    		shareIntent.setType("text/plain");
    		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
    		// The share text is whatever results currently holds, which is empty after a clear or
    		// a mode change.
    		shareIntent.putExtra(Intent.EXTRA_TEXT, ""+results.getText().toString());
    		startActivity(Intent.createChooser(shareIntent, "Share..."));
    		break;
    		
        case R.id.menu_clear:
        	
        	// Clearing the fields does not reset cnum, cnum2 or cnum3.
        	edit_days.setText("");
			edit_weeks.setText("");
			edit_months.setText("");
			edit_years.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
        	break;
            
            
        case R.id.menu_refresh:
            
        	
        	// Refresh applies the same required-field checks as the placeholder tap.
        	if(pos == 0){
   		 if(!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")){
   			convert();
   				
   			InputMethodManager imm = (InputMethodManager)getSystemService(pixels.INPUT_METHOD_SERVICE);
       		
       		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);}	
			else{
				Toast.makeText(pixels.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}	
			}
			

   		 if(pos == 1 || pos== 2 || pos==3){
   			if(!edit_months.getText().toString().equals("") && !edit_weeks.getText().toString().equals("") && !edit_days.getText().toString().equals("")){
				convert();
				InputMethodManager imm = (InputMethodManager)getSystemService(pixels.INPUT_METHOD_SERVICE);
		        		
		        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);}
			else{
				Toast.makeText(pixels.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}	
			}
			
      
            break;
        default:
            return false;
        }

        return true;
        
    }
    
    

    @Override
    protected void onDestroy() {
        // The helper is closed before super.onDestroy, matching the open call in onCreate.
        mDbHelper.close();
        super.onDestroy();
    }
}
