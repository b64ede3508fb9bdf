/*
 * Shows a converter screen that turns a typed number, or a slash-separated fraction, into values
 * in nine energy-per-mass-per-degree units, either for one chosen source and target or for a saved
 * list of favorite pairs. onCreate reads the listDB row named by the intent's "id" extra,
 * restoring the last source and target indices and two space-separated favorite strings. Each
 * dialog choice and menu action reparses the input into the shared field cnum and then calls
 * convert, which multiplies by a factor row from getNums, fills the results box and writes use
 * count, positions and an event record back to that row. The action bar list switches between the
 * normal mode and the favorites mode through the infavs flag, which convert reads to pick its
 * source and target.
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
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Keeps all screen state in fields that the click listeners and dialog callbacks read and write;
 * convert depends on cnum, pos, pos1, prec, df, infavs, fav_pos and the favorite lists being set
 * before it runs.
 */
public class entropy extends SherlockActivity {
	
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	    	
	/**
	 * Last value parsed from the input box. Each handler sets it just before calling convert, and
	 * the share action formats it again, so after the input is edited without converting it still
	 * holds the earlier value.
	 */
	private double cnum;
	
	 private EditText first_edit;
	 private EditText second_edit;
	 private EditText third_edit; 	
	 private EditText results;
     private TextView first_text;
     private TextView second_text;
     private TextView third_text;
     private TextView value_text;
     private TextView unit_text;
     private TextView to_unit;
     private TextView date_view;
     private TextView precision_text;
     private TableLayout tlayout;
     private TextView undo_button;
     private TextView placeholder;
 	 private TextView favu;
     private Menu menu;
     
     private int mYear;
     private int mMonth;
     private int mDay;
     private int mHour;
     private int mMinute;
     
 	 /**
 	  * Mirrors the row's fav column as 0 or 1; the favorite menu item flips it together with the
 	  * stored value.
 	  */
 	 private long isFavorite = 0;
 	    
 	 ArrayList<Long> myArr= new ArrayList<Long>();
 	 
 	 private long mRowId;
 	 private listDB mDbHelper;
 	 
 	 /**
 	  * Use count read from the row's used_num column; convert raises it in place before each
 	  * write, so repeated conversions count up from the stored value.
 	  */
 	 private long usenum;
 	 private String use_name;
 	 
 	 /**
 	  * Preferences file holding the theme flag that onCreate and onCreateOptionsMenu both read.
 	  */
 	 private String PREF_FILE_NAME= "PrefFile";    
     /**
      * Formatter used only while prec is true; it starts at two optional fraction digits, the same
      * pattern as the second precision choice, and precisionOptions replaces it.
      */
     private DecimalFormat df = new DecimalFormat("#,##0.##");
     /**
      * False means convert prints each product with plain double-to-string concatenation instead
      * of df.
      */
     private boolean prec = false;
     
     String curr;
     /**
      * Source units. An index into this array is what pos, the from_fav list and the positions
      * inside a getNums row all use.
      */
     String[] units = {"BTU/pound °F","BTU/pound °R","calorie/gram °C","CHU/pound °C","joule/kilogram K","joule/kilogram °C","kilocalorie/kilogram °C","kilojoule/kilogram K","kilojoule/kilogram °C"};
     /**
      * Target choices with an extra first entry meaning every unit, so a target index t here names
      * the same unit as units[t-1]; pos1 and the to_fav list hold indices into this array.
      */
     String[] to_units = {"All available units","BTU/pound °F","BTU/pound °R","calorie/gram °C","CHU/pound °C","joule/kilogram K","joule/kilogram °C","kilocalorie/kilogram °C","kilojoule/kilogram K","kilojoule/kilogram °C"};
     private int pos = 0;
     private int pos1 = 0;
     /**
      * Label of the source unit last used, placed in the event message and the shared text.
      */
     private CharSequence from_unit = units[0];
       
     /**
      * Index of the current favorite; fav1, fav2 and favunits are built in the same order, so one
      * index selects the matching entry in all three.
      */
     private int fav_pos = 0;
     /**
      * Space-separated index lists saved in the from_fav and to_fav columns. The pair "0" and "0"
      * marks an empty list; it cannot clash with a real entry because adding a favorite is refused
      * while pos1 is 0, so a real to_fav list never holds 0 alone.
      */
     private String f1;
     private String f2;
     /**
      * Split forms of f1 and f2, kept at equal length so position i of each forms one favorite
      * pair.
      */
     ArrayList<String> fav1 = new ArrayList<String>();
     ArrayList<String> fav2 = new ArrayList<String>();
     /**
      * True while the action bar list is on its second entry; convert then takes the favorite pair
      * instead of pos and pos1.
      */
     private boolean infavs = false;
     String[] favunits = {"No favorites"}; 
     
    
	  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
	  
