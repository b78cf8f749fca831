/*
 * Holds two lists of entries, one of ReCardListBean and one of ReBankListBean, and each entry is
 * just a set of fields read and written through plain getters and setters. No method computes,
 * validates or copies anything. Each setter stores the reference it is given and each getter
 * returns it, so a list passed in stays shared with the caller and later changes to it show
 * through. Fields that are never set keep the Java defaults: null for the lists and for Object
 * fields, 0 for int fields.
 */
package com.belmeno.cloud.chaoyinjia.pub.result;

import java.util.List;

public class BannerData {

    /**
     * Null until setRe_cardList is called. In that case getRe_cardList returns null, not an empty
     * list, so callers that iterate it must check first.
     */
    private List<ReCardListBean> Re_cardList;
    /**
     * Has the same null default as Re_cardList. The two lists are independent, and nothing here
     * ties their lengths or their order together.
     */
    private List<ReBankListBean> Re_bankList;

    public List<ReCardListBean> getRe_cardList() {
        return Re_cardList;
    }

    /**
     * Stores the caller's list itself rather than a copy, so adding to or clearing that list
     * afterwards changes what getRe_cardList returns.
     */
    public void setRe_cardList(List<ReCardListBean> Re_cardList) {
        this.Re_cardList = Re_cardList;
    }

    public List<ReBankListBean> getRe_bankList() {
        return Re_bankList;
    }

    /**
     * Same as setRe_cardList: the given list is kept by reference, and passing null puts the field
     * back to its unset state.
     */
    public void setRe_bankList(List<ReBankListBean> Re_bankList) {
        this.Re_bankList = Re_bankList;
    }

    /**
     * One entry of Re_cardList. It differs from ReBankListBean in two ways: it carries bankCardId,
     * and its adtLan2 is typed String where the other class holds it as Object.
     */
    public static class ReCardListBean {

        private String adtLan1;
        private String adtLan2;
        /**
         * Many fields here are typed Object, so a caller must check the runtime type or cast
         * before using the value. Nothing in this class fixes which type is stored, and each such
         * field reads as null until set.
         */
        private Object averageAmount;
        private Object bankApplyImg;
        /**
         * bankCardId, bonus and id are int and default to 0 when never set, so an unset value
         * reads the same as a stored 0.
         */
        private int bankCardId;
        private Object bankGeneralizeImg;
        private Object bankIntroduceImg;
        private Object bankLogo;
        /**
         * Kept under the name bankfalg. The getter and setter use the same spelling, so renaming
         * the field means changing all three together.
         */
        private String bankfalg;
        private int bonus;
        private Object cardType;
        private String cardimg;
        /**
         * createTime and updateTime are Object here, unlike the long fields of the same name in
         * CardData. A value read from this class cannot be passed where a long is expected without
         * a check and a conversion.
         */
        private Object createTime;
        private Object href;
        private int id;
        private Object isHotBank;
        private Object isRecommendBank;
        private String name;
        private Object orderBy;
        private Object passRate;
        private Object psaaSpeed;
        private Object updateTime;

        /**
         * Present only on ReCardListBean. ReBankListBean has no bankCardId field or accessor, so
         * code that handles both bean types cannot rely on it.
         */
        public int getBankCardId() {
            return bankCardId;
        }

        public void setBankCardId(int bankCardId) {
            this.bankCardId = bankCardId;
        }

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

        /**
         * Returns whatever object was last stored, or null. No conversion to a number or to text
         * happens here.
         */
        public Object getAverageAmount() {
            return averageAmount;
        }

        public void setAverageAmount(Object averageAmount) {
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

        public Object getCardType() {
            return cardType;
        }

        public void setCardType(Object cardType) {
            this.cardType = cardType;
        }

        public String getCardimg() {
            return cardimg;
        }

        public void setCardimg(String cardimg) {
            this.cardimg = cardimg;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getHref() {
            return href;
        }

        public void setHref(Object href) {
            this.href = href;
        }

        /**
         * id and bankCardId are separate fields; setting one leaves the other unchanged.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getIsHotBank() {
            return isHotBank;
        }

        public void setIsHotBank(Object isHotBank) {
            this.isHotBank = isHotBank;
        }

        public Object getIsRecommendBank() {
            return isRecommendBank;
        }

        public void setIsRecommendBank(Object isRecommendBank) {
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

        public Object getPassRate() {
            return passRate;
        }

        public void setPassRate(Object passRate) {
            this.passRate = passRate;
        }

        public Object getPsaaSpeed() {
            return psaaSpeed;
        }

        public void setPsaaSpeed(Object psaaSpeed) {
            this.psaaSpeed = psaaSpeed;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * One entry of Re_bankList. It has the same field set as ReCardListBean minus bankCardId, and
     * its adtLan2 is widened to Object.
     */
    public static class ReBankListBean {

        private String adtLan1;
        /**
         * Typed Object rather than String, so getAdtLan2 here returns Object. Code shared with
         * ReCardListBean cannot treat adtLan2 the same way in both classes without a cast.
         */
        private Object adtLan2;
        private Object averageAmount;
        private Object bankApplyImg;
        private Object bankGeneralizeImg;
        private Object bankIntroduceImg;
        private Object bankLogo;
        private String bankfalg;
        /**
         * bonus and id default to 0 if never set, as in ReCardListBean.
         */
        private int bonus;
        private Object cardType;
        private String cardimg;
        private Object createTime;
        private Object href;
        private int id;
        private Object isHotBank;
        private Object isRecommendBank;
        private String name;
        private Object orderBy;
        private Object passRate;
        private Object psaaSpeed;
        private Object updateTime;

        public String getAdtLan1() {
            return adtLan1;
        }

        public void setAdtLan1(String adtLan1) {
            this.adtLan1 = adtLan1;
        }

        /**
         * Returns the stored object unchanged, or null if setAdtLan2 was never called.
         */
        public Object getAdtLan2() {
            return adtLan2;
        }

        public void setAdtLan2(Object adtLan2) {
            this.adtLan2 = adtLan2;
        }

        public Object getAverageAmount() {
            return averageAmount;
        }

        public void setAverageAmount(Object averageAmount) {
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

        public Object getCardType() {
            return cardType;
        }

        public void setCardType(Object cardType) {
            this.cardType = cardType;
        }

        public String getCardimg() {
            return cardimg;
        }

        public void setCardimg(String cardimg) {
            this.cardimg = cardimg;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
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

        public Object getIsHotBank() {
            return isHotBank;
        }

        public void setIsHotBank(Object isHotBank) {
            this.isHotBank = isHotBank;
        }

        public Object getIsRecommendBank() {
            return isRecommendBank;
        }

        public void setIsRecommendBank(Object isRecommendBank) {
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

        public Object getPassRate() {
            return passRate;
        }

        public void setPassRate(Object passRate) {
            this.passRate = passRate;
        }

        public Object getPsaaSpeed() {
            return psaaSpeed;
        }

        public void setPsaaSpeed(Object psaaSpeed) {
            this.psaaSpeed = psaaSpeed;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        /**
         * Like the other setters in this class, it stores the argument as is and accepts null.
         */
        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }
    }
}
