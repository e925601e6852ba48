/*
 * One edge of the video results connection: a cursor, the result node and a tracking token, any of
 * which may be null and must be checked.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchGraphSearchFeedDataGraphQLInterfaces$VideoSearchResult$Results$Edges extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getCursor();

    @Nullable
    FetchGraphSearchFeedDataGraphQLInterfaces$VideoSearchResult$Results$Edges$Node getNode();

    @Nullable
    String getTrackingToken();
}
