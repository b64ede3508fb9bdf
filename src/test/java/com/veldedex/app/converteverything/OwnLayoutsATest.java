package com.veldedex.app.converteverything;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The converter screens on their own layouts (automotive, one_layout, two_layout, battery, thermo, gauge, depth, alcohol, asl). */
@RunWith(RobolectricTestRunner.class)
public class OwnLayoutsATest {

	/**
	 * Convert row; what the user does ("id=text" types into id or the field labelled id, "id@n" taps id and picks item n of its list);
	 * a piece of the result worked out by hand
	 * (and of the history row, where it logs another form). The placeholder is tapped after, unless a pick already
	 * converted. Rows starting with "#" have no entry of their own: started with the named row's id.
	 */
	static final String[][] TABLE = {
		// 60 mph * 88 / (pi * 30 in / 12) * 3 * 1 * 1
		{"Automotive", "EditText04=60;EditText03=30;EditText02=3;EditText01=1;EditText05=1", "2,016.81 RPM"},
		// block wall 10 x 10 * 0.0118518..
		{"Civil Engineering", "EditText03=10;EditText02=10", "Cubic yards: 1.18519"},
		// cantilever, distributed load w 1, E 1, I 1, L 2, at x 2: w x^2 (x^2 + 6 L^2 - 4 L x) / 24 E I = w L^4 / 8 E I
		{"Civil Engineering", "TextDate@16;EditText04=1;EditText03=1;EditText02=1;EditText01=2;EditText05=2", "Deflection: 2 inches"},
		// (40 - 30) gal / 2 h; start load as typed; (50 - 40) / (40 * 6 lb)
		{"Mechanical Engineering", "Fuel capacity all tanks(gal)=50;Trip time elapsed(hrs)=2;Starting fuel all tanks(gal)=40;Ending fuel all tanks(gal)=30",
				"Rate: 5 GPH\n\nCalculated Fuel: 10 gallons\n\nYour Trip Start Fuel Load: 40 gallons\n\nFull Fuel Load Potential: 0.04167 hours"},
		// lathe turning: 100 m / (0.5 * 200)
		{"Mechanical Engineering", "TextDate@7;Length of job(m)=100;Feed/rev=0.5;Revolution of the job/min=200", "Time for turning: 1 min"},
		// 25 * 38 * 50 / (17 * 22) * 2
		{"Paper Weight", "EditText04=25;EditText03=38;EditText02=50;EditText01=17;EditText05=22", "M-Weight: 254.011 lbs"},
		{"Alphanumeric Phone Number", "question=1-800-FLOWERS", "18003569377"},
		{"Alphanumeric Phone Number", "question=1-800-FLOWERS;TextView02@1", "18003569377"}, // a unit pick converts the word too
		// 60000 ms / 120 beats
		{"Delay and Frequency", "question=120", "1/4 note: 500 ms"},
		// mean 5, squares 32 / 8 = 4
		{"#Statistics deviation", "question=2,4,4,4,5,5,7,9", "Population Standard deviation: 2\n"},
		{"Area of Room", "question=10;EditText01=12", "120.0 Square Feet"},
		// first open: from Hz; 50 Hz -> 1000/50 ms
		{"Frequency and Period", "TextView03@15;question=50", "20.0"},
		// week 1 of 2024 starts Sunday Dec 31, 2023; + 9 weeks
		{"Time - Week Number", "question=10;EditText01=2024", "Start date: Mar 3, 2024"},
		// 2000 mAh / 500 mA * 1.2 = 4.8 h
		{"Battery Charge Time", "TextView11@2;EditText02=2000;EditText05=500", "4 hours and 48 minutes"},
		// 150 gr * 2800^2 ft/s / 450,437 = 2610.7 ft-lbs; power factor 150 * 2800 / 1000
		{"Bullet Kinetic Energy", "EditText02=150;EditText05=2800", "Energy (ft-lbs): 2610.7", "Power factor: 420.0"},
		// the same with a 20% energy loss picked: 2610.72261 * 0.8
		{"Bullet Kinetic Energy", "EditText02=150;EditText05=2800;TextView11@1", "Energy (ft-lbs): 2088.5780"},
		// 2 mol * 8.314 * 300 K / 100 kPa = 49.884
		{"Chemistry", "EditText04=300;EditText03=100;EditText02=2", "49.88"},
		// m R T / (P V) = 2 * 0.0821 * 300 / (1 * 1)
		{"Chemistry", "TextDate@7;Volume of gas=1;Mass of gas=2;Temperature=300;Pressure of gas=1", "Molar mass of gas: 49.26"},
		// W * 1000 / (V N) = 400 / 10
		{"Chemistry", "TextDate@13;Wt. of acid or base in grams=0.4;Volume of base or acid=100;Normality=0.1", "base: 40.0"},
		// 6.1 + log10(24 / (0.0301 * 40))
		{"Chemistry", "TextDate@16;HCO3(mEq/L)=24;PaCO2(mmHg)=40", "pH Value: 7.3995"},
		// double decomposition: CB weight * AB equivalent / AB weight = 5 * 20 / 10
		{"Chemistry", "TextDate@23;Weight of AB=10;Weight of CB=5;Equivalent weight of AB=20", "Equivalent weight of CB: 10.0"},
		// 1.28 g metal / 0.32 g oxygen * 8 = 32, less the doubles' error
		{"Chemistry", "TextDate@24;Weight of metal oxide=1.6;Weight of metal=1.28", "Equivalent weight: 31.99999999"},
		// 0.5 * 10 / 2
		{"Thermodynamics", "EditText04=0.5;EditText03=10;EditText02=2", "2.5 calorie/cm2-s"},
		{"Cooking - Substitutions", "TextView02@1", "Substitute 1 teaspoon of Arrowroot starch with 1 tablespoon flour"},
		{"Time Zones", "TextView02@1", "Australian Central Daylight Time"},
		// 1600 nails / 800 a pound
		{"Nails", "EditText02=1600", "You will need about 2 lbs of nails."},
		{"Astrology and Zodiac", "TextView09@6;TextView10@14;EditText02=1990", "Cancer"},
		{"Alcohol", "EditText04=40", "80 Proof", "80.0"},
		{"American Sign Language", "TextView05@9", "Stick out your pinkie and twist inward"},
		// the shadow recorder is silent: amplitude 0 is -Infinity dB, "-2147483648 dB" once cast to int, on the phone keypad
		{"#Acceleration - Angular sound_meter", "~", "214748364832"},
	};

