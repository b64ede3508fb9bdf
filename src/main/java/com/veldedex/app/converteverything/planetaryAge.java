/*
 * Converts an age typed in Earth years into the equivalent age on each planet and Pluto, and shows
 * the results in a text field. The input may be a plain number or a slash-separated fraction. The
 * same parse-then-convert sequence runs from four places: the placeholder tap, the unit dialog,
 * the precision dialog and the refresh menu item. Each stores the parsed value in cnum and then
 * calls convert. convert formats the results, records a timestamp, use count and history event
 * through listDB, and swaps the placeholder for the results. The row id from the launching intent
 * picks the record updated, between the helper opened in onCreate and closed in onDestroy.
 */
package com.veldedex.app.converteverything;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class planetaryAge extends SherlockActivity {

	   private TextView undo_button;
	   private TextView placeholder;
	   private EditText first_edit;
	   private TextView first_text;
	   private EditText second_edit;
	   private EditText third_edit;
	   private TextView unit_text;
	   private TextView third_text;
	   private TextView second_text;
	   private TextView value_text;
	   private TextView convert_text;
	   private TextView date_view;
	   private long mRowId;
		private listDB mDbHelper;
		/**
		 * Last successfully parsed age in Earth years. convert reads it, and the share item
		 * formats it, so it holds the previous value when a later parse fails.
		 */
		private double cnum;
		ArrayList<Long> myArr = new ArrayList<Long>();
		private EditText results;
		/**
		 * In-memory copy of the record's "fav" column, kept as 0 or 1 so the favourite menu item
		 * can toggle without re-reading the database.
		 */
		private long isFavorite = 0;
		/**
		 * Label picked in unitOptions. It is used only in the shared text, not in the arithmetic.
		 */
		private CharSequence from_unit = "Pounds";
		private TextView precision_text;
		private Menu menu;
		/**
		 * Use count read from "used_num". convert pre-increments it before each write, so the
		 * stored count and this field stay equal.
		 */
		private long usenum;
		private String use_name;
		private TableRow trow;
		private TableRow trow3;
		private TableLayout tlayout;
		private String PREF_FILE_NAME = "PrefFile";
		/**
		 * Formatting state shared with convert and the share item. precisionOptions replaces it,
		 * and prec decides whether convert uses it at all.
		 */
		private DecimalFormat df = new DecimalFormat("#,##0.##");
		private boolean prec = false;
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    String curr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
			// The theme must be set before super.onCreate and setContentView, or the inflated
			// views would not pick it up.
			SharedPreferences theme_prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
			Boolean theme_pref = theme_prefs.getBoolean("theme_pref", false);
			if(theme_pref==true){
			int SDK_INT = android.os.Build.VERSION.SDK_INT;
			// In dark mode, devices at or below API 8 get the light theme with a dark action bar,
			// and newer ones get the full dark theme.
			if (SDK_INT <= android.os.Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}else{
				setTheme(R.style.Theme_Sherlock);
			}
			}
        super.onCreate(savedInstanceState);
			if(theme_pref==true){
				setContentView(R.layout.layout_dark);
			}else{
				setContentView(R.layout.layout);
			}
		 	// The span applies the custom typeface to the whole title, from index 0 to the
		 	// string's length.
		 	SpannableString s = new SpannableString("Age");
			s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
			        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ActionBar actionBar = getSupportActionBar();
			actionBar.setTitle(s);  
			first_text = (TextView) findViewById(R.id.Question_text);
			first_text.setText("Age in years");
	        third_text = (TextView) findViewById(R.id.upcoming);
	        value_text = (TextView) findViewById(R.id.image_text);
	        unit_text = (TextView) findViewById(R.id.TextView02);
	        trow = (TableRow) findViewById(R.id.TableRow13);
	        trow3 = (TableRow) findViewById(R.id.TableRow03);
	       // Both rows are hidden because this screen needs only one input field.
	       trow3.setVisibility(View.GONE);
	       trow.setVisibility(View.GONE);
	        convert_text = (TextView) findViewById(R.id.TextView01);
	        convert_text.setText("Weight");
	        unit_text.setText("Pounds");
	        precision_text = (TextView) findViewById(R.id.TextView03);
	        placeholder = (TextView) findViewById(R.id.image_placeholder);
	        first_edit = (EditText) findViewById(R.id.question);
	        results = (EditText) findViewById(R.id.results);
	        tlayout = (TableLayout) findViewById(R.id.TableLayout05);
				mDbHelper = new listDB(this);
				mDbHelper.open();
				Bundle extras = getIntent().getExtras();
				// The row id chosen by the caller keys every later favourite, usage and event
				// call.
				mRowId = extras.getLong("id");
				Cursor nCursor = mDbHelper.fetchDeck(mRowId);
				startManagingCursor(nCursor);
				// The columns are read without moving the cursor, so they rely on fetchDeck
				// returning a cursor already on the record's row.
				isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
				usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
				use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
				precision_text.setText("No formatting");		
unit_text.setOnClickListener(new OnClickListener(){
	@Override
	public void onClick(View v) {
		unitOptions();
	}	
});
precision_text.setOnClickListener(new OnClickListener(){
	@Override
	public void onClick(View v) {
		precisionOptions();
	}	
});	
placeholder.setOnClickListener(new OnClickListener(){
	@Override
	public void onClick(View v) {
		// An empty field only shows a toast and leaves the previous results on screen.
		if(!first_edit.getText().toString().equals("")){
			String s = first_edit.getText().toString();
			// input such as "1/2" is read as a fraction
			try {
			boolean p = s.contains("/");
			if(p==true){
				// Each slash divides the running value. "1/2" gives 0.5 and "12/2/3" gives 2. A
				// lone "/" splits to an empty array and is rejected explicitly. Pieces like the
				// empty string before "/4" make parseDouble throw, which the catch turns into a
				// toast.
				String[] parts = s.split("/");
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[parts.length];
				for(int i = 0; i < parts.length;i++){
					deci[i] = Double.parseDouble(parts[i]);
					if(i == 0){
						cnum = deci[i];
					}else{
						cnum = cnum / deci[i];
					}
				}
			}else{
	       cnum = Double.parseDouble(first_edit.getText().toString());
			}
			} catch (NumberFormatException e) {
				Toast.makeText(planetaryAge.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				// Returning here skips convert, so a bad entry does not change the results, the
				// use count or the history.
				return;
			}
	       convert();
         // The keyboard is dismissed only after a successful conversion, so the user can still
         // correct invalid input.
         InputMethodManager imm = (InputMethodManager)getSystemService( Activity.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		}else{
			  Toast.makeText(planetaryAge.this, "One or more required fields is blank", 
			          Toast.LENGTH_SHORT).show();
}
	}	
});
				
    }
    
    private void convert(){
    		// age in Earth days divided by each planet's orbital period in Earth days
    		double fnum = cnum * 365;
    		double mer = fnum/87.96;
    		double ven = fnum/224.68;
    		double mars = fnum/686.98;
    		double jup = fnum/4329.63;
    		double sat = fnum/10751.44;
    		double uran = fnum/30685.55;
    		double nept = fnum/60155.65;
    		double plut = fnum/90410.5;
    		StringBuilder main = new StringBuilder();
    		// With prec false, the doubles go through default string conversion and show their
    		// full precision. With prec true, df caps the fraction digits and adds grouping, so
    		// 1234.567 with "#,##0.##" shows as "1,234.57".
    		if(prec == true){
    			main.append(df.format(mer) + " Mercury years \n");
    			main.append(df.format(ven) + " Venus years \n");
    			main.append(df.format(mars) + " Mars years \n");
    			main.append(df.format(jup) + " Jupiter years \n");
    			main.append(df.format(sat) + " Saturn years \n");
    			main.append(df.format(uran) + " Uranus years \n");
    			main.append(df.format(nept) + " Neptune years \n");
    			main.append(df.format(plut) + " Pluto(Dwarf Planet) years ");
    		}else{
    			main.append(mer + " Mercury years \n");
    			main.append(ven + " Venus years \n");
    			main.append(mars + " Mars years \n");
    			main.append(jup + " Jupiter years \n");
    			main.append(sat + " Saturn years \n");
    			main.append(uran + " Uranus years \n");
    			main.append(nept + " Neptune years \n");
    			main.append(plut + " Pluto(Dwarf Planet) years ");
    		}
  			// Times are stored in whole seconds since the epoch. The same value stamps both the
  			// usage update and the history event.
  			long times = System.currentTimeMillis() / 1000;
  			mDbHelper.updateUsed(mRowId, "times", times, ++usenum);
  			// The record is fetched again only to get its name for the event title, and that
  			// cursor is closed right away.
  			Cursor note = mDbHelper.fetchDeck(mRowId);
  			String title = note.getString(note.getColumnIndexOrThrow(mDbHelper.KEY_NAME));
  			note.close();
  			mDbHelper.createEvent(title, times, first_edit.getText().toString() + " year equals:\n" + main.toString(), mRowId);
  			// The placeholder and the results field take turns in the same spot. menu_clear
  			// reverses this swap.
  			placeholder.setVisibility(View.GONE);
  			results.setText(main.toString());
  			results.setVisibility(View.VISIBLE);
    }
    
    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.card_menu, menu);
			SharedPreferences theme_prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
			Boolean theme_pref = theme_prefs.getBoolean("theme_pref", false);
			// In dark mode, the refresh and favourite icons are swapped for dark-theme drawables
			// after inflation, so the inflated menu items exist when findItem runs.
			if(theme_pref==true){
				menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
				menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			}
        return super.onCreateOptionsMenu(menu);
    }
    
	 public void unitOptions() {
		 final CharSequence[] items = {"Pounds", "Kilograms"};
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    // No item is preselected (-1). Choosing one closes the dialog at once and re-runs the
	    // conversion on the current input, so the unit label and results stay in step.
	    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	         from_unit = items[item];
	         unit_text.setText(from_unit);
	            dialog.cancel();
	            
	    		// The input is parsed here just as in the placeholder handler. An empty field does
	    		// nothing, without a toast.
	    		if(!first_edit.getText().toString().equals("")){
	    			String s = first_edit.getText().toString();
	    			try {
	    			boolean p = s.contains("/");
	    			if(p==true){
	    				String[] parts = s.split("/");
	    				if (parts.length == 0) {
	    					throw new NumberFormatException();
	    				}
	    				Double[] deci = new Double[parts.length];
	    				for(int i = 0; i < parts.length;i++){
	    					deci[i] = Double.parseDouble(parts[i]);
	    					if(i == 0){
	    						cnum = deci[i];
	    					}else{
	    						cnum = cnum / deci[i];
	    					}
	    				}
	    			}else{
	    	       cnum = Double.parseDouble(first_edit.getText().toString());
	    			}
	    			} catch (NumberFormatException e) {
	    				Toast.makeText(planetaryAge.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    				return;
	    			}
	    	       convert();
	    	         InputMethodManager imm = (InputMethodManager)getSystemService( Activity.INPUT_METHOD_SERVICE);
	    	          imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

	    		}
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	 }

	 public void precisionOptions() {
		 final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", 
				 "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    // The dialog index maps to a pattern whose '#' count after the point sets the maximum
	    // fraction digits. Trailing zeros are dropped, so 2.5 shows as "2.5" under any choice.
	    // Index 0 turns formatting off but keeps the old df.
	    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	         precision_text.setText(items[item]);
	         if(item == 0){
	        	 prec = false;
	         }if(item == 1){
	        	 prec = true;
	        	 df = new DecimalFormat("#,##0.##");
	         }if(item == 2){
	        	 prec = true;
	        	 df = new DecimalFormat("#,##0.###");
	         }if(item == 3){
	        	 prec = true;
	        	 df = new DecimalFormat("#,##0.####");
	         }if(item == 4){
	        	 prec = true;
	        	 df = new DecimalFormat("#,##0.#####");
	         }if(item == 5){
	        	 prec = true;
	        	 df = new DecimalFormat("#,##0.######");	        	 
	         }if(item == 6){
	        	 prec = true;
	        	 df = new DecimalFormat("#,##0.#######");       	 
	         }if(item == 7){
	        	 prec = true;
	        	 df = new DecimalFormat("#,##0.########");
	         }if(item == 8){
	        	 prec = true;
	        	 df = new DecimalFormat("#,##0.#########");
	         }if(item == 9){
	        	 prec = true;
	        	 df = new DecimalFormat("#,##0.##########");
	         }if(item == 10){
	        	 prec = true;
	        	 df = new DecimalFormat("#,##0.###############");
	         }if(item == 11){
	        	 prec = true;
	        	 df = new DecimalFormat("#,##0.####################");
	         }if(item == 12){
	        	 prec = true;
	        	 df = new DecimalFormat("#,##0.##################################################");
	         }
  
	            // The current input is re-converted right away so the results reflect the new
	            // precision. Invalid input shows a toast and leaves the old results.
	            dialog.cancel();
	    		if(!first_edit.getText().toString().equals("")){
	    			String s = first_edit.getText().toString();
	    			try {
	    			boolean p = s.contains("/");
	    			if(p==true){
	    				String[] parts = s.split("/");
	    				if (parts.length == 0) {
	    					throw new NumberFormatException();
	    				}
	    				Double[] deci = new Double[parts.length];
	    				for(int i = 0; i < parts.length;i++){
	    					deci[i] = Double.parseDouble(parts[i]);
	    					if(i == 0){
	    						cnum = deci[i];
	    					}else{
	    						cnum = cnum / deci[i];
	    					}
	    				}
	    			}else{
	    	       cnum = Double.parseDouble(first_edit.getText().toString());
	    			}
	    			} catch (NumberFormatException e) {
	    				Toast.makeText(planetaryAge.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
	    				return;
	    			}
	    	       convert();
	    	         InputMethodManager imm = (InputMethodManager)getSystemService( Activity.INPUT_METHOD_SERVICE);
	    	          imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

	    		}
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	 }
	 
	    @Override
		    public boolean onOptionsItemSelected(MenuItem item) {
	    boolean itemSelected = true;
			switch (item.getItemId()) {
	     case R.id.menu_fav:
	    	// Flips the favourite flag in both the database and the in-memory copy, so the next
	    	// tap sees the new state.
	    	if(isFavorite == 0){
	  			mDbHelper.updateFav(mRowId, 1);
	  			isFavorite = 1;
	  			Toast.makeText(this, "Added to favorites", 
	 			          Toast.LENGTH_SHORT).show();
	  			break;
	   	}else{
	  			mDbHelper.updateFav(mRowId, 0);
	  			isFavorite = 0;
	 			Toast.makeText(this, "Removed from favorites", 
	 			          Toast.LENGTH_SHORT).show();
	             break;
	   	}
	     case R.id.menu_share:
		        Intent sendIntent = new Intent(Intent.ACTION_SEND);
		        sendIntent.setType("text/plain");
		        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
		        // The amount always passes through df, even under "No formatting", so it uses the
		        // last chosen pattern or the default two-digit one. The body is the text currently
		        // in the results field.
		        sendIntent.putExtra(Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit +" =\n" + results.getText().toString());
		        startActivity(Intent.createChooser(sendIntent, "Share..."));
                	 break;
	     case R.id.menu_clear:
	    	 // Only the fields are reset. cnum, the precision and the unit label keep their
	    	 // values.
	    	 first_edit.setText("");
	    	 results.setText("");
	    	 results.setVisibility(View.GONE);
	    	 placeholder.setVisibility(View.VISIBLE);
	    	 break;
          // This repeats the placeholder handler, but it returns true on a parse error to mark the
          // item as handled.
          case R.id.menu_refresh:
    		if(!first_edit.getText().toString().equals("")){
    			String s = first_edit.getText().toString();
    			try {
    			boolean p = s.contains("/");
    			if(p==true){
    				String[] parts = s.split("/");
    				if (parts.length == 0) {
    					throw new NumberFormatException();
    				}
    				Double[] deci = new Double[parts.length];
    				for(int i = 0; i < parts.length;i++){
    					deci[i] = Double.parseDouble(parts[i]);
    					if(i == 0){
    						cnum = deci[i];
    					}else{
    						cnum = cnum / deci[i];
    					}
    				}
    			}else{
    	       cnum = Double.parseDouble(first_edit.getText().toString());
    			}
    			} catch (NumberFormatException e) {
    				Toast.makeText(planetaryAge.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    				return true;
    			}
    	       convert();
    	         InputMethodManager imm = (InputMethodManager)getSystemService( Activity.INPUT_METHOD_SERVICE);
    	          imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

    		}else{
    			  Toast.makeText(planetaryAge.this, "One or more required fields is blank", 
    			          Toast.LENGTH_SHORT).show();
    }
	        	 break;
		  default:
		        // Unknown ids return false so the framework can handle them.
		        itemSelected = false;
		    }
			return itemSelected;
		}
	    

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate. Any database call after this point would act on a
		// closed helper.
		mDbHelper.close();
		super.onDestroy();
	}
}
