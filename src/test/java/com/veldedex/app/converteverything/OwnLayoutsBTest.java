/*
 * Replays step strings against converter screens under Robolectric and checks what each screen
 * shows, logs and counts. run is the shared interpreter: a step types text into a view, taps it,
 * or taps it and picks an item from the list dialog it opens, idling the main looper after each so
 * posted work completes before the next step. view resolves a layout id from its name at run time,
 * so the tables can name views as text. The table test compares history counts before and after
 * each row, and the other tests reuse run and view for error messages, themes, labels, hidden
 * fields and single screens.
 */
package com.veldedex.app.converteverything;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric supplies activities, dialogs, toasts and the database on the JVM, so no device is
 * needed.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnLayoutsBTest {

	/**
	 * Convert row; steps (";"-separated: ID=text types into ID or the field labelled ID, ID>n taps ID and picks item n of the
	 * list it opens, ID taps ID); text the shown result holds (in results, or @ID:text), worked out by hand.
	 */
	static final String[][] TABLE = {
		{"Circle Solver", "TextView02>1;question=10;image_placeholder", "Radius: 5.0"},
		{"Download Time", "question=1/2;TextView02>8", "10 Mbps(10Base-T): 111111111111hrs, 6mins, 40secs"}, // 4e21 bits / 1e7 = 4e14 s
		{"Download Time", "question=1/2;EditText01=;TextView02>8", "10 Mbps(10Base-T): 111111111111hrs, 6mins, 40secs"}, // empty overhead is 0%
		{"Electrical Engineering", "TextDate>3;EditText04=4;EditText03=4;image_placeholder", "Parallel Resistance: 2.0 Ohms"},
		{"Electrical Engineering", "TextDate>4;Length(in)=10;Diameter(in)=0.1;image_placeholder", "Inductance: 0.2662"}, // 0.00508*10*(ln 400 - 0.75)
		{"Electrical Engineering", "TextDate>11;Value of Real Power=3;Reactive Power=4;image_placeholder", "Power Factor: 0.6\n"}, // 3 / 5
		{"Fractions", "question=2 1/4;image_placeholder", "2.25"},
		{"Grade Point Average", "TextView10>3;EditText03=2;EditText02=Math;image_placeholder", "GPA: 3"}, // B = 3.0
		{"Latitude and Longitude", "question=40.5;question2=-73.25;image_placeholder", "Longitude: -73°  15'  0.0\""},
		{"Latitude and Longitude", "question=40.5;question2=-0.5;image_placeholder", "Longitude: -0°  30'  0.0\""}, // west of Greenwich keeps its sign
		{"Molecular Weight Calculator", "TextView08>1;TextView09>7;image_placeholder", "Total Molecular Weight: 137.327"}, // Barium x1
		{"Number Bases", "TextView02>4;question=255;image_placeholder",
			"Binary: 11111111\nTernary: 100110\nQuintal: 2010\nOctal: 377\nDuodecimal: 193\nHexadecimal: FF\nBase 36: 73\n"},
		{"Number Bases", "TextView02>4;TextView05>7;question=255;image_placeholder", "Hexadecimal: FF"},
		{"Number Bases", "TextView02>6;TextView05>5;question=FF;image_placeholder", "Decimal: 255"},
		{"Ohm's Law", "EditText04=12;EditText03=2;TextView12", "@EditText02:6.0"}, // R = V / I
		{"Pixels and Aspect Ratio", "EditText04=1920;EditText03=1080;image_placeholder", "1.78:1 (16.0:9.0)"}, // gcd 120
		// impulse (150*2800 + 4000*45)/225190 = 2.66442; v = 32.17*2.66442/8 = 10.7143; E = 8*v^2/64.34
		{"Recoil Energy", "question=150;EditText01=2800;EditText02=45;EditText03=16/2;image_placeholder", "Recoil Energy (ft-lbs): 14.2736609720045"},
		{"Resistor Color Code", "TextView09>3;TextView10>7;TextView11>2;TextView12>2", "4.7k ohms ±5%"}, // yellow violet red gold
		{"Statistics", "TextDate>2;EditText04=1,3,5,7;image_placeholder", "Median: 4.0"},
		{"Time Calculator", "EditText04=1;EditText03=2;EditText02=3;EditText01=4;image_placeholder", "Max: 1:2:3:4"},
		{"Unix", "TextView02>1;CheckBox10;CheckBox09;CheckBox08;CheckBox04;CheckBox05;CheckBox02;chkIos;image_placeholder", "Absolute Notation (octal): 0755"},
		{"Weight to Volume", "TextView12>1;TextView10>8;EditText07=2;EditText02=3;image_placeholder", "6.0"}, // 3 cm^3 at 2 g/cm^3 = 6 g
		{"Wind Chill", "question=10;EditText01=0;image_placeholder", "Wind chill index: -15.93ºF"}, // 35.74 - 35.75*10^0.16
	};

	/**
	 * Each step is split at its first "=" or ">"; with a limit of 2 the trailing empty part is
	 * kept, so "EditText01=" yields ["EditText01", ""] and empties that field.
	 */
	static void run(Activity screen, String steps) {
		for (String step : steps.split(";")) {
			String[] kv = step.split("[=>]", 2);
			TextView view = view(screen, kv[0]);
			// Only typing steps fall back to AppDriver.field's label lookup; a tap step keeps its
			// id lookup even when null, so the assertNotNull below fails with the step text.
			view = view != null || !step.contains("=") ? view : AppDriver.field(screen, kv[0]);
			assertNotNull(step, view);
			// isShown is false if the view or any ancestor is hidden, so a step cannot act on a
			// field the screen does not present.
			assertTrue(screen.getClass().getSimpleName() + ": " + step + " is not shown", view.isShown());
			if (step.contains("=")) {
				view.setText(kv[1]);
			} else {
				view.performClick();
				// Idling after the click lets the dialog appear before getLatestAlertDialog is
				// read.
				ShadowLooper.idleMainLooper();
				// Only ">" steps carry an item index here; a bare tap such as "image_placeholder"
				// splits into one part.
				if (kv.length > 1) {
					Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(Integer.parseInt(kv[1]));
				}
			}
			ShadowLooper.idleMainLooper();
		}
	}

	@Test
	public void eachScreenComputesShowsCountsAndLogsItsResult() {
		listDB db = new listDB(RuntimeEnvironment.getApplication()).open();
		for (String[] row : TABLE) {
			Activity screen = AppDriver.open(row[0]);
			// History is counted per screen name before the steps, so rows logged by earlier
			// iterations for the same screen are not counted again.
			int events = db.searchHistory(row[0]).getCount();
			run(screen, row[1]);
			// "@EditText02:6.0" becomes ["EditText02", "6.0"], checking that field; any other
			// expected text is looked for in the results box.
			String[] want = row[2].startsWith("@") ? row[2].substring(1).split(":", 2) : new String[] {"results", row[2]};
			TextView result = view(screen, want[0]);
			String shown = result.getText().toString();
			assertTrue(row[0] + " shows " + shown, shown.contains(want[1]));
			assertTrue(row[0] + " shows its result box", result.isShown());
			// -1 is only the fallback when the intent has no "id" extra.
			Cursor status = db.fetchDeck(screen.getIntent().getLongExtra("id", -1));
			int logged = db.searchHistory(row[0]).getCount() - events;
			assertTrue(row[0] + " history", logged > 0);
			// The usage count must equal the number of history rows this row added, so a screen
			// that counts without logging, or logs twice, fails.
			assertEquals(row[0], logged, status.getLong(status.getColumnIndexOrThrow("used_num")));
			// Writes zeros to the screen's usage through updateUsed so the next table row for the
			// same screen is compared against its own count.
			db.updateUsed(screen.getIntent().getLongExtra("id", -1), "times", 0, 0);
		}
	}

	@Test
	public void aSecondCourseTakesTheGradeItsLabelShows() {
		Activity screen = AppDriver.open("Grade Point Average");
		// B, then a second course under the grade label's reset to A: (3 + 4) / 2
		run(screen, "TextView10>3;EditText03=2;EditText02=Math;image_placeholder;EditText03=2;EditText02=Art;TextView09");
		assertEquals("GPA: 3.5", view(screen, "results").getText().toString());
	}

	@Test
	public void emptyShortOrMalformedInputGivesAResultOrTheScreensOwnMessage() {
		String[][] cases = {
			{"Wind Chill", "image_placeholder", "One or more required fields is blank"},
			{"Grade Point Average", "image_placeholder", "Required fields are blank"},
			{"Time Calculator", "image_placeholder", "No time added"},
			{"Fractions", "TextView02>2;question=9;image_placeholder", "Please use \"/\" to denote fractions e.g. 3/4"},
			{"Latitude and Longitude", "TextView02>1;question=40 42;question2=73 59 0;image_placeholder", "One or more required values is missing"},
			// input that crashed: a result (marked @) or the screen's message
			{"Fractions", "TextView02>1;question=1.;image_placeholder", "@1"},
			{"Fractions", "question=   ;image_placeholder", "One or more required fields is blank"},
			{"Fractions", "TextView02>2;question=3/0;image_placeholder", "Please enter a valid number"},
			{"Number Bases", "TextView02>4;TextView05>7;question=-255;image_placeholder", "@Hexadecimal: -FF\n"},
			{"Electrical Engineering", "TextDate>6;EditText04=,;image_placeholder", "One or more fields is not a valid number"},
			{"Recoil Energy", "question=150;EditText01=2800;EditText02=45;EditText03=/;TextView03>3", "One or more fields is not a valid number"},
			{"Statistics", "TextDate>4;EditText04=,;image_placeholder", "One or more fields is not a valid number"},
		};
		for (String[] c : cases) {
			// Clearing toasts first stops a message left by an earlier case from passing a case
			// that shows none; with none shown the latest toast reads null.
			ShadowToast.reset();
			Activity screen = AppDriver.open(c[0]);
			run(screen, c[1]);
			// An expected text starting with "@" is compared with "@" plus the results text, so
			// "@1" requires the results box to read exactly "1"; other cases compare the latest
			// toast.
			assertEquals(c[0] + " " + c[1], c[2], c[2].startsWith("@") ? "@" + view(screen, "results").getText() : ShadowToast.getTextOfLatestToast());
		}
	}

	/** Convert row; a field, check box or button the code never labels, and the word it shows. */
	static final String[][] LABELS = {
		{"Recoil Energy", "EditText03", "Firearm weight (lbs)"},
		{"Time Calculator", "EditText01", "Seconds"},
		{"Time Calculator", "TextView09", "Add"},
		{"Grade Point Average", "TextView09", "Add"},
		{"Molecular Weight Calculator", "TextView04", "Add"},
		{"Unix", "chkIos", "Other execute"},
		{"Latitude and Longitude", "TextView04", "Longitude"},
		{"Wind Chill", "TextView05", "Air temperature (ºF)"},
		{"Area of Room", "TextView05", "Depth"},
		{"Number Bases", "Question_text", "Number"},
		{"Download Time", "Question_text", "Size"},
		{"Molecular Weight Calculator", "EditText03", "Number of atoms"},
	};

	/** Convert row; the input boxes (and their row) its code never reads at open, so they are not shown. */
	static final String[][] UNREAD = {
		{"Resistor Color Code", "EditText04,EditText03,EditText01,EditText05"},
		{"Molecular Weight Calculator", "EditText04,EditText02,EditText01,EditText05,EditText06,EditText07,EditText03"},
		{"Grade Point Average", "EditText04,EditText01"},
		{"Nails", "EditText05,EditText04,EditText03"},
		{"Astrology and Zodiac", "EditText05,EditText04,EditText03"},
		{"Cooking - Substitutions", "question"},
		{"Time Zones", "question"},
		{"American Sign Language", "question"},
	};

	/**
	 * getIdentifier turns a name like "EditText02" into its generated id; the cast means the named
	 * view must be a TextView or a subclass.
	 */
	private static TextView view(Activity screen, String id) {
		return (TextView) screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
	}

	@Test
	public void everyScreenOpensItsLightOrDarkLayoutByThemeFlag() {
		for (boolean dark : new boolean[] {false, true}) {
			AppDriver.darkTheme(dark);
			for (String[] row : TABLE) {
				Activity screen = AppDriver.open(row[0]);
				View root = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
				// Rows whose expected text sits in another field ("@") are exempt, since their
				// result box is not the one checked.
				if (!row[2].startsWith("@")) {
					assertFalse(row[0] + " opens with its result box", view(screen, "results").isShown());
				}
				assertEquals(row[0], screen.getColor(dark ? R.color.dark_background : R.color.light_background),
						((ColorDrawable) root.getBackground()).getColor());
				// the view tapped to calculate (the row's last step, unless a pick converts) shows a word
				String tap = row[1].substring(row[1].lastIndexOf(';') + 1);
				assertEquals(row[0], screen.getString(R.string.tap_or_convert_button),
						view(screen, tap.matches("\\w+") ? tap : "image_placeholder").getText().toString());
			}
			// Each listed field must stay hidden in both themes, not only in one layout.
			for (String[] unread : UNREAD) {
				Activity screen = AppDriver.open(unread[0]);
				for (String id : unread[1].split(",")) {
					assertFalse(unread[0] + " shows " + id, view(screen, id).isShown());
				}
			}
			for (String[] label : LABELS) {
				TextView v = view(AppDriver.open(label[0]), label[1]);
				// Falls back to the hint when the view's text is empty, since an input box may
				// show its label only as a hint.
				assertEquals(label[0], label[2], (v.getText().length() > 0 ? v.getText() : v.getHint()).toString());
			}
		}
	}

	@Test
	public void ohmsLawRecalculatesFromTheValuesItWroteWithTwoDecimals() {
		Activity screen = AppDriver.open("Ohm's Law");
		// 1000 ohms and 1210 W give sqrt(1210000) = 1100 V and sqrt(1.21) = 1.1 A; refresh then reads V and I back
		run(screen, "TextView08>1;EditText02=1000;EditText01=1210;TextView12");
		assertEquals("1100", view(screen, "EditText04").getText().toString());
		Shadows.shadowOf(screen).clickMenuItem(R.id.menu_refresh);
		// A null toast shows the refresh parsed the values the screen had written back without
		// raising a message.
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		// Resistance still reads 1000 after the refresh recomputes it from 1100 V and 1.1 A.
		assertEquals("1000", view(screen, "EditText02").getText().toString());
	}

	@Test
	public void recoilNeedsAllFourFieldsAndAPrecisionPickReadsThemAll() {
		Activity screen = AppDriver.open("Recoil Energy");
		// The weight field is left blank here, so the tap is expected to stop with the blank-field
		// message.
		run(screen, "question=150;EditText01=2800;EditText02=45;image_placeholder");
		assertEquals("One or more required fields is blank", ShadowToast.getTextOfLatestToast());
		// nothing converted yet: the pick of 4 decimals reads the weight too (the table's row, rounded)
		run(screen, "EditText03=16/2;TextView03>3");
		assertTrue(view(screen, "results").getText().toString().contains("Recoil Energy (ft-lbs): 14.2737\n"));
	}
}
