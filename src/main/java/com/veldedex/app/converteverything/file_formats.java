/*
 * Shows a two-step lookup of file-format abbreviations. The user first picks a category from
 * units, and getCurrent merges that category's abbreviation and description arrays into arch and
 * into a sorted key array, current. The user then picks one key, and convert writes its
 * description into the results box. Both pickers are single-choice dialogs opened by tapping a
 * label, and each choice runs convert at once. Every conversion also raises a use counter and logs
 * an event through listDB for the row id passed in the launching Intent. The options menu toggles
 * that row's favorite flag, shares the shown result as plain text, or reruns the conversion, and a
 * stored preference picks the theme and layout before any view exists.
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
import android.view.View.OnClickListener;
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
import java.util.Arrays;
import java.util.HashMap;

/**
 * One listDB helper serves the whole activity lifetime: onCreate opens it and reads the row,
 * convert and the favorite toggle write through it, and onDestroy closes it. The view fields are
 * bound once in onCreate and then read by the click listeners, dialogs and menu handlers, which
 * can only fire after that setup has finished.
 */
public class file_formats extends SherlockActivity{
	ArrayList<Long> myArr = new ArrayList<Long>();
	private EditText first_edit;
	/**
	 * Shows the chosen format key. convert uses this text as the lookup key into arch. Only
	 * getCurrent and sizeOptions set it, and each sets it to an element of current, so the text is
	 * always a key of the map as it stands.
	 */
	private TextView size_text;
	/**
	 * unit_text shows units[pos] and opens the category dialog when tapped. t1 and first_text are
	 * fixed row labels set once in onCreate. placeholder is the tap target for the first
	 * conversion, and convert hides it.
	 */
	private TextView value_text, unit_text, third_text, first_text, placeholder, t1, precision_text;
	private EditText second_edit;
	private EditText third_edit;
	/**
	 * Receives the description on each convert. Its text is then read back for the stored event
	 * and for the share intent, so what it shows is exactly what gets logged and shared.
	 */
	private EditText results;
	private TableLayout tlayout;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private TextView date_view;
	private TextView undo_button;
	/**
	 * Must be opened before the first fetchDeck and stays open until onDestroy; every read and
	 * write of the row goes through it.
	 */
	private listDB mDbHelper;
	/**
	 * Row id from the launching Intent's "id" extra; every listDB call in this activity addresses
	 * this one row.
	 */
	private long mRowId;
	private Menu menu;
	/**
	 * Copy of the row's "fav" column, read once in onCreate and flipped locally with each write,
	 * so the menu toggle never re-reads the database. Only 0 counts as "not favorite"; any other
	 * stored value is treated as favorite, and the next tap writes 0.
	 */
	private long isFavorite = 0;
	/**
	 * Name of the private SharedPreferences file that holds the boolean "theme_pref". onCreate and
	 * onCreateOptionsMenu both read it with the same key, so the layout and the menu icons follow
	 * one flag.
	 */
	private String PREF_FILE_NAME = "PrefFile";
	/**
	 * The "used_num" value read once on creation. convert raises it by one and writes it.
	 */
	private long usenum;
	/**
	 * Filled from the row's "used" column in onCreate.
	 */
	private String use_name;
	private double cnum;
	String curr;
	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	private DecimalFormat df = new DecimalFormat("#,##0.##");
	/**
	 * Category labels for the first dialog, indexed 0 to 29. The switch in unitOptions maps each
	 * index to one abbreviation/description pair. Inserting, removing or reordering a label
	 * therefore needs the same change in the switch, or unit_text will name a category other than
	 * the formats loaded. Index 0 must stay the label for archive, because onCreate shows units[0]
	 * and loads archive directly without going through the switch.
	 */
	String[] units = { "Archive and Compressed", "Computer-aided", "Database",
			"Desktop Publishing", "Document", "Font File",
			"Geographic Information System",
			"Graphical Information Organizers", "Graphics", "Mathematical",
			"Object code, executable files, shared and dynamically linked libraries",
			"Page Description Language", "Personal Information Manager",
			"Presentation", "Project Management Software",
			"Reference Management Software", "Scientific Data", "Script",
			"Signal Data (non-audio)", "Sound and Music",
			"Source Code for Computer Programs", "Spreadsheet",
			"Tabulated Data", "Video", "Video Game Data",
			"Video Game Storage Media", "Virtual Machines", "Webpage",
			"XML, Markup Language, other Web Standards-based File Formats",
			"Other" };
	/**
	 * Sorted, duplicate-free keys of arch, rebuilt on every getCurrent call. It backs the format
	 * dialog, and pos1 indexes into it. Each rebuild assigns a new array instead of editing the
	 * old one.
	 */
	String[] current;
	/**
	 * Category 0 abbreviations, paired by index with archive_desc. LBR, DMG and DAA each occur
	 * twice, so the format dialog lists fewer choices than this array holds, and each repeated key
	 * shows all of its lines. After sorting, the dot-led entries come first, then the digit-led
	 * "7z", then the uppercase keys, and the lowercase ones such as "ace" and "zip" come last.
	 */
	String[] archive = { ".?Q?", "7z", "AAC", "ace", "ALZ", "APK", "AT3",
			".bke", "ARC", "ARJ", "BA", "big", "BIK", "BIN", "BKF", "bzip2",
			"bld", "c4", "cab", "cals", "cpt", "DAA", "deb", "DMG", "DDZ",
			"DPE", "EEA", ".egg", "EGT", "ECAB", "ESS", "GHO", "gzip", "IPG",
			"jar", "LBR", "LBR", "LQR", "LHA", "lzip", "lzo", "lzma", "LZX",
			"MBRWizard", "MPQ", "MacBinary", "NTH", "PAK", "Parchive", "Quake",
			"Doom", "RAR", "RAG", "RPM", "SEN", "sit", "SKB", "tar",
			".tar.gz", "TB", "TIB", "uha", ".uue", "VIV", "VOL", "VSA", "WAX",
			".tar.xz", "Z", "zoo", "zip", "ISO", "NRG", "IMG", "ADF", "ADZ",
			"DMS", "DSK", "D64", "SDI", "MDS", "MDX", "DMG", "CDI", "CUE",
			"CIF", "C2D", "DAA", "CCD", "B6T" };
	/**
	 * Entry i here describes archive[i]. This array must be at least as long as archive, because
	 * getCurrent reads desc[i] for every abbreviation index; a shorter array throws
	 * ArrayIndexOutOfBoundsException as soon as the category loads.
	 */
	String[] archive_desc = {
			".?Q? – files compressed by the SQ program",
			"7z – 7-Zip compressed file",
			"AAC – Advanced Audio Coding",
			"ace – ACE compressed file",
			"ALZ – ALZip compressed file",
			"APK – Applications installable on Android",
			"AT3 – Sony's UMD Data compression",
			".bke – BackupEarth.com Data compression",
			"ARC",
			"ARJ – ARJ compressed file",
			"BA – Scifer Archive (.ba), Scifer External Archive Type",
			"big – Special file compression format used by Electronic Arts for compressing the data for many of EA's games",
			"BIK (.bik) – Bink Video file. A video compression system developed by RAD Game Tools",
			"BIN - compressed Archive. can be read and used by cd-roms and java, Extractable by 7-zip and WINRAR",
			"BKF (.bkf) – Microsoft backup created by NTBACKUP.EXE",
			"bzip2 – (.bz2)", "bld - Skyscraper Simulator Building",
			"c4 – JEDMICS image files, a DOD system",
			"cab – Microsoft Cabinet", "cals – JEDMICS image files, a DOD system",
			"cpt/sea – Compact Pro (Macintosh)",
			"DAA – Closed-format, Windows-only compressed disk image",
			"deb – Debian install package",
			"DMG – an Apple compressed/encrypted format",
			"DDZ – a file which can only be used by the daydreamer engine created by night-owl, a program similar to RAGS, it's mainly used to make somewhat short games.",
			"DPE – Package of AVE documents made with Aquafadas digital publishing tools.",
			"EEA – An encrypted CAB, ostensibly for protecting email attachments",
			".egg – Alzip Egg Edition compressed file",
			"EGT (.egt) – EGT Universal Document also used to create compressed cabinet files replaces .ecab",
			"ECAB (.ECAB, .ezip) – EGT Compressed Folder used in advanced systems to compress entire system folders, replaced by EGT Universal Document",
			"ESS (.ess) – EGT SmartSense File, detects files compressed using the EGT compression system.",
			"GHO (.gho, .ghs) – Norton Ghost", "gzip (.gz) – Compressed file",
			"IPG (.ipg) – Format in which Apple Inc. packages their iPod games. can be extracted through Winrar",
			"jar – ZIP file with manifest for use with Java applications.",
			"LBR (.Lawrence) – Lawrence Compiler Type file", "LBR – Library file",
			"LQR – LBR Library file compressed by the SQ program.",
			"LHA (.lzh) – Lempel, Ziv, Huffman",
			"lzip (.lz) – Compressed file", "lzo", "lzma", "LZX (algorithm)",
			"MBRWizard archive (.mbw)",
			"MPQ Archives (.mpq) – Used by Blizzard games",
			"MacBinary (.bin)",
			"NTH (.nth) – Nokia Theme Used by Nokia Series 40 Cellphones",
			"PAK – Enhanced type of .ARC archive", "Parchive – (.par, .par2)",
			"Quake 3 archive (.pk3) – (See note on Doom³)",
			"Doom³ archive (.pk4) – (Opens similarly to a zip archive.)",
			"RAR Rar Archive (.rar) – for multiple file archive (rar to .r01-.r99 to s01 and so on)",
			"RAG / RAGS game file, a game playable in the RAGS game-engine, a free program which both allows people to create games, and play games, games created have the file format RAG game file",
			"RPM – Red Hat package/installer for Fedora, RHEL, and similar systems",
			"SEN Scifer Archive (.sen) – Scifer Internal Archive Type",
			"sit/sitx – StuffIt (Macintosh)",
			"SKB – Google Sketchup Backup File",
			"tar – group of files, packaged as one file",
			".tar.gz, .tgz – gzipped tar file",
			"TB (.tb) – Tabbery Virtual Desktop Tab file",
			"TIB (.tib) – Acronis True Image backup",
			"uha – Ultra High Archive Compression",
			".uue – user unifile element",
			"VIV – Archive format used to compress data for several video games, including Need For Speed: High Stakes.",
			"VOL – unknown archive", "VSA – Altiris Virtual Software Archive",
			"WAX – Wavexpress – A ZIP alternative optimized for packages containing video, allowing multiple packaged files to be all-or-none delivered with near-instantaneous unpacking via NTFS file system manipulation.",
			".tar.xz – an xz compressed tar file. (Based on LZMA2.)",
			"Z – Unix compress file", "zoo – based on LZW",
			"zip – popular compression format",
			"ISO – The generic file format for most optical media, including CD-ROM, DVD-ROM, Blu-ray Disc, HD DVD and UMD.",
			"NRG – The proprietary optical media archive format used by Nero applications.",
			"IMG – For archiving MS-DOS formatted floppy disks.",
			"ADF – Amiga Disk Format, for archiving Amiga floppy disks",
			"ADZ – The GZip-compressed version of ADF.",
			"DMS – Disk Masher System, a disk-archiving system native to the Amiga.",
			"DSK – For archiving floppy disks from a number of other platforms, including the ZX Spectrum and Amstrad CPC.",
			"D64 – An archive of a Commodore 64 floppy disk.",
			"SDI – System Deployment Image, used for archiving and providing virtual disk functionality.",
			"MDS – DAEMON tools native disc image file format used for making images from optical CD-ROM, DVD-ROM, HD DVD or Blu-ray Disc. It comes together with MDF file and can be mounted with DAEMON Tools.",
			"MDX – New DAEMON Tools file format that allows to get one MDX disc image file instead of two (MDF and MDS).",
			"DMG – Macintosh disk image files",
			"CDI – DiscJuggler image file", "CUE – CDRWrite CUE image file",
			"CIF – Easy CD Creator .cif format",
			"C2D – Roxio / WinOnCD .c2d format", "DAA – PowerISO .daa format",
			"CCD,SUB,IMG – CloneCD image file",
			"B6T – BlindWrite 5/6 image file" };
	/**
	 * Category 1, loaded by case 1 of the switch. Keys sort by character code, so "3dmlw" and
	 * "3dxml" lead the list. The lowercase-led "cgr" and "model" land after every key that starts
	 * with an uppercase letter, even though "cgr" would sit near "CAD" if case were ignored.
	 */
	String[] computer = { "3dmlw", "3dxml", "ACP", "AMF", "AEC", "AR", "ART",
			"ASC", "ASM", "BIN", "CCC", "CCM", "CCS", "CAD", "CATDrawing",
			"CATPart", "CATProduct", "CATProcess", "cgr", "CO", "DRW", "DFT",
			"DGN", "DGK", "DMT", "DXF", "DWB", "DWF", "DWG", "EASM", "EDRW",
			"EMB", "EPRT", "ESW", "EXCELLON", "EXP", "FM", "FMZ", "G",
			"GERBER", "GLM", "GRB", "GTC", "IAM", "ICD", "IDW", "IFC", "IGES",
			"Intergraph", "IPN", "IPT", "JT", "MCD", "model", "OCD", "PAR",
			"PIPE", "PLN", "PRT", "PSM", "PSMODEL", "PWI", "PYT", "SKP", "RLF",
			"RVT", "RFA", "S12", "SCAD", "SCDOC", "SLDASM", "SLDDRW",
			"SLDPRT", "Softimage", "STEP", "STL", "TCT", "TCW", "UNV", "VC6",
			"VLM", "VS", "WRL", "XE", "BRD", "BSDL", "CDL", "CPF", "DEF",
			"DSPF", "EDIF", "FSDB", "GDSII", "HEX", "LEF", "LIB", "MS12",
			"OASIS", "OpenAccess", "SDC", "SDF", "SPEF", "SPI", "SREC", "STIL",
			"SV", "UPF", "V", "VCD", "VHD", "WGL" };
	/**
	 * Entry i is what the result shows for computer[i]. Some lines name two extensions, such as
	 * "BIN, BIM". Only the string in the parallel abbreviation array becomes a key, though, so the
	 * second extension cannot be chosen by itself.
	 */
	String[] computer_desc = {
			"3dmlw – (3D Markup Language for Web) files",
			"3dxml – Dassault Systemes graphic representation",
			"ACP – VA Software VA – Virtual Architecture CAD file",
			"AMF – Additive Manufacturing File Format",
			"AEC - DataCAD drawing format [1]",
			"AR – Ashlar-Vellum Argon – 3D Modeling", "ART – ArtCAM model",
			"ASC – BRL-CAD Geometry File (old ASCII format)",
			"ASM – Solidedge Assembly, Pro/ENGINEER Assembly",
			"BIN, BIM – Data Design System DDS-CAD", "CCC – CopyCAD Curves",
			"CCM – CopyCAD Model", "CCS – CopyCAD Session", "CAD – CadStd",
			"CATDrawing – CATIA V5 Drawing document",
			"CATPart – CATIA V5 Part document",
			"CATProduct – CATIA V5 Assembly document",
			"CATProcess – CATIA V5 Manufacturing document",
			"cgr – CATIA V5 graphic representation file",
			"CO – Ashlar-Vellum Cobalt – parametric drafting and 3D modeling",
			"DRW – Caddie Early version of Caddie drawing – Prior to Caddie changing to DWG",
			"DFT – Solidedge Draft", "DGN – MicroStation design file",
			"DGK – Delcam Geometry", "DMT – Delcam Machining Triangles",
			"DXF – ASCII Drawing Interchange file format – AutoCAD",
			"DWB – VariCAD drawing file",
			"DWF – AutoDesk's Web Design Format; AutoCAD & Revit can publish to this format; similar in concept to PDF files; AutoDesk Design Review is the reader",
			"DWG – AutoCAD and Open Design Alliance applications, Autodesk Inventor Drawing file",
			"EASM - SolidWorks eDrawings assembly file",
			"EDRW - eDrawings drawing file",
			"EMB – Wilcom ES Designer Embroidery CAD file",
			"EPRT - eDrawings part file", "ESW – AGTEK format",
			"EXCELLON – Excellon file", "EXP – Drawing Express file format",
			"FM – FeatureCAM Part File", "FMZ – FormZ Project file",
			"G – BRL-CAD Geometry File", "GERBER – Gerber file",
			"GLM – KernelCAD model", "GRB – T-FLEX CAD File",
			"GTC – GRAITEC Advance file format",
			"IAM – Autodesk Inventor Assembly file",
			"ICD – IronCAD 2D CAD file",
			"IDW – Autodesk Inventor Drawing file",
			"IFC – buildingSMART for sharing AEC and FM data",
			"IGES – Initial Graphics Exchange Specification",
			"Intergraph's Intergraph Standard File Formats",
			"IPN – Autodesk Inventor Presentation file",
			"IPT – Autodesk Inventor Part file",
			"JT (visualization format) Jupiter Tesselation",
			"MCD – Monu-CAD (Monument/Headstone Drawing file)",
			"model – CATIA V4 part document",
			"OCD – Orienteering Computer Aided Design (OCAD) file",
			"PAR – Solidedge Part",
			"PIPE – PIPE-FLO Professional Piping system design file",
			"PLN – ArchiCad project",
			"PRT – NX (recently known as Unigraphics), Pro/ENGINEER Part, CADKEY Part",
			"PSM – Solidedge Sheet", "PSMODEL – PowerSHAPE Model",
			"PWI – PowerINSPECT File", "PYT – Pythagoras File",
			"SKP – SketchUp Model", "RLF – ArtCAM Relief",
			"RVT – AutoDesk Revit project files",
			"RFA – AutoDesk Revit family files",
			"S12 – Spirit file, by Softtech",
			"SCAD – OpenSCAD 3D part model",
			"SCDOC – SpaceClaim 3D Part/Assembly",
			"SLDASM – SolidWorks Assembly drawing",
			"SLDDRW – SolidWorks 2D drawing",
			"SLDPRT – SolidWorks 3D part model", "Softimage's dotXSI",
			"STEP – Standard for the Exchange of Product model data",
			"STL – Stereo Lithographic data format used by various CAD systems and stereo lithographic printing machines.",
			"TCT – TurboCAD drawing template",
			"TCW – TurboCAD for Windows 2D and 3D drawing",
			"UNV – I-DEAS I-DEAS (Integrated Design and Engineering Analysis Software)",
			"VC6 – Ashlar-Vellum Graphite – 2D and 3D drafting",
			"VLM – Ashlar-Vellum Vellum, Vellum 2D, Vellum Draft, Vellum 3D, DrawingBoard",
			"VS – Ashlar-Vellum Vellum Solids",
			"WRL – Similar to STL, but includes color. Used by various CAD systems and 3D printing rapid prototyping machines. Also used for VRML models on the web.",
			"XE – Ashlar-Vellum Xenon – for Associative 3D Modeling",
			"BRD – Board file for EAGLE Layout Editor, a commercial PCB design tool",
			"BSDL – Description language for testing through JTAG",
			"CDL – Transistor-level netlist format for IC design",
			"CPF – Power-domain specification in SoC implementation (see also UPF)",
			"DEF – Gate-level layout",
			"DSPF – Detailed Standard Parasitic Format, Analog-level parasitics of interconnections in IC design",
			"EDIF – Vendor neutral gate-level netlist format",
			"FSDB – Analog waveform format (see also Waveform viewer)",
			"GDSII – Format for PCB and layout of integrated circuits",
			"HEX – ASCII-coded binary format for memory dumps",
			"LEF – Library Exchange Format, physical abstract of cells for IC design",
			"LIB – Library modeling (function, timing) format",
			"MS12 – NI Multisim file",
			"OASIS – Open Artwork System Interchange Standard",
			"OpenAccess – Design database format with APIs",
			"SDC – Synopsys Design Constraints, format for synthesis constraints",
			"SDF – Standard for gate-level timings",
			"SPEF – Standard format for parasitics of interconnections in IC design",
			"SPI, CIR – SPICE Netlist, device-level netlist and commands for simulation",
			"SREC, S19 – S-record, ASCII-coded format for memory dumps",
			"STIL – Standard Test Interface Language, IEEE1450-1999 standard for Test Patterns for IC",
			"SV – SystemVerilog source file",
			"UPF – Standard for Power-domain specification in SoC implementation",
			"V – Verilog source file",
			"VCD – Standard format for digital simulation waveform",
			"VHD, VHDL – VHDL source file",
			"WGL – Waveform Generation Language, format for Test Patterns for IC" };
	/**
	 * Category 2. DAT, DB and FDB each appear twice. Each of those three keys therefore becomes
	 * one dialog choice whose result holds two description lines.
	 */
	String[] database = { "4DB", "4DD", "4DIndy", "4DIndx", "4DR", "ACCDB",
			"ADT", "APR", "BOX", "CHML", "DAF", "DAT", "DAT", "DB", "DB",
			"DBF", "EGT", "ESS", "EAP", "FDB", "FDB", "FP", "FRM", "GDB",
			"GTABLE", "KEXI", "KEXIC", "LDB", "MDB", "ADP", "MDE", "MDF",
			"MYD", "MYI", "NCF", "NSF", "NTF", "NV2", "ODB", "ORA", "PDB",
			"PDI", "PDX", "PRC", "SQL", "REC", "REL", "RIN", "SDB", "SDF",
			"UDL", "waData", "waIndx", "waModel", "waJournal", "WDB", "WMDB" };
	/**
	 * Example of a repeated key: database holds "DAT" at two indexes. getCurrent first stores the
	 * line from the earlier index, then on the second hit appends a newline and the later line.
	 * Picking DAT makes convert show both lines, the earlier one on top.
	 */
	String[] database_desc = {
			"4DB - 4D database Structure file",
			"4DD - 4D database Data file",
			"4DIndy - 4D database Structure Index file",
			"4DIndx - 4D database Data Index file",
			"4DR - 4D database Data resource file (in old 4D versions)",
			"ACCDB – Microsoft Database (Microsoft Office Access 2007)",
			"ADT – Sybase Advantage Database Server (ADS)",
			"APR – Lotus Approach data entry & reports",
			"BOX – Lotus Notes Post Office mail routing database",
			"CHML – Krasbit Technologies Encrypted database file for 1 click integration between contact management software and the chameleon(tm) line of imaging workflow solutions",
			"DAF – Digital Anchor data file", "DAT – DOS Basic",
			"DAT – Intersystems Caché database file", "DB – Paradox",
			"DB – SQLite",
			"DBF – db/dbase II,III,IV and V, Clipper, Harbour/xHarbour, Fox/FoxPro, Oracle",
			"EGT – EGT Universal Document, used to compress sql databases to smaller files, may contain original EGT database style.",
			"ESS – EGT SmartSense is a database of files and its compression style. Specific to EGT SmartSense",
			"EAP – Enterprise Architect Project",
			"FDB – Firebird Databases", "FDB – Navision database file",
			"FP, FP3, FP5, and FP7 – FileMaker Pro",
			"FRM – MySQL table definition", "GDB – Borland InterBase Databases",
			"GTABLE – Google Drive Fusion Table", "KEXI – Kexi database file (SQLite-based)",
			"KEXIC – shortcut to a database connection for a Kexi databases on a server",
			"LDB – Temporary database file, only existing when database is open",
			"MDB (.mdb, .ldb) – Microsoft Database (Access)",
			"ADP – Microsoft Access project (used for accessing databases on a server)",
			"MDE – Compiled Microsoft Database (Access)",
			"MDF – Microsoft SQL Server Database", "MYD – MySQL MyISAM table data",
			"MYI – MySQL MyISAM table index", "NCF – Lotus Notes configuration file",
			"NSF – Lotus Notes database", "NTF – Lotus Notes database design template",
			"NV2 – QW Page NewViews object oriented accounting database",
			"ODB – OpenDocument database",
			"ORA – Oracle tablespace files sometimes get this extension (also used for configuration files)",
			"PDB – Palm OS Database", "PDI – Portable Database Image",
			"PDX – Corel Paradox database management",
			"PRC – Palm OS resource database", "SQL – bundled SQL queries",
			"REC – GNU recutils database", "REL – Sage Retrieve 4GL data file",
			"RIN – Sage Retrieve 4GL index file", "SDB – StarOffice's StarBase",
			"SDF - SQL Compact Database file",
			"UDL – Universal Data Link", "waData - Wakanda (software) database Data file",
			"waIndx - Wakanda (software) database Index file", "waModel - Wakanda (software) database Model file",
			"waJournal - Wakanda (software) database Journal file",
			"WDB – Microsoft Works Database",
			"WMDB – Windows Media Database file – The CurrentDatabase_360.wmdb file can contain file name, file properties, music, video, photo and playlist information." };
	/**
	 * Category 3, with twelve keys and no repeats, so the dialog offers all twelve. Sorted, they
	 * start "AVE", "CHP", "DTP", "FM".
	 */
	String[] desktop = { "AVE", "CHP", "DTP", "GDRAW", "INDD", "MCF", "PMD",
			"PPP", "PUB", "QXD", "FM", "SLA" };
	/**
	 * Matches desktop index for index. For example, desktop[10] is "FM", and the FM result reads
	 * entry 10 here, which is the line that begins with FM. Moving a line without moving its
	 * abbreviation would attach it to the wrong key.
	 */
	String[] desktop_desc = {
			"AVE / ZAVE – Aquafadas",
			"CHP / pub / STY / CAP / CIF / VGR / FRM – Ventura Publisher – Xerox (DOS / GEM)",
			"DTP – Greenstreet Publisher, GST PressWorks",
			"GDRAW – Google Drive Drawing",
			"INDD – Adobe InDesign",
			"MCF – FotoInsight Designer",
			"PMD – Adobe PageMaker",
			"PPP – Serif PagePlus",
			"PUB – Microsoft Publisher",
			"QXD – Quark XPress",
			"FM – Adobe FrameMaker",
			"SLA / SCD – Scribus" };
	/**
	 * Category 4. The digit-led "602" sorts first. Mixed-case keys sort by code unit, so "AMI"
	 * comes before "Amigaguide" because uppercase M (77) precedes lowercase m (109), and "Sxw"
	 * follows "STW" because x outranks T.
	 */
	String[] document = { "602", "ABW", "ACL", "AFP", "AMI", "Amigaguide",
			"ANS", "ASC", "AWW", "CCF", "CSV", "CWK", "DBK", "DOC", "DOCM",
			"DOCX", "DOT", "DOTX", "EGT", "EPUB", "EZW", "FDX", "FTM", "FTX",
			"GDOC", "HTML", "HWP", "HWPML", "LWP", "MBP", "MCW", "Mobi", "NB",
			"NBP", "ODM", "ODT", "OTT", "OMM", "PAGES", "PAP", "PDAX", "PDF",
			"Radix", "RTF", "QUOX", "RPT", "SDW", "STW", "Sxw", "TeX", "INFO",
			"Troff", "TXT", "UOF", "UOML", "VIA", "WPD", "WPS", "WPT", "WRD",
			"WRF", "WRI", "XHTML", "XML", "XPS" };
	/**
	 * These lines are shown verbatim. convert adds nothing but an empty-string prefix, so the
	 * wording here is exactly what reaches the results box, the stored event and the shared text.
	 */
	String[] document_desc = {
			"602 – Text602 document",
			"ABW – AbiWord Document",
			"ACL – MS Word AutoCorrect List",
			"AFP – Advanced Function Presentation – IBc",
			"AMI – Lostus Ami Pro",
			"Amigaguide",
			"ANS – American National Standards Institute (ANSI) text",
			"ASC – ASCII text",
			"AWW – Ability Write",
			"CCF – Color Chat 1.0",
			"CSV – ASCII text as comma-separated values, used in spreadsheets and database management systems",
			"CWK – ClarisWorks / AppleWorks document",
			"DBK - DocBook XML sub-format",
			"DOC – Microsoft Word document",
			"DOCM - Microsoft Word for Mac document",
			"DOCX – Office Open XML document",
			"DOT – Microsoft Word document template",
			"DOTX – Office Open XML text document template",
			"EGT – EGT Universal Document",
			"EPUB - EPUB open standard for e-books",
			"EZW - Reagency Systems easyOFFER document[2]",
			"FDX – Final Návrh",
			"FTM – Fielded Text Meta",
			"FTX – Fielded Text (Declared)",
			"GDOC – Google Drive Document",
			"HTML – HyperText Markup Language (.html, .htm)",
			"HWP – Haansoft (Hancom) Hangul Word Processor document",
			"HWPML – Haansoft (Hancom) Hangul Word Processor Markup Language document",
			"LWP – Lotus Word Pro",
			"MBP – metadata for Mobipocket documents",
			"MCW – Microsoft Word for Macintosh (versions 4.0–5.1)",
			"Mobi – Mobipocket documents",
			"NB – Mathematica Notebook",
			"NBP – Mathematica Player Notebook",
			"ODM – OpenDocument master document",
			"ODT – OpenDocument text document",
			"OTT – OpenDocument text document template",
			"OMM – OmmWriter text document",
			"PAGES – Apple Pages document",
			"PAP – Papyrus word processor document",
			"PDAX – Portable Document Archive (PDA) document index file",
			"PDF – Portable Document Format",
			"Radix-64",
			"RTF – Rich Text document",
			"QUOX – Question Object File Format for Quobject Designer or Quobject Explorer",
			"RPT – Crystal Reports",
			"SDW – StarWriter text document, used in earlier versions of StarOffice",
			"STW – OpenOffice.org XML (obsolete) text document template",
			"Sxw – OpenOffice.org XML (obsolete) text document",
			"TeX – TEX",
			"INFO – Texinfo",
			"Troff",
			"TXT – ASCII nebo Unicode plaintext Text file",
			"UOF – Uniform Office Format",
			"UOML – Unique Object Markup Language",
			"VIA – Revoware VIA Document Project File",
			"WPD – WordPerfect document",
			"WPS – Microsoft Works document",
			"WPT – Microsoft Works document template",
			"WRD – WordIt! document",
			"WRF – ThinkFree Write",
			"WRI – Microsoft Write document",
			"XHTML (xhtml, XHT..) – eXtensible Hyper-Text Markup Language",
			"XML – eXtensible Markup Language",
			"XPS – Open XML Paper Specification" };
	/**
	 * Category 5: 21 entries but only 20 keys, because "AFM" occurs at index 1 and again at index
	 * 13. The format dialog therefore lists 20 choices.
	 */
	String[] font = { "ABF", "AFM", "BDF", "BMF", "FNT", "FON", "MGF", "OTF",
			"PCF", "PostScript", "PFA", "PFB", "PFM", "AFM", "FOND", "SFD",
			"SNF", "TDF", "TFM", "TTF", "WOFF" };
	/**
	 * Indexes 1 and 13 hold the same text. After the merge in getCurrent, the AFM key maps to that
	 * line, a newline, and the same line again, so the result shows it twice.
	 */
	String[] font_desc = { "ABF – Adobe Binary Screen Font",
			"AFM – Adobe Font Metrics", "BDF – Bitmap Distribution Format",
			"BMF – ByteMap Font Format",
			"FNT – Bitmapped Font – Graphical Environment Manager",
			"FON – Bitmapped Font – Microsoft Windows",
			"MGF – MicroGrafx Font", "OTF – OpenType Font",
			"PCF – Portable Compiled Font", "PostScript Font – Type 1, Type 2",
			"PFA – Printer Font ASCII", "PFB – Printer Font Binary – Adobe",
			"PFM – Printer Font Metrics – Adobe",
			"AFM – Adobe Font Metrics",
			"FOND – Font Description resource – Mac OS",
			"SFD – FontForge spline font database Font",
			"SNF – Server Normal Format", "TDF – TheDraw Font",
			"TFM – TeX font metric", "TTF (.ttf, .ttc) – TrueType Font",
			"WOFF – Web Open Font Format" };
	/**
	 * Category 6, with thirteen unique keys. "World TIFF" contains a space and still works as a
	 * key, because keys are matched as whole strings taken back from size_text. "GeoTIFF" sorts
	 * after "GPX", since lowercase e outranks uppercase P.
	 */
	String[] geo = { "ASC", "APR", "DEM", "E00", "GeoTIFF", "GPX", "MXD",
			"OV2", "SHP", "TAB", "World TIFF", "DTED", "KML" };
	/**
	 * Tied to geo by index alone. getCurrent never checks that a line begins with its own
	 * abbreviation, so order is the only link between the two arrays.
	 */
	String[] geo_desc = {
			"ASC - ASCII point of interest (POI) text file",
			"APR – ESRI ArcView 3.3 and earlier project file",
			"DEM – USGS DEM file format",
			"E00 – ARC/INFO interchange file format",
			"GeoTIFF – Geographically located raster data",
			"GPX – XML-based interchange format",
			"MXD – ESRI ArcGIS project file, 8.0 and higher",
			"OV2 - TomTom POI overlay file",
			"SHP – ESRI shapefile",
			"TAB – MapInfo Table file format",
			"World TIFF – Geographically located raster data: text file giving corner coordinate, raster cells per unit, and rotation",
			"DTED – Digital Terrain Elevation Data",
			"KML – Keyhole Markup Language, XML-based" };
	/**
	 * Category 7, eight keys. The digit-led "3DT" sorts ahead of every letter, and "MGMF" comes
	 * before "MM" because G precedes M.
	 */
	String[] graphical = { "3DT", "ATY", "CAG", "FES", "MGMF", "MM", "MMP",
			"TPC" };
	/**
	 * Several of these lines are long. Each is written into results unchanged, so the results view
	 * has to hold multi-sentence text.
	 */
	String[] graphical_desc = {
			"3DT – 3D Topicscape The database in which the meta-data of a 3D Topicscape is held. A 3D Topicscape is a form of 3D concept map (like a 3D mind-map) used to organize ideas, information and computer files.",
			"ATY – 3D Topicscape file, produced when an association type is exported by 3D Topicscape. Used to permit round-trip (export Topicscape, change files and folders as desired, re-import them to 3D Topicscape).",
			"CAG – Linear Reference System.",
			"FES – 3D Topicscape file, produced when a fileless occurrence in 3D Topicscape is exported to Windows. Used to permit round-trip (export Topicscape, change files and folders as desired, re-import them to 3D Topicscape).",
			"MGMF – MindGenius Mind Mapping Software file format.",
			"MM – FreeMind mind map file (XML).",
			"MMP – Mind Manager mind map file.",
			"TPC – 3D Topicscape file, produced when an inter-Topicscape topic link file is exported to Windows. Used to permit round-trip (export Topicscape, change files and folders as desired, re-import them to 3D Topicscape)." };
	/**
	 * Category 8. ART, EGT, TIFF, MAX, AMF, MESH and X3D each occur twice. The dialog collapses
	 * each of these to one choice whose result lists both matching lines in array order.
	 */
	String[] graph = { "ACT", "PAL", "ASE", "ART", "BMP", "BLP", "CD5", "CIT",
			"CPT", "CR2", "CUT", "DDS", "DIB", "DjVu", "EGT", "Exif", "GIF",
			"GPL", "GRF", "ICNS", "ICO", "IFF", "JNG", "JPEG", "JP2", "JPS",
			"LBM", "MAX", "MIFF", "MNG", "MSP", "NITF", "OTA", "PBM", "PC1",
			"PC2", "PC3", "PCF", "PCX", "PDN", "PGM", "PI1", "PI2", "PI3",
			"PICT", "PNG", "PNM", "PNS", "PPM", "PSB", "PSD", "PSP", "PX",
			"PXM", "PXR", "QFX", "RAW", "RLE", "SCT", "SGI", "TGA", "TIFF",
			"TIFF", "VTF", "XBM", "XCF", "XPM", "AMF", "AWG", "3DV", "AI",
			"EPS", "CGM", "CDR", "CMX", "DXF", "E2D", "EGT", "FS", "ODG",
			"SVG", "Scene", "MOVIE.BYU", "RenderMan", "STL", "VRML", "X3D",
			"SXD", "V2D", "WMF", "EMF", "ART", "XAR", "3DMF", "3DM", "3DS",
			"ABC", "AC", "AMF", "AN8", "AOI", "B3D", "BLEND", "BLOCK", "C4D",
			"Cal3D", "CCP4", "CFL", "COB", "CORE3D", "CTM", "DAE", "DFF",
			"DPM", "DTS", "EGG", "FACT", "FBX", "G", "GLM", "JAS", "LWO",
			"LWS", "LXO", "MA", "MAX", "MB", "MD2", "MD3", "MDX", "MESH",
			"MESH", "MM3D", "MPO", "MRC", "NIF", "OBJ", "OFF", "PLY", "PRC",
			"POV", "RWX", "SIA", "SIB", "SKP", "SLDASM", "SLDPRT", "SMD",
			"U3D", "VIM", "VRML97", "VUE", "WINGS", "W3D", "X", "X3D", "Z3D" };
	/**
	 * Order inside a merged entry: the line at the first TIFF index is stored first, and the
	 * second is appended after a newline when getCurrent reaches the later index. The TIFF result
	 * therefore reads top to bottom in the same order as this array.
	 */
	String[] graph_desc = {
			"ACT – Adobe Color Table. Contains a raw color palette and consists of 256 24-bit RGB colour values.",
			"PAL – Microsoft palette file", "ASE – Adobe Swatch",
			"ART – America Online proprietary format",
			"BMP – Microsoft Windows Bitmap formatted image",
			"BLP – Blizzard Entertainment proprietary texture format",
			"CD5 – Chasys Draw IES image",
			"CIT – Intergraph is a monochrome bitmap format",
			"CPT – Corel PHOTO-PAINT image",
			"CR2 – Canon camera raw format. Photos will have this format on some Canon cameras if the quality RAW is selected in camera settings.",
			"CUT – Dr. Halo image file",
			"DDS – DirectX texture file",
			"DIB – Device-Independent Bitmap graphic",
			"DjVu – DjVu for scanned documents",
			"EGT – EGT Universal Document, used in EGT SmartSense to compress PNG files to yet a smaller file",
			"Exif – Exchangeable image file format (Exif) is a specification for the image file format used by digital cameras",
			"GIF – CompuServe's Graphics Interchange Format",
			"GPL – GIMP Palette, using a textual representation of color names and RGB values",
			"GRF – Zebra Technologies proprietary format",
			"ICNS – file format use for icons in Mac OS X. Contains bitmap images at multiple resolutions and bitdepths with alpha channel.",
			"ICO – a file format used for icons in Microsoft Windows. Contains small bitmap images at multiple resolutions and sizes.",
			"IFF (.iff, .ilbm, .lbm) – ILBM",
			"JNG – a single-frame MNG using JPEG compression and possibly an alpha channel.",
			"JPEG, JFIF (.jpg or .jpeg) – Joint Photographic Experts Group – a lossy image format widely used to display photographic images.",
			"JP2 – JPEG2000",
			"JPS – JPEG Stereo", "LBM – Deluxe Paint image file",
			"MAX – ScanSoft PaperPort document",
			"MIFF – ImageMagick's native file format",
			"MNG – Multiple Network Graphics, the animated version of PNG",
			"MSP – a file format used by old versions of Microsoft Paint. Replaced with BMP in Microsoft Windows 3.0",
			"NITF – A U.S. Government standard commonly used in Intelligence systems",
			"OTA bitmap (Over The Air bitmap) – a specification designed by Nokia for black and white images for mobile phones",
			"PBM – Portable bitmap",
			"PC1 – Low resolution, compressed Degas picture file",
			"PC2 – Medium resolution, compressed Degas picture file",
			"PC3 – High resolution, compressed Degas picture file",
			"PCF – Pixel Coordination Format",
			"PCX – a lossless format used by ZSoft's PC Paint, popular at one time on DOS systems.",
			"PDN – Paint.NET image file", "PGM – Portable graymap",
			"PI1 – Low resolution, uncompressed Degas picture file",
			"PI2 – Medium resolution, uncompressed Degas picture file. Also Portrait Innovations encrypted image format.",
			"PI3 – High resolution, uncompressed Degas picture file",
			"PICT, PCT – Apple Macintosh PICT image",
			"PNG – Portable Network Graphic (lossless, recommended for display and edition of graphic images)",
			"PNM – Portable anymap graphic bitmap image", "PNS – PNG Stereo",
			"PPM – Portable Pixmap (Pixel Map) image",
			"PSB – Adobe Photoshop Big image file (for large files)",
			"PSD, PDD – Adobe Photoshop Drawing",
			"PSP – Paint Shop Pro image",
			"PX – Pixel image editor image file",
			"PXM - Pixelmator image file", "PXR – Pixar Image Computer image file",
			"QFX – QuickLink Fax image",
			"RAW – General term for minimally processed image data (acquired by a digital camera)",
			"RLE – a run-length encoded image", "SCT – Scitex Continuous Tone image file",
			"SGI, RGB, INT, BW – Silicon Graphics Image",
			"TGA (.tga, .targa, .icb, .vda, .vst, .pix) – Truevision TGA (Targa) image",
			"TIFF (.tif or .tiff) – Tagged Image File Format (usually lossless, but many variants exist, including lossy ones)",
			"TIFF/EP (.tif or .tiff) – ISO 12234-2; tends to be used as a basis for other formats rather than in its own right.",
			"VTF – Valve Texture Format",
			"XBM – X Window System Bitmap",
			"XCF – GIMP image (from Gimp's origin at the eXperimental Computing Facility of the University of California)",
			"XPM – X Window System Pixmap",
			"AMF – Additive Manufacturing File Format",
			"AWG – Ability Draw",
			"3DV – 3-D wireframe graphics by Ivo Brandt",
			"AI – Adobe Illustrator Document",
			"EPS – Encapsulated Postscript",
			"CGM – Computer Graphics Metafile an ISO Standard",
			"CDR – CorelDRAW Document",
			"CMX – CorelDRAW vector image",
			"DXF – ASCII Drawing Interchange file Format, used in AutoCAD and other CAD-programs",
			"E2D – 2-dimensional vector graphics used by the editor which is included in JFire",
			"EGT – EGT Universal Document, EGT Vector Draw images are used to draw vector to a website", "FS - FlexiPro file",
			"ODG – OpenDocument Drawing",
			"SVG – Scalable Vector Graphics, employs XML",
			"Scene description languages (3D vector image formats)",
			"MOVIE.BYU",
			"RenderMan",
			"STL – Stereo Lithographic data format (see STL (file format)) used by various CAD systems and stereo lithographic printing machines. See above.",
			"VRML Uses .wrl extension – Virtual Reality Modeling Language, for the creation of 3D viewable web images.",
			"X3D",
			"SXD – OpenOffice.org XML (obsolete) Drawing",
			"V2D – voucher design used by the voucher management included in JFire",
			"WMF – Windows Meta File",
			"EMF – Enhanced (Windows) MetaFile, an extension to WMF",
			"ART – Xara – Drawing (superseded by XAR)",
			"XAR – Xara – Drawing",
			"3DMF – QuickDraw 3D Metafile (.3dmf)",
			"3DM – OpenNURBS Initiative 3D Model (used by Rhinoceros 3D) (.3dm)",
			"3DS – Legacy 3D Studio Model (.3ds)",
			"ABC – Alembic (Computer Graphics)",
			"AC – AC3D Model (.ac)",
			"AMF – Additive Manufacturing File Format",
			"AN8 – Anim8or Model (.an8)",
			"AOI – Art of Illusion Model (.aoi)",
			"B3D – Blitz3D Model (.b3d)",
			"BLEND – Blender (.blend)",
			"BLOCK – Blender encrypted blend files (.block)",
			"C4D – Cinema 4D (.c4d)",
			"Cal3D – Cal3D (.cal3d)",
			"CCP4 – X-ray crystallography voxels (electron density)", "CFL – Compressed File Library (.cfl)",
			"COB – Caligari Object (.cob)",
			"CORE3D – Coreona 3D Coreona 3D Virtual File(.core3d)",
			"CTM – OpenCTM (.ctm)",
			"DAE – COLLADA (.dae)",
			"DFF – RenderWare binary stream, commonly used by Grand Theft Auto III-era games as well as other RenderWare titles",
			"DPM – deepMesh (.dpm)", "DTS – Torque Game Engine (.dts)",
			"EGG – Panda3D Engine", "FACT – Electric Image (.fac)",
			"FBX – Autodesk FBX (.fbx)", "G – BRL-CAD geometry (.g)",
			"GLM – Ghoul Mesh (.glm)", "JAS – Cheetah 3D file (.jas)",
			"LWO – Lightwave Object (.lwo)", "LWS – Lightwave Scene (.lws)",
			"LXO – Luxology Modo (software) file (.lxo)",
			"MA – Autodesk Maya ASCII File (.ma)",
			"MAX – Autodesk 3D Studio Max file (.max)",
			"MB – Autodesk Maya Binary File (.mb)",
			"MD2 – Quake 2 model format (.md2)",
			"MD3 – Quake 3 model format (.md3)",
			"MDX – Blizzard Entertainment's own model format (.mdx)",
			"MESH – New York University(.m)",
			"MESH – Meshwork Model (.mesh)",
			"MM3D – Misfit Model 3d (.mm3d)",
			"MPO – Multi-Picture Object – This JPEG standard is used for 3d images, as with the Nintendo 3DS",
			"MRC – voxels in cryo-electron microscopy",
			"NIF – Gamebryo NetImmerse File (.nif)",
			"OBJ – Wavefront .obj file (.obj)",
			"OFF – OFF Object file format (.off)",
			"PLY – Polygon File Format / Stanford Triangle Format (.ply)",
			"PRC – Adobe PRC (embedded in PDF files)",
			"POV – POV-Ray document (.pov)",
			"RWX – RenderWare Object (.rwx)",
			"SIA – Nevercenter Silo Object (.sia)",
			"SIB – Nevercenter Silo Object (.sib)",
			"SKP – Google Sketchup file (.skp)",
			"SLDASM – SolidWorks Assembly Document (.sldasm)",
			"SLDPRT – SolidWorks Part Document (.sldprt)",
			"SMD – Valve Studiomdl Data format. (.smd)",
			"U3D – Universal 3D file format (.u3d)",
			"VIM - Revizto visual information model format (.vimproj)",
			"VRML97 - VRML Virtual reality modeling language (.wrl)",
			"VUE – Vue scene file (.vue)",
			"WINGS – Wings3D (.wings)",
			"W3D – Wes twood 3D Model (.w3d)",
			"X – DirectX 3D Model (.x)",
			"X3D – Extensible 3D (.x3d)",
			"Z3D – Zmodeler (.z3d)" };
	/**
	 * Category 9, four keys. The first entry is a full phrase rather than an abbreviation. It
	 * still works as a key, because lookups compare the exact string.
	 */
	String[] math = { "Harwell-Boeing file format", "MML", "ODF", "SXM" };
	/**
	 * Index-aligned with math: four lines for four keys.
	 */
	String[] math_desc = { "Harwell-Boeing file format – a format designed to store sparse matrices",
			"MML – MathML – Mathematical Markup Language",
			"ODF – OpenDocument Math Formula",
			"SXM – OpenOffice.org XML (obsolete) Math Formula" };
	/**
	 * Category 10. Many keys start with a dot, and those sort first. After the dot, uppercase
	 * precedes lowercase, so ".8BF" leads, followed by ".Class", ".EAR" and the other uppercase
	 * ones, then ".a", ".o", ".s1es", ".so". The lowercase-led "a.out" and "expander" end the
	 * list.
	 */
	String[] obt = { ".8BF", ".a", "a.out", "APK", "APP", "BAC", "BPL",
			"Bundle", ".Class", "COFF", "COM", "DCU", "DOL", ".EAR", "ELF",
			"expander", "DOS", ".IPA", ".JAR", ".XPI", "Mach", "NetWare", "New",
			".o", "Portable", "Preferred", ".s1es", ".so", "Value", ".WAR",
			"XBE", "XCOFF", "XEX", ".VBX", ".OCX", ".TLB" };
	/**
	 * Entry i describes obt[i]. For example, obt[16] is "DOS", and its result is the line at index
	 * 16 here.
	 */
	String[] obt_desc = {
			".8BF files – plugins for some photo editing programs including Adobe Photoshop, Paint Shop Pro, GIMP and Helicon Filter.",
			".a – static library",
			"a.out – (no suffix for executable image, .o for object files, .so for shared object files) classic UNIX object format, now often superseded by ELF",
			"APK - Android Package",
			"APP – apple application program executable file. Another form of zip file.",
			"BAC – an executable image for the RSTS/E system, created using the BASIC-PLUS COMPILE command[3]",
			"BPL – a Win32 PE file created with Borland Delphi or C++Builder containing a package.",
			"Bundle – a Macintosh plugin created with Xcode or make which holds executable code, data files, and folders for that code.",
			".Class – used in Java",
			"COFF (no suffix for executable image, .o for object files) – UNIX Common Object File Format, now often superseded by ELF",
			"COM files – commands used in DOS",
			"DCU – Delphi compiled unit",
			"DOL – the file format used by the Gamecube and Wii, short for Dolphin the codename of the Gamecube.",
			".EAR – archives of Java enterprise applications",
			"ELF – (no suffix for executable image, .o for object files, .so for shared object files) used in many modern Unix and Unix-like systems, including Solaris, other System V Release 4 derivatives, Linux, and BSD)",
			"expander (see bundle)",
			"DOS executable (.exe – used in DOS)",
			".IPA – apple IOS application executable file. Another form of zip file.",
			".JAR – archives of Java class files",
			".XPI – PKZIP archive that can be run by Mozilla web browsers to install software)",
			"Mach-O – (no suffix for executable image, .o for object files, .dylib and .bundle for shared object files) Mach based systems, notably native format of Mac OS X)",
			"NetWare Loadable Module (.NLM) – the native 32-bit binaries compiled for Novell's NetWare Operating System (versions 3 and newer)",
			"New Executable (.EXE – used in DOS 4.0 and later, 16-bit Microsoft Windows, and OS/2)",
			".o – un-linked object files directly from the compiler.",
			"Portable Executable (.EXE, .DLL – used in Microsoft Windows and some other systems)",
			"Preferred Executable Format – (Mac OS versions 9 and earlier; compatible with Mac OS X via the Classic emulator)",
			".s1es – Executable used for S1ES learning system.",
			".so – shared library, typically ELF",
			"Value Added Process (.VAP) – the native 16-bit binaries compiled for Novell's NetWare Operating System (version 2, NetWare 286, Advanced NetWare, etc.)",
			".WAR – archives of Java Web applications",
			"XBE – Xbox executable",
			"XCOFF – (no suffix for executable image, .o for object files, .a for shared object files) extended COFF, used in AIX",
			"XEX – Xbox 360 executable",
			".VBX – Visual Basic extensions",
			".OCX – Object Control extensions",
			".TLB – Windows Type Library" };
	/**
	 * Category 11, twelve unique keys. "PostScript" sorts after "PLD" because its lowercase o
	 * outranks L.
	 */
	String[] page = { "DVI", "EGT", "PLD", "PCL", "PDF", "PostScript", "SNP",
			"XPS", "XSL", "CSS", "XSLT", "TPL" };
	/**
	 * Several lines here are only the bare abbreviation, among them "DVI", "PLD" and "PCL".
	 * Choosing those keys shows just the key text as the result.
	 */
	String[] page_desc = { "DVI", "EGT – Universal Document can be used to store CSS type styles (*.egt)",
			"PLD",
			"PCL",
			"PDF – Portable Document Format",
			"PostScript (.ps, .ps.gz)",
			"SNP – Microsoft Access Report Snapshot",
			"XPS",
			"XSL-FO (Formatting Objects)",
			"CSS – Cascading Style Sheets",
			"XSLT, XSL – XML Style Sheet (.xslt, .xsl)",
			"TPL – Web template (.tpl)" };
	/**
	 * Category 12, four keys that sort as MSG, ORG, PST, SC2.
	 */
	String[] personal = { "MSG", "ORG", "PST", "SC2" };
	String[] personal_desc = { "MSG – Microsoft Outlook task manager",
			"ORG – Lotus Organizer PIM package",
			"PST – Microsoft Outlook email communication",
			"SC2 – Microsoft Schedule+ calendar" };
	/**
	 * Category 13, 22 unique keys. "NB" and "NBP" also occur in the document list. Only one
	 * category is loaded into arch at a time, so the two lists never merge their entries.
	 */
	String[] presentation = { "GSLIDES", "KEY", "NB", "NBP", "ODP", "OTP",
			"PEZ", "POT", "PPS", "PPT", "PPTX", "PRZ", "SDD", "SHF", "SHOW",
			"SHW", "SLP", "SSPSS", "STI", "SXI", "THMX", "WATCH" };
	/**
	 * Index-aligned with presentation; each key here has exactly one line.
	 */
	String[] presentation_desc = {
			"GSLIDES – Google Drive Presentation",
			"KEY, KEYNOTE – Apple Keynote Presentation",
			"NB – Mathematica Slideshow",
			"NBP – Mathematica Player slideshow",
			"ODP – OpenDocument Presentation",
			"OTP – OpenDocument Presentation template",
			"PEZ – Prezi Desktop Presentation",
			"POT – Microsoft PowerPoint template",
			"PPS – Microsoft PowerPoint Show",
			"PPT – Microsoft PowerPoint Presentation",
			"PPTX – Office Open XML Presentation",
			"PRZ – Lotus Freelance Graphics",
			"SDD – StarOffice's StarImpress",
			"SHF – ThinkFree Show",
			"SHOW – Haansoft(Hancom) Presentation software document",
			"SHW – Corel Presentations slide show creation",
			"SLP – Logix-4D Manager Show Control Project",
			"SSPSS – SongShow Plus Slide Show",
			"STI – OpenOffice.org XML (obsolete) Presentation template",
			"SXI – OpenOffice.org XML (obsolete) Presentation",
			"THMX - Microsoft PowerPoint theme template",
			"WATCH – Dataton Watchout Presentation" };
	/**
	 * Category 14 has a single entry, so current becomes a one-element array and the format dialog
	 * offers only MPP. Resetting pos1 to 0 when this category is picked keeps the index in range.
	 */
	String[] project = { "MPP" };
	String[] project_desc = { "MPP – Microsoft Project" };
	/**
	 * Category 15. All three keys are lowercase and already in order, so sorting leaves them as
	 * bib, enl, ris.
	 */
	String[] ref = { "bib", "enl", "ris" };
	String[] ref_desc = {
			"bib – BibTeX",
			"enl – EndNote",
			"ris – Research Information Systems RIS (file format)" };
	/**
	 * Category 16. GDF appears twice. The sorted list opens with ".MGZ", ".gii", ".img", ".nii",
	 * ".nii.gz" (uppercase M before lowercase letters). It ends with the lowercase-led "ecgML",
	 * "graph6" and "xDT", after all the uppercase keys.
	 */
	String[] science = { "FITS", "Silo", "SPC", "EAS3", "OST", "CCP4", "MRC",
			"HITRAN", "Simple Data Format (SDF)", "NetCDF",
			"HDR, [HDF], h4 or h5", "SDXF", "CDF", "CGNS", "GRIB", "BUFR",
			"PP", "NASA", "CML", "Chemical table file",
			"Joint Committee on Atomic and Molecular Physical Data",
			"Simplified molecular input line entry specification", "graph6",
			"AB1", "ACE", "BAM", "BED", "CAF", "EMBL", "FASTA", "FASTQ",
			"GenBank", "GFF", "GTF", "NEXUS", "NWK", "PDB", "PHD", "SAM",
			"SCF", "SBML", "SFF", "Stockholm", "Swiss-Prot", "VCF", "MGH",
			".MGZ", ".nii", ".nii.gz", ".gii", ".img", "ACQ", "BCI2000", "BDF",
			"BKR", "CFWB", "DICOM", "ecgML", "EDF", "FEF", "GDF", "GDF",
			"HL7aECG", "MFER", "OpenXDF", "SCP", "SIGIF", "WFDB", "XDF",
			"Health Level 7", "xDT" };
	/**
	 * The GDF key collects two lines from this array, joined by one newline, in the order they
	 * appear here.
	 */
	String[] science_desc = {
			"FITS (Flexible Image Transport System) – standard data format for astronomy (.fits)",
			"Silo – a storage format for visualization developed at Lawrence Livermore National Laboratory",
			"SPC – spectroscopic data",
			"EAS3 – binary file format for structured data",
			"OST (Open Spatio-Temporal) – extensible, mainly images with related data, or just pure data; meant as an open alternative for microscope images",
			"CCP4 – X-ray crystallography voxels (electron density)",
			"MRC – voxels in cryo-electron microscopy",
			"HITRAN - spectroscopic data with one optical/infrared transition per line in the ASCII file (.hit)",
			"Simple Data Format (SDF) - a platform-independent, precision-preserving binary data I/O format capable of handling large, multi-dimensional arrays.",
			"NetCDF – Network common data format",
			"HDR, [HDF], h4 or h5 – Hierarchical Data Format",
			"SDXF – (Structured Data Exchange Format)",
			"CDF – Common Data Format",
			"CGNS – CFD General Notation System",
			"GRIB – Grid In Binary, WMO format for weather model data",
			"BUFR – WMO format for weather observation data",
			"PP – UK Met Office format for weather model data",
			"NASA-Ames – Simple text format for observation data. First used in aircraft studies of the atmosphere.",
			"CML – Chemical Markup Language (CML) (.cml)",
			"Chemical table file (CTab) (.mol, .sd, .sdf)",
			"Joint Committee on Atomic and Molecular Physical Data (JCAMP) (.dx, .jdx)",
			"Simplified molecular input line entry specification (SMILES) (.smi)",
			"graph6, sparse6 – ASCII encoding of Adjacency matrices (.g6, .s6)",
			"AB1 – In DNA sequencing, chromatogram files used by instruments from Applied Biosystems",
			"ACE – A sequence assembly format",
			"BAM – Binary compressed SAM format",
			"BED – The browser extensible display format is used for describing genes and other features of DNA sequences",
			"CAF – Common Assembly Format for sequence assembly",
			"EMBL – The flatfile format used by the EMBL to represent database records for nucleotide and peptide sequences from EMBL databases",
			"FASTA – The FASTA file format, for sequence data. Sometimes also given as FNA or FAA (Fasta Nucleic Acid or Fasta Amino Acid).",
			"FASTQ – The FASTQ file format, for sequence data with quality. Sometimes also given as QUAL.",
			"GenBank – The flatfile format used by the NCBI to represent database records for nucleotide and peptide sequences from the GenBank and RefSeq databases",
			"GFF – The General feature format is used for describing genes and other features of DNA, RNA and protein sequences",
			"GTF – The Gene transfer format is used to hold information about gene structure.",
			"NEXUS – The Nexus file encodes mixed information about genetic sequence data in a block structured format.",
			"NWK – The Newick tree format is a way of representing graph-theoretical trees with edge lengths using parentheses and commas and usefil to hold phylogenetic trees.",
			"PDB – structures of biomolecules deposited in Protein Data Bank. Also used for exchanging protein/nucleic acid structures.",
			"PHD – Phred output, from the basecalling software Phred",
			"SAM – Sequence Alignment/Map format, in which the results of the 1000 Genomes Project will be released.",
			"SCF – Staden chromatogram files used to store data from DNA sequencing",
			"SBML – The Systems Biology Markup Language is used to store biochemical network computational models",
			"SFF - Standard Flowgram Format",
			"Stockholm – The Stockholm format for representing multiple sequence alignments",
			"Swiss-Prot – The flatfile format used to represent database records for protein sequences from the Swiss-Prot database",
			"VCF – Variant Call Format, a standard created by the 1000 Genomes Project that lists and annotates the entire collection of human variants (with the exception of approximately 1.6 million variants).",
			"MGH – uncompressed", ".MGZ – zip-compressed",
			".nii – single-file (combined data and meta-data) style",
			".nii.gz – gzip-compressed, used transparently by some software, notably the FMRIB Software Library (FSL)",
			".gii – single-file (combined data and meta-data) style; NIfTI offspring for brain surface data",
			".img,.hdr – dual-file (separate data and meta-data, respectively) style",
			"ACQ – AcqKnowledge File Format for Windows/PC from Biopac Systems Inc., Goleta, CA, USA.",
			"BCI2000 – The BCI2000 project, Albany, NY, USA.",
			"BDF – BioSemi data format from BioSemi B.V. Amsterdam, Netherlands.",
			"BKR – The EEG data format developed at the University of Technology Graz, Austria.",
			"CFWB – Chart Data File Format from ADInstruments Pty Ltd, Bella Vista NSW, Australia.",
			"DICOM – Waveform An extension of Dicom for storing waveform data",
			"ecgML – A markup language for electrocardiogram data acquisition and analysis.",
			"EDF/EDF+ – European Data Format.",
			"FEF – File Exchange Format for Vital signs, CEN TS 14271.",
			"GDF v1.x – The General Data Format for biomedical signals – Version 1.x.",
			"GDF v2.x – The General Data Format for biomedical signals – Version 2.x.",
			"HL7aECG – Health Level 7 v3 annotated ECG.",
			"MFER – Medical waveform Format Encoding Rules",
			"OpenXDF – Open Exchange Data Format from Neurotronics, Inc. Gainesville, FL, USA.",
			"SCP-ECG – Standard Communication Protocol for Computer assisted electrocardiography EN1064:2007,",
			"SIGIF – A digital SIGnal Interchange Format with application in neurophysiology.",
			"WFDB – Format of Physiobank",
			"XDF – eXtensible Data Format",
			"Health Level 7 (HL7) - a framework for exchange, integration, sharing, and retrieval of electronic health information",
			"xDT - a family of data exchange formats for medical records" };
	/**
	 * Category 17. "Coffee" sorts after "CMD" because lowercase o outranks M, and "ebuild" lands
	 * last of all. "PHP" precedes "PHP?", because a string that is a prefix of another sorts
	 * before it.
	 */
	String[] script = { "AHK", "APPLESCRIPT", "AS", "AU3", "BAT", "BAS",
			"CMD", "Coffee", "EGG", "EGT", "ERB", "HTA", "IBI", "ICI", "IJS",
			"ITCL", "JS", "JSFL", "LUA", "M", "MRC", "NCF", "NUT", "PHP",
			"PHP?", "PL", "PM", "PS1", "PS1XML", "PSC1", "PSD1", "PSM1", "PY",
			"PYC", "PYO", "R", "RB", "RDP", "SCPT", "SCPTD", "SDL", "SH",
			"TCL", "VBS", "XPL", "ebuild" };
	/**
	 * "PHP" and "PHP?" are distinct keys, so each shows only its own line. Only exact string
	 * matches are merged.
	 */
	String[] script_desc = {
			"AHK – AutoHotkey script file",
			"APPLESCRIPT – See SCPT.",
			"AS – Adobe Flash ActionScript File",
			"AU3 – AutoIt version 3",
			"BAT – Batch file",
			"BAS – QBasic & QuickBASIC",
			"CMD – Batch file",
			"Coffee – CoffeeScript",
			"EGG – Chicken",
			"EGT – EGT Asterisk Application Source File, EGT Universal Document",
			"ERB – Embedded Ruby, Ruby on Rails Script File",
			"HTA – HTML Application",
			"IBI – Icarus script",
			"ICI – ICI",
			"IJS – J script",
			"ITCL – Itcl",
			"JS – JavaScript and JScript",
			"JSFL – Adobe JavaScript language",
			"LUA – Lua",
			"M – Mathematica package file",
			"MRC – mIRC Script",
			"NCF – NetWare Command File (scripting for Novell's NetWare OS)",
			"NUT – Squirrel",
			"PHP – PHP",
			"PHP? – PHP (? = version number)",
			"PL – Perl",
			"PM – Perl module",
			"PS1 – Windows PowerShell shell script",
			"PS1XML – Windows PowerShell format and type definitions",
			"PSC1 – Windows PowerShell console file",
			"PSD1 – Windows PowerShell data file",
			"PSM1 – Windows PowerShell module file", "PY – Python",
			"PYC – Python pre-compiled (normally libraries)", "PYO – Python",
			"R – R scripts",
			"RB – Ruby",
			"RDP – RDP connection",
			"SCPT – Applescript",
			"SCPTD – See SCPT.",
			"SDL – State Description Language",
			"SH – Shell script",
			"TCL – Tcl",
			"VBS – Visual Basic Script",
			"XPL – XProc script/pipeline",
			"ebuild – Gentoo linux's portage package." };
	/**
	 * Category 18, thirteen unique keys. ACQ, BKR, BDF, CFWB, EDF, FEF, GDF, MFER, SCP and SIGIF
	 * also occur in science, but getCurrent clears arch before loading a category, so the two
	 * lists never combine.
	 */
	String[] signal = { "ACQ", "BKR", "BDF", "CFWB", "EDF", "FEF", "GDF",
			"GMS", "IROCK", "MFER", "SCP", "SEG", "SIGIF" };
	String[] signal_desc = {
			"ACQ – AcqKnowledge File Format for Windows/PC from Biopac",
			"BKR – The EEG data format developed at the University of Technology Graz",
			"BDF – BioSemi data format – similar to EDF but 24bit",
			"CFWB – Chart Data File Format from ADInstruments",
			"EDF – European data format",
			"FEF – File Exchange Format for Vital signs",
			"GDF – General data formats for biomedical signals",
			"GMS – Gesture And Motion Signal format",
			"IROCK – intelliRock Sensor Data File Format",
			"MFER – Medical waveform Format Encoding Rules",
			"SCP-ECG – Standard Communication Protocol for Computer assisted electrocardiography",
			"SEG Y – Reflection seismology data format",
			"SIGIF – SIGnal Interchange Format" };
	/**
	 * Category 19. WMA, PSF, MSCZ, AUP and BAND each appear twice. The digit-led keys sort by
	 * their first character, giving "16SVX", "2sf", "8SVX", and the lowercase-led "minipsf" goes
	 * after every uppercase key.
	 */
	String[] sound = { "8SVX", "16SVX", "AIFF", "AU", "BWF", "CDDA", "RAW",
			"WAV", "FLAC", "LA", "PAC", "M4A", "APE", "OptimFROG", "RKA",
			"SHN", "TTA", "WV", "WMA", "BRSTM", "AST", "AMR", "MP2", "MP3",
			"SPX", "GSM", "WMA", "AAC", "MPC", "VQF", "RealAudio", "OTS",
			"SWA", "VOX", "VOC", "DWD", "SMP", "AUP", "BAND", "CUST", "MID",
			"MUS", "SIB", "SID", "LY", "GYM", "VGM", "PSF", "NSF", "MOD",
			"PTB", "S3M", "XM", "IT", "MT2", "MNG", "PSF", "minipsf", "2sf",
			"RMJ", "SPC", "NIFF", "MusicXML", "TXM", "YM", "JAM", "ASF", "MP1",
			"MSCZ", "MSCZ", "ASX", "M3U", "PLS", "RAM", "TXT", "XPL", "XSPF",
			"ZPL", "ALS", "AUP", "BAND", "CEL", "CPR", "CWP", "DRM", "MMR",
			"NPR", "OMFI", "SES", "SFL", "SNG", "STF", "SND", "SYN", "FLP" };
	/**
	 * Worked merge: the first PSF index in sound reads a bare "PSF" line here, and the later one
	 * reads a longer line. The PSF result is therefore the short line, a newline, and then the
	 * long one.
	 */
	String[] sound_desc = {
			"8SVX - Commodore-Amiga 8-bit sound (usually in an IFF container)",
			"16SVX - Commodore-Amiga 16-bit sound (usually in an IFF container)",
			"AIFF (.aif, .aifc, .aiff) – Audio Interchange File Format",
			"AU",
			"BWF – Broadcast Wave Format (BWF), an extension of WAVE",
			"CDDA",
			"RAW – raw samples without any header or sync",
			"WAV – Microsoft Wave",
			"FLAC – (free lossless codec of the Ogg project)",
			"LA – Lossless Audio (.la)",
			"PAC – LPAC (.pac)",
			"M4A – Apple Lossless (M4A)",
			"APE – Monkey's Audio (APE)",
			"OptimFROG (.ofr, .ofs, .off)",
			"RKA – RKAU (.rka)",
			"SHN – Shorten (SHN)",
			"TTA – free lossless audio codec (True Audio)",
			"WV – WavPack (.wv)", "WMA – Windows Media Audio 9 Lossless (WMA)",
			"BRSTM – Binary Revolution Stream (.brstm)[4]",
			"AST – Audio Stream (.ast)[5]",
			"AMR – for GSM and UMTS based mobile phones",
			"MP2 – MPEG Layer 2",
			"MP3 – MPEG Layer 3",
			"SPX – Speex (Ogg project, specialized for voice, low bitrates)",
			"GSM – GSM Full Rate, originally developed for use in mobile phones",
			"WMA – Windows Media Audio (.WMA)",
			"AAC (.m4a, .mp4, .m4p, .aac) – Advanced Audio Coding (usually in an MPEG-4 container)",
			"MPC – Musepack",
			"VQF – Yamaha TwinVQ",
			"RealAudio (RA, RM)",
			"OTS – Audio File (similar to MP3, with more data stored in the file and slightly better compression; designed for use with OtsLabs' OtsAV)",
			"SWA – Macromedia Shockwave Audio (Same compression as MP3 with additional header information specific to Macromedia Director",
			"VOX – Dialogic ADPCM Low Sample Rate Digitized Voice (VOX)",
			"VOC – Creative Labs Soundblaster Creative Voice 8-bit & 16-bit (VOC)",
			"DWD – DiamondWare Digitized (DWD)",
			"SMP – Turtlebeach SampleVision (SMP)",
			"AUP – Audacity project file",
			"BAND – GarageBand music",
			"CUST – DeliPlayer custom sound file format",
			"MID – standard MIDI file; most often just notes and controls but occasionally also sample dumps",
			"MUS – Finale Notation file, see also Finale (software)",
			"SIB – Sibelius Notation file, see also Sibelius (computer program)",
			"SID – Sound Interface Device - Commodore 64 instructions to play SID music and sound effects",
			"LY – LilyPond Notation file, see also GNU LilyPond",
			"GYM – Sega Genesis YM2612 log",
			"VGM – stands for Video Game Music, log for several different chips",
			"PSF",
			"NSF – NES Sound Format, bytecode program to play NES music",
			"MOD – Soundtracker and Protracker sample and melody modules",
			"PTB – Power Tab Editor tab",
			"S3M – Scream Tracker 3 module, with a few more effects and a dedicated volume column",
			"XM – Fast Tracker module, adding instrument envelopes",
			"IT – Impulse Tracker module, adding compressed samples, note-release actions, and more effects including a resonant filter",
			"MT2 – MadTracker 2 module. It could be resumed as being XM and IT combined with more features like track effects and automation.",
			"MNG – BGM for the Creatures game series, starting from Creatures 2",
			"PSF – Portable Sound Format, PlayStation variant (originally PlayStation Sound Format).",
			"minipsf, psflib – Multipart PSF",
			"2sf, dsf, gsf, psf2, qsf, ssf, usf – PSF for other platforms",
			"RMJ – RealJukebox Media used for RealPlayer.",
			"SPC – Super Nintendo Entertainment System sound file format.",
			"NIFF - Notation Interchange File Format",
			"MusicXML (.mxl, .xml)",
			"TXM – Track ax media",
			"YM – Atari ST/Amstrad CPC YM2149 sound chip format",
			"JAM – Jam music format",
			"ASF – Advanced Systems Format",
			"MP1 – for use with UltraPlayer",
			"MSCZ – Musescore compressed file",
			"MSCZ, – Musescore uncompressed file",
			"ASX – Advanced Stream Redirector (.asx)",
			"M3U",
			"PLS",
			"RAM – Real Audio Metafile For RealAudio files only.",
			"TXT/No extension – Mplayer playlist",
			"XPL – HDi playlist",
			"XSPF – the XML Shareable Playlist Format",
			"ZPL – Zune Playlist format",
			"ALS – Ableton Live set",
			"AUP – Audacity project file",
			"BAND – GarageBand project file",
			"CEL – Adobe Audition loop file (Cool Edit Loop)",
			"CPR – Steinberg Cubase project file",
			"CWP – Cakewalk Sonar project file",
			"DRM – Steinberg Cubase drum file",
			"MMR – MAGIX Music Maker project file",
			"NPR – Steinberg Nuendo project file",
			"OMFI – Open Media Framework Interchange OMFI succeeds OMF (Open Media Framework)",
			"SES – Adobe Audition multitrack session file",
			"SFL – Sound Forge sound file",
			"SNG – MIDI sequence file (MidiSoft, Korg, etc.) or n-Track Studio project file",
			"STF – StudioFactory project file. It contains all necessary patches, samples, tracks and settings to play the file.",
			"SND – Akai MPC sound file",
			"SYN – SynFactory project file. It contains all necessary patches, samples, tracks and settings to play the file.",
			"FLP - Image Line Fruity Loops Project File" };
	/**
	 * Category 20. "M" occurs at three consecutive indexes. getCurrent keeps one M key whose text
	 * is three lines joined by two newlines.
	 */
	String[] source = { "ADA", "ADS", "ASM", "BAS", "BB", "BMX", "C", "CLJ",
			"CLS", "COB", "CPP", "CS", "CSPROJ", "D", "DBA", "DBPro123", "E",
			"EFS", "EGT", "EL", "FOR", "FRM", "FRX", "FTH", "GED", "GM6",
			"GMD", "GMK", "GML", "GO", "H", "HPP", "HS", "I", "INC", "JAVA",
			"L", "LGT", "LISP", "M", "M", "M", "M4", "ML", "N", "NB", "P",
			"PAS", "PHP", "PIV", "PL", "PRG", "PY", "R", "RB", "RESX", "RC",
			"RKT", "SCI", "SCM", "SD7", "SKB", "SKD", "SKF", "SKI", "SKK",
			"SKM", "SKO", "SKP", "SKS", "SKZ", "SLN", "SPIN", "STK", "SWG",
			"TCL", "VAP", "VB", "VBG", "VBP", "VBPROJ", "VCPROJ", "VDPROJ",
			"XPL", "XQ", "XSL", "Y" };
	/**
	 * The three M lines sit at the same three indexes as the M entries. Reordering them changes
	 * the line order of the merged result, but not which key they belong to.
	 */
	String[] source_desc = {
			"ADA, ADB, 2.ADA – Ada (body) source",
			"ADS, 1.ADA – Ada (specification) source",
			"ASM, S – Assembly language source",
			"BAS – BASIC, FreeBASIC, Visual Basic, BASIC-PLUS source,[3] PICAXE basic",
			"BB – Blitz3D",
			"BMX – BlitzMax",
			"C – C source",
			"CLJ – Clojure source code",
			"CLS – Visual Basic class",
			"COB, CBL – COBOL source",
			"CPP, CC, CXX, C, CBP – C++ source",
			"CS – C# source",
			"CSPROJ – C# project (Visual Studio .NET)",
			"D – D source",
			"DBA – DarkBASIC source",
			"DBPro123 – DarkBASIC Professional project",
			"E – Eiffel source",
			"EFS – EGT Forever Source File",
			"EGT – EGT Asterisk Source File, could be J, C#, VB.net, EF 2.0 (EGT Forever)",
			"EL – Emacs Lisp source",
			"FOR, FTN, F, F77, F90 – Fortran source",
			"FRM – Visual Basic form",
			"FRX – Visual Basic form stash file (binary form file)",
			"FTH – Forth source",
			"GED – Game Maker Extension Editable file as of version 7.0",
			"GM6 – Game Maker Editable file as of version 6.x",
			"GMD – Game Maker Editable file up to version 5.x",
			"GMK – Game Maker Editable file as of version 7.0",
			"GML – Game Maker Language script file",
			"GO – Go source",
			"H – C/C++ header file",
			"HPP, HXX – C++ header file",
			"HS – Haskell source",
			"I – SWIG interface file",
			"INC – Turbo Pascal included source",
			"JAVA – Java source",
			"L – lex source",
			"LGT - Logtalk source",
			"LISP – Common Lisp source",
			"M – Objective-C source",
			"M – MATLAB",
			"M – Mathematica",
			"M4 – m4 source",
			"ML – Standard ML / OCaml source",
			"N – Nemerle source",
			"NB – Nuclear Basic source",
			"P – Parser source",
			"PAS, PP, P – Pascal source (DPR for projects)",
			"PHP, PHP3, PHP4, PHP5, PHPS, Phtml – PHP source",
			"PIV – Pivot stickfigure animator",
			"PL, PM – Perl",
			"PRG – db, clipper, Microsoft FoxPro, harbour and Xbase",
			"PY – Python source",
			"R - R source",
			"RB – Ruby source",
			"RESX – Resource file for .NET applications",
			"RC, RC2 – Resource script files to generate resources for .NET applications",
			"RKT, RKTL – Racket source",
			"SCI, SCE – Scilab",
			"SCM – Scheme source",
			"SD7 – Seed7 source",
			"SKB, SKC – Sage Retrieve 4GL Common Area (Main and Amended backup)",
			"SKD – Sage Retrieve 4GL Database",
			"SKF, SKG – Sage Retrieve 4GL File Layouts (Main and Amended backup)",
			"SKI – Sage Retrieve 4GL Instructions",
			"SKK – Sage Retrieve 4GL Report Generator",
			"SKM – Sage Retrieve 4GL Menu",
			"SKO – Sage Retrieve 4GL Program",
			"SKP, SKQ – Sage Retrieve 4GL Print Layouts (Main and Amended backup)",
			"SKS, SKT – Sage Retrieve 4GL Screen Layouts (Main and Amended backup)",
			"SKZ – Sage Retrieve 4GL Security File",
			"SLN – Visual Studio solution",
			"SPIN – Spin source (for Parallax Propeller microcontrollers)",
			"STK – Stickfigure file for Pivot stickfigure animator",
			"SWG – SWIG source code",
			"TCL - TCL source code",
			"VAP – Visual Studio Analyzer project",
			"VB – Visual Basic.NET source",
			"VBG – Visual Studio compatible project group",
			"VBP, VIP – Visual Basic project",
			"VBPROJ – Visual Basic .NET project",
			"VCPROJ – Visual C++ project",
			"VDPROJ – Visual Studio deployment project",
			"XPL – XProc script/pipeline",
			"XQ – XQuery file",
			"XSL – XSLT stylesheet",
			"Y – yacc source" };
	/**
	 * Category 21. The digit-led "123" sorts first. The lowercase "gnumeric" and "numbers" follow
	 * every uppercase key, in that order. WKS occurs twice.
	 */
	String[] spreadsheet = { "123", "AB2", "AB3", "AWS", "CLF", "CELL", "CSV",
			"GSHEET", "numbers", "gnumeric", "ODS", "OTS", "QPW", "SDC", "SLK",
			"STC", "SXC", "TAB", "TXT", "VC", "WK1", "WK3", "WK4", "WKS",
			"WKS", "WQ1", "XLK", "XLS", "XLSB", "XLSM", "XLSX", "XLR", "XLT",
			"XLTM", "XLW" };
	/**
	 * Index-aligned with spreadsheet; the WKS result joins the two WKS lines.
	 */
	String[] spreadsheet_desc = {
			"123 – Lotus 1-2-3",
			"AB2 – Abykus worksheet",
			"AB3 – Abykus workbook",
			"AWS – Ability Spreadsheet",
			"CLF – ThinkFree Calc",
			"CELL – Haansoft(Hancom) SpreadSheet software document",
			"CSV – Comma-Separated Values",
			"GSHEET – Google Drive Spreadsheet",
			"numbers – An Apple Numbers Spreadsheet file",
			"gnumeric – Gnumeric spreadsheet, a gziped XML file",
			"ODS – OpenDocument spreadsheet",
			"OTS – OpenDocument spreadsheet template",
			"QPW – Quattro Pro spreadsheet",
			"SDC – StarOffice StarCalc Spreadsheet",
			"SLK – SYLK (SYmbolic LinK)",
			"STC – OpenOffice.org XML (obsolete) Spreadsheet template",
			"SXC – OpenOffice.org XML (obsolete) Spreadsheet",
			"TAB – tab delimited columns; also TSV (Tab-Separated Values)",
			"TXT – tab delimited columns",
			"VC – Visicalc",
			"WK1 – Lotus 1-2-3 up to version 2.01",
			"WK3 – Lotus 1-2-3 version 3.0",
			"WK4 – Lotus 1-2-3 version 4.0",
			"WKS – Lotus 1-2-3",
			"WKS – Microsoft Works",
			"WQ1 – Quattro Pro DOS version",
			"XLK – Microsoft Excel worksheet backup",
			"XLS – Microsoft Excel worksheet sheet (97–2003)",
			"XLSB – Microsoft Excel binary workbook",
			"XLSM – Microsoft Excel Macro-enabled workbook",
			"XLSX – Office Open XML worksheet sheet",
			"XLR – Microsoft Works version 6.0",
			"XLT – Microsoft Excel worksheet template",
			"XLTM – Microsoft Excel Macro-enabled worksheet template",
			"XLW – Microsoft Excel worksheet workspace (version 4.0)" };
	/**
	 * Category 22. Its keys sort to "CSV", "TSV", "db", "dif". Because pos1 is reset to 0 when
	 * this category is chosen, the first conversion after picking it shows the CSV line.
	 */
	String[] tab = { "TSV", "CSV", "db", "dif" };
	String[] tab_desc = { "TSV – Tab-separated values",
			"CSV – Comma-separated values",
			"db – databank format; accessible by many econometric applications",
			"dif – accessible by many spreadsheet applications" };
	/**
	 * Category 23, where MPEG appears twice. Keys such as "M1V MPEG-1" and "Matroska (*.mkv)"
	 * contain spaces and symbols, but they are compared only as whole strings, so they work as
	 * keys as written.
	 */
	String[] video = { "AAF", "3GP", "GIF", "ASF", "AVCHD", "AVI", "CAM",
			"DAT", "DSH", "FLV", "M1V MPEG-1", "M2V MPEG-2", "FLA", "FLR",
			"SOL", "M4V", "Matroska (*.mkv)", "WRAP", "MNG", "QuickTime",
			"MPEG", "MPEG", "MXF", "ROQ", "NSV", "Ogg", "RM", "SVI", "SMI",
			"SWF", "WMV", "FCP", "MSWMM", "PPJ", "IMOVIEPROJ", "VEG", "SUF",
			"WLMP" };
	/**
	 * For the repeated MPEG key, the result shows the plain MPEG line first and the container line
	 * after it, following the order here.
	 */
	String[] video_desc = {
			"AAF – mostly intended to hold edit decisions and rendering information, but can also contain compressed media essence",
			"3GP – the most common video format for cell phones",
			"GIF – Animated GIF (simple animation; until recently often avoided because of patent problems)",
			"ASF – container (enables any form of compression to be used; MPEG-4 is common; video in ASF-containers is also called Windows Media Video (WMV))",
			"AVCHD – Advanced Video Codec High Definition",
			"AVI – container (a shell, which enables any form of compression to be used)",
			"CAM – aMSN webcam log file",
			"DAT – video standard data file (automatically created when we attempted to burn as video file on the CD)",
			"DSH", "FLV – Flash video (encoded to run in a flash animation)",
			"M1V MPEG-1 – Video", "M2V MPEG-2 – Video",
			"FLA – Macromedia Flash (for producing)",
			"FLR – (text file which contains scripts extracted from SWF by a free ActionScript decompiler named FLARE)",
			"SOL – Adobe Flash shared object (Flash cookie)",
			"M4V – (file format for videos for iPods and PlayStation Portables developed by Apple)",
			"Matroska (*.mkv) – Matroska is a container format, which enables any video format such as MPEG-4 ASP or AVC to be used along with other content such as subtitles and detailed meta information",
			"WRAP – MediaForge (*.wrap)",
			"MNG – mainly simple animation containing PNG and JPEG objects, often somewhat more complex than animated GIF",
			"QuickTime (.mov) – container which enables any form of compression to be used; Sorenson codec is the most common; QTCH is the filetype for cached video and audio streams",
			"MPEG (.mpeg, .mpg, .mpe)",
			"MPEG-4 Part 14, shortened MP4 – multimedia container (most often used for Sony's PlayStation Portable and Apple's iPod)",
			"MXF – Material Exchange Format (standardized wrapper format for audio/visual material developed by SMPTE)",
			"ROQ – used by Quake 3",
			"NSV – Nullsoft Streaming Video (media container designed for streaming video content over the Internet)",
			"Ogg – container, multimedia",
			"RM – RealMedia",
			"SVI – Samsung video format for portable players",
			"SMI – SAMI Caption file (HTML like subtitle for movie files)",
			"SWF – Macromedia Flash (for viewing)",
			"WMV – Windows Media Video (See ASF)",
			"FCP – Final Cut Pro project file",
			"MSWMM – Windows Movie Maker project file",
			"PPJ – Adobe Premiere Pro video editing file",
			"IMOVIEPROJ – iMovie project file",
			"VEG & VEG-BAK – Sony Vegas project file",
			"SUF – Sony camera configuration file (setup.suf) produced by XDCAM-EX camcorders",
			"WLMP – Windows Live Movie Maker project file" };
	/**
	 * Category 24. LMP and UMX repeat twice and MAP three times. The dot-led ".dat", ".fontdat"
	 * and ".roq" sort to the front of the list.
	 */
	String[] vdata = { "XeX", "CHALLENGE.GBX",
			"CONSTRUCTIONCAMPAIGN.GBX", "CONTROLEFFECTMASTER.GBX",
			"FIDCACHE.GBX", "GBX", "REPLAY.GBX", "DEH", "DSG", "LMP", "LMP",
			"MUS", "WAD", "BSP", "MAP", "MDL", "PAK", "PK3", ".dat",
			".fontdat", ".roq", "U", "UAX", "UMX", "UMX", "UNR", "UPK", "USX",
			"UT2", "UT3", "UTX", "UXX", "DMO", "GRP", "MAP", "SV", "ITM",
			"SQF", "SQM", "PBO", "LIP", "B", "BOL", "DBPF", "HE0", "GCF",
			"IMG", "MAP", "OEC", "P3D", "POD", "REP",
			"Simcity 4, DBPF (.dat, .SC4Lot, .SC4Model)", "SMZIP", "VVVVVV" };
	/**
	 * The MAP key collects three lines joined by two newlines. The LMP and UMX keys collect two
	 * lines each.
	 */
	String[] vdata_desc = {
			"XeX",
			"CHALLENGE.GBX – (Edited) Challenge files.",
			"CONSTRUCTIONCAMPAIGN.GBX – Construction campaignes files.",
			"CONTROLEFFECTMASTER.GBX/CONTROLSTYLE.GBX – Menu parts.",
			"FIDCACHE.GBX – Saved game.",
			"GBX – Other TrackMania items.",
			"REPLAY.GBX – Replays of races.",
			"DEH – DeHackEd files to mutate the game executable (not officially part of the DOOM engine)",
			"DSG – Saved game",
			"LMP – A lump is an entry in a DOOM wad.",
			"LMP – Saved demo recording",
			"MUS – Music file (usually contained within a WAD file)",
			"WAD – Data storage (contains music, maps, and textures)",
			"BSP – (For Binary space partitioning) compiled map format",
			"MAP – Raw map format used by editors like GtkRadiant or QuArK",
			"MDL/MD2/MD3/MD5 – Model for an item used in the game",
			"PAK/PK2 – Data storage",
			"PK3/PK4 – used by the Quake II, Quake III Arena and Quake 4 game engines, respectively, to store game data, textures etc. They are actually .zip files.",
			".dat – not specific file type, often generic extension for data files for a variety of applications sometimes used for general data contained within the .PK3/PK4 files",
			".fontdat – a .dat file used for formatting game fonts",
			".roq – Video format",
			"U – Unreal script format",
			"UAX – Animations format for Unreal Engine 2",
			"UMX – Map format for Unreal Tournament",
			"UMX – Music format for Unreal Engine 1",
			"UNR – Map format for Unreal",
			"UPK – Package format for cooked content in Unreal Engine 3",
			"USX – Sound format for Unreal Engine 1 and Unreal Engine 2",
			"UT2 – Map format for Unreal Tournament 2003 and Unreal Tournament 2004",
			"UT3 – Map format for Unreal Tournament 3",
			"UTX – Texture format for Unreal Engine 1 and Unreal Engine 2",
			"UXX – Cache format. These are files that client downloaded from server (which can be converted to regular formats)",
			"DMO – Save game",
			"GRP – Data storage",
			"MAP – Map (usually constructed with BUILD.EXE)",
			"SV – Save Game",
			"ITM – Item File",
			"SQF – Format used for general editing",
			"SQM – Format used for mission files",
			"PBO – Binarized file used for compiled models",
			"LIP – Format that is created from WAV files to create in-game accurate lip-synch for character animations.",
			"B – used for Grand Theft Auto saved game files",
			"BOL – used for levels on Poing!PC",
			"DBPF – The Sims 2, DBPF, Package",
			"HE0, HE2, HE4 HE games File",
			"GCF – format used by the Steam content management system for file archives.",
			"IMG – format used by Renderware-based Grand Theft Auto games for data storage",
			"MAP – format used by Halo: Combat Evolved for archive compression, Doom³, and various other games",
			"OEC – format used by OE-Cake for scene data storage.",
			"P3D – format for panda3d by Disney.",
			"POD – format used by Terminal Reality",
			"REP – used by Blizzard Entertainment for scenario replays in StarCraft.",
			"Simcity 4, DBPF (.dat, .SC4Lot, .SC4Model) – All game plugins use this format, commonly with different file extensions",
			"SMZIP – ZIP-based package for Stepmania songs, themes and announcer packs.",
			"VVVVVV - format used by VVVVVV[6]" };
	/**
	 * Category 25. GBA and TAP occur twice each. The two GBA lines are identical, so that result
	 * shows one line twice. Keys may contain commas, as in "SMD,BIN", and still match as whole
	 * strings.
	 */
	String[] vstorage = { "JAG", "BIN", "GCM", "NDS", "GB", "GBC", "GBA",
			"GBA", "SAV", "SGM",
			"N64, V64, Z64, U64, USA, JAP, PAL, EUR, BIN", "PJ", "NES", "FDS",
			"JST", "FC?", "GG", "SMS", "SMD,BIN", "SMC,078,SFC", "FIG", "SRM",
			"ZST", "FRZ", "PCE", "NPC", "TZX", "TAP", "Z80", "DSK", "TAP",
			"T64", "D64", "CRT", "ADF", "ADZ", "DMS" };
	/**
	 * Entry i describes vstorage[i]. The duplicate GBA entries both point at identical text here.
	 */
	String[] vstorage_desc = {
			"JAG,J64 – Atari Jaguar (.jag, .j64)",
			"BIN – Wii (.bin)",
			"GCM – GameCube (.gcm)",
			"NDS – Nintendo DS (.nds)",
			"GB – Game Boy (.gb) (this applies to the original Game Boy and the Game Boy Color)",
			"GBC – Game Boy Color (.gbc)",
			"GBA – Game Boy Advance (.gba)",
			"GBA – Game Boy Advance (.gba)",
			"SAV – Game Boy Advance Saved Data Files (.sav)",
			"SGM – Visual Boy Advance Save States (.sgm)",
			"N64, V64, Z64, U64, USA, JAP, PAL, EUR, BIN – Nintendo 64 (.n64, .v64, .z64, .u64, .usa, .jap, .pal, .eur, .bin)",
			"PJ – Project 64 Save States (.pj)",
			"NES – Nintendo Entertainment System (.nes)",
			"FDS – Famicom Disk System (.fds)",
			"JST – Jnes Save States (.jst)",
			"FC? – FCEUX Save States (.fc#, where # is any character, usually a number)",
			"GG – Sega Game Gear (.gg)",
			"SMS – Sega Master System (.sms)",
			"SMD,BIN – Mega Drive/Sega Genesis (.smd or .bin)",
			"SMC,078,SFC – Super NES (.smc, .078, or .sfc) (.078 is for split ROMs, which are rare)",
			"FIG – Super Famicom (Japanese releases are rarely .fig, above extensions are more common)",
			"SRM – Super NES Saved Data Files (.srm)",
			"ZST – ZSNES Save States (.zst, .zs1-.zs9, .z10-.z99)",
			"FRZ – Snes9X Save States (.frz, .000-.008)",
			"PCE – TurboGrafx-16/PC Engine (.pce)",
			"NPC – Neo Geo Pocket (.npc)",
			"TZX – ZX Spectrum (.tzx) (for exact copies of ZX Spectrum games)",
			"TAP (for tape images without copy protection)",
			"Z80,SNA – (for snapshots of the emulator RAM)",
			"DSK – (for disk images)",
			"TAP – Commodore 64 (.tap) (for tape images including copy protection)",
			"T64 – (for tape images without copy protection, considerably smaller than .tap files)",
			"D64 – (for disk images)", "CRT – (for cartridge images)",
			"ADF – Amiga (.adf) (for 880K diskette images)",
			"ADZ – GZip-compressed version of the above.",
			"DMS – Disk Masher System, previously used as a disk-archiving system native to the Amiga, also supported by emulators." };
	/**
	 * Category 26, nineteen unique keys. "SAV" also appears in the game-storage list, but the two
	 * categories are never loaded together.
	 */
	String[] virtual = { "VFD", "VHD", "VUD", "VMC", "VSV", "LOG", "VMDK",
			"NVRAM", "VMEM", "VMSD", "VMSN", "VMSS", "VMTM", "VMX", "VMXF",
			"VDI", "HDD", "PVS", "SAV" };
	/**
	 * Index-aligned with virtual; one line per key.
	 */
	String[] virtual_desc = {
			"VFD – Virtual Floppy Disk (.vfd)",
			"VHD – Virtual Hard Disk (.vhd)",
			"VUD – Virtual Undo Disk (.vud)",
			"VMC – Virtual Machine Configuration (.vmc)",
			"VSV – Virtual Machine Saved State (.vsv)",
			"LOG – Virtual Machine Logfile (.log)",
			"VMDK, DSK – Virtual Machine Disk (.vmdk, .dsk)",
			"NVRAM – Virtual Machine BIOS (.nvram)",
			"VMEM – Virtual Machine paging file (.vmem)",
			"VMSD – Virtual Machine snapshot metadata (.vmsd)",
			"VMSN – Virtual Machine snapshot (.vmsn)",
			"VMSS,STD – Virtual Machine suspended state (.vmss, .std)",
			"VMTM – Virtual Machine team data (.vmtm)",
			"VMX,CFG – Virtual Machine configuration (.vmx, .cfg)",
			"VMXF – Virtual Machine team configuration (.vmxf)",
			"VDI – VirtualBox Virtual Disk Image (.vdi)",
			"HDD – Virtual Machine hard disk (.hdd)",
			"PVS – Virtual Machine preferences/configuration (.pvs)",
			"SAV – Virtual Machine saved state (.sav)" };
	/**
	 * Category 27, where SSI appears twice. The lowercase-led "dtd" and "iHTML" sort after all the
	 * uppercase keys, "dtd" first.
	 */
	String[] web = { "dtd", "XML", "HTML", "XHTML", "MHTML", "MAF", "ASP",
			"ASPX", "ADP", "BML", "CFM", "CGI", "iHTML", "JSP", "Lasso", "PL",
			"PHP", "RNA", "R", "RNX", "SSI", "SSI" };
	/**
	 * The SSI result joins its two lines, one per extension, in array order.
	 */
	String[] web_desc = {
			"dtd, Document Type Definition (standard), MUST be public and free",
			"XML – (.xml) – eXtensible Markup Language",
			"HTML – (.html, .htm) – HyperText Markup Language",
			"XHTML – (.xhtml, .xht) – eXtensible HyperText Markup Language",
			"MHTML – (.mht, .mhtml) – Archived HTML, store all data on one web page (text, images, etc.) in one big file",
			"MAF – (.maff) — web archive based on ZIP",
			"ASP – (.asp) – Microsoft Active Server Page",
			"ASPX – (.aspx) – Microsoft Active Server Page. NET",
			"ADP – AOLserver Dynamic Page",
			"BML – (.bml) – Better Markup Language (templating)",
			"CFM – (.cfm) – ColdFusion", "CGI – (.cgi)",
			"iHTML – (.ihtml) – Inline HTML",
			"JSP – (.jsp) JavaServer Pages",
			"Lasso – (.las, .lasso, .lassoapp) — A file created or served with the Lasso Programming Language",
			"PL – Perl (.pl)",
			"PHP – (.php, .php?, .phtml) – ? is version number (previously abbreviated Personal Home Page, later changed to PHP: Hypertext Preprocessor)",
			"RNA – (.rna) – Real Native Application File",
			"R – (.r) – Real Native Application File (short alternative)",
			"RNX – (.rnx) – Real Native Application File (using experimental version 6 of RNA/Karbon Language)",
			"SSI – (.shtml) – HTML with Server Side Includes (Apache)",
			"SSI – (.stm) – HTML with Server Side Includes (Apache)" };
	/**
	 * Category 28, six unique keys. The last key contains a dash and an extension in parentheses
	 * but is matched like any other string.
	 */
	String[] xml = { "Atom", "EML", "JSON-LD", "Metalink", "RSS", "Markdown – (.markdown)" };
	String[] xml_desc = {
			"Atom – (.atom, .xml) – Another syndication file format",
			"EML – (.eml) – File format used by several desktop email clients",
			"JSON-LD – (.jsonld) – A JSON-based Serialization for Linked Data",
			"Metalink – (.metalink, .met) – A file format for listing metadata about downloads, such as mirrors, checksums, and other information.",
			"RSS – (.rss, .xml) – Syndication file format",
			"Markdown – (.markdown) - A light-weight, plain-text, easy to read and write markup language." };
	/**
	 * Category 29, the last index in units. The dot-led ".ppk", ".pub" and ".ssh" sort ahead of
	 * the letter keys.
	 */
	String[] other = { "AXD", "AXX", "BAK", "BDF", "BPW", "CBP", "CEX",
			"CREDX", "DUPX", "GA3", "GED", "GXK", "HLP", "IGC", "INI", "INF",
			"KMC", "LNK", "LSM", "OER", "PIF", "POR", ".ppk", ".pub", "PXZ",
			"RISE", ".ssh", "TC", "TOPC", "TOS", "TMP", "URL", "XLF", "ZED",
			"XMC", "ANI", "CUR", "Smes", "MYO", "MYOB", "TAX", "YNAB" };
	/**
	 * Index-aligned with other; the result for each key is its single line here.
	 */
	String[] other_desc = {
			"AXD – cookie extensions found in temporary internet folder",
			"AXX – encrypted file, created with Axcrypt",
			"BAK – backup file",
			"BDF – Binary Data Format – raw data from recovered blocks of unallocated space on a hard drive",
			"BPW – Encrypted password file created by Bitser password manager.",
			"CBP – CD Box Labeler Pro, CentraBuilder, Code::Blocks Project File, Conlab Project[8]",
			"CEX - SolidWorks Enterprise PDM Vault File",
			"CREDX – CredX Dat File",
			"DUPX – DuupeCheck database management tool project file",
			"GA3 – Graphical Analysis 3",
			"GED – GEDCOM, (GEnealogical Data COMmunication) file format for exchanging genealogical data between different genealogy software",
			"GXK – Galaxkey, an encryption platform for authorized, private and confidential email communication",
			"HLP – Windows help file",
			"IGC – flight tracks downloaded from GPS devices in the FAI's prescribed format",
			"INI file – used by many applications to store configuration",
			"INF – similar file format to INI; used to install device drivers under Windows, inter alia.",
			"KMC – tests made with KatzReview's MegaCrammer",
			"LNK – Binary format file, stores shortcuts under MS Windows 95 and later",
			"LSM – LSMaker script file (program using layered .jpg to create special effects; specifically designed to render lightsabers from the Star Wars universe) (.lsm)",
			"OER – AU OER TOOL, Open Educational Resource editor",
			"PIF – Used for running MS-DOS programs under Windows",
			"POR – So called portable SPSS files, readable by PSPP",
			".ppk PuTTY private key, which can be converted to an OpenSSH .ssh file,[9][10][11] similar to a .sec secret private key file.",
			".pub – public key file generated from some private key file by ssh-keygen or puttygen, suitable for publishing.[9][10][11]",
			"PXZ – Compressed file to exchange media elements with PSALMO",
			"RISE – File containing RISE generated information model evolution",
			".ssh an OpenSSH-format private key file, possibly generated by from a .ppk file using puttygen, or generated directly by ssh-keygen.[9][10][11] Also: a directory with the 4-character name, literally .ssh, is used by ssh-keygen to store both public keys (with the .pub extension) and private keys (without any extension).",
			"TC – Virtual encrypted disk container,created by TrueCrypt",
			"TOPC – TopicCrunch SEO Project file holding keywords, domain and search engine settings (ASCII);",
			"TOS – Character file from The Only Sheet",
			"TMP – Temporary file",
			"URL – INI format file, used by Internet Explorer to save Favorites",
			"XLF – Extensible LADAR Format",
			"ZED – My Heritage Family Tree",
			"XMC – Assisted contact lists file format, based on xml and used in kindergartens and schools",
			"ANI – Animated Cursor",
			"CUR – Cursor file",
			"Smes = Hawk's Dock configuration file",
			"MYO – MYOB Limited (Windows) File",
			"MYOB – MYOB Limited (Mac) File",
			"TAX – TurboTax File",
			"YNAB – You Need a Budget (YNAB) File" };
	/**
	 * Maps each abbreviation of the loaded category to its description text, with repeated keys
	 * already joined by newlines. getCurrent clears it first, so it only ever holds one category.
	 * convert reads from it using the text in size_text.
	 */
	HashMap<String, String> arch = new HashMap<>();
	/**
	 * pos indexes units and selects the category; pos1 indexes current and selects the format.
	 * Both start at 0, which matches the archive list onCreate loads. unitOptions resets pos1
	 * before rebuilding current: a leftover pos1 of 15 from category 0 would run past the four
	 * keys of category 9.
	 */
	private int pos = 0, pos1 = 0;

