/*
 * Holds a two-level record of values for one lot as a plain mutable data holder: a top-level bean
 * with prices, flags and times, plus a nested DtolotinfoBean with descriptive, pricing, settlement
 * and session fields. Neither class computes anything; each method only reads or writes its own
 * backing field, so values come back exactly as they went in, with no parsing, rounding,
 * defaulting or validation. The outer bean reaches the nested one only through its dtolotinfo
 * reference, which stays null until set. Nothing keeps same-named values in the two classes in
 * step, so each must be written where it will be read.
 */
package com.dalratro.auction.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Every field is private and reached only through its accessor pair. The class declares no
 * constructor, so the compiler supplies the public no-argument one that reflective tools need to
 * create an instance before calling setters. No serialVersionUID is declared, so the runtime
 * derives one from the class shape; adding, removing or retyping a member changes it, and streams
 * written before such a change no longer read back.
 */
public class LotDetailBean implements Serializable {

	/**
	 * Fields typed Object accept any value, such as a String, a Number or null, and the accessors
	 * never convert them. A reader must check the runtime type before casting, and a wrong cast
	 * throws ClassCastException at the caller, not here.
	 */
	private String MODE;
	private Object FINAL_PRICE;
	/**
	 * Primitive fields start at false, 0 or 0.0 and cannot hold null, so an unset value looks the
	 * same to a reader as a real zero or false.
	 */
	private boolean IS_BOND;

	/**
	 * Several prices and flags here are held as text. The bean stores the string as given, so any
	 * arithmetic needs the caller to parse it and handle null or non-numeric content.
	 */
	private String BidCurrPrice;
	private String IsTabCurr_Lot;
	private Object IsMyDeal;
	private Object BID_MEMBERID;
	private Object BID_NUM;
	private boolean ISPRICE;
	private Object ONPRICE;
	/**
	 * These doubles are binary floating point, so a value such as 0.1 is kept only approximately,
	 * and a sum of several of them can differ from the decimal total in its last digits.
	 */
	private double PRICESUM;
	private double INSURANCE;
	private double COMMISSION;
	private String IS_FOLLOW;
	private String LOT_DEPOST_PRICE;
	private Object TimeCode;
	private String Over_Time;
	private String Start_Time;
	/**
	 * nextPrice reads 0.0 until setNextPrice runs.
	 */
	private double nextPrice;

	/**
	 * Holds the nested record by reference and is null on a fresh instance. A chained call such as
	 * getDtolotinfo().getLOT_NUM() therefore throws NullPointerException unless setDtolotinfo ran
	 * first.
	 */
	private DtolotinfoBean dtolotinfo;

	public String getTotalDepositPrice() {
		return TotalDepositPrice;
	}

	/**
	 * The parameter differs from the field only in case, and Java names are case-sensitive, so
	 * this plain assignment writes the field. If the parameter were renamed to TotalDepositPrice
	 * without adding this., the line would assign the parameter to itself and leave the field
	 * unchanged.
	 */
	public void setTotalDepositPrice(String totalDepositPrice) {
		TotalDepositPrice = totalDepositPrice;
	}

	/**
	 * Java does not care about declaration order here, so placing this field after its accessors
	 * changes neither behaviour nor its null default.
	 */
	private String TotalDepositPrice;

	/**
	 * JavaBeans introspection takes the text after get or set as the property name, so this pair
	 * forms the property offerUpperLimit despite the lowercase o. Renaming one method of the pair
	 * without the other breaks that match.
	 */
	public String getofferUpperLimit() {
		return offerUpperLimit;
	}

	public void setofferUpperLimit(String offerUpperLimit) {
		this.offerUpperLimit = offerUpperLimit;
	}

	private String offerUpperLimit;

	/**
	 * Under JavaBeans naming, a name whose first two letters are uppercase keeps its case, so this
	 * pair is seen as IS_FOLLOW. It is a String, not a boolean, so any truth test depends on
	 * comparing text.
	 */
	public String getIS_FOLLOW() {
		return IS_FOLLOW;
	}

	public void setIS_FOLLOW(String IS_FOLLOW) {
		this.IS_FOLLOW = IS_FOLLOW;
	}

	/**
	 * Returns the stored nested object itself, not a copy, so changes a caller makes through it
	 * also show up in this bean.
	 */
	public DtolotinfoBean getDtolotinfo() {
		return dtolotinfo;
	}

	/**
	 * Replaces the reference outright; null is accepted and clears the nested record.
	 */
	public void setDtolotinfo(DtolotinfoBean dtolotinfo) {
		this.dtolotinfo = dtolotinfo;
	}

	public double getNextPrice() {
		return nextPrice;
	}

	public void setNextPrice(double nextPrice) {
		this.nextPrice = nextPrice;
	}

	/**
	 * Start_Time and Over_Time are fields of their own, separate from START_TIME and OVER_TIME in
	 * the nested bean; setting one pair does not update the other.
	 */
	public String getStart_Time() {
		return Start_Time;
	}

	public void setStart_Time(String Start_Time) {
		this.Start_Time = Start_Time;
	}

	public String getOver_Time() {
		return Over_Time;
	}

	public void setOver_Time(String Over_Time) {
		this.Over_Time = Over_Time;
	}

	/**
	 * TimeCode is typed Object, so the stored value comes back with its original runtime type.
	 */
	public Object getTimeCode() {
		return TimeCode;
	}

	public void setTimeCode(Object TimeCode) {
		this.TimeCode = TimeCode;
	}

	public String getLOT_DEPOST_PRICE() {
		return LOT_DEPOST_PRICE;
	}

