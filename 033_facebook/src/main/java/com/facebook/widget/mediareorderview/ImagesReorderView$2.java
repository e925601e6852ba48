/*
 * Scroll listener installed by enterReorderState. Each vertical scroll change reruns
 * updateImageOrder, because scrolling moves the images under the floating image. Horizontal-only
 * changes are ignored.
 */
package com.facebook.widget.mediareorderview;

import com.facebook.widget.ScrollingAwareScrollView;

class ImagesReorderView$2 implements ScrollingAwareScrollView.OnScrollListener {
    final ImagesReorderView reorderView;

    ImagesReorderView$2(ImagesReorderView imagesReorderView) {
        this.reorderView = imagesReorderView;
    }

    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        if (y != oldY) {
            this.reorderView.updateImageOrder();
        }
    }
}
