package com.facebook.api.feed;

/**
 * How much of a story's feedback a fetch brings: BASE_ONLY is the feedback that comes with the
 * story itself (counts and the viewer's own state), without loading further comments or likers.
 */
public enum FetchFeedbackType {
  BASE_ONLY
}
