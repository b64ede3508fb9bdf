/*
 * Converts a sound level typed by the user between bel, decibel and neper, for one saved entry
 * whose row id arrives in the launching intent. The row's favorite flag, use count and last chosen
 * source and target units seed the screen. Each click path parses the text field into cnum,
 * possibly as a chain of slash divisions, and then calls convert(). convert() scales cnum by the
 * factor row for the source unit, shows the text, bumps the use count, stores the unit choice and
 * logs an event. Menu actions toggle the favorite, share, clear or re-run the conversion.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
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
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The click handlers, dialogs and convert() pass state only through instance fields: cnum holds
 * the parsed input, pos and pos1 hold the unit choices, and prec and df hold the output format.
 */
public class sound extends SherlockActivity {
	/**
	 * The last number parsed from the text field; convert() and the share action both read it.
	 */
	@SuppressWarnings("unused")
	private double cnum;
	@SuppressWarnings("unused")
	ArrayList<Long> myArr = new ArrayList<Long>();
	private EditText first_edit;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID=1;
	/**
	 * The database row this screen edits, taken from the intent extra "id"; every listDB update
	 * and fetch here uses it.
	 */
	private long mRowId;
	private listDB mDbHelper;
	@SuppressWarnings("unused")
	private String use_name;
	/**
	 * Use count read from the row's "used_num" column; convert() increments it before storing, so
	 * a count of 4 is saved as 5.
	 */
	private long usenum;
	/**
	 * Mirrors the row's "fav" column as 0 or 1, so the favorite menu item can toggle without
	 * re-reading the database.
	 */
	private long isFavorite = 0;
	private TextView first_text;
	@SuppressWarnings("unused")
	private TextView second_text;
	@SuppressWarnings("unused")
	private TextView third_text;
	@SuppressWarnings("unused")
	private EditText second_edit;

	@SuppressWarnings("unused")
	private EditText third_edit;
	private TextView to_unit;
	private TableLayout tlayout;
	@SuppressWarnings("unused")
	private TextView date_view;
	String curr;
	/**
	 * The same preference file is read in onCreate and onCreateOptionsMenu, so the theme and the
	 * menu icons stay consistent.
	 */
	private String PREF_FILE_NAME = "PrefFile";

	@SuppressWarnings("unused")
	private TextView undo_button;

	@SuppressWarnings("unused")
	private Menu menu;

	/**
	 * Starts with the same two-digit pattern the precision dialog assigns for "2 decimal points";
	 * for example 1234.567 formats as "1,234.57".
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * False means results print the raw double text; true routes them through df. It starts false
	 * to match the "No formatting" label set in onCreate.
	 */
	private boolean prec = false;
	private EditText results;


	/**
	 * The order here is the column order of every row in getNums(), so units[i] labels factor i.
	 */
	String[] units = {"bel", "decibel", "neper"};

	/**
	 * The same units shifted by one behind an "all" entry, so a target index pos1 above 0 maps to
	 * units[pos1 - 1].
	 */
	String[] to_units = {"All available units", "bel", "decibel", "neper"};

	private CharSequence from_unit = units[0];

	private TextView unit_text;

	private TextView precision_text;
	private TextView value_text;
	private TextView placeholder;
	@SuppressWarnings("unused")
	private int mYear;


	@SuppressWarnings("unused")
	private int mMonth;


	@SuppressWarnings("unused")
	private int mDay;

	/**
	 * Index of the source unit in units; it selects the factor row in getNums() and is saved back
	 * to the row's "from_unit" column.
	 */
	private int pos = 0;
	/**
	 * Index into to_units; 0 lists every unit, and the value is saved to the row's "to_unit"
	 * column.
	 */
	private int pos1 = 0;

	@SuppressWarnings("unused")
	private int mHour, mMinute;



	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		// A dark theme preference selects both the theme and a dark layout variant below.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref =  settings.getBoolean("theme_pref", false);


		// setTheme runs before super.onCreate and setContentView so the inflated views pick up the
		// chosen theme. API levels up to FROYO get the light theme with a dark action bar instead.
		if(theme_pref) {   
			if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		}


		super.onCreate(savedInstanceState);
		if(theme_pref) {   
			setContentView(R.layout.layout_dark);
		} else {
			setContentView(R.layout.layout);
		}	
		final ActionBar actionBar = this.getSupportActionBar();

