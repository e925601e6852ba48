/*
 * Carries the failure kind and, when one is known, the location status behind it, and folds both
 * into the exception message.
 */
package com.facebook.location;

import javax.annotation.Nullable;

/**
 * Why a location request gave no location.
 */
public class FbLocationManagerException extends Exception {
  public enum Type {
    LOCATION_UNAVAILABLE,
    TIMEOUT,
  }

  public final Type type;
  @Nullable public final FbLocationStatus status;

  public FbLocationManagerException(Type type) {
    this(type, null);
  }

  public FbLocationManagerException(Type type, @Nullable FbLocationStatus status) {
    // E.g. TIMEOUT with no status gives "TIMEOUT"; LOCATION_UNAVAILABLE with a PERMISSION_DENIED
    // status gives "LOCATION_UNAVAILABLE: PERMISSION_DENIED".
    super(status == null ? type.name() : type.name() + ": " + status.state);
    this.type = type;
    this.status = status;
  }
}