	public void setLOT_DEPOST_PRICE(String LOT_DEPOST_PRICE) {
		this.LOT_DEPOST_PRICE = LOT_DEPOST_PRICE;
	}

	public double getCOMMISSION() {
		return COMMISSION;
	}

	public void setCOMMISSION(double COMMISSION) {
		this.COMMISSION = COMMISSION;
	}

	public double getPRICESUM() {
		return PRICESUM;
	}

	public void setPRICESUM(double PRICESUM) {
		this.PRICESUM = PRICESUM;
	}

	public double getINSURANCE() {
		return INSURANCE;
	}

	public void setINSURANCE(double INSURANCE) {
		this.INSURANCE = INSURANCE;
	}

	/**
	 * JavaBeans introspection lowercases the first letter when the second is lowercase, so this
	 * pair is seen as the property bidCurrPrice even though the field is BidCurrPrice. Tools that
	 * map by property name use that form.
	 */
	public String getBidCurrPrice() {
		return BidCurrPrice;
	}

	public void setBidCurrPrice(String BidCurrPrice) {
		this.BidCurrPrice = BidCurrPrice;
	}

	public String getIsTabCurr_Lot() {
		return IsTabCurr_Lot;
	}

	public void setIsTabCurr_Lot(String IsTabCurr_Lot) {
		this.IsTabCurr_Lot = IsTabCurr_Lot;
	}

	public Object getIsMyDeal() {
		return IsMyDeal;
	}

	public void setIsMyDeal(Object IsMyDeal) {
		this.IsMyDeal = IsMyDeal;
	}

	/**
	 * BID_MEMBERID and BID_NUM here are independent of the same-named fields in DtolotinfoBean;
	 * nothing copies values between them.
	 */
	public Object getBID_MEMBERID() {
		return BID_MEMBERID;
	}

	public void setBID_MEMBERID(Object BID_MEMBERID) {
		this.BID_MEMBERID = BID_MEMBERID;
	}

	public Object getBID_NUM() {
		return BID_NUM;
	}

	public void setBID_NUM(Object BID_NUM) {
		this.BID_NUM = BID_NUM;
	}

	/**
	 * For a primitive boolean, JavaBeans introspection accepts the is prefix as the read method of
	 * ISPRICE. Changing the type to Boolean would make that tooling look for a get method instead.
	 */
	public boolean isISPRICE() {
		return ISPRICE;
	}

	public void setISPRICE(boolean ISPRICE) {
		this.ISPRICE = ISPRICE;
	}

	public Object getONPRICE() {
		return ONPRICE;
	}

	public void setONPRICE(Object ONPRICE) {
		this.ONPRICE = ONPRICE;
	}

	public String getMODE() {
		return MODE;
	}

	public void setMODE(String MODE) {
		this.MODE = MODE;
	}

	/**
	 * This FINAL_PRICE is an Object, while DtolotinfoBean has its own double FINAL_PRICE. The two
	 * are separate and can disagree; on fresh instances this one is null and that one is 0.0.
	 */
	public Object getFINAL_PRICE() {
		return FINAL_PRICE;
	}

	public void setFINAL_PRICE(Object FINAL_PRICE) {
		this.FINAL_PRICE = FINAL_PRICE;
	}

	/**
	 * Uses the same is-prefix form as isISPRICE, so this pair reads as the boolean property
	 * IS_BOND.
	 */
	public boolean isIS_BOND() {
		return IS_BOND;
	}

	public void setIS_BOND(boolean IS_BOND) {
		this.IS_BOND = IS_BOND;
	}

	/**
	 * As a static nested class it holds no hidden reference to a LotDetailBean. It can be created
	 * on its own as new LotDetailBean.DtolotinfoBean() and serialized without pulling in an outer
	 * instance. It also gets the implicit no-argument constructor and a derived serialVersionUID.
	 */
	public static class DtolotinfoBean implements Serializable {

