/*
 * Declares no methods of its own; it joins Parcelable, GraphQLPersistableNode and
 * GraphQLVisitableModel so one type carries all three contracts.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchSportsFragment$PostedPhotos$Nodes extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
}
