package com.facebook.api.graphql;

/**
 * Mutable builder of NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$OverallStarRatingModel: set the fields, then build.
 */
public final class NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$OverallStarRatingModel$Builder {
    public double value;
    public int scale;

}
