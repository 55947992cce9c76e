/*
 * Checks deposit saving validation, the zero-rate path and date handling. The arguments are price,
 * deposit percent, costs, current savings, an ISO date string, savings rate and tax percent. A
 * missing date is reported in the error string, but an unreadable one throws ParseException, so
 * callers must handle both outcomes.
 */
package za.co.renmedex.calculator.deposit.saving;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.ParseException;
import java.time.LocalDate;

import org.junit.jupiter.api.Test;

import za.co.renmedex.calculator.BondCalculationService;
import za.co.renmedex.calculator.OobaCalculator;

public class DepositSavingCalculationServiceTest
{
	private final OobaCalculator oobaCalculator = OobaCalculator.getInstance();

	/**
	 * Set once per test instance, twelve months ahead of today, as yyyy-MM-dd.
	 */
	private final String inAYear = LocalDate.now().plusMonths(12).toString();

	@Test
	public void validationPutsEachMessageInItsSlot() throws Exception
	{
		// No costs and no current savings are allowed.
		DepositSavingCalculationDTO valid = oobaCalculator.calculateDepositSaving(1000000, 10, 0, 0, inAYear, 6, 20);
		assertFalse(valid.isError());
		assertEquals("||||||", valid.getErrors());

		// The service is built directly around a new BondCalculationService. A null date is
		// reported rather than thrown.
		DepositSavingCalculationDTO noDate = new DepositSavingCalculationService(new BondCalculationService()).calculateDepositSaving(1000000, 10, 0, 0, null, 6, 20);
		assertTrue(noDate.isError());
		assertEquals("||||Please provide a date deposit is required.||", noDate.getErrors());

		// A negative savings rate fails, while zero is allowed.
		DepositSavingCalculationDTO negativeRate = oobaCalculator.calculateDepositSaving(1000000, 10, 0, 0, inAYear, -1, 20);
		assertTrue(negativeRate.isError());
		assertEquals("|||||Please provide the savings interest rate >= 0.|", negativeRate.getErrors());
		// The deposit stays 0 because nothing is calculated after a failed check.
		assertEquals(0, negativeRate.getDepositAmount());
	}

	@Test
	public void zeroSavingsRateDividesTheShortfallByTheMonths() throws Exception
	{
		// At 0% the 10,000 saved does not grow: 100,000 deposit + 20,000 costs − 10,000.
		DepositSavingCalculationDTO overAYear = oobaCalculator.calculateDepositSaving(1000000, 10, 20000, 10000, inAYear, 0, 20);
		assertEquals(110000, overAYear.getTotalSavingsRequiredAmount(), 0.001);
		// With no interest, the shortfall is split evenly over twelve months.
		assertEquals(110000 / 12.0, overAYear.getMonthlySavingAmount(), 0.001);

		// A date in the current month leaves no months, which count as one.
		DepositSavingCalculationDTO thisMonth = oobaCalculator.calculateDepositSaving(1000000, 10, 20000, 10000, LocalDate.now().toString(), 0, 20);
		// The whole 110,000 falls in the single month.
		assertEquals(110000, thisMonth.getMonthlySavingAmount(), 0.001);
	}

	@Test
	public void unreadableDateThrowsParseException()
	{
		// Text that is not a date throws, instead of filling the date's error position.
		assertThrows(ParseException.class, () -> oobaCalculator.calculateDepositSaving(1000000, 10, 20000, 10000, "next year", 6, 20));
	}
}
