/*
 * Carries two public fields that callers assign directly; nothing here checks, copies or validates
 * them.
 */
package com.facebook.photos.data.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;

/**
 * Mutable builder of PhotosMetadataGraphQLModels$MediaMetadataWithImageHighModel: set the fields, then build.
 */
public final class PhotosMetadataGraphQLModels$MediaMetadataWithImageHighModel$Builder {
    /**
     * Left null until a caller sets it; no default is applied.
     */
    public GraphQLObjectType graphqlObjectType;
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageHighOrig;

}
