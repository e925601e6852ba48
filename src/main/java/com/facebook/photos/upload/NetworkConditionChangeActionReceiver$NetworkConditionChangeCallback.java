package com.facebook.photos.upload;

/** Told when the network connection changes, so waiting uploads can be retried. */
public interface NetworkConditionChangeActionReceiver$NetworkConditionChangeCallback {

  void onNetworkConditionChanged();
}
