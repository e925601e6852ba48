/*
 * One entry of the with-tags list, a persistable node exposing only a nullable name beside
 * Parcelable and visitor support.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$WithTags$Nodes extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  String getName();
}
