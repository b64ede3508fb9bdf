/*
 * Runs a set of health calculators and reference lookups on one shared form, picked by index from
 * units. onCreate applies the saved theme, builds the BMR layout and reads this entry's favorite
 * flag and use count from the database row named by the intent's id. Tapping the mode name runs
 * unitOptions(), which sets pos and relabels, shows or hides the shared rows and fields; the t1,
 * t2 and t5 pickers set pos1 to pos3 and may recompute at once. check() makes sure the fields the
 * mode reads are filled and calls convert(), which parses every field into the cnum values,
 * computes the result for pos, shows it, raises the use count and stores the text as a history
 * event. The mode indexes, the picker arrays, the cnum values and the df pattern are shared by all
 * of these, so a change to one mode's field order or list must be matched in unitOptions(),
 * check() and convert().
 */
package com.veldedex.app.converteverything;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import com.actionbarsherlock.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import com.actionbarsherlock.view.MenuItem;
import java.util.Date;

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
 *
 * Health calculator screen. The field pos picks the calculation: it decides which rows and fields
 * are shown and which inputs check() requires before convert() runs.
 *
 * Screen for the health calculators; pos picks the calculator and pos1, pos2 and pos3 pick its
 * options or units.
 *
 * Activity hosting a set of health calculators that share one form. Which rows, fields, labels and
 * hints are shown depends on the calculator picked in unitOptions(). The same widgets carry
 * different meanings per mode: edit_months, for example, is height in mode 0 and weight in mode 1.
 */
public class health extends SherlockActivity {
	/**
	 * mRowId is the row used both to count uses and to tag each stored history event; usenum is
	 * the count, raised by one and written back at each use.
	 */
	private long mRowId;

    private EditText second_edit;
    private EditText third_edit;
    /**
     * Output box filled by convert(). It stays hidden until a result exists, and its text is both
     * what the share menu item sends and what each history event stores, so anything written here
     * ends up in the database.
     */
    private EditText results;
    private TextView first_text;
    private TextView second_text;
    private TextView third_text;
    /**
     * Shows the name of the current calculator and opens the mode picker when tapped. Its window
     * token is the one passed to every keyboard-hiding call in this class, so it must stay
     * attached to the window while results are computed.
     */
    private TextView first_edit;
    /**
     * t1 shows the entry of measure at index pos1 and opens focalOptions() when tapped; text1 is
     * the label whose wording each mode sets, such as Height, Weight or Number of reps.
     */
    private TextView t1,text1;
    /**
     * t2 shows gender[pos2] and opens fstopOptions(); t3 opens measureOptions(); t5 shows
     * activities[pos3] and opens actOptions(). text_wrist reads Wrist in body fat mode and Age in
     * creatinine clearance mode.
     */
    private TextView t2,t3,text3,text4,t5,text_wrist,text2;
    private TextView presText;
    private TextView placeholder,undo_button;
    private TextView unit_text,value_text,precision_text;
    /**
     * Rows are shown or hidden as whole units by onCreate and unitOptions(). A TableRow set to
     * GONE hides all its children and takes no space, whatever the visibility of the children
     * themselves.
     */
    private TableRow trow3,trow4,trow5,trow2,trow23,trow21,trow1;
    /**
     * precisionrow is set to GONE in onCreate and in every branch of unitOptions().
     */
    private TableRow precisionrow;
    private TableLayout tlayout;
    /**
     * edit5, edit6 and edit7 feed cnum5, cnum6 and cnum7 in convert(). Each mode gives them its
     * own meaning through hints and labels; edit5, for example, holds age in BMR mode, hip
     * circumference in body fat mode and minutes in drip rate mode.
     */
    private EditText edit5,edit6,edit7;
    /**
     * edit_days, edit_weeks, edit_months and edit_years feed cnum, cnum2, cnum3 and cnum4 in that
     * order. Each mode gives them its own meaning: edit_weeks holds height in BMI mode, the BMR in
     * caloric intake mode and age in max heart rate mode.
     */
    private EditText edit_years,edit_months,edit_days,edit_weeks;
    private Menu menu;
    String curr;

	/**
	 * Opened in onCreate and closed in onDestroy. convert() uses it after every result to raise
	 * the use count and write a history event, so it must stay open for the whole life of the
	 * activity.
	 */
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
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    private int days = 0;
    private int weeks = 0;
    private int months = 0;
    private int years = 0;
    /**
     * Favorite flag copied from the row's fav column at start; 0 means not a favorite. The menu
     * toggle writes the new value to the database and flips this copy to match, and the next
     * toggle decides its direction from this copy alone.
     */
    private long isFavorite=0;
    /**
     * Last parsed value of edit_days. It is read as the first operand in the cost of smoking mode
     * and as the volume in the no-pump infusion mode.
     */
    private double cnum;
    private long usenum;
    /**
     * cnum2 to cnum7 come from edit_weeks, edit_months, edit_years, edit5, edit6 and edit7 in that
     * order. Like cnum, each is written only when its field is non-empty, so an empty field leaves
     * the value from an earlier run in place; check() keeps stale values out of results by
     * requiring every field the chosen mode reads.
     */
    private double cnum2,cnum3,cnum4,cnum5,cnum6,cnum7;
    /**
     * SharedPreferences file holding the theme_pref flag; both onCreate and onCreateOptionsMenu
     * read the flag from this file, so the layout and the menu icons always follow the same
     * setting.
     */
    private String PREF_FILE_NAME = "PrefFile";
    /**
     * Drops trailing zeros, keeps at most three decimals and groups thousands. For example,
     * 1234.56789 shows as "1,234.568" and 2.0 as "2".
     * Shared formatter with up to three decimals; the calculators that swap in another pattern
     * must restore this one before they finish.
     */
    private DecimalFormat df = new DecimalFormat("#,##0.###");
    
    /**
     * Mode names offered by the picker in unitOptions(). The index of the chosen name becomes pos,
     * and check(), convert() and unitOptions() all branch on these numeric indexes, so reordering
     * or inserting names changes which calculation and layout run for a given name.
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
     * Abbreviations offered by the t1 picker in mode 15. The index picked there becomes pos1, and
     * convert() shows med_defs[pos1], so this array and med_defs must keep the same length and the
     * same order; a missing or extra entry shifts every later definition.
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
    /**
     * Meaning of each entry of med_abb, same order, each "abbreviation, a tab, its meaning" as in
     * term_defs.
     */
    String[] med_defs={
            "AAA\tabdominal aortic aneurysm",
            "A-a\talveolar-arterial (oxygen gradient)",
            "AAD\tantibiotic-associated diarrhea",
            "AAO\tawake, alert and oriented",
            "A&O\talert and oriented",
            "AAS\tacute abdominal series",
            "ABD\tabdomen",
            "ABG\tarterial blood gas",
            "AC\tbefore meals (ante cibum)",
            "ACLS\tadvanced cardiac life support",
            "ACTH\tadrenocorticotropic hormone",
            "ADH\tantidiuretic hormone",
            "ADR\tadverse drug reaction",
            "ad\tright ear (auris dextra)",
            "AED\tautomated external defibrillator",
            "AF\tatrial fibrillation",
            "AFB\tacid-fast bacillus",
            "AFP\talpha-fetoprotein",
            "A/G\talbumin/globulin ratio",
            "AI\taortic insufficiency",
            "AKA\tabove-knee amputation; also known as",
            "ALD\talcoholic liver disease",
            "ALL\tacute lymphocytic leukemia",
            "amb\tambulate, ambulatory",
            "AML\tacute myelogenous leukemia",
            "ANA\tantinuclear antibody",
            "ANS\tautonomic nervous system",
            "AOB\talcohol on breath",
            "AODM\tadult-onset diabetes mellitus",
            "AP\tanteroposterior; apical pulse",
            "ARDS\tacute respiratory distress syndrome",
            "ARF\tacute renal failure",
            "AS\taortic stenosis; left ear (auris sinistra)",
            "ASAP\tas soon as possible",
            "ASCVD\tatherosclerotic cardiovascular disease",
            "ASD\tatrial septal defect",
            "ASHD\tarteriosclerotic heart disease",
            "AV\tatrioventricular",
            "A-V\tarteriovenous",
            "A-VO2\tarteriovenous oxygen difference",
            "BBB\tbundle branch block; blood-brain barrier",
            "BCAA\tbranched-chain amino acids",
            "BE\tbarium enema; base excess",
            "BEE\tbasal energy expenditure",
            "bid\ttwice a day (bis in die)",
            "BKA\tbelow-knee amputation",
            "BM\tbowel movement",
            "BMR\tbasal metabolic rate",
            "BOM\tbilateral otitis media",
            "BP\tblood pressure",
            "BPH\tbenign prostatic hypertrophy",
            "BPM\tbeats per minute",
            "BRBPR\tbright red blood per rectum",
            "BRP\tbathroom privileges",
            "BS\tblood sugar; bowel sounds; breath sounds",
            "BUN\tblood urea nitrogen",
            "BW\tbody weight",
            "BX\tbiopsy",
            "c\twith (cum)",
            "C&S\tculture and sensitivity",
            "CA\tcancer; cardiac arrest",
            "Ca\tcalcium",
            "CAA\tcrystalline amino acids",
            "CABG\tcoronary artery bypass graft",
            "CAD\tcoronary artery disease",
            "CAT\tcomputerized axial tomography",
            "CBC\tcomplete blood count",
            "CBG\tcapillary blood glucose",
            "CC\tchief complaint; cubic centimeter",
            "CCU\tcoronary care unit",
            "CCV\tcritical closing volume",
            "CF\tcystic fibrosis",
            "CGL\tchronic granulocytic leukemia",
            "CHF\tcongestive heart failure",
            "CHO\tcarbohydrate",
            "CI\tcardiac index",
            "CML\tchronic myelogenous leukemia",
            "CMV\tcytomegalovirus; controlled mechanical ventilation",
            "CN\tcranial nerve",
            "CNS\tcentral nervous system",
            "CO\tcardiac output; carbon monoxide",
            "C/O\tcomplains of",
            "COLD\tchronic obstructive lung disease",
            "COPD\tchronic obstructive pulmonary disease",
            "CP\tchest pain; cerebral palsy",
            "CPAP\tcontinuous positive airway pressure",
            "CPK\tcreatine phosphokinase",
            "CPR\tcardiopulmonary resuscitation",
            "CRCL\tcreatinine clearance",
            "CRF\tchronic renal failure",
            "CRP\tC-reactive protein",
            "CSF\tcerebrospinal fluid",
            "CT\tcomputed tomography",
            "CVA\tcerebrovascular accident",
            "CVAT\tcostovertebral angle tenderness",
            "CVP\tcentral venous pressure",
            "CXR\tchest X-ray",
            "DAT\tdiet as tolerated",
            "DAW\tdispense as written",
            "DC\tdiscontinue; discharge",
            "D&C\tdilation and curettage",
            "DDx\tdifferential diagnosis",
            "D5W\t5% dextrose in water",
            "DI\tdiabetes insipidus",
            "DIC\tdisseminated intravascular coagulation",
            "DIP\tdistal interphalangeal joint",
            "DJD\tdegenerative joint disease",
            "DKA\tdiabetic ketoacidosis",
            "dL\tdeciliter",
            "DM\tdiabetes mellitus",
            "DNR\tdo not resuscitate",
            "DOA\tdead on arrival",
            "DOE\tdyspnea on exertion",
            "DPL\tdiagnostic peritoneal lavage",
            "DPT\tdiphtheria, pertussis, tetanus (vaccine)",
            "DTR\tdeep tendon reflexes",
            "DVT\tdeep vein thrombosis",
            "DX\tdiagnosis",
            "EAA\tessential amino acids",
            "EBL\testimated blood loss",
            "ECG\telectrocardiogram",
            "ECT\telectroconvulsive therapy",
            "EFAD\tessential fatty acid deficiency",
            "EMG\telectromyogram",
            "EMV\teyes, motor, verbal (Glasgow coma scale)",
            "ENT\tear, nose and throat",
            "EOM\textraocular movements",
            "ESR\terythrocyte sedimentation rate",
            "ET\tendotracheal",
            "ETT\tendotracheal tube; exercise tolerance test",
            "ERCP\tendoscopic retrograde cholangiopancreatography",
            "ETOH\tethyl alcohol",
            "EUA\texamination under anesthesia",
            "FBS\tfasting blood sugar",
            "FEV\tforced expiratory volume",
            "FFP\tfresh frozen plasma",
            "FRC\tfunctional residual capacity",
            "FTT\tfailure to thrive",
            "FU\tfollow-up",
            "FUO\tfever of unknown origin",
            "FVC\tforced vital capacity",
            "Fx\tfracture",
            "GC\tgonococcus (gonorrhea)",
            "GETT\tgeneral anesthesia by endotracheal tube",
            "GFR\tglomerular filtration rate",
            "GI\tgastrointestinal",
            "gr\tgrain",
            "GSW\tgunshot wound",
            "gt\tdrop (gutta)",
            "GTT\tglucose tolerance test; drops (guttae)",
            "GU\tgenitourinary",
            "GXT\tgraded exercise test",
            "HA\theadache",
            "HAA\thepatitis-associated antigen",
            "HAV\thepatitis A virus",
            "HBP\thigh blood pressure",
            "HCG\thuman chorionic gonadotropin",
            "HCT\thematocrit",
            "HDL\thigh-density lipoprotein",
            "HEENT\thead, eyes, ears, nose and throat",
            "Hgb\themoglobin",
            "H/H\themoglobin and hematocrit",
            "HIV\thuman immunodeficiency virus",
            "HLA\thuman leukocyte antigen",
            "HJR\thepatojugular reflux",
            "HO\thistory of",
            "HOB\thead of bed",
            "HPF\thigh-power field",
            "HPI\thistory of present illness",
            "HR\theart rate",
            "HS\tat bedtime (hora somni)",
            "HSM\thepatosplenomegaly",
            "HTLV-III\thuman T-lymphotropic virus type III",
            "HSV\therpes simplex virus",
            "HTN\thypertension",
            "Hx\thistory",
            "I&D\tincision and drainage",
            "I&O\tintake and output",
            "ICS\tintercostal space",
            "ICU\tintensive care unit",
            "ID\tintradermal; infectious disease",
            "IDDM\tinsulin-dependent diabetes mellitus",
            "IG\timmunoglobulin",
            "IHSS\tidiopathic hypertrophic subaortic stenosis",
            "IM\tintramuscular",
            "IMV\tintermittent mandatory ventilation",
            "INF\tintravenous nutrient fluid; infusion",
            "IPPB\tintermittent positive pressure breathing",
            "IRBBB\tincomplete right bundle branch block",
            "IRDM\tinsulin-resistant diabetes mellitus",
            "IT\tintrathecal",
            "ITP\tidiopathic thrombocytopenic purpura",
            "IV\tintravenous",
            "IVC\tinferior vena cava",
            "IVP\tintravenous pyelogram; intravenous push",
            "JODM\tjuvenile-onset diabetes mellitus",
            "JVD\tjugular venous distention",
            "KOR\tkeep open rate",
            "KUB\tkidney, ureter, bladder (X-ray)",
            "KVO\tkeep vein open",
            "L\tliter; left",
            "LAD\tleft anterior descending artery; left axis deviation",
            "LAE\tleft atrial enlargement",
            "LAHB\tleft anterior hemiblock",
            "LAP\tleft atrial pressure",
            "LBBB\tleft bundle branch block",
            "LDH\tlactate dehydrogenase",
            "LE\tlupus erythematosus; lower extremity",
            "LIH\tleft inguinal hernia",
            "LLL\tleft lower lobe",
            "LMP\tlast menstrual period",
            "LNMP\tlast normal menstrual period",
            "LOC\tlevel of consciousness; loss of consciousness",
            "LP\tlumbar puncture",
            "LPN\tlicensed practical nurse",
            "LUL\tleft upper lobe",
            "LUQ\tleft upper quadrant",
            "LV\tleft ventricle",
            "LVEDP\tleft ventricular end-diastolic pressure",
            "LVH\tleft ventricular hypertrophy",
            "MAO\tmonoamine oxidase",
            "MAP\tmean arterial pressure",
            "MAST\tmilitary anti-shock trousers",
            "MBT\tmaternal blood type",
            "MCH\tmean corpuscular hemoglobin",
            "MCHC\tmean corpuscular hemoglobin concentration",
            "MCV\tmean corpuscular volume",
            "MI\tmyocardial infarction",
            "mL\tmilliliter",
            "MLE\tmidline episiotomy",
            "MMEF\tmaximal midexpiratory flow",
            "mmol\tmillimole",
            "MMR\tmeasles, mumps, rubella (vaccine)",
            "MRI\tmagnetic resonance imaging",
            "MRSA\tmethicillin-resistant Staphylococcus aureus",
            "MS\tmultiple sclerosis; morphine sulfate; mitral stenosis",
            "MSSA\tmethicillin-sensitive Staphylococcus aureus",
            "MVA\tmotor vehicle accident",
            "MVI\tmultivitamin infusion",
            "MVV\tmaximum voluntary ventilation",
            "NAD\tno acute distress",
            "NAS\tno added salt",
            "NCV\tnerve conduction velocity",
            "NED\tno evidence of disease",
            "ng\tnanogram",
            "NG\tnasogastric",
            "NIDDM\tnon-insulin-dependent diabetes mellitus",
            "NKA\tno known allergies",
            "NKDA\tno known drug allergies",
            "NMR\tnuclear magnetic resonance",
            "NPO\tnothing by mouth (nil per os)",
            "NRM\tnon-rebreather mask",
            "NSAID\tnon-steroidal anti-inflammatory drug",
            "NSR\tnormal sinus rhythm",
            "NT\tnasotracheal",
            "OB\tobstetrics",
            "OCG\toral cholecystogram",
            "OD\tright eye (oculus dexter); overdose",
            "OM\totitis media",
            "OOB\tout of bed",
            "OOP\tout of plaster",
            "OPV\toral polio vaccine",
            "OR\toperating room",
            "OS\tleft eye (oculus sinister)",
            "OU\tboth eyes (oculus uterque)",
            "P\tpulse",
            "PA\tposteroanterior; pulmonary artery",
            "PAC\tpremature atrial contraction",
            "PAO2\talveolar oxygen partial pressure",
            "PaO2\tarterial oxygen partial pressure",
            "PAP\tpulmonary artery pressure",
            "PAT\tparoxysmal atrial tachycardia",
            "P&PD\tpercussion and postural drainage",
            "PC\tafter meals (post cibum)",
            "PCWP\tpulmonary capillary wedge pressure",
            "PDA\tpatent ductus arteriosus",
            "PDR\tPhysicians' Desk Reference",
            "PE\tpulmonary embolism; physical examination",
            "PEEP\tpositive end-expiratory pressure",
            "PFT\tpulmonary function test",
            "pg\tpicogram",
            "PI\tpresent illness",
            "PKU\tphenylketonuria",
            "PMH\tpast medical history",
            "PMI\tpoint of maximal impulse",
            "PMN\tpolymorphonuclear leukocyte",
            "PND\tparoxysmal nocturnal dyspnea",
            "PO\tby mouth (per os)",
            "POD\tpostoperative day",
            "PP\tpostprandial",
            "PPD\tpurified protein derivative (tuberculin test)",
            "PR\tper rectum",
            "PRBC\tpacked red blood cells",
            "PRN\tas needed (pro re nata)",
            "PS\tpulmonary stenosis",
            "PT\tprothrombin time; physical therapy",
            "Pt\tpatient",
            "PTCA\tpercutaneous transluminal coronary angioplasty",
            "PTH\tparathyroid hormone",
            "PTHC\tpercutaneous transhepatic cholangiogram",
            "PTT\tpartial thromboplastin time",
            "PUD\tpeptic ulcer disease",
            "PVC\tpremature ventricular contraction",
            "PVD\tperipheral vascular disease",
            "q\tevery (quaque)",
            "qd\tevery day",
            "qh\tevery hour",
            "q4h,\tevery 4 hours",
            "qid\tfour times a day",
            "QNS\tquantity not sufficient",
            "qod\tevery other day",
            "Qs/Qt\tshunt fraction",
            "Qt\ttotal cardiac output",
            "R\tright; respiration",
            "RA\trheumatoid arthritis; right atrium",
            "RAD\tright axis deviation",
            "RAE\tright atrial enlargement",
            "RAP\tright atrial pressure",
            "RBBB\tright bundle branch block",
            "RBC\tred blood cell",
            "RBP\tretinol-binding protein",
            "RDA\trecommended dietary allowance",
            "RDW\tred cell distribution width",
            "RIA\tradioimmunoassay",
            "RIH\tright inguinal hernia",
            "RLL\tright lower lobe",
            "RLQ\tright lower quadrant",
            "RML\tright middle lobe",
            "RNA\tribonucleic acid",
            "R/O\trule out",
            "ROM\trange of motion",
            "ROS\treview of systems",
            "RPG\tretrograde pyelogram",
            "RRR\tregular rate and rhythm",
            "RT\trespiratory therapy",
            "RTA\trenal tubular acidosis",
            "RTC\treturn to clinic",
            "RU\tresin uptake",
            "RUG\tretrograde urethrogram",
            "RUL\tright upper lobe",
            "RUQ\tright upper quadrant",
            "RV\tright ventricle; residual volume",
            "RVH\tright ventricular hypertrophy",
            "Rx\tprescription; treatment",
            "s\twithout (sine)",
            "SA\tsinoatrial",
            "SAA\tsynthetic amino acids",
            "S&E\tsafety and effectiveness",
            "SBE\tsubacute bacterial endocarditis",
            "SBFT\tsmall bowel follow-through",
            "SBS\tshort bowel syndrome",
            "SCr\tserum creatinine",
            "SEM\tsystolic ejection murmur",
            "SG\tspecific gravity",
            "SGA\tsmall for gestational age",
            "SGGT\tserum gamma-glutamyl transferase",
            "SGOT\tserum glutamic-oxaloacetic transaminase",
            "SGPT\tserum glutamic-pyruvic transaminase",
            "SIADH\tsyndrome of inappropriate antidiuretic hormone",
            "sig\twrite on label (signa)",
            "SIMV\tsynchronized intermittent mandatory ventilation",
            "sl\tsublingual",
            "SLE\tsystemic lupus erythematosus",
            "SMO\tslips made out",
            "SOAP\tsubjective, objective, assessment, plan",
            "SOB\tshortness of breath",
            "SQ\tsubcutaneous",
            "STAT\timmediately (statim)",
            "SVD\tspontaneous vaginal delivery",
            "Sx\tsymptoms",
            "T&C\ttype and crossmatch",
            "TAH\ttotal abdominal hysterectomy",
            "T&H\ttype and hold",
            "TB\ttuberculosis",
            "TBG\tthyroxine-binding globulin",
            "Td\ttetanus-diphtheria (vaccine)",
            "TIA\ttransient ischemic attack",
            "TIBC\ttotal iron-binding capacity",
            "tid\tthree times a day",
            "TIG\ttetanus immune globulin",
            "TKO\tto keep open",
            "TLC\ttotal lung capacity; tender loving care",
            "TMJ\ttemporomandibular joint",
            "TNTC\ttoo numerous to count",
            "TO\ttelephone order",
            "TOPV\ttrivalent oral polio vaccine",
            "TPN\ttotal parenteral nutrition",
            "TSH\tthyroid-stimulating hormone",
            "TT\tthrombin time",
            "TTP\tthrombotic thrombocytopenic purpura",
            "TU\ttuberculin unit",
            "TUR\ttransurethral resection",
            "TURBT\ttransurethral resection of bladder tumor",
            "TURP\ttransurethral resection of the prostate",
            "TV\ttidal volume",
            "TVH\ttotal vaginal hysterectomy",
            "tw\ttwice a week",
            "Tx\ttreatment; traction",
            "UA\turinalysis",
            "UAC\tumbilical artery catheter",
            "UAO\tupper airway obstruction",
            "UBD\tuniversal blood donor",
            "UC\tulcerative colitis; urine culture",
            "ud\tas directed (ut dictum)",
            "UFH\tunfractionated heparin",
            "UGI\tupper gastrointestinal (series)",
            "URI\tupper respiratory infection",
            "URQ\tupper right quadrant",
            "US\tultrasound",
            "UTI\turinary tract infection",
            "UUN\turine urea nitrogen",
            "UVA\tultraviolet A",
            "VAD\tvascular access device; ventricular assist device",
            "VC\tvital capacity",
            "VCT\tvenous clotting time",
            "VCUG\tvoiding cystourethrogram",
            "VDRL\tVenereal Disease Research Laboratory (syphilis test)",
            "VMA\tvanillylmandelic acid",
            "VO\tverbal order",
            "V/Q\tventilation/perfusion",
            "VRE\tvancomycin-resistant enterococcus",
            "VSS\tvital signs stable",
            "VT\tventricular tachycardia",
            "VV\tvaricose veins",
            "VW\tvessel wall",
            "VWD\tvon Willebrand disease",
            "VZV\tvaricella-zoster virus",
            "WB\twhole blood",
            "WBC\twhite blood cell",
            "WBR\twhole body radiation",
            "WD\twell developed",
            "WF\twhite female",
            "WIA\twounded in action",
            "WID\twidow",
            "WM\twhite male",
            "WN\twell nourished",
            "WNL\twithin normal limits",
            "WO\twritten order",
            "WOP\twithout pain",
            "W.P.\twhirlpool",
            "WPW\tWolff-Parkinson-White syndrome",
            "W-T-D\twet to dry (dressing)",
            "W/U\tworkup",
            "X2d\ttimes two days",
            "XI\televen",
            "XII\ttwelve",
            "XL\textended release; forty",
            "XM\tcrossmatch",
            "XMM\txeromammography",
            "XOM\textraocular movements",
            "XRT\tradiation therapy",
            "XS\texcess",
            "XULN\ttimes upper limit of normal",
            "YF\tyellow fever",
            "YLC\tyears of life changed",
            "yo\tyears old",
            "YOB\tyear of birth",
            "yr\tyear",
            "ytd\tyear to date",
            "ZDV\tzidovudine",
            "ZE\tZollinger-Ellison (syndrome)",
            "Z-ESR\tzeta erythrocyte sedimentation rate",
            "Zn\tzinc",
            "ZnO\tzinc oxide",
            "ZSB\tzero stools since birth"
    };
	 /**
	  * Group names offered by the t1 picker in mode 17. The picked index becomes pos1, and
	  * convert() has one block of reference ranges for each index from 0 to 12, in this order.
	  */
	 String[] lab_values={"Hematology","Cardiac Markers","General Chemistry","Lipid Panel(adult)",
			 "Urine Values","24 Hour Urine Values","Coagulation","Cerebral Spinal Fluid","Hemodynamic Parameters",
			 "Neurological Values","Arterial Values","Venous Values","Endocrine Values"};
	 /**
	  * One factor per entry of activities, in the same order, read as values[pos3] in mode 10.
	  * convert() multiplies the factor by weight in pounds and by duration in hours, so a factor
	  * of 4.0 with 150 lbs for 0.5 hours gives 300 calories. Adding an activity means adding its
	  * factor at the same index.
	  */
	 double[] values={2.65,3.0,3.71,2.7,1.67,2.0,1.6,3.0,4.26,4.66,
	 				  2.62,2.84,3.65,3.7,
	 				  2.75,2.37,2.0,1.96,1.7,4.6,3.7,0.6,5.35,
	 				  4.88,3.6,4.25,4.91,3.27,2.92,3.62,4.8,5.4,6.3,
	 				  7.5,7.9,0.76,0.6,1.91,3.71,4.09,4.42,
	 				  4.91,0.98,0.76,3.0,10.0,2.56,
	 				  3.0,1.39,
	 				  3.98,1.4,1.75,2.0,2.3,
	 				  2.67,3.1,3.2,2.35,
	 				  3.4,1.6};
	 				 
