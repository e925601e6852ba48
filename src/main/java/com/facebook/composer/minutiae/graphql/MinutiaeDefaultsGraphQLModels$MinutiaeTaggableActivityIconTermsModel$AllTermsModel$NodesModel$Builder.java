/*
 * Chainable builder for one icon term that holds only its text; build passes the builder to the
 * NodesModel constructor.
 */
package com.facebook.composer.minutiae.graphql;

/**
 * Mutable builder of MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel: set the fields, then build.
 */
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel$Builder {
    /**
     * Null until setText is called.
     */
    public String text;


    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel$Builder setText(String text) {
        this.text = text;
        return this;
    }

    /**
     * Calling build repeatedly gives separate models built from the same text value.
     */
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel build() {
        return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel(this);
    }
}
