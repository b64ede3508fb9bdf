/*
 * Shows the stored reference details for one chemical element, picked from a list sorted by name,
 * atomic number or symbol, and passes each lookup to a database helper as a usage count and an
 * event. onCreate fills three maps (number to name, name to symbol, number to detail text), builds
 * sorted arrays from them, finds the views and reads the deck row named by the launching intent's
 * 'id' extra. The mode picker (unitOptions) sets pos and the entry picker (sizeOptions) sets pos1,
 * and both then call convert. convert turns that selection into an atomic number, shows the
 * matching text in results, and hands the usage count and the text to the helper. pos1 only means
 * something against the sorted array of the current pos, which is why a mode change resets it. The
 * options menu adds sharing, a favorite toggle and a rerun of convert, and onDestroy closes the
 * helper that onCreate opened.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * An ActionBarSherlock activity, so it uses getSupportActionBar and getSupportMenuInflater instead
 * of the platform accessors. Its lifecycle methods, click listeners and dialog callbacks all run
 * on the main thread, so the fields below are read and written without locking.
 */
public class periodic extends SherlockActivity{

   	static final int DATE_DIALOG_ID = 0;
   	static final int TIME_DIALOG_ID = 1;
   	private int mYear;
   	private int mMonth;
   	private int mDay;
   	private int mHour;
   	private int mMinute;
   	/**
   	 * Row id of the deck this screen belongs to, read from the launching intent's 'id' extra in
   	 * onCreate. Every mDbHelper call in this class passes it: fetchDeck, updateUsed, createEvent
   	 * and updateFav.
   	 */
   	private long mRowId;
   	private double cnum;
   	/**
   	 * Database helper that onCreate creates and opens before any query and that onDestroy closes.
   	 * It must stay open for as long as convert or the favorite toggle can run.
   	 */
   	private listDB mDbHelper;
   	String curr;
   	/**
   	 * Usage counter loaded from the deck's 'used_num' column. convert pre-increments it and passes
   	 * the new value to updateUsed, so a deck loaded at 4 stores 5 after the next lookup, and the
   	 * field also holds 5.
   	 */
   	private long usenum;
   	/**
   	 * Value of the deck's 'used' column, read once in onCreate.
   	 */
   	private String use_name;
   	private Menu menu;
   	/**
   	 * Favorite flag copied from the deck's 'fav' column. The menu toggle writes the new value
   	 * through updateFav and then flips this field between 0 and 1. Any nonzero value loaded from
   	 * the column counts as a favorite and is cleared by the next tap.
   	 */
   	private long isFavorite = 0;
   	private TextView date_view;

	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	/**
	 * Output box for the detail text. convert fills it and makes it visible, and the share action
	 * sends whatever it currently holds.
	 */
	private EditText results;
	private TextView text1;
	/**
	 * Caption that names the current sort mode ('Name', 'Number' or 'Symbol'). onCreate sets it,
	 * and every mode change in unitOptions sets it again.
	 */
	private TextView first_text;
	private TextView second_text;
    private TextView third_text;
    /**
     * Shows the selected entry in the current mode's format, and tapping it opens the entry list.
     * In number mode convert parses this text back into the atomic number, so there it must hold
     * only digits.
     */
    private TextView size_text;
	private TableLayout tlayout;
	private TextView undo_button;
	/**
	 * Shows the current sort label from units, and tapping it opens the mode picker.
	 */
	private TextView unit_text;
	private TextView precision_text;
	/**
	 * Tap target shown before the first result. Tapping it runs convert, which then sets it to
	 * GONE so it no longer takes layout space.
	 */
	private TextView placeholder;
	private TextView value_text;

	ArrayList<Long> myArr = new ArrayList<Long>();

