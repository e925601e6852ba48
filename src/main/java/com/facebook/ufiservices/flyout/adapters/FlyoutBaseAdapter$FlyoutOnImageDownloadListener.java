package com.facebook.ufiservices.flyout.adapters;

import android.graphics.drawable.Drawable;

import com.facebook.widget.images.UrlImage;

/**
 * Shared by the rows of one adapter: an image that arrives changes a row's size, so the
 * adapter's observer hears of it as a change of the rows.
 */
class FlyoutBaseAdapter$FlyoutOnImageDownloadListener extends UrlImage.OnImageDownloadListener {
  private final FlyoutBaseAdapter adapter;

  FlyoutBaseAdapter$FlyoutOnImageDownloadListener(FlyoutBaseAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onImageDownloaded(Drawable drawable) {
    if (adapter.dataSetObserver != null) {
      adapter.dataSetObserver.onDataChanged();
    }
  }
}
