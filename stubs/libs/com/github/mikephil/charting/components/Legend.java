// Replaces MPAndroidChart's Legend (not drawn here).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
