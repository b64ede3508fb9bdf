/*
 * Runs a resistance unit converter screen tied to one database row whose id comes in the launching
 * intent. onCreate loads the saved source and target positions, favorite flag, usage count and
 * favorite unit pairs from that row, then wires the action-bar mode list and the tappable labels.
 * Each conversion path parses the input into cnum, allowing a chain of divisions, and then calls
 * convert. convert multiplies by a factor row from getNums, shows the text and records the use,
 * positions and an event in the database. The handlers set pos, pos1, prec, df, infavs and fav_pos
 * before convert reads them.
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
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class resistance extends SherlockActivity {
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView value_text;
	private TextView date_view;
	private TextView undo_button;
	/**
	 * Numeric input after parsing; each handler assigns it just before calling convert, and the
	 * share item formats it too.
	 */
	private double cnum;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private TextView unit_text;
	private listDB mDbHelper;
	private Menu menu;
	private TextView to_unit;
	private TextView placeholder;
	/**
	 * Mirrors the row's "fav" column as 0 or 1; the star menu item flips both this field and the
	 * stored value.
	 */
	private long isFavorite = 0;
	private TextView favu;
	private TableLayout tlayout;
	private TextView precision_text;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Used for results only while prec is true, but the share text always formats cnum with it;
	 * precisionOptions swaps in patterns with more optional decimals.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private boolean prec = false;
	/**
	 * Usage count read from "used_num"; convert pre-increments it and stores the new value, so the
	 * first conversion after loading 4 writes 5.
	 */
	private long usenum;
	private String use_name;
	/**
	 * Space-separated index lists from "from_fav" and "to_fav"; f1 and f2 both being "0" means no
	 * favorites, since a stored pair never has target 0.
	 */
	private String f1;
	private String f2;
	String curr;
	/**
	 * to_units is units shifted by one with an extra entry in front, so target position k names
	 * units[k-1] and 0 means list every unit.
	 */
	String[] units={"Abohm","megohm","microhm","ohm","ohm (International)","Statohm"};
	String[] to_units={"All available units","Abohm","megohm","microhm","ohm","ohm (International)","Statohm"};
	/**
	 * pos indexes units as the source and pos1 indexes to_units as the target; both are loaded
	 * from the row and written back on each conversion.
	 */
	private int pos=0;
	private int pos1=0;
	private CharSequence from_unit=units[0];
	private long mRowId;
	/**
	 * Index of the selected favorite within fav1, fav2 and favunits.
	 */
	private int fav_pos=0;
	/**
	 * Parallel lists: entry i pairs source index fav1[i] with target index fav2[i], so every add
	 * and remove touches both at the same index.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True while the action bar list is on its second item, where the favorite pair replaces the
	 * separate unit choices.
	 */
	private boolean infavs=false;
	/**
	 * Labels for the favorite pairs, rebuilt from fav1 and fav2 whenever they change.
	 */
	String[] favunits={"No favorites"};
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		//Check current theme
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		// The theme is applied before super.onCreate and setContentView so the inflated layout
		// picks it up; releases up to Froyo get the light variant with a dark action bar.
		if(theme_pref==true){
			if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO){
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		}
		super.onCreate(savedInstanceState);
		//Set theme
		if(theme_pref==true){
			setContentView(R.layout.layout_dark);
		} else {
			setContentView(R.layout.layout);
		}

		// cfrom and cto hold the unit choosers and favrow holds the favorite pair; the navigation
		// callback shows one group and hides the other.
		final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
		favu = (TextView) findViewById(R.id.TextView07);
		ActionBar actionBar = getSupportActionBar();
		// List navigation replaces the title with the mode spinner handled by the callback below.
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
		
		// The helper stays open for the activity's lifetime and is closed in onDestroy; convert
		// and the menu handlers rely on it.
		mDbHelper = new listDB(this);
		mDbHelper.open();
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry the row id under "id"; every later read and write
		// targets that row.
		mRowId = extras.getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = (nCursor.getString(nCursor.getColumnIndexOrThrow("used")));
		
		// The saved positions overwrite the defaults just set; pos must be a valid units index (0
		// to 5) and pos1 a valid to_units index (0 to 6).
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		precision_text.setText("No formatting");
		f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		// Splitting on single spaces turns "3 0" into ["3","0"]; the empty marker "0" gives a
		// one-element list holding "0", which the add path later replaces in place.
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));

		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this,R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
		// Position 0 is normal mode and position 1 favorites mode; both clear the input and hide
		// the results so a value from the other mode is not left on screen.
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
            String[] items = getResources().getStringArray(R.array.opt_menu);

			public boolean onNavigationItemSelected(int position, long id) {
				switch(position){
				case 0:
					cfrom.setVisibility(View.VISIBLE);
					cto.setVisibility(View.VISIBLE);
					favrow.setVisibility(View.GONE);
					infavs = false;
					first_edit.setText("");
					results.setText("");
					results.setVisibility(TextView.GONE);
	        		placeholder.setVisibility(TextView.VISIBLE);
					break;
				case 1:
					cfrom.setVisibility(View.GONE);
					cto.setVisibility(View.GONE);
					favrow.setVisibility(View.VISIBLE);
	        		// The list counts as empty only when both strings are "0"; for example f1 "3
	        		// 0" and f2 "2 4" give "ohm -> megohm" and "Abohm -> ohm", and the first is
	        		// selected.
	        		if(!f1.equals("0") || !f2.equals("0")){
	        		favunits=new String[fav1.size()];
	        		for(int i=0;i<fav1.size();i++){
	        			favunits[i]=units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
	        		}
	        		fav_pos = 0;
	        		favu.setText(favunits[0]);
	        		} else {
		        		favu.setText("No favorites");
	        		}
					first_edit.setText("");
					results.setText("");
					results.setVisibility(TextView.GONE);
	        		placeholder.setVisibility(TextView.VISIBLE);
					infavs = true;
					break;
				}
				return true;
			}
		};
		actionBar.setListNavigationCallbacks(adapter, callback);

		favu.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The label text doubles as the empty marker, so with no pairs a tap shows a hint
				// instead of an empty chooser.
				if(favu.getText().toString().equals("No favorites")){
	        		Toast.makeText(resistance.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else {
					favunitOptions();
				}
			}
		});

		unit_text.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				unitOptions();
			}
		});
		precision_text.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				precisionOptions();
			}
		});
		to_unit.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				tounitOptions();
			}
		});



		// Tapping the placeholder runs the conversion; convert hides this view and shows the
		// results field in its place.
		placeholder.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
					// Input may be a chain of divisions: "10/4" gives 2.5 and "1/2/4" gives 0.125.
					// A trailing slash is dropped by split, so "1/" gives 1. A leading slash gives
					// an empty first part, which parseDouble rejects, and a message shows.
					if(!first_edit.getText().toString().equals("")){
						String s = first_edit.getText().toString();
						try {
						boolean p = s.contains("/");
						if(p){
							String s1 [] = s.split("/");
							// Input made only of slashes splits into an empty array, which is sent
							// to the same invalid-number message.
							if (s1.length == 0) {
								throw new NumberFormatException();
							}
							Double s2[] = new Double[s1.length];
							for(int i=0;i<s1.length;i++){
								s2[i] = Double.parseDouble(s1[i]);
								if(i==0){
									cnum = s2[i];
								} else { 
									cnum = cnum/s2[i];
								}
							}
						} else {
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
						convert();
						} catch (NumberFormatException e) {
							Toast.makeText(resistance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
						// The keyboard is hidden whether parsing succeeded or failed.
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					} else {
		        		Toast.makeText(resistance.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
			 }});

	}

	/**
	 * Returns the factor row for source unit pos: num[i] turns a value in units[pos] into
	 * units[i], so each row holds 1 at its own index. For pos 3 (ohm), 5 ohm times num[1] = 1e-6
	 * gives 5.0E-6 megohm.
	 */
	private double[] getNums(){
		double [] num = new double [units.length];
		switch(pos){
		case 0:
			num = new double[]{1,1e-15,1e-3,1e-9,9.99505245e-10,1.1126534560019e-21};
			break;
		case 1:
			num = new double[]{1e15,1,1e12,1000000,999505.245,1.1126534560019e-6};
			break;
		case 2:
			num = new double[]{1000,1e-12,1,1e-6,9.99505245e-7,1.1126534560019e-18};
			break;
		case 3:
			num = new double[]{1000000000,1e-6,1000000,1,0.999505245,1.1126534560019e-12};
			break;
		case 4:
			num = new double[]{1.0004949999037e9,1.0004949999037e-6,1.0004949999037e6,1.0004949999037,1,1.1132042193555e-12};
			break;
		case 5:
			num = new double[]{8.987524324e20,898752.4324,8.987524324e17,8.987524324e11,8.9830777014031e11,1 };
			break;
		}
		return num;
	}
	
	private void convert(){
		// In favorites mode with the empty marker there is no pair to index, so it stops before
		// any database write.
		if (infavs && f1.equals("0") && f2.equals("0")) {
			Toast.makeText(resistance.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		StringBuilder sb = new StringBuilder();
		double[] num = getNums();
		from_unit=units[pos];
		// from_unit starts from pos, and in favorites mode it is replaced by the favorite's source
		// so the event text names the unit actually converted from.
		if(infavs){
			from_unit=units[Integer.parseInt(fav1.get(fav_pos))];
			//Use the factors of the favorite's source unit
			int savedPos = pos;
			pos = Integer.parseInt(fav1.get(fav_pos));
			num = getNums();
			pos = savedPos;
			if(prec == true){
			// The favorite target is a to_units index, so minus one gives its units index; for
			// pair 3 and 2 with input 5, num[1] = 1e-6 and the line reads "megohm: 5.0E-6".
			sb.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+": "+df.format(cnum*num[Integer.parseInt(fav2.get(fav_pos))-1])+"\n");
			} else {
			sb.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+": "+cnum*num[Integer.parseInt(fav2.get(fav_pos))-1]+"\n");
			}
		} else {
			if(prec == true){
				// Target 0 lists all six units, one per line; otherwise only units[pos1-1] is
				// shown. With prec the number goes through df, so an unformatted 1.0E-7 becomes 0
				// under the two-decimal pattern.
				if(pos1==0){
					for(int i=0;i<units.length;i++){
						sb.append(units[i]+": "+df.format(cnum*num[i])+"\n");
					}
				} else {
			sb.append(units[pos1-1]+": "+df.format(cnum*num[pos1-1])+"\n");
				}
			} else {
				if(pos1==0){
					for(int i=0;i<units.length;i++){
						sb.append(units[i]+": "+cnum*num[i]+"\n");
					}
				} else {
			sb.append(units[pos1-1]+": "+cnum*num[pos1-1]+"\n");
				}
			}
		}
		String tname = "times";
		// Timestamp is in whole seconds since the epoch.
		long timestamp = System.currentTimeMillis()/1000;
		// usenum is bumped before the write so the field and the stored count stay equal.
		long dbentry = ++usenum;
		mDbHelper.updateUsed(mRowId, tname,timestamp,dbentry);
		// Saving pos and pos1 on each conversion lets onCreate restore the last used units next
		// time.
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// The row's name is read from a fresh cursor, closed here, and labels the event whose text
		// is the raw input, the source unit and the result lines.
		Cursor noteCursor = mDbHelper.fetchDeck(mRowId);
		String nam= noteCursor.getString(noteCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
		noteCursor.close();
		mDbHelper.createEvent(nam,timestamp, first_edit.getText().toString()+" "+from_unit+" equals:\n"+sb.toString(), mRowId);

		// Results replace the placeholder; the clear menu item and the mode switches reverse this.
		placeholder.setVisibility(TextView.GONE);
		results.setText(sb.toString());
		results.setVisibility(TextView.VISIBLE);
	}
	
@Override
  public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		// Under the dark theme three menu icons are swapped for their dark variants after
		// inflation.
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if(theme_pref==true){
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}
		return super.onCreateOptionsMenu(menu);
	}	
	
	/**
	 * Lets the user pick a favorite pair; choosing one updates the label and, when input is
	 * present, reconverts at once with the same parsing as the placeholder tap. favunits must
	 * already be built, which the favorites branch of the navigation callback does.
	 */
	public void favunitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(resistance.this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int item){
				fav_pos = item;
				favu.setText(favunits[fav_pos]);
				dialog.cancel();
				if(!first_edit.getText().toString().equals("")){
					String s2= first_edit.getText().toString();
					try {
					boolean p = s2.contains("/");
					if(p){
						String s1 [] = s2.split("/");
						if (s1.length == 0) {
							throw new NumberFormatException();
						}
						Double s3[] = new Double[s1.length];
						for(int i=0;i<s1.length;i++){
							s3[i] = Double.parseDouble(s1[i]);
							if(i==0){
								cnum = s3[i];
							} else { 
								cnum = cnum/s3[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
				convert();
					} catch (NumberFormatException e) {
						Toast.makeText(resistance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
			
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Target chooser; index 0 selects listing every unit. Picking reconverts immediately when
	 * input is present, otherwise only the label changes.
	 */
	public void tounitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(resistance.this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int item){
				pos1 = item;
				to_unit.setText(to_units[pos1]);
				dialog.cancel();
				if(!first_edit.getText().toString().equals("")){
					String s2= first_edit.getText().toString();
					try {
					boolean p = s2.contains("/");
					if(p){
						String s1 [] = s2.split("/");
						if (s1.length == 0) {
							throw new NumberFormatException();
						}
						Double s3[] = new Double[s1.length];
						for(int i=0;i<s1.length;i++){
							s3[i] = Double.parseDouble(s1[i]);
							if(i==0){
								cnum = s3[i];
							} else { 
								cnum = cnum/s3[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
				convert();
					} catch (NumberFormatException e) {
						Toast.makeText(resistance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
			
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Source chooser; sets pos and from_unit, then reconverts when input is present, otherwise
	 * only the label changes.
	 */
	public void unitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(resistance.this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int item){
				pos = item;
				from_unit = units[pos];
				unit_text.setText(from_unit);
				dialog.cancel();
				if(!first_edit.getText().toString().equals("")){
					String s2= first_edit.getText().toString();
					try {
					boolean p = s2.contains("/");
					if(p){
						String s1 [] = s2.split("/");
						if (s1.length == 0) {
							throw new NumberFormatException();
						}
						Double s3[] = new Double[s1.length];
						for(int i=0;i<s1.length;i++){
							s3[i] = Double.parseDouble(s1[i]);
							if(i==0){
								cnum = s3[i];
							} else { 
								cnum = cnum/s3[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
				convert();
					} catch (NumberFormatException e) {
						Toast.makeText(resistance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}	
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Each item maps to a pattern whose count of optional decimals matches its label, e.g. item 3
	 * uses "#,##0.####" so 3.14159 shows as 3.1416 with thousands grouped.
	 */
	public void precisionOptions(){
		final CharSequence[] items = {"No formatting", 
				"2 decimal points", 
				"3 decimal points", 
				"4 decimal points",
				"5 decimal points",
				"6 decimal points",
				"7 decimal points",
				"8 decimal points",
				"9 decimal points",
				"10 decimal points",
				"15 decimal points",
				"20 decimal points",
				"50 decimal points"
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(resistance.this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int item){
				precision_text.setText(items[item]);
				// Item 0 clears prec but keeps the previous df, which the share item still uses.
				if(item==0){
					prec = false;	
				} 
				if(item==1){
					prec = true;
					df = new DecimalFormat("#,##0.##");
				}
				if(item==2){
					prec = true;
					df = new DecimalFormat("#,##0.###");
				}
				if(item==3){
					prec = true;
					df = new DecimalFormat("#,##0.####");
				}
				if(item==4){
					prec = true;
					df = new DecimalFormat("#,##0.#####");
				}
				if(item==5){
					prec = true;
					df = new DecimalFormat("#,##0.######");
				}
				if(item==6){
					prec = true;
					df = new DecimalFormat("#,##0.#######");
				}
				if(item==7){
					prec = true;
					df = new DecimalFormat("#,##0.########");
				}
				if(item==8){
					prec = true;
					df = new DecimalFormat("#,##0.#########");				
				}
				if(item==9){
					prec = true;
					df = new DecimalFormat("#,##0.##########");
				}
				if(item==10){
					prec = true;
					df = new DecimalFormat("#,##0.###############");
				}
				if(item==11){
					prec = true;
					df = new DecimalFormat("#,##0.####################");
				}
				if(item==12){
					prec = true;
					df = new DecimalFormat("#,##0.##################################################");
				}
				// As in the other choosers, the new formatting applies right away when input is
				// present.
				dialog.cancel();
				if(!first_edit.getText().toString().equals("")){
					String s2= first_edit.getText().toString();
					try {
					boolean p = s2.contains("/");
					if(p){
						String s1 [] = s2.split("/");
						if (s1.length == 0) {
							throw new NumberFormatException();
						}
						Double s3[] = new Double[s1.length];
						for(int i=0;i<s1.length;i++){
							s3[i] = Double.parseDouble(s1[i]);
							if(i==0){
								cnum = s3[i];
							} else { 
								cnum = cnum/s3[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
				convert();
					} catch (NumberFormatException e) {
						Toast.makeText(resistance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}	
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item){
		// val reports whether the item was handled; ids not listed here return false.
		boolean val = false;
		switch(item.getItemId()){
		case R.id.menu_fav:
			// Toggles the row's favorite flag in the database and in isFavorite together.
			if (isFavorite == 0){
				mDbHelper.updateFav(mRowId, 1L);
				isFavorite =1;
				Toast.makeText(resistance.this, "Added to favorites", Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId, 0L);
				isFavorite =0;
				Toast.makeText(resistance.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			val = true;
			break;

		case R.id.menu_share:
            Intent shareMainIntent = new Intent(Intent.ACTION_SEND);
            shareMainIntent.setType("text/plain");
            shareMainIntent.putExtra(Intent.EXTRA_SUBJECT,"Convert Everything");
            // The share text puts the formatted cnum and the source unit before the current
            // results text; it uses df even when formatting is off, and cnum holds the last parsed
            // value.
            shareMainIntent.putExtra(Intent.EXTRA_TEXT,df.format(cnum)+" "+from_unit+" =\n"+results.getText().toString());
            startActivity(Intent.createChooser(shareMainIntent, "Share..."));
			val = true;
			break;
		// Clear returns the screen to its pre-conversion look; cnum and the saved unit positions
		// stay as they are.
		case R.id.menu_clear:
			first_edit.setText("");
			results.setText("");
			results.setVisibility(TextView.GONE);
    		placeholder.setVisibility(TextView.VISIBLE);
			val = true;
			break;
		case R.id.menu_refresh:
			// Refresh reconverts the current input; in favorites mode it first checks the label
			// for the empty marker, so no pair lookup happens without favorites.
			if(infavs){
				if(favu.getText().toString().equals("No favorites")){
	        		Toast.makeText(resistance.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				} else {
				if(!first_edit.getText().toString().equals("")){
					String s2= first_edit.getText().toString();
					try {
					boolean p = s2.contains("/");
					if(p){
						String s1 [] = s2.split("/");
						if (s1.length == 0) {
							throw new NumberFormatException();
						}
						Double s3[] = new Double[s1.length];
						for(int i=0;i<s1.length;i++){
							s3[i] = Double.parseDouble(s1[i]);
							if(i==0){
								cnum = s3[i];
							} else { 
								cnum = cnum/s3[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
				convert();
					} catch (NumberFormatException e) {
						Toast.makeText(resistance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				} else {
	        		Toast.makeText(resistance.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
				}
			} else {
				if(!first_edit.getText().toString().equals("")){
					String s2= first_edit.getText().toString();
					try {
					boolean p = s2.contains("/");
					if(p){
						String s1 [] = s2.split("/");
						if (s1.length == 0) {
							throw new NumberFormatException();
						}
						Double s3[] = new Double[s1.length];
						for(int i=0;i<s1.length;i++){
							s3[i] = Double.parseDouble(s1[i]);
							if(i==0){
								cnum = s3[i];
							} else { 
								cnum = cnum/s3[i];
							}
						}
					} else {
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
				convert();
					} catch (NumberFormatException e) {
						Toast.makeText(resistance.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				} else {
	        		Toast.makeText(resistance.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}
			// The keyboard is hidden for every refresh outcome, including empty input and parse
			// failures.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			val = true;
			break;
		case R.id.fav_unit:
			if(infavs){
				if(!f1.equals("0") || !f2.equals("0")){
					// Removes the selected pair from both lists at the same index, keeping them
					// aligned.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
	        		// When the last pair is removed, the "0" marker is restored so f1 and f2 read
	        		// "0" and the add path can replace it in place.
	        		if(fav1.size()==0 && fav2.size()==0){
	        			fav1.add("0");
	        			fav2.add("0");
	        		}
	        		StringBuilder sb1 = new StringBuilder();
	        		StringBuilder sb2 = new StringBuilder();
	        		// Entries are joined with trailing spaces and trimmed, so ["3","0"] becomes "3
	        		// 0", the format onCreate splits.
	        		for(int i=0;i<fav1.size();i++){
	        			sb1.append(fav1.get(i)+" ");
	        			sb2.append(fav2.get(i)+" ");
	        		}
	 	       	
	 	       	f1 = sb1.toString().trim();
	 	       	f2 = sb2.toString().trim();
	 	       	favunits=new String[fav1.size()];
	 	       	mDbHelper.updateFavUnits(mRowId, f1,f2);
	 	       	//Restart Favorite to be tidy
	 	       	if(!f1.equals("0") || !f2.equals("0")){
	 	       		for(int i=0;i<fav1.size();i++){
	 	       			favunits[i]=units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
	 	       		}
	 	       		fav_pos = 0;
	 	       		favu.setText(favunits[fav_pos]);
	        		} else {
		        		favu.setText("No favorites");
	        		}
	        		Toast.makeText(resistance.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
		       	 } else {
		        		Toast.makeText(resistance.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
		       	 }
			} else {
				// A favorite needs a single target, so the position that lists every unit is
				// rejected.
				if(pos1==0){
	        		Toast.makeText(resistance.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
				} else {
					//Check if empty
				      if(f1.equals("0") && f2.equals("0")){
				        //Replace row
				        fav1.set(0, Integer.toString(pos));
				        fav2.set(0, Integer.toString(pos1));
				        StringBuilder sb1 = new StringBuilder();
				        StringBuilder sb2 = new StringBuilder();
				        for(int i=0;i<fav1.size();i++){
				        	sb1.append(fav1.get(i)+" ");
				        	sb2.append(fav2.get(i)+" ");
				        }
				        
				       f1 = sb1.toString().trim();
				       f2 = sb2.toString().trim();
				       // Persisting the rebuilt strings lets onCreate reload the same pairs next
				       // time.
				       mDbHelper.updateFavUnits(mRowId, f1,f2);
					favunits=new String[fav1.size()];
						for(int i=0;i<fav1.size();i++){
							favunits[i]=units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
						}
					favu.setText(favunits[0]);
				        } else {
				      //Append to row
				        fav1.add(Integer.toString(pos));
				        fav2.add(Integer.toString(pos1));
				        StringBuilder sb1 = new StringBuilder();
				        StringBuilder sb2 = new StringBuilder();
				        for(int i=0;i<fav1.size();i++){
				        	sb1.append(fav1.get(i)+" ");
				        	sb2.append(fav2.get(i)+" ");
				        }
				        
				        f1 = sb1.toString().trim();
				        f2 = sb2.toString().trim();
				        mDbHelper.updateFavUnits(mRowId, f1,f2);
						favunits=new String[fav1.size()];
							for(int i=0;i<fav1.size();i++){
								favunits[i]=units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
							}
						favu.setText(favunits[0]);
				       }
				  
				      Toast.makeText(resistance.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
			        }
			}
			// The keyboard is hidden after both adding and removing a favorite pair.
			InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm1.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			val = true;
			break;
		}
		return val;
	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity goes away.
		mDbHelper.close();
		super.onDestroy();
	}
}
