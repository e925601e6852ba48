package com.facebook.composer.ui.footerbar;

/** Told when the minutiae (feeling or activity) footer button is tapped. */
public interface ComposerMinutiaeFooterBarController$Listener {
  void onMinutiaeClicked();
}
