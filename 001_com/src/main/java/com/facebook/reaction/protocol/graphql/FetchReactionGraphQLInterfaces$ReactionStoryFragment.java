/*
 * Read-only persistable, visitable view of a reaction story with id, unit type, subtitle, image,
 * header and footer text, and its attachment collection.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLReactionUnitType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesLongFields;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchReactionGraphQLInterfaces$ReactionStoryFragment extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  String getId();

  @Nullable
  GraphQLReactionUnitType getUnitType();

  @Nullable
  String getSubtitle();

  @Nullable
  FetchReactionGraphQLInterfaces$ReactionImageFields getImage();

  /**
   * The header and footer use the Long variant of the convertible text type, unlike the
   * ConvertibleTextWithEntitiesFields of the attachment views.
   */
  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesLongFields getHeader();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesLongFields getFooter();

  @Nullable
  FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments getAttachments();
}
