/*
 * Drives five converters that compute their own results, each opened from its Convert row,
 * checking the blank-input toast, sample results, the use counter of the row the screen was opened
 * with, and the newest history entry. A @Before hook makes the screens' AsyncTasks run inline, so
 * one looper idle shows their onPostExecute, and an @After hook puts the theme preference back to
 * light for the next test.
 */
package com.veldedex.app.converteverything;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

/** Watts, Number Properties, Braille, Finance (Black-Scholes) and Random (names), opened from their Convert rows. */
@RunWith(RobolectricTestRunner.class)
public class OwnClassesTest {

	private static final String BLANK = "One or more required fields is blank";

	@Before
	public void inlineTasks() {
		// The screens' AsyncTasks run at once, their onPostExecute on the next idle.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
	}

	@After
	public void lightTheme() {
		// Runs after every test, whichever theme the test left set.
		AppDriver.darkTheme(false);
	}

	/**
	 * Idles after setting text because some screens react to typing with queued work, such as
	 * Braille drawing as the text changes.
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
		ShadowLooper.idleMainLooper();
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Looks up the converter row by the "id" extra the screen was started with.
	 */
	private static Cursor row(Activity a) {
		return new listDB(a).open().fetchDeck(a.getIntent().getLongExtra("id", -1));
	}

	/**
	 * used_num rises once per successful calculation, which the tests compare against their count
	 * of accepted inputs.
	 */
	private static long used(Activity a) {
		return row(a).getLong(row(a).getColumnIndexOrThrow("used_num"));
	}

	@Test
	public void wattsConvertsBothWaysCountsUseWritesHistoryAndOpensInBothThemes() {
		watts w = AppDriver.open("Watts and dBm");
		click(w, R.id.image_placeholder);
		assertEquals(BLANK, ShadowToast.getTextOfLatestToast());
		// A blank calculation is refused without counting as a use.
		assertEquals(0, used(w));

		type(w, R.id.question, "30");
		click(w, R.id.image_placeholder);
		assertEquals("1.0", text(w, R.id.results));
		assertEquals(1, used(w));
		// The newest history entry records the input, the direction and the result.
		assertEquals("30 dBm to Watts equals:\n1.0", AppDriver.newestHistory()[1]);

		// Choice 1 flips the direction to Watts to dBm; 0.001 W is 1 mW, which is 0 dBm, just as
		// 30 dBm was 1000 mW or 1 W.
		AppDriver.choose(w, R.id.TextView02, 1);
		assertEquals("Watts to dBm", text(w, R.id.TextView02));
		type(w, R.id.question, "0.001");
		click(w, R.id.image_placeholder);
		assertEquals(0.0, Double.parseDouble(text(w, R.id.results)), 1e-9);

		AppDriver.darkTheme(true);
		watts dark = AppDriver.open("Watts and dBm");
		// The content view's first child is the layout root, and its background shows the dark
		// theme.
		View root = dark.findViewById(R.id.TableLayout05).getRootView().findViewById(android.R.id.content);
		int background = ((ColorDrawable) ((ViewGroup) root).getChildAt(0).getBackground()).getColor();
		assertEquals(dark.getResources().getColor(R.color.dark_background), background);
	}