	@Test
	public void eachScreenComputesShowsCountsAndLogsItsResult() throws Exception {
		AppDriver.darkTheme(false);
		StringBuilder bad = new StringBuilder();
		for (String[] row : TABLE) {
			Activity a = open(row[0]);
			if (!row[1].isEmpty()) {
				for (String act : row[1].split(";")) {
					if (act.equals("~")) {
						Thread.sleep(300); // the meter's own thread posts the reading
						ShadowLooper.idleMainLooper();
						continue;
					}
					String[] kv = act.split("[=@]", 2);
					View v = a.findViewById(id(kv[0]));
					v = v != null ? v : AppDriver.field(a, kv[0]);
					assertTrue(row[0] + ": " + kv[0] + " is not shown", v.isShown());
					if (act.contains("=")) {
						((TextView) v).setText(kv[1]);
					} else {
						v.performClick();
						Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(Integer.parseInt(kv[1]));
					}
					ShadowLooper.idleMainLooper();
				}
			}
			View placeholder = a.findViewById(R.id.image_placeholder);
			if (placeholder.getVisibility() == View.VISIBLE) {
				placeholder.performClick();
				ShadowLooper.idleMainLooper();
			}
			String shown = ((EditText) a.findViewById(R.id.results)).getText().toString();
			long rowId = a.getIntent().getLongExtra("id", 0);
			listDB db = new listDB(a).open();
			Cursor deck = db.fetchDeck(rowId);
			Cursor history = db.fetchHistory(0);
			history.moveToFirst();
			String logged = history.getCount() == 1 ? history.getString(history.getColumnIndexOrThrow(listDB.KEY_DATA)) : "";
			if (!shown.contains(row[2]) || !logged.contains(row[row.length - 1]) || a.findViewById(R.id.results).getVisibility() != View.VISIBLE
					|| deck.getLong(deck.getColumnIndexOrThrow(listDB.KEY_USEDNUM)) != 1
					|| !history.getString(history.getColumnIndexOrThrow(listDB.KEY_TITLE)).equals(deck.getString(deck.getColumnIndexOrThrow(listDB.KEY_NAME)))) {
				bad.append(row[0]).append(": shown [").append(shown).append("] logged [").append(logged).append("]\n");
			}
			db.deleteAll();
			db.updateUsed(rowId, "times", 0, 0);
		}
		assertEquals("", bad.toString());
	}

