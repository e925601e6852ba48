/*
 * Read-only, parcelable view of an edge's query that exposes only its query function string, which
 * may be null.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTrendingEntitiesGraphQLInterfaces$FetchTrendingEntities$TrendingEntities$Edges$Query extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getQueryFunction();
}
