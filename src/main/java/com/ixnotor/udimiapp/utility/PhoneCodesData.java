package com.ixnotor.udimiapp.utility;

import com.ixnotor.udimiapp.auth.network.response.CountryItem;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Country names by phone code, from the server's country list. */
public class PhoneCodesData {
    private static final Map<Integer, String> CODE_NAMES = new HashMap<>();

    /** Name by code, in the server's order; also fills the code map. */
    public static Map<String, String> getCountryNamesMap(List<CountryItem> countries) {
        Map<String, String> names = new LinkedHashMap<>();
        for (CountryItem country : countries) {
            names.put(country.getCode(), country.getName());
            try {
                CODE_NAMES.put(Integer.parseInt(country.getCode().replace("+", "").trim()), country.getName());
            } catch (RuntimeException ignored) {
                // a code that is no number is not typed in
            }
        }
        return names;
    }

    /** The codes of the last list loaded; the map fills in place when a list arrives. */
    public static Map<Integer, String> getCountryCodeNameMap() {
        return CODE_NAMES;
    }
}
