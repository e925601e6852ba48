/*
 * Owner of a media node: nullable name and id, as in MediaOwner's selection, plus a nullable
 * conversion into a GraphQLActor.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$Owner extends Parcelable, GraphQLVisitableModel {

  @Nullable
  String getName();

  @Nullable
  GraphQLActor toGraphQLActor();

  @Nullable
  String getId();
}
