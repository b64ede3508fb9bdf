/*
 * Shows, for a tempo typed in beats per minute, the delay in milliseconds and the matching
 * frequency in hertz for note lengths from a dotted half note down to sixty-fourth-note triplets.
 * onCreate picks the theme and layout from the shared "theme_pref" flag, loads the listDB row
 * named by the intent's "id" extra, and wires the placeholder, unit label and precision label to
 * actions that end in convert(). convert formats every value with the shared df field, so a
 * precision choice changes how later results print. Each successful conversion bumps the row's use
 * count and logs an event before the results field replaces the placeholder. The options menu
 * toggles the favorite flag, repeats the conversion, shares the output or clears it.
 */
package com.veldedex.app.converteverything;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.View.OnClickListener;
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

public class delay_freq extends SherlockActivity {

	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView value_text;
	private TextView date_view;
	private Menu menu;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;

	private TextView undo_button;
	private TableLayout tlayout;
	private TextView unit_text;
	private TextView precision_text;
	private TextView placeholder;
	private EditText results;

	private listDB mDbHelper;

	ArrayList<Long> myArr = new ArrayList<Long>();

	/**
	 * Row id from the launching intent; every database call in this activity targets this row.
	 */
	private long mRowId;
	/**
	 * Favorite state as 0 or 1, loaded in onCreate and flipped together with the database by the
	 * favorite menu item.
	 */
	private long isFavorite = 0;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Shared formatter for every number convert prints; it starts at up to three decimals without
	 * grouping, and precisionOptions replaces it.
	 */
	private DecimalFormat df = new DecimalFormat("###0.###");
	/**
	 * Input value as parsed by the dialog handlers, where "a/b" is read as a divided by b.
	 */
	private double cnum;
	/**
	 * Use count read in onCreate; convert pre-increments it before writing, so the stored count
	 * rises by one per conversion.
	 */
	private long usenum;
	private String use_name;
	/**
	 * Labels offered by unitOptions; the chosen one is shown in unit_text and kept in pos and
	 * from_unit.
	 */
	String[] units = { "radian/square minute",
			"radian/square second", "revolution/minute second",
			"revolution/square minute","revolution/square second" };
	private int pos = 0;
	String curr;
	private int mDay;
	private int mMonth;
	private int mYear;
	private int mHour;
	private int mMinute;
	private CharSequence from_unit = units[0];

	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The same "theme_pref" flag also picks the layout and the menu
		// icons.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if (theme_pref) {
			// Up to Froyo the light theme with a dark action bar is used, and later releases get
			// the dark Sherlock theme; with the flag off neither is set and the default theme
			// stays.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {// if froyo
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {// if gingerbread or later
				setTheme(R.style.Theme_Sherlock);
			}
		}

        // The setTheme calls above come before super.onCreate and setContentView so that the
        // inflated views use the chosen theme.
        super.onCreate(savedInstanceState);
        
		if (theme_pref) {
			setContentView(R.layout.one_layout_dark);
		} else {
			setContentView(R.layout.one_layout);
		}

		// The span covers the whole title, from 0 to its length, so every letter uses the
		// BebasNeue face.
		SpannableString s = new SpannableString("Delay");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
		
		first_text = (TextView) findViewById(R.id.Question_text);
		
		first_text.setText("BPM");
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);

		unit_text = (TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		placeholder = (TextView) findViewById(R.id.image_placeholder);

		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);

		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		mDbHelper = new listDB(this);
		mDbHelper.open();

		// The launching intent must carry extras with an "id"; getExtras returns null when there
		// are none, and this line would then throw.
		Bundle extras = getIntent().getExtras();
		mRowId = extras.getLong("id");

		// The cursor is tied to the activity lifecycle by startManagingCursor; fav, used_num and
		// used are read straight from it.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		//set the input types correctly
		first_edit.setInputType(InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL
				+ InputType.TYPE_NUMBER_FLAG_SIGNED);

		
		unit_text.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				unitOptions();
			}
		});		
		/*
		 * add a click listener which will change the precision of the value
		 * shown here
		 */
		precision_text.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				precisionOptions();
			}
		});

		// Tapping the placeholder converts only non-empty input and then hides the keyboard; an
		// empty field gets a toast instead.
		placeholder.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {

				if (!first_edit.getText().toString().equals("")) {
						convert();
						InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(),
								0);
					
				} else {
					Toast.makeText(delay_freq.this,
							"One or more required fields is blank",
							Toast.LENGTH_SHORT).show();
				}

			}
		});

	}

	// milliseconds for the given number of beats at the given BPM
	private double getValue(double mms, double beats) {

		// At 120 BPM and one beat: 60000 / 120 = 500, times 1, times 1000, divided by 1000 gives
		// 500 ms. The multiply and divide by 1000 cancel apart from floating-point rounding; df
		// does the rounding on output.
		return (((60000 / mms) * beats * 1000) / 1000);
	}

	private void convert() {

		StringBuilder to_result = new StringBuilder();

		// Only an empty field is filtered out before this call, so any text that
		// Double.parseDouble rejects is reported here and nothing is converted. A BPM of 0 does
		// not throw, because double division gives Infinity ms and 0 Hz.
		double mms;
		try {
			mms = Double.parseDouble(first_edit.getText().toString()); // beats per minute
		} catch (NumberFormatException e) {
			Toast.makeText(delay_freq.this, "Please enter a valid number",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Assumes four beats per measure: at 120 BPM, 4 / 120 * 60 = 2 seconds.
		double sec_per_bar = (4 / (mms)) * 60;
		to_result.append("Seconds Per Measure: " + df.format(sec_per_bar) + "\n");

		double raddouble;
		
		to_result.append("------------------\n");
		to_result.append("Dotted 1/2 note: "
				+ df.format(getValue(mms, (double) 3)) + " ms \n");
		// Hertz is the reciprocal of the period in seconds: at 120 BPM the dotted half note is
		// 1500 ms, so 1 / 1500 * 1000 prints as 0.667 with the default df.
		to_result.append("hz: "+ df.format(1/getValue(mms, (double) 3)*1000) + "\n");
		to_result.append("------------------\n");
		to_result.append("1/2 note: "
				+ df.format(getValue(mms, (double) 2)) + " ms \n");
		to_result.append("hz: "+ df.format(1/getValue(mms, (double) 2)*1000) + "\n");
		to_result.append("------------------\n");
		// Each note below starts from one beat, 60000 / mms ms, and scales it; at 120 BPM one beat
		// is 500 ms, so the half-note triplet is 500 * 2 * 2 / 3 = 666.667 ms.
		raddouble = 60000 / mms;
		raddouble = raddouble * 2;
		raddouble = raddouble * 2 / 3;
		raddouble = raddouble * 1000;
		raddouble = raddouble / 1000;
		to_result.append("1/2 note triplets: "
				+ df.format(raddouble) + " ms \n");
		to_result.append("hz: "+ df.format(1/raddouble*1000) + "\n");
		to_result.append("------------------\n");
		// Dotted quarter is half a beat times three: 500 / 2 * 3 = 750 ms at 120 BPM.
		raddouble = 60000 / mms;
		raddouble = raddouble / 2;
		raddouble = raddouble * 3;
		raddouble = raddouble * 1000;
		raddouble = raddouble / 1000;
		to_result.append("Dotted 1/4 note: "
				+ df.format(raddouble) + " ms \n");
		to_result.append("hz: "+ df.format(1/raddouble*1000) + "\n");
		to_result.append("------------------\n");
		to_result.append("1/4 note: "
				+ df.format(getValue(mms, (double) 1)) + " ms \n");
		to_result.append("hz: "+ df.format(1/getValue(mms, (double) 1)*1000) + "\n");
		to_result.append("------------------\n");
		// Quarter triplet fits three notes into two beats: 500 * 2 / 3 = 333.333 ms at 120 BPM.
		raddouble = 60000 / mms;
		raddouble = raddouble * 2;
		raddouble = raddouble / 3;
		raddouble = raddouble * 1000;
		raddouble = raddouble / 1000;
		to_result.append("1/4 note triplets: "
				+ df.format(raddouble) + " ms \n");
		to_result.append("hz: "+ df.format(1/raddouble*1000) + "\n");
		to_result.append("------------------\n");
		// Dotted eighth is a quarter beat times three: 500 / 4 * 3 = 375 ms at 120 BPM.
		raddouble = 60000 / mms;
		raddouble = raddouble / 4;
		raddouble = raddouble * 3;
		raddouble = raddouble * 1000;
		raddouble = raddouble / 1000;
		to_result.append("Dotted 1/8 note: "
				+ df.format(raddouble) + " ms \n");
		to_result.append("hz: "+ df.format(1/raddouble*1000) + "\n");
		to_result.append("------------------\n");
		raddouble = 60000 / mms;
		raddouble = raddouble / 2;
		raddouble = raddouble * 1000;
		raddouble = raddouble / 1000;
		to_result.append("1/8 note: "
				+ df.format(raddouble) + " ms \n");
		to_result.append("hz: "+ df.format(1/raddouble*1000) + "\n");
		to_result.append("------------------\n");
		// Eighth triplet is a third of a beat: 166.667 ms at 120 BPM.
		raddouble = 60000 / mms;
		raddouble = raddouble / 3;
		raddouble = raddouble * 1000;
		raddouble = raddouble / 1000;
		to_result.append("1/8 note triplets: "
				+ df.format(raddouble) + " ms \n");
		to_result.append("hz: "+ df.format(1/raddouble*1000) + "\n");
		to_result.append("------------------\n");
		// From here the dotted notes multiply the plain length by 1.5: 125 * 1.5 = 187.5 ms for
		// the dotted sixteenth at 120 BPM.
		raddouble = 60000 / mms;
		raddouble = raddouble / 4;
		raddouble = raddouble * (1.5);
		raddouble = raddouble * 1000;
		raddouble = raddouble / 1000;
		to_result.append("Dotted 1/16 note: "
				+ df.format(raddouble) + " ms \n");
		to_result.append("hz: "+ df.format(1/raddouble*1000) + "\n");
		to_result.append("------------------\n");
		raddouble = 60000 / mms;
		raddouble = raddouble / 4;
		raddouble = raddouble * 1000;
		raddouble = raddouble / 1000;
		to_result.append("1/16 note: "
				+ df.format(raddouble) + " ms \n");
		to_result.append("hz: "+ df.format(1/raddouble*1000) + "\n");
		to_result.append("------------------\n");
		// Sixteenth triplet is a sixth of a beat: 500 / 6 = 83.333 ms at 120 BPM.
		raddouble = 60000 / mms;
		raddouble = raddouble / 6;
		raddouble = raddouble * 1000;
		raddouble = raddouble / 1000;
		to_result.append("1/16 note triplets: "
				+ df.format(raddouble) + " ms \n");
		to_result.append("hz: "+ df.format(1/raddouble*1000) + "\n");
		to_result.append("------------------\n");
		raddouble = 60000 / mms;
		raddouble = raddouble / 8;
		raddouble = raddouble * (1.5);
		raddouble = raddouble * 1000;
		raddouble = raddouble / 1000;
		to_result.append("Dotted 1/32 note: "
				+ df.format(raddouble) + " ms \n");
		to_result.append("hz: "+ df.format(1/raddouble*1000) + "\n");
		to_result.append("------------------\n");
		raddouble = 60000 / mms;
		raddouble = raddouble / 8;
		raddouble = raddouble * 1000;
		raddouble = raddouble / 1000;
		to_result.append("1/32 note: "
				+ df.format(raddouble) + " ms \n");
		to_result.append("hz: "+ df.format(1/raddouble*1000) + "\n");
		to_result.append("------------------\n");
		// The 1/32 triplet takes two thirds of the plain 1/32: 62.5 * 2 / 3 = 41.667 ms at 120
		// BPM.
		raddouble = 60000 / mms;
		raddouble = raddouble / 8;
		raddouble = raddouble * 2 / 3;
		raddouble = raddouble * 1000;
		raddouble = raddouble / 1000;
		to_result.append("1/32 note triplets: "
				+ df.format(raddouble) + " ms \n");
		to_result.append("hz: "+ df.format(1/raddouble*1000) + "\n");
		to_result.append("------------------\n");
		raddouble = 60000 / mms;
		raddouble = raddouble / 16;
		raddouble = raddouble * (1.5);
		raddouble = raddouble * 1000;
		raddouble = raddouble / 1000;
		to_result.append("Dotted 1/64 note: "
				+ df.format(raddouble) + " ms \n");
		to_result.append("hz: "+ df.format(1/raddouble*1000) + "\n");
		to_result.append("------------------\n");
		raddouble = 60000 / mms;
		raddouble = raddouble / 16;
		raddouble = raddouble * 1000;
		raddouble = raddouble / 1000;
		to_result.append("1/64 note: "
				+ df.format(raddouble) + " ms \n");
		to_result.append("hz: "+ df.format(1/raddouble*1000) + "\n");
		to_result.append("------------------\n");
		// The 1/64 triplet is 31.25 * 2 / 3 = 20.833 ms at 120 BPM.
		raddouble = 60000 / mms;
		raddouble = raddouble / 16;
		raddouble = raddouble * 2 / 3;
		raddouble = raddouble * 1000;
		raddouble = raddouble / 1000;
		to_result.append("1/64 note triplets: "
				+ df.format(raddouble) + " ms \n");
		to_result.append("hz: "+ df.format(1/raddouble*1000) + "\n");
		to_result.append("------------------\n");


		// Time is stored in whole seconds. These database writes run only after a successful
		// parse, because the early return skips them. They happen on every conversion, including
		// reruns from the dialogs and the refresh item.
		long current_time = (System.currentTimeMillis() / 1000);
		mDbHelper.updateUsed(mRowId, "times", current_time, ++usenum);
		// The row is fetched again to read its name for the event title, and that cursor is closed
		// right after.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note
				.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The logged text has the same shape as the share body: the input, " equals", then the
		// results.
		mDbHelper.createEvent(title, current_time, first_edit.getText()
				.toString() + " equals\n" + to_result.toString(), mRowId);

		// The placeholder gives up its space to the results field.
		placeholder.setVisibility(View.GONE);
		results.setText(to_result.toString());
		results.setVisibility(View.VISIBLE);

	}

	// the next few items handle the menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		/* Use the standard menu inflater for the card editing menu */
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.card_menu, menu);

		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);

		// With the dark theme the refresh and favorite icons are swapped for their dark variants;
		// other items keep the icons inflated from the menu resource.
		if (theme_pref) {
			// Building the menu
			MenuItem refresh = menu.findItem(R.id.menu_refresh);
			refresh.setIcon(R.drawable.refresh_dark);

			MenuItem fav = menu.findItem(R.id.menu_fav);
			fav.setIcon(R.drawable.bookmark_dark);

		}

		return super.onCreateOptionsMenu(menu);
	}

	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 leaves no item checked when the dialog opens.
		builder.setSingleChoiceItems(units, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						pos = item;
						from_unit = units[item];
						unit_text.setText(from_unit);
						dialog.cancel();
						if (!first_edit.getText().toString().equals("")) {

							// here I check for simple fractions
							String fractional = first_edit.getText().toString();
							// Input with slashes is divided left to right: "3/4" gives 0.75 and
							// "8/2/2" gives 2. A part that does not parse throws and stops the
							// loop, so "/4" leaves cnum unchanged while "3/x" leaves it at 3.
							boolean fr = fractional.contains("/");

							try {
							if (fr) {
								String[] bits = fractional.split("/");
								Double[] deci = new Double[bits.length];
								for (int i = 0; i < bits.length; i++) {
									deci[i] = Double.parseDouble(bits[i]);
									if (i == 0) {
										cnum = deci[i];
									} else {
										cnum = cnum / deci[i];
									}
								}
							} else {
								cnum = Double.parseDouble(first_edit.getText()
										.toString());
							}
							} catch (NumberFormatException e) {
								// convert() reports input that does not parse
							}
							// convert rereads the field itself and shows its own toast for text
							// that does not parse.
							convert();
							
							InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									first_edit.getWindowToken(), 0);
						}
					}
				});
		AlertDialog alert = builder.create();
		alert.show();

	}

	
	
	public void precisionOptions() {
		// The order of these labels fixes the item index that picks the pattern below.
		final CharSequence[] items = { "2 decimal points",
				"3 decimal points", "4 decimal points", "5 decimal points",
				"6 decimal points", "7 decimal points", "8 decimal points",
				"9 decimal points", "10 decimal points", "15 decimal points",
				"20 decimal points", "50 decimal points" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						precision_text.setText(items[item]);
						// Each index maps to a pattern with that many optional fraction digits
						// plus grouping; item 0 formats 1234.5678 as "1,234.57" under
						// DecimalFormat's default half-even rounding. Items 9 to 11 jump to 15, 20
						// and 50 digits.
						if (item == 0) {
							df = new DecimalFormat("#,##0.##");
						}
						if (item == 1) {
							df = new DecimalFormat("#,##0.###");
						}
						if (item == 2) {
							df = new DecimalFormat("#,##0.####");
						}
						if (item == 3) {
							df = new DecimalFormat("#,##0.#####");
						}
						if (item == 4) {
							df = new DecimalFormat("#,##0.######");
						}
						if (item == 5) {
							df = new DecimalFormat("#,##0.#######");
						}
						if (item == 6) {
							df = new DecimalFormat("#,##0.########");
						}
						if (item == 7) {
							df = new DecimalFormat("#,##0.#########");
						}
						if (item == 8) {
							df = new DecimalFormat("#,##0.##########");
						}
						if (item == 9) {
							df = new DecimalFormat(
									"#,##0.###############");
						}
						if (item == 10) {
							df = new DecimalFormat(
									"#,##0.####################");
						}
						if (item == 11) {
							df = new DecimalFormat(
									"#,##0.##################################################");
						}

						// The new df is a plain field, so it lasts only for this activity
						// instance. Non-empty input is converted again so the results show the new
						// precision at once.
						dialog.cancel();
						if (!first_edit.getText().toString().equals("")) {
							// here I check for simple fractions
							String fractional = first_edit.getText().toString();
							boolean fr = fractional.contains("/");

							try {
							if (fr) {
								String[] bits = fractional.split("/");
								Double[] deci = new Double[bits.length];
								for (int i = 0; i < bits.length; i++) {
									deci[i] = Double.parseDouble(bits[i]);
									if (i == 0) {
										cnum = deci[i];
									} else {
										cnum = cnum / deci[i];
									}
								}
							} else {
								cnum = Double.parseDouble(first_edit.getText()
										.toString());
							}
							} catch (NumberFormatException e) {
								// convert() reports input that does not parse
							}
							convert();
							
							InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									first_edit.getWindowToken(), 0);
						}
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// act on the selected menu item
		switch (item.getItemId()) {
		case R.id.menu_fav:
			// The local flag and the database row change together, so repeated taps alternate
			// between adding and removing.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT)
						.show();
			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(this, "Removed from favorites",
						Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.menu_refresh:
			// Same path as tapping the placeholder: convert only non-empty input, then hide the
			// keyboard.
			if (!first_edit.getText().toString().equals("")) {

				convert();
				InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			} else {
				Toast.makeText(delay_freq.this,
						"One or more required fields is blank",
						Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.menu_share:

			// The body pairs the current input text with whatever the results field holds, which
			// is the last conversion shown.
			String body = first_edit.getText().toString() + " equals\n"
					+ results.getText().toString();

			Intent conversionIntent = new Intent(Intent.ACTION_SEND);
			conversionIntent.setType("text/plain");
			conversionIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					"Convert Everything");
			conversionIntent.putExtra(android.content.Intent.EXTRA_TEXT, ""
					+ body);
			startActivity(Intent.createChooser(conversionIntent, "Share..."));

			return true;
		case R.id.menu_clear:

			// Clearing hides the results field and brings the placeholder back, the reverse of the
			// swap at the end of convert.
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);

			return true;
		default:
			// Returning false leaves any other item to the default handling.
			return false;
		}
	}

	@Override
	protected void onDestroy() {
		// The database helper opened in onCreate is closed before the superclass teardown.
		mDbHelper.close();
		super.onDestroy();
	}
}
