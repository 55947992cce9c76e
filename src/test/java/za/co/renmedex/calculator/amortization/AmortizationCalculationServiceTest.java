/*
 * Checks amortization validation and how an optional fixed-rate period shapes the schedule. The
 * arguments are loan, term in months, yearly rate, fixed months and fixed rate. With a fixed
 * period, the payment is first set over the whole term at the fixed rate. When the fixed months
 * end, the remaining balance is spread over the months left at the plain rate. A fixed period
 * longer than the loan is cut to the term. A zero fixed term or zero fixed rate gives the plain
 * schedule.
 */
package za.co.renmedex.calculator.amortization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import za.co.renmedex.calculator.OobaCalculator;
import za.co.renmedex.calculator.dto.FormattedPaymentPeriodDTO;

/**
 * A loan of 100,000 over 24 months: 4,432.06 a month at a fixed 6%, 4,707.35 at a plain 12%.
 */
public class AmortizationCalculationServiceTest {

  private final OobaCalculator oobaCalculator = OobaCalculator.getInstance();

  @Test
  public void validationPutsEachMessageInItsSlot() throws Exception {
    AmortizationCalculationDTO valid = oobaCalculator.calculateAmortizationAmount(100000, 24, 12, 0, 0);
    assertFalse(valid.isError());
    assertEquals("||||", valid.getErrors());

    AmortizationCalculationDTO noLoan = oobaCalculator.calculateAmortizationAmount(0, 24, 12, 0, 0);
    assertTrue(noLoan.isError());
    assertEquals("Please provide a total loan amount > R 0||||", noLoan.getErrors());
    // A failed check leaves the period list null, not empty.
    assertNull(noLoan.getFormattedPaymentPeriods());

    // A negative fixed term is reported even though the fixed rate is valid.
    AmortizationCalculationDTO negativeFixedTerm = oobaCalculator.calculateAmortizationAmount(100000, 24, 12, -1, 6);
    assertTrue(negativeFixedTerm.isError());
    assertEquals("|||Please provide total months of fixed term >= 0|", negativeFixedTerm.getErrors());
  }

  @Test
  public void fixedTermPaysFixedRateThenReamortizesBalanceAtPlainRate() throws Exception {
    List<FormattedPaymentPeriodDTO> periods =
        oobaCalculator.calculateAmortizationAmount(100000, 24, 12, 12, 6).getFormattedPaymentPeriods();

    assertEquals(24, periods.size());
    // 4,432.06 is 100,000 spread over all 24 months at 0.5% a month, not over the 12 fixed months.
    assertEquals(4432.06, periods.get(0).getPayment(), 0.01);
    // 0.5% of 100,000.
    assertEquals(500, periods.get(0).getInterest(), 0.001);
    assertEquals(4432.06, periods.get(11).getPayment(), 0.01);
    // 51,495.82 is left after twelve fixed months; at 12% over the last twelve that needs 51,495.82 / 11.2550775
    assertEquals(51495.82, periods.get(11).getOutstandingBalance(), 0.01);
    assertEquals(13, periods.get(12).getPeriodNumber());
    assertEquals(51495.82 / 11.2550775, periods.get(12).getPayment(), 0.01);
    // Interest switches to 1% a month: 1% of 51,495.82.
    assertEquals(514.96, periods.get(12).getInterest(), 0.01);
    // The last payment clears the balance exactly.
    assertEquals(0, periods.get(23).getOutstandingBalance(), 0.001);
  }

  @Test
  public void fixedTermBeyondTheLoanIsCappedAtTheLoanTerm() throws Exception {
    // 36 fixed months on a 24 month loan.
    List<FormattedPaymentPeriodDTO> periods =
        oobaCalculator.calculateAmortizationAmount(100000, 24, 12, 36, 6).getFormattedPaymentPeriods();

    assertEquals(24, periods.size());
    // The second-last payment is still the fixed-rate one, so the fixed rate runs to the end.
    assertEquals(4432.06, periods.get(22).getPayment(), 0.01);
    assertEquals(0, periods.get(23).getOutstandingBalance(), 0.001);
  }

  @Test
  public void zeroFixedTermOrZeroFixedRateGivesThePlainSchedule() throws Exception {
    // Zero fixed months at 6%, and twelve fixed months at 0%, both give the plain 12% schedule.
    for (AmortizationCalculationDTO amortization : new AmortizationCalculationDTO[] {
        oobaCalculator.calculateAmortizationAmount(100000, 24, 12, 0, 6),
        oobaCalculator.calculateAmortizationAmount(100000, 24, 12, 12, 0)}) {
      List<FormattedPaymentPeriodDTO> periods = amortization.getFormattedPaymentPeriods();

      assertEquals(24, periods.size());
      assertEquals(4707.35, periods.get(0).getPayment(), 0.01);
      // 1% of 100,000, so the 12% rate applies from the first month.
      assertEquals(1000, periods.get(0).getInterest(), 0.001);
      assertEquals(4707.35, periods.get(23).getPayment(), 0.01);
      // Twenty-four payments less the 100,000 borrowed.
      assertEquals(24 * 4707.3472 - 100000, amortization.getTotalInterest(), 0.01);
    }
  }
}
