/*
 * Builds an Intent that opens ChatActivity with ACTION_VIEW and the given uid under the "uid"
 * extra, using the Context from the stored Koin scope.
 */
package com.ixnotor.udimiapp.new_api.koin

import android.content.Context
import android.content.Intent
import com.ixnotor.udimiapp.new_api.chat.ChatActivity
import org.koin.core.scope.Scope

internal class ChatLaunchIntent(
    private val scope: Scope
) : Function1<String, Intent> {
    override fun invoke(uid: String): Intent {
        return Intent(scope.get<Context>(), ChatActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .putExtra("uid", uid)
    }
}
