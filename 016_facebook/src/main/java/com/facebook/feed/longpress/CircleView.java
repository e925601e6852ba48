/*
 * Scales the view evenly on both axes by following a spring. Callers attach a spring with
 * startSpring, then set target scales with setScale, and each spring update rewrites the view's
 * scale. The spring's value is the scale minus one, so a spring value of 0 means natural size.
 */
package com.facebook.feed.longpress;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawablehierarchy.view.DrawableHierarchyView;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;

/**
 * Simple view for presenting a circle that can be scaled.
 */
public class CircleView extends DrawableHierarchyView {

  private Spring spring;
  private final SimpleSpringListener springListener = new SimpleSpringListener() {
    @Override
    public void onSpringUpdate(Spring spring) {
      // Adds back the one taken off in setScale: a spring value of 0.5 gives scale 1.5, and a
      // value of 0 gives 1.0.
      float scale = (float) spring.getCurrentValue() + 1.0f;
      setScaleX(scale);
      setScaleY(scale);
    }
  };

  public CircleView(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
  }

  public CircleView(Context context) {
    this(context, null);
  }

  public CircleView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  // Use a spring system to run the spring
  public void startSpring(SpringSystem springSystem, SpringConfig springConfig) {
    // Must run before setScale or init, because both use spring, which is only assigned here.
    spring = springSystem.createSpring().setSpringConfig(springConfig);
    spring.addListener(springListener);
  }

  public void setScale(float scale) {
    // Spring scale can only be non-negative
    if (scale < 0.0f) return;
    // Moves the target into the spring's offset space. For example, setScale(2) sets the end value
    // to 1, which the listener draws as scale 2.
    spring.setEndValue(scale - 1.0f);
  }

  public void init() {
    spring.setAtRest();
  }
}
