package com.facebook.search.bootstrap.db.data;

/**
 * Keys of the facts kept in the properties table of the bootstrap database.
 */
public final class BootstrapDbProperties {
  /** The Build.VERSION.SDK_INT the stored bootstrap was written under. */
  public static final String SDK_VERSION = "sdk_version";

  private BootstrapDbProperties() {
  }
}
