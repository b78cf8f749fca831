/*
 * Holds five int counts with plain getters and setters and no logic. Each reads 0 until set.
 */
package com.belmeno.cloud.chaoyinjia.pub.result;

public class StatisticsData {

    private int activeNum;
    private int agentNum;
    /**
     * customerTotal is declared third but its accessors come last. Nothing here computes it from
     * the other counts, so it holds only what a caller stores.
     */
    private int customerTotal;
    private int normalNum;
    private int todayNum;

    public int getActiveNum() {
        return activeNum;
    }

    public void setActiveNum(int activeNum) {
        this.activeNum = activeNum;
    }

    public int getAgentNum() {
        return agentNum;
    }

    public void setAgentNum(int agentNum) {
        this.agentNum = agentNum;
    }

    public int getNormalNum() {
        return normalNum;
    }

    public void setNormalNum(int normalNum) {
        this.normalNum = normalNum;
    }

    public int getTodayNum() {
        return todayNum;
    }

    public void setTodayNum(int todayNum) {
        this.todayNum = todayNum;
    }

    public int getCustomerTotal() {
        return customerTotal;
    }

    public void setCustomerTotal(int customerTotal) {
        this.customerTotal = customerTotal;
    }
}
