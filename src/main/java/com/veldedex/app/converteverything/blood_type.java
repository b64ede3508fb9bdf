/*
 * Works out the chance of each ABO blood type and the Rh sign for a child of two parents, and
 * records every calculation. onCreate applies the saved theme, reads the stored row through listDB
 * and restores both parent choices. It wires the labels to the pickers and the placeholder to
 * convert. Each pick in unitOptions or sizeOptions sets pos or pos1 and calls convert at once.
 * convert fills the results box and writes the usage count, both positions and an event entry back
 * through the same open listDB, which onDestroy closes.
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

/**
 * Holds the two chosen parent types as indexes into units; pos and pos1 are the only state convert
 * reads.
 */
public class blood_type extends SherlockActivity {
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
    private TextView second_text;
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
     * convert reads these in pairs, (0,1) as A, (2,3) as B, (4,5) as AB and (6,7) as O, and takes
     * the Rh sign from each entry's last character, so order and spelling both matter.
     */
    String[] units = { "A+", "A-","B+", "B-", "AB+", "AB-", "O+", "O-" };
    private int pos = 0;
    private int pos1 = 0;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
                // The theme has to be set before super.onCreate and setContentView for it to take
                // effect, which is why the preference is read first.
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
          	SpannableString s = new SpannableString("Blood");
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);
        

		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		size_text = (TextView) findViewById(R.id.TextView05);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		((TextView) findViewById(R.id.TextView01)).setText("Mother Blood Type");
		first_text.setText("Father Blood Type");
		unit_text.setText(units[pos]);
		size_text.setText(units[pos]);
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
	      Cursor nCursor = mDbHelper.fetchDeck(mRowId);
	      startManagingCursor(nCursor);
	      isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
	      usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
	      use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
	      // The parents chosen last time come back from from_unit and to_unit; each must lie in
	      // 0..7, or indexing units throws.
	      pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
	      pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
	      unit_text.setText(units[pos]);
			size_text.setText(units[pos1]);
	      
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
			// Nothing is computed until the placeholder is tapped or a type is picked.
			placeholder.setOnClickListener(new OnClickListener(){
			    @Override
				public void onClick(View v) {
					convert();
					}});
		}
		/**
		 * Builds the result text from pos and pos1, logs the use in the database, then swaps the
		 * placeholder for the results box.
		 */
		private void convert() {
			StringBuilder builder = new StringBuilder();
			double la = 0;
			double lb = 0;
			double lo = 0;
			double la2 = 0;
			double lb2 = 0;
			double lo2 = 0;

		      // Each type becomes allele percentages that sum to 100: A gives 75 A and 25 O, B
		      // gives 75 B and 25 O, AB gives 50 and 50, O gives 100 O; the second parent gets the
		      // same mapping below.
		      if (pos == 0 || pos == 1) {
			      la = 75.0;
			      lb = 0;
			      lo = 25.0;
		      }
		      if (pos == 2 || pos == 3) {
			      la = 0;
			      lb = 75.0;
			      lo = 25.0;
		      }
		      if (pos == 4 || pos == 5) {
			      la = 50.0;
			      lb = 50.0;
			      lo = 0;
		      }
		      if (pos == 6 || pos == 7) {
			      la = 0;
			      lb = 0;
			      lo = 100.0;
		      }
		      
		      if (pos1 == 0 || pos1 == 1) {
			      la2 = 75.0;
			      lb2 = 0;
			      lo2 = 25.0;
		      }
		      if (pos1 == 2 || pos1 == 3) {
			      la2 = 0;
			      lb2 = 75.0;
			      lo2 = 25.0;
		      }
		      if (pos1 == 4 || pos1 == 5) {
			      la2 = 50.0;
			      lb2 = 50.0;
			      lo2 = 0;
		      }
		      if (pos1 == 6 || pos1 == 7) {
			      la2 = 0;
			      lb2 = 0;
			      lo2 = 100.0;
		      }

		      
		      // Each product of two percentages is divided by 100 to stay a percentage, so the six
		      // results always sum to 100. For A+ (0) and B+ (2): ab = 75*75/100 = 56.25, ao =
		      // 18.75, bo = 18.75, oo = 6.25, and the rest are 0.
		      double aa = (la * la2) / 100;
		      double ab = ((la * lb2) + (lb * la2)) / 100;
		      double ao = ((la * lo2) + (lo * la2)) / 100;
		      double bb = (lb * lb2) / 100;
		      double bo = ((lb * lo2) + (lo * lb2)) / 100 ;
		      double oo = (lo * lo2) / 100;
		      
		      // A O allele is hidden by an A or B allele, so AO counts as type A and BO as type B.
		      // In the example above this gives A 18.75, B 18.75, AB 56.25 and O 6.25.
		      double resa = aa + ao;
		      double resb = bb + bo;
		      double resab = ab;
		      double reso = oo;
		      
		      
		      // The child is shown as "-" only when both parents are negative; if either parent is
		      // positive, the output is "+".
		      String m = units[pos].substring(units[pos].length() - 1);
		      String f = units[pos1].substring(units[pos1].length() - 1);
		      String factor = "+";
		      if (m.equals("-") && f.equals("-")) {
			      factor = "-";
		      }
		      
		      
		      
		      
			// The doubles are joined straight into the text, so a value prints as Java writes it,
			// e.g. "56.25" or "0.0".
			builder.append("Type A Chance: " + resa + "%\n");
			builder.append("Type B Chance: " + resb + "%\n");
			builder.append("Type AB Chance: " + resab + "%\n");
			builder.append("Type O Chance: " + reso + "%\n");
			builder.append("Child RH Factor: " + factor);
			
			
			// The time is stored in seconds, and the use counter goes up by one on every
			// conversion, including each pick from the dialogs.
			long now = System.currentTimeMillis() / 1000;
			mDbHelper.updateUsed(mRowId, "times", now, ++usenum);
			// Saving both indexes lets onCreate restore these parents on the next launch.
			mDbHelper.updatePosition(mRowId, pos, pos1);
			// The row is fetched again only to get its name, which labels the history event; the
			// cursor is closed at once because it is not managed.
			Cursor note = mDbHelper.fetchDeck(mRowId);
			String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
			note.close();
			mDbHelper.createEvent(title, now, builder.toString(), mRowId);
		      
			placeholder.setVisibility(View.GONE);
			results.setText(builder.toString());
			results.setVisibility(View.VISIBLE);

		}
	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the currently selected menu XML resource.
	        MenuInflater inflater = getSupportMenuInflater();
	        inflater.inflate(R.menu.card_menu, menu);
	        // With the dark theme, the refresh and favourite icons are swapped for dark variants.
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

	          // Passing -1 means no item starts out checked; tapping one converts right away and
	          // dismisses the dialog, so no confirm step is needed.
	          builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	              public void onClick(DialogInterface dialog, int item) {
	            	  pos = item;
					   unit_text.setText(units[pos]);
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

	          builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	              public void onClick(DialogInterface dialog, int item) {
	            	  pos1 = item;
					   size_text.setText(units[pos1]);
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
					// Only the results box text is shared, so it is empty until convert has run.
					String shareBody = "" + results.getText().toString();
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
	                // Returning false for any other id tells the framework the item was not
	                // handled here.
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
