/*
 * Runs a mass converter screen that is tied to one listDB row. onCreate restores from that row the
 * saved from and to unit indices, the use count, the favorite flag and the favorite unit pairs,
 * then wires up the action-bar list, the tap targets and the dialogs. Every entry path parses the
 * input into cnum and then calls convert: tapping the placeholder, choosing a unit, favorite or
 * precision, and the refresh item. convert scales the amount by the source factor over the target
 * factor, shows the text, and records usage, position and a history event. Favorite pairs are kept
 * as parallel index lists and as space-joined strings, and these must change together.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SpinnerAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * All screen state lives in fields shared by the listeners and dialogs. Each selection updates its
 * field first, and convert reads those fields afterwards, so the order of assignment then convert
 * matters.
 */
public class mass extends SherlockActivity {

    private TableLayout tlayout;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private TextView undo_button;
	private TextView value_text;
	private TextView first_text;
	private TextView third_text;
	private TextView second_text;
	private TextView placeholder;
	private TextView unit_text;
	private TextView precision_text;
	private TextView to_unit;
	private TextView date_view;
	static final int TIME_DIALOG_ID = 1;
	static final int DATE_DIALOG_ID = 0;
	private int mYear; // the date
	private int mMonth;
	private int mDay;
	private int mHour; // the time
	private int mMinute;
	/**
	 * Last amount parsed from the input. Each parsing block sets it before convert runs, and the
	 * share item reuses it, so it stays 0.0 until some input has parsed.
	 */
	private double cnum;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Id of the row this screen works on, read from the Intent extra "id". Every listDB call below
	 * targets this row.
	 */
	private long mRowId;
	/**
	 * Mirrors the row's fav column as 0 or 1. The favorite menu item flips it and the stored value
	 * together.
	 */
	private long isFavorite = 0;
	private Menu menu;
	private String PREF_FILE_NAME = "PrefFile";
	@SuppressWarnings("unused")
	private String use_name;
	/**
	 * Use count loaded from used_num. convert pre-increments it and saves it, so a loaded count of
	 * 4 is stored as 5 after the first conversion.
	 */
	private long usenum;
	private listDB mDbHelper;
	/**
	 * Formatter used for results only when prec is true. Its starting pattern matches the "2
	 * decimal points" choice, and the share item applies it even when prec is false.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * Off at start to match the "No formatting" label set in onCreate. The precision dialog is the
	 * only place that changes it.
	 */
	private boolean prec = false;
	String curr;
	private TextView favu;
	/**
	 * Source-unit names. A position here is what pos holds, what the database stores as from_unit,
	 * and the matching index into values.
	 */
	String[] units = { "arroba (Portugal)",
			"arroba (Spain)",
			"as, ass (Northern Europe)",
			"atomic mass unit (1960)",
			"atomic mass unit (1973)",
			"atomic mass unit (1986)",
			"atomic mass unit (1998)",
			"avogram",
			"bag (portland cement)",
			"baht (Thailand)",
			"bale (UK)",
			"bale (US)",
			"bismar pound (Denmark)",
			"candy (India)",
			"carat (international)",
			"carat (metric)",
			"carat (UK)",
			"carat (pre-1913 US)",
			"carga (Mexico)",
			"catti (China)",
			"catti (Japan)",
			"catty (China)",
			"catty (Japan, Thailand)",
			"cental",
			"centigram",
			"centner (Germany)",
			"centner (Russia)",
			"chalder, chaldron",
			"chin (China)",
			"chin (Japan)",
			"clove",
			"crith",
			"dalton",
			"dan (China)",
			"dan (Japan)",
			"decigram",
			"decitonne",
			"dekagram",
			"dekatonne",
			"denaro (Italy)",
			"denier (France)",
			"drachme",
			"dram",
			"dram (apothecaries)",
			"dyne",
			"electron",
			"electronvolt",
			"etto (Italy)",
			"exagram",
			"femtogram",
			"firkin (butter, soap)",
			"flask",
			"fother (lead)",
			"fotmal (lead)",
			"funt, funte (Russia)",
			"gamma",
			"gigaelectronvolt",
			"gigagram",
			"gigatonne",
			"gin (China)",
			"gin (Japan)",
			"grain",
			"gram",
			"gran (Germany)",
			"grano, grani (Italy)",
			"gros",
			"hectogram",
			"hundredweight (long, UK)",
			"hundredweight (short, US)",
			"hyl",
			"jin (China)",
			"jupiter",
			"kati (China)",
			"kati (Japan)",
			"keel (coal)",
			"keg (nails)",
			"kilodalton",
			"kilogram",
			"kilogram-force",
			"kiloton (long, UK)",
			"kiloton (short, US)",
			"kilotonne",
			"kin (Japan)",
			"kip",
			"koyan (Malaysia)",
			"kwan (Japan)",
			"last (Germany)",
			"last (US)",
			"last (US, wool)",
			"lb, lbs",
			"liang (China)",
			"libra (Italy)",
			"libra (Portugal, Spain)",
			"libra (ancient Rome)",
			"libra (metric)",
			"livre (France)",
			"long ton",
			"lot (Germany)",
			"mace (China)",
			"mahnd (Arab)",
			"marc (France)",
			"marco (Spanish)",
			"mark (English)",
			"mark (German)",
			"maund (India)",
			"maund (Pakistan)",
			"megadalton",
			"megagram",
			"megatonne",
			"mercantile pound",
			"metric ton",
			"mic",
			"microgram",
			"millidalton",
			"millier",
			"milligram",
			"millimass unit",
			"mina (Hebrew)",
			"momme (Japan)",
			"myriagram",
			"nanogram",
			"Newton",
			"obol, obolos, obolus (Greece)",
			"obolos (Ancient Greece)",
			"obolus (Ancient Rome)",
			"okka (Turkey)",
			"onça (Portuguese)",
			"once (France)",
			"oncia (Italy)",
			"onza (Spanish)",
			"ons (Dutch)",
			"ounce",
			"ounce-force",
			"ounce (troy)",
			"packen (Russia)",
			"pennyweight (troy)",
			"petagram",
			"pfund (Denmark, Germany)",
			"picogram",
			"point",
			"pond (Dutch)",
			"pound",
			"pound-force",
			"pound (metric)",
			"pound (troy)",
			"pud, pood (Russia)",
			"pund (Scandinavia)",
			"qian (China)",
			"qintar (Arab)",
			"quarter (UK)",
			"quarter (US)",
			"quarter (ton) (US)",
			"quartern",
			"quartern-loaf",
			"quintal (French)",
			"quintal (metric)",
			"quintal (Portugal)",
			"quintal (Spanish)",
			"rebah",
			"Robie",
			"rotl, rotel, rottle, ratel (Arab)",
			"sack (UK, wool)",
			"scruple (troy)",
			"seer (India)",
			"seer (Pakistan)",
			"shekel (Hebrew)",
			"short ton",
			"slinch",
			"slug",
			"stone",
			"tael, tahil (Japan)",
			"tahil (China)",
			"talent (Hebrew)",
			"tan (China)",
			"technische mass einheit (TME)",
			"teragram",
			"tetradrachm (Hebrew)",
			"tical (Asia)",
			"tod",
			"tola (India)",
			"tola (Pakistan)",
			"ton (long, UK)",
			"ton (metric)",
			"ton (short, US)",
			"tonelada (Portugal)",
			"tonelada (Spain)",
			"tonne",
			"tonneau (France)",
			"tovar (Bulgaria)",
			"troy ounce",
			"troy pound",
			"truss",
			"uncia (Rome)",
			"unze (Germany)",
			"vagon (Yugoslavia)",
			"yoctogram",
			"yottagram",  
			"zentner (Germany)",
			"zeptogram",
			"zettagram" }; 
	
