// Replaces MPAndroidChart's YAxis: a vertical axis (left or right) with 10% room above and below the data unless bounds are set.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency dependency;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() { return dependency; }

    @Override
    protected float spaceBelow(float range) { return range * 0.1f; }

    @Override
    protected float spaceAbove(float range) { return range * 0.1f; }
}
