/*
 * Renders the buy form for ordering clicks and relays user input to a BuyFormModel, which it
 * observes. onFinishInflate binds the child views and wires their listeners to model calls. The
 * model reports back through onModelChanged, which picks one of the calendar, sold-out, loader or
 * form layouts and passes state to setOrdersModel, setSwipeModel, setDiscountModel and
 * setValidationError. The TinyEditor held by the profile view provider is moved into
 * editorContainer on attach and removed on detach. A main-looper Handler times the discount error
 * dismissal and a delayed hint blink, and the host forwards taps and back presses so the swipe
 * popup and discount field can be closed.
 */
package com.ixnotor.profile.buy_form.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import com.ixnotor.core.ui.BaselineImageSpan
import com.ixnotor.core.ui.TextField
import com.ixnotor.core.ui.UdButton
import com.ixnotor.core.ui.UdCheckbox
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.ui.UdDrop
import com.ixnotor.core.ui.UdHintPopup
import com.ixnotor.core.ui.UdIconTagHandler
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.core.util.BrowsableUtil
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.eventIsOnView
import com.ixnotor.core.util.getTintedDrawable
import com.ixnotor.core.util.hide
import com.ixnotor.core.util.hideKeyboard
import com.ixnotor.core.util.provideText
import com.ixnotor.core.util.show
import com.ixnotor.core.util.showKeyboard
import com.ixnotor.core.util.setTextIfChanged
import com.ixnotor.core.util.afterTextChanged
import com.ixnotor.data.payments.data_source.model.PaymentCheckout
import com.ixnotor.data.solo.data_source.model.SoloInitData
import com.ixnotor.data.solo.data_source.model.Swipe
import com.ixnotor.payment.PaymentCheckoutActivity
import com.ixnotor.profile.ProfileDataHolder
import com.ixnotor.profile.R
import com.ixnotor.profile.buy_form.model.BuyFormModel
import com.ixnotor.profile.buy_form.model.DiscountModel
import com.ixnotor.profile.buy_form.model.OrdersModel
import com.ixnotor.profile.buy_form.model.SwipeModel
import com.ixnotor.profile.buy_form.view.list.ClickFilterAdapter
import com.ixnotor.profile.buy_form.view.list.DiscountAdapter
import com.ixnotor.profile.buy_form.view.list.SwipeAdapter
import com.ixnotor.profile.buy_form.view.util.ClicksSliderView
import com.ixnotor.profile.buy_form.view.util.TinyEditor
import com.ixnotor.profile.databinding.ProfileDialogDiscountBinding
import com.ixnotor.profile.databinding.ProfileItemDropClickBinding
import com.ixnotor.profile.profile_list.view.ProfileViewProvider

import java.math.BigDecimal

import org.koin.core.component.KoinComponent

class BuyFormView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), BuyFormModel.Observer, KoinComponent {

    /**
     * Host callbacks told when the discount entry field or the swipe popup opens or closes; with
     * null, nobody is told.
     */
    var buyFormListener: BuyFormListener? = null
    /**
     * Invoked on every model change with true while a swipe is being deleted or checkout is in
     * progress, and false otherwise, so the host can block clicks.
     */
    var lockClicksListener: ((lock: Boolean) -> Unit)? = null

    /**
     * Every lateinit view below is bound in onFinishInflate. Touching one earlier throws
     * UninitializedPropertyAccessException, and that includes the viewModel setter, which writes
     * calendarLayout.
     */
    private lateinit var tvDiscountError: TextView
    private lateinit var etDiscount: EditText
    private lateinit var btnCheckout: UdButton
    private lateinit var editorContainer: FrameLayout
    private lateinit var swipePopup: View
    private lateinit var btnDropAdInput: View
    private lateinit var btnToggleAdType: TextView
    private lateinit var sliderView: ClicksSliderView
    private lateinit var btnIncreaseClicks: ImageView
    private lateinit var btnUseBalance: View
    private lateinit var btnClearAdInput: View
    private lateinit var etAdInput: TextField
    private lateinit var cbSaveAdText: UdCheckbox
    private lateinit var rvPopup: RecyclerView
    private lateinit var rvDiscounts: RecyclerView
    private lateinit var rvFilters: RecyclerView
    private lateinit var btnDiscount: View
    private lateinit var btnApplyDiscount: UdButton
    private lateinit var tvError: TextView
    private lateinit var clickPriceWrapper: View
    private lateinit var tvClickPrice: TextView
    private lateinit var tvClicks: TextView
    private lateinit var tvTotalSum: TextView
    private lateinit var tvTotalSumDetail: TextView
    private lateinit var tvTotalSumBalance: TextView
    private lateinit var tvTotalSumDiscount: TextView
    private lateinit var tvTotalSumOrderDiscount: TextView
    private lateinit var tvLimitHint: TextView
    private lateinit var tvClicksDetailHint: TextView
    private lateinit var tvPopupTitle: TextView
    private lateinit var layoutForm: ConstraintLayout
    private lateinit var btnDates: FrameLayout
    private lateinit var tvDates: TextView
    private lateinit var calendarLayout: ClicksCalendarView
    private lateinit var tvRestriction: TextView
    private lateinit var cbEarlyStart: UdCheckbox
    private lateinit var soldOutLayout: View
    private lateinit var tvSpecialOffer: TextView
    private lateinit var tvSpecialOfferError: TextView
    private lateinit var loaderLayout: View
    private lateinit var notVerifiedWarning: View
    private lateinit var tvNotVerifiedWarning: TextView

