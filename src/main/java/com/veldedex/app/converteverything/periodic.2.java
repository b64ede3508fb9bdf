package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import java.util.HashMap;
import java.util.Map;

public class periodic extends SherlockActivity {
	
	private EditText results;
	private TextView size_text, unit_text, first_text;
	private TextView placeholder;
	private long isFavorite=0;
	private long mRowId, usenum;
	private listDB mDbHelper;
	private String PREF_FILE_NAME = "PrefFile";
	
	String[] units = {
			"Element Name", // 0
			"Atomic Number", // 1
			"Element Symbol", // 2
	};
	
	HashMap<Integer, String> atomic_number = new HashMap<Integer, String>();
	HashMap<String, String> element_symbol = new HashMap<String, String>();
	HashMap<Integer, String> details = new HashMap<Integer, String>();
		
	Integer [] a_number = new Integer [atomic_number.size()];
	String [] e_names = new String [atomic_number.size()];
	String [] e_symbol = new String [element_symbol.size()];
	String [] test = new String [element_symbol.size()];
	String [] test2 = new String [element_symbol.size()];
	private int pos = 0, pos1 = 0;
	
	private void convert() {
		StringBuilder stringBuilder = new StringBuilder();
		
		if (pos == 0){
			// A name missing from atomic_number yields a null key.
			Integer a_num = getKeyByValue(atomic_number, e_names[pos1]);
			stringBuilder.append(details.get(a_num));
		}
		if (pos == 1){
			// Uses the text currently shown, so anything that is not an integer throws
			// NumberFormatException.
			Integer a_num = Integer.parseInt(size_text.getText().toString());
			stringBuilder.append(details.get(a_num));
		}
		if (pos == 2){
			// Two reverse lookups: the symbol gives the element name from element_symbol, and the
			// name gives the atomic number from atomic_number.
			String name = getKeyByValue(element_symbol, e_symbol[pos1]);
			Integer a_num = getKeyByValue(atomic_number, name);
			stringBuilder.append(details.get(a_num));
		}
		
		//Add usage stats
		long today = System.currentTimeMillis()/1000;
		mDbHelper.updateUsed(mRowId, "times", today, (usenum + 1));
	    
	    Cursor deck = mDbHelper.fetchDeck(mRowId);
	    String time = deck.getString(deck.getColumnIndexOrThrow(listDB.KEY_NAME));
	    
		placeholder.setVisibility(View.GONE);
		results.setText(stringBuilder.toString());
		
		// The event is logged after setText, so it stores exactly the text shown.
		mDbHelper.createEvent(time, today, results.getText().toString(), mRowId);
		
		results.setVisibility(View.VISIBLE);

	}
	
	// Find HashMap key by giving value
	public static <T, E> T getKeyByValue(Map<T, E> map, E value) {
	    for (Map.Entry<T, E> entry : map.entrySet()) {
	        if (value.equals(entry.getValue())) {
	            return entry.getKey();
	        }
	    }
	    return null;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getSupportMenuInflater();
	    inflater.inflate(R.menu.card_menu, menu);
	    
		SharedPreferences mPreferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		// Without a stored theme_pref, the default light icons are kept.
		Boolean dark = mPreferences.getBoolean("theme_pref", false);
	    
	    if (dark == true) {
	    	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
	    	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
	    }
	    
	    return super.onCreateOptionsMenu(menu);
	}

	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int item) {
		    	// A new unit list resets pos1 to 0, so its first entry is shown and converted.
		    	pos = item;
		    	pos1 = 0;
				unit_text.setText(units[item]);
				
				if (pos == 0){
					first_text.setText("Name");
					size_text.setText(e_names[pos1]);
				}
				if (pos == 1){
					first_text.setText("Number");
					size_text.setText(Integer.toString(a_number[pos1]));
				}
				if (pos == 2){
					first_text.setText("Symbol");
					size_text.setText(e_symbol[pos1]);
				}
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
		builder.setSingleChoiceItems(test, -1, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int item) {
		    	// item indexes test, and the same index is read from e_names, test2 and e_symbol,
		    	// so these arrays must stay aligned.
		    	pos1 = item;
		    	
		    	if (pos == 0){
					size_text.setText(e_names[pos1]);
				}
		    	if (pos == 1){
					size_text.setText(test2[pos1]);
				}
		    	if (pos == 2){
					size_text.setText(e_symbol[pos1]);
				}
		    	
		    	convert();
		       
		    	dialog.cancel();
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case R.id.menu_clear:
	            return true;
	        case R.id.menu_share:
	        	Intent sendIntent = new Intent();
	    		sendIntent.setAction(Intent.ACTION_SEND);
	    		sendIntent.setType("text/plain");
	    		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
	    		sendIntent.putExtra(Intent.EXTRA_TEXT, "" + results.getText().toString());
	    		startActivity(Intent.createChooser(sendIntent, "Share..."));
	            return true;
	        case R.id.menu_fav:
	        	// isFavorite holds only 0 or 1. The database is updated first and the field then
	        	// mirrors it.
	        	if (isFavorite == 0){
	        		mDbHelper.updateFav(mRowId, 1);
	        		isFavorite = 1;
	        		Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
	        	}else{
	        		mDbHelper.updateFav(mRowId, 0);
	        		isFavorite = 0;
	        		Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
	        	}
	            return true;
	        case R.id.menu_refresh:
	        	convert();
	        	
	        	return true;
	        default:
	            return false;
	    }
	}
}
