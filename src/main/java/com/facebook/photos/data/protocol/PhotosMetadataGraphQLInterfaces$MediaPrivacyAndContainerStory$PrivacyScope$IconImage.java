/*
 * Icon image of the media's own privacy scope, reduced to a nullable uri from icon_image{uri}.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PhotosMetadataGraphQLInterfaces$MediaPrivacyAndContainerStory$PrivacyScope$IconImage extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getUri();
}
