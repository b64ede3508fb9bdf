/*
 * Runs an angle converter screen tied to one saved converter record in listDB, chosen by the "id"
 * intent extra. onCreate restores that record's favorite flag, use count and last from/to unit
 * positions. It then wires the unit, target-unit and precision labels to choice dialogs, and the
 * placeholder to a convert action. Every one of those triggers parses the input field into cnum,
 * as a plain number or a slash fraction, before calling convert. convert multiplies cnum by a row
 * of factors from getNums, shows the text, and writes the use count, unit positions and a history
 * event back to the database. The menu re-runs the conversion, toggles the favorite, shares the
 * last result or clears the screen.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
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

public class angles extends SherlockActivity{

	String curr;
	private Menu menu;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Use count read from the record at start. convert pre-increments it before each database
	 * write, so every conversion counts as one use, including one triggered by a dialog choice.
	 */
	private long usenum;
	/**
	 * Favorite flag mirrored from the fav column, where 0 means not a favorite. The fav menu item
	 * flips it and the database together so the two stay in step.
	 */
	private long isFavorite = 0;
	private String use_name;
    private TextView first_text, second_text, third_text, value_text, unit_text, date_view, placeholder, to_unit, undo_button;
    private TextView precision_text;
    private EditText first_edit, second_edit, third_edit, results;
    private TableLayout tlayout;
    private String PREF_FILE_NAME = "PrefFile";
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
    /**
     * Last successfully parsed input. Only the parse blocks set it, before each convert call, and
     * the share action formats it, so text edited afterwards is not reflected until the next
     * parse.
     */
    private double cnum;
    /**
     * Pattern with grouping commas and up to two decimals; '#' digits drop trailing zeros, so
     * 180.0 prints as "180". convert uses it only when prec is true, but the share action always
     * uses it.
     */
    private DecimalFormat df = new DecimalFormat("#,##0.##");
    /**
     * When false, convert prints raw double text such as "180.0"; precisionOptions sets it.
     */
    private boolean prec = false;
	private listDB mDbHelper;
	private long mRowId;
	
	/**
	 * Order matters: the rows and columns in getNums follow this order, and its case numbers are
	 * indices into this array.
	 */
	String[] units = {"circle", "degree", "grad", "mil", "minute",
			"octant", "percent of full circle", "quadrant", "radian", "revolution", "right angle",
			"second", "sextant", "sign", "turn"};
	
	/**
	 * Same list shifted by one, with "All available units" at index 0. So pos1 == 0 means list
	 * every unit, and any other pos1 maps to units[pos1 - 1].
	 */
	String[] to_units = {"All available units", "circle", "degree", "grad", "mil", "minute",
			"octant", "percent of full circle", "quadrant", "radian", "revolution", "right angle",
			"second", "sextant", "sign", "turn"};

	private CharSequence from_unit = units[0];
	/**
	 * pos indexes units (the from unit) and pos1 indexes to_units (the target); onCreate
	 * overwrites both from the stored record.
	 */
	private int pos = 0, pos1 = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set theme
        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        // The theme has to be applied before super.onCreate and setContentView so the views
        // inflate with it; the same preference picks the dark layout below.
        Boolean theme_pref = settings.getBoolean("theme_pref", false);
        if(theme_pref == true){
	        // On API level 8 and lower the light theme with a dark action bar is applied; newer
	        // versions get Theme_Sherlock.
	        if(android.os.Build.VERSION.SDK_INT<=android.os.Build.VERSION_CODES.FROYO){
	    	    setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	        }else{
	        	setTheme(R.style.Theme_Sherlock);
	        }
        }
        super.onCreate(savedInstanceState);
        if(theme_pref == true){
        	setContentView(R.layout.layout_dark);
        }else{
        	setContentView(R.layout.layout);
        }
		// The span covers the whole word, so the entire action bar title is drawn with the given
		// typeface.
		SpannableString s = new SpannableString("Angles");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		final ActionBar actionBar = getSupportActionBar();

       
		actionBar.setTitle(s);

        first_text = (TextView) findViewById(R.id.Question_text);	
    	third_text = (TextView) findViewById(R.id.upcoming);	
        value_text = (TextView) findViewById(R.id.image_text);
        unit_text  = (TextView) findViewById(R.id.TextView02);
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
        
        // The activity expects an "id" extra; mRowId is then used for every later database read
        // and write.
        mRowId = getIntent().getExtras().getLong("id");
        
      	Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // The activity now manages this cursor's lifecycle, which is why it is not closed here,
        // unlike the one in convert.
        startManagingCursor(nCursor);
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        // These positions are the ones convert saved through updatePosition, so the screen reopens
        // on the last unit pair used.
        pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
        pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
        
        unit_text.setText(units[pos]);
        to_unit.setText(to_units[pos1]);
        // Matches the initial prec == false.
        precision_text.setText("No formatting");

        
        unit_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            unitOptions();
            }
        });

        precision_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            precisionOptions();
            }
        });
        to_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            tounitOptions();
            }
        });
        
		// The placeholder view acts as the convert button; convert hides it and shows results in
		// its place. The same parse-then-convert block is repeated in each dialog handler and in
		// the refresh menu item.
		placeholder.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View view) {
        		// Only an exactly empty field is rejected here. Whitespace-only input reaches
        		// parseDouble, which trims it to empty and throws, showing the invalid-number
        		// toast instead.
        		if(!first_edit.getText().toString().equals("")){
    				String s = first_edit.getText().toString();
    				boolean p;
    				p = s.contains("/");
    				try{
    				if(p == true){
    				    // Fraction input: divide the first part by each following part
    				    String[] parts = s.split("/");
    				    // Input made only of slashes, such as "/" or "//", splits into an empty
    				    // array because trailing empty strings are dropped, so it is sent down the
    				    // same invalid-number path.
    				    if (parts.length == 0) {
    				        throw new NumberFormatException();
    				    }
    				    Double[] deci = new Double[parts.length];
    				    for(int l = 0; l < parts.length; l++){
    				    	// For example, "3/4/2" gives 3 / 4 / 2 = 0.375. A part that is not a
    				    	// number, including the empty first part from a leading "/", shows a
    				    	// message instead. A trailing "/" adds
    				    	// nothing, because split drops trailing empty strings. A zero divisor
    				    	// gives Infinity or NaN rather than an exception.
    				    	deci[l] = Double.parseDouble(parts[l]);
    				    	if(l == 0){
    				    		cnum = deci[l];
    				    	}else{
    				    		cnum = cnum / deci[l];
    				    	}
    				    }
    				}else{
    			    	// parseDouble also accepts forms such as "1e3", "-2.5" and "NaN".
    			    	cnum = Double.parseDouble(first_edit.getText().toString());
    				}
    				}catch(NumberFormatException e){
    					Toast.makeText(angles.this, "Please enter a valid number",
    							Toast.LENGTH_SHORT).show();
    					// cnum may keep a value assigned before the bad part, but convert is not
    					// called, so the results and the database stay unchanged.
    					return;
    				}
        			convert();

            		// The keyboard is hidden only after a successful conversion.
            		InputMethodManager imm = (InputMethodManager)getSystemService(
            				INPUT_METHOD_SERVICE);
            		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        		}else{
        			Toast.makeText(angles.this, "One or more required fields is blank",
                            Toast.LENGTH_SHORT).show();
        		}
        	}
        });
    }
    // Factors converting one unit of units[pos] into each entry of units
    private double[] getNums(){
    	double[] num = new double[units.length];
    	// Each row holds how many units[x] make one units[pos]. Example: for pos 1 (degree),
    	// column 8 (radian) is 0.017453292519943, so 90 degrees gives about 1.5708 radians.
    	// Circle, revolution and turn share one row (cases 0, 9, 14), as do quadrant and right
    	// angle (7, 10). A pos outside 0 to 14 matches no case and leaves the zero-filled array
    	// created above.
    	switch(pos){
    	case 0:
    		num = new double[] {
    				1, 360, 400, 6400, 21600, 8, 100, 4, 6.2831853071796, 1, 4, 1296000, 6, 12, 1
    		};
    		break;
    	case 1:
    		num = new double[] {
    				0.0027777777777778, 1, 1.1111111111111, 17.777777777778, 60, 0.022222222222222, 0.27777777777778, 0.011111111111111, 0.017453292519943, 0.0027777777777778, 0.011111111111111, 3600, 0.016666666666667, 0.033333333333333, 0.0027777777777778
    		};
    		break;
    	case 2:
    		num = new double[] {
    				0.0025, 0.9, 1, 16, 54, 0.02, 0.25, 0.01, 0.015707963267949, 0.0025, 0.01, 3240, 0.015, 0.03, 0.0025
    		};
    		break;
    	case 3:
    		num = new double[] {
    				0.00015625, 0.05625, 0.0625, 1, 3.375, 0.00125, 0.015625, 0.000625, 0.00098174770424681, 0.00015625, 0.000625, 202.5, 0.0009375, 0.001875, 0.00015625
    		};
    		break;
    	case 4:
    		num = new double[] {
    				0.000046296296296296, 0.016666666666667, 0.018518518518519, 0.2962962962963, 1, 0.00037037037037037, 0.0046296296296296, 0.00018518518518519, 0.00029088820866572, 0.000046296296296296, 0.00018518518518519, 60, 0.00027777777777778, 0.00055555555555556, 0.000046296296296296
    		};
    		break;
    	case 5:
    		num = new double[] {
    				0.125, 45, 50, 800, 2700, 1, 12.5, 0.5, 0.78539816339745, 0.125, 0.5, 162000, 0.75, 1.5, 0.125
    		};
    		break;
    	case 6:
    		num = new double[] {
    				0.01, 3.6, 4, 64, 216, 0.08, 1, 0.04, 0.062831853071796, 0.01, 0.04, 12960, 0.06, 0.12, 0.01
    		};
    		break;
    	case 7:
    		num = new double[] {
    				0.25, 90, 100, 1600, 5400, 2, 25, 1, 1.5707963267949, 0.25, 1, 324000, 1.5, 3, 0.25
    		};
    		break;
    	case 8:
    		num = new double[] {
    				0.1591549430919, 57.295779513082, 63.661977236758, 1018.5916357881, 3437.7467707849, 1.2732395447352, 15.91549430919, 0.63661977236758, 1, 0.1591549430919, 0.63661977236758, 206264.8062471, 0.95492965855137, 1.9098593171027, 0.1591549430919
    		};
    		break;
    	case 9:
    		num = new double[] {
    				1, 360, 400, 6400, 21600, 8, 100, 4, 6.2831853071796, 1, 4, 1296000, 6, 12, 1
    		};
    		break;
    	case 10:
    		num = new double[] {
    				0.25, 90, 100, 1600, 5400, 2, 25, 1, 1.5707963267949, 0.25, 1, 324000, 1.5, 3, 0.25
    		};
    		break;
    	case 11:
    		num = new double[] {
    				0.0000007716049382716, 0.00027777777777778, 0.00030864197530864, 0.0049382716049383, 0.016666666666667, 0.0000061728395061728, 0.00007716049382716, 0.0000030864197530864, 0.0000048481368110954, 0.0000007716049382716, 0.0000030864197530864, 1, 0.0000046296296296296, 0.0000092592592592593, 0.0000007716049382716
    		};
    		break;
    	case 12:
    		num = new double[] {
    				0.16666666666667, 60, 66.666666666667, 1066.6666666667, 3600, 1.3333333333333, 16.666666666667, 0.66666666666667, 1.0471975511966, 0.16666666666667, 0.66666666666667, 216000, 1, 2, 0.16666666666667
    		};
    		break;
    	case 13:
    		num = new double[] {
    				0.083333333333333, 30, 33.333333333333, 533.33333333333, 1800, 0.66666666666667, 8.3333333333333, 0.33333333333333, 0.5235987755983, 0.083333333333333, 0.33333333333333, 108000, 0.5, 1, 0.083333333333333
    		};
    		break;
    	case 14:
    		num = new double[] {
    				1, 360, 400, 6400, 21600, 8, 100, 4, 6.2831853071796, 1, 4, 1296000, 6, 12, 1
    		};
    		break;
    	}
    return num;
    	
    }

    private void convert(){
    	
    		StringBuilder builder = new StringBuilder();
    		
    		// The factors depend on pos, so pos must be set before this call, and cnum must
    		// already hold the parsed input.
    		double[] num = getNums();
    			from_unit = units[pos];

    				// prec chooses df-formatted numbers or raw double text. Example: cnum 2, pos 7
    				// (quadrant), pos1 2 (degree in to_units) reads num[1] = 90 and appends "180
    				// degree" with df or "180.0 degree" without.
    				if(prec == true){
    					if(pos1 == 0){
    					// With pos1 0, all 15 units are listed, one per line.
    					for(int x = 0; x < units.length; x++){
    		    			builder.append(df.format(cnum * num[x]) + " " + units[x] + "\n");
    		    		}
    					}else{
        	    			builder.append(df.format(cnum * (num[pos1-1])) + " " + units[pos1-1] + "\n");
    					}
    		    	}else if(prec == false){
    					if(pos1 == 0){
    					for(int x = 0; x < units.length; x++){
    		    			builder.append((cnum * num[x]) + " " + units[x] + "\n");
    		    		}
    					}else{
	        	    			builder.append((cnum * (num[pos1-1])) + " " + units[pos1-1] + "\n");
    					}
    		    	}
    		// Timestamp in whole seconds, shared by the used-time update and the history event so
    		// both carry the same value.
    		long newtime = System.currentTimeMillis()/1000;
    		// usenum is pre-incremented, so the stored count includes this use.
    		mDbHelper.updateUsed(mRowId, "times", newtime, (++usenum));
    		// onCreate reads these saved positions back on the next launch.
    		mDbHelper.updatePosition(mRowId, pos, pos1);
    		// The record is re-read only for its name, which titles the history entry. This cursor
    		// is not managed, so it is closed right away.
    		Cursor note = mDbHelper.fetchDeck(mRowId);
    		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
    		note.close();
			// The event stores the input as typed, for example "3/4", rather than the parsed cnum,
			// followed by the result lines.
			mDbHelper.createEvent(title, newtime, first_edit.getText().toString() +
					" " + from_unit + " equals:\n" + builder.toString(),
					mRowId);
        	// Swaps the placeholder for the results field; menu_clear reverses this.
        	placeholder.setVisibility(TextView.GONE);
        	results.setText(builder.toString());
        	results.setVisibility(TextView.VISIBLE);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.card_menu, menu);
        // Reads the same theme preference as onCreate so the refresh and favorite icons match the
        // dark layout.
        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        Boolean theme_pref = settings.getBoolean("theme_pref", false);
        if(theme_pref == true){
        	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
        	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
        }
        return super.onCreateOptionsMenu(menu);
    }
    
    /**
     * Shows the target list with nothing checked (-1). A pick stores pos1, updates the label and
     * closes the dialog. If the field has input, it then re-parses and converts with the new
     * target. An empty field only changes the selection, with no toast.
     */
    public void tounitOptions(){

	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int item){
	        	pos1 = item;
	        	to_unit.setText(to_units[pos1]);
	        dialog.cancel();
	        if(!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					boolean p;
					p = s.contains("/");
					try{
					if(p == true){
					    String[] parts = s.split("/");
					    if (parts.length == 0) {
					        throw new NumberFormatException();
					    }
					    Double[] deci = new Double[parts.length];
					    for(int l = 0; l < parts.length; l++){
					    	deci[l] = Double.parseDouble(parts[l]);
					    	if(l == 0){
					    		cnum = deci[l];
					    	}else{
					    		cnum = cnum / deci[l];
					    	}
					    }
					}else{
				    	cnum = Double.parseDouble(first_edit.getText().toString());
					}
					}catch(NumberFormatException e){
						Toast.makeText(angles.this, "Please enter a valid number",
								Toast.LENGTH_SHORT).show();
						return;
					}
	        	convert();

        		InputMethodManager imm = (InputMethodManager)getSystemService(
        				INPUT_METHOD_SERVICE);
        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        }
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
    }
    
    /**
     * Same flow as tounitOptions for the from unit. from_unit is set here for the label, and
     * convert sets it again from pos.
     */
    public void unitOptions(){

	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int item){
	        	pos = item;
	        	from_unit = units[item];
	        	unit_text.setText(from_unit);
	        dialog.cancel();
	        if(!first_edit.getText().toString().equals("")){
				String s = first_edit.getText().toString();
				boolean p;
				p = s.contains("/");
				try{
				if(p == true){
				    String[] parts = s.split("/");
				    if (parts.length == 0) {
				        throw new NumberFormatException();
				    }
				    Double[] deci = new Double[parts.length];
				    for(int l = 0; l < parts.length; l++){
				    	deci[l] = Double.parseDouble(parts[l]);
				    	if(l == 0){
				    		cnum = deci[l];
				    	}else{
				    		cnum = cnum / deci[l];
				    	}
				    }
				}else{
			    	cnum = Double.parseDouble(first_edit.getText().toString());
				}
				}catch(NumberFormatException e){
					Toast.makeText(angles.this, "Please enter a valid number",
							Toast.LENGTH_SHORT).show();
					return;
				}
	        	convert();

        		InputMethodManager imm = (InputMethodManager)getSystemService(
        				INPUT_METHOD_SERVICE);
        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        }
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
    }
    
    public void precisionOptions(){
    	 	
	    final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points",
	    		"7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int item){
	        	precision_text.setText(items[item]);
	        	// Items 1 to 9 allow item + 1 decimals, and items 10, 11 and 12 allow 15, 20 and
	        	// 50. Because the patterns use '#', trailing zeros are dropped, so 1234.5 with 4
	        	// decimals prints as "1,234.5".
	        	if(item == 0){
	        		// df keeps its last pattern, which the share action still uses.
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
	        dialog.cancel();
	        if(!first_edit.getText().toString().equals("")){
					String s = first_edit.getText().toString();
					boolean p;
					p = s.contains("/");
					try{
					if(p == true){
					    String[] parts = s.split("/");
					    if (parts.length == 0) {
					        throw new NumberFormatException();
					    }
					    Double[] deci = new Double[parts.length];
					    for(int l = 0; l < parts.length; l++){
					    	deci[l] = Double.parseDouble(parts[l]);
					    	if(l == 0){
					    		cnum = deci[l];
					    	}else{
					    		cnum = cnum / deci[l];
					    	}
					    }
					}else{
				    	cnum = Double.parseDouble(first_edit.getText().toString());
					}
					}catch(NumberFormatException e){
						Toast.makeText(angles.this, "Please enter a valid number",
								Toast.LENGTH_SHORT).show();
						return;
					}
	        	convert();

        		InputMethodManager imm = (InputMethodManager)getSystemService(
        				INPUT_METHOD_SERVICE);
        		imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	        }
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
    }
    
    @Override public boolean onOptionsItemSelected(MenuItem item){
		switch (item.getItemId()) {
        // Refresh re-runs the same parse and convert as the placeholder. The handler returns true
        // even on bad input, since the item itself was handled.
        case R.id.menu_refresh:
			if(!first_edit.getText().toString().equals("")){
				String s2 = first_edit.getText().toString();
				boolean p2;
				p2 = s2.contains("/");
				try{
				if(p2 == true){
				    String[] parts = s2.split("/");
				    if (parts.length == 0) {
				        throw new NumberFormatException();
				    }
				    Double[] deci = new Double[parts.length];
				    for(int l = 0; l < parts.length; l++){
				    	deci[l] = Double.parseDouble(parts[l]);
				    	if(l == 0){
				    		cnum = deci[l];
				    	}else{
				    		cnum = cnum / deci[l];
				    	}
				    }
				}else{
			    	cnum = Double.parseDouble(first_edit.getText().toString());
				}
				}catch(NumberFormatException e){
					Toast.makeText(this, "Please enter a valid number",
							Toast.LENGTH_SHORT).show();
					return true;
				}
        		convert();
	        	InputMethodManager imm = (InputMethodManager)getSystemService(
	        			INPUT_METHOD_SERVICE);
	        	imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			}else{
    			Toast.makeText(this, "One or more required fields is blank",
                        Toast.LENGTH_SHORT).show();
			}
        		return true;
        	case R.id.menu_fav:
        		// The database is written along with the local flag so the two agree for the next
        		// toggle.
        		if(isFavorite == 0 ){
            		mDbHelper.updateFav(mRowId, 1);
            		isFavorite = 1;
            		Toast.makeText(angles.this, "Added to favorites",
                                     Toast.LENGTH_SHORT).show();
            		
            	}else{
            		mDbHelper.updateFav(mRowId, 0);
            		isFavorite = 0;
            		Toast.makeText(angles.this, "Removed from favorites",
                                    Toast.LENGTH_SHORT).show();
            	}
            	return true;
            // Shares the last parsed value formatted with df, the from unit and the current
            // results text. If the field was edited without converting, cnum and the results still
            // come from the earlier conversion.
            case R.id.menu_share:
            	Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            	sharingIntent.setType("text/plain");
            	sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
            	sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, df.format(cnum) +
            			" " + from_unit + " =\n" + results.getText().toString());
            	startActivity(Intent.createChooser(sharingIntent, "Share..."));
				return true;
            // Clears the input and the results and shows the placeholder again; cnum, the unit
            // positions and the database are left as they are.
            case R.id.menu_clear:
        		
            	first_edit.setText("");
            	results.setText("");
            	results.setVisibility(TextView.GONE);
            	placeholder.setVisibility(TextView.VISIBLE);
            	return true;    		
            // Returning false reports the item as not handled here.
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
