/*
 * Applies the scroll spring's value to the scroll view while the controller is scrolling. The
 * position is clamped to 0..scrollRange. Reaching either end stops scrolling and rests the spring,
 * and that final position is still applied.
 */
package com.facebook.widget.mediareorderview;

import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;

class ImagesReorderViewScrollController$ScrollSpringListener extends SimpleSpringListener {
    final ImagesReorderViewScrollController controller;

    ImagesReorderViewScrollController$ScrollSpringListener(ImagesReorderViewScrollController imagesReorderViewScrollController) {
        this.controller = imagesReorderViewScrollController;
    }

    public void onSpringUpdate(Spring spring) {
        if (this.controller.isScrolling) {
            int position = this.controller.getScrollPosition();
            if (position == 0 || position == this.controller.dimensions.scrollRange) {
                this.controller.stopScrolling();
            }
            this.controller.scrollView.scrollTo(0, position);
        }
    }
}