	/**
	 * The same names shifted one place by the leading "All available units" entry, so to_units[i +
	 * 1] names units[i]. Index 0 asks for every unit, and any other index k reads its factor from
	 * values[k - 1].
	 */
	String [] to_units = { "All available units", "arroba (Portugal)",
			"arroba (Spain)",
			"as, ass (Northern Europe)",
			"atomic mass unit (1960)",
			"atomic mass unit (1973)",
			"atomic mass unit (1986)",
			"atomic mass unit (1998)",
			"avogram",
			"bag (portland cement)",
			"baht (Thailand)",
			"bale (UK)",
			"bale (US)",
			"bismar pound (Denmark)",
			"candy (India)",
			"carat (international)",
			"carat (metric)",
			"carat (UK)",
			"carat (pre-1913 US)",
			"carga (Mexico)",
			"catti (China)",
			"catti (Japan)",
			"catty (China)",
			"catty (Japan, Thailand)",
			"cental",
			"centigram",
			"centner (Germany)",
			"centner (Russia)",
			"chalder, chaldron",
			"chin (China)",
			"chin (Japan)",
			"clove",
			"crith",
			"dalton",
			"dan (China)",
			"dan (Japan)",
			"decigram",
			"decitonne",
			"dekagram",
			"dekatonne",
			"denaro (Italy)",
			"denier (France)",
			"drachme",
			"dram",
			"dram (apothecaries)",
			"dyne",
			"electron",
			"electronvolt",
			"etto (Italy)",
			"exagram",
			"femtogram",
			"firkin (butter, soap)",
			"flask",
			"fother (lead)",
			"fotmal (lead)",
			"funt, funte (Russia)",
			"gamma",
			"gigaelectronvolt",
			"gigagram",
			"gigatonne",
			"gin (China)",
			"gin (Japan)",
			"grain",
			"gram",
			"gran (Germany)",
			"grano, grani (Italy)",
			"gros",
			"hectogram",
			"hundredweight (long, UK)",
			"hundredweight (short, US)",
			"hyl",
			"jin (China)",
			"jupiter",
			"kati (China)",
			"kati (Japan)",
			"keel (coal)",
			"keg (nails)",
			"kilodalton",
			"kilogram",
			"kilogram-force",
			"kiloton (long, UK)",
			"kiloton (short, US)",
			"kilotonne",
			"kin (Japan)",
			"kip",
			"koyan (Malaysia)",
			"kwan (Japan)",
			"last (Germany)",
			"last (US)",
			"last (US, wool)",
			"lb, lbs",
			"liang (China)",
			"libra (Italy)",
			"libra (Portugal, Spain)",
			"libra (ancient Rome)",
			"libra (metric)",
			"livre (France)",
			"long ton",
			"lot (Germany)",
			"mace (China)",
			"mahnd (Arab)",
			"marc (France)",
			"marco (Spanish)",
			"mark (English)",
			"mark (German)",
			"maund (India)",
			"maund (Pakistan)",
			"megadalton",
			"megagram",
			"megatonne",
			"mercantile pound",
			"metric ton",
			"mic",
			"microgram",
			"millidalton",
			"millier",
			"milligram",
			"millimass unit",
			"mina (Hebrew)",
			"momme (Japan)",
			"myriagram",
			"nanogram",
			"Newton",
			"obol, obolos, obolus (Greece)",
			"obolos (Ancient Greece)",
			"obolus (Ancient Rome)",
			"okka (Turkey)",
			"onça (Portuguese)",
			"once (France)",
			"oncia (Italy)",
			"onza (Spanish)",
			"ons (Dutch)",
			"ounce",
			"ounce-force",
			"ounce (troy)",
			"packen (Russia)",
			"pennyweight (troy)",
			"petagram",
			"pfund (Denmark, Germany)",
			"picogram",
			"point",
			"pond (Dutch)",
			"pound",
			"pound-force",
			"pound (metric)",
			"pound (troy)",
			"pud, pood (Russia)",
			"pund (Scandinavia)",
			"qian (China)",
			"qintar (Arab)",
			"quarter (UK)",
			"quarter (US)",
			"quarter (ton) (US)",
			"quartern",
			"quartern-loaf",
			"quintal (French)",
			"quintal (metric)",
			"quintal (Portugal)",
			"quintal (Spanish)",
			"rebah",
			"Robie",
			"rotl, rotel, rottle, ratel (Arab)",
			"sack (UK, wool)",
			"scruple (troy)",
			"seer (India)",
			"seer (Pakistan)",
			"shekel (Hebrew)",
			"short ton",
			"slinch",
			"slug",
			"stone",
			"tael, tahil (Japan)",
			"tahil (China)",
			"talent (Hebrew)",
			"tan (China)",
			"technische mass einheit (TME)",
			"teragram",
			"tetradrachm (Hebrew)",
			"tical (Asia)",
			"tod",
			"tola (India)",
			"tola (Pakistan)",
			"ton (long, UK)",
			"ton (metric)",
			"ton (short, US)",
			"tonelada (Portugal)",
			"tonelada (Spain)",
			"tonne",
			"tonneau (France)",
			"tovar (Bulgaria)",
			"troy ounce",
			"troy pound",
			"truss",
			"uncia (Rome)",
			"unze (Germany)",
			"vagon (Yugoslavia)",
			"yoctogram",
			"yottagram", 
			"zentner (Germany)",
			"zeptogram",
			"zettagram" };
			
	
	/**
	 * Index into units and values for the source unit.
	 */
	private int pos=0;
	/**
	 * Index into to_units, where 0 means convert into every unit.
	 */
	private int pos1=0;
	/**
	 * Kilogram is 1, gram is 0.001 and "lb, lbs" is 0.45359237, so each entry reads as kilograms
	 * per unit. Each factor must stay at the same position as its name in units, or conversions
	 * silently pick the wrong factor.
	 */
	double[] values = { 14.69, // conversion values that match units
			11.502, 5.2e-5, 1.6603145e-27, 1.6605655e-27, 1.6605402e-27, 1.66053873e-27,
			1.6605402e-27, 42.63768278, 0.015, 326.5865064, 217.7243376,
			5.993, 254, 0.0002, 0.0002, 0.00025919564, 0.0002053, 140, 0.604875,
			0.5940, 0.5, 0.6, 45.359237, 0.00001, 50, 100, 2692.52, 0.5, 0.6,
			3.175, 8.9885e-5, 1.6605402e-27, 50, 60, 0.0001, 100, 0.01, 10000, 0.0011,
			0.001275, 0.0038, 0.0017718451953125, 0.0038879345999999998, 1.01971621e-6,
			9.109382e-31, 1.782662e-36, 0.1, 1e15, 1e-18, 25.40117272, 34.7,
			979.7595192000001, 32.658650640000005, 0.4095, 0.000000001, 1.782662e-27, 1000000,
			1000000000000d, 0.6, 0.594, 6.479891E-05, 0.001, 8.2e-4, 4.905e-5, 0.003824,
			0.1, 50.80234544, 45.359237, 9.80665, 0.5, 1.899e+27, 0.5, 0.6,
			21540.194466560002, 45.359237, 1.6605402e-24, 1, 1,
			1016046.9088000001, 907184.74, 1000000, 0.6, 453.59237, 2419, 3.75,
			2000.0, 1814.36948, 1981.29147216, 0.45359237, 0.05, 0.339, 0.459, 0.323,
			1.0, 0.4895, 1016.0469088000001, 0.015, 0.003778, 0.9253284348, 0.24475,
			0.23, 0.2268, 0.2805, 37.3242, 40, 1.6605402e-21, 1000, 1000000000,
			0.46655, 1000, 1e-9, 1e-9, 1.6605402e-30, 1000, 1e-6, 1.6605402e-30, 0.499, 0.00375,
			10, 1e-12, 1.01971621e-1, 1e-4, 5e-4, 5.7e-4, 1.28, 0.02869, 0.03059, 0.0273,
			0.02869, 0.1, 0.028349523125, 0.028349523125, 0.0311034768, 490.79,
			0.00155517384, 1e12, 0.5, 1e-15, 2.e-6, 0.5, 0.45359237, 0.45359237, 0.5,
			0.3732417216, 16.3, 0.5, 0.005, 50, 12.70058636, 11.33980925, 226.796185,
			1.587573295, 1.81436948, 48.95, 100, 58.752, 45.9, 2.855e-3, 1e-2, 0.5,
			165.10762268000002, 1.2959782e-3, 0.933105, 1, 0.01142, 907.18474, 175.126836,
			14.593903, 6.35029318, 0.037510, 0.05, 30, 50, 9.80665, 1e9, 0.014, 0.0164,
			12.70058636, 0.011663812499999999, 0.0125, 1016.0469088000001, 1000, 907.18474,
			793.15, 919.9, 1000, 979.0, 128.8, 0.0311034768, 
			0.3732417216, 25.40117272, 0.0272875, 0.03125, 10000, 1e-27, 1e+21, 50, 1e-24, 1e+18};
	
