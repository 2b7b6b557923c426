/*
 * Copies the discount list, turning a null list into an empty one.
 */
package com.ixnotor.home.dashboard.discounts

import com.ixnotor.data.solo.data_source.model.SoloInitData

class DiscountBoxViewModel(list: List<SoloInitData.Discount>?) {
  val discounts = list?.toList() ?: emptyList()
}
