package za.co.renmedex.calculator.deposit.saving;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import za.co.renmedex.calculator.BondCalculationService;

public class DepositSavingCalculationService
{
	private BondCalculationService bondCalculationService;

	public DepositSavingCalculationService(BondCalculationService bondCalculationService)
	{
		this.bondCalculationService = bondCalculationService;
	}
	
	/**
	 *  returns the amount to save monthly
	 * @param propertyValue
	 * @param depositRequiredPercentage
	 * @param bondTransferCostAmount
	 * @param currentSavings
	 * @param dateDepositRequired
	 * @param savingsInterestRate
	 * @param taxRatePercentage
	 * @return
	 * @throws Exception
	 */
	public DepositSavingCalculationDTO calculateDepositSaving(double propertyValue, 
			   										 		  double depositRequiredPercentage,  
			   										 		  double bondTransferCostAmount,
			   										 		  double currentSavings, 
			   										 		  Date dateDepositRequired, 
			   										 		  double savingsInterestRate,
			   										 		  double taxRatePercentage) throws Exception
	{
		// Validation writes its errors and flag into this DTO, so it is returned even when no
		// amounts are computed.
		DepositSavingCalculationDTO savingsCalculationDTO = new DepositSavingCalculationDTO();
		// validate input
		if (!validateDepositSaving(propertyValue, 
								   depositRequiredPercentage, 
								   bondTransferCostAmount, 
								   currentSavings, 
								   dateDepositRequired, 
								   savingsInterestRate, 
								   taxRatePercentage, 
								   savingsCalculationDTO))
		{
			// convert values
			double baseInterest = savingsInterestRate/100;
			// Rates arrive as percentages, e.g. 20 becomes 0.2. The deposit below works the same
			// way: 1,000,000 / 100 * 10 = 100,000 for a 10% deposit.
			double baseTaxRate = taxRatePercentage/100;
			// calculate deposit required from propertyValue and depositRequiredPercentage
			double depositAmount = propertyValue / 100 * depositRequiredPercentage;
			// now calculate total savings required from deposit required amount and bondTransferCostAmount
			double totalSavingsRequired = depositAmount + bondTransferCostAmount;
			// calculate new amount required less current saving components
			double remainingSavingsRequired = totalSavingsRequired - currentSavings;
			// determine current date and set to first of month
			Calendar dateFrom = new GregorianCalendar();
			// Both ends are moved to day 1 so monthsBetween counts calendar months only, and its
			// day-of-month adjustment is then always 0.
			dateFrom.setTime(new Date());
			dateFrom.set(Calendar.DAY_OF_MONTH, 1);
			// determine calendar from date required date and set to first of month
			Calendar dateTo = new GregorianCalendar();
			dateTo.setTime(dateDepositRequired);
			dateTo.set(Calendar.DAY_OF_MONTH, 1);
			// determine number of months from current month to deposit required month
			int numberOfMonths = monthsBetween(dateTo, dateFrom);
			// Only the current savings grow here, not future monthly deposits; e.g. 10,000 at 6%
			// earns 10,000 * 0.06 / 12 = 50 in the first month.
			double savingsTotal = currentSavings;
			for (int count = 1; count <= numberOfMonths; count++)
			{
				// calculate monthly interest after taking into account interest rate
				// which is a yearly interest rate but we need a monthly interest rate
				double savingsInterest = savingsTotal * baseInterest / 12;
				// calculate tax on this month's savings interest
				double taxOnInterest = savingsInterest * baseTaxRate;
				// calculate savings interest after deducting tax
				double savingsInterestLessTax = savingsInterest - taxOnInterest;
				// add savings interest less tax amount to savings total
				savingsTotal += savingsInterestLessTax;
			}
			// now determine new total savings required less interest earned over time
			double newSavingsRequired = totalSavingsRequired - savingsTotal;
			// finally calculate monthly savings required
			double monthlySavingAmount = bondCalculationService.calculatePeriodicSavingsDeposit(baseInterest,
																		     			        numberOfMonths,
																		     			        newSavingsRequired);
			savingsCalculationDTO.setMonthlySavingAmount(monthlySavingAmount);
			savingsCalculationDTO.setDepositAmount(depositAmount);
			// The stored total is the shortfall after interest, e.g. a 150,000 target against
			// savings grown to 40,000 gives 110,000.
			savingsCalculationDTO.setTotalSavingsRequiredAmount(newSavingsRequired);
		}
		return savingsCalculationDTO;
	}

	/**
	 * Counts whole months from date2 to date1, one less when date1's day of month is before date2's
	 * @param date1
	 * @param date2
	 * @return
	 */
	private int monthsBetween(Calendar date1, Calendar date2)
	{
		// E.g. the 15th of one month to the 10th two months later gives 2 - 1 = 1.
		int monthsBetween = (date1.get(Calendar.YEAR) - date2.get(Calendar.YEAR)) * 12
				+ (date1.get(Calendar.MONTH) - date2.get(Calendar.MONTH))
				+ (date1.get(Calendar.DAY_OF_MONTH) >= date2.get(Calendar.DAY_OF_MONTH) ? 0 : -1);
		return monthsBetween;
	}

	/**
	 * @param propertyValue
	 * @param depositRequiredPercentage
	 * @param bondTransferCostAmount
	 * @param currentSavings
	 * @param dateDepositRequired
	 * @param savingsInterestRate
	 * @param taxeRatePercentage
	 * @param savingsCalculationDTO
	 * @return
	 */
	private boolean validateDepositSaving(double propertyValue, 
		 								  double depositRequiredPercentage,  
		 								  double bondTransferCostAmount,
		 								  double currentSavings, 
		 								  Date dateDepositRequired, 
		 								  double savingsInterestRate,
		 								  double taxeRatePercentage,
		 								  DepositSavingCalculationDTO savingsCalculationDTO)
	{
		// Errors is positional: each of the six checks appends exactly one '|' whether it passes
		// or fails, so slot n always belongs to input n.
		boolean isError = false;
		String errors = "";
		if (propertyValue <= 0)
		{
			isError = true;
			errors += "Please provide a property value amount > R 0|";
		} else
			{
				errors += "|";
			}
		if (depositRequiredPercentage <= 0)
		{
			isError = true;
			errors += "Please provide the deposit required percentage > 0|";
		} else
			{
				errors += "|";
			}
		if (bondTransferCostAmount < 0)
		{
			isError = true;
			errors += "Please provide a bond and transfer cost amount >= 0.|";
		} else
			{
				errors += "|";
			}
		if (currentSavings < 0)
		{
			isError = true;
			errors += "Please provide a current savings >= 0.|";
		} else
			{
				errors += "|";
			}
		if (dateDepositRequired == null)
		{
			isError = true;
			errors += "Please provide a date deposit is required.|";
		} else
			{
				errors += "|";
			}
		if (savingsInterestRate < 0)
		{
			isError = true;
			errors += "Please provide the savings interest rate >= 0.|";
		} else
			{
				errors += "|";
			}
		savingsCalculationDTO.setErrors(errors);
		savingsCalculationDTO.setError(isError);
		return isError;
	}
}
