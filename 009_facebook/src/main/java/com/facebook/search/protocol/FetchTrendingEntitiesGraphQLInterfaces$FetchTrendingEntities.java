/*
 * Root read-only view of the query result, giving the trending entities connection, which may be
 * null.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTrendingEntitiesGraphQLInterfaces$FetchTrendingEntities extends Parcelable, GraphQLVisitableModel {
    @Nullable
    FetchTrendingEntitiesGraphQLInterfaces$FetchTrendingEntities$TrendingEntities getTrendingEntities();
}