		SpannableString s = new SpannableString("Sound");
		// The custom typeface span covers the whole title, from 0 to its length.
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		actionBar.setTitle(s);

		first_text = (TextView)findViewById(R.id.Question_text);
		third_text = (TextView)findViewById(R.id.upcoming);
		value_text = (TextView)findViewById(R.id.image_text);
		unit_text = (TextView)findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		precision_text = (TextView)findViewById(R.id.TextView03);
		to_unit = (TextView)findViewById(R.id.TextView05);
		to_unit.setText(to_units[pos1]);
		placeholder = (TextView)findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText)findViewById(R.id.results);

		tlayout = (TableLayout)findViewById(R.id.TableLayout05);






		// The helper stays open for the activity's lifetime because convert() and the favorite
		// action write through it; onDestroy closes it.
		mDbHelper = new listDB(this);
		mDbHelper.open();

		Bundle extras = getIntent().getExtras();
		mRowId = extras.getLong("id");

		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// The activity manages this cursor's lifecycle, unlike the cursor convert() opens and
		// closes itself.
		startManagingCursor(nCursor);

		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		// The restored unit positions overwrite the defaults shown a few lines above.
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		// The precision label is reset on each launch and does not come from the database.
		precision_text.setText("No formatting");

		unit_text.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				unitOptions();
			}
		});
		precision_text.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				precisionOptions();
			}
		});


		to_unit.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				tounitOptions();
			}
		});				


		placeholder.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// An empty field shows the blank-field message and skips parsing and conversion.
				if (!first_edit.getText().toString().equals("")){
					try {
					String s=first_edit.getText().toString();
					
					boolean p = s.contains("/");
					if(p) {
						
						// Chained slashes divide left to right, so "3/4/2" gives 0.375. A trailing
						// slash leaves no empty piece, so "3/" is read as 3. A leading slash
						// leaves an empty first piece, which shows a message as any non-numeric
						// piece does. A zero divisor gives Infinity or NaN instead of an exception.
						String[] bits = s.split("/");
						// Input made only of slashes, such as "/" or "//", splits into zero
						// pieces, so it is treated as invalid.
						if (bits.length == 0) {
							throw new NumberFormatException();
						}
						Double[] decimalNums = new Double[bits.length];
					
						for (int i=0;i<bits.length;i++)
						{

							decimalNums[i] = Double.parseDouble(bits[i]);


							if(i==0) {
								cnum=decimalNums[i];
							} else {
								cnum =cnum/decimalNums[i];
							}

						}
					} else {
						// Without a slash the whole text must parse as a double; "1e2", for
						// example, gives 100.
						cnum=Double.parseDouble(first_edit.getText().toString());
					}
					} catch (NumberFormatException e) {
						// Returning here keeps cnum at whatever the failed parse left and skips
						// convert(), so the database is not touched.
						Toast.makeText(sound.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}

				
					convert();
					// The keyboard is hidden only after a conversion succeeds. An invalid number
					// above skips this step.
					InputMethodManager imm = (InputMethodManager)getSystemService(
							INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);	

				} else
				{
					Toast.makeText(sound.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}	

			}}); 
	}


	/**
	 * Returns the multipliers that take one source unit to each target unit, chosen by pos and
	 * indexed like units. From decibel, 20 becomes 2 bel, 20 decibel and about 2.3026 neper.
	 */
	private double[] getNums()
	{
		double[] num = new double[units.length];
		// The default array of zeros is returned only if pos falls outside 0 to 2.
		switch(pos) {
		case 0:
			num = new double[]{ 1, 10, 1.1512779184895, };
			break;
		case 1:
			num = new double[]{ 0.1, 1, 0.11512779184895 };
			break;
		case 2:
			num = new double[]{ 0.8686, 8.686, 1 };
			break;			
		}

		return num;
	} 


	/**
	 * Builds the result text from cnum, pos, pos1 and the format settings, then records the use
	 * and shows the text in place of the placeholder.
	 */
	private void convert()
	{

		StringBuilder builder = new StringBuilder();
		double[] get_values = getNums();
		double output;

		from_unit = units[pos];	

		// Both branches produce one line per unit shown, either every unit when pos1 is 0 or the
		// single chosen one.
		if (prec) {
			if (pos1 == 0) {
				for (int i = 0; i < units.length; i++) {
					output = get_values[i]*cnum;
					builder.append(df.format(output) + " " + units[i] + "\n");
				}
			} else {
				// pos1 = 3 selects factor 2 and the label "neper".
				output = get_values[pos1-1]*cnum;
				builder.append(df.format(output) + " " + units[pos1-1] + "\n");
			}
		} else {
			if (pos1 == 0) {
				for (int i = 0; i < units.length; i++) {
					output = get_values[i]*cnum;
					// String concatenation of a double yields Java's default text, such as "2.0"
					// or "1.0E-4".
					builder.append("" + output + " " + units[i] + "\n");
				}
			} else {
				output = get_values[pos1-1]*cnum;
				builder.append("" + output + " " + units[pos1-1] + "\n");
			}	
		}

		// timestamp is Unix time in seconds. The usage update and the history event share it.
		long timestamp = System.currentTimeMillis()/1000;

		// The count is incremented in the field and stored in one step, so repeated conversions
		// keep counting from the new value.
		mDbHelper.updateUsed(mRowId, "times", timestamp, (++usenum));
		mDbHelper.updatePosition(mRowId, pos, pos1);

		// The entry's name is read fresh from the row to title the history event; this cursor is
		// closed by hand.
		Cursor note = mDbHelper.fetchDeck(mRowId);

		String notetitle = 
				note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
				note.close();

		// The event keeps the raw typed text, including any slashes, rather than the parsed
		// number.
		mDbHelper.createEvent(notetitle,timestamp,first_edit.getText().toString()+" "+from_unit+" equals:\n"+builder.toString(), mRowId);

		// Hiding the placeholder and showing the results field is undone only by the clear action.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);


	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.card_menu, menu);

		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref =  settings.getBoolean("theme_pref", false);

		// The dark theme swaps the refresh and bookmark icons for dark variants.
		if(theme_pref) {
			MenuItem item1 = menu.findItem(R.id.menu_refresh);
			item1.setIcon(R.drawable.refresh_dark);
			MenuItem item2 = menu.findItem(R.id.menu_fav);
			item2.setIcon(R.drawable.bookmark_dark);
		}

		return super.onCreateOptionsMenu(menu);

	}

	/**
	 * Lets the user pick the target unit; choosing one re-runs the conversion at once if the field
	 * has text.
	 */
	public void tounitOptions() {


		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// Passing -1 opens the list with no item checked, whatever pos1 currently is.
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {

				// pos1 changes even when the later parse fails, so the next successful conversion
				// uses the new target.
				pos1 = item;
				to_unit.setText(to_units[pos1]);


				dialog.cancel();

				if (!first_edit.getText().toString().equals("")) {
					try {
					String s=first_edit.getText().toString();
					
					boolean p = s.contains("/");
					if(p) {
						String[] bits = s.split("/");
						if (bits.length == 0) {
							throw new NumberFormatException();
						}
						Double[] decimalNums = new Double[bits.length];
						for (int i=0;i<bits.length;i++)
						{
							decimalNums[i] = Double.parseDouble(bits[i]);




							if(i==0) {
								cnum=decimalNums[i];
							} else {
								cnum =cnum/decimalNums[i];
							}

						}
					} else {
						cnum=Double.parseDouble(first_edit.getText().toString());
					}
					} catch (NumberFormatException e) {
						Toast.makeText(sound.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
				convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(
							INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);	

				}    
				
			}



		});
		AlertDialog alert = builder.create();

		alert.show();
	}



	/**
	 * Lets the user pick the source unit, which changes the factor row getNums() returns.
	 */
	public void unitOptions() {


		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos = item;
				// convert() also sets from_unit from pos, so the two always agree after a
				// conversion.
				from_unit = units[item];
				unit_text.setText(from_unit);
				dialog.cancel();

				if (!first_edit.getText().toString().equals("")) {
					try {
					String s=first_edit.getText().toString();
					
					boolean p = s.contains("/");
					if(p) {
						String[] bits = s.split("/");
						if (bits.length == 0) {
							throw new NumberFormatException();
						}
						Double[] decimalNums = new Double[bits.length];
						for (int i=0;i<bits.length;i++)
						{
							decimalNums[i] = Double.parseDouble(bits[i]);




							if(i==0) {
								cnum=decimalNums[i];
							} else {
								cnum =cnum/decimalNums[i];
							}

						}
					} else {
						cnum=Double.parseDouble(first_edit.getText().toString());
					}
					} catch (NumberFormatException e) {
						Toast.makeText(sound.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
				convert();
					
					InputMethodManager imm = (InputMethodManager)getSystemService(
							INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);	

				}
			}
		});
		AlertDialog alert = builder.create();

		alert.show();
	} 


	/**
	 * Sets the output format; each choice re-runs the conversion if the field has text.
	 */
	public void precisionOptions() {

		final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points","20 decimal points", "50 decimal points"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				precision_text.setText(items[item]);

				// "No formatting" only clears prec and leaves df as it was, so the share text
				// keeps the last pattern.
				if (item == 0) {
					prec = false;
				}

				// Items 1 to 9 allow item + 1 fractional digits, while items 10, 11 and 12 allow
				// 15, 20 and 50.
				if (item == 1) {
					prec = true;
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
					df = new DecimalFormat("#,##0.###############");
				}
				if (item == 11) {
					prec = true;
					df = new DecimalFormat("#,##0.####################");
				}
				if (item == 12) {
					prec = true;
					df = new DecimalFormat("#,##0.##################################################");
				}			     

				// The dialog closes before conversion, so a failed parse shows its message over
				// the screen, not over the dialog.
				dialog.cancel();
				if (!first_edit.getText().toString().equals("")) {
					try {
					String s=first_edit.getText().toString();
					
					boolean p = s.contains("/");
					if(p) {
						String[] bits = s.split("/");
						if (bits.length == 0) {
							throw new NumberFormatException();
						}
						Double[] decimalNums = new Double[bits.length];
						for (int i=0;i<bits.length;i++)
						{
							decimalNums[i] = Double.parseDouble(bits[i]);


							if(i==0) {
								cnum=decimalNums[i];
							} else {
								cnum =cnum/decimalNums[i];
							}

						}
					} else {
						cnum=Double.parseDouble(first_edit.getText().toString());
					}
					} catch (NumberFormatException e) {
						Toast.makeText(sound.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
				convert();

					InputMethodManager imm = (InputMethodManager)getSystemService(
							INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);	

				}
			}
		});
		AlertDialog alert = builder.create();

		alert.show(); 	
	}




	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;


		switch (item.getItemId()) {

		case R.id.menu_fav:

			// The database and the in-memory flag are flipped together, so repeated taps alternate
			// between adding and removing.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();

			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}


			break;

		case R.id.menu_share:

			Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);

			
			sendIntent.setType("text/plain");
			sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
			// The share text always passes cnum through df, even when prec is false, and follows
			// it with the shown results.
			sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, df.format(cnum)+" "+from_unit+" =\n" + results.getText().toString());
			startActivity(Intent.createChooser(sendIntent, "Share..."));


			break;

		case R.id.menu_clear:

			// Clearing resets only the screen; cnum and the database row keep their last values.
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			break;

		case R.id.menu_refresh:

			
			if (!first_edit.getText().toString().equals("")) {
				try {
				String s=first_edit.getText().toString();
				
				boolean p = s.contains("/");
				if(p) {
					String[] bits = s.split("/");
					if (bits.length == 0) {
						throw new NumberFormatException();
					}
					Double[] decimalNums = new Double[bits.length];
					for (int i=0;i<bits.length;i++)
					{
						decimalNums[i] = Double.parseDouble(bits[i]);


						if(i==0) {
							cnum=decimalNums[i];
						} else {
							cnum =cnum/decimalNums[i];
						}

					}
				} else {
					cnum=Double.parseDouble(first_edit.getText().toString());
				}
				// Here convert() sits inside the try, so a parse failure skips it just as in the
				// other handlers.
				convert();
				} catch (NumberFormatException e) {
					Toast.makeText(sound.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				}


			
				// Unlike the other handlers, refresh hides the keyboard even after an invalid
				// number.
				InputMethodManager imm = (InputMethodManager)getSystemService(
						INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);	

			} else
			{
				Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}

			break;

		default:
			result = false;
		}
		return result;
	}

	@Override
	protected void onDestroy() {
		// Closing the helper first means nothing in this activity may write to the database
		// afterwards.
		mDbHelper.close();
		super.onDestroy();
	}
}
