/*
 * Opens four screens (Data Transfer, Periodic Table, Health and Fitness, Fluid Mechanics) from
 * their Convert rows and converts on each by tapping the image placeholder. Some picker choices
 * convert again without a tap. After each conversion the results text is compared with a value
 * worked out by hand, and the newest history entry must hold the screen name at index 0 and the
 * shown output at index 1. Table-driven loops step through every health and fluid mode and reuse
 * the same fields between modes. Blank required fields must give the blank-fields toast and leave
 * the results hidden.
 */
package com.veldedex.app.converteverything;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The four screens merged from split files, opened from their Convert rows. */
@RunWith(RobolectricTestRunner.class)
public class SplitClassesTest {

	private static final String BLANK = "One or more required fields is blank";

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * Taps the convert image, runs the queued main-thread work, then reads the results field.
	 */
	private static String tapForResult(Activity a) {
		a.findViewById(R.id.image_placeholder).performClick();
		ShadowLooper.idleMainLooper();
		return ((EditText) a.findViewById(R.id.results)).getText().toString();
	}

	/**
	 * Converts from kilobyte/second to bit/second, checking blank input, a whole number, a
	 * fraction and a change of precision.
	 */
	@Test
	public void dataTransferConvertsFractionsWithPrecisionAndLogsIt() {
		data_transfer s = AppDriver.open("Data Transfer");
		AppDriver.choose(s, R.id.TextView02, 73); // from kilobyte/second (8192 bit/s)
		AppDriver.choose(s, R.id.TextView05, 6); // to to_units[6] = bit/second
		type(s, R.id.question, "");
		tapForResult(s);
		assertEquals(BLANK, ShadowToast.getTextOfLatestToast());
		type(s, R.id.question, "2");
		// Worked value: 2 kilobyte/second × 8192 = 16384 bit/second.
		assertEquals("16384.0 bit/second\n", tapForResult(s));
		type(s, R.id.question, "3/4");
		// Picking a precision converts again with no tap: 3/4 × 8192 = 6144, shown grouped as
		// "6,144".
		AppDriver.choose(s, R.id.TextView03, 1); // 2 decimal points, converts again
		assertEquals("6,144 bit/second\n", ((EditText) s.findViewById(R.id.results)).getText().toString());
		assertEquals("Data Transfer", AppDriver.newestHistory()[0]);
		assertEquals("3/4 kilobyte/second equals:\n6,144 bit/second\n", AppDriver.newestHistory()[1]);
	}

