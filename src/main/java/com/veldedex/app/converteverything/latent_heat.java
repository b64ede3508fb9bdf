/*
 * Runs a latent-heat unit converter screen for one database row, whose id arrives as the "id"
 * intent extra. onCreate restores the row's favorite flag, use count and last chosen units. Then
 * it wires the unit labels, the precision label and the placeholder view to handlers. Every
 * handler parses the input into the shared field cnum and then calls convert(), which builds the
 * result text. convert() also bumps the use count, stores the unit choices, logs an event row and
 * swaps the placeholder for the results field. The menu adds favorite toggling, sharing, clearing
 * and a refresh that reruns the same parse-and-convert path.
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
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Expects to be started with a long "id" extra; getExtras() is dereferenced directly in onCreate.
 */
public class latent_heat extends SherlockActivity {

	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;

	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView unit_text;
	private TextView value_text;
	private TextView placeholder;
	private TextView undo_button;
	private TextView precision_text;
	private TextView to_unit;
	private TextView date_view;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private TableLayout tlayout;
	
	ArrayList<Long> myArr = new ArrayList<Long>();
	
	/**
	 * Mirrors the row's "fav" column as 0 or 1; onOptionsItemSelected flips the column and this
	 * field together so they stay in step.
	 */
	private long isFavorite = 0;
	
	private String PREF_FILE_NAME = "PrefFile";
	
	/**
	 * Starts with grouping and at most two fraction digits, so 1234.5678 prints as "1,234.57".
	 * precisionOptions replaces it, and the share text uses it whatever prec is.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	
	private listDB mDbHelper;
	private long mRowId;
	
	/**
	 * Last successfully parsed input, shared by convert() and the share action; it is only
	 * reassigned by the parse blocks in the handlers.
	 */
	private double cnum;
	/**
	 * Use count loaded from "used_num"; convert() pre-increments it and writes the new value back.
	 */
	private long usenum;
	private String use_name;
	String curr;
	
	private Menu menu;
	
	/**
	 * When false, convert() prints raw doubles via StringBuilder.append; when true, it formats
	 * them with df.
	 */
	private boolean prec = false;
	
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	
	String[] units = {"BTU/pound", "calorie/gram", "kilojoule/kilogram"};
	
	/**
	 * Same units shifted by one, with index 0 meaning all units, so to_units[k] matches units[k-1]
	 * for k >= 1.
	 */
	String[] to_units = {"All available units", "BTU/pound", "calorie/gram", "kilojoule/kilogram"};
	
	/**
	 * pos indexes units (source unit); pos1 indexes to_units (target choice). Both are persisted
	 * by convert() through updatePosition.
	 */
	private int pos = 0;
	private int pos1 = 0;
	
	/**
	 * Source unit name used in the logged event and the share text; convert() and unitOptions
	 * refresh it from pos.
	 */
	private CharSequence from_unit = units[pos]; 
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        // The theme preference is read before super.onCreate so setTheme takes effect before any
        // view is inflated.
        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        Boolean theme_pref = settings.getBoolean("theme_pref", false);
        
