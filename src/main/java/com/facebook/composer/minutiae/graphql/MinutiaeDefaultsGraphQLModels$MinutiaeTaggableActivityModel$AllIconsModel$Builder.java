/*
 * Collects an icon count through a chainable setter, then passes itself to the AllIconsModel
 * constructor, which reads the builder's fields.
 */
package com.facebook.composer.minutiae.graphql;

/**
 * Mutable builder of MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel: set the fields, then build.
 */
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel$Builder {
    /**
     * Stays zero when setCount is never called before build.
     */
    public int count;


    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel$Builder setCount(int count) {
        this.count = count;
        return this;
    }

    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel build() {
        return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel(this);
    }
}