		/**
		 * Each field keeps exactly what its setter received. Object-typed fields keep whatever
		 * runtime type was stored, and String fields are not trimmed or checked.
		 */
		private String PROPERTY_NUM;
		private String AUCTION_ID;
		private String PERFORMANCE_ID;
		/**
		 * LOT_NUM and the other int fields default to 0 and cannot be null. A long or larger value
		 * has to be narrowed by the caller before it fits.
		 */
		private int LOT_NUM;
		private Object PP_ID;
		/**
		 * START_PRICE and the other double fields default to 0.0. Nothing here relates a rate to a
		 * price, so any product of the two is worked out by the caller.
		 */
		private double START_PRICE;
		private double FINAL_PRICE;
		private Object BID_NUM;
		private String BID_STATUS;
		private Object BASEPRICE;
		private String START_TIME;
		private String OVER_TIME;
		private String LOTTITLE;
		private String AUTHOR;
		private String DYNASTY;
		private String SPECIALDESC;
		private Object LOTRANGE_ID;
		private String MEMO;
		/**
		 * HIGHESTIMATEPRICE and LOWESTIMATEPRICE are independent; no check keeps the low value at
		 * or under the high one, so a caller that needs that order must enforce it.
		 */
		private double HIGHESTIMATEPRICE;
		private double LOWESTIMATEPRICE;
		private String ESTIMATE;
		private Object BID_MEMBERID;
		private String MEMBERID;
		private int HOT;
		private Object SIMILAR;
		private String CCCM;
		private String LOTTITLE_EN;
		private Object DYNASTY_EN;
		private Object SPECIALDESC_EN;
		private Object MEMO_EN;
		private Object ESTIMATE_EN;
		private Object CCCM_EN;
		/**
		 * AUCTHOR (Object) and AUTHOR (String) are distinct fields; writing one leaves the other
		 * as it was.
		 */
		private Object AUCTHOR;
		private Object AUTHOR_EN;
		private String MEMO_ALL;
		private double DEPOSIT_PRICE;
		private int VISIT_COUNT;
		private Object GSBA;
		private Object RESERPRICE;
		private Object RESER;
		private Object UPDATE_STATUS;
		private String AUTHOR_DESC;
		private String COMPANY_ID;
		private String IS_VALID;
		private String LOTTYPE_ID;
		private String TEXTURE;
		private String FORM;
		private String INSCRIPTIONS;
		private String SEAL;
		private String IN_SOURCE;
		private String RECORDS;
		private String PUBLISH;
		private String EXHIBITION;
		private String REFER_TO;
		private Object SEAL_EN;
		private String PAY_STATUS;
		private String DELIVERY_STATUS;
		private Object DELIVERY_COMPANY;
		private Object DELIVERY_COMPANY_BH;
		private Object DELIVERY_NUM;
		private Object RCV_ADDRESS_ID;
		private double BID_COMMISSION_RATE;
		private double COMMISSION_RATE;
		private double INSURANCE_RATE;
		private double DEPOSIT_PRICE_RATE;
		private Object PAY_TOTAL;
		private Object APPLY_SETTLEMENT;
		private String SETTLEMENT_STATUS;
		private Object SETTLEMENT_DATE;
		private String RCV_STATUS;
		private Object RCV_DATE;
		private Object IMAGES_SMALL_APP;
		private Object IMAGES_SMALL_WX;
		private Object QUANTITY;
		private Object STORAGE;
		private Object WORKSTAGE;
		private Object DEGREE;
		private Object WEIGHT;
		private Object ORIGIN;
		private String AUCTION_NAME;
		private Object AUCTION_NAME_EN;
		private String CURRENCY;
		/**
		 * The CHANGE1 to CHANGE4 rates and the CHANGE1 to CHANGE4 prices are stored separately,
		 * and none is derived from another. Setting CHANGE1_RATE, for example, leaves
		 * CHANGE1_PRICE untouched.
		 */
		private double CHANGE1_RATE;
		private double CHANGE2_RATE;
		private double CHANGE3_RATE;
		private double CHANGE4_RATE;
		private String COMMISSION_DESC;
		private String LADDER;
		private String AUCTION_STATE;
		/**
		 * The accessors getAUCTIOB_MODE and setAUCTIOB_MODE use this exact spelling, so anything
		 * mapping by name must use it too.
		 */
		private String AUCTIOB_MODE;
		private String LOW_LIMIT;
		private Object AUC_DEPOST_PRICE;
		private String ONLINE_VIDEO_URL_A;
		private String ONLINE_VIDEO_URL_B;
		private String ONLINE_VIDEO_URL_A2;
		private String ONLINE_VIDEO_URL_B2;
		private String PERFORMANCE_START_TIME;
		private String PERFORMANCE_OVER_TIME;
		private String PERFORMANCE_DEPOST_PRICE;
		/**
		 * LOT_TOTAL and HAS_LOT_TOTAL are independent ints; nothing keeps one at or below the
		 * other.
		 */
		private int LOT_TOTAL;
		private int HAS_LOT_TOTAL;
		private String GZC;
		private Object PMGG;
		private String JMXZ;
		private Object PMRC;
		/**
		 * CURR_PRICE and CURR_PRICE_FORMAT are stored separately, so updating the number leaves
		 * the text as it was until its own setter is called.
		 */
		private double CURR_PRICE;
		private String CURR_PRICE_FORMAT;
		private double CHANGE1_PRICE;
		private double CHANGE2_PRICE;
		private double CHANGE3_PRICE;
		private double CHANGE4_PRICE;
		private int BID_COUNT;
		private Object FINAL_PRICE_MOB;
		private String AUC_FIELD;
		/**
		 * The three PERFORMANCE_*_SEC ints default to 0 and get no range check, so negative values
		 * are kept as given.
		 */
		private int PERFORMANCE_FREEZE_SEC;
		private int PERFORMANCE_DELAY_SEC;
		private int PERFORMANCE_SPACE_SEC;
		private String PERFORMANCE_MODE;
		private String PERFORMANCE_STATUS;
		private Object LOT_VIDEO;
		private Object IS_LIVE;
		/**
		 * The list fields start null, not empty, so iterating one before its setter runs throws
		 * NullPointerException. Serializing succeeds only if the stored list and each of its
		 * elements are serializable at runtime; otherwise writeObject throws
		 * NotSerializableException.
		 */
		private List<String> IMAGES_LARGE;
		private List<String> IMAGES_SMALL;
		private List<BidBean> BID_RECORDS;

		public String getPROPERTY_NUM() {
			return PROPERTY_NUM;
		}

		public void setPROPERTY_NUM(String PROPERTY_NUM) {
			this.PROPERTY_NUM = PROPERTY_NUM;
		}

		public String getAUCTION_ID() {
			return AUCTION_ID;
		}

		public void setAUCTION_ID(String AUCTION_ID) {
			this.AUCTION_ID = AUCTION_ID;
		}

		public String getPERFORMANCE_ID() {
			return PERFORMANCE_ID;
		}

		public void setPERFORMANCE_ID(String PERFORMANCE_ID) {
			this.PERFORMANCE_ID = PERFORMANCE_ID;
		}

		/**
		 * Returns the stored int directly; a value of 0 cannot be told apart from never set.
		 */
		public int getLOT_NUM() {
			return LOT_NUM;
		}

