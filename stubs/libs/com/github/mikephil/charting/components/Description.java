// Replaces MPAndroidChart's Description (the chart's caption, not drawn here).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
