/*
 * Immutable model combining price, decissionInMins, a nullable State and an optional LastAttempt
 * with creation time, session uuid, status and reason.
 */
package com.ixnotor.data.settings.data_source.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class VeriffInitData(
    val price: String?,
    val decissionInMins: Int,
    val state: State?,
    val lastAttempt: LastAttempt?
) {

    data class LastAttempt(
        val dtaCreate: DateTime?,
        val sessionUuid: String?,
        val status: String?,
        val reason: String?
    )

    /**
     * When Gson reads this enum, it matches the SerializedName strings instead of the constant
     * names, so "need_payment" becomes NEED_PAYMENT.
     */
    enum class State {
        @SerializedName("start")
        START,
        @SerializedName("need_payment")
        NEED_PAYMENT,
        @SerializedName("verified")
        VERIFIED,
        @SerializedName("pending")
        PENDING
    }

}
