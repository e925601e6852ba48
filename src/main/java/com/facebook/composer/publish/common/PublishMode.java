package com.facebook.composer.publish.common;

/**
 * How a composed post goes out: at once, at a scheduled time, or kept as a draft.
 */
public enum PublishMode {
  NORMAL,
  SCHEDULE_POST,
  SAVE_DRAFT
}
