/*
 * A LinearLayout that shows the solo settings held by a SoloSettingsModel and passes the user's
 * choices back to it. After inflation it binds its children, hooks up a week-day list, a
 * custom-filter list and six drop-down fields. Each model notification runs onModelChanged, which
 * redraws loader visibility, field labels and both lists from model state. A drop-down reads its
 * options and current value from the model, marks the matching option and sends the picked
 * option's key to a model setter. Labels change only through onModelChanged, never directly from a
 * pick. The view registers itself as the model's observer when a model is assigned or the view is
 * attached, and clears that link on detach.
 */
package com.ixnotor.profile.solo_settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.ui.UdDrop
import com.ixnotor.data.solo.data_source.model.SoloSettings
import com.ixnotor.profile.R
import com.ixnotor.profile.databinding.ProfileLayoutSoloSettingsBinding
import com.ixnotor.profile.solo_settings.model.SoloSettingsModel

class SoloSettingsView : LinearLayout, ModelObserver<SoloSettingsModel> {

    /**
     * Assigned in onFinishInflate. onModelChanged reads it, so a model notification before
     * inflation finishes would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProfileLayoutSoloSettingsBinding

    /**
     * Assigning a model makes this view its observer at once, even before the view is attached.
     */
    var model: SoloSettingsModel? = null
        set(value) {
            field = value
            value?.observer = this
        }

    /**
     * Each adapter is created once per view and kept, and its contents are replaced on every model
     * change through submitList.
     */
    private val dayAdapter = WeekDayAdapter()
    private val filterAdapter = CustomFilterAdapter()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProfileLayoutSoloSettingsBinding.bind(this)

        // Skipped in the layout editor preview. The item animator and listeners below are still
        // set there.
        if(!isInEditMode) {
            binding.rvWeekDays.setAdapter(dayAdapter)
        }

        // With no item animator, the lists resubmitted on each model change redraw without change
        // animations.
        binding.rvWeekDays.setItemAnimator(null)
        // A tap on a day hands that item to the model. It does nothing while no model is set.
        dayAdapter.onItemClickListener = {
            model?.toggleLockWeekDay(it)
        }

        if(!isInEditMode) {
            binding.rvCustomFilters.setAdapter(filterAdapter)
        }

        binding.rvCustomFilters.setItemAnimator(null)
        // A filter's drop tap opens a price picker anchored at the tapped view for that filter.
        filterAdapter.onDropClickListener = { view, filter ->
            showDropCustomFilter(view, filter)
        }

        // Each field opens its own picker, anchored at the tapped field.
        binding.dropPricePerClick.setOnClickListener {
            showDropPricePerClick(it)
        }
        binding.dropOrderQuantityFrom.setOnClickListener {
            showDropQuantityFrom(it)
        }
        binding.dropOrderQuantityTo.setOnClickListener {
            showDropQuantityTo(it)
        }
        binding.dropDailyMax.setOnClickListener {
            showDropDailyMax(it)
        }
        binding.dropOrderUrgency.setOnClickListener {
            showDropOrderUrgency(it)
        }
        binding.dropMaxOrders.setOnClickListener {
            showDropSolosNumber(it)
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-registers after a detach, which cleared the observer.
        model?.observer = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        model?.observer = null
    }

    override fun onModelChanged(model: SoloSettingsModel) {
        // Loader and content are mutually exclusive: when the loader shows, the content is GONE.
        binding.initLoaderLayout.root.visibility = if (model.getLoaderVisible()) VISIBLE else GONE
        binding.content.visibility = if (model.getLoaderVisible()) GONE else VISIBLE

        // A null click price shows a lone "$".
        binding.dropPricePerClick.setText("$" + (model.getClickPrice() ?: ""))
        binding.dropOrderQuantityFrom.setText(model.getClicksMin().toString())
        binding.dropOrderQuantityTo.setText(model.getClicksMax().toString())
        binding.dropDailyMax.setText(model.getClicksMaxDaily().toString())
        binding.dropOrderUrgency.setText(model.getOrderUrgencyLabel())
        binding.dropMaxOrders.setText(model.getSolosNumberLabel())

        dayAdapter.submitList(model.weekDays)
        filterAdapter.submitList(model.customFilters)
    }

    /**
     * The caller's block runs first and sets the items, selection and listener. Then the shared
     * item layout and clip setting are applied, and the picker is shown at the anchor.
     */
    private fun showDrop(anchor: View, block: UdDrop.() -> Unit) {
        UdDrop()
            .apply(block)
            .setLayoutItemId(R.layout.profile_item_drop_setting)
            .setClipBackgroundSide(true)
            .show(anchor)
    }

