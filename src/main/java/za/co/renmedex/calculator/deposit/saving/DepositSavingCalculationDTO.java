package za.co.renmedex.calculator.deposit.saving;

/**
 * Result of calculateDepositSaving. When validation fails the amounts stay 0 and only errors and
 * isError are set.
 */
public class DepositSavingCalculationDTO
{
	private double depositAmount;
	
	/**
	 * Holds the target less current savings grown with interest, not deposit plus costs, so it
	 * goes negative when savings already cover the target.
	 */
	private double totalSavingsRequiredAmount;

	private double monthlySavingAmount;
	
	private String errors;
	
	private boolean isError = false;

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

	/**
	 * @param monthlySavingAmount the monthlySavingAmount to set
	 */
	public void setMonthlySavingAmount(double monthlySavingAmount)
	{
		this.monthlySavingAmount = monthlySavingAmount;
	}

	/**
	 * @return the monthlySavingAmount
	 */
	public double getMonthlySavingAmount()
	{
		return monthlySavingAmount;
	}

	/**
	 * @param depositAmount the depositAmount to set
	 */
	public void setDepositAmount(double depositAmount)
	{
		this.depositAmount = depositAmount;
	}

	/**
	 * @return the depositAmount
	 */
	public double getDepositAmount()
	{
		return depositAmount;
	}

	/**
	 * @param totalSavingsRequiredAmount the totalSavingsRequiredAmount to set
	 */
	public void setTotalSavingsRequiredAmount(double totalSavingsRequiredAmount)
	{
		this.totalSavingsRequiredAmount = totalSavingsRequiredAmount;
	}

	/**
	 * @return the totalSavingsRequiredAmount
	 */
	public double getTotalSavingsRequiredAmount()
	{
		return totalSavingsRequiredAmount;
	}
}
