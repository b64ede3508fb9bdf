/*
 * Runs a force unit converter screen backed by one row of listDB, picked by the "id" extra of the
 * launching intent. onCreate restores that row's saved from and to units and its favorite unit
 * pairs, and the action bar drop-down switches between converting a chosen pair (or into every
 * unit) and converting a stored favorite pair. The convert view, the refresh item and, when the
 * input box is not empty, each choice dialog parse the input into cnum and call convert. convert
 * reads the shared fields pos, pos1, infavs, fav_pos, prec and df, shows the text in results, and
 * writes the use count, the unit positions and an event line back to the database. The star item
 * adds or removes favorite pairs and saves them as two space-separated index strings.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.app.Service;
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
 * All conversion state lives in fields, so every handler must set pos, pos1, fav_pos or infavs
 * before it calls convert, which reads them rather than taking arguments.
 */
public class force extends SherlockActivity {
     static final int DATE_DIALOG_ID = 0;
     static final int TIME_DIALOG_ID = 1;

     // view declarations
     private EditText first_edit;
     private EditText second_edit;
     private EditText third_edit;
     /**
      * results holds the converted text and shares its place with placeholder: convert shows
      * results and hides placeholder, while clearing and switching mode do the reverse.
      */
     private EditText results;
     private TextView first_text;
     private TextView second_text;
     private TextView third_text;
     private TextView unit_text;
     private TextView to_unit;
     private TextView precision_text;
     private TextView value_text;
     private TextView undo_button;
     private TextView placeholder;
     private TextView favu;
     private TextView date_view;
             
     /**
      * Database row of the item being converted. It is read once from the intent and used as the
      * key for every later read and update.
      */
     private long mRowId;
     /**
      * Favorite flag of the row, 0 or 1. It is kept in step with the database by the menu_fav item
      * so the next tap knows whether to add or remove.
      */
     private long isFavorite = 0;
     
     ArrayList<Long> myArr = new ArrayList<Long>();
     private TableLayout tlayout;
     
     /**
      * Shared preferences file holding the boolean theme_pref, which is read in onCreate and in
      * onCreateOptionsMenu.
      */
     private String PREF_FILE_NAME = "PrefFile";
     private Menu menu;
     /**
      * Opened in onCreate before any query and closed in onDestroy.
      */
     private listDB mDbHelper;
     
     /**
      * The last successfully parsed input value, in the source unit. A failed parse returns before
      * it changes, so it then keeps the previous value.
      */
     private double cnum;
     /**
      * Use counter from the used_num column. convert increments it before saving, so the field and
      * the database stay equal.
      */
     private long usenum;
     private String use_name;
     /**
      * Space-separated units indices of the favorite pairs' source units, as stored in from_fav.
      * When both f1 and f2 are the single string "0", the list is empty.
      */
     private String f1;
     /**
      * Space-separated to_units indices of the favorite pairs' target units, as stored in to_fav,
      * pairing position by position with f1.
      */
     private String f2;
     
     private int mYear;
     private int mMonth;
     private int mDay;
     private int mHour;
     private int mMinute;
     
     @Override
     protected void onCreate(Bundle savedInstanceState) {
          
        
          // The preference is read before super.onCreate because setTheme only takes effect when
          // it is called before the views are created.
          Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME,Context.MODE_PRIVATE).getBoolean("theme_pref", false);        
          
