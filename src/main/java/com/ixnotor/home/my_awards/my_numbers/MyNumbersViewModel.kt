/*
 * Wraps MyNumbersApiModel as a home-list item for MyNumbersViewHolder.
 */
package com.ixnotor.home.my_awards.my_numbers

import com.ixnotor.data.dashboard.model.MyNumbersApiModel

class MyNumbersViewModel(val data: MyNumbersApiModel)
