/*
 * Callback interface whose single method receives one string value.
 */
package com.ixnotor.udimiapp.search.list;

public interface FilterTagClickListener {

	void onTagClickListener(String value);

}
