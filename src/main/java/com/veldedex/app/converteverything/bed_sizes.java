/*
 * Looks up mattress dimensions for a chosen bed size in one of five regions and logs each lookup.
 * The arrays work in parallel: pos picks a region in units, size_curr holds that region's size
 * names, and size indexes both a name and the matching dimension string. Tapping the region label
 * or the size label opens a single-choice dialog that updates pos or size and then calls convert.
 * convert fills the results box, passes a seconds timestamp and the next usage count to
 * updateUsed, and writes an event through createEvent. The listDB row comes from the launching
 * intent's "id" extra; the helper is opened in onCreate and closed in onDestroy.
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

public class bed_sizes extends SherlockActivity {
	private TextView size_text;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView date_view;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
    private TableLayout tlayout;
	private TextView placeholder;
	private TextView value_text;
	private TextView unit_text;
	private TextView precision_text;
    private TextView undo_button;
    private Menu menu;
    private listDB mDbHelper;
	private long mRowId;
	ArrayList<Long> myArr = new ArrayList <Long>();
	String curr;
	/**
	 * Holds 0 or 1 to mirror the row's "fav" column, and is changed each time the favorite menu
	 * item writes that column.
	 */
	private long isFavorite=0;
	private String PREF_FILE_NAME = "PrefFile";
    private double cnum;
    private long usenum;
    private String use_name;
   	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
    private int mMinute;
    private DecimalFormat df=new DecimalFormat("#,##0.##");
    /**
     * The order here is the numbering both switches use: 0 North American, 1 UK and Ireland, 2 New
     * Zealand/Australian, 3 South African, 4 Singaporean and Malaysian.
     */
    String[] units={"North American sizes","UK and Ireland","New Zealand/Australian","South African","Singaporean and Malaysian"};
    /**
     * Each *_sizes array pairs index by index with the *_units array of the same region, so
     * na_sizes[5] "Queen" goes with na_units[5] "60 in × 80 in (152 cm × 203 cm)".
     */
    String[] na_sizes={"Crib","Camp cot","Hospital","Twin","Full or double","Queen","King","California king","Twin XL","Full XL","California Queen Waterbed Insert","California King Waterbed Insert"};
    String[] na_units={"27.5 in × 52 in (70 cm × 132 cm)","30 in × 75 in (76 cm × 191 cm)","36 in × 78 in (91 cm × 198 cm)","39 in × 75 in (99 cm × 191 cm)","54 in × 75 in (137 cm × 191 cm)","60 in × 80 in (152 cm × 203 cm)","76 in × 80 in (193 cm × 203 cm)","72 in × 84 in (183 cm × 213 cm)","39 in × 80 in (99 cm × 203 cm)","54 in × 80 in (137 cm × 203 cm)","58 in × 82 in (147 cm × 208 cm)","70 in × 82 in (178 cm × 208 cm)","70 in × 82 in (178 cm × 208 cm)"};
    String[] uk_sizes={"Toddler","Standard single","European single","Small double or three-quarter","Standard double","King","Extra King","Super King","Eastern King","Emperor","Caesar"};
    String[] uk_units={"About 70 cm × 140 cm","36\" × 75\", also sold as 90 cm × 190 cm.","36\" x 78\", also sold as 90 cm × 200 cm.","48\" × 75\" (approximately 120 cm × 190 cm)","54\" × 75\", also sold as 135 cm × 190 cm.","60\" × 78\", also sold as 150 cm × 200 cm.","72\" x 75\", also sold as 180 cm × 190 cm.","72\" × 78\", also sold as 180 cm × 200 cm.","78\" × 78\", also sold as 200 cm × 200 cm.","84\" × 84\", also sold as 215 cm × 215 cm.","96\" × 87\", also sold as 245 cm × 220 cm."};
    String[] nz_sizes={"Single (AU/NZ)","Long Single (AU)/Single XL (NZ)","Three-quarter","King Single","Double","Queen","King","King (AU)/Super King (NZ)","Super King (AU)/Californian King (NZ)","Double Queen"};
    String[] nz_units={"92cm x 188cm","92cm x 204cm","107 cm × 188 cm","107cm x 204cm","138cm x 188cm","153cm x 204cm","165cm x 203cm","183cm x 204cm","204cm x 204cm","220cm x 240cm"};
    String[] african_sizes={"Single","Three-quarter","Double","Queen","King"};
    String[] african_units={"91.5 cm × 188 cm","107 cm × 188 cm","137 cm × 188 cm","152 cm × 188 cm","183 cm × 188 cm"};
    String[] sing_sizes={"Single","Super single","Queen(double)","King(double)"};
    String[] sing_units={"36 in × 75 in (91 cm  191 cm)","42 in × 75 in (107 cm × 191 cm)","60 in × 75 in (152 cm × 191 cm)","72 in × 75 in (183 cm × 191 cm)"};
    /**
     * Starts on the North American names to match units[0], which onCreate shows first.
     */
    String[] size_curr=na_sizes;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        // The theme is applied before super.onCreate because it must be set before the window and
        // views are built. On Froyo and older the dark flag gives a light theme with a dark action
        // bar, and on later versions it gives the dark Sherlock theme.
        SharedPreferences prefs = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
     	Boolean theme_pref = prefs.getBoolean("theme_pref",false);
     	 
     	if(theme_pref){
     		 if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO) {
     			 setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
     		 }
     		 else{
     			 setTheme(R.style.Theme_Sherlock);
     		 }
     	 }
    	
        super.onCreate(savedInstanceState);
        
	    	// The same flag also picks the layout, so both layouts must provide every view ID
	    	// looked up below.
	    	if(theme_pref){
			setContentView(R.layout.clothing_dark);
	    	}
	    	else{
	    		setContentView(R.layout.clothing);
	    	}
     	
     	SpannableString s = new SpannableString("Bed Size");
     	s.setSpan(new TypefaceSpan(this,"BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
     	
     	ActionBar actionBar = getSupportActionBar();
    	 
    	actionBar.setTitle(s);
        
        first_text = (TextView) findViewById(R.id.Question_text);
        third_text = (TextView) findViewById(R.id.upcoming);
        size_text= (TextView) findViewById(R.id.TextView05);
        value_text= (TextView) findViewById(R.id.image_text);
        unit_text= (TextView) findViewById(R.id.TextView02);
        // The labels start at region 0 and its first size, which agrees with pos = 0 and size = 0.
        unit_text.setText(units[0]);
        size_text.setText(size_curr[0]);
        precision_text= (TextView) findViewById(R.id.TextView03);
        placeholder= (TextView) findViewById(R.id.image_placeholder);
        first_edit = (EditText) findViewById(R.id.question); 
		results = (EditText) findViewById(R.id.results);
    
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
    	
    	mDbHelper = new listDB(this);
		mDbHelper.open();
        
		
     	// The launching intent must carry extras. The "id" value selects the listDB row, and
     	// getLong yields 0 if that key is absent.
     	Bundle extras = getIntent().getExtras(); 
    	mRowId = extras.getLong("id");
    	// fav, used_num and used are read once per launch. Every convert() afterwards raises
    	// usenum by one and stores it.
    	Cursor nCursor = mDbHelper.fetchDeck(mRowId);
    	// startManagingCursor ties this cursor to the activity lifecycle, so it is not closed
    	// here, unlike the cursor that convert opens.
    	startManagingCursor(nCursor);
		isFavorite=nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));	     	
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));	     	
		
		// The region label opens unitOptions and the size label opens sizeOptions. A tap on the
		// placeholder runs convert directly with the current pos and size.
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
  	
    
    /**
     * Field initializers run in declaration order at construction, after units and size_curr
     * above, so from_unit and sizes start as the North American region and its first entry.
     */
    private CharSequence from_unit= units[0];
    private CharSequence sizes= size_curr[0];
    /**
     * pos is the region index into units (0–4), and size is the index into the current region's
     * name and dimension arrays; unitOptions sets size back to 0 whenever pos changes.
     */
    private int pos=0;
    private int size=0;
    /**
     * Picks the dimension text by region and size. For example, pos 1 and size 3 give uk_units[3],
     * "48" × 75" (approximately 120 cm × 190 cm)". A pos outside 0–4 matches no case and leaves
     * the text empty.
     */
    private void convert(){

    	
    	StringBuilder builder = new StringBuilder();
    	
    	switch (pos) {
    	
		case 0:
			builder.append(na_units[size]);
			break;
		case 1:
			builder.append(uk_units[size]);
			break;
		case 2:
			builder.append(nz_units[size]);
			break;
		case 3:
			builder.append(african_units[size]);
			break;
		case 4:
			builder.append(sing_units[size]);
			break;

		}
    	
	    	// The time is stored in whole seconds. ++usenum raises the in-memory count before the
	    	// call, so the field and the stored value stay equal; a count of 7 becomes 8 in both.
	    	long long_time=System.currentTimeMillis()/1000;
	    	
	    	mDbHelper.updateUsed(mRowId, "times", long_time,++usenum);
	    	
	    	// The row is read again only for its KEY_NAME title, which labels the event. This
	    	// cursor is not managed, so it is closed here.
	    	Cursor note = mDbHelper.fetchDeck(mRowId);			
	    	String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
	    	note.close();
	    	
	    	// The event text joins region, size label and dimensions, for example "UK and Ireland
	    	// size King equals: " followed by a newline and the King dimension string.
	    	mDbHelper.createEvent(title,long_time,from_unit+" size "+size_text.getText().toString()+" equals: \n"+builder.toString(), mRowId );
	    	// The placeholder is swapped out for the answer, so after this the refresh menu item
	    	// is the way to run convert again.
	    	placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
    }
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
    	MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.card_menu, menu);		
		SharedPreferences prefs = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
    	Boolean theme_pref = prefs.getBoolean("theme_pref",false);
    	if(theme_pref){
    		menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
    		menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
    	}
    	return super.onCreateOptionsMenu(menu);
	}
    
	/**
	 * -1 leaves no item preselected. Choosing a region sets pos, the region label and the matching
	 * size-name array.
	 */
	public void unitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		   builder.setTitle("Choose...");
		   builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	pos=item;
		    	from_unit =units[item];
		    	unit_text.setText(from_unit);
		    	
		    	switch (item) {
				case 0:
			    	size_curr=na_sizes;
					break;
				case 1:
			    	size_curr=uk_sizes;
					break;

				case 2:
			    	size_curr=nz_sizes;
					break;
				case 3:
			    	size_curr=african_sizes;
					break;
				case 4:
			    	size_curr=sing_sizes;
					break;

				
				}
		    	// size is reset because the old index may not exist in the new list. For example,
		    	// "California King Waterbed Insert" is index 11 in na_sizes, but sing_sizes has
		    	// only four entries.
		    	size=0;
		    	size_text.setText(size_curr[0]);
		    	
		    	// Converts at once, so the results show the new region's first size.
		    	convert();
		    	dialog.cancel();

		    }
		   });
		   AlertDialog alert = builder.create();
		   alert.show();
	}
	
	/**
	 * The list is built from size_curr when the dialog opens, so it shows the region chosen last,
	 * and item is an index into that same array.
	 */
	public void sizeOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		   builder.setTitle("Choose...");
		   builder.setSingleChoiceItems(size_curr, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	size=item;
		    	sizes =size_curr[size];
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
        // Handle item selection        
		switch (item.getItemId()) {
		case R.id.menu_clear:
			return true;
		// The row is updated first, then the in-memory flag, so the next tap takes the other
		// branch.
		case R.id.menu_fav:
			if(isFavorite==0){
				mDbHelper.updateFav(mRowId, 1);
				isFavorite=1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
				}		
			else{
				mDbHelper.updateFav(mRowId, 0);
				isFavorite=0;
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
				}
			
			return true;		
		// Refresh reruns convert for the current selection, which also records another use and
		// another event.
		case R.id.menu_refresh:

    		convert();

			return true;		
		// The share text is built like the event text, but the dimensions come from the results
		// box, so it carries whatever convert last displayed.
		case R.id.menu_share:
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
            String shareBody =from_unit+" size "+size_text.getText().toString()+" equals: \n"+results.getText().toString();
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody+"");
            startActivity(Intent.createChooser(sendIntent, "Share..."));

			return true;
		default:
			return false;
			
		}

	}
	
    @Override
    protected void onDestroy() {
        // Closes the helper that onCreate opened.
        mDbHelper.close();
        super.onDestroy();
    }
}
