/*
 * Carries the nullable URI of an attribution app's square logo, returned by
 * AttributionApp.getSquareLogo.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$AttributionApp$SquareLogo extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getUri();
}
