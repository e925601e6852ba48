/*
 * Gives the shared crash monitor from UploadCrashMonitor.getInstance, so every injection point
 * sees one instance.
 */
package com.facebook.photos.upload.manager;

import com.facebook.inject.AbstractProvider;

public final class UploadCrashMonitorAutoProvider extends AbstractProvider<UploadCrashMonitor> {
  @Override
  public UploadCrashMonitor get() {
    return UploadCrashMonitor.getInstance(this);
  }
}
