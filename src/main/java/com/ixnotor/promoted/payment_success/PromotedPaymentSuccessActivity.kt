/*
 * Shows the outcome of completing a promoted payment. The activity only observes the view model's
 * LiveData: the success flag switches between the success and error layouts, and the expiry date
 * fills the confirmation text. Both the system back action and the toolbar navigation icon go
 * through one callback that opens "/promoted?clearTask=true" through the navigator.
 */
package com.ixnotor.promoted.payment_success

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.ixnotor.core.LinkNavigator
import com.ixnotor.promoted.databinding.PromotedPaymentSuccessActivityBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PromotedPaymentSuccessActivity : AppCompatActivity() {

    /**
     * The activity itself is passed as the injection parameter when the navigator is created.
     */
    private val linkNavigator by inject<LinkNavigator> { parametersOf(this) }
    private val viewModel by viewModel<PromotedPaymentSuccessViewModel>()
    /**
     * Enabled from creation, so once it is registered it replaces the default back behaviour.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            linkNavigator.navigate("/promoted?clearTask=true")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = PromotedPaymentSuccessActivityBinding.inflate(layoutInflater)
        // This calls the callback directly so that the toolbar icon and the back action navigate
        // the same way.
        binding.toolbar.setNavigationOnClickListener { onBackPressedCallback.handleOnBackPressed() }
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        viewModel.expireDate.observe(this) { expireDate ->
            binding.expireDate.text = "It will be active until $expireDate"
        }
        // Until the first value arrives, this code leaves both layouts at their inflated
        // visibility.
        viewModel.success.observe(this) { success ->
            binding.successLayout.visibility = if (success) View.VISIBLE else View.GONE
            binding.errorLayout.visibility = if (success) View.GONE else View.VISIBLE
        }
    }

}
