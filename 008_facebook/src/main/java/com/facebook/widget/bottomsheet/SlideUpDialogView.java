/*
 * Hosts a full-size RecyclerView over a black backdrop whose alpha follows how high the list sits.
 * The drag helper captures an invisible zero-width proxy for touches on the list, and moving the
 * proxy scrolls or shifts the list. A spring drives the same proxy when the sheet opens to half
 * height and when it slides out. The fields are read and written directly by the drag helper, its
 * callback and the proxy.
 */
package com.facebook.widget.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.facebook.inject.FbInjector;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * A view that looks like a {@link android.support.v7.widget.RecyclerView} but that is controlled
 * by a draggable spring and can be dismissed by dragging the list down or touching above it.
 */
public class SlideUpDialogView extends ViewGroup {
  @Inject SpringSystem springSystem;
  ViewDragHelper dragHelper;
  RecyclerView recyclerView;
  LinearLayoutManager layoutManager;
  Spring spring;
  View scrollProxy;
  /**
   * Projected proxy top after the last release, written by the drag callback and read by
   * maybeDismiss.
   */
  int dragTop;
  float minFlingVelocity;
  SlideUpDialogView$Listener listener;
  boolean dismissing;

  public SlideUpDialogView(Context context) {
    super(context);
    init();
  }

  private void init() {
    inject(this);
    setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    getBackground().mutate().setAlpha(0);

    minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();

    ViewDragHelper$Callback dragCallback = new SlideUpDialogView$ViewDragHelperCallback(this);
    dragHelper = new SlideUpDialogView$ScrollProxyViewDragHelper(this, dragCallback);

    layoutManager = new LinearLayoutManager(getContext());
    recyclerView = new RecyclerView(getContext());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    addView(recyclerView);

    scrollProxy = new SlideUpDialogView$ScrollProxyView(this, getContext());
    addView(scrollProxy, new ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));

    spring = springSystem
        .createSpring()
        .setSpringConfig(new SpringConfig(700, 48))
        .addListener(new SimpleSpringListener() {
          public final void onSpringUpdate(Spring spring) {
            // A current value of 1 puts the list top at 0 and one of 0 at getBottom(); 0.25 with bottom
            // 1000 gives top 750.
            int newTop = (int) ((1 - spring.getCurrentValue()) * getBottom());
            // Moves through the proxy so that spring motion takes the same scroll-or-translate
            // path as a finger drag.
            scrollProxy.offsetTopAndBottom(newTop - recyclerView.getTop());
          }

          public final void onSpringAtRest(Spring spring) {
            // Reports dismissal only when the current value is exactly 0.
            if (spring.getCurrentValue() == 0 && listener != null) {
              listener.onDismiss();
            }
          }
        });
  }

  public void setListener(SlideUpDialogView$Listener listener) {
    this.listener = listener;
  }

  public void setAdapter(RecyclerView.Adapter adapter) {
    if (this.recyclerView != null) {
      this.recyclerView.setAdapter(adapter);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    Preconditions.checkArgument(MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED);
    Preconditions.checkArgument(MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED);

    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    setMeasuredDimension(width, height);

    measureChildren(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // Each child keeps its current top, which holds the drag and spring offsets, so a relayout
    // does not snap the list back.
    int proxyTop = scrollProxy.getTop();
    scrollProxy.layout(0, proxyTop, 0, proxyTop + getHeight());

    int recyclerViewTop = recyclerView.getTop();
    recyclerView.layout(0, recyclerViewTop, getWidth(), recyclerViewTop + getHeight());
  }

  @Override
  public void computeScroll() {
    // Advances a fling or settle started on release, asking for another frame until it finishes.
    if (dragHelper.continueSettling()) {
      ViewCompat.postInvalidateOnAnimation(this);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    dismissing = false;
    // Starting at 0 puts the list top at getBottom(); the end value 0.5 slides it up to half
    // height, for example top 500 with bottom 1000.
    spring.setCurrentValue(0.0);
    spring.setOvershootClampingEnabled(false);
    spring.setEndValue(0.5);
    layoutManager.scrollToPositionWithOffset(0, 0);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    spring.setAtRest();
  }

  /**
   * Ignoring child requests keeps the RecyclerView from blocking interception, so drags on it
   * always reach the drag helper.
   */
  @Override
  public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    // Ignore children
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (dismissing) {
      return true;
    }

    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        if (event.getY() < recyclerView.getTop()) {
          hide();
          return true;
        } else if (!spring.isAtRest()) {
          // Stops a running spring so the finger takes over from the list's current position; the
          // down event then falls through to the drag helper.
          spring.setAtRest();
        }
      default:
        return dragHelper.shouldInterceptTouchEvent(event);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!dismissing) {
      dragHelper.processTouchEvent(event);
    }
    return true;
  }


  public final void hide() {
    dismissing = true;
    dragHelper.abort();
    // Syncs the spring to the list's present position before retargeting, so the slide starts
    // where the list is.
    updateSpring();
    spring.setOvershootClampingEnabled(true);
    spring.setEndValue(0);
    if (spring.isAtRest() && listener != null) {
      listener.onDismiss();
    }
  }

  private void updateSpring() {
    // Inverse of the mapping in onSpringUpdate: top 750 with bottom 1000 gives 0.25.
    spring.setCurrentValue(1 - ((float) recyclerView.getTop()) / getBottom());
    spring.setAtRest();
  }

  final void updateBackgroundAlpha() {
    if (!dismissing && dragHelper.getViewDragState() != 1) {
      maybeDismiss();
    }
    if (getBottom() <= 0) {
      return;
    }
    // Alpha falls linearly from 0x99 when the list top is at 0 down to 0 at the bottom; a top of
    // 500 with bottom 1000 gives 76.
    int alpha = (int) ((1 - ((float) recyclerView.getTop()) / getBottom()) * 0x99);
    getBackground().mutate().setAlpha(Math.max(0, Math.min(alpha, 0xFF)));
  }

  final void maybeDismiss() {
    // dragTop minus the proxy top is the distance still left to travel after a release, so a fling
    // can dismiss before the list arrives. Example: height 1000 gives threshold 750; list top 600,
    // first item at 0, dragTop 800 and proxy top 600 give 800, which hides.
    int topVisiblePosition = layoutManager.findFirstVisibleItemPosition();
    // Dismiss once the first list item has been moved down past the dismissal threshold.
    boolean atTop = topVisiblePosition == 0 &&
        (recyclerView.getTop() + layoutManager.findViewByPosition(topVisiblePosition).getTop() + (dragTop -
        scrollProxy.getTop())) >= getDismissalMinY();
    if (atTop) {
      hide();
    }
  }

  private int getDismissalMinY() {
    return 3 * getHeight() / 4;
  }

  private static <T extends View> void inject(T view) {
    injectInto(view, view.getContext());
  }

  private static void injectInto(Object value, Context context) {
    FbInjector injector = FbInjector.get(context);

    final SlideUpDialogView context_ = (SlideUpDialogView) value;
    context_.springSystem = SpringSystem.getInstance(injector);
  }
}
