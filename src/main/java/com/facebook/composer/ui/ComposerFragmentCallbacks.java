package com.facebook.composer.ui;

/** What an overlay over the composer (e.g. the publish mode selector) tells the composer. */
public interface ComposerFragmentCallbacks {
  /** The overlay went away; the composer shows its own content again. */
  void onOverlayHidden();
}
