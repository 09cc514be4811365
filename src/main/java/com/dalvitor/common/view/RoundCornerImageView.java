/*
 * An ImageView that clips everything it draws to its own bounds with 8 dp rounded corners.
 */
package com.dalvitor.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundCornerImageView extends ImageView {

    private final Path path = new Path();
    private final float radius;

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 8 dp to pixels: at density 2.0 the radius is 16 px.
        radius = 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw because the size may have changed; reset stops old
        // shapes from stacking.
        path.reset();
        path.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        // Clipping before super.onDraw makes the image draw inside the rounded shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
