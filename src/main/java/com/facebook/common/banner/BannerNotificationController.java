/*
 * Chooses which of a screen's banner notifications fills the banner container. After
 * setNotifications attaches them, notifications call show and hide, and the controller keeps the
 * wanted ones in insertion order. After each change, updateBanner picks the highest-priority
 * wanted one, swaps its view into the container, and hides the container when none is wanted.
 * start and stop, also reached through onResume and onPause, pass through to every notification,
 * and stop also drops all pending show requests.
 */
package com.facebook.common.banner;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Shows a screen's banner notifications in its banner container: of the notifications that ask
 * to be shown, the one the prioritizer ranks highest is in the container; with none, the
 * container is gone. One controller serves one screen; start and stop follow the screen.
 */
public class BannerNotificationController {
  private Set<BannerNotification> mNotifications = ImmutableSet.of();
  @Nullable private BannerNotificationPrioritizer mPrioritizer;
  @Nullable private ViewGroup mContainer;
  /**
   * Insertion order makes the one that asked first win among equal priorities; add and remove
   * report whether the set changed, so a repeated show or hide skips the redraw.
   */
  private final Set<BannerNotification> mWantShown = new LinkedHashSet<BannerNotification>();
  @Nullable private BannerNotification mShown;
  private boolean mStarted;

  @Inject
  public BannerNotificationController() {
  }

  public static BannerNotificationController getInstance(InjectorLike injector) {
    return new BannerNotificationController();
  }

  public void setNotifications(
      Set<? extends BannerNotification> notifications, BannerNotificationPrioritizer prioritizer) {
    mNotifications = ImmutableSet.copyOf(notifications);
    mPrioritizer = prioritizer;
    for (BannerNotification notification : mNotifications) {
      notification.setController(this);
    }
  }

  public void setContainer(ViewGroup container) {
    mContainer = container;
    // Clearing mShown forces updateBanner to put the top notification's view into the new
    // container, even if the same notification was already shown.
    mShown = null;
    updateBanner();
  }

  public void start() {
    if (mStarted) {
      return;
    }
    mStarted = true;
    for (BannerNotification notification : mNotifications) {
      notification.start();
    }
  }

  public void stop() {
    if (!mStarted) {
      return;
    }
    mStarted = false;
    for (BannerNotification notification : mNotifications) {
      notification.stop();
    }
    // Stopped notifications no longer report their state, so their pending requests are dropped
    // and the container turns gone.
    mWantShown.clear();
    updateBanner();
  }

  public void onResume() {
    start();
  }

  public void onPause() {
    stop();
  }

  /**
   * The notification wants to be shown.
   */
  public void show(BannerNotification notification) {
    if (mWantShown.add(notification)) {
      updateBanner();
    }
  }

  public void hide(BannerNotification notification) {
    if (mWantShown.remove(notification)) {
      updateBanner();
    }
  }

  private void updateBanner() {
    BannerNotification top = null;
    int topPriority = Integer.MIN_VALUE;
    for (BannerNotification notification : mWantShown) {
      // Priority is looked up by class, and without a prioritizer every notification scores 0. The
      // test is strictly greater, so priorities 2, 5, 5 pick the first 5.
      int priority = mPrioritizer != null ? mPrioritizer.getPriority(notification.getClass()) : 0;
      if (top == null || priority > topPriority) {
        top = notification;
        topPriority = priority;
      }
    }
    // With no container yet the choice is not kept; setContainer reruns it once a container is
    // set.
    if (mContainer == null) {
      return;
    }
    if (top != mShown) {
      mShown = top;
      mContainer.removeAllViews();
      if (top != null) {
        mContainer.addView(top.createView(mContainer));
      }
    }
    mContainer.setVisibility(top == null ? View.GONE : View.VISIBLE);
  }
}