	  // The theme is picked before super.onCreate and setContentView so the chosen style applies
	  // to every view inflated from the layout.
	  SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE);
	  Boolean theme_pref = settings.getBoolean("theme_pref",false);

	  if(theme_pref){
		  // At or below API level 8 the dark preference gives the light theme with a dark action
		  // bar rather than the fully dark one.
		  if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {  
			    setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		  } else {  
			    setTheme(R.style.Theme_Sherlock);
		  }  
	  } 
	 
      super.onCreate(savedInstanceState);
      
//Logic to set the content View depending on the theme chosen
        if(theme_pref){
            setContentView(R.layout.layout_dark);
        } else {
            setContentView(R.layout.layout);
        }
        
      // The source and target rows are shown in normal mode and the favorites row in favorites
      // mode; the navigation callback below toggles them.
      final TableRow cfrom = (TableRow) findViewById(R.id.TableRow13);
      final TableRow cto = (TableRow) findViewById(R.id.TableRow03);
      final TableRow favrow = (TableRow) findViewById(R.id.TableRow07);
      favu = (TextView) findViewById(R.id.TextView07);
      
      ActionBar actionBar = getSupportActionBar();
      // List navigation replaces the title; its entries come from R.array.opt_menu set up below.
      actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
      actionBar.setDisplayShowTitleEnabled(false);
      
      first_text = (TextView) findViewById(R.id.Question_text); 
      third_text = (TextView) findViewById(R.id.upcoming);
      value_text = (TextView) findViewById(R.id.image_text);
      unit_text = (TextView) findViewById(R.id.TextView02);
      // This default label is overwritten once the saved row is read below.
      unit_text.setText(units[0]);
	    
      precision_text = (TextView) findViewById(R.id.TextView03);
      to_unit = (TextView) findViewById(R.id.TextView05);
      to_unit.setText(to_units[pos1]);
	    
      placeholder = (TextView) findViewById(R.id.image_placeholder);
	    
      first_edit = (EditText)findViewById(R.id.question);
      results = (EditText) findViewById(R.id.results);
      tlayout = (TableLayout) findViewById(R.id.TableLayout05);
    
	    
    // The helper stays open for the activity's whole life, because convert and several menu
    // actions write to it, and is closed in onDestroy.
    mDbHelper = new listDB(this);
    mDbHelper.open();
    
    // The launching intent is expected to carry the row id under the key "id".
    Bundle extras = getIntent().getExtras();                   
    mRowId = extras.getLong("id");
    Cursor nCursor = mDbHelper.fetchDeck(mRowId);
    // Handing the cursor to the activity ties its deactivation and closing to the activity
    // lifecycle.
    startManagingCursor(nCursor);
	isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
	usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
	use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
	pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
	pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
	// The stored positions index the arrays directly, so they must lie in 0 to 8 for units and 0
	// to 9 for to_units.
	unit_text.setText(units[pos]);
	to_unit.setText(to_units[pos1]);
	// Matches prec starting as false.
	precision_text.setText("No formatting");
	f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
	f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
	// Splitting on single spaces gives one list entry per favorite. The empty marker "0" splits to
	// a one-element list, which the add action later overwrites in place instead of appending to.
	fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
	fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));
	
    SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);

     // Position 0 is the normal mode and position 1 the favorites mode. Both clear the input and
     // the results so a result from one mode is never left showing in the other.
     ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
 	    String[] items = getResources().getStringArray(R.array.opt_menu);

 		@Override
 	     public boolean onNavigationItemSelected(int itemPosition, long itemId) {
 	    	 switch(itemPosition){ 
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

 	    		 // Labels are rebuilt from the lists each time this mode opens, pairing
 	    		 // units[from] with to_units[to]. With fav1 [2, 4] and fav2 [5, 1] they read
 	    		 // "calorie/gram °C -> joule/kilogram K" and "joule/kilogram K -> BTU/pound °F".
 	    		 if(!(f1.equals("0") && f2.equals("0"))){
 	    		     favunits = new String[fav1.size()];
 	    			 for(int i=0; i<fav1.size(); i++){
 	    				 favunits[i] = units[Integer.parseInt(fav1.get(i))]+ " -> "+to_units[Integer.parseInt(fav2.get(i))];
 	    			 }
 	    			 // The shown label is the first entry, so the index is reset to match it.
 	    			 fav_pos = 0;
 	    			 favu.setText(favunits[0]);
 	    		 }
 	    		 else {
 	    			 // This exact text doubles as the empty marker that the favorites click
 	    			 // listener and the refresh action compare against.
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

 	favu.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
       	  // Whether any favorite exists is decided from the label text, not from the lists.
       	  if(favu.getText().toString().equals("No favorites")){
       		  	Toast.makeText(entropy.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
				InputMethodManager imm = (InputMethodManager)  getSystemService(Context.INPUT_METHOD_SERVICE);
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
 
        
	// The placeholder acts as the convert button. A parse failure shows a message and returns
	// before convert; by then the fraction loop may already have set cnum from the leading parts,
	// as with "3/x", but no result is shown or stored.
	placeholder.setOnClickListener(new View.OnClickListener() {
	public void onClick(View v) {
  			if(!first_edit.getText().toString().equals("")){

  		        
            //cast editable to string
                String s = first_edit.getText().toString();

  		        //tests if string is a fraction ie contains a /
  		        try {
  		        boolean p = s.contains("/");
  		            if (p){

  		                // Splits on '/' and divides left to right: "3/4/2" gives 3/4 = 0.75, then
  		                // 0.75/2 = 0.375. A trailing slash adds no part ("6/" gives 6). A leading
  		                // slash leaves an empty first part that parseDouble rejects, so a message
  		                // shows. A zero divisor gives Infinity or NaN, not an exception.
  		                String[] parts = s.split("/");
  		                // Input made only of slashes, such as "/" or "//", splits to an empty
  		                // array because split drops trailing empty strings, so it is reported as
  		                // an invalid number.
  		                if (parts.length == 0) {
  		                    throw new NumberFormatException();
  		                }

  		                //loop string creates double floats of each string part
  		                Double deci[] = new Double[parts.length];
  		                for (int i=0; i<parts.length; i++){
  		                    deci[i]=Double.parseDouble(parts[i]);
  		                    
  		                //checks split array for lenth of parts then divides repetitively to get true fraction value    
  		        	    	if (i==0){
  		                    	cnum = deci[i];
  		                    }
  		                    else {
  		                    	double part = deci[i];
  		                    	cnum = (cnum/part);
  		                    }
  		                }

  		            }
  		            else{
  		                // Double.parseDouble also accepts exponent forms such as "1e3" and ignores
  		                // surrounding whitespace.
  		                cnum = Double.parseDouble(first_edit.getText().toString());
  		            }
  		        } catch (NumberFormatException e) {
  		            Toast.makeText(entropy.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
  		            return;
  		        }
  				  	// Reached only after cnum was set without a parse error.
  				  	convert();
					InputMethodManager imm = (InputMethodManager)  getSystemService(Context.INPUT_METHOD_SERVICE);
				    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    }
			 else Toast.makeText(entropy.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
	  		 
	     }
         
	});
   }
    
    
    
    /**
     * Returns the multipliers that turn a value in units[from] into each unit, indexed like units,
     * so the input times entry i is the value in units[i]. The rows repeat because the nine units
     * fall into three scale groups: the calorie and BTU style ones, joule per kilogram, and
     * kilojoule per kilogram. Any from outside 0 to 8 returns the freshly made array of nine
     * zeros. Example: from 4, joule/kilogram K, entry 7 is 0.001, so 2500 becomes 2.5.
     */
    private double[] getNums(int from) {
		double num[] = new double[units.length];
    	switch (from){
		 case 0:
			 //BTU/pound °F	
			 double b_n0[] = {1, 1, 1, 1, 4186.8, 4186.8, 1, 4.1868, 4.1868};
			 num = b_n0;
		 break;
		 case 1:
			 //BTU/pound °R	
			 double b_n1[] = {1, 1, 1, 1, 4186.8, 4186.8, 1, 4.1868, 4.1868};
			 num = b_n1;
		 break;
		 case 2:
			 //calorie/gram °C
			 double b_n2[] = {1, 1, 1, 1, 4186.8, 4186.8, 1, 4.1868, 4.1868};
			 num = b_n2;

		 break;
		 case 3:
			 //CHU/pound °C
			 double b_n3[] = {1, 1, 1, 1, 4186.8, 4186.8, 1, 4.1868, 4.1868};
			 num = b_n3;

		 break;
		 case 4:
			 //joule/kilogram K
			 double b_n4[] = {0.0002388458966275,0.0002388458966275,0.0002388458966275,0.0002388458966275,1, 1, 0.0002388458966275, 0.001, 0.001};
			 num = b_n4;

		 break;
		 case 5:
			 //joule/kilogram °C
			 double b_n5[] = {0.0002388458966275,0.0002388458966275,0.0002388458966275,0.0002388458966275,1, 1, 0.0002388458966275, 0.001, 0.001};
			 num = b_n5;
		 break;
		 case 6:
			 //kilocalorie/kilogram °C
			 double b_n6[] = {1, 1, 1, 1, 4186.8, 4186.8, 1, 4.1868, 4.1868};
			 num = b_n6;

		 break;
		 case 7:
			 //kilojoule/kilogram K
			 double b_n7[] = {0.2388458966275,0.2388458966275,0.2388458966275,0.2388458966275,1000, 1000, 0.2388458966275, 1, 1};
			 num = b_n7;

		 break;
		 case 8:
			 //kilojoule/kilogram °C
			 double b_n8[] = {0.2388458966275,0.2388458966275,0.2388458966275,0.2388458966275,1000, 1000, 0.2388458966275, 1, 1};
			 num = b_n8;

		 break;
	  
	 }
	return num;
}

    
    /**
     * Builds the result text from cnum and the selected units, records the conversion against the
     * row, then shows the text; callers must set cnum first. In favorites mode the pair at fav_pos
     * replaces pos and pos1 for the lookup, but updatePosition below still saves pos and pos1.
     */
    private void convert() {
    	StringBuilder builder = new StringBuilder();
    	// This array is replaced at once by the row from getNums.
    	double num[] = new double[units.length];
		 num = getNums(pos);
	  	from_unit = units[pos];
		
		if(infavs){
			
			// Returns before any database write, so an empty favorites list leaves the use count
			// unchanged.
			if(f1.equals("0") && f2.equals("0")){
				Toast.makeText(entropy.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				return;
			}
			// fav1 entries are units indices and fav2 entries are to_units indices, hence the
			// minus one below. With fav1 [2], fav2 [5] and cnum 2 the factor is getNums(2)[4] =
			// 4186.8 and the line reads "joule/kilogram K: 8373.6".
			from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
			num = getNums(Integer.parseInt(fav1.get(fav_pos)));
		
			// With prec set, df rounds half-even to its digit limit and adds grouping, so 8373.6
			// prints as "8,373.6" in an English locale; without it the double's own text is used,
			// which switches to exponent form below 0.001, as in 2.388458966275E-4.
			if(prec) {
				builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": "+ df.format(cnum*num[Integer.parseInt(fav2.get(fav_pos))-1])+"\n");
			}
			else {
				builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1] + ": "+ cnum*num[Integer.parseInt(fav2.get(fav_pos))-1]+"\n");
			}
		}
			
		else {
			if(prec) {
				   // Target 0 lists all nine units, one line each, in the order of units.
				   if(pos1==0){
				  	 for (int i=0; i<units.length; i++){
						  	 builder.append(units[i] + ": "+ df.format(cnum*num[i])+"\n");
					 }
				   }
				   else {
					   // Subtracting one maps the to_units index to the matching units index.
					   builder.append(units[pos1-1] + ": "+ df.format(cnum*num[pos1-1])+"\n");
				   }
			}
			else {
				 if(pos1==0){
				  	 for (int i=0; i<units.length; i++){
						  	builder.append(units[i] + ": "+ cnum*num[i]+"\n");
					 }
				   }
				   else {
					   builder.append(units[pos1-1] + ": "+ cnum*num[pos1-1]+"\n");
				   }
				
			}
		}

    	 // Seconds since the epoch; the same stamp goes to the use record and the event record.
    	 long time_stamp = System.currentTimeMillis()/1000;   
    	 // Adds one to usenum and writes it as the use count.
    	 mDbHelper.updateUsed(mRowId, "times", time_stamp, ++usenum);
    	 
    	 // Stored so the next onCreate restores the same source and target.
    	 mDbHelper.updatePosition(mRowId, pos, pos1);
    	 
    	 // The row is read again only for its name; this cursor is not managed by the activity, so
    	 // it is closed here.
    	 Cursor note = mDbHelper.fetchDeck(mRowId);
    	 String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
    	 note.close();
    	 
    	 // The message starts with the raw input text, so a fraction appears exactly as typed.
    	 String event_msg = first_edit.getText().toString()+" "+ from_unit+" equals:\n"+builder.toString();
    	 mDbHelper.createEvent(title, time_stamp, event_msg, mRowId);
    	 
 		// Results replace the placeholder until clear or a mode change brings it back.
 		placeholder.setVisibility(View.GONE);
 		results.setText(builder.toString());
		results.setVisibility(View.VISIBLE);
		
    }
    
    

    /**
     * Inflates the menu and, under the dark preference, swaps three icons for their dark-theme
     * versions.
     */
    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
          getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
          
          SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE);
          Boolean theme_pref = settings.getBoolean("theme_pref",false);
          if(theme_pref){
              menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
              menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
              menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
          } 

          return super.onCreateOptionsMenu(menu);
    }
  
    /**
     * Lists the favorite labels with nothing preselected; choosing one makes it current and, when
     * the input is not empty, reconverts at once with the same parsing as the placeholder button.
     */
    public void favunitOptions(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
      	builder.setTitle("Choose...");
     
        builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                	// The chosen index selects the same pair in fav1 and fav2 because favunits was
                	// built in their order.
                	fav_pos = item;
                	favu.setText(favunits[fav_pos]);
                    dialog.cancel();
                    // A parse failure returns before convert and before the keyboard is hidden.
                    if(!first_edit.getText().toString().equals("")){
        		        
                        //cast editable to string
                            String s = first_edit.getText().toString();
                                            
              		        //tests if string is a fraction ie contains a /
              		        boolean p = s.contains("/");
              		            try {
              		            if (p){

              		            	String[] parts = s.split("/");
              		            	if (parts.length == 0) {
              		            		throw new NumberFormatException();
              		            	}

              		                    //loop string creates double floats of each string part
              		                    Double deci[] = new Double[parts.length];
              		                    for (int i=0; i<parts.length; i++){
              		                    	deci[i]=Double.parseDouble(parts[i]);
              		                        
              		                    //checks split array for lenth of parts then divides repetitively to get true fraction value    
              		        		    	if (i==0){
              		                        	cnum = deci[i];
              		                        }
              		                        else {
              		                        	double part = deci[i];
              		                        	cnum = (cnum/part);
              		                        }
              		                    }

              		            }
              		            else{
              		                cnum = Double.parseDouble(first_edit.getText().toString());
              		            }
              		            } catch (NumberFormatException e) {
              		            	Toast.makeText(entropy.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
              		            	return;
              		            }
              		            convert();
        					InputMethodManager imm = (InputMethodManager)  getSystemService(Context.INPUT_METHOD_SERVICE);
        				    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			       	  }
                }
            });
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    /**
     * Lets the user pick a target; choice 0 makes convert list every unit, and the result is
     * recomputed at once when input exists.
     */
    public void tounitOptions(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
      	builder.setTitle("Choose...");
        builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                	// Stored as a to_units index, so convert subtracts one for any choice above 0.
                	pos1 = item;
                	to_unit.setText(to_units[pos1]);
                    dialog.cancel();
                    if(!first_edit.getText().toString().equals("")){
        		        
                        //cast editable to string
                            String s = first_edit.getText().toString();
                                            
              		        //tests if string is a fraction ie contains a /
              		        boolean p = s.contains("/");
              		            try {
              		            if (p){

              		            	String[] parts = s.split("/");
              		            	if (parts.length == 0) {
              		            		throw new NumberFormatException();
              		            	}

              		                    //loop string creates double floats of each string part
              		                    Double deci[] = new Double[parts.length];
              		                    for (int i=0; i<parts.length; i++){
              		                    	deci[i]=Double.parseDouble(parts[i]);
              		                        
              		                    //checks split array for lenth of parts then divides repetitively to get true fraction value    
              		        		    	if (i==0){
              		                        	cnum = deci[i];
              		                        }
              		                        else {
              		                        	double part = deci[i];
              		                        	cnum = (cnum/part);
              		                        }
              		                    }

              		            }
              		            else{
              		                cnum = Double.parseDouble(first_edit.getText().toString());
              		            }
              		            } catch (NumberFormatException e) {
              		            	Toast.makeText(entropy.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
              		            	return;
              		            }
              		            convert();
        					InputMethodManager imm = (InputMethodManager)  getSystemService(Context.INPUT_METHOD_SERVICE);
        				    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			       	  }
                }
            });
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    /**
     * Lets the user pick the source unit and reconverts at once when input exists.
     */
    public void unitOptions(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
      	builder.setTitle("Choose...");
        builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                	pos = item;
                	// Set here for the label; convert sets it again from pos before building its
                	// text.
                	from_unit = units[item];
                	unit_text.setText(from_unit);
                    dialog.cancel();
                    if(!first_edit.getText().toString().equals("")){
        		        
                        //cast editable to string
                            String s = first_edit.getText().toString();
                                            
              		        //tests if string is a fraction ie contains a /
              		        boolean p = s.contains("/");
              		            try {
              		            if (p){

              		                String[] parts = s.split("/");
              		                if (parts.length == 0) {
              		                    throw new NumberFormatException();
              		                }

              		                    //loop string creates double floats of each string part
              		                    Double deci[] = new Double[parts.length];
              		                    for (int i=0; i<parts.length; i++){
              		                    	deci[i]=Double.parseDouble(parts[i]);
              		                        
              		                    //checks split array for lenth of parts then divides repetitively to get true fraction value    
              		        		    	if (i==0){
              		                        	cnum = deci[i];
              		                        }
              		                        else {
              		                        	double part = deci[i];
              		                        	cnum = (cnum/part);
              		                        }
              		                    }

              		            }
              		            else{
              		                cnum = Double.parseDouble(first_edit.getText().toString());
              		            }
              		            } catch (NumberFormatException e) {
              		            	Toast.makeText(entropy.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
              		            	return;
              		            }
              		            	convert();
        					InputMethodManager imm = (InputMethodManager)  getSystemService(Context.INPUT_METHOD_SERVICE);
        				    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			       	  }
                }
            });
        AlertDialog alert = builder.create();
        alert.show();
}