        if (theme_pref) {
        	// Devices at or below API level 8 get the light theme with a dark action bar instead
        	// of the full dark theme.
        	if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
        		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
        	} else {
        		setTheme(R.style.Theme_Sherlock);
        	}
        }
        
        super.onCreate(savedInstanceState);
        if (theme_pref) {
        	setContentView(R.layout.layout_dark);
        } else {
        	setContentView(R.layout.layout);
        }
        
        // The action bar title is wrapped in a span that covers the whole string, built from this
        // activity and a font name.
        SpannableString s = new SpannableString("Heat");
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);
        
        
        //find text views
        first_text = (TextView) findViewById(R.id.Question_text);
        third_text = (TextView) findViewById(R.id.upcoming);
        value_text = (TextView) findViewById(R.id.image_text);
        unit_text = (TextView) findViewById(R.id.TextView02);
        // These initial labels are overwritten at the end of onCreate once the stored unit
        // positions are read from the row.
        unit_text.setText(units[0]);
        precision_text = (TextView) findViewById(R.id.TextView03);
        to_unit = (TextView) findViewById(R.id.TextView05);
        to_unit.setText(to_units[pos1]);
        placeholder = (TextView) findViewById(R.id.image_placeholder);
        
        first_edit = (EditText) findViewById(R.id.question);
        results = (EditText) findViewById(R.id.results);
        
        
        
        tlayout = (TableLayout) findViewById(R.id.TableLayout05);
        
        //Database stuff
        mDbHelper = new listDB(this);
        mDbHelper.open();
        
        mRowId = getIntent().getExtras().getLong("id");
        
        // startManagingCursor ties this cursor's lifecycle to the activity, so it is not closed
        // here.
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        startManagingCursor(nCursor);
        
        // Restores per-row state; pos and pos1 must hold valid indexes into units and to_units, or
        // the setText calls below throw.
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
        pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
        
        unit_text.setText(units[pos]);
        to_unit.setText(to_units[pos1]);
        
        precision_text.setText("No formatting");
        
        unit_text.setOnClickListener(new OnClickListener() {
        	public void onClick(View component) { 
        		unitOptions();
        	}
        });
        
        precision_text.setOnClickListener(new OnClickListener() {
        	public void onClick(View component) { 
        		precisionOptions();
            	}
        });
        
        to_unit.setOnClickListener(new OnClickListener() {
        	public void onClick(View component) { 
        		tounitOptions();
        	}
        });
        
        // The placeholder view acts as the convert button; an empty input shows a toast instead of
        // converting.
        placeholder.setOnClickListener(new OnClickListener() {
        	public void onClick(View component) { 
            	if (!first_edit.getText().toString().equals("")) {
            		
		        // a fraction like "1/2" is evaluated by dividing the parts in order
		        try {
		        if (first_edit.getText().toString().contains("/")) {
	        		String n = first_edit.getText().toString();
		            
		            String delims = "/";
		            // For "1/2/4" the tokens are 1, 2 and 4, and the loop below gives 1/2/4 =
		            // 0.125. A lone "/" splits to an empty array and is rejected here; "/2" yields
		            // an empty first token that fails to parse.
		            String[] tokens = n.split(delims);
		            if (tokens.length == 0) {
		                throw new NumberFormatException();
		            }
		            Double[] deci = new Double[tokens.length];
		            
		            for (int i=0; i<tokens.length; i++) {
		            
		            	deci[i] = Double.parseDouble(tokens[i]);
		            
		            	if (i==0) {
		            		cnum = deci[i];
		            	} else {
		            		cnum = cnum / deci[i];
		            	}
		            }
		        } else {
		        	cnum = Double.parseDouble(first_edit.getText().toString());
		        }
		        } catch (NumberFormatException e) {
		        	// On bad input the previous result stays on screen and convert() is not
		        	// called.
		        	Toast.makeText(latent_heat.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
		        	return;
		        }
		        
	            
	            convert();
	            
	            // The keyboard is hidden only after a successful conversion.
	            InputMethodManager imm = (InputMethodManager)getSystemService(
	        	      INPUT_METHOD_SERVICE);
	            imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	            
            	} else {
            		Toast.makeText(latent_heat.this, 
            				"One or more required fields is blank", 
            				Toast.LENGTH_SHORT).show();
            	}
        	}
        });
    }
    
    // factors from the selected unit to each entry of units
    private double[] getNums(){
    	
    	// One factor per entry of units; multiplying the input by num[i] gives the amount in
    	// units[i]. A pos outside 0..2 would leave every factor at zero.
    	double[] num = new double[units.length];
    	
    	switch (pos) {
    	case 0:
    		num[0] = 1;
    		num[1] = 0.55555555555556;
    		num[2] = 2.326;
    	break;
    	case 1:
    		num[0] = 1.8;
    		num[1] = 1;
    		num[2] = 4.1868;
    	break;
    	case 2:
    		num[0] = 0.42992261392949;
    		num[1] = 0.2388458966275;
    		num[2] = 1;
    	break;
    	}
    	
    	return num;
    	
    }
    
    /**
     * Builds one line per target unit from cnum and the factors for pos. The lines are written to
     * the database as an event and shown in the results field. Callers must set cnum first.
     */
    private void convert(){
    	StringBuilder strBuild = new StringBuilder();
    	
    	double[] nums = new double[units.length];
    	nums = getNums();
    	double num;
    	
    	from_unit = units[pos];
    	
    	// Both branches produce "amount unit" lines and differ only in whether amounts pass
    	// through df.
    	if(prec==true) {
    		
    		if (pos1==0) {
    			//if it should be converted to all available measurements
    			
    			for (int i=0; i<units.length; i++) {
    				num = nums[i]*cnum;
    				strBuild.append(df.format(num)).append(" ").append(units[i]).append("\n");
    			}
    			
    		} else {
	    		// pos1 is shifted down by one because to_units has the extra "All available units"
	    		// entry; for example, 10 calorie/gram with pos1 = 3 uses nums[2] = 4.1868, giving
	    		// 41.868 kilojoule/kilogram.
	    		num = nums[pos1-1]*cnum;
				strBuild.append(df.format(num)).append(" ").append(units[pos1-1]).append("\n");
    		}
    		
    	} else {
    		if (pos1==0) {
    			//if it should be converted to all available measurements
    			
    			for (int i=0; i<units.length; i++) {
    				num = nums[i]*cnum;
    				// Unformatted amounts use Double.toString, so they can show long fractions or
    				// exponent notation.
    				strBuild.append(num).append(" ").append(units[i]).append("\n");
    			}
    			
	    		
    		} else {
	    		num = nums[pos1-1]*cnum;
				strBuild.append(num).append(" ").append(units[pos1-1]).append("\n");
				
    		}
    	}
    	
    	long times;
        
        // The timestamp is in seconds, not milliseconds, and is shared by the usage update and the
        // event row.
        long date_check = System.currentTimeMillis () / 1000L;
        
        // The count written goes up by one on each conversion.
        times = ++usenum;
        
        mDbHelper.updateUsed(mRowId, "times", date_check, times);
        
        // Storing pos and pos1 here is what lets onCreate reopen the screen with the last units
        // used.
        mDbHelper.updatePosition(mRowId, pos, pos1);
        
        // A fresh cursor reads the row's title for the event; it is closed right away because it
        // is not managed by the activity.
        Cursor n1Cursor = mDbHelper.fetchDeck(mRowId);
        
        String title = n1Cursor.getString(n1Cursor.getColumnIndexOrThrow(listDB.KEY_NAME));
        n1Cursor.close();
        
        // The event text echoes the raw input string, not cnum, so "1/2" is logged as typed.
        mDbHelper.createEvent(title, date_check, first_edit.getText().toString()  + " " + from_unit + " equals:\n" + strBuild.toString(), mRowId);
       
        
        // Results replace the placeholder; the clear menu action reverses this swap.
        placeholder.setVisibility(View.GONE);
        results.setText(strBuild.toString());
        
        results.setVisibility(View.VISIBLE);
    }
    
    
    /**
     * With the dark preference on, two menu icons are swapped for their dark variants after
     * inflation.
     */
    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
    	com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.card_menu, menu);
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	    Boolean theme_pref = settings.getBoolean("theme_pref", false);
	    
	    if (theme_pref) {
	    	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
	    	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
	    }
		return super.onCreateOptionsMenu(menu);
	}
    
    /**
     * Lets the user pick a target from to_units, then reconverts the current input under the new
     * choice.
     */
    public void tounitOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(latent_heat.this);
        builder.setTitle("Choose...");
        
        // A checked index of -1 means no entry is preselected in the list.
        builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	
            	pos1 = item;
                
                to_unit.setText(to_units[pos1]);
                
                dialog.cancel();
                
                // With empty input only the label changes; unlike the placeholder handler, no
                // blank-field toast is shown.
                if (!first_edit.getText().toString().equals("")) {
	        		
	        		try {
	        		if (first_edit.getText().toString().contains("/")) {
	            		String n = first_edit.getText().toString();
			            
			            String delims = "/";
			            String[] tokens = n.split(delims);
			            if (tokens.length == 0) {
			                throw new NumberFormatException();
			            }
			            Double[] deci = new Double[tokens.length];
			            
			            for (int i=0; i<tokens.length; i++) {
			            
			            	deci[i] = Double.parseDouble(tokens[i]);
			            
			            	if (i==0) {
			            		cnum = deci[i];
			            	} else {
			            		cnum = cnum / deci[i];
			            	}
			            }
	            	} else {
	            		cnum = Double.parseDouble(first_edit.getText().toString());
	            	}
	        		} catch (NumberFormatException e) {
	        			Toast.makeText(latent_heat.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	        			return;
	        		}
	            
		            convert();
	            
		            InputMethodManager imm = (InputMethodManager)getSystemService(
		        	      INPUT_METHOD_SERVICE);
		            imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    /**
     * Same flow as tounitOptions, but it changes the source unit, so getNums() picks a different
     * factor row on the next convert().
     */
    public void unitOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(latent_heat.this);
        builder.setTitle("Choose...");
        
        builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	
            	pos = item;
                
            	// from_unit is updated even if no conversion follows, so a later share uses the
            	// new unit name beside the old cnum.
            	from_unit = units[pos];
            	
                unit_text.setText(from_unit);
                
                dialog.cancel();
                
                if (!first_edit.getText().toString().equals("")) {
	        		
	        		try {
	        		if (first_edit.getText().toString().contains("/")) {
	            		String n = first_edit.getText().toString();
			            
			            String delims = "/";
			            String[] tokens = n.split(delims);
			            if (tokens.length == 0) {
			                throw new NumberFormatException();
			            }
			            Double[] deci = new Double[tokens.length];
			            
			            for (int i=0; i<tokens.length; i++) {
			            
			            	deci[i] = Double.parseDouble(tokens[i]);
			            
			            	if (i==0) {
			            		cnum = deci[i];
			            	} else {
			            		cnum = cnum / deci[i];
			            	}
			            }
	            	} else {
	            		cnum = Double.parseDouble(first_edit.getText().toString());
	            	}
	        		} catch (NumberFormatException e) {
	        			Toast.makeText(latent_heat.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	        			return;
	        		}
	            
		            convert();
	            
		            InputMethodManager imm = (InputMethodManager)getSystemService(
		        	      INPUT_METHOD_SERVICE);
		            imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                }
                
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    
    /**
     * Sets prec and df from the chosen entry, then reconverts if there is input.
     */
    public void precisionOptions() {
    	
        final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};

        AlertDialog.Builder builder = new AlertDialog.Builder(latent_heat.this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
               
            	precision_text.setText(items[item]);
            	
            	// "No formatting" only clears prec and leaves df as it was, which still shapes the
            	// share text.
            	if (item==0) {
            		prec = false;
            	}
            	
            	// The number of '#' after the point is the maximum count of fraction digits shown;
            	// item 10 uses 15, item 12 uses 50. Trailing zeros are dropped.
            	if (item==1) {
            		prec = true;
            		df = new DecimalFormat("#,##0.##");
            	}
            	if (item==2) {
            		prec = true;
            		df = new DecimalFormat("#,##0.###");
            	}
            	if (item==3) {
            		prec = true;
                	df = new DecimalFormat("#,##0.####");
            	}
            	if (item==4) {
            		prec = true;
                	df = new DecimalFormat("#,##0.#####");
            	}
            	if (item==5) {
            		prec = true;
                	df = new DecimalFormat("#,##0.######");
            	}
            	if (item==6) {
            		prec = true;
                	df = new DecimalFormat("#,##0.#######");
            	}
            	if (item==7) {
            		prec = true;
                	df = new DecimalFormat("#,##0.########");
            	}
            	if (item==8) {
            		prec = true;
                	df = new DecimalFormat("#,##0.#########");
            	}
            	if (item==9) {
            		prec = true;
            		df = new DecimalFormat("#,##0.##########");
            	}
            	if (item==10) {
            		prec = true;
            		df = new DecimalFormat("#,##0.###############");
            	}
            	if (item==11) {
            		prec = true;
            		df = new DecimalFormat("#,##0.####################");
            	}
            	if (item==12) {
            		prec = true;
            		df = new DecimalFormat("#,##0.##################################################");
            	}

                dialog.cancel();
                
                if (!first_edit.getText().toString().equals("")) {
	        		
	        		try {
	        		if (first_edit.getText().toString().contains("/")) {
	            		String n = first_edit.getText().toString();
			            
			            String delims = "/";
			            String[] tokens = n.split(delims);
			            if (tokens.length == 0) {
			                throw new NumberFormatException();
			            }
			            Double[] deci = new Double[tokens.length];
			            
			            for (int i=0; i<tokens.length; i++) {
			            
			            	deci[i] = Double.parseDouble(tokens[i]);
			            
			            	if (i==0) {
			            		cnum = deci[i];
			            	} else {
			            		cnum = cnum / deci[i];
			            	}
			            }
	            	} else {
	            		cnum = Double.parseDouble(first_edit.getText().toString());
	            	}
	        		} catch (NumberFormatException e) {
	        			Toast.makeText(latent_heat.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	        			return;
	        		}
	            
		            convert();
	            
		            InputMethodManager imm = (InputMethodManager)getSystemService(
		        	      INPUT_METHOD_SERVICE);
		            imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    /**
     * Returns true for handled items, so the event is consumed; this covers the refresh path even
     * when input is invalid.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        
    	
        switch (item.getItemId()) {
            
    	case R.id.menu_fav:
    		// Toggles the stored favorite flag and the in-memory copy together, then confirms with
    		// a toast.
    		if (isFavorite == 0) {
    			mDbHelper.updateFav(mRowId, 1);
    			isFavorite = 1;
    			Toast.makeText(latent_heat.this, "Added to favorites", Toast.LENGTH_SHORT).show();
    		} else {
    			mDbHelper.updateFav(mRowId, 0);
    			isFavorite = 0;
    			Toast.makeText(latent_heat.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
    		}
    		
    		return true;
    		
    	
    	case R.id.menu_share:
    		
    		Intent sendIntent = new Intent(Intent.ACTION_SEND);
    		sendIntent.setType("text/plain");
    		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
    		// The shared text pairs the df-formatted input with the results field's current
    		// contents, which may be empty or stale if nothing was converted.
    		sendIntent.putExtra(Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
    		startActivity(Intent.createChooser(sendIntent, "Share..."));
    		
    		return true;
    		
    	// Resets the input and results and shows the placeholder again; it does not touch cnum or
    	// the stored use count.
    	case R.id.menu_clear:
    		first_edit.setText("");
    		results.setText("");
    		results.setVisibility(View.GONE);
    		
    		placeholder.setVisibility(View.VISIBLE);
    		return true;
    		
    	// Repeats the placeholder's parse-and-convert path from the menu, including the
    	// blank-input toast.
    	case R.id.menu_refresh:
    		if (!first_edit.getText().toString().equals("")) {
	        		
	        		try {
	        		if (first_edit.getText().toString().contains("/")) {
	            		String n = first_edit.getText().toString();
			            
			            String delims = "/";
			            String[] tokens = n.split(delims);
			            if (tokens.length == 0) {
			                throw new NumberFormatException();
			            }
			            Double[] deci = new Double[tokens.length];
			            
			            for (int i=0; i<tokens.length; i++) {
			            
			            	deci[i] = Double.parseDouble(tokens[i]);
			            
			            	if (i==0) {
			            		cnum = deci[i];
			            	} else {
			            		cnum = cnum / deci[i];
			            	}
			            }
	            	} else {
	            		cnum = Double.parseDouble(first_edit.getText().toString());
	            	}
	        		} catch (NumberFormatException e) {
	        			Toast.makeText(latent_heat.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	        			return true;
	        		}
		            
    			
	            	 
	            convert();
	            
	            InputMethodManager imm = (InputMethodManager)getSystemService(
	        	      INPUT_METHOD_SERVICE);
	            imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	
    		} else {
        		Toast.makeText(latent_heat.this, 
        				"One or more required fields is blank", 
        				Toast.LENGTH_SHORT).show();
        	}
    		
    		return true;
    	
    	
    		
    	// Unhandled items return false so other handlers can process them.
    	default:
    		
    		return false;
        }
    }

	/**
	 * The database helper opened in onCreate is closed before the superclass teardown.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