	/**
	 * Name of the private preferences file. onCreate and onCreateOptionsMenu both read the
	 * 'theme_pref' boolean from it, so the layout and the menu icons agree on the theme.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * The index of each label is the sort mode stored in pos. In the size_text handler, 0 selects
	 * e_names, 1 the numbers in a_number_text and 2 e_symbol, so this order and those branches must change
	 * together.
	 */
	String[] units = {"Element Name", "Atomic Number", "Element Symbol"};
	/**
	 * Atomic number to element name, 1 through 118 with no gaps. Its size also sets the length of
	 * e_names, a_number and a_number_text.
	 */
	HashMap< Integer, String > atomic_number = new HashMap< Integer, String >();
	/**
	 * Maps each element name to its symbol. Its keys must be spelled exactly like the values of
	 * atomic_number, because symbol mode in convert turns a symbol into a name here and then that
	 * name into a number there. If the spellings differ, the second lookup finds no match. Its 118
	 * values are copied into e_symbol.
	 */
	HashMap< String, String > element_symbol = new HashMap< String, String >();
	/**
	 * Maps each atomic number to a block of 'Label: value' lines, each ending in a newline, which
	 * convert copies into results. Lookups go by the Integer key, so the order of the puts below
	 * has no effect.
	 */
	HashMap< Integer, String > details = new HashMap< Integer, String >();
	/**
	 * Field initializers run before onCreate fills the maps, so these arrays start with length 0.
	 * onCreate replaces e_names, a_number, e_symbol and a_number_text with full-size arrays, and size_unit is
	 * replaced on each tap of size_text.
	 */
	Integer[] a_number = new Integer[atomic_number.size()];
	String[] e_names = new String[atomic_number.size()];
	String[] e_symbol = new String[element_symbol.size()];
	String[] size_unit = new String[element_symbol.size()];
	String[] a_number_text = new String[element_symbol.size()];
	/**
	 * Only unitOptions assigns this. It starts at 0 to match the name list that onCreate shows
	 * first. convert, sizeOptions and the size_text listener each test it with separate if blocks,
	 * so a value outside 0 to 2 would run none of their branches.
	 */
	private int pos = 0;
	/**
	 * Index of the chosen entry within the current mode's sorted array. unitOptions resets it to 0
	 * and sizeOptions sets it from the tapped row, so it only means something against the array of
	 * the mode that was active when it was set. Number mode in convert does not read it and parses
	 * size_text instead.
	 */
	private int pos1 = 0;
	
	
    /**
     * The order of the steps matters here. The theme is chosen before super.onCreate, and the maps
     * are filled before the arrays are sized from them. The arrays are sorted before the first
     * label is shown, and the database is opened before the deck row is read. The launching intent
     * must carry the deck's row id as a long extra named 'id'.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
    	// Same preferences file and key as onCreateOptionsMenu, so the layout chosen here and the
    	// menu icons chosen there follow the same setting.
    	SharedPreferences sharedPreferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
    	// getBoolean returns the default false when 'theme_pref' was never written, so the light
    	// layout and the default theme are used until the preference is set.
    	Boolean dark = sharedPreferences.getBoolean("theme_pref", false);
    	if (dark){
    		int sdkVersion = Build.VERSION.SDK_INT;
	    	  	// Devices at or below FROYO (API level 8) get the light Sherlock theme with a dark
	    	  	// action bar, and newer ones get the dark Sherlock theme. When dark is false,
	    	  	// setTheme is not called at all.
	    	  	if(sdkVersion <= Build.VERSION_CODES.FROYO) {
	    	  		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	    	  	} else {
	    	  		setTheme(R.style.Theme_Sherlock);
	    	  	}
    	}
    	
    	// Runs after setTheme, so the chosen theme is already in place when the window and the
    	// content view are created.
    	super.onCreate(savedInstanceState);
    	
    // Picks the dark or light variant of the screen, and every findViewById call below expects the
    // same ids in both layouts.
    if (dark){
    	setContentView(R.layout.clothing_dark);
	} else {
		setContentView(R.layout.clothing);
	}
    // The title is a SpannableString so the custom span can style the whole text, from index 0 to
    // s.length(). SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at
    // either end.
    SpannableString s = new SpannableString("Elements");
    s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setTitle(s);
    		
    		
    		// Number-to-name entries for 1 to 13 come first, and 14 to 118 are added below, each
    		// paired with its symbol. Names must be distinct: element_symbol is keyed by name, so
    		// a repeated name would overwrite a symbol and leave fewer than 118 entries in
    		// e_symbol.
    		atomic_number.put(1, "Hydrogen");
    		atomic_number.put(2, "Helium");
    		atomic_number.put(3, "Lithium");
    		atomic_number.put(4, "Beryllium");
    		atomic_number.put(5, "Boron");
    		atomic_number.put(6, "Carbon");
    		atomic_number.put(7, "Nitrogen");
    		atomic_number.put(8, "Oxygen");
    		atomic_number.put(9, "Fluorine");
    		atomic_number.put(10, "Neon");
    		atomic_number.put(11, "Sodium");
    		atomic_number.put(12, "Magnesium");
    		atomic_number.put(13, "Aluminum");
    		
    		// Symbols for the first 13 names, keyed by the same strings used as values in
    		// atomic_number above.
    		element_symbol.put("Hydrogen","H");
    		element_symbol.put("Helium","He");
    		element_symbol.put("Lithium","Li");
    		element_symbol.put("Beryllium","Be");	
    		element_symbol.put("Boron", "B");	
    		element_symbol.put("Carbon","C");	
    		element_symbol.put("Nitrogen","N");
    		element_symbol.put("Oxygen","O");	
    		element_symbol.put("Fluorine","F");	
    		element_symbol.put("Neon","Ne");	
    		element_symbol.put("Sodium","Na");	
    		element_symbol.put("Magnesium","Mg");
    		element_symbol.put("Aluminum","Al");
    		
    		// From here on each number-to-name put is followed by the matching name-to-symbol put,
    		// which keeps the two maps the same size.
    		atomic_number.put(14, "Silicon");
    		element_symbol.put("Silicon", "Si");
    		atomic_number.put(15, "Phosphorus");
    		element_symbol.put("Phosphorus", "P");
    		atomic_number.put(16, "Sulfur");
    		element_symbol.put("Sulfur", "S");
    		atomic_number.put(17, "Chlorine");
    		element_symbol.put("Chlorine", "Cl");
    		atomic_number.put(18, "Argon");
    		element_symbol.put("Argon", "Ar");
    		atomic_number.put(19, "Potassium");
    		element_symbol.put("Potassium", "K");
    		atomic_number.put(20, "Calcium");
    		element_symbol.put("Calcium", "Ca");
    		atomic_number.put(21, "Scandium");
    		element_symbol.put("Scandium", "Sc");
    		atomic_number.put(22, "Titanium");
    		element_symbol.put("Titanium", "Ti");
    		atomic_number.put(23, "Vanadium");
    		element_symbol.put("Vanadium", "V");
    		atomic_number.put(24, "Chromium");
    		element_symbol.put("Chromium", "Cr");
    		atomic_number.put(25, "Manganese");
    		element_symbol.put("Manganese", "Mn");
    		atomic_number.put(26, "Iron");
    		element_symbol.put("Iron", "Fe");
    		atomic_number.put(27, "Cobalt");
    		element_symbol.put("Cobalt", "Co");
    		atomic_number.put(28, "Nickel");
    		element_symbol.put("Nickel", "Ni");
    		atomic_number.put(29, "Copper");
    		element_symbol.put("Copper", "Cu");
    		atomic_number.put(30, "Zinc");
    		element_symbol.put("Zinc", "Zn");
    		atomic_number.put(31, "Gallium");
    		element_symbol.put("Gallium", "Ga");
    		atomic_number.put(32, "Germanium");
    		element_symbol.put("Germanium", "Ge");
    		atomic_number.put(33, "Arsenic");
    		element_symbol.put("Arsenic", "As");
    		atomic_number.put(34, "Selenium");
    		element_symbol.put("Selenium", "Se");
    		atomic_number.put(35, "Bromine");
    		element_symbol.put("Bromine", "Br");
    		atomic_number.put(36, "Krypton");
    		element_symbol.put("Krypton", "Kr");
    		atomic_number.put(37, "Rubidium");
    		element_symbol.put("Rubidium", "Rb");
    		atomic_number.put(38, "Strontium");
    		element_symbol.put("Strontium", "Sr");
    		atomic_number.put(39, "Yttrium");
    		element_symbol.put("Yttrium", "Y");
    		atomic_number.put(40, "Zirconium");
    		element_symbol.put("Zirconium", "Zr");
    		atomic_number.put(41, "Niobium");
    		element_symbol.put("Niobium", "Nb");
    		atomic_number.put(42, "Molybdenum");
    		element_symbol.put("Molybdenum", "Mo");
    		atomic_number.put(43, "Technetium");
    		element_symbol.put("Technetium", "Tc");
    		atomic_number.put(44, "Ruthenium");
    		element_symbol.put("Ruthenium", "Ru");
    		atomic_number.put(45, "Rhodium");
    		element_symbol.put("Rhodium", "Rh");
    		atomic_number.put(46, "Palladium");
    		element_symbol.put("Palladium", "Pd");
    		atomic_number.put(47, "Silver");
    		element_symbol.put("Silver", "Ag");
    		atomic_number.put(48, "Cadmium");
    		element_symbol.put("Cadmium", "Cd");
    		atomic_number.put(49, "Indium");
    		element_symbol.put("Indium", "In");
    		atomic_number.put(50, "Tin");
    		element_symbol.put("Tin", "Sn");
    		atomic_number.put(51, "Antimony");
    		element_symbol.put("Antimony", "Sb");
    		atomic_number.put(52, "Tellurium");
    		element_symbol.put("Tellurium", "Te");
    		atomic_number.put(53, "Iodine");
    		element_symbol.put("Iodine", "I");
    		atomic_number.put(54, "Xenon");
    		element_symbol.put("Xenon", "Xe");
    		atomic_number.put(55, "Cesium");
    		element_symbol.put("Cesium", "Cs");
    		atomic_number.put(56, "Barium");
    		element_symbol.put("Barium", "Ba");
    		atomic_number.put(57, "Lanthanum");
    		element_symbol.put("Lanthanum", "La");
    		atomic_number.put(58, "Cerium");
    		element_symbol.put("Cerium", "Ce");
    		atomic_number.put(59, "Praseodymium");
    		element_symbol.put("Praseodymium", "Pr");
    		atomic_number.put(60, "Neodymium");
    		element_symbol.put("Neodymium", "Nd");
    		atomic_number.put(61, "Promethium");
    		element_symbol.put("Promethium", "Pm");
    		atomic_number.put(62, "Samarium");
    		element_symbol.put("Samarium", "Sm");
    		atomic_number.put(63, "Europium");
    		element_symbol.put("Europium", "Eu");
    		atomic_number.put(64, "Gadolinium");
    		element_symbol.put("Gadolinium", "Gd");
    		atomic_number.put(65, "Terbium");
    		element_symbol.put("Terbium", "Tb");
    		atomic_number.put(66, "Dysprosium");
    		element_symbol.put("Dysprosium", "Dy");
    		atomic_number.put(67, "Holmium");
    		element_symbol.put("Holmium", "Ho");
    		atomic_number.put(68, "Erbium");
    		element_symbol.put("Erbium", "Er");
    		atomic_number.put(69, "Thulium");
    		element_symbol.put("Thulium", "Tm");
    		atomic_number.put(70, "Ytterbium");
    		element_symbol.put("Ytterbium", "Yb");
    		atomic_number.put(71, "Lutetium");
    		element_symbol.put("Lutetium", "Lu");
    		atomic_number.put(72, "Hafnium");
    		element_symbol.put("Hafnium", "Hf");
    		atomic_number.put(73, "Tantalum");
    		element_symbol.put("Tantalum", "Ta");
    		atomic_number.put(74, "Tungsten");
    		element_symbol.put("Tungsten", "W");
    		atomic_number.put(75, "Rhenium");
    		element_symbol.put("Rhenium", "Re");
    		atomic_number.put(76, "Osmium");
    		element_symbol.put("Osmium", "Os");
    		atomic_number.put(77, "Iridium");
    		element_symbol.put("Iridium", "Ir");
    		atomic_number.put(78, "Platinum");
    		element_symbol.put("Platinum", "Pt");
    		atomic_number.put(79, "Gold");
    		element_symbol.put("Gold", "Au");
    		atomic_number.put(80, "Mercury");
    		element_symbol.put("Mercury", "Hg");
    		atomic_number.put(81, "Thallium");
    		element_symbol.put("Thallium", "Tl");
    		atomic_number.put(82, "Lead");
    		element_symbol.put("Lead", "Pb");
    		atomic_number.put(83, "Bismuth");
    		element_symbol.put("Bismuth", "Bi");
    		atomic_number.put(84, "Polonium");
    		element_symbol.put("Polonium", "Po");
    		atomic_number.put(85, "Astatine");
    		element_symbol.put("Astatine", "At");
    		atomic_number.put(86, "Radon");
    		element_symbol.put("Radon", "Rn");
    		atomic_number.put(87, "Francium");
    		element_symbol.put("Francium", "Fr");
    		atomic_number.put(88, "Radium");
    		element_symbol.put("Radium", "Ra");
    		atomic_number.put(89, "Actinium");
    		element_symbol.put("Actinium", "Ac");
    		atomic_number.put(90, "Thorium");
    		element_symbol.put("Thorium", "Th");
    		atomic_number.put(91, "Protactinium");
    		element_symbol.put("Protactinium", "Pa");
    		atomic_number.put(92, "Uranium");
    		element_symbol.put("Uranium", "U");
    		atomic_number.put(93, "Neptunium");
    		element_symbol.put("Neptunium", "Np");
    		atomic_number.put(94, "Plutonium");
    		element_symbol.put("Plutonium", "Pu");
    		atomic_number.put(95, "Americium");
    		element_symbol.put("Americium", "Am");
    		atomic_number.put(96, "Curium");
    		element_symbol.put("Curium", "Cm");
    		atomic_number.put(97, "Berkelium");
    		element_symbol.put("Berkelium", "Bk");
    		atomic_number.put(98, "Californium");
    		element_symbol.put("Californium", "Cf");
    		atomic_number.put(99, "Einsteinium");
    		element_symbol.put("Einsteinium", "Es");
    		atomic_number.put(100, "Fermium");
    		element_symbol.put("Fermium", "Fm");
    		atomic_number.put(101, "Mendelevium");
    		element_symbol.put("Mendelevium", "Md");
    		atomic_number.put(102, "Nobelium");
    		element_symbol.put("Nobelium", "No");
    		atomic_number.put(103, "Lawrencium");
    		element_symbol.put("Lawrencium", "Lr");
    		atomic_number.put(104, "Rutherfordium");
    		element_symbol.put("Rutherfordium", "Rf");
    		atomic_number.put(105, "Dubnium");
    		element_symbol.put("Dubnium", "Db");
    		atomic_number.put(106, "Seaborgium");
    		element_symbol.put("Seaborgium", "Sg");
    		atomic_number.put(107, "Bohrium");
    		element_symbol.put("Bohrium", "Bh");
    		atomic_number.put(108, "Hassium");
    		element_symbol.put("Hassium", "Hs");
    		atomic_number.put(109, "Meitnerium");
    		element_symbol.put("Meitnerium", "Mt");
    		atomic_number.put(110, "Darmstadtium");
    		element_symbol.put("Darmstadtium", "Ds");
    		atomic_number.put(111, "Roentgenium");
    		element_symbol.put("Roentgenium", "Rg");
    		atomic_number.put(112, "Copernicium");
    		element_symbol.put("Copernicium", "Cn");
    		atomic_number.put(113, "Ununtrium");
    		element_symbol.put("Ununtrium", "Uut");
    		atomic_number.put(114, "Flerovium");
    		element_symbol.put("Flerovium", "Fl");
    		atomic_number.put(115, "Ununpentium");
    		element_symbol.put("Ununpentium", "Uup");
    		atomic_number.put(116, "Livermorium");
    		element_symbol.put("Livermorium", "Lv");
    		atomic_number.put(117, "Ununseptium");
    		element_symbol.put("Ununseptium", "Uus");
    		// Last pair. Both maps now hold 118 entries, which sets the length of every array
    		// built after the detail texts.
    		atomic_number.put(118, "Ununoctium");
    		element_symbol.put("Ununoctium", "Uuo");
    		
    		
    		// Detail entries are put from 118 downward, with 1 and 2 added last, and this order
    		// has no effect on lookups. In number mode the last picker row, index 117, shows
    		// '118', which convert parses back to this key.
    		details.put(118, 
    				"Element: Ununoctium" + "\n" +
					"Symbol: Uuo" + "\n" +
					"Atomic Number: 118" + "\n" +
					"Atomic Weight: [294]" + "\n" +
					"Element Classification: Inert Gas" + "\n" +
					"Discovered By: Joint Institute for Nuclear Research" + "\n" +
					"Discovery Date: 2002 (Russia)" + "\n" +
					"Name Origin: Un (one) un (one) oct (eight)" + "\n" +
					"Density (g/cc): n/a" + "\n" +
					"Melting Point (K): n/a" + "\n" +
					"Boiling Point (K): n/a" + "\n" +
					"Appearance: n/a" + "\n" +
					"Atomic Radius (pm): n/a" + "\n" +
					"Atomic Volume (cc/mol): n/a" + "\n" +
					"Covalent Radius (pm): n/a" + "\n" +
					"Ionic Radius: n/a" + "\n" +
					"Specific Heat (@20°C J/g mol): n/a" + "\n" +
					"Fusion Heat (kJ/mol): n/a" + "\n" +
					"Evaporation Heat (kJ/mol): n/a" + "\n" +
					"Thermal Conductivity (@25°C W/m K): " + "\n" +
					"Debye Temperature (K): n/a" + "\n" +
					"Pauling Negativity Number: n/a" + "\n" +
					"First Ionizing Energy (kJ/mol): n/a" + "\n" +
					"Oxidation States: n/a" + "\n" +
					"Electronic Configuration: [Rn] 5f14 6d10 7s2 7p6" + "\n" +
					"Lattice Structure: n/a" + "\n" +
					"Lattice Constant (Å): n/a" + "\n" +
					"Lattice C/A Ratio: n/a" + "\n");
    		// Symbol mode reaches this entry by way of 'Uus', then 'Ununseptium', then 117.
    		// Three-letter symbols need no special handling because every lookup compares whole
    		// strings.
    		details.put(117, 
    				"Element: Ununseptium" + "\n" +
					"Symbol: Uus" + "\n" +
					"Atomic Number: 117" + "\n" +
					"Atomic Weight: [294]" + "\n" +
					"Element Classification: Halogen" + "\n" +
					"Discovered By: Joint Institute for Nuclear Research" + "\n" +
					"Discovery Date: 2010 (Russia)" + "\n" +
					"Name Origin: Un (one) un (one) sept (seven)" + "\n" +
					"Density (g/cc): n/a" + "\n" +
					"Melting Point (K): n/a" + "\n" +
					"Boiling Point (K): n/a" + "\n" +
					"Appearance: n/a" + "\n" +
					"Atomic Radius (pm): n/a" + "\n" +
					"Atomic Volume (cc/mol): n/a" + "\n" +
					"Covalent Radius (pm): n/a" + "\n" +
					"Ionic Radius: n/a" + "\n" +
					"Specific Heat (@20°C J/g mol): n/a" + "\n" +
					"Fusion Heat (kJ/mol): n/a" + "\n" +
					"Evaporation Heat (kJ/mol): n/a" + "\n" +
					"Thermal Conductivity (@25°C W/m K): " + "\n" +
					"Debye Temperature (K): n/a" + "\n" +
					"Pauling Negativity Number: n/a" + "\n" +
					"First Ionizing Energy (kJ/mol): n/a" + "\n" +
					"Oxidation States: n/a" + "\n" +
					"Electronic Configuration: [Rn] 5f14 6d10 7s2 7p5" + "\n" +
					"Lattice Structure: n/a" + "\n" +
					"Lattice Constant (Å): n/a" + "\n" +
					"Lattice C/A Ratio: n/a" + "\n");
    		details.put(116, 
    				"Element: Livermorium" + "\n" +
					"Symbol: Lv" + "\n" +
					"Atomic Number: 116" + "\n" +
					"Atomic Weight: [293]" + "\n" +
					"Element Classification: Other Metal" + "\n" +
					"Discovered By: Joint Institute for Nuclear Research" + "\n" +
					"Discovery Date: 1999 (Russia)" + "\n" +
					"Name Origin: Named after Lawrence Livermore National Laboratory" + "\n" +
					"Density (g/cc): n/a" + "\n" +
					"Melting Point (K): n/a" + "\n" +
					"Boiling Point (K): n/a" + "\n" +
					"Appearance: n/a" + "\n" +
					"Atomic Radius (pm): n/a" + "\n" +
					"Atomic Volume (cc/mol): n/a" + "\n" +
					"Covalent Radius (pm): n/a" + "\n" +
					"Ionic Radius: n/a" + "\n" +
					"Specific Heat (@20°C J/g mol): n/a" + "\n" +
					"Fusion Heat (kJ/mol): n/a" + "\n" +
					"Evaporation Heat (kJ/mol): n/a" + "\n" +
					"Thermal Conductivity (@25°C W/m K): " + "\n" +
					"Debye Temperature (K): n/a" + "\n" +
					"Pauling Negativity Number: n/a" + "\n" +
					"First Ionizing Energy (kJ/mol): n/a" + "\n" +
					"Oxidation States: n/a" + "\n" +
					"Electronic Configuration: [Rn] 5f14 6d10 7s2 7p4" + "\n" +
					"Lattice Structure: n/a" + "\n" +
					"Lattice Constant (Å): n/a" + "\n" +
					"Lattice C/A Ratio: n/a" + "\n");
    		details.put(115, 
    				"Element: Ununpentium" + "\n" +
					"Symbol: Uup" + "\n" +
					"Atomic Number: 115" + "\n" +
					"Atomic Weight: n/a" + "\n" +
					"Element Classification: Other Metal" + "\n" +
					"Discovered By: Joint Institute for Nuclear Research and Lawrence Livermore National Laboratory" + "\n" +
					"Discovery Date: 2003 (Russia and USA)" + "\n" +
					"Name Origin: Un (one) un (one) pent (five)" + "\n" +
					"Density (g/cc): n/a" + "\n" +
					"Melting Point (K): n/a" + "\n" +
					"Boiling Point (K): n/a" + "\n" +
					"Appearance: n/a" + "\n" +
					"Atomic Radius (pm): n/a" + "\n" +
					"Atomic Volume (cc/mol): n/a" + "\n" +
					"Covalent Radius (pm): n/a" + "\n" +
					"Ionic Radius: n/a" + "\n" +
					"Specific Heat (@20°C J/g mol): n/a" + "\n" +
					"Fusion Heat (kJ/mol): n/a" + "\n" +
					"Evaporation Heat (kJ/mol): n/a" + "\n" +
					"Thermal Conductivity (@25°C W/m K): " + "\n" +
					"Debye Temperature (K): n/a" + "\n" +
					"Pauling Negativity Number: n/a" + "\n" +
					"First Ionizing Energy (kJ/mol): n/a" + "\n" +
					"Oxidation States: n/a" + "\n" +
					"Electronic Configuration: [Rn] 5f14 6d10 7s2 7p3" + "\n" +
					"Lattice Structure: n/a" + "\n" +
					"Lattice Constant (Å): n/a" + "\n" +
					"Lattice C/A Ratio: n/a" + "\n");
    		details.put(114, 
    				"Element: Flerovium" + "\n" +
					"Symbol: Fl" + "\n" +
					"Atomic Number: 114" + "\n" +
					"Atomic Weight: [289]" + "\n" +
					"Element Classification: Other Metal" + "\n" +
					"Discovered By: n/a" + "\n" +
					"Discovery Date: 1999 (n/a)" + "\n" +
					"Name Origin: After Russian physicist Georgy Flyorov, who founded the Joint Institute for Nuclear Research in Dubna, Russia, where the element was first discovered in 1999" + "\n" +
					"Density (g/cc): n/a" + "\n" +
					"Melting Point (K): n/a" + "\n" +
					"Boiling Point (K): n/a" + "\n" +
					"Appearance: n/a" + "\n" +
					"Atomic Radius (pm): n/a" + "\n" +
					"Atomic Volume (cc/mol): n/a" + "\n" +
					"Covalent Radius (pm): n/a" + "\n" +
					"Ionic Radius: n/a" + "\n" +
					"Specific Heat (@20°C J/g mol): n/a" + "\n" +
					"Fusion Heat (kJ/mol): n/a" + "\n" +
					"Evaporation Heat (kJ/mol): n/a" + "\n" +
					"Thermal Conductivity (@25°C W/m K): " + "\n" +
					"Debye Temperature (K): n/a" + "\n" +
					"Pauling Negativity Number: n/a" + "\n" +
					"First Ionizing Energy (kJ/mol): n/a" + "\n" +
					"Oxidation States: n/a" + "\n" +
					"Electronic Configuration: [Rn] 5f14 6d10 7s2 7p2" + "\n" +
					"Lattice Structure: n/a" + "\n" +
					"Lattice Constant (Å): n/a" + "\n" +
					"Lattice C/A Ratio: n/a" + "\n");
    		// As with 117, symbol mode reaches this entry by way of 'Uut', then 'Ununtrium', then
    		// 113. 'Uut' sorts after 'Uuo', 'Uup' and 'Uus', so it is the last of the U symbols in
    		// the picker.
    		details.put(113, 
    				"Element: Ununtrium" + "\n" +
					"Symbol: Uut" + "\n" +
					"Atomic Number: 113" + "\n" +
					"Atomic Weight: n/a" + "\n" +
					"Element Classification: Other Metal" + "\n" +
					"Discovered By: Joint Institute for Nuclear Research and Lawrence Livermore National Laboratory" + "\n" +
					"Discovery Date: 2004 (Russia and USA)" + "\n" +
					"Name Origin: Un (one) un (one) tri (three)" + "\n" +
					"Density (g/cc): n/a" + "\n" +
					"Melting Point (K): n/a" + "\n" +
					"Boiling Point (K): n/a" + "\n" +
					"Appearance: n/a" + "\n" +
					"Atomic Radius (pm): n/a" + "\n" +
					"Atomic Volume (cc/mol): n/a" + "\n" +
					"Covalent Radius (pm): n/a" + "\n" +
					"Ionic Radius: n/a" + "\n" +
					"Specific Heat (@20°C J/g mol): n/a" + "\n" +
					"Fusion Heat (kJ/mol): n/a" + "\n" +
					"Evaporation Heat (kJ/mol): n/a" + "\n" +
					"Thermal Conductivity (@25°C W/m K): " + "\n" +
					"Debye Temperature (K): n/a" + "\n" +
					"Pauling Negativity Number: n/a" + "\n" +
					"First Ionizing Energy (kJ/mol): n/a" + "\n" +
					"Oxidation States: n/a" + "\n" +
					"Electronic Configuration: [Rn] 5f14 6d10 7s2 7p1" + "\n" +
					"Lattice Structure: n/a" + "\n" +
					"Lattice Constant (Å): n/a" + "\n" +
					"Lattice C/A Ratio: n/a" + "\n");
    		details.put(112, 
    				"Element: Copernicium" + "\n" +
					"Symbol: Cn" + "\n" +
					"Atomic Number: 112" + "\n" +
					"Atomic Weight: [277]" + "\n" +
					"Element Classification: Transition Metal" + "\n" +
					"Discovered By: Heavy Ion Research Laboratory (HIRL)" + "\n" +
					"Discovery Date: 1996 (Germany)" + "\n" +
					"Name Origin: Named after the astronomer Nicolaus Copernicus" + "\n" +
					"Density (g/cc): n/a" + "\n" +
					"Melting Point (K): n/a" + "\n" +
					"Boiling Point (K): n/a" + "\n" +
					"Appearance: n/a" + "\n" +
					"Atomic Radius (pm): n/a" + "\n" +
					"Atomic Volume (cc/mol): n/a" + "\n" +
					"Covalent Radius (pm): n/a" + "\n" +
					"Ionic Radius: n/a" + "\n" +
					"Specific Heat (@20°C J/g mol): n/a" + "\n" +
					"Fusion Heat (kJ/mol): n/a" + "\n" +
					"Evaporation Heat (kJ/mol): n/a" + "\n" +
					"Thermal Conductivity (@25°C W/m K): " + "\n" +
					"Debye Temperature (K): n/a" + "\n" +
					"Pauling Negativity Number: n/a" + "\n" +
					"First Ionizing Energy (kJ/mol): n/a" + "\n" +
					"Oxidation States: n/a" + "\n" +
					"Electronic Configuration: [Rn] 5f14 6d10 7s2" + "\n" +
					"Lattice Structure: n/a" + "\n" +
					"Lattice Constant (Å): n/a" + "\n" +
					"Lattice C/A Ratio: n/a" + "\n");
    		details.put(111, 
    				"Element: Roentgenium" + "\n" +
					"Symbol: Rg" + "\n" +
					"Atomic Number: 111" + "\n" +
					"Atomic Weight: [272]" + "\n" +
					"Element Classification: Transition Metal" + "\n" +
					"Discovered By: Heavy Ion Research Laboratory (HIRL)" + "\n" +
					"Discovery Date: 1994 (Germany)" + "\n" +
					"Name Origin: Named in honor of Wilhelm Conrad Roentgen, discoverer X-rays" + "\n" +
					"Density (g/cc): n/a" + "\n" +
					"Melting Point (K): n/a" + "\n" +
					"Boiling Point (K): n/a" + "\n" +
					"Appearance: n/a" + "\n" +
					"Atomic Radius (pm): n/a" + "\n" +
					"Atomic Volume (cc/mol): n/a" + "\n" +
					"Covalent Radius (pm): n/a" + "\n" +
					"Ionic Radius: n/a" + "\n" +
					"Specific Heat (@20°C J/g mol): n/a" + "\n" +
					"Fusion Heat (kJ/mol): n/a" + "\n" +
					"Evaporation Heat (kJ/mol): n/a" + "\n" +
					"Thermal Conductivity (@25°C W/m K): " + "\n" +
					"Debye Temperature (K): n/a" + "\n" +
					"Pauling Negativity Number: n/a" + "\n" +
					"First Ionizing Energy (kJ/mol): n/a" + "\n" +
					"Oxidation States: n/a" + "\n" +
					"Electronic Configuration: [Rn] 5f14 6d10 7s1" + "\n" +
					"Lattice Structure: n/a" + "\n" +
					"Lattice Constant (Å): n/a" + "\n" +
					"Lattice C/A Ratio: n/a" + "\n");
    		details.put(110, 
    				"Element: Darmstadtium" + "\n" +
					"Symbol: Ds" + "\n" +
					"Atomic Number: 110" + "\n" +
					"Atomic Weight: [269]" + "\n" +
					"Element Classification: Transition Metal" + "\n" +
					"Discovered By: Heavy Ion Research Laboratory (HIRL)" + "\n" +
					"Discovery Date: 1994 (Germany)" + "\n" +
					"Name Origin: Darmstadt (place of first discovery)" + "\n" +
					"Density (g/cc): n/a" + "\n" +
					"Melting Point (K): n/a" + "\n" +
					"Boiling Point (K): n/a" + "\n" +
					"Appearance: n/a" + "\n" +
					"Atomic Radius (pm): n/a" + "\n" +
					"Atomic Volume (cc/mol): n/a" + "\n" +
					"Covalent Radius (pm): n/a" + "\n" +
					"Ionic Radius: n/a" + "\n" +
					"Specific Heat (@20°C J/g mol): n/a" + "\n" +
					"Fusion Heat (kJ/mol): n/a" + "\n" +
					"Evaporation Heat (kJ/mol): n/a" + "\n" +
					"Thermal Conductivity (@25°C W/m K): " + "\n" +
					"Debye Temperature (K): n/a" + "\n" +
					"Pauling Negativity Number: n/a" + "\n" +
					"First Ionizing Energy (kJ/mol): n/a" + "\n" +
					"Oxidation States: n/a" + "\n" +
					"Electronic Configuration: [Rn] 5f14 6d9 7s1" + "\n" +
					"Lattice Structure: n/a" + "\n" +
					"Lattice Constant (Å): n/a" + "\n" +
					"Lattice C/A Ratio: n/a" + "\n");
    		details.put(109, 
    				"Element: Meitnerium" + "\n" +
					"Symbol: Mt" + "\n" +
					"Atomic Number: 109" + "\n" +
					"Atomic Weight: [268]" + "\n" +
					"Element Classification: Transition Metal" + "\n" +
					"Discovered By: Heavy Ion Research Laboratory (HIRL)" + "\n" +
					"Discovery Date: 1982 (Germany)" + "\n" +
					"Name Origin: Named in honor of Lise Meitner" + "\n" +
					"Density (g/cc): n/a" + "\n" +
					"Melting Point (K): n/a" + "\n" +
					"Boiling Point (K): n/a" + "\n" +
					"Appearance: n/a" + "\n" +
					"Atomic Radius (pm): n/a" + "\n" +
					"Atomic Volume (cc/mol): n/a" + "\n" +
					"Covalent Radius (pm): n/a" + "\n" +
					"Ionic Radius: n/a" + "\n" +
					"Specific Heat (@20°C J/g mol): n/a" + "\n" +
					"Fusion Heat (kJ/mol): n/a" + "\n" +
					"Evaporation Heat (kJ/mol): n/a" + "\n" +
					"Thermal Conductivity (@25°C W/m K): " + "\n" +
					"Debye Temperature (K): n/a" + "\n" +
					"Pauling Negativity Number: n/a" + "\n" +
					"First Ionizing Energy (kJ/mol): n/a" + "\n" +
					"Oxidation States: n/a" + "\n" +
					"Electronic Configuration: [Rn] 5f14 6d7 7s2" + "\n" +
					"Lattice Structure: n/a" + "\n" +
					"Lattice Constant (Å): n/a" + "\n" +
					"Lattice C/A Ratio: n/a" + "\n");
    		details.put(108, 
    				"Element: Hassium" + "\n" +
					"Symbol: Hs" + "\n" +
					"Atomic Number: 108" + "\n" +
					"Atomic Weight: [269]" + "\n" +
					"Element Classification: Transition Metal" + "\n" +
					"Discovered By: Heavy Ion Research Laboratory (HIRL)" + "\n" +
					"Discovery Date: 1984 (Germany)" + "\n" +
					"Name Origin: German state of Hesse (hass in Latin), where the scientists working at the Institute for Heavy Ion Research at Darmstadt first produced this element." + "\n" +
					"Density (g/cc): n/a" + "\n" +
					"Melting Point (K): n/a" + "\n" +
					"Boiling Point (K): n/a" + "\n" +
					"Appearance: n/a" + "\n" +
					"Atomic Radius (pm): n/a" + "\n" +
					"Atomic Volume (cc/mol): n/a" + "\n" +
					"Covalent Radius (pm): n/a" + "\n" +
					"Ionic Radius: n/a" + "\n" +
					"Specific Heat (@20°C J/g mol): n/a" + "\n" +
					"Fusion Heat (kJ/mol): n/a" + "\n" +
					"Evaporation Heat (kJ/mol): n/a" + "\n" +
					"Thermal Conductivity (@25°C W/m K): " + "\n" +
					"Debye Temperature (K): n/a" + "\n" +
					"Pauling Negativity Number: n/a" + "\n" +
					"First Ionizing Energy (kJ/mol): n/a" + "\n" +
					"Oxidation States: n/a" + "\n" +
					"Electronic Configuration: [Rn] 5f14 6d6 7s2" + "\n" +
					"Lattice Structure: n/a" + "\n" +
					"Lattice Constant (Å): n/a" + "\n" +
					"Lattice C/A Ratio: n/a" + "\n");
    		details.put(107, 
    				"Element: Bohrium" + "\n" +
					"Symbol: Bh" + "\n" +
					"Atomic Number: 107" + "\n" +
					"Atomic Weight: [264]" + "\n" +
					"Element Classification: Transition Metal" + "\n" +
					"Discovered By: Heavy Ion Research Laboratory (HIRL)" + "\n" +
					"Discovery Date: 1976 (Germany)" + "\n" +
					"Name Origin: Named in honor of Niels Bohr" + "\n" +
					"Density (g/cc): n/a" + "\n" +
					"Melting Point (K): n/a" + "\n" +
					"Boiling Point (K): n/a" + "\n" +
					"Appearance: Radioactive, synthetic metal" + "\n" +
					"Atomic Radius (pm): n/a" + "\n" +
					"Atomic Volume (cc/mol): n/a" + "\n" +
					"Covalent Radius (pm): n/a" + "\n" +
					"Ionic Radius: n/a" + "\n" +
					"Specific Heat (@20°C J/g mol): n/a" + "\n" +
					"Fusion Heat (kJ/mol): n/a" + "\n" +
					"Evaporation Heat (kJ/mol): n/a" + "\n" +
					"Thermal Conductivity (@25°C W/m K): " + "\n" +
					"Debye Temperature (K): n/a" + "\n" +
					"Pauling Negativity Number: n/a" + "\n" +
					"First Ionizing Energy (kJ/mol): n/a" + "\n" +
					"Oxidation States: [Rn] 5f14 6d5 7s2" + "\n" +
					"Electronic Configuration: n/a" + "\n" +
					"Lattice Structure: n/a" + "\n" +
					"Lattice Constant (Å): n/a" + "\n" +
					"Lattice C/A Ratio: n/a" + "\n");
    		details.put(106, 
    				"Element: Seaborgium" + "\n" +
					"Symbol: Sg" + "\n" +
					"Atomic Number: 106" + "\n" +
					"Atomic Weight: [266]" + "\n" +
					"Element Classification: Transition Metal" + "\n" +
					"Discovered By: Soviet Nuclear Research/ U. of Cal at Berkeley" + "\n" +
					"Discovery Date: 1974 (USSR/United States)" + "\n" +
					"Name Origin: Named in honor of Glenn Seaborg, American physical chemist known for research on transuranium elements." + "\n" +
					"Density (g/cc): n/a" + "\n" +
					"Melting Point (K): n/a" + "\n" +
					"Boiling Point (K): n/a" + "\n" +
					"Appearance: Radioactive, synthetic metal" + "\n" +
					"Atomic Radius (pm): n/a" + "\n" +
					"Atomic Volume (cc/mol): n/a" + "\n" +
					"Covalent Radius (pm): n/a" + "\n" +
					"Ionic Radius: n/a" + "\n" +
					"Specific Heat (@20°C J/g mol): n/a" + "\n" +
					"Fusion Heat (kJ/mol): n/a" + "\n" +
					"Evaporation Heat (kJ/mol): n/a" + "\n" +
					"Thermal Conductivity (@25°C W/m K): " + "\n" +
					"Debye Temperature (K): n/a" + "\n" +
					"Pauling Negativity Number: n/a" + "\n" +
					"First Ionizing Energy (kJ/mol): n/a" + "\n" +
					"Oxidation States: n/a" + "\n" +
					"Electronic Configuration: [Rn] 5f14 6d4 7s2" + "\n" +
					"Lattice Structure: n/a" + "\n" +
					"Lattice Constant (Å): n/a" + "\n" +
					"Lattice C/A Ratio: n/a" + "\n");
    		details.put(105, 
    				"Element: Dubnium" + "\n" +
					"Symbol: Db" + "\n" +
					"Atomic Number: 105" + "\n" +
					"Atomic Weight: [262]" + "\n" +
					"Element Classification: Transition Metal" + "\n" +
					"Discovered By: G.N. Flerov (Dubna/USSR); A. Ghiorso, et al (Berkeley)" + "\n" +
					"Discovery Date: 1967 (USSR); 1970 (United States)" + "\n" +
					"Name Origin: Joint Institue for Nuclear Research at Dubna" + "\n" +
					"Density (g/cc): n/a" + "\n" +
					"Melting Point (K): n/a" + "\n" +
					"Boiling Point (K): n/a" + "\n" +
					"Appearance: Radioactive, synthetic metal" + "\n" +
					"Atomic Radius (pm): n/a" + "\n" +
					"Atomic Volume (cc/mol): n/a" + "\n" +
					"Covalent Radius (pm): n/a" + "\n" +
					"Ionic Radius: n/a" + "\n" +
					"Specific Heat (@20°C J/g mol): n/a" + "\n" +
					"Fusion Heat (kJ/mol): n/a" + "\n" +
					"Evaporation Heat (kJ/mol): n/a" + "\n" +
					"Thermal Conductivity (@25°C W/m K): " + "\n" +
					"Debye Temperature (K): n/a" + "\n" +
					"Pauling Negativity Number: n/a" + "\n" +
					"First Ionizing Energy (kJ/mol): n/a" + "\n" +
					"Oxidation States: n/a" + "\n" +
					"Electronic Configuration: [Rn] 5f14 6d3 7s2" + "\n" +
					"Lattice Structure: n/a" + "\n" +
					"Lattice Constant (Å): n/a" + "\n" +
					"Lattice C/A Ratio: n/a" + "\n");
    		details.put(104, 
    				"Element: Rutherfordium" + "\n" +
					"Symbol: Rf" + "\n" +
					"Atomic Number: 104" + "\n" +
					"Atomic Weight: [261]" + "\n" +
					"Element Classification: Transition Metal" + "\n" +
					"Discovered By: A. Ghiorso, et al" + "\n" +
					"Discovery Date: 1969 (United States)" + "\n" +
					"Name Origin: Named in honor of Ernest Rutherford" + "\n" +
					"Density (g/cc): n/a" + "\n" +
					"Melting Point (K): n/a" + "\n" +
					"Boiling Point (K): n/a" + "\n" +
					"Appearance: Radioactive, synthetic metal" + "\n" +
					"Atomic Radius (pm): n/a" + "\n" +
					"Atomic Volume (cc/mol): n/a" + "\n" +
					"Covalent Radius (pm): n/a" + "\n" +
					"Ionic Radius: n/a" + "\n" +
					"Specific Heat (@20°C J/g mol): n/a" + "\n" +
					"Fusion Heat (kJ/mol): n/a" + "\n" +
					"Evaporation Heat (kJ/mol): n/a" + "\n" +
					"Thermal Conductivity (@25°C W/m K): " + "\n" +
					"Debye Temperature (K): n/a" + "\n" +
					"Pauling Negativity Number: n/a" + "\n" +
					"First Ionizing Energy (kJ/mol): n/a" + "\n" +
					"Oxidation States: n/a" + "\n" +
					"Electronic Configuration: [Rn] 5f14 6d2 7s2" + "\n" +
					"Lattice Structure: n/a" + "\n" +
					"Lattice Constant (Å): n/a" + "\n" +
					"Lattice C/A Ratio: n/a" + "\n");
    		details.put(103, 
    				"Element: Lawrencium" + "\n" +
					"Symbol: Lr" + "\n" +
					"Atomic Number: 103" + "\n" +
					"Atomic Weight: 262.11" + "\n" +
					"Element Classification: Radioactive Rare Earth Element (Actinide Series)" + "\n" +
					"Discovered By: A.Ghiorso, T.Sikkeland, A.E.Larsh, R.M.Latimer" + "\n" +
					"Discovery Date: 1961 (United States)" + "\n" +
					"Name Origin: Named in honor of Ernest O. Lawrence, inventor of the cyclotron." + "\n" +
					"Density (g/cc): n/a" + "\n" +
					"Melting Point (K): n/a" + "\n" +
					"Boiling Point (K): n/a" + "\n" +
					"Appearance: Radioactive, synthetic metal" + "\n" +
					"Atomic Radius (pm): 282" + "\n" +
					"Atomic Volume (cc/mol): n/a" + "\n" +
					"Covalent Radius (pm): n/a" + "\n" +
					"Ionic Radius: n/a" + "\n" +
					"Specific Heat (@20°C J/g mol): n/a" + "\n" +
					"Fusion Heat (kJ/mol): n/a" + "\n" +
					"Evaporation Heat (kJ/mol): n/a" + "\n" +
					"Thermal Conductivity (@25°C W/m K): " + "\n" +
					"Debye Temperature (K): n/a" + "\n" +
					"Pauling Negativity Number: n/a" + "\n" +
					"First Ionizing Energy (kJ/mol): n/a" + "\n" +
					"Oxidation States: 3" + "\n" +
					"Electronic Configuration: [Rn] 5f14 6d1 7s2" + "\n" +
					"Lattice Structure: n/a" + "\n" +
					"Lattice Constant (Å): n/a" + "\n" +
					"Lattice C/A Ratio: n/a" + "\n");
    				details.put(102, 
				"Element: Nobelium" + "\n" +
				"Symbol: No" + "\n" +
				"Atomic Number: 102" + "\n" +
				"Atomic Weight: 259.1009" + "\n" +
				"Element Classification: Radioactive Rare Earth Element (Actinide Series)" + "\n" +
				"Discovered By: Nobel Institute for Physics" + "\n" +
				"Discovery Date: 1957 (Sweden)" + "\n" +
				"Name Origin: Named in honor of Alfred Nobel, who invented dynamite and founded Nobel prize." + "\n" +
				"Density (g/cc): n/a" + "\n" +
				"Melting Point (K): 1100" + "\n" +
				"Boiling Point (K): n/a" + "\n" +
				"Appearance: Radioactive, synthetic metal." + "\n" +
				"Atomic Radius (pm): 285" + "\n" +
				"Atomic Volume (cc/mol): n/a" + "\n" +
				"Covalent Radius (pm): n/a" + "\n" +
				"Ionic Radius: n/a" + "\n" +
				"Specific Heat (@20°C J/g mol): n/a" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): n/a" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.3" + "\n" +
				"First Ionizing Energy (kJ/mol): (640)" + "\n" +
				"Oxidation States: 3, 2" + "\n" +
				"Electronic Configuration: [Rn] 5f14 7s2" + "\n" +
				"Lattice Structure: n/a" + "\n" +
				"Lattice Constant (Å): n/a" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(101, 
				"Element: Mendelevium" + "\n" +
				"Symbol: Md" + "\n" +
				"Atomic Number: 101" + "\n" +
				"Atomic Weight: 258.1" + "\n" +
				"Element Classification: Radioactive Rare Earth Element (Actinide Series)" + "\n" +
				"Discovered By: G.T.Seaborg, S.G.Tompson, A.Ghiorso, K.Street Jr." + "\n" +
				"Discovery Date: 1955 (United States)" + "\n" +
				"Name Origin: Named in honor of the scientist Dmitri Ivanovitch Mendeleyev, who devised the periodic table." + "\n" +
				"Density (g/cc): n/a" + "\n" +
				"Melting Point (K): 1100" + "\n" +
				"Boiling Point (K): n/a" + "\n" +
				"Appearance: Radioactive, synthetic metal" + "\n" +
				"Atomic Radius (pm): 287" + "\n" +
				"Atomic Volume (cc/mol): n/a" + "\n" +
				"Covalent Radius (pm): n/a" + "\n" +
				"Ionic Radius: n/a" + "\n" +
				"Specific Heat (@20°C J/g mol): n/a" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): n/a" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.3" + "\n" +
				"First Ionizing Energy (kJ/mol): (635)" + "\n" +
				"Oxidation States: 3" + "\n" +
				"Electronic Configuration: [Rn] 5f13 7s2" + "\n" +
				"Lattice Structure: n/a" + "\n" +
				"Lattice Constant (Å): n/a" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(100, 
				"Element: Fermium" + "\n" +
				"Symbol: Fm" + "\n" +
				"Atomic Number: 100" + "\n" +
				"Atomic Weight: 257.0951" + "\n" +
				"Element Classification: Radioactive Rare Earth Element (Actinide Series)" + "\n" +
				"Discovered By: Argonne, Los Alamos, U of Calif" + "\n" +
				"Discovery Date: 1953 (United States)" + "\n" +
				"Name Origin: Named in honor of the scientist Enrico Fermi." + "\n" +
				"Density (g/cc): n/a" + "\n" +
				"Melting Point (K): 1800" + "\n" +
				"Boiling Point (K): n/a" + "\n" +
				"Appearance: Radioactive, synthetic metal" + "\n" +
				"Atomic Radius (pm): 290" + "\n" +
				"Atomic Volume (cc/mol): n/a" + "\n" +
				"Covalent Radius (pm): n/a" + "\n" +
				"Ionic Radius: n/a" + "\n" +
				"Specific Heat (@20°C J/g mol): n/a" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): n/a" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.3" + "\n" +
				"First Ionizing Energy (kJ/mol): (630)" + "\n" +
				"Oxidation States: 3" + "\n" +
				"Electronic Configuration: [Rn] 5f12 7s2" + "\n" +
				"Lattice Structure: n/a" + "\n" +
				"Lattice Constant (Å): n/a" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(99, 
				"Element: Einsteinium" + "\n" +
				"Symbol: Es" + "\n" +
				"Atomic Number: 99" + "\n" +
				"Atomic Weight: 252.083" + "\n" +
				"Element Classification: Radioactive Rare Earth Element (Actinide Series)" + "\n" +
				"Discovered By: Argonne, Los Alamos, U of Calif" + "\n" +
				"Discovery Date: 1952 (United States)" + "\n" +
				"Name Origin: Named in honor of the scientist Albert Einstein." + "\n" +
				"Density (g/cc): n/a" + "\n" +
				"Melting Point (K): n/a" + "\n" +
				"Boiling Point (K): 1130" + "\n" +
				"Appearance: Radioactive, synthetic metal" + "\n" +
				"Atomic Radius (pm): 292" + "\n" +
				"Atomic Volume (cc/mol): n/a" + "\n" +
				"Covalent Radius (pm): n/a" + "\n" +
				"Ionic Radius: n/a" + "\n" +
				"Specific Heat (@20°C J/g mol): n/a" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): n/a" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.3" + "\n" +
				"First Ionizing Energy (kJ/mol): (620)" + "\n" +
				"Oxidation States: 3" + "\n" +
				"Electronic Configuration: [Rn] 5f11 7s2" + "\n" +
				"Lattice Structure: n/a" + "\n" +
				"Lattice Constant (Å): n/a" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(98, 
				"Element: Californium" + "\n" +
				"Symbol: Cf" + "\n" +
				"Atomic Number: 98" + "\n" +
				"Atomic Weight: 251.0796" + "\n" +
				"Element Classification: Radioactive Rare Earth Element (Actinide Series)" + "\n" +
				"Discovered By: G.T.Seaborg, S.G.Tompson, A.Ghiorso, K.Street Jr." + "\n" +
				"Discovery Date: 1950 (United States)" + "\n" +
				"Name Origin: Named after the state and University of California." + "\n" +
				"Density (g/cc): 15.1" + "\n" +
				"Melting Point (K): 900" + "\n" +
				"Boiling Point (K): n/a" + "\n" +
				"Appearance: Powerful neutron emitter" + "\n" +
				"Atomic Radius (pm): 295" + "\n" +
				"Atomic Volume (cc/mol): n/a" + "\n" +
				"Covalent Radius (pm): n/a" + "\n" +
				"Ionic Radius: n/a" + "\n" +
				"Specific Heat (@20°C J/g mol): n/a" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): n/a" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.3" + "\n" +
				"First Ionizing Energy (kJ/mol): (610)" + "\n" +
				"Oxidation States: 4, 3" + "\n" +
				"Electronic Configuration: [Rn] 5f10 7s2" + "\n" +
				"Lattice Structure: n/a" + "\n" +
				"Lattice Constant (Å): n/a" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(97, 
				"Element: Berkelium" + "\n" +
				"Symbol: Bk" + "\n" +
				"Atomic Number: 97" + "\n" +
				"Atomic Weight: 247.0703" + "\n" +
				"Element Classification: Radioactive Rare Earth Element (Actinide Series)" + "\n" +
				"Discovered By: G.T.Seaborg, S.G.Tompson, A.Ghiorso" + "\n" +
				"Discovery Date: 1949 (United States)" + "\n" +
				"Name Origin: Named after Berkeley, California the city of its discovery." + "\n" +
				"Density (g/cc): 13.25" + "\n" +
				"Melting Point (K): n/a" + "\n" +
				"Boiling Point (K): n/a" + "\n" +
				"Appearance: Radionactive synthetic metal" + "\n" +
				"Atomic Radius (pm): 297" + "\n" +
				"Atomic Volume (cc/mol): n/a" + "\n" +
				"Covalent Radius (pm): n/a" + "\n" +
				"Ionic Radius: n/a" + "\n" +
				"Specific Heat (@20°C J/g mol): n/a" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): n/a" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.3" + "\n" +
				"First Ionizing Energy (kJ/mol): (600)" + "\n" +
				"Oxidation States: 4, 3" + "\n" +
				"Electronic Configuration: [Rn] 5f9 7s2" + "\n" +
				"Lattice Structure: n/a" + "\n" +
				"Lattice Constant (Å): n/a" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(96, 
				"Element: Curium" + "\n" +
				"Symbol: Cm" + "\n" +
				"Atomic Number: 96" + "\n" +
				"Atomic Weight: 247.0703" + "\n" +
				"Element Classification: Radioactive Rare Earth Element (Actinide Series)" + "\n" +
				"Discovered By: G.T.Seaborg, R.A.James, A.Ghiorso" + "\n" +
				"Discovery Date: 1944 (United States)" + "\n" +
				"Name Origin: Named in honor of Pierre and Marie Curie." + "\n" +
				"Density (g/cc): 13.51" + "\n" +
				"Melting Point (K): 1340" + "\n" +
				"Boiling Point (K): n/a" + "\n" +
				"Appearance: Silvery, malleable, synthetic radioactive metal" + "\n" +
				"Atomic Radius (pm): 299" + "\n" +
				"Atomic Volume (cc/mol): 18.28" + "\n" +
				"Covalent Radius (pm): n/a" + "\n" +
				"Ionic Radius: n/a" + "\n" +
				"Specific Heat (@20°C J/g mol): n/a" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): n/a" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.3" + "\n" +
				"First Ionizing Energy (kJ/mol): (580)" + "\n" +
				"Oxidation States: 4, 3" + "\n" +
				"Electronic Configuration: [Rn] 5f7 6d1 7s2" + "\n" +
				"Lattice Structure: n/a" + "\n" +
				"Lattice Constant (Å): n/a" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(95, 
				"Element: Americium" + "\n" +
				"Symbol: Am" + "\n" +
				"Atomic Number: 95" + "\n" +
				"Atomic Weight: 243.0614" + "\n" +
				"Element Classification: Radioactive Rare Earth Element (Actinide Series)" + "\n" +
				"Discovered By: G.T.Seaborg, R.A.James, L.O.Morgan, A.Ghiorso" + "\n" +
				"Discovery Date: 1945 (United States)" + "\n" +
				"Name Origin: Named for the American continent, by analogy with europium." + "\n" +
				"Density (g/cc): 13.67" + "\n" +
				"Melting Point (K): 1267" + "\n" +
				"Boiling Point (K): 2880" + "\n" +
				"Appearance: Silvery-white, radioactive metal" + "\n" +
				"Atomic Radius (pm): 173" + "\n" +
				"Atomic Volume (cc/mol): 20.8" + "\n" +
				"Covalent Radius (pm): n/a" + "\n" +
				"Ionic Radius: 92 (+4e) 107 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): n/a" + "\n" +
				"Fusion Heat (kJ/mol): (10.0)" + "\n" +
				"Evaporation Heat (kJ/mol): 238.5" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.3" + "\n" +
				"First Ionizing Energy (kJ/mol): n/a" + "\n" +
				"Oxidation States: 6, 5, 4, 3" + "\n" +
				"Electronic Configuration: [Rn] 5f7 7s2" + "\n" +
				"Lattice Structure: n/a" + "\n" +
				"Lattice Constant (Å): n/a" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(94, 
				"Element: Plutonium" + "\n" +
				"Symbol: Pu" + "\n" +
				"Atomic Number: 94" + "\n" +
				"Atomic Weight: 244.0642" + "\n" +
				"Element Classification: Radioactive Rare Earth Element (Actinide Series)" + "\n" +
				"Discovered By: G.T.Seaborg, J.W.Kennedy, E.M.McMillan, A.C.Wohl" + "\n" +
				"Discovery Date: 1940 (United States)" + "\n" +
				"Name Origin: Named for the planet Pluto." + "\n" +
				"Density (g/cc): 19.84" + "\n" +
				"Melting Point (K): 914" + "\n" +
				"Boiling Point (K): 3505" + "\n" +
				"Appearance: Silvery-white, radioactive metal" + "\n" +
				"Atomic Radius (pm): 151" + "\n" +
				"Atomic Volume (cc/mol): n/a" + "\n" +
				"Covalent Radius (pm): n/a" + "\n" +
				"Ionic Radius: 93 (+4e) 108 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): n/a" + "\n" +
				"Fusion Heat (kJ/mol): 2.8" + "\n" +
				"Evaporation Heat (kJ/mol): 343.5" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.28" + "\n" +
				"First Ionizing Energy (kJ/mol): 491.9" + "\n" +
				"Oxidation States: 6, 5, 4, 3" + "\n" +
				"Electronic Configuration: [Rn] 5f6 7s2" + "\n" +
				"Lattice Structure: Monoclinic (MCL)" + "\n" +
				"Lattice Constant (Å): n/a" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
    				details.put(93, 
				"Element: Neptunium" + "\n" +
				"Symbol: Np" + "\n" +
				"Atomic Number: 93" + "\n" +
				"Atomic Weight: 237.048" + "\n" +
				"Element Classification: Radioactive Rare Earth Element (Actinide Series)" + "\n" +
				"Discovered By: E.M. McMillan, P.H. Abelson" + "\n" +
				"Discovery Date: 1940 (United States)" + "\n" +
				"Name Origin: Named for the planet Neptune." + "\n" +
				"Density (g/cc): 20.25" + "\n" +
				"Melting Point (K): 913" + "\n" +
				"Boiling Point (K): 4175" + "\n" +
				"Appearance: Silvery metal" + "\n" +
				"Atomic Radius (pm): 130" + "\n" +
				"Atomic Volume (cc/mol): 21.1" + "\n" +
				"Covalent Radius (pm): n/a" + "\n" +
				"Ionic Radius: 95 (+4e) 110 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): n/a" + "\n" +
				"Fusion Heat (kJ/mol): (9.6)" + "\n" +
				"Evaporation Heat (kJ/mol): 336" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.36" + "\n" +
				"First Ionizing Energy (kJ/mol): n/a" + "\n" +
				"Oxidation States: 6, 5, 4, 3" + "\n" +
				"Electronic Configuration: [Rn] 5f4 6d1 7s2" + "\n" +
				"Lattice Structure: Orthorhombic (ORC)" + "\n" +
				"Lattice Constant (Å): 4.720" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			// 'U' sorts ahead of 'Uuo', 'Uup', 'Uus' and 'Uut', because a string that is a prefix
			// of another sorts first. In symbol mode this entry therefore comes just before the
			// four three-letter symbols.
			details.put(92, 
				"Element: Uranium" + "\n" +
				"Symbol: U" + "\n" +
				"Atomic Number: 92" + "\n" +
				"Atomic Weight: 238.0289" + "\n" +
				"Element Classification: Radioactive Rare Earth Element (Actinide Series)" + "\n" +
				"Discovered By: Martin Klaproth" + "\n" +
				"Discovery Date: 1789 (Germany)" + "\n" +
				"Name Origin: Named for the planet Uranus." + "\n" +
				"Density (g/cc): 19.05" + "\n" +
				"Melting Point (K): 1405.5" + "\n" +
				"Boiling Point (K): 4018" + "\n" +
				"Appearance: Silvery-white, dense, ductile and malleable, radioactive metal." + "\n" +
				"Atomic Radius (pm): 138" + "\n" +
				"Atomic Volume (cc/mol): 12.5" + "\n" +
				"Covalent Radius (pm): 142" + "\n" +
				"Ionic Radius: 80 (+6e) 97 (+4e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.115" + "\n" +
				"Fusion Heat (kJ/mol): 12.6" + "\n" +
				"Evaporation Heat (kJ/mol): 417" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.38" + "\n" +
				"First Ionizing Energy (kJ/mol): 686.4" + "\n" +
				"Oxidation States: 6, 5, 4, 3" + "\n" +
				"Electronic Configuration: [Rn] 5f3 6d1 7s2" + "\n" +
				"Lattice Structure: Orthorhombic (ORC)" + "\n" +
				"Lattice Constant (Å): 2.850" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(91, 
				"Element: Protactinium" + "\n" +
				"Symbol: Pa" + "\n" +
				"Atomic Number: 91" + "\n" +
				"Atomic Weight: 231.03588" + "\n" +
				"Element Classification: Radioactive Rare Earth Element (Actinide Series)" + "\n" +
				"Discovered By: Fredrich Soddy, John Cranston, Otto Hahn, Lise Meitner" + "\n" +
				"Discovery Date: 1917 (England/France)" + "\n" +
				"Name Origin: Greek: proto and actinium (parent of actinium); it forms actinium when it radioactively decays." + "\n" +
				"Density (g/cc): 15.37" + "\n" +
				"Melting Point (K): 2113" + "\n" +
				"Boiling Point (K): 4300" + "\n" +
				"Appearance: Silvery-white, radioactive metal" + "\n" +
				"Atomic Radius (pm): 161" + "\n" +
				"Atomic Volume (cc/mol): 15.0" + "\n" +
				"Covalent Radius (pm): n/a" + "\n" +
				"Ionic Radius: 89 (+5e) 113 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.121" + "\n" +
				"Fusion Heat (kJ/mol): 16.7" + "\n" +
				"Evaporation Heat (kJ/mol): 481.2" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.5" + "\n" +
				"First Ionizing Energy (kJ/mol): n/a" + "\n" +
				"Oxidation States: 5, 4" + "\n" +
				"Electronic Configuration: [Rn] 5f2 6d1 7s2" + "\n" +
				"Lattice Structure: Tetragonal (TET)" + "\n" +
				"Lattice Constant (Å): 3.920" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(90, 
				"Element: Thorium" + "\n" +
				"Symbol: Th" + "\n" +
				"Atomic Number: 90" + "\n" +
				"Atomic Weight: 232.0381" + "\n" +
				"Element Classification: Radioactive Rare Earth Element (Actinide Series)" + "\n" +
				"Discovered By: Jons Jacob Berzelius" + "\n" +
				"Discovery Date: 1828 (Sweden)" + "\n" +
				"Name Origin: Named for Thor, Norse god of thunder." + "\n" +
				"Density (g/cc): 11.78" + "\n" +
				"Melting Point (K): 2028" + "\n" +
				"Boiling Point (K): 5060" + "\n" +
				"Appearance: Gray, soft, malleable, ductile, radioactive metal" + "\n" +
				"Atomic Radius (pm): 180" + "\n" +
				"Atomic Volume (cc/mol): 19.8" + "\n" +
				"Covalent Radius (pm): 165" + "\n" +
				"Ionic Radius: 102 (+4e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.113" + "\n" +
				"Fusion Heat (kJ/mol): 16.11" + "\n" +
				"Evaporation Heat (kJ/mol): 513.7" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 100.00" + "\n" +
				"Pauling Negativity Number: 1.3" + "\n" +
				"First Ionizing Energy (kJ/mol): 670.4" + "\n" +
				"Oxidation States: 4" + "\n" +
				"Electronic Configuration: [Rn] 6d2 7s2" + "\n" +
				"Lattice Structure: Face-Centered Cubic (FCC)" + "\n" +
				"Lattice Constant (Å): 5.080" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			// Actinium is index 0 in both name order ('Actinium') and symbol order ('Ac'). This is
			// the text shown the first time convert runs in either mode, including a placeholder
			// tap right after onCreate.
			details.put(89, 
				"Element: Actinium" + "\n" +
				"Symbol: Ac" + "\n" +
				"Atomic Number: 89" + "\n" +
				"Atomic Weight: 227.0278" + "\n" +
				"Element Classification: Radioactive Rare Earth Element (Actinide Series)" + "\n" +
				"Discovered By: Andre-Louis Debierne" + "\n" +
				"Discovery Date: 1899 (France)" + "\n" +
				"Name Origin: Greek: akis, aktinos (ray)." + "\n" +
				"Density (g/cc): n/a" + "\n" +
				"Melting Point (K): 1320" + "\n" +
				"Boiling Point (K): 3470" + "\n" +
				"Appearance: Heavy, Silvery-white metal that is very radioactive" + "\n" +
				"Atomic Radius (pm): 188" + "\n" +
				"Atomic Volume (cc/mol): 22.54" + "\n" +
				"Covalent Radius (pm): n/a" + "\n" +
				"Ionic Radius: 118 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): n/a" + "\n" +
				"Fusion Heat (kJ/mol): (10.5)" + "\n" +
				"Evaporation Heat (kJ/mol): (292.9)" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.1" + "\n" +
				"First Ionizing Energy (kJ/mol): 665.5" + "\n" +
				"Oxidation States: 3" + "\n" +
				"Electronic Configuration: [Rn] 6d1 7s2" + "\n" +
				"Lattice Structure: Face-Centered Cubic (FCC)" + "\n" +
				"Lattice Constant (Å): 5.310" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(88, 
				"Element: Radium" + "\n" +
				"Symbol: Ra" + "\n" +
				"Atomic Number: 88" + "\n" +
				"Atomic Weight: 226.0254" + "\n" +
				"Element Classification: Alkaline-earth Metal" + "\n" +
				"Discovered By: Pierre and Marie Curie-Sklodowska" + "\n" +
				"Discovery Date: 1898 (France/Poland)" + "\n" +
				"Name Origin: Latin: radius (ray)." + "\n" +
				"Density (g/cc): (5.5)" + "\n" +
				"Melting Point (K): 973" + "\n" +
				"Boiling Point (K): 1413" + "\n" +
				"Appearance: Silvery white, radioactive element" + "\n" +
				"Atomic Radius (pm): n/a" + "\n" +
				"Atomic Volume (cc/mol): 45.0" + "\n" +
				"Covalent Radius (pm): n/a" + "\n" +
				"Ionic Radius: 143 (+2e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.120" + "\n" +
				"Fusion Heat (kJ/mol): (9.6)" + "\n" +
				"Evaporation Heat (kJ/mol): (113)" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 0.9" + "\n" +
				"First Ionizing Energy (kJ/mol): 509.0" + "\n" +
				"Oxidation States: 2" + "\n" +
				"Electronic Configuration: [Rn] 7s2" + "\n" +
				"Lattice Structure: n/a" + "\n" +
				"Lattice Constant (Å): n/a" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(87, 
				"Symbol: Fr" + "\n" +
				"Atomic Number: 87" + "\n" +
				"Atomic Weight: 223.0197" + "\n" +
				"Element Classification: Alkali Metal" + "\n" +
				"Discovered By: Marguerite Derey" + "\n" +
				"Discovery Date: 1939 (France)" + "\n" +
				"Name Origin: Named for France, the nation of its discovery." + "\n" +
				"Density (g/cc): n/a" + "\n" +
				"Melting Point (K): 300" + "\n" +
				"Boiling Point (K): 950" + "\n" +
				"Appearance: n/a" + "\n" +
				"Atomic Radius (pm): n/a" + "\n" +
				"Atomic Volume (cc/mol): n/a" + "\n" +
				"Covalent Radius (pm): n/a" + "\n" +
				"Ionic Radius: 180 (+1e)" + "\n" +
				"Specific Heat (@20°C J/g mol): n/a" + "\n" +
				"Fusion Heat (kJ/mol): 15" + "\n" +
				"Evaporation Heat (kJ/mol): n/a" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 0.7" + "\n" +
				"First Ionizing Energy (kJ/mol): ~375" + "\n" +
				"Oxidation States: 1" + "\n" +
				"Electronic Configuration: [Rn] 7s1" + "\n" +
				"Lattice Structure: Body-Centered Cubic (BCC)" + "\n" +
				"Lattice Constant (Å): n/a" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(86, 
				"Element: Radon" + "\n" +
				"Symbol: Rn" + "\n" +
				"Atomic Number: 86" + "\n" +
				"Atomic Weight: 222.0176" + "\n" +
				"Element Classification: Inert Gas" + "\n" +
				"Discovered By: Fredrich Ernst Dorn" + "\n" +
				"Discovery Date: 1898 (Germany)" + "\n" +
				"Name Origin: Variation of the name of another element, radium." + "\n" +
				"Density (g/cc): 4.4 (@ -62°C)" + "\n" +
				"Melting Point (K): 202" + "\n" +
				"Boiling Point (K): 211.4" + "\n" +
				"Appearance: Heavy radioactive gas" + "\n" +
				"Atomic Radius (pm): n/a" + "\n" +
				"Atomic Volume (cc/mol): n/a" + "\n" +
				"Covalent Radius (pm): n/a" + "\n" +
				"Ionic Radius: n/a" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.094" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): 18.1" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: n/a" + "\n" +
				"First Ionizing Energy (kJ/mol): 1036.5" + "\n" +
				"Oxidation States: n/a" + "\n" +
				"Electronic Configuration: [Xe] 4f14 5d10 6s2 6p6" + "\n" +
				"Lattice Structure: Face-Centered Cubic (FCC)" + "\n" +
				"Lattice Constant (Å): n/a" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(85, 
				"Element: Astatine" + "\n" +
				"Symbol: At" + "\n" +
				"Atomic Number: 85" + "\n" +
				"Atomic Weight: 209.9871" + "\n" +
				"Element Classification: Halogen" + "\n" +
				"Discovered By: D.R.Corson, K.R.MacKenzie, E. Segre" + "\n" +
				"Discovery Date: 1940 (United States)" + "\n" +
				"Name Origin: Greek: astatos (unstable)." + "\n" +
				"Density (g/cc): n/a" + "\n" +
				"Melting Point (K): 575" + "\n" +
				"Boiling Point (K): 610" + "\n" +
				"Appearance: Unstable, radioactive halogen" + "\n" +
				"Atomic Radius (pm): n/a" + "\n" +
				"Atomic Volume (cc/mol): n/a" + "\n" +
				"Covalent Radius (pm): (145)" + "\n" +
				"Ionic Radius: 62 (+7e)" + "\n" +
				"Specific Heat (@20°C J/g mol): n/a" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): n/a" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 2.2" + "\n" +
				"First Ionizing Energy (kJ/mol): 916.3" + "\n" +
				"Oxidation States: 7, 5, 3, 1, -1" + "\n" +
				"Electronic Configuration: [Xe] 4f14 5d10 6s2 6p5" + "\n" +
				"Lattice Structure: n/a" + "\n" +
				"Lattice Constant (Å): n/a" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(84, 
				"Element: Polonium" + "\n" +
				"Symbol: Po" + "\n" +
				"Atomic Number: 84" + "\n" +
				"Atomic Weight: 208.9824" + "\n" +
				"Element Classification: Semimetallic" + "\n" +
				"Discovered By: Pierre and Marie Curie-Sklodowska" + "\n" +
				"Discovery Date: 1898 (France/Poland)" + "\n" +
				"Name Origin: Named for Poland, native country of Marie Curie." + "\n" +
				"Density (g/cc): 9.32" + "\n" +
				"Melting Point (K): 527" + "\n" +
				"Boiling Point (K): 1235" + "\n" +
				"Appearance: Silvery-gray metal" + "\n" +
				"Atomic Radius (pm): 176" + "\n" +
				"Atomic Volume (cc/mol): 22.7" + "\n" +
				"Covalent Radius (pm): 146" + "\n" +
				"Ionic Radius: 67 (+6e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.125" + "\n" +
				"Fusion Heat (kJ/mol): (10)" + "\n" +
				"Evaporation Heat (kJ/mol): (102.9)" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 2.0" + "\n" +
				"First Ionizing Energy (kJ/mol): 813.1" + "\n" +
				"Oxidation States: 6, 4, 2" + "\n" +
				"Electronic Configuration: [Xe] 4f14 5d10 6s2 6p4" + "\n" +
				"Lattice Structure: Simple Cubic (SC)" + "\n" +
				"Lattice Constant (Å): 3.350" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(83, 
				"Element: Bismuth" + "\n" +
				"Symbol: Bi" + "\n" +
				"Atomic Number: 83" + "\n" +
				"Atomic Weight: 208.98037" + "\n" +
				"Element Classification: Other Metal" + "\n" +
				"Discovered By: Known to the ancients." + "\n" +
				"Discovery Date: n/a (Unknown)" + "\n" +
				"Name Origin: German: bisemutum, (white mass), Now spelled wismut." + "\n" +
				"Density (g/cc): 9.747" + "\n" +
				"Melting Point (K): 544.5" + "\n" +
				"Boiling Point (K): 1883" + "\n" +
				"Appearance: Hard, brittle, steel-gray metal with a pinkish tinge" + "\n" +
				"Atomic Radius (pm): 170" + "\n" +
				"Atomic Volume (cc/mol): 21.3" + "\n" +
				"Covalent Radius (pm): 146" + "\n" +
				"Ionic Radius: 74 (+5e) 96 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.124" + "\n" +
				"Fusion Heat (kJ/mol): 11.00" + "\n" +
				"Evaporation Heat (kJ/mol): 172.0" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 120.00" + "\n" +
				"Pauling Negativity Number: 2.02" + "\n" +
				"First Ionizing Energy (kJ/mol): 702.9" + "\n" +
				"Oxidation States: 5, 3" + "\n" +
				"Electronic Configuration: [Xe] 4f14 5d10 6s2 6p3" + "\n" +
				"Lattice Structure: Rhombohedral (RHL)" + "\n" +
				"Lattice Constant (Å): 4.750" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(82, 
				"Element: Lead" + "\n" +
				"Symbol: Pb" + "\n" +
				"Atomic Number: 82" + "\n" +
				"Atomic Weight: 207.2" + "\n" +
				"Element Classification: Other Metal" + "\n" +
				"Discovered By: Known to the ancients." + "\n" +
				"Discovery Date: n/a (Unknown)" + "\n" +
				"Name Origin: Anglo-Saxon: lead; symbol from Latin: plumbum." + "\n" +
				"Density (g/cc): 11.35" + "\n" +
				"Melting Point (K): 600.65" + "\n" +
				"Boiling Point (K): 2013" + "\n" +
				"Appearance: Very soft, highly malleable and ductile, blue-white shiny metal" + "\n" +
				"Atomic Radius (pm): 175" + "\n" +
				"Atomic Volume (cc/mol): 18.3" + "\n" +
				"Covalent Radius (pm): 147" + "\n" +
				"Ionic Radius: 84 (+4e) 120 (+2e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.159" + "\n" +
				"Fusion Heat (kJ/mol): 4.77" + "\n" +
				"Evaporation Heat (kJ/mol): 177.8" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 88.00" + "\n" +
				"Pauling Negativity Number: 1.8" + "\n" +
				"First Ionizing Energy (kJ/mol): 715.2" + "\n" +
				"Oxidation States: 4, 2" + "\n" +
				"Electronic Configuration: [Xe] 4f14 5d10 6s2 6p2" + "\n" +
				"Lattice Structure: Face-Centered Cubic (FCC)" + "\n" +
				"Lattice Constant (Å): 4.950" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(81, 
				"Element: Thallium" + "\n" +
				"Symbol: Tl" + "\n" +
				"Atomic Number: 81" + "\n" +
				"Atomic Weight: 204.3833" + "\n" +
				"Element Classification: Other Metal" + "\n" +
				"Discovered By: Sir William Crookes" + "\n" +
				"Discovery Date: 1861 (England)" + "\n" +
				"Name Origin: Greek: thallos (green twig), for a bright green line in its spectrum." + "\n" +
				"Density (g/cc): 11.85" + "\n" +
				"Melting Point (K): 576.6" + "\n" +
				"Boiling Point (K): 1730" + "\n" +
				"Appearance: Soft, gray metal" + "\n" +
				"Atomic Radius (pm): 171" + "\n" +
				"Atomic Volume (cc/mol): 17.2" + "\n" +
				"Covalent Radius (pm): 148" + "\n" +
				"Ionic Radius: 95 (+3e) 147 (+1e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.128" + "\n" +
				"Fusion Heat (kJ/mol): 4.31" + "\n" +
				"Evaporation Heat (kJ/mol): 162.4" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 96.00" + "\n" +
				"Pauling Negativity Number: 1.62" + "\n" +
				"First Ionizing Energy (kJ/mol): 588.9" + "\n" +
				"Oxidation States: 3, 1" + "\n" +
				"Electronic Configuration: [Xe] 4f14 5d10 6s2 6p1" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 3.460" + "\n" +
				"Lattice C/A Ratio: 1.599" + "\n");
			details.put(80, 
				"Element: Mercury" + "\n" +
				"Symbol: Hg" + "\n" +
				"Atomic Number: 80" + "\n" +
				"Atomic Weight: 200.59" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: Known to the ancients." + "\n" +
				"Discovery Date: n/a (Unknown)" + "\n" +
				"Name Origin: The Roman god Mercury; symbol from Latin: hydrargyrus (liquid silver)." + "\n" +
				"Density (g/cc): 13.546 (@ +20°C)" + "\n" +
				"Melting Point (K): 234.28" + "\n" +
				"Boiling Point (K): 629.73" + "\n" +
				"Appearance: Heavy, silver-white metal that is in its liquid state at" + "\n" +
				"Atomic Radius (pm): 157" + "\n" +
				"Atomic Volume (cc/mol): 14.8" + "\n" +
				"Covalent Radius (pm): 149" + "\n" +
				"Ionic Radius: 110 (+2e) 127 (+1e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.138" + "\n" +
				"Fusion Heat (kJ/mol): 2.295" + "\n" +
				"Evaporation Heat (kJ/mol): 58.5" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 100.00" + "\n" +
				"Pauling Negativity Number: 2.00" + "\n" +
				"First Ionizing Energy (kJ/mol): 1006.0" + "\n" +
				"Oxidation States: 2, 1" + "\n" +
				"Electronic Configuration: [Xe] 4f14 5d10 6s2" + "\n" +
				"Lattice Structure: Rhombohedral (RHL)" + "\n" +
				"Lattice Constant (Å): 2.990" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(79, 
				"Element: Gold" + "\n" +
				"Symbol: Au" + "\n" +
				"Atomic Number: 79" + "\n" +
				"Atomic Weight: 196.96654" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: Known to the ancients." + "\n" +
				"Discovery Date: n/a (Unknown)" + "\n" +
				"Name Origin: Anglo-Saxon: geolo (yellow); symbol from Latin: aurum (shining dawn)." + "\n" +
				"Density (g/cc): 19.3" + "\n" +
				"Melting Point (K): 1337.58" + "\n" +
				"Boiling Point (K): 3080" + "\n" +
				"Appearance: Soft, malleable, yellow metal" + "\n" +
				"Atomic Radius (pm): 146" + "\n" +
				"Atomic Volume (cc/mol): 10.2" + "\n" +
				"Covalent Radius (pm): 134" + "\n" +
				"Ionic Radius: 85 (+3e) 137 (+1e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.129" + "\n" +
				"Fusion Heat (kJ/mol): 12.68" + "\n" +
				"Evaporation Heat (kJ/mol): ~340" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 170.00" + "\n" +
				"Pauling Negativity Number: 2.54" + "\n" +
				"First Ionizing Energy (kJ/mol): 889.3" + "\n" +
				"Oxidation States: 3, 1" + "\n" +
				"Electronic Configuration: [Xe] 4f14 5d10 6s1" + "\n" +
				"Lattice Structure: Face-Centered Cubic (FCC)" + "\n" +
				"Lattice Constant (Å): 4.080" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(78, 
				"Element: Platinum" + "\n" +
				"Symbol: Pt" + "\n" +
				"Atomic Number: 78" + "\n" +
				"Atomic Weight: 195.08" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: Julius Scaliger" + "\n" +
				"Discovery Date: 1735 (Italy)" + "\n" +
				"Name Origin: Spanish: platina (little silver)." + "\n" +
				"Density (g/cc): 21.45" + "\n" +
				"Melting Point (K): 2045" + "\n" +
				"Boiling Point (K): 4100" + "\n" +
				"Appearance: Very heavy, soft, silvery-white metal" + "\n" +
				"Atomic Radius (pm): 139" + "\n" +
				"Atomic Volume (cc/mol): 9.10" + "\n" +
				"Covalent Radius (pm): 130" + "\n" +
				"Ionic Radius: 65 (+4e) 80 (+2e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.133" + "\n" +
				"Fusion Heat (kJ/mol): 21.76" + "\n" +
				"Evaporation Heat (kJ/mol): ~470" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 230.00" + "\n" +
				"Pauling Negativity Number: 2.28" + "\n" +
				"First Ionizing Energy (kJ/mol): 868.1" + "\n" +
				"Oxidation States: 4, 2, 0" + "\n" +
				"Electronic Configuration: [Xe] 4f14 5d9 6s1" + "\n" +
				"Lattice Structure: Face-Centered Cubic (FCC)" + "\n" +
				"Lattice Constant (Å): 3.920" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(77, 
				"Element: Iridium" + "\n" +
				"Symbol: Ir" + "\n" +
				"Atomic Number: 77" + "\n" +
				"Atomic Weight: 192.22" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: S.Tenant, A.F.Fourcory, L.N.Vauquelin, H.V.Collet-Descoltils" + "\n" +
				"Discovery Date: 1804 (England/France)" + "\n" +
				"Name Origin: Latin: iris (rainbow)." + "\n" +
				"Density (g/cc): 22.42" + "\n" +
				"Melting Point (K): 2683" + "\n" +
				"Boiling Point (K): 4403" + "\n" +
				"Appearance: White, brittle metal" + "\n" +
				"Atomic Radius (pm): 136" + "\n" +
				"Atomic Volume (cc/mol): 8.54" + "\n" +
				"Covalent Radius (pm): 127" + "\n" +
				"Ionic Radius: 68 (+4e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.133" + "\n" +
				"Fusion Heat (kJ/mol): 27.61" + "\n" +
				"Evaporation Heat (kJ/mol): 604" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 430.00" + "\n" +
				"Pauling Negativity Number: 2.20" + "\n" +
				"First Ionizing Energy (kJ/mol): 868.1" + "\n" +
				"Oxidation States: 6, 4, 3, 2, 1, 0, -1" + "\n" +
				"Electronic Configuration: [Xe] 4f14 5d7 6s2" + "\n" +
				"Lattice Structure: Face-Centered Cubic (FCC)" + "\n" +
				"Lattice Constant (Å): 3.840" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(76, 
				"Element: Osmium" + "\n" +
				"Symbol: Os" + "\n" +
				"Atomic Number: 76" + "\n" +
				"Atomic Weight: 190.23" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: Smithson Tenant" + "\n" +
				"Discovery Date: 1804 (England)" + "\n" +
				"Name Origin: Greek: osme (odor)." + "\n" +
				"Density (g/cc): 22.57" + "\n" +
				"Melting Point (K): 3327" + "\n" +
				"Boiling Point (K): 5300" + "\n" +
				"Appearance: Blue-white, lustrous, hard metal" + "\n" +
				"Atomic Radius (pm): 135" + "\n" +
				"Atomic Volume (cc/mol): 8.43" + "\n" +
				"Covalent Radius (pm): 126" + "\n" +
				"Ionic Radius: 69 (+6e) 88 (+4e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.131" + "\n" +
				"Fusion Heat (kJ/mol): 31.7" + "\n" +
				"Evaporation Heat (kJ/mol): 738" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 2.2" + "\n" +
				"First Ionizing Energy (kJ/mol): 819.8" + "\n" +
				"Oxidation States: 8, 6, 4, 3, 2, 0, -2" + "\n" +
				"Electronic Configuration: [Xe] 4f14 5d6 6s2" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 2.740" + "\n" +
				"Lattice C/A Ratio: 1.579" + "\n");
			details.put(75, 
				"Element: Rhenium" + "\n" +
				"Symbol: Re" + "\n" +
				"Atomic Number: 75" + "\n" +
				"Atomic Weight: 186.207" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: Walter Noddack, Ida Tacke, Otto Berg" + "\n" +
				"Discovery Date: 1925 (Germany)" + "\n" +
				"Name Origin: Latin: Rhenus, the Rhine River." + "\n" +
				"Density (g/cc): 21.02" + "\n" +
				"Melting Point (K): 3453" + "\n" +
				"Boiling Point (K): 5900" + "\n" +
				"Appearance: Dense, silvery-white metal" + "\n" +
				"Atomic Radius (pm): 137" + "\n" +
				"Atomic Volume (cc/mol): 8.85" + "\n" +
				"Covalent Radius (pm): 128" + "\n" +
				"Ionic Radius: 53 (+7e) 72 (+4e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.138" + "\n" +
				"Fusion Heat (kJ/mol): 34" + "\n" +
				"Evaporation Heat (kJ/mol): 704" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 416.00" + "\n" +
				"Pauling Negativity Number: 1.9" + "\n" +
				"First Ionizing Energy (kJ/mol): 759.1" + "\n" +
				"Oxidation States: 5, 4, 3, 2, -1" + "\n" +
				"Electronic Configuration: [Xe] 4f14 5d5 6s2" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 2.760" + "\n" +
				"Lattice C/A Ratio: 1.615" + "\n");
			details.put(74, 
				"Element: Tungsten" + "\n" +
				"Symbol: W" + "\n" +
				"Atomic Number: 74" + "\n" +
				"Atomic Weight: 183.84" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: Juan Jose, Fausto Elhuyar" + "\n" +
				"Discovery Date: 1783 (Spain)" + "\n" +
				"Name Origin: Swedish: tung sten (heavy stone): symbol from its German name wolfram." + "\n" +
				"Density (g/cc): 19.3" + "\n" +
				"Melting Point (K): 3680" + "\n" +
				"Boiling Point (K): 5930" + "\n" +
				"Appearance: Tough, steel-gray to white metal" + "\n" +
				"Atomic Radius (pm): 141" + "\n" +
				"Atomic Volume (cc/mol): 9.53" + "\n" +
				"Covalent Radius (pm): 130" + "\n" +
				"Ionic Radius: 62 (+6e) 70 (+4e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.133" + "\n" +
				"Fusion Heat (kJ/mol): (35)" + "\n" +
				"Evaporation Heat (kJ/mol): 824" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 310.00" + "\n" +
				"Pauling Negativity Number: 1.7" + "\n" +
				"First Ionizing Energy (kJ/mol): 769.7" + "\n" +
				"Oxidation States: 6, 5, 4, 3, 2, 0" + "\n" +
				"Electronic Configuration: [Xe] 4f14 5d4 6s2" + "\n" +
				"Lattice Structure: Body-Centered Cubic (BCC)" + "\n" +
				"Lattice Constant (Å): 3.160" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(73, 
				"Element: Tantalum" + "\n" +
				"Symbol: Ta" + "\n" +
				"Atomic Number: 73" + "\n" +
				"Atomic Weight: 180.9479" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: Anders Ekeberg" + "\n" +
				"Discovery Date: 1802 (Sweden)" + "\n" +
				"Name Origin: King Tantalus of Greek mythology, father of Niobe." + "\n" +
				"Density (g/cc): 16.654" + "\n" +
				"Melting Point (K): 3269" + "\n" +
				"Boiling Point (K): 5698" + "\n" +
				"Appearance: Gray, heavy, hard metal" + "\n" +
				"Atomic Radius (pm): 149" + "\n" +
				"Atomic Volume (cc/mol): 10.9" + "\n" +
				"Covalent Radius (pm): 134" + "\n" +
				"Ionic Radius: 68 (+5e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.140" + "\n" +
				"Fusion Heat (kJ/mol): 24.7" + "\n" +
				"Evaporation Heat (kJ/mol): 758" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 225.00" + "\n" +
				"Pauling Negativity Number: 1.5" + "\n" +
				"First Ionizing Energy (kJ/mol): 760.1" + "\n" +
				"Oxidation States: 5" + "\n" +
				"Electronic Configuration: [Xe] 4f14 5d3 6s2" + "\n" +
				"Lattice Structure: Body-Centered Cubic (BCC)" + "\n" +
				"Lattice Constant (Å): 3.310" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(72, 
				"Element: Hafnium" + "\n" +
				"Symbol: Hf" + "\n" +
				"Atomic Number: 72" + "\n" +
				"Atomic Weight: 178.49" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: Dirk Coster, Georg von Hevesy" + "\n" +
				"Discovery Date: 1923 (Denmark)" + "\n" +
				"Name Origin: Hafnia, the Latin name of Copenhagen." + "\n" +
				"Density (g/cc): 13.31" + "\n" +
				"Melting Point (K): 2503" + "\n" +
				"Boiling Point (K): 5470" + "\n" +
				"Appearance: Silvery, ductile metal" + "\n" +
				"Atomic Radius (pm): 167" + "\n" +
				"Atomic Volume (cc/mol): 13.6" + "\n" +
				"Covalent Radius (pm): 144" + "\n" +
				"Ionic Radius: 78 (+4e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.146" + "\n" +
				"Fusion Heat (kJ/mol): (25.1)" + "\n" +
				"Evaporation Heat (kJ/mol): 575" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.3" + "\n" +
				"First Ionizing Energy (kJ/mol): 575.2" + "\n" +
				"Oxidation States: 4" + "\n" +
				"Electronic Configuration: [Xe] 4f14 5d2 6s2" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 3.200" + "\n" +
				"Lattice C/A Ratio: 1.582" + "\n");
			details.put(71, 
				"Element: Lutetium" + "\n" +
				"Symbol: Lu" + "\n" +
				"Atomic Number: 71" + "\n" +
				"Atomic Weight: 174.967" + "\n" +
				"Element Classification: Rare Earth Element (Lanthanide Series)" + "\n" +
				"Discovered By: Georges Urbain" + "\n" +
				"Discovery Date: 1907 (France)" + "\n" +
				"Name Origin: Named for the ancient name of Paris, Lutecia." + "\n" +
				"Density (g/cc): 9.8404" + "\n" +
				"Melting Point (K): 1936" + "\n" +
				"Boiling Point (K): 3668" + "\n" +
				"Appearance: Silvery-white, hard, dense, rare-earth metal" + "\n" +
				"Atomic Radius (pm): 175" + "\n" +
				"Atomic Volume (cc/mol): 17.8" + "\n" +
				"Covalent Radius (pm): 156" + "\n" +
				"Ionic Radius: 85 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.155" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): 414" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.27" + "\n" +
				"First Ionizing Energy (kJ/mol): 513" + "\n" +
				"Oxidation States: 3" + "\n" +
				"Electronic Configuration: [Xe] 4f14 5d1 6s2" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 3.510" + "\n" +
				"Lattice C/A Ratio: 1.585" + "\n");
			details.put(70, 
				"Element: Ytterbium" + "\n" +
				"Symbol: Yb" + "\n" +
				"Atomic Number: 70" + "\n" +
				"Atomic Weight: 173.04" + "\n" +
				"Element Classification: Rare Earth Element (Lanthanide Series)" + "\n" +
				"Discovered By: Jean de Marignac" + "\n" +
				"Discovery Date: 1878 (Switzerland)" + "\n" +
				"Name Origin: Named for the Swedish village of Ytterby." + "\n" +
				"Density (g/cc): 6.9654" + "\n" +
				"Melting Point (K): 1097" + "\n" +
				"Boiling Point (K): 1466" + "\n" +
				"Appearance: Silvery, lustrous, malleable, and ductile metal" + "\n" +
				"Atomic Radius (pm): 194" + "\n" +
				"Atomic Volume (cc/mol): 24.8" + "\n" +
				"Covalent Radius (pm): n/a" + "\n" +
				"Ionic Radius: 85.8 (+3e) 93 (+2e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.145" + "\n" +
				"Fusion Heat (kJ/mol): 3.35" + "\n" +
				"Evaporation Heat (kJ/mol): 159" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.1" + "\n" +
				"First Ionizing Energy (kJ/mol): 603" + "\n" +
				"Oxidation States: 3, 2" + "\n" +
				"Electronic Configuration: [Xe] 4f14 6s2" + "\n" +
				"Lattice Structure: Face-Centered Cubic (FCC)" + "\n" +
				"Lattice Constant (Å): 5.490" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(69, 
				"Element: Thulium" + "\n" +
				"Symbol: Tm" + "\n" +
				"Atomic Number: 69" + "\n" +
				"Atomic Weight: 168.93421" + "\n" +
				"Element Classification: Rare Earth Element (Lanthanide Series)" + "\n" +
				"Discovered By: Per Theodor Cleve" + "\n" +
				"Discovery Date: 1879 (Sweden)" + "\n" +
				"Name Origin: Thule, ancient name of Scandinavia." + "\n" +
				"Density (g/cc): 9.321" + "\n" +
				"Melting Point (K): 1818" + "\n" +
				"Boiling Point (K): 2220" + "\n" +
				"Appearance: Soft, malleable, ductile, silvery metal" + "\n" +
				"Atomic Radius (pm): 177" + "\n" +
				"Atomic Volume (cc/mol): 18.1" + "\n" +
				"Covalent Radius (pm): 156" + "\n" +
				"Ionic Radius: 87 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.160" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): 232" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.25" + "\n" +
				"First Ionizing Energy (kJ/mol): 589" + "\n" +
				"Oxidation States: 3, 2" + "\n" +
				"Electronic Configuration: [Xe] 4f13 6s2" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 3.540" + "\n" +
				"Lattice C/A Ratio: 1.570" + "\n");
			details.put(68, 
				"Element: Erbium" + "\n" +
				"Symbol: Er" + "\n" +
				"Atomic Number: 68" + "\n" +
				"Atomic Weight: 167.26" + "\n" +
				"Element Classification: Rare Earth Element (Lanthanide Series)" + "\n" +
				"Discovered By: Carl Mosander" + "\n" +
				"Discovery Date: 1843 (Sweden)" + "\n" +
				"Name Origin: Named after the Swedish town, Ytterby." + "\n" +
				"Density (g/cc): 9.06" + "\n" +
				"Melting Point (K): 1802" + "\n" +
				"Boiling Point (K): 3136" + "\n" +
				"Appearance: Soft, malleable, silvery metal" + "\n" +
				"Atomic Radius (pm): 178" + "\n" +
				"Atomic Volume (cc/mol): 18.4" + "\n" +
				"Covalent Radius (pm): 157" + "\n" +
				"Ionic Radius: 88.1 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.168" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): 317" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.24" + "\n" +
				"First Ionizing Energy (kJ/mol): 581" + "\n" +
				"Oxidation States: 3" + "\n" +
				"Electronic Configuration: [Xe] 4f12 6s2" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 3.560" + "\n" +
				"Lattice C/A Ratio: 1.570" + "\n");
			details.put(67, 
				"Element: Holmium" + "\n" +
				"Symbol: Ho" + "\n" +
				"Atomic Number: 67" + "\n" +
				"Atomic Weight: 164.93032" + "\n" +
				"Element Classification: Rare Earth Element (Lanthanide Series)" + "\n" +
				"Discovered By: J.L. Soret" + "\n" +
				"Discovery Date: 1878 (Switzerland)" + "\n" +
				"Name Origin: Holmia, the Latinized name for Stockholm, Sweden." + "\n" +
				"Density (g/cc): 8.795" + "\n" +
				"Melting Point (K): 1747" + "\n" +
				"Boiling Point (K): 2968" + "\n" +
				"Appearance: Fairly soft, malleable, lustrous, silvery metal" + "\n" +
				"Atomic Radius (pm): 179" + "\n" +
				"Atomic Volume (cc/mol): 18.7" + "\n" +
				"Covalent Radius (pm): 158" + "\n" +
				"Ionic Radius: 89.4 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.164" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): 301" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.23" + "\n" +
				"First Ionizing Energy (kJ/mol): 574" + "\n" +
				"Oxidation States: 3" + "\n" +
				"Electronic Configuration: [Xe] 4f11 6s2" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 3.580" + "\n" +
				"Lattice C/A Ratio: 1.570" + "\n");
			details.put(66, 
				"Element: Dysprosium" + "\n" +
				"Symbol: Dy" + "\n" +
				"Atomic Number: 66" + "\n" +
				"Atomic Weight: 162.50" + "\n" +
				"Element Classification: Rare Earth Element (Lanthanide Series)" + "\n" +
				"Discovered By: Paul-Emile Lecoq de Boisbaudran" + "\n" +
				"Discovery Date: 1886 (France)" + "\n" +
				"Name Origin: Greek: dysprositos (hard to get at)." + "\n" +
				"Density (g/cc): 8.55" + "\n" +
				"Melting Point (K): 1685" + "\n" +
				"Boiling Point (K): 2835" + "\n" +
				"Appearance: Soft. lustrous, silvery metal" + "\n" +
				"Atomic Radius (pm): 180" + "\n" +
				"Atomic Volume (cc/mol): 19.0" + "\n" +
				"Covalent Radius (pm): 159" + "\n" +
				"Ionic Radius: 90.8 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.173" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): 291" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: n/a" + "\n" +
				"First Ionizing Energy (kJ/mol): 567" + "\n" +
				"Oxidation States: 3" + "\n" +
				"Electronic Configuration: [Xe] 4f10 6s2" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 3.590" + "\n" +
				"Lattice C/A Ratio: 1.573" + "\n");
			details.put(65, 
				"Element: Terbium" + "\n" +
				"Symbol: Tb" + "\n" +
				"Atomic Number: 65" + "\n" +
				"Atomic Weight: 158.92534" + "\n" +
				"Element Classification: Rare Earth Element (Lanthanide Series)" + "\n" +
				"Discovered By: Carl Mosander" + "\n" +
				"Discovery Date: 1843 (Sweden)" + "\n" +
				"Name Origin: Named after Ytterby, a village in Sweden." + "\n" +
				"Density (g/cc): 8.229" + "\n" +
				"Melting Point (K): 1629" + "\n" +
				"Boiling Point (K): 3296" + "\n" +
				"Appearance: Soft, ductile, silvery-gray, rare-earth metal" + "\n" +
				"Atomic Radius (pm): 180" + "\n" +
				"Atomic Volume (cc/mol): 19.2" + "\n" +
				"Covalent Radius (pm): 159" + "\n" +
				"Ionic Radius: 84 (+4e) 92.3 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.183" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): 389" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.2" + "\n" +
				"First Ionizing Energy (kJ/mol): 569" + "\n" +
				"Oxidation States: 4, 3" + "\n" +
				"Electronic Configuration: [Xe] 4f9 6s2" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 3.600" + "\n" +
				"Lattice C/A Ratio: 1.581" + "\n");
			details.put(64, 
				"Element: Gadolinium" + "\n" +
				"Symbol: Gd" + "\n" +
				"Atomic Number: 64" + "\n" +
				"Atomic Weight: 157.25" + "\n" +
				"Element Classification: Rare Earth Element (Lanthanide Series)" + "\n" +
				"Discovered By: Jean de Marignac" + "\n" +
				"Discovery Date: 1880 (Switzerland)" + "\n" +
				"Name Origin: Named after the mineral gadolinite." + "\n" +
				"Density (g/cc): 7.900" + "\n" +
				"Melting Point (K): 1586" + "\n" +
				"Boiling Point (K): 3539" + "\n" +
				"Appearance: Soft, ductile, silvery-white metal" + "\n" +
				"Atomic Radius (pm): 179" + "\n" +
				"Atomic Volume (cc/mol): 19.9" + "\n" +
				"Covalent Radius (pm): 161" + "\n" +
				"Ionic Radius: 93.8 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.230" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): 398" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.20" + "\n" +
				"First Ionizing Energy (kJ/mol): 594.2" + "\n" +
				"Oxidation States: 3" + "\n" +
				"Electronic Configuration: [Xe] 4f7 5d1 6s2" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 3.640" + "\n" +
				"Lattice C/A Ratio: 1.588" + "\n");
			details.put(63, 
				"Element: Europium" + "\n" +
				"Symbol: Eu" + "\n" +
				"Atomic Number: 63" + "\n" +
				"Atomic Weight: 151.965" + "\n" +
				"Element Classification: Rare Earth Element (Lanthanide Series)" + "\n" +
				"Discovered By: Eugene-Antole Demarcay" + "\n" +
				"Discovery Date: 1901 (France)" + "\n" +
				"Name Origin: Named for the continent of Europe." + "\n" +
				"Density (g/cc): 5.243" + "\n" +
				"Melting Point (K): 1095" + "\n" +
				"Boiling Point (K): 1870" + "\n" +
				"Appearance: Soft, silvery-white metal" + "\n" +
				"Atomic Radius (pm): 199" + "\n" +
				"Atomic Volume (cc/mol): 28.9" + "\n" +
				"Covalent Radius (pm): 185" + "\n" +
				"Ionic Radius: 95 (+3e) 109 (+2e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.176" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): 176" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 0.0" + "\n" +
				"First Ionizing Energy (kJ/mol): 546.9" + "\n" +
				"Oxidation States: 3, 2" + "\n" +
				"Electronic Configuration: [Xe] 4f7 6s2" + "\n" +
				"Lattice Structure: Body-Centered Cubic (BCC)" + "\n" +
				"Lattice Constant (Å): 4.610" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(62, 
				"Element: Samarium" + "\n" +
				"Symbol: Sm" + "\n" +
				"Atomic Number: 62" + "\n" +
				"Atomic Weight: 150.36" + "\n" +
				"Element Classification: Rare Earth Element (Lanthanide Series)" + "\n" +
				"Discovered By: Jean Charles Galissard de Marignac" + "\n" +
				"Discovery Date: 1853 (France)" + "\n" +
				"Name Origin: Named after the mineral samarskite." + "\n" +
				"Density (g/cc): 7.520" + "\n" +
				"Melting Point (K): 1350" + "\n" +
				"Boiling Point (K): 2064" + "\n" +
				"Appearance: Silvery rare-earth metal" + "\n" +
				"Atomic Radius (pm): 181" + "\n" +
				"Atomic Volume (cc/mol): 19.9" + "\n" +
				"Covalent Radius (pm): 162" + "\n" +
				"Ionic Radius: 96.4 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.180" + "\n" +
				"Fusion Heat (kJ/mol): 8.9" + "\n" +
				"Evaporation Heat (kJ/mol): 165" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 166.00" + "\n" +
				"Pauling Negativity Number: 1.17" + "\n" +
				"First Ionizing Energy (kJ/mol): 540.1" + "\n" +
				"Oxidation States: 3, 2" + "\n" +
				"Electronic Configuration: [Xe] 4f6 6s2" + "\n" +
				"Lattice Structure: Rhombohedral (RHL)" + "\n" +
				"Lattice Constant (Å): 9.000" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(61, 
				"Element: Promethium" + "\n" +
				"Symbol: Pm" + "\n" +
				"Atomic Number: 61" + "\n" +
				"Atomic Weight: 144.9127" + "\n" +
				"Element Classification: Rare Earth Element (Lanthanide Series)" + "\n" +
				"Discovered By: J.A. Marinsky, L.E. Glendenin, C.D. Coryell" + "\n" +
				"Discovery Date: 1945 (United States)" + "\n" +
				"Name Origin: Named for the Greek god, Prometheus." + "\n" +
				"Density (g/cc): 7.2" + "\n" +
				"Melting Point (K): 1441" + "\n" +
				"Boiling Point (K): 3000" + "\n" +
				"Appearance: " + "\n" +
				"Atomic Radius (pm): n/a" + "\n" +
				"Atomic Volume (cc/mol): n/a" + "\n" +
				"Covalent Radius (pm): 163" + "\n" +
				"Ionic Radius: 97.9 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.185" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): n/a" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 0.0" + "\n" +
				"First Ionizing Energy (kJ/mol): 536" + "\n" +
				"Oxidation States: 3" + "\n" +
				"Electronic Configuration: [Xe] 4f5 6s2" + "\n" +
				"Lattice Structure: n/a" + "\n" +
				"Lattice Constant (Å): n/a" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(60, 
				"Element: Neodymium" + "\n" +
				"Symbol: Nd" + "\n" +
				"Atomic Number: 60" + "\n" +
				"Atomic Weight: 144.24" + "\n" +
				"Element Classification: Rare Earth Element (Lanthanide Series)" + "\n" +
				"Discovered By: C.F. Aver von Welsbach" + "\n" +
				"Discovery Date: 1925 (Austria)" + "\n" +
				"Name Origin: Greek: neos and didymos (new twin)." + "\n" +
				"Density (g/cc): 7.007" + "\n" +
				"Melting Point (K): 1294" + "\n" +
				"Boiling Point (K): 3341" + "\n" +
				"Appearance: Silvery-white, rare-earth metal that oxidizes easily in air" + "\n" +
				"Atomic Radius (pm): 182" + "\n" +
				"Atomic Volume (cc/mol): 20.6" + "\n" +
				"Covalent Radius (pm): 184" + "\n" +
				"Ionic Radius: 99.5 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.205" + "\n" +
				"Fusion Heat (kJ/mol): 7.1" + "\n" +
				"Evaporation Heat (kJ/mol): 289" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.14" + "\n" +
				"First Ionizing Energy (kJ/mol): 531.5" + "\n" +
				"Oxidation States: 3" + "\n" +
				"Electronic Configuration: [Xe] 4f4 6s2" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 3.660" + "\n" +
				"Lattice C/A Ratio: 1.614" + "\n");
			details.put(59, 
				"Element: Praseodymium" + "\n" +
				"Symbol: Pr" + "\n" +
				"Atomic Number: 59" + "\n" +
				"Atomic Weight: 140.90765" + "\n" +
				"Element Classification: Rare Earth Element (Lanthanide Series)" + "\n" +
				"Discovered By: C.F. Aver von Welsbach" + "\n" +
				"Discovery Date: 1885 (Austria)" + "\n" +
				"Name Origin: Greek: prasios and didymos (green twin); from its green salts." + "\n" +
				"Density (g/cc): 6.773" + "\n" +
				"Melting Point (K): 1204" + "\n" +
				"Boiling Point (K): 3785" + "\n" +
				"Appearance: Silvery white, moderately soft, malleable, and ductile metal" + "\n" +
				"Atomic Radius (pm): 182" + "\n" +
				"Atomic Volume (cc/mol): 20.8" + "\n" +
				"Covalent Radius (pm): 165" + "\n" +
				"Ionic Radius: 90 (+4e) 101.3 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.192" + "\n" +
				"Fusion Heat (kJ/mol): 11.3" + "\n" +
				"Evaporation Heat (kJ/mol): 331" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.13" + "\n" +
				"First Ionizing Energy (kJ/mol): 526.6" + "\n" +
				"Oxidation States: 4, 3" + "\n" +
				"Electronic Configuration: [Xe] 4f3 6s2" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 3.670" + "\n" +
				"Lattice C/A Ratio: 1.614" + "\n");
			details.put(58, 
				"Element: Cerium" + "\n" +
				"Symbol: Ce" + "\n" +
				"Atomic Number: 58" + "\n" +
				"Atomic Weight: 140.115" + "\n" +
				"Element Classification: Rare Earth Element (Lanthanide Series)" + "\n" +
				"Discovered By: W. von Hisinger, J. Berzelius, M. Klaproth" + "\n" +
				"Discovery Date: 1803 (Sweden/Germany)" + "\n" +
				"Name Origin: Named after the asteroid, Ceres, discovered two years before the element." + "\n" +
				"Density (g/cc): 6.757" + "\n" +
				"Melting Point (K): 1072" + "\n" +
				"Boiling Point (K): 3699" + "\n" +
				"Appearance: Malleable, ductile, iron-gray metal" + "\n" +
				"Atomic Radius (pm): 181" + "\n" +
				"Atomic Volume (cc/mol): 21.0" + "\n" +
				"Covalent Radius (pm): 165" + "\n" +
				"Ionic Radius: 92 (+4e) 103.4 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.205" + "\n" +
				"Fusion Heat (kJ/mol): 5.2" + "\n" +
				"Evaporation Heat (kJ/mol): 398" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.12" + "\n" +
				"First Ionizing Energy (kJ/mol): 540.1" + "\n" +
				"Oxidation States: 4, 3" + "\n" +
				"Electronic Configuration: [Xe] 4f1 5d1 6s2" + "\n" +
				"Lattice Structure: Face-Centered Cubic (FCC)" + "\n" +
				"Lattice Constant (Å): 5.160" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(57, 
				"Element: Lanthanum" + "\n" +
				"Symbol: La" + "\n" +
				"Atomic Number: 57" + "\n" +
				"Atomic Weight: 138.9055" + "\n" +
				"Element Classification: Rare Earth Element (Lanthanide Series)" + "\n" +
				"Discovered By: Carl Mosander" + "\n" +
				"Discovery Date: 1839 (Sweden)" + "\n" +
				"Name Origin: Greek: lanthanein (to be hidden)." + "\n" +
				"Density (g/cc): 6.15" + "\n" +
				"Melting Point (K): 1194" + "\n" +
				"Boiling Point (K): 3730" + "\n" +
				"Appearance: Silvery-white, soft, malleable, and ductile metal" + "\n" +
				"Atomic Radius (pm): 187" + "\n" +
				"Atomic Volume (cc/mol): 22.5" + "\n" +
				"Covalent Radius (pm): 169" + "\n" +
				"Ionic Radius: 101.6 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.197" + "\n" +
				"Fusion Heat (kJ/mol): 8.5" + "\n" +
				"Evaporation Heat (kJ/mol): 402" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 132.00" + "\n" +
				"Pauling Negativity Number: 1.10" + "\n" +
				"First Ionizing Energy (kJ/mol): 541.1" + "\n" +
				"Oxidation States: 3" + "\n" +
				"Electronic Configuration: [Xe] 5d1 6s2" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 3.750" + "\n" +
				"Lattice C/A Ratio: 1.619" + "\n");
			details.put(56, 
				"Element: Barium" + "\n" +
				"Symbol: Ba" + "\n" +
				"Atomic Number: 56" + "\n" +
				"Atomic Weight: 137.327" + "\n" +
				"Element Classification: Alkaline-earth Metal" + "\n" +
				"Discovered By: Sir Humphrey Davy" + "\n" +
				"Discovery Date: 1808 (England)" + "\n" +
				"Name Origin: Greek: barys (heavy or dense)." + "\n" +
				"Density (g/cc): 3.5" + "\n" +
				"Melting Point (K): 1002" + "\n" +
				"Boiling Point (K): 1910" + "\n" +
				"Appearance: Soft, slightly malleable, silver-white metal" + "\n" +
				"Atomic Radius (pm): 222" + "\n" +
				"Atomic Volume (cc/mol): 39.0" + "\n" +
				"Covalent Radius (pm): 198" + "\n" +
				"Ionic Radius: 134 (+2e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.192" + "\n" +
				"Fusion Heat (kJ/mol): 7.66" + "\n" +
				"Evaporation Heat (kJ/mol): 142.0" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 0.89" + "\n" +
				"First Ionizing Energy (kJ/mol): 502.5" + "\n" +
				"Oxidation States: 2" + "\n" +
				"Electronic Configuration: [Xe] 6s2" + "\n" +
				"Lattice Structure: Body-Centered Cubic (BCC)" + "\n" +
				"Lattice Constant (Å): 5.020" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(55, 
				"Element: Cesium" + "\n" +
				"Symbol: Cs" + "\n" +
				"Atomic Number: 55" + "\n" +
				"Atomic Weight: 132.90543" + "\n" +
				"Element Classification: Alkali Metal" + "\n" +
				"Discovered By: Gustov Kirchoff, Robert Bunsen" + "\n" +
				"Discovery Date: 1860 (Germany)" + "\n" +
				"Name Origin: Latin: coesius (sky blue); for the blue lines of its spectrum." + "\n" +
				"Density (g/cc): 1.873" + "\n" +
				"Melting Point (K): 301.6" + "\n" +
				"Boiling Point (K): 951.6" + "\n" +
				"Appearance: Very soft, ductile, light gray metal" + "\n" +
				"Atomic Radius (pm): 267" + "\n" +
				"Atomic Volume (cc/mol): 70.0" + "\n" +
				"Covalent Radius (pm): 235" + "\n" +
				"Ionic Radius: 167 (+1e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.241" + "\n" +
				"Fusion Heat (kJ/mol): 2.09" + "\n" +
				"Evaporation Heat (kJ/mol): 68.3" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 0.79" + "\n" +
				"First Ionizing Energy (kJ/mol): 375.5" + "\n" +
				"Oxidation States: 1" + "\n" +
				"Electronic Configuration: [Xe] 6s1" + "\n" +
				"Lattice Structure: Body-Centered Cubic (BCC)" + "\n" +
				"Lattice Constant (Å): 6.050" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(54, 
				"Element: Xenon" + "\n" +
				"Symbol: Xe" + "\n" +
				"Atomic Number: 54" + "\n" +
				"Atomic Weight: 131.29" + "\n" +
				"Element Classification: Inert Gas" + "\n" +
				"Discovered By: Sir William Ramsay; M. W. Travers" + "\n" +
				"Discovery Date: 1898 (England)" + "\n" +
				"Name Origin: Greek: xenos (strange)." + "\n" +
				"Density (g/cc): 3.52 (@ -109Â°C)" + "\n" +
				"Melting Point (K): 161.3" + "\n" +
				"Boiling Point (K): 166.1" + "\n" +
				"Appearance: Heavy, colorless, and odorless noble gas" + "\n" +
				"Atomic Radius (pm): n/a" + "\n" +
				"Atomic Volume (cc/mol): 42.9" + "\n" +
				"Covalent Radius (pm): 131" + "\n" +
				"Ionic Radius: n/a" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.158" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): 12.65" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 0.0" + "\n" +
				"First Ionizing Energy (kJ/mol): 1170.0" + "\n" +
				"Oxidation States: 7" + "\n" +
				"Electronic Configuration: [Kr] 4d10 5s2 5p6" + "\n" +
				"Lattice Structure: Face-Centered Cubic (FCC)" + "\n" +
				"Lattice Constant (Å): 6.200" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(53, 
				"Element: Iodine" + "\n" +
				"Symbol: I" + "\n" +
				"Atomic Number: 53" + "\n" +
				"Atomic Weight: 126.90447" + "\n" +
				"Element Classification: Halogen" + "\n" +
				"Discovered By: Bernard Courtois" + "\n" +
				"Discovery Date: 1811 (France)" + "\n" +
				"Name Origin: Greek: iodes (violet colored)." + "\n" +
				"Density (g/cc): 4.93" + "\n" +
				"Melting Point (K): 386.7" + "\n" +
				"Boiling Point (K): 457.5" + "\n" +
				"Appearance: Shiny, black nonmetallic solid" + "\n" +
				"Atomic Radius (pm): n/a" + "\n" +
				"Atomic Volume (cc/mol): 25.7" + "\n" +
				"Covalent Radius (pm): 133" + "\n" +
				"Ionic Radius: 50 (+7e) 220 (-1e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.427 (I-I)" + "\n" +
				"Fusion Heat (kJ/mol): 15.52 (I-I)" + "\n" +
				"Evaporation Heat (kJ/mol): 41.95 (I-I)" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 2.66" + "\n" +
				"First Ionizing Energy (kJ/mol): 1008.3" + "\n" +
				"Oxidation States: 7, 5, 1, -1" + "\n" +
				"Electronic Configuration: [Kr] 4d10 5s2 5p5" + "\n" +
				"Lattice Structure: Orthorhombic (ORC)" + "\n" +
				"Lattice Constant (Å): 7.720" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(52, 
				"Element: Tellurium" + "\n" +
				"Symbol: Te" + "\n" +
				"Atomic Number: 52" + "\n" +
				"Atomic Weight: 127.6" + "\n" +
				"Element Classification: Semimetallic" + "\n" +
				"Discovered By: Franz Joseph Meller von Reichenstein" + "\n" +
				"Discovery Date: 1782 (Romania)" + "\n" +
				"Name Origin: Latin: tellus (earth)." + "\n" +
				"Density (g/cc): 6.24" + "\n" +
				"Melting Point (K): 722.7" + "\n" +
				"Boiling Point (K): 1263" + "\n" +
				"Appearance: Silvery-white, brittle semimetal" + "\n" +
				"Atomic Radius (pm): 160" + "\n" +
				"Atomic Volume (cc/mol): 20.5" + "\n" +
				"Covalent Radius (pm): 136" + "\n" +
				"Ionic Radius: 56 (+6e) 211 (-2e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.201" + "\n" +
				"Fusion Heat (kJ/mol): 17.91" + "\n" +
				"Evaporation Heat (kJ/mol): 49.8" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 2.1" + "\n" +
				"First Ionizing Energy (kJ/mol): 869.0" + "\n" +
				"Oxidation States: 6, 4, 2" + "\n" +
				"Electronic Configuration: [Kr] 4d10 5s2 5p4" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 4.450" + "\n" +
				"Lattice C/A Ratio: 1.330" + "\n");
			details.put(51, 
				"Element: Antimony" + "\n" +
				"Symbol: Sb" + "\n" +
				"Atomic Number: 51" + "\n" +
				"Atomic Weight: 121.760" + "\n" +
				"Element Classification: Semimetallic" + "\n" +
				"Discovered By: Known to the ancients." + "\n" +
				"Discovery Date: n/a (Unknown)" + "\n" +
				"Name Origin: Greek: anti and monos (not alone); symbol from mineral stibnite." + "\n" +
				"Density (g/cc): 6.691" + "\n" +
				"Melting Point (K): 903.9" + "\n" +
				"Boiling Point (K): 1908" + "\n" +
				"Appearance: Hard, silvery-white, brittle semimetal" + "\n" +
				"Atomic Radius (pm): 159" + "\n" +
				"Atomic Volume (cc/mol): 18.4" + "\n" +
				"Covalent Radius (pm): 140" + "\n" +
				"Ionic Radius: 62 (+6e) 245 (-3)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.205" + "\n" +
				"Fusion Heat (kJ/mol): 20.08" + "\n" +
				"Evaporation Heat (kJ/mol): 195.2" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 200.00" + "\n" +
				"Pauling Negativity Number: 2.05" + "\n" +
				"First Ionizing Energy (kJ/mol): 833.3" + "\n" +
				"Oxidation States: 5, 3, -2" + "\n" +
				"Electronic Configuration: [Kr] 4d10 5s2 5p3" + "\n" +
				"Lattice Structure: Rhombohedral (RHL)" + "\n" +
				"Lattice Constant (Å): 4.510" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(50, 
				"Element: Tin" + "\n" +
				"Symbol: Sn" + "\n" +
				"Atomic Number: 50" + "\n" +
				"Atomic Weight: 118.71" + "\n" +
				"Element Classification: Other Metal" + "\n" +
				"Discovered By: Known to the ancients." + "\n" +
				"Discovery Date: n/a (Unknown)" + "\n" +
				"Name Origin: Named after Etruscan god, Tinia; symbol from Latin: stannum (tin)." + "\n" +
				"Density (g/cc): 7.31" + "\n" +
				"Melting Point (K): 505.1" + "\n" +
				"Boiling Point (K): 2543" + "\n" +
				"Appearance: Silvery-white, soft, malleable and ductile metal" + "\n" +
				"Atomic Radius (pm): 162" + "\n" +
				"Atomic Volume (cc/mol): 16.3" + "\n" +
				"Covalent Radius (pm): 141" + "\n" +
				"Ionic Radius: 71 (+4e) 93 (+2)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.222" + "\n" +
				"Fusion Heat (kJ/mol): 7.07" + "\n" +
				"Evaporation Heat (kJ/mol): 296" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 170.00" + "\n" +
				"Pauling Negativity Number: 1.96" + "\n" +
				"First Ionizing Energy (kJ/mol): 708.2" + "\n" +
				"Oxidation States: 4, 2" + "\n" +
				"Electronic Configuration: [Kr] 4d10 5s2 5p2" + "\n" +
				"Lattice Structure: Tetragonal (TET)" + "\n" +
				"Lattice Constant (Å): 5.820" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(49, 
				"Element: Indium" + "\n" +
				"Symbol: In" + "\n" +
				"Atomic Number: 49" + "\n" +
				"Atomic Weight: 114.818" + "\n" +
				"Element Classification: Other Metal" + "\n" +
				"Discovered By: Ferdinand Reich, T. Richter" + "\n" +
				"Discovery Date: 1863 (Germany)" + "\n" +
				"Name Origin: Latin: indicum (color indigo), the color it shows in a spectroscope." + "\n" +
				"Density (g/cc): 7.31" + "\n" +
				"Melting Point (K): 429.32" + "\n" +
				"Boiling Point (K): 2353" + "\n" +
				"Appearance: Very soft, silvery-white metal" + "\n" +
				"Atomic Radius (pm): 166" + "\n" +
				"Atomic Volume (cc/mol): 15.7" + "\n" +
				"Covalent Radius (pm): 144" + "\n" +
				"Ionic Radius: 81 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.234" + "\n" +
				"Fusion Heat (kJ/mol): 3.24" + "\n" +
				"Evaporation Heat (kJ/mol): 225.1" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 129.00" + "\n" +
				"Pauling Negativity Number: 1.78" + "\n" +
				"First Ionizing Energy (kJ/mol): 558.0" + "\n" +
				"Oxidation States: 3" + "\n" +
				"Electronic Configuration: [Kr] 4d10 5s2 5p1" + "\n" +
				"Lattice Structure: Tetragonal (TET)" + "\n" +
				"Lattice Constant (Å): 4.590" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(48, 
				"Element: Cadmium" + "\n" +
				"Symbol: Cd" + "\n" +
				"Atomic Number: 48" + "\n" +
				"Atomic Weight: 112.411" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: Fredrich Stromeyer" + "\n" +
				"Discovery Date: 1817 (Germany)" + "\n" +
				"Name Origin: Greek: kadmeia (ancient name for calamine (zinc oxide))." + "\n" +
				"Density (g/cc): 8.65" + "\n" +
				"Melting Point (K): 594.1" + "\n" +
				"Boiling Point (K): 1038" + "\n" +
				"Appearance: Soft, malleable, blue-white metal" + "\n" +
				"Atomic Radius (pm): 154" + "\n" +
				"Atomic Volume (cc/mol): 13.1" + "\n" +
				"Covalent Radius (pm): 148" + "\n" +
				"Ionic Radius: 97 (+2e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.232" + "\n" +
				"Fusion Heat (kJ/mol): 6.11" + "\n" +
				"Evaporation Heat (kJ/mol): 59.1" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 120.00" + "\n" +
				"Pauling Negativity Number: 1.69" + "\n" +
				"First Ionizing Energy (kJ/mol): 867.2" + "\n" +
				"Oxidation States: 2" + "\n" +
				"Electronic Configuration: [Kr] 4d10 5s2" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 2.980" + "\n" +
				"Lattice C/A Ratio: 1.886" + "\n");
			// Symbol mode places 'Ag' at index 1, but in name mode index 1 is 'Aluminum'. The same
			// pos1 picks different elements in different modes, which is why unitOptions resets it
			// to 0.
			details.put(47, 
				"Element: Silver" + "\n" +
				"Symbol: Ag" + "\n" +
				"Atomic Number: 47" + "\n" +
				"Atomic Weight: 107.8682" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: Known to the ancients." + "\n" +
				"Discovery Date: n/a (Unknown)" + "\n" +
				"Name Origin: Anglo-Saxon: siolful, (silver); symbol from Latin: argentium." + "\n" +
				"Density (g/cc): 10.5" + "\n" +
				"Melting Point (K): 1235.1" + "\n" +
				"Boiling Point (K): 2485" + "\n" +
				"Appearance: Silvery-ductile, and malleable metal" + "\n" +
				"Atomic Radius (pm): 144" + "\n" +
				"Atomic Volume (cc/mol): 10.3" + "\n" +
				"Covalent Radius (pm): 134" + "\n" +
				"Ionic Radius: 89 (+2e) 126 (+1e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.237" + "\n" +
				"Fusion Heat (kJ/mol): 11.95" + "\n" +
				"Evaporation Heat (kJ/mol): 254.1" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 215.00" + "\n" +
				"Pauling Negativity Number: 1.93" + "\n" +
				"First Ionizing Energy (kJ/mol): 730.5" + "\n" +
				"Oxidation States: 2, 1" + "\n" +
				"Electronic Configuration: [Kr] 4d10 5s1" + "\n" +
				"Lattice Structure: Face-Centered Cubic (FCC)" + "\n" +
				"Lattice Constant (Å): 4.090" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(46, 
				"Element: Palladium" + "\n" +
				"Symbol: Pd" + "\n" +
				"Atomic Number: 46" + "\n" +
				"Atomic Weight: 106.42" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: William Wollaston" + "\n" +
				"Discovery Date: 1803 (England)" + "\n" +
				"Name Origin: Named after the asteroid, Pallas, discovered in 1803." + "\n" +
				"Density (g/cc): 12.02" + "\n" +
				"Melting Point (K): 1825" + "\n" +
				"Boiling Point (K): 3413" + "\n" +
				"Appearance: Silvery-white, soft, malleable and ductile metal" + "\n" +
				"Atomic Radius (pm): 137" + "\n" +
				"Atomic Volume (cc/mol): 8.9" + "\n" +
				"Covalent Radius (pm): 128" + "\n" +
				"Ionic Radius: 65 (+4e) 80 (+2e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.244" + "\n" +
				"Fusion Heat (kJ/mol): 17.24" + "\n" +
				"Evaporation Heat (kJ/mol): 372.4" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 275.00" + "\n" +
				"Pauling Negativity Number: 2.20" + "\n" +
				"First Ionizing Energy (kJ/mol): 803.5" + "\n" +
				"Oxidation States: 4, 2, 0" + "\n" +
				"Electronic Configuration: [Kr] 4d10" + "\n" +
				"Lattice Structure: Face-Centered Cubic (FCC)" + "\n" +
				"Lattice Constant (Å): 3.890" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(45, 
				"Element: Rhodium" + "\n" +
				"Symbol: Rh" + "\n" +
				"Atomic Number: 45" + "\n" +
				"Atomic Weight: 102.9055" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: William Wollaston" + "\n" +
				"Discovery Date: 1803 (England)" + "\n" +
				"Name Origin: Greek: rhodon (rose). Its salts give a rosy solution." + "\n" +
				"Density (g/cc): 12.41" + "\n" +
				"Melting Point (K): 2239" + "\n" +
				"Boiling Point (K): 4000" + "\n" +
				"Appearance: Silvery white, hard metal" + "\n" +
				"Atomic Radius (pm): 134" + "\n" +
				"Atomic Volume (cc/mol): 8.3" + "\n" +
				"Covalent Radius (pm): 125" + "\n" +
				"Ionic Radius: 68 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.244" + "\n" +
				"Fusion Heat (kJ/mol): 21.8" + "\n" +
				"Evaporation Heat (kJ/mol): 494" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 2.28" + "\n" +
				"First Ionizing Energy (kJ/mol): 719.5" + "\n" +
				"Oxidation States: 5, 4, 3, 2, 1, 0" + "\n" +
				"Electronic Configuration: [Kr] 4d8 5s1" + "\n" +
				"Lattice Structure: Face-Centered Cubic (FCC)" + "\n" +
				"Lattice Constant (Å): 3.800" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(44, 
				"Element: Ruthenium" + "\n" +
				"Symbol: Ru" + "\n" +
				"Atomic Number: 44" + "\n" +
				"Atomic Weight: 101.07" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: Karl Klaus" + "\n" +
				"Discovery Date: 1844 (Russia)" + "\n" +
				"Name Origin: Latin: Ruthenia (Russia)." + "\n" +
				"Density (g/cc): 12.41" + "\n" +
				"Melting Point (K): 2583" + "\n" +
				"Boiling Point (K): 4173" + "\n" +
				"Appearance: Rare, silver-gray, extremely brittle metal" + "\n" +
				"Atomic Radius (pm): 134" + "\n" +
				"Atomic Volume (cc/mol): 8.3" + "\n" +
				"Covalent Radius (pm): 125" + "\n" +
				"Ionic Radius: 67 (+4e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.238" + "\n" +
				"Fusion Heat (kJ/mol): (25.5)" + "\n" +
				"Evaporation Heat (kJ/mol): n/a" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 2.2" + "\n" +
				"First Ionizing Energy (kJ/mol): 710.3" + "\n" +
				"Oxidation States: 8, 6, 4, 3, 2, 0, -2" + "\n" +
				"Electronic Configuration: [Kr] 4d7 5s1" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 2.700" + "\n" +
				"Lattice C/A Ratio: 1.584" + "\n");
			details.put(43, 
				"Element: Technetium" + "\n" +
				"Symbol: Tc" + "\n" +
				"Atomic Number: 43" + "\n" +
				"Atomic Weight: 97.9072" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: Carlo Perrier, Emilio Segre" + "\n" +
				"Discovery Date: 1937 (Italy)" + "\n" +
				"Name Origin: Greek: technetos (artificial)." + "\n" +
				"Density (g/cc): 11.5" + "\n" +
				"Melting Point (K): 2445" + "\n" +
				"Boiling Point (K): 5150" + "\n" +
				"Appearance: Silvery-gray metal" + "\n" +
				"Atomic Radius (pm): 136" + "\n" +
				"Atomic Volume (cc/mol): 8.5" + "\n" +
				"Covalent Radius (pm): 127" + "\n" +
				"Ionic Radius: 56 (+7e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.243" + "\n" +
				"Fusion Heat (kJ/mol): 23.8" + "\n" +
				"Evaporation Heat (kJ/mol): 585" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.9" + "\n" +
				"First Ionizing Energy (kJ/mol): 702.2" + "\n" +
				"Oxidation States: 7" + "\n" +
				"Electronic Configuration: [Kr] 4d6 5s1" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 2.740" + "\n" +
				"Lattice C/A Ratio: 1.604" + "\n");
			details.put(42, 
				"Element: Molybdenum" + "\n" +
				"Symbol: Mo" + "\n" +
				"Atomic Number: 42" + "\n" +
				"Atomic Weight: 95.94" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: Carl Wilhelm Scheele" + "\n" +
				"Discovery Date: 1778 (Sweden)" + "\n" +
				"Name Origin: Greek: molybdos (lead)." + "\n" +
				"Density (g/cc): 10.22" + "\n" +
				"Melting Point (K): 2890" + "\n" +
				"Boiling Point (K): 4885" + "\n" +
				"Appearance: Silvery white, hard metal" + "\n" +
				"Atomic Radius (pm): 139" + "\n" +
				"Atomic Volume (cc/mol): 9.4" + "\n" +
				"Covalent Radius (pm): 130" + "\n" +
				"Ionic Radius: 62 (+6e) 70 (+4e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.251" + "\n" +
				"Fusion Heat (kJ/mol): 28" + "\n" +
				"Evaporation Heat (kJ/mol): ~590" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 380.00" + "\n" +
				"Pauling Negativity Number: 2.16" + "\n" +
				"First Ionizing Energy (kJ/mol): 684.8" + "\n" +
				"Oxidation States: 6, 5, 4, 3, 2, 0" + "\n" +
				"Electronic Configuration: [Kr] 4d5 5s1" + "\n" +
				"Lattice Structure: Body-Centered Cubic (BCC)" + "\n" +
				"Lattice Constant (Å): 3.150" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(41, 
				"Element: Niobium" + "\n" +
				"Symbol: Nb" + "\n" +
				"Atomic Number: 41" + "\n" +
				"Atomic Weight: 92.90638" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: Charles Hatchet" + "\n" +
				"Discovery Date: 1801 (England)" + "\n" +
				"Name Origin: Niobe; daughter of the mythical Greek king Tantalus." + "\n" +
				"Density (g/cc): 8.57" + "\n" +
				"Melting Point (K): 2741" + "\n" +
				"Boiling Point (K): 5015" + "\n" +
				"Appearance: Shiny white, soft, ductile metal" + "\n" +
				"Atomic Radius (pm): 146" + "\n" +
				"Atomic Volume (cc/mol): 10.8" + "\n" +
				"Covalent Radius (pm): 134" + "\n" +
				"Ionic Radius: 69 (+5e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.268" + "\n" +
				"Fusion Heat (kJ/mol): 26.8" + "\n" +
				"Evaporation Heat (kJ/mol): 680" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 275.00" + "\n" +
				"Pauling Negativity Number: 1.6" + "\n" +
				"First Ionizing Energy (kJ/mol): 663.6" + "\n" +
				"Oxidation States: 5, 3" + "\n" +
				"Electronic Configuration: [Kr] 4d4 5s1" + "\n" +
				"Lattice Structure: Body-Centered Cubic (BCC)" + "\n" +
				"Lattice Constant (Å): 3.300" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			// 'Zirconium' and 'Zr' both sort last, so index 117 in name mode and index 117 in
			// symbol mode both resolve to this key, 40.
			details.put(40, 
				"Element: Zirconium" + "\n" +
				"Symbol: Zr" + "\n" +
				"Atomic Number: 40" + "\n" +
				"Atomic Weight: 91.224" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: Martin Klaproth" + "\n" +
				"Discovery Date: 1789 (Germany)" + "\n" +
				"Name Origin: The mineral, zircon." + "\n" +
				"Density (g/cc): 6.506" + "\n" +
				"Melting Point (K): 2125" + "\n" +
				"Boiling Point (K): 4650" + "\n" +
				"Appearance: Gray-white, lustrous, corrosion-resistant metal" + "\n" +
				"Atomic Radius (pm): 160" + "\n" +
				"Atomic Volume (cc/mol): 14.1" + "\n" +
				"Covalent Radius (pm): 145" + "\n" +
				"Ionic Radius: 79 (+4e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.281" + "\n" +
				"Fusion Heat (kJ/mol): 19.2" + "\n" +
				"Evaporation Heat (kJ/mol): 567" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 250.00" + "\n" +
				"Pauling Negativity Number: 1.33" + "\n" +
				"First Ionizing Energy (kJ/mol): 659.7" + "\n" +
				"Oxidation States: 4" + "\n" +
				"Electronic Configuration: [Kr] 4d2 5s2" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 3.230" + "\n" +
				"Lattice C/A Ratio: 1.593" + "\n");
			details.put(39, 
				"Element: Yttrium" + "\n" +
				"Symbol: Y" + "\n" +
				"Atomic Number: 39" + "\n" +
				"Atomic Weight: 88.90585" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: Johann Gadolin" + "\n" +
				"Discovery Date: 1789 (Finland)" + "\n" +
				"Name Origin: The Swedish village, Ytterby, where one of its minerals was first found." + "\n" +
				"Density (g/cc): 4.47" + "\n" +
				"Melting Point (K): 1795" + "\n" +
				"Boiling Point (K): 3611" + "\n" +
				"Appearance: Silvery, ductile, fairly reactive metal" + "\n" +
				"Atomic Radius (pm): 178" + "\n" +
				"Atomic Volume (cc/mol): 19.8" + "\n" +
				"Covalent Radius (pm): 162" + "\n" +
				"Ionic Radius: 89.3 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.284" + "\n" +
				"Fusion Heat (kJ/mol): 11.5" + "\n" +
				"Evaporation Heat (kJ/mol): 367" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.22" + "\n" +
				"First Ionizing Energy (kJ/mol): 615.4" + "\n" +
				"Oxidation States: 3" + "\n" +
				"Electronic Configuration: [Kr] 4d1 5s2" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 3.650" + "\n" +
				"Lattice C/A Ratio: 1.571" + "\n");
			details.put(38, 
				"Element: Strontium" + "\n" +
				"Symbol: Sr" + "\n" +
				"Atomic Number: 38" + "\n" +
				"Atomic Weight: 87.62" + "\n" +
				"Element Classification: Alkaline-earth Metal" + "\n" +
				"Discovered By: A. Crawford" + "\n" +
				"Discovery Date: 1790 (Scotland)" + "\n" +
				"Name Origin: The Scottish town, Strontian." + "\n" +
				"Density (g/cc): 2.54" + "\n" +
				"Melting Point (K): 1042" + "\n" +
				"Boiling Point (K): 1657" + "\n" +
				"Appearance: Silvery, malleable metal" + "\n" +
				"Atomic Radius (pm): 215" + "\n" +
				"Atomic Volume (cc/mol): 33.7" + "\n" +
				"Covalent Radius (pm): 191" + "\n" +
				"Ionic Radius: 112 (+2e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.301" + "\n" +
				"Fusion Heat (kJ/mol): 9.20" + "\n" +
				"Evaporation Heat (kJ/mol): 144" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 0.95" + "\n" +
				"First Ionizing Energy (kJ/mol): 549.0" + "\n" +
				"Oxidation States: 2" + "\n" +
				"Electronic Configuration: [Kr] 5s2" + "\n" +
				"Lattice Structure: Face-Centered Cubic (FCC)" + "\n" +
				"Lattice Constant (Å): 6.080" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(37, 
				"Element: Rubidium" + "\n" +
				"Symbol: Rb" + "\n" +
				"Atomic Number: 37" + "\n" +
				"Atomic Weight: 85.4678" + "\n" +
				"Element Classification: Alkali Metal" + "\n" +
				"Discovered By: R. Bunsen, G. Kirchoff" + "\n" +
				"Discovery Date: 1861 (Germany)" + "\n" +
				"Name Origin: Latin: rubidus (deep red); the color its salts impart to flames." + "\n" +
				"Density (g/cc): 1.532" + "\n" +
				"Melting Point (K): 312.2" + "\n" +
				"Boiling Point (K): 961" + "\n" +
				"Appearance: Soft, silvery-white, highly reactive metal" + "\n" +
				"Atomic Radius (pm): 248" + "\n" +
				"Atomic Volume (cc/mol): 55.9" + "\n" +
				"Covalent Radius (pm): 216" + "\n" +
				"Ionic Radius: 147 (+1e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.360" + "\n" +
				"Fusion Heat (kJ/mol): 2.20" + "\n" +
				"Evaporation Heat (kJ/mol): 75.8" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 0.82" + "\n" +
				"First Ionizing Energy (kJ/mol): 402.8" + "\n" +
				"Oxidation States: 1" + "\n" +
				"Electronic Configuration: [Kr] 5s1" + "\n" +
				"Lattice Structure: Body-Centered Cubic (BCC)" + "\n" +
				"Lattice Constant (Å): 5.590" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(36, 
				"Element: Krypton" + "\n" +
				"Symbol: Kr" + "\n" +
				"Atomic Number: 36" + "\n" +
				"Atomic Weight: 83.8" + "\n" +
				"Element Classification: Inert Gas" + "\n" +
				"Discovered By: Sir William Ramsey, M.W. Travers" + "\n" +
				"Discovery Date: 1898 (Great Britain)" + "\n" +
				"Name Origin: Greek: kryptos (hidden)." + "\n" +
				"Density (g/cc): 2.155 (@ -153Â°C)" + "\n" +
				"Melting Point (K): 116.6" + "\n" +
				"Boiling Point (K): 120.85" + "\n" +
				"Appearance: Dense, colorless, odorless, and tasteless gas" + "\n" +
				"Atomic Radius (pm): n/a" + "\n" +
				"Atomic Volume (cc/mol): 32.2" + "\n" +
				"Covalent Radius (pm): 112" + "\n" +
				"Ionic Radius: n/a" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.247" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): 9.05" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 0.0" + "\n" +
				"First Ionizing Energy (kJ/mol): 1350.0" + "\n" +
				"Oxidation States: 2" + "\n" +
				"Electronic Configuration: [Ar] 3d10 4s2 4p6" + "\n" +
				"Lattice Structure: Face-Centered Cubic (FCC)" + "\n" +
				"Lattice Constant (Å): 5.720" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(35, 
				"Element: Bromine" + "\n" +
				"Symbol: Br" + "\n" +
				"Atomic Number: 35" + "\n" +
				"Atomic Weight: 79.904" + "\n" +
				"Element Classification: Halogen" + "\n" +
				"Discovered By: Antoine J. Balard" + "\n" +
				"Discovery Date: 1826 (France)" + "\n" +
				"Name Origin: Greek: bromos (stench)." + "\n" +
				"Density (g/cc): 3.12" + "\n" +
				"Melting Point (K): 265.9" + "\n" +
				"Boiling Point (K): 331.9" + "\n" +
				"Appearance: Reddish-brown liquid" + "\n" +
				"Atomic Radius (pm): n/a" + "\n" +
				"Atomic Volume (cc/mol): 23.5" + "\n" +
				"Covalent Radius (pm): 114" + "\n" +
				"Ionic Radius: 47 (+5e) 196 (-1e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.473 (Br-Br)" + "\n" +
				"Fusion Heat (kJ/mol): 10.57 (Br-Br)" + "\n" +
				"Evaporation Heat (kJ/mol): 29.56 (Br-Br)" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 2.96" + "\n" +
				"First Ionizing Energy (kJ/mol): 1142.0" + "\n" +
				"Oxidation States: 7, 5, 3, 1, -1" + "\n" +
				"Electronic Configuration: [Ar] 3d10 4s2 4p5" + "\n" +
				"Lattice Structure: Orthorhombic (ORC)" + "\n" +
				"Lattice Constant (Å): 6.670" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(34, 
				"Element: Selenium" + "\n" +
				"Symbol: Se" + "\n" +
				"Atomic Number: 34" + "\n" +
				"Atomic Weight: 78.96" + "\n" +
				"Element Classification: Non-Metal" + "\n" +
				"Discovered By: Jons Jacob Berzelius" + "\n" +
				"Discovery Date: 1818 (Sweden)" + "\n" +
				"Name Origin: Greek: selene (moon)." + "\n" +
				"Density (g/cc): 4.79" + "\n" +
				"Melting Point (K): 490" + "\n" +
				"Boiling Point (K): 958.1" + "\n" +
				"Appearance: A soft metalloid similar to sulfur" + "\n" +
				"Atomic Radius (pm): 140" + "\n" +
				"Atomic Volume (cc/mol): 16.5" + "\n" +
				"Covalent Radius (pm): 116" + "\n" +
				"Ionic Radius: 42 (+6e) 191 (-2e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.321 (Se-Se)" + "\n" +
				"Fusion Heat (kJ/mol): 5.23" + "\n" +
				"Evaporation Heat (kJ/mol): 59.7" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 2.55" + "\n" +
				"First Ionizing Energy (kJ/mol): 940.4" + "\n" +
				"Oxidation States: 6, 4, -2" + "\n" +
				"Electronic Configuration: [Ar] 3d10 4s2 4p4" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 4.360" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(33, 
				"Element: Arsenic" + "\n" +
				"Symbol: As" + "\n" +
				"Atomic Number: 33" + "\n" +
				"Atomic Weight: 74.92159" + "\n" +
				"Element Classification: Semimetallic" + "\n" +
				"Discovered By: Known to the ancients." + "\n" +
				"Discovery Date: n/a (Unknown)" + "\n" +
				"Name Origin: Greek: arsenikon; Latin: arsenicum, (both names for yellow pigment)." + "\n" +
				"Density (g/cc): 5.73 (grey arsenic)" + "\n" +
				"Melting Point (K): 1090" + "\n" +
				"Boiling Point (K): 876" + "\n" +
				"Appearance: Steel gray, brittle semimetal" + "\n" +
				"Atomic Radius (pm): 139" + "\n" +
				"Atomic Volume (cc/mol): 13.1" + "\n" +
				"Covalent Radius (pm): 120" + "\n" +
				"Ionic Radius: 46 (+5e) 222 (-3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.328" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): 32.4" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 285.00" + "\n" +
				"Pauling Negativity Number: 2.18" + "\n" +
				"First Ionizing Energy (kJ/mol): 946.2" + "\n" +
				"Oxidation States: 5, 3, -2" + "\n" +
				"Electronic Configuration: [Ar] 3d10 4s2 4p3" + "\n" +
				"Lattice Structure: Rhombohedral (RHL)" + "\n" +
				"Lattice Constant (Å): 4.130" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(32, 
				"Element: Germanium" + "\n" +
				"Symbol: Ge" + "\n" +
				"Atomic Number: 32" + "\n" +
				"Atomic Weight: 72.61" + "\n" +
				"Element Classification: Semimetallic" + "\n" +
				"Discovered By: Clemens Winkler" + "\n" +
				"Discovery Date: 1886 (Germany)" + "\n" +
				"Name Origin: Latin: Germania (Germany)." + "\n" +
				"Density (g/cc): 5.323" + "\n" +
				"Melting Point (K): 1210.6" + "\n" +
				"Boiling Point (K): 3103" + "\n" +
				"Appearance: Grayish-white metal" + "\n" +
				"Atomic Radius (pm): 137" + "\n" +
				"Atomic Volume (cc/mol): 13.6" + "\n" +
				"Covalent Radius (pm): 122" + "\n" +
				"Ionic Radius: 53 (+4e) 73 (+2e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.322" + "\n" +
				"Fusion Heat (kJ/mol): 36.8" + "\n" +
				"Evaporation Heat (kJ/mol): 328" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 360.00" + "\n" +
				"Pauling Negativity Number: 2.01" + "\n" +
				"First Ionizing Energy (kJ/mol): 760.0" + "\n" +
				"Oxidation States: 4" + "\n" +
				"Electronic Configuration: [Ar] 3d10 4s2 4p2" + "\n" +
				"Lattice Structure: Diagonal (DIA)" + "\n" +
				"Lattice Constant (Å): 5.660" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(31, 
				"Element: Gallium" + "\n" +
				"Symbol: Ga" + "\n" +
				"Atomic Number: 31" + "\n" +
				"Atomic Weight: 69.723" + "\n" +
				"Element Classification: Other Metal" + "\n" +
				"Discovered By: Paul-Emile Lecoq de Boisbaudran" + "\n" +
				"Discovery Date: 1875 (France)" + "\n" +
				"Name Origin: Latin: Gallia (France)." + "\n" +
				"Density (g/cc): 5.91" + "\n" +
				"Melting Point (K): 302.93" + "\n" +
				"Boiling Point (K): 2676" + "\n" +
				"Appearance: Soft, blue-white metal" + "\n" +
				"Atomic Radius (pm): 141" + "\n" +
				"Atomic Volume (cc/mol): 11.8" + "\n" +
				"Covalent Radius (pm): 126" + "\n" +
				"Ionic Radius: 62 (+3e) 81 (+1e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.372" + "\n" +
				"Fusion Heat (kJ/mol): 5.59" + "\n" +
				"Evaporation Heat (kJ/mol): 270.3" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 240.00" + "\n" +
				"Pauling Negativity Number: 1.81" + "\n" +
				"First Ionizing Energy (kJ/mol): 578.7" + "\n" +
				"Oxidation States: 3" + "\n" +
				"Electronic Configuration: [Ar] 3d10 4s2 4p1" + "\n" +
				"Lattice Structure: Orthorhombic (ORC)" + "\n" +
				"Lattice Constant (Å): 4.510" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(30, 
				"Element: Zinc" + "\n" +
				"Symbol: Zn" + "\n" +
				"Atomic Number: 30" + "\n" +
				"Atomic Weight: 65.39" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: Known to the ancients." + "\n" +
				"Discovery Date: n/a (Germany)" + "\n" +
				"Name Origin: German: zink (German for tin)." + "\n" +
				"Density (g/cc): 7.133" + "\n" +
				"Melting Point (K): 692.73" + "\n" +
				"Boiling Point (K): 1180" + "\n" +
				"Appearance: Bluish-silver, ductile metal" + "\n" +
				"Atomic Radius (pm): 138" + "\n" +
				"Atomic Volume (cc/mol): 9.2" + "\n" +
				"Covalent Radius (pm): 125" + "\n" +
				"Ionic Radius: 74 (+2e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.388" + "\n" +
				"Fusion Heat (kJ/mol): 7.28" + "\n" +
				"Evaporation Heat (kJ/mol): 114.8" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 234.00" + "\n" +
				"Pauling Negativity Number: 1.65" + "\n" +
				"First Ionizing Energy (kJ/mol): 905.8" + "\n" +
				"Oxidation States: 2" + "\n" +
				"Electronic Configuration: [Ar] 3d10 4s2" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 2.660" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(29, 
				"Element: Copper" + "\n" +
				"Symbol: Cu" + "\n" +
				"Atomic Number: 29" + "\n" +
				"Atomic Weight: 63.546" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: Known to the ancients." + "\n" +
				"Discovery Date: n/a (Unknown)" + "\n" +
				"Name Origin: Symbol from Latin: cuprum (island of Cyprus famed for its copper mines)." + "\n" +
				"Density (g/cc): 8.96" + "\n" +
				"Melting Point (K): 1356.6" + "\n" +
				"Boiling Point (K): 2840" + "\n" +
				"Appearance: Malleable, ductile, reddish-brown metal" + "\n" +
				"Atomic Radius (pm): 128" + "\n" +
				"Atomic Volume (cc/mol): 7.1" + "\n" +
				"Covalent Radius (pm): 117" + "\n" +
				"Ionic Radius: 72 (+2e) 96 (+1e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.385" + "\n" +
				"Fusion Heat (kJ/mol): 13.01" + "\n" +
				"Evaporation Heat (kJ/mol): 304.6" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 315.00" + "\n" +
				"Pauling Negativity Number: 1.90" + "\n" +
				"First Ionizing Energy (kJ/mol): 745.0" + "\n" +
				"Oxidation States: 2, 1" + "\n" +
				"Electronic Configuration: [Ar] 3d10 4s1" + "\n" +
				"Lattice Structure: Face-Centered Cubic (FCC)" + "\n" +
				"Lattice Constant (Å): 3.610" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(28, 
				"Element: Nickel" + "\n" +
				"Symbol: Ni" + "\n" +
				"Atomic Number: 28" + "\n" +
				"Atomic Weight: 58.6934" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: Axel Cronstedt" + "\n" +
				"Discovery Date: 1751 (Sweden)" + "\n" +
				"Name Origin: German: kupfernickel (devil's copper)." + "\n" +
				"Density (g/cc): 8.902" + "\n" +
				"Melting Point (K): 1726" + "\n" +
				"Boiling Point (K): 3005" + "\n" +
				"Appearance: Hard, malleable, silvery-white metal" + "\n" +
				"Atomic Radius (pm): 124" + "\n" +
				"Atomic Volume (cc/mol): 6.6" + "\n" +
				"Covalent Radius (pm): 115" + "\n" +
				"Ionic Radius: 69 (+2e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.443" + "\n" +
				"Fusion Heat (kJ/mol): 17.61" + "\n" +
				"Evaporation Heat (kJ/mol): 378.6" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 375.00" + "\n" +
				"Pauling Negativity Number: 1.91" + "\n" +
				"First Ionizing Energy (kJ/mol): 736.2" + "\n" +
				"Oxidation States: 3, 2, 0" + "\n" +
				"Electronic Configuration: [Ar] 3d8 4s2" + "\n" +
				"Lattice Structure: Face-Centered Cubic (FCC)" + "\n" +
				"Lattice Constant (Å): 3.520" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(27, 
				"Element: Cobalt" + "\n" +
				"Symbol: Co" + "\n" +
				"Atomic Number: 27" + "\n" +
				"Atomic Weight: 58.9332" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: George Brandt" + "\n" +
				"Discovery Date: 1739 (Sweden)" + "\n" +
				"Name Origin: German: kobold (goblin)." + "\n" +
				"Density (g/cc): 8.9" + "\n" +
				"Melting Point (K): 1768" + "\n" +
				"Boiling Point (K): 3143" + "\n" +
				"Appearance: Hard, ductile, lustrous bluish-gray metal" + "\n" +
				"Atomic Radius (pm): 125" + "\n" +
				"Atomic Volume (cc/mol): 6.7" + "\n" +
				"Covalent Radius (pm): 116" + "\n" +
				"Ionic Radius: 63 (+3e) 72 (+2e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.456" + "\n" +
				"Fusion Heat (kJ/mol): 15.48" + "\n" +
				"Evaporation Heat (kJ/mol): 389.1" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 385.00" + "\n" +
				"Pauling Negativity Number: 1.88" + "\n" +
				"First Ionizing Energy (kJ/mol): 758.1" + "\n" +
				"Oxidation States: 3, 2, 0, -1" + "\n" +
				"Electronic Configuration: [Ar] 3d7 4s2" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 2.510" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			// Symbol mode reaches this entry from 'Fe' only through element_symbol, since the
			// symbol does not start like the name 'Iron'. No lookup here works out a number from
			// the letters of a symbol.
			details.put(26, 
				"Element: Iron" + "\n" +
				"Symbol: Fe" + "\n" +
				"Atomic Number: 26" + "\n" +
				"Atomic Weight: 55.847" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: Known to the ancients." + "\n" +
				"Discovery Date: n/a (Unknown)" + "\n" +
				"Name Origin: Anglo-Saxon: iron; symbol from Latin: ferrum (iron)." + "\n" +
				"Density (g/cc): 7.874" + "\n" +
				"Melting Point (K): 1808" + "\n" +
				"Boiling Point (K): 3023" + "\n" +
				"Appearance: Malleable, ductile, silvery-white metal" + "\n" +
				"Atomic Radius (pm): 126" + "\n" +
				"Atomic Volume (cc/mol): 7.1" + "\n" +
				"Covalent Radius (pm): 117" + "\n" +
				"Ionic Radius: 64 (+3e) 74 (+2e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.443" + "\n" +
				"Fusion Heat (kJ/mol): 13.8" + "\n" +
				"Evaporation Heat (kJ/mol): ~340" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 460.00" + "\n" +
				"Pauling Negativity Number: 1.83" + "\n" +
				"First Ionizing Energy (kJ/mol): 759.1" + "\n" +
				"Oxidation States: 6, 3, 2, 0, -2" + "\n" +
				"Electronic Configuration: [Ar] 3d6 4s2" + "\n" +
				"Lattice Structure: Body-Centered Cubic (BCC)" + "\n" +
				"Lattice Constant (Å): 2.870" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(25, 
				"Element: Manganese" + "\n" +
				"Symbol: Mn" + "\n" +
				"Atomic Number: 25" + "\n" +
				"Atomic Weight: 54.93805" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: Johann Gahn" + "\n" +
				"Discovery Date: 1774 (Sweden)" + "\n" +
				"Name Origin: Latin: magnes (magnet); Italian: manganese." + "\n" +
				"Density (g/cc): 7.21" + "\n" +
				"Melting Point (K): 1517" + "\n" +
				"Boiling Point (K): 2235" + "\n" +
				"Appearance: Hard, brittle, gray-white metal" + "\n" +
				"Atomic Radius (pm): 135" + "\n" +
				"Atomic Volume (cc/mol): 7.39" + "\n" +
				"Covalent Radius (pm): 117" + "\n" +
				"Ionic Radius: 46 (+7e) 80 (+2e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.477" + "\n" +
				"Fusion Heat (kJ/mol): (13.4)" + "\n" +
				"Evaporation Heat (kJ/mol): 221" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 400.00" + "\n" +
				"Pauling Negativity Number: 1.55" + "\n" +
				"First Ionizing Energy (kJ/mol): 716.8" + "\n" +
				"Oxidation States: 7, 6, 4, 3, 2, 0, -1" + "\n" +
				"Electronic Configuration: [Ar] 3d5 4s2" + "\n" +
				"Lattice Structure: Cubic (CUB)" + "\n" +
				"Lattice Constant (Å): 8.890" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(24, 
				"Element: Chromium" + "\n" +
				"Symbol: Cr" + "\n" +
				"Atomic Number: 24" + "\n" +
				"Atomic Weight: 51.9961" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: Louis Vauquelin" + "\n" +
				"Discovery Date: 1797 (France)" + "\n" +
				"Name Origin: Greek: chroma (color)." + "\n" +
				"Density (g/cc): 7.18" + "\n" +
				"Melting Point (K): 2130" + "\n" +
				"Boiling Point (K): 2945" + "\n" +
				"Appearance: Very hard, crystalline, steel-gray metal" + "\n" +
				"Atomic Radius (pm): 130" + "\n" +
				"Atomic Volume (cc/mol): 7.23" + "\n" +
				"Covalent Radius (pm): 118" + "\n" +
				"Ionic Radius: 52 (+6e) 63 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.488" + "\n" +
				"Fusion Heat (kJ/mol): 21" + "\n" +
				"Evaporation Heat (kJ/mol): 342" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 460.00" + "\n" +
				"Pauling Negativity Number: 1.66" + "\n" +
				"First Ionizing Energy (kJ/mol): 652.4" + "\n" +
				"Oxidation States: 6, 3, 2, 0" + "\n" +
				"Electronic Configuration: [Ar] 3d5 4s1" + "\n" +
				"Lattice Structure: Body-Centered Cubic (BCC)" + "\n" +
				"Lattice Constant (Å): 2.880" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(23, 
				"Element: Vanadium" + "\n" +
				"Symbol: V" + "\n" +
				"Atomic Number: 23" + "\n" +
				"Atomic Weight: 50.9415" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: Nils Gabriel Sefstrom" + "\n" +
				"Discovery Date: 1830 (Sweden)" + "\n" +
				"Name Origin: The scandinavian goddess, Vanadis." + "\n" +
				"Density (g/cc): 6.11" + "\n" +
				"Melting Point (K): 2160" + "\n" +
				"Boiling Point (K): 3650" + "\n" +
				"Appearance: Soft, ductile, silvery-white metal" + "\n" +
				"Atomic Radius (pm): 134" + "\n" +
				"Atomic Volume (cc/mol): 8.35" + "\n" +
				"Covalent Radius (pm): 122" + "\n" +
				"Ionic Radius: 59 (+5e) 74 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.485" + "\n" +
				"Fusion Heat (kJ/mol): 17.5" + "\n" +
				"Evaporation Heat (kJ/mol): 460" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 390.00" + "\n" +
				"Pauling Negativity Number: 1.63" + "\n" +
				"First Ionizing Energy (kJ/mol): 650.1" + "\n" +
				"Oxidation States: 5, 4, 3, 2, 0" + "\n" +
				"Electronic Configuration: [Ar] 3d3 4s2" + "\n" +
				"Lattice Structure: Body-Centered Cubic (BCC)" + "\n" +
				"Lattice Constant (Å): 3.020" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(22, 
				"Element: Titanium" + "\n" +
				"Symbol: Ti" + "\n" +
				"Atomic Number: 22" + "\n" +
				"Atomic Weight: 47.88" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: William Gregor" + "\n" +
				"Discovery Date: 1791 (England)" + "\n" +
				"Name Origin: Greek: titanos (Titans)." + "\n" +
				"Density (g/cc): 4.54" + "\n" +
				"Melting Point (K): 1933" + "\n" +
				"Boiling Point (K): 3560" + "\n" +
				"Appearance: Shiny, dark-gray metal" + "\n" +
				"Atomic Radius (pm): 147" + "\n" +
				"Atomic Volume (cc/mol): 10.6" + "\n" +
				"Covalent Radius (pm): 132" + "\n" +
				"Ionic Radius: 68 (+4e) 94 (+2e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.523" + "\n" +
				"Fusion Heat (kJ/mol): 18.8" + "\n" +
				"Evaporation Heat (kJ/mol): 422.6" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 380.00" + "\n" +
				"Pauling Negativity Number: 1.54" + "\n" +
				"First Ionizing Energy (kJ/mol): 657.8" + "\n" +
				"Oxidation States: 4, 3" + "\n" +
				"Electronic Configuration: [Ar] 3d2 4s2" + "\n" +
				"Lattice Structure: 1.588" + "\n" +
				"Lattice Constant (Å): 2.950" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(21, 
				"Element: Scandium" + "\n" +
				"Symbol: Sc" + "\n" +
				"Atomic Number: 21" + "\n" +
				"Atomic Weight: 44.95591" + "\n" +
				"Element Classification: Transition Metal" + "\n" +
				"Discovered By: Lars Nilson" + "\n" +
				"Discovery Date: 1879 (Sweden)" + "\n" +
				"Name Origin: Latin: Scandia, Scandinavia." + "\n" +
				"Density (g/cc): 2.99" + "\n" +
				"Melting Point (K): 1814" + "\n" +
				"Boiling Point (K): 3104" + "\n" +
				"Appearance: Fairly soft, silvery-white metal" + "\n" +
				"Atomic Radius (pm): 162" + "\n" +
				"Atomic Volume (cc/mol): 15.0" + "\n" +
				"Covalent Radius (pm): 144" + "\n" +
				"Ionic Radius: 72.3 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.556" + "\n" +
				"Fusion Heat (kJ/mol): 15.8" + "\n" +
				"Evaporation Heat (kJ/mol): 332.7" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 1.36" + "\n" +
				"First Ionizing Energy (kJ/mol): 630.8" + "\n" +
				"Oxidation States: 3" + "\n" +
				"Electronic Configuration: [Ar] 3d1 4s2" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 3.310" + "\n" +
				"Lattice C/A Ratio: 1.594" + "\n");
			details.put(20, 
				"Element: Calcium" + "\n" +
				"Symbol: Ca" + "\n" +
				"Atomic Number: 20" + "\n" +
				"Atomic Weight: 40.078" + "\n" +
				"Element Classification: Alkaline-earth Metal" + "\n" +
				"Discovered By: Sir Humphrey Davy" + "\n" +
				"Discovery Date: 1808 (England)" + "\n" +
				"Name Origin: Latin: calx, calcis (lime)." + "\n" +
				"Density (g/cc): 1.55" + "\n" +
				"Melting Point (K): 1112" + "\n" +
				"Boiling Point (K): 1757" + "\n" +
				"Appearance: Fairly hard, silvery-white metal" + "\n" +
				"Atomic Radius (pm): 197" + "\n" +
				"Atomic Volume (cc/mol): 29.9" + "\n" +
				"Covalent Radius (pm): 174" + "\n" +
				"Ionic Radius: 99 (+2e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.653" + "\n" +
				"Fusion Heat (kJ/mol): 9.20" + "\n" +
				"Evaporation Heat (kJ/mol): 153.6" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 230.00" + "\n" +
				"Pauling Negativity Number: 1.00" + "\n" +
				"First Ionizing Energy (kJ/mol): 589.4" + "\n" +
				"Oxidation States: 2" + "\n" +
				"Electronic Configuration: [Ar] 4s2" + "\n" +
				"Lattice Structure: Face-Centered Cubic (FCC)" + "\n" +
				"Lattice Constant (Å): 5.580" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(19, 
				"Element: Potassium" + "\n" +
				"Symbol: K" + "\n" +
				"Atomic Number: 19" + "\n" +
				"Atomic Weight: 39.0983" + "\n" +
				"Element Classification: Alkali Metal" + "\n" +
				"Discovered By: Sir Humphrey Davy" + "\n" +
				"Discovery Date: 1807 (England)" + "\n" +
				"Name Origin: English: pot ash; symbol from Latin: kalium, (alkali)." + "\n" +
				"Density (g/cc): 0.856" + "\n" +
				"Melting Point (K): 336.8" + "\n" +
				"Boiling Point (K): 1047" + "\n" +
				"Appearance: Soft, waxy, silvery-white metal" + "\n" +
				"Atomic Radius (pm): 235" + "\n" +
				"Atomic Volume (cc/mol): 45.3" + "\n" +
				"Covalent Radius (pm): 203" + "\n" +
				"Ionic Radius: 133 (+1e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.753" + "\n" +
				"Fusion Heat (kJ/mol): 102.5" + "\n" +
				"Evaporation Heat (kJ/mol): 2.33" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 100.00" + "\n" +
				"Pauling Negativity Number: 0.82" + "\n" +
				"First Ionizing Energy (kJ/mol): 418.5" + "\n" +
				"Oxidation States: 1" + "\n" +
				"Electronic Configuration: [Ar] 4s1" + "\n" +
				"Lattice Structure: Body-Centered Cubic (BCC)" + "\n" +
				"Lattice Constant (Å): 5.230" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(18, 
				"Element: Argon" + "\n" +
				"Symbol: Ar" + "\n" +
				"Atomic Number: 18" + "\n" +
				"Atomic Weight: 39.948" + "\n" +
				"Element Classification: Inert Gas" + "\n" +
				"Discovered By: Sir William Ramsey, Baron Rayleigh" + "\n" +
				"Discovery Date: 1894 (Scotland)" + "\n" +
				"Name Origin: Greek: argos (inactive)." + "\n" +
				"Density (g/cc): 1.40 (@ -186Â°C)" + "\n" +
				"Melting Point (K): 83.8" + "\n" +
				"Boiling Point (K): 87.3" + "\n" +
				"Appearance: Colorless, tasteless, odorless noble gas" + "\n" +
				"Atomic Radius (pm): 2-" + "\n" +
				"Atomic Volume (cc/mol): 24.2" + "\n" +
				"Covalent Radius (pm): 98" + "\n" +
				"Ionic Radius: n/a" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.138" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): 6.52" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 85.00" + "\n" +
				"Pauling Negativity Number: 0.0" + "\n" +
				"First Ionizing Energy (kJ/mol): 1519.6" + "\n" +
				"Oxidation States: n/a" + "\n" +
				"Electronic Configuration: [Ne] 3s2 3p6" + "\n" +
				"Lattice Structure: Face-Centered Cubic (FCC)" + "\n" +
				"Lattice Constant (Å): 5.260" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(17, 
				"Element: Chlorine" + "\n" +
				"Symbol: Cl" + "\n" +
				"Atomic Number: 17" + "\n" +
				"Atomic Weight: 35.4527" + "\n" +
				"Element Classification: Halogen" + "\n" +
				"Discovered By: Carl Wilhelm Scheele" + "\n" +
				"Discovery Date: 1774 (Sweden)" + "\n" +
				"Name Origin: Greek: chloros (greenish yellow)." + "\n" +
				"Density (g/cc): 1.56 (@ -33.6\u00c2\u00b0C)" + "\n" +
				"Melting Point (K): 172.2" + "\n" +
				"Boiling Point (K): 238.6" + "\n" +
				"Appearance: Greenish-yellow, disagreeable gas" + "\n" +
				"Atomic Radius (pm): n/a" + "\n" +
				"Atomic Volume (cc/mol): 18.7" + "\n" +
				"Covalent Radius (pm): 99" + "\n" +
				"Ionic Radius: 27 (+7e) 181 (-1e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.477 (Cl-Cl)" + "\n" +
				"Fusion Heat (kJ/mol): 6.41 (Cl-Cl)" + "\n" +
				"Evaporation Heat (kJ/mol): 20.41 (Cl-Cl)" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 3.16" + "\n" +
				"First Ionizing Energy (kJ/mol): 1254.9" + "\n" +
				"Oxidation States: 7, 5, 3, 1, -1" + "\n" +
				"Electronic Configuration: [Ne] 3s2 3p5" + "\n" +
				"Lattice Structure: Orthorhombic (ORC)" + "\n" +
				"Lattice Constant (Å): 6.240" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(16, 
				"Element: Sulfur" + "\n" +
				"Symbol: S" + "\n" +
				"Atomic Number: 16" + "\n" +
				"Atomic Weight: 32.066" + "\n" +
				"Element Classification: Non-Metal" + "\n" +
				"Discovered By: Known to the ancients." + "\n" +
				"Discovery Date: n/a (Unknown)" + "\n" +
				"Name Origin: Latin: sulphur (brimstone)." + "\n" +
				"Density (g/cc): 2.070" + "\n" +
				"Melting Point (K): 386" + "\n" +
				"Boiling Point (K): 717.824" + "\n" +
				"Appearance: Tasteless, odorless, light-yellow, brittle solid" + "\n" +
				"Atomic Radius (pm): 127" + "\n" +
				"Atomic Volume (cc/mol): 15.5" + "\n" +
				"Covalent Radius (pm): 102" + "\n" +
				"Ionic Radius: 30 (+6e) 184 (-2e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.732" + "\n" +
				"Fusion Heat (kJ/mol): 1.23" + "\n" +
				"Evaporation Heat (kJ/mol): 10.5" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 2.58" + "\n" +
				"First Ionizing Energy (kJ/mol): 999.0" + "\n" +
				"Oxidation States: 6, 4, 2, -2" + "\n" +
				"Electronic Configuration: [Ne] 3s2 3p4" + "\n" +
				"Lattice Structure: Orthorhombic (ORC)" + "\n" +
				"Lattice Constant (Å): 10.470" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(15, 
				"Element: Phosphorus" + "\n" +
				"Symbol: P" + "\n" +
				"Atomic Number: 15" + "\n" +
				"Atomic Weight: 30.973762" + "\n" +
				"Element Classification: Non-Metal" + "\n" +
				"Discovered By: Hennig Brand" + "\n" +
				"Discovery Date: 1669 (Germany)" + "\n" +
				"Name Origin: Greek: phosphoros, (bringer of light)." + "\n" +
				"Density (g/cc): 1.82 (white phosphorus)" + "\n" +
				"Melting Point (K): 317.3" + "\n" +
				"Boiling Point (K): 553" + "\n" +
				"Appearance: The most common white form is a waxy, phosphorescent solid" + "\n" +
				"Atomic Radius (pm): 128" + "\n" +
				"Atomic Volume (cc/mol): 17.0" + "\n" +
				"Covalent Radius (pm): 106" + "\n" +
				"Ionic Radius: 35 (+5e) 212 (-3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.757" + "\n" +
				"Fusion Heat (kJ/mol): 2.51" + "\n" +
				"Evaporation Heat (kJ/mol): 49.8" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 2.19" + "\n" +
				"First Ionizing Energy (kJ/mol): 1011.2" + "\n" +
				"Oxidation States: 5, 3, -3" + "\n" +
				"Electronic Configuration: [Ne] 3s2 3p3" + "\n" +
				"Lattice Structure: Cubic (CUB)" + "\n" +
				"Lattice Constant (Å): 7.170" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(14, 
				"Element: Silicon" + "\n" +
				"Symbol: Si" + "\n" +
				"Atomic Number: 14" + "\n" +
				"Atomic Weight: 28.0855" + "\n" +
				"Element Classification: Semimetallic" + "\n" +
				"Discovered By: Jons Jacob Berzelius" + "\n" +
				"Discovery Date: 1824 (Sweden)" + "\n" +
				"Name Origin: Latin: silex, silicus, (flint)." + "\n" +
				"Density (g/cc): 2.33" + "\n" +
				"Melting Point (K): 1683" + "\n" +
				"Boiling Point (K): 2628" + "\n" +
				"Appearance: Amorphous form is brown powder; crystalline form has a gray" + "\n" +
				"Atomic Radius (pm): 132" + "\n" +
				"Atomic Volume (cc/mol): 12.1" + "\n" +
				"Covalent Radius (pm): 111" + "\n" +
				"Ionic Radius: 42 (+4e) 271 (-4e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.703" + "\n" +
				"Fusion Heat (kJ/mol): 50.6" + "\n" +
				"Evaporation Heat (kJ/mol): 383" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 625.00" + "\n" +
				"Pauling Negativity Number: 1.90" + "\n" +
				"First Ionizing Energy (kJ/mol): 786.0" + "\n" +
				"Oxidation States: 4, -4" + "\n" +
				"Electronic Configuration: [Ne] 3s2 3p2" + "\n" +
				"Lattice Structure: Diagonal (DIA)" + "\n" +
				"Lattice Constant (Å): 5.430" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			// Name mode reaches this entry at index 1, and symbol mode at index 2 ('Ac', 'Ag',
			// 'Al'). Both paths end by matching the exact string 'Aluminum' held in atomic_number,
			// which gives 13.
			details.put(13, 
				"Element: Aluminum" + "\n" +
				"Symbol: Al" + "\n" +
				"Atomic Number: 13" + "\n" +
				"Atomic Weight: 26.981539" + "\n" +
				"Element Classification: Other Metal" + "\n" +
				"Discovered By: Hans Christian Oersted" + "\n" +
				"Discovery Date: 1825 (Denmark)" + "\n" +
				"Name Origin: Latin: alumen, aluminis, (alum)." + "\n" +
				"Density (g/cc): 2.6989" + "\n" +
				"Melting Point (K): 933.5" + "\n" +
				"Boiling Point (K): 2740" + "\n" +
				"Appearance: Soft, lightweight, silvery-white metal" + "\n" +
				"Atomic Radius (pm): 143" + "\n" +
				"Atomic Volume (cc/mol): 10.0" + "\n" +
				"Covalent Radius (pm): 118" + "\n" +
				"Ionic Radius: 51 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.900" + "\n" +
				"Fusion Heat (kJ/mol): 10.75" + "\n" +
				"Evaporation Heat (kJ/mol): 284.1" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 394.00" + "\n" +
				"Pauling Negativity Number: 1.61" + "\n" +
				"First Ionizing Energy (kJ/mol): 577.2" + "\n" +
				"Oxidation States: 3" + "\n" +
				"Electronic Configuration: [Ne] 3s2 3p1" + "\n" +
				"Lattice Structure: Face-Centered Cubic (FCC)" + "\n" +
				"Lattice Constant (Å): 4.050" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(12, 
				"Element: Magnesium" + "\n" +
				"Symbol: Mg" + "\n" +
				"Atomic Number: 12" + "\n" +
				"Atomic Weight: 24.305" + "\n" +
				"Element Classification: Alkaline-earth Metal" + "\n" +
				"Discovered By: Sir Humphrey Davy" + "\n" +
				"Discovery Date: 1808 (England)" + "\n" +
				"Name Origin: Magnesia, ancient city in district of Thessaly, Greece." + "\n" +
				"Density (g/cc): 1.738" + "\n" +
				"Melting Point (K): 922" + "\n" +
				"Boiling Point (K): 1363" + "\n" +
				"Appearance: Lightweight, malleable, silvery-white metal" + "\n" +
				"Atomic Radius (pm): 160" + "\n" +
				"Atomic Volume (cc/mol): 14.0" + "\n" +
				"Covalent Radius (pm): 136" + "\n" +
				"Ionic Radius: 66 (+2e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 1.025" + "\n" +
				"Fusion Heat (kJ/mol): 9.20" + "\n" +
				"Evaporation Heat (kJ/mol): 131.8" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 318.00" + "\n" +
				"Pauling Negativity Number: 1.31" + "\n" +
				"First Ionizing Energy (kJ/mol): 737.3" + "\n" +
				"Oxidation States: 2" + "\n" +
				"Electronic Configuration: [Ne] 3s2" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 3.210" + "\n" +
				"Lattice C/A Ratio: 1.624" + "\n");
			details.put(11, 
				"Element: Sodium" + "\n" +
				"Symbol: Na" + "\n" +
				"Atomic Number: 11" + "\n" +
				"Atomic Weight: 22.989768" + "\n" +
				"Element Classification: Alkali Metal" + "\n" +
				"Discovered By: Sir Humphrey Davy" + "\n" +
				"Discovery Date: 1807 (England)" + "\n" +
				"Name Origin: Medieval Latin: sodanum, (headache remedy); symbol from Latin natrium, (sodium carbonate)." + "\n" +
				"Density (g/cc): 0.971" + "\n" +
				"Melting Point (K): 370.96" + "\n" +
				"Boiling Point (K): 1156.1" + "\n" +
				"Appearance: Soft, silvery-white metal" + "\n" +
				"Atomic Radius (pm): 190" + "\n" +
				"Atomic Volume (cc/mol): 23.7" + "\n" +
				"Covalent Radius (pm): 154" + "\n" +
				"Ionic Radius: 97 (+1e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 1.222" + "\n" +
				"Fusion Heat (kJ/mol): 2.64" + "\n" +
				"Evaporation Heat (kJ/mol): 97.9" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 150.00" + "\n" +
				"Pauling Negativity Number: 0.93" + "\n" +
				"First Ionizing Energy (kJ/mol): 495.6" + "\n" +
				"Oxidation States: 1" + "\n" +
				"Electronic Configuration: [Ne] 3s1" + "\n" +
				"Lattice Structure: Body-Centered Cubic (BCC)" + "\n" +
				"Lattice Constant (Å): 4.230" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(10, 
				"Element: Neon" + "\n" +
				"Symbol: Ne" + "\n" +
				"Atomic Number: 10" + "\n" +
				"Atomic Weight: 20.1797" + "\n" +
				"Element Classification: Inert Gas" + "\n" +
				"Discovered By: Sir William Ramsey, M.W. Travers" + "\n" +
				"Discovery Date: 1898 (England)" + "\n" +
				"Name Origin: Greek: neos (new)." + "\n" +
				"Density (g/cc): 1.204 (@ -246°C)" + "\n" +
				"Melting Point (K): 48" + "\n" +
				"Boiling Point (K): 27.1" + "\n" +
				"Appearance: Colorless, odorless, tasteless gas" + "\n" +
				"Atomic Radius (pm): n/a" + "\n" +
				"Atomic Volume (cc/mol): 16.8" + "\n" +
				"Covalent Radius (pm): 71" + "\n" +
				"Ionic Radius: n/a" + "\n" +
				"Specific Heat (@20°C J/g mol): 1.029" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): 1.74" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 63.00" + "\n" +
				"Pauling Negativity Number: 0.0" + "\n" +
				"First Ionizing Energy (kJ/mol): 2079.4" + "\n" +
				"Oxidation States: n/a" + "\n" +
				"Electronic Configuration: [He] 2s2 2p6" + "\n" +
				"Lattice Structure: Face-Centered Cubic (FCC)" + "\n" +
				"Lattice Constant (Å): 4.430" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(9, 
				"Element: Fluorine" + "\n" +
				"Symbol: F" + "\n" +
				"Atomic Number: 9" + "\n" +
				"Atomic Weight: 18.998403" + "\n" +
				"Element Classification: Halogen" + "\n" +
				"Discovered By: Henri Moissan" + "\n" +
				"Discovery Date: 1886 (France)" + "\n" +
				"Name Origin: Latin: fluere (flow)." + "\n" +
				"Density (g/cc): 1.108 (@ -189°C)" + "\n" +
				"Melting Point (K): 53.53" + "\n" +
				"Boiling Point (K): 85.01" + "\n" +
				"Appearance: Greenish-yellow, pungent, corrosive gas" + "\n" +
				"Atomic Radius (pm): n/a" + "\n" +
				"Atomic Volume (cc/mol): 17.1" + "\n" +
				"Covalent Radius (pm): 72" + "\n" +
				"Ionic Radius: 133 (-1e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.824 (F-F)" + "\n" +
				"Fusion Heat (kJ/mol): 0.51 (F-F)" + "\n" +
				"Evaporation Heat (kJ/mol): 6.54 (F-F)" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 3.98" + "\n" +
				"First Ionizing Energy (kJ/mol): 1680.0" + "\n" +
				"Oxidation States: -1" + "\n" +
				"Electronic Configuration: [He] 2s2 2p5" + "\n" +
				"Lattice Structure: Monoclinic (MCL)" + "\n" +
				"Lattice Constant (Å): n/a" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(8, 
				"Element: Oxygen" + "\n" +
				"Symbol: O" + "\n" +
				"Atomic Number: 8" + "\n" +
				"Atomic Weight: 15.9994" + "\n" +
				"Element Classification: Non-Metal" + "\n" +
				"Discovered By: Joseph Priestly, Carl Wilhelm Scheele" + "\n" +
				"Discovery Date: 1774 (England/Sweden)" + "\n" +
				"Name Origin: Greek: oxys and genes, (acid former)." + "\n" +
				"Density (g/cc): 1.149 (@ -183°C)" + "\n" +
				"Melting Point (K): 54.8" + "\n" +
				"Boiling Point (K): 90.19" + "\n" +
				"Appearance: Colorless, odorless, tasteless gas; pale blue liquid" + "\n" +
				"Atomic Radius (pm): n/a" + "\n" +
				"Atomic Volume (cc/mol): 14.0" + "\n" +
				"Covalent Radius (pm): 73" + "\n" +
				"Ionic Radius: 132 (-2e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.916 (O-O)" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): n/a" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 3.44" + "\n" +
				"First Ionizing Energy (kJ/mol): 1313.1" + "\n" +
				"Oxidation States: -2, -1" + "\n" +
				"Electronic Configuration: [He] 2s2 2p4" + "\n" +
				"Lattice Structure: Cubic (CUB)" + "\n" +
				"Lattice Constant (Å): 6.830" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			details.put(7, 
				"Element: Nitrogen" + "\n" +
				"Symbol: N" + "\n" +
				"Atomic Number: 7" + "\n" +
				"Atomic Weight: 14.00674" + "\n" +
				"Element Classification: Non-Metal" + "\n" +
				"Discovered By: Daniel Rutherford" + "\n" +
				"Discovery Date: 1772 (Scotland)" + "\n" +
				"Name Origin: Greek: nitron and genes, (soda forming)." + "\n" +
				"Density (g/cc): 0.808 (@ -195.8\u00b0C)" + "\n" +
				"Melting Point (K): 63.29" + "\n" +
				"Boiling Point (K): 77.4" + "\n" +
				"Appearance: Colorless, odorless, tasteless, and generally inert gas" + "\n" +
				"Atomic Radius (pm): 92" + "\n" +
				"Atomic Volume (cc/mol): 17.3" + "\n" +
				"Covalent Radius (pm): 75" + "\n" +
				"Ionic Radius: 13 (+5e) 171 (-3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 1.042 (N-N)" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): n/a" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: 3.04" + "\n" +
				"First Ionizing Energy (kJ/mol): 1401.5" + "\n" +
				"Oxidation States: 5, 4, 3, 2, -3" + "\n" +
				"Electronic Configuration: [He] 2s2 2p3" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 4.039" + "\n" +
				"Lattice C/A Ratio: 1.651" + "\n");
			details.put(6, 
				"Element: Carbon" + "\n" +
				"Symbol: C" + "\n" +
				"Atomic Number: 6" + "\n" +
				"Atomic Weight: 12.011" + "\n" +
				"Element Classification: Non-Metal" + "\n" +
				"Discovered By: Known to the ancients" + "\n" +
				"Discovery Date: n/a (Unknown)" + "\n" +
				"Name Origin: Latin: carbo, (charcoal)." + "\n" +
				"Density (g/cc): 2.25 (graphite)" + "\n" +
				"Melting Point (K): 3820" + "\n" +
				"Boiling Point (K): 5100" + "\n" +
				"Appearance: Dense, Black" + "\n" +
				"Atomic Radius (pm): 91" + "\n" +
				"Atomic Volume (cc/mol): 5.3" + "\n" +
				"Covalent Radius (pm): 77" + "\n" +
				"Ionic Radius: 16 (+4e) 260 (-4e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 0.711" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): n/a" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 1860.00" + "\n" +
				"Pauling Negativity Number: 2.55" + "\n" +
				"First Ionizing Energy (kJ/mol): 1085.7" + "\n" +
				"Oxidation States: 4, 2, -4" + "\n" +
				"Electronic Configuration: [He] 2s2 2p2" + "\n" +
				"Lattice Structure: Diagonal (DIA)" + "\n" +
				"Lattice Constant (Å): 3.570" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			// 'B' is index 8 in symbol order. It comes after the eight 'A' symbols (Ac, Ag, Al,
			// Am, Ar, As, At, Au) and before 'Ba', because a shorter prefix sorts first.
			details.put(5, 
				"Element: Boron" + "\n" +
				"Symbol: B" + "\n" +
				"Atomic Number: 5" + "\n" +
				"Atomic Weight: 10.811" + "\n" +
				"Element Classification: Semimetallic" + "\n" +
				"Discovered By: Sir H. Davy, J.L. Gay-Lussac, L.J. Thenard" + "\n" +
				"Discovery Date: 1808 (England/France)" + "\n" +
				"Name Origin: The Arabic and Persian words for borax." + "\n" +
				"Density (g/cc): 2.34" + "\n" +
				"Melting Point (K): 2573" + "\n" +
				"Boiling Point (K): 3931" + "\n" +
				"Appearance: Hard, brittle, lustrous black semimetal" + "\n" +
				"Atomic Radius (pm): 98" + "\n" +
				"Atomic Volume (cc/mol): 4.6" + "\n" +
				"Covalent Radius (pm): 82" + "\n" +
				"Ionic Radius: 23 (+3e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 1.025" + "\n" +
				"Fusion Heat (kJ/mol): 23.60" + "\n" +
				"Evaporation Heat (kJ/mol): 504.5" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 1250.00" + "\n" +
				"Pauling Negativity Number: 2.04" + "\n" +
				"First Ionizing Energy (kJ/mol): 800.2" + "\n" +
				"Oxidation States: 3" + "\n" +
				"Electronic Configuration: [He] 2s2 2p1" + "\n" +
				"Lattice Structure: Tetragonal (TET)" + "\n" +
				"Lattice Constant (Å): 8.730" + "\n" +
				"Lattice C/A Ratio: 0.576" + "\n");
			details.put(4, 
				"Element: Beryllium" + "\n" +
				"Symbol: Be" + "\n" +
				"Atomic Number: 4" + "\n" +
				"Atomic Weight: 9.01218" + "\n" +
				"Element Classification: Alkaline-earth Metal" + "\n" +
				"Discovered By: Louis-Nicholas Vauquelin" + "\n" +
				"Discovery Date: 1798 (France)" + "\n" +
				"Name Origin: Greek: beryllos, 'beryl' (a mineral)." + "\n" +
				"Density (g/cc): 1.848" + "\n" +
				"Melting Point (K): 1551" + "\n" +
				"Boiling Point (K): 3243" + "\n" +
				"Appearance: Hard, brittle, steel-gray metal" + "\n" +
				"Atomic Radius (pm): 112" + "\n" +
				"Atomic Volume (cc/mol): 5.0" + "\n" +
				"Covalent Radius (pm): 90" + "\n" +
				"Ionic Radius: 35 (+2e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 1.824" + "\n" +
				"Fusion Heat (kJ/mol): 12.21" + "\n" +
				"Evaporation Heat (kJ/mol): 309" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 1000.00" + "\n" +
				"Pauling Negativity Number: 1.57" + "\n" +
				"First Ionizing Energy (kJ/mol): 898.8" + "\n" +
				"Oxidation States: 2" + "\n" +
				"Electronic Configuration: [He] 2s2" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 2.290" + "\n" +
				"Lattice C/A Ratio: 1.567" + "\n");
			details.put(3, 
				"Element: Lithium" + "\n" +
				"Symbol: Li" + "\n" +
				"Atomic Number: 3" + "\n" +
				"Atomic Weight: 6.941" + "\n" +
				"Element Classification: Alkali Metal" + "\n" +
				"Discovered By: Johann Arfwedson" + "\n" +
				"Discovery Date: 1817 (Sweden)" + "\n" +
				"Name Origin: Greek: lithos (stone)." + "\n" +
				"Density (g/cc): 0.534" + "\n" +
				"Melting Point (K): 553.69" + "\n" +
				"Boiling Point (K): 1118.15" + "\n" +
				"Appearance: Soft, silvery-white metal" + "\n" +
				"Atomic Radius (pm): 155" + "\n" +
				"Atomic Volume (cc/mol): 13.1" + "\n" +
				"Covalent Radius (pm): 163" + "\n" +
				"Ionic Radius: 68 (+1e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 3.489" + "\n" +
				"Fusion Heat (kJ/mol): 2.89" + "\n" +
				"Evaporation Heat (kJ/mol): 148" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 400.00" + "\n" +
				"Pauling Negativity Number: 0.98" + "\n" +
				"First Ionizing Energy (kJ/mol): 519.9" + "\n" +
				"Oxidation States: 1" + "\n" +
				"Electronic Configuration: [He] 2s1" + "\n" +
				"Lattice Structure: Body-Centered Cubic (BCC)" + "\n" +
				"Lattice Constant (Å): 3.490" + "\n" +
				"Lattice C/A Ratio: n/a" + "\n");
			// Put after entry 3 and before entry 2. a_number[0] is 1, so this is the first row of
			// the number-mode picker and the entry that unitOptions shows on switching to that
			// mode.
			details.put(1, 
				"Element: Hydrogen" + "\n" +
				"Symbol: H" + "\n" +
				"Atomic Number: 1" + "\n" +
				"Atomic Weight: 1.00794" + "\n" +
				"Element Classification: Non-Metal" + "\n" +
				"Discovered By: Henry Cavendish" + "\n" +
				"Discovery Date: 1766 (England)" + "\n" +
				"Name Origin: Greek: hydro (water) and genes (generate)" + "\n" +
				"Density (g/cc): 0.0708 (@ -253°C)" + "\n" +
				"Melting Point (K): 14.01" + "\n" +
				"Boiling Point (K): 20.28" + "\n" +
				"Appearance: Colorless, odorless, tasteless gas" + "\n" +
				"Atomic Radius (pm): 79" + "\n" +
				"Atomic Volume (cc/mol): 14.1" + "\n" +
				"Covalent Radius (pm): 32" + "\n" +
				"Ionic Radius: 154 (-1e)" + "\n" +
				"Specific Heat (@20°C J/g mol): 14.267 (H-H)" + "\n" +
				"Fusion Heat (kJ/mol): 0.117 (H-H)" + "\n" +
				"Evaporation Heat (kJ/mol): 0.904 (H-H)" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): 110.00" + "\n" +
				"Pauling Negativity Number: 2.20" + "\n" +
				"First Ionizing Energy (kJ/mol): 1311.3" + "\n" +
				"Oxidation States: 1, -1" + "\n" +
				"Electronic Configuration: 1s1" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 3.750" + "\n" +
				"Lattice C/A Ratio: 1.731" + "\n");
			// After this final put, details has one key for each atomic_number key, 1 to 118.
			// Every number that convert can produce therefore finds a text.
			details.put(2, 
				"Element: Helium" + "\n" +
				"Symbol: He" + "\n" +
				"Atomic Number: 2" + "\n" +
				"Atomic Weight: 4.002602" + "\n" +
				"Element Classification: Inert Gas" + "\n" +
				"Discovered By: Sir William Ramsey, Nils Langet, P.T.Cleve" + "\n" +
				"Discovery Date: 1895 (Scotland/Sweden)" + "\n" +
				"Name Origin: Greek: helios (sun)." + "\n" +
				"Density (g/cc): 0.147 (@ -270°C)" + "\n" +
				"Melting Point (K): 0.95" + "\n" +
				"Boiling Point (K): 4.216" + "\n" +
				"Appearance: Inert, colorless, odorless, tasteless gas" + "\n" +
				"Atomic Radius (pm): 0.0" + "\n" +
				"Atomic Volume (cc/mol): 31.8" + "\n" +
				"Covalent Radius (pm): n/a" + "\n" +
				"Ionic Radius: 93" + "\n" +
				"Specific Heat (@20°C J/g mol): 5.188" + "\n" +
				"Fusion Heat (kJ/mol): n/a" + "\n" +
				"Evaporation Heat (kJ/mol): 0.08" + "\n" +
				"Thermal Conductivity (@25°C W/m K): " + "\n" +
				"Debye Temperature (K): n/a" + "\n" +
				"Pauling Negativity Number: n/a" + "\n" +
				"First Ionizing Energy (kJ/mol): 2361.3" + "\n" +
				"Oxidation States: n/a" + "\n" +
				"Electronic Configuration: 1s2" + "\n" +
				"Lattice Structure: Hexagonal (HEX)" + "\n" +
				"Lattice Constant (Å): 3.570" + "\n" +
				"Lattice C/A Ratio: 1.633" + "\n");
			
			
			// Both arrays get 118 slots, one per map entry, and the loop below fills every slot,
			// so Arrays.sort finds no null elements, which would make it throw.
			e_names = new String[atomic_number.size()];
			a_number = new Integer[atomic_number.size()];
			
			// Names and numbers are sorted separately, so their indexes no longer pair up
			Iterator<Map.Entry<Integer, String>> it = atomic_number.entrySet().iterator();
			// count is the next free slot, and after the loop it equals the map size.
			int count = 0;
		    // HashMap iteration order is unspecified, which is why both arrays are sorted
		    // afterwards instead of being used in the order they are filled.
		    while (it.hasNext()) {
		        Map.Entry<Integer, String> pairs = it.next();
		        e_names[count] = pairs.getValue();
		        a_number[count] = pairs.getKey();
		        count++;
		    }
		    
		    // String natural order compares UTF-16 code units, so case and shorter prefixes
		    // matter. After sorting, 'Actinium' is at index 0 and 'Zirconium' at index 117.
		    Arrays.sort(e_names);
			// A numeric sort of 1 to 118 with no gaps, so afterwards a_number[i] equals i + 1. For
			// example, index 9 holds 10.
			Arrays.sort(a_number);
			
			// One slot per symbol, and element_symbol has 118 entries after the pairs above.
			e_symbol = new String[element_symbol.size()];
			
			Iterator<Map.Entry<String, String>> it2 = element_symbol.entrySet().iterator();
			int count2 = 0;
		    // Only the symbols are copied. convert recovers the name later by searching
		    // element_symbol's values.
		    while (it2.hasNext()) {
		        Map.Entry<String, String> pairs = it2.next();
		        e_symbol[count2] = pairs.getValue();
		        count2++;
		    }
		    // Sorted like e_names: 'Ac' is index 0, 'B' is index 8 and 'Zr' is index 117.
		    Arrays.sort(e_symbol);
		    
		    // The views are looked up only after setContentView, because findViewById searches the
		    // layout that call inflated.
		    first_text = (TextView) findViewById(R.id.Question_text);
		    third_text = (TextView) findViewById(R.id.upcoming);
		    size_text = (TextView) findViewById(R.id.TextView05);
		    value_text = (TextView) findViewById(R.id.image_text);
		    unit_text = (TextView) findViewById(R.id.TextView02);
		    text1 = (TextView) findViewById(R.id.TextView01);
		    // The starting state matches pos 0: the 'Element Name' label and the first sorted
		    // name.
		    unit_text.setText(units[0]);
		    // e_names[0] is 'Actinium', the same entry that pos1 = 0 selects in convert, so the
		    // label and the first result agree.
		    size_text.setText(e_names[0]);
		    precision_text = (TextView) findViewById(R.id.TextView03);
		    text1.setText("Sort by");
		    first_text.setText("Name");
		 
		    // String form of the sorted numbers, used for the number-mode picker and display. It
		    // is built from the numeric sort, so the rows read '1', '2', up to '118' instead of
		    // the string order '1', '10', '100'.
		    a_number_text = new String[atomic_number.size()];
		    for (int i = 0; i < a_number.length; i++) { 
		    	a_number_text[i] = Integer.toString(a_number[i]); 
		    }
		    
		    placeholder =(TextView) findViewById(R.id.image_placeholder);
		    first_edit = (EditText) findViewById(R.id.question);
		   	results = (EditText) findViewById(R.id.results);
		   	tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		   	
		   	// listDB receives this activity as its context. open must run before fetchDeck and
		   	// before any update call in convert or the menu.
		   	mDbHelper = new listDB(this);
		    mDbHelper.open();
		    // getExtras returns null when the intent carries no extras, so this screen must be
		    // started with the 'id' extra. When the extras exist but lack that key, getLong
		    // returns 0.
		    Bundle extras = getIntent().getExtras(); 
		    mRowId = extras.getLong("id");
		    
	        // Reads the deck row once, for its favorite flag and usage fields. convert queries the
	        // row again later for its name.
	        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
	        // Hands the cursor to the activity, which deactivates and closes it along with its own
	        // lifecycle, so it is not closed here.
	        startManagingCursor(nCursor);
	        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so
	        // the row must have the 'fav', 'used_num' and 'used' columns.
	        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
	        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
	        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		     
		     // Tapping the mode label opens the mode picker. The choice there updates pos, resets
		     // pos1 and shows a result at once.
		     unit_text.setOnClickListener(new View.OnClickListener() {
		         @Override
		         public void onClick(View v) {
		             unitOptions();
		         }
		      });
		     // size_unit is rebuilt on every tap from the current pos. clone() hands sizeOptions a
		     // copy, so the sorted source arrays are never reordered through it. A pos outside 0
		     // to 2 leaves size_unit as it was, which before the first tap is the zero-length array
		     // from field initialization.
		     size_text.setOnClickListener(new View.OnClickListener() {
		    	 @Override
		         public void onClick(View v) {
		        	   // Show the list that matches the current sort mode
		        	   if (pos == 0) {
			        		 // e_names, a_number_text and e_symbol each hold 118 sorted entries, so the
			        		 // list has the same length in every mode.
			        		 size_unit = e_names.clone();
			        	 } 
			        	 if (pos == 1) {
			        		 size_unit = a_number_text.clone();
			        	 }
			        	 if (pos == 2) {
			        		 size_unit = e_symbol.clone();
			        	 }
		             // Opens the picker over the array just cloned. When a row is tapped,
		             // sizeOptions sets pos1 from it and calls convert.
		             sizeOptions();
		         }
		      });
		     
		     precision_text.setOnClickListener(new View.OnClickListener() {
		    	 @Override
		         public void onClick(View v) {
		         }
		      });
		     
		     // A placeholder tap runs convert with the current pos and pos1. Before either picker
		     // is used that is pos 0 and pos1 0, the first name.
		     placeholder.setOnClickListener(new View.OnClickListener() {
		         @Override
		         public void onClick(View v) {
		             convert();
		         }
		      });
	}

	/**
	 * Turns the current selection into an atomic number, looks up its detail text, records the use
	 * and shows the text. Each mode reaches the number differently: name mode looks the name up in
	 * atomic_number, and number mode parses size_text. Symbol mode goes from symbol to name
	 * through element_symbol, then from name to number. For example, pos 2 with pos1 0 gives 'Ac',
	 * then 'Actinium', then 89.
	 */
	private void convert() {
		// Only one of the three branches matches a given pos, so the builder ends up holding one
		// entry's text.
		StringBuilder stringBuilder = new StringBuilder();
		
		if (pos == 0){
			// Scans all 118 entries for the name at pos1. e_names was built from atomic_number's
			// own values, so the scan finds a match.
			Integer a_num = getKeyByValue(atomic_number, e_names[pos1]);
			stringBuilder.append(details.get(a_num));
		}
		if (pos == 1){
			// While in this mode, size_text was set from a_number or a_number_text, so it holds
			// only digits and parseInt succeeds. pos1 is not read on this path.
			Integer a_num = Integer.parseInt(size_text.getText().toString());
			stringBuilder.append(details.get(a_num));
		}
		if (pos == 2){
			// Two reverse lookups: symbol back to name in element_symbol, then name back to number
			// in atomic_number. Each scan compares with equals, so the strings must match exactly
			// across the two maps.
			String name = getKeyByValue(element_symbol, e_symbol[pos1]);
			Integer a_num = getKeyByValue(atomic_number, name);
			stringBuilder.append(details.get(a_num));
		}
		
		//Add usage stats
		long today = System.currentTimeMillis()/1000;
		// The pre-increment updates the field first, so the count stored in the database and the
		// count kept here stay equal. With usenum at 4, the helper receives 5 and the field keeps
		// 5.
		mDbHelper.updateUsed(mRowId, "times", today, (++usenum));
	    
	    // A fresh query only for the deck name, read from the listDB.KEY_NAME column. This cursor
	    // is not handed to the activity, so it is closed right after reading.
	    Cursor deck = mDbHelper.fetchDeck(mRowId);
	    String title = deck.getString(deck.getColumnIndexOrThrow(listDB.KEY_NAME));
	    deck.close();
	    
		// The placeholder is removed from the layout only once there is text to show in its place.
		placeholder.setVisibility(View.GONE);
		results.setText(stringBuilder.toString());
		
		// The event stores the text read back from results, which equals the string set just
		// above, with the same timestamp as the usage update.
		mDbHelper.createEvent(title, today, results.getText().toString(), mRowId);
		
		// Made visible last, after the event is recorded. On later calls it is already visible and
		// only its text changes.
		results.setVisibility(View.VISIBLE);

	}
	
