/*
 * Shows the name, volume in litres and ratio of a chosen wine bottle size, and records each
 * conversion in a database. onCreate reads the row whose id came with the launching intent,
 * loading its favourite flag and use count, then wires the labels to pickers. Picking a unit or a
 * size sets shared indices and calls convert. convert formats three parallel arrays at the chosen
 * index, bumps the row's use count and time, logs an event and shows the text. The menu toggles
 * the favourite flag, reruns the conversion or shares the shown result, and the database helper is
 * closed in onDestroy.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class wine_bottle extends SherlockActivity{
	private EditText first_edit, results, second_edit,third_edit;
	private TextView first_text, second_text, third_text,undo_button, size_text, value_text, unit_text, precision_text, placeholder, date_view;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private TableLayout tlayout;
    private Menu menu;
    String curr;
    private listDB mDbHelper;
    private long mRowId, isFavorite = 0, usenum;
    private double cnum;
	private String use_name, PREF_FILE_NAME="PrefFile";
    private DecimalFormat df = new DecimalFormat("#,##0.##");
    /**
     * Labels of the three output lines; the index picked among them also chooses which array the
     * size picker lists.
     */
    String[] units= {"Name","Volume (litres)","Ratio"};
    /**
     * Three parallel arrays of 24 entries each: one index gives a bottle's name, the value printed
     * as its volume and the value printed as its ratio. At index 9, for example, convert prints
     * Magnum, 1.5 and 2.
     */
    String[] tap_size = {"Piccolo","Chopine","Demi","Tenth","Jennie","Clavelin","Standard","Fifth","Litre","Magnum","Marie Jeanne","Jeroboam (a.k.a. Double Magnum)","Jeroboam (a.k.a. Double Magnum)","Rehoboam","Imperial","Methuselah","Salmanazar","Balthazar","Nebuchadnezzar","Melchior","Solomon","Sovereign","Primat or Goliath","Melchizedek",};
    String[] diam_inch = {"0.1875","0.25","0.375","0.378","0.5","0.620","0.750","0.757","1.0","1.5","2.25","3.0","4.5","4.5","6.0","6.0","9.0","12.0","15.0","18.0","20.0","25.0","27.0","30.0"};
    String[] diam_mm = {"0.25","0.33","0.5","0.505","0.67","0.83","1","1.01","1.33","2","3","4","6","6","8","8","12","16","20","24","26.66","33.33","36","40"};
    /**
     * Array the size picker currently lists; it only changes the labels offered, since size
     * indexes all three arrays alike.
     */
    String[] size_curr = tap_size;
    private int pos = 0, size=0 ,mYear, mMonth, mDay, mHour, mMinute;
    private CharSequence from_unit = units[0], sizes=size_curr[0];
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;

	/** Called when the activity is first created. */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the views are inflated with
        // it; the same stored flag picks the dark layout.
        Boolean theme_pref = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref",false);
        if(theme_pref){if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO){setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);}else{setTheme(R.style.Theme_Sherlock);}}
        super.onCreate(savedInstanceState);
        if(theme_pref){setContentView(R.layout.clothing_dark);}else{setContentView(R.layout.clothing);}

        SpannableString s = new SpannableString("Wine");
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);

        first_text = (TextView)findViewById(R.id.Question_text);
        third_text = (TextView)findViewById(R.id.upcoming);
        size_text = (TextView)findViewById(R.id.TextView05);
        value_text = (TextView)findViewById(R.id.image_text);
        unit_text = (TextView)findViewById(R.id.TextView02); unit_text.setText(units[0]);
        size_text.setText(size_curr[0]); precision_text = (TextView)findViewById(R.id.TextView03);
        placeholder=(TextView)findViewById(R.id.image_placeholder);
        first_edit = (EditText)findViewById(R.id.question);  results = (EditText)findViewById(R.id.results);
        tlayout = (TableLayout)findViewById(R.id.TableLayout05);mDbHelper=new listDB(this);
        // The helper must be open before fetchDeck below and before any update made later by
        // convert or the menu.
        mDbHelper.open();

		Bundle extras = getIntent().getExtras();
		// The launching intent must carry the row id under "id"; every later query and update uses
		// it.
		mRowId = extras.getLong("id");

		// startManagingCursor ties the cursor to the activity's lifecycle; the values read here
		// seed the favourite toggle and the use counter that convert increments.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId); startManagingCursor(nCursor);
		isFavorite=nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum=nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name=nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        unit_text.setOnClickListener(new View.OnClickListener() { public void onClick(View view){unitOptions();}});
        size_text.setOnClickListener(new View.OnClickListener() { public void onClick(View view){sizeOptions();}});
        precision_text.setOnClickListener(new View.OnClickListener() { public void onClick(View view){}});
        placeholder.setOnClickListener(new View.OnClickListener() { public void onClick(View view){convert();}});
    }

    /**
     * Builds its three lines from the entries at index size, so the output follows that index and
     * not the list the picker shows.
     */
    private void convert(){

		StringBuilder square_txt = new StringBuilder();

	    square_txt.append(units[0]+": "+tap_size[size]+"\n");
	    square_txt.append(units[1]+": "+diam_inch[size]+"\n");
	    square_txt.append(units[2]+": "+diam_mm[size]+"\n");

	    // Time is in seconds, and the pre-increment stores a count that includes this conversion
	    // while keeping the in-memory counter in step with the row.
	    long theTime = (System.currentTimeMillis()/1000);
	    mDbHelper.updateUsed(mRowId, "times", theTime, ++usenum);

    	// The row is queried again for its name, which titles the logged event; this cursor is not
    	// managed, so it is closed right away.
    	Cursor note = mDbHelper.fetchDeck(mRowId);
    	String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
    	note.close();
    	// The event text has the same form as the text the share action builds.
    	mDbHelper.createEvent(title,theTime,from_unit+" size "+size_text.getText().toString()+" equals: \n"+square_txt.toString(),mRowId);
    	placeholder.setVisibility(View.GONE);
	    results.setText(square_txt.toString()); results.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {getSupportMenuInflater().inflate(R.menu.card_menu, menu);
	    Boolean theme_pref = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref",false);
        // With the dark theme, the refresh and favourite icons are swapped for their dark
        // versions.
        if(theme_pref){ menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark); menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);}
	    return super.onCreateOptionsMenu(menu);
	}

	public void unitOptions() {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this); builder.setTitle("Choose...");
	    // Passing -1 opens the dialog with no item checked.
	    builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	    	public void onClick(DialogInterface dialog, int item) { pos=item;
	    	from_unit = units[item];unit_text.setText(from_unit);
	        // The size picker now offers the new list, and size goes back to its first entry, as
	        // the label shows.
	        switch(pos){
	        case 0: size_curr=tap_size; break;
	        case 1: size_curr=diam_inch; break;
	        case 2: size_curr=diam_mm; break;
	        }
		    // Resetting size to 0 keeps the index in range and matches the label just set, so
		    // convert shows the first bottle.
		    size = 0; size_text.setText(size_curr[0]); convert();dialog.cancel();
	    }});
	    AlertDialog alert = builder.create();alert.show();
	}
	public void sizeOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this); builder.setTitle("Choose...");
        builder.setSingleChoiceItems(size_curr, -1, new DialogInterface.OnClickListener() {
            // item indexes size_curr; because the arrays are parallel, the same index picks the
            // matching bottle in all three.
            public void onClick(DialogInterface dialog, int item) { size=item;
            sizes = size_curr[size]; size_text.setText(sizes); convert();dialog.cancel();
        }});
        AlertDialog alert = builder.create();alert.show();
    }
	public boolean onOptionsItemSelected(MenuItem item){
		boolean bReturn = true;

		switch (item.getItemId()){
			case R.id.menu_fav:
				// isFavorite mirrors the fav column, so each tap flips it between 0 and 1 both in
				// the row and in memory.
				if(isFavorite==0){mDbHelper.updateFav(mRowId,1); isFavorite=1; Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();}
				else{mDbHelper.updateFav(mRowId,0); isFavorite=0; Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();}
				break;
			case R.id.menu_refresh:
				convert();
		    break;
			case R.id.menu_share:
				Intent sendIntent = new Intent(Intent.ACTION_SEND); sendIntent.setType("text/plain");
			    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			    // Shares the text that results shows, which is only filled once convert has run.
			    String shareBody=from_unit+" size "+size_text.getText().toString()+" equals: \n"+results.getText().toString();
			    sendIntent.putExtra(Intent.EXTRA_TEXT, ""+shareBody); startActivity(Intent.createChooser(sendIntent, "Share..."));
		    break;
			case R.id.menu_clear:
		    break;
			default:
		        // Returning false lets other handlers process items this method does not know.
		        bReturn = false;
		}
		return bReturn;
		}

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate before the activity goes away.
        mDbHelper.close();
        super.onDestroy();
    }
}
