/*
 * One face box with its center, its size and its list of tag suggestions; each part is nullable,
 * and center and size are x,y pair interfaces.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PhotosMetadataGraphQLInterfaces$FaceBoxInfo extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  PhotosMetadataGraphQLInterfaces$FaceBoxInfo$FaceboxCenter getFaceboxCenter();

  @Nullable
  PhotosMetadataGraphQLInterfaces$FaceBoxInfo$FaceboxSize getFaceboxSize();

  @Nullable
  PhotosMetadataGraphQLInterfaces$FaceBoxSuggestionsQuery getTagSuggestions();
}
