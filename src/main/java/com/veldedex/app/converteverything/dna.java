/*
 * Converts a sequence length between basepair multiples (bp, kb, Mb, Gb), amino acids and codons
 * for one listDB row whose id comes from the starting Intent. Typed text is parsed into cnum,
 * either as a plain number or as a left-to-right chain of divisions. convert() then divides cnum
 * by the factor row that getNums() picks for the from unit, shows the result lines, and writes a
 * use count, the last chosen units and an event text back to listDB. Every unit, target, precision
 * and favorite dialog reparses and reconverts when input is present. A favorites mode, chosen from
 * the action bar list, swaps the from/to pickers for saved from-to pairs that are stored on the
 * row as two parallel space-separated index strings.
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
 * The click listeners, the dialogs and convert() all read and write the mutable fields below, so a
 * choice made in one dialog changes what every later conversion uses.
 */
public class dna extends SherlockActivity {
	private TextView date_view;
	private EditText first_edit,results;
	private EditText second_edit;
	private EditText third_edit;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text,unit_text,value_text,undo_button,to_unit,favu,precision_text;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	/**
	 * The listDB row that this screen reads in onCreate and that every later update writes to.
	 */
	private long mRowId;
	/**
	 * isFavorite is 0 or 1, toggled by the favorite menu item and kept in step with the database;
	 * convert() raises usenum by one each time it runs.
	 */
	private long isFavorite=0,usenum;
	/**
	 * f1 and f2 are the stored from_fav and to_fav strings. f1 holds indexes into units and f2
	 * holds indexes into to_units. When both equal "0", the favorites list is empty.
	 */
	private String use_name,f1,f2;
	private listDB mDbHelper;
	private TextView placeholder;
	private Menu menu;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private TableLayout tlayout;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Used for results only when prec is true, but the share text always formats cnum with it; the
	 * precision dialog replaces it.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private boolean prec = false;
	/**
	 * The index into this array is pos, and it also picks both the row and the column in
	 * getNums().
	 */
	String [] units = {"basepair (bp)", "kilobasepair (kb)","megabasepair (Mb)","gigabasepair (Gb)",
			"amino acid (aa)","codon"};
	/**
	 * Entry 0 asks for every unit, so any index k of 1 or more here means units[k-1].
	 */
	String [] to_units = {"All available units","basepair (bp)", "kilobasepair (kb)","megabasepair (Mb)","gigabasepair (Gb)",
			"amino acid (aa)","codon"};
	/**
	 * pos indexes units (the from unit) and pos1 indexes to_units; both are loaded from the row in
	 * onCreate.
	 */
	private int mYear,mMinute,mHour,mDay,mMonth,pos=0,pos1=0;
	private CharSequence from_unit=units[0];
	/**
	 * The last successfully parsed input value, read by convert() and by the share item.
	 */
	private double cnum;
	/**
	 * Index of the selected favorite within fav1/fav2, reset to 0 whenever the favorite labels are
	 * rebuilt.
	 */
	private int fav_pos=0;
	/**
	 * fav1 and fav2 are parallel lists: the pair at index i is favorite i, so every add or remove
	 * must touch both.
	 */
	ArrayList<String> fav1 = new ArrayList<String>();
	ArrayList<String> fav2 = new ArrayList<String>();
	/**
	 * True while the favorites navigation item is selected; it makes convert() use the chosen
	 * favorite in place of pos/pos1.
	 */
	private boolean infavs = false;
	/**
	 * Display labels for the favorites dialog, one per pair, in the form "from -> to".
	 */
	String[] favunits = {"No favorites"};
	String curr;
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		// check preference for theme
		SharedPreferences prefsp = this.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
		// Reads theme_pref and uses false when it has never been saved.
		Boolean theme_pref=prefsp.getBoolean("theme_pref", false);	
		// Boolean value is false as default. If cannot be retrieved.	
		if (theme_pref)
		{		
			// setTheme has to run before super.onCreate and setContentView to take effect, which
			// is why the check comes first.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO)
			{setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {setTheme(R.style.Theme_Sherlock);}
		}
		// If theme specified turns on the theme. Otherwise appear regular. 

		super.onCreate(savedInstanceState); 
		if (theme_pref){
			setContentView(R.layout.layout_dark);
		}
		else{
			setContentView(R.layout.layout);
		}// if theme preference then draw darker

		final TableRow cfrom = (TableRow)findViewById(R.id.TableRow13);
		final TableRow cto = (TableRow)findViewById(R.id.TableRow03);
		final TableRow favrow = (TableRow)findViewById(R.id.TableRow07);

		favu = (TextView)findViewById(R.id.TextView07);
		//set up actionbar navigation
		ActionBar actionBar = getSupportActionBar();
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
		Bundle extras = getIntent().getExtras(); 
		// The Intent must carry extras with an "id" long; without extras this line throws.
		mRowId = extras.getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);


