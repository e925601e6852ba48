/*
 * A FrameLayout whose scroll offset can move in an animation run by an injected Scroller, or jump
 * at once through scrollTo. smoothScrollTo starts the scroller and invalidates. Each draw then
 * reaches computeScroll, which reads the scroller's current position and applies it through
 * scrollToInternal. That call blocks invalidation during super.scrollTo and posts one invalidate
 * afterwards, which keeps the loop going until the scroller finishes. Every constructor fills the
 * scroller and duration calculator through setScrollDependencies before any scroll method can use
 * them.
 */
package com.facebook.fbui.draggable.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import com.facebook.fbui.draggable.DefaultScrollDurationCalculator;
import com.facebook.fbui.draggable.ForSmoothScrolling;
import com.facebook.fbui.draggable.ScrollDurationCalculator;
import com.facebook.fbui.draggable.SmoothScroller;
import com.facebook.inject.FbInjector;
import com.facebook.widget.CustomFrameLayout;

import javax.inject.Inject;

/**
 * The superclass for views that scroll with an animation.
 */
public class SmoothScrollFrameLayout extends CustomFrameLayout {

  private ScrollDurationCalculator scrollDurationCalculator;
  private Scroller scroller;
  private boolean suppressInvalidate = false;

  public SmoothScrollFrameLayout(Context context) {
    super(context);
    injectDependencies(context);
  }

  public SmoothScrollFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectDependencies(context);
  }

  public SmoothScrollFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    injectDependencies(context);
  }

  /**
   * Takes the injector from the view's own getContext() through injectView and hands both
   * dependencies to setScrollDependencies.
   */
  private final void injectDependencies(Context context) {
    injectView(SmoothScrollFrameLayout.class, this);
  }

  @Inject
  public final void setScrollDependencies(
      ScrollDurationCalculator scrollDurationCalculator,
      @ForSmoothScrolling Scroller scroller) {
    this.scrollDurationCalculator = scrollDurationCalculator;
    this.scroller = scroller;
  }

  /**
   * Return true if we're scrolling.
   */
  public boolean isScrolling() {
    return !scroller.isFinished();
  }

  /**
   * Stops any scrolling. Returns true if we were scrolling.
   */
  public boolean stopScrolling() {
    // Aborting marks the scroller finished, so the next computeScroll does nothing and the view
    // keeps the offset it last applied.
    boolean currentlyScrolling = isScrolling();
    if (currentlyScrolling) {
      scroller.abortAnimation();
    }
    return currentlyScrolling;
  }

  /**
   * Smoothly scroll to the specified location
   */
  public void smoothScrollTo(int x, int y) {
    // A negative duration tells the three-argument overload to ask scrollDurationCalculator for
    // one.
    smoothScrollTo(x, y, -1);
  }

  public void smoothScrollTo(int x, int y, int duration) {
    // Stopping first makes the new animation start from the offset actually on screen, not from a
    // half-run earlier target.
    stopScrolling();
    final int sx = getScrollX();
    // Deltas are relative to the current offset: from scrollX 100 and scrollY 0 to (40, 200), dx
    // is -60 and dy is 200, so the duration is computed for max(60, 200) = 200 px.
    final int dx = x - sx;
    final int sy = getScrollY();
    final int dy = y - sy;

    if (duration < 0) {
      duration = scrollDurationCalculator.calculateDuration(Math.max(Math.abs(dx), Math.abs(dy)));
    }

    scroller.startScroll(sx, sy, dx, dy, duration);
    // The invalidate leads to a draw, which calls computeScroll and starts the frame loop.
    invalidate();
  }

  @Override
  public final void scrollTo(int x, int y) {
    // Declared final so subclasses change scroll behaviour through scrollToInternal, which
    // computeScroll also uses.
    scrollToInternal(x, y, false);
  }

  protected void scrollToInternal(int x, int y, boolean fromAnimation) {
    if (fromAnimation) {
      // suppress calls to invalidate from within super.scrollTo, so we can ensure that
      // the scroll position changes and the View is invalidated _atomically_.
      suppressInvalidate = true;
      // While the flag is set, the three invalidate overrides below ignore the calls
      // super.scrollTo makes.
      super.scrollTo(x, y);
      suppressInvalidate = false;

      // Posted after the flag is cleared, so the next frame is requested and computeScroll runs
      // again for the next step.
      postInvalidate();
    } else {
      super.scrollTo(x, y);
    }
  }

  @Override
  public void computeScroll() {

    // Returns false once the scroller is finished, which ends the frame loop.
    if (scroller.computeScrollOffset()) {
      int x = scroller.getCurrX();
      int y = scroller.getCurrY();

      // On reaching the final point the animation is aborted, so the next computeScroll returns
      // false; this last position is still applied below.
      if (x == scroller.getFinalX() && y == scroller.getFinalY()) {
        scroller.abortAnimation();
      }

      scrollToInternal(x, y, true);
    }
  }

  // These overrides skip invalidation while an animated scroll step is applied.

  @Override
  public void invalidate(Rect dirty) {
    if (!suppressInvalidate) {
      super.invalidate(dirty);
    }
  }

  @Override
  public void invalidate(int l, int t, int r, int b) {
    if (!suppressInvalidate) {
      super.invalidate(l, t, r, b);
    }
  }

  @Override
  public void invalidate() {
    if (!suppressInvalidate) {
      super.invalidate();
    }
  }

    private static <T extends View> void injectView(Class<T> viewClass, T view) {
      injectFromContext(viewClass, view, view.getContext());
    }

    /**
     * viewClass is not consulted; the object is cast straight to SmoothScrollFrameLayout, and the
     * duration calculator and scroller both come from the context's injector.
     */
    private static void injectFromContext(Class viewClass, Object view, Context context) {
      final FbInjector injector = FbInjector.get(context);
      ((SmoothScrollFrameLayout) view).setScrollDependencies(
        (ScrollDurationCalculator) DefaultScrollDurationCalculator.getInstance(injector),
        (Scroller) SmoothScroller.getInstance(injector));
    }
}
