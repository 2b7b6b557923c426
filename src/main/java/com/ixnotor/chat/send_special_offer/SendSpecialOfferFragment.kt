/*
 * Screen where the user picks a price, a click and an expiry option and sends them as a special
 * offer. onCreate passes the "uid" argument to the view model. onViewCreated wires the toolbar and
 * send button and observes the view model's LiveData: option lists rebuild the three spinner
 * adapters, and the partner name sets the title and reveals the content card. Pressing send reads
 * the three selected options and hands them to viewModel.sendOffer. Because the binding is cleared
 * in onDestroyView, every view access goes through safe calls.
 */
package com.ixnotor.chat.send_special_offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ixnotor.chat.ChatNavigator
import com.ixnotor.chat.databinding.ChatFragmentSendSpecialOfferBinding
import com.ixnotor.chat.model.ChatInfo
import com.ixnotor.core.BaseFragment
import com.ixnotor.core.util.show
import org.koin.androidx.viewmodel.ext.android.viewModel

class SendSpecialOfferFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, since the fragment can outlive its
     * view.
     */
    private var binding: ChatFragmentSendSpecialOfferBinding? = null
    private val viewModel: SendSpecialOfferViewModel by viewModel()

    /**
     * Null when the host activity does not implement ChatNavigator, in which case navigation calls
     * do nothing.
     */
    private val navigator: ChatNavigator?
        get() = activity as? ChatNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty string, not null.
        viewModel.uid = arguments?.getString("uid").orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChatFragmentSendSpecialOfferBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            toolbar.setNavigationOnClickListener {
                navigator?.navigateUp()
            }
            btnSendOffer.setOnClickListener {
                sendOffer()
            }
        }

        with(viewModel) {
            // Observers are bound to viewLifecycleOwner so they stop when the view is destroyed.
            isLoading.observe(viewLifecycleOwner) { state ->
                binding?.progressBar?.isVisible = state
            }
            partnerName.observe(viewLifecycleOwner) { name ->
                binding?.textViewOfferTitle?.text = "Send Special Offer to $name"
                // The content card is shown only once a partner name has arrived.
                binding?.contentCard?.show()
            }
            priceOptions.observe(viewLifecycleOwner) { priceOptions ->
                binding?.dropdownPrice?.adapter = adapterFrom(priceOptions)
            }
            clickOptions.observe(viewLifecycleOwner) { clickOptions ->
                binding?.dropdownClick?.adapter = adapterFrom(clickOptions)
            }
            dateExpireOptions.observe(viewLifecycleOwner) { dateExpireOptions ->
                binding?.dropdownExpiredDate?.adapter = adapterFrom(dateExpireOptions)
            }
            navigateUp.observe(viewLifecycleOwner) { event ->
                event.consume()?.let {
                    navigator?.navigateUp()
                }
            }
            sendOfferButtonEnabled.observe(viewLifecycleOwner) { state ->
                binding?.btnSendOffer?.isEnabled = state
            }
            alertMessage.observe(viewLifecycleOwner) { model ->
                showAlertMessage(model)
            }
            snackbarMessage.observe(viewLifecycleOwner){
                showSnackbarMessage(it)
            }
        }
    }

    private fun sendOffer() {
        binding?.let {
            // Each cast requires its spinner to hold a selected option; an empty spinner has a
            // null selectedItem.
            val price = it.dropdownPrice.selectedItem as ChatInfo.SpecialOffer.Option
            val click = it.dropdownClick.selectedItem as ChatInfo.SpecialOffer.Option
            val date = it.dropdownExpiredDate.selectedItem as ChatInfo.SpecialOffer.Option
            viewModel.sendOffer(price, click, date)
        }
    }

    /**
     * A null list yields an empty adapter, so the spinner shows nothing to select.
     */
    private fun adapterFrom(items: List<ChatInfo.SpecialOffer.Option>?) =
        OptionSpinnerAdapter(requireContext(), items ?: emptyList())
}
