/*
 * Computes molecular weight on an Android screen in one of two modes chosen from units. List mode
 * shows prewritten breakdown text for a fixed set of compounds. Formula mode builds a compound one
 * element term at a time and recomputes the total weight and mass percents from the parallel
 * element tables. onCreate applies the stored theme, binds the views, parses element_weights into
 * names and weights, and loads usage and favorite data for the row whose id comes in the intent.
 * Taps open dialogs that set pos, pos1 and pos2, and check() then convert() produce the result
 * text, which is counted and logged through listDB.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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

/**
 * Keeps all screen state in fields. The dialogs write the selection indexes, convert reads those
 * indexes together with the edit_weeks text, and four ArrayLists carry the formula terms from one
 * conversion to the next until a mode change or the clear menu item empties them.
 */
public class molar_mass extends SherlockActivity {

	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;

	ArrayList<Long> myArr = new ArrayList<Long>();
	String curr;

	/**
	 * t1 shows the name of the element picked in focalOptions as "Name (Symbol)". Tapping it
	 * reopens that picker.
	 */
	private TextView t1, t2, t3, t5;
	/**
	 * cont runs check() when tapped. presText shows units[pos] and opens unitOptions when tapped.
	 */
	private TextView cont, presText, text1, text2, text3, text4;
	/**
	 * first_text labels the input row. unitOptions sets it to "Select from the list" in list mode
	 * and "Chemical formula" in formula mode.
	 */
	private TextView unit_text, first_text, value_text, second_text, third_text;
	/**
	 * first_edit shows the chosen compound name in list mode and the formula built so far in
	 * formula mode. Its click opens commonOptions only while is_common is true.
	 */
	private TextView first_edit, undo_button, precision_text;
	private TextView date_view, placeholder;

	/**
	 * edit5 is blanked whenever the mode changes or the clear menu item runs.
	 */
	private EditText edit5, edit6, edit7, second_edit, third_edit;
	/**
	 * edit_weeks holds the atom count that convert parses, including fractions such as "3/2". The
	 * other three fields are only blanked on reset.
	 */
	private EditText edit_days, edit_weeks, edit_months, edit_years;
	/**
	 * results holds the text convert builds. The same text is stored as an event in the database
	 * and sent by the share menu item.
	 */
	private EditText results;

	private TableLayout tlayout;
	/**
	 * custom_row is shown only in formula mode. unitOptions toggles its visibility, and no other
	 * shown code does.
	 */
	private TableRow trow1, trow2, trow3, trow4, trow5, trow21, trow23, custom_row, precisionrow;
	private Menu menu;
	
	private int days = 0, weeks = 0, months = 0, years = 0;
	/**
	 * usenum starts at the row's "used_num" value and is raised by one on each successful
	 * conversion before being written back. isFavorite mirrors the row's "fav" column; 0 means not
	 * a favorite, and any other value is treated as a favorite by the menu toggle.
	 */
	private long start_date, usenum, isFavorite = 0;
	/**
	 * Name of the SharedPreferences file read for the boolean "theme_pref" in onCreate,
	 * onCreateOptionsMenu and unitOptions.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Filled from the row's "used" column in onCreate.
	 */
	private String use_name;

	/**
	 * Opened in onCreate and closed in onDestroy. convert writes through it, so a conversion can
	 * only run between those two calls.
	 */
	private listDB mDbHelper;
	/**
	 * Row id taken from the intent's "id" extra. It keys every fetchDeck, updateUsed, updateFav
	 * and createEvent call.
	 */
	private long mRowId;

