package com.facebook.orca.neue;

import com.facebook.common.manifest.ManifestReader;

/**
 * Decides whether the messenger runs in Neue mode: the build turns it on with the manifest
 * meta-data "com.facebook.orca.neue" set to "true".
 */
public class IsNeueModeEnabledProvider {
  static final String NEUE_MODE_META_DATA = "com.facebook.orca.neue";

  private IsNeueModeEnabledProvider() {
  }

  public static Boolean isEnabled(ManifestReader manifestReader) {
    return "true".equals(manifestReader.getValue(NEUE_MODE_META_DATA));
  }
}
