package com.veldedex.app.converteverything;

import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * An ActionBarSherlock activity holding the form fields and working values for the health
 * calculators named in units.
 */
public class health extends SherlockActivity {
	private long mRowId;

    private EditText second_edit;
    private EditText third_edit;
    private EditText results;
    private TextView first_text;
    private TextView second_text;
    private TextView third_text;
    private TextView first_edit;
    private TextView t1,text1;
    private TextView t2,t3,text3,text4,t5,text_wrist,text2;
    private TextView presText;
    private TextView placeholder,undo_button;
    private TextView unit_text,value_text,precision_text;
    private TableRow trow3,trow4,trow5,trow2,trow23,trow21,trow1;
    private TableRow precisionrow;
    private TableLayout tlayout;
    private EditText edit5,edit6,edit7;
    private EditText edit_years,edit_months,edit_days,edit_weeks;
    private Menu menu;
    String curr;

	private listDB mDbHelper;
    ArrayList<Long> myArr=new ArrayList<Long>();
    private long start_date;
    private String use_name;
    private TextView date_view;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    /**
     * The two dialog ids must stay distinct so a date request is not confused with a time request.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    /**
     * The day, week, month and year counters all start at zero.
     */
    private int days = 0;
    private int weeks = 0;
    private int months = 0;
    private int years = 0;
    private long isFavorite=0;
    private double cnum;
    private long usenum;
    private double cnum2,cnum3,cnum4,cnum5,cnum6,cnum7;
    private String PREF_FILE_NAME = "PrefFile";
    /**
     * Drops trailing zeros, keeps at most three decimals and groups thousands. For example,
     * 1234.56789 shows as "1,234.568" and 2.0 as "2".
     */
    private DecimalFormat df = new DecimalFormat("#,##0.###");
    
