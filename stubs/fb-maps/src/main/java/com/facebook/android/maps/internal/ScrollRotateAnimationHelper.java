/*
 * Stand-in for the Facebook maps engine's ScrollRotateAnimationHelper
 * (com.facebook.android.maps.internal), part of the map engine that is not rebuilt here: the
 * momentum of a pinch or a turn after the fingers leave. The last step of each gesture is kept and
 * handed back smaller on each frame until it is too small to see.
 */
package com.facebook.android.maps.internal;

public class ScrollRotateAnimationHelper {
  private static final float DECAY = 0.85f;

  private float scaleStep = 1f;
  private float rotationStep;

  public void addScale(float scale) {
    scaleStep = scale;
  }

  public void addRotation(float degrees) {
    rotationStep = degrees;
  }

  public boolean isScaling() {
    return Math.abs(scaleStep - 1f) > 0.001f;
  }

  public boolean isRotating() {
    return Math.abs(rotationStep) > 0.05f;
  }

  public float nextScale() {
    scaleStep = 1f + (scaleStep - 1f) * DECAY;
    return scaleStep;
  }

  public float nextRotation() {
    rotationStep *= DECAY;
    return rotationStep;
  }

  public void stopScaling() {
    scaleStep = 1f;
  }

  public void stop() {
    scaleStep = 1f;
    rotationStep = 0f;
  }
}
