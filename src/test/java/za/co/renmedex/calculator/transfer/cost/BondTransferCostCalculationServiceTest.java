/*
 * Checks the bond and transfer cost calculation: validation positions, transfer duty bands, the
 * sectional surcharge and the case with no loan. The arguments are purchase price, loan amount,
 * nature of the property, whether the seller is VAT registered, and the buyer's status. With a
 * zero loan every bond item is zero. Transfer costs and duty are always worked on the price, and
 * the total adds both sides.
 */
package za.co.renmedex.calculator.transfer.cost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import za.co.renmedex.calculator.OobaCalculator;

public class BondTransferCostCalculationServiceTest
{
	private final OobaCalculator oobaCalculator = OobaCalculator.getInstance();

	@Test
	public void validationPutsEachMessageInItsSlot()
	{
		// Types are matched regardless of case.
		BondTransferCostCalculationDTO valid = oobaCalculator.calculateBondAndTransferCostAmount(1000000, 0, "SECTIONAL", false, "trust");
		assertFalse(valid.isError());
		assertEquals("||||", valid.getErrors());

		BondTransferCostCalculationDTO noPrice = oobaCalculator.calculateBondAndTransferCostAmount(0, 0, "Freehold", false, "Trust");
		assertTrue(noPrice.isError());
		assertEquals("Please provide a purchase price > R 0||||", noPrice.getErrors());

		// A price of exactly 100,000 fails, so the price must be above it, and the totals stay 0.
		BondTransferCostCalculationDTO lowPrice = oobaCalculator.calculateBondAndTransferCostAmount(100000, 0, "Freehold", false, "Trust");
		assertTrue(lowPrice.isError());
		assertEquals("Please provide a purchase price > R100,000||||", lowPrice.getErrors());
		assertEquals(0, lowPrice.getTotalCosts());

		// Any nature other than Freehold or Sectional fails in the third position.
		BondTransferCostCalculationDTO unknownNature = oobaCalculator.calculateBondAndTransferCostAmount(1000000, 0, "Leasehold", false, "Trust");
		assertTrue(unknownNature.isError());
		assertEquals("||Please provide a nature of status of the follwing type [Freehold, Sectional]||", unknownNature.getErrors());

		// A null status fails in the last position rather than throwing.
		BondTransferCostCalculationDTO noStatus = oobaCalculator.calculateBondAndTransferCostAmount(1000000, 0, "Freehold", false, null);
		assertTrue(noStatus.isError());
		assertEquals("||||Please provide a status of purchase", noStatus.getErrors());
	}

	@Test
	public void transferDutyBandsAndNoneForVatRegisteredSeller()
	{
		// There is no duty up to 600,000.
		assertEquals(0, transferDuty(600000, false), 0.001);
		// From 600,000 to 1,000,000 the duty is 3% of the excess: 6,000 on 200,000.
		assertEquals(6000, transferDuty(800000, false), 0.001);
		assertEquals(12000, transferDuty(1000000, false), 0.001);
		// Between the sampled prices, the duty then rises by 5% of the extra up to 1,500,000
		// (10,000, then 15,000), and by 8% up to 2,000,000 (40,000).
		assertEquals(22000, transferDuty(1200000, false), 0.001);
		assertEquals(37000, transferDuty(1500000, false), 0.001);
		assertEquals(77000, transferDuty(2000000, false), 0.001);
		// A VAT-registered seller pays no transfer duty at any price.
		assertEquals(0, transferDuty(2000000, true), 0.001);
	}

	/**
	 * Freehold, no loan and a natural person, so only the price and the seller's VAT status vary.
	 */
	private double transferDuty(double purchasePrice, boolean sellerRegisteredForVAT)
	{
		return oobaCalculator.calculateBondAndTransferCostAmount(purchasePrice, 0, "Freehold", sellerRegisteredForVAT, "Natural Person").getTransferDuty();
	}

	@Test
	public void sectionalAdds285ToBothSidesWithALoanAndToTransferAloneWithout()
	{
		BondTransferCostCalculationDTO withLoan = oobaCalculator.calculateBondAndTransferCostAmount(1000000, 900000, "Sectional", false, "Company");
		// Sectional adds 285 to the 1,200 other costs on the bond side.
		assertEquals(1485, withLoan.getBondOtherCosts(), 0.001);
		assertEquals(1485, withLoan.getTransferOtherCosts(), 0.001);
		assertEquals(18664.80 + 285, withLoan.getTotalBondCosts(), 0.001);
		assertEquals(28875 + 285, withLoan.getTotalTransferCosts(), 0.001);
		// 285 on each side, 570 in all.
		assertEquals(47539.80 + 570, withLoan.getTotalCosts(), 0.001);

		BondTransferCostCalculationDTO withoutLoan = oobaCalculator.calculateBondAndTransferCostAmount(1000000, 0, "Sectional", false, "Company");
		// Without a loan the bond side gets nothing, not even the 285.
		assertEquals(0, withoutLoan.getBondOtherCosts(), 0.001);
		assertEquals(1485, withoutLoan.getTransferOtherCosts(), 0.001);
		assertEquals(28875 + 285, withoutLoan.getTotalTransferCosts(), 0.001);
		assertEquals(28875 + 285, withoutLoan.getTotalCosts(), 0.001);
	}

	@Test
	public void noBondCostsWithoutALoan()
	{
		BondTransferCostCalculationDTO costs = oobaCalculator.calculateBondAndTransferCostAmount(1000000, 0, "Freehold", false, "Closed Corporation");

		// Registration, initiation and total bond costs are all zero, so the total equals the
		// transfer side alone.
		assertEquals(0, costs.getBondRegistrationCost(), 0.001);
		assertEquals(0, costs.getBondInitiationFee(), 0.001);
		assertEquals(0, costs.getTotalBondCosts(), 0.001);
		assertEquals(28875, costs.getTotalTransferCosts(), 0.001);
		assertEquals(28875, costs.getTotalCosts(), 0.001);
	}
}
