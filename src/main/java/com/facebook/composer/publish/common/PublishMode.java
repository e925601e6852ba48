package com.facebook.composer.publish.common;

/**
 * How a composed post goes out: at once, at a scheduled time, or kept as a draft.
 */
public enum PublishMode {
  NORMAL,
  SCHEDULE_POST,
  SAVE_DRAFT;

  /**
   * The mode as analytics events name it: the constant's name in lower case.
   */
  public String getContentType() {
    return name().toLowerCase(java.util.Locale.US);
  }
}
