/*
 * Exposes each bond calculator as a method that passes its arguments straight to a dedicated
 * service, and holds the shared annuity formulas that five of those services can reach through the
 * instance they are constructed with. Every formula method takes an annual rate as a decimal
 * fraction and divides it by 12 itself, so callers pass 0.12 for 12%. Only the deposit saving
 * entry does work of its own, parsing its date string before delegating.
 */
package za.co.renmedex.calculator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import za.co.renmedex.calculator.additionalpayment.AdditionalPaymentCalculationDTO;
import za.co.renmedex.calculator.additionalpayment.AdditionalPaymentCalculationService;
import za.co.renmedex.calculator.affordability.AffordabilityCalculationDTO;
import za.co.renmedex.calculator.affordability.AffordabilityCalculationService;
import za.co.renmedex.calculator.amortization.AmortizationCalculationDTO;
import za.co.renmedex.calculator.amortization.AmortizationCalculationService;
import za.co.renmedex.calculator.deposit.saving.DepositSavingCalculationDTO;
import za.co.renmedex.calculator.deposit.saving.DepositSavingCalculationService;
import za.co.renmedex.calculator.dto.PaymentPeriodDTO;
import za.co.renmedex.calculator.repayment.BondRepaymentCalculationDTO;
import za.co.renmedex.calculator.repayment.BondRepaymentCalculationService;
import za.co.renmedex.calculator.transfer.cost.BondTransferCostCalculationDTO;
import za.co.renmedex.calculator.transfer.cost.BondTransferCostCalculationService;

public class BondCalculationService {

	private AffordabilityCalculationService affordabilityCalculationService = new AffordabilityCalculationService(this);
	private BondRepaymentCalculationService bondRepaymentCalculationService = new BondRepaymentCalculationService(this);
	private AdditionalPaymentCalculationService additionalPaymentCalculationService = new AdditionalPaymentCalculationService(this);
	private AmortizationCalculationService amortizationCalculationService = new AmortizationCalculationService(this);
	/**
	 * The only service constructed without a reference back to this object.
	 */
	private BondTransferCostCalculationService bondTransferCostCalculationService = new BondTransferCostCalculationService();
	private DepositSavingCalculationService depositSavingCalculationService = new DepositSavingCalculationService(this);

	public AffordabilityCalculationDTO calculateAffordability(double grossMonthlyIncome, double netMonthlyIncome, double totalMonthlyExpenses, double interestRate,
			int yearsToRepay) throws Exception {

		return affordabilityCalculationService.calculateAffordability(grossMonthlyIncome, netMonthlyIncome, totalMonthlyExpenses, interestRate, yearsToRepay);
	}

	public BondRepaymentCalculationDTO calculateBondRepayment(double purchasePrice, double deposit, double interestRate, int yearsToRepay) throws Exception {

		return bondRepaymentCalculationService.calculateBondRepayment(purchasePrice, deposit, interestRate, yearsToRepay);
	}

	public AdditionalPaymentCalculationDTO calculateAdditionalPayment(double onceOffPayment, double recurringOverpayment, double monthlyRepayment, double currentBondDebt,
			double annualInterestRate, int remainingBondTerm) throws Exception {

		return additionalPaymentCalculationService.calculateAdditionalPayment(onceOffPayment, recurringOverpayment, monthlyRepayment, currentBondDebt, annualInterestRate,
				remainingBondTerm);
	}

	public AmortizationCalculationDTO calculateAmortizationAmount(double totalLoanAmount, int totalMonthsOfLoan, double interestRate, int totalMonthsOfFixedTerm,
			double fixedInterestRate) throws Exception {
		
		return amortizationCalculationService.calculateAmortizationAmount(totalLoanAmount, totalMonthsOfLoan, interestRate, totalMonthsOfFixedTerm, fixedInterestRate);
	}

	public BondTransferCostCalculationDTO calculateBondAndTransferCostAmount(double purchasePrice, double loanAmount, String natureOfStatus,
			boolean sellerRegisteredForVAT, String statusOfPurchase) {
		
		return bondTransferCostCalculationService.calculateBondAndTransferCostAmount(purchasePrice, loanAmount, natureOfStatus, sellerRegisteredForVAT, statusOfPurchase);
	}

	public DepositSavingCalculationDTO calculateDepositSaving(double propertyValue, double depositRequiredPercentage, double bondTransferCostAmount, double currentSavings,
			String dateDepositRequired, double savingsInterestRate, double taxRatePercentage) throws Exception {
		
		// A new formatter per call means no SimpleDateFormat is shared between threads. Parsing is
		// lenient by default, so a month of 13 rolls into the next year rather than failing, while
		// text not in yyyy-MM-dd form throws ParseException to the caller.
		Date date = new SimpleDateFormat("yyyy-MM-dd").parse(dateDepositRequired);
		
		return depositSavingCalculationService.calculateDepositSaving(propertyValue, depositRequiredPercentage, bondTransferCostAmount, currentSavings, date, savingsInterestRate, taxRatePercentage);
	}

