/*
 * Carries an amortization result: the numbered monthly payment rows and the sum of their interest,
 * with pipe-separated validation messages and an error flag. When validation fails the row list
 * stays null and total interest stays 0.
 */
package za.co.renmedex.calculator.amortization;

import java.util.List;

import za.co.renmedex.calculator.dto.FormattedPaymentPeriodDTO;

public class AmortizationCalculationDTO {

	/**
	 * Unrounded sum of the interest on every row.
	 */
	private double totalInterest;
	private List<FormattedPaymentPeriodDTO> formattedPaymentPeriods;
	private String errors;
	private boolean isError = false;
	
	
	public void setFormattedPaymentPeriods(List<FormattedPaymentPeriodDTO> formattedPaymentPeriods) {
		this.formattedPaymentPeriods = formattedPaymentPeriods;
	}
	public List<FormattedPaymentPeriodDTO> getFormattedPaymentPeriods() {
		return this.formattedPaymentPeriods;
	}
	public void setTotalInterest(double totalInterest) {
		this.totalInterest = totalInterest;
	}
	public double getTotalInterest() {
		return this.totalInterest;
	}
	public boolean isError() {
		return isError;
	}
	public void setError(boolean isError) {
		this.isError = isError;
	}
	public String getErrors() {
		return errors;
	}
	public void setErrors(String errors) {
		this.errors = errors;
	}
	
}
