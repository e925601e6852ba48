package com.facebook.composer.activity;

import javax.annotation.Nullable;

/** Keeps the latest text of the composer and how many times it changed. */
class ComposerTextTracker {
  @Nullable private String lastText;
  private int changeCount;

  void track(@Nullable String text) {
    if (text == null ? lastText != null : !text.equals(lastText)) {
      changeCount++;
    }
    lastText = text;
  }

  @Nullable
  String getLastText() {
    return lastText;
  }

  int getChangeCount() {
    return changeCount;
  }
}
