package com.facebook.feedplugins.base.footer;

/**
 * Where a footer sits in the feed; each level has its own background style.
 */
public enum FooterLevel {
  TOP,
  SUB_STORY,
  FOUR_BUTTON_SUB_STORY,
  LAST_SUB_STORY,
  FOUR_BUTTON_LAST_SUB_STORY,
  PERMALINK,
  FOUR_BUTTON_PERMALINK,
  HAS_INLINE_COMMENTS,
  HAS_FOLLOWUP_SECTION,
  HAS_SEND,
  PAGE,
  PAGE_FOUR_BUTTON
}
