/*
 * Empty interface: implementers take on Parcelable, GraphQLPersistableNode and
 * GraphQLVisitableModel and nothing else is required.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchSportsTeamFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
}