	@Test
	public void bothThemesOpenTheirOwnLayout() {
		for (boolean dark : new boolean[] {false, true}) {
			AppDriver.darkTheme(dark);
			for (String[] row : TABLE) {
				Activity a = open(row[0]);
				View root = ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
				assertEquals(row[0], a.getResources().getColor(dark ? R.color.dark_background : R.color.light_background, null),
						((ColorDrawable) root.getBackground()).getColor());
				a.finish();
			}
		}
	}

	@Test
	public void blankOrOutOfRangeInputGivesTheScreensMessageAndNoResult() {
		AppDriver.darkTheme(false);
		Activity a = AppDriver.open("Automotive");
		a.findViewById(R.id.image_placeholder).performClick();
		assertEquals("One or more required fields is blank", ShadowToast.getTextOfLatestToast());
		a = AppDriver.open("Astrology and Zodiac");
		((TextView) a.findViewById(R.id.EditText02)).setText("1899");
		a.findViewById(R.id.image_placeholder).performClick();
		assertEquals("Year must be greater than 1900", ShadowToast.getTextOfLatestToast());
		a = AppDriver.open("Time - Week Number");
		((TextView) a.findViewById(R.id.question)).setText("53");
		((TextView) a.findViewById(R.id.EditText01)).setText("2024");
		a.findViewById(R.id.image_placeholder).performClick();
		assertEquals("Week should be 1-52", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, a.findViewById(R.id.results).getVisibility());
		assertEquals(0, new listDB(a).open().getHistoryCount());
		// blood alcohol with the drink's alcohol percent left blank
		a = AppDriver.open("Alcohol");
		AppDriver.choose(a, R.id.TextDate, 12);
		for (int id : new int[] {R.id.EditText07, R.id.EditText02, R.id.EditText01, R.id.EditText05}) {
			((TextView) a.findViewById(id)).setText("2");
		}
		a.findViewById(R.id.image_placeholder).performClick();
		assertEquals("One or more required fields is blank", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, a.findViewById(R.id.results).getVisibility());
	}

