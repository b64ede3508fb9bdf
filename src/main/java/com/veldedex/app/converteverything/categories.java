/*
 * A list screen over listDB rows of one category, passed in the launching intent, or of the
 * default category "0" when none is passed. onCreate applies the saved theme, opens the database,
 * titles the action bar with the row count and fills the list. A text watcher then swaps the list
 * between that category view (fillData, TaskSimpleCursorAdapter) and a text search (searchInfo,
 * TaskSimpleCursorAdapter2). Each adapter swap builds a new cursor tied to the activity through
 * startManagingCursor. Tapping a row records its use and opens the activity whose class name
 * itemClick derives from the row's title. Long-pressing a row toggles its favorite flag or moves
 * it to another category. The database opened in onCreate stays in mDbHelper until onDestroy
 * closes it.
 */
package com.veldedex.app.converteverything;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Date;

public class categories extends SherlockActivity {
	private String PREF_FILE_NAME = "PrefFile";
	private ActionBar actionBar;
	private ListView lv1;
	private listDB mDbHelper;
	String myPath = this.getClass().getPackage().getName();
	String[] package_name = myPath.split("\\.");
	/**
	 * Field initializers run before onCreate. The package
	 * "com.veldedex.app.converteverything" splits into four segments, so index 3 is
	 * "converteverything". A package with fewer than four segments would throw here, while the
	 * activity is being built.
	 */
	private String thisPackage = package_name[3];
	private String category;
	private long thisid;
	private AdView adView;
	private int currentpos = 0;
	private EditText search;
	private static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;
	@Override
	protected void onCreate(Bundle savedInstanceState) {


		Boolean theme_pref;

		SharedPreferences appData = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		theme_pref = appData.getBoolean("theme_pref", false);

		// setTheme only takes effect when called before super.onCreate and setContentView, so the
		// preference is read first. FROYO and older devices get the light theme with a dark action
		// bar, and newer ones get the dark Sherlock theme.
		if (theme_pref) {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		}

		super.onCreate(savedInstanceState);

		if (theme_pref) {
			setContentView(R.layout.fragment_dark);
		} else {
			setContentView(R.layout.fragment_main_dummy);
		}
		
		Bundle extras = getIntent().getExtras(); 
		// The "category" key decides the mode. Without it, category becomes "0", the value the
		// list adapter treats as having no category, and thisid keeps its default of 0.
		if(extras.containsKey("category"))
		{
			category =  extras.getString("category");
			thisid = extras.getLong("id");
		} else {
			category = "0";
		}

		
		actionBar = getSupportActionBar();

		lv1 = (ListView) findViewById(R.id.listView01);
		adView = (AdView) findViewById(R.id.adView);
		registerForContextMenu(lv1);
		search = (EditText) findViewById(R.id.EditText02);
		// Keeps the keyboard closed on entry even though the search field is in the layout.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		lv1.setDividerHeight(0);
		mDbHelper = new listDB(this);
		mDbHelper.open();

		
		// The title is the category name followed by its row count, for example a count of 12 for
		// "Length" gives "Length (12)", drawn in the BebasNeue typeface across the whole string.
		int count = mDbHelper.getCatCount(category);
    	
		SpannableString s = new SpannableString(category + " (" + Integer.toString(count) + ")");
    	s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    	actionBar.setTitle(s);
	
    	// Sort order 1 is the order sortOptions labels "Alphabetically".
    	fillData(1);

		TextWatcher filterTextWatcher = new TextWatcher() {

			public void afterTextChanged(Editable s) {
				// Any non-empty text runs a database-wide search. Clearing the field rebuilds the
				// category list in sort order 1, so a sort picked earlier is not kept.
				if (!search.getText().toString().equals("")) {
					String s2 = search.getText().toString();
					searchInfo(s2);
				} else {
					fillData(1);
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

		};
		search.addTextChangedListener(filterTextWatcher);
		lv1.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
	            // id is the row id the adapter reports for the tapped item. That row is fetched
	            // again to read its name and _id.
	            Cursor note = mDbHelper.fetchDeck(id);
                startManagingCursor(note);
                
				String title=	note.getString(
                       note.getColumnIndexOrThrow(listDB.KEY_NAME));
				
			    long mRowId = note.getLong(
			              note.getColumnIndexOrThrow("_id"));
		
			    // Stored in seconds. The adapters multiply ts by 1000 to get back to milliseconds
			    // for Date.
			    long timeint = (System.currentTimeMillis()/1000);
				// Records the use under thisid, the id from the launching intent, not under the
				// tapped row's id.
				mDbHelper.updateCategoryTime(thisid,timeint,title);
				itemClick iClick = new itemClick();
				String name = iClick.getName(title);

				Class<?> c;
				try {
					// If no class with the mapped name exists, the exception is only printed and
					// the screen stays as it is.
					c = Class.forName(name);

					Intent intent = new Intent(categories.this, c);
					intent.putExtra("id", mRowId);
					startActivity(intent);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();

				}

			}
		});
	}

	/**
	 * Rebuilds the category list from scratch: the row layout follows the current theme
	 * preference, and fetchCats returns this category's rows in the given sortOrder. Only the name
	 * column is bound automatically. The adapter fills the other fields itself. Setting a new
	 * adapter drops the scroll position, which is why callers save and restore it.
	 */
	private void fillData(int sortOrder) {
		Boolean theme_pref;
		SharedPreferences appData = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		theme_pref = appData.getBoolean("theme_pref", false);
		int layoutID = R.layout.list_item;
		if (theme_pref) {
			layoutID = R.layout.list_item_dark;
		}
		Cursor notesCursor = mDbHelper.fetchCats(category, sortOrder);
		startManagingCursor(notesCursor);

		String[] from = new String[] { listDB.KEY_NAME };
		int[] to = new int[] { R.id.TextView012   };

		SimpleCursorAdapter notes = new TaskSimpleCursorAdapter(this,
				layoutID, notesCursor, from, to);
		lv1.setAdapter(notes);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Ads load only when the third package segment is "converteverything" and Play Services
		// reports success.
		if (thisPackage.equals("converteverything")) {
			if (checkPlayServices()) {

				AdRequest adRequest = new AdRequest.Builder().build();

				// Load ads into Banner Ads
				adView.loadAd(adRequest);
			}
		}
		// Rebuilding on every resume shows usage counts and times updated by the activity opened
		// from a row.
		fillData(1);
	}

	/**
	 * Returns true only for SUCCESS. A recoverable status shows the platform's repair dialog with
	 * request code 1001 and returns false. An unrecoverable status shows a toast and closes the
	 * activity.
	 */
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
		GooglePlayServicesUtil.getErrorDialog(code, this,
		REQUEST_CODE_RECOVER_PLAY_SERVICES).show();
		}

		@Override
		protected void onActivityResult(int requestCode, int resultCode,
		Intent data) {
		// Only request code 1001 is handled here. A cancelled repair closes the screen. Any other
		// result returns, and the following onResume checks Play Services again before loading
		// ads. Other request codes go to the superclass.
		switch (requestCode) {
		case REQUEST_CODE_RECOVER_PLAY_SERVICES:
		if (resultCode == RESULT_CANCELED) {
		Toast.makeText(this, "Google Play Services must be installed.",
		Toast.LENGTH_SHORT).show();
		finish();
		}
		return;
		}
		super.onActivityResult(requestCode, resultCode, data);
		}

	/**
	 * Works like fillData, but the cursor comes from searchDB with only the typed text, so matches
	 * are not limited to the current category. TaskSimpleCursorAdapter2 explains each match.
	 */
	private void searchInfo(String s) {
		Boolean theme_pref;
		SharedPreferences appData = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		theme_pref = appData.getBoolean("theme_pref", false);
		int layoutID = R.layout.list_item;
		if (theme_pref) {
			layoutID = R.layout.list_item_dark;
		}
		Cursor notesCursor = mDbHelper.searchDB(s);
		startManagingCursor(notesCursor);

		String[] from = new String[] { listDB.KEY_NAME };
		int[] to = new int[] { R.id.TextView012  };

		// Now create a cursor adapter and set it to display using our row
		SimpleCursorAdapter notes = new TaskSimpleCursorAdapter2(this,
				layoutID, notesCursor, from, to);
		lv1.setAdapter(notes);

	}

	
	/**
	 * Reached by long-pressing a row, since onCreate registered lv1 for context menus.
	 */
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.context_menu, menu);
	}

	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case R.id.categories:
			// info.id is the database row id of the long-pressed item, as supplied by the cursor
			// adapter.
			AdapterContextMenuInfo info = (AdapterContextMenuInfo) item
					.getMenuInfo();
			SelectCategory(info.id);

			return true;
		case R.id.favs:
			AdapterContextMenuInfo favInfo = (AdapterContextMenuInfo) item
					.getMenuInfo();
			Cursor nCursor = mDbHelper.fetchDeck(favInfo.id);


		    long fav = nCursor.getLong(
			              nCursor.getColumnIndexOrThrow("fav"));
		  
		    
		    // A fav of 0 becomes 1, and any other value becomes 0. In both branches the first
		    // visible position is saved before fillData replaces the adapter and restored after,
		    // so the list does not jump to the top. The keyboard is also hidden.
		    if(fav==0)
		    {
		    	mDbHelper.updateFav(favInfo.id,1);
		    	Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
		    	currentpos = lv1.getFirstVisiblePosition();
		    	fillData(1); 
				lv1.setSelection(currentpos);
		    	
		    	InputMethodManager imm = (InputMethodManager)getSystemService(
					    Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
				
		    	
		    }
		    else
		    {
		    	mDbHelper.updateFav(favInfo.id,0);
		    	Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
		    	currentpos = lv1.getFirstVisiblePosition();
		    	fillData(1); 
				lv1.setSelection(currentpos);
		    	InputMethodManager imm = (InputMethodManager)getSystemService(
					    Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
		    }
			return true;

		}
		return super.onContextItemSelected(item);
	}

	
	
	/**
	 * Shows a dialog with a spinner over every category title from fetchCategories. "Add" moves
	 * the row, "Default" moves it back to "0", and "Cancel" does nothing. id is copied into a
	 * final local so the listeners can use it.
	 */
	private void SelectCategory(long id) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		final long id2 = id;
		final Spinner setFolder = new Spinner(this);
		alert.setTitle("Category");
		alert.setView(setFolder);
		
		Cursor c = mDbHelper.fetchCategories();

        SimpleCursorAdapter adapter =  new SimpleCursorAdapter(this ,
                        android.R.layout.simple_spinner_item , c , new String[]  {"title"} ,  new int[]  { android.R.id.text1 } );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    		setFolder.setAdapter(adapter);
		
		
		alert.setPositiveButton("Add", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				
				// With a cursor adapter the selected item is the cursor positioned on the chosen
				// row. It is null when there are no categories, and then the button does nothing.
				Cursor cc = (Cursor) setFolder.getSelectedItem();
				if (cc!=null)
				{
					String spinnerString = cc.getString(cc.getColumnIndex("title"));
					
					// Picking the category already shown only shows a toast and writes nothing.
					if(spinnerString.equals(category))
					{
						Toast.makeText(categories.this, "Already in category", Toast.LENGTH_SHORT).show();
					} else {
				    mDbHelper.updateCategory(id2,spinnerString);
				    currentpos = lv1.getFirstVisiblePosition();
					fillData(1); 
			    	// Recounted after updateCategory, so the title shows the size after the move,
			    	// usually one less.
			    	int count = mDbHelper.getCatCount(category);
					SpannableString s = new SpannableString(category + " (" + Integer.toString(count) + ")");
					s.setSpan(new TypefaceSpan(categories.this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					actionBar.setTitle(s);
			    	lv1.setSelection(currentpos);
					InputMethodManager imm = (InputMethodManager)getSystemService(
						    Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
					   
					Toast.makeText(categories.this, "Added to category " + spinnerString, Toast.LENGTH_SHORT).show();
					
					}
				}

			}
		});

		alert.setNeutralButton("Default",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

					 // "0" is the no-category value. The count is taken after this update, so the
					 // title shows the reduced size.
					 mDbHelper.updateCategory(id2,"0");
					 int count = mDbHelper.getCatCount(category);
						currentpos = lv1.getFirstVisiblePosition();
						fillData(1); 
				    	lv1.setSelection(currentpos);
				    	SpannableString s = new SpannableString(category + " (" + Integer.toString(count) + ")");
						s.setSpan(new TypefaceSpan(categories.this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						actionBar.setTitle(s);
				    	InputMethodManager imm = (InputMethodManager)getSystemService(
						    Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
					Toast.makeText(categories.this, "Removed from category", Toast.LENGTH_SHORT).show();
					}
				});

		alert.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.cancel();
					}
				});
		alert.show();
	}
	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        getSupportMenuInflater().inflate(R.menu.category_menu, menu);
	    	Boolean theme_pref;
			SharedPreferences appData = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
			theme_pref = appData.getBoolean("theme_pref", false);
	    	// The dark theme needs a different sort icon so it stays visible on a dark action bar.
	    	if(theme_pref){
				menu.findItem(R.id.action_sort).setIcon(R.drawable.sort_dark);
				}
			return super.onCreateOptionsMenu(menu);
	       
	    }
	    

	    public void supportOptions() 
	    {

	    	// Choosing index 0 opens a mail chooser with a fixed recipient and subject. Index 1
	    	// opens a web page. The dialog closes after either choice.
	    	final CharSequence[] items = {"E-mail","Twitter"};

	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setTitle("Choose...");
	    	builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	    		public void onClick(DialogInterface dialog, int item) {


	        	    if(item==0){
	        			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	            		
	            		emailIntent.setType("plain/text");
	            		String address = "support@mail.example";
	            		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { address });
	            		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
	            		
	            		startActivity(Intent.createChooser(emailIntent, "Send mail..."));  
	        			dialog.cancel();
	        			}
	        		if(item==1){
	        			Intent twitterIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://twitter.com/#!/example_user"));
	        			
	        			startActivity(twitterIntent);  	
	        			dialog.cancel();
	        			}
	        		

	    			
	    		}
	    	});

	    	AlertDialog alert = builder.create();

	    	alert.show();

	    }
	    public void sortOptions() 
	    {

	    	// The list index 0 to 3 maps to fillData sort orders 1 to 4, in the order of these
	    	// labels.
	    	final CharSequence[] items = {"Alphabetically","Most Used","Least Used","Last Used"};

	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setTitle("Choose...");
	    	builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	    		public void onClick(DialogInterface dialog, int item) {


	        		    switch(item)
	        		    {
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

	    			
	    		dialog.cancel();
	    		}
	    	});

	    	AlertDialog alert = builder.create();

	    	alert.show();

	    }
	    @Override
	    public boolean onMenuItemSelected(int featureId, com.actionbarsherlock.view.MenuItem item) {
	       Intent faq;
	        // Returns true for the four handled items and false for any other.
	        switch (item.getItemId()) {
	        

	        case R.id.action_faq:
				faq = new Intent(android.content.Intent.ACTION_VIEW,
						   Uri.parse("http://blog.example/2014/05/how-do-i-set-category-as-favorite-go.html"));
				
							startActivity(faq);
							
			
	            return true;
	        case R.id.action_sort:
	        	sortOptions();
	        	return true;
	        case R.id.action_support:         
	        	supportOptions();           
				return true;
	        case R.id.switch_theme:
	        	SharedPreferences appData = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
	        	Boolean theme_pref = appData.getBoolean("theme_pref", false);
				SharedPreferences.Editor editor = appData.edit();
				if (theme_pref) {
					editor.putBoolean("theme_pref", false);
				} else {
					editor.putBoolean("theme_pref", true);
				}
				// commit writes synchronously, so the flipped value is on disk before the process
				// is killed below.
				editor.commit();
				// Restart the app so the new theme is applied
				Intent mStartActivity = new Intent(this, MainActivity.class);
				int mPendingIntentId = 123456;
				// FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request
				// code. The alarm starts MainActivity about 100 ms later, after System.exit has
				// ended this process, and onCreate then reads the new preference.
				PendingIntent mPendingIntent = PendingIntent.getActivity(this, mPendingIntentId,    mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
				AlarmManager mgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
				mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
				System.exit(0);
				return true;
	            

	        default:
	            return false;
	        }
	        
	    }

	    
	/**
	 * Binds category rows. super.getView binds the name and moves the shared cursor to position,
	 * so getCursor() then reads the columns of the row being drawn.
	 */
	private class TaskSimpleCursorAdapter extends SimpleCursorAdapter {
		public TaskSimpleCursorAdapter(Context context, int layout,
				Cursor c, String[] from, int[] to) {
			super(context, layout, c, from, to);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = super.getView(position, convertView, parent);
			TextView card_count = (TextView) v.findViewById(R.id.upcoming);
			TextView is_fav = (TextView) v.findViewById(R.id.history);
			TextView status = (TextView) v.findViewById(R.id.TextView01);
			Cursor c = getCursor();

			c.getLong(c.getColumnIndex("_id"));
			long timeModified = c.getLong(c.getColumnIndex("ts"));
			String used = c.getString(c.getColumnIndex("used"));
			long numused = c.getLong(c.getColumnIndex("used_num"));
		    long fav = c.getLong(c.getColumnIndex("fav"));
		    String category = c.getString(c.getColumnIndex("category"));
		    
		    // Rows in the default category "0" show only the use count and label. Others append
		    // the category, for example used_num 5 with category "Work" gives "5" + " " + used + "
		    // | Work".
		    if(category.equals("0"))
		    {
		    status.setText(Long.toString(numused) + " " + used);	
		    }
		    else
		    {
		    status.setText(Long.toString(numused) + " " + used + " | " + category);	
		    }
			// A ts of 0 means the row was never opened. Otherwise the stored seconds are turned
			// into a Date for PrettyDate.
			if (timeModified == 0) {
				card_count.setText("Never used");
			} else
			{
			Date d = new Date(timeModified*1000);
			PrettyDate s = new PrettyDate(d);
			card_count.setText(s.toString());
			}
			// INVISIBLE rather than GONE keeps the row layout the same size whether or not the
			// marker shows.
			if (fav==0) {
				is_fav.setVisibility(View.INVISIBLE);
			} else {
				is_fav.setVisibility(View.VISIBLE);
            }
			 
			return v;

		}
	}
	
	/**
	 * Binds search rows. Instead of a use count, the status line lists where the typed text
	 * matched: in the name and in the comma-separated, lower-cased "loc" values.
	 */
	private class TaskSimpleCursorAdapter2 extends SimpleCursorAdapter {
		public TaskSimpleCursorAdapter2(Context context, int layout,
				Cursor c, String[] from, int[] to) {
			super(context, layout, c, from, to);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = super.getView(position, convertView, parent);
			TextView card_count = (TextView) v.findViewById(R.id.upcoming);
			TextView is_fav = (TextView) v.findViewById(R.id.history);
			TextView status = (TextView) v.findViewById(R.id.TextView01);
			Cursor c = getCursor();

			c.getLong(c.getColumnIndex("_id"));
			long timeModified = c.getLong(c.getColumnIndex("ts"));
			c.getString(c.getColumnIndex("used"));
			c.getLong(c.getColumnIndex("used_num"));
		    long fav = c.getLong(c.getColumnIndex("fav"));
		    String units = c.getString(c.getColumnIndex("loc"));
		    String name = c.getString(c.getColumnIndex(listDB.KEY_NAME));
		    		    
		    String ul = units.toLowerCase();
		    String[] u = ul.split(",");
		    String s2 = search.getText().toString().toLowerCase();
		    StringBuilder builder = new StringBuilder();
	        int count = 0;
	        
		    
	        // The search text is compared in lower case. For example, with "met" typed, a name
	        // "Length" and loc "Meter,Kilometer,Mile", the name does not match, "meter" and
	        // "kilometer" do, and "mile" does not. The count is 2, and the line reads "2 matches:
	        // meter,kilometer".
	        if(name.toLowerCase().contains(s2))
	        {
	        builder.append("title(" + name.toLowerCase() + "),"); 
	        count++;
	        }

	        for(String s : u) {
	        	// The "int_generator" entry never counts as a match, even when it contains the
	        	// text.
	        	if(s.contains(s2) && !s.equals("int_generator"))
	        	{
	            builder.append(s+",");
	            count++;
	        	}
	        }
		    String m= " matches:";
	        if(count==1)
	        {m= " match:";}
	        
	        // Removes only the single trailing comma left by the loop. With no matches the line
	        // reads "0 matches: ".
	        String str = builder.toString().replaceAll(",$","");

		    status.setText(Integer.toString(count) + m + " " + str);	

			if (timeModified == 0) {
				card_count.setText("Never used");
			} else
			{
			Date d = new Date(timeModified*1000);
			PrettyDate s = new PrettyDate(d);
			card_count.setText(s.toString());
			}
			if (fav==0) {
				is_fav.setVisibility(View.INVISIBLE);
			} else {
				is_fav.setVisibility(View.VISIBLE);
            }
			 
			return v;

		}
	}


	

	/**
	 * Closes the database opened in onCreate. Before this point, every handler relies on mDbHelper
	 * being open.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
