/*
 * Story that contains the media, exposing its privacy scope through an interface getter and a
 * nullable conversion into the full GraphQLStory model.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PhotosMetadataGraphQLInterfaces$MediaPrivacyAndContainerStory$ContainerStory extends Parcelable, GraphQLVisitableModel {
  @Nullable
  PhotosMetadataGraphQLInterfaces$MediaPrivacyAndContainerStory$ContainerStory$PrivacyScope getPrivacyScopeInterface();

  @Nullable
  GraphQLStory toGraphQLStory();
}
