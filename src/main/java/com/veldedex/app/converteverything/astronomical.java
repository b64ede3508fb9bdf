/*
 * Shows a screen that converts one distance value between twelve length units, from meters and
 * miles up to light-years and parsecs. A tap on the placeholder, the refresh menu item, or a pick
 * in the unit or precision dialog parses the typed text into cnum, and then convert() multiplies
 * it by a fixed factor for each other unit and writes the lines into results. Each conversion also
 * writes to the database row whose id came in the launching Intent: the use count, the time, the
 * unit index and a history event. onCreate must run first, because it opens the database, loads
 * that row and restores the saved unit.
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
 * The click handlers, both dialogs and convert() share their state through fields: cnum,
 * from_unit, pos, prec and df. mDbHelper is opened in onCreate and closed in onDestroy, so every
 * database call here happens between those two.
 */
public class astronomical extends SherlockActivity {
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView date_view;
	private TextView unit_text;
	private TextView value_text;
	private TextView placeholder;
	private TextView undo_button;
	private TextView precision_text;
	
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	
	private TableLayout tlayout;
	private TableRow trow3;
	
	private int mYear;
	private int mMonth;
	private int mDay;
	private String use_name;
	/**
	 * Loaded from "used_num" once in onCreate; each convert() adds one and writes it back.
	 */
	private long usenum;
	/**
	 * Row id taken from the launching Intent's "id" extra; every read and write of the database in
	 * this class targets this one row.
	 */
	private long mRowId;
	/**
	 * Opened in onCreate and closed in onDestroy; convert() and the favorite toggle use it in
	 * between.
	 */
	private listDB mDbHelper;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Mirrors the row's "fav" column. The favorite toggle treats 0 as not favorite and any other
	 * value as favorite.
	 */
	private long isFavorite = 0;
	private Menu menu;
	/**
	 * Last value parsed from first_edit. Each trigger parses the text into this field before it
	 * calls convert(), which reads it instead of the text box. The share action also formats it.
	 */
	private double cnum;
	/**
	 * Compared with equals() against the labels in convert(). It always holds one of the String
	 * literals from items, so the comparison checks content. The initial value is replaced in
	 * onCreate by items[pos].
	 */
	private CharSequence from_unit = "astronomical unit (1996)";
	String curr;
	
	/**
	 * The file and its "theme_pref" key are read in onCreate and again in onCreateOptionsMenu, and
	 * both reads default to false.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Used only while prec is true, plus the share text. The default pattern keeps at most two
	 * decimals, drops trailing zeros and groups thousands with commas, so 1234.5 formats as
	 * "1,234.5".
	 */
	private DecimalFormat df = new DecimalFormat( "#,##0.##" );
	static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    private int mHour;
	private int mMinute;
	/**
	 * Index into items, kept in step with from_unit. It is loaded from the row's "from_unit"
	 * column and passed to updatePosition on each conversion.
	 */
	private int pos = 0;
	/**
	 * False means convert() appends raw double text; true means it passes every value through df.
	 * It starts false, matching the "No formatting" label set in onCreate.
	 */
	private boolean prec = false;
    
    /**
     * Order matters because pos, the index into this array, is stored in the database and read
     * back in onCreate, so reordering changes which unit a stored row restores. The strings must
     * also match the labels tested in convert() exactly, or no branch produces output.
     */
    final CharSequence[] items = {"astronomical unit (1996)", "kilometer", "light second", "light minute", "light hour", "light day", "light year (Julian)", "light year (tropical)", "light year (traditional)", "parsec", "meter", "mile"};

	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		// The same file and "theme_pref" key are read again when the menu
		// is built.
		SharedPreferences pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		// With no stored preference this is false, which gives the default theme and the light
		// layout.
		Boolean theme_pref = pref.getBoolean("theme_pref", false);
		// setTheme is called before super.onCreate and setContentView, so the chosen theme applies
		// to the views that are about to be inflated.
		if (theme_pref){
			int SDK_INT = Build.VERSION.SDK_INT;
			// Only the dark preference reaches this check: Froyo and older get the light theme
			// with a dark action bar, and newer versions get Theme_Sherlock.
			if (SDK_INT <= Build.VERSION_CODES.FROYO){
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		}	
        super.onCreate(savedInstanceState);
        
        // The layout is picked from the same flag as the theme, so a dark theme always pairs with
        // layout_dark.
        if (theme_pref){
        	setContentView(R.layout.layout_dark);
        } else {
        	setContentView(R.layout.layout);
        }
        
        SpannableString s = new SpannableString("Astronomical");
        // The span runs from 0 to the string's length, so the whole title is drawn in the named
        // font.
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);
    
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		unit_text.setText("astronomical unit (1996)");
		precision_text = (TextView) findViewById(R.id.TextView03);
		trow3 = (TableRow) findViewById(R.id.TableRow03);
		// The third table row is hidden because this screen takes a single input field.
		trow3.setVisibility(View.GONE);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		
		mDbHelper = new listDB(this);
	    // The database must be open before fetchDeck below and before any later update call.
	    mDbHelper.open();
	    
