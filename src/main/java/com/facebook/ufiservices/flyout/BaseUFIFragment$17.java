package com.facebook.ufiservices.flyout;

import android.view.View;

import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.media.StickerItem;

/**
 * The badge on the attachment preview removes the attached photo or sticker.
 */
class BaseUFIFragment$17 implements View.OnClickListener {
  final BaseUFIFragment fragment;

  BaseUFIFragment$17(BaseUFIFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    BaseUFIFragment.access$3200(fragment, (MediaItem) null);
    BaseUFIFragment.access$3300(fragment, (StickerItem) null);
    fragment.updateSendButton();
  }
}
