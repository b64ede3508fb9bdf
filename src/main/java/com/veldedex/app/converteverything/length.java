/*
 * Converts a length typed by the user from one unit to another, or to every unit at once, and
 * keeps this converter's settings in a listDB row. onCreate reads that row to restore the last
 * unit choices, the favorite unit pairs and the use count. It then wires the action-bar list,
 * which switches between free unit choice and favorite pairs, and the click handlers. Each handler
 * parses the typed text, fractions included, into cnum and then calls convert. convert scales the
 * value through the values table, shows the text and writes usage, positions and a history event
 * back to the database. Handlers share state through fields: pos and pos1, the fav lists, infavs
 * and the prec and df formatting pair.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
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
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Extends the ActionBarSherlock activity, so getSupportActionBar and getSupportMenuInflater supply
 * the list navigation and the options menu used below.
 */
public class length extends SherlockActivity 
{   private EditText first_edit, second_edit, third_edit, results;
	private TextView first_text, second_text, third_text, unit_text, precision_text, to_unit, date_view, placeholder, favu, value_text;
    private TableLayout tlayout;
    private Menu menu;
    /**
     * Last parsed input value. Each parse block sets it before calling convert, and the share
     * action formats it again.
     */
    private double cnum;
    String curr;
    ArrayList<Long> myArr = new ArrayList<Long>();
    /**
     * Use counter loaded from the "used_num" column. convert increments it before writing it back,
     * so the stored count includes the current conversion.
     */
    private long usenum;
    private String use_name, f1, f2;
    /**
     * mRowId is taken from the launching intent and keys every listDB call here. isFavorite
     * mirrors the row's "fav" column as 0 or 1 and is flipped by the bookmark menu item.
     */
    private long mRowId,isFavorite=0;
    private listDB mDbHelper;
    /**
     * Shared preferences file holding the "theme_pref" flag read in onCreate and
     * onCreateOptionsMenu.
     */
    private String PREF_FILE_NAME = "PrefFile";
    static final int TIME_DIALOG_ID = 1;
    static final int DATE_DIALOG_ID = 0;
    private int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * Output format used only when prec is true: thousands grouping, at least one integer digit
     * and up to two fraction digits. For example 1234.5678 formats as "1,234.57" in a locale with
     * comma grouping. precisionOptions swaps in patterns with more '#' places.
     */
    private DecimalFormat df = new DecimalFormat("#,##0.##");
    /**
     * When false, convert prints results with plain double concatenation and ignores df.
     */
    private boolean prec = false;
    /**
     * Source unit labels. An index into this array is what pos and the fav1 entries store, and the
     * same index selects the unit's factor in values.
     */
    String[] units = {"agate (Adobe)",
			"alen (Danish)",
			"alen (Scandinavia)",
			"alen (Swedish)",
			"angstrom",
			"arms-length",
			"arpent (Canada)",
			"arpent (France)",
			"arsheen (Russia)",
			"arshin (iran)",
			"arshin (iraq)",
			"astronomical unit",
			"attometer",
			"bamboo",
			"barleycorn",
			"bee space",
			"bicron",
			"block (East U.S.)",
			"block (Midwest U.S.)",
			"block (South, West U.S.)",
			"bohr",
			"braccio (Italy)",
			"braza (Argentina)",
			"braza (Spain)",
			"braza (Texas)",
			"button measure",
			"cable (U.S.)",
			"cable (British)",
			"caliber",
			"cana (canna, canne)",
			"cape foot",
			"cape inch",
			"cape rood",
			"centimeter",
			"chain (Gunter, survey)",
			"chain (Ramsden, engineer)",
			"ch'ih (China)",
			"chinese foot",
			"chinese inch",
			"chinese mile",
			"chinese yard",
			"city block (East U.S.)",
			"city block (Midwest U.S.)",
			"city block (South, West U.S.)",
			"click (U.S. military)",
			"cuadra",
			"cuadra (Argentina)",
			"cubit (Egyptian)",
			"cubit (Royal Egyptian)",
			"cubit (English)",
			"cubit (Roman)",
			"cuerda",
			"decimeter",
			"dekameter",
			"didot point",
			"digit",
			"diraa (Egypt)",
			"dong (Vietnam)",
			"douzi\u00E8me (watchmaking)",
			"douzi\u00E8me (print)",
			"dra (Iraq)",
			"dra (Russia)",
			"el (Dutch)",
			"ell (English)",
			"ell (Scotland)",
			"elle (Germany)",
			"elle (Vienna)",
			"em",
			"estadio (Portugal)",
			"estadio (Spain)",
			"exameter",
			"faden (Austria)",
			"faden (Switzerland)",
			"fall (English)",
			"fall (Scotland)",
			"fathom",
			"fathom (ancient)",
			"faust (Hungary)",
			"feet (pre-1963 Canada)",
			"feet (Egypt)",
			"feet (France)",
			"feet (international, U.S.)",
			"feet (iraq)",
			"feet (Netherlands)",
			"feet (Rome)",
			"feet (survey)",
			"femtometer",
			"fermi",
			"finger",
			"fingerbreadth",
			"fist",
			"fod",
			"foot (Egypt)",
			"foot (France)",
			"foot (international, U.S.)",
			"foot (iraq)",
			"foot (Netherlands)",
			"foot (Rome)",
			"foot (survey)",
			"football field (Canada)",
			"football field (U.S.)",
			"football field (U.S., complete)",
			"furlong (international)",
			"furlong (survey)",
			"fuss (German)",
			"gigameter",
			"gigaparsec",
			"gnat's eye",
			"goad",
			"gry",
			"hair's breadth",
			"hand (non-equine)",
			"handbreadth",
			"hat (Cambodia)",
			"hectometer",
			"heer",
			"hiro (Japan)",
			"hubble",
			"hvat (Croatia)",
			"inch (international, U.S.)",
			"iron",
			"ken (Japan)",
			"kerat",
			"kilofoot",
			"kilometer",
			"kiloparsec",
			"kiloyard",
			"kind",
			"klafter (Austria)",
			"klafter (Switzerland)",
			"klick",
			"kyu",
			"lap (old)",
			"lap (competition)",
			"lap (olympic pool)",
			"league (ancient Celtic)",
			"league (nautical)",
			"league (UK nautical)",
			"league (UK)",
			"league (US statute)",
			"leap",
			"legoa",
			"legua",
			"legua (Texas)",
			"legua (Spanish, pre-1568)",
			"legua (Spanish, post-1568)",
			"li (ancient China)",
			"li (imperial China)",
			"li (modern China)",
			"lieue (France)",
			"lieue (France, metric)",
			"lieue (France, nautical)",
			"light second",
			"light minute",
			"light hour",
			"light day",
			"light year (Julian)",
			"light year (tropical)",
			"light year (traditional)",
			"ligne (France)",
			"ligne (Swiss)",
			"line",
			"line (small)",
			"link (Gunter, survey)",
			"link (Ramden, engineer)",
			"lug",
			"lug (great)",
			"marathon",
			"mark twain",
			"megameter",
			"megaparsec",
			"meile (Austria)",
			"meile (geographische)",
			"meile (North Germany)",
			"meter",
			"metre",
			"metric mile",
			"metric mile (high school)",
			"microinch",
			"micrometer",
			"micromicron",
			"micron",
			"miglio",
			"miil (mijl) (Danish)",
			"miil (mijl) (Denmark)",
			"miil (mijl) (Sweden, ancient)",
			"mil",
			"mil (Sweden)",
			"mile (Britain, ancient)",
			"mile (Irish)",
			"mile (international)",
			"mile (nautical, international)",
			"mile (nautical, UK)",
			"mile (nautical, US)",
			"mile (Roman, ancient)",
			"mile (Scottish)",
			"mile (statute)",
			"mile (survey, US)",
			"milha (Portuguese)",
			"military pace",
			"military pace (double time)",
			"milla (Spanish)",
			"mille (French)",
			"milliare (Rome)",
			"millimeter",
			"millimicron",
			"mkono (Africa)",
			"moot (India)",
			"myriameter",
			"nail",
			"nanometer",
			"nanon",
			"pace (great)",
			"pace (Roman)",
			"palm (Dutch)",
			"palm (Britain, Roman minor)",
			"palm (US, Roman major)",
			"palmo (Portuguese)",
			"palmo (Spanish)",
			"palmo (Texas)",
			"parasang",
			"Paris foot",
			"parsec",
			"pe (Portuguese)",
			"pearl",
			"perch",
			"perch (Ireland)",
			"pertica",
			"pes",
			"petameter",
			"pica",
			"picometer",
			"pie (Argentina)",
			"pie (Italian)",
			"pie (Spanish)",
			"pie (Texas)",
			"pied de roi",
			"pik",
			"pike (Greece)",
			"point (Adobe)",
			"point (Britain, US)",
			"point (Didot)",
			"point (TeX)",
			"pole",
			"polegada (Portuguese)",
			"pouce",
			"pu (China)",
			"pulgada",
			"pygme (Greece)",
			"Q",
			"quadrant",
			"quarter",
			"quarter (cloth)",
			"quarter (print)",
			"range",
			"reed (Israel)",
			"ri (Japan)",
			"ridge",
			"river (Egypt)",
			"Robie",
			"rod (international)",
			"rod (survey)",
			"roede",
			"rood",
			"rope",
			"royal foot",
			"rute (Germany)",
			"sadzhen",
			"sagene",
			"Scots foot",
			"Scots mile",
			"seemeile",
			"shackle",
			"shaftment",
			"shaftment (ancient)",
			"shaku (Japan)",
			"siriometer",
			"smoot",
			"span",
			"spat",
			"stadium",
			"step",
			"stick",
			"story",
			"stride (great)",
			"stride (Roman)",
			"tenthmeter",
			"terameter",
			"thou",
			"toise",
			"township",
			"t'sun",
			"tu",
			"twain",
			"twip",
			"U",
			"vara (California)",
			"vara (Mexico)",
			"vara (Portuguese)",
			"vara (South America)",
			"vara (Spanish)",
			"vara (Texas)",
			"verge",
			"vershok",
			"verst",
			"wah (Thailand)",
			"werst",
			"X unit",
			"yard",
			"yoctometer",
			"yottameter",
			"zeptometer",
			"zettameter",
			"zoll (Germany)",
			"zoll (Switzerland)"};
    /**
     * The units list shifted by one, with an "All available units" entry at index 0. Entry k here
     * names units[k-1], which is why convert subtracts one from pos1 and from fav2 entries.
     */
    String[] to_units = {"All available units",
			"agate (Adobe)",
			"alen (Danish)",
			"alen (Scandinavia)",
			"alen (Swedish)",
			"angstrom",
			"arms-length",
			"arpent (Canada)",
			"arpent (France)",
			"arsheen (Russia)",
			"arshin (iran)",
			"arshin (iraq)",
			"astronomical unit",
			"attometer",
			"bamboo",
			"barleycorn",
			"bee space",
			"bicron",
			"block (East U.S.)",
			"block (Midwest U.S.)",
			"block (South, West U.S.)",
			"bohr",
			"braccio (Italy)",
			"braza (Argentina)",
			"braza (Spain)",
			"braza (Texas)",
			"button measure",
			"cable (U.S.)",
			"cable (British)",
			"caliber",
			"cana (canna, canne)",
			"cape foot",
			"cape inch",
			"cape rood",
			"centimeter",
			"chain (Gunter, survey)",
			"chain (Ramsden, engineer)",
			"ch'ih (China)",
			"chinese foot",
			"chinese inch",
			"chinese mile",
			"chinese yard",
			"city block (East U.S.)",
			"city block (Midwest U.S.)",
			"city block (South, West U.S.)",
			"click (U.S. military)",
			"cuadra",
			"cuadra (Argentina)",
			"cubit (Egyptian)",
			"cubit (Royal Egyptian)",
			"cubit (English)",
			"cubit (Roman)",
			"cuerda",
			"decimeter",
			"dekameter",
			"didot point",
			"digit",
			"diraa (Egypt)",
			"dong (Vietnam)",
			"douzi\u00E8me (watchmaking)",
			"douzi\u00E8me (print)",
			"dra (Iraq)",
			"dra (Russia)",
			"el (Dutch)",
			"ell (English)",
			"ell (Scotland)",
			"elle (Germany)",
			"elle (Vienna)",
			"em",
			"estadio (Portugal)",
			"estadio (Spain)",
			"exameter",
			"faden (Austria)",
			"faden (Switzerland)",
			"fall (English)",
			"fall (Scotland)",
			"fathom",
			"fathom (ancient)",
			"faust (Hungary)",
			"feet (pre-1963 Canada)",
			"feet (Egypt)",
			"feet (France)",
			"feet (international, U.S.)",
			"feet (iraq)",
			"feet (Netherlands)",
			"feet (Rome)",
			"feet (survey)",
			"femtometer",
			"fermi",
			"finger",
			"fingerbreadth",
			"fist",
			"fod",
			"foot (Egypt)",
			"foot (France)",
			"foot (international, U.S.)",
			"foot (iraq)",
			"foot (Netherlands)",
			"foot (Rome)",
			"foot (survey)",
			"football field (Canada)",
			"football field (U.S.)",
			"football field (U.S., complete)",
			"furlong (international)",
			"furlong (survey)",
			"fuss (German)",
			"gigameter",
			"gigaparsec",
			"gnat's eye",
			"goad",
			"gry",
			"hair's breadth",
			"hand (non-equine)",
			"handbreadth",
			"hat (Cambodia)",
			"hectometer",
			"heer",
			"hiro (Japan)",
			"hubble",
			"hvat (Croatia)",
			"inch (international, U.S.)",
			"iron",
			"ken (Japan)",
			"kerat",
			"kilofoot",
			"kilometer",
			"kiloparsec",
			"kiloyard",
			"kind",
			"klafter (Austria)",
			"klafter (Switzerland)",
			"klick",
			"kyu",
			"lap (old)",
			"lap (competition)",
			"lap (olympic pool)",
			"league (ancient Celtic)",
			"league (nautical)",
			"league (UK nautical)",
			"league (UK)",
			"league (US statute)",
			"leap",
			"legoa",
			"legua",
			"legua (Texas)",
			"legua (Spanish, pre-1568)",
			"legua (Spanish, post-1568)",
			"li (ancient China)",
			"li (imperial China)",
			"li (modern China)",
			"lieue (France)",
			"lieue (France, metric)",
			"lieue (France, nautical)",
			"light second",
			"light minute",
			"light hour",
			"light day",
			"light year (Julian)",
			"light year (tropical)",
			"light year (traditional)",
			"ligne (France)",
			"ligne (Swiss)",
			"line",
			"line (small)",
			"link (Gunter, survey)",
			"link (Ramden, engineer)",
			"lug",
			"lug (great)",
			"marathon",
			"mark twain",
			"megameter",
			"megaparsec",
			"meile (Austria)",
			"meile (geographische)",
			"meile (North Germany)",
			"meter",
			"metre",
			"metric mile",
			"metric mile (high school)",
			"microinch",
			"micrometer",
			"micromicron",
			"micron",
			"miglio",
			"miil (mijl) (Danish)",
			"miil (mijl) (Denmark)",
			"miil (mijl) (Sweden, ancient)",
			"mil",
			"mil (Sweden)",
			"mile (Britain, ancient)",
			"mile (Irish)",
			"mile (international)",
			"mile (nautical, international)",
			"mile (nautical, UK)",
			"mile (nautical, US)",
			"mile (Roman, ancient)",
			"mile (Scottish)",
			"mile (statute)",
			"mile (survey, US)",
			"milha (Portuguese)",
			"military pace",
			"military pace (double time)",
			"milla (Spanish)",
			"mille (French)",
			"milliare (Rome)",
			"millimeter",
			"millimicron",
			"mkono (Africa)",
			"moot (India)",
			"myriameter",
			"nail",
			"nanometer",
			"nanon",
			"pace (great)",
			"pace (Roman)",
			"palm (Dutch)",
			"palm (Britain, Roman minor)",
			"palm (US, Roman major)",
			"palmo (Portuguese)",
			"palmo (Spanish)",
			"palmo (Texas)",
			"parasang",
			"Paris foot",
			"parsec",
			"pe (Portuguese)",
			"pearl",
			"perch",
			"perch (Ireland)",
			"pertica",
			"pes",
			"petameter",
			"pica",
			"picometer",
			"pie (Argentina)",
			"pie (Italian)",
			"pie (Spanish)",
			"pie (Texas)",
			"pied de roi",
			"pik",
			"pike (Greece)",
			"point (Adobe)",
			"point (Britain, US)",
			"point (Didot)",
			"point (TeX)",
			"pole",
			"polegada (Portuguese)",
			"pouce",
			"pu (China)",
			"pulgada",
			"pygme (Greece)",
			"Q",
			"quadrant",
			"quarter",
			"quarter (cloth)",
			"quarter (print)",
			"range",
			"reed (Israel)",
			"ri (Japan)",
			"ridge",
			"river (Egypt)",
			"Robie",
			"rod (international)",
			"rod (survey)",
			"roede",
			"rood",
			"rope",
			"royal foot",
			"rute (Germany)",
			"sadzhen",
			"sagene",
			"Scots foot",
			"Scots mile",
			"seemeile",
			"shackle",
			"shaftment",
			"shaftment (ancient)",
			"shaku (Japan)",
			"siriometer",
			"smoot",
			"span",
			"spat",
			"stadium",
			"step",
			"stick",
			"story",
			"stride (great)",
			"stride (Roman)",
			"tenthmeter",
			"terameter",
			"thou",
			"toise",
			"township",
			"t'sun",
			"tu",
			"twain",
			"twip",
			"U",
			"vara (California)",
			"vara (Mexico)",
			"vara (Portuguese)",
			"vara (South America)",
			"vara (Spanish)",
			"vara (Texas)",
			"verge",
			"vershok",
			"verst",
			"wah (Thailand)",
			"werst",
			"X unit",
			"yard",
			"yoctometer",
			"yottameter",
			"zeptometer",
			"zettameter",
			"zoll (Germany)",
			"zoll (Switzerland)"};
    /**
     * pos indexes units and values directly. pos1 indexes to_units, so 0 means "list every unit"
     * and any other value means units[pos1-1].
     */
    private int pos=0, pos1=0;
    /**
     * Factor for each unit in units, by matching index, against a common base in which the "meter"
     * entries hold 1.0. A value converts as cnum * values[from] / values[to]. Adding or reordering
     * a unit means changing units, to_units and this array together, or labels and factors drift
     * apart.
     */
    private double[] values ={0.0003527777777777778,
			0.6277,
			0.6,
			0.5938,
			1e-10,
			0.7,
			58.47,
			58.471308,
			0.7112,
			1.04,
			74.5,
			1.49597870691E11,
			1.0e-18,
			3.2,
			0.0085,
			0.0065,
			1.0e-12,
			80.4672,
			100.584,
			160.9344,
			5.2918e-11,
			0.7,
			1.733,
			1.67,
			1.693,
			.000635,
			219.45600000000002,
			185.3184,
			0.025400000000000002,
			2.0,
			0.314858,
			0.02623816666666667,
			3.778296,
			.01,
			20.116840233680467,
			30.48,
			0.35814,
			0.371475,
			0.0371475,
			557.21,
			0.89154,
			80.4672,
			100.584,
			160.9344,
			1000.0,
			84.0,
			130.0,
			0.45,
			0.5235,
			.4572,
			0.444,
			21.0,
			.1,
			10.0,
			3.77e-4,
			0.0190,
			0.58,
			0.023333333333333334,
			0.000188,
			0.00017638888889,
			0.745,
			0.7112,
			0.69,
			1.143,
			0.945,
			.6,
			0.7793,
			0.0042175176,
			261.0,
			174.0,
			1.0e18,
			1.8965,
			1.8,
			6.858,
			5.67,
			1.8288000000000002,
			1.829,
			0.10536,
			0.325,
			0.36,
			0.3248406,
			0.3048,
			0.316,
			0.28313,
			0.296,
			0.3048006096012192,
			1.0e-15,
			1.0e-15,
			0.11430000000000001,
			0.01905,
			0.1,
			0.3141,
			0.36,
			0.3248406,
			0.3048,
			0.316,
			0.28313,
			0.296,
			0.3048006096012192,
			100.584,
			91.44,
			109.728,
			201.168,
			201.16840233680466,
			0.31608,
			1.0e9,
			3085678e19,
			0.000125,
			1.3716,
			0.000211667,
			0.0001,
			0.1016,
			0.08,
			0.5,
			100.0,
			73.152,
			1.818,
			9.4605e24,
			1.8965,
			0.025400000000000002,
			0.0005291666666666667,
			1.818,
			0.0286,
			304.8,
			1000.0,
			3.0856776e19,
			914.4,
			0.5,
			1.8965,
			1.8,
			1000.0,
			.00025,
			402.336,
			400.0,
			100.0,
			2275.0,
			5556.0,
			5559.552,
			4828.0,
			4828.0417,
			2.0574,
			6174.1,
			4200.0,
			4233.4,
			4179.4,
			6680.0,
			500.0,
			644.65,
			500.0,
			3898.0,
			4000.0,
			5556.0,
			299792458.0,
			1.798754748e10,
			1.0792528488e12,
			2.5902068371200e13,
			9.4607304725808e15,
			9.460528404879358e15,
			9.4542549554880e15,
			0.0021167,
			0.002256,
			0.0021167,
			0.000635,
			0.20116840233680466,
			0.3048,
			5.0292,
			6.4008,
			42194.988,
			3.6576074,
			1.0e6,
			3.0856776e22,
			7586.0,
			7412.7,
			7532.5,
			1.0,
			1.0,
			1500.0,
			1600.0,
			2.54e-8,
			1.0e-6,
			1.0e-12,
			1.0e-6,
			1488.6,
			7500.0,
			7532.5,
			10687.0,
			.0000254,
			10000.0,
			1609.0,
			2048.0,
			1609.344,
			1852.0,
			1853.1840000000002,
			1852.0,
			1520.0,
			1814.0,
			1609.344,
			1609.3472186944373,
			2087.3,
			0.762,
			0.9144,
			1392.0,
			1949.0,
			0.001478,
			0.001,
			1.0e-9,
			0.4572,
			0.0762,
			10000.0,
			0.05715,
			1.e-9,
			1.e-9,
			1.524,
			1.48,
			0.1,
			0.075,
			0.2286,
			0.2200,
			0.2,
			0.2117,
			6000.0,
			0.3248406,
			3.0856774878504976E16,
			0.3332400,
			0.001757299,
			5.0292,
			6.4008,
			2.96,
			0.2967,
			1.0e15,
			0.0042175176,
			1.e-12,
			0.2889,
			0.2980,
			0.2786,
			0.2822,
			0.3248406,
			0.710,
			0.710,
			0.0003527777777777778,
			0.00035,
			0.000377,
			0.0003514598035,
			5.0292,
			0.02777,
			0.02707,
			1.7907,
			0.0236500000,
			0.346,
			.00025,
			10001300.0,
			402.336,
			0.2286,
			0.00025,
			9656.083312166624,
			2.679,
			3927.0,
			6.1722,
			2.0e3,
			0.025,
			5.0292,
			5.029210058420117,
			10.0,
			3.7783,
			3.7783,
			0.3248406,
			3.75,
			2.1336,
			2.1336,
			0.30645,
			1814.2,
			1852.0,
			27.432,
			0.15124,
			0.165,
			0.3030,
			1.4959787E17,
			1.7018,
			0.2286,
			1.e12,
			185.0,
			0.762,
			3.048,
			3.3,
			1.524,
			1.48,
			1.e-10,
			1e12,
			0.0000254,
			1.949,
			9656.083312166624,
			.0358,
			161130.0,
			3.6576074,
			0.000017639,
			0.0444500000,
			0.83820168,
			0.83802,
			1.1,
			0.864,
			0.83587,
			.84666836,
			.9144,
			.0444500000,
			1066.8,
			2.000,
			1066.8,
			1.0020722e-13,
			0.9144,
			1.e-24,
			1.e24,
			1.e-21,
			1.e21,
			0.02634,
			0.0300000000};
    /**
     * Label of the source unit for the last conversion. It feeds the history text in convert and
     * the share text.
     */
    private CharSequence from_unit = units[0];	
    /**
     * Index into fav1, fav2 and favunits of the favorite pair currently shown. It is reset to 0
     * whenever favunits is rebuilt.
     */
    private int fav_pos=0;
    /**
     * Parallel lists of favorite pairs split from the stored f1 and f2 strings. fav1 holds units
     * indices and fav2 holds to_units indices. A single "0" in both is the stored marker for "no
     * favorites", not a real pair.
     */
    ArrayList<String>fav1 = new ArrayList<String>();
    ArrayList<String>fav2 = new ArrayList<String>();
    /**
     * True while the action-bar list is on the favorites entry. convert then takes the units from
     * the selected favorite pair instead of pos and pos1.
     */
    private boolean infavs=false;
    /**
     * Display labels for the favorite pairs, in the same order as fav1 and fav2. They are shown by
     * favu and offered by favunitOptions.
     */
    String[] favunits={"No favorites"};
	
	
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		
		// The dark-theme preference is applied before super.onCreate and setContentView so the
		// inflated layout uses it. Froyo and older get the light theme with a dark action bar
		// instead of the plain Sherlock theme.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		if(theme_pref)
		{
			if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO)
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			else
				setTheme(R.style.Theme_Sherlock);
		}
        super.onCreate(savedInstanceState);

		// The layout must match the theme, since both layouts are expected to contain the same
		// view ids looked up below.
		if(theme_pref)
		setContentView(R.layout.layout_dark);
		else
		setContentView(R.layout.layout);
        // These three rows are shown or hidden by the navigation callback: the from and to rows in
        // normal mode, the favorite row in favorites mode.
        final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);
        ActionBar actionBar = getSupportActionBar();
        // The title is replaced by a dropdown list built from R.array.opt_menu. Its positions 0
        // and 1 drive the switch in the callback.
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
		
		// The helper stays open for the activity's lifetime and is closed in onDestroy. convert
		// and the menu handlers all write through it.
		mDbHelper = new listDB(this);
		mDbHelper.open();
		
		Bundle extras = getIntent().getExtras(); 
		// The "id" extra picks which converter row is loaded and updated.
		mRowId = extras !=null ? extras.getLong("id"):null;
		
		// Restores this converter's saved state from its row. startManagingCursor ties the
		// cursor's lifetime to the activity, so it is not closed here.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		
		// The saved unit indices are applied to the labels at once. pos1 keeps the to_units
		// numbering, so 0 restores "All available units".
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		// prec starts false on every launch, so the label is reset to match rather than restored.
		precision_text.setText("No formatting");
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		
		// Splits the space-joined index strings into the parallel lists. For example f1 "3 17" and
		// f2 "5 40" give fav1 ["3","17"] and fav2 ["5","40"]. The marker "0" gives a one-item
		// list.
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
		
		// The adapter and the callback read the same string array, so the order of its entries
		// must match the case numbers in the switch.
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(length.this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item); 
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() { 
			String[] options = getResources().getStringArray(R.array.opt_menu); 
			@Override 
			public boolean onNavigationItemSelected(int itemPosition, long itemId) { 

				switch(itemPosition) {
				// Normal mode: shows the from and to rows, hides the favorite row and clears input
				// and results so an old result is not shown under the new mode.
				case 0:
					cfrom.setVisibility(View.VISIBLE);
					cto.setVisibility(View.VISIBLE);
					favrow.setVisibility(View.GONE);
					infavs=false;
					first_edit.setText("");
					results.setText("");
					results.setVisibility(View.GONE);
					placeholder.setVisibility(View.VISIBLE);
					
					break;
				// Favorites mode: labels are rebuilt from fav1 and fav2 each time it is entered,
				// so pairs added in normal mode appear here.
				case 1:
					cfrom.setVisibility(View.GONE);
					cto.setVisibility(View.GONE);
					favrow.setVisibility(View.VISIBLE);
					// The check uses the joined strings, so only the exact "0" and "0" marker
					// counts as empty. A real pair cannot equal it because adding requires pos1 to
					// be nonzero.
					if(f1.equals("0") && f2.equals("0")){
						favu.setText("No favorites");
					}
					else{
						favunits = new String[fav1.size()];
						for (int i=0;i<fav1.size();i++){
							// The source label comes from units and the target label from
							// to_units, because fav2 stores a to_units index. With fav2 entry 5,
							// to_units[5] is "angstrom", the same unit as units[4].
							favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						}
						// The first pair becomes the selected one, matching the label set on the
						// next line.
						fav_pos=0;
						favu.setText(favunits[0]);
					}
					first_edit.setText("");
					results.setText("");
					results.setVisibility(View.GONE);
					placeholder.setVisibility(View.VISIBLE);
					infavs=true;
					break;

				}	 
				// Returning true for both positions tells the action bar the selection was
				// handled.
				return true; 
			} 
		}; 

		actionBar.setListNavigationCallbacks(adapter, callback); 
		
		
		// Tapping the favorite label opens the pair chooser, or shows a hint and hides the
		// keyboard when only the "No favorites" text is there.
		favu.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if(favu.getText().toString().equals("No favorites")){
						Toast.makeText(length.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
					else{
						favunitOptions();
					}
				
				}
			});
			// Each label opens its own single-choice dialog. Those dialogs also convert again at
			// once when input is present.
			unit_text.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					unitOptions();
				
				}
			});
			precision_text.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					precisionOptions();
	
				}
			});
			to_unit.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					tounitOptions();

				}
			});
			// The placeholder view acts as the convert button. convert hides it and shows the
			// results field in its place, and clearing or switching modes brings it back.
			placeholder.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Empty input skips parsing and shows a toast. Whitespace-only or other
					// non-numeric text reaches the parser and is caught below.
					if (!first_edit.getText().toString().equals("")){
						
						String s=first_edit.getText().toString();
						// Fraction input divides left to right: "1/2" gives 0.5 and "3/4/2" gives
						// 0.375. A zero denominator gives Infinity, since these are doubles. Any
						// part that is not a number shows a message instead.
						try {
						boolean p = s.contains("/");
						if(p){
							String[] parts = s.split("/");
							// A lone "/" splits into an empty array. Without this throw the loop
							// would not run and convert would use the previous cnum.
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							for (int i=0;i<parts.length;i++){
								deci[i] = Double.parseDouble(parts[i]);
								if(i==0)
								cnum = deci[i];
								else
								cnum/=deci[i];
							}
						}
						else
						cnum = Double.parseDouble(first_edit.getText().toString());
						
						// Reached only after the whole input parsed. A NumberFormatException from
						// any part skips the conversion and its database writes.
						convert();
						} catch (NumberFormatException e) {
							Toast.makeText(length.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
						// The keyboard is hidden whether parsing succeeded or not, so the result
						// or the toast is not covered.
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
					else
						Toast.makeText(length.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			});
    }
    
    /**
     * Builds the result text from cnum, the selected units and prec, then writes usage, positions
     * and a history event to the row. Callers must set cnum first, since it is read as is.
     * Example: cnum 2 from "kilometer" (1000.0) to "mile (international)" (1609.344) gives
     * 2*1000/1609.344, about 1.2427, shown as "1.24" with the default df.
     */
    private void convert(){
		final StringBuilder stringBuilder = new StringBuilder();
		// Set from pos first so the history text names the source unit in normal mode. The
		// favorites branch overrides it.
		from_unit = units[pos];
		
		if (infavs){
			// With no pairs stored, it returns before any database write, so the use count and
			// history stay unchanged.
			if (favu.getText().toString().equals("No favorites")){
				Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				return;
			}
			// The favorite's source index goes straight into units and values, while its target
			// index is shifted by one to leave to_units numbering.
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			if(prec){
				// Favorites always yield a single line, because adding a pair with pos1 0 is
				// refused.
				stringBuilder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + df.format(cnum*values[Integer.parseInt(fav1.get(fav_pos))]/values[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");
			}
			else{
				stringBuilder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + cnum*values[Integer.parseInt(fav1.get(fav_pos))]/values[Integer.parseInt(fav2.get(fav_pos))-1] + "\n");
			}
		}
		else{
			if (prec){
				// pos1 0 lists the value in every unit, one line each in units order, including
				// the source unit itself.
				if(pos1==0){
					for (int i=0; i<units.length; i++){
						stringBuilder.append(units[i] + ": " + df.format(cnum*values[pos]/values[i]) + "\n");
					}
				}
				else{
					stringBuilder.append(units[pos1-1] + ": " + df.format(cnum*values[pos]/values[pos1-1]) + "\n");
				}
			}
			else{
				if(pos1==0){
					for (int i=0; i<units.length; i++){
						// Without formatting, Double.toString is used, which switches to exponent
						// notation at ten million and above or below 0.001. For example 12345678.0
						// prints as 1.2345678E7.
						stringBuilder.append(units[i] + ": " + cnum*values[pos]/values[i] + "\n");
					}
				}
				else{
					// pos1-1 converts the to_units index to the shared units and values index.
					stringBuilder.append(units[pos1-1] + ": " + cnum*values[pos]/values[pos1-1] + "\n");
				}
			}
		}
		// Seconds since the epoch, used both as the usage time and as the event time, so the two
		// records match.
		final long ltime = System.currentTimeMillis() / 1000;
		// The pre-increment makes the stored count include this conversion.
		mDbHelper.updateUsed(mRowId, "times", ltime, ++usenum);
		// The current pos and pos1 are saved after each conversion, so they are what onCreate
		// restores next time. In favorites mode they are the unchanged normal-mode choices.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// The row is read again only for its name, which titles the history event. This cursor is
		// closed right away because it is not managed.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The event stores the raw typed text, not cnum, so an input like "1/2" is recorded as
		// typed.
		mDbHelper.createEvent(title, ltime, first_edit.getText().toString()+ " " + from_unit + " equals:\n" + stringBuilder.toString(), mRowId);
		// Results replace the placeholder. menu_clear and the navigation callback reverse this.
		placeholder.setVisibility(View.GONE);
		results.setText(stringBuilder.toString());
		results.setVisibility(View.VISIBLE);
	}
	
	

/**
 * Inflates the converter menu. When the dark theme is on, three icons are swapped for variants
 * drawn for a dark action bar.
 */
@Override
public boolean onCreateOptionsMenu(Menu menu) {
	MenuInflater menuInflater = getSupportMenuInflater();
	menuInflater.inflate(R.menu.convert_menu, menu);
	
	Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
	if(theme_pref)
	{
		menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
		menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
	}
	
	return super.onCreateOptionsMenu(menu);
}

/**
 * Lets the user pick one of the favorite pairs. It relies on favunits having been built for the
 * current fav lists, which the navigation callback and the fav_unit menu do.
 */
public void favunitOptions() {
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	builder.setTitle("Choose...");
	// -1 opens the dialog with no item pre-checked.
	builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// The chosen index selects the pair convert reads from fav1 and fav2.
				fav_pos = item;
				
				favu.setText(favunits[fav_pos]);
				
				dialog.cancel();
				// Uses the same fraction parsing as the placeholder handler, so a new pair is
				// converted at once when input exists.
				if (!first_edit.getText().toString().equals("")){
					String s=first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if(p){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0;i<parts.length;i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0)
							cnum = deci[i];
							else
							cnum/=deci[i];
						}
					}
					else
					cnum = Double.parseDouble(first_edit.getText().toString());
					
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(length.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
	AlertDialog alert = builder.create();
	alert.show();
}

/**
 * Picks the target entry. Index 0 selects the every-unit listing.
 */
public void tounitOptions() {
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	builder.setTitle("Choose...");
	builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Stored in to_units numbering. convert subtracts one before indexing units and
				// values.
				pos1 = item;
				
				to_unit.setText(to_units[pos1]);
				
				dialog.cancel();
				if (!first_edit.getText().toString().equals("")){	
					String s=first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if(p){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0;i<parts.length;i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0)
							cnum = deci[i];
							else
							cnum/=deci[i];
						}
					}
					else
					cnum = Double.parseDouble(first_edit.getText().toString());
					
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(length.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				
				}
			}
		}); 
	AlertDialog alert = builder.create();
	alert.show();
}

