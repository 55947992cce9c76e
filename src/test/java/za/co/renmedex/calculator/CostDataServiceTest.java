/*
 * Checks the fee and VAT that the bond cost and transfer cost data services return for amounts one
 * cent either side of a band bound, and for an amount far above the top band.
 */
package za.co.renmedex.calculator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Each band's bound is an exclusive lower bound: an amount equal to it falls into the band below.
 */
public class CostDataServiceTest
{
	@Test
	public void bondCostBandsUseStrictLowerBoundAndLastBandAboveTop()
	{
		BondCostDataService bondCostDataService = new BondCostDataService();

		assertEquals(3120.00, bondCostDataService.getBondCostsForAmount(50000).getFee());
		// 175,000.01 equals the bound, so it still takes the lower band's fee. One cent more moves
		// it up.
		assertEquals(3480.00, bondCostDataService.getBondCostsForAmount(175000.01).getFee());
		assertEquals(3600.00, bondCostDataService.getBondCostsForAmount(175000.02).getFee());
		// 504 is 14% of the 3,600 fee.
		assertEquals(504.00, bondCostDataService.getBondCostsForAmount(175000.02).getVat());
		assertEquals(45600.00, bondCostDataService.getBondCostsForAmount(20000000).getFee());
	}

	@Test
	public void transferCostBandsUseStrictLowerBoundAndLastBandAboveTop()
	{
		TransferCostDataService transferCostDataService = new TransferCostDataService();

		assertEquals(4125, transferCostDataService.getBondTransferCostsForAmount(50000).getTransferFee());
		assertEquals(4125, transferCostDataService.getBondTransferCostsForAmount(125000.01).getTransferFee());
		assertEquals(4290, transferCostDataService.getBondTransferCostsForAmount(125000.02).getTransferFee());
		// The VAT is again 14%: 600.60 on a fee of 4,290.
		assertEquals(600.6, transferCostDataService.getBondTransferCostsForAmount(125000.02).getVat());
		// The top band carries on the rising scale.
		assertEquals(49775, transferCostDataService.getBondTransferCostsForAmount(20000000).getTransferFee());
		// 6,968.50 is 14% of 49,775.
		assertEquals(6968.5, transferCostDataService.getBondTransferCostsForAmount(20000000).getVat());
	}
}
