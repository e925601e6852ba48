/*
 * Chainable builder for a template token, holding an int position and a token type that build
 * passes as a whole to the TemplateTokensModel constructor.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.graphql.enums.GraphQLActivityTemplateTokenType;

/**
 * Mutable builder of MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel: set the fields, then build.
 */
public final class MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel$Builder {
    /**
     * Defaults to 0 when setTokenPosition is never called, while tokenType stays null until it is
     * set.
     */
    public int tokenPosition;
    public GraphQLActivityTemplateTokenType tokenType;


    public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel$Builder setTokenPosition(int tokenPosition) {
        this.tokenPosition = tokenPosition;
        return this;
    }

    public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel$Builder setTokenType(GraphQLActivityTemplateTokenType tokenType) {
        this.tokenType = tokenType;
        return this;
    }

    /**
     * Each call makes a new model from the current values.
     */
    public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel build() {
        return new MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel(this);
    }
}
