/*
 * Wraps SoloRemoteDataSource behind one repository so callers get solo init data, payment
 * requests, swipes, settings, manager lists, calendar locks and single solos through one object.
 * Every method is a suspend call that forwards its arguments to the same-named data-source method
 * and returns that method's Result unchanged. Only getSoloList reshapes its input before
 * forwarding it. The repository keeps no state besides the data source it is given.
 */
package com.ixnotor.data.solo

import com.ixnotor.data.base.OrderLifeState
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.base.SoloApiModel
import com.ixnotor.data.solo.data_source.SoloRemoteDataSource
import com.ixnotor.data.solo.data_source.model.LinkValidation
import com.ixnotor.data.solo.data_source.model.SoloCalendarLock
import com.ixnotor.data.solo.data_source.model.SoloInitData
import com.ixnotor.data.solo.data_source.model.SoloManagerInitData
import com.ixnotor.data.solo.data_source.model.SoloManagerMode
import com.ixnotor.data.solo.data_source.model.SoloPaymentRequestResult
import com.ixnotor.data.solo.data_source.model.SoloSettings
import com.ixnotor.data.solo.data_source.model.Swipe
import java.math.BigDecimal
import org.joda.time.LocalDate

class SoloRepository(private val dataSource: SoloRemoteDataSource) {

    suspend fun getSoloInitData(
        uidProfile: String?,
        soloDealId: Int?,
        specialOfferUid: String?,
        aff: String?
    ): Result<SoloInitData> = dataSource.getSoloInitData(uidProfile, soloDealId, specialOfferUid, aff)

    /**
     * Forwards all twenty arguments in the same order they are declared. Only swipeId is non-null.
     * repeatUrl and completeUrl default to null, so callers can leave them out.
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
        repeatUrl: String? = null,
        completeUrl: String? = null
    ): Result<SoloPaymentRequestResult> = dataSource.requestPayment(
        uidProfile,
        soloDealId,
        specialOfferUid,
        aff,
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

    suspend fun deleteSwipeById(id: Long): Result<Unit> = dataSource.deleteSwipeById(id)

    /**
     * The amount goes out as a String, not a BigDecimal, so any formatting is the caller's job.
     */
    suspend fun validateDiscountCode(amount: String?, code: String?): Result<SoloInitData.Discount> =
        dataSource.validateDiscountCode(amount, code)

    suspend fun validateLink(link: String?): Result<LinkValidation> = dataSource.validateLink(link)

    suspend fun getSettings(): Result<SoloSettings> = dataSource.getSettings()
    /**
     * These overloads are chosen by the type of the value argument. A call such as
     * saveSettings(key, null) matches both the String? and the List<Int>? overloads, so it will
     * not compile without a cast.
     */
    suspend fun saveSettings(key: String?, value: String?): Result<Unit> = dataSource.saveSettings(key, value)
    suspend fun saveSettings(key: String?, value: List<Int>?): Result<Unit> = dataSource.saveSettings(key, value)
    suspend fun saveSettings(values: Map<String, String>?): Result<Unit> = dataSource.saveSettings(values)
    suspend fun saveSettingsFilter(id: Long, price: String?): Result<Unit> = dataSource.saveSettingsFilter(id, price)

    suspend fun getManagerInitData(partner: String?): Result<SoloManagerInitData> =
        dataSource.getManagerInitData(partner)

    /**
     * page and pageSize are required. The sort, partner and date filters default to null and are
     * forwarded as they are, with no month expansion.
     */
    suspend fun getSoloListByState(
        state: OrderLifeState,
        mode: SoloManagerMode,
        page: Int,
        pageSize: Int,
        sortAttribute: String? = null,
        sortDirection: String? = null,
        partner: String? = null,
        dateFrom: LocalDate? = null,
        dateTo: LocalDate? = null
    ): Result<PagingList<SoloApiModel>> =
        dataSource.getSoloListByState(state, mode, page, pageSize, sortAttribute, sortDirection, partner, dateFrom, dateTo)

    suspend fun getCalendarLocks(): Result<List<SoloCalendarLock>> = dataSource.getCalendarLocks()

    /**
     * Since page and perPage come after parameters that have defaults, calls that skip a filter
     * must use named arguments. One date becomes two bounds: withDayOfMonth(1) gives the first
     * day, and dayOfMonth().maximumValue gives the last. For example, the 17th of a 30-day month
     * gives the 1st and the 30th. A null date sends null for both bounds.
     */
    suspend fun getSoloList(
        state: OrderLifeState? = null,
        mode: SoloManagerMode? = null,
        uidPartner: String? = null,
        date: LocalDate? = null,
        page: Int,
        perPage: Int
    ): Result<PagingList<SoloApiModel>> = dataSource.getSoloList(
        state,
        mode,
        uidPartner,
        // range covers the whole month of the given date
        date?.withDayOfMonth(1),
        date?.withDayOfMonth(date.dayOfMonth().maximumValue),
        page,
        perPage
    )

    /**
     * isLocked is sent together with the date, so the same call both locks and unlocks a day.
     */
    suspend fun saveLockDay(date: LocalDate?, isLocked: Boolean): Result<Unit> =
        dataSource.saveLockDay(date, isLocked)

    suspend fun getSoloByUid(uid: String?): Result<SoloApiModel> = dataSource.getSoloByUid(uid)
}
