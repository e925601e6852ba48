package com.facebook.ipc.feed;

/**
 * What the key of a story permalink is: a story id, a story fbid, a platform key, the id of a
 * notification's story, or a story handed over as JSON.
 */
public enum StoryPermalinkParamsType {
  STORY_ID_KEY,
  STORY_FBID_KEY,
  PLATFORM_KEY,
  NOTIF_STORY_ID_KEY,
  NOTIF_STORY_JSON;

  /** The story comes as JSON in the params and is parsed, not fetched. */
  public boolean isJsonType() {
    return this == NOTIF_STORY_JSON;
  }

  /** The story is a notification's story, which the notifications store may hold. */
  public boolean isNotificationType() {
    return this == NOTIF_STORY_ID_KEY || this == NOTIF_STORY_JSON;
  }
}
