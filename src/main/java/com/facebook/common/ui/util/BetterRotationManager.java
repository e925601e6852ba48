package com.facebook.common.ui.util;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Surface;
import android.view.WindowManager;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Turns the orientation that OrientationEventListener reports (degrees from the device's natural
 * orientation) into degrees from portrait, so devices whose natural orientation is landscape
 * (most tablets) read like phones.
 */
public class BetterRotationManager {
  private final Context mContext;

  @Inject
  public BetterRotationManager(Context context) {
    this.mContext = context;
  }

  public static BetterRotationManager getInstance(InjectorLike injector) {
    return new BetterRotationManager(injector.getInstance(Context.class));
  }

  public int getAdjustedOrientation(int orientation) {
    if (orientation < 0) {
      return orientation;
    }
    return (orientation + (isNaturallyLandscape() ? 90 : 0)) % 360;
  }

  private boolean isNaturallyLandscape() {
    WindowManager windowManager =
        (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    int rotation = windowManager.getDefaultDisplay().getRotation();
    boolean landscape = mContext.getResources().getConfiguration().orientation
        == Configuration.ORIENTATION_LANDSCAPE;
    boolean rotatedQuarter = rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    return landscape != rotatedQuarter;
  }
}
