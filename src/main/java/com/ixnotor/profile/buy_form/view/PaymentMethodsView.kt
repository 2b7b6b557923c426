/*
 * Shows the payment method choice for a purchase. onFinishInflate binds the back, card and PayPal
 * controls and routes their clicks to the stored BuyFormModel. setModel then draws its
 * paymentModel: whether buttons are enabled, which methods and restriction text show, and whether
 * a loader replaces a method's icon. Two private View extensions map a boolean onto a visibility
 * value.
 */
package com.ixnotor.profile.buy_form.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixnotor.profile.R
import com.ixnotor.profile.buy_form.model.BuyFormModel

class PaymentMethodsView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

	private var viewModel: BuyFormModel? = null

	private lateinit var btnBack: View
	private lateinit var layoutPayWithCard: View
	private lateinit var btnPayWithCard: View
	private lateinit var loaderPayWithCard: View
	private lateinit var layoutPayWithPayPal: View
	private lateinit var btnPayWithPaypal: View
	private lateinit var loaderPayWithPaypal: View
	private lateinit var pmDivider: View
	private lateinit var tvRestriction: TextView
	private lateinit var ivBtnPaypal: View
	private lateinit var ivBtnCard: View

	override fun onFinishInflate() {
		super.onFinishInflate()

		btnBack = findViewById(R.id.btnBack)
		btnBack.setOnClickListener { viewModel?.closePaymentMethods() }

		layoutPayWithCard = findViewById(R.id.layoutPayWithCard)

		btnPayWithCard = findViewById(R.id.btnPayWithCard)
		btnPayWithCard.setOnClickListener { viewModel?.payWithCard() }

		loaderPayWithCard = findViewById(R.id.loaderPayWithCard)

		layoutPayWithPayPal = findViewById(R.id.layoutPayWithPayPal)

		btnPayWithPaypal = findViewById(R.id.btnPayWithPaypal)
		btnPayWithPaypal.setOnClickListener { viewModel?.payWithPaypal() }

		loaderPayWithPaypal = findViewById(R.id.loaderPayWithPaypal)

		pmDivider = findViewById(R.id.pmDivider)
		tvRestriction = findViewById(R.id.tvPaymentRestriction)
		ivBtnPaypal = findViewById(R.id.ivBtnPaypal)
		ivBtnCard = findViewById(R.id.ivBtnCard)
	}

	/**
	 * The model is stored before the null checks, so click handlers use the newest one. When it or
	 * its paymentModel is null, the views keep what they last showed.
	 */
	fun setModel(viewModel: BuyFormModel?) {
		this.viewModel = viewModel

		viewModel ?: return
		val pm = viewModel.paymentModel ?: return

		btnBack.isEnabled = pm.buttonsEnabled
		btnPayWithCard.isEnabled = pm.buttonsEnabled
		btnPayWithPaypal.isEnabled = pm.buttonsEnabled

		layoutPayWithCard.setVisible(pm.cardButtonVisible)
		layoutPayWithPayPal.setVisible(pm.paypalButtonVisible)
		// The divider only shows when both methods are visible, so a single method has no stray
		// separator.
		pmDivider.setVisible(pm.cardButtonVisible && pm.paypalButtonVisible)

		tvRestriction.setVisible(pm.accountLimited)
		tvRestriction.text = pm.restrictionText

		// INVISIBLE keeps the icon's space, so the button keeps its size while the loader shows.
		ivBtnCard.setInvisible(pm.cardProgress)
		loaderPayWithCard.setVisible(pm.cardProgress)

		ivBtnPaypal.setInvisible(pm.paypalProgress)
		loaderPayWithPaypal.setVisible(pm.paypalProgress)
	}

	/**
	 * Hides the view but keeps its layout space, and returns the receiver for chaining.
	 */
	private fun <T> T.setInvisible(invisible: Boolean): T where T : View {
		visibility = if (invisible) View.INVISIBLE else View.VISIBLE
		return this
	}

	/**
	 * GONE removes the view from layout entirely, so neighbours close the gap.
	 */
	private fun <T> T.setVisible(visible: Boolean): T where T : View {
		visibility = if (visible) View.VISIBLE else View.GONE
		return this
	}
}
