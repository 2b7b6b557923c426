/*
 * Builds the affiliate link and the recommended-sellers link from stored app init data, and keeps
 * a collapsed flag in a client setting. Call init to load the flag. toggleCollapsed flips the flag
 * at once and saves it in a coroutine on the given scope.
 */
package com.ixnotor.affiliates.list.item

import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.settings.SettingsRepository
import com.ixnotor.data.settings.data_source.model.ClientSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LinksItem(private val scope: CoroutineScope) : AffListItem(null), KoinComponent {

    private val settingsRepository: SettingsRepository by inject()
    private val preferences: AppPreferences by inject()

    var isCollapsed: Boolean = false
        private set

    /**
     * Both links are built once, when the item is constructed. This only works because the
     * preferences delegate is declared above them.
     */
    val mainLink: String =
        "https://app.example/a/" + preferences.getAppInitData()?.user?.uidAff
    val likedSellersLink: String =
        "https://app.example/p/" + preferences.getAppInitData()?.user?.uidProfile + "/recommends"

    // Restores the collapsed state stored in the client settings
    suspend fun init() {
        // Only the success branch changes the flag. A missing setting or a value that is not a
        // Boolean gives false. The setting name must match the one saved in toggleCollapsed.
        settingsRepository.getClientSetting("affiliatesLinksCollapse").onSuccess {
            isCollapsed = (it?.value as? Boolean) ?: false
        }
    }

    fun toggleCollapsed() {
        isCollapsed = !isCollapsed
        // The coroutine reads isCollapsed when it runs, not when the toggle happened.
        scope.launch {
            settingsRepository.saveClientSetting(
                ClientSetting(
                    name = "affiliatesLinksCollapse",
                    type = "boolean",
                    value = isCollapsed
                )
            )
        }
    }
}
