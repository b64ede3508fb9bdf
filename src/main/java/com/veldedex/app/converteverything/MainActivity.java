/*
 * Runs the app's main screen. It reads the stored theme flag before the activity is built, then
 * fills the action bar with three tabs whose listener swaps a fragment into the content area each
 * time a tab is selected. The options menu opens a support chooser, a help page or the history
 * screen, or it flips the theme flag and restarts the process so the new theme applies from the
 * start. A listDB helper is opened in onCreate and held for the activity's lifetime until
 * onDestroy closes it.
 */
package com.veldedex.app.converteverything;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class MainActivity extends SherlockFragmentActivity {

	private ListView lv1;
	private listDB mDbHelper;
	/**
	 * Richter_magnitude_scale reads the same theme_pref key from this same file name.
	 */
	private String PREF_FILE_NAME = "PrefFile";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Boolean theme_pref;
		SharedPreferences theme_pref_file;
		theme_pref_file = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		theme_pref = theme_pref_file.getBoolean("theme_pref", false);
		
		// setTheme has to run before super.onCreate so the dark theme is in force when views are
		// created; a missing flag reads as false and keeps the default theme.
		if(theme_pref == true){
			setTheme(R.style.Theme_Sherlock);
			
		}
		

		super.onCreate(savedInstanceState);
		
		SpannableString s = new SpannableString("Convert Everything");
		// The span covers the whole title, from 0 to its length.
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


		//Setup action bar for tabs
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		// Add 3 tabs, specifying the tab's text and TabListener
		ActionBar.Tab tab1 = actionBar.newTab();
		ActionBar.Tab tab2 = actionBar.newTab();
		ActionBar.Tab tab3 = actionBar.newTab();
		tab1.setText("Convert");
		tab2.setText("Favorites");
		tab3.setText("Categories");
		// Each tab gets its own listener instance; the listener keeps no state, so they all behave
		// alike.
		tab1.setTabListener(new MyTabListener());
		tab2.setTabListener(new MyTabListener());
		tab3.setTabListener(new MyTabListener());
		// The order tabs are added fixes their positions 0, 1 and 2, which onTabSelected uses to
		// pick the fragment.
		actionBar.addTab(tab1);
		actionBar.addTab(tab2);
		actionBar.addTab(tab3);
		lv1 = (ListView) findViewById(R.id.listView01);

		mDbHelper = new listDB(this);
		mDbHelper.open();

		
	}

	private class MyTabListener implements ActionBar.TabListener {

		/**
		 * Chooses the fragment by position alone: 0 gives FragmentA, 1 gives FragmentB and any
		 * other position gives fragmentD. replace removes whatever fragment held
		 * android.R.id.content, so the unselected callback needs no work.
		 */
		public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
			if (tab.getPosition() == 0) {
				FragmentA frag = new FragmentA();
				ft.replace(android.R.id.content, frag);
			} else if (tab.getPosition() == 1) {
				FragmentB frag = new FragmentB();
				ft.replace(android.R.id.content, frag);
				
			} else {
				fragmentD frag = new fragmentD();
				ft.replace(android.R.id.content, frag);
			}
		}

		public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

		}

		public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

		}
	}

	@Override
	public boolean onMenuItemSelected(int featureID, MenuItem item) {
		boolean handled;
		
		switch (item.getItemId()) {
		case R.id.action_support:
			supportOptions();
			handled = true;
			break;
		case R.id.action_faq:
			Intent faq = new Intent(Intent.ACTION_VIEW, Uri.parse("http://appmaker.example/2014/05/how-do-i-set-category-as-favorite-go.html"));
			startActivity(faq);
			handled = true;
			break;
		case R.id.switch_theme:
			SharedPreferences preferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
			Boolean theme_pref = preferences.getBoolean("theme_pref", false);
			SharedPreferences.Editor editor = preferences.edit();
			// A missing flag reads as false, so the first press turns the dark theme on and the
			// next turns it off.
			if (theme_pref == true) {
				editor.putBoolean("theme_pref", false);
			} else {
				editor.putBoolean("theme_pref", true);
			}
			// commit writes synchronously, so the new value is stored before System.exit below
			// ends the process.
			editor.commit();
			// Schedule a restart so the new theme is applied, then kill the process
			Intent mStartActivity = new Intent(this, MainActivity.class);
    		int mPendingIntentId = 123456;
    		// FLAG_CANCEL_CURRENT replaces any pending intent with the same request code, so
    		// repeated presses leave only one restart pending.
    		PendingIntent mPendingIntent = PendingIntent.getActivity(this, mPendingIntentId,    mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
    		AlarmManager mgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
    		// The RTC alarm fires about 100 ms from now and relaunches MainActivity in a new
    		// process, where onCreate reads the updated flag.
    		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
    		System.exit(0);
			handled = true;
			break;
		case R.id.action_viewhistory:
			// History is shown as its own activity rather than as a tab.
			Intent i = new Intent(this, FragmentC.class);
			startActivity(i);
			handled = true;
			break;
		default:
			// Ids not listed above are reported as not handled.
			handled=false;
		}
		return handled;
	}
	
	public void supportOptions() {
		// The index of each entry is what onClick tests: 0 sends mail and 1 opens the profile
		// page.
		final CharSequence[] items = { "E-mail", "Twitter" };
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 leaves no item checked at the start, so a tap on either entry fires onClick.
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int item) {
				if (item == 0) {
					Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
					emailIntent.setType("plain/text");
					String address = "support@appmaker.example";
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { address });
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
					startActivity(Intent.createChooser(emailIntent, "Send mail..."));
					// The dialog is closed after the chooser launches, so it is gone when the user
					// comes back.
					dialog.cancel();
				}
				if (item == 1) {
					Intent twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/#!/appmaker"));
					startActivity(twitterIntent);
					dialog.cancel();
				}

			}

		});

		AlertDialog alert = builder.create();
		alert.show();
		
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main, menu);
		Boolean theme_pref;
		SharedPreferences theme_pref_file;
		theme_pref_file = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		theme_pref = theme_pref_file.getBoolean("theme_pref", false);
		
		
		// Under the dark theme the history item gets its dark icon.
		if(theme_pref == true){
MenuItem item2 = menu.findItem(R.id.action_viewhistory);
		
		item2.setIcon(R.drawable.history_dark);
		}
		
		return super.onCreateOptionsMenu(menu);
	}

	
	@Override
	protected void onDestroy() {
		// Closes the helper that onCreate opened.
		mDbHelper.close();
		super.onDestroy();
	}
}
