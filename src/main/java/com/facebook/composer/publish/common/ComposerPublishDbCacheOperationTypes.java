package com.facebook.composer.publish.common;

/**
 * The blue service operations that keep the stories being posted (pending stories) in the feed's
 * database cache: one stores a pending story, the other drops it once posted or given up.
 */
public final class ComposerPublishDbCacheOperationTypes {
  public static final String ADD_PENDING_STORY = "save_pending_story";
  public static final String REMOVE_PENDING_STORY = "delete_pending_story";

  private ComposerPublishDbCacheOperationTypes() {
  }
}
