/*
 * Works out the effect of a once-off and a recurring extra payment on a bond, handing the schedule
 * and term maths to the injected BondCalculationService. The inputs are first validated into the
 * result DTO. Only if every check passes does the calculation run, comparing a schedule on the
 * reduced debt and raised repayment with one on the original debt and repayment.
 */
package za.co.renmedex.calculator.additionalpayment;

import java.util.ArrayList;

import za.co.renmedex.calculator.BondCalculationService;
import za.co.renmedex.calculator.dto.PaymentPeriodDTO;

public class AdditionalPaymentCalculationService {
	
	
	private BondCalculationService bondCalculationService;
	
	public AdditionalPaymentCalculationService(BondCalculationService bondCalculationService) {
		this.bondCalculationService = bondCalculationService;
	}
	
	/**
	 * The interest rate is a percentage and the term is in years. Example of the reduction: a debt
	 * of 1,000,000 with a 100,000 once-off leaves 900,000. If the new schedule accrues 600,000
	 * interest and the original 800,000, the new total is 1,500,000 and the reduction is 1,000,000
	 * + 800,000 − 1,500,000 = 300,000, the once-off plus the interest saved.
	 */
	public AdditionalPaymentCalculationDTO calculateAdditionalPayment(double onceOffPayment, double recurringOverpayment,
			final double monthlyRepayment, final double currentBondDebt, double annualInterestRate,
			int remainingBondTerm) throws Exception {

		AdditionalPaymentCalculationDTO additionalPaymentCalculationDTO = new AdditionalPaymentCalculationDTO();
		
		boolean isError = validateAdditionalPayment(additionalPaymentCalculationDTO, onceOffPayment, recurringOverpayment,
				monthlyRepayment, currentBondDebt, annualInterestRate, remainingBondTerm);
		
		if(!isError) {
			double newTotalLoan = 0;
			double reduction = 0;
			double interest = 0;
			double calculatedLoanAmount = currentBondDebt - onceOffPayment;
			double monthsToRepay = remainingBondTerm * 12;
			double updatedMonthlyRepayment = monthlyRepayment + recurringOverpayment;
			// Converted from a percentage to a fraction (10.5 becomes 0.105) only after
			// validation, which checks the percentage as given.
			annualInterestRate = annualInterestRate/100;
			
			
			double reducedLoanTerm =
					bondCalculationService.calculateNumberOfPayments(updatedMonthlyRepayment, annualInterestRate, calculatedLoanAmount); 
				
			ArrayList<PaymentPeriodDTO> paymentSchedule = this.bondCalculationService.calculatePaymentSchedule(annualInterestRate, monthsToRepay,
					calculatedLoanAmount,
					updatedMonthlyRepayment);
			
			// If the schedule is null or empty, the loan total and reduction stay 0, while the
			// repayment and term are still set.
			if(paymentSchedule != null && paymentSchedule.size() > 0) {
				
				for(PaymentPeriodDTO paymentPeriodDTO : paymentSchedule) {
					interest += paymentPeriodDTO.getInterest();
				}
				
				newTotalLoan = calculatedLoanAmount + interest;
				// The reduction is the debt plus the interest of the original schedule, at the
				// original repayment over the remaining term, less the new total.
				double originalInterest = 0;
				for(PaymentPeriodDTO paymentPeriodDTO : this.bondCalculationService.calculatePaymentSchedule(annualInterestRate, monthsToRepay,
						currentBondDebt, monthlyRepayment)) {
					originalInterest += paymentPeriodDTO.getInterest();
				}
				reduction = currentBondDebt + originalInterest - newTotalLoan;
			}
			
			additionalPaymentCalculationDTO.setTotalLoanAmount(newTotalLoan);
			additionalPaymentCalculationDTO.setTotalMonthlyRepaymentAmount(updatedMonthlyRepayment);
     		// Divided by 12, the same factor that turned the year term into monthsToRepay.
     		additionalPaymentCalculationDTO.setTotalReducedLoanTerm(reducedLoanTerm / 12);
			additionalPaymentCalculationDTO.setTotalReductionInLoanAmount(reduction);
						
		}
		
		return additionalPaymentCalculationDTO;
	}
	
	private boolean validateAdditionalPayment(AdditionalPaymentCalculationDTO additionalPaymentCalculationDTO, double onceOffPayment, double recurringOverpayment,
			final double monthlyRepayment, final double currentBondDebt, double annualInterestRate,
			int remainingBondTerm) {
		
		boolean isError = false;
		// Each check appends either its message or just its delimiter, so every slot keeps its
		// position. All checks run, so every failure is reported together. With only
		// monthlyRepayment at 0 the result is "||Please provide a  monthly repayment amount > R
		// 0|||".
		String errors = "";
		
		// This is an error only when neither extra payment is positive; one positive amount is
		// enough.
		if(onceOffPayment <= 0 && recurringOverpayment <= 0) {
			isError = true;
			errors += "Please provide either a once off payment amount > R 0 or a recurring overpayment > R 0||";
		} else {
			errors += "||";
		}
		
		if(monthlyRepayment <= 0) {
			isError = true;
			errors += "Please provide a  monthly repayment amount > R 0|";
		} else {
			errors += "|";
		}
		
		if(currentBondDebt <= 0) {
			isError = true;
			errors += "Please provide the current bond debt > R 0|";
		} else {
			errors += "|";
		}
		
		if(annualInterestRate <= 0) {
			isError = true;
			errors += "Please provide the interest rate > 0|";
		} else {
			errors += "|";
		}
		
		if(remainingBondTerm <= 0) {
			isError = true;
			errors += "Please provide the amount of years remaining in the bond term > 0|";
		} 
		
		additionalPaymentCalculationDTO.setErrors(errors);
		additionalPaymentCalculationDTO.setError(isError);
		
		return isError;
	}

}
