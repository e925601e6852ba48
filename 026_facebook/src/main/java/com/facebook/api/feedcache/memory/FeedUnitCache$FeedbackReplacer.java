/*
 * Visits cached models and returns, for any GraphQLFeedback whose id matches the held feedback's
 * id, that held feedback instead; every other node comes back unchanged.
 * FeedUnitCache.applyFeedback builds one per incoming feedback and hands it to visitUnits.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.graphql.executor.iface.CacheVisitor;
import com.facebook.graphql.model.GraphQLFeedback;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

class FeedUnitCache$FeedbackReplacer implements CacheVisitor {
  final FeedUnitCache cache;
  final GraphQLFeedback feedback;

  public Set getIdSet() {
    return getCacheIds();
  }

  @Override
  public Object visit(Object model) {
    // Objects.equal also matches when both ids are null.
    if ((model instanceof GraphQLFeedback) && Objects.equal(((GraphQLFeedback)model).getId(), feedback.getId()))
      model = feedback;
    return model;
  }

  public ImmutableSet<String> getCacheIds() {
    return null;
  }

  FeedUnitCache$FeedbackReplacer(FeedUnitCache feedcache, GraphQLFeedback fb) {
    cache = feedcache;
    feedback = fb;
  }
}
