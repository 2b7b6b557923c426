/*
 * Shows a full-window popup containing a hint view, which is given the anchor to point at. The
 * hint holds either a caller-supplied view or a title/subtitle layout. The title comes from the
 * first non-null achievement argument in a fixed order and falls back to the plain text. The popup
 * covers the window and dismisses on a tap on its root.
 */
package com.ixnotor.core.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.ixnotor.core.databinding.CoreHintPopupBinding
import com.ixnotor.core.databinding.CoreHintTextTwoBinding
import com.ixnotor.core.util.Dimension
import com.ixnotor.data.base.Achievements
import java.util.Locale

object UdHintPopup {
    fun show(
        anchor: View,
        content: View? = null,
        text: CharSequence? = null,
        subtitle: CharSequence? = null,
        verified: Achievements.Verified? = null,
        mas: Achievements.Mas? = null,
        hof: Achievements.Hof? = null,
        prime: Achievements.Prime? = null,
        promoted: Achievements.Promoted? = null,
        referred: Achievements.Referred? = null,
        verticalOffset: Int = 0,
        horizontalOffset: Int = 0,
        minTranslationX: Int = -1,
    ) {
        val binding = CoreHintPopupBinding.inflate(LayoutInflater.from(anchor.context))
        binding.hintView.topBorderHeight = Dimension.dpToPx(56)
        binding.hintView.verticalOffset = verticalOffset
        binding.hintView.horizontalOffset = horizontalOffset
        // A negative value, including the default -1, leaves the hint view's own minimum
        // translation unchanged.
        if (minTranslationX >= 0) binding.hintView.minTranslationX = minTranslationX
        // A supplied content view takes precedence, and every text and achievement argument is
        // then ignored.
        when {
            content != null -> {
                binding.hintView.addView(content)
            }
            else -> {
                val textBinding = CoreHintTextTwoBinding.inflate(LayoutInflater.from(anchor.context))
                // The branch order sets the priority: if both verified and prime are passed, only
                // the verified text is shown.
                val title = when {
                    verified != null -> "The identity of this person has been verified through ID or " +
                            "passport verification by the industry-leading provider, " +
                            "Veriff. Please note that although the ID of this person has " +
                            "been verified, Ixnotor members are permitted to use pen names."
                    mas != null -> {
                        StringBuilder().apply {
                            append("Top ${mas.topLimit} Ixnotor Monthly Competition")
                            // The month and year go on a second line, formatted with Locale.US so
                            // month names do not depend on the device language.
                            mas.date?.let { append('\n').append(it.toString("MMM yyyy", Locale.US)) }
                        }.toString()
                    }
                    hof != null -> "Hall of fame member"
                    prime != null -> "Prime user of Ixnotor. Prime users have access\n" +
                            "to all Ixnotor functions without any restrictions\n" +
                            "and save even more money on solos."
                    promoted != null -> "Promoted"
                    referred != null -> { if (referred.isHardcoded) "You referred this person to Ixnotor (Hardcoded)" else "You referred this person to Ixnotor (Cookied)" }
                    else -> text
                }
                textBinding.tvTitle.run {
                    this.text = title
                    // A null or empty title is hidden so it takes no space; the subtitle below
                    // follows the same rule.
                    visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                textBinding.tvSubtitle.run {
                    this.text = subtitle
                    visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                binding.hintView.addView(textBinding.root)
            }
        }
        binding.hintView.show(anchor)
        // MATCH_PARENT in both dimensions lets the root catch taps anywhere around the hint, and
        // INPUT_METHOD_NOT_NEEDED keeps the popup from interacting with the soft keyboard.
        val popupWindow = PopupWindow(binding.root, WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT, true).apply {
            inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        }
        binding.root.setOnClickListener {
            popupWindow.dismiss()
        }
        // NO_GRAVITY at (0, 0) puts the full-window root at the top-left; the hint view, which was
        // given the anchor earlier, handles placement relative to the anchor.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0)
    }


}
