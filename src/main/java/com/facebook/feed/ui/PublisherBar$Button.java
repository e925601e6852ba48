package com.facebook.feed.ui;

import com.facebook.R;

/**
 * A button the publisher bar can show in a slot: its label and its Caspian and Harrison icons.
 * NONE leaves the slot empty.
 */
public enum PublisherBar$Button {
  NONE(0, 0, 0),
  STATUS(R.string.feed_publisher_status,
      R.drawable.publisher_status_icon_caspian,
      R.drawable.publisher_status_icon_harrison),
  PHOTO(R.string.feed_publisher_photo,
      R.drawable.publisher_photo_icon_caspian,
      R.drawable.publisher_photo_icon_harrison),
  PHOTO_VIDEO(R.string.feed_publisher_photo_video,
      R.drawable.publisher_photo_icon_caspian,
      R.drawable.publisher_photo_icon_harrison),
  CHECKIN(R.string.feed_publisher_check_in,
      R.drawable.publisher_checkin_icon_caspian,
      R.drawable.publisher_checkin_icon_harrison);

  public final int buttonTextResId;
  public final int buttonIconResIdCaspian;
  public final int buttonIconResIdHarrison;

  PublisherBar$Button(int buttonTextResId, int buttonIconResIdCaspian, int buttonIconResIdHarrison) {
    this.buttonTextResId = buttonTextResId;
    this.buttonIconResIdCaspian = buttonIconResIdCaspian;
    this.buttonIconResIdHarrison = buttonIconResIdHarrison;
  }
}
