/*
 * Holds a fixed table of TransferCost rows, built once in the constructor, and looks up the row
 * for the bracket a purchase price falls into. The constructor fills the list, and
 * getBondTransferCostsForAmount walks it in order. The only state the two share is that list and
 * the order of its rows. This class never changes the table after construction, so the lookup
 * needs nothing but a constructed instance.
 */
package za.co.renmedex.calculator;

import java.util.ArrayList;
import java.util.List;

public class TransferCostDataService {

	/**
	 * Read by the lookup in insertion order. The loop there stops at the first row that is not
	 * below the price, so rows must stay sorted by getPurchasePrice() from smallest to largest, or
	 * later brackets can never be reached.
	 */
	private List<TransferCost> transferCosts = new ArrayList<TransferCost>();
	
	/**
	 * Adds 106 rows whose first argument rises in steps of 25,000 up to 200,000.01, then 50,000 up
	 * to 500,000.01, then 100,000 up to 10,000,000.01. A new row must go in at its sorted
	 * position, not at the end, unless its threshold is the largest. Because rows are always added
	 * here, the get(0) in the lookup never meets an empty list.
	 */
	public TransferCostDataService() {
		transferCosts.add(new TransferCost(100000.01, 4125, 577.5));
		transferCosts.add(new TransferCost(125000.01, 4290, 600.6));
		transferCosts.add(new TransferCost(150000.01, 4620, 646.8));
		transferCosts.add(new TransferCost(175000.01, 4840, 677.6));
		transferCosts.add(new TransferCost(200000.01, 5280, 739.2));
		transferCosts.add(new TransferCost(250000.01, 6050, 847));
		transferCosts.add(new TransferCost(300000.01, 6490, 908.6));
		transferCosts.add(new TransferCost(350000.01, 7040, 985.6));
		transferCosts.add(new TransferCost(400000.01, 7590, 1062.6));
		transferCosts.add(new TransferCost(450000.01, 8250, 1155));
		transferCosts.add(new TransferCost(500000.01, 9350, 1309));
		transferCosts.add(new TransferCost(600000.01, 10450, 1463));
		transferCosts.add(new TransferCost(700000.01, 11550, 1617));
		transferCosts.add(new TransferCost(800000.01, 12650, 1771));
		transferCosts.add(new TransferCost(900000.01, 13750, 1925));
		transferCosts.add(new TransferCost(1000000.01, 14300, 2002));
		transferCosts.add(new TransferCost(1100000.01, 14850, 2079));
		transferCosts.add(new TransferCost(1200000.01, 15400, 2156));
		transferCosts.add(new TransferCost(1300000.01, 15950, 2233));
		transferCosts.add(new TransferCost(1400000.01, 16500, 2310));
		transferCosts.add(new TransferCost(1500000.01, 17050, 2387));
		transferCosts.add(new TransferCost(1600000.01, 17600, 2464));
		transferCosts.add(new TransferCost(1700000.01, 18150, 2541));
		transferCosts.add(new TransferCost(1800000.01, 18700, 2618));
		transferCosts.add(new TransferCost(1900000.01, 19250, 2695));
		transferCosts.add(new TransferCost(2000000.01, 19800, 2772));
		transferCosts.add(new TransferCost(2100000.01, 20350, 2849));
		transferCosts.add(new TransferCost(2200000.01, 20900, 2926));
		transferCosts.add(new TransferCost(2300000.01, 21450, 3003));
		transferCosts.add(new TransferCost(2400000.01, 22000, 3080));
		transferCosts.add(new TransferCost(2500000.01, 22550, 3157));
		transferCosts.add(new TransferCost(2600000.01, 23100, 3234));
		transferCosts.add(new TransferCost(2700000.01, 23650, 3311));
		transferCosts.add(new TransferCost(2800000.01, 24200, 3388));
		transferCosts.add(new TransferCost(2900000.01, 24750, 3465));
		transferCosts.add(new TransferCost(3000000.01, 25300, 3542));
		transferCosts.add(new TransferCost(3100000.01, 25850, 3619));
		transferCosts.add(new TransferCost(3200000.01, 26400, 3696));
		transferCosts.add(new TransferCost(3300000.01, 26950, 3773));
		transferCosts.add(new TransferCost(3400000.01, 27500, 3850));
		transferCosts.add(new TransferCost(3500000.01, 28050, 3927));
		transferCosts.add(new TransferCost(3600000.01, 28600, 4004));
		transferCosts.add(new TransferCost(3700000.01, 29150, 4081));
		transferCosts.add(new TransferCost(3800000.01, 29700, 4158));
		transferCosts.add(new TransferCost(3900000.01, 30250, 4235));
		transferCosts.add(new TransferCost(4000000.01, 30800, 4312));
		transferCosts.add(new TransferCost(4100000.01, 31350, 4389));
		transferCosts.add(new TransferCost(4200000.01, 31900, 4466));
		transferCosts.add(new TransferCost(4300000.01, 32450, 4543));
		transferCosts.add(new TransferCost(4400000.01, 33000, 4620));
		transferCosts.add(new TransferCost(4500000.01, 33550, 4697));
		transferCosts.add(new TransferCost(4600000.01, 34100, 4774));
		transferCosts.add(new TransferCost(4700000.01, 34650, 4851));
		transferCosts.add(new TransferCost(4800000.01, 35200, 4928));
		transferCosts.add(new TransferCost(4900000.01, 35750, 5005));
		transferCosts.add(new TransferCost(5000000.01, 36025, 5043.5));
		transferCosts.add(new TransferCost(5100000.01, 36300, 5082));
		transferCosts.add(new TransferCost(5200000.01, 36575, 5120.5));
		transferCosts.add(new TransferCost(5300000.01, 36850, 5159));
		transferCosts.add(new TransferCost(5400000.01, 37125, 5197.5));
		transferCosts.add(new TransferCost(5500000.01, 37400, 5236));
		transferCosts.add(new TransferCost(5600000.01, 37675, 5274.5));
		transferCosts.add(new TransferCost(5700000.01, 37950, 5313));
		transferCosts.add(new TransferCost(5800000.01, 38225, 5351.5));
		transferCosts.add(new TransferCost(5900000.01, 38500, 5390));
		transferCosts.add(new TransferCost(6000000.01, 38775, 5428.5));
		transferCosts.add(new TransferCost(6100000.01, 39050, 5467));
		transferCosts.add(new TransferCost(6200000.01, 39325, 5505.5));
		transferCosts.add(new TransferCost(6300000.01, 39600, 5544));
		transferCosts.add(new TransferCost(6400000.01, 39875, 5582.5));
		transferCosts.add(new TransferCost(6500000.01, 40150, 5621));
		transferCosts.add(new TransferCost(6600000.01, 40425, 5659.5));
		transferCosts.add(new TransferCost(6700000.01, 40700, 5698));
		transferCosts.add(new TransferCost(6800000.01, 40975, 5736.5));
		transferCosts.add(new TransferCost(6900000.01, 41250, 5775));
		transferCosts.add(new TransferCost(7000000.01, 41525, 5813.5));
		transferCosts.add(new TransferCost(7100000.01, 41800, 5852));
		transferCosts.add(new TransferCost(7200000.01, 42075, 5890.5));
		transferCosts.add(new TransferCost(7300000.01, 42350, 5929));
		transferCosts.add(new TransferCost(7400000.01, 42625, 5967.5));
		transferCosts.add(new TransferCost(7500000.01, 42900, 6006));
		transferCosts.add(new TransferCost(7600000.01, 43175, 6044.5));
		transferCosts.add(new TransferCost(7700000.01, 43450, 6083));
		transferCosts.add(new TransferCost(7800000.01, 43725, 6121.5));
		transferCosts.add(new TransferCost(7900000.01, 44000, 6160));
		transferCosts.add(new TransferCost(8000000.01, 44275, 6198.5));
		transferCosts.add(new TransferCost(8100000.01, 44550, 6237));
		transferCosts.add(new TransferCost(8200000.01, 44825, 6275.5));
		transferCosts.add(new TransferCost(8300000.01, 45100, 6314));
		transferCosts.add(new TransferCost(8400000.01, 45375, 6352.5));
		transferCosts.add(new TransferCost(8500000.01, 45650, 6391));
		transferCosts.add(new TransferCost(8600000.01, 45925, 6429.5));
		transferCosts.add(new TransferCost(8700000.01, 46200, 6468));
		transferCosts.add(new TransferCost(8800000.01, 46475, 6506.5));
		transferCosts.add(new TransferCost(8900000.01, 46750, 6545));
		transferCosts.add(new TransferCost(9000000.01, 47025, 6583.5));
		transferCosts.add(new TransferCost(9100000.01, 47300, 6622));
		transferCosts.add(new TransferCost(9200000.01, 47575, 6660.5));
		transferCosts.add(new TransferCost(9300000.01, 47850, 6699));
		transferCosts.add(new TransferCost(9400000.01, 48125, 6737.5));
		transferCosts.add(new TransferCost(9500000.01, 48400, 6776));
		transferCosts.add(new TransferCost(9600000.01, 48675, 6814.5));
		transferCosts.add(new TransferCost(9700000.01, 48950, 6853));
		transferCosts.add(new TransferCost(9800000.01, 49225, 6891.5));
		transferCosts.add(new TransferCost(9900000.01, 49500, 6930));
		transferCosts.add(new TransferCost(10000000.01, 49775, 6968.5));
	}
	
	/**
	 * Returns the last row whose purchase price is strictly below the given price, which is the
	 * bracket whose lower bound the price has passed. For example, 130,000 passes 100,000.01 and
	 * 125,000.01, fails at 150,000.01 and returns the 125,000.01 row. Prices at or below
	 * 100,000.01, including zero and negatives, still get the first row. Any price above
	 * 10,000,000.01 gets the last row, because the loop simply runs out of rows.
	 */
	public TransferCost getBondTransferCostsForAmount(double purchasePrice) {
		
		// Seeding with the first row means a price that no row is below still gets a row to
		// return.
		TransferCost transferCostToUse = transferCosts.get(0);
	
		for(TransferCost transferCost: transferCosts) {
			
			// The comparison is strict, so a price exactly equal to a threshold belongs to the
			// bracket below it: 125,000.01 returns the 100,000.01 row.
			if(transferCost.getPurchasePrice() < purchasePrice) {
				transferCostToUse = transferCost;
			} else {
				// Stops at the first row at or above the price and never looks at later rows,
				// which is only correct while the rows ascend.
				break;
			}
		}
		
		return transferCostToUse;
	}
}
