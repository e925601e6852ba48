/*
 * Decides whether face detection may run. The injected enable flag must be true and the CPU must
 * report a supported ARM or x86 architecture. A shared instance can be made lazily through
 * getInstance, or built by the injector through the constructor.
 */
package com.facebook.facedetection.gating;

import com.facebook.device.CpuCapabilities;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Gatekeepers and capabilities checks for face detection.
 */
@Singleton
public class FaceDetectionGating {
  /**
   * volatile lets the double-checked lock in getInstance publish a fully built instance to other
   * threads.
   */
  private static volatile FaceDetectionGating instance;

  private boolean enabled;
  private final CpuCapabilities cpuCapabilities;

  /**
   * The one instance, made with the flag the injector binds.
   */
  public static FaceDetectionGating getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (FaceDetectionGating.class) {
        if (instance == null) {
          instance = new FaceDetectionGating(
              injector.getInstanceWithAnnotation(Boolean.class, IsFaceDetectionEnabled.class),
              injector.getInstance(CpuCapabilities.class));
        }
      }
    }
    return instance;
  }

  @Inject
  public FaceDetectionGating(
      @IsFaceDetectionEnabled Boolean enableFaceDetection,
      CpuCapabilities cpuCapabilities) {
    // Unboxing the Boolean throws NullPointerException if the injector supplies null.
    this.enabled = enableFaceDetection;
    this.cpuCapabilities = cpuCapabilities;
  }

  public boolean isActive() {
    // The flag is checked first, so the CPU is not queried when detection is disabled.
    return (isEnabled() &&
            (cpuCapabilities.isSupportedArm() || cpuCapabilities.isSupportedX86()));
  }

  public boolean isEnabled() {
    return enabled;
  }
}
