/*
 * Converts an energy amount typed by the user from one unit to another, or to every listed unit,
 * and shows the result lines. On create it reads one database row, chosen by the "id" extra of the
 * launching intent, for the last from and to choices, use count, favorite flag and favorite unit
 * pairs, then wires the views. The convert button, the refresh item and each choice dialog parse
 * the input (which may be a chain of divisions) into cnum and call convert, which reads the shared
 * fields pos, pos1, prec, df, infavs and fav_pos. convert builds the result text, saves the use
 * time, count, positions and a history entry through the database helper, then swaps the
 * placeholder for the results box. The action bar list switches between free unit choice and saved
 * favorite pairs, which the star item adds or removes.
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
 * onCreate reads a long "id" from the launching intent's extras to pick its database row, and
 * every later database write in this class targets that same row.
 */
public class energy extends SherlockActivity{


    //Establishes all variables, buttons, lists, etc. etc.
    ArrayList<Long> myArr = new ArrayList<Long>();   

    private TextView first_text;
    private TextView second_text;
    private TextView third_text;

    private TextView undo_button;
    private TextView value_text;

    private TextView unit_text;
    String curr;

    private TextView favu;
    private TextView to_unit;
    private TextView precision_text;
    private TextView placeholder;

    private TextView date_view;

    private EditText first_edit;
    private EditText second_edit;
    private EditText third_edit;
    private EditText results;

    /**
     * Use count read from the row's "used_num" column; convert pre-increments it before each save,
     * so a row read as 4 is written as 5 after the first conversion in this visit.
     */
    private long usenum;
    /**
     * Parsed input amount, set by each parse block just before convert; the share item also reads
     * it, so it keeps the last parsed value after the box is edited or cleared.
     */
    private double cnum;

    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;

    private String use_name;

    private int mHour;
    private int mMinute;
    private int mDay;
    private int mMonth;
    private int mYear;

    private TableLayout tlayout;

    private Menu menu;

    /**
     * Row id taken from the intent; every helper call in this class is keyed by it.
     */
    private long mRowId;
    /**
     * Opened in onCreate and closed in onDestroy, so it stays usable for the activity's whole
     * life.
     */
    private listDB mDbHelper;

    /**
     * Favorite flag of the row, 0 or 1; the menu_fav item flips it and writes the new value back.
     */
    private long isFavorite = 0;

    /**
     * Shared preferences file holding the boolean "theme_pref", read in both onCreate and
     * onCreateOptionsMenu.
     */
    private String PREF_FILE_NAME = "PrefFile";
    /**
     * Favorite pairs as stored in the row: space-separated unit indexes, f1 into units and f2 into
     * to_units, matched by position; "0" in both strings means no favorites.
     */
    private String f1, f2;

    //Initial decimal formatting, can be changed
    private DecimalFormat df = new DecimalFormat( "#,##0.##" );

    /**
     * False shows each result as the double's raw text; true passes it through df. Starts false to
     * match the "No formatting" label set in onCreate.
     */
    private boolean prec = false;

