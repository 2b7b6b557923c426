/*
 * Shows a screen with a toolbar and three action buttons: back, prime and seller search go through
 * the host activity's ChatNavigator, and top-up opens a fixed URL in the browser. The binding is
 * created in onCreateView, wired in onViewCreated and cleared in onDestroyView, so it is non-null
 * only while the view exists.
 */
package com.ixnotor.chat.limited_functionality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixnotor.chat.ChatNavigator
import com.ixnotor.chat.databinding.ChatFragmentLimitFunctionalityBinding
import com.ixnotor.core.util.BrowsableUtil

class LimitedFunctionalityFragment : Fragment() {

    /**
     * Looked up on each access; null when detached or when the host is no ChatNavigator, so clicks
     * then do nothing.
     */
    private val navigator: ChatNavigator?
        get() = activity as? ChatNavigator

    private var binding: ChatFragmentLimitFunctionalityBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ChatFragmentLimitFunctionalityBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.toolbar.setNavigationOnClickListener {
                navigator?.navigateUp()
            }
            binding.btnBuyPrime.setOnClickListener {
                navigator?.showPrime()
            }
            binding.btnFindSellers.setOnClickListener {
                navigator?.showSellersSearch(null)
            }
            binding.btnTopUp.setOnClickListener {
                BrowsableUtil.openUrlDirectlyInBrowser(context, "https://market.example/money/topup")
            }
        }
    }

    override fun onDestroyView() {
        // Drops the reference so the fragment does not keep the destroyed views.
        binding = null
        super.onDestroyView()
    }
}
