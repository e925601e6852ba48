/*
 * A stateless Function that maps a GraphQLInlineActivity to an InlineActivityInfoModel through
 * fromGraphQLInlineActivity. fromGraphQLInlineActivitiesConnection uses it with
 * Iterables.transform to convert each connection node.
 */
package com.facebook.photos.data.protocol;

import com.facebook.graphql.model.GraphQLInlineActivity;
import com.google.common.base.Function;

final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel$2
        implements Function<GraphQLInlineActivity, PhotosMetadataGraphQLModels$InlineActivityInfoModel> {
    @Override
    public PhotosMetadataGraphQLModels$InlineActivityInfoModel apply(GraphQLInlineActivity input) {
        // This is the Function entry point Guava calls, and it gives the same result as convert.
        return convert(input);
    }

    public PhotosMetadataGraphQLModels$InlineActivityInfoModel convert(GraphQLInlineActivity activity) {
        return PhotosMetadataGraphQLModels$InlineActivityInfoModel.fromGraphQLInlineActivity(activity);
    }
}