		public void setLOT_NUM(int LOT_NUM) {
			this.LOT_NUM = LOT_NUM;
		}

		public Object getPP_ID() {
			return PP_ID;
		}

		public void setPP_ID(Object PP_ID) {
			this.PP_ID = PP_ID;
		}

		public double getSTART_PRICE() {
			return START_PRICE;
		}

		public void setSTART_PRICE(double START_PRICE) {
			this.START_PRICE = START_PRICE;
		}

		/**
		 * This double FINAL_PRICE is unrelated to the outer bean's Object FINAL_PRICE.
		 */
		public double getFINAL_PRICE() {
			return FINAL_PRICE;
		}

		public void setFINAL_PRICE(double FINAL_PRICE) {
			this.FINAL_PRICE = FINAL_PRICE;
		}

		public Object getBID_NUM() {
			return BID_NUM;
		}

		public void setBID_NUM(Object BID_NUM) {
			this.BID_NUM = BID_NUM;
		}

		public String getBID_STATUS() {
			return BID_STATUS;
		}

		public void setBID_STATUS(String BID_STATUS) {
			this.BID_STATUS = BID_STATUS;
		}

		public Object getBASEPRICE() {
			return BASEPRICE;
		}

		public void setBASEPRICE(Object BASEPRICE) {
			this.BASEPRICE = BASEPRICE;
		}

		/**
		 * START_TIME and OVER_TIME are held as text, and the bean does no date parsing, so their
		 * format is whatever the writer supplied.
		 */
		public String getSTART_TIME() {
			return START_TIME;
		}

		public void setSTART_TIME(String START_TIME) {
			this.START_TIME = START_TIME;
		}

		public String getOVER_TIME() {
			return OVER_TIME;
		}

		public void setOVER_TIME(String OVER_TIME) {
			this.OVER_TIME = OVER_TIME;
		}

		public String getLOTTITLE() {
			return LOTTITLE;
		}

		public void setLOTTITLE(String LOTTITLE) {
			this.LOTTITLE = LOTTITLE;
		}

		public String getAUTHOR() {
			return AUTHOR;
		}

		public void setAUTHOR(String AUTHOR) {
			this.AUTHOR = AUTHOR;
		}

		public String getDYNASTY() {
			return DYNASTY;
		}

		public void setDYNASTY(String DYNASTY) {
			this.DYNASTY = DYNASTY;
		}

		public String getSPECIALDESC() {
			return SPECIALDESC;
		}

		public void setSPECIALDESC(String SPECIALDESC) {
			this.SPECIALDESC = SPECIALDESC;
		}

		public Object getLOTRANGE_ID() {
			return LOTRANGE_ID;
		}

		public void setLOTRANGE_ID(Object LOTRANGE_ID) {
			this.LOTRANGE_ID = LOTRANGE_ID;
		}

		public String getMEMO() {
			return MEMO;
		}

		public void setMEMO(String MEMO) {
			this.MEMO = MEMO;
		}

		public double getHIGHESTIMATEPRICE() {
			return HIGHESTIMATEPRICE;
		}

		public void setHIGHESTIMATEPRICE(double HIGHESTIMATEPRICE) {
			this.HIGHESTIMATEPRICE = HIGHESTIMATEPRICE;
		}

		public double getLOWESTIMATEPRICE() {
			return LOWESTIMATEPRICE;
		}

		public void setLOWESTIMATEPRICE(double LOWESTIMATEPRICE) {
			this.LOWESTIMATEPRICE = LOWESTIMATEPRICE;
		}

		public String getESTIMATE() {
			return ESTIMATE;
		}

		public void setESTIMATE(String ESTIMATE) {
			this.ESTIMATE = ESTIMATE;
		}

		/**
		 * This BID_MEMBERID is typed Object while MEMBERID is a String; they are separate fields
		 * and are never reconciled.
		 */
		public Object getBID_MEMBERID() {
			return BID_MEMBERID;
		}

		public void setBID_MEMBERID(Object BID_MEMBERID) {
			this.BID_MEMBERID = BID_MEMBERID;
		}

		public String getMEMBERID() {
			return MEMBERID;
		}

		public void setMEMBERID(String MEMBERID) {
			this.MEMBERID = MEMBERID;
		}

		public int getHOT() {
			return HOT;
		}

		public void setHOT(int HOT) {
			this.HOT = HOT;
		}

		public Object getSIMILAR() {
			return SIMILAR;
		}

		public void setSIMILAR(Object SIMILAR) {
			this.SIMILAR = SIMILAR;
		}

		public String getCCCM() {
			return CCCM;
		}

		public void setCCCM(String CCCM) {
			this.CCCM = CCCM;
		}

		public String getLOTTITLE_EN() {
			return LOTTITLE_EN;
		}

		public void setLOTTITLE_EN(String LOTTITLE_EN) {
			this.LOTTITLE_EN = LOTTITLE_EN;
		}

		public Object getDYNASTY_EN() {
			return DYNASTY_EN;
		}

		public void setDYNASTY_EN(Object DYNASTY_EN) {
			this.DYNASTY_EN = DYNASTY_EN;
		}

		public Object getSPECIALDESC_EN() {
			return SPECIALDESC_EN;
		}

		public void setSPECIALDESC_EN(Object SPECIALDESC_EN) {
			this.SPECIALDESC_EN = SPECIALDESC_EN;
		}

		public Object getMEMO_EN() {
			return MEMO_EN;
		}

		public void setMEMO_EN(Object MEMO_EN) {
			this.MEMO_EN = MEMO_EN;
		}

