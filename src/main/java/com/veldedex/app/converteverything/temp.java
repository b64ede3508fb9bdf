/*
 * Runs a temperature converter screen: it reads one value, treats it as being in the unit chosen
 * from items, and lists that value in the other six units. The same parsing block appears in four
 * places: the placeholder tap, the unit dialog, the precision dialog and the refresh menu item.
 * Each one fills cnum from first_edit and, on success, calls convert. convert reads the shared
 * state cnum, pos, prec and df, and writes the text into results. It also records the use count,
 * the chosen unit and a history event through listDB, for the row id received in the launching
 * intent. The helper is opened in onCreate and closed in onDestroy, so every conversion happens
 * while it is open.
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
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class temp extends SherlockActivity {
	
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	
	private TextView first_text;
	private EditText second_edit;
	private EditText third_edit;
	private TextView second_text;
	private TextView third_text;
	private TableRow trow3;
	private EditText first_edit;
	private EditText results;
	private TextView value_text;
	private TextView unit_text;
	private TextView placeholder;
	private TextView date_view;
	private TextView undo_button;
	private TextView precision_text;
	private TableLayout tlayout;
	ArrayList<Long> myArr = new ArrayList<Long>();
	
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private Menu menu;
	
	/**
	 * Value that convert works from. Each parsing block sets it just before calling convert, and
	 * the share action reads it. With a "/" chain it is assigned part by part, so a later bad part
	 * can leave it holding only the earlier result.
	 */
	private double cnum;
	/**
	 * Holds 0 or 1. It is loaded from the row's fav column and kept in step with the database by
	 * the favourite menu toggle.
	 */
	private long isFavorite= 0;
	private long mRowId;
	/**
	 * Use count from the used_num column. convert pre-increments it before storing, so a row read
	 * with 4 is written back as 5 on the first conversion.
	 */
	private long usenum;
	/**
	 * Source unit name. convert and the unit dialog keep it equal to items[pos]. It also appears
	 * in the history text and the share text.
	 */
	private CharSequence from_unit = "Celsius";
	private String PREF_FILE_NAME = "PrefFile";
	private String use_name;
	/**
	 * Formatter used when prec is true. Its '#' digits are optional and it groups thousands, so
	 * 12.5 prints as "12.5" and 1234.567 prints as "1,234.57".
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * Chooses between df output and plain double-to-string output in convert. Its initial false
	 * matches the "No formatting" label that onCreate sets.
	 */
	private boolean prec = false;
	String curr;
	
	/**
	 * Unit names in dialog order. pos indexes this array and convert compares from_unit against
	 * these exact strings, so renaming or reordering an entry needs matching changes in convert
	 * and in the stored from_unit values.
	 */
	final CharSequence[] items = {"Celsius", "Fahrenheit","Kelvin", "Rankine",
			"Reaumur", "Newton","R\u00f8mer"};
	/**
	 * Index of the source unit in items. It is restored from the database, changed by the unit
	 * dialog and saved again by convert.
	 */
	private int pos = 0;
	private listDB mDbHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// The theme flag is read before super.onCreate because setTheme only affects views
		// inflated after it. The same flag picks the dark layout here and the dark menu icons in
		// onCreateOptionsMenu.
		SharedPreferences PrefSet = getSharedPreferences(PREF_FILE_NAME,
		Context.MODE_PRIVATE);
		Boolean theme_pref = PrefSet.getBoolean("theme_pref", false);
		
		if (theme_pref == true) {
			int SDK_INT = Build.VERSION.SDK_INT;
			// On FROYO and older, the dark setting uses the light theme with a dark action bar in
			// place of the full dark theme.
			if (SDK_INT <= Build.VERSION_CODES.FROYO) {
			setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}
			else {
			setTheme(R.style.Theme_Sherlock);
			}
		}
		super.onCreate(savedInstanceState);
		if (theme_pref == true) {
		setContentView(R.layout.layout_dark);
		}
		else {
		setContentView(R.layout.layout);
		}
		
		// The span covers the whole title string, from 0 to its length, so the entire action bar
		// title uses the custom typeface.
		SpannableString s = new SpannableString("Temperature");
	    s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
	            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
		
		first_text=(TextView)findViewById(R.id.Question_text);
		third_text=(TextView)findViewById(R.id.upcoming);
		value_text=(TextView)findViewById(R.id.image_text);
		unit_text=(TextView)findViewById(R.id.TextView02);
		precision_text=(TextView)findViewById(R.id.TextView03);
		trow3=(TableRow)findViewById(R.id.TableRow03);
		// The third row is hidden, so this screen shows only the single input and its result.
		trow3.setVisibility(View.GONE);
		placeholder=(TextView)findViewById(R.id.image_placeholder);
		first_edit=(EditText)findViewById(R.id.question);
		results=(EditText)findViewById(R.id.results);
		tlayout=(TableLayout)findViewById(R.id.TableLayout05);

		// The launching intent must carry a long extra "id". That row supplies the favourite flag,
		// use count and saved unit below, and convert and the menu actions write back to the same
		// row.
		mDbHelper = new listDB(this);
		mDbHelper.open();
		mRowId = getIntent().getExtras().getLong("id");
		
	    Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(
	            nCursor.getColumnIndexOrThrow("fav"));
		
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		// Restores the last used unit. The stored index must lie between 0 and 6, or items[pos]
		// throws ArrayIndexOutOfBoundsException.
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		unit_text.setText(items[pos]);
		precision_text.setText("No formatting");
		from_unit = items[pos];
		
		unit_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View V) {
            	unitOptions();
            }
        });
		
		precision_text.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View V) {
	        	precisionOptions();
	        }
		});

		// Tapping the placeholder runs the conversion. Blank input only shows a toast and leaves
		// cnum and the results untouched.
		placeholder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View V) {
            	if(!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					// A "/" makes the input a chain of divisions read left to right, so "3/4"
					// gives 0.75 and "12/2/3" gives 2.0. A zero divisor yields Infinity rather
					// than an exception. A part that is not a number, such as the empty one before
					// a leading "/", shows a message instead.
					boolean p = s.contains("/");
					try {
					if(p == true) {
					String[] parts = s.split("/");
					// An input made only of slashes, such as "/" or "//", splits into zero parts
					// because split drops trailing empty strings. Throwing here routes that case
					// to the same "valid number" toast.
					if (parts.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[parts.length];
					for(int i =0; i < parts.length;i++) {
						deci[i] = Double.parseDouble(parts[i]);
						if (i == 0) {
						cnum = deci[i];
						}
						else {
						cnum = cnum / deci[i];
						}
					}
					}
					else {
						// Without a slash the whole text goes to Double.parseDouble, so "-40"
						// gives -40.0 and forms such as "1e3" are also accepted.
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					} catch (NumberFormatException e) {
						Toast.makeText(temp.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
				    // convert runs only after cnum has been set. The keyboard is hidden afterwards
				    // so the result area is not covered.
				    convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				else {
					Toast.makeText(temp.this, "One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
				}
            }
        });
	}
	
	/**
	 * Builds six result lines, one per unit other than from_unit, then logs the use and shows the
	 * text. Callers must set cnum and pos first. Only one of the seven if blocks matches, because
	 * from_unit is reset from items[pos].
	 */
	private void convert() {
		StringBuilder builder = new StringBuilder();
		from_unit = items[pos];
		// Example with df at "#,##0.##" and 100 Celsius: the lines read 212, 373.15, 671.67, 80,
		// 33 and 60 (21*100/40 + 7.5), each followed by its unit name.
		if(prec==true) {
			if(from_unit.equals("Celsius")) {
				builder.append(df.format(cnum * 1.8 + 32) + " Fahrenheit \n");
				builder.append(df.format(cnum + 273.15) + " Kelvin \n");
				builder.append(df.format(9 * (cnum + 273.15) / 5) + " Rankine \n");
				builder.append(df.format(4 * (cnum) / 5) + " Reaumur \n");
				builder.append(df.format(33 * cnum / 100) + " Newton" + "\n");
				builder.append(df.format(21 * (cnum) / 40 + 7.5) + " R\u00f8mer");
			}
			if(from_unit.equals("Fahrenheit")) {
				builder.append(df.format(5 * (cnum - 32) / 9) + " Celsius \n");
				builder.append(df.format(5 * (cnum + 459.67) / 9) + " Kelvin \n");
				builder.append(df.format(cnum + 459.67) + " Rankine \n");
				builder.append(df.format(4 * (cnum - 32) / 9) + " Reaumur \n");
				builder.append(df.format(11 * (cnum - 32) / 60) + " Newton" + "\n");
				builder.append(df.format(7 * (cnum - 32) / 24 + 7.5) + " R\u00f8mer");
			}
			if(from_unit.equals("Kelvin")) {
				builder.append(df.format(cnum - 273.15) + " Celsius \n");
				builder.append(df.format(1.8 * cnum - 459.67) + " Fahrenheit \n");
				builder.append(df.format(1.8 * cnum) + " Rankine \n");
				builder.append(df.format((4 * (cnum - 273.15)) / 5) + " Reaumur \n");
				builder.append(df.format(33 * (cnum - 273.15) / 100) + " Newton" + "\n");
				builder.append(df.format(21 * (cnum - 273.15) / 40 + 7.5) + " R\u00f8mer");
			}
			if(from_unit.equals("Rankine")) {
				builder.append(df.format(5 * (cnum - 491.67) / 9) + " Celsius \n");
				builder.append(df.format(cnum - 459.67) + " Fahrenheit \n");
				builder.append(df.format(5 * cnum / 9) + " Kelvin \n");
				builder.append(df.format(4 * (cnum - 491.67) / 9) + " Reaumur \n");
				builder.append(df.format(11 * (cnum - 491.67) / 60) + " Newton" + "\n");
				builder.append(df.format(7 * (cnum - 491.67)/ 24 + 7.5) + " R\u00f8mer");
			}
			if(from_unit.equals("Reaumur")) {
				builder.append(df.format(5 * (cnum) / 4) + " Celsius \n");
				builder.append(df.format(9 * (cnum) / 4 + 32) + " Fahrenheit \n");
				builder.append(df.format(5 * (cnum) / 4 + 273.15) + " Kelvin \n");
				builder.append(df.format(9 * (cnum) / 4 + 491.67) + " Rankine \n");
				builder.append(df.format(33 * (cnum) / 80) + " Newton" + "\n");
				builder.append(df.format(21 * (cnum) / 32 + 7.5) + " R\u00f8mer");
			}
			if(from_unit.equals("Newton")) {
				builder.append(df.format(100 * cnum / 33) + " Celsius \n");
				builder.append(df.format(60 * cnum / 11 + 32) + " Fahrenheit \n");
				builder.append(df.format(100 * cnum / 33 + 273.15) + " Kelvin \n");
				builder.append(df.format(60 * cnum / 11 + 491.67) + " Rankine \n");
				builder.append(df.format(80 * cnum / 33) + " Reaumur" + "\n");
				builder.append(df.format(35 * cnum / 22 + 7.5) + " R\u00f8mer");
			}
			if(from_unit.equals("R\u00f8mer")) {
				builder.append(df.format(40 * (cnum - 7.5) / 21) + " Celsius \n");
				builder.append(df.format(24 * (cnum - 7.5) / 7 + 32) + " Fahrenheit \n");
				builder.append(df.format(40 * (cnum - 7.5) / 21 + 273.15) + " Kelvin \n");
				builder.append(df.format(24 * (cnum - 7.5) / 7 + 491.67) + " Rankine \n");
				builder.append(df.format(32 * (cnum - 7.5) / 21) + " Reaumur" + "\n");
				builder.append(df.format(22 * (cnum - 7.5) / 35) + " Newton");
			}
		}
		else {
			if(from_unit.equals("Celsius")) {
				builder.append(cnum * 1.8 + 32 + " Fahrenheit \n");
				builder.append(cnum + 273.15 + " Kelvin \n");
				builder.append(9 * (cnum + 273.15) / 5 + " Rankine \n");
				builder.append(4 * (cnum) / 5 + " Reaumur \n");
				builder.append(33 * cnum / 100 + " Newton" + "\n");
				builder.append(21 * (cnum) / 40 + 7.5 + " R\u00f8mer");
			}
			if(from_unit.equals("Fahrenheit")) {
				builder.append(5 * (cnum - 32) / 9 + " Celsius \n");
				builder.append(5 * (cnum + 459.67) / 9 + " Kelvin \n");
				builder.append(cnum + 459.67 + " Rankine \n");
				builder.append(4 * (cnum - 32) / 9 + " Reaumur \n");
				builder.append(11 * (cnum - 32) / 60 + " Newton" + "\n");
				builder.append(7 * (cnum - 32) / 24 + 7.5 + " R\u00f8mer");
			}
			if(from_unit.equals("Kelvin")) {
				builder.append(cnum - 273.15 + " Celsius \n");
				builder.append(1.8 * cnum - 459.67 + " Fahrenheit \n");
				builder.append(1.8 * cnum + " Rankine \n");
				builder.append((4 * (cnum - 273.15)) / 5 + " Reaumur \n");
				builder.append(33 * (cnum - 273.15) / 100 + " Newton" + "\n");
				builder.append(21 * (cnum - 273.15) / 40 + 7.5 + " R\u00f8mer");
			}
			if(from_unit.equals("Rankine")) {
				builder.append(5 * (cnum - 491.67) / 9 + " Celsius \n");
				builder.append(cnum - 459.67 + " Fahrenheit \n");
				builder.append(5 * cnum / 9 + " Kelvin \n");
				builder.append(4 * (cnum - 491.67) / 9 + " Reaumur \n");
				builder.append(11 * (cnum - 491.67) / 60 + " Newton" + "\n");
				builder.append(7 * (cnum - 491.67)/ 24 + 7.5 + " R\u00f8mer");
			}
			if(from_unit.equals("Reaumur")) {
				builder.append(5 * (cnum) / 4 + " Celsius \n");
				builder.append(9 * (cnum) / 4 + 32 + " Fahrenheit \n");
				builder.append(5 * (cnum) / 4 + 273.15 + " Kelvin \n");
				builder.append(9 * (cnum) / 4 + 491.67 + " Rankine \n");
				builder.append(33 * (cnum) / 80 + " Newton" + "\n");
				builder.append(21 * (cnum) / 32 + 7.5 + " R\u00f8mer");
			}
			if(from_unit.equals("Newton")) {
				builder.append(100 * cnum / 33 + " Celsius \n");
				builder.append(60 * cnum / 11 + 32 + " Fahrenheit \n");
				builder.append(100 * cnum / 33 + 273.15 + " Kelvin \n");
				builder.append(60 * cnum / 11 + 491.67 + " Rankine \n");
				builder.append(80 * cnum / 33 + " Reaumur" + "\n");
				builder.append(35 * cnum / 22 + 7.5 + " R\u00f8mer");
			}
			if(from_unit.equals("R\u00f8mer")) {
				builder.append(40 * (cnum - 7.5) / 21 + " Celsius \n");
				builder.append(24 * (cnum - 7.5) / 7 + 32 + " Fahrenheit \n");
				builder.append(40 * (cnum - 7.5) / 21 + 273.15 + " Kelvin \n");
				builder.append(24 * (cnum - 7.5) / 7 + 491.67 + " Rankine \n");
				builder.append(32 * (cnum - 7.5) / 21 + " Reaumur" + "\n");
				builder.append(22 * (cnum - 7.5) / 35 + " Newton");
			}
		}
		
		// The timestamp is in whole seconds, and the same value is shared by the use record and
		// the history event.
		long timestamp = System.currentTimeMillis() / 1000;
		// usenum is pre-incremented, so the database and the field both hold the new count after
		// this call.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		// Saves pos so the next visit to this row opens with the same unit.
		mDbHelper.updatePosition(mRowId, pos, pos);
		// The title is re-read from the row for the history entry. This cursor is not managed by
		// the activity, so it is closed here.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(
	            note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The event text uses the input as typed, not cnum, so "3/4" is logged as "3/4 Celsius
		// equals:" followed by the result lines.
		mDbHelper.createEvent(title, timestamp, first_edit.getText().toString()
                + " " + from_unit + " equals:\n" + builder.toString(), mRowId);
		// Swaps the placeholder for the results box; the clear menu item reverses this.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	  // In the dark theme the refresh and favourite items get dark icons to suit the background.
	  getSupportMenuInflater().inflate(R.menu.card_menu, menu);
	  SharedPreferences PrefSet = getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
		Boolean theme_pref = PrefSet.getBoolean("theme_pref", false);
		if (theme_pref==true) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		}
	  return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Lets the user pick the source unit and, if input is present, converts again at once. With
	 * blank input the unit changes silently, with no toast.
	 */
	public void unitOptions() {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    // Passing -1 leaves no entry pre-checked, so any tap, even on the current unit, fires the
	    // listener.
	    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	from_unit = items[item];
	        	unit_text.setText(from_unit);
	        	// pos is updated together with from_unit so that convert, which resets from_unit
	        	// from items[pos], keeps the new choice.
	        	pos = item;
	            dialog.cancel();
	            if(!first_edit.getText().toString().equals("")) {
	            	String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					try {
					if(p == true) {
					String[] parts = s.split("/");
					if (parts.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[parts.length];
					for(int i =0; i < parts.length;i++) {
						deci[i] = Double.parseDouble(parts[i]);
						if (i == 0) {
							cnum = deci[i];
						}
						else {
							cnum = cnum / deci[i];
						}
					}
					}
					else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					} catch (NumberFormatException e) {
						Toast.makeText(temp.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	 * Sets the output precision and converts again if input is present. The local items array
	 * shadows the unit list field inside this method.
	 */
	public void precisionOptions() {
		final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", 
				"4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", 
				"8 decimal points", "9 decimal points", "10 decimal points", 
				"15 decimal points", "20 decimal points", "50 decimal points"};
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	precision_text.setText(items[item]);
	            // Option 0 only clears prec. df keeps its last pattern, which the share action
	            // still applies to cnum.
	            if(item == 0) {
	            	prec = false;
	            }
	            if(item == 1) {
	            	prec = true;
	            	// Options 1 to 9 give 2 to 10 optional decimals, and options 10 to 12 give 15,
	            	// 20 and 50. With option 2, 1234.5678 shows as "1,234.568".
	            	df = new DecimalFormat("#,##0.##");
	            }
	            if(item == 2) {
	            	prec = true;
	            	df = new DecimalFormat("#,##0.###");
	            }
	            if(item == 3) {
	            	prec = true;
	            	df = new DecimalFormat("#,##0.####");
	            }
	            if(item == 4) {
	            	prec = true;
	            	df = new DecimalFormat("#,##0.#####");
	            }
	            if(item == 5) {
	            	prec = true;
	            	df = new DecimalFormat("#,##0.######");
	            }
	            if(item == 6) {
	            	prec = true;
	            	df = new DecimalFormat("#,##0.#######");
	            }
	            if(item == 7) {
	            	prec = true;
	            	df = new DecimalFormat("#,##0.########");
	            }
	            if(item == 8) {
	            	prec = true;
	            	df = new DecimalFormat("#,##0.#########");
	            }
	            if(item == 9) {
	            	prec = true;
	            	df = new DecimalFormat("#,##0.##########");
	            }
	            if(item == 10) {
	            	prec = true;
	            	df = new DecimalFormat("#,##0.###############");
	            }
	            if(item == 11) {
	            	prec = true;
	            	df = new DecimalFormat("#,##0.####################");
	            }
	            if(item == 12) {
	            	prec = true;
	            	df = new DecimalFormat("#,##0.##################################################");
	            }
	            
	            dialog.cancel();
	            if(!first_edit.getText().toString().equals("")) {
	            	String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					try {
					if(p == true) {
					String[] parts = s.split("/");
					if (parts.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[parts.length];
					for(int i =0; i < parts.length;i++) {
						deci[i] = Double.parseDouble(parts[i]);
						if (i == 0) {
							cnum = deci[i];
						}
						else {
							cnum = cnum / deci[i];
						}
					}
					}
					else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					} catch (NumberFormatException e) {
						Toast.makeText(temp.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	   switch (item.getItemId()) {
	      case R.id.menu_fav:
	         // Flips the favourite flag in the database and mirrors it in isFavorite, so the next
	         // tap toggles the other way.
	         if(isFavorite == 0) {
	         mDbHelper.updateFav(mRowId, 1);
	         isFavorite = 1;
	         Toast.makeText(this, "Added to favorites",
					Toast.LENGTH_SHORT).show();
	         }
	         else {
	         mDbHelper.updateFav(mRowId, 0);
	         isFavorite = 0;
	         Toast.makeText(this, "Removed from favorites",
						Toast.LENGTH_SHORT).show();
	         }
	         return true;
	      // Resets only the visible fields. cnum, from_unit and the stored row are unchanged.
	      case R.id.menu_clear:
	    	 first_edit.setText("");
	    	 results.setText("");
	    	 results.setVisibility(View.GONE);
	    	 placeholder.setVisibility(View.VISIBLE);
	    	 return true;
	    	 
	      case R.id.menu_share:
	    	  Intent intent = new Intent(Intent.ACTION_SEND);
	    		intent.setType("text/plain");
	    	  intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
	    	  // cnum is formatted with df whatever prec is, while the result lines are copied as
	    	  // displayed, so the first line can differ in style from the rest.
	    	  intent.putExtra(Intent.EXTRA_TEXT, "" + df.format(cnum) + " " + from_unit + " =" + "\n" + results.getText().toString());
	    	  
	    	  startActivity(Intent.createChooser(intent, "Share..."));
	    	  return true;
	      // Repeats the conversion with the current input, using the same parsing and blank check
	      // as the placeholder tap.
	      case R.id.menu_refresh:
	    	  if(!first_edit.getText().toString().equals("")) {
	    		  String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					try {
					if(p == true) {
					String[] parts = s.split("/");
					if (parts.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[parts.length];
					for(int i =0; i < parts.length;i++) {
						deci[i] = Double.parseDouble(parts[i]);
						if (i == 0) {
						cnum = deci[i];
						}
						else {
						cnum = cnum / deci[i];
						}
					}
					}
					else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					} catch (NumberFormatException e) {
						Toast.makeText(temp.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						// Returns true even on a parse failure, so the menu event counts as
						// handled.
						return true;
					}
				    convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				else {
					Toast.makeText(temp.this, "One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
				}
	    	  return true;
	   }
	   // Unhandled item ids return false so other handlers can process them.
	   return false;
	}
	
	
	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
