/*
 * Type of the curation flow query's root answer; it is parcelable and GraphQL-visitable.
 */
package com.facebook.feed.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchCurationFlowGraphQLInterfaces$FetchCurationFlow extends Parcelable, GraphQLVisitableModel {
}
