/*
 * Describes the app a media item is attributed to, as returned by
 * MediaMetadataWithoutFeedback.getAttributionApp. It has a nullable id and name plus nested
 * native-store and square-logo objects that may also be null, so each level needs its own null
 * check.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$AttributionApp extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
    @Nullable
    String getId();

    @Nullable
    String getName();

    @Nullable
    PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$AttributionApp$NativeStoreObject getNativeStoreObject();

    @Nullable
    PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$AttributionApp$SquareLogo getSquareLogo();
}
