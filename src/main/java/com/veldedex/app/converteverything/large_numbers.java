/*
 * Shows how one chosen large number reads in four parallel tables: a power of ten, a count of
 * zeros and two lists of names. onCreate applies the saved theme, inflates the layout and reads
 * the listDB row named by the intent's "id" extra. The two pickers set which table is browsed
 * (size_unit) and the shared row index (size). Each pick calls convert, which prints that row from
 * all four tables, bumps the row's use count and time, and logs the text as an event. The menu
 * reruns convert, toggles the row's favorite flag or shares the shown result.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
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

public class large_numbers extends SherlockActivity {
	
	ArrayList<Long> myArr = new ArrayList<Long>();
	
	private long mRowId;
	/**
	 * Mirrors the row's "fav" column as 0 or 1, so the menu can toggle it without reading the
	 * database again.
	 */
	private long isFavorite = 0;
	/**
	 * Starts from the "used_num" column; convert pre-increments it and writes it back on each run,
	 * so the stored count grows by one per conversion.
	 */
	private long usenum;
	private String use_name;
	String curr;
	private double cnum;
	private String PREF_FILE_NAME = "PrefFile";
	
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView value_text;
	private TextView unit_text;
	private TextView size_text;
	private TextView precision_text;
	private TableLayout tlayout;
	private TextView undo_button;
	private TextView placeholder;
	private TextView date_view;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private listDB mDbHelper;
	private Menu menu;
	
	String[] units = {"Number", "Number of zeros", "Short system(American, U.K.)", "Long system(traditional British)"};
	/**
	 * All four tables hold 33 entries in the same row order, so one index picks matching entries.
	 * For example, index 3 gives "10e12", "12", "trillion" and "billion". "---" marks rows that
	 * have no name in that table.
	 */
	String[] size_US = {"10e3", "10e6", "10e9", "10e12", "10e15","10e18","10e21","10e24","10e27","10e30","10e33","10e36","10e39","10e42","10e45","10e48","10e51","10e54","10e57","10e60","10e63","10e66","10e72","10e78","10e84","10e90","10e96","10e102","10e108","10e114","10e120","10e303","10e600"};
	String[] size_Europe = {"3", "6", "9","12","15","18","21","24","27","30","33","36","39","42","45","48","51","54","57","60","63","66","72","78","84","90","96","102","108","114","120","303","600"};
	String[] size_Mexico = {"thousand", "million", "billion","trillion","quadrillion","quintillion","sextillion","septillion","octillion","nonillion","decillion","undecillion","duodecillion",
			"tredecillion","quattuordecillion","quindecillion","sexdecillion","septendecillion","octodecillion","novemdecillion","vigintillion","---","---","---","---","---","---","---","---","---","---","centillion","---"};
	String[] size_Japan = {"thousand", "million", "milliard","billion","---","trillion","---","quadrillion","---","quintillion","---","sextillion","---","septillion","---","octillion","---","nonillion","---","decillion","---","undecillion","duodecillion",
			"tredecillion","quattuordecillion","quindecillion","sexdecillion","septendecillion","octodecillion","novemdecillion","vigintillion","---","centillion"};
    /**
     * The table listed by sizeOptions; unitOptions points it at one of the four tables.
     */
    String[] size_unit = size_US;
	private int pos = 0;
	/**
	 * Row index shared by all four tables, valid from 0 to 32; it is set by sizeOptions and reset
	 * to 0 by unitOptions.
	 */
	private int size = 0;
	private CharSequence from_unit = units[0];
	private CharSequence sizes = size_unit[0];
	
	private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme flag is read before super.onCreate because setTheme must run before any view
		// is created. When the flag is true, FROYO or older gets the light theme with a dark
		// action bar, and newer versions get the dark Sherlock theme.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME,Context.MODE_PRIVATE);		
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if(theme_pref){
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				this.setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}else{
				this.setTheme(R.style.Theme_Sherlock);
			}
		}
		super.onCreate(savedInstanceState);
		// The same flag picks the layout that matches the theme.
		if(theme_pref){
			setContentView(R.layout.clothing_dark);
		}else{
			setContentView(R.layout.clothing);
		}
		SpannableString s = new SpannableString("Numbers");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Update the action bar title with the TypefaceSpan instance
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
		
		first_text = (TextView)findViewById(R.id.Question_text);
		first_text.setText("Value");
		third_text = (TextView)findViewById(R.id.upcoming);
		size_text = (TextView)findViewById(R.id.TextView05);
		value_text = (TextView)findViewById(R.id.image_text);
		unit_text = (TextView)findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		size_text.setText(size_unit[0]);
		precision_text = (TextView)findViewById(R.id.TextView03);
		placeholder = (TextView)findViewById(R.id.image_placeholder);
		first_edit = (EditText)findViewById(R.id.question);
		results = (EditText)findViewById(R.id.results);
		tlayout = (TableLayout)findViewById(R.id.TableLayout05);
        mDbHelper = new listDB(this);
        mDbHelper.open();
        // Requires the launching intent to carry extras with an "id"; getExtras returns null when
        // there are none, and this line would then throw.
        mRowId = getIntent().getExtras().getLong("id");
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // Ties this cursor to the activity lifecycle, so the activity deactivates and closes it.
        startManagingCursor(nCursor);
        
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));	
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));		
    
		unit_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v){
	    		unitOptions();
	    	}
		});
		size_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v){
				sizeOptions();
	    	}
		});
		precision_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v){

	    	}
		});
		placeholder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				convert();
			}
		});
		
		
		
	}
	/**
	 * Appends each label in units followed by the entry at size from the table in the same
	 * position, one line per table. With size 0 the first line is "Number: 10e3". The output
	 * depends only on size, not on pos.
	 */
	private void convert(){
		StringBuilder output = new StringBuilder();
			for (int i=0; i < units.length; i++){
				output.append(units[i] + ": ");
				switch(i){
					case 0:
						output.append(size_US[size] + "\n");
					break;
					case 1:
						output.append(size_Europe[size] + "\n");
					break;
					case 2:
						output.append(size_Mexico[size] + "\n");
					break;
					case 3:
						output.append(size_Japan[size] + "\n");
					break;
				}
			}
			
			// Seconds since the epoch, used both as the row's use time and as the event time.
			long x = System.currentTimeMillis() / 1000;
			
			// The pre-increment updates the field before the write, so the in-memory count stays
			// equal to the stored one.
			mDbHelper.updateUsed(mRowId, "times", x, ++usenum);
			// Reads the title after the update; only one column is needed, so the cursor is closed
			// right away.
			Cursor note = mDbHelper.fetchDeck(mRowId);
			String title= note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
			note.close();
			// The logged text reads, for example, "Number size 10e3 equals: " followed by the four
			// lines.
			mDbHelper.createEvent(title, x, from_unit + " size " + this.size_text.getText().toString() + " equals: \n" + output.toString(), mRowId);
			
			// Hides the placeholder, which starts conversions, and shows the result field in its
			// place, so the placeholder can only be clicked before the first conversion.
			placeholder.setVisibility(View.GONE);
			this.results.setText(output.toString());
			this.results.setVisibility(View.VISIBLE);
		
	    
	} 
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.card_menu, menu);        
        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME,Context.MODE_PRIVATE);		
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		// With the dark theme, the refresh and bookmark icons are swapped for their dark versions.
		if(theme_pref){
			MenuItem refresh = menu.findItem(R.id.menu_refresh);
			refresh.setIcon(R.drawable.refresh_dark);
			MenuItem fav = menu.findItem(R.id.menu_fav);
			fav.setIcon(R.drawable.bookmark_dark);
		}
        return super.onCreateOptionsMenu(menu);
    }
	/**
	 * Shows a single-choice dialog over units with nothing pre-checked (-1). A pick stores the
	 * position and label and points size_unit at the table in the same position.
	 */
	public void unitOptions(){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int item) {
	        pos = item;
	        from_unit = units[item];
	        unit_text.setText(from_unit);
			switch(pos){
			case 0:
				size_unit = size_US;
			break;
			case 1:
				size_unit = size_Europe;
			break;
			case 2:
				size_unit = size_Mexico;
			break;
			case 3:
				size_unit = size_Japan;
			break;
			}
			// Resets the row index and its label so size_text shows an entry of the newly chosen
			// table before convert runs.
			size = 0;
			size_text.setText(size_unit[0]);
			convert();
	        // Closes the dialog once the pick is applied.
	        dialog.cancel();
	      }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	}
	/**
	 * Lists the entries of the current size_unit table, and the picked position becomes size.
	 * Because every table has 33 rows, the index stays valid for all of them. For example, picking
	 * "trillion" in size_Mexico sets size to 3, and convert then shows "10e12".
	 */
	public void sizeOptions(){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(size_unit, -1, new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int item) {
	        size = item;
	        sizes = size_unit[size];
	        size_text.setText(sizes);
	        
	        convert();
	        dialog.cancel();
	      }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false; // Create a flag variable
		switch (item.getItemId()){
			case R.id.menu_refresh:
				convert();
				handled = true; // Set it to true to indicate event was handled
			break;
			case R.id.menu_fav:
				// Flips between 0 and 1, writing the database first and then the field, so the
				// next tap flips it back.
				if(isFavorite==0){
					mDbHelper.updateFav(mRowId, 1);
					isFavorite = 1;
					Toast.makeText(this, "Added to favorites",
	    	                Toast.LENGTH_SHORT).show();
				}else{
					mDbHelper.updateFav(mRowId, 0);
					isFavorite = 0;
					Toast.makeText(this, "Removed from favorites",
	    	                Toast.LENGTH_SHORT).show();
				}
				handled = true;
			break;case R.id.menu_share:
				Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
	    		sendIntent.setType("text/plain");
	    		sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
				// Uses the same format as the logged event but takes the current content of the
				// results field, so before any conversion the shared text holds whatever that
				// field contains.
				String appLink = this.from_unit + " size " + this.size_text.getText().toString() + " equals: \n" + results.getText().toString();
				sendIntent.putExtra(Intent.EXTRA_TEXT, ""+appLink);
	    		startActivity(Intent.createChooser(sendIntent, "Share..."));
				handled = true;
			break;case R.id.menu_clear:
				
				handled = true;
			break;
		}
		return handled;
	}
	
	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity finishes tearing down.
		mDbHelper.close();
		super.onDestroy();
	}
}
