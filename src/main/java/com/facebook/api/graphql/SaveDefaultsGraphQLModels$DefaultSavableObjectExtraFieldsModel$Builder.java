/*
 * Plain holder of public mutable fields, one per model field, with no validation or defaults
 * beyond Java's own.
 */
package com.facebook.api.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSavedState;

/**
 * Mutable builder of SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel: set the fields, then build.
 */
public final class SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel$Builder {
    public GraphQLObjectType graphqlObjectType;
    public String id;
    /**
     * Primitive, so it defaults to false rather than null when never set.
     */
    public boolean hasViewerSaved;
    public GraphQLSavedState viewerSavedState;
    public SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel savedCollection;

}
