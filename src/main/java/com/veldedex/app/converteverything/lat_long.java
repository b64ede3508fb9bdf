/*
 * Converts a pair of coordinates between decimal degrees and degrees-minutes-seconds, in one of
 * two modes chosen from a dialog. Tapping the placeholder view or the refresh menu item parses
 * both input fields into fields of this activity, and then calls convert(), which reads those
 * fields to build the result text. Each conversion also increments the record's use count, stores
 * a timestamp, logs an event through listDB, and shows the result in place of the placeholder. The
 * favorite and share menu items act on the same record and on the shown result.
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
import android.view.inputmethod.InputMethodManager;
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

public class lat_long extends SherlockActivity {
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private TextView placeholder;
	private TextView unit_text;
	private TextView precision_text;
	private TextView size_text;
	private EditText results;
	/**
	 * Raw DMS input text, kept so convert() can take each coordinate's sign from a leading minus.
	 * The parsed parts are stored without their signs.
	 */
	private String lat;
	private String lon;
	private TextView value_text;
	private TextView date_view;
	private TextView undo_button;
	String curr;
	/**
	 * Holds which of the two entries in units is active: 0 converts decimal degrees to DMS, 1
	 * converts DMS to decimal degrees.
	 */
	ArrayList<Long> myArr = new ArrayList<Long>();
	private long mRowId;
	private long isFavorite = 0;
	private long usenum;
	private Menu menu;
	private String use_name;
	private listDB mDbHelper;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private String PREF_FILE_NAME = "PrefFile";
	private TableLayout tlayout;
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * Parsed decimal-degree latitude and longitude for mode 0. If a field is left blank, the value
	 * from the previous parse, or 0.0, is kept.
	 */
	private double cnum;
	private double cnum2;
	String[] units = {"Decimal Degrees to Degrees Minutes Seconds", "Degrees Minutes Seconds to Decimal Degrees"};
	private int pos = 0;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	/**
	 * DMS parts scaled to millionths and made absolute, set by the mode 1 parser before convert()
	 * runs.
	 */
	private double absdlat;
	private double absdlon;
	private double absmlat;
	private double absmlon;
	private double absslat;
	private double absslon;
	private double latsign = 1.0;
	private double lonsign = 1.0;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        
        // The theme must be set before super.onCreate builds the window. The same preference also
        // picks the dark or light layout.
        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        Boolean theme_pref = settings.getBoolean("theme_pref", false);
        if(theme_pref == true){
        if(android.os.Build.VERSION.SDK_INT<=android.os.Build.VERSION_CODES.FROYO)
        {
                setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
        }
        else
        {
                setTheme(R.style.Theme_Sherlock);
        }
}
        
        super.onCreate(savedInstanceState);
        
		if(theme_pref == true){
			setContentView(R.layout.lat_dark);
		}else{
			setContentView(R.layout.lat);
		}
		SpannableString s = new SpannableString("Mapping");
	    s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Update the action bar title with the TypefaceSpan instance
        ActionBar actionBar = getSupportActionBar();
	    actionBar.setTitle(s);
        
        first_text = (TextView)findViewById(R.id.Question_text);
        third_text = (TextView)findViewById(R.id.upcoming);
        size_text = (TextView)findViewById(R.id.TextView05);
        value_text = (TextView)findViewById(R.id.image_text);
        unit_text = (TextView)findViewById(R.id.TextView02);
        second_text = (TextView)findViewById(R.id.TextView04);
        unit_text.setText(units[0]);
        precision_text = (TextView)findViewById(R.id.TextView03);
        placeholder = (TextView)findViewById(R.id.image_placeholder);
        first_edit = (EditText)findViewById(R.id.question);
        second_edit = (EditText)findViewById(R.id.question2);
        results = (EditText)findViewById(R.id.results);
        tlayout = (TableLayout)findViewById(R.id.TableLayout05);
        
        mDbHelper = new listDB(this);
		mDbHelper.open();
		
		Bundle extras = getIntent().getExtras();
	    // The row id of the record in listDB. Every favorite, usage and event write below is keyed
	    // on it.
	    mRowId = extras.getLong("id");
        
	    //GET INFO FROM THE MAIN DB
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        startManagingCursor(nCursor);
        // Reads the record's favorite flag, use count and name from the cursor as soon as it is
        // returned.
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        
        unit_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
    			unitOptions();
    		}
        });
        
        precision_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
      
    		}
        });


        // Runs a conversion in the selected mode. The body matches the refresh menu case.
        placeholder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	try {
            	
            	if(pos==0){
            		
            		// Accepts a plain number or a chain of divisions that is evaluated left to
            		// right, so "81/2" gives 40.5 and "90/2/3" gives 15.0. Input such as "/"
            		// splits into zero parts and is rejected.
            		if(!first_edit.getText().toString().equals("")){
		        		String s = first_edit.getText().toString();
		        		boolean p = s.contains("/");
		        		if(p==true){
		        			String[] parts = s.split("/");
		        			if (parts.length == 0) {
		        				throw new NumberFormatException();
		        			}
		        			Double[] deci = new Double[parts.length];
		        			for (int i = 0; i < parts.length; i++) {
		        			   deci[i] = Double.parseDouble(parts[i]);
		        			   if(i==0){
		        				   cnum = deci[i];  
		        			   }else{
		        				   cnum = cnum/deci[i];
		        			   }
		        			}          			
		        		}else{
		            		cnum = Double.parseDouble(first_edit.getText().toString());
		        		}
		        	}
            		
            		if(!second_edit.getText().toString().equals("")){
		        		String s = second_edit.getText().toString();
		        		boolean p = s.contains("/");
		        		if(p==true){
		        			String[] parts = s.split("/");
		        			if (parts.length == 0) {
		        				throw new NumberFormatException();
		        			}
		        			Double[] deci = new Double[parts.length];
		        			for (int i = 0; i < parts.length; i++) {
		        			   deci[i] = Double.parseDouble(parts[i]);
		        			   if(i==0){
		        				   cnum2 = deci[i];  
		        			   }else{
		        				   cnum2 = cnum2/deci[i];
		        			   }
		        			}          			
		        		}else{
		            		cnum2 = Double.parseDouble(second_edit.getText().toString());
		        		}
		        	}
		        	
		        	convert();
            	}else{
            		// Stores the raw text before it is validated, because convert() reads lat and
            		// lon for the signs.
            		lat = first_edit.getText().toString();
		        	lon = second_edit.getText().toString();
        		
		        	if(!first_edit.getText().toString().equals("") && !second_edit.getText().toString().equals("")){
            		
            			// Each coordinate needs exactly three space-separated parts, degrees,
            			// minutes and seconds, as in "40 42 51". A double space yields an empty
            			// part, which parseDouble rejects.
            			String lat_array[] = lat.split(" ");
            			String lon_array[] = lon.split(" ");
		        		if(lat_array.length != 3 || lon_array.length != 3){
			        		Toast.makeText(lat_long.this, "One or more required values is missing", Toast.LENGTH_SHORT).show();
			        	}else{
			        		// Each part is scaled to millionths and made absolute. Non-numeric
			        		// text makes parseDouble throw NumberFormatException, which the
			        		// handler catches and reports with a toast.
			        		absdlat = Math.abs(Math.round(Double.parseDouble(lat_array[0])*1000000));
							absmlat = Math.abs(Math.round(Double.parseDouble(lat_array[1])*1000000));
							absslat = Math.abs(Math.round(Double.parseDouble(lat_array[2])*1000000));
							
							absdlon = Math.abs(Math.round(Double.parseDouble(lon_array[0])*1000000));
							absmlon = Math.abs(Math.round(Double.parseDouble(lon_array[1])*1000000));
							absslon = Math.abs(Math.round(Double.parseDouble(lon_array[2])*1000000));
			        		
							convert();
	            		}
		        	}else{
		        		Toast.makeText(lat_long.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		        	}
            	}
            	} catch (NumberFormatException e) {
            		Toast.makeText(lat_long.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
            	}
            }
        });
    }
	
	/**
	 * Formats the result for the current mode from fields the caller has already filled in,
	 * records the use in the database, and shows the text. In mode 1 it depends on lat, lon and
	 * the abs* fields from the same parse.
	 */
	private void convert(){
		StringBuilder builder = new StringBuilder();
		if(pos==0){
			///This is the dd to dms bit
			double signlat = 1.0;
			double signlon = 1.0;
			// The sign is taken off and printed in front of the degrees, so every later step works
			// on magnitudes.
			if(cnum < 0){
				signlat = -1.0;
			}
			if(cnum2 < 0){
				signlon = -1.0;
			}
			
			// Rounding to millionths of a degree sets the precision of the input. For example,
			// 40.515625 becomes 40515625.
			double latAbs = Math.abs(Math.round(cnum*1000000));
			double lonAbs = Math.abs(Math.round(cnum2*1000000));
			
			// Degrees are the whole part. Minutes are the floor of 60 times the fraction. Seconds
			// come from the leftover fraction of a minute, floored to five decimals and then
			// multiplied by 60. Example: 40.515625 gives 0.515625*60 = 30.9375, so 30 minutes,
			// then 93750*60/100000 = 56.25, printing "40°  30'  56.25"".
			builder.append("Latitude: " + (signlat < 0 ? "-" : "") + (int)Math.floor(latAbs/1000000)+ "°  "+
					(int)(Math.floor(60*((latAbs/1000000)-(Math.floor(latAbs/1000000)))))+ "'  "+
					(((Math.floor(((60*((latAbs/1000000)-(Math.floor(latAbs/1000000)))) - Math.floor(60*((latAbs/1000000)-(Math.floor(latAbs/1000000)))))*100000)))*60)/100000 + "\"" +"\n");
			
			builder.append("Longitude: " + (signlon < 0 ? "-" : "") + (int)Math.floor(lonAbs/1000000)+ "°  "+
					(int)(Math.floor(60*((lonAbs/1000000)-(Math.floor(lonAbs/1000000)))))+ "'  "+
					(((Math.floor(((60*((lonAbs/1000000)-(Math.floor(lonAbs/1000000)))) - Math.floor(60*((lonAbs/1000000)-(Math.floor(lonAbs/1000000)))))*100000)))*60)/100000 + "\"");
										
		}else{
			////This is the dms to dd bit
				if(lat.startsWith("-")){
					latsign = -1.0;
				}else{
					latsign = 1.0;
				}
				if(lon.startsWith("-")){
					lonsign = -1.0;
				}else{
					lonsign = 1.0;
				}
				
				// Adds degrees, minutes/60 and seconds/3600 in millionths, rounds, applies the
				// sign and scales back. Example: "40 42 51" gives 40000000 + 700000 + 14166.67,
				// which rounds to 40714167 and becomes 40.714167. "-74 00 21" gives -74.005833.
				double latreal = (Math.round(absdlat + (absmlat/60) + absslat/3600)*latsign)/1000000;
				
				builder.append("Latitude: " + latreal + "\n");
				
				double lonreal = (Math.round(absdlon + (absmlon/60) + absslon/3600)*lonsign)/1000000;
				
				builder.append("Longitude: " + lonreal);
		}
		
		// A timestamp in seconds, used for both the usage update and the event entry.
		long curt = System.currentTimeMillis() / 1000;

		// The pre-increment writes the new count and also keeps the field in step for the next
		// conversion.
		mDbHelper.updateUsed(mRowId, "times", curt, ++usenum);
		
		// Fetches the record again to get its title for the event entry. The cursor is closed
		// right away because, unlike the one in onCreate, it is not managed by the activity.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		
		mDbHelper.createEvent(title, curt, builder.toString(), mRowId);
		
		// Swaps the placeholder for the results field. unitOptions reverses this swap.
		placeholder.setVisibility(View.GONE);
    	results.setText(builder.toString());
    	results.setVisibility(View.VISIBLE);
    	
    	InputMethodManager imm =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	}
	
    /**
     * Shows the mode chooser. Picking a mode clears both inputs and any result, because values
     * typed for one format do not parse in the other.
     */
    public void unitOptions(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	        //Do something with the selection
    	    	pos = item;
    	    	first_edit.setText("");
	    		second_edit.setText("");
    	    	
	    		if(pos==0){
	    			first_text.setText("Latitude");
	    			second_text.setText("Longitude");
	    			first_edit.setHint("");
	    			second_edit.setHint("");
	    		}else{
	    			first_text.setText("Latitude(Separate by space)");
	    			second_text.setText("Longitude(Separate by space)");
	    			// These sample hints show the space-separated format that the mode 1 parser
	    			// requires.
	    			first_edit.setHint("40 42 51");
	    			second_edit.setHint("74 00 21");
	    		}
	    		
    	    	unit_text.setText(units[pos]);
    	        dialog.cancel();
    	        
    	        // Restores the placeholder so the next tap runs a conversion in the new mode.
    	        placeholder.setVisibility(View.VISIBLE);
	    		results.setText("");
				results.setVisibility(View.GONE);
				
				InputMethodManager imm =
		                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    	    }
    	});
    	
    	AlertDialog alert = builder.create();
    	alert.show();
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		
		getSupportMenuInflater().inflate(R.menu.card_menu, menu);
		
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
 		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		// With the dark theme preference set, the refresh and bookmark items get their dark icon
		// variants.
		if(theme_pref==true){
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
 		}
        
        return super.onCreateOptionsMenu(menu);
    }

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.menu_fav:
        	// Toggles the favorite flag in the database and in the local copy, so later taps flip
        	// it again without another read.
        	if(isFavorite == 0){
        		mDbHelper.updateFav(mRowId, 1);
        		isFavorite = 1;
        		
        		Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
        	}else{
        		mDbHelper.updateFav(mRowId, 0);
        		isFavorite = 0;
        		
        		Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
        	}
            return true;
        case R.id.menu_clear:
    		return true;
        case R.id.menu_share:
        	Intent sendIntent = new Intent();
     		sendIntent.setAction(Intent.ACTION_SEND);
     		sendIntent.setType("text/plain");
     		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
     		// Shares whatever the results field holds. After a mode change this is empty.
     		sendIntent.putExtra(Intent.EXTRA_TEXT, "" + results.getText().toString());
     		startActivity(Intent.createChooser(sendIntent, "Share..."));
     		
     		return true;
        case R.id.menu_refresh:
        	// Repeats the placeholder's parse-and-convert path, with the same validation toasts.
        	try {
        	if(pos==0){
        		if(!first_edit.getText().toString().equals("")){
	        		String s = first_edit.getText().toString();
	        		boolean p = s.contains("/");
	        		if(p==true){
	        			// Splits on "/" and divides left to right, as in the placeholder handler.
	        			String[] parts = s.split("/");
	        			if (parts.length == 0) {
	        				throw new NumberFormatException();
	        			}
	        			Double[] deci = new Double[parts.length];
	        			for (int i = 0; i < parts.length; i++) {
	        			   deci[i] = Double.parseDouble(parts[i]);
	        			   if(i==0){
	        				   cnum = deci[i];  
	        			   }else{
	        				   cnum = cnum/deci[i];
	        			   }
	        			}
	        		}else{
	            		cnum = Double.parseDouble(first_edit.getText().toString());
	        		}
	        	}
        		
        		if(!second_edit.getText().toString().equals("")){
	        		String s = second_edit.getText().toString();
	        		boolean p = s.contains("/");
	        		if(p==true){
	        			String[] parts = s.split("/");
	        			if (parts.length == 0) {
	        				throw new NumberFormatException();
	        			}
	        			Double[] deci = new Double[parts.length];
	        			for (int i = 0; i < parts.length; i++) {
	        			   deci[i] = Double.parseDouble(parts[i]);
	        			   if(i==0){
	        				   cnum2 = deci[i];  
	        			   }else{
	        				   cnum2 = cnum2/deci[i];
	        			   }
	        			}
	        		}else{
	            		cnum2 = Double.parseDouble(second_edit.getText().toString());
	        		}
	        	}
        		
        		convert();
        	}else{
        		lat = first_edit.getText().toString();
	        	lon = second_edit.getText().toString();
        		
	        	if(!first_edit.getText().toString().equals("") && !second_edit.getText().toString().equals("")){
            		
        			String lat_array[] = lat.split(" ");
        			String lon_array[] = lon.split(" ");
	        		// Requires three space-separated parts for each coordinate before any parsing.
	        		if(lat_array.length != 3 || lon_array.length != 3){
		        		Toast.makeText(lat_long.this, "One or more required values is missing", Toast.LENGTH_SHORT).show();
		        	}else{
		        		// Stores each part in millionths without its sign. convert() takes the
		        		// sign from lat and lon.
		        		absdlat = Math.abs(Math.round(Double.parseDouble(lat_array[0])*1000000));
						absmlat = Math.abs(Math.round(Double.parseDouble(lat_array[1])*1000000));
						absslat = Math.abs(Math.round(Double.parseDouble(lat_array[2])*1000000));
						
						absdlon = Math.abs(Math.round(Double.parseDouble(lon_array[0])*1000000));
						absmlon = Math.abs(Math.round(Double.parseDouble(lon_array[1])*1000000));
						absslon = Math.abs(Math.round(Double.parseDouble(lon_array[2])*1000000));
		        		
						convert();
            		}
	        	}else{
	        		Toast.makeText(lat_long.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
	        	}
        	}
        	} catch (NumberFormatException e) {
        		Toast.makeText(lat_long.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
        	}
        	return true;
        default:
            // Returning false leaves unhandled items to other handlers.
            return false;
        }
    }
	
	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate. Nothing uses mDbHelper after this point.
		mDbHelper.close();
		super.onDestroy();
	}
}
