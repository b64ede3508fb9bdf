/*
 * Shows how one toddler shoe size reads across five parallel size tables, for the list row named
 * by the intent's "id" extra. onCreate loads that row's favorite flag, use count and name, then
 * wires taps on the unit label, the size label and the placeholder. A tap on the unit label opens
 * unitOptions and a tap on the size label opens sizeOptions; each changes the shared `size_unit`,
 * `size` and `from_unit` fields and then calls convert. convert reads the same index from every
 * table, writes the use count and a history event through listDB, and shows the text. The action
 * bar menu toggles the favorite flag, reruns convert, or shares the last result.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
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

public class toddler_shoes extends SherlockActivity {

	private TextView value_text;
	private EditText first_edit, results;
	private EditText second_edit;
	private EditText third_edit;
	String curr;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView undo_button;
	private TextView unit_text, size_text, precision_text;
	private TextView date_view;
	private TextView placeholder;
	private TableLayout tlayout;
	private Menu menu;
	private long mRowId, usenum;
	private listDB mDbHelper;	
	private String use_name;
	private double cnum;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private long isFavorite = 0;
	private String PREF_FILE_NAME = "PrefFile";
	static final int TIME_DIALOG_ID = 1;
	static final int DATE_DIALOG_ID = 0;
	private int mHour, mMinute, mYear, mMonth, mDay;
	
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	
	/**
	 * Labels for the dialog in unitOptions and for the output lines in convert; convert pairs each
	 * label with the table at the same position in its switch.
	 */
	String[] units = { "US Sizes", 
			"Euro Sizes", 
			"UK Sizes",
			"Inches",
			"CM" };
	
	/**
	 * The five size tables run in parallel: each has 14 entries, and index `size` picks one row
	 * across all of them. For example, size 2 gives "4.5", "20", "3.5", "4.625" and "11.7".
	 */
	String[] size_US = {"3.5","4","4.5","5","5.5", "6", "6.5", "7", "7.5", "8", "8.5", "9", "9.5", "10"};
    String[] size_Europe = {"19","19","20","20","21", "22", "22", "23", "23", "24", "25", "25", "26", "27"};
    String[] size_Mexico = {"2.5","3","3.5","4","4.5", "5", "5.5", "6", "6.5", "7", "7.5", "8", "8.5", "9"};
    String[] size_Japan = {"4.25","4.5","4.625","4.75","5", "5.125", "5.25", "5.5", "5.625", "5.75", "6", "6.125", "6.25", "6.5"};
    String[] size_UK = {"10.8","11.4","11.7","12.1","12.7", "13", "13.3", "14", "14.3", "14.6", "15.2", "15.6", "15.9", "16.5"};
    /**
     * The table the user is currently picking from; sizeOptions lists its entries and reads the
     * chosen one back from it.
     */
    String[] size_unit = size_US;
    private int pos = 0, size = 0;
    private CharSequence from_unit = units[0];
    private CharSequence sizes = size_unit[0]; 
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Theme is set before super.onCreate and setContentView so the inflated views pick it up;
		// the dark layout variant is chosen from the same preference.
		final Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MainActivity.MODE_PRIVATE).getBoolean("theme_pref", false);

        if(theme_pref)
        {
		if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO) {        
			setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);        
			} else {        
				setTheme(R.style.Theme_Sherlock);        
			} 
        }
		super.onCreate(savedInstanceState);
        if(theme_pref) setContentView(R.layout.clothing_dark);
        else setContentView(R.layout.clothing);
        //Set actionbar title
        SpannableString s = new SpannableString("Clothing");
    	// Applies the BebasNeue typeface across the whole title, from 0 to s.length().
    	s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    	
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);
        first_text = (TextView) findViewById(R.id.Question_text);
        third_text = (TextView) findViewById(R.id.upcoming);

        size_text = (TextView) findViewById(R.id.TextView05);
        
        value_text = (TextView) findViewById(R.id.image_text);
        unit_text = (TextView) findViewById(R.id.TextView02);
        unit_text.setText(units[0]);
        size_text.setText(size_unit[0]);
        precision_text = (TextView) findViewById(R.id.TextView03);
  
        placeholder = (TextView) findViewById(R.id.image_placeholder);
        
        first_edit = (EditText) findViewById(R.id.question);
        results = (EditText) findViewById(R.id.results);
        tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		mDbHelper = new listDB(this);
        mDbHelper.open();
        //get the row id 	
		mRowId = getIntent().getExtras().getLong("id");
		//grab the cursor
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        startManagingCursor(nCursor);
        //get all pertinent information from the raw database
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        // usenum is the use count read at start; convert() adds one and writes it back.
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
       unit_text.setOnClickListener(new View.OnClickListener() {
   	        public void onClick(View v) {
   	            unitOptions();
   	        }
   	    });
       size_text.setOnClickListener(new View.OnClickListener() {
  	        public void onClick(View v) {
  	            sizeOptions();
  	        }
  	    });

       precision_text.setOnClickListener(new View.OnClickListener() {
   	        public void onClick(View v) {
   	        }
   	    });
 
        placeholder.setOnClickListener(new View.OnClickListener() {
     	        public void onClick(View v) {
     	            convert();
     	        }
     	    });
	}
	
	private void convert() {
		StringBuilder builder = new StringBuilder();
		
		// Walks the five tables in label order, giving one "label: value" line each; every table
		// is read at the same `size` index.
		for(int i = 0; i < 5; i++) {
			switch (i) {
			case 0:
				builder.append(units[i]+ ": ");
				builder.append(size_US[size]+"\n");
				break;
			case 1:
				builder.append(units[i]+ ": ");
				builder.append(size_Europe[size]+"\n");
				break;
			case 2:
				builder.append(units[i]+ ": ");
				builder.append(size_Mexico[size]+"\n");
				break;
			case 3:
				builder.append(units[i]+ ": ");
				builder.append(size_Japan[size]+"\n");
				break;
			case 4:
				builder.append(units[i]+ ": ");
				builder.append(size_UK[size]+"\n");
				break;
			}
		}
			// Time is stored in whole seconds; viewHistory.dateFormat multiplies by 1000 to turn
			// it back into a Date.
			long timestamp = System.currentTimeMillis() / 1000;
			// The pre-increment means the count written is one past the value read in onCreate,
			// and the field stays in step for the next call.
			mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
			// The row is fetched again only to read its name, which becomes the event title; the
			// cursor is closed at once because it is not managed.
			Cursor note = mDbHelper.fetchDeck(mRowId);
	        String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
	        note.close();
	        // Event text uses the same "unit size X equals:" prefix that the share action builds,
	        // followed by the five converted lines.
	        mDbHelper.createEvent(title, timestamp, from_unit+" size "+size_text.getText().toString()+" equals: \n"+builder.toString(), mRowId);

			// The placeholder is hidden after the first conversion, so later updates come from the
			// unit, size and refresh actions.
			placeholder.setVisibility(View.GONE);
			results.setText(builder.toString());
			results.setVisibility(View.VISIBLE);
			
	}

	public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.card_menu, menu);
        
        final Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MainActivity.MODE_PRIVATE).getBoolean("theme_pref", false);
        if(theme_pref)
        {
        	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
        	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
        }
        
        return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Single-choice list with nothing preselected (-1); picking a unit swaps `size_unit` to the
	 * matching table.
	 */
	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	 	builder.setTitle("Choose...");
	 	builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	 		public void onClick(DialogInterface dialog, int item) {
	 		
	 		pos = item;
	 		from_unit = units[item];
	 		unit_text.setText(from_unit);
	 		switch (pos) {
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
	 		case 4:
	 			size_unit = size_UK;
	 			break;
	 		}
	 		// Resets the selection to the first entry of the new table so the size label and
	 		// `size` agree before convert runs.
	 		size = 0;
	 		size_text.setText(size_unit[0]);
	 		convert();
	 		dialog.cancel();
	 		}
	 	});
	 	AlertDialog alert = builder.create();
	 	alert.show();
	}
	
public void sizeOptions() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	 	builder.setTitle("Choose...");
	 	// Items come from whichever table `size_unit` points at when the dialog opens, so `item`
	 	// is an index valid for all five parallel tables.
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
	

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_fav:
			// Toggles between 0 and 1, writing to the database first and then updating the field,
			// so a second tap reverses the first.
			if(isFavorite == 0){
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

		case R.id.menu_clear:

			return true;
		case R.id.menu_refresh:
			convert();
			return true;
		case R.id.menu_share:
			/*
			 * Code for sharing text to other apps. Just pass a string.
			 */
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// Shares whatever the results field currently holds, under the unit and size labels as
			// they are shown now.
			String shareBody = from_unit+" size "+size_text.getText().toString()+" equals: \n"+results.getText().toString();
			intent.putExtra(Intent.EXTRA_TEXT, ""+shareBody);
			startActivity(Intent.createChooser(intent, "Share..."));
			return true;
	}

		return false;
	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate.
		mDbHelper.close();
		super.onDestroy();
	}
}
