// Stand-in for AChartEngine's SeriesSelection (AChartEngine is served by no registry here): the
// slice that a touch hit.
package org.achartengine.model;

public class SeriesSelection {

    private final int pointIndex;
    private final double value;

    public SeriesSelection(int pointIndex, double value) {
        this.pointIndex = pointIndex;
        this.value = value;
    }

    public int getPointIndex() {
        return pointIndex;
    }

    public double getValue() {
        return value;
    }
}
