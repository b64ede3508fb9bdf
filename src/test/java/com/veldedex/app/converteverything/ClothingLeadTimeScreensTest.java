/*
 * Robolectric tests that open each screen through AppDriver from its Convert row, drive it with
 * the step strings in SCREENS through act, and tap image_placeholder to compute. They then check
 * the results text, the Convert row's used_num in listDB and the newest history row. Other tests
 * cover the dark theme background, the blank-field toast, a picked date's own text, output under
 * comma and Arabic-digit locales, and that the T-shirt screen closes its database on destroy. Each
 * test sets the theme preference first, and the tests that change the default Locale restore it in
 * finally.
 */
package com.veldedex.app.converteverything;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The screens on the clothing and lead_time layouts, opened from their Convert rows. */
@RunWith(RobolectricTestRunner.class)
public class ClothingLeadTimeScreensTest {

	/**
	 * Row name; steps (VIEW=n picks item n of the list VIEW opens, VIEW:text types text into VIEW or the field labelled VIEW,
	 * VIEW@yyyy-mm-dd hh:mm answers the date and time pickers VIEW opens); text the result shows, not negated,
	 * worked out by hand from the screen's chart or formula; and, where given, the size label.
	 */
	private static final String[][] SCREENS = {
		{"Clothing - Men's Hats", "TextView05=3", "U.S.: 7 1/4\nContinental, Europe: 58\n"},
		{"Clothing - Men's Suits and Coats", "TextView05=3", "U.K.(British): 38\nContinental, Europe: 48\nJapan: M\n"},
		{"Clothing - Men's Dress Shirts", "TextView05=2", "U.K.: 15\nContinental, Europe: 38\nJapan: 38\n"},
		{"Clothing - Men's Pants", "TextView05=2", "Inches: 32\nCentimeters: 81\n"},
		{"Clothing - Men's Socks", "TextView05=3", "U.S.: 11\nU.K.: 11\nContinental, Europe: 42\n"},
		{"Clothing - Men's T-shirts", "TextView05=3", "Large(L)\nU.S., U.K.: 40\nContinental, Europe: 102\n"},
		{"Clothing - Men's Underwear", "TextView05=3", "U.S.: 40\nContinental, Europe: 8\n"},
		{"Clothing - Women's Bra Band Size", "TextView05=2", "USA: 32\nUK: 32\nEurope: 70\nFrance/Spain: 85\nJapan: 70\nAustralia: 10\n"},
		{"Clothing - Women's Bra Cup Size", "TextView05=4", "USA: D\nUK: DD\nEurope: E\n"},
		{"Clothing - Women's Clothing Size", "TextView05=3", "U.S.: 8\nU.S.(named sizes): Medium\nU.K.: 10\n"},
		{"Clothing - Women's Clothing Size", "TextView05=8", "France: 48\nGermany: 46\n"}, // France runs 2 above Germany
		{"Clothing - Men's Shoes", "TextView05=14", "U.S. / Canada: 10\nEurope: 44\n"},
		{"Clothing - Men's Shoes", "TextView05=19", "U.S. / Canada: 12 1/2\nEurope: 46 1/2\nMexico: 11.5\nJapan: 30.5\n"},
		{"Clothing - Women's Shoes", "TextView05=8", "inches: 10\ncentimeters (cm): 25.4\nmillimeters (mm): 254\n"},
		{"Clothing - Infant Shoes (0-9mo)", "TextView05=2", "Inches: 3.625\nCM: 9.2\n"},
		{"Clothing - Toddler Shoes (9mo-4yrs)", "TextView05=3", "Inches: 4.75\nCM: 12.1\n"},
		{"Clothing - Children's Shoes (4-7yrs)", "TextView05=3", "US Sizes: 12\nEuro Sizes: 30\nUK Sizes: 11\nInches: 7.125\nCM: 18.1\n"},
		{"Clothing - Children's Shoes (7-12yrs)", "TextView05=3", "Inches: 9.125\nCM: 23.2\n"},
		{"Clothing - Ring Size", "TextView05=9", "Diam. inch: .520\nDiam. mm: 13.21\nCircum. mm: 41.5\n"},
		{"Bed Sizes", "TextView05=5", "60 in × 80 in (152 cm × 203 cm)"},
		{"Body Jewelry Gauge", "TextView05=4", "Gauge: 14ga\nFractional size: 1/16\"\nInches: 0.064\"\nMillimeters: 1.628mm\n"},
		{"CSS Font Size", "TextView05=8", "Points: 12pt\nPixels: 16px\nEms: 1em\nPercent: 100%\nKeyword: medium\n"},
		{"Drill Tap Sizes", "TextView05=20", "Diameter (mm): 2.1844\nThread count (TPI): 56\nThread pitch (mm): 0.454\nTap drill size: #50\n"},
		{"Richter Magnitude Scale", "TextView05=5", "Magnitude: 6.0–6.9\nDescription: Strong\n"},
		{"Child Blood Type", "TextView02=4;TextView05=7", "Type A Chance: 50.0%\nType B Chance: 50.0%\nType AB Chance: 0.0%\nType O Chance: 0.0%"},
		{"File Formats", "TextView02=0;TextView05=1", ".bke – BackupEarth.com Data compression"},
		{"Large Numbers", "TextView05=2", "Number of zeros: 9\nShort system(American, U.K.): billion\nLong system(traditional British): milliard\n"},
		{"Lumber - Hardwood", "TextView05=3", "(S1S): 7/8 in (22 mm)\n"},
		{"Lumber - Softwood", "TextView05=3", "Actual Size (in): 3/4 x 3 1/2\nActual Size (mm): 19 x 89\n"},
		{"Oven Temperature", "TextView05=5", "Gas Mark: 4\nFahrenheit: 350\nCelsius: 180\n"},
		{"Paper Size", "TextView05=1", "A4: 210 x 297 mm\n"},
		{"Speed of Wind", "TextView05=2", "KM/H: 6.4-11.3\n----------------\nSea Surface Condition: Larger ripples or wavelets on glassy surface\n----------------\nSailor's Term: Light Breeze\n"},
		{"Syringe Needle Gauge", "TextView05=8", "Needle Gauge: 10\nNominal OD (in): 0.134\nNominal OD (mm): 3.4\n"},
		{"Wine Bottle Sizes", "TextView05=9", "Name: Magnum\nVolume (litres): 1.5\nRatio: 2\n"},
		{"Wire Gauge", "TextView05=17", "AWG: 14\n----------------\nWire Diameter (in): 0.0641\n----------------\nWire Diameter (mm): 1.63\n"},
		// a size, then another unit: the size and its label go back to the new list's first entry
		{"Clothing - Men's Suits and Coats", "TextView05=3;TextView02=2", "U.S.(American): 32\nU.K.(British): 32\nContinental, Europe: 42\nJapan: --\n", "42"},
		{"Clothing - Men's T-shirts", "TextView05=3;TextView02=1", "U.S. Letter: Small(S)\nU.S., U.K.: 34\nContinental, Europe: 87\n"},
		{"Clothing - Men's Underwear", "TextView05=3;TextView02=1", "U.S.: 34\nContinental, Europe: 5\n"},
		{"Clothing - Women's Bra Cup Size", "TextView05=3;TextView02=1", "USA: AA\nUK: A\nEurope: A\n"},
		{"Clothing - Women's Clothing Size", "TextView05=3;TextView02=1", "U.S.: 2\nU.S.(named sizes): X-Small\nU.K.: 4\n"},
		{"Clothing - Infant Shoes (0-9mo)", "TextView05=3;TextView02=1", "Inches: 3.125\nCM: 7.9\n"},
		{"Clothing - Toddler Shoes (9mo-4yrs)", "TextView05=3;TextView02=1", "Inches: 4.25\nCM: 10.8\n"},
		{"Clothing - Children's Shoes (7-12yrs)", "TextView05=3;TextView02=1", "Inches: 8.625\nCM: 21.9\n"},
		{"Clothing - Ring Size", "TextView05=3;TextView02=1", "Diam. inch: .390\nDiam. mm: 9.91\nCircum. mm: 31.1\n"},
		{"Drill Tap Sizes", "TextView05=3;TextView02=1", "Diameter (mm): 0.5334\nThread count (TPI): 160\nThread pitch (mm): 0.159\nTap drill size: 1/64 in\n"},
		{"Richter Magnitude Scale", "TextView05=3;TextView02=1", "Magnitude: Less than 2.0\nDescription: Micro\n"},
		{"Large Numbers", "TextView05=3;TextView02=1", "Number of zeros: 3\nShort system(American, U.K.): thousand\nLong system(traditional British): thousand\n"},
		{"Lumber - Softwood", "TextView05=3;TextView02=1", "Actual Size (in): 3/4 x 3/4\nActual Size (mm): 19 x 19\n"},
		{"Oven Temperature", "TextView05=3;TextView02=1", "Gas Mark: 1/4\nFahrenheit: 225\nCelsius: 110\n"},
		{"Speed of Wind", "TextView05=3;TextView02=1", "Beaufort Sea State: 0\n----------------\nMPH: 0\n----------------\nKM/H: 0\n"},
		{"Syringe Needle Gauge", "TextView05=3;TextView02=1", "Needle Gauge: 6\nNominal OD (in): 0.203\nNominal OD (mm): 5.16\n"},
		{"Wine Bottle Sizes", "TextView05=3;TextView02=1", "Name: Piccolo\nVolume (litres): 0.1875\nRatio: 0.25\n"},
		{"Wrench Sizes", "TextView05=6", "Bolt Diameter: 1/2\"\nStandard: 3/4\"\nMetric: 19 mm\n"},
		{"Time - Old Enough", "TextView02@2000-06-15 10:00;TextView05=17", "Born on or before: Jun 15, 1982, 10:00:00 AM"},
		{"Time - Julian Date", "TextView05@2000-01-01 01:00", "2451544.541667"},
		{"Time - Julian Date", "TextView02=1;question:2460385.270833", "Mar 15, 2024, 6:30:00 PM"}, // 18:29:59.97 rounds
		{"Area - Shapes", "Outer radius:3;Inner radius:2", "15.70796326794"},
		// square of side 2: inradius 1, incircle π, polygon 4
		{"Area - Shapes", "TextDate=18;Number of sides:4;Length of side:2", "Area of the incircle: 3.1416 \nArea of the polygon: 4 \n"},
		{"Perimeter - Shapes", "EditText04:3", "18.84955592153"},
		{"Surface Area", "EditText04:1", "12.56637061435"},
		{"Surface Area", "TextDate=4;Radius:1;Height:2", "18.84955592153"}, // 2π·1·(1 + 2) = 6π
		{"Volume - Objects", "EditText04:2;EditText03:1;EditText02:3", "28.27433388230"},
		// Trapezoid: L·(b1 + (b2 − b1)·h1/h + b1)·h1/2 = 10·(2 + 1 + 2)·2/2
		{"Volume - Objects", "TextDate=11;Base1(b1):2;Base2(b2):4;Total height(h):4;Length(L):10;Partial height(h1):2", "50.0"},
		{"Volume - Objects", "TextDate=10;Inner diameter:4;Band width:2", "59.21762640653"}, // π²·(4 + 2)·2²/4 = 6π²
		{"Number Sequences", "EditText04:2;EditText03:3;EditText02:5", "14.0"},
		{"Percentage", "EditText04:15;EditText03:200", "15.0% of 200.0 is 30.0\n"},
		{"Fuel Cost", "EditText04:300;EditText03:25;EditText02:3.5", "It will take 12 gallons of fuel with a cost of 42"},
		{"Atmosphere", "EditText04:10000", "Temperature: 483.008"},
		{"Time - Lead Time", "TextDate@2000-01-31 12:00;EditText02:1;EditText04:3", "Mar 3, 2000, 12:00:00 PM"},
		{"Time - Remove Time", "TextDate@2000-03-31 12:00;EditText02:1", "Feb 29, 2000, 12:00:00 PM"},
		// Loan - Payment at 1% a period: 1000 * 0.01 / (1 - 1.01^-12)
		{"Finance", "TextDate=86;Present value:1000;Rate per period(%):1;Number of periods(months):12", "88.85"},
	};

