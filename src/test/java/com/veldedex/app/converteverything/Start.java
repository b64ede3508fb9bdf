package com.veldedex.app.converteverything;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as its host does: the manifest's launcher activity, under Robolectric, then
 * prints what the screen shows. Not part of the suite; README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		ShadowLooper.idleMainLooper();
		System.out.println("Started " + launcher.getSimpleName());
		if (activity instanceof SherlockFragmentActivity) {
			com.actionbarsherlock.app.ActionBar bar = ((SherlockFragmentActivity) activity).getSupportActionBar();
			System.out.println("Title: " + bar.getTitle());
			StringBuilder tabs = new StringBuilder("Tabs:");
			for (int i = 0; i < bar.getTabCount(); i++) {
				tabs.append(i == bar.getSelectedNavigationIndex() ? " [" : " ").append(bar.getTabAt(i).getText())
						.append(i == bar.getSelectedNavigationIndex() ? "]" : "");
			}
			System.out.println(tabs);
		}
		ListView list = (ListView) activity.findViewById(R.id.listView01);
		int rows = list.getAdapter().getCount();
		System.out.println(rows + " rows; the first ones:");
		for (int i = 0; i < Math.min(rows, 10); i++) {
			android.view.View row = list.getAdapter().getView(i, null, list);
			System.out.println("  " + ((TextView) row.findViewById(R.id.TextView012)).getText() + " | "
					+ ((TextView) row.findViewById(R.id.TextView01)).getText() + " | "
					+ ((TextView) row.findViewById(R.id.upcoming)).getText());
		}
	}
}
