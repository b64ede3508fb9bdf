/*
 * Converts a typed number or slash-separated fraction between data transfer rate units for one
 * stored row of listDB, and records each conversion. onCreate loads the row's favorite flag, use
 * count and saved unit choices, then wires taps on the placeholder, both unit labels and the
 * precision label. Each of those, like the refresh menu item, parses the input into cnum and calls
 * convert. convert builds per-unit factors from BITS_PER_SECOND, writes either one result line or
 * a line for every unit, updates the row and logs an event. The fields pos, pos1, prec and df are
 * shared state read by every later conversion, and the helper opened in onCreate stays open until
 * onDestroy.
 */
package com.veldedex.app.converteverything;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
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
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Activity for data transfer rate conversion, opened for one saved row of listDB whose id arrives
 * as the "id" extra.
 *
 * Converter screen for one stored list row. It reads a number or fraction, converts it from the
 * chosen unit, and logs each conversion to the database.
 */
public class data_transfer extends SherlockActivity
{

	static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    ArrayList<Long> myArr = new ArrayList<Long>();
	private Menu menu;
	private listDB mDbHelper;
	private EditText first_edit;
	private TextView first_text;
	private TextView second_text;
	private TextView third_text;
	/**
	 * Row id taken from the launching intent's "id" extra; every database call in this activity
	 * targets this row.
	 */
	private long mRowId;
	/**
	 * Holds 0 or 1. It is loaded from the row's fav column and flipped by the favorite menu item,
	 * which writes the same value to the database.
	 */
	private long isFavorite = 0;
	/**
	 * Row's use count. convert pre-increments it before passing it on, so a row loaded with 4
	 * records 5 after the next conversion.
	 */
	private long usenum;
	private String use_name;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	/**
	 * Value parsed from the input box by whichever handler ran last. convert multiplies it by each
	 * factor, and the share item formats it again.
	 */
	private double cnum;
	private TextView unit_text;
	private TableLayout tlayout;
	private TextView undo_button;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Groups thousands and keeps at most two decimals, so 1234.567 formats as "1,234.57" and 5.0
	 * as "5".
	 * Up to two decimals with thousands grouping, so 1234.5678 shows as 1,234.57. precisionOptions
	 * replaces this pattern.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * When false, convert prints raw doubles; when true, it formats through df. Only
	 * precisionOptions changes it.
	 */
	private boolean prec = false;
	/**
	 * Source units. Index i must line up with BITS_PER_SECOND[i] and both arrays need the same
	 * length, because getNums reads the table at every index of this array.
	 */
	String[] units = { "AGP","AGP 2X","AGP 4X","AGP 8X","ATM","bit/second",
    	    "byte/second","CD-ROM 12X","CD-ROM 16X","CD-ROM 1X","CD-ROM 24X",
    	    "CD-ROM 2X","CD-ROM 32X","CD-ROM 3X","CD-ROM 40X","CD-ROM 48X","CD-ROM 4X", 
    	    "CD-ROM 52X","CD-ROM 6X","CD-ROM 8X","character/second","DVD-ROM 1X","DVD-ROM 2X",
    	    "DVD-ROM 3X","DVD-ROM 4X","DVD-ROM 6X","DVD-ROM 8X","E.P.T.A. 1 (payload)",
    	    "E.P.T.A. 1 (signal)","E.P.T.A. 2 (payload)","E.P.T.A. 2 (signal)",
    	    "E.P.T.A. 3 (payload)","E.P.T.A. 3 (signal)","ethernet","ethernet (10 gigabit)",
    	    "ethernet (fast)","ethernet (gigabit)","fiber channel","firewire (IEEE-1394)",
    	    "gigabit/second","gigabit/second (SI def.)","gigabyte/second",
    	    "gigabyte/second (SI def.)","H0","H11","H12","IDE (DMA mode 0)","IDE (DMA mode 1)",
    	    "IDE (DMA mode 2)","IDE (PIO mode 0)","IDE (PIO mode 1)","IDE (PIO mode 2)",
    	    "IDE (PIO mode 3)","IDE (PIO mode 4)","IDE (UDMA mode 0)","IDE (UDMA mode 1)",
    	    "IDE (UDMA mode 2)","IDE (UDMA mode 3)","IDE (UDMA mode 4)","IDE (UDMA mode 5)",
    	    "IDE (UDMA mode 6)","IDE (UDMA-100)","IDE (UDMA-133)","IDE (UDMA-33)","IDE (UDMA-66)",
    	    "IrDA","IrDA-2","ISA (16-bit)","ISA (8-bit)","ISDN (dual channel)",
    	    "ISDN (single channel)","kilobit/second","kilobit/second (SI def.)",
    	    "kilobyte/second","kilobyte/second (SI def.)","megabit/second",
    	    "megabit/second (SI def.)","megabyte/second","megabyte/second (SI def.)",
    	    "modem (110)","modem (1200)","modem (14.4k)","modem (2400)","modem (28.8k)",
    	    "modem (300)","modem (33.6k)","modem (56k)","modem (9600)","OC1","OC12",
    	    "OC192","OC24","OC3","OC48","OC768","PCI","PCI (64-bit 66MHz)","PCI (64-bit)",
    	    "PCI-X","SCSI (Async)","SCSI (Fast Ultra Wide)","SCSI (Fast Ultra)",
    	    "SCSI (Fast Wide)","SCSI (Fast)","SCSI (LVD Ultra160)",
    	    "SCSI (LVD Ultra320)","SCSI (LVD Ultra80)","SCSI (Sync)","SCSI (Ultra-2)",
    	    "SCSI (Ultra-3)","STM-1 (signal)","STM-16 (signal)","STM-4 (signal)",
    	    "STM-64 (signal)","STS1 (payload)","STS1 (signal)","STS12 (signal)",
    	    "STS192 (signal)","STS24 (signal)","STS3 (payload)","STS3 (signal)",
    	    "STS3c (payload)","STS3c (signal)","STS48 (signal)","T0 (B8ZS payload)",
    	    "T0 (payload)","T1 (payload)","T1 (signal)","T1C (payload)","T1C (signal)",
    	    "T1Z (payload)","T2 (signal)","T3 (payload)","T3 (signal)","T3Z (payload)",
    	    "T4 (signal)","terabit/second","terabit/second (SI def.)","terabyte/second",
    	    "terabyte/second (SI def.)","token ring","USB","USB 2.0",
    	    "Virtual Tributary 1 (payload)","Virtual Tributary 1 (signal)",
    	    "Virtual Tributary 2 (payload)","Virtual Tributary 2 (signal)",
    	    "Virtual Tributary 6 (payload)","Virtual Tributary 6 (signal)","VLB" };
	/**
	 * Index into units for the source unit. It is restored from the row's from_unit column and
	 * changed by unitOptions.
	 */
	private int pos = 0;
	/**
	 * Index into to_units. 0 means list every unit; any k above 0 means units[k-1], because
	 * to_units carries one extra leading entry.
	 */
	private int pos1 = 0;
	String curr;
    /**
     * Same list as units with "All available units" in front, so to_units[6] and units[5] both
     * read "bit/second".
     */
    String[] to_units = {"All available units","AGP","AGP 2X","AGP 4X","AGP 8X","ATM","bit/second",
    	    "byte/second","CD-ROM 12X","CD-ROM 16X","CD-ROM 1X","CD-ROM 24X",
    	    "CD-ROM 2X","CD-ROM 32X","CD-ROM 3X","CD-ROM 40X","CD-ROM 48X","CD-ROM 4X", 
    	    "CD-ROM 52X","CD-ROM 6X","CD-ROM 8X","character/second","DVD-ROM 1X","DVD-ROM 2X",
    	    "DVD-ROM 3X","DVD-ROM 4X","DVD-ROM 6X","DVD-ROM 8X","E.P.T.A. 1 (payload)",
    	    "E.P.T.A. 1 (signal)","E.P.T.A. 2 (payload)","E.P.T.A. 2 (signal)",
    	    "E.P.T.A. 3 (payload)","E.P.T.A. 3 (signal)","ethernet","ethernet (10 gigabit)",
    	    "ethernet (fast)","ethernet (gigabit)","fiber channel","firewire (IEEE-1394)",
    	    "gigabit/second","gigabit/second (SI def.)","gigabyte/second",
    	    "gigabyte/second (SI def.)","H0","H11","H12","IDE (DMA mode 0)","IDE (DMA mode 1)",
    	    "IDE (DMA mode 2)","IDE (PIO mode 0)","IDE (PIO mode 1)","IDE (PIO mode 2)",
    	    "IDE (PIO mode 3)","IDE (PIO mode 4)","IDE (UDMA mode 0)","IDE (UDMA mode 1)",
    	    "IDE (UDMA mode 2)","IDE (UDMA mode 3)","IDE (UDMA mode 4)","IDE (UDMA mode 5)",
    	    "IDE (UDMA mode 6)","IDE (UDMA-100)","IDE (UDMA-133)","IDE (UDMA-33)","IDE (UDMA-66)",
    	    "IrDA","IrDA-2","ISA (16-bit)","ISA (8-bit)","ISDN (dual channel)",
    	    "ISDN (single channel)","kilobit/second","kilobit/second (SI def.)",
    	    "kilobyte/second","kilobyte/second (SI def.)","megabit/second",
    	    "megabit/second (SI def.)","megabyte/second","megabyte/second (SI def.)",
    	    "modem (110)","modem (1200)","modem (14.4k)","modem (2400)","modem (28.8k)",
    	    "modem (300)","modem (33.6k)","modem (56k)","modem (9600)","OC1","OC12",
    	    "OC192","OC24","OC3","OC48","OC768","PCI","PCI (64-bit 66MHz)","PCI (64-bit)",
    	    "PCI-X","SCSI (Async)","SCSI (Fast Ultra Wide)","SCSI (Fast Ultra)",
    	    "SCSI (Fast Wide)","SCSI (Fast)","SCSI (LVD Ultra160)",
    	    "SCSI (LVD Ultra320)","SCSI (LVD Ultra80)","SCSI (Sync)","SCSI (Ultra-2)",
    	    "SCSI (Ultra-3)","STM-1 (signal)","STM-16 (signal)","STM-4 (signal)",
    	    "STM-64 (signal)","STS1 (payload)","STS1 (signal)","STS12 (signal)",
    	    "STS192 (signal)","STS24 (signal)","STS3 (payload)","STS3 (signal)",
    	    "STS3c (payload)","STS3c (signal)","STS48 (signal)","T0 (B8ZS payload)",
    	    "T0 (payload)","T1 (payload)","T1 (signal)","T1C (payload)","T1C (signal)",
    	    "T1Z (payload)","T2 (signal)","T3 (payload)","T3 (signal)","T3Z (payload)",
    	    "T4 (signal)","terabit/second","terabit/second (SI def.)","terabyte/second",
    	    "terabyte/second (SI def.)","token ring","USB","USB 2.0",
    	    "Virtual Tributary 1 (payload)","Virtual Tributary 1 (signal)",
    	    "Virtual Tributary 2 (payload)","Virtual Tributary 2 (signal)",
    	    "Virtual Tributary 6 (payload)","Virtual Tributary 6 (signal)","VLB" };

