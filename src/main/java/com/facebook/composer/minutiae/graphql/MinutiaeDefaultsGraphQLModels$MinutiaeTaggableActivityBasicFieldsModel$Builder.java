package com.facebook.composer.minutiae.graphql;

/**
 * Mutable builder of MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityBasicFieldsModel: set the fields, then build.
 */
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityBasicFieldsModel$Builder {
    public String id;
    public String legacyApiId;
    public String presentParticiple;
    public String prompt;

}
