/*
 * Read-only view of a media item's large image: a nullable URI, its width and height, and the same
 * data as a GraphQLImage.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ConvertibleReactionGraphQLInterfaces$ReactionSizeAwareMedia$LargeImage extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getUri();

  int getWidth();

  int getHeight();

  GraphQLImage getImage();
}
