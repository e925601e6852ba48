/*
 * Holds one nullable text string under the JSON key "text" and forms the value part of
 * ViewerRecommendationModel. It can be bound from JSON, carried in an Android Parcel, cloned and
 * walked by a GraphQLModelVisitor, and the one string is its whole parcel payload.
 */
package com.facebook.ratingsection.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ViewerRecommendationModel_ValueModelSerializer.class)
@JsonDeserialize(using = GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ViewerRecommendationModel_ValueModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel$ValueModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds this type, including when ViewerRecommendationModel reads its nested value,
   * through this public static CREATOR.
   */
  public static final Parcelable.Creator<GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel$ValueModel> CREATOR = new Parcelable.Creator<GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel$ValueModel>() {
    @Override
    public GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel$ValueModel createFromParcel(Parcel parcel) {
      return new GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel$ValueModel(parcel);
    }

    @Override
    public GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel$ValueModel[] newArray(int size) {
      return new GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel$ValueModel[size];
    }
  };
  /**
   * Null when the JSON has no "text" key; writeString and readString keep null as null across a
   * parcel round trip.
   */
  @JsonProperty("text")
  @Nullable
  String text;

  public GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel$ValueModel() {
  }

  @Nullable
  public String getText() {
    return text;
  }

  protected GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ViewerRecommendationModel$ValueModel(Parcel parcel) {
    // Reads the single string writeToParcel wrote; any field added later must be written and read
    // at the same position.
    this.text = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(text);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy, which is enough because the only field is an immutable String.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the field map kept by the deserializer class named in @JsonDeserialize.
    return GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ViewerRecommendationModel_ValueModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The JSON key and the Java field name are both "text" here.
      visitor.visitStringField("text", "text", text, this);
    }
    // Called outside the if, so the visit always closes even when the text field was skipped.
    visitor.afterVisitModel(this);
  }
}
