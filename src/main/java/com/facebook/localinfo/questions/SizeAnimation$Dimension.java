package com.facebook.localinfo.questions;

/**
 * The layout dimension a {@link SizeAnimation} changes.
 */
public enum SizeAnimation$Dimension {
  WIDTH,
  HEIGHT
}
