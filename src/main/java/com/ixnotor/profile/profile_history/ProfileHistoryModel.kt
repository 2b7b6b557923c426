/*
 * Loads the profile history from ProfileRepository on the given scope and keeps the result, plus a
 * loading flag, for one observer. init starts or restarts the load, and dispose drops the delegate
 * and cancels the load.
 */
package com.ixnotor.profile.profile_history

import com.ixnotor.core.ModelObserver
import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.data.user.data_source.model.User
import com.ixnotor.profile.profile_list.model.ProfileModelDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProfileHistoryModel(
    private val scope: CoroutineScope,
    private val profileRepository: ProfileRepository,
    private var delegate: ProfileModelDelegate?
) {

    private var job: Job? = null

    private var isLoading = false

    /**
     * True only between init and a successful result, because init also clears users.
     */
    val loaderVisible get() = isLoading && users == null

    var users: List<User>? = null
        private set

    var observer: ModelObserver<ProfileHistoryModel>? = null
        set(value) {
            // A new observer is notified at once, so it renders the current state without waiting
            // for the next change.
            field = value
            field?.onModelChanged(this)
        }

    fun init(){
        // Cancelling the old job stops a superseded load from writing users later.
        job?.cancel(); job = null
        users = null
        isLoading = true; updateUi()

        job = scope.launch{
            val result = profileRepository.getHistory()
            result.onSuccess {
                isLoading = false
                users = it.data; updateUi()

            }
            // Failures go to the delegate's errorHandler, if a delegate is still set.
            result.exceptionOrNull()?.let {
                delegate?.errorHandler(it)
            }

        }
    }

    fun showProfile(uidProfile: String?){
        delegate?.showProfile(uidProfile)
    }

    private fun updateUi(){
        observer?.onModelChanged(this)
    }

    fun dispose(){
        delegate = null
        job?.cancel(); job = null
    }
}
