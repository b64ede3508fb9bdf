/*
 * Converts an angular speed typed by the user from one of twelve units into every unit or into one
 * chosen unit, and shows the result in place of a placeholder. The input text is parsed into cnum,
 * with each slash dividing by the next part. convert then multiplies cnum by the factor row that
 * getNums picks for the source index pos, and formats each product with df or with plain double
 * text, depending on prec. The same conversion writes the use count, both unit indexes and a
 * history event to the listDB row whose id arrives in the starting intent. onCreate restores those
 * unit indexes from that row, and the options menu toggles the favorite flag, shares, clears or
 * reruns the conversion.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

public class speed_angle extends SherlockActivity {

	private TextView first_text, second_text, third_text;
	private EditText first_edit, second_edit, third_edit, results;
	private TableLayout tlayout;
	private TextView unit_text, precision_text, to_unit, value_text;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private TextView placeholder;
	String curr;
	private TextView date_view;
	static final int DATE_DIALOG_ID = 0, TIME_DIALOG_ID = 1;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private TextView undo_button;
	/**
	 * Row id taken from the starting intent; every database read and write in this activity
	 * targets this one row.
	 */
	private long mRowId;
	/**
	 * Mirrors the fav column: the menu flips it between 0 and 1 and writes each change back before
	 * updating this field.
	 */
	private long isFavorite = 0;
	private String PREF_FILE_NAME = "PrefFile";
	private listDB mDbHelper;
	/**
	 * Applied to the results only while prec is true, but the share text always uses it. The
	 * starting pattern keeps at most two fraction digits with thousands grouping, so 1234.5678
	 * prints as 1,234.57.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * False prints raw double text; set only by the precision dialog.
	 */
	private boolean prec = false;
	/**
	 * The order must match the column order of every row in getNums, and the from_unit index
	 * stored in the database indexes into it.
	 */
	String[] units = { "degree/day", "degree/hour", "degree/minute",
			"degree/second", "radian/day", "radian/hour", "radian/minute",
			"radian/second", "revolution/day", "revolution/hour",
			"revolution/minute", "revolution/second" };
	/**
	 * Index into units of the source unit, restored from the database and changed by the unit
	 * dialog.
	 */
	private int pos = 0;
	private long usenum;
	private String use_name;
	private CharSequence from_unit = units[0];
	/**
	 * Last parsed input value. The parsing blocks set it before calling convert, and share reads
	 * it later.
	 */
	private double cnum;
	/**
	 * Index 0 means list every unit, and index k above 0 names units[k-1], which is why convert
	 * subtracts one from pos1.
	 */
	String[] to_units = { "All available units", "degree/day", "degree/hour",
			"degree/minute", "degree/second", "radian/day", "radian/hour",
			"radian/minute", "radian/second", "revolution/day",
			"revolution/hour", "revolution/minute", "revolution/second" };
	private int pos1 = 0;
	private Menu menu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// use the dark theme when the preference is set; API 8 and below
		// get the light theme with a dark action bar instead
		Boolean theme_pref = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		if(theme_pref){
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO){
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}
			else{
				setTheme(R.style.Theme_Sherlock);
			}
		}

		// setTheme above has to run before super.onCreate and setContentView, or the views are
		// inflated with the default theme.
		super.onCreate(savedInstanceState);

		// Do our things normally
		if(theme_pref){
			// The content layout follows the same preference as the theme.
			setContentView(R.layout.layout_dark);
		}
		else{
			setContentView(R.layout.layout);
		}
		
		// The span covers the whole title text, from index 0 to its length.
		SpannableString s = new SpannableString("Speed");
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		// set the normal title
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);
		
		// do our things normally!!!!
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		// Replaced below once the stored unit positions are read from the database.
		unit_text.setText(units[0]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		to_unit = (TextView) findViewById(R.id.TextView05);
		to_unit.setText(to_units[pos1]);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		

		mDbHelper = new listDB(this);
		// The helper must be open before fetchDeck below, and onDestroy closes it.
		mDbHelper.open();

		// row id of this converter comes with the starting intent
		mRowId = getIntent().getExtras().getLong("id");
		// Reads the favorite flag, the use count, the last use value and both unit indexes from
		// this row, so the screen opens with the units chosen last time.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// The activity manages this cursor's lifecycle, so it is not closed here.
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor
				.getColumnIndexOrThrow("used"));
		pos = nCursor.getInt(nCursor
				.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor
				.getColumnIndexOrThrow("to_unit"));
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		// Matches prec starting as false.
		precision_text.setText("No formatting");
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
		// The placeholder works as the convert button until a result replaces it.
		placeholder.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Empty input never reaches parsing and only shows the blank field message.
				if (!(first_edit.getText().toString().equals(""))) {
					
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p) {
						// Each slash divides by the next part, left to right: "3/4" gives 0.75 and
						// "12/2/3" gives 2. split drops trailing empty strings, so "3/" gives 3.
						// "/3", or a part that isn't a number, shows a message.
						// A zero divisor yields Infinity, or NaN for 0/0.
						String[] parts = s.split("/");
						// Happens when the input is only slashes, such as "/" or "//", because
						// split drops every trailing empty part.
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						//convert everything to one base via division and set that base to cnum
						for(int i = 0; i<parts.length; i++){
							// A part that is not a number, such as "3/x", throws here and lands in
							// the catch, and convert is skipped.
							deci[i] = Double.parseDouble
									(parts[i]);
							if(i==0){
								// if single value from numerator store into cnum
								cnum = deci[i];
							}else{
							// else do division and save
							cnum = cnum/deci[i];
							}
						}
						
					}else{ //else, if no seperation is needed, it's a regular number and store it into cnum
					
					cnum = Double.parseDouble
					(first_edit.getText().toString());
					}
					// Runs only after every part parsed, so cnum holds the fully divided value.
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(speed_angle.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					// The keyboard is hidden whether the conversion succeeded or the message was
					// shown.
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					Toast toast = Toast.makeText(speed_angle.this,
							"One or more required fields is blank",
							Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		});

	}

	/**
	 * Returns the factor row for the current source unit pos, where entry i turns a value in
	 * units[pos] into units[i]. Example: for pos 3 (degree/second), entry 1 is 3600, so 2
	 * degree/second gives 7200 degree/hour. The entry at index pos is 1 in every row, so the
	 * source unit maps to itself. If pos falls outside 0 to 11, no case matches and the
	 * zero-filled array is returned.
	 */
	private double[] getNums() {
		double[] num = new double[units.length];
		
		switch (pos){
		
		case 0: 
			num =new double[]{1,	0.041666666666667,	0.00069444444444444,	1.1574074074074E-05,	0.017453292519943,	0.0007272205216643,	1.2120342027738E-05,	2.0200570046231E-07,	0.0027777777777778,	0.00011574074074074,	1.929012345679E-06,	3.2150205761317E-08};
			break;
			
		case 1: 
			num =new double[]{24,	1,	0.016666666666667,	0.00027777777777778,	0.41887902047864,	0.017453292519943,	0.00029088820866572,	4.8481368110954E-06,	0.066666666666667,	0.0027777777777778,	4.6296296296296E-05,	7.716049382716E-07};
			break;
			
		case 2: 
			num =new double[]{1440,	60,	1,	0.016666666666667,	25.132741228718,	1.0471975511966,	0.017453292519943,	0.00029088820866572,	4,	0.16666666666667,	0.0027777777777778,	4.6296296296296E-05};
			break;
			
		case 3: 
			num =new double[]{86400,	3600,	60,	1,	1507.9644737231,	62.831853071796,	1.0471975511966,	0.017453292519943,	240,	10,	0.16666666666667,	0.0027777777777778};
			break;
			
		case 4: 
			num =new double[]{57.295779513082,	2.3873241463784,	0.039788735772974,	0.00066314559621623,	1,	0.041666666666667,	0.00069444444444444,	1.1574074074074E-05,	0.1591549430919,	0.0066314559621623,	0.00011052426603604,	1.8420711006006E-06};
			break;
			
		case 5: 
			num =new double[]{1375.098708314,	57.295779513083,	0.95492965855138,	0.01591549430919,	24,	1,	0.016666666666667,	0.00027777777777778,	3.8197186342055,	0.1591549430919,	0.0026525823848649,	4.4209706414416E-05};
			break;
			
		case 6: 
			num =new double[]{82505.922498838,	3437.7467707849,	57.295779513082,	0.95492965855137,	1440,	60,	1,	0.016666666666667,	229.18311805233,	9.5492965855137,	0.1591549430919,	0.0026525823848649};
			break;
			
		case 7: 
			num =new double[]{4950355.3499303,	206264.8062471,	3437.7467707849,	57.295779513082,	86400,	3600,	60,	1,	13750.98708314,	572.95779513082,	9.5492965855137,	0.1591549430919};
			break;
			
		case 8: 
			num =new double[]{360,	15,	0.25,	0.0041666666666667,	6.2831853071796,	0.26179938779915,	0.0043633231299858,	7.272205216643E-05,	1,	0.041666666666667,	0.00069444444444444,	1.1574074074074E-05};
			break;
			
		case 9: 
			num =new double[]{8640,	360,	6,	0.1,	150.79644737231,	6.2831853071796,	0.10471975511966,	0.0017453292519943,	24,	1,	0.016666666666667,	0.00027777777777778};
			break;
			
		case 10: 
			num =new double[]{518400,	21600,	360,	6,	9047.7868423386,	376.99111843077,	6.2831853071796,	0.10471975511966,	1440,	60,	1,	0.016666666666667};
			break;
			
		case 11: 
			num =new double[]{31104000,	1296000,	21600,	360,	542867.21054032,	22619.467105846,	376.99111843078,	6.2831853071796,	86400,	3600,	60,	1};
			break;
		}
		return num;
	}

	/**
	 * Builds the result lines from cnum, pos, pos1 and prec, records the use and a history event
	 * in the database, then swaps the placeholder for the results box. It does not parse input, so
	 * callers must set cnum first.
	 */
	private void convert() 
	{
		StringBuilder strbuild = new StringBuilder();
		
		double[] num = getNums();
		// Refreshed from pos so the event text and the share text name the unit that was actually
		// used.
		from_unit = units[pos];
		if (prec) {

			// The "All available units" choice gives one line for each of the twelve units, in
			// units order.
			if (pos1 == 0) 
			{
				for (int i = 0; i < units.length; i++) {

					strbuild.append(df.format(cnum
							* num[i])
							+ " " + units[i] + "\n");
				}
			}
			else 
			{
						// Example: pos1 5 picks num[4] and the label radian/day.
						strbuild.append(df.format(cnum
							* num[pos1 - 1])
									+ " " + units[pos1 - 1] + "\n");
			}
		}
		else {
			if (pos1 == 0) 
			{
				for (int i = 0; i < units.length; i++) {
					// Plain concatenation uses Double.toString, so small products appear in
					// scientific form. With cnum 1 and pos 0, index 3 prints as
					// 1.1574074074074E-5.
					strbuild.append((cnum * num[i]) + " " + units[i]
							+ "\n");
				}
			}
			else 
			{
				strbuild.append((cnum * num[pos1 - 1]) + " " + units[pos1 - 1]
						+ "\n");
			}
		}
		// update used_num and used to keep track of times used, and latest use
		long timeNow = System.currentTimeMillis() / 1000; //Unix time
		
		// Stores the count plus one and the time in seconds, then saves both unit
		// choices so the next start restores them.
		mDbHelper.updateUsed(mRowId, "times", timeNow, ++usenum);
		mDbHelper.updatePosition(mRowId, pos, pos1);
		
		// The row is fetched again only to read its name. This cursor is not managed, so it is
		// closed right away.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note
				.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		
		// The event keeps the raw input text, so "3/4" is stored as typed, followed by the source
		// unit and the same lines shown on screen.
		mDbHelper.createEvent(title, timeNow, first_edit.getText().toString() + " "
				+ from_unit + " equals:\n" + strbuild.toString(), mRowId);
		
		// The results box takes the place of the
		// placeholder.
		placeholder.setVisibility(View.GONE);
		results.setText(strbuild.toString());
		results.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the target unit list with nothing checked (-1). Picking an item stores pos1, updates
	 * the label, closes the dialog and reruns the conversion if the input is not empty. Empty
	 * input is skipped here without any message.
	 */
	public void tounitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						// choice has been made
						pos1 = item;
						to_unit.setText(to_units[pos1]);
						dialog.cancel();
						if (!(first_edit.getText().toString().equals(""))) {
							
							String s = first_edit.getText().toString();
							try {
							boolean p = s.contains("/");
							if (p) {
								// Same slash division as the placeholder handler: "12/2/3" becomes
								// 2, and a bad part shows the message.
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[parts.length];
								//convert everything to one base via division and set that base to cnum
								for(int i = 0; i<parts.length; i++){
									deci[i] = Double.parseDouble
											(parts[i]);
									if(i==0){
										// if single value from numerator store into cnum
										cnum = deci[i];
									}else{
									// else do division and save
									cnum = cnum/deci[i];
									}
								}
								
							}else{ //else, if no seperation is needed, it's a regular number and store it into cnum
							
							cnum = Double.parseDouble
							(first_edit.getText().toString());
							}
							// convert also saves the new pos1 to the row, so the choice survives a
							// restart.
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(speed_angle.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
							InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit
									.getWindowToken(), 0);
						}

					}
				});
		AlertDialog alert = builder.create();
		alert.show();
		
	}

	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.card_menu, menu);
		
		Boolean theme_pref = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		if(theme_pref){
			MenuItem item = menu.findItem(R.id.menu_refresh);
			item.setIcon(R.drawable.refresh_dark);
			MenuItem item2 = menu.findItem(R.id.menu_fav);
			item2.setIcon(R.drawable.bookmark_dark);
		}
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Shows the source unit list. Picking an item sets pos and from_unit and reruns the conversion
	 * with the current input, so the result follows the new source unit at once.
	 */
	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						// choice has been made
						pos = item;
						// Kept in step with pos here, although convert sets it again from pos.
						from_unit = units[item];
						unit_text.setText(from_unit);
						dialog.cancel();
						if (!(first_edit.getText().toString().equals(""))) {
							
							String s = first_edit.getText().toString();
							try {
							boolean p = s.contains("/");
							if (p) {
								// Same slash parsing as the other handlers, and any parse failure
								// skips convert.
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[parts.length];
								//convert everything to one base via division and set that base to cnum
								for(int i = 0; i<parts.length; i++){
									deci[i] = Double.parseDouble
											(parts[i]);
									if(i==0){
										// if single value from numerator store into cnum
										cnum = deci[i];
									}else{
									// else do division and save
									cnum = cnum/deci[i];
									}
								}
								
							}else{ //else, if no seperation is needed, it's a regular number and store it into cnum
							
							cnum = Double.parseDouble
							(first_edit.getText().toString());
							}
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(speed_angle.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
							InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit
									.getWindowToken(), 0);
						}

					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Lets the user pick output precision. Item 0 turns formatting off, and every other item turns
	 * it on with a pattern that allows that many fraction digits, then reruns the conversion.
	 */
	public void precisionOptions() {
		// Item i from 1 to 9 allows i+1 fraction digits, and items 10, 11 and 12 allow 15, 20 and
		// 50.
		final String[] items = { "No formatting", "2 decimal points",
				"3 decimal points", "4 decimal points", "5 decimal points",
				"6 decimal points", "7 decimal points", "8 decimal points",
				"9 decimal points", "10 decimal points", "15 decimal points",
				"20 decimal points", "50 decimal points" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						// choice has been made
						precision_text.setText(items[item]);

						// Item 0 only clears prec and leaves df as it was last set, so the share
						// text still uses the most recent pattern.
						if (item == 0) {
							prec = false;
						}
						if (item == 1) {
							prec = true;
							// Optional fraction digits: 2.5 prints as 2.5, not 2.50, and 0.004
							// prints as 0.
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
							// Fifteen '#' after the point, one for each allowed fraction digit.
							df = new DecimalFormat("#,##0.###############");
						}
						if (item == 11) {
							prec = true;
							df = new DecimalFormat(
									"#,##0.####################");
						}
						if (item == 12) {
							prec = true;
							df = new DecimalFormat(
									"#,##0.##################################################");
						}
						dialog.cancel();
						// The new format only shows up on the next conversion, so the dialog
						// reruns it when there is input.
						if (!(first_edit.getText().toString().equals(""))) {
							
							String s = first_edit.getText().toString();
							try {
							boolean p = s.contains("/");
							if (p) {
								String[] parts = s.split("/");
								if (parts.length == 0) {
									throw new NumberFormatException();
								}
								Double[] deci = new Double[parts.length];
								//convert everything to one base via division and set that base to cnum
								for(int i = 0; i<parts.length; i++){
									deci[i] = Double.parseDouble
											(parts[i]);
									if(i==0){
										// if single value from numerator store into cnum
										cnum = deci[i];
									}else{
									// else do division and save
									cnum = cnum/deci[i];
									}
								}
								
							}else{ //else, if no seperation is needed, it's a regular number and store it into cnum
							
							cnum = Double.parseDouble
							(first_edit.getText().toString());
							}
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(speed_angle.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
							InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit
									.getWindowToken(), 0);
						}

					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Handles the favorite, share, clear and refresh items and returns false for any other item.
	 */
	@Override
	public boolean onOptionsItemSelected(
			com.actionbarsherlock.view.MenuItem item) {
		boolean handled = false;

		switch (item.getItemId()) {
		case R.id.menu_fav:
			// The toggle writes the new flag to the database first, then updates the field and
			// shows a toast.
			if (isFavorite == 0) {

				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast toast = Toast.makeText(this, "Added to favorites",
						Toast.LENGTH_SHORT);
				toast.show();
			} else {

				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast toast = Toast.makeText(this, "Removed from favorites",
						Toast.LENGTH_SHORT);
				toast.show();
			}
			handled = true;
			break;
		case R.id.menu_share:
			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(android.content.Intent.EXTRA_SUBJECT,
					"Convert Everything");
			// The value goes through df even when prec is false, then the results text is
			// appended. Example: with the starting pattern, cnum 1.005 shares as "1 degree/day ="
			// (using half-even rounding) followed by the result lines.
			share.putExtra(android.content.Intent.EXTRA_TEXT, df.format(cnum)
					+ " " + from_unit + " =\n" + results.getText().toString());

			startActivity(Intent.createChooser(share, "Share..."));

			handled = true;
			break;
		case R.id.menu_clear:
			// Clears the text and restores the placeholder but keeps cnum and from_unit, so a
			// later share still uses the previous value.
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			handled = true;
			break;
		case R.id.menu_refresh:
			// Same flow as tapping the placeholder: parse the input, then convert, or show the
			// blank field message.
			if (!(first_edit.getText().toString().equals(""))) {

				String s = first_edit.getText().toString();
				try {
				boolean p = s.contains("/");
				if (p) {
					String[] parts = s.split("/");
					if (parts.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[parts.length];
					//convert everything to one base via division and set that base to cnum
					for(int i = 0; i<parts.length; i++){
						deci[i] = Double.parseDouble
								(parts[i]);
						if(i==0){
							// if single value from numerator store into cnum
							cnum = deci[i];
						}else{
						// else do division and save
						cnum = cnum/deci[i];
						}
					}
					
				}else{ //else, if no seperation is needed, it's a regular number and store it into cnum
				
				cnum = Double.parseDouble
				(first_edit.getText().toString());
				}
				convert();
				} catch (NumberFormatException e) {
					Toast.makeText(speed_angle.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				}
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			} else {
				Toast toast = Toast.makeText(this,
						"One or more required fields is blank",
						Toast.LENGTH_SHORT);
				toast.show();
			}
			handled = true;
			break;
		}

		// Stays false for an unknown item.
		return handled;
	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
