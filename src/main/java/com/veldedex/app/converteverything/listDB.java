package com.veldedex.app.converteverything;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Access layer over the convert_everything database, which has the status, categories and history
 * tables. Call open() before any other method, because every query and update goes through mDb,
 * which only open() sets.
 */
public class listDB {

	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;

	private static final String DATABASE_NAME = "convert_everything";
	private static final String DATABASE_TABLE = "status";
	private static final String CATEGORY_TABLE = "categories";
	private static final String HISTORY_TABLE = "history";
	
	/**
	 * Passed to SQLiteOpenHelper. Raising it makes the helper take its upgrade path on existing
	 * installs the next time the database is opened.
	 */
	private static final int DATABASE_VERSION = 61;
	private final Context mCtx;


	/**
	 * Inserts a history row and returns its new _id, or -1 if the insert fails. The schema
	 * declares title and data NOT NULL, so a null for either gives -1.
	 */
	public long createEvent(String title,long created,String data,long p_id) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_TITLE, title);
		initialValues.put(KEY_CREATED, created);
		initialValues.put(KEY_DATA, data);
		initialValues.put(KEY_PID, p_id);
		return mDb.insert(HISTORY_TABLE, null, initialValues);
	}
	
	/**
	 * Inserts a categories row and returns its _id, or -1 on failure. A null title fails because
	 * of the NOT NULL constraint.
	 */
	public long createCategory(String title,long created,long modified,String cat2) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_TITLE, title);
		initialValues.put(KEY_CREATED, created);
		initialValues.put(KEY_MODIFIED, modified);
		initialValues.put(KEY_INFO, cat2);
		return mDb.insert(CATEGORY_TABLE, null, initialValues);
	}
	
	public boolean deleteAll() {

		// Autoincrement ids start at 1, so "_id>0" matches every row. A real WHERE clause makes
		// delete() report the number of rows removed, so this returns false on an already empty
		// table.
		return mDb.delete(HISTORY_TABLE, KEY_ROWID + ">0", null) > 0;
	}
	
	/**
	 * Like the other update methods, this returns true only if some row had this _id.
	 */
	public boolean updateUsed(long rowId, String used, long ts,long num) {
		ContentValues args = new ContentValues();
		args.put(KEY_USED, used);
		args.put(KEY_TIME, ts);
		args.put(KEY_USEDNUM, num);
		return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
	}
	
	public boolean updateFav(long rowId, long fav) {
		ContentValues args = new ContentValues();
		args.put(KEY_FAV, fav);
		return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
	}
	
	/**
	 * Writes the pinned flag of a history row. fetchHistory sorting 4 selects rows whose pinned
	 * value is 1.
	 */
	public boolean updatePin(long rowId, long fav) {
		ContentValues args = new ContentValues();
		args.put(KEY_PIN, fav);
		return mDb.update(HISTORY_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
	}
	
	public boolean updateCategoryTime(long rowId,long time, String count) {
		ContentValues args = new ContentValues();
		args.put(KEY_MODIFIED, time);
		args.put(KEY_INFO, count);
		return mDb.update(CATEGORY_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
	}
	
	public boolean updateHistoryEntry(long rowId,long time,String title, String data) {
		ContentValues args = new ContentValues();
		args.put(KEY_CREATED, time);
		args.put(KEY_TITLE, title);
		args.put(KEY_DATA, data);
		return mDb.update(HISTORY_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
	}
	
	public boolean updateCategory(long rowId, String category) {
		ContentValues args = new ContentValues();
		args.put(KEY_CATEGORY, category);
		return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
	}
	
	/**
	 * A null Integer stores SQL NULL and replaces the column default of '0'.
	 */
	public boolean updatePosition(long rowId, Integer f_pos,Integer t_pos) {
		ContentValues args = new ContentValues();
		args.put(KEY_FROM_UNIT, f_pos);
		args.put(KEY_TO_UNIT, t_pos);
		return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
	}
	
	public int getHistoryCount() {

	    String countQuery = "SELECT COUNT(*) FROM " + HISTORY_TABLE;
	    
	    // COUNT(*) always yields exactly one row, so moveToFirst succeeds even on an empty table.
	    Cursor cursor = mDb.rawQuery(countQuery, null);
	    
	    if(cursor.moveToFirst()) {
	    	return cursor.getInt(0);
	    }
	    
		return cursor.getInt(0);
	}
	
	public int getCatCount(String category) {
		// This is a substring match: "Len" also counts rows in "Length". A % or _ inside category
		// acts as a wildcard. getCategoryCount uses exact equality instead.
		String countQuery = "SELECT COUNT(*) FROM " + DATABASE_TABLE + " WHERE " + KEY_CATEGORY + " LIKE ?";

		Cursor cursor = mDb.rawQuery(countQuery, new String[] { "%" + category + "%" });
		if(cursor.moveToFirst()) {
			return cursor.getInt(0);
		}
		return cursor.getInt(0);

	}

	
	public boolean updateFavUnits(long rowId, String from,String to) {
		ContentValues args = new ContentValues();
		args.put(KEY_FROM_FAV, from);
		args.put(KEY_TO_FAV, to);
		return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
	}
	

	/**
	 * Database creation sql statement
	 */
	private static final String DATABASE_CREATE =
		"create table status (_id integer primary key autoincrement, "
		+ "name text, loc text, used text, fav long, ts long, used_num long, from_unit Integer DEFAULT '0', to_unit Integer DEFAULT '0', from_fav text DEFAULT '0', to_fav text DEFAULT '0', category text DEFAULT '0');";

	private static final String CATEGORY_CREATE =
			"create table categories (_id integer primary key autoincrement, "
					+ "title text not null, created long, modified long, info text);";
	
	/**
	 * In history, pinned is text defaulting to '0', and p_id defaults to 0 when it is not given.
	 */
	private static final String HISTORY_CREATE =
			"create table history (_id integer primary key autoincrement, "
					+ "title text not null, created long, data text not null, pinned text DEFAULT '0', p_id long DEFAULT '0');";

	/**
	 * Database helper class
	 *
	 * Static, so it keeps no reference to an enclosing listDB instance; private, so only listDB
	 * can create it. SQLiteOpenHelper calls onCreate only when the database file does not exist
	 * yet, not on later opens. It runs onCreate inside a transaction and records the schema
	 * version only if onCreate returns normally. If any statement below throws, every table and
	 * row from this run is rolled back, the open fails, and the next open runs onCreate again from
	 * the start.
	 *
	 * SQLiteOpenHelper calls onUpgrade inside one transaction, and only when the stored version is
	 * lower than the requested one. Any statement that throws rolls back every step run so far and
	 * leaves the stored version as it was. The next open then retries from the same oldVersion, so
	 * a failing step blocks every later step as well.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		// Creates the tables and fills the status table with the built-in converter categories and their units.
		@Override
		public void onCreate(SQLiteDatabase db) {
			// The status table must exist before the inserts below run; the other two tables have
			// no such ordering. The declared type "long" contains none of the SQLite type
			// keywords, so fav, ts and used_num get NUMERIC affinity and the text '0' passed in
			// the inserts is stored as the integer 0. from_unit and to_unit are declared Integer,
			// so they get INTEGER affinity and also hold 0. from_fav, to_fav and category are
			// text, so they keep the one-character string '0'. name has no NOT NULL or UNIQUE
			// constraint, so nothing here prevents two rows with the same name. Every seed insert
			// supplies all eleven non-key columns, so the DEFAULT clauses apply only to rows
			// inserted later without those columns.
			db.execSQL("create table status (_id integer primary key autoincrement, name text, loc text, used text, fav long, ts long, used_num long, from_unit Integer DEFAULT '0', to_unit Integer DEFAULT '0', from_fav text DEFAULT '0', to_fav text DEFAULT '0', category text DEFAULT '0');");
			// history starts empty. An insert that leaves out title or data, or sets either to
			// null, fails with a constraint error. A row inserted without pinned reads back the
			// text '0'. A row inserted without p_id reads back the integer 0, because "long" gives
			// that column NUMERIC affinity.
			db.execSQL("create table history (_id integer primary key autoincrement, title text not null, created long, data text not null, pinned text DEFAULT '0', p_id long DEFAULT '0');");
			// categories starts empty. title is the only required column; created, modified and
			// info may be left null.
			db.execSQL("create table categories (_id integer primary key autoincrement, title text not null, created long, modified long, info text);");
			
			// Seed rows get consecutive ids in statement order. The table is new and uses
			// AUTOINCREMENT, so this first row gets _id 1, the next gets 2, and the last insert
			// gets 217. Adding a row at the end leaves every existing _id unchanged. Adding or
			// removing a row in the middle shifts the _id of every row after it by one. Each
			// insert names its columns in the same order as its eleven values, so a value goes
			// into the column at the same position. In every seed row, used is 'times' and the
			// other nine columns start at zero. loc holds one comma-separated string of unit or
			// option names. The spacing after commas differs from row to row, so an exact lookup
			// of a unit name has to match the text as stored.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Acceleration - Angular','degree/square second, degree/square millisecond, degree/square microsecond, degree/square nanosecond, degree/square minute, degree/square hour, degree/square day, degree/square week, degree/square month, degree/square year, radian/square second, radian/square millisecond, radian/square microsecond, radian/square nanosecond, radian/square minute, radian/square hour [rad/h2], radian/square day [rad/d2], radian/square week, radian/square month, radian/square year [rad/y2], grad/square second, grad/square millisecond, grad/square microsecond, grad/square nanosecond, gon/square second, minute/square second, minute/square millisecond, minute/square microsecond, minute/square nanosecond, second/square second, second/square millisecond, second/square microsecond, second/square nanosecond, sign/square second, sign/square millisecond, sign/square microsecond, sign/square nanosecond, sign/square minute, sign/square hour, sign/square day, sign/square week, sign/square month, sign/square year, mil/square second, mil/square millisecond, mil/square microsecond, mil/square nanosecond, mil/square minute, mil/square hour, mil/square day, mil/square week, mil/square month, mil/square year, revolution/square second, revolution/square millisecond, revolution/square microsecond, revolution/square nanosecond, revolution/square minute, revolution/square hour, revolution/square day, revolution/square week, revolution/square month, revolution/square year, circle/square second, turn/square second','times','0','0','0','0','0','0','0','0')");
			// _id 2. Twenty-one linear acceleration units, each written as the unit followed by a
			// comma and a space.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Acceleration - Linear','centigal, centimeter/square second, decigal, decimeter/square second, dekameter/square second, foot/square second, g-unit (G), gal, galileo, gn, grav, hectometer/square second, inch/square second, kilometer/hour second, kilometer/square second, meter/square second, mile/hour minute, mile/hour second, mile/square second, milligal, millimeter/square second','times','0','0','0','0','0','0','0','0')");
			// _id 3. Fifteen angle units, in alphabetical order.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Angles','circle, degree, grad, mil, minute, octant, percent of full circle, quadrant, radian, revolution, right angle, second, sextant, sign, turn','times','0','0','0','0','0','0','0','0')");
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Specific Heat Capacity','BTU/pound \u00b0C,\t BTU/pound \u00b0F, BTU/pound \u00b0R, calorie/gram \u00b0C, CHU/pound \u00b0C, joule/gram \u00b0C, joule/kilogram K, joule/kilogram \u00b0C, kilocalorie/kilogram \u00b0C, kilojoule/kilogram K, kilojoule/kilogram \u00b0C','times','0','0','0','0','0','0','0','0')");
			// _id 5. There is no space between the first two entries, unlike the rest of the list,
			// so splitting on ", " would leave the first two entries joined.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Heat Capacity','BTU/\u00b0C,BTU/\u00b0F, BTU/\u00b0R, calorie/\u00b0C, CHU/\u00b0C, joule/K, joule/\u00b0C, kilocalorie/\u00b0C, kilojoule/K, kilojoule/\u00b0C','times','0','0','0','0','0','0','0','0')");
			// _id 6. The first two entries are also separated by a comma with no space.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Illumination','centimeter-candle,flame, foot-candle, lumen/square centimeter, lumen/square foot, lumen/square meter, lux, meter-candle, nox, phot, watt/square centimeter','times','0','0','0','0','0','0','0','0')");
			// _id 7. After "bougie decimal," the next entry begins with a tab and a space, so it
			// is stored as "\t candle (German)" unless it is trimmed.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Illumination - Luminous Intensity','bougie decimal,\t candle (German), candle (International), candle (pentane), candle (UK), carcel unit, decimal candle, hefner candle, lumen (International)/steradian, pentane candle (10 candle power)','times','0','0','0','0','0','0','0','0')");
			// _id 8. Seven dot units followed by the same seven pixel units, in the same order.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Digital Image Resolution','dot/meter, dot/centimeter, dot/millimeter, dot/micrometer, dot/yard, dot/foot, dot/inch, pixel/meter, pixel/centimeter, pixel/millimeter, pixel/micrometer, pixel/yard, pixel/foot, pixel/inch','times','0','0','0','0','0','0','0','0')");
			// _id 9. Six scales separated by commas with no spaces: Celsius through Newton.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Temperature','Celsius,Fahrenheit,Kelvin,Rankine,Reaumur,Newton','times','0','0','0','0','0','0','0','0')");
			// _id 10. Seventeen torque units in alphabetical order.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Torque','dyne centimeter, dyne meter, dyne millimeter, gram force centimeter, gram force meter, gram force millimeter, kilogram force centimeter, kilogram force meter, kilogram force millimeter, kilonewton meter, newton centimeter, newton meter, newton millimeter, ounce force foot, ounce force inch, pound force foot, pound force inch','times','0','0','0','0','0','0','0','0')");
			// _id 11. Many entries contain commas inside parentheses, so a plain split on commas
			// would cut "chain (Gunter, survey)" into "chain (Gunter" and " survey)". The same is
			// true of "block (South, West U.S.)" and "foot (international, U.S.)".
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Length/Distance','agate (Adobe), alen (Danish), alen (Scandinavia), alen (Swedish), angstrom, arms-length, arpent (Canada), arpent (France), arsheen (Russia), arshin (iran), arshin (iraq), astronomical unit, attometer, bamboo, barleycorn, bee space, bicron, block (East U.S.), block (Midwest U.S.), block (South, West U.S.), bohr, braccio (Italy), braza (Argentina), braza (Spain), braza (Texas), button measure, cable (U.S.), cable (British), caliber, cana (canna, canne), cape foot, cape inch, cape rood, centimeter, chain (Gunter, survey), chain (Ramsden, engineer), chih (China), chinese foot, chinese inch, chinese mile, chinese yard, city block (East U.S.), city block (Midwest U.S.), city block (South, West U.S.), click (U.S. military), cuadra, cuadra (Argentina), cubit (Egyptian), cubit (Royal Egyptian), cubit (English), cubit (Roman), cuerda, decimeter, dekameter, didot point, digit, diraa (Egypt), dong (Vietnam), douzi\u00e8me (watchmaking), douzi\u00e8me (print), dra (Iraq), dra (Russia), el (Dutch), ell (English), ell (Scotland), elle (Germany), elle (Vienna), em, estadio (Portugal), estadio (Spain), exameter, faden (Austria), faden (Switzerland), fall (English), fall (Scotland), fathom, fathom (ancient), faust (Hungary), feet (pre-1963 Canada), feet (Egypt), feet (France), feet (international, U.S.), feet (iraq), feet (Netherlands), feet (Rome), feet (survey), femtometer, fermi, finger, fingerbreadth, fist, fod, foot (Egypt), foot (France), foot (international, U.S.), foot (iraq), foot (Netherlands), foot (Rome), foot (survey), football field (Canada), football field (U.S.), football field (U.S., complete), furlong (international), furlong (survey), fuss (German), gigameter, gigaparsec, gnats eye, goad, gry, hairs breadth, hand (non-equine), handbreadth, hat (Cambodia), hectometer, heer, hiro (Japan), hubble, hvat (Croatia), inch (international, U.S.), iron, ken (Japan), kerat, kilofoot, kilometer, kiloparsec, kiloyard, kind, klafter (Austria), klafter (Switzerland), klick, kyu, lap (old), lap (competition), lap (olympic pool), league (ancient Celtic), league (nautical), league (UK nautical), league (UK), league (US statute), leap, legoa, legua, legua (Texas), legua (Spanish, pre-1568), legua (Spanish, post-1568), li (ancient China), li (imperial China), li (modern China), lieue (France), lieue (France, metric), lieue (France, nautical), light second, light minute, light hour, light day, light year (Julian), light year (tropical), light year (traditional), ligne (France), ligne (Swiss), line, line (small), link (Gunter, survey), link (Ramden, engineer), lug, lug (great), marathon, mark twain, megameter, megaparsec, meile (Austria), meile (geographische), meile (North Germany), meter, metre, metric mile, metric mile (high school), microinch, micrometer, micromicron, micron, miglio, miil (mijl) (Danish), miil (mijl) (Denmark), miil (mijl) (Sweden, ancient), mil, mil (Sweden), mile (Britain, ancient), mile (Irish), mile (international), mile (nautical, international), mile (nautical, UK), mile (nautical, US), mile (Roman, ancient), mile (Scottish), mile (statute), mile (survey, US), milha (Portuguese), military pace, military pace (double time), milla (Spanish), mille (French), milliare (Rome), millimeter, millimicron, mkono (Africa), moot (India), myriameter, nail, nanometer, nanon, pace (great), pace (Roman), palm (Dutch), palm (Britain, Roman minor), palm (US, Roman major), palmo (Portuguese), palmo (Spanish), palmo (Texas), parasang, Paris foot, parsec, pe (Portuguese), pearl, perch, perch (Ireland), pertica, pes, petameter, pica, picometer, pie (Argentina), pie (Italian), pie (Spanish), pie (Texas), pied de roi, pik, pike (Greece), point (Adobe), point (Britain, US), point (Didot), point (TeX), pole, polegada (Portuguese), pouce, pu (China), pulgada, pygme (Greece), Q, quadrant, quarter, quarter (cloth), quarter (print), range, reed (Israel), ri (Japan), ridge, river (Egypt), Varnel, rod (international), rod (survey), roede, rood, rope, royal foot, rute (Germany), sadzhen, sagene, Scots foot, Scots mile, seemeile, shackle, shaftment, shaftment (ancient), shaku (Japan), siriometer, smoot, span, spat, stadium, step, stick, story, stride (great), stride (Roman), tenthmeter, terameter, thou, toise, township, tsun, tu, twain, twip, U, vara (California), vara (Mexico), vara (Portuguese), vara (South America), vara (Spanish), vara (Texas), verge, vershok, verst, wah (Thailand), werst, X unit, yard, yoctometer, yottameter, zeptometer, zettameter, zoll (Germany), zoll (Switzerland)','times','0','0','0','0','0','0','0','0')");
			// _id 12. Eight bodies followed by two mass units, Pounds and Kilograms.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Planetary Weight','Mercury, Venus, Mars years, Jupiter years, Saturn years, Uranus years, Neptune years, Pluto(Dwarf Planet), Pounds, Kilograms','times','0','0','0','0','0','0','0','0')");
			// _id 13. Uses the same eight bodies as the row before it, but ends with a single
			// "years" entry instead of the two mass units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Planetary Age','Mercury, Venus, Mars years, Jupiter years, Saturn years, Uranus years, Neptune years, Pluto(Dwarf Planet), years','times','0','0','0','0','0','0','0','0')");
			// _id 14. Two entries, separated by a comma with no space.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Roman Numerals','roman numeral,integer','times','0','0','0','0','0','0','0','0')");
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Currency','Netherlands Antillean Guilder (ANG), Venezuelan Bol\u00edvar Fuerte (VEF), Bahraini Dinar (BHD), Nepalese Rupee (NPR), CFA Franc BCEAO (XOF), Jamaican Dollar (JMD), Israeli New Sheqel (ILS), Omani Rial (OMR), Namibian Dollar (NAD), Algerian Dinar (DZD), Icelandic Kr\u00f3na (ISK), Australian Dollar (AUD), Honduran Lempira (HNL), Slovak Koruna (SKK), Romanian Leu (RON), Tunisian Dinar (TND), Euro (EUR), Jordanian Dinar (JOD), Indonesian Rupiah (IDR), Kenyan Shilling (KES), Swedish Krona (SEK), Moldovan Leu (MDL), Qatari Rial (QAR), Pakistani Rupee (PKR), Bangladeshi Taka (BDT), Canadian Dollar (CAD), Bolivian Boliviano (BOB), Brunei Dollar (BND), Turkish Lira (TRY), Sierra Leonean Leone (SLL), Macedonian Denar (MKD), Botswanan Pula (BWP), Mexican Peso (MXN), Peruvian Nuevo Sol (PEN), Dominican Peso (DOP), New Zealand Dollar (NZD), Tanzanian Shilling (TZS), Lithuanian Litas (LTL), Norwegian Krone (NOK), South Korean Won (KRW), Russian Ruble (RUB), Swiss Franc (CHF), Danish Krone (DKK), Argentine Peso (ARS), Nicaraguan Cordoba Oro (NIO), Czech Republic Koruna (CZK), Cayman Islands Dollar (KYD), Fijian Dollar (FJD), Maldivian Rufiyaa (MVR), Saudi Riyal (SAR), Philippine Peso (PHP), Zambian Kwacha (ZMK), Chinese Yuan Renminbi (CNY), Lebanese Pound (LBP), Sri Lanka Rupee (LKR), British Pound Sterling (GBP), Uruguayan Peso (UYU), Trinidad and Tobago Dollar (TTD), Latvian Lats (LVL), Vietnamese Dong (VND), Nigerian Naira (NGN), Serbian Dinar (RSD), Hong Kong Dollar (HKD), Egyptian Pound (EGP), Costa Rican Col\u00f3n (CRC), US Dollar (USD), Colombian Peso (COP), Paraguayan Guarani (PYG), Uzbekistan Som (UZS), Indian Rupee (INR), Yemeni Rial (YER), Japanese Yen (JPY), Kuwaiti Dinar (KWD), Kazakhstan Tenge (KZT), Hungarian Forint (HUF), Seychellois Rupee (SCR), Mauritian Rupee (MUR), Bulgarian Lev (BGN), Malaysian Ringgit (MYR), United Arab Emirates Dirham (AED), Ugandan Shilling (UGX), Estonian Kroon (EEK), Ukrainian Hryvnia (UAH), Thai Baht (THB), South African Rand (ZAR), Papua New Guinean Kina (PGK), New Taiwan Dollar (TWD), Chilean Peso (CLP), Moroccan Dirham (MAD), Salvadoran Col\u00f3n (SVC), Polish Zloty (PLN), Singapore Dollar (SGD), Brazilian Real (BRL), Croatian Kuna (HRK),','times','0','0','0','0','0','0','0','0')");
			// _id 16. Twelve distance entries; several, such as the light-year variants, are also
			// in the Length/Distance list.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Astronomical','astronomical unit (1996), kilometer, light second, light minute, light hour, light day, light year (Julian), light year (tropical), light year (traditional), parsec, meter, mile','times','0','0','0','0','0','0','0','0')");
			// _id 17. Three entries with no spaces: bel, decibel, neper.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Sound','bel,decibel,neper','times','0','0','0','0','0','0','0','0')");
			// _id 18. Metric units come first, then imperial ones; some entries carry a symbol in
			// parentheses and others do not.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Volume Charge Density','coulomb/cubic meter (C/m3), coulomb/liter (C/L), coulomb/milliliter (C/mL), coulomb/microliter (C/uL), abcoulomb/cubic meter, abcoulomb/liter (abC/L), abcoulomb/milliliter, abcoulomb/microliter, ampere-second/cubic meter, ampere-second/liter (A.s/L), ampere-hour/cubic kilometer, ampere-hour/cubic meter, ampere-minute/cubic meter, ampere-minute/liter (A.min/L), ESU of charge/microliter, ESU of charge/milliliter, franklin/microliter (Fr/uL), franklin/milliliter (Fr/mL), kilocoulomb/cubic meter, megacoulomb/cubic kilometer, microcoulomb/microliter, microcoulomb/milliliter, millicoulomb/cubic meter, millicoulomb/liter (mC/L), millicoulomb/cubic centimeter, nanocoulomb/cubic centimeter, nanocoulomb/microliter, nanocoulomb/milliliter, picocoulomb/microliter, statcoulomb/microliter, statcoulomb/milliliter, statcoulomb/cubic inch, abcoulomb/cubic foot, abcoulomb/cubic yard, coulomb/cubic foot (C/ft3), coulomb/cubic inch (C/in3), coulomb/cubic yard (C/yd3), ampere-second/cubic foot, ampere-second/cubic inch, ampere-second/cubic yard, ampere-hour/cubic yard, ampere-minute/cubic foot, ampere-minute/cubic yard, kilocoulomb/cubic foot, kilocoulomb/cubic yard, microcoulomb/cubic foot, microcoulomb/cubic inch, microcoulomb/cubic yard, millicoulomb/cubic foot, millicoulomb/cubic inch, millicoulomb/cubic yard, nanocoulomb/cubic inch','times','0','0','0','0','0','0','0','0')");
			// _id 19. The first two entries are separated by a comma with no space; the rest use a
			// comma and a space.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Typography','centimeter,Ciceros, Didots point, inch, millimeter, pica (PostScript, DTP, computer), pica (printers), PostScript point (DTP), printers point (American)','times','0','0','0','0','0','0','0','0')");
			// _id 20. The same first five scales as Temperature (_id 9), without Newton.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Temperature Interval','Celsius,Fahrenheit,Kelvin,Rankine,Reaumur','times','0','0','0','0','0','0','0','0')");
			// _id 21. Three entries with no spaces.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Latent Heat','BTU/pound,calorie/gram,kilojoule/kilogram','times','0','0','0','0','0','0','0','0')");
			// _id 22. Three entries with no spaces. The text in parentheses is part of each name
			// as stored.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('HVAC Efficiency','COP(coefficient of performance),EER(energy effeciency ratio),kilowatt/ton','times','0','0','0','0','0','0','0','0')");
			// _id 23. In SQL, the doubled quote is the escape for one apostrophe, so the stored
			// name is "Chemical - Henry's Law". A single unescaped apostrophe inside a name ends
			// the string literal, makes the statement fail, and rolls back the whole of onCreate.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Chemical - Henry''s Law','atmosphere(gram/cubic centimeter), atmosphere(kilogram/cubic foot), atmosphere(kilogram/cubic meter), atmosphere(pound/cubic foot), bar(kilogram/cubic meter), newton meter/kilogram','times','0','0','0','0','0','0','0','0')");
			// _id 24. Nine calorific value units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Calorific Value','BTU/cubic foot, calorie/cubic centimeter, CHU/cubic foot, joule/cubic meter, kilocalorie/cubic meter, kilojoule/cubic meter, megajoule/cubic meter, therm/cubic foot, therm/gallon(UK)','times','0','0','0','0','0','0','0','0')");
			// _id 25. Seven specific volume units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Specific Volume','cubic centimeter/gram, cubic feet/kilogram, cubic feet/pound, cubic meter/kilogram, gallon(UK)/pound, liter/gram, liter/kilogram','times','0','0','0','0','0','0','0','0')");
			// _id 26. Metric entries come first, then yard, foot and inch entries. Symbols in
			// parentheses are part of the stored names.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Resistivity','ohm meter (ohm.m), ohm kilometer (ohm.km), ohm centimeter (ohm.cm), ohm millimeter (ohm.mm), ohm micrometer (ohm.um), ohm nanometer (ohm.nm), milliohm meter (mohm.m), milliohm centimeter (mohm.cm), milliohm millimeter (mohm.mm), milliohm micrometer (mohm.um), milliohm nanometer (mohm.nm), kiloohm meter (Kohm.m), kiloohm kilometer (Kohm.km), megaohm meter (Mohm.m), microohm meter (uohm.m), microohm centimeter (uohm.cm), microohm millimeter (uohm.mm), microohm micrometer (uohm.um), microohm nanometer (uohm.nm), volt/ampere meter (V/A.m), volt/ampere kilometer, volt/ampere centimeter, volt/ampere millimeter, volt/ampere micrometer, volt/ampere nanometer, meter/siemens (m/S), kilometer/siemens (km/S), centimeter/siemens (cm/S), millimeter/siemens (mm/S), micrometer/siemens (um/S), nanometer/siemens (nm/S), abohm meter, abohm centimeter, abohm millimeter, abohm micrometer, abohm nanometer, EMU of resistance meter, EMU of resistance millimeter, EMU of resistance micrometer, EMU of resistance nanometer, statohm micrometer, statohm nanometer, ESU of resistance nanometer, ohm yard (ohm.yd), ohm foot (ohm.ft), ohm inch (ohm.in), kiloohm yard (Kohm.yd), kiloohm foot (Kohm.ft), kiloohm inch (Kohm.in), megaohm yard (Mohm.yd), megaohm foot (Mohm.ft), megaohm inch (Mohm.in), volt/ampere yard (V/A.yd), volt/ampere foot (V/A.ft), volt/ampere inch (V/A.in), kiloohm mile (Kohm.mi), yard/siemens (yd/S), foot/siemens (ft/S), inch/siemens (in/S)','times','0','0','0','0','0','0','0','0')");
			// _id 27. Six resistance units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Resistance','Abohm, megohm, microhm, ohm, ohm (International), Statohm','times','0','0','0','0','0','0','0','0')");
			// _id 28. Five entries that differ only in the temperature scale at the end.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Thermal Expansion','length/length/Celsius, length/length/Fahrenheit, length/length/Kelvin, length/length/Rankine, length/length/Reaumur','times','0','0','0','0','0','0','0','0')");
			// _id 29. Magnetomotive force units, separated by a comma and a space.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Magnetomotive Force','ampere turn, kiloampere turn, megaampere turn, milliampere turn, abampere turn, microampere turn, gilbert, milligilbert,','times','0','0','0','0','0','0','0','0')");
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Permeability','kilogram(pascal-second-square-meter), permeability(0\u00b0C), permeability(23\u00b0C), permeability inches(0\u00b0C), permeability inches(23\u00b0C)','times','0','0','0','0','0','0','0','0')");
			// _id 31. Metric surface charge units come first, followed by yard, foot, inch and
			// mile variants.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Surface Charge Density','coulomb/square meter, coulomb/square decimeter, coulomb/square centimeter, coulomb/square millimeter, coulomb/square micrometer, coulomb/square nanometer, kilocoulomb/square meter, millicoulomb/square meter, millicoulomb/square millimeter, millicoulomb/square micrometer, millicoulomb/square nanometer, microcoulomb/square nanometer, nanocoulomb/square nanometer, picocoulomb/square nanometer, elementary charge/square nanometer, farady (C12)/square meter, EMU of charge/square meter, franklin/square meter, megacoulomb/square meter, megacoulomb/square kilometer, statcoulomb/square nanometer, abcoulomb/square nanometer, ampere hour/square meter, ampere hour/square decimeter, ampere hour/square centimeter, ampere minute/square meter, ampere minute/square decimeter, ampere second/square meter, coulomb/square yard, coulomb/square foot, coulomb/square inch, kilocoulomb/square yard, millicoulomb/square yard, millicoulomb/square foot, millicoulomb/square inch, megacoulomb/square mile, megacoulomb/square yard, ampere hour/square yard, ampere hour/square foot, ampere hour/square inch, ampere minute/square yard, ampere minute/square foot, ampere minute/square inch, ampere second/square inch','times','0','0','0','0','0','0','0','0')");
			// _id 32. Surface current density units. Symbols in parentheses appear only on some
			// entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Surface Current Density','ampere/square meter (A/m2), ampere/square kilometer, ampere/square decimeter, ampere/square centimeter, ampere/square millimeter, ampere/square micrometer, ampere/square nanometer, kiloampere/square meter, kiloampere/square decimeter, kiloampere/square centimeter, kiloampere/square millimeter, kiloampere/square micrometer, kiloampere/square nanometer, milliampere/square meter, microapmere/square meter, megaampere/square meter, biot/square meter (Bi/m2), abampere/square meter, statampere/square micrometer, statampere/square nanometer, kiloampere/square yard, kiloampere/square foot, kiloampere/square inch, ampere/square yard (A/yd2), ampere/square foot (A/ft2), ampere/square inch (A/in2)','times','0','0','0','0','0','0','0','0')");
			// _id 33. Eight conductivity units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Conductivity','Abmho/centimeter, Abmho/meter, mho/centimeter, mho/meter, picosiemens/meter, siemens/meter, Statmho/centimeter, Statmho/meter','times','0','0','0','0','0','0','0','0')");
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Mass/Weight','arroba (Portugal), arroba (Spain), as, ass (Northern Europe), atomic mass unit (1960), atomic mass unit (1973), atomic mass unit (1986), atomic mass unit (1998), avogram, bag (portland cement), baht (Thailand), bale (UK), bale (US), bismar pound (Denmark), candy (India), carat (international), carat (metric), carat (UK), carat (pre-1913 US), carga (Mexico), catti (China), catti (Japan), catty (China), catty (Japan, Thailand), cental, centigram, centner (Germany), centner (Russia), chalder, chaldron, chin (China), chin (Japan), clove, crith, dalton, dan (China), dan (Japan), decigram, decitonne, dekagram, dekatonne, denaro (Italy), denier (France), drachme, dram, dram (apothecaries), dyne, electron, electronvolt, etto (Italy), exagram, femtogram, firkin (butter, soap), flask, fother (lead), fotmal (lead), funt, funte (Russia), gamma, gigaelectronvolt, gigagram, gigatonne, gin (China), gin (Japan), grain, gram, gran (Germany), grano, grani (Italy), gros, hectogram, hundredweight (long, UK), hundredweight (short, US), hyl, jin (China), jupiter, kati (China), kati (Japan), keel (coal), keg (nails), kilodalton, kilogram, kilogram-force, kiloton (long, UK), kiloton (short, US), kilotonne, kin (Japan), kip, koyan (Malaysia), kwan (Japan), last (Germany), last (US), last (US, wool), lb, lbs, liang (China), libra (Italy), libra (Portugal, Spain), libra (ancient Rome), libra (metric), livre (France), long ton, lot (Germany), mace (China), mahnd (Arab), marc (France), marco (Spanish), mark (English), mark (German), maund (India), maund (Pakistan), megadalton, megagram, megatonne, mercantile pound, metric ton, mic, microgram, millidalton, millier, milligram, millimass unit, mina (Hebrew), momme (Japan), myriagram, nanogram, Newton, obol, obolos, obolus (Greece), obolos (Ancient Greece), obolus (Ancient Rome), okka (Turkey), on\u00e7a (Portuguese), once (France), oncia (Italy), onza (Spanish), ons (Dutch), ounce, ounce-force, ounce (troy), packen (Russia), pennyweight (troy), petagram, pfund (Denmark, Germany), picogram, point, pond (Dutch), pound, pound-force, pound (metric), pound (troy), pud, pood (Russia), pund (Scandinavia), qian (China), qintar (Arab), quarter (UK), quarter (US), quarter (ton) (US), quartern, quartern-loaf, quintal (French), quintal (metric), quintal (Portugal), quintal (Spanish), rebah, Varnel, rotl, rotel, rottle, ratel (Arab), sack (UK, wool), scruple (troy), seer (India), seer (Pakistan), shekel (Hebrew), short ton, slinch, slug, stone, tael, tahil (Japan), tahil (China), talent (Hebrew), tan (China), technische mass einheit (TME), teragram, tetradrachm (Hebrew), tical (Asia), tod, tola (India), tola (Pakistan), ton (long, UK), ton (metric), ton (short, US), tonelada (Portugal), tonelada (Spain), tonne, tonneau (France), tovar (Bulgaria), troy ounce, troy pound, truss, uncia (Rome), unze (Germany), vagon (Yugoslavia), yoctogram, yottagram, zentner (Germany), zeptogram, zettagram','times','0','0','0','0','0','0','0','0')");
			// _id 35. Most entries have a tab before the following comma, so they are stored as,
			// for example, "ampere/meter\t". An exact match has to include that tab or trim it.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Magnetic Field Strength','ampere/meter\t, ampere/millimeter\t, milliampere/meter\t, milliampere/millimeter\t, microampere/meter\t, microampere/millimeter, ampere/yard, ampere/foot, ampere/inch\t, ampere turn/meter\t, kiloampere/meter\t, oersted','times','0','0','0','0','0','0','0','0')");
			// _id 36. Thermal resistivity units with degree signs. Two spellings appear,
			// "square-foot" and "sq.foot", and they are stored as written.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Thermal Resistivity','centimeter-\u00b0C/watt, hour-foot-\u00b0F/BTU(int), hour-foot-\u00b0F/BTU(thermochem), hour-square-foot-\u00b0F/BTU(int)-inch, hour-sq.foot-\u00b0F/BTU(thermochem)-inch, meter-K/kilowatt, meter-K/watt, second-centimeter-\u00b0C/calorie(int), second-cm-\u00b0C/calorie(thermochem)','times','0','0','0','0','0','0','0','0')");
			// _id 37. Thermal conductivity units with degree signs, stored as characters.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Thermal Conductivity','BTU(int)-inch/hour-square foot-\u00b0F, BTU(int)/hour-foot-\u00b0F, BTU(thermochem)-inch/hour-sq. foot-\u00b0F, BTU(thermochem)/hour-foot-\u00b0F, calorie(int)/second-centimeter-\u00b0C, calorie(thermochem)/second-cm-\u00b0C, kilowatt/meter-K, watt/centimeter-\u00b0C, watt/meter-K','times','0','0','0','0','0','0','0','0')");
			// _id 38. Eight surface tension units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Surface Tension','dyne/centimeter, erg/square centimeter, erg/square millimeter, gram force/centimeter, millinewton/meter, newton/meter, pound force/inch, poundal/inch','times','0','0','0','0','0','0','0','0')");
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Area','acre, acre (suburbs), acre (survey), acre (Ireland), are, arpent (Canada), barn, bovate, bunder, caballeria (Spain/Peru), caballeria (Central America), caballeria (Cuba), carreau, carucate, cawney, centiare, cong, cover, cuerda, dekare, dessiatina, dhur, dunum, dunham, fall (Scots), fall (English), fanega, farthingdale, hacienda, hectare, hide, homestead, hundred, jerib, jitro, joch, jutro, jo (Japan), kappland, kattha (Nepal), labor, legua, manzana (Costa Rican), manzana (Argentina), manzana (Nicaragua), morgen (Germany), morgen (South Africa), mu, ngarn, nook, oxgang, perch, perche (Canada), ping, pyong, rai, rood, section, shed, sitio, square, square angstrom, square astronomical unit, square attometer, square bicron, square centimeter, square chain (Gunter, survey), square chain (Ramden, Engineer), square city block (East U.S.), square city block (Midwest U.S.), square city block (South, West U.S.), square cubit, square decimeter, square dekameter, square exameter, square fathom, square femtometer, square fermi, square foot, square foot (survey), square furlong, square gigameter, square hectometer, square inch, square inch (survey), square kilometer, square league (nautical), square league (U.S. statute), square light year, square link (Gunter, survey), square link (Ramden, Engineer), square megameter, square meter, square microinch, square micrometer, square micromicron, square micron, square mil, square mile, square mile (nautical), square mile (survey, U.S. statute), square millimeter, square millimicron, square myriameter, square nanometer, square Paris foot, square parsec, square perch, square perche, square petameter, square picometer, square rod, square tenthmeter, square terameter, square thou, square vara (California), square vara (Texas), square yard, square yard (survey), square yoctometer, square yottameter, stang, stremma, tarea, tatami (Japan), t\u00f8nde land, township, tsubo, tunnland, yard, virgate','times','0','0','0','0','0','0','0','0')");
			// _id 40. Force units in alphabetical order.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Force','attonewton, centinewton, decigram-force, decinewton, dekagram-force, dekanewton, dyne, exanewton, femtonewton, giganewton, gram-force, hectonewton, joule/meter, kilogram-force, kilonewton, kilopond, kip, meganewton, megapond, micronewton, millinewton, nanonewton, newton, ounce-force, petanewton, piconewton, pond, pound-force, poundal, sthene, teranewton, ton-force (long), ton-force (metric), ton-force (short), yoctonewton, yottanewton, zeptonewton, zettanewton','times','0','0','0','0','0','0','0','0')");
			// _id 41. Dynamic viscosity units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Viscosity - Dynamic','attopoise, centipoise, decipoise, dekapoise, dyne-second/square centimeter, exapoise, femtopoise, gigapoise, gram/centimeter-second, hectopoise, kilopoise, megapoise, micropoise, millinewton-second/square meter, millipoise, nanopoise, newton-second/square meter, petapoise, picopoise, poise, pound force-second/square foot, pound force-second/square inch, pound/foot-hour, pound/foot-second, poundal-second/square foot, slug/foot-second, terapoise','times','0','0','0','0','0','0','0','0')");
			// _id 42. Kinematic viscosity units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Viscosity - Kinematic','attostoke, centistoke, decistoke, dekastoke, exastoke, femtostoke, gigastoke, hectostoke, kilostoke, megastoke, microstoke, millistoke, nanostoke, petastoke, picostoke, square centimeter/second, square foot/second, square meter/second, square millimeter/second, stoke, terastoke','times','0','0','0','0','0','0','0','0')");
			// _id 43. Volume units. Qualifiers such as "(UK)" follow the name with no space,
			// unlike most other rows.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Volume','acre-foot, acre-inch, attoliter, barrel, barrel(oil), bath(Biblical), board foot, bushel, bushel(UK), cab(Biblical), cc, ccf, centiliter, cor(Biblical), cord, cubic centimeter, cubic foot, cubic inch, cubic meter, cubic yard, cup, cup(UK), deciliter, decistere, dekaliter, dekastere, dessertspoon, dessertspoon(UK), dram, dram(UK), drop, dry pint, dry quart, exaliter, femtoliter, gallon, gallon(UK), gigaliter, gill, gill(UK), hectoliter, hin(Biblical), hogshead, homer(Biblical), hundred-cubic foot, kiloliter, liter, log(Biblical), megaliter, microliter, milliliter, minim, minim(UK), nanoliter, ounce, ounce(UK), peck, peck(UK), petaliter, picoliter, pint, pint(UK), quart, quart(UK), stere, tablespoon, tablespoon(UK), Taza(Spanish), teaspoon, teaspoon(UK), teraliter, tun','times','0','0','0','0','0','0','0','0')");
			// _id 44. Eleven liquid concentration units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Concentration - Liquid Solution','grain/gallon(UK), grain/gallon(US), gram/liter, kilogram/liter, milligram/liter, part/million(ppm), pound/cubic foot, pound/gallon(UK), pound/gallon(US), pound/million UK gallon, pound/million US gallon','times','0','0','0','0','0','0','0','0')");
			// _id 45. Molar concentration units. Both "mol" and "mole" spellings are stored as
			// written.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Concentration - Molar','mol/cubic meter (mol/m3), mol/liter (mol/L), mol/cubic centimeter, mol/cubic millimeter, kilomol/cubic meter (kmol/m3), kilomol/liter (kmol/L), kilomol/cubic centimeter, kilomol/cubic millimeter, millimole/cubic meter, millimole/liter (mmol/L), millimole/cubic centimeter, millimole/cubic millimeter, millimole/milliliter, micromole/liter (umol/l), micromol/milliliter (umol/mL), micromol/microliter (umol/uL), picomol/microliter (pmol/uL), picomol/milliliter (pmol/mL), picomole/liter (pmol/l), nanomole/liter (nmol/l), nanomole/milliliter (nmol/mL), nanomole/microliter (nmol/uL), Mole (M), milliMole (mM), microMole (uM), nanoMole (nM), picoMole (pM)','times','0','0','0','0','0','0','0','0')");
			// _id 46. "DVD(1 layer, 1 side)" and the floppy disk entries contain commas inside
			// their parentheses, so a plain comma split breaks them into pieces.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Data Storage','bit, block, byte, CD(74 minute), CD(80 minute), double-word, DVD(1 layer, 1 side), DVD(1 layer, 2 side), DVD(2 layer, 1 side), DVD(2 layer, 2 side), exabit, exabyte, exabyte(10^18 bytes), floppy disk(3.5,DD), floppy disk(3.5,DD), floppy disk(3.5,HD), floppy disk(5.25,DD), floppy disk(5.25,HD), gigabit, gigabyte, gigabyte(10^9 bytes), Jaz 1gb, Jaz 2gb, kilobit, kilobyte, kilobyte(10^3 bytes), megabit, megabyte, megabyte(10^6 bytes), nibble, petabit, petabyte, petabyte(10^15 bytes), quadruple-word, terabit, terabyte, terabyte(10^12 bytes), word, zip 100, zip 250','times','0','0','0','0','0','0','0','0')");
			// _id 47. Nineteen capacitance units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Capacitance','abfarad, attofarad, centifarad, decifarad, dekafarad, exafarad, farad, femtofarad, gigafarad, hectofarad, kilofarad, megafarad, microfarad, millifarad, nanofarad, petafarad, picofarad, statfarad, terafarad','times','0','0','0','0','0','0','0','0')");
			// _id 48. Seventeen charge units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Charge','abcoulomb, ampere-hour, ampere-minute, ampere-second, coulomb, coulomb(international), electronic charge, faraday(chem), faraday(phys), franklin, kilocoulomb, megacoulomb, microcoulomb, millicoulomb, nanocoulomb, picocoulomb, statcoulomb','times','0','0','0','0','0','0','0','0')");
			// _id 49. Ten conductance units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Conductance','abmho, gemmho, kilosiemens, megasiemens, mho, micromho, microsiemens, millisiemens, siemens, statmho','times','0','0','0','0','0','0','0','0')");
			// _id 50. Current units. "ampere" and "amp" are separate entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Current','abampere, ampere, amp, biot, centiampere, coulomb/second, deciampere, dekaampere, electromagnetic unit of current, electrostatic unit of current, franklin/second, gaussian electric current, gigaampere, gilbert, hectoampere, kiloampere, megaampere, microampere, milliampere, milliamp, nanoampere, picoampere, siemens volt, statampere, teraampere, volt/ohm, watt/volt, weber/henry','times','0','0','0','0','0','0','0','0')");
			// _id 51. Data transfer rates. This is one of the longest lists, so its
			// position-dependent entries are the ones most affected by an insertion.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Data Transfer','AGP, AGP 2X, AGP 4X, AGP 8X, ATM, bit/second, byte/second, CD-ROM 12X, CD-ROM 16X, CD-ROM 1X, CD-ROM 24X, CD-ROM 2X, CD-ROM 32X, CD-ROM 3X, CD-ROM 40X, CD-ROM 48X, CD-ROM 4X, CD-ROM 52X, CD-ROM 6X, CD-ROM 8X, character/second, DVD-ROM 1X, DVD-ROM 2X, DVD-ROM 3X, DVD-ROM 4X, DVD-ROM 6X, DVD-ROM 8X, E.P.T.A. 1 (payload), E.P.T.A. 1 (signal), E.P.T.A. 2 (payload), E.P.T.A. 2 (signal), E.P.T.A. 3 (payload), E.P.T.A. 3 (signal), ethernet, ethernet (10 gigabit), ethernet (fast), ethernet (gigabit), fiber channel, firewire (IEEE-1394), gigabit/second, gigabit/second (SI def.), gigabyte/second, gigabyte/second (SI def.), H0, H11, H12, IDE (DMA mode 0), IDE (DMA mode 1), IDE (DMA mode 2), IDE (PIO mode 0), IDE (PIO mode 1), IDE (PIO mode 2), IDE (PIO mode 3), IDE (PIO mode 4), IDE (UDMA mode 0), IDE (UDMA mode 1), IDE (UDMA mode 2), IDE (UDMA mode 3), IDE (UDMA mode 4), IDE (UDMA mode 5), IDE (UDMA mode 6), IDE (UDMA-100), IDE (UDMA-133), IDE (UDMA-33), IDE (UDMA-66), IrDA, IrDA-2, ISA (16-bit), ISA (8-bit), ISDN (dual channel), ISDN (single channel), kilobit/second, kilobit/second (SI def.), kilobyte/second, kilobyte/second (SI def.), megabit/second, megabit/second (SI def.), megabyte/second, megabyte/second (SI def.), modem (110), modem (1200), modem (14.4k), modem (2400), modem (28.8k), modem (300), modem (33.6k), modem (56k), modem (9600), OC1, OC12, OC192, OC24, OC3, OC48, OC768, PCI, PCI (64-bit 66MHz), PCI (64-bit), PCI-X, SCSI (Async), SCSI (Fast Ultra Wide), SCSI (Fast Ultra), SCSI (Fast Wide), SCSI (Fast), SCSI (LVD Ultra160), SCSI (LVD Ultra320), SCSI (LVD Ultra80), SCSI (Sync), SCSI (Ultra-2), SCSI (Ultra-3), STM-1 (signal), STM-16 (signal), STM-4 (signal), STM-64 (signal), STS1 (payload), STS1 (signal), STS12 (signal), STS192 (signal), STS24 (signal), STS3 (payload), STS3 (signal), STS3c (payload), STS3c (signal), STS48 (signal), T0 (B8ZS payload), T0 (payload), T1 (payload), T1 (signal), T1C (payload), T1C (signal), T1Z (payload), T2 (signal), T3 (payload), T3 (signal), T3Z (payload), T4 (signal), terabit/second, terabit/second (SI def.), terabyte/second, terabyte/second (SI def.), token ring, USB, USB 2.0, Virtual Tributary 1 (payload), Virtual Tributary 1 (signal), Virtual Tributary 2 (payload), Virtual Tributary 2 (signal), Virtual Tributary 6 (payload), Virtual Tributary 6 (signal), VLB','times','0','0','0','0','0','0','0','0')");
			// _id 52. Density units. The three water entries carry the degree sign.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Density','grain/cubic foot, grain/cubic inch, grain/gallon (UK), grain/gallon (US), grain/ounce (UK), grain/ounce (US), grain/quart (UK), grain/quart (US), gram/cubic centimeter, gram/cubic kilometer, gram/cubic meter, gram/cubic millimeter, gram/kiloliter, gram/liter, gram/litre, gram/microliter, gram/milliliter, hectogram/cubic centimeter, hectogram/cubic kilometer, hectogram/cubic meter, hectogram/cubic micrometer, hectogram/cubic millimeter, hectogram/hectoliter, hectogram/kiloliter, hectogram/liter, hectogram/litre, hectogram/microliter, hectogram/milliliter, kilogram/cubic centimeter, kilogram/cubic kilometer, kilogram/cubic meter, kilogram/cubic micrometer, kilogram/cubic millimeter, kilogram/kiloliter, kilogram/liter, kilogram/litre, kilogram/microliter, kilogram/milliliter, kiloton/cubic mile (UK), kiloton/cubic mile (US), kiloton/cubic yard (UK), kiloton/cubic yard (US), kilotonne/cubic kilometer, kilotonne/cubic meter, kilotonne/kiloliter, kilotonne/liter, kilotonne/litre, microgram/cubic centimeter, microgram/cubic kilometer, microgram/cubic meter, microgram/cubic micrometer, microgram/cubic millimeter, microgram/cubic nanometer, microgram/kiloliter, microgram/liter, microgram/litre, microgram/microliter, microgram/milliliter, milligram/cubic centimeter, milligram/cubic kilometer, milligram/cubic meter, milligram/cubic millimeter, milligram/kiloliter, milligram/liter, milligram/litre, milligram/microliter, milligram/milliliter, nanogram/cubic centimeter, nanogram/cubic kilometer, nanogram/cubic meter, nanogram/cubic millimeter, nanogram/kiloliter, nanogram/liter, nanogram/litre, nanogram/microliter, nanogram/milliliter, ounce/cubic foot, ounce/cubic inch, ounce/gallon (UK), ounce/gallon (US), pound/cubic foot, pound/cubic inch, pound/cubic mile, pound/cubic yard, pound/gallon (UK), pound/gallon (US), tonne/cubic kilometer, tonne/cubic meter, tonne/kiloliter, tonne/liter, tonne/litre, water (0\u00b0C, solid), water (20\u00b0C), water (4\u00b0C)','times','0','0','0','0','0','0','0','0')");
			// _id 53. Electric field units: metric first, then imperial.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Electric Field','volt/meter (V/m), volt/kilometer (V/km), volt/centimeter (V/cm), volt/millimeter (V/mm), volt/micrometer (V/um), volt/nanometer (V/nm), watt/ampere/meter (W/A/m), watt/ampere/kilometer, watt/ampere/centimeter, watt/ampere/millimeter, watt/ampere/micrometer, watt/ampere/nanometer, kilovolt/meter (kV/m), kilovolt/kilometer (kV/km), megavolt/meter (MV/m), megavolt/kilometer (MV/km), millivolt/meter (mV/m), millivolt/millimeter, millivolt/micrometer, millivolt/nanometer (mV/nm), microvolt/meter (uV/m), microvolt/kilometer (uV/km), microvolt/centimeter, microvolt/millimeter, microvolt/micrometer, microvolt/nanometer (uV/nm), abvolt/meter (abV/m), abvolt/centimeter (abV/cm), abvolt/millimeter (abV/mm), abvolt/micrometer (abV/um), abvolt/nanometer (abV/nm), statvolt/meter (stV/m), statvolt/millimeter (stV/mm), statvolt/micrometer (stV/um), statvolt/nanometer (stV/nm), watt/ampere/yard (W/A/yd), watt/ampere/foot (W/A/ft), watt/ampere/inch (W/A/in), kilovolt/mile (kV/mi), kilovolt/yard (kV/yd), kilovolt/foot (kV/ft), kilovolt/inch (kV/in), megavolt/mile (MV/mi), megavolt/yard (MV/yd), megavolt/foot (MV/ft), megavolt/inch (MV/in), millivolt/yard (mV/yd), millivolt/foot (mV/ft), millivolt/inch (mV/in), microvolt/yard (uV/yd), microvolt/foot (uV/ft), microvolt/inch (uV/in), abvolt/yard (abV/yd), abvolt/foot (abV/ft), abvolt/inch (abV/in), volt/yard (V/yd), volt/foot (V/ft), volt/inch (V/in)','times','0','0','0','0','0','0','0','0')");
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Energy','attojoule, Board of Trade unit, Btu, Btu (thermochemical), calorie (I.T.), calorie (15\u00b0 C), Calorie (nutritional), calorie (thermochemical), celsius heat unit, centijoule, cheval vapeur heure, decijoule, dekajoule, dekawatt hour, dekatherm, electronvolt, erg, exajoule, exawatt hour, femtojoule, foot pound, foot poundal, gallon (UK) of automotive gasoline, gallon (U.S.) of automotive gasoline, gallon (UK) of aviation gasoline, gallon (U.S.) of aviation gasoline, gallon (UK) of diesel oil, gallon (U.S.) of diesel oil, gallon (UK) of distilate #2 fuel oil, gallon (U.S.) of distilate #2 fuel oil, gallon (UK) of kerosene type jet fuel, gallon (U.S.) of kerosene type jet fuel, gallon (UK) of LPG, gallon (U.S.) of LPG, gallon (UK) of naphtha type jet fuel, gallon (U.S.) of naphtha type jet fuel, gallon (UK) of kerosene, gallon (U.S.) of kerosene, gallon (UK) of residual fuel oil, gallon (U.S.) of residual fuel oil, gigaelectronvolt, gigacalorie (I.T.), gigacalorie (15\u00b0 C), gigajoule, gigawatt hour, gram calorie, hartree, hectojoule, hectowatt hour, horsepower hour, hundred cubic foot of natural gas, inch ounce, inch pound, joule, kilocalorie (15\u00b0 C), kilocalorie (I.T.), kilocalorie (thermochemical), kiloelectronvolt, kilogram calorie, kilogram-force meter, kilojoule, kilopond meter, kiloton (explosive), kilowatt hour, liter atmosphere, megaelectronvolt, megacalorie (I.T.), megacalorie (15\u00b0 C), megajoule, megalerg, megaton (explosive), megawatthour, meter kilogram-force, microjoule, millijoule, myriawatt hour, nanojoule, newton meter, petajoule, petawatthour, pferdest\u00e4rkenstunde, picojoule, Q unit, quad, teraelectronvolt, terajoule, terawatthour, therm (Europe), therm (U.S. (uncommon)), thermie, ton (explosive), tonne of coal equivalent, tonne of oil equivalent, watthour, wattsecond, yoctojoule, yottajoule, yottawatthour, zeptojoule, zettajoule, zettawatthour','times','0','0','0','0','0','0','0','0')");
			// _id 55. Nine entropy units. They match the Specific Heat Capacity list (_id 4)
			// without its first entry.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Entropy','BTU/pound \u00b0F, BTU/pound \u00b0R, calorie/gram \u00b0C, CHU/pound \u00b0C, joule/kilogram K, joule/kilogram \u00b0C, kilocalorie/kilogram \u00b0C, kilojoule/kilogram K, kilojoule/kilogram \u00b0C','times','0','0','0','0','0','0','0','0')");
			// _id 56. Thirteen dry volume units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Volume - Dry','barrel, bushel, cab (Biblical), cor (Biblical), ephah (Biblical), homer (Biblical), liter, log (Biblical), omer (Biblical), peck, pint, quart, seah (Biblical)','times','0','0','0','0','0','0','0','0')");
			// _id 57. Lumber volume units. Several begin with a number, for example "1000 board
			// feet".
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Volume - Lumber','1000 board feet, 1000 square feet (1/2-inch panels), 1000 square feet (1/4-inch panels), 1000 square feet (1/8-inch panels), 1000 square feet (3/4-inch panels), 1000 square feet (3/8-inch panels), board feet, cord, cord (80 cubic ft), cord feet, cross tie, cubic feet, cubic inch, cubic meter, cunit, pallet, switch tie','times','0','0','0','0','0','0','0','0')");
			// _id 58. Angular velocity units. Symbols in square brackets are part of the stored
			// names.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Velocity - Angular','degree/second, degree/millisecond, degree/microsecond, degree/nanosecond, degree/minute, degree/hour, degree/day, radian/second [rad/s], radian/millisecond [rad/ms], radian/microsecond [rad/us], radian/nanosecond [rad/ns], radian/minute [rad/min], radian/hour [rad/h], radian/day [rad/d], grad/second, grad/millisecond, grad/microsecond, grad/nanosecond, grad/minute, grad/hour, gon/second, gon/millisecond, gon/microsecond, gon/nanosecond, gon/minute, gon/hour, minute/second, minute/millisecond, minute/microsecond, minute/nanosecond, minute/minute, minute/hour, minute/day, second/second, second/millisecond, second/microsecond, second/nanosecond, sign/second, mil/second, circle/second, circle/millisecond, circle/microsecond, circle/nanosecond, circle/minute, circle/hour, circle/day, circle/week, circle/month, circle/year','times','0','0','0','0','0','0','0','0')");
			// _id 59. Velocity units. The speed-of-light and speed-of-sound entries carry the
			// medium in parentheses.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Velocity','benz, centimeter/day, centimeter/hour, centimeter/minute, centimeter/second, dekameter/day, dekameter/hour, dekameter/minute, dekameter/second, foot/day, foot/hour, foot/minute, foot/second, furlong/day (survey), furlong/fortnight (survey), furlong/hour (survey), furlong/minute (survey), furlong/second (survey), hectometer/day, hectometer/hour, hectometer/minute, hectometer/second, inch/day, inch/hour, inch/minute, inch/second, kilometer/day, kilometer/hour, kilometer/minute, kilometer/second, knot, league/day (statute), league/hour (statute), league/minute (statute), league/second (statute), mach, megameter/day, megameter/hour, megameter/minute, megameter/second, meter/day, meter/hour, meter/minute, meter/second, mile/day, mile/hour, mile/minute, mile/second, millimeter/day, millimeter/hour, millimeter/minute, millimeter/second, millimeter/microsecond, millimeter/100 microsecond, nautical mile/day, nautical mile/hour, nautical mile/minute, nautical mile/second, speed of light (air), speed of light (glass), speed of light (ice), speed of light (vacuum), speed of light (water), speed of sound (air), speed of sound (metal), speed of sound (water), yard/day, yard/hour, yard/minute, yard/second','times','0','0','0','0','0','0','0','0')");
			// _id 60. Sixteen radiation exposure units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Radiation - Exposure','coulomb/kilogram (C/kg), millicoulomb/kilogram, microcoulomb/kilogram, coulomb/gram (C/g), coulomb/milligram (C/mg), coulomb/microgram (C/ug), roentgen (R), tissue roentgen, parker, rep (rep), sievert (Sv), millisievert (mSv), microsievert (uSv), rem (rem), millirem (mrem), microrem (urem)','times','0','0','0','0','0','0','0','0')");
			// _id 61. Thirty time units in alphabetical order.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Time','attosecond, century, day, decade, femtosecond, fortnight, hour, leap year, mean year, microsecond, millennium, millisecond, minute, month, nanosecond, novennial, octennial, picosecond, quindecennial, quinquennial, second, septennial, shake, sidereal day, sidereal hour, sidereal year, synodic month, tropical year, week, year','times','0','0','0','0','0','0','0','0')");
			// _id 62. Fifteen radioactivity units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Radiation - Radioactivity','becquerel, curie, disintegrations/minute, disintegrations/second, gigabecquerel, kilobecquerel, kilocurie, megabecquerel, microcurie, millibecquerel, millicurie, nanocurie, picocurie, rutherford, terabecquerel','times','0','0','0','0','0','0','0','0')");
			// _id 63. The first entry holds three commas inside its parentheses, "gray (Wr=1,
			// X-ray, gamma ray, electr.)", so a plain comma split turns it into four pieces.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Radiation - Dose Equivalent','gray (Wr=1, X-ray, gamma ray, electr.), gray (Wr=20, alpha particles), intensity millicurie, joule/kilogram, microsievert, millirem, millisievert, rem (Roentgen eq. man), sievert, square meter/square second','times','0','0','0','0','0','0','0','0')");
			// _id 64. Nineteen absorbed dose rate units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Radiation - Absorbed Dose Rate','attogray/second, centigray/second, decigray/second, dekagray/second, exagray/second, femtogray/second, gigagray/second, gray/second, hectogray/second, joule/kilogram/second, kilogray/second, megagray/second, microgray/second, milligray/second, nanogray/second, petagray/second, picogray/second, rad/second, teragray/second','times','0','0','0','0','0','0','0','0')");
			// _id 65. Absorbed dose units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Radiation - Absorbed Dose','attogray, centigray, decigray, dekagray, erg/gram, exagray, femtogray, gigagray, gray, hectogray, joule/centigram, joule/gram, joule/kilogram, joule/milligram, kilogray, megagray, microgray, milligray, millirad, nanogray, parker, petagray, picogray, rad, rep (Roentgen eq. physical), teragray','times','0','0','0','0','0','0','0','0')");
			// _id 66. Flow units, grouped in fours by day, hour, minute and second. One entry,
			// "miners inch (AZ, CA, OR) ", has a trailing space and contains commas.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Flow','acre foot/day, acre foot/hour, acre foot/minute, acre foot/second, acre foot/day (survey), acre foot/hour (survey), acre foot/minute (survey), acre foot/second (survey), acre inch/day, acre inch/hour, acre inch/minute, acre inch/second, acre inch/day (survey), acre inch/hour (survey), acre inch/minute (survey), acre inch/second (survey), barrel/day (petroleum), barrel/hour (petroleum), barrel/minute (petroleum), barrel/second (petroleum), barrel/day (UK), barrel/hour (UK), barrel/minute (UK), barrel/second (UK), barrel/day (US), barrel/hour (US), barrel/minute (US), barrel/second (US), barrel/day (US beer/wine), barrel/hour (US beer/wine), barrel/minute (US beer/wine), barrel/second (US beer/wine), billion cubic foot/day, billion cubic foot/hour, billion cubic foot/minute, billion cubic foot/second, centiliter/day, centiliter/hour, centiliter/minute, centiliter/second, cubem/day, cubem/hour, cubem/minute, cubem/second, cubic centimeter/day, cubic centimeter/hour, cubic centimeter/minute, cubic centimeter/second, cubic decimeter/day, cubic decimeter/hour, cubic decimeter/minute, cubic decimeter/second, cubic dekameter/day, cubic dekameter/hour, cubic dekameter/minute, cubic dekameter/second, cubic foot/day, cubic foot/hour, cubic foot/minute, cubic foot/second, cubic inch/day, cubic inch/hour, cubic inch/minute, cubic inch/second, cubic kilometer/day, cubic kilometer/hour, cubic kilometer/minute, cubic kilometer/second, cubic meter/day, cubic meter/hour, cubic meter/minute, cubic meter/second, cubic mile/day, cubic mile/hour, cubic mile/minute, cubic mile/second, cubic millimeter/day, cubic millimeter/hour, cubic millimeter/minute, cubic millimeter/second, cubic yard/day, cubic yard/hour, cubic yard/minute, cubic yard/second, cusec, deciliter/day, deciliter/hour, deciliter/minute, deciliter/second, dekaliter/day, dekaliter/hour, dekaliter/minute, dekaliter/second, gallon/day (UK), gallon/hour (UK), gallon/minute (UK), gallon/second (UK), gallon/day (US), gallon/hour (US), gallon/minute (US), gallon/second (US), hectare meter/day, hectare meter/hour, hectare meter/minute, hectare meter/second, hectoliter/day, hectoliter/hour, hectoliter/minute, hectoliter/second, kiloliter/day, kiloliter/hour, kiloliter/minute, kiloliter/second, lambda/day, lambda/hour, lambda/minute, lambda/second, liter/day, liter/hour, liter/minute, liter/second, milliliter/day, milliliter/hour, milliliter/minute, milliliter/second, million acre foot/day, million acre foot/hour, million acre foot/minute, million acre foot/second, million cubic foot/day, million cubic foot/hour, million cubic foot/minute, million cubic foot/second, million gallon/day (UK), million gallon/hour (UK), million gallon/minute (UK), million gallon/second (UK), million gallon/day (US), million gallon/hour (US), million gallon/minute (US), million gallon/second (US), miners inch (AZ, CA, OR) , miners inch (CO), miners inch (ID, WA, NM), ounce/day (UK), ounce/hour (UK), ounce/minute (UK), ounce/second (UK), ounce/day (US), ounce/hour (US), ounce/minute (US), ounce/second (US), petrograd standard/day, petrograd standard/hour, petrograd standard/minute, petrograd standard/second, stere/day, stere/hour, stere/minute, stere/second, thousand cubic foot/day, thousand cubic foot/hour, thousand cubic foot/minute, thousand cubic foot/second, trillion cubic foot/day, trillion cubic foot/hour, trillion cubic foot/minute, trillion cubic foot/second','times','0','0','0','0','0','0','0','0')");
			// _id 67. Twenty-six mass flow units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Flow - Mass','centigram/second, decigram/second, dekagram/second, exagram/second, gigagram/second, gram/day, gram/hour, gram/minute, gram/second, hectogram/second, kilogram/day, kilogram/hour, kilogram/minute, kilogram/second, megagram/second, microgram/second, milligram/day, milligram/hour, milligram/minute, milligram/second, petagram/second, pound/day, pound/hour, pound/minute, pound/second, teragram/second','times','0','0','0','0','0','0','0','0')");
			// _id 68. Twenty-six molar flow units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Flow - Molar','attomol/second, centimol/second, decimol/second, dekamol/second, examol/second, femtomol/second, gigamol/second, hectomol/second, kilomol/day, kilomol/hour, kilomol/minute, kilomol/second, megamol/second, micromol/second, millimol/day, millimol/hour, millimol/minute, millimol/second, mol/day, mol/hour, mol/minute, mol/second, nanomol/second, petamol/second, picomol/second, teramol/second','times','0','0','0','0','0','0','0','0')");
			// _id 69. Seventeen heat flux density units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Heat Flux Density','BTU/hour square foot, BTU/minute square foot, calorie/second square centimeter, CHU/hour square foot, dyne/hour centimeter, erg/hour square millimeter, foot pound/minute square foot, gram calorie/hour square centimeter, horsepower (metric)/square foot, horsepower (UK)/square foot, joule/second square meter, kilocalorie/hour square foot, kilocalorie/hour square meter, kilowatt/square meter, watt/square centimeter, watt/square inch, watt/square meter','times','0','0','0','0','0','0','0','0')");
			// _id 70. Heat transfer coefficient units. Several carry the degree sign.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Heat Transfer Coefficient','BTU/hour square foot \u00b0F, calorie/second square centimeter \u00b0C, CHU/hour square foot \u00b0C, joule/second square meter K, kilocalorie/hour square foot \u00b0C, kilocalorie/hour square meter \u00b0C, watt/square meter K, watt/square meter \u00b0C','times','0','0','0','0','0','0','0','0')");
			// _id 71. Twenty-one inductance units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Inductance','abhenry, attohenry, centihenry, decihenry, dekahenry, EMU of inductance, ESU of inductance, exahenry, femtohenry, gigahenry, hectohenry, henry, kilohenry, megahenry, microhenry, millihenry, nanohenry, petahenry, picohenry, stathenry, terahenry','times','0','0','0','0','0','0','0','0')");
			// _id 72. Linear charge density units. Metric and imperial entries are interleaved.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Linear Charge Density','abcoulomb/meter (abC/m), ampere-hour/centimeter, ampere-hour/kilometer, ampere-hour/meter (A.h/m), ampere-hour/micrometer, ampere-hour/millimeter, ampere-second/centimeter, ampere-second/kilometer, ampere-second/meter (A.s/m), ampere-second/micrometer, ampere-second/millimeter, ampere-second/nanometer, coulomb/centimeter (C/cm), coulomb/meter (C/m), coulomb/micrometer (C/um), coulomb/millimeter (C/mm), coulomb/nanometer (C/nm), kilocoulomb/kilometer, kilocoulomb/meter (kC/m), kilocoulomb/micrometer, megacoulomb/kilometer, megacoulomb/meter (MC/m), microcoulomb/meter (uC/m), microcoulomb/micrometer, microcoulomb/millimeter, microcoulomb/nanometer, millicoulomb/meter (mC/m), nanocoulomb/meter (nC/m), elementary charge/nanometer, EMU of charge/meter, ESU of charge/meter, farady (C12)/yard, farady (C12)/foot, farady (C12)/inch, farady (C12)/kilometer, farady (C12)/meter, farady (C12)/millimeter, franklin/yard (Fr/yd), franklin/foot (Fr/ft), franklin/inch (Fr/in), franklin/meter (Fr/m), franklin/centimeter (Fr/cm), franklin/micrometer (Fr/um), franklin/millimeter (Fr/mm), franklin/nanometer (Fr/nm), kilocoulomb/foot (kC/ft), kilocoulomb/inch (kC/in), kilocoulomb/yard (kC/yd), megacoulomb/yard (MC/yd), microcoulomb/foot (uC/ft), microcoulomb/inch (uC/in), microcoulomb/yard (uC/yd), millicoulomb/yard (mC/yd), ampere-second/foot (A.s/ft), ampere-second/inch (A.s/in), ampere-hour/yard (A.h/yd), ampere-hour/foot (A.h/ft), ampere-hour/inch (A.h/in), ampere-second/yard (A.s/yd), coulomb/foot (C/ft), coulomb/inch (C/in), coulomb/yard (C/yd), statcoulomb/meter (stC/m)','times','0','0','0','0','0','0','0','0')");
			// _id 73. Linear current density units, grouped by prefix.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Linear Current Density','ampere/meter (A/m), ampere/centimeter (A/cm), ampere/millimeter (A/mm), ampere/micrometer (A/um), ampere/nanometer (A/nm), ampere/yard (A/yd), ampere/foot (A/ft), ampere/inch (A/in), kiloampere/meter (kA/m), kiloampere/centimeter, kiloampere/millimeter, kiloampere/micrometer, kiloampere/nanometer, kiloampere/yard (kA/yd), kiloampere/foot (kA/ft), kiloampere/inch (kA/in), milliampere/meter (mA/m), milliampere/centimeter, milliampere/millimeter, milliampere/micrometer, milliampere/nanometer, milliampere/yard (mA/yd), milliampere/foot (mA/ft), milliampere/inch (mA/in), microapmere/meter (uA/m), microapmere/centimeter, microapmere/millimeter, microapmere/micrometer, microapmere/nanometer, microapmere/yard (uA/yd), microapmere/foot (uA/ft), microapmere/inch (uA/in), megaampere/meter (MA/m), megaampere/centimeter, megaampere/millimeter, megaampere/micrometer, megaampere/nanometer, megaampere/yard (MA/yd), megaampere/foot (MA/ft), megaampere/inch (MA/in), biot/meter (Bi/m), biot/centimeter (Bi/cm), biot/millimeter (Bi/mm), biot/micrometer (Bi/um), biot/nanometer (Bi/nm), biot/yard (Bi/yd), biot/foot (Bi/ft), biot/inch (Bi/in), abampere/meter (abA/m), abampere/centimeter (abA/cm), abampere/millimeter (abA/mm), abampere/micrometer (abA/um), abampere/nanometer (abA/nm), abampere/yard (abA/yd), abampere/foot (abA/ft), abampere/inch (abA/in), statampere/meter (stA/m), statampere/centimeter, statampere/millimeter, statampere/micrometer, statampere/nanometer, statampere/yard (stA/yd), statampere/foot (stA/ft), statampere/inch (stA/in)','times','0','0','0','0','0','0','0','0')");
			// _id 74. Seventeen luminance units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Luminance','apostilb, blondel, bril, candela/square centimeter, candela/square foot, candela/square meter, foot-lambert, lambert, lumen/square centimeter/steradian, lumen/square foot/steradian, lumen/square meter/steradian, millilambert, millinit, nit, skot, stilb, watt/sq. cm/steradian (at 555nm)','times','0','0','0','0','0','0','0','0')");
			// _id 75. Magnetic flux units. Capitalization varies, as in "Gauss" and "gauss", and
			// is stored as written.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Magnetic Flux','weber, milliweber, microweber, kiloweber, megaweber, volt second, unit pole, megaline, kiloline, line, maxwell, Magnetic flux quantum, tesla square meter, tesla square centimeter, tesla square micrometer, gauss square meter, gauss square centimeter, Gauss square yard, Gauss square foot, Gauss square inch, tesla square yard, tesla square foot, tesla square inch','times','0','0','0','0','0','0','0','0')");
			// _id 76. Magnetic flux density units, grouped by prefix.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Magnetic Flux Density','tesla (T), millitesla (mT), microtesla (uT), gauss (Gs), gamma, weber/square meter (Wb/m2), weber/square kilometer, weber/square decimeter, weber/square centimeter, weber/square millimeter, weber/square micrometer, weber/square nanometer, weber/square mile (Wb/mi2), weber/square yard (Wb/yd2), weber/square foot (Wb/ft2), weber/square inch (Wb/in2), milliweber/square meter, milliweber/square kilometer, milliweber/square decimeter, milliweber/square centimeter, milliweber/square millimeter, milliweber/square micrometer, milliweber/square nanometer, milliweber/square mile, milliweber/square yard, milliweber/square foot, milliweber/square inch, microweber/square meter, microweber/square kilometer, microweber/square decimeter, microweber/square centimeter, microweber/square millimeter, microweber/square micrometer, microweber/square nanometer, microweber/square mile, microweber/square yard, microweber/square foot, microweber/square inch, unit pole/square meter, unit pole/square kilometer, unit pole/square decimeter, unit pole/square centimeter, unit pole/square millimeter, unit pole/square micrometer, unit pole/square nanometer, unit pole/square mile, unit pole/square yard, unit pole/square foot, unit pole/square inch, line/square meter, line/square kilometer, line/square decimeter, line/square centimeter, line/square millimeter, line/square micrometer, line/square nanometer, line/square mile, line/square yard, line/square foot, line/square inch, maxwell/square meter','times','0','0','0','0','0','0','0','0')");
			// _id 77. Seven mass flux density units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Mass Flux Density','gram/second square centimeter, gram/second square meter, kilogram/hour square foot, kilogram/hour square meter, kilogram/second square meter, pound/hour square foot, pound/second square foot','times','0','0','0','0','0','0','0','0')");
			// _id 78. Moment of inertia units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Moment of Inertia','gram square meter (g.m2), gram square decimeter, gram square centimeter, gram square millimeter, gram square micrometer, kilogram square meter, kilogram square kilometer, kilogram square decimeter, kilogram square centimeter, milligram square meter, milligram square decimeter, milligram square centimeter, milligram square millimeter, microgram square micrometer, microgram square nanometer, ton (metric) square meter, ton (metric) square kilometer, ton (metric) square decimeter, ton (metric) square centimeter, ton (metric) square millimeter, ton (metric) square micrometer, ton (metric) square nanometer, carat square meter (ct.m2), carat square centimeter, carat square millimeter, grain square centimeter, grain square millimeter, gamma square meter, slug square meter, slug square decimeter, slug square centimeter, slug square millimeter, slug square yard, slug square foot, slug square inch, gram square inch (g.in2), gram square yard (g.yd2), gram square foot (g.ft2), kilogram square mile, kilogram square yard, kilogram square foot, kilogram square inch, milligram square yard, milligram square foot, milligram square inch, microgram square inch, ton (metric) square yard, ton (metric) square foot, ton (metric) square inch, carat square foot (ct.ft2), carat square inch (ct.in2), ounce square inch (oz.in2), ounce square yard (oz.yd2), ounce square foot (oz.ft2), kilopound square yard, kilopound square foot, kilopound square inch, pound square yard (lb.yd2), pound square foot (lb.ft2), pound square inch (lb.in2), poundal square yard (pdl.yd2), poundal square foot (pdl.ft2), poundal square inch (pdl.in2), ounce square meter (oz.m2), pound square meter (lb.m2), poundal square meter, kilopound square meter','times','0','0','0','0','0','0','0','0')");
			// _id 79. Pressure units. The mercury, water and air entries include a degree sign.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Pressure','atmosphere (standard), atmosphere (technical), attobar, attopascal, bar, barad, barye, centibar, centihg, centimeter of mercury (0 \u00b0C), centimeter of water (4 \u00b0C), centipascal, centitorr, decibar, decipascal, decitorr, dekabar, dekapascal, dyne/square centimeter, exabar, exapascal, femtobar, femtopascal, foot of air (0 \u00b0C), foot of air (15 \u00b0C), foot of head, foot of mercury (0 \u00b0C), foot of water (4 \u00b0C), gigabar, gigapascal, gram-force/square centimeter, hectobar, hectopascal, inch of air (0 \u00b0C), inch of air (15 \u00b0C), inch of mercury (0 \u00b0C), inch of water (4 \u00b0C), kilobar, kilogram-force/square centimeter, kilogram-force/square meter, kilogram-force/square millimeter, kilonewton/square meter, kilopascal, kilopond/square centimeter, kilopond/square meter, kilopond/square millimeter, kip/square foot, kip/square inch, megabar, meganewton/square meter, megapascal, meter of air (0 \u00b0C), meter of air (15 \u00b0C), meter of head, microbar, micrometer of mercury (0 \u00b0C), micrometer of water (4 \u00b0C), micron of mercury (0 \u00b0C), micropascal, millibar, millihg, millimeter of mercury (0 \u00b0C), millimeter of water (4 \u00b0C), millipascal, millitorr, nanobar, nanopascal, newton/square meter, newton/square millimeter, ounce/square inch, pascal, petabar, petapascal, picobar, picopascal, pieze, pound/square foot, pound/square inch, poundal/square foot, sthene/square meter, technical atmosphere, terabar, terapascal, ton/square foot (long), ton/square foot (short), ton/square inch (long), ton/square inch (short), ton/square meter, torr, Water Column (centimeter), Water Column (inch), Water Column (millimeter), yoctobar, yoctopascal, yottabar, yottapascal, zeptobar, zeptopascal, zettabar, zettapascal','times','0','0','0','0','0','0','0','0')");
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Power','attojoule/second, attowatt, BTU/hour (international), BTU/hour (thermochemical), BTU/minute (international), BTU/minute (thermochemical), BTU/second (international), BTU/second (thermochemical), calorie/hour (international), calorie/hour (thermochemical), calorie/minute (international), calorie/minute (thermochemical), calorie/second (international), calorie/second (thermochemical), centijoule/second, centiwatt, decijoule/second, deciwatt, dekajoule/second, dekawatt, erg/second, exajoule/second, exawatt, femtojoule/second, femtowatt, gigajoule/second, gigawatt, hectojoule/second, hectowatt, horsepower, horsepower (boiler), horsepower (electric), horsepower (metric), horsepower (UK), horsepower (water), joule/hour, joule/minute, joule/second, kilocalorie/hour (international), kilocalorie/hour (thermochemical), kilocalorie/minute (international), kilocalorie/minute (thermochemical), kilocalorie/second (international), kilocalorie/second (thermochemical), kilojoule/hour, kilojoule/minute, kilojoule/second, kilowatt, MBH, MBTU/hour, megajoule/second, megawatt, microjoule/second, microwatt, millijoule/second, milliwatt, nanojoule/second, nanowatt, petajoule/second, petawatt, pferdest\u00e4rke (ps), picojoule/second, picowatt, pound-foot/hour, pound-foot/minute, pound-foot/second, terajoule/second, terawatt, ton (refrigeration), watt','times','0','0','0','0','0','0','0','0')");
			// _id 81. Eighteen frequency units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Frequency','1/second, cycle/second, degree/hour, degree/minute, degree/second, gigahertz, hertz, kilohertz, megahertz, millihertz, radian/hour, radian/minute, radian/second, revolution/hour, revolution/minute, revolution/second, RPM, terrahertz','times','0','0','0','0','0','0','0','0')");
			// _id 82. Twelve moment of force units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Moment of Force','newton meter, kilonewton meter, millinewton meter, micronewton meter, ton-force(short) meter, ton-force(long) meter, ton-force(metric) meter, kilogram-force meter, gram-force centimeter, pound-force foot, poundal foot, poundal inch','times','0','0','0','0','0','0','0','0')");
			// _id 83. Ten electric potential units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Electric Potential','volt (V), watt/ampere (W/A), kilovolt (kV), megavolt (MV), millivolt (mV), microvolt (uV), abvolt (abV), EMU of electric potential, statvolt (stV), ESU of electric potential','times','0','0','0','0','0','0','0','0')");
			// _id 84. Twenty-one entries: ten prefixes below "base", "base" itself, and ten
			// prefixes above it.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Metric Unit','yocto, zepto, atto, femto, pico, nano, micro, milli, centi, deci, base, deka, hecto, kilo, mega, giga, tera, peta, exa, zetta, yotta','times','0','0','0','0','0','0','0','0')");
			// _id 85. Text operations rather than units. The spacing after commas differs, for
			// example "Spelling Alphabet,ICAO phonetic".
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Text','NATO phonetic alphabet, International Radiotelephony Spelling Alphabet,ICAO phonetic,ICAO spelling alphabet,ITU phonetic alphabet,Text to ASCII, Text to Hexadecimal, Text to Binary, Text to Morse Code, Text to Base64, UPPERCASE, lowercase, sWITCH cASE, Title Case, First letter of sentence, URL Encode, Reverse Text, Reverse Words, Remove Spaces, Remove Extra Spaces, Substitution Cipher - Rot13, Disemvowel, Remove Empty Lines, Text to Leet, Statistics, Randomize List,Alphabetize List,Alphabetize Words','times','0','0','0','0','0','0','0','0')");
			// _id 86. The doubled quote stores "Men's". The list has ten entries, and several
			// contain a slash, such as "U.S. / Canada".
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Clothing - Men''s Shoes','U.S. / Canada, Europe, Mexico, Japan, U.K. / Australia, France, International, inches, centimeters (cm), millimeters (mm) / Korea','times','0','0','0','0','0','0','0','0')");
			// _id 87. Uses the same ten-entry list as the men's shoe row before it; only the name
			// differs.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Clothing - Women''s Shoes','U.S. / Canada, Europe, Mexico, Japan, U.K. / Australia, France, International, inches, centimeters (cm), millimeters (mm) / Korea','times','0','0','0','0','0','0','0','0')");
			// _id 88. Eight clothing size systems.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Clothing - Women''s Clothing Size','U.S., U.S.(named sizes), U.K., France, Germany, Italy, Australia, Japan','times','0','0','0','0','0','0','0','0')");
			// _id 89. Five entries. The T-shirt and dress-shirt rows that follow use the same
			// list.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Clothing - Men''s Suits and Coats','U.S.(American), U.K.(British), Continental, Europe, Japan','times','0','0','0','0','0','0','0','0')");
			// _id 90. Same five entries as the row before it.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Clothing - Men''s T-shirts','U.S.(American), U.K.(British), Continental, Europe, Japan','times','0','0','0','0','0','0','0','0')");
			// _id 91. Same five entries again.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Clothing - Men''s Dress Shirts','U.S.(American), U.K.(British), Continental, Europe, Japan','times','0','0','0','0','0','0','0','0')");
			// _id 92. Three entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Clothing - Men''s Underwear','U.S., Continental, Europe','times','0','0','0','0','0','0','0','0')");
			// _id 93. The doubled quote stores "Men's Socks".
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Clothing - Men''s Socks','U.S., U.K., Continental, Europe,','times','0','0','0','0','0','0','0','0')");
			// _id 94. Three entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Clothing - Men''s Hats','U.S., Continental, Europe','times','0','0','0','0','0','0','0','0')");
			// _id 95. Two entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Clothing - Men''s Pants','Inches, Centimeters','times','0','0','0','0','0','0','0','0')");
			// _id 96. Nine ring size systems.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Clothing - Ring Size','U.S. size, Diam. inch, Diam. mm, Circum. mm, British, French, German, Japanese, Swiss','times','0','0','0','0','0','0','0','0')");
			// _id 97. Two entries with no space between them.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Alphanumeric Phone Number','phone,number','times','0','0','0','0','0','0','0','0')");
			// _id 98. Eight entries with no spaces after the commas. Two are written with "&" and
			// one with "and"; they are stored as written.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Wire Gauge','Washburn & Moen(in.),Washburn and Moen(mm),British Imperial Standard(S.W.G.)(in.),British Imperial Standard(S.W.G.)(mm),Birmingham/Stubs(in.),Birmingham/Stubs(mm),American(A.W.G)/Brown & Sharpe(in.),American(A.W.G)/Brown & Sharpe(mm)','times','0','0','0','0','0','0','0','0')");
			// _id 99. Six entries. The spacing after commas varies.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Sheet Metal Gauge','Standard Steel(in.), Standard Steel(mm),Galvanized Steel(in.), Galvanized Steel(mm),Aluminum(in.),Aluminum(mm)','times','0','0','0','0','0','0','0','0')");
			// _id 100. Three color models with no spaces.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Colors','RGB,HEX,HSV','times','0','0','0','0','0','0','0','0')");
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Brix and Baume','Degrees Brix (% sugar), Degrees Baum\u00e9, Brix to Specific Gravity, Specific Gravity to Brix','times','0','0','0','0','0','0','0','0')");
			// _id 102. Three entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Oven Temperature','Gas Mark, Fahrenheit, Celsius','times','0','0','0','0','0','0','0','0')");
			// _id 103. "Short system(American, U.K.)" contains a comma inside parentheses, so a
			// plain split cuts it in two.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Large Numbers','Number, Number of zeros, Short system(American, U.K.), Long system(traditional British','times','0','0','0','0','0','0','0','0')");
			// _id 104. Room dimension units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Area of Room','Feet, Meters, Yards, Inches, Centimeters,','times','0','0','0','0','0','0','0','0')");
			// _id 105. Blood sugar units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Blood Sugar','mmol/l, mg/dl, mg%,','times','0','0','0','0','0','0','0','0')");
			// _id 106. Eleven butter measures.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Cooking - Butter','Half stick, Stick, Double stick, Cup, Gram, Ounce, Pound, Teaspoon(UK), Teaspoon(US), Tablespoon(UK), Tablespoon(US)','times','0','0','0','0','0','0','0','0')");
			// _id 107. Four entries with no spaces.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Unix','chmod,timestamp,octal,Epoch','times','0','0','0','0','0','0','0','0')");
			// _id 108. Twelve fuel consumption units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Fuel Consumption','liters/100 km, miles/gallon(US), km/gallon(US), miles/gallon(UK), km/gallon(UK), miles/liter, km/liter, gallons(US)/100 miles, gallons(US)/100 km, gallons(UK)/100 miles, gallons(UK)/100 km, liters/100 miles','times','0','0','0','0','0','0','0','0')");
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Frequency Wavelength','hertz [Hz], exahertz [EHz], petahertz [PHz], terahertz [THz], gigahertz [GHz], megahertz [MHz], kilohertz [kHz], hectohertz [hHz], dekahertz [daHz], decihertz [dHz], centihertz [cHz], millihertz [mHz], microhertz [\u00b5Hz], nanohertz [nHz], picohertz [pHz], femtohertz [fHz], attohertz [aHz], cycle/second, wavelength in exametres [Em], wavelength in petametres [Pm], wavelength in terametres [Tm], wavelength in gigametres [Gm], wavelength in megametres [Mm], wavelength in kilometres [km], wavelength in hectometres [hm], wavelength in dekametres [dam], wavelength in metres [m], wavelength in decimetres [dm], wavelength in centimetres [cm], wavelength in millimetres [mm], wavelength in micrometres [\u00b5m], Electron Compton wavelength, Proton Compton wavelength, Neutron Compton wavelength,','times','0','0','0','0','0','0','0','0')");
			// _id 110. Four entries with no spaces.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Time - Lead Time','days,weeks,months,years','times','0','0','0','0','0','0','0','0')");
			// _id 111. Same four entries as the row before it.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Time - Remove Time','days,weeks,months,years','times','0','0','0','0','0','0','0','0')");
			// _id 112. A single entry, so the loc string contains no comma.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Time - Days Until','days','times','0','0','0','0','0','0','0','0')");
			// _id 113. Four entries with no spaces.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Wind Chill','mph,celsius,kph,fahrenheit','times','0','0','0','0','0','0','0','0')");
			// _id 114. Sixteen shape names rather than units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Volume - Objects','Barrel, Cone, Cube, Cylinder - hollow, Ellipsoid, Polygon, Pyramid, Rectangular Box, Sphere, Sphere - partially filled, Torus, Trapezoid, Wedge, Cylinder, Cuboid, Cylinder - Hemispherical Ends','times','0','0','0','0','0','0','0','0')");
			// _id 115. The doubled quote stores "Women's".
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Clothing - Women''s Bra Band Size','USA, UK, Europe, France/Spain, Japan, Australia,','times','0','0','0','0','0','0','0','0')");
			// _id 116. Same list as the bra band size row; only the name differs.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Clothing - Women''s Bra Cup Size','USA, UK, Europe, France/Spain, Japan, Australia,','times','0','0','0','0','0','0','0','0')");
			// _id 117. The doubled quote stores "Children's"; the age range is part of the name.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Clothing - Children''s Shoes (7-12yrs)','US Sizes, Euro Sizes, UK Sizes, Inches, CM,','times','0','0','0','0','0','0','0','0')");
			// _id 118. Same list as the row before it; only the age range in the name differs.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Clothing - Children''s Shoes (4-7yrs)','US Sizes, Euro Sizes, UK Sizes, Inches, CM,','times','0','0','0','0','0','0','0','0')");
			// _id 119. Same list as the children's shoe rows.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Clothing - Infant Shoes (0-9mo)','US Sizes, Euro Sizes, UK Sizes, Inches, CM,','times','0','0','0','0','0','0','0','0')");
			// _id 120. Same list again.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Clothing - Toddler Shoes (9mo-4yrs)','US Sizes, Euro Sizes, UK Sizes, Inches, CM,','times','0','0','0','0','0','0','0','0')");
			// _id 121. Nineteen shape names.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Area - Shapes','Annulus, Circle, Ellipse, Parallelogram, Rectangle, Sector of a Circle, Square, Trapezoid, Equilateral Triangle, Right Triangle, Scalene Triangle, Polygon(by length), Polygon(by radius), Polygon(by Apothem), Kite, Rhombus(base/height), Rhombus(diagonal), Conical Frustum, Regular Incircle Polygon','times','0','0','0','0','0','0','0','0')");
			// _id 122. Ten shape names.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Perimeter - Shapes','Circle, Rectangle, Polygon, Square, Parallelogram, Triangle, Rhombus, Trapezium, Ellipse, Kite','times','0','0','0','0','0','0','0','0')");
			// _id 123. Seven solid shapes.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Surface Area','Sphere, Ellipsoid, Cuboid, Cube, Cylinder, Cone, Right square pyramid','times','0','0','0','0','0','0','0','0')");
			// _id 124. Two entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Time - Old Enough','age,years','times','0','0','0','0','0','0','0','0')");
			// _id 125. Seven time units with no spaces.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Time - Date Difference','years,months,weeks,days,hours,minutes,seconds','times','0','0','0','0','0','0','0','0')");
			// _id 126. Same seven entries as the row before it.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Time - Julian Date','years,months,weeks,days,hours,minutes,seconds','times','0','0','0','0','0','0','0','0')");
			// _id 127. Two entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Fractions','fractions,decimal','times','0','0','0','0','0','0','0','0')");
			// _id 128. Six entries. "Kilometers" appears twice, so the same text occupies two
			// positions.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Fuel Cost','Miles, MPG, Kilometers, KM/L, Kilometers, L/100KM','times','0','0','0','0','0','0','0','0')");
			// _id 129. Seven percentage calculations.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Percentage','Percent calculator, Percent change, Percent decrease, Percent increase, Percent discount, Percentage, Percent error','times','0','0','0','0','0','0','0','0')");
			// _id 130. Sequence types.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Number Sequences','Arithmetic Sequence, Geometric Sequence, Fibonacci Sequence,','times','0','0','0','0','0','0','0','0')");
			// _id 131. Thirteen generator modes.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Random Number Generator','Integer, Integer set, Sequence, Composite Numbers, Prime Numbers, Even Numbers, Odd Numbers, Dice Roller, Playing Cards, Password, Name, Quote, On This Day','times','0','0','0','0','0','0','0','0')");
			// _id 132. Five entries with no spaces.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Atmosphere','altitude,ft,ft/sec,meter,m/sec','times','0','0','0','0','0','0','0','0')");
			// _id 133. Three entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Depth Of Field','focal length,f-stop,distance','times','0','0','0','0','0','0','0','0')");
			// _id 134. Twenty-two statistics calculations. Several names contain slashes.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Statistics','Sample Size, Confidence Interval, Mean, Median, Mode, Standard Deviation, Geometric Mean, Root Mean Square/Quadratic Mean, Probability - Single Event, Simple/Linear Regression, Correlation Co-efficient, Harmonic Mean, Standard Error, Coefficient of Variation, Weighted Mean, Standard / Z score, Percentile Rank, Coefficient of Determination, Permutation, Combination, Binomial Distribution, Permutations w/ Repetition','times','0','0','0','0','0','0','0','0')");
			// _id 135. Twelve calculations. One name begins with a number.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Electrical Engineering','Solenoid Coil Electromagnetic Force, Capacitor Energy and Time Constant, Air Core Inductor Inductance, Parallel Resistor, Straight Wire Inductor, 8051 PIC UC Time Delay, Parallel Resistance of Electronic Circuit, Series Resistance, Electrical Admittance, Series Capacitor, Parallel Capacitor, Electrical Power Factor','times','0','0','0','0','0','0','0','0')");
			// _id 136. Six calculations.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Thermodynamics','Thermal Conductivity, Thermal Diffusivity, Thermal Linear Expansion, Thermal Volumetric Expansion, Linear/Volumetric Relationship Expansion, Heat Flow','times','0','0','0','0','0','0','0','0')");
			// _id 137. Twenty-eight calculations.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Chemistry','Ideal Gas Law, Boyles Mariotte s Law, Charles Law, Gay-Lussacs Law, Combined Gas Law, Crude Protein Estimation, Crude Fibre Estimation, Molar Mass of a Gas, Dilution Of Solutions, Estimation of Calcium, Sand Sillica Estimation, Chloride as SodiumChloride Titration, Acid Weight, Neutralization Reaction, Unknown Metal Weight, Oxidizing And Reducing Agents, Henderson Hasselbalch Calculator, Estimation of Soluble Protein, Estimation of Hydrogen Ion Concentration, Enthalphy, Ether Extract, Estimate Fatty Acid, Estimate Equivalent mass of an acid, Double Decomposition, Equivalent Oxygen Weight, Molarity, Avogadros Number, Arrhenius Equation','times','0','0','0','0','0','0','0','0')");
			// _id 138. Data sizes followed by line rates. "(DS1, T1)" and "(E1,ISDN-32)" hold
			// commas inside parentheses, so a plain split breaks them.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Download Time','bits, bytes, kilobytes, megabytes, gigabytes, terabytes, petabytes, exabytes, zettabytes, yottabytes 9.6 Kbps, 14.4 Kbps, 28.8 Kbps, 33.6 Kbps, 56 Kbps, 64 Kbps(ISDN), 128 Kbps(ISDN-2), 256 Kbps, 512 Kbps, 1.024 Mbps, 1.544 Mbps(DS1, T1), 2.048 Mbps(E1,ISDN-32), 10 Mbps(10Base-T), 25.6 Mbps(ATM25), 34 Mbps(E3), 45 Mbps(DS3,T3), 51 Mbps(OC1), 100 Mbps(100Base-T), 155 Mbps(OC3), 622 Mbps(OC12), 1 Gbps(1000Base-T), 2.4 Gbps(OC48), 10 Gbps(OC192)','times','0','0','0','0','0','0','0','0')");
			// _id 139. Three entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Pixels and Aspect Ratio','ppi,dot pitch,mm','times','0','0','0','0','0','0','0','0')");
			// _id 140. Eighteen number properties with no spaces after the commas.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Number Properties','twin prime number,composite number,prime number,perfect number,abundant number,deficient number,even number,odd number,evil number,odious number,triangular number,automorphic,perfect square,palindrome number,apocalyptic power,narcissistic (plus perfect),Fibbonacci number,happy number','times','0','0','0','0','0','0','0','0')");
			// _id 141. Finance calculations. A plain comma split turns "Salary Per Day,Hr,Min,Sec"
			// into four pieces.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Finance','Acid Test Ratio, Actual Cash Value(ACV), Annual Percentage Yield(APY), Annual Salary to Hourly Wage, Annuity (FV) cont. comp., Annuity Due Payment (PV), Annuity Due Payment (FV), Annuity Due - FV, Annuity - Future Value, Annuity - FV Interest Factor, Annuity - Payment factor(PV), Annuity - Payment(PV), Annuity - Payment(FV), Annuity - Present Value, Annuity - PV Interest Factor, Asset to Sales Ratio, Asset Turnover Ratio, Auto Loan Monthly Payment, Average Collection Period, Black-Scholes, Bond Value, Bond Equivalent Yield, Break-Even Point, Capital Asset Pricing Model, Capital Gains Yield, Capitalization Rate, Cash Certificate Issue Price, Cash Conversion Cycle, Cash Ratio, Certificate of Deposit, Commision, Compound Annual Growth Rate, Compound Interest, Continuous Compounding, Contribution Margin, Cost of Equity, Credit Card - Minimum Payment, Current Ratio, Days in Inventory, Debt Ratio, Debt to Equity Ratio(D/E), Debt to Income Ratio, Diluted Earnings per Share, Discount Factor, Discounted Interest, Discount Calculator, Dividend Discount Model(DDM), Dividend Payout Ratio, Dividend Yield(Stock), Dividends Per Share, Doubling Time, Doubling Time - Cont. Comp., DuPont Analysis, Earnings Per Share, Effective Annual Rate, Equated Monthly Installment, Economic Order Quantity, Equity Multiplier, Equivalent Annual Annuity, Estimated Earnings, External Funding Needed, Free Cash Flow to Equity, Free Cash Flow to Firm, FCNR Monthly Income Deposits, FCNR Quarterly Income Deposits, FCNR Cash Certificates Issue Price, Fixed Deposit, Future Value - Cont. Comp, Future Value Factor, Future Value, Gross Domestic Product, Gross Margin, Gross Rent Multiplier, Growing Annuity - FV, Growing Annuity Payment - PV, Growing Annuity - PV, Growing Perpetuity - PV, Hourly Wage to Annual Salary, Immediate Annuity Payment, Interest Coverage Ratio, Inventory Period, Inventory Turnover Ratio, Jensens Alpha, Leverage Ratio, Loan - Remaining Balance, Loan - Balloon Balance, Loan - Payment, Loan - Payoff Period, Loan to Deposit Ratio, Loan to Value Ratio, Macaulay Bond Duration, Macaulay Modified Bond Duration, Market to Book Ratio, Market Value Added, Markup, Maturity Value, Mortgage, Net Asset Value, Net Profit Margin, Net Working Capital, Nominal Interest Rate, Number of Payments, Number of Periods PV & FV, Operating Cycle, Operating Profit Margin, Payback Period, Perpetuity, Pivot Points Trading, Preferred Stock, Present Value - Cont. Comp., Present Value Factor, Present Value, Price Earnings Ratio, Price to Book Value, Price to Sales Ratio, Profit, Put-Call Parity, Quick Ratio, Rate of Inflation, Real Rate of Return, Receivables Turnover Ratio, Retention Ratio, Return on Assets, Return on Equity, Return on Investment, Risk Premium, Rule of 72, Salary Per Day,Hr,Min,Sec, Sales Tax, Sharpe Ratio, Simple Interest, Simple Savings, Special Recurring Deposits, Stock - PV with Const. Growth, Stock - PV w/ Zero Growth, Tax Equivalent Yield, Tip Calculator, Total Inventory Cost, Total Stock Return, Weighted Cost of Capital, Zero Coupon Bond Value, Zero Coupon Bond Yield, Credit Card Equation, Asset Depreciation - Straight Line','times','0','0','0','0','0','0','0','0')");
			// _id 142. Twenty automotive calculations.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Automotive','Engine RPM, Speedo, Gear Ratio w/ New Tire Size, Overall Crawl Ratio, MPH, P-Metric to Tire Diameter(in.), Gear Ratio, Rod Ratio, Rear End Gear Ratio, MPH for RPM Range, HP from Trap Speed, HP from ET, Engine Displacement, Gas Oil Mixture Ratio, Fuel Injector Size, Timing Mark, R134a Refrigerant Pressure, HP Gain From Added Blower Pressure, Fuel Injector Flow, CFM Of Carburetor','times','0','0','0','0','0','0','0','0')");
			// _id 143. Seventeen civil engineering calculations.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Civil Engineering','Concrete - Block Wall, Concrete Volume, Concrete Footing Pour, Concrete Column Fill, Concrete - Max Floor Load Capacity, Earthwork Cross Section Volume, Spiral Curve Deflection Angle, Spiral Curve Tangent Distance, Cantilever Beam w/ Load at Free End, Cantilever Beam w/ Uniform Load, Concrete Slab Max Wall Load, Concrete Slab Maximum Length, Meeting Room Size, Colebrook White Equation, Cantilever Beam, Cantilever Beam w/ Couple Moment, Cantilever Beam w/ Distributed Load','times','0','0','0','0','0','0','0','0')");
			// _id 144. Ten calculations.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Mechanical Engineering','Gallons per Hour Fuel, Potential Flight Time, Post Trip Fuel, Push Pull Hydraulic, Square Tube Center, Lathe Operations Boring, Lathe Operations Tapping, Lathe Operations Turning, Screw Thread Calculator, Shear Area Calculator','times','0','0','0','0','0','0','0','0')");
			// _id 145. Fluid mechanics calculations. This is the longest list of calculation
			// names.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Fluid Mechanics','Specific Gravity with Water Weight, Broad Crested Weir, Rectangular Weir, Specific Gravity with Water Weight Loss, Flow Rate, Fluid Pressure, Absolute Pressure, Compressibility, Fluid Density with Pressure, Hazen Williams - Mean Fluid Velocity, Hazen Williams - Fluid Flow Rate, Manning Flow Velocity, Minor Losses, Water Horsepower, Brake Horsepower, Pump Efficiency, Venturi Meter for Flow Rate, Aluminum Pipe Pressure Rating, Buried Corrugated Metal Pipe Thrust - Pressure, Buried Corrugated Metal Pipe Thrust - Pipe Wall, Buried Corrugated Metal Pipe Thrust - Cross Sectional Area, Chezy Velocity, Chezy Coefficient, Darcy Law - Flow Rate, Darcys Law - Hydraulic Gradient, Darcys Law - Seepage Velocity, Darcys Law - Flux, Darcys Law - Seepage Velocity and Porosity, Darcys Law - Void Ratio, Darcy Law - Porosity, Darcy Law - Saturated Soil, Ductile Iron Pipe - Wall Thickness, Ductile Iron Pipe - Pressure, Mean Depth, Orifice Flow Rate, Parshall Flume Flow Rate, Permeameter Porous Medium Flow Rate, External Hydrostatic Pressure, Pipe Soil Weight Pressure, Pipe Water Buoyancy Factor, Soil Load Per Linear Length Of Pipe, Pipe Vacuum Pressure Load, Plastic Pipe - Outside Diameter Controlled, Plastic Pipe - Inside Diameter Controlled, Plastic Pipe - AWWA C900 Pressure Class, Plastic Pipe - Short Term Pressure Rating, Plastic Pipe - Outside Diameter Controlled Short Term Strength, Smooth Wall Steel Pipe - Pressure Rating, Thrust Block, Water Hammer - Maximum Surge Pressure Head, Water Hammer - Maximum Surge Pressure for a Fluid, Water Hammer - Maximum Surge Pressure for Water, Gutter Interception Capacity, Gutter Capture Efficiency, Gutter Carryover','times','0','0','0','0','0','0','0','0')");
			// _id 146. Viscosity units come first, followed by fluids at set temperatures.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Viscosity - Oil and Water','Poise, Centipoise, lbf-S/square foot, N-S/ square meter, Water(20 C), Water(40 C), Heavy Oil(20 C), Heavy Oil(40 C), Glycerin(20 C), Glycerin(40 C), SAE 5W(-18 C), SAE 10W(-18 C), SAE 20(-18 C), SAE 5W(99 C), SAE 10W(99 C), SAE 20(99 C)','times','0','0','0','0','0','0','0','0')");
			// _id 147. Nine mass enthalpy units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Enthalpy - Mass','kJ/kg, J/kg, kcal/kg, cal/g, Btu/lb, Erg/g, ft.lbf/lbm, Therm/ton, J/g','times','0','0','0','0','0','0','0','0')");
			// _id 148. Seven molar enthalpy units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Enthalpy - Molar','J/mol, J/kmol, kcal/kmol, cal/mol, Btu/lbmol, kJ/mol, kcal/mol','times','0','0','0','0','0','0','0','0')");
			// _id 149. Volume enthalpy units; "^3" is stored literally.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Enthalpy - Volume','MJ/m^3, kJ/m^3, Btu/gal, Btu/ft^3, kcal/m^3,','times','0','0','0','0','0','0','0','0')");
			// _id 150. Thirteen alcohol calculations.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Alcohol','ABV(%) to Proof(US), ABV(%) to Proof(British), ABV(%) to ABW, Alcohol By Volume(SG), Alcohol By Volume(Plato), Hydrometer Temperature Adjustment(US), Hydrometer Temperature Adjustment(Metric), Proof(US) to ABV(%), Proof(British) to ABV(%), ABW to ABV(%), Specific Gravity to Plato, Plato to Specific Gravity, Blood Alcohol Content','times','0','0','0','0','0','0','0','0')");
			// _id 151. loc holds the single value 'int_generator' instead of a list.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Bitcoin','int_generator','times','0','0','0','0','0','0','0','0')");
			// _id 152. Nine conversions to words.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Words','Words to Pages, Words to Minutes, Number to Words, Period of Time to Words, Currency (USD) to Words, Currency (GBP) to Words, Currency (EUR) to Words, 12 Hour Clock to Words, 24 Hour Clock to Words','times','0','0','0','0','0','0','0','0')");
			// _id 153. Substitution items with no spaces after the commas. "Shallots, chopped"
			// contains a comma followed by a space, so a comma split cuts it in two.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Cooking - Substitutions','Allspice,Arrowroot starch,Baking mix,Baking powder,Beer,Brandy,Bread crumbs,Broth: beef or chicken,Brown sugar,Butter (salted),Butter (unsalted),Buttermilk,Cheddar cheese,Chervil,Chicken base,Chocolate(semisweet),Chocolate (unsweetened),Cocoa,Condensed cream of mushroom soup,Corn syrup,Cottage cheese,Cracker crumbs,Cream (half and half),Cream (heavy),Cream (light),Cream (whipped),Cream cheese,Cream of tartar,Creme fraiche,Egg,Evaporated milk,Farmers cheese,Fats for baking,Flour Bread,Flour Cake,Flour Self-Rising,Garlic,Gelatin,Ginger dry,Ginger fresh,Green onion,Hazelnuts,Herbs fresh,Herring,Honey,Hot pepper sauce,Ketchup,Lard,Lemon grass,Lemon juice,Lemon zest,Lime juice,Lime zest,Macadamia nuts,Mace,Margarine,Mayonnaise,Milk whole,Mint fresh,Molasses,Mustard prepared,Onion,Orange juice,Orange zest,Parmesan cheese,Parsley,Pepperoni,Raisin,Rice white,Ricotta,Rum,Saffron,Salami,Semisweet chocolate chips,Shallots, chopped,Shortening,Sour cream,Sour milk,Soy sauce,Stock beef or chicken,Sweetened condensed milk,Vegetable oil for baking,Vegetable oil for frying,Vinegar,White sugar,Wine,Yeast-active dry,Yogurt','times','0','0','0','0','0','0','0','0')");
			// _id 154. Three entries with no spaces.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Odds','odds,fractional,moneyline','times','0','0','0','0','0','0','0','0')");
			// _id 155. Twelve calculations.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Health and Fitness','Basal Metabolic Rate (BMR), Body Fat, Body Mass Index (BMI), Daily Caloric Intake, Max Heart Rate, One Rep Max (1RM), Target Heart Rate, Waist To Hip Ratio, Water Intake, Ideal / Adjusted Body Weight, Calories Burned, Cost of Smoking','times','0','0','0','0','0','0','0','0')");
			// _id 156. Three entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Periodic Table of Elements','Element Name, Atomic Number, Element Symbol','times','0','0','0','0','0','0','0','0')");
			// _id 157. Eight number bases.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Number Bases','Binary, Ternary, Quintal, Octal, Decimal, Duodecimal, Hexadecimal, Base 36','times','0','0','0','0','0','0','0','0')");
			// _id 158. loc holds the same single value 'int_generator' as the Bitcoin row.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Braille','int_generator','times','0','0','0','0','0','0','0','0')");
			// _id 159. The doubled quote stores "Ohm's Law". Four entries with no spaces.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Ohm''s Law','ohms,amps,watts,volts','times','0','0','0','0','0','0','0','0')");
			// _id 160. Speed units. "meter per second " is stored with a trailing space.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Speed','foot per second, foot per minute, kilometer per second, kilometer per hour, meter per minute, meter per second , minute per kilometer, minute per mile, mile per second, mile per hour, second per kilometer, second per 100 metres, second per mile, second per 100 yards,','times','0','0','0','0','0','0','0','0')");
			// _id 161. Each entry ends with a space before its comma, so it is stored with that
			// space.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Paper Size','International paper size: A , International paper size: B , International paper size: C , North American paper sizes , Japanese paper sizes , Inch based paper sizes ,','times','0','0','0','0','0','0','0','0')");
			// _id 162. Paper weight calculations.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Paper Weight','M-Weight, Roll Weight, Mils/Microns, Basis Weight, Grammage, Linear Footage, MSI/MSF, Price Per MSI/MSF, Pages-Per-Inch,','times','0','0','0','0','0','0','0','0')");
			// _id 163. Three entries with no spaces.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Time Zones','timezone,UTC,GMT','times','0','0','0','0','0','0','0','0')");
			// _id 164. Three entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Astrology and Zodiac','Sun Sign, Astrology, Chinese Sign','times','0','0','0','0','0','0','0','0')");
			// _id 165. File format groups. "Color palettes" and the other entries are stored as
			// written.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('File Formats','Archive and compressed, Physical recordable media archiving, Computer-aided design (CAD), Electronic design automation (EDA), Database, Desktop publishing, Document, Font file, Geographic information system, Graphical information organizers, Color palettes, Raster graphics, Vector graphics, 3-D graphics, Mathematical, Object code, executable files, shared and dynamically linked libraries, Page description language, Personal information manager, Presentation, Project management software, Reference management software, Scientific data (data exchange), Multi-domain, Meteorology, Chemistry, Mathematics, Biology, Biomedical imaging, Biomedical signals (time series), Script, Signal data (non-audio), Sound and music, Source code for computer programs, Spreadsheet, Tabulated data, Video, Video game data, Video game storage media, Virtual machines, Webpage, Other','times','0','0','0','0','0','0','0','0')");
			// _id 166. Two entries with no spaces.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Watts and dBm','dBm,watts','times','0','0','0','0','0','0','0','0')");
			// _id 167. Its loc text is identical to the Watts and dBm row before it.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Resistor Color Code','dBm,watts','times','0','0','0','0','0','0','0','0')");
			// _id 168. Kitchen volume units. Many contain commas inside parentheses, for example
			// "barrel (UK, wine)" and "pint (US, liquid)".
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Cooking - Common','#2.5 can, #10 can, barrel (UK, wine), barrel (UK), barrel (US, dry), barrel (US, federal), barrel (US, liquid), bucket (UK), bucket (US), bushel (UK), bushel (US, dry), centiliter, coffee spoon, cubic centimeter, cubic decimeter, cubic foot, cubic inch, cubic meter, cubic micrometer, cubic millimeter, cup (Canada), cup (metric), cup (US), dash, deciliter, dekaliter, demi, dram, drop, fifth, gallon (UK), gallon (US, dry), gallon (US, liquid), gill (UK), gill (US), hectoliter, hogshead (UK), hogshead (US), jigger, kiloliter, liter, measure (ancient hebrew), megaliter, microliter, milliliter, minim (UK), minim (US), ounce (UK, liquid), ounce (US, liquid), peck (UK), peck (US), pinch, pint (UK), pint (US, dry), pint (US, liquid), pipe (UK), pipe (US), pony, quart (Germany), quart (ancient hebrew), quart (UK), quart (US, dry), quart (US, liquid), Varnel, Varnelspoon, Varnel Shot, shot, Tablespoon (metric), Tablespoon (UK), Tablespoon (US), Teaspoon (metric), Teaspoon (UK), Teaspoon (US)','times','0','0','0','0','0','0','0','0')");
			// _id 169. Includes two divider entries, "- FREQUENCY -" and "- PERIOD -", that sit in
			// the list like the other entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Frequency and Period','Hz (per s), - FREQUENCY -, kHz (per ms), MHz (per microsecond), GHz (per ns), THz, per minute, per hour, per day, per week, per month, per year, - PERIOD -, ns, microsecond, ms, s, mins, hours, days, weeks, years','times','0','0','0','0','0','0','0','0')");
			// _id 170. Density ratios come first, then volume and mass units. "(US, dry)" and
			// "(UK, liquid)" contain commas inside parentheses.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Weight to Volume','grams/cup, g/cm^3, g/ml, kg/L, kg/m^3, oz/gal [UK], oz/gal [US], lb/ft^3, lb/in^3,cubic centimeter, cubic meter, cubic foot, cubic inch, cup (US), gallon (UK), gallon (US), gallon (US, dry), gram, kilogram, liter, milligram, milliliter, ounce (UK, liquid), ounce (US, liquid), ounce (weight), pint (UK), pint (US), pint (US, dry), pound, quart (UK), quart (US), quart (US, dry), Tablespoon (UK), Tablespoon (US), teaspoon (UK), teaspoon (US)','times','0','0','0','0','0','0','0','0')");
			// _id 171. Four entries with no spaces.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Time Calculator','days,hours,mins,secs','times','0','0','0','0','0','0','0','0')");
			// _id 172. A single entry.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Grade Point Average','gpa','times','0','0','0','0','0','0','0','0')");
			// _id 173. Two entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Screw Sizes','screws, bolts','times','0','0','0','0','0','0','0','0')");
			// _id 174. A single entry.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Inflation','CPI','times','0','0','0','0','0','0','0','0')");
			// _id 175. A single entry.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Molecular Weight Calculator','molar mass','times','0','0','0','0','0','0','0','0')");
			// _id 176. Nine entries with no spaces. The capitalization differs, for example
			// "Celsius" and "kelvin".
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Speed of Sound','Fahrenheit,Celsius,kelvin,rankine,mph,knots,m/s,ft/s,km/h','times','0','0','0','0','0','0','0','0')");
			// _id 177. Twenty-four entries. Symbols in square brackets are part of the stored
			// names.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Fractions and Percentage','unit, pair, percent [per], permille, parts per million [ppm], parts per billion [ppb], half, one third, one forth, one fifth, one sixth, one seventh, one eights, one ninth, one tenth, solo, duet, trio, quartet, sextet, septet, octet, dozen, gross','times','0','0','0','0','0','0','0','0')");
			// _id 178. Twenty-three enzyme activity units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Enzyme','katal (kat), dkatal (dkat), centikatal (ckat), millikatal (mkat), microkatal (ukat), nanokatal (nkat), picokatal (pkat), femtokatal (fkat), attokatal (akat), zeptokatal (zkat), yoctokatal (ykat), decakatal (dakat), hectokatal (hkat), kilokatal (kkat), megakatal (Mkat), gigakatal (Gkat), mole/second (mol/s), millimole/second (mmol/s), kilomole/second (kmol/s), micromole/s (umol/s), mole/minute (mol/min), micromole/min (umol/min), millimole/min (mmol/min)','times','0','0','0','0','0','0','0','0')");
			// _id 179. Seven entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Computer Speed','floating point operations per second, kiloflop, megaflop, gigaflop, teraflop, petaflop, exaflop','times','0','0','0','0','0','0','0','0')");
			// _id 180. Six entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('DNA Length','basepair (bp), kilobasepair (kb), megabasepair (Mb), gigabasepair (Gb), amino acid (aa), codon','times','0','0','0','0','0','0','0','0')");
			// _id 181. Five entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Child Blood Type','Type A, Type B, Type AB, Type O, RH Factor','times','0','0','0','0','0','0','0','0')");
			// _id 182. The first two entries end with a tab, so they are stored as "frames per
			// second\t" and "frames per millisecond\t".
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Frame Rate','frames per second\t, frames per millisecond\t, frames per minute, hertz,','times','0','0','0','0','0','0','0','0')");
			// _id 183. Three entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Wave Number','diopter, kayser, 1/meter','times','0','0','0','0','0','0','0','0')");
			// _id 184. Energy-per-volume units: metric first, then imperial and US or UK gallon
			// variants.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Fuel Efficiency Volume','joule/cubic meter (J/m3), joule/cubic kilometer, joule/cubic decimeter, joule/cubic centimeter, joule/cubic millimeter, joule/liter (J/L), joule/milliliter (J/mL), joule/microliter (J/uL), kilojoule/cubic meter, kilojoule/cubic kilometer, kilojoule/cubic decimeter, kilojoule/cubic centimeter, kilojoule/liter (kJ/L), millijoule/milliliter, millijoule/microliter, microjoule/milliliter, microjoule/microliter, nanojoule/microliter, erg/milliliter, erg/microliter, kilowatt-hour/cubic meter, kilowatt-hour/liter (kW.h/L), kilowatt-second/cubic meter, kilowatt-second/liter, watt-hour/cubic meter, watt-hour/cubic kilometer, watt-hour/liter (W.h/L), watt-second/cubic meter, watt-second/liter (W.s/L), newton meter/cubic meter, newton meter/liter (N.m/L), newton meter/milliliter, watt-second/cubic inch, newton meter/cubic yard, newton meter/cubic foot, joule/cubic yard (J/yd3), joule/cubic foot (J/ft3), joule/cubic inch (J/in3), kilojoule/cubic yard, kilojoule/cubic foot, kilojoule/cubic inch, kilowatt-hour/cubic yard, kilowatt-hour/cubic foot, kilowatt-hour/cubic inch, kilowatt-second/cubic yard, kilowatt-second/cubic foot, kilowatt-second/cubic inch, watt-hour/cubic yard, watt-hour/cubic foot, watt-hour/cubic inch, watt-second/cubic yard, watt-second/cubic foot, calorie (th)/cubic yard, kilocalorie (th)/cubic yard, horsepower hour/cubic meter, horsepower hour/liter, horsepower hour/cubic yard, horsepower hour/cubic foot, kilocalorie (IT)/liter, kilocalorie (IT)/cubic yard, kilocalorie (th)/liter, calorie (IT)/liter (cal/L), calorie (IT)/cubic foot, calorie (th)/cubic meter, calorie (th)/liter (cal (th)/L), Btu (IT)/liter (Btu/L), Btu (IT)/cubic yard (Btu/yd3), Btu (th)/liter (Btu (th)/L), Btu (th)/cubic yard (Btu (th)/yd3), joule/gallon (US) (j/gal (US)), joule/gallon (UK) (j/gal (UK)), watt-hour/gallon (US), watt-hour/gallon (UK), kilocalorie (IT)/gallon (US), kilocalorie (th)/gallon (US), kilocalorie (IT)/gallon (UK), kilocalorie (th)/gallon (UK), horsepower hour/gallon (US), horsepower hour/gallon (UK)','times','0','0','0','0','0','0','0','0')");
			// _id 185. Twelve linear mass density units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Linear Mass Density','Kilogram/meter (kg/m), Kilogram/centimeter (kg/cm), Kilogram/millimeter (kg/mm), gram/meter (g/m), gram/centimeter (g/cm), gram/millimeter (g/mm), pound force/foot (lb/ft), pound force/inch (lb/in), pound force/yard (lb/yd), ounces/foot (oz/ft), ounces/inch (oz/in), ounces/yard (oz/yd)','times','0','0','0','0','0','0','0','0')");
			// _id 186. Absorbed dose rate units grouped by numerator.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Radiation','rad/second (rd/s), rad/millisecond (rd/ms), rad/microsecond (rd/us), rad/nanosecond (rd/ns), rad/minute (rd/min), rad/hour (rd/hr), rad/day (rd/d), rad/week, rad/month, rad/year (rd/yr), millirad/second (mrd/s), joule/kilogram/second, joule/kilogram/millisecond, joule/kilogram/microsecond, joule/kilogram/nanosecond, joule/kilogram/minute, joule/kilogram/hour (J/kg/hr), joule/kilogram/day (J/kg/d), joule/kilogram/week, joule/kilogram/month, joule/kilogram/year (J/kg/yr), joule/gram/second (J/g/s), joule/gram/millisecond, joule/gram/microsecond, joule/gram/nanosecond, joule/milligram/second, joule/milligram/millisecond, joule/milligram/microsecond, joule/milligram/nanosecond, joule/milligram/minute, gray/second (Gy/s), gray/millisecond (Gy/ms), gray/microsecond (Gy/us), gray/nanosecond (Gy/ns), gigagray/second (Ggy/s), megagray/second (Mgy/s), kilogray/second (kGy/s), centigray/second (cGy/s), milligray/second (mGy/s), microgray/second (uGy/s), nanogray/second (nGy/s), picogray/second (pGy/s), watt/kilogram (W/kg), sievert/second (Sv/s), rem/second (rem/s)','times','0','0','0','0','0','0','0','0')");
			// _id 187. Energy-per-mass units.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Fuel Efficiency Mass','joule/gram (J/g), joule/kilogram (J/kg), millijoule/kilogram (mJ/kg), joule/milligram (J/mg), joule/microgram (J/ug), joule/nanogram (J/ng), joule/ton (J/t), joule/carat (J/ct), joule/grain, joule/gamma, joule/slug, kilojoule/gram (kJ/g), kilojoule/kilogram (kJ/kg), kilojoule/ton (kJ/t), millijoule/gram (mJ/g), millijoule/milligram, millijoule/microgram, millijoule/nanogram (mJ/ng), microjoule/gram (uJ/g), microjoule/milligram, microjoule/microgram, microjoule/nanogram (uJ/ng), microjoule/picogram (uJ/pg), nanojoule/nanogram (nJ/ng), erg/microgram, newton meter/gram (N.m/g), kilowatt-second/gram, kilowatt-second/kilogram, kilowatt-hour/gram (kW.h/g), kilowatt-hour/kilogram, watt-hour/gram (W.h/g), watt-hour/kilogram (W.h/kg), watt-second/gram (W.s/g), watt-second/kilogram, joule/ounce (J/oz), joule/kilopound (J/kip), joule/pound (J/lb), joule/poundal (J/pdl), kilojoule/kilopound (kJ/kip), kilojoule/pound (kJ/lb), kilojoule/poundal (kJ/pdl), kilowatt-hour/kilopound, kilowatt-hour/pound (kW.h/lb), kilowatt-second/kilopound, kilowatt-second/pound, watt-hour/kilopound (W.h/kip), watt-hour/pound (W.h/lb), watt-second/kilopound, watt-second/pound (W.s/lb), horsepower hour/kilopound, horsepower hour/pound, horsepower hour/gram, horsepower hour/kilogram, kilocalorie/kilopound, kilocalorie/pound (kcal/lb), calorie/pound (cal/lb), calorie/ounce (cal/oz), kilocalorie/ounce (kcal/oz), kilocalorie/gram (kcal/g), kilocalorie/kilogram, kilocalorie/milligram, kilocalorie/microgram, calorie/gram (cal/g), calorie/milligram (cal/mg), calorie/microgram (cal/ug), Btu/gram (Btu/g), Btu/kilogram (Btu/kg), Btu/kilopound (Btu/kip), Btu/pound (Btu/lb), Btu/ounce (Btu/oz)','times','0','0','0','0','0','0','0','0')");
			// _id 188. Seven entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Mole','moles (mol), millimole (mmol), micromole (umol), nanomole (nmol), picomole (pmol), kilomole (kmol), atoms (atoms)','times','0','0','0','0','0','0','0','0')");
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Luminous Energy','Lumen hour (lm\u00b7h), Lumen minute (lm\u00b7min), Lumen second (lm\u00b7s), Talbot (T)','times','0','0','0','0','0','0','0','0')");
			// _id 190. Nine entries mixing scales and descriptions.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Speed of Wind','Beaufort Sea State, MPH, KM/H, Sea Surface Condition, Sailors Term, Effects on Land, Wave Height (meters), Wave Height (ft), Knots','times','0','0','0','0','0','0','0','0')");
			// _id 191. Amount-of-substance units with no space before the parentheses.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Amount of Substance','millimole(mmol), mol(mol), gram-mole(g-mol), kilomole(kmol), pound mole(lb-mol),','times','0','0','0','0','0','0','0','0')");
			// _id 192. Nine water hardness scales. Several contain "or" and slashes.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Water Hardness','milligrammes per litre (mg/l) as calcium (Ca), parts per million (ppm) as calcium (Ca), milligrammmes per litre (mg/l) as calcium carbonate (CaCO3), parts per million(ppm) as calcium carbonate(CaCO3), English (Clark) degrees (grains per Imperial gallon), German degrees, French degrees, USA degrees (grains per US gallon), milli-equivalents per litre (meq/l or mval/l)','times','0','0','0','0','0','0','0','0')");
			// _id 193. Three entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Musical Notes','Notes, frequency,wavelength','times','0','0','0','0','0','0','0','0')");
			// _id 194. Three entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Delay and Frequency','Notes, hz,ms','times','0','0','0','0','0','0','0','0')");
			// _id 195. Three entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Nails','Barb Shank,Standard Box, Finishing','times','0','0','0','0','0','0','0','0')");
			// _id 196. Three entries with no spaces.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Circle Solver','Area,Diameter,Circumference','times','0','0','0','0','0','0','0','0')");
			// _id 197. A single entry equal to the name.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('American Sign Language','American Sign Language','times','0','0','0','0','0','0','0','0')");
			// _id 198. Eleven hardness scales. Each has a code and a colon before its description.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Hardness','HV: Vickers Hardness, HB: Brinell Hardness 10 mm C-ball 3000 kgf, HK: Knoop Hardness 500 gf and over, HRA: Rockwell A Hardness 60 kgf., HRB: Rockwell B Hardness 100 kgf., HRC: Rockwell C Hardness 150 kgf., HRD: Rockwell D Hardness 100 kgf., HR15N: Rockwell Superficial 15 kgf., HR30N: Rockwell Superficial 30 kgf., HR45N: Rockwell Superficial 45 kgf., HSc: Scleroscope Hardness','times','0','0','0','0','0','0','0','0')");
			// _id 199. Four entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Drill Bit Sizes','Fractional Inch, Number, Letter, Metric','times','0','0','0','0','0','0','0','0')");
			// _id 200. Six entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Drill Tap Sizes','Tap size, Diameter (in), Diameter (mm), Thread count (TPI), Thread pitch (mm), Tap drill size','times','0','0','0','0','0','0','0','0')");
			// _id 201. Six entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Latitude and Longitude','latitude, longitude, Degrees, Minutes, Seconds, Decimal Degrees','times','0','0','0','0','0','0','0','0')");
			// _id 202. Three entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Wrench Sizes','Bolt Diameter, standard, metric','times','0','0','0','0','0','0','0','0')");
			// _id 203. Five entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Syringe Needle Gauge','Needle Gauge, OD, ID, Wall, Syringe','times','0','0','0','0','0','0','0','0')");
			// _id 204. A single entry.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Bed Sizes','bed','times','0','0','0','0','0','0','0','0')");
			// _id 205. A single entry.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Country Flags','flags','times','0','0','0','0','0','0','0','0')");
			// _id 206. Three entries. The hardwood row that follows uses the same list.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Lumber - Softwood','nominal size, actual size, weight','times','0','0','0','0','0','0','0','0')");
			// _id 207. Same three entries as the softwood row.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Lumber - Hardwood','nominal size, actual size, weight','times','0','0','0','0','0','0','0','0')");
			// _id 208. Four entries with no spaces.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Body Jewelry Gauge','Gauge,Fractional size,Inches,Millimeters','times','0','0','0','0','0','0','0','0')");
			// _id 209. Five entries with no spaces.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('CSS Font Size','Points,Pixels,Ems,Percent,Keyword','times','0','0','0','0','0','0','0','0')");
			// _id 210. Two entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Richter Magnitude Scale','Magnitude,Mercalli intensity','times','0','0','0','0','0','0','0','0')");
			// _id 211. Seven density buckets with no spaces.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Android DPI','xxxhdpi,xxhdpi,xhdpi,hdpi,mdpi,ldpi,tvdpi','times','0','0','0','0','0','0','0','0')");
			// _id 212. Twenty-three bottle names.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Wine Bottle Sizes','Piccolo, Chopine, Demi, Tenth, Jennie, Clavelin, Standard, Fifth, Litre, Magnum, Marie Jeanne, Jeroboam (a.k.a. Double Magnum), Rehoboam, Imperial, Methuselah, Salmanazar, Balthazar, Nebuchadnezzar, Melchior, Solomon, Sovereign, Primat or Goliath, Melchizedek','times','0','0','0','0','0','0','0','0')");
			// _id 213. Five entries. The recoil row that follows uses the same list.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Bullet Kinetic Energy','bullet, firearm, mass, grains, velocity','times','0','0','0','0','0','0','0','0')");
			// _id 214. Same five entries as the row before it.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Recoil Energy','bullet, firearm, mass, grains, velocity','times','0','0','0','0','0','0','0','0')");
			// _id 215. Three entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Time - Weekday Calculator','days, year, month','times','0','0','0','0','0','0','0','0')");
			// _id 216. Four entries.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Time - Week Number','week, days, year, month','times','0','0','0','0','0','0','0','0')");
			// _id 217, the highest id the seed produces. A new row appended after it gets _id 218
			// on a fresh table.
			db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Battery Charge Time','mAh,mA,battery capacity,charging current,energy loss','times','0','0','0','0','0','0','0','0')");
		}

        // Applies every schema step newer than the stored version, oldest first.
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // A fresh database goes to onCreate rather than here, so oldVersion is at least 1. A
            // device at 1 runs every block below, top to bottom. A device at 33 skips the first 32
            // blocks and runs the steps for 34 through 61. A device at 60 runs only the step for
            // 61. Because the guards are cumulative, a block may rely on every lower-numbered
            // block having already run on this upgrade path.
            if (oldVersion < 2) {
                // Rows inserted with loc 'int_generator' keep that value until a later step
                // overwrites loc by name; 'Frequency' gets its list in the step for 34. None of
                // these inserts checks for an existing row of the same name. The version guard is
                // the only thing keeping each insert to one run per upgrade.
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Frequency','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Moment of Force','int_generator','times','0','0','0')");
            }
            if (oldVersion < 3) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Electric Potential','int_generator','times','0','0','0')");

            }
            if (oldVersion < 4) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Metric Unit','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Text','int_generator','times','0','0','0')");
            }
            if (oldVersion < 5) {
                // Inside an execSQL literal, an apostrophe has to be doubled, as in Men''s. A
                // single one would end the string early and make the statement fail, which rolls
                // back the whole upgrade.
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Clothing - Men''s Pants','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Clothing - Men''s Hats','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Clothing - Men''s Underwear','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Clothing - Men''s Socks','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Clothing - Men''s Dress Shirts','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Clothing - Men''s Shoes','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Clothing - Women''s Shoes','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Clothing - Women''s Clothing Size','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Clothing - Men''s Suits and Coats','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Clothing - Men''s T-shirts','int_generator','times','0','0','0')");
            }
            if (oldVersion < 6) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Colors','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Sheet Metal Gauge','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Wire Gauge','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Alphanumeric Phone Number','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Clothing - Ring Size','int_generator','times','0','0','0')");
            }
            if (oldVersion < 7) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Large Numbers','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Oven Temperature','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Brix and Baume','int_generator','times','0','0','0')");
            }
            if (oldVersion < 8) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Area of Room','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Blood Sugar','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Cooking - Butter','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Time - Unix Timestamp','int_generator','times','0','0','0')");
            }
            if (oldVersion < 9) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Fuel Consumption','int_generator','times','0','0','0')");
            }
            if (oldVersion < 10) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Frequency Wavelength','int_generator','times','0','0','0')");

            }
            if (oldVersion < 11) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Time - Lead Time','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Time - Remove Time','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Time - Days Until','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Wind Chill','int_generator','times','0','0','0')");
            }
            if (oldVersion < 12) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Volume - Objects','int_generator','times','0','0','0')");
            }
            if (oldVersion < 13) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Clothing - Women''s Bra Band Size','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Clothing - Women''s Bra Cup Size','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Clothing - Children''s Shoes (7-12yrs)','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Clothing - Children''s Shoes (4-7yrs)','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Clothing - Infant Shoes (0-9mo)','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Clothing - Toddler Shoes (9mo-4yrs)','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Area - Shapes','int_generator','times','0','0','0')");
            }
            if (oldVersion < 14) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Perimeter - Shapes','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Surface Area','int_generator','times','0','0','0')");
            }
            if (oldVersion < 15) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Time - Old Enough','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Time - Date Difference','int_generator','times','0','0','0')");
            }
            if (oldVersion < 16) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Time - Julian Date','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Fractions','int_generator','times','0','0','0')");
            }
            if (oldVersion < 17) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Fuel Cost','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Percentage','int_generator','times','0','0','0')");
                // 'Tip Calculator' is deleted again in the step for 25. A device upgrading from
                // below 17 therefore inserts it and then removes it, ending with no such row.
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Tip Calculator','int_generator','times','0','0','0')");
                // 'Standard Deviation' is deleted in the step for 20. From any version below 17,
                // the insert and the delete cancel out.
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Standard Deviation','int_generator','times','0','0','0')");
            }
            if (oldVersion < 18) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Number Sequences','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Random Number Generator','int_generator','times','0','0','0')");
            }
            if (oldVersion < 19) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Atmosphere','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Depth Of Field','int_generator','times','0','0','0')");
            }
            if (oldVersion < 20) {
                // 'Statistics' gets its loc list in the step for 34. Until then it carries
                // 'int_generator' like the other rows from this era.
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Statistics','int_generator','times','0','0','0')");
                // The delete removes every row with this exact name, whichever step or creation
                // path added it. If no row matches, it changes zero rows and raises no error.
                db.delete("status", "name='Standard Deviation'", null);
            }
            if (oldVersion < 21) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Electrical Engineering','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Thermodynamics','int_generator','times','0','0','0')");

            }
            if (oldVersion < 22) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Chemistry','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Download Time','int_generator','times','0','0','0')");

            }
            if (oldVersion < 23) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Pixels and Aspect Ratio','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Number Properties','int_generator','times','0','0','0')");
            }
            if (oldVersion < 24) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Finance','int_generator','times','0','0','0')");
            }
            if (oldVersion < 25) {
                // This removes the row only. The text 'Tip Calculator' still appears as one entry
                // inside the Finance loc list set in the step for 34, and that list is not touched
                // here.
                db.delete("status", "name='Tip Calculator'", null);
            }
            if (oldVersion < 26) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Automotive','int_generator','times','0','0','0')");
            }
            if (oldVersion < 27) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Civil Engineering','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Mechanical Engineering','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Fluid Mechanics','int_generator','times','0','0','0')");
            }
            if (oldVersion < 28) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Viscosity - Oil and Water','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Enthalpy - Mass','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Enthalpy - Molar','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Enthalpy - Volume','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Alcohol','int_generator','times','0','0','0')");
            }
            if (oldVersion < 29) {
                // No later step in this method sets loc for 'Bitcoin', so on upgrade paths this
                // row keeps 'int_generator'.
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Bitcoin','int_generator','times','0','0','0')");
            }
            if (oldVersion < 30) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Words','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Cooking - Substitutions','int_generator','times','0','0','0')");
            }
            if (oldVersion < 31) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Odds','int_generator','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Health and Fitness','int_generator','times','0','0','0')");

            }
            if (oldVersion < 32) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Periodic Table of Elements','int_generator','times','0','0','0')");
            }
            if (oldVersion < 33) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Number Bases','int_generator','times','0','0','0')");
                // No later step in this method sets loc for 'Braille', so on upgrade paths this
                // row keeps 'int_generator'.
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Braille','int_generator','times','0','0','0')");
            }
            if (oldVersion < 34) {
                // Each update here writes only the loc column of rows matched by exact name; the
                // match is case-sensitive text, and a name with no row updates zero rows without
                // error. Values put into ContentValues are bound as parameters, so apostrophes in
                // them need no doubling. The where clauses are raw SQL text, so apostrophes there
                // must be doubled. Several names updated here, such as 'Acceleration - Angular',
                // 'Angles' and 'Temperature', are never inserted by this method. Those updates
                // rely on the row already existing. Every loc string is stored exactly as written,
                // including tabs, missing spaces after commas and trailing commas.
                ContentValues data = new ContentValues();
                // This list is replaced again in the step for 45. Any device that runs this line
                // also runs that one, so this value never survives an upgrade.
                data.put("loc", "radian/square minute,radian/square second,revolution/minute second,revolution/square minute,revolution/square second");
                db.update("status", data, "name='Acceleration - Angular'", null);
                // Clearing before each put keeps the next update limited to the keys put after the
                // clear. Here every put uses "loc", so a stale key cannot leak. The clear matters
                // when a block mixes keys, as the step for 38 does.
                data.clear();
                data.put("loc", "centigal, centimeter/square second, decigal, decimeter/square second, dekameter/square second, foot/square second, g-unit (G), gal, galileo, gn, grav, hectometer/square second, inch/square second, kilometer/hour second, kilometer/square second, meter/square second, mile/hour minute, mile/hour second, mile/square second, milligal, millimeter/square second");
                db.update("status", data, "name='Acceleration - Linear'", null);
                data.clear();
                data.put("loc", "circle, degree, grad, mil, minute, octant, percent of full circle, quadrant, radian, revolution, right angle, second, sextant, sign, turn");
                db.update("status", data, "name='Angles'", null);
                data.clear();
                // The \t after the first comma is a real tab character. It ends up in the stored
                // loc text.
                data.put("loc", "BTU/pound \u00b0C,\t BTU/pound \u00b0F, BTU/pound \u00b0R, calorie/gram \u00b0C, CHU/pound \u00b0C, joule/gram \u00b0C, joule/kilogram K, joule/kilogram \u00b0C, kilocalorie/kilogram \u00b0C, kilojoule/kilogram K, kilojoule/kilogram \u00b0C");
                db.update("status", data, "name='Specific Heat Capacity'", null);
                data.clear();
                data.put("loc", "BTU/\u00b0C,BTU/\u00b0F, BTU/\u00b0R, calorie/\u00b0C, CHU/\u00b0C, joule/K, joule/\u00b0C, kilocalorie/\u00b0C, kilojoule/K, kilojoule/\u00b0C");
                db.update("status", data, "name='Heat Capacity'", null);
                data.clear();
                data.put("loc", "centimeter-candle,\t flame, foot-candle, lumen/square centimeter, lumen/square foot, lumen/square meter, lux, meter-candle, nox, phot, watt/square centimeter");
                db.update("status", data, "name='Illumination'", null);
                data.clear();
                data.put("loc", "bougie decimal,\t candle (German), candle (International), candle (pentane), candle (UK), carcel unit, decimal candle, hefner candle, lumen (International)/steradian, pentane candle (10 candle power)");
                db.update("status", data, "name='Illumination - Luminous Intensity'", null);
                data.clear();
                // Replaced in the step for 45, which every device running this step also runs.
                data.put("loc", "dot/inch,\t dot/meter, dot/millimeter, pixel/inch");
                db.update("status", data, "name='Digital Image Resolution'", null);
                data.clear();
                data.put("loc", "Celsius,Fahrenheit,Kelvin,Rankine,Reaumur,Newton");
                db.update("status", data, "name='Temperature'", null);
                data.clear();
                data.put("loc", "dyne centimeter, dyne meter, dyne millimeter, gram force centimeter, gram force meter, gram force millimeter, kilogram force centimeter, kilogram force meter, kilogram force millimeter, kilonewton meter, newton centimeter, newton meter, newton millimeter, ounce force foot, ounce force inch, pound force foot, pound force inch,");
                db.update("status", data, "name='Torque'", null);
                data.clear();
                // Replaced in the step for 39, so this list never survives an upgrade that passes
                // through here.
                data.put("loc", "aln, angstrom, arpent, astronomical unit, attometer, barleycorn, caliber, centimeter, chain, cloth nail, cloth span, cubit (Biblical), cubit (Greek), decimeter, dekameter, exameter, famn, fathom, femtometer, fermi, fingerbreadth (Biblical), foot, foot (US survey), furlong, gigameter, hand, handbreadth (Biblical), hectometer, inch, ken, kilometer, kiloparsec, league, light year, link, long cubit (Biblical), long reed (Biblical), megameter, megaparsec, meter, micrometer, mil, mil (Sweden), mile (Roman), mile (US survey foot), mile (US), millimeter, nanometer, nautical mile, parsec, perch, petameter, pica, picometer, planck, point, pole, reed (Biblical), rod, Roman actus, Russian archin, span (Biblical), terameter, twip, vara castellana, vara conuquera, vara de tarea, yard");
                db.update("status", data, "name='Length/Distance'", null);
                data.clear();
                data.put("loc", "Mercury, Venus, Mars years, Jupiter years, Saturn years, Uranus years, Neptune years, Pluto(Dwarf Planet), Pounds, Kilograms");
                db.update("status", data, "name='Planetary Weight'", null);
                data.clear();
                data.put("loc", "Mercury, Venus, Mars years, Jupiter years, Saturn years, Uranus years, Neptune years, Pluto(Dwarf Planet), years");
                db.update("status", data, "name='Planetary Age'", null);
                data.clear();
                data.put("loc", "astronomical unit (1996), kilometer, light second, light minute, light hour, light day, light year (Julian), light year (tropical), light year (traditional), parsec, meter, mile");
                db.update("status", data, "name='Astronomical'", null);
                data.clear();
                data.put("loc", "bel,decibel,neper");
                db.update("status", data, "name='Sound'", null);
                data.clear();
                // Replaced in the step for 45.
                data.put("loc", "Abcoulomb/cubic centimeter,Abcoulomb/cubic inch, Abcoulomb/cubic meter, coulomb/cubic centimeter, coulomb/cubic inch, coulomb/cubic meter");
                db.update("status", data, "name='Volume Charge Density'", null);
                data.clear();
                data.put("loc", "centimeter,Ciceros, Didots point, inch, millimeter, pica (PostScript, DTP, computer), pica, PostScript point (DTP), printers point (American)");
                db.update("status", data, "name='Typography'", null);
                data.clear();
                data.put("loc", "BTU/pound,calorie/gram,kilojoule/kilogram");
                db.update("status", data, "name='Latent Heat'", null);
                data.clear();
                data.put("loc", "Celsius,Fahrenheit,Kelvin,Rankine,Reaumur");
                db.update("status", data, "name='Temperature Interval'", null);
                data.clear();
                data.put("loc", "COP(coefficient of performance),EER(energy effeciency ratio),kilowatt/ton");
                db.update("status", data, "name='HVAC Efficiency'", null);
                data.clear();
                data.put("loc", "atmosphere(gram/cubic centimeter), atmosphere(kilogram/cubic foot), atmosphere(kilogram/cubic meter), atmosphere(pound/cubic foot), bar(kilogram/cubic meter), newton meter/kilogram");
                // The doubled apostrophe in the where clause is SQL escaping. The stored name
                // holds a single apostrophe.
                db.update("status", data, "name='Chemical - Henry''s Law'", null);
                data.clear();
                data.put("loc", "BTU/cubic foot, calorie/cubic centimeter, CHU/cubic foot, joule/cubic meter, kilocalorie/cubic meter, kilojoule/cubic meter, megajoule/cubic meter, therm/cubic foot, therm/gallon(UK)");
                db.update("status", data, "name='Calorific Value'", null);
                data.clear();
                data.put("loc", "cubic centimeter/gram, cubic feet/kilogram, cubic feet/pound, cubic meter/kilogram, gallon(UK)/pound, liter/gram, liter/kilogram");
                db.update("status", data, "name='Specific Volume'", null);
                data.clear();
                // Replaced in the step for 45.
                data.put("loc", "Abohm centimeter, circular mil ohm/foot, microhm centimeter, microhm inch, ohm centimeter, ohm inch, ohm meter, Statohm centimeter");
                db.update("status", data, "name='Resistivity'", null);
                data.clear();
                data.put("loc", "Abohm, megohm, microhm, ohm, ohm (International), Statohm");
                db.update("status", data, "name='Resistance'", null);
                data.clear();
                data.put("loc", "length/length/Celsius, length/length/Fahrenheit, length/length/Kelvin, length/length/Rankine, length/length/Reaumur");
                db.update("status", data, "name='Thermal Expansion'", null);
                data.clear();
                // Replaced in the step for 45.
                data.put("loc", "Abampere turn, ampere turn, gilbert, kiloampere turn, milliampere turn");
                db.update("status", data, "name='Magnetomotive Force'", null);
                data.clear();
                data.put("loc", "kilogram(pascal-second-square-meter), permeability(0\u00b0C), permeability(23\u00b0C), permeability inches(0\u00b0C), permeability inches(23\u00b0C)");
                db.update("status", data, "name='Permeability'", null);
                data.clear();
                // Replaced in the step for 45.
                data.put("loc", "Abcoulomb/square centimeter, Abcoulomb/square inch, Abcoulomb/square meter, coulomb/square centimeter, coulomb/square inch, coulomb/square meter,");
                db.update("status", data, "name='Surface Charge Density'", null);
                data.clear();
                // Replaced in the step for 45.
                data.put("loc", "Abampere/square centimeter, ampere/cicular mil, ampere/square centimeter, ampere/square inch, ampere/square meter, ampere/square mil,");
                db.update("status", data, "name='Surface Current Density'", null);
                data.clear();
                data.put("loc", "Abmho/centimeter, Abmho/meter, mho/centimeter, mho/meter, picosiemens/meter, siemens/meter, Statmho/centimeter, Statmho/meter");
                db.update("status", data, "name='Conductivity'", null);
                data.clear();
                // Replaced in the step for 39.
                data.put("loc", "assarion(Biblical Roman), atomic mass unit, attogram, bekah(Biblical Hebrew), carat, centigram, dalton, decigram, dekagram, denarius(Biblical Roman), didrachma(Biblical Greek), drachma(Biblical Greek), dyne, exagram, femtogram, gerah(Biblical Hebrew), gigagram, grain, gram, hectogram, hundredweight, hundredweight(UK), kilogram, kip, lepton(Biblical Roman), megagram, microgram, milligram, mina(Biblical Greek), mina(Biblical Hebrew), nanogram, ounce, pennyweight, petagram, picogram, pound, poundal, quadrans(Biblical Roman), quarter, quarter(UK), quintal, scruple, shekel(Biblical Hebrew), slug, stone, stone(UK), talent(Biblical Greek), talent(Biblical Hebrew), teragram, tetradrachma(Biblical Greek), ton, ton(long), ton(metric), tonne, troy ounce, troy pound");
                db.update("status", data, "name='Mass/Weight'", null);
                data.clear();
                // Replaced in the step for 45.
                data.put("loc", "ampere/meter, ampere turn/meter, kiloampere/meter, oersted");
                db.update("status", data, "name='Magnetic Field Strength'", null);
                data.clear();
                data.put("loc", "centimeter-\u00b0C/watt, hour-foot-\u00b0F/BTU(int), hour-foot-\u00b0F/BTU(thermochem), hour-square-foot-\u00b0F/BTU(int)-inch, hour-sq.foot-\u00b0F/BTU(thermochem)-inch, meter-K/kilowatt, meter-K/watt, second-centimeter-\u00b0C/calorie(int), second-cm-\u00b0C/calorie(thermochem)");
                db.update("status", data, "name='Thermal Resistivity'", null);
                data.clear();
                data.put("loc", "BTU(int)-inch/hour-square foot-\u00b0F, BTU(int)/hour-foot-\u00b0F, BTU(thermochem)-inch/hour-sq. foot-\u00b0F, BTU(thermochem)/hour-foot-\u00b0F, calorie(int)/second-centimeter-\u00b0C, calorie(thermochem)/second-cm-\u00b0C, kilowatt/meter-K, watt/centimeter-\u00b0C, watt/meter-K");
                db.update("status", data, "name='Thermal Conductivity'", null);
                data.clear();
                data.put("loc", "dyne/centimeter, erg/square centimeter, erg/square millimeter, gram force/centimeter, millinewton/meter, newton/meter, pound force/inch, poundal/inch");
                db.update("status", data, "name='Surface Tension'", null);
                data.clear();
                // Replaced in the step for 39.
                data.put("loc", "acre, are, arpent, barn, circular inch, circular mil, cuerda, hectare, plaza, rood, section, square centimeter, square chain, square decimeter, square dekameter, square foot, square hectometer, square inch, square kilometer, square meter, square micrometer, square mile, square millimeter, square nanometer, square perch, square pole, square rod, square yard, strema, tahulla, township, varas castellanas cuad, varas conuqueras cuad");
                db.update("status", data, "name='Area'", null);
                data.clear();
                // Replaced in the step for 39.
                data.put("loc", "attonewton, centinewton, decinewton, dekanewton, dyne, exanewton, femtonewton, giganewton, gram force, hectonewton, joule/centimeter, joule/meter, kilogram force, kilonewton, kip force, meganewton, micronewton, millinewton, nanonewton, newton, ounce force, petanewton, piconewton, pound force, poundal, teranewton");
                db.update("status", data, "name='Force'", null);
                data.clear();
                data.put("loc", "attopoise, centipoise, decipoise, dekapoise, dyne-second/square centimeter, exapoise, femtopoise, gigapoise, gram/centimeter-second, hectopoise, kilopoise, megapoise, micropoise, millinewton-second/square meter, millipoise, nanopoise, newton-second/square meter, petapoise, picopoise, poise, pound force-second/square foot, pound force-second/square inch, pound/foot-hour, pound/foot-second, poundal-second/square foot, slug/foot-second, terapoise");
                db.update("status", data, "name='Viscosity - Dynamic'", null);
                data.clear();
                data.put("loc", "attostoke, centistoke, decistoke, dekastoke, exastoke, femtostoke, gigastoke, hectostoke, kilostoke, megastoke, microstoke, millistoke, nanostoke, petastoke, picostoke, square centimeter/second, square foot/second, square meter/second, square millimeter/second, stoke, terastoke");
                db.update("status", data, "name='Viscosity - Kinematic'", null);
                data.clear();
                data.put("loc", "acre-foot, acre-inch, attoliter, barrel, barrel(oil), bath(Biblical), board foot, bushel, bushel(UK), cab(Biblical), cc, ccf, centiliter, cor(Biblical), cord, cubic centimeter, cubic foot, cubic inch, cubic meter, cubic yard, cup, cup(UK), deciliter, decistere, dekaliter, dekastere, dessertspoon, dessertspoon(UK), dram, dram(UK), drop, dry pint, dry quart, exaliter, femtoliter, gallon, gallon(UK), gigaliter, gill, gill(UK), hectoliter, hin(Biblical), hogshead, homer(Biblical), hundred-cubic foot, kiloliter, liter, log(Biblical), megaliter, microliter, milliliter, minim, minim(UK), nanoliter, ounce, ounce(UK), peck, peck(UK), petaliter, picoliter, pint, pint(UK), quart, quart(UK), stere, tablespoon, tablespoon(UK), Taza(Spanish), teaspoon, teaspoon(UK), teraliter, tun");
                db.update("status", data, "name='Volume'", null);
                data.clear();
                data.put("loc", "grain/gallon(UK), grain/gallon(US), gram/liter, kilogram/liter, milligram/liter, part/million(ppm), pound/cubic foot, pound/gallon(UK), pound/gallon(US), pound/million UK gallon, pound/million US gallon");
                db.update("status", data, "name='Concentration - Liquid Solution'", null);
                data.clear();
                // Replaced in the step for 45.
                data.put("loc", "kilomol/cubic centimeter, kilomol/cubic meter, kilomol/cubic millimeter, kilomol/liter, millimol/cubic centimeter, millimol/cubic meter, millimol/cubic millimeter, millimol/liter, mol/cubic centimeter, mol/cubic meter, mol/cubic millimeter, mol/liter");
                db.update("status", data, "name='Concentration - Molar'", null);
                data.clear();
                data.put("loc", "bit, block, byte, CD(74 minute), CD(80 minute), double-word, DVD(1 layer, 1 side), DVD(1 layer, 2 side), DVD(2 layer, 1 side), DVD(2 layer, 2 side), exabit, exabyte, exabyte(10^18 bytes), floppy disk(3.5,DD), floppy disk(3.5,DD), floppy disk(3.5,HD), floppy disk(5.25,DD), floppy disk(5.25,HD), gigabit, gigabyte, gigabyte(10^9 bytes), Jaz 1gb, Jaz 2gb, kilobit, kilobyte, kilobyte(10^3 bytes), megabit, megabyte, megabyte(10^6 bytes), nibble, petabit, petabyte, petabyte(10^15 bytes), quadruple-word, terabit, terabyte, terabyte(10^12 bytes), word, zip 100, zip 250");
                db.update("status", data, "name='Data Storage'", null);
                data.clear();
                data.put("loc", "abfarad, attofarad, centifarad, decifarad, dekafarad, exafarad, farad, femtofarad, gigafarad, hectofarad, kilofarad, megafarad, microfarad, millifarad, nanofarad, petafarad, picofarad, statfarad, terafarad");
                db.update("status", data, "name='Capacitance'", null);
                data.clear();
                data.put("loc", "abcoulomb, ampere-hour, ampere-minute, ampere-second, coulomb, coulomb(international), electronic charge, faraday(chem), faraday(phys), franklin, kilocoulomb, megacoulomb, microcoulomb, millicoulomb, nanocoulomb, picocoulomb, statcoulomb");
                db.update("status", data, "name='Charge'", null);
                data.clear();
                data.put("loc", "abmho, gemmho, kilosiemens, megasiemens, mho, micromho, microsiemens, millisiemens, siemens, statmho");
                db.update("status", data, "name='Conductance'", null);
                data.clear();
                // Replaced in the step for 40.
                data.put("loc", "abampere, ampere, biot, CGS e.m. unit, CGS e.s. unit, EMU of current, ESU of current, kiloampere, milliampere, statampere");
                db.update("status", data, "name='Current'", null);
                data.clear();
                data.put("loc", "AGP, AGP 2X, AGP 4X, AGP 8X, ATM, bit/second, byte/second, CD-ROM 12X, CD-ROM 16X, CD-ROM 1X, CD-ROM 24X, CD-ROM 2X, CD-ROM 32X, CD-ROM 3X, CD-ROM 40X, CD-ROM 48X, CD-ROM 4X, CD-ROM 52X, CD-ROM 6X, CD-ROM 8X, character/second, DVD-ROM 1X, DVD-ROM 2X, DVD-ROM 3X, DVD-ROM 4X, DVD-ROM 6X, DVD-ROM 8X, E.P.T.A. 1 (payload), E.P.T.A. 1 (signal), E.P.T.A. 2 (payload), E.P.T.A. 2 (signal), E.P.T.A. 3 (payload), E.P.T.A. 3 (signal), ethernet, ethernet (10 gigabit), ethernet (fast), ethernet (gigabit), fiber channel, firewire (IEEE-1394), gigabit/second, gigabit/second (SI def.), gigabyte/second, gigabyte/second (SI def.), H0, H11, H12, IDE (DMA mode 0), IDE (DMA mode 1), IDE (DMA mode 2), IDE (PIO mode 0), IDE (PIO mode 1), IDE (PIO mode 2), IDE (PIO mode 3), IDE (PIO mode 4), IDE (UDMA mode 0), IDE (UDMA mode 1), IDE (UDMA mode 2), IDE (UDMA mode 3), IDE (UDMA mode 4), IDE (UDMA mode 5), IDE (UDMA mode 6), IDE (UDMA-100), IDE (UDMA-133), IDE (UDMA-33), IDE (UDMA-66), IrDA, IrDA-2, ISA (16-bit), ISA (8-bit), ISDN (dual channel), ISDN (single channel), kilobit/second, kilobit/second (SI def.), kilobyte/second, kilobyte/second (SI def.), megabit/second, megabit/second (SI def.), megabyte/second, megabyte/second (SI def.), modem (110), modem (1200), modem (14.4k), modem (2400), modem (28.8k), modem (300), modem (33.6k), modem (56k), modem (9600), OC1, OC12, OC192, OC24, OC3, OC48, OC768, PCI, PCI (64-bit 66MHz), PCI (64-bit), PCI-X, SCSI (Async), SCSI (Fast Ultra Wide), SCSI (Fast Ultra), SCSI (Fast Wide), SCSI (Fast), SCSI (LVD Ultra160), SCSI (LVD Ultra320), SCSI (LVD Ultra80), SCSI (Sync), SCSI (Ultra-2), SCSI (Ultra-3), STM-1 (signal), STM-16 (signal), STM-4 (signal), STM-64 (signal), STS1 (payload), STS1 (signal), STS12 (signal), STS192 (signal), STS24 (signal), STS3 (payload), STS3 (signal), STS3c (payload), STS3c (signal), STS48 (signal), T0 (B8ZS payload), T0 (payload), T1 (payload), T1 (signal), T1C (payload), T1C (signal), T1Z (payload), T2 (signal), T3 (payload), T3 (signal), T3Z (payload), T4 (signal), terabit/second, terabit/second (SI def.), terabyte/second, terabyte/second (SI def.), token ring, USB, USB 2.0, Virtual Tributary 1 (payload), Virtual Tributary 1 (signal), Virtual Tributary 2 (payload), Virtual Tributary 2 (signal), Virtual Tributary 6 (payload), Virtual Tributary 6 (signal), VLB");
                db.update("status", data, "name='Data Transfer'", null);
                data.clear();
                // Replaced in the step for 39.
                data.put("loc", "attogram/liter, centigram/liter, decigram/liter, dekagram/liter, exagram/liter, femtogram/liter, gigagram/liter, gram/cubic centimeter, gram/cubic meter, gram/cubic millimeter, gram/liter, hectogram/liter, kilogram/cubic centimeter, kilogram/cubic meter, kilogram/liter, megagram/liter, microgram/liter, milligram/cubic centimeter, milligram/cubic meter, milligram/cubic millimeter, milligram/liter, nanogram/liter, ounce/cubic foot, ounce/cubic inch, ounce/gallon, petagram/liter, picogram/liter, pound/cubic foot, pound/cubic inch, pound/gallon, psi/1000 feet, teragram/liter, ton/cubic yard");
                db.update("status", data, "name='Density'", null);
                data.clear();
                // Replaced in the step for 45.
                data.put("loc", "Abvolt/centimeter, kilovolt/centimeter, microvolt/meter, millivolt/meter, Statvolt/centimeter, Statvolt/inch, volt/centimeter, volt/inch, volt/meter");
                db.update("status", data, "name='Electric Field'", null);
                data.clear();
                // Replaced in the step for 39.
                data.put("loc", "attojoule, BTU (international), BTU (thermochemical), calorie (international), calorie (nutritional), calorie (thermochemical), dyne-centimeter, electron volt, erg, foot-pound, gigajoule, gigaton, gigawatt-hour, gram force-centimeter, gram force-meter, horsepower-hour, inch-ounce, inch-pound, joule, kilocalorie (international), kilocalorie (thermochemical), kiloelectron volt, kilogram force-centimeter, kilogram force-meter, kilojoule, kiloton, kilowatt-hour, kilowatt-second, MBTU, megaelectron volt, megajoule, megaton, megawatt-hour, meter-kilopond, microjoule, millijoule, nanojoule, newton-meter, ounce force-inch, pound force-foot, pound force-inch, poundal-foot, therm, therm (EC), therm (US), ton (explosives), ton-hour (refrigeration), watt-hour, watt-second");
                db.update("status", data, "name='Energy'", null);
                data.clear();
                data.put("loc", "BTU/pound \u00b0F, BTU/pound \u00b0R, calorie/gram \u00b0C, CHU/pound \u00b0C, joule/kilogram K, joule/kilogram \u00b0C, kilocalorie/kilogram \u00b0C, kilojoule/kilogram K, kilojoule/kilogram \u00b0C");
                db.update("status", data, "name='Entropy'", null);
                data.clear();
                data.put("loc", "barrel, bushel, cab (Biblical), cor (Biblical), ephah (Biblical), homer (Biblical), liter, log (Biblical), omer (Biblical), peck, pint, quart, seah (Biblical)");
                db.update("status", data, "name='Volume - Dry'", null);
                data.clear();
                data.put("loc", "1000 board feet, 1000 square feet (1/2-inch panels), 1000 square feet (1/4-inch panels), 1000 square feet (1/8-inch panels), 1000 square feet (3/4-inch panels), 1000 square feet (3/8-inch panels), board feet, cord, cord (80 cubic ft), cord feet, cross tie, cubic feet, cubic inch, cubic meter, cunit, pallet, switch tie");
                db.update("status", data, "name='Volume - Lumber'", null);
                data.clear();
                // Replaced in the step for 45.
                data.put("loc", "degree/day, degree/hour, degree/minute, degree/second, radian/day, radian/hour, radian/minute, radian/second, revolution/day, revolution/hour, revolution/minute, revolution/second");
                db.update("status", data, "name='Velocity - Angular'", null);
                data.clear();
                // Replaced in the step for 42.
                data.put("loc", "centimeter/hour, centimeter/minute, centimeter/second, foot/hour, foot/minute, foot/second, fur/fortnight, kilometer/hour, kilometer/minute, kilometer/second, knot, light, mach (at sea level), mach (SI standard), meter/hour, meter/minute, meter/second, mile/hour, mile/minute, mile/second, yard/hour, yard/minute, yard/second");
                db.update("status", data, "name='Velocity'", null);
                data.clear();
                // Replaced in the step for 45.
                data.put("loc", "coulomb/kilogram, microcoulomb/kilogram, millicoulomb/kilogram, roentgen");
                db.update("status", data, "name='Radiation - Exposure'", null);
                data.clear();
                data.put("loc", "attosecond, century, day, decade, femtosecond, fortnight, hour, leap year, mean year, microsecond, millennium, millisecond, minute, month, nanosecond, novennial, octennial, picosecond, quindecennial, quinquennial, second, septennial, shake, sidereal day, sidereal hour, sidereal year, synodic month, tropical year, week, year");
                db.update("status", data, "name='Time'", null);
                data.clear();
                data.put("loc", "becquerel, curie, disintegrations/minute, disintegrations/second, gigabecquerel, kilobecquerel, kilocurie, megabecquerel, microcurie, millibecquerel, millicurie, nanocurie, picocurie, rutherford, terabecquerel");
                db.update("status", data, "name='Radiation - Radioactivity'", null);
                data.clear();
                data.put("loc", "gray (Wr=1, X-ray, gamma ray, electr.), gray (Wr=20, alpha particles), intensity millicurie, joule/kilogram, microsievert, millirem, millisievert, rem (Roentgen eq. man), sievert, square meter/square second");
                db.update("status", data, "name='Radiation - Dose Equivalent'", null);
                data.clear();
                data.put("loc", "attogray/second, centigray/second, decigray/second, dekagray/second, exagray/second, femtogray/second, gigagray/second, gray/second, hectogray/second, joule/kilogram/second, kilogray/second, megagray/second, microgray/second, milligray/second, nanogray/second, petagray/second, picogray/second, rad/second, teragray/second");
                db.update("status", data, "name='Radiation - Absorbed Dose Rate'", null);
                data.clear();
                data.put("loc", "attogray, centigray, decigray, dekagray, erg/gram, exagray, femtogray, gigagray, gray, hectogray, joule/centigram, joule/gram, joule/kilogram, joule/milligram, kilogray, megagray, microgray, milligray, millirad, nanogray, parker, petagray, picogray, rad, rep (Roentgen eq. physical), teragray");
                db.update("status", data, "name='Radiation - Absorbed Dose'", null);
                data.clear();
                // Replaced in the step for 39.
                data.put("loc", "acre-foot/day, acre-foot/hour, acre-foot/year, barrel (oil)/day, barrel (oil)/hour, barrel (oil)/minute, barrel (oil)/second, cubic centimeter/day, cubic centimeter/hour, cubic centimeter/minute, cubic centimeter/second, cubic foot/hour, cubic foot/minute, cubic foot/second, cubic inch/hour, cubic inch/minute, cubic inch/second, cubic meter/day, cubic meter/hour, cubic meter/minute, cubic meter/second, cubic yard/hour, cubic yard/minute, cubic yard/second, gallon (UK)/day, gallon (UK)/hour, gallon (UK)/minute, gallon (UK)/second, gallon/day, gallon/hour, gallon/minute, gallon/second, hundred-cubic foot/day, hundred-cubic foot/hour, hundred-cubic foot/minute, kilogram/day (Gasoline at 15.5\u00b0C), kilogram/hour (Gasoline at 15.5\u00b0C), kilogram/minute (Gasoline at 15.5\u00b0C), kilogram/second (Gasoline at 15.5\u00b0C), liter/day, liter/hour, liter/minute, liter/second, milliliter/day, milliliter/hour, milliliter/minute, milliliter/second, ounce (UK)/hour, ounce (UK)/minute, ounce (UK)/second, ounce/hour, ounce/minute, ounce/second, pound/day (Gasoline at 15.5\u00b0C), pound/hour (Gasoline at 15.5\u00b0C), pound/minute (Gasoline at 15.5\u00b0C), pound/second (Gasoline at 15.5\u00b0C)");
                db.update("status", data, "name='Flow'", null);
                data.clear();
                data.put("loc", "centigram/second, decigram/second, dekagram/second, exagram/second, gigagram/second, gram/day, gram/hour, gram/minute, gram/second, hectogram/second, kilogram/day, kilogram/hour, kilogram/minute, kilogram/second, megagram/second, microgram/second, milligram/day, milligram/hour, milligram/minute, milligram/second, petagram/second, pound/day, pound/hour, pound/minute, pound/second, teragram/second");
                db.update("status", data, "name='Flow - Mass'", null);
                data.clear();
                data.put("loc", "attomol/second, centimol/second, decimol/second, dekamol/second, examol/second, femtomol/second, gigamol/second, hectomol/second, kilomol/day, kilomol/hour, kilomol/minute, kilomol/second, megamol/second, micromol/second, millimol/day, millimol/hour, millimol/minute, millimol/second, mol/day, mol/hour, mol/minute, mol/second, nanomol/second, petamol/second, picomol/second, teramol/second");
                db.update("status", data, "name='Flow - Molar'", null);
                data.clear();
                data.put("loc", "BTU/hour square foot, BTU/minute square foot, calorie/second square centimeter, CHU/hour square foot, dyne/hour centimeter, erg/hour square millimeter, foot pound/minute square foot, gram calorie/hour square centimeter, horsepower (metric)/square foot, horsepower (UK)/square foot, joule/second square meter, kilocalorie/hour square foot, kilocalorie/hour square meter, kilowatt/square meter, watt/square centimeter, watt/square inch, watt/square meter");
                db.update("status", data, "name='Heat Flux Density'", null);
                data.clear();
                data.put("loc", "BTU/hour square foot \u00b0F, calorie/second square centimeter \u00b0C, CHU/hour square foot \u00b0C, joule/second square meter K, kilocalorie/hour square foot \u00b0C, kilocalorie/hour square meter \u00b0C, watt/square meter K, watt/square meter \u00b0C");
                db.update("status", data, "name='Heat Transfer Coefficient'", null);
                data.clear();
                data.put("loc", "abhenry, attohenry, centihenry, decihenry, dekahenry, EMU of inductance, ESU of inductance, exahenry, femtohenry, gigahenry, hectohenry, henry, kilohenry, megahenry, microhenry, millihenry, nanohenry, petahenry, picohenry, stathenry, terahenry");
                db.update("status", data, "name='Inductance'", null);
                data.clear();
                // Replaced in the step for 45.
                data.put("loc", "Abcoulomb/centimeter, Abcoulomb/inch, Abcoulomb/meter, coulomb/centimeter, coulomb/inch, coulomb/meter");
                db.update("status", data, "name='Linear Charge Density'", null);
                data.clear();
                // Replaced in the step for 45.
                data.put("loc", "Abampere/centimeter, Abampere/inch, Abampere/meter, ampere/centimeter, ampere/inch, ampere/meter, gilbert/centimeter, oersted, oersted (International)");
                db.update("status", data, "name='Linear Current Density'", null);
                data.clear();
                data.put("loc", "apostilb, blondel, bril, candela/square centimeter, candela/square foot, candela/square meter, foot-lambert, lambert, lumen/square centimeter/steradian, lumen/square foot/steradian, lumen/square meter/steradian, millilambert, millinit, nit, skot, stilb, watt/sq. cm/steradian (at 555nm)");
                db.update("status", data, "name='Luminance'", null);
                data.clear();
                // Replaced in the step for 45.
                data.put("loc", "gauss square centimeter, kiloline, line, maxwell, maxwell (International), megaline, tesla square centimeter, tesla square meter, volt second, weber");
                db.update("status", data, "name='Magnetic Flux'", null);
                data.clear();
                // Replaced in the step for 45.
                data.put("loc", "gauss, gauss (International), line/square centimeter, line/square inch, maxwell/square centimeter, maxwell/square inch, maxwell/square meter, tesla, weber/square centimeter, weber/square inch, weber/square meter");
                db.update("status", data, "name='Magnetic Flux Density'", null);
                data.clear();
                data.put("loc", "gram/second square centimeter, gram/second square meter, kilogram/hour square foot, kilogram/hour square meter, kilogram/second square meter, pound/hour square foot, pound/second square foot");
                db.update("status", data, "name='Mass Flux Density'", null);
                data.clear();
                // Replaced in the step for 45.
                data.put("loc", "gram square centimeter, kilogram force centimeter sq. second, kilogram force meter square second, kilogram square centimeter, kilogram square meter, ounce inch square second, ounce square inch, pound foot square second, pound inch square second, pound square foot, pound square inch, slug square foot");
                db.update("status", data, "name='Moment of Inertia'", null);
                data.clear();
                // Replaced twice later: in the step for 37 and again in the step for 39. Only the
                // step-39 list is left after any upgrade that runs this line.
                data.put("loc", "atmosphere, attopascal, bar, centimeter mercury (0\u00b0C), centimeter water (4\u00b0C), centipascal, decipascal, dekapascal, dyne/square centimeter, exapascal, femtopascal, foot water (60\u00b0F), gigapascal, hectopascal, inch mercury (32\u00b0F), inch water (60\u00b0F), kilogram/square centimeter, kilogram/square meter, kilogram/square millimeter, kilonewton/square meter, kilopascal, kip/square inch, megapascal, microbar, micropascal, millibar, millimeter mercury (0\u00b0C), millipascal, nanopascal, newton/square centimeter, newton/square meter, newton/square millimeter, pascal, petapascal, picopascal, pound/square foot, pound/square inch, psi, terapascal, ton/square foot, ton/square inch, torr");
                db.update("status", data, "name='Pressure'", null);
                data.clear();
                data.put("loc", "attojoule/second, attowatt, BTU/hour (international), BTU/hour (thermochemical), BTU/minute (international), BTU/minute (thermochemical), BTU/second (international), BTU/second (thermochemical), calorie/hour (international), calorie/hour (thermochemical), calorie/minute (international), calorie/minute (thermochemical), calorie/second (international), calorie/second (thermochemical), centijoule/second, centiwatt, decijoule/second, deciwatt, dekajoule/second, dekawatt, erg/second, exajoule/second, exawatt, femtojoule/second, femtowatt, gigajoule/second, gigawatt, hectojoule/second, hectowatt, horsepower, horsepower (boiler), horsepower (electric), horsepower (metric), horsepower (UK), horsepower (water), joule/hour, joule/minute, joule/second, kilocalorie/hour (international), kilocalorie/hour (thermochemical), kilocalorie/minute (international), kilocalorie/minute (thermochemical), kilocalorie/second (international), kilocalorie/second (thermochemical), kilojoule/hour, kilojoule/minute, kilojoule/second, kilowatt, MBH, MBTU/hour, megajoule/second, megawatt, microjoule/second, microwatt, millijoule/second, milliwatt, nanojoule/second, nanowatt, petajoule/second, petawatt, pferdest\u00e4rke (ps), picojoule/second, picowatt, pound-foot/hour, pound-foot/minute, pound-foot/second, terajoule/second, terawatt, ton (refrigeration), watt");
                db.update("status", data, "name='Power'", null);
                data.clear();
                // This targets the 'Frequency' row inserted in the step for 2. On a path from
                // below 2, the insert runs first, so the update always finds it.
                data.put("loc", "1/second, cycle/second, degree/hour, degree/minute, degree/second, gigahertz, hertz, kilohertz, megahertz, millihertz, radian/hour, radian/minute, radian/second, revolution/hour, revolution/minute, revolution/second, RPM, terrahertz");
                db.update("status", data, "name='Frequency'", null);
                data.clear();
                data.put("loc", "newton meter, kilonewton meter, millinewton meter, micronewton meter, ton-force(short) meter, ton-force(long) meter, ton-force(metric) meter, kilogram-force meter, gram-force centimeter, pound-force foot, poundal foot, poundal inch");
                db.update("status", data, "name='Moment of Force'", null);
                data.clear();
                // Replaced in the step for 45.
                data.put("loc", "volt, watt/ampere, abvolt, EMU of electric potential, statvolt, ESU of electric potential");
                db.update("status", data, "name='Electric Potential'", null);
                data.clear();
                data.put("loc", "yocto, zepto, atto, femto, pico, nano, micro, milli, centi, deci, base, deka, hecto, kilo, mega, giga, tera, peta, exa, zetta, yotta");
                db.update("status", data, "name='Metric Unit'", null);
                data.clear();
                // Replaced in the step for 37, which adds the phonetic alphabet entries and the
                // list-sorting entries in front of and behind this text.
                data.put("loc", "Text to ASCII, Text to Hexadecimal, Text to Binary, Text to Morse Code, Text to Base64, UPPERCASE, lowercase, sWITCH cASE, Title Case, First letter of sentence, URL Encode, Reverse Text, Reverse Words, Remove Spaces, Remove Extra Spaces, Substitution Cipher - Rot13, Disemvowel, Remove Empty Lines, Text to Leet, Statistics, Randomize List");
                db.update("status", data, "name='Text'", null);
                data.clear();
                data.put("loc", "Washburn & Moen(in.),Washburn and Moen(mm),British Imperial Standard(S.W.G.)(in.),British Imperial Standard(S.W.G.)(mm),Birmingham/Stubs(in.),Birmingham/Stubs(mm),American(A.W.G)/Brown & Sharpe(in.),American(A.W.G)/Brown & Sharpe(mm)");
                db.update("status", data, "name='Wire Gauge'", null);
                data.clear();
                data.put("loc", "Standard Steel(in.), Standard Steel(mm),Galvanized Steel(in.), Galvanized Steel(mm),Aluminum(in.),Aluminum(mm)");
                db.update("status", data, "name='Sheet Metal Gauge'", null);
                data.clear();
                data.put("loc", "RGB,HEX,HSV");
                db.update("status", data, "name='Colors'", null);
                data.clear();
                data.put("loc", "Degrees Brix (% sugar), Degrees Baum\u00e9, Brix to Specific Gravity, Specific Gravity to Brix");
                db.update("status", data, "name='Brix and Baume'", null);
                data.clear();
                data.put("loc", "Number, Number of zeros, Short system(American, U.K.), Long system(traditional British");
                db.update("status", data, "name='Large Numbers'", null);
                data.clear();
                data.put("loc", "Gas Mark, Fahrenheit, Celsius");
                db.update("status", data, "name='Oven Temperature'", null);
                data.clear();
                data.put("loc", "Feet, Meters, Yards, Inches, Centimeters,");
                db.update("status", data, "name='Area of Room'", null);
                data.clear();
                data.put("loc", "mmol/l, mg/dl, mg%,,");
                db.update("status", data, "name='Blood Sugar'", null);
                data.clear();
                data.put("loc", "Half stick, Stick, Double stick, Cup, Gram, Ounce, Pound, Teaspoon(UK), Teaspoon(US), Tablespoon(UK), Tablespoon(US),");
                db.update("status", data, "name='Cooking - Butter'", null);
                data.clear();
                data.put("loc", "liters/100 km, miles/gallon(US), km/gallon(US), miles/gallon(UK), km/gallon(UK), miles/liter, km/liter, gallons(US)/100 miles, gallons(US)/100 km, gallons(UK)/100 miles, gallons(UK)/100 km, liters/100 miles");
                db.update("status", data, "name='Fuel Consumption'", null);
                data.clear();
                data.put("loc", "hertz [Hz], exahertz [EHz], petahertz [PHz], terahertz [THz], gigahertz [GHz], megahertz [MHz], kilohertz [kHz], hectohertz [hHz], dekahertz [daHz], decihertz [dHz], centihertz [cHz], millihertz [mHz], microhertz [\u00b5Hz], nanohertz [nHz], picohertz [pHz], femtohertz [fHz], attohertz [aHz], cycle/second, wavelength in exametres [Em], wavelength in petametres [Pm], wavelength in terametres [Tm], wavelength in gigametres [Gm], wavelength in megametres [Mm], wavelength in kilometres [km], wavelength in hectometres [hm], wavelength in dekametres [dam], wavelength in metres [m], wavelength in decimetres [dm], wavelength in centimetres [cm], wavelength in millimetres [mm], wavelength in micrometres [\u00b5m], Electron Compton wavelength, Proton Compton wavelength, Neutron Compton wavelength,");
                db.update("status", data, "name='Frequency Wavelength'", null);
                data.clear();
                data.put("loc", "Barrel, Cone, Cube, Cylinder - hollow, Ellipsoid, Polygon, Pyramid, Rectangular Box, Sphere, Sphere - partially filled, Torus, Trapezoid, Wedge, Cylinder, Cuboid, Cylinder - Hemispherical Ends");
                db.update("status", data, "name='Volume - Objects'", null);
                data.clear();
                data.put("loc", "Annulus, Circle, Ellipse, Parallelogram, Rectangle, Sector of a Circle, Square, Trapezoid, Equilateral Triangle, Right Triangle, Scalene Triangle, Polygon(by length), Polygon(by radius), Polygon(by Apothem), Kite, Rhombus(base/height), Rhombus(diagonal), Conical Frustum, Regular Incircle Polygon");
                db.update("status", data, "name='Area - Shapes'", null);
                data.clear();
                data.put("loc", "Circle, Rectangle, Polygon, Square, Parallelogram, Triangle, Rhombus, Trapezium, Ellipse, Kite");
                db.update("status", data, "name='Perimeter - Shapes'", null);
                data.clear();
                data.put("loc", "Sphere, Ellipsoid, Cuboid, Cube, Cylinder, Cone, Right square pyramid");
                db.update("status", data, "name='Surface Area'", null);
                data.clear();
                data.put("loc", "Miles, MPG, Kilometers, KM/L, Kilometers, L/100KM");
                db.update("status", data, "name='Fuel Cost'", null);
                data.clear();
                data.put("loc", "Arithmetic Sequence, Geometric Sequence, Fibonacci Sequence,");
                db.update("status", data, "name='Number Sequences'", null);
                data.clear();
                data.put("loc", "Integer, Integer set, Sequence, Composite Numbers, Prime Numbers, Even Numbers, Odd Numbers, Dice Roller, Playing Cards, Password, Name, Quote, On This Day");
                db.update("status", data, "name='Random Number Generator'", null);
                data.clear();
                data.put("loc", "Sample Size, Confidence Interval, Mean, Median, Mode, Standard Deviation, Geometric Mean, Root Mean Square/Quadratic Mean, Probability - Single Event, Simple/Linear Regression, Correlation Co-efficient, Harmonic Mean, Standard Error, Coefficient of Variation, Weighted Mean, Standard / Z score, Percentile Rank, Coefficient of Determination, Permutation, Combination, Binomial Distribution, Permutations w/ Repetition");
                db.update("status", data, "name='Statistics'", null);
                data.clear();
                data.put("loc", "Solenoid Coil Electromagnetic Force, Capacitor Energy and Time Constant, Air Core Inductor Inductance, Parallel Resistor, Straight Wire Inductor, 8051 PIC UC Time Delay, Parallel Resistance of Electronic Circuit, Series Resistance, Electrical Admittance, Series Capacitor, Parallel Capacitor, Electrical Power Factor");
                db.update("status", data, "name='Electrical Engineering'", null);
                data.clear();
                data.put("loc", "Thermal Conductivity, Thermal Diffusivity, Thermal Linear Expansion, Thermal Volumetric Expansion, Linear/Volumetric Relationship Expansion, Heat Flow");
                db.update("status", data, "name='Thermodynamics'", null);
                data.clear();
                // The leading "" and the + pieces join into one string when the code compiles.
                // Each piece ends with ", " to keep entries apart; the last piece has no trailing
                // separator.
                data.put("loc", "" +
                        "Ideal Gas Law, " +
                        "Boyles Mariotte s Law, " +
                        "Charles Law, " +
                        "Gay-Lussacs Law, " +
                        "Combined Gas Law, " +
                        "Crude Protein Estimation, " +
                        "Crude Fibre Estimation, " +
                        "Molar Mass of a Gas, " +
                        "Dilution Of Solutions, " +
                        "Estimation of Calcium, " +
                        "Sand Sillica Estimation, " +
                        "Chloride as SodiumChloride Titration, " +
                        "Acid Weight, " +
                        "Neutralization Reaction, " +
                        "Unknown Metal Weight, " +
                        "Oxidizing And Reducing Agents, " +
                        "Henderson Hasselbalch Calculator, " +
                        "Estimation of Soluble Protein, " +
                        "Estimation of Hydrogen Ion Concentration, " +
                        "Enthalphy, " +
                        "Ether Extract, " +
                        "Estimate Fatty Acid, " +
                        "Estimate Equivalent mass of an acid, " +
                        "Double Decomposition, " +
                        "Equivalent Oxygen Weight, " +
                        "Molarity, " +
                        "Avogadros Number, " +
                        "Arrhenius Equation");
                db.update("status", data, "name='Chemistry'", null);
                data.clear();
                // Same joining rule as the Chemistry list. The entry 'Salary Per Day,Hr,Min,Sec'
                // contains commas of its own, so anything splitting this text on commas sees it as
                // four entries.
                data.put("loc", "" +
                        "Acid Test Ratio, " +
                        "Actual Cash Value(ACV), " +
                        "Annual Percentage Yield(APY), " +
                        "Annual Salary to Hourly Wage, " +
                        "Annuity (FV) cont. comp., " +
                        "Annuity Due Payment (PV), " +
                        "Annuity Due Payment (FV), " +
                        "Annuity Due - FV, " +
                        "Annuity - Future Value, " +
                        "Annuity - FV Interest Factor, " +
                        "Annuity - Payment factor(PV), " +
                        "Annuity - Payment(PV), " +
                        "Annuity - Payment(FV), " +
                        "Annuity - Present Value, " +
                        "Annuity - PV Interest Factor, " +
                        "Asset to Sales Ratio, " +
                        "Asset Turnover Ratio, " +
                        "Auto Loan Monthly Payment, " +
                        "Average Collection Period, " +
                        "Black-Scholes, " +
                        "Bond Value, " +
                        "Bond Equivalent Yield, " +
                        "Break-Even Point, " +
                        "Capital Asset Pricing Model, " +
                        "Capital Gains Yield, " +
                        "Capitalization Rate, " +
                        "Cash Certificate Issue Price, " +
                        "Cash Conversion Cycle, " +
                        "Cash Ratio, " +
                        "Certificate of Deposit, " +
                        "Commision, " +
                        "Compound Annual Growth Rate, " +
                        "Compound Interest, " +
                        "Continuous Compounding, " +
                        "Contribution Margin, " +
                        "Cost of Equity, " +
                        "Credit Card - Minimum Payment, " +
                        "Current Ratio, " +
                        "Days in Inventory, " +
                        "Debt Ratio, " +
                        "Debt to Equity Ratio(D/E), " +
                        "Debt to Income Ratio, " +
                        "Diluted Earnings per Share, " +
                        "Discount Factor, " +
                        "Discounted Interest, " +
                        "Discount Calculator, " +
                        "Dividend Discount Model(DDM), " +
                        "Dividend Payout Ratio, " +
                        "Dividend Yield(Stock), " +
                        "Dividends Per Share, " +
                        "Doubling Time, " +
                        "Doubling Time - Cont. Comp., " +
                        "DuPont Analysis, " +
                        "Earnings Per Share, " +
                        "Effective Annual Rate, " +
                        "Equated Monthly Installment, " +
                        "Economic Order Quantity, " +
                        "Equity Multiplier, " +
                        "Equivalent Annual Annuity, " +
                        "Estimated Earnings, " +
                        "External Funding Needed, " +
                        "Free Cash Flow to Equity, " +
                        "Free Cash Flow to Firm, " +
                        "FCNR Monthly Income Deposits, " +
                        "FCNR Quarterly Income Deposits, " +
                        "FCNR Cash Certificates Issue Price, " +
                        "Fixed Deposit, " +
                        "Future Value - Cont. Comp, " +
                        "Future Value Factor, " +
                        "Future Value, " +
                        "Gross Domestic Product, " +
                        "Gross Margin, " +
                        "Gross Rent Multiplier, " +
                        "Growing Annuity - FV, " +
                        "Growing Annuity Payment - PV, " +
                        "Growing Annuity - PV, " +
                        "Growing Perpetuity - PV, " +
                        "Hourly Wage to Annual Salary, " +
                        "Immediate Annuity Payment, " +
                        "Interest Coverage Ratio, " +
                        "Inventory Period, " +
                        "Inventory Turnover Ratio, " +
                        "Jensens Alpha, " +
                        "Leverage Ratio, " +
                        "Loan - Remaining Balance, " +
                        "Loan - Balloon Balance, " +
                        "Loan - Payment, " +
                        "Loan - Payoff Period, " +
                        "Loan to Deposit Ratio, " +
                        "Loan to Value Ratio, " +
                        "Macaulay Bond Duration, " +
                        "Macaulay Modified Bond Duration, " +
                        "Market to Book Ratio, " +
                        "Market Value Added, " +
                        "Markup, " +
                        "Maturity Value, " +
                        "Mortgage, " +
                        "Net Asset Value, " +
                        "Net Profit Margin, " +
                        "Net Working Capital, " +
                        "Nominal Interest Rate, " +
                        "Number of Payments, " +
                        "Number of Periods PV & FV, " +
                        "Operating Cycle, " +
                        "Operating Profit Margin, " +
                        "Payback Period, " +
                        "Perpetuity, " +
                        "Pivot Points Trading, " +
                        "Preferred Stock, " +
                        "Present Value - Cont. Comp., " +
                        "Present Value Factor, " +
                        "Present Value, " +
                        "Price Earnings Ratio, " +
                        "Price to Book Value, " +
                        "Price to Sales Ratio, " +
                        "Profit, " +
                        "Put-Call Parity, " +
                        "Quick Ratio, " +
                        "Rate of Inflation, " +
                        "Real Rate of Return, " +
                        "Receivables Turnover Ratio, " +
                        "Retention Ratio, " +
                        "Return on Assets, " +
                        "Return on Equity, " +
                        "Return on Investment, " +
                        "Risk Premium, " +
                        "Rule of 72, " +
                        "Salary Per Day,Hr,Min,Sec, " +
                        "Sales Tax, " +
                        "Sharpe Ratio, " +
                        "Simple Interest, " +
                        "Simple Savings, " +
                        "Special Recurring Deposits, " +
                        "Stock - PV with Const. Growth, " +
                        "Stock - PV w/ Zero Growth, " +
                        "Tax Equivalent Yield, " +
                        "Tip Calculator, " +
                        "Total Inventory Cost, " +
                        "Total Stock Return, " +
                        "Weighted Cost of Capital, " +
                        "Zero Coupon Bond Value, " +
                        "Zero Coupon Bond Yield, " +
                        "Credit Card Equation, " +
                        "Asset Depreciation - Straight Line");
                db.update("status", data, "name='Finance'", null);
                data.clear();
                data.put("loc", "Engine RPM, Speedo, Gear Ratio w/ New Tire Size, Overall Crawl Ratio, MPH, P-Metric to Tire Diameter(in.), Gear Ratio, Rod Ratio, Rear End Gear Ratio, MPH for RPM Range, HP from Trap Speed, HP from ET, Engine Displacement, Gas Oil Mixture Ratio, Fuel Injector Size, Timing Mark, R134a Refrigerant Pressure, HP Gain From Added Blower Pressure, Fuel Injector Flow, CFM Of Carburetor");
                db.update("status", data, "name='Automotive'", null);
                data.clear();
                data.put("loc", "Concrete - Block Wall, Concrete Volume, Concrete Footing Pour, Concrete Column Fill, Concrete - Max Floor Load Capacity, Earthwork Cross Section Volume, Spiral Curve Deflection Angle, Spiral Curve Tangent Distance, Cantilever Beam w/ Load at Free End, Cantilever Beam w/ Uniform Load, Concrete Slab Max Wall Load, Concrete Slab Maximum Length, Meeting Room Size, Colebrook White Equation, Cantilever Beam, Cantilever Beam w/ Couple Moment, Cantilever Beam w/ Distributed Load");
                db.update("status", data, "name='Civil Engineering'", null);
                data.clear();
                data.put("loc", "Gallons per Hour Fuel, Potential Flight Time, Post Trip Fuel, Push Pull Hydraulic, Square Tube Center, Lathe Operations Boring, Lathe Operations Tapping, Lathe Operations Turning, Screw Thread Calculator, Shear Area Calculator");
                db.update("status", data, "name='Mechanical Engineering'", null);
                data.clear();
                // The pieces join into one string. Each piece but the last ends with ", " so that
                // neighbouring entries do not run together.
                data.put("loc", "Specific Gravity with Water Weight, Broad Crested Weir, Rectangular Weir, " +
                        "Specific Gravity with Water Weight Loss, Flow Rate, Fluid Pressure, Absolute Pressure, " +
                        "Compressibility, Fluid Density with Pressure, Hazen Williams - Mean Fluid Velocity, " +
                        "Hazen Williams - Fluid Flow Rate, Manning Flow Velocity, Minor Losses, Water Horsepower, " +
                        "Brake Horsepower, Pump Efficiency, Venturi Meter for Flow Rate, " +
                        "Aluminum Pipe Pressure Rating, Buried Corrugated Metal Pipe Thrust - Pressure, " +
                        "Buried Corrugated Metal Pipe Thrust - Pipe Wall, Buried Corrugated Metal Pipe Thrust - Cross Sectional Area, " +
                        "Chezy Velocity, Chezy Coefficient, Darcy Law - Flow Rate, Darcys Law - Hydraulic Gradient, " +
                        "Darcys Law - Seepage Velocity, Darcys Law - Flux, Darcys Law - Seepage Velocity and Porosity, " +
                        "Darcys Law - Void Ratio, Darcy Law - Porosity, Darcy Law - Saturated Soil, " +
                        "Ductile Iron Pipe - Wall Thickness, Ductile Iron Pipe - Pressure, Mean Depth, " +
                        "Orifice Flow Rate, Parshall Flume Flow Rate, Permeameter Porous Medium Flow Rate, " +
                        "External Hydrostatic Pressure, Pipe Soil Weight Pressure, Pipe Water Buoyancy Factor, " +
                        "Soil Load Per Linear Length Of Pipe, Pipe Vacuum Pressure Load, Plastic Pipe - Outside Diameter Controlled, " +
                        "Plastic Pipe - Inside Diameter Controlled, Plastic Pipe - AWWA C900 Pressure Class, Plastic Pipe - Short Term Pressure Rating, " +
                        "Plastic Pipe - Outside Diameter Controlled Short Term Strength, Smooth Wall Steel Pipe - Pressure Rating, Thrust Block, " +
                        "Water Hammer - Maximum Surge Pressure Head, Water Hammer - Maximum Surge Pressure for a Fluid, Water Hammer - Maximum Surge Pressure for Water, " +
                        "Gutter Interception Capacity, Gutter Capture Efficiency, Gutter Carryover");
                db.update("status", data, "name='Fluid Mechanics'", null);
                data.clear();
                data.put("loc", "Poise, Centipoise, lbf-S/square foot, N-S/ square meter, Water(20 C), Water(40 C), Heavy Oil(20 C), Heavy Oil(40 C), Glycerin(20 C), Glycerin(40 C), SAE 5W(-18 C), SAE 10W(-18 C), SAE 20(-18 C), SAE 5W(99 C), SAE 10W(99 C), SAE 20(99 C)");
                db.update("status", data, "name='Viscosity - Oil and Water'", null);
                data.clear();
                data.put("loc", "kJ/kg, J/kg, kcal/kg, cal/g, Btu/lb, Erg/g, ft.lbf/lbm, Therm/ton, J/g");
                db.update("status", data, "name='Enthalpy - Mass'", null);
                data.clear();
                data.put("loc", "J/mol, J/kmol, kcal/kmol, cal/mol, Btu/lbmol, kJ/mol, kcal/mol");
                db.update("status", data, "name='Enthalpy - Molar'", null);
                data.clear();
                data.put("loc", "MJ/m^3, kJ/m^3, Btu/gal, Btu/ft^3, kcal/m^3,");
                db.update("status", data, "name='Enthalpy - Volume'", null);
                data.clear();
                data.put("loc", "ABV(%) to Proof(US), ABV(%) to Proof(British), ABV(%) to ABW, Alcohol By Volume(SG), Alcohol By Volume(Plato), Hydrometer Temperature Adjustment(US), Hydrometer Temperature Adjustment(Metric), Proof(US) to ABV(%), Proof(British) to ABV(%), ABW to ABV(%), Specific Gravity to Plato, Plato to Specific Gravity, Blood Alcohol Content");
                db.update("status", data, "name='Alcohol'", null);
                data.clear();
                data.put("loc", "Words to Pages, Words to Minutes, Number to Words, Period of Time to Words, Currency (USD) to Words, Currency (GBP) to Words, Currency (EUR) to Words, 12 Hour Clock to Words, 24 Hour Clock to Words");
                db.update("status", data, "name='Words'", null);
                data.clear();
                data.put("loc", "Basal Metabolic Rate (BMR), Body Fat, Body Mass Index (BMI), Daily Caloric Intake, Max Heart Rate, One Rep Max (1RM), Target Heart Rate, Waist To Hip Ratio, Water Intake, Ideal / Adjusted Body Weight, Calories Burned, Cost of Smoking");
                db.update("status", data, "name='Health and Fitness'", null);
                data.clear();
                data.put("loc", "Binary, Ternary, Quintal, Octal, Decimal, Duodecimal, Hexadecimal, Base 36");
                db.update("status", data, "name='Number Bases'", null);
            }
            if (oldVersion < 35) {
                // Rows from this step on get their loc list in the insert itself instead of
                // 'int_generator' plus a later update. The doubled apostrophe in 'Ohm''s Law' is
                // SQL escaping.
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Ohm''s Law','ohms,amps,watts,volts','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Speed','foot per second, foot per minute, kilometer per second, kilometer per hour, meter per minute, meter per second , minute per kilometer, minute per mile, mile per second, mile per hour, second per kilometer, second per 100 metres, second per mile, second per 100 yards,','times','0','0','0')");
            }
            if (oldVersion < 36) {
                // This block declares its own ContentValues because each guarded block is a
                // separate scope. The updates below again match rows inserted by the steps for 5
                // through 33.
                ContentValues data = new ContentValues();
                data.put("loc", "roman numeral,integer");
                db.update("status", data, "name='Roman Numerals'", null);
                data.clear();
                data.put("loc", "Netherlands Antillean Guilder (ANG), Venezuelan Bol\u00edvar Fuerte (VEF), Bahraini Dinar (BHD), Nepalese Rupee (NPR), CFA Franc BCEAO (XOF), Jamaican Dollar (JMD), Israeli New Sheqel (ILS), Omani Rial (OMR), Namibian Dollar (NAD), Algerian Dinar (DZD), Icelandic Kr\u00f3na (ISK), Australian Dollar (AUD), Honduran Lempira (HNL), Slovak Koruna (SKK), Romanian Leu (RON), Tunisian Dinar (TND), Euro (EUR), Jordanian Dinar (JOD), Indonesian Rupiah (IDR), Kenyan Shilling (KES), Swedish Krona (SEK), Moldovan Leu (MDL), Qatari Rial (QAR), Pakistani Rupee (PKR), Bangladeshi Taka (BDT), Canadian Dollar (CAD), Bolivian Boliviano (BOB), Brunei Dollar (BND), Turkish Lira (TRY), Sierra Leonean Leone (SLL), Macedonian Denar (MKD), Botswanan Pula (BWP), Mexican Peso (MXN), Peruvian Nuevo Sol (PEN), Dominican Peso (DOP), New Zealand Dollar (NZD), Tanzanian Shilling (TZS), Lithuanian Litas (LTL), Norwegian Krone (NOK), South Korean Won (KRW), Russian Ruble (RUB), Swiss Franc (CHF), Danish Krone (DKK), Argentine Peso (ARS), Nicaraguan Cordoba Oro (NIO), Czech Republic Koruna (CZK), Cayman Islands Dollar (KYD), Fijian Dollar (FJD), Maldivian Rufiyaa (MVR), Saudi Riyal (SAR), Philippine Peso (PHP), Zambian Kwacha (ZMK), Chinese Yuan Renminbi (CNY), Lebanese Pound (LBP), Sri Lanka Rupee (LKR), British Pound Sterling (GBP), Uruguayan Peso (UYU), Trinidad and Tobago Dollar (TTD), Latvian Lats (LVL), Vietnamese Dong (VND), Nigerian Naira (NGN), Serbian Dinar (RSD), Hong Kong Dollar (HKD), Egyptian Pound (EGP), Costa Rican Col\u00f3n (CRC), US Dollar (USD), Colombian Peso (COP), Paraguayan Guarani (PYG), Uzbekistan Som (UZS), Indian Rupee (INR), Yemeni Rial (YER), Japanese Yen (JPY), Kuwaiti Dinar (KWD), Kazakhstan Tenge (KZT), Hungarian Forint (HUF), Seychellois Rupee (SCR), Mauritian Rupee (MUR), Bulgarian Lev (BGN), Malaysian Ringgit (MYR), United Arab Emirates Dirham (AED), Ugandan Shilling (UGX), Estonian Kroon (EEK), Ukrainian Hryvnia (UAH), Thai Baht (THB), South African Rand (ZAR), Papua New Guinean Kina (PGK), New Taiwan Dollar (TWD), Chilean Peso (CLP), Moroccan Dirham (MAD), Salvadoran Col\u00f3n (SVC), Polish Zloty (PLN), Singapore Dollar (SGD), Brazilian Real (BRL), Croatian Kuna (HRK),");
                db.update("status", data, "name='Currency'", null);
                data.clear();
                data.put("loc", "U.S. / Canada, Europe, Mexico, Japan, U.K. / Australia, France, International, inches, centimeters (cm), millimeters (mm) / Korea");
                // Where clauses for the Men's and Women's rows double the apostrophe. Without it
                // the clause would be malformed SQL and the upgrade would roll back.
                db.update("status", data, "name='Clothing - Men''s Shoes'", null);
                data.clear();
                data.put("loc", "U.S. / Canada, Europe, Mexico, Japan, U.K. / Australia, France, International, inches, centimeters (cm), millimeters (mm) / Korea");
                db.update("status", data, "name='Clothing - Women''s Shoes'", null);
                data.clear();
                data.put("loc", "U.S., U.S.(named sizes), U.K., France, Germany, Italy, Australia, Japan");
                db.update("status", data, "name='Clothing - Women''s Clothing Size'", null);
                data.clear();
                data.put("loc", "U.S.(American), U.K.(British), Continental, Europe, Japan");
                db.update("status", data, "name='Clothing - Men''s Suits and Coats'", null);
                data.clear();
                data.put("loc", "U.S.(American), U.K.(British), Continental, Europe, Japan");
                db.update("status", data, "name='Clothing - Men''s T-shirts'", null);
                data.clear();
                data.put("loc", "U.S.(American), U.K.(British), Continental, Europe, Japan");
                db.update("status", data, "name='Clothing - Men''s Dress Shirts'", null);
                data.clear();
                data.put("loc", "U.S., Continental, Europe");
                db.update("status", data, "name='Clothing - Men''s Underwear'", null);
                data.clear();
                data.put("loc", "U.S., U.K., Continental, Europe,");
                db.update("status", data, "name='Clothing - Men''s Socks'", null);
                data.clear();
                data.put("loc", "U.S., Continental, Europe");
                db.update("status", data, "name='Clothing - Men''s Hats'", null);
                data.clear();
                data.put("loc", "Inches, Centimeters");
                db.update("status", data, "name='Clothing - Men''s Pants'", null);
                data.clear();
                data.put("loc", "U.S. size, Diam. inch, Diam. mm, Circum. mm, British, French, German, Japanese, Swiss");
                db.update("status", data, "name='Clothing - Ring Size'", null);
                data.clear();
                data.put("loc", "phone,number");
                db.update("status", data, "name='Alphanumeric Phone Number'", null);
                data.clear();
                data.put("loc", "days,weeks,months,years");
                db.update("status", data, "name='Time - Lead Time'", null);
                data.clear();
                data.put("loc", "days,weeks,months,years");
                db.update("status", data, "name='Time - Remove Time'", null);
                data.clear();
                data.put("loc", "days");
                db.update("status", data, "name='Time - Days Until'", null);
                data.clear();
                data.put("loc", "mph,celsius,kph,fahrenheit");
                db.update("status", data, "name='Wind Chill'", null);
                data.clear();
                data.put("loc", "USA, UK, Europe, France/Spain, Japan, Australia,");
                db.update("status", data, "name='Clothing - Women''s Bra Band Size'", null);


                data.clear();
                data.put("loc", "USA, UK, Europe, France/Spain, Japan, Australia,");
                db.update("status", data, "name='Clothing - Women''s Bra Cup Size'", null);


                data.clear();
                data.put("loc", "US Sizes, Euro Sizes, UK Sizes, Inches, CM,");
                db.update("status", data, "name='Clothing - Children''s Shoes (7-12yrs)'", null);


                data.clear();
                data.put("loc", "US Sizes, Euro Sizes, UK Sizes, Inches, CM,");
                db.update("status", data, "name='Clothing - Children''s Shoes (4-7yrs)'", null);


                data.clear();
                data.put("loc", "US Sizes, Euro Sizes, UK Sizes, Inches, CM,");
                db.update("status", data, "name='Clothing - Infant Shoes (0-9mo)'", null);


                data.clear();
                data.put("loc", "US Sizes, Euro Sizes, UK Sizes, Inches, CM,");
                db.update("status", data, "name='Clothing - Toddler Shoes (9mo-4yrs)'", null);
                data.clear();
                data.put("loc", "age,years");
                db.update("status", data, "name='Time - Old Enough'", null);


                data.clear();
                data.put("loc", "years,months,weeks,days,hours,minutes,seconds");
                db.update("status", data, "name='Time - Date Difference'", null);


                data.clear();
                data.put("loc", "years,months,weeks,days,hours,minutes,seconds");
                db.update("status", data, "name='Time - Julian Date'", null);


                data.clear();
                data.put("loc", "fractions,decimal");
                db.update("status", data, "name='Fractions'", null);


                data.clear();
                data.put("loc", "Percent calculator, Percent change, Percent decrease, " +
                        "Percent increase, Percent discount, Percentage, Percent error");
                db.update("status", data, "name='Percentage'", null);
                data.clear();
                data.put("loc", "altitude,ft,ft/sec,meter,m/sec");
                db.update("status", data, "name='Atmosphere'", null);
                data.clear();
                data.put("loc", "focal length,f-stop,distance");
                db.update("status", data, "name='Depth Of Field'", null);
                data.clear();
                data.put("loc",
                        "bits, bytes, kilobytes, megabytes, gigabytes, terabytes, petabytes, exabytes, zettabytes, yottabytes " +
                                "9.6 Kbps, 14.4 Kbps, 28.8 Kbps, 33.6 Kbps, 56 Kbps, " +
                                "64 Kbps(ISDN), 128 Kbps(ISDN-2), 256 Kbps, 512 Kbps, 1.024 Mbps, 1.544 Mbps(DS1, T1), 2.048 Mbps(E1,ISDN-32), 10 Mbps(10Base-T), 25.6 Mbps(ATM25), 34 Mbps(E3), 45 Mbps(DS3,T3), 51 Mbps(OC1), 100 Mbps(100Base-T), 155 Mbps(OC3), 622 Mbps(OC12), 1 Gbps(1000Base-T), 2.4 Gbps(OC48), 10 Gbps(OC192)");
                db.update("status", data, "name='Download Time'", null);
                data.clear();
                data.put("loc", "ppi,dot pitch,mm");
                db.update("status", data, "name='Pixels and Aspect Ratio'", null);
                data.clear();
                // These pieces end with "," and no space, unlike most lists here. The stored text
                // keeps that form exactly.
                data.put("loc", "twin prime number," +
                        "composite number," +
                        "prime number," +
                        "perfect number," +
                        "abundant number," +
                        "deficient number," +
                        "even number," +
                        "odd number," +
                        "evil number," +
                        "odious number," +
                        "triangular number," +
                        "automorphic," +
                        "perfect square," +
                        "palindrome number," +
                        "apocalyptic power," +
                        "narcissistic (plus perfect)," +
                        "Fibbonacci number," +
                        "happy number");
                db.update("status", data, "name='Number Properties'", null);
                data.clear();
                data.put("loc", "odds,fractional,moneyline");
                db.update("status", data, "name='Odds'", null);
                data.clear();
                data.put("loc", "Allspice," +
                        "Arrowroot starch," +
                        "Baking mix," +
                        "Baking powder," +
                        "Beer," +
                        "Brandy," +
                        "Bread crumbs," +
                        "Broth: beef or chicken," +
                        "Brown sugar," +
                        "Butter (salted)," +
                        "Butter (unsalted)," +
                        "Buttermilk," +
                        "Cheddar cheese," +
                        "Chervil," +
                        "Chicken base," +
                        "Chocolate(semisweet)," +
                        "Chocolate (unsweetened)," +
                        "Cocoa," +
                        "Condensed cream of mushroom soup," +
                        "Corn syrup," +
                        "Cottage cheese," +
                        "Cracker crumbs," +
                        "Cream (half and half)," +
                        "Cream (heavy)," +
                        "Cream (light)," +
                        "Cream (whipped)," +
                        "Cream cheese," +
                        "Cream of tartar," +
                        "Creme fraiche," +
                        "Egg," +
                        "Evaporated milk," +
                        "Farmers cheese," +
                        "Fats for baking," +
                        "Flour Bread," +
                        "Flour Cake," +
                        "Flour Self-Rising," +
                        "Garlic," +
                        "Gelatin," +
                        "Ginger dry," +
                        "Ginger fresh," +
                        "Green onion," +
                        "Hazelnuts," +
                        "Herbs fresh," +
                        "Herring," +
                        "Honey," +
                        "Hot pepper sauce," +
                        "Ketchup," +
                        "Lard," +
                        "Lemon grass," +
                        "Lemon juice," +
                        "Lemon zest," +
                        "Lime juice," +
                        "Lime zest," +
                        "Macadamia nuts," +
                        "Mace," +
                        "Margarine," +
                        "Mayonnaise," +
                        "Milk whole," +
                        "Mint fresh," +
                        "Molasses," +
                        "Mustard prepared," +
                        "Onion," +
                        "Orange juice," +
                        "Orange zest," +
                        "Parmesan cheese," +
                        "Parsley," +
                        "Pepperoni," +
                        "Raisin," +
                        "Rice white," +
                        "Ricotta," +
                        "Rum," +
                        "Saffron," +
                        "Salami," +
                        "Semisweet chocolate chips," +
                        "Shallots, chopped," +
                        "Shortening," +
                        "Sour cream," +
                        "Sour milk," +
                        "Soy sauce," +
                        "Stock beef or chicken," +
                        "Sweetened condensed milk," +
                        "Vegetable oil for baking," +
                        "Vegetable oil for frying," +
                        "Vinegar," +
                        "White sugar," +
                        "Wine," +
                        "Yeast-active dry," +
                        "Yogurt");
                db.update("status", data, "name='Cooking - Substitutions'", null);
                data.clear();
                data.put("loc", "Element Name, Atomic Number, Element Symbol");
                db.update("status", data, "name='Periodic Table of Elements'", null);
            }
            if (oldVersion < 37) {
                ContentValues data = new ContentValues();
                // Replaced by the Pressure list in the step for 39. Any device that runs this step
                // also runs that one.
                data.put("loc", "Water Column (cm), Water Column (in), Water Column (mm),atmosphere, attopascal, bar, centimeter mercury (0\u00b0C), centimeter water (4\u00b0C), centipascal, decipascal, dekapascal, dyne/square centimeter, exapascal, femtopascal, foot water (60\u00b0F), gigapascal, hectopascal, inch mercury (32\u00b0F), inch water (60\u00b0F), kilogram/square centimeter, kilogram/square meter, kilogram/square millimeter, kilonewton/square meter, kilopascal, kip/square inch, megapascal, microbar, micropascal, millibar, millimeter mercury (0\u00b0C), millipascal, nanopascal, newton/square centimeter, newton/square meter, newton/square millimeter, pascal, petapascal, picopascal, pound/square foot, pound/square inch, psi, terapascal, ton/square foot, ton/square inch, torr");
                db.update("status", data, "name='Pressure'", null);
                data.clear();
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Paper Size','International paper size: A , International paper size: B , International paper size: C , North American paper sizes , Japanese paper sizes , Inch based paper sizes ,','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Paper Weight','M-Weight, Roll Weight, Mils/Microns, Basis Weight, Grammage, Linear Footage, MSI/MSF, Price Per MSI/MSF, Pages-Per-Inch,','times','0','0','0')");
                data.clear();
                // This list supersedes the Text list from the step for 34. It is the last Text
                // update in the method, so it is what upgraded devices keep.
                data.put("loc", "NATO phonetic alphabet, International Radiotelephony Spelling Alphabet,ICAO phonetic,ICAO spelling alphabet,ITU phonetic alphabet,Text to ASCII, Text to Hexadecimal, Text to Binary, Text to Morse Code, Text to Base64, UPPERCASE, lowercase, sWITCH cASE, Title Case, First letter of sentence, URL Encode, Reverse Text, Reverse Words, Remove Spaces, Remove Extra Spaces, Substitution Cipher - Rot13, Disemvowel, Remove Empty Lines, Text to Leet, Statistics, Randomize List,Alphabetize List,Alphabetize Words");
                db.update("status", data, "name='Text'", null);
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Time Zones','timezone,UTC,GMT','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('File Formats','Archive and compressed, Physical recordable media archiving, Computer-aided design (CAD), Electronic design automation (EDA), Database, Desktop publishing, Document, Font file, Geographic information system, Graphical information organizers, Color palettes, Raster graphics, Vector graphics, 3-D graphics, Mathematical, Object code, executable files, shared and dynamically linked libraries, Page description language, Personal information manager, Presentation, Project management software, Reference management software, Scientific data (data exchange), Multi-domain, Meteorology, Chemistry, Mathematics, Biology, Biomedical imaging, Biomedical signals (time series), Script, Signal data (non-audio), Sound and music, Source code for computer programs, Spreadsheet, Tabulated data, Video, Video game data, Video game storage media, Virtual machines, Webpage, Other','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Astrology and Zodiac','Sun Sign, Astrology, Chinese Sign','times','0','0','0')");
            }
            if (oldVersion < 38) {
                ContentValues data = new ContentValues();
                // The rename must come before the loc update below. That update matches on the new
                // name 'Unix' and would change nothing if it ran first.
                data.put("name", "Unix");
                db.update("status", data, "name='Time - Unix Timestamp'", null);
                // Clearing drops the "name" key, so the next update writes loc only and leaves the
                // name just set.
                data.clear();
                data.put("loc", "chmod,timestamp,octal,Epoch");
                db.update("status", data, "name='Unix'", null);
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Watts and dBm','dBm,watts','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Resistor Color Code','dBm,watts','times','0','0','0')");
            }
            if (oldVersion < 39) {
                // A data.put/update pair follows in the same block. Here the insert comes first,
                // since the two touch different rows.
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Cooking - Common','#2.5 can, #10 can, barrel (UK, wine), barrel (UK), barrel (US, dry), barrel (US, federal), barrel (US, liquid), bucket (UK), bucket (US), bushel (UK), bushel (US, dry), centiliter, coffee spoon, cubic centimeter, cubic decimeter, cubic foot, cubic inch, cubic meter, cubic micrometer, cubic millimeter, cup (Canada), cup (metric), cup (US), dash, deciliter, dekaliter, demi, dram, drop, fifth, gallon (UK), gallon (US, dry), gallon (US, liquid), gill (UK), gill (US), hectoliter, hogshead (UK), hogshead (US), jigger, kiloliter, liter, measure (ancient hebrew), megaliter, microliter, milliliter, minim (UK), minim (US), ounce (UK, liquid), ounce (US, liquid), peck (UK), peck (US), pinch, pint (UK), pint (US, dry), pint (US, liquid), pipe (UK), pipe (US), pony, quart (Germany), quart (ancient hebrew), quart (UK), quart (US, dry), quart (US, liquid), Robie, Robiespoon, Robie Shot, shot, Tablespoon (metric), Tablespoon (UK), Tablespoon (US), Teaspoon (metric), Teaspoon (UK), Teaspoon (US)','times','0','0','0')");
                ContentValues data = new ContentValues();
                // This is the final Energy list for upgraded devices. It replaces the one set in
                // the step for 34.
                data.put("loc", "attojoule, Board of Trade unit, Btu, Btu (thermochemical), calorie (I.T.), calorie (15\u00b0 C), Calorie (nutritional), calorie (thermochemical), celsius heat unit, centijoule, cheval vapeur heure, decijoule, dekajoule, dekawatt hour, dekatherm, electronvolt, erg, exajoule, exawatt hour, femtojoule, foot pound, foot poundal, gallon (UK) of automotive gasoline, gallon (U.S.) of automotive gasoline, gallon (UK) of aviation gasoline, gallon (U.S.) of aviation gasoline, gallon (UK) of diesel oil, gallon (U.S.) of diesel oil, gallon (UK) of distilate #2 fuel oil, gallon (U.S.) of distilate #2 fuel oil, gallon (UK) of kerosene type jet fuel, gallon (U.S.) of kerosene type jet fuel, gallon (UK) of LPG, gallon (U.S.) of LPG, gallon (UK) of naphtha type jet fuel, gallon (U.S.) of naphtha type jet fuel, gallon (UK) of kerosene, gallon (U.S.) of kerosene, gallon (UK) of residual fuel oil, gallon (U.S.) of residual fuel oil, gigaelectronvolt, gigacalorie (I.T.), gigacalorie (15\u00b0 C), gigajoule, gigawatt hour, gram calorie, hartree, hectojoule, hectowatt hour, horsepower hour, hundred cubic foot of natural gas, inch ounce, inch pound, joule, kilocalorie (15\u00b0 C), kilocalorie (I.T.), kilocalorie (thermochemical), kiloelectronvolt, kilogram calorie, kilogram-force meter, kilojoule, kilopond meter, kiloton (explosive), kilowatt hour, liter atmosphere, megaelectronvolt, megacalorie (I.T.), megacalorie (15\u00b0 C), megajoule, megalerg, megaton (explosive), megawatthour, meter kilogram-force, microjoule, millijoule, myriawatt hour, nanojoule, newton meter, petajoule, petawatthour, pferdest\u00e4rkenstunde, picojoule, Q unit, quad, teraelectronvolt, terajoule, terawatthour, therm (Europe), therm (U.S. (uncommon)), thermie, ton (explosive), tonne of coal equivalent, tonne of oil equivalent, watthour, wattsecond, yoctojoule, yottajoule, yottawatthour, zeptojoule, zettajoule, zettawatthour");
                db.update("status", data, "name='Energy'", null);
                data.clear();
                data.put("loc", "acre, acre (suburbs), acre (survey), acre (Ireland), are, arpent (Canada), barn, bovate, bunder, caballeria (Spain/Peru), caballeria (Central America), caballeria (Cuba), carreau, carucate, cawney, centiare, cong, cover, cuerda, dekare, dessiatina, dhur, dunum, dunham, fall (Scots), fall (English), fanega, farthingdale, hacienda, hectare, hide, homestead, hundred, jerib, jitro, joch, jutro, jo (Japan), kappland, kattha (Nepal), labor, legua, manzana (Costa Rican), manzana (Argentina), manzana (Nicaragua), morgen (Germany), morgen (South Africa), mu, ngarn, nook, oxgang, perch, perche (Canada), ping, pyong, rai, rood, section, shed, sitio, square, square angstrom, square astronomical unit, square attometer, square bicron, square centimeter, square chain (Gunter, survey), square chain (Ramden, Engineer), square city block (East U.S.), square city block (Midwest U.S.), square city block (South, West U.S.), square cubit, square decimeter, square dekameter, square exameter, square fathom, square femtometer, square fermi, square foot, square foot (survey), square furlong, square gigameter, square hectometer, square inch, square inch (survey), square kilometer, square league (nautical), square league (U.S. statute), square light year, square link (Gunter, survey), square link (Ramden, Engineer), square megameter, square meter, square microinch, square micrometer, square micromicron, square micron, square mil, square mile, square mile (nautical), square mile (survey, U.S. statute), square millimeter, square millimicron, square myriameter, square nanometer, square Paris foot, square parsec, square perch, square perche, square petameter, square picometer, square rod, square tenthmeter, square terameter, square thou, square vara (California), square vara (Texas), square yard, square yard (survey), square yoctometer, square yottameter, stang, stremma, tarea, tatami (Japan), t\u00f8nde land, township, tsubo, tunnland, yard, virgate");
                db.update("status", data, "name='Area'", null);
                data.clear();
                data.put("loc", "grain/cubic foot, grain/cubic inch, grain/gallon (UK), grain/gallon (US), grain/ounce (UK), grain/ounce (US), grain/quart (UK), grain/quart (US), gram/cubic centimeter, gram/cubic kilometer, gram/cubic meter, gram/cubic millimeter, gram/kiloliter, gram/liter, gram/litre, gram/microliter, gram/milliliter, hectogram/cubic centimeter, hectogram/cubic kilometer, hectogram/cubic meter, hectogram/cubic micrometer, hectogram/cubic millimeter, hectogram/hectoliter, hectogram/kiloliter, hectogram/liter, hectogram/litre, hectogram/microliter, hectogram/milliliter, kilogram/cubic centimeter, kilogram/cubic kilometer, kilogram/cubic meter, kilogram/cubic micrometer, kilogram/cubic millimeter, kilogram/kiloliter, kilogram/liter, kilogram/litre, kilogram/microliter, kilogram/milliliter, kiloton/cubic mile (UK), kiloton/cubic mile (US), kiloton/cubic yard (UK), kiloton/cubic yard (US), kilotonne/cubic kilometer, kilotonne/cubic meter, kilotonne/kiloliter, kilotonne/liter, kilotonne/litre, microgram/cubic centimeter, microgram/cubic kilometer, microgram/cubic meter, microgram/cubic micrometer, microgram/cubic millimeter, microgram/cubic nanometer, microgram/kiloliter, microgram/liter, microgram/litre, microgram/microliter, microgram/milliliter, milligram/cubic centimeter, milligram/cubic kilometer, milligram/cubic meter, milligram/cubic millimeter, milligram/kiloliter, milligram/liter, milligram/litre, milligram/microliter, milligram/milliliter, nanogram/cubic centimeter, nanogram/cubic kilometer, nanogram/cubic meter, nanogram/cubic millimeter, nanogram/kiloliter, nanogram/liter, nanogram/litre, nanogram/microliter, nanogram/milliliter, ounce/cubic foot, ounce/cubic inch, ounce/gallon (UK), ounce/gallon (US), pound/cubic foot, pound/cubic inch, pound/cubic mile, pound/cubic yard, pound/gallon (UK), pound/gallon (US), tonne/cubic kilometer, tonne/cubic meter, tonne/kiloliter, tonne/liter, tonne/litre, water (0\u00b0C, solid), water (20\u00b0C), water (4\u00b0C)");
                db.update("status", data, "name='Density'", null);
                data.clear();
                data.put("loc", "agate (Adobe), alen (Danish), alen (Scandinavia), alen (Swedish), angstrom, arms-length, arpent (Canada), arpent (France), arsheen (Russia), arshin (iran), arshin (iraq), astronomical unit, attometer, bamboo, barleycorn, bee space, bicron, block (East U.S.), block (Midwest U.S.), block (South, West U.S.), bohr, braccio (Italy), braza (Argentina), braza (Spain), braza (Texas), button measure, cable (U.S.), cable (British), caliber, cana (canna, canne), cape foot, cape inch, cape rood, centimeter, chain (Gunter, survey), chain (Ramsden, engineer), chih (China), chinese foot, chinese inch, chinese mile, chinese yard, city block (East U.S.), city block (Midwest U.S.), city block (South, West U.S.), click (U.S. military), cuadra, cuadra (Argentina), cubit (Egyptian), cubit (Royal Egyptian), cubit (English), cubit (Roman), cuerda, decimeter, dekameter, didot point, digit, diraa (Egypt), dong (Vietnam), douzi\u00e8me (watchmaking), douzi\u00e8me (print), dra (Iraq), dra (Russia), el (Dutch), ell (English), ell (Scotland), elle (Germany), elle (Vienna), em, estadio (Portugal), estadio (Spain), exameter, faden (Austria), faden (Switzerland), fall (English), fall (Scotland), fathom, fathom (ancient), faust (Hungary), feet (pre-1963 Canada), feet (Egypt), feet (France), feet (international, U.S.), feet (iraq), feet (Netherlands), feet (Rome), feet (survey), femtometer, fermi, finger, fingerbreadth, fist, fod, foot (Egypt), foot (France), foot (international, U.S.), foot (iraq), foot (Netherlands), foot (Rome), foot (survey), football field (Canada), football field (U.S.), football field (U.S., complete), furlong (international), furlong (survey), fuss (German), gigameter, gigaparsec, gnats eye, goad, gry, hairs breadth, hand (non-equine), handbreadth, hat (Cambodia), hectometer, heer, hiro (Japan), hubble, hvat (Croatia), inch (international, U.S.), iron, ken (Japan), kerat, kilofoot, kilometer, kiloparsec, kiloyard, kind, klafter (Austria), klafter (Switzerland), klick, kyu, lap (old), lap (competition), lap (olympic pool), league (ancient Celtic), league (nautical), league (UK nautical), league (UK), league (US statute), leap, legoa, legua, legua (Texas), legua (Spanish, pre-1568), legua (Spanish, post-1568), li (ancient China), li (imperial China), li (modern China), lieue (France), lieue (France, metric), lieue (France, nautical), light second, light minute, light hour, light day, light year (Julian), light year (tropical), light year (traditional), ligne (France), ligne (Swiss), line, line (small), link (Gunter, survey), link (Ramden, engineer), lug, lug (great), marathon, mark twain, megameter, megaparsec, meile (Austria), meile (geographische), meile (North Germany), meter, metre, metric mile, metric mile (high school), microinch, micrometer, micromicron, micron, miglio, miil (mijl) (Danish), miil (mijl) (Denmark), miil (mijl) (Sweden, ancient), mil, mil (Sweden), mile (Britain, ancient), mile (Irish), mile (international), mile (nautical, international), mile (nautical, UK), mile (nautical, US), mile (Roman, ancient), mile (Scottish), mile (statute), mile (survey, US), milha (Portuguese), military pace, military pace (double time), milla (Spanish), mille (French), milliare (Rome), millimeter, millimicron, mkono (Africa), moot (India), myriameter, nail, nanometer, nanon, pace (great), pace (Roman), palm (Dutch), palm (Britain, Roman minor), palm (US, Roman major), palmo (Portuguese), palmo (Spanish), palmo (Texas), parasang, Paris foot, parsec, pe (Portuguese), pearl, perch, perch (Ireland), pertica, pes, petameter, pica, picometer, pie (Argentina), pie (Italian), pie (Spanish), pie (Texas), pied de roi, pik, pike (Greece), point (Adobe), point (Britain, US), point (Didot), point (TeX), pole, polegada (Portuguese), pouce, pu (China), pulgada, pygme (Greece), Q, quadrant, quarter, quarter (cloth), quarter (print), range, reed (Israel), ri (Japan), ridge, river (Egypt), Robie, rod (international), rod (survey), roede, rood, rope, royal foot, rute (Germany), sadzhen, sagene, Scots foot, Scots mile, seemeile, shackle, shaftment, shaftment (ancient), shaku (Japan), siriometer, smoot, span, spat, stadium, step, stick, story, stride (great), stride (Roman), tenthmeter, terameter, thou, toise, township, tsun, tu, twain, twip, U, vara (California), vara (Mexico), vara (Portuguese), vara (South America), vara (Spanish), vara (Texas), verge, vershok, verst, wah (Thailand), werst, X unit, yard, yoctometer, yottameter, zeptometer, zettameter, zoll (Germany), zoll (Switzerland)");
                db.update("status", data, "name='Length/Distance'", null);
                data.clear();
                // This is the final Pressure list. It replaces the lists from the steps for 34 and
                // 37.
                data.put("loc", "atmosphere (standard), atmosphere (technical), attobar, attopascal, bar, barad, barye, centibar, centihg, centimeter of mercury (0 \u00b0C), centimeter of water (4 \u00b0C), centipascal, centitorr, decibar, decipascal, decitorr, dekabar, dekapascal, dyne/square centimeter, exabar, exapascal, femtobar, femtopascal, foot of air (0 \u00b0C), foot of air (15 \u00b0C), foot of head, foot of mercury (0 \u00b0C), foot of water (4 \u00b0C), gigabar, gigapascal, gram-force/square centimeter, hectobar, hectopascal, inch of air (0 \u00b0C), inch of air (15 \u00b0C), inch of mercury (0 \u00b0C), inch of water (4 \u00b0C), kilobar, kilogram-force/square centimeter, kilogram-force/square meter, kilogram-force/square millimeter, kilonewton/square meter, kilopascal, kilopond/square centimeter, kilopond/square meter, kilopond/square millimeter, kip/square foot, kip/square inch, megabar, meganewton/square meter, megapascal, meter of air (0 \u00b0C), meter of air (15 \u00b0C), meter of head, microbar, micrometer of mercury (0 \u00b0C), micrometer of water (4 \u00b0C), micron of mercury (0 \u00b0C), micropascal, millibar, millihg, millimeter of mercury (0 \u00b0C), millimeter of water (4 \u00b0C), millipascal, millitorr, nanobar, nanopascal, newton/square meter, newton/square millimeter, ounce/square inch, pascal, petabar, petapascal, picobar, picopascal, pieze, pound/square foot, pound/square inch, poundal/square foot, sthene/square meter, technical atmosphere, terabar, terapascal, ton/square foot (long), ton/square foot (short), ton/square inch (long), ton/square inch (short), ton/square meter, torr, Water Column (centimeter), Water Column (inch), Water Column (millimeter), yoctobar, yoctopascal, yottabar, yottapascal, zeptobar, zeptopascal, zettabar, zettapascal");
                db.update("status", data, "name='Pressure'", null);
                data.clear();
                data.put("loc", "arroba (Portugal), arroba (Spain), as, ass (Northern Europe), atomic mass unit (1960), atomic mass unit (1973), atomic mass unit (1986), atomic mass unit (1998), avogram, bag (portland cement), baht (Thailand), bale (UK), bale (US), bismar pound (Denmark), candy (India), carat (international), carat (metric), carat (UK), carat (pre-1913 US), carga (Mexico), catti (China), catti (Japan), catty (China), catty (Japan, Thailand), cental, centigram, centner (Germany), centner (Russia), chalder, chaldron, chin (China), chin (Japan), clove, crith, dalton, dan (China), dan (Japan), decigram, decitonne, dekagram, dekatonne, denaro (Italy), denier (France), drachme, dram, dram (apothecaries), dyne, electron, electronvolt, etto (Italy), exagram, femtogram, firkin (butter, soap), flask, fother (lead), fotmal (lead), funt, funte (Russia), gamma, gigaelectronvolt, gigagram, gigatonne, gin (China), gin (Japan), grain, gram, gran (Germany), grano, grani (Italy), gros, hectogram, hundredweight (long, UK), hundredweight (short, US), hyl, jin (China), jupiter, kati (China), kati (Japan), keel (coal), keg (nails), kilodalton, kilogram, kilogram-force, kiloton (long, UK), kiloton (short, US), kilotonne, kin (Japan), kip, koyan (Malaysia), kwan (Japan), last (Germany), last (US), last (US, wool), lb, lbs, liang (China), libra (Italy), libra (Portugal, Spain), libra (ancient Rome), libra (metric), livre (France), long ton, lot (Germany), mace (China), mahnd (Arab), marc (France), marco (Spanish), mark (English), mark (German), maund (India), maund (Pakistan), megadalton, megagram, megatonne, mercantile pound, metric ton, mic, microgram, millidalton, millier, milligram, millimass unit, mina (Hebrew), momme (Japan), myriagram, nanogram, Newton, obol, obolos, obolus (Greece), obolos (Ancient Greece), obolus (Ancient Rome), okka (Turkey), on\u00e7a (Portuguese), once (France), oncia (Italy), onza (Spanish), ons (Dutch), ounce, ounce-force, ounce (troy), packen (Russia), pennyweight (troy), petagram, pfund (Denmark, Germany), picogram, point, pond (Dutch), pound, pound-force, pound (metric), pound (troy), pud, pood (Russia), pund (Scandinavia), qian (China), qintar (Arab), quarter (UK), quarter (US), quarter (ton) (US), quartern, quartern-loaf, quintal (French), quintal (metric), quintal (Portugal), quintal (Spanish), rebah, Robie, rotl, rotel, rottle, ratel (Arab), sack (UK, wool), scruple (troy), seer (India), seer (Pakistan), shekel (Hebrew), short ton, slinch, slug, stone, tael, tahil (Japan), tahil (China), talent (Hebrew), tan (China), technische mass einheit (TME), teragram, tetradrachm (Hebrew), tical (Asia), tod, tola (India), tola (Pakistan), ton (long, UK), ton (metric), ton (short, US), tonelada (Portugal), tonelada (Spain), tonne, tonneau (France), tovar (Bulgaria), troy ounce, troy pound, truss, uncia (Rome), unze (Germany), vagon (Yugoslavia), yoctogram, yottagram, zentner (Germany), zeptogram, zettagram");
                db.update("status", data, "name='Mass/Weight'", null);
                data.clear();
                data.put("loc", "acre foot/day, acre foot/hour, acre foot/minute, acre foot/second, acre foot/day (survey), acre foot/hour (survey), acre foot/minute (survey), acre foot/second (survey), acre inch/day, acre inch/hour, acre inch/minute, acre inch/second, acre inch/day (survey), acre inch/hour (survey), acre inch/minute (survey), acre inch/second (survey), barrel/day (petroleum), barrel/hour (petroleum), barrel/minute (petroleum), barrel/second (petroleum), barrel/day (UK), barrel/hour (UK), barrel/minute (UK), barrel/second (UK), barrel/day (US), barrel/hour (US), barrel/minute (US), barrel/second (US), barrel/day (US beer/wine), barrel/hour (US beer/wine), barrel/minute (US beer/wine), barrel/second (US beer/wine), billion cubic foot/day, billion cubic foot/hour, billion cubic foot/minute, billion cubic foot/second, centiliter/day, centiliter/hour, centiliter/minute, centiliter/second, cubem/day, cubem/hour, cubem/minute, cubem/second, cubic centimeter/day, cubic centimeter/hour, cubic centimeter/minute, cubic centimeter/second, cubic decimeter/day, cubic decimeter/hour, cubic decimeter/minute, cubic decimeter/second, cubic dekameter/day, cubic dekameter/hour, cubic dekameter/minute, cubic dekameter/second, cubic foot/day, cubic foot/hour, cubic foot/minute, cubic foot/second, cubic inch/day, cubic inch/hour, cubic inch/minute, cubic inch/second, cubic kilometer/day, cubic kilometer/hour, cubic kilometer/minute, cubic kilometer/second, cubic meter/day, cubic meter/hour, cubic meter/minute, cubic meter/second, cubic mile/day, cubic mile/hour, cubic mile/minute, cubic mile/second, cubic millimeter/day, cubic millimeter/hour, cubic millimeter/minute, cubic millimeter/second, cubic yard/day, cubic yard/hour, cubic yard/minute, cubic yard/second, cusec, deciliter/day, deciliter/hour, deciliter/minute, deciliter/second, dekaliter/day, dekaliter/hour, dekaliter/minute, dekaliter/second, gallon/day (UK), gallon/hour (UK), gallon/minute (UK), gallon/second (UK), gallon/day (US), gallon/hour (US), gallon/minute (US), gallon/second (US), hectare meter/day, hectare meter/hour, hectare meter/minute, hectare meter/second, hectoliter/day, hectoliter/hour, hectoliter/minute, hectoliter/second, kiloliter/day, kiloliter/hour, kiloliter/minute, kiloliter/second, lambda/day, lambda/hour, lambda/minute, lambda/second, liter/day, liter/hour, liter/minute, liter/second, milliliter/day, milliliter/hour, milliliter/minute, milliliter/second, million acre foot/day, million acre foot/hour, million acre foot/minute, million acre foot/second, million cubic foot/day, million cubic foot/hour, million cubic foot/minute, million cubic foot/second, million gallon/day (UK), million gallon/hour (UK), million gallon/minute (UK), million gallon/second (UK), million gallon/day (US), million gallon/hour (US), million gallon/minute (US), million gallon/second (US), miners inch (AZ, CA, OR) , miners inch (CO), miners inch (ID, WA, NM), ounce/day (UK), ounce/hour (UK), ounce/minute (UK), ounce/second (UK), ounce/day (US), ounce/hour (US), ounce/minute (US), ounce/second (US), petrograd standard/day, petrograd standard/hour, petrograd standard/minute, petrograd standard/second, stere/day, stere/hour, stere/minute, stere/second, thousand cubic foot/day, thousand cubic foot/hour, thousand cubic foot/minute, thousand cubic foot/second, trillion cubic foot/day, trillion cubic foot/hour, trillion cubic foot/minute, trillion cubic foot/second");
                db.update("status", data, "name='Flow'", null);
                data.clear();
                data.put("loc", "attonewton, centinewton, decigram-force, decinewton, dekagram-force, dekanewton, dyne, exanewton, femtonewton, giganewton, gram-force, hectonewton, joule/meter, kilogram-force, kilonewton, kilopond, kip, meganewton, megapond, micronewton, millinewton, nanonewton, newton, ounce-force, petanewton, piconewton, pond, pound-force, poundal, sthene, teranewton, ton-force (long), ton-force (metric), ton-force (short), yoctonewton, yottanewton, zeptonewton, zettanewton");
                db.update("status", data, "name='Force'", null);
            }

            if (oldVersion < 40) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Weight to Volume','grams/cup, g/cm^3, g/ml, kg/L, kg/m^3, oz/gal [UK], oz/gal [US], lb/ft^3, lb/in^3,cubic centimeter, cubic meter, cubic foot, cubic inch, cup (US), gallon (UK), gallon (US), gallon (US, dry), gram, kilogram, liter, milligram, milliliter, ounce (UK, liquid), ounce (US, liquid), ounce (weight), pint (UK), pint (US), pint (US, dry), pound, quart (UK), quart (US), quart (US, dry), Tablespoon (UK), Tablespoon (US), teaspoon (UK), teaspoon (US)','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Frequency and Period','Hz (per s), - FREQUENCY -, kHz (per ms), MHz (per microsecond), GHz (per ns), THz, per minute, per hour, per day, per week, per month, per year, - PERIOD -, ns, microsecond, ms, s, mins, hours, days, weeks, years','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Time Calculator','days,hours,mins,secs','times','0','0','0')");
                ContentValues data = new ContentValues();
                // This replaces the Current list from the step for 34.
                data.put("loc", "abampere, ampere, amp, biot, centiampere, coulomb/second, deciampere, dekaampere, electromagnetic unit of current, electrostatic unit of current, franklin/second, gaussian electric current, gigaampere, gilbert, hectoampere, kiloampere, megaampere, microampere, milliampere, milliamp, nanoampere, picoampere, siemens volt, statampere, teraampere, volt/ohm, watt/volt, weber/henry");
                db.update("status", data, "name='Current'", null);
                data.clear();
            }
            if (oldVersion < 41) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Grade Point Average','gpa','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Screw Sizes','screws, bolts','times','0','0','0')");
            }
            if (oldVersion < 42) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Inflation','CPI','times','0','0','0')");
                ContentValues data = new ContentValues();
                // This replaces the Velocity list from the step for 34.
                data.put("loc", "benz, centimeter/day, centimeter/hour, centimeter/minute, centimeter/second, dekameter/day, dekameter/hour, dekameter/minute, dekameter/second, foot/day, foot/hour, foot/minute, foot/second, furlong/day (survey), furlong/fortnight (survey), furlong/hour (survey), furlong/minute (survey), furlong/second (survey), hectometer/day, hectometer/hour, hectometer/minute, hectometer/second, inch/day, inch/hour, inch/minute, inch/second, kilometer/day, kilometer/hour, kilometer/minute, kilometer/second, knot, league/day (statute), league/hour (statute), league/minute (statute), league/second (statute), mach, megameter/day, megameter/hour, megameter/minute, megameter/second, meter/day, meter/hour, meter/minute, meter/second, mile/day, mile/hour, mile/minute, mile/second, millimeter/day, millimeter/hour, millimeter/minute, millimeter/second, millimeter/microsecond, millimeter/100 microsecond, nautical mile/day, nautical mile/hour, nautical mile/minute, nautical mile/second, speed of light (air), speed of light (glass), speed of light (ice), speed of light (vacuum), speed of light (water), speed of sound (air), speed of sound (metal), speed of sound (water), yard/day, yard/hour, yard/minute, yard/second");
                db.update("status", data, "name='Velocity'", null);
            }
            if (oldVersion < 43) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Molecular Weight Calculator','molar mass','times','0','0','0')");
            }
            if (oldVersion < 44) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Child Blood Type','Type A, Type B, Type AB, Type O, RH Factor','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('DNA Length','basepair (bp), kilobasepair (kb), megabasepair (Mb), gigabasepair (Gb), amino acid (aa), codon','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Computer Speed','floating point operations per second, kiloflop, megaflop, gigaflop, teraflop, petaflop, exaflop','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Enzyme','katal (kat), dkatal (dkat), centikatal (ckat), millikatal (mkat), microkatal (ukat), nanokatal (nkat), picokatal (pkat), femtokatal (fkat), attokatal (akat), zeptokatal (zkat), yoctokatal (ykat), decakatal (dakat), hectokatal (hkat), kilokatal (kkat), megakatal (Mkat), gigakatal (Gkat), mole/second (mol/s), millimole/second (mmol/s), kilomole/second (kmol/s), micromole/s (umol/s), mole/minute (mol/min), micromole/min (umol/min), millimole/min (mmol/min)','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Fractions and Percentage','unit, pair, percent [per], permille, parts per million [ppm], parts per billion [ppb], half, one third, one forth, one fifth, one sixth, one seventh, one eights, one ninth, one tenth, solo, duet, trio, quartet, sextet, septet, octet, dozen, gross','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Speed of Sound','Fahrenheit,Celsius,kelvin,rankine,mph,knots,m/s,ft/s,km/h','times','0','0','0')");

            }
            if (oldVersion < 45) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Wave Number','diopter, kayser, 1/meter','times','0','0','0')");
                // The \t characters inside this literal are stored as tabs in loc.
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Frame Rate','frames per second\t, frames per millisecond\t, frames per minute, hertz,','times','0','0','0')");
                // The opening quote after the name and the closing "','times'" bracket the whole
                // joined list as one SQL literal. No piece between them may hold a lone
                // apostrophe.
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Fuel Efficiency Volume','" +
                        "joule/cubic meter (J/m3), " +
                        "joule/cubic kilometer, " +
                        "joule/cubic decimeter, " +
                        "joule/cubic centimeter, " +
                        "joule/cubic millimeter, " +
                        "joule/liter (J/L), " +
                        "joule/milliliter (J/mL), " +
                        "joule/microliter (J/uL), " +
                        "kilojoule/cubic meter, " +
                        "kilojoule/cubic kilometer, " +
                        "kilojoule/cubic decimeter, " +
                        "kilojoule/cubic centimeter, " +
                        "kilojoule/liter (kJ/L), " +
                        "millijoule/milliliter, " +
                        "millijoule/microliter, " +
                        "microjoule/milliliter, " +
                        "microjoule/microliter, " +
                        "nanojoule/microliter, " +
                        "erg/milliliter, " +
                        "erg/microliter, " +
                        "kilowatt-hour/cubic meter, " +
                        "kilowatt-hour/liter (kW.h/L), " +
                        "kilowatt-second/cubic meter, " +
                        "kilowatt-second/liter, " +
                        "watt-hour/cubic meter, " +
                        "watt-hour/cubic kilometer, " +
                        "watt-hour/liter (W.h/L), " +
                        "watt-second/cubic meter, " +
                        "watt-second/liter (W.s/L), " +
                        "newton meter/cubic meter, " +
                        "newton meter/liter (N.m/L), " +
                        "newton meter/milliliter, " +
                        "watt-second/cubic inch, " +
                        "newton meter/cubic yard, " +
                        "newton meter/cubic foot, " +
                        "joule/cubic yard (J/yd3), " +
                        "joule/cubic foot (J/ft3), " +
                        "joule/cubic inch (J/in3), " +
                        "kilojoule/cubic yard, " +
                        "kilojoule/cubic foot, " +
                        "kilojoule/cubic inch, " +
                        "kilowatt-hour/cubic yard, " +
                        "kilowatt-hour/cubic foot, " +
                        "kilowatt-hour/cubic inch, " +
                        "kilowatt-second/cubic yard, " +
                        "kilowatt-second/cubic foot, " +
                        "kilowatt-second/cubic inch, " +
                        "watt-hour/cubic yard, " +
                        "watt-hour/cubic foot, " +
                        "watt-hour/cubic inch, " +
                        "watt-second/cubic yard, " +
                        "watt-second/cubic foot, " +
                        "calorie (th)/cubic yard, " +
                        "kilocalorie (th)/cubic yard, " +
                        "horsepower hour/cubic meter, " +
                        "horsepower hour/liter, " +
                        "horsepower hour/cubic yard, " +
                        "horsepower hour/cubic foot, " +
                        "kilocalorie (IT)/liter, " +
                        "kilocalorie (IT)/cubic yard, " +
                        "kilocalorie (th)/liter, " +
                        "calorie (IT)/liter (cal/L), " +
                        "calorie (IT)/cubic foot, " +
                        "calorie (th)/cubic meter, " +
                        "calorie (th)/liter (cal (th)/L), " +
                        "Btu (IT)/liter (Btu/L), " +
                        "Btu (IT)/cubic yard (Btu/yd3), " +
                        "Btu (th)/liter (Btu (th)/L), " +
                        "Btu (th)/cubic yard (Btu (th)/yd3), " +
                        "joule/gallon (US) (j/gal (US)), " +
                        "joule/gallon (UK) (j/gal (UK)), " +
                        "watt-hour/gallon (US), " +
                        "watt-hour/gallon (UK), " +
                        "kilocalorie (IT)/gallon (US), " +
                        "kilocalorie (th)/gallon (US), " +
                        "kilocalorie (IT)/gallon (UK), " +
                        "kilocalorie (th)/gallon (UK), " +
                        "horsepower hour/gallon (US), " +
                        "horsepower hour/gallon (UK)" +
                        "','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Linear Mass Density','Kilogram/meter (kg/m), Kilogram/centimeter (kg/cm), Kilogram/millimeter (kg/mm), gram/meter (g/m), gram/centimeter (g/cm), gram/millimeter (g/mm), pound force/foot (lb/ft), pound force/inch (lb/in), pound force/yard (lb/yd), ounces/foot (oz/ft), ounces/inch (oz/in), ounces/yard (oz/yd)','times','0','0','0')");
                // Same one-literal rule as the Fuel Efficiency Volume insert: the joined pieces
                // sit between the quote after 'Radiation', and "','times'".
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Radiation','" +
                        "rad/second (rd/s), " +
                        "rad/millisecond (rd/ms), " +
                        "rad/microsecond (rd/us), " +
                        "rad/nanosecond (rd/ns), " +
                        "rad/minute (rd/min), " +
                        "rad/hour (rd/hr), " +
                        "rad/day (rd/d), " +
                        "rad/week, " +
                        "rad/month, " +
                        "rad/year (rd/yr), " +
                        "millirad/second (mrd/s), " +
                        "joule/kilogram/second, " +
                        "joule/kilogram/millisecond, " +
                        "joule/kilogram/microsecond, " +
                        "joule/kilogram/nanosecond, " +
                        "joule/kilogram/minute, " +
                        "joule/kilogram/hour (J/kg/hr), " +
                        "joule/kilogram/day (J/kg/d), " +
                        "joule/kilogram/week, " +
                        "joule/kilogram/month, " +
                        "joule/kilogram/year (J/kg/yr), " +
                        "joule/gram/second (J/g/s), " +
                        "joule/gram/millisecond, " +
                        "joule/gram/microsecond, " +
                        "joule/gram/nanosecond, " +
                        "joule/milligram/second, " +
                        "joule/milligram/millisecond, " +
                        "joule/milligram/microsecond, " +
                        "joule/milligram/nanosecond, " +
                        "joule/milligram/minute, " +
                        "gray/second (Gy/s), " +
                        "gray/millisecond (Gy/ms), " +
                        "gray/microsecond (Gy/us), " +
                        "gray/nanosecond (Gy/ns), " +
                        "gigagray/second (Ggy/s), " +
                        "megagray/second (Mgy/s), " +
                        "kilogray/second (kGy/s), " +
                        "centigray/second (cGy/s), " +
                        "milligray/second (mGy/s), " +
                        "microgray/second (uGy/s), " +
                        "nanogray/second (nGy/s), " +
                        "picogray/second (pGy/s), " +
                        "watt/kilogram (W/kg), " +
                        "sievert/second (Sv/s), " +
                        "rem/second (rem/s)" +
                        "','times','0','0','0')");
                // Same one-literal rule. The final piece has no trailing comma, so the list ends
                // on its last entry.
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Fuel Efficiency Mass','" +
                        "joule/gram (J/g), " +
                        "joule/kilogram (J/kg), " +
                        "millijoule/kilogram (mJ/kg), " +
                        "joule/milligram (J/mg), " +
                        "joule/microgram (J/ug), " +
                        "joule/nanogram (J/ng), " +
                        "joule/ton (J/t), " +
                        "joule/carat (J/ct), " +
                        "joule/grain, " +
                        "joule/gamma, " +
                        "joule/slug, " +
                        "kilojoule/gram (kJ/g), " +
                        "kilojoule/kilogram (kJ/kg), " +
                        "kilojoule/ton (kJ/t), " +
                        "millijoule/gram (mJ/g), " +
                        "millijoule/milligram, " +
                        "millijoule/microgram, " +
                        "millijoule/nanogram (mJ/ng), " +
                        "microjoule/gram (uJ/g), " +
                        "microjoule/milligram, " +
                        "microjoule/microgram, " +
                        "microjoule/nanogram (uJ/ng), " +
                        "microjoule/picogram (uJ/pg), " +
                        "nanojoule/nanogram (nJ/ng), " +
                        "erg/microgram, " +
                        "newton meter/gram (N.m/g), " +
                        "kilowatt-second/gram, " +
                        "kilowatt-second/kilogram, " +
                        "kilowatt-hour/gram (kW.h/g), " +
                        "kilowatt-hour/kilogram, " +
                        "watt-hour/gram (W.h/g), " +
                        "watt-hour/kilogram (W.h/kg), " +
                        "watt-second/gram (W.s/g), " +
                        "watt-second/kilogram, " +
                        "joule/ounce (J/oz), " +
                        "joule/kilopound (J/kip), " +
                        "joule/pound (J/lb), " +
                        "joule/poundal (J/pdl), " +
                        "kilojoule/kilopound (kJ/kip), " +
                        "kilojoule/pound (kJ/lb), " +
                        "kilojoule/poundal (kJ/pdl), " +
                        "kilowatt-hour/kilopound, " +
                        "kilowatt-hour/pound (kW.h/lb), " +
                        "kilowatt-second/kilopound, " +
                        "kilowatt-second/pound, " +
                        "watt-hour/kilopound (W.h/kip), " +
                        "watt-hour/pound (W.h/lb), " +
                        "watt-second/kilopound, " +
                        "watt-second/pound (W.s/lb), " +
                        "horsepower hour/kilopound, " +
                        "horsepower hour/pound, " +
                        "horsepower hour/gram, " +
                        "horsepower hour/kilogram, " +
                        "kilocalorie/kilopound, " +
                        "kilocalorie/pound (kcal/lb), " +
                        "calorie/pound (cal/lb), " +
                        "calorie/ounce (cal/oz), " +
                        "kilocalorie/ounce (kcal/oz), " +
                        "kilocalorie/gram (kcal/g), " +
                        "kilocalorie/kilogram, " +
                        "kilocalorie/milligram, " +
                        "kilocalorie/microgram, " +
                        "calorie/gram (cal/g), " +
                        "calorie/milligram (cal/mg), " +
                        "calorie/microgram (cal/ug), " +
                        "Btu/gram (Btu/g), " +
                        "Btu/kilogram (Btu/kg), " +
                        "Btu/kilopound (Btu/kip), " +
                        "Btu/pound (Btu/lb), " +
                        "Btu/ounce (Btu/oz)" +
                        "','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Mole','moles (mol), millimole (mmol), micromole (umol), nanomole (nmol), picomole (pmol), kilomole (kmol), atoms (atoms)','times','0','0','0')");
                ContentValues data = new ContentValues();
                // This and the updates below are the final lists for these names. Each replaces a
                // list set in the step for 34.
                data.put("loc", "dot/meter, dot/centimeter, dot/millimeter, dot/micrometer, dot/yard, dot/foot, dot/inch, pixel/meter, pixel/centimeter, pixel/millimeter, pixel/micrometer, pixel/yard, pixel/foot, pixel/inch");
                db.update("status", data, "name='Digital Image Resolution'", null);

                data.clear();
                data.put("loc", "volt (V), watt/ampere (W/A), kilovolt (kV), megavolt (MV), millivolt (mV), microvolt (uV), abvolt (abV), EMU of electric potential, statvolt (stV), ESU of electric potential");
                db.update("status", data, "name='Electric Potential'", null);
                data.clear();
                data.put("loc", "coulomb/kilogram (C/kg), millicoulomb/kilogram, microcoulomb/kilogram, coulomb/gram (C/g), coulomb/milligram (C/mg), coulomb/microgram (C/ug), roentgen (R), tissue roentgen, parker, rep (rep), sievert (Sv), millisievert (mSv), microsievert (uSv), rem (rem), millirem (mrem), microrem (urem)");
                db.update("status", data, "name='Radiation - Exposure'", null);
                data.clear();
                data.put("loc", "gram square meter (g.m2), gram square decimeter, gram square centimeter, gram square millimeter, gram square micrometer, kilogram square meter, kilogram square kilometer, kilogram square decimeter, kilogram square centimeter, milligram square meter, milligram square decimeter, milligram square centimeter, milligram square millimeter, microgram square micrometer, microgram square nanometer, ton (metric) square meter, ton (metric) square kilometer, ton (metric) square decimeter, ton (metric) square centimeter, ton (metric) square millimeter, ton (metric) square micrometer, ton (metric) square nanometer, carat square meter (ct.m2), carat square centimeter, carat square millimeter, grain square centimeter, grain square millimeter, gamma square meter, slug square meter, slug square decimeter, slug square centimeter, slug square millimeter, slug square yard, slug square foot, slug square inch, gram square inch (g.in2), gram square yard (g.yd2), gram square foot (g.ft2), kilogram square mile, kilogram square yard, kilogram square foot, kilogram square inch, milligram square yard, milligram square foot, milligram square inch, microgram square inch, ton (metric) square yard, ton (metric) square foot, ton (metric) square inch, carat square foot (ct.ft2), carat square inch (ct.in2), ounce square inch (oz.in2), ounce square yard (oz.yd2), ounce square foot (oz.ft2), kilopound square yard, kilopound square foot, kilopound square inch, pound square yard (lb.yd2), pound square foot (lb.ft2), pound square inch (lb.in2), poundal square yard (pdl.yd2), poundal square foot (pdl.ft2), poundal square inch (pdl.in2), ounce square meter (oz.m2), pound square meter (lb.m2), poundal square meter, kilopound square meter");
                db.update("status", data, "name='Moment of Inertia'", null);
                data.clear();
                data.put("loc", "weber, milliweber, microweber, kiloweber, megaweber, volt second, unit pole, megaline, kiloline, line, maxwell, Magnetic flux quantum, tesla square meter, tesla square centimeter, tesla square micrometer, gauss square meter, gauss square centimeter, Gauss square yard, Gauss square foot, Gauss square inch, tesla square yard, tesla square foot, tesla square inch");
                db.update("status", data, "name='Magnetic Flux'", null);
                data.clear();
                data.put("loc", "degree/square second, degree/square millisecond, degree/square microsecond, degree/square nanosecond, degree/square minute, degree/square hour, degree/square day, degree/square week, degree/square month, degree/square year, radian/square second, radian/square millisecond, radian/square microsecond, radian/square nanosecond, radian/square minute, radian/square hour [rad/h2], radian/square day [rad/d2], radian/square week, radian/square month, radian/square year [rad/y2], grad/square second, grad/square millisecond, grad/square microsecond, grad/square nanosecond, gon/square second, minute/square second, minute/square millisecond, minute/square microsecond, minute/square nanosecond, second/square second, second/square millisecond, second/square microsecond, second/square nanosecond, sign/square second, sign/square millisecond, sign/square microsecond, sign/square nanosecond, sign/square minute, sign/square hour, sign/square day, sign/square week, sign/square month, sign/square year, mil/square second, mil/square millisecond, mil/square microsecond, mil/square nanosecond, mil/square minute, mil/square hour, mil/square day, mil/square week, mil/square month, mil/square year, revolution/square second, revolution/square millisecond, revolution/square microsecond, revolution/square nanosecond, revolution/square minute, revolution/square hour, revolution/square day, revolution/square week, revolution/square month, revolution/square year, circle/square second, turn/square second");
                db.update("status", data, "name='Acceleration - Angular'", null);
                data.clear();
                data.put("loc", "mol/cubic meter (mol/m3), mol/liter (mol/L), mol/cubic centimeter, mol/cubic millimeter, kilomol/cubic meter (kmol/m3), kilomol/liter (kmol/L), kilomol/cubic centimeter, kilomol/cubic millimeter, millimole/cubic meter, millimole/liter (mmol/L), millimole/cubic centimeter, millimole/cubic millimeter, millimole/milliliter, micromole/liter (umol/l), micromol/milliliter (umol/mL), micromol/microliter (umol/uL), picomol/microliter (pmol/uL), picomol/milliliter (pmol/mL), picomole/liter (pmol/l), nanomole/liter (nmol/l), nanomole/milliliter (nmol/mL), nanomole/microliter (nmol/uL), Mole (M), milliMole (mM), microMole (uM), nanoMole (nM), picoMole (pM)");
                db.update("status", data, "name='Concentration - Molar'", null);
                data.clear();
                data.put("loc", "ampere turn, kiloampere turn, megaampere turn, milliampere turn, abampere turn, microampere turn, gilbert, milligilbert");
                db.update("status", data, "name='Magnetomotive Force'", null);
                data.clear();
                data.put("loc", "coulomb/square meter, coulomb/square decimeter, coulomb/square centimeter, coulomb/square millimeter, coulomb/square micrometer, coulomb/square nanometer, kilocoulomb/square meter, millicoulomb/square meter, millicoulomb/square millimeter, millicoulomb/square micrometer, millicoulomb/square nanometer, microcoulomb/square nanometer, nanocoulomb/square nanometer, picocoulomb/square nanometer, elementary charge/square nanometer, farady (C12)/square meter, EMU of charge/square meter, franklin/square meter, megacoulomb/square meter, megacoulomb/square kilometer, statcoulomb/square nanometer, abcoulomb/square nanometer, ampere hour/square meter, ampere hour/square decimeter, ampere hour/square centimeter, ampere minute/square meter, ampere minute/square decimeter, ampere second/square meter, coulomb/square yard, coulomb/square foot, coulomb/square inch, kilocoulomb/square yard, millicoulomb/square yard, millicoulomb/square foot, millicoulomb/square inch, megacoulomb/square mile, megacoulomb/square yard, ampere hour/square yard, ampere hour/square foot, ampere hour/square inch, ampere minute/square yard, ampere minute/square foot, ampere minute/square inch, ampere second/square inch");
                db.update("status", data, "name='Surface Charge Density'", null);
                data.clear();
                // The \t characters are stored as tabs inside the list.
                data.put("loc", "ampere/meter\t, ampere/millimeter\t, milliampere/meter\t, milliampere/millimeter\t, microampere/meter\t, microampere/millimeter, ampere/yard, ampere/foot, ampere/inch\t, ampere turn/meter\t, kiloampere/meter\t, oersted");
                db.update("status", data, "name='Magnetic Field Strength'", null);
                data.clear();
                data.put("loc", "tesla (T), millitesla (mT), microtesla (uT), gauss (Gs), gamma, weber/square meter (Wb/m2), weber/square kilometer, weber/square decimeter, weber/square centimeter, weber/square millimeter, weber/square micrometer, weber/square nanometer, weber/square mile (Wb/mi2), weber/square yard (Wb/yd2), weber/square foot (Wb/ft2), weber/square inch (Wb/in2), milliweber/square meter, milliweber/square kilometer, milliweber/square decimeter, milliweber/square centimeter, milliweber/square millimeter, milliweber/square micrometer, milliweber/square nanometer, milliweber/square mile, milliweber/square yard, milliweber/square foot, milliweber/square inch, microweber/square meter, microweber/square kilometer, microweber/square decimeter, microweber/square centimeter, microweber/square millimeter, microweber/square micrometer, microweber/square nanometer, microweber/square mile, microweber/square yard, microweber/square foot, microweber/square inch, unit pole/square meter, unit pole/square kilometer, unit pole/square decimeter, unit pole/square centimeter, unit pole/square millimeter, unit pole/square micrometer, unit pole/square nanometer, unit pole/square mile, unit pole/square yard, unit pole/square foot, unit pole/square inch, line/square meter, line/square kilometer, line/square decimeter, line/square centimeter, line/square millimeter, line/square micrometer, line/square nanometer, line/square mile, line/square yard, line/square foot, line/square inch, maxwell/square meter");
                db.update("status", data, "name='Magnetic Flux Density'", null);
                data.clear();
                data.put("loc", "coulomb/cubic meter (C/m3), coulomb/liter (C/L), coulomb/milliliter (C/mL), coulomb/microliter (C/uL), abcoulomb/cubic meter, abcoulomb/liter (abC/L), abcoulomb/milliliter, abcoulomb/microliter, ampere-second/cubic meter, ampere-second/liter (A.s/L), ampere-hour/cubic kilometer, ampere-hour/cubic meter, ampere-minute/cubic meter, ampere-minute/liter (A.min/L), ESU of charge/microliter, ESU of charge/milliliter, franklin/microliter (Fr/uL), franklin/milliliter (Fr/mL), kilocoulomb/cubic meter, megacoulomb/cubic kilometer, microcoulomb/microliter, microcoulomb/milliliter, millicoulomb/cubic meter, millicoulomb/liter (mC/L), millicoulomb/cubic centimeter, nanocoulomb/cubic centimeter, nanocoulomb/microliter, nanocoulomb/milliliter, picocoulomb/microliter, statcoulomb/microliter, statcoulomb/milliliter, statcoulomb/cubic inch, abcoulomb/cubic foot, abcoulomb/cubic yard, coulomb/cubic foot (C/ft3), coulomb/cubic inch (C/in3), coulomb/cubic yard (C/yd3), ampere-second/cubic foot, ampere-second/cubic inch, ampere-second/cubic yard, ampere-hour/cubic yard, ampere-minute/cubic foot, ampere-minute/cubic yard, kilocoulomb/cubic foot, kilocoulomb/cubic yard, microcoulomb/cubic foot, microcoulomb/cubic inch, microcoulomb/cubic yard, millicoulomb/cubic foot, millicoulomb/cubic inch, millicoulomb/cubic yard, nanocoulomb/cubic inch");
                db.update("status", data, "name='Volume Charge Density'", null);
                data.clear();
                data.put("loc", "ampere/square meter (A/m2), ampere/square kilometer, ampere/square decimeter, ampere/square centimeter, ampere/square millimeter, ampere/square micrometer, ampere/square nanometer, kiloampere/square meter, kiloampere/square decimeter, kiloampere/square centimeter, kiloampere/square millimeter, kiloampere/square micrometer, kiloampere/square nanometer, milliampere/square meter, microapmere/square meter, megaampere/square meter, biot/square meter (Bi/m2), abampere/square meter, statampere/square micrometer, statampere/square nanometer, kiloampere/square yard, kiloampere/square foot, kiloampere/square inch, ampere/square yard (A/yd2), ampere/square foot (A/ft2), ampere/square inch (A/in2)");
                db.update("status", data, "name='Surface Current Density'", null);
                data.clear();
                data.put("loc", "degree/second, degree/millisecond, degree/microsecond, degree/nanosecond, degree/minute, degree/hour, degree/day, radian/second [rad/s], radian/millisecond [rad/ms], radian/microsecond [rad/us], radian/nanosecond [rad/ns], radian/minute [rad/min], radian/hour [rad/h], radian/day [rad/d], grad/second, grad/millisecond, grad/microsecond, grad/nanosecond, grad/minute, grad/hour, gon/second, gon/millisecond, gon/microsecond, gon/nanosecond, gon/minute, gon/hour, minute/second, minute/millisecond, minute/microsecond, minute/nanosecond, minute/minute, minute/hour, minute/day, second/second, second/millisecond, second/microsecond, second/nanosecond, sign/second, mil/second, circle/second, circle/millisecond, circle/microsecond, circle/nanosecond, circle/minute, circle/hour, circle/day, circle/week, circle/month, circle/year");
                db.update("status", data, "name='Velocity - Angular'", null);
                data.clear();
                data.put("loc", "abcoulomb/meter (abC/m), ampere-hour/centimeter, ampere-hour/kilometer, ampere-hour/meter (A.h/m), ampere-hour/micrometer, ampere-hour/millimeter, ampere-second/centimeter, ampere-second/kilometer, ampere-second/meter (A.s/m), ampere-second/micrometer, ampere-second/millimeter, ampere-second/nanometer, coulomb/centimeter (C/cm), coulomb/meter (C/m), coulomb/micrometer (C/um), coulomb/millimeter (C/mm), coulomb/nanometer (C/nm), kilocoulomb/kilometer, kilocoulomb/meter (kC/m), kilocoulomb/micrometer, megacoulomb/kilometer, megacoulomb/meter (MC/m), microcoulomb/meter (uC/m), microcoulomb/micrometer, microcoulomb/millimeter, microcoulomb/nanometer, millicoulomb/meter (mC/m), nanocoulomb/meter (nC/m), elementary charge/nanometer, EMU of charge/meter, ESU of charge/meter, farady (C12)/yard, farady (C12)/foot, farady (C12)/inch, farady (C12)/kilometer, farady (C12)/meter, farady (C12)/millimeter, franklin/yard (Fr/yd), franklin/foot (Fr/ft), franklin/inch (Fr/in), franklin/meter (Fr/m), franklin/centimeter (Fr/cm), franklin/micrometer (Fr/um), franklin/millimeter (Fr/mm), franklin/nanometer (Fr/nm), kilocoulomb/foot (kC/ft), kilocoulomb/inch (kC/in), kilocoulomb/yard (kC/yd), megacoulomb/yard (MC/yd), microcoulomb/foot (uC/ft), microcoulomb/inch (uC/in), microcoulomb/yard (uC/yd), millicoulomb/yard (mC/yd), ampere-second/foot (A.s/ft), ampere-second/inch (A.s/in), ampere-hour/yard (A.h/yd), ampere-hour/foot (A.h/ft), ampere-hour/inch (A.h/in), ampere-second/yard (A.s/yd), coulomb/foot (C/ft), coulomb/inch (C/in), coulomb/yard (C/yd), statcoulomb/meter (stC/m)");
                db.update("status", data, "name='Linear Charge Density'", null);
                data.clear();
                data.put("loc", "volt/meter (V/m), volt/kilometer (V/km), volt/centimeter (V/cm), volt/millimeter (V/mm), volt/micrometer (V/um), volt/nanometer (V/nm), watt/ampere/meter (W/A/m), watt/ampere/kilometer, watt/ampere/centimeter, watt/ampere/millimeter, watt/ampere/micrometer, watt/ampere/nanometer, kilovolt/meter (kV/m), kilovolt/kilometer (kV/km), megavolt/meter (MV/m), megavolt/kilometer (MV/km), millivolt/meter (mV/m), millivolt/millimeter, millivolt/micrometer, millivolt/nanometer (mV/nm), microvolt/meter (uV/m), microvolt/kilometer (uV/km), microvolt/centimeter, microvolt/millimeter, microvolt/micrometer, microvolt/nanometer (uV/nm), abvolt/meter (abV/m), abvolt/centimeter (abV/cm), abvolt/millimeter (abV/mm), abvolt/micrometer (abV/um), abvolt/nanometer (abV/nm), statvolt/meter (stV/m), statvolt/millimeter (stV/mm), statvolt/micrometer (stV/um), statvolt/nanometer (stV/nm), watt/ampere/yard (W/A/yd), watt/ampere/foot (W/A/ft), watt/ampere/inch (W/A/in), kilovolt/mile (kV/mi), kilovolt/yard (kV/yd), kilovolt/foot (kV/ft), kilovolt/inch (kV/in), megavolt/mile (MV/mi), megavolt/yard (MV/yd), megavolt/foot (MV/ft), megavolt/inch (MV/in), millivolt/yard (mV/yd), millivolt/foot (mV/ft), millivolt/inch (mV/in), microvolt/yard (uV/yd), microvolt/foot (uV/ft), microvolt/inch (uV/in), abvolt/yard (abV/yd), abvolt/foot (abV/ft), abvolt/inch (abV/in), volt/yard (V/yd), volt/foot (V/ft), volt/inch (V/in)");
                db.update("status", data, "name='Electric Field'", null);
                data.clear();
                data.put("loc", "ohm meter (ohm.m), ohm kilometer (ohm.km), ohm centimeter (ohm.cm), ohm millimeter (ohm.mm), ohm micrometer (ohm.um), ohm nanometer (ohm.nm), milliohm meter (mohm.m), milliohm centimeter (mohm.cm), milliohm millimeter (mohm.mm), milliohm micrometer (mohm.um), milliohm nanometer (mohm.nm), kiloohm meter (Kohm.m), kiloohm kilometer (Kohm.km), megaohm meter (Mohm.m), microohm meter (uohm.m), microohm centimeter (uohm.cm), microohm millimeter (uohm.mm), microohm micrometer (uohm.um), microohm nanometer (uohm.nm), volt/ampere meter (V/A.m), volt/ampere kilometer, volt/ampere centimeter, volt/ampere millimeter, volt/ampere micrometer, volt/ampere nanometer, meter/siemens (m/S), kilometer/siemens (km/S), centimeter/siemens (cm/S), millimeter/siemens (mm/S), micrometer/siemens (um/S), nanometer/siemens (nm/S), abohm meter, abohm centimeter, abohm millimeter, abohm micrometer, abohm nanometer, EMU of resistance meter, EMU of resistance millimeter, EMU of resistance micrometer, EMU of resistance nanometer, statohm micrometer, statohm nanometer, ESU of resistance nanometer, ohm yard (ohm.yd), ohm foot (ohm.ft), ohm inch (ohm.in), kiloohm yard (Kohm.yd), kiloohm foot (Kohm.ft), kiloohm inch (Kohm.in), megaohm yard (Mohm.yd), megaohm foot (Mohm.ft), megaohm inch (Mohm.in), volt/ampere yard (V/A.yd), volt/ampere foot (V/A.ft), volt/ampere inch (V/A.in), kiloohm mile (Kohm.mi), yard/siemens (yd/S), foot/siemens (ft/S), inch/siemens (in/S)");
                db.update("status", data, "name='Resistivity'", null);
                data.clear();
                data.put("loc", "ampere/meter (A/m), ampere/centimeter (A/cm), ampere/millimeter (A/mm), ampere/micrometer (A/um), ampere/nanometer (A/nm), ampere/yard (A/yd), ampere/foot (A/ft), ampere/inch (A/in), kiloampere/meter (kA/m), kiloampere/centimeter, kiloampere/millimeter, kiloampere/micrometer, kiloampere/nanometer, kiloampere/yard (kA/yd), kiloampere/foot (kA/ft), kiloampere/inch (kA/in), milliampere/meter (mA/m), milliampere/centimeter, milliampere/millimeter, milliampere/micrometer, milliampere/nanometer, milliampere/yard (mA/yd), milliampere/foot (mA/ft), milliampere/inch (mA/in), microapmere/meter (uA/m), microapmere/centimeter, microapmere/millimeter, microapmere/micrometer, microapmere/nanometer, microapmere/yard (uA/yd), microapmere/foot (uA/ft), microapmere/inch (uA/in), megaampere/meter (MA/m), megaampere/centimeter, megaampere/millimeter, megaampere/micrometer, megaampere/nanometer, megaampere/yard (MA/yd), megaampere/foot (MA/ft), megaampere/inch (MA/in), biot/meter (Bi/m), biot/centimeter (Bi/cm), biot/millimeter (Bi/mm), biot/micrometer (Bi/um), biot/nanometer (Bi/nm), biot/yard (Bi/yd), biot/foot (Bi/ft), biot/inch (Bi/in), abampere/meter (abA/m), abampere/centimeter (abA/cm), abampere/millimeter (abA/mm), abampere/micrometer (abA/um), abampere/nanometer (abA/nm), abampere/yard (abA/yd), abampere/foot (abA/ft), abampere/inch (abA/in), statampere/meter (stA/m), statampere/centimeter, statampere/millimeter, statampere/micrometer, statampere/nanometer, statampere/yard (stA/yd), statampere/foot (stA/ft), statampere/inch (stA/in)");
                db.update("status", data, "name='Linear Current Density'", null);
                data.clear();

            }
            if (oldVersion < 46) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Amount of Substance','millimole(mmol), mol(mol), gram-mole(g-mol), kilomole(kmol), pound mole(lb-mol),','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Speed of Wind','Beaufort Sea State, MPH, KM/H, Sea Surface Condition, Sailors Term, Effects on Land, Wave Height (meters), Wave Height (ft), Knots','times','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num) values ('Luminous Energy','Lumen hour (lm\u00b7h), Lumen minute (lm\u00b7min), Lumen second (lm\u00b7s), Talbot (T)','times','0','0','0')");
            }
            if (oldVersion < 47) {
                // ADD COLUMN gives every existing row the default, so rows inserted before this
                // step read '0' here. The inserts from the step for 49 onward name from_unit and
                // to_unit. They would fail with no such column if this step had not already run on
                // the same path. SQLite rejects adding a column that already exists, so this
                // relies on the guard running it once.
                db.execSQL("ALTER TABLE status ADD COLUMN from_unit Integer DEFAULT '0'");
                db.execSQL("ALTER TABLE status ADD COLUMN to_unit Integer DEFAULT '0'");
            }
            if (oldVersion < 48) {
                // from_fav and to_fav are added here, after from_unit and to_unit. The step-49
                // inserts list all four.
                db.execSQL("ALTER TABLE status ADD COLUMN from_fav text DEFAULT '0'");
                db.execSQL("ALTER TABLE status ADD COLUMN to_fav text DEFAULT '0'");
            }
            if (oldVersion < 49) {
                // One value per named column: the name, loc, 'times' and seven '0's for fav, ts,
                // used_num, from_unit, to_unit, from_fav and to_fav. A count mismatch throws and
                // rolls back the whole upgrade.
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav) values ('Delay and Frequency','Notes, hz,ms','times','0','0','0','0','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav) values ('Musical Notes','Notes, frequency,wavelength','times','0','0','0','0','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav) values ('Water Hardness','milligrammes per litre (mg/l) as calcium (Ca), parts per million (ppm) as calcium (Ca), milligrammmes per litre (mg/l) as calcium carbonate (CaCO3), parts per million(ppm) as calcium carbonate(CaCO3), English (Clark) degrees (grains per Imperial gallon), German degrees, French degrees, USA degrees (grains per US gallon), milli-equivalents per litre (meq/l or mval/l)','times','0','0','0','0','0','0','0')");

            }
            if (oldVersion < 50) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav) values ('Circle Solver','Area,Diameter,Circumference','times','0','0','0','0','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav) values ('Nails','Barb Shank,Standard Box, Finishing','times','0','0','0','0','0','0','0')");

            }
            if (oldVersion < 51) {
                // category is added here. Every insert from the step for 52 names it as an
                // eleventh column, with eight '0' values after 'times'.
                db.execSQL("ALTER TABLE status ADD COLUMN category text DEFAULT '0'");
                // CREATE TABLE without IF NOT EXISTS throws if a categories table is already
                // present, which would roll back the whole upgrade.
                db.execSQL("create table categories (_id integer primary key autoincrement, title text not null, created long, modified long, info text);");
            }

            if (oldVersion < 52) {
                // Eleven columns and eleven values, including category. Leaving out category would
                // still insert, with category taking its default '0'.
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Hardness','HV: Vickers Hardness, HB: Brinell Hardness 10 mm C-ball 3000 kgf, HK: Knoop Hardness 500 gf and over, HRA: Rockwell A Hardness 60 kgf., HRB: Rockwell B Hardness 100 kgf., HRC: Rockwell C Hardness 150 kgf., HRD: Rockwell D Hardness 100 kgf., HR15N: Rockwell Superficial 15 kgf., HR30N: Rockwell Superficial 30 kgf., HR45N: Rockwell Superficial 45 kgf., HSc: Scleroscope Hardness','times','0','0','0','0','0','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('American Sign Language','American Sign Language','times','0','0','0','0','0','0','0','0')");

            }
            if (oldVersion < 53) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Latitude and Longitude','latitude, longitude, Degrees, Minutes, Seconds, Decimal Degrees','times','0','0','0','0','0','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Drill Tap Sizes','Tap size, Diameter (in), Diameter (mm), Thread count (TPI), Thread pitch (mm), Tap drill size','times','0','0','0','0','0','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Drill Bit Sizes','Fractional Inch, Number, Letter, Metric','times','0','0','0','0','0','0','0','0')");

            }
            if (oldVersion < 54) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Country Flags','flags','times','0','0','0','0','0','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Bed Sizes','bed','times','0','0','0','0','0','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Syringe Needle Gauge','Needle Gauge, OD, ID, Wall, Syringe','times','0','0','0','0','0','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Wrench Sizes','Bolt Diameter, standard, metric','times','0','0','0','0','0','0','0','0')");
            }
            if (oldVersion < 55) {
                // This needs the history table to exist already. ADD COLUMN on a missing table
                // throws and rolls back the whole upgrade.
                db.execSQL("ALTER TABLE history ADD COLUMN pinned text DEFAULT '0'");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Body Jewelry Gauge','Gauge,Fractional size,Inches,Millimeters','times','0','0','0','0','0','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Lumber - Softwood','nominal size, actual size, weight','times','0','0','0','0','0','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Lumber - Hardwood','nominal size, actual size, weight','times','0','0','0','0','0','0','0','0')");

            }

            if (oldVersion < 56) {
                // This alters the same history table as the step for 55. On any path from below
                // 55, that step has run first.
                db.execSQL("ALTER TABLE history ADD COLUMN p_id text long DEFAULT '0'");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Richter Magnitude Scale','Magnitude,Mercalli intensity','times','0','0','0','0','0','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('CSS Font Size','Points,Pixels,Ems,Percent,Keyword','times','0','0','0','0','0','0','0','0')");
            }

            if (oldVersion < 57) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Android DPI','xxxhdpi,xxhdpi,xhdpi,hdpi,mdpi,ldpi,tvdpi','times','0','0','0','0','0','0','0','0')");

            }
            if (oldVersion < 58) {
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Bullet Kinetic Energy','bullet, firearm, mass, grains, velocity','times','0','0','0','0','0','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Recoil Energy','bullet, firearm, mass, grains, velocity','times','0','0','0','0','0','0','0','0')");
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Wine Bottle Sizes','Piccolo, Chopine, Demi, Tenth, Jennie, Clavelin, Standard, Fifth, Litre, Magnum, Marie Jeanne, Jeroboam (a.k.a. Double Magnum), Rehoboam, Imperial, Methuselah, Salmanazar, Balthazar, Nebuchadnezzar, Melchior, Solomon, Sovereign, Primat or Goliath, Melchizedek','times','0','0','0','0','0','0','0','0')");
                }
            if(oldVersion < 59){
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Time - Weekday Calculator','days, year, month','times','0','0','0','0','0','0','0','0')");
            }
            if(oldVersion < 60){
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Time - Week Number','week, days, year, month','times','0','0','0','0','0','0','0','0')");
            }
            if(oldVersion < 61){
                db.execSQL("insert into status (name,loc,used,fav,ts, used_num,from_unit,to_unit,from_fav,to_fav,category) values ('Battery Charge Time','mAh,mA,battery capacity,charging current,energy loss','times','0','0','0','0','0','0','0','0')");
            }
            else {
                db.execSQL("DROP TABLE IF EXISTS status");
                onCreate(db);
            }
        }
	}

	/**
	 * Constructor - takes the context to allow the database to be
	 * opened/created
	 * 
	 * @param ctx
	 *            Context within which to work
	 */
	public listDB(Context ctx) {
		this.mCtx = ctx;
	}

	/**
	 * Open the database. If it cannot be opened, try to create a new
	 * instance of the database. If it cannot be created, throw an exception to
	 * signal the failure
	 * 
	 * @return this (self reference, allowing this to be chained in an
	 *         initialization call)
	 * @throws SQLException
	 *             if the database could be neither opened or created
	 */
	public listDB open() throws SQLException {
		// getWritableDatabase may create or upgrade the file on first use, and throws if the
		// database cannot be opened for writing.
		mDbHelper = new DatabaseHelper(mCtx);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}


	public static final String KEY_ROWID = "_id";
	public static final String KEY_TITLE = "title";
	public static final String KEY_CREATED = "created";
	public static final String KEY_DATA = "data";
	public static final String KEY_PIN = "pinned";
	public static final String KEY_PID = "p_id";
	public static final String KEY_MODIFIED = "modified";
	public static final String KEY_INFO = "info";
	public static String KEY_NAME = "name";
	public static final String KEY_USED = "used";
	public static final String KEY_LOCATION = "loc";
	public static final String KEY_FAV = "fav";
	public static final String KEY_TIME = "ts";
	public static final String KEY_USEDNUM = "used_num";
	public static final String KEY_FROM_UNIT = "from_unit";
	public static final String KEY_TO_UNIT = "to_unit";
	public static final String KEY_FROM_FAV = "from_fav";
	public static final String KEY_TO_FAV = "to_fav";
	public static final String KEY_CATEGORY = "category";
	
	private static long timestamp = System.currentTimeMillis()/1000;

	/**
	 * Sorting 1 returns all rows by name, A to Z. Sorting 2 returns only rows with fav=1, by name.
	 * Any other value returns all rows by name, Z to A.
	 */
	public Cursor fetchDecks(int sorting) {
		switch (sorting) {
			case 1:
				return mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_NAME,
						KEY_LOCATION, KEY_USED, KEY_FAV, KEY_TIME, KEY_USEDNUM, KEY_CATEGORY}, null, null, null, null, KEY_NAME + " ASC", null);
			case 2:
				return mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_NAME,
						KEY_LOCATION, KEY_USED, KEY_FAV, KEY_TIME, KEY_USEDNUM, KEY_CATEGORY}, KEY_FAV + "="+1, null, null, null, KEY_NAME + " ASC", null);
			default:
				return mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_NAME,
						KEY_LOCATION, KEY_USED, KEY_FAV, KEY_TIME, KEY_USEDNUM, KEY_CATEGORY}, null, null, null, null, KEY_NAME + " DESC", null);
		}

	}

	/**
	 * Sorting 1 orders by name, 2 most used first, 3 least used first, 4 newest ts first, and
	 * anything else by name.
	 */
	public Cursor fetchCats(String cat, int sorting) {
		// sqlEscapeString quotes cat and doubles any embedded quote, so the category compares as a
		// literal with exact equality.
		String new_string = DatabaseUtils.sqlEscapeString(cat);
		switch (sorting) {
			case 1:
				return mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_NAME,
						KEY_LOCATION, KEY_USED, KEY_FAV, KEY_TIME, KEY_USEDNUM, KEY_CATEGORY}, KEY_CATEGORY + "=" + new_string, null, null, null, KEY_NAME + " ASC", null);
			case 2:
				return mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_NAME,
						KEY_LOCATION, KEY_USED, KEY_FAV, KEY_TIME, KEY_USEDNUM, KEY_CATEGORY}, KEY_CATEGORY + "=" + new_string, null, null, null, "used_num DESC", null);
			case 3:
				return mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_NAME,
						KEY_LOCATION, KEY_USED, KEY_FAV, KEY_TIME, KEY_USEDNUM, KEY_CATEGORY}, KEY_CATEGORY + "=" + new_string, null, null, null, "used_num ASC", null);
			case 4:
				return mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_NAME,
						KEY_LOCATION, KEY_USED, KEY_FAV, KEY_TIME, KEY_USEDNUM, KEY_CATEGORY}, KEY_CATEGORY + "=" + new_string, null, null, null, "ts DESC", null);
			default:
				return mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_NAME,
						KEY_LOCATION, KEY_USED, KEY_FAV, KEY_TIME, KEY_USEDNUM, KEY_CATEGORY}, KEY_CATEGORY + "=" + new_string, null, null, null, KEY_NAME + " ASC", null);
		}

	}

	/**
	 * Sorting 1 and unknown values give newest first, 2 oldest first, 3 by title, and 4 only
	 * pinned rows, newest first.
	 */
	public Cursor fetchHistory(int sorting) {
		switch (sorting) {
			case 1:
				return mDb.query(HISTORY_TABLE, new String[] {KEY_ROWID, KEY_TITLE, KEY_CREATED, KEY_DATA,KEY_PIN}, null, null, null, null, KEY_CREATED + " DESC", null);
			case 2:
				return mDb.query(HISTORY_TABLE, new String[] {KEY_ROWID, KEY_TITLE, KEY_CREATED, KEY_DATA,KEY_PIN}, null, null, null, null, KEY_CREATED + " ASC", null);
			case 3:
				return mDb.query(HISTORY_TABLE, new String[] {KEY_ROWID, KEY_TITLE, KEY_CREATED, KEY_DATA,KEY_PIN}, null, null, null, null, KEY_TITLE + " ASC", null);
			case 4:
				return mDb.query(HISTORY_TABLE, new String[] {KEY_ROWID, KEY_TITLE, KEY_CREATED, KEY_DATA,KEY_PIN}, KEY_PIN + " LIKE 1", null, null, null, KEY_CREATED + " DESC", null);
		}
		return mDb.query(HISTORY_TABLE, new String[] {KEY_ROWID, KEY_TITLE, KEY_CREATED, KEY_DATA,KEY_PIN}, null, null, null, null, KEY_CREATED + " DESC", null);

	}
	public Cursor fetchCategories() {

		return mDb.query(CATEGORY_TABLE, new String[] {KEY_ROWID, KEY_TITLE, KEY_CREATED,
				KEY_MODIFIED, KEY_INFO}, null, null, null, null, KEY_TITLE + " ASC", null);

	}
	
	/**
	 * Moves every status row in category cat_name to cat_name2, matching the name exactly. The row
	 * count is not returned.
	 */
	public void updateCategory(String cat_name,String cat_name2) {
		ContentValues cv = new ContentValues();
		cv.put(KEY_CATEGORY, cat_name2);
		mDb.update(DATABASE_TABLE, cv, KEY_CATEGORY + "=?", new String[] { cat_name });

	}
	
	/**
	 * Removes only the categories row. Status rows still hold the category text.
	 */
	public boolean deleteCategory(long rowId) {

		return mDb.delete(CATEGORY_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
	}
	
	/**
	 * Renaming the title does not touch status rows. Call updateCategory(String, String) to move
	 * them as well.
	 */
	public boolean updateCategoryName(long rowId, String title) {

		ContentValues args = new ContentValues();
		args.put(KEY_TITLE, title);
		return mDb.update(CATEGORY_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
	}

	public int getCategoryCount(String title) {
	    String countQuery = "SELECT COUNT(*) FROM " + DATABASE_TABLE + " WHERE " + KEY_CATEGORY + "=?";
	    Cursor cursor = mDb.rawQuery(countQuery, new String[] { title });
	    if(cursor.moveToFirst()){
	    	return cursor.getInt(0);
	    }
		return cursor.getInt(0);
	}
	
	/**
	 * Returns how many categories have exactly this title. 0 means the title is not taken.
	 */
	public int checkExisting(String title) {
	    String countQuery = "SELECT COUNT(*) FROM " + CATEGORY_TABLE + " WHERE " + KEY_TITLE + "=?";
	    Cursor cursor = mDb.rawQuery(countQuery, new String[] { title });
	    if(cursor.moveToFirst()){
	    	return cursor.getInt(0);
	    }
		return cursor.getInt(0);
	}
	
	public Cursor fetchDeck(long rowId) throws SQLException {

		// The cursor is left on its first row. If rowId does not exist, the cursor is empty, so
		// callers must check getCount() before reading.
		Cursor mCursor =

			mDb.query(true, DATABASE_TABLE, new String[] {KEY_ROWID, KEY_NAME,
				KEY_LOCATION,KEY_USED,KEY_FAV, KEY_TIME, KEY_USEDNUM, KEY_FROM_UNIT, KEY_TO_UNIT, KEY_FROM_FAV, KEY_TO_FAV}, KEY_ROWID + "="
					+ rowId, null, null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;

	}

	/**
	 * Deletes a single history row by _id.
	 */
	public boolean deleteDeck(long rowId) {

		return mDb.delete(HISTORY_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
	}


	public Cursor searchDB(String search){
		String searchString = "%"+search+"%";
		// The wildcards are added before escaping, so they stay active. A % or _ typed into the
		// search also acts as a wildcard.
		String new_string = DatabaseUtils.sqlEscapeString(searchString);
		String filter = KEY_NAME + " LIKE " + new_string + " OR " + KEY_LOCATION + " LIKE " + new_string +  " AND " + KEY_LOCATION + " NOT LIKE " + "'%int_generator%'";

		return mDb.query(true, DATABASE_TABLE, new String[] {KEY_ROWID, KEY_NAME,KEY_LOCATION,KEY_USED,KEY_FAV, KEY_TIME, KEY_USEDNUM},
				filter, null, null, null, KEY_NAME + " ASC", null);
	}

	
	public Cursor searchHistory(String search){
		String searchString = "%"+search+"%";
		String new_string = DatabaseUtils.sqlEscapeString(searchString);
		// Matches the search text anywhere in either the title or the data.
		String filter = KEY_TITLE + " LIKE " + new_string + " OR " + KEY_DATA + " LIKE " + new_string;

		return mDb.query(true, HISTORY_TABLE, new String[] {KEY_ROWID, KEY_TITLE,KEY_CREATED,KEY_DATA,KEY_PIN},
				filter, null, null, null, KEY_CREATED + " DESC", null);
	}
	
	public Cursor fetchHistoryDeck(long rowId) throws SQLException {

		Cursor mCursor =

			mDb.query(true, HISTORY_TABLE, new String[] {KEY_ROWID, KEY_TITLE,
				KEY_CREATED,KEY_DATA,KEY_PIN,KEY_PID}, KEY_ROWID + "=" + rowId, null,
				null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;

	}
	
	public Cursor fetchCat(long rowId) throws SQLException {

		Cursor mCursor =

			mDb.query(true, CATEGORY_TABLE, new String[] {KEY_ROWID, KEY_TITLE, 
				KEY_CREATED, KEY_MODIFIED, KEY_INFO}, KEY_ROWID + "=" + rowId, null,
				null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;

	}
	

	public void close() {
		// This closes the database too. Call open() again before any further use.
		mDbHelper.close();
	}

}
