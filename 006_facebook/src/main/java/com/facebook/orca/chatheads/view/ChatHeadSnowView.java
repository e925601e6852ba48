/*
 * Draws the shared choreographer's flakes, clipped to a circle that fits the view's padded width.
 * The choreographer attaches itself through setSnowChoreographer from its setViews. It must be set
 * before the view draws or detaches, because onDraw and onDetachedFromWindow use it directly.
 * Detaching one view stops the animation for every view that shares the choreographer.
 */
package com.facebook.orca.chatheads.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class ChatHeadSnowView extends View {
    private ChatHeadSnowChoreographer choreographer;
    private final int[] screenLocation;
    private Paint paint;
    private Path clipPath;

    /**
     * Both public paths end here. attrs is dropped, and the base view is always built with null
     * attributes and no default style.
     */
    private ChatHeadSnowView(Context context, AttributeSet attrs) {
        super(context, null, 0);
        this.screenLocation = new int[2];
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.clipPath = new Path();
    }

    public ChatHeadSnowView(Context context) {
        this(context, (byte) 0);
    }

    private ChatHeadSnowView(Context context, byte b) {
        this(context, null);
    }

    public void setSnowChoreographer(ChatHeadSnowChoreographer snowChoreographer) {
        this.choreographer = snowChoreographer;
    }

    public ChatHeadSnowChoreographer getSnowChoreographer() {
        return this.choreographer;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The circle is centred in the view and its diameter is the width minus left and right
        // padding. For example, width 100 with padding 10 on each side gives a radius of 40.
        int usableWidth = getWidth() - getPaddingLeft();
        int diameter = usableWidth - getPaddingRight();
        this.clipPath.reset();
        this.clipPath.addCircle(((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f, ((float) diameter) / 2.0f, Path.Direction.CW);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Hardware acceleration on these API levels cannot clip to a path
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 && isHardwareAccelerated() && ViewCompat.getLayerType(this) != ViewCompat.LAYER_TYPE_SOFTWARE) {
            ViewCompat.setLayerType(this, ViewCompat.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.choreographer.stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing when the view's left edge on screen is at or past the display width.
        getLocationOnScreen(this.screenLocation);
        if (this.screenLocation[0] < getResources().getDisplayMetrics().widthPixels) {
            // save and restore bracket the clip so it does not carry over to later drawing on this
            // canvas.
            canvas.save();
            canvas.clipPath(this.clipPath);
            for (ChatHeadSnowChoreographer.Snowflake flake : this.choreographer.getFlakes()) {
                flake.draw(canvas);
            }
            canvas.restore();
        }
    }
}