	 /**
	  * Activity names shown in t5 and listed by actOptions(); the picked index becomes pos3, which
	  * selects the factor at the same index in values. unitOptions() replaces this array with a
	  * two-entry unit list in modes 18 and 19 and rebuilds the full list in mode 10.
	  */
	 String[] activities={"Aerobic Dance (Casual)","Aerobic Dance (Moderate)","Aerobic Dance (Intense)",
			 			"Basketball (Full court)","Basketball (Half court)","Calisthenics","Cycling (5.5 mph, 9 kmph)",
			 			"Cycling (10 mph, 16 kmph)","Cycling (13 mph, 21 kmph)","Cycling (Racing)","Dancing (Casual)",
			 			"Dancing (Moderate)","Dancing (Extreme)","Field Sports (Competitive)","Frisbie","Golf (Carry Clubs)",
			 			"Golf (with Cart)","Gymnastics","Housework","Jump Rope (Fast)","Jump Rope (Slow)","Lying",
			 			"Martial Arts","Racquetball","Rollerblading (Casual)","Rollerblading (Fast)","Rowing Machine (Extreme)",
			 			"Rowing Machine (Moderate)","Running (4 mph, 6.5 kmph)","Running (5 mph, 8 kmph)","Running (6 mph, 9.7 kmph)",
			 			"Running (7 mph, 11.3 kmph)","Running (8 mph, 13 kmph)","Running (10 mph, 16 kmph)","Running (12 mph, 19.3 kmph)",
			 			"Sitting (Office work)","Sitting (Quietly)","Softball","Stair Step (6&quot;, 15.2 cm)","Stair Step (8&quot;, 20.3 cm)",
			 			"Stair Step (10&quot;, 25.4 cm)","Stair Step (12&quot;, 30.5 cm)","Standing (Office work)","Standing (Quietly)",
			 			"Swimming (Casual)","Swimming (Vigorous)","Tennis (Doubles)","Tennis (Singles)",
			 			"Volleyball (Casual)","Volleyball (Vigorous)","Walking (2 mph, 3.2 kmph)","Walking (2.5 mph, 4 kmph)",
			 			"Walking (3 mph, 4.8 kmph)","Walking (3.5 mph, 5.6 kmph)","Walking (4 mph, 6.5 kmph)","Walking (4.5 mph, 7.2 kmph)",
			 			"Weight Training (Intense)", "Weight Training (Normal)","Yardwork (Heavy)","Yardwork (Regular)"};
	 /**
	  * pos starts at 0, which matches the first-entry layout built in onCreate and the pos==0
	  * check in check().
	  * pos picks the calculator mode and decides which hints are set and which fields must be
	  * filled before convert() runs. pos1, pos2 and pos3 hold the index of the last item tapped in
	  * each dialog.
	  * pos is the selected index into units. pos1 indexes measure (shown in t1), pos2 indexes
	  * gender (shown in t2) and pos3 indexes activities (shown in t5).
	  */
	 private int pos=0;
	 /**
	  * Reset to 0 on every mode change. Its meaning follows whatever array measure holds at the
	  * time: unit system, activity level, drop factor, index into a lookup list, or gender in
	  * modes 18 and 19.
	  */
	 private int pos1=0;
	 /**
	  * Follows the gender array, which holds Male and Female, Minutes and Hours, or Kilograms and
	  * Pounds depending on the mode. convert() only ever tests whether it is 0 or 1.
	  */
	 private int pos2=0;
	 /**
	  * Written by both actOptions() and measureOptions(). In mode 10 it indexes values; in mode 18
	  * it picks centimetres (0) or inches (1) for the height.
	  */
	 private int pos3=0;
	 private CharSequence from_unit=units[0];

	 /**
	  * Items for the t1 picker. unitOptions() replaces this array for many modes, so
	  * focalOptions() lists whatever the current mode set, and pos1 is always an index into the
	  * array held here at the moment of picking.
	  */
	 private String[] measure={"Imperial","Metric"};
	 /**
	  * Items for the t2 picker shown by fstopOptions(); the chosen index is stored in pos2.
	  */
	 private String[] gender={"Male","Female"};

