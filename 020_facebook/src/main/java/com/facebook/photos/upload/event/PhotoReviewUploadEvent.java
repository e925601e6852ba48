/*
 * Reports a finished upload that carries a contact recommendation field. It is always built with
 * status SUCCESS and progress -1. Unlike the success and failed events, it is not Parcelable.
 */
package com.facebook.photos.upload.event;

import com.facebook.graphql.model.GraphQLContactRecommendationField;
import com.facebook.photos.upload.operation.UploadOperation;

public class PhotoReviewUploadEvent extends BaseMediaUploadEvent {
    private final GraphQLContactRecommendationField recommendationField;

    public PhotoReviewUploadEvent(UploadOperation uploadOperation, GraphQLContactRecommendationField graphQLContactRecommendationField) {
        super(uploadOperation, BaseMediaUploadEvent$Status.SUCCESS, -1);
        this.recommendationField = graphQLContactRecommendationField;
    }

    /**
     * Returns the field exactly as it was given to the constructor, including null.
     */
    public GraphQLContactRecommendationField getRecommendationField() {
        return this.recommendationField;
    }
}