	/**
	 * Builds the screen in a fixed order: theme, super call, layout, title, view binding, default
	 * category, database row, then listeners. getCurrent must come after size_text is bound,
	 * because it writes to that view. The helper must be opened before fetchDeck reads the row.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A missing key reads as false, which selects
		// the light layout.
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref",
				false);
		// setTheme must run before super.onCreate and setContentView so the views inflate with
		// that theme. When the flag is false, no theme is set here and the activity keeps the
		// theme it was declared with.
		if (theme_pref) {
			// Devices at or below API level 8 get the light Sherlock variant with a dark action
			// bar; newer ones get the plain Sherlock theme.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
		        setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		    } else {
		        setTheme(R.style.Theme_Sherlock);
		    }
		}
		super.onCreate(savedInstanceState);
		// The layout follows the same flag, so theme and view tree switch together. Both layouts
		// must declare every id looked up below, or findViewById returns null and the later
		// setText calls throw.
		if(theme_pref){
			setContentView(R.layout.clothing_dark);
		}
		else
			setContentView(R.layout.clothing);
		// The title is wrapped so the span covers every character from 0 to length.
		// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
		SpannableString s = new SpannableString("File Formats");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The support action bar comes from the Sherlock base class, so the styled title can be
		// set the same way on older API levels.
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);
		first_text = (TextView) findViewById(R.id.Question_text);
		third_text = (TextView) findViewById(R.id.upcoming);
		size_text = (TextView) findViewById(R.id.TextView05);
		value_text = (TextView) findViewById(R.id.image_text);
		unit_text = (TextView) findViewById(R.id.TextView02);
		t1 = (TextView) findViewById(R.id.TextView01);
		// Fixed labels: t1 names the category row and first_text the format row. unit_text starts
		// at units[pos], which is units[0] at this point.
		t1.setText("Category");
		first_text.setText("Format");
		unit_text.setText(units[pos]);
		precision_text = (TextView) findViewById(R.id.TextView03);
		placeholder = (TextView) findViewById(R.id.image_placeholder);
		first_edit = (EditText) findViewById(R.id.question);
		results = (EditText) findViewById(R.id.results);
		tlayout = (TableLayout) findViewById(R.id.TableLayout05);
		// Opening the helper here is what lets fetchDeck read the row a few steps later; onDestroy
		// closes the same instance.
		mDbHelper = new listDB(this);
		mDbHelper.open();
		// Loads category 0 so that arch, current and size_text hold values before any listener can
		// fire. This relies on pos still being 0, so the label and the list agree.
		getCurrent(archive, archive_desc);
		// The launching Intent must carry extras. getExtras returns null when there are none, and
		// Bundle.getLong returns 0 when the "id" key is absent.
		mRowId = getIntent().getExtras().getLong("id");
		// startManagingCursor hands this cursor's lifecycle to the activity. The columns fav,
		// used_num and used are read by name, and getColumnIndexOrThrow raises
		// IllegalArgumentException if the query lacks one of them.
		final Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		startManagingCursor(nCursor);
		isFavorite = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("fav"));
		usenum = nCursor.getLong(nCursor
				.getColumnIndexOrThrow("used_num"));
		use_name = nCursor.getString(nCursor
				.getColumnIndexOrThrow("used"));
		// Tapping the category label opens the category dialog, which reloads the format list and
		// converts at once.
		unit_text.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				unitOptions();
			}
		});
		// Tapping the format label lists the keys of the currently loaded category.
		size_text.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				sizeOptions();
			}
		});
		precision_text.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		// The placeholder starts the first conversion. convert hides it, so later conversions come
		// only from the two dialogs or the refresh menu item.
		placeholder.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				convert();
			}
		});
	}

	/**
	 * Turns the current selection into a result and records it. The steps run in order: first the
	 * use counter and timestamp are written, then the row is re-read for its name, then the result
	 * is shown, and finally an event is stored with the same timestamp and the text just shown.
	 * The lookup cannot miss, because size_text always holds a key of arch.
	 */
	private void convert() {
		String s = arch.get(size_text.getText().toString());
		// Seconds since the epoch, by integer division: 5,432 ms gives 5. The same value goes to
		// both updateUsed and createEvent, so the two records share one timestamp.
		long timestamp = System.currentTimeMillis() / 1000;
		// usenum grows by one on each conversion. A row read with used_num 4 is written as 5,
		// then 6.
		mDbHelper.updateUsed(mRowId, "times",
				timestamp, ++usenum);
		// A fresh cursor supplies the row's KEY_NAME column as the event title. It is closed
		// immediately, because it is not handed to startManagingCursor.
		Cursor note = mDbHelper.fetchDeck(mRowId);
		String title = note.getString(note
				.getColumnIndexOrThrow(listDB.KEY_NAME));
		note.close();
		placeholder.setVisibility(View.GONE);
		// The empty-string prefix turns s into text. For a found key this is the description, with
		// repeated keys already joined by newlines.
		results.setText("" + s);
		// The event stores the text read back from results, which is the string set just above,
		// together with the row id and the shared timestamp.
		mDbHelper.createEvent(title, timestamp, results.getText()
				.toString(), mRowId);
		// Once placeholder is gone and results is visible, the two views stay swapped for the rest
		// of the activity, because nothing here reverses either change.
		results.setVisibility(View.VISIBLE);		
	}

