/*
 * Tests a typed number for one of 27 number properties and shows a sentence about the result. The
 * user picks the property in a dialog, which stores its index in `pos`, and then starts a
 * `getProperties` task. That task reads the input field and `pos`, picks the matching case, and
 * builds the sentence from string resources. onPostExecute raises the row's use count, logs an
 * event through `listDB`, and swaps the placeholder for the result field. The options menu can
 * share the result as plain text, clear the screen, rerun the test, or toggle the row's favourite
 * flag.
 */
package com.veldedex.app.converteverything;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class number_properties extends SherlockActivity {

	String curr;
	private Menu menu;
	private EditText first_edit;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private TextView t1;
	private TextView first_text;
	private TextView second_text;
	/**
	 * Row id taken from the starting intent's "id" extra; every database read and update on this
	 * screen is keyed by it.
	 */
	private long mRowId;
	private String use_name;
	private listDB mDbHelper;
	/**
	 * Use count read from the "used_num" column, incremented before each successful result is
	 * written back.
	 */
	private long usenum;
	/**
	 * Holds 0 or 1, mirroring the row's "fav" column; menu_fav flips it together with the database
	 * value.
	 */
	private long isFavorite = 0;
	private TextView third_text;
	
    /**
     * Preferences file whose "theme_pref" boolean selects the dark theme, layout and icons.
     */
    private String PREF_FILE_NAME = "PrefFile";

	private TextView undo_button;
	private TextView value_text, precision_text;
	private TableRow colorRow;
	private TableLayout tlayout;
	private TextView placeholder;
	private TextView unit_text;
	private TextView date_view;
	
	private double cnum;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	
    private DecimalFormat df=new DecimalFormat ("#,##0.##");
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;

	ArrayList<Long> myArr = new ArrayList<Long>();

	/**
	 * The position of each entry is the case number in doInBackground, so reordering or inserting
	 * entries changes which test each label runs.
	 */
	String[] units = {"Apocalyptic power", "Automorphic (curious)", "Abundant / perfect / deficient", "Catalan",
			"Cube", "Divisors", "Even / odd", "Evil / odious", "Happy",
			"Lazy caterer", "Narcissistic (plus perfect)", "Palindrome", "Palindrome prime",
			"Pentagonal", "Power of 2", "Powerful", "Practical",
			"Prime / composite", "Pronic (heteromecic)", "Repunit", "Smith", "Square",
			"Square-free", "Tetrahedral (pyramidal)", "Triangular", "Twin prime", "Undulating"};
	
    /**
     * Index of the chosen property. unitOptions writes it on the UI thread and doInBackground
     * reads it; it defaults to 0, the first entry.
     */
    private int pos=0;
    
    private CharSequence from_unit = units[0];
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the layout inflates
        // with it. On Froyo and older, the light theme with a dark action bar is used instead of
        // the dark one.
        Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
        if (theme_pref) {
        	if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
	            setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
        	}
        	else {
	            setTheme(R.style.Theme_Sherlock);
        	}
        }
		super.onCreate(savedInstanceState);
        if (theme_pref) {
        	setContentView(R.layout.watts_dark);
        }
        else {
        	setContentView(R.layout.watts);
        }
        
        // The span covers the whole title, so every character of the action bar title is drawn in
        // the BebasNeue face.
        SpannableString s = new SpannableString("Numbers");
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
		ActionBar actionBar = getSupportActionBar();
      actionBar.setTitle(s);
		
        
		
		first_text = (TextView) findViewById(R.id.Question_text);
		first_text.setText("Number");
		
		third_text = (TextView) findViewById(R.id.upcoming);
		
		value_text = (TextView) findViewById(R.id.image_text);

		unit_text = (TextView) findViewById(R.id.TextView02);
		unit_text.setText(units[0]);
		
		precision_text = (TextView) findViewById(R.id.TextView03);
		
		t1 = (TextView) findViewById(R.id.TextView01);
		t1.setText("Property");
		
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		
		colorRow = (TableRow) findViewById(R.id.TableRow01);
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);

        // The helper stays open for the life of the activity; onPostExecute and the favourite item
        // both use it later.
        mDbHelper = new listDB(this);
        mDbHelper.open();
        
        // The starting intent must carry a long "id" extra; getExtras returns null for an intent
        // with no extras.
        mRowId = getIntent().getExtras().getLong("id");
        
        Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // startManagingCursor ties the cursor to the activity lifecycle, so it is not closed here.
        startManagingCursor(nCursor);
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
        usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
        use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
		
        unit_text.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				unitOptions();
			}
		});
		 
        // The placeholder doubles as the run button. Blank input shows a toast instead, and the
        // keyboard is hidden only when a task is started.
        placeholder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!first_edit.getText().toString().equals("")) {
					getProperties now = new getProperties();
					now.execute();
					
					InputMethodManager imm = (InputMethodManager)getSystemService(
						      Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
        	 	else {
        	 		Toast.makeText(number_properties.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
        	 	}
				
			}
		});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.card_menu, menu);
        
        Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref", false);
        
        // With the dark theme, the refresh and favourite items get their dark icons.
        if (theme_pref) {
        	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
        	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
        }
        
        
        return super.onCreateOptionsMenu(menu);
    }
	
	/**
	 * Builds the reversed number by moving the last digit of y onto r each turn. For 121, r
	 * becomes 1, 12, 121, which equals x. Zero skips the loop and counts as a palindrome. For
	 * negatives, % keeps the sign, so -121 also reverses to -121.
	 */
	public static boolean isPalindrome(int x) {

	    int r = 0, y = x;
	    while ( y != 0) {
	        r = 10 * r + y % 10;
	        y /= 10;
	    }
	    return x == r;
	}
	
	/**
	 * Replaces n with the sum of the squares of its digits and records each value, stopping at 1
	 * or on a repeat. For 7 the chain is 49, 97, 130, 10, 1, so it is happy. For 4 the chain 16,
	 * 37, 58, 89, 145, 42, 20 returns to 4, so it is not. A starting value of 0 gives false.
	 */
	private static boolean isHappy(int n) {

		List<Integer> cycle = new ArrayList<Integer>();

		while (n > 1 && !cycle.contains(n)) {
			cycle.add(n);
			n = sumSquaresOfDigits(n);
		}

		return n == 1;

	}

	/**
	 * Works on the decimal text of n, so 19 gives 1 + 81 = 82.
	 */
	private static int sumSquaresOfDigits(int n) {
		String str = Integer.toString(n);
		int result = 0;
		for (char c : str.toCharArray()) {
			int d = Character.digit(c, 10);
			result += d * d;
		}

		return result;
	}
	
	/**
	 * Digits come out most significant first, because collectDigits recurses on number / 10 before
	 * adding the last digit; 345 gives [3, 4, 5] and 0 gives [0].
	 */
	public static Integer[] getDigits(int number) {
        final List<Integer> digits = new ArrayList<Integer>();
        collectDigits(number, digits);
        return digits.toArray(new Integer[0]);
    }

    private static void collectDigits(int number, List<Integer> digits) {
        if (number / 10 > 0) {
            collectDigits(number / 10, digits);
        }
        digits.add(number % 10);
    }
    
    /**
     * Multiplies n by each smaller whole value down to 1; for 4 the total goes 4, 12, 24, 24. The
     * result is a double, so values past 170! become Infinity.
     */
    private double Fact(double n) 
    { 
        double total = n, multiplier = n;

        if (n != 1 | n != 0)
            total = n;
        else if (n == 0 | n == 1)
            total = 1;

        while (multiplier > 1)
        {
            total *= --multiplier;
        }

        return total;
    }
	
	/**
	 * The cube root is whole when rounding leaves it unchanged: 27 gives 3.0 and passes, 26 gives
	 * about 2.962 and fails. cbrt keeps the sign, so -8 passes with root -2.
	 */
	boolean isCube(double input) {
	    final double cubeRoot = Math.cbrt(input);
	    return Math.round(cubeRoot) == cubeRoot;
	}
	
	/**
	 * Every even input, including 2, returns false, so callers check num == 2 themselves. An input
	 * of 1 skips the loop and returns true, which is why case 17 tests 1 first. Odd values are
	 * tried against 3, 5, 7 while i*i is at most n; 25 fails at i = 5.
	 */
	boolean isPrime(Double n) {

	    // check if n is a multiple of 2
	    if (n % 2 == 0) return false;

	    // if not, then just check the odds
	    for(int i=3;i*i<=n;i+=2) {
	        if(n%i==0)
	            return false;
	    }
	    return true;
	}
	/**
	 * Runs one property test off the UI thread. A null result means the input was refused, and
	 * onPostExecute turns that into a toast.
	 */
	class getProperties extends AsyncTask<String, Integer, String> {
 		/**
 		 * Bound to the activity when the task is built. It is not cancelable, so the user waits
 		 * until onPostExecute dismisses it.
 		 */
 		private final ProgressDialog dialog = new ProgressDialog(number_properties.this);

 		@Override
 		  protected void onPreExecute() {
 			dialog.setMessage(getResources().getString(R.string.working));
 	        dialog.setCancelable(false);
 	        dialog.show();
 		}

 		@Override
 		protected String doInBackground(String... arg0) {
 			StringBuilder builder = new StringBuilder();
 			double num = 0;
 			String s = first_edit.getText().toString();
 			// Text that is not a number ends the run with a message instead.
 			try {
 			// parseDouble also accepts text such as "-4", "12.5" or "1e3". Several cases below
 			// cast num to int, dropping any fraction, while others work on the typed text s.
 			num = Double.parseDouble(s);
 			
 			// The case number is the index of the chosen label in `units`.
 			switch (pos) {
 			case 0: //Apocalyptic power
 				double apoc = Math.pow(2, num);
 				// For a whole, non-negative exponent the test is on the exact decimal digits of
 				// 2^num; otherwise it is on the decimal text of the double. Exponents above
 				// 1,000,000 (2^num then has over 301,030 digits) are refused.
 				if (num > 1000000) return null;
 				// For 10 the exact text is "1024", with no 666. For 0.5 the tested text is
 				// Double.toString of about 1.41421.
 				String test = (num >= 0 && num == Math.rint(num)) ? BigInteger.ONE.shiftLeft((int) num).toString() : Double.toString(apoc);
 				if (test.contains("666")) {
 					builder.append(getResources().getString(R.string.since)+" "+"2^"+s+" "+getResources().getString(R.string.is_apoc)+" "+s+" "+getResources().getString(R.string.is_apoc2));
 				}
 				else {
 					builder.append(getResources().getString(R.string.since)+" "+"2^"+s+" "+getResources().getString(R.string.is_not_apoc)+" "+s+" "+getResources().getString(R.string.is_not_apoc2));
 				}
 				break;
 			case 1: //Automorphic
 				// Compares the last len characters of the square with the typed text: 76 squared
 				// is 5776, ending in "76", and 25 gives 625. Math.max keeps substring in range
 				// when the square's text is shorter than the input, as with 0.5, whose square
 				// truncates to 0.
 				int len = s.length();
 				long r = (long) (num*num);
 				 String ds = Long.toString(r);
 				 String substring = ds.substring(Math.max(ds.length() - len, 0));
 				 
 				 if (substring.equals(s)) {
 					builder.append(s+" "+getResources().getString(R.string.is_automorphic));
 				 }
 				 else {
 					builder.append(s+" "+getResources().getString(R.string.is_not_automorphic));
 				 }
 				 break;
 			case 2: //Abundant
 				// Abundant, perfect and deficient are defined for positive numbers only.
 				if (num < 1) return null;
 				// Proper divisors (1 up to num - 1) are summed and compared with num. For 6, 1+2+3
 				// = 6 is perfect; for 12, 1+2+3+4+6 = 16 is abundant; for 8, 1+2+4 = 7 is
 				// deficient.
 				if (num == 1) {
 					builder.append(s+" "+getResources().getString(R.string.is_deficient));
 				}
 				else {
 					ArrayList<Integer> divisors3 = new ArrayList<Integer>();
 					for (int x=1; x <num; ++x)
 					{
 						if (num%x==0)
 						{
 							divisors3.add(x);
 						}
 					}
 					
 					double sum = 0;
 					
 					for (int i=0; i<divisors3.size(); i++) {
 						
 						sum += divisors3.get(i);
 						
 					}
 					
 					if (sum == num) {
 						builder.append(s+" "+getResources().getString(R.string.is_perfect));
 					}
 					else if (sum > num) {
 						builder.append(s+" "+getResources().getString(R.string.is_abundant));
 					}
 					else {
 						builder.append(s+" "+getResources().getString(R.string.is_deficient));
 					}
 				}
 				 break;
 			case 3: //Catalan 
 				
 			    boolean catalan = false;
 			    double n7;
 		        // Walks the Catalan values (2i)! / ((i+1)! i!) from i = 1 and stops at the first
 		        // whose truncated value equals num. For 5 the values are 1, 2, 5, so the match
 		        // comes at i = 3.
 		        for (int i = 1; i <= num; i++)
 		        {
 		            n7 = ( ( Fact(2 * i) ) / ( Fact(i + 1) * Fact(i) ) );
 		            System.out.println(n7);
 		            if ((int) n7 == num) {
 		            	catalan = true;
 		            	break;
 		            }
 		        }
 		        if (catalan) {
 		        	builder.append(s+" "+getResources().getString(R.string.is_catalan));
 		        }
 		        else {
 		        	builder.append(s+" "+getResources().getString(R.string.is_not_catalan));
 		        }
 		        
 				 break;
 			case 4: //Cube
 				
 				boolean cu = isCube(num);
 				if (cu) {
 					// The root printed is the truncated cube root, so 64 reads as the cube of 4.
 					double cub = Math.cbrt(num);
 					builder.append(getResources().getString(R.string.since)+" "+s+" "+getResources().getString(R.string.is_the_cube)+" "+(int) cub+", "+s+" "+getResources().getString(R.string.is_a_cube));
 				}
 				else {
 					builder.append(s+" "+getResources().getString(R.string.is_not_cube));
 				}
 				 break;
 			case 5: //Divisors
 				
 				if (num == 1) {
 					builder.append("1");
 				}
 				else {
 					// Each proper divisor is appended with a trailing ", ". The regex then strips
 					// the final separator and the number itself is added, so 12 gives "1, 2, 3, 4,
 					// 6, 12".
 					ArrayList<Integer> divisors = new ArrayList<Integer>();
 					for (int x=1; x <num; ++x)
 					{
 						if (num%x==0)
 						{
 							builder.append(x+", ");
 							divisors.add(x);
 						}
 					}
 					
 					String str = builder.toString().replaceAll(", $", "");
 					builder.setLength(0);
 					builder.append(str+", "+s);
 				}
 				
 				 break;
 			case 6: //Even
 				
 				// The remainder of a double is taken, so any input whose remainder by 2 is not
 				// exactly zero, fractional or odd, gets the second message.
 				if (num % 2 == 0) {
 					builder.append(s+" "+getResources().getString(R.string.is_even));
 				}
 				else {
 					builder.append(s+" "+getResources().getString(R.string.is_odd));
 				}
 				 break;
 			case 7: //Evil
 				
 				int count = 0;
 			    // Long.parseLong rejects a decimal point or a value outside long range, unlike
 			    // parseDouble above. 5 is 101 in binary, with two 1 bits, so it is evil.
 			    String binary = Long.toBinaryString(Long.parseLong(s));
 			    int n = binary.length();

 			    for (int i = 0; i < n; i++) {
 			        char c = binary.charAt(i);
 			         
 			            if (c == '1') {
 			            count++;
 			            }
 			    }
 				
 			    // An even count of 1 bits is evil, an odd count odious: 7 is 111, three bits, so
 			    // it is odious. For a negative input, toBinaryString gives the 64-bit two's
 			    // complement form, and its bits are the ones counted.
 			    if (count % 2 == 0) {
 			    	builder.append(s+" "+getResources().getString(R.string.is_evil));
 			    }
 			    else {
 			    	builder.append(s+" "+getResources().getString(R.string.is_odious));
 			    }
 				 break;
 			case 8: //Happy
 				
 				if (isHappy((int) num)) {
 					builder.append(s+" "+getResources().getString(R.string.is_happy));
 				}
 				else {
 					builder.append(s+" "+getResources().getString(R.string.is_not_happy));
 				}
 				 break;
 			case 9: //Lazy
 				
 				boolean lazy = false;
 				double n13;
 		        for (int i = 1; i <= num; i++)
 		        {
 		            // The sequence (i² + i + 2) / 2 starts at i = 1 with 2, 4, 7, 11, 16; 7
 		            // matches at i = 3, since (9+3+2)/2 = 7.
 		            n13 = ((Math.pow(i,2)+i+2)/2);
 		            System.out.println(n13);
 		            if ((int) n13 == num) {
 		            	lazy = true;
 		            	break;
 		            }
 		        }
 		        if (lazy) {
 		        	builder.append(s+" "+getResources().getString(R.string.is_lazy));
 		        }
 		        else {
 		        	builder.append(s+" "+getResources().getString(R.string.is_not_lazy));
 		        }
 				
 				 break;
 			case 10: //Narcissistic
 				
 				// The exponent is the number of typed characters, so 153 uses cubes: 1 + 125 + 27
 				// = 153. A typed sign or decimal point adds to that count.
 				int length = s.length();
 				double nth = 0;
 				
 				Integer[] digits = getDigits((int)num);
 				for (int i = 0; i< digits.length; i++) {
 					nth += Math.pow(digits[i], length);
 				}
 				
 				Log.e("num",Double.toString(nth));
 				
 				if (nth == num) {
 					builder.append(s+" "+getResources().getString(R.string.is_narc));
 				}
 				else {
 					builder.append(s+" "+getResources().getString(R.string.is_not_narc));
 				}
 				 break;
 			case 11: //Palindrome
 				
 				if (isPalindrome((int)num)) {
 					builder.append(getResources().getString(R.string.since)+" "+s+" "+getResources().getString(R.string.is_palindrome));
 				}
 				else {
 					// The non-palindrome message shows the reversed typed text, so "123" reads
 					// "321 <> 123".
 					String reverse = new StringBuffer(s).reverse().toString();
 					builder.append(getResources().getString(R.string.since)+" "+reverse+" <> "+s+", "+getResources().getString(R.string.is_not_palindrome));
 				}
 				 break;
 			case 12: //Palindrome prime
 				if (isPalindrome((int)num)) {
 					// num == 2 is tested here because isPrime rejects every even number.
 					if (isPrime(num) || num == 2) {
 						builder.append(getResources().getString(R.string.since)+" "+s+" "+getResources().getString(R.string.is_palindrome_prime));
 					}
 					else {
 						builder.append(getResources().getString(R.string.since)+" "+s+" "+getResources().getString(R.string.is_not_palindrome_prime));
 					}
 				}
 				else {
 					builder.append(getResources().getString(R.string.since)+" "+s+" "+getResources().getString(R.string.is_not_palindrome_prime));
 				}
 				 break;
 			case 13: //Pentagonal
 				
 				boolean IsPent = false;
 		        int n4;
 		        for (int i = 1; i <= num; i++)
 		        {
 		            // Gives 1, 5, 12, 22 for i = 1 to 4 in int arithmetic; 12 matches at i = 3,
 		            // since (27 - 3) / 2 = 12.
 		            n4 = ((3 * i * i) - i) / 2; // Calculate the pentagonal number.
 		            System.out.println(n4);
 		            if (n4 == num) {
 		            	IsPent = true;
 		            	break;
 		            }
 		        }
 		        
 		        if (IsPent) {
 		        	builder.append(s+" "+getResources().getString(R.string.is_pentagonal));
 		        }
 		        else {
 		        	builder.append(s+" "+getResources().getString(R.string.is_not_pentagonal));
 		        }
 				 break;
 			case 14: //Power of 2
 				
 				// n & (n - 1) clears the lowest set bit, so the result is zero when only one bit
 				// was set: 8 & 7 = 0, but 12 & 11 = 8.
 				if (((int) num & ((int) num - 1)) == 0) {
 					builder.append(s+" "+getResources().getString(R.string.is_powersof2));
 				}
 				else {
 					builder.append(s+" "+getResources().getString(R.string.is_not_powersof2));
 				}
 				
 				 break;
 			case 15: //Powerful
 				
 				if (num == 1) {
 					builder.append(s+" "+getResources().getString(R.string.is_powerful));
 				}
 				else {
 					int npow;
 					// Collects the prime divisors below num; 2 enters through the x == 2 test.
 					// isPrime(1) is true, so 1 lands first in the list and is removed next.
 					ArrayList<Integer> divisors3 = new ArrayList<Integer>();
 					for (int x=1; x <num; ++x)
 					{
 						if (num%x==0)
 						{
 							if (isPrime((double) x) || x==2) {
 								divisors3.add(x);
 							}
 						}
 					}
 					if (!divisors3.isEmpty() && divisors3.get(0) == 1)
 						divisors3.remove(0);
 					
 					boolean is_powerful = false;
 					// Each prime divisor's square must divide num. 72 has primes 2 and 3, and both
 					// 4 and 9 divide it, so it is powerful. 12 fails on 9. A prime input leaves
 					// the list empty, so is_powerful stays false.
 					for (int ss: divisors3) {
 						npow = (int) Math.pow(ss,2);
 						if (num%npow!=0) {
 							is_powerful = false;
 							break;
 	 					}
 						else {
 							is_powerful = true;
 						}
 					}
 					
 					if (is_powerful) {
 						builder.append(s+" "+getResources().getString(R.string.is_powerful));
 					}
 					else {
 						builder.append(s+" "+getResources().getString(R.string.is_not_powerful));
 					}
 				}
 				
 				 break;
 			case 16: //Practical
 				
 				if (num == 0) {
 					builder.append(s+" "+getResources().getString(R.string.is_not_practical));
 				}
 				else if (num == 1) {
 					builder.append(s+" "+getResources().getString(R.string.is_practical));
 				}
 				else {
 					PracticalNumbers pn3 = new PracticalNumbers();
 					// Passes bounds one below and one above num, and reports practical only when
 					// num itself appears in the returned array.
 					int[] res = pn3.getPracticalNumbers((int) num-1, (int) num+1);
 					boolean is_practical = false;
 					for (int nn3: res) {
 						if (nn3==(int) num) {
 							builder.append(s+" "+getResources().getString(R.string.is_practical));
 							is_practical = true;
 							break;
 						}
 					}
 					
 					if (!is_practical) {
 						builder.append(s+" "+getResources().getString(R.string.is_not_practical));
 					}
 				}
 				 break;
 			case 17: //Prime/composite

 				// The order matters: 1 is caught before isPrime, which would return true for it,
 				// and 2 is checked after isPrime, which rejects evens.
 				if (num == 1) {
 					builder.append(getResources().getString(R.string.one));
 				}
 				else if (isPrime(num)) {
 					builder.append(s+" "+getResources().getString(R.string.is_prime));
 				}
 				else if (num == 2) {
 					builder.append(s+" "+getResources().getString(R.string.is_prime));
 				}
 				else {
 					builder.append(s+" "+getResources().getString(R.string.is_composite));
 				}

 				 break;
 			case 18: //Pronic
 				boolean pronic = false;
 		        double n9;
 		        for (int i = 1; i <= num; i++)
 		        {
 		            // Products i(i+1) run 2, 6, 12, 20, so 20 matches at i = 4.
 		            n9 = (i * (i + 1));
 		            System.out.println(n9);
 		            if ((int) n9 == num) {
 		            	pronic = true;
 		            	break;
 		            }
 		        }
 		        if (pronic) {
 		        	builder.append(s+" "+getResources().getString(R.string.is_pronic));
 		        }
 		        else {
 		        	builder.append(s+" "+getResources().getString(R.string.is_not_pronic));
 		        }
 				 break;
 			case 19: //Repunit
 				boolean same = false;
 				String[] one = new String[s.length()];
 				
 				// Checks the typed characters rather than num, so "111" is a repunit while "11.0"
 				// is not.
 				for (int i = 0; i<s.length(); i++) {
 					one[i] = String.valueOf(s.charAt(i));
 				}
 				
 				for (String o: one) {
 					if (o.equals("1")) {
 						same = true;
 					}
 					else {
 						same = false;
 						break;
 					}
 				}
 				
 				if (same) {
 					builder.append(s+" "+getResources().getString(R.string.is_repunit));
 				}
 				else {
 					builder.append(s+" "+getResources().getString(R.string.is_not_repunit));
 				}
 				
 				 break;
 			case 20: //Smith
 				long pn = 0;
 				long pn2 = 0;
 				for (int i = 0; i < s.length(); i++) {
 					// Sums the digits of the typed text. A sign or decimal point makes parseInt
 					// throw NumberFormatException, which ends the run with the invalid-number
 					// toast.
 					pn += Integer.parseInt(String.valueOf(s.charAt(i)));
 				}
 				
 				
 				List<Integer> factor = PrimeFactorsEffective.primeFactors((int) num);
 				
 				// Factors above 10 add their digit sum and smaller ones add their own value. For
 				// 22 with factors 2 and 11, that gives 2 + (1+1) = 4, equal to 2 + 2.
 				for (int nn: factor) {
	 				if (nn > 10) {
	 					String number = Integer.toString(nn);
	 					
	 					 for (int i=0; i<number.length();i++) {
 						    int j = Character.digit(number.charAt(i), 10);
 						    pn2 = pn2 + j;
 						    
 						}
	 					
	 				}
	 				else {
	 					pn2 += nn;
	 				}
 				}
 				
 				Log.e("pn2",Long.toString(pn2));

 				// More than one factor is required, so a prime, whose only factor is itself, is
 				// never reported as Smith.
 				if (pn == pn2 && factor.size() > 1) {
 					builder.append(s+" "+getResources().getString(R.string.is_smith));
 				}
 				else {
 					builder.append(s+" "+getResources().getString(R.string.is_not_smith));
 				}
 				

 				 break;
 			case 21: //Square
 				
 				// 16 has root 4.0 with no fraction and is reported as the square of 4; 15 has root
 				// about 3.873 and is not.
 				double sqr = Math.sqrt(num);
 				double cnum = sqr;
 		        if (cnum - Math.floor(cnum) > 0) // A non-zero decimal part means the square root is not whole.
 		        {
 		        	builder.append(s+" "+getResources().getString(R.string.is_not_square));
 		        }
 		        else
 		        {
 		        	builder.append(getResources().getString(R.string.since)+" "+s+" "+getResources().getString(R.string.is_square)+" "+(int) sqr+", "+s+" "+getResources().getString(R.string.is_a_square));
 		        }
 		        
 				 break;
 			case 22: //Square-free
 				
 				SquareFreeNumbers temp = new SquareFreeNumbers();
 				
 				// Counts over the one-value range num to num, so a count of 1 is read as num being
 				// square-free.
 				long sf = temp.getCount((long) num, (long) num);
 				
 				if (sf == 1) {
 					builder.append(s+" "+getResources().getString(R.string.is_squarefree));
 				}
 				else {
 					builder.append(s+" "+getResources().getString(R.string.is_not_squarefree));
 				}
 				
 				 break;
 			case 23: //Tetrahedral
 				
 				boolean tet = false;
 			    double n5;
 		        for (int i = 1; i <= num; i++)
 		        {
 		            // The product is formed in int arithmetic before dividing by 6, giving 1, 4,
 		            // 10, 20; 10 matches at i = 3, since 3*4*5 / 6 = 10.
 		            n5 = (((i + 1) * (i + 2) * i) / 6);
 		            System.out.println(n5);
 		            if ((int) n5 == num) {
 		            	tet = true;
 		            	break;
 		            }
 		        }

 		        if (tet) {
 		        	builder.append(s+" "+getResources().getString(R.string.is_tetrahedral));
 		        }
 		        else {
 		        	builder.append(s+" "+getResources().getString(R.string.is_not_tetrahedral));
 		        }
 		        
 				 break;
 			case 24: //Triangular
 				int n2 = 0;
 				int x1 = 0;
 				// Adds 0, 1, 2, ... until the running sum reaches or passes num. For 10 the sums
 				// are 0, 1, 3, 6, 10, which land on it; for 8 they jump from 6 to 10. Zero skips
 				// the loop and counts as triangular.
 				while(n2 < num)
 				{

 				    n2 = n2 + x1;
 				    x1++;

 				}
 				
 				if (n2 == num) {
 					builder.append(s+" "+getResources().getString(R.string.is_triangular));
 				}
 				else {
 					builder.append(s+" "+getResources().getString(R.string.is_not_triangular));
 				}
 				 break;
 			case 25: //Twin prime
 				
 				// A prime counts as a twin when num - 2 or num + 2 also passes isPrime: 7 pairs
 				// with 5, while 23 has 21 and 25, neither prime.
 				if (num < 3) {
 					builder.append(s+" "+getResources().getString(R.string.is_not_twin_prime));
 				}
 				else if (isPrime(num)) {
 					if (isPrime(num-2) || isPrime(num+2)) {
 							builder.append(s+" "+getResources().getString(R.string.is_twin_prime));
 					}
 					else {
 						builder.append(s+" "+getResources().getString(R.string.is_not_twin_prime));
 					}
 				}
 				else {
 					builder.append(s+" "+getResources().getString(R.string.is_not_twin_prime));
 				}
 				 break;
 			case 26: //Undulating
 				
 				if (s.length() >= 3) {
 					String[] nums = new String[s.length()];
 					
 					for (int i = 0; i<s.length(); i++) {
 						nums[i] = String.valueOf(s.charAt(i));
 					}
 					List<String> nums1 = new ArrayList<String>(); 
 					List<String> nums2 = new ArrayList<String>(); 
 					// c alternates 0, 1, so characters at even positions go to nums1 and those at
 					// odd positions to nums2. "121" splits into [1, 1] and [2].
 					int c = 0;
 					for (int i=0; i<nums.length; i++) {
 						
 						switch (c) {
 						case 0:
 							nums1.add(nums[i]);
 							break;
 						case 1:
 							nums2.add(nums[i]);
 							break;
 						}
 						c++;
 						if (c==2) {
 							c = 0;
 						}
 					}
 					
 					Log.e("nums size", Integer.toString(nums1.size()));
 					Log.e("nums2 size", Integer.toString(nums2.size()));

 					// Undulating requires every entry of nums1 to equal its first and every entry
 					// of nums2 to equal its first. The three-character minimum keeps both lists
 					// non-empty for get(0).
 					boolean IsSame=true;
 					
 					String f = nums1.get(0);
 					String g = nums2.get(0);
 					
 					for (String n1: nums1) {
 						if (n1.equals(f)) {
 							IsSame = true;
 							Log.e("n1",n1);
 							Log.e("f", f);
 						}
 						else {
 							IsSame = false;
 							break;
 						}
 					}
 					if (IsSame) {
 						for (String n3: nums2) {
 							if (n3.equals(g)) {
 								IsSame = true;
 								Log.e("n2",n3);
 								Log.e("g", g);
 							}
 							else {
 								IsSame = false;
 								break;
 							}
 						}
 					}
 					
 					if (IsSame) {
 						builder.append(s+" "+getResources().getString(R.string.is_undulating));
 					}
 					else {
 						builder.append(s+" "+getResources().getString(R.string.is_not_undulating));
 					}
 					
 				}
 				else {
 					builder.append(getResources().getString(R.string.since)+" "+s+" < 100"+getResources().getString(R.string.too_small));
 				}
 				 break;
 			}
 			} catch (NumberFormatException e) {
 				// Catches a NumberFormatException from parseDouble here, from parseLong in case 7
 				// or from parseInt in case 20; null makes onPostExecute show the invalid-number
 				// toast.
 				return null;
 			}
 			
 		return builder.toString();
 		}
 		@Override
 	    protected void onPostExecute(String result) {
 			

 			// The dialog is dismissed first, so it also closes when the result is null.
 			if (dialog.isShowing()) {
 	            dialog.dismiss();
 	        }
 			if (result == null) {
 				Toast.makeText(number_properties.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
 				return;
 			}

 	        StringBuilder builder = new StringBuilder();

 	        builder.append(result);

 	        // Timestamp is in seconds. The pre-increment keeps the field and the stored count
 	        // equal after each run.
 	        long timestamp = System.currentTimeMillis()/1000;
 	        mDbHelper.updateUsed(mRowId, "times", timestamp, ++usenum);
 	        
 	        // The row's name is read fresh for the event record, and this cursor is closed at
 	        // once, unlike the one in onCreate.
 	        Cursor note = mDbHelper.fetchDeck(mRowId);
 	        String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
 	        note.close();
 	        mDbHelper.createEvent(title, timestamp, builder.toString(), mRowId);
 	       
 	 	       
 	        placeholder.setVisibility(View.GONE);
 	        results.setText(builder.toString());
 	        results.setVisibility(View.VISIBLE);
 		}
 		
 	}
	
	/**
	 * Lists the properties with nothing preselected (-1). A choice updates `pos` and the label,
	 * clears the old result, and reruns the test right away if the input is not blank. No toast is
	 * shown when it is blank.
	 */
	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 builder.setTitle("Choose...");
		 builder.setSingleChoiceItems(units, -1,
		        		   new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dialog,int item) {
			   // pos is set before the task starts, so that run tests the newly chosen property.
			   pos = item; 
			   from_unit = units[item];
			   unit_text.setText(from_unit);
			   results.setText("");
			   results.setVisibility(View.GONE);
 	        	placeholder.setVisibility(View.VISIBLE);
 	        	if (!first_edit.getText().toString().equals("")) {
 					getProperties now = new getProperties();
 					now.execute();
 					
 					InputMethodManager imm = (InputMethodManager)getSystemService(
 						      Context.INPUT_METHOD_SERVICE);
 						imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
 				}
			   dialog.cancel();
			  }
			 });

		 AlertDialog alert = builder.create();
		 alert.show();
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
        //Share the result
        case R.id.menu_share:
        	
        	
 	    	// Shares whatever is in the result field as plain text, even when it is empty.
 	    	Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
 	    	shareIntent.setType("text/plain");

 	    	shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
 	    	shareIntent.putExtra(Intent.EXTRA_TEXT, results.getText().toString()+"");

 	    	startActivity(Intent.createChooser(shareIntent, "Share..."));
        		
        	return true;
        	
        //Clear input and result
        case R.id.menu_clear:
        	
        	
        	first_edit.setText("");
        	results.setText("");
        	results.setVisibility(View.GONE);
        	placeholder.setVisibility(View.VISIBLE);
        	// Also hides colorRow, which nothing else on this screen shows again.
        	colorRow.setVisibility(View.GONE);
			
        	return true;
        	
        case R.id.menu_refresh:
        	
        	
        	// Same blank check and task start as the placeholder tap.
        	if (!first_edit.getText().toString().equals("")) {
				getProperties now = new getProperties();
				now.execute();
				
				InputMethodManager imm = (InputMethodManager)getSystemService(
					      Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			}
    	 	else {
    	 		Toast.makeText(number_properties.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
    	 	}
        	
        	return true;
            
        case R.id.menu_fav:
        	
        	// The database and the local flag are updated together, so the next tap toggles back.
        	if (isFavorite == 0) {
        		mDbHelper.updateFav(mRowId, 1);
        		isFavorite = 1;
        		Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
        	}
        	else {
        		mDbHelper.updateFav(mRowId, 0);
        		isFavorite = 0;
        		Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
        	}
        	return true;
            
        default:
            // false tells the menu framework the item was not handled here.
            return false;
        }
    }
		
}