/**
 * Items 1 to 9 allow 2 to 10 fraction digits and items 10, 11 and 12 allow 15, 20 and 50. Every
 * digit after the point is an optional '#', so trailing zeros never print: 2.5 under three digits
 * prints "2.5". Item 0 only clears prec and leaves df as it was.
 */
public void precisionOptions(){
	
    final CharSequence[] items = {"No formatting","2 decimal points","3 decimal points","4 decimal points","5 decimal points","6 decimal points","7 decimal points","8 decimal points","9 decimal points","10 decimal points","15 decimal points","20 decimal points","50 decimal points"};

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
  	builder.setTitle("Choose...");
    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	precision_text.setText(items[item]);
            	// The item values are disjoint, so exactly one of these branches runs for each
            	// choice.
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

                dialog.cancel();
                if(!first_edit.getText().toString().equals("")){
    		        
                    //cast editable to string
                        String s = first_edit.getText().toString();
                                        
          		        //tests if string is a fraction ie contains a /
          		        boolean p = s.contains("/");
          		            try {
          		            if (p){

          		                String[] parts = s.split("/");
          		                if (parts.length == 0) {
          		                    throw new NumberFormatException();
          		                }

          		                    //loop string creates double floats of each string part
          		                    Double deci[] = new Double[parts.length];
          		                    for (int i=0; i<parts.length; i++){
          		                    	deci[i]=Double.parseDouble(parts[i]);
          		                        
          		                    //checks split array for lenth of parts then divides repetitively to get true fraction value    
          		        		    	if (i==0){
          		                        	cnum = deci[i];
          		                        }
          		                        else {
          		                        	double part = deci[i];
          		                        	cnum = (cnum/part);
          		                        }
          		                    }

          		            }
          		            else{
          		                cnum = Double.parseDouble(first_edit.getText().toString());
          		            }
          		            } catch (NumberFormatException e) {
          		            	Toast.makeText(entropy.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
          		            	return;
          		            }
          		            	convert();
    					InputMethodManager imm = (InputMethodManager)  getSystemService(Context.INPUT_METHOD_SERVICE);
    				    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		       	  }
            }
        });
    AlertDialog alert = builder.create();
    alert.show();
}
 