    /**
     * The calculator names, 20 entries in a fixed order. Index 0 is "Basal Metabolic Rate (BMR)".
     * Inserting or removing an entry shifts the position of every later one.
     */
    String[] units = new String[] { "Basal Metabolic Rate (BMR)", 
    		"Body Fat",
    		"Body Mass Index (BMI)",
    		"Daily Caloric Intake",
    		"Max Heart Rate",
    		"One Rep Max (1RM)",
    		"Target Heart Rate",
    		"Waist To Hip Ratio",
    		"Water Intake",
    		"Ideal / Adjusted Body Weight",
    		"Calories Burned",
    		"Cost of Smoking",
    		"IV Drip Rate",
    		"Infusion Time w/ IV Pump",
    		"Infusion Time no IV Pump",
    		"Medical Abbreviations",
    		"Medical Terminology",
    		"Lab Values",
    		"Body Blood Volume",
    		"Creatinine Clearance (CRCL)"
    		};
    /**
     * The list is sorted without regard to case, but entries themselves are case-sensitive:
     * "CA"/"Ca", "NG"/"ng", "PAO2"/"PaO2" and "PT"/"Pt" are separate entries. A case-insensitive
     * match would hit both of a pair.
     */
    String[] med_abb=new String[]{"AAA","A-a","AAD","AAO","A&O","AAS","ABD","ABG","AC","ACLS","ACTH","ADH","ADR","ad","AED","AF"
			,"AFB","AFP","A/G","AI","AKA","ALD","ALL","amb","AML","ANA","ANS","AOB","AODM","AP","ARDS","ARF","AS","ASAP","ASCVD","ASD","ASHD"
			,"AV","A-V","A-VO2","BBB","BCAA","BE","BEE","bid","BKA","BM","BMR","BOM","BP","BPH","BPM","BRBPR","BRP","BS","BUN","BW","BX","c"
			,"C&S","CA","Ca","CAA","CABG","CAD","CAT","CBC","CBG","CC","CCU","CCV","CF","CGL","CHF","CHO","CI","CML","CMV","CN","CNS","CO"
			,"C/O","COLD","COPD","CP","CPAP","CPK","CPR","CRCL","CRF","CRP","CSF","CT","CVA","CVAT","CVP","CXR","DAT","DAW","DC","D&C","DDx","D5W","DI","DIC"
			,"DIP","DJD","DKA","dL","DM","DNR","DOA","DOE","DPL","DPT","DTR","DVT","DX","EAA","EBL","ECG","ECT","EFAD","EMG","EMV","ENT","EOM","ESR","ET"
			,"ETT","ERCP","ETOH","EUA","FBS","FEV","FFP","FRC","FTT","FU","FUO","FVC","Fx","GC","GETT","GFR","GI","gr","GSW","gt","GTT","GU","GXT","HA","HAA"
			,"HAV","HBP","HCG","HCT","HDL","HEENT","Hgb","H/H","HIV","HLA","HJR","HO","HOB","HPF","HPI","HR","HS","HSM","HTLV-III","HSV","HTN","Hx","I&D","I&O"
			,"ICS","ICU","ID","IDDM","IG","IHSS","IM","IMV","INF","IPPB","IRBBB","IRDM","IT","ITP","IV","IVC","IVP","JODM","JVD","KOR","KUB","KVO","L","LAD"
			,"LAE","LAHB","LAP","LBBB","LDH","LE","LIH","LLL","LMP","LNMP","LOC","LP","LPN","LUL","LUQ","LV","LVEDP","LVH","MAO","MAP","MAST","MBT","MCH","MCHC"
			,"MCV","MI","mL","MLE","MMEF","mmol","MMR","MRI","MRSA","MS","MSSA","MVA","MVI","MVV","NAD","NAS","NCV","NED","ng","NG","NIDDM","NKA","NKDA","NMR","NPO"
			,"NRM","NSAID","NSR","NT","OB","OCG","OD","OM","OOB","OOP","OPV","OR","OS","OU","P","PA","PAC","PAO2","PaO2","PAP","PAT","P&PD","PC","PCWP","PDA","PDR"
			,"PE","PEEP","PFT","pg","PI","PKU","PMH","PMI","PMN","PND","PO","POD","PP","PPD","PR","PRBC","PRN","PS","PT","Pt","PTCA","PTH","PTHC","PTT","PUD","PVC"
			,"PVD","q","qd","qh","q4h,","qid","QNS","qod","Qs/Qt","Qt","R","RA","RAD","RAE","RAP","RBBB","RBC","RBP","RDA","RDW","RIA","RIH","RLL","RLQ","RML","RNA"
			,"R/O","ROM","ROS","RPG","RRR","RT","RTA","RTC","RU","RUG","RUL","RUQ","RV","RVH","Rx","s","SA","SAA","S&E","SBE","SBFT","SBS","SCr","SEM","SG","SGA"
			,"SGGT","SGOT","SGPT","SIADH","sig","SIMV","sl","SLE","SMO","SOAP","SOB","SQ","STAT","SVD","Sx","T&C","TAH","T&H","TB","TBG","Td","TIA","TIBC","tid","TIG"
			,"TKO","TLC","TMJ","TNTC","TO","TOPV","TPN","TSH","TT","TTP","TU","TUR","TURBT","TURP","TV","TVH","tw","Tx","UA","UAC","UAO","UBD","UC","ud","UFH","UGI"
			,"URI","URQ","US","UTI","UUN","UVA","VAD","VC","VCT","VCUG","VDRL","VMA","VO","V/Q","VRE","VSS","VT","VV","VW","VWD","VZV","WB","WBC","WBR","WD","WF"
			,"WIA","WID","WM","WN","WNL","WO","WOP","W.P.","WPW","W-T-D","W/U","X2d","XI","XII","XL","XM","XMM","XOM","XRT","XS","XULN","YF","YLC","yo","YOB","yr"
			,"ytd","ZDV","ZE","Z-ESR","Zn","ZnO","ZSB"};
    
}