	/**
	 * convert overwrites this from pos or from the chosen favorite, so the share text names the
	 * source of the most recent conversion.
	 */
	private CharSequence from_unit = units[0]; // used for naming sent text when button is clicked
	private int fav_pos = 0; // index of the selected favorite
	/**
	 * Each entry is a unit index stored as a string, kept parallel to fav2 at the same position. A
	 * lone "0" in both lists marks the empty state rather than a real pair.
	 */
	ArrayList<String> fav1 = new ArrayList<String>(); // from-unit indices of the favorite units
	ArrayList<String> fav2 = new ArrayList<String>(); // to-unit indices of the favorite units
	private boolean infavs = false; // if favorites option is being used (status)
	/**
	 * Labels for the favorites dialog, rebuilt from fav1 and fav2 whenever favorites load or
	 * change. Entry i describes the pair at position i of both lists.
	 */
	String[] favunits = { "No favorites" };
	/**
	 * Always equal to the lists joined by single spaces. The pair "0"/"0" means no favorites, and
	 * this cannot clash with a real pair because a saved to-index is never 0.
	 */
	private String f1; //String representation of fav1, fav2 with ints but used in db
	private String f2;
	
	// do this on create
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Boolean theme_pref;
		ActionBar actionBar;
		ActionBar.OnNavigationListener callback;
		TableRow cfrom;
		TableRow cto;
        TableRow fav;
		// The stored theme choice must be applied before super.onCreate and setContentView so the
		// inflated views use it. Releases up to Froyo get the light theme with a dark action bar,
		// and later ones get the Sherlock dark theme.
		theme_pref = getSharedPreferences(PREF_FILE_NAME,
				MODE_PRIVATE).getBoolean("theme_pref", false);
		if (theme_pref) {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO)
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			else
				setTheme(R.style.Theme_Sherlock);
		}
		super.onCreate(savedInstanceState);
		// The layout is picked from the same preference so its colours match the theme set above.
		if (theme_pref)
			setContentView(R.layout.layout_dark);
		else
			setContentView(R.layout.layout);
		cfrom = (TableRow) findViewById(R.id.TableRow13);
		cto = (TableRow) findViewById(R.id.TableRow03);
		fav = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);
        // List navigation replaces the title. Its entries come from opt_menu, and callback below
        // handles the selection.
        actionBar = getSupportActionBar(); 
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setDisplayShowTitleEnabled(false);
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		to_unit = (TextView) findViewById(R.id.TextView05);
		to_unit.setText(to_units[pos1]);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		// Opened here and closed in onDestroy. convert and the menu items write through it for as
		// long as the screen lives.
		mDbHelper = new listDB(this);  // added for database connectivity
		mDbHelper.open(); // added for database connectivity
		/* only for db stuff pre spinner */ 
		Cursor nCursor;
		// The launching Intent has to carry a long "id" extra naming the row. Bundle.getLong falls
		// back to 0 when that key is absent.
		Bundle extras = getIntent().getExtras(); // added for database
												// connectivity
		mRowId = extras.getLong("id");
		nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor); // take care of closing the cursor
		isFavorite = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor
				.getColumnIndexOrThrow("used"));
		// Restores the last unit pair, which convert saves through updatePosition, so the screen
		// reopens on the same selection.
		pos = nCursor.getInt(nCursor
				.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor
				.getColumnIndexOrThrow("to_unit"));
		// These labels replace the defaults set earlier now that the stored indices are known.
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		// Formatting always starts off, because the chosen precision is not stored in the row.
		precision_text.setText("No formatting");
		// These columns hold the space-joined favorite indices, with "0" in both meaning none
		// saved. For example, from_fav "89" with to_fav "63" is one pair, lb, lbs to gram.
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" "))); // favorites are stored as space-separated unit indices
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(
				this, R.array.opt_menu,
				android.R.layout.simple_spinner_dropdown_item);
		// Position 0 shows the from and to rows, and position 1 shows the favorites row instead.
		// Both clear the input and result and bring back the placeholder, and infavs tells convert
		// which indices to read.
		callback = new ActionBar.OnNavigationListener() {
            String[] items = getResources().getStringArray(R.array.opt_menu); //array for opt_menu dropdown list; used for callback
 
            public boolean onNavigationItemSelected(int position, long itemId) {
                switch(position) {
                case 0:
                	cfrom.setVisibility(View.VISIBLE);
                	cto.setVisibility(View.VISIBLE);
                	fav.setVisibility(View.GONE);
                	infavs = false;
                	first_edit.setText("");
                	results.setText("");
					results.setVisibility(View.GONE);
					placeholder.setVisibility(View.VISIBLE); // show placeholder
                	break;
                case 1: 
                	cfrom.setVisibility(View.GONE);
                	cto.setVisibility(View.GONE);
                	fav.setVisibility(View.VISIBLE);
                	// Anything other than the lone "0" placeholder means at least one real pair
                	// exists. The labels are rebuilt and the first pair is selected, so entering
                	// this mode always resets fav_pos to 0.
                	if (!(f1.equals("0")) || !(f2.equals("0"))) {
                		favunits = new String[fav1.size()];   
                		for (int i=0; i < fav1.size(); i++) {
                			// fav2 holds to_units indices, so its half of the label is read from
                			// to_units rather than units.
                			favunits[i] = units[Integer.parseInt(fav1.get(i))] +
                					" -> " +
                					to_units[Integer.parseInt(fav2.get(i))];
                		}
                		fav_pos = 0;
                		favu.setText(favunits[0]); // set displayed string to first array object
                		                        
                	} else {
                		// The label text is what the tap handler and the refresh item check to
                		// detect the empty case, so this exact string matters.
                		favu.setText("No favorites");
                	}
                	first_edit.setText("");
                	results.setText("");
					results.setVisibility(View.GONE);
					placeholder.setVisibility(View.VISIBLE); // show placeholder
					infavs = true;
                	break;
				default:
					break;
                }
                return true;
            }
		};
		actionBar.setListNavigationCallbacks(adapter, callback);
		// The "No favorites" text doubles as the empty marker here. The picker opens only when
		// some other label is shown, and otherwise a hint appears and the keyboard is dismissed.
		favu.setOnClickListener(new View.OnClickListener() {
		    @Override
				public void onClick(View view) {
		    	if (favu.getText().toString().equals("No favorites")) {
		    		Toast.makeText(mass.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
		    		InputMethodManager imm = (InputMethodManager)getSystemService(
		    				  Context.INPUT_METHOD_SERVICE);
		    				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    		
		    	} else
		    		favunitOptions();
		    }
		});
		unit_text.setOnClickListener(new View.OnClickListener() {
		    @Override
				public void onClick(View view) {
		    	unitOptions();
		    }
		});
		to_unit.setOnClickListener(new View.OnClickListener() {
		    @Override
				public void onClick(View view) {
		    	tounitOptions();
		    }
		});
		precision_text.setOnClickListener(new View.OnClickListener() {
		    @Override
				public void onClick(View view) {
		    	precisionOptions();
		    }
		});
		// Tapping the placeholder starts a conversion. The same parse-then-convert sequence is
		// repeated in every dialog and in the refresh item, so a change to parsing has to be made
		// in each copy.
		placeholder.setOnClickListener(new View.OnClickListener() {
		    @Override
				public void onClick(View view) {
				if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();

					try {
					// Input containing a slash is read as a chain of divisions. The first part is
					// the starting value and each later part divides the running value, so "3/4"
					// gives 0.75 and "12/2/3" gives 2.
					boolean p = s.contains("/");
					if (p == true){
					String[] parts = s.split("/");
					// split drops trailing empty strings, so input made only of slashes yields no
					// parts and is rejected here. "/2" fails inside parseDouble on its empty first
					// part, while "4/" keeps only "4" and converts 4.
					if (parts.length == 0) {
						throw new NumberFormatException();
					}

					Double[] deci = new Double[parts.length];

					  for(int i = 0; i < parts.length; i++){
					     deci[i] = Double.parseDouble(parts[i]);
					     if (i == 0)
					    	 cnum = deci[i]; 
					     else
						     cnum = cnum / deci[i];
					  }
					}
					else
						cnum = Double.parseDouble(first_edit.getText().toString());  // (since there is no "/" single number)
					// convert runs only after the whole input parsed. A NumberFormatException
					// skips it and leaves the previous result on screen.
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					// Once input was present, the keyboard is hidden whether or not parsing
					// succeeded.
					InputMethodManager imm = (InputMethodManager)getSystemService(
					  Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					Toast.makeText(
							mass.this,
							"One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	/**
	 * Builds the result text as amount × source factor ÷ target factor. For example, pos 89 (lb,
	 * lbs, 0.45359237) to pos1 63 (units[62], gram, 0.001) with cnum 2 gives 2 × 0.45359237 ÷
	 * 0.001 = 907.18474. It then records the use and the current pos and pos1 in the row, logs an
	 * event, and swaps the placeholder for the results box.
	 */
	private void convert() {
		// Guards favorites mode when only the placeholder pair exists. Without it, the "0"
		// to-index would make the value lookup below read index -1.
		if (infavs == true && f1.equals("0") && f2.equals("0")) {
			Toast.makeText(mass.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		StringBuilder results_dis = new StringBuilder();
		from_unit = units[pos];
		// In favorites mode the pair at fav_pos replaces pos and pos1. Its to-index is a to_units
		// index, so 1 is subtracted before reading units and values.
		if (infavs == true) { // do this only if from favorite spot
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))]; 
			if (prec == true) {
				results_dis.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1]
						+ ": "
						+ df.format(cnum * values[Integer.parseInt(fav1.get(fav_pos))]  
								/ values[Integer.parseInt(fav2.get(fav_pos)) - 1])
						+ "\n");
			} else {
				results_dis.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1]
						+ ": "
						+ cnum * values[Integer.parseInt(fav1.get(fav_pos))]  
								/ values[Integer.parseInt(fav2.get(fav_pos)) - 1]
						+ "\n");
			}  
		} else { // same exact thing except not from favorites section 
			if (prec == true) {
				// With pos1 at 0, one line is written for each unit in units order, including a
				// line for the source unit itself.
				if (pos1 == 0) {
					for (int i = 0; i < units.length; i++) {
						results_dis.append(units[i] + ": "
								+ df.format(cnum * values[pos] / values[i]) + "\n");
					}
				} else {
					results_dis.append(units[pos1-1] + ": "
							+ df.format(cnum * values[pos] / values[pos1-1]) + "\n");
				}
			} else {
				// Without formatting, each double is appended in Java's default string form.
				// Results below 0.001 or from 10,000,000 up therefore appear in exponent form,
				// such as 1.0E-5.
				if (pos1 == 0) {
					for (int i = 0; i < units.length; i++) {
						results_dis.append(units[i] + ": "
								+ cnum * values[pos] / values[i] + "\n");
					}
				} else {
					results_dis.append(units[pos1-1] + ": "
							+ cnum * values[pos] / values[pos1-1] + "\n");
				}
			}
		}
		// The same seconds value goes to both the usage update and the event, so the two records
		// agree.
		long timestamp = System.currentTimeMillis() / 1000; // timestamp in seconds for database entry
		// usenum is pre-incremented, so the in-memory count and the stored count both rise by
		// exactly one for each successful conversion.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);  // update deck database
		// Saves the normal-mode selections even in favorites mode, so the next onCreate restores
		// pos and pos1 rather than the favorite pair.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// Reads the row's name back to title the history event. This cursor is not handed to
		// startManagingCursor, so it is closed here by hand.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The event text starts with the input exactly as typed, followed by the result lines, for
		// example "3/4 gram equals:" and then the converted values.
		mDbHelper.createEvent(title,
				timestamp,
				first_edit.getText().toString() + " " + from_unit + " equals:\n" 
					+ results_dis.toString(), 
				mRowId);

		placeholder.setVisibility(View.GONE);  // hide placeholder
		results.setText(results_dis.toString()); // insert results into box
		results.setVisibility(View.VISIBLE);
	}
	 
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		SharedPreferences settings;
		Boolean theme_pref;
		// With the dark theme, three icons are swapped for their dark variants. The preference is
		// read again here instead of being kept from onCreate.
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
		settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		theme_pref = settings.getBoolean("theme_pref", false);
		if (theme_pref) {
			(menu.findItem(R.id.menu_refresh))
				.setIcon(R.drawable.refresh_dark);
			(menu.findItem(R.id.menu_fav))
				.setIcon(R.drawable.bookmark_dark);
			(menu.findItem(R.id.fav_unit))
				.setIcon(R.drawable.fav_unit_white); 
		}
		    return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Lists favunits with nothing preselected. Choosing an entry moves fav_pos and, when input is
	 * present, converts immediately with the new pair. The label tap opens this only when a real
	 * pair exists.
	 */
	public void favunitOptions() {
		AlertDialog.Builder builder1 = new AlertDialog.Builder(mass.this);
		builder1.setTitle("Choose...");
		
		builder1.setSingleChoiceItems(favunits, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						// fav_pos has to change before convert runs, because convert reads the
						// pair stored at fav_pos.
						fav_pos = item;
						favu.setText(favunits[fav_pos]);
						dialog.cancel();
						if (!first_edit.getText().toString().equals("")) {
							try {
							String s = first_edit.getText().toString();
							boolean p = s.contains("/");
							if (p == true){
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							  for(int i = 0; i < parts.length; i++) {
							     deci[i] = Double.parseDouble(parts[i]);
							     if (i == 0)
							    	 cnum = deci[i]; 
							     else
								     cnum = cnum / deci[i];
							  }
							}
							else
								cnum = Double.parseDouble(first_edit.getText().toString());  // (since there is no "/" single number)
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
							InputMethodManager imm = (InputMethodManager)getSystemService(
									  Context.INPUT_METHOD_SERVICE); 
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
					}
		});
		
		AlertDialog alert = builder1.create();
		alert.show();
	}
	
	/**
	 * Chooses the target from to_units. Item 0 selects conversion into every unit, and item k
	 * means units[k - 1]. The new pos1 reaches the database on the next successful convert.
	 */
	public void tounitOptions() {
		AlertDialog.Builder builder1 = new AlertDialog.Builder(mass.this);
		builder1.setTitle("Choose...");
		
		builder1.setSingleChoiceItems(to_units, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						// Set before the reconversion below so convert picks up the new target.
						pos1 = item;
						to_unit.setText(to_units[pos1]);
						dialog.cancel();
						if (!first_edit.getText().toString().equals("")) {
							try {
							String s = first_edit.getText().toString();
							boolean p = s.contains("/");
							if (p == true){
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							  for(int i = 0; i < parts.length; i++){
							     deci[i] = Double.parseDouble(parts[i]);
							     if (i == 0)
							    	 cnum = deci[i];
							     else
								     cnum = cnum / deci[i];
							  }
							}
							else
								cnum = Double.parseDouble(first_edit.getText().toString());  // (since there is no "/" single number)
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
							InputMethodManager imm = (InputMethodManager)getSystemService(
									  Context.INPUT_METHOD_SERVICE); 
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
					}
		});
		
		AlertDialog alert = builder1.create();
		alert.show();
	}
	
	/**
	 * Chooses the source unit. Dialog positions match units and values directly, with no offset.
	 */
	public void unitOptions() {
		AlertDialog.Builder builder1 = new AlertDialog.Builder(mass.this);
		builder1.setTitle("Choose...");
		
		builder1.setSingleChoiceItems(units, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						// pos is what convert reads. from_unit is set here only so the label shows
						// the new name straight away.
						pos = item;
						from_unit = units[item];
						unit_text.setText(from_unit);
						dialog.cancel();
						if (!first_edit.getText().toString().equals("")) {
							try {
							String s = first_edit.getText().toString();
							boolean p = s.contains("/");
							if (p == true){
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							  for(int i = 0; i < parts.length; i++){
							     deci[i] = Double.parseDouble(parts[i]);
							     if (i == 0)
							    	 cnum = deci[i]; 
							     else
								     cnum = cnum / deci[i];
							  }
							}
							else
								cnum = Double.parseDouble(first_edit.getText().toString());  // (since there is no "/" single number)
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
							InputMethodManager imm = (InputMethodManager)getSystemService(
									  Context.INPUT_METHOD_SERVICE); 
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
					}
		});
		
		AlertDialog alert = builder1.create();
		alert.show();
	}
	/**
	 * Item 0 turns formatting off but leaves the last pattern in df, which sharing still uses.
	 * Items 1 to 12 turn it on with a pattern whose count of # after the point caps the fraction
	 * digits. For example, "#,##0.###" shows 1234.56789 as 1,234.568 where the locale groups with
	 * commas and uses a point.
	 */
	public void precisionOptions() {
		final CharSequence[] items = { "No formatting",
		"2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points",
		"8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points",
		"20 decimal points", "50 decimal points" };

		AlertDialog.Builder builder = new AlertDialog.Builder(mass.this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						precision_text.setText(items[item]);
						if (item == 0) {
							prec = false;
						}
						if (item == 1) {
							prec = true;
							df = new DecimalFormat("#,##0.##");
						}
						if (item == 2) {
							prec = true;
							df = new DecimalFormat("#,##0.###");
						}
						if (item == 3) {
							prec = true;
							df = new DecimalFormat("#,##0.####");
						}
						if (item == 4) {
							prec = true;
							df = new DecimalFormat("#,##0.#####");
						}
						if (item == 5) {
							prec = true;
							df = new DecimalFormat("#,##0.######");
						}
						if (item == 6) {
							prec = true;
							df = new DecimalFormat("#,##0.#######");
						}
						if (item == 7) {
							prec = true;
							df = new DecimalFormat("#,##0.########");
						}
						if (item == 8) {
							prec = true;
							df = new DecimalFormat("#,##0.#########");
						}
						if (item == 9) {
							prec = true;
							df = new DecimalFormat("#,##0.##########");
						}
						if (item == 10) {
							prec = true;
							df = new DecimalFormat("#,##0.###############");
						}
						if (item == 11) {
							prec = true;
							df = new DecimalFormat("#,##0.####################");
						}
						if (item == 12) {
							prec = true;
							df = new DecimalFormat("#,##0.##################################################");
						}
						dialog.cancel();
						// The conversion is rerun so the displayed result switches to the new
						// format straight away.
						if (!first_edit.getText().toString().equals("")) {
							try {
							String s = first_edit.getText().toString();
							boolean p = s.contains("/");
							if (p == true){
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							  for(int i = 0; i < parts.length; i++){
							     deci[i] = Double.parseDouble(parts[i]);
							     if (i == 0)
							    	 cnum = deci[i]; 
							     else
								     cnum = cnum / deci[i];
							  }
							}
							else
								cnum = Double.parseDouble(first_edit.getText().toString());  // (since there is no "/" single number)
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
							InputMethodManager imm = (InputMethodManager)getSystemService(
									  Context.INPUT_METHOD_SERVICE); 
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
					}
				});

		AlertDialog alert = builder.create();
		alert.show();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Reports whether this method handled the item. Any other id falls through and returns
		// false.
		boolean go = false;
		Intent send; 
		Intent chooser;
		switch (item.getItemId()) {
		// Refresh repeats the conversion with the current input. In favorites mode it first checks
		// the label for the empty marker, which covers the same case as convert's own guard.
		case R.id.menu_refresh: {
			if (infavs == true) {
				if (favu.getText().toString().equals("No favorites"))
					Toast.makeText(
							mass.this,
							"No favorite units to convert",
							Toast.LENGTH_SHORT).show();
				else {
					if (!first_edit.getText().toString().equals("")) {
						try {
						String s = first_edit.getText().toString();
						boolean p = s.contains("/");
						if (p == true){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						  for(int i = 0; i < parts.length; i++){
						     deci[i] = Double.parseDouble(parts[i]);
						     if (i == 0)
						    	 cnum = deci[i];
						     else
							     cnum = cnum / deci[i];
						  }
						}
						else
							cnum = Double.parseDouble(first_edit.getText().toString());  // (since there is no "/" single number)
						convert();
						} catch (NumberFormatException e) {
							Toast.makeText(mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(
								mass.this,
								"One or more required fields is blank",
								Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				if (!first_edit.getText().toString().equals("")) {
					try {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					if (p == true){
					String[] parts = s.split("/");
					if (parts.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[parts.length];
					  for(int i = 0; i < parts.length; i++){
					     deci[i] = Double.parseDouble(parts[i]);
					     if (i == 0)
					    	 cnum = deci[i]; 
					     else
						     cnum = cnum / deci[i];
					  }
					}
					else
						cnum = Double.parseDouble(first_edit.getText().toString());  // (since there is no "/" single number)
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(
							mass.this,
							"One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
				}
			}
			// The keyboard is hidden on every refresh path, including the ones that converted
			// nothing.
			InputMethodManager imm = (InputMethodManager)getSystemService(
					  Context.INPUT_METHOD_SERVICE); 
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			go = true;
			break;
		} 
		case R.id.menu_fav: {
			// Flips the row's fav column and the local flag together, so repeated taps alternate
			// between adding and removing.
			if (isFavorite == 0) {		
				mDbHelper.updateFav(mRowId, 1); // mark as favorite
				isFavorite = 1; // let program know it is favorited
				Toast.makeText(mass.this,
						"Added to favorites", Toast.LENGTH_SHORT)
						.show();
			} else {
				mDbHelper.updateFav(mRowId, 0); // unmark favorite
				isFavorite = 0;// let program know it not favorite
				Toast.makeText(mass.this,
						"Removed from favorites", Toast.LENGTH_SHORT)
						.show();
			}
			go = true;
			break;
		}
		// Clears only the views. cnum, from_unit and the stored row keep their last values, so a
		// share right after this still sends the old amount.
		case R.id.menu_clear: {
			first_edit.setText(""); //clear text from first edit
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE); // show placeholder
			go = true;
			break;
		}
		case R.id.menu_share: {
			send = new Intent(Intent.ACTION_SEND);
			send.setType("text/plain");
			send.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// Shares the last parsed amount through df, then the source unit's name and the
			// displayed result text. Before any conversion, cnum is 0 and the results box is
			// empty.
			send.putExtra(Intent.EXTRA_TEXT, "" + df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
			// make it show a list of options for sharing
			chooser = Intent.createChooser(send, "Share...");
			startActivity(chooser);
			go = true;
			break;
		}
		case R.id.fav_unit: {
			// In favorites mode the star removes the selected pair. In normal mode it saves the
			// current pos and pos1 as a new pair.
			if (infavs == true) {  // this is if you already on favorite units part of opt_menu spinner
				if (!(f1.equals("0")) || !(f2.equals("0"))) { // this makes sure there are actually favorites
					// remove(int) deletes by position, so both lists lose the pair at fav_pos and
					// stay parallel.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
					// An emptied list gets the "0"/"0" placeholder back. The checks on f1 and f2
					// read that as no favorites, and onCreate can split it back on the next load.
					if (fav1.size() == 0 && fav2.size() == 0) {
						fav1.add("0"); // at least add 0s back in so no errors
						fav2.add("0");
					}
					StringBuilder left = new StringBuilder();
					StringBuilder right = new StringBuilder();
					for (int i = 0; i < fav1.size(); i++) {
						left.append(fav1.get(i) + " ");
						right.append(fav2.get(i) + " ");
					}
					// Joined with single spaces and trimmed, so ["89", "62"] becomes "89 62", the
					// same form onCreate splits.
					f1 = left.toString().trim();
					f2 = right.toString().trim();
					// The array is sized from the list, which has length 1 for the placeholder.
					// That slot stays unset and the label shows "No favorites" instead.
					favunits = new String[fav1.size()];  // configure favunits
					mDbHelper.updateFavUnits(mRowId, f1, f2);
                	if (!(f1.equals("0")) || !(f2.equals("0"))) {
                		
            			for (int i=0; i < fav1.size(); i++) {
            				favunits[i] = units[Integer.parseInt(fav1.get(i))] +
            						" -> " +
            						to_units[Integer.parseInt(fav2.get(i))];
            			}
            			// After any removal, the selection returns to the first remaining pair.
            			fav_pos = 0;
                		favu.setText(favunits[fav_pos]); // set displayed string to first array object
                		                        
                	} else {
                		favu.setText("No favorites");
                	}
				Toast.makeText(mass.this,
					"Removed from favorite units", Toast.LENGTH_SHORT)
					.show();
				} else {
					Toast.makeText(mass.this,
						"Nothing to remove", Toast.LENGTH_SHORT)
						.show();
				}
			} else { // need to make sure it is individual units and not a to all units thing
				// A pair needs a single target. A to-index of 0 would also clash with the "0"
				// placeholder kept in fav2.
				if (pos1 == 0) { // if all units is selected then it cant be favorite
					Toast.makeText(mass.this,
							"For individual unit use only", Toast.LENGTH_SHORT)
							.show();
					
				} else{
				// The placeholder occupies slot 0, so the first real pair overwrites it instead of
				// being appended after it.
				if (f1.equals("0") && f2.equals("0")) { // this means that there is no favorites yet
					fav1.set(0, Integer.toString(pos)); // replace the placeholder 0s with the new units
					fav2.set(0, Integer.toString(pos1));
					StringBuilder left = new StringBuilder();
					StringBuilder right = new StringBuilder();
					for (int i = 0; i < fav1.size(); i++) {
						left.append(fav1.get(i) + " ");
						right.append(fav2.get(i) + " ");
					}
					f1 = left.toString().trim();
					f2 = right.toString().trim();
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					favunits = new String[fav1.size()];
					for (int i=0; i < fav1.size(); i++) {
						favunits[i] = units[Integer.parseInt(fav1.get(i))] +
								" -> " +
								to_units[Integer.parseInt(fav2.get(i))];
					}
					favu.setText(favunits[0]); // set displayed string to first array object
				} else { // this is if there are existing real favorites
					// add the favorite ones to place fav1 and fav2
					fav1.add(Integer.toString(pos));
					// Later pairs are appended to the end of both lists. The same pair saved twice
					// appears twice in the dialog.
					fav2.add(Integer.toString(pos1));
					StringBuilder left = new StringBuilder();
					StringBuilder right = new StringBuilder();
					for (int i = 0; i < fav1.size(); i++) {
						left.append(fav1.get(i) + " ");
						right.append(fav2.get(i) + " ");
					}
					f1 = left.toString().trim();
					f2 = right.toString().trim();
					mDbHelper.updateFavUnits(mRowId, f1, f2); // save favs to db
					favunits = new String[fav1.size()];   
					for (int i=0; i < fav1.size(); i++) {
						favunits[i] = units[Integer.parseInt(fav1.get(i))] +
								" -> " +
								to_units[Integer.parseInt(fav2.get(i))];

					}
					favu.setText(favunits[0]); // set displayed string to first array object
				}
				Toast.makeText(mass.this,
					"Added to favorite units", Toast.LENGTH_SHORT)
					.show();
				}
			}
			// The star item hides the keyboard whichever branch ran.
			InputMethodManager imm = (InputMethodManager)getSystemService(
					  Context.INPUT_METHOD_SERVICE); 
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			go = true;
			break;
		}
		}
		return go;
	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate, before the superclass teardown runs.
		mDbHelper.close();
		super.onDestroy();
	}
}
