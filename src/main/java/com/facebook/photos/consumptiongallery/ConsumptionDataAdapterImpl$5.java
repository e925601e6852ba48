package com.facebook.photos.consumptiongallery;

import com.google.common.util.concurrent.FutureCallback;

/**
 * The answer to adding a tag: the listener hears that the media has a new tag, or that it failed.
 */
class ConsumptionDataAdapterImpl$5 implements FutureCallback<Boolean> {
  final String mediaFbid;
  final ConsumptionDataAdapterImpl adapter;

  ConsumptionDataAdapterImpl$5(ConsumptionDataAdapterImpl adapter, String mediaFbid) {
    this.adapter = adapter;
    this.mediaFbid = mediaFbid;
  }

  @Override
  public void onSuccess(Boolean saved) {
    if (adapter.listener == null) {
      return;
    }
    if (Boolean.TRUE.equals(saved)) {
      adapter.listener.onTagAdded(mediaFbid);
    } else {
      adapter.listener.onTagFailed(mediaFbid);
    }
  }

  @Override
  public void onFailure(Throwable throwable) {
    adapter.errorReporter.softReport("ConsumptionDataAdapterImpl: addTag failed", "Failed for media fbid=" + mediaFbid, throwable);
    if (adapter.listener != null) {
      adapter.listener.onTagFailed(mediaFbid);
    }
  }
}
