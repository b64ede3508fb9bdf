/*
 * Shows a hand-sign picture and written instructions for a chosen letter or digit, and records
 * each viewing in the database through listDB. Two dialogs set the state: unitOptions picks a
 * category (pos) and sizeOptions picks an item within it (pos1). convert() turns that pair into a
 * drawable and a text, displays them, raises the deck's use count and logs an event. The deck row
 * comes from the intent's "id" extra and is read once in onCreate for its favorite flag, use count
 * and used name. The menu re-runs convert, shares the shown text or toggles the favorite flag.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class asl extends SherlockActivity {
    private int mMonth;
    private int mDay;
    private int mYear;
    private int mHour;
    private int mMinute;
	private EditText second_edit;
	private EditText third_edit;
	private TextView unit_text;
	private TextView size_text;
	private TextView precision_text;
	private TextView third_text;
	private ImageView image;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private long mRowId;
    private TextView date_view;
    private EditText first_edit;
    private double cnum;
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    private TextView value_text;
    private TextView undo_button;
    private TextView first_text;
    private TextView second_text;
    private TableLayout tlayout;
    String curr;
    private Menu menu;
    /**
     * Cached copy of the deck's "fav" column: 0 means not a favorite and 1 means favorite; the
     * menu toggle keeps it in step with the database.
     */
    private long isFavorite = 0;
    private String PREF_FILE_NAME = "PrefFile";
    private listDB mDbHelper;
    /**
     * Cached "used_num" value; convert pre-increments it and writes it back, so the database is
     * never re-read for the count.
     */
    private long usenum;
    private String use_name;
    private DecimalFormat df = new DecimalFormat("#,##0.##");
    private EditText results;
    private TextView placeholder;
    /**
     * Index into this array is pos: 0 selects the alpha list and 1 selects the nums list for
     * sec_units.
     */
    String[] units = { "Alphabet", "Numbers"};
    String[] alpha = { "A", "B", "C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z" };
    String[] nums = { "0","1","2","3","4","5","6","7","8","9"};
    /**
     * Items offered by the second dialog; starts as the alphabet to match the default pos of 0,
     * and unitOptions replaces it with a clone of alpha or nums.
     */
    String[] sec_units = alpha.clone();
    /**
     * pos and pos1 both start at 0, so the first sign shown is "A"; convert's cases expect pos1
     * below 26 for letters and below 10 for numbers.
     */
    private int pos = 0;
    private int pos1 = 0;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        // A true "theme_pref" selects the dark theme here and the dark layout below; the theme is
        // set before any view is inflated so that it takes effect.
        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        Boolean theme_pref = settings.getBoolean("theme_pref", false);
        if(theme_pref){
        	// Froyo and older get the light theme with a dark action bar; newer versions get the
        	// plain Sherlock theme.
        	if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO) {
	            this.setTheme(com.actionbarsherlock.R.style.Theme_Sherlock_Light_DarkActionBar);
        	} else {
	            this.setTheme(com.actionbarsherlock.R.style.Theme_Sherlock);
        	}
        }
        
        super.onCreate(savedInstanceState);
        
        if(theme_pref){
        	setContentView(R.layout.asl_dark);
        } else {
            setContentView(R.layout.asl);
        }
        
    	// The custom BebasNeue span covers the whole title string, from 0 to its length.
    	SpannableString s = new SpannableString("ASL");
    	s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    	ActionBar actionBar = getSupportActionBar();
    	actionBar.setTitle(s);
        
        //Initialize Textviews
        first_text = (TextView) findViewById(R.id.Question_text);
        first_text.setText("Value");
        
        third_text = (TextView) findViewById(R.id.upcoming);
        size_text = (TextView) findViewById(R.id.TextView05);
        
        
        value_text = (TextView) findViewById(R.id.image_text);
        unit_text = (TextView) findViewById(R.id.TextView02);
        image = (ImageView) findViewById(R.id.image);
        TextView abc = (TextView) findViewById(R.id.TextView01);
        abc.setText("Choose");
        // Labels start at units[0] and alpha[0] ("Alphabet", "A"), matching pos and pos1.
        unit_text.setText(units[pos]);
        size_text.setText(alpha[pos1]);
        precision_text = (TextView) findViewById(R.id.TextView03);
        placeholder = (TextView) findViewById(R.id.image_placeholder);
        
        //Initialize Edittexts
        first_edit = (EditText) findViewById(R.id.question);
        results = (EditText) findViewById(R.id.results);
        
        //Layouts
        tlayout = (TableLayout) findViewById(R.id.TableLayout05); 
        
        
        mDbHelper = new listDB(this);
        mDbHelper.open(); 
        
        // The starting text is the "A" instruction, so it agrees with the default selection before
        // any conversion runs.
        results.setText("Make a fist and then move your thumb over to the side of your hand.");
        results.setVisibility(View.VISIBLE);
        
        // The launching intent must carry an extras bundle holding "id"; with no extras getExtras
        // returns null and the next line throws.
        Bundle extras = getIntent().getExtras();
        mRowId = extras.getLong("id");
        
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // startManagingCursor ties this cursor's lifecycle to the activity, so it is not closed
        // here.
        startManagingCursor(nCursor);
        
        // These three values are read once; later changes go through the fields and the database
        // together.
        isFavorite = nCursor.getLong(
                nCursor.getColumnIndexOrThrow("fav"));
        
        usenum = nCursor.getLong(
                nCursor.getColumnIndexOrThrow("used_num"));       
        
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        
        unit_text.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				unitOptions();	
			}
		});
        
        size_text.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				sizeOptions();	
			}
		});
        
        precision_text.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
			}
		});
        
        // Tapping the placeholder runs the first conversion, which then hides the placeholder for
        // good.
        placeholder.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				convert();
			}
		});
        
    }
    
    /**
     * Picks the drawable and text from pos and pos1. For example pos 0, pos1 2 shows c_sign with
     * the backwards "C" text. Pos 1, pos1 0 shows zero_sign with empty text, so results is
     * blanked. An index with no case leaves the image unchanged and the text empty, but the use
     * and event are still recorded.
     */
    private void convert(){
		StringBuilder out=new StringBuilder();
		
	    if(pos == 0){
		    switch(pos1){
		    case 0:
				image.setImageResource(R.drawable.a_sign);
				out.append("Make a fist and then move your thumb over to the side of your hand.");
		    	break;
		    case 1:
	        	image.setImageResource(R.drawable.b_sign);
	        	out.append("Put your fingers all straight up and touching and then bend your thumb over your palm.");
		    	break;
		    case 2:
	        	image.setImageResource(R.drawable.c_sign);
	        	out.append("Curl your hands so it looks to you like a backwards \"C\".");
		    	break;
		    case 3:
	        	image.setImageResource(R.drawable.d_sign);
	        	out.append("Touch your thumb and every finger but your index finger, which should point straight up.");
		    	break;  
		    case 4:
	        	image.setImageResource(R.drawable.e_sign);
	        	out.append("Start with a \"B\" hand. Bend your four fingers down so that the tips just touch your thumb. Be sure to pull it in so that it does not resemble an \"O\".");
		    	break;
		    case 5:
	        	image.setImageResource(R.drawable.f_sign);
	        	out.append("Touch your index finger and thumb together and put the rest of your fingers up -- pulled together. This is often confused with \"D\" which is the opposite.");
		    	break;
		    case 6:
	        	image.setImageResource(R.drawable.g_sign);
	        	out.append("Stick out your thumb and index finger about a centimeter apart and hold it sideways. Your palm faces yourself.");
		    	break;
		    case 7:
	        	image.setImageResource(R.drawable.h_sign);
	        	out.append("Make a \"G\" and stick out your middle finger alongside of your index finger. Your palm faces yourself.");
		    	break;
		    case 8:
	        	image.setImageResource(R.drawable.i_sign);
	        	out.append("Stick your pinkie straight up.");
		    	break;
		    case 9:
	        	image.setImageResource(R.drawable.j_sign);
	        	out.append("Stick out your pinkie and twist inward in the shape of a \"J\".");
		    	break;
		    case 10:
	        	image.setImageResource(R.drawable.k_sign);
	        	out.append("Put your middle and index finger up, and put your thumb on your forefinger.");
		    	break;
		    case 11:
	        	image.setImageResource(R.drawable.l_sign);
	        	out.append("Make an \"L\" with your thumb and index finger.");
		    	break;
		    case 12:
	        	image.setImageResource(R.drawable.m_sign);
	        	out.append("Point your fore, middle, and ring fingers forward. Place the thumb beneath them.");
		    	break; 
		    case 13:
	        	image.setImageResource(R.drawable.n_sign);
	        	out.append("Point your forefinger and your middle finger forward. Place the thumb beneath them.");
		    	break;
		    case 14:
	        	image.setImageResource(R.drawable.o_sign);
	        	out.append("Make an \"O\" with your fingers.");
		    	break;
		    case 15:
	        	image.setImageResource(R.drawable.p_sign);
	        	out.append("Make a downwards-pointing \"K\" but with your thumb on your middle finger.");
		    	break;
		    case 16:
	        	image.setImageResource(R.drawable.q_sign);
	        	out.append("Point a \"G\" downwards. your two fingertips should almost touch each other.");
		    	break;
		    case 17:
	        	image.setImageResource(R.drawable.r_sign);
	        	out.append("Cross your middle finger over your index finger.");
		    	break;
		    case 18:
	        	image.setImageResource(R.drawable.s_sign);
	        	out.append("Make a fist and put your thumb on top of your fingers. This is often confused with \"A\" so pay careful attention to the thumb position.");
		    	break;
		    case 19:
	        	image.setImageResource(R.drawable.t_sign);
	        	out.append("Make a fist and put your thumb between your middle finger and index finger.");
		    	break;
		    case 20:
	        	image.setImageResource(R.drawable.u_sign);
	        	out.append("Orient your middle finger and your index finger upwards together.");
		    	break; 
		    case 21:
	        	image.setImageResource(R.drawable.v_sign);
	        	out.append("Make a \"U\", and separate the fingers.");
		    	break;
		    case 22:
	        	image.setImageResource(R.drawable.w_sign);
	        	out.append("To a \"V\", add an upwards ring finger -- all fanned out.");
		    	break;
		    case 23:
	        	image.setImageResource(R.drawable.x_sign);
	        	out.append("Make a fist and then raise and crook your index finger.");
		    	break;
		    case 24:
	        	image.setImageResource(R.drawable.y_sign);
	        	out.append("Stick out your pinkie and thumb.");
		    	break;
		    case 25:
	        	image.setImageResource(R.drawable.z_sign);
	        	out.append("Make a \"Z\", as you would write it, with your index finger.");
		    	break;			    
	    
		    }
	    } else if (pos == 1){
	    	switch(pos1){
    		case 0:
	    		image.setImageResource(R.drawable.zero_sign);
	    		out.append("");
	    		break;
	    	case 1:
	    		image.setImageResource(R.drawable.one_sign);
	    		out.append("Palm facing in.");
	    		break; 
	    	case 2:
	    		image.setImageResource(R.drawable.two_sign);
	    		out.append("Palm facing in.");
		    	break;
	    	case 3:
	    		image.setImageResource(R.drawable.three_sign);
	    		out.append("Palm facing in.");
		    	break;
	    	case 4:
	    		image.setImageResource(R.drawable.four_sign);
	    		out.append("Palm facing in.");
		    	break;
	    	case 5:
	    		image.setImageResource(R.drawable.five_sign);
	    		out.append("Palm facing in.");
		    	break;
	    	case 6:
	    		image.setImageResource(R.drawable.six_sign);
	    		out.append("Palm facing out.");
		    	break;
	    	case 7:
	    		image.setImageResource(R.drawable.seven_sign);
	    		out.append("Palm facing out.");
		    	break;
	    	case 8:
	    		image.setImageResource(R.drawable.eight_sign);
	    		out.append("Palm facing out.");
		    	break;
	    	case 9:
	    		image.setImageResource(R.drawable.nine_sign);
	    		out.append("Palm facing out.");
		    	break;   	  	
	    	}
	    }
	    
        // Seconds since the epoch; the same value stamps both the use update and the new event.
        long now = System.currentTimeMillis() / 1000;
        
        // Each use raises the stored use count by one.
        mDbHelper.updateUsed(mRowId, "times", now, ++usenum);
		// A fresh cursor is fetched only to read the deck name for the event title; it is not
		// managed, so it is closed right away.
		Cursor todoCursor = mDbHelper.fetchDeck(mRowId);
		String title = todoCursor.getString(todoCursor.getColumnIndexOrThrow(listDB.KEY_NAME));
		todoCursor.close();
        
        // Each conversion adds one event holding the deck title, time, the instruction text
        // (possibly empty) and the deck id.
        mDbHelper.createEvent(title ,now, out.toString(), mRowId);
	    
	    
		placeholder.setVisibility(View.GONE);
	    // results holds the text that the share action sends.
	    results.setText(out.toString());
	    results.setVisibility(View.VISIBLE);
    }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
      // card_menu supplies refresh, share, clear and favorite items; under the dark theme the
      // refresh and favorite icons are swapped for dark variants.
      getSupportMenuInflater().inflate(R.menu.card_menu, menu);
      
      SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
      Boolean theme_pref = settings.getBoolean("theme_pref", false);
      if(theme_pref){
      	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
      	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
      }
      
      return super.onCreateOptionsMenu(menu);
  }

 
  /**
   * Single-choice dialog over sec_units with nothing preselected (-1). A tap stores the index in
   * pos1, updates the label, converts at once and closes the dialog, so each pick counts as one
   * use.
   */
  public void sizeOptions() {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(sec_units, -1, new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int item) {
	            pos1 = item;
                size_text.setText(sec_units[pos1]);
                convert();
	            dialog.cancel();
	        }

	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	}
  
  
  /**
   * Changing category resets pos1 to 0 and swaps sec_units before converting, so the item index
   * always fits the new list. For example, going from Alphabet with "Z" (pos1 25) to Numbers makes
   * pos1 0 and shows "0" instead of an out-of-range index.
   */
  public void unitOptions() {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int item) {
	            pos = item;
	            pos1 = 0;
                switch(pos){
                	case 0:
                		sec_units = alpha.clone();
                		break;
                	case 1:
                		sec_units = nums.clone();
                		break;
                }
                unit_text.setText(units[pos]);
                // sec_units[0] is used because pos1 was just reset to 0.
                size_text.setText(sec_units[0]);
                convert();
	            dialog.cancel();
	        }

	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	}

  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
	  // Handled items return true. Refresh calls convert again, which also raises the use count
	  // and logs another event.
	  switch(item.getItemId()){
      case R.id.menu_refresh:
          convert(); 
          return true;
          
      case R.id.menu_share:
    	  
  		// Sends the current results text as plain text with a fixed subject through a chooser; the
  		// appended empty string does not change it.
  		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
		sendIntent.putExtra(Intent.EXTRA_TEXT, results.getText().toString() +"");
		startActivity(Intent.createChooser(sendIntent, "Share..."));
          return true;
          
      case R.id.menu_clear:
          return true;
          
      case R.id.menu_fav:
          // The toggle writes 1 or 0 to the database, mirrors it in isFavorite so the next tap
          // flips it back, and confirms with a toast.
          if(isFavorite == 0){
          mDbHelper.updateFav(mRowId, 1);
          isFavorite = 1;
          Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
          } else {
              mDbHelper.updateFav(mRowId, 0);
              isFavorite = 0;
              Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
          }
          return true; 
          
      }
      // Unhandled items return false without passing to the superclass.
      return false;
      
  }
  
    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate; the database is unavailable after this, so convert
        // must not run later.
        mDbHelper.close();
        super.onDestroy();
    }
}
