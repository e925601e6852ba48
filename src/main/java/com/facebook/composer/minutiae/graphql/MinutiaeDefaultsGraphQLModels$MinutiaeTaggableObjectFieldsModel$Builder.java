/*
 * Gathers seven values for a MinutiaeTaggableObjectFieldsModel in public fields through chainable
 * setters, then build passes the builder to that model's constructor.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;

/**
 * Mutable builder of MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel: set the fields, then build.
 */
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$Builder {
    /**
     * Fields left unset reach the model as null, or as false for isVerified; the builder itself
     * checks nothing.
     */
    public GraphQLObjectType graphqlObjectType;
    public String id;
    public String name;
    public boolean isVerified;
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$PageModel page;
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel profilePicture;
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$OpenGraphComposerPreviewModel openGraphComposerPreview;


    /**
     * Each setter stores its argument as given and returns this; the order of calls does not
     * matter, and a later call replaces an earlier value.
     */
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$Builder setGraphqlObjectType(GraphQLObjectType graphqlObjectType) {
        this.graphqlObjectType = graphqlObjectType;
        return this;
    }

    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$Builder setId(String id) {
        this.id = id;
        return this;
    }

    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$Builder setIsVerified(boolean isVerified) {
        this.isVerified = isVerified;
        return this;
    }

    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$Builder setName(String name) {
        this.name = name;
        return this;
    }

    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$Builder setOpenGraphComposerPreview(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$OpenGraphComposerPreviewModel openGraphComposerPreview) {
        this.openGraphComposerPreview = openGraphComposerPreview;
        return this;
    }

    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$Builder setPage(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$PageModel page) {
        this.page = page;
        return this;
    }

    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$Builder setProfilePicture(ConvertibleGraphQLModels$ConvertibleImageFieldsModel profilePicture) {
        this.profilePicture = profilePicture;
        return this;
    }

    /**
     * Each call creates a new model from the builder's current fields, so the builder can be
     * changed and built again; which values the model keeps is decided by its constructor.
     */
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel build() {
        return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel(this);
    }
}
