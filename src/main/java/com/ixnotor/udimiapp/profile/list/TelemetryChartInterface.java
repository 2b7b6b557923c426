/*
 * The page script calls the five getters once this object is registered on a WebView. On Android
 * 4.2 and later, only methods marked @JavascriptInterface are reachable from script, so the
 * setters stay Java-only. Each getter returns null until its setter has run.
 */
package com.ixnotor.udimiapp.profile.list;

import android.webkit.JavascriptInterface;

/**
 * Hands the top five traffic countries to chart.html, which reads them as getCountry1..5.
 */
public class TelemetryChartInterface {
    private String abbr1, abbr2, abbr3, abbr4, abbr5;

    public void setAbbr1(String abbr) { abbr1 = abbr; }
    public void setAbbr2(String abbr) { abbr2 = abbr; }
    public void setAbbr3(String abbr) { abbr3 = abbr; }
    public void setAbbr4(String abbr) { abbr4 = abbr; }
    public void setAbbr5(String abbr) { abbr5 = abbr; }

    @JavascriptInterface
    public String getCountry1() { return abbr1; }

    @JavascriptInterface
    public String getCountry2() { return abbr2; }

    @JavascriptInterface
    public String getCountry3() { return abbr3; }

    @JavascriptInterface
    public String getCountry4() { return abbr4; }

    @JavascriptInterface
    public String getCountry5() { return abbr5; }
}
