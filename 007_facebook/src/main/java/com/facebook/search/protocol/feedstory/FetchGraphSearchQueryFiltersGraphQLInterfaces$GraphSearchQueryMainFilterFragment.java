/*
 * Wraps one filter group and exposes its main filter's fields, or null when the group has none.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryMainFilterFragment extends Parcelable, GraphQLVisitableModel {
    @Nullable
    FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryFilterFields getMainFilter();
}
