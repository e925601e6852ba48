/*
 * Top of the video search reply; getResults may return null, so callers check it before walking
 * the edges beneath.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchGraphSearchFeedDataGraphQLInterfaces$VideoSearchResult extends Parcelable, GraphQLVisitableModel {
    @Nullable
    FetchGraphSearchFeedDataGraphQLInterfaces$VideoSearchResult$Results getResults();
}
