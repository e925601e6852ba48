package com.facebook.ui.flyout;

import android.view.View;

/**
 * The values FlyoutAnimation builds a scale animation from: the view, the fixed pivot, the scale
 * it runs from and to, and how long it takes. Scales default to 1 (no change).
 */
public class FlyoutAnimationBuilder {
  private final View view;
  private float pivotX;
  private float pivotY;
  private float fromScaleX = 1f;
  private float toScaleX = 1f;
  private float fromScaleY = 1f;
  private float toScaleY = 1f;
  private long duration;

  public FlyoutAnimationBuilder(View view) {
    this.view = view;
  }

  public FlyoutAnimationBuilder setPivot(float pivotX, float pivotY) {
    this.pivotX = pivotX;
    this.pivotY = pivotY;
    return this;
  }

  public FlyoutAnimationBuilder setScaleX(float fromScaleX, float toScaleX) {
    this.fromScaleX = fromScaleX;
    this.toScaleX = toScaleX;
    return this;
  }

  public FlyoutAnimationBuilder setScaleY(float fromScaleY, float toScaleY) {
    this.fromScaleY = fromScaleY;
    this.toScaleY = toScaleY;
    return this;
  }

  public FlyoutAnimationBuilder setDuration(long duration) {
    this.duration = duration;
    return this;
  }

  public View getView() {
    return view;
  }

  public float getPivotX() {
    return pivotX;
  }

  public float getPivotY() {
    return pivotY;
  }

  public float getFromScaleX() {
    return fromScaleX;
  }

  public float getToScaleX() {
    return toScaleX;
  }

  public float getFromScaleY() {
    return fromScaleY;
  }

  public float getToScaleY() {
    return toScaleY;
  }

  public long getDuration() {
    return duration;
  }
}
