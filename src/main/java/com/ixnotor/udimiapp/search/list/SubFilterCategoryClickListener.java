package com.ixnotor.udimiapp.search.list;

public interface SubFilterCategoryClickListener {

  /**
   * Receives the position of the tapped value within the values of the filter filterId.
   */
  void onSubFilterCategoryClick(int pos, String filterId);

}
