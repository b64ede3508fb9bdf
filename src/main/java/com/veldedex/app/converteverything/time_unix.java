/*
 * Activity offering four Unix tools picked from a list: turning a Unix timestamp in seconds into a
 * formatted date, building an octal chmod value from twelve checkboxes, decoding a four-digit
 * octal mode into readable permissions, and showing a description for a common command. The mode
 * index pos decides which input rows unitOptions shows and which branch convert runs. onCreate
 * applies the saved theme, binds the views, reads the favorite flag and use count for the row id
 * passed in the launching intent, and builds a sorted command list from two parallel arrays. Each
 * finished conversion raises the stored use count, logs an event with the result text through
 * listDB, and swaps the placeholder for the result field. Menu items toggle the favorite flag,
 * share, clear, or rerun the conversion.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

public class time_unix extends SherlockActivity {
	
	static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private double cnum;
    String curr;
    private TextView date_view;
    
    private TextView first_text;
	private TextView second_text;
	private TextView unit_text;
	private TextView precision_text;
	private TextView third_text;
	private TextView value_text;
	ArrayList<Long> myArr = new ArrayList<Long>();
	
	/**
	 * The twelve checkboxes form four triples that convert reads in mode 1: special (setuid,
	 * setgid, sticky), user, group and other; getValues weights each triple 4, 2 and 1.
	 */
	private CheckBox setuid;
	private CheckBox setgid;
	private CheckBox sticky;
	private CheckBox uread;
	private CheckBox uwrite;
	private CheckBox uexecute;
	private CheckBox gread;
	private CheckBox gwrite;
	private CheckBox gexecute;
	private CheckBox oread;
	private CheckBox owrite;
	private CheckBox oexecute;
	/**
	 * Distinct command names taken from the keys of codes and sorted; the command picker lists
	 * them and pos1 indexes into them.
	 */
	private String[] nabb;
	private String use_name;
	/**
	 * Holds 0 or 1, mirroring the row's "fav" column; the favorite menu item flips it together
	 * with the database.
	 */
	private long isFavorite = 0;
	/**
	 * Use count loaded from the "used_num" column; convert pre-increments it before each write, so
	 * the stored count includes the current use.
	 */
	private long usenum;

    private EditText first_edit;
    private EditText second_edit;
    private EditText third_edit;
    private EditText results;
    private Menu menu;
    private TextView placeholder;
	private TextView undo_button;
	private TableLayout permissions;
	private TableLayout tlayout;
	private TableRow trow5;
	private TableRow trow1;
	private TableRow trow3;
	/**
	 * Row id taken from the launching intent's "id" extra; every listDB read and write in this
	 * activity is keyed by it.
	 */
	private long mRowId;
	private listDB mDbHelper;
	
	/**
	 * Preference file holding the "theme_pref" flag, read both in onCreate and in
	 * onCreateOptionsMenu.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	
	/**
	 * The index in this array is the mode stored in pos; convert and unitOptions branch on the
	 * values 0 to 3, so reordering these labels changes which tool each label opens.
	 */
	String[] units = {"Unix Timestamp", "CHMOD", "Decode Octal Notation", "Unix Commands - Common"};
	
	/**
	 * Current mode, starting at 0 (timestamp). pos1 is the index into nabb of the chosen command.
	 */
	private int pos = 0;
	private int pos1 = 0;
	/**
	 * Field initializers run in textual order, so units and pos must stay declared above this
	 * line.
	 */
	private CharSequence from_unit = units[pos];
	
	/**
	 * Command names paired by index with items_desc, so both arrays must keep the same order. Some
	 * names appear more than once, including a whole repeated first block, and codes keeps one
	 * entry per name.
	 */
	private String[] items = {"cat", "cd", "chgrp", "chmod", "cp", "file", "find", "grep",
			"head", "ln", "ls", "mkdir", "more", "mv", "pwd", "rm", "rmdir", "tail", "touch",
			"cat", "cd", "chgrp", "chmod", "cp", "file", "find", "grep",
			"head", "ln", "ls", "mkdir", "more", "mv", "pwd", "rm", "rmdir", "tail", "touch",
			"awk", "cmp", "comm", "cut", "diff", "expand", "join", "perl", "sed", "sort", "split", 
			"tr", "uniq", "wc",
			
			"vi", "vim","fmt", "spell", "ispell", "ispell", "emacs", "ex", "emacs", "compress", "gunzip",
			"gzip", "uncompress", "unzip", "zcat", "zcmp","zdiff","zmore","apropos",
			"info", "man", "whatis", "yelp",
			
			"ftp", "rcp", "rlogin", "rsh", "tftp", "telnet","ssh", "scp", "sftp",
			"evolution", "mail", "mesg", "parcel", "pine", "talk", "write", "dbx",
			"gdb", "make", "nm", "size", "strip", "cb", "cc", "ctrace", "gcc", "indent", "bc", "gcl",
			
			"perl", "php", "py", "asp", "CC", "g", "javac",
			
			"appletvieweir", "netbeans", "sqlplus", "sqlldr", "mysql",
			
			
			"chfn","chgrp", "chown", "date", "determin", "du", "echo", "exit", "finger", "groupadd", "groups",
			"homequota", "iostat", "kill", "last", "logout", "lun", "netstat", "passwd", "passwd", "printenv",
			"ps", "ps", "quota", "reset", "script", "script", "setenv", "stty", "time", "top", "tset",
			"tty", "umask", "uname", "uptime", "useradd", "users", "vmstat", "w", "who"};
	
	/**
	 * Each entry begins with the command text, then a tab, then the description; mode 3 of convert
	 * drops everything up to the first whitespace run and shows the remainder.
	 */
	private String[] items_desc = {"cat\tDisplay File Contents", "cd\tChanges Directory to dirname", "chgrp\tchange file group",
			"chmod\tChanging Permissions", "cp\tCopy source file into destination", "file\tDetermine file type",
			"find\tFind files", "grep\tSearch files for regular expressions.", "head\tDisplay first few lines of a file",
			"ln\tCreate softlink on oldname", "ls\tDisplay information about file type.", "mkdir\tCreate a new directory dirname",
			"more\tDisplay data in paginated form.", "mv\tMove (Rename) a oldname to newname.", "pwd\tPrint current working directory.",
			"rm\tRemove (Delete) filename", "rmdir\tDelete an existing directory provided it is empty.", "tail\tPrints last few lines in a file.",
			"touch\tUpdate access and modification time of a file.",
			"cat\tDisplay File Contents", "cd\tChanges Directory to dirname", "chgrp\tchange file group",
			"chmod\tChanging Permissions", "cp\tCopy source file into destination", "file\tDetermine file type",
			"find\tFind files", "grep\tSearch files for regular expressions.", "head\tDisplay first few lines of a file",
			"ln\tCreate softlink on oldname", "ls\tDisplay information about file type.", "mkdir\tCreate a new directory dirname",
			"more\tDisplay data in paginated form.", "mv\tMove (Rename) a oldname to newname.", "pwd\tPrint current working directory.",
			"rm\tRemove (Delete) filename", "rmdir\tDelete an existing directory provided it is empty.", "tail\tPrints last few lines in a file.",
			"touch\tUpdate access and modification time of a file.",
			"awk\tPattern scanning and processing language", "cmp\tCompare the contents of two files",
			"comm\tCompare sorted data", "cut\tCut out selected fields of each line of a file",
			"diff\tDifferential file comparator", "expand\tExpand tabs to spaces",
			"join\tJoin files on some common field", "perl\tData manipulation language",
			"sed\tStream text editor", "sort\tSort file data", "split\tSplit file into smaller files",
			"tr\tTranslate characters", "uniq\tReport repeated lines in a file",
			"wc\tCount words, lines, and characters",
			
			"vi\tOpens vi text editor", "vim\tOpens vim text editor", "fmt\tSimple text formatter", 
			"spell\tCheck text for spelling error", "ispell\tCheck text for spelling error",
			"ispell\tCheck text for spelling error", "emacs\tGNU project Emacs",
			"ex, edit\tLine editor", "emacs\tGNU project Emacs", "compress\tCompress files", "gunzip\tUncompress gzipped files",
			"gzip\tGNU alternative compression method", "uncompress\tUncompress files",
			"unzip\tList, test and extract compressed files in a ZIP archive", "zcat\tCat a compressed file",
			"zcmp\tCompare compressed files", "zdiff\tCompare compressed files",
			"zmore\tFile perusal filter for crt viewing of compressed text",
			"apropos\tLocate commands by keyword lookup", "info\tDisplays command information pages online",
			"man\tDisplays manual pages online", "whatis\tSearch the whatis database for complete words.",
			"yelp\tGNOME help viewer",
			
			"ftp\tFile transfer program", "rcp\tRemote file copy", "rlogin\tRemote login to a UNIX host",
			"rsh\tRemote shell", "tftp\tTrivial file transfer program", "telnet\tMake terminal connection to another host",
			"ssh\tSecure shell terminal or command connection", "scp\tSecure shell remote file copy", "sftp\tsecure shell file transfer program",
			"evolution\tGUI mail handling tool on Linux", "mail\tSimple send or read mail program", "mesg\tPermit or deny messages",
			"parcel\tSend files to another user", "pine\tVdu-based mail utility",
			"talk\tTalk to another user", "write\tWrite message to another user", "dbx\tSun debugger",
			"gdb\tGNU debugger", "make\tMaintain program groups and compile programs.", "nm\tPrint program's name list",
			"size\tPrint program's sizes", "strip\tRemove symbol table and relocation bits",
			"cb\tC program beautifier", "cc\tANSI C compiler for Suns SPARC systems", "ctrace\tC program debugger",
			"gcc\tGNU ANSI C Compiler", "indent\tIndent and format C program source", "bc\tInteractive arithmetic language processor",
			"gcl\tGNU Common Lisp",
			
			"perl\tGeneral purpose language", "php\tWeb page embedded language", "py\tPython language interpreter",
			"asp\tWeb page embedded language", "CC\tC++ compiler for Suns SPARC systems", "g++\tGNU C++ Compiler",
			"javac\tJAVA compiler", 
			
			"appletvieweir\tJAVA applet viewer", "netbeans\tJava integrated development environment on Linux",
			"sqlplus\tRun the Oracle SQL interpreter",
			"sqlldr\tRun the Oracle SQL data loader", "mysql\tRun the mysql SQL interpreter",
			
			"chfn\tChange your finger information", "chgrp\tChange the group ownership of a file",
			"chown\tChange owner", "date\tPrint the date", "determin\tAutomatically find terminal type",
			"du\tPrint amount of disk usage", "echo\tEcho arguments to the standard options",
			"exit\tQuit the system", "finger\tPrint information about logged-in users",
			"groupadd\tCreate a user group", "groups\tShow group memberships",
			"homequota\tShow quota and file usage", "iostat\tReport I/O statistics", "kill\tSend a signal to a process",
			"last\tShow last logins of users", "logout\tlog off UNIX",
			"lun\tList user names or login ID", "netstat\tShow network status",
			"passwd\tChange user password", "passwd\tChange your login password",
			"printenv\tDisplay value of a shell variable", "ps\tDisplay the status of current processes",
			"ps\tPrint process status statistics", "-v\tDisplay disk usage and limits", "reset\tReset terminal mode",
			"script\tKeep script of terminal session", "script\tSave the output of a command or process",
			"setenv\tSet environment variables", "stty\tSet terminal options", "time\tTime a command",
			"top\tDisplay all system processes", "tset\tSet terminal mode",
			"tty\tPrint current terminal name", "umask\tShow the permissions that are given to view files by default",
			"uname\tDisplay name of the current system", "uptime\tGet the system up time",
			"useradd\tCreate a user account", "users\tPrint names of logged in users",
			"vmstat\tReport virtual memory statistics", "w\tShow what logged in users are doing",
			"who\tList logged in users",};
	
	/**
	 * Maps a command name to its items_desc entry; filled in onCreate and read in mode 3 of
	 * convert.
	 */
	HashMap<String, String> codes = new HashMap<String, String>();
	

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //check the theme
    	//theme_pref returns "false" for light and "true" for dark
    	SharedPreferences mPrefs;
        // The theme is read and set before super.onCreate and setContentView, because a theme set
        // after the content view is inflated does not restyle it.
        mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        Boolean theme_pref = mPrefs.getBoolean("theme_pref", false);
        if(theme_pref){
			// When the flag is true, devices up to FROYO get the light theme with a dark action
			// bar, while later ones get the full dark Sherlock theme.
			if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO){
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			}
			else{
				setTheme(R.style.Theme_Sherlock);
			}
        }
        super.onCreate(savedInstanceState);
        // The same flag picks between the dark and the light layout.
        if(theme_pref){
        	setContentView(R.layout.unix_dark);
        }
        else{
        	setContentView(R.layout.unix);
        }
        
        // The title is a spannable so that TypefaceSpan can apply the BebasNeue face across its
        // whole length.
        Spannable s = new SpannableString("Unix");
        s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);
        
		
		first_text = (TextView)findViewById(R.id.Question_text);
		first_text.setText("Value");
		third_text = (TextView)findViewById(R.id.upcoming);
		value_text = (TextView)findViewById(R.id.image_text);
		unit_text = (TextView)findViewById(R.id.TextView02);
		unit_text.setText(units[pos]);
		precision_text = (TextView)findViewById(R.id.TextView03);
		trow1 = (TableRow)findViewById(R.id.TableRow01);
		setuid = (CheckBox)findViewById(R.id.CheckBox07);
		setgid = (CheckBox)findViewById(R.id.CheckBox11);
		sticky = (CheckBox)findViewById(R.id.CheckBox06);
		uread = (CheckBox)findViewById(R.id.CheckBox10);
		uwrite = (CheckBox)findViewById(R.id.CheckBox09);
		uexecute = (CheckBox)findViewById(R.id.CheckBox08);
		gread = (CheckBox)findViewById(R.id.CheckBox04);
		gwrite = (CheckBox)findViewById(R.id.CheckBox03);
		gexecute = (CheckBox)findViewById(R.id.CheckBox05);
		oread = (CheckBox)findViewById(R.id.CheckBox02);
		owrite = (CheckBox)findViewById(R.id.CheckBox01);
		oexecute = (CheckBox)findViewById(R.id.chkIos);

        placeholder = (TextView)findViewById(R.id.image_placeholder);

        first_edit = (EditText)findViewById(R.id.question);
        results = (EditText)findViewById(R.id.results);
        tlayout = (TableLayout)findViewById(R.id.TableLayout05);
        trow5 = (TableRow)findViewById(R.id.TableRow05);
        permissions = (TableLayout)findViewById(R.id.TableLayout047);
        
        //get Database ready
        mDbHelper = new listDB(this);
		mDbHelper.open();
		// The launching intent must carry an "id" extra; an intent with no extras at all makes
		// getExtras return null and this line throw.
		mRowId = getIntent().getExtras().getLong("id");
		Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		// Hands the cursor to the activity so its lifecycle follows the activity's.
		startManagingCursor(nCursor);
		//map each command to its description, later entries win
		for(int i=0; i< items.length; i++){
	        // For example, perl appears in the text-processing block and again in the language
	        // block, so its stored description is "General purpose language"; chgrp likewise ends
	        // with the ownership wording from the last block.
	        if(!codes.containsKey(items[i])){
	            codes.put(items[i], items_desc[i]);
	        }
	        else{
	        	codes.put(items[i], items_desc[i]);
	        }
	    }
		
		// Copying the keys and sorting them gives the picker each name once, in order; String sort
		// is case sensitive, so "CC" sorts ahead of every lowercase name.
		ArrayList<String> mykeys = new ArrayList<String>();
		for(String stringKey : codes.keySet())
		    mykeys.add(stringKey);
		nabb=mykeys.toArray(new String[mykeys.size()]);
		
		Arrays.sort(nabb);
		// pos1 starts at 0, so the first sorted name is shown before any pick, and mode 3 can run
		// on it straight away.
		precision_text.setText(nabb[pos1]);
		
		
	    // These reads assume the cursor from fetchDeck is already positioned on the row for
	    // mRowId.
	    isFavorite = nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
	    usenum = nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
	    use_name = nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
        
        //listener for the unit option
        unit_text.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				unitOptions();				
			}
		});
        
        //listener for the command option
        precision_text.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				precisionOptions();				
			}
		});
        
        //listener for converting
        placeholder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//modes 0 and 2 need a typed value
				if(pos == 0 || pos == 2){
					// Only emptiness is checked here; convert itself rejects text that is not a
					// number and shows its own message. The keyboard is hidden only after a
					// conversion has run.
					if(!first_edit.getText().toString().equals("")){
					convert();
		            InputMethodManager imm = (InputMethodManager)getSystemService(
				      Context.INPUT_METHOD_SERVICE);
				    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
					else{
						Toast.makeText(time_unix.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
					}
				}
				// Modes 1 and 3 read the checkboxes or the chosen command rather than typed text,
				// so they skip the blank check. The two conditions exclude each other, so at most
				// one branch runs per click.
				if(pos == 1 || pos ==3){
					convert();
				}
				
				
				
			}
		});
    }

    /**
     * Builds the result text in chaSeq for the current mode, then records it and displays it. The
     * early returns on bad numbers in modes 0 and 2 skip the database write and the display; a
     * mode 2 input of the wrong length only shows a toast and then continues with an empty result.
     */
    private void convert(){
    	CharSequence chaSeq = "";
    	//unix timestamp in seconds
    	if(pos == 0){
    		String value = first_edit.getText().toString();
    		// The value must parse as a decimal long; other text shows a message instead.
    		try {
    		long unixSeconds = Long.parseLong(value);
    		// Seconds become milliseconds, e.g. 1000000000 becomes 1000000000000, which formats as
    		// a date in September 2001 in the device's default zone, with the zone abbreviation
    		// appended by z. Negative values give dates before 1970, and inputs above roughly
    		// 9.2e15 overflow the multiplication.
    		Date date = new Date(unixSeconds*1000L);
    		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
    		String formattedDate = sdf.format(date);
    		// The cast only presents the String as a CharSequence; no conversion takes place.
    		chaSeq = CharSequence.class.cast(formattedDate);
    		} catch (NumberFormatException e) {
    			Toast.makeText(time_unix.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    			return;
    		}
    	}
    	
    	if(pos == 1){
    		int one, two, three, zero;
    		// Example: with setuid and sticky checked the special digit is 4+0+1=5, and with user
    		// rwx, group r-x and other r-x the text reads "Absolute Notation (octal): 5755".
    		zero = getValues(setuid.isChecked(), setgid.isChecked(), sticky.isChecked());
    		one = getValues(uread.isChecked(), uwrite.isChecked(), uexecute.isChecked());
    		two = getValues(gread.isChecked(), gwrite.isChecked(), gexecute.isChecked());
    		three = getValues(oread.isChecked(), owrite.isChecked(), oexecute.isChecked());
    		chaSeq = chaSeq+"Absolute Notation (octal): " + Integer.toString(zero) + Integer.toString(one) + 
    				Integer.toString(two) + Integer.toString(three) + "\n";
    		
    		// Each warning is appended on its own when a special bit is set but the matching
    		// execute box is clear, so several can appear together.
    		if(setuid.isChecked() && !uexecute.isChecked()){
        		chaSeq = chaSeq+"User must have execute rights for setuid to work\n";
        	}
        	if(setgid.isChecked() && !gexecute.isChecked()){
        		chaSeq = chaSeq+"Group must have execute rights for setgid to work\n";
        	}
        	if(sticky.isChecked() && !oexecute.isChecked()){
        		chaSeq = chaSeq+"Other must have execute rights for sticky bit to work\n";
        	}
    	}
    	
    	if(pos == 2){
    		String value = first_edit.getText().toString();
    		if(value.length() == 4){
    			// The lookbehind splits after every character, so each piece is one digit, e.g.
    			// "0755" becomes "0", "7", "5", "5". The index of a piece picks special, user,
    			// group or other. A non-digit character shows a message instead, and the digits 8
    			// and 9 take the invalid branch.
    			try {
    			String [] temp = value.split("(?<=.)");
    			// The length check above guarantees four pieces, so i covers exactly the special,
    			// user, group and other cases. If parsing fails partway, e.g. "07x5", the lines
    			// already appended are discarded by the return.
    			for(int i = 0; i<temp.length; i++){
    				int value1 = Integer.parseInt(temp[i]);
    				if(value1 <= 7 && value1 >= 0){
    					switch(i){
    					// Only the first digit is decoded as special bits; the other three share
    					// the read, write, execute table in getrep.
    					case 0: chaSeq = chaSeq+"Special:\n" + getSpecial(value1);
    					break;
    					case 1: chaSeq = chaSeq+"User:\n" + getrep(value1);
    					break;
    					case 2: chaSeq = chaSeq+"Group:\n" + getrep(value1);
    					break;
    					case 3: chaSeq = chaSeq+"Other:\n" + getrep(value1);
    					break;
    					}
    				}
    				else{
    					switch(i){
    					case 0: chaSeq = chaSeq+"Invalid number for special\n";
    					break;
    					case 1: chaSeq = chaSeq+"Invalid number for user\n";
    					break;
    					case 2: chaSeq = chaSeq+"Invalid number for group\n";
    					break;
    					case 3: chaSeq = chaSeq+"Invalid number for other\n";
    					break;
    					}
    				}
    				
    			}
    			} catch (NumberFormatException e) {
    				Toast.makeText(time_unix.this, "Please enter a valid number", Toast.LENGTH_SHORT).show();
    				return;
    			}
    		}
    		else{
    			Toast.makeText(time_unix.this, "There should be 4 digits", Toast.LENGTH_SHORT).show();
    		}
    	}
    	
    	
    	if(pos == 3){
    		// The key is the text shown in precision_text, which is only ever set from nabb, so it
    		// always names a key of codes.
    		String temp = codes.get(precision_text.getText().toString());
    		// With a limit of 2, only the first whitespace run splits: "cat\tDisplay File
    		// Contents" gives "Display File Contents", and "ex, edit\tLine editor" gives
    		// "edit\tLine editor".
    		String[] arr = temp.split("\\s+", 2);
    		String theRest = arr[1];
    		chaSeq = theRest;
    		
    	}
    	
    	//Save into database
       	long time = System.currentTimeMillis()/1000;
       	// Time is stored in seconds; usenum is incremented before the call, so the written count
       	// already counts this conversion.
       	mDbHelper.updateUsed(mRowId, "times", time, ++usenum);
       	// A second cursor is fetched only to read the row's name for the event title; it is not
       	// managed, so it is closed right after the read.
       	Cursor note = mDbHelper.fetchDeck(mRowId);
       	String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
       	note.close();
       	// The cast holds because every branch leaves chaSeq holding a String: the empty literal, a
       	// concatenation, the formatted date or the split remainder.
       	mDbHelper.createEvent(title, time, (String) chaSeq, mRowId);
    	
    	// The placeholder also works as the convert button, so it stays hidden until a mode change
    	// or the clear item brings it back; refresh in the menu still converts meanwhile.
    	placeholder.setVisibility(View.GONE);
		results.setText(chaSeq);
		results.setVisibility(View.VISIBLE);
    }
    
    /**
     * Sums fixed weights for the three flags, 4 for the first, 2 for the second and 1 for the
     * third, giving one octal digit from 0 to 7; e.g. true, false, true gives 5.
     */
    private int getValues(boolean one, boolean two, boolean three) {
    	int val = 0;
    	int val2 = 0;
    	int val3 = 0;
    	if(one){
    		val=4;
    	}
    	if(two){
    		val2=2;
    	}
    	if(three){
    		val3=1;
    	}
    	
    	return val+val2+val3;
    	
    }
    
    /**
     * Reverses getValues for one digit: 4 means read, 2 write and 1 execute, so 5 gives can read,
     * cannot write, can execute. A value outside 0 to 7 returns null, but convert only passes
     * digits it has range-checked.
     */
    private String getrep(int value) {
    	String values = null;
    	switch(value){
    	case 0:values = "\tCannot read\n\tCannot write\n\tCannot execute\n"; break;
    	case 1:values = "\tCannot read\n\tCannot write\n\tCan execute\n"; break;
    	case 2:values = "\tCannot read\n\tCan write\n\tCannot execute\n"; break;
    	case 3:values = "\tCannot read\n\tCan write\n\tCan execute\n"; break;
    	case 4:values = "\tCan read\n\tCannot write\n\tCannot execute\n"; break;
    	case 5:values = "\tCan read\n\tCannot write\n\tCan execute\n"; break;
    	case 6:values = "\tCan read\n\tCan write\n\tCannot execute\n"; break;
    	case 7:values = "\tCan read\n\tCan write\n\tCan execute\n"; break;
    	
    	}
    	return values;
    }
    
    /**
     * Decodes the special digit with the same weights as getValues uses for the special triple: 4
     * setuid, 2 setgid, 1 sticky, listed with sticky first. For example, 6 reports sticky unset,
     * setgid set and setuid set.
     */
    private String getSpecial(int value) {
    	String values = null;
    	switch(value){
    	case 0:values = "\tSticky bit is unset\n\tsetgid is unset\n\tsetuid is unset\n"; break;
    	case 1:values = "\tSticky bit is set\n\tsetgid is unset\n\tsetuid is unset\n"; break;
    	case 2:values = "\tSticky bit is unset\n\tsetgid is set\n\tsetuid is unset\n"; break;
    	case 3:values = "\tSticky bit is set\n\tsetgid is set\n\tsetuid is unset\n"; break;
    	case 4:values = "\tSticky bit is unset\n\tsetgid is unset\n\tsetuid is set\n"; break;
    	case 5:values = "\tSticky bit is set\n\tsetgid is unset\n\tsetuid is set\n"; break;
    	case 6:values = "\tSticky bit is unset\n\tsetgid is set\n\tsetuid is set\n"; break;
    	case 7:values = "\tSticky bit is set\n\tsetgid is set\n\tsetuid is set\n"; break;
    	}
    	return values;
    }
    
    
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// Inflates the shared card menu; with the dark theme flag set, the refresh and favorite
    	// icons are swapped for dark variants.
    	getSupportMenuInflater().inflate(R.menu.card_menu, menu);
    	//use dark icons for the dark theme
        
        SharedPreferences mPrefs;
        mPrefs = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        Boolean theme_pref = mPrefs.getBoolean("theme_pref", false);
        if(theme_pref){
        	menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
        	menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
        }
        
        return super.onCreateOptionsMenu(menu);
    }
    
    
    //handle which list to display depending on which option they click
  		public void unitOptions(){
  		    // Offers the four modes with nothing preselected (-1). A pick stores the mode in pos,
  		    // clears the input and the result, brings back the placeholder, and shows only the
  		    // rows that mode needs: trow5 for modes 0 and 2, the permissions table for mode 1, and
  		    // trow1 for mode 3.
  		    AlertDialog.Builder builder = new AlertDialog.Builder(this);
  		    builder.setTitle("Choose...");
  		    builder.setSingleChoiceItems(units,-1, new DialogInterface.OnClickListener() {
  		        public void onClick(DialogInterface dialog, int item) {
  		        	pos = item;
  		        	from_unit = units[item];
  		            unit_text.setText(from_unit);
  		            // Clearing here keeps text typed for one mode from being fed into another.
  		            first_edit.setText("");
  		            results.setText("");
  		            results.setVisibility(View.GONE);
  		            placeholder.setVisibility(View.VISIBLE);
  		            dialog.cancel();
  		            if(pos == 0 || pos == 2){
  		            	trow5.setVisibility(View.VISIBLE);
  		            	permissions.setVisibility(View.GONE);
  		            	trow1.setVisibility(View.GONE);
  		            }
  		            if(pos == 1){
  		            	trow5.setVisibility(View.GONE);
  		            	permissions.setVisibility(View.VISIBLE);
  		            	trow1.setVisibility(View.GONE);
  		            }
  		            if(pos == 3){
  		            	trow5.setVisibility(View.GONE);
  		            	permissions.setVisibility(View.GONE);
  		            	trow1.setVisibility(View.VISIBLE);
  		            }
  		            
  		        }
  		    });
  		    AlertDialog alert = builder.create();
  		    alert.show();
  		}
      
      //handle which list to display depending on which option they click
  		public void precisionOptions(){
  		    // Lists the sorted command names; a pick updates pos1 and the label and runs convert
  		    // at once, in whatever mode pos holds, so no separate convert click is needed.
  		    AlertDialog.Builder builder = new AlertDialog.Builder(this);
  		    builder.setTitle("Choose...");
  		    builder.setSingleChoiceItems(nabb,-1, new DialogInterface.OnClickListener() {
  		        public void onClick(DialogInterface dialog, int item) {
  		        	pos1 = item;
  		        	precision_text.setText(nabb[pos1]);
  		            convert();	
  		            InputMethodManager imm = (InputMethodManager)getSystemService(
				      Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
  		            dialog.cancel();
  		        }
  		    });
  		    AlertDialog alert = builder.create();
  		    alert.show();
  		}
      
      @Override
      public boolean onOptionsItemSelected(MenuItem item) {
  		// Handle item selection
  		boolean handled = false;
  		switch (item.getItemId()) { 
  		
  		case R.id.menu_fav: {
  				// Flips the flag between 0 and 1 in both the database row and the field, so
  				// repeated taps alternate add and remove.
  				if(isFavorite == 0){
  					mDbHelper.updateFav(mRowId, 1);
  					isFavorite = 1;
  					Toast.makeText(time_unix.this, "Added to favorites", Toast.LENGTH_SHORT).show();
  				}
  				else{
  					mDbHelper.updateFav(mRowId, 0);
  					isFavorite = 0;
  					Toast.makeText(time_unix.this, "Removed from favorites", Toast.LENGTH_SHORT).show();
  				}
  			
  			handled = true;
  			break;
  		}
  		
  		
  		case R.id.menu_share: {
  			Intent sendIntent = new Intent(Intent.ACTION_SEND);
  			sendIntent.setType("text/plain");
  			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
  			// Shares the input, then "equals", then the result; in modes 1 and 3 the input field
  			// has been cleared by the mode change, so the text starts with " equals".
  			sendIntent.putExtra(Intent.EXTRA_TEXT, ""+first_edit.getText().toString()+" equals\n"+results.getText().toString());
  			startActivity(Intent.createChooser(sendIntent, "Share..."));
  			
  			
  			handled = true;
  			break;
  		}
  		
  		
  		case R.id.menu_clear: {
  			// Restores the same state as a fresh mode pick, minus the mode change itself.
  			first_edit.setText("");
  			results.setText("");
  			results.setVisibility(View.GONE);
  			placeholder.setVisibility(View.VISIBLE);
  			handled = true;
  			break;
  		}
  		
  		case R.id.menu_refresh: {
  			// Repeats the placeholder click logic, so refresh converts with the same blank check
  			// in modes 0 and 2.
  			if(pos == 0 || pos == 2){
				if(!first_edit.getText().toString().equals("")){
				convert();
	            InputMethodManager imm = (InputMethodManager)getSystemService(
			      Context.INPUT_METHOD_SERVICE);
			    imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				}
				else{
					Toast.makeText(time_unix.this, "One or more required fields is blank", Toast.LENGTH_SHORT).show();
				}
			}
			if(pos == 1 || pos ==3){
				convert();
			}
  			
  			handled = true;
  			break;
  		}
  		}
  		// Returns false for any other item id.
  		return handled;
  	}

	@Override
	protected void onDestroy() {
		// Closes the helper opened in onCreate before the activity is torn down.
		mDbHelper.close();
		super.onDestroy();
	}
}
