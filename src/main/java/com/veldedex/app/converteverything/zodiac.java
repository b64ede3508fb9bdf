/*
 * Works out astrology details from a birth date: a Western sun sign with ruling planet, a Chinese
 * animal sign with its element and yin or yang, and a birthstone. The month and day are picked
 * from two list dialogs, which set pos1 and pos2, and the year is typed into edit_months. Tapping
 * the placeholder, the refresh menu item, or any picker leads to convert(), which checks the year
 * against the Chinese New Year table, builds the text with getSign(), shows it, and records the
 * use in listDB. onCreate must run first, because it opens the listDB helper and reads this tool's
 * row from the "id" extra; onDestroy closes the helper. The options menu can also share the
 * result, clear the fields, and toggle the favorite flag.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import java.util.Date;

public class zodiac extends SherlockActivity {
	private TextView first_text, second_text, third_text, text1, text2, text3, 
	text4, precision_text, presText, undo_button, unit_text, t1, t2, t3, value_text,
	placeholder, first_edit;
	private EditText second_edit, third_edit, results, edit_days, edit_weeks, edit_months,
	edit_years, edit5;
	private TableRow trow5, trow2, trow3, trow4, precisionrow;
	private TableLayout tlayout;
	private listDB mDbHelper;
	/**
	 * mRowId is this tool's row in listDB, taken from the "id" extra. isFavorite mirrors the row's
	 * "fav" column as 0 or 1. usenum is the row's use count, raised by one on each successful
	 * convert.
	 */
	private long mRowId, isFavorite, usenum;
	private String use_name;
	
	ArrayList<Long> myArr = new ArrayList<Long>();
	
	/**
	 * Filled by the dialog handlers from the edit fields; text with slashes is divided, so "6/3"
	 * is stored as 2.0.
	 */
	private double cnum, cnum2, cnum3, cnum4, cnum5;
	private int days = 0, weeks = 0, months = 0, years = 0;
	private long start_date;
	private Menu menu;
	
	private int mYear, mMonth, mDay, mHour, mMinute;
    /////Below is references shared preferences
	private String PREF_FILE_NAME = "PrefFile";
    
    String curr;
    
    private DecimalFormat df = new DecimalFormat ("#,##0.##");
    
    String[] units = {};
    double[] film_values = {};
    /**
     * pos1 and pos2 are zero-based picks from the month and day lists, and getSign adds one to
     * each. Both start at 0, so until the user chooses, the date counts as January 1.
     */
    private int pos = 0, pos1 = 0, pos2 = 0, pos3 = 0;
    
    private TextView date_view;
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Check preference and set style accordingly
    	SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		// The theme is applied before super.onCreate and setContentView so the inflated views pick
		// it up. On FROYO and older, the same preference selects Light_DarkActionBar instead of
		// Theme_Sherlock.
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if (theme_pref) {
			int SDK_INT = Build.VERSION.SDK_INT;
			if (SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		} 
		super.onCreate(savedInstanceState);
		if (theme_pref) {
			setContentView(R.layout.depth_dark);
		} else {
			setContentView(R.layout.depth);
		}
		
		// The span covers the whole title, from 0 to s.length(), so every letter uses the
		// BebasNeue face.
		SpannableString s = new SpannableString("Astrology");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Update the action bar title with the TypefaceSpan instance
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
		
		
		first_text = (TextView)findViewById(R.id.Question_text);
		first_text.setText("Camera, film format, or circle of confusion");
		third_text = (TextView)findViewById(R.id.upcoming);
		value_text = (TextView)findViewById(R.id.image_text);
		unit_text = (TextView)findViewById(R.id.TextView02);
		text3 = (TextView)findViewById(R.id.TextView05);
		text4 = (TextView)findViewById(R.id.TextView04);
		presText = (TextView)findViewById(R.id.TextView08);
		
		t1 = (TextView)findViewById(R.id.TextView09);
		t2 = (TextView)findViewById(R.id.TextView10);
		t3 = (TextView)findViewById(R.id.TextView11);
		
		// Field initializers have already run, so focal_length holds the month names and t1 starts
		// on "January". fstop is created with 31 null slots, so this loop must fill it with "1" to
		// "31" before t2 shows fstop[0] and before fstopOptions lists it.
		t1.setText(focal_length[pos1]);
		for (int i =0; i < fstop.length; i++) {
			fstop[i] = Integer.toString(i+1);
		}
		t2.setText(fstop[pos2]);
		precision_text = (TextView)findViewById(R.id.TextView03);
		text1 = (TextView)findViewById(R.id.TextView01);
		text2 = (TextView)findViewById(R.id.TextView06);
		
		trow4 = (TableRow)findViewById(R.id.TableRow03);
		trow3 = (TableRow)findViewById(R.id.TableRow12);
		trow2 = (TableRow)findViewById(R.id.TableRow02);
		trow5 = (TableRow)findViewById(R.id.TableRow05);
		precisionrow = (TableRow)findViewById(R.id.TableRow19);
		placeholder = (TextView)findViewById(R.id.image_placeholder);
		
		first_edit = (TextView)findViewById(R.id.TextDate);
		results = (EditText)findViewById(R.id.results);
		
		edit_days = (EditText)findViewById(R.id.EditText04);
		edit_weeks = (EditText)findViewById(R.id.EditText03);
		edit_months = (EditText)findViewById(R.id.EditText02);
		edit_years = (EditText)findViewById(R.id.EditText01);
		edit5 = (EditText)findViewById(R.id.EditText05);
		
		// The three labels name the inputs. The month and day rows are shown, while the precision
		// row and two other rows are hidden.
		text2.setText("Enter the values below:");
		precision_text.setText("Birth month");
		unit_text.setText("Birth day");
		text1.setText("Birth year");
		trow3.setVisibility(View.VISIBLE);
		trow2.setVisibility(View.VISIBLE);
		
		
	

		
		
		precisionrow.setVisibility(View.GONE);
		trow4.setVisibility(View.GONE);
		trow5.setVisibility(View.GONE);
		tlayout = (TableLayout)findViewById(R.id.TableLayout05);

		mDbHelper = new listDB(this);
		mDbHelper.open();
		//Get the rowId from Intent
		Bundle extras = this.getIntent().getExtras();
		// The launching intent must carry a long "id" extra naming this tool's listDB row.
		mRowId = extras.getLong("id");
		//Using rowID get item information from DB
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// The activity manages the cursor across its lifecycle. The three values are read without
		// moving the cursor, so it must already sit on the row.
		startManagingCursor(nCursor);
		
		//Get isFavorite and used_num information
		isFavorite = nCursor.getLong(nCursor.
				getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.
				getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.
				getColumnIndexOrThrow("used"));

    	//Listener for edit type
    	first_edit.setOnClickListener(new View.OnClickListener() {
    		// Tapping the date text opens the unit list dialog.
    		public void onClick(View v) {
    			unitOptions();
    		}
    	});
    	
    	//Listener for precision button
    	presText.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			precisionOptions();
    		}
    	});
    	
    	t1.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			focalOptions();
    		}
    	});
    	
    	t2.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			fstopOptions();
    		}
    	});
    	
    	t3.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			measureOptions();
    		}
    	});
    	
    	
    	// This runs the same checks as the refresh menu item. A blank year gives a message, a year
    	// below 1900 gives another, and otherwise convert runs and the soft keyboard is hidden.
    	placeholder.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			String s = edit_months.getText().toString();
    			if (!s.equals("")) {
    				// edit_months holds the birth year. 1900 is the lowest year accepted, matching
    				// the first entry of the new-year table. Text that is not an integer shows a
    				// message.
    				try {
    				if (Integer.parseInt(s) < 1900) {
    					Toast.makeText(zodiac.this, "Year must be greater than 1900", Toast.LENGTH_SHORT).show();
    				} else {
    					convert();
        				
    					InputMethodManager imm = (InputMethodManager)getSystemService(
    	                      Context.INPUT_METHOD_SERVICE);
    			     imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
    				}
    				} catch (NumberFormatException e) {
    					Toast.makeText(zodiac.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    				}
    			} 
    			else {
    				Toast.makeText(zodiac.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    			}
    		}
    	});

    	
    
	}
	
	/**
	 * Validates the year, gets the result text from getSign, swaps the placeholder for the result
	 * box, and writes the use to listDB. It returns early with a message on any bad year, so the
	 * use count only grows for results that are actually shown.
	 */
	private void convert() {
    	String sign;
    	try {
    	int year = Integer.parseInt(edit_months.getText().toString());
    	// The upper bound keeps year - 1900 a valid index into cNYstartDate, which getSign reads
    	// by that same index. For example, 1850 fails the first test and shows the range message.
    	if (year < 1900 || year - 1900 >= cNYstartDate.length) {
    		Toast.makeText(zodiac.this, "Year must be between 1900 and " + (1899 + cNYstartDate.length), Toast.LENGTH_SHORT).show();
    		return;
    	}
    	// getSign parses the year and the table entry again, so any NumberFormatException from it
    	// lands in this catch too.
    	sign = getSign();
    	} catch (NumberFormatException e) {
    		Toast.makeText(zodiac.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	
    	
		
		// The placeholder is hidden and the result shown. The clear menu item reverses this.
		placeholder.setVisibility(View.GONE);
		results.setText(""+ sign);
		results.setVisibility(View.VISIBLE);
		
		//Update "used" and "used_num" information (times used)
		long timestamp = System.currentTimeMillis() / 1000;
		// timestamp is in seconds.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		
    	// Update event database to record the usage
    	Cursor note = mDbHelper.fetchDeck(mRowId);
		// updateUsed just above stored ++usenum, so a count of 4 becomes 5 in both the field and
		// the row. The row is fetched again only to read its name, and this cursor is closed at
		// once because it is not managed.
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		
		// The event gets the tool's name, the time in seconds, the shown result text and the row
		// id. dateFormat multiplies such seconds by 1000 to turn them back into a date.
		mDbHelper.createEvent(title, timestamp, results.getText().toString(), mRowId);
	}
	
	
	/**
	 * Set by getSign with Capricorn as 0 and Aquarius through Sagittarius as 1 to 11, in the order
	 * of the checks below.
	 */
	private int signIndex;
	/**
	 * Builds six labelled lines from pos1, pos2 and the year in edit_months. convert must check
	 * the year range first, since the year indexes cNYstartDate directly.
	 */
	private String getSign() {
		int month = pos1 + 1;
		int date = pos2 + 1;
		String sign = null;
		String gov = null;
		// Every check runs in order, and a later match overwrites an earlier one. Each month's
		// "Invalid date" check comes after that month's sign check, so it wins. For February 30,
		// the Pisces test matches first and the next check then replaces the sign with "Invalid
		// date".
		if ((month == 1 && date >= 20) || (month == 2 && date <= 18)) {
			sign = "Aquarius";
			signIndex = 1;
			gov = "Uranus (Saturn)";
		}
		if (month == 1 && date >31) {
			sign = "Invalid date";
		}
		if ((month == 2 && date >= 19) || (month== 3 && date <= 20)) {
			signIndex = 2;
			sign = "Pisces";
			gov = "Neptune (Jupiter)";
		}
		if (month == 2 && date >29) {
			sign = "Invalid date";
		}
		if ((month==3 && date >= 21) || (month==4 && date <= 19)) {
			signIndex = 3;
			sign = "Aries";
			gov = "Mars";
		}
		if (month == 3 && date > 31) {
			sign = "Invalid date";
		}
		if ((month==4 && date >= 20) || (month==5 && date <= 20)) {
			signIndex = 4;
			sign = "Taurus";
			gov = "Venus";
		}
		if (month == 4 && date > 30) {
			sign = "Invalid date";
		}
		if ((month==5 && date >= 21) || (month==6 && date <= 21)) {
			signIndex = 5;
			sign = "Gemini";
			gov = "Mercury";
		}
		if (month == 5 && date > 31) {
			sign = "Invalid date";
		}
		if ((month==6 && date >= 22) || (month==7 && date <= 22)) {
			signIndex = 6;
			sign = "Cancer";
			gov = "Moon";
		}
		if (month == 6 && date > 30) {
			sign = "Invalid date";
		}
		if ((month==7 && date >= 23) || (month==8 && date <= 22)) {
			signIndex = 7;
			sign = "Leo";
			gov = "Sun";
		}
		if (month == 7 && date > 31) {
			sign = "Invalid date";
		}
		if ((month==8 && date >= 23) || (month==9 && date <= 22)) {
			signIndex = 8;
			sign = "Virgo";
			gov = "Mercury";
		}
		if (month == 8 && date > 31) {
			sign = "Invalid date";
		}
		if ((month==9 && date >= 23) || (month==10 && date <= 22)) {
			signIndex = 9;
			sign = "Libra";
			gov = "Venus";
		}
		if (month == 9 && date > 30) {
			sign = "Invalid date";
		}
		if ((month==10 && date >= 23) || (month==11 && date <= 21)) {
			signIndex = 10;
			sign = "Scorpio";
			gov = "Pluto (Mars)";
		}
		if (month == 10 && date > 31) {
			sign = "Invalid date";
		}
		if ((month==11 && date >= 22) || (month==12 && date <= 21)) {
			signIndex = 11;
			sign = "Sagittarius";
			gov = "Jupiter";
		}
		if (month == 11 && date > 30) {
			sign = "Invalid date";
		}
		// Capricorn spans the year's end, so it needs both December 22 onward and January up to
		// the 19th.
		if ((month==12 && date >= 22) || (month==1 && date <= 19)) {
			signIndex = 0;
			sign = "Capricorn";
			gov = "Saturn";
		}
		if (month == 12 && date > 31) {
			sign = "Invalid date";
		}
		
		// Chinese Zodiac calculation
		int m_select = month;
		int d_select = date;
		// The birth year comes from edit_months. It must parse as an int, or convert() shows a
		// message.
		int y_select = Integer.parseInt(edit_months.getText().toString());
		int anYear;
		int edgeMonth, activeYear;
		
		// Dates before the Chinese New Year belong to the previous Chinese year
		edgeMonth = Integer.parseInt(cNYstartDate[y_select - 1900].
				substring(0, cNYstartDate[y_select - 1900].indexOf(".")));
		// Entries are "month.day". For an entry "2.05", a birth on February 3 has the same month
		// and day 3 < 5, so it counts as the previous Chinese year. Any March date is past the
		// edge month and keeps the typed year.
		if (m_select < edgeMonth) {
			activeYear = y_select - 1;
		} else if (m_select == edgeMonth) {
			String edgeDay = cNYstartDate[y_select - 1900].
					substring(cNYstartDate[y_select - 1900].indexOf(".") + 1, 
							cNYstartDate[y_select - 1900].length());
			if (d_select < Integer.parseInt(edgeDay)) {
				activeYear = y_select - 1;
			} else {
				activeYear = y_select;
			}
		} else { // month > edgeMonth
			activeYear = y_select;
		}
		// activeYear drops below 1900 only for a date before the 1900 new year. For example,
		// January 10, 1900 meets the entry "1.31", and 10 < 31 gives 1899, which falls to anYear
		// 0. For 2000 the formula gives 1996 % 12 = 4, which is "Dragon".
		if (activeYear >= 1900) {
			anYear = (activeYear - 4) % 12;
		} else {
			anYear = 0;
		}
		
		//Birthstone
		String Birthstone = null;
		// month comes from the twelve-item month list, so it is always 1 to 12 and Birthstone is
		// never left null.
		switch (month) {
		case 1:
			Birthstone = "Garnet";
			break;
		case 2:
			Birthstone = "Amethyst";
			break;
		case 3:
			Birthstone = "Aquamarine, Heliotrope";
			break;
		case 4:
			Birthstone = "Diamond";
			break;
		case 5:
			Birthstone = "Emerald";
			break;
		case 6:
			Birthstone = "Pearl, Moonstone, Alexandrite";
			break;
		case 7:
			Birthstone = "Ruby";
			break;
		case 8:
			Birthstone = "Peridot";
			break;
		case 9:
			Birthstone = "Sapphire";
			break;
		case 10:
			Birthstone = "Tourmaline, Opal";
			break;
		case 11:
			Birthstone = "Topaz, Citrine";
			break;
		case 12:
			Birthstone = "Tanzanite, Zircon, Turquoise";
		}
		
		String yy = null;
		// The six Yang animals sit at even indices 0, 2, 4, 6, 8 and 10 of zodiac_2, and every odd
		// index is Yin.
		if (zodiac_2[anYear].equals("Rat") || zodiac_2[anYear].equals("Tiger") 
				|| zodiac_2[anYear].equals("Dragon") || zodiac_2[anYear].equals("Horse")
				|| zodiac_2[anYear].equals("Monkey") || zodiac_2[anYear].equals("Dog")) {
			yy = "Yang";
		} else {
			yy = "Yin";
		}
		String ele = null;
		// Each of the twelve animals matches exactly one of these tests, so ele is always set.
		// Rat, Ox and Pig all give Water.
		if (zodiac_2[anYear].equals("Rat") || zodiac_2[anYear].equals("Ox")) {
			ele = "Water";
		}
		if (zodiac_2[anYear].equals("Tiger") || zodiac_2[anYear].equals("Rabbit") ||
				zodiac_2[anYear].equals("Dragon")) {
			ele = "Wood";
		}
		if (zodiac_2[anYear].equals("Snake") || zodiac_2[anYear].equals("Horse") ||
				zodiac_2[anYear].equals("Sheep")) {
			ele = "Fire";
		}
		if (zodiac_2[anYear].equals("Monkey") || zodiac_2[anYear].equals("Rooster") ||
				zodiac_2[anYear].equals("Dog")) {
			ele = "Metal";
		}	
		if (zodiac_2[anYear].equals("Pig")) {
			ele = "Water";
		}
		
		// The last line has no trailing newline, so shared text ends right after the birthstone.
		String s1 =("Zodiac Sun Sign: " + sign + "\n");
		String s2 =("Ruling Planet: " + gov + "\n");
		String s3 =("Chinese Astrological Sign: " + zodiac_2[anYear] + "\n");
		String s4 =("Fixed Element: " + ele + "\n");
		String s5 =("Yin / Yang: " + yy + "\n");
		String s6 =("Birthstone: " + Birthstone);
		
		return s1+s2+s3+s4+s5+s6;   
	}
	
	
	/**
	 * Lists twelve precision choices. Picking one sets presText and df, re-reads the three edit
	 * fields, and converts when all three are filled.
	 */
	public void precisionOptions() {
    	final CharSequence[] items = {"2 decimal points", "3 decimal points", "4 decimal points"
    			, "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points"
    			, "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points",
    			"50 decimal points"};

    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	    	presText.setText(items[item]);
    	    	// Items 0 to 8 give item + 2 optional decimal places, and items 9 to 11 give 15,
    	    	// 20 and 50. For example, item 1 gives "#,##0.###", which formats 1234.5678 as
    	    	// "1,234.568".
    	    	if (item == 0) {
    	    		df = new DecimalFormat ("#,##0.##");
    	    	} 
    	    	if (item == 1) {
    	    		df = new DecimalFormat ("#,##0.###");
    	    	} 
    	    	if (item == 2) {
    	    		df = new DecimalFormat ("#,##0.####");
    	    	} 
    	    	if (item == 3) {
    	    		df = new DecimalFormat ("#,##0.#####");
    	    	} 
    	    	if (item == 4) {
    	    		df = new DecimalFormat ("#,##0.######");
    	    	} 
    	    	if (item == 5) {
    	    		df = new DecimalFormat ("#,##0.#######");
    	    	} 
    	    	if (item == 6) {
    	    		df = new DecimalFormat ("#,##0.########");
    	    	} 
    	    	if (item == 7) {
    	    		df = new DecimalFormat ("#,##0.#########");
    	    	} 
    	    	if (item == 8) {
    	    		df = new DecimalFormat ("#,##0.##########");
    	    	} 
    	    	if (item == 9) {
    	    		df = new DecimalFormat ("#,##0.###############");
    	    	} 
    	    	if (item == 10) {
    	    		df = new DecimalFormat ("#,##0.####################");
    	    	} 
    	    	if (item == 11) {
    	    		df = new DecimalFormat ("#,##0.##################################################");
    	    	}
    			
    			

    				// The first unparsable field throws and jumps to the catch, so no later field
    				// is read and convert does not run.
    				try {
    				if (!edit_days.getText().toString().equals("")) {
		    			String s = edit_days.getText().toString();
						boolean p = s.contains("/");
						if (p) {
							//Break up into sections
							String[] parts = s.split("/");
							// Text with slashes is divided left to right, so "3/4/2" gives 3 / 4 /
							// 2 = 0.375. Any part that is not a number shows a message, and a zero
							// divisor yields Infinity.
							Double[] deci = new Double[parts.length];
	
							for (int i =0; i<parts.length; i++) {
								deci[i] = Double.parseDouble(parts[i]);
								if (i==0) {
									cnum = deci[i];
								} else {
									cnum = cnum / deci[i];
								}
							}
						} else {
							cnum = Double.parseDouble(edit_days.getText().toString());
						}
    				}
    	    		
    				if (!edit_weeks.getText().toString().equals("")) {
		    			String s = edit_weeks.getText().toString();
						boolean p = s.contains("/");
						if (p) {
							//Break up into sections
							String[] parts = s.split("/");
							Double[] deci = new Double[parts.length];
	
							for (int i =0; i<parts.length; i++) {
								deci[i] = Double.parseDouble(parts[i]);
								if (i==0) {
									cnum2 = deci[i];
								} else {
									cnum2 = cnum2 / deci[i];
								}
							}
						} else {
							cnum2 = Double.parseDouble(edit_weeks.getText().toString());
						}
		    		}
    	    		
    				if (!edit_months.getText().toString().equals("")) {
		    			String s = edit_months.getText().toString();
						boolean p = s.contains("/");
						if (p) {
							//Break up into sections
							String[] parts = s.split("/");
							Double[] deci = new Double[parts.length];
	
							for (int i =0; i<parts.length; i++) {
								deci[i] = Double.parseDouble(parts[i]);
								if (i==0) {
									cnum3 = deci[i];
								} else {
									cnum3 = cnum3 / deci[i];
								}
							}
						} else {
							cnum3 = Double.parseDouble(edit_months.getText().toString());
						}
    				}

    				// convert runs only when days, weeks and months are all non-empty; otherwise
    				// only the parsed numbers change.
    				if (!edit_days.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")
   	    	    			&& !edit_months.getText().toString().equals("")) {
   	    						convert();
		    			     InputMethodManager imm = (InputMethodManager)getSystemService(
		    	                      Context.INPUT_METHOD_SERVICE);
		    			     imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
   	    	    }
    				} catch (NumberFormatException e) {
    					Toast.makeText(zodiac.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    				}

    			 // The catch falls through to here, so the dialog closes even after a parse error.
    			 dialog.cancel();
    			 }                                                                                                             
    			});
    	AlertDialog alert = builder.create();
    	alert.show();
	}
	
	//Populate popup menu
	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
			// The same card_menu is used by other screens, which is why refresh, share, clear and
			// fav are handled below.
			MenuInflater inflater = getSupportMenuInflater();
			inflater.inflate(R.menu.card_menu, menu);
			
			//Get Shared preferences info
			SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
			Boolean theme_pref = settings.getBoolean("theme_pref", false);

			// With the dark theme, the refresh and bookmark icons are swapped for dark versions.
			if (theme_pref) {
				MenuItem item = menu.findItem(R.id.menu_refresh);
				item.setIcon(R.drawable.refresh_dark);
				
				MenuItem fav_item = menu.findItem(R.id.menu_fav);
				fav_item.setIcon(R.drawable.bookmark_dark);
			}
			
			return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Month names in calendar order, so index pos1 plus one is the month number that getSign uses.
	 */
	String[] focal_length = new String[] {"January", "February", "March", "April", "May", "June",
			"July", "August", "September", "October", "November", "December"};
	
	/**
	 * Day labels "1" to "31", filled in onCreate. Days past a month's length are accepted here and
	 * marked later by getSign's "Invalid date" checks.
	 */
	String[] fstop = new String[31];
	double[] fstop_values = new double[] {};
	
    /**
     * Month picker: stores the pick in pos1, updates t1, then re-runs the result if a year is
     * typed.
     */
    public void focalOptions() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(focal_length, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	pos1 = item;
            	t1.setText(focal_length[item]);
            	
	 	    	// The dialog is cancelled before parsing, so the list closes even when the year
	 	    	// text fails. A slash value such as "3/4" parses here as 0.75, but convert's
	 	    	// integer parse then rejects it with a message.
	 	    	dialog.cancel();
            	try {
            	if (!edit_months.getText().toString().equals("")) {
	    			String s = edit_months.getText().toString();
					boolean p = s.contains("/");
					if (p) {
						//Break up into sections
						String[] parts = s.split("/");
						Double[] deci = new Double[parts.length];
	
						for (int i =0; i<parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i==0) {
								cnum3 = deci[i];
							} else {
								cnum3 = cnum3 / deci[i];
							}
						}
					} else {
						cnum3 = Double.parseDouble(edit_months.getText().toString());
					}
				}
            	} catch (NumberFormatException e) {
            		Toast.makeText(zodiac.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            		return;
            	}
	    		
				// No range check is needed here because convert itself refuses years outside the
				// table.
				if (!edit_months.getText().toString().equals("") ) {
   						convert();
	    			     InputMethodManager imm = (InputMethodManager)getSystemService(
	    	                      Context.INPUT_METHOD_SERVICE);
	    			     imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
   	    	    }

            }
          
        });
        
    
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    /**
     * Day picker: same flow as the month picker, but it stores the pick in pos2 and updates t2.
     */
    public void fstopOptions() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(fstop, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	pos2 = item;
            	t2.setText(fstop[item]);
            	
	 	    	dialog.cancel();
            	try {
            	if (!edit_months.getText().toString().equals("")) {
	    			String s = edit_months.getText().toString();
					boolean p = s.contains("/");
					if (p) {
						//Break up into sections
						String[] parts = s.split("/");
						Double[] deci = new Double[parts.length];
	
						for (int i =0; i<parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i==0) {
								cnum3 = deci[i];
							} else {
								cnum3 = cnum3 / deci[i];
							}
						}
					} else {
						cnum3 = Double.parseDouble(edit_months.getText().toString());
					}
				}
            	} catch (NumberFormatException e) {
            		Toast.makeText(zodiac.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            		return;
            	}
	    		
				if (!edit_months.getText().toString().equals("")) {
   						convert();
	    			     InputMethodManager imm = (InputMethodManager)getSystemService(
	    	                      Context.INPUT_METHOD_SERVICE);
	    			     imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
   	    	    }

            }
          
        });
 
	
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    
    
    /**
     * Labels for the t3 picker. The choice is kept in pos3 and shown in t3, and getSign does not
     * read it.
     */
    private String[] measure = new String[] {"feet", "inches", "meters", "cm"};
    
    /**
     * Sets pos3 and t3 from the pick, then re-parses the year and converts, as the other pickers
     * do.
     */
    public void measureOptions() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(measure, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	pos3 = item;
            	t3.setText(measure[item]);
            	
	 	    	dialog.cancel();
            	try {
            	if (!edit_months.getText().toString().equals("")) {
	    			String s = edit_months.getText().toString();
					boolean p = s.contains("/");
					if (p) {
						//Break up into sections
						String[] parts = s.split("/");
						Double[] deci = new Double[parts.length];
	
						for (int i =0; i<parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i==0) {
								cnum3 = deci[i];
							} else {
								cnum3 = cnum3 / deci[i];
							}
						}
					} else {
						cnum3 = Double.parseDouble(edit_months.getText().toString());
					}
				}
            	} catch (NumberFormatException e) {
            		Toast.makeText(zodiac.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            		return;
            	}
	    		
				if (!edit_months.getText().toString().equals("") ) {
   						convert();
	    			     InputMethodManager imm = (InputMethodManager)getSystemService(
	    	                      Context.INPUT_METHOD_SERVICE);
	    			     imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
   	    	    }

            }
          
        });
 
	
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    
    /**
     * Opened from the date text. It lists the units array, keeps the pick in pos, then re-parses
     * the year and converts like the other pickers.
     */
    public void unitOptions() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	pos = item;
            	
	 	    	dialog.cancel();
            	try {
            	if (!edit_months.getText().toString().equals("")) {
	    			String s = edit_months.getText().toString();
					boolean p = s.contains("/");
					if (p) {
						//Break up into sections
						String[] parts = s.split("/");
						Double[] deci = new Double[parts.length];
	
						for (int i =0; i<parts.length; i++) {
							deci[i] = Double.parseDouble(parts[i]);
							if (i==0) {
								cnum3 = deci[i];
							} else {
								cnum3 = cnum3 / deci[i];
							}
						}
					} else {
						cnum3 = Double.parseDouble(edit_months.getText().toString());
					}
				}
            	} catch (NumberFormatException e) {
            		Toast.makeText(zodiac.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            		return;
            	}
	    		
				if (!edit_months.getText().toString().equals("")) {
   						convert();
	    			     InputMethodManager imm = (InputMethodManager)getSystemService(
	    	                      Context.INPUT_METHOD_SERVICE);
	    			     imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
   	    	    }
            }
          
        });

        AlertDialog alert = builder.create();
        alert.show();
    }
    
	/**
	 * Takes seconds, as stored by convert, and multiplies by 1000 for Date. For example, 1 becomes
	 * 1000 ms, one second after the epoch, shown in the device locale.
	 */
	private String dateFormat(long s) {
	    long thisTimeMillis = s * 1000;
	    Date date = new Date(thisTimeMillis);
	    return date.toLocaleString();
	}
	
	/** Menu Item Listener */
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the four handled ids and false for any other, leaving that item
        // unhandled here.
        boolean result = true;
        switch (item.getItemId()) {
        // Same checks as the placeholder tap: blank, below 1900, or not an integer each give a
        // message instead of converting.
        case R.id.menu_refresh:
			String s = edit_months.getText().toString();
			if (!s.equals("")) {
				try {
				if (Integer.parseInt(s) < 1900) {
					Toast.makeText(zodiac.this, "Year must be greater than 1900", Toast.LENGTH_SHORT).show();
				} else {
					convert();
    				
					InputMethodManager imm = (InputMethodManager)getSystemService(
	                      Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				} catch (NumberFormatException e) {
					Toast.makeText(zodiac.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				}
			} 
			else {
				Toast.makeText(zodiac.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
            break;
            
        // Sends the current result text as plain text through the system chooser; an empty result
        // is sent as an empty string.
        case R.id.menu_share:
        	//Intent to share results
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
        	sendIntent.setType("text/plain");
        	sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
        	sendIntent.putExtra(Intent.EXTRA_TEXT, ""+ results.getText().toString());

        	startActivity(Intent.createChooser(sendIntent, "Share..."));
            break;
        // Empties the four edit fields and restores the placeholder so a tap converts again. The
        // month and day picks in pos1 and pos2 are kept.
        case R.id.menu_clear:
        	//Clear fields and results
        	edit_days.setText("");
        	edit_weeks.setText("");
        	edit_months.setText("");
        	edit_years.setText("");
        	
        	results.setText("");
        	results.setVisibility(View.GONE);
        	placeholder.setVisibility(View.VISIBLE);
            break;
        // The database is updated first, then the field, so the next tap toggles from the new
        // value.
        case R.id.menu_fav:
        	if (isFavorite == 0) {
        		mDbHelper.updateFav(mRowId, 1L);
        		isFavorite = 1;
        		Toast.makeText(zodiac.this, "Added to favorites", Toast.LENGTH_SHORT).show();
        	} else {
        		mDbHelper.updateFav(mRowId, 0L);
        		isFavorite = 0;
        		Toast.makeText(zodiac.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
        	}
            break;
            
        default:
            result = false;
            break;
        }

        return result;
    }
	
	// Chinese New Year start dates (month.day), one entry per year starting at 1900
	String[] cNYstartDate = {"1.31", "2.19", "2.08", "1.29", "2.16", "2.04",
			  "1.25", "2.13", "2.02", "1.22", "2.10", "1.30",
			  "2.18", "2.06", "1.26", "2.14", "2.03", "1.23", "2.11", "2.01",
			  "2.20", "2.08", "1.28", "2.16", "2.05", "1.25", "2.13", "2.02",
			  "1.23", "2.10", "1.30", "2.17", "2.06", "1.26", "2.14", "2.04", "1.24", "2.11", 
			  "1.31", "2.19", "2.08", "1.27", "2.15", "2.05", "1.25", "2.13", "2.02", "1.22",
			  "2.10", "1.29", "2.17", "2.06", "1.27", "2.14", "2.03", "1.24", "2.12",
			  "1.31", "2.18", "2.08", "1.28", "2.15", "2.05", "1.25", "2.13", "2.02",
			  "1.21", "2.09", "1.30", "2.17", "2.06", "1.27", "2.15", "2.03", "1.23", "2.11",
			  "1.31", "2.18", "2.07", "1.28", "2.16", "2.05", "1.25", "2.13", "2.02",
			  "2.20", "2.09", "1.29", "2.17", "2.06", "1.27", "2.15", "2.04", "1.23", "2.10",
			  "1.31", "2.19", "2.07", "1.28", "2.16", "2.05", "1.24", "2.12", "2.01",
			  "1.22", "2.09", "1.29", "2.18", "2.07", "1.26", "2.14", "2.03", "1.23", "2.10",
			  "1.31", "2.19", "2.08", "1.28", "2.16", "2.05", "1.25", "2.12", "2.01",
			  "1.22", "2.10", "1.29", "2.17", "2.06", "1.26", "2.13"};
	
    /**
     * Order matters: (year - 4) % 12 indexes this array, and 1900 gives 1896 % 12 = 0, which is
     * "Rat".
     */
    String[] zodiac_2 = new String[] {"Rat", "Ox", "Tiger", "Rabbit", "Dragon", "Snake", "Horse",
    "Sheep", "Monkey", "Rooster", "Dog", "Pig"};
	
	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
