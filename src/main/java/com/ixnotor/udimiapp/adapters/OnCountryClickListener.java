/*
 * A listener that gets the Country the user tapped in a list.
 */
package com.ixnotor.udimiapp.adapters;

import com.ixnotor.udimiapp.model.Country;

public interface OnCountryClickListener {
    void onCountryClick(Country country);
}
