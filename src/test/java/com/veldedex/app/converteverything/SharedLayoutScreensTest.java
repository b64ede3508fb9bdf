/*
 * Drives each converter screen in a Robolectric run through AppDriver: open it by its Convert row
 * name, pick units in the pickers, type into the question field, tap the refresh menu item, then
 * read the results field back as text. The shared test collects every row's mismatch in one
 * StringBuilder so that a single run reports all wrong rows. The same loop also reads listDB
 * before and after, to confirm that one conversion adds exactly one use and one history entry.
 * Other tests cover themes, favourite pairs, sharing, clearing and the toasts shown for blank or
 * malformed input.
 */
package com.veldedex.app.converteverything;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The converter screens on the shared layouts layout / layout_dark, opened from the Convert list. */
@RunWith(RobolectricTestRunner.class)
public class SharedLayoutScreensTest {

	/**
	 * Only the presence of a sixth element matters: the test checks row.length > 5 and never
	 * compares this text.
	 */
	private static final String FAV = "favourite pair";

	/**
	 * Row name, from unit, to unit, input, expected value worked out from the unit definitions
	 * (e.g. 1 inch = 2.54 cm). Screens without a to-unit list show every unit; the to unit names
	 * the line read. Rows ending in FAV then save the pair as a favourite, leave the from picker on
	 * the to unit and convert again from the favourite pairs, which must give the same value.
	 */
	private static final Object[][] TABLE = {
		{"Capacitance", "farad", "microfarad", "3/4", 750000.0, FAV},
		{"Magnetomotive Force", "ampere turn", "gilbert", "1", 0.4 * Math.PI, FAV},
		{"Typography", "inch", "PostScript point (DTP)", "1", 72.0},
		{"Acceleration - Linear", "foot/square second", "meter/square second", "1", 0.3048},
		{"Amount of Substance", "pound mole(lb-mol)", "mol(mol)", "1", 453.59237, FAV},
		{"Android DPI", "xxxhdpi", "mdpi", "8", 2.0},
		{"Angles", "right angle", "degree", "1", 90.0},
		{"Area", "barn", "shed", "1", 1e24},
		{"Astronomical", "astronomical unit (1996)", "kilometer", "1", 149597870.691},
		{"Blood Sugar", "mmol/l", "mg/dl", "1", 18.0},
		{"Calorific Value", "BTU/cubic foot", "kilojoule/cubic meter", "1", 1055.05585262 / 0.028316846592 / 1000},
		{"Charge", "ampere-hour", "coulomb", "3", 10800.0, FAV},
		{"Chemical - Henry's Law", "atmosphere(gram/cubic centimeter)", "bar(kilogram/cubic meter)", "1", 0.00101325, FAV},
		{"Computer Speed", "teraflop", "gigaflop", "1", 1000.0, FAV},
		{"Concentration - Liquid Solution", "grain/gallon(UK)", "milligram/liter", "1", 64.79891 / 4.54609},
		{"Conductance", "abmho", "siemens", "1", 1e9},
		{"Conductivity", "siemens/meter", "mho/centimeter", "1", 0.01},
		{"Cooking - Butter", "Stick", "Gram", "1", 113.3980925},
		{"Cooking - Common", "cup (US)", "milliliter", "1", 236.5882365},
		{"Current", "abampere", "ampere", "1", 10.0},
		{"Density", "gram/cubic centimeter", "kilogram/cubic meter", "1", 1000.0},
		{"Digital Image Resolution", "dot/inch", "dot/centimeter", "1", 1 / 2.54},
		{"DNA Length", "codon", "basepair (bp)", "1", 3.0},
		{"Electric Potential", "statvolt (stV)", "volt (V)", "1", 299.792458},
		{"Energy", "kilowatt hour", "joule", "1", 3.6e6},
		{"Enthalpy - Mass", "J/g", "Erg/g", "1", 1e7},
		{"Enthalpy - Molar", "kcal/mol", "J/mol", "1", 4186.8},
		{"Enthalpy - Volume", "Btu/ft^3", "MJ/m^3", "1", 1055.05585262 / 0.028316846592 / 1e6, FAV},
		{"Entropy", "kilojoule/kilogram K", "joule/kilogram K", "1", 1000.0},
		{"Enzyme", "katal (kat)", "micromole/min (umol/min)", "1", 6e7, FAV},
		{"Flow", "cubic foot/second", "cubic meter/second", "1", 0.028316846592},
		{"Flow - Mass", "kilogram/hour", "gram/second", "1", 1000 / 3600.0, FAV},
		{"Flow - Molar", "mol/minute", "mol/second", "1", 1 / 60.0},
		{"Force", "pound-force", "newton", "1", 4.4482216152605},
		{"Fractions and Percentage", "unit", "percent (per)", "3/4", 75.0},
		{"Frame Rate", "frames per second", "frames per minute", "1", 60.0},
		// a frame per second is one hertz
		{"Frame Rate", "frames per second", "hertz", "1", 1.0},
		{"Frequency", "revolution/minute", "hertz", "1", 1 / 60.0},
		{"Frequency Wavelength", "megahertz [MHz]", "wavelength in metres [m]", "1", 299.792458},
		{"Frequency Wavelength", "wavelength in metres [m]", "wavelength in kilometres [km]", "2", 0.002},
		{"Fuel Consumption", "miles/gallon(US)", "liters/100 km", "10", 100 * 3.785411784 / 16.09344},
		{"Fuel Efficiency Mass", "kilojoule/kilogram (kJ/kg)", "watt-hour/kilogram (W.h/kg)", "1", 1000 / 3600.0, FAV},
		// HRC to HV by the code's own fit: 350.6884 - 20.7088 H + 1.0768 H^2 - 0.0188 H^3 + 0.00013687 H^4
		{"Hardness", "HRC: Rockwell C Hardness 150 kgf.", "HV: Vickers Hardness", "50", 512.6859},
		{"Heat Capacity", "BTU/°F", "joule/K", "1", 1055.05585262 * 1.8},
		{"Specific Heat Capacity", "BTU/pound °F", "joule/kilogram K", "1", 4186.8, FAV},
		{"Heat Flux Density", "BTU/hour square foot", "watt/square meter", "1", 1055.05585262 / 3600 / 0.09290304},
		{"Heat Transfer Coefficient", "BTU/hour square foot °F", "watt/square meter K", "1", 1055.05585262 / 3600 / 0.09290304 * 1.8, FAV},
		// kilowatt/ton = 12 / EER
		{"HVAC Efficiency", "EER(energy effeciency ratio)", "kilowatt/ton", "10", 1.2},
		{"Illumination", "foot-candle", "lux", "1", 1 / 0.09290304},
		{"Illumination - Luminous Intensity", "hefner candle", "candle (International)", "1", 0.9},
		{"Inductance", "henry", "microhenry", "1", 1e6, FAV},
		{"Latent Heat", "BTU/pound", "kilojoule/kilogram", "1", 2.326},
		{"Length/Distance", "inch (international, U.S.)", "centimeter", "1", 2.54},
		{"Linear Mass Density", "pound force/foot (lb/ft)", "Kilogram/meter (kg/m)", "1", 0.45359237 / 0.3048},
		{"Luminous Energy", "Lumen hour (lm·h)", "Lumen second (lm·s)", "1", 3600.0, FAV},
		{"Luminance", "foot-lambert", "candela/square meter", "1", 1 / Math.PI / 0.09290304},
		{"Magnetic Field Strength", "oersted", "ampere/meter", "1", 250 / Math.PI},
		{"Magnetic Flux", "weber", "tesla square micrometer", "1", 1e12},
		{"Mass/Weight", "pound", "kilogram", "1", 0.45359237},
		{"Mass Flux Density", "kilogram/second square meter", "gram/second square centimeter", "1", 0.1, FAV},
		{"Metric Unit", "kilo", "milli", "1", 1e6},
		{"Concentration - Molar", "Mole (M)", "millimole/liter (mmol/L)", "1", 1000.0, FAV},
		{"Mole", "kilomole (kmol)", "moles (mol)", "1", 1000.0},
		{"Moment of Force", "pound-force foot", "newton meter", "1", 4.4482216152605 * 0.3048, FAV},
		{"Permeability", "permeability(0°C)", "kilogram(pascal-second-square-meter)", "1", 5.72135e-11, FAV},
		// Jupiter's year is 11.862 Earth years
		{"Planetary Age", "Pounds", "Jupiter years", "11.862", 1.0},
		{"Planetary Weight", "Pounds", "lbs on the Moon", "100", 16.6},
		{"Pressure", "bar", "kilopascal", "1", 100.0},
		{"Radiation", "watt/kilogram (W/kg)", "milligray/second (mGy/s)", "1", 1000.0, FAV},
		{"Radiation - Absorbed Dose Rate", "rad/second", "gray/second", "1", 0.01, FAV},
		{"Radiation - Absorbed Dose", "rad", "gray", "1", 0.01},
		{"Radiation - Dose Equivalent", "rem (Roentgen eq. man)", "sievert", "1", 0.01},
		{"Radiation - Exposure", "roentgen (R)", "coulomb/kilogram (C/kg)", "1", 2.58e-4},
		{"Radiation - Radioactivity", "curie", "becquerel", "1", 3.7e10},
		{"Resistance", "Abohm", "ohm", "1", 1e-9},
		{"Sound", "bel", "decibel", "1", 10.0},
		{"Specific Volume", "cubic feet/pound", "cubic meter/kilogram", "1", 0.028316846592 / 0.45359237, FAV},
		{"Speed", "meter per second ", "kilometer per hour", "1", 3.6},
		{"Velocity - Angular", "revolution/minute", "degree/second", "1", 6.0},
		{"Surface Tension", "newton/meter", "dyne/centimeter", "1", 1000.0},
		{"Surface Charge Density", "megacoulomb/square yard", "coulomb/square yard", "1", 1e6, FAV},
		{"Surface Charge Density", "ampere hour/square yard", "coulomb/square yard", "1", 3600.0},
		// the screen's franklin is 3.34e-10 C
		{"Surface Charge Density", "franklin/square meter", "ampere second/square inch", "1", 3.34e-10 * 6.4516e-4},
		{"Surface Current Density", "ampere/square centimeter", "ampere/square meter (A/m2)", "1", 1e4},
		{"Temperature", "Celsius", "Fahrenheit", "100", 212.0},
		{"Temperature Interval", "Celsius", "Fahrenheit", "10", 18.0, FAV},
		{"Thermal Conductivity", "watt/meter-K", "BTU(int)/hour-foot-°F", "1", 3600 * 0.3048 / 1055.05585262 / 1.8},
		{"Thermal Resistivity", "meter-K/watt", "centimeter-°C/watt", "1", 100.0},
		{"Thermal Expansion", "length/length/Fahrenheit", "length/length/Celsius", "1", 1.8, FAV},
		{"Time", "week", "hour", "1", 168.0},
		{"Torque", "newton meter", "pound force foot", "1", 1 / (4.4482216152605 * 0.3048)},
		{"Velocity", "knot", "kilometer/hour", "1", 1.852},
		{"Viscosity - Dynamic", "poise", "centipoise", "1", 100.0},
		{"Viscosity - Kinematic", "stoke", "centistoke", "1", 100.0},
		{"Viscosity - Oil and Water", "Poise", "N-S/ square meter", "1", 0.1},
		{"Volume", "gallon (US, liquid)", "liter", "1", 3.785411784},
		{"Volume - Dry", "bushel", "liter", "1", 35.23907017},
		{"Volume - Lumber", "cubic meter", "board feet", "1", 1 / 0.002359737216, FAV},
		{"Water Hardness", "French degrees", "milligrammmes per litre (mg/l) as calcium carbonate (CaCO3)", "1", 10.0, FAV},
		{"Wave Number", "kayser", "1/meter", "1", 100.0},
	};

