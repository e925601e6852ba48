package com.facebook.composer.ui.footerbar;

import android.view.View;

/**
 * Passes a tap on the publish mode button to the controller's listener.
 */
class ComposerPublishModeFooterBarController$1 implements View.OnClickListener {
  final ComposerPublishModeFooterBarController controller;

  ComposerPublishModeFooterBarController$1(ComposerPublishModeFooterBarController controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(View v) {
    controller.listener.onPublishModeClicked();
  }
}
