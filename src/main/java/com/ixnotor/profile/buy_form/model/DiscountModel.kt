/*
 * Holds the state of the discount-code section and checks an entered code through SoloRepository.
 * setDiscounts resets everything to the "button shown, field hidden" state. showEnterField swaps
 * the button for the input, and setCode only takes text while that input is visible. apply
 * launches the check in scope and registers the job with compositeCoroutines. Until the check
 * finishes, applyProgress blocks further edits and applies.
 */
package com.ixnotor.profile.buy_form.model

import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.data.base.ApiError
import com.ixnotor.data.solo.SoloRepository
import com.ixnotor.data.solo.data_source.model.SoloInitData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.math.BigDecimal

class DiscountModel(
    private val scope: CoroutineScope,
    private val soloRepository: SoloRepository,
    private val compositeCoroutines: CompositeCoroutines,
    private val updateUi: () -> Unit,
    private val showValidationError: (String) -> Unit
) {
    var isVisible = true
        private set

    var discounts = listOf<SoloInitData.Discount>()
        private set

    var enteredCode = ""
        private set

    var applyProgress = false
        private set

    var applyEnabled = false
        private set

    private var buttonShown = true
    private var enterFieldShown = false
    val buttonVisible get() = if (isVisible) buttonShown else false
    val enterFieldVisible get() = if (isVisible) enterFieldShown else false

    fun setDiscounts(data: List<SoloInitData.Discount>?) {
        discounts = data?.toList() ?: listOf()
        isVisible = true
        enteredCode = ""
        applyProgress = false
        applyEnabled = false
        enterFieldShown = false
        buttonShown = true
    }

    fun setCode(code: String) {
        if (applyProgress) return
        // Typing is ignored while the field is hidden, and an empty code keeps Apply disabled.
        if (enterFieldVisible) {
            enteredCode = code
            applyEnabled = code.isNotEmpty()
        }
    }

    fun showEnterField() {
        if (!isVisible) return
        buttonShown = false
        enterFieldShown = true
    }

    fun hideEnterField() {
        if (!isVisible) return
        enterFieldShown = false
        buttonShown = true
    }

    fun apply(totalPrice: BigDecimal, callback: (Result<SoloInitData.Discount>) -> Unit) {
        // Repeated taps during a running check do nothing.
        if (!isVisible || applyProgress || !applyEnabled || enteredCode.isEmpty()) return
        applyProgress = true
        updateUi()
        val job = scope.launch {
            soloRepository.validateDiscountCode(totalPrice.toString(), enteredCode)
                .onSuccess {
                    hideEnterField()
                    callback.invoke(Result.success(it))
                }
                .onFailure { err ->
                    if (err is ApiError)
                        if (err.isValidationError) {
                            // A validation error is shown inline only if the field is still open,
                            // and the callback is not invoked in this case.
                            if (enterFieldVisible) showValidationError(err.message)
                        } else {
                            callback.invoke(Result.failure(err))
                        }
                    else {
                        callback.invoke(Result.failure(err))
                    }
                }
            // Runs after either outcome, so Apply works again after any failure.
            applyProgress = false
            updateUi()
        }
        compositeCoroutines.add(job)
    }
}