	// Find HashMap key by giving value
	public static <T, E> T getKeyByValue(Map<T, E> map, E value) {
	    // Reverse lookup by a linear scan over the entries. It returns the key of the first entry
	    // whose value equals the argument, or null when no entry matches. HashMap iteration order
	    // is unspecified, so with duplicate values the key returned is not fixed. value must not
	    // be null, because equals is called on it.
	    for (Map.Entry<T, E> entry : map.entrySet()) {
	        if (value.equals(entry.getValue())) {
	            return entry.getKey();
	        }
	    }
	    return null;
	}
	
	/**
	 * Inflates the card menu. Under the dark theme it swaps the refresh and bookmark icons for
	 * their dark drawables, using the same preference that chose the layout in onCreate.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getSupportMenuInflater();
	    inflater.inflate(R.menu.card_menu, menu);
	    
		SharedPreferences mPreferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean dark = mPreferences.getBoolean("theme_pref", false);
	    
	    if (dark == true) {
	    	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
	    	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
	    }
	    
	    return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Shows the three units labels as a single-choice dialog. Picking one sets pos, resets pos1 to
	 * the first entry of that mode, and updates both labels and size_text. It then shows the
	 * result at once and closes the dialog.
	 */
	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 means no row starts checked, so the current mode is not highlighted when the dialog
		// opens.
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int item) {
		    	pos = item;
		    	// Reset because the old index belongs to the previous mode's array. Index 0 is
		    	// always valid in the new one, since each array has 118 entries.
		    	pos1 = 0;
				unit_text.setText(units[item]);
				
				if (pos == 0){
					first_text.setText("Name");
					// e_names[0] is 'Actinium'.
					size_text.setText(e_names[pos1]);
				}
				if (pos == 1){
					first_text.setText("Number");
					// a_number[0] is 1, so number mode starts on Hydrogen's entry and size_text
					// reads '1'.
					size_text.setText(Integer.toString(a_number[pos1]));
				}
				if (pos == 2){
					first_text.setText("Symbol");
					// e_symbol[0] is 'Ac', so symbol mode starts on Actinium.
					size_text.setText(e_symbol[pos1]);
				}
				// convert runs after size_text is updated, because number mode reads the number
				// back from that text.
				convert();
		       
		    	// cancel dismisses the dialog once the choice has been applied.
		    	dialog.cancel();
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Lists size_unit, which the size_text listener filled for the current mode just before
	 * calling this method. The tapped row's index becomes pos1, size_text shows that entry, and
	 * convert displays its details.
	 */
	public void sizeOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(size_unit, -1, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int item) {
		    	// item indexes size_unit, and the same index is read from e_names, a_number_text and e_symbol,
		    	// so these arrays must stay aligned.
		    	pos1 = item;
		    	
		    	if (pos == 0){
					size_text.setText(e_names[pos1]);
				}
		    	if (pos == 1){
					// Reads a_number_text instead of a_number, but the digits are the same: index
					// i gives the string of i + 1.
					size_text.setText(a_number_text[pos1]);
				}
		    	if (pos == 2){
					size_text.setText(e_symbol[pos1]);
				}
		    	
		    	// As in unitOptions, size_text is set first so that number mode can parse it.
		    	convert();
		       
		    	dialog.cancel();
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Handles the four card menu items by id and returns true for each. Any other id returns
	 * false, so it is not treated as handled here.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case R.id.menu_clear:
	            return true;
	        // Shares the current result text as plain text through the system chooser. Before any
	        // convert, results holds whatever text the layout gave it.
	        case R.id.menu_share:
	        	Intent sendIntent = new Intent();
	    		sendIntent.setAction(Intent.ACTION_SEND);
	    		sendIntent.setType("text/plain");
	    		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
	    		// Concatenating with an empty string just yields the text as a String.
	    		sendIntent.putExtra(Intent.EXTRA_TEXT, "" + results.getText().toString());
	    		startActivity(Intent.createChooser(sendIntent, "Share..."));
	            return true;
	        // The database is written before the field is flipped, and the toast reports the new
	        // state.
	        case R.id.menu_fav:
	        	if (isFavorite == 0){
	        		mDbHelper.updateFav(mRowId, 1);
	        		isFavorite = 1;
	        		Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
	        	}else{
	        		mDbHelper.updateFav(mRowId, 0);
	        		isFavorite = 0;
	        		Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
	        	}
	            return true;
	        // Reruns convert for the current pos and pos1. This also increments the usage count
	        // and records another event.
	        case R.id.menu_refresh:
	        	convert();
	        	
	        	return true;
	        default:
	            return false;
	    }
	}

	/**
	 * Closes the helper opened in onCreate before the superclass teardown. The cursor handed to
	 * startManagingCursor is left for the activity to close.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
