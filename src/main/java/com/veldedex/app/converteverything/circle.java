/*
 * Shows a circle calculator: the user types one measurement, picks from a dialog which quantity it
 * is, and gets area, diameter, circumference and radius. onCreate applies the theme and inflates
 * the layout. It then reads the favorite flag and the use count for the database row whose id
 * arrives in the launching intent's "id" extra. Tapping the placeholder, choosing a unit, or the
 * refresh menu item leads to convert(), which computes the four values from pos. convert() shows
 * them in results and records the use and an event through mDbHelper. mDbHelper is opened in
 * onCreate and closed in onDestroy, so its callers rely on onCreate having run first.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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

public class circle extends SherlockActivity {

	ArrayList<Long> myArr = new ArrayList<Long>();
	
	private listDB mDbHelper;
	
	private Menu menu;
	/**
	 * Row id of this converter in the database, read from the intent; every database call in this
	 * class is keyed by it.
	 */
	private long mRowId;
	/**
	 * Mirror of the row's fav column, 0 or 1, kept in step with the database by the favorites menu
	 * item.
	 */
	private long isFavorite = 0;
    private String PREF_FILE_NAME = "PrefFile";
	
	/**
	 * Local copy of used_num; convert() increments it before writing, so the stored count follows
	 * this copy rather than a reread of the row.
	 */
	private long usenum;
	private String use_name;
	
	private EditText first_edit, second_edit, third_edit;
	private TextView unit_text, first_text, second_text, value_text, third_text, precision_text;
	private EditText results;
	private TextView placeholder;
	
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	
	private double cnum;
	String curr;
	private TableLayout tlayout;
	private TableRow colorRow;
	
	private TextView undo_button;
	private TextView date_view;
	
	/**
	 * Order matters: the index chosen in unitOptions() becomes pos, and convert() treats 0 as
	 * area, 1 diameter, 2 circumference and 3 radius.
	 */
	String[] units = {"Area","Diameter","Circumference", "Radius"};
	
	/**
	 * Index into units of what the typed value measures; it starts at 0 (area), matching the
	 * initial text of unit_text.
	 */
	private int pos = 0;
	
	/**
	 * Must stay below units, since Java runs field initializers top to bottom; it is the label
	 * written into the stored event text.
	 */
	private CharSequence from_unit = units[0];
	
	private int mHour;
    private int mMinute;
    private int mYear;
    private int mDay;
    private int mMonth;
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
	
    protected void onCreate(Bundle savedInstanceState) {
    	
	    
	       // Read before super.onCreate because the theme has to be set before the activity
	       // creates its views; the value is false when the preference was never saved.
	       Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
	    	
		    if (theme_pref == true) {
		    	
			    // On Froyo or older the light theme with a dark action bar is used instead of the
			    // full dark theme; when the preference is off, setTheme is never called and the
			    // default theme stays.
			    if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.FROYO){
			    	setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			        
			    } else {
			    	setTheme(R.style.Theme_Sherlock);
			        
			    }
		    }
	    
	    super.onCreate(savedInstanceState);
	    
	       if (theme_pref == true) {
		
		    // The dark layout goes with the dark theme; both layouts must hold every id looked up
		    // below, or findViewById returns null and the next call on it throws.
		    setContentView(R.layout.colors_dark);
		    
	       } else {
	    	   
	       setContentView(R.layout.colors);
	       
	       }
	    
	    SpannableString s = new SpannableString("Circle");
	    
	    //Update the action bar title with the TypefaceSpan instance
	    s.setSpan( new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    ActionBar actionBar = getSupportActionBar();
	    actionBar.setTitle(s);
	    
	    first_text = (TextView)findViewById(R.id.Question_text);
	    first_text.setText("Value");
	    
	    third_text = (TextView)findViewById(R.id.upcoming);
	    
	    value_text = (TextView)findViewById(R.id.image_text);
	    
	    unit_text = (TextView)findViewById(R.id.TextView02);
	    TextView title_text2 = (TextView)findViewById(R.id.TextView01);
	    title_text2.setText("Find from");
	    unit_text.setText(units[0]);
	    
	    precision_text = (TextView)findViewById(R.id.TextView03);
	    
		placeholder = (TextView)findViewById(R.id.image_placeholder);
	    
	    colorRow = (TableRow)findViewById(R.id.TableRow01);
	    
	    first_edit = (EditText) findViewById(R.id.question);
	    // setRawInputType only changes the keyboard that is offered, so any text can still reach
	    // convert(), which is why convert() parses inside a catch.
	    first_edit.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    
	    results = (EditText) findViewById(R.id.results);
	    
	    tlayout = (TableLayout) findViewById(R.id.TableLayout05);
	    
		    // Opened here and held for the activity's whole life; onDestroy closes it.
		    mDbHelper = new listDB(this);
	        mDbHelper.open();
	        
	        
	        Bundle extras = getIntent().getExtras(); 
	        
	      // getLong returns 0 when the "id" key is absent.
	      mRowId = extras.getLong("id");
		
	      // startManagingCursor ties this cursor to the activity's lifecycle, so it is not closed
	      // here, unlike the cursor in convert().
	      Cursor nCursor = mDbHelper.fetchDeck(mRowId);
	        startManagingCursor(nCursor);
	        
	        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
	        // Read once here. convert() adds one to it on every conversion.
	        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
	        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
	        
	        unit_text.setOnClickListener(new View.OnClickListener() {

	        	@Override
				public void onClick(View v) {
	        		
	        		unitOptions();
	        	
						
				}
			});
	        
	        
	        // The placeholder acts as the convert button; after a conversion it is hidden and the
	        // results field is shown in its place.
	        placeholder.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Only emptiness is checked; text such as "." is left to convert() to reject
					// with a message.
					if ((first_edit.getText().toString().equals("")))
					{
						
						Context context = circle.this;
						CharSequence text = "One or more required fields is blank";
						int duration = Toast.LENGTH_SHORT;

						Toast toast = Toast.makeText(context, text, duration);
						toast.show();
			
					}
					else 
					{

					convert();
					
					// The keyboard is hidden only on the converting branch so the results are not
					// covered.
					InputMethodManager imm = (InputMethodManager)getSystemService(
						      Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
				}
			});
	        
	        
      }
       
    
    /**
     * Parses the input, derives the other three measures from the one named by pos, then records
     * the use before showing the text; when parsing fails nothing is stored or shown.
     */
    private void convert() 
    {
    	Editable inputValue = first_edit.getText();
    	
    	StringBuilder summaryStringBuilder = new StringBuilder();
   
    double num_value;
    try {
    	// parseDouble accepts forms like "1e3" (1000) and surrounding whitespace; input such as
    	// "." or "abc" throws and ends the method with a message.
    	num_value = Double.parseDouble(inputValue.toString());
    } catch (NumberFormatException e) {
    	Toast.makeText(this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    	return;
    }
       
        // The four blocks are separate ifs, but pos only gets 0 to 3 from the four-item dialog, so
        // exactly one block runs, each appending Area, Diameter, Circumference and Radius in that
        // order.
        if (pos == 0) {
        	
        	// From A = πr², r = √(A/π). Example: an area of 12.566 gives a radius of about 2, a
        	// diameter of about 4 and a circumference of about 12.566. A negative area makes sqrt
        	// return NaN, which is printed as "NaN".
        	double rad = (Math.sqrt(num_value/Math.PI));
        	double diam = (2*rad);
        	double circum = (diam*Math.PI);
        	
        	// Values are concatenated as raw doubles, so the output shows full double precision
        	// with many digits, not a rounded form.
        	summaryStringBuilder.append("Area: " + num_value + "\n"); //area
	    	
        	summaryStringBuilder.append("Diameter: " + diam + "\n"); //diameter
	    	
	    	summaryStringBuilder.append("Circumference: " + circum + "\n"); //circumference
	    	
	    	summaryStringBuilder.append("Radius: " + rad); //radius

        }
        
if (pos == 1) {  //diam
        	
        	// Example: a diameter of 10 gives a radius of 5, an area of π·5·5 ≈ 78.54 and a
        	// circumference of ≈ 31.42.
        	double area_diam = Math.PI*(num_value/2)*(num_value/2);
        	double circum = (Math.PI*num_value); //circumference
        	double radius = (num_value/2); //radius
        	
        	summaryStringBuilder.append("Area: " + area_diam + "\n"); //area
	    	
        	summaryStringBuilder.append("Diameter: " + num_value + "\n"); //diameter
	    	
	    	summaryStringBuilder.append("Circumference: " + circum + "\n"); //circumference
	    	
	    	summaryStringBuilder.append("Radius: " + radius); //radius

        }

if (pos == 2) {  //circum
    	
   	 // d = C/π. Example: a circumference of 31.42 gives a diameter of about 10, a radius of about
   	 // 5 and an area of about 78.5.
   	 double diam_circum = num_value / Math.PI;
   	 double area_circum = (Math.PI*(diam_circum/2)*(diam_circum/2));
   	 double radius = diam_circum/2;
   	
        	
        	summaryStringBuilder.append("Area: " + area_circum + "\n"); //area
	    	
        	summaryStringBuilder.append("Diameter: " + diam_circum + "\n"); //diameter
	    	
	    	summaryStringBuilder.append("Circumference: " + num_value + "\n"); //circumference
	    	
	    	summaryStringBuilder.append("Radius: " + radius); //radius

        }

if (pos == 3) {  //radius
	
	// Example: a radius of 2 gives a diameter of 4, an area of 4π ≈ 12.57 and a circumference of
	// 4π ≈ 12.57.
	double diam_radius = num_value*2;
   	double area_radius = (Math.PI*(Math.pow(num_value, 2)));
   	double circum_radius = (Math.PI*2)*num_value;
   
   
        	
        	summaryStringBuilder.append("Area: " + area_radius + "\n"); //area
	    	
        	summaryStringBuilder.append("Diameter: " + diam_radius + "\n"); //diameter
	    	
	    	summaryStringBuilder.append("Circumference: " + circum_radius + "\n"); //circumference
	    	
	    	summaryStringBuilder.append("Radius: " + num_value); //radius

        }
		    	
		    	// Time is stored in whole seconds; integer division truncates, so 5,999 ms becomes
		    	// 5.
		    	long cTime = System.currentTimeMillis();
		        cTime = cTime/1000;
		    	
		    	// The pre-increment also updates the field, so a second conversion in the same
		    	// session writes the original count plus two.
		    	long used = ++usenum;

		    	// The use record is written before the row is reread, so the name read below comes
		    	// from the row as updated.
		    	mDbHelper.updateUsed(mRowId, "times", cTime, used);
		    	
		    	// This cursor is closed at once, unlike the managed one from onCreate, since only
		    	// the name is needed.
		    	Cursor note = mDbHelper.fetchDeck(mRowId);
		    	String current_note_name = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		    	note.close();
		    	
		    	// The event text is the raw input, the chosen label and the summary, for example
		    	// "10 Diameter equals:\nArea: 78.53..."; it uses the typed text, not the parsed
		    	// number.
		    	mDbHelper.createEvent(current_note_name, cTime, first_edit.getText().toString() + " " + from_unit + " equals:\n" + summaryStringBuilder.toString(), mRowId);
		    	
		    	// Results replace the placeholder; menu_clear reverses this swap.
		    	placeholder.setVisibility(View.GONE);
		    	results.setText(summaryStringBuilder.toString());
		    	results.setVisibility(View.VISIBLE);
		    	 	
    	}

/**
 * With the dark theme, two icons are swapped for dark variants; both items must exist in card_menu
 * or findItem returns null.
 */
public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
    	
    	getSupportMenuInflater().inflate(R.menu.card_menu, menu);

    	
       Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
       
       if (theme_pref == true) {
    	   menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
    	   menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
       }
    	
    	return super.onCreateOptionsMenu(menu);
    	
    }

