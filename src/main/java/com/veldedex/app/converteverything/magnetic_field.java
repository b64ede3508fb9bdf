/*
 * Converts a typed magnetic field strength between twelve units and keeps its settings in one
 * database row. onCreate loads that row's saved unit positions, favorite flag, use counter and
 * favorite unit pairs, then sets up an action-bar list that switches between normal mode and
 * favorites mode. When the input is not blank, each unit, precision or favorite choice parses the
 * text into cnum and then calls convert(). convert() takes a factor row from getNums, formats one
 * target or every target, increments the use count, saves the positions and logs an event. The
 * options menu adds or removes favorite pairs, toggles the row's favorite flag, and shares, clears
 * or recomputes the result.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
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
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class magnetic_field extends SherlockActivity {

    private EditText first_edit;

    private EditText results;

    private TableLayout tlayout;

    private TextView value_text;

    private TextView precision_text;

    private TextView undo_button;

    private TextView to_unit;

    private TextView unit_text;

    private TextView placeholder;

    private TextView date_view;

    /**
     * Holds 0 or 1, copied from the row's "fav" column; menu_fav flips this field and the stored
     * flag together.
     */
    private long isFavorite = 0;

    private int mYear;

    private int mMonth;

    private int mDay;

    private int mHour;

    private int mMinute;

    static final int DATE_DIALOG_ID = 0;

    static final int TIME_DIALOG_ID = 1;

    /**
     * Space-joined to_units indexes of the favorite pairs, kept in step with fav2 and stored next
     * to f1.
     */
    private String f2;

    private Menu menu;

    String curr;

    /**
     * Last parsed input value; every handler sets it before calling convert(), and the share
     * action reads it too.
     */
    private double cnum;

    private TextView first_text;

    private TextView third_text;

    private EditText second_edit;

    private EditText third_edit;

    private TextView second_text;

    ArrayList<Long> myArr = new ArrayList<Long>();

    private listDB mDbHelper;

    private long mRowId;

    /**
     * Use counter loaded from "used_num"; convert() pre-increments it and writes it back.
     */
    private long usenum;

    private String use_name;

    private String PREF_FILE_NAME = "PrefFile";

    /**
     * The default pattern adds grouping commas and keeps at most two fraction digits, so 1234.5678
     * shows as "1,234.57"; precisionOptions replaces it.
     */
    private DecimalFormat df = new DecimalFormat("#,##0.##");

    /**
     * When false, results print the raw double through string concatenation; when true they go
     * through df.
     */
    private boolean prec = false;

        /**
         * Each index here is the position stored as pos and the row index used by getNums; the
         * column order of each factor row follows this order as well.
         */
        String[] units = {
    	    "ampere/meter\t","ampere/millimeter\t","milliampere/meter\t",
    	    "milliampere/millimeter\t","microampere/meter\t",
    	    "microampere/millimeter","ampere/yard","ampere/foot","ampere/inch\t",
    	    "ampere turn/meter\t","kiloampere/meter\t","oersted",
    };

    /**
     * Index 0 means every unit; any other index k names units[k-1], which is why convert subtracts
     * 1 from pos1 and from fav2 entries.
     */
    String[] to_units = { "All available units",
    	    "ampere/meter\t","ampere/millimeter\t","milliampere/meter\t",
    	    "milliampere/millimeter\t","microampere/meter\t",
    	    "microampere/millimeter","ampere/yard","ampere/foot","ampere/inch\t",
    	    "ampere turn/meter\t","kiloampere/meter\t","oersted",
    };

    /**
     * Index into units for the source unit.
     */
    private int pos = 0;

    /**
     * Index into to_units for the target, where 0 selects every unit.
     */
    private int pos1 = 0;

    /**
     * Source label that goes into the logged event and the share text.
     */
    private CharSequence from_unit = units[0];

    private TextView favu;

    /**
     * Selected position in fav1, fav2 and favunits; it is reset to 0 whenever those lists are
     * rebuilt for display.
     */
    private int fav_pos = 0;

    /**
     * fav1 and fav2 are parallel lists of index strings: pair i converts from units[fav1[i]] to
     * to_units[fav2[i]]. A single "0"/"0" pair marks an empty list.
     */
    ArrayList<String> fav1 = new ArrayList <String>();

    ArrayList<String> fav2 = new ArrayList <String>();

    /**
     * True while the action-bar list is on its second item, where conversions use the selected
     * favorite pair.
     */
    private boolean infavs = false;

    /**
     * Space-joined units indexes of the favorite pairs as read from "from_fav", such as "0 7"; the
     * value "0" together with f2 "0" means no favorites.
     */
    private String f1;

    /**
     * Labels for the favorites dialog, rebuilt from fav1 and fav2 whenever the pairs change.
     */
    String[] favunits = {
    		"No favorites",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme preference is read before setContentView so that setTheme applies to the views
        // it inflates.
        Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
        if (theme_pref) {
        	// Froyo and older get the light Sherlock theme with a dark action bar; newer versions
        	// get the dark theme.
        	if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.FROYO) {
        		setTheme(com.actionbarsherlock.R.style.Theme_Sherlock_Light_DarkActionBar);
        	}
        	else {
        	setTheme(com.actionbarsherlock.R.style.Theme_Sherlock);}
        }
        super.onCreate(savedInstanceState);
        
        // The layout variant follows the same preference as the theme.
        if (theme_pref) {
			setContentView(R.layout.layout_dark);}
        else { setContentView(R.layout.layout); }
        
        final TableRow cfrom = (TableRow)findViewById(R.id.TableRow13);
        final TableRow cto = (TableRow)findViewById(R.id.TableRow03);
        final TableRow favrow = (TableRow)findViewById(R.id.TableRow07);
        
        favu = (TextView)findViewById(R.id.TextView07);
        
        ActionBar actionBar = getSupportActionBar();
       	// List navigation replaces the title with a dropdown whose entries come from
       	// R.array.opt_menu.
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
        first_edit = (EditText) findViewById(R.id.question);
        results = (EditText) findViewById(R.id.results);
        tlayout = (TableLayout) findViewById(R.id.TableLayout05);

        // The helper is opened here and closed in onDestroy; every later database call depends on
        // it staying open.
        mDbHelper = new listDB(this);
        mDbHelper.open();

        // getExtras() is used without a check, so the launching intent must carry a bundle holding
        // the row id.
        mRowId = getIntent().getExtras().getLong("id");

        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        startManagingCursor(nCursor);
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));

        // Restoring the saved positions lets the last-used units show straight away.
        pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
        pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));

        unit_text.setText(units[pos]);
        to_unit.setText(to_units[pos1]);
        
        precision_text.setText("No formatting");

        f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
        f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));

        // Splitting "0" gives the one-element list ["0"], the sentinel pair the favorite code
        // checks for.
        fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
        fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
        
        //populate list in dropdown CAB menu
        SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
        ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {

			String[] items = getResources().getStringArray(R.array.opt_menu);

			@Override
			public boolean onNavigationItemSelected(int position, long itemId) {
				// Position 0 is normal mode and position 1 is favorites mode; both clear the input
				// and results so a result from the other mode does not stay on screen.
				switch (position) {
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
			    	
			    	// Both strings equal to "0" is the empty sentinel, so no labels are built.
			    	if(f1.equals("0") && f2.equals("0")) {
			    		favu.setText("No favorites");
			    	}
			    	else {
			    		// Example: fav1 ["0"] and fav2 ["2"] give one label, units[0] ->
			    		// to_units[2], ampere/meter to ampere/millimeter.
			    		favunits = new String[fav1.size()];
			    		for(int i=0; i<fav1.size(); i++) {
			   		 		favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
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
		actionBar.setListNavigationCallbacks(adapter, callback);
        
	    favu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            // The "No favorites" label doubles as the empty-state marker, so tapping it only shows
            // a hint and hides the keyboard.
            if(favu.getText().toString().equals("No favorites")) {
            	Toast.makeText(magnetic_field.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
                InputMethodManager imm = (InputMethodManager)getSystemService(magnetic_field.this.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            }
            else {
            	favunitOptions();
            }
            }
        });
        
        unit_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                unitOptions();
          }
        });

        to_unit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tounitOptions();
          }
        });
        
        precision_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                precisionOptions();
          }
        });

        // The placeholder view works as the convert button until a result replaces it.
        placeholder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	if(!first_edit.getText().toString().equals("")) {
            		String s = first_edit.getText().toString();
            		try {
            		boolean p = s.contains("/");
                if (p == true ) {
               	 // Fractions are evaluated left to right: "3/4" gives 0.75 and "8/2/2" gives 2.
               	 // split drops trailing empty parts, so "3/" reads as 3. "/3" or any non-number
               	 // shows a message instead, and "3/0" gives Infinity.
               	 String[] parts = s.split("/");
               	 // Input made only of slashes, such as "/", splits into no parts and is reported
               	 // like any other unparsable text.
               	 if (parts.length == 0) {
               	     throw new NumberFormatException();
               	 }
               	 Double[] deci = new Double[parts.length];
               	 for (int j = 0; j < parts.length; j++) {
               	 deci[j] = Double.parseDouble(parts[j]);
                    // The first part is the starting value and each later part divides the running
                    // value.
                    if (j==0) {cnum = deci[j];}
                    else {cnum = cnum/deci[j];}
               	 }
                }
                else { cnum = Double.parseDouble(first_edit.getText().toString());}
            		} catch (NumberFormatException e) {
            			Toast.makeText(magnetic_field.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            			return;
            		}
                 	 
            	 // convert() reads cnum, so it runs only after parsing has succeeded; on failure
            	 // the return above skips it.
            	 convert();
            	 InputMethodManager imm = (InputMethodManager)getSystemService(magnetic_field.this.INPUT_METHOD_SERVICE);
                 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            	}
            else { Toast.makeText(magnetic_field.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show(); }
            }
          });
    }

    /**
     * Returns the factor row for source unit from: entry i is how many source units make one unit
     * i, so convert divides cnum by it. Example: from ampere/meter (0), entry 1 is 1e3, so 5000
     * A/m / 1e3 gives 5 A/mm. Rows for equal-sized units are identical, such as 0, 3 and 9. An
     * index outside 0..11 matches no case and returns the all-zero array.
     */
    private double[] getNums(int from) {

    	double[] num = new double[units.length];

        switch (from) {
            case 0:
            num = new double[]{ 1, 1e3, 1e-3, 1, 1e-6, 1e-3, 1.0936132983377, 3.2808398950131, 39.370078740157, 1, 1e3, 79.577469103849};
            break;
            case 1:
            num = new double[]{ 1e-3, 1, 1e-6, 1e-3, 1e-9, 1e-6, 0.0010936132983377, 0.0032808398950131, 0.039370078740157, 0.001, 1, 0.079577469103849 };
            break;
            case 2:
            num = new double[]{ 1000, 1e+6, 1, 1000, 1e-3, 1, 1093.6132983377, 3280.8398950131, 39370.078740157, 1000, 1e+6, 79577.469103849 };
            break;
            case 3:
            num = new double[]{ 1, 1e3, 1e-3, 1, 1e-6, 1e-3, 1.0936132983377, 3.2808398950131, 39.370078740157, 1, 1e3, 79.577469103849};
            break;
            case 4:
            num = new double[]{ 1e+6, 1e+9, 1000, 1e+6, 1, 1000, 1093613.2983377, 3280839.8950131, 39370078.740157, 1e+6, 1e+9, 79577469.103849 };
            break;
            case 5:
            num = new double[]{ 1000, 1e+6, 1, 1000, 1e-3, 1, 1093.6132983377, 3280.8398950131, 39370.078740157, 1000, 1e+6, 79577.469103849 };
            break;
            case 6:
            num = new double[]{ 0.9144, 914.4, 9.144e-4, 0.9144, 9.144e-7, 9.144e-4, 1, 3, 36, 0.9144, 914.4, 72.765637748559}; 	           	
            break;
            case 7:
            num = new double[]{ 0.3048, 304.8, 3.048e-4, 0.3048, 3.048e-7, 3.048e-4, 0.33333333333333, 1, 12, 0.3048, 304.8, 24.255212582853};	
            break;
            case 8:
            num = new double[]{ 0.0254, 25.4, 2.54e-5, 0.0254, 2.54e-8, 2.54e-5, 0.027777777777778, 0.083333333333333, 1, 0.0254, 25.4, 2.0212677152378};	
            break;
            case 9:
            num = new double[]{ 1, 1e3, 1e-3, 1, 1e-6, 1e-3, 1.0936132983377, 3.2808398950131, 39.370078740157, 1, 1e3, 79.577469103849};	
            break;
            case 10:
            num = new double[]{ 1e-3, 1, 1e-6, 1e-3, 1e-9, 1e-6, 0.0010936132983377, 0.0032808398950131, 0.039370078740157, 0.001, 1, 0.079577469103849 };	
            break;
            case 11:
            num = new double[]{ 1.2566371e-2, 12.566371, 1.2566371e-5, 1.2566371e-2, 1.2566371e-8, 1.2566371e-5, 0.013742750437445, 0.041228251312336, 0.49473901574803 , 1.2566371e-2,12.566371, 1};	
            break;
        }
        return num;
    }

    /**
     * Builds the result text from cnum, pos, pos1, prec and the favorite selection, then saves
     * usage and shows the text. Callers must set cnum first.
     */
    private void convert() {
    	if(infavs && favu.getText().toString().equals("No favorites")) {
    		Toast.makeText(magnetic_field.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	
    	StringBuilder builder = new StringBuilder();

    	double[] nums = new double[units.length];
    	// in favorites mode the source unit is the selected favorite's, not the spinner's
    	nums = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
    
    	// Set from the normal-mode unit first; favorites mode overrides it with the favorite's
    	// source unit.
    	from_unit = units[pos];
    	
    	if(infavs) { 
    		from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
    		if(prec) {
    		    	// fav2 holds to_units positions, so subtracting 1 gives the units index; a
    		    	// stored "2" selects units[1], ampere/millimeter.
    		    	builder.append((units[Integer.parseInt(fav2.get(fav_pos)) - 1]) + ": " + df.format(cnum/nums[Integer.parseInt(fav2.get(fav_pos)) - 1]) + "\n");
    		}
        	else {
        	builder.append((units[Integer.parseInt(fav2.get(fav_pos)) - 1]) + ": " + cnum/nums[Integer.parseInt(fav2.get(fav_pos)) - 1] + "\n");
        	} 
    	}
    	else { 
    	if(prec) {
    			// A target of 0 lists all twelve units, one line each, in units order.
    			if(pos1 == 0) {
    			for(int i = 0; i < units.length; i++) {
    		    	builder.append((units[i]+ ": " + df.format(cnum/nums[i]) + "\n"));
    		    }
    			}
    			else { builder.append((units[pos1-1]+ ": " + df.format(cnum/nums[pos1-1]) + "\n"));}
    		}
        	else {
        		if(pos1 == 0) {
        			for(int i = 0; i < units.length; i++) {
        		    	builder.append((units[i]+ ": " + cnum/nums[i] + "\n"));
        		    }
        		}
        		else { builder.append((units[pos1-1]+ ": " + cnum/nums[pos1-1] + "\n")); }
    		} 
    	} 

    	// Timestamp in seconds, used for both the usage update and the logged event.
    	long timestamp = System.currentTimeMillis() / 1000;
    	
    	// The pre-increment updates the in-memory counter and the stored value in one step.
    	mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
    	// The normal-mode positions are saved even in favorites mode, since pos and pos1 are not
    	// changed by picking a favorite.
    	mDbHelper.updatePosition(mRowId, pos, pos1);
      	
    	// The row is fetched again only for its name column to label the event; this cursor is not
    	// managed, so it is closed right after.
    	Cursor note = mDbHelper.fetchDeck(mRowId);
	    String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
	    note.close();
	   	// The event stores the raw input text, such as "3/4", rather than the parsed cnum.
	   	mDbHelper.createEvent(title, timestamp, first_edit.getText().toString() + " " + from_unit + " equals:\n" + builder.toString(), mRowId);
	   	
	   	placeholder.setVisibility(View.GONE);
	   	results.setText(builder.toString());
	   	results.setVisibility(View.VISIBLE);
    }

      @Override
      public boolean onCreateOptionsMenu(Menu menu) {
    	  MenuInflater inflater = getSupportMenuInflater();
          inflater.inflate(R.menu.convert_menu, menu);
          
          Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
          // Under the dark theme the refresh, bookmark and favorite-unit icons are swapped for
          // their dark-theme variants.
          if(theme_pref) {
      		menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
      		menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
      		menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
      	  }
          
          return super.onCreateOptionsMenu(menu);
      }

  /**
   * Picking a pair stores its position and, if there is input, converts with that pair at once.
   */
  public void favunitOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        // -1 means the dialog opens with no item preselected.
        builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	// fav_pos must be set before convert(), which reads fav1 and fav2 at this
            	// position.
            	fav_pos = item;
            	favu.setText(favunits[fav_pos]);
                dialog.cancel();
                if(!first_edit.getText().toString().equals("")) {
            		String s = first_edit.getText().toString();
            		try {
            		boolean p = s.contains("/");
                    if (p == true ) {
                   	 String[] parts = s.split("/");
                   	 if (parts.length == 0) {
                   	     throw new NumberFormatException();
                   	 }
                   	 Double[] deci = new Double[parts.length];
                   	 for (int j = 0; j < parts.length; j++) {
                   	 deci[j] = Double.parseDouble(parts[j]);
                        if (j==0) {cnum = deci[j];}
                        else {cnum = cnum/deci[j];}
                   	 }
                    }
                    else { cnum = Double.parseDouble(first_edit.getText().toString());}
            		} catch (NumberFormatException e) {
            			Toast.makeText(magnetic_field.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            			return;
            		}
                	convert();
                	InputMethodManager imm = (InputMethodManager)getSystemService(magnetic_field.this.INPUT_METHOD_SERVICE);
                	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            	}
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    
  public void tounitOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	// Choosing 0 switches to listing every unit on the next conversion.
            	pos1 = item;
            	to_unit.setText(to_units[pos1]);
                dialog.cancel();
                if(!first_edit.getText().toString().equals("")) {
            		String s = first_edit.getText().toString();
            		try {
            		boolean p = s.contains("/");
                    if (p == true ) {
                   	 String[] parts = s.split("/");
                   	 if (parts.length == 0) {
                   	     throw new NumberFormatException();
                   	 }
                   	 Double[] deci = new Double[parts.length];
                   	 for (int j = 0; j < parts.length; j++) {
                   	 deci[j] = Double.parseDouble(parts[j]);
                        if (j==0) {cnum = deci[j];}
                        else {cnum = cnum/deci[j];}
                   	 }
                    }
                    else { cnum = Double.parseDouble(first_edit.getText().toString());}
            		} catch (NumberFormatException e) {
            			Toast.makeText(magnetic_field.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            			return;
            		}
                	// Same parsing as the placeholder handler, so a new target recomputes the
                	// existing input right away.
                	convert();
                	InputMethodManager imm = (InputMethodManager)getSystemService(magnetic_field.this.INPUT_METHOD_SERVICE);
                	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            	}
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    
  public void unitOptions() {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle("Choose...");

      builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int item) {
          	// pos and the label change together so that convert() and the displayed unit agree.
          	pos = item;
          	from_unit = units[item];
          	unit_text.setText(from_unit);
              dialog.cancel();
              if(!first_edit.getText().toString().equals("")) {
          		String s = first_edit.getText().toString();
          		try {
          		boolean p = s.contains("/");
                  if (p == true ) {
                 	 String[] parts = s.split("/");
                 	 if (parts.length == 0) {
                 	     throw new NumberFormatException();
                 	 }
                 	 Double[] deci = new Double[parts.length];
                 	 for (int j = 0; j < parts.length; j++) {
                 	 deci[j] = Double.parseDouble(parts[j]);
                      if (j==0) {cnum = deci[j];}
                      else {cnum = cnum/deci[j];}
                 	 }
                  }
                  else { cnum = Double.parseDouble(first_edit.getText().toString());}
          		} catch (NumberFormatException e) {
          			Toast.makeText(magnetic_field.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
          			return;
          		}
              	convert();
              	InputMethodManager imm = (InputMethodManager)getSystemService(magnetic_field.this.INPUT_METHOD_SERVICE);
              	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
          	}
          }
      });
      AlertDialog alert = builder.create();
      alert.show();
  }
  
  /**
   * Sets prec and df from the chosen item and recomputes any existing input; item 0 turns prec off
   * but keeps the previous df, which the share action still uses.
   */
  public void precisionOptions() {
	  final CharSequence[] items = {"No formatting","2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points","15 decimal points","20 decimal points","50 decimal points"};

	  AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle("Choose...");
      builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int item) {
        	  // Each pattern keeps grouping commas and at most the listed number of fraction
        	  // digits, dropping trailing zeros: with three digits, 2.5 shows as "2.5".
        	  precision_text.setText(items[item]);
        	  
        	  //NONE
        	  if(item == 0) { prec = false;}
        	  
        	  //2
        	  if(item == 1) { prec = true; df = new DecimalFormat("#,##0.##");}
        	  
        	  //3
        	  if(item == 2) { prec = true; df = new DecimalFormat("#,##0.###");}
        	  
        	  //4
        	  if(item == 3) { prec = true; df = new DecimalFormat("#,##0.####");}
        	  
        	  //5
        	  if(item == 4) { prec = true; df = new DecimalFormat("#,##0.#####");}
        	  
        	  //6
        	  if(item == 5) { prec = true; df = new DecimalFormat("#,##0.######");}
        	  
        	  //7
        	  if(item == 6) { prec = true; df = new DecimalFormat("#,##0.#######");}
        	  
        	//8
        	  if(item == 7) { prec = true; df = new DecimalFormat("#,##0.########");}
        	  
        	//9
        	  if(item == 8) { prec = true; df = new DecimalFormat("#,##0.#########");}
        	  
        	//10
        	  if(item == 9) { prec = true; df = new DecimalFormat("#,##0.##########");}
        	  
        	//15
        	  if(item == 10) { prec = true; df = new DecimalFormat("#,##0.###############");}
        	  
        	//20
        	  if(item == 11) { prec = true; df = new DecimalFormat("#,##0.####################");}
        	  
        	//50
        	  if(item == 12) { prec = true; df = new DecimalFormat("#,##0.##################################################");}
        	  
              // The dialog closes before recomputing, so a parse error message appears over the
              // activity.
              dialog.cancel();
              if(!first_edit.getText().toString().equals("")) {
          		String s = first_edit.getText().toString();
          		try {
          		boolean p = s.contains("/");
                  if (p == true ) {
                 	 String[] parts = s.split("/");
                 	 if (parts.length == 0) {
                 	     throw new NumberFormatException();
                 	 }
                 	 Double[] deci = new Double[parts.length];
                 	 for (int j = 0; j < parts.length; j++) {
                 	 deci[j] = Double.parseDouble(parts[j]);
                      if (j==0) {cnum = deci[j];}
                      else {cnum = cnum/deci[j];}
                 	 }
                  }
                  else { cnum = Double.parseDouble(first_edit.getText().toString());}
          		} catch (NumberFormatException e) {
          			Toast.makeText(magnetic_field.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
          			return;
          		}
              	convert();
              	InputMethodManager imm = (InputMethodManager)getSystemService(magnetic_field.this.INPUT_METHOD_SERVICE);
              	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
          	}
          }
      });
      AlertDialog alert = builder.create();
      alert.show();
  }

      @Override
      public boolean onOptionsItemSelected(MenuItem item) {
              Intent i;
              boolean handled = true;

              switch (item.getItemId()) {
              
              // In favorites mode this removes the selected pair; otherwise it adds the current
              // pos/pos1 pair.
              case R.id.fav_unit:
              	if(infavs) {
            		// This skips removal when only the "0"/"0" sentinel remains.
            		if(!f1.equals("0") || !f2.equals("0")) {
            		fav1.remove(fav_pos);
            		fav2.remove(fav_pos);
            		
                    // An emptied list gets the sentinel back so the stored strings become "0" and
                    // the sentinel checks still match.
                    if(fav1.size() == 0 && fav2.size() == 0) { 
                    	fav1.add("0"); 
                    	fav2.add("0");
                    }
                     
                    StringBuilder builder1 = new StringBuilder();
                    StringBuilder builder2 = new StringBuilder();
                    // Rejoins the lists with spaces and trims the trailing space, so ["0","7"]
                    // becomes "0 7".
                    for(int i1=0; i1<fav1.size(); i1++) {
                    	builder1.append((fav1.get(i1) + " "));
                    	builder2.append((fav2.get(i1) + " "));
                    }
                    f1 = builder1.toString().trim();
                    f2 = builder2.toString().trim();
             		
             		favunits = new String[fav1.size()];
                    // Saves the new pair strings before the display is rebuilt from the same
                    // lists.
                    mDbHelper.updateFavUnits(mRowId, f1, f2);
                    
	             	if(f1.equals("0") && f2.equals("0")) {
	             		favu.setText("No favorites");
	        		}
	                 else {
	             		for(int i1=0; i1<fav1.size(); i1++) {
	       		 			favunits[i1] = units[Integer.parseInt(fav1.get(i1))] + " -> " + to_units[Integer.parseInt(fav2.get(i1))];
	       		 		}
	       		 		fav_pos = 0;
	       		 		favu.setText(favunits[fav_pos]);
	                 }
	             	
	             	Toast.makeText(this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
	       		}
       		else{ 		
       			Toast.makeText(this, "Nothing to remove", Toast.LENGTH_SHORT).show();
       		}	
            	}
          	else {
          		// convert reads a favorite as a single target at fav2 - 1, so the every-unit
          		// target (0) is refused.
          		if(pos1 == 0) {Toast.makeText(this, "For individual unit use only", Toast.LENGTH_SHORT).show();}
          		else {
          		if(f1.equals("0") && f2.equals("0")) {
          			 // The first real pair replaces the sentinel in place instead of being
          			 // appended after it.
          			 fav1.set(0,Integer.toString(pos));
                   	 fav2.set(0,Integer.toString(pos1));
                   	 
                   	StringBuilder builder1 = new StringBuilder();
                    StringBuilder builder2 = new StringBuilder();
                    for(int i1=0; i1<fav1.size(); i1++) {
                    	builder1.append((fav1.get(i1) + " "));
                    	builder2.append((fav2.get(i1) + " "));
                    }
                    f1 = builder1.toString().trim();
                    f2 = builder2.toString().trim();
                    
                    mDbHelper.updateFavUnits(mRowId, f1, f2);
                    
              		favunits = new String[fav1.size()];
              		for(int i1=0; i1<fav1.size(); i1++) {
	       		 		favunits[i1] = units[Integer.parseInt(fav1.get(i1))] + " -> " + to_units[Integer.parseInt(fav2.get(i1))];
        		 	}
              		// Only the label changes here; fav_pos keeps its current value.
              		favu.setText(favunits[0]);
          		}
          		else {
          			 // Appends without checking for duplicates, so the same pair added twice
          			 // appears twice.
          			 fav1.add(Integer.toString(pos));
                   	 fav2.add(Integer.toString(pos1));
                   	 
                   	StringBuilder builder1 = new StringBuilder();
                    StringBuilder builder2 = new StringBuilder();
                    for(int i1=0; i1<fav1.size(); i1++) {
                    	builder1.append((fav1.get(i1) + " "));
                    	builder2.append((fav2.get(i1) + " "));
                    }
                    f1 = builder1.toString().trim();
                    f2 = builder2.toString().trim();
                    
              		mDbHelper.updateFavUnits(mRowId, f1, f2);
              		favunits = new String[fav1.size()];
              		for(int i1=0; i1<fav1.size(); i1++) {
 	       		 		favunits[i1] = units[Integer.parseInt(fav1.get(i1))] + " -> " + to_units[Integer.parseInt(fav2.get(i1))];
         		 	}
              		favu.setText(favunits[0]);
          		}
          		Toast.makeText(this, "Added to favorite units", Toast.LENGTH_SHORT).show();
          	}
          	}
          	
          	// This variable lives in the switch block's scope, which is why menu_refresh assigns
          	// it again rather than declaring it.
          	InputMethodManager imm = (InputMethodManager)getSystemService(magnetic_field.this.INPUT_METHOD_SERVICE);
         	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
          	
              	break;              	
              case R.id.menu_fav:
                  // The in-memory flag is flipped along with the stored one so repeated taps
                  // alternate between adding and removing.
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
              	break;
              case R.id.menu_share:
      	        i = new Intent(android.content.Intent.ACTION_SEND);
      	    	i.setType("text/plain");
      	    	i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
      	    	// The share text formats cnum through df even when prec is false, using the
      	    	// default or last chosen pattern.
      	    	i.putExtra(android.content.Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
      	    	startActivity(Intent.createChooser(i, "Share..."));
      	    	break;
              case R.id.menu_clear:
              	// Clearing resets only the views; cnum keeps its last value.
              	first_edit.setText("");
            	results.setText("");
            	results.setVisibility(View.GONE);
            	placeholder.setVisibility(View.VISIBLE);
            	break;
              case R.id.menu_refresh:
            	  // Recomputes from the current input, checking for the empty favorites state
            	  // first when in favorites mode.
            	  if(infavs) {
            		  if(favu.getText().toString().equals("No favorites")) {
                           Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
                        }
                        else if(!first_edit.getText().toString().equals("")) {
                    		String s = first_edit.getText().toString();
                    		try {
                    		boolean p = s.contains("/");
                            if (p == true ) {
                           	 String[] parts = s.split("/");
                           	 if (parts.length == 0) {
                           	     throw new NumberFormatException();
                           	 }
                           	 Double[] deci = new Double[parts.length];
                           	 for (int j = 0; j < parts.length; j++) {
                           	 deci[j] = Double.parseDouble(parts[j]);
                                if (j==0) {cnum = deci[j];}
                                else {cnum = cnum/deci[j];}
                           	 }
                            }
                            else { cnum = Double.parseDouble(first_edit.getText().toString());}
                        	// Unlike the dialog handlers, convert() runs inside this try, so a
                        	// NumberFormatException raised while it parses stored favorite indexes
                        	// also shows the message.
                        	convert();
                    		} catch (NumberFormatException e) {
                    			Toast.makeText(magnetic_field.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                    		}
                    	}
                        else { Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show(); }
            	  }
            	  else {
            		  if(!first_edit.getText().toString().equals("")) {
                      		String s = first_edit.getText().toString();
                      		try {
                      		boolean p = s.contains("/");
                              if (p == true ) {
                             	 String[] parts = s.split("/");
                             	 if (parts.length == 0) {
                             	     throw new NumberFormatException();
                             	 }
                             	 Double[] deci = new Double[parts.length];
                             	 for (int j = 0; j < parts.length; j++) {
                             	 deci[j] = Double.parseDouble(parts[j]);
                                  if (j==0) {cnum = deci[j];}
                                  else {cnum = cnum/deci[j];}
                             	 }
                              }
                              else { cnum = Double.parseDouble(first_edit.getText().toString());}
                          	convert();
                      		} catch (NumberFormatException e) {
                      			Toast.makeText(magnetic_field.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                      		}
                      	}
                      else { Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show(); }
            	  }
            	  
            	  // Reuses the InputMethodManager variable declared in the fav_unit case,
            	  // assigning it here because that assignment did not run on this path.
            	  imm = (InputMethodManager)getSystemService(magnetic_field.this.INPUT_METHOD_SERVICE);
                  imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
              	break;
              default:
              	handled = false;
              	break;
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
