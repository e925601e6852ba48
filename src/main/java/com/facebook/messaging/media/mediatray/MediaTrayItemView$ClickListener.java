package com.facebook.messaging.media.mediatray;

/**
 * Told when the send or the edit button of a media tray item is tapped.
 */
public interface MediaTrayItemView$ClickListener {
  void onSendClicked(MediaTrayItemView view);

  void onEditClicked(MediaTrayItemView view);
}