	/**
	 * Checks that changing the sort or the element picker converts again without a tap, and that
	 * history holds the same text as the screen.
	 */
	@Test
	public void periodicShowsAnElementByNameNumberAndSymbol() {
		periodic s = AppDriver.open("Periodic Table of Elements");
		assertTrue(tapForResult(s).startsWith("Element: Actinium\nSymbol: Ac\nAtomic Number: 89\n"));
		AppDriver.choose(s, R.id.TextView02, 1); // sort by atomic number: shows number 1
		// Choosing the sort alone refreshes the results without a tap.
		assertTrue(((EditText) s.findViewById(R.id.results)).getText().toString().startsWith("Element: Hydrogen\n"));
		AppDriver.choose(s, R.id.TextView05, 25); // 26th number
		assertTrue(((EditText) s.findViewById(R.id.results)).getText().toString().startsWith("Element: Iron\n"));
		AppDriver.choose(s, R.id.TextView02, 2); // by symbol: first symbol Ac
		String out = ((EditText) s.findViewById(R.id.results)).getText().toString();
		assertTrue(out.startsWith("Element: Actinium\n"));
		assertEquals("Periodic Table of Elements", AppDriver.newestHistory()[0]);
		// The history body must equal the whole output text, not only its first line.
		assertEquals(out, AppDriver.newestHistory()[1]);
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

	/**
	 * Each row picks its mode, types only the fields it lists and taps; fields a row does not list
	 * keep whatever earlier rows typed.
	 */
	@Test
	public void healthComputesEachCalculatorAndLogsIt() {
		health s = AppDriver.open("Health and Fitness");
		tapForResult(s);
		assertEquals(BLANK, ShadowToast.getTextOfLatestToast());
		for (Object[] row : HEALTH) {
			// Mode 0 is the screen's starting mode, so it is not picked.
			int mode = (Integer) row[0];
			if (mode > 0)
				AppDriver.choose(s, R.id.TextDate, mode);
			int[] ids = (int[]) row[1];
			for (int i = 0; i < ids.length; i++)
				type(s, ids[i], ((String[]) row[2])[i]);
			String out = tapForResult(s);
			// Only the start is compared, because most results carry further lines after the
			// checked text.
			assertTrue("mode " + mode + ": " + out, out.startsWith((String) row[3]));
			assertEquals("Health and Fitness", AppDriver.newestHistory()[0]);
			assertEquals(out, AppDriver.newestHistory()[1]);
		}
		// mode 2 in metric: the choice converts again, 70 kg at 175 cm
		AppDriver.choose(s, R.id.TextDate, 2);
		type(s, R.id.EditText03, "175");
		type(s, R.id.EditText02, "70");
		AppDriver.choose(s, R.id.TextView09, 1);
		// Worked value: 70 kg / 1.75² m² = 22.857.
		assertTrue(((EditText) s.findViewById(R.id.results)).getText().toString().startsWith("BMI: 22.857\n"));
		// a mode's own required fields: mode 11 also needs the per-day field
		AppDriver.choose(s, R.id.TextDate, 11);
		type(s, R.id.EditText03, "20");
		type(s, R.id.EditText02, "5");
		// Picking a mode hides the previous results.
		assertEquals(View.GONE, s.findViewById(R.id.results).getVisibility());
		tapForResult(s);
		assertEquals(BLANK, ShadowToast.getTextOfLatestToast());
		// A tap with a required field blank must leave the results hidden.
		assertEquals(View.GONE, s.findViewById(R.id.results).getVisibility());
		// after Calories Burned (Minutes/Hours, no third field): BMR asks the gender, Body Fat shows its hips field
		AppDriver.choose(s, R.id.TextDate, 10);
		AppDriver.choose(s, R.id.TextDate, 0);
		assertEquals("Male", ((TextView) s.findViewById(R.id.TextView10)).getText().toString());
		AppDriver.choose(s, R.id.TextDate, 10);
		AppDriver.choose(s, R.id.TextDate, 1);
		assertTrue(s.findViewById(R.id.EditText05).isShown());
	}

	/**
	 * Fluid result of each calculation 0..54 (first quantity) for days 10, weeks 6, months 4,
	 * years 3, edit5 2, worked from its formula: e.g. 1 is 3*4*10*sqrt(2*9.81*(6-4)), 16 is
	 * 6*sqrt(2*(4-3)/(2*(1-0.36))) = 7.5, 54 is 4-6.
	 */
	private static final double[] FLUID = {
		1.5, 751.7020686416, 2241.1425657463, 1.5, 24.0, 1.5,
		10.0, 0.1666666667, 0.3333333333, 22.1061670828, 118.5930845855, 3.2409686836,
		7.3469387755, 0.0060606061, 0.202020202, 1.5, 7.5, 16.0,
		13.0, 2.5, 0.125, 20.7846096908, 0.2099868416, 72.0,
		0.6666666667, 8.0, 24.0, 1.5, 1.5, 1.5,
		10.0, 4.0, 20.0, 1.5, 83.1384387633, 723.5609050655,
		36.0, 24.0, 24.0, 0.505, 2.0, 2.0,
		4.0, 2.4, 1.0, 1.5, 4.0, 16.0,
		1.5, 8.0, 0.25, 3.4632034632, 144.0, 150.0,
		-2.0,
	};

	/**
	 * Takes the text after the first ": ", or the whole text if there is none, and parses its
	 * first space-separated word, e.g. "10.0 m^3/s" gives 10.0.
	 */
	private static double number(String out) {
		String n = out.contains(": ") ? out.substring(out.indexOf(": ") + 2) : out;
		return Double.parseDouble(n.split(" ")[0]);
	}

	/**
	 * Steps through every fluid calculation with the same five inputs and checks each result and
	 * its history entry.
	 */
	@Test
	public void fluidComputesEachCalculationAndLogsIt() {
		fluid s = AppDriver.open("Fluid Mechanics");
		tapForResult(s);
		assertEquals(BLANK, ShadowToast.getTextOfLatestToast());
		// The fields line up with the inputs: EditText04 10, 03 6, 02 4, 01 3 and 05 2, the values
		// used in the FLUID formulas.
		int[] ids = { R.id.EditText04, R.id.EditText03, R.id.EditText02, R.id.EditText01, R.id.EditText05 };
		String[] in = { "10", "6", "4", "3", "2" };
		for (int mode = 0; mode < FLUID.length; mode++) {
			if (mode > 0)
				AppDriver.choose(s, R.id.TextDate, mode);
			for (int i = 0; i < ids.length; i++)
				type(s, ids[i], in[i]);
			String out = tapForResult(s);
			// The tolerance is 1e-9 absolute for values up to 1 and relative above that, e.g.
			// ±0.0007 for 723.56.
			assertEquals("mode " + mode + ": " + out, FLUID[mode], number(out), 1e-9 * Math.max(1, Math.abs(FLUID[mode])));
			assertEquals("Fluid Mechanics", AppDriver.newestHistory()[0]);
			// The history body is prefixed with the calculation's name from s.units and a colon
			// line.
			assertEquals(s.units[mode] + ":\n" + out, AppDriver.newestHistory()[1]);
		}
		// another quantity of the same calculation: Gutter Carryover, third choice = 6 + 4
		AppDriver.choose(s, R.id.TextView16, 2);
		type(s, R.id.EditText03, "6");
		type(s, R.id.EditText02, "4");
		// Worked value: 6 + 4 = 10.0 m^3/s.
		assertEquals("10.0 m^3/s", tapForResult(s));
		// External Hydrostatic Pressure, third choice: unit weight = 624 lb/ft^2 / 10 ft
		AppDriver.choose(s, R.id.TextDate, 37);
		AppDriver.choose(s, R.id.TextView16, 2);
		assertEquals("Ht Water above Pipe Top", ((TextView) s.findViewById(R.id.TextView02)).getText().toString());
		type(s, R.id.EditText03, "10");
		type(s, R.id.EditText02, "624");
		// Worked value: 624 / 10 = 62.4 lb/ft^3.
		assertEquals("62.4 lb/ft^3", tapForResult(s));
		// Absolute Pressure, third choice: atmospheric = absolute - gauge
		AppDriver.choose(s, R.id.TextDate, 6);
		AppDriver.choose(s, R.id.TextView16, 2);
		// The quantity choice relabels the input fields to match the value being solved for.
		assertEquals("Absolute Pressure(P)", ((TextView) s.findViewById(R.id.TextView01)).getText().toString());
		// Water Hammer for Water needs its two fields
		AppDriver.choose(s, R.id.TextDate, 51);
		type(s, R.id.EditText03, "6");
		type(s, R.id.EditText02, "4");
		tapForResult(s);
		assertEquals(BLANK, ShadowToast.getTextOfLatestToast());
		// Only the two required fields are filled, so the tap must give the blank-fields toast and
		// leave the results hidden.
		assertEquals(View.GONE, s.findViewById(R.id.results).getVisibility());
	}
}
