/*
 * Video results connection. getEdges is declared non-null, so no results means an empty list
 * rather than null, while the page info may be null and needs a check before paging.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultPageInfoFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface FetchGraphSearchFeedDataGraphQLInterfaces$VideoSearchResult$Results extends Parcelable, GraphQLVisitableModel {
    @Nonnull
    ImmutableList<? extends FetchGraphSearchFeedDataGraphQLInterfaces$VideoSearchResult$Results$Edges> getEdges();

    @Nullable
    CommonGraphQL2Interfaces$DefaultPageInfoFields getPageInfo();
}
