/*
 * Wraps one Sentence, reached through getSentence, on a parcelable, visitable model.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge$ResultDecoration$OrderedSnippets extends Parcelable, GraphQLVisitableModel {
    /**
     * Null is allowed here, so reading text means checking this result and then getText's result.
     */
    @Nullable
    FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge$ResultDecoration$OrderedSnippets$Sentence getSentence();
}