	/**
	 * Rebuilds arch and current for one category from two parallel arrays, then shows the key at
	 * pos1. desc must have at least abb.length entries; any entries beyond that are never read.
	 */
	private void getCurrent(String[] abb, String[] desc) {
		// Clearing first keeps the previous category's keys out. Categories 16 and 18 both contain
		// GDF, for example, and without this step their lines would merge under one key.
		arch.clear();
		for (int i = 0; i < abb.length; i++) {
			// Worked example with the font list: index 1 stores AFM with its line; index 13 finds
			// AFM already present and takes the else branch to append. A key seen k times ends up
			// with k lines joined by k minus 1 newlines.
			if (!arch.containsKey(abb[i])) {
				arch.put(abb[i], desc[i]);
			} else {
				// the same abbreviation shows all its descriptions, one per line
				String ss = arch.get(abb[i]);
				ss = ss + "\n" + desc[i];
				arch.put(abb[i], ss);
			}
		}
		// Keys come out of the HashMap in no fixed order. The sort below gives the dialog list and
		// pos1 a stable order across rebuilds.
		ArrayList<String> mykeys = new ArrayList<String>();
		for(String stringKey: arch.keySet()) {
		    mykeys.add(stringKey);
		}
		current = mykeys.toArray(new String[mykeys.size()]);
		// Arrays.sort on strings compares UTF-16 code units, so case matters: '.' precedes digits,
		// digits precede uppercase, and uppercase precedes lowercase. In the archive list, "Z"
		// therefore sorts before "ace".
		Arrays.sort(current);
		// pos1 must be below current.length. Both callers leave it at 0, which is valid because
		// every list here has at least one key.
		size_text.setText(current[pos1]);
	}

