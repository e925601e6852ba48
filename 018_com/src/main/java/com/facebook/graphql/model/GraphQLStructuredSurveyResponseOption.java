/*
 * Holds one response option of a structured survey, made of rich option text and a plain string
 * value. Jackson reads and writes it through the named deserializer and serializer, and
 * getJsonFields exposes that deserializer's key table. Android parcels it field by field in a
 * fixed order, and accept walks a GraphQLModelVisitor into the option text.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLStructuredSurveyResponseOptionDeserializer.class)
@JsonSerialize(using = GraphQLStructuredSurveyResponseOptionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLStructuredSurveyResponseOption implements Parcelable, GraphQLVisitableModel, Cloneable {

  @JsonProperty("option_text")
  @Nullable
  public GraphQLTextWithEntities optionText;
  @JsonProperty("option_value")
  @Nullable
  public String optionValue;


  @Nullable
  public GraphQLTextWithEntities getOptionText() {
    return optionText;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLStructuredSurveyResponseOptionDeserializer.jsonFieldsByName;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.StructuredSurveyResponseOption;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // afterVisitModel runs even when visitModel returns false, and only the child is skipped.
    // optionValue is a String and is never visited.
    if (visitor.visitModel(this)) {
      if (getOptionText() != null) {
        getOptionText().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  // Object methods //

  public GraphQLStructuredSurveyResponseOption() {
    this.optionText = null;
    this.optionValue = null;
  }

  @Override
  public Object clone() {
    try {
      // This is a shallow copy, so the clone shares the same optionText object.
      return super.clone();
    } catch(Throwable thrown) {
      // The class implements Cloneable, so super.clone is not expected to throw here, and
      // sneakyThrow rethrows anything unchanged without declaring it.
      throw sneakyThrow(thrown);
    }
  }

  // Parcelable methods //

  GraphQLStructuredSurveyResponseOption(Parcel parcel) {
    // Reads in the same order that writeToParcel writes, text first and then value. Changing one
    // order without the other mixes up the fields.
    this.optionText = (GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.optionValue = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(this.optionText, flags);
    parcel.writeString(this.optionValue);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // Rethrows any throwable without wrapping it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so a checked exception passes through without being
    // wrapped or declared.
    throw (T) thrown;
  }

  public static final Parcelable.Creator<GraphQLStructuredSurveyResponseOption> CREATOR = new Parcelable.Creator<GraphQLStructuredSurveyResponseOption>() {
    @Override
    public GraphQLStructuredSurveyResponseOption createFromParcel(Parcel parcel) {
      return new GraphQLStructuredSurveyResponseOption(parcel);
    }

    @Override
    public GraphQLStructuredSurveyResponseOption[] newArray(int size) {
      return new GraphQLStructuredSurveyResponseOption[size];
    }
  };
}
