/*
 * Converts a blood glucose reading between mmol/l, mg/dl and mg% and logs each conversion to a
 * database through listDB. onCreate reads a theme flag from shared preferences, then loads the row
 * named by the intent's "id" extra to restore favorite state, use count and the last from/to unit
 * indexes. Tapping the placeholder, choosing from any of the three dialogs, or the refresh menu
 * item parses the input into cnum and calls convert. convert reads the shared pos, pos1, prec and
 * df fields, shows the result and writes the use count, unit positions and an event back. The
 * helper opened in onCreate is closed in onDestroy.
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
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class blood_sugar extends SherlockActivity {
	ArrayList<Long> myArr = new ArrayList<Long>();
	private Menu menu;
	private TextView first_text;
	private EditText first_edit;
	private TextView second_text;
	private EditText second_edit;
	private TextView third_text;
	private EditText third_edit;
	private TextView value_text;
	private listDB mDbHelper;
	private TextView unit_text;
	private TextView precision_text;
	private TextView placeholder;
	private TextView undo_button;
	private TextView to_unit;
	private EditText results;
	private TableLayout tlayout;
	private TextView date_view;
	private long mRowId;
	/**
	 * Mirrors the row's "fav" column as 0 or 1; the favorite menu item flips it and the database
	 * together.
	 */
	private long isFavorite=0;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Last parsed input value; convert multiplies it by the factors and the share item formats it.
	 */
	private double cnum;
	/**
	 * Use count from the "used_num" column, pre-incremented by convert before each write.
	 */
	private long usenum;
	private String use_name;
	String curr;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	/**
	 * Applied to results only while prec is true, but the share text always formats cnum with it.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private boolean prec = false; //Change this to true if you want to default to using a decimal formatting value.
	String[] units = { "mmol/l", "mg/dl", "mg%"};
	/**
	 * Index 0 means "all units", so a to_units index k above 0 maps to units[k-1].
	 */
	String[] to_units = {"All available units", "mmol/l", "mg/dl", "mg%"};		
	/**
	 * pos indexes units and pos1 indexes to_units; both are restored from and saved to the
	 * database row.
	 */
	private int pos=0;
	private int pos1=0;
	private CharSequence from_unit=units[0];

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		SharedPreferences pref = 
				getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		// setTheme runs before super.onCreate and setContentView so the inflated views pick up the
		// chosen theme; FROYO and older get the light theme with a dark action bar.
		Boolean theme_pref = pref.getBoolean("theme_pref", false); //Gets theme
		if(theme_pref){
			if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO){
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}
			else {
				setTheme(R.style.Theme_Sherlock); 
			}
		}

		super.onCreate(savedInstanceState);

		if(theme_pref){
			setContentView(R.layout.layout_dark);
		}
		else {

			setContentView(R.layout.layout);
		}

		// The TypefaceSpan built with "BebasNeue" covers the whole title, from 0 to its length.
		SpannableString s = new SpannableString("Blood");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);		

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


		mDbHelper = new listDB(this);
		mDbHelper.open();

		// The launching intent must carry extras, and Bundle.getLong returns 0 when the "id" key
		// is absent.
		mRowId = getIntent().getExtras().getLong("id");
		Cursor nCursor=mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);

		// getColumnIndexOrThrow throws IllegalArgumentException if the row lacks any of these
		// columns.
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));

		// Stored positions must stay within 0–2 for units and 0–3 for to_units, or these array
		// reads throw.
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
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

		// Tapping the placeholder converts; blank input only shows a toast.
		placeholder.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if(!first_edit.getText().toString().equals("")){
					try {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					// A slash input is read as a chain of divisions: "180/2/5" gives 180/2 = 90,
					// then 90/5 = 18. Trailing empty parts are dropped by split, so "5/" reads as
					// 5. A divisor of 0 yields Infinity rather than an exception.
					if(p){
						String[] parts = s.split("/");
						// A lone "/" splits into an empty array, so it is routed to the
						// invalid-number toast.
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0; i<parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0){
								cnum = deci[i];
							}
							else {
								cnum = cnum/deci[i];
							}
						}
					}
					else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(blood_sugar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					// The keyboard is hidden whether parsing succeeded or not, since this runs
					// after the try.
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				else {
					Toast.makeText(blood_sugar.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();

				}

			}

		});


	}
	// Factors from the selected unit, in the order of units
	private double[] getNums(){
		// If pos is outside 0–2 this zero-filled array is returned and every result becomes 0.
		double[] num = new double[units.length];
		switch(pos){
		// Each factor multiplies the input; 5.5 mmol/l times 18 gives 99.0 mg/dl.
		case 0:
			//from mmol/l

			num = new double[]{
					1.0,
					18.0,
					18.0
			};
			break;
		// 0.0555… is 1/18, and mg/dl and mg% share factor 1, so those two units are treated as one
		// scale.
		case 1:
			//from mg/dl
			num = new double[]{
					0.05555555555556,
					1,
					1
			};
			break;
		case 2:
			//from mg%
			num = new double[]{
					0.05555555555556,
					1,
					1
			};
			break;
		}
		return num;
	}

	private void convert(){
		StringBuilder builder = new StringBuilder();
		double[] num = getNums();

		// Keeps from_unit in step with pos for the event text and the share item.
		from_unit = units[pos];
		if(prec){
			// pos1 of 0 lists all three units; otherwise only units[pos1-1]. With pos 0, pos1 2
			// and cnum 5, num[1] is 18 and the line reads "90 mg/dl".
			if(pos1 ==0){
				for (int i=0;i<units.length;i++) { 
					builder.append(df.format(cnum*num[i])+" "+units[i] + "\n");
				} 

			}
			else {
				builder.append(df.format(cnum*num[pos1-1])+" "+units[pos1-1] + "\n");
			}

		}
		else {
			// Without prec the product uses Double's default string form, so 5*18 shows as "90.0"
			// and fractional factors can show long tails.
			if(pos1 ==0){
				for (int i=0;i<units.length;i++) { 
					builder.append((cnum*num[i])+" "+units[i] + "\n");
				} 

			}
			else {
				builder.append((cnum*num[pos1-1])+" "+units[pos1-1] + "\n");
			}
		}
		// Seconds since the epoch, used for both the use record and the event.
		long timestamp = System.currentTimeMillis()/1000;
		// Pre-increment makes the stored count include this conversion and keeps the field in step
		// with it.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		// Saving the positions lets onCreate reopen this row with the same units selected.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// The row is fetched again only for its KEY_NAME title, and the cursor is closed at once.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The event records the raw input text rather than cnum, so "180/2" is logged as typed.
		mDbHelper.createEvent(title, timestamp, first_edit.getText().toString()+" "+from_unit+" equals:\n"+builder.toString(), mRowId);
		// Hides the placeholder and shows the result box; the clear menu item reverses this.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// With the theme flag set, the refresh and favorite icons switch to their dark variants,
		// so card_menu must define both items.
		getSupportMenuInflater().inflate(com.veldedex.app.converteverything.R.menu.card_menu, menu);
		SharedPreferences pref = 
				getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = pref.getBoolean("theme_pref", false); //Gets theme
		if(theme_pref){
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		}
		return super.onCreateOptionsMenu(menu);
	}
	/**
	 * Picks the target unit; -1 leaves no entry preselected. A choice updates pos1 and its label,
	 * closes the dialog, and reconverts only when input is present, with no toast on blank.
	 */
	public void tounitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos1=item;
				to_unit.setText(to_units[pos1]);
				dialog.cancel();
				if(!first_edit.getText().toString().equals("")){
					try {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					if(p){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0; i<parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0){
								cnum = deci[i];
							}
							else {
								cnum = cnum/deci[i];
							}
						}
					}
					else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(blood_sugar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	 * Picks the source unit and stores both its index in pos and its name in from_unit before
	 * reconverting as tounitOptions does.
	 */
	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos=item;
				from_unit = units[item];
				unit_text.setText(from_unit);
				dialog.cancel();
				if(!first_edit.getText().toString().equals("")){
					try {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					if(p){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0; i<parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0){
								cnum = deci[i];
							}
							else {
								cnum = cnum/deci[i];
							}
						}
					}
					else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(blood_sugar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	 * Item 0 turns formatting off but leaves df unchanged, so the share text keeps the last
	 * pattern. Items 1–9 give item+1 optional decimals; items 10–12 give 15, 20 and 50. With
	 * "#,##0.###", 1234.56789 prints as "1,234.568".
	 */
	public void precisionOptions() {
		final CharSequence[] items ={"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				precision_text.setText(items[item]);
				if(item==0){
					prec=false;
				}
				if(item==1){
					prec=true;
					df = new DecimalFormat("#,##0.##");
				}
				if(item==2){
					prec=true;
					df = new DecimalFormat("#,##0.###");
				}
				if(item==3){
					prec=true;
					df = new DecimalFormat("#,##0.####");
				}
				if(item==4){
					prec=true;
					df = new DecimalFormat("#,##0.#####");
				}
				if(item==5){
					prec=true;
					df = new DecimalFormat("#,##0.######");
				}
				if(item==6){
					prec=true;
					df = new DecimalFormat("#,##0.#######");
				}
				if(item==7){
					prec=true;
					df = new DecimalFormat("#,##0.########");
				}
				if(item==8){
					prec=true;
					df = new DecimalFormat("#,##0.#########");
				}
				if(item==9){
					prec=true;
					df = new DecimalFormat("#,##0.##########");
				}
				if(item==10){
					prec=true;
					df = new DecimalFormat("#,##0.###############");
				}
				if(item==11){
					prec=true;
					df = new DecimalFormat("#,##0.####################");
				}
				if(item==12){
					prec=true;
					df = new DecimalFormat("#,##0.##################################################");
				}

				dialog.cancel();
				if(!first_edit.getText().toString().equals("")){
					try {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					if(p){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0; i<parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0){
								cnum = deci[i];
							}
							else {
								cnum = cnum/deci[i];
							}
						}
					}
					else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(blood_sugar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();

	}
	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
	// Handle item selection
		switch (item.getItemId()) {
			// The database and isFavorite flip together so the next tap reads the current state.
			case R.id.menu_fav:
				if(isFavorite==0){
					mDbHelper.updateFav(mRowId, 1);
					isFavorite=1;
					Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
				}
				else {
					mDbHelper.updateFav(mRowId, 0);
					isFavorite=0;
					Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();

				}
				return true;
			case R.id.menu_share:
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
				// Uses df even when prec is false and appends the visible results; before any
				// conversion cnum is 0, so the text starts "0".
				sendIntent.putExtra(Intent.EXTRA_TEXT, ""+df.format(cnum)+" "+from_unit+" =\n"+results.getText().toString());
				startActivity(Intent.createChooser(sendIntent, "Share..."));
				return true;
			case R.id.menu_clear:
				// Resets the views only; cnum keeps its last value for a later share.
				first_edit.setText("");
				results.setText("");
				results.setVisibility(View.GONE);
				placeholder.setVisibility(View.VISIBLE);
				return true;
			case R.id.menu_refresh:
				// Refresh reruns the same parse and convert path as the placeholder tap.
				if(!first_edit.getText().toString().equals("")){
					try {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");
					if(p){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i=0; i<parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if(i==0){
								cnum = deci[i];
							}
							else {
								cnum = cnum/deci[i];
							}
						}
					}
					else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(blood_sugar.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				else {
					Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();

				}
				return true;
			default:
				// Returning false leaves other menu items unconsumed.
				return false;
		}
	}


	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate; no database call may follow it.
		mDbHelper.close();
		super.onDestroy();
	}
}
