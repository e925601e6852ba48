package com.facebook.common.devicesegment;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Sorts the device into a segment by its power: {@link #LOW_END}, {@link #MID_END} or
 * {@link #HIGH_END}. The segment is worked out once from the memory the system gives each app,
 * the number of processors and whether the system calls itself a low-RAM device.
 */
@Singleton
public class DeviceSegment {
  public static final int LOW_END = 0;
  public static final int MID_END = 1;
  public static final int HIGH_END = 2;

  /** Per-app heap (MB) at or below which a device counts as low end. */
  static final int LOW_END_MAX_MEMORY_CLASS_MB = 64;
  /** Per-app heap (MB) at or above which a multi-core device counts as high end. */
  static final int HIGH_END_MIN_MEMORY_CLASS_MB = 192;

  private static DeviceSegment sInstance;

  private final int mSegment;

  @Inject
  public DeviceSegment(Context context) {
    this(classify(context));
  }

  DeviceSegment(int segment) {
    this.mSegment = segment;
  }

  public static DeviceSegment getInstance(InjectorLike injector) {
    synchronized (DeviceSegment.class) {
      if (sInstance == null) {
        sInstance = new DeviceSegment(injector.getInstance(Context.class));
      }
      return sInstance;
    }
  }

  /** The device's segment, one of the constants above. */
  public int getSegment() {
    return mSegment;
  }

  public boolean isInSegment(int segment) {
    return mSegment == segment;
  }

  static int classify(Context context) {
    ActivityManager activityManager =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    int memoryClass = activityManager != null ? activityManager.getMemoryClass() : 0;
    boolean lowRam = Build.VERSION.SDK_INT >= 19
        && activityManager != null
        && activityManager.isLowRamDevice();
    int processors = Runtime.getRuntime().availableProcessors();
    return classify(memoryClass, processors, lowRam);
  }

  static int classify(int memoryClassMb, int processors, boolean lowRam) {
    if (lowRam || processors <= 1
        || (memoryClassMb > 0 && memoryClassMb <= LOW_END_MAX_MEMORY_CLASS_MB)) {
      return LOW_END;
    }
    if (processors >= 4 && memoryClassMb >= HIGH_END_MIN_MEMORY_CLASS_MB) {
      return HIGH_END;
    }
    return MID_END;
  }
}
