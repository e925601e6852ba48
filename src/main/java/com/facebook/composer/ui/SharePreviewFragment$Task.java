package com.facebook.composer.ui;

/** The background tasks of the share preview, one of each at a time. */
public enum SharePreviewFragment$Task {
  FETCH_PREVIEW
}
