package com.facebook.ufiservices.flyout;

/**
 * The part of a story whose link opened a flyout.
 */
public enum FlyoutClickSource {
  TITLE,
  SUBTITLE,
  MESSAGE,
  SUFFIX,
}
