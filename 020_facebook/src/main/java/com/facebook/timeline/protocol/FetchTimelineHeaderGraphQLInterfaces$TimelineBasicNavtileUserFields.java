/*
 * Exposes a user's navigation-tile data as a parcelable, visitable model, with four getters that
 * each return a nested view: featured about-profiles, featured friends, a recent photo and a
 * tagged media set.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineBasicNavtileUserFields extends Parcelable, GraphQLVisitableModel {
    /**
     * Every getter here is nullable, so callers must check each nested view before reading from
     * it.
     */
    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedAboutProfilesConnectionFields getFeaturedAboutProfiles();

    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedFriendsConnectionFields getFeaturedFriends();

    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderRecentPhotoFields getRecentPhoto();

    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelineTaggedMediaSetFields getTaggedMediaset();
}
