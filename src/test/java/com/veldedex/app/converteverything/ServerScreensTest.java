package com.veldedex.app.converteverything;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import stubserver.ReplacementServer;

/** The screens that ask a server (against the replacement in stubs/) and the local screens of layout bitcoin. */
@RunWith(RobolectricTestRunner.class)
public class ServerScreensTest {
	private ReplacementServer server;

	@Before
	public void startReplacement() throws Exception {
		server = new ReplacementServer(Paths.get("stubs/stubserver"), 0);
		String base = "http://127.0.0.1:" + server.port();
		System.setProperty("currency.url", base + "/currency");
		System.setProperty("bitcoin.url", base + "/bitcoin");
		System.setProperty("quote.url", base + "/quote");
		System.setProperty("onthisday.url", base + "/w/api.php?format=json&action=query&rvprop=content&prop=revisions&titles=");
	}

	@After
	public void stopReplacement() {
		server.stop();
	}

	@Test
	public void currencyConvertsAtTheRateTablesRate() throws Exception {
		currency_converter screen = AppDriver.open("Currency");
		choose(screen, R.id.TextView03, "US Dollar (USD)");
		choose(screen, R.id.TextView02, "Euro (EUR)");
		// rates.txt: 1 USD = 0.9215 EUR, so 100 USD = 92.15 EUR
		assertEquals("100 USD to EUR: 92.15", convert(screen, "100"));
		assertRecorded(screen, "Currency", "100 USD to EUR: 92.15");
	}

	@Test
	public void bitcoinDividesTheAmountByTheTablesPrice() throws Exception {
		AppDriver.darkTheme(true);
		bitcoin screen = AppDriver.open("Bitcoin");
		// rates.txt: BTC 0.00004 per USD, so one bitcoin costs 25000 USD; 500 / 25000 = 0.02
		assertEquals("0.02", convert(screen, "500"));
		assertRecorded(screen, "Bitcoin", "0.02");
		// 100 / 25000 = 0.004, a fraction below two decimals
		assertEquals("0.004", convert(screen, "100"));
	}

	@Test
	public void randomQuoteIsOneOfTheQuotes() throws Exception {
		random screen = AppDriver.open("Random Number Generator");
		choose(screen, R.id.TextDate, "Quote");
		String shown = await(screen);
		assertTrue(shown, Files.readAllLines(Paths.get("stubs/stubserver/quotes.txt")).contains(shown));
		assertRecorded(screen, "Random Number Generator", shown);
	}

	/**
	 * On This Day asks for the day random's clock reads (only random is instrumented, so the shadow
	 * clock is its clock) and shows one entry of that page, picked at random, with its section's
	 * suffix; the menu's refresh picks again. July_20.txt's entry with a piped link (1951) is dropped.
	 */
	@Test
	@Config(instrumentedPackages = "com.veldedex.app.converteverything.random")
	public void onThisDayShowsAnEntryOfTheDay() throws Exception {
		random screen = AppDriver.open("Random Number Generator");
		SystemClock.setCurrentTimeMillis(1721476800000L); // 20 July 2024, 12:00 UTC
		List<String> entries = Arrays.asList("1810 - Colombia declares its independence from Spain.",
				"1944 - The 20 July plot to kill Adolf Hitler fails.", "1969 - Apollo 11 lands on the Moon.",
				"1976 - The Viking 1 lander touches down on Mars.", "1304 - Petrarch, Italian poet born.",
				"1822 - Gregor Mendel, Austrian geneticist born.", "1919 - Edmund Hillary, New Zealand mountaineer born.",
				"1937 - Guglielmo Marconi, Italian inventor died.", "1973 - Bruce Lee, American actor and martial artist died.");
		choose(screen, R.id.TextDate, "On This Day");
		for (int i = 0; i < 40; i++) {
			if (i > 0)
				Shadows.shadowOf(screen).clickMenuItem(R.id.menu_refresh);
			String shown = await(screen);
			assertTrue(shown, shown != null && entries.contains(shown.substring("On this day in ".length())));
		}
		assertEquals(null, ShadowToast.getTextOfLatestToast());
	}

