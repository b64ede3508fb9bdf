/*
 * Shows a wire gauge reference table as an Android screen. The user picks a unit column with
 * unitOptions and a row from that column with sizeOptions. convert() then writes every table's
 * value for the chosen row into the results box. Each conversion also raises the stored use count
 * and logs an event through listDB. The DB helper is opened in onCreate and closed in onDestroy,
 * so every handler in between relies on it being open.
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

public class wire_gauge extends SherlockActivity {

	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	ArrayList<Long> myArr = new ArrayList<Long>();
	/**
	 * Mirrors the "fav" column of this row: 0 means not a favorite and 1 means a favorite. It is
	 * flipped together with the database in onOptionsItemSelected.
	 */
	private long isFavorite=0;
	private Menu menu;
	private String PREF_FILE_NAME = "PrefFile";
	private TextView value_text;
	private TextView first_text, second_text, third_text;
	private EditText first_edit, second_edit, third_edit;
	private TextView unit_text, size_text, precision_text, date_view;
	private TableLayout tlayout;
	private EditText results;
	private TextView placeholder;
	private TextView undo_button;
	String curr;

	/**
	 * Row id taken from the launching intent; every listDB call here is keyed by it.
	 */
	private long mRowId;
	private listDB mDbHelper;
	
	private double cnum;
	private int mYear, mMonth, mDay, mHour, mMinute;
	
	private String use_name;
	/**
	 * Use count loaded in onCreate and incremented in memory on each convert before being written
	 * back.
	 */
	private long usenum;
	private DecimalFormat df =  new DecimalFormat("#,##0.##");

	/**
	 * The order of these labels matches the order in which convert prints the value tables and the
	 * switch order in unitOptions, so index pos names one table.
	 */
	String[] units={"AWG","Wire Diameter (in)","Wire Diameter (mm)","Wire Cross Sectional Area (mm^2)","Wire Resistance (Ohm/1000 ft)","Wire Resistance (Ohm/km)","Maximum Current (Amperes)","Diameter Mil","Circular Mil (CM)"};
	
	/**
	 * The value tables are parallel: one index refers to the same gauge row in every table. pos1
	 * selects one row across all of them, so they must keep the same length and row order.
	 */
	String[] circ_mils={"211592","167800","133072","105531","83690","66369","52633","41740","33101","26251","20818","16509","13092","10383","8233.9","6529.8","5178.3","4106.6","3256.7","2582.7","2048.2","1624.3","1288.1","1021.5","810.10","642.44","509.48","404.03","320.41","254.10","201.51","159.80","126.73","100.50","79.702","63.207","50.125","39.751","31.524","25.000","19.826","15.723","12.469","9.8880"};
	String[] dia_mils={"459.99","409.63","364.79","324.85","289.29","257.62","229.42","204.30","181.94","162.02","144.28","128.49","114.42","101.90","90.741","80.807","71.961","64.083","57.067","50.820","45.257","40.302","35.890","31.961","28.462","25.346","22.572","20.101","17.900","15.940","14.195","12.641","11.257","10.025","8.9276","7.9503","7.0799","6.3048","5.6146","5.0000","4.4526","3.9652","3.5311","3.1445"};
	String[] bea_units={"0000 (4/0)","000 (3/0)","00 (2/0)","0 (1/0)","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28","29","30","31","32","33","34","35","36","37","38","39","40"};
	/**
	 * Choices shown in the size dialog. It starts as a copy of the AWG list and is replaced by a
	 * clone of the table picked in unitOptions.
	 */
	String[] sec_units=bea_units.clone();
	String[] mph_units={"0.4600","0.4096","0.3648","0.3249","0.2893","0.2576","0.2294","0.2043","0.1819","0.162","0.1443","0.1285","0.1144","0.1019","0.0907","0.0808","0.072","0.0641","0.0571","0.0508","0.0453","0.0403","0.0359","0.032","0.0285","0.0254","0.0226","0.0201","0.0179","0.0159","0.0142","0.0126","0.0113","0.01","0.0089","0.008","0.0071","0.0063","0.0056","0.005","0.0045","0.004","0.0035","0.0031"};
	String[] kmh_units={"11.68","10.40","9.27","8.25","7.35","6.54","5.83","5.19","4.62","4.11","3.67","3.26","2.91","2.59","2.30","2.05","1.83","1.63","1.45","1.29","1.15","1.02","0.91","0.81","0.72","0.65","0.57","0.51","0.45","0.40","0.36","0.32","0.29","0.25","0.23","0.20","0.18","0.16","0.14","0.13","0.11","0.10","0.09","0.08"};
	String[] sea_surface={"107.0","85.0","67.4","53.5","42.4","33.6","26.7","21.2","16.8","13.3","10.5","8.37","6.63","5.26","4.17","3.31","2.62","2.08","1.65","1.31","1.04","0.823","0.653","0.518","0.41","0.326","0.258","0.205","0.162","0.129","0.102","0.081","0.064","0.051","0.040","0.032","0.025","0.020","0.016","0.013","0.010","0.008","0.006","0.005"};
	String[] sailor={"0.049","0.0618","0.0779","0.0983","0.1239","0.1563","0.197","0.2485","0.3133","0.3951","0.4982","0.6282","0.7921","0.9989","1.26","1.588","2.003","2.525","3.184","4.016","5.064","6.385","8.051","10.15","12.8","16.14","20.36","25.67","32.37","40.81","51.47","64.9","81.83","103.2","130.1","164.1","206.9","260.9","329","414.8","523.1","659.6","831.8","1049"};
	String[] land={"0.1607","0.2027","0.2555","0.3224","0.4063","0.5126","0.6462","0.8151","1.0276","1.2959","1.6341","2.0605","2.5981","3.2764","4.1328","5.2086","6.5698","8.2820","10.4435","13.173","16.610","20.943","26.407","33.292","41.984","52.939","66.781","84.198","106.17","133.86","168.82","212.87","268.40","338.50","426.73","538.25","678.63","855.75","1079","1360","1715","2163","2728","3440"};
	String[] wave_meters={"302","239","190","150","119","94","75","60","47","37","30","24","19","15","12","9.3","7.4","5.9","4.7","3.7","2.9","2.3","1.8","1.5","1.2","0.92","0.729","0.577","0.457","0.361","0.288","0.226","0.182","0.142","0.113","0.091","0.072","0.056","0.044","0.035","0.029","0.023","0.018","0.014"};
	/**
	 * pos indexes units and pos1 indexes the rows of sec_units and all tables. Both start at 0, so
	 * the first labels are "AWG" and the first AWG row.
	 */
	private int pos=0, pos1=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate and setContentView so the views inflate with
		// it. On FROYO or older, a light theme with a dark action bar is used instead of the full
		// dark theme.
		Boolean theme_pref=getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		if(theme_pref){
		if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.FROYO) setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		else setTheme(R.style.Theme_Sherlock);
		}

		super.onCreate(savedInstanceState);
		// Both layouts must define every id looked up below, or findViewById returns null and the
		// later setText calls fail.
		if(theme_pref)setContentView(R.layout.clothing_dark);
		else setContentView(R.layout.clothing);
		
		// The span covers the whole title, so all of "Wire" is drawn with the BebasNeue typeface
		// helper.
		SpannableString s = new SpannableString("Wire");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);

		first_text=(TextView) findViewById(R.id.Question_text);
		first_text.setText("Amount");
		third_text=(TextView) findViewById(R.id.upcoming);

		size_text=(TextView) findViewById(R.id.TextView05);
		value_text=(TextView) findViewById(R.id.image_text);
		
		unit_text=(TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[pos]);
		
		size_text.setText(sec_units[pos1]);

		precision_text=(TextView) findViewById(R.id.TextView03);
		placeholder=(TextView) findViewById(R.id.image_placeholder);
		
		first_edit=(EditText) findViewById(R.id.question);
		results=(EditText) findViewById(R.id.results);
		tlayout=(TableLayout) findViewById(R.id.TableLayout05);
		
		// Opened here and closed in onDestroy; convert and the menu handlers all use this open
		// helper.
		mDbHelper = new listDB(this);
		mDbHelper.open();
				
		// The launching intent must carry extras; a missing "id" key gives 0 from getLong.
		mRowId=getIntent().getExtras().getLong("id");
		Cursor nCursor=mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
	
		
		// Loads the favorite flag, the use count and the "used" value for this row. The cursor is
		// managed, so the activity handles its lifecycle.
		isFavorite=nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum=nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name=nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		
		//unit listeners
		unit_text.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
			unitOptions();
		}});
		// Tapping the size label picks a row, tapping the unit label picks a table, and tapping
		// the placeholder runs convert.
		size_text.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
			sizeOptions();
		}});
		precision_text.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
		}});
		placeholder.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				convert();
		}});
		}
	
	/**
	 * Builds nine "label: value" lines separated by dashed rules, each taken at row pos1 in the
	 * order of units. For example, pos1 = 0 gives "AWG: 0000 (4/0)", then "Wire Diameter (in):
	 * 0.4600", and so on down to "Circular Mil (CM): 211592". Only pos1 affects the text; pos only
	 * decides which list the size dialog offers.
	 */
	private void convert(){
		StringBuilder working = new StringBuilder();

		//AWG
		working.append(units[0]+": "+bea_units[pos1] + "\n");
		working.append("----------------" + "\n");
		
	    working.append(units[1]+": "+ mph_units[pos1] + "\n");
	    working.append("----------------" + "\n");
	    
	    working.append(units[2]+": "+ kmh_units[pos1] + "\n");
	    working.append("----------------" + "\n");
	    
	    working.append(units[3]+": "+ sea_surface[pos1] + "\n");
	    working.append("----------------" + "\n");
	    
	    working.append(units[4]+": "+ sailor[pos1] + "\n");
	    working.append("----------------" + "\n");

	    working.append(units[5]+": "+ land[pos1] + "\n");
	    working.append("----------------" + "\n");

	    working.append(units[6]+": "+ wave_meters[pos1] + "\n");
	    working.append("----------------" + "\n");

	    working.append(units[7]+": "+ dia_mils[pos1] + "\n");
	    working.append("----------------" + "\n");
	    
	    working.append(units[8]+": "+ circ_mils[pos1] + "\n");

	    
	    // The time is stored in seconds. The pre-increment means a loaded count of 5 is written as
	    // 6 and kept as 6 for the next call.
	    long now = System.currentTimeMillis()/1000;
	    mDbHelper.updateUsed(mRowId, "times", now, ++usenum);
	    // The row is fetched again to read its name; this cursor is not managed, so it is closed
	    // here.
	    Cursor note=mDbHelper.fetchDeck(mRowId);
	    String title=note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
	    note.close();
	    
	    // Logs this conversion with the row's name, the timestamp, the full result text and the
	    // row id.
	    mDbHelper.createEvent(title, now,working.toString(), mRowId);
		
		// The placeholder is hidden and the results box shown, so after the first conversion the
		// box holds the text.
		placeholder.setVisibility(View.GONE);
		results.setText(working.toString());
	    results.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.card_menu, menu);
		// With the dark theme preference set, the refresh and favorite icons are swapped for dark
		// variants; otherwise the menu resource's icons stay.
		Boolean theme_pref=getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		if(theme_pref){
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		}

		return super.onCreateOptionsMenu(menu);
	}
	
	public void sizeOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// Passing -1 preselects no entry. Picking one stores its index as the row, updates the
		// label, reconverts and closes the dialog.
		builder.setSingleChoiceItems(sec_units,-1,new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int item) {
		        pos1 = item;
		        size_text.setText(sec_units[pos1]);
		        convert();
		        dialog.cancel();
		    }
		});
		AlertDialog alert2 = builder.create();
		alert2.show();
	}

	public void unitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		    // The chosen index picks which table is cloned into sec_units, following the same
		    // order as units.
		    builder.setSingleChoiceItems(units,-1,new DialogInterface.OnClickListener() {
		        @Override
		        public void onClick(DialogInterface dialog, int item) {
		            pos = item;
		            
		    		switch(pos){
		    		case 0: sec_units=bea_units.clone();
		    			break;
		    		case 1: sec_units=mph_units.clone();
				  			break;
		    		case 2: sec_units=kmh_units.clone();
		  					break;
		    		case 3: sec_units=sea_surface.clone();
  							break;
		    		case 4: sec_units=sailor.clone();
  							break;
		    		case 5: sec_units=land.clone();
		    				break;
		    		case 6: sec_units=wave_meters.clone();
		    				break;
		    		case 7: sec_units=dia_mils.clone();
							break;
		    		case 8: sec_units=circ_mils.clone();
							break;
				  		}
		    		
		            unit_text.setText(units[pos]);
    
		            // the size selection is reset to the first entry of the new unit list
		            pos1 = 0;
		            size_text.setText(sec_units[0]);
		            // Because pos1 was just reset, this shows the first row of every table, for
		            // example "AWG: 0000 (4/0)".
		            convert();
		            dialog.cancel();
		        }
		});

		AlertDialog alert1 = builder.create();
		alert1.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true for the menu items handled below; any other id returns false.
		boolean chosen=true;
		
		switch (item.getItemId()) {
		case R.id.menu_fav:
			// The database and the in-memory flag are changed together, so the next tap toggles
			// the flag back.
			if(isFavorite==0){
				mDbHelper.updateFav(mRowId, 1);
				isFavorite=1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			}
			else{
				mDbHelper.updateFav(mRowId, 0);
				isFavorite=0;
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			
			break;


		case R.id.menu_share :
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// Shares whatever the results box holds at that moment, which is the text of the most
			// recent conversion.
			shareIntent.putExtra(Intent.EXTRA_TEXT, ""+results.getText().toString());
			startActivity(Intent.createChooser(shareIntent, "Share..."));
			
			break;
			
		case R.id.menu_refresh:
			convert();
			break;
			
		case R.id.menu_clear:
			break;

		default:
			chosen=false;
			break;
		}
		return chosen;
	}

	@Override
	protected void onDestroy() {
		// The database is closed before the activity is torn down, pairing with the open in
		// onCreate.
		mDbHelper.close();
		super.onDestroy();
	}
}
