package com.facebook.timeline.rows;

/**
 * The kinds of row a timeline list shows, as {@link TimelineViewTypeMapper} tells them apart.
 */
public enum TimelineViewTypeMapper$ViewTypes {
  UNKNOWN,
  STORY_BASE,
  STORY_EDGE_NARROW_OR_AGG,
  STORY_EDGE_WIDE,
  HIDDEN_STORY,
  DELETED_STORY,
  SCRUBBER,
  LOADING,
  SEE_MORE,
  NO_STORIES,
  PROMPT
}
