/*
 * Read-only view of a user's first timeline units in the Plutonium form. Besides the sections
 * connection and the first section, it carries header parts: featured about profiles, featured
 * friends, a recent photo and the tagged media set, each typed by the header query's interfaces.
 * Every getter may return null.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLTimelineSectionsConnection;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineSectionGraphQLInterfaces$TimelineFirstUnitsUserPlutoniumFields extends Parcelable, GraphQLVisitableModel {
  @Nullable
  FetchTimelineSectionListGraphQLInterfaces$TimelineSectionsConnectionFields getTimelineSectionsFields();

  @Nullable
  FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedAboutProfilesConnectionFields getFeaturedAboutProfiles();

  @Nullable
  FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedFriendsConnectionFields getFeaturedFriends();

  @Nullable
  FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderRecentPhotoFields getRecentPhoto();

  @Nullable
  GraphQLTimelineSectionsConnection getFirstSection();

  @Nullable
  FetchTimelineHeaderGraphQLInterfaces$TimelineTaggedMediaSetFields getTaggedMediaset();
}
