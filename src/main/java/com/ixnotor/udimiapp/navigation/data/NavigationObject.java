/*
 * Pairs a navigation type with the visit count used to rank it.
 */
package com.ixnotor.udimiapp.navigation.data;

public class NavigationObject implements Comparable<NavigationObject> {
    private final NavigationType navigationType;
    private int visitsCount;

    public NavigationObject(NavigationType navigationType) {
        this.navigationType = navigationType;
    }

    public NavigationType getNavigationType() {
        return navigationType;
    }

    public int getVisitsCount() {
        return visitsCount;
    }

    public void setVisitsCount(int visitsCount) {
        this.visitsCount = visitsCount;
    }

    @Override
    public int compareTo(NavigationObject o) {
        // Returns 1 when the other count is equal or higher, so sorting puts larger counts first;
        // for example, 5 comes before 3.
        return o.getVisitsCount() >= this.visitsCount ? 1 : -1;
    }
}
