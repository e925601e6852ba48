/*
 * Collects an icon's id, large image and term collection in public mutable fields, then passes
 * itself to the MinutiaeIconModel constructor on build. Each setter returns the builder for
 * chaining, and any field never set stays null.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;

/**
 * Mutable builder of MinutiaeDefaultsGraphQLModels$MinutiaeIconModel: set the fields, then build.
 */
public final class MinutiaeDefaultsGraphQLModels$MinutiaeIconModel$Builder {
    public String id;
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel iconImageLarge;
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel allTerms;


    /**
     * Setters may be called in any order, and each call overwrites the earlier value.
     */
    public MinutiaeDefaultsGraphQLModels$MinutiaeIconModel$Builder setAllTerms(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel allTerms) {
        this.allTerms = allTerms;
        return this;
    }

    public MinutiaeDefaultsGraphQLModels$MinutiaeIconModel$Builder setIconImageLarge(ConvertibleGraphQLModels$ConvertibleImageFieldsModel iconImageLarge) {
        this.iconImageLarge = iconImageLarge;
        return this;
    }

    public MinutiaeDefaultsGraphQLModels$MinutiaeIconModel$Builder setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * May be called more than once; each call constructs a new model from the builder's current
     * field values.
     */
    public MinutiaeDefaultsGraphQLModels$MinutiaeIconModel build() {
        return new MinutiaeDefaultsGraphQLModels$MinutiaeIconModel(this);
    }
}
