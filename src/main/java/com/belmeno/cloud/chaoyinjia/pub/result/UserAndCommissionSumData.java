/*
 * Holds two home-page totals: a team member count and the total task commission.
 */
package com.belmeno.cloud.chaoyinjia.pub.result;

/**
 * 首页统计：团队人数与任务总佣金（元）。
 */
public class UserAndCommissionSumData {

    private int appUserSum;
    /**
     * A double in yuan; format it before display to avoid floating-point tails.
     */
    private double appCommissionSum;

    public int getAppUserSum() {
        return appUserSum;
    }

    public void setAppUserSum(int appUserSum) {
        this.appUserSum = appUserSum;
    }

    public double getAppCommissionSum() {
        return appCommissionSum;
    }

    public void setAppCommissionSum(double appCommissionSum) {
        this.appCommissionSum = appCommissionSum;
    }
}
