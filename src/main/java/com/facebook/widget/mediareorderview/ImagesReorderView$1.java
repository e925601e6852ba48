package com.facebook.widget.mediareorderview;

import android.view.ViewTreeObserver;

/**
 * Once the image column is laid out at its full height, scrolls it so the picked image is
 * centred and starts shrinking the images into it.
 */
class ImagesReorderView$1 implements ViewTreeObserver.OnGlobalLayoutListener {
  final ImagesReorderView reorderView;

  ImagesReorderView$1(ImagesReorderView reorderView) {
    this.reorderView = reorderView;
  }

  @Override
  public void onGlobalLayout() {
    reorderView.imagesContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    reorderView.scrollView.scrollTo(0, reorderView.dimensions.targetOffset);
    reorderView.shrinkSpring.setCurrentValue(0.0d).setEndValue(1.0d);
  }
}
