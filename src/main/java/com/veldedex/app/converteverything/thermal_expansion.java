/*
 * Converts a typed number between five "length/length/<temperature scale>" units and lets the user
 * keep a list of favorite unit pairs for one database row. onCreate loads that row's saved units,
 * use count and favorite lists, then wires click listeners and the action-bar list, which switches
 * between picking units and picking a favorite pair. Every trigger parses the input into cnum and
 * calls convert, which multiplies by a factor from getNums, shows the lines and logs the use to
 * listDB. The fields pos, pos1, infavs, fav_pos, prec and df hold the shared selection state that
 * convert reads.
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
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class thermal_expansion extends SherlockActivity{
    String curr;
	private listDB mDbHelper;
	private EditText first_edit,second_edit,third_edit,results;
	private Menu menu;
	private TextView first_text,second_text,third_text,unit_text,to_unit,precision_text,date_view,value_text,undo_button,placeholder,favu;
	ArrayList <Long>myArr=new ArrayList<Long>();
	/**
	 * mRowId is the row loaded from the launching intent; usenum counts conversions and grows by
	 * one each time convert runs; isFavorite mirrors the row's "fav" column as 0 or 1.
	 */
	private long mRowId,usenum,isFavorite=0;
	private TableLayout tlayout;
	/**
	 * f1 and f2 are parallel space-separated lists of unit indices, f1 into units and f2 into
	 * to_units, persisted through updateFavUnits; both equal to "0" marks an empty favorites list.
	 */
	private String use_name,PREF_FILE_NAME="PrefFile",f1,f2;
	/**
	 * Used only when prec is true; precisionOptions swaps in a pattern with more decimal places,
	 * e.g. "#,##0.###" formats 1234.5 as "1,234.5".
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private boolean prec=false;
	/**
	 * The index of each entry is the source position pos and also the slot in the array getNums
	 * returns for that target unit.
	 */
	String [] units={"length/length/Celsius","length/length/Fahrenheit","length/length/Kelvin","length/length/Rankine","length/length/Reaumur"};
	/**
	 * pos indexes units; pos1 indexes to_units, where 0 means every unit and k means units[k-1].
	 */
	private int pos=0,pos1=0;private CharSequence from_unit=units[pos];
	/**
	 * Same units as the units array, shifted one place by the leading "all units" choice, so a
	 * to_units index is one more than the matching units index.
	 */
	String [] to_units={"All available units","length/length/Celsius","length/length/Fahrenheit","length/length/Kelvin","length/length/Rankine","length/length/Reaumur"};
	/**
	 * Holds the last parsed input; the share action formats it again, so it must be set before a
	 * conversion is shown.
	 */
	private double cnum;
	/**
	 * Index into fav1, fav2 and favunits of the favorite pair currently shown in favu.
	 */
	private int fav_pos=0;
	/**
	 * fav1 and fav2 are the split forms of f1 and f2 and must stay the same length, since entry i
	 * of each forms one pair.
	 */
	ArrayList<String> fav1=new ArrayList<String>();ArrayList<String> fav2=new ArrayList<String>();
	/**
	 * True while the action-bar list is on its favorites entry; convert then takes both units from
	 * the selected favorite pair instead of pos and pos1.
	 */
	private boolean infavs=false;
	/**
	 * Display labels for the favorite pairs, rebuilt from fav1 and fav2 whenever the list changes;
	 * it is the item list of the favorites dialog.
	 */
	String []favunits={"No favorites"};
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be chosen before the layout is inflated, so the preference is read and
        // applied ahead of super.onCreate and setContentView.
        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE);
	 	Boolean theme_pref=settings.getBoolean("theme_pref", false);
	 	if(theme_pref){
		 	if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.FROYO){
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}
			else{
				setTheme(R.style.Theme_Sherlock);
			}
	 	}
	 	super.onCreate(savedInstanceState);
	 	// The same preference picks the dark or the light layout, both of which must define the
	 	// view ids looked up below.
	 	if(theme_pref){
	 		setContentView(R.layout.layout_dark);
	 	}
		else{
			setContentView(R.layout.layout);
		}
		// These rows are shown or hidden as a group when the navigation list switches between unit
		// selection and favorites.
		final TableRow cfrom=(TableRow)findViewById(R.id.TableRow13);
		final TableRow cto=(TableRow)findViewById(R.id.TableRow03);
		final TableRow favrow=(TableRow)findViewById(R.id.TableRow07);
		favu=(TextView)findViewById(R.id.TextView07);
		ActionBar actionBar = getSupportActionBar();
		// List navigation puts the opt_menu entries into the action bar; picking one calls the
		// callback below.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setDisplayShowTitleEnabled(false);
		first_text=(TextView)findViewById(R.id.Question_text);
		third_text=(TextView)findViewById(R.id.upcoming);
		value_text=(TextView)findViewById(R.id.image_text);
		unit_text=(TextView)findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		precision_text=(TextView)findViewById(R.id.TextView03);
		to_unit=(TextView)findViewById(R.id.TextView05);
		to_unit.setText(to_units[pos1]);
		placeholder=(TextView)findViewById(R.id.image_placeholder);
		first_edit=(EditText)findViewById(R.id.question);
		results=(EditText)findViewById(R.id.results);
		tlayout=(TableLayout)findViewById(R.id.TableLayout05);
		// The helper stays open for the activity's lifetime and is closed in onDestroy.
		mDbHelper=new listDB(this);
		mDbHelper.open();
		// The launching intent has to carry an "id" extra; its row supplies the favorite flag, use
		// counter, last units and favorite lists read next.
		mRowId=getIntent().getExtras().getLong("id");
		Cursor nCursor=mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		isFavorite=nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum=nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name=nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		pos=nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1=nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		// Restores the source unit saved by the last conversion; pos1 was restored too but only
		// reaches the screen through to_unit.
		unit_text.setText(units[pos]);
		precision_text.setText("No formatting");
		f1=nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2=nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));
		// Splitting "1 3" gives ["1","3"]; the empty marker "0" gives a one-element list ["0"],
		// which the add path later overwrites instead of appending to.
		fav1=new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2=new ArrayList<String>(Arrays.asList(f2.split(" ")));
		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
		  String[] items = getResources().getStringArray(R.array.opt_menu);
		  
		  @Override
		  public boolean onNavigationItemSelected(int itemPosition, long itemId) {
			switch(itemPosition){
					// 0: unit selection, 1: favorite unit pairs
					case 0:
						cfrom.setVisibility(View.VISIBLE);
						cto.setVisibility(View.VISIBLE);
						favrow.setVisibility(View.GONE);
						// Input and result are cleared on each switch so that a result worked out
						// in the other mode is not left on screen.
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
						// With real favorites, each label pairs units[from] with to_units[to];
						// e.g. fav1 "1" and fav2 "2" give "length/length/Fahrenheit ->
						// length/length/Fahrenheit".
						if(f1.equals("0") && f2.equals("0")){
							favu.setText("No favorites");
						}
						else{
							favunits=new String[fav1.size()];
							for(int i=0;i<fav1.size();i++){
								favunits[i]=units[(Integer.parseInt(fav1.get(i)))] + " -> " + to_units[(Integer.parseInt(fav2.get(i)))];
							}
							// Selection resets to the first pair, which keeps fav_pos within the
							// rebuilt array.
							fav_pos=0;
							favu.setText(favunits[0]);
						}
						first_edit.setText("");
						results.setText("");
						results.setVisibility(View.GONE);
						placeholder.setVisibility(View.VISIBLE);
						infavs=true;
						break;
				}
				return true;
		  }
		};
		actionBar.setListNavigationCallbacks(adapter, callback);
		favu.setOnClickListener(new View.OnClickListener(){
			public void onClick(View pv){
				// The placeholder label is the only case that cannot open the chooser, since
				// favunits holds no real pairs then.
				if(favu.getText().toString().equals("No favorites")){
					Toast.makeText(thermal_expansion.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				else{
					favunitOptions();
				}
			}
		});	
		to_unit.setText(to_units[pos1]);
		unit_text.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				unitOptions();
			}
		});
		precision_text.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				precisionOptions();
			}
		});
		to_unit.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				tounitOptions();
			}
		});

		// The placeholder view works as the convert button and is hidden once convert shows a
		// result.
		placeholder.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
			  	if(!first_edit.getText().toString().equals("")){
			  		String s=first_edit.getText().toString();
					try {
					boolean p=s.contains("/");
					if(p){
						// Parts are divided left to right, so "3/4/2" gives 0.375. split drops
						// trailing empty strings, so "3/" reads as 3. "/3" yields an empty first
						// part, which shows a message, as does any other non-number. A zero
						// divisor gives Infinity or NaN rather than an exception.
						String []temp=s.split("/");
						// An input made only of slashes, such as "/" or "//", splits into an empty
						// array because every part is a trailing empty string, so it is routed to
						// the invalid-number message.
						if (temp.length == 0) {
							throw new NumberFormatException();
						}
						Double []deci=new Double[temp.length];
						for(int i=0;i<temp.length;i++){
					    	deci[i]=Double.parseDouble(temp[i]);
					    	if(i==0){
					    		cnum=deci[i];
					    	}
					    	else{
					    		cnum/=deci[i];
					    	}
					    }
					}
					else{
						cnum=Double.parseDouble(first_edit.getText().toString());
					}
			  	  	// convert runs only if parsing succeeded; a NumberFormatException skips it and
			  	  	// leaves the earlier result on screen.
			  	  	convert();
					} catch (NumberFormatException e) {
						Toast.makeText(thermal_expansion.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
			  	  	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			  	}
				else{
		  			Toast.makeText(thermal_expansion.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		  		}
			}
		});
    }
    /**
     * Returns one multiplier per units entry for the given source index. For example, source 1
     * (Fahrenheit) gives 1.8 at slot 0, so an input of 2 shows 3.6 for Celsius. Indices 0 and 2
     * share one row of factors, as do 1 and 3, and an index outside 0–4 matches no case and leaves
     * every factor 0.
     */
    private double[] getNums(int pos){
    	// conversion factors from the selected source unit to each unit
    	double [] num=new double[units.length];
    	switch(pos){
        case 0:{
        	num[0]=1;num[1]=0.55555555555556;num[2]=1;num[3]=0.55555555555556;num[4]=1.25;
        	break;
        }
        case 1:{
        	num[0]=1.8;num[1]=1;num[2]=1.8;num[3]=1;num[4]=2.25;
        	break;
        }
        case 2:{
        	num[0]=1;num[1]=0.55555555555556;num[2]=1;num[3]=0.55555555555556;num[4]=1.25;
        	break;
        }
        case 3:{
        	num[0]=1.8;num[1]=1;num[2]=1.8;num[3]=1;num[4]=2.25;
        	break;
        }
        case 4:{
        	num[0]=0.8;num[1]=0.44444444444444;num[2]=0.8;num[3]=0.44444444444444;num[4]=1;
        	break;
        }
    	}
    	return num;
    }
    /**
     * Builds the result text from cnum and the current selection, records the use in the database,
     * then swaps the placeholder for the results box. Callers must set cnum first. Without
     * formatting the product prints through Double's string form, e.g. source Celsius with pos1 5
     * gives "length/length/Reaumur: 5.0" for an input of 4.
     */
    private void convert(){
    	// Guards the favorites mode when only the placeholder label is shown, because fav1 then
    	// holds the marker rather than a real pair.
    	if(infavs && favu.getText().toString().equals("No favorites")){
    		Toast.makeText(thermal_expansion.this,"No favorite units to convert", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	StringBuilder sb=new StringBuilder();
    	double [] nums=new double[units.length];
    	// In favorites mode the factors come from the pair's source index; otherwise from pos.
    	nums=getNums(infavs ? Integer.parseInt(fav1.get(fav_pos)) : pos);
	  	// from_unit is set here so that the history entry and later shares name the unit actually
	  	// converted from.
	  	from_unit=units[pos];
	  	if(infavs){
	  		from_unit=units[(Integer.parseInt(fav1.get(fav_pos)))];
	  		if(prec){
	  			// fav2 stores a to_units index, so subtracting one maps it into units and into the
	  			// factor array; the stored value is at least 1 because pos1 0 can never be added
	  			// as a favorite.
	  			sb.append(units[(Integer.parseInt(fav2.get(fav_pos))) - 1] + ": " + df.format(cnum*nums[(Integer.parseInt(fav2.get(fav_pos))) - 1]) + "\n");
	  		}
	  		else{
	  			sb.append(units[(Integer.parseInt(fav2.get(fav_pos))) - 1] + ": " + cnum*nums[(Integer.parseInt(fav2.get(fav_pos))) - 1] + "\n");
	  		}
	  	}
	  	else{
	  		if(prec){
		  		// pos1 0 lists all five units, one line each; any other value prints the single
		  		// unit units[pos1-1].
		  		if(pos1==0){
			  		for(int i=0;i<units.length;i++){
			  			sb.append(units[i] + ": " + df.format(cnum*nums[i]) + "\n");
			  		}
			  	}
			  	else{
			  		sb.append(units[pos1 - 1] + ": " + df.format(cnum*nums[pos1 - 1]) + "\n");
			  	}
		  	}
		  	else{
		  		if(pos1==0){
			  		for(int i=0;i<units.length;i++){
			  			sb.append(units[i] + ": " + cnum*nums[i] + "\n");
			  		}
			  	}
			  	else{
			  		sb.append(units[pos1 - 1] + ": " + cnum*nums[pos1 - 1] + "\n");
			  	}
		  	}
	  	}
	  	// The timestamp is in whole seconds and is shared by the use update and the event record.
	  	long currentTime=System.currentTimeMillis()/1000;
	  	// The pre-increment writes the new count, so the field and the stored count stay equal.
	  	mDbHelper.updateUsed(mRowId,"times",currentTime,++usenum);
	  	// pos and pos1 are saved even in favorites mode, so the next onCreate restores the last
	  	// units picked in the normal mode.
	  	mDbHelper.updatePosition(mRowId,pos,pos1);
		// The row is fetched again only for its name, which labels the history event; the cursor
		// is closed right away because it is not managed.
		Cursor note=mDbHelper.fetchDeck(mRowId);
		String title=note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// The event text is the raw input, the source unit and the same lines shown on screen.
		mDbHelper.createEvent(title,currentTime,first_edit.getText().toString() + " " + from_unit + " equals:\n" + sb.toString(),mRowId);
	  	placeholder.setVisibility(View.GONE);
	  	results.setText(sb.toString());
		results.setVisibility(View.VISIBLE);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getSupportMenuInflater();
	    inflater.inflate(R.menu.convert_menu, menu);
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE);
		Boolean theme_pref=settings.getBoolean("theme_pref", false);
	 	if(theme_pref){
	 		menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
	 	}
	 	return super.onCreateOptionsMenu(menu);
	 }
	/**
	 * Shows favunits as a single-choice list; a pick updates fav_pos and the label, then converts
	 * again at once if there is input.
	 */
	public void favunitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		        fav_pos=item;
		        favu.setText(favunits[fav_pos]);
		        dialog.cancel();
		        // An empty input re-converts nothing and shows no message here, unlike the convert
		        // button.
		        if(!first_edit.getText().toString().equals("")){
			  		String s=first_edit.getText().toString();
					try {
					boolean p=s.contains("/");
					if(p){
						String []temp=s.split("/");
						if (temp.length == 0) {
							throw new NumberFormatException();
						}
						Double []deci=new Double[temp.length];
						for(int i=0;i<temp.length;i++){
					    	deci[i]=Double.parseDouble(temp[i]);
					    	if(i==0){
					    		cnum=deci[i];
					    	}
					    	else{
					    		cnum/=deci[i];
					    	}
					    }
					}
					else{
						cnum=Double.parseDouble(first_edit.getText().toString());
					}
			  	  	convert();
					} catch (NumberFormatException e) {
						Toast.makeText(thermal_expansion.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
			  	  	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			  	}
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	/**
	 * Lets the user pick the target from to_units; index 0 makes convert list every unit.
	 */
	public void tounitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		        // The dialog index is stored as is, because the dialog lists to_units in the same
		        // order.
		        pos1=item;
		        to_unit.setText(to_units[pos1]);
		        dialog.cancel();
		        if(!first_edit.getText().toString().equals("")){
			  		String s=first_edit.getText().toString();
					try {
					boolean p=s.contains("/");
					if(p){
						String []temp=s.split("/");
						if (temp.length == 0) {
							throw new NumberFormatException();
						}
						Double []deci=new Double[temp.length];
						for(int i=0;i<temp.length;i++){
					    	deci[i]=Double.parseDouble(temp[i]);
					    	if(i==0){
					    		cnum=deci[i];
					    	}
					    	else{
					    		cnum/=deci[i];
					    	}
					    }
					}
					else{
						cnum=Double.parseDouble(first_edit.getText().toString());
					}
			  	  	convert();
					} catch (NumberFormatException e) {
						Toast.makeText(thermal_expansion.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
			  	  	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			  	}
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	/**
	 * Lets the user pick the source unit; both pos and from_unit are updated so the label and the
	 * next conversion agree.
	 */
	public void unitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	pos=item;
		    	from_unit=units[item];
		        unit_text.setText(from_unit);
		        dialog.cancel();
		        if(!first_edit.getText().toString().equals("")){
			  		String s=first_edit.getText().toString();
					try {
					boolean p=s.contains("/");
					if(p){
						String []temp=s.split("/");
						if (temp.length == 0) {
							throw new NumberFormatException();
						}
						Double []deci=new Double[temp.length];
						for(int i=0;i<temp.length;i++){
					    	deci[i]=Double.parseDouble(temp[i]);
					    	if(i==0){
					    		cnum=deci[i];
					    	}
					    	else{
					    		cnum/=deci[i];
					    	}
					    }
					}
					else{
						cnum=Double.parseDouble(first_edit.getText().toString());
					}
			  	  	convert();
					} catch (NumberFormatException e) {
						Toast.makeText(thermal_expansion.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
			  	  	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			  	}
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	/**
	 * Offers display precisions; item 0 turns formatting off, and items 1 to 12 each install a
	 * pattern with that many optional decimal places.
	 */
	public void precisionOptions(){
		final CharSequence[] items={"No formatting","2 decimal points","3 decimal points","4 decimal points","5 decimal points","6 decimal points","7 decimal points","8 decimal points","9 decimal points","10 decimal points","15 decimal points","20 decimal points","50 decimal points"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		       precision_text.setText(items[item]);
		       // Choosing "No formatting" leaves df as it was, so the share action keeps using the
		       // last chosen pattern.
		       if(item==0){
				prec=false;
			}
		       if(item==1){
		    	prec=true;
		    	// "#,##0.##" groups thousands and keeps up to two decimals, dropping trailing
		    	// zeros: 1234.5 shows as "1,234.5".
		    	DecimalFormat df1=new DecimalFormat("#,##0.##");
		    	df=df1;
		       }
			if(item==2){
		    	prec=true;
		    	DecimalFormat df1=new DecimalFormat("#,##0.###");
		    	df=df1;
		       }
		       if(item==3){
		    	prec=true;
		    	DecimalFormat df1=new DecimalFormat("#,##0.####");
		    	df=df1;
		       }
		       if(item==4){
		    	prec=true;
		    	DecimalFormat df1=new DecimalFormat("#,##0.#####");
		    	df=df1;
		       }
		       if(item==5){
		    	prec=true;
		    	DecimalFormat df1=new DecimalFormat("#,##0.######");
		    	df=df1;
		       }
		       if(item==6){
		    	prec=true;
		    	DecimalFormat df1=new DecimalFormat("#,##0.#######");
		    	df=df1;
		       }
		       if(item==7){
		    	prec=true;
		    	DecimalFormat df1=new DecimalFormat("#,##0.########");
		    	df=df1;
		       }
		       if(item==8){
		    	prec=true;
		    	DecimalFormat df1=new DecimalFormat("#,##0.#########");
		    	df=df1;
		       }
		       if(item==9){
		    	prec=true;
		    	DecimalFormat df1=new DecimalFormat("#,##0.##########");
		    	df=df1;
		       }
		       if(item==10){
		    	prec=true;
		    	DecimalFormat df1=new DecimalFormat("#,##0.###############");
		    	df=df1;
		       }
		       if(item==11){
		    	prec=true;
		    	DecimalFormat df1=new DecimalFormat("#,##0.####################");
		    	df=df1;
		       }
			if(item==12){
		    	prec=true;
		    	// Fifty optional decimals show as many digits as the double's value yields, up to
		    	// that limit.
		    	DecimalFormat df1=new DecimalFormat("#,##0.##################################################");
		    	df=df1;
		       }
		       // After the new format is set, the current input is converted again so the result
		       // shows the chosen precision.
		       dialog.cancel();
		       if(!first_edit.getText().toString().equals("")){
		  		String s=first_edit.getText().toString();
				try {
				boolean p=s.contains("/");
				if(p){
					String []temp=s.split("/");
					if (temp.length == 0) {
						throw new NumberFormatException();
					}
					Double []deci=new Double[temp.length];
					for(int i=0;i<temp.length;i++){
				    	deci[i]=Double.parseDouble(temp[i]);
				    	if(i==0){
				    		cnum=deci[i];
				    	}
				    	else{
				    		cnum/=deci[i];
				    	}
				    }
				}
				else{
					cnum=Double.parseDouble(first_edit.getText().toString());
				}
		  	  	convert();
				} catch (NumberFormatException e) {
					Toast.makeText(thermal_expansion.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
				}
		  	  	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		  	}
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
    /**
     * Handles the action-bar items: favorite flag toggle, clear, share, reconvert, and add or
     * remove a favorite unit pair; any other id is reported as not handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled=false;
            switch (item.getItemId()) {
        	case R.id.menu_fav:
        		// isFavorite is flipped only together with the database write, so the two stay in
        		// step.
        		if(isFavorite==0){
        			mDbHelper.updateFav(mRowId, 1);
        			isFavorite=1;
        			Toast.makeText(thermal_expansion.this,"Added to favorites", Toast.LENGTH_SHORT).show();
        		}
        		else{
        			mDbHelper.updateFav(mRowId, 0);
        			isFavorite=0;
        			Toast.makeText(thermal_expansion.this,"Removed from favorites", Toast.LENGTH_SHORT).show();
        		}
        		handled=true;
        		break;
        	// Resets the screen without touching cnum or the database.
        	case R.id.menu_clear:
        		first_edit.setText("");
    			results.setText("");
        		results.setVisibility(View.GONE);
        		placeholder.setVisibility(View.VISIBLE);
        		handled=true;
        		break;
        	case R.id.menu_share:
        		// The shared text joins the input formatted with the current df, the source unit
        		// and whatever the results box holds, so it repeats the last conversion.
        		Intent sharingIntent=new Intent(Intent.ACTION_SEND);
        		sharingIntent.setType("text/plain");
        		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
        		sharingIntent.putExtra(Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
        		startActivity(Intent.createChooser(sharingIntent, "Share..."));
        		handled=true;
        		break;
            // Reconverts the current input with the current selection; the favorites branch first
            // checks that a real pair exists.
            case R.id.menu_refresh:
            	if(infavs){
            		if(favu.getText().toString().equals("No favorites")){
            			Toast.makeText(thermal_expansion.this,"No favorite units to convert", Toast.LENGTH_SHORT).show();
            		}
            		else{
            			if(!first_edit.getText().toString().equals("")){
            		  		String s=first_edit.getText().toString();
            				try {
            				boolean p=s.contains("/");
            				if(p){
            					String []temp=s.split("/");
            					if (temp.length == 0) {
            						throw new NumberFormatException();
            					}
            					Double []deci=new Double[temp.length];
            					for(int i=0;i<temp.length;i++){
            				    	deci[i]=Double.parseDouble(temp[i]);
            				    	if(i==0){
            				    		cnum=deci[i];
            				    	}
            				    	else{
            				    		cnum/=deci[i];
            				    	}
            				    }
            				}
            				else{
            					cnum=Double.parseDouble(first_edit.getText().toString());
            				}
            		  	  	convert();
            				} catch (NumberFormatException e) {
            					Toast.makeText(thermal_expansion.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            				}
            		  	}
            			else{
            	  			Toast.makeText(thermal_expansion.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
            	  		}
            		}
            	}
            	else{
            		if(!first_edit.getText().toString().equals("")){
    			  		String s=first_edit.getText().toString();
    					try {
    					boolean p=s.contains("/");
    					if(p){
    						String []temp=s.split("/");
    						if (temp.length == 0) {
    							throw new NumberFormatException();
    						}
    						Double []deci=new Double[temp.length];
    						for(int i=0;i<temp.length;i++){
    					    	deci[i]=Double.parseDouble(temp[i]);
    					    	if(i==0){
    					    		cnum=deci[i];
    					    	}
    					    	else{
    					    		cnum/=deci[i];
    					    	}
    					    }
    					}
    					else{
    						cnum=Double.parseDouble(first_edit.getText().toString());
    					}
    			  	  	convert();
    					} catch (NumberFormatException e) {
    						Toast.makeText(thermal_expansion.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    					}
    			  	}
    				else{
    		  			Toast.makeText(thermal_expansion.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    		  		}
            	}
            	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
            	handled=true;
                break;
            // In favorites mode this removes the selected pair; otherwise it adds the current pos
            // and pos1 pair. Both paths rebuild f1, f2 and the labels and save them.
            case R.id.fav_unit:
            	if(infavs){
            		// Removal needs at least one real pair; the marker pair cannot be removed.
            		if(!(f1.equals("0") && f2.equals("0"))){
                		fav1.remove(fav_pos);
                		fav2.remove(fav_pos);
                		// Emptying the lists puts back the "0" marker so that f1 and f2 still read
                		// as empty after a reload.
                		if(fav1.size()==0 && fav2.size()==0){
                			fav1.add("0");
                			fav2.add("0");
                		}
                		StringBuilder sb=new StringBuilder();
                		StringBuilder sb1=new StringBuilder();
                		for(int i=0;i<fav1.size();i++){
                			sb.append(fav1.get(i)+" ");
                			sb1.append(fav2.get(i)+" ");
                		}
                		// Joining with spaces and trimming yields the stored form, e.g. ["1","3"]
                		// becomes "1 3".
                		f1=sb.toString().trim();
                		f2=sb1.toString().trim();
                		// favunits is sized from the new list before labels are rebuilt, so it
                		// never keeps a stale entry.
                		favunits=new String[fav1.size()];
                		mDbHelper.updateFavUnits(mRowId,f1,f2);
                		if(f1.equals("0") && f2.equals("0")){
                			favu.setText("No favorites");
                		}
                		else{
	                		for(int i=0;i<fav1.size();i++){
	        					favunits[i]=units[(Integer.parseInt(fav1.get(i)))] + " -> " + to_units[(Integer.parseInt(fav2.get(i)))];
	        				}
                			// The selection returns to the first pair because the removed index
                			// may now point past the end.
                			fav_pos=0;
	        				favu.setText(favunits[fav_pos]);
                		}
                		Toast.makeText(thermal_expansion.this,"Removed from favorite units", Toast.LENGTH_SHORT).show();
                	}
                	else{
                		Toast.makeText(thermal_expansion.this,"Nothing to remove", Toast.LENGTH_SHORT).show();
                	}
            	}
            	else{
            		// An "all units" target can't be a pair, since convert reads a single target
            		// index from fav2.
            		if(pos1==0){
    					Toast.makeText(thermal_expansion.this,"For individual unit use only", Toast.LENGTH_SHORT).show();
            		}
    				else{
    					// "0" in both lists marks an empty favorites list
    					if((f1.equals("0") && f2.equals("0"))){
    						// The marker slot is overwritten instead of appended to, so the first
    						// real favorite becomes the only entry.
    						fav1.set(0, Integer.toString(pos));
    						fav2.set(0, Integer.toString(pos1));
    						StringBuilder sb=new StringBuilder();
                    		StringBuilder sb1=new StringBuilder();
                    		for(int i=0;i<fav1.size();i++){
                    			sb.append(fav1.get(i)+" ");
                    			sb1.append(fav2.get(i)+" ");
                    		}
                    		f1=sb.toString().trim();
                    		f2=sb1.toString().trim();
                    		mDbHelper.updateFavUnits(mRowId,f1,f2);
                    		favunits=new String[fav1.size()];
                    		for(int i=0;i<fav1.size();i++){
                    			favunits[i]=units[(Integer.parseInt(fav1.get(i)))] + " -> " + to_units[(Integer.parseInt(fav2.get(i)))];
        					}
        					favu.setText(favunits[0]);
    					}
    					else{
            				// New pairs are appended without checking for an existing equal pair.
            				fav1.add(Integer.toString(pos));
                			fav2.add(Integer.toString(pos1));
            				StringBuilder sb=new StringBuilder();
                    		StringBuilder sb1=new StringBuilder();
                    		for(int i=0;i<fav1.size();i++){
                    			sb.append(fav1.get(i)+" ");
                    			sb1.append(fav2.get(i)+" ");
                    		}
                    		f1=sb.toString().trim();
                    		f2=sb1.toString().trim();
                    		mDbHelper.updateFavUnits(mRowId,f1,f2);
                    		favunits=new String[fav1.size()];
                    		for(int i=0;i<fav1.size();i++){
                    			favunits[i]=units[(Integer.parseInt(fav1.get(i)))] + " -> " + to_units[(Integer.parseInt(fav2.get(i)))];
                    		}
                    		// The shown pair goes back to the first entry while fav_pos keeps its
                    		// old value.
                    		favu.setText(favunits[0]);
    					}
    					Toast.makeText(thermal_expansion.this,"Added to favorite units", Toast.LENGTH_SHORT).show();
    				}
            	}
        		InputMethodManager imm2 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm2.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
        		handled=true;
        		break;
            }
        return handled;
    }

	/**
	 * Closes the database helper opened in onCreate before the activity is destroyed.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
