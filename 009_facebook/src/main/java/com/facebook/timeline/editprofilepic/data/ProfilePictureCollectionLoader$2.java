/*
 * Turns the result of the more-albums query into one page of album collections, paired with the
 * page info for the next page. apply passes the result to the static buildResult, which adds one
 * entry per album node in the order the connection returns them. A null result or null data gives
 * an empty list with null page info. A missing album connection gives the same empty list and null
 * page info.
 */
package com.facebook.timeline.editprofilepic.data;

import android.util.Pair;

import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
import com.facebook.timeline.editprofilepic.listitem.ProfilePictureCollection;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$AlbumFieldsModel;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$AlbumListConnectionModel;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

class ProfilePictureCollectionLoader$2 implements Function<GraphQLResult<ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel>, Pair<ImmutableList<ProfilePictureCollection>, CommonGraphQL2Models$DefaultPageInfoFieldsModel>> {
  @Override
  public Pair<ImmutableList<ProfilePictureCollection>, CommonGraphQL2Models$DefaultPageInfoFieldsModel> apply(
      @Nullable GraphQLResult<ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel> result) {
    return buildResult(result);
  }

  final ProfilePictureCollectionLoader loader;

  private static Pair<ImmutableList<ProfilePictureCollection>, CommonGraphQL2Models$DefaultPageInfoFieldsModel> buildResult(
      @Nullable GraphQLResult<ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel> result) {
    // Both the result and its data may be null; either case skips to the empty pair below.
    if (result != null && result.getData() != null) {
      final ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel model = result.getData();

      ImmutableList.Builder<ProfilePictureCollection> collections = new ImmutableList.Builder<>();

      ProfilePicCollectionQueryModels$AlbumListConnectionModel albumConnection = model.getAlbums();
      // The builder is still empty here, so this returns the same empty list and null page info as
      // the fall-through case.
      if (albumConnection == null) {
        return Pair.<ImmutableList<ProfilePictureCollection>,
            CommonGraphQL2Models$DefaultPageInfoFieldsModel>create(collections.build(), null);
      }

      for (ProfilePicCollectionQueryModels$AlbumFieldsModel album : albumConnection.getNodes()) {
        collections.add(ProfilePictureCollection.fromAlbum(album));
      }
      // The page info returned here holds the end cursor that fetchMoreAlbums reads for the next
      // request.
      return Pair.create(collections.build(), albumConnection.getPageInfo());
    }

    return Pair.<ImmutableList<ProfilePictureCollection>,
        CommonGraphQL2Models$DefaultPageInfoFieldsModel>create(
            ImmutableList.<ProfilePictureCollection>of(),
            null);
  }

  ProfilePictureCollectionLoader$2(ProfilePictureCollectionLoader loader) {
    this.loader = loader;
  }
}
