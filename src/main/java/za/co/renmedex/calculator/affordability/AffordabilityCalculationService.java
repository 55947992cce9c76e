/*
 * Works out how large a bond a borrower can afford from their monthly income, expenses, interest
 * rate and term. calculateAffordability first validates every input into the result DTO. Only if
 * all inputs pass does it call BondCalculationService twice, turning two candidate monthly
 * payments into principal amounts, and round both. It then gives the lower amount to
 * BondRepaymentCalculationService to fill in the repayment detail. The constructor builds that
 * repayment service around the same BondCalculationService instance.
 */
package za.co.renmedex.calculator.affordability;

import za.co.renmedex.calculator.BondCalculationService;
import za.co.renmedex.calculator.repayment.BondRepaymentCalculationDTO;
import za.co.renmedex.calculator.repayment.BondRepaymentCalculationService;

public class AffordabilityCalculationService {

	private BondCalculationService bondCalculationService;
	private BondRepaymentCalculationService bondRepaymentCalculationService;
	
	public AffordabilityCalculationService(BondCalculationService bondCalculationService) {
		this.bondCalculationService = bondCalculationService;
		this.bondRepaymentCalculationService = new BondRepaymentCalculationService(this.bondCalculationService);		
	}
	
	public AffordabilityCalculationDTO calculateAffordability(double grossMonthlyIncome, double netMonthlyIncome, double totalMonthlyExpenses, double interestRate, int yearsToRepay) throws Exception {
		AffordabilityCalculationDTO affordabilityQualifiedLoanAmountDTO = new AffordabilityCalculationDTO();
		
		if(!validateAffordability(affordabilityQualifiedLoanAmountDTO, grossMonthlyIncome, netMonthlyIncome, totalMonthlyExpenses, interestRate, yearsToRepay)) {
			// What is left each month after expenses; this is the payment the first principal
			// calculation assumes.
			final double netSurplusIncome = netMonthlyIncome - totalMonthlyExpenses;			
			int monthsToRepay = yearsToRepay * 12;
			
			// The rate arrives as a percentage and is scaled here, e.g. 10.5 becomes 0.105, while
			// years become months, e.g. 20 becomes 240.
			double qualifiedNetSurplusIncome = bondCalculationService.calculatePrincipleLoanAmount(netSurplusIncome, interestRate/100.00, monthsToRepay);
			// Caps the monthly payment at 30% of gross income, e.g. R 30000 gross allows R 9000 a
			// month.
			double qualifiedGrossIncome = bondCalculationService.calculatePrincipleLoanAmount(grossMonthlyIncome * 0.3, interestRate/100.00, monthsToRepay);
						
			affordabilityQualifiedLoanAmountDTO.setQualifiedAmountNetSurplusIncome(Math.round(qualifiedNetSurplusIncome));
			affordabilityQualifiedLoanAmountDTO.setQualifiedAmountGrossIncome(Math.round(qualifiedGrossIncome));
			
			// Compares the rounded amounts and keeps the lower one, e.g. 800000 from surplus
			// against 900000 from gross gives 800000; on a tie the gross branch runs with the same
			// value. Both branches pass a deposit of 0, the unscaled percentage rate and the term
			// in years.
			if(affordabilityQualifiedLoanAmountDTO.getQualifiedAmountNetSurplusIncome() < affordabilityQualifiedLoanAmountDTO.getQualifiedAmountGrossIncome()) {
				
				BondRepaymentCalculationDTO bondRepaymentCalculationDTO = bondRepaymentCalculationService.calculateBondRepayment(affordabilityQualifiedLoanAmountDTO.getQualifiedAmountNetSurplusIncome(), 0D, interestRate, yearsToRepay);
				
				affordabilityQualifiedLoanAmountDTO.setBondRepaymentCalculationDTO(bondRepaymentCalculationDTO);
			} else {
				
				BondRepaymentCalculationDTO bondRepaymentCalculationDTO = bondRepaymentCalculationService.calculateBondRepayment(affordabilityQualifiedLoanAmountDTO.getQualifiedAmountGrossIncome(), 0D, interestRate, yearsToRepay);
				
				affordabilityQualifiedLoanAmountDTO.setBondRepaymentCalculationDTO(bondRepaymentCalculationDTO);
			}		
		}
		
		return affordabilityQualifiedLoanAmountDTO;
	}
	
	/**
	 * Returns true if any input fails. Every check also appends one slot to the message string, so
	 * an invalid net income alone gives "|Please provide the net monthly income amount > R 0|||".
	 * Zero expenses count as invalid. The interest-rate slot comes last and has no trailing
	 * separator.
	 */
	private boolean validateAffordability(AffordabilityCalculationDTO affordabilityQualifiedLoanAmountDTO, double grossMonthlyIncome, double netMonthlyIncome, 
			double totalMonthlyExpenses, double interestRate, int yearsToRepay){
		
		boolean isError = false;
		
		String errors = "";
		if(grossMonthlyIncome <= 0) {
			isError = true;
			errors += "Please provide the gross monthly income amount > R 0|";
		} else {
			errors += "|";
		}
		
		if(netMonthlyIncome <= 0) {
			isError = true;
			errors += "Please provide the net monthly income amount > R 0|";
		} else {
			errors += "|";
		}
		
		if(totalMonthlyExpenses <= 0) {
			isError = true;
			errors += "Please provide the total monthly expenses amount > R 0|";
		} else {
			errors += "|";
		}
		
		if(yearsToRepay <= 0) {
			isError = true;
			errors += "Please provide the amount of years to repay over > 0|";
		} else {
			errors += "|";
		}
		
		if(interestRate <= 0) {
			isError = true;
			errors += "Please provide the interest rate > 0";
		}
		
		// Written even when every check passes, in which case the string holds only separators.
		affordabilityQualifiedLoanAmountDTO.setErrors(errors);
		affordabilityQualifiedLoanAmountDTO.setError(isError);
		
		return isError;
	}	
}