	/**
	 * The background must be the light color before any step. The used_num and history counts are
	 * read after the steps and before the tap, so the tap alone must raise each by exactly one.
	 * The result must contain row[2] and must not contain "-" + row[2], so a negated value cannot
	 * pass by containing the expected text.
	 */
	@Test
	public void eachScreenShowsItsResultCountsTheUseAndWritesHistory() {
		AppDriver.darkTheme(false);
		for (String[] row : SCREENS) {
			// Each row starts MainActivity again, so no screen carries state from the row before.
			Activity a = AppDriver.open(row[0]);
			assertEquals(row[0], color(a, R.color.light_background), background(a));
			// The id extra names the Convert row the screen came from; -1 if the extra is absent.
			long id = a.getIntent().getLongExtra("id", -1);
			for (String step : row[1].split(";")) {
				act(a, step);
			}
			long used = usedNum(id);
			int events = new listDB(a).open().getHistoryCount();
			// Idling the main looper lets posted work finish before results is read.
			a.findViewById(R.id.image_placeholder).performClick();
			ShadowLooper.idleMainLooper();
			String shown = text(a, R.id.results);
			assertTrue(row[0] + " showed " + shown, shown.contains(row[2]) && !shown.contains("-" + row[2]));
			// A fourth entry is the text TextView05 must show afterwards, e.g. "42" after Men's
			// Suits switches to the third unit list.
			if (row.length > 3) {
				assertEquals(row[0], row[3], text(a, R.id.TextView05));
			}
			assertEquals(row[0], used + 1, usedNum(id));
			assertEquals(row[0], events + 1, new listDB(a).open().getHistoryCount());
			// The logged data must hold the same expected text as the screen.
			assertTrue(row[0] + " logged", AppDriver.newestHistory()[1].contains(row[2]));
		}
	}

