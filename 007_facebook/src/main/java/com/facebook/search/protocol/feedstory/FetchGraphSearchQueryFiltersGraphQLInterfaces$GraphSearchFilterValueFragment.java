/*
 * One selectable filter value: nullable display text, raw value and value object, and whether it
 * is selected.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getText();

    @Nullable
    String getValue();

    @Nullable
    FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment$ValueObject getValueObject();

    /**
     * Primitive boolean, so unlike the other accessors it can't be null.
     */
    boolean isSelected();
}
