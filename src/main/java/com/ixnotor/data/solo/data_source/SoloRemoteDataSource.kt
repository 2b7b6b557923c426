/*
 * Wraps a SoloApi client for solo orders, payments, settings and the solo manager. Each public
 * suspend method turns its arguments into query values or a Gson JsonObject body, calls one api
 * endpoint, and passes that call to apiResult, action or result from BaseRemoteDataSource to get a
 * Result. Payment requests build their body in bodyRequestSoloPayment. Manager queries send enums
 * as lowercase names and dates as yyyy-MM-dd strings. The class holds no state other than api.
 */
package com.ixnotor.data.solo.data_source

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixnotor.data.BaseRemoteDataSource
import com.ixnotor.data.base.OrderLifeState
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.base.SoloApiModel
import com.ixnotor.data.json
import com.ixnotor.data.solo.SoloOrder
import com.ixnotor.data.solo.data_source.model.LinkValidation
import com.ixnotor.data.solo.data_source.model.SoloCalendarLock
import com.ixnotor.data.solo.data_source.model.SoloInitData
import com.ixnotor.data.solo.data_source.model.SoloManagerInitData
import com.ixnotor.data.solo.data_source.model.SoloManagerMode
import com.ixnotor.data.solo.data_source.model.SoloPaymentRequestResult
import com.ixnotor.data.solo.data_source.model.SoloSettings
import com.ixnotor.data.solo.data_source.model.Swipe
import java.math.BigDecimal
import java.util.Locale
import org.joda.time.LocalDate

/**
 * api is internal, so code elsewhere in the same module can reach the client directly.
 */
class SoloRemoteDataSource(internal val api: SoloApi) : BaseRemoteDataSource() {

    suspend fun getSoloInitData(uidProfile: String?, soloDealId: Int?, specialOfferUid: String?, aff: String?): Result<SoloInitData> =
        apiResult { api.getSoloInitData(uidProfile, soloDealId, specialOfferUid, aff) }

    /**
     * The first four arguments go to the api call as separate values, and every other argument
     * goes into the JSON body.
     */
    suspend fun requestPayment(
        uidProfile: String?,
        soloDealId: Int?,
        specialOfferUid: String?,
        aff: String?,
        orders: List<SoloOrder>?,
        amount: BigDecimal?,
        totalAmount: BigDecimal?,
        adType: Swipe.AdType?,
        destUrl: String?,
        swipeId: Long,
        swipeSubject: String?,
        swipeText: String?,
        isChangedSwipe: Boolean?,
        isNewSwipe: Boolean?,
        discountCode: String?,
        isSkipBl: Boolean?,
        isEarlyStart: Boolean?,
        filters: List<Long>?,
        repeatUrl: String?,
        completeUrl: String?
    ): Result<SoloPaymentRequestResult> = apiResult {
        api.requestPayment(
            uidProfile,
            soloDealId,
            specialOfferUid,
            aff,
            bodyRequestSoloPayment(
                orders,
                amount,
                totalAmount,
                adType,
                destUrl,
                swipeId,
                swipeSubject,
                swipeText,
                isChangedSwipe,
                isNewSwipe,
                discountCode,
                isSkipBl,
                isEarlyStart,
                filters,
                repeatUrl,
                completeUrl
            )
        )
    }

    // Builds the JSON body of a solo payment request
    private fun bodyRequestSoloPayment(
        orders: List<SoloOrder>?,
        amount: BigDecimal?,
        totalAmount: BigDecimal?,
        adType: Swipe.AdType?,
        destUrl: String?,
        swipeId: Long,
        swipeSubject: String?,
        swipeText: String?,
        isChangedSwipe: Boolean?,
        isNewSwipe: Boolean?,
        discountCode: String?,
        isSkipBl: Boolean?,
        isEarlyStart: Boolean?,
        filters: List<Long>?,
        repeatUrl: String?,
        completeUrl: String?
    ): JsonObject = json {
        // Each order is written as {clicks, date} (SoloOrderJsonBuilder). A null orders list is
        // sent as JSON null. This differs from filters, which always become an array.
        add("orders", orders?.let { JsonArray().apply { it.forEach { order -> add(json(SoloOrderJsonBuilder(order))) } } })
        // amount and totalAmount are added as numbers, not strings. A null BigDecimal is written
        // as JSON null by Gson's addProperty.
        addProperty("amount", amount)
        addProperty("totalAmount", totalAmount)
        // adType is sent as the enum constant's exact name, not lowercased like the manager enums
        // below, and as null when absent.
        addProperty("adType", adType?.name)
        // swipeId is a non-null Long, so this key always holds a number.
        addProperty("swipeId", swipeId)
        addProperty("destUrl", destUrl)
        addProperty("swipeSubject", swipeSubject)
        addProperty("swipeText", swipeText)
        addProperty("isChangedSwipe", isChangedSwipe)
        addProperty("isNewSwipe", isNewSwipe)
        addProperty("discountCode", discountCode)
        addProperty("isSkipBl", isSkipBl)
        addProperty("isEarlyStart", isEarlyStart)
        // A null list and an empty list both become []; for example listOf(3L, 7L) becomes [3,7].
        add("filters", JsonArray().apply { filters?.forEach { add(it) } })
        addProperty("repeatUrl", repeatUrl)
        addProperty("completeUrl", completeUrl)
    }

