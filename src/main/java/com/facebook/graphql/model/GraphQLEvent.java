/*
 * Event model that the visitor framework can walk: its JSON field table, its object type and its
 * visiting all delegate to VisitableModels, while data and parceling come from the generated
 * superclass.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import java.util.Map;
import com.facebook.graphql.enums.GraphQLObjectType;

import android.os.Parcel;

public class GraphQLEvent extends GeneratedGraphQLEvent implements GraphQLVisitableModel, Cloneable {
  public GraphQLEvent() {
    super();
  }

  public GraphQLEvent(Parcel parcel) {
    super(parcel);
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    // Keyed by this class, not getClass(), so subclasses share its table unless they override
    // this.
    return VisitableModels.jsonFields(GraphQLEvent.class);
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.Event;
  }

  /**
   * Visits this model and then its child models.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    VisitableModels.accept(this, visitor);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
