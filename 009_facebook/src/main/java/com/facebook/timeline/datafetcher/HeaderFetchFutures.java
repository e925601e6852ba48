/*
 * Groups the pending queries for a timeline header so they travel as one value: the header query,
 * the section query, a cover photo URI query and an optional profile picture URI query. The
 * constructor assigns each field once, and all fields are public and final.
 */
package com.facebook.timeline.datafetcher;

import android.os.Parcelable;

import com.facebook.graphql.executor.GraphQLQueryFuture;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels$TimelineCoverPhotoUriQueryModel;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels$TimelineProfilePictureUriQueryModel;

import javax.annotation.Nullable;

public class HeaderFetchFutures {
  public final GraphQLQueryFuture<GraphQLResult<? extends Parcelable>> headerFuture;
  public final GraphQLQueryFuture<GraphQLResult<? extends Parcelable>> sectionFuture;
  public final GraphQLQueryFuture<
      GraphQLResult<FetchTimelineHeaderGraphQLModels$TimelineCoverPhotoUriQueryModel>>
      coverPhotoFuture;

  /**
   * May be null, unlike the other three fields, so readers must check it before use.
   */
  @Nullable
  public final GraphQLQueryFuture<
      GraphQLResult<FetchTimelineHeaderGraphQLModels$TimelineProfilePictureUriQueryModel>>
      profilePictureFuture;

  /**
   * Stores the arguments as given, without checks.
   */
  public HeaderFetchFutures(
      GraphQLQueryFuture<GraphQLResult<? extends Parcelable>> headerFuture,
      GraphQLQueryFuture<GraphQLResult<? extends Parcelable>> sectionFuture,
      GraphQLQueryFuture<
          GraphQLResult<FetchTimelineHeaderGraphQLModels$TimelineCoverPhotoUriQueryModel>>
          coverPhotoFuture,
      @Nullable GraphQLQueryFuture<
          GraphQLResult<FetchTimelineHeaderGraphQLModels$TimelineProfilePictureUriQueryModel>>
          profilePictureFuture) {
    this.headerFuture = headerFuture;
    this.sectionFuture = sectionFuture;
    this.coverPhotoFuture = coverPhotoFuture;
    this.profilePictureFuture = profilePictureFuture;
  }

}
