/*
 * Guava Function that turns each GraphQLActivityTemplateToken into a template token model through
 * that model's fromGraphQL. The preview template's fromGraphQL uses it to convert token lists.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.graphql.model.GraphQLActivityTemplateToken;
import com.google.common.base.Function;

final class MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$2 implements Function<GraphQLActivityTemplateToken, MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel> {
    @Override
    public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel apply(GraphQLActivityTemplateToken token) {
        return toTemplateTokensModel(token);
    }

    /**
     * fromGraphQL maps a null token to null, and ImmutableList.copyOf then rejects that null
     * element with a NullPointerException.
     */
    public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel toTemplateTokensModel(GraphQLActivityTemplateToken token) {
        return MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel.fromGraphQL(token);
    }
}
