/*
 * Privacy scope of the containing story: whether the viewer can edit it, a primitive boolean with
 * no null case, and a nullable icon image.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PhotosMetadataGraphQLInterfaces$MediaPrivacyAndContainerStory$ContainerStory$PrivacyScope extends Parcelable, GraphQLVisitableModel {
  @Nullable
  PhotosMetadataGraphQLInterfaces$MediaPrivacyAndContainerStory$ContainerStory$PrivacyScope$IconImage getIconImageInterface();

  boolean getCanViewerEdit();
}
