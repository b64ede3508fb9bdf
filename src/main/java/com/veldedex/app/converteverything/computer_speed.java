/*
 * Converts a typed rate between seven floating-point-operations-per-second units, whose sizes step
 * by powers of 1000, and keeps each use in a listDB database row chosen by the launching intent's
 * "id" extra. onCreate loads the saved units, favorite pairs and counters from that row and wires
 * the click handlers. Each trigger (the placeholder tap, a unit, precision or favorite dialog, or
 * the refresh item) parses the input text into cnum and then calls convert(). convert() builds the
 * result text, shows it, and writes the use count, the unit choices and an event back to the
 * database. mDbHelper is opened in onCreate and closed in onDestroy.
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

/**
 * Extends SherlockActivity so that getSupportActionBar and getSupportMenuInflater supply the list
 * navigation and the options menu used below.
 */
public class computer_speed extends SherlockActivity {
	private Menu menu;
	/**
	 * The last parsed input amount. Every trigger sets it before calling convert(), and the share
	 * item reads it again.
	 */
	private double cnum;
	String curr;
	private listDB mDbHelper;
	/**
	 * Primary key of the database row this screen reads and updates. It is taken from the intent
	 * extra "id".
	 */
	private long mRowId;
	private TextView first_text;
	private TextView third_text;
	private TextView value_text;
	private TextView placeholder;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private TableLayout tlayout;
	/**
	 * Use count read from the row. convert() raises it by one before saving it.
	 */
	private long usenum;
	private String use_name;
	/**
	 * Mirrors the row's fav column as 0 or 1. The star menu item flips it and writes it back.
	 */
	private long isFavorite = 0;
    private String PREF_FILE_NAME = "PrefFile";
    /**
     * Grouping pattern with up to two decimals, so 1234.5678 shows as "1,234.57". precisionOptions
     * replaces it, and convert() applies it only while prec is true.
     */
    private DecimalFormat df = new DecimalFormat( "#,##0.##" );
    /**
     * When false, results print through plain double-to-string conversion instead of df.
     */
    private boolean prec = false;

    private TextView unit_text;
    private TextView precision_text;
    private TextView to_unit;
    private TextView favu;
    
    /**
     * The order must match getNums, because index i here picks the factor num[i]. pos and the
     * stored from indexes point into this array.
     */
    String [] units = {
            "floating point operations per second",
            "kiloflop",
            "megaflop",
            "gigaflop",
            "teraflop",
            "petaflop",
            "exaflop",
    };
    
