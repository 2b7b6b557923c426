/*
 * Renders a PaymentComponent's state and sends the pay-button taps back to it. The view is set as
 * the component's observer when a non-null component is assigned and again on window attach, and
 * that link is cleared on detach. Each onModelChanged call recomputes every text and visibility
 * from the model, then configures one provider row per PaymentType through setupProviderView.
 * Child views are bound in onFinishInflate, so inflation must finish before any model callback
 * arrives. Checkout and navigation requests become an activity launch or a BaseNavigator call on
 * the hosting context.
 */
package com.ixnotor.payment.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.ixnotor.core.BaseNavigator
import com.ixnotor.core.ui.UdButton
import com.ixnotor.core.util.Dimension
import com.ixnotor.data.payments.PaymentType
import com.ixnotor.data.payments.data_source.model.PaymentCheckout
import com.ixnotor.payment.PaymentCheckoutActivity
import com.ixnotor.payment.R

class PaymentComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), PaymentComponent.Observer {

    var component: PaymentComponent? = null
        set(value) {
            field = value
            // Assigning null only clears the field and leaves the previous component's observer as
            // it was; only a non-null component is linked here.
            value?.observer = this
        }

    private lateinit var price: TextView
    private lateinit var priceDetail: TextView
    private lateinit var infoText: TextView
    private lateinit var errorMessage: TextView
    private lateinit var btnPayWithCard: UdButton
    private lateinit var btnPayWithPaypal: UdButton
    private lateinit var btnBalance: UdButton
    private lateinit var restriction: TextView
    private lateinit var initLoaderLayout: View
    private lateinit var content: View
    /**
     * Unlike the other views this one is nullable, so the text update in onModelChanged uses a
     * safe call and does nothing when the layout lacks R.id.description.
     */
    private var description: TextView? = null
    private lateinit var divider: View
    private lateinit var buttons: LinearLayout

    private lateinit var containerPayWithPaypal: View
    private lateinit var containerPayWithCard: View
    private lateinit var containerPayWithBalance: View
    private lateinit var paypalLogo: View
    private lateinit var cardLogo: View
    private lateinit var balanceLogo: View

