/*
 * Collects the same place values as the defaults builder plus categoryNames, as public mutable
 * fields with no checks. References left unset stay null, and booleans left unset stay false.
 */
package com.facebook.api.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageSuperCategoryType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultLocationFieldsModel;
import com.google.common.collect.ImmutableList;

/**
 * Mutable builder of NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedExplicitPlaceFieldsModel: set the fields, then build.
 */
public final class NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedExplicitPlaceFieldsModel$Builder {
    public GraphQLObjectType graphqlObjectType;
    /**
     * The type is a Guava ImmutableList, so the list itself cannot be changed, although the field
     * can be reassigned.
     */
    public ImmutableList<String> categoryNames;
    public CommonGraphQLModels$DefaultLocationFieldsModel location;
    public CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
    /**
     * These nested types belong to the defaults place model, so one rating, visits or
     * saved-collection value can go into either builder.
     */
    public NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$OverallStarRatingModel overallStarRating;
    public NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$PageVisitsModel pageVisits;
    public NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$ViewerVisitsModel viewerVisits;
    public SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel savedCollection;
    /**
     * The field order differs from the defaults builder, but order has no effect on how a builder
     * behaves.
     */
    public String id;
    public String name;
    public boolean isOwned;
    public GraphQLPageSuperCategoryType superCategoryType;
    public String url;
    public boolean profilePictureIsSilhouette;
    public boolean shouldShowReviewsOnProfile;
    public boolean hasViewerSaved;
    public GraphQLSavedState viewerSavedState;

}
