/*
 * Prices the once-off bond registration and property transfer costs for a purchase.
 * calculateBondAndTransferCostAmount validates first, storing the error flag and pipe-separated
 * messages on the result. On success it looks up tabulated transfer fees for the price and, when a
 * loan is given, bond fees for the loan. calculateBondCosts and calculateTransferCosts then fill
 * the itemised fields on the same result and return their totals. A Sectional title gets a 285
 * surcharge on top, and the totals are written last.
 */
package za.co.renmedex.calculator.transfer.cost;

import za.co.renmedex.calculator.BondCost;
import za.co.renmedex.calculator.BondCostDataService;
import za.co.renmedex.calculator.TransferCost;
import za.co.renmedex.calculator.TransferCostDataService;

public class BondTransferCostCalculationService
{

	/**
	 * The lookup services are created once per calculator and shared by every call made on it.
	 */
	private TransferCostDataService transferCostDataService = new TransferCostDataService();

	private BondCostDataService bondCostDataService = new BondCostDataService();
	
	public BondTransferCostCalculationService()
	{
		
	}
	
	/**
	 * Calculates the bond and transfer cost amounts
	 * @param purchasePrice
	 * @param loanAmount
	 * @param natureOfStatus
	 * @param sellerRegisteredForVAT
	 * @param statusOfPurchase
	 */
	public BondTransferCostCalculationDTO calculateBondAndTransferCostAmount(double purchasePrice, 
																  			 double loanAmount, 
																  			 String natureOfStatus, 
																  			 boolean sellerRegisteredForVAT, 
																  			 String statusOfPurchase)
	{
		BondTransferCostCalculationDTO bondTransferCostCalculationDTO = new BondTransferCostCalculationDTO();
		double totalCost = 0;
		double totalBondCost = 0;
		double totalTransferCost = 0;
		TransferCost transferCost = null;
		BondCost bondCost = null;
		// validate input
		if (!validateCalculateBondAndTransferCostAmountInput(bondTransferCostCalculationDTO, 
												  			 purchasePrice, 
												  			 loanAmount, 
												  			 natureOfStatus, 
												  			 statusOfPurchase))
		{
			// load data if purchase amount or loan amount is not 0
			if (loanAmount != 0 || purchasePrice != 0)
			{
				// Validation only passes prices above 100000, so this lookup runs on every call
				// that gets this far.
				transferCost = transferCostDataService.getBondTransferCostsForAmount(purchasePrice);
			}
			if (loanAmount != 0)
			{
				bondCost = bondCostDataService.getBondCostsForAmount(loanAmount);
				// calculate bond costs
				totalBondCost = calculateBondCosts(bondTransferCostCalculationDTO, 
									 			   bondCost, 
									 			   loanAmount);
				// calculate transfer costs
				totalTransferCost = calculateTransferCosts(bondTransferCostCalculationDTO, 
										 				   transferCost, 
										 				   purchasePrice, 
										 				   natureOfStatus,
										 				   sellerRegisteredForVAT);
				// now for the case of Sectional then add on another 285
				if (natureOfStatus.equalsIgnoreCase("Sectional"))
				{
					// This must run after both calculate methods, since they set each other-costs
					// field to 1200 and would overwrite the surcharge. With a loan both sides get
					// it, e.g. 1200 + 285 = 1485 each. natureOfStatus is non-null here because
					// validation rejects null.
					double bondOtherCosts = bondTransferCostCalculationDTO.getBondOtherCosts();
					bondOtherCosts += 285;
					bondTransferCostCalculationDTO.setBondOtherCosts(bondOtherCosts);
					totalBondCost += 285;
					double transferOtherCosts = bondTransferCostCalculationDTO.getTransferOtherCosts();
					transferOtherCosts += 285;
					bondTransferCostCalculationDTO.setTransferOtherCosts(transferOtherCosts);
					totalTransferCost += 285;
				}
				// add together
				totalCost = totalBondCost + totalTransferCost;
			} else
				{
					totalTransferCost = calculateTransferCosts(bondTransferCostCalculationDTO, 
															   transferCost, 
															   purchasePrice, 
															   natureOfStatus,
															   sellerRegisteredForVAT);
					// bondCost is still null on this path; with a loanAmount of 0,
					// calculateBondCosts zeroes the bond fields and returns 0 without reading it.
					totalBondCost = calculateBondCosts(bondTransferCostCalculationDTO, 
													   bondCost, 
													   loanAmount);
					// now for the case of Sectional then add on another 285
					if (natureOfStatus.equalsIgnoreCase("Sectional"))
					{
						// With no loan, only the transfer side gets the 285 surcharge.
						double transferOtherCosts = bondTransferCostCalculationDTO.getTransferOtherCosts();
						transferOtherCosts += 285;
						bondTransferCostCalculationDTO.setTransferOtherCosts(transferOtherCosts);
						totalTransferCost += 285;
					}
					// Total bond cost is 0 on this path, so the overall total is the transfer cost
					// alone.
					totalCost = totalTransferCost;
				}
			bondTransferCostCalculationDTO.setTotalBondCosts(totalBondCost);
			bondTransferCostCalculationDTO.setTotalTransferCosts(totalTransferCost);
			// add together to get new total cost
			bondTransferCostCalculationDTO.setTotalCosts(totalCost);
		}
		return bondTransferCostCalculationDTO;
	}

