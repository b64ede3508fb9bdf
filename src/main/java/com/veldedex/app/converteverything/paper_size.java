/*
 * Shows tables of standard paper sizes. The user picks a paper family (A, B, C, North American,
 * Japanese or inch based) and a unit (inches or millimetres), and convert() builds a text listing
 * from matching string arrays. onCreate reads the row named by the intent's "id" extra from listDB
 * to get its favourite flag, usage count and usage name, then wires the tap handlers. Tapping the
 * placeholder, or choosing from either dialog, runs convert(), which also raises the usage count,
 * logs an event holding the listing, and shows the results field in place of the placeholder. The
 * options menu can redo the listing, share its text or toggle the favourite flag, and the database
 * helper opened in onCreate is closed in onDestroy.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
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

public class paper_size extends SherlockActivity {
	
	private listDB mDbHelper;
	/**
	 * Row id taken from the launching intent; every database read and write in this class is keyed
	 * on it.
	 */
	private long mRowId;
	private EditText first_edit,second_edit,third_edit;
	private TextView first_text,second_text,third_text,date_view,value_text,unit_text,placeholder,size_text,precision_text;
	private EditText results;
	private double cnum;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private TableLayout tlayout;
	ArrayList<Long> myArr= new ArrayList<Long>();
	/**
	 * Mirrors the row's "fav" column: 0 means not a favourite, 1 means favourite, and the
	 * favourite menu item flips it.
	 */
	private long isFavorite=0;//to account for favorite menu item
	String curr;
	private String use_name;
	/**
	 * Loaded from the "used_num" column and raised by one each time convert() runs, before the new
	 * value is written back.
	 */
	private long usenum;//tracks frequency of use
	private String PREF_FILE_NAME="PrefFile"; //for shared preferences
	
	private Menu menu;
	
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	  
	/**
	 * The index of each entry is the value of pos that convert() tests, so 0 lists A sizes and 5
	 * lists inch based sizes; reordering this array changes which table each label shows.
	 */
	String[] units = {"International paper size: A", 
			"International paper size: B",
			"International paper size: C",
			"North American paper sizes",
			"Japanese paper sizes",
			"Inch based paper sizes"
					};
	/**
	 * Index 0 selects the inch arrays and index 1 selects the millimetre arrays, matching how
	 * convert() tests pos1.
	 */
	String[] size = {"Inches","Millimeters"};
	
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	
	
	/**
	 * Each family is three parallel arrays: names, inch sizes and millimetre sizes, each size
	 * written as "width x height". convert() loops over the names length and indexes the other two
	 * arrays with the same n, so an entry added to one array must be added at the same index in
	 * the other two, or the lookup goes out of bounds.
	 */
	String[] int_paper_a_names = {"4A","2A","A0","A1","A2","A3","A4","A5",
	"A6","A7","A8","A9","A10"};
	String[] int_paper_a_inch = {"66.22 x 93.62", "46.81 x 66.22","33.11 x 46.81","23.39 x 33.11","16.54 x 23.39","11.69 x 16.54","8.27 x 11.69","5.83 x 8.27",
			"4.13 x 5.83","2.91 x 4.13","2.05 x 2.91","1.46 x 2.05","1.02 x 1.46"};
	String[] int_paper_a_mm = {"1682 x 2378","1189 x 1682","841 x 1189","594 x 841","420 x 594","297 x 420","210 x 297","148 x 210",
			"105 x 148","74 x 105","52 x 74","37 x 52","26 x 37"};
	
	String[] int_paper_b_names = {"4B", "2B", "B0","B1","B2","B3","B4","B5",
			"B6","B7","B8","B9","B10"};
	String[] int_paper_b_inch = {"78.74 x 111.34","55.67 x 78.74","39.37 x 55.67","27.83 x 39.37","19.69 x 27.83","13.9 x 19.69","9.84 x 13.9","6.93 x 9.84",
			"4.92 x 6.93","3.46 x 4.92","2.44 x 3.46","1.73 x 2.44","1.22 x 1.73"};
	String[] int_paper_b_mm = {"2000 x 2828","1414 x 2000","1000 x 1414","707 x 1000","500 x 707","353 x 500","250 x 353","176 x 250",
			"125 x 176","88 x 125","62 x 88","44 x 62","31 x 44"};
	
	String[] int_paper_c_names = {"C0","C1","C2","C3","C4","DL","C5","C6",
			"C7/6","C7","C8","C9","C10","Large Post"};
	String[] int_paper_c_inch = {"36.1 x 51.06","25.51 x 36.1","18.03 x 25.51","12.76 x 18.03","9.02 x 12.76","8.66 x 4.33","6.38 x 9.02","4.49 x 6.38",
			"3.19 x 6.38","3.19 x 4.49","2.24 x 3.19","1.57 x 2.24","1.1 x 1.57","16.5 x 20.98"};
	String[] int_paper_c_mm = {"917 x 1297","648 x 917","458 x 648","324 x 458","229 x 324","220 x 110","162 x 229","114 x 162",
			"81 x 162","81 x 114","57 x 81","40 x 57","28 x 40","419 x 533"};

	
	String[] int_paper_us_names = {"Letter","Legal","Ledger","Tabloid",
			"ANSI A (letter)","ANSI B (ledger)","ANSI B (tabloid)","ANSI C",
			"ANSI D","ANSI E","ANSI F","Statement Half Letter","Quarto","Foolscap (folio)",
			"Super-B","Post","Crown","Demy","Medium","Broadsheet",
			"Royal","Elephant","Double Demy","Quad Demy"};
	String[] int_paper_us_inch = {"8.5 x 10.98", "8.5 x 14.02","17.01 x 10.98","10.98 x 17.01","8.5 x 10.98","17.01 x 10.98","10.98 x 17.01","17.01 x 22.01",
			"22.01 x 34.02","34.02 x 44.02","28 x 40","5.51 x 8.5","7.99 x 10","8.27 x 12.99","12.99 x 19.02","15.51 x 19.25",
			"15 x 20","17.52 x 22.52","17.99 x 22.99","17.99 x 24.02","20 x 25","22.99 x 27.99","22.52 x 35","35 x 45"};
	String[] int_paper_us_mm = {"216 x 279","216 x 356","432 x 279","279 x 432","216 x 279","432 x 279","279 x 432","432 x 559",
			"559 x 864","864 x 1118","711,2 x 1016","140 x 216","203 x 254","210 x 330","330 x 483","394 x 489",
			"381 x 508","445 x 572","457 x 584","457 x 610","508 x 635","584 x 711","572 x 889","889 x 1143"};
	
	String[] int_paper_jp_names= {"JB0","JB1","JB2","JB3","JB4","JB5","JB6","JB7",
			"JB8","JB9","JB10","JB11","JB12","Shiroku ban 4","Shiroku ban 5","Shiroku ban 7","Kiku 4","Kiku 5"};
	String[] int_paper_jp_inch = {"40.55 x 57.32","28.66 x 40.55","20.28 x 28.66","14.33 x 20.28","10.12 x 14.33","7.17 x 10.12","5.04 x 7.17","3.58 x 5.04",
			"2.52 x 3.58","1.77 x 2.52","1.26 x 1.77","0.87 x 1.26","0.63 x 0.87","10.39 x 14.92","7.44 x 10.31","5 x 7.4",
	"8.94 x 12.05","5.94 x 8.94"};
	String[] int_paper_jp_mm = {"1030 x 1456","728 x 1030","515 x 728","364 x 515","257 x 364","182 x 257","128 x 182","91 x 128",
			"64 x 91","45 x 64","32 x 45","22 x 32","16 x 22","264 x 379","189 x 262","127 x 188",
			"227 x 306","151 x 227"};
	
	String[] int_paper_in_names= {"Emperor","Antiquarian","Grand Eagle","Double Elephant","Atlas","Colombier","Imperial","Double Large Post",
			"Princess","Cartridge","Sheet Half Post","Double Post","Super Royal","Medium","Copy Draught","Pinched Post",
			"Foolscap","Small Foolscap","Brief","Pott"};
	String[] int_paper_in_inch = {"47.99 x 72.01","30.98 x 52.99","28.74 x 42.01","26.69 x 40","25.98 x 34.02","23.5 x 34.49","22.01 x 30","20.98 x 32.99",
			"21.5 x 27.99","20.98 x 25.98","19.49 x 23.5","19.02 x 30","19.02 x 27.01","18.5 x 22.99","15.98 x 20","14.76 x 18.5",
	"13.5 x 17.01","13.27 x 16.5","13.5 x 15.98","12.52 x 15"};
	String[] int_paper_in_mm = {"1219 x 1829","787 x 1346","730 x 1067","678 x 1016","660 x 864","597 x 876","559 x 762","533 x 838",
			"546 x 711","533 x 660","495 x 597","483 x 762","483 x 686","470 x 584","406 x 508","375 x 470",
			"343 x 432","337 x 419","343 x 406","318 x 381"};
	
	//position for the dropdown menus
	private int pos = 0;
	/**
	 * Both start at 0, so the first listing shows A sizes in inches until the user picks
	 * otherwise.
	 */
	private int pos1 = 0;

	private TextView undo_button;
	
	
	/**
	 * The theme is set before super.onCreate and before setContentView, because a theme applied
	 * after the views are inflated does not change them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		//switch theme if preference is set
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE).getBoolean("theme_pref", false);
		if (theme_pref){
			// Version FROYO and older get the light theme with a dark action bar; newer versions
			// get the plain Sherlock theme.
			if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.FROYO){
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}
			else{
				setTheme(R.style.Theme_Sherlock);
				
			}
		}
		
		super.onCreate(savedInstanceState);
		// The layout follows the same preference, so the dark layout is paired with the dark
		// theme.
		if (theme_pref){
		setContentView(R.layout.clothing_dark);
		}
		else
		setContentView(R.layout.clothing);
		
		// Set the title for the action bar
		SpannableString s = new SpannableString("Paper");
		// The span runs from 0 to s.length(), so the whole "Paper" title is drawn in that font.
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
		
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		size_text = (TextView) findViewById(R.id.TextView05);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		// Labels start at index 0 of each array, matching the initial pos and pos1.
		unit_text.setText(units[pos]);
		size_text.setText(size[pos1]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		
		mDbHelper = new listDB(this);//Database stuff
		mDbHelper.open();
		
		// The launching intent must carry extras, and Bundle.getLong returns 0 when the "id" key
		// is missing.
		mRowId = getIntent().getExtras().getLong("id"); //get the row ID.
		
		//Load favorite status, usage count and usage name of this conversion
	Cursor nCursor = mDbHelper.fetchDeck(mRowId);
	startManagingCursor(nCursor);
	// Columns are read without moving the cursor first, so fetchDeck must return a cursor already
	// placed on the row.
	isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
	usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
	use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
	
	
	/************* ONCLICKLISTENERS **********
	 ****************************************/
	
		unit_text.setOnClickListener(new View.OnClickListener(){
		public void onClick (View v) {
		
			unitOptions();
			  }
			  });
	
		size_text.setOnClickListener(new View.OnClickListener(){
	public void onClick (View v) {
		sizeOptions();
		
	}
	});

	precision_text.setOnClickListener(new View.OnClickListener(){
	public void onClick (View v) {
		
	}
	});

	// Nothing is listed until the placeholder is tapped or a choice is made in a dialog.
	placeholder.setOnClickListener(new View.OnClickListener(){
	public void onClick (View v) {
			convert();//do initial conversion
		
	}
	});
	
	}//end onCreate


	
	
	/************* FUNCTIONS ****************
	 ****************************************/
	private void convert(){//perform conversion
		// Exactly one branch matches for pos 0 to 5; any other pos leaves the builder empty, and
		// the results field is then set to empty text. Example: pos=1 and pos1=1 give lines such
		// as "4B: 2000 x 2828 mm", each ending in a newline, so the text always ends with a line
		// break.
		StringBuilder sb = new StringBuilder();

		if(pos==0){
			if(pos1==0){
				for(int n=0;n<int_paper_a_names.length;n++){
					sb.append(int_paper_a_names[n]+": "+int_paper_a_inch[n]+" in\n");
				}
			}
			else{
				for(int n=0;n<int_paper_a_names.length;n++){
					sb.append(int_paper_a_names[n]+": "+int_paper_a_mm[n]+" mm\n");				
				}

			}
		}

		if(pos==1){
			if(pos1==0){
				for(int n=0;n<int_paper_b_names.length;n++){
					sb.append(int_paper_b_names[n]+": "+int_paper_b_inch[n]+" in\n");
				}
			}
			else{
				for(int n=0;n<int_paper_b_names.length;n++){
					sb.append(int_paper_b_names[n]+": "+int_paper_b_mm[n]+" mm\n");				
				}

			}
		}

		if(pos==2){
			if(pos1==0){
				for(int n=0;n<int_paper_c_names.length;n++){
					sb.append(int_paper_c_names[n]+": "+int_paper_c_inch[n]+" in\n");
				}
			}
			else{
				for(int n=0;n<int_paper_c_names.length;n++){
					sb.append(int_paper_c_names[n]+": "+int_paper_c_mm[n]+" mm\n");				
				}

			}
		}
		if(pos==3){
			if(pos1==0){
				for(int n=0;n<int_paper_us_names.length;n++){
					sb.append(int_paper_us_names[n]+": "+int_paper_us_inch[n]+" in\n");
				}
			}
			else{
				for(int n=0;n<int_paper_us_names.length;n++){
					sb.append(int_paper_us_names[n]+": "+int_paper_us_mm[n]+" mm\n");				
				}

			}
		}
		if(pos==4){
			if(pos1==0){
				for(int n=0;n<int_paper_jp_names.length;n++){
					sb.append(int_paper_jp_names[n]+": "+int_paper_jp_inch[n]+" in\n");
				}
			}
			else{
				for(int n=0;n<int_paper_jp_names.length;n++){
					sb.append(int_paper_jp_names[n]+": "+int_paper_jp_mm[n]+" mm\n");				
				}

			}
		}
		if(pos==5){
			if(pos1==0){
				for(int n=0;n<int_paper_in_names.length;n++){
					sb.append(int_paper_in_names[n]+": "+int_paper_in_inch[n]+" in\n");
				}
			}
			else{
				for(int n=0;n<int_paper_in_names.length;n++){
					sb.append(int_paper_in_names[n]+": "+int_paper_in_mm[n]+" mm\n");				
				}

			}
		}
		
		
		
		// Seconds since the epoch, used both as the last-used time and as the event's time.
		long nd = System.currentTimeMillis()/1000;//get the current date
	// Pre-increment means the field and the stored count agree: a count of 4 becomes 5 in both
	// places.
	mDbHelper.updateUsed(mRowId, "times", nd, ++usenum);//Update date and times used.
	// A fresh cursor is fetched just for the name and closed at once, unlike the managed cursor
	// opened in onCreate.
	Cursor nCursor = mDbHelper.fetchDeck(mRowId);//to get the name of conversion
	String name = nCursor.getString(nCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
	nCursor.close();
	// The placeholder is hidden and the results shown, so the listing takes the prompt's place;
	// repeated calls only overwrite the text.
	placeholder.setVisibility(View.GONE);
	results.setText(sb.toString());
// The event stores the text read back from the results field, which is the listing that was just
// set.
mDbHelper.createEvent(name,nd,results.getText().toString(),mRowId);
	results.setVisibility(View.VISIBLE);
		
	}
	/**
	 * Inflates card_menu and swaps the refresh and favourite icons for dark ones when the dark
	 * theme preference is on.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
	    inflater.inflate(R.menu.card_menu, menu);
	//get shared preferences to check if theme is set to dark
	Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME,MODE_PRIVATE).getBoolean("theme_pref", false);
	if (theme_pref){
	//set menu icons to the dark version
	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
	}
	return super.onCreateOptionsMenu(menu);
	}
	
/**
 * The checked index of -1 means no item is preselected. A choice stores the index in pos, updates
 * the label, redoes the listing and closes the dialog, so each choice also counts as a use.
 */
public void unitOptions(){
	  AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	        	pos = item;
	        	unit_text.setText(units[pos]);
	        	convert();//redo conversion with the new selection
	            dialog.cancel();
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	  }

	/**
	 * Works like unitOptions, but stores the choice in pos1 to switch between inches and
	 * millimetres.
	 */
	public void sizeOptions(){
		  AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("Choose...");
		    builder.setSingleChoiceItems(size, -1, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int item) {
		        	pos1 = item;
		        	size_text.setText(size[pos1]);
		        	convert();//redo conversion with the new selection
		            dialog.cancel();
		        }
		    });
		    AlertDialog alert = builder.create();
		    alert.show();
		  }
	
	/**
	 * Returns true for every item it handles and false for any other id, so unknown items are
	 * passed on.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.menu_refresh:
			convert();
			break;
		case R.id.menu_clear:
			break;
		case R.id.menu_share:
			//"Share" functionality activate:
			Intent i = new Intent(android.content.Intent.ACTION_SEND);
			  i.setType("text/plain");
			  i.putExtra(android.content.Intent.EXTRA_SUBJECT,
			    "Convert Everything");
			  // Shares whatever the results field holds at that moment, so it only carries a
			  // listing after convert() has run.
			  i.putExtra(android.content.Intent.EXTRA_TEXT, ""
					  +results.getText().toString()); 
			  startActivity(Intent.createChooser(i, "Share..."));			
			break;
		case R.id.menu_fav:			
			// The database is written first and then the field, so the next tap toggles from the
			// value just stored.
			if (isFavorite==0){
				mDbHelper.updateFav(mRowId,1); //(1=favorite)
				isFavorite=1;//change value holder for favorite status
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			}
			else{
				mDbHelper.updateFav(mRowId,0); //(1=favorite)
				isFavorite=0;//change value holder for favorite status
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			result = false;
		}

		return result;
	}
	
	/**
	 * Closes the helper opened in onCreate before the activity is torn down.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}//end main class
