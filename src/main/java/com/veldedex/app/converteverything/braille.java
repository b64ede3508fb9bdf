/*
 * Renders the text typed into the question field as a row of Braille cell images, one combined
 * bitmap per word. onCreate picks a theme from shared preferences before inflating the layout,
 * opens listDB and reads the favorite flag and use count for the row id passed in the intent. Text
 * edits, a tap on the placeholder and the refresh menu item each clear the FlowLayout and then
 * call convert, which draws every word's glyph images onto a canvas, appends a space image after
 * it and adds each image as an ImageView. Each convert call also writes a raised use count back
 * through listDB, and the favorite menu item flips the stored favorite flag. The helper opened in
 * onCreate stays open until onDestroy closes it.
 */
package com.veldedex.app.converteverything;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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

public class braille extends SherlockActivity {
	
	private double cnum;
	private listDB mDbHelper;
	private TableLayout tlayout;
	ArrayList<Long> myArr = new ArrayList<Long>();
	private EditText first_edit, results, second_edit, third_edit;
	private TextView first_text, second_text, third_text, value_text, unit_text, date_view, placeholder, precision_text, undo_button;
	private TableRow trow91;
	/**
	 * Receives, in order, one ImageView per word bitmap and one per space image built by convert;
	 * it is only emptied by the removeAllViews calls its callers make.
	 */
	private FlowLayout trow9;

	private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    /**
     * mRowId is the deck row read from the intent extra "id"; isFavorite mirrors that row's "fav"
     * column as 0 or 1 so the menu can toggle it without re-reading the database.
     */
    private long mRowId, isFavorite=0;
    /**
     * Loaded from "used_num" and pre-incremented by each convert call before being written back,
     * so the in-memory and stored counts stay equal.
     */
    private long usenum;
    private String use_name;
    private Menu menu;

   	/**
   	 * Name of the SharedPreferences file whose "theme_pref" boolean selects the dark layout, theme
   	 * and menu icons.
   	 */
   	private String PREF_FILE_NAME = "PrefFile";
    
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	String curr;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		
		// The theme has to be chosen before super.onCreate and setContentView, because the window
		// takes its theme when the layout is inflated; a missing key reads as false, the light
		// layout.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
		
