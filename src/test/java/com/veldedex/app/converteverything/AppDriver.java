package com.veldedex.app.converteverything;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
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

	/** Taps the view with id, then item of the choice dialog it opens. */
	public static void choose(Activity screen, int id, int item) {
		screen.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
		Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		ShadowLooper.idleMainLooper();
	}

	/** Taps the view with id and picks the item whose text is label from the choice dialog it opens. */
	public static void pick(Activity screen, int id, String label) {
		ShadowAlertDialog.reset();
		screen.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		ListAdapter items = dialog.getListView().getAdapter();
		for (int i = 0; i < items.getCount(); i++) {
			if (items.getItem(i).toString().trim().equals(label.trim())) {
				Shadows.shadowOf(dialog).clickOnItem(i);
				ShadowLooper.idleMainLooper();
				return;
			}
		}
		throw new AssertionError(screen.getClass().getSimpleName() + " offers no " + label);
	}

	/** The field on the row whose label shows label, so a test types as the screen labels its fields. */
	public static EditText field(Activity screen, String label) {
		java.util.ArrayList<View> found = new java.util.ArrayList<View>();
		screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		for (View v : found) {
			if (!v.isShown() || !((TextView) v).getText().toString().equals(label)) {
				continue;
			}
			ViewGroup row = (ViewGroup) v.getParent();
			for (int i = 0; i < row.getChildCount(); i++) {
				if (row.getChildAt(i) instanceof EditText) {
					return (EditText) row.getChildAt(i);
				}
			}
		}
		throw new AssertionError(screen.getClass().getSimpleName() + " shows no field labelled " + label);
	}

	/** Title and data of the newest history row (highest _id: rows of one second tie on time). */
	public static String[] newestHistory() {
		Cursor c = new listDB(RuntimeEnvironment.getApplication()).open().fetchHistory(1);
		String[] last = null;
		long max = -1;
		while (c.moveToNext()) {
			if (c.getLong(c.getColumnIndexOrThrow(listDB.KEY_ROWID)) > max) {
				max = c.getLong(c.getColumnIndexOrThrow(listDB.KEY_ROWID));
				last = new String[] { c.getString(c.getColumnIndexOrThrow(listDB.KEY_TITLE)),
						c.getString(c.getColumnIndexOrThrow(listDB.KEY_DATA)) };
			}
		}
		assertNotNull("no history row", last);
		return last;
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
