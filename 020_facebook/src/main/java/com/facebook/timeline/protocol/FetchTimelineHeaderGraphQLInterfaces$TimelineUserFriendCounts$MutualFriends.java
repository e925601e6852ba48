/*
 * Mutual-friends part of a user's friend counts, exposing a single integer count through getCount.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineUserFriendCounts$MutualFriends extends Parcelable, GraphQLVisitableModel {
    int getCount();
}
