/*
 * Shows a single history entry, loaded from listDB by the intent's "id" extra, as its date, title
 * and stored text. The underlined title opens the converter screen for the entry's parent row:
 * itemClick maps that row's name to a class name, which is loaded by reflection and started with
 * the parent id as "id". The menu deletes after confirmation, opens edit_history, toggles the
 * pinned flag or shares the text. onResume reads the date, title and text again, so changes made
 * in the editor show after returning.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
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
import java.util.Date;

public class viewHistory extends SherlockActivity {


	private EditText first_edit, results;
	private EditText second_edit;
	private EditText third_edit;
	String curr;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView undo_button;
	private TextView value_text, result_text;
	private TextView date_view;
	private TextView placeholder;
	private TableLayout tlayout;
	private Menu menu;
	private long mRowId, parent_id;
	private listDB mDbHelper;	
	private String use_name;
	private double cnum;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Pinned flag kept as the column's string, "0" or anything else; each check compares it to "0"
	 * with equals.
	 */
	private String isFavorite = "0";
	private String title;
	/**
	 * Holds "BTU/°C", but nothing in this class reads it.
	 */
	private CharSequence from_unit = "BTU/°C";
	private String PREF_FILE_NAME = "PrefFile";
	static final int TIME_DIALOG_ID = 1;
	static final int DATE_DIALOG_ID = 0;
	private int mHour, mMinute, mYear, mMonth, mDay;
	
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	
	
    private long usenum;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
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
        if(theme_pref) setContentView(R.layout.history_view_dark);
        else setContentView(R.layout.history_view);
        SpannableString s = new SpannableString("History");
    	s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);
        
        first_text = (TextView) findViewById(R.id.TextView03);
        second_text = (TextView) findViewById(R.id.TextView01);
        result_text = (TextView) findViewById(R.id.TextView02);
		mDbHelper = new listDB(this);
        mDbHelper.open();
        //get the row id 	
		mRowId = getIntent().getExtras().getLong("id");
		//grab the cursor
		Cursor nCursor = mDbHelper.fetchHistoryDeck(mRowId);
        startManagingCursor(nCursor);
        
        // Stored as seconds since the epoch; dateFormat converts it for display.
        long date = nCursor.getLong(nCursor.getColumnIndexOrThrow("created"));
        title = nCursor.getString(nCursor.getColumnIndexOrThrow("title"));
        isFavorite = nCursor.getString(nCursor.getColumnIndexOrThrow("pinned"));
        String data = nCursor.getString(nCursor.getColumnIndexOrThrow("data"));
        // A p_id of 0 means the entry has no parent row to open, and the title click handler
        // checks for exactly that.
        parent_id = nCursor.getLong(nCursor.getColumnIndexOrThrow("p_id"));
        second_text.setText(dateFormat(date));
		result_text.setText(data);
		first_text.setText(title);
		first_text.setPaintFlags(first_text.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		// OnClick Listener to start a new activity for a selected unit
		first_text.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	// Entries without a parent id cannot reopen a converter, so only a toast is shown.
	        	if(parent_id == 0)
	        	{
	        		Toast.makeText(viewHistory.this, "Only works with entries of version 102 and up.", Toast.LENGTH_SHORT).show();
	        	}
	        	else
	        	{

			        Cursor note = mDbHelper.fetchDeck(parent_id);
			        startManagingCursor(note);
			        // The parent row's name is mapped by itemClick to a string that Class.forName
			        // must resolve as a fully qualified activity class.
			        String s = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
					itemClick iClick = new itemClick();
					String name = iClick.getName(s);
					try {
						Class<?> c = Class.forName(name);
						Intent txt = new Intent(viewHistory.this, c);
						// Passes the parent row id under "id", the same extra that a converter
						// activity such as toddler_shoes reads in onCreate.
						txt.putExtra("id", parent_id);
						startActivity(txt);
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
	        	}
	        }
	    });
	}
	/**
	 * Converts seconds to milliseconds before building the Date; for example, 60 becomes 60000 ms,
	 * one minute after the epoch, shown in the default locale.
	 */
	private String dateFormat(long s)
	{
		long timestamp = s*1000;
		Date d = new Date(timestamp);
		return d.toLocaleString();
	}
	public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.history_menu, menu);
        
        final Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MainActivity.MODE_PRIVATE).getBoolean("theme_pref", false);
        if(theme_pref)
        {
        	menu.findItem(R.id.menu_delete).setIcon(R.drawable.garbage_dark);
        	menu.findItem(R.id.menu_share).setIcon(R.drawable.share_dark);
        	menu.findItem(R.id.menu_edit).setIcon(R.drawable.edit_dark);
        }
        // The pin item's title follows the flag read in onCreate; onOptionsItemSelected keeps it
        // in step afterwards.
        if(isFavorite.equals("0"))
        	menu.findItem(R.id.menu_pin).setTitle("Add to favorites");
        else
        	menu.findItem(R.id.menu_pin).setTitle("Remove from favorites");
        return super.onCreateOptionsMenu(menu);
	}
	
	//Displays AlertDialog to ensure that user wants to delete entry
	private void confirmDelete()
	{
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Are you sure you want to delete this entry?");
		alert.setPositiveButton("Yes, Delete", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			    	// Deletes the entry, closes the helper and finishes, so the screen never shows
			    	// a row that no longer exists.
			    	mDbHelper.deleteDeck(mRowId);
			    	mDbHelper.close();
			    	viewHistory.this.finish();
				}
			});
		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			    	  dialog.cancel();
	            }
		});
		alert.show();
	}
	@Override
	public void onResume()
	{
		super.onResume();
		// onResume also runs right after onCreate, so on first display the row is read twice; the
		// pinned flag and parent id are read only in onCreate.
		Cursor nCursor = mDbHelper.fetchHistoryDeck(mRowId);
        startManagingCursor(nCursor);
        
        long date = nCursor.getLong(nCursor.getColumnIndexOrThrow("created"));
        title = nCursor.getString(nCursor.getColumnIndexOrThrow("title"));
        String data = nCursor.getString(nCursor.getColumnIndexOrThrow("data"));
        second_text.setText(dateFormat(date));
		result_text.setText(data);
		first_text.setText(title);
	}
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		//Brings up the AlertDialog to confirm deletion
		case R.id.menu_delete:
			confirmDelete();
			return true;
			
		//Opens the editor for this entry
		case R.id.menu_edit:
			
			Intent i = new Intent(this, edit_history.class);
			i.putExtra("id", mRowId);
			// The editor is started for a result with request code 2; the updated text appears
			// because onResume rereads the row on return.
			startActivityForResult(i, 2);
			return true;
		//Toggles whether the entry is a favorite
		case R.id.menu_pin:
				if(isFavorite.equals("0"))
				{
					mDbHelper.updatePin(mRowId, 1);
					isFavorite = "1";
					// Renames the tapped item in place so its label matches the new flag without
					// rebuilding the menu.
					item.setTitle("Remove from favorites");
					Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
				}
				else
				{
					mDbHelper.updatePin(mRowId, 0);
					isFavorite = "0";
					item.setTitle("Add to favorites");
					Toast.makeText(this, "Remove from favorites", Toast.LENGTH_SHORT).show();
				}
			return true;

		
		case R.id.menu_share:
			/*
			 * Code for sharing text to other apps. Just pass a string.
			 */
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// Shares only the stored entry text, with no unit or size prefix added here.
			String shareBody = result_text.getText().toString();
			intent.putExtra(Intent.EXTRA_TEXT, ""+shareBody);
			startActivity(Intent.createChooser(intent, "Share..."));
			return true;
	}

		return false;
	}

	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
