/*
 * Holds one solo order entry read from a JSON response by Gson, with each snake_case key mapped
 * onto a field through @SerializedName, and exposes it through plain getters and setters. Most
 * getters return the stored value unchanged. Only three compute something: getSoloFormattedDate
 * parses the solo_dta string through Utils.getSoloDate, getBuyerBoughtFromSellerInt turns a
 * numeric string into an int with 0 as the fallback, and getItemType swaps a null for an empty
 * string. A handful of fields have no mapping and carry state set through setters, such as a sort
 * position, a deleted marker, a hidden value and an item type.
 */
package com.ixnotor.udimiapp.soloagenda.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.SoloFilter;
import com.ixnotor.udimiapp.model.SoloRating;
import com.ixnotor.udimiapp.profile.data.Profile;
import com.ixnotor.udimiapp.utility.Utils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

/**
 * Java serialization of an item writes every non-transient field. The nested objects it holds
 * (ratings, partner profile, progress, extras, lock alerts and filters) must therefore be
 * serializable at run time, or writing the item throws NotSerializableException.
 */
public class SoloListItem implements Serializable {

	/**
	 * The order id is read as an int, while the buyer, seller and kent ids below are kept as
	 * strings. A JSON object without this key leaves the id at 0.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("id_buyer")
	private String idBuyer;

	@SerializedName("id_seller")
	private String idSeller;

	@SerializedName("id_kent")
	private String idKent;

	@SerializedName("kent_percent")
	private String kentPercent;

	@SerializedName("kent_amount")
	private double kentAmount;

	@SerializedName("id_special_offer")
	private String idSpecialOffer;

	/**
	 * Date-typed keys such as this one are converted by the Gson instance's date handling during
	 * parsing. A value it cannot read makes the parse throw rather than leaving the field null.
	 */
	@SerializedName("init_dta")
	private Date initDta;

	/**
	 * Kept as the raw string from the response and parsed only on demand by getSoloFormattedDate.
	 * The time of day arrives separately in solo_time, and solo_dta_time is a Date read from its
	 * own key.
	 */
	@SerializedName("solo_dta")
	private String soloDta;

	@SerializedName("solo_time")
	private String soloTime;

	@SerializedName("solo_dta_time")
	private Date soloDtaTime;

	@SerializedName("create_dta")
	private Date create_dta;

	@SerializedName("accept_dta")
	private Date acceptData;

	@SerializedName("expired_dta")
	private Date expiredDta;

	@SerializedName("delivery_expired_dta")
	private Date deliveryExpiredDta;

	@SerializedName("cancel_dta")
	private Date cancelDta;

	@SerializedName("cancel_reason")
	private String cancelRReason;

	@SerializedName("swipe_subject")
	private String swipeSunbject;

	@SerializedName("swipe_text")
	private String swipeText;

	@SerializedName("id_swipe")
	private String idSwipe;

	@SerializedName("track_uid")
	private String trackUid;

	@SerializedName("track_dest_url")
	private String trackDestUrl;

	/**
	 * Clicks are ints and money values are doubles stored exactly as parsed, without rounding.
	 * Format the doubles for display rather than comparing them for exact equality.
	 */
	@SerializedName("order_clicks")
	private int orderClicks;

	@SerializedName("order_total")
	private double orderTotal;

	@SerializedName("total_amount_seller")
	private double totalAmountSeller;

	@SerializedName("total_amount_buyer")
	private double totalAmountBuyer;

	@SerializedName("order_ppc")
	private double orderPpc;

	@SerializedName("order_commission")
	private double orerCommision;

	@SerializedName("delivery_clicks")
	private int deliveryClicks;

	@SerializedName("overdelivery_clicks")
	private int overdeliveryClicks;

	/**
	 * The JSON key is delivery_optins, while the field and its accessors are named
	 * deliveryOptions. Search by the key when tracing where this value comes from.
	 */
	@SerializedName("delivery_optins")
	private int deliveryOptions;

	@SerializedName("delivery_sales")
	private int deliverySales;

	@SerializedName("seller_state")
	private String sellerState;

	@SerializedName("buyer_state")
	private String buyerState;

	@SerializedName("solo_state")
	private String soloState;

	/**
	 * This and the other int flags below are kept as the numbers the JSON sends. Nothing in this
	 * class turns them into booleans, so callers compare the number themselves, and a missing key
	 * reads as 0.
	 */
	@SerializedName("is_finished")
	private int isFinished;

	@SerializedName("is_success")
	private int isSuccess;