    /**
     * The adapters are created once with the view and attached in onFinishInflate. Their click
     * listeners are set there, except the swipe adapter's, which are reassigned each time the
     * popup opens.
     */
    private val swipeAdapter = SwipeAdapter()
    private val discountAdapter = DiscountAdapter()
    private val clickFilterAdapter = ClickFilterAdapter()

    /**
     * Main-looper handler for two delayed actions: the discount error auto-dismiss queued by
     * showDiscountError and the detail-hint blink queued while the slider thumb moves. Each is
     * keyed by its own what code, so it can be removed or checked on its own.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when(msg.what) {
                // An exception thrown by dismissDiscountError is swallowed here, so a late message
                // cannot crash the main loop.
                DISMISS_DISCOUNT_ERROR -> runCatching { dismissDiscountError() }
                // Fires 300 ms after the last thumb move, because each move removes and re-queues
                // this message.
                ANIMATE_HINT -> animateHint(tvClicksDetailHint)
            }
        }
    }

    /**
     * Setting a model registers this view as its observer and hands the model to the calendar.
     */
    var viewModel: BuyFormModel? = null
        set(value) {
            field = value
            value?.addObserver(this)
            calendarLayout.viewModel = value
        }

    /**
     * Resolved through ProfileDataHolder on every access; nothing in this view caches the
     * provider.
     */
    private val profileViewProvider: ProfileViewProvider?
        get() = ProfileDataHolder.getViewProvider(context)

    /**
     * Can be null when there is no provider. Every use below is null-safe, and checkout sends
     * empty content when there is no editor.
     */
    private val editor: TinyEditor?
        get() = profileViewProvider?.tinyEditor

