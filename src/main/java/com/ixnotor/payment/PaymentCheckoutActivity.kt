/*
 * Runs the payment checkout flow in one activity. launchIntent stores a hash and the checkout
 * object, serialized to JSON by Gson, as intent extras. onCreate passes those extras on as
 * arguments to PaymentCheckoutFragment, and showResultFailure swaps in
 * PaymentCheckoutFailureFragment. Both fragments go into R.id.content through one
 * AppFragmentController, which onCreate must create before showResultFailure is called.
 */
package com.ixnotor.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.ixnotor.core.AppFragmentController
import com.ixnotor.core.UdErrorEventHandler
import com.ixnotor.data.payments.data_source.model.PaymentCheckout
import com.ixnotor.payment.databinding.PaymentCheckoutActivityBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class PaymentCheckoutActivity : AppCompatActivity(), PaymentNavigator {

    private lateinit var binding: PaymentCheckoutActivityBinding
    private lateinit var fragmentController: AppFragmentController

    /**
     * Built with this activity as its parameter and added as a lifecycle observer at the end of
     * onCreate.
     */
    private val errorEventHandler by inject<UdErrorEventHandler> { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PaymentCheckoutActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fragmentController =
            AppFragmentController(supportFragmentManager, R.id.content)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Only on first creation: after recreation the fragment manager restores the fragment it
        // already holds, so the first screen is not set again on top of it.
        if (savedInstanceState == null) fragmentController.setFragment(
            PaymentCheckoutFragment(),
            bundleOf(
                "hash" to intent.getStringExtra("hash"),
                "paymentCheckout" to intent.getStringExtra("paymentCheckout"),
            )
        )

        lifecycle.addObserver(errorEventHandler)
    }

    override fun showResultFailure(repeatUrl: String?, header: String?, text: String?) {
        // These keys match the ARG_ constants of the failure fragment; a null value is stored as
        // null, and the fragment then uses its own fallback.
        fragmentController.setFragment(
            PaymentCheckoutFailureFragment(),
            bundleOf(
                "repeat_url" to repeatUrl,
                "err_header" to header,
                "err_text" to text
            )
        )
    }

    companion object {

        fun launch(context: Context?, hash: String?, paymentCheckout: PaymentCheckout) {
            // launchIntent returns null only when context is null, so context!! cannot throw once
            // run is reached.
            launchIntent(context, hash, paymentCheckout)?.run { context!!.startActivity(this) }
        }

        fun launchIntent(
            context: Context?,
            hash: String?,
            paymentCheckout: PaymentCheckout
        ): Intent? = context?.let {
            // The checkout travels as a JSON string, and onCreate passes it on unparsed under the
            // same "paymentCheckout" key.
            Intent(
                it,
                PaymentCheckoutActivity::class.java
            )
                .putExtra("hash", hash)
                .putExtra("paymentCheckout", Gson().toJson(paymentCheckout))
        }

    }

}
