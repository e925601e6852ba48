package com.facebook.photos.mediagallery.clipping;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;

import javax.annotation.Nullable;

public class DrawClippingImageView extends ClippingImageView {
    public DrawClippingImageView(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        super.init();
    }

    /**
     * onDrawableChanged is called before the new drawable is stored.
     *
     * Sets the new drawable's bounds to its intrinsic size.
     */
    @Override
    protected void onDrawableChanged(Drawable drawable) {
        if (drawable != null) {
            // Bounds at intrinsic size let onDraw fit the drawable to outerRect using only canvas
            // translate and scale.
            drawable.setBounds(
                    0,
                    0,
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
        }
    }

    /**
     * onRuleChanged is called when the animation's rule changes values.
     *
     * Passes the area covered by both the old and the new clip rect to ViewCompat.
     */
    @Override
    protected void onRuleChanged(@Nullable DrawingRule oldRule) {
        super.onRuleChanged(oldRule);
        final int left;
        final int top;
        final int right;
        final int bottom;
        // Union of the previous and the current clip rect
        if (oldRule == null) {
            left = rule.innerRect.left;
            top = rule.innerRect.top;
            right = rule.innerRect.right;
            bottom = rule.innerRect.bottom;
        } else {
            left = Math.min(oldRule.innerRect.left, rule.innerRect.left);
            top = Math.min(oldRule.innerRect.top, rule.innerRect.top);
            right = Math.max(oldRule.innerRect.right, rule.innerRect.right);
            bottom = Math.max(oldRule.innerRect.bottom, rule.innerRect.bottom);
        }

        // The union covers both the pixels the previous clip drew and those the new clip draws.
        ViewCompat.postInvalidateOnAnimation(this, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawable != null && rule != null) {
            canvas.save();
            // The clip is applied in view coordinates before the transform. The scale maps
            // intrinsic size to outerRect size: a 200-wide drawable into a 100-wide outerRect
            // scales x by 0.5.
            canvas.clipRect(rule.innerRect);
            canvas.translate(rule.outerRect.left, rule.outerRect.top);
            canvas.scale(
                    (float) rule.outerRect.width() / drawable.getIntrinsicWidth(),
                    (float) rule.outerRect.height() / drawable.getIntrinsicHeight(),
                    0,
                    0);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
