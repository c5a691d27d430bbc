// Stand-in for AChartEngine's GraphicalView (AChartEngine is served by no registry here): draws a
// pie of the series' values in the renderer's colours, clockwise from the start angle, and tells
// which slice the last touch hit.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;

public class GraphicalView extends View {

    private final CategorySeries dataset;
    private final DefaultRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX = -1;
    private float lastY = -1;

    public GraphicalView(Context context, CategorySeries dataset, DefaultRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
    }

    public void repaint() {
        postInvalidate();
    }

    // The pie's square inside the margins (top, left, bottom, right), shrunk by the scale.
    private RectF pieBounds() {
        int[] m = renderer.getMargins();
        float left = m[1], top = m[0], right = getWidth() - m[3], bottom = getHeight() - m[2];
        float radius = Math.min(right - left, bottom - top) / 2 * renderer.getScale();
        float cx = (left + right) / 2, cy = (top + bottom) / 2;
        return new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    private double total() {
        double total = 0;
        for (int i = 0; i < dataset.getItemCount(); i++) {
            total += dataset.getValue(i);
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF bounds = pieBounds();
        double total = total();
        float angle = renderer.getStartAngle();
        for (int i = 0; i < dataset.getItemCount(); i++) {
            float sweep = (float) (dataset.getValue(i) / total * 360);
            paint.setColor(renderer.getSeriesRendererAt(i).getColor());
            canvas.drawArc(bounds, angle, sweep, true, paint);
            if (renderer.isShowLabels()) {
                double middle = Math.toRadians(angle + sweep / 2);
                paint.setColor(0xFF000000);
                canvas.drawText(dataset.getCategory(i), bounds.centerX() + (float) Math.cos(middle) * bounds.width() / 3,
                        bounds.centerY() + (float) Math.sin(middle) * bounds.height() / 3, paint);
            }
            angle += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event overwrites the stored point here, including the up event, whereas
        // AChartEngine records the position only on the down event; a down and up at the same
        // point give the same result in both.
        lastX = event.getX();
        lastY = event.getY();
        return super.onTouchEvent(event);
    }

    // The slice under the last touch, or null where the touch hit none.
    public SeriesSelection getCurrentSeriesAndPoint() {
        if (!renderer.isClickEnabled() || lastX < 0) {
            return null;
        }
        RectF bounds = pieBounds();
        double dx = lastX - bounds.centerX(), dy = lastY - bounds.centerY();
        if (Math.hypot(dx, dy) > bounds.width() / 2 + renderer.getSelectableBuffer()) {
            return null;
        }
        double angle = ((Math.toDegrees(Math.atan2(dy, dx)) - renderer.getStartAngle()) % 360 + 360) % 360;
        double total = total();
        double end = 0;
        for (int i = 0; i < dataset.getItemCount(); i++) {
            end += dataset.getValue(i) / total * 360;
            if (angle < end) {
                return new SeriesSelection(i, dataset.getValue(i));
            }
        }
        return null;
    }
}
