/*
 * Adds no methods; implementers only have to be Parcelable and GraphQL-visitable.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchGraphSearchResultDataGraphQLInterfaces$FBGraphSearchQuery$FilteredQuery extends Parcelable, GraphQLVisitableModel {
}