		public Object getESTIMATE_EN() {
			return ESTIMATE_EN;
		}

		public void setESTIMATE_EN(Object ESTIMATE_EN) {
			this.ESTIMATE_EN = ESTIMATE_EN;
		}

		public Object getCCCM_EN() {
			return CCCM_EN;
		}

		public void setCCCM_EN(Object CCCM_EN) {
			this.CCCM_EN = CCCM_EN;
		}

		public Object getAUCTHOR() {
			return AUCTHOR;
		}

		public void setAUCTHOR(Object AUCTHOR) {
			this.AUCTHOR = AUCTHOR;
		}

		public Object getAUTHOR_EN() {
			return AUTHOR_EN;
		}

		public void setAUTHOR_EN(Object AUTHOR_EN) {
			this.AUTHOR_EN = AUTHOR_EN;
		}

		public String getMEMO_ALL() {
			return MEMO_ALL;
		}

		public void setMEMO_ALL(String MEMO_ALL) {
			this.MEMO_ALL = MEMO_ALL;
		}

		/**
		 * DEPOSIT_PRICE is a double here, while the outer LOT_DEPOST_PRICE and TotalDepositPrice
		 * are Strings; no accessor converts between them.
		 */
		public double getDEPOSIT_PRICE() {
			return DEPOSIT_PRICE;
		}

		public void setDEPOSIT_PRICE(double DEPOSIT_PRICE) {
			this.DEPOSIT_PRICE = DEPOSIT_PRICE;
		}

		public int getVISIT_COUNT() {
			return VISIT_COUNT;
		}

		public void setVISIT_COUNT(int VISIT_COUNT) {
			this.VISIT_COUNT = VISIT_COUNT;
		}

		public Object getGSBA() {
			return GSBA;
		}

		public void setGSBA(Object GSBA) {
			this.GSBA = GSBA;
		}

		public Object getRESERPRICE() {
			return RESERPRICE;
		}

		public void setRESERPRICE(Object RESERPRICE) {
			this.RESERPRICE = RESERPRICE;
		}

		public Object getRESER() {
			return RESER;
		}

		public void setRESER(Object RESER) {
			this.RESER = RESER;
		}

		public Object getUPDATE_STATUS() {
			return UPDATE_STATUS;
		}

		public void setUPDATE_STATUS(Object UPDATE_STATUS) {
			this.UPDATE_STATUS = UPDATE_STATUS;
		}

		public String getAUTHOR_DESC() {
			return AUTHOR_DESC;
		}

		public void setAUTHOR_DESC(String AUTHOR_DESC) {
			this.AUTHOR_DESC = AUTHOR_DESC;
		}

		public String getCOMPANY_ID() {
			return COMPANY_ID;
		}

		public void setCOMPANY_ID(String COMPANY_ID) {
			this.COMPANY_ID = COMPANY_ID;
		}

		public String getIS_VALID() {
			return IS_VALID;
		}

		public void setIS_VALID(String IS_VALID) {
			this.IS_VALID = IS_VALID;
		}

		public String getLOTTYPE_ID() {
			return LOTTYPE_ID;
		}

		public void setLOTTYPE_ID(String LOTTYPE_ID) {
			this.LOTTYPE_ID = LOTTYPE_ID;
		}

		public String getTEXTURE() {
			return TEXTURE;
		}

		public void setTEXTURE(String TEXTURE) {
			this.TEXTURE = TEXTURE;
		}

		public String getFORM() {
			return FORM;
		}

		public void setFORM(String FORM) {
			this.FORM = FORM;
		}

		public String getINSCRIPTIONS() {
			return INSCRIPTIONS;
		}

		public void setINSCRIPTIONS(String INSCRIPTIONS) {
			this.INSCRIPTIONS = INSCRIPTIONS;
		}

		public String getSEAL() {
			return SEAL;
		}

		public void setSEAL(String SEAL) {
			this.SEAL = SEAL;
		}

		public String getIN_SOURCE() {
			return IN_SOURCE;
		}

		public void setIN_SOURCE(String IN_SOURCE) {
			this.IN_SOURCE = IN_SOURCE;
		}

		public String getRECORDS() {
			return RECORDS;
		}

		public void setRECORDS(String RECORDS) {
			this.RECORDS = RECORDS;
		}

		public String getPUBLISH() {
			return PUBLISH;
		}

		public void setPUBLISH(String PUBLISH) {
			this.PUBLISH = PUBLISH;
		}

		public String getEXHIBITION() {
			return EXHIBITION;
		}

		public void setEXHIBITION(String EXHIBITION) {
			this.EXHIBITION = EXHIBITION;
		}

		public String getREFER_TO() {
			return REFER_TO;
		}

		public void setREFER_TO(String REFER_TO) {
			this.REFER_TO = REFER_TO;
		}

		public Object getSEAL_EN() {
			return SEAL_EN;
		}

		public void setSEAL_EN(Object SEAL_EN) {
			this.SEAL_EN = SEAL_EN;
		}

		public String getPAY_STATUS() {
			return PAY_STATUS;
		}

		public void setPAY_STATUS(String PAY_STATUS) {
			this.PAY_STATUS = PAY_STATUS;
		}

		public String getDELIVERY_STATUS() {
			return DELIVERY_STATUS;
		}

		public void setDELIVERY_STATUS(String DELIVERY_STATUS) {
			this.DELIVERY_STATUS = DELIVERY_STATUS;
		}

		public Object getDELIVERY_COMPANY() {
			return DELIVERY_COMPANY;
		}

