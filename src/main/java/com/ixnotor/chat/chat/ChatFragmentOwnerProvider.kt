/*
 * Returns the fragment it was constructed with on every call.
 */
package com.ixnotor.chat.chat

import androidx.fragment.app.Fragment

class ChatFragmentOwnerProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
