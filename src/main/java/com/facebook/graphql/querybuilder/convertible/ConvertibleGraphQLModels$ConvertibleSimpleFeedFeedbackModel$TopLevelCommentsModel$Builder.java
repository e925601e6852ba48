package com.facebook.graphql.querybuilder.convertible;

/**
 * Mutable builder of ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel: set the fields, then build.
 */
public final class ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel$Builder {
    public int count;

}
