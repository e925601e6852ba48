/*
 * Adds no methods; implementers must be both Parcelable and GraphQLVisitableModel, nothing more.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchSportsFragment$PostedPhotos extends Parcelable, GraphQLVisitableModel {
}
