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
	    	int mResult = cursor.getInt(0);
			return mResult;
	    }
	    
		int res = cursor.getInt(0);
		return res;
	}
	
	public int getCatCount(String category) {
		// This is a substring match: "Len" also counts rows in "Length". A % or _ inside category
		// acts as a wildcard. getCategoryCount uses exact equality instead.
		String countQuery = "SELECT COUNT(*) FROM " + DATABASE_TABLE + " WHERE " + KEY_CATEGORY + " LIKE ?";

		Cursor cursor = mDb.rawQuery(countQuery, new String[] { "%" + category + "%" });
		if(cursor.moveToFirst()) {
			int mResult = cursor.getInt(0);
			return mResult;
		}
		int res = cursor.getInt(0);
		return res;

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
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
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
	    	int mResult = cursor.getInt(0);
			return mResult;
	    }
		int res = cursor.getInt(0);
		return res;
	}
	
	/**
	 * Returns how many categories have exactly this title. 0 means the title is not taken.
	 */
	public int checkExisting(String title) {
	    String countQuery = "SELECT COUNT(*) FROM " + CATEGORY_TABLE + " WHERE " + KEY_TITLE + "=?";
	    Cursor cursor = mDb.rawQuery(countQuery, new String[] { title });
	    if(cursor.moveToFirst()){
	    	int mResult = cursor.getInt(0);
			return mResult;
	    }
		int res = cursor.getInt(0);
		return res;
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
