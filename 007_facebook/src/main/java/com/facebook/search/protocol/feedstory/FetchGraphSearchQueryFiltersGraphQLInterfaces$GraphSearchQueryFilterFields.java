/*
 * One search filter as a persistable node. Its nullable getters give the current value, a custom
 * value, the list of choices and the filter's id, handle, name, text and subtitle.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryFilterFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
    /**
     * Uses the same value model as each node in getFilterValues, so the current choice and the
     * options can be read the same way.
     */
    @Nullable
    FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment getCurrentValue();

    @Nullable
    FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryFilterFields$CustomValue getCustomValue();

    @Nullable
    FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryFilterFields$FilterValues getFilterValues();

    @Nullable
    String getHandle();

    @Nullable
    String getId();

    @Nullable
    String getName();

    @Nullable
    String getText();

    @Nullable
    String getSubtitle();
}
