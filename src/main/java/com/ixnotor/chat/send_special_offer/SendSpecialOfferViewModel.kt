/*
 * Loads a chat's special-offer choices and sends the offer the user picks, exposing state to the
 * screen through LiveData. Assigning uid starts the fetch, and sendOffer reuses that same uid, so
 * uid must be set first. Both requests run in viewModelScope and set isLoading on start, then
 * clear it on either outcome. Failures are passed to handleError. sendOffer also turns the send
 * button off until its request finishes and, on success, posts a navigateUp event.
 */
package com.ixnotor.chat.send_special_offer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixnotor.chat.domain.chat.general.InitChatUseCase
import com.ixnotor.chat.domain.chat.message.SendSpecialOfferUseCase
import com.ixnotor.chat.model.ChatInfo
import com.ixnotor.core.BaseViewModel
import com.ixnotor.data.events.Event
import kotlinx.coroutines.launch

class SendSpecialOfferViewModel(
    private val initChatUseCase: InitChatUseCase,
    private val sendSpecialOfferUseCase: SendSpecialOfferUseCase
): BaseViewModel() {

    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _sendOfferButtonEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    val sendOfferButtonEnabled: LiveData<Boolean> = _sendOfferButtonEnabled

    private val _partnerName: MutableLiveData<String> = MutableLiveData()
    val partnerName: LiveData<String> = _partnerName

    private val _priceOptions: MutableLiveData<List<ChatInfo.SpecialOffer.Option>> = MutableLiveData()
    val priceOptions: LiveData<List<ChatInfo.SpecialOffer.Option>> = _priceOptions

    private val _clickOptions: MutableLiveData<List<ChatInfo.SpecialOffer.Option>> = MutableLiveData()
    val clickOptions: LiveData<List<ChatInfo.SpecialOffer.Option>> = _clickOptions

    private val _dateExpireOptions: MutableLiveData<List<ChatInfo.SpecialOffer.Option>> = MutableLiveData()
    val dateExpireOptions: LiveData<List<ChatInfo.SpecialOffer.Option>> = _dateExpireOptions

    private val _navigateUp: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val navigateUp: LiveData<Event<Boolean>> = _navigateUp

    /**
     * Every assignment triggers a new fetch, even of an unchanged value; the empty default never
     * fetches on its own.
     */
    var uid: String = "" ; set(value) {
        field = value
        fetchChatInfo()
    }

    private fun fetchChatInfo() {
        _isLoading.value = true
        viewModelScope.launch {
            initChatUseCase(uid = uid)
                .onSuccess {
                    _isLoading.value = false
                    val specialOffer = it.data.specialOffer
                    // When there is no special offer, loading still ends but the partner name and
                    // option lists stay unset, so their observers receive no value.
                    if (specialOffer != null) {
                        _partnerName.value = it.data.partner.fullname
                        _priceOptions.value = specialOffer.priceOptions
                        _clickOptions.value = specialOffer.clicksOptions
                        _dateExpireOptions.value = specialOffer.dateExpireOptions
                    }
                }
                .onFailure {
                    handleError(error = it)
                    _isLoading.value = false
                }
        }
    }

    fun sendOffer(
        price: ChatInfo.SpecialOffer.Option,
        click: ChatInfo.SpecialOffer.Option,
        expireDate: ChatInfo.SpecialOffer.Option
    ) {
        _isLoading.value = true
        // Turned off here and back on in both branches below, so a button bound to this stays
        // disabled while a send is pending.
        _sendOfferButtonEnabled.value = false
        viewModelScope.launch {
            sendSpecialOfferUseCase(uid = uid, price = price, clicks = click, expireDate = expireDate)
                .onSuccess {
                    _sendOfferButtonEnabled.value = true
                    _isLoading.value = false
                    // Posted only on success; a failed send posts no navigation signal.
                    _navigateUp.value = Event(true)
                }
                .onFailure {
                    handleError(it)
                    _isLoading.value = false
                    _sendOfferButtonEnabled.value = true
                }
        }
    }
}
