package com.facebook.graphql.executor.cache;

import com.google.common.collect.Sets;

import java.util.Set;

import javax.inject.Inject;

/**
 * 一致性配置
 * GraphQL 单查询一致性配置
 */
public class ConsistencyConfig {
  // Each path is an entity type followed by field names, separated by dots.
  /**
   * 内置一致字段
   */
  private final Set<String> consistentFieldPaths = Sets.newHashSet(
      // Keep this list in alphabetical order.
      "Actor.can_viewer_message",
      "Actor.friendship_status",
      "Actor.subscribe_status",
      "Contact.phone_entries",
      "Feedback.can_viewer_like",
      "Feedback.comments.count",
      "Feedback.does_viewer_like",
      "Feedback.is_viewer_subscribed",
      "Feedback.likers.count",
      "Feedback.reshares.count",
      "Feedback.top_level_comments.count",
      "Group.viewer_join_state",
      "Profile.friendship_status",
      "Profile.subscribe_status",
      "User.can_viewer_message",
      "User.friendship_status",
      "User.subscribe_status");

  /**
   * There is nothing to inject; the path set is fixed when the object is built.
   */
  @Inject
  public ConsistencyConfig() {
  }

  public static ConsistencyConfig create() {
    return new ConsistencyConfig();
  }

  /**
   * The whole path must match exactly, case included. "Feedback.likers.count" matches, while
   * "Feedback.likers" or "Page.friendship_status" returns false.
   */
  public boolean isConsistentField(String fieldPath) {
    return consistentFieldPaths.contains(fieldPath);
  }
}