	/**
	 * Accepts an optional minus sign, a digit followed by digits or grouping commas, an optional
	 * fraction and an optional upper-case E exponent, so "1,000.5" and "1.5E-4" match, while ".5"
	 * and "2e3" do not.
	 */
	private static final Pattern NUMBER = Pattern.compile("-?[0-9][0-9,]*(\\.[0-9]+)?(E-?[0-9]+)?");

	/**
	 * Runs every TABLE row in one test and asserts once at the end, so one wrong row does not hide
	 * the rows after it.
	 */
	@Test
	public void eachScreenConvertsOneValueAsWorkedOutByHandCountsTheUseAndWritesHistory() {
		StringBuilder wrong = new StringBuilder();
		for (Object[] row : TABLE) {
			String name = (String) row[0];
			Activity screen = AppDriver.open(name);
			// The screen gets its list row id through the "id" extra; -1 is only the fallback when
			// no extra is present.
			long id = screen.getIntent().getLongExtra("id", -1);
			listDB db = new listDB(screen).open();
			// Baseline use count, read before converting, so that the check below needs exactly
			// one increment.
			long used = db.fetchDeck(id).getLong(db.fetchDeck(id).getColumnIndexOrThrow("used_num"));
			int history = db.getHistoryCount();

			// Some screens have no visible to-unit row; there the result lists every unit and
			// valueOf picks out the to unit's line.
			if (rowShown(screen, R.id.TextView05)) {
				AppDriver.pick(screen, R.id.TextView05, (String) row[2]);
			}
			AppDriver.pick(screen, R.id.TextView02, (String) row[1]);
			// check only records a mismatch, but a missing unit line throws from valueOf and ends
			// the whole test at that row.
			check(wrong, name, convert(screen, (String) row[3]), row);
			Cursor deck = db.fetchDeck(id);
			// One conversion must raise used_num by exactly one and add exactly one history row.
			assertEquals(name, used + 1, deck.getLong(deck.getColumnIndexOrThrow("used_num")));
			assertEquals(name, history + 1, db.getHistoryCount());
			assertEquals(name, View.VISIBLE, screen.findViewById(R.id.results).getVisibility());
			if (row.length > 5) {
				Shadows.shadowOf(screen).clickMenuItem(R.id.fav_unit);
				assertEquals(name, "Added to favorite units", ShadowToast.getTextOfLatestToast());
				AppDriver.pick(screen, R.id.TextView02, (String) row[2]);
				((SherlockActivity) screen).getSupportActionBar().setSelectedNavigationItem(1);
				// Lets the navigation change reach the screen before convert types and taps.
				ShadowLooper.idleMainLooper();
				check(wrong, name + " " + FAV, convert(screen, (String) row[3]), row);
			}
		}
		// An empty builder means every row matched; otherwise the message lists each failing row
		// with its expected and actual value.
		assertEquals("", wrong.toString());
	}

