/*
 * Drives each calculation through the shared OobaCalculator and checks its figures against values
 * worked out by hand. Each test checks isError first, then compares doubles within a cent or
 * tighter. The additional payment test builds on the 8,884.88 repayment on 100,000 from the bond
 * repayment test. The cost test uses the same purchase as the example. The deposit test builds its
 * date twelve months ahead of today.
 */
package za.co.renmedex.calculator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.Test;

import za.co.renmedex.calculator.additionalpayment.AdditionalPaymentCalculationDTO;
import za.co.renmedex.calculator.affordability.AffordabilityCalculationDTO;
import za.co.renmedex.calculator.amortization.AmortizationCalculationDTO;
import za.co.renmedex.calculator.deposit.saving.DepositSavingCalculationDTO;
import za.co.renmedex.calculator.dto.FormattedPaymentPeriodDTO;
import za.co.renmedex.calculator.repayment.BondRepaymentCalculationDTO;
import za.co.renmedex.calculator.transfer.cost.BondTransferCostCalculationDTO;

/**
 * One test a calculation, called the way a caller does. Expected figures come from the annuity
 * formulas at 12% a year (1% a month), where the factor over 12 months is 11.2550775.
 */
public class OobaCalculatorTest
{
	/**
	 * One instance from getInstance serves every test, and the tests keep no state of their own
	 * between calls.
	 */
	private final OobaCalculator oobaCalculator = OobaCalculator.getInstance();

	@Test
	public void affordabilityQualifiesOnNetSurplusAndGrossIncomeAndRepaysTheLower() throws Exception
	{
		// Gross income 20,000, net income 15,000 and expenses 10,000, over one year at 12%.
		AffordabilityCalculationDTO affordability = oobaCalculator.calculateAffordability(20000, 15000, 10000, 12, 1);

		assertFalse(affordability.isError());
		// 5,000 surplus and 6,000 (30% of 20,000) times the factor, rounded to whole rands
		assertEquals(56275, affordability.getQualifiedAmountNetSurplusIncome());
		assertEquals(67530, affordability.getQualifiedAmountGrossIncome());
		// The repayment is on the lower amount: 56,275 divided by the factor 11.2550775.
		assertEquals(4999.97, affordability.getBondRepaymentCalculationDTO().getTotalMonthlyRepaymentAmount(), 0.01);
	}

	@Test
	public void bondRepaymentIsOnPriceLessDeposit() throws Exception
	{
		// A price of 110,000 less a 10,000 deposit leaves 100,000, and 100,000 / 11.2550775 is
		// 8,884.88.
		BondRepaymentCalculationDTO repayment = oobaCalculator.calculateBondRepayment(110000, 10000, 12, 1);

		assertFalse(repayment.isError());
		assertEquals(8884.88, repayment.getTotalMonthlyRepaymentAmount(), 0.01);
		// The total is the twelve payments added together, about 106,618.55.
		assertEquals(12 * 8884.8789, repayment.getTotalLoanAmount(), 0.01);
	}

	@Test
	public void additionalPaymentReducesDebtAndTerm() throws Exception
	{
		// The once-off 10,000 comes off the 110,000, and the recurring 1,000 is added to the
		// 8,884.88 repayment.
		AdditionalPaymentCalculationDTO additionalPayment = oobaCalculator.calculateAdditionalPayment(10000, 1000, 8884.88, 110000, 12, 1);

		assertFalse(additionalPayment.isError());
		assertEquals(9884.88, additionalPayment.getTotalMonthlyRepaymentAmount(), 0.001);
		// n = ln(A / (A - rP)) / ln(1 + r) on the 100,000 left after the once-off payment
		assertEquals(Math.log(9884.88 / (9884.88 - 1000)) / Math.log(1.01) / 12, additionalPayment.getTotalReducedLoanTerm(), 1e-9);
		// ten full payments and a last short one of 7,114.95 clear the 100,000
		assertEquals(10 * 9884.88 + 7114.95, additionalPayment.getTotalLoanAmount(), 0.01);
		// against twelve payments of 8,884.88 on the 110,000, which leave a balance B: 110,000 + interest = 12A + B
		double factor = Math.pow(1.01, 12);
		// B is the 110,000 grown over twelve months less the payments grown to month twelve, A(f −
		// 1)/r, so 12A + B equals this expression.
		double originalTotal = 110000 * factor - 8884.88 * ((factor - 1) / 0.01 - 12);
		// The reduction is what the original schedule costs less what the new one costs.
		assertEquals(originalTotal - additionalPayment.getTotalLoanAmount(), additionalPayment.getTotalReductionInLoanAmount(), 0.01);
	}

