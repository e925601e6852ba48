package com.facebook.common.banner;

import android.view.View;
import android.view.ViewGroup;

/**
 * A notice shown in a banner at the top of a screen, such as "No internet connection". While
 * started it watches its condition and asks its controller to show or hide it.
 */
public interface BannerNotification {
  void setController(BannerNotificationController controller);

  /**
   * Starts watching the condition; the controller calls this when the screen comes up.
   */
  void start();

  void stop();

  /**
   * The banner's view, made for the given container.
   */
  View createView(ViewGroup container);
}
