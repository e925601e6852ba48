/*
 * Holds one answer option of a structured survey: a rich-text label and a plain string value. It
 * implements a visitor walk through enter, visitField and exit, and supports shallow cloning and
 * Android parceling. The label is parceled as a nested Parcelable and the value as a string, in
 * that order on both the write and the read side.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import lombok.SneakyThrows;

public abstract class GeneratedGraphQLStructuredSurveyResponseOption implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Get the text of the option
   */
  @javax.annotation.Nullable
  @JsonProperty("option_text")
  public final GraphQLTextWithEntities optionText;

  @javax.annotation.Nullable
  @JsonProperty("option_value")
  public final java.lang.String optionValue;

  /**
   * The field metadata comes from the deserializer's FIELD_MAP and is shared by all instances.
   */
  @javax.annotation.Nonnull
  public Map<String, FbJsonField> getJsonFieldMap() {
    return GraphQLStructuredSurveyResponseOptionDeserializer.FIELD_MAP;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.StructuredSurveyResponseOption; 
  }

  /**
   * Both fields go through visitField only if enter returns true, and exit is called in either
   * case.
   */
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.enter(this)) {
      visitor.visitField("option_text", "optionText", optionText, this);
      visitor.visitField("option_value", "optionValue", optionValue, this);
    }
    visitor.exit(this);
  }

  /**
   * Both fields start as null, so a default option has neither label nor value.
   */
  public GeneratedGraphQLStructuredSurveyResponseOption() {
    optionText = null;
    optionValue = null;
  }

  @SneakyThrows
  @Override
  public Object clone() {
    return super.clone();
  }

  // Parcelable implementation

  public static final Parcelable.Creator<GraphQLStructuredSurveyResponseOption> CREATOR =
      new GeneratedGraphQLStructuredSurveyResponseOption$1();

  protected GeneratedGraphQLStructuredSurveyResponseOption(Parcel in) {
    // The GraphQLTextWithEntities class loader is needed for readParcelable to rebuild the nested
    // object. The cast matches the type written by writeParcelable.
    optionText = (GraphQLTextWithEntities)in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    optionValue = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The caller's flags are passed on to the nested Parcelable. The label must come before the
    // string to match the read order.
    dest.writeParcelable(optionText, flags);
    dest.writeString(optionValue);
  }
}
