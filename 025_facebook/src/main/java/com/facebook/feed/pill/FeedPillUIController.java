/*
 * Animates a pill view in and out over a list and gives it press feedback, on top of a scroll-away
 * bar controller. attachToListView wires the scroll-away controller, creates the single spring
 * with an AnimationSpringListener and installs the touch handler. show, hide and the touch scaling
 * all retarget that one spring. animationState moves HIDDEN to REVEALING to SHOWN, and from SHOWN
 * or REVEALING to HIDING to HIDDEN, with the resting states set by the listener when the spring
 * settles.
 */
package com.facebook.feed.pill;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.app.message.EmptyPublisherController;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.ui.animations.ViewAnimator;
import com.facebook.ui.animations.ViewAnimatorFactory;
import com.facebook.widget.animatablebar.ScrollAwayBarOverListViewController;
import com.facebook.widget.animatablebar.ScrollAwayBarOverlapListViewLike;
import com.facebook.widget.animatablebar.ScrollAwayPosition;
import com.facebook.widget.listview.BetterListView;

import javax.inject.Inject;

/**
 * Controls showing, hiding and touch feedback of the feed pill.
 */
public class FeedPillUIController {
  private static final SpringConfig SPRING_CONFIG = SpringConfig.fromOrigamiValues(5.0d, 10.0d);

  final ScrollAwayBarOverListViewController scrollAwayController;
  private final SpringSystem springSystem;
  /**
   * Buffer reused for getLocationOnScreen, together with hitRect, so each touch hit test reuses
   * the same objects.
   */
  private final int[] location = new int[] {0, 0};
  private final Rect hitRect;

  private AnimationSpringListener springListener;
  private Spring spring;
  View pillView;

  FeedPillUIController$AnimationState animationState =
      FeedPillUIController$AnimationState.HIDDEN;
  boolean scrollAwayEnabled = true;
  ViewAnimator viewAnimator;

  private static FeedPillUIController createInstance(InjectorLike injector) {
    return new FeedPillUIController(
        (ScrollAwayBarOverListViewController) EmptyPublisherController.createScrollAwayBarController(),
        SpringSystem.getInstance(injector));
  }

  public static FeedPillUIController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public FeedPillUIController(
      ScrollAwayBarOverListViewController scrollAwayController,
      SpringSystem springSystem) {
    this.scrollAwayController = scrollAwayController;
    this.springSystem = springSystem;
    this.hitRect = new Rect();
  }

  public static int getAnimationCount() {
    return 5;
  }

