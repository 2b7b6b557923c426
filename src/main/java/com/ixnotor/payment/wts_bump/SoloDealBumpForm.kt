/*
 * Holds the state of the bump purchase form for one solo deal and drives a PaymentComponent from
 * it. init loads BumpSettings for a deal id in a coroutine, rebuilds the instant,
 * scheduled-position and scheduled-date options and the quantity drop, then notifyChanged pushes
 * the matching total into the payment component and tells the observer. The selection methods flip
 * the selected flags and call notifyChanged, so the total follows the chosen mode. When paying,
 * the component calls paymentRequest, which sends an instant or a scheduled request built from the
 * drops' keys and returns the payment hash.
 */
package com.ixnotor.payment.wts_bump

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.text.HtmlCompat
import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.ui.showConfirmDialog
import com.ixnotor.data.base.ClickOption
import com.ixnotor.data.base.PaymentRequestResultApiModel
import com.ixnotor.data.bump.BumpRepository
import com.ixnotor.data.bump.BumpSettings
import com.ixnotor.data.payments.PaymentsRepository
import com.ixnotor.data.wts.data_source.remote.model.ActiveBump
import com.ixnotor.payment.component.PaymentComponent
import com.ixnotor.payment.component.PaymentComponentDelegate
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

/**
 * The form is the payment component's delegate, so that component calls back into
 * actionBeforePayment, paymentRequest and onError below; errorHandler gets every failure that is
 * not a 410.
 */
