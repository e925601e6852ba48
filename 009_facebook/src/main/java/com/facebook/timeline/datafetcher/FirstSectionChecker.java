/*
 * Rejects an unusable first timeline section by throwing IllegalArgumentException at the first
 * failing check: null connection, then null node list, then empty list. The null checks run first
 * so isEmpty never dereferences null.
 */
package com.facebook.timeline.datafetcher;

import com.facebook.graphql.model.GraphQLTimelineSectionsConnection;

public class FirstSectionChecker {
  public static void validate(GraphQLTimelineSectionsConnection firstSection) {
    if (firstSection == null) {
      throw new IllegalArgumentException("Expected a non-null first section");
    }

    if (firstSection.getNodes() == null) {
      throw new IllegalArgumentException("Expected a non-null node list");
    }

    if (firstSection.getNodes().isEmpty()) {
      throw new IllegalArgumentException("Expected a non-empty node list");
    }
  }
}
