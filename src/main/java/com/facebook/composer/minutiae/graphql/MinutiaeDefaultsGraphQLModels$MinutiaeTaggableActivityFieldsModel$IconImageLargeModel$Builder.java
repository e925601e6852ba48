/*
 * Chainable builder for an activity's large icon image that holds only its URI. build passes
 * itself to the IconImageLargeModel constructor, and a URI that was never set stays null.
 */
package com.facebook.composer.minutiae.graphql;

/**
 * Mutable builder of MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel: set the fields, then build.
 */
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel$Builder {
    public String uri;


    /**
     * Overwrites any earlier value, and null is stored as is.
     */
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel$Builder setUri(String uri) {
        this.uri = uri;
        return this;
    }

    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel build() {
        return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel(this);
    }
}
