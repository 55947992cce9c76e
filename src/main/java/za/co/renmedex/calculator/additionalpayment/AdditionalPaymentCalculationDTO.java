/*
 * Carries the result of one additional-payment calculation back to the caller. For valid inputs it
 * holds the new repayment, loan total, reduction and term. For invalid inputs it holds a
 * pipe-separated error string and a set error flag, and the numeric fields stay 0.
 */
package za.co.renmedex.calculator.additionalpayment;

public class AdditionalPaymentCalculationDTO {

	private double totalMonthlyRepaymentAmount;
	private double totalLoanAmount;
	private double totalReductionInLoanAmount;
	private double totalReducedLoanTerm;
	/**
	 * Pipe-delimited text with one slot per validated input. An empty slot means that input
	 * passed.
	 */
	private String errors;
	private boolean isError = false;
	
	public void setTotalMonthlyRepaymentAmount(double totalMonthlyRepaymentAmount) {
		this.totalMonthlyRepaymentAmount = totalMonthlyRepaymentAmount;
	}
	
	public double getTotalMonthlyRepaymentAmount() {
		return totalMonthlyRepaymentAmount;
	}
	
	public void setTotalLoanAmount(double totalLoanAmount) {
		this.totalLoanAmount = totalLoanAmount;
	}
	
	public double getTotalLoanAmount() {
		return totalLoanAmount;
	}
	
	public void setTotalReductionInLoanAmount(double totalReductionInLoanAmount) {
		this.totalReductionInLoanAmount = totalReductionInLoanAmount;
	}
	
	public double getTotalReductionInLoanAmount() {
		return totalReductionInLoanAmount;
	}
	
	public void setTotalReducedLoanTerm(double totalReducedLoanTerm) {
		this.totalReducedLoanTerm = totalReducedLoanTerm;
	}
	
	public double getTotalReducedLoanTerm() {
		return totalReducedLoanTerm;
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