		public void setDELIVERY_COMPANY(Object DELIVERY_COMPANY) {
			this.DELIVERY_COMPANY = DELIVERY_COMPANY;
		}

		public Object getDELIVERY_COMPANY_BH() {
			return DELIVERY_COMPANY_BH;
		}

		public void setDELIVERY_COMPANY_BH(Object DELIVERY_COMPANY_BH) {
			this.DELIVERY_COMPANY_BH = DELIVERY_COMPANY_BH;
		}

		public Object getDELIVERY_NUM() {
			return DELIVERY_NUM;
		}

		public void setDELIVERY_NUM(Object DELIVERY_NUM) {
			this.DELIVERY_NUM = DELIVERY_NUM;
		}

		public Object getRCV_ADDRESS_ID() {
			return RCV_ADDRESS_ID;
		}

		public void setRCV_ADDRESS_ID(Object RCV_ADDRESS_ID) {
			this.RCV_ADDRESS_ID = RCV_ADDRESS_ID;
		}

		/**
		 * Rates come back exactly as stored. The bean records no scale for them, so whoever sets
		 * and reads them must agree on one.
		 */
		public double getBID_COMMISSION_RATE() {
			return BID_COMMISSION_RATE;
		}

		public void setBID_COMMISSION_RATE(double BID_COMMISSION_RATE) {
			this.BID_COMMISSION_RATE = BID_COMMISSION_RATE;
		}

		public double getCOMMISSION_RATE() {
			return COMMISSION_RATE;
		}

		public void setCOMMISSION_RATE(double COMMISSION_RATE) {
			this.COMMISSION_RATE = COMMISSION_RATE;
		}

		public double getINSURANCE_RATE() {
			return INSURANCE_RATE;
		}

		public void setINSURANCE_RATE(double INSURANCE_RATE) {
			this.INSURANCE_RATE = INSURANCE_RATE;
		}

		public double getDEPOSIT_PRICE_RATE() {
			return DEPOSIT_PRICE_RATE;
		}

		public void setDEPOSIT_PRICE_RATE(double DEPOSIT_PRICE_RATE) {
			this.DEPOSIT_PRICE_RATE = DEPOSIT_PRICE_RATE;
		}

		public Object getPAY_TOTAL() {
			return PAY_TOTAL;
		}

		public void setPAY_TOTAL(Object PAY_TOTAL) {
			this.PAY_TOTAL = PAY_TOTAL;
		}

		public Object getAPPLY_SETTLEMENT() {
			return APPLY_SETTLEMENT;
		}

		public void setAPPLY_SETTLEMENT(Object APPLY_SETTLEMENT) {
			this.APPLY_SETTLEMENT = APPLY_SETTLEMENT;
		}

		public String getSETTLEMENT_STATUS() {
			return SETTLEMENT_STATUS;
		}

		public void setSETTLEMENT_STATUS(String SETTLEMENT_STATUS) {
			this.SETTLEMENT_STATUS = SETTLEMENT_STATUS;
		}

		public Object getSETTLEMENT_DATE() {
			return SETTLEMENT_DATE;
		}

		public void setSETTLEMENT_DATE(Object SETTLEMENT_DATE) {
			this.SETTLEMENT_DATE = SETTLEMENT_DATE;
		}

		public String getRCV_STATUS() {
			return RCV_STATUS;
		}

		public void setRCV_STATUS(String RCV_STATUS) {
			this.RCV_STATUS = RCV_STATUS;
		}

		public Object getRCV_DATE() {
			return RCV_DATE;
		}

		public void setRCV_DATE(Object RCV_DATE) {
			this.RCV_DATE = RCV_DATE;
		}

		public Object getIMAGES_SMALL_APP() {
			return IMAGES_SMALL_APP;
		}

		public void setIMAGES_SMALL_APP(Object IMAGES_SMALL_APP) {
			this.IMAGES_SMALL_APP = IMAGES_SMALL_APP;
		}

		public Object getIMAGES_SMALL_WX() {
			return IMAGES_SMALL_WX;
		}

		public void setIMAGES_SMALL_WX(Object IMAGES_SMALL_WX) {
			this.IMAGES_SMALL_WX = IMAGES_SMALL_WX;
		}

		public Object getQUANTITY() {
			return QUANTITY;
		}

		public void setQUANTITY(Object QUANTITY) {
			this.QUANTITY = QUANTITY;
		}

		public Object getSTORAGE() {
			return STORAGE;
		}

		public void setSTORAGE(Object STORAGE) {
			this.STORAGE = STORAGE;
		}

		public Object getWORKSTAGE() {
			return WORKSTAGE;
		}

		public void setWORKSTAGE(Object WORKSTAGE) {
			this.WORKSTAGE = WORKSTAGE;
		}

		public Object getDEGREE() {
			return DEGREE;
		}

		public void setDEGREE(Object DEGREE) {
			this.DEGREE = DEGREE;
		}

		public Object getWEIGHT() {
			return WEIGHT;
		}

		public void setWEIGHT(Object WEIGHT) {
			this.WEIGHT = WEIGHT;
		}

		public Object getORIGIN() {
			return ORIGIN;
		}

		public void setORIGIN(Object ORIGIN) {
			this.ORIGIN = ORIGIN;
		}

		public String getAUCTION_NAME() {
			return AUCTION_NAME;
		}

		public void setAUCTION_NAME(String AUCTION_NAME) {
			this.AUCTION_NAME = AUCTION_NAME;
		}

		public Object getAUCTION_NAME_EN() {
			return AUCTION_NAME_EN;
		}

		public void setAUCTION_NAME_EN(Object AUCTION_NAME_EN) {
			this.AUCTION_NAME_EN = AUCTION_NAME_EN;
		}

