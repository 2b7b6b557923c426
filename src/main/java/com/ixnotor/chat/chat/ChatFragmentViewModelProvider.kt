/*
 * Resolves ChatViewModel through Koin's resolveViewModel, using the owner's ViewModelStore, the
 * creation extras and the fragment's Koin scope.
 */
package com.ixnotor.chat.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChatFragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ChatViewModel> {

    override fun invoke(): ChatViewModel {
        // A Fragment owner throws IllegalStateException here if it is detached.
        val store = ownerProducer.invoke().viewModelStore
        // Extras from a non-null producer take precedence; otherwise the fragment's defaults are
        // used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // The ViewModelStore keeps instances by key, so repeated calls against the same store
        // return the existing ChatViewModel.
        return resolveViewModel(
            ChatViewModel::class,
            store,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
