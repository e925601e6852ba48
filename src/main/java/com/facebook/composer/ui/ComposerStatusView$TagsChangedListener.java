package com.facebook.composer.ui;

/** Told when the people tagged in the composer's photos change. */
public interface ComposerStatusView$TagsChangedListener {
  void onTagsChanged();
}
