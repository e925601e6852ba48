package com.facebook.photos.base.analytics.constants;

/**
 * Names that photo screens log: where a fullscreen gallery was opened from, and on which screen
 * a tag was changed.
 */
public final class PhotoLoggingConstants {

  private PhotoLoggingConstants() {
  }

  /**
   * The surface a fullscreen photo gallery was opened from.
   */
  public enum FullscreenGallerySource {
    NEWSFEED,
    SNOWFLAKE,
    EVENT_COVER_PHOTO,
    TIMELINE_WALL,
    TIMELINE_COVER_PHOTO,
    TIMELINE_PROFILE_PHOTO,
    TIMELINE_PHOTOS_OF_USER,
    TIMELINE_CONTEXT_ITEM,
    SEARCH_EYEWITNESS_MODULE,
    SEARCH_TOP_PHOTOS_MODULE,
    REACTION_PHOTO_ITEM,
    REACTION_FEED_STORY_PHOTO_ALBUM,
    OTHER,
    UNKNOWN
  }

  /**
   * The screen a photo tag was added or removed on.
   */
  public enum TagScreen {
    CONSUMPTION
  }
}
