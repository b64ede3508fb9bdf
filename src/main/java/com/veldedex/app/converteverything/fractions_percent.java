/*
 * Converts a number, typed as a plain value or as a slash-separated fraction, between counting
 * units, percentages, parts-per ratios, simple fractions and group words such as dozen and gross.
 * The from-unit and to-unit choices are indexes, pos and pos1, into two label arrays, and onCreate
 * restores them from a listDB row whose id arrives in the launching intent. The placeholder tap,
 * the three picker dialogs and the refresh menu item each parse the input into cnum and call
 * convert. convert divides cnum by a factor row from getNums and shows the resulting lines in the
 * results field. It also bumps the row's use count, saves the chosen positions and records the
 * input with its result as an event in listDB.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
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
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class fractions_percent extends SherlockActivity {
	
	ArrayList <Long> myArr = new ArrayList<Long>();
	/**
	 * Favorite flag for the row, 0 or 1; read from the fav column in onCreate and flipped by the
	 * favorite menu item at the same time as the database.
	 */
	private long isFavorite = 0;
	private listDB mDbHelper;
	/**
	 * Database row id passed in the intent extra "id"; every listDB call in this activity is made
	 * for this row.
	 */
	private long mRowId;
	/**
	 * Use count read from the used_num column; convert pre-increments it and writes the new value
	 * on each conversion.
	 */
	private long usenum;
	private TextView first_text;
	private EditText first_edit;
	private TextView second_text;
	private EditText second_edit;
	private TextView third_text;
	private EditText third_edit;
	private TextView undo_button;
	private TextView precision_text;
	private TextView placeholder;
	private TextView unit_text;
	private TextView to_unit;
	private TableLayout tlayout;
	private EditText results;
	private String use_name;
	private TextView date_view;
	private int mYear;
	private int mMonth;
	private int mDay;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private int mHour;
	private int mMinute;
	String curr;
	private TextView value_text;
	private Menu menu;
	/**
	 * The input value expressed in the from unit, as left by the last parse; convert divides it
	 * and the share item reuses it.
	 */
	private double cnum;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Formatter used by convert only when prec is true, and always for the input value in shared
	 * text; "#,##0.##" groups thousands and keeps up to two decimals with trailing zeros dropped,
	 * so 1234.5 shows as 1,234.5.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");

	
	/**
	 * False means convert prints raw double text; precisionOptions sets it true for any choice
	 * other than No formatting.
	 */
	private boolean prec = false;
	
	/**
	 * The position of each label is the index used by pos and by every factor row in getNums, so
	 * reordering labels here requires the same reorder in each of those rows.
	 */
	String[] units = {"unit", "pair", "percent (per)", "permille", "parts per million (ppm)", "parts per billion (ppb)", "half", "one third", "one forth", "one fifth", "one sixth", "one seventh", "one eights", "one ninth", "one tenth", "solo", "duet", "trio", "quartet", "sextet", "septet", "octet", "dozen", "gross"};

	/**
	 * Same labels with an extra leading entry for showing all units; index pos1 here matches index
	 * pos1 - 1 in units.
	 */
	String[] to_units = {"All available units", "unit", "pair", "percent (per)", "permille", "parts per million (ppm)", "parts per billion (ppb)", "half", "one third", "one forth", "one fifth", "one sixth", "one seventh", "one eights", "one ninth", "one tenth", "solo", "duet", "trio", "quartet", "sextet", "septet", "octet", "dozen", "gross"};

	
	/**
	 * Index into units for the unit the typed number is in.
	 */
	private int pos = 0;
	/**
	 * Index into to_units for the target; 0 selects every unit.
	 */
	private int pos1 = 0;
	
	/**
	 * Label of the from unit, written into history entries and shared text; set from pos by
	 * convert and unitOptions.
	 */
	private CharSequence from_unit = units[0];

	protected void onCreate(Bundle savedInstanceState) {

		// The theme preference is read before super.onCreate because setTheme only takes effect
		// when called before the views are created.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		
		if(theme_pref) {
		// Devices on Froyo or older get the light theme with a dark action bar; newer ones get the
		// dark Sherlock theme.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
			this.setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);

		    } else {
		this.setTheme(R.style.Theme_Sherlock);
		    }
		}
		
		super.onCreate(savedInstanceState);
		
		// The layout follows the same preference, so the dark layout pairs with the dark theme set
		// above.
		if(theme_pref) {
			setContentView(R.layout.layout_dark);
		}
		else{
		setContentView(R.layout.layout);
		}
		
		// The action bar title is drawn in the BebasNeue face through a span covering the whole
		// string.
		SpannableString s = new SpannableString("Fractions");
	    s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
	            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    
	    ActionBar actionBar = getSupportActionBar();
	    actionBar.setTitle(s);
		
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		// This default and the one for to_unit are overwritten below once the stored positions are
		// read from the row.
		unit_text.setText(units[0]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		to_unit=(TextView) findViewById(R.id.TextView05);
		to_unit.setText(to_units[pos1]);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		
		
		
		
		mDbHelper = new listDB(this);
		mDbHelper.open();
		// The row id must be present in the intent extras; the cursor from fetchDeck is then read
		// for the stored state of that row.
		mRowId = getIntent().getExtras().getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // Hands this cursor's lifecycle to the activity instead of closing it here.
        this.startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		
		// Stored picker positions; they index units and to_units directly, so they must lie in 0
		// to 23 and 0 to 24.
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		// Label only; prec starts false, which matches No formatting.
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
		

		// Tapping the placeholder runs the conversion; a blank input gets a toast and nothing else
		// changes.
		placeholder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!first_edit.getText().toString().equals("")) {
					String s = first_edit.getText().toString();
					boolean p = s.contains("/");

					// Input like "a/b/c" is evaluated as a / b / c
					try {
					if (p) {
						// String.split drops trailing empty strings, so "6/" yields one part and
						// gives 6, while "/" yields no parts and is rejected here; "/4" yields an
						// empty first part, which parseDouble rejects.
						String[] parts = s.split("/");
						if (parts.length == 0) {
							throw new NumberFormatException();
						}
						Double[] deci = new Double[parts.length];
						for (int i = 0; i < parts.length; i++) {

							// Parts are parsed and divided left to right: "3/4" sets cnum to 3 and
							// then to 0.75. A zero divisor gives Infinity rather than an
							// exception.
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

						cnum = Double.parseDouble(first_edit.getText()
								.toString());
					}


					// Reached only when every part parsed; on a failure cnum may already hold a
					// partial result, but convert is skipped, so nothing is shown or stored.
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(fractions_percent.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
					// The keyboard is hidden after any attempt, valid or not.
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

				} else {
					
				    	Toast.makeText(fractions_percent.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				
				}
			}
		});
		

		
	}
	
	/**
	 * Returns, for the current pos, how many of the from unit make one of each unit, in units
	 * order, so convert gets each result as cnum / num[i]. For pos 1 (pair), num[0] is 0.5, so 3
	 * pairs become 3 / 0.5 = 6 units. A pos outside 0 to 23 leaves the array all zeros.
	 */
	private double[] getNums() {
		double[]num = new double[units.length];
		switch(pos) {
		
		// Row for the unit itself: entry i is the size of unit i counted in units, such as 0.01
		// for percent and 144 for gross.
		case 0:
			//unit
			//unit
			//pair
			//percent
			//permille
			//parts per million
			//parts per billion
			//half
			//one third
			//one fourth
			//one fifth
			//one sixth
			//one seventh
			//one eights
			//one ninth
			//one tenth
			//solo
			//duet
			//trio
			//quartet
			//sextet
			//septet
			//octet
			//dozen
			//gross

			
			num = new double[] { 
					1,
					2,
					0.01,
					0.001,
					0.000001,
					0.000000001,
					0.5,
					0.33333333333333,
					0.25,
					0.2,
					0.16666666666667,
					0.14285714285714,
					0.125,
					0.11111111111111,
					0.1,
					1,
					2,
					3,
					4,
					6,
					7,
					8f,
					12,
					144
					};
					
			break;
			
		case 1:
			
			num = new double[] {
					0.5,
					1,
					0.005,
					0.0005,
					0.0000005,
					0.0000000005,
					0.25,
					0.16666666666667,
					0.125,
					0.1,
					0.083333333333333,
					0.071428571428571,
					0.0625,
					0.055555555555556,
					0.05,
					0.5,
					1,
					1.5,
					2,
					3,
					3.5,
					4,
					6,
					72
			};
			
			break;
			
		// This row is the unit row divided by the size of a percent, 0.01, so each entry is 100
		// times the matching entry of case 0.
		case 2:
			
			num = new double[] {
					100,
					200,
					1,
					0.1,
					0.0001,
					0.0000001,
					50,
					33.333333333333,
					25,
					20,
					16.666666666667,
					14.285714285714,
					12.5,
					11.111111111111,
					10,
					100,
					200,
					300,
					400,
					600,
					700,
					800,
					1200,
					14400
			};
			
			break;
			
		case 3:
			
			num = new double[] {
					1000,
					2000,
					10,
					1,
					0.001,
					0.000001,
					500,
					333.33333333333,
					250,
					200,
					166.66666666667,
					142.85714285714,
					125,
					111.11111111111,
					100,
					1000,
					2000,
					3000,
					4000,
					6000,
					7000,
					8000,
					12000,
					144000
			};
			
			break;
			
		case 4:
			
			num = new double[] {
					1000000,
					2000000,
					10000,
					1000,
					1,
					0.001,
					500000,
					333333.33333333,
					250000,
					200000,
					166666.66666667,
					142857.14285714,
					125000,
					111111.11111111,
					100000,
					1000000,
					2000000,
					3000000,
					4000000,
					6000000,
					7000000,
					8000000,
					12000000,
					144000000
			};
			
			break;
			
		case 5:
			
			num = new double[] {
					1000000000,
					2000000000,
					10000000,
					1000000,
					1000,
					1,
					500000000,
					333333333.33333,
					250000000,
					200000000,
					166666666.66667,
					142857142.85714,
					125000000,
					111111111.11111,
					100000000,
					1000000000,
					2000000000,
					3000000000l,
					4000000000l,
					6000000000l,
					7000000000l,
					8000000000l,
					12000000000l,
					144000000000l
			};
			
			break;
			
		case 6:
			
			num = new double[] {
					2,
					4,
					0.02,
					0.002,
					0.000002,
					0.000000002,
					1,
					0.66666666666667,
					0.5,
					0.4,
					0.33333333333333,
					0.28571428571429,
					0.25,
					0.22222222222222,
					0.2,
					2,
					4,
					6,
					8,
					12,
					14,
					16,
					24,
					288
			};
			
			break;
			
		case 7:
			
			num = new double[] {
					3,
					6,
					0.03,
					0.003,
					0.000003,
					0.000000003,
					1.5,
					1,
					0.75,
					0.6,
					0.5,
					0.42857142857143,
					0.375,
					0.33333333333333,
					0.3,
					3,
					6,
					9,
					12,
					18,
					21,
					24,
					36,
					432
			};
			
			break;
			
		case 8:
			
			num = new double[] {
					4,
					8,
					0.04,
					0.004,
					0.000004,
					0.000000004,
					2,
					1.3333333333333,
					1,
					0.8,
					0.66666666666667,
					0.57142857142857,
					0.5,
					0.44444444444444,
					0.4,
					4,
					8,
					12,
					16,
					24,
					28,
					32,
					48,
					576
			};
			
			break;
			
		case 9:
			
			num = new double[] {
					5,
					10,
					0.05,
					0.005,
					0.000005,
					0.000000005,
					2.5,
					1.6666666666667,
					1.25,
					1,
					0.83333333333333,
					0.71428571428571,
					0.625,
					0.55555555555556,
					0.5,
					5,
					10,
					15,
					20,
					30,
					35,
					40,
					60,
					720
			};
			
			break;
			
		case 10:
			
			num = new double[] {
					6,
					12,
					0.06,
					0.006,
					0.000006,
					0.000000006,
					3,
					2,
					1.5,
					1.2,
					1,
					0.85714285714286,
					0.75,
					0.66666666666667,
					0.6,
					6,
					12,
					18,
					24,
					36,
					42,
					48,
					72,
					864
			};
			
			break;
			
		case 11:
			
			num = new double[] {
					7,
					14,
					0.07,
					0.007,
					0.000007,
					0.000000007,
					3.5,
					2.3333333333333,
					1.75,
					1.4,
					1.1666666666667,
					1,
					0.875,
					0.77777777777778,
					0.7,
					7,
					14,
					21,
					28,
					42,
					49,
					56,
					84,
					1008
			};
			
			break;
			
		case 12:
			
			num = new double[] {
					8,
					16,
					0.08,
					0.008,
					0.000008,
					0.000000008,
					4,
					2.6666666666667,
					2,
					1.6,
					1.3333333333333,
					1.1428571428571,
					1,
					0.88888888888889,
					0.8,
					8,
					16,
					24,
					32,
					48,
					56,
					64,
					96,
					1152
			};
			
			break;
			
		case 13:
			
			num = new double[] {
					9,
					18,
					0.09,
					0.009,
					0.000009,
					0.000000009,
					4.5,
					3,
					2.25,
					1.8,
					1.5,
					1.2857142857143,
					1.125,
					1,
					0.9,
					9,
					18,
					27,
					36,
					54,
					63,
					72,
					108,
					1296
			};
			
			break;
			
		case 14:
			
			num = new double[] {
					10,
					20,
					0.1,
					0.01,
					0.00001,
					0.00000001,
					5,
					3.3333333333333,
					2.5,
					2,
					1.6666666666667,
					1.4285714285714,
					1.25,
					1.1111111111111,
					1,
					10,
					20,
					30,
					40,
					60,
					70,
					80,
					120,
					1440
			};
			
			break;
			
		// Solo counts as one unit, so this row repeats case 0.
		case 15:
			//solo
			//unit
			//pair
			//percent
			//permille
			//parts per million
			//parts per billion
			//half
			//one third
			//one fourth
			//one fifth
			//one sixth
			//one seventh
			//one eights
			//one ninth
			//one tenth
			//solo
			//duet
			//trio
			//quartet
			//sextet
			//septet
			//octet
			//dozen
			//gross
	
			
			num = new double[] { 
					1,
					2,
					0.01,
					0.001,
					0.000001,
					0.000000001,
					0.5,
					0.33333333333333,
					0.25,
					0.2,
					0.16666666666667,
					0.14285714285714,
					0.125,
					0.11111111111111,
					0.1,
					1,
					2,
					3,
					4,
					6,
					7,
					8f,
					12,
					144
				};
				
			break;
			
		// Duet counts as two units, so this row repeats the pair row of case 1.
		case 16:
	
			
			num = new double[] {
					0.5,
					1,
					0.005,
					0.0005,
					0.0000005,
					0.0000000005,
					0.25,
					0.16666666666667,
					0.125,
					0.1,
					0.083333333333333,
					0.071428571428571,
					0.0625,
					0.055555555555556,
					0.05,
					0.5,
					1,
					1.5,
					2,
					3,
					3.5,
					4,
					6,
					72
			};
				
			break;
				
			case 17:
	
				
				num = new double[] {
						0.3333333333333300,
						0.6666666666666700,
						0.0033333333333333,
						0.00033333333333333,
						0.00000033333333333333,
						0.00000000033333333333333,
						0.1666666666666700,
						0.1111111111111100,
						0.0833333333333330,
						0.066666666666667,
						0.055555555555556,
						0.047619047619048,
						0.041666666666667,
						0.0370370370370370,
						0.033333333333333,
						0.3333333333333300,
						0.6666666666666700,
						1,
						1.3333333333333000,
						2,
						2.3333333333333000,
						2.6666666666667000,
						4,
						48
				};
					
				break;
				
			
			
		case 18:
	
			
			num = new double[] {
					0.25,
					0.5,
					0.0025,
					0.00025,
					0.00000025,
					0.00000000025,
					0.125,
					0.083333333333333,
					0.0625,
					0.05,
					0.041666666666667,
					0.035714285714286,
					0.03125,
					0.027777777777778,
					0.025,
					0.25,
					0.5,
					0.75,
					1,
					1.5,
					1.75,
					2,
					3,
					36
				};
				
			break;
			
		case 19:
	
			
			num = new double[] {
					0.16666666666667,
					0.33333333333333,
					0.0016666666666667,
					0.00016666666666667,
					0.00000016666666666667,
					0.00000000016666666666667,
					0.083333333333333,
					0.055555555555556,
					0.041666666666667,
					0.033333333333333,
					0.027777777777778,
					0.023809523809524,
					0.020833333333333,
					0.018518518518519,
					0.016666666666667,
					0.16666666666667,
					0.33333333333333,
					0.5,
					0.66666666666667,
					1,
					1.1666666666667,
					1.3333333333333,
					2,
					24
				};
					
				break;
				
			case 20:
	
				
				num = new double[] {
						0.14285714285714,
						0.28571428571429,
						0.0014285714285714,
						0.00014285714285714,
						0.00000014285714285714,
						0.00000000014285714285714,
						0.071428571428571,
						0.047619047619048,
						0.035714285714286,
						0.028571428571429,
						0.023809523809524,
						0.020408163265306,
						0.017857142857143,
						0.015873015873016,
						0.014285714285714,
						0.14285714285714,
						0.28571428571429,
						0.42857142857143,
						0.57142857142857,
						0.85714285714286,
						1,
						1.1428571428571,
						1.7142857142857,
						20.571428571429
				};
					
				break;
				
			case 21:
	
				
				num = new double[] {
						0.125,
						0.25,
						0.00125,
						0.000125,
						0.000000125,
						0.000000000125,
						0.0625,
						0.041666666666667,
						0.03125,
						0.025,
						0.020833333333333,
						0.017857142857143,
						0.015625,
						0.013888888888889,
						0.0125,
						0.125,
						0.25,
						0.375,
						0.5,
						0.75,
						0.875,
						1,
						1.5,
						18
				};
					
				break;
				
			case 22:
	
				
				num = new double[] {
						0.083333333333333,
						0.16666666666667,
						0.00083333333333333,
						0.000083333333333333,
						0.000000083333333333333,
						0.000000000083333333333333,
						0.041666666666667,
						0.027777777777778,
						0.020833333333333,
						0.016666666666667,
						0.013888888888889,
						0.011904761904762,
						0.010416666666667,
						0.0092592592592593,
						0.0083333333333333,
						0.083333333333333,
						0.16666666666667,
						0.25,
						0.33333333333333,
						0.5,
						0.58333333333333,
						0.66666666666667,
						1,
						12
				};
					
				break;
				
			// Gross is 144 units, so each entry is the unit row divided by 144 and the gross entry
			// itself is 1.
			case 23:
	
				
				num = new double[] {
						0.0069444444444444,
						0.013888888888889,
						0.000069444444444444,
						0.0000069444444444444,
						0.0000000069444444444444,
						0.0000000000069444444444444,
						0.0034722222222222,
						0.0023148148148148,
						0.0017361111111111,
						0.0013888888888889,
						0.0011574074074074,
						0.00099206349206349,
						0.00086805555555556,
						0.0007716049382716,
						0.00069444444444444,
						0.0069444444444444,
						0.013888888888889,
						0.020833333333333,
						0.027777777777778,
						0.041666666666667,
						0.048611111111111,
						0.055555555555556,
						0.083333333333333,
						1
				};
					
				break;
		
		}
		
		return num;
	
	}
	
	/**
	 * Builds one line per target unit from cnum and pos, then records the use and shows the text.
	 * It reads the cnum field rather than the input box, so callers must parse the input first.
	 */
	private void convert() {
		StringBuilder builder = new StringBuilder(); 
		
		
		double[] num = getNums();
		
		// Keeps from_unit in step with pos, which onCreate restores without setting from_unit.
		from_unit = units[pos];
		
		if(prec) {
		
		// pos1 0 lists every unit; otherwise pos1 - 1 maps the to_units index back to units. With
		// pos 0 and input 3/4, pos1 3 picks percent, and two-decimal formatting prints "75 percent
		// (per)".
		if (pos1 == 0) {
			for (int i = 0; i < units.length; i++) {

				builder.append(df.format(cnum / num[i])
						+ " " + units[i] + "\n");

			}
		}

		else {
			builder.append(df.format(cnum / num[pos1 - 1])
					+ " " + units[pos1 - 1] + "\n");
		}
		}
		else{
			if (pos1 == 0) {
				for (int i = 0; i < units.length; i++) {

					// Unformatted output uses Double's own string form, so results can show long
					// tails or exponent notation.
					builder.append(cnum / num[i]
							+ " " + units[i] + "\n");

				}
			}

			else {
				builder.append(cnum / num[pos1 - 1]
						+ " " + units[pos1 - 1] + "\n");
			}
		}
		
		      
		// Timestamp in seconds, shared by the use record and the history event.
		long timestamp = System.currentTimeMillis() / 1000;
		// ++usenum updates the field first, so the stored count and the in-memory one stay equal.
		mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
		
		// Saves the current selections for this row; onCreate restores the pickers from the row's
		// from_unit and to_unit columns.
		mDbHelper.updatePosition(mRowId, this.pos, this.pos1);

		// A fresh cursor supplies the row's name for the event title; it is not managed, so it is
		// closed here.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note
				.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The event text is the input as typed, the from unit and the same lines shown on screen.
		mDbHelper.createEvent(
				title,
				timestamp,
                first_edit.getText().toString() + " " + from_unit + " equals:" + "\n"+builder.toString(), mRowId);

		
		// Swaps the placeholder for the results field; the clear menu item reverses this.
		placeholder.setVisibility(View.GONE);
		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Opens a picker over to_units with nothing preselected (-1). A choice sets pos1 and the label
	 * and converts again if there is input; with an empty box it only changes the selection,
	 * without the toast the placeholder shows.
	 */
	public void tounitOptions() {
		
		// Chain together various setter methods to set the dialog characteristics
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface dialog, int item) {
			// Do something with the selection
			pos1 = item;
			to_unit.setText(to_units[pos1]);
			// cancel closes the dialog as soon as a choice is made, so no confirm button is
			// needed.
			dialog.cancel();
			
			if (!first_edit.getText().toString().equals("")) {
				String s = first_edit.getText().toString();
				boolean p = s.contains("/");

				try {
				if (p) {
					String[] parts = s.split("/");
					if (parts.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[parts.length];
					for (int i = 0; i < parts.length; i++) {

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

					cnum = Double.parseDouble(first_edit.getText()
							.toString());
				}


				convert();
				} catch (NumberFormatException e) {
					Toast.makeText(fractions_percent.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				}
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

			}
		}
		});
		
		// Get the instance of AlertDialog and display it
		AlertDialog alert = builder.create();
		alert.show();
	
		
}	
	/**
	 * Inflates the menu and, under the dark theme preference, swaps the refresh and favorite icons
	 * for their dark versions.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getSupportMenuInflater().inflate(R.menu.card_menu, menu);
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		
		if(theme_pref) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Same flow as tounitOptions but for the from unit: it sets pos and from_unit, updates the
	 * label and converts again, which reads the same typed number as being in the new unit.
	 */
	public void unitOptions() {
		
		// Chain together various setter methods to set the dialog characteristics
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface dialog, int item) {
			// Do something with the selection
			pos = item;
			from_unit = units[item];
			unit_text.setText(from_unit);
			dialog.cancel();
			
			if (!first_edit.getText().toString().equals("")) {
				String s = first_edit.getText().toString();
				boolean p = s.contains("/");

				try {
				if (p) {
					String[] parts = s.split("/");
					if (parts.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[parts.length];
					for (int i = 0; i < parts.length; i++) {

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

					cnum = Double.parseDouble(first_edit.getText()
							.toString());
				}


				convert();
				} catch (NumberFormatException e) {
					Toast.makeText(fractions_percent.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				}
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

			}
		}
		});
		
		// Get the instance of AlertDialog and display it
		AlertDialog alert = builder.create();
		alert.show();
	
		
}	
	
	/**
	 * Lets the user choose how many decimals convert prints. Option 0 turns formatting off and
	 * leaves df as it was; options 1 to 9 allow item + 1 decimals, and the last three allow 15, 20
	 * and 50.
	 */
	public void precisionOptions() {
		final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};

		// Chain together various setter methods to set the dialog characteristics
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface dialog, int item) {
			// Do something with the selection
			precision_text.setText(items[item]);
			if(item == 0) {
				prec = false;
			}
			if(item == 1) {
				prec = true;
				// Each pattern keeps thousands grouping and at least one integer digit; the count
				// of # after the point is the maximum number of decimals, with trailing zeros
				// dropped, so at three decimals 1234.56789 shows as 1,234.568.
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
			
			// Converts again so the new precision shows at once.
			if (!first_edit.getText().toString().equals("")) {
				String s = first_edit.getText().toString();
				boolean p = s.contains("/");

				try {
				if (p) {
					String[] parts = s.split("/");
					if (parts.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[parts.length];
					for (int i = 0; i < parts.length; i++) {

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

					cnum = Double.parseDouble(first_edit.getText()
							.toString());
				}


				convert();
				} catch (NumberFormatException e) {
					Toast.makeText(fractions_percent.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				}
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

			}
		}
		});
		
		// Get the instance of AlertDialog and display it
		AlertDialog alert = builder.create();
		alert.show();
	
		
}	
	
	/**
	 * Handles the favorite, share, clear and refresh items and returns false for any other id.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch(item.getItemId()) {
		case R.id.menu_fav:
            
        	// The database and the cached flag change together, so the next tap toggles the right
        	// way.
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
			  Intent intent = new Intent(Intent.ACTION_SEND);
			  intent.setType("text/plain");
			  intent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			  // df formats cnum here even with formatting off, so the shared input value shows at
			  // most the decimals of the last chosen pattern, two by default.
			  String unit = String.valueOf(from_unit);
			  intent.putExtra(Intent.EXTRA_TEXT, "" + df.format(cnum) + " " + unit +" =" + "\n" + results.getText().toString());
			  startActivity(Intent.createChooser(intent, "Share..."));
			handled = true;
			break;
			
		case R.id.menu_clear:
			// Clears the input and results and shows the placeholder again; cnum and the database
			// keep their values.
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
	
			handled = true;
			break;
			
		case R.id.menu_refresh:
			// Repeats the placeholder's parse-and-convert, so the current input is recalculated
			// with the current settings.
			if (!first_edit.getText().toString().equals("")) {
				String s = first_edit.getText().toString();
				boolean p = s.contains("/");

				try {
				if (p) {
					String[] parts = s.split("/");
					if (parts.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[parts.length];
					for (int i = 0; i < parts.length; i++) {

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

					cnum = Double.parseDouble(first_edit.getText()
							.toString());
				}


				convert();
				} catch (NumberFormatException e) {
					Toast.makeText(fractions_percent.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				}
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

			} else {

			    	Toast.makeText(fractions_percent.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			
			}
			
			handled = true;
			break;
		} 
		
		return handled;
	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate.
		mDbHelper.close();
		super.onDestroy();
	}
}