	/**
	 * Opens every TABLE screen first in the light theme and then in the dark one.
	 */
	@Test
	public void everyScreenOpensInBothThemesShowingItsUnits() {
		// The colours are resolved from resources so they can be compared with the root view's
		// background.
		int dark = RuntimeEnvironment.getApplication().getResources().getColor(R.color.dark_background);
		int light = RuntimeEnvironment.getApplication().getResources().getColor(R.color.light_background);
		for (boolean theme : new boolean[] {false, true}) {
			AppDriver.darkTheme(theme);
			for (Object[] row : TABLE) {
				Activity screen = AppDriver.open((String) row[0]);
				View root = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
				// The root view's background must be a ColorDrawable, or the cast throws and the
				// test fails.
				assertEquals((String) row[0], theme ? dark : light, ((ColorDrawable) root.getBackground()).getColor());
				// A non-empty from label shows that the unit list was loaded into the picker.
				assertTrue((String) row[0], ((TextView) screen.findViewById(R.id.TextView02)).getText().length() > 0);
			}
		}
	}

	/**
	 * The second open picks nothing, so the from unit named in the newest history entry must be
	 * the one picked on the first screen.
	 */
	@Test
	public void hardnessOpenedAgainNamesItsSavedFromUnitInHistory() {
		Activity screen = AppDriver.open("Hardness");
		AppDriver.pick(screen, R.id.TextView02, "HRC: Rockwell C Hardness 150 kgf.");
		convert(screen, "50");
		convert(AppDriver.open("Hardness"), "50");
		// Index 1 of newestHistory is the entry body; its first line names the input and the from
		// unit.
		assertEquals("50 HRC: Rockwell C Hardness 150 kgf. equals:", AppDriver.newestHistory()[1].split("\n")[0]);
	}

