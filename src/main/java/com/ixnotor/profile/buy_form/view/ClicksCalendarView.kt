/*
 * Shows a month calendar of order dates and a click-count dropdown, and passes every tap to the
 * BuyFormModel held in viewModel. onFinishInflate binds the child views and listeners, so it must
 * run before setModel, which writes to those lateinit views. setModel draws the month header, the
 * day list and the clicks label, and keeps the OrdersModel for later use. The dropdown then reads
 * that kept model to list choices and to work out which way a new choice moves the count.
 */
package com.ixnotor.profile.buy_form.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.ui.UdDrop
import com.ixnotor.core.util.Dimension
import com.ixnotor.profile.R
import com.ixnotor.profile.buy_form.model.BuyFormModel
import com.ixnotor.profile.buy_form.model.CalendarModel
import com.ixnotor.profile.buy_form.model.OrdersModel
import com.ixnotor.profile.buy_form.view.list.CalendarAdapter

class ClicksCalendarView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	/**
	 * Receives all user actions and is assigned apart from setModel, so taps do nothing until a
	 * caller sets it.
	 */
	var viewModel: BuyFormModel? = null

	private lateinit var recyclerView: RecyclerView
	private val adapter = CalendarAdapter()

	private lateinit var tvMonthName: TextView
	private lateinit var btnPrevMonth: ImageView
	private lateinit var btnNextMonth: ImageView
	private lateinit var btnCloseCalendar: View
	private lateinit var tvCalendarClicksDrop: TextView

	override fun onFinishInflate() {
		super.onFinishInflate()
		recyclerView = findViewById(R.id.rvCalendar)
		// The layout editor preview gets no adapter and so shows no items.
		if (!isInEditMode) {
			recyclerView.adapter = adapter
			recyclerView.itemAnimator = null
		}
		// The adapter gets this listener even in edit mode, and it only reaches the model while
		// viewModel is non-null.
		adapter.onItemClickListener = { viewModel?.onOrderDateClick(it) }

		tvMonthName = findViewById(R.id.tvMonthName)

		btnPrevMonth = findViewById(R.id.btnPrevMonth)
		btnPrevMonth.setOnClickListener { viewModel?.showPrevCalendarMonth() }

		btnNextMonth = findViewById(R.id.btnNextMonth)
		btnNextMonth.setOnClickListener { viewModel?.showNextCalendarMonth() }

		btnCloseCalendar = findViewById(R.id.btnCloseCalendar)
		btnCloseCalendar.setOnClickListener { viewModel?.hideCalendar() }

		tvCalendarClicksDrop = findViewById(R.id.tvCalendarClicksDrop)
		tvCalendarClicksDrop.setOnClickListener { showClicksDrop(it) }
	}

	/**
	 * Set by setModel so the dropdown shows current values; while it is null, tapping the label
	 * opens nothing.
	 */
	private var ordersModel: OrdersModel? = null

	fun setModel(model: BuyFormModel) {
		ordersModel = model.ordersModel
		setCalendarModel(model.calendarModel)
		setOrdersModel(model.ordersModel)
	}

	private fun setCalendarModel(model: CalendarModel) {
		btnPrevMonth.isEnabled = model.prevMonthButtonEnabled
		btnPrevMonth.imageTintList = getButtonTintColor(model.prevMonthButtonEnabled)

		btnNextMonth.isEnabled = model.nextMonthButtonEnabled
		btnNextMonth.imageTintList = getButtonTintColor(model.nextMonthButtonEnabled)

		tvMonthName.text = model.currentMonthName
		adapter.submitList(model.orderDates)
	}

	private fun showClicksDrop(anchor: View) {
		val ordersModel = ordersModel ?: return

		val clicks = ordersModel.dropClicks
		// indexOf gives -1 when the current count is not among dropClicks, and that -1 is passed
		// on as the selected index.
		val position = clicks.indexOf(ordersModel.ordersClicks)

		UdDrop()
			.setItems(clicks.map { "$it clicks" })
			.setLayoutItemId(R.layout.profile_item_drop_click_calendar)
			.setSelectedItemIndex(position)
			.setOnItemClickListener {
				// getOrNull drops any index outside the list instead of throwing.
				val value = clicks.getOrNull(it) ?: return@setOnItemClickListener
				// With a current count of 100, choosing 200 gives 1 and choosing 50 gives -1;
				// choosing 100 again also gives -1.
				val direction = if (value > ordersModel.ordersClicks) 1 else -1
				viewModel?.onSliderValueChanged(value, direction)
			}
			.setYOffset(Dimension.dpToPx(4))
			.show(anchor)
	}

	private fun setOrdersModel(model: OrdersModel) {
		tvCalendarClicksDrop.text = buildString {
			append("${model.ordersClicks} clicks")
			// One order gives "150 clicks"; three orders give "150 clicks (3 orders)".
			if (model.orderCount > 1) {
				append(" (${model.orderCount} orders)")
			}
		}

		val lp = tvCalendarClicksDrop.layoutParams as LayoutParams
		// Fewer than two orders means shorter text, so the label takes 80% of the parent width
		// instead of all of it. The params are reassigned only when the percent changes, because
		// each reassignment asks for a new layout pass.
		val small = model.orderCount < 2
		val weight = if (small) 0.8f else 1f
		if (weight != lp.matchConstraintPercentWidth) {
			lp.matchConstraintPercentWidth = weight
			tvCalendarClicksDrop.layoutParams = lp
		}
	}

	/**
	 * Enabled arrows get the darker grey and disabled ones the lighter grey.
	 */
	private fun getButtonTintColor(enabled: Boolean): ColorStateList {
		return ColorStateList.valueOf(if (enabled) Color.parseColor("#555555")
		else Color.parseColor("#a1a1a1"))
	}

}