	/**
	 * Only the background is checked here: the dark_background color, read before any step.
	 */
	@Test
	public void everyScreenOpensInTheDarkThemeWithItsDarkLayout() {
		AppDriver.darkTheme(true);
		for (String[] row : SCREENS) {
			Activity a = AppDriver.open(row[0]);
			assertEquals(row[0], color(a, R.color.dark_background), background(a));
		}
	}

	/**
	 * Area - Shapes gets only its outer radius; Julian Date picks item 1 of TextView02 and leaves
	 * the question field empty. Both must show the toast, keep results GONE and leave used_num
	 * unchanged.
	 */
	@Test
	public void blankRequiredFieldsGiveTheCodesMessageAndNoResult() {
		AppDriver.darkTheme(false);
		for (String[] row : new String[][] {{"Area - Shapes", "EditText04:2"}, {"Time - Julian Date", "TextView02=1"}}) {
			Activity a = AppDriver.open(row[0]);
			long used = usedNum(a.getIntent().getLongExtra("id", -1));
			act(a, row[1]);
			a.findViewById(R.id.image_placeholder).performClick();
			ShadowLooper.idleMainLooper();
			assertEquals(row[0], "One or more required fields is blank", ShadowToast.getTextOfLatestToast());
			assertEquals(row[0], View.GONE, a.findViewById(R.id.results).getVisibility());
			assertEquals(row[0], used, usedNum(a.getIntent().getLongExtra("id", -1)));
		}
	}

