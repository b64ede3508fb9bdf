/*
 * Computes recoil impulse, recoil velocity and recoil energy from four numeric inputs for one
 * database row, and records each result as a history event. onCreate loads the row named by the
 * "id" intent extra and wires the placeholder tap, which reads the four fields into cnum through
 * cnum4. convert then turns those fields into a result text that it shows, counts as a use and
 * stores. The refresh menu item and the precision dialog repeat the same read-then-convert path,
 * and the precision dialog also swaps the shared DecimalFormat that convert and sharing read.
 * mDbHelper is opened in onCreate and closed in onDestroy, so every database call sits between
 * them.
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
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class recoil extends SherlockActivity {

	private TextView first_text, second_text, third_text, unit_text, precision_text,
	undo_button, value_text, placeholder;
	private EditText first_edit, second_edit, third_edit, edit_three, edit_four, results, depth_edit;
	private TableLayout tlayout;
	private String use_name;
	private Menu menu;
	/**
	 * usenum is the row's use count read in onCreate; convert raises it before each updateUsed
	 * call.
	 */
	private long usenum, mRowId;
	/**
	 * Parsed inputs shared by the click handler, the refresh item, the precision dialog and
	 * convert; each parse path overwrites them before calling convert.
	 */
	private double cnum, cnum2, cnum3, cnum4;
	private listDB mDbHelper;
	private TextView date_view; static final int DATE_DIALOG_ID = 0, TIME_DIALOG_ID = 1;
	private int mYear, mMonth, mDay, mHour, mMinute; ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Favorite flag loaded from the row's "fav" column; the fav menu item flips it between 0 and 1
	 * and writes the same value back.
	 */
	private long isFavorite = 0;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Used by convert when prec is true and always used by sharing; the default keeps at most two
	 * decimals and groups thousands, so 1234.5678 prints as 1,234.57.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * When false, convert prints the doubles with Java's default text, with all their digits;
	 * precisionOptions sets it.
	 */
	private boolean prec = false; String curr;
	String [] units = {"Feet", "Meters", "Yards", "Inches", "Centimeters"};
	/**
	 * pos takes the unit index from the row's "from_unit" column in onCreate, and convert writes
	 * it back through updatePosition.
	 */
	private int pos = 0; private CharSequence from_unit = units[pos];

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		//Get Theme preference
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		// Read before super.onCreate because the theme chosen below must be set before the content
		// view is inflated; the default false keeps the light look.
		Boolean theme_pref = settings.getBoolean("theme_pref", false);

		//Set Theme
		if(theme_pref == true) {
			// On Froyo and older, the dark preference gets the light theme with a dark action bar
			// rather than the full dark theme.
			if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO)
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			else
				setTheme(R.style.Theme_Sherlock);
		}

		super.onCreate(savedInstanceState);

		// The preference also picks the layout, so pixel and pixel_dark must both define every
		// view id looked up below.
		if(theme_pref == true)
			setContentView(R.layout.pixel_dark);
		else
			setContentView(R.layout.pixel);
		
		// The whole title, from 0 to its length, is styled by a TypefaceSpan built with the name
		// BebasNeue.
		SpannableString s = new SpannableString("Recoil");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);

		first_text = (TextView)findViewById(R.id.Question_text);
		third_text = (TextView)findViewById(R.id.upcoming);
		value_text = (TextView)findViewById(R.id.image_text);
		precision_text = (TextView)findViewById(R.id.TextView03);
		placeholder = (TextView)findViewById(R.id.image_placeholder);

		first_edit = (EditText)findViewById(R.id.question);
		depth_edit = (EditText)findViewById(R.id.EditText01);
		edit_three = (EditText)findViewById(R.id.EditText02);
		edit_four = (EditText)findViewById(R.id.EditText03);

		results = (EditText)findViewById(R.id.results);
		tlayout = (TableLayout)findViewById(R.id.TableLayout05);
		
		// Opened here and closed in onDestroy; convert and the favorite item use this same helper.
		mDbHelper = new listDB(this);
		mDbHelper.open();

		//Get the card info
		Bundle extras = getIntent().getExtras();
		// The row id comes from the launching intent's extras and keys every fetch and update
		// below.
		mRowId = extras.getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// The activity manages this cursor's lifecycle, so it is not closed here, unlike the one
		// fetched in convert.
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		// The stored unit index becomes pos, which convert later writes back unchanged.
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));

		// Matches item 0 of precisionOptions, the state in which prec is false.
		precision_text.setText("No formatting");

		precision_text.setOnClickListener(new OnClickListener(){@Override
			public void onClick(View v) {
				precisionOptions();
			}
		});

		placeholder.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {

				//Gets the value inputted
				if(first_edit.getText().toString().equals("") || depth_edit.getText().toString().equals("") || edit_three.getText().toString().equals("") || edit_four.getText().toString().equals(""))
					Toast.makeText(recoil.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				else {
					
					// Each field is read the same way: text with a slash is split and divided left
					// to right, so "3/4/2" gives 0.75 and then 0.375, while text without one goes
					// straight to Double.parseDouble. Any piece that fails to parse throws
					// NumberFormatException, which skips convert and shows the toast.
					String s = first_edit.getText().toString();
					try {
					boolean hasSlash = s.contains("/");
					if(hasSlash == true){
						String array[] = s.split("/");
						// Text made only of slashes splits into an empty array and is reported as
						// a number error; an empty piece between slashes, as in "8//2", makes
						// parseDouble throw instead.
						if (array.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[array.length];
						for(int i=0;i<array.length;i++) {
							deci[i] = Double.parseDouble(array[i]);
							if(i == 0)
								cnum = deci[i];
							else {
								cnum = cnum / deci[i];
							}
						}
					}
					else
						cnum = Double.parseDouble(first_edit.getText().toString());

					// cnum2 follows the same slash rule and is multiplied with cnum in convert.
					String s2 = depth_edit.getText().toString();
					boolean hasSlash2 = s2.contains("/");
					if(hasSlash2 == true){
						String array[] = s2.split("/");
						if (array.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[array.length];
						for(int i=0;i<array.length;i++) {
							deci[i] = Double.parseDouble(array[i]);
							if(i == 0)
								cnum2 = deci[i];
							else {
								cnum2 = cnum2 / deci[i];
							}
						}
					}
					else
						cnum2 = Double.parseDouble(depth_edit.getText().toString());
					
					// cnum3 follows the same slash rule and is scaled by 4000 in convert.
					String s3 = edit_three.getText().toString();
					boolean hasSlash3 = s3.contains("/");
					if(hasSlash3 == true){
						String array[] = s3.split("/");
						if (array.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[array.length];
						for(int i=0;i<array.length;i++) {
							deci[i] = Double.parseDouble(array[i]);
							if(i == 0)
								cnum3 = deci[i];
							else {
								cnum3 = cnum3 / deci[i];
							}
						}
					}
					else
						cnum3 = Double.parseDouble(edit_three.getText().toString());
					
					// cnum4 is the firearm weight from edit_four, fractions allowed.
					String s4 = edit_four.getText().toString();
					boolean hasSlash4 = s4.contains("/");
					if(hasSlash4 == true){
						String array[] = s4.split("/");
						if (array.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[array.length];
						for(int i=0;i<array.length;i++) {
							deci[i] = Double.parseDouble(array[i]);
							if(i == 0)
								cnum4 = deci[i];
							else {
								cnum4 = cnum4 / deci[i];
							}
						}
					}
					else
						cnum4 = Double.parseDouble(edit_four.getText().toString());
					
					//Convert
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(recoil.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
					}

					//Close keyboard
					InputMethodManager imm = (InputMethodManager)getSystemService(
							Context.INPUT_METHOD_SERVICE);
					// Runs after both success and a parse error, because it sits outside the try.
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
	}

	private double [] getNums() {
		double[] num = new double[units.length];
		switch(pos) {
		case 0: num = new double[]{1.0, 0.3048, 0.33333333333, 12.0, 30.48}; break;
		case 1: num = new double[]{3.280839895, 1.0, 1.0936132983, 39.37007874, 100}; break;
		case 2: num = new double[]{3.0, 0.9144, 1.0, 36.0, 91.44}; break;
		case 3: num = new double[]{0.083333333333, 0.0254, 0.027777777778, 1.0, 2.54}; break;
		case 4: num = new double[]{0.03280839895, 0.01, 0.010936132983, 0.3937007874, 1.0}; break;
		}
		return num;
	}

	// Reads a field value, treating '/' as successive divisions like the other parsers here.
	private double parseField(String s) {
		// Gives the same values as the inline slash loops: with no slash, split returns the whole
		// text as one piece, so "12" parses as 12, and "/" alone gives an empty array and throws.
		String array[] = s.split("/");
		if (array.length == 0) {
			throw new NumberFormatException();
		}
		double val = Double.parseDouble(array[0]);
		for(int i=1;i<array.length;i++)
			val = val / Double.parseDouble(array[i]);
		return val;
	}

	private void convert() {
		StringBuilder builder = new StringBuilder();
		
		
		// Example: inputs 150, 2800, 50 and 8 give (150·2800 + 4000·50) / 225190 = 620000 / 225190
		// ≈ 2.7532 for impulse.
		double impulse = ((cnum*cnum2) + (4000*cnum3)) / 225190;
		// Continuing the example, 32.17 · 2.7532 / 8 ≈ 11.071; a zero cnum4 divides a double by
		// zero, which yields Infinity or NaN rather than an exception.
		double Velocity = (32.17 * impulse) / cnum4;
		// 64.34 is twice 32.17, so this is half of (cnum4 / 32.17) times Velocity squared; the
		// example gives 8 · 11.071² / 64.34 ≈ 15.24.
		double Total = (cnum4 * Math.pow(Velocity, 2)) / 64.34;
		
		// The chosen branch also decides the text saved in the history event, since the same
		// builder is stored below.
		if(prec == true) {
			builder.append("Recoil Impulse: (lbs/sec): "+df.format(impulse)+"\n");
			builder.append("Recoil Velocity (ft/s): "+df.format(Velocity)+"\n");
			builder.append("Recoil Energy (ft-lbs): "+df.format(Total)+"\n");
		}
		else {
			builder.append("Recoil Impulse: (lbs/sec): "+impulse+"\n");
			builder.append("Recoil Velocity (ft/s): "+Velocity+"\n");
			builder.append("Recoil Energy (ft-lbs): "+Total+"\n");
		}
		
		//Update time and set up history event
		long theDate = System.currentTimeMillis()/1000;
		// Raises usenum by one and passes it.
		mDbHelper.updateUsed(mRowId, "times", theDate, ++usenum);
		
		// pos is passed for both position arguments, writing back the unit index loaded in
		// onCreate.
		mDbHelper.updatePosition(mRowId, pos, pos);
		// The row is fetched again only to read its KEY_NAME value for the event; this cursor is
		// unmanaged, so it is closed right after.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String deckname = note.getString(
				note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// theDate is seconds since the epoch and is shared with updateUsed, so the use count and
		// this event carry the same time; the event stores the result text exactly as displayed.
		mDbHelper.createEvent(deckname, theDate, builder.toString(), mRowId);
		
		// Hiding the tap target means later recalculations come from the refresh item or the
		// precision dialog until clear shows it again.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.card_menu, menu);

		//Get Theme preference
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		// The dark theme gets dark variants of the refresh and favorite icons; other items keep
		// the icons from card_menu.
		if(theme_pref == true) {	
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		}

		return super.onCreateOptionsMenu(menu);
	}

	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos = item;
				from_unit = units[item];
				unit_text.setText(from_unit);
				dialog.cancel();

				//Refresh conversion list
				if(first_edit.getText().toString().equals("") || depth_edit.getText().toString().equals(""))
					;
				else {
					try {
					String s = first_edit.getText().toString();
					boolean hasSlash = s.contains("/");
					if(hasSlash == true){
						String array[] = s.split("/");
						if (array.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[array.length];
						for(int i=0;i<array.length;i++) {
							deci[i] = Double.parseDouble(array[i]);
							if(i == 0)
								cnum = deci[i];
							else {
								cnum = cnum / deci[i];
							}
						}
					}
					else
						cnum = Double.parseDouble(first_edit.getText().toString());

					String s2 = depth_edit.getText().toString();
					boolean hasSlash2 = s2.contains("/");
					if(hasSlash2 == true){
						String array[] = s2.split("/");
						if (array.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[array.length];
						for(int i=0;i<array.length;i++) {
							deci[i] = Double.parseDouble(array[i]);
							if(i == 0)
								cnum2 = deci[i];
							else {
								cnum2 = cnum2 / deci[i];
							}
						}
					}
					else
						cnum2 = Double.parseDouble(depth_edit.getText().toString());

					//Convert
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(recoil.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
					}

					//Close keyboard
					InputMethodManager imm = (InputMethodManager)getSystemService(
							Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	public void precisionOptions() {
		final CharSequence[] items = {"No formatting", "2 decimal points",
				"3 decimal points", "4 decimal points", "5 decimal points",
				"6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points",
				"10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Item i from 1 to 9 gives a pattern with i+1 optional decimals, and items 10, 11
				// and 12 give 15, 20 and 50; item 0 only clears prec and keeps the last df, which
				// sharing still uses.
				precision_text.setText(items[item]);

				//Set Decimal format
				if(item == 0)
					prec = false;
				if(item == 1) {
					prec = true;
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

				// After closing, the result is recomputed only when all four fields have text;
				// otherwise nothing happens and no toast appears, unlike the placeholder tap.
				dialog.cancel();

				//Refresh conversion list
				if(first_edit.getText().toString().equals("") || depth_edit.getText().toString().equals("") || edit_three.getText().toString().equals("") || edit_four.getText().toString().equals(""))
					;
				else {
					try {
					String s = first_edit.getText().toString();
					boolean hasSlash = s.contains("/");
					if(hasSlash == true){
						String array[] = s.split("/");
						if (array.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[array.length];
						for(int i=0;i<array.length;i++) {
							deci[i] = Double.parseDouble(array[i]);
							if(i == 0)
								cnum = deci[i];
							else {
								cnum = cnum / deci[i];
							}
						}
					}
					else
						cnum = Double.parseDouble(first_edit.getText().toString());

					String s2 = depth_edit.getText().toString();
					boolean hasSlash2 = s2.contains("/");
					if(hasSlash2 == true){
						String array[] = s2.split("/");
						if (array.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[array.length];
						for(int i=0;i<array.length;i++) {
							deci[i] = Double.parseDouble(array[i]);
							if(i == 0)
								cnum2 = deci[i];
							else {
								cnum2 = cnum2 / deci[i];
							}
						}
					}
					else
						cnum2 = Double.parseDouble(depth_edit.getText().toString());

					// These two fields go through parseField, which yields the same values as the
					// inline loops above.
					cnum3 = parseField(edit_three.getText().toString());
					cnum4 = parseField(edit_four.getText().toString());

					//Convert
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(recoil.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
					}

					//Close keyboard
					InputMethodManager imm = (InputMethodManager)getSystemService(
							Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays false for ids not handled below, so those are reported as not consumed.
		boolean handled = false;
		switch (item.getItemId()) {

		case R.id.menu_fav:
			// The field and the database change together, so the next tap reverses the last one.
			if(isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			}
			else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			handled = true;
			break;

		case R.id.menu_share:
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// The shared text uses df even when prec is false, so the first input is formatted
			// with the last chosen pattern.
			sendIntent.putExtra(Intent.EXTRA_TEXT, ""+df.format(cnum)+" "+from_unit+" =\n"
					+results.getText().toString());
			startActivity(Intent.createChooser(sendIntent, "Share..."));

			handled = true; break;

		case R.id.menu_clear:
			// The placeholder is shown again so that tapping it starts a new calculation.
			first_edit.setText(""); depth_edit.setText(""); results.setText("");
			results.setVisibility(View.GONE); placeholder.setVisibility(View.VISIBLE);
			handled = true; break;

		case R.id.menu_refresh:

			//Convert again

			if(first_edit.getText().toString().equals("") || depth_edit.getText().toString().equals("") || edit_three.getText().toString().equals("") || edit_four.getText().toString().equals(""))
				Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			else {

				//Gets the value inputted
				//If question has / in it
				try {
				// Same four-field parse as the placeholder tap, with the blank check above
				// reporting empty fields by toast.
				String s = first_edit.getText().toString();
				boolean hasSlash = s.contains("/");
				if(hasSlash == true){
					String array[] = s.split("/");
					if (array.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[array.length];
					for(int i=0;i<array.length;i++) {
						deci[i] = Double.parseDouble(array[i]);
						if(i == 0)
							cnum = deci[i];
						else {
							cnum = cnum / deci[i];
						}
					}
				}
				else
					cnum = Double.parseDouble(first_edit.getText().toString());

				String s2 = depth_edit.getText().toString();
				boolean hasSlash2 = s2.contains("/");
				if(hasSlash2 == true){
					String array[] = s2.split("/");
					if (array.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[array.length];
					for(int i=0;i<array.length;i++) {
						deci[i] = Double.parseDouble(array[i]);
						if(i == 0)
							cnum2 = deci[i];
						else {
							cnum2 = cnum2 / deci[i];
						}
					}
				}
				else
					cnum2 = Double.parseDouble(depth_edit.getText().toString());
				
				String s3 = edit_three.getText().toString();
				boolean hasSlash3 = s3.contains("/");
				if(hasSlash3 == true){
					String array[] = s3.split("/");
					if (array.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[array.length];
					for(int i=0;i<array.length;i++) {
						deci[i] = Double.parseDouble(array[i]);
						if(i == 0)
							cnum3 = deci[i];
						else {
							cnum3 = cnum3 / deci[i];
						}
					}
				}
				else
					cnum3 = Double.parseDouble(edit_three.getText().toString());
				
				// Same as in the click handler: cnum4 from edit_four.
				String s4 = edit_four.getText().toString();
				boolean hasSlash4 = s4.contains("/");
				if(hasSlash4 == true){
					String array[] = s4.split("/");
					if (array.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[array.length];
					for(int i=0;i<array.length;i++) {
						deci[i] = Double.parseDouble(array[i]);
						if(i == 0)
							cnum4 = deci[i];
						else {
							cnum4 = cnum4 / deci[i];
						}
					}
				}
				else
					cnum4 = Double.parseDouble(edit_four.getText().toString());
				
				//Convert
				convert();
				} catch (NumberFormatException e) {
					Toast.makeText(recoil.this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
				}

				//Close keyboard
				InputMethodManager imm = (InputMethodManager)getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			}
			handled = true; break;
		}
		return handled;
	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
