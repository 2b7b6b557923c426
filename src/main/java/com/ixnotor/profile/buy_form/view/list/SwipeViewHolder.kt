/*
 * Binds one Swipe row: thumbnail, name, the URL without its scheme, and a delete button replaced
 * by a loader during deletion.
 */
package com.ixnotor.profile.buy_form.view.list

import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.ixnotor.core.util.inflate
import com.ixnotor.data.solo.data_source.model.Swipe
import com.ixnotor.profile.R
import com.ixnotor.profile.databinding.ProfileItemSwipePopupBinding

class SwipeViewHolder(
	parent: ViewGroup,
) : RecyclerView.ViewHolder(parent.inflate(R.layout.profile_item_swipe_popup)) {

	val binding = ProfileItemSwipePopupBinding.bind(itemView)

	fun bind(item: Swipe, selected: Boolean, isDeleting: Boolean) {
		binding.also {
			it.ivThumb.load(item.thumb)
			// load is called even for an empty thumb; only visibility hides it.
			it.ivThumb.isVisible = !item.thumb.isNullOrEmpty()

			// название
			it.tvName.text = item.name
			it.tvName.isVisible = !item.name.isNullOrEmpty()

			// сокращенная ссылка
			val str = "://"
			val i = item.trackDestUrl.indexOf(str)
			if (i != -1) {
				it.tvUrl.text = try {
					item.trackDestUrl.substring(i + str.length)
				} catch (e: Exception) {
					item.trackDestUrl
				}
			} else {
				it.tvUrl.text = item.trackDestUrl
			}

			// кнопка удаления и лоад
			it.btnDelete.isInvisible = isDeleting
			it.loaderView.isVisible = isDeleting
		}
	}
}
