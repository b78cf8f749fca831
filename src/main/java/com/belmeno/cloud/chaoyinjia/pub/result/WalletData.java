/*
 * Holds three wallet totals in yuan.
 */
package com.belmeno.cloud.chaoyinjia.pub.result;

/**
 * 钱包：总收入、已结算、未结算金额（元）。
 */
public class WalletData {

    /**
     * The three totals are stored as sent; nothing here checks that settled plus unsettled equals
     * the total.
     */
    private double allIncome;
    private double settlemented;
    private double notSettlement;

    public double getAllIncome() {
        return allIncome;
    }

    public void setAllIncome(double allIncome) {
        this.allIncome = allIncome;
    }

    public double getSettlemented() {
        return settlemented;
    }

    public void setSettlemented(double settlemented) {
        this.settlemented = settlemented;
    }

    public double getNotSettlement() {
        return notSettlement;
    }

    public void setNotSettlement(double notSettlement) {
        this.notSettlement = notSettlement;
    }
}
