// Stand-in for AChartEngine's DefaultRenderer (AChartEngine is served by no registry here): how
// the pie is drawn and touched. It draws no title and no legend.
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

public class DefaultRenderer {

    private final List<SimpleSeriesRenderer> renderers = new ArrayList<SimpleSeriesRenderer>();
    private int[] margins = {0, 0, 0, 0};
    private float scale = 1;
    private boolean showLabels = true;
    private float startAngle = 0;
    private boolean clickEnabled = false;
    private int selectableBuffer = 15;

    /**
     * Both setters here ignore their argument, so no title text size or legend choice is kept,
     * whereas AChartEngine stores them on the renderer.
     */
    public void setChartTitleTextSize(float textSize) {
    }

    public void setShowLegend(boolean showLegend) {
    }

    public int[] getMargins() {
        return margins;
    }

    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public boolean isShowLabels() {
        return showLabels;
    }

    public void setShowLabels(boolean showLabels) {
        this.showLabels = showLabels;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    public boolean isClickEnabled() {
        return clickEnabled;
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    public int getSelectableBuffer() {
        return selectableBuffer;
    }

    public void setSelectableBuffer(int selectableBuffer) {
        this.selectableBuffer = selectableBuffer;
    }

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }
}
