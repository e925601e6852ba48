package com.facebook.photos.tagging.ui;

import android.graphics.PointF;

import com.facebook.widget.images.zoomableimageview.ZoomableImageView;

/**
 * Shows the typeahead, without animation, at the given anchor points once the photo has zoomed
 * and panned to the target.
 */
class TaggingInterfaceController$4 implements ZoomableImageView.ZoomableImageViewZoomAndPanListener {
  final PointF photoBottom;
  final PointF toolTipPoint;
  final TaggingInterfaceController controller;

  TaggingInterfaceController$4(TaggingInterfaceController controller,
                               PointF photoBottom,
                               PointF toolTipPoint) {
    this.controller = controller;
    this.photoBottom = photoBottom;
    this.toolTipPoint = toolTipPoint;
  }

  @Override
  public void onZoomAndPanComplete() {
    controller.host.getPhotoView().getZoomableImageView().setZoomAndPanListener(null);
    controller.typeahead.show(false,
        controller.createAdapterCallback(),
        controller.currentTarget.getProfiles(),
        photoBottom,
        toolTipPoint);
  }
}
