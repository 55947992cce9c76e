package za.co.renmedex.calculator;

import za.co.renmedex.calculator.additionalpayment.AdditionalPaymentCalculationDTO;
import za.co.renmedex.calculator.affordability.AffordabilityCalculationDTO;
import za.co.renmedex.calculator.amortization.AmortizationCalculationDTO;
import za.co.renmedex.calculator.deposit.saving.DepositSavingCalculationDTO;
import za.co.renmedex.calculator.repayment.BondRepaymentCalculationDTO;
import za.co.renmedex.calculator.transfer.cost.BondTransferCostCalculationDTO;

/**
 * Public entry point for all calculators. Every method delegates unchanged to a single
 * BondCalculationService. The class keeps its implicit public constructor, so new instances can
 * still be created directly besides the shared one from getInstance.
 */
public class OobaCalculator {

	/**
	 * Always returns the same instance. It is created the first time this method runs.
	 */
	public static OobaCalculator getInstance() {

		return OobaCalculatorHolder.INSTANCE;
	}

	/**
	 * Holder idiom: this nested class is only initialised when getInstance first reads INSTANCE.
	 * JVM class initialisation runs once and is synchronised, so creation needs no explicit
	 * locking.
	 */
	private static class OobaCalculatorHolder {

		private static final OobaCalculator INSTANCE = new OobaCalculator();
	}

	/**
	 * Because the calculator is normally used as a singleton, this service and the calculators it
	 * constructs are shared by every caller of getInstance.
	 */
	private BondCalculationService bondCalculationService = new BondCalculationService();

	/**
	 * Affordability calculates how much a person can afford to pay for a home
	 * and how much they will have to pay back on a monthly base
	 * 
	 * @param grossMonthlyIncome:
	 *            the gross month income
	 * @param netMonthlyIncome:
	 *            the net monthly income
	 * @param totalMonthlyExpenses:
	 *            the total monthly expenses amount
	 * @param interestRate:
	 *            the interest rate
	 * @param yearsToRepay:
	 *            the number of years to repay
	 * @return the affordability calculation results
	 * @throws Exception
	 *             if there was an error calculating the affordability
	 */
	public AffordabilityCalculationDTO calculateAffordability(double grossMonthlyIncome, double netMonthlyIncome, double totalMonthlyExpenses, double interestRate, int yearsToRepay)
			throws Exception {

		return bondCalculationService.calculateAffordability(grossMonthlyIncome, netMonthlyIncome, totalMonthlyExpenses, interestRate, yearsToRepay);
	}

	/**
	 * Bond Repayment helps you calculates how much your monthly repayments will
	 * be when you buy a home or property
	 * 
	 * @param purchasePrice:
	 *            the purchase price of the property
	 * @param deposit:
	 *            the deposit amount
	 * @param interestRate:
	 *            the interest rate
	 * @param yearsToRepay:
	 *            the number of years to repay
	 * @return the bond repayment calculation results
	 * @throws Exception
	 *             if there was an error calculating the bond repayment
	 */
	public BondRepaymentCalculationDTO calculateBondRepayment(double purchasePrice, double deposit, double interestRate, int yearsToRepay) throws Exception {

		return bondCalculationService.calculateBondRepayment(purchasePrice, deposit, interestRate, yearsToRepay);
	}

	/**
	 * With the Additional Payment Calculator, you will be able to see how
	 * additional payments can change the time it takes to pay off your bond.
	 * Each additional payment made each month is added together to help you pay
	 * off your monthly bond.
	 * 
	 * @param onceOffPayment:
	 *            the once-off payment
	 * @param recurringOverpayment:
	 *            the recurring over payment
	 * @param monthlyRepayment:
	 *            the monthly repayment
	 * @param currentBondDebt:
	 *            the current bond debt
	 * @param annualInterestRate:
	 *            the annual interest rate
	 * @param remainingBondTerm:
	 *            the remaining period of the bond
	 * @return the additional payment calculation results
	 * @throws Exception
	 *             if there was an error calculating the additional payment
	 */
	public AdditionalPaymentCalculationDTO calculateAdditionalPayment(double onceOffPayment, double recurringOverpayment, double monthlyRepayment, double currentBondDebt,
			double annualInterestRate, int remainingBondTerm) throws Exception {

		return bondCalculationService.calculateAdditionalPayment(onceOffPayment, recurringOverpayment, monthlyRepayment, currentBondDebt, annualInterestRate, remainingBondTerm);
	}

