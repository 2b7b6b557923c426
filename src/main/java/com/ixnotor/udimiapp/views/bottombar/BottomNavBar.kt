/*
 * A horizontal bar that builds one BottomNavItemView per item of the menu named in its XML
 * attributes, each with equal weight so they share the width. Selection lives in selectedItemId: a
 * click on an item view comes back through onItemClick, marks only the view whose item id matches,
 * then tells itemSelectedListener. applyMenuItems copies message and solo counts from TopMenuItem
 * data onto the badges of the messages and orders entries.
 */
package com.ixnotor.udimiapp.views.bottombar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.ixnotor.home.dashboard.top.view.TopMenuItem
import com.ixnotor.udimiapp.R
import com.ixnotor.udimiapp.databinding.ViewBottomNavigationBinding

class BottomNavBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), BottomBarNavItemClickListener {
    private val viewBinding = ViewBottomNavigationBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    private var navItems: List<BottomBarNavItem>? = null
    /**
     * Filled in menu order by initView and used for selection and badge lookups by id; declared
     * before the init block so it exists when initView runs.
     */
    private val navItemsViews = mutableListOf<BottomNavItemView>()
    private var itemTintColor: ColorStateList? = null

    companion object {
        /**
         * Starting value of selectedItemId before any item is chosen.
         */
        const val UNSELECTED_ID = -1
    }

    private var barBackgroundColor: Int = ContextCompat.getColor(context, android.R.color.background_light)

    private var selectedItemId = UNSELECTED_ID

    var itemSelectedListener: BottomBarItemSelectedListener? = null

    init {
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.BottomNavBar, 0, 0)
        val bottomBarMenuResId = attributes.getResourceId(R.styleable.BottomNavBar_bot_menu, View.NO_ID)
        itemTintColor = attributes.getColorStateList(R.styleable.BottomNavBar_item_tint_color)
        barBackgroundColor = attributes.getColor(
            R.styleable.BottomNavBar_bot_background,
            ContextCompat.getColor(context, android.R.color.background_light)
        )
        navItems = BottomBarMenuParser.parseMenu(bottomBarMenuResId, context)
        // The TypedArray is recycled only after every attribute has been read.
        attributes.recycle()
        initView()
    }

    private fun initView() {
        viewBinding.root.setBackgroundColor(barBackgroundColor)
        // Clears whatever the binding's root already holds so only the parsed items remain.
        viewBinding.root.removeAllViews()
        navItems?.forEach {
            val navItemView = BottomNavItemView(context)
            navItemView.initView(it.icon, it.title, itemTintColor)
            navItemView.itemClickListener = this
            navItemView.navItem = it
            navItemsViews.add(navItemView)
            viewBinding.root.addView(navItemView, LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
                1f
            ))
        }
    }


    fun setSelectedItem(itemID: Int) {
        selectedItemId = itemID
        navItemsViews.forEach {
            // Selecting an id that no item has leaves every view unselected.
            it.setItemSelected(it.navItem?.id == selectedItemId)
        }
    }

    override fun onItemClick(itemID: Int) {
        setSelectedItem(itemID)
        itemSelectedListener?.onItemSelected(selectedItemId)
    }

    fun applyMenuItems(items: List<TopMenuItem>) {
        // A missing tag passes null as the count.
        setBadgeCount(R.id.nav_messages, items.firstOrNull { it.tag == TopMenuItem.Tag.MESSAGES}?.primaryValue)
        setBadgeCount(R.id.nav_orders, items.firstOrNull { it.tag == TopMenuItem.Tag.SOLOS}?.primaryValue)
    }

    private fun setBadgeCount (itemID : Int, count : String?){
        // Does nothing when no item carries that id.
        navItemsViews.firstOrNull { it.navItem?.id == itemID }?.setBadgeCount(count)
    }
}
