/*
 * Checks that affordability validation messages land in their pipe-separated positions, and which
 * qualified amount the repayment is based on. After any failed check the nested bond repayment
 * result stays null.
 */
package za.co.renmedex.calculator.affordability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import za.co.renmedex.calculator.OobaCalculator;

public class AffordabilityCalculationServiceTest
{
	private final OobaCalculator oobaCalculator = OobaCalculator.getInstance();

	@Test
	public void validationPutsEachMessageInItsSlot() throws Exception
	{
		// The arguments are gross income, net income, expenses, rate and years.
		AffordabilityCalculationDTO valid = oobaCalculator.calculateAffordability(20000, 15000, 10000, 12, 1);
		assertFalse(valid.isError());
		assertEquals("||||", valid.getErrors());

		AffordabilityCalculationDTO noNetIncome = oobaCalculator.calculateAffordability(20000, 0, 10000, 12, 1);
		assertTrue(noNetIncome.isError());
		assertEquals("|Please provide the net monthly income amount > R 0|||", noNetIncome.getErrors());
		assertNull(noNetIncome.getBondRepaymentCalculationDTO());

		AffordabilityCalculationDTO noInterestRate = oobaCalculator.calculateAffordability(20000, 15000, 10000, 0, 1);
		assertTrue(noInterestRate.isError());
		assertEquals("||||Please provide the interest rate > 0", noInterestRate.getErrors());
	}

	@Test
	public void repaymentIsOnGrossIncomeAmountWhenItIsLower() throws Exception
	{
		// 30% of 10,000 is 3,000, below the 10,000 net surplus
		AffordabilityCalculationDTO affordability = oobaCalculator.calculateAffordability(10000, 15000, 5000, 12, 1);

		assertEquals(33765, affordability.getQualifiedAmountGrossIncome());
		assertEquals(112551, affordability.getQualifiedAmountNetSurplusIncome());
		// The repayment follows the lower of the two, the gross income amount.
		assertEquals(33765 / 11.2550775, affordability.getBondRepaymentCalculationDTO().getTotalMonthlyRepaymentAmount(), 0.01);
	}
}
