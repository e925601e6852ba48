package com.facebook.graphql.linkutil;

import com.facebook.graphql.model.GraphQLEntityAtRange;

/**
 * Told which entity range of a text was tapped.
 */
public interface TextWithEntitiesUtil$EntityListener {
  void onEntityClicked(GraphQLEntityAtRange entityAtRange);
}