		if(theme_pref){
			// On FROYO or earlier the light theme with a dark action bar is used; on later
			// versions the full dark Sherlock theme is used.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO){
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}
			else {
				setTheme(R.style.Theme_Sherlock);
			}
		}
		super.onCreate(savedInstanceState);
		// The same preference picks between two layouts, so both must define every view id looked
		// up below.
		if(theme_pref){
			setContentView(R.layout.braille_dark);
		}
		else{
			setContentView(R.layout.braille);
		}
		 // The title is wrapped in a span covering the whole string so the action bar shows it in
		 // the named typeface.
		 SpannableString s = new SpannableString("Braille"); 
	     s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		
		ActionBar actionBar = getSupportActionBar();
	    actionBar.setTitle(s);
	    
	    first_text 		=	(TextView) 			findViewById(R.id.Question_text);
	    third_text 		=	(TextView) 			findViewById(R.id.upcoming);
	    value_text		=	(TextView)			findViewById(R.id.image_text);
	    unit_text		=	(TextView)			findViewById(R.id.TextView02);
	    precision_text		=	(TextView)			findViewById(R.id.TextView03);
	    trow91			=	(TableRow)			findViewById(R.id.TableRow091);
	    trow9			=	(FlowLayout)			findViewById(R.id.lay1);
	    placeholder		=	(TextView)			findViewById(R.id.image_placeholder);
	    first_edit		=	(EditText)			findViewById(R.id.question);
	    results			=	(EditText)			findViewById(R.id.results);
	    tlayout			=	(TableLayout) 		findViewById(R.id.TableLayout05);
	    
	    // The helper is opened once here and closed in onDestroy; every database call in this
	    // activity relies on it being open in between.
	    mDbHelper = new listDB(this);
		mDbHelper.open();
		
		// The activity requires intent extras carrying an "id"; getExtras returns null when none
		// were supplied, and this line would then fail.
		mRowId = getIntent().getExtras().getLong("id"); 
		Cursor nCursor = mDbHelper.fetchDeck(mRowId); 
		// Letting the activity manage the cursor ties its lifecycle to the activity's, so it is
		// not closed by hand here.
		startManagingCursor(nCursor);
		// The three columns are read at whatever row fetchDeck leaves the cursor on, without
		// moving it first.
		isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
		usenum	= nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));

		placeholder.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Only an empty string is rejected; text made only of spaces passes this check and
				// is handed to convert.
				if(!first_edit.getText().toString().equals("")){
					// Clearing first is needed because convert only appends views; without it a
					// second tap would show the Braille twice.
					trow9.removeAllViews();
					convert();

					InputMethodManager imm = (InputMethodManager)getSystemService(
						      INPUT_METHOD_SERVICE);
					// Hides the keyboard once the images are shown so they are not covered by it.
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				else{
					 	Toast.makeText(braille.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
				
			}
		});
	    
	   	
	    // If the edit field takes focus, the soft keyboard is forced open as the screen appears.
	    if( first_edit.requestFocus() ) {
            this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
		 
		
		
		final TextWatcher textWatcher = new TextWatcher() {
			// Runs on every edit, so each keystroke that leaves text re-renders the whole input
			// and also raises the use count through convert; emptying the field just clears the
			// images.
			public void afterTextChanged(Editable s) {
				if(!first_edit.getText().toString().equals("")){
					trow9.removeAllViews();
					convert();
					
				} else {
					trow9.removeAllViews();
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			
			}

		};
		
		// Registered last, after the cursor fields are loaded, so the first edit can already call
		// convert safely.
		first_edit.addTextChangedListener(textWatcher);
		
   }
	

	/**
	 * Builds the images from the current text of first_edit, appends them to trow9, updates the
	 * use record and hides the placeholder. Each drawn cell advances the x position by 100 on a
	 * bitmap 120 high.
	 */
	private void convert(){
		ArrayList<Drawable> list = new ArrayList<Drawable>();

		String str = first_edit.getText().toString();
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		
		// Words come from splitting on single spaces; each word yields one bitmap followed by one
		// space image.
		String[] arr = str.split(" ");
		int location = 100;
		Bitmap mBackground;
	
		for(int i = 0; i < arr.length; i++){ //iterating through the array
			
			
			// Words that Integer.parseInt accepts take the all-digit path with a single leading
			// number sign. A digit string too long for an int, such as "99999999999", fails the
			// parse and is drawn by the general path, which also starts a digit run with a number
			// sign.
			if(isInteger(arr[i])){
				// One extra cell is reserved for the number sign: "42" gives (2 + 1) * 120 = 360
				// pixels, with the sign at x 0 and the digits at 100 and 200.
				mBackground = Bitmap.createBitmap((arr[i].length() + 1) * 120, 120, Bitmap.Config.ARGB_8888);
				Canvas mCanvas = new Canvas(mBackground);
				location = 0;
				
			   	//adding the number sign
			   	Bitmap icon2 = BitmapFactory.decodeResource(getResources(), R.drawable._num);
				// The number sign always takes the first position, so the digit loop starts from x
				// 100.
				mCanvas.drawBitmap(icon2, location, 0, paint);
				location += 100;
				
				//now we hit the tough part, adding the actual numbers
				for(char ch : arr[i].toCharArray()) {
					
					// The digit cases are independent ifs, but a character matches at most one, so
					// location advances once per digit.
					if(ch == '1'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.one);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
					}
					
					if(ch == '2'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.two);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
					}
					
					if(ch == '3'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.three);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
					}
					
					if(ch == '4'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.four);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
					}
					
					if(ch == '5'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.five);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
					}
					
					if(ch == '6'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.six);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
					}
					
					if(ch == '7'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.seven);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
					}
					
					if(ch == '8'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.eight);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
					}
					
					if(ch == '9'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.nine);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
					}
					
					if(ch == '0'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.zero);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
					}
					
				}
			}
			
			else{
				//not a number, check for caps
				int num = getCaps(arr[i]);
				int num2 = getInts(arr[i]);
				location = 0;
				// Tracks whether the last drawn glyph was a digit so a number sign opens each run
				// of digits. For "a12b3" the cells are a, sign, 1, 2, b, sign, 3. Characters that
				// match no case leave it unchanged, so "1@2" gets one sign.
				boolean prevInt = false;
				
				// Width reserves one cell per character plus one per capital and one per digit,
				// which covers the signs because each digit adds at most one. "Ab12" gives (4 + 1
				// + 2) * 120 = 840, while six cells are drawn, ending at x 600.
				mBackground = Bitmap.createBitmap((arr[i].length() + num + num2) * 120, 120, Bitmap.Config.ARGB_8888);
				Canvas mCanvas = new Canvas(mBackground);
				
				for(char ch : arr[i].toCharArray()) {
					
					// The capital sign is drawn before the letter itself, which then uses the same
					// glyph as its lower case form; "Hi" draws cap, h and i at x 0, 100 and 200.
					if(isUpperCase(ch)){
						//add upper case sign
						Bitmap icon3 = BitmapFactory.decodeResource(getResources(), R.drawable._cap);
						mCanvas.drawBitmap(icon3, location, 0, paint);
						location += 100;
					}
					
					// Letters are matched in both cases against one shared glyph; characters
					// outside these letters, digits and listed punctuation draw nothing and do not
					// move location.
					if(ch == 'a'  || ch == 'A'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.a);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == 'b'  || ch == 'B'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.b);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == 'c'  || ch == 'C'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.c);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == 'd'  || ch == 'D'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.d);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == 'e'  || ch == 'E'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.e);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == 'f'  || ch == 'F'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.f);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == 'g'  || ch == 'G'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.g);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == 'h'  || ch == 'H'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.h);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == 'i'  || ch == 'I'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.i);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == 'j'  || ch == 'J'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.j);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == 'k'  || ch == 'K'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.k);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == 'l'  || ch == 'L'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.l);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == 'm'  || ch == 'M'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.m);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == 'n'  || ch == 'N'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.n);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == 'o'  || ch == 'O'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.o);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == 'p'  || ch == 'P'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.p);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == 'q'  || ch == 'Q'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.q);
						mCanvas.drawBitmap(icon, location, 0, null);
						location += 100;
						prevInt = false;
					}
					
					if(ch == 'r'  || ch == 'R'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.r);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;;
					}
					
					if(ch == 's'  || ch == 'S'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.s);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == 't'  || ch == 'T'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.t);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == 'u'  || ch == 'U'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.u);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == 'v'  || ch == 'V'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.v);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == 'w'  || ch == 'W'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.w);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == 'x'  || ch == 'X'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.x);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == 'y'  || ch == 'Y'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.y);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}

					if(ch == 'z'  || ch == 'Z'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.z);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					// Punctuation glyphs end a digit run, so a digit after them gets a new number
					// sign.
					if(ch == '.'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable._period);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == ','){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable._comma);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == '!'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable._excl);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == '?'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable._quest);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == '\''){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable._apos);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					
					if(ch == '-'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable._dash);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = false;
					}
					//number sign only at the start of a run of digits
					if(isDigit(ch) && !prevInt){
						// Drawn just before the digit glyph, so the sign and the digit occupy
						// consecutive cells.
						Bitmap icon2 = BitmapFactory.decodeResource(getResources(), R.drawable._num);
						mCanvas.drawBitmap(icon2, location, 0, paint);
						location += 100;
					}
					
					// Setting prevInt here is what suppresses the sign for the next digit in the
					// same run.
					if(ch == '1'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.one);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = true;
					}
					
					if(ch == '2'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.two);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = true;
					}
					
					if(ch == '3'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.three);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = true;
					}
					
					if(ch == '4'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.four);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = true;
					}
					
					if(ch == '5'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.five);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = true;
					}
					
					if(ch == '6'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.six);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = true;
					}
					
					if(ch == '7'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.seven);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = true;
					}
					
					if(ch == '8'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.eight);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = true;
					}
					
					if(ch == '9'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.nine);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = true;
					}
					
					if(ch == '0'){
						Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.zero);
						mCanvas.drawBitmap(icon, location, 0, paint);
						location += 100;
						prevInt = true;
					}
					

				}

			}
			
			//here will add a space
			Drawable bg = new BitmapDrawable(getResources(), mBackground);
			// A fresh space image is decoded for every word, so the last word is also followed by
			// one.
			Bitmap icon2 = BitmapFactory.decodeResource(getResources(), R.drawable.space);
			Drawable d = new BitmapDrawable(getResources(), icon2);
			
			// The list alternates word bitmap and space image, and that order is kept when the
			// views are added.
			list.add(bg); //at this point, there is an image with the combined graphics of the word
			list.add(d); //and now there is an image with the space following it
			
		}//end of for loop

		// convert only appends to trow9 and never clears it; every caller calls
		// removeAllViews first.
		for (Drawable s : list) {
			// Each drawable gets its own ImageView so the FlowLayout can wrap words onto new lines
			// as whole units.
			ImageView image = new ImageView(this);
			image.setImageDrawable(s);
			trow9.addView(image);
		}

	   	// Seconds since the epoch are stored, not milliseconds.
	   	long timestamp = System.currentTimeMillis() / 1000;
	   	// Each call raises the stored use count by one.
	   	mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
	   	
	   	// After the first conversion the placeholder is hidden; only the clear menu item makes it
	   	// visible again.
	   	placeholder.setVisibility(View.GONE);
	}

	/**
	 * Relies on Integer.parseInt throwing NumberFormatException for anything it rejects, including
	 * an empty string and values outside the int range.
	 */
	public static boolean isInteger(String s) {
	    boolean isValidInteger = false;
	    try
	    {
	       Integer.parseInt(s);
	 
	       // s is a valid integer
	       
	       isValidInteger = true;
	    }
	    catch (NumberFormatException ex)
	    {
	       // s is not an integer
	    }
	 
	    return isValidInteger;
	}
	
	/**
	 * Counts every digit in the word, not every run of digits, which gives convert an upper bound
	 * on the number signs it may draw.
	 */
	private int getInts(String str) {
		int count=0;
		 
	    for(int i=0; i< str.length(); i++) {
	        if(isDigit(str.charAt(i))){
	        	count++;
	        }
	    }
	    return count;
	}
	
	/**
	 * Counts capitals with the ASCII-only test below, matching the capital signs convert draws one
	 * per upper case letter.
	 */
	private int getCaps(String str) {
		int count=0;
		 
	    for(char ch : str.toCharArray()) {
	    	if(isUpperCase(ch)) {
	    		count++;
	    	}
	    }

	    return count;
	}

	
	/**
	 * ASCII '0' to '9' only; other Unicode digits are not counted or drawn.
	 */
	static boolean isDigit(char ch)
	{
	    return ch >= '0' && ch <= '9';
	}
	
	/**
	 * ASCII 'A' to 'Z' only, so accented capitals get no capital sign.
	 */
	static boolean isUpperCase(char ch){
		return ch >= 'A' && ch <= 'Z';
	}
	
	/**
	 * With the dark preference set, the refresh and favorite icons are swapped for their dark
	 * versions after the menu is inflated.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.card_menu, menu);
		
	   	Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
	   	if(theme_pref){
	   		menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
	   		menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
	   	}
		
	    return (super.onCreateOptionsMenu(menu));
	}
	
	/**
	 * A BitmapDrawable hands back its own backing bitmap; any other drawable is painted onto a new
	 * ARGB bitmap of its intrinsic width and height, with its bounds set to fill that canvas.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
	    if (drawable instanceof BitmapDrawable) {
	        return ((BitmapDrawable)drawable).getBitmap();
	    }

	    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(bitmap);
	    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
	    drawable.draw(canvas);

	    return bitmap;
	}
	
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true for handled items; unknown ids return false so the event can be handled
		// elsewhere.
		boolean result = true;
		switch (item.getItemId()){
			case R.id.menu_fav:
				// Flips between 0 and 1, writing the database first and then the field, so the
				// next tap reads the state just stored.
				if(isFavorite == 0){
					mDbHelper.updateFav(mRowId, 1);
				   	isFavorite = 1;
				   	
				   	Toast.makeText(braille.this, "Added to favorites", Toast.LENGTH_SHORT).show();

				}
				else{
					mDbHelper.updateFav(mRowId, 0);
					isFavorite = 0;
				   	
				   	Toast.makeText(braille.this, "Removed from favorites", Toast.LENGTH_SHORT).show();

				}
				break;
			
			case R.id.menu_share:
				Toast.makeText(braille.this, "Sharing coming soon", Toast.LENGTH_SHORT).show();

			    break;
			    
			case R.id.menu_clear:
				// Setting the text to empty also fires the watcher, which clears trow9 again; the
				// placeholder is shown so a tap can start a new conversion.
				trow9.removeAllViews();
				first_edit.setText("");
				// The results field is hidden here; nothing else in this class changes its
				// visibility.
				results.setVisibility(View.GONE);
				placeholder.setVisibility(View.VISIBLE);
				break;
			    
			case R.id.menu_refresh:
				// Same steps as a placeholder tap: reject empty input, clear, convert and hide the
				// keyboard.
				if(!first_edit.getText().toString().equals("")){
					trow9.removeAllViews();
					convert();
					InputMethodManager imm = (InputMethodManager)getSystemService(
						      INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				} else{
				 	Toast.makeText(braille.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			    break;
			default:
			    result = false;
		}
	return result;
	}
	
	@Override
	protected void onDestroy() {
		// Closed before the superclass teardown so no database work outlives the activity.
		mDbHelper.close();
		super.onDestroy();
	}
}
