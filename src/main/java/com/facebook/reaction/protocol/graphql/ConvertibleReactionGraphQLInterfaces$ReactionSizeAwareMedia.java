/*
 * Read-only view of a media item as reaction attachments use it: its id, its normal and large
 * images, message text, owner and creation time. Every object getter may return null, while the
 * creation time is a primitive long.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ConvertibleReactionGraphQLInterfaces$ReactionSizeAwareMedia extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getId();

  @Nullable
  FetchReactionGraphQLInterfaces$ReactionImageFields getImage();

  @Nullable
  ConvertibleReactionGraphQLInterfaces$ReactionSizeAwareMedia$LargeImage getLargeImage();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getMessage();

  @Nullable
  ConvertibleReactionGraphQLInterfaces$ReactionSizeAwareMedia$Owner getOwner();

  long getCreatedTime();
}
