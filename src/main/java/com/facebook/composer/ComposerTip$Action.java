package com.facebook.composer;

/**
 * What a composer tip does after an event: show itself, hide itself, or nothing.
 */
public enum ComposerTip$Action {
  NONE,
  SHOW,
  HIDE
}