	/**
	 * The Amortization Calculator helps work out how much each bond repayment
	 * will be broken down into principal and interest amount. How much you pay
	 * towards your debt (principal) and how much you pay for interest charges
	 * 
	 * @param totalLoanAmount:
	 *            the total loan amount
	 * @param totalMonthsOfLoan:
	 *            the total months of loan amount
	 * @param interestRate:
	 *            the interest rate
	 * @param totalMonthsOfFixedTerm:
	 *            the total months of fixed term
	 * @param fixedInterestRate:
	 *            the fixed interest rate
	 * @return the amortization calculation results
	 * @throws Exception
	 *             if there was an error calculating the amortization amount
	 */
	public AmortizationCalculationDTO calculateAmortizationAmount(double totalLoanAmount, int totalMonthsOfLoan, double interestRate, int totalMonthsOfFixedTerm, double fixedInterestRate)
			throws Exception {

		// Loan and fixed-term values are passed through unchanged. Any checks on months or rates
		// happen in the amortization calculator.
		return bondCalculationService.calculateAmortizationAmount(totalLoanAmount, totalMonthsOfLoan, interestRate, totalMonthsOfFixedTerm, fixedInterestRate);
	}

	/**
	 * The Transfer & Bond cost calculator shows you how much transfer costs and
	 * bond costs you are likely to pay. These fees are separate from the price
	 * of your home and are linked to additional cost that is incurred when
	 * signing a new bond and transferring that property’s title deed into your
	 * name
	 * 
	 * @param purchasePrice:
	 *            the purchase price
	 * @param loanAmount:
	 *            the loan amount
	 * @param natureOfStatus:
	 *            the nature of status
	 * @param sellerRegisteredForVAT:
	 *            the flag for seller registered for VAT
	 * @param statusOfPurchase:
	 *            the status of purchase
	 * @return the bond and transfer cost amount calculator results
	 */
	public BondTransferCostCalculationDTO calculateBondAndTransferCostAmount(double purchasePrice, double loanAmount, String natureOfStatus, boolean sellerRegisteredForVAT,
			String statusOfPurchase) {

		// Unlike the other calculations, this path declares no checked exception, so callers do
		// not need a try block here.
		return bondCalculationService.calculateBondAndTransferCostAmount(purchasePrice, loanAmount, natureOfStatus, sellerRegisteredForVAT, statusOfPurchase);
	}

	/**
	 * The Deposit Saving Calculator calculates how much you will have to save
	 * in a certain amount of time to get the deposit you need to purchase a
	 * home.
	 * 
	 * @param propertyValue:
	 *            the property value
	 * @param depositRequiredPercentage:
	 *            the deposit required percentage
	 * @param bondTransferCostAmount:
	 *            the bond and transfer cost amount
	 * @param currentSavings:
	 *            the current savings amount
	 * @param dateDepositRequired:
	 *            the date the deposit is required, formatted as yyyy-MM-dd
	 * @param savingsInterestRate:
	 *            the savings interest rate
	 * @param taxRatePercentage:
	 *            the tax rate percentage
	 * @return the deposit savings calculator results
	 * @throws Exception
	 *             if there was an error calculating the deposit savings
	 */
	public DepositSavingCalculationDTO calculateDepositSaving(double propertyValue, double depositRequiredPercentage, double bondTransferCostAmount, double currentSavings,
			String dateDepositRequired, double savingsInterestRate, double taxRatePercentage) throws Exception {

		// dateDepositRequired stays a string until BondCalculationService parses it. A badly
		// formatted date therefore surfaces as a ParseException thrown from this call.
		return bondCalculationService.calculateDepositSaving(propertyValue, depositRequiredPercentage, bondTransferCostAmount, currentSavings, dateDepositRequired, savingsInterestRate,
				taxRatePercentage);
	}
}
