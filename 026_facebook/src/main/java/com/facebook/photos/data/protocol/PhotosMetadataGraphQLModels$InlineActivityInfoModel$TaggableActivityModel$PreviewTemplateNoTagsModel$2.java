/*
 * Stateless Guava Function for the reverse direction: each GraphQLActivityTemplateToken is handed
 * to the template token model's static fromGraphQLActivityTemplateToken, and that call's result
 * becomes the output, so null handling is whatever that method does.
 */
package com.facebook.photos.data.protocol;

import com.facebook.graphql.model.GraphQLActivityTemplateToken;
import com.google.common.base.Function;

final class PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel$2 implements Function<GraphQLActivityTemplateToken, PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel$TemplateTokensModel> {
    PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel$2() {
    }

    @Override
    public PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel$TemplateTokensModel apply(GraphQLActivityTemplateToken input) {
        return PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel$TemplateTokensModel.fromGraphQLActivityTemplateToken(input);
    }
}
