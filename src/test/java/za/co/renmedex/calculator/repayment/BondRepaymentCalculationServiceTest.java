/*
 * Checks bond repayment validation. Each failed check fills its own pipe-separated position and
 * leaves the repayment at 0. The arguments are price, deposit, rate and years.
 */
package za.co.renmedex.calculator.repayment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import za.co.renmedex.calculator.OobaCalculator;

public class BondRepaymentCalculationServiceTest
{
	private final OobaCalculator oobaCalculator = OobaCalculator.getInstance();

	@Test
	public void validationPutsEachMessageInItsSlot() throws Exception
	{
		// A zero deposit passes; only a negative one is rejected.
		BondRepaymentCalculationDTO noDeposit = oobaCalculator.calculateBondRepayment(100000, 0, 12, 1);
		assertFalse(noDeposit.isError());
		assertEquals("|||", noDeposit.getErrors());

		BondRepaymentCalculationDTO negativeDeposit = oobaCalculator.calculateBondRepayment(100000, -1, 12, 1);
		assertTrue(negativeDeposit.isError());
		assertEquals("|Please provide a deposit amount > R 0||", negativeDeposit.getErrors());
		assertEquals(0, negativeDeposit.getTotalMonthlyRepaymentAmount());

		// Zero years fails in the last position.
		BondRepaymentCalculationDTO noYears = oobaCalculator.calculateBondRepayment(100000, 0, 12, 0);
		assertTrue(noYears.isError());
		assertEquals("|||Please provide the amount of years to repay over > 0", noYears.getErrors());
	}
}
