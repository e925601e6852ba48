/*
 * Guava Function that turns one template token model into a GraphQLActivityTemplateToken by
 * calling its toGraphQLActivityTemplateToken method, for use with Iterables.transform over a list
 * of tokens; it keeps the model passed to its constructor.
 */
package com.facebook.photos.data.protocol;

import com.facebook.graphql.model.GraphQLActivityTemplateToken;
import com.google.common.base.Function;

class PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel$1 implements Function<PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel$TemplateTokensModel, GraphQLActivityTemplateToken> {
    final PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel model;

    PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel$1(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel model) {
        this.model = model;
    }

    @Override
    public GraphQLActivityTemplateToken apply(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel$TemplateTokensModel input) {
        // input is dereferenced without a check, so a null element in the token list throws
        // NullPointerException.
        return input.toGraphQLActivityTemplateToken();
    }
}
