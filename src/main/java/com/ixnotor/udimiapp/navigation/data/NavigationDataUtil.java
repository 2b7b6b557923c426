/*
 * Builds navigation shortcut lists: a fixed full list, and a top-three list ranked by visit
 * counts. getNavigationList turns a map from type names to counts into NavigationObject entries,
 * sorts them by visits and keeps the first three. If fewer than three remain,
 * populateNavigationList pads the list with ORDERS, MESSAGES and SEARCH, skipping types already
 * present.
 */
package com.ixnotor.udimiapp.navigation.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class NavigationDataUtil {
    public static ArrayList<NavigationObject> getNavigationItems() {
        ArrayList<NavigationObject> res = new ArrayList<>();

        res.add(new NavigationObject(NavigationType.SEARCH));
        res.add(new NavigationObject(NavigationType.SOLO_DEALS));
        res.add(new NavigationObject(NavigationType.ORDERS));
        res.add(new NavigationObject(NavigationType.MESSAGES));
        res.add(new NavigationObject(NavigationType.AFFILIATES));
        res.add(new NavigationObject(NavigationType.FORUM));
        res.add(new NavigationObject(NavigationType.MONEY));
        res.add(new NavigationObject(NavigationType.SETTINGS));
        res.add(new NavigationObject(NavigationType.HELP));
        res.add(new NavigationObject(NavigationType.PRIME));

        return res;
    }

    /**
     * Defaults are tried in order, and each is added only while the list holds fewer than three
     * entries. A list that already has three or more is left unchanged.
     */
    public static void populateNavigationList(ArrayList<NavigationObject> navigationObjects) {
        ArrayList<NavigationObject> objects = new ArrayList<>(3);
        objects.add(new NavigationObject(NavigationType.ORDERS));
        objects.add(new NavigationObject(NavigationType.MESSAGES));
        objects.add(new NavigationObject(NavigationType.SEARCH));

        for (int i = 0; i < 3; i++) {
            if (navigationObjects.size() < 3 && !containsType(navigationObjects, objects.get(i).getNavigationType()))
                navigationObjects.add(objects.get(i));
        }
    }

    // NavigationObject has no equals(), so entries are matched by their navigation type
    private static boolean containsType(ArrayList<NavigationObject> navigationObjects, NavigationType navigationType) {
        for (NavigationObject navigationObject : navigationObjects) {
            if (navigationObject.getNavigationType() == navigationType)
                return true;
        }
        return false;
    }

    /**
     * Each key must be the name of a NavigationType constant, since valueOf throws
     * IllegalArgumentException otherwise.
     */
    public static ArrayList<NavigationObject> getNavigationList(Map<String, Integer> navigationHistory) {
        ArrayList<NavigationObject> navigationObjects = new ArrayList<>(navigationHistory.size());
        for (Map.Entry<String, Integer> res : navigationHistory.entrySet()) {
            NavigationObject navigationObject = new NavigationObject(NavigationType.valueOf(res.getKey()));
            navigationObject.setVisitsCount(res.getValue());
            navigationObjects.add(navigationObject);
        }

        Collections.sort(navigationObjects);
        // The sublist is copied into a new list, so padding never writes through to the sorted
        // list. For example, {FORUM=4, SEARCH=2} sorts to FORUM, SEARCH, and padding then adds
        // ORDERS. An empty map yields ORDERS, MESSAGES, SEARCH.
        ArrayList<NavigationObject> toParse = new ArrayList<>(navigationObjects.subList(0, Math.min(3, navigationObjects.size())));

        if (toParse.size() < 3)
            populateNavigationList(toParse);

        return toParse;
    }
}
