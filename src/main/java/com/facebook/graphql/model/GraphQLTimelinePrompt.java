/*
 * Timeline prompt model whose getters return fields held by its generated superclass, and which
 * hands JSON field lookup and visiting to VisitableModels. getApproximateCount and getUrl carry
 * @JsonIgnore, so Jackson skips them when it reads getters; getLabel does not.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.timeline.protocol.FetchTimelineSectionGraphQLInterfaces$TimelinePromptFields;
import com.fasterxml.jackson.annotation.JsonIgnore;
import java.util.Map;

import javax.annotation.Nullable;

import android.os.Parcel;

public class GraphQLTimelinePrompt extends GeneratedGraphQLTimelinePrompt implements GraphQLVisitableModel, Cloneable,
    FetchTimelineSectionGraphQLInterfaces$TimelinePromptFields {
  public GraphQLTimelinePrompt() {
    super();
  }

  public GraphQLTimelinePrompt(Parcel source) {
    super(source);
  }

  @Override
  @JsonIgnore
  @Nullable
  public GraphQLApproximateCount getApproximateCount() {
    return approximateCount;
  }

  @Override
  @Nullable
  public String getLabel() {
    return label;
  }

  @Override
  @JsonIgnore
  @Nullable
  public String getUrl() {
    return urlString;
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    // Looks the table up by this exact class literal, so an instance of any subclass still gets
    // this class's table.
    return VisitableModels.jsonFields(GraphQLTimelinePrompt.class);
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
    // Delegates to the superclass clone and returns Object, so callers must cast the result back
    // to GraphQLTimelinePrompt.
    return super.clone();
  }
}
