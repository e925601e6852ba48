/*
 * Supplies the device id as a plain Provider of String by delegating to UniqueIdForDeviceHolder.
 */
package com.facebook.gk.sessionless;

import com.facebook.device_id.UniqueIdForDeviceHolder;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Provides the device id used for sessionless gatekeeper fetches.
 */
public class SessionlessDeviceIdProvider implements Provider<String> {


  private final UniqueIdForDeviceHolder uniqueIdForDeviceHolder;


  @Override
  public String get() {
    return getDeviceId();
  }

  @Inject
  public SessionlessDeviceIdProvider(UniqueIdForDeviceHolder uniqueIdForDeviceHolder) {
    this.uniqueIdForDeviceHolder = uniqueIdForDeviceHolder;
  }

  public String getDeviceId() {
    // The id is read from the holder on every call; nothing is cached here.
    return this.uniqueIdForDeviceHolder.getDeviceId();
  }
}
