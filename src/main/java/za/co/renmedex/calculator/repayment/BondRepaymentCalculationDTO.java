package za.co.renmedex.calculator.repayment;

/**
 * Result of calculateBondRepayment. totalLoanAmount stays 0 when the schedule comes back null or
 * empty, even though isError is false and the monthly amount is set.
 */
public class BondRepaymentCalculationDTO
{
	private double totalMonthlyRepaymentAmount;
	
	private double totalLoanAmount;
	
	/**
	 * Positional, with '|' between the four input slots; see validateBondRepaymentInput.
	 */
	private String errors;
	
	private boolean isError = false;

	/**
	 * @param totalMonthlyRepaymentAmount the totalMonthlyRepaymentAmount to set
	 */
	public void setTotalMonthlyRepaymentAmount(double totalMonthlyRepaymentAmount)
	{
		this.totalMonthlyRepaymentAmount = totalMonthlyRepaymentAmount;
	}

	/**
	 * @return the totalMonthlyRepaymentAmount
	 */
	public double getTotalMonthlyRepaymentAmount()
	{
		return totalMonthlyRepaymentAmount;
	}

	/**
	 * @param totalLoanAmount the totalLoanAmount to set
	 */
	public void setTotalLoanAmount(double totalLoanAmount)
	{
		this.totalLoanAmount = totalLoanAmount;
	}

	/**
	 * @return the totalLoanAmount
	 */
	public double getTotalLoanAmount()
	{
		return totalLoanAmount;
	}

	/**
	 * @return the isError
	 */
	public boolean isError()
	{
		return isError;
	}

	/**
	 * @param isError the isError to set
	 */
	public void setError(boolean isError)
	{
		this.isError = isError;
	}

	/**
	 * @return the errors
	 */
	public String getErrors()
	{
		return errors;
	}

	/**
	 * @param errors the errors to set
	 */
	public void setErrors(String errors)
	{
		this.errors = errors;
	}
}
