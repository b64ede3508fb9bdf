/*
 * Exercises the main screens end to end under Robolectric: the Convert, Favorites and Categories
 * tabs with their context menus, the categories screen, the history list with its view and edit
 * screens, the theme switch, the support and FAQ menus, and input checks on a few converters. Each
 * test seeds rows through a listDB opened on the application context, drives the UI, then checks
 * both widgets and database. The helpers find rows by scanning the adapter's cursors for a column
 * value, and idle the main looper after actions that change tab or press a dialog button.
 */
package com.veldedex.app.converteverything;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

	/** A converter the lists' taps open (itemClick's class temp). */
	static final String TEMP = "Temperature";

	/**
	 * Opens a listDB on the application context; the tests rely on it seeing the rows the screens
	 * write and the screens seeing what it writes.
	 */
	private static listDB db() {
		return new listDB(RuntimeEnvironment.getApplication()).open();
	}

	private static ListView list(android.app.Activity a) {
		return (ListView) a.findViewById(R.id.listView01);
	}

	/**
	 * Selecting a tab replaces the fragment in android.R.id.content; idling lets that transaction
	 * run, so findFragmentById returns the new tab's fragment rather than the old one.
	 */
	private static Fragment tab(MainActivity main, int index) {
		main.getSupportActionBar().setSelectedNavigationItem(index);
		ShadowLooper.idleMainLooper();
		return main.getSupportFragmentManager().findFragmentById(android.R.id.content);
	}

	/** Position of the row whose column col is value, or -1. */
	private static int find(ListView list, String col, String value) {
		// Linear scan over every adapter position; each item is the adapter's cursor moved to that
		// row, so col must be a column of the list's query or getColumnIndexOrThrow throws.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Cursor c = (Cursor) list.getAdapter().getItem(i);
			if (value.equals(c.getString(c.getColumnIndexOrThrow(col)))) return i;
		}
		return -1;
	}

	/**
	 * The adapter's item id is the database row id, which the screens pass on as the "id" extra
	 * and assertOpensTemp compares against.
	 */
	private static long id(ListView list, String col, String value) {
		return list.getAdapter().getItemId(find(list, col, value));
	}

	/**
	 * Builds a fresh row view for the matched position instead of reading an on-screen child, so
	 * rows the list has not laid out can be checked too.
	 */
	private static TextView cell(ListView list, String col, String value, int viewId) {
		return (TextView) list.getAdapter().getView(find(list, col, value), null, list).findViewById(viewId);
	}

	/** Taps the row whose column col is value and returns the intent that started. */
	private static Intent tap(android.app.Activity a, String col, String value) {
		ListView list = list(a);
		int i = find(list, col, value);
		// performItemClick calls the list's item-click listener with view, position and id as a
		// real tap would; getNextStartedActivity then takes the started intent off the shadow's
		// queue, so each intent can be read only once.
		list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
		return Shadows.shadowOf(a).getNextStartedActivity();
	}

	/** A context-menu item as the list hands it over for the row with id rowId. */
	private static RoboMenuItem ctx(int itemId, long rowId) {
		// Only the row id is filled in: the handlers under test take the row from the info's id,
		// and the view and position stay null and 0.
		final ContextMenu.ContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(null, 0, rowId);
		return new RoboMenuItem(itemId) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return info;
			}
		};
	}

	private static void click(int button) {
		// Idling after the press runs what the button queued on the main thread before the next
		// assertion.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static void assertOpensTemp(Intent started, long rowId) {
		// The expected class comes from itemClick's own name mapping for Temperature, so the check
		// follows that mapping.
		assertEquals(new itemClick().getName(TEMP), started.getComponent().getClassName());
		assertEquals(rowId, started.getLongExtra("id", -1));
	}

	@Test
	public void convertTabFavouritesAndCategories() {
		listDB db = db();
		// Two categories exist before the screen starts, so the category dialog's spinner has
		// Kitchen at position 0 and Travel at position 1.
		db.createCategory("Kitchen", 1, 1, "0");
		db.createCategory("Travel", 1, 1, "0");
		MainActivity main = AppDriver.startMain();
		Fragment convert = tab(main, 0);
		ListView list = list(main);
		long temp = id(list, listDB.KEY_NAME, TEMP), area = id(list, listDB.KEY_NAME, "Area");
		convert.onContextItemSelected(ctx(R.id.favs, temp));
		convert.onContextItemSelected(ctx(R.id.favs, area));
		assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
		// The history view serves as the favourite star: visible on a favourited row, invisible on
		// any other.
		assertEquals(View.VISIBLE, cell(list, listDB.KEY_NAME, "Area", R.id.history).getVisibility());
		assertEquals(View.INVISIBLE, cell(list, listDB.KEY_NAME, "Angles", R.id.history).getVisibility());

		// set category: Add stores the chosen one, Cancel leaves it, Default clears it
		convert.onContextItemSelected(ctx(R.id.categories, area));
		((Spinner) Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setSelection(1);
		// Add stores the spinner's choice, here position 1, Travel; the later Add on the Favorites
		// tab leaves the spinner at position 0 and so stores Kitchen.
		click(AlertDialog.BUTTON_POSITIVE);
		// The status line reads "<uses> times", with " | <category>" appended only while a
		// category is set.
		assertEquals("0 times | Travel", cell(list, listDB.KEY_NAME, "Area", R.id.TextView01).getText().toString());
		convert.onContextItemSelected(ctx(R.id.categories, area));
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("0 times | Travel", cell(list, listDB.KEY_NAME, "Area", R.id.TextView01).getText().toString());
		convert.onContextItemSelected(ctx(R.id.categories, area));
		click(AlertDialog.BUTTON_NEUTRAL);
		assertEquals("0 times", cell(list, listDB.KEY_NAME, "Area", R.id.TextView01).getText().toString());

		// the Favorites tab lists both, opens one on tap, and its own context menu takes one off
		Fragment favourites = tab(main, 1);
		// The Favorites tab has its own list with the same id, so the ListView is looked up again
		// after switching.
		list = list(main);
		assertEquals(2, list.getAdapter().getCount());
		assertTrue("the list shows", list.isShown());
		assertOpensTemp(tap(main, listDB.KEY_NAME, TEMP), temp);
		// Removing a favourite from this tab requeries the list at once, taking the count from 2
		// to 1.
		favourites.onContextItemSelected(ctx(R.id.favs, area));
		assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
		assertEquals(1, list.getAdapter().getCount());
		favourites.onContextItemSelected(ctx(R.id.categories, temp));
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("0 times | Kitchen", cell(list, listDB.KEY_NAME, TEMP, R.id.TextView01).getText().toString());
	}

	private static void addCategory(EditText box, String name) {
		box.setText(name);
		// The category box adds on the Done editor action rather than a button, so the test fires
		// that action directly and idles for the toast and requery.
		box.onEditorAction(EditorInfo.IME_ACTION_DONE);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void categoriesTabAddRenameDeleteAndOpen() {
		MainActivity main = AppDriver.startMain();
		// Converter ids are read while the Convert tab is showing, since the Categories tab's rows
		// are categories.
		long temp = id(list(main), listDB.KEY_NAME, TEMP), area = id(list(main), listDB.KEY_NAME, "Area");
		Fragment cats = tab(main, 2);
		ListView list = list(main);
		EditText box = (EditText) main.findViewById(R.id.EditText02);
		// Kitchen, Metric, Travel, a second Metric and an empty name leave three rows: the
		// duplicate and the blank each get refused with a toast.
		addCategory(box, "Kitchen");
		addCategory(box, "Metric");
		addCategory(box, "Travel");
		addCategory(box, "Metric");
		assertEquals("Category already exists", ShadowToast.getTextOfLatestToast());
		addCategory(box, "");
		assertEquals("Nothing to add", ShadowToast.getTextOfLatestToast());
		assertEquals(3, list.getAdapter().getCount());

		listDB db = db();
		// Categories are assigned directly in the database, then read back through the tab's
		// counts.
		db.updateCategory(temp, "Kitchen");
		db.updateCategory(area, "Metric");
		// rename Kitchen to Home: its converters move with it
		cats.onContextItemSelected(ctx(R.id.edit, id(list, "title", "Kitchen")));
		((EditText) ((ViewGroup) Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(0)).setText("Home");
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(-1, find(list, "title", "Kitchen"));
		// Kitchen held one converter, so the renamed row reads "1 entries", showing Temperature
		// moved over to Home.
		assertEquals("1 entries", cell(list, "title", "Home", R.id.TextView01).getText().toString());
		assertEquals(View.INVISIBLE, cell(list, "title", "Home", R.id.history).getVisibility()); // a category row has no star
		// deleting Metric puts its converter back to no category
		cats.onContextItemSelected(ctx(R.id.delete, id(list, "title", "Metric")));
		// Deleting Metric leaves Home and Travel, and no converter is counted under Metric any
		// more.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(0, db.getCategoryCount("Metric"));
		// Area joins Home so the categories screen below lists two converters.
		db.updateCategory(area, "Home");

		// tapping Home opens the categories screen with its two converters
		Intent started = tap(main, "title", "Home");
		// start first asserts that the tapped row's intent targets the categories class.
		categories screen = start(categories.class, started);
		assertEquals("Home (2)", screen.getSupportActionBar().getTitle().toString());
		ListView inside = list(screen);
		assertEquals(2, inside.getAdapter().getCount());
		// Raising Temperature's usage in the database before sorting lets the most-used order put
		// it at position 0.
		db.updateUsed(temp, "times", 1000, 3);
		Shadows.shadowOf(screen).clickMenuItem(R.id.action_sort);
		Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // most used first
		assertEquals(0, find(inside, listDB.KEY_NAME, TEMP));
		assertOpensTemp(tap(screen, listDB.KEY_NAME, TEMP), temp);
		// Opening a converter from a category stores that converter's name in the category row's
		// info column.
		assertEquals(TEMP, string(db.fetchCat(started.getLongExtra("id", -1)), "info")); // last accessed
		screen.onContextItemSelected(ctx(R.id.favs, area));
		assertEquals(View.VISIBLE, cell(inside, listDB.KEY_NAME, "Area", R.id.history).getVisibility());
		screen.onContextItemSelected(ctx(R.id.categories, area));
		// Default clears Area's category, so the screen drops it from its list and retitles to one
		// entry.
		click(AlertDialog.BUTTON_NEUTRAL);
		assertEquals("Home (1)", screen.getSupportActionBar().getTitle().toString());
		assertEquals(1, inside.getAdapter().getCount());
	}

	/**
	 * Asserts the intent names class c, then creates, starts and resumes that activity with it,
	 * idling so queued setup work is done before the screen is returned.
	 */
	private static <T extends android.app.Activity> T start(Class<T> c, Intent intent) {
		assertEquals(c.getName(), intent.getComponent().getClassName());
		T screen = Robolectric.buildActivity(c, intent).setup().get();
		ShadowLooper.idleMainLooper();
		return screen;
	}

	private static String title(ListView list, int pos) {
		Cursor c = (Cursor) list.getAdapter().getItem(pos);
		return c.getString(c.getColumnIndexOrThrow("title"));
	}

	@Test
	public void historyListViewEditAndClear() {
		MainActivity main = AppDriver.startMain();
		long temp = id(list(main), listDB.KEY_NAME, TEMP);
		listDB db = db();
		// Area's event has converter id 0 and Temperature's points at its row; Temperature's later
		// time, 2000 against 1000, is why it leads the list before sorting.
		db.createEvent("Area", 1000, "2 acre = 8093.71 square meter", 0);
		long entry = db.createEvent(TEMP, 2000, "100 celsius = 212 fahrenheit", temp);
		Shadows.shadowOf(main).clickMenuItem(R.id.action_viewhistory);
		FragmentC history = start(FragmentC.class, Shadows.shadowOf(main).getNextStartedActivity());
		assertEquals("History (2)", history.getSupportActionBar().getTitle().toString());
		ListView list = list(history);
		assertEquals(TEMP, title(list, 0));
		Shadows.shadowOf(history).clickMenuItem(R.id.menu_sort);
		Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // oldest first
		assertEquals("Area", title(list, 0));
		EditText search = (EditText) history.findViewById(R.id.EditText02);
		// Search matches the entry text, so "fahr" keeps only the Temperature entry; clearing it
		// brings both back.
		search.setText("fahr");
		assertEquals(1, list.getAdapter().getCount());
		search.setText("");
		assertEquals(2, list.getAdapter().getCount());

		viewHistory view = start(viewHistory.class, tap(history, "title", "Area"));
		view.findViewById(R.id.TextView03).performClick(); // an entry with no converter
		assertEquals("Only works with entries of version 102 and up.", ShadowToast.getTextOfLatestToast());

		// an entry: pin, share, open its converter, edit
		view = start(viewHistory.class, tap(history, "title", TEMP));
		assertEquals("100 celsius = 212 fahrenheit", ((TextView) view.findViewById(R.id.TextView02)).getText().toString());
		Shadows.shadowOf(view).clickMenuItem(R.id.menu_pin);
		// Pinning sets the entry's pinned column to "1".
		assertEquals("1", string(db.fetchHistoryDeck(entry), "pinned"));
		Shadows.shadowOf(view).clickMenuItem(R.id.menu_share);
		// Share goes through a chooser, so the send intent itself is the chooser's EXTRA_INTENT.
		Intent share = Shadows.shadowOf(view).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("100 celsius = 212 fahrenheit", share.getStringExtra(Intent.EXTRA_TEXT));
		view.findViewById(R.id.TextView03).performClick();
		assertOpensTemp(Shadows.shadowOf(view).getNextStartedActivity(), temp);
		Shadows.shadowOf(view).clickMenuItem(R.id.menu_edit);
		edit_history edit = start(edit_history.class, Shadows.shadowOf(view).getNextStartedActivity());
		EditText data = (EditText) edit.findViewById(R.id.results);
		// Blank data is refused with a toast and the screen stays open; valid data is saved and
		// the edit screen finishes.
		data.setText("");
		Shadows.shadowOf(edit).clickMenuItem(R.id.menu_edit);
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("One or more required fields is blank", ShadowToast.getTextOfLatestToast());
		data.setText("0 celsius = 32 fahrenheit");
		Shadows.shadowOf(edit).clickMenuItem(R.id.menu_edit);
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(edit.isFinishing());
		assertEquals("0 celsius = 32 fahrenheit", string(db.fetchHistoryDeck(entry), "data"));
		// The history list is the same ListView as before, updated in place; only the Temperature
		// entry was pinned, so pinned-only leaves one row.
		Shadows.shadowOf(history).clickMenuItem(R.id.menu_sort);
		Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3); // pinned only
		assertEquals(1, list.getAdapter().getCount());

		// delete one, then clear the rest
		Shadows.shadowOf(view).clickMenuItem(R.id.menu_delete);
		// Confirming deletes the Temperature entry and finishes its view, leaving only the Area
		// event.
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(view.isFinishing());
		assertEquals(1, db.getHistoryCount());
		// Clear empties history after confirmation and retitles the screen with a count of zero.
		Shadows.shadowOf(history).clickMenuItem(R.id.menu_clear);
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("History (0)", history.getSupportActionBar().getTitle().toString());
		assertEquals(0, list.getAdapter().getCount());
	}

	/**
	 * Clicks a "switch theme" item, which ends the process with System.exit(0) after scheduling the
	 * restart: a test-only SecurityManager (Java 17) turns that exit into an exception.
	 */
	private static void switchTheme(android.app.Activity a) {
		// The previous manager goes back in finally, so later tests run without the exit trap even
		// when an assertion fails.
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			// Every other permission check passes, so installing this manager and the code under
			// test are not blocked.
			@Override
			public void checkPermission(Permission p) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			Shadows.shadowOf(a).clickMenuItem(R.id.switch_theme);
			// Reaching this line means the item returned without calling exit.
			fail("no exit");
		} catch (SecurityException exited) {
			assertEquals("exit 0", exited.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
	}

	/**
	 * Reads the flag the theme switch writes; false, the default, means light.
	 */
	private static boolean dark() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("PrefFile", 0).getBoolean("theme_pref", false);
	}

	/** Checks that screen a uses Theme.Sherlock, a dark layout and, for its menu item, the dark icon. */
	private static void assertDark(android.app.Activity a, int item, int icon) {
		// The screen's simple name is the failure message, so a mismatch names the screen.
		assertEquals(a.getClass().getSimpleName(), R.style.Theme_Sherlock, (int) Shadows.shadowOf(a).callGetThemeResId());
		View root = ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		while (root.getBackground() == null) root = ((ViewGroup) root).getChildAt(0); // a fragment's wrapper
		// The first descendant with a background is the layout root, whose color must be the dark
		// background resource.
		assertEquals(a.getResources().getColor(R.color.dark_background), ((ColorDrawable) root.getBackground()).getColor());
		RoboMenu menu = new RoboMenu(a);
		// The options menu is built onto a fake menu, and the resource its icon was created from
		// tells the dark variant apart.
		a.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		assertEquals(icon, Shadows.shadowOf(menu.findItem(item).getIcon()).getCreatedFromResId());
	}

	@Test
	public void switchThemeRestartsEveryScreenDark() {
		listDB db = db();
		db.createEvent("Area", 1000, "2 acre = 8093.71 square meter", 0);
		db.createCategory("Kitchen", 1, 1, "0");
		MainActivity main = AppDriver.startMain();
		// the switch's PendingIntent has no mutability flag, which a target of 31 or more refuses
		assertTrue(main.getApplicationInfo().targetSdkVersion <= 30);
		switchTheme(main);
		assertTrue(dark());
		// The switch schedules the restart on the alarm manager as an RTC alarm whose
		// PendingIntent holds the intent that relaunches the app.
		AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC, alarm.type);
		// Starting from that saved intent stands for the restart, which now reads the dark
		// preference.
		main = start(MainActivity.class, Shadows.shadowOf(alarm.operation).getSavedIntent());
		assertDark(main, R.id.action_viewhistory, R.drawable.history_dark);
		View row = list(main).getAdapter().getView(0, null, list(main));
		// Row text switches to the dark text color as well.
		assertEquals(main.getResources().getColor(R.color.dark_text), ((TextView) row.findViewById(R.id.TextView012)).getCurrentTextColor());

		Shadows.shadowOf(main).clickMenuItem(R.id.action_viewhistory);
		FragmentC history = start(FragmentC.class, Shadows.shadowOf(main).getNextStartedActivity());
		assertDark(history, R.id.menu_clear, R.drawable.garbage_dark);
		viewHistory view = start(viewHistory.class, tap(history, "title", "Area"));
		assertDark(view, R.id.menu_share, R.drawable.share_dark);
		Shadows.shadowOf(view).clickMenuItem(R.id.menu_edit);
		assertDark(start(edit_history.class, Shadows.shadowOf(view).getNextStartedActivity()), R.id.menu_edit, R.drawable.done_dark);
		tab(main, 2);
		// Category rows keep the star hidden in the dark theme.
		assertEquals(View.INVISIBLE, cell(list(main), "title", "Kitchen", R.id.history).getVisibility());
		categories cats = start(categories.class, tap(main, "title", "Kitchen"));
		assertDark(cats, R.id.action_sort, R.drawable.sort_dark);

		// the categories screen switches back to the light theme
		switchTheme(cats);
		assertFalse(dark());
		alarm = Shadows.shadowOf(alarms).getNextScheduledAlarm();
		// Switching back from the categories screen still schedules the restart at the main
		// screen.
		assertEquals(MainActivity.class.getName(), Shadows.shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void supportAndFaqMenus() {
		db().createCategory("Kitchen", 1, 1, "0");
		MainActivity main = AppDriver.startMain();
		tab(main, 2);
		categories cats = start(categories.class, tap(main, "title", "Kitchen"));
		Object[][] screens = { // screen, support address, Twitter page, FAQ page
				{ main, "support@appmaker.example", "http://twitter.com/#!/appmaker",
						"http://appmaker.example/2014/05/how-do-i-set-category-as-favorite-go.html" },
				{ cats, "support@mail.example", "http://twitter.com/#!/example_user",
						"http://blog.example/2014/05/how-do-i-set-category-as-favorite-go.html" } };
		// Each screen's support menu offers mail at position 0 and a web page at position 1; mail
		// goes through a chooser, so its address is read from EXTRA_INTENT.
		for (Object[] row : screens) {
			ShadowActivity screen = Shadows.shadowOf((android.app.Activity) row[0]);
			screen.clickMenuItem(R.id.action_support);
			Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
			Intent mail = screen.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, mail.getAction());
			assertEquals(row[1], mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
			screen.clickMenuItem(R.id.action_support);
			Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
			assertEquals(row[2], screen.getNextStartedActivity().getDataString());
			// The FAQ item opens a VIEW intent for its page directly, with no chooser.
			screen.clickMenuItem(R.id.action_faq);
			Intent faq = screen.getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, faq.getAction());
			assertEquals(row[3], faq.getDataString());
		}
	}

	@Test
	public void aSlashWithNoNumberGivesTheMessageAndConvertsNothing() {
		Object[][] screens = { // row, field typed in, a second field (or 0), message
				{ "Area", R.id.question, 0, "Please enter a valid number" },
				{ "Data Transfer", R.id.question, 0, "Please enter a valid number" },
				{ "Weight to Volume", R.id.EditText02, R.id.EditText07, "One or more fields is not a valid number" } };
		for (Object[] row : screens) {
			for (String input : new String[] { "/", "//" }) {
				// Each input gets a freshly opened screen and a fresh history count, so a refused
				// conversion must leave that count unchanged.
				android.app.Activity screen = AppDriver.open((String) row[0]);
				int history = db().getHistoryCount();
				// Resetting toasts makes sure the message checked belongs to this attempt, not the
				// previous one.
				ShadowToast.reset();
				// Weight to Volume also reads a second field; giving it "2" leaves the slash as
				// the only invalid value.
				if ((Integer) row[2] != 0) ((EditText) screen.findViewById((Integer) row[2])).setText("2");
				((EditText) screen.findViewById((Integer) row[1])).setText(input);
				screen.findViewById(R.id.image_placeholder).performClick();
				assertEquals(row[0] + " " + input, row[3], ShadowToast.getTextOfLatestToast());
				assertEquals(row[0] + " " + input, history, db().getHistoryCount());
			}
		}
	}

	private static String string(Cursor c, String col) {
		return c.getString(c.getColumnIndexOrThrow(col));
	}
}