	/**
	 * With blank input, convert returns an empty result and the screen shows the blank-fields
	 * toast.
	 */
	@Test
	public void emptyInputGivesTheBlankFieldsMessage() {
		Activity screen = AppDriver.open("Length/Distance");
		assertEquals("", convert(screen, ""));
		assertEquals("One or more required fields is blank", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Navigation item 1 is the favourites view: it shows TableRow07 with the pair picker and hides
	 * TableRow13.
	 */
	@Test
	public void favouritePairIsAddedAndUsedFromTheSecondNavigationItemThenSharedAndCleared() {
		SherlockActivity screen = AppDriver.open("Area");
		AppDriver.pick(screen, R.id.TextView02, "hectare");
		AppDriver.pick(screen, R.id.TextView05, "acre");
		Shadows.shadowOf(screen).clickMenuItem(R.id.fav_unit);
		assertEquals("Added to favorite units", ShadowToast.getTextOfLatestToast());

		screen.getSupportActionBar().setSelectedNavigationItem(1);
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.TableRow07).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.TableRow13).getVisibility());
		assertEquals("hectare -> acre", ((TextView) screen.findViewById(R.id.TextView07)).getText().toString());
		// Worked value: 2 hectare is 20000 m², and 20000 / 4046.8564224 = 4.94210..., which shows
		// as 4.942 at three decimals.
		AppDriver.pick(screen, R.id.TextView03, "3 decimal points");
		assertEquals("acre: 4.942", convert(screen, "2").trim());