	@SerializedName("is_failed_start")
	private int isFailedStart;

	/**
	 * The JSON key is is_skip_past_customer, but the field and accessors are named
	 * skipLastCustomer.
	 */
	@SerializedName("is_skip_past_customer")
	private int skipLastCustomer;

	@SerializedName("finish_dta")
	private Date finishDta;

	@SerializedName("delivery_rate")
	private String deliveryRate;

	@SerializedName("delivery_time")
	private String deliveryTime;

	@SerializedName("is_archive")
	private int isArchive;

	@SerializedName("is_prime")
	private int isPrime;

    @SerializedName("is_clear")
    private int isClear;

	@SerializedName("ad_type")
	private String ad_type;

	@SerializedName("is_expired")
	private int isExpired;

	@SerializedName("rejected_reason")
	private String rejectedReason;

	@SerializedName("is_early_start")
	private int isEarlyStart;

	@SerializedName("is_show_stat")
	private int isShowStat;

	@SerializedName("is_seller")
	private int isSeller;

	@SerializedName("avatar")
	private String avatar;

	/**
	 * Holds the other party's name from partner_name, not the current user's own name, which is
	 * held separately in myName.
	 */
	@SerializedName("partner_name")
	private String name;

	@SerializedName("partner_uid")
	private String partnerUid;

	@SerializedName("kent_name")
	private String kentName;

	@SerializedName("kent_avatar")
	private String kentAvatar;

	@SerializedName("can_cancel")
	private int canCancel;

	/**
	 * Unlike the int flags around it, can_revoke is read as a Java boolean. The JSON value must
	 * therefore be in a form Gson's boolean handling accepts, and a missing key reads as false.
	 */
	@SerializedName("can_revoke")
	private boolean canRevoke;

	@SerializedName("refund_rate")
	private String refundRate;

	@SerializedName("refund_rate_alert")
	private int refundRateAlert;

	@SerializedName("thumb_url")
	private String thumbUrl;

	@SerializedName("thumb_link")
	private String thumbLink;

	@SerializedName("rating_state")
	private String ratingState;

	@SerializedName("track_link")
	private String trackLink;

	@SerializedName("seller_rating")
	private SoloRating sellerRating;

	@SerializedName("buyer_rating")
	private SoloRating buyerRating;

	@SerializedName("share_link")
	private String shareLink;

	@SerializedName("start_time")
	private String startTime;

	/**
	 * The JSON key agenda_box_line1 maps to agendaBoxLine, with no digit in the name. Its
	 * companion, agenda_box_line2, maps to agendaBoxLine2 further down.
	 */
	@SerializedName("agenda_box_line1")
	private String agendaBoxLine;

	@SerializedName("partner_note_is_good")
	private String partnerNoteIsGood;

	@SerializedName("partner_note_text")
	private String partnerNoteText;

	@SerializedName("is_buyer_refund_rate_alert")
	private int isBuyerRefundRateAlert;

	@SerializedName("buyer_refund_rate")
	private String buyerRefundRate;

	@SerializedName("agenda_box_line2")
    private String agendaBoxLine2;

	/**
	 * Kept as the string the JSON sends. getBuyerBoughtFromSellerInt gives the numeric reading
	 * with a fallback of 0.
	 */
	@SerializedName("buyer_bought_from_seller")
    private String buyerBoughtFromSeller;

	@SerializedName("progress")
	private SoloInfoProgressData progressData;

	@SerializedName("partner")
    private Profile partner;

	@SerializedName("type")
	private String type;

	@SerializedName("odf_url")
	private String odfUrl;

	/**
	 * Unlike the other keys, this JSON key is camelCase, so it must match
	 * overdeliveryClicksMaxOptions exactly. The list stays null when the key is absent.
	 */
	@SerializedName("overdeliveryClicksMaxOptions")
	private ArrayList<Integer> overdeliveryClicksMaxOptions;

	@SerializedName("overdelivery_clicks_max")
	private int overdeliveryClicksMax;

	@SerializedName("extras")
	private Extras extras;

	private ResponseAgenda.LockAlert lockAlert;

	private ResponseAgenda.LockAlertFailed lockAlertFailed;

	@SerializedName("filter_info")
	private ArrayList<SoloFilter> soloFilters;

	/**
	 * Position used to order items. It has no JSON mapping and is 0 until setSortingPosition is
	 * called.
	 */
	private int sortingPosition;

	@SerializedName("my_name")
	private String myName;

	@SerializedName("my_avatar")
	private String myAvatar;

