/*
 * Looks up one body-jewellery size in four measuring systems at once, using four arrays that hold
 * the same rows in the same order. The unit picker sets which array size_curr points to, and the
 * size picker lists that array; the chosen row index, size, is shared by all four. convert prints
 * that row from every array, bumps the usage counter in listDB and stores a history event. Each
 * launch starts on Gauge with row 1, because neither index is read from or written to the database
 * here.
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

public class body_jewelry extends SherlockActivity {
    private TextView precision_text;
    private TextView first_text;
    private TextView third_text;
    private TextView placeholder;
    private TextView undo_button;
    private TextView unit_text;
    private TextView value_text;
    private TextView size_text;
    private TextView date_view;
    private EditText first_edit;
    private EditText second_edit;
    private EditText third_edit;
    private EditText results;
    private Menu menu;
    private TableLayout tlayout;
    private long mRowId;
    String curr;
    private double cnum;

    private listDB mDbHelper;
    ArrayList<Long> myArr = new ArrayList<Long>();
    private long isFavorite = 0;
    private String PREF_FILE_NAME = "PrefFile";
    private long usenum;
    private String use_name;
    private DecimalFormat df = new DecimalFormat("#,##0.##");
    /**
     * The picker index here selects the array that unitOptions assigns to size_curr: 0 tap_size, 1
     * diam_inch, 2 diam_mm, 3 last.
     */
    String[] units = { "Gauge", "Fractional size","Inches", "Millimeters" };
    /**
     * The four arrays are parallel, 43 entries each, so one index gives the same size in every
     * system; "---" marks a row with no value in that system, and such rows can still be picked.
     */
    String[] tap_size = { "---", "18ga", "---", "16ga", "14ga", "12ga", "---", "10ga", "8ga", "---", "6ga", "---", "4ga", "2ga", "0ga", "00ga", "---", "000ga", "---", "0000ga", "---", "00000ga", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---" };
	String[] diam_inch = { "1/32\"", "---", "3/64\"", "---", "1/16\"", "5/64\"", "3/32\"", "1/10\"", "1/8\"", "5/32\"", "---", "3/16\"", "13/64\"", "1/4\"", "5/16\"", "---", "3/8\"", "---", "7/16\"", "15/32\"", "1/2\"", "33/64\"", "9/16\"", "5/8\"", "11/16\"", "3/4\"", "13/16\"", "7/8\"", "15/16\"", "1\"", "1 1/16\"", "1 1/8\"", "1 3/16\"", "1 1/4\"", "1 5/16\"", "1 3/8\"", "1 7/16\"", "1 1/2\"", "1 9/16\"", "1 5/8\"", "1 3/4\"", "1 7/8\"", "2\"" };
	String[] diam_mm = { "0.031\"", "0.040\"", "0.047\"", "0.051\"", "0.064\"", "0.081\"", "0.094\"", "0.102\"", "0.128\"", "0.156\"", "0.162\"", "0.178\"", "0.204\"", "0.258\"", "0.325\"", "0.365\"", "0.375\"", "0.410\"", "0.438\"", "0.460\"", "0.5\"", "0.517\"", "0.563\"", "0.625\"", "0.688\"", "0.75\"", "0.813\"", "0.875\"", "0.9375\"", "1.0\"", "1.0625\"", "1.125\"", "1.1875\"", "1.25\"", "1.3125\"", "1.375\"", "1.4375\"", "1.5\"", "1.5625\"", "1.625\"", "1.75\"", "1.875\"", "2\"" };
	String[] last = { "0.794mm", "1.024mm", "1.191mm", "1.291mm", "1.628mm", "2.053mm", "2.381mm", "2.588mm", "3.264mm", "3.969mm", "4.115mm", "4.763mm", "5.189mm", "6.544mm", "8.251mm", "9.266mm", "9.525mm", "10.41mm", "11.11mm", "11.68mm", "12.7mm", "13.1mm", "14.3mm", "15.9mm", "17.5mm", "19.1mm", "20.6mm", "22.2mm", "23.8mm", "25.4mm", "26.9875mm", "28.575mm", "30.1625mm", "31.75mm", "33.3375mm", "34.925mm", "36.5125mm", "38.1mm", "39.6875mm", "41.275mm", "44.45mm", "47.625mm", "50.8mm" };
	/**
	 * Field initialisers run in textual order, so tap_size exists before this alias, and from_unit
	 * and sizes below can read units and size_curr.
	 */
	String[] size_curr = tap_size;
    private int pos = 0;
	/**
	 * Starts at row 1 ("18ga") rather than row 0, which is "---" in the gauge list; onCreate shows
	 * the matching size_curr[1].
	 */
	private int size = 1;
	private CharSequence from_unit = units[0];
	private CharSequence sizes = size_curr[0];
	private TextView second_text;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
                SharedPreferences settings8 = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
          		Boolean theme_pref = settings8.getBoolean("theme_pref", false);
          		
          		if (theme_pref) {
          			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
          				this.setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
          			} else {
          				this.setTheme(R.style.Theme_Sherlock);
          			}
          		}
          		
                  
                super.onCreate(savedInstanceState);
          	
          	if (theme_pref) {
       			setContentView(R.layout.clothing_dark); 
       		} else {setContentView(R.layout.clothing);}
          	SpannableString s = new SpannableString("Jewelry");
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);
        

		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		size_text = (TextView) findViewById(R.id.TextView05);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
			size_text.setText(size_curr[1]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		
	      first_edit = (EditText)findViewById(R.id.question);
	      results = (EditText)findViewById(R.id.results);

	      tlayout = (TableLayout) findViewById(R.id.TableLayout05);
	      
	      mDbHelper = new listDB(this);
	      mDbHelper.open();
	      Bundle extras = getIntent().getExtras();
	      //retrieves the rowId from the last intent
	      mRowId = extras.getLong("id");
	      // Only the favourite flag and usage counter come from the row; the unit and size are not
	      // restored.
	      Cursor nCursor = mDbHelper.fetchDeck(mRowId);
	      startManagingCursor(nCursor);
	      isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
	      usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
	      use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
	      
	      unit_text.setOnClickListener(new OnClickListener(){
			    @Override
				public void onClick(View v) {
					unitOptions();}});
			size_text.setOnClickListener(new OnClickListener(){
			    @Override
				public void onClick(View v) {
					sizeOptions();}});
			
			
			precision_text.setOnClickListener(new OnClickListener(){
			    @Override
				public void onClick(View v) {
				}});
			placeholder.setOnClickListener(new OnClickListener(){
			    @Override
				public void onClick(View v) {
					convert();
					}});
		}
		/**
		 * Prints row size from all four arrays, so the result is the same whichever unit is
		 * selected.
		 */
		private void convert() {
			StringBuilder builder = new StringBuilder();

			// For example, with size 1 the lines read "18ga", "---", "0.040\"" and "1.024mm".
			builder.append(units[0] + ": " + tap_size[size] + "\n");
			builder.append(units[1] + ": " + diam_inch[size] + "\n");
			builder.append(units[2] + ": " + diam_mm[size] + "\n");
			builder.append(units[3] + ": " + last[size] + "\n");
			
			long now = System.currentTimeMillis() / 1000;
			// The time is stored in seconds, and the use counter goes up by one on every
			// conversion, including each pick from either dialog.
			mDbHelper.updateUsed(mRowId, "times", now, ++usenum);

			Cursor note = mDbHelper.fetchDeck(mRowId);
			String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
			note.close();
			// The event text adds the selected unit and displayed size in front of the four lines,
			// e.g. "Gauge size 18ga equals:".
			mDbHelper.createEvent(title, now, (from_unit + " size " + size_text.getText().toString() + " equals: \n" + builder.toString()), mRowId);
		      
			placeholder.setVisibility(View.GONE);
			results.setText(builder.toString());
			results.setVisibility(View.VISIBLE);

		}
	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the currently selected menu XML resource.
	        MenuInflater inflater = getSupportMenuInflater();
	        inflater.inflate(R.menu.card_menu, menu);
	        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	          Boolean theme_pref = settings.getBoolean("theme_pref", false);
	          if (theme_pref) {
					MenuItem item1 = menu.findItem(R.id.menu_refresh);
					item1.setIcon(R.drawable.refresh_dark);
				    MenuItem item = menu.findItem(R.id.menu_fav);
				    item.setIcon(R.drawable.bookmark_dark);
				  }
	        return super.onCreateOptionsMenu(menu);
	    }
	    public void unitOptions() {
	          AlertDialog.Builder builder = new AlertDialog.Builder(this);
	          builder.setTitle("Choose...");

	          builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	              public void onClick(DialogInterface dialog, int item) {
	            	  pos = item;
			    	  // Changing the unit only changes which array lists and labels the sizes;
			    	  // size is kept, so the same row is shown in the new system, e.g. row 1 in
			    	  // Millimeters shows "1.024mm".
			    	  from_unit = units[item];
			    	  unit_text.setText(from_unit);
			    	  switch (pos) {
		              case 0: size_curr = tap_size;
		              	break;
		              case 1: size_curr = diam_inch;
		              	break;
		              case 2: size_curr = diam_mm;
		      	        break;
		              case 3: size_curr = last;
		      	       break;
			    	  }
					   // show the currently selected size in the new unit
					   size_text.setText(size_curr[size]);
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

	          // The list is built from whichever array is current when the dialog opens, so the
	          // tapped index lines up with all four arrays.
	          builder.setSingleChoiceItems(size_curr, -1, new DialogInterface.OnClickListener() {
	              public void onClick(DialogInterface dialog, int item) {
	            	  size = item;
			    	  sizes = size_curr[size];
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
	        boolean handled = true;
	        switch (item.getItemId()) {
	            case R.id.menu_share:
	                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
	                intent.setType("text/plain");
					intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
					// The shared text carries the same unit and size header as the stored event,
					// followed by the results box.
					String shareBody = from_unit + " size " + size_text.getText().toString() + " equals" + ": \n" + results.getText().toString();
	                intent.putExtra(android.content.Intent.EXTRA_TEXT, ""+shareBody);
	                startActivity(Intent.createChooser(intent, "Share..."));
	                break;
	            case R.id.menu_clear:
	    			break;
	            case R.id.menu_fav:
	            // Toggles between 0 and 1, keeping the database and the field in step so the next
	            // tap flips it back.
	            if (isFavorite == 0) {
			    	mDbHelper.updateFav(mRowId, 1);
			    	isFavorite = 1;
			    	Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			    }
			    else {
			    	mDbHelper.updateFav(mRowId, 0);
			    	isFavorite = 0;
			    	Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			    }
	                break;

	            case R.id.menu_refresh:
	                convert();
	                break;
	            default:
	                handled = false;
	                break;
	        }
	        return handled;
	    }

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate; convert and the favourite toggle depend on it
        // staying open until then.
        mDbHelper.close();
        super.onDestroy();
    }
}
