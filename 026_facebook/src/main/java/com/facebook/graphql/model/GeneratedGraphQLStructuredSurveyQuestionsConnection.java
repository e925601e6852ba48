/*
 * Models a connection that lists structured survey questions under the JSON key "nodes". It takes
 * part in a visitor walk, shallow cloning and Android parceling. Its no-argument constructor
 * starts with an empty list, and its Parcel constructor rebuilds the list that writeToParcel
 * stored.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import lombok.SneakyThrows;

public abstract class GeneratedGraphQLStructuredSurveyQuestionsConnection implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Get the list of questions contained in this structured survey
   */
  @javax.annotation.Nullable
  @JsonProperty("nodes")
  public final ImmutableList<GraphQLStructuredSurveyQuestion> nodes;

  @javax.annotation.Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLStructuredSurveyQuestionsConnectionDeserializer.jsonFieldsByName;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.StructuredSurveyQuestionsConnection; 
  }

  /**
   * The nodes list is handed over only if visitModel accepts this model, while afterVisitModel is
   * called either way.
   */
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    visitor.afterVisitModel(this);
  }

  /**
   * The list starts empty rather than null, so a default instance can be iterated without a null
   * check.
   */
  public GeneratedGraphQLStructuredSurveyQuestionsConnection() {
    nodes = ImmutableList.of();
  }

  @SneakyThrows
  @Override
  public Object clone() {
    return super.clone();
  }

  // Parcelable implementation

  public static final Parcelable.Creator<GraphQLStructuredSurveyQuestionsConnection> CREATOR =
      new GeneratedGraphQLStructuredSurveyQuestionsConnection$1();

  /**
   * The class loader of GraphQLStructuredSurveyQuestion lets the Parcel create the question
   * objects. The ArrayList that comes back is then made immutable to match the field type.
   */
  protected GeneratedGraphQLStructuredSurveyQuestionsConnection(Parcel in) {
    nodes = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLStructuredSurveyQuestion.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The list is written as a single value, and it must stay the only thing written, to match the
    // one read in the Parcel constructor.
    dest.writeList(nodes);
  }
}
