package com.facebook.composer.ui.footerbar;

/** Told when the publish mode footer button is tapped. */
public interface ComposerPublishModeFooterBarController$Listener {
  void onPublishModeClicked();
}
