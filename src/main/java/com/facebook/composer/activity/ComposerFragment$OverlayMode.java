package com.facebook.composer.activity;

/**
 * What, if anything, covers the composer's text: nothing, or the audience typeahead.
 */
public enum ComposerFragment$OverlayMode {
  NONE,
  AUDIENCE_TYPEAHEAD
}
