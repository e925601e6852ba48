/*
 * Read-only view of a media item's owner. Only the nullable name is declared here; the rest comes
 * from the extended interfaces.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ConvertibleReactionGraphQLInterfaces$ReactionSizeAwareMedia$Owner extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  String getName();
}