    /**
     * Every lateinit view is assigned here, and onModelChanged reads them. A model callback before
     * inflation finishes would throw UninitializedPropertyAccessException.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        description = findViewById(R.id.description)
        errorMessage = findViewById(R.id.errorMessage)
        btnPayWithCard = findViewById(R.id.btnPayWithCard)
        btnPayWithPaypal = findViewById(R.id.btnPayWithPaypal)
        btnBalance = findViewById(R.id.btnBalance)
        content = findViewById(R.id.content)
        initLoaderLayout = findViewById(R.id.initLoaderLayout)
        divider = findViewById(R.id.divider)
        restriction = findViewById(R.id.restriction)
        price = findViewById(R.id.price)
        priceDetail = findViewById(R.id.priceDetail)
        buttons = findViewById(R.id.buttons)
        infoText = findViewById(R.id.infoText)

        containerPayWithPaypal = findViewById(R.id.containerPayWithPaypal)
        containerPayWithCard = findViewById(R.id.containerPayWithCard)
        containerPayWithBalance = findViewById(R.id.containerPayWithBalance)
        paypalLogo = findViewById(R.id.paypalLogo)
        cardLogo = findViewById(R.id.cardLogo)
        balanceLogo = findViewById(R.id.balanceLogo)

        btnPayWithCard.setOnClickListener {
            component?.payWithCard()
        }

        btnPayWithPaypal.setOnClickListener {
            component?.payWithPaypal()
        }

        btnBalance.setOnClickListener {
            component?.payWithBalance()
        }
    }

    fun setContentBackgroundColor(color: Int) {
        content.setBackgroundColor(color)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores the link that onDetachedFromWindow cleared, so a view that is detached and then
        // re-attached keeps receiving model changes.
        component?.observer = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        component?.observer = null
    }

    override fun showPaymentCheckout(hash: String, checkout: PaymentCheckout) {
        PaymentCheckoutActivity.launch(context, hash, checkout)
    }

    override fun navigate(url: String?) {
        // Acts only when the url is non-empty and the context implements BaseNavigator, and
        // otherwise does nothing. The !! cannot throw because takeIf has already ruled out null.
        context.takeIf { !url.isNullOrEmpty() }
            ?.let { it as? BaseNavigator }
            ?.navigate(url!!)
    }

    override fun onModelChanged(model: PaymentComponent) {
        initLoaderLayout.visibility = if (model.isInitLoading) View.VISIBLE else View.GONE
        // Content is hidden if any one of restriction, init loading or init error holds. For
        // example, a non-null restriction with loading finished hides the content, and the
        // restriction text is shown instead.
        content.visibility = if (model.restriction != null || model.isInitLoading || !model.initErrorMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
        description?.text = model.description
        errorMessage.visibility = if (model.initErrorMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
        errorMessage.text = model.initErrorMessage
        divider.visibility = if (model.dividerVisible) View.VISIBLE else View.GONE
        // The restriction stays hidden while init loading runs, even when one is set. The fallback
        // text is applied only when restriction is null, and in that case this view is hidden.
        restriction.visibility = if (model.restriction == null || model.isInitLoading) View.GONE else View.VISIBLE
        restriction.text = model.restriction?.text ?: "Payment processor error. Please contact support"
        price.text = "Total: $${model.topupAmount}"
        priceDetail.text = model.priceDetail
        priceDetail.visibility = if (model.priceDetail.isEmpty()) View.GONE else View.VISIBLE
        // A false priceVisible overrides the visibility just computed for priceDetail, and it
        // hides the price too.
        if (!model.priceVisible) {
            price.visibility = View.GONE
            priceDetail.visibility = View.GONE
        }
        if (!model.paymentButtonsVertical) {
            // Horizontal mode pins the button row to the parent's start edge, but only when
            // content is a ConstraintLayout. The current constraints are cloned first, so all
            // other constraints are kept.
            buttons.orientation = LinearLayout.HORIZONTAL
            (content as? ConstraintLayout)?.let { layout ->
                ConstraintSet().apply {
                    clone(layout)
                    connect(buttons.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    applyTo(layout)
                }
            }
            // Visibility is read before setupProviderView runs below, so it reflects the
            // containers as the previous model left them.
            val visibleChildren = (0 until buttons.childCount)
                .mapNotNull { buttons.getChildAt(it) }
                .filter { it.visibility == View.VISIBLE }
            // Every visible child except the last gets an 8dp end margin. With three visible
            // children, the first two get the margin and the third gets none.
            for (i in 0 until visibleChildren.size - 1) {
                val lp = visibleChildren[i].layoutParams as ViewGroup.MarginLayoutParams
                lp.marginEnd = Dimension.dpToPx(8)
                visibleChildren[i].layoutParams = lp
            }
        }
        PaymentType.values().forEach { setupProviderView(model, it) }
        infoText.text = model.infoText
        infoText.visibility = if (model.infoText.isNullOrEmpty()) View.GONE else View.VISIBLE
        infoText.gravity = model.infoTextGravity
    }

    private fun setupProviderView(
        model: PaymentComponent,
        type: PaymentType
    ) {
        // As an expression over the enum with no else branch, this when must cover each
        // PaymentType constant, so adding a constant stops compilation until a branch is added
        // here.
        val (containerView, button, logo) = when (type) {
            PaymentType.STRIPE -> Triple(
                containerPayWithCard,
                btnPayWithCard,
                cardLogo
            )
            PaymentType.PAYPAL -> Triple(
                containerPayWithPaypal,
                btnPayWithPaypal,
                paypalLogo
            )
            PaymentType.BALANCE -> Triple(
                containerPayWithBalance,
                btnBalance,
                balanceLogo
            )
        }

        val provider = model.getProvider(type)
        // A null provider hides the whole row, and its button and logo are then left in their last
        // state.
        containerView.visibility = if (provider == null) View.GONE else View.VISIBLE
        provider?.let {
            button.setLoading(it.isLoading)
            button.isEnabled = it.isEnabled
            // The logo is hidden while the button shows its loading state and reappears when
            // loading ends.
            logo.visibility = if (it.isLoading) View.GONE else View.VISIBLE
        }

    }
}
