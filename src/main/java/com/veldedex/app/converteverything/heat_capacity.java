/*
 * Converts a typed heat capacity value between eleven units, and keeps this screen's unit choices,
 * usage count and favorite unit pairs in a database row whose id arrives with the launching
 * intent. onCreate reads that row and wires the tap handlers. It also sets up an action-bar list
 * that switches between choosing units freely and choosing from saved favorite pairs. Each handler
 * that can start a conversion parses the input into cnum and then calls convert. convert takes a
 * row of multipliers from getNums, builds the result text, shows it and records the use in the
 * database. The fields pos, pos1, fav_pos, infavs, prec and df are shared state that the handlers
 * set before convert reads them.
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
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SpinnerAdapter;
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
import java.util.Arrays;

public class heat_capacity extends SherlockActivity {
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Favorite flag of this screen's row, 0 or 1, flipped together with the database by the
	 * menu_fav item.
	 */
	private long isFavorite = 0;
	private Menu menu;	
	private TextView unit_text, to_unit, first_text, second_text, third_text, favu, value_text, precision_text;
	private EditText first_edit, second_edit, third_edit, results;
	private TextView placeholder, date_view, undo_button;
	String curr;
	private TableLayout tlayout;

	/**
	 * Indexes into this array are what pos, the entries of fav1 and both dimensions of getNums
	 * use, so its order must match the case numbers in getNums.
	 */
	String[] units = {"BTU/pound \u00B0C", "BTU/pound \u00B0F", "BTU/pound \u00B0R",
			 "calorie/gram \u00B0C", "CHU/pound \u00B0C", "joule/gram \u00B0C",
			"joule/kilogram K", "joule/kilogram \u00B0C", "kilocalorie/kilogram \u00B0C",
			"kilojoule/kilogram K", "kilojoule/kilogram \u00B0C"};

	/**
	 * The same list shifted by one, with index 0 meaning every unit, so a to_units index k names
	 * units[k-1]; convert relies on this offset.
	 */
	String[] to_units = {"All available units","BTU/pound \u00B0C", "BTU/pound \u00B0F", "BTU/pound \u00B0R",
			 "calorie/gram \u00B0C", "CHU/pound \u00B0C", "joule/gram \u00B0C",
			"joule/kilogram K", "joule/kilogram \u00B0C", "kilocalorie/kilogram \u00B0C",
			"kilojoule/kilogram K", "kilojoule/kilogram \u00B0C"};

	private String use_name;
	private long usenum;
	/**
	 * Both defaults are replaced in onCreate by the values stored in the database row.
	 */
	private int pos = 0;
	private int pos1 = 0;
	/**
	 * Last parsed input value. The parsing blocks set it just before convert, and the share action
	 * formats it again later.
	 */
	private double cnum;
	/**
	 * Source unit label used in the history entry and the share text; convert resets it on every
	 * run.
	 */
	private CharSequence from_unit = units[0];

	private listDB mDbHelper;
	private long mRowId;
	/**
	 * Index into fav1, fav2 and favunits of the favorite pair currently selected.
	 */
	private int fav_pos = 0;

	/**
	 * Parallel lists of favorite pairs stored as decimal index strings: fav1 holds units indexes
	 * and fav2 holds to_units indexes. A lone "0" in both marks an empty list. pos1 of 0 is never
	 * saved as a favorite, so that marker cannot clash with a real pair.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();

	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;

	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;

	private boolean infavs = false;

	/**
	 * Space-joined forms of fav1 and fav2, read from and written back to the database row;
	 * comparing both to "0" is how the code tests for no favorites.
	 */
	private String f1, f2;

	/**
	 * Labels for the favorites dialog, rebuilt from fav1 and fav2 whenever they change.
	 */
	String[] favunits = {"No favorites"};

	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Convert uses this pattern only while prec is true, but the share action always formats cnum
	 * with it.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private boolean prec = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The theme is applied before super.onCreate and setContentView, so the views inflated
		// below pick it up.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if (theme_pref){
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		}
		super.onCreate(savedInstanceState);

		// The dark preference also selects a separate layout resource.
		if (theme_pref){
			setContentView(R.layout.layout_dark);
		} else {
			setContentView(R.layout.layout);
		}

		final TableRow cfrom = (TableRow)findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow)findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow)findViewById(R.id.TableRow07);
		favu = (TextView)findViewById(R.id.TextView07);
		
		
		ActionBar actionBar = getSupportActionBar();
		// List navigation shows the opt_menu entries as an action-bar dropdown; the callback
		// defined below handles the choice.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setDisplayShowTitleEnabled(false);

		first_text = (TextView)findViewById(R.id.Question_text);
		third_text = (TextView)findViewById(R.id.upcoming);
		value_text = (TextView)findViewById(R.id.image_text);

		//Spinner and TextView stuff
		unit_text =  (TextView)findViewById(R.id.TextView02);
		unit_text.setText(units[pos]);

		precision_text = (TextView)findViewById(R.id.TextView03);

		to_unit =  (TextView)findViewById(R.id.TextView05);
		to_unit.setText(to_units[pos1]);

		placeholder = (TextView)findViewById(R.id.image_placeholder);
		first_edit = (EditText)findViewById(R.id.question);
		results = (EditText)findViewById(R.id.results);
		tlayout = (TableLayout)findViewById(R.id.TableLayout05);

		mDbHelper = new listDB(this);
		mDbHelper.open();

		
		// for loading data from DB
		mRowId = getIntent().getExtras().getLong("id");
		// Columns are read with no move call, so this code depends on fetchDeck returning a cursor
		// that is already on the row.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// Lets the activity manage this cursor's lifecycle; it stays open while the activity uses
		// it.
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		// The label resets to no formatting, which matches prec starting false.
		precision_text.setText("No formatting");

		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		// Splitting on one space turns "3 5" into ["3","5"] and the empty marker "0" into ["0"],
		// so both lists always have at least one element.
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));

		SpinnerAdapter adapter = ArrayAdapter.createFromResource(
				this, R.array.opt_menu,
				android.R.layout.simple_spinner_dropdown_item);

		// Dropdown position 0 shows the free from/to unit rows, and position 1 shows the favorites
		// row. Both clear the input and the results so no stale output carries over.
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {

			String[] items = getResources().getStringArray(R.array.opt_menu);

			@Override
			public boolean onNavigationItemSelected(int itemPosition, long itemId) {

				switch (itemPosition) {
				case 0:
					cfrom.setVisibility(View.VISIBLE);
					cto.setVisibility(View.VISIBLE);
					favrow.setVisibility(View.GONE);
					// With infavs false, convert takes its units from pos and pos1.
					infavs = false;
					first_edit.setText("");
					results.setText("");
					results.setVisibility(View.GONE);
					placeholder.setVisibility(View.VISIBLE);
					break;
				case 1:
					cfrom.setVisibility(View.GONE);
					cto.setVisibility(View.GONE);
					favrow.setVisibility(View.VISIBLE);

					// Labels pair a units entry with a to_units entry. For example, fav1 ["3"] and
					// fav2 ["6"] give "calorie/gram °C -> joule/gram °C".
					if (!f1.equals("0") || !f2.equals("0")){
						favunits = new String[fav1.size()];
						for (int i = 0; i < fav1.size(); i++){
							favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
						}
						// The selection returns to the first pair because the list may have
						// changed since the last visit.
						fav_pos = 0;
						favu.setText(favunits[0]);
					} else {
						favu.setText("No favorites");
					}

					first_edit.setText("");
					results.setText("");
					results.setVisibility(View.GONE);
					placeholder.setVisibility(View.VISIBLE);
					infavs = true;
					break;
				default:
					break;
				}
				return true;
			}
		};

		actionBar.setListNavigationCallbacks(adapter, callback);



		// The label text "No favorites" is the signal that the favorite list is empty.
		favu.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				if (favu.getText().toString().equals("No favorites")){
					Toast.makeText(heat_capacity.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					favunitOptions();
				}
			}
		});
		unit_text.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				unitOptions();
			}
		});

		precision_text.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				precisionOptions();
			}
		});

		to_unit.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				tounitOptions();
			}
		});


		//converts on button click
		placeholder.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				if (!first_edit.getText().toString().equals("")){
					// A value containing "/" is read as a chain of divisions. "3/4" gives 0.75 and
					// "8/2/2" gives 2. A trailing slash adds no part, because split drops trailing
					// empty strings. A leading slash or any non-numeric text shows a
					// message instead.
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");

					try {
					if (p){
						String[] parts = s.split("/");
						// Input made only of slashes, such as "/", splits into an empty array.
						// Throwing here stops convert from running with the previous cnum.
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0){
								cnum = deci[i];
							} else {
								// This is double division, so a zero part gives Infinity or NaN
								// rather than an exception. For example, "8/0" gives Infinity.
								cnum = cnum/deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}

					// convert sits inside the try, so a NumberFormatException from its own index
					// parsing also ends in the toast.
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(heat_capacity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					// The keyboard is hidden after any attempt, whether or not it parsed.
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					Toast.makeText(heat_capacity.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}

			}
		});

	}


	/**
	 * Returns the multipliers from unit pos to every unit: a value in units[pos] times num[i]
	 * gives the value shown for units[i]. For example, pos 5 with input 2 and num[6] = 1000.0
	 * makes convert print 2000.0. A pos outside 0..10 matches no case and returns all zeros.
	 */
	private double[] getNums(int pos){
		// The size follows units.length, so every case must fill one entry per unit.
		double[] num = new double[units.length];

		switch (pos){
		case 0: //BTU/pound °C
			num[0] = 1.0;
			num[1] = 0.55555555555556;
			num[2] = 0.55555555555556;
			num[3] = 0.55555555555556;
			num[4] = 0.55555555555556;
			num[5] = 2.326;
			num[6] = 2326.0;
			num[7] = 2326.0;
			num[8] = 0.55555555555556;
			num[9] = 2.326;
			num[10] = 2.326;
			break;
		case 1: //BTU/pound °F
			num[0] = 1.8;
			num[1] = 1.0;
			num[2] = 1.0;
			num[3] = 1.0;
			num[4] = 1.0;
			num[5] = 4.1868;
			num[6] = 4186.8;
			num[7] = 4186.8;
			num[8] = 1.0;
			num[9] = 4.1868;
			num[10] = 4.1868;
			break;
		case 2: //BTU/pound °R
			num[0] = 1.8;
			num[1] = 1.0;
			num[2] = 1.0;
			num[3] = 1.0;
			num[4] = 1.0;
			num[5] = 4.1868;
			num[6] = 4186.8;
			num[7] = 4186.8;
			num[8] = 1.0;
			num[9] = 4.1868;
			num[10] = 4.1868;
			break;
		case 3: //Cal/g
			num[0] = 1.8;
			num[1] = 1.0;
			num[2] = 1.0;
			num[3] = 1.0;
			num[4] = 1.0;
			num[5] = 4.1868;
			num[6] = 4186.8;
			num[7] = 4186.8;
			num[8] = 1.0;
			num[9] = 4.1868;
			num[10] = 4.1868;
			break;
		case 4: //CHU/pound
			num[0] = 1.8;
			num[1] = 1.0;
			num[2] = 1.0;
			num[3] = 1.0;
			num[4] = 1.0;
			num[5] = 4.1868;
			num[6] = 4186.8;
			num[7] = 4186.8;
			num[8] = 1.0;
			num[9] = 4.1868;
			num[10] = 4.1868;
			break;
		case 5: //J/g
			num[0] = 0.42992261392949;
			num[1] = 0.2388458966275;
			num[2] = 0.2388458966275;
			num[3] = 0.2388458966275;
			num[4] = 0.2388458966275;
			num[5] = 1.0;
			num[6] = 1000.0;
			num[7] = 1000.0;
			num[8] = 0.2388458966275;
			num[9] = 1.0;
			num[10] = 1.0;
			break;
		case 6: //J/kg
			num[0] = 0.00042992261392949;
			num[1] = 0.0002388458966275;
			num[2] = 0.0002388458966275;
			num[3] = 0.0002388458966275;
			num[4] = 0.0002388458966275;
			num[5] = 0.001;
			num[6] = 1.0;
			num[7] = 1.0;
			num[8] = 0.0002388458966275;
			num[9] = 0.001;
			num[10] = 0.001;
			break;
		case 7: //J/kg
			num[0] = 0.00042992261392949;
			num[1] = 0.0002388458966275;
			num[2] = 0.0002388458966275;
			num[3] = 0.0002388458966275;
			num[4] = 0.0002388458966275;
			num[5] = 0.001;
			num[6] = 1.0;
			num[7] = 1.0;
			num[8] = 0.0002388458966275;
			num[9] = 0.001;
			num[10] = 0.001;
			break;
		case 8: //kcal/kg
			num[0] = 1.8;
			num[1] = 1.0;
			num[2] = 1.0;
			num[3] = 1.0;
			num[4] = 1.0;
			num[5] = 4.1868;
			num[6] = 4186.8;
			num[7] = 4186.8;
			num[8] = 1.0;
			num[9] = 4.1868;
			num[10] = 4.1868;
			break;
		case 9: //kJ/kg
			num[0] = 0.42992261392949;
			num[1] = 0.2388458966275;
			num[2] = 0.2388458966275;
			num[3] = 0.2388458966275;
			num[4] = 0.2388458966275;
			num[5] = 1.0;
			num[6] = 1000.0;
			num[7] = 1000.0;
			num[8] = 0.2388458966275;
			num[9] = 1.0;
			num[10] = 1.0;
			break;
		case 10: //kJ/kg
			num[0] = 0.42992261392949;
			num[1] = 0.2388458966275;
			num[2] = 0.2388458966275;
			num[3] = 0.2388458966275;
			num[4] = 0.2388458966275;
			num[5] = 1.0;
			num[6] = 1000.0;
			num[7] = 1000.0;
			num[8] = 0.2388458966275;
			num[9] = 1.0;
			num[10] = 1.0;
			break;
		}

		return num;

	}	

	/**
	 * Works from cnum and the unit state already set by the caller. It appends one "unit: value"
	 * line per target, shows the text and logs the conversion to the database.
	 */
	private void convert(){
		// In favorites mode with the empty marker, it stops before any database write.
		if (infavs && f1.equals("0") && f2.equals("0")){
			Toast.makeText(heat_capacity.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		StringBuilder sb = new StringBuilder();
		// The multiplier row comes from the selected favorite's source unit in favorites mode,
		// otherwise from pos.
		double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
		// This is set from pos first and replaced just below in favorites mode.
		from_unit = units[pos];

		if (infavs){
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			if (prec){
				// fav2 holds to_units indexes, hence the -1 to reach units and num. For example,
				// fav2 "6" reads units[5] and num[5].
				sb.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+": "+df.format(cnum*num[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");
			} else {
				sb.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+": "+cnum*num[Integer.parseInt(fav2.get(fav_pos))-1] + "\n");
			}
		} else {
			if (prec){
				// pos1 0 is the "All available units" entry, so one line is written for each unit.
				if (pos1 == 0){
					for (int i = 0; i < units.length; i++){
						sb.append(units[i]+": "+df.format(cnum*num[i]) + "\n");
					}
				} else {
					sb.append(units[pos1-1]+": "+df.format(cnum*num[pos1-1]) + "\n");
				}
			} else {
				if (pos1 == 0){
					for (int i = 0; i < units.length; i++){
						// Without formatting, Java's default double text is used, such as 2000.0,
						// or exponent form like 4.2992261392949E-4 for small results.
						sb.append(units[i]+": "+cnum*num[i] + "\n");
					}
				} else {
					sb.append(units[pos1-1]+": "+cnum*num[pos1-1] + "\n");
				}
			}
		}

		// Seconds since the epoch, passed to both the usage update and the history event.
		long time = System.currentTimeMillis()/1000;
		// The usage count goes up by one and the current pos/pos1 are saved, so the screen
		// reopens on the last used units.
		mDbHelper.updateUsed(mRowId, "times", time, ++usenum);
		mDbHelper.updatePosition(mRowId, pos, pos1);

		// The row is fetched again only to read its name for the history entry. This cursor is not
		// managed, so it is closed at once.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The history text starts with the raw typed input, such as "3/4", not the computed cnum.
		mDbHelper.createEvent(title, time, first_edit.getText().toString()+" "+from_unit+" equals:\n"+sb.toString(), mRowId);

		// Results replace the placeholder until the dropdown or the clear item swaps them back.
		placeholder.setVisibility(View.GONE);
		results.setText(sb.toString());
		results.setVisibility(View.VISIBLE);

	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if (theme_pref){
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Choosing a pair sets fav_pos and re-runs the conversion when input is present. -1 means no
	 * row is preselected.
	 */
	public void favunitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				fav_pos = item;
				favu.setText(favunits[fav_pos]);
				dialog.cancel();
				if (!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");

					if (p){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0){
								cnum = deci[i];
							} else {
								cnum = cnum/deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}

					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(heat_capacity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	 * The dialog lists to_units, so the item index goes straight into pos1, with 0 meaning all
	 * units.
	 */
	public void tounitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos1 = item;
				to_unit.setText(to_units[pos1]);
				dialog.cancel();
				if (!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");

					if (p){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0){
								cnum = deci[i];
							} else {
								cnum = cnum/deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}

					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(heat_capacity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	 * The dialog lists units, so the item index goes straight into pos and also becomes the
	 * from_unit label.
	 */
	public void unitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos = item;
				from_unit = units[item];
				unit_text.setText(from_unit);
				dialog.cancel();
				if (!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");

					if (p){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0){
								cnum = deci[i];
							} else {
								cnum = cnum/deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}

					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(heat_capacity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	 * Each item index selects a DecimalFormat pattern. '#' digits are optional, so trailing zeros
	 * drop: with two places, 1234.567 shows as "1,234.57" and 1.5 shows as "1.5".
	 */
	public void precisionOptions(){
		final CharSequence[] items = {"No formatting","2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points",
				"7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				precision_text.setText(items[item]);
				// Item 0 leaves df as it was and only turns prec off, so convert prints raw
				// doubles while sharing still uses the old pattern.
				if (item == 0)
					prec = false;
				if (item == 1){
					prec = true; 
					df = new DecimalFormat("#,##0.##");
					// two decimal spaces
				}
				if (item == 2){
					prec = true;
					df = new DecimalFormat("#,##0.###");
					// three decimal spaces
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
				// The dialog closes before the re-conversion, so the new format applies right away
				// to any input present.
				dialog.cancel();
				if (!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");

					if (p){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0){
								cnum = deci[i];
							} else {
								cnum = cnum/deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}

					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(heat_capacity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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
	public boolean onOptionsItemSelected(MenuItem item){
		switch (item.getItemId()){
		case R.id.menu_fav:
			// The database and the in-memory flag are updated together so later toggles read the
			// right state.
			if (isFavorite == 0){
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(heat_capacity.this, "Added to favorites", Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(heat_capacity.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			return true;

		case R.id.menu_share:
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// The value comes from cnum formatted with df whatever prec is, followed by the result
			// text as displayed. from_unit is the label from the last convert run.
			String post = df.format(cnum)+" "+from_unit+" =\n"+results.getText().toString();
			intent.putExtra(Intent.EXTRA_TEXT, ""+post);
			startActivity(Intent.createChooser(intent, "Share..."));
			return true;

		// Only the views are cleared; cnum and the unit choices keep their values, so sharing
		// afterwards still uses the old number.
		case R.id.menu_clear:
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return true;

		// Re-runs the conversion on the current input. In favorites mode the label is checked
		// first, so an empty favorite list only shows a toast.
		case R.id.menu_refresh: 
			if (infavs){
				if (favu.getText().toString().equals("No favorites")){
					Toast.makeText(heat_capacity.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				} else {
					if (!first_edit.getText().toString().equals("")){
						String s = first_edit.getText().toString();
						try {
						boolean p = s.contains("/");

						if (p){
							String[] parts = s.split("/");
							if (parts.length == 0) {
								throw new NumberFormatException();
							}
							Double[] deci = new Double[parts.length];
							for (int i = 0; i < parts.length; i++){
								deci[i] = Double.parseDouble(parts[i]);
								if (i == 0){
									cnum = deci[i];
								} else {
									cnum = cnum/deci[i];
								}
							}
						} else {
							cnum = Double.parseDouble(first_edit.getText().toString());
						}

						convert();
						} catch (NumberFormatException e) {
							Toast.makeText(heat_capacity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(heat_capacity.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				if (!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");

					if (p){
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++){
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0){
								cnum = deci[i];
							} else {
								cnum = cnum/deci[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}

					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(heat_capacity.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(heat_capacity.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}}
			// Every refresh path ends with the keyboard hidden.
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;

		// In favorites mode this removes the selected pair; otherwise it saves the current
		// pos/pos1 pair.
		case R.id.fav_unit:
			if (infavs){
				if (f1.equals("0") && f2.equals("0")){
					Toast.makeText(heat_capacity.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
				} else {
					// fav_pos is an int, so these calls remove by position, and the two parallel
					// lists stay aligned.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
					// Removing the last pair brings back the "0" marker, so f1 and f2 become "0"
					// again.
					if (fav1.size() == 0 && fav2.size() == 0){
						fav1.add("0");
						fav2.add("0");
					}
					// Trailing spaces are trimmed off the rebuilt strings: ["3","5"] becomes "3
					// 5", the same format onCreate splits.
					StringBuilder mySB = new StringBuilder();
					StringBuilder mySB2 = new StringBuilder();
					for (int i = 0; i < fav1.size(); i++){
						mySB.append(fav1.get(i)+" ");
						mySB2.append(fav2.get(i)+" ");
					}
					f1 = mySB.toString().trim();
					f2 = mySB2.toString().trim();
					favunits = new String[fav1.size()];

					mDbHelper.updateFavUnits(mRowId, f1, f2);

					if (f1.equals("0") && f2.equals("0")){
						favu.setText("No favorites");
					} else {
						for (int i = 0; i < fav1.size(); i++){
							favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
						}

						fav_pos = 0;
						favu.setText(favunits[fav_pos]);
					}

					Toast.makeText(heat_capacity.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
				}
			} else {
				// A favorite needs a single target index, so the all-units choice cannot be saved.
				if (pos1 == 0){
					Toast.makeText(heat_capacity.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
				} else if (f1.equals("0") && f2.equals("0")){
					fav1.set(0, Integer.toString(pos));
					fav2.set(0,Integer.toString(pos1));
					StringBuilder mySB = new StringBuilder();
					StringBuilder mySB2 = new StringBuilder();
					for (int i = 0; i < fav1.size(); i++){
						mySB.append(fav1.get(i)+" ");
						mySB2.append(fav2.get(i)+" ");
					}
					f1 = mySB.toString().trim();
					f2 = mySB2.toString().trim();

					mDbHelper.updateFavUnits(mRowId, f1, f2);
					favunits = new String[fav1.size()];

					for (int i = 0; i < fav1.size(); i++){
						favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
					}

					favu.setText(favunits[0]);

					Toast.makeText(heat_capacity.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
				} else {
					// Nothing checks for an existing entry, so the same pair can be saved more
					// than once.
					fav1.add(Integer.toString(pos));
					fav2.add(Integer.toString(pos1));
					StringBuilder mySB = new StringBuilder();
					StringBuilder mySB2 = new StringBuilder();
					for (int i = 0; i < fav1.size(); i++){
						mySB.append(fav1.get(i)+" ");
						mySB2.append(fav2.get(i)+" ");
					}
					f1 = mySB.toString().trim();
					f2 = mySB2.toString().trim();

					mDbHelper.updateFavUnits(mRowId, f1, f2);
					favunits = new String[fav1.size()];

					for (int i = 0; i < fav1.size(); i++){
						favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
					}

					favu.setText(favunits[0]);

					Toast.makeText(heat_capacity.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
				}
			}
			
			// This is the imm declared in the menu_refresh case. Switch cases share one scope, so
			// it is assigned here rather than declared again.
			imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;

		}

		// Items not matched above go unhandled here.
		return false;
	}

	@Override
	protected void onDestroy() {
		// Closes the database helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
