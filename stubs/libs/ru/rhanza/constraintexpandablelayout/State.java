// Stands in for ConstraintExpandableLayout's State: whether the layout is collapsed or expanded.
package ru.rhanza.constraintexpandablelayout;

public enum State {
    Collapsed, Expanded
}