/**
 * Picks the source unit. The index is used for both the label and the factor lookup.
 */
public void unitOptions() {
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	builder.setTitle("Choose...");
	builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos = item;
				// from_unit is updated here as well, so sharing before the next conversion names
				// the newly chosen unit.
				from_unit = units[pos];
				unit_text.setText(from_unit);
				
				dialog.cancel();
				if (!first_edit.getText().toString().equals("")){
					
					String s=first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if(p){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0;i<parts.length;i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0)
							cnum = deci[i];
							else
							cnum/=deci[i];
						}
					}
					else
					cnum = Double.parseDouble(first_edit.getText().toString());
					
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(length.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
	AlertDialog alert = builder.create();
	alert.show();
}

/**
 * Chooses between raw output and a DecimalFormat with a maximum number of fraction digits, then
 * converts again when input is present.
 */
public void precisionOptions() {
// Item positions map to patterns below: 0 is raw output, 1 to 9 allow 2 to 10 places, and 10, 11
// and 12 allow 15, 20 and 50 places.
final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	builder.setTitle("Choose...");
	builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				precision_text.setText(items[item]);
				// Only prec is cleared, so df keeps its last pattern and still formats the shared
				// value.
				if (item == 0){
					prec = false;
				}
				if (item == 1){
					prec = true;
					// '#' places drop trailing zeros: with "#,##0.###", 2.5 formats as "2.5" and
					// 2.12345 as "2.123".
					df = new DecimalFormat("#,##0.##");
				}
				if (item == 2){
					prec = true;
					df = new DecimalFormat("#,##0.###");
				}
				if (item == 3){
					prec = true;
					df = new DecimalFormat("#,##0.####");
				}
				if (item == 4){
					prec = true;
					df = new DecimalFormat("#,##0.#####");
				}
				if (item == 5){
					prec = true;
					df = new DecimalFormat("#,##0.######");
				}
				if (item == 6){
					prec = true;
					df = new DecimalFormat("#,##0.#######");
				}
				if (item == 7){
					prec = true;
					df = new DecimalFormat("#,##0.########");
				}
				if (item == 8){
					prec = true;
					df = new DecimalFormat("#,##0.#########");
				}
				if (item == 9){
					prec = true;
					df = new DecimalFormat("#,##0.##########");
				}
				if (item == 10){
					prec = true;
					// A double carries about 17 significant digits, so the wider patterns mostly
					// show binary rounding digits rather than added accuracy.
					df = new DecimalFormat("#,##0.###############");
				}
				if (item == 11){
					prec = true;
					df = new DecimalFormat("#,##0.####################");
				}
				if (item == 12){
					prec = true;
					df = new DecimalFormat("#,##0.##################################################");
				}
				
				dialog.cancel();
				// Converts again with the new format so the shown result matches the label just
				// set.
				if (!first_edit.getText().toString().equals("")){
					String s=first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if(p){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0;i<parts.length;i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0)
							cnum = deci[i];
							else
							cnum/=deci[i];
						}
					}
					else
					cnum = Double.parseDouble(first_edit.getText().toString());
					
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(length.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
	AlertDialog alert = builder.create();
	alert.show();
}