public void unitOptions() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("Choose...");
    // Passing -1 leaves no item checked, so the list never marks the current pos as selected.
    builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int item) {
	   
	        pos = item;
	        
	        from_unit = units[pos];
	        
	        unit_text.setText(units[pos]);
	        
	        dialog.cancel();
	        
	        // Recomputes at once only when there is input; with an empty field the new unit waits
	        // for the next conversion.
	        if (!(first_edit.getText().toString().equals("")))
			{
			
			convert();
			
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
 * Returns true for the four ids it handles and false for any other, without calling super.
 */
public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = false;

    switch (item.getItemId()) {  
    
        case R.id.menu_fav:
        	
        	// Toggles between 0 and 1 in both the database and the field, so repeated taps keep
        	// the two matching.
        	if (isFavorite == 0) {
        	
        		mDbHelper.updateFav(mRowId, 1);
        		isFavorite = 1;
        		Context context = this;
    			CharSequence text = "Added to favorites";
    			int duration = Toast.LENGTH_SHORT;

    			Toast toast = Toast.makeText(context, text, duration);
    			toast.show();
    			
    		
        	
        	} else {
        		mDbHelper.updateFav(mRowId, 0);
        		isFavorite = 0;
        		Context context = this;
    			CharSequence text = "Removed from favorites";
    			int duration = Toast.LENGTH_SHORT;

    			Toast toast = Toast.makeText(context, text, duration);
    			toast.show();
    			
        	}
            handled = true;
            break;
            
        case R.id.menu_share:
        	
        	Intent sendIntent = new Intent(Intent.ACTION_SEND);
        	sendIntent.setType("text/plain");
        	sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
        	// Shares the raw input text followed by whatever the results field currently holds.
        	sendIntent.putExtra(Intent.EXTRA_TEXT, "" + first_edit.getText().toString() +" equals(\n)" + results.getText().toString());
        	startActivity(Intent.createChooser(sendIntent, "Share..."));
        	
            handled = true;
            break;
            
        case R.id.menu_clear:
        	
            // Restores the first-launch look: empty input, hidden results, the placeholder back as
            // the convert button, and colorRow hidden.
            first_edit.setText("");
        	results.setText("");
        	results.setVisibility(View.GONE);
        	placeholder.setVisibility(View.VISIBLE);
        	colorRow.setVisibility(View.GONE);
            handled = true;
            break;
            
        case R.id.menu_refresh:
        	
        	 // Uses the same empty check and keyboard handling as the placeholder tap, so refresh
        	 // and tap behave alike.
        	 if ((first_edit.getText().toString().equals("")))
				{
					
					Context context = this;
					CharSequence text = "One or more required fields is blank";
					int duration = Toast.LENGTH_SHORT;

					Toast toast = Toast.makeText(context, text, duration);
					toast.show();
		
				}
				else
				{
					
			convert();
			
			InputMethodManager imm = (InputMethodManager)getSystemService(
				      Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
            handled = true;
            break;  
		
	}

    return handled;
}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate; the managed cursor is handled by the activity.
		mDbHelper.close();
		super.onDestroy();
	}
}
