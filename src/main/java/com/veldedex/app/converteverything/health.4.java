package com.veldedex.app.converteverything;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.actionbarsherlock.app.SherlockActivity;

import java.text.DecimalFormat;

/**
 * Screen for the health calculators; pos picks the calculator and pos1, pos2 and pos3 pick its
 * options or units.
 */
public class health extends SherlockActivity {
	
	/**
	 * Inputs are read in a fixed order: edit_days feeds cnum, edit_weeks cnum2, edit_months cnum3,
	 * edit_years cnum4, then edit5, edit6 and edit7 feed cnum5, cnum6 and cnum7.
	 */
	private EditText edit_days, edit_weeks, edit_months, edit_years, edit5, edit6, edit7, results;
	private TextView placeholder;
	private listDB mDbHelper;
	/**
	 * mRowId is the row used both to count uses and to tag each stored history event; usenum is
	 * the count that gets written back plus one.
	 */
	private long mRowId, usenum;
	private int pos = 0, pos1 = 0, pos2 = 0, pos3 = 0;
	/**
	 * These are fields, so an input left empty keeps the value from the previous conversion, or
	 * 0.0 before the first one.
	 */
	private double cnum, cnum2, cnum3, cnum4, cnum5, cnum6, cnum7;
	/**
	 * Shared formatter with up to three decimals; the calculators that swap in another pattern
	 * must restore this one before they finish.
	 */
	private DecimalFormat df = new DecimalFormat("#,##0.###");

