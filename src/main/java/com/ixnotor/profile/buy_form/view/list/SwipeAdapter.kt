/*
 * Shows Swipe rows and Swipe.AdType "add" rows in one RecyclerView and reports taps through three
 * callback fields. setItems is the entry point. It removes only the missing rows, animating each
 * visible one, when the first Swipe's ad type is unchanged and some old ids are gone. Otherwise it
 * replaces the whole list. onBindViewHolder reads deleteId and selectedId to mark the row being
 * deleted and the chosen row.
 */
package com.ixnotor.profile.buy_form.view.list

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.core.animation.doOnEnd
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.util.removeBy
import com.ixnotor.data.solo.data_source.model.Swipe

class SwipeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	private val items = mutableListOf<Any>()

	/**
	 * Last list passed to setItems, used to skip repeated updates with the same list
	 */
	private var oldList: List<Any> = emptyList()

	/**
	 * id запуска анимации удаления
	 */
	private var deleteId: Long = -1

	/**
	 * id выбранного кта
	 */
	var selectedId: Long = -1

	var onAddClickListener: ((type: Swipe.AdType) -> Unit)? = null
	var onDeleteItemClickListener: ((swipe: Swipe) -> Unit)? = null
	var onItemClickListener: ((swipe: Swipe) -> Unit)? = null


	/**
	 * Compares by reference, so passing the same list instance again does nothing, while a new
	 * list with equal contents is still processed. Example: old Swipe ids 1, 2, 3 and new ids 1, 3
	 * give deleteItems = [2], so only row 2 is removed.
	 */
	fun setItems(parent: RecyclerView, newList: List<Any>) {
		if (oldList !== newList) {
			oldList = newList
			deleteId = -1

			val oldType = items.filterIsInstance<Swipe>().firstOrNull()?.adType
			val newType = newList.filterIsInstance<Swipe>().firstOrNull()?.adType
			// типы еще одинаковые - ищем список айтемов для удаления
			if (oldType == newType) {
				val deleteItems = ArrayList<Swipe>(items.filterIsInstance<Swipe>())
				newList.forEach { newItem ->
					if (newItem is Swipe) {
						deleteItems.removeBy { it.id == newItem.id }
					}
				}

				// список айтемов для удаления не нулевой - удаление по одному
				if (deleteItems.isNotEmpty()) {
					deleteItems.forEach { deleteItem ->
						removeSwipe(parent, deleteItem)
					}
					// Returns before copying newList, so items changes only through these
					// removals.
					return
				}
			}

			// Reached when the first ad type differs, when no id disappeared, or when neither list
			// holds a Swipe (both types null).
			items.clear()
			items.addAll(newList)
			notifyDataSetChanged()
		}
	}

	/**
	 * Удаление по одному кта с анимацией
	 */
	private fun removeSwipe(parent: RecyclerView, item: Swipe) {
		val position = items.indexOfFirst { (it as? Swipe)?.id == item.id }
		if (position != -1) {
			deleteId = -1

			(parent.findViewHolderForAdapterPosition(position) as? SwipeViewHolder)?.also {
				val view = it.itemView
				// Shrinks the row from its measured height to 0. It then restores WRAP_CONTENT so
				// the recycled view is not left collapsed, and only after that drops the item by
				// id.
				ValueAnimator.ofInt(view.measuredHeight, 0).apply {
					addUpdateListener {
						val lp = view.layoutParams
						lp.height = it.animatedValue as Int
						view.layoutParams = lp
					}

					doOnEnd {
						val lp = view.layoutParams
						lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
						view.layoutParams = lp

						items.removeAll { (it as? Swipe)?.id == item.id }
						notifyDataSetChanged()
					}
				}.start()
			} ?: run {
				// No bound holder at that position, for example when the row is off screen, so it
				// is removed at once without animation.
				items.removeAt(position)
				notifyItemRemoved(position)
			}
		}
	}

	fun getItems() = items.toList()

	override fun getItemViewType(position: Int): Int {
		return when (items[position]) {
			is Swipe.AdType -> 1

			else -> 0
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			// Listeners are set once per holder and look up the item at tap time; getOrNull yields
			// null for NO_POSITION.
			0 -> SwipeViewHolder(parent).also { holder ->
				// select item
				holder.binding.content.setOnClickListener {
					(items.getOrNull(holder.bindingAdapterPosition) as? Swipe)?.also {
						onItemClickListener?.invoke(it)
					}
				}

				// remove item
				holder.binding.btnDelete.setOnClickListener {
					(items.getOrNull(holder.bindingAdapterPosition) as? Swipe)?.also { item ->
						deleteId = item.id
						// Rebinds the row with deleteId set, so it shows the loader before the
						// callback runs.
						notifyItemChanged(holder.bindingAdapterPosition)
						onDeleteItemClickListener?.invoke(item)
					}
				}
			}

			1 -> AddViewHolder(parent).also { holder ->
				holder.itemView.setOnClickListener {
					(items.getOrNull(holder.bindingAdapterPosition) as? Swipe.AdType)?.also {
						onAddClickListener?.invoke(it)
					}
				}
			}

			else -> throw IllegalArgumentException()
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		items[position].also { item ->
			if (item is Swipe.AdType) (holder as AddViewHolder).bind(item)

			if (item is Swipe) {
				(holder as SwipeViewHolder).bind(item, item.id == selectedId, item.id == deleteId)
			}
		}
	}

	override fun getItemCount() = items.size
}
