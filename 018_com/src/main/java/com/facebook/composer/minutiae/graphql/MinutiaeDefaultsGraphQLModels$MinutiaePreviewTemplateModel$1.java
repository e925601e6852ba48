/*
 * Guava Function that turns each template token model into a GraphQLActivityTemplateToken by
 * calling the token's toGraphQL. The preview template's toGraphQL passes it to
 * Iterables.transform.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.graphql.model.GraphQLActivityTemplateToken;
import com.google.common.base.Function;

class MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$1 implements Function<MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel, GraphQLActivityTemplateToken> {
    final MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel outer;

    MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$1(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel model) {
        this.outer = model;
    }

    @Override
    public GraphQLActivityTemplateToken apply(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel tokens) {
        return toGraphQLToken(tokens);
    }

    public GraphQLActivityTemplateToken toGraphQLToken(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel model) {
        return model.toGraphQL();
    }
}
