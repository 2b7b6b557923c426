/*
 * Binds one medal row of the home list from a MedalViewModel. It sets the count badge or the
 * status icon, the locked or unlocked state, a hint with an optional top value, and a stats line.
 * For unique medals the stats line names the current holder, or for other medals it shows the
 * share of members who have the medal. The init block adds a tap popup to the unlocked label that
 * reads the lateinit model, so bind must run before any tap. It also makes the stats text
 * clickable so a holder's name can open that member's profile.
 */
package com.ixnotor.home.my_awards.medal

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import com.ixnotor.core.ui.UdHintPopup
import com.ixnotor.core.util.inflate
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.home.HomeAdapter
import com.ixnotor.home.HomeNavigator
import com.ixnotor.home.R
import com.ixnotor.home.databinding.HomeItemMedalBinding
import java.util.Locale
import kotlin.math.roundToInt
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MedalViewHolder(parent: ViewGroup) : HomeAdapter.ItemViewHolder(parent.inflate(R.layout.home_item_medal)),
    KoinComponent {

    private val binding = HomeItemMedalBinding.bind(itemView)
    private val preferences: AppPreferences by inject()

    init {
        // Without this movement method, the ClickableSpan added in bind would not receive taps.
        binding.stats.movementMethod = LinkMovementMethod.getInstance()
        binding.statusUnlocked.setOnClickListener { view ->
            model.data.assigned?.date?.toString("d MMM yyyy", Locale.US)?.let { date ->
                UdHintPopup.show(view, text = "Unlocked on $date")
            }
        }
    }

    /**
     * Assigned only in bind; reading it earlier throws.
     */
    private lateinit var model: MedalViewModel

    private val navigator
        get() = itemView.context as? HomeNavigator

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    override fun bind(item: Any) {
        item as MedalViewModel
        model = item
        val data = item.data
        binding.apply {
            val assignedCount = data.assigned?.count ?: 0
            val assigned = data.assigned != null
            // The count badge and the status icon are exclusive: a count of 3 shows "3" with no
            // icon, while 0 or 1 shows a medal icon if assigned and a lock icon if not.
            medalCount.visibility = if (assignedCount > 1) View.VISIBLE else View.GONE
            medalCount.text = assignedCount.toString()
            medalStatusIcon.visibility = if (medalCount.visibility == View.GONE) View.VISIBLE else View.GONE
            if (medalStatusIcon.visibility == View.VISIBLE) {
                medalStatusIcon.setImageResource(
                    if (assigned) com.ixnotor.core.R.drawable.ud_medal_18 else com.ixnotor.core.R.drawable.ud_lock_18
                )
            }
            medalIcon.isEnabled = assigned
            statusUnlocked.visibility = if (assigned) View.VISIBLE else View.GONE
            statusLocked.visibility = if (assigned) View.GONE else View.VISIBLE

            name.text = data.name
            // With hint "Streak" and top value "12", this gives "Streak: 12"; a null or empty top
            // value leaves only the hint.
            hint.text = data.assigned?.topValue?.takeIf { it.isNotEmpty() }?.let { it->
                "${data.hint}: $it"
            } ?: data.hint
            isActive.visibility = if (data.assigned?.isActive == true) View.VISIBLE else View.GONE
            stats.text = if (data.isUnique) {
                SpannableStringBuilder().apply {
                    append("Only one member on Ixnotor can hold this achievement active. Currently held by:\n")
                    data.stats?.currentlyHeldBy?.let {
                        // If app init data or its user is missing, the holder is never shown as
                        // "You".
                        val you = it.id == preferences.getAppInitData()?.user?.id
                        if (you) {
                            append("You")
                        } else {
                            if (data.stats?.isPrivacy == true) {
                                // Private holders get their name plus asterisks and no profile
                                // link.
                                append(it.fullname).append(" ***")
                            } else {
                                val profileLink = object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        navigator?.showProfile(it.uidProfile.orEmpty(), "")
                                    }

                                    override fun updateDrawState(ds: TextPaint) {
                                        super.updateDrawState(ds)
                                        ds.isUnderlineText = false
                                    }
                                }

                                // Taking the length before the append makes the span cover exactly
                                // the holder's name.
                                val start = length
                                append(it.fullname)
                                setSpan(profileLink, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                        }
                    }
                }
            } else {
                // Missing stats count as 0, so 0.4 or none shows "Less than 1%" and 42.6 shows
                // "43%".
                val percentage = data.stats?.percentMembersHasMedal ?: 0f
                val percentageString = if (percentage < 1f) {
                    "Less than 1%"
                } else {
                    "${percentage.roundToInt()}%"
                }
                "$percentageString of members have this achievement"
            }

            // Hides the divider under the last row.
            divider.visibility = if (item.isLast) View.GONE else View.VISIBLE
        }
    }

}
