/*
 * Read-only view of one trending edge: the node it points to, the query attached to it, and its
 * tracking and promote text strings. Every getter may return null, so callers must check each
 * result.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTrendingEntitiesGraphQLInterfaces$FetchTrendingEntities$TrendingEntities$Edges extends Parcelable, GraphQLVisitableModel {
    @Nullable
    FetchTrendingEntitiesGraphQLInterfaces$FetchTrendingEntities$TrendingEntities$Edges$Node getNode();

    @Nullable
    String getPromoteText();

    @Nullable
    FetchTrendingEntitiesGraphQLInterfaces$FetchTrendingEntities$TrendingEntities$Edges$Query getQuery();

    @Nullable
    String getTracking();
}
