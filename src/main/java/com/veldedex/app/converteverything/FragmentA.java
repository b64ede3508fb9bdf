/*
 * Shows a searchable, themed list of database rows, lets the user open, favorite or categorize
 * each row, and shows a banner ad when Play Services is available. onActivityCreated opens the
 * listDB helper that every later query and update uses, then builds the full list with fillData.
 * Each edit of the search box swaps in either the full list or the searchInfo result, each with
 * its own row adapter. Context-menu actions write to the database, rebuild the list and restore
 * the scroll position. onResume rebuilds the list and gates the ad on the package check and
 * checkPlayServices.
 */
package com.veldedex.app.converteverything;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Date;

@SuppressWarnings("deprecation")
public class FragmentA extends Fragment {
	/**
	 * Passed to the Play Services error dialog so that onActivityResult can recognize its result.
	 */
	private static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;
	/**
	 * Preference file read for the "theme_pref" flag by onCreateView, fillData and searchInfo, so
	 * the screen layout and the row layouts follow the same setting.
	 */
	private String PREF_FILE_NAME = "PrefFile"; 

	private ListView lv1;
	private EditText search;
	private listDB mDbHelper;

	private AdView adView;
	String myPath = getClass().getPackage().getName(); 	
	String[] package_name = myPath.split("\\.");
	/**
	 * For the package "com.veldedex.app.converteverything" the split gives four parts, and index 3
	 * is "converteverything", which onResume compares to decide whether to load an ad.
	 */
	private String thisPackage = package_name[3];
	
	/**
	 * Scroll position saved before a list rebuild and restored after it.
	 */
	private int currentpos = 0;
	
