/*
 * Converts a typed number between luminous intensity units such as candles, carcel units and
 * lumens per steradian, showing either one target unit or every unit at once. Each trigger of a
 * conversion (the placeholder tap, the four choice dialogs and refresh) parses the input text into
 * cnum and then calls convert. convert reads the shared pos, pos1, fav_pos, infavs, prec and df to
 * pick a factor row and build the result text. The action bar list switches between free unit
 * selection and a favorites mode driven by saved from/to pairs. onCreate opens the listDB helper
 * and loads this converter's row before any handler runs, and onDestroy closes it.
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
import com.actionbarsherlock.app.ActionBar.OnNavigationListener;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class illumination_intensity extends SherlockActivity {
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;

    //Basic variables
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	private TextView date_view;
	private TextView unit_text;
	private TextView favu;
	private TextView precision_text;
	private TextView value_text;
	private TextView to_unit;
	private TextView undo_button;
	private TextView placeholder;
	private TableLayout tlayout;
	private Menu menu;
	ArrayList<Long> myArr=new ArrayList<Long>();
	private listDB mDbHelper;
	/**
	 * Row key of this converter in listDB, taken from the launch Intent; every database read and
	 * write in this class targets it.
	 */
	private long mRowId;
	/**
	 * Mirror of the row's fav column: 0 when this converter is not a favorite, 1 when it is. The
	 * menu_fav item toggles it together with the database.
	 */
	private long isFavorite = 0;
	/**
	 * Use count loaded from used_num. convert pre-increments it before writing it back, so the
	 * first conversion after loading a count of 4 stores 5.
	 */
	private long usenum;
	private String use_name;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Pattern used when prec is true: grouping separators, at least one integer digit and up to
	 * two fraction digits with trailing zeros dropped, so 1234.5 prints as 1,234.5.
	 * precisionOptions replaces it, and the share item always uses it.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * When false, results print in Java's default double-to-string form instead of through df.
	 */
	private boolean prec=false;
	String curr;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
    
    //Units
    String[] units={"bougie decimal", "candle (German)", "candle (International)", "candle (pentane)", "candle (UK)", "carcel unit", "decimal candle", "hefner candle", "lumen (International)/steradian", "pentane candle (10 candle power)"};

	//Units with the included All option at the beginning
	String[] to_units={"All available units", "bougie decimal", "candle (German)", "candle (International)", "candle (pentane)", "candle (UK)", "carcel unit", "decimal candle", "hefner candle", "lumen (International)/steradian", "pentane candle (10 candle power)"};
    /**
     * Index into units of the source unit in normal mode. It also selects the factor row in
     * getNums and is saved as from_unit by convert.
     */
    private int pos=0;
	/**
	 * Index into to_units of the target. 0 means every unit, and any other value k maps to
	 * units[k-1] and factor column k-1, because to_units has the extra All entry in front.
	 */
	private int pos1=0;
    
    /**
     * Evaluated at construction while pos is still 0. convert and unitOptions overwrite it, and
     * the share item prints it.
     */
    private CharSequence from_unit = units[pos];
    
	//Current number
	private double cnum;
    
    //Favorites
	private int fav_pos=0;
	/**
	 * Parallel lists of saved favorite pairs: entry i of fav1 is a units index and entry i of fav2
	 * is the matching to_units index. A single "0" in both lists marks the empty list.
	 */
	ArrayList<String> fav1=new ArrayList<String>();
	ArrayList<String> fav2=new ArrayList<String>();
	/**
	 * Space-separated forms of fav1 and fav2 as stored in the from_fav and to_fav columns, for
	 * example "1 5" and "3 8" for two pairs. Both equal to "0" means no favorites. This cannot
	 * clash with a pair added here, because its to index is never 0.
	 */
	private String f1;
	private String f2;
	/**
	 * True while the favorites navigation item is selected. getNums and convert then take units
	 * from the selected pair instead of pos and pos1.
	 */
	private boolean infavs=false;
	/**
	 * Labels for the favorites dialog, each built as "from -> to" from the two lists.
	 */
	String[] favunits={"No favorites"};

	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// The theme has to be set before super.onCreate and setContentView so the inflated views
    	// pick it up. A true theme_pref selects the dark styles and the dark layout.
    	SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
  	  	Boolean theme_pref = settings.getBoolean("theme_pref", false);
    	if (theme_pref){
    		// On Froyo or older, the light theme with a dark action bar is used in place of the
    		// full dark theme.
    		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO){
    			setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
    		}else{
    			setTheme(R.style.Theme_Sherlock);
    		}
    	}
	    super.onCreate(savedInstanceState);
	    if (theme_pref){
	    	setContentView(R.layout.layout_dark);
	    }else{
		    setContentView(R.layout.layout);
	    }
	    
        // Rows holding the from and to selectors and the favorites selector. The navigation
        // callback shows one group and hides the other, so they are final for use inside the inner
        // class.
        final TableRow cfrom = (TableRow)findViewById(R.id.TableRow13);
        final TableRow cto = (TableRow)findViewById(R.id.TableRow03);
        final TableRow favrow = (TableRow)findViewById(R.id.TableRow07);
        favu=(TextView)findViewById(R.id.TextView07);

        final ActionBar actionBar = getSupportActionBar();
        // List navigation replaces the title with a drop-down filled from R.array.opt_menu. In the
        // callback below, position 0 is normal mode and position 1 is favorites mode.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setDisplayShowTitleEnabled(false);
        
        first_text = (TextView)findViewById(R.id.Question_text);
        
        third_text = (TextView)findViewById(R.id.upcoming);
        
        value_text = (TextView)findViewById(R.id.image_text);

		unit_text =  (TextView)findViewById(R.id.TextView02);
        //Setting text to be the first unit in the list
        unit_text.setText(units[0]);

        precision_text = (TextView)findViewById(R.id.TextView03);
        
		to_unit =  (TextView)findViewById(R.id.TextView05);
        //Setting text to be the All option
        to_unit.setText(to_units[pos1]);
		
		placeholder = (TextView)findViewById(R.id.image_placeholder);
		
		first_edit =  (EditText)findViewById(R.id.question);
		
        results =  (EditText)findViewById(R.id.results);
        
	    tlayout = (TableLayout)findViewById(R.id.TableLayout05);
        
		//Database
	    mDbHelper = new listDB(this);
	    // The helper must be open before fetchDeck below; onDestroy closes it.
	    mDbHelper.open();
	    
	    // Precondition: the launching Intent must carry a long extra named id. getExtras returns
	    // null for an Intent with no extras at all.
	    mRowId = getIntent().getExtras().getLong( "id" );
	    // Get this converter's row from the database
	    Cursor nCursor = mDbHelper.fetchDeck(mRowId);
	    // The activity manages this cursor's lifecycle along with its own, so it is not closed by
	    // hand here.
	    startManagingCursor(nCursor);

	    // Restore the row's state: favorite flag, use count, last-used name and the last from and
	    // to positions. convert writes these positions back after each conversion.
	    isFavorite = nCursor.getLong( nCursor.getColumnIndexOrThrow( "fav" ));
	    usenum = nCursor.getLong( nCursor.getColumnIndexOrThrow( "used_num" ));
	    use_name = nCursor.getString( nCursor.getColumnIndexOrThrow( "used" ));
	    pos = nCursor.getInt( nCursor.getColumnIndexOrThrow( "from_unit" ));
	    pos1 = nCursor.getInt( nCursor.getColumnIndexOrThrow( "to_unit" ));
	    unit_text.setText(units[pos]);
	    to_unit.setText(to_units[pos1]);
	    // The label matches prec starting false; a chosen precision is not restored in a new
	    // session.
	    precision_text.setText("No formatting");
	    f1 = nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
	    f2 = nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
	    // Split the stored strings into the parallel lists, so "1 5" becomes [1, 5]. An empty list
	    // is stored as "0" and so splits to a single "0" entry.
	    fav1 = new ArrayList<String>(Arrays.asList(f1.split(" ")));
	    fav2 = new ArrayList<String>(Arrays.asList(f2.split(" ")));

	    SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
	    OnNavigationListener callback = new OnNavigationListener() {
	    	// Get the same strings provided for the adapter to determine which item was selected
	        String[] items = getResources().getStringArray(R.array.opt_menu);

	    	@Override
	        public boolean onNavigationItemSelected(int position, long itemId) {
	            // Each mode switch clears the input and hides old results, since a result computed
	            // in one mode would not match the other mode's selection.
	            switch (position){
		            case 0:
		            	cfrom.setVisibility(View.VISIBLE);
		            	cto.setVisibility(View.VISIBLE);
		            	favrow.setVisibility(View.GONE);
		            	infavs=false;
	          	        first_edit.setText("");
		    	        results.setText("");
		            	results.setVisibility(View.GONE);
		            	placeholder.setVisibility(View.VISIBLE);
		            	break;
		            case 1:
		            	cfrom.setVisibility(View.GONE);
		            	cto.setVisibility(View.GONE);
		            	favrow.setVisibility(View.VISIBLE);
		            	// Labels are rebuilt only when a favorite exists. Selection resets to the
		            	// first pair so fav_pos points at a shown label.
		            	if (!(f1.equals("0")) || !(f2.equals("0"))){
		            		favunits = new String[fav1.size()];
		            		for (int i=0; i<fav1.size(); i++){
		            			// fav2 holds to_units indexes, so the label reads to_units here,
		            			// while convert reads units at that index minus one; both name the
		            			// same unit.
		            			favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
		            		}
		            		fav_pos = 0;
		            		favu.setText(favunits[fav_pos]);
		            	}else{
		            		favu.setText("No favorites");
		            	}
		            	first_edit.setText("");
		    	        results.setText("");
		            	results.setVisibility(View.GONE);
		            	placeholder.setVisibility(View.VISIBLE);
		            	infavs=true;
		            	break;
		        	default:
		        		break;
	            }	            
	            return true;
	        }
	    };
	    actionBar.setListNavigationCallbacks(adapter, callback);

	    favu.setOnClickListener(new OnClickListener(){
		      public void onClick(View v){
		    	  // The label text doubles as the empty-list flag. "No favorites" means there is
		    	  // nothing to pick, so a hint is shown and the keyboard dismissed instead of
		    	  // opening the dialog.
		    	  if (favu.getText().toString().equals("No favorites")){
		    		  Toast.makeText(illumination_intensity.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
					  InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					  imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    	  }else{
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

	    placeholder.setOnClickListener(new OnClickListener(){
		      public void onClick(View v){
		      // validInput shows its own message and returns false when the text fails to parse.
		      // Blank text passes it and is reported by the else branch below.
		      if (!validInput()) return;
	  		  if (!first_edit.getText().toString().equals("")){
			          /** The following code checks if the text
			           * entered in the edit box is a fraction. */

			          //Numbers are stored in the edit text as a string
			          String s = first_edit.getText().toString();
	
			          //Check for slash
			          boolean p = s.contains("/");
	
			          // Fractions are divided left to right: "3/4" gives 0.75 and "8/2/2" gives 2.
			          // As with any double division, a zero denominator yields Infinity, or NaN
			          // for "0/0", rather than an exception.
			          if (p){
			        	  //If there is a slash, assign variables to separate numerator and denominator
			        	  //and convert to decimal
				          String[] parts = s.split("/");
				          Double[] deci = new Double[parts.length];
				          for(int i=0; i<parts.length; i++){
				        	  deci[i] = Double.parseDouble(parts[i]);
				        	  if (i==0){
				        		  cnum = deci[i];
				        	  }else{
				        		  cnum = cnum/deci[i];
				        	  }
				          }
			          }else{
					        //If not a fraction, set the current number to the edit text value and convert to a decimal
					        cnum = Double.parseDouble(first_edit.getText().toString());
				      }
		    	        
			          // convert reads cnum, so every path above must set cnum first.
			          convert();
					  // Hide the soft keyboard so the results under it are visible.
					  InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					  imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    	  }else{
		    		  Toast.makeText(illumination_intensity.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		    	  }
	          }
	      });
	}
    
	/**
	 * Returns true for blank text so callers can give their own blank-field message. Otherwise
	 * every slash-separated piece must parse as a double. "/2" fails on its empty first piece,
	 * while "2/" passes because split drops the trailing empty piece, leaving the value 2.
	 */
	private boolean validInput(){
		String s = first_edit.getText().toString();
		if (s.equals("")) return true;
		try {
			// split removes trailing empty strings, so input made only of slashes gives an empty
			// array, which the loop below would accept without this check.
			if (s.split("/").length == 0) {
				throw new NumberFormatException();
			}
			for (String part : s.split("/")) Double.parseDouble(part);
		} catch (NumberFormatException e) {
			Toast.makeText(this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/**
	 * Returns the factors for the current source unit. Entry j is how many of units[j] equal one
	 * source unit, so a result is cnum times entry j. Example: with source candle (German), index
	 * 1, the entry for candle (International), index 2, is 1.0526315789474, so an input of 10
	 * gives about 10.526.
	 */
	private double[] getNums(){
        // Every case below replaces this array, so it only stands when the source index is outside
        // 0 to 9; it would then hold all zeros.
        double[] num = new double[units.length];

        //In favorites mode the factors follow the selected favorite's from unit
        int from = infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos;
        
        // Rows and columns follow the order of units. Rows 0, 2, 3, 6 and 8 are identical, so
        // those units convert one to one. Row 9 is exactly ten times that base row and row 5 is
        // 9.61 times it.
        switch(from){
        case 0:
        	num = new double[]{1, 0.95, 1, 1, 0.96, 0.10405827263267, 1, 1.1111111111111, 1, 0.1};
        	break;
        case 1:
        	num = new double[]{1.0526315789474, 1, 1.0526315789474, 1.0526315789474, 1.0105263157895, 0.10953502382387, 1.0526315789474, 1.1695906432749, 1.0526315789474, 0.10526315789474};
        	break;
        case 2:
        	num = new double[]{1, 0.95, 1, 1, 0.96, 0.10405827263267, 1, 1.1111111111111, 1, 0.1};
        	break;
        case 3:
        	num = new double[]{1, 0.95, 1, 1, 0.96, 0.10405827263267, 1, 1.1111111111111, 1, 0.1};
        	break;
        case 4:
        	num = new double[]{1.0416666666667, 0.98958333333334, 1.0416666666667, 1.0416666666667, 1, 0.10839403399237, 1.0416666666667, 1.1574074074074, 1.0416666666667, 0.10416666666667};
        	break;
        case 5:
        	num = new double[]{9.61, 9.1295, 9.61, 9.61, 9.2256, 1, 9.61, 10.677777777778, 9.61, 0.961};
        	break;
        case 6:
        	num = new double[]{1, 0.95, 1, 1, 0.96, 0.10405827263267, 1, 1.1111111111111, 1, 0.1};
        	break;
        // Hefner candle row: 0.9 times the base row, the reciprocal of the 1.1111111111111 found
        // in column 7 of the base row.
        case 7:
        	num = new double[]{0.9, 0.855, 0.9, 0.9, 0.864, 0.093652445369407, 0.9, 1, 0.9, 0.09};
        	break;
        case 8:
        	num = new double[]{1, 0.95, 1, 1, 0.96, 0.10405827263267, 1, 1.1111111111111, 1, 0.1};
        	break;
        case 9:
        	num = new double[]{10, 9.5, 10, 10, 9.6, 1.0405827263267, 10, 11.111111111111, 10, 1};
        	break;
        }
        
        return num;
	}
	
	/**
	 * Builds the result text from cnum and the factor row, shows it in place of the placeholder,
	 * and records the conversion in listDB. Callers must set cnum first. In favorites mode with
	 * nothing saved it returns early without touching the database.
	 */
	private void convert(){
		if (infavs && favu.getText().toString().equals("No favorites")){
			Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
			return;
		}
		//Builds the text of all displayed results
		StringBuilder builder = new StringBuilder();

		// getNums already follows the selected pair's source in favorites mode, so the factors
		// match the from_unit set below.
		double[] num = getNums();

    	from_unit = units[pos];
        	
    	/** Display the appropriate units with conversions based on what from unit position was selected */
    	if (infavs){
    		// The favorite's to index counts the All entry, so units and num are read at that
    		// index minus one. A stored 3 names candle (International), which is units[2].
    		from_unit = units[Integer.parseInt(fav1.get(fav_pos))];
    		if (prec){
	  	    	builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1]).
	  			append(": ").
	  			append(df.format(cnum*num[Integer.parseInt(fav2.get(fav_pos))-1])).append("\n");
    		}else{
	  	    	builder.append(units[Integer.parseInt(fav2.get(fav_pos))-1]).
	  			append(": ").
	  			append(cnum*num[Integer.parseInt(fav2.get(fav_pos))-1]).append("\n");
    		}
    	}else{
    		// prec selects df formatting or raw doubles; the two branches otherwise build the same
    		// lines.
    		if (prec){
    	  		// pos1 of 0 is the All entry and yields one line per unit, ten in total; any other
    	  		// value yields only the chosen unit.
    	  		if (pos1==0){
    		        for (int i=0; i<units.length; i++){
    		  	    	builder.append(units[i]).
    		  			append(": ").
    		  			append(df.format(cnum*num[i])).append("\n");
    		        }
    	  		}else{
    	  	    	builder.append(units[pos1-1]).
    	  			append(": ").
    	  			append(df.format(cnum*num[pos1-1])).append("\n");
    	  		}
    		}else{
    			if (pos1==0){
    				for (int i=0; i<units.length; i++){
    					builder.append(units[i]).
    					append(": ").
    					append(cnum*num[i]).append("\n");
    				}
    			}else{
    				builder.append(units[pos1-1]).
    				append(": ").
    				append(cnum*num[pos1-1]).append("\n");
    			}
    		}
    	}

		// Whole seconds since the epoch, used both as the last-used time and as the history
		// event's time.
		long date = System.currentTimeMillis() / 1000L;
	    // Timestamps are stored in seconds since the epoch. The use count goes up by one on each
	    // conversion.
	    mDbHelper.updateUsed(mRowId, "times", date, ++usenum);
	    // Persist the current selections so onCreate restores them next time. In favorites mode
	    // these are the normal-mode positions, not the pair.
	    mDbHelper.updatePosition(mRowId, pos, pos1);

	    // Re-read the row only for its name column, then close this cursor, since it is not
	    // managed like the one in onCreate.
	    Cursor note = mDbHelper.fetchDeck(mRowId);
	    String name = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
	    note.close();
	    // The history entry holds the raw input text, not cnum, so a fraction is logged as typed,
	    // e.g. "3/4 hefner candle equals:" followed by the result lines.
	    mDbHelper.createEvent(name, date, first_edit.getText().toString()+" "+from_unit+" equals:\n"+builder.toString(), mRowId);

	    // Swap the placeholder for the result box; the clear item and the mode switches reverse
	    // this.
	    placeholder.setVisibility(View.GONE);
	    //results text is the same as the string builder
	    results.setText(builder.toString());
	    results.setVisibility(View.VISIBLE);
	}
	
    /**
     * Inflates the converter menu and, under the dark theme preference, swaps three icons for
     * their dark drawables. The preference is read again here rather than kept from onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getSupportMenuInflater();
        inflater.inflate(R.menu.convert_menu, menu);
        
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
     * Lists the saved favorite pairs. Choosing one selects it and, when the input is non-empty and
     * valid, reconverts with the same fraction parsing as the placeholder tap. It relies on
     * favunits being rebuilt on entering favorites mode and on adding or removing a pair.
     */
    public void favunitOptions(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	// Passing -1 leaves no item pre-checked, so the current choice is not highlighted when the
    	// dialog opens.
    	builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	        fav_pos = item;
    	        favu.setText(favunits[fav_pos]);
    	        // The dialog closes on the first tap, so a single choice both selects and
    	        // converts.
    	        dialog.cancel();
    	        if (!validInput()) return;
			  	if (!first_edit.getText().toString().equals("")){
			  		        /** The following code checks if the text
							  * entered in the edit box is a fraction. */
							//Numbers are stored in the edit text as a string
							String s = first_edit.getText().toString();
							//Check for slash
							boolean p = s.contains("/");
							if (p){
								//If there is a slash, assign variables to separate numerator and denominator
								//and convert to decimal
								String[] parts = s.split("/");
								Double[] deci = new Double[parts.length];
								for(int i=0; i<parts.length; i++){
									deci[i] = Double.parseDouble(parts[i]);
									if (i==0){
									cnum = deci[i];
									}else{
										cnum = cnum/deci[i];
									  }
								  }
							}else{
								//If not a fraction, set the current number to the edit text value and convert to a decimal
								cnum = Double.parseDouble(first_edit.getText().toString());
							}
							convert();
							InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			  	}
    	    }
    	});
    	AlertDialog alert = builder.create();
    	alert.show();
    }
    
    /**
     * Chooses the target unit. Picking item 0 (All) makes convert list every unit. It reconverts
     * at once when there is valid input, using the same parsing steps.
     */
    public void tounitOptions(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	        pos1 = item;
    	        to_unit.setText(to_units[pos1]);
    	        dialog.cancel();
    	        if (!validInput()) return;
			  	if (!first_edit.getText().toString().equals("")){
			  		        /** The following code checks if the text
							  * entered in the edit box is a fraction. */
							//Numbers are stored in the edit text as a string
							String s = first_edit.getText().toString();
							//Check for slash
							boolean p = s.contains("/");
							if (p){
								//If there is a slash, assign variables to separate numerator and denominator
								//and convert to decimal
								String[] parts = s.split("/");
								Double[] deci = new Double[parts.length];
								for(int i=0; i<parts.length; i++){
									deci[i] = Double.parseDouble(parts[i]);
									if (i==0){
									cnum = deci[i];
									}else{
										cnum = cnum/deci[i];
									  }
								  }
							}else{
								//If not a fraction, set the current number to the edit text value and convert to a decimal
								cnum = Double.parseDouble(first_edit.getText().toString());
							}
							convert();
							InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			  	}
    	    }
    	});
    	AlertDialog alert = builder.create();
    	alert.show();
    }
    
    /**
     * Chooses the source unit. pos drives both the factor row in getNums and the unit name in the
     * logged result. It reconverts when the input is non-empty and valid.
     */
    public void unitOptions(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Choose...");
    	builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	        pos = item;
    	        from_unit = units[pos];
    	        unit_text.setText(from_unit);
    	        dialog.cancel();
    	        if (!validInput()) return;
			  	if (!first_edit.getText().toString().equals("")){
			  		        /** The following code checks if the text
							  * entered in the edit box is a fraction. */
							//Numbers are stored in the edit text as a string
							String s = first_edit.getText().toString();
							//Check for slash
							boolean p = s.contains("/");
							if (p){
								//If there is a slash, assign variables to separate numerator and denominator
								//and convert to decimal
								String[] parts = s.split("/");
								Double[] deci = new Double[parts.length];
								for(int i=0; i<parts.length; i++){
									deci[i] = Double.parseDouble(parts[i]);
									if (i==0){
									cnum = deci[i];
									}else{
										cnum = cnum/deci[i];
									  }
								  }
							}else{
								//If not a fraction, set the current number to the edit text value and convert to a decimal
								cnum = Double.parseDouble(first_edit.getText().toString());
							}
							convert();
							InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			  	}
    	    }
    	});
    	AlertDialog alert = builder.create();
    	alert.show();
    }

    /**
     * Offers result precision. Item 0 turns formatting off; items 1 to 12 install a DecimalFormat
     * with the matching number of optional fraction digits and then reconvert so the change shows
     * at once.
     */
    public void precisionOptions(){
    CharSequence[] items = new CharSequence[]{"No formatting",
    		"2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points",
    		"6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points",
    		"10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("Choose...");
    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int item) {
            // Labels and patterns are matched by position in items, so the label list and the if
            // chain below must stay in the same order.
            precision_text.setText(items[item]);
            if (item == 0){
            	prec = false;
            }
            if (item == 1){
            	prec = true;
            	// Item 1 keeps two fraction digits: 1234.5678 becomes 1,234.57. Extra digits are
            	// rounded away and trailing zeros are dropped.
            	df = new DecimalFormat("#,##0.##");
            }
            if (item == 2){
            	prec = true;
            	df = new DecimalFormat("#,##0.###");
            }
            if (item == 3){
            	prec = true;
            	df = new DecimalFormat("#,##0.####");
            }
            if (item == 4){
            	prec = true;
            	df = new DecimalFormat("#,##0.#####");
            }
            if (item == 5){
            	prec = true;
            	df = new DecimalFormat("#,##0.######");
            }
            if (item == 6){
            	prec = true;
            	df = new DecimalFormat("#,##0.#######");
            }
            if (item == 7){
            	prec = true;
            	df = new DecimalFormat("#,##0.########");
            }
            if (item == 8){
            	prec = true;
            	df = new DecimalFormat("#,##0.#########");
            }
            if (item == 9){
            	prec = true;
            	df = new DecimalFormat("#,##0.##########");
            }
            if (item == 10){
            	prec = true;
            	df = new DecimalFormat("#,##0.###############");
            }
            if (item == 11){
            	prec = true;
            	df = new DecimalFormat("#,##0.####################");
            }
            if (item == 12){
            	prec = true;
            	df = new DecimalFormat("#,##0.##################################################");
            }
            dialog.cancel();
            // The precision is applied before validation, so the setting sticks even when the
            // current input cannot be converted.
            if (!validInput()) return;
		  	if (!first_edit.getText().toString().equals("")){
		  		        /** The following code checks if the text
						  * entered in the edit box is a fraction. */
						//Numbers are stored in the edit text as a string
						String s = first_edit.getText().toString();
						//Check for slash
						boolean p = s.contains("/");
						if (p){
							//If there is a slash, assign variables to separate numerator and denominator
							//and convert to decimal
							String[] parts = s.split("/");
							Double[] deci = new Double[parts.length];
							for(int i=0; i<parts.length; i++){
								deci[i] = Double.parseDouble(parts[i]);
								if (i==0){
								cnum = deci[i];
								}else{
									cnum = cnum/deci[i];
								  }
							  }
						}else{
							//If not a fraction, set the current number to the edit text value and convert to a decimal
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
						convert();
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		  	}
        }
    });
    AlertDialog alert = builder.create();
    alert.show();
    }
    
    /**
     * Handles the converter menu: favorite toggle, share, clear, refresh, and adding or removing a
     * favorite unit pair. Each handled item returns true; any other item returns false for default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.menu_fav:
        	// The database and the isFavorite field are updated together, so the next tap toggles
        	// from the current state.
        	if (isFavorite==0){
        		//Add to favorites
                mDbHelper.updateFav(mRowId, 1);
                isFavorite = 1;
                Toast.makeText(illumination_intensity.this, "Added to favorites", Toast.LENGTH_SHORT).show();
        	}else{
        		//Remove from favorites
                mDbHelper.updateFav(mRowId, 0);
                isFavorite = 0;
                Toast.makeText(illumination_intensity.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
        	}
        	return true;
		case R.id.menu_share:
			Intent sendIntent = new Intent( android.content.Intent.ACTION_SEND );
			sendIntent.setType( "text/plain" );
			sendIntent.putExtra( android.content.Intent.EXTRA_SUBJECT, "Convert Everything" );
			// The input is repeated through df even when prec is false. Before any conversion,
			// cnum is still 0 and results is empty.
			sendIntent.putExtra( android.content.Intent.EXTRA_TEXT, df.format(cnum)+" "+from_unit+" =\n"+results.getText().toString() );
			startActivity( Intent.createChooser( sendIntent, "Share..." ) );
			return true;
        // Clear only resets the view; cnum, the selections and the stored history are left as they
        // are.
        case R.id.menu_clear:
	          first_edit.setText("");
	          results.setText("");
	          results.setVisibility(View.GONE);
	          placeholder.setVisibility(View.VISIBLE);
	          return true;
        // Refresh reconverts the current input. In favorites mode it first checks that a pair
        // exists and shows the same message convert would.
        case R.id.menu_refresh:
        	if (infavs){
        		if (favu.getText().toString().equals("No favorites")){
        			Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
        		}else{
        		  if (!first_edit.getText().toString().equals("")){
        			  if (validInput()){
        			  /** The following code checks if the text
        				  * entered in the edit box is a fraction. */
        				//Numbers are stored in the edit text as a string
        				String s = first_edit.getText().toString();
        				//Check for slash
        				boolean p = s.contains("/");
        				if (p){
        					//If there is a slash, assign variables to separate numerator and denominator
        					//and convert to decimal
        					String[] parts = s.split("/");
        					Double[] deci = new Double[parts.length];
        					for(int i=0; i<parts.length; i++){
        						deci[i] = Double.parseDouble(parts[i]);
        						if (i==0){
        						cnum = deci[i];
        						}else{
        							cnum = cnum/deci[i];
        						  }
        					  }
        				}else{
        					//If not a fraction, set the current number to the edit text value and convert to a decimal
        					cnum = Double.parseDouble(first_edit.getText().toString());
        				}
        				convert();
        			  }
        		  }else{
        			Toast.makeText(illumination_intensity.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
        	  	  }
        		}
        	}else{
			  if (!first_edit.getText().toString().equals("")){
				        if (validInput()){
				        /** The following code checks if the text
						  * entered in the edit box is a fraction. */
						
						//Numbers are stored in the edit text as a string
						String s = first_edit.getText().toString();

						//Check for slash
						boolean p = s.contains("/");

						if (p){
							//If there is a slash, assign variables to separate numerator and denominator
							//and convert to decimal
							String[] parts = s.split("/");
							Double[] deci = new Double[parts.length];
							for(int i=0; i<parts.length; i++){
								deci[i] = Double.parseDouble(parts[i]);
								if (i==0){
								cnum = deci[i];
								}else{
									cnum = cnum/deci[i];
								  }
							  }
						}else{
							//If not a fraction, set the current number to the edit text value and convert to a decimal
							cnum = Double.parseDouble(first_edit.getText().toString());
						}
						convert();
				        }
			  }else{
				Toast.makeText(illumination_intensity.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		  	  }
        	}
			// Hide the keyboard whichever branch ran.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        return true;
        // In favorites mode the star removes the selected pair; in normal mode it saves the
        // current pos and pos1 as a new pair.
        case R.id.fav_unit:
        if (infavs){
        	// Both strings being "0" is the empty-list marker, so there is nothing to remove.
        	if ((f1.equals("0")) && (f2.equals("0"))){
	        	Toast.makeText(illumination_intensity.this, "Nothing to remove", Toast.LENGTH_SHORT).show();
	        }else{
	    		// Remove the same index from both lists to keep the pairs aligned. fav_pos is
	    		// reset to 0 after the labels are rebuilt below.
	    		fav1.remove(fav_pos);
	    		fav2.remove(fav_pos);
	    		// Re-seed the "0" marker when the last pair goes, so the stored strings keep the
	    		// empty-list form that onCreate and the checks above expect.
	    		if ((fav1.size()==0) && (fav2.size()==0)){
	    			fav1.add("0");
	    			fav2.add("0");
	    		}
	    		StringBuilder builder1 = new StringBuilder();
	    		StringBuilder builder2 = new StringBuilder();
	    		for (int i = 0; i < fav1.size(); i++) {
	    			builder1.append(fav1.get(i)+" ");
	    			builder2.append(fav2.get(i)+" ");
	    		}
	    		// Join with single spaces and trim the trailing one: lists [1, 4] and [3, 9] are
	    		// stored as "1 4" and "3 9".
	    		f1 = builder1.toString().trim();
	    		f2 = builder2.toString().trim();
	    		favunits = new String[fav1.size()];
	    	    mDbHelper.updateFavUnits(mRowId, f1, f2);
	    		if ((f1.equals("0")) && (f2.equals("0"))){
	    			favu.setText("No favorites");
	    		}else{
	        		for (int i=0; i<fav1.size(); i++){
	        			favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
	        		}
	        		fav_pos = 0;
	        		favu.setText(favunits[fav_pos]);
	    		}
	    		Toast.makeText(illumination_intensity.this, "Removed from favorite units", Toast.LENGTH_SHORT).show();
	        }
        }else{
        	// A pair needs a single target unit, so All (pos1 of 0) cannot be saved. This also
        	// keeps a to index of 0 free to mark the empty list.
        	if (pos1==0){
        		Toast.makeText(illumination_intensity.this, "For individual unit use only", Toast.LENGTH_SHORT).show();
        	}else{
	        	// When only the marker is present, overwrite it in place instead of appending, so
	        	// the marker never sits beside a real pair.
	        	if ((f1.equals("0")) && (f2.equals("0"))){
	        		fav1.set(0, Integer.toString(pos));
	        		fav2.set(0, Integer.toString(pos1));
	        		StringBuilder builder1 = new StringBuilder();
	        		StringBuilder builder2 = new StringBuilder();
	        		for (int i = 0; i < fav1.size(); i++) {
	        			builder1.append(fav1.get(i)+" ");
	        			builder2.append(fav2.get(i)+" ");
	        		}
	        		f1 = builder1.toString().trim();
	        		f2 = builder2.toString().trim();
	        	    mDbHelper.updateFavUnits(mRowId, f1, f2);
	        		favunits = new String[fav1.size()];
	        		for (int i=0; i<fav1.size(); i++){
	        			favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
	        		}
	        		favu.setText(favunits[0]);
	        	}else{
	            	// Otherwise append. The selector still shows the first pair, favunits[0],
	            	// after adding.
	            	fav1.add(Integer.toString(pos));
	            	fav2.add(Integer.toString(pos1));
	        		StringBuilder builder1 = new StringBuilder();
	        		StringBuilder builder2 = new StringBuilder();
	        		for (int i = 0; i < fav1.size(); i++) {
	        			builder1.append(fav1.get(i)+" ");
	        			builder2.append(fav2.get(i)+" ");
	        		}
	        		f1 = builder1.toString().trim();
	        		f2 = builder2.toString().trim();
	        	    mDbHelper.updateFavUnits(mRowId, f1, f2);
	        		favunits = new String[fav1.size()];
	        		for (int i=0; i<fav1.size(); i++){
	        			favunits[i] = units[Integer.parseInt(fav1.get(i))]+" -> "+to_units[Integer.parseInt(fav2.get(i))];
	        		}
	        		favu.setText(favunits[0]);
	        	}
	        	Toast.makeText(illumination_intensity.this, "Added to favorite units", Toast.LENGTH_SHORT).show();
        	}
        }
			// The keyboard is hidden after either star action.
			InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        	return true;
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
