/*
 * Declares no methods; it only joins Parcelable and GraphQLVisitableModel under one type.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchPhotoFragment extends Parcelable, GraphQLVisitableModel {
}
