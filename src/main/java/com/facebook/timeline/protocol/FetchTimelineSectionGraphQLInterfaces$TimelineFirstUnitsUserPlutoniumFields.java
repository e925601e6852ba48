package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLMediaSet;
import com.facebook.graphql.model.GraphQLTimelineSectionsConnection;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineSectionGraphQLInterfaces$TimelineFirstUnitsUserPlutoniumFields extends Parcelable, GraphQLVisitableModel {
  @Nullable
  FetchTimelineSectionListGraphQLInterfaces$TimelineSectionsConnectionFields getTimelineSectionsFields();

  @Nullable
  FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedAboutProfilesConnectionFields getFeaturedAboutProfilesFields();

  @Nullable
  FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedFriendsConnectionFields getFeaturedFriendsFields();

  @Nullable
  FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderRecentPhotoFields getRecentPhotoFields();

  @Nullable
  GraphQLTimelineSectionsConnection getFirstSection();

  @Nullable
  GraphQLMediaSet getTaggedMediaset();
}
