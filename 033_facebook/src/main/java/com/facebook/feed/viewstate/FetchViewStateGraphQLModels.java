/*
 * Supplies the root result model class, which the view-state query uses as its result type.
 */
package com.facebook.feed.viewstate;

public class FetchViewStateGraphQLModels {
    public static Class<FetchViewStateGraphQLModels$NewsFeedViewStateModel> getNewsFeedViewStateModelClass() {
        return FetchViewStateGraphQLModels$NewsFeedViewStateModel.class;
    }
}
