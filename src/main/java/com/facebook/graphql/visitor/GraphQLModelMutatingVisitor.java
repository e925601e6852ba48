package com.facebook.graphql.visitor;

/**
 * A visitor that may replace the models it visits. Models pass each child model to visit and,
 * when a different instance comes back, store it in a copy of themselves.
 */
public abstract class GraphQLModelMutatingVisitor {
  /**
   * Returns the model to keep in place of the one given; the default keeps it.
   */
  public GraphQLVisitableModel visitModel(GraphQLVisitableModel model) {
    return model;
  }

  /** The same as visitModel. */
  public GraphQLVisitableModel visit(GraphQLVisitableModel model) {
    return visitModel(model);
  }
}
