/*
 * Custom View that paints a light grey full circle and, over it, an orange arc that starts at
 * twelve o'clock and sweeps clockwise in proportion to progress; setProgress stores the value and
 * invalidates so onDraw repaints.
 */
package com.oblaria.fourletteroneword;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring with an arc over it for the progress out of 100.
 */
public class DonutProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int progress;

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The 12 px stroke is centred on the path, so the 6 px inset in onDraw keeps the whole
        // stroke inside the view.
        paint.setStrokeWidth(12);
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Any int is accepted; invalidate must be called on the UI thread, which is why
     * ProgressTimerTask posts its call.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ring.set(6, 6, getWidth() - 6, getHeight() - 6);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(ring, paint);
        paint.setColor(Color.rgb(255, 152, 0));
        // -90 degrees is twelve o'clock; the sweep is progress * 360 / 100f, so 25 gives 90
        // degrees, a quarter ring.
        canvas.drawArc(ring, -90, progress * 360 / 100f, false, paint);
    }
}
