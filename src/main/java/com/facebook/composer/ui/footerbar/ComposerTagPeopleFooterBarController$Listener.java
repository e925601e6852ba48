package com.facebook.composer.ui.footerbar;

/** Told when the tag people footer button is tapped. */
public interface ComposerTagPeopleFooterBarController$Listener {
  void onTagPeopleClicked();
}
