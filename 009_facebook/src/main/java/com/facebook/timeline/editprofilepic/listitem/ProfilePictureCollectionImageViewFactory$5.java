/*
 * Future callback that puts a loaded list of media items into the factory's camera roll adapter on
 * success, replacing its items and refreshing the pager; on failure the adapter keeps the items it
 * already had.
 */
package com.facebook.timeline.editprofilepic.listitem;

import com.facebook.ipc.media.MediaItem;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;

class ProfilePictureCollectionImageViewFactory$5 implements FutureCallback<ImmutableList<MediaItem>> {
  ProfilePictureCollectionImageViewFactory$5(ProfilePictureCollectionImageViewFactory factory) {
    this.factory = factory;
  }

  @Override
  public void onSuccess(ImmutableList<MediaItem> result) {
    applyMedia(result);
  }

  final ProfilePictureCollectionImageViewFactory factory;

  @Override
  public void onFailure(Throwable t) {}

  private void applyMedia(ImmutableList<MediaItem> result) {
    factory.cameraRollAdapter.setItems(result);
  }
}
