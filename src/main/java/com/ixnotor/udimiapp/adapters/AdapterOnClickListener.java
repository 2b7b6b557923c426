/*
 * A listener that gets the index of a tapped adapter item.
 */
package com.ixnotor.udimiapp.adapters;

public interface AdapterOnClickListener {
    void onAdapterItemClick(int itemIndex);
}
