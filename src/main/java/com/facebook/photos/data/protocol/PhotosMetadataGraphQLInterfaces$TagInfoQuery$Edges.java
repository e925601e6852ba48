/*
 * One edge of the tags list, pairing the tagged node with its tag info, both nullable, as in
 * MediaTag's node and tag selections.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges extends Parcelable, GraphQLVisitableModel {
  @Nullable
  PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges$Node getNode();

  @Nullable
  PhotosMetadataGraphQLInterfaces$TagInfo getTagInfo();
}
