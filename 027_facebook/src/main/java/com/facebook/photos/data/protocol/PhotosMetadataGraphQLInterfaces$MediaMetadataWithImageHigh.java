/*
 * Exposes a media item's GraphQL object type and its image-high-orig fields as convertible image
 * fields; either may be null. MediaMetadata extends this interface and redeclares the type getter.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PhotosMetadataGraphQLInterfaces$MediaMetadataWithImageHigh extends Parcelable, GraphQLVisitableModel {
    @Nullable
    GraphQLObjectType getGraphQLObjectType();

    @Nullable
    ConvertibleGraphQLInterfaces$ConvertibleImageFields getImageHighOrig();
}