    //Units listed to convert "from"
    String[] units = { "attojoule", "Board of Trade unit", "Btu",
            "Btu (thermochemical)", "calorie (I.T.)", "calorie (15\u00b0 C)",
            "Calorie (nutritional)", "calorie (thermochemical)",
            "celsius heat unit", "centijoule", "cheval vapeur heure",
            "decijoule", "dekajoule", "dekawatt hour", "dekatherm",
            "electronvolt", "erg", "exajoule", "exawatt hour", "femtojoule",
            "foot pound", "foot poundal", "gallon (UK) of automotive gasoline", 
            "gallon (U.S.) of automotive gasoline", 
            "gallon (UK) of aviation gasoline", 
            "gallon (U.S.) of aviation gasoline", "gallon (UK) of diesel oil", 
            "gallon (U.S.) of diesel oil", "gallon (UK) of distilate #2 fuel oil", 
            "gallon (U.S.) of distilate #2 fuel oil", 
            "gallon (UK) of kerosene type jet fuel", 
            "gallon (U.S.) of kerosene type jet fuel", 
            "gallon (UK) of LPG", "gallon (U.S.) of LPG", 
            "gallon (UK) of naphtha type jet fuel", 
            "gallon (U.S.) of naphtha type jet fuel", "gallon (UK) of kerosene",
            "gallon (U.S.) of kerosene", "gallon (UK) of residual fuel oil", 
            "gallon (U.S.) of residual fuel oil", 
            "gigaelectronvolt", "gigacalorie (I.T.)", "gigacalorie (15\u00b0 C)", "gigajoule",
            "gigawatt hour", "gram calorie", "hartree", "hectojoule", 
            "hectowatt hour", "horsepower hour", "hundred cubic foot of natural gas", 
            "inch ounce", "inch pound", "joule", "kilocalorie (15\u00b0 C)", 
            "kilocalorie (I.T.)", "kilocalorie (thermochemical)", "kiloelectronvolt", 
            "kilogram calorie", "kilogram-force meter", "kilojoule", "kilopond meter", 
            "kiloton (explosive)", "kilowatt hour", "liter atmosphere", "megaelectronvolt", 
            "megacalorie (I.T.)", "megacalorie (15\u00b0 C)", "megajoule", "megalerg", 
            "megaton (explosive)", "megawatthour", "meter kilogram-force", "microjoule", 
            "millijoule", "myriawatt hour","nanojoule", "newton meter", "petajoule", "petawatthour", 
            "pferdest\u00e4rkenstunde", "picojoule", "Q unit", "quad", "teraelectronvolt", "terajoule",
            "terawatthour", "therm (Europe)", "therm (U.S. (uncommon))", "thermie", "ton (explosive)",
            "tonne of coal equivalent", "tonne of oil equivalent", "watthour", "wattsecond", 
            "yoctojoule", "yottajoule", "yottawatthour", "zeptojoule", "zettajoule",
            "zettawatthour" };

    //Units listed to convert "to" model
    String[] to_units = { "All available units", 
            "attojoule", "Board of Trade unit", "Btu",
            "Btu (thermochemical)", "calorie (I.T.)", "calorie (15\u00b0 C)",
            "Calorie (nutritional)", "calorie (thermochemical)",
            "celsius heat unit", "centijoule", "cheval vapeur heure",
            "decijoule", "dekajoule", "dekawatt hour", "dekatherm",
            "electronvolt", "erg", "exajoule", "exawatt hour", "femtojoule",
            "foot pound", "foot poundal", "gallon (UK) of automotive gasoline", 
            "gallon (U.S.) of automotive gasoline", 
            "gallon (UK) of aviation gasoline", 
            "gallon (U.S.) of aviation gasoline", "gallon (UK) of diesel oil", 
            "gallon (U.S.) of diesel oil", "gallon (UK) of distilate #2 fuel oil", 
            "gallon (U.S.) of distilate #2 fuel oil", 
            "gallon (UK) of kerosene type jet fuel", 
            "gallon (U.S.) of kerosene type jet fuel", 
            "gallon (UK) of LPG", "gallon (U.S.) of LPG", 
            "gallon (UK) of naphtha type jet fuel", 
            "gallon (U.S.) of naphtha type jet fuel", "gallon (UK) of kerosene",
            "gallon (U.S.) of kerosene", "gallon (UK) of residual fuel oil", 
            "gallon (U.S.) of residual fuel oil", 
            "gigaelectronvolt", "gigacalorie (I.T.)", "gigacalorie (15\u00b0 C)", "gigajoule",
            "gigawatt hour", "gram calorie", "hartree", "hectojoule", 
            "hectowatt hour", "horsepower hour", "hundred cubic foot of natural gas", 
            "inch ounce", "inch pound", "joule", "kilocalorie (15\u00b0 C)", 
            "kilocalorie (I.T.)", "kilocalorie (thermochemical)", "kiloelectronvolt", 
            "kilogram calorie", "kilogram-force meter", "kilojoule", "kilopond meter", 
            "kiloton (explosive)", "kilowatt hour", "liter atmosphere", "megaelectronvolt", 
            "megacalorie (I.T.)", "megacalorie (15\u00b0 C)", "megajoule", "megalerg", 
            "megaton (explosive)", "megawatthour", "meter kilogram-force", "microjoule", 
            "millijoule", "myriawatt hour","nanojoule", "newton meter", "petajoule", "petawatthour", 
            "pferdest\u00e4rkenstunde", "picojoule", "Q unit", "quad", "teraelectronvolt", "terajoule",
            "terawatthour", "therm (Europe)", "therm (U.S. (uncommon))", "thermie", "ton (explosive)",
            "tonne of coal equivalent", "tonne of oil equivalent", "watthour", "wattsecond", 
            "yoctojoule", "yottajoule", "yottawatthour", "zeptojoule", "zettajoule",
            "zettawatthour" };

