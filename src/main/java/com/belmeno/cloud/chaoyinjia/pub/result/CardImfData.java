/*
 * Holds one card record under the same field names as CardData, with plain accessors and no logic
 * beyond storing and returning values. The only type differences from CardData are bankApplyImg
 * and bankIntroduceImg, which are String here instead of Object; every other field has the same
 * type. The two classes are not related by inheritance, so a value of one cannot be used where the
 * other is expected.
 */
package com.belmeno.cloud.chaoyinjia.pub.result;

public class CardImfData {

    private String adtLan1;
    private String adtLan2;
    private String averageAmount;
    /**
     * String here, so getBankApplyImg needs no cast, unlike in CardData. A never-set value reads
     * as null.
     */
    private String bankApplyImg;
    /**
     * Still Object, as are bankLogo, href and orderBy, so those need a type check before use.
     */
    private Object bankGeneralizeImg;
    /**
     * String here rather than Object, the second of the two type differences from CardData.
     */
    private String bankIntroduceImg;
    private Object bankLogo;
    private String bankfalg;
    /**
     * bonus, cardType, id, isHotBank and isRecommendBank are int and read 0 until set.
     */
    private int bonus;
    private int cardType;
    private String cardimg;
    /**
     * createTime and updateTime are long and default to 0 when unset.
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

    /**
     * Returns the stored String, or null if setBankApplyImg was never called.
     */
    public String getBankApplyImg() {
        return bankApplyImg;
    }

    public void setBankApplyImg(String bankApplyImg) {
        this.bankApplyImg = bankApplyImg;
    }

    public Object getBankGeneralizeImg() {
        return bankGeneralizeImg;
    }

    public void setBankGeneralizeImg(Object bankGeneralizeImg) {
        this.bankGeneralizeImg = bankGeneralizeImg;
    }

    public String getBankIntroduceImg() {
        return bankIntroduceImg;
    }

    public void setBankIntroduceImg(String bankIntroduceImg) {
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

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
