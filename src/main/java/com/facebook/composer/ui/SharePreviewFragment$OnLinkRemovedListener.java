package com.facebook.composer.ui;

/** Told when the user removes the link preview. */
public interface SharePreviewFragment$OnLinkRemovedListener {
  void onLinkRemoved();
}
