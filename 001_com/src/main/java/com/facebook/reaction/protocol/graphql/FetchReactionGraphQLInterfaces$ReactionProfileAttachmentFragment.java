/*
 * Read-only parcelable, visitable view that pairs a description text with a profile; both getters
 * are @Nullable, so callers must check each one before use.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchReactionGraphQLInterfaces$ReactionProfileAttachmentFragment extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getDescription();

  /**
   * The profile reuses the ReactionProfileFields view declared alongside.
   */
  @Nullable
  FetchReactionGraphQLInterfaces$ReactionProfileFields getProfile();
}
