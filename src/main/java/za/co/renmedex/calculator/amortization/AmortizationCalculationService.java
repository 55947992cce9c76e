/*
 * Builds a month-by-month repayment schedule for a loan, optionally with an initial fixed-rate
 * term followed by the normal rate on the balance that remains. After validation it asks
 * BondCalculationService for periodic payments and raw schedules, and joins the fixed and variable
 * parts when a fixed term applies. Each row is then copied into a numbered
 * FormattedPaymentPeriodDTO while its interest is added to the total. Rates are passed in as
 * percentages and divided by 100 before use.
 */
package za.co.renmedex.calculator.amortization;

import java.util.ArrayList;
import java.util.List;

import za.co.renmedex.calculator.BondCalculationService;
import za.co.renmedex.calculator.dto.FormattedPaymentPeriodDTO;
import za.co.renmedex.calculator.dto.PaymentPeriodDTO;

public class AmortizationCalculationService {

  private BondCalculationService bondCalculationService;

  public AmortizationCalculationService(BondCalculationService bondCalculationService) {
    this.bondCalculationService = bondCalculationService;
  }

  public AmortizationCalculationDTO calculateAmortizationAmount(double totalLoanAmount,
      int totalMonthsOfLoan, double interestRate, int totalMonthsOfFixedTerm,
      double fixedInterestRate) throws Exception {

    AmortizationCalculationDTO amortizationCalculationDTO = new AmortizationCalculationDTO();
    ArrayList<FormattedPaymentPeriodDTO> formattedPaymentPeriodDTOList =
        new ArrayList<FormattedPaymentPeriodDTO>();

    if (!validateCalculateAmortizationAmountInput(amortizationCalculationDTO, totalLoanAmount,
        totalMonthsOfLoan, interestRate, totalMonthsOfFixedTerm, fixedInterestRate)) {

      double totalInterest = 0;

      double baseInterestRate = interestRate / 100;
      double baseFixedInterestRate = fixedInterestRate / 100;

      List<PaymentPeriodDTO> paymentSchedule = new ArrayList<PaymentPeriodDTO>();

      // Limits the fixed term to the loan length, e.g. 300 fixed months on a 240-month loan
      // becomes 240, leaving 0 months for the variable part.
      totalMonthsOfFixedTerm =
          totalMonthsOfFixedTerm < totalMonthsOfLoan ? totalMonthsOfFixedTerm : totalMonthsOfLoan;

      // A fixed term of 0 or a fixed rate of 0 falls back to one schedule at the normal rate over
      // the full term.
      if (totalMonthsOfFixedTerm > 0 && fixedInterestRate > 0) {

        // The fixed-rate schedule covers the whole loan, so its payment is that of a full-term
        // amortization; only its first totalMonthsOfFixedTerm rows are kept. Index
        // totalMonthsOfFixedTerm - 1 is the last fixed month, e.g. index 59 for 60 fixed months,
        // and its balance seeds the next part.
        ArrayList<PaymentPeriodDTO> paymentScheduleForFixedInterestRate =
            bondCalculationService.calculatePaymentSchedule(baseFixedInterestRate,
                totalMonthsOfLoan, totalLoanAmount,
                bondCalculationService.calculatePeriodicPayment(baseFixedInterestRate,
                    totalMonthsOfLoan, totalLoanAmount));

        // Re-amortizes that balance at the normal rate over the remaining months, e.g. 240 - 60 =
        // 180, with its own newly calculated payment.
        ArrayList<PaymentPeriodDTO> paymentScheduleForBalance =
            bondCalculationService.calculatePaymentSchedule(baseInterestRate,
                totalMonthsOfLoan - totalMonthsOfFixedTerm,
                paymentScheduleForFixedInterestRate.get(totalMonthsOfFixedTerm - 1)
                    .getOutstandingBalance(),
                bondCalculationService.calculatePeriodicPayment(baseInterestRate,
                    totalMonthsOfLoan - totalMonthsOfFixedTerm,
                    paymentScheduleForFixedInterestRate.get(totalMonthsOfFixedTerm - 1)
                        .getOutstandingBalance()));

        // Fixed rows come first and the whole balance schedule follows, so the list runs in
        // calendar order.
        paymentSchedule.addAll(paymentScheduleForFixedInterestRate.subList(0, totalMonthsOfFixedTerm));
        paymentSchedule.addAll(paymentScheduleForBalance.subList(0, paymentScheduleForBalance.size()));
      } else {
        paymentSchedule = bondCalculationService.calculatePaymentSchedule(baseInterestRate,
            totalMonthsOfLoan, totalLoanAmount, bondCalculationService
                .calculatePeriodicPayment(baseInterestRate, totalMonthsOfLoan, totalLoanAmount));
      }

      // Numbers run from 1 across both parts, so with 60 fixed months the first normal-rate month
      // is period 61.
      int counter = 1;
      for (PaymentPeriodDTO paymentPeriodDTO : paymentSchedule) {

        FormattedPaymentPeriodDTO formattedPaymentPeriodDTO = new FormattedPaymentPeriodDTO();
        formattedPaymentPeriodDTO.setPeriodNumber(counter);
        formattedPaymentPeriodDTO.setInterest(paymentPeriodDTO.getInterest());
        formattedPaymentPeriodDTO.setOutstandingBalance(paymentPeriodDTO.getOutstandingBalance());
        formattedPaymentPeriodDTO.setPayment(paymentPeriodDTO.getPayment());
        formattedPaymentPeriodDTO.setPrinciple(paymentPeriodDTO.getPrinciple());
        formattedPaymentPeriodDTOList.add(formattedPaymentPeriodDTO);

        totalInterest = totalInterest + paymentPeriodDTO.getInterest();
        counter++;
      }
      amortizationCalculationDTO.setFormattedPaymentPeriods(formattedPaymentPeriodDTOList);
      amortizationCalculationDTO.setTotalInterest(totalInterest);
    }

    return amortizationCalculationDTO;
  }

  /**
   * Returns true if any input fails, using the same slot-per-check message layout as the
   * affordability validator. The loan amount, loan months and rate must be positive, while the
   * fixed term and fixed rate may be 0 but not negative. The final fixed-rate slot has no trailing
   * separator.
   */
  private boolean validateCalculateAmortizationAmountInput(
      AmortizationCalculationDTO amortizationCalculationDTO, double totalLoanAmount,
      int totalMonthsOfLoan, double interestRate, int totalMonthsOfFixedTerm,
      double fixedInterestRate) {
    boolean isError = false;

    String errors = "";
    if (totalLoanAmount <= 0) {
      isError = true;
      errors += "Please provide a total loan amount > R 0|";
    } else {
      errors += "|";
    }

    if (totalMonthsOfLoan <= 0) {
      isError = true;
      errors += "Please provide the total months of loan > 0|";
    } else {
      errors += "|";
    }

    if (interestRate <= 0) {
      isError = true;
      errors += "Please provide the interest rate > 0|";
    } else {
      errors += "|";
    }

    if (totalMonthsOfFixedTerm < 0) {
      isError = true;
      errors += "Please provide total months of fixed term >= 0|";
    } else {
      errors += "|";
    }

    if (fixedInterestRate < 0) {
      isError = true;
      errors += "Please provide the fixed interest rate >= 0.";
    }

    amortizationCalculationDTO.setErrors(errors);
    amortizationCalculationDTO.setError(isError);

    return isError;
  }

}
