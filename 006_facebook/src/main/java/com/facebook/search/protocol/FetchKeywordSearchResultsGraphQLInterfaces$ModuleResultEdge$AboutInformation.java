/*
 * Declares no accessors; implementers must be Parcelable and GraphQLVisitableModel.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge$AboutInformation extends Parcelable, GraphQLVisitableModel {
}
