/*
 * Carries a system message response made of a numeric Code, a Message string and a list of Body
 * entries. Each Body holds one message's id, title, memo and date text, together with the auction,
 * performance and lot it refers to. All values are stored and returned without conversion.
 */
package com.dalratro.auction.beans;

import java.util.List;

public class SystemMessageBean {
    /**
     * Code is a primitive int, so when it is never set it reads as 0, the same as an explicit
     * zero.
     */
    private int Code;
    private String Message;
    /**
     * Datas is null until setDatas is called, and the getter hands back the same list reference,
     * so edits through it change this object.
     */
    private List<Body> Datas;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        // The parameters share the fields' names, so this. is needed throughout the class; a bare
        // assignment would only overwrite the parameter.
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<Body> getDatas() {
        return Datas;
    }

    public void setDatas(List<Body> Datas) {
        this.Datas = Datas;
    }

    /**
     * Body is static nested, so Body objects can be built and put in a list without an enclosing
     * SystemMessageBean.
     */
    public static class Body {
        private String MSG_ID;
        private String MSG_TITLE;
        private String MSG_MEMO;
        /**
         * MSG_DATE is kept as text and never parsed here, so any date comparison or arithmetic
         * needs parsing by the caller.
         */
        private String MSG_DATE;
        private String AUCTION_ID;
        private String AUCTION_MODE;
        private String AUCTION_NAME;
        private String AUCTION_STATUS;
        /**
         * The performance fields are set independently of the auction fields, and nothing checks
         * that a PERFORMANCE_ID belongs to the stored AUCTION_ID.
         */
        private String PERFORMANCE_ID;
        private String PERFORMANCE_NAME;
        private String PERFORMANCE_MODE;
        private String PERFORMANCE_STATUS;
        /**
         * LOT_NUM is the only int in Body, so it reads 0 when unset while the String fields read
         * null.
         */
        private int LOT_NUM;
        private String LOT_TITLE;
        private String PROPERTY_NUM;

        public String getMSG_ID() {
            return MSG_ID;
        }

        public void setMSG_ID(String MSG_ID) {
            this.MSG_ID = MSG_ID;
        }

        public String getMSG_TITLE() {
            return MSG_TITLE;
        }

        public void setMSG_TITLE(String MSG_TITLE) {
            this.MSG_TITLE = MSG_TITLE;
        }

        public String getMSG_MEMO() {
            return MSG_MEMO;
        }

        public void setMSG_MEMO(String MSG_MEMO) {
            this.MSG_MEMO = MSG_MEMO;
        }

        public String getMSG_DATE() {
            return MSG_DATE;
        }

        public void setMSG_DATE(String MSG_DATE) {
            this.MSG_DATE = MSG_DATE;
        }

        public String getAUCTION_ID() {
            return AUCTION_ID;
        }

        public void setAUCTION_ID(String AUCTION_ID) {
            this.AUCTION_ID = AUCTION_ID;
        }

        public String getAUCTION_MODE() {
            return AUCTION_MODE;
        }

        public void setAUCTION_MODE(String AUCTION_MODE) {
            this.AUCTION_MODE = AUCTION_MODE;
        }

        public String getAUCTION_STATUS() {
            return AUCTION_STATUS;
        }

        public void setAUCTION_STATUS(String AUCTION_STATUS) {
            this.AUCTION_STATUS = AUCTION_STATUS;
        }

        public String getAUCTION_NAME() {
            return AUCTION_NAME;
        }

        public void setAUCTION_NAME(String AUCTION_NAME) {
            this.AUCTION_NAME = AUCTION_NAME;
        }

        public String getPERFORMANCE_ID() {
            return PERFORMANCE_ID;
        }

        public void setPERFORMANCE_ID(String PERFORMANCE_ID) {
            this.PERFORMANCE_ID = PERFORMANCE_ID;
        }

        public String getPERFORMANCE_NAME() {
            return PERFORMANCE_NAME;
        }

        public void setPERFORMANCE_NAME(String PERFORMANCE_NAME) {
            this.PERFORMANCE_NAME = PERFORMANCE_NAME;
        }

        public String getPERFORMANCE_MODE() {
            return PERFORMANCE_MODE;
        }

        public void setPERFORMANCE_MODE(String PERFORMANCE_MODE) {
            this.PERFORMANCE_MODE = PERFORMANCE_MODE;
        }

        public String getPERFORMANCE_STATUS() {
            return PERFORMANCE_STATUS;
        }

        public void setPERFORMANCE_STATUS(String PERFORMANCE_STATUS) {
            this.PERFORMANCE_STATUS = PERFORMANCE_STATUS;
        }

        public int getLOT_NUM() {
            return LOT_NUM;
        }

        public void setLOT_NUM(int LOT_NUM) {
            this.LOT_NUM = LOT_NUM;
        }

        public String getLOT_TITLE() {
            return LOT_TITLE;
        }

        public void setLOT_TITLE(String LOT_TITLE) {
            this.LOT_TITLE = LOT_TITLE;
        }

        public String getPROPERTY_NUM() {
            return PROPERTY_NUM;
        }

        public void setPROPERTY_NUM(String PROPERTY_NUM) {
            this.PROPERTY_NUM = PROPERTY_NUM;
        }
    }
}
