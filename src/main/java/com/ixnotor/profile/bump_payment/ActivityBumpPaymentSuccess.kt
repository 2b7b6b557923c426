/*
 * Shows the outcome of a bump payment: it observes the view model's state to fill the title and
 * description, and observes its loaded solo deal to reveal and bind the post card. For an instant
 * bump, the description is built with spans that bold "#1" and turn "Solo Deals" into a tappable
 * link. The link and the seller view both navigate through LinkNavigator with clearTask=true. The
 * activity only renders and routes taps, while the view model does all payment and loading work.
 */
package com.ixnotor.profile.bump_payment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ixnotor.core.LinkNavigator
import com.ixnotor.profile.bump_payment.BumpPaymentSuccessViewModel.State
import com.ixnotor.profile.databinding.ProfileActivityBumpPaymentSuccessBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ActivityBumpPaymentSuccess : AppCompatActivity() {
    private val viewModel: BumpPaymentSuccessViewModel by viewModel()
    /**
     * The navigator is resolved with this activity as its parameter, so navigation starts from
     * this screen.
     */
    private val navigator: LinkNavigator by inject { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ProfileActivityBumpPaymentSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Without LinkMovementMethod, the ClickableSpan added below would draw as text but never
        // receive taps.
        binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
        // LiveData has no value until the view model finishes its work, so the title and
        // description stay as laid out until then.
        viewModel.state.observe(this) { state ->
            binding.tvTitle.text = when (state) {
                State.ERROR -> "Something went wrong"
                State.INSTANT_BUMP -> "Bumped successfully!"
                State.AUTO_BUMP -> "Success!"
                else -> null
            }
            binding.tvDescription.text = when (state) {
                State.ERROR -> "Autobump has not been bought. Please try again or contact support"
                State.INSTANT_BUMP ->
                    SpannableStringBuilder()
                        .append("Your solo deal is ")
                        .apply {
                            // The offset is taken before appending, so the bold span covers
                            // exactly "#1". For example, "Your solo deal is " is 18 characters
                            // long, so the span runs from 18 to 20.
                            val start = length
                            append("#1")
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        .append(" in ")
                        .apply {
                            // The offset is taken the same way for the link. After "Your solo deal
                            // is #1 in " (24 characters), the clickable span covers 24 to 34,
                            // which is "Solo Deals".
                            val start = length
                            append("Solo Deals")
                            val clickableSpan = object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    navigator.navigate("/solodeals?clearTask=true")
                                }
                            }
                            setSpan(
                                clickableSpan,
                                start,
                                length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        .append(" section.")

                State.AUTO_BUMP -> "You have successfully activated Solo Deal autobump"
                else -> null
            }
        }

        viewModel.soloDeal.observe(this) { soloDeal ->
            binding.itemPost.root.visibility = View.VISIBLE
            binding.itemPost.root.item = soloDeal
        }
        // This reads the current soloDeal value when tapped and does nothing if no post was loaded
        // or its data is null.
        binding.itemPost.seller.setOnClickListener {
            viewModel.soloDeal.value?.data?.let { data ->
                navigator.navigate("/solodeals/${data.id}?clearTask=true")
            }
        }
    }
}
