package com.facebook.composer.ui.footerbar;

/** Told when the check-in footer button or its tooltip is tapped. */
public interface ComposerCheckInFooterBarController$Listener {
  void onCheckInClicked();
}
