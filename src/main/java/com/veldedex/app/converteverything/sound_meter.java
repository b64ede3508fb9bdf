package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class sound_meter extends SherlockActivity{
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	String curr;
	private TextView third_text;
	private EditText results;
	private EditText third_edit;
	private EditText first_edit;
	private EditText second_edit;
	private TextView second_text;
	private TableLayout tlayout;
	private TextView precision_text;
	private TextView unit_text;
	private TextView first_text;
	private TextView value_text;
	
	MediaRecorder mRecorder;
	volatile Thread runner;
	/**
	 * This is static, so every instance of the activity shares it and it outlives the activity
	 * itself.
	 */
	private static double mEMA = 0.0;
    private static final double EMA_FILTER = 0.6;
	
	private listDB mDbHelper;
	private long mRowId;
	private long isFavorite = 0;
	private String use_name;
	private long usenum;
	
	private Menu menu;

	private TextView placeholder;

	private TextView undo_button;

	private int mHour;

	private int mMinute;

	private int mDay;

	private int mMonth;

	private TextView date_view;

	private int mYear;
	ArrayList<Long> myArr= new ArrayList<Long>();
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	String[] units = { "radian/square minute", "radian/square second", "revolution/minute second", "revolution/square minute", "revolution/square second"};
	private int pos = 0;

	private double cnum;

	private CharSequence from_unit = units[0];
	

	//posted by the runner thread to refresh the sound level display
	final Runnable updater = new Runnable(){
    	public void run(){
        	updateTv();
        };
    };
    /**
     * This Handler is created while the activity is constructed on the main thread, so posted
     * runnables such as updater run there and may touch views.
     */
    final Handler mHandler = new Handler();
	
	protected void onCreate(Bundle savedInstanceState) {
		
		// The theme has to be chosen before setContentView(). Froyo and earlier get the light
		// theme with a dark action bar.
		SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = prefs.getBoolean("theme_pref", false);
		if(theme_pref==true){
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}
			else{
				setTheme(R.style.Theme_Sherlock);
			}
		}
		
		super.onCreate(savedInstanceState);
        
        if(theme_pref==true){
        	setContentView(R.layout.one_layout_dark);
        }
        else{
          	setContentView(R.layout.one_layout);
        }
        
    	 SpannableString s = new SpannableString("Sound");
      s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
        
		//create textviews by finding them based on their ID
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		value_text = (TextView) findViewById(R.id.image_text);

		unit_text = (TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		//edittexts we'll need
		first_edit = (EditText) findViewById(R.id.question);
		
		results = (EditText) findViewById(R.id.results);
		//the layout of the field, inwhich the edittexts will drop into
		tlayout = (TableLayout)findViewById(R.id.TableLayout05);
		
		//initiate listDB 
		mDbHelper= new listDB(this);
		//open it
		mDbHelper.open();
		//get the card that was selected and all data with it
		//in order to find out if it is in favorites
		mRowId = getIntent().getExtras().getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// A managed cursor follows the activity's lifecycle instead of being closed by hand.
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(
                nCursor.getColumnIndexOrThrow("fav"));
		
		usenum = nCursor.getLong(
                nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(
                nCursor.getColumnIndexOrThrow("used"));
		
		//refresh the sound level display every 100 ms
		if (runner == null)
        {
           //this thread runs to update the text view which will hold the db amount
           runner = new Thread(){
              public void run()
              {
                 // The loop keeps going as long as the field is non-null, including while the
                 // activity is paused.
                 while (runner != null)
                 {
                    try
                    {
                    	 Thread.sleep(100);
                    	 Log.i("Noise", "Tock");
                    } catch (InterruptedException e) { };
                       mHandler.post(updater);
                 }
              }
           };
           runner.start();
           Log.d("Noise", "start runner()");
        }
		
		unit_text.setOnClickListener(new OnClickListener(){
	    	public void onClick(View v) {
	    		unitOptions();
	    	}
		});
		precision_text.setOnClickListener(new OnClickListener(){
	    	public void onClick(View v) {
	    		precisionOptions();
	    	}
		});
		placeholder.setOnClickListener(new OnClickListener(){
	    	public void onClick(View v) {
	    		//validate all fields
	    		//if everything is golden
	    		if(!first_edit.getText().toString().equals("")){
	    			//do the math and display the answer
	    			convert(); 
	        		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	        	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    	}
		    	else{
		    		//give a toast error notifying the user something isnt entered properly
		    		Toast.makeText(sound_meter.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		    	}
	    	}
		});
	}

    @Override
    public void onResume() {
         super.onResume();
         startRecorder();
    }

    @Override
    public void onPause() {
         super.onPause();
         stopRecorder();
    }

    @Override
    protected void onDestroy() {
         runner = null;
         mHandler.removeCallbacks(updater);
         mDbHelper.close();
         super.onDestroy();
    }

	public void startRecorder(){
	       // A recorder is built only when none exists. stopRecorder() nulls the field, so each
	       // onResume after an onPause creates a fresh one.
	       if (mRecorder == null)
	       {
	          mRecorder = new MediaRecorder();
	          mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
	          mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
	          mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
	          // The audio is written to /dev/null so nothing is stored; only the amplitude is read
	          // from the recorder.
	          mRecorder.setOutputFile("/dev/null"); 
	          try
	          {
	             mRecorder.prepare();
	          }catch (IOException ioe) {
	                android.util.Log.e("[Monkey]", "IOException: " + android.util.Log.getStackTraceString(ioe));
	                mRecorder.release();
	                mRecorder = null;
	                return;
	          }catch (java.lang.SecurityException e) {
	                android.util.Log.e("[Monkey]", "SecurityException: " + android.util.Log.getStackTraceString(e));
	                mRecorder.release();
	                mRecorder = null;
	                return;
	          }
	          
	          try
	          {
	             mRecorder.start();
	             // The average is cleared only after start() succeeds, so levels from an earlier
	             // session do not leak into the new one.
	             mEMA = 0.0;
	          }
	          catch (java.lang.SecurityException e) {
	                android.util.Log.e("[Monkey]", "SecurityException: " + android.util.Log.getStackTraceString(e));
	                mRecorder.release();
	                mRecorder = null;
	          }
	          
	      }

	}
	public void stopRecorder() {
	   // The null check makes a repeated stop a no-op. Nulling the field after release() keeps
	   // updateTv() and getAmplitude() from touching a released recorder.
	   if (mRecorder != null) {
	      mRecorder.stop();
	      mRecorder.release();
	      mRecorder = null;
	   }
	}

	public void updateTv(){
	   //the runner keeps posting while paused, when no recorder exists
	   if (mRecorder == null) {
	      return;
	   }
	   int db = (int)soundDb(getAmplitudeEMA());
	   // The text written here, such as "45 dB", is what convert() later maps through alphanum(),
	   // giving "4532": the space is dropped and 'd' and 'b' become 3 and 2.
	   first_edit.setText(Integer.toString(db) +" dB");
	}    

	public double soundDb(double ampl){
	    // The argument is the smoothed amplitude, already scaled by the reference in getAmplitude().
	    // A zero argument gives -Infinity, which the (int) cast in updateTv() turns into
	    // Integer.MIN_VALUE.
	    return  20 * Math.log10(ampl);
	}

	public double getAmplitude() {
	   if (mRecorder != null)
	      return  (mRecorder.getMaxAmplitude()/2700.0);
	   else
	      return 0;

	}

	public double getAmplitudeEMA() {
	    double amp =  getAmplitude();
	    // Each new reading weighs 60% and the running value 40%. Starting from 0 with two readings
	    // of 1.0, the average goes to 0.6 and then 0.84.
	    mEMA = EMA_FILTER * amp + (1.0 - EMA_FILTER) * mEMA;
	    return mEMA;
	}    
	
	//this supports the phone numers mapped to letters phone typing; other characters are dropped
	private String alphanum(String inLetters) {
        StringBuilder b = new StringBuilder();
        // Input is lowercased first, so capital letters map too. Keys 7 and 9 take four letters
        // each. Anything not listed, such as '.', '-' or a space, is dropped.
        for (char c : inLetters.toLowerCase().toCharArray()) {
          switch (c) {
          case '0':
            b.append('0');
            break;
          case '1':
            b.append('1');
            break;
          case '2':
          case 'a':
          case 'b':
          case 'c':
            b.append('2');
            break;
          case '3':
          case 'd':
          case 'e':
          case 'f':
            b.append('3');
            break;
          case '4':
          case 'g':
          case 'h':
          case 'i':
            b.append('4');
            break;
          case '5':
          case 'j':
          case 'k':
          case 'l':
            b.append('5');
            break;
          case '6':
          case 'm':
          case 'n':
          case 'o':
            b.append('6');
            break;
          case '7':
          case 'p':
          case 'q':
          case 'r':
          case 's':
            b.append('7');
            break;
          case '8':
          case 't':
          case 'u':
          case 'v':
            b.append('8');
            break;
          case '9':
          case 'w':
          case 'x':
          case 'y':
          case 'z':
            b.append('9');
            break;
          default:
            break;
          }
        }
        return b.toString();
	}
	
	
	/**
	 * Row pos gives the factor from units[pos] to each entry of units, in the same order, so the
	 * diagonal is 1. Each row must have as many entries as units. A pos outside 0–4 falls to
	 * default and returns all zeros.
	 */
	private double[] getNums() {
		double[] num = new double[units.length];
		
		switch(pos){
		case  0: num = new double[]{1, 0.00027777777777778, 0.0026525823850815, 0.15915494311667, 0.000044209706421296}; break;

		case 1: num = new double[]{3600, 1, 9.5492965862933, 572.95779522, 0.15915494311667}; break;

		case 2: num = new double[]{376.9911184, 0.10471975511111, 1, 60.00000000444, 0.0166666666679}; break;

		case  3: num = new double[]{6.2831853062017, 0.0017453292517227, 0.016666666665433, 1, 0.00027777777777778}; break;

		case 4: num = new double[]{22619.467102326,  6.2831853062017, 59.999999995559, 3600, 1}; break;

		default: break;
		}
		return num;
	}

	//map the text in 'first_edit' to phone keypad digits, record the use and the
	//history event, then show the result in 'results'
	private void convert() {
		
		StringBuilder builder = new StringBuilder();
		String s = first_edit.getText().toString();
		builder.append(alphanum(s));
		
		// The time is in seconds, and the same value goes to both the use record and the history
		// event, so the two match.
		long timestamp = System.currentTimeMillis()/1000;
	   	mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
        
        Cursor note = mDbHelper.fetchDeck(mRowId);
        String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
        note.close();
        
        // The event text has the form "<input> equals\n<digits>", the same shape that menu_share
        // sends.
        mDbHelper.createEvent(title, timestamp, first_edit.getText().toString()+" equals\n"+builder.toString(), mRowId);
	    
		String finalnum = builder.toString();
		// The placeholder and the result field swap visibility here; menu_clear swaps them back.
		placeholder.setVisibility(View.GONE);
		results.setText(finalnum);
		results.setVisibility(View.VISIBLE);
		
        
        
	}
	/**
	 * This is an instance field initializer, so it is set at construction and already usable in
	 * onCreate() even though it is declared here.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.card_menu, menu);
		
		SharedPreferences prefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = prefs.getBoolean("theme_pref", false);
		if(theme_pref==true){
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);    	    	
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	public void unitOptions(){
    	//handle the unit of measurements displayed in the TextView and it'll corresponding factor
    	final CharSequence[] items = units;
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// An index of -1 leaves no item preselected. The chosen index is used directly on units,
		// so items and units must stay the same array.
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	pos = item;
		    	from_unit = units[item];
		    	unit_text.setText(from_unit);
		    	dialog.cancel();
		    	//first check to see that what is coming in the original edit text is valid
		    	if(!first_edit.getText().toString().equals("")){
		    		//first make sure that they're actually decimals/fractions
		    		String s = first_edit.getText().toString();
		    		try {
		    		boolean p = s.contains("/");
		    		if(p==true){
		    	    	//split the parts separated by the slash
		    	    	String parts[] = s.split("/");
		    	    	//create an array to hold the decimal versions of our first editText string
		    	    	Double deci[] = new Double[parts.length];
		    	    	for(int i = 0; i < parts.length; i++){
		    	    		//create an element in the array for each fraction
		    	    		//parse each fraction to the decimal equivalent
		    	    		deci[i] = Double.parseDouble(parts[i]);
		    	    		if(i==0){
			    	    		//set the first placement/element in the array as our decimal equivalent
			    	    		cnum = deci[i];
		    	    		}
		    	    		else{
			    	    		//divide the first fraction from the rest in order to get a decimal equivalent
			    	    		cnum = cnum/deci[i];
		    	    		}
		    	    	}
		    		}
		    		else{
		    			cnum=Double.parseDouble(first_edit.getText().toString());
		    		}
		    		} catch (NumberFormatException e) {
		    			//the meter text such as "45 dB" is not a plain number; convert() maps the text itself
		    		}
		    		//convert the contents of the first edit text again
					convert(); 
			    	//make sure the keyboard disappears
	        		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	        	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    	}
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
    }

    public void precisionOptions(){
    	//handle the precision of values displayed, from 2 up to 50 decimal places
		final CharSequence[] items = {"2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	//the precision textview to the current precision
		    	precision_text.setText(items[item]);
		    	// Index i up to 8 sets i + 2 optional decimal places. Indexes 9, 10 and 11 set 15,
		    	// 20 and 50 places. These branches must stay in step with the order of items.
		    	if(item==0){
		   	     df = new DecimalFormat("#,##0.##");
		    	}
		    	if(item==1){
		      	     df = new DecimalFormat("#,##0.###");
			    }
		    	if(item==2){
		      	     df = new DecimalFormat("#,##0.####");
			    }
		    	if(item==3){
		      	     df = new DecimalFormat("#,##0.#####");
			    }
		    	if(item==4){
		      	     df = new DecimalFormat("#,##0.######");
			    }
		    	if(item==5){
		      	     df = new DecimalFormat("#,##0.#######");
			    }
		    	if(item==6){
		      	     df = new DecimalFormat("#,##0.########");
			    }
		    	if(item==7){
		      	     df = new DecimalFormat("#,##0.#########");
			    }
			    if(item==8){
			      	 df = new DecimalFormat("#,##0.##########");
				}
			    if(item==9){
			      	 df = new DecimalFormat("#,##0.###############");
				}
			    if(item==10){
			      	 df = new DecimalFormat("#,##0.####################");
				}
			    if(item==11){
			      	 df = new DecimalFormat("#,##0.##################################################");
				}
		    	dialog.cancel();
		    	//first check to see that what is coming in the original edit text is valid
		    	if(!first_edit.getText().toString().equals("")){
		    		//first make sure that they're actually decimals/fractions
		    		String s = first_edit.getText().toString();
		    		try {
		    		boolean p = s.contains("/");
		    		if(p==true){
		    	    	//split the parts separated by the slash
		    	    	String parts[] = s.split("/");
		    	    	//create an array to hold the decimal versions of our first editText string
		    	    	Double deci[] = new Double[parts.length];
		    	    	for(int i = 0; i < parts.length; i++){
		    	    		//create an element in the array for each fraction
		    	    		//parse each fraction to the decimal equivalent
		    	    		deci[i] = Double.parseDouble(parts[i]);
		    	    		if(i==0){
			    	    		//set the first placement/element in the array as our decimal equivalent
			    	    		cnum = deci[i];
		    	    		}
		    	    		else{
			    	    		//divide the first fraction from the rest in order to get a decimal equivalent
			    	    		cnum = cnum/deci[i];
		    	    		}
		    	    	}
		    		}
		    		else{
		    			cnum=Double.parseDouble(first_edit.getText().toString());
		    		}
		    		} catch (NumberFormatException e) {
		    			//the meter text such as "45 dB" is not a plain number; convert() maps the text itself
		    		}
		    		//convert the contents of the first edit text again
					convert(); 
			    	//make sure the keyboard disappears
	        		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	        	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
		    	}
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
    }
	
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
	      switch (item.getItemId()) {
	    
	      case R.id.menu_refresh: 
	    		//before calculating, make sure first_edit isnt empty
	    		if(!first_edit.getText().toString().equals("")){
	    	    	//do the math
	    			convert(); 
			    	//make sure the keyboard disappears
	        		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	        	    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
	    		}
	    		else{
		    		//give a toast error notifying the user something isnt entered properly
		    		Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
		    	}
	    	  return true;
	      case R.id.menu_fav:
	    	  // Only 0 counts as not a favorite. Any other stored value takes the removal path
	    	  // below and is reset to 0.
	    	  if(isFavorite==0){
	    	  	mDbHelper.updateFav(mRowId, 1);
	    	  	isFavorite=1;
	    	  	Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
	    	  	return true;
	    	  }
	    	  mDbHelper.updateFav(mRowId, 0);
	    	  isFavorite=0;
	    	  Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
	    	  return true;
	      case R.id.menu_clear:
	    	  //clear the input
	    	  first_edit.setText("");
	    	  results.setText("");
    		
    		  //put the placeholder back up
    		  results.setVisibility(View.GONE);
    		  placeholder.setVisibility(View.VISIBLE);
	    	  
	    	  return true;
	      case R.id.menu_share:
	    	  Intent sendIntent = new Intent(Intent.ACTION_SEND);
              sendIntent.setType("text/plain");
              sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
              // The result text is sent as it is currently shown, so clearing first sends an empty
              // result.
              sendIntent.putExtra(Intent.EXTRA_TEXT, ""+first_edit.getText().toString()+" equals\n"+results.getText().toString());
              startActivity(Intent.createChooser(sendIntent, "Share..."));
	    	  return true;
	      default:
	        return false;
	    }
	}
}
