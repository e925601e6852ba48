package com.facebook.api.ufiservices.common;

/**
 * Which way a page of comments is loaded: older ones before those shown, or newer ones after.
 */
public enum CommentLoadDirection {
  LOAD_BEFORE,
  LOAD_AFTER
}