	@Test
	public void frequencyAndPeriodSharesTheInputInTheUnitItOpensOn() {
		Activity a = AppDriver.open("Frequency and Period");
		((TextView) a.findViewById(R.id.question)).setText("50");
		a.findViewById(R.id.image_placeholder).performClick();
		Shadows.shadowOf(a).clickMenuItem(R.id.menu_share);
		Intent send = Shadows.shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).startsWith("50 Hz (per s) =\n"));
	}

	@Test
	public void engineCfmStillComputesAfterClear() {
		Activity a = AppDriver.open("Automotive");
		AppDriver.choose(a, R.id.TextDate, 19);
		Shadows.shadowOf(a).clickMenuItem(R.id.menu_clear);
		((TextView) a.findViewById(R.id.EditText03)).setText("350");
		((TextView) a.findViewById(R.id.EditText02)).setText("6000");
		((TextView) a.findViewById(R.id.EditText01)).setText("85");
		a.findViewById(R.id.image_placeholder).performClick();
		// 350 CI * 6000 RPM / 3456
		assertTrue(((EditText) a.findViewById(R.id.results)).getText().toString().contains("607.63888"));
	}

	@Test
	public void timeZonesListsTheAbbreviationsOfANameApart() {
		Activity a = AppDriver.open("Time Zones");
		AppDriver.choose(a, R.id.TextView02, 2);
		AppDriver.pick(a, R.id.TextView05, "Coordinated Universal Time");
		assertEquals("Z, UTC, UCT", ((EditText) a.findViewById(R.id.results)).getText().toString());
	}

	@Test
	public void signLanguageShowsThePictureOfEachLetterAndDigit() {
		Activity a = AppDriver.open("American Sign Language");
		a.findViewById(R.id.TextView05).performClick();
		Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(25);
		ShadowLooper.idleMainLooper();
		ImageView image = (ImageView) a.findViewById(R.id.image);
		assertEquals(R.drawable.z_sign, Shadows.shadowOf(image.getDrawable()).getCreatedFromResId());
		a.findViewById(R.id.TextView02).performClick();
		Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		a.findViewById(R.id.TextView05).performClick();
		Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(7);
		ShadowLooper.idleMainLooper();
		assertEquals(R.drawable.seven_sign, Shadows.shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	/** Opens a screen as the app does, or, for a class no entry reaches, with the id of the row whose units it shows. */
	private static final java.util.List<sound_meter> meters = new java.util.ArrayList<sound_meter>();

	/** The meter's reading thread runs until its field is cleared: stop it and wait for it, so it posts into no later test. */
	@After
	public void stopMeters() throws InterruptedException {
		for (sound_meter m : meters) {
			Thread runner = m.runner;
			m.runner = null;
			runner.join();
		}
		meters.clear();
	}

	private static Activity open(String row) {
		if (!row.startsWith("#")) {
			return AppDriver.open(row);
		}
		String name = row.substring(1, row.lastIndexOf(' '));
		listDB db = new listDB(RuntimeEnvironment.getApplication()).open();
		Cursor c = db.searchDB(name);
		long id = 0;
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			if (name.equals(c.getString(c.getColumnIndexOrThrow(listDB.KEY_NAME)))) {
				id = c.getLong(c.getColumnIndexOrThrow(listDB.KEY_ROWID));
			}
		}
		try {
			Class<? extends Activity> cls = Class.forName("com.veldedex.app.converteverything." + row.substring(row.lastIndexOf(' ') + 1)).asSubclass(Activity.class);
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", id);
			Activity a = Robolectric.buildActivity(cls, intent).setup().get();
			ShadowLooper.idleMainLooper();
			if (a instanceof sound_meter) {
				meters.add((sound_meter) a);
			}
			return a;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static int id(String name) {
		return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
	}

	@Test
	public void soundMeterReadsTheLevelOnceConvertsItOnAUnitPickAndStopsItsThreadAtDestroy() throws InterruptedException {
		AppDriver.darkTheme(false);
		org.robolectric.android.controller.ActivityController<sound_meter> c = Robolectric.buildActivity(sound_meter.class,
				new Intent(RuntimeEnvironment.getApplication(), sound_meter.class).putExtra("id", 1L)).setup();
		sound_meter m = c.get();
		// a steady level at the reference amplitude, 2700, settles to 0 dB
		m.mRecorder = new android.media.MediaRecorder() {
			@Override
			public int getMaxAmplitude() {
				return 2700;
			}
		};
		for (int i = 0; i < 30; i++) {
			m.updateTv();
		}
		AppDriver.choose(m, R.id.TextView02, 1);
		assertEquals("032", ((EditText) m.findViewById(R.id.results)).getText().toString());
		Thread runner = m.runner;
		c.pause().stop().destroy();
		runner.join(2000);
		boolean alive = runner.isAlive();
		m.runner = null;
		assertTrue("the reading thread outlives its screen", !alive);
	}

	@Test
	public void zodiacYearOutsideTheNewYearTableGivesAMessageOnEveryPath() {
		Activity a = AppDriver.open("Astrology and Zodiac");
		((TextView) a.findViewById(R.id.EditText02)).setText("1899");
		AppDriver.choose(a, R.id.TextView09, 6);
		assertEquals("Year must be between 1900 and 2029", ShadowToast.getTextOfLatestToast());
		((TextView) a.findViewById(R.id.EditText02)).setText("2030");
		a.findViewById(R.id.image_placeholder).performClick();
		assertEquals("Year must be between 1900 and 2029", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, a.findViewById(R.id.results).getVisibility());
	}
}