	/**
	 * Inflates the menu and, under the dark theme, swaps the refresh and favorite icons. The flag
	 * is read again from preferences rather than kept from onCreate, so both reads must use the
	 * same file and key.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.card_menu, menu);
		Boolean theme_pref = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE).getBoolean("theme_pref",
				false);
		if(theme_pref){
			menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
			menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
		}
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Shows the thirty category labels with none pre-checked (-1). A choice sets pos, resets pos1,
	 * updates the label, loads the matching arrays through the switch, converts the first sorted
	 * format of that category, and closes the dialog.
	 */
	public void unitOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(units, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						pos = item;
						// Reset before getCurrent runs, because getCurrent indexes current with
						// pos1 right away and the new list may be shorter than the old one.
						pos1 = 0;
						unit_text.setText(units[pos]);
						// Each case number must equal its label's position in units. Cases 0 to 29
						// cover all thirty labels, so this list never reaches the default branch.
						switch (pos) {
						case 0:
							getCurrent(archive, archive_desc);
							break;
						case 1:
							getCurrent(computer, computer_desc);
							break;
						case 2:
							getCurrent(database, database_desc);
							break;
						case 3:
							getCurrent(desktop, desktop_desc);
							break;
						case 4:
							getCurrent(document, document_desc);
							break;
						case 5:
							getCurrent(font, font_desc);
							break;
						case 6:
							getCurrent(geo, geo_desc);
							break;
						case 7:
							getCurrent(graphical, graphical_desc);
							break;
						case 8:
							getCurrent(graph, graph_desc);
							break;
						case 9:
							getCurrent(math, math_desc);
							break;
						case 10:
							getCurrent(obt, obt_desc);
							break;
						case 11:
							getCurrent(page, page_desc);
							break;
						case 12:
							getCurrent(personal, personal_desc);
							break;
						case 13:
							getCurrent(presentation, presentation_desc);
							break;
						case 14:
							getCurrent(project, project_desc);
							break;
						case 15:
							getCurrent(ref, ref_desc);
							break;
						case 16:
							getCurrent(science, science_desc);
							break;
						case 17:
							getCurrent(script, script_desc);
							break;
						case 18:
							getCurrent(signal, signal_desc);
							break;
						case 19:
							getCurrent(sound, sound_desc);
							break;
						case 20:
							getCurrent(source, source_desc);
							break;
						case 21:
							getCurrent(spreadsheet, spreadsheet_desc);
							break;
						case 22:
							getCurrent(tab, tab_desc);
							break;
						case 23:
							getCurrent(video, video_desc);
							break;
						case 24:
							getCurrent(vdata, vdata_desc);
							break;
						case 25:
							getCurrent(vstorage, vstorage_desc);
							break;
						case 26:
							getCurrent(virtual, virtual_desc);
							break;
						case 27:
							getCurrent(web, web_desc);
							break;
						case 28:
							getCurrent(xml, xml_desc);
							break;
						case 29:
							getCurrent(other, other_desc);
							break;
						default:
							break;
						}
						// The new category's first key is converted immediately, which raises the
						// row's use count and logs an event just as a manual conversion does.
						convert();
						// Single-choice lists stay open after a tap, so cancel closes the dialog
						// once the choice has been applied.
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Lists current, the sorted keys of the loaded category. A choice stores its index in pos1,
	 * shows that key, converts and closes. The index maps straight into current because the dialog
	 * was built from that same array.
	 */
	public void sizeOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(current, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						pos1 = item;
						size_text.setText(current[pos1]);
						convert();
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Returns true for the four handled item ids and false for any other.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean b = false;
		switch (item.getItemId()) {
		case R.id.menu_fav: {
			// Toggle example: fav read as 0 means the first tap writes 1 and reports the item
			// added, and a second tap writes 0. The local field flips with each write, so the next
			// tap goes the other way without a query.
			if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1);
				isFavorite = 1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT)
						.show();
			} else {
				mDbHelper.updateFav(mRowId, 0);
				isFavorite = 0;
				Toast.makeText(this, "Removed from favorites",
						Toast.LENGTH_SHORT).show();
			}
			b = true;
			break;
		}
		case R.id.menu_share: {
			// Shares the current results text as plain text under a fixed subject. createChooser
			// shows the app picker every time instead of using a remembered default.
			Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Everything");
			sendIntent
					.putExtra(Intent.EXTRA_TEXT, "" + results.getText().toString());
			startActivity(Intent.createChooser(sendIntent, "Share..."));
			b = true;
			break;
		}
		case R.id.menu_clear: {
			b = true;
			break;
		}
		// Refresh reruns convert on the current selection. This still counts as a use: usenum
		// grows by one and another event is stored.
		case R.id.menu_refresh: {
			convert();
			b = true;
			break;
		}
		}
		return b;
	}

	/**
	 * Closes the helper opened in onCreate before the superclass teardown; the managed cursor is
	 * left to the activity.
	 */
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
}
