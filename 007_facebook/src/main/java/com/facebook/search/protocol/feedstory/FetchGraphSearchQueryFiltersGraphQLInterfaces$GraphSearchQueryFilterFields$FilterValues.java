/*
 * List of a filter's selectable values; getNodes is non-null, so a filter with no choices gives an
 * empty list rather than null.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryFilterFields$FilterValues extends Parcelable, GraphQLVisitableModel {
    @Nonnull
    ImmutableList<? extends FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment> getNodes();
}
