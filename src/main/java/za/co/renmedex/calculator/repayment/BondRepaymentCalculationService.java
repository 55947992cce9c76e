/*
 * Works out a bond's monthly repayment and the total paid over its term. calculateBondRepayment
 * first runs validateBondRepaymentInput, which writes the error flag and a pipe-separated message
 * string into the result object. Only when no error is reported does it derive the loan amount and
 * ask the shared BondCalculationService for the periodic payment. It then asks the same service
 * for a payment schedule built from that payment and sums the schedule's interest, so the two
 * service calls must stay in this order.
 */
package za.co.renmedex.calculator.repayment;

import java.util.List;

import za.co.renmedex.calculator.BondCalculationService;
import za.co.renmedex.calculator.dto.PaymentPeriodDTO;

public class BondRepaymentCalculationService
{

	private BondCalculationService bondCalculationService;
	
	public BondRepaymentCalculationService(BondCalculationService bondCalculationService)
	{
		super();
		this.bondCalculationService = bondCalculationService;
	}

	/**
	 * Returns the monthly repayment amount and the total loan amount including interest
	 * @param purchasePrice
	 * @param deposit
	 * @param interestRate
	 * @param yearsToRepay
	 * @return
	 */
	public BondRepaymentCalculationDTO calculateBondRepayment(double purchasePrice,
														      double deposit,
														      double interestRate, 
														      int yearsToRepay) throws Exception
	{
		BondRepaymentCalculationDTO bondRepaymentCalculationDTO = new BondRepaymentCalculationDTO();
		// validate input
		if (!validateBondRepaymentInput(bondRepaymentCalculationDTO, purchasePrice, deposit, interestRate, yearsToRepay))
		{
			// Stays 0, and the result's total loan amount keeps its default, when the schedule
			// comes back null or empty.
			double totalLoanAmount = 0;
			double interest = 0;
			// convert from % to decimal
			double baseInterestRate = interestRate / 100;
			// convert years to repay to months because repayments are done monthly
			double monthsToRepay = yearsToRepay * 12;
			// calculate loan amount
			double loanAmount = purchasePrice - deposit; 
			// calculate monthly repayments
			double monthlyRepayment = bondCalculationService.calculatePeriodicPayment(baseInterestRate, 
																					  monthsToRepay, 
																					  loanAmount);
			bondRepaymentCalculationDTO.setTotalMonthlyRepaymentAmount(monthlyRepayment);
			// now also calculate the payment schedule
			List<PaymentPeriodDTO> paymentSchedule = bondCalculationService.calculatePaymentSchedule(baseInterestRate, 
							  																		 monthsToRepay, 
							  																		 loanAmount,
							  																		 monthlyRepayment);
			if (paymentSchedule != null && paymentSchedule.size() > 0)
			{
				for (PaymentPeriodDTO paymentPeriodDTO : paymentSchedule)
				{
					interest += paymentPeriodDTO.getInterest();
				}
				// Principal plus the summed interest of every period, e.g. a 900000 loan whose
				// periods carry 600000 interest in total gives 1500000.
				totalLoanAmount = loanAmount + interest;
				bondRepaymentCalculationDTO.setTotalLoanAmount(totalLoanAmount);
			}
		}
		return bondRepaymentCalculationDTO;
	}

	/**
	 * @param bondRepaymentCalculationDTO 
	 * @param purchasePrice
	 * @param deposit
	 * @param interestRate
	 * @param yearsToRepay
	 * @return
	 */
	private boolean validateBondRepaymentInput(BondRepaymentCalculationDTO bondRepaymentCalculationDTO, 
											   double purchasePrice, 
											   double deposit, 
											   double interestRate, 
											   int yearsToRepay)
	{
		boolean isError = false;
		// Holds one slot per check in the order price, deposit, rate, years. Each slot is a
		// message ending in a pipe, or a bare pipe for a pass, but the years slot adds nothing
		// when it passes, so all-valid input yields three pipes.
		String errors = "";
		if (purchasePrice <= 0)
		{
			isError = true;
			errors += "Please provide a purchase price amount > R 0|";
		} else
			{
				errors += "|";
			}
		// The deposit is compared with the raw price, so a price of -5 with a deposit of 0 fails
		// both the price and the deposit checks.
		if (deposit < 0)
		{
			isError = true;
			errors += "Please provide a deposit amount > R 0|";
		} else if (deposit > purchasePrice)
			{
				isError = true;
				errors += "Please provide a deposit amount <= the purchase price|";
			} else
			{
				errors += "|";
			}
		if (interestRate <= 0)
		{
			isError = true;
			errors += "Please provide the interest rate > 0|";
		} else
			{
				errors += "|";
			}
		if (yearsToRepay <= 0)
		{
			isError = true;
			errors += "Please provide the amount of years to repay over > 0";
		} 
		bondRepaymentCalculationDTO.setErrors(errors);
		bondRepaymentCalculationDTO.setError(isError);
		return isError;
	}
}
