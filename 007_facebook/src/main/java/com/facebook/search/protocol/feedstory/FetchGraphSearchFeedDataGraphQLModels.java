/*
 * Gives static access to the Class objects of the four top-level models: the post and video result
 * wrappers and the post and video filtered queries.
 */
package com.facebook.search.protocol.feedstory;

public class FetchGraphSearchFeedDataGraphQLModels {
    /**
     * Each method returns a class literal and creates no instance, so callers can pass the model
     * type to code that reads or builds these models.
     */
    public static Class<FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel> getPostSearchResultModelClass() {
        return FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel.class;
    }

    public static Class<FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel> getFetchGraphSearchPostsWithFiltersModelClass() {
        return FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel.class;
    }

    public static Class<FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel> getVideoSearchResultModelClass() {
        return FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel.class;
    }

    public static Class<FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchVideosWithFiltersModel> getFetchGraphSearchVideosWithFiltersModelClass() {
        return FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchVideosWithFiltersModel.class;
    }
}
