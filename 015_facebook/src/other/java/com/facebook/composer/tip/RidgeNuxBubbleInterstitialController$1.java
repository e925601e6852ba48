/*
 * One-shot layout listener that, once the bubble has been laid out, centres its pointer
 * horizontally and offsets it toward the middle of the minutiae button, then unregisters itself.
 */
package com.facebook.composer.tip;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

class RidgeNuxBubbleInterstitialController$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    final RidgeNuxBubbleInterstitialController controller;

    RidgeNuxBubbleInterstitialController$1(RidgeNuxBubbleInterstitialController controller) {
        this.controller = controller;
    }

    @Override
    public void onGlobalLayout() {
        if (this.controller.bubbleView == null) {
            return;
        }
        FrameLayout.LayoutParams params = this.controller.bubbleView.getPointerLayoutParams();
        // 1 is Gravity.CENTER_HORIZONTAL, added to the BOTTOM set in showBubble. Button left 300,
        // bubble left 100 and button width 80 give a left margin of 200 + 40 = 240.
        params.gravity |= 1;
        // Point the nub at the horizontal centre of the button
        params.leftMargin = (this.controller.minutiaeButton.getLeft() - this.controller.bubbleView.getLeft()) + (this.controller.minutiaeButton.getWidth() / 2);
        this.controller.bubbleView.setPointerLayoutParams(params);
        this.controller.bubbleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
