/*
 * Holds a template string and an immutable token list in public fields set by chainable setters,
 * and builds a MinutiaePreviewTemplateModel by passing itself to the model's constructor. Any
 * field never set remains null.
 */
package com.facebook.composer.minutiae.graphql;

import com.google.common.collect.ImmutableList;

/**
 * Mutable builder of MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel: set the fields, then build.
 */
public final class MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$Builder {
    public String templateString;
    public ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel> templateTokens;


    public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$Builder setTemplateString(String templateString) {
        this.templateString = templateString;
        return this;
    }

    /**
     * Stores the list as given; because it is an ImmutableList, the caller cannot change it later.
     */
    public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$Builder setTemplateTokens(ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel> templateTokens) {
        this.templateTokens = templateTokens;
        return this;
    }

    public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel build() {
        return new MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel(this);
    }
}
