/*
 * Shows the solo-payment success screen, where the toolbar navigation icon, the my-solos button
 * and the back action all lead to one method. That method sends the solos route to the injected
 * link navigator.
 */
package com.ixnotor.profile.solo_payment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixnotor.core.LinkNavigator
import com.ixnotor.profile.databinding.ProfileActivitySoloPaymentSuccessBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ActivitySoloPaymentSuccess : AppCompatActivity() {
    private lateinit var binding: ProfileActivitySoloPaymentSuccessBinding
    /**
     * Koin creates the navigator lazily on first use and passes this activity in as a parameter.
     */
    private val linkNavigator: LinkNavigator by inject { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileActivitySoloPaymentSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.btnMySolos.setOnClickListener {
            showOrders()
        }
    }

    /**
     * This does not call super, so back does not close the screen by itself; it opens the solos
     * route instead.
     */
    override fun onBackPressed() {
        showOrders()
    }

    private fun showOrders() {
        linkNavigator.navigate("/solos?clearTask=true")
    }
}
