/*
 * Binds `MainViewModel` to a page with a list. `createView` inflates the layout, wires the
 * adapter, swipe refresh and two buttons, stores the binding, and then registers the page as
 * observer. `destroyView` reverses this. Each model change passes the items and hash to the
 * adapter and maps `loadingState` to one of two indicators: the swipe spinner for `REFRESHING`, or
 * the full progress view for `LOADING`. The adapter callbacks can navigate to products, supply the
 * floating top layout from the current binding, or smooth-scroll the list.
 */
package com.ixnotor.prime.main_page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.ixnotor.core.BaseNavigator
import com.ixnotor.core.LoadingState
import com.ixnotor.core.page_browser.UdPage
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.util.Dimension
import com.ixnotor.prime.databinding.PrimePageMainBinding

class MainPage(
  override val viewModel: MainViewModel,
  override val browser: UdPageBrowser
) : UdPage, MainViewModel.Observer {

  /**
   * This is non-null only between `createView` and `destroyView`; callbacks reach it through safe
   * calls, so they do nothing once the view is gone.
   */
  private var binding: PrimePageMainBinding? = null

  private val adapter = MainPageAdapter().apply {
    onActivatePrimeListener = {
      browser.navigate("/products", false)
    }
    floatingTopLayoutProvider = {
      binding?.floatingTopLayout
    }
    onPrimeClickListener = { view ->
      binding?.recyclerView?.let { recyclerView ->
        recyclerView.post {
          val layoutManager = recyclerView.layoutManager as LinearLayoutManager

          // Прокрутка к позиции 1 с поправкой на положение родителя и 56dp
          val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(view.context) {

            override fun getVerticalSnapPreference(): Int = SNAP_TO_START

            override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
              val dy = super.calculateDyToMakeVisible(view, snapPreference)
              // Example: with a base dy of 100, a parent top of 40 and 56dp equal to 168px, the
              // result is 100 - 40 + 168 = 228. If the parent is not a View, the plain dy is used.
              return (recyclerView.parent as? View)?.let { parent ->
                dy - parent.top + Dimension.dpToPx(56)
              } ?: dy
            }
          }
          // Position 1 is the second adapter item.
          smoothScroller.targetPosition = 1
          layoutManager.startSmoothScroll(smoothScroller)
        }
      }
    }
  }

  override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
    return PrimePageMainBinding.inflate(inflater, parent, false).apply {
      recyclerView.adapter = this@MainPage.adapter
      swipeRefresh.setOnRefreshListener { browser.refresh() }
      // These scroll flags are applied only on the welcome page.
      if (viewModel.isWelcomePage) {
        toolbar.setScrollFlags(5)
      }
      // The click navigates only if the view's context implements `BaseNavigator`; otherwise it
      // does nothing.
      btnNo.setOnClickListener {
        (it.context as? BaseNavigator)?.navigate("/my?clearTask=true")
      }
      btnYes.setOnClickListener {
        (it.context as? BaseNavigator)?.navigate("/prime/products?secret=oto&clearTask=true")
      }
    }.also {
      // The binding is stored before the observer is set, so an `onModelChanged` call triggered by
      // registration can already update the views.
      binding = it
      viewModel.observer = this
    }.root
  }

  override fun destroyView() {
    // Unregistering first stops model updates from arriving once the binding is dropped.
    viewModel.observer = null
    binding = null
  }

  override fun onModelChanged(model: MainViewModel) {
    // The adapter is updated even when no binding exists; only the indicators below depend on it.
    adapter.setItems(model.items, model.hash)
    binding?.run {
      swipeRefresh.isRefreshing = model.loadingState == LoadingState.REFRESHING
      progress.root.visibility = if (model.loadingState == LoadingState.LOADING) View.VISIBLE else View.GONE
    }
  }

}