	/**
	 * Label of the source unit. unitOptions and convert refresh it from pos, and the share text
	 * prints it.
	 */
	private CharSequence from_unit = units[0];
	private TextView placeholder;
	private TextView date_view;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private TextView precision_text;
	private TextView value_text;
	private TextView to_unit;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The theme has to be set before super.onCreate and setContentView so the inflated views
		// pick it up. With the dark preference on, Froyo and older get the light theme with a dark
		// action bar instead.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if (theme_pref == true)
		{
			if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO)
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			else
				setTheme(R.style.Theme_Sherlock);
		}
		super.onCreate(savedInstanceState);
		// The layout follows the same preference as the theme, so the two always match.
		if (theme_pref == true)
			setContentView(R.layout.layout_dark);
		else
			setContentView(R.layout.layout);

		// Load the font for the action bar title
		SpannableString s = new SpannableString("Data");
		// The span covers the whole title, from 0 to the title's length.
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
		
		first_text = (TextView)findViewById(R.id.Question_text);
		third_text = (TextView)findViewById(R.id.upcoming);
		value_text = (TextView)findViewById(R.id.image_text);
		unit_text = (TextView)findViewById(R.id.TextView02);
		// Placeholder labels. They are replaced once the stored row is read below.
		unit_text.setText(units[0]);
		precision_text = (TextView)findViewById(R.id.TextView03);
		to_unit = (TextView)findViewById(R.id.TextView05);
		to_unit.setText(to_units[pos1]);
		placeholder = (TextView)findViewById(R.id.image_placeholder);
		first_edit = (EditText)findViewById(R.id.question);
		results = (EditText)findViewById(R.id.results);
		tlayout = (TableLayout)findViewById(R.id.TableLayout05);
		// The helper stays open for the activity's whole life and is closed in onDestroy.
		mDbHelper = new listDB(this);
        mDbHelper.open();
		// The launching intent must carry extras; Bundle.getLong returns 0 when the "id" key is
		// absent.
		mRowId = getIntent().getExtras().getLong("id");
		
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // The activity manages this cursor's lifecycle, so it is not closed here, unlike the one
        // in convert.
        startManagingCursor(nCursor);
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
    	usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
    	use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
    	// The stored indices select the labels below, so they must fall within units and to_units.
    	pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
    	pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
        unit_text.setText(units[pos]);
        to_unit.setText(to_units[pos1]);

        // Matches prec starting out false, so the label and the output style agree until a
        // precision is picked.
        precision_text.setText("No formatting");
		
		unit_text.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				unitOptions();
			}
		});
		precision_text.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				precisionOptions();
			}
		});
		to_unit.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				tounitOptions();
			}
		});
		// Tapping the placeholder is the main trigger for a conversion. The same parse-and-convert
		// steps are repeated in each dialog handler and in the refresh item.
		placeholder.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Blank input only shows a toast. Non-blank input that fails to parse is stopped
				// by isValidInput, which shows its own toast.
				if (!first_edit.getText().toString().equals(""))
				{
					String s = first_edit.getText().toString();
					if (!isValidInput(s))
						return;
					boolean p = s.contains("/");
					if (p)
					{
						// Fraction input: divide the first part by each following part
						String[] parts = s.split("/");
						// The first part seeds cnum and each later part divides it. For "3/4/2"
						// that gives 3, then 0.75, then 0.375. "1/0" yields Infinity, since
						// dividing doubles by zero throws nothing.
						Double deci[] = new Double[parts.length];
						for (int i = 0; i < parts.length; i++)
						{
							// Every part parses as a double, as isValidInput checked above.
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0)
								cnum = deci[i];
							else
								cnum /= deci[i];
						}
					}
					else
					{
						// Input without a slash is read as a single double.
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					// The keyboard is hidden only after convert has shown the results.
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0); 
				}
				else
					Toast.makeText(data_transfer.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
		});
	}

    /**
     * Bits per second in one of each entry of units, same order. Binary prefixes (kilo = 1024)
     * unless the name says "SI def."; CD-ROM 1X is 150 KiB/s, DVD-ROM 1X 1,385,000 bytes/s, the
     * IDE and SCSI modes are their nominal MB/s (10^6 bytes) and the bus rates clock times width.
     */
    private static final double[] BITS_PER_SECOND = {
        2133333333.3, 4266666666.7, 8533333333.3, 17066666666.7, 155520000, 1, // AGP .. bit/second
        8, 14745600, 19660800, 1228800, 29491200, // byte/second, CD-ROM 12X, 16X, 1X, 24X
        2457600, 39321600, 3686400, 49152000, 58982400, 4915200, // CD-ROM 2X, 32X, 3X, 40X, 48X, 4X
        63897600, 7372800, 9830400, 8, // CD-ROM 52X, 6X, 8X, character/second
        11080000, 22160000, 33240000, 44320000, 66480000, 88640000, // DVD-ROM 1X .. 8X
        1920000, 2048000, 7680000, 8448000, 30720000, 34368000, // E.P.T.A. 1, 2, 3 (payload, signal)
        10000000, 10000000000.0, 100000000, 1000000000, 1062500000, 400000000, // ethernet .. firewire
        1073741824, 1000000000, 8589934592.0, 8000000000.0, // gigabit/s, SI, gigabyte/s, SI
        384000, 1536000, 1920000, // H0, H11, H12
        33280000, 106400000, 133600000, // IDE DMA modes 0, 1, 2 (4.16, 13.3, 16.7 MB/s)
        26400000, 41600000, 66400000, 88800000, 133600000, // IDE PIO modes 0 .. 4
        133600000, 200000000, 266400000, 355200000, 533600000, 800000000, 1064000000, // UDMA 0 .. 6
        800000000, 1064000000, 266400000, 533600000, // UDMA-100, -133, -33, -66
        115200, 4000000, 128000000, 64000000, 128000, 64000, // IrDA, IrDA-2, ISA 16, 8, ISDN dual, single
        1024, 1000, 8192, 8000, 1048576, 1000000, 8388608, 8000000, // kilobit/s .. megabyte/s (SI)
        110, 1200, 14400, 2400, 28800, 300, 33600, 56000, 9600, // modems
        51840000, 622080000, 9953280000.0, 1244160000, 155520000, 2488320000.0, 39813120000.0, // OC1 .. OC768
        1066666666.7, 4266666666.7, 2133333333.3, 8533333333.3, // PCI, 64-bit 66MHz, 64-bit, PCI-X
        12000000, 320000000, 160000000, 160000000, 80000000, // SCSI Async, Fast Ultra Wide, Fast Ultra, Fast Wide, Fast
        1280000000, 2560000000.0, 640000000, 40000000, 640000000, 1280000000, // SCSI LVD 160, 320, 80, Sync, Ultra-2, -3
        155520000, 2488320000.0, 622080000, 9953280000.0, // STM-1, 16, 4, 64
        50112000, 51840000, 622080000, 9953280000.0, 1244160000, // STS1 payload, signal, STS12, 192, 24
        150336000, 155520000, 149760000, 155520000, 2488320000.0, // STS3 payload, signal, STS3c, STS48
        64000, 56000, 1536000, 1544000, 3072000, 3152000, 1536000, // T0 B8ZS, T0, T1, T1C, T1Z payload
        6312000, 43008000, 44736000, 43008000, 274176000, // T2, T3 payload, signal, T3Z, T4
        1099511627776.0, 1000000000000.0, 8796093022208.0, 8000000000000.0, // terabit/s .. terabyte/s (SI)
        16000000, 12000000, 480000000, // token ring, USB, USB 2.0
        1664000, 1728000, 2176000, 2304000, 6784000, 6912000, // Virtual Tributary 1, 2, 6
        1066666666.7 // VLB
    };

    /**
     * Factors from units[pos] to every unit: entry i is how many units[i] make one units[pos].
     */
    private double[] getNums() {
        // One factor per source unit, so the array length equals units.length.
        double[] num = new double[units.length];
        for (int i = 0; i < units.length; i++) {
            // Worked case: with pos at byte/second (8) and i at bit/second (1), the factor is 8 /
            // 1 = 8, so one byte/second shows as 8 bit/second.
            num[i] = BITS_PER_SECOND[pos] / BITS_PER_SECOND[i];
        }
        return num;
    }

    // The table above covers every source unit, so the later ranges read the same factors.
    private double[] getNums2() {
        return getNums();
    }

    private double[] getNums3() {
        return getNums();
    }

    // Checks that every part of the input parses as a number before any conversion runs.
    private boolean isValidInput(String s) {
        try {
            // Input of just "/" splits into an empty array and is rejected here. split drops
            // trailing empty parts, so "3/" passes as 3, while "/3" fails on its empty first part.
            if (s.split("/").length == 0) {
                throw new NumberFormatException();
            }
            for (String part : s.split("/")) {
                // Double.parseDouble also accepts forms such as "1e3", "NaN" or "Infinity", so
                // those pass the check too.
                Double.parseDouble(part);
            }
            return true;
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private void convert(){
    	StringBuilder dp = new StringBuilder();
    	// This array is replaced by whichever getNums variant runs below, and all three return the
    	// same factors.
    	double[] nums = new double[units.length];
    	from_unit = units[pos];
		// The branch depends only on pos; none of the three changes the numbers produced.
		if(pos <= 59){
			nums = getNums();
		}else if(pos >= 60 && pos <= 119){
			nums = getNums2();
		}else{
			nums = getNums3();
		}
		
    	if(prec){
    		// When pos1 is 0, one line is written for every entry of units, in array order.
    		if(pos1 == 0){
    			for(int i = 0;i < units.length; i++){
    				dp.append(df.format(cnum * nums[i]) + " " + units[i] + "\n");
    			}	
    		}else{
    			// The offset turns a to_units index into a units index. For example, pos1 = 6
    			// picks units[5], bit/second.
    			dp.append(df.format(cnum * nums[pos1 - 1]) + " " + units[pos1 - 1] + "\n");
    		}
    	}else{
    		if(pos1 == 0){
    			for(int i = 0;i < units.length; i++){
    				// Raw doubles use Java's default text, such as "8.0", and switch to exponent
    				// form outside about 0.001 to 10 million, as in "1.0E-6".
    				dp.append((cnum * nums[i]) + " " + units[i] + "\n");
    			}	
    		}else{
    			dp.append((cnum * nums[pos1 - 1]) + " " + units[pos1 - 1] + "\n");
    		}
    	}
        // Seconds since the epoch. The same value goes to both the use update and the logged
        // event.
        long datetime = (System.currentTimeMillis() / 1000);
    	// Pre-increment, so both the field and the database get the new count.
    	mDbHelper.updateUsed(mRowId, "times", datetime, (++usenum));
    	// Hands the current selections to the row. onCreate later reads the row's from_unit and
    	// to_unit columns back into pos and pos1.
    	mDbHelper.updatePosition(mRowId, pos, pos1);
    	// The row is fetched again only for its name, which labels the event. This cursor is
    	// closed right away because nothing manages it.
    	Cursor card = mDbHelper.fetchDeck(mRowId);
		String name = card.getString(card.getColumnIndexOrThrow(listDB.KEY_NAME));
		card.close();
    	// Event text is the raw input as typed, not cnum, then the source unit, then the same
    	// lines shown on screen.
    	mDbHelper.createEvent(name, datetime, first_edit.getText().toString() + " " + from_unit + " equals:\n" + dp.toString(), mRowId);
		// Results replace the placeholder. The clear menu item swaps them back.
		placeholder.setVisibility(View.GONE);
		results.setText(dp.toString());
       	results.setVisibility(View.VISIBLE);
    }
    
	//Setup Action Bar
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.card_menu, menu);
		SharedPreferences preferences = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme = false;
		theme = preferences.getBoolean("theme_pref", theme);
		// The dark theme swaps in icon variants for the refresh and favorite items.
		if (theme) {
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Picks the target from to_units, where entry 0 lists all units, and reruns the conversion
	 * right away if input is present.
	 */
	public void tounitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		// -1 leaves no entry checked, so the dialog doesn't show the current pos1.
		builder.setSingleChoiceItems(to_units, -1, new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int item) {
				// item indexes to_units directly, so convert applies the minus-one offset later.
				pos1 = item;
				to_unit.setText(to_units[pos1]);
				dialog.cancel();
				if(!first_edit.getText().toString().equals("")){
					String instring = first_edit.getText().toString();
					if (!isValidInput(instring))
						return;
					boolean contain = instring.contains("/");
					if(contain){
						String[] num = instring.split("/");
						Double[] nums = new Double[num.length];
						for(int i = 0;i < num.length; i++){
							nums[i] = Double.parseDouble(num[i]);
							if(i == 0){
								cnum = nums[i];
							}else{
								cnum = cnum / nums[i];
							}
						}
					}else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Picks the source unit from units and reruns the conversion when the input isn't blank.
	 */
	public void unitOptions(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1, new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int item) {
				// Here item is a units index with no offset, unlike in tounitOptions.
				pos = item;
				// Set before convert runs, although convert also resets it from pos.
				from_unit = units[item];
				unit_text.setText(from_unit);
				dialog.cancel();
				if(!first_edit.getText().toString().equals("")){
					String instring = first_edit.getText().toString();
					if (!isValidInput(instring))
						return;
					boolean contain = instring.contains("/");
					if(contain){
						String[] num = instring.split("/");
						Double[] nums = new Double[num.length];
						for(int i = 0;i < num.length; i++){
							nums[i] = Double.parseDouble(num[i]);
							if(i == 0){
								cnum = nums[i];
							}else{
								cnum = cnum / nums[i];
							}
						}
					}else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Chooses output precision and reruns the conversion. Each entry after the first maps to a
	 * DecimalFormat pattern with that many optional decimals.
	 */
	public void precisionOptions(){
		final CharSequence[] items = {"No formatting","2 decimal points", "3 decimal points", "4 decimal points", "5 decimal points", "6 decimal points", "7 decimal points", "8 decimal points", "9 decimal points", "10 decimal points", "15 decimal points", "20 decimal points", "50 decimal points"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int item) {
				precision_text.setText(items[item]);
				// "No formatting" only clears prec. df keeps its last pattern, which the share
				// item still uses.
				if(item == 0){
					prec = false;
				}
				if(item == 1){
					prec = true;
					df = new DecimalFormat("#,##0.##");
				}
				if(item == 2){
					prec = true;
					// Three optional decimals: 1234.5678 shows as 1,234.568, and 2.5 stays 2.5
					// because '#' drops trailing zeros.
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
					// Entries 10, 11 and 12 jump to 15, 20 and 50 decimals. Every pattern keeps
					// thousands grouping.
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
				// The dialog closes before the rerun, so a validation toast shows over the
				// activity.
				dialog.cancel();
				if(!first_edit.getText().toString().equals("")){
					String instring = first_edit.getText().toString();
					if (!isValidInput(instring))
						return;
					boolean contain = instring.contains("/");
					if(contain){
						String[] num = instring.split("/");
						Double[] nums = new Double[num.length];
						for(int i = 0;i < num.length; i++){
							nums[i] = Double.parseDouble(num[i]);
							if(i == 0){
								cnum = nums[i];
							}else{
								cnum = cnum / nums[i];
							}
						}
					}else{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					convert();
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/* Handles item selections */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case R.id.menu_share:
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			// The shared value is formatted with df even when "No formatting" is chosen. It is
			// followed by whatever text the results box holds.
			sendIntent.putExtra(Intent.EXTRA_TEXT, df.format(cnum) + " " + from_unit + " =\n" + results.getText().toString());
			startActivity(Intent.createChooser(sendIntent, "Share..."));
			return true;
		// Clears the input and results and brings back the placeholder. cnum and the database are
		// left as they were.
		case R.id.menu_clear:
				first_edit.setText("");
				results.setText("");
				results.setVisibility(View.GONE);
				placeholder.setVisibility(View.VISIBLE);
				return true;
				
		// Same parse-and-convert path as the placeholder tap. Invalid input returns true because
		// the item was still handled.
		case R.id.menu_refresh:
			if (!first_edit.getText().toString().equals("")) {
				String instring = first_edit.getText().toString();
				if (!isValidInput(instring))
					return true;
				boolean contain = instring.contains("/");
				if(contain){
					String[] num = instring.split("/");
					Double[] nums = new Double[num.length];
					for(int i = 0;i < num.length; i++){
						nums[i] = Double.parseDouble(num[i]);
						if(i == 0){
							cnum = nums[i];
						}else{
							cnum = cnum / nums[i];
						}
					}
				}else{
					cnum = Double.parseDouble(first_edit.getText().toString());
				}
				convert();
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			} else {
				Toast.makeText(this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
			return true;	
		case R.id.menu_fav:
			// The local flag and the database are updated together, so the next tap toggles from
			// the right state.
			if (isFavorite == 0) {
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
		// Ids not matched above return false to report the item as unhandled.
		return false;
	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate. No database call may run after this point.
		mDbHelper.close();
		super.onDestroy();
	}
}