    /**
     * The separator between term and meaning is a literal tab character inside each string literal,
     * not spaces. An editor that turns tabs into spaces would leave entries that still compile but no
     * longer split into term and meaning.
     */
    // Medical term table: each entry is a term, a tab, then its meaning
    String[] term_defs={//DEFINITIONS
            "a-	no; not; without",
            "an-	no; not; without",
            "ab-	away from",
            "abdomin/o	abdomen",
            "-ac	pertaining to",
            "acanth/o	spiny; thorny",
            "acar/o	mites",
            "acetabul/o	acetabulum (hip socket)",
            "acous/o	hearing",
            "acoust/o	hearing, sound",
            "acr/o	extremeties; top; extreme point",
            "acromi/o	acromion (extension of shoulder bone)",
            "actin/o	light",
            "acu/o	 sharp; severe; sudden",
            "-acusis	hearing",
            "ad-	toward",
            "-ad	toward",
            "aden/o	gland",
            "adenoid/o	adenoids",
            "adip/o	fat",
            "adren/o	adrenal gland",
            "adrenal/o	adrenal gland",
            "aer/o	air",
            "af-	toward",
            "agglutin/o	clumping; sticking together",
            "-agogue	producer, leader",
            "-agon	to assemble; gather",
            "agora-	marketplace",
            "-agra	excessive pain",
            "-al	pertaining to",
            "alb/o	white",
            "albin/o	white",
            "albumin/o	albumin (protein)",
            "alges/o	sensitivity to pain",
            "-algesia	sensitivity to pain",
            "-algia	pain",
            "all/o	other",
            "alveol/o	alveolus; air sac; small sac",
            "ambi-	around, on both sides, about",
            "ambly/o	dim; dul",
            "amphi-	around, on both sides",
            "-amine	nitrogen compound",
            "ammon/o	ammonium",
            "amni/o	amnion (ssac surrounding the embryo)",
            "amyl/o	starch",
            "an/o	anus",
            "-an	pertaining to",
            "ana-	up; apart; backward; again; anew",
            "andr/o	male",
            "aneurysm/o	aneurysm (widening of blood vessel)",
            "angi/o	vessel (blood)",
            "anis/o	unequal",
            "ankyl/o	stiff",
            "ante-	before; forward",
            "anter/o	front",
            "anthrac/o	coal",
            "anthr/o	antrum of the stomach",
            "anti-	against",
            "anxi/o	uneasy; anxious",
            "aort/o	aorta (largest artery)",
            "-apheresis	removal",
            "aphth/o	ulcer",
            "apo-	off; away",
            "aponeur/o	aponeurosis (type of tendon)",
            "append/o	appendix",
            "appendic/o	appendix",
            "aque/o	water",
            "-ar	pertaining to",
            "arachn/o	spider",
            "-arche	beginning",
            "arsenic/o	arsenic",
            "arter/o	artery",
            "arteri/o	artery",
            "arteriol/o	arteriole (small artery)",
            "arthr/o	joint",
            "-arthria	articulate (speak distinctly)",
            "articul/o	joint",
            "-artresia	closure, occlusion",
            "atreto-	closed, lacking an opening",
            "-ary	pertaining to",
            "asbest/o	asbestos",
            "-ase	enzyme",
            "aspir/o	removal",
            "-assay	to examine, analyze",
            "-asthenia	lack of strength",
            "astr/o	star, star-shaped",
            "aque/o	water",
            "atel/o	incomplete",
            "ather/o	plaque (fatty substance)",
            "-ation	process; condition",
            "atri/o	atrium (upper heart chamber)",
            "atmo-	steam, vapor",
            "audi/o	hearing",
            "audit/o	hearing",
            "aur/o	ear",
            "auricul/o	ear",
            "auscult/o	to listen",
            "aut/o	self; own",
            "aut-	self; own",
            "auto-	self; own",
            "aux/o	growth, acceleration",
            "axill/o	armpit",
            "axi/o	axis",
            "azot/o	urea; nitrogen",
            "bacill/o	bacilli (bacteria)",
            "bacteri/o	bacteria",
            "balan/o	glans penis",
            "bar/o	pressure; weight",
            "bartholin/o	Bartholin glands",
            "bary-	weight, pressure",
            "-basia	walking",
            "bas/o	base; opposite of acid",
            "batho-, bathy-	deep, depth",
            "bi-	two",
            "bi/o	life",
            "bil/i	bile; gall",
            "bilirubin/o	bilirubin",
            "-blast	embryonic; immature cell",
            "-blastoma	immature tumor (cells)",
            "blenn/o	mucus",
            "blephar/o	eyelid",
            "bol/o	cast; throw",
            "-boulia	will",
            "brachi/o	arm",
            "brachy-	short",
            "brady-	slow",
            "brom/o	bromine-containing compound, odor",
            "bronch/o	bronchial tube",
            "bronchi/o	bronchial tube",
            "bronchiol/o	bronchiole",
            "bucc/o	cheek",
            "bunion/o	bunion",
            "burs/o	bursa (sac of fluid near joints)",
            "byssin/o	cotton dust",
            "cac/o	bad",
            "calc/o	calcium",
            "calcane/o	calcaneus (heel bone)",
            "calci/o	calcium",
            "calcul/o, -calculia	to compute",
            "cali/o	calyx",
            "calic/o	calyx",
            "calor/i	heat",
            "campt/o	bent",
            "capillar/o	capillary (tiniest blood vessel)",
            "capn/o	carbon dioxide",
            "-capnia	carbon dioxide",
            "caps/o, capsul/o	capsule, container",
            "carcin/o	cancerous; cancer",
            "cari/o	caries, rottenness",
            "cardi/o	heart",
            "carp/o	wrist bones (carpals)",
            "cata-	down",
            "-cataphasia	affirmation",
            "cathar/o, cathart/o	cleansing, purging",
            "-cathisia, -kathisia	sitting",
            "caud/o	tail; lower part of body",
            "caus/o	burn; burning",
            "cauter/o	heat; burn",
            "cav/o, cavit/o	hollow, cavity",
            "cec/o	cecum (first part of colon)",
            "-cele	hernia",
            "celi/o	belly; abdomen",
            "-centesis	surgical puncture to remove fluid",
            "centr/o	center",
            "cephal/o	head",
            "cerebell/o	cerebellum (posterior part of the brain)",
            "cerebr/o	cerebrum (largest part of the brain)",
            "cerumin/o	cerumen",
            "cervic/o	neck; cervix (neck of uterus)",
            "-chalasia	relaxation",
            "-chalasis	relaxation",
            "cheil/o	lip",
            "chem/o	drug; chemical",
            "-chezia	defacation; elimination of wastes",
            "chir/o	hand",
            "chlor/o	green",
            "chlorhydr/o	hydrochloric acid",
            "chol/e	bile; gall",
            "cholangi/o	bile; vessel",
            "cholecyst/o	gallbladder",
            "choledoch/o	common bile duct",
            "cholesterol/o	cholesterol",
            "chondr/o	cartilage",
            "chore/o	dance",
            "chori/o	chorion (outermost membrane of the fetus)",
            "chorion/o	chorion",
            "choroid/o	choroid layer of eye",
            "-chroia	skin coloration",
            "chrom/o	color",
            "chron/o	time",
            "chrys/o	gold",
            "chyl/o	chyle",
            "chym/o	to pour",
            "cib/o	meal",
            "-cide	killing", "-cidal	pertaining to killing",
            "cine/o	movement",
            "circum-	around",
            "cirrh/o	orange-yellow",
            "cis/o	to cut",
            "-clasis	to break",
            "-clast	to break",
            "claustr/o	enclosed space",
            "clavicul/o	clavicle (collar bone)",
            "cleid/o	clavicle",
            "clin/o	to slope, bend",
            "-clysis	irragation; washing",
            "coagul/o	coagulation (clotting)",
            "-coccus	berry-shaped bacterium",
            "coccyg/o	coccyx (tail bone)",
            "cochle/o	cochlea (inner part of ear)",
            "-coimesis	sleeping",
            "col/o	colon (large intestine)",
            "coll/a	glue",
            "colon/o	colon (large intestine)",
            "colp/o	vagina",
            "comat/o	deep sleep",
            "comi/o	to care for",
            "-coma	deep sleep",
            "con-	together; with",
            "coni/o	dust",
            "conjunctiv/o	conjuctiva (lines of eyelids)",
            "consci/o	awareness, aware",
            "constrict/o	narrowing, binding",
            "-constriction	narrowing",
            "contra-	against; opposite",
            "contus/o	to bruise",
            "cor/o	pupil",
            "core/o	pupil",
            "corne/o	cornea",
            "coron/o	heart",
            "corpor/o	body",
            "cortic/o	cortex, outer region",
            "cost/o	rib",
            "cox/o	hip",
            "crani/o	skull",
            "cras/o	mixture; temperament",
            "crin/o	secrete",
            "-crine	to secrete; separate",
            "-crit	to separtate",
            "critic/o	crisis, dangerous",
            "cry/o	cold",
            "crypt/o	hidden",
            "cubit/o	elbow, forearm",
            "culd/o	cul-de-sac",
            "cupr/o	copper",
            "-cusis	hearing",
            "cutane/o	skin",
            "cyan/o	blue",
            "cycl/o	ciliary body of eye; cycle; circle",
            "-cyesis	pregnancy",
            "cyst/o	urinary bladder; cyst; sac of fluid",
            "cyt/o	cell",
            "-cyte	cell",
            "-cytosis	condition of cells; slight increase in numbers",
            "dacry/o	tear",
            "dacryoaden/o	tear gland",
            "dacryocyst/o	tear sac; lacriman sac",
            "dactyl/o	fingers; toes",
            "de-	lack of; down; less; removal of",
            "dem/o	people",
            "dent/i	tooth",
            "derm/o	skin",
            "-derma	skin",
            "dermat/o	skin",
            "desicc/o	drying",
            "-desis	to bind; tie together",
            "dextr/o	right",
            "dia-	complete; through",
            "diaphor/o	sweat",
            "-dilation	widening; stretching; expanding",
            "dilat/o	to enlarge, expand",
            "dipl/o	double",
            "dips/o	thirst",
            "dis-	apart, to separate",
            "dist/o	far; distant",
            "dolich/o	long",
            "dolor/o	pain",
            "dors/o	back (of body)",
            "dorsi-	back",
            "-dote	to give",
            "-drome	to run",
            "duct/o	to lead; carry",
            "duoden/o	duodenum",
            "dur/o	dura mater",
            "dynam/o	power, strength",
            "-dynia	pain",
            "dys-	bad: painful: difficult: abnormal",
            "-eal	pertaining to",
            "ec-	out; outside",
            "echin/o	spiny, prickly",
            "echo-	reflected sound",
            "-ectasia	dilation; dilatation; widening",
            "-ectasis	dilation; dilatation; widening",
            "ecto-	out; outside",
            "ectro/o	congenital absence",
            "-ectomy	removal; excision; resection",
            "-edema	swelling",
            "eight	octa-, octi-",
            "-elasma	flat plate",
            "electr/o	electricity",
            "ele/o	oil",
            "em-	in",
            "-ema	condition",
            "embolo/o	embolus",
            "embry/o	embryo",
            "-emesis	vomiting",
            "-emia	blood condition",
            "-emic	pertaining to blood condition",
            "emmetr/o	in due measure",
            "-emphraxis	stoppage, obstruction",
            "en-	in; within",
            "enanti/o	opposite, opposed",
            "encephal/o	brain",
            "end-	in; within",
            "endo-	in; within",
            "enter/o	intestines (usually small intestine)",
            "eosin/o	red; rosy; dawn-colored",
            "epi-	above; upon; on",
            "epididym/o	epididymis",
            "epiglott/o	epiglottis",
            "episi/o	vulva",
            "epitheli/o	skin; epithelium",
            "equi-	equality, equal",
            "equin/o	horse",
            "-er	one who",
            "erg/o	work",
            "erethism/o	irritation",
            "erythem/o	flushed; redness",
            "erythr/o	red",
            "eschar/o	scab",
            "-esis	action; condition; state of",
            "eso-	inward",
            "esophag/o	esophagus",
            "esthes/o	nervous sensation",
            "esthesi/o	nervous sensation",
            "-esthesia	nervous sensation",
            "estr/o	female",
            "ethm/o	sieve",
            "eti/o	cause",
            "eu-	good; normal",
            "-eurysm	widening",
            "ex-	out; away from",
            "exanthemat/o	rash",
            "exo-	out; away from",
            "extra-	outside",
            "faci/o	face",
            "-facient	to cause, make happen",
            "fasci/o	fascia (membrane supporting muscles)",
            "febr/i	fever",
            "femor/o	femur (thigh bone)",
            "-ferent	to carry",
            "ferr/i, ferr/o	iron",
            "fet/o	fetus",
            "fibr/o	fiber",
            "fibros/o	fibrous connective tissue", "fibul/o	fibula",
            "-fication	process of making",
            "-fida	split",
            "fil/i, fil/o, filament/o	threat, threadlike",
            "five	pent-, penta-, quinque-",
            "flav/o	yellow",
            "flex/o	to bend",
            "fluor/o	luminous",
            "follicul/o	follicle; small sac",
            "fore-	before, in front",
            "-form	resembling; in the shape of",
            "four	quadri, tetra-",
            "fovea/o	small pit or depression",
            "frig/o, frigid/o	cold",
            "funct/o	performance",
            "fung/i	fungus; mushroom (organism lacking chlorophyll)",
            "furc/o	forking; branching",
            "fusc/o	dark brown",
            "-fusion	to pour; to come together",
            "galact/o	milk",
            "ganglion/o	ganglion; collection of nerve cell bodies",
            "gastr/o	stomach",
            "gel/o	to freeze, congeal",
            "gemell/o	twins",
            "-gen	substance that produces",
            "-genesis	producing; forming",
            "-genic	produced by or in",
            "geni/o	chin",
            "genit/o	reproduction",
            "ge/o	earth, soil",
            "ger/o	old age",
            "geront/o	old age",
            "gest/o	pregnancy",
            "gester/o	pregnancy",
            "gigant/o	huge",
            "gingiv/o	gum",
            "glauc/o	gray",
            "gli/o	glial cells; neuroglial cells",
            "-globin	protein",
            "-globulin	protein",
            "glomerul/o	glomerulus",
            "gloss/o	tongue",
            "gluc/o	glucose; sugar",
            "glyc/o	glucose; sugar",
            "glycogen/o	glycogen; animal starch",
            "glycos/o	glucose; sugar",
            "gnath/o	jaw",
            "gnos/o	knowledge",
            "gon/o	seed",
            "gonad/o	sex glands",
            "goni/o	angle",
            "-grade	to go",
            "-gram	record",
            "granul/o	granule(s)",
            "-graph	instrument for recording",
            "graph/o	writing",
            "-graphy	process of recording",
            "gravid/o	pregnancy",
            "-gravida	pregnant woman",
            "gynec/o	woman; female",
            "gyr/o	circle, spiral",
            "half	demi, hemi, semi",
            "hallucin/o	hallucination",
            "hapl/o	simple, single",
            "helc/o	ulcer",
            "heli/o	sun",
            "-helminth	worm",
            "hem/o	blood",
            "hemat/o	blood",
            "hemi-	half",
            "hemoglobin/o	hemoglobin",
            "hepat/o	liver",
            "heredo-	heredity",
            "herni/o	hernia",
            "-hexia	habit",
            "hidr/o	sweat",
            "hirsut/o	hairy",
            "hirund/i	leech",
            "hist/o	tissue",
            "histi/o	tissue",
            "holo-	entire, complete",
            "home/o	sameness; unchanging; constant",
            "hormon/o	hormone",
            "hymen/o	hymen",
            "humer/o	humerous",
            "hydr/o	water",
            "hygr/o	moisture",
            "hyper-	above; excessive",
            "hypn/o	sleep",
            "hypo-	deficient; below; under; less than normal",
            "hypophys/o	pituitary gland",
            "hypothalam/o	hypothalamus",
            "hypsi-	high",
            "hyster/o	uterus; womb",
            "-ia	condition",
            "-iac	pertaining to",
            "-iasis	abnormal condition",
            "iatr/o	physician; treatment",
            "-ic	pertaining to",
            "-ical	pertaining to",
            "ichthy/o	dry; scaly",
            "-ician	specialist",
            "-icle	small",
            "ide/o	idea, mental images",
            "idi/o	unknown; individual; distinct",
            "ile/o	ileum",
            "ili/o	ilium",
            "immun/o	immune; protection; safe",
            "in-	in; into; not",
            "-in	a substance, chemical, chemical compound",
            "-ine	a substance, chemical, chemical compound",
            "-ine	pertaining to",
            "infra-	below; inferior to; beneath",
            "inguin/o	groin",
            "insulin/o	insulin (pancreatic hormone)",
            "inter-	between",
            "intra-	within; into",
            "iod/o	iodine",
            "ion/o	ion; to wander",
            "-ion	process",
            "-ior	pertaining to",
            "ipsi-	same",
            "ir-	in",
            "ir/o	iris (colored portion of eye)",
            "irid/o	iris (colored portion of eye)",
            "is/o	same; equal",
            "isch/o	to hold back; back",
            "ischi/o	ischium (part of hip bone)",
            "-ism	process; condition",
            "-ist	specialist",
            "ithy-	erect, straight",
            "-itis	inflammation",
            "-ium	structure; tissue",
            "ixod/i	ticks",
            "juxta-	near",
            "jaund/o	yellow",
            "jejun/o	jejunum",
            "kal/i	potassium",
            "kary/o	nucleus",
            "kel/o	tumor, fibrous growth",
            "kerat/o	cornea; hard, horny tissue",
            "keraun/o	lightning",
            "kern-	nucleus (collection of nerve cells in the brain)",
            "ket/o	ketones; acetones",
            "keton/o	ketones; acetones",
            "kines/o	movement",
            "kinesi/o	movement",
            "-kinesis	movement",
            "klept/o	to steal",
            "koil/o	hollow, concave, depressed",
            "kraur/o	dry",
            "kym/o	waves",
            "kyph/o	humpback",
            "-labile	unstable, perishable",
            "labi/o	lip",
            "lacrim/o	tear; tear duct; lacrimal duct",
            "lact/o	milk",
            "lal/o, -lalia	speech, babble",
            "lamin/o	lamina",
            "lampr/o	clear",
            "lapar/o	abdominal wall; abdomen",
            "-lapse	to slide, fall, sag",
            "laryng/o	larynx (voice box)",
            "later/o	side",
            "lecith/o	yolk, ovum",
            "lei/o	smooth",
            "leiomy/o	smooth (visceral) muscle",
            "-lemma	sheath; covering",
            "lepid/o	plakes, scales",
            "lepr/o	leprosy",
            "-lepsy	seizure",
            "lept/o	thin, slender",
            "-leptic	to seize, take hold of",
            "leth/o	death",
            "leuk/o	white",
            "levo-	left",
            "lex/o	word; phrase",
            "-lexia	word; phrase",
            "lien/o	spleen",
            "ligament/o	ligament",
            "ligat/o	binding, tying",
            "lim/o	hunger",
            "lingu/o	tongue",
            "lip/o	fat; lipid",
            "-lipsis	omit, fail",
            "-listhesis	condition of stones",
            "lith/o	stone, calculus",
            "-lithotomy	incision (for removal) of a stone",
            "lob/o	lobe",
            "logad/o	whites of the eyes",
            "-logist	specialist",
            "log/o	study",
            "-logy	study (process of)",
            "loph/o	ridge",
            "lord/o	curve; swayback",
            "lox/o	oblique, slanting",
            "-lucent	to shine",
            "lumb/o	lower back; loin",
            "lumin/o	light",
            "lute/o	yellow",
            "lux/o	to slide",
            "lymph/o	lymph",
            "ly/o	to dissolve, loosen",
            "lymphaden/o	limph gland (node)",
            "lymphangi/o	lymph vessel",
            "-lysis	breakdown; separation; destruction; loosening",
            "-lytic	to reduce, destroy, separate; breakdown",
            "macro-	large",
            "mal-	bad",
            "-malacia	softening",
            "malleol/o	malleolus",
            "mamm/o	breast",
            "mandibul/o	mandible (lower jaw bone)",
            "-mania	obsessive preoccupation",
            "-masesis	mastication, chewing",
            "mast/o	breast",
            "mastoid/o	mastoid process (behind the ear)",
            "maxill/o	maxilla (upper jaw bone)",
            "meat/o	meatus (opening)",
            "medi/o	middle",
            "medic/o	to heal, healing",
            "mediastin/o	mediastinum",
            "medi/o	middle",
            "medull/o	medulla (inner section); middle; soft, marrow",
            "mega-	large",
            "-megaly	enlargement",
            "melan/o	black",
            "mel/o	limb, limbs",
            "men/o	menses; menstruation",
            "mening/o	meninges (membranes covering the spinal cord & brain)",
            "meningi/o	meninges",
            "ment/o	mind; chin",
            "mer/o	part",
            "meso-	middle",
            "meta-	change; beyond",
            "metacarp/o	metacarpals (hand bones)",
            "metatars/o	metatarsals (foot bones)",
            "-meter	measure",
            "method/o	procedure, technique",
            "metr/o	uterus (womb); measure",
            "metri/o	uterus (womb)",
            "-metry	process of measuring",
            "mi/o	smaller; less",
            "micro-	small",
            "-mimesis	imitation, simulation",
            "-mimetic	mimic; copy",
            "-mission	to send",
            "-mnesia	memory",
            "mogi-	difficult",
            "mon/o	one; single",
            "morph/o	shape; form",
            "mort/o	death",
            "-mortem	death",
            "-motor	movement",
            "muc/o	mucus",
            "mucos/o	mucous membrane (mucosa)",
            "multi-	many",
            "muscul/o	muscle",
            "mut/a	genetic change",
            "mutagen/o	causing genetic change",
            "my/o	muscle",
            "myc/o	fungus",
            "mydr/o	wide",
            "myel/o	spinal cord; bone marrow",
            "myocardi/o	myocardium (heart muscle)",
            "myom/o	muscle tumor",
            "myos/o	muscle",
            "myring/o	tympanic membrane (eardrum)",
            "myx/o	mucus",
            "narc/o	numbness; stupor; sleep",
            "nas/o	nose",
            "nat/i	birth",
            "natr/o	sodium",
            "necr/o	death",
            "nect/o	to bind, tie, connect",
            "neo-	new",
            "nephr/o	kidney",
            "neur/o	nerve",
            "neutr/o	neither; neutral; neutrophil",
            "nid/o	nest",
            "nine	noni-",
            "noci-	to cause harm, injury or pain",
            "noct/o	night",
            "nod/o	knot",
            "-noia	mind, will",
            "nom/o	custom, law",
            "nomen-	name",
            "norm/o	rule; order",
            "nos/o	disease",
            "nucle/o	nucleus",
            "nulli-	none",
            "nutri/o, nutrit/o	to nourish",
            "nyct/o	night",
            "obstetr/o	pregnancy; birth",
            "ocul/o	eye",
            "odont/o	tooth",
            "odyn/o	pain",
            "-oid	resembling; derived from",
            "-ole	little; small",
            "ole/o	oil",
            "olecran/o	olecranon (elbow)",
            "olig/o	scanty",
            "om/o	shoulder",
            "-oma	tumor; mass; fluid collection",
            "omphal/o	umbilicus (navel)",
            "onc/o	tumor",
            "-one	hormone",
            "one	mono, uni",
            "one and a half	bi, di",
            "onych/o	nail (of fingers or toes)",
            "o/o	egg",
            "oophor/o	ovary",
            "-opaque	obscure",
            "ophry/o	eyebrow",
            "ophthalm/o	eye",
            "-opia	vision condition",
            "opisth/o	backward, behind",
            "-opsia	vision condition",
            "-opsy	view of",
            "opt/o	eye; vision",
            "optic/o	eye; vision",
            "-or	one who",
            "or/o	mouth",
            "orch/o	testis",
            "orchi/o	testis",
            "orchid/o	testis",
            "-orexia	appetite",
            "organ/o	organ",
            "orth/o	straight",
            "osche/o	scrotum",
            "-ose	full of; pertaining to; sugar",
            "-osis	condition, usually abnormal",
            "-osmia	smell",
            "osphresi/o	sense of smell",
            "ossicul/o	ossicle (small bone)",
            "oste/o	bone",
            "-ostosis	condition of bone",
            "ot/o	ear",
            "-otia	ear condition",
            "-ous	pertaining to",
            "ov/o	egg",
            "ovari/o	ovary",
            "ovul/o	egg",
            "ox/o	oxygen",
            "-oxia	oxygen",
            "oxy-	swift; sharpp; acid",
            "oxysm/o	sudden",
            "pachy-	heavy; thick",
            "-pagus	conjoined twins",
            "palat/o	palate (roof of mouth)",
            "pale/o	old",
            "pali-	recurrence, repetition",
            "palliat/o	to soothe, relieve",
            "palpebr/o	eyelid",
            "palp/o, palpat/o	to touch gently",
            "palpit/o	flutter, throbbing",
            "pan-	all",
            "pancreat/o	pancreas",
            "pant/o	all, whole",
            "papill/o	nipple-like; optic disc",
            "papul/o	papule, pimple",
            "par-	other than; abnormal",
            "para-	near; beside; abnormal; apart from; along the side of",
            "-para	to bear, bring forth (live births)",
            "-parous	to bear, bring forth",
            "parasit/o	parasite",
            "parathyroid/o	parathyroid glands",
            "-paresis	weakness",
            "-pareunia	sexual intercourse",
            "-partum	birth; labor",
            "patell/a	patella",
            "patell/o	patela",
            "path/o	disease",
            "-pathy	disease; emotion",
            "pector/o	chest",
            "pedicul/o	louse",
            "ped/o	child; foot",
            "pelv/i	pelvis; hip region",
            "pelv/o	pelvis; hip region",
            "pend/o	to hang",
            "-penia	deficiency",
            "-pepsia	digestion",
            "per-	through",
            "percuss/o	to tap",
            "peri-	surrounding",
            "perine/o	perineum",
            "peritone/o	peritoneum",
            "per/o	deformed, maimed",
            "perone/o	fibula",
            "perspir/o	breathe through",
            "petr/o	stone, petrous region of temporal bone",
            "-pexy	fixation; to put in place",
            "phac/o	lens of eye",
            "phag/o	eat; swallow",
            "-phage	eat; swallow",
            "-phagia	eating; swallowing",
            "phak/o	lens of eye",
            "phalang/o	phalanges (of fingers and toes)",
            "phall/o	penis",
            "phaner/o	visible, apparent",
            "pharmac/o	drug",
            "pharmaceut/o	drug",
            "pharyng/o	throat (pharynx)",
            "phas/o	speech",
            "-phasia	speech",
            "phe/o",
            "dusky; dark",
            "",
            "-pheresis	removal",
            "phil/o	like; love; attraction to",
            "-phil	attraction for",
            "-philia	attraction for",
            "phim/o	muzzle",
            "phleb/o	vein",
            "phob/o	fear",
            "-phobia	fear",
            "phon/o	voice; sound",
            "-phonia	voice; sound",
            "-phor/o	to bear",
            "-phoresis	carrying; transmission",
            "-phoria	to bear, carry; feeling (mental state)",
            "phosphat/o	phosphate",
            "phot/o	light",
            "phren/o	diaphragm; mind",
            "-phthisis	wasting away",
            "-phylaxis	protection",
            "phyl/o	race, species, type",
            "physi/o	nature; function",
            "physic/o	physical, natural",
            "-physis	to grow",
            "phys/o	air, gas",
            "phyt/o	plant",
            "-phyte	plant",
            "picr/o	bitter",
            "pies/i, -piesis	pressure",
            "pil/o	hair",
            "pimel/o	fat, fatty",
            "pineal/o	pineal gland",
            "pin/o	to drink",
            "pituitar/o	pituitary gland",
            "-plakia	plaque",
            "plan/o	flat, level, wandering",
            "plant/o	sole of the foot",
            "plas/o	development; formation",
            "-plasia	development; formation",
            "-plasm	formation; structure",
            "-plastic	pertaining to formation",
            "-plasty	surgical repair",
            "platy-	broad, flat",
            "ple/o	more; many",
            "-plegia	paralysis; palsy",
            "-plegic	paralysis; palsy",
            "pleur/o	pleura",
            "plex/o	plexus; network (of nerves)",
            "-pnea	breathing",
            "pneum/o	lung; air; gas",
            "pneumon/o	lung; air; gas",
            "pod/o	foot",
            "-poiesis	formation",
            "-poietin	substance that forms",
            "poikil/o	varied; irregular",
            "pol/o	extreme",
            "polio-	gray matter (of brain or spinal cord)",
            "poly-	many; much",
            "polyp/o	polyp; small growth",
            "pont/o	pons ( a part of the brain)",
            "por/o, -pore	opening, passageway",
            "-porosis	condition of pores (spaces)",
            "-posia	drinking",
            "posit/o	arrangement, place",
            "post-	after; behind",
            "poster/o	back (of body); behind",
            "-prandial	meal",
            "-praxia	action",
            "pre-	before; in front of",
            "presby/o	old age",
            "primi-	first",
            "pro-	before; forward",
            "proct/o	anus and rectum",
            "pros-	before; forward",
            "pros/o	forward, anterior",
            "prosop/o	face",
            "prostat/o	prostate gland",
            "prot/o	first",
            "prote/o	protein",
            "proxim/o	near",
            "prurit/o	itching",
            "psamm/o	sand, sand-like material",
            "pseudo-	false",
            "psor/o	itching",
            "psych/o	mind",
            "psychr/o	cold",
            "-pterygium	abnormality of the conjunctiva",
            "-ptosis	droop; sag; prolapse; protrude",
            "ptyal/o	saliva",
            "-ptysis	spitting",
            "pub/o	pubis (anterior part of hip bone)",
            "pulmon/o	lung",
            "puls/o, pulsat/o	to beat, beating",
            "-puncture	to pierce a surface",
            "pupill/o	pupil (dark center of eye)",
            "purpur/i	purple",
            "purul/o	pus",
            "py/o	pus",
            "pycn/o	thick, dense",
            "pyel/o	renal pelvis",
            "pyl/e	portal vein",
            "pylor/o	pylorus; pyloric sphincter",
            "pyr/o	fever; fire",
            "pyret/o	fever",
            "pyrex/o	fever",
            "quadri-	four, square",
            "qual-	quality, characteristic",
            "quant-	how much",
            "quasi-	 to some degree, as if",
            "quart-	 fourth, four",
            "quer-	to seek, search",
            "quercin	oak",
            "quint-	fifth, five",
            "quota-	how many",
            "rachi/o	spinal column; vertebrae",
            "radi/o	x-rays; radioactivity; radius (lateral lower arm bone)",
            "radicul/o	nerve root",
            "re-	back; again; backward",
            "-receptor, -ceptor	receiver",
            "rect/o	rectum",
            "ren/o	kidney",
            "respir/o	breath",
            "resuscit/o	to revive",
            "reticul/o	network",
            "retin/o	retina",
            "retro-	behind; back; backward",
            "rhabd/o	rod",
            "rhabdomy/o	striated (skeletal) muscle",
            "rhe/o	flow, current, stream",
            "rheumat/o	watery flow",
            "rhin/o	nose",
            "rhiz/o	root",
            "rhod/o	red, rosy",
            "rhytid/o	wrinkle",
            "roentgen/o	x-rays",
            "rose/o	rosy",
            "rot/o, rotat/o	turn, revolve",
            "-rrhage	bursting forth (of blood)",
            "-rrhagia	bursting forth (of blood)",
            "-rrhaphy	suture",
            "-rrhea	flow; discharge",
            "-rrhexis	rupture",
            "rhythm/o	rhythm",
            "rubr/o, rubr/i	red",
            "sacchar/o	sugar",
            "sacr/o	sacrum",
            "salping/o	fallopian tube; auditory (eustachian) tube",
            "-salpinx	fallopian tube; oviduct",
            "sangu/i	blood",
            "sanit/a	health",
            "sapr/o	rotten, decay",
            "sarc/o	flesh (connective tissue)",
            "scapul/o	scapula; shoulder blade",
            "-schisis	to split",
            "schist/o	split, cleft",
            "schiz/o	split",
            "sinistr/o	left",
            "scint/i	spark",
            "scirrh/o	hard",
            "scler/o	sclera (white of eye)",
            "-sclerosis	hardening",
            "scolec/o	worm",
            "scoli/o	crooked; bent",
            "-scope	instrument for visual examination",
            "-scopy	visual examination",
            "scot/o	darkness",
            "seb/o	sebum",
            "sebace/o	sebum",
            "sect/o	to cut",
            "semi-	half",
            "semin/i	semen; seed",
            "-sepsis	putrefaction",
            "seps/o	infection",
            "sept/o	partition",
            "ser/o	serum, serous",
            "seven	hepta-, sept-, septi-",
            "sial/o	saliva",
            "sialaden/o	salivary gland",
            "sider/o	iron",
            "sigmoid/o	sigmoid colon",
            "silic/o	glass",
            "sinus/o	sinus",
            "-sis	state of; condition",
            "sit/o	food",
            "six	hex-, hexa-, sex-",
            "skelet/o	skeleton",
            "-sol	solution",
            "somat/o	body",
            "-some	body",
            "somn/o	sleep",
            "-somnia	sleep",
            "son/o	sound",
            "-spadia	to tear; cut",
            "span/o	scanty, scarce",
            "-spasm	sudden contraction of muscles",
            "spectr/o	image, spectrum",
            "sperm/o	spermatozoa; sperm cells",
            "spermat/o	spermatozoa; sperm cells",
            "sphen/o	wedge; sphenoid bone",
            "spher/o	globe-shaped; round",
            "sphygm/o	pulse",
            "-sphyxia	pulse",
            "splanchn/o	viscera (internal organs)",
            "spin/o	spine (backbone)",
            "spir/o	to breathe",
            "splen/o	spleen",
            "spondyl/o	vertebra (backbone)",
            "squam/o	scale",
            "-stalsis	contraction",
            "staped/o	stapes (middle ear bone)",
            "staphyl/o	clusters; uvula",
            "-stabile	stable, fixed",
            "-stalsis	contraction",
            "staped/o	stapes",
            "-stasis	to stop; control; place",
            "-stat	device/instrument for keeping something stationary",
            "-static	pertaining to stopping; controlling",
            "steat/o	fat; sebum",
            "sten/o	narrowed, constricted",
            "-stenosis	tightening; stricture",
            "ster/o	solid structure; steroid",
            "stere/o	solid; three-dimensional",
            "stern/o	sternum (breastbone)",
            "steth/o	chest",
            "-sthenia	strength",
            "stich/o	rows",
            "stigmat/o	mark, point",
            "-stitial	to set; pertaining to standing or positioned",
            "stomat/o	mouth",
            "-stomia	condition of the mouth",
            "-stomy	new opening (to form a mouth)",
            "strept/o	twisted chains",
            "-stroma	supporting tissue of an organ",
            "styl/o	pole or stake",
            "sub-	under; below",
            "submaxill/o	mandible (lower jaw bone)",
            "succ/o	juice",
            "sud/o	sweat",
            "super-	above, beyond",
            "-suppression	to stop",
            "supra-	above; upper",
            "sym-	together; with",
            "symptom/o	occurrence",
            "syn-	together; with",
            "synaps/o, synapt/o	point of contact, to join",
            "syncop/o	to cut off, cut short; faint",
            "syndesm/o	ligament",
            "synov/o	synovia; synovial membrane; sheath around a tendon",
            "syring/o	tube",
            "system/o	system",
            "systol/o	contraction",
            "tachy-	fast",
            "tal/o	talus",
            "tars/o	tarsus; hindfoot or ankle",
            "tauto-	identical, same",
            "tax/o	order; coordination",
            "techn/o	skill, art",
            "tel/o	complete",
            "tele/o	distant",
            "temp/o, tempor/o	period of time, the temples",
            "ten	deca-",
            "ten/o	tendon",
            "tendin/o	tendon",
            "-tension	pressure",
            "tens/o	stretched, strained",
            "tephr/o	gray (ashen)",
            "terat/o	monster; malformed fetus",
            "test/o	testis",
            "tetan/o	tetanus",
            "tetra-	four",
            "thalam/o	thalamus",
            "thalass/o	sea",
            "thanat/o	death",
            "the/o	put; place",
            "thec/o	sheath",
            "thel/o	nipple",
            "therapeut/o	treatment",
            "-therapy	treatment",
            "therm/o	heat",
            "thorac/o	chest",
            "-thorax	chest; pleural cavity",
            "three	tri-",
            "thromb/o	clot",
            "-tropia	to turn",
            "thym/o	thymus gland",
            "-thymia	mind (condition of)",
            "-thymic	pertaining to mind",
            "thyr/o	thyroid gland; sheild",
            "thyroid/o	thyroid gland",
            "tibi/o	tibia (shin bone)",
            "-tic	pertaining to",
            "toc/o	labor; birth",
            "-tocia	labor; birth (condition of)",
            "-tocin	labor; birth (a substance for)",
            "tom/o	to cut",
            "-tome	instrument to cut",
            "-tomy	process of cutting",
            "ton/o	tension",
            "tone/o	to stretch",
            "tonsill/o	tonsil",
            "top/o	place; position; location",
            "torso	twisted",
            "tox/o	poison",
            "toxic/o	poison",
            "trache/o	trachea (windpipe)",
            "trans-	across; through",
            "traumat/o	trauma, injury, wound",
            "trem/o, tremul/o	shaking, trembling",
            "-tresia	opening",
            "tri-	three",
            "trich/o	hair",
            "trigon/o	trigone (area within the bladder)",
            "tri/o	to sort out, sorting",
            "-tripsy	to crush",
            "troph/o	nourishment; development",
            "-trophy	nourishment; development (condition of)",
            "-tropia	to turn",
            "-tropic	turning",
            "-tropin	stimulate; act on",
            "tub/o	tube",
            "tumesc/o, -tumescence	swelling",
            "tympan/o	tympanic membrane (eardrum); middle ear",
            "-type	classification; picture",
            "typhl/o	cecum, blindness",
            "-ule	little; small",
            "uln/o	ulna (middle lower arm bone)",
            "ul/o	scar, scarring",
            "ultra-	beyond; excess",
            "-um	structure; tissue; thing",
            "umbilic/o	umbilicus (navel)",
            "ungu/o	nail",
            "uni-	one",
            "uran/o	palate",
            "-uresis	urination",
            "ur/o	urine; urinary tract",
            "ureter/o	ureter",
            "urethr/o	urethra",
            "-uria	urination; condition of urine",
            "uric/o	urine condition",
            "urin/o	urine",
            "-us	structure; thing",
            "uter/o	uterus (womb)",
            "uve/o	uvea, vascular layer of eye (iris, choroid, ciliary body)",
            "uvul/o	uvula",
            "vaccin/o	vaccine",
            "vag/o	vagus nerve",
            "vagin/o	vagina",
            "valv/o	valve",
            "valvul/o	valve",
            "varic/o	varicose veins",
            "vas/o	vessel; duct; vas deferens",
            "vascul/o	vessel (blood)",
            "ven/o	vein",
            "ven/i	vein",
            "vener/o	venereal (sexual contact)",
            "ventil/o	to aerate, oxygenate",
            "ventr/o	belly side of body",
            "ventricul/o	ventricle (of heart or brain)",
            "venul/o	venule (small vein)",
            "verm/i	worm",
            "verruc/i	wart",
            "-verse	to turn",
            "-version	to turn",
            "vers/o, -verse	turn, turning",
            "vertebr/o	vertebra (backbone)",
            "vesic/o	urinary bladder",
            "vesicul/o	seminal vesicle",
            "vestibul/o	vestibule of the inner ear",
            "vir/o	virus",
            "viscer/o	internal organs",
            "vit/o	life",
            "vitr/o	vitreous body (of the eye)",
            "vitre/o	glass",
            "viv/o	life",
            "-volemia	blood volume",
            "volv/o, volut/o	to roll",
            "vulv/o	vulva",
            "-ward	 in the direction of",
            "-where	 location  e.g. anywhere",
            "-wise	direction  e.g. clockwise",
            "with-	together, united",

            "xanth/o	yellow",
            "xen/o	stranger, foreigner",
            "xer/o	dry, dryness",
            "xiph/o or xiphi-	sword shaped",
            "xylo-	wood    e.g. xylum",
            "xys-	file, scrape",

            "-y	condition; process",
            "yalos	Glass",
            "ydor	Water",
            "-yne	ending for alkynes",
            "yocto-	prefix: one septillionth part of; the factor 10: yoctosecond",
            "yoeides	U-shaped",
            "-yl	suffix - a monovalent hydrocarbon radical", "e.g. ethyl",
            "-ylene	suffix - A bivalent organic radical",
            "yper	Above",
            "ypo	Under",
            "ypsi	High",
            "ystera	Uterus",

            "zeo-	boil",
            "zinco-	Pertaining to or containing the element zinc",
            "zo/o	animal life",
            "zon-	girdle, belt",
            "zyg/o	union, junction, pair, yoke, tied together",
            "zym/o	enzyme, ferment",
            "-zyme	enzyme"
    };
    /**
     * The terms of term_defs alone (each entry up to its tab), same order, for the picker.
     */
    String[] med_term = new String[term_defs.length];
    {
        // Field initializers and instance initializer blocks run in source order, so term_defs is
        // already filled when this loop runs; moving this block above the term_defs declaration
        // would leave term_defs null here and fail when the activity is constructed.
        for (int i = 0; i < term_defs.length; i++) {
            // split keeps the text before the first tab as the term. An entry with no tab is kept
            // whole as its own term, and convert() still shows the full entry from term_defs at
            // the same index, so both arrays stay aligned.
            med_term[i] = term_defs[i].split("\t")[0];
        }
    }

