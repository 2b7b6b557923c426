/*
 * Holds the FAQ screen's state, loads it through the repository in a coroutine on the given scope,
 * and pushes every change to a single observer. init resets the state, marks loading and starts
 * the fetch. The result then either fills initData and questions or goes to the delegate as an
 * error. The observer gets the current state as soon as it is assigned, and again after each
 * change through updateUi. Add and edit requests are forwarded to the delegate, so they have no
 * effect after dispose.
 */
package com.ixnotor.profile.faq.model

import com.ixnotor.core.ModelObserver
import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.data.profile.data_source.model.ProfileFaq
import com.ixnotor.profile.profile_list.model.ProfileModelDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProfileFaqModel internal constructor(
    private val scope: CoroutineScope,
    private val profileRepository: ProfileRepository,
    private var delegate: ProfileModelDelegate?
) {
    /**
     * This is the running load. A new init or dispose cancels it, so an older fetch cannot
     * overwrite newer state.
     */
    private var job: Job? = null

    var editMode = false
        private set
    private var initData: ProfileFaq? = null
    var questions = emptyList<ProfileFaq.Faq>()
        private set

    var isLoading = false
        private set
    /**
     * True only while the first load runs. setQuestions never clears it; the load's end does,
     * whether it succeeds or fails.
     */
    val loaderVisible get() = initData == null && isLoading

    var observer: ModelObserver<ProfileFaqModel>? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }

    /**
     * In edit mode uid is not used, because that fetch takes no argument.
     */
    fun init(uid: String, editMode: Boolean) {
        job?.cancel()
        job = null
        this.editMode = editMode
        // Clearing initData makes loaderVisible true again while this load runs.
        initData = null
        isLoading = true
        updateUi()

        job = scope.launch {
            val result = if (editMode) {
                profileRepository.getFaqForEdit()
            } else {
                profileRepository.getFaq(uid)
            }
            result.onSuccess {
                initData = it
                questions = it.items.orEmpty()
                isLoading = false
                updateUi()
            }

            // A failure leaves initData and questions unchanged, is reported to the delegate, if
            // one is still set, and ends the loading.
            result.exceptionOrNull()?.let {
                delegate?.errorHandler(it)
                isLoading = false
                updateUi()
            }
        }
    }

    fun setQuestions(list: List<ProfileFaq.Faq>) {
        questions = list
        updateUi()
    }

    internal fun updateUi() {
        observer?.onModelChanged(this)
    }

    /**
     * Only the delegate is cleared here; the observer stays set until the view removes itself.
     */
    fun dispose() {
        delegate = null
        job?.cancel()
        job = null
    }

    fun addFaqItem() {
        delegate?.addFaqItem()
    }

    fun editFaqItem(item: ProfileFaq.Faq) {
        delegate?.editFaqItem(item)
    }
}
