// Stand-in for AChartEngine's SimpleSeriesRenderer (AChartEngine is served by no registry here):
// the colour of one slice.
package org.achartengine.renderer;

public class SimpleSeriesRenderer {

    private int color;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
