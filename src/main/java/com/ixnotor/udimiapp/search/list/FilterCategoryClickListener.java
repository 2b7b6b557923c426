/*
 * Callback receiving the adapter position of a tapped filter row.
 */
package com.ixnotor.udimiapp.search.list;

public interface FilterCategoryClickListener {

  void onFilterCategoryClick(int position);

}
