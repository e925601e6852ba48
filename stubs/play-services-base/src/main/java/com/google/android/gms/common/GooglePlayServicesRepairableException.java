/*
 * Stand-in for Google Play services' GooglePlayServicesRepairableException
 * (com.google.android.gms.common), which Maven Central does not serve. Written from this
 * project's callers: thrown when Play services are present but need the user to mend them.
 */
package com.google.android.gms.common;

import android.content.Intent;

public final class GooglePlayServicesRepairableException extends Exception {
  private final int connectionStatusCode;
  private final Intent intent;

  public GooglePlayServicesRepairableException(int connectionStatusCode, String message,
      Intent intent) {
    super(message);
    this.connectionStatusCode = connectionStatusCode;
    this.intent = intent;
  }
}
