package za.co.renmedex.calculator.dto;

/**
 * Same fields as PaymentPeriodDTO, but built with the no-argument constructor and filled through
 * setters. Every value reads 0 until set.
 */
public class FormattedPaymentPeriodDTO
{
    private int periodNumber;
    private double interest;
    private double outstandingBalance;
    private double payment;
    /**
     * Accessor names come from this field name, so renaming it changes the
     * getPrinciple/setPrinciple bean property that callers use.
     */
    private double principle;
    
    public FormattedPaymentPeriodDTO()
    {
    }

    /**
     * @return the interest
     */
    public double getInterest()
    {
        return interest;
    }

    /**
     * @return the outstandingBalance
     */
    public double getOutstandingBalance()
    {
        return outstandingBalance;
    }

    /**
     * @return the payment
     */
    public double getPayment()
    {
        return payment;
    }

    /**
     * @return the periodNumber
     */
    public int getPeriodNumber()
    {
        return periodNumber;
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
     * @param outstandingBalance the outstandingBalance to set
     */
    public void setOutstandingBalance(double outstandingBalance)
    {
        this.outstandingBalance = outstandingBalance;
    }

    /**
     * @param payment the payment to set
     */
    public void setPayment(double payment)
    {
        this.payment = payment;
    }

    /**
     * @param periodNumber the periodNumber to set
     */
    public void setPeriodNumber(int periodNumber)
    {
        this.periodNumber = periodNumber;
    }

    /**
     * @param principle the principle to set
     */
    public void setPrinciple(double principle)
    {
        this.principle = principle;
    }
    
}
