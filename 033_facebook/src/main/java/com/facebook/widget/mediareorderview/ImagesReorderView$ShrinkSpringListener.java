/*
 * Drives the shrink and expand animations from one spring. On every update, each image
 * interpolates by the spring value, the source view fades, and the white background scales to
 * follow the first image's width. When the spring rests, SHRINK goes on to enterReorderState and
 * EXPAND goes on to onExpandFinished. Any other state throws.
 */
package com.facebook.widget.mediareorderview;

import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringUtil;
import com.google.common.base.Preconditions;
import com.nineoldandroids.view.ViewHelper;

class ImagesReorderView$ShrinkSpringListener extends SimpleSpringListener {
    final ImagesReorderView reorderView;

    ImagesReorderView$ShrinkSpringListener(ImagesReorderView imagesReorderView) {
        this.reorderView = imagesReorderView;
    }

    public void onSpringUpdate(Spring spring) {
        Preconditions.checkArgument(this.reorderView.stateManager.isInState(ImagesReorderViewStateManager$State.SHRINK) || this.reorderView.stateManager.isInState(ImagesReorderViewStateManager$State.EXPAND));
        double d = spring.getCurrentValue();
        // Only the first half of the spring changes the alpha. At d=0.25 both SHRINK (1-0.5) and
        // EXPAND give 0.5. From d=0.5 onward, the source view is fully hidden in SHRINK and fully
        // shown in EXPAND.
        float alpha = this.reorderView.stateManager.isInState(ImagesReorderViewStateManager$State.SHRINK) ? (float) (1.0d - (SpringUtil.clamp(d, 0.0d, 0.5d) / 0.5d)) : (float) (SpringUtil.clamp(d, 0.0d, 0.5d) / 0.5d);
        ViewHelper.setAlpha(this.reorderView.sourceView, alpha);
        for (MovableImageView image : this.reorderView.images) {
            image.interpolate(d, 0.0d, 1.0d);
        }
        float currentWidth = this.reorderView.images.get(0).getCurrentWidth();
        // The extra 0.1 keeps the background slightly wider than the image column; for example, a
        // 600px image in a 1000px view gives scale 0.7.
        ViewHelper.setScaleX(this.reorderView.whiteBackgroundView, (currentWidth / this.reorderView.dimensions.width) + 0.1f);
    }

    public void onSpringAtRest(Spring spring) {
        Preconditions.checkArgument(this.reorderView.stateManager.isInState(ImagesReorderViewStateManager$State.SHRINK) || this.reorderView.stateManager.isInState(ImagesReorderViewStateManager$State.EXPAND));
        if (this.reorderView.stateManager.isInState(ImagesReorderViewStateManager$State.SHRINK)) {
            this.reorderView.enterReorderState();
        } else {
            this.reorderView.onExpandFinished();
        }
    }
}
