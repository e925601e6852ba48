/*
 * Pairs a ResultDecoration with a GraphQLNode; each accessor may return null on its own.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge extends Parcelable, GraphQLVisitableModel {
    /**
     * When present, its ordered snippets list is declared non-null, though it may still be empty.
     */
    @Nullable
    FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge$ResultDecoration getResultDecoration();

    /**
     * May be null even when a decoration is present, so check it separately.
     */
    @Nullable
    GraphQLNode getNode();
}
