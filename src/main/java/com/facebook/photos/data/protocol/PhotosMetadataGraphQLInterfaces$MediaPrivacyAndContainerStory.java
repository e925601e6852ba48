/*
 * Pairs the media's own privacy scope with the story that contains it; both getters are nullable
 * and return the nested interface types rather than models.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PhotosMetadataGraphQLInterfaces$MediaPrivacyAndContainerStory extends Parcelable, GraphQLVisitableModel {
  @Nullable
  PhotosMetadataGraphQLInterfaces$MediaPrivacyAndContainerStory$PrivacyScope getPrivacyScopeInterface();

  @Nullable
  PhotosMetadataGraphQLInterfaces$MediaPrivacyAndContainerStory$ContainerStory getContainerStoryInterface();
}