          // checks for theme preference
          if (theme_pref) {     
               // On Froyo or older the light theme with a dark bar is used for the dark
               // preference, and newer platforms get Theme_Sherlock.
               if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                    setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
               }
               else {
                    setTheme(R.style.Theme_Sherlock);
               }
          }
          
        
          // Runs after setTheme so the chosen theme applies to the activity.
          super.onCreate(savedInstanceState);
          
          // sets appropriate layout
          if (theme_pref) {
               // The dark layout goes with the dark theme. Both layouts must define every id
               // looked up below.
               setContentView(R.layout.layout_dark);
          }
          else {
               setContentView(R.layout.layout);
          }
          
          // These rows are final so the navigation callback can toggle them: cfrom and cto are the
          // unit pickers for single conversion, and favrow holds the favorite pair label.
          final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
          final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
          final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
          favu = (TextView) findViewById(R.id.TextView07);
          

          // action bar set up
          ActionBar actionBar = getSupportActionBar();
          // The list drop-down replaces the title, and selecting one of its entries calls
          // onNavigationItemSelected below.
          actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
          actionBar.setDisplayShowTitleEnabled(false);

          // views
          first_text = (TextView) findViewById(R.id.Question_text);
          third_text = (TextView) findViewById(R.id.upcoming);
          value_text = (TextView) findViewById(R.id.image_text);
          unit_text = (TextView) findViewById(R.id.TextView02);
          // This text is only a placeholder until the saved unit is read from the database further
          // down.
          unit_text.setText(units[0]);
          precision_text = (TextView) findViewById(R.id.TextView03);
          to_unit = (TextView) findViewById(R.id.TextView05);
          // pos1 is still 0 here, so this shows the "All available units" entry until the saved
          // value replaces it.
          to_unit.setText(to_units[pos1]);
          placeholder = (TextView) findViewById(R.id.image_placeholder);
          
          first_edit = (EditText) findViewById(R.id.question);
          
          results = (EditText) findViewById(R.id.results);
          
          tlayout = (TableLayout) findViewById(R.id.TableLayout05);
          
          // initialize db helper
          mDbHelper = new listDB(this);
          // The helper must be open before fetchDeck runs.
          mDbHelper.open();
          // get data from main list
          Bundle extras = getIntent().getExtras(); 
          // getLong yields 0 if the extras lack an "id" key, so the caller is expected to pass the
          // row id.
          mRowId = extras.getLong("id");   
          
          // startManagingCursor ties this cursor to the activity lifecycle, so it is not closed by
          // hand here.
          Cursor nCursor = mDbHelper.fetchDeck(mRowId);
          startManagingCursor(nCursor);
          isFavorite = (nCursor.getLong(nCursor.getColumnIndexOrThrow("fav")));
          usenum = (nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num")));
          use_name = (nCursor.getString(nCursor.getColumnIndexOrThrow("used")));
          // pos indexes units, while pos1 indexes to_units, where 0 means every unit and k means
          // units[k-1].
          pos = (nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit")));
          pos1 = (nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit")));
          unit_text.setText(units[pos]);
          to_unit.setText(to_units[pos1]);
          // Matches the initial prec = false, so the label and the output format agree.
          precision_text.setText("No formatting");
          
          // get favorite units from db
          f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
          f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));

          // split turns "14 22" into ["14", "22"] and "0" into ["0"]. The copy into an ArrayList
          // is needed because the fixed-size list from Arrays.asList would reject the add and
          // remove calls used by the favorite item.
          fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
          fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
          
          // Create ArrayAdapter for the navigation drop-down.
          SpinnerAdapter adapter = ArrayAdapter.createFromResource( 
          this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item); 
            
          // Define a new Listener object 
          ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() { 
               // Get the same strings provided for the drop-down's ArrayAdapter 
               String[] items = getResources().getStringArray(R.array.opt_menu); 
                 
               // Position 0 is single conversion and position 1 is favorite conversion. Both clear
               // the input and output so a result from the other mode is never left on screen.
               @Override 
               public boolean onNavigationItemSelected( 
                    int position, long id) { 
                  
                    switch (position) {                         
                         case 0:
                              // individual convert
                              cfrom.setVisibility(View.VISIBLE);
                              cto.setVisibility(View.VISIBLE);
                              favrow.setVisibility(View.GONE);
                              // With infavs false, convert uses pos and pos1 instead of the
                              // favorite pair at fav_pos.
                              infavs = false;
                              first_edit.setText("");
                              results.setText("");
                              results.setVisibility(View.GONE);
                              placeholder.setVisibility(View.VISIBLE);
                              break;
                         case 1:
                              // favorite convert
                              cfrom.setVisibility(View.GONE);
                              cto.setVisibility(View.GONE);
                              favrow.setVisibility(View.VISIBLE);
                              
                              // Both strings equal to "0" means the list is empty, so only the
                              // label changes and favunits keeps its previous content.
                              if (f1.equals("0") && f2.equals("0")) {
                                   favu.setText("No favorites");
                              }
                              
                              else {
                                   // Labels are rebuilt from the lists each time this mode is
                                   // opened. fav2 holds to_units positions, so it indexes to_units
                                   // directly: "14" and "23" give "kilonewton -> newton".
                                   favunits = new String[fav1.size()];
                                   
                                   for (int i = 0; i < fav1.size(); i++) {
                                   favunits[i] = (units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))]);
                                   }
                                  
                                   // Starts on the first pair, so convert and the label agree on
                                   // which pair is active.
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

                    // Returning true marks the selection as handled.
                    return true; 
               } 
          }; 
         // Set the action bar's drop down to use the Spinner...
         actionBar.setListNavigationCallbacks(adapter, callback);

          
          // Tapping the favorite label opens the pair chooser, or just explains how to add pairs
          // when the list is empty.
          favu.setOnClickListener(new View.OnClickListener() {
               public void onClick(View v) {
                    // Checks the label rather than f1 and f2. The label reads "No favorites"
                    // whenever the list is empty in this mode.
                    if (favu.getText().toString().equals("No favorites")) {
                         Toast.makeText(force.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
                         InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                         imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                    }
                    else {
                         favunitOptions();
                    }
               }
          });
          
          // Tapping the source unit opens the chooser that sets pos.
          unit_text.setOnClickListener(new View.OnClickListener() {
               public void onClick(View v) {
                    unitOptions();
               }
          });  
          
          // Tapping the target unit opens the chooser that sets pos1, including the all-units
          // entry.
          to_unit.setOnClickListener(new View.OnClickListener() {
               public void onClick(View v) {
                    tounitOptions();
               }
          });  
          
          // Tapping the precision label opens the chooser that sets prec and df.
          precision_text.setOnClickListener(new View.OnClickListener() {
               public void onClick(View v) {
                    precisionOptions();
               }
          });  
          
          
          // The placeholder view doubles as the convert button, since results takes its place
          // after a conversion.
          placeholder.setOnClickListener(new View.OnClickListener() {
               public void onClick(View v) {  
                    // Only an empty box is caught here. Whitespace or other text goes on to the
                    // parse and its error message.
                    if (first_edit.getText().toString().equals("")) 
                         Toast.makeText(force.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
                    else {
                         String s = first_edit.getText().toString();
                         boolean p = s.contains("/");
                      
                         // A slash makes the input a fraction, divided left to right: "3/4" gives
                         // 0.75 and "1/2/4" gives 0.125. A zero divisor yields Infinity or NaN,
                         // not an exception. Any part that is not a number makes
                         // Double.parseDouble throw NumberFormatException, and a message shows
                         // instead. split drops trailing empty strings, so "3/" reads as 3.
                         try {
                         if (p) {
                              String [] parts = s.split("/");
                              // Input of only slashes, such as "/" or "//", splits into an empty
                              // array. Without this throw the loop would be skipped and convert
                              // would run with the old cnum.
                              if (parts.length == 0) {
                                  throw new NumberFormatException();
                              }
                              Double [] deci = new Double[parts.length];
                              
                              for (int i = 0; i < parts.length; i++) {
                                   deci[i] = Double.parseDouble(parts[i]);
                                   if (i==0)
                                        cnum = deci[i];
                                   else
                                        cnum = cnum/deci[i];
                              }
                              
                         }
                         else {
                              cnum = Double.parseDouble(first_edit.getText().toString());
                         }
                         }
                         catch (NumberFormatException e) {
                              Toast.makeText(force.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                              return;
                         }
                         // convert is reached only after a parse that did not throw, so cnum holds
                         // the current input.
                         convert();
                         
                         // close keypad
                         InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                         // Hides the soft keyboard so the result rows are not covered.
                         imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                    }
               }
          });  
          
     }
     
     /**
      * Builds the result text from cnum and the shared fields, then logs the use. Each line is
      * cnum * values[from] / values[to], with values in newtons: 2 kilonewton (values[14] = 1000)
      * into newton (values[22] = 1) gives 2 * 1000 / 1 = 2000.
      */
     private void convert() {
          StringBuilder display = new StringBuilder();
          
          // In favorite mode with an empty list there is no pair to use, so nothing is displayed
          // or logged.
          if (infavs && f1.equals("0") && f2.equals("0")) {
               Toast.makeText(force.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
               return;
          }
          
          // This default source name is used in the event text unless the favorite branch replaces
          // it.
          from_unit = units[pos];
                    
               
               //if it's a favorite
               if (infavs) {
                    // fav1 entries index units directly, while fav2 entries are to_units positions
                    // and need the -1 to reach units and values. For the pair "14" and "23", the
                    // output line reads "newton: " followed by cnum * 1000 / 1.
                    from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
                    
                    if (prec) {
                         display.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " +
                              df.format((cnum*values[Integer.parseInt(fav1.get(fav_pos))]/values[Integer.parseInt(fav2.get(fav_pos))-1])) + "\n");
                    }
                    else {
                         display.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": " +
                              (cnum*values[Integer.parseInt(fav1.get(fav_pos))]/values[Integer.parseInt(fav2.get(fav_pos))-1]) + "\n");
                    }
       
               }
               //no favorites
               else {
                    if (prec) {
                              
                              // pos1 of 0 is the "All available units" entry, so one line is
                              // produced for each of the 38 units in units order.
                              if (pos1 == 0) {
                                   for (int i=0; i < units.length; i++) {
                                        display.append(units[i] + ": " +
                                                  (df.format((cnum*values[pos]/values[i])) + "\n"));
                                   }
                              }
                              else {
                                        // to_units is shifted by one against units and values, so
                                        // pos1 = 23 (newton) reads units[22] and values[22].
                                        display.append(units[pos1-1] + ": " +
                                                  (df.format((cnum*values[pos]/values[pos1-1])) + "\n"));
                              }
                    }
                    else {
                         
                         if (pos1 == 0) {
                              for (int i=0; i < units.length; i++) {
                                   // Without formatting, the double is concatenated as written by
                                   // Double.toString, so 2000 shows as "2000.0" and 0.000001 as
                                   // "1.0E-6".
                                   display.append(units[i] + ": " +
                                             ((cnum*values[pos]/values[i]) + "\n"));
                              }
                         }
                         else {
                                   display.append(units[pos1-1] + ": " +
                                             ((cnum*values[pos]/values[pos1-1]) + "\n"));
                         }
       
                    }
               }
              
          
          // populates event log         
          long epoch = (System.currentTimeMillis() / 1000); // gets epoch time in seconds
          // Pre-increment stores the new count, so the field and the used_num column both include
          // this conversion. The timestamp is in seconds.
          mDbHelper.updateUsed(mRowId, "times", epoch, ++usenum);
          // Saving pos and pos1 lets onCreate restore the same units the next time this row is
          // opened.
          mDbHelper.updatePosition(mRowId, pos, pos1);
          // Re-reads the row only for its name, then closes the cursor, because this cursor is not
          // managed by the activity.
          Cursor note = mDbHelper.fetchDeck(mRowId);
          String m_title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
          note.close();
          // The event stores the input as typed, such as "3/4", not the parsed cnum, followed by
          // the same lines shown in results.
          mDbHelper.createEvent(m_title, epoch, first_edit.getText().toString() + " " + from_unit + " equals:" + "\n" + (display.toString()), mRowId);
       
          // these are outside the if-else equation because they are common
          placeholder.setVisibility(View.GONE);
          // The same text goes to the log and to the screen, so the two always match.
          results.setText(display.toString());
          results.setVisibility(View.VISIBLE);
          
     }

     // inflates the action bar menu
     @Override
     public boolean onCreateOptionsMenu(Menu menu) {
     // Inflates the action bar items handled in onOptionsItemSelected.
     getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
          Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME,Context.MODE_PRIVATE).getBoolean("theme_pref", false);        
        
          //sets theme
          if (theme_pref) {
               // With the dark preference the refresh, favorite and favorite-unit icons are
               // swapped for their dark-theme variants.
               menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
               menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
               menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
          }
     // Returns the superclass result once the menu has been filled.
     return super.onCreateOptionsMenu(menu);
}
     
    // lets the user pick one of the favorite unit pairs
     public void favunitOptions() {
             
          // Shows favunits as a single-choice list. Picking an entry makes it the active pair and
          // converts again if the box has input.
          AlertDialog.Builder builder = new AlertDialog.Builder(this);
          builder.setTitle("Choose...");      
          // -1 starts the dialog with no entry checked, and the chosen index matches both favunits
          // and the fav1 and fav2 lists.
          builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int item) {
             // fav_pos must be set before convert runs, because convert reads the pair at this
             // index.
             fav_pos = item;
                  favu.setText(favunits[fav_pos]);
                  dialog.cancel();
                  
                  // Empty input only updates the selection, and the same fraction parse as the
                  // convert view follows.
                  if (!first_edit.getText().toString().equals("")) {
                       String s = first_edit.getText().toString();
                       try {
                       boolean p = s.contains("/");
                    
                       if (p) {
                            String [] parts = s.split("/");
                            if (parts.length == 0) {
                                throw new NumberFormatException();
                            }
                            Double [] deci = new Double[parts.length];
                            
                            for (int i = 0; i < parts.length; i++) {
                                 deci[i] = Double.parseDouble(parts[i]);
                                 if (i==0)
                                      cnum = deci[i];
                                 else
                                      cnum = cnum/deci[i];
                            }
                            
                       }
                       else {
                            cnum = Double.parseDouble(first_edit.getText().toString());
                       }
                       }
                       catch (NumberFormatException e) {
                            Toast.makeText(force.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                            return;
                       }
                       // Runs only after a parse that did not throw, because the catch block
                       // returns first.
                       convert();
                       // close keypad
                       InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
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
          // Lists to_units, so index 0 selects output in every unit and index k selects
          // units[k-1].
          builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int item) {
             // Stored as a to_units position, which is why convert subtracts one.
             pos1 = item;
                  to_unit.setText(to_units[pos1]);
                  dialog.cancel();
                  
                  if (!first_edit.getText().toString().equals("")) {
                       String s = first_edit.getText().toString();
                       try {
                       boolean p = s.contains("/");
                    
                       if (p) {
                            String [] parts = s.split("/");
                            if (parts.length == 0) {
                                throw new NumberFormatException();
                            }
                            Double [] deci = new Double[parts.length];
                            
                            for (int i = 0; i < parts.length; i++) {
                                 deci[i] = Double.parseDouble(parts[i]);
                                 if (i==0)
                                      cnum = deci[i];
                                 else
                                      cnum = cnum/deci[i];
                            }
                            
                       }
                       else {
                            cnum = Double.parseDouble(first_edit.getText().toString());
                       }
                       }
                       catch (NumberFormatException e) {
                            Toast.makeText(force.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                            return;
                       }
                       convert();
                       // close keypad
                       InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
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
          // Lists units, so the chosen index is used directly with units and values.
          builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int item) {
             pos = item;
                  // from_unit is set here as well as in convert, so the share text has the new
                  // name even if no conversion follows.
                  from_unit = units[pos];
                  unit_text.setText(from_unit);
                  dialog.cancel();
                  
                  if (!first_edit.getText().toString().equals("")) {
                       String s = first_edit.getText().toString();
                       try {
                       boolean p = s.contains("/");
                    
                       if (p) {
                            String [] parts = s.split("/");
                            if (parts.length == 0) {
                                throw new NumberFormatException();
                            }
                            Double [] deci = new Double[parts.length];
                            
                            for (int i = 0; i < parts.length; i++) {
                                 deci[i] = Double.parseDouble(parts[i]);
                                 if (i==0)
                                      cnum = deci[i];
                                 else
                                      cnum = cnum/deci[i];
                            }
                            
                       }
                       else {
                            cnum = Double.parseDouble(first_edit.getText().toString());
                       }
                       }
                       catch (NumberFormatException e) {
                            Toast.makeText(force.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                            return;
                       }
                       convert();
                       // close keypad
                       InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                       imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                  }
              }
          });
    AlertDialog alert = builder.create();
    alert.show();
     }
     public void precisionOptions() {
          
          // The order of these labels fixes the item numbers tested below: item 1 is 2 places, up
          // to item 9 at 10 places, then items 10, 11 and 12 are 15, 20 and 50 places.
          final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points",
          "4 decimal points", "5 decimal points", "6 decimal points",  "7 decimal points",
          "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", 
          "20 decimal points", "50 decimal points"};
     
          AlertDialog.Builder builder = new AlertDialog.Builder(this);
          builder.setTitle("Choose...");      
          builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int item) {
         precision_text.setText(items[item]);
         // Item 0 only turns formatting off. df keeps its last pattern and is still used by the
         // share item.
         if (item == 0)
              prec = false;
         if (item == 1) {
              prec = true;
              // Each '#' after the point allows one optional decimal, and "#,##0" adds grouping
              // with at least one integer digit: 1234.5678 becomes "1,234.57" and 2000 becomes
              // "2,000".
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
              // Fifteen optional decimal places.
              df = new DecimalFormat("#,##0.###############");
         }
         if (item == 11) {
              prec = true;
              // Twenty optional decimal places.
              df = new DecimalFormat("#,##0.####################");
         }
         if (item == 12) {
              prec = true;
              // Fifty optional decimal places.
              df = new DecimalFormat("#,##0.##################################################");
         }
         
                  // After the dialog closes, a non-empty input is converted again so the new
                  // precision shows at once.
                  dialog.cancel();
                  
                  if (!first_edit.getText().toString().equals("")) {
                       String s = first_edit.getText().toString();
                       try {
                       boolean p = s.contains("/");
                    
                       if (p) {
                            String [] parts = s.split("/");
                            if (parts.length == 0) {
                                throw new NumberFormatException();
                            }
                            Double [] deci = new Double[parts.length];
                            
                            for (int i = 0; i < parts.length; i++) {
                                 deci[i] = Double.parseDouble(parts[i]);
                                 if (i==0)
                                      cnum = deci[i];
                                 else
                                      cnum = cnum/deci[i];
                            }
                            
                       }
                       else {
                            cnum = Double.parseDouble(first_edit.getText().toString());
                       }
                       }
                       catch (NumberFormatException e) {
                            Toast.makeText(force.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                            return;
                       }
                       convert();
                       // close keypad
                       InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                       imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                  }
              }
          });
    AlertDialog alert = builder.create();
    alert.show();
     }
     
    /**
     * Index of the active favorite pair, shared by fav1, fav2 and favunits. It is reset to 0
     * whenever the labels are rebuilt in favorite mode.
     */
    private int fav_pos = 0;
    /**
     * fav1 holds units indices and fav2 holds to_units indices as strings. They are parallel
     * lists, so entry i of each forms one pair and they must always change together.
     */
    ArrayList <String> fav1 = new ArrayList<String>();
    ArrayList <String> fav2 = new ArrayList<String>();
   
    /**
     * True while the favorite entry of the drop-down is selected, which switches both convert and
     * the star item to their favorite branches.
     */
    private boolean infavs = false;
    /**
     * Labels shown by the pair chooser, in the "from -> to" form built from the two lists.
     */
    String [] favunits = {"No favorites"};

     @Override
     public boolean onOptionsItemSelected(MenuItem item) {
          // Stays false only for items not matched below.
          boolean handled = false;
          switch (item.getItemId()) {
               case R.id.menu_fav:
                    
                    // add to favorites
                    if (isFavorite == 0) {
                         mDbHelper.updateFav(mRowId, 1);
                         isFavorite = 1;
                         Toast.makeText(force.this, "Added to favorites", Toast.LENGTH_SHORT).show();
                         handled = true;
                    }
                 
                    else {
                         // remove from favorites
                         mDbHelper.updateFav(mRowId, 0);
                         isFavorite = 0;
                         Toast.makeText(force.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
                         handled = true;
                    }
                    break;
               case R.id.menu_share:
                    // Shares plain text through the system chooser. The input is formatted with df
                    // even when prec is off, so with the default pattern it shows at most two
                    // decimals.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");            
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything" );
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "" + df.format(cnum) + " " + from_unit + " =\n" + ((results.getText().toString())));
                    startActivity(Intent.createChooser(sendIntent, "Share..."));
                    handled = true;
                    break;    
                    
               // Clears the fields and restores the convert view. cnum and the unit choices are
               // left unchanged.
               case R.id.menu_clear:
                    first_edit.setText("");
                    results.setText("");
                    results.setVisibility(View.GONE);
                    placeholder.setVisibility(View.VISIBLE);       
                    handled = true;
                    break;
               case R.id.menu_refresh:
                    // allow convert for only favorites
                    if (infavs) {
                         // An empty favorite list is detected through the label, as in the favu
                         // click handler.
                         if (favu.getText().toString().equals("No favorites")) 
                              Toast.makeText(force.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
                         else {
                              if (first_edit.getText().toString().equals("")) 
                                   Toast.makeText(force.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
                              
                              // get new info then convert
                              else {
                                   String s = first_edit.getText().toString();
                                   try {
                                   boolean p = s.contains("/");
                                
                                   if (p) {
                                        String [] parts = s.split("/");
                                        if (parts.length == 0) {
                                            throw new NumberFormatException();
                                        }
                                        Double [] deci = new Double[parts.length];
                                        
                                        for (int i = 0; i < parts.length; i++) {
                                             deci[i] = Double.parseDouble(parts[i]);
                                             if (i==0)
                                                  cnum = deci[i];
                                             else
                                                  cnum = cnum/deci[i];
                                        }
                                        
                                   }
                                   else {
                                        cnum = Double.parseDouble(first_edit.getText().toString());
                                   }
                                   // Here convert runs inside the try, so a NumberFormatException
                                   // raised while it parses stored favorite indices also ends in
                                   // the same message.
                                   convert();
                                   }
                                   catch (NumberFormatException e) {
                                        Toast.makeText(force.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                                   }
                              }
                         }
                    }
                    
                    //allow for individual conversion
                    else {
                         if (first_edit.getText().toString().equals("")) 
                              Toast.makeText(force.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();     
                         
                         // get new info then convert
                         else {
                              String s = first_edit.getText().toString();
                              try {
                              boolean p = s.contains("/");
                           
                              if (p) {
                                   String [] parts = s.split("/");
                                   if (parts.length == 0) {
                                       throw new NumberFormatException();
                                   }
                                   Double [] deci = new Double[parts.length];
                                   
                                   for (int i = 0; i < parts.length; i++) {
                                        deci[i] = Double.parseDouble(parts[i]);
                                        if (i==0)
                                             cnum = deci[i];
                                        else
                                             cnum = cnum/deci[i];
                                   }
                                   
                              }
                              else {
                                   cnum = Double.parseDouble(first_edit.getText().toString());
                              }
                              convert();
                              }
                              catch (NumberFormatException e) {
                                   Toast.makeText(force.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                              }
                         }
                    }
                    // The keyboard is hidden after every refresh path, including the error ones.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
                    handled = true;
                    break;
                    
               case R.id.fav_unit:
                    
                    // remove the selected favorite unit pair
                    if (infavs) {
                         // With the "0" marker in place there is no pair to remove.
                         if (f1.equals("0") && f2.equals("0")) 
                              Toast.makeText(force.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
                         else {
                              // Removing the same index from both lists keeps the remaining pairs
                              // aligned.
                              fav1.remove(fav_pos);
                              fav2.remove(fav_pos);
                              
                              // An emptied list gets the "0" marker back, so it is saved and later
                              // split as ["0"], which the "0" checks recognise.
                              if (fav1.size() == 0 && fav2.size() == 0) {
                              fav1.add("0");
                              fav2.add("0");}
                              
                              // join each unit list into a space-separated string that will be saved in db
                              int i;
                              // Joins each list with spaces and trims the trailing one: ["14",
                              // "22"] becomes "14 22", the form onCreate splits again.
                              StringBuilder ff = new StringBuilder();
                              StringBuilder ff1 = new StringBuilder();
                              for(i =0; i< fav1.size(); i++){
                                   ff.append(fav1.get(i) + " ");
                                   ff1.append(fav2.get(i) + " ");
                              }
                              
                              f1 = (ff.toString().trim());
                              f2 = (ff1.toString().trim());
                              
                              // Sized to the new list. For the "0" marker no label is written into
                              // it, and the label switches to "No favorites" instead.
                              favunits = new String[fav1.size()];
                              
                              // update db with current favorites
                              mDbHelper.updateFavUnits(mRowId, f1, f2);
                              
                              
                              // When the list is empty, the label alone signals it to the other
                              // handlers.
                              if (f1.equals("0") && f2.equals("0")) {
                                   favu.setText("No favorites");
                              }
                              else {
                                   for (i = 0; i < fav1.size(); i++) {
                                   favunits[i] = (units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))]);
                                   }
                                   
                                   //reset view
                                   fav_pos = 0;
                                   // Shows the first remaining pair, matching the reset fav_pos.
                                   favu.setText(favunits[fav_pos]);
                              }
                              Toast.makeText(force.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
                         }
                    }
                    else {
                         
                         // add the current unit pair to favorites
                         if (pos1 == 0)
                              Toast.makeText(force.this, "For individual unit use only", Toast.LENGTH_SHORT).show();  
                         else {
                              // Adding is refused for pos1 0, so every pair added here has a
                              // target index of at least 1, which the -1 in convert needs. With an
                              // empty list the single "0" entry is overwritten instead of being
                              // appended to.
                              if (f1.equals("0") && f2.equals("0")) {
                                   // set replaces the marker, because add would leave "0" in front
                                   // as a pair of its own.
                                   fav1.set(0, Integer.toString(pos));
                                   fav2.set(0, Integer.toString(pos1));
                                   
                                   int i;
                                   StringBuilder ff = new StringBuilder();
                                   StringBuilder ff1 = new StringBuilder();
                                   for(i =0; i< fav1.size(); i++){
                                        ff.append(fav1.get(i) + " ");
                                        ff1.append(fav2.get(i) + " ");
                                   }
                                   
                                   f1 = (ff.toString().trim());
                                   f2 = (ff1.toString().trim());
                                   // update db
                                   mDbHelper.updateFavUnits(mRowId, f1, f2);
                                   
                                   favunits = new String[fav1.size()];
                                   for (i = 0; i < fav1.size(); i++) {
                                   favunits[i] = (units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))]);
                                   }
                                   
                                   
                                   // display
                                   favu.setText(favunits[0]);
                              }
                              
                              else {
                                   // Appends the current pair. There is no duplicate check, so the
                                   // same pair can be stored twice.
                                   fav1.add(Integer.toString(pos));
                                   fav2.add(Integer.toString(pos1));
                                   
                                   int i;
                                   StringBuilder ff = new StringBuilder();
                                   StringBuilder ff1 = new StringBuilder();
                                   for(i =0; i< fav1.size(); i++){
                                        ff.append(fav1.get(i) + " ");
                                        ff1.append(fav2.get(i) + " ");
                                   }
                                   
                                   f1 = (ff.toString().trim());
                                   f2 = (ff1.toString().trim());
                                   
                                   // update db
                                   mDbHelper.updateFavUnits(mRowId, f1, f2);
                                   
                                   // Labels are rebuilt for the grown list and the label shows the
                                   // first pair.
                                   favunits = new String[fav1.size()];
                                   for (i = 0; i < fav1.size(); i++) {
                                   favunits[i] = (units[Integer.parseInt(fav1.get(i))] + " -> " + to_units[Integer.parseInt(fav2.get(i))]);
                                   }
                                                                                       
                                   // display current favorite
                                   favu.setText(favunits[0]);
                              }
                              
                              Toast.makeText(force.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
                         }
                    }
                    
                    // imm was declared in the menu_refresh case. Switch cases share one scope, so
                    // the name is visible here but must be assigned before it is used.
                    imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

                    // Every branch of the star item counts as handled, including the ones that
                    // only show a message.
                    handled = true;
                    break;
                 
          }
        
          return handled;
     }  
     
     
     /**
      * Default pattern with two optional decimals, used by the share item until precisionOptions
      * replaces it.
      */
     private DecimalFormat df = new DecimalFormat("#,##0.##");
     /**
      * When true, convert formats each value with df. Otherwise it prints the raw double.
      */
     private boolean prec = false;
    
     String curr;
     
     /**
      * Order must match values entry for entry: units[i] is worth values[i] newtons, and the
      * indices stored in the database and in fav1 refer to this order.
      */
     String [] units = {"attonewton", "centinewton", "decigram-force", "decinewton",
               "dekagram-force", "dekanewton", "dyne", "exanewton", "femtonewton",
               "giganewton", "gram-force", "hectonewton", "joule/meter", "kilogram-force", "kilonewton",
               "kilopond", "kip", "meganewton", "megapond", "micronewton",
               "millinewton", "nanonewton", "newton", "ounce-force", "petanewton",
               "piconewton", "pond", "pound-force", "poundal", "sthene", "teranewton",
               "ton-force (long)", "ton-force (metric)", "ton-force (short)", "yoctonewton",
               "yottanewton", "zeptonewton", "zettanewton"};
                                                    
     /**
      * Same list as units with "All available units" in front, so to_units[k] equals units[k-1]
      * for k of 1 or more. pos1 and fav2 use this numbering.
      */
     String [] to_units = {"All available units", "attonewton", "centinewton", "decigram-force", "decinewton",
     "dekagram-force", "dekanewton", "dyne", "exanewton", "femtonewton",
     "giganewton", "gram-force", "hectonewton", "joule/meter", "kilogram-force", "kilonewton",
     "kilopond", "kip", "meganewton", "megapond", "micronewton",
     "millinewton", "nanonewton", "newton", "ounce-force", "petanewton",
     "piconewton", "pond", "pound-force", "poundal", "sthene", "teranewton",
     "ton-force (long)", "ton-force (metric)", "ton-force (short)", "yoctonewton",
     "yottanewton", "zeptonewton", "zettanewton"};

      //in newtons
     double [] values = {1e-18, 0.01, 0.0009806650000000001, 0.1, 0.0980665, 
     10, 0.00001, 1e18, 1e-15, 1e9,
     0.00980665, 100, 1, 9.80665, 1000,
     9.80665, 4448.2216, 1e6, 9806.65, 0.000001,
     0.001, 1e-9, 1, 0.27801385, 1e15,
     1e-12, 0.00980665, 4.4482216, 0.13825495, 1000,
     1e12, 9964.016384, 9806.65, 8896.4432, 1e-24,
     1e24, 1e-21, 1e21};

     /**
      * Index into units of the source unit, restored from the from_unit column.
      */
     private int pos=0;
     /**
      * Index into to_units of the target, where 0 means all units. It is restored from the to_unit
      * column.
      */
     private int pos1=0;
     /**
      * Field initializers run in textual order and units is declared above, so units[0] is already
      * set here.
      */
     private CharSequence from_unit = units[0];

     /**
      * Closes the database helper opened in onCreate before the activity is destroyed.
      */
     @Override
     protected void onDestroy() {
         mDbHelper.close();
         super.onDestroy();
     }
}
