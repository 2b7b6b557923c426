/*
 * Builds the rows for a settings section list and publishes them through itemsData. setSections
 * filters and stores the sections, then shows the full list. search reads those stored sections
 * and either restores the full list or shows one highlighted breadcrumb result per matching child
 * label. Calling search before setSections yields no section rows. The init block asks
 * AppController to fetch when the model is created.
 */
package com.ixnotor.settings.section_list

import android.content.Context
import android.graphics.Color
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixnotor.core.AppController
import com.ixnotor.core.R
import com.ixnotor.core.ui.UdIconTagHandler
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.getAppVersion
import com.ixnotor.core.util.getTintedDrawable
import com.ixnotor.data.prefs.AppPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class SettingsSectionListViewModel : ViewModel(), KoinComponent {

    private val prefs: AppPreferences by inject()
    private val appController: AppController by inject()

    /**
     * Shared state: filled only by setSections and read by search. It is cleared on each call, so
     * repeated calls do not duplicate entries.
     */
    private val sectionItems: MutableList<SectionItem> = mutableListOf()

    /**
     * Rows are mixed types: a SectionSearchItem first, then section or result rows, then a
     * SectionVersionItem only when not searching.
     */
    val itemsData: MutableLiveData<List<Any>> = MutableLiveData()

    init {
        appController.fetch(true)
    }

    internal fun search(text: String) {
        val appInit = prefs.appInitData
        val isSeller = appInit?.user?.isSeller ?: false
        val showPrimeSectionItems = appInit?.authItems?.primeFeatures ?: false
        // Whitespace-only input becomes empty and restores the full list; "  Lang " becomes
        // "lang".
        val searchTerm = text.trim().lowercase()
        val finalList = mutableListOf<Any>()
        finalList.add(SectionSearchItem(::search))
        if (searchTerm.isEmpty()) {
            finalList.addAll(sectionItems)
            finalList.add(SectionVersionItem("Ixnotor for Android v.${get<Context>().getAppVersion()}"))
        } else {
            sectionItems.forEach { item: SectionItem ->
                item.child?.forEach {
                    addItem(searchTerm, finalList, this, item, it)
                }
                // With no appInitData, isSeller is false, so childSellerOff entries are searched
                // instead.
                item.childSellerOn?.forEach {
                    if (isSeller) {
                        addItem(searchTerm, finalList, this, item, it)
                    }
                }
                item.childSellerOff?.forEach {
                    if (!isSeller) {
                        addItem(searchTerm, finalList, this, item, it)
                    }
                }
                item.primeStatus?.forEach {
                    if (showPrimeSectionItems) {
                        addItem(searchTerm, finalList, this, item, it)
                    }
                }
            }
        }
        itemsData.value = finalList
    }

    private fun addItem(
        searchTerm: String, finalList: MutableList<Any>,
        model: SettingsSectionListViewModel, item: SectionItem, child: SectionItem.SectionChild
    ) {
        val lowercaseLabel = child.label.lowercase()
        // The search term is already lowercase, so this match ignores case.
        if (lowercaseLabel.contains(searchTerm)) {
            val html = StringBuilder()
            html.append("<font color=\"#c44512\"><strong>${item.title}</strong></font> <ud_arrow/> ")
            // A null groupIndex becomes -1, and getOrNull returns null for it and for any
            // out-of-range index, so the group segment is left out.
            val group = item.groups?.getOrNull(child.groupIndex ?: -1)
            if (!group.isNullOrEmpty()) {
                html.append("<font color=\"#c44512\"><strong>$group</strong></font> <ud_arrow/> ")
            }
            // Escaping makes characters like "." match literally. IGNORE_CASE wraps the label's
            // own casing, so "lang" highlights "Lang" in "Language".
            html.append(child.label.replace(
                Regex.escape(searchTerm).toRegex(RegexOption.IGNORE_CASE),
                transform = { "<span style=\"background-color: #ffff00\">${it.value}</span>" }
            ))
            // Renders the <ud_arrow/> tag as an inline arrow icon
            val tagHandler =
                UdIconTagHandler {
                    if (it == "ud_arrow") {
                        model.get<Context>().getTintedDrawable(
                            R.drawable.baseline_keyboard_arrow_right_24,
                            Color.BLACK, Dimension.dpToPx(14)
                        )
                    } else {
                        null
                    }
                }.apply {
                    iconVerticalOffset = Dimension.dpToPx(2)
                }
            // The link appends the child's uid, producing "<url>?scrollTo=<uid>".
            finalList.add(
                SectionSearchResultItem(HtmlCompat.fromHtml(html.toString(), 0, null, tagHandler),
                    "${item.url}?scrollTo=${child.uid}")
            )
        }
    }

    fun setSections(sections: List<SectionItem>) {
        val appInit = prefs.appInitData
        val powerEnabled = appInit?.authItems?.power ?: false
        sectionItems.clear()
        sections.forEach {
            // "/settings/tech" is kept only when the power flag is set. "/settings/swipes" is
            // always dropped.
            when (it.url) {
                "/settings/tech" -> {
                    if (powerEnabled) sectionItems.add(it)
                }
                "/settings/swipes" -> {}  // skip
                else -> sectionItems.add(it)
            }
        }

        // Same layout as the empty-term branch of search.
        val final = mutableListOf<Any>()
        final.add(SectionSearchItem(::search))
        final.addAll(sectionItems)

        final.add(SectionVersionItem("Ixnotor for Android v.${get<Context>().getAppVersion()}"))

        itemsData.value = final
    }
}
