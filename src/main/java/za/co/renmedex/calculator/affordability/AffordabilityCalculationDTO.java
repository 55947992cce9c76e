/*
 * Holds the outcome of an affordability check: two rounded loan amounts the borrower qualifies
 * for, one from net surplus income and one from a share of gross income, and the repayment
 * breakdown for the lower of the two. Validation messages and an error flag sit alongside, so read
 * isError first, because the amounts stay 0 when validation fails.
 */
package za.co.renmedex.calculator.affordability;

import za.co.renmedex.calculator.repayment.BondRepaymentCalculationDTO;

public class AffordabilityCalculationDTO {

	private double qualifiedAmountGrossIncome;
	private double qualifiedAmountNetSurplusIncome;
	/**
	 * Pipe-separated messages with one slot per validated input; a slot is empty when that input
	 * passed.
	 */
	private String errors;
	private boolean isError = false;
	
	/**
	 * Stays null when validation fails.
	 */
	BondRepaymentCalculationDTO bondRepaymentCalculationDTO;
	
	public void setQualifiedAmountGrossIncome(double qualifiedAmountGrossIncome) {
		this.qualifiedAmountGrossIncome = qualifiedAmountGrossIncome;
	}
	public double getQualifiedAmountGrossIncome() {
		return this.qualifiedAmountGrossIncome;
	}
	public void setQualifiedAmountNetSurplusIncome(double qualifiedAmountNetSurplusIncome) {
		this.qualifiedAmountNetSurplusIncome = qualifiedAmountNetSurplusIncome;
	}
	public double getQualifiedAmountNetSurplusIncome() {
		return this.qualifiedAmountNetSurplusIncome;
	}
	public void setBondRepaymentCalculationDTO(BondRepaymentCalculationDTO bondRepaymentCalculationDTO) {
		this.bondRepaymentCalculationDTO = bondRepaymentCalculationDTO;
	}
	public BondRepaymentCalculationDTO getBondRepaymentCalculationDTO() {
		return this.bondRepaymentCalculationDTO;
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