/**
 * Handles the action bar menu; every handled item returns true and any other id returns false.
 */
public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
        
       // Unlike the dialog callbacks, convert sits inside the try here, so a NumberFormatException
       // raised while convert parses a stored favorite index also ends in the invalid-number
       // message.
       case R.id.menu_refresh:
     	 	if(infavs){
     	 		// Compares the label text against the marker, as the favorites click listener
     	 		// does.
     	 		if(favu.getText().toString().equals("No favorites")){
			       		  	Toast.makeText(entropy.this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
     	 		}
     	 		else {
		       	  if(!first_edit.getText().toString().equals("")){
	      		        
                      //cast editable to string
                          String s = first_edit.getText().toString();
                                          
                	        //tests if string is a fraction ie contains a /
                	        boolean p = s.contains("/");
                	            try {
                	            if (p){

                	            	String[] parts = s.split("/");
                	            	if (parts.length == 0) {
                	            		throw new NumberFormatException();
                	            	}

                	                    //loop string creates double floats of each string part
                	                    Double deci[] = new Double[parts.length];
                	                    for (int i=0; i<parts.length; i++){
                	                    	deci[i]=Double.parseDouble(parts[i]);
                	                        
                	                    //checks split array for lenth of parts then divides repetitively to get true fraction value    
                	        		    	if (i==0){
                	                        	cnum = deci[i];
                	                        }
                	                        else {
                	                        	double part = deci[i];
                	                        	cnum = (cnum/part);
                	                        }
                	                    }

                	            }
                	            else{
                	                cnum = Double.parseDouble(first_edit.getText().toString());
                	            }
                	            convert();
                	            } catch (NumberFormatException e) {
                	            	Toast.makeText(entropy.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
                	            }
	      		    }
				   	  else {
				       	Toast.makeText(entropy.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				   	  }
     	 		}
        	}
        	else {
  	 		if(!first_edit.getText().toString().equals("")){
  		        
                //cast editable to string
                    String s = first_edit.getText().toString();
                                    
      		        //tests if string is a fraction ie contains a /
      		        boolean p = s.contains("/");
      		            try {
      		            if (p){

      		            	String[] parts = s.split("/");
      		            	if (parts.length == 0) {
      		            		throw new NumberFormatException();
      		            	}

      		                    //loop string creates double floats of each string part
      		                    Double deci[] = new Double[parts.length];
      		                    for (int i=0; i<parts.length; i++){
      		                    	deci[i]=Double.parseDouble(parts[i]);
      		                        
      		                    //checks split array for lenth of parts then divides repetitively to get true fraction value    
      		        		    	if (i==0){
      		                        	cnum = deci[i];
      		                        }
      		                        else {
      		                        	double part = deci[i];
      		                        	cnum = (cnum/part);
      		                        }
      		                    }

      		            }
      		            else{
      		                cnum = Double.parseDouble(first_edit.getText().toString());
      		            }
      		            convert();
      		            } catch (NumberFormatException e) {
      		            	Toast.makeText(entropy.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
      		            }
  		    }
		   	  else {
		       	Toast.makeText(entropy.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		   	  }
  	 		}
	  		  
        	// Runs after every refresh branch, including parse failures and blank input.
        	InputMethodManager imm = (InputMethodManager)  getSystemService(Context.INPUT_METHOD_SERVICE);
		    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			return true;
       
        // Resets only the input and the display; cnum, pos, pos1 and the precision choice keep
        // their values.
        case R.id.menu_clear:
        	first_edit.setText("");
		  	results.setText("");
		  	results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return true;
        
        case R.id.menu_fav:
        	// Flips the row's favorite flag in the database and in the field together so they stay
        	// equal.
        	if(isFavorite == 0){
            	mDbHelper.updateFav(mRowId, 1);
            	isFavorite = 1;
            	Toast.makeText(entropy.this, "Added to favorites", Toast.LENGTH_SHORT).show();
			}
			else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
            	Toast.makeText(entropy.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
        	return true;    
        
        // In favorites mode this removes the current pair; in normal mode it adds the current
        // source and target as a new pair.
        case R.id.fav_unit:
        	if(infavs){
                  if(f1.equals("0") && f2.equals("0")){
                  	Toast.makeText(entropy.this, "Nothing to remove", Toast.LENGTH_SHORT).show();

                  }
                  else {
                  	// Removes the pair at fav_pos from both lists so they stay aligned; with
                  	// from_fav "2 4", to_fav "5 1" and fav_pos 0 the saved strings become "4" and
                  	// "1".
                  	fav1.remove(fav_pos);
                  	fav2.remove(fav_pos);
                  	// Empty lists get the "0" entries back so the saved strings read "0" and "0",
                  	// the empty marker.
                  	if(fav1.size()==0 && fav2.size() ==0){
                  		fav1.add("0");
                      	fav2.add("0");
                  	}
                  	StringBuilder builder1 = new StringBuilder();
                    StringBuilder builder2 = new StringBuilder();
                	for(int i=0; i<fav1.size(); i++){
                		builder1.append(fav1.get(i)+" ");
                		builder2.append(fav2.get(i)+" ");
                	}
                	// Joining with spaces and trimming gives the same format that onCreate splits.
                	f1 = builder1.toString().trim();
                	f2 = builder2.toString().trim();
                	favunits = new String[fav1.size()];
                	// Saved at once, so the removal survives even without a later conversion.
                	mDbHelper.updateFavUnits(mRowId, f1, f2);
                	if(!(f1.equals("0") && f2.equals("0"))){
                		for(int i=0; i<fav1.size(); i++){
     	    				 favunits[i] = units[Integer.parseInt(fav1.get(i))]+ " -> "+to_units[Integer.parseInt(fav2.get(i))];
     	    			 }
	    				 // The index returns to the first entry because the removed position may
	    				 // now be past the end.
	    				 fav_pos = 0;
                		 favu.setText(favunits[fav_pos]);

                	}
                	else {
                		 favu.setText("No favorites");
                	}
                	Toast.makeText(entropy.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
                  }
        		
        	}
        	else {
        		  // A favorite needs one target, so the all-units choice is refused.
        		  if(pos1 == 0){
	                  Toast.makeText(entropy.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
        		  }
        		  else {
        			  // The first favorite overwrites the marker entry in place instead of
        			  // appending, so no "0" pair is left beside it.
        			  if(f1.equals("0") && f2.equals("0")){
        				  fav1.set(0,Integer.toString(pos));
        				  fav2.set(0,Integer.toString(pos1));
 	                	StringBuilder builder1 = new StringBuilder();
 	                    StringBuilder builder2 = new StringBuilder();
 	                	for(int i=0; i<fav1.size(); i++){
 	                		builder1.append(fav1.get(i)+" ");
 	                		builder2.append(fav2.get(i)+" ");
 	                	}
 	                	f1 = builder1.toString().trim();
 	                	f2 = builder2.toString().trim();
 	                	mDbHelper.updateFavUnits(mRowId, f1, f2);
                    	favunits = new String[fav1.size()];
 	       	    		for(int i=0; i<fav1.size(); i++){
 	       					 favunits[i] = units[Integer.parseInt(fav1.get(i))]+ " -> "+to_units[Integer.parseInt(fav2.get(i))];
 	       				 }
	       				 // The label shows the first pair while fav_pos keeps its value.
	       				 favu.setText(favunits[0]);
 	                }
 	                else {
 	                	// Appended without checking for an identical pair, so the same pair can be
 	                	// stored more than once.
 	                	fav1.add(Integer.toString(pos));
                     	fav2.add(Integer.toString(pos1));
 	                	StringBuilder builder1 = new StringBuilder();
 	                    StringBuilder builder2 = new StringBuilder();
 	                	for(int i=0; i<fav1.size(); i++){
 	                		builder1.append(fav1.get(i)+" ");
 	                		builder2.append(fav2.get(i)+" ");
 	                	}
 	                	f1 = builder1.toString().trim();
 	                	f2 = builder2.toString().trim();
 	                	mDbHelper.updateFavUnits(mRowId, f1, f2);
 	                	favunits = new String[fav1.size()];
 	       	    		for(int i=0; i<fav1.size(); i++){
 	       					 favunits[i] = units[Integer.parseInt(fav1.get(i))]+ " -> "+to_units[Integer.parseInt(fav2.get(i))];
 	       				 }
	       				 favu.setText(favunits[0]);
 	                }
        			  Toast.makeText(entropy.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
        		  }
        	}
        	
        	InputMethodManager imm2 = (InputMethodManager)  getSystemService(Context.INPUT_METHOD_SERVICE);
    	    imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            return true;
        
        

        // The shared text formats cnum with df even when prec is false, so the number shows at
        // most the digits of the last chosen precision, two by default, while the result lines
        // keep their own format.
        case R.id.menu_share:
        	   Intent i = new Intent(android.content.Intent.ACTION_SEND);
               i.setType("text/plain");
               i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
               i.putExtra(android.content.Intent.EXTRA_TEXT, ""+df.format(cnum)+" "+ from_unit +" =\n"+results.getText().toString());
               startActivity(Intent.createChooser(i, "Share..."));
            return true;
      
      
        // Returning false lets the default menu handling run for any other item.
        default:
            return false;

    }
}


     @Override
     protected void onDestroy() {
         // Closes the helper opened in onCreate before the activity is torn down.
         mDbHelper.close();
         super.onDestroy();
     }
  }
