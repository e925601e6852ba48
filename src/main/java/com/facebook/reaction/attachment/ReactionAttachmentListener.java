package com.facebook.reaction.attachment;

import com.facebook.graphql.enums.GraphQLReactionUnitType;

/**
 * Receives the intent of a clicked reaction attachment or card action.
 */
public interface ReactionAttachmentListener {
  void handleAttachmentIntent(
      String trackingCode, GraphQLReactionUnitType unitType, ReactionAttachmentIntent intent);
}
