/*
 * Wraps the generated time-range model: it exposes its start and end through getters and reports
 * the TimeRange object type, while construction, visiting and JSON field lookup go to the
 * superclass or to VisitableModels.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import java.util.Map;
import com.facebook.graphql.enums.GraphQLObjectType;

import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class GraphQLTimeRange extends GeneratedGraphQLTimeRange implements GraphQLVisitableModel, Cloneable {
  public GraphQLTimeRange(Parcel in) {
    super(in);
  }

  public GraphQLTimeRange() {
    super();
  }

  public GraphQLTimeRange(GraphQLTimeRange$Builder builder) {
    super(builder);
  }

  @JsonIgnore
  public long getStartTime() {
    return start;
  }

  @JsonIgnore
  public long getEndTime() {
    return end;
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return VisitableModels.jsonFields(GraphQLTimeRange.class);
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TimeRange;
  }

  /**
   * Visits this model and then its child models.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    VisitableModels.accept(this, visitor);
  }

  /**
   * Makes clone public; the class declares Cloneable, which Object.clone requires before it will
   * copy.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