	/**
	 * The date field shows the picked date itself, while the SCREENS row for this screen shows Jun
	 * 15, 1982 as its result.
	 */
	@Test
	public void oldEnoughShowsThePickedDateOnItsDateField() {
		AppDriver.darkTheme(false);
		Activity a = AppDriver.open("Time - Old Enough");
		act(a, "TextView02@2000-06-15 10:00");
		assertEquals("Jun 15, 2000, 10:00:00 AM", text(a, R.id.TextView02));
	}

	/** The view's text; newer JDKs put a narrow no-break space before AM/PM in dates. */
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString().replace('\u202f', ' ');
	}

	private static int background(Activity a) {
		// The cast needs the parent of TableLayout05 to have a ColorDrawable background; any other
		// drawable throws ClassCastException.
		return ((ColorDrawable) ((View) a.findViewById(R.id.TableLayout05).getParent()).getBackground()).getColor();
	}

	private static int color(Activity a, int id) {
		// getColor with a null theme reads the color resource as declared, to compare with the
		// drawable's color.
		return a.getResources().getColor(id, null);
	}

	/**
	 * Runs one step. The regex splits at the first '=', ':' or '@' found within the first 40
	 * characters, and op is the character at that place. "TextView05@2000-01-01 01:00" gives p =
	 * [TextView05, 2000-01-01 01:00] and op '@'; "Base1(b1):2" gives [Base1(b1), 2] and op ':'.
	 */
	private static void act(Activity a, String step) {
		String[] p = step.split("(?<=^[^=:@]{1,40})[=:@]", 2);
		char op = step.charAt(p[0].length());
		// A label such as "Outer radius" is no view id, so getIdentifier gives 0, no view is
		// found, and the ':' case finds the field by its label through AppDriver.field instead.
		View v = a.findViewById(a.getResources().getIdentifier(p[0], "id", a.getPackageName()));
		if (op == ':') {
			(v != null ? (TextView) v : AppDriver.field(a, p[0])).setText(p[1]);
			return;
		}
		v.performClick();
		ShadowLooper.idleMainLooper();
		// '=' answers the latest choice dialog with item p[1], counted from 0.
		if (op == '=') {
			Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(Integer.parseInt(p[1]));
		} else {
			// '@' splits "yyyy-mm-dd hh:mm" into five numbers; DatePicker months count from 0, so
			// "06" becomes 5.
			String[] d = p[1].split("[- :]");
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				if (dialog instanceof DatePickerDialog && dialog.isShowing()) {
					((DatePickerDialog) dialog).updateDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2]));
					((DatePickerDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
					ShadowLooper.idleMainLooper();
				}
			}
			// This loop runs after the date dialog has been confirmed and the looper idled, so a
			// time picker opened by that confirmation is found too.
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				if (dialog instanceof TimePickerDialog && dialog.isShowing()) {
					((TimePickerDialog) dialog).updateTime(Integer.parseInt(d[3]), Integer.parseInt(d[4]));
					((TimePickerDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				}
			}
		}
		// Idling after each step lets dialogs close and the screen update before the next step
		// reads or taps it.
		ShadowLooper.idleMainLooper();
	}

	private static long usedNum(long id) {
		// The cursor is read without being moved, so fetchDeck must return it already on the row
		// with this id.
		Cursor c = new listDB(RuntimeEnvironment.getApplication()).open().fetchDeck(id);
		return c.getLong(c.getColumnIndexOrThrow("used_num"));
	}

	@Test
	public void perimeterOfAParallelogramAsksForItsSideLength() {
		AppDriver.darkTheme(false);
		Activity a = AppDriver.open("Perimeter - Shapes");
		// 2 × 5 + 2 × 3: a parallelogram's perimeter takes its base and side, not its height
		for (String step : "TextDate=4;Base:5;Side length:3".split(";")) {
			act(a, step);
		}
		a.findViewById(R.id.image_placeholder).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("16.0", text(a, R.id.results));
	}

	/**
	 * Under the German locale the decimal separator is a comma, yet points are expected. 5 of 0
	 * shows Infinity from floating-point division, 5 / 0 · 100, and 15% of 201 shows 30.15.
	 */
	@Test
	public void percentageShowsAZeroDivisorsInfinityAndRoundsUnderACommaLocale() {
		AppDriver.darkTheme(false);
		java.util.Locale locale = java.util.Locale.getDefault();
		try {
			java.util.Locale.setDefault(java.util.Locale.GERMANY);
			String[][] rows = {{"TextDate=5;EditText04:5;EditText03:0", "5.0 is Infinity% of 0.0"}, {"EditText04:15;EditText03:201", "15.0% of 201.0 is 30.15\n"}};
			for (String[] row : rows) {
				Activity a = AppDriver.open("Percentage");
				for (String step : row[0].split(";")) {
					act(a, step);
				}
				a.findViewById(R.id.image_placeholder).performClick();
				assertEquals(row[0], row[1], text(a, R.id.results));
			}
		} finally {
			// Restoring the default Locale keeps the German format out of later tests.
			java.util.Locale.setDefault(locale);
		}
	}

	/**
	 * The date is picked under the default locale, and the conversion runs under Arabic-Egypt with
	 * Arabic-Indic digits. The expected text comes from a DecimalFormat built under that same
	 * locale, so the screen must use that locale's digits. Julian date 2451545.0 is noon of
	 * 2000-01-01, and 01:00 is 11 hours earlier: 2451545 − 11/24 = 2451544.541667.
	 */
	@Test
	public void julianDateConvertsInALocaleWithItsOwnDigits() {
		AppDriver.darkTheme(false);
		Activity a = AppDriver.open("Time - Julian Date");
		act(a, "TextView05@2000-01-01 01:00");
		java.util.Locale old = java.util.Locale.getDefault();
		java.util.Locale.setDefault(java.util.Locale.forLanguageTag("ar-EG-u-nu-arab"));
		try {
			a.findViewById(R.id.image_placeholder).performClick();
			ShadowLooper.idleMainLooper();
			assertEquals(new java.text.DecimalFormat("#.######").format(2451544.541667), text(a, R.id.results));
		} finally {
			java.util.Locale.setDefault(old);
		}
	}

	@Test
	public void leavingTheTShirtScreenClosesItsDatabase() throws Exception {
		AppDriver.darkTheme(false);
		ActivityController<mens_tshirts> screen = Robolectric.buildActivity(mens_tshirts.class,
				AppDriver.tap(AppDriver.startMain(), "Clothing - Men's T-shirts")).setup();
		// Reflection reads the private mDbHelper of mens_tshirts and the mDb of that listDB, so
		// renaming either field breaks this test.
		java.lang.reflect.Field helper = mens_tshirts.class.getDeclaredField("mDbHelper");
		java.lang.reflect.Field db = listDB.class.getDeclaredField("mDb");
		helper.setAccessible(true);
		db.setAccessible(true);
		// The database is kept before destroy, so its isOpen can still be checked once the screen
		// is gone.
		SQLiteDatabase open = (SQLiteDatabase) db.get(helper.get(screen.get()));
		screen.destroy();
		assertFalse("the screen left its database open", open.isOpen());
	}
}
