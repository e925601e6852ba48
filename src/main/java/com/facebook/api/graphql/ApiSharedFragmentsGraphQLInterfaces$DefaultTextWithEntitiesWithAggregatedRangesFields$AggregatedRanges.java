/*
 * A parcelable, visitor-walkable model type for one aggregated range of the shared text fragment,
 * with no members of its own.
 */
package com.facebook.api.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ApiSharedFragmentsGraphQLInterfaces$DefaultTextWithEntitiesWithAggregatedRangesFields$AggregatedRanges extends Parcelable, GraphQLVisitableModel {
}