/**
 * Handles the converter menu: convert again, add or remove a favorite pair, toggle the converter's
 * favorite flag, share, and clear.
 */
@Override
public boolean onOptionsItemSelected(MenuItem item) {
	switch (item.getItemId()) {
	
	// Refresh repeats the conversion with the current input. In favorites mode it first requires a
	// stored pair.
	case R.id.menu_refresh:
	if (infavs){
		// Checked here so the "One or more required fields is blank" toast is not shown when the
		// real problem is an empty favorites list.
		if (favu.getText().toString().equals("No favorites")){
			Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
		}
		else{
			if (!first_edit.getText().toString().equals("")){
				
				String s=first_edit.getText().toString();
				try {
				boolean p = s.contains("/");
				if(p){
					String[] parts = s.split("/");
					if (parts.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[parts.length];
					for (int i=0;i<parts.length;i++){
						deci[i] = Double.parseDouble(parts[i]);
						if(i==0)
						cnum = deci[i];
						else
						cnum/=deci[i];
					}
				}
				else
				cnum = Double.parseDouble(first_edit.getText().toString());
				
				convert();
				} catch (NumberFormatException e) {
					Toast.makeText(length.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				}
			}
			else{
			Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
		}
	}
	else{
		// Normal mode has no pair check, since pos and pos1 always hold a choice.
		if (!first_edit.getText().toString().equals("")){
			
			String s=first_edit.getText().toString();
			try {
			boolean p = s.contains("/");
			if(p){
				String[] parts = s.split("/");
				if (parts.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[parts.length];
				for (int i=0;i<parts.length;i++){
					deci[i] = Double.parseDouble(parts[i]);
					if(i==0)
					cnum = deci[i];
					else
					cnum/=deci[i];
				}
			}
			else
			cnum = Double.parseDouble(first_edit.getText().toString());
			
			convert();
			} catch (NumberFormatException e) {
				Toast.makeText(length.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
			}
		}
		else{
		Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		}
	}
	// Runs for every refresh outcome, including the toasts.
	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		return true;
		
	// In favorites mode the star removes the selected pair. Otherwise it adds the current pos and
	// pos1 as a new pair.
	case R.id.fav_unit:
	if (infavs){
		if(f1.equals("0") && f2.equals("0")){
			Toast.makeText(this, "Nothing to remove", Toast.LENGTH_SHORT).show();
		}
		else{
			// Removal goes by fav_pos in both lists, keeping them parallel. Example: f1 "5 12", f2
			// "30 40" with fav_pos 0 leaves "12" and "40".
			fav1.remove(fav_pos);
			fav2.remove(fav_pos);
			// An emptied list gets the "0" marker back, so the stored strings never become empty
			// and later splits still yield one item.
			if(fav1.size()==0 && fav2.size()==0){
				fav1.add("0");
				fav2.add("0");
			}
			// Rejoins each list with single spaces. trim drops the trailing space so the stored
			// form matches what split(" ") reads back.
			final StringBuilder stringBuilder1 = new StringBuilder();
			final StringBuilder stringBuilder2 = new StringBuilder();
			for (int i=0; i<fav1.size();i++){
				stringBuilder1.append(fav1.get(i) + " ");
				stringBuilder2.append(fav2.get(i)  + " ");
			}
			f1 = stringBuilder1.toString().trim();
			f2 = stringBuilder2.toString().trim();
			// Sized before the marker check. For the marker the array is not filled, and the "No
			// favorites" label keeps favunitOptions from opening it.
			favunits = new String[fav1.size()];
			// Persisted right away, so the removal survives a restart even without a conversion.
			mDbHelper.updateFavUnits(mRowId, f1, f2);
			if(f1.equals("0") && f2.equals("0")){
				favu.setText("No favorites");
			}
			else{
				for (int i=0;i<fav1.size();i++){
					favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
				}
				// The old fav_pos may now be past the end, so the selection returns to the first
				// pair.
				fav_pos=0;
				favu.setText(favunits[fav_pos]);
			}
			Toast.makeText(this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
		}
	}
	else	{
		// The every-unit listing cannot be a pair, since convert's favorites branch expects one
		// target unit.
		if (pos1 == 0){
			Toast.makeText(this, "For individual unit use only", Toast.LENGTH_SHORT).show();
		}
		else{
			// While only the marker is stored, its slot is overwritten instead of appending.
			// Example: marker then pos 120, pos1 5 gives f1 "120", f2 "5". Appending would leave a
			// "0" and "0" pair in the list.
			if(f1.equals("0") && f2.equals("0")){
				fav1.set(0, Integer.toString(pos));
				fav2.set(0, Integer.toString(pos1));
				final StringBuilder stringBuilder1 = new StringBuilder();
				final StringBuilder stringBuilder2 = new StringBuilder();
				for (int i=0; i<fav1.size();i++){
					stringBuilder1.append(fav1.get(i) + " ");
					stringBuilder2.append(fav2.get(i)  + " ");
				}
				f1 = stringBuilder1.toString().trim();
				f2 = stringBuilder2.toString().trim();
				mDbHelper.updateFavUnits(mRowId, f1, f2);
				favunits = new String[fav1.size()];
				for (int i=0;i<fav1.size();i++){
					favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
				}
				favu.setText(favunits[0]);
			}
			else{
				// Later pairs are appended, with no check for an identical pair already stored, so
				// the same pair can be added twice. Example: "120"/"5" plus pos 3, pos1 8 gives
				// "120 3" and "5 8".
				fav1.add(Integer.toString(pos));
				fav2.add(Integer.toString(pos1));
				final StringBuilder stringBuilder1 = new StringBuilder();
				final StringBuilder stringBuilder2 = new StringBuilder();
				for (int i=0; i<fav1.size();i++){
					stringBuilder1.append(fav1.get(i) + " ");
					stringBuilder2.append(fav2.get(i) + " ");
				}
				f1 = stringBuilder1.toString().trim();
				f2 = stringBuilder2.toString().trim();
				mDbHelper.updateFavUnits(mRowId, f1, f2);
				favunits = new String[fav1.size()];
				for (int i=0;i<fav1.size();i++){
					favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
				}
				// The label shows the first pair, matching fav_pos 0 when favorites mode is
				// entered next.
				favu.setText(favunits[0]);
			}


			Toast.makeText(this, "Added to favorite units", Toast.LENGTH_SHORT).show();
		}
	}
	InputMethodManager imm2 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		return true;
	
	// Toggles the whole converter's favorite flag in its row, separate from the favorite unit
	// pairs, and keeps isFavorite in step so the next tap flips it back.
	case R.id.menu_fav:
		if (isFavorite == 0){
			mDbHelper.updateFav(mRowId, 1);
			isFavorite = 1;
			Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
		}
		else {
			mDbHelper.updateFav(mRowId,0);
			isFavorite = 0;
			Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
		}
		return true;
		
	// Shares the last input and result as plain text through the system chooser.
	case R.id.menu_share:
		final Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
		// cnum always goes through df here, even with prec off, so an input of "1/3" is shared as
		// "0.33" under the default pattern. The result lines are copied as displayed.
		share.putExtra(Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
		startActivity(Intent.createChooser(share, "Share..."));
		return true;
		
	// Resets input and output and brings back the placeholder. Stored positions and favorites are
	// left unchanged.
	case R.id.menu_clear:
		first_edit.setText("");
		results.setText("");
		results.setVisibility(View.GONE);
		placeholder.setVisibility(View.VISIBLE);
		return true;

	// Returning false for unknown ids leaves them to other handlers.
	default:
		return false;
	}
	}

    /**
     * Closes the helper opened in onCreate. Nothing writes to the database after this point.
     */
    @Override
    protected void onDestroy() {
        mDbHelper.close();
        super.onDestroy();
    }
}