    /**
     * Shifted by one from units. Index 0 means "list every unit", and to_units[k] equals
     * units[k-1] for k of 1 or more, which is why convert() subtracts one.
     */
    String [] to_units = {
            "All available units",
            "floating point operations per second",
            "kiloflop",
            "megaflop",
            "gigaflop",
            "teraflop",
            "petaflop",
            "exaflop",
    };
    
    
    /**
     * Index into units for the source unit, restored from the row's from_unit column.
     */
    private int pos = 0;
    /**
     * Index into to_units for the target, restored from the row's to_unit column. A value of 0
     * selects the all-units listing.
     */
    private int pos1 = 0;
    private CharSequence from_unit = units[0];
    /**
     * Index of the selected favorite pair, shared by fav1, fav2 and favunits.
     */
    private int fav_pos = 0;
    /**
     * f1 and f2 are the favorite from and to indexes as space-separated strings, such as "1 3" and
     * "2 4". The value "0" in both marks an empty favorites list.
     */
    private String f1;
    private String f2;
    /**
     * fav1 and fav2 are parallel lists split from f1 and f2. Position i of both together forms one
     * favorite pair.
     */
    ArrayList<String> fav1 = new ArrayList<String>();
    ArrayList<String> fav2 = new ArrayList<String>();
    /**
     * True while the action bar list shows the favorites row. convert() then takes its units from
     * the selected pair instead of pos and pos1.
     */
    private boolean infavs = false;
    /**
     * Labels for the favorite pairs, rebuilt each time fav1 and fav2 change. This one-element
     * array is only the initial value.
     */
    String [] favunits = {
            "No favorites"
    };
    ArrayList<Long> myArr = new ArrayList<Long>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    // The same preference picks both the theme and the layout, and onCreateOptionsMenu reads
	    // it again for the icons.
	    Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
	    if(theme_pref==true){
	        // setTheme must run before super.onCreate and setContentView, because the theme
	        // applies when views are inflated. On API level 8 and lower the light theme with a
	        // dark action bar is used instead.
	        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.FROYO){
	            setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	        } else {
	            setTheme(R.style.Theme_Sherlock);
	        }
	    }
	    super.onCreate(savedInstanceState);
	    if(theme_pref==true){
	        setContentView(R.layout.layout_dark);
	    } else {
	        setContentView(R.layout.layout);
	    }
        // These rows are shown or hidden by the navigation callback to switch between the from/to
        // mode and the favorites mode.
        final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
        final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
        final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
        
        favu = (TextView)findViewById(R.id.TextView07); 

        ActionBar actionBar = this.getSupportActionBar();

        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);

        actionBar.setDisplayShowTitleEnabled(false);
        
        first_text = (TextView) findViewById(R.id.Question_text);
        third_text = (TextView) findViewById(R.id.upcoming);
        value_text = (TextView) findViewById(R.id.image_text);
        
        unit_text = (TextView)findViewById(R.id.TextView02);
        // Placeholder labels. The values read from the database row below overwrite them.
        unit_text.setText(units[0]);
        precision_text = (TextView)findViewById(R.id.TextView03);
        
        to_unit = (TextView)findViewById(R.id.TextView05);
        to_unit.setText(to_units[pos1]);
        
        placeholder = (TextView)findViewById(R.id.image_placeholder);
        first_edit = (EditText)findViewById(R.id.question);
        results = (EditText)findViewById(R.id.results);
        tlayout = (TableLayout)findViewById(R.id.TableLayout05);
        // The helper must be open before fetchDeck is called. onDestroy closes it.
        mDbHelper = new listDB(this);
        mDbHelper.open();
        Bundle extras = getIntent().getExtras();
        // The launching intent has to carry a long extra "id" naming the row to load.
        mRowId = extras.getLong("id");
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // startManagingCursor ties this cursor to the activity lifecycle, so it is not closed
        // here.
        startManagingCursor(nCursor);
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
        pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
        unit_text.setText(units[pos]);
        to_unit.setText(to_units[pos1]);
        // The precision choice is not stored in the row, so it always starts at the unformatted
        // setting that matches prec = false.
        precision_text.setText("No formatting");

        // favorites
        f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));        
        f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
        // Splitting on a single space turns "1 3" into ["1","3"] and the empty marker "0" into
        // ["0"]. Both lists therefore always hold at least one element.
        fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
        fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));

        // The entries of R.array.opt_menu fill the action bar drop-down. Positions 0 and 1 map to
        // the two cases in the callback.
        SpinnerAdapter adapter = ArrayAdapter.createFromResource(
                this,
                R.array.opt_menu,
                android.R.layout.simple_spinner_dropdown_item);
        
        ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
            String[] items = getResources().getStringArray(R.array.opt_menu);
    		
            public boolean onNavigationItemSelected(int position, long id) {
                switch(position){
                case 0:
                    // Position 0 shows the
                    // from and to rows, and position 1 shows the favorites row.
                    cfrom.setVisibility(View.VISIBLE);
                    cto.setVisibility(View.VISIBLE);
                    favrow.setVisibility(View.GONE);
                    infavs = false;
                    // Switching modes clears the input and hides the old result, so no result
                    // stays on screen beside the other mode's unit labels.
                    first_edit.setText("");
                    results.setText("");
                    results.setVisibility(View.GONE);
                    placeholder.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    cfrom.setVisibility(View.GONE);
                    cto.setVisibility(View.GONE);
                    favrow.setVisibility(View.VISIBLE);
                    // Both strings equal to "0" is the marker for an empty favorites list.
                    if(f1.equals("0") && f2.equals("0")){
                        String noFavorites = ("No favorites");
                        favu.setText(noFavorites);
                    } else {
                       // Each label joins the from name from units with the to name from to_units.
                       // For example, the pair "2" and "4" reads "megaflop -> teraflop".
                       favunits = new String[fav1.size()]; 
                       for(int i = 0; i < fav1.size(); i++){
                           favunits[i] = units[Integer.parseInt(fav1.get(i))] +" -> " + to_units[Integer.parseInt(fav2.get(i))];
                       }
                       // The selection restarts at the first pair whenever favorites are rebuilt,
                       // so fav_pos stays within favunits.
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
                // The label text itself serves as the empty-favorites test here and in the refresh
                // handler.
                if(favu.getText().toString().equals("No favorites")){
                    Toast.makeText(computer_speed.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
                    InputMethodManager inputManager = (InputMethodManager)
                    		getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                } else {
                    favunitOptions(); 
                }
            }
        }); 
        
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
        
        placeholder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The placeholder view works as the convert button. convert() later hides it and
                // shows the results field in its place.
                if(first_edit.getText().toString().equals("")){
                    Toast.makeText(computer_speed.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
                } else {
                    String s = first_edit.getText().toString();
                    try {
                    boolean p = s.contains("/");
                    if(p==true){
                        // Input such as "a/b/c" is divided left to right, so "3/4/2" gives 3 / 4 /
                        // 2 = 0.375. split drops trailing empty pieces, so "6/" reads as 6. A
                        // leading or doubled slash leaves an empty piece, and a message shows
                        // instead, as it does for any non-numeric text.
                        // A zero divisor gives Infinity or NaN under double arithmetic.
                        String [] parts = s.split("/");
                        // Input made only of slashes, such as "/" or "//", splits to an empty
                        // array, and that case is reported like any other invalid number.
                        if (parts.length == 0) {
                            throw new NumberFormatException();
                        }
                        Double [] deci = new Double[parts.length];
                        for(int i = 0; i < parts.length; i++){
                            deci[i] = Double.parseDouble(parts[i]);
                            if(i == 0){
                                cnum = deci[i];
                            } else {
                                cnum = cnum / deci[i]; 
                            }
                        }
                    } else {
                        cnum = Double.parseDouble(first_edit.getText().toString());
                    }
                    } catch (NumberFormatException e) {
                        Toast.makeText(computer_speed.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // convert() reads the cnum set above. When parsing fails the method returns
                    // first, so nothing is converted or saved.
                    convert();
                    InputMethodManager inputManager = (InputMethodManager)
                    		getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Closes the soft keyboard so the results field is visible.
                    inputManager.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                }
            }
        });
	}
	
    /**
     * Returns the factor for each unit: num[i] is 1000 raised to (i - pos), meaning how many
     * source units make one unit i, so cnum / num[i] converts. For example, with pos 3 (gigaflop)
     * and input 2, megaflop gives 2 / 0.001 = 2000 and teraflop gives 2 / 1000 = 0.002.
     */
    private double[] getNums(int pos) {
        // An index outside 0 to 6 falls through the switch and returns this array of seven zeros.
        double[] num = new double[units.length];
        switch(pos){
         case 0:
            num = new double[] {1.0, 1000.0, 1E06, 1E09,
                    1E12, 1E15,
                    1E18
            };
         break;
         case 1:
             num = new double[] {0.001, 1.0, 1000.0, 1E06,
                     1E09, 1E12,
                     1E15
             };
         break;
         case 2:
             num = new double[] {1e-06, 0.001, 1.0, 1000.0,
                     1E06, 1E09,
                     1E12
             };
         break;
         case 3:
             num = new double[] {1e-09, 1e-06, 0.001, 1.0,
                     1000.0, 1E06,
                     1E09
             };
         break;
         case 4:
             num = new double[] {1e-12, 1e-09, 1e-06, 0.001,
                     1.0, 1000.0,
                     1E06
             };
         break;
         case 5:
             num = new double[] {1e-15, 1e-12, 1e-09, 1e-06,
                     0.001, 1.0,
                     1000.0
             };
         break;
         case 6:
             num = new double[] {1e-18, 1e-15, 1e-12, 1e-09,
                     1e-06, 0.001,
                     1.0
             };
         break;
         }
        return num;
    }
	private void convert() {
        // Favorites mode with no stored pairs stops here, so no result is shown and no use or
        // event is recorded.
        if(infavs == true && f1.equals("0") && f2.equals("0")){
            Toast.makeText(computer_speed.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder sb = new StringBuilder(); 
        // In favorites mode the factors come from the selected pair's from index, not from pos.
        double [] num = getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
        // Names the source unit for the event text and for the share item. Favorites mode
        // overrides it just below.
        from_unit = units[pos];
        if(infavs == true){
            from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
            if(prec == true){
                // fav2 holds to_units indexes, so subtracting one gives the units index. A stored
                // 3 ("megaflop" in to_units) reads units[2] and num[2].
                sb.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + df.format(cnum/num[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");
            } else {
                sb.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " + cnum/num[Integer.parseInt(fav2.get(fav_pos))-1] + "\n");
            }
        } else {
            if(prec == true){
                // pos1 0 lists every unit, the source unit included. For example, 5000 from flops
                // gives "kiloflop: 5.0" among seven lines.
                if(pos1 == 0){
                    for(int i = 0; i < units.length; i++){
                        sb.append(units[i] + ": " + df.format(cnum/num[i]) + "\n");
                    }
                } else {
                    sb.append(units[pos1-1] + ": " + df.format(cnum/num[pos1-1]) + "\n");
                }
            } else {
                // Without formatting, small values use Java's double text form, so 0.0005 shows as
                // "5.0E-4".
                if(pos1 == 0){
                    for(int i = 0; i < units.length; i++){
                        sb.append(units[i] + ": " + cnum/num[i] + "\n");
                    }
                } else {
                    sb.append(units[pos1-1] + ": " + cnum/num[pos1-1] + "\n");
                }
            }
        }


        // Save as an event as well as updating times used and events
        long timestamp = (System.currentTimeMillis()/1000);
        // The timestamp is in Unix seconds. The use count goes up by one on each conversion.
        mDbHelper.updateUsed(mRowId, "times", timestamp, (++usenum));
        // Saves pos and pos1 even in favorites mode, so the ordinary selection is restored on the
        // next launch rather than the favorite pair.
        mDbHelper.updatePosition(mRowId, pos, pos1);   
        // Reads the row again for its name, to use as the event title. This cursor is not managed,
        // so it is closed at once.
        Cursor note = mDbHelper.fetchDeck(mRowId);
        String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
        note.close();
        // The event text repeats the raw input and the result lines, for example "5000 floating
        // point operations per second equals:\nkiloflop: 5.0\n".
        String ev = (first_edit.getText().toString() + " " + from_unit + " equals:\n" + sb.toString());
        mDbHelper.createEvent(title, timestamp, ev, mRowId);
        placeholder.setVisibility(View.GONE);
        results.setText(sb.toString());  
        results.setVisibility(View.VISIBLE);
	}
    /**
     * Opens a single-choice list of to_units with nothing preselected. A choice updates pos1 and
     * its label, then converts again if input is present.
     */
    public void tounitOptions() {
        final CharSequence[] items = to_units;
         
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	pos1 = item;
            	to_unit.setText(to_units[pos1]);              
                dialog.cancel();
                // Empty input only changes the label here, with no message, unlike the placeholder
                // tap.
                if(first_edit.getText().toString().equals("")){
                } else {
                    String s = first_edit.getText().toString();
                    try {
                    boolean p = s.contains("/");
                    if(p==true){
                        String [] parts = s.split("/");
                        if (parts.length == 0) {
                            throw new NumberFormatException();
                        }
                        Double [] deci = new Double[parts.length];
                        for(int i = 0; i < parts.length; i++){
                            deci[i] = Double.parseDouble(parts[i]);
                            if(i == 0){
                                cnum = deci[i];
                            } else {
                                cnum = cnum / deci[i]; 
                            }
                        }
                    } else {
                        cnum = Double.parseDouble(first_edit.getText().toString());
                    }
                    } catch (NumberFormatException e) {
                        Toast.makeText(computer_speed.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    convert();
                    InputMethodManager inputManager = (InputMethodManager)
                    		getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                }         
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
 
	
    
    /*
     * Creates the menu items
     */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// With the dark theme the refresh, favorite and favorite-unit icons are swapped for
		// variants drawn for it.
		com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.convert_menu, menu);
        Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
        if(theme_pref==true){
        	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
    		menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
    		menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
        }
		return super.onCreateOptionsMenu(menu);
	}
    /**
     * Lists the current favorite labels. It is reached only from the favorites label when that
     * label is not "No favorites".
     */
    public void favunitOptions() {
        final CharSequence[] items = favunits;
         
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	// The chosen index selects the pair from fav1 and fav2 that convert() will use.
            	fav_pos = item;
            	favu.setText(favunits[fav_pos]);              
                dialog.cancel();
                if(first_edit.getText().toString().equals("")){
                	// NO ERROR TOAST
                } else {
                    String s = first_edit.getText().toString();
                    try {
                    boolean p = s.contains("/");
                    if(p==true){
                        String [] parts = s.split("/");
                        if (parts.length == 0) {
                            throw new NumberFormatException();
                        }
                        Double [] deci = new Double[parts.length];
                        for(int i = 0; i < parts.length; i++){
                            deci[i] = Double.parseDouble(parts[i]);
                            if(i == 0){
                                cnum = deci[i];
                            } else {
                                cnum = cnum / deci[i]; 
                            }
                        }
                    } else {
                        cnum = Double.parseDouble(first_edit.getText().toString());
                    }
                    } catch (NumberFormatException e) {
                        Toast.makeText(computer_speed.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    convert();
                    InputMethodManager inputManager = (InputMethodManager)
                    		getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                }         
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
   
    /**
     * Lets the user pick the source unit. pos and from_unit change before the optional
     * reconversion, so convert() uses the new choice.
     */
    public void unitOptions() {
        final CharSequence[] items = units;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	pos = item;
            	from_unit = units[pos];
            	unit_text.setText(from_unit);              
                dialog.cancel();
                if(first_edit.getText().toString().equals("")){
                } else {
                    String s = first_edit.getText().toString();
                    try {
                    boolean p = s.contains("/");
                    if(p==true){
                        String [] parts = s.split("/");
                        if (parts.length == 0) {
                            throw new NumberFormatException();
                        }
                        Double [] deci = new Double[parts.length];
                        for(int i = 0; i < parts.length; i++){
                            deci[i] = Double.parseDouble(parts[i]);
                            if(i == 0){
                                cnum = deci[i];
                            } else {
                                cnum = cnum / deci[i]; 
                            }
                        }
                    } else {
                        cnum = Double.parseDouble(first_edit.getText().toString());
                    }
                    } catch (NumberFormatException e) {
                        Toast.makeText(computer_speed.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    convert();
                    InputMethodManager inputManager = (InputMethodManager)
                    		getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                }         
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Item 0 turns formatting off, but df keeps its last pattern for the share text. Items 1 to 9
     * allow 2 to 10 decimals, and items 10, 11 and 12 allow 15, 20 and 50.
     */
    public void precisionOptions() {
       final CharSequence[] items = { "No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // The chosen label stays only on screen. Nothing is written to the database for
                // precision.
                precision_text.setText(items[item]);             
                if(item == 0){
                    prec = false;
                    }
                if(item == 1){
                    prec = true;
                    df = new DecimalFormat("#,##0.##");
                    }
                if(item == 2){
                    prec = true;
                    df = new DecimalFormat("#,##0.###");
                    }
                if(item == 3){
                    prec = true;
                    df = new DecimalFormat("#,##0.####");
                    }
                if(item == 4){
                    prec = true;
                    df = new DecimalFormat("#,##0.#####");
                    }
                if(item == 5){
                    prec = true;
                    df = new DecimalFormat("#,##0.######");
                    }  
                if(item == 6){
                    prec = true;
                    df = new DecimalFormat("#,##0.#######");
                    }  
                if(item == 7){
                    prec = true;
                    df = new DecimalFormat("#,##0.########");
                    }  
                if(item == 8){
                    prec = true;
                    df = new DecimalFormat("#,##0.#########");
                    }  
                if(item == 9){
                    prec = true;
                    df = new DecimalFormat("#,##0.##########");
                    } 
                if(item == 10){
                    prec = true;
                    df = new DecimalFormat("#,##0.###############");
                    } 
                if(item == 11){
                    prec = true;
                    df = new DecimalFormat("#,##0.####################");
                    } 
                if(item == 12){
                    prec = true;
                    df = new DecimalFormat("#,##0.##################################################");
                    } 
                 
               // After the format changes, the current input is converted again so the shown
               // result follows the new precision.
               dialog.cancel();
                if(first_edit.getText().toString().equals("")){
                } else {
                    String s = first_edit.getText().toString();
                    try {
                    boolean p = s.contains("/");
                    if(p==true){
                        String [] parts = s.split("/");
                        if (parts.length == 0) {
                            throw new NumberFormatException();
                        }
                        Double [] deci = new Double[parts.length];
                        for(int i = 0; i < parts.length; i++){
                            deci[i] = Double.parseDouble(parts[i]);
                            if(i == 0){
                                cnum = deci[i];
                            } else {
                                cnum = cnum / deci[i]; 
                            }
                        }
                    } else {
                        cnum = Double.parseDouble(first_edit.getText().toString());
                    }
                    } catch (NumberFormatException e) {
                        Toast.makeText(computer_speed.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    convert();
                    InputMethodManager inputManager = (InputMethodManager)
                    		getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                }          
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	switch (item.getItemId()) {
    	// Star in the menu. Sets as isFavorite so it can show up in list
    	case R.id.menu_fav:
    		// Flips the row's fav flag in the database and in isFavorite together, so a second tap
    		// undoes the first.
    		if(isFavorite == 0){
    		    mDbHelper.updateFav(mRowId, 1);
    		    isFavorite = 1;
    		    Toast.makeText(computer_speed.this, "Added to favorites", Toast.LENGTH_SHORT).show();
    		} else {
                mDbHelper.updateFav(mRowId, 0);
                isFavorite = 0;
                Toast.makeText(computer_speed.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
    		}
    	    return true;
    	case R.id.menu_share:
    	    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
    	    sharingIntent.setType("text/plain");
    	    String shareText = "";
    	    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
    	    // The shared amount always goes through df, even when "No formatting" is chosen, so
    	    // the default two-decimal pattern prints 0.0005 as "0". The results text is shared as
    	    // it is on screen.
    	    shareText=  df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString();
    	    sharingIntent.putExtra(Intent.EXTRA_TEXT, ("" + shareText));
    	    startActivity(Intent.createChooser(sharingIntent, "Share..."));
    	    return true;
    	
        case R.id.menu_clear:
            // Clear only resets the screen. The database and the unit choices are left unchanged.
            first_edit.setText("");
            results.setText("");
            results.setVisibility(View.GONE);
            placeholder.setVisibility(View.VISIBLE);
            return true;
        case R.id.menu_refresh:
            // In favorites mode a missing pair is reported before blank input is checked.
            if(infavs == true){
                if(favu.getText().toString().equals("No favorites")){
                    Toast.makeText(computer_speed.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
                } else {
                    if(first_edit.getText().toString().equals("")){
                        Toast.makeText(computer_speed.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
                    } else {
                        String s = first_edit.getText().toString();
                        try {
                        boolean p = s.contains("/");
                        if(p==true){
                            String [] parts = s.split("/");
                            if (parts.length == 0) {
                                throw new NumberFormatException();
                            }
                            Double [] deci = new Double[parts.length];
                            for(int i = 0; i < parts.length; i++){
                                deci[i] = Double.parseDouble(parts[i]);
                                if(i == 0){
                                    cnum = deci[i];
                                } else {
                                    cnum = cnum / deci[i]; 
                                }
                            }
                        } else {
                            cnum = Double.parseDouble(first_edit.getText().toString());
                        }
                        // Unlike the other triggers, convert() runs inside the try here, so a
                        // NumberFormatException raised during conversion also shows the
                        // invalid-number message.
                        convert();
                        } catch (NumberFormatException e) {
                            Toast.makeText(computer_speed.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else {
                if(first_edit.getText().toString().equals("")){
                    Toast.makeText(computer_speed.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
                } else {
                    String s = first_edit.getText().toString();
                    try {
                    boolean p = s.contains("/");
                    if(p==true){
                        String [] parts = s.split("/");
                        if (parts.length == 0) {
                            throw new NumberFormatException();
                        }
                        Double [] deci = new Double[parts.length];
                        for(int i = 0; i < parts.length; i++){
                            deci[i] = Double.parseDouble(parts[i]);
                            if(i == 0){
                                cnum = deci[i];
                            } else {
                                cnum = cnum / deci[i]; 
                            }
                        }
                    } else {
                        cnum = Double.parseDouble(first_edit.getText().toString());
                    }
                    convert();
                    } catch (NumberFormatException e) {
                        Toast.makeText(computer_speed.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                    }
                }
            }           
            // The keyboard is hidden whichever branch ran, including the error cases.
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            return true;
        case R.id.fav_unit:
            // The same menu item removes the selected pair in favorites mode and adds the current
            // pos and pos1 pair otherwise.
            if(infavs == true){
                // If in favs menu this will remove the selected favorite unit pair
                if(!f1.equals("0") || !f2.equals("0")){
                    fav1.remove(fav_pos);
                    fav2.remove(fav_pos);
                    // Removing the last pair puts the "0" marker back, so the lists never become
                    // empty and the stored strings stay parseable.
                    if(fav1.size() ==  0 && fav2.size() == 0){
                        fav1.add("0");
                        fav2.add("0");
                    }
                    // Joining with spaces and trimming rebuilds the stored form. For example,
                    // removing index 0 from "1 3" and "2 4" leaves "3" and "4".
                    StringBuilder fav1Names = new StringBuilder();
                    StringBuilder fav2Names = new StringBuilder();

                    for (int i = 0; i < fav1.size(); i++) {
                       fav1Names.append(fav1.get(i) + " ");
                       fav2Names.append(fav2.get(i) + " ");
                    }
                    f1 = fav1Names.toString().trim();
                    f2 = fav2Names.toString().trim();
                    favunits = new String[fav1.size()]; 
                    // The database is updated before the labels are rebuilt, so the stored strings
                    // and the lists agree.
                    mDbHelper.updateFavUnits(mRowId, f1, f2);
                    if(!f1.equals("0") || !f2.equals("0")){
                        for(int i = 0; i < fav1.size(); i++){
                            favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
                        }
                        fav_pos = 0;
                        favu.setText(favunits[fav_pos]);
                    } else {
                       favu.setText("No favorites");
                    }
                    Toast.makeText(computer_speed.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(computer_speed.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
                }
            // If not in favs the item units go on and will add to favorites menu
            } else {
               // A pair with "All available units" as its target cannot be saved, so a stored to
               // index is always 1 or more.
               if(pos1 == 0){
                   Toast.makeText(computer_speed.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
               } else {
                   if(f1.equals("0") && f2.equals("0")){
                       // When the list holds only the "0" marker, the first real pair overwrites
                       // it instead of being appended, so the marker does not stay behind.
                       fav1.set(0, Integer.toString(pos));
                       fav2.set(0, Integer.toString(pos1));
                       StringBuilder fav1Names = new StringBuilder();
                       StringBuilder fav2Names = new StringBuilder();
                       for (int i = 0; i < fav1.size(); i++) {
                           fav1Names.append(fav1.get(i) + " ");
                           fav2Names.append(fav2.get(i) + " ");
                       }
                       f1 = fav1Names.toString().trim();
                       f2 = fav2Names.toString().trim();
                       mDbHelper.updateFavUnits(mRowId, f1, f2);
                       
                       favunits = new String[fav1.size()]; 
                       for(int i = 0; i < fav1.size(); i++){
                           favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
                       }
                       favu.setText(favunits[0]);
                       
                   } else {
                       // New pairs are added at the end with no duplicate check, so adding the
                       // same selection twice gives two identical entries.
                       fav1.add(Integer.toString(pos));
                       fav2.add(Integer.toString(pos1));
                       StringBuilder fav1Names = new StringBuilder();
                       StringBuilder fav2Names = new StringBuilder();
                       for (int i = 0; i < fav1.size(); i++) {
                           fav1Names.append(fav1.get(i) + " ");
                           fav2Names.append(fav2.get(i) + " ");
                       }
                       f1 = fav1Names.toString().trim();
                       f2 = fav2Names.toString().trim();
                       mDbHelper.updateFavUnits(mRowId, f1, f2);
                       favunits = new String[fav1.size()]; 
                       for(int i = 0; i < fav1.size(); i++){
                           favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
                       }
                       // The label shows the first pair, but fav_pos is left as it was.
                       favu.setText(favunits[0]);
                   }
                   Toast.makeText(computer_speed.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
               }
            }
            InputMethodManager inputManager1 = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager1.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            return true;
    	}
    	return false;
    }

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate before the activity is torn down.
        mDbHelper.close();
        super.onDestroy();
    }
}
