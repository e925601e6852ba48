package com.facebook.composer.ui.footerbar;

/** Told when the boost footer button is tapped. */
public interface ComposerBoostFooterBarController$Listener {
  void onBoostClicked();
}
