/*
 * Holds the native store id and URL of an attribution app, reached through
 * AttributionApp.getNativeStoreObject; either string may be null.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$AttributionApp$NativeStoreObject extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getNativeStoreId();

    @Nullable
    String getNativeStoreUrl();
}
