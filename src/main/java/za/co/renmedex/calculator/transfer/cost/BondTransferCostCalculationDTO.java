package za.co.renmedex.calculator.transfer.cost;

/**
 * Result of calculateBondAndTransferCostAmount. Bond fields are 0 when loanAmount is 0. totalCosts
 * is totalBondCosts plus totalTransferCosts when a loan is given, otherwise totalTransferCosts
 * alone.
 */
public class BondTransferCostCalculationDTO
{
	private double bondRegistrationCost;
	
	/**
	 * 5,700 whenever a loan is given, else 0.
	 */
	private double bondInitiationFee;
	
	/**
	 * 1,200 when a loan is given, plus 285 for Sectional, giving 1,485.
	 */
	private double bondOtherCosts;
	
	private double transferCost;
	
	/**
	 * 0 when the seller is VAT-registered or the price is at most 600,000.
	 */
	private double transferDuty;
	
	/**
	 * 1,200 when transfer cost data was found, plus 285 for Sectional. The 285 is added even when
	 * no data was found.
	 */
	private double transferOtherCosts;
	
	private double totalCosts;
	
	private double totalBondCosts;
	
	private double totalTransferCosts;
	
	/**
	 * Positional '|'-separated slots: price, loan, nature of status (which adds two separators),
	 * then status of purchase.
	 */
	private String errors;
	
	private boolean isError = false;

	/**
	 * @param bondRegistrationCost the bondRegistrationCost to set
	 */
	public void setBondRegistrationCost(double bondRegistrationCost)
	{
		this.bondRegistrationCost = bondRegistrationCost;
	}

	/**
	 * @return the bondRegistrationCost
	 */
	public double getBondRegistrationCost()
	{
		return bondRegistrationCost;
	}

	/**
	 * @param bondInitiationFee the bondInitiationFee to set
	 */
	public void setBondInitiationFee(double bondInitiationFee)
	{
		this.bondInitiationFee = bondInitiationFee;
	}

	/**
	 * @return the bondInitiationFee
	 */
	public double getBondInitiationFee()
	{
		return bondInitiationFee;
	}

	/**
	 * @param transferCost the transferCost to set
	 */
	public void setTransferCost(double transferCost)
	{
		this.transferCost = transferCost;
	}

	/**
	 * @return the transferCost
	 */
	public double getTransferCost()
	{
		return transferCost;
	}

	/**
	 * @param transferDuty the transferDuty to set
	 */
	public void setTransferDuty(double transferDuty)
	{
		this.transferDuty = transferDuty;
	}

	/**
	 * @return the transferDuty
	 */
	public double getTransferDuty()
	{
		return transferDuty;
	}
	
	/**
	 * @param totalCosts the totalCosts to set
	 */
	public void setTotalCosts(double totalCosts)
	{
		this.totalCosts = totalCosts;
	}

	/**
	 * @return the totalCosts
	 */
	public double getTotalCosts()
	{
		return totalCosts;
	}

	/**
	 * @param totalBondCosts the totalBondCosts to set
	 */
	public void setTotalBondCosts(double totalBondCosts)
	{
		this.totalBondCosts = totalBondCosts;
	}

	/**
	 * @return the totalBondCosts
	 */
	public double getTotalBondCosts()
	{
		return totalBondCosts;
	}

	/**
	 * @param totalTransferCosts the totalTransferCosts to set
	 */
	public void setTotalTransferCosts(double totalTransferCosts)
	{
		this.totalTransferCosts = totalTransferCosts;
	}

	/**
	 * @return the totalTransferCosts
	 */
	public double getTotalTransferCosts()
	{
		return totalTransferCosts;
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

	/**
	 * @param bondOtherCosts the bondOtherCosts to set
	 */
	public void setBondOtherCosts(double bondOtherCosts)
	{
		this.bondOtherCosts = bondOtherCosts;
	}

	/**
	 * @return the bondOtherCosts
	 */
	public double getBondOtherCosts()
	{
		return bondOtherCosts;
	}

	/**
	 * @param transferOtherCosts the transferOtherCosts to set
	 */
	public void setTransferOtherCosts(double transferOtherCosts)
	{
		this.transferOtherCosts = transferOtherCosts;
	}

	/**
	 * @return the transferOtherCosts
	 */
	public double getTransferOtherCosts()
	{
		return transferOtherCosts;
	}
}
