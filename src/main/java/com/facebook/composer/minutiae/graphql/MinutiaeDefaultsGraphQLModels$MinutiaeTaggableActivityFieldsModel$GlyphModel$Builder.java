/*
 * Chainable builder holding one glyph URI. build passes the builder to the GlyphModel constructor,
 * and a URI that was never set stays null.
 */
package com.facebook.composer.minutiae.graphql;

/**
 * Mutable builder of MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel: set the fields, then build.
 */
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel$Builder {
    public String uri;


    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel$Builder setUri(String uri) {
        this.uri = uri;
        return this;
    }

    /**
     * Each call yields a new model from the current uri.
     */
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel build() {
        return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel(this);
    }
}
