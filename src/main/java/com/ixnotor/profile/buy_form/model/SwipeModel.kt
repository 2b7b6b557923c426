/*
 * Holds the editable state of an ad form that switches between a link ad and a text ad, keeping a
 * separate selection for each type. init loads swipes from SoloInitData and selects the first of
 * each type. createSwipes rebuilds the shown list for the current type, and toggleAdType, addSwipe
 * and the delete outcomes call it again so the list follows the mode. Subject and text change
 * flags decide whether saving the text is offered. deleteSwipe calls the repository in the given
 * scope and calls updateUi before the request and after its result is handled.
 */
package com.ixnotor.profile.buy_form.model

import com.ixnotor.core.util.removeBy
import com.ixnotor.data.solo.SoloRepository
import com.ixnotor.data.solo.data_source.model.SoloInitData
import com.ixnotor.data.solo.data_source.model.Swipe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SwipeModel(
    private val scope: CoroutineScope,
    private val soloRepository: SoloRepository,
    private val updateUi: () -> Unit
) {
    /**
     * Each type keeps its own id so toggling does not lose the other selection; addNewSwipe sets
     * 0, which marks no stored swipe as selected.
     */
    private var idSwipeLink = 0L
    private var idSwipeText = 0L
    var currentLink = ""
        private set
    var firstLink = ""
    private var currentSubject = ""
    var swipeText = ""
        private set
    // Link for which the user chose to skip validation
    private var skippedValidationLink: String? = null
    var isDeletingSwipe = false
        private set
    var saveAdText = false
    private var swipeSubjectChanged = false
    private var swipeTextChanged = false
    var swipes: List<Any> = emptyList()
        private set
    private var dropdownButtonVisible = false
    private var _adType = Swipe.AdType.LINK
    private var initData: SoloInitData? = null

    val adType get() = _adType
    /**
     * These read the field pair of the current type, so one form field shows the link in LINK mode
     * and the subject in SWIPE mode.
     */
    val swipeId get() = if (_adType == Swipe.AdType.LINK) idSwipeLink else idSwipeText
    val swipeSubject get() = if (_adType == Swipe.AdType.LINK) currentLink else currentSubject
    val swipeChanged get() = swipeSubjectChanged || swipeTextChanged
    /**
     * Saving the text is offered only while editing a stored text swipe (nonzero id) that has
     * edits.
     */
    val saveAdTextVisible get() = _adType == Swipe.AdType.SWIPE && swipeChanged && idSwipeText != 0L
    /**
     * True only when the skip was recorded for exactly the current link, so editing the link makes
     * it false again.
     */
    val linkValidationSkipped get() = actualLink.contentEquals(skippedValidationLink)
    val swipeDropdownVisible get() = currentSwipes.isNotEmpty()

    /**
     * In SWIPE mode the link that is checked is firstLink, which is assigned from outside this
     * class.
     */
    val actualLink get() = if (_adType == Swipe.AdType.LINK) currentLink else firstLink

    private val currentSwipes
        get() = when (_adType) {
            Swipe.AdType.LINK -> linkSwipes
            Swipe.AdType.SWIPE -> textSwipes
        }

    /**
     * Filtered on every read, so changes to initData.swipes show up on the next access.
     */
    private val linkSwipes get() = initData?.swipes?.filter { it.adType == Swipe.AdType.LINK } ?: emptyList()
    private val textSwipes get() = initData?.swipes?.filter { it.adType == Swipe.AdType.SWIPE } ?: emptyList()

    fun init(data: SoloInitData?) {
        initData = data
        // Null data falls back to LINK; if a type has no swipes, its fields keep their previous
        // values.
        _adType = data?.adType ?: Swipe.AdType.LINK
        linkSwipes.firstOrNull()?.let {
            idSwipeLink = it.id
            currentLink = it.trackDestUrl
        }
        textSwipes.firstOrNull()?.let {
            idSwipeText = it.id
            currentSubject = it.name ?: ""
            swipeText = it.text ?: ""
        }
        createSwipes()
    }

    fun skipLinkValidation() {
        skippedValidationLink = actualLink
    }

    fun toggleAdType() {
        _adType = when (_adType) {
            Swipe.AdType.LINK -> Swipe.AdType.SWIPE
            Swipe.AdType.SWIPE -> Swipe.AdType.LINK
        }
        createSwipes()
    }

    fun addSwipe(swipe: Swipe) {
        val data = initData ?: return
        if (data.swipes != null) {
            // The new swipe is placed first in the list, and selectSwipe then switches the mode to
            // its type.
            data.swipes?.add(0, swipe)
        } else {
            data.swipes = mutableListOf(swipe)
        }
        createSwipes()
        selectSwipe(swipe)
    }

    fun addNewSwipe() {
        if (_adType == Swipe.AdType.LINK) {
            idSwipeLink = 0
            currentLink = ""
        } else {
            idSwipeText = 0
            currentSubject = ""
            swipeText = ""
            saveAdText = false
        }
    }

    fun setSwipeSubject(text: String) {
        if (_adType == Swipe.AdType.LINK) {
            currentLink = text
        } else {
            currentSubject = text
            // The subject counts as changed only if it differs from the stored name of the
            // selected swipe; with no matching id the flag is left as it is.
            textSwipes.firstOrNull { it.id == idSwipeText }?.let {
                swipeSubjectChanged = !it.name.contentEquals(text)
            }
            // Clears a save choice once nothing differs from the stored swipe.
            if (!swipeChanged) saveAdText = false
        }
    }

    fun setSwipeTextChanged(changed: Boolean) {
        if (swipeTextChanged == changed) return
        swipeTextChanged = changed
        if (!swipeChanged) saveAdText = false
    }

    fun selectSwipe(swipe: Swipe) {
        when (swipe.adType) {
            Swipe.AdType.LINK -> {
                _adType = Swipe.AdType.LINK
                idSwipeLink = swipe.id
                currentLink = swipe.trackDestUrl
                swipeSubjectChanged = false
            }

            Swipe.AdType.SWIPE -> {
                _adType = Swipe.AdType.SWIPE
                idSwipeText = swipe.id
                currentSubject = swipe.name ?: ""
                swipeText = swipe.text ?: ""
                saveAdText = false
                swipeSubjectChanged = false
                swipeTextChanged = false
            }

            else -> {}
        }
    }

    private fun createSwipes() {
        // Copies the filtered list, so swipes does not share a list object with initData.
        swipes = ArrayList(currentSwipes)
        dropdownButtonVisible = currentSwipes.isNotEmpty()
    }

    fun deleteSwipe(swipe: Swipe, callback: (Result<Unit>) -> Unit) {
        isDeletingSwipe = true
        updateUi()
        scope.launch {
            soloRepository.deleteSwipeById(swipe.id)
                .onSuccess {
                    // Resets the fields only if the deleted swipe is the selection of the current
                    // mode.
                    val selectedId = if (_adType == Swipe.AdType.LINK) idSwipeLink else idSwipeText
                    if (selectedId == swipe.id) addNewSwipe()
                    initData?.swipes?.removeBy { it.id == swipe.id }
                    createSwipes()
                    callback(Result.success(Unit))
                }
                .onFailure { error ->
                    createSwipes()
                    callback(Result.failure(error))
                }

            // Runs after both outcomes, so the deleting flag is also cleared when the deletion
            // fails.
            isDeletingSwipe = false
            updateUi()
        }
    }
}
