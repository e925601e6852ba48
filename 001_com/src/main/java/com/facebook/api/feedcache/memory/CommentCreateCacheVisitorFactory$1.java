/*
 * Visitor that writes a newly added comment into the matching cached feedback. A visited object is
 * replaced by the mutator's result only if it is a GraphQLFeedback with the captured id, has
 * comment appending enabled and has appendHere set. Every other object comes back unchanged.
 * getCacheIds names both the post's legacy API id and the feedback id.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.api.graphql.CommentsServiceModels$AddCommentModel;
import com.facebook.graphql.executor.iface.CacheVisitor;
import com.facebook.graphql.model.GraphQLFeedback;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

class CommentCreateCacheVisitorFactory$1 implements CacheVisitor {
  @Override
  @SuppressWarnings("unchecked")
  public <T> T visit(T inputObject) {
    T visitedObject = inputObject;

    if (inputObject instanceof GraphQLFeedback) {
      GraphQLFeedback feedback = (GraphQLFeedback) inputObject;

      // All three conditions must hold; otherwise the object is returned as it came in.
      if (feedback != null && feedbackId.equals(feedback.getId())
          && !feedback.isCommentAppendDisabled() && feedback.appendHere) {
        GraphQLFeedback newFeedback =
            factory.feedbackMutator.addComment(feedback, model.getComment());
        // The cast is unchecked; the mutator returns a GraphQLFeedback, the same type as the input
        // that matched.
        visitedObject = (T) newFeedback;
      }
    }

    return visitedObject;
  }

  @Override
  public Set<String> getCacheIds() {
    // ImmutableSet.of throws on a null element, so both ids must be non-null.
    return ImmutableSet.of(model.getFeedback().getLegacyApiPostId(), feedbackId);
  }

  final String feedbackId;
  final CommentsServiceModels$AddCommentModel model;
  final CommentCreateCacheVisitorFactory factory;

  CommentCreateCacheVisitorFactory$1(CommentCreateCacheVisitorFactory factory, String feedbackId, CommentsServiceModels$AddCommentModel model) {
    super();
    this.factory = factory;
    this.feedbackId = feedbackId;
    this.model = model;
  }
}
