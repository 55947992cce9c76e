/*
 * Holds one purchase-price threshold with its transfer fee and VAT amount, in the same shape as
 * BondCost. The constructor's fee argument is stored as transferFee through the setter.
 */
package za.co.renmedex.calculator;

public class TransferCost {
	
	private double purchasePrice;
	private double transferFee;
	private double vat;

	public TransferCost(double purchasePrice, double fee, double vat) {
		
		setPurchasePrice(purchasePrice);
		setTransferFee(fee);
		setVat(vat);
	}

	public double getPurchasePrice() {
		return purchasePrice;
	}

	public void setPurchasePrice(double purchasePrice) {
		this.purchasePrice = purchasePrice;
	}

	public double getTransferFee() {
		return transferFee;
	}

	public void setTransferFee(double transferFee) {
		this.transferFee = transferFee;
	}

	public double getVat() {
		return vat;
	}

	public void setVat(double vat) {
		this.vat = vat;
	}
}
