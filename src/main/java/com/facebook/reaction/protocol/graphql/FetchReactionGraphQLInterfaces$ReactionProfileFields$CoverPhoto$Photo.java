/*
 * Photo inside a cover photo, exposing its image fields; the image may be null, so check it before
 * reading the URI.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchReactionGraphQLInterfaces$ReactionProfileFields$CoverPhoto$Photo extends Parcelable, GraphQLVisitableModel {
  @Nullable
  FetchReactionGraphQLInterfaces$ReactionImageFields getImage();
}
