/*
 * Clips an ImageView's drawing to a circle centered in the view, with its diameter equal to the
 * shorter side. The path is rebuilt on every size change and applied around super.onDraw.
 */
package com.renvodor.wenshuo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：按 view 内切圆裁剪后再画图片。
 */
public class CircleImageView extends ImageView {
    private final Path mPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mPath.reset();
        // Example: a 100x80 view gives center (50, 40) and radius 40, leaving 10 px strips on the
        // left and right undrawn.
        mPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the clip limited to the image, so it does not affect drawing on
        // this canvas afterwards.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