		public String getCURRENCY() {
			return CURRENCY;
		}

		public void setCURRENCY(String CURRENCY) {
			this.CURRENCY = CURRENCY;
		}

		public double getCHANGE1_RATE() {
			return CHANGE1_RATE;
		}

		public void setCHANGE1_RATE(double CHANGE1_RATE) {
			this.CHANGE1_RATE = CHANGE1_RATE;
		}

		public double getCHANGE2_RATE() {
			return CHANGE2_RATE;
		}

		public void setCHANGE2_RATE(double CHANGE2_RATE) {
			this.CHANGE2_RATE = CHANGE2_RATE;
		}

		public double getCHANGE3_RATE() {
			return CHANGE3_RATE;
		}

		public void setCHANGE3_RATE(double CHANGE3_RATE) {
			this.CHANGE3_RATE = CHANGE3_RATE;
		}

		public double getCHANGE4_RATE() {
			return CHANGE4_RATE;
		}

		public void setCHANGE4_RATE(double CHANGE4_RATE) {
			this.CHANGE4_RATE = CHANGE4_RATE;
		}

		public String getCOMMISSION_DESC() {
			return COMMISSION_DESC;
		}

		public void setCOMMISSION_DESC(String COMMISSION_DESC) {
			this.COMMISSION_DESC = COMMISSION_DESC;
		}

		/**
		 * LADDER is kept as one String; the bean does not split or parse it.
		 */
		public String getLADDER() {
			return LADDER;
		}

		public void setLADDER(String LADDER) {
			this.LADDER = LADDER;
		}

		public String getAUCTION_STATE() {
			return AUCTION_STATE;
		}

		public void setAUCTION_STATE(String AUCTION_STATE) {
			this.AUCTION_STATE = AUCTION_STATE;
		}

		public String getAUCTIOB_MODE() {
			return AUCTIOB_MODE;
		}

		public void setAUCTIOB_MODE(String AUCTIOB_MODE) {
			this.AUCTIOB_MODE = AUCTIOB_MODE;
		}

		public String getLOW_LIMIT() {
			return LOW_LIMIT;
		}

		public void setLOW_LIMIT(String LOW_LIMIT) {
			this.LOW_LIMIT = LOW_LIMIT;
		}

		public Object getAUC_DEPOST_PRICE() {
			return AUC_DEPOST_PRICE;
		}

		public void setAUC_DEPOST_PRICE(Object AUC_DEPOST_PRICE) {
			this.AUC_DEPOST_PRICE = AUC_DEPOST_PRICE;
		}

		/**
		 * The four video URL fields are plain Strings with no format check, so an empty or
		 * malformed value is stored as given.
		 */
		public String getONLINE_VIDEO_URL_A() {
			return ONLINE_VIDEO_URL_A;
		}

		public void setONLINE_VIDEO_URL_A(String ONLINE_VIDEO_URL_A) {
			this.ONLINE_VIDEO_URL_A = ONLINE_VIDEO_URL_A;
		}

		public String getONLINE_VIDEO_URL_B() {
			return ONLINE_VIDEO_URL_B;
		}

		public void setONLINE_VIDEO_URL_B(String ONLINE_VIDEO_URL_B) {
			this.ONLINE_VIDEO_URL_B = ONLINE_VIDEO_URL_B;
		}

		public String getONLINE_VIDEO_URL_A2() {
			return ONLINE_VIDEO_URL_A2;
		}

		public void setONLINE_VIDEO_URL_A2(String ONLINE_VIDEO_URL_A2) {
			this.ONLINE_VIDEO_URL_A2 = ONLINE_VIDEO_URL_A2;
		}

		public String getONLINE_VIDEO_URL_B2() {
			return ONLINE_VIDEO_URL_B2;
		}

		public void setONLINE_VIDEO_URL_B2(String ONLINE_VIDEO_URL_B2) {
			this.ONLINE_VIDEO_URL_B2 = ONLINE_VIDEO_URL_B2;
		}

		public String getPERFORMANCE_START_TIME() {
			return PERFORMANCE_START_TIME;
		}

		public void setPERFORMANCE_START_TIME(String PERFORMANCE_START_TIME) {
			this.PERFORMANCE_START_TIME = PERFORMANCE_START_TIME;
		}

		public String getPERFORMANCE_OVER_TIME() {
			return PERFORMANCE_OVER_TIME;
		}

		public void setPERFORMANCE_OVER_TIME(String PERFORMANCE_OVER_TIME) {
			this.PERFORMANCE_OVER_TIME = PERFORMANCE_OVER_TIME;
		}

		public String getPERFORMANCE_DEPOST_PRICE() {
			return PERFORMANCE_DEPOST_PRICE;
		}

		public void setPERFORMANCE_DEPOST_PRICE(String PERFORMANCE_DEPOST_PRICE) {
			this.PERFORMANCE_DEPOST_PRICE = PERFORMANCE_DEPOST_PRICE;
		}

		public int getLOT_TOTAL() {
			return LOT_TOTAL;
		}

		public void setLOT_TOTAL(int LOT_TOTAL) {
			this.LOT_TOTAL = LOT_TOTAL;
		}

		public int getHAS_LOT_TOTAL() {
			return HAS_LOT_TOTAL;
		}

		public void setHAS_LOT_TOTAL(int HAS_LOT_TOTAL) {
			this.HAS_LOT_TOTAL = HAS_LOT_TOTAL;
		}

		public String getGZC() {
			return GZC;
		}

		public void setGZC(String GZC) {
			this.GZC = GZC;
		}

