/*
 * Drives a screen for reporting a chat partner as spam or blocking them, and exposes its state as
 * LiveData for the view to observe. Setting uid loads the partner context through the chat init
 * use case. That load fills the initial block and spam-report flags and then asks the view to show
 * the form. The send-report, undo-report and block actions each call the user repository, and they
 * follow one pattern. Before the call they show loading and disable all four buttons. Afterwards
 * they clear loading and re-enable the buttons on both success and failure, passing errors to
 * handleError.
 */
package com.ixnotor.udimiapp.new_api.report_or_block

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixnotor.chat.domain.chat.general.InitChatUseCase
import com.ixnotor.core.BaseViewModel
import com.ixnotor.data.events.BlockMeToUserChangedEvent
import com.ixnotor.data.user.UserRepository
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ReportOrBlockViewModel(
    private val initChatUseCase: InitChatUseCase,
    private val userRepository: UserRepository
) : BaseViewModel() {

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _blockMeToUser = MutableLiveData(false)
    val blockMeToUser: LiveData<Boolean> = _blockMeToUser

    private val _blockMeToUserEnabled = MutableLiveData(true)
    val blockMeToUserEnabled: LiveData<Boolean> = _blockMeToUserEnabled

    private val _reportSpamButtonEnabled = MutableLiveData(true)
    val reportSpamButtonEnabled: LiveData<Boolean> = _reportSpamButtonEnabled

    private val _undoReportSpamButtonEnabled = MutableLiveData(true)
    val undoReportSpamButtonEnabled: LiveData<Boolean> = _undoReportSpamButtonEnabled

    private val _sendReportButtonEnabled = MutableLiveData(true)
    val sendReportButtonEnabled: LiveData<Boolean> = _sendReportButtonEnabled

    /**
     * This and the next LiveData fields have no initial value, so observers get nothing until a
     * fetch or an action sets them.
     */
    private val _showReportSpamForm = MutableLiveData<Boolean>()
    val showReportSpamForm: LiveData<Boolean> = _showReportSpamForm

    private val _showReportBlockForm = MutableLiveData<Boolean>()
    val showReportBlockForm: LiveData<Boolean> = _showReportBlockForm

    private val _spamReportExists = MutableLiveData<Boolean>()
    val spamReportExists: LiveData<Boolean> = _spamReportExists

    private val _maxComplaintCommentLength = MutableLiveData<Int>()
    val maxComplaintCommentLength: LiveData<Int> = _maxComplaintCommentLength


    /**
     * Every assignment starts a new fetch, even for the same id. The report and block actions send
     * this value as it is, so it must be set before they run.
     */
    var uid: String = ""
        set(value) {
            field = value
            fetchChatInfo()
        }

    private fun fetchChatInfo() {
        _isLoading.value = true
        enableButtons(false)
        viewModelScope.launch {
            initChatUseCase(uid).onSuccess { chatInfo ->
                _isLoading.value = false
                enableButtons(true)
                val partnerContext = chatInfo.data.partnerContext

                // Falls back to 0 when the partner context has no spam report. In that case
                // spamReportExists below also becomes false.
                _maxComplaintCommentLength.value = partnerContext.spamReport?.maxComplaintCommentLength ?: 0
                _blockMeToUser.value = partnerContext.block?.exists ?: false
                _spamReportExists.value = partnerContext.spamReport?.exists ?: false
                // Set only on success, so a failed load never shows the form.
                _showReportBlockForm.value = true
            }.onFailure {
                handleError(it)
                enableButtons(true)
                _isLoading.value = false
            }
        }
    }

    /**
     * Only opens the form locally; nothing is sent until sendReport.
     */
    fun onReportSpamClick() {
        _showReportSpamForm.value = true
    }

    /**
     * The comment may be null and is passed to the repository unchanged. On success the report is
     * marked as existing and the form is hidden.
     */
    fun sendReport(comment: String?) {
        _isLoading.value = true
        enableButtons(false)
        viewModelScope.launch {
            userRepository.sendSpamComplaint(uid, comment)
                 .onSuccess {
                    _isLoading.value = false
                    _spamReportExists.value = true
                    _showReportSpamForm.value = false
                     enableButtons(true)
                }
                .onFailure {
                    handleError(it)
                    _isLoading.value = false
                    enableButtons(true)
                }
        }
    }

    fun undoReport() {
        _isLoading.value = true
        enableButtons(false)
        viewModelScope.launch {
            userRepository.revokeSpamComplaint(uid)
                .onSuccess {
                    _isLoading.value = false
                    _showReportSpamForm.value = false
                    _spamReportExists.value = false
                    enableButtons(true)
                }
                .onFailure {
                    handleError(it)
                    _isLoading.value = false
                    enableButtons(true)
                }
        }
    }

    fun onBlockToUserChecked(checked: Boolean) {
        // Skips the request when the value already matches the stored one. This covers the view
        // echoing back a state set by fetchChatInfo or by the failure branch below.
        if (_blockMeToUser.value == checked) return

        _isLoading.value = true
        enableButtons(false)

        viewModelScope.launch {
            userRepository.setBlockMeToUser(uid, checked)
                .onSuccess {
                    _isLoading.value = false
                    _blockMeToUser.value = checked
                    // Other subscribers on the default EventBus hear of the change only after the
                    // repository call succeeds.
                    EventBus.getDefault().post(BlockMeToUserChangedEvent(checked))
                    enableButtons(true)
                }
                .onFailure {
                    handleError(it)
                    // Stores the opposite of the requested value so the switch returns to its
                    // previous state. The early return above keeps the echo of this reset from
                    // firing another request.
                    _blockMeToUser.value = !checked
                    _isLoading.value = false
                    enableButtons(true)
                }
        }
    }

    /**
     * Switches all four button flags together, so the view can hold back every action while a
     * request is running.
     */
    private fun enableButtons(enabled: Boolean) {
        _blockMeToUserEnabled.value = enabled
        _reportSpamButtonEnabled.value = enabled
        _undoReportSpamButtonEnabled.value = enabled
        _sendReportButtonEnabled.value = enabled
    }
}
