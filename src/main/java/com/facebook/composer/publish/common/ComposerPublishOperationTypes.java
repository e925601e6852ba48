package com.facebook.composer.publish.common;

/**
 * The blue service operations that post what the composer made: a status or share, a post with
 * photos, an edit of a post and its deletion.
 */
public final class ComposerPublishOperationTypes {
  public static final String PUBLISH_POST = "publish_post";
  public static final String PUBLISH_PHOTO = "publish_photo";
  public static final String EDIT_POST = "edit_post";
  public static final String DELETE_POST = "delete_post";

  private ComposerPublishOperationTypes() {
  }
}
