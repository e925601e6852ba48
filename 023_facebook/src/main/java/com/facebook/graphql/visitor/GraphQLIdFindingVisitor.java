/*
 * Gathers the non-null ids of each GraphQLPersistableNode model visited into the public ids set;
 * duplicates collapse because it is a hash set.
 */
package com.facebook.graphql.visitor;

import com.google.common.collect.Sets;

import java.util.Set;

/**
 * A visitor that finds all ids in a subtree of fields
 */
public class GraphQLIdFindingVisitor extends GraphQLModelVisitor {

  public final Set<String> ids = Sets.newHashSet();

  @Override
  public boolean visitModel(GraphQLVisitableModel model) {
    if (model instanceof GraphQLPersistableNode) {
      GraphQLPersistableNode persistable = (GraphQLPersistableNode) model;
      if (persistable.getId() != null) {
        ids.add(persistable.getId());
      }
    }
    // Returning the base result lets the traversal continue into this model's fields.
    return super.visitModel(model);
  }
}
