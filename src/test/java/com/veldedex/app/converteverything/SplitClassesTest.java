package com.veldedex.app.converteverything;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The four screens merged from split files (issue #7), opened from their Convert rows. */
@RunWith(RobolectricTestRunner.class)
public class SplitClassesTest {

	private static final String BLANK = "One or more required fields is blank";

	/** Taps view, then item of the dialog it opens. */
	private static void choose(Activity a, int view, int item) {
		a.findViewById(view).performClick();
		ShadowLooper.idleMainLooper();
		Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		ShadowLooper.idleMainLooper();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static String tapForResult(Activity a) {
		a.findViewById(R.id.image_placeholder).performClick();
		ShadowLooper.idleMainLooper();
		return ((EditText) a.findViewById(R.id.results)).getText().toString();
	}

	/** Title and data of the newest history row (highest _id: rows of one second tie on time). */
	private static String[] lastHistory() {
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
		assertTrue("no history row", last != null);
		return last;
	}

	/** Health mode, then its inputs by field id, then the start of the expected result. */
	private static final Object[][] HEALTH = {
		{ 0, new int[] { R.id.EditText02, R.id.EditText01, R.id.EditText05 }, new String[] { "68", "150", "30" }, "BMR: 1,660.1" },
		{ 1, new int[] { R.id.EditText02, R.id.EditText01, R.id.EditText05, R.id.EditText06, R.id.EditText07 },
				new String[] { "180", "36", "38", "7", "11" }, "Body Fat Percentage: 22.344%" },
		{ 2, new int[] { R.id.EditText03, R.id.EditText02 }, new String[] { "65", "150" }, "BMI: 24.959\n\nUnderweight" },
		{ 3, new int[] { R.id.EditText03 }, new String[] { "2000" }, "Recommended intake: 2,400 calories" },
		{ 4, new int[] { R.id.EditText03 }, new String[] { "40" }, "Max heart rate: 180" },
		{ 5, new int[] { R.id.EditText03, R.id.EditText02 }, new String[] { "100", "10" }, "One rep max: 133.369" },
		{ 6, new int[] { R.id.EditText03, R.id.EditText02 }, new String[] { "40", "60" }, "Target heart rate: 144" },
		{ 7, new int[] { R.id.EditText03, R.id.EditText02 }, new String[] { "30", "40" }, "Waist to hip ratio: 0.75" },
		{ 8, new int[] { R.id.EditText03 }, new String[] { "150" }, "Recommended intake: 97.5 fluid ounces" },
		{ 9, new int[] { R.id.EditText03, R.id.EditText02 }, new String[] { "70", "200" },
				"Ideal Body Weight: 153.33 lbs\nIDW + 30%: 199.33 lbs\nAdjusted body weight: " },
		{ 10, new int[] { R.id.EditText02, R.id.EditText01 }, new String[] { "150", "60" }, "Calories burned: 398" },
		{ 11, new int[] { R.id.EditText04, R.id.EditText03, R.id.EditText02 }, new String[] { "20", "20", "5" },
				"Monthly expense: 150.00\nYearly expense: 1,825.00" },
		{ 12, new int[] { R.id.EditText03, R.id.EditText02, R.id.EditText05 }, new String[] { "1000", "8", "0" }, "21.0 drops / min" },
		{ 13, new int[] { R.id.EditText03, R.id.EditText02 }, new String[] { "1000", "125" }, "Hours: 8\nMinutes: 0\nSeconds: 0\n" },
		{ 14, new int[] { R.id.EditText04, R.id.EditText03, R.id.EditText02 }, new String[] { "90", "1", "1" },
				"Hours: 1\nMinutes: 30\nSeconds: 0\n" },
		{ 15, new int[0], new String[0], "AAA\tabdominal aortic aneurysm" },
		{ 16, new int[0], new String[0], "a-\tno; not; without" },
		{ 17, new int[0], new String[0], "RBC (Male):\t4.2 - 5.6 M/\u00b5L\n" },
		{ 18, new int[] { R.id.EditText02, R.id.EditText01 }, new String[] { "70", "175" }, "Blood Volume: 4.824 liters" },
		{ 19, new int[] { R.id.EditText02, R.id.EditText01, R.id.EditText06 }, new String[] { "72", "1", "40" },
				"Creatinine Clear Rate: 100 mL/min" },
	};

	@Test
	public void healthComputesEachCalculatorAndLogsIt() {
		health s = AppDriver.open("Health and Fitness");
		tapForResult(s);
		assertEquals(BLANK, ShadowToast.getTextOfLatestToast());
		for (Object[] row : HEALTH) {
			int mode = (Integer) row[0];
			if (mode > 0)
				choose(s, R.id.TextDate, mode);
			int[] ids = (int[]) row[1];
			for (int i = 0; i < ids.length; i++)
				type(s, ids[i], ((String[]) row[2])[i]);
			String out = tapForResult(s);
			assertTrue("mode " + mode + ": " + out, out.startsWith((String) row[3]));
			assertEquals("Health and Fitness", lastHistory()[0]);
			assertEquals(out, lastHistory()[1]);
		}
		// mode 2 in metric: the choice converts again, 70 kg at 175 cm
		choose(s, R.id.TextDate, 2);
		type(s, R.id.EditText03, "175");
		type(s, R.id.EditText02, "70");
		choose(s, R.id.TextView09, 1);
		assertTrue(((EditText) s.findViewById(R.id.results)).getText().toString().startsWith("BMI: 22.857\n"));
		// a mode's own required fields: mode 11 also needs the per-day field
		choose(s, R.id.TextDate, 11);
		type(s, R.id.EditText03, "20");
		type(s, R.id.EditText02, "5");
		assertEquals(View.GONE, s.findViewById(R.id.results).getVisibility());
		tapForResult(s);
		assertEquals(BLANK, ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, s.findViewById(R.id.results).getVisibility());
	}

}
