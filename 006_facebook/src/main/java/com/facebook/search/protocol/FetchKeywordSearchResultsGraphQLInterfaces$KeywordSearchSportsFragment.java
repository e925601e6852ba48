/*
 * No members of its own; the type exists as the union of Parcelable, GraphQLPersistableNode and
 * GraphQLVisitableModel.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchSportsFragment extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
}
