package com.facebook.ufiservices.flyout;

import android.view.View;

/**
 * The add-photo button opens the photo picker.
 */
class BaseUFIFragment$16 implements View.OnClickListener {
  final BaseUFIFragment fragment;

  BaseUFIFragment$16(BaseUFIFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.openPhotoPicker();
  }
}
