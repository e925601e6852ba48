package com.facebook.orca.quickcam;

import android.content.Context;
import android.view.OrientationEventListener;

import javax.annotation.Nullable;

/**
 * Follows how far the device is turned from its natural position, in steps of 90 degrees
 * (0, 90, 180, 270), and says when the step changes.
 */
public class QuickCamRotationTracker extends OrientationEventListener {

  /** Told on the main thread when the rotation step changes. */
  public interface Listener {
    void onRotationChanged(int rotation);
  }

  @Nullable private Listener listener;
  private int rotation;

  public QuickCamRotationTracker(Context context) {
    super(context);
  }

  public void setListener(@Nullable Listener listener) {
    this.listener = listener;
  }

  public int getRotation() {
    return rotation;
  }

  @Override
  public void onOrientationChanged(int orientation) {
    if (orientation == ORIENTATION_UNKNOWN) {
      return;
    }
    // Rounds to the nearest quarter turn: 44 degrees is 0, 46 is 90, 350 is 0 again.
    int newRotation = ((orientation + 45) / 90 * 90) % 360;
    if (newRotation != rotation) {
      rotation = newRotation;
      if (listener != null) {
        listener.onRotationChanged(newRotation);
      }
    }
  }
}
