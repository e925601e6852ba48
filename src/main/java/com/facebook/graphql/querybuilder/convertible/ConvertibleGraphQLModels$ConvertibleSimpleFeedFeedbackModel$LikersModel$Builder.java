package com.facebook.graphql.querybuilder.convertible;

/**
 * Mutable builder of ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$LikersModel: set the fields, then build.
 */
public final class ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$LikersModel$Builder {
    public int count;

}
