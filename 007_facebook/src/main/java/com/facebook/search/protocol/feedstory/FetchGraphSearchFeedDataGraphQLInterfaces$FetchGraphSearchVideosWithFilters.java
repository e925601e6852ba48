/*
 * Parcelable, visitable GraphQL model for a video search; its only accessor returns the nested
 * filtered-query model, or null when absent.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchGraphSearchFeedDataGraphQLInterfaces$FetchGraphSearchVideosWithFilters extends Parcelable, GraphQLVisitableModel {
    @Nullable
    FetchGraphSearchFeedDataGraphQLInterfaces$FetchGraphSearchVideosWithFilters$FilteredQuery getFilteredQuery();
}
