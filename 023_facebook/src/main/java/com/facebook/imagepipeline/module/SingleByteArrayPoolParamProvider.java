/*
 * Derives single byte array pool settings from the default display's pixel count: the constructor
 * picks a 64, 128 or 256 KB size once, and each get() pairs it with a fixed 4 MB size in a new
 * PoolParams.
 */
package com.facebook.imagepipeline.module;

import android.annotation.SuppressLint;
import android.view.Display;
import android.view.WindowManager;

import com.facebook.imagepipeline.common.PoolParams;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Configures the single byte array pool
 *
 */
public class SingleByteArrayPoolParamProvider implements Provider<PoolParams> {
  // 1 kilobyte = 1024 bytes
  private static int kilobyte = 1024;
  // 1 megabyte = 1024 kilobytes
  private static int megabyte = 1024 * kilobyte;

  public static final int defaultBufferSize = 4 * megabyte;

  private final int displayBufferSize;

  @Override
  public PoolParams get() {
    return createPoolParams();
  }

  @Inject
  public SingleByteArrayPoolParamProvider(WindowManager windowManager) {
    displayBufferSize = computeBufferSize(windowManager);
  }

  @SuppressLint("DeprecatedMethod")
  private static int computeBufferSize(WindowManager wm) {
    Display display = wm.getDefaultDisplay();
    int displayPixels = display.getWidth() * display.getHeight();
    // A 1280x720 screen has 921,600 pixels, at least 518,400 but under 1,024,000, so it gets 128
    // KB; 1920x1080 gets 256 KB.
    if (displayPixels < 720 * 720) {
      return 64 * kilobyte;
    } else if (displayPixels < (1280 * 800)) {
      return 128 * kilobyte;
    } else {
      return 256 * kilobyte;
    }
  }

  public PoolParams createPoolParams() {
    return new PoolParams<>(defaultBufferSize, defaultBufferSize, null, displayBufferSize,
        defaultBufferSize);
  }
}
