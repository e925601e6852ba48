/*
 * Carries a single nullable picture address under the JSON key "uri", with no size data, so it can
 * be bound from JSON, carried in an Android Parcel, cloned and walked by a GraphQLModelVisitor.
 * The one string is the whole parcel payload, so the Parcel constructor and writeToParcel each
 * handle exactly one value.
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

@JsonSerialize(using = GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ProfilePictureModelSerializer.class)
@JsonDeserialize(using = GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ProfilePictureModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePictureModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Public static CREATOR is how Android rebuilds this type; newArray returns a null-filled array
   * of the given length.
   */
  public static final Parcelable.Creator<GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePictureModel> CREATOR = new Parcelable.Creator<GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePictureModel>() {
    @Override
    public GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePictureModel createFromParcel(Parcel parcel) {
      return new GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePictureModel(parcel);
    }

    @Override
    public GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePictureModel[] newArray(int size) {
      return new GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePictureModel[size];
    }
  };
  /**
   * Null when the response omits "uri"; Parcel.writeString and readString carry null through
   * unchanged.
   */
  @JsonProperty("uri")
  @Nullable
  String uri;

  public GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePictureModel() {
  }

  @Nullable
  public String getUri() {
    return uri;
  }

  protected GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePictureModel(Parcel parcel) {
    // Must read the same single string that writeToParcel wrote; adding a field means adding it at
    // the same position on both sides.
    this.uri = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(uri);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy, which is enough here because the only field is an immutable String.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the field map held by the deserializer class also named in @JsonDeserialize, so this
    // model and its JSON reader share one field description.
    return GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ProfilePictureModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("uri", "uri", uri, this);
    }
    // Called outside the if, so the visitor gets this closing call even when it declined to visit
    // the uri field.
    visitor.afterVisitModel(this);
  }
}
