/*
 * Records the GraphQLObjectType reported for the field whose override type is "__type__" and model
 * type is "objectType", and exposes it as an Optional. Its empty visitModelField stops the base
 * class's descent into nested models, so only the visited model's own fields are seen.
 */
package com.facebook.graphql.visitor;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Optional;

/**
 * A visitor that finds the actual object type of a subtree of fields
 */
public class GraphQLActualObjectTypeVisitor extends GraphQLModelVisitor {
  private Optional<GraphQLObjectType> objectType = Optional.absent();

  @Override
  public void visitObjectTypeField(String overrideObjectType, String modelObjectType,
      GraphQLObjectType value, GraphQLVisitableModel parent) {
    if ("__type__".equals(overrideObjectType) && "objectType".equals(modelObjectType)) {
      // A null value resets the result to absent, and each later match replaces the earlier one.
      this.objectType = Optional.fromNullable(value);
    }
   }
  
  @Override
  public void visitModelField(String overrideObjectType, String modelObjectType,
      GraphQLVisitableModel value, GraphQLVisitableModel parent) {
  }

  public Optional<GraphQLObjectType> getObjectType() {
    return this.objectType;
  }
}
