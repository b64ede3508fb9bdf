/*
 * Converts a betting-odds value typed in one of three formats (fractional, decimal or moneyline)
 * into the other two, plus the implied probability. The screen is tied to one listDB row, whose id
 * arrives in the launching intent's "id" extra. onCreate reads that row's favourite flag and use
 * count. Each successful conversion raises the count, stamps the time and stores the result text
 * as an event under the row's name. The field pos, set from the format dialog, picks which branch
 * of convert runs, and the theme_pref flag in PrefFile picks the theme, layout and menu icons.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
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

public class odds extends SherlockActivity{
	
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	
	private EditText amount;
	
	private EditText results;

	private TextView date_view;
	
	String curr;
	
	private String convert_text;
	
	/**
	 * Row id taken from the intent's "id" extra; every database read and write on this screen
	 * targets this row.
	 */
	private long mRowId;
	private listDB mDbHelper;
	
	private String use_name;
	/**
	 * Use count read from the used_num column; convert pre-increments it before each save, so two
	 * conversions from a count of 5 store 6 and then 7.
	 */
	private long usenum;
	
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	
	ArrayList<Long> myArr = new ArrayList<Long>();
	
	private String curr_from="USD";
	private String curr_to="EUR";
	
	private TextView first_edit;
	private TextView second_edit;
	
	/**
	 * Mirrors the row's fav column; the favourite menu item flips it between 0 and 1 and writes
	 * the same value back, keeping the two in step.
	 */
	private long isFavorite=0;
	
	private TableLayout tlayout;
	
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	
	private TextView t1;
	private TextView t2;
	private Menu menu;
	
	private TextView undo_button;
	
	private TextView placeholder;
	
	private String PREF_FILE_NAME="PrefFile";
	
	private TextView value_text;
	
	/**
	 * Indexed by pos, so this order must match the pos 0, 1 and 2 branches in convert and the
	 * hints set in unitOptions.
	 */
	String units[]={"Fractional Odds (Traditional UK)", "Decimal Odds (European)", "Moneyline Odds (American)"};
	
	/**
	 * Selected input format: 0 is fractional, 1 decimal, 2 moneyline. It starts at 0 to match the
	 * first label and the "11/4" hint set in onCreate.
	 */
	private int pos=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme has to be applied before super.onCreate and setContentView for the inflated
		// views to use it; the same flag then picks the dark or light layout.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		 Boolean theme_pref=settings.getBoolean("theme_pref", false);
		 if(theme_pref==true){
			if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.FROYO){
		    	this.setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	    	}
	    	else{
	   		    this.setTheme(R.style.Theme_Sherlock);
	    	}
		 }
		super.onCreate(savedInstanceState);
		if(theme_pref==true){
			setContentView(R.layout.bitcoin_dark);
		}
		else{
			setContentView(R.layout.bitcoin);
		}
		
		SpannableString s = new SpannableString("Odds");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);

		first_text=(TextView)findViewById(R.id.TextView03);
		second_text=(TextView)findViewById(R.id.TextView02);
		
		t2=(TextView)findViewById(R.id.TextView04);
		t2.setText("Format");
		
		value_text=(TextView)findViewById(R.id.image_text);
		t1=(TextView)findViewById(R.id.Question_text);
		t1.setText("Value");
		
		placeholder=(TextView)findViewById(R.id.image_placeholder);
		results=(EditText)findViewById(R.id.results);
		
		amount=(EditText)findViewById(R.id.question);
		
		tlayout=(TableLayout)findViewById(R.id.TableLayout05);
		
		 mDbHelper= new listDB(this);
	     mDbHelper.open();
	     
	     amount.setHint("e.g. 11/4");
		 

			Bundle extras = getIntent().getExtras();
			// getExtras is used without a null check, so this screen must be started with an "id"
			// extra.
			mRowId=extras.getLong("id");
			
		first_text.setText(units[pos]);
		
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// Columns are read straight from the returned cursor, so fetchDeck must leave it
		// positioned on the row.
		isFavorite=nCursor.getLong(nCursor.getColumnIndexOrThrow("fav")); 
		usenum=nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		startManagingCursor(nCursor);
		
		usenum=nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name=nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		
		first_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                unitOptions();
            }
        });
		
		placeholder.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View view) {
		    	// Blank input is refused before convert runs, so convert never sees an empty
		    	// string from this path.
		    	if(!amount.getText().toString().equals("")){
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(
						      INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(amount.getWindowToken(), 0);
					}
		    	else{
		    		Toast.makeText(odds.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		    	}
		    }
		});
		
		

	}
	
	private void convert(){
		StringBuilder build = new StringBuilder();
		
		String s= amount.getText().toString();
		
		Double[] deci;
		
		double cnum=0;
		DecimalFormat df = new DecimalFormat("#,##0.00");
		
		String[] parts;
		int i;
		double dec;
		
		double moneyline;
		double prob;
		
		try {
		if(pos==0){
			// A value without "/" is read as a whole number over 1, so "3" gives 4.00. Extra parts
			// divide in turn. Text that isn't a number shows a message instead.
			parts = s.split("/");
			// Java's split drops trailing empty strings, so input made only of slashes, such as
			// "/", gives no parts; throwing here sends it to the same message as other text that
			// can't be parsed.
			if (parts.length == 0) {
				throw new NumberFormatException();
			}
			deci= new Double[parts.length];
			for (i = 0; i < parts.length; i++)
			{
				deci[i]=Double.parseDouble(parts[i]);
				if(i==0){
					cnum=deci[i];
				}
				else{
					cnum/=deci[i];
				}
			}
			
			// Fraction to decimal: 11/4 gives 2.75 + 1 = 3.75.
			dec=cnum+1;
			
			// Decimal odds of 2.00 or more give a positive moneyline, (3.75 - 1) × 100 = 275;
			// below 2.00 they give a negative one, so 1.5 gives -100 / 0.5 = -200.
			if(dec>=2){
				moneyline=(dec-1)*100;
			}
			else{
				moneyline=(-100)/(dec-1);
			}
			
			
			build.append("Decimal Odds: "+df.format(dec)+"\n");
			
			// Only positive values get an explicit plus sign; negative values already carry their
			// minus from the format.
			if(moneyline>0){
				build.append("Moneyline Odds: +"+df.format(moneyline));
			}
			else{
				build.append("Moneyline Odds: "+df.format(moneyline));
			}
			
			// Implied probability is the reciprocal of the decimal odds: 1 / 3.75 gives 26.67%.
			prob=(1/dec)*100;
			
			build.append("\nImplied Probablity: "+df.format(prob)+"%"+"\n");
		}
		
		if(pos==1){
			dec=Double.parseDouble(amount.getText().toString());
			
			// Rounded to whole hundredths, so only two decimal places reach the fraction. For
			// example, 3.75 gives 275, read as 275/100.
			int frac=(int) Math.round((dec-1)*100);
						
			int gcf=0;
			int list1=0;
			int list2=0;
			
			 // The numerator is put into "frac/100" text and split back into two ints, so the same
			 // reduction loop used by the moneyline branch works on deci1.
			 String one= String.valueOf(Integer.toString(frac));
		    	String two=new StringBuilder(one).append("/").append("100").toString();
		    	String[] parts1;
		    	
		    
		    parts1 = two.split("/");
		    int[] deci1;
		    deci1= new int[parts1.length];
		    for (i = 0; i < parts1.length; i++)
		    {
		    	deci1[i]=Integer.parseInt(parts1[i]);
		    }
		    
		    // Reduce frac/100 by the greatest common factor
		    for(i=1; i<deci1[0]||i==deci1[0]; i++){
		    	// For each divisor i of the numerator, the inner loop checks every divisor j of
		    	// the denominator and sets gcf whenever i equals j. After the last i, gcf is
		    	// therefore the largest common divisor: for 275/100 the common divisors are 1, 5
		    	// and 25, which gives 11/4.
		    	if(deci1[0]%i==0){
		    		for(int j=1; j<deci1[1]||j==deci1[1]; j++){
		    			if(deci1[1]%j==0){
		    				if(i==j){
		    					gcf=Math.max(i, j);
		    				}
		    			}
		    		}
		    	}
		    	// list1 and list2 are recomputed on every pass, and only the last pass, made with
		    	// the final gcf, reaches the output. gcf is already 1 by then, because i = 1 and j
		    	// = 1 always match on the first pass.
		    	list1=deci1[0]/gcf;
		    	list2=deci1[1]/gcf;
		    }

			
			
			if(dec>=2){
				moneyline=(dec-1)*100;
			}
			else{
				moneyline=(-100)/(dec-1);
			}
			
			build.append("Fractional Odds: "+Integer.toString(list1)+"/"+Integer.toString(list2)+"\n");
			
			if(moneyline>0){
				build.append("Moneyline Odds: +"+df.format(moneyline));
			}
			else{
				build.append("Moneyline Odds: "+df.format(moneyline));
			}
			
			prob=(1/dec)*100;
			
			build.append("\nImplied Probablity: "+df.format(prob)+"%"+"\n");
		}
		
		if(pos==2){
			moneyline=Double.parseDouble(amount.getText().toString());
			
			// A positive line is the profit on a stake of 100, so 275 gives 3.75. A negative line
			// is the stake needed to win 100, so -200 gives 100 / 200 + 1 = 1.5.
			if(moneyline>0){
				dec=(moneyline/100)+1;
			}	
			else{
				dec=(100/Math.abs(moneyline))+1;
			}
			
			int frac=(int) Math.round((dec-1)*100);
						
			int gcf=0;
			int list1=0;
			int list2=0;
			
			String one= String.valueOf(Integer.toString(frac));
		    	// Positive lines build frac/100, so 275/100 reduces to 11/4. Negative lines put
		    	// 100 over the stake instead, so -200 gives 100/200, which reduces to 1/2.
		    	String two=moneyline>0 ? one+"/100" : "100/"+Math.round(-moneyline);
		    gcf=1;
		    String[] parts1;
		    parts1 = two.split("/");
		    int[] deci1;
		    deci1= new int[parts1.length];
		    for (i = 0; i < parts1.length; i++)
		    {
		    	deci1[i]=Integer.parseInt(parts1[i]);
		    }
		    
		    // Reduce frac/100 by the greatest common factor
		    for(i=1; i<deci1[0]||i==deci1[0]; i++){
		    	if(deci1[0]%i==0){
		    		for(int j=1; j<deci1[1]||j==deci1[1]; j++){
		    			if(deci1[1]%j==0){
		    				if(i==j){
		    					gcf=Math.max(i, j);
		    				}
		    			}
		    		}
		    	}
		    	list1=deci1[0]/gcf;
		    	list2=deci1[1]/gcf;
		    }

	    	build.append("Fractional Odds: "+Integer.toString(list1)+"/"+Integer.toString(list2)+"\n");
			
			build.append("Decimal Odds: "+df.format(dec)+"\n");
			
			prob=(1/dec)*100;
			
			build.append("Implied Probablity: "+df.format(prob)+"%"+"\n");
		}
		} catch (NumberFormatException e) {
			Toast.makeText(odds.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
			return;
		}
		// Time in seconds, shared by the use-count update and the new event so both records carry
		// the same timestamp.
		long now = System.currentTimeMillis()/1000;
		mDbHelper.updateUsed(mRowId, "times", now, ++usenum);
		
		// The row is read again only for its name; this cursor is closed right away because it
		// isn't handed to startManagingCursor.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		 
		 String title=note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
		 note.close();
		 
		 mDbHelper.createEvent(title, now, build.toString(), mRowId);
		
		
		// The placeholder and the results field swap visibility, and the menu's clear item and the
		// format dialog swap them back.
		placeholder.setVisibility(View.GONE);
		results.setText(build.toString());
		results.setVisibility(View.VISIBLE);
	}
	public void unitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// Passing -1 shows the list with no format preselected.
		builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
		 
		    @Override
		    public void onClick(DialogInterface dialog, int item) {
		    	// Changing format clears the old input and result, because a value written in one
		    	// format isn't valid text for another.
		    	pos=item;
		    	amount.setText("");
		    	results.setText("");
		    	results.setVisibility(View.GONE);
		    	placeholder.setVisibility(View.VISIBLE);
		    	first_text.setText(units[pos]);
		    	dialog.cancel();
		    	if(pos==0){
		    		amount.setHint("e.g. 11/4");
		    	}
		    	if(pos==1){
		    		amount.setHint("e.g. 3.75");
		    	}
		    	if(pos==2){
		    		amount.setHint("e.g. 275");
		    	}
		    	if(!amount.getText().toString().equals("")){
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
	
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
		    getSupportMenuInflater().inflate(R.menu.card_menu, menu);
		    SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		    Boolean theme_pref=settings.getBoolean("theme_pref", false);
		    
		    // With the dark preference, the refresh and favourite items get their dark icons to
		    // match the dark theme.
		    if(theme_pref==true){
		    	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
		    	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		    }
		    
		    
		    
		    return super.onCreateOptionsMenu(menu);
		}
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
		  boolean handled = false;
		  
		  // Any id the switch doesn't match returns false without being passed on to the
		  // superclass.
		  switch (item.getItemId()) {
		  
		  	case R.id.menu_fav:		  	
		  		// The database and the in-memory flag are updated together, so a second tap always
		  		// undoes the first.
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
		  		handled=true;
		  		break;
		    case R.id.menu_refresh:
		    	// Same blank-input guard as the placeholder tap; it counts as handled either way.
		    	if(!amount.getText().toString().equals("")){
		    		convert();
		    		InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(amount.getWindowToken(), 0);
					handled = true;
		    	}
		    	else{
		    		Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		    		handled=true;
		    	}
		    	break;
		    case R.id.menu_share:
		        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
		        sendIntent.setType("text/plain");
		        sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "APY");
		        // Shares whatever text the results field holds; after a clear, that is an empty
		        // string.
		        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, ""+results.getText().toString());
		        startActivity(Intent.createChooser(sendIntent, "Share..."));
		        handled = true;
		        break;
		    case R.id.menu_clear:    	
		    	
		    	// Resets the screen to its state before any conversion while keeping the chosen
		    	// format and its hint.
		    	amount.setText("");
		    	results.setText("");
		    	results.setVisibility(View.GONE);
		    	placeholder.setVisibility(View.VISIBLE);
		      handled = true;
		      break;
		  }
		  
		  
		  return handled;
		}
	
	@Override
	protected void onDestroy() {
		// Closes the helper that onCreate opened, before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
