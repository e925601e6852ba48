package com.facebook.photos.tagging.ui;

import com.facebook.photos.base.tagging.TagTarget;
import com.facebook.photos.base.tagging.TaggablePhoto;

/**
 * Runs on the next layout of the typeahead: shows tagging on the target when the host still shows
 * the same photo view.
 */
class TaggingInterfaceController$2 implements Runnable {
  final TaggablePhoto photo;
  final TagTarget target;
  final boolean requestNewFaceBoxes;
  final TaggablePhotoView photoView;
  final TaggingInterfaceController controller;

  TaggingInterfaceController$2(TaggingInterfaceController controller,
                               TaggablePhoto photo,
                               TagTarget target,
                               boolean requestNewFaceBoxes,
                               TaggablePhotoView photoView) {
    this.controller = controller;
    this.photo = photo;
    this.target = target;
    this.requestNewFaceBoxes = requestNewFaceBoxes;
    this.photoView = photoView;
  }

  @Override
  public void run() {
    if (controller.host.getPhotoView() == photoView) {
      controller.showTagging(photo, target, requestNewFaceBoxes);
    }
  }
}