	/**
	 * A true "theme_pref" selects the dark screen layout; a missing preference counts as false.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getActivity();
		Boolean theme_pref = getActivity().getSharedPreferences(PREF_FILE_NAME, Activity.MODE_PRIVATE).getBoolean("theme_pref", false);
		int layoutRes = R.layout.fragment_main_dummy;
		
		if (theme_pref) {
			layoutRes=R.layout.fragment_dark;
		}
		return inflater.inflate(layoutRes, container, false);
	}

	/**
	 * The views are looked up through the activity here rather than in onCreateView, so they are
	 * found once the inflated layout is in the activity's hierarchy.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		lv1 = (ListView) getActivity().findViewById(R.id.listView01);
		adView = (AdView)getActivity().findViewById(R.id.adView);
		registerForContextMenu(lv1);

		search = (EditText) getActivity().findViewById(R.id.EditText02);

		lv1.setDividerHeight(0);

		// open local db
		mDbHelper = new listDB(getActivity());
		mDbHelper.open();

		fillData();

		// Filter the list as the search text changes
		TextWatcher textWatcher = new TextWatcher() {
			public void afterTextChanged(Editable s) {
				// An empty box falls back to the full list, so clearing a search restores every
				// row.
				if (!search.getText().toString().equals("")) {
					String theWord = search.getText().toString();
					searchInfo(theWord);
				} else {
					fillData();
				}
			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
		};
		search.addTextChangedListener(textWatcher);

		// The row title is turned into a class name by itemClick, and that class is started as an
		// activity with the row's "_id" as the "id" extra; if no such class exists, the stack
		// trace is printed and nothing opens.
		lv1.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Cursor note = mDbHelper.fetchDeck(id);
				getActivity().startManagingCursor(note);
				
				String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
				long mRowId = note.getLong(note.getColumnIndexOrThrow("_id"));

				itemClick iClick = new itemClick();
				String name = iClick.getName(title);
				Class<?> c;
				try {
					c = Class.forName(name);			
					Intent intent = new Intent(getActivity(), c);
					intent.putExtra("id", mRowId);
					startActivity(intent);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getActivity().getMenuInflater();
		inflater.inflate(R.menu.context_menu, menu);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Both actions take the row id from the long-pressed list item.
		switch (item.getItemId()) {
		case R.id.categories:
			AdapterView.AdapterContextMenuInfo info4 = (AdapterView.AdapterContextMenuInfo) item
					.getMenuInfo();
			SelectCategory(info4.id);
			return true;
		case R.id.favs:
			AdapterView.AdapterContextMenuInfo info3 = (AdapterView.AdapterContextMenuInfo) item
					.getMenuInfo();
			Cursor nCursor = mDbHelper.fetchDeck(info3.id);
			// A "fav" of 0 becomes 1 and any other value becomes 0, so the action toggles the
			// favorite mark.
			long v = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
			if (v == 0) {
				mDbHelper.updateFav(info3.id, 1);
				Toast.makeText(getActivity(), "Added to favorites",Toast.LENGTH_SHORT).show();
				// keep the scroll position after reloading the list
				currentpos = lv1.getFirstVisiblePosition();
				fillData();
				lv1.setSelection(currentpos);
				
				InputMethodManager imm = (InputMethodManager) getActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// Hides the soft keyboard that the search box may have left open.
				imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
			} else {
				mDbHelper.updateFav(info3.id, 0);
				Toast.makeText(getActivity(), "Removed from favorites",Toast.LENGTH_SHORT).show();
				currentpos = lv1.getFirstVisiblePosition();
				fillData();
				lv1.setSelection(currentpos);

				InputMethodManager imm = (InputMethodManager) getActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
			}
			return true;
		default:
			return super.onContextItemSelected(item);
		}
	}

	/**
	 * Opens a dialog whose spinner is backed by the category rows' "title" column. "Add" stores
	 * the selected title as the row's category, "Default" stores "0", which the row adapter shows
	 * as no category, and "Cancel" changes nothing.
	 */
	private void SelectCategory(final long id) {
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		final Spinner setFolder = new Spinner(getActivity());
		alert.setTitle("Category");
		alert.setView(setFolder);

		Cursor categories = mDbHelper.fetchCategories();
		
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(getActivity(),
				android.R.layout.simple_spinner_item, categories,
				new String[] { "title" }, new int[] { android.R.id.text1 });
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setFolder.setAdapter(adapter);

		alert.setPositiveButton("Add", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				Cursor cc = (Cursor) setFolder.getSelectedItem();
				// With no category rows, nothing is selected, so "Add" does nothing.
				if (cc != null) {
					String spinnerString = cc.getString(cc
							.getColumnIndex("title"));

					mDbHelper.updateCategory(id, spinnerString);
					currentpos = lv1.getFirstVisiblePosition();
					fillData();
					lv1.setSelection(currentpos);

					InputMethodManager imm = (InputMethodManager) getActivity()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
					Toast.makeText(getActivity(),"Added to category " + spinnerString,Toast.LENGTH_SHORT).show();
				}
			}
		});
		alert.setNeutralButton("Default",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				mDbHelper.updateCategory(id, "0");
				currentpos = lv1.getFirstVisiblePosition();
				fillData();
				lv1.setSelection(currentpos);

				InputMethodManager imm = (InputMethodManager) getActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
				Toast.makeText(getActivity(),"Removed from category",Toast.LENGTH_SHORT).show();
			}
		});
		alert.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();
			}
		});

		alert.show();
	}

	/**
	 * Rebuilds the list from mDbHelper.fetchDecks(1) with TaskSimpleCursorAdapter, using the dark
	 * row layout when "theme_pref" is set. The activity manages the cursor.
	 */
	private void fillData() {
		getActivity();
		Boolean theme_pref = getActivity().getSharedPreferences(PREF_FILE_NAME, Activity.MODE_PRIVATE).getBoolean("theme_pref", false);
		int layoutRes = R.layout.list_item;
		
		if (theme_pref) {
			layoutRes=R.layout.list_item_dark;
		}
		
		// Get the items from the DB and create the item list
		Cursor notesCursor = mDbHelper.fetchDecks(1);
		getActivity().startManagingCursor(notesCursor);
		SimpleCursorAdapter notes = new TaskSimpleCursorAdapter(getActivity(),
				layoutRes, notesCursor, new String[] {listDB.KEY_NAME },new int[] { R.id.TextView012 });
		lv1.setAdapter(notes);
	}
	
	/**
	 * The list is rebuilt each time the fragment resumes.
	 */
	@Override
	public void onResume() {
		super.onResume();
	    // Check device for Play Services APK.
		if (thisPackage.equals("converteverything")) {
			if (checkPlayServices()) {
				AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
			}
		}
		fillData();
	}
	
	/**
	 * Returns true only when Play Services reports SUCCESS. A recoverable error shows the Play
	 * Services dialog, whose result comes back through onActivityResult; any other error shows a
	 * toast and finishes the activity.
	 */
	private boolean checkPlayServices() {
		int resultCode = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getActivity());
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				showErrorDialog(resultCode);
			} else {
				Toast.makeText(getActivity(), "This device is not supported.",
						Toast.LENGTH_LONG).show();
				getActivity().finish();
			}
			return false;
		}
		return true;
	}

	void showErrorDialog(int code) {
		GooglePlayServicesUtil.getErrorDialog(code, getActivity(),
				REQUEST_CODE_RECOVER_PLAY_SERVICES).show();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_CODE_RECOVER_PLAY_SERVICES:
			// Cancelling the Play Services dialog finishes the activity; request codes other than
			// 1001 go to the superclass.
			if (resultCode == getActivity().RESULT_CANCELED) {
				Toast.makeText(getActivity(),
						"Google Play Services must be installed.",
						Toast.LENGTH_SHORT).show();
				getActivity().finish();
			}
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	  
	/**
	 * Same as fillData, except that rows come from mDbHelper.searchDB and are drawn by
	 * TaskSimpleCursorAdapter2, which lists the matches.
	 */
	private void searchInfo(String theWord) {
		getActivity();
		Boolean theme_pref = getActivity().getSharedPreferences(PREF_FILE_NAME, Activity.MODE_PRIVATE).getBoolean("theme_pref", false);
		int layoutRes = R.layout.list_item;
		
		if (theme_pref) {
			layoutRes=R.layout.list_item_dark;
		}

		// Search the DB and create the item list
		Cursor notesCursor = mDbHelper.searchDB(theWord);
		getActivity().startManagingCursor(notesCursor);
		SimpleCursorAdapter notes = new TaskSimpleCursorAdapter2(getActivity(),
				layoutRes, notesCursor, new String[] {listDB.KEY_NAME },new int[] { R.id.TextView012 });
		lv1.setAdapter(notes);
	}

	/**
	 * Fills the extra row views for the full list from the cursor row being drawn: a usage line, a
	 * last-used time and a favorite marker.
	 */
	private class TaskSimpleCursorAdapter extends SimpleCursorAdapter {
		public TaskSimpleCursorAdapter(Context context, int layout,
				Cursor c, String[] from, int[] to) {
			super(context, layout, c, from, to);
		}
		@Override
		public View getView(int position, View convertView,
				ViewGroup parent) {
			View v = super.getView(position, convertView, parent);

			TextView card_count = (TextView) v.findViewById(R.id.upcoming);
			TextView is_fav = (TextView) v.findViewById(R.id.history);
			TextView status = (TextView) v.findViewById(R.id.TextView01); // Units and Categories

			Cursor c = getCursor();
			long id = c.getLong(c.getColumnIndex("_id"));
			long timeModified = c.getLong(c.getColumnIndex("ts"));
			String used = c.getString(c.getColumnIndex("used"));
			long numused = c.getLong(c.getColumnIndex("used_num"));
			long fav = c.getLong(c.getColumnIndex("fav"));
			String category = c.getString(c.getColumnIndex("category"));

			// A category of "0" means none; for example, used_num 5, used "x" and category
			// "Length" give "5 x | Length", and category "0" gives just "5 x".
			if (category.equals("0")) {
				status.setText(Long.toString(numused) + " " + used);
			} else {
				status.setText(Long.toString(numused) + " " + used + " | " + category);
			}

			// "ts" holds seconds, so it is multiplied by 1000 to get the milliseconds Date
			// expects; for example, 1000 becomes 1,000,000 ms. Zero means the row was never used.
			if (timeModified == 0) {
				card_count.setText("Never used");
			} else {
				Date d = new Date(timeModified * 1000);
				PrettyDate s = new PrettyDate(d);
				card_count.setText(s.toString());
			}

			// INVISIBLE rather than GONE keeps the row layout the same whether or not the row is a
			// favorite.
			if (fav == 0) {
				is_fav.setVisibility(View.INVISIBLE);
			} else {
				is_fav.setVisibility(View.VISIBLE);
			}

			return v;
		}
	}

	/**
	 * Draws search results. The status line counts where the current search text occurs in the
	 * row's name and in its comma-separated "loc" list, both lowercased.
	 */
	private class TaskSimpleCursorAdapter2 extends SimpleCursorAdapter {
		public TaskSimpleCursorAdapter2(Context context, int layout,
				Cursor c, String[] from, int[] to) {
			super(context, layout, c, from, to);
		}
		@Override
		public View getView(int position, View convertView,
				ViewGroup parent) {
			View v = super.getView(position, convertView, parent);

			TextView card_count = (TextView) v.findViewById(R.id.upcoming);
			TextView is_fav = (TextView) v.findViewById(R.id.history);
			TextView status = (TextView) v.findViewById(R.id.TextView01); // Units and Categories

			Cursor c = getCursor();
			long id = c.getLong(c.getColumnIndex("_id"));
			long timeModified = c.getLong(c.getColumnIndex("ts"));
			String used = c.getString(c.getColumnIndex("used"));
			long numused = c.getLong(c.getColumnIndex("used_num"));
			long fav = c.getLong(c.getColumnIndex("fav"));
			String units = c.getString(c.getColumnIndex("loc"));
			String name = c.getString(c.getColumnIndex(listDB.KEY_NAME));			

			String ul = units.toLowerCase();
			String[] u = ul.split(",");       
			// The query is read from the search box each time a row is drawn, so the counts follow
			// the text currently in the box.
			String query = search.getText().toString().toLowerCase();
			StringBuilder builder = new StringBuilder();
			String matchWord;
			int count = 0;

			if (name.toLowerCase().contains(query)) {
				builder.append("title(" + name.toLowerCase() + "),");
				count++;
			}

			for (String unit : u) {
				// The "int_generator" entry never counts as a match.
				if (unit.contains(query) && !unit.equals("int_generator")) {
					builder.append(unit + ",");
					count++;
				}
			}

			matchWord = " matches:";

			// For example, query "e" with name "Length" and loc "Meter,Inch,int_generator" gives
			// two matches, "title(length)" and "meter", and the status line "2 matches:
			// title(length),meter"; exactly one match uses the singular "match:".
			if (count==1){
				matchWord=" match:";
			}

			// Removes the trailing comma left after the last match.
			String matches = builder.toString().replaceAll(",$", "");			
			status.setText(Integer.toString(count) + matchWord + " " + matches);

			if (timeModified == 0) {
				card_count.setText("Never used");
			} else {
				Date d = new Date(timeModified * 1000);
				PrettyDate s = new PrettyDate(d);
				card_count.setText(s.toString());
			}

			if (fav == 0) {
				is_fav.setVisibility(View.INVISIBLE);
			} else {
				is_fav.setVisibility(View.VISIBLE);
			}

			return v;
		}
	}
}
