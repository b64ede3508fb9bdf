/*
 * Shows rows from the listDB helper as a list in this fragment, drawn with light or dark layouts
 * depending on the "theme_pref" boolean in the "PrefFile" preferences, and lets the user open a
 * row, toggle it as a favorite or set its category. onActivityCreated finds the views through the
 * host activity, opens mDbHelper and calls fillData, so the helper is open before any query runs.
 * Each change from the context menu or the category dialog writes through mDbHelper, rebuilds the
 * adapter with fillData, then scrolls back to the position saved in currentpos. onResume refreshes
 * the list again and loads an ad only when the package segment matches and the Play Services check
 * passes.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Date;

public class FragmentB extends Fragment {
	/**
	 * Preferences file read by onCreateView and fillData; both look up the same "theme_pref" key,
	 * so the fragment and its rows always pick the same theme.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Request code handed to the Play Services error dialog; onActivityResult matches it to decide
	 * whether to finish the host activity.
	 */
	private static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;

	private TableLayout trow1;
	private EditText search;
	private listDB mDbHelper;
	private ListView lv1;
	private AdView adView;
	/**
	 * Field initializers run in declaration order, so myPath must stay above package_name and
	 * thisPackage, which are derived from it.
	 */
	String myPath = getClass().getPackage().getName();
    String[] package_name = myPath.split("\\.");
    /**
     * Takes the fourth dot-separated segment of this class's package. For
     * com.veldedex.app.converteverything that is "converteverything". A package with fewer
     * than four segments would throw while the fragment is being constructed.
     */
    private String thisPackage = package_name[3];

    /**
     * First visible list position, saved before fillData replaces the adapter; a new adapter shows
     * the list from the top, so it is restored with setSelection afterwards.
     */
    private int currentpos = 0;
	
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// With no stored value the default false selects the light layout.
		Boolean theme_pref = getActivity().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getBoolean("theme_pref", false);
		
		int layout = R.layout.fragment_main_dummy;
		
		if(theme_pref){
			layout = R.layout.fragment_dark;
		}
	
        return inflater.inflate(layout, container, false);
        
    }
    
	@Override 
	public void onActivityCreated(Bundle savedInstanceState) { 
		super.onActivityCreated(savedInstanceState);
		
		
		// Views are looked up on the activity, not on the inflated fragment view; this works
		// because the fragment's view is part of the activity hierarchy by onActivityCreated.
		lv1 = (ListView) getActivity().findViewById(R.id.listView01);
		adView = (AdView) getActivity().findViewById(R.id.adView);
		search = (EditText) getActivity().findViewById(R.id.EditText02);
		trow1 = (TableLayout) getActivity().findViewById(R.id.TableLayout01);
		trow1.setVisibility(View.GONE);

		// Long-pressing a row now calls onCreateContextMenu and then onContextItemSelected.
		registerForContextMenu(lv1);
		
		lv1.setDividerHeight(0);
		// The helper must be opened before fillData, which queries it straight away.
		mDbHelper = new listDB(getActivity());
        mDbHelper.open();
       
        fillData();		
		
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	// The id is the row's "_id" value supplied by the cursor adapter, so it identifies
            	// the database row regardless of the current sort or scroll.
            	Cursor note = mDbHelper.fetchDeck(id);
                // Ties the cursor's lifetime to the host activity, which deactivates and closes it
                // with its own lifecycle.
                getActivity().startManagingCursor(note);
                String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
                long mRowId = note.getLong(note.getColumnIndexOrThrow("_id"));
                
                
                itemClick iClick = new itemClick();
                // itemClick turns the row title into a class name; Class.forName needs a fully
                // qualified name, and if no class matches the exception is only printed and
                // nothing opens.
                String name = iClick.getName(title);
                
                try{
                	Class <?> c = Class.forName(name);
        			Intent intent = new Intent(getActivity(), c);
        			// The target activity receives the row id under the "id" extra.
        			intent.putExtra("id", mRowId);
        			startActivity(intent);
        			
                } catch (ClassNotFoundException e1){
                	e1.printStackTrace();
                }
            } 
        });
			
	}
	
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) 
    {
        super.onCreateContextMenu(menu, v, menuInfo);
        android.view.MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.context_menu, menu);
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item) {
       switch (item.getItemId()) {  
       case R.id.favs:
    	     // info.id is the adapter id, that is the "_id", of the long-pressed row.
    	     AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
    	     Cursor nCursor = mDbHelper.fetchDeck(info.id);
    	     // A "fav" value of 0 counts as not favorite and is set to 1; any other value is
    	     // treated as favorite and reset to 0.
    	     long isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
    	     if(isFavorite == 0){
    	    	 mDbHelper.updateFav(info.id, 1);
    	    	 Toast.makeText(getActivity(), "Added to favorites", Toast.LENGTH_SHORT).show();
    	    	 // Save the scroll position, rebuild the list so the favorite marker updates, then
    	    	 // scroll back.
    	    	 currentpos = lv1.getFirstVisiblePosition();
    	    	 fillData();
    	    	 lv1.setSelection(currentpos);
    	    	 // Hides the soft keyboard tied to the search field once the list is refreshed.
    	    	 InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    	         imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
    	    	 
    	     } else {
    	    	 mDbHelper.updateFav(info.id, 0);
    	    	 Toast.makeText(getActivity(), "Removed from favorites", Toast.LENGTH_SHORT).show();
    	    	 currentpos = lv1.getFirstVisiblePosition();
    	    	 fillData();
    	    	 lv1.setSelection(currentpos);
    	    	 
    	    	 InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    	         imm.hideSoftInputFromWindow(search.getWindowToken(), 0); 
    	     }
       		      return true; 
       case R.id.categories:
    	     AdapterView.AdapterContextMenuInfo info2 = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
    	     SelectCategory(info2.id);
    	     
    	     return true;
       default:
            return super.onContextItemSelected(item);  
       }   
    }

	
	
	/**
	 * Builds a dialog with a spinner of categories; id is final so the button listeners can write
	 * to that row.
	 */
	private void SelectCategory(final long id){
		
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		final Spinner setFolder = new Spinner(getActivity());
		
		alert.setTitle("Category");  
        
        alert.setView(setFolder);
		
        Cursor c = mDbHelper.fetchCategories();
		
		// A cursor adapter needs an "_id" column in the categories cursor; only its "title" column
		// is shown in each spinner entry.
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(getActivity(),
				android.R.layout.simple_spinner_item, c,
				new String[] { "title" }, new int[] { android.R.id.text1 });
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setFolder.setAdapter(adapter);
       
        alert.setPositiveButton("Add", new DialogInterface.OnClickListener() {  
            public void onClick(DialogInterface dialog, int whichButton) {  
            	
            	// For a cursor-backed spinner the selected item is the cursor moved to that entry;
            	// it is null when there are no categories, and then nothing is written.
            	Cursor cc = (Cursor)setFolder.getSelectedItem();
        		if(cc != null){
        			
        			String spinnerString = cc.getString(cc.getColumnIndex("title"));
        			mDbHelper.updateCategory(id, spinnerString);
        			
        			 currentpos = lv1.getFirstVisiblePosition();
		    		 fillData();
		    		 lv1.setSelection(currentpos);
    		    	 
		    		 InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		    	     imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
		    	     
		    	     Toast.makeText(getActivity(), "Added to category " + spinnerString, Toast.LENGTH_SHORT).show();
        			
        		} 
            }
        }); 
        
        
        alert.setNeutralButton("Default", new DialogInterface.OnClickListener() {  
            public void onClick(DialogInterface dialog, int whichButton) {  
            	
	            // "0" is the category value that the row adapter treats as no category, so the row
	            // shows only its usage text.
	            mDbHelper.updateCategory(id, "0");
	        			
				 currentpos = lv1.getFirstVisiblePosition();
	    		 fillData();
	    		 lv1.setSelection(currentpos);
			    		 
	    		 InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		    	 imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
		    	     
		    	 Toast.makeText(getActivity(), "Removed from category", Toast.LENGTH_SHORT).show();
            	
            }
        }); 
       
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {  
            public void onClick(DialogInterface dialog, int whichButton) {  
                dialog.cancel();
            }  
        });
  
        alert.show();
    }
	
	private void fillData() {
		
		Boolean theme_pref = getActivity().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getBoolean("theme_pref", false);
		
		int layout = R.layout.list_item;
		
		if(theme_pref){
			layout = R.layout.list_item_dark;
		}

        // The argument is passed straight to the helper, which decides the rows and their order.
        Cursor notesCursor = mDbHelper.fetchDecks(2);
        getActivity().startManagingCursor(notesCursor);
        
        // Only KEY_NAME is bound automatically; the other row views are filled in getView.
        SimpleCursorAdapter notes = new TaskSimpleCursorAdapter(getActivity(), layout, notesCursor, 
        	      new String[] {listDB.KEY_NAME}, 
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
			// super.getView moves the adapter's cursor to this position before binding, so the
			// getCursor() reads below return this row's columns.
			View v = super.getView(position, convertView, parent);
			TextView card_count = (TextView) v.findViewById(R.id.upcoming);
			TextView is_fav = (TextView) v.findViewById(R.id.history);
			TextView status = (TextView) v.findViewById(R.id.TextView01);
			
			
			
			Cursor c = getCursor();

			long id = c.getLong(c.getColumnIndex("_id"));
			long timeModified = c.getLong(c.getColumnIndex("ts"));
			String used = c.getString(c.getColumnIndex("used"));
			long numused = c.getLong(c.getColumnIndex("used_num"));
			long fav = c.getLong(c.getColumnIndex("fav"));
			String category = c.getString(c.getColumnIndex("category"));
			
			// With category "0" the status shows only "3 uses"-style text, for example numused 3
			// and used "x" give "3 x"; otherwise the category follows, as "3 x | Lengths".
			if(category.equals("0")){
				status.setText(Long.toString(numused)+ " " + used);
			} else {
				status.setText(Long.toString(numused)+ " " + used + " " + "|" + " " + category);
			}
			
			
			// A stored "ts" of 0 means the row was never used.
			if(timeModified == 0){
				card_count.setText("Never used");
			} else {
				// "ts" is stored in seconds and Date expects milliseconds, so 1,000 becomes
				// 1,000,000 ms.
				Date d = new Date(timeModified * 1000);
				PrettyDate s = new PrettyDate(d);
				card_count.setText(s.toString());
			}
            if(fav == 0){
            	// INVISIBLE rather than GONE keeps the marker's space so every row lines up.
            	is_fav.setVisibility(View.INVISIBLE);
            } else {
            	is_fav.setVisibility(View.VISIBLE);
            }
			
			
			return v; 
			}
	}
	
	
    @Override
	public void onResume(){
		super.onResume();

    	// Check the device for Google Play Services, and check the package name to see whether or not to display the ads.
        if(thisPackage.equals("converteverything")){
        	if(checkPlayServices()){
    		AdRequest adRequest = new AdRequest.Builder().build();
    		adView.loadAd(adRequest); }
    	}
        
        // Rebuilds the list each time the fragment resumes, so changes made in an activity opened
        // from a row show up on return.
        fillData();
        
	}
    
    /**
     * Returns true only when Play Services report SUCCESS; a recoverable error shows the system
     * dialog and returns false, any other error shows a toast and finishes the host activity.
     */
    private boolean checkPlayServices() {
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
        if (status != ConnectionResult.SUCCESS) {
            if(GooglePlayServicesUtil.isUserRecoverableError(status)) {
                showErrorDialog(status);
            } else {
                Toast.makeText(getActivity(), "This device is not supported.", Toast.LENGTH_LONG).show();
                getActivity().finish();
            }
            return false;
        }
        return true;
    }

    void showErrorDialog(int code) {
        GooglePlayServicesUtil.getErrorDialog(code, getActivity(), REQUEST_CODE_RECOVER_PLAY_SERVICES).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
            switch(requestCode) {
            case REQUEST_CODE_RECOVER_PLAY_SERVICES:
                // Cancelling the Play Services dialog ends the host activity; any other result
                // keeps it open.
                if(resultCode == getActivity().RESULT_CANCELED) {
                    Toast.makeText(getActivity(), "Google Play Services must be installed.",
                            Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
                return;
            // Other request codes go to the default fragment handling.
            default:
                super.onActivityResult(requestCode, resultCode, data);
            }
    }
    
}
