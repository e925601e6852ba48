package com.facebook.api.ufiservices.common;

/**
 * The order in which a feedback's comments are fetched and shown.
 */
public enum CommentOrderType {
  DEFAULT_ORDER,
  CHRONOLOGICAL_ORDER,
  THREADED_CHRONOLOGICAL_ORDER
}
