package com.facebook.photos.tagging.ui;

import com.facebook.widget.images.zoomableimageview.ZoomableImageView;

/**
 * Set while animateOut returns the photo to its saved zoom: when that ends, the listener is
 * removed, the photo's tags are redrawn if a tag was made, and the flag is cleared for the next
 * tagging.
 */
class TaggingInterfaceController$3 implements ZoomableImageView.ZoomableImageViewZoomAndPanListener {
  final TaggingInterfaceController controller;

  TaggingInterfaceController$3(TaggingInterfaceController controller) {
    this.controller = controller;
  }

  @Override
  public void onZoomAndPanComplete() {
    TaggablePhotoView photoView = controller.host.getPhotoView();
    if (photoView != null && photoView.getZoomableImageView() != null) {
      photoView.getZoomableImageView().setZoomAndPanListener(null);
      if (controller.tagCreated) {
        photoView.refreshTags();
      }
    }
    controller.tagCreated = false;
  }
}