	@Test
	public void numberPropertiesChecksEachPropertyOnNumbersMadeForIt() {
		number_properties np = AppDriver.open("Number Properties");
		click(np, R.id.image_placeholder);
		assertEquals(BLANK, ShadowToast.getTextOfLatestToast());

		// property index in number_properties.units, input, sentence expected
		Object[][] cases = {
				{17, "7", "7 is a prime number."},
				{17, "2", "2 is a prime number."},
				{17, "91", "91 is a composite number."},
				{17, "1", "1 is neither prime nor composite."},
				{2, "28", "28 is a perfect number."},
				{2, "12", "12 is an abundant number."},
				{8, "7", "7 is a happy number."},
				{8, "4", "4 is not a happy number."},
				{20, "666", "666 is a Smith number."},
				{20, "27", "27 is a Smith number."},
				{20, "25", "25 is not a Smith number."},
				{20, "97", "97 is not a Smith number."}, // prime
				{16, "12", "12 is a practical number."},
				{16, "10", "10 is not a practical number."},
				{22, "10", "10 is square-free."},
				{22, "12", "12 is not square-free."},
				{4, "27", "Since 27 is the cube of 3, 27 is a cube."},
				{0, "157", "Since 2^157 contains 666, 157 is an apocalyptic power."},
				{11, "123", "Since 321 <> 123, it is not a palindrome."},
				{26, "12", "Since 12 < 100, it is too small to be undulating."},
		};
		for (Object[] c : cases) {
			type(np, R.id.question, (String) c[1]);
			AppDriver.choose(np, R.id.TextView02, (Integer) c[0]);
			// Choosing a property runs the check at once on the typed number, so each case yields
			// one result and one use, which is why used equals the number of cases.
			assertEquals(c[0] + " " + c[1], c[2], text(np, R.id.results));
		}
		// The screen shows a progress dialog with this message while a check runs.
		ShadowProgressDialog progress = Shadows.shadowOf((android.app.ProgressDialog) ShadowDialog.getLatestDialog());
		assertEquals("Working…", progress.getMessage().toString());
		assertEquals(cases.length, used(np));
		assertEquals("Since 12 < 100, it is too small to be undulating.", AppDriver.newestHistory()[1]);
	}

	@Test
	public void brailleDrawsOneImagePerWordAndSpaceWrappedIntoRows() {
		braille b = AppDriver.open("Braille");
		click(b, R.id.image_placeholder);
		assertEquals(BLANK, ShadowToast.getTextOfLatestToast());

		ViewGroup lay = (ViewGroup) b.findViewById(R.id.lay1);
		type(b, R.id.question, "a b c");
		// Typing draws at once, with no calculate press, and counts as one use.
		assertEquals(6, lay.getChildCount());
		assertEquals(1, used(b));
		lay.requestLayout();
		ShadowLooper.idleMainLooper();
		int rowWidth = lay.getWidth();
		assertTrue("width " + rowWidth, rowWidth > 0);
		int rows = 1;
		// Images flow left to right and wrap: each either starts a new row at x 0 or sits directly
		// right of the one before, and none passes the row's width.
		for (int i = 1; i < lay.getChildCount(); i++) {
			View prev = lay.getChildAt(i - 1), child = lay.getChildAt(i);
			assertTrue(child.getRight() <= rowWidth);
			if (child.getTop() > prev.getTop()) {
				rows++;
				assertEquals(0, child.getLeft());
			} else {
				assertEquals(prev.getRight(), child.getLeft());
			}
		}
		// a 120-pixel word and a 100-pixel space fit one row of the 296-pixel screen, a second word does not
		assertEquals(3, rows);

		// Clearing the text removes every drawn image.
		type(b, R.id.question, "");
		assertEquals(0, lay.getChildCount());

		AppDriver.darkTheme(true);
		braille dark = AppDriver.open("Braille");
		type(dark, R.id.question, "Hi");
		click(dark, R.id.image_placeholder); // calculate redraws the typed word once
		// "Hi" still gives two views after calculate, so the redraw replaces the typed drawing
		// instead of appending to it.
		assertEquals(2, ((ViewGroup) dark.findViewById(R.id.lay1)).getChildCount());
	}