    //position variables to save data
    private int pos = 0;
    /**
     * pos indexes units and values; pos1 indexes to_units, whose entry 0 is "All available units",
     * so pos1 = k means units[k - 1] and pos1 = 0 means convert to every unit.
     */
    private int pos1 = 0;
    //Array of values for conversion factors
    private double[] values = {1.0E-18, 3600000.0, 1055.0559, 1054.3503, 4.1868, 4.1858, 4186.8, 4.184,
                            1899.1005, 0.01, 2647795.5, 0.1, 10.0, 36000.0, 1055057000.0, 1.6021773E-19, 1.0E-7,
                            1.0E18, 3.6E21, 1.0E-15, 1.3558179, 0.04214011, 158237172.0, 131760000.0, 158237172.0, 
                            131760000.0, 175963194.0, 146520000.0, 175963194.0, 146520000.0, 170775090.0, 
                            142200000.0, 121005126.0865275, 100757838.45, 160831224.0, 133920000.0, 170775090.0, 
                            142200000.0, 189798138.0, 158040000.0, 1.6021773E-10, 4186800000.0, 4185800000.0, 1.0E9, 
                            3.6E12, 4.1858, 4.3597482E-18, 100.0, 360000.0, 2684519.5, 108720000.0, 0.0070615518, 
                            0.112984825, 1.0, 4185.8, 4186.8, 4184.0, 1.6021773E-16, 4185.8, 9.80665, 1000.0, 9.80665,
                            4184000000000.0, 3600000.0, 101.325, 1.6021773E-13, 4186800.0, 4185800.0, 1000000.0,
                            0.1, 4184000000000000.0, 3600000000.0, 9.80665, 1.0E-6, 0.001, 3.6E7, 1.0E-9, 1.0,
                            1000000000000000.0, 3.6E18, 2647795.5, 1.0E-12, 1.0550559E21, 1.0550559E18, 1.6021773E-7, 
                            1000000000000.0, 3600000000000000.0, 105505590.0, 105480400.0, 4185800.0,
                            4184000000.0, 29307600000.0, 41868000000.0, 3600.0, 1.0, 1.0E-24, 1.0E24,
                            3.6E27, 1.0E-21, 1.0E21, 3.6E24 };

    /**
     * values is parallel to units, one factor per unit at the same index, so an amount in units[a]
     * becomes amount * values[a] / values[b] in units[b]. from_unit holds the source unit name
     * used in the history entry and the share text.
     */
    private CharSequence from_unit = units[0];

    //Favorite unit variables
    private int fav_pos = 0;
    /**
     * Parallel lists built by splitting f1 and f2 on spaces; entry i of each forms one favorite
     * pair, so every change must touch both at the same index.
     */
    ArrayList<String> fav1 = new ArrayList<String>();
    ArrayList<String> fav2 = new ArrayList<String>();

    /**
     * True while the favorites navigation item is selected; convert then takes its units from the
     * pair at fav_pos instead of pos and pos1.
     */
    private boolean infavs = false;

