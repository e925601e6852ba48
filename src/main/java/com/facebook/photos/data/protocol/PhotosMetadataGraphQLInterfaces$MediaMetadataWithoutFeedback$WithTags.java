/*
 * The with-tags connection reduced to its nodes; the immutable list getter is nullable, so callers
 * check it before iterating the entries.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$WithTags extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$WithTags$Nodes> getNodes();
}
