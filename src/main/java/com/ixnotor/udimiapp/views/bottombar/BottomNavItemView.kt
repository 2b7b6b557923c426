/*
 * Inflates an icon, label and badge layout into this item and reports clicks as the id of the
 * attached navItem. Callers set navItem and itemClickListener, then call initView to install the
 * icon, the shared color list and the label text. setItemSelected only changes the selected state,
 * and the color list then picks the matching icon and label colors.
 */
package com.ixnotor.udimiapp.views.bottombar

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat

import com.ixnotor.udimiapp.databinding.ViewBottomNavigationItemBinding

/**
 * A custom Bottom Navigation Item View consisting of an Icon and a Label.
 *
 */
@SuppressLint("ViewConstructor")
class BottomNavItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var navItem: BottomBarNavItem? = null
    var itemClickListener: BottomBarNavItemClickListener? = null
    private val viewBinding: ViewBottomNavigationItemBinding
    private val label: TextView
    private val badgeView: TextView
    private var wrappedIconDrawable: Drawable? = null
    private val icon: ImageView

    init {
        // The layout is inflated with this view as its parent and attached at once, so the three
        // child views exist before any setter runs.
        viewBinding = ViewBottomNavigationItemBinding.inflate(LayoutInflater.from(context), this, true)
        icon = viewBinding.bottomNavigationIcon
        label = viewBinding.bottomNavigationTitle
        badgeView = viewBinding.textViewBadge
    }

    fun initView(
        iconDrawable: Drawable,
        labelText: String,
        colorList: ColorStateList?
    ) {
        setItemIcon(iconDrawable)
        setItemTint(colorList)

        label.text = labelText

        // navItem and itemClickListener are read when the click happens, so they may be assigned
        // after initView; if either is null, a click does nothing.
        viewBinding.root.setOnClickListener {
            navItem?.let { item ->
                itemClickListener?.onItemClick(item.id)
            }
        }
    }

    private fun setItemIcon(iconDrawable: Drawable) {
        wrappedIconDrawable = iconDrawable
        icon.setImageDrawable(iconDrawable)
    }

    /**
     * The same color list tints both the icon and the label; a null list clears the icon tint.
     * setItemIcon must run first because this step uses wrappedIconDrawable.
     */
    private fun setItemTint(colorList: ColorStateList?) {
        wrappedIconDrawable?.let {
            DrawableCompat.setTintList(it, colorList)
            it.invalidateSelf()
        }
        label.setTextColor(colorList)
    }

    fun setBadgeCount(count: String?) {
        // Both null and "" hide the badge, while any other text, even "0", shows it.
        badgeView.visibility = if (!TextUtils.isEmpty(count)) View.VISIBLE else View.GONE
        badgeView.text = count
    }

    fun setItemSelected(selected: Boolean) {
        // A ViewGroup passes its selected state to its children, so the icon and label switch to
        // their selected colors.
        isSelected = selected
    }
}
