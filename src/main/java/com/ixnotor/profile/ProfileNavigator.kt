package com.ixnotor.profile

import com.ixnotor.core.BaseNavigator
import com.ixnotor.data.base.ContentFile
import com.ixnotor.data.profile.data_source.model.ProfileFaq

/**
 * Declares the navigation actions profile screens can request: link, FAQ and tag editors, sharing,
 * reporting or blocking a partner, and file upload. Each dialog's limits are passed in by the
 * caller.
 */
interface ProfileNavigator : BaseNavigator {

  /** General */
  fun showLinkEditor(
    text: String,
    link: String,
    hasTitleInput: Boolean,
    hasRemoveLinkButton: Boolean
  )

  fun showShareMakeMoney(
    isSoloDeal: Boolean,
    userName: String,
    link: String
  )

  fun showReportOrBlock(partnerUid: String)

  fun showUploadFileDialog(
    contentFile: ContentFile?,
    allowedExt: List<String>?,
    maxUploadFileSize: Long,
    maxCaptionLength: Int,
  )

  /** Part About */
  fun showFaqEditor(item: ProfileFaq.Faq? = null)

  /** Part Tags */
  fun showTagEditor(minTagLength: Int, maxTagLength: Int)
}