	/**
	 * @param bondTransferCostCalculationDTO
	 * @param transferCost
	 * @param purchasePrice
	 * @param natureOfStatus
	 * @param sellerRegisteredForVAT 
	 * @return
	 */
	private double calculateTransferCosts(BondTransferCostCalculationDTO bondTransferCostCalculationDTO, 
										  TransferCost transferCost, 
										  double purchasePrice, 
										  String natureOfStatus, 
										  boolean sellerRegisteredForVAT)
	{
		double totalTransferCost = 0;
		if (transferCost != null)
		{
			// The attorney fee plus its VAT from the looked-up row forms the base transfer cost.
			totalTransferCost += (transferCost.getTransferFee() + transferCost.getVat());
			double initialTransferCost = transferCost.getTransferFee() + transferCost.getVat();
			bondTransferCostCalculationDTO.setTransferCost(initialTransferCost);
			double bondTransferDuty = 0;
			// Duty is only charged when the seller is not VAT-registered; otherwise it stays 0.
			if (!sellerRegisteredForVAT)
			{
				if (!(purchasePrice <= 600000))
				{
					// Marginal bands: nothing up to 600000, 3% of the part above 600000 up to
					// 1000000, then 12000 plus 5% above 1000000 up to 1500000, then 37000 plus 8%
					// above 1500000. Each fixed part equals the full lower bands, so duty has no
					// jumps; e.g. 1200000 gives 12000 + 200000 × 0.05 = 22000.
					if (purchasePrice <= 1000000)
					{
						bondTransferDuty = (purchasePrice-600000) * 0.03;
					} else if (purchasePrice <= 1500000)
						{
							bondTransferDuty = 12000 + ((purchasePrice-1000000) * 0.05);
						} else
							{
								bondTransferDuty = 37000 + ((purchasePrice-1500000) * 0.08);
							}
				}
			}
			// set transfer duty
			bondTransferCostCalculationDTO.setTransferDuty(bondTransferDuty);
			// add on to final cost
			totalTransferCost += bondTransferDuty;
			// A flat 1200 of other transfer costs is added whenever a fee row was found.
			bondTransferCostCalculationDTO.setTransferOtherCosts(1200);
			totalTransferCost += 1200;
		} else
			{
				// With no fee row the returned total is 0, and the transfer cost, total transfer
				// costs and duty fields are set to 0.
				bondTransferCostCalculationDTO.setTransferCost(0);
				bondTransferCostCalculationDTO.setTotalTransferCosts(0);
				bondTransferCostCalculationDTO.setTransferDuty(0);
			}
		return totalTransferCost;
	}

