/*
 * Builds, for one profile visitor, an optional "Found you via <Section>" text in which the section
 * name is a clickable link to the matching route. detectModule scans the visitor's ref for a route
 * substring and picks a Module. The init block then builds the spannable once, at construction
 * time. refFormatted stays null when ref is null, empty or contains none of the known routes.
 */
package com.ixnotor.home.profile_visits.profile_visitor

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.ixnotor.data.dashboard.model.ProfileVisitor
import com.ixnotor.home.HomeNavigator

class VisitorCard(
        val visitor: ProfileVisitor,
        val isEnabled: Boolean,
        var loadNextPage: (() -> Unit)? = null
) : ProfileVisitorCard() {
    var refFormatted: CharSequence? = null

    init {
        // Detection runs only once here, so refFormatted does not follow later changes to the
        // visitor's ref.
        val module = detectModule(visitor.ref)
        if (module != null) {
            val span = SpannableStringBuilder()
            span.append("Found you via ")
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Navigation depends on the view's context implementing HomeNavigator;
                    // otherwise navigator is null and the click does nothing.
                    val navigator = widget.context as? HomeNavigator
                    val target = when (module) {
                        Module.SEARCH -> "/search"
                        Module.SOLO_DEALS -> "/solodeals"
                        Module.AFFILIATES -> "/affiliates"
                        Module.FORUM -> "/forum"
                        Module.HOME -> "/my"
                    }
                    navigator?.navigate(target)
                }

            }
            // The offset is taken after the prefix, so only the label is clickable: "Found you via
            // " is 14 characters, so "Search" spans 14 to 20.
            val start = span.length
            span.append(when (module) {
                Module.SEARCH -> "Search"
                Module.SOLO_DEALS -> "Solo deals"
                Module.AFFILIATES -> "Affiliates"
                Module.FORUM -> "Forum"
                Module.HOME -> "Home"
            })
            // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins the link, while
            // text appended after it does not.
            span.setSpan(clickableSpan, start, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            refFormatted = span
        }
    }

    // Maps the referrer path to the section the visitor came from.
    private fun detectModule(ref: String?): Module? {
        if (ref.isNullOrEmpty()) return null

        // The first match wins, and each test is a substring search: a ref of "/my/search"
        // contains "/my" and therefore maps to HOME, not SEARCH.
        return when {
            "/my".toRegex().containsMatchIn(ref) -> Module.HOME
            "/search".toRegex().containsMatchIn(ref) -> Module.SEARCH
            "/solodeals".toRegex().containsMatchIn(ref) -> Module.SOLO_DEALS
            "/affiliates".toRegex().containsMatchIn(ref) -> Module.AFFILIATES
            "/forum".toRegex().containsMatchIn(ref) -> Module.FORUM
            else -> null
        }
    }

    enum class Module {
        SEARCH,
        SOLO_DEALS,
        AFFILIATES,
        FORUM,
        HOME
    }
}