	@Test
	public void financePricesACallWithBlackScholes() {
		Activity f = AppDriver.open("Finance");
		// The choice is confirmed by the second label, which must now read Strike price.
		AppDriver.choose(f, R.id.TextDate, 19);
		assertEquals("Strike price", text(f, R.id.TextView02));
		int[] fields = {R.id.EditText04, R.id.EditText03, R.id.EditText02, R.id.EditText01, R.id.EditText05};
		String[] labels = {"Share price", "Strike price", "Risk-free rate (%)", "Volatility (%)", "Time to expiration(years)"};
		String[] values = {"42", "40", "10", "20", ""};
		for (int i = 0; i < fields.length; i++) {
			// the label in the field's row names it
			assertEquals(labels[i], ((TextView) ((ViewGroup) f.findViewById(fields[i]).getParent()).getChildAt(0)).getText().toString());
			type(f, fields[i], values[i]);
		}
		// Time to expiration is left blank, so the calculation is refused and results stay empty.
		click(f, R.id.image_placeholder);
		assertEquals(BLANK, ShadowToast.getTextOfLatestToast());
		assertEquals("", text(f, R.id.results));

		type(f, R.id.EditText05, "0.5");
		click(f, R.id.image_placeholder);
		// Hull's example: d1 = 0.7693, d2 = 0.6278, c = 42·N(d1) − 40·e^(−0.05)·N(d2) = 4.7594
		assertEquals(4.7594, Double.parseDouble(text(f, R.id.results)), 1e-4);
		// Only the successful calculation counts as a use.
		assertEquals(1, used(f));
	}

	@Test
	public void randomNamesComeFromTheShippedNamesDatabase() throws Exception {
		Activity r = AppDriver.open("Random Number Generator");
		// With the choice at index 10 the screen returns names, as checked below; an empty count
		// field is refused first.
		AppDriver.choose(r, R.id.TextDate, 10);
		type(r, R.id.EditText04, "");
		click(r, R.id.image_placeholder);
		assertEquals(BLANK, ShadowToast.getTextOfLatestToast());

		type(r, R.id.EditText04, "5");
		click(r, R.id.image_placeholder);
		java.util.Set<String> shipped = new java.util.HashSet<String>();
		// Names are compared lowercased, since results start with a capital whatever the file's
		// case.
		java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(r.getAssets().open("names.txt"), "UTF-8"));
		for (String line; (line = in.readLine()) != null; ) {
			shipped.add(line.toLowerCase());
		}
		// The asset holds 5493 distinct names, the same number as the name ids filled in the
		// database.
		assertEquals(5493, shipped.size());
		String[] names = text(r, R.id.results).split("\n");
		assertEquals(5, names.length);
		for (String name : names) {
			assertTrue(name, shipped.contains(name.toLowerCase()));
			assertTrue(name, Character.isUpperCase(name.charAt(0)));
		}
		assertEquals(text(r, R.id.results), AppDriver.newestHistory()[1]);
		// the ids random draws from, 1 to 5493, are all filled
		DBadapter db = new DBadapter(r).open();
		assertEquals("Aaren", db.fetchName(1).getString(1));
		assertEquals("Zulema", db.fetchName(5493).getString(1));
		// Id 5494 is past the last name, so its cursor is empty.
		assertEquals(0, db.fetchName(5494).getCount());
	}

	@Test
	public void numberPropertiesReadsEveryDigitOf2PowNAndAnswersZeroAndNumbersPastIntRange() {
		number_properties np = AppDriver.open("Number Properties");
		Object[][] cases = {
				// 2^192 = 6277101735386680763835789423207666416102355444464034512896; its double prints 6.277101735386681E57
				{0, "192", "Since 2^192 contains 666, 192 is an apocalyptic power."},
				{15, "0", "0 is not a powerful number."},
				{7, "3000000000", "3000000000 is an evil number."}, // twelve 1 bits
		};
		for (Object[] c : cases) {
			type(np, R.id.question, (String) c[1]);
			AppDriver.choose(np, R.id.TextView02, (Integer) c[0]);
			assertEquals(c[0] + " " + c[1], c[2], text(np, R.id.results));
		}
		// abundant, perfect and deficient are properties of positive numbers only
		type(np, R.id.question, "0");
		AppDriver.choose(np, R.id.TextView02, 2);
		assertEquals("Please enter a valid number", ShadowToast.getTextOfLatestToast());
		// The refused zero does not count, so uses equal the three accepted cases.
		assertEquals(cases.length, used(np));
	}
}