		// The columns are read straight from the cursor that fetchDeck returns, with no move call
		// in between.
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));

		usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));

		// The last used from and to picks are restored here and must be valid indexes, or
		// units[pos] and to_units[pos1] throw.
		pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
		pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
		unit_text.setText(units[pos]);
		to_unit.setText(to_units[pos1]);
		precision_text.setText("No formatting");


		// set up array of favorite unit values as array list for ease
		f1=nCursor.getString(nCursor.getColumnIndexOrThrow("from_fav"));
		f2=nCursor.getString(nCursor.getColumnIndexOrThrow("to_fav"));


		// Splitting on spaces gives one list entry per favorite, for example "0 1" and "2 3"
		// become two pairs: bp to kb and kb to Mb.
		fav1=new ArrayList<String>(Arrays.asList(f1.split(" ")));
		fav2=new ArrayList<String>(Arrays.asList(f2.split(" ")));

		SpinnerAdapter adapter = ArrayAdapter.createFromResource(this,  
				R.array.opt_menu, android.R.layout.simple_spinner_dropdown_item);

		//set up navigation between layouts
		ActionBar.OnNavigationListener callback = new ActionBar.OnNavigationListener() {
			String[] items = getResources().getStringArray(R.array.opt_menu);
			@Override
			public boolean onNavigationItemSelected(int itemPosition, long itemId) {
				// Position 0 is the normal from/to converter and position 1 is favorites mode.
				// Both clear the input and hide the results, so stale output never shows under the
				// other mode.
				switch(itemPosition){
				case 0:
					cfrom.setVisibility(View.VISIBLE);
					cto.setVisibility(View.VISIBLE);
					favrow.setVisibility(View.GONE);
					infavs=false;
					// Reset EditText and results
					first_edit.setText("");
					results.setText("");
					results.setVisibility(View.GONE);
					placeholder.setVisibility(View.VISIBLE);
					break;
				case 1: 
					cfrom.setVisibility(View.GONE);
					cto.setVisibility(View.GONE);
					favrow.setVisibility(View.VISIBLE);
					// Both strings equal "0" only when there are no favorites; this is the marker
					// that the favorite-removal branch writes back.
					if ((f1.equals("0"))&&(f2.equals("0"))){ 
						favu.setText("No favorites");
					}else{ 
						fav_pos=0;
						favunits=new String[fav1.size()];
						for (int i=0;i<fav1.size();i++){
							// For example, the pair "0"/"2" gives "basepair (bp) -> kilobasepair
							// (kb)".
							favunits[i]=units[Integer.parseInt(fav1.get(i))]+ " -> "+to_units[Integer.parseInt(fav2.get(i))];    
						} 					
						favu.setText(favunits[0]);
					} 
					// Reset EditText and results
					first_edit.setText("");
					results.setText("");
					results.setVisibility(View.GONE);
					placeholder.setVisibility(View.VISIBLE);
					infavs=true;
					break;
				}// switch
				return true;
			}
		};


		actionBar.setListNavigationCallbacks(adapter, callback);// adapt spinner
		
		//allow selection list for favorite conversions
		favu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The label text itself tells whether any favorites exist, so this check depends
				// on the exact "No favorites" string set elsewhere.
				if (favu.getText().toString().equals("No favorites")){
					Toast.makeText(dna.this, "Add favorites by clicking the star icon above", Toast.LENGTH_SHORT).show();		
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
				}
				else{
					favunitOptions();
				}
			}
		});
		//allow selection list for from unit
		unit_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				unitOptions();
			}
		}); 
		//allow selection list for precision
		precision_text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				precisionOptions();
			}
		}); 
		//allow selection list for to units
		to_unit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tounitOptions();
			}
		});  

		placeholder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// An empty field shows a message and leaves any results on screen untouched.
				if (first_edit.getText().toString().equals("")){
					Toast.makeText(dna.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();	
				}
				else{
					// Input may be a chain of divisions, read left to right: "10/2/5" gives 1. A
					// trailing slash is dropped by split, so "10/" gives 10. A leading or doubled
					// slash leaves an empty piece, which parseDouble rejects, so a message
					// shows. Dividing by 0 gives Infinity.
					String s= first_edit.getText().toString();
					try{
					boolean p = s.contains("/");
					if (p == true){
						String[] list = s.split("/");
						// Input made only of slashes, such as "/", splits into no pieces at all,
						// so it is rejected here instead of reaching the loop.
						if (list.length == 0) {
							throw new NumberFormatException();
						}
						Double[] dlist = new Double [list.length];
						for(int num=0;num<list.length;num++){
							dlist[num] = Double.parseDouble(list[num]);
							if(num==0){
								cnum=dlist[num];
							}
							else{cnum = (cnum/dlist[num]);
							} 
						}
					}
					else{cnum=Double.parseDouble(first_edit.getText().toString());
					}
					}catch(NumberFormatException e){
						// Returning early skips convert(), so the earlier results stay on screen
						// and nothing is logged.
						Toast.makeText(dna.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
				}
			}
		});
	}// OnCreate 
	/**
	 * Returns, for the current pos, how many from units make up one of each unit in units order;
	 * convert() divides by these. With pos 0 (bp), the kb entry is 1000, so 3000 bp / 1000 = 3 kb,
	 * and the aa entry is 3, so 3000 bp / 3 = 1000 aa.
	 */
	private double[] getNums(){
		double [] num = new double[units.length];
		// Each pos from 0 to 5 has its own row; any other value returns the all-zero array.
		switch(pos){
		case 0:
			num=new double[]{1,1000,1000000,1000000000,3,3};
			break;// 1bp = 0.001kb  
		case 1:
			num=new double[]{0.001,1,1000,1000000,0.003,0.003};
			break;// 1kb = 0.001Mb 
		case 2:
			num=new double[]{0.000001,0.001,1,1000,0.000003,0.000003};
			break;// 1Mb = 0.001Gb 
		case 3:
			num=new double[]{0.000000001,0.000001,0.001,1,0.000000003,0.000000003};
			break;// 1Gb = 1000Mb        
		case 4:
			// Amino acid and codon use the same row, and their own columns hold 1, so 1 aa
			// converts to 1 codon. For example, 10 aa / 0.3333… comes out at about 30 bp.
			num=new double[]{0.33333333333333,333.33333333333,333333.33333333,3.3333333333333E08,1,1};
			break;//can convert aa and codon to bp or over
		case 5:
			num=new double[]{0.33333333333333,333.33333333333,333333.33333333,3.3333333333333E08,1,1};
			break;//can convert codon to bp or over but same as aa            
		}
		return num;
	}

	/**
	 * Builds one result line per target unit from cnum, records the use in listDB, then shows the
	 * text. Callers must set cnum first.
	 */
	private void convert(){
		StringBuilder result= new StringBuilder();
		double [] num =getNums();// get values for converting
		from_unit=units[pos];
		if(infavs==true){
			// A fav2 entry of "0" only exists as the empty-list marker, since real favorites are
			// saved only with pos1 of at least 1.
			if(fav2.get(fav_pos).equals("0")){
				Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();
				return;
			}
			from_unit=units[Integer.parseInt(fav1.get(fav_pos))];
			// a favorite converts from its own stored from unit
			int current_pos=pos;
			pos=Integer.parseInt(fav1.get(fav_pos));
			num=getNums();
			pos=current_pos;
			if(prec){
				// fav2 indexes to_units, so subtracting 1 maps it to units. For example, a stored
				// "2" gives units[1], kilobasepair, and from bp 5000 / 1000 = 5.
				result.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+": "+ df.format(cnum/num[Integer.parseInt(fav2.get(fav_pos))-1]) +"\n");
			}else{
				result.append(units[Integer.parseInt(fav2.get(fav_pos))-1]+": "+ ((cnum/num[Integer.parseInt(fav2.get(fav_pos))-1])) +"\n");
			}
		}else{
			if(prec){	    	
				// pos1 of 0 means "All available units", which prints all six units.
				if(pos1==0){
					for(int i=0;i<units.length;i++){
						result.append(units[i]+": "+ df.format(cnum/num[i]) +"\n");
					}}
				else{
					result.append(units[pos1-1]+": "+ df.format(cnum/num[pos1-1])+"\n");
				}	
			}else{
				// Without formatting, the double is concatenated as is, so 1 bp in Gb prints as
				// 1.0E-9 and 3000 bp in kb prints as 3.0.
				if(pos1==0){
					for(int i=0;i<units.length;i++){
						result.append(units[i]+": "+ (cnum/num[i]) +"\n");
					}}
				else{
					result.append(units[pos1-1]+": "+ (cnum/num[pos1-1])+"\n");
				}}
		}// in favorites

		// update number times the unit has been used and record event
		long timestamp = System.currentTimeMillis()/1000;
		// The pre-increment stores the new count, and the field keeps it for the next conversion
		// on this screen.
		mDbHelper.updateUsed(mRowId, "times", timestamp, (++usenum));
		// update the most recent unit that has been used
		mDbHelper.updatePosition(mRowId, pos, pos1);
		// The cursor is only needed for the title, so it is closed right away instead of being
		// handed to startManagingCursor.
		Cursor note =mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		// Create event with this information
		mDbHelper.createEvent(title,timestamp, first_edit.getText().toString() + " " + from_unit +" equals:\n"+result.toString(),mRowId);

		placeholder.setVisibility(View.GONE);
		results.setText(result.toString());
		results.setVisibility(View.VISIBLE);		
	} 

	public void tounitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 leaves no item checked when the dialog opens.
		builder.setSingleChoiceItems(to_units, -1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				pos1=item;
				to_unit.setText(to_units[pos1]);			
				//in case a conversion is being displayed automatically calculate with current input

				dialog.cancel();
				// With empty input, only the label and pos1 change and nothing is converted.
				if (first_edit.getText().toString().equals("")){
				}
				else{
					// Same parsing as the convert button: a plain number or a left-to-right chain
					// of divisions.
					String s= first_edit.getText().toString();
					boolean p = s.contains("/");
					try{
					if (p == true){
						String[] list = s.split("/");
						if (list.length == 0) {
							throw new NumberFormatException();
						}
						Double[] dlist = new Double [list.length];
						for(int num=0;num<list.length;num++){
							dlist[num] = Double.parseDouble(list[num]);
							if(num==0){
								cnum=dlist[num];
							}
							else{cnum = (cnum/dlist[num]);
							} 
						}
					}
					else{cnum=Double.parseDouble(first_edit.getText().toString());
					}
					}catch(NumberFormatException e){
						Toast.makeText(dna.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);

				}
			}
		});
		AlertDialog alert = builder.create();				     						
		alert.show();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		getSupportMenuInflater().inflate(R.menu.convert_menu, menu);
		SharedPreferences prefs;
		prefs = this.getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref=prefs.getBoolean("theme_pref", false);	
		// With the dark theme, the refresh, favorite and favorite-unit items get alternate icons.
		if (theme_pref){
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			menu.findItem(R.id.fav_unit).setIcon(R.drawable.fav_unit_white);
		}
		return super.onCreateOptionsMenu(menu);
	}

	//allow selection list for favorite conversions
	public void favunitOptions(){
		// Lists the saved pairs; picking one sets fav_pos, which convert() uses while infavs is
		// true.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(favunits, -1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				fav_pos=item;
				favu.setText(favunits[fav_pos]);

				//in case a conversion is being displayed automatically calculate with current input
				dialog.cancel();
				if (first_edit.getText().toString().equals("")){
				}
				else{
					String s= first_edit.getText().toString();
					boolean p = s.contains("/");
					try{
					if (p == true){
						String[] list = s.split("/");
						if (list.length == 0) {
							throw new NumberFormatException();
						}
						Double[] dlist = new Double [list.length];
						for(int num=0;num<list.length;num++){
							dlist[num] = Double.parseDouble(list[num]);
							if(num==0){
								cnum=dlist[num];
							}
							else{cnum = (cnum/dlist[num]);
							} 
						}
					}
					else{cnum=Double.parseDouble(first_edit.getText().toString());
					}
					}catch(NumberFormatException e){
						Toast.makeText(dna.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
				}
			}
		});
		AlertDialog alert = builder.create();    								
		alert.show();
	}

	public void unitOptions(){
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");		
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Only pos changes here, so the to pick and the favorites stay as they were.
				pos=item;
				from_unit=units[pos];	     								
				unit_text.setText(from_unit);
				dialog.cancel();

				//in case a conversion is being displayed automatically calculate with current input
				if (first_edit.getText().toString().equals("")){
				}
				else{ 
					// Same parsing as the convert button, rerun so results follow the new from
					// unit.
					String s= first_edit.getText().toString();
					boolean p = s.contains("/");
					try{
					if (p == true){
						String[] list = s.split("/");
						if (list.length == 0) {
							throw new NumberFormatException();
						}
						Double[] dlist = new Double [list.length];
						for(int num=0;num<list.length;num++){
							dlist[num] = Double.parseDouble(list[num]);
							if(num==0){
								cnum=dlist[num];
							}
							else{cnum = (cnum/dlist[num]);
							} 
						}
					}
					else{cnum=Double.parseDouble(first_edit.getText().toString());
					}
					}catch(NumberFormatException e){
						Toast.makeText(dna.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
				}
			}
		});
		AlertDialog alert = builder.create();    								
		alert.show();
	}

	public void precisionOptions(){
		// Item k picks the number of maximum fraction digits: items 1 to 9 give 2 to 10, and items
		// 10, 11 and 12 give 15, 20 and 50.
		final CharSequence[] items = {"No formatting", "2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");		
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {

				precision_text.setText(items[item]);
				// "No formatting" leaves df as it was, so the share text keeps the last chosen
				// pattern.
				if(item==0){ prec=false; } 
				if(item==1){
					prec=true;
					// The '#' fraction digits are optional and "#,##0" groups thousands, so
					// 1234.5678 becomes "1,234.57" and 2.5 becomes "2.5" with no padded zeros.
					df=new DecimalFormat("#,##0.##"); }
				
				if(item==2){prec=true;
				df=new DecimalFormat("#,##0.###"); }
				
				if(item==3){prec=true;
				df=new DecimalFormat("#,##0.####"); }
				
				if(item==4){prec=true;
				df=new DecimalFormat("#,##0.#####"); }
				
				if(item==5){prec=true;
				df=new DecimalFormat("#,##0.######"); }
				
				if(item==6){prec=true;
				df=new DecimalFormat("#,##0.#######"); }
				
				if(item==7){prec=true;
				df=new DecimalFormat("#,##0.########"); }
				
				if(item==8){prec=true;
				df=new DecimalFormat("#,##0.#########"); }
				
				if(item==9){prec=true;
				df=new DecimalFormat("#,##0.##########"); }
				
				if(item==10){prec=true;
				df=new DecimalFormat("#,##0.###############"); }
				
				if(item==11){prec=true;
				df=new DecimalFormat("#,##0.####################"); }
				
				if(item==12){prec=true;
				df=new DecimalFormat("#,##0.##################################################"); }
				
				dialog.cancel();

				//in case a conversion is being displayed automatically calculate with current input
				if (first_edit.getText().toString().equals("")){
				}
				else{          
					String s= first_edit.getText().toString();
					boolean p = s.contains("/");
					try{
					if (p == true){
						String[] list = s.split("/");
						if (list.length == 0) {
							throw new NumberFormatException();
						}
						Double[] dlist = new Double [list.length];
						for(int num=0;num<list.length;num++){
							dlist[num] = Double.parseDouble(list[num]);
							if(num==0){
								cnum=dlist[num];
							}
							else{cnum = (cnum/dlist[num]);
							} 
						}
					}
					else{cnum=Double.parseDouble(first_edit.getText().toString());
					}
					}catch(NumberFormatException e){
						Toast.makeText(dna.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						return;
					}
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
				}
			}
		});
		AlertDialog alert = builder.create();    								
		alert.show();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_fav:
			// Toggles the row's fav flag between 0 and 1 and mirrors it in isFavorite.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId,1L);
				isFavorite = 1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			} else {
				mDbHelper.updateFav(mRowId,0L);
				isFavorite = 0;
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();	
			}
			return true;
		case R.id.menu_share:
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// Combines the formatted cnum, the from unit label and whatever the results box shows,
			// for example "1,000 basepair (bp) =" followed by the lines.
			sharingIntent.putExtra(Intent.EXTRA_TEXT, (""+df.format(cnum) + " " + from_unit +" =\n"+ results.getText().toString()));
			startActivity(Intent.createChooser(sharingIntent, "Share..."));
			return true;
		case R.id.menu_clear:
			// Only the view is cleared; cnum and the database records stay.
			first_edit.setText("");
			results.setText("");
			results.setVisibility(View.GONE);
			placeholder.setVisibility(View.VISIBLE);
			return true;
		case R.id.menu_refresh:
			// Reconverts the current input in whichever mode is active, after the same blank and
			// favorites checks that the other entry points make.
			if(infavs==true){
				if (favu.getText().toString().equals("No favorites")){
					Toast.makeText(this, "No favorite units to convert", Toast.LENGTH_SHORT).show();	
				}
				else{
					if (first_edit.getText().toString().equals("")){
						Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();	
					}
					else{
						String s= first_edit.getText().toString();
						boolean p = s.contains("/");
						try{
						if (p == true){
							String[] list = s.split("/");
							if (list.length == 0) {
								throw new NumberFormatException();
							}
							Double[] dlist = new Double [list.length];
							for(int num=0;num<list.length;num++){
								dlist[num] = Double.parseDouble(list[num]);
								if(num==0){
									cnum=dlist[num];
								}
								else{cnum = (cnum/dlist[num]);
								} 
							}
						}
						else{cnum=Double.parseDouble(first_edit.getText().toString());
						}
						// convert() sits inside the try here and nothing returns early, so the
						// keyboard is hidden below whether parsing succeeds or fails.
						convert();
						}catch(NumberFormatException e){
							Toast.makeText(dna.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
						}
					}
				}
			}else{
				if (first_edit.getText().toString().equals("")){
					Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();	
				}
				else{
					String s= first_edit.getText().toString();
					boolean p = s.contains("/");
					try{
					if (p == true){
						String[] list = s.split("/");
						if (list.length == 0) {
							throw new NumberFormatException();
						}
						Double[] dlist = new Double [list.length];
						for(int num=0;num<list.length;num++){
							dlist[num] = Double.parseDouble(list[num]);
							if(num==0){
								cnum=dlist[num];
							}
							else{cnum = (cnum/dlist[num]);
							} 
						}
					}
					else{cnum=Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					}catch(NumberFormatException e){
						Toast.makeText(dna.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
					}
				}
			}
			//hide keyboard
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
			return true;
		// In favorites mode this removes the selected pair. Otherwise it saves the current
		// pos/pos1 as a new pair.
		case R.id.fav_unit:
			if(infavs==true){// handles fav unit calc differently
				// Both strings at "0" means the list already holds only the empty marker.
				if ((f1.equals("0"))&&(f2.equals("0"))){
					Toast.makeText(this, "Nothing to remove", Toast.LENGTH_SHORT).show();		
				}else{
					// The same index is removed from both lists to keep the pairs aligned.
					fav1.remove(fav_pos);
					fav2.remove(fav_pos);
					// Removing the last pair puts the "0"/"0" marker back, so the lists never
					// become empty.
					if((fav1.size()==0)&&(fav2.size()==0)){
						fav1.add("0");
						fav2.add("0");
					}
					// rebuild array as string
					StringBuilder b = new StringBuilder();
					StringBuilder c = new StringBuilder();// for to units
					// Rebuilds the stored strings by joining with spaces and then trimming the
					// trailing space, so ["0","2"] becomes "0 2".
					for (int i=0; i<fav1.size(); i++){
						b.append(fav1.get(i) + " ");
						c.append(fav2.get(i) + " ");
					}
					f1=b.toString().trim();
					f2=c.toString().trim();
					favunits=new String[fav1.size()];
					// The new strings are saved to the row at once, before the labels are rebuilt.
					mDbHelper.updateFavUnits(mRowId, f1, f2);
					if ((f1.equals("0"))&&(f2.equals("0"))){ 
						favu.setText("No favorites");
					}else{

						// set up array of favorites
						
						for (int i=0;i<fav1.size();i++){
							favunits[i]=units[Integer.parseInt(fav1.get(i))]+ " -> "+to_units[Integer.parseInt(fav2.get(i))];    
						} 					
						// The selection goes back to the first pair, since the removed index may
						// now be past the end.
						fav_pos=0;
						favu.setText(favunits[fav_pos]);
					} 			
					Toast.makeText(this, "Removed from favorite units", Toast.LENGTH_SHORT).show();	
				}
			}else{
				//only for individual unit conversions
				if(pos1==0){
					Toast.makeText(this, "For individual unit use only", Toast.LENGTH_SHORT).show();	
				}
				else{
					// when f1 and f2 equal 0 replace w actual value otherwise augment existing
					if ((f1.equals("0"))&&(f2.equals("0"))){
						fav1.set(0,Integer.toString(pos));
						fav2.set(0,Integer.toString(pos1));
						// rebuild array as string
						StringBuilder b = new StringBuilder();
						StringBuilder c = new StringBuilder();// for to units
						for (int i=0; i<fav1.size(); i++){
							b.append(fav1.get(i) + " ");
							c.append(fav2.get(i) + " ");
						}
						f1=b.toString().trim();
						f2=c.toString().trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						// set up array of favorites
						favunits=new String[fav1.size()];
						for (int i=0;i<fav1.size();i++){
							favunits[i]=units[Integer.parseInt(fav1.get(i))]+ " -> "+to_units[Integer.parseInt(fav2.get(i))];    
						} 					
						favu.setText(favunits[0]);
					}
					else {
						// add to array
						fav1.add(Integer.toString(pos));
						fav2.add(Integer.toString(pos1));
						// rebuild array as string
						StringBuilder b = new StringBuilder();
						StringBuilder c = new StringBuilder();// for to units
						for (int i=0; i<fav1.size(); i++){
							b.append(fav1.get(i) + " ");
							c.append(fav2.get(i) + " ");
						}
						f1=b.toString().trim();
						f2=c.toString().trim();
						mDbHelper.updateFavUnits(mRowId, f1, f2);
						// set up array of favorites
						favunits=new String[fav1.size()];
						for (int i=0;i<fav1.size();i++){
							favunits[i]=units[Integer.parseInt(fav1.get(i))]+ " -> "+to_units[Integer.parseInt(fav2.get(i))];    
						} 					
						favu.setText(favunits[0]);
					}
					Toast.makeText(this, "Added to favorite units", Toast.LENGTH_SHORT).show();				
				}
			}
			//hide keyboard
			InputMethodManager imm2 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm2.hideSoftInputFromWindow(first_edit.getWindowToken(),0);
			return true; 	

		default:
			return false;
		}
	} 

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate; convert() and the menu items must not run after
		// this.
		mDbHelper.close();
		super.onDestroy();
	}
}
