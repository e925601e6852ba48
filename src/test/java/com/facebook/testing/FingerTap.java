package com.facebook.testing;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * A finger's tap, as a user gives it: a touch down and up at a place of a view on its window laid
 * out at 480x800, sent to the window, which hands it to whatever view lies there. The main looper
 * then runs what the tap started, for as long as a tapped view shows as pressed (a list runs its
 * item click once the pressed state has shown).
 */
public final class FingerTap {
  private FingerTap() {
  }

  /** Lays the view's window out at 480x800, as the screen shows it; returns the window. */
  public static View layOut(View view) {
    View window = view.getRootView();
    window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    window.layout(0, 0, 480, 800);
    return window;
  }

  /** A tap at the middle of the view. */
  public static void tap(View view) {
    tap(view, 0.5f, 0.5f);
  }

  /** A tap at the place of the view given as parts of its width and height. */
  public static void tap(View view, float partOfWidth, float partOfHeight) {
    View window = layOut(view);
    int[] at = new int[2];
    view.getLocationInWindow(at);
    float x = at[0] + view.getWidth() * partOfWidth;
    float y = at[1] + view.getHeight() * partOfHeight;
    long down = SystemClock.uptimeMillis();
    window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
    window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, x, y, 0));
    ShadowLooper.idleMainLooper(ViewConfiguration.getPressedStateDuration(), TimeUnit.MILLISECONDS);
  }
}
