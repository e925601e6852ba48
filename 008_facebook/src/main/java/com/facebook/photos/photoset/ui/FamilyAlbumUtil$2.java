/*
 * Completion callback for the family album future that ignores success and sends any failure,
 * including one thrown while building the albums connection, to the error reporter as a soft
 * report under fetchFamilyAlbum.
 */
package com.facebook.photos.photoset.ui;

import com.facebook.graphql.model.GraphQLAlbumsConnection;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class FamilyAlbumUtil$2
  implements FutureCallback<GraphQLAlbumsConnection>
{
  final FamilyAlbumUtil albumUtil;

  FamilyAlbumUtil$2(FamilyAlbumUtil albumUtil)
  {
    this.albumUtil = albumUtil;
  }

  @Override
  public void onSuccess(@Nullable GraphQLAlbumsConnection graphQLAlbumsConnection)
  {
  }

  @Override
  public void onFailure(Throwable throwable)
  {
    albumUtil.errorReporter.get().softReport("fetchFamilyAlbum", throwable);
  }
}
