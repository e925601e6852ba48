package com.facebook.photos.mediagallery.clipping;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import com.facebook.common.io.FbCloseables;

import java.io.Closeable;

import javax.annotation.Nullable;

/**
 * Holds one drawable and the current DrawingRule. Subclasses draw or lay out the drawable from the
 * rule in the hooks below.
 */
public class ClippingImageView extends FrameLayout {
    @Nullable protected Drawable drawable;
    protected DrawingRule rule;

    /**
     * Field initializers run before the constructor body, so this is set before init() is called.
     */
    private ClippingAnimationController animationController = new ClippingAnimationController(this);

    public ClippingImageView(Context context) {
        super(context);
        init();
    }

    protected void init() {
        // FrameLayout skips onDraw by default. Clearing the flag lets subclasses such as
        // DrawClippingImageView draw there.
        setWillNotDraw(false);
    }

    public ClippingAnimationController getAnimationController() {
        return animationController;
    }

    /**
     * Called by ClippingAnimationController once per animation with the drawable to animate.
     * The previous drawable is closed if it is Closeable.
     */
    public void setDrawable(@Nullable Drawable drawable) {
        // Make sure to do this before we actually set the new drawable.
        onDrawableChanged(drawable);

        // Passing the current drawable again leaves it open. Only a replaced drawable is closed.
        if (drawable != this.drawable) {
            if (this.drawable instanceof Closeable) {
                FbCloseables.closeQuietly((Closeable) this.drawable);
            }

            this.drawable = drawable;
        }
    }

    /**
     * Will be called once per animation before it actually starts, before onRuleChanged has
     * been called on the initial rule.
     */
    public void onBeforeAnimationStart2(DrawingRule fromRule, DrawingRule toRule) {
        // override me!
    }

    /**
     * Will be called before the drawable is stored, even if it is the same as the previous one.
     */
    protected void onDrawableChanged(Drawable drawable) {
        // override me!
    }

    /**
     * Will be called when the rule at which we should clip the drawable has changed.
     *
     * Don't call this method ever – this will be called by the animation controller, with the
     * given rules for every frame.
     */
    protected void onRuleChanged(@Nullable DrawingRule oldRule) {
        // override me!
    }

    /**
     * Will swap the rule and call the appropriate hooks. This doesn't keep track of the rule – it
     * swaps the rule held by this ClippingImageView and returns the old, requiring the updater
     * to keep track of a single rule object.
     */
    DrawingRule swapRule(DrawingRule newRule) {
        // rule is null until the first swap, so the first onRuleChanged call receives null.
        DrawingRule oldRule = rule;
        rule = newRule;
        onRuleChanged(oldRule);
        return oldRule;
    }
}
