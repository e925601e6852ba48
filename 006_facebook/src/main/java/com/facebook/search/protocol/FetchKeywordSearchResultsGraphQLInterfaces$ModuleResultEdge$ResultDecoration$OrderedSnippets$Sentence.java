/*
 * Exposes a single text accessor on a parcelable, visitable model.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge$ResultDecoration$OrderedSnippets$Sentence extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getText();
}
