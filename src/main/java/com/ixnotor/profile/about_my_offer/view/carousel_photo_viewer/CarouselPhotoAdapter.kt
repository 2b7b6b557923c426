/*
 * Feeds full-size photo pages. Each page loads a ContentFile's big thumbnail with Coil into its
 * image view and shows the caption only when it is non-empty. Tapping any page calls
 * onCloseClickListener, which the viewer uses to finish itself.
 */
package com.ixnotor.profile.about_my_offer.view.carousel_photo_viewer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.ixnotor.core.util.inflate
import com.ixnotor.data.base.ContentFile
import com.ixnotor.profile.R
import com.ixnotor.profile.databinding.ProfileItemCarouselPhotoBinding

class CarouselPhotoAdapter : RecyclerView.Adapter<CarouselPhotoAdapter.ViewHolder>() {
  private val items = mutableListOf<ContentFile>()

  /**
   * Replaces the whole list and redraws every page, with no per-item diffing.
   */
  fun setItems(list: List<ContentFile>) {
    items.clear()
    items.addAll(list)
    notifyDataSetChanged()
  }

  var onCloseClickListener: (() -> Unit)? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    ViewHolder(parent).also { viewHolder ->
      viewHolder.itemView.setOnClickListener {
        onCloseClickListener?.invoke()
      }
    }

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // getOrNull skips positions beyond the list, which leaves such a holder showing its previous
    // content.
    items.getOrNull(position)?.let {
      holder.bind(it)
    }
  }

  class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    parent.inflate(R.layout.profile_item_carousel_photo)
  ) {
    private val binding = ProfileItemCarouselPhotoBinding.bind(itemView)

    fun bind(item: ContentFile) {
      with(binding) {
        val thumbBig: String? = item.thumbBig

        // The request targets imageView, so the loaded image is set there directly.
        Coil.imageLoader(imageView.context).enqueue(
          ImageRequest.Builder(imageView.context)
            .data(thumbBig)
            .target(imageView)
            .build()
        )

        item.caption.let {
          caption.text = it
          // GONE for a null or empty caption, so it takes no space on the page.
          caption.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
      }
    }
  }
}
