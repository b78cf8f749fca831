/*
 * Holds four double values, jl, sszy, yhj and zy, each with a plain getter and setter and no other
 * logic. Each reads 0.0 until set.
 */
package com.belmeno.cloud.chaoyinjia.pub.result;

public class LevelBonusData {

    private double jl;
    private double sszy;
    private double yhj;
    private double zy;

    public double getJl() {
        return jl;
    }

    public void setJl(double jl) {
        this.jl = jl;
    }

    public double getSszy() {
        return sszy;
    }

    public void setSszy(double sszy) {
        this.sszy = sszy;
    }

    public double getYhj() {
        return yhj;
    }

    public void setYhj(double yhj) {
        this.yhj = yhj;
    }

    public double getZy() {
        return zy;
    }

    public void setZy(double zy) {
        this.zy = zy;
    }
}
