/*
 * Holds two int counts, regularAgentNumOfAct and allAgentNumOfAct, with plain accessors. Nothing
 * enforces any relation between them, and both read 0 until set.
 */
package com.belmeno.cloud.chaoyinjia.pub.result;

public class MemberNumData {

    private int regularAgentNumOfAct;
    private int allAgentNumOfAct;

    public int getRegularAgentNumOfAct() {
        return regularAgentNumOfAct;
    }

    public void setRegularAgentNumOfAct(int regularAgentNumOfAct) {
        this.regularAgentNumOfAct = regularAgentNumOfAct;
    }

    public int getAllAgentNumOfAct() {
        return allAgentNumOfAct;
    }

    public void setAllAgentNumOfAct(int allAgentNumOfAct) {
        this.allAgentNumOfAct = allAgentNumOfAct;
    }
}
