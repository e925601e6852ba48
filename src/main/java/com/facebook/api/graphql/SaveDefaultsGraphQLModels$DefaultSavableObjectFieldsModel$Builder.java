/*
 * Plain holder of public mutable fields, one per model field, with no validation or defaults
 * beyond Java's own.
 */
package com.facebook.api.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSavedState;

/**
 * Mutable builder of SaveDefaultsGraphQLModels$DefaultSavableObjectFieldsModel: set the fields, then build.
 */
public final class SaveDefaultsGraphQLModels$DefaultSavableObjectFieldsModel$Builder {
    public GraphQLObjectType graphqlObjectType;
    public String id;
    public boolean hasViewerSaved;
    public GraphQLSavedState viewerSavedState;
    /**
     * Typed to the plain collection model, not the extra-fields one the sibling builder uses.
     */
    public SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel savedCollection;

}
