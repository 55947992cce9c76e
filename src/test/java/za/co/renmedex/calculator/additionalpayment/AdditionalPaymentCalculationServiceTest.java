/*
 * Checks additional payment validation. getErrors joins one position per check with pipes, and an
 * empty position means that check passed. The overpayment check comes first and the remaining-term
 * check later. A failed check sets isError and leaves the totals at zero.
 */
package za.co.renmedex.calculator.additionalpayment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import za.co.renmedex.calculator.OobaCalculator;

public class AdditionalPaymentCalculationServiceTest
{
	private final OobaCalculator oobaCalculator = OobaCalculator.getInstance();

	@Test
	public void validationPutsEachMessageInItsSlot() throws Exception
	{
		// A recurring overpayment alone is enough.
		AdditionalPaymentCalculationDTO recurringOnly = oobaCalculator.calculateAdditionalPayment(0, 1000, 8884.88, 100000, 12, 1);
		assertFalse(recurringOnly.isError());
		assertEquals("|||||", recurringOnly.getErrors());
		// The reduction is the interest saved against twelve payments of 8,884.88 on the 100,000.
		assertEquals(12 * 8884.8789 - recurringOnly.getTotalLoanAmount(), recurringOnly.getTotalReductionInLoanAmount(), 0.01);

		// Both overpayments at zero fail the first check.
		AdditionalPaymentCalculationDTO noOverpayment = oobaCalculator.calculateAdditionalPayment(0, 0, 8884.88, 100000, 12, 1);
		assertTrue(noOverpayment.isError());
		assertEquals("Please provide either a once off payment amount > R 0 or a recurring overpayment > R 0|||||", noOverpayment.getErrors());
		assertEquals(0, noOverpayment.getTotalLoanAmount());

		// Zero years remaining fails even when there is a once-off payment.
		AdditionalPaymentCalculationDTO noTerm = oobaCalculator.calculateAdditionalPayment(10000, 0, 8884.88, 100000, 12, 0);
		assertTrue(noTerm.isError());
		assertEquals("|||||Please provide the amount of years remaining in the bond term > 0|", noTerm.getErrors());
	}
}
