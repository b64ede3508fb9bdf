/*
 * Activity listing saved history entries from listDB, with a search box that filters them, a sort
 * dialog, a clear-all action and an action bar title showing the entry count. onCreate applies the
 * theme before super.onCreate, sets the matching layout, opens mDbHelper and fills the list in
 * sort order 1; onResume recounts, retitles and refills, and onDestroy closes the helper. Typing
 * swaps the adapter to search results and clearing the box restores the full list in order 1.
 * Tapping a row opens viewHistory with that row's id.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Date;

public class FragmentC extends SherlockActivity {

	/**
	 * Same preferences file and "theme_pref" key as the list fragment, so both screens follow one
	 * theme setting.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Matched in onActivityResult to tell the Play Services dialog result apart from other
	 * requests.
	 */
	private static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;
	
	ActionBar actionBar;

	private EditText search;
	private listDB mDbHelper;
	private ListView lv1;
	private AdView adView;
	String myPath = getClass().getPackage().getName();
    String[] package_name = myPath.split("\\.");
    /**
     * Fourth dot-separated segment of the package name; compared in onResume to decide whether ads
     * load.
     */
    private String thisPackage = package_name[3];


	

	@Override
	protected void onCreate(Bundle savedInstanceState) {

				
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		
		
		// setTheme must run before super.onCreate and setContentView to take effect; on FROYO or
		// older the dark preference picks the light theme with a dark action bar.
		if(theme_pref){
			if(Build.VERSION.SDK_INT <=Build.VERSION_CODES.FROYO){
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		} 
		
		super.onCreate(savedInstanceState);
		
    	if(theme_pref){
    		setContentView(R.layout.fragment_dark);
    	} else {
    		setContentView(R.layout.fragment_main_dummy);
    		
    	}
    	
    	

    	actionBar = getSupportActionBar();
				
		
		lv1 = (ListView) findViewById(R.id.listView01);
		adView = (AdView) findViewById(R.id.adView);
		search = (EditText) findViewById(R.id.EditText02);
		// Keeps the soft keyboard hidden when the screen opens even though the search field can
		// take focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		lv1.setDividerHeight(0);
		mDbHelper = new listDB(this);
        mDbHelper.open();
       
        int count = mDbHelper.getHistoryCount();
        
        // The count is built into the title, for example 5 entries give "History (5)".
        SpannableString s = new SpannableString("History (" + Integer.toString(count) + ")");
		// The span covers the whole title, from 0 to its length.
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
		      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		actionBar.setTitle(s);
        
        fillData(1);
        
        TextWatcher textWatcher = new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {

				// Reads the field itself rather than the Editable; a non-empty text searches and
				// an empty one falls back to the full list in order 1.
				if(!search.getText().toString().equals("")){ 
					String s2 = search.getText().toString();
					searchHistory(s2);
					
				} else {
					fillData(1);
				}
			}

			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
		};

		search.addTextChangedListener(textWatcher);		
		
		 lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		        	
		            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {                
		            	Cursor note = mDbHelper.fetchHistoryDeck(id);
		                startManagingCursor(note);
		                long mRowId = note.getLong(note.getColumnIndexOrThrow("_id"));
		        		Intent i = new Intent(FragmentC.this, viewHistory.class);
		        		i.putExtra("id", mRowId);
		        		// Request code 2 is not matched in onActivityResult, so it goes to the
		        		// default handling; onResume refreshes the count and list on return
		        		// anyway.
		        		startActivityForResult(i, 2);	      	
		            } 
		        });

	}
    
    // Fills the list with the history in the given sort order
	private void fillData(int sortOrder) {
		
		// Each rebuild re-reads the preference, so a theme change shows up on the next refresh.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		
		int layout = R.layout.list_item;
		
		if(theme_pref){
			layout = R.layout.list_item_dark;
		}

        // The sort code is passed through unchanged; sortOptions supplies 1 to 4 and every other
        // caller uses 1.
        Cursor notesCursor = mDbHelper.fetchHistory(sortOrder);
        startManagingCursor(notesCursor);

        // Only "title" is bound automatically; the other row views are set in getView.
        SimpleCursorAdapter notes = new TaskSimpleCursorAdapter(this, layout, notesCursor, 
        	      new String[] {"title"}, 
        	      new int[] {R.id.TextView012});
      
        lv1.setAdapter(notes);
     }

	private class TaskSimpleCursorAdapter extends SimpleCursorAdapter {
		public TaskSimpleCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) 
		{
			super(context, layout, c, from, to);
		}
			
			
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = super.getView(position, convertView, parent);
			TextView card_count = (TextView) v.findViewById(R.id.upcoming);
			TextView status = (TextView) v.findViewById(R.id.TextView01);
			
			
			
			// super.getView has moved this cursor to the row being drawn, so the reads below
			// belong to it.
			Cursor c = getCursor();

			long id = c.getLong(c.getColumnIndex("_id"));
			// "created" is in seconds; 0 shows "Never used", any other value is multiplied by 1000
			// for Date.
			long timeModified = c.getLong(c.getColumnIndex("created"));
			String used = c.getString(c.getColumnIndex("data"));
			String pinned = c.getString(c.getColumnIndex("pinned"));
			TextView is_fav = (TextView) v.findViewById(R.id.history);
			
				// A "pinned" value of "0" hides the marker and any other string shows it;
				// INVISIBLE keeps the row layout aligned.
				if(pinned.equals("0")){
					is_fav.setVisibility(View.INVISIBLE);
				} else {
					is_fav.setVisibility(View.VISIBLE);
				}
			
			status.setText(used);
			
			if(timeModified == 0){
				card_count.setText("Never used");
			} else {
				Date d = new Date(timeModified * 1000); 
				PrettyDate s = new PrettyDate(d);
				card_count.setText(s.toString());
			}
			
			return v; 
			}
	}
	
	
	@Override
	protected void onResume(){
		super.onResume();
	    	
	    	// Check the device for Google Play Services, and check the package name to see whether or not to display the ads.
	        if(thisPackage.equals("converteverything")){
	        	if(checkPlayServices()){
	    		AdRequest adRequest = new AdRequest.Builder().build();
	    		adView.loadAd(adRequest); }
	    	}
	    	
	    	 // Recomputed on every resume because entries can change while another activity is in
	    	 // front.
	    	 int count = mDbHelper.getHistoryCount();
	    		         
	         SpannableString s = new SpannableString("History (" + Integer.toString(count) + ")");
	 		
	 		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
	 		      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	 		actionBar.setTitle(s);
	         
	         fillData(1);
	    }
	
    // Check for Google Play services
	private boolean checkPlayServices() {
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (status != ConnectionResult.SUCCESS) {
            if(GooglePlayServicesUtil.isUserRecoverableError(status)) {
                showErrorDialog(status);
            } else {
                Toast.makeText(this, "This device is not supported.", Toast.LENGTH_LONG).show();
                finish();
            }
            return false;
        }
        return true;
    }

    void showErrorDialog(int code) {
        GooglePlayServicesUtil.getErrorDialog(code, this, REQUEST_CODE_RECOVER_PLAY_SERVICES).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
            switch(requestCode) {
            case REQUEST_CODE_RECOVER_PLAY_SERVICES:
                if(resultCode == RESULT_CANCELED) {
                    Toast.makeText(this, "Google Play Services must be installed.",
                            Toast.LENGTH_SHORT).show();
                    finish();
                }
                return;
            default:
                super.onActivityResult(requestCode, resultCode, data);
            }
    }

	
	/**
	 * Builds the same adapter and layout as fillData, but over the helper's search results for s.
	 */
	private void searchHistory(String s){
		
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		
		int layout = R.layout.list_item;
		
		if(theme_pref){
			layout = R.layout.list_item_dark;
		}

        
        Cursor notesCursor = mDbHelper.searchHistory(s);
        startManagingCursor(notesCursor);

        SimpleCursorAdapter notes = new TaskSimpleCursorAdapter(this, layout, notesCursor, 
        	      new String[] {"title"}, 
        	      new int[] {R.id.TextView012});
        
        lv1.setAdapter(notes);
     }
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.fmenu, menu); 
        
        Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		
		
		// In the dark theme the sort and clear icons are swapped for their dark variants.
		if(theme_pref){
			menu.findItem(R.id.menu_sort).setIcon(R.drawable.sort_dark);
			menu.findItem(R.id.menu_clear).setIcon(R.drawable.garbage_dark);
		}
        
        return super.onCreateOptionsMenu(menu);
    }
	