	/**
	 * Present value of an annuity, P = M((1+r)^n - 1) / (r(1+r)^n), with r the monthly rate. For M
	 * = 1000, annual 0.12 and n = 12, (1.01)^12 ≈ 1.126825 gives about 11255.08. A zero rate
	 * returns NaN rather than reaching the catch, because double arithmetic does not throw.
	 */
	public double calculatePrincipleLoanAmount(double periodicPayment, double periodicInterestRate, double numberOfPayments) throws Exception {

		double principalLoanAmount = 0.0;

		try {

			periodicInterestRate = periodicInterestRate / 12;

			principalLoanAmount = ((periodicPayment * (Math.pow(1.0 + (periodicInterestRate), numberOfPayments) - 1)) / (periodicInterestRate * Math.pow(1.0
					+ (periodicInterestRate), numberOfPayments)));

		} catch (Exception e) {

			throw new Exception("There was an error calculating the principal loan amount.", e);
		}

		return principalLoanAmount;
	}

	/**
	 * Inverse of calculatePrincipleLoanAmount, M = rP(1+r)^n / ((1+r)^n - 1), so 11255.08 at
	 * annual 0.12 over 12 payments gives about 1000. A zero rate gives NaN, and zero payments with
	 * a positive rate and principle give Infinity.
	 */
	public double calculatePeriodicPayment(double periodicInterestRate, double numberOfPayments, double principle) throws Exception {

		double periodicPayment = 0.0;

		try {

			periodicInterestRate = periodicInterestRate / 12;

			periodicPayment = (periodicInterestRate * principle * Math.pow(1.0 + (periodicInterestRate), numberOfPayments) / (Math.pow(1.0 + (periodicInterestRate), numberOfPayments) - 1));

		} catch (Exception e) {

			throw new Exception("There was an error calculating the periodic payment amount.", e);
		}

		return periodicPayment;
	}

	/**
	 * Level deposit that accumulates to principle by the last period, r·FV / ((1+r)^n - 1),
	 * without the (1+r)^n numerator factor that calculatePeriodicPayment has. For example, 12000
	 * at annual 0.12 over 12 periods gives 120 / 0.126825 ≈ 946.18.
	 */
	public double calculatePeriodicSavingsDeposit(double periodicInterestRate, double numberOfPayments, double principle) throws Exception {

		double periodicPayment = 0.0;

		try {

			// Clamping to 1 avoids a zero divisor and makes the whole amount due at once, so 12000
			// at 0.12 with n = 0 returns 12000.
			if (numberOfPayments <= 0) {

				numberOfPayments = 1;
			}

			// Zero or negative rates fall to an even split, so 12000 over 12 periods is 1000.
			if (periodicInterestRate > 0) {

				periodicInterestRate = periodicInterestRate / 12;

				periodicPayment = (periodicInterestRate * principle / (Math.pow(1.0 + (periodicInterestRate), numberOfPayments) - 1));

			} else {

				periodicPayment = (principle / numberOfPayments);
			}

		} catch (Exception e) {

			throw new Exception("There was an error calculating the periodic savings deposit.", e);
		}

		return periodicPayment;
	}

	/**
	 * Solves the annuity for n, ln(M / (M - rP)) / ln(1+r). With M = 1000, r = 0.01 and P ≈
	 * 11255.08, ln(1.12683) / ln(1.01) ≈ 12. The result is not rounded. A payment not above the
	 * interest rP gives NaN or Infinity, and a zero rate gives NaN.
	 */
	public double calculateNumberOfPayments(double periodicPayment, double periodicInterestRate, double principle) throws Exception {

		double numberOfPayments = 0.0;

		try {

			periodicInterestRate = periodicInterestRate / 12;

			numberOfPayments = (Math.log(periodicPayment / (periodicPayment - periodicInterestRate * (principle))) / Math.log(1.0 + periodicInterestRate));

		} catch (Exception e) {

			throw new Exception("There was an error calculating the number of payments.", e);
		}

		return numberOfPayments;
	}

	/**
	 * Each row records the period number, the balance left after that period, the payment, its
	 * principal part and its interest, passed in that order to the PaymentPeriodDTO constructor.
	 */
	public ArrayList<PaymentPeriodDTO> calculatePaymentSchedule(double periodicInterestRate, double numberOfPayments, double principle, double periodicPayment) throws Exception {

		ArrayList<PaymentPeriodDTO> paymentSchedule = new ArrayList<PaymentPeriodDTO>();

		try {

			periodicInterestRate = periodicInterestRate / 12;

			double interestPayment;
			double principlePayment;
			boolean isBreakLoop;

			int period = 0;

			// The counter is a double that steps down while above zero, so a fractional count such
			// as 12.3 allows 13 periods.
			for (double i = numberOfPayments; i > 0; i--) {

				period++;
				interestPayment = (principle * periodicInterestRate);
				principlePayment = (periodicPayment - interestPayment);
				isBreakLoop = false;

				// An overshooting payment is cut to the remaining balance plus interest, and the
				// loop ends after recording that row. For balance 1000, r = 0.01 and payment 600,
				// period 1 leaves 410. Period 2 then pays 4.10 interest and 410 principal, a
				// payment of 414.10.
				if (principle - principlePayment < 0) {
					principlePayment = principle;
					periodicPayment = (principlePayment + interestPayment);
					isBreakLoop = true;
				}

				principle = (principle - principlePayment);

				PaymentPeriodDTO paymentPeriod = new PaymentPeriodDTO(period, principle, periodicPayment, principlePayment, interestPayment);
				paymentSchedule.add(paymentPeriod);

				if (isBreakLoop) {
					break;
				}
			}

		} catch (Exception e) {

			throw new Exception("There was an error calculating the payment schedule.", e);
		}

		return paymentSchedule;
	}
}
