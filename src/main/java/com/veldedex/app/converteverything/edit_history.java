/*
 * Android screen that loads one saved history record (a title and a data text) by the row id
 * passed in the launching intent, shows both in editable fields, and writes edits back after the
 * user confirms. onCreate applies a light or dark theme from a stored preference, opens the
 * database helper and reads the record. The menu's done item calls confirmSave, whose dialog
 * updates the same row with a timestamp in seconds and then finishes the activity. The helper
 * opened in onCreate stays open for the activity's life and is closed in onDestroy.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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

public class edit_history extends SherlockActivity {
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	/**
	 * Row id read from the intent extras; the same id is used to fetch the record in onCreate and
	 * to update it in confirmSave.
	 */
	private long mRowId;
	private String use_name;
	private long usenum;
    String curr;
	private long isFavorite = 0;
	/**
	 * Preference file read by both onCreate and onCreateOptionsMenu, so the layout, theme and menu
	 * icon follow the same "theme_pref" flag.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	private Menu menu;
	/**
	 * Pattern groups thousands and keeps at most two decimals, so 1234.567 formats as "1,234.57".
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private String title, data;
	private EditText first_edit,results;
	private TextView placeholder,third_text,unit_text,value_text,undo_button;
	private TextView date_view,first_text,second_text,precision_text;
	private TableRow trow1;
	private EditText third_edit,second_edit;

    private int mYear, mMonth, mDay, mHour, mMinute;
    private TableLayout tlayout;
	private double cnum;
	String[] units = {"radian/square minute","radian/square second","revolution/minute second","revolution/square minute","revolution/square second"};
	private int pos = 0;
	private CharSequence from_unit = units[0];
	private listDB mDbHelper;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/** Called when the activity is first created. */
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    

		// The theme has to be set before super.onCreate and setContentView to take effect; the
		// flag defaults to false, which leaves the light layout and theme.
		SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE);
        Boolean theme_pref = mPrefs.getBoolean("theme_pref", false);
        if (theme_pref){
	    	// On Froyo or older the dark preference falls back to the light theme with a dark
	    	// action bar instead of the full dark theme.
	    	if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO)
	    	setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	        else setTheme(R.style.Theme_Sherlock);
        }
        super.onCreate(savedInstanceState);

        if (theme_pref) setContentView(R.layout.edit_history_dark);
        else setContentView(R.layout.edit_history);
        SpannableString spanTitle = new SpannableString("Edit");
        // The span covers the whole title, from index 0 to length 4 of "Edit".
        spanTitle.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, spanTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ActionBar actionBar = getSupportActionBar();
		  actionBar.setTitle(spanTitle);

		
		
		
		
		 first_text = (TextView)findViewById(R.id.Question_text);
         third_text = (TextView) findViewById(R.id.upcoming);
         value_text = (TextView) findViewById(R.id.image_text);
         unit_text = (TextView) findViewById(R.id.TextView02);
         trow1 = (TableRow)findViewById(R.id.TableRow01);
         precision_text = (TextView) findViewById(R.id.TextView03);
         placeholder = (TextView) findViewById(R.id.image_placeholder);
         first_edit = (EditText) findViewById(R.id.question);
         results = (EditText) findViewById(R.id.results);
         tlayout = (TableLayout) findViewById(R.id.TableLayout05);


    	                 
         // The helper is opened before the record is fetched; onDestroy closes it.
         mDbHelper = new listDB(this);
         mDbHelper.open();
         
         
         
     	Bundle extras = getIntent().getExtras();
     	// getLong returns 0 if the bundle holds no "id" entry.
     	mRowId = extras.getLong("id");
		Cursor nCursor = mDbHelper.fetchHistoryDeck(mRowId);
			// Handing the cursor to the activity ties its deactivation and closing to the activity
			// lifecycle.
			startManagingCursor(nCursor);
	    	long creat = nCursor.getLong(nCursor.getColumnIndexOrThrow("created"));
    		title = nCursor.getString(nCursor.getColumnIndexOrThrow("title"));
    		data = nCursor.getString(nCursor.getColumnIndexOrThrow("data"));
    		first_edit.setText(title);
    		results.setText(data);
    		

    }


	private void confirmSave() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

  
        alert.setTitle("Save changes?");

  
        alert.setPositiveButton("Yes, Save", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {
            	title = first_edit.getText().toString();
            	data = results.getText().toString();
        		
        		// An empty title or data only shows a toast; nothing is written and the activity
        		// stays open for correction.
        		if (title.equals("") || data.equals("")){
                	Toast.makeText(edit_history.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
        		}
        		else{
        			// Milliseconds are divided down to whole seconds, so 12345 ms is stored as 12.
        			long now = System.currentTimeMillis()/1000;
    	    		mDbHelper.updateHistoryEntry(mRowId,now,title,data);
    				finish();
    				}


    	    		
                    // The keyboard is hidden whether or not the save went through.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

            }

       });

  
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {

              // Cancelling dismisses the dialog and leaves the stored record unchanged.
              dialog.cancel();

            }

        });

  
        alert.show();

		
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Inflate our menu from the resources by using the menu inflater.
	    getSupportMenuInflater().inflate(R.menu.edit_history, menu);
	    SharedPreferences mPrefs = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE);
        Boolean theme_pref = mPrefs.getBoolean("theme_pref", false);
        // With the dark preference the done item gets the icon drawn for dark backgrounds.
        if (theme_pref) menu.findItem(R.id.menu_edit).setIcon(R.drawable.done_dark);

        
	    return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean result;
		// Only the done item is handled here; any other id returns false so normal menu handling
		// continues.
		switch (item.getItemId()) {
		case R.id.menu_edit:
			confirmSave();
			result = true;
			break;
		default:
			result =  false;
			break;
		}
		return result;
	}
 
    

	@Override
	protected void onDestroy() {
		// Closes the helper before the superclass teardown.
		mDbHelper.close();
		super.onDestroy();
	}
}