	// Reads the input fields, computes the selected measure, shows it and stores it in the history.
	private void convert() {
		// Exactly one pos block below appends text; an unmatched pos leaves this empty, and the
		// empty result is still shown and stored.
		StringBuilder answers = new StringBuilder();
		// parse each non-empty input field; a value like "a/b/c" is divided through
		
		if(!edit_days.getText().toString().equals("")){
			// A value with slashes is divided left to right, so "1/2/4" gives 0.125. A trailing
			// slash is ignored by split, but a leading one makes an empty part that throws
			// NumberFormatException. A zero divisor yields Infinity rather than an exception.
			if (edit_days.getText().toString().contains("/")){
				String delims = "/";
				String[] intake = edit_days.getText().toString().split(delims);
				Double[] deci = new Double[intake.length];
				for(int j = 0; j < intake.length; j++){
					deci[j] = Double.parseDouble(intake[j]);
					if(j == 0){
						cnum = deci[j];
					}
					else{
						cnum = cnum / deci[j]; 
					}
				}
			}
			else{
				cnum = Double.parseDouble(edit_days.getText().toString());
			}
		}
		if(!edit_weeks.getText().toString().equals("")){
				if (edit_weeks.getText().toString().contains("/")){
					String delims = "/";
					String[] intake = edit_weeks.getText().toString().split(delims);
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
		if(!edit_months.getText().toString().equals("")){
			if (edit_months.getText().toString().contains("/")){
				String delims = "/";
				String[] intake = edit_months.getText().toString().split(delims);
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
		if(!edit_years.getText().toString().equals("")){
			if (edit_years.getText().toString().contains("/")){
				String delims = "/";
				String[] intake = edit_years.getText().toString().split(delims);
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
		if(!edit5.getText().toString().equals("")){
			if (edit5.getText().toString().contains("/")){
				String delims = "/";
				String[] intake = edit5.getText().toString().split(delims);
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
		if(!edit6.getText().toString().equals(""))
		{
			if (edit6.getText().toString().contains("/")){
				String delims = "/";
				String[] intake = edit6.getText().toString().split(delims);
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
		if(!edit7.getText().toString().equals(""))
		{	
			if (edit7.getText().toString().contains("/")){
				String delims = "/";
				String[] intake = edit7.getText().toString().split(delims);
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
		
		// The BMR coefficients are applied to cnum4, cnum3 and cnum5 under the names used here.
		// pos1 picks one of two coefficient sets and pos2 picks the 66 or 655 base.
		if(pos == 0)
		{
			
	        	
	        	double age = cnum3;
	        	double gender = cnum4;
	        	double weight = cnum5;
	        	double answer;
	        	
	        	if(pos1 == 0)
	        	{
	        	if(pos2 == 0)
				{
	        		// Example: cnum4 = 150, cnum3 = 68, cnum5 = 30 gives 66 + 934.5 + 863.6 - 204
	        		// = 1660.1.
	        		answer = 66.0 + (6.23 * gender) + (12.7 * age) - (6.8 * weight);
				}
	        	else
	        	{
	        		answer = 655 + (4.35 * gender) + (4.7 * age) - (4.7 * weight);
	        	}
		            answers.append("BMR: " + df.format(answer));
	        	}
	        	else
	        	{
	        	if(pos2 == 0)
				{
	        		answer = 66.0 + (13.7 * gender) + (5.0 * age) - (6.8 * weight);
				}
	        	else
	        	{
	        		answer = 655 + (9.6 * gender) + (1.8 * age) - (4.7 * weight);
	        	}
		            answers.append("BMR: " + df.format(answer));
	        	}
	        }
		
		// Both unit paths share one formula, which works in pounds and inches.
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
					comp = (1.082 * bmi);
					adj_comp1 = 94.42 + (comp);
					adj_comp2 = 4.15 * (waist);
					lbm = adj_comp1 - (adj_comp2);
					comp = bmi - lbm;
					fbw = comp;
					comp = 100 * (fbw);
					// The result is the share of cnum3 that is left after subtracting the computed
					// lean mass, as a percent.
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
			else
			{
				// Metric input is converted first: 80 kg becomes about 176.37 lb, and 90 cm
				// becomes about 35.43 in.
				bmi = bmi * 2.20462262;
				waist = waist * 0.393700787;
				hip = hip * 0.393700787;
				wrist = wrist * 0.393700787;
				forearm = forearm * 0.393700787;
				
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
		
		// For BMI, cnum2 is the height and cnum3 the weight.
		if(pos == 2)
		{
			double bmi = 0;
			if(pos1 == 0)
			{
				 bmi = cnum2;
				 double weight = cnum3;
				 // 703 turns lb/in² into kg/m². Example: 150 lb at 65 in gives 105450 / 4225 =
				 // 24.96.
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
	            // Height is in centimetres here. Example: 70 kg at 175 cm gives 70 / 3.0625 =
	            // 22.86.
	            double meters = (0.01 * bmi);
	            double comp2 = (0.01 * bmi);
	            meters = meters * comp2;
	            answer = (comp / meters);
	            answers.append("BMI: " + df.format(answer));
			}
			answers.append("\n\nUnderweight = < 18.5\nNormal weight = 18.5 \u2013 24.9\nOverweight = 25 \u2013 29.9\nObesity = BMI of 30 or greater");
		}
		
		// The activity multipliers cover pos1 from 0 to 4 only; any other pos1 leaves answer at 0.
		if(pos == 3)
		{
			double age = cnum2;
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
		if(pos == 4)
		{
			double age = cnum2;
			// Example: 40 gives 180.
			double answer = 220 - age;
			answers.append("Max heart rate: " + df.format(answer));
		}
		if(pos == 5){
			double weight = cnum2;
			double reps = cnum3;
			// At cnum3 = 1 the result equals cnum2. The denominator reaches zero near 36.97 reps
			// and turns negative beyond that, which makes the result Infinity or negative.
			double answer = weight/(1.0278 - (0.0278 * reps));
			answers.append("One rep max: " + df.format(answer));
		}
		if(pos == 6)
		{
			double age = cnum2;
			double rhr = cnum3;
			double mhr = 220 - age;
			double HRmaxRESERVE = mhr - rhr;
			// The average of A and B equals rhr + 0.7 × reserve. Example: age 40 with a resting
			// rate of 60 gives a reserve of 120 and an answer of 144.
			double A = (0.6 * HRmaxRESERVE) + rhr;
			double B = (0.8 * HRmaxRESERVE) + rhr;
			double answer = (A + B) / 2;
			answers.append("Target heart rate: " + df.format(answer));
		}
		if(pos == 7)
		{
			// A cnum3 of zero gives Infinity or NaN, not an exception.
			double answer = cnum2 / cnum3;
			answers.append("Waist to hip ratio: " + df.format(answer));
		}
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
				// Metric weight is converted to pounds, so the 0.65 factor is always applied to
				// pounds.
				weight = weight * 2.20462262;
				answer = weight * .65;
			}
			answers.append("Recommended intake: " + df.format(answer) + " fluid ounces");
		}
		if(pos == 9)
		{
			double h = cnum2;
			double w = cnum3;
			// Height and weight are converted to cm and kg unless pos1 is 1, which means they were
			// entered that way already.
			double htcm = 2.54;
			double wtkg = 0.4536;
			if (pos1 == 1){
				htcm = 1.0;
				wtkg = 1.0;
			}
			h = h*htcm;
			w = w*wtkg;
			
			// Two decimals for this calculator only; the default is restored at the end of this
			// block.
			df = new DecimalFormat("#,##0.##");
			// Example: 70 in gives 177.8 cm, so idw = 22 × 1.778² ≈ 69.55 kg.
			double idw = 22.0*Math.pow(h/100.0, 2.0);
			// The adjusted weight adds 40% of the excess over the ideal weight.
			double awt = idw + (w-idw)*.4;
			double percchange = (w-idw)/idw*100.0;
			
			idw = roundit(idw, 2);
			awt = roundit(awt, 2);
			percchange = roundit(percchange, 2);
			
			if (pos1 == 0)
			{
				// The conversion back to pounds uses the value after rounding, so it is rounded a
				// second time.
				idw = 2.20462*idw;
				idw = roundit(idw, 2);
				// idw is joined with plain Double text here, not run through df.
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
			
			// The threshold is checked against percchange after rounding to two places.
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
			
			// Restoring the default matters because df is a field and the next conversion reuses
			// it.
			df = new DecimalFormat("#,##0.###");
		}
		
		if(pos == 10)
		{
			double burn;
			double wt;
			double min;
			
			// The burn rate per unit of weight per hour comes from values, indexed by pos3, the
			// chosen activity.
			burn = values[pos3];
			wt = cnum3;
			min = cnum4;
							
			if(pos1 == 1)
            {
            			// Kilograms are turned into pounds, so the rate is always applied to
            			// pounds.
            			wt = wt * 2.20462;
            }
			if(pos2 == 0)
            {
            	// When pos2 is 0 the duration is in minutes and is changed to hours.
            	min = min / 60.0;
            }
           	
            double answer = wt* burn* min;
           	// Math.round gives a whole number, so df is not used here.
           	answers.append("Calories burned: " + Math.round(answer));
			
		}
		
		if(pos == 11){
			
			// Two fixed decimals for money; the default is restored at the end of this block.
			df = new DecimalFormat("#,##0.00");
			double amount = cnum;
			double perdays = cnum2;
			double units = cnum3;
			
			double daytomou;
			double daytoyou;
			
			// The cost per day is scaled to a 30-day month and a 365-day year. Example: 10 per 5
			// days with 1 unit gives 60.00 a month and 730.00 a year.
			daytomou = ((amount/perdays) * 30.0) * units;
			daytoyou = ((amount/perdays) * 365.0) * units;
			
			answers.append("Monthly expense: " + df.format(daytomou) +"\n");
			answers.append("Yearly expense: " + df.format(daytoyou));
			
			df = new DecimalFormat("#,##0.###");
		}
		
		if(pos == 12){
			
			double micro = cnum2;
			double hours = cnum3;
			double min = cnum5;
			
			double d = 0;
			
			// The drop factor in drops per mL depends on pos1; any other pos1 leaves d at 0, and
			// the result stays 0.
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
			// Total time in minutes. Example: 8 h and 0 min gives 480, and 1000 mL at 15 drops
			// gives 31.25.
			min = min + (hours * 60);
			if((min > 0) && (micro > 0) && (d > 0))
				ans = ((micro * d) / min);
			
			// Rounds half up by hand. The output keeps a ".0" because it is double text, so 31.25
			// prints "31.0 drops / min".
			if((ans - Math.floor(ans)) < .5)
				answers.append(Math.floor(ans) + " drops / min");
			else
				answers.append(Math.ceil(ans) + " drops / min");
			
		}
		
		if(pos == 13){
			// cnum2 / cnum3 is read as hours and split by truncation. Example: 10 / 4 = 2.5 gives
			// 2 h 30 m 0 s.
			int h = (int) (cnum2/cnum3);
			double f = (((cnum2/cnum3) - h) * 60.0);
			int m = (int) f;
			int s = (int) ((f - m) * 60.0);
			
			answers.append("Hours: " + h + "\n");
			answers.append("Minutes: " + m + "\n");
			answers.append("Seconds: " + s + "\n");
		}
		
		if(pos == 14){
			// Example: cnum = 90, cnum2 = 1, cnum3 = 1 gives 90 / 60 = 1.5, so 1 h 30 m 0 s.
			double ans = cnum / (cnum2/cnum3 * 60.0);
			int h = (int) ans;
			double f = ((ans - h) * 60.0);
			int m = (int) f;
			int s = (int) ((f - m) * 60.0);
			
			answers.append("Hours: " + h + "\n");
			answers.append("Minutes: " + m + "\n");
			answers.append("Seconds: " + s + "\n");
		}

		// pos1 indexes the definition arrays directly, so it must lie inside their bounds.
		if(pos == 15)
			answers.append(med_defs[pos1]);
		
		if(pos == 16)
			answers.append(term_defs[pos1]);
		
		// Fixed reference tables with no input; pos1 selects the table and any other pos1 adds
		// nothing.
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
			
			if(pos1 == 3)
			{
				answers.append("Cholesterol (total):\tLess than 200 mg/dL desirable\n");
				answers.append("Cholesterol (HDL):\t30 - 75 mg/dL\n");
				answers.append("Cholesterol (LDL):\tLess than 130 mg/dL desirable\n");
				answers.append("Triglycerides (Male):\tGreater than 40 - 170 mg/dL\n");
				answers.append("Triglycerides (Female):\tGreater than 35 - 135 mg/dL\n");
			}
			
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
		
			if(pos1 == 9)
			{
				answers.append("Cerebral Perfusion Pressure:\t70 - 90 mm Hg\n");
				answers.append("Intracranial Pressure:\t5 - 15 mm Hg or 5 - 10 cm H2O\n");
			}
			
			if(pos1 == 10)
			{
				answers.append("pH:\t7.35 - 7.45\n");
				answers.append("PaCO2:\t35 - 45 mm Hg\n");
				answers.append("HCO3:\t22 - 26 mEq/L\n");
				answers.append("O2 sat:\t96 - 100%\n");
				answers.append("PaO2:\t85 - 100 mm Hg\n");
				answers.append("BE:\t-2 to +2 mmol/L\n");
			}
			
			if(pos1 == 11)
			{
				answers.append("pH:\t7.31 - 7.41\n");
				answers.append("PaCO2:\t41 - 51 mm Hg\n");
				answers.append("HCO3:\t22 - 29 mEq/L\n");
				answers.append("O2 sat:\t60 - 85%\n");
				answers.append("PaO2:\t30 - 40 mm Hg\n");
				answers.append("BE:\t0 to +4 mmol/L\n");
			}
			
			if(pos1 == 12)
			{
				answers.append("17-Hydroxycorticosteroid (17-OHCS):\t>4 mg/day\n");
				answers.append("Adrenocorticotrophic Hormone (ACTH):\t20-100 pg/ml\n");
				answers.append("Prolactin (PRL):\t0-14 ng/ml\n");
				answers.append("Serum Alpha-Fetoprotein (AFP):\t0-44 ng/ml\n");
			}
		}
		
		if(pos == 18)
		{
			double w = cnum3;
			double h = cnum4;
			
			// Height is converted to metres: pos3 0 means cm, 1 means inches, and any other value
			// is taken as metres already.
			if(pos3 == 0){
				h = h * 0.01;
			}
			else if(pos3 == 1){
				h = h * 0.0254;
			}
			// When pos2 is 1, pounds are turned into kilograms.
			if(pos2 == 1){
				w = w * 0.453592;
			}
					
			double ans;
			
			if(pos1 == 0){
				// The coefficient set depends on pos1, and height is cubed in metres. Example:
				// 1.75 m and 70 kg with pos1 = 0 gives about 1.967 + 2.253 + 0.604 = 4.82 L.
				ans = 0.3669*Math.pow(h, 3.0) + 0.03219*w + 0.6041;
			}else{
				ans = 0.3561*Math.pow(h, 3.0) + 0.03308*w + 0.1833;
			}
			
			answers.append("Blood Volume: " + df.format(ans) + " liters");
			
		}
		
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
			
			// r = 0.85 applies when pos1 is 1. Example: age 40, 72 kg and creatinine 1 gives 100 ×
			// 72 / 72 = 100 mL/min.
			double ans = (140.0 - A)*W*r / (72.0*C);
			
			answers.append("Creatinine Clear Rate: " + df.format(ans) + " mL/min");
		}
		
		placeholder.setVisibility(View.GONE);
		results.setText(answers.toString());
		// 0 is the value of View.VISIBLE.
		results.setVisibility(0);
		
		// record the use and store the result in the history
		
		long now =System.currentTimeMillis()/1000;
		
		// The time is stored in whole seconds, not milliseconds.
		mDbHelper.updateUsed(mRowId, "times", now, usenum+1);
		
		// The name is read before the event is created because the history entry is stored under
		// that title.
		Cursor note = mDbHelper.fetchDeck(mRowId);
    	String tit = note.getString(note.getColumnIndexOrThrow(listDB.KEY_NAME));
    	
		// The stored text is what the result view shows, so it matches the screen exactly.
		mDbHelper.createEvent(tit, now, results.getText().toString(), mRowId);
		
	}
}