	@Test
	public void amortizationSplitsEachPaymentIntoInterestAndPrincipal() throws Exception
	{
		// A plain schedule: 100,000 over 12 months at 12%, with no fixed term and no fixed rate.
		AmortizationCalculationDTO amortization = oobaCalculator.calculateAmortizationAmount(100000, 12, 12, 0, 0);
		List<FormattedPaymentPeriodDTO> periods = amortization.getFormattedPaymentPeriods();

		assertFalse(amortization.isError());
		assertEquals(12, periods.size());
		assertEquals(1, periods.get(0).getPeriodNumber());
		assertEquals(8884.88, periods.get(0).getPayment(), 0.01);
		// The first month's interest is 1% of the full 100,000, and the rest of the payment
		// reduces the principal.
		assertEquals(1000, periods.get(0).getInterest(), 0.001);
		assertEquals(7884.88, periods.get(0).getPrinciple(), 0.01);
		assertEquals(92115.12, periods.get(0).getOutstandingBalance(), 0.01);
		assertEquals(12, periods.get(11).getPeriodNumber());
		assertEquals(0, periods.get(11).getOutstandingBalance(), 0.001);
		// Total interest is the twelve payments less the 100,000 borrowed.
		assertEquals(12 * 8884.8789 - 100000, amortization.getTotalInterest(), 0.01);
	}

	@Test
	public void bondAndTransferCostsForAPurchaseWithALoan()
	{
		BondTransferCostCalculationDTO costs = oobaCalculator.calculateBondAndTransferCostAmount(1000000, 900000, "Freehold", false, "Natural Person");

		assertFalse(costs.isError());
		// 900,000 falls in the 800,000.01 band: 10,320 + 1,444.80, then 1,200 other and 5,700 initiation
		assertEquals(11764.80, costs.getBondRegistrationCost(), 0.001);
		// 11,764.80 + 1,200 + 5,700 = 18,664.80.
		assertEquals(18664.80, costs.getTotalBondCosts(), 0.001);
		// 1,000,000 falls in the 900,000.01 band: 13,750 + 1,925, then 3% duty above 600,000 and 1,200 other
		assertEquals(15675, costs.getTransferCost(), 0.001);
		// 3% of the 400,000 above 600,000.
		assertEquals(12000, costs.getTransferDuty(), 0.001);
		// 15,675 + 12,000 + 1,200 other costs.
		assertEquals(28875, costs.getTotalTransferCosts(), 0.001);
		// The bond and transfer sides added: 18,664.80 + 28,875.
		assertEquals(47539.80, costs.getTotalCosts(), 0.001);
	}

	@Test
	public void depositSavingGrowsCurrentSavingsAndSpreadsTheShortfall() throws Exception
	{
		String dateDepositRequired = LocalDate.now().plusMonths(12).toString();

		// Price 1,000,000, a 10% deposit, 20,000 costs, 10,000 already saved, a 6% savings rate
		// and 20% tax.
		DepositSavingCalculationDTO depositSaving = oobaCalculator.calculateDepositSaving(1000000, 10, 20000, 10000, dateDepositRequired, 6, 20);

		assertFalse(depositSaving.isError());
		assertEquals(100000, depositSaving.getDepositAmount(), 0.001);
		// The savings earn 0.5% a month (6% / 12), cut by the 20% tax and compounded over twelve
		// months.
		double grownSavings = 10000 * Math.pow(1 + 0.005 * (1 - 0.2), 12);
		// The 100,000 deposit plus 20,000 costs, less the grown savings.
		assertEquals(120000 - grownSavings, depositSaving.getTotalSavingsRequiredAmount(), 0.01);
		// The shortfall is spread with the sinking fund formula rS / ((1 + r)^n − 1) at the
		// untaxed 0.5% a month.
		assertEquals(0.005 * (120000 - grownSavings) / (Math.pow(1.005, 12) - 1), depositSaving.getMonthlySavingAmount(), 0.01);
	}
}
