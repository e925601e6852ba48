package com.facebook.graphql.visitor;

import com.facebook.graphql.enums.GraphQLObjectType;

import java.util.List;

/**
 * Base class for GraphQL model visitor
 * Includes default implementations of all visitor methods
 */
public abstract class GraphQLModelVisitor {
  /**
   * Called for each model. The default does nothing and always returns true, so overrides can add
   * work and return this result.
   */
  public boolean visitModel(GraphQLVisitableModel model) {
    return true;
  }

  /**
   * Hook run after a model is visited. It does nothing by default.
   */
  public void afterVisitModel(GraphQLVisitableModel model) {
  }

  /**
   * Method call for all GraphQLVisitableModel fields.
   * If you want to recursively visit the model field, be sure to call
   * {@code value.accept(this);}
   */
  public void visitModelField(String overrideObjectType, String modelObjectType,
      GraphQLVisitableModel value, GraphQLVisitableModel parent) {
    // Null fields are skipped. Nested models are only reached through this call, so an override
    // that omits it stops descent into model fields.
    if (value != null) {
      value.accept(this);
    }
  }

  /**
   * Method call for all GraphQLObjectType fields.
   */
  public void visitObjectTypeField(String overrideObjectType, String modelObjectType,
      GraphQLObjectType value, GraphQLVisitableModel parent) { }

  /**
   * Method call for all int fields.
   */
  public void visitIntField(String overrideObjectType, String modelObjectType,
      int value, GraphQLVisitableModel parent) { }

  /**
   * Method call for all long fields.
   */
  public void visitLongField(String overrideObjectType, String modelObjectType,
      long value, GraphQLVisitableModel parent) { }

  /**
   * Method call for all double fields.
   */
  public void visitDoubleField(String overrideObjectType, String modelObjectType,
      double value, GraphQLVisitableModel parent) { }

  /**
   * Method call for all boolean fields.
   */
  public void visitBooleanField(String overrideObjectType, String modelObjectType,
      boolean value, GraphQLVisitableModel parent) { }

  /**
   * Method call for all String fields.
   */
  public void visitStringField(String overrideObjectType, String modelObjectType,
      String value, GraphQLVisitableModel parent) { }

  /**
   * Method call for all enum fields.
   */
  public void visitEnumField(String overrideObjectType, String modelObjectType,
      Enum value, GraphQLVisitableModel parent) { }

  /**
   * Method call for all list fields. If you want to recursively visit the list elements,
   * be sure to call
   * {@code value.accept(this);}
   * on list GraphQLVisitableModel values.
   */
  public void visitListField(String overrideObjectType, String modelObjectType,
      List<?> value, GraphQLVisitableModel parent) {
    if (value != null) {
      for (Object item : value) {
        // A null list is ignored. Only visitable elements are recursed into, and plain values and
        // null elements are passed over.
        if (item instanceof GraphQLVisitableModel) {
          ((GraphQLVisitableModel) item).accept(this);
        }
      }
    }
  }
}
