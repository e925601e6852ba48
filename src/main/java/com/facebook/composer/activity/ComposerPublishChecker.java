package com.facebook.composer.activity;

/**
 * The policy of the title bar's action button: whether a post may go out. The composer sets it
 * when it is created; only a post that may go out empty (a share) passes with no content.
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
