/*
 * Declares a parcelable, visitable model whose getNodes returns an immutable list of filter value
 * fragments, annotated as never null.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.search.protocol.feedstory.FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface FetchTypeaheadFilterValuesGraphQLInterfaces$FetchTypeaheadFilterValues$FilterValues extends Parcelable, GraphQLVisitableModel {
    @Nonnull
    ImmutableList<? extends FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment> getNodes();
}
