/*
 * Holds the two values that ReportAppDeletionMethod sends to the server as package_name and
 * device_id.
 */
package com.facebook.push.registration;

import com.google.common.base.Preconditions;

import javax.annotation.concurrent.Immutable;

/**
 * The removed app's package name, and this device's id.
 */
@Immutable
public class ReportAppDeletionMethod$Params {
  public final String packageName;
  public final String deviceId;

  public ReportAppDeletionMethod$Params(String packageName, String deviceId) {
    // checkNotNull throws NullPointerException here, so a missing package or device id fails at
    // construction and not when the request is built.
    this.packageName = Preconditions.checkNotNull(packageName);
    this.deviceId = Preconditions.checkNotNull(deviceId);
  }
}
