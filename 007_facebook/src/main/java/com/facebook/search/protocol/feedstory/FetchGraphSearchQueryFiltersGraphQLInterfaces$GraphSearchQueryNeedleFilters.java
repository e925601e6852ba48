/*
 * Reply model of the needle-filters query: a non-null list of filter groups, each read through
 * getMainFilter, and empty when there are none.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryNeedleFilters extends Parcelable, GraphQLVisitableModel {
    @Nonnull
    ImmutableList<? extends FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryMainFilterFragment> getNeedleFilters();
}
