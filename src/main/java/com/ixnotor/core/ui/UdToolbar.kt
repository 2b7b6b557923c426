/*
 * Shows an app bar whose toolbar holds a menu navigation icon and a centered logo, and recolors
 * both depending on whether the app controller reports any attentions. Outside edit mode the
 * controller comes from Koin. The view registers as the controller's observer only while attached,
 * and each successful fetch re-runs updateState. Navigation-icon and logo clicks go to the hosting
 * context when it is a BaseNavigator. Callers can add a menu, change scroll flags, or add inflated
 * layouts whose image views receive the current tint.
 */
package com.ixnotor.core.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.ixnotor.core.AppController
import com.ixnotor.core.AppControllerObserver
import com.ixnotor.core.BaseNavigator
import com.ixnotor.core.R
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.setPaddingHorizontal
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class UdToolbar : AppBarLayout, KoinComponent,
    AppControllerObserver {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private val toolbar = MaterialToolbar(context)
    private val btnLogo = ImageView(context)
    private var appController: AppController? = null

    /**
     * In layout preview no Koin lookup is made, and Dimension is initialized from resources so
     * dpToPx works; appController then stays null, so hasAttentions is false and the default
     * colors show.
     */
    init {
        if (isInEditMode) {
            Dimension.init(resources)
        } else {
            appController = get()
        }
        toolbar.setNavigationIcon(R.drawable.ic_baseline_menu_24)
        toolbar.setNavigationOnClickListener { navigator?.openNavigationMenu() }
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Flags of 0 keep the toolbar pinned instead of scrolling off, until setScrollFlags
        // changes them.
        params.setScrollFlags(0)
        toolbar.setLayoutParams(params)
        btnLogo.setImageResource(R.drawable.ixnotor_logo)
        btnLogo.setPaddingHorizontal(Dimension.dpToPx(16))
        btnLogo.setOnClickListener { navigator?.showDashboard() }
        btnLogo.layoutParams =
            Toolbar.LayoutParams(
                Toolbar.LayoutParams.WRAP_CONTENT,
                Dimension.dpToPx(56),
                Gravity.CENTER
            )
        toolbar.addView(btnLogo)
        addView(toolbar)
        updateState()
    }

    /**
     * Resolved on every access; when the context is not a BaseNavigator this is null and the click
     * listeners do nothing.
     */
    private val navigator: BaseNavigator?
        get() = context as? BaseNavigator

    private
    /**
     * True only when a controller exists and its attentions are non-null and non-empty.
     */
    val hasAttentions: Boolean
        get() = appController != null && appController!!.attentions != null && appController!!.attentions!!
            .isNotEmpty()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (appController != null) {
            appController!!.addObserver(this)
        }
        // Refreshes on attach, because fetches finishing while detached were not observed.
        updateState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (appController != null) {
            appController!!.removeObserver(this)
        }
    }

    override fun onSuccessFetch(controller: AppController) {
        super.onSuccessFetch(controller)
        updateState()
    }

    private fun updateState() {
        // With attentions the toolbar gets a yellow background, the attention icon and a gray logo
        // tint; otherwise it gets a blue background, the menu icon and a white tint.
        toolbar.setBackgroundColor(Color.parseColor(if (hasAttentions) "#ffed80" else "#2D5DA3"))
        toolbar.setNavigationIcon(if (hasAttentions) R.drawable.ud_attention_24 else R.drawable.ic_baseline_menu_24)
        btnLogo.imageTintList =
            ColorStateList.valueOf(Color.parseColor(if (hasAttentions) "#636363" else "#ffffff"))
    }

    fun setScrollFlags(flags: Int) {
        // The cast relies on the AppBarLayout.LayoutParams set in init; assigning them back
        // applies the changed flags.
        val params = toolbar.layoutParams as LayoutParams
        params.setScrollFlags(flags)
        toolbar.layoutParams = params
    }

    fun setNavigationOnClickListener(listener: OnClickListener) {
        toolbar.setNavigationOnClickListener(listener)
    }

    fun setMenu(res: Int, listener: Toolbar.OnMenuItemClickListener) {
        // inflateMenu adds items to the existing menu, so a second call appends rather than
        // replaces.
        toolbar.inflateMenu(res)
        toolbar.setOnMenuItemClickListener(listener)
    }

    fun addLayoutRes(res: Int) {
        val inflater = LayoutInflater.from(
            context
        )
        // The toolbar is passed as parent so the root's layout params resolve, but false defers
        // attaching until the tint is applied.
        val view = inflater.inflate(res, toolbar, false)
        // Only the root, or the root's direct ImageView children, are tinted, and with the color
        // current at this moment; later updateState calls do not retint these views.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val vgc = view.getChildAt(i)
                if (vgc is ImageView) {
                    vgc.imageTintList = ColorStateList.valueOf(
                        Color.parseColor(
                            if (hasAttentions) "#636363" else "#ffffff"
                        )
                    )
                }
            }
        } else if (view is ImageView) {
            view.imageTintList = ColorStateList.valueOf(
                Color.parseColor(
                    if (hasAttentions) "#636363" else "#ffffff"
                )
            )
        }
        toolbar.addView(view)
    }
}
