/*
 * Concrete ApproximateCount model over GeneratedGraphQLApproximateCount that adds visitor support,
 * cloning and the timeline prompt count interface. It can be built empty, from a Parcel or from
 * the generated builder. Its count comes from inherited state, and its JSON field table and object
 * type come from VisitableModels lookups keyed by this class and from a fixed enum value.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import java.util.Map;
import com.facebook.timeline.protocol.FetchTimelineSectionGraphQLInterfaces$TimelinePromptApproximateCountFields;

public class GraphQLApproximateCount extends GeneratedGraphQLApproximateCount
    implements GraphQLVisitableModel, Cloneable,
    FetchTimelineSectionGraphQLInterfaces$TimelinePromptApproximateCountFields {
  public GraphQLApproximateCount() {
    super();
  }

  public GraphQLApproximateCount(Parcel in) {
    super(in);
  }

  public GraphQLApproximateCount(GeneratedGraphQLApproximateCount.Builder builder) {
    super(builder);
  }

  @Override
  public int getCount() {
    // Returns the inherited count field as it is; an instance that was never filled holds the
    // field's initial value.
    return count;
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return VisitableModels.jsonFields(GraphQLApproximateCount.class);
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.ApproximateCount;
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
    // Delegates to the superclass clone; callers cast the returned Object themselves.
    return super.clone();
  }

  /**
   * Builds a {@link GraphQLApproximateCount}; the count and its setter are the generated
   * builder's.
   */
  public static class Builder extends GeneratedGraphQLApproximateCount.Builder {
    public Builder() {
    }
  }
}