	/**
	 * @param bondTransferCostCalculationDTO
	 * @param bondCost
	 * @param loanAmount 
	 * @return
	 */
	private double calculateBondCosts(BondTransferCostCalculationDTO bondTransferCostCalculationDTO, 
									  BondCost bondCost, 
									  double loanAmount)
	{
		double totalBondCost = 0;
		if (loanAmount != 0)
		{
			// The registration cost is the table fee plus VAT; adding the flat 1200 other costs
			// and the 5700 initiation fee makes the bond total fee + VAT + 6900.
			double bondRegistrationCosts = bondCost.getFee()+bondCost.getVat();
			bondTransferCostCalculationDTO.setBondRegistrationCost(bondRegistrationCosts);
			totalBondCost += bondCost.getFee()+bondCost.getVat();
			bondTransferCostCalculationDTO.setBondOtherCosts(1200);
			totalBondCost += 1200;
			bondTransferCostCalculationDTO.setBondInitiationFee(5700);
			totalBondCost += 5700;
		} else
			{
				// For a zero loan every bond field is set to 0 and 0 is returned without reading
				// bondCost.
				bondTransferCostCalculationDTO.setBondRegistrationCost(0);
				bondTransferCostCalculationDTO.setBondOtherCosts(0);
				bondTransferCostCalculationDTO.setBondInitiationFee(0);
			}
		return totalBondCost;
	}

	/**
	 * 
	 * @param purchasePrice
	 * @param loanAmount
	 * @param natureOfStatus
	 * @param statusOfPurchase
	 * @return
	 */
	private boolean validateCalculateBondAndTransferCostAmountInput(BondTransferCostCalculationDTO bondTransferCostCalculationDTO,
																	double purchasePrice, 
																	double loanAmount, 
																	String natureOfStatus, 
																	String statusOfPurchase)
	{
		boolean isError = false;
		// Slots come in the order price, loan, nature (which takes two pipes), then purchase
		// status (which adds no separator), so all-valid input yields four pipes.
		String errors = "";
		if (purchasePrice <= 0)
		{
			isError = true;
			errors += "Please provide a purchase price > R 0|";
		} else if (purchasePrice <= 100000)
			{
				// Prices above 0 but not above 100000 are rejected too, so any price reaching the
				// lookups is above 100000.
				isError = true;
				errors += "Please provide a purchase price > R100,000|";
			} else
				{
					errors += "|";
				}
		if (loanAmount < 0)
		{
			isError = true;
			errors += "Please provide a loan amount > R 0|";
		} else
			{
				errors += "|";
			}
		if (natureOfStatus == null)
		{
			isError = true;
			errors += "Please provide a nature of status||";
		} else if (!natureOfStatus.equalsIgnoreCase("Freehold") && !natureOfStatus.equalsIgnoreCase("Sectional"))
			{
				// Nature of status must be Freehold or Sectional, compared case-insensitively.
				// This lets the calculation call equalsIgnoreCase on it without a null check.
				isError = true;
				errors += "Please provide a nature of status of the follwing type [Freehold, Sectional]||";
			} else
				{
					errors += "||";
				}
		if (statusOfPurchase == null)
		{
			isError = true;
			errors += "Please provide a status of purchase";
		} else if (!statusOfPurchase.equalsIgnoreCase("Natural Person") && 
				   !statusOfPurchase.equalsIgnoreCase("Company") && 
				   !statusOfPurchase.equalsIgnoreCase("Closed Corporation") && 
				   !statusOfPurchase.equalsIgnoreCase("Trust"))
			{
				// The accepted purchase statuses, in any case, are Natural Person, Company, Closed
				// Corporation and Trust.
				isError = true;
				errors += "Please provide a status of purchase with one of the follwing types [Natural Person, Company, Closed Corporation, Trust]";
			}
		bondTransferCostCalculationDTO.setErrors(errors);
		bondTransferCostCalculationDTO.setError(isError);
		return isError;
	}
}
