package com.facebook.composer.tip;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * One-shot layout listener that places the bubble's nub under the minutiae button once both have
 * positions.
 */
class MinutiaeNuxBubbleInterstitialController$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    final MinutiaeNuxBubbleInterstitialController controller;

    MinutiaeNuxBubbleInterstitialController$1(MinutiaeNuxBubbleInterstitialController controller) {
        this.controller = controller;
    }

    @Override
    public void onGlobalLayout() {
        if (this.controller.bubbleView == null) {
            return;
        }
        FrameLayout.LayoutParams params = this.controller.bubbleView.getPointerLayoutParams();
        // 1 is CENTER_HORIZONTAL, combined with the BOTTOM set earlier. The margin assumes both
        // lefts share a parent: button left 300, bubble left 100, width 80 gives 200 + 40 = 240 from
        // the bubble's left edge, less half the bubble's width because the margin is from its centre.
        params.gravity |= 1;
        // Point the nub at the horizontal centre of the button
        params.leftMargin = (this.controller.minutiaeButton.getLeft() - this.controller.bubbleView.getLeft()) + (this.controller.minutiaeButton.getWidth() / 2) - (this.controller.bubbleView.getWidth() / 2);
        this.controller.bubbleView.setPointerLayoutParams(params);
        // Removed after the first pass so later layouts don't add another adjustment.
        this.controller.bubbleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
