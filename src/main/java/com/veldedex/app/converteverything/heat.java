/*
 * Converts a number the user types between ten units of energy per degree, and keeps its state in
 * the listDB row whose id comes with the launching Intent. onCreate loads the saved source and
 * target positions and the favorite pairs from that row. It also sets up the action-bar list that
 * switches between choosing units freely and picking a saved favorite pair, and wires click
 * handlers for the unit, precision and favorites labels and for the placeholder that starts a
 * conversion. Each handler, dialog and the refresh action parses the input into cnum and then
 * calls convert. convert reads the shared fields pos, pos1, infavs, fav_pos, prec and df, builds
 * the result text from the factor table, logs usage and a history event, and shows the results.
 * Favorite pairs are held in fav1 and fav2 as parallel lists of index strings, mirrored in the
 * space-separated f1 and f2 that are written back to the database on every change.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class heat extends SherlockActivity {
	
	private TableLayout tlayout;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView value_text;
	private TextView undo_button;
	private TextView favu;
	private TextView precision_text; 
	private TextView unit_text;
	private TextView to_unit;
	private TextView placeholder;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Mirrors the row's "fav" column as 0 or 1; the favorite menu action flips it and writes it
	 * back.
	 */
	private long isFavorite = 0;
	/**
	 * Row id read from the Intent's "id" extra, and used by every database call in this class.
	 */
	private long mRowId;
	private String use_name;
	/**
	 * Usage count loaded from "used_num"; convert pre-increments it before storing, so the field
	 * stays equal to the stored value.
	 */
	private long usenum;
	private TextView date_view;
	private Menu menu;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Result formatter used only while prec is true, and always by the share action; the pattern
	 * allows at most two fraction digits and drops trailing zeros, so 0.5 prints as "0.5".
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * When false, results are printed with Java's default double-to-string conversion instead of
	 * df.
	 */
	private boolean prec = false;

    private int mYear;
    private int mMonth;
    private int mDay;
    static final int DATE_DIALOG_ID = 0;
    private int mHour;
    private int mMinute;
    static final int TIME_DIALOG_ID = 1;
    String curr;
	
	/**
	 * Opened in onCreate and closed in onDestroy; every query and update in between depends on it
	 * being open.
	 */
	private listDB mDbHelper;
	
	
	/**
	 * The index into this array is the unit code stored in the database as "from_unit" and in the
	 * favorite lists, and getNums rows and columns follow this same order.
	 */
	String[] units = {"BTU/°C",
			"BTU/°F",
			"BTU/°R",
			"calorie/°C",
			"CHU/°C",
			"joule/K",
			"joule/°C",
			"kilocalorie/°C",
			"kilojoule/K",
			"kilojoule/°C"};
	
	/**
	 * Shifted by one against units: index 0 means every unit, and index k names units[k - 1],
	 * which is why convert subtracts one from pos1 and from favorite target codes.
	 */
	String[] to_units = {"All available units",
			"BTU/°C",
			"BTU/°F",
			"BTU/°R",
			"calorie/°C",
			"CHU/°C",
			"joule/K",
			"joule/°C",
			"kilocalorie/°C",
			"kilojoule/K",
			"kilojoule/°C"};
	
	/**
	 * The parsed input value; each input path sets it just before calling convert, and the share
	 * action reads whatever value it last held.
	 */
	private double cnum;
	/**
	 * pos indexes units (the source) and pos1 indexes to_units (the target, 0 for all); both are
	 * saved with updatePosition on each conversion.
	 */
	private int pos = 0;
	private int pos1 = 0;
	/**
	 * Evaluated at construction while pos is still 0, so it starts as the first unit until a
	 * dialog or convert changes it.
	 */
	private CharSequence from_unit = units[pos];
	/**
	 * Index of the chosen pair within fav1, fav2 and favunits.
	 */
	private int fav_pos = 0;
	/**
	 * Space-separated unit codes as stored in "from_fav" and "to_fav"; the pair "0" and "0" marks
	 * an empty favorite list.
	 */
	private String f1, f2;
    /**
     * Parallel to fav2: entry i of each forms one favorite pair, so both lists must always be
     * added to or removed from together.
     */
    ArrayList<String> fav1 = new ArrayList<String>();
    ArrayList<String> fav2 = new ArrayList<String>();
    /**
     * True while the action-bar list shows the favorites mode (position 1); convert then takes its
     * units from the selected pair rather than from pos and pos1.
     */
    private boolean infavs = false;
    /**
     * Labels for the favorites dialog, rebuilt whenever the favorite lists change; the placeholder
     * value is replaced when favorites mode is first opened.
     */
    String[] favunits = {"No favorites"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The same preference is read again in onCreateOptionsMenu to choose matching icons.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		if (theme_pref == true) {
			// On Froyo and older the light theme with a dark action bar is used, and on newer
			// versions the dark theme is used.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}
			else {
				setTheme(R.style.Theme_Sherlock);
			}
		}
		// The theme is set before super.onCreate and setContentView so that the layout inflates
		// with it.
		super.onCreate(savedInstanceState);
		if (theme_pref == true) {
			setContentView(R.layout.layout_dark);
		}
		else {
			setContentView(R.layout.layout);			
		}
		
		// Final so that the navigation callback can show or hide the source, target and favorites
		// rows.
		final TableRow cfrom = (TableRow)findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow)findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow)findViewById(R.id.TableRow07);
		favu = (TextView)findViewById(R.id.TextView07);
		ActionBar actionBar = getSupportActionBar();
		// List navigation replaces the title with a drop-down built from R.array.opt_menu; its
		// position picks the mode in the callback below.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setDisplayShowTitleEnabled(false);
		
		first_text = (TextView)findViewById(R.id.Question_text);
		third_text = (TextView)findViewById(R.id.upcoming);
		value_text = (TextView)findViewById(R.id.image_text);
		
		unit_text = (TextView)findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		precision_text = (TextView)findViewById(R.id.TextView03);
		
		to_unit = (TextView)findViewById(R.id.TextView05);
		to_unit.setText(to_units[pos1]);

		
		placeholder = (TextView)findViewById(R.id.image_placeholder);
		first_edit = (EditText)findViewById(R.id.question);

		
		results = (EditText)findViewById(R.id.results);

		
		tlayout = (TableLayout)findViewById(R.id.TableLayout05);
		
        mDbHelper = new listDB(this);
        mDbHelper.open();
		
		// Expects a long "id" extra naming the database row to load; every saved setting below
		// comes from that row.
		Bundle extras = getIntent().getExtras();
        mRowId = extras.getLong("id");
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // The activity manages the cursor's lifecycle; the column reads below take the values of
        // the row as the cursor returns it.
        startManagingCursor(nCursor);
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
        pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
        // Restores the last chosen units, which overwrites the defaults set a few lines above.
        unit_text.setText(units[pos]);
        to_unit.setText(to_units[pos1]);
        precision_text.setText("No formatting");
        f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
        f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		// Splitting on a single space turns "0" into ["0"] and "2 5" into ["2", "5"], so the two
		// lists line up by index.
		fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
        
        SpinnerAdapter adapter = ArrayAdapter.createFromResource(heat.this,
            R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
        
        // Runs on each selection in the action-bar list, including the first one made when the
        // callbacks are registered, so the start-up mode is set up here too.
        ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {

			String[] items = getResources().getStringArray(R.array.opt_menu);
			@Override
			public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		        switch (itemPosition) {
		        
		          // Free mode: shows the unit rows, hides the favorites row and clears any
		          // previous input and result.
		          case 0:
		        	cfrom.setVisibility(TableRow.VISIBLE);
		        	cto.setVisibility(TableRow.VISIBLE);
		        	favrow.setVisibility(TableRow.GONE);
		        	infavs = false;
		        	first_edit.setText("");
		        	results.setText("");
		        	results.setVisibility(View.GONE);
		        	placeholder.setVisibility(View.VISIBLE);
		            break;
		          case 1:
		            cfrom.setVisibility(TableRow.GONE);
		        	cto.setVisibility(TableRow.GONE);
		        	favrow.setVisibility(TableRow.VISIBLE);
			        // Any stored pair other than the empty marker rebuilds the labels; for example
			        // fav1 "0" with fav2 "6" gives "BTU/°C -> joule/K", because the target code
			        // indexes to_units.
			        if (!f1.equals("0") || !f2.equals("0")) {
				        favunits = new String[fav1.size()];
				        for (int i = 0; i < fav1.size(); i++) {
				        	favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
				        }
				        // Selection returns to the first pair each time favorites mode is entered.
				        fav_pos = 0;
				        favu.setText(favunits[0]);
			        }
			        else {
				        favu.setText("No favorites");			        	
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
        actionBar.setListNavigationCallbacks(adapter, callback);
        
        
		// With no favorites it only shows a hint and hides the keyboard; otherwise it opens the
		// pair chooser.
		favu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
		    	if (favu.getText().toString().equals("No favorites")) {
		    		Toast.makeText(heat.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
		            InputMethodManager imm = (InputMethodManager)getSystemService(
		            		      Context.INPUT_METHOD_SERVICE);
		            		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    	}
		    	else {
		    		favunitOptions();
		    	}

			}
		});
		
		unit_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				unitOptions();
		
		}
		});
		
		precision_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				precisionOptions();
		
		}
		});

		to_unit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				tounitOptions();
		
		}
		});

		// The placeholder acts as the convert button; an empty field gives the blank-fields
		// message and no conversion.
		placeholder.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (!first_edit.getText().toString().equals("")) {
					    String s = first_edit.getText().toString();
					    // Input such as "1/3" is divided from left to right
						try {
						boolean p = s.contains("/");
						if (p) {
							// Only the first part sets cnum and each later part divides it.
							// "8/2/2" gives 2, "1/0" gives Infinity, and "6/" gives 6 because
							// split drops trailing empty strings. "/3" or any non-numeric part
							// shows a message instead. The dialogs and the refresh action repeat
							// this same parsing.
							String[] parts = s.split("/");
							// A lone "/" or "//" splits into zero parts, because trailing empty
							// strings are removed, and is rejected like other bad input.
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
							// Double.parseDouble also accepts forms such as "1e3", which gives
							// 1000, and ignores surrounding whitespace.
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
					// Called inside the try, so a NumberFormatException from convert's parsing of
					// favorite codes also ends in the same message.
					convert();
					} catch (NumberFormatException e) {
						Toast.makeText(heat.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
		            // The keyboard is hidden whether the parse succeeded or not.
		            InputMethodManager imm = (InputMethodManager)getSystemService(
		            		      Context.INPUT_METHOD_SERVICE);
		            		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    	}
		    	else {
		    		Toast.makeText(heat.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		    	} 



			}
			
		});
		}
	
	
		// Factors converting the given source unit into each entry of units
		private double[] getNums (int from){	
			// Each case returns a row in which num[i] multiplies a value in units[from] to give
			// units[i]; for example from 0, num[1] is about 0.5556 because a per-°C figure equals
			// 1/1.8 of the per-°F figure. Any other code returns the all-zero array allocated
			// here.
			double[] num = new double[units.length];
			switch (from) {
			case 0:
			    num = new double[] {1, 0.55555555555556, 0.55555555555556, 251.99576111111, 0.55555555555556, 1055.05585262, 1055.05585262,
			    					.25199576111111, 1.05505585262, 1.05505585262};
				break;
			case 1:
			    num = new double[] {1.8, 1, 1, 453.59237, 1,1899.100534716,1899.100534716,.45359237,1.899100534716,1.899100534716};
				break;
			case 2:
			    num = new double[] {1.8, 1, 1, 453.59237, 1,1899.100534716,1899.100534716,.45359237,1.899100534716,1.899100534716};
				break;
			case 3:
			    num = new double[] {.0039683207193278, .0022046226218488, .0022046226218488, 1.0, .0022046226218488, 4.1868, 4.1868,
			    					.001, .0041868, .0041868};
				break;
			case 4:
			    num = new double[] {1.8, 1, 1, 453.59237, 1,1899.100534716,1899.100534716,.45359237,1.899100534716,1.899100534716};
				break;
			case 5:
			    num = new double[] {.00094781712031332, .00052656506684073, .00052656506684073, .2388458966275,
			    					.00052656506684073, 1, 1, .0002388458966275, .001, .001};
				break;
			case 6:
			    num = new double[] {.00094781712031332, .00052656506684073, .00052656506684073, .2388458966275,
			    					.00052656506684073, 1, 1, .0002388458966275, .001, .001};
				break;
			case 7:
			    num = new double[] {3.9683207193278, 2.2046226218488, 2.2046226218488, 1000, 2.2046226218488, 4186.8, 4186.8,
			    					1.0, 4.1868, 4.1868};
				break;
			case 8:
			    num = new double[] {.94781712031332, .52656506684073, .52656506684073, 238.8458966275,
			    					.52656506684073, 1000, 1000, .2388458966275, 1, 1};
				break;
			case 9:
			    num = new double[] {.94781712031332, .52656506684073, .52656506684073, 238.8458966275,
			    					.52656506684073, 1000, 1000, .2388458966275, 1, 1};
				break;
			}
										
		return num;
		}
		
		private void convert() {
			// In favorites mode with only the empty marker stored, nothing is computed or logged.
			if (infavs == true && f1.equals("0") && f2.equals("0")) {
				Toast.makeText(heat.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				return;
			}
			StringBuilder builder = new StringBuilder();		
			// In favorites mode the source code comes from the selected pair instead of from pos.
			double[] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos); 				
			// from_unit is kept for the history text and the share action; favorites mode
			// overrides it on the next line.
			from_unit = units[pos];
			if (infavs == true) {
				from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
				if (prec == true) {
				
				// The target code indexes to_units, so one is subtracted to reach units and the
				// factor row; for example a target code of 6 with cnum 2 from BTU/°C gives
				// "joule/K: " followed by about 2110.11.
				builder.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + df.format((cnum * num[Integer.parseInt(fav2.get(fav_pos)) - 1])) + "\n");
				}
				else {
				builder.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + (cnum * num[Integer.parseInt(fav2.get(fav_pos)) - 1]) + "\n");
					
				}
			
			
			}
			else {
				if (prec == true) {
			    // pos1 0 means every unit: one line per entry of units, including the source unit
			    // itself, which has factor 1.
			    if (pos1 == 0) {
					for (int i = 0; i < units.length; i++) {
						builder.append(units[i] + ": " + df.format((cnum * num[i])) + "\n");
						}	
				    }
			    	else {
						builder.append(units[pos1 - 1] + ": " + df.format((cnum * num[pos1 - 1])) + "\n");
				    }
			    }
			    else {
			    	if (pos1 == 0) {
						for (int i = 0; i < units.length; i++) {
							builder.append(units[i] + ": " + (cnum * num[i]) + "\n");
							}	
					    }
				    	else {
							builder.append(units[pos1 - 1] + ": " + (cnum * num[pos1 - 1]) + "\n");
					    }
			    }
			}
				// Time is recorded in whole seconds.
				long timein = System.currentTimeMillis() / 1000;
				// Pre-increment makes the stored count and usenum both equal to the new total.
				mDbHelper.updateUsed(mRowId, "times", timein, ++usenum);
				// Saves pos and pos1 even in favorites mode, so the free-mode choice is what
				// reopens next time.
				mDbHelper.updatePosition(mRowId, pos, pos1);
				// Fetches the row again only to read its name for the history event, then closes
				// that cursor at once.
				Cursor note = mDbHelper.fetchDeck(mRowId);
				String name = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
				note.close();
				// The history entry repeats the raw input text rather than cnum, so "1/3" is
				// logged as typed, followed by the unit lines.
				mDbHelper.createEvent(name, timein, first_edit.getText().toString() + " " + from_unit + " equals:\n" + builder.toString(), mRowId);
				// Results take the placeholder's place until a mode change or the clear action
				// brings it back.
				placeholder.setVisibility(View.GONE);
				results.setText(builder.toString());
				results.setVisibility(View.VISIBLE);	
		}
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
	        getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
			Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
			// The dark theme gets light icons for refresh, favorite and favorite-unit so that they
			// stay visible.
			if (theme_pref == true) {
				menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
				menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
				menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
			}
	        return super.onCreateOptionsMenu(menu);
		}
		
		/**
		 * Lists the pair labels in favunits; choosing one makes it the source of later conversions
		 * and converts the current input at once.
		 */
		public void favunitOptions () {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Choose...");
			// Passing -1 preselects nothing, so every opening starts with no checked item.
			builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					fav_pos = item;
					favu.setText(favunits[fav_pos]);
					dialog.cancel();
			    	if (!first_edit.getText().toString().equals("")) {
			    		try {
			    		String s = first_edit.getText().toString();
						boolean p = s.contains("/");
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
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
			    		convert();
			    		} catch (NumberFormatException e) {
			    			Toast.makeText(heat.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
			    		}
			    		InputMethodManager imm = (InputMethodManager)getSystemService(
			    			      Context.INPUT_METHOD_SERVICE);
			    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			    	}  		
				}
			});
			AlertDialog alert = builder.create();
			alert.show();	
		}
		
		/**
		 * Choosing position 0 selects every unit; any other position selects the single unit
		 * units[item - 1].
		 */
		public void tounitOptions () {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Choose...");
			builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					// Saved to the database only when the next conversion runs.
					pos1 = item;
					to_unit.setText(to_units[pos1]);	
					dialog.cancel();
			    	if (!first_edit.getText().toString().equals("")) {
						try {
						String s = first_edit.getText().toString();
						boolean p = s.contains("/");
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
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
			    		convert();
			    		} catch (NumberFormatException e) {
			    			Toast.makeText(heat.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
			    		}
			    		InputMethodManager imm = (InputMethodManager)getSystemService(
			    			      Context.INPUT_METHOD_SERVICE);
			    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			    	}  		
				}
			});
			AlertDialog alert = builder.create();
			alert.show();	
		}
	
		/**
		 * Changes the source unit and, when the input is not empty, converts again with the new
		 * source.
		 */
		public void unitOptions () { 
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Choose...");
			builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					pos = item;
					from_unit = units[item];
					unit_text.setText(from_unit);
					dialog.cancel();
			    	if (!first_edit.getText().toString().equals("")) {
						try {
						String s = first_edit.getText().toString();
						boolean p = s.contains("/");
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
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
						convert();
						} catch (NumberFormatException e) {
							Toast.makeText(heat.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
			    		InputMethodManager imm = (InputMethodManager)getSystemService(
			    			      Context.INPUT_METHOD_SERVICE);
			    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			    	}  		
					
				}
			});
			AlertDialog alert = builder.create();
			alert.show();	
		}
		
		/**
		 * Picks how many fraction digits results show; "No formatting" only clears prec and leaves
		 * df as it was.
		 */
		public void precisionOptions() {
			final CharSequence[] items = {"No formatting","2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", 
					"6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points",
					"10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"}; 
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Choose...");
			builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					precision_text.setText(items[item]);
	            	// Items 1 to 9 allow 2 to 10 fraction digits, and items 10 to 12 allow 15, 20
	            	// and 50; "#" digits drop trailing zeros, so 1.5 shows as "1.5" under each of
	            	// them.
	            	if (item == 0) {
	            		prec = false;
	            	}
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
		            dialog.cancel();
			    	// The new format is applied to the current input straight away, as in the unit
			    	// dialogs.
			    	if (!first_edit.getText().toString().equals("")) {
						try {
						String s = first_edit.getText().toString();
						boolean p = s.contains("/");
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
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
			    		convert();
			    		} catch (NumberFormatException e) {
			    			Toast.makeText(heat.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
			    		}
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
	    public boolean onOptionsItemSelected(MenuItem appMenuItem) {
	        boolean retValue;
	        
	        switch (appMenuItem.getItemId()) {
	        	case R.id.menu_fav:
	        		// Flips the whole record's favorite flag in the database and in memory; it is
	        		// separate from the favorite unit pairs.
	        		if (isFavorite == 0) {
	        			mDbHelper.updateFav(mRowId, 1L);
		                isFavorite = 1;
		                Toast.makeText(heat.this, "Added to favorites", Toast.LENGTH_SHORT).show();
	        		}
	        		else {
	                	mDbHelper.updateFav(mRowId, 0L);
	                	isFavorite = 0;
	                	Toast.makeText(heat.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
	        		}
	        		retValue = true;
	        		
	        		
	                break;
	        	case R.id.menu_share:
	        		Intent share = new Intent(Intent.ACTION_SEND);
	    			share.setType("text/plain");
	    			share.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
	    			// Formats cnum with df even when prec is false, so the last chosen pattern
	    			// (two digits by default) applies; 1/3 is shared as "0.33" followed by the
	    			// results text.
	    			share.putExtra(Intent.EXTRA_TEXT, "" + df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
	    			startActivity(Intent.createChooser(share, "Share..."));
	        		retValue = true;
	        		
	        		
	                break;
	        	// Clears the input and result and shows the placeholder again; stored data is left
	        	// unchanged.
	        	case R.id.menu_clear:
		        	first_edit.setText("");
		        	results.setText("");
		        	results.setVisibility(View.GONE);
		        	placeholder.setVisibility(View.VISIBLE);
	        		retValue = true;
	        		
	        		
	                break;

	        	case R.id.menu_refresh:
	        		
	        		
					// In favorites mode the label text tells whether any pair exists; convert also
					// checks f1 and f2 for the empty marker.
					if (infavs == true) {
						if (favu.getText().toString().equals("No favorites")) {
							Toast.makeText(heat.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				    	}
						else if (!first_edit.getText().toString().equals("")) {
						    try {
						    String s = first_edit.getText().toString();
							boolean p = s.contains("/");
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
								cnum = Double.parseDouble(first_edit.getText().toString());
							}
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(heat.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
				    	}
				    	else {
				    		Toast.makeText(heat.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				    	}
					}	        		
						else if (!first_edit.getText().toString().equals("")) {
							try {
							String s = first_edit.getText().toString();
							boolean p = s.contains("/");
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
								cnum = Double.parseDouble(first_edit.getText().toString());
							}
							convert();
							} catch (NumberFormatException e) {
								Toast.makeText(heat.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
							}
				    	}
				    	else {
				    		Toast.makeText(heat.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				    	}
					// Hidden on every refresh outcome, including the error messages.
					InputMethodManager imm = (InputMethodManager)getSystemService(
	    			      Context.INPUT_METHOD_SERVICE);
	    			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);		        		
	        		retValue = true;
					
	                break;
	        	case R.id.fav_unit:
	        		// In favorites mode this action removes the shown pair; in free mode it adds
	        		// the current pair.
	        		if (infavs == true) {
				        if (!f1.equals("0") || !f2.equals("0")) {
					        // Removes the pair at fav_pos from both lists so that they stay
					        // aligned.
					        fav1.remove(fav_pos);
							fav2.remove(fav_pos);
							// An emptied list is refilled with the "0" marker so that f1 and f2
							// become "0" and "0" again.
							if (fav1.size() == 0 && fav2.size() == 0) {
								fav1.add("0");
								fav2.add("0");
							}
							StringBuilder fbuilder1 = new StringBuilder();
							StringBuilder fbuilder2 = new StringBuilder();
							// Rejoins the codes with single spaces and trims the trailing space,
							// matching the format onCreate splits.
							for(int i = 0; i < fav1.size(); i++){
								fbuilder1.append(fav1.get(i) + " ");
								fbuilder2.append(fav2.get(i) + " ");
								}
							f1 = fbuilder1.toString().trim();
							f2 = fbuilder2.toString().trim();
					        favunits = new String[fav1.size()];
							mDbHelper.updateFavUnits(mRowId, f1, f2);
						    // Selection falls back to the first remaining pair, or to the "No
						    // favorites" label when the list is empty.
						    if (!f1.equals("0") || !f2.equals("0")) {
						        for (int i = 0; i < fav1.size(); i++) {
						        	favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
						        }
						        fav_pos = 0;
						        favu.setText(favunits[fav_pos]);
						    }
						    else {
							        favu.setText("No favorites");		
						    }
						    Toast.makeText(heat.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
				        }
				        else {
					    	Toast.makeText(heat.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
				        }
	        		}
	        		else if (pos1 == 0) {
				    	Toast.makeText(heat.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
	        		}
	        		else {
				        // The empty marker is overwritten in place at index 0 instead of being
				        // appended after.
				        if (f1.equals("0") && f2.equals("0")) {
					        fav1.set(0, Integer.toString(pos));
					        fav2.set(0, Integer.toString(pos1));
							StringBuilder fbuilder1 = new StringBuilder();
							StringBuilder fbuilder2 = new StringBuilder();
							for(int i = 0; i < fav1.size(); i++){
								fbuilder1.append(fav1.get(i) + " ");
								fbuilder2.append(fav2.get(i) + " ");
								}
							f1 = fbuilder1.toString().trim();
							f2 = fbuilder2.toString().trim();
							mDbHelper.updateFavUnits(mRowId, f1, f2);
				        	favunits = new String[fav1.size()];
							for (int i = 0; i < fav1.size(); i++) {
					        	favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
					        }		
			        		favu.setText(favunits[0]);
				        }
				        else {
					        // Appends the pair without checking for an equal one, so the same pair
					        // can be listed twice; fav_pos is left as it was.
					        fav1.add(Integer.toString(pos));
					        fav2.add(Integer.toString(pos1));
							StringBuilder fbuilder1 = new StringBuilder();
							StringBuilder fbuilder2 = new StringBuilder();
							for(int i = 0; i < fav1.size(); i++){
								fbuilder1.append(fav1.get(i) + " ");
								fbuilder2.append(fav2.get(i) + " ");
								}
							f1 = fbuilder1.toString().trim();
							f2 = fbuilder2.toString().trim();
							mDbHelper.updateFavUnits(mRowId, f1, f2);
						    favunits = new String[fav1.size()];
							for (int i = 0; i < fav1.size(); i++) {
					        	favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
					        }				        	
			        	favu.setText(favunits[0]);
				        }
				        Toast.makeText(heat.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
	        		}
					InputMethodManager imm2 = (InputMethodManager)getSystemService(
			    			      Context.INPUT_METHOD_SERVICE);
			    			imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			    	retValue = true;      	
			    	
			    	
		        	break;

	        	default:
	            retValue = false;
	        	}
	    
	        return retValue;
		}

	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
