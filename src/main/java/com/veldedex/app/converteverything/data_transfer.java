package com.veldedex.app.converteverything;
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

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Activity for data transfer rate conversion, opened for one saved row of listDB whose id arrives
 * as the "id" extra.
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
	private long mRowId;
	private long isFavorite = 0;
	private long usenum;
	private String use_name;
	private EditText second_edit;
	private EditText third_edit;
	private EditText results;
	private double cnum;
	private TextView unit_text;
	private TableLayout tlayout;
	private TextView undo_button;
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * Groups thousands and keeps at most two decimals, so 1234.567 formats as "1,234.57" and 5.0
	 * as "5".
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	private boolean prec = false;
	/**
	 * Indexes into this array are stored per row in the "from_unit" column, so reordering or
	 * inserting entries changes which unit every saved row shows.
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
	private int pos = 0;
	private int pos1 = 0;
	String curr;
    /**
     * Holds the same units shifted by one after the "All available units" entry, so to_units[i +
     * 1] equals units[i]; "to_unit" positions stored in the database index this array, not units.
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
		super.onCreate(savedInstanceState);
		// The theme preference is read before any layout is set, because setTheme only affects
		// views inflated after it.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		Boolean theme_pref = settings.getBoolean("theme_pref", false);
		if (theme_pref == true)
		{
			if (android.os.Build.VERSION.SDK_INT <= 8)
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			else
				setTheme(R.style.Theme_Sherlock);
		}
		super.onCreate(savedInstanceState);
		// Each theme has its own layout file, so a view id used below must exist in both layouts.
		if (theme_pref == true)
			setContentView(R.layout.layout_dark);
		else
			setContentView(R.layout.layout);

		// Load the font for the action bar title
		SpannableString s = new SpannableString("Data");
		// The span runs from 0 to the full length, so the whole title uses the custom typeface.
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
		
		first_text = (TextView)findViewById(R.id.Question_text);
		third_text = (TextView)findViewById(R.id.upcoming);
		value_text = (TextView)findViewById(R.id.image_text);
		unit_text = (TextView)findViewById(R.id.TextView02);
		// This default label is replaced once the stored row is read below.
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
		// The launching intent must carry a long "id"; Bundle.getLong yields 0 when that key is
		// absent.
		mRowId = getIntent().getExtras().getLong("id");
		
		// The column reads below assume fetchDeck returns the cursor already on the wanted row.
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
        // Lets the activity deactivate and close the cursor along with its own lifecycle.
        startManagingCursor(nCursor);
        isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
    	usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
    	use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
    	// The stored positions must lie within units and to_units respectively, or the setText
    	// calls below throw ArrayIndexOutOfBoundsException.
    	pos = nCursor.getInt(nCursor.getColumnIndexOrThrow("from_unit"));
    	pos1 = nCursor.getInt(nCursor.getColumnIndexOrThrow("to_unit"));
        unit_text.setText(units[pos]);
        to_unit.setText(to_units[pos1]);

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
		placeholder.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Only a completely empty field counts as blank; text made of spaces goes on to
				// parsing.
				if (!first_edit.getText().toString().equals(""))
				{
					String s = first_edit.getText().toString();
					// A slash switches to fraction parsing instead of a plain number.
					boolean p = s.contains("/");
					if (p)
					{
						// Fraction input: divide the first part by each following part
						String[] parts = s.split("/");
						Double deci[] = new Double[parts.length];
						// Worked example: "10/4/2" gives 10 / 4 = 2.5, then 2.5 / 2 = 1.25.
						// String.split drops trailing empty parts, so "10/" yields just 10. A zero
						// divisor makes cnum Infinity or NaN, not an exception.
						for (int i = 0; i < parts.length; i++)
						{
							// Every part must parse as a double; text that does not makes
							// parseDouble throw NumberFormatException.
							deci[i] = Double.parseDouble(parts[i]);
							if (i == 0)
								cnum = deci[i];
							else
								cnum /= deci[i];
						}
					}
					else
					{
						cnum = Double.parseDouble(first_edit.getText().toString());
					}
					// cnum has to be assigned first, since convert works from that field.
					convert();
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					// The keyboard is hidden only after a conversion has run, so the results are
					// not covered.
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0); 
				}
				else
					Toast.makeText(data_transfer.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
			}
		});
	}

}