  /**
   * Attaches the controller to the listview and pill view
   */
  public final void attachToListView(BetterListView listView, final View pillView,
                   ViewAnimatorFactory viewAnimatorFactory) {
    // show, hide and the touch path use spring, pillView or viewAnimator, which are set here, so
    // they must not run before this method; only destroy checks for a null spring.
    this.pillView = pillView;

    // The list view must also implement ScrollAwayBarOverlapListViewLike, because it is cast to
    // that type below to receive this controller.
    scrollAwayController.attach(
        listView,
        pillView,
        pillView);
    scrollAwayController.setScrollAwayEnabled(false);

    ((ScrollAwayBarOverlapListViewLike) listView).setScrollAwayBarController(scrollAwayController);

    springListener = new AnimationSpringListener(this);
    // The spring starts at 0, the hidden end, so the first show animates from half scale and zero
    // alpha up to full.
    spring = springSystem.createSpring()
        .setCurrentValue(0)
        .addListener(springListener)
        .setSpringConfig(SPRING_CONFIG);

    pillView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return onPillTouch(v, event);
      }
    });

    scrollAwayController.setScrollAwayEnabled(false);
    scrollAwayController.hide();
    scrollAwayController.setScrollAwayHeight(R.dimen.new_story_pill_scrollaway_height);

    animationState = FeedPillUIController$AnimationState.HIDDEN;
    viewAnimator = viewAnimatorFactory.create(this.pillView);
  }

  final boolean onPillTouch(View v, MotionEvent event) {
    boolean inside = isInsidePill(event);

    // ACTION_DOWN and ACTION_MOVE track the finger: inside the pill it shrinks and shows as
    // pressed, and dragging out releases both; other actions change nothing.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
        if (inside) {
          scaleDown();
        } else {
          scaleUp();
        }
        pillView.setPressed(inside);
        break;

      case MotionEvent.ACTION_CANCEL:
        scaleUp();
        pillView.setPressed(false);
        break;

      case MotionEvent.ACTION_UP:
        if (inside) {
          // A click fires only when the finger lifts inside the pill, so dragging off before
          // releasing cancels it.
          v.performClick();
        }
        scaleUp();
        pillView.setPressed(false);
        break;
    }

    // All touch events on the pill are consumed
    return true;
  }

  /**
   * Both the pill bounds and the event use raw screen coordinates. For example, a 200x60 pill at
   * (100, 800) gives the rect (100, 800, 300, 860); Rect.contains accepts (150, 830) but not (300,
   * 830), because the right and bottom edges are exclusive.
   */
  private boolean isInsidePill(MotionEvent event) {
    final Rect frame = hitRect;

    pillView.getLocationOnScreen(location);
    final int touchLeft = location[0];
    final int touchTop = location[1];
    final int touchRight = touchLeft + pillView.getWidth();
    final int touchBottom = touchTop + pillView.getHeight();

    frame.set(touchLeft, touchTop, touchRight, touchBottom);
    return frame.contains((int) event.getRawX(), (int) event.getRawY());
  }

  /**
   * Press scaling applies only in SHOWN, so touches during a reveal or hide never retarget that
   * animation.
   */
  private void scaleDown() {
    if (isShown()) {
      spring.setEndValue(0.95f);
    }
  }

  private void scaleUp() {
    if (isShown()) {
      spring.setEndValue(1);
    }
  }

  /**
   * Shows the feed pill, passing the start count on to the scroll-away controller.
   */
  public final void show(int animationStartCount) {
    // Ignored while already revealing or shown; a show during HIDING is accepted and turns the
    // spring back toward 1.
    if (!isRevealing() && !isShown()) {
      scrollAwayController.show(false, animationStartCount);
      // The state is set before the new end value so that spring callbacks see REVEALING.
      animationState = FeedPillUIController$AnimationState.REVEALING;
      spring.setEndValue(1);
    }
  }

  /**
   * Shows the feed pill.
   */
  public final void show() {
    show(0);
  }

  /**
   * Hides the feed pill.
   */
  public final void hide() {
    // A hide during REVEALING turns the spring back toward 0; the listener later marks the pill
    // HIDDEN and hides the scroll-away bar.
    if (!isHidden() && !isHiding()) {
      animationState = FeedPillUIController$AnimationState.HIDING;
      spring.setEndValue(0);
    }
  }

  final boolean isRevealing() {
    return FeedPillUIController$AnimationState.REVEALING.equals(animationState);
  }

  private boolean isShown() {
    return FeedPillUIController$AnimationState.SHOWN.equals(animationState);
  }

  private boolean isHidden() {
    return FeedPillUIController$AnimationState.HIDDEN.equals(animationState);
  }

  final boolean isHiding() {
    return FeedPillUIController$AnimationState.HIDING.equals(animationState);
  }

  /**
   * Locks the scroll-away behavior of the pill.
   */
  public final void lockScroll() {
    scrollAwayController.setLocked(true);
  }

  /**
   * Sets the dimension resource used as the scroll-away height.
   */
  public final void setScrollAwayHeight(int scrollAwayHeightResId) {
    scrollAwayController.setScrollAwayHeight(scrollAwayHeightResId);
  }

  /**
   * Force the pill to appear in a certain 'scrolly' position
   */
  public final void setScrollAwayPosition(ScrollAwayPosition position) {
    scrollAwayController.setPosition(position);
  }

  /**
   * Destroys the spring, if there is one.
   */
  public final void destroy() {
    if (spring != null) {
      spring.destroy();
    }
  }
}
