package com.facebook.composer.controller;

/**
 * What the title bar's back button does; ComposerTitleBarController calls it on a back press.
 */
public interface ComposerTitleBarController$Delegate {
  void handleBackPressed();
}
