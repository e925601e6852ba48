package com.facebook.composer.ui;

/** Told when a link preview has been added. */
public interface SharePreviewFragment$OnLinkAddedListener {
  void onLinkAdded();
}
