/*
 * A full-screen activity that shows an offer's images. It reads them from ProfileDataHolder under
 * the about-offer key and opens at the stored current index. It closes on any tap, and closes at
 * once when no images are found. Once it is truly finishing, it removes both shared keys from the
 * holder.
 */
package com.ixnotor.profile.about_my_offer.view.carousel_photo_viewer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixnotor.data.profile.data_source.model.AboutMyOffer
import com.ixnotor.profile.ProfileDataHolder
import com.ixnotor.profile.databinding.ProfileActivityCarouselPhotoViewerBinding

class CarouselPhotoViewer : AppCompatActivity() {

  private lateinit var binding: ProfileActivityCarouselPhotoViewerBinding
  private val adapter = CarouselPhotoAdapter()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ProfileActivityCarouselPhotoViewerBinding.inflate(layoutInflater)
    setContentView(binding.root)

    adapter.onCloseClickListener = { finish() }
    binding.root.setOnClickListener { finish() }
    binding.viewPager.adapter = adapter
    (ProfileDataHolder.map[ProfileDataHolder.KEY_ABOUT_OFFER] as? AboutMyOffer)?.images
      .orEmpty()
      .takeIf { it.isNotEmpty() }
      ?.let {
        adapter.setItems(it)
        val currentItem = ProfileDataHolder.map[ProfileDataHolder.KEY_CURRENT_ITEM] as? Int ?: -1
        // Jumps without animation, so the chosen photo is the first one shown.
        binding.viewPager.setCurrentItem(currentItem, false)
      }
      ?: finish()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Keys are cleared only on a real finish, because a recreated activity runs onCreate again and
    // must still find them.
    if (isFinishing) {
      ProfileDataHolder.remove(ProfileDataHolder.KEY_ABOUT_OFFER)
      ProfileDataHolder.remove(ProfileDataHolder.KEY_CURRENT_ITEM)
    }
  }
}