    /**
     * Uses action, so the result is Result<Unit> and nothing is parsed from the response.
     */
    suspend fun deleteSwipeById(id: Long): Result<Unit> = action { api.deleteSwipeById(id) }

    /**
     * amount is a String here, so it goes into the body as a JSON string, unlike the BigDecimal
     * amount in a payment request.
     */
    suspend fun validateDiscountCode(amount: String?, code: String?): Result<SoloInitData.Discount> =
        apiResult {
            api.validateDiscountCode(json {
                addProperty("amount", amount)
                addProperty("code", code)
            })
        }

    /**
     * The link is sent under the key track_dest_url.
     */
    suspend fun validateLink(link: String?): Result<LinkValidation> =
        apiResult { api.validateLink(json { addProperty("track_dest_url", link) }) }


    suspend fun getSettings(): Result<SoloSettings> = apiResult { api.getSettings() }
    /**
     * The body holds one property, named by key, whose value is sent as a string or JSON null.
     */
    suspend fun saveSettings(key: String?, value: String?): Result<Unit> = action {
        api.saveSettings(json { addProperty(key, value) })
    }

    suspend fun saveSettings(key: String?, value: List<Int>?): Result<Unit> = action {
        // A null list becomes an empty array, so {key: []} is sent.
        api.saveSettings(json { add(key, JsonArray().apply { value?.forEach { add(it) } }) })
    }

    suspend fun saveSettings(values: Map<String, String>?): Result<Unit> = action {
        // Each map entry becomes one property; for example mapOf("a" to "1", "b" to "2") sends
        // {"a":"1","b":"2"}, and a null map sends {}.
        api.saveSettings(json { values?.forEach { (key, value) -> addProperty(key, value) } })
    }

    suspend fun saveSettingsFilter(id: Long, price: String?): Result<Unit> = action {
        api.saveSettingsFilter(json {
            addProperty("id", id)
            addProperty("price", price)
        })
    }


    //#region solo manager
    suspend fun getManagerInitData(partner: String?): Result<SoloManagerInitData> =
        apiResult { api.getManagerInitData(partner) }

    /**
     * state is always sent as its lowercase name. Mode ALL is sent as null, and any other mode as
     * its lowercase name.
     */
    suspend fun getSoloListByState(
        state: OrderLifeState,
        mode: SoloManagerMode,
        page: Int,
        perPage: Int,
        sortAttr: String?,
        sortDirection: String?,
        uidPartner: String?,
        dateFrom: LocalDate?,
        dateTo: LocalDate?
    ): Result<PagingList<SoloApiModel>> = result {
        // Uses result rather than apiResult, unlike most single-item calls here.
        api.getSoloListByState(
            state.name.lowercase(),
            if (mode == SoloManagerMode.ALL) null else mode.name.lowercase(),
            page,
            perPage,
            sortAttr,
            sortDirection,
            uidPartner,
            dateFrom?.toString("yyyy-MM-dd", Locale.US),
            dateTo?.toString("yyyy-MM-dd", Locale.US)
        )
    }

    suspend fun getCalendarLocks(): Result<List<SoloCalendarLock>> = apiResult { api.getCalendarLocks() }

    /**
     * Unlike getSoloListByState, state and mode may be null, there are no sort arguments, and the
     * dates come before page and perPage in the api call.
     */
    suspend fun getSoloList(
        state: OrderLifeState?,
        mode: SoloManagerMode?,
        uidPartner: String?,
        dateFrom: LocalDate?,
        dateTo: LocalDate?,
        page: Int,
        perPage: Int
    ): Result<PagingList<SoloApiModel>> = result {
        api.getSoloList(
            state?.name?.lowercase(),
            when(mode){
                // ALL and a null mode both end up as null, the latter through the safe call in the
                // else branch.
                SoloManagerMode.ALL -> null
                else -> mode?.name?.lowercase()
            },
            uidPartner,
            dateFrom?.toString("yyyy-MM-dd", Locale.US),
            dateTo?.toString("yyyy-MM-dd", Locale.US),
            page,
            perPage
        )
    }

    /**
     * Uses action, so only success or failure comes back, with no body parsed.
     */
    suspend fun saveLockDay(date: LocalDate?, isLocked: Boolean): Result<Unit> = action {
        api.saveLockDay(json {
            // A null date is sent as JSON null, and is_locked is always sent.
            addProperty("date", date?.toString("yyyy-MM-dd", Locale.US))
            addProperty("is_locked", isLocked)
        })
    }

    suspend fun getSoloByUid(uid: String?): Result<SoloApiModel> = apiResult { api.getSoloByUid(uid) }
    //#endregion
}
