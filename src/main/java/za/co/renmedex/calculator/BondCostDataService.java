/*
 * Builds a fixed bond cost table in the constructor and answers lookups against it by
 * purchase-price band. The constructor fills a per-instance list in ascending threshold order, and
 * getBondCostsForAmount relies on that order to stop scanning at the first threshold that is not
 * below the amount. Each instance rebuilds its own table, and lookups hand out the stored rows
 * themselves.
 */
package za.co.renmedex.calculator;

import java.util.ArrayList;
import java.util.List;

public class BondCostDataService {

	/**
	 * This list belongs to the instance and only the constructor fills it. Its entries must stay
	 * sorted by ascending purchasePrice, because the lookup stops at the first row that is not
	 * below the amount.
	 */
	private List<BondCost> bondCosts = new ArrayList<>();

	public BondCostDataService() {

		// There are 105 rows, each threshold ending in .01. They step by 25000 from 100000.01 to
		// 200000.01, then by 50000 to 500000.01, then by 100000 to 9900000.01. In the first row,
		// for example, the vat 436.80 is 14% of the fee 3120.00. A row inserted out of order would
		// make lookups stop early.
		bondCosts.add(new BondCost(100000.01, 3120.00, 436.80));
		bondCosts.add(new BondCost(125000.01, 3240.00, 453.60));
		bondCosts.add(new BondCost(150000.01, 3480.00, 487.20));
		bondCosts.add(new BondCost(175000.01, 3600.00, 504.00));
		bondCosts.add(new BondCost(200000.01, 3960.00, 554.40));
		bondCosts.add(new BondCost(250000.01, 4440.00, 621.60));
		bondCosts.add(new BondCost(300000.01, 4920.00, 688.80));
		bondCosts.add(new BondCost(350000.01, 5520.00, 772.80));
		bondCosts.add(new BondCost(400000.01, 6000.00, 840.00));
		bondCosts.add(new BondCost(450000.01, 6480.00, 907.20));
		bondCosts.add(new BondCost(500000.01, 7440.00, 1041.60));
		bondCosts.add(new BondCost(600000.01, 8400.00, 1176.00));
		bondCosts.add(new BondCost(700000.01, 9360.00, 1310.40));
		bondCosts.add(new BondCost(800000.01, 10320.00, 1444.80));
		bondCosts.add(new BondCost(900000.01, 11280.00, 1579.20));
		bondCosts.add(new BondCost(1000000.01, 11808.00, 1653.12));
		bondCosts.add(new BondCost(1100000.01, 12336.00, 1727.04));
		bondCosts.add(new BondCost(1200000.01, 12864.00, 1800.96));
		bondCosts.add(new BondCost(1300000.01, 13392.00, 1874.88));
		bondCosts.add(new BondCost(1400000.01, 13920.00, 1948.80));
		bondCosts.add(new BondCost(1500000.01, 14448.00, 2022.72));
		bondCosts.add(new BondCost(1600000.01, 14976.00, 2096.64));
		bondCosts.add(new BondCost(1700000.01, 15504.00, 2170.56));
		bondCosts.add(new BondCost(1800000.01, 16032.00, 2244.48));
		bondCosts.add(new BondCost(1900000.01, 16560.00, 2318.40));
		bondCosts.add(new BondCost(2000000.01, 17088.00, 2392.32));
		bondCosts.add(new BondCost(2100000.01, 17616.00, 2466.24));
		bondCosts.add(new BondCost(2200000.01, 18144.00, 2540.16));
		bondCosts.add(new BondCost(2300000.01, 18672.00, 2614.08));
		bondCosts.add(new BondCost(2400000.01, 19200.00, 2688.00));
		bondCosts.add(new BondCost(2500000.01, 19728.00, 2761.92));
		bondCosts.add(new BondCost(2600000.01, 20256.00, 2835.84));
		bondCosts.add(new BondCost(2700000.01, 20784.00, 2909.76));
		bondCosts.add(new BondCost(2800000.01, 21312.00, 2983.68));
		bondCosts.add(new BondCost(2900000.01, 21840.00, 3057.60));
		bondCosts.add(new BondCost(3000000.01, 22368.00, 3131.52));
		bondCosts.add(new BondCost(3100000.01, 22896.00, 3205.44));
		bondCosts.add(new BondCost(3200000.01, 23424.00, 3279.36));
		bondCosts.add(new BondCost(3300000.01, 23952.00, 3353.28));
		bondCosts.add(new BondCost(3400000.01, 24480.00, 3427.20));
		bondCosts.add(new BondCost(3500000.01, 25008.00, 3501.12));
		bondCosts.add(new BondCost(3600000.01, 25536.00, 3575.04));
		bondCosts.add(new BondCost(3700000.01, 26064.00, 3648.96));
		bondCosts.add(new BondCost(3800000.01, 26592.00, 3722.88));
		bondCosts.add(new BondCost(3900000.01, 27120.00, 3796.80));
		bondCosts.add(new BondCost(4000000.01, 27648.00, 3870.72));
		bondCosts.add(new BondCost(4100000.01, 28176.00, 3944.64));
		bondCosts.add(new BondCost(4200000.01, 28704.00, 4018.56));
		bondCosts.add(new BondCost(4300000.01, 29232.00, 4092.48));
		bondCosts.add(new BondCost(4400000.01, 29760.00, 4166.40));
		bondCosts.add(new BondCost(4500000.01, 30288.00, 4240.32));
		bondCosts.add(new BondCost(4600000.01, 30816.00, 4314.24));
		bondCosts.add(new BondCost(4700000.01, 31344.00, 4388.16));
		bondCosts.add(new BondCost(4800000.01, 31872.00, 4462.08));
		bondCosts.add(new BondCost(4900000.01, 32400.00, 4536.00));
		bondCosts.add(new BondCost(5000000.01, 32664.00, 4572.96));
		bondCosts.add(new BondCost(5100000.01, 32928.00, 4609.92));
		bondCosts.add(new BondCost(5200000.01, 33192.00, 4646.88));
		bondCosts.add(new BondCost(5300000.01, 33456.00, 4683.84));
		bondCosts.add(new BondCost(5400000.01, 33720.00, 4720.80));
		bondCosts.add(new BondCost(5500000.01, 33984.00, 4757.76));
		bondCosts.add(new BondCost(5600000.01, 34248.00, 4794.72));
		bondCosts.add(new BondCost(5700000.01, 34512.00, 4831.68));
		bondCosts.add(new BondCost(5800000.01, 34776.00, 4868.64));
		bondCosts.add(new BondCost(5900000.01, 35040.00, 4905.60));
		bondCosts.add(new BondCost(6000000.01, 35304.00, 4942.56));
		bondCosts.add(new BondCost(6100000.01, 35568.00, 4979.52));
		bondCosts.add(new BondCost(6200000.01, 35832.00, 5016.48));
		bondCosts.add(new BondCost(6300000.01, 36096.00, 5053.44));
		bondCosts.add(new BondCost(6400000.01, 36360.00, 5090.40));
		bondCosts.add(new BondCost(6500000.01, 36624.00, 5127.36));
		bondCosts.add(new BondCost(6600000.01, 36888.00, 5164.32));
		bondCosts.add(new BondCost(6700000.01, 37152.00, 5201.28));
		bondCosts.add(new BondCost(6800000.01, 37416.00, 5238.24));
		bondCosts.add(new BondCost(6900000.01, 37680.00, 5275.20));
		bondCosts.add(new BondCost(7000000.01, 37944.00, 5312.16));
		bondCosts.add(new BondCost(7100000.01, 38208.00, 5349.12));
		bondCosts.add(new BondCost(7200000.01, 38472.00, 5386.08));
		bondCosts.add(new BondCost(7300000.01, 38736.00, 5423.04));
		bondCosts.add(new BondCost(7400000.01, 39000.00, 5460.00));
		bondCosts.add(new BondCost(7500000.01, 39264.00, 5496.96));
		bondCosts.add(new BondCost(7600000.01, 39528.00, 5533.92));
		bondCosts.add(new BondCost(7700000.01, 39792.00, 5570.88));
		bondCosts.add(new BondCost(7800000.01, 40056.00, 5607.84));
		bondCosts.add(new BondCost(7900000.01, 40320.00, 5644.80));
		bondCosts.add(new BondCost(8000000.01, 40584.00, 5681.76));
		bondCosts.add(new BondCost(8100000.01, 40848.00, 5718.72));
		bondCosts.add(new BondCost(8200000.01, 41112.00, 5755.68));
		bondCosts.add(new BondCost(8300000.01, 41376.00, 5792.64));
		bondCosts.add(new BondCost(8400000.01, 41640.00, 5829.60));
		bondCosts.add(new BondCost(8500000.01, 41904.00, 5866.56));
		bondCosts.add(new BondCost(8600000.01, 42168.00, 5903.52));
		bondCosts.add(new BondCost(8700000.01, 42432.00, 5940.48));
		bondCosts.add(new BondCost(8800000.01, 42696.00, 5977.44));
		bondCosts.add(new BondCost(8900000.01, 42960.00, 6014.40));
		bondCosts.add(new BondCost(9000000.01, 43224.00, 6051.36));
		bondCosts.add(new BondCost(9100000.01, 43488.00, 6088.32));
		bondCosts.add(new BondCost(9200000.01, 43752.00, 6125.28));
		bondCosts.add(new BondCost(9300000.01, 44016.00, 6162.24));
		bondCosts.add(new BondCost(9400000.01, 44280.00, 6199.20));
		bondCosts.add(new BondCost(9500000.01, 44544.00, 6236.16));
		bondCosts.add(new BondCost(9600000.01, 44808.00, 6273.12));
		bondCosts.add(new BondCost(9700000.01, 45072.00, 6310.08));
		bondCosts.add(new BondCost(9800000.01, 45336.00, 6347.04));
		bondCosts.add(new BondCost(9900000.01, 45600.00, 6384.00));
	}

	/**
	 * Returns the last row whose threshold is strictly below bondAmount. For 260000, every row up
	 * to 250000.01 is below it and 300000.01 is not, so the 250000.01 row (fee 4440.00) is
	 * returned. An amount of exactly 250000.01 gets the 200000.01 row instead.
	 */
	public BondCost getBondCostsForAmount(double bondAmount) {

		// The first row is the fallback. Any amount at or below 100000.01 gets it, including zero,
		// negatives and NaN, since every comparison with NaN is false.
		BondCost bondCostToUse = bondCosts.get(0);

		// Amounts above 9900000.01 never reach the break and end on the last row.
		for (BondCost bondCost : bondCosts) {
			
			if (bondCost.getPurchasePrice() < bondAmount) {
				
				// The returned object is the stored row, not a copy, so calling its setters
				// changes what later lookups on this instance return.
				bondCostToUse = bondCost;
				
			} else {
				
				// Stopping here is sound only because thresholds ascend: once one row is not below
				// the amount, no later row can be.
				break;
			}
		}
		
		return bondCostToUse;
	}
}