	/**
	 * Used only for mass percent. It groups thousands and keeps at most two decimals, so 79.887
	 * prints as "79.89", 1234.5 prints as "1,234.5" and 5.0 prints as "5". The total weight is
	 * printed with Double.toString instead and is not rounded.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");


	//Only all real atoms
	private String[] element_weights = {"Actinium\t227.0\t", "Aluminium\t26.9815385", "Americium\t243.0\t",
			"Antimony\t121.760", "Argon\t    39.948", "Arsenic\t\t74.921595", "Astatine\t210.0\t", "Barium\t\t137.327",
			"Berkelium\t247.0\t", "Beryllium\t9.0121831", "Bismuth\t\t208.98040", "Bohrium\t\t270.0\t", "Boron\t    10.81",
			"Bromine\t\t79.904\t", "Cadmium\t\t112.414", "Caesium\t\t132.90545196", "Calcium\t    40.078", "Californium\t251.0\t",
			"Carbon\t    12.011\t", "Cerium\t\t140.116", "Chlorine\t35.45\t",
			"Chromium\t51.9961", "Cobalt\t\t58.933194", "Copernicium\t285.0\t", "Copper\t\t63.546",
			"Curium\t\t247.0\t", "Darmstadtium\t281.0\t", "Dubnium\t\t270.0\t", "Dysprosium\t162.500", 
			"Einsteinium\t252.0\t", "Erbium\t\t167.259", "Europium\t151.964", "Fermium\t\t257.0\t",
			"Flerovium\t289.0\t", "Fluorine\t18.998403163", "Francium\t223.0\t",
			"Gadolinium\t157.25", "Gallium\t\t69.723", "Germanium\t72.630", "Gold\t\t196.966569",
			"Hafnium\t\t178.49", "Hassium\t\t277.0\t", "Helium\t    4.002602", "Holmium\t\t164.93033",
			"Hydrogen\t1.008", "Indium\t\t114.818", "Iodine\t\t126.90447", "Iridium\t\t192.217",
			"Iron\t    55.845", "Krypton\t\t83.798", "Lanthanum\t138.90547", "Lawrencium\t262.0\t",
			"Lead\t\t207.2", "Lithium\t    6.94", "Livermorium\t293.0\t", "Lutetium\t174.9668",
			"Magnesium\t24.305\t", "Manganese\t54.938044", "Meitnerium\t276.0\t",
			"Mendelevium\t258.0\t", "Mercury\t\t200.592", "Molybdenum\t95.95", "Neodymium\t144.242",
			"Neon\t    20.1797", "Neptunium\t237.0\t", "Nickel\t\t58.6934", "Niobium\t\t92.90637",
			"Nitrogen\t14.007\t", "Nobelium\t259.0\t", "Osmium\t\t190.23", "Oxygen\t    15.999\t",
			"Palladium\t106.42", "Phosphorus\t30.973761998", "Platinum\t195.084", "Plutonium\t244.0\t",
			"Polonium\t209.0", "Potassium\t39.0983\t", "Praseodymium    \t140.90766", "Promethium\t145.0", 
			"Protactinium\t231.03588", "Radium\t\t226.0\t", "Radon\t\t222.0\t", "Rhenium\t\t186.207", 
			"Rhodium\t\t102.90550", "Roentgenium\t282.0\t", "Rubidium\t85.4678", "Ruthenium\t101.07",
			"Rutherfordium\t267.0\t", "Samarium\t150.36", "Scandium\t44.955908", "Seaborgium\t271.0\t",
			"Selenium\t78.971", "Silicon\t    28.085\t", "Silver\t\t107.8682", "Sodium\t    22.98976928 ",
			"Strontium\t87.62", "Sulfur\t    32.06\t", "Tantalum\t180.94788", "Technetium\t97.0\t",
			"Tellurium\t127.60", "Terbium\t\t158.92535", "Thallium\t204.38\t", "Thorium\t\t232.0377",
			"Thulium\t\t168.93422", "Tin\t\t\t118.710", "Titanium\t47.867", "Tungsten\t183.84", 
			"Ununoctium\t294.0\t", "Ununpentium\t289.0\t", "Ununseptium\t294.0\t", "Ununtrium\t285.0\t",
			"Uranium\t\t238.02891", "Vanadium\t50.9415", "Xenon\t\t131.293", "Ytterbium\t173.054", "Yttrium\t\t88.90584",
			"Zinc\t\t65.38",	"Zirconium\t91.224"};
	/**
	 * elements and weight are sized from element_weights and filled in onCreate. They share their index
	 * with symbols, electrons, atomic_num and charge, and pos1 reads the same slot from all of
	 * them. An element added or moved in one array must be added or moved at the same place in
	 * every one.
	 */
	private String[] elements = new String[element_weights.length];
	/**
	 * Per-atom weight read by index pos1. convert multiplies it by the atom count to get each
	 * term's subtotal.
	 */
	private double[] weight = new double[element_weights.length];
	/**
	 * Kept in the same order as element_weights, which is alphabetical by element name, not by symbol or
	 * atomic number.
	 */
	private String[] symbols = {"Ac", "Al", "Am", "Sb", "Ar", "As", "At", "Ba", "Bk", "Be", "Bi", "Bh", "B", "Br", "Cd",
			"Cs","Ca", "Cf", "C", "Ce", "Cl", "Cr", "Co", "Cn", "Cu", "Cm", "Ds", "Db", "Dy", "Es", "Er", "Eu",
			"Fm", "Fl", "F", "Fr", "Gd", "Ga", "Ge", "Au", "Hf", "Hs", "He", "Ho", "H", "In", "I", "Ir", "Fe", "Kr",
			"La", "Lr", "Pb", "Li", "Lv", "Lu", "Mg", "Mn", "Mt", "Md", "Hg", "Mo", "Nd", "Ne", "Np", "Ni", "Nb",
			"N","No","Os", "O", "Pd", "P", "Pt", "Pu", "Po", "K", "Pr", "Pm", "Pa", "Ra", "Rn", "Re", "Rh", "Rg",
			"Rb", "Ru", "Rf", "Sm", "Sc", "Sg", "Se", "Si", "Ag", "Na", "Sr", "S", "Ta", "Tc", "Te", "Tb", "Tl",
			"Th", "Tm", "Sn", "Ti", "W", "Uuo", "Uup", "Uus", "Uut", "U", "V", "Xe", "Yb", "Y", "Zn", "Zr"};
	/**
	 * Shell text shown as-is after "No. of electrons/shells: ". Entries may end in a tab, which is
	 * printed with them.
	 */
	private String[] electrons = {"2, 8, 18, 32, 18, 9, 2", "2, 8, 3\t", "2, 8, 18, 32, 25, 8, 2", "2, 8, 18, 18, 5\t",
			"2, 8, 8\t", "2, 8, 18, 5\t", "2, 8, 18, 32, 18, 7\t","2, 8, 18, 18, 8, 2\t", "2, 8, 18, 32, 27, 8, 2",
			"2, 2\t", "2, 8, 18, 32, 18, 5\t","2, 8, 18, 32, 32, 13, 2 (?)","2, 3\t", "2, 8, 18, 7\t", "2, 8, 18, 18, 2\t",
			"2, 8, 18, 18, 8, 1\t", "2, 8, 8, 2\t", "2, 8, 18, 32, 28, 8, 2","2, 4\t", "2, 8, 18, 19, 9, 2",
			"2, 8, 7\t", "2, 8, 13, 1\t", "2, 8, 15, 2\t",
			"2, 8, 18, 32, 32, 18, 2 (?)", "2, 8, 18, 1\t", "2, 8, 18, 32, 25, 9, 2", "2, 8, 18, 32, 32, 16, 2 (?)","2, 8, 18, 32, 32, 11, 2 (?)", 
			"2, 8, 18, 28, 8, 2", "2, 8, 18, 32, 29, 8, 2", "2, 8, 18, 30, 8, 2", "2, 8, 18, 25, 8, 2",
			"2, 8, 18, 32, 30, 8, 2", "2, 8, 18, 32, 32, 18, 4 (?)", "2, 7\t", "2, 8, 18, 32, 18, 8, 1\t",
			"2, 8, 18, 25, 9, 2", "2, 8, 18, 3\t",	"2, 8, 18, 4\t",
			"2, 8, 18, 32, 18, 1\t", "2, 8, 18, 32, 10, 2\t", "2, 8, 18, 32, 32, 14, 2 (?)", "2\t",
			"2, 8, 18, 29, 8, 2", "1\t", "2, 8, 18, 18, 3\t", "2, 8, 18, 18, 7\t", "2, 8, 18, 32, 15, 2\t",
			"2, 8, 14, 2\t", "2, 8, 18, 8\t", "2, 8, 18, 18, 9, 2", "2, 8, 18, 32, 32, 10, 1 (?)",
			"2, 8, 18, 32, 18, 4\t", "2, 1\t", "2, 8, 18, 32, 32, 18, 6 (?)", "2, 8, 18, 32, 9, 2\t",
			"2, 8, 2\t", "2, 8, 13, 2\t", "2, 8, 18, 32, 32, 15, 2 (?)", "2, 8, 18, 32, 31, 8, 2",
			"2, 8, 18, 32, 18, 2\t", "2, 8, 18, 13, 1\t", "2, 8, 18, 22, 8, 2","2, 8\t", "2, 8, 18, 32, 22, 9, 2",
			"2, 8, 16, 2\t", "2, 8, 18, 12, 1\t", "2, 5\t", "2, 8, 18, 32, 32, 8, 2", "2, 8, 18, 32, 14, 2\t",
			"2, 6\t", "2, 8, 18, 18\t", "2, 8, 5\t", "2, 8, 18, 32, 17, 1\t",	"2, 8, 18, 32, 24, 8, 2",
			"2, 8, 18, 32, 18, 6\t", "2, 8, 8, 1\t", "2, 8, 18, 21, 8, 2", "2, 8, 18, 23, 8, 2",
			"2, 8, 18, 32, 20, 9, 2","2, 8, 18, 32, 18, 8, 2\t","2, 8, 18, 32, 18, 8\t",
			"2, 8, 18, 32, 13, 2\t", "2, 8, 18, 16, 1\t", "2, 8, 18, 32, 32, 18, 1 (?)","2, 8, 18, 8, 1\t",
			"2, 8, 18, 15, 1\t", "2, 8, 18, 32, 32, 10, 2 (?)","2, 8, 18, 24, 8, 2", "2, 8, 9, 2\t", 
			"2, 8, 18, 32, 32, 12, 2 (?)", "2, 8, 18, 6\t", "2, 8, 4\t", "2, 8, 18, 18, 1\t", "2, 8, 1\t",
			"2, 8, 18, 8, 2\t", "2, 8, 6\t", "2, 8, 18, 32, 11, 2\t", "2, 8, 18, 13, 2\t", "2, 8, 18, 18, 6\t",
			"2, 8, 18, 27, 8, 2","2, 8, 18, 32, 18, 3\t","2, 8, 18, 32, 18, 10, 2","2, 8, 18, 31, 8, 2", 
			"2, 8, 18, 18, 4\t", "2, 8, 10, 2\t","2, 8, 18, 32, 12, 2\t", "2, 8, 18, 32, 32, 18, 8 (?)", 
			"2, 8, 18, 32, 32, 18, 5 (?)", "2, 8, 18, 32, 32, 18, 7 (?)", "2, 8, 18, 32, 32, 18, 3 (?)",
			"2, 8, 18, 32, 21, 9, 2", "2, 8, 11, 2\t", "2, 8, 18, 18, 8\t", "2, 8, 18, 32, 8, 2", 
			"2, 8, 18, 9, 2\t", "2, 8, 18, 2\t", "2, 8, 18, 10, 2"};
	/**
	 * Atomic numbers stored as text, because they are only displayed, never computed with.
	 */
	private String[] atomic_num = {"89", "13", "95", "51", "18", "33", "85", "56", "97", "4", "83",
			"107", "5", "35","48", "55", "20", "98", "6", "58", "17", "24", "27", "112", "29", "96", "110",
			"105", "66", "99", "68", "63", "100", "114", "9", "87", "64", "31", "32", "79",
			"72", "108", "2", "67", "1", "49", "53", "77", "26", "36", "57", "103", "82", "3",
			"116", "71", "12", "25", "109", "101", "80", "42", "60", "10", "93", "28", "41", 
			"7", "102", "76", "8", "46", "15", "78", "94", "84", "19", "59", "61", "91",
			"88", "86", "75", "45", "111", "37", "44", "104", "62", "21", "106", "34", "14", "47",
			"11", "38", "16", "73", "43", "52", "65", "81","90", "69", "50","22", "74", "118", 
			"115", "117", "113", "92", "23", "54", "70", "39", "30", "40"};
	//Commonly used organic compounds 
	private String[] common = {"Abietic acid (C19H29COOH)","Acenaphthene (C12H10)","Acenaphthoquinone (C12H6O2)",
			"Acenaphthylene (C12H8)","Acetaldehyde (CH3CHO)","Acetanilide (C8H9NO)","Acetic acid (CH3COOH)","Acetone (CH3COCH3)",
			"Acetonitrile (CH3CN)","Acetophenone (C8H8O)","Benzaldehyde (C6H5CHO)","Benzene (C6H6)","Benzoic Acid (C6H5COOH)",
			"Benzyl Alcohol (C7H8O)","Bromobenzene (C6H5Br)","Bromomethane (CH3Br)","Butanal (C4H8O)","Butane (C4H10)",
			"2-Butanol (C4H10O)","Carbon Dioxide (CO2)","Carbonic Acid (H2CO3)","Cellulose (C6H10O5)",
			"Chloral Hydrate (C2HCl3O.H2O)","Chloroethene (C2H3Cl)","Chloroform (CHCl3)","Citric Acid (C3H4OH(COOH)3)",
			"Cyclohexane (C6H12)","Diethyl Ether (C4H10O)","Ethane (C2H6)","Ethanol (CH3CH2OH)","Ethene (C2H4)",
			"Ethidium Bromide (C21H20BrN3)","Ethyl Acetate (C4H8O2)","Ethylamine (C2H7N)","Ethylbenzene (C8H10)",
			"Ethylene (C2H4)","Ethylene Glycol (HOCH2CH2OH)","Formaldehyde (HCHO)","Glucose (C6H12O6)","Glycerol (C3H8O3)",
			"Glycine (NH2CH2COOH)","Heptane (C7H16)","Hexane (C6H14)","Histidine (NH2CH(C4H5N2)COOH)",
			"Isoborneol (C10H18O)","Lactic Acid (CH3CH(OH)COOH)","Lactose (C12H22O11)","Lysine (C6H14N2O2)",
			"Maleic Anhydride (C4H2O3)","Methane (CH4)","Methanol (CH3OH)","Methyl Acetate (C3H6O2)",
			"2-Methylpropene (CH3CH(CH3)CH3)","Naphthalene (C10H8)","Octane (C8H18)","Pentane (C5H12)",
			"Phenacetin (CH3CONHC6H4OC2H5)","Propane (C3H8)","Propionic Acid (CH3CH2COOH)","Salicylie Acid (C7H6O3)",
			"Styrene (C8H8)","Sucrose (C12H22O11)","Toluene (C6H5CH3)","Valine (C5H11NO2)","Water (H2O)"};
	/**
	 * pos indexes this array. Index 0 is list mode and index 1 is formula mode, and convert and
	 * unitOptions branch on those literal indexes, so reordering it changes which mode each choice
	 * selects.
	 */
	private String[] units = {"Common Organic Compounds", "Chemical formula"};
	/**
	 * Charge text is displayed verbatim after "Charge: " and is never parsed.
	 */
	private String[] charge = {"+3", "+3", "+3, +4, +5, +6", "-3, +3, +5", "0", "-3, +3, +5", "Radioactive/ No data", "+2", "+3, +4",
			"+2", "+3, +5", "Radioactive/No data", "-3", "-1, +1, +5", "+2", "+1", "+2", "+3", "-4, +2, +4","+3, +4", "-1, +1, +3, +5, +7",
			"+2, +3, +6", "+2, +3", "Radioactive/No data", "+1, +2", "+3", "Radioactive/No data", "Radioactive/No data", "+3", "Radioactive/No data","+3", "+2, +3", 
			"Radioactive/No data", "Radioactive/No data", "-1", "+1", "+3", "+3", "-4, +2, +4", "+1, +3", "+4", "Radioactive/No data", "0",
			"+3", "-1, +1", "+3", "-1, +1, +5, +7", "+3, +4", "+2, +3", "0", "+3", "Radioactive/No data", "+2, +4", "+1", "Radioactive/No data", 
			"+3", "+2", "+2, +3, +4, +7", "Radioactive/No data", "Radioactive/No data", "+1, +2", "+3, +6", "+3", "0", "+3, +4, +5, +6",
			"+2, +3", "+3, +5", "-3, -2, -1, +1, +2, +3, +4, +5", "Radioactive/No data", "+3, +4", "-2", "+2, +4", "-3, +3, +5", "+2, +4",
			"+3, +4, +5, +6", "+2, +4", "+1", "+3", "+3", "+4, +5", "+2", "0", "+4, +5, +7", "+3", "Radioactive/No data", "+1", "Ru +3",
			"Radioactive/No data", "+2, +3", "+3", "Radioactive/No data", "-2, +4, +6", "-4, +2, +4", "+1", "+1", "+2", "-2, +4, +6",
			"+5", "+4, +6, +7", "-2, +4, +6", "+3", "+1, +3", "+4", "+3", "+2, +4", "+2, +3, +4", "+6", "Radioactive/No data", 
			"Radioactive/No data", "Radioactive/No data", "Radioactive/No data", "+3, +4, +5, +6", "+2, +3, +4, +5", "0", "+2, +3",
			"+3", "+2", "+4"};
	//Sorted in alphabetical order
	private String[] common_element = {"Total Molecular Weight: 302.45 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 20\n"
			+ "Subtotal Mass: 79.42%\n"
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 30\n"
			+ "Subtotal Mass: 10.00%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 10.58%\n",
			"Total Molecular Weight: 154.21 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 12\n"
			+ "Subtotal Mass: 93.46%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 10\n"			
			+ "Subtotal Mass: 6.54%\n",
			"Total Molecular Weight: 182.17 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 12\n"
			+ "Subtotal Mass: 79.12%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 6\n"			
			+ "Subtotal Mass: 3.32%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 17.57%\n",
			"Total Molecular Weight: 152.19 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 12\n"
			+ "Subtotal Mass: 94.70%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 8\n"			
			+ "Subtotal Mass: 5.30%\n",
			"Total Molecular Weight: 44.05 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 54.53%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 4\n"			
			+ "Subtotal Mass: 9.15%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 36.32%\n",
			"Total Molecular Weight: 135.16 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 8\n"
			+ "Subtotal Mass: 71.09%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 9\n"			
			+ "Subtotal Mass: 6.71%\n"
			+ "---------------- \n"
			+ "Element: N\n"
			+ "Molar Mass: 14.01\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 10.36%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 11.84%\n",
			"Total Molecular Weight: 60.05 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 40.00%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 4\n"			
			+ "Subtotal Mass: 6.71%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 53.29%\n",
			"Total Molecular Weight: 58.08 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 3\n"
			+ "Subtotal Mass: 62.04%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 6\n"			
			+ "Subtotal Mass: 10.41%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 27.55%\n",
			"Total Molecular Weight: 41.05 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 58.52%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 3\n"			
			+ "Subtotal Mass: 7.37%\n"
			+ "---------------- \n"
			+ "Element: N\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 34.12%\n",
			"Total Molecular Weight: 120.15 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 8\n"
			+ "Subtotal Mass: 79.97%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 8\n"			
			+ "Subtotal Mass: 6.71%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 13.32%\n",
			"Total Molecular Weight: 106.12 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 7\n"
			+ "Subtotal Mass: 79.23%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 6\n"			
			+ "Subtotal Mass: 5.70%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 15.08%\n",
			"Total Molecular Weight: 78.11 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 6\n"
			+ "Subtotal Mass: 92.26%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 6\n"			
			+ "Subtotal Mass: 7.74%\n",
			"Total Molecular Weight: 122.12 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 7\n"
			+ "Subtotal Mass: 68.85%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 6\n"			
			+ "Subtotal Mass: 4.95%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 26.20%\n",
			"Total Molecular Weight: 108.14 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 7\n"
			+ "Subtotal Mass: 77.75%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 8\n"			
			+ "Subtotal Mass: 7.46%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 14.80%\n",
			"Total Molecular Weight: 157.01 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 6\n"
			+ "Subtotal Mass: 45.90%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 5\n"			
			+ "Subtotal Mass: 3.21%\n"
			+ "---------------- \n"
			+ "Element: Br\n"
			+ "Molar Mass: 79.90\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 50.89%\n",
			"Total Molecular Weight: 94.94 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 12.65%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 3\n"			
			+ "Subtotal Mass: 3.18%\n"
			+ "---------------- \n"
			+ "Element: Br\n"
			+ "Molar Mass: 79.90\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 84.16%\n",
			"Total Molecular Weight: 72.11 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 4\n"
			+ "Subtotal Mass: 66.62%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 8\n"			
			+ "Subtotal Mass: 11.18%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 22.19%\n",
			"Total Molecular Weight: 58.12 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 4\n"
			+ "Subtotal Mass: 82.66%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 10\n"			
			+ "Subtotal Mass: 17.34%\n",
			"Total Molecular Weight: 74.12 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 4\n"
			+ "Subtotal Mass: 64.82%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 10\n"			
			+ "Subtotal Mass: 13.60%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 21.59%\n",
			"Total Molecular Weight: 44.01 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 27.29%\n"			
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 2\n"			
			+ "Subtotal Mass: 72.71%\n",
			"Total Molecular Weight: 62.02 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 19.37%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 2\n"			
			+ "Subtotal Mass: 3.25%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 3\n"
			+ "Subtotal Mass: 77.39%\n",
			"Total Molecular Weight: 162.14 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 6\n"
			+ "Subtotal Mass: 44.45%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 10\n"			
			+ "Subtotal Mass: 6.22%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 5\n"
			+ "Subtotal Mass: 49.34%\n",
			"Total Molecular Weight: 165.40 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 14.52%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 3\n"			
			+ "Subtotal Mass: 1.83%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 19.35%\n"
			+ "---------------- \n"
			+ "Element: Cl\n"
			+ "Molar Mass: 35.45\n"
			+ "Number of atoms: 3\n"
			+ "Subtotal Mass: 64.30%\n",
			"Total Molecular Weight: 62.50 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 38.43%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 3\n"			
			+ "Subtotal Mass: 4.84%\n"
			+ "---------------- \n"
			+ "Element: Cl\n"
			+ "Molar Mass: 35.45\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 56.72%\n",
			"Total Molecular Weight: 119.38 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 10.06%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 1\n"			
			+ "Subtotal Mass: 0.84%\n"
			+ "---------------- \n"
			+ "Element: Cl\n"
			+ "Molar Mass: 35.45\n"
			+ "Number of atoms: 3\n"
			+ "Subtotal Mass: 89.09%\n",
			"Total Molecular Weight: 192.12 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 6\n"
			+ "Subtotal Mass: 37.51%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 8\n"			
			+ "Subtotal Mass: 4.20%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 7\n"
			+ "Subtotal Mass: 58.29%\n",
			"Total Molecular Weight: 84.16 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 6\n"
			+ "Subtotal Mass: 85.63%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 12\n"			
			+ "Subtotal Mass: 14.37%\n",
			"Total Molecular Weight: 74.12 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 4\n"
			+ "Subtotal Mass: 64.82%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 10\n"			
			+ "Subtotal Mass: 13.60%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 21.59%\n",
			"Total Molecular Weight: 30.07 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 79.88%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 6\n"			
			+ "Subtotal Mass: 20.11%\n",
			"Total Molecular Weight: 46.07 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 52.14%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 6\n"			
			+ "Subtotal Mass: 13.13%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 34.73%\n",
			"Total Molecular Weight: 28.05 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 85.64%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 4\n"			
			+ "Subtotal Mass: 14.37%\n",
			"Total Molecular Weight: 394.31 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 21\n"
			+ "Subtotal Mass: 63.97%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 20\n"			
			+ "Subtotal Mass: 5.11%\n"
			+ "---------------- \n"
			+ "Element: Br\n"
			+ "Molar Mass: 79.90\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 20.26%\n"
			+ "---------------- \n"
			+ "Element: N\n"
			+ "Molar Mass: 14.01\n"
			+ "Number of atoms: 3\n"
			+ "Subtotal Mass: 10.66%\n",
			"Total Molecular Weight: 88.10 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 4\n"
			+ "Subtotal Mass: 54.53%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 8\n"			
			+ "Subtotal Mass: 9.15%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 36.32%\n",
			"Total Molecular Weight: 45.08 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 53.29%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 7\n"			
			+ "Subtotal Mass: 15.65%\n"
			+ "---------------- \n"
			+ "Element: N\n"
			+ "Molar Mass: 14.01\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 31.07%\n",
			"Total Molecular Weight: 106.16 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 8\n"
			+ "Subtotal Mass: 90.51%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 10\n"			
			+ "Subtotal Mass: 9.49%\n",
			"Total Molecular Weight: 28.05 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 85.64%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 4\n"			
			+ "Subtotal Mass: 14.37%\n",
			"Total Molecular Weight: 62.07 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 38.70%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 6\n"			
			+ "Subtotal Mass: 9.74%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 51.55%\n",
			"Total Molecular Weight: 30.03 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 40.00%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 2\n"			
			+ "Subtotal Mass: 6.71%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 53.28%\n",
			"Total Molecular Weight: 180.16 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 6\n"
			+ "Subtotal Mass: 40.00%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 12\n"			
			+ "Subtotal Mass: 6.71%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 6\n"
			+ "Subtotal Mass: 53.28%\n",
			"Total Molecular Weight: 92.09 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 3\n"
			+ "Subtotal Mass: 39.13%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 8\n"			
			+ "Subtotal Mass: 8.76%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 3\n"
			+ "Subtotal Mass: 52.12%\n",
			"Total Molecular Weight: 75.07 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 32.00%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 5\n"			
			+ "Subtotal Mass: 6.71%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 42.63%\n"
			+ "---------------- \n"
			+ "Element: N\n"
			+ "Molar Mass: 14.01\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 18.66%\n",
			"Total Molecular Weight: 100.20 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 7\n"
			+ "Subtotal Mass: 83.91%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 16\n"			
			+ "Subtotal Mass: 16.09%\n",
			"Total Molecular Weight: 86.17 \n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 6\n"
			+ "Subtotal Mass: 83.63%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 14\n"			
			+ "Subtotal Mass: 16.38%\n",
			"Total Molecular Weight: 155.15\n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 6\n"
			+ "Subtotal Mass: 46.45%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 9\n"			
			+ "Subtotal Mass: 5.85%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 20.62%\n"
			+ "---------------- \n"
			+ "Element: N\n"
			+ "Molar Mass: 14.01\n"
			+ "Number of atoms: 3\n"
			+ "Subtotal Mass: 27.08%\n",
			"Total Molecular Weight: 154.25\n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 10\n"
			+ "Subtotal Mass: 77.87%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 18\n"			
			+ "Subtotal Mass: 11.76%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 10.37%\n",
			"Total Molecular Weight: 90.08\n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 3\n"
			+ "Subtotal Mass: 40.00%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 6\n"			
			+ "Subtotal Mass: 6.71%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 3\n"
			+ "Subtotal Mass: 53.28%\n",
			"Total Molecular Weight: 342.30\n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 12\n"
			+ "Subtotal Mass: 42.11%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 22\n"			
			+ "Subtotal Mass: 6.48%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 11\n"
			+ "Subtotal Mass: 51.41%\n",
			"Total Molecular Weight: 146.19\n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 6\n"
			+ "Subtotal Mass: 49.29%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 14\n"			
			+ "Subtotal Mass: 9.65%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 21.89%\n"
			+ "---------------- \n"
			+ "Element: N\n"
			+ "Molar Mass: 14.01\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 19.16%\n",
			"Total Molecular Weight: 98.06\n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 4\n"
			+ "Subtotal Mass: 48.99%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 2\n"			
			+ "Subtotal Mass: 2.06%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 3\n"
			+ "Subtotal Mass: 48.95%\n",
			"Total Molecular Weight: 16.04\n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 74.88%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 4\n"			
			+ "Subtotal Mass: 25.13%\n",
			"Total Molecular Weight: 32.04\n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 37.49%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 4\n"			
			+ "Subtotal Mass: 12.58%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 49.94%\n",
			"Total Molecular Weight: 74.08\n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 3\n"
			+ "Subtotal Mass: 48.64%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 6\n"			
			+ "Subtotal Mass: 8.16%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 43.19%\n",
			"Total Molecular Weight: 58.12\n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 4\n"
			+ "Subtotal Mass: 82.66%\n"			
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 10\n"			
			+ "Subtotal Mass: 17.34%\n",
			"Total Molecular Weight: 128.17\n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 10\n"
			+ "Subtotal Mass: 93.71%\n"				
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 8\n"			
			+ "Subtotal Mass: 6.29%\n",
			"Total Molecular Weight: 114.23\n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 8\n"
			+ "Subtotal Mass: 84.12%\n"				
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 18\n"			
			+ "Subtotal Mass: 15.88%\n",
			"Total Molecular Weight: 72.15\n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 5\n"
			+ "Subtotal Mass: 83.23%\n"				
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 12\n"			
			+ "Subtotal Mass: 16.76%\n",
			"Total Molecular Weight: 179.22\n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 10\n"
			+ "Subtotal Mass: 67.02%\n"				
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 13\n"			
			+ "Subtotal Mass: 7.31%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 17.85%\n"
			+ "---------------- \n"
			+ "Element: N\n"
			+ "Molar Mass: 14.01\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 7.82%\n",
			"Total Molecular Weight: 44.10\n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 3\n"
			+ "Subtotal Mass: 81.71%\n"				
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 8\n"			
			+ "Subtotal Mass: 18.28%\n",
			"Total Molecular Weight: 74.08\n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 3\n"
			+ "Subtotal Mass: 48.64%\n"				
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 6\n"			
			+ "Subtotal Mass: 8.16%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 43.19%\n",
			"Total Molecular Weight: 138.12\n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 7\n"
			+ "Subtotal Mass: 60.87%\n"				
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 6\n"			
			+ "Subtotal Mass: 4.38%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 3\n"
			+ "Subtotal Mass: 34.75%\n",
			"Total Molecular Weight: 104.15\n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 8\n"
			+ "Subtotal Mass: 92.26%\n"				
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 8\n"			
			+ "Subtotal Mass: 7.74%\n",
			"Total Molecular Weight: 342.30\n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 12\n"
			+ "Subtotal Mass: 42.11%\n"				
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 22\n"			
			+ "Subtotal Mass: 6.48%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 11\n"
			+ "Subtotal Mass: 51.41%\n",
			"Total Molecular Weight: 92.14\n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 7\n"
			+ "Subtotal Mass: 91.25%\n"				
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 8\n"			
			+ "Subtotal Mass: 8.75%\n",
			"Total Molecular Weight: 117.15\n"
			+ "---------------- \n"
			+ "Element: C\n"
			+ "Molar Mass: 12.01\n"
			+ "Number of atoms: 5\n"
			+ "Subtotal Mass: 51.26%\n"				
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 11\n"			
			+ "Subtotal Mass: 9.46%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 2\n"
			+ "Subtotal Mass: 27.31%\n"
			+ "---------------- \n"
			+ "Element: N\n"
			+ "Molar Mass: 14.01\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 11.96%\n",
			"Total Molecular Weight: 18.02\n"
			+ "---------------- \n"
			+ "Element: H\n"
			+ "Molar Mass: 1.01\n"
			+ "Number of atoms: 2\n"			
			+ "Subtotal Mass: 11.19%\n"
			+ "---------------- \n"
			+ "Element: O\n"
			+ "Molar Mass: 16.00\n"
			+ "Number of atoms: 1\n"
			+ "Subtotal Mass: 88.79%\n"
	};
	/**
	 * True in list mode and false in formula mode. It starts true to match the initial pos of 0,
	 * and it gates the first_edit click so the compound list cannot open while a formula is being
	 * built.
	 */
	private boolean is_common = true; 
	/**
	 * Of these, only cnum2 is used in the shown code. It holds the last parsed atom count and is
	 * not reset between calls, which matters when convert runs with an empty edit_weeks.
	 */
	private double cnum, cnum2, cnum3, cnum4, cnum5, cnum6, cnum7;	
	private int mYear, mMonth, mDay, mHour, mMinute;
	/**
	 * pos indexes units (mode), pos1 indexes the parallel element arrays, and pos2 indexes both
	 * common and common_element. All start at 0, so the first element and the first compound are
	 * preselected.
	 */
	private int pos = 0, pos1 = 0, pos2 = 0;
	/**
	 * The element, num_atoms, atomic_weight and total lists get one entry per formula-mode
	 * conversion, and the same index in each describes the same term. Adding an element twice
	 * creates two separate terms instead of merging them.
	 */
	private ArrayList<Integer> element = new ArrayList<Integer>();
	private ArrayList<Double> num_atoms = new ArrayList<Double>();
	private ArrayList<Double> atomic_weight = new ArrayList<Double>();
	private ArrayList<Double> total = new ArrayList<Double>();

