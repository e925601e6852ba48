package com.facebook.common.build;

/**
 * Facts about this build of the app. This is a release build for the public: not an internal
 * (employee) build, not a beta and not a debug build.
 */
public final class BuildConstants {
  /** The application's package, as the manifest declares it. */
  private static final String PACKAGE_NAME = "com.facebook";

  /**
   * The CPU ABIs that the build's native code is made for, comma-separated; empty when the build
   * has no native code, so that any device can run it.
   */
  private static final String CPU_ABIS = "";

  private BuildConstants() {
  }

  public static boolean isInternalBuild() {
    return false;
  }

  public static boolean isBetaBuild() {
    return false;
  }

  public static boolean isDebugBuild() {
    return false;
  }

  public static String getPackageName() {
    return PACKAGE_NAME;
  }

  public static String getCpuAbis() {
    return CPU_ABIS;
  }
}
