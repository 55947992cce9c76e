package za.co.renmedex.calculator.dto;

/**
 * One row of a repayment schedule. BondRepaymentCalculationService sums getInterest over every row
 * to get the total interest on the loan.
 */
public class PaymentPeriodDTO
{
    private int periodNumber;
    private double outstandingBalance;
    private double payment;
    private double principle;
    private double interest;
    
    /**
     * Four double arguments sit side by side, so swapping outstandingBalance, payment, principle
     * or interest still compiles. Keep callers in this order.
     */
    public PaymentPeriodDTO(int periodNumber, double outstandingBalance, double payment, double principle, double interest)
    {
        this.periodNumber = periodNumber;
        this.outstandingBalance = outstandingBalance;
        this.payment = payment;
        this.principle = principle;
        this.interest = interest;
    }

    /**
     * @param periodNumber the periodNumber to set
     */
    public void setPeriodNumber(int periodNumber)
    {
        this.periodNumber = periodNumber;
    }

    /**
     * @return the periodNumber
     */
    public int getPeriodNumber()
    {
        return periodNumber;
    }

    /**
     * @param outstandingBalance the outstandingBalance to set
     */
    public void setOutstandingBalance(double outstandingBalance)
    {
        this.outstandingBalance = outstandingBalance;
    }

    /**
     * @return the outstandingBalance
     */
    public double getOutstandingBalance()
    {
        return outstandingBalance;
    }

    /**
     * @param payment the payment to set
     */
    public void setPayment(double payment)
    {
        this.payment = payment;
    }

    /**
     * @return the payment
     */
    public double getPayment()
    {
        return payment;
    }

    /**
     * @param principle the principle to set
     */
    public void setPrinciple(double principle)
    {
        this.principle = principle;
    }

    /**
     * @return the principle
     */
    public double getPrinciple()
    {
        return principle;
    }

    /**
     * @param interest the interest to set
     */
    public void setInterest(double interest)
    {
        this.interest = interest;
    }

    /**
     * @return the interest
     */
    public double getInterest()
    {
        return interest;
    }
    
}