	/**
	 * Marker set through setDeleted. It defaults to false and has no JSON mapping.
	 */
	private boolean isDeleted;

	/**
	 * Starts as an empty string rather than null. Gson builds the item through the no-arg
	 * constructor, so this initializer also runs for parsed items and getManagerMode returns ""
	 * unless a caller sets null.
	 */
	private String managerMode = "";

	private int hidden;

	/**
	 * Separate from the type field, which comes from the JSON key "type". This one is set only by
	 * the one-argument constructor or setItemType.
	 */
	private String itemType;

	/**
	 * Gson uses this no-arg constructor when building items from JSON, which is why the
	 * managerMode initializer takes effect for parsed items.
	 */
	public SoloListItem(){}

	/**
	 * Creates an item that carries only an item type, with every other field at its Java default,
	 * so numbers are 0 and references are null apart from managerMode.
	 */
	public SoloListItem(String type) {
		this.itemType = type;
	}

	public int getSortingPosition() {
		return sortingPosition;
	}

	public void setSortingPosition(int sortingPosition) {
		this.sortingPosition = sortingPosition;
	}

	public String getType() {
		return type;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	/**
	 * Replaces a null itemType with "" and stores it, so callers can call equals on the result
	 * without a null check. For example, an item built with the no-arg constructor returns ""
	 * here, and every later call returns the same empty string.
	 */
	public String getItemType() {
		if (itemType == null)
			itemType = "";

		return itemType;
	}

	public int getId() {
		return id;
	}

	public double getOrderTotal() {
		return orderTotal;
	}

	public String getIdBuyer() {
		return idBuyer;
	}

	public String getIdSeller() {
		return idSeller;
	}

	public String getIdKent() {
		return idKent;
	}

	public String getKentPercent() {
		return kentPercent;
	}

	public String getIdSpecialOffer() {
		return idSpecialOffer;
	}

	public Date getInitDta() {
		return initDta;
	}

	public String getSoloDta() {
		return soloDta;
	}

	/**
	 * Parses the raw soloDta string through Utils.getSoloDate. A ParseException is swallowed and
	 * turned into null, so callers must handle a null Date when the string does not match the
	 * format that method expects.
	 */
	public Date getSoloFormattedDate() {
		try {
			return Utils.getSoloDate(soloDta);
		} catch (ParseException e) {
			return null;
		}
	}

	public String getSoloTime() {
		return soloTime;
	}

	public Date getSoloDtaTime() {
		return soloDtaTime;
	}

	public double getKentAmount() {
		return kentAmount;
	}

	public Date getCreate_dta() {
		return create_dta;
	}

	public Date getAcceptData() {
		return acceptData;
	}

	public Date getExpiredDta() {
		return expiredDta;
	}

	public Date getDeliveryExpiredDta() {
		return deliveryExpiredDta;
	}

	public Date getCancelDta() {
		return cancelDta;
	}

	public String getCancelRReason() {
		return cancelRReason;
	}

	public String getSwipeSunbject() {
		return swipeSunbject;
	}

	public String getSwipeText() {
		return swipeText;
	}

	public String getIdSwipe() {
		return idSwipe;
	}

	public String getTrackUid() {
		return trackUid;
	}

	public String getTrackDestUrl() {
		return trackDestUrl;
	}

	public int getOrderClicks() {
		return orderClicks;
	}

	public double getOrderPpc() {
		return orderPpc;
	}

	public double getOrerCommision() {
		return orerCommision;
	}

	public int getDeliveryClicks() {
		return deliveryClicks;
	}

	public int getOverdeliveryClicks() {
		return overdeliveryClicks;
	}

	public int getDeliveryOptions() {
		return deliveryOptions;
	}

	public int getDeliverySales() {
		return deliverySales;
	}

	public String getSellerState() {
		return sellerState;
	}

	public String getBuyerState() {
		return buyerState;
	}

	public String getSoloState() {
		return soloState;
	}

	public int getIsFinished() {
		return isFinished;
	}

	public int getIsSuccess() {
		return isSuccess;
	}

	public int getIsFailedStart() {
		return isFailedStart;
	}

	public int getSkipLastCustomer() {
		return skipLastCustomer;
	}

	public Date getFinishDta() {
		return finishDta;
	}

	public String getDeliveryRate() {
		return deliveryRate;
	}

	public String getDeliveryTime() {
		return deliveryTime;
	}

	public int getIsArchive() {
		return isArchive;
	}

	public int getIsPrime() {
		return isPrime;
	}

    public int getIsClear() {
        return isClear;
    }

	public String getAd_type() {
		return ad_type;
	}

	public int getIsExpired() {
		return isExpired;
	}

	public String getRejectedReason() {
		return rejectedReason;
	}

	public int getIsEarlyStart() {
		return isEarlyStart;
	}

	public int getIsShowStat() {
		return isShowStat;
	}

	public int getIsSeller() {
		return isSeller;
	}

	public String getAvatar() {
		return avatar;
	}

	/**
	 * Returns the partner's name from partner_name, not the user's own name; getMyName returns
	 * that.
	 */
	public String getName() {
		return name;
	}

	public String getPartnerUid() {
		return partnerUid;
	}

	public String getKentName() {
		return kentName;
	}

	public String getKentAvatar() {
		return kentAvatar;
	}

	public int getCanCancel() {
		return canCancel;
	}

	public String getRefundRate() {
		return refundRate;
	}

	public int getRefundRateAlert() {
		return refundRateAlert;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public String getThumbLink() {
		return thumbLink;
	}

	public String getRatingState() {
		return ratingState;
	}

	public String getTrackLink() {
		return trackLink;
	}

	public SoloRating getSellerRating() {
		return sellerRating;
	}

	public SoloRating getBuyerRating() {
		return buyerRating;
	}

	public String getShareLink() {
		return shareLink;
	}

	public double getTotalAmountSeller() {
		return totalAmountSeller;
	}

	public double getTotalAmountBuyer() {
		return totalAmountBuyer;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getAgendaBoxLine() {
		return agendaBoxLine;
	}

	public String getPartnerNoteText() {
		return partnerNoteText;
	}

	public String getPartnerNoteIsGood() {
		return partnerNoteIsGood;
	}

	public int getIsBuyerRefundRateAlert() {
		return isBuyerRefundRateAlert;
	}

	public String getBuyerRefundRate() {
		return buyerRefundRate;
	}

	public String getAgendaBoxLine2() {
		return agendaBoxLine2;
	}

	/**
	 * Boolean counterpart to the int-valued getCanCancel; callers test this one directly.
	 */
	public boolean isCanRevoke() {
		return canRevoke;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIdBuyer(String idBuyer) {
		this.idBuyer = idBuyer;
	}

	public void setIdSeller(String idSeller) {
		this.idSeller = idSeller;
	}

	public void setIdKent(String idKent) {
		this.idKent = idKent;
	}

	public void setKentPercent(String kentPercent) {
		this.kentPercent = kentPercent;
	}

	public void setKentAmount(double kentAmount) {
		this.kentAmount = kentAmount;
	}

	public void setIdSpecialOffer(String idSpecialOffer) {
		this.idSpecialOffer = idSpecialOffer;
	}

	public void setInitDta(Date initDta) {
		this.initDta = initDta;
	}

	public void setSoloDta(String soloDta) {
		this.soloDta = soloDta;
	}

	public void setSoloTime(String soloTime) {
		this.soloTime = soloTime;
	}

	public void setSoloDtaTime(Date soloDtaTime) {
		this.soloDtaTime = soloDtaTime;
	}

	public void setCreate_dta(Date create_dta) {
		this.create_dta = create_dta;
	}

	public void setAcceptData(Date acceptData) {
		this.acceptData = acceptData;
	}

	public void setExpiredDta(Date expiredDta) {
		this.expiredDta = expiredDta;
	}

	public void setDeliveryExpiredDta(Date deliveryExpiredDta) {
		this.deliveryExpiredDta = deliveryExpiredDta;
	}

	public void setCancelDta(Date cancelDta) {
		this.cancelDta = cancelDta;
	}

	public void setCancelRReason(String cancelRReason) {
		this.cancelRReason = cancelRReason;
	}

	public void setSwipeSunbject(String swipeSunbject) {
		this.swipeSunbject = swipeSunbject;
	}

	public void setSwipeText(String swipeText) {
		this.swipeText = swipeText;
	}

	public void setIdSwipe(String idSwipe) {
		this.idSwipe = idSwipe;
	}

	public void setTrackUid(String trackUid) {
		this.trackUid = trackUid;
	}

	public void setTrackDestUrl(String trackDestUrl) {
		this.trackDestUrl = trackDestUrl;
	}

	public void setOrderClicks(int orderClicks) {
		this.orderClicks = orderClicks;
	}

	public void setOrderTotal(double orderTotal) {
		this.orderTotal = orderTotal;
	}

	public void setTotalAmountSeller(double totalAmountSeller) {
		this.totalAmountSeller = totalAmountSeller;
	}

	public void setTotalAmountBuyer(double totalAmountBuyer) {
		this.totalAmountBuyer = totalAmountBuyer;
	}

	public void setOrderPpc(double orderPpc) {
		this.orderPpc = orderPpc;
	}

	public void setOrerCommision(double orerCommision) {
		this.orerCommision = orerCommision;
	}

	/**
	 * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
	 * in this item.
	 */
	public ArrayList<SoloFilter> getSoloFilters() {
		return soloFilters;
	}

	public void setSoloFilters(ArrayList<SoloFilter> soloFilters) {
		this.soloFilters = soloFilters;
	}

	public void setDeliveryClicks(int deliveryClicks) {
		this.deliveryClicks = deliveryClicks;
	}

	public void setOverdeliveryClicks(int overdeliveryClicks) {
		this.overdeliveryClicks = overdeliveryClicks;
	}

	public void setDeliveryOptions(int deliveryOptions) {
		this.deliveryOptions = deliveryOptions;
	}

	public void setDeliverySales(int deliverySales) {
		this.deliverySales = deliverySales;
	}

	public void setSellerState(String sellerState) {
		this.sellerState = sellerState;
	}

	public void setBuyerState(String buyerState) {
		this.buyerState = buyerState;
	}

	public void setSoloState(String soloState) {
		this.soloState = soloState;
	}

	public void setIsFinished(int isFinished) {
		this.isFinished = isFinished;
	}

	public void setIsSuccess(int isSuccess) {
		this.isSuccess = isSuccess;
	}

	public void setIsFailedStart(int isFailedStart) {
		this.isFailedStart = isFailedStart;
	}

	public void setSkipLastCustomer(int skipLastCustomer) {
		this.skipLastCustomer = skipLastCustomer;
	}

	public void setCanRevoke(boolean canRevoke) {
		this.canRevoke = canRevoke;
	}

	public void setFinishDta(Date finishDta) {
		this.finishDta = finishDta;
	}

	public void setDeliveryRate(String deliveryRate) {
		this.deliveryRate = deliveryRate;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public void setIsArchive(int isArchive) {
		this.isArchive = isArchive;
	}

	public void setIsPrime(int isPrime) {
		this.isPrime = isPrime;
	}

	public void setIsClear(int isClear) {
		this.isClear = isClear;
	}

	public void setAd_type(String ad_type) {
		this.ad_type = ad_type;
	}

	public void setIsExpired(int isExpired) {
		this.isExpired = isExpired;
	}

	public void setRejectedReason(String rejectedReason) {
		this.rejectedReason = rejectedReason;
	}

	public void setIsEarlyStart(int isEarlyStart) {
		this.isEarlyStart = isEarlyStart;
	}

	public void setIsShowStat(int isShowStat) {
		this.isShowStat = isShowStat;
	}

	public void setIsSeller(int isSeller) {
		this.isSeller = isSeller;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPartnerUid(String partnerUid) {
		this.partnerUid = partnerUid;
	}

	public void setKentName(String kentName) {
		this.kentName = kentName;
	}

	public void setKentAvatar(String kentAvatar) {
		this.kentAvatar = kentAvatar;
	}

	public void setCanCancel(int canCancel) {
		this.canCancel = canCancel;
	}

	public void setRefundRate(String refundRate) {
		this.refundRate = refundRate;
	}

	public void setRefundRateAlert(int refundRateAlert) {
		this.refundRateAlert = refundRateAlert;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public void setThumbLink(String thumbLink) {
		this.thumbLink = thumbLink;
	}

	public void setRatingState(String ratingState) {
		this.ratingState = ratingState;
	}

	public void setTrackLink(String trackLink) {
		this.trackLink = trackLink;
	}

	public void setSellerRating(SoloRating sellerRating) {
		this.sellerRating = sellerRating;
	}

	public void setBuyerRating(SoloRating buyerRating) {
		this.buyerRating = buyerRating;
	}

	public void setShareLink(String shareLink) {
		this.shareLink = shareLink;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setAgendaBoxLine(String agendaBoxLine) {
		this.agendaBoxLine = agendaBoxLine;
	}

	public void setPartnerNoteText(String partnerNoteText) {
		this.partnerNoteText = partnerNoteText;
	}

	public void setPartnerNoteIsGood(String partnerNoteIsGood) {
		this.partnerNoteIsGood = partnerNoteIsGood;
	}

	public void setIsBuyerRefundRateAlert(int isBuyerRefundRateAlert) {
		this.isBuyerRefundRateAlert = isBuyerRefundRateAlert;
	}

	public void setBuyerRefundRate(String buyerRefundRate) {
		this.buyerRefundRate = buyerRefundRate;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setAgendaBoxLine2(String agendaBoxLine2) {
		this.agendaBoxLine2 = agendaBoxLine2;
	}

	/**
	 * Holds whatever was passed to setLockAlert; it stays null until then.
	 */
	public ResponseAgenda.LockAlert getLockAlert() {
		return lockAlert;
	}

	public void setLockAlert(ResponseAgenda.LockAlert lockAlert) {
		this.lockAlert = lockAlert;
	}

	public ResponseAgenda.LockAlertFailed getLockAlertFailed() {
		return lockAlertFailed;
	}

	public void setLockAlertFailed(ResponseAgenda.LockAlertFailed lockAlertFailed) {
		this.lockAlertFailed = lockAlertFailed;
	}

	public boolean isDeleted() {
		return isDeleted;
	}

	/**
	 * Only flips the local marker; nothing else in the item changes.
	 */
	public void setDeleted(boolean deleted) {
		isDeleted = deleted;
	}

	public String getBuyerBoughtFromSeller() {
		return buyerBoughtFromSeller;
	}

	public void setBuyerBoughtFromSeller(String buyerBoughtFromSeller) {
		this.buyerBoughtFromSeller = buyerBoughtFromSeller;
	}

	/**
	 * Falls back to 0 whenever the string is not a plain decimal int. For example, "3" gives 3,
	 * null gives 0, and "3.0", " 3" and "2147483648" each make Integer.parseInt throw
	 * NumberFormatException and give 0. A real count of zero therefore cannot be told apart from a
	 * missing or unreadable value.
	 */
	public int getBuyerBoughtFromSellerInt() {
		if (buyerBoughtFromSeller != null) {
			try {
				return Integer.parseInt(buyerBoughtFromSeller);
			} catch (NumberFormatException e){
				return 0;
			}
		} else {
			return 0;
		}
	}

	public SoloInfoProgressData getProgressData() {
		return progressData;
	}

	public void setProgressData(SoloInfoProgressData progressData) {
		this.progressData = progressData;
	}

	public Profile getPartner() {
		return partner;
	}

	public void setPartner(Profile partner) {
		this.partner = partner;
	}

	/**
	 * Returns the stored list itself, which is null when the response had no
	 * overdeliveryClicksMaxOptions key.
	 */
	public ArrayList<Integer> getOverdeliveryClicksMaxOptions() {
		return overdeliveryClicksMaxOptions;
	}

	public void setOverdeliveryClicksMaxOptions(ArrayList<Integer> overdeliveryClicksMaxOptions) {
		this.overdeliveryClicksMaxOptions = overdeliveryClicksMaxOptions;
	}

	/**
	 * Read from overdelivery_clicks_max. It reads as 0 when the key is absent, so 0 does not show
	 * whether a maximum was sent.
	 */
	public int getOverdeliveryClicksMax() {
		return overdeliveryClicksMax;
	}

	/**
	 * extras has a getter but no setter, so in this class it takes its value only from the JSON.
	 */
	public Extras getExtras() {
		return extras;
	}

	public void setOverdeliveryClicksMax(int overdeliveryClicksMax) {
		this.overdeliveryClicksMax = overdeliveryClicksMax;
	}

	public String getOdfUrl() {
		return odfUrl;
	}

	public void setOdfUrl(String odfUrl) {
		this.odfUrl = odfUrl;
	}

	/**
	 * Returns "" by default through the field initializer. It returns null only if
	 * setManagerMode(null) was called.
	 */
	public String getManagerMode() {
		return managerMode;
	}

	public void setManagerMode(String managerMode) {
		this.managerMode = managerMode;
	}

	/**
	 * Plain int with no JSON mapping; it is 0 until setHidden is called.
	 */
	public int getHidden() {
		return hidden;
	}

	public void setHidden(int hidden) {
		this.hidden = hidden;
	}

	/**
	 * The current user's own name and avatar, read from my_name and my_avatar, as opposed to the
	 * partner fields above.
	 */
	public String getMyName() {
		return myName;
	}

	public String getMyAvatar() {
		return myAvatar;
	}

	public void setMyName(String myName) {
		this.myName = myName;
	}

	public void setMyAvatar(String myAvatar) {
		this.myAvatar = myAvatar;
	}
}