    override fun onFinishInflate() {
        super.onFinishInflate()

        tvDiscountError = findViewById(R.id.tvDiscountError)
        etDiscount = findViewById(R.id.etDiscount)
        btnCheckout = findViewById(R.id.btnCheckout)
        editorContainer = findViewById(R.id.editorContainer)
        swipePopup = findViewById(R.id.swipePopup)
        btnDropAdInput = findViewById(R.id.btnDropAdInput)
        btnToggleAdType = findViewById(R.id.btnToggleAdType)
        sliderView = findViewById(R.id.sliderView)
        btnIncreaseClicks = findViewById(R.id.btnIncreaseClicks)
        btnUseBalance = findViewById(R.id.btnUseBalance)
        btnClearAdInput = findViewById(R.id.btnClearAdInput)
        etAdInput = findViewById(R.id.etAdInput)
        cbSaveAdText = findViewById(R.id.cbSaveAdText)
        rvPopup = findViewById(R.id.rvPopup)
        rvDiscounts = findViewById(R.id.rvDiscounts)
        rvFilters = findViewById(R.id.rvFilters)
        btnDiscount = findViewById(R.id.btnDiscount)
        btnApplyDiscount = findViewById(R.id.btnApplyDiscount)
        tvError = findViewById(R.id.tvError)
        clickPriceWrapper = findViewById(R.id.clickPriceWrapper)
        tvClickPrice = findViewById(R.id.tvClickPrice)
        tvClicks = findViewById(R.id.tvClicks)
        tvTotalSum = findViewById(R.id.tvTotalSum)
        tvTotalSumDetail = findViewById(R.id.tvTotalSumDetail)
        tvTotalSumBalance = findViewById(R.id.tvTotalSumBalance)
        tvTotalSumDiscount = findViewById(R.id.tvTotalSumDiscount)
        tvTotalSumOrderDiscount = findViewById(R.id.tvTotalSumOrderDiscount)
        tvLimitHint = findViewById(R.id.tvLimitHint)
        tvClicksDetailHint = findViewById(R.id.tvClicksDetailHint)
        tvPopupTitle = findViewById(R.id.tvPopupTitle)
        layoutForm = findViewById(R.id.layoutForm)
        btnDates = findViewById(R.id.btnDates)
        tvDates = findViewById(R.id.tvDates)
        calendarLayout = findViewById(R.id.calendarLayout)
        tvRestriction = findViewById(R.id.tvRestriction)
        cbEarlyStart = findViewById(R.id.cbEarlyStart)
        soldOutLayout = findViewById(R.id.soldOutLayout)
        tvSpecialOffer = findViewById(R.id.tvSpecialOffer)
        tvSpecialOfferError = findViewById(R.id.tvSpecialOfferError)
        loaderLayout = findViewById(R.id.initLoaderLayout)
        notVerifiedWarning = findViewById(R.id.notVerifiedWarning)
        tvNotVerifiedWarning = findViewById(R.id.tvNotVerifiedWarning)

        // The dropdown needs a model, because its choices come from ordersModel.dropClicks.
        tvClicks.setOnClickListener { viewModel?.let { showDropClicks(it) } }
        // Tapping the error or the code field clears the error at once instead of waiting for the
        // 3000 ms timer.
        tvDiscountError.setOnClickListener { dismissDiscountError() }
        etDiscount.setOnClickListener { dismissDiscountError() }
        btnCheckout.setOnClickListener { checkout() }

        // Reports editor content changes to the model. The listener is registered only if an
        // editor exists when inflation finishes.
        editor?.setOnEditorTextChangedListener { hasContent, initialized ->
            viewModel?.setEditorTextChanged(hasContent, initialized)
        }

        // Rounds the popup to 8 dp corners; clipToOutline below makes its children clip to that
        // shape as well.
        swipePopup.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, Dimension.dpToPx(8).toFloat())
            }
        }
        swipePopup.clipToOutline = true

        // Toggles the saved-items popup. showSwipePopup can still refuse to open when the list has
        // no Swipe items.
        btnDropAdInput.setOnClickListener {
            if (swipePopup.isVisible) {
                hideSwipePopup()
            } else {
                showSwipePopup()
            }
        }
        btnToggleAdType.setOnClickListener {
            // If the subject field is not focused, the editor loses focus and the keyboard closes
            // before the type switches. In LINK mode, setSwipeModel then hides the editor.
            if (!etAdInput.hasFocus()) {
                editor?.clearFocus()
                editor?.hideKeyboard()
            }

            viewModel?.toggleAdType()
        }
        // value is the thumb position and moving tells whether it is being dragged. Releasing
        // exactly at the slider's user minimum blinks the limit hint.
        sliderView.onThumbMoveListener = { value, moving ->
            if (moving) {
                // Each move cancels a running blink and restarts the 300 ms delay, so the detail
                // hint blinks once after dragging pauses instead of on every step.
                cancelHintAnimation(tvClicksDetailHint)
                handler.removeMessages(ANIMATE_HINT)
                handler.sendMessageDelayed(handler.obtainMessage(ANIMATE_HINT), 300)
                viewModel?.onSliderValueChanged(value, 0)
            } else {
                if (value == sliderView.userMinClicks) {
                    animateHint(tvLimitHint)
                }
            }
        }
        // Sends the current slider value with the range toggle. The button's tint and icon follow
        // model.increasedRange in setOrdersModel.
        btnIncreaseClicks.setOnClickListener {
            viewModel?.toggleIncreasedRange(sliderView.value)
        }
        btnUseBalance.setOnClickListener { viewModel?.setUseBalance() }
        // fromUser = true makes the text listener below pass the cleared subject to the model.
        btnClearAdInput.setOnClickListener { etAdInput.setEditorText("", fromUser = true)}
        // Focus gained while the view is detached is ignored, so only focus in a live window opens
        // the keyboard and popup.
        etAdInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && v.isAttachedToWindow) {
                etAdInput.showKeyboard()
                showSwipePopup()
            }
        }
        etAdInput.setOnClickListener {
            showSwipePopup()
        }
        // The clear button shows for any non-empty content, but only changes flagged fromUser are
        // sent to setCurrentSubject.
        etAdInput.setOnEditorTextChangedListener { content, fromUser ->
            btnClearAdInput.isVisible = content.isNotEmpty()
            if (fromUser) viewModel?.setCurrentSubject(content)
        }
        // Returning false lets the default IME handling still run after the keyboard is hidden on
        // Done.
        etAdInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                etAdInput.hideKeyboard()
            }
            false
        }
        cbSaveAdText.setOnClickListener {
            // The box is toggled here before isChecked is read, so the model receives the new
            // state; onModelChanged later sets isChecked again from model.saveAdText.
            cbSaveAdText.toggle()
            viewModel?.setSaveAdText(cbSaveAdText.isChecked)
        }

        rvPopup.adapter = swipeAdapter

        btnDiscount.setOnClickListener {
            // If the model reports a discount that was already applied automatically, the button
            // shows a dialog about it. Otherwise it asks the model to open the code field and
            // raises the keyboard.
            viewModel?.ordersModel?.getDiscountApplied()?.let { showDiscountAlert(it) } ?: run {
                viewModel?.showDiscountEnterField()
                etDiscount.showKeyboard()
            }
        }

        etDiscount.afterTextChanged {
            // Changes are passed on only while the field is focused and visible, which filters out
            // text set while it is hidden or unfocused.
            if (etDiscount.hasFocus() && etDiscount.isVisible) {
                viewModel?.setEnteredDiscountCode(etDiscount.provideText())
            }
        }
        rvDiscounts.adapter = discountAdapter
        btnApplyDiscount.setOnClickListener {
            // Any shown error is cleared before the model starts applying the typed code.
            dismissDiscountError()
            viewModel?.applyDiscount(etDiscount.provideText())
        }
        // Picking a listed discount fills the field and applies that code at once. Nothing happens
        // while the field is disabled, which setDiscountModel does during applyProgress; a null
        // code is sent as an empty string.
        discountAdapter.onItemClickListener = { item ->
            if (etDiscount.isEnabled) {
                etDiscount.setTextIfChanged(item.code)
                viewModel?.applyDiscount(item.code ?: "")
            }
        }

        rvFilters.adapter = clickFilterAdapter
        // Clicks on filter items do nothing.
        clickFilterAdapter.onItemClickListener = { _, _ -> }

        // LinkMovementMethod lets the ClickableSpans built in setValidationError receive taps.
        tvError.movementMethod = LinkMovementMethod()

        clickPriceWrapper.setOnClickListener {
            UdHintPopup.show(tvClickPrice, text = "Price per click")
        }

        btnDates.setOnClickListener { viewModel?.showCalendar() }
        cbEarlyStart.setOnClickListener { viewModel?.toggleEarlyStart() }
    }

    /**
     * The code is placed inside a strong tag and rendered by HtmlCompat, so it appears bold in the
     * dialog title; only the Done button dismisses the dialog from here.
     */
    private fun showDiscountAlert(discount: SoloInitData.Discount) {
        val binding = ProfileDialogDiscountBinding.inflate(LayoutInflater.from(context))
        binding.title.text = HtmlCompat.fromHtml("Discount code <strong>${discount.code}</strong> was applied automatically.", HtmlCompat.FROM_HTML_MODE_LEGACY)
        val dialog = binding.root.showAlertDialog()
        binding.btnDone.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Hides the keyboard, then gets the editor's HTML and link through a callback and passes them
     * to checkout. Without an editor, the model gets empty strings for both.
     */
    private fun checkout() {
        hideKeyboard()

        val editor = editor
        if (editor != null) {
            editor.getContentHtml { contentHtml, link ->
                viewModel?.checkout(contentHtml, link)
            }
        } else {
            viewModel?.checkout("", "")
        }
    }

    @Suppress("SetTextI18n")
    private fun showDropClicks(viewModel: BuyFormModel) {
        val dropItem = ProfileItemDropClickBinding.inflate(LayoutInflater.from(context)).root
        dropItem.setTextIfChanged("${viewModel.ordersModel.dropClicks.maxOrNull() ?: 0} clicks")
        // measure(0, 0) is UNSPECIFIED on both axes, which gives the label's natural width.
        dropItem.measure(0, 0)
        val dropClicks = viewModel.ordersModel.dropClicks
        // indexOf returns -1 when the current ordersClicks is not a preset, for example 1200 among
        // 500, 1000 and 2000.
        val selection = dropClicks.indexOf(viewModel.ordersModel.ordersClicks)
        UdDrop()
            .setItems(dropClicks.map { "$it clicks" })
            .setSelectedItemIndex(selection)
            .setOnItemClickListener { index -> viewModel.onSliderValueChanged(dropClicks[index], 0) }
            .setLayoutItemId(R.layout.profile_item_drop_click)
            .setMinWidth(dropItem.measuredWidth)
            .setYOffset(Dimension.dpToPx(4))
            .show(tvClicks)
    }

    /**
     * Registers as observer again and moves the shared editor from its current parent into
     * editorContainer. A view can have only one parent, so removeView must come first or addView
     * throws IllegalStateException.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        viewModel?.addObserver(this)

        editor?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            // The editor fills the container below an 8 dp top margin. setValidationError uses the
            // same 8 dp for the error text when the editor is visible.
            editorContainer.addView(it, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                topMargin = Dimension.dpToPx(8)
            })
        }
    }

    /**
     * Reverses the attach: drops a pending error dismissal, stops observing and releases the
     * editor so another container can take it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        handler.removeMessages(DISMISS_DISCOUNT_ERROR)

        viewModel?.removeObserver(this)

        editorContainer.removeAllViews()

        hideKeyboard()
    }

    /**
     * Does nothing when the popup is already closed. Closing re-enables the editor, which
     * showSwipePopup disabled, and tells the host.
     */
    private fun hideSwipePopup() {
        if (!swipePopup.isVisible) return

        swipePopup.isVisible = false
        editor?.isEnabled = true
        buyFormListener?.setSwipePopupVisible(false)
    }

    /**
     * Opens only when the popup is closed and the adapter holds at least one Swipe, since the list
     * can also hold other items. The listeners are reassigned on each opening and read viewModel
     * when they are invoked.
     */
    private fun showSwipePopup() {
        if (swipePopup.isVisible) return
        if (swipeAdapter.getItems().none { it is Swipe }) return

        editor?.isEnabled = false
        buyFormListener?.setSwipePopupVisible(true)
        viewModel?.let {
            // Marks the model's current swipe as selected; notifyDataSetChanged rebinds every row
            // so the old mark disappears.
            swipeAdapter.selectedId = it.swipeModel.swipeId
            swipeAdapter.notifyDataSetChanged()
        }
        swipeAdapter.onAddClickListener = {
            hideSwipePopup()
            viewModel?.addNewSwipe()
        }
        // Clears the editor's initial content before selectSwipe, the same way onModelChanged does
        // during INIT.
        swipeAdapter.onItemClickListener = {
            hideSwipePopup()
            editor?.clearInitContent()
            viewModel?.selectSwipe(it)
        }
        swipeAdapter.onDeleteItemClickListener = { viewModel?.deleteSwipe(it) }
        swipePopup.isVisible = true

        if (!etAdInput.hasFocus()) {
            editor?.clearFocus()
            editor?.hideKeyboard()
        }
    }

    override fun onModelChanged(model: BuyFormModel) {
        // Rebuilds the view from the whole model on every change. Order matters here:
        // setSwipeModel can re-enable the editor by closing the popup, and setDiscountModel runs
        // after it so its editor state wins. setValidationError runs last among them because its
        // margin reads the editor visibility that setSwipeModel sets.
        lockClicksListener?.invoke(model.swipeModel.isDeletingSwipe || model.checkoutProgress)

        // Each listed mode shows exactly one of the four layouts; any other mode hides all four.
        when(model.currentMode) {
            BuyFormModel.Mode.CALENDAR -> {
                layoutForm.isVisible = false
                calendarLayout.isVisible = true
                soldOutLayout.isVisible = false
                loaderLayout.isVisible = false
                // The form fields are hidden in calendar mode, so the keyboard goes too.
                hideKeyboard()
            }
            BuyFormModel.Mode.SOLD_OUT -> {
                layoutForm.isVisible = false
                calendarLayout.isVisible = false
                soldOutLayout.isVisible = true
                loaderLayout.isVisible = false
            }
            BuyFormModel.Mode.INIT -> {
                layoutForm.isVisible = false
                calendarLayout.isVisible = false
                soldOutLayout.isVisible = false
                loaderLayout.isVisible = true
            }
            BuyFormModel.Mode.FORM, BuyFormModel.Mode.PAYMENT -> {
                layoutForm.isVisible = true
                calendarLayout.isVisible = false
                soldOutLayout.isVisible = false
                loaderLayout.isVisible = false
            }
            else -> {
                layoutForm.isVisible = false
                calendarLayout.isVisible = false
                soldOutLayout.isVisible = false
                loaderLayout.isVisible = false
            }
        }

        // The calendar gets every model update, even while it is hidden.
        calendarLayout.setModel(model)

        // This runs before setOrdersModel because it decides which of the two hints is visible,
        // and animateHint skips a view that is not visible.
        setClicksDetailHint(model.ordersModel)
        setOrdersModel(model.ordersModel)
        setSwipeModel(model.swipeModel)
        // The editor's first text is the loaded form's ad text, not the empty one of the form still loading.
        if (model.currentMode == BuyFormModel.Mode.INIT) editor?.clearInitContent()
        setDiscountModel(model.discountModel)
        setValidationError(model.validationError)

        cbEarlyStart.isChecked = model.isEarlyStart
        btnCheckout.isVisible = model.checkoutVisible
        // checkoutProgress both disables the button and shows its loader.
        btnCheckout.isEnabled = !model.checkoutProgress
        btnCheckout.isLoading = model.checkoutProgress

        tvRestriction.setTextIfChanged(model.restrictionText)
        tvRestriction.isVisible = model.hasRestriction

        setSpecialOffer(model.specialOffer)

        // A null or empty warning hides the banner.
        notVerifiedWarning.isVisible = !model.warning.isNullOrEmpty()
        tvNotVerifiedWarning.text = model.warning

        // An open discount field hides the balance button, overriding the state set by
        // setOrdersModel, and tells the host. The closed state is reported only while the swipe
        // popup is not open.
        if (model.discountModel.enterFieldVisible) {
            btnUseBalance.isVisible = false
            buyFormListener?.setDiscountEnterVisible(true)
        } else if (!swipePopup.isVisible) {
            buyFormListener?.setDiscountEnterVisible(false)
        }
    }

    /**
     * Null hides both texts. Otherwise exactly one shows: the offer when error is null, the error
     * when it is not. For example, clicks 1000 and price 0.05 give "Special offer! 1000 clicks at
     * only $0.05 per click!".
     */
    private fun setSpecialOffer(specialOffer: SoloInitData.SpecialOffer?) {
        if (specialOffer == null) {
            tvSpecialOffer.hide()
            tvSpecialOfferError.hide()
            return
        }

        tvSpecialOffer.isVisible = specialOffer.error == null
        tvSpecialOffer.setTextIfChanged("Special offer! ${specialOffer.clicks} clicks at only $${specialOffer.price} per click!")

        tvSpecialOfferError.isVisible = specialOffer.error != null
        tvSpecialOfferError.setTextIfChanged(specialOffer.error)
    }

    private fun setOrdersModel(model: OrdersModel) {
        // A price of 0.10 with no discount shows "$0.10". With a discount, its text follows in
        // parentheses in the given font color.
        if (model.priceClickTotalDiscount.isNullOrEmpty()) {
            tvClickPrice.setTextIfChanged("$${model.priceClickTotal}")
        } else {
            tvClickPrice.setTextIfChanged(
                HtmlCompat.fromHtml("$${model.priceClickTotal} <font color=\"#36921e\">(${model.priceClickTotalDiscount!!})</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            )
        }

        // One order uses a 150 dp clicks field and more orders use 200 dp, leaving room for the
        // "(N orders)" suffix. The layout params change only when the width differs, which avoids
        // needless relayouts.
        if (model.orderCount == 1) {
            if (tvClicks.layoutParams.width != Dimension.dpToPx(150)) {
                tvClicks.updateLayoutParams { width = Dimension.dpToPx(150) }
            }
        } else {
            if (tvClicks.layoutParams.width != Dimension.dpToPx(200)) {
                tvClicks.updateLayoutParams { width = Dimension.dpToPx(200) }
            }
        }
        // For example, 3000 clicks in 2 orders reads "3000 clicks (2 orders)", 500 in one order
        // reads "500 clicks", and zero or fewer clicks leave the field empty.
        tvClicks.setTextIfChanged(
            if (model.ordersClicks > 0) {
                if (model.orderCount > 1) "${model.ordersClicks} clicks (${model.orderCount} orders)"
                else "${model.ordersClicks} clicks"
            } else ""
        )

        sliderView.setData(model.sliderMaxClicks, model.sliderMinClicks, model.sliderUserMinClicks, model.sliderUserMaxClicks, model.sliderStepClicks, model.sliderValue, model.increasedRange)
        // When increasedRange is on, the button uses the first tint pair and a left arrow icon;
        // when it is off, it uses the second pair and an add icon.
        btnIncreaseClicks.backgroundTintList = ColorStateList.valueOf(if (model.increasedRange) Color.parseColor("#0096ee") else Color.parseColor("#e2e2e2"))
        btnIncreaseClicks.imageTintList = ColorStateList.valueOf(if (model.increasedRange) Color.WHITE else Color.BLACK)
        btnIncreaseClicks.setImageResource(if (model.increasedRange) com.ixnotor.core.R.drawable.ic_baseline_keyboard_arrow_left_24 else com.ixnotor.core.R.drawable.ic_baseline_add_24)

        // model.price is a BigDecimal whose toString keeps its scale, so 12.50 shows "Total:
        // $12.50".
        tvTotalSum.setTextIfChanged("Total: $${model.price}")

        tvTotalSumDetail.text = model.priceDetail?.orderPrice
        tvTotalSumDetail.isVisible = !model.priceDetail?.orderPrice.isNullOrEmpty()

        tvTotalSumBalance.text = model.priceDetail?.balance ?: ""
        // A negative balance uses UdColors.black and the google_sans font; any other balance uses
        // UdColors.green and google_sans_b.
        tvTotalSumBalance.setTextColor(if (model.priceDetail?.isNegativeBalance == true) UdColors.black else UdColors.green)
        tvTotalSumBalance.typeface = ResourcesCompat.getFont(context, if (model.priceDetail?.isNegativeBalance == true) com.ixnotor.core.R.font.google_sans else com.ixnotor.core.R.font.google_sans_b)
        tvTotalSumBalance.isVisible = !model.priceDetail?.balance.isNullOrEmpty()

        // justShown is read before the update, so the discount line blinks only when it goes from
        // gone to visible, not on every update while it stays shown.
        val justShown = tvTotalSumDiscount.isGone
        tvTotalSumDiscount.text = model.priceDetail?.discount
        tvTotalSumDiscount.isVisible = !model.priceDetail?.discount.isNullOrEmpty()
        if (justShown) {
            if (tvTotalSumDiscount.isVisible) {
                animateHint(tvTotalSumDiscount)
            }
        }

        tvTotalSumOrderDiscount.text = model.priceDetail?.orderDiscount
        tvTotalSumOrderDiscount.isVisible = !model.priceDetail?.orderDiscount.isNullOrEmpty()

        val prevLimitHint = tvLimitHint.text
        // The limit hint blinks whenever its characters change; contentEquals ignores spans and
        // compares text only.
        if (!model.limitHint.contentEquals(prevLimitHint)) {
            tvLimitHint.setTextIfChanged(model.limitHint)
            animateHint(tvLimitHint)
        }

        btnUseBalance.isVisible = model.useBalanceEnabled

        clickFilterAdapter.setItems(model.clickFilters)

        // The comparison uses compareTo and ignores scale, so 0.00 counts as zero and gives
        // "Finish order"; only a positive total says "Checkout".
        btnCheckout.setTextIfChanged(if (model.price > BigDecimal.ZERO) "Checkout" else "Finish order")

        val prevDates = tvDates.text
        // Changed date text triggers a 300 ms flash. tvDates.animate() sets no property, so its 0
        // to 1 fraction only serves as a clock. prevColor makes setTint and setTextColor run only
        // when the color actually switches, and the end action restores the normal color.
        if (!model.orderDateRange.contentEquals(prevDates)) {
            tvDates.setTextIfChanged(model.orderDateRange)
            // A single date gets the calendar icon, a date range gets none
            val datesDrawableId = if (model.orderDateRange.contains(" - ")) 0 else com.ixnotor.core.R.drawable.ud_calendar
            // mutate() gives this drawable its own state, so tinting it does not affect other
            // users of the same resource.
            val datesDrawable = if (datesDrawableId != 0) ContextCompat.getDrawable(context, datesDrawableId)?.mutate() else null
            tvDates.setCompoundDrawablesWithIntrinsicBounds(datesDrawable, null, null, null)
            val okTextColor = Color.parseColor("#646464")
            val warningTextColor = UdColors.red
            var prevColor = okTextColor
            tvDates.animate()
                .setUpdateListener {
                    // The first half uses UdColors.red at full strength; the second uses the same
                    // color with alpha 51 of 255, which is 20%.
                    val color = if ((it.animatedValue as Float) < 0.5f) warningTextColor else ColorUtils.setAlphaComponent(warningTextColor, 51)
                    if (prevColor != color) {
                        prevColor = color
                        datesDrawable?.setTint(color)
                        tvDates.setTextColor(color)
                    }
                }
                .setDuration(300)
                .withEndAction {
                    datesDrawable?.setTint(okTextColor)
                    tvDates.setTextColor(okTextColor)
                }
                .start()
        }
    }

    private fun setClicksDetailHint(model: OrdersModel) {
        // With more than one order, the detail hint replaces the limit hint. The limit hint
        // becomes INVISIBLE, not GONE, so it keeps its space.
        val visible = model.orderCount > 1

        tvLimitHint.isInvisible = visible
        tvClicksDetailHint.isVisible = visible

        // Icon names in the hint HTML resolve through this handler: "ud_info" maps to a 12 dp
        // ud_info_2 drawable tinted UdColors.gray, and any other name gets null.
        val iconTagHandler = UdIconTagHandler { name ->
            when(name) {
                "ud_info" -> context.getTintedDrawable(com.ixnotor.core.R.drawable.ud_info_2, UdColors.gray, Dimension.dpToPx(12))
                else -> null
            }
        }
        iconTagHandler.setIconVerticalOffset(Dimension.dpToPx(2))

        // A null hint renders as empty text.
        tvClicksDetailHint.text = HtmlCompat.fromHtml(model.clicksDetailHint ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY, null, iconTagHandler)
    }

    private fun cancelHintAnimation(tv: TextView) {
        (tv.tag as? ValueAnimator)?.cancel()
        tv.alpha = 1f
        tv.tag = null
    }

    // Blinks the hint once; the running animator is kept in the view's tag so it can be cancelled
    private fun animateHint(tv: TextView) {
        // Cancelling first keeps at most one animator per view.
        cancelHintAnimation(tv)
        if (tv.text.isNullOrEmpty() || !tv.isVisible) {
            return
        }

        // With repeatCount 1 the animator runs twice, 600 ms in total. Alpha is 1 for the first
        // half of each run and 0.2 for the second, so the view dims twice before doOnEnd restores
        // full alpha.
        tv.tag = ValueAnimator().apply {
            setFloatValues(0f, 1f)
            addUpdateListener {
                tv.alpha = if ((it.animatedValue as Float) < 0.5f) 1f else .2f
            }
            doOnEnd { tv.alpha = 1f }
            duration = 300
            repeatCount = 1
            start()
        }
    }

    private fun setSwipeModel(model: SwipeModel) {
        // LINK hides the editor and uses the input field for a link. SWIPE shows the editor and
        // uses the field as a subject. Any other ad type leaves these views as they were.
        when(model.adType) {
            Swipe.AdType.LINK -> {
                tvPopupTitle.setTextIfChanged("Your saved links")
                editor?.isVisible = false
                btnToggleAdType.setTextIfChanged("Only link")
                etAdInput.hint = "Your site link, like mysite.example"
            }
            Swipe.AdType.SWIPE -> {
                tvPopupTitle.setTextIfChanged("Your saved ad texts")
                editor?.isVisible = true
                btnToggleAdType.setTextIfChanged("Ad text")
                etAdInput.hint = "Subject"
            }
            else -> {}
        }

        swipeAdapter.setItems(rvPopup, model.swipes)
        // If the new list holds no Swipe, an open popup is closed, matching the rule that keeps
        // showSwipePopup from opening.
        if (swipePopup.isVisible && model.swipes.none { it is Swipe }) {
            hideSwipePopup()
        }

        // The subject and the editor's initial text are pushed on every change. The save checkbox
        // and the dropdown button follow model flags.
        etAdInput.setEditorText(model.swipeSubject)
        editor?.setInitContent(model.swipeText)
        cbSaveAdText.isVisible = model.saveAdTextVisible
        cbSaveAdText.isChecked = model.saveAdText
        btnDropAdInput.isVisible = model.swipeDropdownVisible
    }

    private fun setDiscountModel(model: DiscountModel) {
        // While applyProgress is true, the field is disabled and the apply button shows its
        // loader. The button's background drawable and isEnabled both follow applyEnabled.
        btnApplyDiscount.setBackgroundResource(if (model.applyEnabled) com.ixnotor.core.R.drawable.red_rect_r3 else com.ixnotor.core.R.drawable.red_rect_r3_disabled)
        btnApplyDiscount.isEnabled = model.applyEnabled
        btnApplyDiscount.isVisible = model.enterFieldVisible
        btnApplyDiscount.isLoading = model.applyProgress

        etDiscount.isEnabled = !model.applyProgress
        etDiscount.setTextIfChanged(model.enteredCode)
        // The keyboard closes if the field still has focus while the model shows the button or
        // hides the field.
        if (etDiscount.hasFocus() && (model.buttonVisible || !model.enterFieldVisible)) {
            etDiscount.hideKeyboard()
        }

        btnDiscount.isVisible = model.buttonVisible
        etDiscount.isVisible = model.enterFieldVisible
        // The saved-discounts list and the error share one spot: the list shows only while the
        // field is open and no error is visible.
        rvDiscounts.isVisible = model.enterFieldVisible && !tvDiscountError.isVisible
        // The editor is disabled while the code field is open.
        editor?.isEnabled = !model.enterFieldVisible
        discountAdapter.setItems(model.discounts)

        // Closing the field also clears any error and its pending timer.
        if (!model.enterFieldVisible) {
            dismissDiscountError()
        }
    }

    private fun setValidationError(error: BuyFormModel.ValidationError?) {
        // The error sits 8 dp below a visible editor and 16 dp below otherwise; layoutParams is
        // reassigned only when the margin changes.
        val topMargin = if (editor?.isVisible == true) Dimension.dpToPx(8) else Dimension.dpToPx(16)
        val lp = (tvError.layoutParams as ViewGroup.MarginLayoutParams)
        if (lp.topMargin != topMargin) {
            lp.topMargin = topMargin
            tvError.layoutParams = lp
        }

        if (error != null) {
            when(error.code) {
                BuyFormModel.ValidationError.Code.BROKEN_LINK -> {
                    // The fixed broken-link message gets four spans, each set only when its phrase
                    // is found. They are: an icon in place of the placeholder, a link that opens
                    // the model's actualLink in a browser, bold text, and a link that asks the
                    // model to skip link validation.
                    val validationText = SpannableStringBuilder("Our bot was not able to open your link. This could be because it is broken or something blocks our bot. Please open it yourself [icon] and if it opens fine, click here to confirm it works")

                    val iconIndex = validationText.indexOf("[icon]")
                    if (iconIndex in 0..<validationText.length) {
                        // The six-character placeholder becomes one space. The later phrases are
                        // searched after this replacement, and the icon span covers only that
                        // space, from iconIndex to iconIndex + 1.
                        validationText.replace(iconIndex, iconIndex + "[icon]".length, " ")
                        context.getTintedDrawable(com.ixnotor.core.R.drawable.ud_link_ext_12, UdColors.blue)?.let {
                            // runCatching keeps a failed setSpan from stopping the message from
                            // showing; the text then appears without that span.
                            runCatching {
                                validationText.setSpan(BaselineImageSpan(it).withVerticalOffset(Dimension.dpToPx(1)), iconIndex, iconIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                        }
                    }

                    val openIndex = validationText.indexOf("open it yourself")
                    if (openIndex in 0..<validationText.length) {
                        val clickable = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // The link is read when tapped, not when the text is built, so it
                                // follows the latest model.
                                viewModel?.swipeModel?.actualLink?.let {
                                    BrowsableUtil.openUrlDirectlyInBrowser(context, it)
                                }
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = UdColors.blue
                                ds.isUnderlineText = true
                            }
                        }
                        runCatching {
                            validationText.setSpan(clickable, openIndex, openIndex + "open it yourself".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }

                    val fineIndex = validationText.indexOf("if it opens fine")
                    if (fineIndex in 0..<validationText.length) {
                        runCatching {
                            validationText.setSpan(StyleSpan(Typeface.BOLD), fineIndex, fineIndex + "if it opens fine".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }

                    val confirmIndex = validationText.indexOf("click here to confirm it works")
                    if (confirmIndex in 0..<validationText.length) {
                        val clickable = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                viewModel?.skipLinkValidation()
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = UdColors.blue
                                ds.isUnderlineText = true
                            }
                        }
                        runCatching {
                            validationText.setSpan(clickable, confirmIndex, confirmIndex + "click here to confirm it works".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }

                    tvError.show()
                    tvError.setTextIfChanged(validationText)
                }
                BuyFormModel.ValidationError.Code.EXTRA_LINKS -> {
                    // The model's message gets a second line that is a link. Tapping it removes
                    // extra links from the editor and asks the model to dismiss the error.
                    val extraLinksText = SpannableStringBuilder(error.message)
                    extraLinksText.append("\n")
                    extraLinksText.append("Click here to clean all extra links")
                    val cleanIndex = extraLinksText.indexOf("Click here to clean all extra links")
                    if (cleanIndex in 0..<extraLinksText.length) {
                        val clickable = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                editor?.removeExtraLinks()
                                viewModel?.dismissValidationError()
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = UdColors.blue
                                ds.isUnderlineText = true
                            }
                        }
                        runCatching {
                            extraLinksText.setSpan(clickable, cleanIndex, cleanIndex + "Click here to clean all extra links".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    tvError.show()
                    tvError.setTextIfChanged(extraLinksText)
                }
                else -> {
                    // Any other code shows the model's message as plain text.
                    tvError.show()
                    tvError.setTextIfChanged(error.message)
                }
            }
        } else {
            tvError.hide()
        }
    }

    /**
     * Implemented by the host to learn when the discount field or the swipe popup changes
     * visibility. The calls come from onModelChanged and the popup methods.
     */
    interface BuyFormListener {
        fun setDiscountEnterVisible(visible: Boolean)
        fun setSwipePopupVisible(visible: Boolean)
    }

    /**
     * Ignored, and any error cleared, while the field is hidden. A non-empty error replaces the
     * discount list and starts a 3000 ms auto-dismiss unless one is already pending, so repeated
     * errors do not extend the timer; a null or empty error clears it.
     */
    override fun showDiscountError(model: BuyFormModel, error: String?) {
        if (!etDiscount.isVisible) {
            dismissDiscountError()
            return
        }

        tvDiscountError.isVisible = !error.isNullOrEmpty()
        rvDiscounts.isVisible = error.isNullOrEmpty()

        if (tvDiscountError.isVisible) {
            tvDiscountError.setTextIfChanged(error)
            if (!handler.hasMessages(DISMISS_DISCOUNT_ERROR)) {
                handler.sendMessageDelayed(Message.obtain(handler, DISMISS_DISCOUNT_ERROR), 3000)
            }
        } else {
            dismissDiscountError()
        }
    }

    /**
     * Passes the hash and checkout data to PaymentCheckoutActivity.launch.
     */
    override fun proceedToPayment(model: BuyFormModel, hash: String?, data: PaymentCheckout) {
        PaymentCheckoutActivity.launch(context, hash, data)
    }

    override fun setRefreshed(model: BuyFormModel) {
        // A refresh closes the swipe popup if it is open.
        hideSwipePopup()
    }

    override fun setEditorText(text: String) {
        // Replaces the editor content when the model asks; without an editor, this does nothing.
        editor?.setContent(text)
    }

    private fun dismissDiscountError() {
        // Clears and hides the error, brings back the discount list only while the field is open,
        // and cancels a pending auto-dismiss. Calling it again changes nothing.
        tvDiscountError.setTextIfChanged(null)
        tvDiscountError.hide()
        if (etDiscount.isVisible) {
            rvDiscounts.show()
        }
        handler.removeMessages(DISMISS_DISCOUNT_ERROR)
    }

    // Closes the swipe popup or the discount field on a tap outside them; returns true if the tap was consumed
    fun handleTap(event: MotionEvent): Boolean {
        // The popup takes priority: while it is open, the discount field is not checked. Taps on
        // the subject field, its clear button or the popup itself keep it open.
        if (swipePopup.isVisible) {
            if (!eventIsOnView(event, etAdInput) && !eventIsOnView(event, btnClearAdInput) && !eventIsOnView(event, swipePopup)) {
                hideSwipePopup()
                return true
            }
        } else if (etDiscount.isVisible) {
            // A tap outside the field, the apply button, the list and the error asks the model to
            // close the field. The view changes when the model reports back.
            if (!eventIsOnView(event, etDiscount) && !eventIsOnView(event, btnApplyDiscount) && !eventIsOnView(event, rvDiscounts) && !eventIsOnView(event, tvDiscountError)) {
                viewModel?.hideDiscountEnterField()
                return true
            }
        }

        return false
    }

    /**
     * Uses the same priority as handleTap: the popup closes first, then the discount field. It
     * returns false when neither is open, so the host can handle back itself.
     */
    fun handleBackPress(): Boolean {
        return if (swipePopup.isVisible) {
            hideSwipePopup()
            true
        } else if (etDiscount.isVisible) {
            viewModel?.hideDiscountEnterField()
            true
        } else {
            false
        }
    }

    /**
     * Handler what codes; they only need to differ from each other within this handler.
     */
    companion object {
        const val DISMISS_DISCOUNT_ERROR = 241
        const val ANIMATE_HINT = 242
    }
}
