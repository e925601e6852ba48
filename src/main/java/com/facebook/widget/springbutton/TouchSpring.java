package com.facebook.widget.springbutton;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.inject.InjectorLike;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A spring that follows a press of a view: it goes to 1 while the view is pressed and back to 0
 * when it is let go, and scales the view down a little on the way.
 */
public class TouchSpring {

  private static final float PRESSED_SCALE = 0.9f;
  private static final SpringConfig PRESS_CONFIG = new SpringConfig(400, 28);

  final Spring pressSpring;
  @Nullable View targetView;
  private final View.OnTouchListener touchListener = new TouchSpring$SpringTouchListener(this);

  @Inject
  public TouchSpring(SpringSystem springSystem) {
    pressSpring = springSystem.createSpring()
        .setSpringConfig(PRESS_CONFIG)
        .setOvershootClampingEnabled(true);
    pressSpring.addListener(new SimpleSpringListener() {
      @Override
      public void onSpringUpdate(Spring spring) {
        applyScale();
      }
    });
  }

  public static Provider<TouchSpring> getProvider(final InjectorLike injector) {
    return new Provider<TouchSpring>() {
      @Override
      public TouchSpring get() {
        return new TouchSpring(SpringSystem.getInstance(injector));
      }
    };
  }

  /**
   * Makes the spring follow the presses of the view (and scale it); null lets the last view go.
   */
  public void setTargetView(@Nullable View view) {
    if (targetView != null) {
      targetView.setOnTouchListener(null);
      targetView.setScaleX(1f);
      targetView.setScaleY(1f);
    }
    targetView = view;
    if (view != null) {
      view.setOnTouchListener(touchListener);
      applyScale();
    }
  }

  private void applyScale() {
    if (targetView == null) {
      return;
    }
    float scale = 1f - (1f - PRESSED_SCALE) * (float) pressSpring.getCurrentValue();
    targetView.setScaleX(scale);
    targetView.setScaleY(scale);
  }

  /**
   * Moves the spring with the touch; returns true when the touch ends as a click (let go inside
   * the view).
   */
  boolean handleTouch(Spring spring, @Nullable View view, MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        spring.setEndValue(1);
        return false;
      case MotionEvent.ACTION_MOVE:
        spring.setEndValue(view != null && isInside(view, event) ? 1 : 0);
        return false;
      case MotionEvent.ACTION_UP:
        spring.setEndValue(0);
        return view != null && isInside(view, event);
      default:
        spring.setEndValue(0);
        return false;
    }
  }

  private static boolean isInside(View view, MotionEvent event) {
    return event.getX() >= 0
        && event.getY() >= 0
        && event.getX() <= view.getWidth()
        && event.getY() <= view.getHeight();
  }
}
