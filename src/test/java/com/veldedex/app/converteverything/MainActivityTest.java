/*
 * Starts the main screen under Robolectric and checks its three action-bar tabs, the size of the
 * unfiltered Convert list, and that typing in the search box narrows that list. After filtering,
 * the first row's status line reports the match count followed by text containing the query.
 */
package com.veldedex.app.converteverything;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsTabsAndConvertListAndSearchFiltersIt() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		ActionBar bar = activity.getSupportActionBar();
		assertEquals(3, bar.getTabCount());
		assertEquals("Convert", bar.getTabAt(0).getText());
		assertEquals("Favorites", bar.getTabAt(1).getText());
		assertEquals("Categories", bar.getTabAt(2).getText());

		ListView list = (ListView) activity.findViewById(R.id.listView01);
		assertEquals(217, list.getAdapter().getCount());

		((EditText) activity.findViewById(R.id.EditText02)).setText("acre");
		// The count is read with no idle in between, so the test relies on the filter having
		// applied by the time setText returns.
		int rows = list.getAdapter().getCount();
		assertTrue(rows > 0 && rows < 217);
		list.layout(0, 0, 480, 4000);
		TextView status = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.TextView01);
		// The pattern accepts "1 match:" or "N matches:" followed by text containing the query;
		// the actual text is the failure message.
		assertTrue(status.getText().toString(), status.getText().toString().matches("\\d+ match(es)?: .*acre.*"));
	}
}
