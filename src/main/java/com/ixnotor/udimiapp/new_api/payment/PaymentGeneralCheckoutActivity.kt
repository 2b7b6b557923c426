/*
 * Shows a payment screen for an order identified by the "hash" intent extra, inside the drawer and
 * bottom-navigation shell. onCreate inflates the layout, attaches the shell views and registers
 * the error event handler as a lifecycle observer. It then builds a PaymentComponent, assigns it
 * to the payment view and initialises it with the hash. Errors reported by the component go to
 * handlePaymentError, which shows them as a dialog or a snackbar.
 */
package com.ixnotor.udimiapp.new_api.payment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.UdErrorEventHandler
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.data.payments.PaymentsRepository
import com.ixnotor.payment.component.PaymentComponent
import com.ixnotor.payment.component.PaymentComponentDelegate
import com.ixnotor.udimiapp.databinding.ActivityGeneralCheckoutBinding
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class PaymentGeneralCheckoutActivity :
    ActivityDrawerNavigation() {
    private val repository: PaymentsRepository by inject()
    /**
     * parametersOf(this) hands this activity to the handler's factory.
     */
    private val errorEventHandler: UdErrorEventHandler by inject { parametersOf(this) }
    private lateinit var binding: ActivityGeneralCheckoutBinding

    override fun updateData() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGeneralCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener {
            finish()
        }
        bindViewsToParent(binding.drawerLayout, binding.mainContainer, binding.bottomNavigationBar)
        lifecycle.addObserver(errorEventHandler)
        // A missing or empty hash closes the screen, and the return stops onCreate before any
        // component is built.
        val hash = intent.getStringExtra("hash")
        if (hash.isNullOrEmpty()) {
            finish()
            return
        }
        val component = PaymentComponent(
            lifecycleScope,
            repository, "", false,
            object : PaymentComponentDelegate {
                // The delegate lets payment go ahead with no prior step and returns null as its
                // request; only errors get real handling here.
                override suspend fun actionBeforePayment() = true
                override suspend fun paymentRequest(): String? = null
                override fun onError(err: Throwable) {
                    handlePaymentError(err)
                }
            }
        )
        // The component is assigned to the view before init(hash) is called.
        binding.paymentComponent.root.component = component
        component.init(hash)
    }

    /**
     * A null or empty message shows nothing. A validation error opens an alert dialog, and any
     * other error shows a short snackbar on the root view.
     */
    private fun handlePaymentError(err: Throwable) {
        val errorHandler = ApiErrorHandler(err)
        val msg = errorHandler.message
        if (!msg.isNullOrEmpty()) {
            if (errorHandler.isValidationError) {
                showAlertDialog(
                    this@PaymentGeneralCheckoutActivity,
                    errorHandler.message
                )
            } else {
                Snackbar.make(binding.root, msg, BaseTransientBottomBar.LENGTH_SHORT).show()
            }
        }
    }

}
