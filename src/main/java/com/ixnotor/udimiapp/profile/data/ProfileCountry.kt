/*
 * Country of a profile. Any of the three parts may be null, and equality compares all three.
 */
package com.ixnotor.udimiapp.profile.data

data class ProfileCountry(val countryAbbr: String?, val countryName: String?, val countryCity: String?)
