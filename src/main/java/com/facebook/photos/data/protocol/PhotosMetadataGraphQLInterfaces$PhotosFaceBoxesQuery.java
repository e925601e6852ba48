/*
 * Face boxes of a photo as a nullable immutable list of FaceBoxInfo entries, each with center,
 * size and tag suggestions.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface PhotosMetadataGraphQLInterfaces$PhotosFaceBoxesQuery extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends PhotosMetadataGraphQLInterfaces$FaceBoxInfo> getNodes();
}
