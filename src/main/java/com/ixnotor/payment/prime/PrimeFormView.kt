/*
 * Renders a PrimeForm as a product list, a discount badge, a loader and the payment component,
 * redrawing whenever the form reports a change. The view registers itself as the form's observer
 * while attached and when a form is assigned, and product taps feed back into the form's selected
 * index.
 */
package com.ixnotor.payment.prime

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.ixnotor.core.ModelObserver
import com.ixnotor.payment.R
import com.ixnotor.payment.component.PaymentComponentView

class PrimeFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ModelObserver<PrimeForm> {

    var form: PrimeForm? = null
        set(value) {
            field = value
            // Registering triggers onModelChanged at once, which reads the lateinit views, so the
            // form must be set only after inflation finishes.
            value?.observer = this
        }
    private lateinit var loaderLayout: View
    private lateinit var isDiscount: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var paymentComponentView: PaymentComponentView
    private val adapter = ProductAdapter()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        form?.observer = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering here keeps a load that finishes later from updating a detached view.
        form?.observer = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        loaderLayout = findViewById(R.id.loaderLayout)
        isDiscount = findViewById(R.id.isDiscount)
        paymentComponentView = findViewById(R.id.paymentComponent)

        recyclerView = findViewById(R.id.productRecyclerView)
        if (!isInEditMode) {
            recyclerView.adapter = adapter
        }
        adapter.onProductClickListener = { index ->
            form?.currentProductIndex = index
        }
    }

    override fun onModelChanged(model: PrimeForm) {
        isDiscount.isVisible = model.isDiscount
        // The loader stays visible until the list is non-empty, including after a load that
        // returned no products.
        loaderLayout.isVisible = model.items.isEmpty()
        adapter.setItems(model.items, model.currentProductIndex, model.hashCode)
        paymentComponentView.component = model.paymentComponent
    }
}
