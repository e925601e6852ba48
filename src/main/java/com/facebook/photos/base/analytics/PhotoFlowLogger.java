package com.facebook.photos.base.analytics;

import com.facebook.photos.upload.operation.UploadOperation;

/**
 * Logs the photo flows: picking and editing the photos of a post (composer), tagging people in
 * photos, and where the full-screen gallery was opened from.
 */
public interface PhotoFlowLogger {
  /**
   * Where the full-screen photo gallery was opened from.
   */
  enum FullscreenGallerySource {
    UNKNOWN,
    OTHER,
    NEWSFEED,
    SNOWFLAKE,
    EVENT_COVER_PHOTO,
    REACTION_FEED_STORY_PHOTO_ALBUM,
    REACTION_PHOTO_ITEM,
    SEARCH_EYEWITNESS_MODULE,
    SEARCH_TOP_PHOTOS_MODULE,
    TIMELINE_CONTEXT_ITEM,
    TIMELINE_COVER_PHOTO,
    TIMELINE_PHOTOS_OF_USER,
    TIMELINE_PROFILE_PHOTO,
    TIMELINE_WALL
  }

  /**
   * How a tag was placed: on a detected face box, by tapping anywhere, or not known.
   */
  enum TagSource {
    UNSET,
    FACEBOX,
    TAP_ANYWHERE
  }

  /**
   * The screen a tag was added or removed on.
   */
  enum TagScreen {
    CONSUMPTION,
    POST_POST
  }

  /**
   * Photo events that are logged, and kept for bug reports, under their names.
   */
  enum Event {
    PHOTO_SWIPE_ACTION
  }

  void logEvent(String event);

  /**
   * The photo picker was opened.
   */
  void logOpen();

  void logMetric(int i, int j);

  void logDone();

  void logCancel();

  void logAddPhotos();

  void logRemove();

  /**
   * A photo or video of the picker's grid was picked ({@code selected}) or unpicked.
   */
  void logMediaSelection(boolean selected, long mediaId);

  /**
   * The number of photos when the flow started and when it ended.
   */
  void logCounts(int initialCount, int finalCount);

  /**
   * A tag was added: a text tag or a person, at the given position of the typeahead.
   */
  void logTagCreated(boolean isTextTag, int position, TagSource tagSource, TagScreen tagScreen);

  void logTagRemoved(TagScreen tagScreen);

  void logTypeaheadShown(TagScreen tagScreen);

  /**
   * The answer to the survey shown when an upload was cancelled.
   *
   * @param surveyVersion the version of the survey's questions
   * @param status the upload's status when it was cancelled
   * @param result the logged value of the option picked
   * @param elapsedMs time from the upload's start to the answer
   */
  void logCancelSurveyResult(
      String surveyVersion,
      String uploadId,
      String status,
      UploadOperation operation,
      String result,
      long elapsedMs);
}