	/** With the server stopped each screen that asks it shows its own error toast and no result. */
	@Test
	public void stoppedServerShowsTheError() throws Exception {
		server.stop();
		AppDriver.darkTheme(true);
		assertEquals(null, convert(AppDriver.open("Currency"), "100"));
		assertEquals("An error has occured.", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		assertEquals(null, convert(AppDriver.open("Bitcoin"), "500"));
		assertEquals("An error has occured.", ShadowToast.getTextOfLatestToast());
		for (String mode : new String[] {"Quote", "On This Day"}) {
			ShadowToast.reset();
			random screen = AppDriver.open("Random Number Generator");
			choose(screen, R.id.TextDate, mode);
			assertEquals(mode, null, await(screen));
			assertEquals(mode, "An error has occured", ShadowToast.getTextOfLatestToast());
		}
	}

	/** Odds, Roman Numerals and Speed of Sound share layout bitcoin and convert locally. */
	@Test
	public void localScreensOfTheBitcoinLayoutConvertAndRecord() throws Exception {
		String[][] rows = {
				// 11/4 → decimal 2.75 + 1 = 3.75; moneyline (3.75 - 1) * 100 = +275; 100 / 3.75 = 26.67 %
				{"Odds", "11/4", "Decimal Odds: 3.75\nMoneyline Odds: +275.00\nImplied Probablity: 26.67%\n"},
				// 0.15 = 15/100 = 3/20; -100 / 0.15; 100 / 1.15
				{"Odds", "1.15", "Fractional Odds: 3/20\nMoneyline Odds: -666.67\nImplied Probablity: 86.96%\n", "Decimal Odds (European)"},
				// -110 pays 100 for 110, 100/110 = 10/11; 1 + 10/11; 100 / 1.909
				{"Odds", "-110", "Fractional Odds: 10/11\nDecimal Odds: 1.91\nImplied Probablity: 52.38%\n", "Moneyline Odds (American)"},
				// 1994 = M + CM + XC + IV
				{"Roman Numerals", "1994", "MCMXCIV"},
				// 32 F = 273.15 K, so the speed is 643.855 knots; mph 1.1507794 × it, m/s .5144444 ×, ft/s 1.6878099 ×, km/h 1.852 ×
				{"Speed of Sound", "32", "mph: 740.94\nknots: 643.86\nm/s: 331.23\nft/s: 1,086.7\nkm/h: 1,192.42"},
		};
		for (String[] row : rows) {
			Activity screen = AppDriver.open(row[0]);
			if (row.length > 3) {
				choose(screen, R.id.TextView03, row[3]);
			}
			assertEquals(row[0], row[2], convert(screen, row[1]));
			assertRecorded(screen, row[0], row[2]);
			listDB db = new listDB(screen).open();
			db.deleteAll();
			db.updateUsed(screen.getIntent().getLongExtra("id", -1), "times", 0, 0);
		}
	}

	/** Types the amount, taps the placeholder and returns what await returns. */
	private static String convert(Activity screen, String amount) throws Exception {
		((EditText) screen.findViewById(R.id.question)).setText(amount);
		screen.findViewById(R.id.image_placeholder).performClick();
		return await(screen);
	}

	/** Waits (bounded) until the latest dialog, a task's progress dialog, is gone; returns the shown result or null. */
	private static String await(Activity screen) throws Exception {
		Dialog progress = ShadowDialog.getLatestDialog();
		for (int i = 0; i < 1000 && progress != null && progress.isShowing(); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		ShadowLooper.idleMainLooper();
		EditText results = (EditText) screen.findViewById(R.id.results);
		return results.getVisibility() == View.VISIBLE ? results.getText().toString() : null;
	}

	/** Taps the label with id and picks item from the list dialog it opens. */
	private static void choose(Activity screen, int id, String item) {
		AppDriver.pick(screen, id, item);
		assertEquals(item, ((TextView) screen.findViewById(id)).getText().toString());
	}

	/** The screen's row was used once and a history row holds result under its name. */
	private static void assertRecorded(Activity screen, String name, String result) {
		listDB db = new listDB(screen).open();
		Cursor row = db.fetchDeck(screen.getIntent().getLongExtra("id", -1));
		assertEquals(name, 1, row.getLong(row.getColumnIndexOrThrow("used_num")));
		Cursor history = db.fetchHistory(0);
		while (history.moveToNext())
			if (name.equals(history.getString(history.getColumnIndexOrThrow(listDB.KEY_TITLE)))) {
				assertEquals(result, history.getString(history.getColumnIndexOrThrow(listDB.KEY_DATA)));
				return;
			}
		throw new AssertionError("no history row for " + name);
	}

	/**
	 * Random's number modes, typed into EditText04..01 and run from the refresh item: a count of 0 gives an
	 * empty result, a set asking more unique integers than its range holds gets the range once each, and a
	 * range holding no prime (or no composite) to draw gives the error toast instead of drawing forever.
	 */
	@Test
	public void randomNumberModesTakeZeroCountsWideSetsAndRangesWithNothingToDraw() throws Exception {
		random screen = AppDriver.open("Random Number Generator");
		String[][] rows = {
				// mode, fields, the result with its numbers sorted (null: the error toast)
				{"Integer", "0;1;100", ""},
				{"Prime Numbers", "0;2;100", ""},
				{"Integer set", "1;5;1;3", "Set 1: 1, 2, 3"},
				{"Prime Numbers", "1;24;28", null},
				{"Composite Numbers", "1;5;6", null},
		};
		int[] ids = {R.id.EditText04, R.id.EditText03, R.id.EditText02, R.id.EditText01};
		for (String[] row : rows) {
			choose(screen, R.id.TextDate, row[0]);
			await(screen);
			String[] fields = row[1].split(";");
			for (int i = 0; i < fields.length; i++)
				((EditText) screen.findViewById(ids[i])).setText(fields[i]);
			ShadowToast.reset();
			Shadows.shadowOf(screen).clickMenuItem(R.id.menu_refresh);
			String shown = await(screen);
			if (row[2] == null) {
				assertEquals(row[0], "An error has occured", ShadowToast.getTextOfLatestToast());
			} else {
				String[] numbers = shown.trim().replace("Set 1: ", "").split(", ");
				Arrays.sort(numbers);
				assertEquals(row[0], row[2], (row[2].startsWith("Set") ? "Set 1: " : "") + String.join(", ", numbers));
			}
		}
	}

	@Test
	public void oddsShowsAResultForAMoneylineOfZero() throws Exception {
		Activity screen = AppDriver.open("Odds");
		choose(screen, R.id.TextView03, "Moneyline Odds (American)");
		// 0 reads as 100/0, which shares no factor to reduce by
		assertTrue(convert(screen, "0") != null);
	}
}