    /**
     * Opens nothing if the model, the options or the current price is null. indexOfFirst yields -1
     * when no option key equals the current price.
     */
    private fun showDropPricePerClick(anchor: View) {
        val model = model ?: return
        val items = model.getClickPriceOptions() ?: return
        val clickPrice = model.getClickPrice() ?: return
        val selectedIndex = items.indexOfFirst { it.key == clickPrice }

        showDrop(anchor) {
            setItems(items.map { it.label ?: "" })
            setSelectedItemIndex(selectedIndex)
            setOnItemClickListener {
                // An index outside the options list is ignored, so no setter runs.
                model.setPricePerClick(items.getOrNull(it) ?: return@setOnItemClickListener)
            }
        }
    }

    private fun showDropQuantityFrom(anchor: View) {
        val model = model ?: return
        val items = model.getClicksOptionsFrom() ?: return
        // Option keys are parsed to Int before comparing, and a null or unparsable key counts as
        // 0. For example, key "50" matches a minimum of 50. The setter still receives the raw key.
        val selectedIndex = items.indexOfFirst { (it.key?.toIntOrNull() ?: 0) == model.getClicksMin() }

        showDrop(anchor) {
            setItems(items.map { it.label ?: "" })
            setSelectedItemIndex(selectedIndex)
            setOnItemClickListener {
                model.setClicksMin(
                    (items.getOrNull(it) ?: return@setOnItemClickListener).key
                )
            }
        }
    }
    private fun showDropQuantityTo(anchor: View) {
        val model = model ?: return
        val items = model.getClicksOptionsTo() ?: return
        // Same parsing as the minimum picker, compared with the current maximum.
        val selectedIndex = items.indexOfFirst { (it.key?.toIntOrNull() ?: 0) == model.getClicksMax() }

        showDrop(anchor) {
            setItems(items.map { it.label ?: "" })
            setSelectedItemIndex(selectedIndex)
            setOnItemClickListener {
                model.setClicksMax(
                    (items.getOrNull(it) ?: return@setOnItemClickListener).key
                )
            }
        }
    }
    private fun showDropDailyMax(anchor: View) {
        val model = model ?: return
        val items = model.getClicksMaxDailyOptions() ?: return
        // Compares the parsed key with the current daily maximum.
        val selectedIndex = items.indexOfFirst { (it.key?.toIntOrNull() ?: 0) == model.getClicksMaxDaily() }

        showDrop(anchor) {
            setItems(items.map { it.label ?: "" })
            setSelectedItemIndex(selectedIndex)
            setOnItemClickListener {
                model.setClicksMaxDaily(
                    (items.getOrNull(it) ?: return@setOnItemClickListener).key
                )
            }
        }
    }
    private fun showDropOrderUrgency(anchor: View) {
        val model = model ?: return
        val items = model.getOrderUrgencyOptions() ?: return
        // Compares the parsed key with the current urgency value.
        val selectedIndex = items.indexOfFirst { (it.key?.toIntOrNull() ?: 0) == model.getOrderUrgency() }

        showDrop(anchor) {
            setItems(items.map { it.label ?: "" })
            setSelectedItemIndex(selectedIndex)
            setOnItemClickListener {
                model.setOrderUrgency(
                    (items.getOrNull(it) ?: return@setOnItemClickListener).key
                )
            }
        }
    }
    private fun showDropSolosNumber(anchor: View) {
        val model = model ?: return
        val items = model.getSolosNumberOptions() ?: return
        // Unlike the numeric pickers, the key is compared as-is, without parsing.
        val selectedIndex = items.indexOfFirst { it.key == model.getSolosNumber() }

        showDrop(anchor) {
            setItems(items.map { it.label ?: "" })
            setSelectedItemIndex(selectedIndex)
            setOnItemClickListener {
                model.setSolosNumber(
                    (items.getOrNull(it) ?: return@setOnItemClickListener).key
                )
            }
        }
    }

    private fun showDropCustomFilter(anchor: View, filter: SoloSettings.CustomFilter) {
        val model = model ?: return
        val items = model.getCustomFilterPriceOptions() ?: return
        // Selection comes from this filter's own price, not from any model-wide value.
        val selectedIndex = items.indexOfFirst { it.key == filter.price }

        showDrop(anchor) {
            setItems(items.map { it.label ?: "" })
            setSelectedItemIndex(selectedIndex)
            setOnItemClickListener {
                // The filter id goes along with the key, so the model knows which filter's price
                // to change.
                model.setFilterPrice(filter.id, (items.getOrNull(it) ?: return@setOnItemClickListener).key)
            }
        }
    }

}
