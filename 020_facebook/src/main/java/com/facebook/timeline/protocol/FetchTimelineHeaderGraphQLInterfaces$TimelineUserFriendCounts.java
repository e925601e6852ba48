/*
 * User friend counts model grouping a friends count and a mutual-friends count; either part may be
 * null, so callers check it before calling getCount.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineUserFriendCounts extends Parcelable, GraphQLVisitableModel {
    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelineUserFriendCounts$Friends getFriends();

    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelineUserFriendCounts$MutualFriends getMutualFriends();
}