	 /**
	  * Applies the saved theme, inflates the matching layout, binds every widget, builds the BMR
	  * layout that matches the starting pos of 0, loads this entry's row from the database and
	  * wires the tap handlers. The launching intent must carry the row id as the long extra "id".
	  */
	 @Override
	protected void onCreate(Bundle savedInstanceState){
	    // The file can only be read by this app.
	    SharedPreferences preferences = getSharedPreferences( PREF_FILE_NAME, MODE_PRIVATE);
	    // A missing key reads as false, which keeps the theme declared for the activity and
	    // inflates the plain health layout.
	    Boolean theme_pref=preferences.getBoolean("theme_pref", false);
		if (theme_pref){
			// API level 8 and below get the light theme with a dark action bar; every newer level
			// gets the dark Sherlock theme.
			final int SDK_INT = Build.VERSION.SDK_INT;
			if (SDK_INT <= Build.VERSION_CODES.FROYO) {
				setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			} else {
				setTheme(R.style.Theme_Sherlock);
			}
		}
	    // setTheme above must run before super.onCreate and setContentView, because views inflated
	    // afterwards take their attributes from the theme active at inflation time.
	    super.onCreate(savedInstanceState);
	    // health_dark goes with the dark theme. Both layouts must define every id bound below, or
	    // findViewById returns null and the first call on that widget throws.
	    if (theme_pref){
	    	setContentView(R.layout.health_dark);
	    } else {
	    	setContentView(R.layout.health);
	    }
	    // The action bar title uses a custom typeface span over its full length;
	    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text were inserted at either
	    // end.
	    SpannableString s = new SpannableString("Health");
		s.setSpan(new TypefaceSpan(this, "BebasNeue"), 0, s.length(),
		    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ActionBar actionBar = getSupportActionBar(); 
		actionBar.setTitle(s);
	    
		// Field names do not follow the layout ids (t1 is TextView09, trow3 is TableRow12,
		// edit_years is EditText01), so check the id, not the field name, when changing the
		// layout.
		first_text=(TextView) findViewById(R.id.Question_text);
		first_text.setText("Determine");
		third_text=(TextView) findViewById(R.id.upcoming);
		value_text=(TextView) findViewById(R.id.image_text);
		 unit_text=(TextView) findViewById(R.id.TextView02);
		 text3 =(TextView) findViewById( R.id.TextView05 );	
		 text4 =(TextView) findViewById( R.id.TextView04 );	
		 presText =(TextView) findViewById( R.id.TextView08 );	
		 t1=(TextView) findViewById(R.id.TextView09);
		 t2=(TextView) findViewById(R.id.TextView10);
		 t3=(TextView) findViewById(R.id.TextView11);
		 t5=(TextView) findViewById(R.id.TextView112);
		 text_wrist=(TextView) findViewById(R.id.TextView12);
		 // The pickers start at index 0 of each list, matching the initial values of pos1, pos2
		 // and pos3.
		 t1.setText(measure[pos1]);
		 t2.setText(gender[pos2]);
		 t5.setText(activities[pos3]);
		 precision_text=(TextView) findViewById(R.id.TextView03);
		 text1 =(TextView) findViewById( R.id.TextView01 );	
		 text2=(TextView) findViewById(R.id.TextView06);
		 trow4=(TableRow) findViewById(R.id.TableRow03);
		 trow3=(TableRow) findViewById(R.id.TableRow12);
		 trow2=(TableRow) findViewById(R.id.TableRow02);
		 trow5=(TableRow) findViewById(R.id.TableRow16);
		 trow1=(TableRow) findViewById(R.id.TableRow14);
		 trow21=(TableRow) findViewById(R.id.TableRow21);
		 trow23=(TableRow) findViewById(R.id.TableRow23);
		 precisionrow=(TableRow) findViewById(R.id.TableRow19);
		 placeholder=(TextView) findViewById(R.id.image_placeholder);
		 first_edit=(TextView) findViewById(R.id.TextDate);
		 // Starts on units[0], the BMR mode; the visibility, label and hint calls below build the
		 // same layout as the pos 0 branch of unitOptions(), and a change to one should be copied
		 // to the other.
		 first_edit.setText(units[pos]);
		 results=(EditText) findViewById(R.id.results);
		 edit_days=(EditText) findViewById(R.id.EditText04);
		 edit_weeks=(EditText) findViewById(R.id.EditText03);
		 edit_months =(EditText) findViewById( R.id.EditText02 );	
		 edit_years =(EditText) findViewById( R.id.EditText01 );
		 edit6 =(EditText) findViewById( R.id.EditText06 );
		 edit7 =(EditText) findViewById( R.id.EditText07 );
		 edit5 =(EditText) findViewById( R.id.EditText05 );

		 // Initial layout for the first entry (height, weight, age and gender)
		 text2.setText("Enter the values below:");
		 // A row that is gone takes no space in the table.
		 trow3.setVisibility(View.VISIBLE);
		 trow2.setVisibility(View.VISIBLE);
		 precisionrow.setVisibility(View.GONE);
		 trow5.setVisibility(View.VISIBLE);
		 trow4.setVisibility(View.VISIBLE);
		 t1.setVisibility(View.VISIBLE);
		 t2.setVisibility(View.VISIBLE);
		 t3.setVisibility(View.GONE);
		 trow21.setVisibility(View.GONE);
		 trow23.setVisibility(View.GONE);
		 t5.setVisibility(View.GONE);
		 edit_weeks.setVisibility(View.GONE);
		 edit_days.setVisibility(View.VISIBLE);
		 edit_months.setVisibility(View.VISIBLE);
		 edit_years.setVisibility(View.VISIBLE);
		 precision_text.setText("Preference");
		 unit_text.setText("Gender");
		 text1.setText("Height");
		 text3.setText("Weight");
		 edit_months.setHint("inches");
		 edit_years.setHint("lbs");
		 text4.setText("Age");
		 edit5.setHint("years");
		 // This later call wins over the VISIBLE set a few lines earlier, so edit_days ends
		 // hidden, as in the BMR layout built by unitOptions().
		 edit_days.setVisibility(View.GONE);
		 tlayout=(TableLayout) findViewById(R.id.TableLayout05);

		 // Opens the helper before any read; the same open helper then serves convert() and the
		 // favorite toggle until onDestroy closes it.
		 mDbHelper = new listDB(this);
		 mDbHelper.open();
		 Bundle extras = getIntent().getExtras(); 
		 // getLong returns 0 when the key is absent; if the intent has no extras at all, extras is
		 // null and this line throws.
		 mRowId = extras.getLong("id");
		 Cursor nCursor = mDbHelper.fetchDeck(mRowId);
		 // startManagingCursor hands this cursor to the activity, which deactivates and closes it
		 // along with its own lifecycle, so it is not closed here.
		 startManagingCursor(nCursor);
	 // Loads the favorite flag, the use count and the used column for this row. usenum is raised
	 // from this starting value by each successful convert().
	 isFavorite=nCursor.getLong(nCursor.getColumnIndexOrThrow("fav"));
	 usenum=nCursor.getLong(nCursor.getColumnIndexOrThrow("used_num"));
	 use_name=nCursor.getString(nCursor.getColumnIndexOrThrow("used"));
	 // Tapping the mode name opens the calculator picker, which is the only way pos changes.
	 first_edit.setOnClickListener( new OnClickListener() {
		 public void onClick(View v) {
			 unitOptions();

		 }
	 } );
	 presText.setOnClickListener( new OnClickListener() {
		 public void onClick(View v) {
		 }
	 } );
	 // t1, t2, t3 and t5 each open the picker for the option they display.
	 t1.setOnClickListener( new OnClickListener() {
		
		public void onClick(View v) {
			focalOptions();
			
		}
	} );
	 t2.setOnClickListener( new OnClickListener() {
			
			public void onClick(View v) {
				fstopOptions();
				
			}
		} );
	 t3.setOnClickListener( new OnClickListener() {
			
			public void onClick(View v) {
				measureOptions();
				
			}
		} );
	 t5.setOnClickListener( new OnClickListener() {
			
			public void onClick(View v) {
				actOptions();
				
			}
		} );
	 // The placeholder shown before any result acts as the calculate button. convert() hides it
	 // once a result is shown, and the refresh menu item then offers the same check() call.
	 placeholder.setOnClickListener(new OnClickListener(){
		
		public void onClick(View v) {
			check();

		}
	});

	 
	}
	 /**
	  * Tests that the fields the current mode reads are filled, then calls convert() and hides the
	  * keyboard; a blank field shows a toast and stops there. Each if tests a different pos and
	  * together they cover 0 to 19, so exactly one branch runs per call. Only emptiness is tested
	  * here: text that is not a number is caught later by convert().
	  */
	 private void check(){
		 if (pos==0){
			 // BMR needs height, weight and age, entered in edit_months, edit_years and edit5.
			 if(edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("") || edit5.getText().toString().equals("")){
				 Toast toast= Toast.makeText(this,"One or more required fields is blank", Toast.LENGTH_SHORT);
				 toast.show();
			 } else {
				 convert();
				 // hideSoftInputFromWindow with flags 0 closes the keyboard for the window that
				 // holds first_edit, so the result area is not left under the keyboard.
				 InputMethodManager imm = (InputMethodManager)getSystemService(
					      Context.INPUT_METHOD_SERVICE);
				 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			 }
		 } 
			// The lookup modes read only pos1, so they skip the blank-field test and always reach
			// convert().
			if(pos==15||pos==16||pos==17){
				convert();
				 InputMethodManager imm = (InputMethodManager)getSystemService(
					      Context.INPUT_METHOD_SERVICE);
				 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

			}
			// Body fat requires all five measurements, edit_months through edit7, for either
			// gender, although the male formula reads only weight and waist.
			if(pos==1){
				if(edit7.getText().toString().equals("") || edit6.getText().toString().equals("") || edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("") || edit5.getText().toString().equals("")){
					Toast toast= Toast.makeText(this,"One or more required fields is blank", Toast.LENGTH_SHORT);
					 toast.show();
				 } else {
			convert();
			InputMethodManager imm = (InputMethodManager)getSystemService(
				      Context.INPUT_METHOD_SERVICE);
		 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				 }
			} 
			// These six modes read edit_weeks into cnum2 and edit_months into cnum3: height and
			// weight for BMI and ideal weight, weight and reps, age and resting rate, waist and
			// hip, volume and pump rate.
			if(pos==2||pos==5||pos==6||pos==7||pos==9||pos==13){
				if(edit_months.getText().toString().equals("") || edit_weeks.getText().toString().equals("")){
					Toast toast= Toast.makeText(this,"One or more required fields is blank", Toast.LENGTH_SHORT);
					 toast.show();
				 } else {
			 convert();
			 InputMethodManager imm = (InputMethodManager)getSystemService(
				      Context.INPUT_METHOD_SERVICE);
			 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
			}
			}
			// Caloric intake, max heart rate and water intake each read a single value from
			// edit_weeks.
			if(pos==3||pos==4||pos==8){
				if(edit_weeks.getText().toString().equals("")){
					Toast toast= Toast.makeText(this,"One or more required fields is blank", Toast.LENGTH_SHORT);
					 toast.show();
				 } else {
			 convert();
			 InputMethodManager imm = (InputMethodManager)getSystemService(
				      Context.INPUT_METHOD_SERVICE);
			 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				 }
			}
			// Calories burned (weight and duration) and blood volume (weight and height) read
			// edit_months and edit_years as cnum3 and cnum4.
			if(pos==10||pos==18){
				if(edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("")){
					Toast toast= Toast.makeText(this,"One or more required fields is blank", Toast.LENGTH_SHORT);
					 toast.show();
				 } else {
			 convert();
			 InputMethodManager imm = (InputMethodManager)getSystemService(
				      Context.INPUT_METHOD_SERVICE);
			 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				 }
			}
			// Creatinine clearance adds the age from edit6 to weight and serum creatinine.
			if(pos==19){
				if(edit_months.getText().toString().equals("") || edit_years.getText().toString().equals("") || edit6.getText().toString().equals("")){
					Toast toast= Toast.makeText(this,"One or more required fields is blank", Toast.LENGTH_SHORT);
					 toast.show();
				 } else {
			 convert();
			 InputMethodManager imm = (InputMethodManager)getSystemService(
				      Context.INPUT_METHOD_SERVICE);
			 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);

				 }
			}
			// Cost of smoking reads three values: edit_days, edit_weeks and edit_months become
			// cnum, cnum2 and cnum3.
			if(pos==11){
				if(edit_months.getText().toString().equals("") || edit_days.getText().toString().equals("")|| edit_weeks.getText().toString().equals("")){
					Toast toast= Toast.makeText(this,"One or more required fields is blank", Toast.LENGTH_SHORT);
					 toast.show();
				 } else {
			 convert();
			 InputMethodManager imm = (InputMethodManager)getSystemService(
				      Context.INPUT_METHOD_SERVICE);
			 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				 }
			}
			// Drip rate reads volume from edit_weeks, hours from edit_months and minutes from
			// edit5.
			if(pos==12){
				if(edit5.getText().toString().equals("") || edit_months.getText().toString().equals("")|| edit_weeks.getText().toString().equals("")){
					Toast toast= Toast.makeText(this,"One or more required fields is blank", Toast.LENGTH_SHORT);
					 toast.show();
				 } else {
			 convert();
			 InputMethodManager imm = (InputMethodManager)getSystemService(
				      Context.INPUT_METHOD_SERVICE);
			 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				 }
			}
			// No-pump infusion time reads edit_days, edit_weeks and edit_months.
			if(pos==14){
				if(edit_days.getText().toString().equals("") || edit_months.getText().toString().equals("") || edit_weeks.getText().toString().equals("")){
					Toast toast= Toast.makeText(this,"One or more required fields is blank", Toast.LENGTH_SHORT);
					 toast.show();
				 } else {
			 convert();
			 InputMethodManager imm = (InputMethodManager)getSystemService(
				      Context.INPUT_METHOD_SERVICE);
			 imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
				 }
			}
	 }