	/**
	 * Sets up the theme and views, fills elements and weight, and loads the database row before
	 * any listener can run, because convert depends on both the tables and mDbHelper.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		// The theme has to be applied before the content view is set so the inflated views use it.
		// The same "theme_pref" flag then picks the dark or light layout. With no stored value the
		// flag is false, setTheme is not called and the light layout is used.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
		final Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if(theme_pref){
			// Froyo and older get the light theme with a dark action bar, and newer versions get
			// the plain Sherlock theme.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO)
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			else
				setTheme(R.style.Theme_Sherlock);
		}
		super.onCreate(savedInstanceState);
		if(theme_pref)
			setContentView(R.layout.molar_mass_dark);
		else
			setContentView(R.layout.molar_mass);

		// The whole title text is spanned so TypefaceSpan draws it in the "BebasNeue" face in the
		// action bar.
		final SpannableString s = new SpannableString("Molecular");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
		first_text = ((TextView) findViewById(R.id.Question_text));
		first_text.setText("Select from the list");
		third_text = ((TextView) findViewById(R.id.upcoming));
		value_text = ((TextView) findViewById(R.id.image_text));
		unit_text = ((TextView) findViewById(R.id.TextView02));
		cont = ((TextView) findViewById(R.id.TextView04));
		text3 = ((TextView) findViewById(R.id.TextView05));
		text4 = ((TextView) findViewById(R.id.TextView04));
		presText = ((TextView) findViewById(R.id.TextView08));
		t1 = ((TextView) findViewById(R.id.TextView09));
		t2 = ((TextView) findViewById(R.id.TextView10));
		t3 = ((TextView) findViewById(R.id.TextView11));
		t5 = ((TextView) findViewById(R.id.TextView112));
		// pos is 0 here, so the mode label starts as the first units entry, list mode.
		presText.setText(units[pos]);
		precision_text = ((TextView) findViewById(R.id.TextView03));
		text1 = ((TextView) findViewById(R.id.TextView01));
		text2 = ((TextView) findViewById(R.id.TextView06));
		trow4 = (TableRow) findViewById(R.id.TableRow03);
		trow3 = (TableRow) findViewById(R.id.TableRow12);
		trow2 = (TableRow) findViewById(R.id.TableRow02);
		trow5 = (TableRow) findViewById(R.id.TableRow16);
		trow1 = (TableRow) findViewById(R.id.TableRow14);
		trow21 = (TableRow) findViewById(R.id.TableRow21);
		trow23 = (TableRow) findViewById(R.id.TableRow23);
		custom_row = (TableRow) findViewById(R.id.TableRow08);
		precisionrow = (TableRow) findViewById(R.id.TableRow19);
		placeholder = ((TextView) findViewById(R.id.image_placeholder));
		first_edit = ((TextView) findViewById(R.id.TextDate));
		results = ((EditText) findViewById(R.id.results));
		edit_days = ((EditText) findViewById(R.id.EditText04));
		edit_weeks = ((EditText) findViewById(R.id.EditText03));
		edit_months = ((EditText) findViewById(R.id.EditText02));
		edit_years = ((EditText) findViewById(R.id.EditText01));
		edit6 = ((EditText) findViewById(R.id.EditText06));
		edit7 = ((EditText) findViewById(R.id.EditText07));
		// pos2 is 0, so the first compound name is shown. A tap on cont or the placeholder before
		// any list pick shows that compound's breakdown.
		first_edit.setText(common[pos2]);
		// Builds the display names and weights from element_weights. Splitting on runs of whitespace copes
		// with the mixed tabs and spaces, and split drops the trailing tabs, so split[0] is the
		// name and split[1] the weight. A name containing a space, or an entry starting with
		// whitespace, would move the weight out of split[1]. symbols[i] must name the same element
		// as element_weights[i].
		for(int i = 0; i < element_weights.length; i++){
			String[] split = element_weights[i].split("\\s+");
			// For index 18, "Carbon\t    12.011\t" splits to "Carbon" and "12.011", so
			// elements[18] becomes "Carbon (C)" and weight[18] becomes 12.011.
			elements[i] = split[0] + " (" + symbols[i] + ")";
			// parseDouble throws NumberFormatException if split[1] is not a number, which would
			// end onCreate with an exception, so every entry needs a parsable weight as its second
			// token.
			weight[i] = Double.parseDouble(split[1]);
		}
		// pos1 is 0, so t1 starts on the first entry, "Actinium (Ac)".
		t1.setText(elements[pos1]);
		edit5 = ((EditText) findViewById(R.id.EditText05));
		tlayout = ((TableLayout) findViewById(R.id.TableLayout05));

		mDbHelper = new listDB(this);
		mDbHelper.open();
		// The launching intent must carry extras, or getExtras() returns null. If the "id" key is
		// absent, getLong returns 0.
		mRowId = getIntent().getExtras().getLong("id");
		// The columns are read straight from this cursor without moving it, so the code relies on
		// the cursor that fetchDeck returns already sitting on the row. getColumnIndexOrThrow
		// throws if a named column is missing.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// Hands the cursor to the activity to manage. The second cursor opened in convert is
		// closed by hand instead.
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));

		// The mode label opens the mode picker, and picking a mode resets all inputs and terms.
		presText.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				unitOptions();
			}
		});

		// Choosing an element only sets pos1. The term is added at the next check().
		t1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				focalOptions();
			}
		});

		// In formula mode this view shows the built formula, and tapping it does nothing.
		first_edit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(is_common)
					commonOptions();
			}
		});

		// The convert label and the placeholder both run the same check-and-convert step.
		cont.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				check();
			}
		});

		placeholder.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				check();
			}
		});
	}

	/**
	 * Makes sure there is an atom count, then converts and hides the keyboard. An empty field
	 * becomes "1", so in formula mode a tap with no count adds one atom. Since convert clears the
	 * field after adding a term, repeated taps keep adding single atoms of the selected element.
	 */
	private void check(){
		if(!edit_weeks.getText().toString().equals("")){
			convert();
		} else{
			edit_weeks.setText("1");
			convert();
		}
		// The keyboard is hidden even when convert returned early on bad input, so the error toast
		// shows without the keyboard covering it.
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edit_weeks.getWindowToken(), 0);
	}

	/**
	 * Builds the result for the current mode, shows it, and records the use. In list mode the
	 * prewritten text for pos2 is shown, and the parsed count is not used. In formula mode the
	 * selected element and count become a new term and the whole breakdown is recomputed from all
	 * stored terms. A parse failure returns before anything is shown or written to the database.
	 */
	private void convert(){
		StringBuilder builder = new StringBuilder();
		double t;
		// Reads the atom count into cnum2. When the field is empty, cnum2 keeps whatever the
		// previous call left in it, which is why check() writes "1" before calling this. Text that
		// parseDouble cannot read shows a message and nothing is converted.
		if(!edit_weeks.getText().toString().equals("")){
			String s = edit_weeks.getText().toString();
			// A "/" anywhere switches to fraction parsing. Otherwise the whole text goes to
			// parseDouble, which accepts forms such as "2.5" or "1e2" and ignores surrounding
			// whitespace.
			boolean p = s.contains("/");
			try {
			if(p){
				String[] parts = s.split("/");
				// This catches inputs made only of slashes: "/".split("/") and "//".split("/")
				// both return an empty array, because trailing empty strings are dropped, and they
				// are sent to the same invalid-number message.
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				// Each part is parsed into deci as it is used. Only the running quotient in cnum2
				// matters after the loop.
				Double[] deci = new Double[parts.length];

				// Fractions are divided left to right, so "3/2" gives 1.5 and "12/2/3" gives 2.0.
				// For "6/", split drops the trailing empty string and leaves one part, so the
				// value is 6. For "/2", the first part is empty, which shows a message. A zero
				// divisor gives Infinity rather than an exception.
				for(int i = 0; i < parts.length; i++){
					deci[i] = Double.parseDouble(parts[i]);
					if(i == 0){
						cnum2 = deci[i];
					} else {
						cnum2 = cnum2 / deci[i];
					}
				}
			} else
				cnum2 = Double.parseDouble(edit_weeks.getText().toString());
			} catch (NumberFormatException e) {
				// Returning here leaves the terms, the displayed result and the use count
				// unchanged.
				Toast.makeText(molar_mass.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				return;
			}
		} 
		// List mode appends text that is stored ready-made. It must sit at the same index in
		// common_element as its compound's name in common, because both are read with pos2.
		if(pos == 0){
			builder.append(common_element[pos2]);
		}
		if(pos == 1){
			// The count field is cleared once its value is taken, so the next term starts empty
			// and check() supplies "1" unless the user types a count.
			edit_weeks.setText("");
			// The four lists grow in step. For Carbon (pos1 18) with count 2, element gets 18,
			// num_atoms gets 2.0, atomic_weight gets 12.011, and total gets 24.022.
			element.add(pos1);
			num_atoms.add(cnum2);
			atomic_weight.add(weight[pos1]);
			total.add(weight[pos1] * cnum2);

			StringBuilder compound1 = new StringBuilder();
			// t is rebuilt from every stored subtotal on each call. With C×2 and H×6 it is 24.022
			// + 6.048 = 30.07, subject to floating-point rounding in the printed value.
			t = 0.0;
			for(int i = 0; i < element.size(); i++)
				t += total.get(i);
			builder.append("Total Molecular Weight: " + Double.toString(t) + "\n");
			builder.append("---------------- \n");
			// Each stored term produces one formula fragment and one block of details, in the
			// order the terms were added.
			for(int i = 0; i < element.size(); i ++){
				compound1.append(symbols[element.get(i)]);
				// The displayed count is truncated to an int: 2.5 shows as 2, and 1.5 shows as 1
				// and adds no digit to the formula. The subtotal and the percent still use the
				// full value.
				Integer i2 = num_atoms.get(i).intValue();
				// A count of exactly 1 is left out of the formula, so C×1 then H×4 gives "CH4".
				// Adding C again after that gives "CH4C", because terms are not merged.
				if(i2 != 1)
					compound1.append(i2);
				builder.append("Element: " + elements[element.get(i)] + "\n");
				builder.append("Atomic number: " + atomic_num[element.get(i)] + "\n");
				builder.append("Atomic weight: " + weight[element.get(i)] + "\n");
				builder.append("Number of atoms: " + Integer.toString(i2) + "\n");
				builder.append("Charge: " + charge[element.get(i)] + "\n");
				builder.append("No. of electrons/shells: " + electrons[element.get(i)] + "\n");
				double d = weight[element.get(i)];
				// The percent uses the untruncated count. For C×2 in C2H6, 24.022 / 30.07 × 100 ≈
				// 79.887, printed by df as "79.89".
				double perc = (d * num_atoms.get(i) / t) * 100.0;
				builder.append("Mass percent: " + df.format(perc) + "%\n");
				builder.append("---------------- \n");
			}
			// The formula built from all terms replaces whatever first_edit showed.
			first_edit.setText(compound1.toString());
		}
		// The placeholder is hidden and the result shown. unitOptions and the clear menu item do
		// the reverse.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
		// The timestamp is in whole seconds since the epoch, the same value passed to both
		// database calls below.
		long current_date = System.currentTimeMillis() / 1000L;
		// Pre-increment, so the stored count already includes this conversion.
		mDbHelper.updateUsed(mRowId, "times", current_date, ++usenum);
		// The row is fetched again only to read its name for the event title. This cursor is
		// closed right after, unlike the managed one from onCreate.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// Every successful conversion logs its full result text. In formula mode that means one
		// event per added term, each holding the breakdown so far.
		mDbHelper.createEvent(title, current_date, results.getText().toString(), mRowId);
	}

	/**
	 * Rounds to pre decimal places by scaling, rounding to a long and scaling back:
	 * roundit(3.14159, 2) gives round(314.159) = 314, then 3.14. Math.round rounds halves upward,
	 * so roundit(-2.5, 0) is -2.0.
	 */
	private double roundit(double num, int pre){
		return Math.round(num * Math.pow(10,pre)) / Math.pow(10, pre);
	}

	/**
	 * Inflates card_menu and, with the dark theme, swaps the refresh and favorite icons for their
	 * dark versions. The other items keep the icons set in the menu resource.
	 */
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		this.getSupportMenuInflater().inflate(R.menu.card_menu, menu);
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if(theme_pref){
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		}
		return super.onCreateOptionsMenu(menu);
	}	

	/**
	 * Shows the element names in a single-choice list with nothing preselected (-1). A pick stores
	 * the index in pos1 and updates t1 but does not convert. The term is added at the next
	 * check().
	 */
	public void focalOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(elements, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos1 = item;
				t1.setText(elements[item]);
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Unlike the element picker, a pick here converts at once, so choosing a compound shows its
	 * breakdown and counts as a use. convert still parses edit_weeks first, so text it cannot read
	 * blocks the result.
	 */
	public void commonOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(common, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos2 = item;
				first_edit.setText(common[item]);
				convert();
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Changing the mode rebuilds the input row for that mode, then resets every input field, all
	 * four term lists and the result view. Terms from one mode therefore never carry into the
	 * other, and a formula always starts empty after a mode pick, even when the same mode is
	 * picked again.
	 */
	public void unitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos = item;
				presText.setText(units[pos]);

				// List mode restores the last picked compound name from pos2 and shows the
				// theme-matched drop-down arrow on first_edit to mark it as a picker.
				if(pos == 0){
					SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
					Boolean theme_pref = settings.getBoolean("theme_pref", false);
					first_text.setText("Select from the list");
					is_common = true;
					custom_row.setVisibility(View.GONE);
					first_edit.setText(common[pos2]);
					if(theme_pref)
						first_edit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_dark, 0);
					else
						first_edit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow, 0);
				}
				// Formula mode blanks first_edit, removes its arrow and shows custom_row. Clearing
				// is_common turns off the compound picker.
				if(pos == 1){
					first_edit.setText("");
					first_text.setText("Chemical formula");
					first_edit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					custom_row.setVisibility(View.VISIBLE);
					is_common = false;
				}
				edit_days.setText("");
				edit_weeks.setText("");
				edit_months.setText("");
				edit_years.setText("");
				// Emptying the lists here is what resets the formula. Without it, the next term
				// would be added to the previous compound's totals.
				num_atoms.clear();
				element.clear();
				atomic_weight.clear();
				total.clear();
				edit5.setText("");
				results.setText("");
				results.setVisibility(View.GONE);
				placeholder.setVisibility(View.VISIBLE);
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Returns true for the four handled items and false for any other, so unhandled items fall
	 * through to other handlers.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean output = true;
		switch(item.getItemId())
		{
		// Refresh runs the same step as tapping cont, so in formula mode it adds another term with
		// the current element and count.
		case R.id.menu_refresh:
			check();
			break;
		// Clears the inputs, the terms and the result like a mode change, but leaves pos, pos1 and
		// pos2 as they are and sets first_edit to empty text in both modes.
		case R.id.menu_clear:
			edit_days.setText("");
			edit_weeks.setText("");
			edit_months.setText("");
			edit_years.setText("");
			first_edit.setText("");
			num_atoms.clear();
			element.clear();
			atomic_weight.clear();
			total.clear();
			edit5.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			break;
		case R.id.menu_share:{
			// Shares the current result as plain text through the system chooser. If no conversion
			// has run, the shared text is empty.
			final Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			intent.putExtra(Intent.EXTRA_TEXT, "" + results.getText().toString());
			this.startActivity(Intent.createChooser(intent, "Share..."));
		}
		break;
		case R.id.menu_fav:
			// Flips the favorite flag in the database and in the field together. Any nonzero value
			// counts as a favorite, so the first tap on such a row removes it.
			if(isFavorite == 0){
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
		break;
		default:
			output = false;
			break;
		}
		return output;
	}

	@Override
	protected void onDestroy() {
		// Closes the database helper before the superclass teardown. No shown code uses mDbHelper
		// after this point.
		mDbHelper.close();
		super.onDestroy();
	}
}
