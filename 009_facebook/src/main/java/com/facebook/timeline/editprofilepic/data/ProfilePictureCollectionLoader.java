/*
 * Builds and runs the two GraphQL queries behind the profile picture collection list, mapping
 * their results into lists of ProfilePictureCollection paired with album page info. The
 * constructor fixes the photo count per collection from the abTestModule config and the thumbnail
 * size from a dimension resource, and both go into every request. fetchCollections asks for the
 * first page with album_first set to 3, and its query model also carries the tagged and uploaded
 * media sets. fetchMoreAlbums takes the page info from an earlier result and asks for 6 albums
 * after its end cursor. Both requests use the fully cached policy and map results with
 * ProfilePictureCollectionLoader$1 and $2 on the direct executor.
 */
package com.facebook.timeline.editprofilepic.data;

import android.content.res.Resources;
import android.util.Pair;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
import com.facebook.inject.InjectorLike;
import com.facebook.timeline.abtest.AutoQESpecForTimelineAbTestModule;
import com.facebook.timeline.editprofilepic.listitem.ProfilePictureCollection;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQuery;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQuery$ProfilePicCollectionQueryString;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQuery$ProfilePicMoreAlbumQueryString;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.inject.Inject;

/**
 * Queries Graphql for album preview data
 *
 */
public class ProfilePictureCollectionLoader {
  private final GraphQLQueryExecutor queryExecutor;
  /**
   * Package-visible so ProfilePictureCollectionLoader$1 can read the uploaded media set title
   * through it.
   */
  final Resources resources;
  private final int photoFirst;
  private final String thumbnailSize;
  private final AutoQESpecForTimelineAbTestModule abTestModule;

  private static ProfilePictureCollectionLoader createInstance(InjectorLike injector) {
    return new ProfilePictureCollectionLoader(
        GraphQLQueryExecutor.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector),
        AutoQESpecForTimelineAbTestModule.getInstance(injector));
  }

  /**
   * Makes a new loader on every call rather than reusing one.
   */
  public static ProfilePictureCollectionLoader getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public ProfilePictureCollectionLoader(
      GraphQLQueryExecutor queryExecutor,
      Resources resources,
      AutoQESpecForTimelineAbTestModule abTestModule) {
    this.queryExecutor = queryExecutor;
    this.resources = resources;
    this.abTestModule = abTestModule;

    // Read once here, so a change to the config after construction does not reach later requests
    // from this loader.
    photoFirst = this.abTestModule.getSelfieCamFirstConfig().photoCount;

    // The pixel size is sent as a decimal string, so a size of 120 px goes into the query as
    // "120".
    thumbnailSize = String.valueOf(
        resources.getDimensionPixelSize(R.dimen.profile_picture_collection_view_size));
  }

  /**
   * Fetches three albums and the tagged and uploaded media sets.
   */
  public final ListenableFuture<Pair<ImmutableList<ProfilePictureCollection>,
        CommonGraphQL2Models$DefaultPageInfoFieldsModel>> fetchCollections(long ownerId) {
    ProfilePicCollectionQuery$ProfilePicCollectionQueryString queryString =
        ProfilePicCollectionQuery.createProfilePicCollectionQuery();
    queryString.setParam("node_id", ownerId)
        .setParam("album_first", 3)
        .setParam("photo_first", photoFirst)
        .setParam("thumbnail_size", thumbnailSize);

    GraphQLRequest<ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel> request
        = GraphQLRequest.create(queryString).setCachePolicy(GraphQLCachePolicy.FULLY_CACHED);

    // The direct executor runs the mapping on whichever thread completes the query future, so
    // ProfilePictureCollectionLoader$1 runs off any particular thread and should stay light.
    ListenableFuture<Pair<ImmutableList<ProfilePictureCollection>,
        CommonGraphQL2Models$DefaultPageInfoFieldsModel>> futureResult = Futures.transform(
        queryExecutor.execute(request),
        new ProfilePictureCollectionLoader$1(this),
        MoreExecutors.directExecutor()
    );
    return futureResult;
  }

  /**
   * Fetches a page of albums.
   */
  public final ListenableFuture<Pair<ImmutableList<ProfilePictureCollection>,
       CommonGraphQL2Models$DefaultPageInfoFieldsModel>> fetchMoreAlbums(
      long ownerId,
      CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo) {
    ProfilePicCollectionQuery$ProfilePicMoreAlbumQueryString queryString
      = ProfilePicCollectionQuery.createProfilePicMoreAlbumQuery();
    // pageInfo must be non-null, since its end cursor is read at once; the null page info returned
    // when no album connection came back cannot be passed here.
    queryString.setParam("node_id", ownerId)
        .setParam("album_after", pageInfo.getEndCursor())
        .setParam("album_first", 6)
        .setParam("photo_first", photoFirst)
        .setParam("thumbnail_size", thumbnailSize);
    GraphQLRequest<ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel> request
        = GraphQLRequest.create(queryString).setCachePolicy(GraphQLCachePolicy.FULLY_CACHED);

    ListenableFuture<Pair<ImmutableList<ProfilePictureCollection>,
      CommonGraphQL2Models$DefaultPageInfoFieldsModel>> futureResult = Futures.transform(
          queryExecutor.execute(request),
          new ProfilePictureCollectionLoader$2(this),
        MoreExecutors.directExecutor()
    );
    return futureResult;
  }
}
