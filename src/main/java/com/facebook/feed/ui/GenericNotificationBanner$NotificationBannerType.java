package com.facebook.feed.ui;

import android.content.res.Resources;

import com.facebook.R;

/**
 * The messages a GenericNotificationBanner can show. A temporary banner hides itself after a
 * while; the others stay until hidden.
 */
public enum GenericNotificationBanner$NotificationBannerType {
  NO_CONNECTION(R.string.no_internet_connection, false),
  YOU_CAN_STILL_POST(R.string.banner_you_can_still_post, false),
  FEED_IS_UP_TO_DATE(R.string.banner_feed_is_up_to_date, true),
  FETCH_TIMELINE_FAILED(R.string.banner_fetch_timeline_failed, true);

  private final int bannerStringResId;
  public final boolean isTemporaryBanner;

  GenericNotificationBanner$NotificationBannerType(int bannerStringResId, boolean isTemporaryBanner) {
    this.bannerStringResId = bannerStringResId;
    this.isTemporaryBanner = isTemporaryBanner;
  }

  public String getBannerString(Resources resources) {
    return resources.getString(bannerStringResId);
  }
}