class SoloDealBumpForm(
    private val scope: CoroutineScope,
    private val repository: BumpRepository,
    paymentsRepository: PaymentsRepository,
    private val refreshPage: (String) -> Unit,
    private val errorHandler: ((Throwable) -> Unit)
) : PaymentComponentDelegate {

    /**
     * Created during construction with this as delegate; its totalAmount is overwritten by
     * notifyChanged whenever the selection changes.
     */
    val paymentComponent = PaymentComponent(
        scope = scope,
        paymentsRepository = paymentsRepository,
        product = "user_promote",
        disableBalance = false,
        delegate = this
    )

    /**
     * init replaces every instance, so flags set before settings load are discarded.
     */
    sealed class BumpType {
        var selected: Boolean = false
        var enabled: Boolean = true
    }

    var instantBump = InstantBump()

    class InstantBump(
        val currentPosition: Int = 0,
        val topSize: Int = 0,
        val pricePerTopPosition: String? = null,
        val instantPrice: String? = null,
        val currentPrice: String? = null
    ) : BumpType() {

        // The breakdown is added only when currentPosition < topSize; currentPrice is shown as
        // given, not computed. Example: position 3, topSize 5, per-position "2", instant "10",
        // current "14" reads "$10 + $2 * (5 - 3) = $14".
        val description: CharSequence
            get() {
                val str = StringBuilder(
                    "Your solo deal will jump to the first place instantly after" +
                            " successful payment"
                )
                if (currentPosition < topSize) {
                    str.append("\n\n")
                        .append("To give equal chances for all our sellers, bump price is being" +
                                " calculated based on current position of your solo deal. " +
                                "Each position higher than #$topSize costs additional $$pricePerTopPosition.")
                    str.append("\n\n")
                        .append("Current position of your solo deal #$currentPosition. Price is: " +
                                "$$instantPrice + $$pricePerTopPosition * ($topSize - " +
                                "$currentPosition) = $$currentPrice")
                }
                return str
            }
    }

    var scheduledPositionBump = ScheduledPositionBump()

    inner class ScheduledPositionBump(
        val drop: SelectionDrop = SelectionDrop()
    ) : BumpType()

    var scheduledDateBump = ScheduledDateBump()

    inner class ScheduledDateBump(
        val dayDrop: SelectionDrop = SelectionDrop(),
        val timeDrop: SelectionDrop = SelectionDrop()
    ) : BumpType()

    /**
     * key picks one of options by its key; with null options every label is null and selectedIndex
     * is -1. It is inner so selectAt can reach notifyChanged.
     */
    inner class SelectionDrop(var key: String? = null, val options: List<ClickOption>? = null) {
        val label: String?
            get() = options?.find { it.key == key }?.label

        // Null when the selected option is first (index 0 gives -1) or the key is not found (-1
        // gives -2).
        val prevLabel: String?
            get() = options?.getOrNull(selectedIndex - 1)?.label

        val selectedIndex: Int
            get() = options?.indexOfFirst { it.key == key } ?: -1

        fun labelByKey(k: String?) = options?.find { it.key == k }?.label

        // Matches options whose key is the decimal text of k, as with the quantity and position
        // keys built from Ints in init.
        fun labelByKey(k: Int) = options?.find { it.key == "$k" }?.label

        // An out-of-range index sets key to null, so label becomes null and, for quantityDrop,
        // autoBumpQuantity becomes 0.
        fun selectAt(index: Int) {
            key = options?.getOrNull(index)?.key
            notifyChanged()
        }

        // One entry per option in the same order, null labels as "", so a position in this list is
        // the index selectAt expects.
        val clickOptions: List<String>
            get() = options?.map { it.label ?: "" } ?: emptyList()
    }

    var quantityDrop = SelectionDrop()

    private var data: BumpSettings? = null
    /**
     * Both prices parse the settings' text and are zero until settings load; BigDecimal(String)
     * throws on malformed text.
     */
    private val instantPrice: BigDecimal
        get() =
            data?.instantPrice?.let { BigDecimal(it) } ?: BigDecimal.ZERO
    private val schedulePrice: BigDecimal
        get() =
            data?.schedulePrice?.let { BigDecimal(it) } ?: BigDecimal.ZERO
    /**
     * 0 when no quantity is chosen or the key is not numeric, which makes the scheduled total
     * zero.
     */
    private val autoBumpQuantity: Int
        get() = quantityDrop.key?.toIntOrNull() ?: 0
    var activeBump: ActiveBump? = null
        private set
    var paymentComponentVisible: Boolean = false
        private set

    /**
     * Notifies at once so a newly attached observer renders the current state.
     */
    var observer: Observer? = null
        set(value) {
            field = value
            observer?.onModelChanged(this)
        }
    private var id: Int = 0

    fun init(id: Int) {
        this.id = id
        scope.launch {
            val result = repository.getSettings(id)
            // Every option object is rebuilt from the loaded settings, replacing any earlier
            // selection.
            if (result.isSuccess) {
                result.getOrThrow().let { settings ->
                    data = settings

                    instantBump = InstantBump(
                        currentPosition = settings.currentPosition,
                        topSize = settings.topSize,
                        pricePerTopPosition = settings.pricePerTopPosition,
                        instantPrice = settings.instantPrice,
                        currentPrice = settings.currentPrice
                    ).apply {
                        // Instant bump is offered only below first place and is preselected
                        // whenever offered, otherwise the scheduled mode is the default.
                        enabled = settings.currentPosition > 1
                        selected = enabled
                    }

                    // Position scheduling is the preselected scheduled variant; both scheduled
                    // variants are disabled while an autobump is active.
                    scheduledPositionBump = ScheduledPositionBump(
                        SelectionDrop(settings.position.toString(), settings.positionOptions)
                    ).apply {
                        selected = true
                        enabled = settings.activeBump == null
                    }

                    scheduledDateBump = ScheduledDateBump(
                        dayDrop = SelectionDrop(settings.days.toString(), settings.daysOptions),
                        timeDrop = SelectionDrop(settings.time, settings.timeOptions)
                    ).apply {
                        enabled = settings.activeBump == null
                    }

                    quantityDrop = SelectionDrop(settings.quantity.toString(), settings.quantityOptions)

                    activeBump = settings.activeBump

                    // Example: deal already first (instant disabled) with an active bump hides
                    // payment entirely.
                    paymentComponentVisible = instantBump.enabled || scheduledPositionBump.enabled

                    if (paymentComponentVisible) {
                        // Example: instant not selected, schedulePrice "5" and quantity key "3"
                        // start the component with 15.
                        paymentComponent.init(if (instantBump.selected) instantPrice else schedulePrice.multiply(BigDecimal(autoBumpQuantity)))
                    }

                }
            }
            // A 410 reloads the deal page instead of showing an error; notifyChanged below runs on
            // success and failure alike.
            result.exceptionOrNull()?.let { e ->
                when (ApiErrorHandler(e).code) {
                    410 -> {
                        // reload the solo deal page
                        refreshPage("https://soloads.example/solodeals/$id")
                    }
                    else -> errorHandler(e)
                }
            }
            notifyChanged()
        }
    }

    fun selectInstantBump() {
        instantBump.selected = true
        notifyChanged()
    }

    /**
     * Only clears the instant flag; which scheduled variant applies depends on the position and
     * date flags.
     */
    fun selectScheduledBump() {
        instantBump.selected = false
        notifyChanged()
    }

    fun selectScheduledPositionBump() {
        scheduledPositionBump.selected = true
        scheduledDateBump.selected = false
        notifyChanged()
    }

    fun selectScheduledDateBump() {
        scheduledPositionBump.selected = false
        scheduledDateBump.selected = true
        notifyChanged()
    }

    /**
     * Example: schedulePrice 5 and quantity 3 give a total of 15 for any scheduled mode; instant
     * uses instantPrice alone.
     */
    private fun notifyChanged() {
        if (!instantBump.selected) {
            paymentComponent.totalAmount = schedulePrice.multiply(
                BigDecimal(
                    autoBumpQuantity
                )
            )
        } else {
            paymentComponent.totalAmount = instantPrice
        }
        observer?.onModelChanged(this)
    }

    /**
     * Text uses the current drop selections, but an active bump's own values override them so the
     * text describes the running autobump.
     */
    fun getScheduleDescription(): CharSequence {

        var positionSelected = scheduledPositionBump.selected
        var quantity = quantityDrop.label
        var prevQuantity = quantityDrop.prevLabel
        var position = scheduledPositionBump.drop.label
        // Date is today plus the chosen day key, or today when the key is missing or not numeric.
        var date: String? = LocalDate.now().plusDays(scheduledDateBump.dayDrop.key?.toIntOrNull() ?: 0)
            .toString("dd MMM yyyy")
        var days = scheduledDateBump.dayDrop.label
        var time = scheduledDateBump.timeDrop.label

        // q == 1 selects the one-time wording; any other value selects the repeating wording.
        var q = autoBumpQuantity

        activeBump?.run {
            q = this.quantity
            // The same "position" value that paymentRequest sends for position scheduling.
            positionSelected = schedule == "position"
            date = dtaScheduled?.toString("dd MMM yyyy")
            quantity = this@SoloDealBumpForm.quantityDrop.labelByKey(this.quantity)
            prevQuantity = this@SoloDealBumpForm.quantityDrop.labelByKey(this.quantity - 1)
            position = scheduledPositionBump.drop.labelByKey(this.pos)
            days = scheduledDateBump.dayDrop.labelByKey(this.days)
            time = scheduledDateBump.timeDrop.labelByKey(this.time)
        }

        val html = if (positionSelected) {
            if (q == 1)
                "Your solo deal will jump <strong>$quantity</strong> to the first place once it " +
                        "drops below <strong>$position</strong>."
            else
                "Your solo deal will jump <strong>$quantity</strong> to the first place, every " +
                        "time once it drops below <strong>$position</strong> after" +
                        " the latest bump."
        } else {
            if (q == 1)
                "Your solo deal will jump <strong>$quantity</strong> to the first place on <strong>$date</strong> approximately at <strong>$time UTC</strong>"
            else
                "Your solo deal will jump <strong>$quantity</strong> to the first place. First bump" +
                        " will occur on <strong>$date</strong> approximately at <strong>$time UTC</strong>, then it" +
                        " will <strong>re-occur $prevQuantity</strong>, each" +
                        " time in <strong>$days</strong> after the last bump."
        }
        // Legacy mode turns the strong tags into bold spans.
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Built once at construction; tapping "Cancel" asks for confirmation before cancelActiveBump,
     * and the link underline is removed.
     */
    val bumpCancelText: CharSequence = SpannableStringBuilder().apply {
        append("Autobump Active. ")

        object : ClickableSpan() {
            override fun onClick(widget: View) {
                widget.context.showConfirmDialog(
                    "Are you sure to cancel autobump?"
                ) {
                    cancelActiveBump()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }

        }.let {
            append("Cancel", it, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

    }

    /**
     * Success re-runs init so the form reloads without the active bump; failure goes through
     * onError, where a 410 also reloads.
     */
    internal fun cancelActiveBump() {
        scope.launch {
            repository.cancelActiveBump(id)
                .onSuccess {
                    init(id)
                }
                .onFailure { onError(it) }

        }
    }

    /**
     * No preparation step, so payment always proceeds.
     */
    override suspend fun actionBeforePayment(): Boolean {
        return true
    }

    /**
     * ret and ok are the app paths for the return and success pages; ok carries the instant flag
     * as 1 or 0.
     */
    override suspend fun paymentRequest(): String? {
        val instant = instantBump.selected

        val ret = "/solodeals/${id}?clearTask=true"
        val ok = "/solodeals/bump/success?clearTask=true&id=${id}&instant=${if (instant) 1 else 0}"
        val result = if (instant) {
            repository.requestPaymentInstant(
                id,
                paymentComponent.topupAmount,
                paymentComponent.totalAmount,
                ret,
                ok
            )
        } else repository.requestPaymentScheduled(
            id,
            paymentComponent.topupAmount,
            paymentComponent.totalAmount,
            ret,
            ok,
            schedule = if (scheduledPositionBump.selected) "position" else "date",
            quantity = autoBumpQuantity,
            days = scheduledDateBump.dayDrop.key?.toIntOrNull() ?: 0,
            time = scheduledDateBump.timeDrop.key,
            position = scheduledPositionBump.drop.key?.toIntOrNull() ?: 0
        )

        // The hash identifies the created payment; on failure the error is reported and null is
        // returned.
        return if (result.isSuccess) {
            result.getOrThrow().payment.hash
        } else {
            result.exceptionOrNull()?.let { onError(it) }
            null
        }
    }

    /**
     * A 410 reloads the settings through init; every other error goes to errorHandler.
     */
    override fun onError(err: Throwable) {
        when (ApiErrorHandler(err).code) {
            410 -> init(id)
            else -> errorHandler(err)
        }
    }

    interface Observer : ModelObserver<SoloDealBumpForm>

}