    /**
     * Dialog labels for the favorite pairs, one per entry of fav1, rebuilt whenever the lists
     * change.
     */
    String[] favunits = {"No favorites"};

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView because views are inflated
        // with the theme active at that moment; true selects the dark layout, and its theme
        // depends on the SDK level.
        Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
        if(theme_pref == true)
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO)
                setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
            else
                setTheme(R.style.Theme_Sherlock);
        super.onCreate(savedInstanceState);
        if(theme_pref == true)
            setContentView(R.layout.layout_dark);      
        else
            setContentView(R.layout.layout);

        //Establishing all initial visuals
        //Gets rows for set visibilities
        final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
        // Kept final so the navigation callback below can toggle them: the from and to rows serve
        // free choice, the favorites row serves favorites mode.
        final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
        final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
        favu = (TextView) findViewById(R.id.TextView07);

        // List navigation puts the R.array.opt_menu spinner in the action bar in place of the
        // title; its selections go to the callback registered further down.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setDisplayShowTitleEnabled(false);
        //Text views from layout
        first_text = (TextView) findViewById(R.id.Question_text);
        third_text = (TextView) findViewById(R.id.upcoming);
        value_text = (TextView) findViewById(R.id.image_text);
        unit_text = (TextView) findViewById(R.id.TextView02);
        unit_text.setText(units[0]);
        precision_text = (TextView) findViewById(R.id.TextView03);
        to_unit = (TextView) findViewById(R.id.TextView05);
        to_unit.setText(to_units[pos1]);
        placeholder = (TextView) findViewById(R.id.image_placeholder);


        //from editText
        first_edit = (EditText) findViewById(R.id.question);
        results = (EditText) findViewById(R.id.results);


        tlayout = (TableLayout) findViewById(R.id.TableLayout05);

        //establishes an instance of database class to be able to get and set data
        mDbHelper = new listDB(this);
        // The helper must be open before fetchDeck is called below.
        mDbHelper.open();
        //Gets id from the intent
        mRowId = getIntent().getExtras().getLong("id");

        //Returns cursor of info
        Cursor nCursor=mDbHelper.fetchDeck(mRowId);
        // The activity manages this cursor from here on, so this method does not close it.
        startManagingCursor(nCursor);

        // Restores this row's saved state: favorite flag, use count, and the last from and to
        // positions, which then relabel the two unit views.
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
        pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
        unit_text.setText(units[pos]);
        to_unit.setText(to_units[pos1]);
        // Formatting is not restored from the row; each visit starts unformatted, matching prec =
        // false.
        precision_text.setText("No formatting");
        f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
        f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
        // Splitting "0" gives ["0"], so with no favorites each list holds the single sentinel
        // entry; "3 7" gives ["3", "7"].
        fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
        fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));


        SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);  
        // Case 0 is free unit choice, case 1 favorites; both clear the input and results so an
        // answer from the other mode is not left on screen.
        ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {  
            String[] items = getResources().getStringArray(R.array.opt_menu);  
            @Override  
            public boolean onNavigationItemSelected(int itemPosition, long itemId) {
                switch (itemPosition) {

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
                    // Both strings "0" is the no-favorites sentinel; otherwise one label per pair
                    // is built as from-name -> to-name, e.g. fav1 "1" with fav2 "3" gives "Board
                    // of Trade unit -> Btu", and the first pair is selected.
                    if(f1.equals("0") && f2.equals("0"))
                        favu.setText("No favorites");
                    else{
                        favunits = new String[fav1.size()];
                        for(int i = 0; i < fav1.size(); i++){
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

        //onClicks for all buttons on the layout screen
        favu.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // The label text doubles as the empty check, so the favorites dialog never opens
                // with no pairs to show.
                if(favu.getText().toString().equals("No favorites")){

                    Toast.makeText(energy.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
                    InputMethodManager imm = (InputMethodManager)getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                }
                else
                    favunitOptions();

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

        // Main convert button. Input containing "/" is read as divisions from left to right: "3/4"
        // gives 0.75 and "8/2/2" gives 2. A zero divisor throws nothing: "1/0" gives Infinity,
        // which is converted and shown.
        placeholder.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (!first_edit.getText().toString().equals("")){
                    //Value inputed to be converted
                    String s = first_edit.getText().toString();
                    try {
                    boolean p = s.contains("/");
                    //Checks if its fractional value
                    if(p){
                        //Splits each side of the symbol if it is
                        String[] parts = s.split("/");
                        // A lone "/" splits to an empty array and is rejected here; "3/" splits to
                        // ["3"] and gives 3, while "/4" yields an empty first part that
                        // parseDouble rejects.
                        if (parts.length == 0) {
                            throw new NumberFormatException();
                        }
                        Double[] deci = new Double[parts.length];
                        //Changes to decimal and divides in order
                        for(int i = 0; i < parts.length; i++){
                            deci[i] = Double.parseDouble(parts[i]);
                            if(i==0)
                                cnum = deci[i];
                            else
                                cnum = cnum/deci[i];
                        }
                    }
                    //single value
                    else
                        cnum = Double.parseDouble(first_edit.getText().toString());
                    // Runs only when parsing succeeded; a NumberFormatException skips it and
                    // leaves the previous results on screen.
                    convert();
                    } catch (NumberFormatException e) {
                        Toast.makeText(energy.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                    }
                    // The keyboard is hidden whether or not the input parsed.
                    InputMethodManager imm = (InputMethodManager)getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                }
                else{  			  
                    Toast.makeText(energy.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    //Main conversion method... Does calculations, saves to database,
    //and updates the results screen
    private void convert() {
        StringBuilder hold = new StringBuilder(); //holds fully formated results
        // Set before the favorites branch so normal mode names units[pos]; favorites mode
        // overwrites it with the pair's source unit.
        from_unit = units[pos]; //gets actual unit name based on position of checked item in menu
        // Favorites mode converts a single pair: fav1 indexes units and values directly, while
        // fav2 indexes to_units and is shifted down by one. With fav1 "1", fav2 "3" and input 2,
        // the result is 2 * 3600000.0 / 1055.0559, about 6824.28, labelled "Btu".
        if(infavs == true){
            // This early return also skips every database write below, so no use or history is
            // recorded.
            if(favu.getText().toString().equals("No favorites")){
                Toast.makeText(energy.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
                return;
            }
            from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
            if(prec){
                hold.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + df.format(((cnum*values[(Integer.parseInt(fav1.get(fav_pos)))])/values[Integer.parseInt(fav2.get(fav_pos)) - 1])) + "\n");
            }
            else
                hold.append(units[Integer.parseInt(fav2.get(fav_pos)) - 1] + ": " + (((cnum*values[(Integer.parseInt(fav1.get(fav_pos)))])/values[Integer.parseInt(fav2.get(fav_pos)) - 1])) + "\n");
        }
        //If formatting is applied
        else if(prec){
            //Checks multiplication method to use, calculates when "To: All available units"
            if(pos1 == 0){
                // Every unit gets a line, the source unit included, in the order of units.
                for(int i = 0; i < units.length; i++){
                    hold.append(units[i] + ": " + df.format(((cnum*values[pos])/values[i])) + "\n");
                }
            }
            //calculates base unit to single unit
            else{
                // pos1 - 1 maps the to_units index back onto units and values.
                hold.append(units[pos1 - 1] + ": " + df.format(((cnum*values[pos])/values[pos1 - 1])) + "\n");
            }
        }
        //If no formatting
        else{
            //Same as above method, only difference is removal of formatting
            if(pos1 == 0){
                for(int i = 0; i < units.length; i++){
                    // Unformatted results use the double's default text, so extreme values appear
                    // in exponent form: 1 Board of Trade unit in attojoules is 3600000.0 /
                    // 1.0E-18, shown as 3.6E24.
                    hold.append(units[i] + ": " + ((cnum*values[pos])/values[i]) + "\n");
                }
            }
            else{
                hold.append(units[pos1 - 1] + ": " + ((cnum*values[pos])/values[pos1 - 1]) + "\n");
            }
        }

        //Updates position, used_num, and most used
        long currtime = System.currentTimeMillis()/1000;            
        // The timestamp is in whole seconds, and usenum is raised by one and written as the new use count.
        mDbHelper.updateUsed(mRowId, "times", currtime, ++usenum);
        // Saves pos and pos1 even in favorites mode, where they hold the free-choice units and not
        // the pair just converted; onCreate reads these back on the next visit.
        mDbHelper.updatePosition(mRowId, pos, pos1);
        // The row's name column titles the history entry; this cursor is not managed, so it is
        // closed right after the read.
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        String title = nCursor.getString(nCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
        nCursor.close();
        // The history text repeats the input exactly as typed, so "3/4" is stored as written,
        // followed by the source unit name and the result lines.
        mDbHelper.createEvent(title, currtime, "" + first_edit.getText().toString() + " " + from_unit + " equals:\n"+
				hold.toString(), mRowId); 	

        //Updates editText with formatted results
        placeholder.setVisibility(View.GONE);
        results.setText(hold.toString());
        results.setVisibility(View.VISIBLE);
    }


    //Creates the menu
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// With the dark theme three menu icons are swapped for their dark drawables; the
		// preference is read again here instead of being kept from onCreate.
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		if(theme_pref == true){
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}
		return super.onCreateOptionsMenu(menu);
	}
    
    
  //Opens favorite unit menu
    public void favunitOptions() {
        // No item is pre-checked (-1). Picking a pair stores its index in fav_pos, which convert
        // reads, and converts at once if the box is not empty, using the same parse as the convert
        // button.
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
                    //Checks if its fractional value
                    if(p){
                        //Splits each side of the symbol if it is
                        String[] parts = s.split("/");
                        if (parts.length == 0) {
                            throw new NumberFormatException();
                        }
                        Double[] deci = new Double[parts.length];
                        //Changes to decimal and divides in order
                        for(int i = 0; i < parts.length; i++){
                            deci[i] = Double.parseDouble(parts[i]);
                            if(i==0)
                                cnum = deci[i];
                            else
                                cnum = cnum/deci[i];
                        }
                    }
                    //single value
                    else
                        cnum = Double.parseDouble(first_edit.getText().toString());
                    convert();
                    } catch (NumberFormatException e) {
                        Toast.makeText(energy.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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

    public void tounitOptions() {
        // Picking sets pos1 to the to_units index, so item 0 selects all units; with an empty
        // input only the label changes and nothing is converted or saved.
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
                    //Checks if its fractional value
                    if(p){
                        //Splits each side of the symbol if it is
                        String[] parts = s.split("/");
                        if (parts.length == 0) {
                            throw new NumberFormatException();
                        }
                        Double[] deci = new Double[parts.length];
                        //Changes to decimal and divides in order
                        for(int i = 0; i < parts.length; i++){
                            deci[i] = Double.parseDouble(parts[i]);
                            if(i==0)
                                cnum = deci[i];
                            else
                                cnum = cnum/deci[i];
                        }
                    }
                    //single value
                    else
                        cnum = Double.parseDouble(first_edit.getText().toString());
                    convert();
                    } catch (NumberFormatException e) {
                        Toast.makeText(energy.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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

    
    //Opens "from" unit menu
    public void unitOptions() {
        // Picking sets pos to the units index, which also selects the factor in values; convert
        // resets from_unit from pos anyway.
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
                    //Checks if its fractional value
                    if(p){
                        //Splits each side of the symbol if it is
                        String[] parts = s.split("/");
                        if (parts.length == 0) {
                            throw new NumberFormatException();
                        }
                        Double[] deci = new Double[parts.length];
                        //Changes to decimal and divides in order
                        for(int i = 0; i < parts.length; i++){
                            deci[i] = Double.parseDouble(parts[i]);
                            if(i==0)
                                cnum = deci[i];
                            else
                                cnum = cnum/deci[i];
                        }
                    }
                    //single value
                    else
                        cnum = Double.parseDouble(first_edit.getText().toString());
                    convert();
                    } catch (NumberFormatException e) {
                        Toast.makeText(energy.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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

    public void precisionOptions() {
        // Item index maps to decimal places: items 1 to 9 give index + 1 places (item 4 gives 5),
        // while items 10, 11 and 12 give 15, 20 and 50.
        final CharSequence[] items = {"No formatting","2 decimal points", "3 decimal points", "4 decimal points",
                "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points",
                "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points",
        "50 decimal points"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose...");
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                precision_text.setText(items[item]);
                // Item 0 only clears prec and keeps the last df, which the share item still uses.
                if(item == 0)
                    prec = false;
                if(item == 1){
                    prec = true;
                    // Each pattern groups thousands and shows at most that many decimals, dropping
                    // trailing zeros: with two places 1234.5 shows as 1,234.5 and 0.123 as 0.12.
                    df = new DecimalFormat( "#,##0.##" );
                }
                if(item == 2){
                    prec = true;
                    df = new DecimalFormat( "#,##0.###" );
                }
                if(item == 3){
                    prec = true;
                    df = new DecimalFormat( "#,##0.####" );
                }
                if(item == 4){
                    prec = true;
                    df = new DecimalFormat( "#,##0.#####" );
                }
                if(item == 5){
                    prec = true;
                    df = new DecimalFormat( "#,##0.######" );
                }
                if(item == 6){
                    prec = true;
                    df = new DecimalFormat( "#,##0.#######" );
                }
                if(item == 7){
                    prec = true;
                    df = new DecimalFormat( "#,##0.########" );
                }
                if(item == 8){
                    prec = true;
                    df = new DecimalFormat( "#,##0.#########" );
                }
                if(item == 9){
                    prec = true;
                    df = new DecimalFormat( "#,##0.##########" );
                }
                if(item == 10){
                    prec = true;
                    df = new DecimalFormat( "#,##0.###############" );
                }
                if(item == 11){
                    prec = true;
                    df = new DecimalFormat( "#,##0.####################" );
                }
                if(item == 12){
                    prec = true;
                    df = new DecimalFormat( "#,##0.##################################################" );
                }
                dialog.cancel();
                // The new format is applied at once to the current input, and the conversion is
                // saved again as a new use.
                if (!first_edit.getText().toString().equals("")){
                    String s = first_edit.getText().toString();
                    try {
                    boolean p = s.contains("/");
                    //Checks if its fractional value
                    if(p){
                        //Splits each side of the symbol if it is
                        String[] parts = s.split("/");
                        if (parts.length == 0) {
                            throw new NumberFormatException();
                        }
                        Double[] deci = new Double[parts.length];
                        //Changes to decimal and divides in order
                        for(int i = 0; i < parts.length; i++){
                            deci[i] = Double.parseDouble(parts[i]);
                            if(i==0)
                                cnum = deci[i];
                            else
                                cnum = cnum/deci[i];
                        }
                    }
                    //single value
                    else
                        cnum = Double.parseDouble(first_edit.getText().toString());
                    convert();
                    } catch (NumberFormatException e) {
                        Toast.makeText(energy.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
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

    
  //Handler for all these menu items
  	@Override
  	public boolean onOptionsItemSelected(MenuItem item) {
  		// Unknown item ids fall to default and return false so the system can handle them.
  		boolean handleMenu = true;
  		switch (item.getItemId()) {
  		
  		// The star item removes the selected pair in favorites mode and otherwise adds the current
  		// pos and pos1 as a new pair.
  		case R.id.fav_unit:
  			if(infavs == true){
  				// Both strings "0" means no pairs are stored, so there is nothing to remove.
  				if(f1.equals("0") && f2.equals("0"))
  	  				Toast.makeText(this, "Nothing to remove", Toast.LENGTH_SHORT).show();
  				else{
  					// The same index is removed from both lists to keep them parallel.
  					fav1.remove(fav_pos);
  					fav2.remove(fav_pos);
  					// An emptied pair of lists gets the "0" sentinel back, so f1 and f2 never
  					// become empty strings and the split in onCreate still yields one entry each.
  					if(fav1.size() == 0 && fav2.size() == 0){
  						fav1.add("0");
  						fav2.add("0");
  					}
  					 // updates fav units in db
  	  				StringBuilder s1 = new StringBuilder();
  	  				// Joins each list with single spaces and trims the last one, so ["3", "7"]
  	  				// becomes "3 7", the form onCreate splits.
  	  				StringBuilder s2 = new StringBuilder();
  	  				for(int i = 0; i < fav1.size(); i++){
  	  					s1.append(fav1.get(i) + " "); 
  	  					s2.append(fav2.get(i) + " "); 
  	    			}
  	  				f1 = s1.toString().trim();
  	  				f2 = s2.toString().trim();
	  				favunits = new String[fav1.size()];
  	  				mDbHelper.updateFavUnits(mRowId, f1, f2);
  	  				if(f1.equals("0") && f2.equals("0"))
  	  					favu.setText("No favorites");
  	  				else{  	
  	  					for(int i = 0; i < fav1.size(); i++){
	  	  		            favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];
	  	  		            			  	  		            
	  	  		        }
	  	  		    // Selection returns to the first pair after any removal.
	  	  		    fav_pos = 0;		  	  
	  	  			favu.setText(favunits[fav_pos]);	               
  	  				}
  	  				Toast.makeText(this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
  				}
  			}
  			else if(pos1 == 0)
  				Toast.makeText(this, "For individual unit use only", Toast.LENGTH_SHORT).show();
 	     	else{
 	     		// "All available units" (pos1 0) is refused just above because a pair needs one
 	     		// target, which also keeps "0" in f2 meaning only the sentinel. With no favorites
 	     		// the sentinel slot is overwritten rather than appended to, so no "0" pair
 	     		// remains.
 	     		if(f1.equals("0") && f2.equals("0")){
 	     			fav1.set(0, Integer.toString(pos));
 	     			fav2.set(0, Integer.toString(pos1));	     			
 	     		 // updates fav units in db
 	     			StringBuilder s1 = new StringBuilder();
 	  				StringBuilder s2 = new StringBuilder();
 	  				for(int i = 0; i < fav1.size(); i++){
 	  					s1.append(fav1.get(i) + " "); 
 	  					s2.append(fav2.get(i) + " "); 
 	    			}
 	  				f1 = s1.toString().trim();
 	  				f2 = s2.toString().trim();
 	  				mDbHelper.updateFavUnits(mRowId, f1, f2);
 	  				favunits = new String[fav1.size()];
 	  				for(int i = 0; i < fav1.size(); i++){
 	  		            favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];	  	  		            			  	  		            
 	  		        }
 	  				favu.setText(favunits[0]);
 	     		}
 	     		else{  
 	     			// Otherwise the pair is appended, duplicates included; the label still shows
 	     			// the first pair and fav_pos is left as it was.
 	     			fav1.add(Integer.toString(pos));
 	     			fav2.add(Integer.toString(pos1));
 	     		// updates fav units in db
  	  				StringBuilder s1 = new StringBuilder();
  	  				StringBuilder s2 = new StringBuilder();
  	  				for(int i = 0; i < fav1.size(); i++){
  	  					s1.append(fav1.get(i) + " "); 
  	  					s2.append(fav2.get(i) + " "); 
  	    			}
  	  				f1 = s1.toString().trim();
  	  				f2 = s2.toString().trim();
  	  				mDbHelper.updateFavUnits(mRowId, f1, f2);
  	  				favunits = new String[fav1.size()];
  	  				for(int i = 0; i < fav1.size(); i++){
  	  		            favunits[i] = units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))];	  	  		            			  	  		            
  	  		        }
  	  				favu.setText(favunits[0]);
 	     		}
 	     		Toast.makeText(this, "Added to favorite units", Toast.LENGTH_SHORT).show();
 	     		}
  			// The keyboard is hidden whatever the star press did.
  			InputMethodManager imm2 = (InputMethodManager)getSystemService(
	  					Context.INPUT_METHOD_SERVICE);
  			imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
  			break;
  			
  		// Refresh reruns the parse and convert with the current input and settings; in favorites
  		// mode it first refuses when there are no pairs.
  		case R.id.menu_refresh:
  			if(infavs == true){
  				if (favu.getText().toString().equals("No favorites")){         
  					Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
  				}
  				else if (!first_edit.getText().toString().equals("")){
  					String s = first_edit.getText().toString();
  					try {
  					boolean p = s.contains("/");
  					//Checks if its fractional value
  					if(p){
  						//Splits each side of the symbol if it is
  						String[] parts = s.split("/");
  						if (parts.length == 0) {
  							throw new NumberFormatException();
  						}
  						Double[] deci = new Double[parts.length];
  						//Changes to decimal and divides in order
  						for(int i = 0; i < parts.length; i++){
  							deci[i] = Double.parseDouble(parts[i]);
  							if(i==0)
  								cnum = deci[i];
  							else
  								cnum = cnum/deci[i];
  						}
  					}
  					//single value
  					else
  						cnum = Double.parseDouble(first_edit.getText().toString());
  					convert();
  					} catch (NumberFormatException e) {
  						Toast.makeText(energy.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
  					}
  				}
  				else{  			  
                    Toast.makeText(energy.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
  				}
  			}
  			else{
  			// Normal mode needs only a non-empty input; an empty box gets the blank-field toast.
  			if (!first_edit.getText().toString().equals("")){
				String s = first_edit.getText().toString();
				try {
				boolean p = s.contains("/");
				//Checks if its fractional value
				if(p){
					//Splits each side of the symbol if it is
					String[] parts = s.split("/");
					if (parts.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[parts.length];
					//Changes to decimal and divides in order
					for(int i = 0; i < parts.length; i++){
						deci[i] = Double.parseDouble(parts[i]);
						if(i==0)
							cnum = deci[i];
						else
							cnum = cnum/deci[i];
					}
				}
				//single value
				else
					cnum = Double.parseDouble(first_edit.getText().toString());
				convert();
				} catch (NumberFormatException e) {
					Toast.makeText(energy.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				}
			}
			else{  			  
                Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
  			}
  			InputMethodManager imm = (InputMethodManager)getSystemService(
  					Context.INPUT_METHOD_SERVICE);
  			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
  			break;   
  		case R.id.menu_share:   
  			//Share menu
  			Intent sintent = new Intent(android.content.Intent.ACTION_SEND);
  			sintent.setType("text/plain");
  			sintent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
  			// The amount is cnum passed through df even when prec is false, so with the default
  			// pattern 1234.5678 shows as 1,234.57, followed by the results text as displayed.
  			sintent.putExtra(android.content.Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit + " =" + "\n" + results.getText().toString());
  			startActivity(Intent.createChooser(sintent, "Share..."));   			
  			break;
  		case R.id.menu_clear:
  			// Clear resets only the views; cnum, the chosen units and the stored row are kept.
  			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);  		
  			break;
  		case R.id.menu_fav:
  			// Writes the new flag to the row first, then mirrors it in isFavorite so the next
  			// press toggles back.
  			if (isFavorite == 0){
  				mDbHelper.updateFav(mRowId, (long)1);
  				isFavorite = 1;
  				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
  			}
  			else{
  				mDbHelper.updateFav(mRowId, (long)0);
  				isFavorite = 0;
  				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
  			}
  			break;  			    			
  		default: handleMenu = false; 
  		}
  		return handleMenu;
  	}

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate before the activity is torn down.
        mDbHelper.close();
        super.onDestroy();
    }
}
