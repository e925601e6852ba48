/*
 * Displays feed notification text through the animated banner superclass. Each banner type
 * supplies its resource string and its temporary flag. Both constructors register the view with
 * the injector. Both show methods go through showBannerWithListener, which drops the no-connection
 * and still-can-post types before anything reaches the superclass.
 */
package com.facebook.feed.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.inject.FbInjector;
import com.facebook.ui.animations.EntryAnimationListener;
import com.facebook.widget.AnimatedNotificationBanner;

/**
 * Shows generic banners for news feed.
 */
public class GenericNotificationBanner extends  AnimatedNotificationBanner {

  public GenericNotificationBanner(Context context) {
    // Passes null attributes, so a banner created in code goes through the same injector setup as
    // one inflated from layout.
    this(context, null);
  }

  public GenericNotificationBanner(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  private void initialize() {
    initInjectorForView(this);
  }

  public final void showBanner(
    GenericNotificationBanner$NotificationBannerType type) {
    showBannerWithListener(type, null /* entryAnimationListener */);
  }

  public final void showBannerWithListener(GenericNotificationBanner$NotificationBannerType type,
      EntryAnimationListener entryAnimationListener) {
    if (type == GenericNotificationBanner$NotificationBannerType.NO_CONNECTION ||
        type == GenericNotificationBanner$NotificationBannerType.YOU_CAN_STILL_POST) {
      // These types are not shown by this banner.
      return;
    }
    // The label is resolved from the current context's resources on each call, and
    // type.isTemporaryBanner decides whether the superclass treats the banner as temporary.
    super.showTextBannerWithListener(type.getBannerString(getContext().getResources()),
        type.isTemporaryBanner,
        entryAnimationListener);

    // Never reached, since YOU_CAN_STILL_POST returns above.
    if (type == GenericNotificationBanner$NotificationBannerType.YOU_CAN_STILL_POST) {
      pendingBanner.setText(GenericNotificationBanner$NotificationBannerType.NO_CONNECTION
          .getBannerString(getContext().getResources()));
    }
  }

  /**
   * Overridden only to add final and the deprecation mark; it forwards unchanged, so new callers
   * should use the typed showBanner methods instead.
   */
  @Override
  @Deprecated
  public final void showTextBanner(String text, boolean temporary) {
    super.showTextBanner(text, temporary);
  }

  private static void initInjector(Context context) {
    FbInjector.get(context);
  }

  /**
   * Takes any View so a view can pass itself, and just forwards that view's context to
   * initInjector.
   */
  private static <T extends View> void initInjectorForView(T view) {
    initInjector(view.getContext());
  }
}
