/*
 * Answers whether the CPU runs ARMv7-or-later ARM code or x86 code by looking each wanted ABI up
 * among the ABIs the device reports.
 */
package com.facebook.device;

import android.os.Build;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * What the device's CPU can run: the ABIs it reports.
 */
@Singleton
public class CpuCapabilities {
  @Inject
  public CpuCapabilities() {
  }

  /**
   * ARMv7 or later (armeabi-v7a, arm64-v8a).
   */
  public boolean isSupportedArm() {
    return supportsAbi("armeabi-v7a") || supportsAbi("arm64-v8a");
  }

  public boolean isSupportedX86() {
    return supportsAbi("x86") || supportsAbi("x86_64");
  }

  private static boolean supportsAbi(String abi) {
    // The SUPPORTED_ABIS list is searched first. The CPU_ABI and CPU_ABI2 fields are checked only
    // when it has no match, and a null list skips straight to them.
    String[] abis = Build.SUPPORTED_ABIS;
    if (abis != null) {
      for (String supported : abis) {
        if (abi.equals(supported)) {
          return true;
        }
      }
    }
    return abi.equals(Build.CPU_ABI) || abi.equals(Build.CPU_ABI2);
  }
}
