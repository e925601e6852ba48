/*
 * Read-only view of the trending entities connection, which holds its list of edges. The list is
 * declared non-null, so an empty result comes back as an empty list rather than null.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface FetchTrendingEntitiesGraphQLInterfaces$FetchTrendingEntities$TrendingEntities extends Parcelable, GraphQLVisitableModel {
    @Nonnull
    ImmutableList<? extends FetchTrendingEntitiesGraphQLInterfaces$FetchTrendingEntities$TrendingEntities$Edges> getEdges();
}
