/*
 * Holds one row of the bond cost table: a purchase-price threshold with the fee and VAT amounts
 * that BondCostDataService applies to amounts above it, all assigned through the setters.
 */
package za.co.renmedex.calculator;

public class BondCost {
	
	private double purchasePrice;
	private double fee;
	private double vat;

	public BondCost(double purchasePrice, double fee, double vat) {
		
		setPurchasePrice(purchasePrice);
		setFee(fee);
		setVat(vat);
	}

	public double getPurchasePrice() {
		return purchasePrice;
	}

	public void setPurchasePrice(double purchasePrice) {
		this.purchasePrice = purchasePrice;
	}

	public double getFee() {
		return fee;
	}

	public void setFee(double fee) {
		this.fee = fee;
	}

	public double getVat() {
		return vat;
	}

	public void setVat(double vat) {
		this.vat = vat;
	}
}
