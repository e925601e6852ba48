package com.facebook.photos.crop;

import android.view.View;

/**
 * Done reports the crop area, in the photo's own pixels, to the fragment's listener.
 */
class CropImageFragment$3 implements View.OnClickListener {
  final CropImageFragment fragment;

  CropImageFragment$3(CropImageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    this.fragment.notifyCropComplete();
  }
}
