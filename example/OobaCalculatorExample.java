/*
 * Runs each calculation on the shared calculator with sample rand figures and prints the main
 * fields of each result with printf. The calls are independent except the last one. The total from
 * the bond and transfer cost calculation is passed into the deposit saving calculation as the
 * costs to save for, so that call must come after it. The deposit date is an ISO yyyy-MM-dd string
 * two years from today, so the deposit figures change with the day it runs.
 */
import java.time.LocalDate;

import za.co.renmedex.calculator.OobaCalculator;
import za.co.renmedex.calculator.additionalpayment.AdditionalPaymentCalculationDTO;
import za.co.renmedex.calculator.affordability.AffordabilityCalculationDTO;
import za.co.renmedex.calculator.amortization.AmortizationCalculationDTO;
import za.co.renmedex.calculator.deposit.saving.DepositSavingCalculationDTO;
import za.co.renmedex.calculator.repayment.BondRepaymentCalculationDTO;
import za.co.renmedex.calculator.transfer.cost.BondTransferCostCalculationDTO;

/**
 * Calls each of the six calculations once with sample figures and prints their main results.
 */
public class OobaCalculatorExample
{
	/**
	 * Some calculations declare checked exceptions, such as a ParseException for an unreadable
	 * deposit date, so main passes them on rather than catching them.
	 */
	public static void main(String[] args) throws Exception
	{
		OobaCalculator oobaCalculator = OobaCalculator.getInstance();

		// The arguments are gross income, net income, monthly expenses, the yearly rate in percent
		// and the years. The printed repayment comes from the bond repayment result nested inside
		// the affordability result.
		AffordabilityCalculationDTO affordability = oobaCalculator.calculateAffordability(40000, 30000, 20000, 10.5, 20);
		System.out.printf("Affordability: net surplus R %.2f, gross income R %.2f, monthly repayment R %.2f%n", affordability.getQualifiedAmountNetSurplusIncome(),
				affordability.getQualifiedAmountGrossIncome(), affordability.getBondRepaymentCalculationDTO().getTotalMonthlyRepaymentAmount());

		// A price of 1,000,000 less a 100,000 deposit leaves a 900,000 loan at 10.5% over 20
		// years, about 8,985.41 a month.
		BondRepaymentCalculationDTO repayment = oobaCalculator.calculateBondRepayment(1000000, 100000, 10.5, 20);
		System.out.printf("Bond repayment: monthly R %.2f, total R %.2f%n", repayment.getTotalMonthlyRepaymentAmount(), repayment.getTotalLoanAmount());

		// 8,985.42 is that monthly repayment entered by hand. 50,000 is a once-off payment, 1,000
		// a recurring overpayment and 900,000 the outstanding loan.
		AdditionalPaymentCalculationDTO additionalPayment = oobaCalculator.calculateAdditionalPayment(50000, 1000, 8985.42, 900000, 10.5, 20);
		System.out.printf("Additional payment: monthly R %.2f, term %.2f years, total R %.2f%n", additionalPayment.getTotalMonthlyRepaymentAmount(),
				additionalPayment.getTotalReducedLoanTerm(), additionalPayment.getTotalLoanAmount());

		// 900,000 over 240 months at 10.5%, with the first 24 months fixed at 9.75%, so the first
		// payment is the fixed-rate one. The period list exists only for valid input, so get(0)
		// relies on these figures passing validation.
		AmortizationCalculationDTO amortization = oobaCalculator.calculateAmortizationAmount(900000, 240, 10.5, 24, 9.75);
		System.out.printf("Amortization: %d periods, first payment R %.2f, total interest R %.2f%n", amortization.getFormattedPaymentPeriods().size(),
				amortization.getFormattedPaymentPeriods().get(0).getPayment(), amortization.getTotalInterest());

		// These inputs give bond costs of 18,664.80, transfer costs of 28,875 and 47,539.80 in
		// all.
		BondTransferCostCalculationDTO costs = oobaCalculator.calculateBondAndTransferCostAmount(1000000, 900000, "Freehold", false, "Natural Person");
		System.out.printf("Bond and transfer costs: bond R %.2f, transfer R %.2f, total R %.2f%n", costs.getTotalBondCosts(), costs.getTotalTransferCosts(), costs.getTotalCosts());

		// A 10% deposit on 1,000,000 plus those costs, less 20,000 already saved (growing at 6%,
		// taxed at 20%), is spread over the months until the date.
		DepositSavingCalculationDTO depositSaving = oobaCalculator.calculateDepositSaving(1000000, 10, costs.getTotalCosts(), 20000, LocalDate.now().plusYears(2).toString(), 6, 20);
		System.out.printf("Deposit saving: deposit R %.2f, still required R %.2f, monthly saving R %.2f%n", depositSaving.getDepositAmount(),
				depositSaving.getTotalSavingsRequiredAmount(), depositSaving.getMonthlySavingAmount());
	}
}
