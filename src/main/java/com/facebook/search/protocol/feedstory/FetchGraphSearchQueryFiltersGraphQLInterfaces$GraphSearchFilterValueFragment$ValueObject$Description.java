package com.facebook.search.protocol.feedstory;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment$ValueObject$Description extends Parcelable, GraphQLVisitableModel {
    /**
     * The object's description as plain text; null when the server sent none.
     */
    @Nullable
    String getText();
}
