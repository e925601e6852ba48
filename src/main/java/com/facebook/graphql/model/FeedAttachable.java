package com.facebook.graphql.model;

import com.fasterxml.jackson.databind.node.ArrayNode;

/**
 * A feed model that holds attachments (a story, a chaining unit); its attachments' media log
 * with its tracking codes.
 */
public interface FeedAttachable {
  ArrayNode getTrackingCodes();
}
