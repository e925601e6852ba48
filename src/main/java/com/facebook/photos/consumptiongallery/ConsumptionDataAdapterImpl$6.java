/*
 * Passes a tag removal's outcome for one media id to the adapter's listener: true means removed,
 * while false, null or a thrown failure means failed.
 */
package com.facebook.photos.consumptiongallery;

import com.google.common.util.concurrent.FutureCallback;

/**
 * The answer to removing a tag: the listener hears that the tag is gone, or that it failed.
 */
class ConsumptionDataAdapterImpl$6 implements FutureCallback<Boolean> {
  final String mediaFbid;
  final ConsumptionDataAdapterImpl adapter;

  ConsumptionDataAdapterImpl$6(ConsumptionDataAdapterImpl adapter, String mediaFbid) {
    this.adapter = adapter;
    this.mediaFbid = mediaFbid;
  }

  @Override
  public void onSuccess(Boolean saved) {
    if (adapter.listener == null) {
      return;
    }
    // Boolean.TRUE.equals makes a null result count as failure instead of throwing on unboxing.
    if (Boolean.TRUE.equals(saved)) {
      adapter.listener.onTagRemoved(mediaFbid);
    } else {
      adapter.listener.onTagFailed(mediaFbid);
    }
  }

  @Override
  public void onFailure(Throwable throwable) {
    // The failure is reported before the listener check, so it is logged even when no listener is
    // set.
    adapter.errorReporter.softReport("ConsumptionDataAdapterImpl: removeTag failed", "Failed for media fbid=" + mediaFbid, throwable);
    if (adapter.listener != null) {
      adapter.listener.onTagFailed(mediaFbid);
    }
  }
}
