package com.facebook.common.file;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Helper for the free space an app install needs. Its callers in this build only hold it.
 */
@Singleton
public class AvailableAppInstallSpaceHelper {
  private static final AvailableAppInstallSpaceHelper INSTANCE =
      new AvailableAppInstallSpaceHelper();

  @Inject
  public AvailableAppInstallSpaceHelper() {
  }

  public static AvailableAppInstallSpaceHelper getInstance(InjectorLike injector) {
    return INSTANCE;
  }
}
