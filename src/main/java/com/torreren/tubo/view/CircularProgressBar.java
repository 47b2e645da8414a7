/*
 * Draws a light-grey full ring with a blue arc over it sized to the progress. setProgress clamps
 * the value and triggers a redraw. onMeasure asks for 48 dp square unless the parent's constraints
 * say otherwise.
 */
package com.torreren.tubo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with the progress, 0 to 100.
 */
public class CircularProgressBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int progress;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width is 4 dp in pixels, e.g. 12 px at density 3, and is shared by both paints.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(Color.LTGRAY);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(stroke);
        arc.setColor(0xFF1E88E5);
    }

    public void setProgress(int progress) {
        // Clamped to 0–100, e.g. 150 is stored as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The box is inset by half the stroke, because strokes are centred on the path and would
        // otherwise be clipped at the view edges.
        float half = track.getStrokeWidth() / 2;
        box.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(box, track);
        // The arc starts at -90°, the top, and sweeps 3.6° per percent, e.g. 25 gives 90°,
        // reaching the right side.
        canvas.drawArc(box, -90, 360f * progress / 100, false, arc);
    }
}