	// Reads the input fields, computes the selected measure, shows it and stores it in the history.
	private void convert() {
		// Each mode branch appends its lines here; the full text is then shown in results and
		// saved as one history event.
		StringBuilder answers = new StringBuilder();
		// parse each non-empty input field; a value like "a/b/c" is divided through
		try {
		
		// Every non-empty field is parsed, whether or not the current mode uses it and whether or
		// not it is visible, so text that is not a number in any field stops the whole run at the
		// catch below.
		if(!edit_days.getText().toString().equals("")){
			// A value with slashes is divided left to right, so "1/2/4" gives 0.125. A trailing
			// slash is ignored by split, but a leading one makes an empty part that shows a
			// message instead. A zero divisor yields Infinity rather than an exception.
			if (edit_days.getText().toString().contains("/")){
				String delims = "/";
				String[] intake = edit_days.getText().toString().split(delims);
				// A value made only of slashes, such as "/", splits to an empty array; throwing
				// here sends it to the same toast as any other bad number.
				if (intake.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[intake.length];
				for(int j = 0; j < intake.length; j++){
					// parseDouble trims surrounding spaces and accepts forms such as "1e3", but
					// throws NumberFormatException for an empty part, which the catch below turns
					// into a toast.
					deci[j] = Double.parseDouble(intake[j]);
					if(j == 0){
						// The first part seeds the running value, so the divisions start from it
						// rather than from whatever cnum held after an earlier run.
						cnum = deci[j];
					}
					else{
						cnum = cnum / deci[j]; 
					}
				}
			}
			else{
				// A value without a slash is parsed whole; a field with a slash always goes
				// through the division loop above, even for a single part such as "5/".
				cnum = Double.parseDouble(edit_days.getText().toString());
			}
		}
		// Same parsing as for edit_days, storing into cnum2.
		if(!edit_weeks.getText().toString().equals("")){
				if (edit_weeks.getText().toString().contains("/")){
					String delims = "/";
					String[] intake = edit_weeks.getText().toString().split(delims);
					if (intake.length == 0) {
						throw new NumberFormatException();
					}
					Double[] deci = new Double[intake.length];
					for(int j = 0; j < intake.length; j++){
						deci[j] = Double.parseDouble(intake[j]);
						if(j == 0){
							cnum2 = deci[j];
						}
						else{
							cnum2 = cnum2 / deci[j]; 
						}
					}
				}
				else{
					cnum2 = Double.parseDouble(edit_weeks.getText().toString());
				}
			}
		// Same parsing, storing into cnum3.
		if(!edit_months.getText().toString().equals("")){
			if (edit_months.getText().toString().contains("/")){
				String delims = "/";
				String[] intake = edit_months.getText().toString().split(delims);
				if (intake.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[intake.length];
				for(int j = 0; j < intake.length; j++){
					deci[j] = Double.parseDouble(intake[j]);
					if(j == 0){
						cnum3 = deci[j];
					}
					else{
						cnum3 = cnum3 / deci[j]; 
					}
				}
			}
			else{
				cnum3 = Double.parseDouble(edit_months.getText().toString());
			}
		}
		// Same parsing, storing into cnum4.
		if(!edit_years.getText().toString().equals("")){
			if (edit_years.getText().toString().contains("/")){
				String delims = "/";
				String[] intake = edit_years.getText().toString().split(delims);
				if (intake.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[intake.length];
				for(int j = 0; j < intake.length; j++){
					deci[j] = Double.parseDouble(intake[j]);
					if(j == 0){
						cnum4 = deci[j];
					}
					else{
						cnum4 = cnum4 / deci[j]; 
					}
				}
			}
			else{
				cnum4 = Double.parseDouble(edit_years.getText().toString());
			}
		}
		// Same parsing, storing into cnum5.
		if(!edit5.getText().toString().equals("")){
			if (edit5.getText().toString().contains("/")){
				String delims = "/";
				String[] intake = edit5.getText().toString().split(delims);
				if (intake.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[intake.length];
				for(int j = 0; j < intake.length; j++){
					deci[j] = Double.parseDouble(intake[j]);
					if(j == 0){
						cnum5 = deci[j];
					}
					else{
						cnum5 = cnum5 / deci[j]; 
					}
				}
			}
			else{
				cnum5 = Double.parseDouble(edit5.getText().toString());
			}
		}
		// Same parsing, storing into cnum6.
		if(!edit6.getText().toString().equals(""))
		{
			if (edit6.getText().toString().contains("/")){
				String delims = "/";
				String[] intake = edit6.getText().toString().split(delims);
				if (intake.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[intake.length];
				for(int j = 0; j < intake.length; j++){
					deci[j] = Double.parseDouble(intake[j]);
					if(j == 0){
						cnum6 = deci[j];
					}
					else{
						cnum6 = cnum6 / deci[j]; 
					}
				}
			}
			else{
				cnum6 = Double.parseDouble(edit6.getText().toString());
			}
		}
		// Same parsing, storing into cnum7.
		if(!edit7.getText().toString().equals(""))
		{	
			if (edit7.getText().toString().contains("/")){
				String delims = "/";
				String[] intake = edit7.getText().toString().split(delims);
				if (intake.length == 0) {
					throw new NumberFormatException();
				}
				Double[] deci = new Double[intake.length];
				for(int j = 0; j < intake.length; j++){
					deci[j] = Double.parseDouble(intake[j]);
					if(j == 0){
						cnum7 = deci[j];
					}
					else{
						cnum7 = cnum7 / deci[j]; 
					}
				}
			}
			else{
				cnum7 = Double.parseDouble(edit7.getText().toString());
			}
		}
		} catch (NumberFormatException e) {
			// Returning here skips the result display and the history write, so the previous
			// result stays on screen and the use count is not raised. Fields parsed before the bad
			// one have already updated their cnum values.
			Toast.makeText(this, "One or more fields is not a valid number", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// BMR. The locals named age, gender and weight hold edit_months, edit_years and edit5,
		// which this mode labels height, weight and age, so each formula reads as base + weight
		// term + height term - age term.
		if(pos == 0)
		{
			
	        	
	        	double age = cnum3;
	        	double gender = cnum4;
	        	double weight = cnum5;
	        	double answer;
	        	
	        	// pos1 0 means pounds and inches, 1 means kilograms and centimetres; each system
	        	// has its own coefficients rather than a unit conversion of the inputs.
	        	if(pos1 == 0)
	        	{
	        	if(pos2 == 0)
				{
	        		// Male, imperial: 70 in, 160 lbs and age 30 give 66 + 6.23*160 + 12.7*70 -
	        		// 6.8*30 = 66 + 996.8 + 889 - 204 = 1747.8, shown as "BMR: 1,747.8".
	        		answer = 66.0 + (6.23 * gender) + (12.7 * age) - (6.8 * weight);
				}
	        	else
	        	{
	        		// Female, imperial: 655 plus 4.35 per pound plus 4.7 per inch, minus 4.7 per
	        		// year of age.
	        		answer = 655 + (4.35 * gender) + (4.7 * age) - (4.7 * weight);
	        	}
		            answers.append("BMR: " + df.format(answer));
	        	}
	        	else
	        	{
	        	if(pos2 == 0)
				{
	        		// Male, metric: 66 plus 13.7 per kg plus 5.0 per cm minus 6.8 per year; 70 kg,
	        		// 175 cm and 30 years give 66 + 959 + 875 - 204 = 1696.
	        		answer = 66.0 + (13.7 * gender) + (5.0 * age) - (6.8 * weight);
				}
	        	else
	        	{
	        		// Female, metric: 655 plus 9.6 per kg plus 1.8 per cm minus 4.7 per year of
	        		// age.
	        		answer = 655 + (9.6 * gender) + (1.8 * age) - (4.7 * weight);
	        	}
		            answers.append("BMR: " + df.format(answer));
	        	}
	        }
		
		// Body fat percentage from an estimated lean body mass. The local bmi holds the weight
		// from edit_months; waist, hip, wrist and forearm come from edit_years, edit5, edit6 and
		// edit7.
		if (pos == 1)
		{
			double bmi = cnum3;
			double waist = cnum4;
			double hip = cnum5;
			double wrist = cnum6;
			double forearm = cnum7;
			
			double comp, adj_comp1, adj_comp2, adj_comp3, adj_comp4, lbm, fbw, answer;

			if(pos1 == 0)
			{
				if(pos2 == 0)
				{
					// Male: lean mass = 94.42 + 1.082*weight - 4.15*waist, and fat % = 100*(weight
					// - lean)/weight. For 180 lbs and a 34 in waist: 94.42 + 194.76 - 141.1 =
					// 148.08 lean, 31.92 fat, shown as 17.733%.
					comp = (1.082 * bmi);
					adj_comp1 = 94.42 + (comp);
					adj_comp2 = 4.15 * (waist);
					lbm = adj_comp1 - (adj_comp2);
					comp = bmi - lbm;
					fbw = comp;
					comp = 100 * (fbw);
					answer = (comp / (bmi));
					answers.append("Body Fat Percentage: " + df.format(answer) + "%");
				}
				else
				{
					// Female: lean mass = 8.987 + 0.732*weight + wrist/3.14 - 0.157*waist -
					// 0.249*hip + 0.434*forearm, built up in the adj_comp temporaries, then turned
					// into a percentage the same way as for males.
					comp = (0.732 * bmi);
					adj_comp1 = 8.987 + (comp);
					adj_comp2 = (wrist) / 3.14;
					adj_comp3 = 0.157 * (waist);
					adj_comp4 = adj_comp1 + adj_comp2;
					adj_comp1 = adj_comp4 - adj_comp3;
					adj_comp3 = .249 * (hip);
					lbm = adj_comp1 - adj_comp3;
					adj_comp1 = .434 * (forearm);
					lbm = lbm + adj_comp1;
					comp = bmi - lbm;
					fbw = comp;
					comp = 100 * (fbw);
					answer = (comp / (bmi));
					answers.append("Body Fat Percentage: " + df.format(answer) + "%");
				}
			}
			else
			{
				// Metric inputs are turned into pounds and inches first (2.20462262 lb per kg,
				// 0.393700787 in per cm), so the imperial formulas below apply unchanged and the
				// result is the same percentage.
				bmi = bmi * 2.20462262;
				waist = waist * 0.393700787;
				hip = hip * 0.393700787;
				wrist = wrist * 0.393700787;
				forearm = forearm * 0.393700787;
				
				// The two branches below repeat the imperial ones line for line, so a change to
				// either formula must be made in both places.
				if(pos2 == 0)
				{
					comp = (1.082 * bmi);
					adj_comp1 = 94.42 + (comp);
					adj_comp2 = 4.15 * (waist);
					lbm = adj_comp1 - (adj_comp2);
					comp = bmi - lbm;
					fbw = comp;
					comp = 100 * (fbw);
					answer = (comp / (bmi));
					answers.append("Body Fat Percentage: " + df.format(answer) + "%");
				}
				else
				{
					comp = (0.732 * bmi);
					adj_comp1 = 8.987 + (comp);
					adj_comp2 = (wrist) / 3.14;
					adj_comp3 = 0.157 * (waist);
					adj_comp4 = adj_comp1 + adj_comp2;
					adj_comp1 = adj_comp4 - adj_comp3;
					adj_comp3 = .249 * (hip);
					lbm = adj_comp1 - adj_comp3;
					adj_comp1 = .434 * (forearm);
					lbm = lbm + adj_comp1;
					comp = bmi - lbm;
					fbw = comp;
					comp = 100 * (fbw);
					answer = (comp / (bmi));
					answers.append("Body Fat Percentage: " + df.format(answer) + "%");
				}
			}
		}
		
		// BMI. The local bmi holds the height from edit_weeks and weight holds edit_months.
		if(pos == 2)
		{
			double bmi = 0;
			if(pos1 == 0)
			{
				 bmi = cnum2;
				 double weight = cnum3;
				 // Imperial BMI is 703 * pounds / inches squared: 150 lbs at 65 in gives 105450 /
				 // 4225 = 24.9586, shown as 24.959.
				 double comp = (weight * 703.0);
		         double inches_square = bmi * bmi;
		         double answer = (comp / inches_square);
		            answers.append("BMI: " + df.format(answer));
			}
			else
			{
				bmi = cnum2;
				double weight = cnum3;
				double answer;
				double comp;      
	            comp = weight;
	            // Metric: centimetres become metres by the factor 0.01, so 70 kg at 175 cm gives
	            // 70 / (1.75 * 1.75) = 22.857.
	            double meters = (0.01 * bmi);
	            double comp2 = (0.01 * bmi);
	            meters = meters * comp2;
	            answer = (comp / meters);
	            answers.append("BMI: " + df.format(answer));
			}
			answers.append("\n\nUnderweight = < 18.5\nNormal weight = 18.5 \u2013 24.9\nOverweight = 25 \u2013 29.9\nObesity = BMI of 30 or greater");
		}
		
		// Caloric intake multiplies the value in edit_weeks, which this mode labels BMR, by the
		// factor for the activity level picked in t1: index 0 to 4 gives 1.2, 1.375, 1.55, 1.725
		// or 1.9.
		if(pos == 3)
		{
			double age = cnum2;
			// Starts at 0 and each if below covers one of the five levels unitOptions() lists for
			// this mode; a BMR of 1800 at level 2 gives 1800 * 1.55 = 2790, shown as "2,790
			// calories".
			double answer = 0;
			
			if(pos1 == 0)
			{
				answer = age * 1.2;
			}
			if(pos1 == 1)
			{
				answer = age * 1.375;
			}
			if(pos1 == 2)
			{
				answer = age * 1.55;
			}
			if(pos1 == 3)
			{
				answer = age * 1.725;
			}
			if(pos1 == 4)
			{
				answer = age * 1.9;
			}
		            answers.append("Recommended intake: " + df.format(answer) + " calories");
		}
		// Max heart rate is 220 minus the age in edit_weeks; an age of 40 gives 180.
		if(pos == 4)
		{
			double age = cnum2;
			double answer = 220 - age;
			answers.append("Max heart rate: " + df.format(answer));
		}
		// One rep max from the weight lifted (edit_weeks) and reps (edit_months): weight / (1.0278
		// - 0.0278 * reps). 100 at 5 reps gives 100 / 0.8888 = 112.511, in the same unit as the
		// input. The divisor reaches zero just under 37 reps and turns negative above that.
		if(pos == 5){
			double weight = cnum2;
			double reps = cnum3;
			double answer = weight/(1.0278 - (0.0278 * reps));
			answers.append("One rep max: " + df.format(answer));
		}
		// Target heart rate is the midpoint of 60% and 80% of the heart rate reserve, each added
		// to the resting rate. Age 40 and resting 60: max 180, reserve 120, A = 132, B = 156,
		// answer 144.
		if(pos == 6)
		{
			double age = cnum2;
			double rhr = cnum3;
			double mhr = 220 - age;
			double HRmaxRESERVE = mhr - rhr;
			double A = (0.6 * HRmaxRESERVE) + rhr;
			double B = (0.8 * HRmaxRESERVE) + rhr;
			double answer = (A + B) / 2;
			answers.append("Target heart rate: " + df.format(answer));
		}
		// Waist over hip from edit_weeks and edit_months; both must be in the same unit, and the
		// ratio has none. 32 and 38 give 0.842.
		if(pos == 7)
		{
			double answer = cnum2 / cnum3;
			answers.append("Waist to hip ratio: " + df.format(answer));
		}
		// Water intake is 0.65 fluid ounces per pound; kilograms are converted to pounds first, so
		// the result is always in fluid ounces. 150 lbs gives 97.5.
		if(pos == 8)
		{
			double weight = cnum2;
			double answer;
			if(pos1==0)
			{
			answer = weight * .65;
			}
			else
			{
				weight = weight * 2.20462262;
				answer = weight * .65;
			}
			answers.append("Recommended intake: " + df.format(answer) + " fluid ounces");
		}
		// Ideal weight is the weight at a BMI of 22 for the given height: 22 * metres squared, in
		// kg. Inputs are first brought to cm and kg, by 2.54 and 0.4536 for imperial and by 1.0
		// for metric.
		if(pos == 9)
		{
			double h = cnum2;
			double w = cnum3;
			double htcm = 2.54;
			double wtkg = 0.4536;
			if (pos1 == 1){
				htcm = 1.0;
				wtkg = 1.0;
			}
			h = h*htcm;
			w = w*wtkg;
			
			// A two-decimal pattern is used while this mode formats, and the three-decimal one is
			// put back at the end of the branch so every later mode gets the usual pattern.
			df = new DecimalFormat("#,##0.##");
			double idw = 22.0*Math.pow(h/100.0, 2.0);
			// Adjusted weight adds 40% of the excess over ideal, and percchange is that excess as
			// a percent of ideal. Both use the unrounded ideal weight, since rounding only happens
			// below.
			double awt = idw + (w-idw)*.4;
			double percchange = (w-idw)/idw*100.0;
			
			// roundit rounds the kg values to two decimals; the imperial branch rounds again after
			// converting. These three values are printed by string concatenation rather than df,
			// so a value such as 172.0 keeps its trailing .0.
			idw = roundit(idw, 2);
			awt = roundit(awt, 2);
			percchange = roundit(percchange, 2);
			
			// Example, imperial 70 in and 200 lbs: 177.8 cm and 90.72 kg give an ideal of 69.548
			// kg (69.55 after rounding), percchange 30.44, an ideal of 153.33 lbs and IDW + 30%
			// shown as 199.33.
			if (pos1 == 0)
			{
				idw = 2.20462*idw;
				idw = roundit(idw, 2);
				answers.append("Ideal Body Weight: " + idw + " lbs\n");
				double thirty = idw * 0.30;
				answers.append("IDW + 30%: " + df.format(idw + thirty) + " lbs\n");
			}
			else
			{
				answers.append("Ideal Body Weight: " + idw + " kg\n");
				double thirty = idw * 0.30;
				answers.append("IDW + 30%: " + df.format(idw + thirty) + " kg\n");
			}
			
			// Adjusted weight is printed only above 30% over ideal; at exactly 30 the note line is
			// used instead. In the example above 30.44 passes, and 78.02 kg prints as 172.0 lbs.
			if (percchange > 30.0)
			{
				if (pos1 == 0)
				{
					awt = 2.20462 * awt;
					awt = roundit(awt, 2);
					answers.append("Adjusted body weight: " + awt + " lbs\n");
				}
				else
				{
					answers.append("Adjusted body weight: " + awt + " kg\n");
				}
			}
			else
			{
				answers.append("Adjusted body weight: Need for those >30% over IBW\n");
			}
			
			// The sign of percchange picks above, below or exactly ideal; the below case flips the
			// sign so a positive percent is printed.
			if(percchange > 0)
			{
				answers.append("The patient is " + percchange + " % above IBW\n");
			}
			else if(percchange < 0)
			{
				answers.append("The patient is " + (-1.0 * percchange) + " % below IBW\n");
			}
			else
			{
				answers.append("Ideal as IBW\n");					
			}
			
			df = new DecimalFormat("#,##0.###");
		}
		
		// Calories burned is weight in pounds times the activity factor values[pos3] times hours.
		// Kilograms are converted by 2.20462, and pos2 0 means the duration was entered in
		// minutes, so it is divided by 60 first.
		if(pos == 10)
		{
			double burn;
			double wt;
			double min;
			
			burn = values[pos3];
			wt = cnum3;
			min = cnum4;
							
			if(pos1 == 1)
            {
            			wt = wt * 2.20462;
            }
			if(pos2 == 0)
            {
            	min = min / 60.0;
            }
           	
            double answer = wt* burn* min;
           	// Math.round yields a whole number of calories and skips df, so a large result shows
           	// no thousands separator.
           	answers.append("Calories burned: " + Math.round(answer));
			
		}
		
		// Cost of smoking uses a two-decimal pattern for money amounts and puts the usual pattern
		// back at the end of the branch.
		if(pos == 11){
			
			df = new DecimalFormat("#,##0.00");
			double amount = cnum;
			double perdays = cnum2;
			double units = cnum3;
			
			double daytomou;
			double daytoyou;
			
			// Monthly and yearly totals are (cnum / cnum2) * cnum3 times 30 or 365 days. With cnum
			// 8, cnum2 20 and cnum3 20 the month is 240.00 and the year 2,920.00.
			daytomou = ((amount/perdays) * 30.0) * units;
			daytoyou = ((amount/perdays) * 365.0) * units;
			
			answers.append("Monthly expense: " + df.format(daytomou) +"\n");
			answers.append("Yearly expense: " + df.format(daytoyou));
			
			df = new DecimalFormat("#,##0.###");
		}
		
		// Drip rate in drops per minute is volume * drop factor / total minutes, where total
		// minutes = hours * 60 + minutes and the factor comes from the t1 picker.
		if(pos == 12){
			
			double micro = cnum2;
			double hours = cnum3;
			double min = cnum5;
			
			double d = 0;
			
			// Maps the picker index to the drop factors listed by unitOptions() for this mode;
			// both lists must stay in the same order.
			switch (pos1){
				case 0:	d = 10;
						break;
				case 1:	d = 15;
						break;
				case 2:	d = 20;
						break;
				case 3:	d = 60;
						break;
			}
			
			double ans = 0;
			min = min + (hours * 60);
			// If the total minutes, the volume or the factor is zero or negative, ans stays 0 and
			// "0.0 drops / min" is shown.
			if((min > 0) && (micro > 0) && (d > 0))
				ans = ((micro * d) / min);
			
			// Rounds half up by hand: a fraction below .5 goes down, otherwise up. 1000 ml over 8
			// hours at factor 15 gives 15000 / 480 = 31.25, shown as "31.0 drops / min", since
			// Math.floor returns a double.
			if((ans - Math.floor(ans)) < .5)
				answers.append(Math.floor(ans) + " drops / min");
			else
				answers.append(Math.ceil(ans) + " drops / min");
			
		}
		
		// Pump infusion time is volume / rate in hours, split into hours, minutes and seconds by
		// truncating each part: 1000 ml at 400 mL/hr gives 2.5 h, printed as 2, 30 and 0. Parts of
		// a second are dropped, and a rate of 0 gives an infinite quotient that the int cast
		// clamps to Integer.MAX_VALUE.
		if(pos == 13){
			int h = (int) (cnum2/cnum3);
			double f = (((cnum2/cnum3) - h) * 60.0);
			int m = (int) f;
			int s = (int) ((f - m) * 60.0);
			
			answers.append("Hours: " + h + "\n");
			answers.append("Minutes: " + m + "\n");
			answers.append("Seconds: " + s + "\n");
		}
		
		// No-pump infusion: cnum2 / cnum3 * 60 is the hourly flow, and cnum divided by it is the
		// time in hours. With 300, 40 and 20 the flow is 120 and the time 2.5 h, printed as 2
		// hours, 30 minutes and 0 seconds.
		if(pos == 14){
			double ans = cnum / (cnum2/cnum3 * 60.0);
			int h = (int) ans;
			double f = ((ans - h) * 60.0);
			int m = (int) f;
			int s = (int) ((f - m) * 60.0);
			
			answers.append("Hours: " + h + "\n");
			answers.append("Minutes: " + m + "\n");
			answers.append("Seconds: " + s + "\n");
		}

		// Lookups show the stored entry at the picked index; the tab between abbreviation and
		// meaning stays in the text shown and saved.
		if(pos == 15)
			answers.append(med_defs[pos1]);
		
		// pos1 indexes med_term in the picker and term_defs here; both have the same length
		// because med_term is built from term_defs.
		if(pos == 16)
			answers.append(term_defs[pos1]);
		
		if(pos == 17)
		{
			if(pos1 == 0)
			{
				answers.append("RBC (Male):\t4.2 - 5.6 M/\u00b5L\n");
				answers.append("RBC (Female):\t3.8 - 5.1 M/\u00b5L\n");
				answers.append("RBC (Child):\t3.5 - 5.0 M/\u00b5L\n");
				
				answers.append("White Blood Cell Values:\t \n");
				
				answers.append("WBC (Male):\t3.8 - 11.0 K / mm cubed\n");
				answers.append("WBC (Female):\t3.8 - 11.0 K / mm cubed\n");
				answers.append("WBC (Child):\t5.0 - 10.0 K / mm cubed\n");
				
				answers.append("Hemoglobin Values:\t \n");
				
				answers.append("Hgb (Male):\t14 - 18 g/dL\n");
				answers.append("Hgb (Female):\t11 - 16 g/dL\n");
				answers.append("Hgb (child):\t10 - 14 g/dL\n");
				answers.append("Hgb (Newborn):\t15 - 25 g/dL\n");
				
				answers.append("Hematocrit Values:\t \n");
				
				answers.append("Hct (Male):\t39 - 54%\n");
				answers.append("Hct (Female):\t34 - 47%\n");
				answers.append("Hct (Child):\t30 - 42%\n");				
				
				answers.append("MCV:\t78 - 98 fL\n");
				answers.append("MCH:\t27 - 35 pg\n");
				answers.append("MCHC:\t31 - 37%\n");
				answers.append("Neutrophils:\t50 - 81%\n");
				answers.append("Bands:\t1 - 5%\n");
				answers.append("Lymphocytes:\t14 - 44%\n");
				answers.append("Monocytes:\t2 - 6%\n");
				answers.append("Eosinophils:\t1 - 5%\n");
				answers.append("Basophils:\t0 - 1%\n");
				
				answers.append("Hematology Values:\t \n");
				
				answers.append("CD4+ (normal % value):\t31 - 63%\n");
				answers.append("CD4+ (absolute count):\t416 - 1751/\u00b5L\n");
				answers.append("Red Cell Distribution Width (RDW):\tCoefficient of variation: 11.5 - 14.5%, Standard deviation: 35 - 47 fL\n");
				answers.append("Reticulocyte (adult):\t0.5% - 1.5%\n");
				answers.append("Reticulocyte (infant):\t0.5% - 3.1%\n");
				answers.append("Reticulocyte (newborn):\t1.1% - 4.5%\n");
				answers.append("Polymorphonuclear WBC's (PMN):\t35 - 80%\n");
			}
			
			// Index 1 of lab_values, the cardiac markers group.
			if(pos1 == 1)
			{
				answers.append("Troponin I:\t0 - 0.1 ng/ml (onset: 4-6 hrs, peak: 12-24 hrs, return to normal: 4-7 days)\n");
				answers.append("Troponin T:\t0 - 0.2 ng/ml (onset: 3-4 hrs, peak: 10-24 hrs, return to normal: 10-14 days)\n");
				answers.append("Myoglobin (Male):\t10 - 95 ng/ml (onset: 1-3 hrs, peak: 6-10 hrs, return to normal: 12-24 hrs)\n");
				answers.append("Myoglobin (Female):\t10 - 65 ng/ml (onset: 1-3 hrs, peak: 6-10 hrs, return to normal: 12-24 hrs)\n");
				answers.append("Troponin I:\t0 - 0.1 ng/ml (onset: 4-6 hrs, peak: 12-24 hrs, return to normal: 4-7 days)\n");
				answers.append("Creatinine Kinase Index (CK-Index):\t0 - 3\n");
				answers.append("Creatinine Kinase-MB (CK-MB):\t0 - 3 ng/ml\n");
				answers.append("Total Creatinine Kinase:\t38 - 120 ng/ml\n");
			}
			
			// Index 2, the general chemistry group.
			if(pos1 == 2)
			{
				answers.append("Acetone:\t0.3 - 2.0 mg%\n");
				answers.append("Alanine Aminotransferase (ALT):\t7 - 56 U/L\n");
				answers.append("Albumin:\t3.5 - 5.0 gm/dL\n");
				answers.append("Albumin (newborn):\t2.9 - 5.5 gm/dL\n");
				answers.append("Albumin (child):\t3.8 - 5.4 gm/dL\n");
				answers.append("Alkaline Phosphatase:\t32 - 110 U/L\n");
				answers.append("Anion gap:\t5 - 16 mEq/L\n");
				answers.append("Ammonia:\t11 - 35 \u00b5mol/L\n");
				answers.append("Amylase:\t50 - 150 U/dL\n");
				answers.append("Anti-streptolysin O Titer (ASO) (adult):\t<125\n");
				answers.append("Anti-streptolysin O Titer (ASO) (child):\t<250\n");
				answers.append("AST, SGOT (Male):\t7 - 21 U/L\n");
				answers.append("AST, SGOT (Female):\t6 - 18 U/L\n");
				answers.append("Bilirubin, Direct:\t0.0 - 0.4 mg/dL\n");
				answers.append("Bilirubin, Indirect\ttotal minus direct\n");
				answers.append("Bilirubin, Total:\t0.2 - 1.4 mg/dL\n");
				answers.append("BUN:\t6 - 23 mg/dL\n");
				answers.append("Calcium (total):\t8 - 11 mg/dL\n");
				answers.append("Carbon dioxide:\t21 - 34 mEq/L\n");
				answers.append("Carbon monoxide\tsymptoms at greater than or equal to 10% saturation\n");
				answers.append("Chloride:\t96 - 112 mEq/L\n");
				answers.append("CK-MM:\t96 - 100%\n");
				answers.append("CK-BB:\t0%\n");
				answers.append("Cortisol (8 AM):\t5 - 25 gm/dL\n");
				answers.append("Cortisol (8 PM):\t2 - 9 gm/dL\n");
				answers.append("Creatine (Male):\t0.2 - 0.6 mg/dL\n");
				answers.append("Creatine (Female):\t0.6 - 1.0 mg/dL\n");
				answers.append("Creatinine:\t0.6 - 1.5 mg/dL\n");
				answers.append("Creatinine (newborn):\t0.3 - 0.7mg/dL\n");
				answers.append("Creatinine (child):\t0.3 - 1.0 mg/dL\n");
				answers.append("Creatinine Kinase Isoenzyme, MB:\t0 - 121 U/L\n");
				answers.append("Creatinine Phosphokinase (CPK):\t24 - 195 U/L\n");
				answers.append("Ethanol\t0 mg%; Coma: greater than or equal to 400 - 500 mg%\n");
				answers.append("Ferritin (male):\t18 - 250 ng/mL\n");
				answers.append("Ferritin (female):\t12 - 160 ng/mL\n");
				answers.append("Folate:\t3.6 - 20 ng/mL\n");
				answers.append("Folic acid:\t2.0 - 21 ng/mL\n");
				answers.append("Gamma GT:\t8 - 78 U/L\n");
				answers.append("Gamma-glutamyl transferase (GGT) (male):\t1 - 94 U/L\n");
				answers.append("Gamma-glutamyl transferase (GGT) (female):\t1 - 70 U/L\n");
				answers.append("Glucose:\t70 - 110 mg/dL (diuresis greater than or equal to 180 mg/dL)\n");
				answers.append("Growth Hormone (male):\t0 - 4 ng/mL\n");
				answers.append("Growth Hormone (female):\t0 - 18 ng/mL\n");
				answers.append("IGF-1 (male):\t54 - 329 ng/mL\n");
				answers.append("IGF-1 (female):\t142 - 329 ng/mL\n");
				answers.append("HDL (Male):\t25 - 65 mg/dL\n");
				answers.append("HDL (Female):\t38 - 94 mg/dL\n");
				answers.append("Insulin:\t0 - 180 pmol/L\n");
				answers.append("Iron:\t52 - 169 \u00b5g/dL\n");
				answers.append("Iron binding capacity:\t246 - 455 \u00b5g/dL\n");
				answers.append("Lactic acid:\t0.4 - 2.3 mEq/L\n");
				answers.append("Lactic Dehydrogenase (LDH):\t56-194 IU/L\n");
				answers.append("Lactate:\t0.3 - 2.3 mEq/L\n");
				answers.append("Lipase:\t10 - 140 U/L\n");
				answers.append("Luteinizing Hormone (LH) (female):\tfollicular: 3-14 IU/L, luteal: 2-14 IU/L\n");
				answers.append("Magnesium:\t1.5 - 2.5 mg/dL\n");
				answers.append("Osmolarity:\t276 - 295 mOsm/kg\n");
				answers.append("Parathyroid hormone:\t12 - 68 pg/mL\n");
				answers.append("Phosphorus:\t2.2 - 4.8 mg/dL\n");
				answers.append("Potasssium:\t3.5 - 5.5 mEq/L\n");
				answers.append("Protein (total):\t6.0 - 9.0 gm/dL\n");
				answers.append("Rheumatoid Factor (RF):\t<80 IU/ml\n");
				answers.append("SGPT:\t8 - 32 U/L\n");
				answers.append("Sodium: 135 - 148 mEq/L\n");
				answers.append("T3:\t0.8 - 1.1 \u00b5g/dL\n");
				answers.append("Thyroid Stimulating Hormone (TSH):\t2-11 microU/L\n");
				answers.append("Thyroglobulin:\tLess than 55 ng/mL\n");
				answers.append("Thyroxine (T4) total:\t5 - 13 \u00b5g/dL\n");
				answers.append("Thyroxine-binding Globulin (TBG):\t12 - 30 mg/L\n");
				answers.append("Free Thyroxine (T4 Free):\t0.8 - 1.5 ng/dL\n");
				answers.append("Total protein:\t5 - 9 gm/dL\n");
				answers.append("Total serum iron (male):\t76 - 198 \u00b5g/dL\n");
				answers.append("Total serum iron (female):\t26 - 170 \u00b5g/dL\n");
				answers.append("Transferrin:\t204 - 360 mg/dL\n");
				answers.append("TSH:\tLess than 9 \u00b5U/mL\n");
				answers.append("Urea nitrogen (BUN):\t7 - 25 mg/dL\n");
				answers.append("Uric acid (Male):\t3.5 - 7.7 mg/dL\n");
				answers.append("Uric acid (Female):\t2.5 - 6.6 mg/dL\n");
				answers.append("Vitamin B12 (cobalamin):\t200-800 pg/ml\n");
			}
			
			// Index 3, the adult lipid panel.
			if(pos1 == 3)
			{
				answers.append("Cholesterol (total):\tLess than 200 mg/dL desirable\n");
				answers.append("Cholesterol (HDL):\t30 - 75 mg/dL\n");
				answers.append("Cholesterol (LDL):\tLess than 130 mg/dL desirable\n");
				answers.append("Triglycerides (Male):\tGreater than 40 - 170 mg/dL\n");
				answers.append("Triglycerides (Female):\tGreater than 35 - 135 mg/dL\n");
			}
			
			// Index 4, the urine values group.
			if(pos1 == 4)
			{
				answers.append("Color:\tStraw\n");
				answers.append("Specific Gravity:\t1.003 - 1.040\n");
				answers.append("pH:\t4.6 - 8.0\n");
				answers.append("Na:\t10 - 40 mEq/L\n");
				answers.append("K:\tLess than 8 mEq/L\n");
				answers.append("Cl:\tLess than 8 mEq/L\n");
				answers.append("Protein:\t1 - 15 mg/dL\n");
				answers.append("Osmolality:\t80 - 1300 mOsm/L\n");
				answers.append("Urine Bilirubin:\tNegative\n");
				answers.append("Urine Blood:\tNegative\n");
				answers.append("Urine Ketone:\tNegative\n");
				answers.append("Urine Leukocytes:\tNegative\n");
				answers.append("Urine Nitrite:\tNegative\n");
				answers.append("RBC's:\t0-2/HPF\n");
				answers.append("WBC's:\t0-2/HPF\n");
				answers.append("RBC Casts:\t0/HPF\n");	
				answers.append("Urobilogen:\t0.2-1.0 Ehr U/dl\n");
			}
			
			// Index 5, the 24 hour urine values group.
			if(pos1 == 5)
			{
				answers.append("Amylase:\t250 - 1100 IU / 24 hr\n");
				answers.append("Calcium:\t100 - 250 mg / 24 hr\n");
				answers.append("Chloride:\t110 - 250 mEq / 24 hr\n");
				answers.append("Creatinine:\t1 - 2 g / 24 hr\n");
				answers.append("Creatine Clearance (Male):\t100 - 140 mL / min\n");
				answers.append("Creatine Clearance (Male):\t16 - 26 mg / kg / 24 hr\n");
				answers.append("Creatine Clearance (Female):\t80 - 130 mL / min\n");
				answers.append("Creatine Clearance (Female):\t10 - 20 mg / kg / 24 hr\n");
				answers.append("Magnesium:\t6 - 9 mEq / 24 hr\n");
				answers.append("Osmolality:\t450 - 900 mOsm / kg\n");
				answers.append("Phosphorus:\t0.9 - 1.3 g / 24 hr\n");
				answers.append("Potassium:\t35 - 85 mEq / 24 hr\n");
				answers.append("Protein:\t0 - 150 mg / 24 hr\n");
				answers.append("Sodium:\t30 - 280 mEq / 24 hr\n");
				answers.append("Urea nitrogen:\t10 - 22 gm / 24 hr\n");
				answers.append("Uric acid:\t240 - 755 mg / 24 hr\n");
			}
			
			// Index 6, the coagulation group.
			if(pos1 == 6)
			{
				answers.append("ACT:\t90 - 130 seconds\n");
				answers.append("APTT:\t21 - 35 seconds\n");
				answers.append("Platelets:\t140,000 - 450,000 / ml\n");
				answers.append("Plasminogen:\t62 - 130%\n");
				answers.append("PT:\t10 - 14 seconds\n");
				answers.append("PTT:\t32 - 45 seconds\n");
				answers.append("FSP:\tLess than 10 \u00b5g/dL\n");
				answers.append("Fibrinogen:\t160 - 450 mg/dL\n");
				answers.append("Bleeding time:\t3 - 7 minutes\n");
				answers.append("Thrombin time:\t11 - 15 seconds\n");
			}
			
			// Index 7, the cerebral spinal fluid group.
			if(pos1 == 7)
			{
				answers.append("Appearance:\tclear\n");
				answers.append("Glucose:\t40 - 85 mg/dL\n");
				answers.append("Osmolality:\t290 - 298 mOsm/L\n");
				answers.append("Pressure:\t70 - 180 mm/H2O\n");
				answers.append("Protein:\t15 - 45 mg/dL\n");
				answers.append("Total cell count:\t0 - 5 cells\n");
				answers.append("WBC's:\t0 - 6 / \u00b5L\n");
			}
			
			// Index 8, the hemodynamic parameters group.
			if(pos1 == 8)
			{
				answers.append("Cardiac Index:\t2.5 - 4.2 L / min / m squared\n");
				answers.append("Cardiac Output:\t4 - 8 LPM\n");
				answers.append("Left Ventricular Stroke Work Index:\t40 - 70 g / m squared / beat\n");
				answers.append("Mean Arterial Pressure:\t70 - 105 mm Hg\n");
				answers.append("Pulmonary Vascular Resistance:\t155 - 255 dynes / sec / cm to the negative 5\n");
				answers.append("Pulmonary Vaslular Resistance Index:\t255 - 285 dynes / sec / cm to the negative 5\n");
				answers.append("Right Ventricular Stroke Work Index:\t7 - 12 g / m squared / beat\n");
				answers.append("Stroke Volume:\t60 - 100 mL / beat\n");
				answers.append("Stroke Volume Index:\t40 - 85 mL / m squared / beat\n");
				answers.append("Systemic Vascular Resistance:\t900 - 1600 dynes / sec / cm to the negative 5\n");
				answers.append("Systemic Vascular Resistance Index:\t1970 - 2390 dynes / sec / cm to the negative 5\n");
				answers.append("Systolic Arterial Pressure:\t90 - 140 mm Hg\n");
				answers.append("Diastolic Arterial Pressure:\t60 - 90 mm Hg\n");
				answers.append("Central Venous Pressure:\t2 - 6 mm Hg; 2.5 - 12 cm H2O\n");
				answers.append("Ejection Fraction:\t60 - 75%\n");
				answers.append("Left Arterial Pressure:\t4 - 12 mm Hg\n");
				answers.append("Pulmonary Artery Systolic:\t15 - 30 mm Hg\n");
				answers.append("Pulmonary Artery Diastolic:\t5 - 15 mm Hg\n");
				answers.append("Pulmonary Artery Pressure:\t10 - 20 mm Hg\n");
				answers.append("Pulmonary Artery Wedge Pressure:\t4 - 12 mm Hg\n");
				answers.append("Pulmonary Artery End Diastolic Pressure:\t8 - 10 mm Hg\n");
				answers.append("Right Atrial Pressure:\t4 - 6 mm Hg\n");
				answers.append("Right Ventricular End Diastolic Pressure:\t0 - 8 mm Hg\n");
			}
		
			// Index 9, the neurological values group.
			if(pos1 == 9)
			{
				answers.append("Cerebral Perfusion Pressure:\t70 - 90 mm Hg\n");
				answers.append("Intracranial Pressure:\t5 - 15 mm Hg or 5 - 10 cm H2O\n");
			}
			
			// Index 10, the arterial values group.
			if(pos1 == 10)
			{
				answers.append("pH:\t7.35 - 7.45\n");
				answers.append("PaCO2:\t35 - 45 mm Hg\n");
				answers.append("HCO3:\t22 - 26 mEq/L\n");
				answers.append("O2 sat:\t96 - 100%\n");
				answers.append("PaO2:\t85 - 100 mm Hg\n");
				answers.append("BE:\t-2 to +2 mmol/L\n");
			}
			
			// Index 11, the venous values group.
			if(pos1 == 11)
			{
				answers.append("pH:\t7.31 - 7.41\n");
				answers.append("PaCO2:\t41 - 51 mm Hg\n");
				answers.append("HCO3:\t22 - 29 mEq/L\n");
				answers.append("O2 sat:\t60 - 85%\n");
				answers.append("PaO2:\t30 - 40 mm Hg\n");
				answers.append("BE:\t0 to +4 mmol/L\n");
			}
			
			// Index 12, the endocrine values group and the last entry of lab_values.
			if(pos1 == 12)
			{
				answers.append("17-Hydroxycorticosteroid (17-OHCS):\t>4 mg/day\n");
				answers.append("Adrenocorticotrophic Hormone (ACTH):\t20-100 pg/ml\n");
				answers.append("Prolactin (PRL):\t0-14 ng/ml\n");
				answers.append("Serum Alpha-Fetoprotein (AFP):\t0-44 ng/ml\n");
			}
		}
		
		// Blood volume in litres from the cube of the height in metres plus a weight term in kg,
		// with separate coefficients for male (pos1 0) and female. Height is scaled from
		// centimetres (pos3 0) or inches (pos3 1), and pounds (pos2 1) become kilograms.
		if(pos == 18)
		{
			double w = cnum3;
			double h = cnum4;
			
			if(pos3 == 0){
				h = h * 0.01;
			}
			else if(pos3 == 1){
				h = h * 0.0254;
			}
			if(pos2 == 1){
				w = w * 0.453592;
			}
					
			double ans;
			
			// A male at 180 cm and 80 kg: 0.3669 * 5.832 + 0.03219 * 80 + 0.6041 = 2.1398 + 2.5752
			// + 0.6041, shown as "5.319 liters".
			if(pos1 == 0){
				ans = 0.3669*Math.pow(h, 3.0) + 0.03219*w + 0.6041;
			}else{
				ans = 0.3561*Math.pow(h, 3.0) + 0.03308*w + 0.1833;
			}
			
			answers.append("Blood Volume: " + df.format(ans) + " liters");
			
		}
		
		// Creatinine clearance from weight (edit_months), serum creatinine (edit_years) and age
		// (edit6); pounds (pos2 1) are turned into kilograms first.
		if(pos == 19){
			double W = cnum3;
			double C = cnum4;
			double A = cnum6;
			
			if(pos2 == 1){
				W = W * 0.453592;
			}
			
			double r = 1.0;
			
			if(pos1 == 1){
				r = 0.85;
			}
			
			// (140 - age) * weight * r / (72 * creatinine), with r 0.85 for a female and 1.0 for a
			// male. Age 40, 70 kg and creatinine 1.0 for a male give 100 * 70 / 72 = 97.222
			// mL/min.
			double ans = (140.0 - A)*W*r / (72.0*C);
			
			answers.append("Creatinine Clear Rate: " + df.format(ans) + " mL/min");
		}
		
		// Swaps the placeholder for the result box. From now on a recalculation comes from the
		// refresh item or from a picker that recomputes, since the placeholder is no longer shown.
		placeholder.setVisibility(View.GONE);
		results.setText(answers.toString());
		results.setVisibility(View.VISIBLE);
		
		// record the use and store the result in the history
		
		long now =System.currentTimeMillis()/1000;
		
		// The time in seconds since the epoch goes to both the use record and the event. ++usenum
		// raises the in-memory count first, so the stored count and this field stay equal after
		// each result.
		mDbHelper.updateUsed(mRowId, "times", now, ++usenum);
		
		// Reads the row again only for its name, which titles the history event; this cursor is
		// closed right here, unlike the managed one from onCreate.
		Cursor note = mDbHelper.fetchDeck(mRowId);
    	String title = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
    	note.close();
    	
		// Every successful result, lookups included, adds one history event holding the shown
		// text, the time and this row's id.
		mDbHelper.createEvent(title, now, results.getText().toString(), mRowId);
		
	}

	 /**
	  * Rounds half up at the given number of decimals through a long: 69.548248 with 2 becomes
	  * 6954.8248, rounds to 6955 and returns 69.55. Ties go toward positive infinity, and a scaled
	  * value beyond the long range is clamped by Math.round.
	  */
	 private double roundit(double value, int precision) {
		 // rounds value to the given number of decimal places
	 double scale = Math.pow(10, precision);
	 return Math.round(value * scale) / scale;
	}
	 
	 /**
	  * Inflates the shared card menu and, under the dark theme, swaps the refresh and favorite
	  * icons for their dark versions. The theme flag is read from the same preferences file as in
	  * onCreate, so layout and icons agree.
	  */
	 @Override
		public boolean onCreateOptionsMenu(Menu menu) {
			getSupportMenuInflater().inflate(R.menu.card_menu, menu);
			//light theme
			SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
			Boolean theme_pref = settings.getBoolean("theme_pref",false);
			if (theme_pref == true) {
				menu.findItem(R.id.menu_refresh).setIcon(R.drawable.refresh_dark);
				menu.findItem(R.id.menu_fav).setIcon(R.drawable.bookmark_dark);
			}
			return super.onCreateOptionsMenu(menu);
		}
	
	
	/**
	 * Opens the t1 picker over whatever array measure holds now, so the list matches the current
	 * mode. Picking stores pos1, updates the unit hints of the modes that show them, and reruns
	 * convert() at once for modes 0, 1, 2, 3, 8, 9 and 10 when their fields are filled; other
	 * modes use the new choice on the next check().
	 */
	public void focalOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");

		// -1 leaves no item checked; the array is read when the dialog is built, so a later
		// replacement of measure does not change an open dialog.
		builder.setSingleChoiceItems(measure, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						pos1 = item;
						t1.setText(measure[item]);
						// cancel() closes the dialog on the first tap, so the single-choice list
						// works as a plain menu.
						dialog.cancel();
						// Only the hints change; text already entered is kept as typed and is not
						// converted when the unit system changes.
						if (pos == 0) {
							if (pos1 == 0) {
							edit_months.setHint("inches");
							edit_years.setHint("lbs");
							}
							else {
								edit_months.setHint("cm");
								edit_years.setHint("kg");
							}
						}
						if (pos == 1) {
							if (pos1 == 0) {
								edit_months.setHint("lbs");
								edit_years.setHint("in");
								edit5.setHint("in");
								edit6.setHint("in");
								edit7.setHint("in");
							}
							else {
								edit_months.setHint("kg");
								edit_years.setHint("cm");
								edit5.setHint("cm");
								edit6.setHint("cm");
								edit7.setHint("cm");
							}
						}
						if (pos == 2 || pos == 9) {
							if (pos1 == 0) {
								edit_weeks.setHint("inches");
								edit_months.setHint("lbs");
							}
							else {
								edit_weeks.setHint("cm");
								edit_months.setHint("kg");
							}
						}
						if (pos == 8) {
							if (pos1 == 0) {
								edit_weeks.setHint("lbs");
							}
							else {
								edit_weeks.setHint("kg");
							}
						}
						if (pos == 10) {
							if (pos1 == 0) {
							edit_months.setHint("lbs");
							}
							else {
								edit_months.setHint("kg");
							}
						}
						// These conditions repeat check()'s blank-field tests for the same modes,
						// but fail silently instead of showing a toast, so a half-filled form just
						// keeps the new choice.
						if (pos == 0 && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("") && !edit5.getText().toString().equals("")) {
								convert();
								InputMethodManager imm = (InputMethodManager)getSystemService(
									      INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
						if (pos == 1 && !edit7.getText().toString().equals("") && !edit6.getText().toString().equals("") && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("") && !edit5.getText().toString().equals("")) {
								convert();
								InputMethodManager imm = (InputMethodManager)getSystemService(
									      INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
						if ((pos == 2 || pos == 9) && !edit_months.getText().toString().equals("") && !edit_weeks.getText().toString().equals("")) {
								convert();
								InputMethodManager imm = (InputMethodManager)getSystemService(
									      INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
						if (pos == 10 && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("")) {
								convert();
								InputMethodManager imm = (InputMethodManager)getSystemService(
									      INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
						if ((pos == 3 || pos == 8) && !edit_weeks.getText().toString().equals("")) {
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
	
	/**
	 * Opens the t2 picker over gender, whose entries depend on the mode. Picking stores pos2, in
	 * mode 10 switches the duration hint between minutes and hours, and reruns convert() for modes
	 * 0, 1 and 10 when their fields are filled.
	 */
	public void fstopOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");

		builder.setSingleChoiceItems(gender, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						pos2 = item;
						t2.setText(gender[item]);
						dialog.cancel();
						// Mode 10 divides the duration by 60 when pos2 is 0, so the hint must say
						// minutes for 0 and hours for 1.
						if (pos == 10) {
							if (pos2 == 0) {
								edit_years.setHint("minutes");
							}
							else {
								edit_years.setHint("hours");
							}
						}
						// Same silent blank-field tests as in focalOptions(), limited to the modes
						// whose result depends on pos2 and that recompute here.
						if (pos == 0 && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("") && !edit5.getText().toString().equals("")) {
							convert();
							InputMethodManager imm = (InputMethodManager)getSystemService(
								      INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
					if (pos == 1 && !edit7.getText().toString().equals("") && !edit6.getText().toString().equals("") && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("") && !edit5.getText().toString().equals("")) {
							
							convert();
							InputMethodManager imm = (InputMethodManager)getSystemService(
								      INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
					}
					if (pos == 10 && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("")) {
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
	
	/**
	 * Opens a picker over measure that stores the choice in pos3, the same field actOptions()
	 * writes, and shows it in t3. It reruns convert() for modes 0 and 1 when their fields are
	 * filled.
	 */
	public void measureOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");

		builder.setSingleChoiceItems(measure, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						pos3 = item;
						t3.setText(measure[item]);
						dialog.cancel();
						if (pos == 0 && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("") && !edit5.getText().toString().equals("")) {
								convert();
								InputMethodManager imm = (InputMethodManager)getSystemService(
									      INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(first_edit.getWindowToken(), 0);
						}
						if (pos == 1 && !edit7.getText().toString().equals("") && !edit6.getText().toString().equals("") && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("") && !edit5.getText().toString().equals("")) {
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
	
	/**
	 * Opens the t5 picker over activities, which unitOptions() fills per mode, and stores the
	 * chosen index in pos3. Only mode 10 reruns convert() here; modes 18 and 19 use the new unit
	 * on the next check().
	 */
	public void actOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");

		builder.setSingleChoiceItems(activities, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						pos3 = item;
						t5.setText(activities[item]);
						dialog.cancel();
					if (pos == 10 && !edit_months.getText().toString().equals("") && !edit_years.getText().toString().equals("")) {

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

	/**
	 * Mode picker. Choosing a mode resets pos1, pos2 and pos3 to 0, empties all seven fields and
	 * the result, and brings the placeholder back; then one branch sets row and field visibility,
	 * labels, hints and the arrays behind t1, t2 and t5. Each branch sets only what it needs, so a
	 * widget a branch does not touch keeps its state from the previous mode.
	 */
	public void unitOptions() {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Choose...");
	    builder.setSingleChoiceItems(units, -1, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item)
	        {
	        	pos = item;
	        	// Resetting before the branches matters because the new arrays can be much
	        	// shorter: a pos1 left from the abbreviation list would be out of range for a
	        	// two-entry unit list.
	        	pos1 = 0;
	        	pos2 = 0;
	        	pos3 = 0;
	        	first_edit.setText(units[pos]);
	        	// This shows index 0 of the previous mode's arrays; the branches that replace
	        	// measure or gender set these labels again from the new arrays.
	        	t1.setText(measure[pos1]);
	        	t2.setText(gender[pos2]);
	            dialog.cancel();
	            // Only two hints are cleared here; each branch sets the other hints it uses.
	            edit_weeks.setHint("");
	            edit_months.setHint("");
	            edit_days.setText("");
	            edit_weeks.setText("");
	            edit_months.setText("");
	            edit_years.setText("");
	            edit5.setText("");
	            edit6.setText("");
	            edit7.setText("");
	            results.setText("");
	        	// t5 is hidden for every mode and shown again only in modes 10, 18 and 19.
	        	t5.setVisibility(View.GONE);
	            results.setVisibility(View.GONE);
	            placeholder.setVisibility(View.VISIBLE);
	            // Builds the same layout as onCreate, so returning to BMR from another mode
	            // restores it.
	            if (pos == 0) {
	            	trow4.setVisibility(View.VISIBLE);
				    t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.VISIBLE);
				    t3.setVisibility(View.GONE);
				    trow3.setVisibility(View.VISIBLE);
				    trow2.setVisibility(View.VISIBLE);
				    precisionrow.setVisibility(View.GONE);
				    trow5.setVisibility(View.VISIBLE);
	            	trow1.setVisibility(View.VISIBLE);
	                edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.GONE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
				    precision_text.setText("Preference");
				    unit_text.setText("Gender");
				    text1.setText("Height");
				    text3.setText("Weight");
				    text4.setText("Age");
				    edit_months.setHint("inches");
				    edit_years.setHint("lbs");
				    edit5.setVisibility(View.VISIBLE);
				    edit5.setHint("years");
				    // measure and gender are rebuilt here because other modes replace them with
				    // their own lists.
				    measure = new String[] {"Imperial", "Metric"};
				    t1.setText(measure[pos1]);
				    gender = new String[] {"Male", "Female"};
				    t2.setText(gender[pos2]);
	            }
	            // Body fat shows the extra rows trow21 and trow23 on top of the BMR rows, and
	            // relabels the height, weight and age fields as weight, waist and hips; text_wrist
	            // becomes Wrist.
	            if (pos == 1) {
	            	trow4.setVisibility(View.VISIBLE);
				    t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.VISIBLE);
	            	t3.setVisibility(View.GONE);
				    trow3.setVisibility(View.VISIBLE);
				    trow2.setVisibility(View.VISIBLE);
				    precisionrow.setVisibility(View.GONE);
				    trow5.setVisibility(View.VISIBLE);
	            	edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.GONE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
	            	trow1.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.VISIBLE);
		            trow23.setVisibility(View.VISIBLE);
	            	precision_text.setText("Preference");
	            	unit_text.setText("Gender");
		            text1.setText("Weight");
		            text3.setText("Waist");
		            text4.setText("Hips");
		            text_wrist.setText("Wrist");
		            edit_months.setHint("lbs");
		            edit_years.setHint("in");
		            edit5.setVisibility(View.VISIBLE);
		            edit5.setHint("in");
		            edit6.setHint("in");
		            edit7.setHint("in");
		            measure = new String[] {"Imperial", "Metric"};
		            t1.setText(measure[pos1]);
		            // gender is reassigned only in branches 0, 1, 10, 18 and 19. All other branches
		            // read or keep whatever array the last of those assigned.
		            gender = new String[] {"Male", "Female"};
				    t2.setText(gender[pos2]);
	            }
	            // BMI reads height from edit_weeks and weight from edit_months; trow4 and t2 are
	            // hidden because gender plays no part in the formula.
	            if (pos == 2) {
	            	trow4.setVisibility(View.GONE);
	            	t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
	            	trow3.setVisibility(View.VISIBLE);
	            	trow1.setVisibility(View.VISIBLE);
	            	trow2.setVisibility(View.VISIBLE);
	            	precisionrow.setVisibility(View.GONE);
	            	trow5.setVisibility(View.GONE);
		            edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
				    precision_text.setText("Preference");
				    unit_text.setText("Height");
				    text1.setText("Weight");
				    edit_weeks.setHint("inches");
				    edit_months.setHint("lbs");
				    measure = new String[] {"Imperial", "Metric"};
				    t1.setText(measure[pos1]);
	            }
	            // Caloric intake turns the t1 picker into activity levels, whose index convert()
	            // maps to a multiplier of the BMR.
	            if (pos == 3) {
	            	trow4.setVisibility(View.GONE);
	            	t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
	            	trow1.setVisibility(View.VISIBLE);
	            	trow3.setVisibility(View.VISIBLE);
	            	trow2.setVisibility(View.GONE);
	            	precisionrow.setVisibility(View.GONE);
	            	trow5.setVisibility(View.GONE);
		            edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
	            	precision_text.setText("Activity level");
	            	unit_text.setText("BMR");
	            	edit_weeks.setHint("");
	            	// The order here must match the factors 1.2 to 1.9 in convert(): index 0 gets
	            	// the lowest factor, 4 the highest.
	            	measure = new String[] {"Sedentary", "Lightly Active", "Moderatetely Active", "Very Active", "Extra Active"};
	            	t1.setText(measure[pos1]);
	            }
	            // Max heart rate needs only the age, entered in edit_weeks.
	            if (pos == 4) {
	            	trow4.setVisibility(View.GONE);
	            	t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
	            	trow3.setVisibility(View.VISIBLE);
	            	trow2.setVisibility(View.GONE);
	            	trow1.setVisibility(View.GONE);
	            	precisionrow.setVisibility(View.GONE);
	            	trow5.setVisibility(View.GONE);
		            edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
	            	precision_text.setText("Activity level");
	            	unit_text.setText("Age");
	            	edit_weeks.setHint("years");
	            }
	            // Weight lifted goes in edit_weeks and reps in edit_months; the formula has no
	            // unit of its own, so the hint accepts either pounds or kilograms.
	            if (pos == 5) {
	            	trow4.setVisibility(View.GONE);
	            	t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
	            	trow3.setVisibility(View.VISIBLE);
	            	trow1.setVisibility(View.GONE);
	            	trow2.setVisibility(View.VISIBLE);
	            	precisionrow.setVisibility(View.GONE);
	            	trow5.setVisibility(View.GONE);
		            edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
	            	precision_text.setText("Preference");
	            	unit_text.setText("Weight lifted");
	            	text1.setText("Number of reps");
	            	edit_weeks.setHint("lbs/kgs");
	            	edit_months.setHint("");
	            }
	            // Target heart rate reads age from edit_weeks and the resting heart rate from
	            // edit_months.
	            if (pos == 6) {
	            	trow4.setVisibility(View.GONE);
	            	t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
	            	trow3.setVisibility(View.VISIBLE);
	            	trow1.setVisibility(View.GONE);
	            	trow2.setVisibility(View.VISIBLE);
	            	precisionrow.setVisibility(View.GONE);
	            	trow5.setVisibility(View.GONE);
		            edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
	            	unit_text.setText("Age");
	            	text1.setText("RHR");
	            	edit_weeks.setHint("years");
	            	edit_months.setHint("resting heart rate");
	            }
	            // Both circumferences must use the same unit, since only their ratio is shown.
	            if (pos == 7) {
	            	trow4.setVisibility(View.GONE);
	            	t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
	            	trow3.setVisibility(View.VISIBLE);
	            	trow1.setVisibility(View.GONE);
	            	trow2.setVisibility(View.VISIBLE);
	            	precisionrow.setVisibility(View.GONE);
	            	trow5.setVisibility(View.GONE);
		            edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
	            	unit_text.setText("Waist");
	            	text1.setText("Hip");
	            	edit_weeks.setHint("Circumference in/cm");
	            	edit_months.setHint("Circumference in/cm");
	            }
	            // Water intake reads one weight; focalOptions() switches its hint between lbs and
	            // kg with the unit system.
	            if (pos == 8) {
	            	trow4.setVisibility(View.GONE);
	            	t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
	            	trow3.setVisibility(View.VISIBLE);
	            	trow2.setVisibility(View.GONE);
	            	trow1.setVisibility(View.VISIBLE);
	            	precisionrow.setVisibility(View.GONE);
	            	trow5.setVisibility(View.GONE);
		            edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
	            	precision_text.setText("Preference");
	            	unit_text.setText("Weight");
		            edit_weeks.setHint("lbs");
		            measure = new String[] {"Imperial", "Metric"};
		            t1.setText(measure[pos1]);
	            }
	            // Ideal weight uses the same field pair as BMI: height in edit_weeks and weight in
	            // edit_months.
	            if (pos == 9) {
	            	trow4.setVisibility(View.GONE);
	            	t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
	            	trow3.setVisibility(View.VISIBLE);
	            	trow1.setVisibility(View.VISIBLE);
	            	trow2.setVisibility(View.VISIBLE);
	            	precisionrow.setVisibility(View.GONE);
	            	trow5.setVisibility(View.GONE);
		            edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
	            	precision_text.setText("Preference");
	            	unit_text.setText("Height");
	            	text1.setText("Weight");
		            edit_weeks.setHint("inches");
		            edit_months.setHint("lbs");
		            measure = new String[] {"Imperial", "Metric"};
		            t1.setText(measure[pos1]);
	            }
	            // Calories burned relabels the t2 picker as the duration unit and rebuilds the
	            // full activities list that modes 18 and 19 replace, so pos3 indexes values again.
	            if (pos == 10) {
	            	trow4.setVisibility(View.VISIBLE);
				    t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.VISIBLE);
	            	t3.setVisibility(View.GONE);
				    trow3.setVisibility(View.VISIBLE);
				    trow2.setVisibility(View.VISIBLE);
				    precisionrow.setVisibility(View.GONE);
				    trow5.setVisibility(View.VISIBLE);
	            	trow1.setVisibility(View.VISIBLE);
	                edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.GONE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
				    precision_text.setText("Preference");
				    unit_text.setText("Time");
				    text1.setText("Weight");
				    text3.setText("Duration");
				    t5.setVisibility(View.VISIBLE);
				    edit5.setVisibility(View.GONE);
				    text4.setText("Activity");
				    edit_months.setHint("lbs");
				    edit_years.setHint("minutes");
				    measure = new String[] {"Imperial", "Metric"};
				    t1.setText(measure[pos1]);
				    gender = new String[] {"Minutes", "Hours"};
				    t2.setText(gender[pos2]);
				    // This list must stay in the same order as the activities initializer and as
				    // values, because pos3 indexes both.
				    activities = new String[] {"Aerobic Dance (Casual)", "Aerobic Dance (Moderate)", "Aerobic Dance (Intense)", "Basketball (Full court)", "Basketball (Half court)", "Calisthenics", "Cycling (5.5 mph, 9 kmph)", "Cycling (10 mph, 16 kmph)", "Cycling (13 mph, 21 kmph)",
				    		"Cycling (Racing)", "Dancing (Casual)", "Dancing (Moderate)", "Dancing (Extreme)", "Field Sports (Competitive)", "Frisbie", "Golf (Carry Clubs)", "Golf (with Cart)", "Gymnastics", "Housework", "Jump Rope (Fast)", "Jump Rope (Slow)", "Lying", "Martial Arts",
				    		"Racquetball", "Rollerblading (Casual)", "Rollerblading (Fast)", "Rowing Machine (Extreme)", "Rowing Machine (Moderate)", "Running (4 mph, 6.5 kmph)", "Running (5 mph, 8 kmph)", "Running (6 mph, 9.7 kmph)",
				    		"Running (7 mph, 11.3 kmph)", "Running (8 mph, 13 kmph)", "Running (10 mph, 16 kmph)", "Running (12 mph, 19.3 kmph)", "Sitting (Office work)", "Sitting (Quietly)", "Softball", "Stair Step (6&quot;, 15.2 cm)",
				    		"Stair Step (8&quot;, 20.3 cm)", "Stair Step (10&quot;, 25.4 cm)", "Stair Step (12&quot;, 30.5 cm)", "Standing (Office work)", "Standing (Quietly)", "Swimming (Casual)",
				    		"Swimming (Vigorous)", "Tennis (Doubles)", "Tennis (Singles)", "Volleyball (Casual)", "Volleyball (Vigorous)", "Walking (2 mph, 3.2 kmph)", "Walking (2.5 mph, 4 kmph)", 
				    		"Walking (3 mph, 4.8 kmph)", "Walking (3.5 mph, 5.6 kmph)", "Walking (4 mph, 6.5 kmph)", "Walking (4.5 mph, 7.2 kmph)", "Weight Training (Intense)", "Weight Training (Normal)",
				    		"Yardwork (Heavy)", "Yardwork (Regular)"};
				   	t5.setText(activities[pos3]);
	            }
	            // Cost of smoking shows edit_days as well and hides the pickers; its three values
	            // feed cnum, cnum2 and cnum3.
	            if (pos == 11) {
	            	trow4.setVisibility(View.GONE);
				    t1.setVisibility(View.GONE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
				    trow3.setVisibility(View.VISIBLE);
				    trow1.setVisibility(View.VISIBLE);
				    trow2.setVisibility(View.VISIBLE);
				    precisionrow.setVisibility(View.GONE);
				    trow5.setVisibility(View.GONE);
				    edit_days.setVisibility(View.VISIBLE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
				    precision_text.setText("Cigarettes smoked per day");
				    unit_text.setText("Cigarettes in a pack");
				    text1.setText("Price per pack");
				    edit_weeks.setHint("");
					edit_months.setHint("");
					edit_days.setHint("");
					measure = new String[] {"Imperial", "Metric"};
				    t1.setText(measure[pos1]);
	            }
	            // Drip rate turns the t1 picker into drop factors; the label t1 shows is the
	            // factor convert() applies at the same index.
	            if (pos == 12) {
	            	trow4.setVisibility(View.GONE);
				    t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
				    trow3.setVisibility(View.VISIBLE);
				    trow2.setVisibility(View.VISIBLE);
				    precisionrow.setVisibility(View.GONE);
				    trow5.setVisibility(View.VISIBLE);
	            	trow1.setVisibility(View.VISIBLE);
		            edit_days.setVisibility(View.GONE);
	            	edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            edit5.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
				    precision_text.setText("Drop rate(gtt/ml)");
				    unit_text.setText("Volume");
				    text1.setText("Time(hrs)");
				    text4.setText("Time(min)");
				    edit_weeks.setHint("ml");
				    edit_months.setHint("hours");
				    edit5.setHint("minutes");
				    edit_years.setHint("minutes");
				    // Keep in step with the switch in convert(), which maps indexes 0 to 3 to
				    // these same numbers.
				    measure = new String[] {"10", "15", "20", "60"};
				    t1.setText(measure[pos1]);
	            }
	            // Pump infusion reads the volume from edit_weeks and the pump rate in mL/hr from
	            // edit_months.
	            if (pos == 13) {
	            	trow4.setVisibility(View.GONE);
				    t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
	            	trow3.setVisibility(View.VISIBLE);
	            	trow1.setVisibility(View.GONE);
	            	trow2.setVisibility(View.VISIBLE);
	            	precisionrow.setVisibility(View.GONE);
	            	trow5.setVisibility(View.GONE);
		            edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
	            	precision_text.setText("Preference");
	            	unit_text.setText("Volume");
	            	text1.setText("mL/hr");
	            	edit_weeks.setHint("ml");
	            	edit_months.setHint("");
	            }
	            // No-pump infusion uses edit_days for the volume and two more values for the flow;
	            // the t1 picker is hidden.
	            if (pos == 14) {
	            	trow4.setVisibility(View.GONE);
				    t1.setVisibility(View.GONE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
				    trow3.setVisibility(View.VISIBLE);
				    trow1.setVisibility(View.VISIBLE);
				    trow2.setVisibility(View.VISIBLE);
				    precisionrow.setVisibility(View.GONE);
				    trow5.setVisibility(View.GONE);
				    edit_days.setVisibility(View.VISIBLE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
				    precision_text.setText("Volume");
				    unit_text.setText("gtts/min");
				    text1.setText("IV calibration");
				    edit_days.setHint("ml");
					edit_weeks.setHint("");
					edit_months.setHint("");
					measure = new String[] {"Imperial", "Metric"};
				    t1.setText(measure[pos1]);
	            }
	            // Lookup modes hide the input rows and keep t1 as the list picker; measure becomes
	            // a copy of med_abb, so pos1 matches an index in med_defs.
	            if (pos == 15) {
	            	trow4.setVisibility(View.GONE);
	            	t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
	            	trow3.setVisibility(View.GONE);
	            	trow2.setVisibility(View.GONE);
	            	trow1.setVisibility(View.VISIBLE);
	            	precisionrow.setVisibility(View.GONE);
	            	trow5.setVisibility(View.GONE);
		            edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
	            	precision_text.setText("Choose");
	            	unit_text.setText("Weight");
	            	edit_weeks.setHint("lbs");
	            	// clone() gives the picker its own array, so measure and med_abb are separate
	            	// objects.
	            	measure = med_abb.clone();
	            	t1.setText(measure[pos1]);
	            }
	            // measure takes the terms split from term_defs, index for index.
	            if (pos == 16) {
	            	trow4.setVisibility(View.GONE);
	            	t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
	            	trow3.setVisibility(View.GONE);
	            	trow2.setVisibility(View.GONE);
	            	trow1.setVisibility(View.VISIBLE);
	            	precisionrow.setVisibility(View.GONE);
	            	trow5.setVisibility(View.GONE);
		            edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
	            	precision_text.setText("Choose");
	            	unit_text.setText("Weight");
	            	edit_weeks.setHint("lbs");
	            	measure = med_term.clone();
	            	t1.setText(measure[pos1]);
	            }
	            // The lab group names fill the picker; convert() prints one block of ranges for
	            // each index.
	            if (pos == 17) {
	            	trow4.setVisibility(View.GONE);
	            	t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.GONE);
				    t3.setVisibility(View.GONE);
	            	trow3.setVisibility(View.GONE);
	            	trow2.setVisibility(View.GONE);
	            	trow1.setVisibility(View.VISIBLE);
	            	precisionrow.setVisibility(View.GONE);
	            	trow5.setVisibility(View.GONE);
		            edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.VISIBLE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
	            	precision_text.setText("Choose");
	            	unit_text.setText("Weight");
	            	edit_weeks.setHint("lbs");
	            	measure = lab_values.clone();
	            	t1.setText(measure[pos1]);
	            }
	            // Blood volume uses all three pickers: t1 for gender (pos1), t2 for the weight
	            // unit (pos2, 1 is pounds) and t5 for the height unit (pos3, 1 is inches).
	            if (pos == 18) {
	            	trow4.setVisibility(View.VISIBLE);
				    t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.VISIBLE);
	            	t3.setVisibility(View.GONE);
				    trow3.setVisibility(View.VISIBLE);
				    trow2.setVisibility(View.VISIBLE);
				    precisionrow.setVisibility(View.GONE);
				    trow5.setVisibility(View.VISIBLE);
	            	trow1.setVisibility(View.VISIBLE);
	                edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.GONE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.GONE);
				    trow23.setVisibility(View.GONE);
				    precision_text.setText("Gender");
				    unit_text.setText("Weight(unit)");
				    text1.setText("Weight");
				    text3.setText("Height");
				    t5.setVisibility(View.VISIBLE);
				    edit5.setVisibility(View.GONE);
				    text4.setText("Height(unit)");
				    edit_months.setHint("");
				    edit_years.setHint("");
				    measure = new String[] {"Male", "Female"};
				    t1.setText(measure[pos1]);
				    gender = new String[] {"Kilograms", "Pounds"};
				    t2.setText(gender[pos2]);
				    activities = new String[] {"cm", "inches"};
				   	t5.setText(activities[pos3]);
	            }
	            // Same picker layout as blood volume, with trow21 shown for the age value and
	            // text_wrist relabelled Age.
	            if (pos == 19) {
	            	trow4.setVisibility(View.VISIBLE);
				    t1.setVisibility(View.VISIBLE);
				    t2.setVisibility(View.VISIBLE);
	            	t3.setVisibility(View.GONE);
				    trow3.setVisibility(View.VISIBLE);
				    trow2.setVisibility(View.VISIBLE);
				    precisionrow.setVisibility(View.GONE);
				    trow5.setVisibility(View.GONE);
	            	trow1.setVisibility(View.VISIBLE);
	                edit_days.setVisibility(View.GONE);
		            edit_weeks.setVisibility(View.GONE);
		            edit_months.setVisibility(View.VISIBLE);
		            edit_years.setVisibility(View.VISIBLE);
		            trow21.setVisibility(View.VISIBLE);
				    trow23.setVisibility(View.GONE);
				    precision_text.setText("Gender");
				    unit_text.setText("Weight(unit)");
				    text1.setText("Weight");
				    text3.setText("Serum Creatinine");
				    t5.setVisibility(View.VISIBLE);
				    edit5.setVisibility(View.GONE);
				    text4.setText("Unit");
				    edit_months.setHint("");
				    edit_years.setHint("mg/dL");
				    measure = new String[] {"Male", "Female"};
				    t1.setText(measure[pos1]);
				    gender = new String[] {"Kilograms", "Pounds"};
				    t2.setText(gender[pos2]);
				    activities = new String[] {"mg/dL", "umol/L"};
				   	t5.setText(activities[pos3]);
				   	text_wrist.setText("Age");
	            }
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
	}
	
	private String dateFormat(long s) {
		long timestamp = s * 1000;
		Date d = new Date(timestamp);
		return d.toLocaleString();
	}
	
	/**
	 * Handles the favorite toggle, sharing the result text, clearing the inputs, and refresh,
	 * which reruns check(). Unknown items return false so other handlers may take them.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.menu_fav:
        	// Writes the new flag to the database, then updates the local copy that decides the
        	// direction of the next toggle.
        	if (isFavorite == 0) {
				mDbHelper.updateFav(mRowId, 1L);
				isFavorite = 1;
				Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
			}
			else {
				mDbHelper.updateFav(mRowId, 0L);
				isFavorite = 0;
				Toast.makeText(this, "Removed from favorites", Toast.LENGTH_SHORT).show();
			}
			return true;
        case R.id.menu_share:
        	// Shares the shown result as plain text through the system chooser; with no result yet
        	// the shared text is empty.
        	final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Convert Everything");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, results.getText().toString());
            startActivity(Intent.createChooser(intent, "Share..."));
            return true;
        case R.id.menu_clear:
        	// Clearing brings back the placeholder so it again serves as the calculate button; pos
        	// and the picker choices are kept.
        	edit_days.setText("");
            edit_weeks.setText("");
            edit_months.setText("");
            edit_years.setText("");
            edit5.setText("");
            results.setText("");
            results.setVisibility(View.GONE);
            placeholder.setVisibility(View.VISIBLE);
            return true;
        case R.id.menu_refresh:
        	// Refresh goes through the same blank-field tests as the placeholder tap.
        	check();
        	return true;
        default:
            return false;
        }
    }

    /**
     * Closes the helper opened in onCreate; convert() must not run after this point, since it
     * writes through the helper.
     */
    @Override
    protected void onDestroy() {
        mDbHelper.close();
        super.onDestroy();
    }
}