		// Share starts a chooser that wraps the send intent; its text is the input and from unit,
		// "=", then the result lines.
		Shadows.shadowOf(screen).clickMenuItem(R.id.menu_share);
		Intent chooser = Shadows.shadowOf(screen).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("2 hectare =\nacre: 4.942\n", send.getStringExtra(Intent.EXTRA_TEXT));

		// Clear must empty the question and hide the results again.
		Shadows.shadowOf(screen).clickMenuItem(R.id.menu_clear);
		assertEquals("", ((EditText) screen.findViewById(R.id.question)).getText().toString());
		assertEquals(View.GONE, screen.findViewById(R.id.results).getVisibility());

		// the pair is stored on the row, so the screen opened again still offers it
		SherlockActivity again = AppDriver.open("Area");
		// The navigation item is selected on the new screen, so the pair can only come from what
		// was stored earlier.
		again.getSupportActionBar().setSelectedNavigationItem(1);
		ShadowLooper.idleMainLooper();
		assertEquals("hectare -> acre", ((TextView) again.findViewById(R.id.TextView07)).getText().toString());
	}

	/**
	 * Covers a lone "." rejected as a number, a favourites tap with no pairs saved, and a pair
	 * picker that returns to its first pair.
	 */
	@Test
	public void malformedInputAndEmptyFavouritesGiveAMessageAndTheFavouritesViewConvertsThePairItShows() {
		SherlockActivity screen = AppDriver.open("Area");
		// A lone "." is not a number, so the result stays empty and the valid-number toast
		// appears.
		assertEquals("", convert(screen, "."));
		assertEquals("Please enter a valid number", ShadowToast.getTextOfLatestToast());
		screen.getSupportActionBar().setSelectedNavigationItem(1);
		ShadowLooper.idleMainLooper();
		((EditText) screen.findViewById(R.id.question)).setText("2");
		// The favourites view has no pairs yet, so tapping convert only gives the empty-favourites
		// toast.
		screen.findViewById(R.id.image_placeholder).performClick();
		assertEquals("No favorite units to convert", ShadowToast.getTextOfLatestToast());

		screen.getSupportActionBar().setSelectedNavigationItem(0);
		AppDriver.pick(screen, R.id.TextView02, "hectare");
		AppDriver.pick(screen, R.id.TextView05, "acre");
		// Adding twice with the same from unit saves two pairs: hectare -> acre, then hectare ->
		// square meter.
		Shadows.shadowOf(screen).clickMenuItem(R.id.fav_unit);
		AppDriver.pick(screen, R.id.TextView05, "square meter");
		Shadows.shadowOf(screen).clickMenuItem(R.id.fav_unit);
		screen.getSupportActionBar().setSelectedNavigationItem(1);
		AppDriver.pick(screen, R.id.TextView07, "hectare -> square meter");
		// Leaving the favourites view and coming back resets the pair picker to the first pair, so
		// the second pair picked above is no longer shown.
		screen.getSupportActionBar().setSelectedNavigationItem(0);
		screen.getSupportActionBar().setSelectedNavigationItem(1);
		ShadowLooper.idleMainLooper();
		assertEquals("hectare -> acre", ((TextView) screen.findViewById(R.id.TextView07)).getText().toString());
		// The result comes from the pair shown, hectare -> acre: 2 ha is about 4.942 acre.
		assertTrue(convert(screen, "2").startsWith("acre: 4.94"));
	}

	/**
	 * Feeds "/" and "//" to two screens and runs every conversion path: the image tap, the refresh
	 * item, three picker changes, the favourite menu item and the favourites view.
	 */
	@Test
	public void aSlashWithNoNumberGivesTheMessageOnEveryPathAndConvertsNothing() {
		for (String name : new String[] {"Current", "Linear Mass Density"}) {
			for (String input : new String[] {"/", "//"}) {
				SherlockActivity screen = AppDriver.open(name);
				// The history count before the inputs; no path may add an entry.
				int history = new listDB(screen).open().getHistoryCount();
				// Clears the toasts left by earlier loops so that the count below starts at zero.
				ShadowToast.reset();
				((EditText) screen.findViewById(R.id.question)).setText(input);
				screen.findViewById(R.id.image_placeholder).performClick();
				Shadows.shadowOf(screen).clickMenuItem(R.id.menu_refresh);
				AppDriver.choose(screen, R.id.TextView02, 1);
				AppDriver.choose(screen, R.id.TextView03, 2);
				AppDriver.choose(screen, R.id.TextView05, 2);
				Shadows.shadowOf(screen).clickMenuItem(R.id.fav_unit);
				screen.getSupportActionBar().setSelectedNavigationItem(1);
				ShadowLooper.idleMainLooper();
				((EditText) screen.findViewById(R.id.question)).setText(input);
				Shadows.shadowOf(screen).clickMenuItem(R.id.menu_refresh);
				AppDriver.choose(screen, R.id.TextView07, 0);
				// seven paths give the message, and the pair added for the favourites view one more toast
				assertEquals(name + " " + input, 8, ShadowToast.shownToastCount());
				// The latest toast must still be the number message, so the last path (the pair
				// picker in the favourites view) also rejects the input.
				assertEquals(name + " " + input, "Please enter a valid number", ShadowToast.getTextOfLatestToast());
				assertEquals(name + " " + input, history, new listDB(screen).open().getHistoryCount());
			}
		}
	}

	/**
	 * Checks that tapping the Area row in the main list starts the area screen with that row's
	 * database id.
	 */
	@Test
	public void tappingAreaInTheConvertListStartsAreaWithItsRowId() {
		MainActivity main = AppDriver.startMain();
		ListView list = (ListView) main.findViewById(R.id.listView01);
		long areaId = -1;
		// Scans the adapter's cursor rows for the name "Area"; if none matches, areaId stays -1.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Cursor c = (Cursor) list.getAdapter().getItem(i);
			if ("Area".equals(c.getString(c.getColumnIndexOrThrow(listDB.KEY_NAME)))) {
				areaId = list.getAdapter().getItemId(i);
			}
		}
		Intent started = AppDriver.tap(main, "Area");
		assertEquals(area.class.getName(), started.getComponent().getClassName());
		// The default of -2 differs from the -1 not-found value, so neither a missing extra nor a
		// missing row can pass.
		assertEquals(areaId, started.getLongExtra("id", -2));
	}

	/** Notes in wrong where the value on the to unit's line of result is not the row's by-hand value. */
	private static void check(StringBuilder wrong, String name, String result, Object[] row) {
		// The to unit is trimmed, because table names may carry trailing spaces while result lines
		// may not.
		double got = valueOf(result, ((String) row[2]).trim());
		double expected = (Double) row[4];
		// The test is written negated so that a NaN result also counts as wrong; the tolerance is
		// relative, so 2.54 accepts ±0.000254, and an expected 0 accepts only exactly 0.
		if (!(Math.abs(got - expected) <= 1e-4 * Math.abs(expected))) {
			wrong.append(name).append(": expected ").append(expected).append(" got ").append(got).append('\n');
		}
	}

	/**
	 * Checks the parent row's visibility, because the picker itself can be visible inside a row
	 * that is gone; a layout without the id counts as not shown.
	 */
	private static boolean rowShown(Activity screen, int id) {
		View v = screen.findViewById(id);
		return v != null && ((View) v.getParent()).getVisibility() == View.VISIBLE;
	}

	/** Types input and taps the convert item; returns the result text. */
	private static String convert(Activity screen, String input) {
		((EditText) screen.findViewById(R.id.question)).setText(input);
		// The refresh menu item runs the conversion.
		Shadows.shadowOf(screen).clickMenuItem(R.id.menu_refresh);
		// Runs pending main-thread work so the results field is filled before it is read.
		ShadowLooper.idleMainLooper();
		return ((EditText) screen.findViewById(R.id.results)).getText().toString();
	}

	/** The number on the result line that names unit and nothing else (or the only line, as Hardness shows). */
	private static double valueOf(String result, String unit) {
		// For each line, the unit name and colons are removed and the rest must be a bare number,
		// e.g. "centimeter: 2.54" leaves "2.54".
		for (String line : result.split("\n")) {
			String rest = line.replace(unit, "").replace(":", "").trim();
			Matcher m = NUMBER.matcher(rest);
			// A line naming a longer unit, such as "kilometer" when the unit is "meter", leaves
			// "kilo ..." and fails the match, so the search goes on; a one-line result is accepted
			// without naming the unit.
			if ((line.contains(unit) || line.equals(result.trim())) && m.matches()) {
				// Grouping commas are dropped before parsing: "1,000.5" becomes 1000.5.
				return Double.parseDouble(rest.replace(",", ""));
			}
		}
		// Reached when no line qualifies; this error is not caught by check, so it stops the whole
		// test.
		throw new AssertionError("no " + unit + " in " + result);
	}
}