public void sortOptions(){
		
	    	    // The dialog index maps to a sort code one higher, so "Newest First" at 0 becomes
	    	    // fillData(1) and "Favorites Only" at 3 becomes fillData(4).
	    	    CharSequence[] items = {"Newest First", "Oldest First", "Alphabetically", "Favorites Only"};
	  
	    	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	    builder.setTitle("Choose...");
	    	    // -1 leaves no entry checked when the dialog opens.
	    	    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	    	    public void onClick(DialogInterface dialog, int item) {
	    	    	
	    	    	switch (item) {
	    	        case 0:
	    	        	fillData(1);
	    	            break;
	    	        case 1:
	    	        	fillData(2);
	    	            break;
	    	        case 2:
	    	        	fillData(3);
	    	            break;
	    	        case 3:
	    	        	fillData(4);
	    	            break;
	    	        }
	    	        // The dialog closes as soon as any entry is picked.
	    	        dialog.cancel();

	    	        }
	    	    });
	    	    AlertDialog alert = builder.create();
	    	    alert.show();

	    }
	
	
	
	@Override public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Stays false for items not handled here, and super is not called for them.
		boolean h = false;
	    switch(item.getItemId()){
	    case R.id.menu_sort:
	    	sortOptions();
	    	h = true;
	    break;
	    case R.id.menu_clear:
	    	 // A separate local helper that shadows the field; it is opened and closed inside the
	    	 // confirm handler while the field's helper stays open for fillData.
	    	 final listDB mDbHelper = new listDB(FragmentC.this);
	    	 AlertDialog.Builder alert = new AlertDialog.Builder(this);  
	         alert.setTitle("Clear history?");  
	         alert.setPositiveButton("Yes, continue", new DialogInterface.OnClickListener() {  
	             public void onClick(DialogInterface dialog, int whichButton) {  

	            	mDbHelper.open();
	         	    mDbHelper.deleteAll();
	         	    // Counts after deleting so the title is reset, normally to "History (0)".
	         	    int count = mDbHelper.getHistoryCount();
	         	    mDbHelper.close();
	         		SpannableString s = new SpannableString("History (" + Integer.toString(count) + ")");
	         		s.setSpan(new TypefaceSpan(FragmentC.this, "BebasNeue"), 0, s.length(),
	         		      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	         		actionBar.setTitle(s);
	         	    // Refills through the field's helper, which is still open.
	         	    fillData(1);
	         	    Toast.makeText(FragmentC.this, "History cleared", Toast.LENGTH_SHORT).show();
	             }  
	         });  
	   
	         alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {  
	             public void onClick(DialogInterface dialog, int whichButton) {  
	                 dialog.cancel();
	             }  
	         });
	   
	         alert.show(); 
	         h = true;
	    break;
	    }  
	    return h;
	    
	
	} 
	

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
