/*
 * Suggested user on a face-box suggestion edge, exposing only a nullable id.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PhotosMetadataGraphQLInterfaces$FaceBoxUser extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getId();
}
