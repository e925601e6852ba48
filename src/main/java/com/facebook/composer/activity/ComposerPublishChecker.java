package com.facebook.composer.activity;

/**
 * The policy of the title bar's action button: whether a post may go out. Set only for composers
 * whose button follows a rule of their own.
 */
class ComposerPublishChecker {
  private final boolean allowEmpty;

  ComposerPublishChecker(boolean allowEmpty) {
    this.allowEmpty = allowEmpty;
  }

  boolean canPublish(boolean hasContent) {
    return hasContent || allowEmpty;
  }
}
