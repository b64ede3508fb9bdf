package com.veldedex.app.converteverything;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Drives the app from its start the way a user does, for the tests. */
public class AppDriver {

	/** Sets the theme flag that every screen reads, before a screen starts. */
	public static void darkTheme(boolean dark) {
		RuntimeEnvironment.getApplication().getSharedPreferences("PrefFile", 0).edit()
				.putBoolean("theme_pref", dark).commit();
	}

	public static MainActivity startMain() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		return main;
	}

	/** Taps the row named name in main's current list and returns the intent it started. */
	public static Intent tap(Activity main, String name) {
		ListView list = (ListView) main.findViewById(R.id.listView01);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			android.database.Cursor row = (android.database.Cursor) list.getAdapter().getItem(i);
			if (name.equals(row.getString(row.getColumnIndexOrThrow(listDB.KEY_NAME)))) {
				list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
				Intent started = Shadows.shadowOf(main).getNextStartedActivity();
				assertNotNull("tapping " + name + " started nothing", started);
				return started;
			}
		}
		throw new AssertionError("no row " + name);
	}

	/** Starts the app, taps the Convert row named name and starts the screen it opens. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(String name) {
		Intent intent = tap(startMain(), name);
		try {
			Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
			T screen = Robolectric.buildActivity(c, intent).setup().get();
			ShadowLooper.idleMainLooper();
			return screen;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
}
