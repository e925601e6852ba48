package com.facebook.composer.minutiae.graphql;

/**
 * Mutable builder of MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel: set the fields, then build.
 */
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$Builder {
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel allTerms;

}
