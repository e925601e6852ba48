/*
 * Parcelable, visitable view holding one nullable text string, the title of a filtered query.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchKeywordSearchResultsGraphQLInterfaces$FetchKeywordSearchResults$FilteredQuery$QueryTitle extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getText();
}
