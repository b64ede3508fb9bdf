/*
 * Converts an image resolution value between dot and pixel densities per meter, centimeter,
 * millimeter, micrometer, yard, foot and inch, for one saved converter row whose id arrives in the
 * launching intent. onCreate loads that row's stored units, use count and favorite unit pairs from
 * listDB, then wires the unit, precision and favorite pickers. Every picker, the result
 * placeholder and the refresh action parse the typed number into cnum and call convert. convert
 * divides that number by a row from getNums, writes the text into results, and logs the use and an
 * event back to the database. An action bar list switches between picking units directly and
 * cycling through saved favorite pairs.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SpinnerAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.OnNavigationListener;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The activity keeps the current selection, mode and parsed input in fields, so each dialog
 * callback can change one setting and rerun convert with the rest unchanged.
 */
public class digital_image extends SherlockActivity {
	private TextView to_unit, first_text, precision_text, third_text, value_text, date_view, placeholder, unit_text, favu, undo_button;
	private EditText first_edit, second_edit, third_edit, results;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * isFavorite mirrors the row's fav column as 0 or 1; usenum is the row's use count, raised by
	 * one and saved on each convert.
	 */
	private long isFavorite = 0, usenum;
	private long mRowId;
	private Menu menu;
	private TableLayout tlayout;
	private int mYear, mMonth, mDay, mHour, mMinute;
	private String use_name;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Number format used for results when prec is true and for the input value in shared text;
	 * precisionOptions replaces it. The pattern groups thousands and keeps up to two decimals
	 * without trailing zeros, so 1234.5 prints as 1,234.5.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * False means results print the raw double; true means they go through df.
	 */
	private boolean prec = false;
	/**
	 * Last parsed input value in the source unit, set by a parsing block just before each call to
	 * convert.
	 */
	private double cnum;
	/**
	 * Source units; an index here selects a row of getNums and also a column of the array it
	 * returns.
	 */
	String[] units = {"dot/meter", "dot/centimeter", "dot/millimeter", "dot/micrometer", "dot/yard", "dot/foot", "dot/inch", "pixel/meter", "pixel/centimeter", "pixel/millimeter", "pixel/micrometer", "pixel/yard", "pixel/foot", "pixel/inch"};
	/**
	 * Target choices are units shifted by one, with index 0 meaning every unit, so to_units[k] is
	 * units[k-1] for k of 1 or more; this is why convert subtracts one.
	 */
	String[] to_units = {"All available units", "dot/meter", "dot/centimeter", "dot/millimeter", "dot/micrometer", "dot/yard", "dot/foot", "dot/inch", "pixel/meter", "pixel/centimeter", "pixel/millimeter", "pixel/micrometer", "pixel/yard", "pixel/foot", "pixel/inch"};
	/**
	 * pos indexes units for the source and pos1 indexes to_units for the target; both are loaded
	 * from the row in onCreate and written back by convert.
	 */
	private int pos = 0, pos1 = 0;
	/**
	 * Source unit name used in the logged event and the shared text; convert sets it from pos or
	 * from the current favorite.
	 */
	private CharSequence from_unit = units[0];
	/**
	 * Index of the favorite pair shown in favu, valid for fav1, fav2 and favunits alike.
	 */
	private int fav_pos = 0;
	/**
	 * fav1 and fav2 are parallel lists of index strings: entry i of fav1 indexes units and entry i
	 * of fav2 indexes to_units, and together they form one favorite pair.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * Space-joined forms of fav1 and fav2 as stored in the row. The pair "0" and "0" marks an
	 * empty list; adding here refuses a target index of 0, so that pair is never saved as a real
	 * favorite.
	 */
	private String f1, f2;
	/**
	 * True while the action bar list is on its second item, so convert uses the favorite pair
	 * instead of pos and pos1.
	 */
	private boolean infavs = false;
	private listDB mDbHelper;
	/**
	 * Labels of the form "source -> target" for each favorite, rebuilt whenever the lists change;
	 * they feed favu and the favorite picker.
	 */
	String[] favunits = {"No favorites"};
	String curr;
	static final int DATE_DIALOG_ID = 0, TIME_DIALOG_ID = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme has to be set before super.onCreate so the views inflated afterwards use it;
		// on Froyo and older a light theme with a dark action bar is chosen instead of the full
		// dark theme.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if (theme_pref) {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				super.setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				super.setTheme(R.style.Theme_Sherlock);
			}
		}
		super.onCreate(savedInstanceState);
		if (theme_pref) {
			setContentView(R.layout.layout_dark);
		} else {
			setContentView(R.layout.layout);
		}
		TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);
		ActionBar actionBar = getSupportActionBar();
		// List navigation replaces the title with a dropdown built from R.array.opt_menu further
		// down, and its callback switches between the direct and favorite modes.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setDisplayShowTitleEnabled(false);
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
		//get intent data
		Bundle extras = getIntent().getExtras();  
		// The launching intent must carry extras holding the converter row id under "id"; every
		// later database call uses mRowId.
		mRowId = extras.getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// The managed cursor is tied to the activity lifecycle; its columns are copied into fields
		// right away, so later code works from those copies.
		startManagingCursor(nCursor); 
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		// Stored selections restore the last units used and index the arrays directly, so stored
		// values must stay within 0 to 13 for the source and 0 to 14 for the target.
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		// Precision starts unformatted on every launch because prec and df are not kept in the
		// row.
		precision_text.setText("No formatting");
		//get favorites
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		// Splitting on single spaces turns "6 13" into ["6", "13"]; both lists must have the same
		// length because they are read together by index.
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
		// Item 0 shows the from and to rows for direct conversion; item 1 hides them and shows the
		// favorite row. Either way the input and results are cleared, so a result never stays
		// visible under the other mode.
		OnNavigationListener callback = new OnNavigationListener() {
			String[] items = getResources().getStringArray(R.array.opt_menu);
			@Override
			public boolean onNavigationItemSelected(int itemPosition, long itemId) {
				switch(itemPosition) {
				case 0: 
					cfrom.setVisibility(View.VISIBLE);
					cto.setVisibility(View.VISIBLE);
					favrow.setVisibility(View.GONE);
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
					// An empty favorite list is stored as the pair "0" and "0". Otherwise the
					// labels are rebuilt and the first pair is selected; for fav1 "6" and fav2 "2"
					// the label is dot/inch -> dot/centimeter.
					if (f1.equals("0") && f2.equals("0")) {
						favu.setText("No favorites");	
					} else {
						favunits = new String[fav1.size()];
						for (int i=0; i<fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
						}
						fav_pos = 0;
						favu.setText(favunits[0]);
					}
					first_edit.setText("");
					results.setText("");
					results.setVisibility(View.GONE);
					placeholder.setVisibility(View.VISIBLE);
					infavs = true;
					break;
				}
				return true;
			}
		};
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
		actionBar.setListNavigationCallbacks(adapter, callback);	

		favu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg) {
				// The label text doubles as the empty check, matching the text set by the
				// navigation callback and by favorite removal.
				if (favu.getText().toString().equals("No favorites")) {
					Toast toast = Toast.makeText(digital_image.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT);
					toast.show();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					favunitOptions();
				}
			}
		});
		unit_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg) {
				unitOptions();
			}
		});
		to_unit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg) {
				tounitOptions();
			}
		});
		precision_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg) {
				precisionOptions();
			}
		});
		placeholder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg) {
				// Tapping the placeholder runs the conversion; empty input only shows a message
				// and leaves the placeholder in place.
				if (first_edit.getText().toString().equals("")) { 
					Toast toast = Toast.makeText(digital_image.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
					toast.show();
				} else { 
					//check input for fractions (ex: 1536/2048)
					String s = first_edit.getText().toString();
					// Input with slashes divides left to right: "1536/2048" gives 0.75 and
					// "12/2/3" gives 2. A zero divisor yields Infinity. A non-numeric or empty
					// part, such as "/2", makes Double.parseDouble throw NumberFormatException, and a
					// message shows instead.
					try {
					boolean p = s.contains("/");
					if (p) {
						String[] values = s.split("/");
						// Input made only of slashes, such as "/", splits to an empty array
						// because split drops trailing empty strings, so it is rejected here; a
						// trailing slash as in "12/" leaves ["12"] and reads as 12.
						if (values.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[values.length];
						for (int i=0;i<values.length;i++) {
							deci[i] = Double.parseDouble(values[i]);
							if (i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum/deci[i];
							}
						}
					} else {
						cnum =Double.parseDouble(first_edit.getText().toString());								
					}
					} catch (NumberFormatException e) {
						Toast.makeText(digital_image.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					// convert reads cnum together with the current mode, units and format, so it
					// runs only after parsing succeeded; on a parse failure the return above skips
					// it and the previous results stay.
					convert();	
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
	}
	/**
	 * Returns, for source unit from, how many source units make one of each target unit, in units
	 * order; convert divides the input by entry i to get the value in units[i]. For example, from
	 * 6 (dot/inch) to index 1 (dot/centimeter) gives 300 / 2.54, about 118.11. Dot and pixel rows
	 * and columns repeat the same length ratios, so dots and pixels convert one to one.
	 */
	private double[] getNums(int from){
		// An index outside 0 to 13 matches no case and returns this array of zeros.
		double[] num = new double[units.length];
		switch (from) {
		case 0: num = new double[]{1, 100, 1000, 1000000, 1.0936132983377, 3.2808398950131, 39.370078740157, 1, 100, 1000, 1000000, 1.0936132983377, 3.2808398950131, 39.370078740157};
				break;
		case 1: num = new double[]{.01, 1, 10, 10000, .010936132983377, .032808398950131, .39370078740157, .01, 1, 10, 10000, .010936132983377, .032808398950131, .39370078740157};
				break;
		case 2: num =  new double[]{.001, .1, 1, 1000, .0010936132983377, .0032808398950131, .039370078740157, .001, .1, 1, 1000, .0010936132983377, .0032808398950131, .039370078740157};
				break;
		case 3: num = new double[]{.000001, .0001, .001, 1, .0000010936132983377, .0000032808398950131, .000039370078740157, .000001, .0001, .001, 1, .0000010936132983377, .0000032808398950131, .000039370078740157};
				break;
		// Yard rows come from 0.9144 meters per yard: dot/yard divided by 0.9144 gives dot/meter,
		// and 36 dot/yard make one dot/inch.
		case 4: num = new double[]{.9144, 91.44, 914.4, 914400, 1, 3, 36, .9144, 91.44, 914.4, 914400, 1, 3, 36};
				break;
		case 5: num = new double[]{.3048, 30.48, 304.8, 304800, .33333333333333, 1, 12, .3048, 30.48, 304.8, 304800, .33333333333333, 1, 12};
				break;
		case 6: num = new double[]{.0254, 2.54, 25.4, 25400, .027777777777778, .083333333333333, 1, .0254, 2.54, 25.4, 25400, .027777777777778, .083333333333333, 1};
				break;
		case 7: num = new double[]{1, 100, 1000, 1000000, 1.0936132983377, 3.2808398950131, 39.370078740157, 1, 100, 1000, 1000000, 1.0936132983377, 3.2808398950131, 39.370078740157};
				break;
		case 8: num = new double[]{.01, 1, 10, 10000, .010936132983377, .032808398950131, .39370078740157, .01, 1, 10, 10000, .010936132983377, .032808398950131, .39370078740157};
				break;
		case 9: num = new double[]{.001, .1, 1, 1000, .0010936132983377, .0032808398950131, .039370078740157, .001, .1, 1, 1000, .0010936132983377, .0032808398950131, .039370078740157};
				break;
		case 10: num = new double[]{.000001, .0001, .001, 1, .0000010936132983377, .0000032808398950131, .000039370078740157, .000001, .0001, .001, 1, .0000010936132983377, .0000032808398950131, .000039370078740157};
				break;
		case 11: num = new double[]{.9144, 91.44, 914.4, 914400, 1, 3, 36, .9144, 91.44, 914.4, 914400, 1, 3, 36};
				break;
		case 12: num = new double[]{.3048, 30.48, 304.8, 304800, .33333333333333, 1, 12, .3048, 30.48, 304.8, 304800, .33333333333333, 1, 12};
				break;
		case 13: num = new double[]{.0254, 2.54, 25.4, 25400, .027777777777778, .083333333333333, 1, .0254, 2.54, 25.4, 25400, .027777777777778, .083333333333333, 1};
				break;
		}
		return num;
	}
	/**
	 * Builds one "unit: value" line per target, shows the text in results and records the use in
	 * the database; callers must set cnum first.
	 */
	private void convert(){
		StringBuilder builder = new StringBuilder();
		double[] num;
		// In favorites mode with the empty-list marker there is no pair to convert, so nothing is
		// shown or logged.
		if (infavs && f1.equals("0") && f2.equals("0")) {
			Toast.makeText(digital_image.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		// in favorites the source unit is the favorite's, not the main selection
		num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
		// pos is read even in favorites mode and then replaced below, so from_unit names the unit
		// actually converted from.
		from_unit = units[pos];
		if (infavs) {
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			if (prec) {
				// The favorite target is stored as a to_units index, so one is subtracted to reach
				// units and num; a stored target of 2 selects units[1], dot/centimeter.
				builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+": "+df.format(cnum/num[Integer.parseInt(fav2.get(fav_pos))-1])+"\n");
			} else {
				builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+": "+cnum/num[Integer.parseInt(fav2.get(fav_pos))-1]+"\n");
			}
		} else {
			if (prec) {
				// A pos1 of 0 is "All available units" and lists all fourteen targets; any other
				// value lists only to_units[pos1], which is units[pos1-1].
				if (pos1 == 0) {
					for (int i=0; i<units.length; i++) {
						builder.append(units[i]+": "+df.format(cnum/num[i])+"\n");
					}
				} else {
					builder.append(units[pos1-1]+": "+df.format(cnum/num[pos1-1])+"\n");
				}
			} else {
				if (pos1 == 0) {
					for (int i=0; i<units.length; i++) {
						// Unformatted output uses Java's default double text, which can show long
						// fractions or scientific notation, such as 1.0E-6 for one dot/meter in
						// dot/micrometer.
						builder.append(units[i]+": "+cnum/num[i]+"\n");
					}
				} else {
					builder.append(units[pos1-1]+": "+cnum/num[pos1-1]+"\n");
				}
			}
		}
		// Time is stored in whole seconds since the epoch, with the milliseconds dropped.
		long time = System.currentTimeMillis();
		time = time/1000;
		// The use count is pre-incremented so the field and the stored value agree; the saved
		// position is the direct selection even when the conversion came from a favorite.
		mDbHelper.updateUsed(mRowId, "times", time, ++usenum);
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// The row is fetched again for its name, and this cursor is closed here because it is not
		// managed.
		Cursor note = mDbHelper.fetchDeck(mRowId); 
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The event text joins the raw input, the source unit and every result line, such as "300
		// dot/inch equals:" followed by the dot/centimeter line.
		mDbHelper.createEvent(title, time, first_edit.getText().toString()+" "+from_unit+" equals:\n"+builder.toString(), mRowId);
		// Showing results replaces the placeholder; menu_clear and mode changes reverse this.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
	}
	/**
	 * Inflates the action menu and, under the dark theme preference, swaps three icons for dark
	 * variants; the preference is read again because it is not kept in a field.
	 */
	@Override  
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mi = getSupportMenuInflater();
		mi.inflate(R.menu.convert_menu, menu);
		// check for dark theme for icons
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if (theme_pref) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		} 
		return(super.onCreateOptionsMenu(menu)); 
	}
	/**
	 * Lets the user pick a favorite pair; picking one reruns the conversion when input is present,
	 * parsing it the same way as the placeholder tap.
	 */
	public void favunitOptions() {
		AlertDialog.Builder favbuild = new AlertDialog.Builder(this);
		favbuild.setTitle("Choose...");
		favbuild.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				fav_pos = item;	
				favu.setText(favunits[fav_pos]);
				dialog.cancel();
				// Empty input only updates the selection, with no message, unlike the placeholder
				// tap.
				if (first_edit.getText().toString().equals("")) { } else {
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p) {
						String[] values = s.split("/");
						if (values.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[values.length];
						for (int i=0;i<values.length;i++) {
							deci[i] = Double.parseDouble(values[i]);
							if (i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum/deci[i];
							}
						}
					} else {
						cnum =Double.parseDouble(first_edit.getText().toString());								
					}
					} catch (NumberFormatException e) {
						Toast.makeText(digital_image.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog favalert = favbuild.create();
		favalert.show();
	}
	/**
	 * Picks the target from to_units, so index 0 selects all units; non-empty input is reparsed
	 * and converted right away.
	 */
	public void tounitOptions() {
		AlertDialog.Builder tobuild = new AlertDialog.Builder(this);
		tobuild.setTitle("Choose...");
		tobuild.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos1 = item;
				to_unit.setText(to_units[pos1]);
				dialog.cancel();
				if (first_edit.getText().toString().equals("")) { } else {
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p) {
						String[] values = s.split("/");
						if (values.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[values.length];
						for (int i=0;i<values.length;i++) {
							deci[i] = Double.parseDouble(values[i]);
							if (i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum/deci[i];
							}
						}
					} else {
						cnum =Double.parseDouble(first_edit.getText().toString());								
					}
					} catch (NumberFormatException e) {
						Toast.makeText(digital_image.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog toalert = tobuild.create();
		toalert.show();
	}
	/**
	 * Picks the source unit; pos and from_unit both change here, so shared text names the new unit
	 * even before the next conversion.
	 */
	public void unitOptions() {
		AlertDialog.Builder fromBuild = new AlertDialog.Builder(this);
		fromBuild.setTitle("Choose...");
		fromBuild.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				pos = item;
				from_unit = units[item];
				unit_text.setText(from_unit);
				dialog.cancel();					
				if (first_edit.getText().toString().equals("")) { } else {
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p) {
						String[] values = s.split("/");
						if (values.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[values.length];
						for (int i=0;i<values.length;i++) {
							deci[i] = Double.parseDouble(values[i]);
							if (i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum/deci[i];
							}
						}
					} else {
						cnum =Double.parseDouble(first_edit.getText().toString());								
					}
					} catch (NumberFormatException e) {
						Toast.makeText(digital_image.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();	
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog fromAlert = fromBuild.create();
		fromAlert.show();
	}
	/**
	 * Picks how many decimals results show. Item 0 turns formatting off and leaves df unchanged,
	 * and df still formats the value in shared text. Items 1 to 12 set a pattern with that many
	 * optional decimals; item 4 allows five, so 0.3937007874 prints as 0.3937.
	 */
	public void precisionOptions() {
		final CharSequence[] mps = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
		AlertDialog.Builder mbuilder = new AlertDialog.Builder(this);
		mbuilder.setTitle("Choose...");
		mbuilder.setSingleChoiceItems(mps, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				precision_text.setText(mps[item]);
				// Each pattern rounds with DecimalFormat's default half-even mode and drops
				// trailing zeros, so 2.5 stays 2.5 under all of them.
				if (item == 0) {prec=false;}
				if (item == 1) {prec = true; df = new DecimalFormat("#,##0.##");}
				if (item == 2) {prec = true; df = new DecimalFormat("#,##0.###");}
				if (item == 3) {prec = true; df = new DecimalFormat("#,##0.####");}
				if (item == 4) {prec = true; df = new DecimalFormat("#,##0.#####");}
				if (item == 5) {prec = true; df = new DecimalFormat("#,##0.######");}
				if (item == 6) {prec = true; df = new DecimalFormat("#,##0.#######");}
				if (item == 7) {prec = true; df = new DecimalFormat("#,##0.########");}
				if (item == 8) {prec = true; df = new DecimalFormat("#,##0.#########");}
				if (item == 9) {prec = true; df = new DecimalFormat("#,##0.##########");}
				if (item == 10) {prec = true; df = new DecimalFormat("#,##0.###############");}
				if (item == 11) {prec = true; df = new DecimalFormat("#,##0.####################");}
				if (item == 12) {prec = true; df = new DecimalFormat("#,##0.##################################################");}
				dialog.cancel();
				if (first_edit.getText().toString().equals("")) { } else {
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p) {
						String[] values = s.split("/");
						if (values.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[values.length];
						for (int i=0;i<values.length;i++) {
							deci[i] = Double.parseDouble(values[i]);
							if (i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum/deci[i];
							}
						}
					} else {
						cnum =Double.parseDouble(first_edit.getText().toString());								
					}
					} catch (NumberFormatException e) {
						Toast.makeText(digital_image.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog malert = mbuilder.create();
		malert.show();
	}
	/**
	 * Handles the action menu; each listed item returns true and any other item returns false.
	 */
	@Override  
	public boolean onOptionsItemSelected(MenuItem item) { 
		switch (item.getItemId()) {
		// Toggles the row's favorite flag between 0 and 1, both in the database and in isFavorite,
		// so the next tap reverses it.
		case R.id.menu_fav:
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast fav = Toast.makeText(digital_image.this, "Added to favorites", Toast.LENGTH_SHORT);
				fav.show();
			} else { 
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast fav = Toast.makeText(digital_image.this, "Removed from favorites", Toast.LENGTH_SHORT);
				fav.show();
			}
			return true;
		case R.id.menu_share:
				Intent sIntent = new Intent(Intent.ACTION_SEND);
				sIntent.setType("text/plain");
				sIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
				// The shared text formats cnum with df whether or not prec is set, then appends
				// what results currently shows; before any conversion cnum is 0 and results is
				// empty.
				sIntent.putExtra(Intent.EXTRA_TEXT, ""+df.format(cnum)+" "+from_unit+" =\n"+results.getText().toString());
				startActivity(Intent.createChooser(sIntent, "Share..."));
				return true;
		// Clearing keeps the unit choices, the format and cnum; only the input and results are
		// reset.
		case R.id.menu_clear:
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return true;
		// Refresh repeats the conversion with the current settings. Here convert runs inside the
		// try, and the keyboard is hidden below on every outcome, including blank or invalid
		// input.
		case R.id.menu_refresh: 
			if (infavs) {
				// The favorites check reads favu's label rather than f1 and f2, matching the text
				// set for an empty list.
				if (favu.getText().toString().equals("No favorites")) {
					Toast toast = Toast.makeText(digital_image.this, "No favorite units to convert", Toast.LENGTH_SHORT);
					toast.show();
				} else { if (first_edit.getText().toString().equals("")) { 
					Toast toast = Toast.makeText(digital_image.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
					toast.show();
				} else { 
					//check input for fractions (ex: 1536/2048)
					String s = first_edit.getText().toString();
					try {
					boolean p = s.contains("/");
					if (p) {
						String[] values = s.split("/");
						if (values.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[values.length];
						for (int i=0;i<values.length;i++) {
							deci[i] = Double.parseDouble(values[i]);
							if (i == 0) {
								cnum = deci[i];
							} else {
								cnum = cnum/deci[i];
							}
						}
					} else {
						cnum =Double.parseDouble(first_edit.getText().toString());								
					}
					convert();	
					} catch (NumberFormatException e) {
						Toast.makeText(digital_image.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				} }
			} else { if (first_edit.getText().toString().equals("")) { 
				Toast toast = Toast.makeText(digital_image.this, "One or more required fields is blank", Toast.LENGTH_SHORT);
				toast.show();
			} else { 
				//check input for fractions (ex: 1536/2048)
				String s = first_edit.getText().toString();
				try {
				boolean p = s.contains("/");
				if (p) {
					String[] values = s.split("/");
					if (values.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[values.length];
					for (int i=0;i<values.length;i++) {
						deci[i] = Double.parseDouble(values[i]);
						if (i == 0) {
							cnum = deci[i];
						} else {
							cnum = cnum/deci[i];
						}
					}
				} else {
					cnum =Double.parseDouble(first_edit.getText().toString());								
				}
				convert();	
				} catch (NumberFormatException e) {
					Toast.makeText(digital_image.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				}
			} }
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		// In favorites mode this removes the shown pair; in direct mode it adds the current source
		// and target as a pair.
		case R.id.fav_unit:
			if (infavs) {
				if (f1.equals("0") && f2.equals("0")) {
					Toast toast = Toast.makeText(digital_image.this, "Nothing to remove", Toast.LENGTH_SHORT);
					toast.show();	
				} else {
					// Both lists drop the same index so the pairs stay aligned.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
					// will make sure not completely blank
					if (fav1.size() == 0 && fav2.size() == 0) {
						fav1.add("0");
						fav2.add("0");
					}
					StringBuilder sbf1 = new StringBuilder();
					StringBuilder sbf2 = new StringBuilder();
					for(int i=0; i<fav1.size(); i++) {
						sbf1.append(fav1.get(i)+" ");
						sbf2.append(fav2.get(i)+" ");
					}
					// Trimming removes the trailing space left by the loop, so ["6", "13"] joins
					// to "6 13", the form split expects in onCreate.
					f1 = sbf1.toString().trim();
					f2 = sbf2.toString().trim();
					favunits = new String[fav1.size()];
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					if (f1.equals("0") && f2.equals("0")) {
						favu.setText("No favorites");	
					} else {
						for (int i=0; i<fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
						}
						// Selection returns to the first pair because fav_pos may now point past
						// the end.
						fav_pos = 0;
						favu.setText(favunits[fav_pos]);
					}	
					Toast toast = Toast.makeText(digital_image.this, "Removed from favorite units", Toast.LENGTH_SHORT);
					toast.show();	
				}
			} else {
				// A favorite needs a single target, so "All available units" cannot be saved.
				if (pos1 == 0) {
					Toast toast = Toast.makeText(digital_image.this, "For individual unit use only", Toast.LENGTH_SHORT);
					toast.show();
				} else {
					// The marker entry is overwritten in place instead of appended, so the first
					// real favorite becomes the only entry.
					if (f1.equals("0") && f2.equals("0")) {
						fav1.set(0, Integer.toString(pos));
						fav2.set(0, Integer.toString(pos1));
						StringBuilder sbf1 = new StringBuilder();
						StringBuilder sbf2 = new StringBuilder();
						for(int i=0; i<fav1.size(); i++) {
							sbf1.append(fav1.get(i)+" ");
							sbf2.append(fav2.get(i)+" ");
						}
						f1 = sbf1.toString().trim();
						f2 = sbf2.toString().trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()]; 
						for (int i=0; i<fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
						}
						favu.setText(favunits[0]);
					} else {
						// Later favorites are appended; favu then shows the first pair, not the
						// new one.
						fav1.add(Integer.toString(pos));
						fav2.add(Integer.toString(pos1));
						StringBuilder sbf1 = new StringBuilder();
						StringBuilder sbf2 = new StringBuilder();
						for(int i=0; i<fav1.size(); i++) {
							sbf1.append(fav1.get(i)+" ");
							sbf2.append(fav2.get(i)+" ");
						}
						f1 = sbf1.toString().trim();
						f2 = sbf2.toString().trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						favunits = new String[fav1.size()]; 
						for (int i=0; i<fav1.size(); i++) {
							favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
						}
						favu.setText(favunits[0]);
					}					
					Toast toast = Toast.makeText(digital_image.this, "Added to favorite units", Toast.LENGTH_SHORT);
					toast.show();
				}
			}
			InputMethodManager i1mm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			i1mm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
		}


		return false;  
	}

	/**
	 * Closes the helper opened in onCreate; the managed cursor is released by the activity itself.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
