package com.facebook.composer.ui.footerbar;

/** Told when the album footer button is tapped. */
public interface ComposerAlbumFooterBarController$Listener {
  void onAlbumClicked();
}
