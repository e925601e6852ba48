/*
 * Persistable search-query node exposing its nullable query function and title. The details
 * fragment also fetches a result style list, which no getter here returns.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchGraphSearchResultDataGraphQLInterfaces$FBGraphSearchQueryDetailsFragment extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
    @Nullable
    String getQueryFunction();

    @Nullable
    FetchGraphSearchResultDataGraphQLInterfaces$FBGraphSearchQueryDetailsFragment$QueryTitle getQueryTitle();
}
