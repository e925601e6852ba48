/*
 * Declares no getters; marks a page cover photo as parcelable and visitable.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchCentralEntityPageFragment$CoverPhoto$Photo extends Parcelable, GraphQLVisitableModel {
}
