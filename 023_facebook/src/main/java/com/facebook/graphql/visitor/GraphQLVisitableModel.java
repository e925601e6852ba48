package com.facebook.graphql.visitor;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;

import java.util.Map;

/**
 * Interface for GraphQL models that can be visited by a GraphQLModelVisitor
 */
public interface GraphQLVisitableModel {

  /**
   * @return the object type of this model; Unknown for fragment models, which carry only a
   *     numeric GraphQL type
   */
  default GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.Unknown;
  }

  /**
   * @return a Map from each field name to FbJsonField
   */
  public Map<String, FbJsonField> getJsonFields();

  /**
   * Visits this model with a GraphQLModelVisitor
   */
  public void accept(GraphQLModelVisitor visitor);

  /**
   * Declared so a model can be copied through this interface. Implementations may throw
   * CloneNotSupportedException instead.
   */
  public Object clone() throws CloneNotSupportedException;
}
