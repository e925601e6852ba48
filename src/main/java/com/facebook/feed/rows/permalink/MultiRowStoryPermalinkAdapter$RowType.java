package com.facebook.feed.rows.permalink;

/**
 * The adapter's own row kinds; a row's view type is the row controller's type count plus the
 * ordinal.
 */
public enum MultiRowStoryPermalinkAdapter$RowType {
  HIDDEN,
  STORY_IN_SECTIONS,
  STORY_SINGLE_VIEW,
  LIKES,
  SEEN_BY,
  MORE_COMMENTS_TOP,
  MORE_COMMENTS_BOTTOM,
  COMMENT_MIDDLE,
  COMMENT_LAST,
  REPLY_MIDDLE,
  REPLY_LAST;

  /** Comment and reply rows are the ones that stand for an entry of the comment collection. */
  public boolean isComment() {
    return this == COMMENT_MIDDLE || this == COMMENT_LAST || this == REPLY_MIDDLE || this == REPLY_LAST;
  }
}