		public Object getPMGG() {
			return PMGG;
		}

		public void setPMGG(Object PMGG) {
			this.PMGG = PMGG;
		}

		public String getJMXZ() {
			return JMXZ;
		}

		public void setJMXZ(String JMXZ) {
			this.JMXZ = JMXZ;
		}

		public Object getPMRC() {
			return PMRC;
		}

		public void setPMRC(Object PMRC) {
			this.PMRC = PMRC;
		}

		public double getCURR_PRICE() {
			return CURR_PRICE;
		}

		public void setCURR_PRICE(double CURR_PRICE) {
			this.CURR_PRICE = CURR_PRICE;
		}

		/**
		 * The text is not computed from CURR_PRICE; it holds whatever was last set, even after
		 * CURR_PRICE changes.
		 */
		public String getCURR_PRICE_FORMAT() {
			return CURR_PRICE_FORMAT;
		}

		public void setCURR_PRICE_FORMAT(String CURR_PRICE_FORMAT) {
			this.CURR_PRICE_FORMAT = CURR_PRICE_FORMAT;
		}

		public double getCHANGE1_PRICE() {
			return CHANGE1_PRICE;
		}

		public void setCHANGE1_PRICE(double CHANGE1_PRICE) {
			this.CHANGE1_PRICE = CHANGE1_PRICE;
		}

		public double getCHANGE2_PRICE() {
			return CHANGE2_PRICE;
		}

		public void setCHANGE2_PRICE(double CHANGE2_PRICE) {
			this.CHANGE2_PRICE = CHANGE2_PRICE;
		}

		public double getCHANGE3_PRICE() {
			return CHANGE3_PRICE;
		}

		public void setCHANGE3_PRICE(double CHANGE3_PRICE) {
			this.CHANGE3_PRICE = CHANGE3_PRICE;
		}

		public double getCHANGE4_PRICE() {
			return CHANGE4_PRICE;
		}

		public void setCHANGE4_PRICE(double CHANGE4_PRICE) {
			this.CHANGE4_PRICE = CHANGE4_PRICE;
		}

		/**
		 * BID_COUNT is kept apart from BID_RECORDS. Adding to or replacing the list does not
		 * change the count, so the two can disagree.
		 */
		public int getBID_COUNT() {
			return BID_COUNT;
		}

		public void setBID_COUNT(int BID_COUNT) {
			this.BID_COUNT = BID_COUNT;
		}

		public Object getFINAL_PRICE_MOB() {
			return FINAL_PRICE_MOB;
		}

		public void setFINAL_PRICE_MOB(Object FINAL_PRICE_MOB) {
			this.FINAL_PRICE_MOB = FINAL_PRICE_MOB;
		}

		public String getAUC_FIELD() {
			return AUC_FIELD;
		}

		public void setAUC_FIELD(String AUC_FIELD) {
			this.AUC_FIELD = AUC_FIELD;
		}

		public int getPERFORMANCE_FREEZE_SEC() {
			return PERFORMANCE_FREEZE_SEC;
		}

		public void setPERFORMANCE_FREEZE_SEC(int PERFORMANCE_FREEZE_SEC) {
			this.PERFORMANCE_FREEZE_SEC = PERFORMANCE_FREEZE_SEC;
		}

		public int getPERFORMANCE_DELAY_SEC() {
			return PERFORMANCE_DELAY_SEC;
		}

		public void setPERFORMANCE_DELAY_SEC(int PERFORMANCE_DELAY_SEC) {
			this.PERFORMANCE_DELAY_SEC = PERFORMANCE_DELAY_SEC;
		}

		public int getPERFORMANCE_SPACE_SEC() {
			return PERFORMANCE_SPACE_SEC;
		}

		public void setPERFORMANCE_SPACE_SEC(int PERFORMANCE_SPACE_SEC) {
			this.PERFORMANCE_SPACE_SEC = PERFORMANCE_SPACE_SEC;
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

		public Object getLOT_VIDEO() {
			return LOT_VIDEO;
		}

		public void setLOT_VIDEO(Object LOT_VIDEO) {
			this.LOT_VIDEO = LOT_VIDEO;
		}

		public Object getIS_LIVE() {
			return IS_LIVE;
		}

		public void setIS_LIVE(Object IS_LIVE) {
			this.IS_LIVE = IS_LIVE;
		}

		/**
		 * Returns the stored list itself, so a caller that adds or removes entries changes this
		 * bean's data.
		 */
		public List<String> getIMAGES_LARGE() {
			return IMAGES_LARGE;
		}

		/**
		 * Keeps the caller's list reference rather than a copy, so later changes the caller makes
		 * to that list are visible through the getter; null is accepted.
		 */
		public void setIMAGES_LARGE(List<String> IMAGES_LARGE) {
			this.IMAGES_LARGE = IMAGES_LARGE;
		}

		public List<String> getIMAGES_SMALL() {
			return IMAGES_SMALL;
		}

		public void setIMAGES_SMALL(List<String> IMAGES_SMALL) {
			this.IMAGES_SMALL = IMAGES_SMALL;
		}

		/**
		 * Returns the BidBean list as stored, or null if it was never set; element order is
		 * whatever the stored list had.
		 */
		public List<BidBean> getBID_RECORDS() {
			return BID_RECORDS;
		}

		/**
		 * Stores the list reference as given. Nothing here sorts it, removes duplicates or updates
		 * BID_COUNT to match its size.
		 */
		public void setBID_RECORDS(List<BidBean> BID_RECORDS) {
			this.BID_RECORDS = BID_RECORDS;
		}
	}
}
