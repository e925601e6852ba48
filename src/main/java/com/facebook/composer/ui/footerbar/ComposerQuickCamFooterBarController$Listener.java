package com.facebook.composer.ui.footerbar;

/** Told when the quick camera footer button is tapped. */
public interface ComposerQuickCamFooterBarController$Listener {
  void onQuickCamSelected();
}
