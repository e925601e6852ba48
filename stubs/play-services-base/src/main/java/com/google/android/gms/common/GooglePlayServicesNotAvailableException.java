/*
 * Stand-in for Google Play services' GooglePlayServicesNotAvailableException
 * (com.google.android.gms.common), which Maven Central does not serve. Written from this
 * project's callers: thrown when Play services are not on the device.
 */
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
  public final int errorCode;

  public GooglePlayServicesNotAvailableException(int errorCode) {
    super("Google Play services not available (" + errorCode + ")");
    this.errorCode = errorCode;
  }
}
