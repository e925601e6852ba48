/*
 * Turns the result of the main collection query into a list of profile picture collections, paired
 * with the album page info used to fetch further albums. apply hands the result to buildResult,
 * which adds entries in a fixed order. The tagged media set comes first, then the uploaded media
 * set with a title taken from the loader's resources, then one entry per album node; that order is
 * the order of the returned list. A null result or null data yields an empty list and null page
 * info. A missing album connection yields the media sets alone, with null page info.
 */
package com.facebook.timeline.editprofilepic.data;

import android.util.Pair;

import com.facebook.R;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
import com.facebook.timeline.editprofilepic.listitem.ProfilePictureCollection;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$AlbumFieldsModel;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$AlbumListConnectionModel;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$MediaSetFieldsModel;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

class ProfilePictureCollectionLoader$1 implements Function<GraphQLResult<ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel>, Pair<ImmutableList<ProfilePictureCollection>, CommonGraphQL2Models$DefaultPageInfoFieldsModel>> {
  ProfilePictureCollectionLoader$1(ProfilePictureCollectionLoader loader) {
    // In this class the loader is read only for its resources field, to fetch the uploaded media
    // set title.
    this.loader = loader;
  }

  @Override
  public Pair<ImmutableList<ProfilePictureCollection>, CommonGraphQL2Models$DefaultPageInfoFieldsModel> apply(
      @Nullable GraphQLResult<ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel> result) {
    return buildResult(result);
  }

  final ProfilePictureCollectionLoader loader;

  private Pair<ImmutableList<ProfilePictureCollection>, CommonGraphQL2Models$DefaultPageInfoFieldsModel> buildResult(
      @Nullable GraphQLResult<ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel> result) {
    // The parameter is marked nullable, so both the result and its data are checked; either null
    // falls through to the empty pair at the end.
    if (result != null && result.getData() != null) {
      final ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel model = result.getData();

      ImmutableList.Builder<ProfilePictureCollection> collections = new ImmutableList.Builder<>();

      ProfilePicCollectionQueryModels$MediaSetFieldsModel taggedMediaset = model.getTaggedMediaset();
      if (taggedMediaset != null) {
        collections.add(
            ProfilePictureCollection.fromMediaSet(
                taggedMediaset,
                "tagged"));
      }

      ProfilePicCollectionQueryModels$MediaSetFieldsModel uploadedMediaset = model.getUploadedMediaset();
      if (uploadedMediaset != null) {
        // Only the uploaded set gets its title replaced; the tagged set keeps the model's title,
        // or an empty string when the model has none.
        String uploadedMediaSetTitle
            = loader.resources.getString(R.string.uploaded_mediaset_title);
        collections.add(
            ProfilePictureCollection.fromMediaSet(
                uploadedMediaset,
                "uploaded").setTitle(uploadedMediaSetTitle)
        );
      }

      ProfilePicCollectionQueryModels$AlbumListConnectionModel albumConnection = model.getAlbums();
      // Without an album connection there is no cursor, so the page info is null, and callers
      // still get whichever media sets were already added.
      if (albumConnection == null) {
        return Pair.<ImmutableList<ProfilePictureCollection>,
            CommonGraphQL2Models$DefaultPageInfoFieldsModel>create(collections.build(), null);
      }

      for (ProfilePicCollectionQueryModels$AlbumFieldsModel album : albumConnection.getNodes()) {
        collections.add(ProfilePictureCollection.fromAlbum(album));
      }
      return Pair.create(collections.build(), albumConnection.getPageInfo());
    }

    return Pair.<ImmutableList<ProfilePictureCollection>,
      CommonGraphQL2Models$DefaultPageInfoFieldsModel>create(ImmutableList.<ProfilePictureCollection>of(), null);
  }
}
