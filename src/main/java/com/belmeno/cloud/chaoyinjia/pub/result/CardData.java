/*
 * Holds one card record's fields with plain getters and setters and no other logic; each setter
 * stores its argument and each getter returns it. Compared with the beans in BannerData, more of
 * the fields have concrete types. averageAmount, passRate and psaaSpeed are String, cardType,
 * isHotBank and isRecommendBank are int, and createTime and updateTime are long.
 */
package com.belmeno.cloud.chaoyinjia.pub.result;

public class CardData {

    private String adtLan1;
    private String adtLan2;
    /**
     * Kept as text, so no arithmetic is done on it here. Any numeric use needs parsing by the
     * caller, as do passRate and psaaSpeed.
     */
    private String averageAmount;
    /**
     * bankApplyImg, bankGeneralizeImg, bankIntroduceImg, bankLogo, href and orderBy stay Object,
     * so readers must check the runtime type. All of them default to null.
     */
    private Object bankApplyImg;
    private Object bankGeneralizeImg;
    private Object bankIntroduceImg;
    private Object bankLogo;
    private String bankfalg;
    /**
     * bonus and id are int and read 0 until set.
     */
    private int bonus;
    /**
     * cardType, isHotBank and isRecommendBank are int, so each reads 0 until set, and a stored 0
     * cannot be told apart from an unset one.
     */
    private int cardType;
    private String cardimg;
    /**
     * createTime and updateTime are long and default to 0. Nothing here interprets them in any
     * unit or checks their order.
     */
    private long createTime;
    private Object href;
    private int id;
    private int isHotBank;
    private int isRecommendBank;
    private String name;
    private Object orderBy;
    private String passRate;
    private String psaaSpeed;
    private long updateTime;

    public String getAdtLan1() {
        return adtLan1;
    }

    public void setAdtLan1(String adtLan1) {
        this.adtLan1 = adtLan1;
    }

    public String getAdtLan2() {
        return adtLan2;
    }

    public void setAdtLan2(String adtLan2) {
        this.adtLan2 = adtLan2;
    }

    public String getAverageAmount() {
        return averageAmount;
    }

    public void setAverageAmount(String averageAmount) {
        this.averageAmount = averageAmount;
    }

    public Object getBankApplyImg() {
        return bankApplyImg;
    }

    public void setBankApplyImg(Object bankApplyImg) {
        this.bankApplyImg = bankApplyImg;
    }

    public Object getBankGeneralizeImg() {
        return bankGeneralizeImg;
    }

    public void setBankGeneralizeImg(Object bankGeneralizeImg) {
        this.bankGeneralizeImg = bankGeneralizeImg;
    }

    public Object getBankIntroduceImg() {
        return bankIntroduceImg;
    }

    public void setBankIntroduceImg(Object bankIntroduceImg) {
        this.bankIntroduceImg = bankIntroduceImg;
    }

    public Object getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(Object bankLogo) {
        this.bankLogo = bankLogo;
    }

    public String getBankfalg() {
        return bankfalg;
    }

    public void setBankfalg(String bankfalg) {
        this.bankfalg = bankfalg;
    }

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    /**
     * Returns the int as stored; no range of card types is checked by the setter.
     */
    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCardimg() {
        return cardimg;
    }

    public void setCardimg(String cardimg) {
        this.cardimg = cardimg;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Object getHref() {
        return href;
    }

    public void setHref(Object href) {
        this.href = href;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsHotBank() {
        return isHotBank;
    }

    public void setIsHotBank(int isHotBank) {
        this.isHotBank = isHotBank;
    }

    public int getIsRecommendBank() {
        return isRecommendBank;
    }

    public void setIsRecommendBank(int isRecommendBank) {
        this.isRecommendBank = isRecommendBank;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(Object orderBy) {
        this.orderBy = orderBy;
    }

    public String getPassRate() {
        return passRate;
    }

    public void setPassRate(String passRate) {
        this.passRate = passRate;
    }

    public String getPsaaSpeed() {
        return psaaSpeed;
    }

    public void setPsaaSpeed(String psaaSpeed) {
        this.psaaSpeed = psaaSpeed;
    }

    /**
     * Returns 0 when setUpdateTime was never called.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