	    // Precondition: the starting Intent must carry extras holding the row id under "id". The
	    // same id is then used for every query and update in this activity.
	    mRowId = getIntent().getExtras().getLong("id");
	    Cursor nCursor = mDbHelper.fetchDeck(mRowId);
	    // The activity manages this cursor's lifecycle, so it is not closed here, unlike the
	    // cursor opened in convert().
	    startManagingCursor(nCursor);
	    
	    // These columns are read straight away with no move call, so the row values depend on
	    // where fetchDeck leaves the cursor.
	    isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
	    usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
	    use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
	    // The stored index must lie between 0 and 11, because it is used directly to index items
	    // on the next line.
	    pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
	    unit_text.setText(items[pos]);
	    from_unit = items[pos];
	    
	    
		precision_text.setText("No formatting");
		// Tapping the unit label opens the unit dialog, which also reconverts when there is input.
		unit_text.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unitOptions();
			}
		});
		
		// Tapping the precision label opens the format dialog, which changes prec and df and then
		// reconverts.
		precision_text.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				precisionOptions();
			}
		});
		
		// The placeholder doubles as the convert button. convert() hides it, and only the clear
		// menu item shows it again, so later conversions come from refresh or the dialogs.
		placeholder.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
	
				// Input with slashes is divided left to right: "3/4/2" gives 3 / 4 / 2 = 0.375.
				// split() drops trailing empty parts, so "1/" yields just 1, while "/2" leaves an
				// empty first part that parseDouble rejects, so a message shows. A zero divisor
				// gives Infinity or NaN, not an exception.
				if(!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if(p){
						String[] parts = s.split("/");
						// Input made only of slashes, such as "//", splits into an empty array;
						// the exception here sends it to the same message as other bad input.
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
						deci[i] = Double.parseDouble(parts[i]);
						// The first part seeds the running value, and each later part divides it,
						// so "10/2/5" goes 10, then 5, then 1.
						if(i==0){
							 cnum = deci[i];
						}else{
							 cnum = (cnum/deci[i]);
						}
						}
					}else{
						 // Without a slash the whole text is parsed, so forms such as "1e3"
						 // (giving 1000) are accepted, as is a leading minus sign.
						 cnum = Double.parseDouble(first_edit.getText().toString());
					}
					} catch (NumberFormatException e) {
						Toast.makeText(astronomical.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					// convert() reads cnum, which has just been set; it must not run before a
					// successful parse.
					convert();
					// The keyboard is hidden only after a successful conversion; a parse failure
					// returns before reaching this.
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					Toast toast = Toast.makeText(astronomical.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		});
	}
	
	/**
	 * Builds the result text for the unit in from_unit by multiplying cnum by one fixed factor per
	 * target unit. It then records the use in the database and swaps the placeholder for the
	 * results box. Callers must set cnum first.
	 */
	private void convert() {
		StringBuilder strTemp=new StringBuilder();
		// Both halves hold the same twelve unit blocks with the same factors; they differ only in
		// whether each value goes through df or Double's own text form.
		if(prec){
			// The unit labels are distinct, so at most one of these twelve blocks matches. Each
			// block writes eleven lines, one for every unit except the source unit. If no label
			// matches, the results box ends up empty.
			if(from_unit.equals("astronomical unit (1996)")){
			// Example with df at two decimals: 1 astronomical unit gives 149,597,870.69 kilometer,
			// with commas from the grouping in the pattern.
			strTemp.append((this.df.format(cnum*1.4959787069E8)+" kilometer \n"));
			strTemp.append((this.df.format(cnum*499.0047838)+" light second \n"));
			strTemp.append((this.df.format(cnum*8.3167463967)+" light minute \n"));
			strTemp.append((this.df.format(cnum*0.13861243995)+" light hour \n"));
			strTemp.append((this.df.format(cnum*0.0057755183311)+" light day \n"));
			strTemp.append((this.df.format(cnum*1.5812507409e-005)+" light year (Julian) \n"));
			strTemp.append((this.df.format(cnum*1.5812845149e-005)+" light year (tropical) \n"));
			strTemp.append((this.df.format(cnum*1.5823337893e-005)+" light year (traditional) \n"));
			strTemp.append((this.df.format(cnum*4.8481369578e-006)+" parsec \n"));
			strTemp.append((this.df.format(cnum*1.4959787069E11)+" meter \n"));
			strTemp.append((this.df.format(cnum*9.2955807267E7)+" mile \n"));
			}
			if(from_unit.equals("kilometer")){
			strTemp.append((this.df.format(cnum*6.6845871227e-009)+" astronomical unit (1996) \n"));
			strTemp.append((this.df.format(cnum*3.335640952e-006)+" light second \n"));
			strTemp.append((this.df.format(cnum*5.5594015866e-008)+" light minute \n"));
			strTemp.append((this.df.format(cnum*9.2656693111e-010)+" light hour \n"));
			strTemp.append((this.df.format(cnum*3.8606955463e-011)+" light day \n"));
			strTemp.append((this.df.format(cnum*1.057000834e-013)+" light year (Julian) \n"));
			strTemp.append((this.df.format(cnum*1.0570234105e-013)+" light year (tropical) \n"));
			strTemp.append((this.df.format(cnum*1.0577248072e-013)+" light year (traditional) \n"));
			strTemp.append((this.df.format(cnum*3.2407793877e-014)+" parsec \n"));
			// Example: 2 kilometer times 1000.0 formats as "2,000 meter"; the optional '#' digits
			// leave no ".0" behind.
			strTemp.append((this.df.format(cnum*1000.0)+" meter \n"));
			// Example: 2 kilometer times 0.62137119224 is 1.24274238448, which the two-decimal
			// pattern rounds to "1.24 mile".
			strTemp.append((this.df.format(cnum*0.62137119224)+" mile \n"));
			}
			if(from_unit.equals("light second")){
			strTemp.append((this.df.format(cnum*0.0020039888042)+" astronomical unit (1996) \n"));
			strTemp.append((this.df.format(cnum*299792.458)+" kilometer \n"));
			strTemp.append((this.df.format(cnum*0.016666666667)+" light minute \n"));
			strTemp.append((this.df.format(cnum*0.00027777777778)+" light hour \n"));
			strTemp.append((this.df.format(cnum*1.1574074074e-005)+" light day \n"));
			strTemp.append((this.df.format(cnum*3.1688087814e-008)+" light year (Julian) \n"));
			strTemp.append((this.df.format(cnum*3.1688764641e-008)+" light year (tropical) \n"));
			strTemp.append((this.df.format(cnum*3.1709791984e-008)+" light year (traditional) \n"));
			strTemp.append((this.df.format(cnum*9.7156121849e-009)+" parsec \n"));
			strTemp.append((this.df.format(cnum*299792458.0)+" meter \n"));
			strTemp.append((this.df.format(cnum*186282.39705)+" mile \n"));
			}
			if(from_unit.equals("light minute")){
			strTemp.append((this.df.format(cnum*0.12023932825)+" astronomical unit (1996) \n"));
			strTemp.append((this.df.format(cnum*17987547.48)+" kilometer \n"));
			strTemp.append((this.df.format(cnum*60.0)+" light second \n"));
			strTemp.append((this.df.format(cnum*0.016666666667)+" light hour \n"));
			strTemp.append((this.df.format(cnum*0.00069444444445)+" light day \n"));
			strTemp.append((this.df.format(cnum*1.9012852688e-006)+" light year (Julian) \n"));
			strTemp.append((this.df.format(cnum*1.9013258784e-006)+" light year (tropical) \n"));
			strTemp.append((this.df.format(cnum*1.902587519e-006)+" light year (traditional) \n"));
			strTemp.append((this.df.format(cnum*5.8293673109e-007)+" parsec \n"));
			strTemp.append((this.df.format(cnum*17987547480.0)+" meter \n"));
			strTemp.append((this.df.format(cnum*11176943.823)+" mile \n"));
			}
			if(from_unit.equals("light hour")){
			strTemp.append((this.df.format(cnum*7.2143596952)+" astronomical unit (1996) \n"));
			strTemp.append((this.df.format(cnum*1079252848.8)+" kilometer \n"));
			strTemp.append((this.df.format(cnum*3600.0)+" light second \n"));
			strTemp.append((this.df.format(cnum*60.0)+" light minute \n"));
			strTemp.append((this.df.format(cnum*0.041666666667)+" light day \n"));
			strTemp.append((this.df.format(cnum*0.00011407711613)+" light year (Julian) \n"));
			strTemp.append((this.df.format(cnum*0.00011407955271)+" light year (tropical) \n"));
			strTemp.append((this.df.format(cnum*0.00011415525114)+" light year (traditional) \n"));
			strTemp.append((this.df.format(cnum*3.4976203866e-005)+" parsec \n"));
			strTemp.append((this.df.format(cnum*1079252848800.0)+" meter \n"));
			strTemp.append((this.df.format(cnum*670616629.38)+" mile \n"));
			}
			if(from_unit.equals("light day")){
			strTemp.append((this.df.format(cnum*173.14463268)+" astronomical unit (1996) \n"));
			strTemp.append((this.df.format(cnum*25902068371.0)+" kilometer \n"));
			strTemp.append((this.df.format(cnum*86399.999999)+" light second \n"));
			strTemp.append((this.df.format(cnum*1440.0)+" light minute \n"));
			strTemp.append((this.df.format(cnum*24.0)+" light hour \n"));
			strTemp.append((this.df.format(cnum*0.0027378507871)+" light year (Julian) \n"));
			strTemp.append((this.df.format(cnum*0.0027379092649)+" light year (tropical) \n"));
			strTemp.append((this.df.format(cnum*0.0027397260274)+" light year (traditional) \n"));
			strTemp.append((this.df.format(cnum*0.00083942889277)+" parsec \n"));
			strTemp.append((this.df.format(cnum*25902068371000.0)+" meter \n"));
			strTemp.append((this.df.format(cnum*16094799105.0)+" mile \n"));
			}
			if(from_unit.equals("light year (Julian)")){
			strTemp.append((this.df.format(cnum*63241.077089)+" astronomical unit (1996) \n"));
			strTemp.append((this.df.format(cnum*9460730472600.0)+" kilometer \n"));
			strTemp.append((this.df.format(cnum*31557600.0)+" light second \n"));
			strTemp.append((this.df.format(cnum*525960.0)+" light minute \n"));
			strTemp.append((this.df.format(cnum*8766.0)+" light hour \n"));
			strTemp.append((this.df.format(cnum*365.25)+" light day \n"));
			strTemp.append((this.df.format(cnum*1.000021359)+" light year (tropical) \n"));
			strTemp.append((this.df.format(cnum*1.0006849315)+" light year (traditional) \n"));
			strTemp.append((this.df.format(cnum*0.30660140309)+" parsec \n"));
			strTemp.append((this.df.format(cnum*9460730472600000.0)+" meter \n"));
			strTemp.append((this.df.format(cnum*5878625373200.0)+" mile \n"));
			}
			if(from_unit.equals("light year (tropical)")){
			strTemp.append((this.df.format(cnum*63239.726349)+" astronomical unit (1996) \n"));
			strTemp.append((this.df.format(cnum*9460528404900.0)+" kilometer \n"));
			strTemp.append((this.df.format(cnum*31556925.975)+" light second \n"));
			strTemp.append((this.df.format(cnum*525948.76625)+" light minute \n"));
			strTemp.append((this.df.format(cnum*8765.8127708)+" light hour \n"));
			strTemp.append((this.df.format(cnum*365.24219878)+" light day \n"));
			strTemp.append((this.df.format(cnum*0.99997864143)+" light year (Julian) \n"));
			strTemp.append((this.df.format(cnum*1.0006635583)+" light year (traditional) \n"));
			strTemp.append((this.df.format(cnum*0.30659485452)+" parsec \n"));
			strTemp.append((this.df.format(cnum*9460528404900000.0)+" meter \n"));
			strTemp.append((this.df.format(cnum*5878499814100.0)+" mile \n"));
			}
			if(from_unit.equals("light year (traditional)")){
			strTemp.append((this.df.format(cnum*63197.79093)+" astronomical unit (1996) \n"));
			strTemp.append((this.df.format(cnum*9454254955500.0)+" kilometer \n"));
			strTemp.append((this.df.format(cnum*31536000.0)+" light second \n"));
			strTemp.append((this.df.format(cnum*525600.0)+" light minute \n"));
			strTemp.append((this.df.format(cnum*8760.0)+" light hour \n"));
			strTemp.append((this.df.format(cnum*365.0)+" light day \n"));
			strTemp.append((this.df.format(cnum*0.9993155373)+" light year (Julian) \n"));
			strTemp.append((this.df.format(cnum*0.99933688171)+" light year (tropical) \n"));
			strTemp.append((this.df.format(cnum*0.30639154586)+" parsec \n"));
			strTemp.append((this.df.format(cnum*9454254955500000.0)+" meter \n"));
			strTemp.append((this.df.format(cnum*5874601673400.0)+" mile \n"));
			}
			if(from_unit.equals("parsec")){
			// The parsec block holds its own factors rather than deriving them from other blocks,
			// so changing one unit's value means editing it in every block, in both halves.
			strTemp.append((this.df.format(cnum*206264.8)+" astronomical unit (1996) \n"));
			strTemp.append((this.df.format(cnum*30856774879000.0)+" kilometer \n"));
			strTemp.append((this.df.format(cnum*102927121.93)+" light second \n"));
			strTemp.append((this.df.format(cnum*1715452.0322)+" light minute \n"));
			strTemp.append((this.df.format(cnum*28590.867203)+" light hour \n"));
			strTemp.append((this.df.format(cnum*1191.2861335)+" light day \n"));
			strTemp.append((this.df.format(cnum*3.2615636782)+" light year (Julian) \n"));
			strTemp.append((this.df.format(cnum*3.2616333421)+" light year (tropical) \n"));
			strTemp.append((this.df.format(cnum*3.263797626)+" light year (traditional) \n"));
			strTemp.append((this.df.format(cnum*30856774879000000.0)+" meter \n"));
			strTemp.append((this.df.format(cnum*19173510995000.0)+" mile \n"));
			}
			if(from_unit.equals("meter")){
			strTemp.append((this.df.format(cnum*6.6845871227e-012)+" astronomical unit (1996) \n"));
			strTemp.append((this.df.format(cnum*0.001)+" kilometer \n"));
			strTemp.append((this.df.format(cnum*3.335640952e-009)+" light second \n"));
			strTemp.append((this.df.format(cnum*5.5594015866e-011)+" light minute \n"));
			strTemp.append((this.df.format(cnum*9.2656693111e-013)+" light hour \n"));
			strTemp.append((this.df.format(cnum*3.8606955463e-014)+" light day \n"));
			strTemp.append((this.df.format(cnum*1.057000834e-016)+" light year (Julian) \n"));
			strTemp.append((this.df.format(cnum*1.0570234105e-016)+" light year (tropical) \n"));
			strTemp.append((this.df.format(cnum*1.0577248072e-016)+" light year (traditional) \n"));
			strTemp.append((this.df.format(cnum*3.2407793877e-017)+" parsec \n"));
			strTemp.append((this.df.format(cnum*0.00062137119224)+" mile \n"));
			}
			if(from_unit.equals("mile")){
			strTemp.append((this.df.format(cnum*1.0757800178e-008)+" astronomical unit (1996) \n"));
			strTemp.append((this.df.format(cnum*1.609344)+" kilometer \n"));
			strTemp.append((this.df.format(cnum*5.3681937522e-006)+" light second \n"));
			strTemp.append((this.df.format(cnum*8.946989587e-008)+" light minute \n"));
			strTemp.append((this.df.format(cnum*1.4911649312e-009)+" light hour \n"));
			strTemp.append((this.df.format(cnum*6.2131872133e-011)+" light day \n"));
			strTemp.append((this.df.format(cnum*1.7010779502e-013)+" light year (Julian) \n"));
			strTemp.append((this.df.format(cnum*1.7011142836e-013)+" light year (tropical) \n"));
			strTemp.append((this.df.format(cnum*1.7022430721e-013)+" light year (traditional) \n"));
			strTemp.append((this.df.format(cnum*5.215528863e-014)+" parsec \n"));
			strTemp.append((this.df.format(cnum*1609.344)+" meter \n"));
			}
		} else {
			if(from_unit.equals("astronomical unit (1996)")){
			// The multiplication binds tighter than "+", so the number is computed first and then
			// turned into text. Example: 1 gives "1.4959787069E8 kilometer", because
			// Double.toString switches to E notation at 10^7 and above.
			strTemp.append((cnum*1.4959787069E8+" kilometer \n"));
			strTemp.append((cnum*499.0047838+" light second \n"));
			strTemp.append((cnum*8.3167463967+" light minute \n"));
			strTemp.append((cnum*0.13861243995+" light hour \n"));
			strTemp.append((cnum*0.0057755183311+" light day \n"));
			strTemp.append((cnum*1.5812507409e-005+" light year (Julian) \n"));
			strTemp.append((cnum*1.5812845149e-005+" light year (tropical) \n"));
			strTemp.append((cnum*1.5823337893e-005+" light year (traditional) \n"));
			strTemp.append((cnum*4.8481369578e-006+" parsec \n"));
			strTemp.append((cnum*1.4959787069E11+" meter \n"));
			strTemp.append((cnum*9.2955807267E7+" mile \n"));
			}
			if(from_unit.equals("kilometer")){
			strTemp.append((cnum*6.6845871227e-009+" astronomical unit (1996) \n"));
			strTemp.append((cnum*3.335640952e-006+" light second \n"));
			strTemp.append((cnum*5.5594015866e-008+" light minute \n"));
			strTemp.append((cnum*9.2656693111e-010+" light hour \n"));
			strTemp.append((cnum*3.8606955463e-011+" light day \n"));
			strTemp.append((cnum*1.057000834e-013+" light year (Julian) \n"));
			strTemp.append((cnum*1.0570234105e-013+" light year (tropical) \n"));
			strTemp.append((cnum*1.0577248072e-013+" light year (traditional) \n"));
			strTemp.append((cnum*3.2407793877e-014+" parsec \n"));
			// Example: 2 kilometer gives "2000.0 meter", because Double.toString always shows at
			// least one decimal digit.
			strTemp.append((cnum*1000.0+" meter \n"));
			strTemp.append((cnum*0.62137119224+" mile \n"));
			}
			if(from_unit.equals("light second")){
			strTemp.append((cnum*0.0020039888042+" astronomical unit (1996) \n"));
			strTemp.append((cnum*299792.458+" kilometer \n"));
			strTemp.append((cnum*0.016666666667+" light minute \n"));
			strTemp.append((cnum*0.00027777777778+" light hour \n"));
			strTemp.append((cnum*1.1574074074e-005+" light day \n"));
			strTemp.append((cnum*3.1688087814e-008+" light year (Julian) \n"));
			strTemp.append((cnum*3.1688764641e-008+" light year (tropical) \n"));
			strTemp.append((cnum*3.1709791984e-008+" light year (traditional) \n"));
			strTemp.append((cnum*9.7156121849e-009+" parsec \n"));
			strTemp.append((cnum*299792458.0+" meter \n"));
			strTemp.append((cnum*186282.39705+" mile \n"));
			}
			if(from_unit.equals("light minute")){
			strTemp.append((cnum*0.12023932825+" astronomical unit (1996) \n"));
			strTemp.append((cnum*17987547.48+" kilometer \n"));
			strTemp.append((cnum*60.0+" light second \n"));
			strTemp.append((cnum*0.016666666667+" light hour \n"));
			strTemp.append((cnum*0.00069444444445+" light day \n"));
			strTemp.append((cnum*1.9012852688e-006+" light year (Julian) \n"));
			strTemp.append((cnum*1.9013258784e-006+" light year (tropical) \n"));
			strTemp.append((cnum*1.902587519e-006+" light year (traditional) \n"));
			strTemp.append((cnum*5.8293673109e-007+" parsec \n"));
			strTemp.append((cnum*17987547480.0+" meter \n"));
			strTemp.append((cnum*11176943.823+" mile \n"));
			}
			if(from_unit.equals("light hour")){
			strTemp.append((cnum*7.2143596952+" astronomical unit (1996) \n"));
			strTemp.append((cnum*1079252848.8+" kilometer \n"));
			strTemp.append((cnum*3600.0+" light second \n"));
			strTemp.append((cnum*60.0+" light minute \n"));
			strTemp.append((cnum*0.041666666667+" light day \n"));
			strTemp.append((cnum*0.00011407711613+" light year (Julian) \n"));
			strTemp.append((cnum*0.00011407955271+" light year (tropical) \n"));
			strTemp.append((cnum*0.00011415525114+" light year (traditional) \n"));
			strTemp.append((cnum*3.4976203866e-005+" parsec \n"));
			strTemp.append((cnum*1079252848800.0+" meter \n"));
			strTemp.append((cnum*670616629.38+" mile \n"));
			}
			if(from_unit.equals("light day")){
			strTemp.append((cnum*173.14463268+" astronomical unit (1996) \n"));
			strTemp.append((cnum*25902068371.0+" kilometer \n"));
			// Example: 1 light day prints 86399.999999 light seconds here, since the raw branch
			// shows the stored factor as it is.
			strTemp.append((cnum*86399.999999+" light second \n"));
			strTemp.append((cnum*1440.0+" light minute \n"));
			strTemp.append((cnum*24.0+" light hour \n"));
			strTemp.append((cnum*0.0027378507871+" light year (Julian) \n"));
			strTemp.append((cnum*0.0027379092649+" light year (tropical) \n"));
			strTemp.append((cnum*0.0027397260274+" light year (traditional) \n"));
			strTemp.append((cnum*0.00083942889277+" parsec \n"));
			strTemp.append((cnum*25902068371000.0+" meter \n"));
			strTemp.append((cnum*16094799105.0+" mile \n"));
			}
			if(from_unit.equals("light year (Julian)")){
			strTemp.append((cnum*63241.077089+" astronomical unit (1996) \n"));
			strTemp.append((cnum*9460730472600.0+" kilometer \n"));
			strTemp.append((cnum*31557600.0+" light second \n"));
			strTemp.append((cnum*525960.0+" light minute \n"));
			strTemp.append((cnum*8766.0+" light hour \n"));
			strTemp.append((cnum*365.25+" light day \n"));
			strTemp.append((cnum*1.000021359+" light year (tropical) \n"));
			strTemp.append((cnum*1.0006849315+" light year (traditional) \n"));
			strTemp.append((cnum*0.30660140309+" parsec \n"));
			strTemp.append((cnum*9460730472600000.0+" meter \n"));
			strTemp.append((cnum*5878625373200.0+" mile \n"));
			}
			if(from_unit.equals("light year (tropical)")){
			strTemp.append((cnum*63239.726349+" astronomical unit (1996) \n"));
			strTemp.append((cnum*9460528404900.0+" kilometer \n"));
			strTemp.append((cnum*31556925.975+" light second \n"));
			strTemp.append((cnum*525948.76625+" light minute \n"));
			strTemp.append((cnum*8765.8127708+" light hour \n"));
			strTemp.append((cnum*365.24219878+" light day \n"));
			strTemp.append((cnum*0.99997864143+" light year (Julian) \n"));
			strTemp.append((cnum*1.0006635583+" light year (traditional) \n"));
			strTemp.append((cnum*0.30659485452+" parsec \n"));
			strTemp.append((cnum*9460528404900000.0+" meter \n"));
			strTemp.append((cnum*5878499814100.0+" mile \n"));
			}
			if(from_unit.equals("light year (traditional)")){
			strTemp.append((cnum*63197.79093+" astronomical unit (1996) \n"));
			strTemp.append((cnum*9454254955500.0+" kilometer \n"));
			strTemp.append((cnum*31536000.0+" light second \n"));
			strTemp.append((cnum*525600.0+" light minute \n"));
			strTemp.append((cnum*8760.0+" light hour \n"));
			strTemp.append((cnum*365.0+" light day \n"));
			strTemp.append((cnum*0.9993155373+" light year (Julian) \n"));
			strTemp.append((cnum*0.99933688171+" light year (tropical) \n"));
			strTemp.append((cnum*0.30639154586+" parsec \n"));
			strTemp.append((cnum*9454254955500000.0+" meter \n"));
			strTemp.append((cnum*5874601673400.0+" mile \n"));
			}
			if(from_unit.equals("parsec")){
			strTemp.append((cnum*206264.8+" astronomical unit (1996) \n"));
			strTemp.append((cnum*30856774879000.0+" kilometer \n"));
			strTemp.append((cnum*102927121.93+" light second \n"));
			strTemp.append((cnum*1715452.0322+" light minute \n"));
			strTemp.append((cnum*28590.867203+" light hour \n"));
			strTemp.append((cnum*1191.2861335+" light day \n"));
			strTemp.append((cnum*3.2615636782+" light year (Julian) \n"));
			strTemp.append((cnum*3.2616333421+" light year (tropical) \n"));
			strTemp.append((cnum*3.263797626+" light year (traditional) \n"));
			strTemp.append((cnum*30856774879000000.0+" meter \n"));
			strTemp.append((cnum*19173510995000.0+" mile \n"));
			}
			if(from_unit.equals("meter")){
			strTemp.append((cnum*6.6845871227e-012+" astronomical unit (1996) \n"));
			strTemp.append((cnum*0.001+" kilometer \n"));
			strTemp.append((cnum*3.335640952e-009+" light second \n"));
			strTemp.append((cnum*5.5594015866e-011+" light minute \n"));
			strTemp.append((cnum*9.2656693111e-013+" light hour \n"));
			strTemp.append((cnum*3.8606955463e-014+" light day \n"));
			strTemp.append((cnum*1.057000834e-016+" light year (Julian) \n"));
			strTemp.append((cnum*1.0570234105e-016+" light year (tropical) \n"));
			strTemp.append((cnum*1.0577248072e-016+" light year (traditional) \n"));
			strTemp.append((cnum*3.2407793877e-017+" parsec \n"));
			strTemp.append((cnum*0.00062137119224+" mile \n"));
			}
			if(from_unit.equals("mile")){
			strTemp.append((cnum*1.0757800178e-008+" astronomical unit (1996) \n"));
			strTemp.append((cnum*1.609344+" kilometer \n"));
			strTemp.append((cnum*5.3681937522e-006+" light second \n"));
			strTemp.append((cnum*8.946989587e-008+" light minute \n"));
			strTemp.append((cnum*1.4911649312e-009+" light hour \n"));
			strTemp.append((cnum*6.2131872133e-011+" light day \n"));
			strTemp.append((cnum*1.7010779502e-013+" light year (Julian) \n"));
			strTemp.append((cnum*1.7011142836e-013+" light year (tropical) \n"));
			strTemp.append((cnum*1.7022430721e-013+" light year (traditional) \n"));
			strTemp.append((cnum*5.215528863e-014+" parsec \n"));
			strTemp.append((cnum*1609.344+" meter \n"));
			}
		}
		// The timestamp is in whole seconds, and the same value goes to both updateUsed and the
		// history event.
		long now = System.currentTimeMillis() / 1000;
		// The prefix increment updates the field and yields the new count, so the next conversion
		// goes on from this value rather than from the one loaded in onCreate.
		long new_usenum = ++usenum;
		mDbHelper.updateUsed(mRowId, "times", now, new_usenum);
		// The current unit index pos is passed for both position arguments.
		mDbHelper.updatePosition(mRowId, pos, pos);
		// A fresh cursor is opened just to read the row's name; it is not managed by the activity,
		// so it is closed at once.
		Cursor note =mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		
		// The history entry stores the text exactly as typed, so "3/4" appears in it rather than
		// 0.75. It is followed by the unit and the same lines shown in results.
		mDbHelper.createEvent(title, now, first_edit.getText().toString()+" "+from_unit+" equals:\n" +
				strTemp.toString(), mRowId);
		
		// Hiding the placeholder removes the tap target that first triggers conversion; the
		// results box takes its place.
		placeholder.setVisibility(View.GONE);
		results.setText(strTemp.toString());
		results.setVisibility(View.VISIBLE);
    
		
	}
	
	/**
	 * The refresh and favorite icons are swapped for dark versions only when the dark preference
	 * is set; otherwise the icons from the inflated menu stay.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.card_menu, menu);
        SharedPreferences pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        Boolean theme_pref = pref.getBoolean("theme_pref", false);
        if (theme_pref){
    		menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
    		menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
    	} 
        return super.onCreateOptionsMenu(menu);
    }
	
	/**
	 * Shows a single-choice list of the twelve units. A pick updates from_unit, pos and the label
	 * together, so convert() and the stored index stay in step.
	 */
	public void unitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// A checked index of -1 opens the list with nothing preselected, whatever unit is current.
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		        from_unit = items[item];
		        pos = item;
		        unit_text.setText(from_unit);
		        // The dialog closes before the conversion runs, so a parse-error message shows
		        // over the activity rather than over the list.
		        dialog.cancel();
		        
		        
		        // Unlike the placeholder and refresh actions, this path shows no message when the
		        // input is blank; it only changes the unit.
		        if(!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if(p){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
						deci[i] = Double.parseDouble(parts[i]);
						if(i==0){
							 cnum = deci[i];
						}else{
							 cnum = (cnum/deci[i]);
						}
						}
					}else{
						 cnum = Double.parseDouble(first_edit.getText().toString());
					}
					} catch (NumberFormatException e) {
						Toast.makeText(astronomical.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		        }
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	public void precisionOptions(){
		// This local array shadows the items field; its positions match the switch cases below.
		// For example, position 3 is "4 decimal points", which sets the "#,##0.####" pattern.
		final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		        precision_text.setText(items[item]);
		        switch (item)
		        {
		        // "No formatting" only clears prec and leaves df unchanged, so the share text
		        // keeps using the last chosen pattern.
		        case 0:
		        	prec = false;
		        	break;
		        case 1:
		        	prec = true;
		        	// Each '#' after the point allows one more decimal, with trailing zeros
		        	// dropped. With this two-decimal pattern, 0.5 prints as "0.5", not "0.50".
		        	df = new DecimalFormat( "#,##0.##" );
		        	break;
		        case 2:
		        	prec = true;
		        	df = new DecimalFormat( "#,##0.###" );
		        	break;
		        case 3:
		        	prec = true;
		        	df = new DecimalFormat( "#,##0.####" );
		        	break;
		        case 4:
		        	prec = true;
		        	df = new DecimalFormat( "#,##0.#####" );
		        	break;
		        case 5:
		        	prec = true;
		        	df = new DecimalFormat( "#,##0.######" );
		        	break;
		        case 6:
		        	prec = true;
		        	df = new DecimalFormat( "#,##0.#######" );
		        	break;
		        case 7:
		        	prec = true;
		        	df = new DecimalFormat( "#,##0.########" );
		        	break;
		        case 8:
		        	prec = true;
		        	df = new DecimalFormat( "#,##0.#########" );
		        	break;
		        case 9:
		        	prec = true;
		        	df = new DecimalFormat( "#,##0.##########" );
		        	break;
		        // Choices 10, 11 and 12 jump to 15, 20 and 50 decimal places; the number of '#'
		        // characters sets that limit.
		        case 10:
		        	prec = true;
		        	df = new DecimalFormat( "#,##0.###############" );
		        	break;
		        case 11:
		        	prec = true;
		        	df = new DecimalFormat( "#,##0.####################" );
		        	break;
		        case 12:
		        	prec = true;
		        	df = new DecimalFormat( "#,##0.##################################################" );
		        	break;
		        }
		        
		        dialog.cancel();
		        
		        
		        // A new precision takes effect right away when there is input, by parsing it again
		        // and rerunning convert().
		        if(!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if(p){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
						deci[i] = Double.parseDouble(parts[i]);
						if(i==0){
							 cnum = deci[i];
						}else{
							 cnum = (cnum/deci[i]);
						}
						}
					}else{
						 cnum = Double.parseDouble(first_edit.getText().toString());
					}
					} catch (NumberFormatException e) {
						Toast.makeText(astronomical.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		        }
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}



	/**
	 * Returns true for each handled item and false for any other id.
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            case R.id.menu_share:
            	Intent sharingIntent = new Intent(Intent.ACTION_SEND);
    	    	sharingIntent.setType("text/plain");
    	    	sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
    	    	// The shared text starts with cnum formatted by df, even when prec is false,
    	    	// followed by whatever the results box currently holds. Example: 1234.5 kilometer
    	    	// with the default pattern begins "1,234.5 kilometer =".
    	    	sharingIntent.putExtra(Intent.EXTRA_TEXT, df.format(cnum)+" "+from_unit+" =\n"+ results.getText().toString());
    	    	startActivity(Intent.createChooser(sharingIntent, "Share..."));
                result = true;
                break;
        	// Repeats the placeholder's parse and convert steps, so this action is the way to
        	// convert again once the placeholder is hidden.
        	case R.id.menu_refresh:
            	if(!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if(p){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {
						deci[i] = Double.parseDouble(parts[i]);
						if(i==0){
							 cnum = deci[i];
						}else{
							 cnum = (cnum/deci[i]);
						}
						}
					}else{
						 cnum = Double.parseDouble(first_edit.getText().toString());
					}
					} catch (NumberFormatException e) {
						Toast.makeText(astronomical.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						// Returns true even when the input is bad, so the menu event counts as
						// handled after the message is shown.
						return true;
					}
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					Toast toast = Toast.makeText(astronomical.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
					toast.show();
				}
            	result = true;
                break;
            case R.id.menu_fav:
            	// The database is written first and the field updated after, so the next tap sees
            	// the new state without reading the row again.
            	if (isFavorite == 0){
            		mDbHelper.updateFav(mRowId, 1L);
            		isFavorite = 1;
            		Toast toast = Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT);
                    toast.show();
                    
            	} else {
            		mDbHelper.updateFav(mRowId, 0L);
            		isFavorite = 0;
            		Toast toast = Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT);
                    toast.show();
            	}
            	result = true;
                break;
            case R.id.menu_clear:
            	// Clearing restores the layout from before the first conversion, with the
            	// placeholder visible and tappable again. cnum and the database row are left
            	// unchanged.
            	first_edit.setText("");
        		results.setText("");
        		results.setVisibility(View.GONE);
        		placeholder.setVisibility(View.VISIBLE);
        		result = true;
                break;
            default:
                result = false;
        }

        return result;
    }

	@Override
	protected void onDestroy() {
		// The helper is closed before the superclass teardown, after which no database call in
		// this class can run.
		mDbHelper.close();
		super.onDestroy();
	}
}
