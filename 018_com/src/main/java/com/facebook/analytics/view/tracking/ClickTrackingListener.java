/*
 * Turns an activity's raw touch stream into automatic click log events. onResume reads the logging
 * flag. The first time logging is on and no root is set, it also records the touch slop and the
 * activity's root ViewGroup. onTouch then follows one gesture at a time. DOWN stores the point and
 * event time, and a MOVE beyond the slop or a CANCEL drops the gesture. UP asks ClickTargetFinder
 * for the view under the DOWN point and reports an event if that view carries tracking info. All
 * gesture state lives in fields and is cleared after every UP.
 */
package com.facebook.analytics.view.tracking;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.ClickEventCreator;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.base.activity.FbRootViewUtil;
import com.facebook.common.activitylistener.AbstractFbActivityListener;
import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Generates click events from touches using the view hierarchy to pinpoint
 * click targets along the touch event stream.
 * <p>
 * This does not affect existing tracking behaviour via {@link View.OnClickListener}s.
 *
 * @see ClickTargetFinder
 */
public class ClickTrackingListener extends AbstractFbActivityListener {
  private final ClickTargetFinder targetFinder;
  private final AnalyticsLogger analyticsLogger;
  /**
   * Read again on each onResume, not on each touch, so a flag change takes effect at the next
   * resume.
   */
  private final Provider<TriState> loggingEnabledProvider;

  private boolean loggingEnabled = false;
  private ViewGroup rootView;
  /**
   * Non-null only while an UP is being handled; resetTouchState clears it afterwards.
   */
  private View clickTarget = null;

  /**
   * Scaled slop in pixels, set together with rootView; downX and downY hold the DOWN point
   * truncated to int and become -1 once movement exceeds the slop.
   */
  private int touchSlop;
  private int downX;
  private int downY;
  /**
   * -1 means no gesture is being followed; otherwise it is the DOWN event time that a later UP
   * must match.
   */
  private long downEventTime = -1L;
  private boolean touchActive = false;

  @Inject
  public ClickTrackingListener(
      ClickTargetFinder targetFinder,
      AnalyticsLogger analyticsLogger,
      @IsClickLoggingEnabled Provider<TriState> loggingEnabledProvider) {
    this.targetFinder = targetFinder;
    this.analyticsLogger = analyticsLogger;
    this.loggingEnabledProvider = loggingEnabledProvider;
  }

  private static ClickTrackingListener createInstance(InjectorLike injector) {
    return new ClickTrackingListener(
        ClickTargetFinder.getInstance(injector),
        DefaultAnalyticsLogger.getInstance(injector),
        TriState_IsClickLoggingEnabledGatekeeperAutoProvider.getLoggingEnabledProvider(injector));
  }

  public static ClickTrackingListener getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Override
  public void onResume(Activity activity) {
    refreshLoggingEnabled();
    // rootView is set once and kept across later resumes. If logging is off at the first resume,
    // setup waits for a resume with logging on. Once a root exists, turning logging off only makes
    // onTouch return early.
    if (rootView == null && loggingEnabled) {
      touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
      View maybeRootView = FbRootViewUtil.getRootView(activity);
      // Only allow monitoring ViewGroup nodes for clicks
      if (maybeRootView != null && maybeRootView instanceof ViewGroup) {
        setRootView((ViewGroup) maybeRootView);
      }
    }
  }

  public void onTouch(Activity activity, MotionEvent ev) {
    if (rootView == null || !loggingEnabled) {
      return;
    }

    float fDownX = ev.getX();
    float fDownY = ev.getY();
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Clears any unfinished earlier gesture before the new one is recorded.
        resetTouchState();

        downX = (int) fDownX;
        downY = (int) fDownY;

        touchActive = true;
        // Saved so the UP branch can compare it with the UP's getDownTime and ignore an UP that
        // belongs to another gesture.
        downEventTime = ev.getEventTime();
        break;
      case MotionEvent.ACTION_UP:
        // Only handle the UP event of the tracked gesture
        if (touchActive && ev.getDownTime() == downEventTime) {
          // The search uses the DOWN point, not the UP point. findClickTarget subtracts the root's
          // window location, so a root at window (0,50) turns DOWN (120,300) into (120,250).
          clickTarget = targetFinder.findClickTarget(rootView, downX, downY);
          // Views without tracking info produce no event even when they are the click target.
          if (clickTarget != null && TrackingNodes.hasTrackingInfo(clickTarget)) {
            HoneyClientEvent event = ClickEventCreator.createClickEvent(activity, null, null, null);
            TrackingNodes.addTrackingInfo(event, clickTarget);
            event.addParameter("auto_log_click", true);
            analyticsLogger.reportEvent(event);
          }
        }
        // Runs whether or not the UP matched, so a stray UP also ends any tracked gesture.
        resetTouchState();
        break;
      case MotionEvent.ACTION_MOVE:
        // After the first MOVE past the slop, touchActive is false, so later MOVEs and the final
        // UP are ignored.
        if (touchActive && isMovedBeyondSlop((int) fDownX, (int) fDownY)) {
          resetTouchState();
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        resetTouchState();
        break;
    }
  }

  private void resetTouchState() {
    touchActive = false;
    this.clickTarget = null;
    this.downEventTime = -1L;
  }

  /**
   * With touchSlop 8 and DOWN at (100,200), a move to (105,209) gives deltaX 5 and deltaY 9. Since
   * 9 > 8, it returns true and marks the DOWN point as -1. A negative stored coordinate always
   * counts as moved.
   */
  private boolean isMovedBeyondSlop(int x, int y) {
    // Treat slop as square
    if (downX >= 0 && downY >= 0) {
      int deltaX = Math.abs(x - downX);
      int deltaY = Math.abs(y - downY);
      if (deltaX > touchSlop || deltaY > touchSlop) {
        downX = -1;
        downY = -1;
        return true;
      }
      return false;
    }
    return true;
  }

  private void refreshLoggingEnabled() {
    // An unset TriState maps to false, so logging stays off unless the gatekeeper is explicitly
    // on.
    loggingEnabled = loggingEnabledProvider.get().asBoolean(false);
  }

  protected void setRootView(ViewGroup rootView) {
    this.rootView = rootView;
  }
}
