/*
 * Completes a bump payment as soon as the view model is created, then exposes the result to the
 * screen. It sends the saved "hash" argument to the bump repository and, if the payment is
 * confirmed as made, loads the post with the saved "id" and wraps it as an ItemPost. It then sets
 * the state to instant or auto bump based on the "instant" argument. Failure or an unmade payment
 * yields ERROR instead.
 */
package com.ixnotor.profile.bump_payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotor.data.bump.BumpRepository
import com.ixnotor.data.wts.SoloDealPost
import com.ixnotor.data.wts.WtsRepository
import com.ixnotor.wts.model.ItemPost
import kotlinx.coroutines.launch
import timber.log.Timber

class BumpPaymentSuccessViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repository: WtsRepository,
    private val bumpRepository: BumpRepository
) : ViewModel() {
    val state = MutableLiveData<State>()
    val soloDeal = MutableLiveData<ItemPost>()

    /**
     * The id is parsed from a string argument. A missing id gives -1, and a non-numeric one throws
     * from toInt.
     */
    val id: Int
        get() = savedStateHandle.get<String>("id")?.toInt() ?: -1

    enum class State {
        ERROR,
        INSTANT_BUMP,
        AUTO_BUMP
    }

    /**
     * This runs once per view model instance, so configuration changes that keep the view model do
     * not repeat payment completion.
     */
    init {
        fetch(id)
    }

    private fun fetch(id: Int) {
        viewModelScope.launch {
            bumpRepository
                .completePayment(savedStateHandle.get<String>("hash") ?: "")
                .onFailure {
                    state.value = State.ERROR
                    Timber.e(it)
                }
                .onSuccess {
                    // A payment that is reported but not made stops here, so no post is loaded and
                    // the screen shows the error text.
                    if (!it.payment.isMade) {
                        state.value = State.ERROR
                        return@launch
                    }
                    // A failed post lookup is swallowed: the card stays hidden, but the success
                    // state below is still set.
                    repository
                        .getPostById(id)
                        .getOrNull()
                        ?.let { post ->
                            soloDeal.value = ItemPost(SoloDealPost.from(post, false), false) { }
                        }
                    // Only the exact value "1" selects an instant bump. Any other value, including
                    // a missing argument, is treated as autobump.
                    state.value = when (savedStateHandle.get<String>("instant")) {
                        "1" -> State.INSTANT_BUMP
                        else -> State.AUTO_BUMP
                    }
                }

        }
    }
}
